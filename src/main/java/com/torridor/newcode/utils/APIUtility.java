/*
 * Holds the server address, the endpoint paths and the process-wide session values as static
 * fields. Calls build their URL from BASE_URL and one of the constants, and the sign-in flow and
 * requests read and write DEVICEID and SESSION. Because these fields are static and mutable, every
 * screen and test in the process sees the same values.
 */
package com.torridor.newcode.utils;

import android.content.Context;

import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.torridor.newcode.models.OrganizationModel;

/**
 * The server's endpoints and the signed-in session. Endpoints are paths below BASE_URL, a setting
 * that points at this machine (system property "server.url", default http://127.0.0.1:8080/);
 * tests set it to the server they start.
 */
public class APIUtility {

    /**
     * The property is read once when the class is first loaded, so changing it afterwards does
     * nothing; as the field is public and not final, it can be reassigned directly instead.
     */
    public static String BASE_URL = System.getProperty("server.url", "http://127.0.0.1:8080/");

    public static String DEVICEID = "";
    /**
     * Each sign-in replaces this token, and the tests show a request sent with an earlier token
     * gets "INVALID_SESSION".
     */
    public static String SESSION = "";
    public static OrganizationModel organizationModel = new OrganizationModel();
    public static boolean showFlowingCourse = true;

    /**
     * The constants below are relative paths, each appended to BASE_URL when a call is made.
     */
    public static final String LOGIN = "login";
    public static final String NEW_CHANGE_PASSWORD = "change_password";
    public static final String UPDATE_PROFILE = "update_profile";
    public static final String ORGANIZATION_DETAILS = "organization_details";
    public static final String GetLabels = "labels";
    public static final String AssignGadget = "assign_courses";
    public static final String AssignModule = "assign_modules";
    public static final String AssignMaterial = "assign_materials";
    public static final String GET_SEARCH_Material = "search_materials";
    public static final String Get_Recent_assigned_material = "recent_modules";
    public static final String GetLeaderboardItem = "leaderboard_items";
    public static final String GetLeadershipCourse = "intro_video";
    public static final String GET_NEWS_FEED = "news_feed";
    public static final String GET_COMPLETION = "completion";
    public static final String GETREADRESPONSE = "read_responses";
    public static final String SUBMIT_RESPONSE = "submit_response";
    public static final String RATE_MATERIAL = "rate_material";
    public static final String GETMATERIALSCORMSTATUS = "scorm_status";
    public static final String QUIZ_DETAILS = "quiz_details";
    public static final String GET_QUIZ_LEADERBOARD = "quiz_leaderboard";
    public static final String GET_QUIZ_HISTORY = "quiz_history";
    public static final String VIDEO_QUIZ_EVALLUATE = "video_quiz_evaluation";
    public static final String GetCourseCertificate = "certificates";
    public static final String GETMYPROFILE = "my_profile";
    public static final String GET_ITEM_LEADERBOARD = "item_leaderboard";
    public static final String GET_MY_RANK_ABOVE_100 = "my_rank";
    public static final String GET_DASHBOARD = "dashboard";
    public static final String GETALL_NOTIFICATION = "notifications";
    public static final String READ_NOTIFICATION = "read_notification";
    public static final String ADD_FAVORITES = "add_favourite";
    public static final String REMOVE_FAVORITES = "remove_favourite";
    public static final String GET_ALL_FAVORITES = "favourites";
    public static final String GET_TRANING_LIST = "trainings";
    public static final String GET_ASSIGNED_TMS = "tms_materials";
    public static final String GET_ASSIGNED_TMS_MATERIAL = "tms_program_materials";
    public static final String SUBMIT_PARTICIPANT = "submit_participant";
    public static final String Submit_Meeting_Response = "submit_meeting";

    public static MixPanelManager getMixPanelManager(Context context) {
        return MixPanelManager.getInstance();
    }
}
