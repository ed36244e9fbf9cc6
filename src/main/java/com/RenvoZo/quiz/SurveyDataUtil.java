/*
 * Holds one survey question: up to five option texts, a type for each option, and the user's
 * chosen option and text. Only getters are defined and every field starts as "", so an instance
 * made with new reports empty text everywhere.
 */
package com.RenvoZo.quiz;

import java.io.Serializable;

/**
 * One survey question with the user's answer.
 */
public class SurveyDataUtil implements Serializable {
    /**
     * optionN_type belongs to optionN for N from 1 to 5; there is no slot for a sixth option.
     */
    private String option1 = "";
    private String option2 = "";
    private String option3 = "";
    private String option4 = "";
    private String option5 = "";
    /** "2" when the option asks the user to type an answer */
    private String option1_type = "";
    private String option2_type = "";
    private String option3_type = "";
    private String option4_type = "";
    private String option5_type = "";
    /** the chosen option, "1" to "5" */
    private String user_ans = "";
    private String user_input = "";

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption5() {
        return option5;
    }

    public String getOption1_type() {
        return option1_type;
    }

    public String getOption2_type() {
        return option2_type;
    }

    public String getOption3_type() {
        return option3_type;
    }

    public String getOption4_type() {
        return option4_type;
    }

    public String getOption5_type() {
        return option5_type;
    }

    public String getUser_ans() {
        return user_ans;
    }

    public String getUser_input() {
        return user_input;
    }
}
