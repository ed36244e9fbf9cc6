/*
 * Serializable holder of a trainer's name, rating and comment, all strings that start empty.
 */
package com.torridor.newcode.models;

import java.io.Serializable;

/**
 * A trainer's evaluation: name, rating and comment.
 */
public class TrainerModel implements Serializable {
    private String trainer_name = "";
    /**
     * rating is text, so a reader that needs a number must parse it and handle an empty value.
     */
    private String rating = "";
    private String comment = "";

    public String getTrainer_name() {
        return trainer_name;
    }

    public void setTrainer_name(String trainer_name) {
        this.trainer_name = trainer_name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
