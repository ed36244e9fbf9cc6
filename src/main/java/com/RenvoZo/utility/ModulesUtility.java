/*
 * Holds one module of a course as plain data: text fields for the server's values, flags and
 * positions for the screens, and two lists, one of MeterialUtility and one of SubModuleModel. The
 * completed count is not stored; getCompletedMaterials works it out from the material list on each
 * call. Because the class is Serializable, serializing it also writes both lists, so their element
 * types must be serializable for that to succeed.
 */
package com.RenvoZo.utility;

import com.torridor.newcode.models.SubModuleModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module of a course with its materials (and sub-modules when getIf_submodule() is "YES").
 */
public class ModulesUtility implements Serializable {
    /**
     * Every text field starts as "", so its getter returns null only if a setter was given null.
     */
    private String module_id = "";
    private String module_name = "";
    private String module_type = "";
    private String module_image = "";
    private String course_id = "";
    private String course_name = "";
    /**
     * Held as text; Utility.getPercentage parses it as a float cut to an int, and unparsable text
     * counts as 0, so "99.9" gives 99, which is under 100 and keeps later modules of an
     * incremented course closed.
     */
    private String completion_per = "";
    private String if_submodule = "";
    /**
     * Utility compares this with "YES" ignoring case, so "yes" also turns on the
     * one-after-the-other rule.
     */
    private String is_incremented = "";
    /**
     * Both totals are text set from outside and are not kept in step with the material list or
     * getCompletedMaterials.
     */
    private String total_assign_material = "";
    private String total_completed_material = "";
    private String trainer_name = "";
    private String start_time = "";
    private String end_time = "";
    /**
     * GamificationMultiModuleAdapter sends this as the "position" extra when it opens
     * ModuleActivity.
     */
    private int course_pos;
    private int module_pos;
    private boolean is_flowing_course;
    private boolean moduleTMSType;
    private boolean selected;
    /**
     * The lists start empty rather than null, so callers can loop over them before any setter
     * runs.
     */
    private ArrayList<MeterialUtility> meterialUtilityArrayList = new ArrayList<>();
    private ArrayList<SubModuleModel> subModuleArraylist = new ArrayList<>();

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public String getModule_image() {
        return module_image;
    }

    public void setModule_image(String module_image) {
        this.module_image = module_image;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCompletion_per() {
        return completion_per;
    }

    public void setCompletion_per(String completion_per) {
        this.completion_per = completion_per;
    }

    public String getIf_submodule() {
        return if_submodule;
    }

    public void setIf_submodule(String if_submodule) {
        this.if_submodule = if_submodule;
    }

    public String getIs_incremented() {
        return is_incremented;
    }

    public void setIs_incremented(String is_incremented) {
        this.is_incremented = is_incremented;
    }

    public String getTotal_assign_material() {
        return total_assign_material;
    }

    public void setTotal_assign_material(String total_assign_material) {
        this.total_assign_material = total_assign_material;
    }

    public String getTotal_completed_material() {
        return total_completed_material;
    }

    public void setTotal_completed_material(String total_completed_material) {
        this.total_completed_material = total_completed_material;
    }

    public String getTrainer_name() {
        return trainer_name;
    }

    public void setTrainer_name(String trainer_name) {
        this.trainer_name = trainer_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getCourse_pos() {
        return course_pos;
    }

    public void setCourse_pos(int course_pos) {
        this.course_pos = course_pos;
    }

    public void setModule_pos(int module_pos) {
        this.module_pos = module_pos;
    }

    public boolean getIs_flowing_course() {
        return is_flowing_course;
    }

    public void setIs_flowing_course(boolean is_flowing_course) {
        this.is_flowing_course = is_flowing_course;
    }

    public boolean isModuleTMSType() {
        return moduleTMSType;
    }

    public void setModuleTMSType(boolean moduleTMSType) {
        this.moduleTMSType = moduleTMSType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ArrayList<MeterialUtility> getMeterialUtilityArrayList() {
        return meterialUtilityArrayList;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here and in
     * getCompletedMaterials.
     */
    public void setMeterialUtilityArrayList(ArrayList<MeterialUtility> meterialUtilityArrayList) {
        this.meterialUtilityArrayList = meterialUtilityArrayList;
    }

    public ArrayList<SubModuleModel> getSubModuleArraylist() {
        return subModuleArraylist;
    }

    public void setSubModuleArraylist(ArrayList<SubModuleModel> subModuleArraylist) {
        this.subModuleArraylist = subModuleArraylist;
    }

    /**
     * Counted from the live material list, not from total_completed_material.
     */
    public int getCompletedMaterials() {
        return countCompleted(meterialUtilityArrayList);
    }

    /**
     * The materials of a list that are complete, counted on each call so it follows setIsComplete.
     */
    public static int countCompleted(ArrayList<MeterialUtility> materials) {
        // Example: [complete, null, incomplete, complete] gives 2, and a null list gives 0.
        int completed = 0;
        if (materials == null)
            return completed;
        for (MeterialUtility meterialUtility : materials) {
            // Null entries are skipped instead of failing the count.
            if (meterialUtility != null && meterialUtility.getIsComplete())
                completed++;
        }
        return completed;
    }
}
