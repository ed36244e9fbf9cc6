package com.RenvoZo.utility;

import java.io.Serializable;

/**
 * One flash card of a flash card material.
 */
public class FlashCardUtility implements Serializable {
    private String flash_card_id = "";
    private String question_description = "";
    private String correct_option = "";
    private String userAns = "";

    public String getFlash_card_id() {
        return flash_card_id;
    }

    public void setFlash_card_id(String flash_card_id) {
        this.flash_card_id = flash_card_id;
    }

    public String getQuestion_description() {
        return question_description;
    }

    public void setQuestion_description(String question_description) {
        this.question_description = question_description;
    }

    public String getCorrect_option() {
        return correct_option;
    }

    public void setCorrect_option(String correct_option) {
        this.correct_option = correct_option;
    }

    public String getUserAns() {
        return userAns;
    }

    public void setUserAns(String userAns) {
        this.userAns = userAns;
    }
}
