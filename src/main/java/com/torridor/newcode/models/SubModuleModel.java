/*
 * Serializable holder of a sub-module's id, name, parent module name and completion text, with the
 * list of its materials. getCompletedMaterials counts the finished materials from that list
 * through ModulesUtility.countCompleted instead of storing a number, so the count follows any
 * change to the list.
 */
package com.torridor.newcode.models;

import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A sub-module of a module, with its materials.
 */
public class SubModuleModel implements Serializable {
    private String sub_module_id = "";
    private String sub_module_name = "";
    private String module_name = "";
    private String completion_per = "";
    /**
     * Starts as an empty list, so getters and the count can be used at once without a null check;
     * the setter below can still store null.
     */
    private ArrayList<MeterialUtility> meterialUtilityArrayList = new ArrayList<>();

    public String getSub_module_id() {
        return sub_module_id;
    }

    public void setSub_module_id(String sub_module_id) {
        this.sub_module_id = sub_module_id;
    }

    public String getSub_module_name() {
        return sub_module_name;
    }

    public void setSub_module_name(String sub_module_name) {
        this.sub_module_name = sub_module_name;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getCompletion_per() {
        return completion_per;
    }

    public void setCompletion_per(String completion_per) {
        this.completion_per = completion_per;
    }

    public ArrayList<MeterialUtility> getMeterialUtilityArrayList() {
        return meterialUtilityArrayList;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes the caller makes to it show up
     * here and in the completed count.
     */
    public void setMeterialUtilityArrayList(ArrayList<MeterialUtility> meterialUtilityArrayList) {
        this.meterialUtilityArrayList = meterialUtilityArrayList;
    }

    /** The complete materials, as ModulesUtility counts them. */
    public int getCompletedMaterials() {
        // Recounted from the current list on every call; no value is cached.
        return ModulesUtility.countCompleted(meterialUtilityArrayList);
    }
}
