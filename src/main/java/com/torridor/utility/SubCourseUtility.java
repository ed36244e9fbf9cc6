/*
 * Serializable data holder for one sub-course: its ids, name, image, sort order, position and the
 * list of its modules, each with a plain getter and setter.
 */
package com.torridor.utility;

import com.RenvoZo.utility.ModulesUtility;

import java.io.Serializable;
import java.util.ArrayList;

public class SubCourseUtility implements Serializable {
    /**
     * Every string field starts as "", so its getter returns an empty string rather than null
     * until a setter assigns null.
     */
    private String sub_course_id = "";
    private String sub_course_name = "";
    private String course_id = "";
    private String sort_order = "";
    private String sub_course_image = "";
    /**
     * Defaults to 0 until set.
     */
    private int sub_course_pos;
    /**
     * Serializing this object also serializes this list, so each ModulesUtility element must
     * itself be Serializable or writing fails.
     */
    ArrayList<ModulesUtility> modulesUtilityArrayList = new ArrayList<>();

    public String getSub_course_id() {
        return sub_course_id;
    }

    public void setSub_course_id(String sub_course_id) {
        this.sub_course_id = sub_course_id;
    }

    public String getSub_course_name() {
        return sub_course_name;
    }

    public void setSub_course_name(String sub_course_name) {
        this.sub_course_name = sub_course_name;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public ArrayList<ModulesUtility> getModulesUtilityArrayList() {
        // Returns the stored list itself, so changes made through it change this object's modules.
        return modulesUtilityArrayList;
    }

    public void setModulesUtilityArrayList(ArrayList<ModulesUtility> modulesUtilityArrayList) {
        // Replaces the list reference without copying it, and may store null.
        this.modulesUtilityArrayList = modulesUtilityArrayList;
    }

    public String getSub_course_image() {
        return sub_course_image;
    }

    public void setSub_course_image(String sub_course_image) {
        this.sub_course_image = sub_course_image;
    }

    public int getSub_course_pos() {
        return sub_course_pos;
    }

    public void setSub_course_pos(int sub_course_pos) {
        this.sub_course_pos = sub_course_pos;
    }
}
