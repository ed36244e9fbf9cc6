/*
 * Holds one quiz question as parsed from the server answer, together with the user's progress on
 * it. MainActivity.showQuiz fills the question fields, choose fills user_ans and user_input, and
 * onClick adds to time_taken. Every string starts as "", so the getters give non-null text until a
 * setter is handed null.
 */
package com.RenvoZo.quiz;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One quiz question with the user's answer.
 */
public class Data_util implements Serializable {
    private String question_bank_id = "";
    private String assign_question_id = "";
    private String question_description = "";
    /** "MULTIPLE" when several options may be chosen */
    private String question_type = "";
    private String option_type = "";
    /** for MULTIPLE, the correct options separated as QuizUtils.convertStringToAl expects */
    private String correct_option = "";
    /** "ANY" or "ALL" for MULTIPLE questions */
    private String correct_option_type = "";
    /**
     * Filled from the same correct_option value when the quiz is loaded.
     */
    private String realCorrectOption = "";
    /**
     * The texts of the chosen options, joined by commas in the order of user_ans.
     */
    private String user_input = "";
    private String marks = "";
    /**
     * Whole seconds spent on the question, added to on every Next or Submit. It must stay a plain
     * integer string, since onClick parses it with Long.parseLong.
     */
    private String time_taken = "";
    /**
     * Chosen option keys as 1-based strings such as "1" and "3". MainActivity.choose never leaves
     * a key in it twice.
     */
    private ArrayList<String> user_ans = new ArrayList<>();
    private boolean correct;

    public String getQuestion_bank_id() {
        return question_bank_id;
    }

    public void setQuestion_bank_id(String question_bank_id) {
        this.question_bank_id = question_bank_id;
    }

    public String getAssign_question_id() {
        return assign_question_id;
    }

    public void setAssign_question_id(String assign_question_id) {
        this.assign_question_id = assign_question_id;
    }

    public String getQuestion_description() {
        return question_description;
    }

    public void setQuestion_description(String question_description) {
        this.question_description = question_description;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getOption_type() {
        return option_type;
    }

    public void setOption_type(String option_type) {
        this.option_type = option_type;
    }

    public String getCorrect_option() {
        return correct_option;
    }

    public void setCorrect_option(String correct_option) {
        this.correct_option = correct_option;
    }

    public String getCorrect_option_type() {
        return correct_option_type;
    }

    public void setCorrect_option_type(String correct_option_type) {
        this.correct_option_type = correct_option_type;
    }

    public String getRealCorrectOption() {
        return realCorrectOption;
    }

    public void setRealCorrectOption(String realCorrectOption) {
        this.realCorrectOption = realCorrectOption;
    }

    public String getUser_input() {
        return user_input;
    }

    public void setUser_input(String user_input) {
        this.user_input = user_input;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getTime_taken() {
        return time_taken;
    }

    public void setTime_taken(String time_taken) {
        this.time_taken = time_taken;
    }

    /**
     * Returns the live list, so changing it changes the question.
     */
    public ArrayList<String> getUser_ans() {
        return user_ans;
    }

    /**
     * Stores the given list itself, not a copy; choose always passes a new list.
     */
    public void setUser_ans(ArrayList<String> user_ans) {
        this.user_ans = user_ans;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }
}
