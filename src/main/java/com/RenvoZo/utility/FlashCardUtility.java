/*
 * Holds one card's id, question text, correct option and the user's answer as strings that default
 * to empty; the class has getters but no setters.
 */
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

    public String getQuestion_description() {
        return question_description;
    }

    public String getCorrect_option() {
        return correct_option;
    }

    public String getUserAns() {
        return userAns;
    }
}
