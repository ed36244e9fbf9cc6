/*
 * Serializable holder of one submitted video-quiz response: its id, finish date, an evaluated flag
 * and the trainers' evaluations as TrainerModel rows.
 */
package com.torridor.newcode.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A submitted video-quiz response and its evaluations.
 */
public class VideoQuizAllResponseModel implements Serializable {
    private String responseId = "";
    private String finishDate = "";
    /**
     * Set separately and not derived from the evaluation list, so it can be false while the list
     * has entries or true while it is empty; it defaults to false.
     */
    private boolean evaluated;
    /** the trainers' evaluations of this response */
    private ArrayList<TrainerModel> alVideoQuizResponse = new ArrayList<>();

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public ArrayList<TrainerModel> getAlVideoQuizResponse() {
        return alVideoQuizResponse;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setAlVideoQuizResponse(ArrayList<TrainerModel> alVideoQuizResponse) {
        this.alVideoQuizResponse = alVideoQuizResponse;
    }
}
