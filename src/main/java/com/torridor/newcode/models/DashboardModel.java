/*
 * Serializable holder of a dashboard row's course, module and material names and its completion
 * text, plus the MeterialUtility it refers to. The text fields start empty; meterialUtility starts
 * null until it is set.
 */
package com.torridor.newcode.models;

import com.RenvoZo.utility.MeterialUtility;
import java.io.Serializable;

/**
 * A row of the home dashboard: a course, module or material with its completion.
 */
public class DashboardModel implements Serializable {
    private String courseName = "";
    private String moduleName = "";
    private String materialName = "";
    /**
     * completion is plain text; no unit or range is enforced here.
     */
    private String completion = "";
    /**
     * When this is set, serializing the model also serializes it, so a non-serializable
     * MeterialUtility makes writing fail with NotSerializableException.
     */
    private MeterialUtility meterialUtility;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public MeterialUtility getMeterialUtility() {
        return meterialUtility;
    }

    public void setMeterialUtility(MeterialUtility meterialUtility) {
        this.meterialUtility = meterialUtility;
    }
}
