/*
 * Stand-in for the Splunk Mint crash reporting service, which no registry serves. Only the member
 * the app calls is here, and it does not report to any service: it records that a session was
 * started for the given app key and logs it.
 */
package com.splunk.mint;

import android.content.Context;
import android.util.Log;

public class Mint {

    private static String sessionKey;

    public static void initAndStartSession(Context context, String apiKey) {
        if (sessionKey == null) {
            sessionKey = apiKey;
            Log.i("Mint", "session started for " + context.getPackageName());
        }
    }
}
