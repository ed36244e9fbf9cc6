/*
 * Serializable holder of one branch's id, name, image, two colours and co-branding settings, with
 * a plain getter and setter for each. Every field starts as the empty string, so a getter returns
 * null only after a setter stored null.
 */
package com.torridor.newcode.models;

import java.io.Serializable;

/**
 * A branch of the organization the user belongs to.
 */
public class BranchModel implements Serializable {
    private String branch_id = "";
    private String branch_name = "";
    private String branch_image = "";
    /**
     * Both colours are kept as text; nothing here parses or checks them.
     */
    private String color1 = "";
    private String color2 = "";
    /**
     * show_branding is text, not a boolean, so readers must compare its value themselves.
     */
    private String show_branding = "";
    /**
     * cobrand_msg is stored as given and may stay empty.
     */
    private String cobrand_msg = "";

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getBranch_image() {
        return branch_image;
    }

    public void setBranch_image(String branch_image) {
        this.branch_image = branch_image;
    }

    public String getColor1() {
        return color1;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
    }

    public String getColor2() {
        return color2;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public String getShow_branding() {
        return show_branding;
    }

    public void setShow_branding(String show_branding) {
        this.show_branding = show_branding;
    }

    public String getCobrand_msg() {
        return cobrand_msg;
    }

    public void setCobrand_msg(String cobrand_msg) {
        this.cobrand_msg = cobrand_msg;
    }
}
