/*
 * Serializable holder of one scheduled training. It holds the training, schedule, participation,
 * programme and module ids, the trainer, dates, times and duration, venue, city and virtual link,
 * the status and meeting attendance, and a list of MeetingDetails. Every value is a string that
 * starts empty, and the list starts empty, so a getter returns null only after a setter stored
 * null. Nothing here parses or checks the values; date, time and duration formats are whatever was
 * set.
 */
package com.torridor.newcode.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A scheduled training (TMS) of a course.
 */
public class Training implements Serializable {
    private String training_id = "";
    private String schedule_id = "";
    /** the id of the user's participation in this training, sent as ind_user_id */
    private String ind_user_id = "";
    /**
     * The programme is kept both as id and as name; the two are set separately and nothing keeps
     * them consistent.
     */
    private String programme_id = "";
    private String programme_name = "";
    /** the course module the training belongs to */
    private String module_id = "";
    private String trainer_name = "";
    /**
     * Start and end dates and start and end times are four separate strings; a reader that needs a
     * moment must join a date and a time itself.
     */
    private String training_start_date = "";
    private String training_end_date = "";
    private String training_start_time = "";
    private String training_end_time = "";
    /** hours, as text */
    private String training_duration = "";
    /**
     * venue and city hold a physical place and virtual_link an online one; a training may carry
     * either, both or neither, since nothing here requires one.
     */
    private String training_venue = "";
    private String training_city = "";
    private String virtual_link = "";
    /**
     * status is free text; no set of values is checked here.
     */
    private String status = "";
    /** "YES" once the user opened the meeting link */
    private String meeting_attended = "";
    /**
     * Starts as an empty list so the meetings can be iterated without a null check.
     */
    private ArrayList<MeetingDetails> meetingDetailsArrayList = new ArrayList<>();

    public String getTraining_id() {
        return training_id;
    }

    public void setTraining_id(String training_id) {
        this.training_id = training_id;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public String getInd_user_id() {
        return ind_user_id;
    }

    public void setInd_user_id(String ind_user_id) {
        this.ind_user_id = ind_user_id;
    }

    public String getProgramme_id() {
        return programme_id;
    }

    public void setProgramme_id(String programme_id) {
        this.programme_id = programme_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getProgramme_name() {
        return programme_name;
    }

    public void setProgramme_name(String programme_name) {
        this.programme_name = programme_name;
    }

    public String getTrainer_name() {
        return trainer_name;
    }

    public void setTrainer_name(String trainer_name) {
        this.trainer_name = trainer_name;
    }

    public String getTraining_start_date() {
        return training_start_date;
    }

    public void setTraining_start_date(String training_start_date) {
        this.training_start_date = training_start_date;
    }

    public String getTraining_end_date() {
        return training_end_date;
    }

    public void setTraining_end_date(String training_end_date) {
        this.training_end_date = training_end_date;
    }

    public String getTraining_start_time() {
        return training_start_time;
    }

    public void setTraining_start_time(String training_start_time) {
        this.training_start_time = training_start_time;
    }

    public String getTraining_end_time() {
        return training_end_time;
    }

    public void setTraining_end_time(String training_end_time) {
        this.training_end_time = training_end_time;
    }

    public String getTraining_duration() {
        return training_duration;
    }

    public void setTraining_duration(String training_duration) {
        this.training_duration = training_duration;
    }

    public String getTraining_venue() {
        return training_venue;
    }

    public void setTraining_venue(String training_venue) {
        this.training_venue = training_venue;
    }

    public String getTraining_city() {
        return training_city;
    }

    public void setTraining_city(String training_city) {
        this.training_city = training_city;
    }

    public String getVirtual_link() {
        return virtual_link;
    }

    public void setVirtual_link(String virtual_link) {
        this.virtual_link = virtual_link;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMeeting_attended() {
        return meeting_attended;
    }

    /**
     * The text is stored exactly as given, so a reader testing for "YES" will not match "yes"
     * unless it compares without case.
     */
    public void setMeeting_attended(String meeting_attended) {
        this.meeting_attended = meeting_attended;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this training.
     */
    public ArrayList<MeetingDetails> getMeetingDetailsArrayList() {
        return meetingDetailsArrayList;
    }

    /**
     * Keeps the caller's list itself; later changes to it show through this model.
     */
    public void setMeetingDetailsArrayList(ArrayList<MeetingDetails> meetingDetailsArrayList) {
        this.meetingDetailsArrayList = meetingDetailsArrayList;
    }
}
