/*
 * Refreshes the signed-in user's course, organization, notification and favourites data from the
 * server on an Android background thread, caching each raw response in DataBase and parsing it
 * into static lists held on HomeActivity and WebServices. The first string parameter and the
 * isFirstTime flag pick one of three paths: a course refresh, a first-time bulk download, or a
 * sync pass that clears local files and pushes pending favourite and read-notification changes.
 * Every request repeats the same user, session, device and organization parameters from
 * WebServices.mLoginUtility and APIUtility. When a first-time run finishes, onPostExecute tells
 * the listener and starts a new task for the sync pass.
 */
package com.torridor.newcode.server;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.Favourites_Utils;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.RenvoZo.utility.Utility;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The String parameter selects the mode and the Boolean result is produced by doInBackground.
 * onPostExecute then reports through the FatchDataListener interface at the end of this class.
 */
public class FatchDataAsyncTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Both constructors cast this to FatchDataListener, and onPostExecute casts it to Activity, so
     * the context passed in has to be an Activity that implements the listener.
     */
    private Context mContext;
    private DataBase dataBase;
    /**
     * isFirstTime chooses between the bulk download and the sync pass in doInBackground, and
     * between onSuccess and onSecondTimeSuccess in onPostExecute.
     */
    private boolean isshow = false, isFirstTime =false;
    private String error_msg = "";
    /**
     * Taken from the context itself, so it is non-null whenever the cast succeeds.
     */
    private FatchDataListener mListener;
    /**
     * Each task creates its own WebServices instance for requests and parsing. The login data and
     * notification list are read through WebServices' static fields instead.
     */
    private WebServices webServices = new WebServices();

    /**
     * Leaves isFirstTime false, so a task built here never runs the bulk download and reports
     * through onSecondTimeSuccess unless the session is reported invalid. A context that doesn't
     * implement FatchDataListener throws ClassCastException here.
     */
    public FatchDataAsyncTask(Context context, boolean isshow) {
        this.mContext = context;
        this.mListener = (FatchDataListener) context;
        this.isshow = isshow;
        dataBase = DataBase.getInstance(mContext);
        if (isshow) {
            if (!((Activity) mContext).isFinishing()) {
            }
        }
    }
    /**
     * Lets the caller pick the first-time path. onPostExecute uses this constructor with false,
     * false to chain the sync pass.
     */
    public FatchDataAsyncTask(Context context, boolean isshow,boolean isFirstTime) {
        this.mContext = context;
        this.isshow = isshow;
        this.mListener = (FatchDataListener) context;
        this.isFirstTime =isFirstTime;
        dataBase = DataBase.getInstance(mContext);
        if (isshow) {
            if (isFirstTime){
                if (!((Activity) mContext).isFinishing()) {
                }
            }
        }
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Three paths. "course" refreshes the course list. Any other value with isFirstTime set
     * downloads courses, read responses, organization settings and notifications. Any other value
     * without it runs the sync pass. Only the "course" path can return false, and it does so when
     * the session flag isn't "true". Every exception, including a missing or null params[0], is
     * caught and returns true, so true does not mean every request succeeded.
     */
    @Override
    protected Boolean doInBackground(String... params) {


        try {

            // The match ignores case, so "Course" also takes this path, while "" (used by the
            // chained task) takes the else branch.
            if (params[0].equalsIgnoreCase("course"))
            {

                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                nameValuePairs.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
                nameValuePairs.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                nameValuePairs.add(new BasicNameValuePair("push_token", "Android"));
                nameValuePairs.add(new BasicNameValuePair("device_type", "Android"));
                nameValuePairs.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
                nameValuePairs.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
                nameValuePairs.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
                nameValuePairs.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));

                // callServices posts the pairs to the AssignGadget endpoint, and the raw response
                // string is what gets cached and parsed below.
                String html = webServices.callServices(nameValuePairs, APIUtility.AssignGadget);
                Log.d(" Response:", html);
                // isValidSession gives three outcomes. "true" goes to the else branch.
                // "INVALID_SESSION" logs out. An empty or any other value still caches and parses
                // the response, then returns false.
                if (TextUtils.isEmpty(webServices.isValidSession(html)) || !webServices.isValidSession(html).equalsIgnoreCase("true")) {
                    if (TextUtils.isEmpty(webServices.isValidSession(html)) || !webServices.isValidSession(html).equalsIgnoreCase("INVALID_SESSION")) {
                        // hasNoData picks between add and update for the "MyCourse" row. The same
                        // pattern, each with its own key, repeats for every cache write in this
                        // class.
                        if (dataBase.hasNoData(WebServices.mLoginUtility.getUser_id(), "MyCourse")) {
                            dataBase.addCourseData(WebServices.mLoginUtility.getUser_id(), html);
                        } else {
                            dataBase.updateCourseData(WebServices.mLoginUtility.getUser_id(), html);
                        }
                        // The static list is cleared and refilled in place, so code holding a
                        // reference to HomeActivity.courseUtilities sees the new courses without
                        // reassignment.
                        HomeActivity.courseUtilities.clear();
                        HomeActivity.courseUtilities.addAll(webServices.getAssignCourseData(html));
                        return false;
                    } else {
                        // Nothing is cached or parsed on an invalid session, and the organization
                        // request below is skipped.
                        Utility.logoutApiCall(mContext);
                        return false;
                    }
                }
                else {



                    // On a valid session the list is rebuilt before caching. A failure while
                    // writing the cache is only logged, so memory can hold newer data than the
                    // database.
                    HomeActivity.courseUtilities.clear();
                    HomeActivity.courseUtilities.addAll(webServices.getAssignCourseData(html));


                    try {
                        if (dataBase.hasNoData(WebServices.mLoginUtility.getUser_id(), "MyCourse")) {
                            dataBase.addCourseData(WebServices.mLoginUtility.getUser_id(), html);
                        } else {
                            dataBase.updateCourseData(WebServices.mLoginUtility.getUser_id(), html);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Organization details are requested only after a valid course response on
                    // this path.
                    List<NameValuePair> organizationPairs = new ArrayList<>();
                    organizationPairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                    organizationPairs.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
                    organizationPairs.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
                    organizationPairs.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
                    organizationPairs.add(new BasicNameValuePair("push_token", "Android"));
                    organizationPairs.add(new BasicNameValuePair("device_type", "Android"));
                    organizationPairs.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                    organizationPairs.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
                    organizationPairs.add(new BasicNameValuePair("session_token", APIUtility.SESSION));

                    // Unlike the course call, this uses getAnswer. An empty result leaves both the
                    // cached "Organisation_setting" row and the parsed organization state
                    // unchanged.
                    String organizationHtml = webServices.getAnswer(organizationPairs, APIUtility.ORGANIZATION_DETAILS);

                    if(!organizationHtml.equalsIgnoreCase("")) {
                        if (dataBase.hasNoData(WebServices.mLoginUtility.getUser_id(), "Organisation_setting")) {
                            dataBase.addOrganizationData(WebServices.mLoginUtility.getUser_id(), WebServices.mLoginUtility.getOrganization_id(), organizationHtml);
                        } else {
                            dataBase.updateOrganizationData(WebServices.mLoginUtility.getUser_id(), WebServices.mLoginUtility.getOrganization_id(), organizationHtml);
                        }
                        // Parsing runs after the cache write, so the stored copy and the parsed
                        // state come from the same response.
                        webServices.parseOrganization(organizationHtml);
                    }

                }

            } else {
                // Reached for every parameter other than "course", including the "" passed by the
                // chained task.
                Log.d("Response", "empty");
                // First-time bulk download. The requests run one after another in this order:
                // courses, read responses, organization, a setProgress call, then notifications.
                // An invalid session logs out but does not stop the later requests.
                if (isFirstTime){
                    Log.d(" Response:", "firstTime");
                    dataBase.getResponseData();
                    List<NameValuePair> nameValuePairs = new ArrayList<>();
                    nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                    nameValuePairs.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
                    nameValuePairs.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                    nameValuePairs.add(new BasicNameValuePair("push_token", "Android"));
                    nameValuePairs.add(new BasicNameValuePair("device_type", "Android"));
                    nameValuePairs.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                    nameValuePairs.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
                    nameValuePairs.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
                    nameValuePairs.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
                    // assign_course_id is filled with the organization id on this request.
                    nameValuePairs.add(new BasicNameValuePair("assign_course_id", WebServices.mLoginUtility.getOrganization_id()));
                    String html = webServices.callServices(nameValuePairs, APIUtility.AssignGadget);
                    Log.d(" Response:", APIUtility.AssignGadget+html);

                    // Same three outcomes as the course path, but none of them returns. Only the
                    // "true" case guards its cache write with try/catch. A database failure in the
                    // last branch falls to the outer catch, which skips every request after it.
                    if (!TextUtils.isEmpty(webServices.isValidSession(html)) && (webServices.isValidSession(html)).equalsIgnoreCase("true"))
                    {
                        try {
                            if (dataBase.hasNoData(WebServices.mLoginUtility.getUser_id(), "MyCourse")) {
                                dataBase.addCourseData(WebServices.mLoginUtility.getUser_id(), html);
                            } else {
                                dataBase.updateCourseData(WebServices.mLoginUtility.getUser_id(), html);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        HomeActivity.courseUtilities.clear();
                        HomeActivity.courseUtilities.addAll(webServices.getAssignCourseData(html));


                    }
                    else if (!TextUtils.isEmpty(webServices.isValidSession(html)) && webServices.isValidSession(html).equalsIgnoreCase("INVALID_SESSION")){
                        Utility.logoutApiCall(mContext);
                    }
                    else {
                        if (dataBase.hasNoData(WebServices.mLoginUtility.getUser_id(), "MyCourse")) {
                            dataBase.addCourseData(WebServices.mLoginUtility.getUser_id(), html);
                        } else {
                            dataBase.updateCourseData(WebServices.mLoginUtility.getUser_id(), html);
                        }
                        HomeActivity.courseUtilities.clear();
                        HomeActivity.courseUtilities.addAll(webServices.getAssignCourseData(html));
                    }

                    // Read responses use callServices and isValid rather than the session-flag
                    // test used for courses.
                    List<NameValuePair> readResponsePairs = new ArrayList<>();
                    readResponsePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                    readResponsePairs.add(new BasicNameValuePair("device_type", "Android"));
                    readResponsePairs.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
                    readResponsePairs.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
                    readResponsePairs.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
                    readResponsePairs.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                    readResponsePairs.add(new BasicNameValuePair("push_tokenn", "Android"));
                    readResponsePairs.add(new BasicNameValuePair("assign_course_id", WebServices.mLoginUtility.getOrganization_id()));
                    readResponsePairs.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                    readResponsePairs.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
                    readResponsePairs.add(new BasicNameValuePair("sub_branch_id", WebServices.mLoginUtility.getSubBranchId()));
                    String readResponseHtml = webServices.callServices(readResponsePairs, APIUtility.GETREADRESPONSE);
                    Log.d(" Response:", APIUtility.GETREADRESPONSE+readResponseHtml);
                    // Only a response that passes isValid replaces the "MyReadResponse" cache and
                    // HomeActivity.mReadResponse. Otherwise the earlier values stay.
                    if (webServices.isValid(readResponseHtml)) {
                        if (dataBase.hasNoData(WebServices.mLoginUtility.getUser_id(), "MyReadResponse")) {
                            dataBase.addReadResponseData(WebServices.mLoginUtility.getUser_id(), readResponseHtml);
                        } else {
                            dataBase.updateReadResponseData(WebServices.mLoginUtility.getUser_id(), readResponseHtml);
                        }
                        HomeActivity.mReadResponse = webServices.read_response_method(readResponseHtml);
                    }
                    // The same organization refresh as on the course path. Here it runs whatever
                    // the course response's session flag was.
                    List<NameValuePair> organizationPairs = new ArrayList<>();
                    organizationPairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                    organizationPairs.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
                    organizationPairs.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
                    organizationPairs.add(new BasicNameValuePair("push_token", "Android"));
                    organizationPairs.add(new BasicNameValuePair("device_type", "Android"));
                    organizationPairs.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                    organizationPairs.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                    organizationPairs.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
                    organizationPairs.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
                    String organizationHtml = webServices.getAnswer(organizationPairs, APIUtility.ORGANIZATION_DETAILS);
                    Log.d(" Response:", APIUtility.ORGANIZATION_DETAILS+organizationHtml);
                    if(!organizationHtml.equalsIgnoreCase("")) {
                        if (dataBase.hasNoData(WebServices.mLoginUtility.getUser_id(), "Organisation_setting")) {
                            dataBase.addOrganizationData(WebServices.mLoginUtility.getUser_id(), WebServices.mLoginUtility.getOrganization_id(), organizationHtml);
                        } else {
                            dataBase.updateOrganizationData(WebServices.mLoginUtility.getUser_id(), WebServices.mLoginUtility.getOrganization_id(), organizationHtml);
                        }
                        webServices.parseOrganization(organizationHtml);
                    }
                    // Called after the course list, read responses and organization settings have
                    // been refreshed in this pass, and before notifications are fetched.
                    webServices.setProgress(dataBase, "",true );

                    List<NameValuePair> notificationPairs = new ArrayList<>();
                    notificationPairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                    notificationPairs.add(new BasicNameValuePair("user_id",  WebServices.mLoginUtility.getUser_id()));
                    notificationPairs.add(new BasicNameValuePair("push_token", "Android"));
                    notificationPairs.add(new BasicNameValuePair("device_type", "Android"));
                    notificationPairs.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                    notificationPairs.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                    notificationPairs.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
                    notificationPairs.add(new BasicNameValuePair("branch_id",  WebServices.mLoginUtility.getBranch_id()));
                    notificationPairs.add(new BasicNameValuePair("organization_id",  WebServices.mLoginUtility.getOrganization_id()));

                    // The full notification list is fetched. A non-empty response is cached under
                    // "Notifications" and handed to getAllNotification for parsing.
                    String notificationHtml = webServices.getAnswer(notificationPairs, APIUtility.GETALL_NOTIFICATION);
                    Log.d(" Response:", APIUtility.GETALL_NOTIFICATION+notificationHtml);
                    if(!notificationHtml.equalsIgnoreCase("")) {
                        if (dataBase.hasNoData(WebServices.mLoginUtility.getUser_id(), "Notifications")) {
                            dataBase.addNotificationData(WebServices.mLoginUtility.getUser_id(), notificationHtml);
                        } else {
                            dataBase.updateNotificationData(WebServices.mLoginUtility.getUser_id(), notificationHtml);
                        }
                        webServices.getAllNotification(notificationHtml);
                    }
                }
                else {
                    // Sync pass. Each material in the freshly loaded HomeActivity.courseUtilities
                    // is matched against HomeActivity.tempCourseUtilities by course id, then
                    // module id, then both material id and assign_material_id ignoring case. For
                    // each matching pair, local files are removed. Example: course "C1", module
                    // "M2", material "9"/"A4" present in both lists is a match, and a change in
                    // assign_material_id alone would prevent it.
                    try {
                        Log.d(" Response:", "secondtime");
                        for (int i = 0; i < HomeActivity.courseUtilities.size(); i++)
                        {
                            ArrayList<ModulesUtility> modulesUtilityArrayList = HomeActivity.courseUtilities.get(i).getModulesUtilityArrayList();
                            for (int j = 0; j < modulesUtilityArrayList.size(); j++)
                            {
                                ArrayList<MeterialUtility> meterialUtilityArrayList = modulesUtilityArrayList.get(j).getMeterialUtilityArrayList();
                                for (int k = 0; k < meterialUtilityArrayList.size(); k++)
                                {
                                    // The temp course list is rescanned for every material, so the
                                    // work grows with the product of the sizes of all six nested
                                    // lists.
                                    for (int l = 0; l < HomeActivity.tempCourseUtilities.size(); l++) {
                                        if (HomeActivity.courseUtilities.get(i).getCourse_id().equals(HomeActivity.tempCourseUtilities.get(l).getCourse_id())) {
                                            ArrayList<ModulesUtility> tempModulesUtilityArrayList = HomeActivity.tempCourseUtilities.get(l).getModulesUtilityArrayList();
                                            for (int m = 0; m < tempModulesUtilityArrayList.size(); m++) {
                                                if (modulesUtilityArrayList.get(j).getModule_id().equals(tempModulesUtilityArrayList.get(m).getModule_id())) {
                                                    ArrayList<MeterialUtility> tempMeterialUtilityArrayList = tempModulesUtilityArrayList.get(m).getMeterialUtilityArrayList();
                                                    for (int n = 0; n < tempMeterialUtilityArrayList.size(); n++) {
                                                        if (meterialUtilityArrayList.get(k).getMaterial_id().equalsIgnoreCase(tempMeterialUtilityArrayList.get(n).getMaterial_id()) &&
                                                                meterialUtilityArrayList.get(k).getAssign_material_id().equalsIgnoreCase(tempMeterialUtilityArrayList.get(n).getAssign_material_id())) {
                                                            // A PDF now marked not available offline has the
                                                            // file of its temp copy removed.
                                                            if (meterialUtilityArrayList.get(k).getMaterial_type().equalsIgnoreCase("pdf") && meterialUtilityArrayList.get(k).getIs_offline_available().equalsIgnoreCase("no")) {
                                                                Utils.deleteFile(mContext, tempMeterialUtilityArrayList.get(n), dataBase);
                                                            }
                                                            // For quizzes the local deleteFile below removes the
                                                            // quiz's stored .pdf path.
                                                            if (meterialUtilityArrayList.get(k).getMaterial_type().equalsIgnoreCase("quiz")) {
                                                                deleteFile(tempMeterialUtilityArrayList.get(n),true);
                                                            }

                                                            // Runs for every matched pair, after the
                                                            // type-specific deletions above, and receives both
                                                            // the current and the temp material.
                                                            Utils.deleteFile(mContext, meterialUtilityArrayList.get(k), tempMeterialUtilityArrayList.get(n), dataBase);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Locally stored favourites are sent one by one. An empty favourite_id goes to
                    // ADD_FAVORITES, and any other value goes to REMOVE_FAVORITES with that id. A
                    // row is deleted locally only after isValid accepts the reply, so a failed
                    // call keeps it for the next sync pass.
                    ArrayList<Favourites_Utils> favDataArrayList = dataBase.getFavData(WebServices.mLoginUtility.getUser_id());
                    for (int i = 0; i < favDataArrayList.size(); i++) {
                        if (favDataArrayList.get(i).getFavourite_id().equalsIgnoreCase("")) {
                            List<NameValuePair> addPairs = new ArrayList<>();
                            addPairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                            addPairs.add(new BasicNameValuePair("device_type", "Android"));
                            addPairs.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                            addPairs.add(new BasicNameValuePair("user_id",  WebServices.mLoginUtility.getUser_id()));
                            addPairs.add(new BasicNameValuePair("push_token", "Android"));
                            addPairs.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                            addPairs.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
                            addPairs.add(new BasicNameValuePair("item_id", favDataArrayList.get(i).getItem_id()));
                            addPairs.add(new BasicNameValuePair("item_type", favDataArrayList.get(i).getItem_type()));
                            addPairs.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
                            addPairs.add(new BasicNameValuePair("organization_id",  WebServices.mLoginUtility.getOrganization_id()));
                            String html = webServices.callServices(addPairs, APIUtility.ADD_FAVORITES);
                            Log.d(" Response:", APIUtility.ADD_FAVORITES+html);
                            if (webServices.isValid(html)) {
                                // The row is removed by item id whether the call added or removed
                                // the favourite.
                                dataBase.RemoveFav(WebServices.mLoginUtility.getUser_id(), favDataArrayList.get(i).getItem_id());
                            }

                        } else {
                            List<NameValuePair> removePairs = new ArrayList<>();
                            removePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                            removePairs.add(new BasicNameValuePair("device_type", "Android"));
                            removePairs.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                            removePairs.add(new BasicNameValuePair("user_id",  WebServices.mLoginUtility.getUser_id()));
                            removePairs.add(new BasicNameValuePair("push_token", "Android"));
                            removePairs.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                            removePairs.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
                            removePairs.add(new BasicNameValuePair("item_id", favDataArrayList.get(i).getItem_id()));
                            removePairs.add(new BasicNameValuePair("favourite_id", favDataArrayList.get(i).getFavourite_id()));
                            removePairs.add(new BasicNameValuePair("branch_id",  WebServices.mLoginUtility.getBranch_id()));
                            removePairs.add(new BasicNameValuePair("organization_id",  WebServices.mLoginUtility.getOrganization_id()));
                            // Removal sends favourite_id so the server can identify the entry,
                            // along with item_id.
                            String html = webServices.callServices(removePairs, APIUtility.REMOVE_FAVORITES);
                            Log.d(" Response:", APIUtility.REMOVE_FAVORITES+html);
                            if (webServices.isValid(html)) {
                                dataBase.RemoveFav(WebServices.mLoginUtility.getUser_id(), favDataArrayList.get(i).getItem_id());
                            }
                        }
                    }

                    // After the pending changes are pushed, the full favourites list is fetched.
                    // It is written with addFavouritesData without the hasNoData add-or-update
                    // check used by the other caches.
                    List<NameValuePair> favouritesPairs = new ArrayList<>();
                    favouritesPairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                    favouritesPairs.add(new BasicNameValuePair("user_id",  WebServices.mLoginUtility.getUser_id()));
                    favouritesPairs.add(new BasicNameValuePair("push_token", "Android"));
                    favouritesPairs.add(new BasicNameValuePair("device_type", "Android"));
                    favouritesPairs.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                    favouritesPairs.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
                    favouritesPairs.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                    favouritesPairs.add(new BasicNameValuePair("branch_id",  WebServices.mLoginUtility.getBranch_id()));
                    favouritesPairs.add(new BasicNameValuePair("organization_id",  WebServices.mLoginUtility.getOrganization_id()));
                    // Failures here are only logged, so the read-notification sync below still
                    // runs.
                    try {
                        String html = webServices.getAnswer(favouritesPairs, APIUtility.GET_ALL_FAVORITES);
                        Log.d(" Response:", APIUtility.GET_ALL_FAVORITES+html);
                        if(!html.equalsIgnoreCase("")) {

                            dataBase.addFavouritesData( WebServices.mLoginUtility.getUser_id(), html);



                            webServices.getAllFavouritesItems(html);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Each stored entry is "notificationId,notificationUserId"
                    ArrayList<String> readNotificationids = dataBase.getReadNotificationData(WebServices.mLoginUtility.getUser_id());
                    // Builds one request from every stored read-notification entry. Each entry is
                    // split on its comma: the second part is appended to ids, and the first part
                    // overwrites notificationId, so notificationId ends up holding only the last
                    // entry's first part. Example: entries "5,17" and "8,23" give ids "17,23" and
                    // notificationId "8".
                    // With no entries the request is still sent, with both values empty. An entry
                    // without a comma throws, and the outer catch then skips everything after it.
                    int loopSize = readNotificationids.size();
                    String ids = "";
                    String notificationId = "";
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < readNotificationids.size(); i++) {
                        String[] getSplitCommaData = readNotificationids.get(i).split(Pattern.quote(","));
                        notificationId = getSplitCommaData[0];
                        if (i < loopSize-1)
                            stringBuilder.append(readNotificationids.get(i).split(Pattern.quote(","))[1]).append(",");
                        else
                            stringBuilder.append(readNotificationids.get(i).split(Pattern.quote(","))[1]);
                    }
                    ids = stringBuilder.toString();
                    // The combined ids go out in one request with sent_status "READ".
                    List<NameValuePair> readNotificationPairs = new ArrayList<>();
                    readNotificationPairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                    readNotificationPairs.add(new BasicNameValuePair("user_id",  WebServices.mLoginUtility.getUser_id()));
                    readNotificationPairs.add(new BasicNameValuePair("notification_user_id", ids));
                    readNotificationPairs.add(new BasicNameValuePair("notification_id", notificationId));
                    readNotificationPairs.add(new BasicNameValuePair("push_token", "Android"));
                    readNotificationPairs.add(new BasicNameValuePair("device_type", "Android"));
                    readNotificationPairs.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                    readNotificationPairs.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                    readNotificationPairs.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
                    readNotificationPairs.add(new BasicNameValuePair("branch_id",  WebServices.mLoginUtility.getBranch_id()));
                    readNotificationPairs.add(new BasicNameValuePair("organization_id",  WebServices.mLoginUtility.getOrganization_id()));
                    readNotificationPairs.add(new BasicNameValuePair("sent_status", "READ"));
                    String html = webServices.getAnswer(readNotificationPairs, APIUtility.READ_NOTIFICATION);
                    Log.d(" Response:", APIUtility.READ_NOTIFICATION+html);
                    // Only after isValid accepts the reply are the stored entries deleted, each by
                    // the notification id before its comma. On failure every entry stays for the
                    // next sync pass.
                    if (webServices.isValid(html)) {
                        for (int i = 0; i < loopSize; i++) {
                            String[] getSplitCommaData = readNotificationids.get(i).split(Pattern.quote(","));
                            notificationId = getSplitCommaData[0];
                            dataBase.deleteReadNotificationData(WebServices.mLoginUtility.getUser_id(), notificationId);
                        }
                    }
                    // Whatever remains stored, for example after a failed request, is re-read, and
                    // matching entries in WebServices.notificationUtilityArrayList are marked READ
                    // by notification id, ignoring case.
                    ArrayList<String> getUnreadNotificationids = dataBase.getReadNotificationData(WebServices.mLoginUtility.getUser_id());
                    for (int i = 0; i < getUnreadNotificationids.size(); i++) {
                        // An entry without a comma throws at the [1] index. The outer catch then
                        // ends the pass, still returning true.
                        String getNotificationId = getUnreadNotificationids.get(i).split(",")[0];
                        String sentValues = getUnreadNotificationids.get(i).split(",")[1];
                        for (int j = 0; j < WebServices.notificationUtilityArrayList.size(); j++) {
                            if (getNotificationId.equalsIgnoreCase(WebServices.notificationUtilityArrayList.get(j).getNotification_id())) {
                                WebServices.notificationUtilityArrayList.get(j).setSent_status("READ");
                            }
                        }
                    }

                }
            }

            // Every path other than "course" reaches this return when it does not throw.
            return true;

            } catch (Exception e)
            {
                // Failures are reported with the same value as success.
                e.printStackTrace();
                return true;
            }
    }

    /**
     * Acts only when the material type is "quiz" (ignoring case), and only when the file exists.
     */
    private void deleteFile(MeterialUtility meterialUtility,boolean sum)
    {
        if (meterialUtility.getMaterial_type().equalsIgnoreCase("quiz"))
        {
            // The path is built from the app's external files directory, the user id and the
            // material id, with a .pdf extension. Example: user "42" and material "7" give
            // <external files dir>/.PNB/42/7.pdf.
            File file = new File(mContext.getExternalFilesDir(null) + "/.PNB/" + WebServices.mLoginUtility.getUser_id() + "/" + meterialUtility.getMaterial_id() + ".pdf");
            if (file.exists()) {
                file.delete();
            }
        }
    }
    /**
     * Runs on the UI thread after doInBackground. The branch taken depends on the static
     * WebServices.DEVICE_ERRORMSG and on isFirstTime.
     */
    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        try {
            if (!((Activity) mContext).isFinishing()) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            ((Activity) mContext).finish();
        }
        // When the static error message is "INVALID_SESSION", Utils.callInvalidSession runs with
        // this context. A first-time task still gets onSuccess, but no sync pass is chained.
        if (WebServices.DEVICE_ERRORMSG.equalsIgnoreCase("INVALID_SESSION")) {
            Utils.callInvalidSession(mContext, "FATCH DATA");
            if ( isFirstTime ) {
                if (mListener != null)
                    mListener.onSuccess(isFirstTime);
            }

        } else {
            // Chaining example: new FatchDataAsyncTask(activity, true, true).execute("") calls
            // onSuccess(true) here, then starts a task with isFirstTime false. That task runs the
            // sync pass and ends in onSecondTimeSuccess.
            if (isFirstTime) {
                if (mListener != null)
                    mListener.onSuccess(isFirstTime);

                Log.d(" Response:", "first time onPostExecute");
                // Passing "" keeps the chained task out of the "course" path, and the same context
                // keeps the same listener.
                new FatchDataAsyncTask(mContext, false,false).execute("");
            } else {
                // Reached by every task without isFirstTime, including "course" refreshes, as long
                // as the session is not reported invalid.
                if (mListener != null)
                    mListener.onSecondTimeSuccess();

            }
        }



    }



    /**
     * Implemented by the Activity passed to the constructors. onSuccess is only ever called with
     * true, since both of its call sites sit under an isFirstTime check. onSecondTimeSuccess marks
     * the end of a task that did not run the first-time path.
     */
    public interface FatchDataListener {
        void onSuccess(boolean isFirstTime);

        void onSecondTimeSuccess();
    }
}
