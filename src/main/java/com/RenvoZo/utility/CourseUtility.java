/*
 * Carries one course record as plain getter and setter pairs with no checks: its descriptive and
 * link fields, progress numbers and flags, and its list of ModulesUtility modules. Every string
 * starts as "", the int at 0, both flags false and the module list empty. A fresh instance
 * therefore reads as an empty, unlocked, unselected course.
 */
package com.RenvoZo.utility;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A course assigned to the user, with its modules.
 */
public class CourseUtility implements Serializable {
    private String course_id = "";
    private String course_name = "";
    private String course_type = "";
    private String about_course = "";
    private String image = "";
    private String link = "";
    private String web_url = "";
    private String open_link_location = "";
    private String destination = "";
    private String android_package = "";
    /**
     * end_date is plain text; no format is enforced here.
     */
    private String end_date = "";
    private String has_sub_courses = "";
    /**
     * module_size and completion_per are kept as text, with "" as their unset value. A caller that
     * needs a number must parse them.
     */
    private String module_size = "";
    private String completion_per = "";
    /**
     * Stays 0 until setCourse_pos is called, and 0 is also a real first position, so 0 alone does
     * not show it was set.
     */
    private int course_pos;
    private boolean lockEnabled;
    private boolean selected;
    /**
     * Starts empty; only setModulesUtilityArrayList replaces it.
     */
    private ArrayList<ModulesUtility> modulesUtilityArrayList = new ArrayList<>();

    public String getCourse_id() {
        return course_id;
    }

    /**
     * Setters store any value, null included. A null makes the matching getter return null instead
     * of "".
     */
    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getAbout_course() {
        return about_course;
    }

    public void setAbout_course(String about_course) {
        this.about_course = about_course;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getOpen_link_location() {
        return open_link_location;
    }

    public void setOpen_link_location(String open_link_location) {
        this.open_link_location = open_link_location;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getAndroid_package() {
        return android_package;
    }

    public void setAndroid_package(String android_package) {
        this.android_package = android_package;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getHas_sub_courses() {
        return has_sub_courses;
    }

    public void setHas_sub_courses(String has_sub_courses) {
        this.has_sub_courses = has_sub_courses;
    }

    public String getModule_size() {
        return module_size;
    }

    public void setModule_size(String module_size) {
        this.module_size = module_size;
    }

    public String getCompletion_per() {
        return completion_per;
    }

    public void setCompletion_per(String completion_per) {
        this.completion_per = completion_per;
    }

    public int getCourse_pos() {
        return course_pos;
    }

    /**
     * No range check: a negative position is kept as given.
     */
    public void setCourse_pos(int course_pos) {
        this.course_pos = course_pos;
    }

    public boolean isLockEnabled() {
        return lockEnabled;
    }

    public void setLockEnabled(boolean lockEnabled) {
        this.lockEnabled = lockEnabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the live list, so adding to it adds modules to this course.
     */
    public ArrayList<ModulesUtility> getModulesUtilityArrayList() {
        return modulesUtilityArrayList;
    }

    /**
     * Stores the given list itself, so later changes to that list show up here. A null replaces
     * the empty default.
     */
    public void setModulesUtilityArrayList(ArrayList<ModulesUtility> modulesUtilityArrayList) {
        this.modulesUtilityArrayList = modulesUtilityArrayList;
    }
}
