/*
 * Serializable holder of the organization-wide settings: disclaimer and instruction text, language
 * preference, two app versions, the update and screenshot flags, and the admin email. Each value
 * is a string that starts empty, so flags and versions are text and any comparison or parsing
 * happens in the code that reads them.
 */
package com.torridor.newcode.models;

import java.io.Serializable;

/**
 * The organization's settings (APIUtility.organizationModel), as the organization details answer gives them.
 */
public class OrganizationModel implements Serializable {
    private String disclaimer = "";
    private String instruction = "";
    private String languagePreference = "";
    /**
     * appVersion and branch_app_version are held side by side; this class never chooses between
     * them.
     */
    private String appVersion = "";
    private String branch_app_version = "";
    /**
     * isForceUpdateOptionally is text, not a boolean; its meaning lies in the values readers
     * compare it against.
     */
    private String isForceUpdateOptionally = "";
    /**
     * enableScreenshot is likewise text, and stays empty until a setter fills it.
     */
    private String enableScreenshot = "";
    /**
     * The address is stored as given, without validation.
     */
    private String adminEmail = "";

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getLanguagePreference() {
        return languagePreference;
    }

    public void setLanguagePreference(String languagePreference) {
        this.languagePreference = languagePreference;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBranch_app_version() {
        return branch_app_version;
    }

    public void setBranch_app_version(String branch_app_version) {
        this.branch_app_version = branch_app_version;
    }

    public String getIsForceUpdateOptionally() {
        return isForceUpdateOptionally;
    }

    public void setIsForceUpdateOptionally(String isForceUpdateOptionally) {
        this.isForceUpdateOptionally = isForceUpdateOptionally;
    }

    public String getEnableScreenshot() {
        return enableScreenshot;
    }

    public void setEnableScreenshot(String enableScreenshot) {
        this.enableScreenshot = enableScreenshot;
    }

    public String getAdminEmail() {
        return adminEmail;
    }

    public void setAdminEmail(String adminEmail) {
        this.adminEmail = adminEmail;
    }
}
