/*
 * Submits one material response in the background. buildParams turns the constructor flags and the
 * execute arguments into a form, doInBackground posts that form to APIUtility.SUBMIT_RESPONSE, and
 * onPostExecute reads the answer. A refused session goes to Utils.callInvalidSession, and a good
 * answer marks the material accessed. The material, user id and coin model are fixed at
 * construction, and the material's start time and completion are read only when the task runs.
 */
package com.RenvoZo.Materials;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.CoinsAllocatedModel;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Sends the user's response to one material to the server (APIUtility.SUBMIT_RESPONSE).
 * execute(correct, incorrect, answersJson, percentage) sends a graded quiz; execute() sends the
 * material's completion. isStart sends only that the material was opened; isComplete false sends
 * the time spent without claiming a result (the server grades SCORM content itself).
 */
public class SubmitData extends AsyncTask<String, Void, String> {
    /**
     * Application context, so the task does not keep an activity alive until onPostExecute runs.
     */
    private final Context mContext;
    private final MeterialUtility meterialUtility;
    private final String userId;
    private final CoinsAllocatedModel coinsAllocatedModel;
    private final boolean isStart;
    private final boolean isComplete;

    public SubmitData(Context context, MeterialUtility meterialUtility, String userId, CoinsAllocatedModel coinsAllocatedModel, DataBase dataBase) {
        // Defaults to a full submission, that is, not a start event and complete.
        this(context, meterialUtility, userId, coinsAllocatedModel, dataBase, false, true);
    }

    public SubmitData(Context context, MeterialUtility meterialUtility, String userId, CoinsAllocatedModel coinsAllocatedModel, DataBase dataBase, boolean isStart) {
        this(context, meterialUtility, userId, coinsAllocatedModel, dataBase, isStart, true);
    }

    public SubmitData(Context context, MeterialUtility meterialUtility, String userId, CoinsAllocatedModel coinsAllocatedModel, DataBase dataBase, boolean isStart, boolean isComplete) {
        this.mContext = context.getApplicationContext();
        this.meterialUtility = meterialUtility;
        this.userId = userId;
        // A missing coin model is replaced by a new one, so buildParams can call getRedeem and
        // getCoinsAccToPercentage without a null check.
        this.coinsAllocatedModel = coinsAllocatedModel != null ? coinsAllocatedModel : new CoinsAllocatedModel();
        this.isStart = isStart;
        this.isComplete = isComplete;
    }

    /**
     * Builds the form of the response; params are correct, incorrect, answers JSON and percentage
     * of a graded quiz, or nothing.
     */
    ArrayList<NameValuePair> buildParams(String... params) {
        // Used as the end time, and also as the start time when the material has no recorded
        // start.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        // The fourth argument is the quiz percentage. Without it, the material's current
        // completion is sent instead.
        String result = params.length > 3 ? params[3] : meterialUtility.getCurrent_complete_per();
        // Start events and incomplete submissions send an empty result. For example, isStart true
        // with percentage 80 still sends result "".
        if (TextUtils.isEmpty(result) || !isComplete || isStart) {
            result = "";
        }
        String redeem = coinsAllocatedModel.getRedeem();
        // Coins are computed only for a non-empty result, which is parsed as a double and
        // truncated, so "87.5" asks for coins at 87. Text that isn't numeric throws here,
        // doInBackground catches it, and nothing is posted.
        String coins = TextUtils.isEmpty(result) ? "0"
                : String.valueOf(coinsAllocatedModel.getCoinsAccToPercentage(meterialUtility, (int) Double.parseDouble(result), redeem));
        String start = TextUtils.isEmpty(meterialUtility.getMaterialStartTime()) ? now : meterialUtility.getMaterialStartTime();
        ArrayList<NameValuePair> pairs = materialPairs(userId, meterialUtility);
        pairs.add(new BasicNameValuePair("device_type", "Android"));
        pairs.add(new BasicNameValuePair("material_type", meterialUtility.getMaterial_type()));
        pairs.add(new BasicNameValuePair("start_time", start));
        // A start event reports zero duration, because its end time equals its start time.
        pairs.add(new BasicNameValuePair("end_time", isStart ? start : now));
        pairs.add(new BasicNameValuePair("result", result));
        // Missing arguments become empty strings, so execute() with no arguments sends empty
        // correct, incorrect and answers fields.
        pairs.add(new BasicNameValuePair("correct", params.length > 0 ? params[0] : ""));
        pairs.add(new BasicNameValuePair("incorrect", params.length > 1 ? params[1] : ""));
        pairs.add(new BasicNameValuePair("answers", params.length > 2 ? params[2] : ""));
        pairs.add(new BasicNameValuePair("coins", coins));
        pairs.add(new BasicNameValuePair("redeem", redeem));
        return pairs;
    }

    /** The form that names the user and one material, as the material requests begin. */
    public static ArrayList<NameValuePair> materialPairs(String userId, MeterialUtility material) {
        // A new list is built on each call, so callers can append their own fields. The session,
        // device id, organization and branch are read from the shared static state at the moment
        // of the call.
        ArrayList<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
        pairs.add(new BasicNameValuePair("user_id", userId));
        pairs.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
        pairs.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
        pairs.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
        pairs.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
        pairs.add(new BasicNameValuePair("material_id", material.getMaterial_id()));
        pairs.add(new BasicNameValuePair("assign_material_id", material.getAssign_material_id()));
        return pairs;
    }

    @Override
    protected String doInBackground(String... params) {
        // An exception thrown while building the form, such as a bad number in the result, becomes
        // a null response that onPostExecute ignores.
        try {
            return new WebServices().callServices(buildParams(params), APIUtility.SUBMIT_RESPONSE);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        WebServices webServices = new WebServices();
        // The session check comes first, so a refused session leads to re-sign-in instead of being
        // treated as an ordinary failure. A null or "" response matches neither branch.
        if (response != null && "INVALID_SESSION".equalsIgnoreCase(webServices.isValidSession(response))) {
            Utils.callInvalidSession(mContext, APIUtility.SUBMIT_RESPONSE);
        } else if (response != null && webServices.isValid(response)) {
            // Sets the flag on the same MeterialUtility instance the caller passed in, so the
            // caller's object reflects the accepted submission.
            meterialUtility.setIs_accessed(true);
        }
    }
}
