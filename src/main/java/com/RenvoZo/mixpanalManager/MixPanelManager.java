/*
 * Turns named app actions into Mixpanel events. Each public method picks an event name plus pairs
 * of property names and values, and the private track builds the properties object and hands it to
 * the Mixpanel instance for MIXPANEL_TOKEN. The manager holds no state of its own, so one lazily
 * made shared instance serves every caller.
 */
package com.RenvoZo.mixpanalManager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.torridor.newcode.models.Training;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the app's analytics events to Mixpanel. Analytics never stops the app: when the Mixpanel
 * instance can't be had or an event can't be built, the event is logged and dropped.
 */
public class MixPanelManager {

    public static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";

    private static MixPanelManager mixPanelManager;

    /**
     * synchronized, so two threads calling at once cannot create two managers.
     */
    public static synchronized MixPanelManager getInstance() {
        if (mixPanelManager == null) {
            mixPanelManager = new MixPanelManager();
        }
        return mixPanelManager;
    }

    /**
     * Tracks one event; values are name/value pairs of event properties.
     */
    private void track(Context context, String eventName, String... values) {
        try {
            JSONObject properties = new JSONObject();
            // Reads the values two at a time as a name and a value; an odd last value has no
            // partner and is dropped. For example, three values give one property. With org.json,
            // a null value leaves that property out.
            for (int i = 0; i + 1 < values.length; i += 2) {
                properties.put(values[i], values[i + 1]);
            }
            // The Mixpanel instance is fetched for every event with the given context; when it is
            // null, the event is dropped without a log line.
            MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, MIXPANEL_TOKEN);
            if (mixpanel != null) {
                mixpanel.track(eventName, properties);
            }
        } catch (JSONException | RuntimeException e) {
            Log.w("MixPanelManager", "event " + eventName + " not sent", e);
        }
    }

    public void sendEvent(Context context, String eventName) {
        track(context, eventName);
    }

    public void selectTabEvent(Context context, String tabName, String eventName) {
        track(context, eventName, "Tab", tabName);
    }

    public void selectCourse(Activity activity, String email, String courseName) {
        track(activity, "Select Course", "Email", email, "Course Name", courseName);
    }

    public void mixPanelDeclarationFormEventCall(Context context) {
        track(context, "Declaration Form");
    }

    public void AutoLogout(Context context, String activityName) {
        track(context, "Auto Logout", "Screen", activityName);
    }

    /**
     * The passwords are not sent: the event only records who changed it.
     */
    public void changepassword(Context context, String email, String confirmPassword, String newPassword) {
        track(context, "Change Password", "Email", email);
    }

    public void timeoutmaterial(Context context, String email, String title, String type, String percentage) {
        track(context, "Material Timeout", "Email", email, "Title", title, "Type", type, "Percentage", percentage);
    }

    public void shareMaterial(Activity activity, String email, String courseName, String title, String type) {
        track(activity, "Share Material", "Email", email, "Course Name", courseName, "Title", title, "Type", type);
    }

    public void selectTimeTrack(Context context, String startTime, String endTime, String email, String materialId, String materialType) {
        track(context, "Time Track", "Start Time", startTime, "End Time", endTime, "Email", email,
                "Material Id", materialId, "Material Type", materialType);
    }

    public void meetingTracking(Activity activity, Training training) {
        // Each Training getter becomes one property; a null from any of them leaves that property
        // out.
        track(activity, "Meeting Attended", "Programme", training.getProgramme_name(),
                "Schedule Id", training.getSchedule_id(), "Trainer", training.getTrainer_name(),
                "Start Date", training.getTraining_start_date(), "Link", training.getVirtual_link());
    }
}
