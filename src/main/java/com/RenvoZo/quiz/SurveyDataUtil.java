package com.RenvoZo.quiz;

import java.io.Serializable;

/**
 * One survey question with the user's answer.
 */
public class SurveyDataUtil implements Serializable {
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

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getOption5() {
        return option5;
    }

    public void setOption5(String option5) {
        this.option5 = option5;
    }

    public String getOption1_type() {
        return option1_type;
    }

    public void setOption1_type(String option1_type) {
        this.option1_type = option1_type;
    }

    public String getOption2_type() {
        return option2_type;
    }

    public void setOption2_type(String option2_type) {
        this.option2_type = option2_type;
    }

    public String getOption3_type() {
        return option3_type;
    }

    public void setOption3_type(String option3_type) {
        this.option3_type = option3_type;
    }

    public String getOption4_type() {
        return option4_type;
    }

    public void setOption4_type(String option4_type) {
        this.option4_type = option4_type;
    }

    public String getOption5_type() {
        return option5_type;
    }

    public void setOption5_type(String option5_type) {
        this.option5_type = option5_type;
    }

    public String getUser_ans() {
        return user_ans;
    }

    public void setUser_ans(String user_ans) {
        this.user_ans = user_ans;
    }

    public String getUser_input() {
        return user_input;
    }

    public void setUser_input(String user_input) {
        this.user_input = user_input;
    }
}
