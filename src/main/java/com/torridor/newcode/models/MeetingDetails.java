/*
 * Serializable pair of a meeting's description and link, both strings that start empty.
 */
package com.torridor.newcode.models;

import java.io.Serializable;

/**
 * One meeting of a training.
 */
public class MeetingDetails implements Serializable {
    private String description = "";
    /**
     * The link is stored unchecked and may stay empty.
     */
    private String meeting_link = "";

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMeeting_link() {
        return meeting_link;
    }

    public void setMeeting_link(String meeting_link) {
        this.meeting_link = meeting_link;
    }
}
