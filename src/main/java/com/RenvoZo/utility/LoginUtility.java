/*
 * Keeps the signed-in user's profile, organization and branch values as strings that start empty,
 * with plain getters and setters. CustomDialog.submitRating reads the organization and branch ids
 * from WebServices.mLoginUtility to tag each rating it posts. The object is Serializable, so it
 * can be written out whole together with its device, branch and ranker members, but only while
 * those member types are serializable too.
 */
package com.RenvoZo.utility;

import com.torridor.newcode.models.BranchModel;
import com.torridor.newcode.models.Top_3_Ranker;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The signed-in user as the login answer describes it: profile, organization, branch and its branding.
 */
public class LoginUtility implements Serializable {
    /**
     * Every string field starts as "" rather than null, so a getter returns null only after its
     * setter was handed null.
     */
    private String user_id = "";
    private String email = "";
    private String firstname = "";
    private String phone = "";
    private String photo = "";
    private String employee_id = "";
    /**
     * Sent as organization_id with every rating CustomDialog posts.
     */
    private String organization_id = "";
    private String organization_color1 = "";
    private String organization_color2 = "";
    /**
     * Sent as branch_id beside the organization id in the same rating request.
     */
    private String branch_id = "";
    private String branch_name = "";
    private String branch_image = "";
    private String branch_color1 = "";
    private String branch_color2 = "";
    private String show_branding = "";
    private String subBranchId = "";
    private String cobrand_msg = "";
    private String welcome_msg = "";
    /**
     * Stored as a string, so leading zeros or a plus sign are kept.
     */
    private String support_no = "";
    private String screen_template = "";
    private String second_language_preference = "";
    /**
     * Kept as text like the other flags here, so callers compare strings rather than test a
     * boolean.
     */
    private String i_agree = "";
    private String rank = "";
    /**
     * Starts as a new DeviceUtility, so getDevice() is not null unless setDevice(null) is called.
     */
    private DeviceUtility device = new DeviceUtility();
    /**
     * The three lists start empty instead of null, so callers can iterate them without a null
     * check until a setter replaces them with null.
     */
    private ArrayList<String> stringLangArray = new ArrayList<>();
    private ArrayList<BranchModel> branchModelArrayList = new ArrayList<>();
    private ArrayList<Top_3_Ranker> top3RankerArrayList = new ArrayList<>();

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getOrganization_color1() {
        return organization_color1;
    }

    public void setOrganization_color1(String organization_color1) {
        this.organization_color1 = organization_color1;
    }

    public String getOrganization_color2() {
        return organization_color2;
    }

    public void setOrganization_color2(String organization_color2) {
        this.organization_color2 = organization_color2;
    }

    /**
     * Read by CustomDialog when it builds the rating request.
     */
    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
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

    public String getBranch_color1() {
        return branch_color1;
    }

    public void setBranch_color1(String branch_color1) {
        this.branch_color1 = branch_color1;
    }

    public String getBranch_color2() {
        return branch_color2;
    }

    public void setBranch_color2(String branch_color2) {
        this.branch_color2 = branch_color2;
    }

    public void setShow_branding(String show_branding) {
        this.show_branding = show_branding;
    }

    public String getSubBranchId() {
        return subBranchId;
    }

    public void setSubBranchId(String subBranchId) {
        this.subBranchId = subBranchId;
    }

    public String getCobrand_msg() {
        return cobrand_msg;
    }

    public void setCobrand_msg(String cobrand_msg) {
        this.cobrand_msg = cobrand_msg;
    }

    public String getWelcome_msg() {
        return welcome_msg;
    }

    public void setWelcome_msg(String welcome_msg) {
        this.welcome_msg = welcome_msg;
    }

    public String getSupport_no() {
        return support_no;
    }

    public void setSupport_no(String support_no) {
        this.support_no = support_no;
    }

    public String getScreen_template() {
        return screen_template;
    }

    public void setScreen_template(String screen_template) {
        this.screen_template = screen_template;
    }

    public String getSecond_language_preference() {
        return second_language_preference;
    }

    public void setSecond_language_preference(String second_language_preference) {
        this.second_language_preference = second_language_preference;
    }

    public String getI_agree() {
        return i_agree;
    }

    public void setI_agree(String i_agree) {
        this.i_agree = i_agree;
    }

    /**
     * Held as text, so a numeric comparison needs parsing first.
     */
    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Returns the held device object itself, so setting its push token changes this login record.
     */
    public DeviceUtility getDevice() {
        return device;
    }

    public void setDevice(DeviceUtility device) {
        this.device = device;
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes this user.
     */
    public ArrayList<String> getStringLangArray() {
        return stringLangArray;
    }

    /**
     * Replaces the whole list. The new list is kept as given, so later changes to it show here
     * too.
     */
    public void setStringLangArray(ArrayList<String> stringLangArray) {
        this.stringLangArray = stringLangArray;
    }

    public ArrayList<BranchModel> getBranchModelArrayList() {
        return branchModelArrayList;
    }

    public void setBranchModelArrayList(ArrayList<BranchModel> branchModelArrayList) {
        // Replaces the branch list outright; passing null makes getBranchModelArrayList return
        // null.
        this.branchModelArrayList = branchModelArrayList;
    }

    /**
     * Returns the live list, as the other list getters do.
     */
    public ArrayList<Top_3_Ranker> getTop3RankerArrayList() {
        return top3RankerArrayList;
    }

    public void setTop3RankerArrayList(ArrayList<Top_3_Ranker> top3RankerArrayList) {
        this.top3RankerArrayList = top3RankerArrayList;
    }
}
