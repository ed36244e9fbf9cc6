package com.RenvoZo.CustomView;

import android.app.Activity;
import android.os.SystemClock;

import com.torridor.newcode.utils.Utils;

/**
 * Renews the session of a screen that comes back after a long pause: when more than
 * IDLE_LIMIT_MS have passed since the last check, the stored sign-in is replayed
 * (Utils.callInvalidSession), which also logs the auto-logout event.
 */
public class AutoLogout {
    public static final long IDLE_LIMIT_MS = 30 * 60 * 1000L;
    static long lastCheck = 0;

    public static void autoLogout(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        if (lastCheck != 0 && now - lastCheck > IDLE_LIMIT_MS) {
            Utils.callInvalidSession(activity, activity.getClass().getSimpleName());
        }
        lastCheck = now;
    }
}
