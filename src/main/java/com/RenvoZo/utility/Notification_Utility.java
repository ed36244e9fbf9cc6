/*
 * Holds one notification as text fields that each start as "" and are filled by setters. Because
 * the class is Serializable, a whole notification can be put into an Intent extra or a Bundle.
 */
package com.RenvoZo.utility;

import java.io.Serializable;

/**
 * One notification sent to the user.
 */
public class Notification_Utility implements Serializable {
    /**
     * The ids are kept as text, as the server sends them, and nothing here parses them.
     */
    private String notification_id = "";
    private String notification_user_id = "";
    private String title = "";
    private String message = "";
    /** "SENT" until the user reads it, then "READ" */
    private String sent_status = "";

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public String getNotification_user_id() {
        return notification_user_id;
    }

    public void setNotification_user_id(String notification_user_id) {
        this.notification_user_id = notification_user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSent_status() {
        return sent_status;
    }

    public void setSent_status(String sent_status) {
        this.sent_status = sent_status;
    }
}
