/*
 * Holds the question list of the quiz being played; MainActivity.showQuiz replaces it through
 * setData_utils.
 */
package com.RenvoZo.quiz;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The questions of the quiz being played (WebServices.questionUtility).
 */
public class QuestionUtility implements Serializable {
    /**
     * Starts empty.
     */
    private ArrayList<Data_util> data_utils = new ArrayList<>();

    public ArrayList<Data_util> getData_utils() {
        return data_utils;
    }

    /**
     * Keeps the given list itself.
     */
    public void setData_utils(ArrayList<Data_util> data_utils) {
        this.data_utils = data_utils;
    }
}
