/*
 * Serializable holder of one event's module id, name, start and end dates, start time, trainer and
 * status, all strings that start empty. Nothing parses them, so their formats are whatever the
 * setters were given.
 */
package com.torridor.newcode.models;

import java.io.Serializable;

/**
 * A training event shown in the event list and calendar.
 */
public class EventModel implements Serializable {
    private String moduleId = "";
    private String name = "";
    /**
     * Dates and the start time are separate strings and there is no end time, so combining them
     * into a moment is left to the reader.
     */
    private String startDate = "";
    private String endDate = "";
    private String startTime = "";
    private String trainerName = "";
    /**
     * status is free text; no set of values is checked here.
     */
    private String status = "";

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
