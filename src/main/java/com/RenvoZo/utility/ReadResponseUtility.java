/*
 * Holds one user's submitted result for a material: who answered, which material and assignment,
 * the result, the time taken and the date. Every field is text that starts as "", and this class
 * neither parses nor checks any of it. Because the class is Serializable, a row can be passed
 * between screens as an extra.
 */
package com.RenvoZo.utility;

import java.io.Serializable;

/**
 * One submitted response to a material (a row of a material leaderboard).
 */
public class ReadResponseUtility implements Serializable {
    private String user_id = "";
    private String firstname = "";
    private String material_id = "";
    private String assign_material_id = "";
    /**
     * Kept as text, so any ranking by result needs its own parsing.
     */
    private String result = "";
    /** seconds, as text */
    private String time_taken = "";
    /**
     * Kept as the server's text, with no date parsing here.
     */
    private String taken_date = "";

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public String getAssign_material_id() {
        return assign_material_id;
    }

    public void setAssign_material_id(String assign_material_id) {
        this.assign_material_id = assign_material_id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTime_taken() {
        return time_taken;
    }

    public void setTime_taken(String time_taken) {
        this.time_taken = time_taken;
    }

    public String getTaken_date() {
        return taken_date;
    }

    public void setTaken_date(String taken_date) {
        this.taken_date = taken_date;
    }
}
