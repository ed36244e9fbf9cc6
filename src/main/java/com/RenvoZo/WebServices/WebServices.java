/*
 * Holds the app's HTTP client, the checks on server answers, reflection-based parsers and static
 * signed-in state shared between screens. A request form, often started from userPairs, goes to
 * post, which returns the answer and records in DEVICE_ERRORMSG whether the session was refused.
 * Parsers pass the answer through list and fill, which create model objects and call each public
 * setter whose name matches a key in the data. isValid also stores the answer's message in
 * ERRORMSG, and isLogined sets mLoginUtility and APIUtility.SESSION, which userPairs later reads.
 * The progress methods merge cached and locally submitted responses into the progress of
 * materials, modules and courses.
 */
package com.RenvoZo.WebServices;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.RenvoZo.database.DataBase;
import com.RenvoZo.quiz.QuestionUtility;
import com.RenvoZo.utility.Chat_MessagesUtils;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.Favourites_Utility;
import com.RenvoZo.utility.Favourites_Utils;
import com.RenvoZo.utility.FlashCardMeterialUtility;
import com.RenvoZo.utility.LoginUtility;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.RenvoZo.utility.Notification_Utility;
import com.RenvoZo.utility.ReadResponseUtility;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.models.CourseLeaderRankModel;
import com.torridor.newcode.models.OrganizationModel;
import com.torridor.newcode.models.PaticepatStatus;
import com.torridor.newcode.models.RankModel;
import com.torridor.newcode.models.TopRanker;
import com.torridor.newcode.models.Top_3_Ranker;
import com.torridor.newcode.models.Training;
import com.torridor.newcode.models.VideoQuizAllResponseModel;
import com.torridor.newcode.utils.APIUtility;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The app's server calls and the parsing of their answers into the models, plus the signed-in
 * state. Every answer is the envelope {"status": "success"|"failure"|"INVALID_SESSION",
 * "message": "...", "data": ...} whose data fields are named like the model fields.
 */
public class WebServices {
    public static final String INVALID_SESSION = "INVALID_SESSION";

    /**
     * Replaced as a whole by isLogined. The ranking parsers also change its podium and rank in
     * place.
     */
    public static LoginUtility mLoginUtility = new LoginUtility();
    /** The message of the last answer checked, shown to the user. */
    public static String ERRORMSG = "";
    /** INVALID_SESSION when the last answer refused the session, else "". */
    public static String DEVICE_ERRORMSG = "";
    public static ArrayList<Notification_Utility> notificationUtilityArrayList = new ArrayList<>();
    public static QuestionUtility questionUtility = new QuestionUtility();
    public static FlashCardMeterialUtility flashcardMeterialUtilities = new FlashCardMeterialUtility();
    /**
     * The favourites cache, filled by getAllFavouritesItems and changed by the add and remove
     * methods. Lookups search it by item id.
     */
    private static final ArrayList<Favourites_Utils> favourites = new ArrayList<>();

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or active network counts as offline rather than throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The form that names the signed-in user and this device, as the user's requests begin. */
    public static ArrayList<NameValuePair> userPairs() {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
        params.add(new BasicNameValuePair("user_id", mLoginUtility.getUser_id()));
        params.add(new BasicNameValuePair("device_type", "Android"));
        params.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
        params.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
        return params;
    }

    /** Posts the form to the endpoint (a path below APIUtility.BASE_URL) and returns the answer. */
    public static String post(List<NameValuePair> pairs, String url) throws IOException {
        StringBuilder form = new StringBuilder();
        for (NameValuePair pair : pairs) {
            // Each name and value is URL-encoded as UTF-8 and the pairs are joined with &, and a
            // null value is sent empty. For example, (user_id, "7") and (note, "a b") give
            // user_id=7&note=a+b.
            form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(pair.getName(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
        }
        // A relative path gets APIUtility.BASE_URL prepended, and a URL that starts with http is
        // used as it is.
        HttpURLConnection connection = (HttpURLConnection) new URL(url.startsWith("http") ? url : APIUtility.BASE_URL + url).openConnection();
        try {
            // Timeouts of 15 s to connect and 30 s to read. Going over either throws a
            // SocketTimeoutException, which is an IOException, so getAnswer returns "".
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            // Any status other than 200 becomes an IOException, and the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server error " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // Copies the body in 8 KB chunks until read reports no more bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            String answer = body.toString("UTF-8");
            // Every answer read here overwrites DEVICE_ERRORMSG, so it reflects only the latest
            // answer.
            DEVICE_ERRORMSG = INVALID_SESSION.equals(new WebServices().isValidSession(answer)) ? INVALID_SESSION : "";
            return answer;
        } finally {
            // Runs on success and on every thrown error, so the connection is released either way.
            connection.disconnect();
        }
    }

    /** Synchronous call; "" when the server can't be reached. */
    public String getAnswer(List<NameValuePair> pairs, String url) {
        try {
            return post(pairs, url);
        } catch (IOException e) {
            // The "" returned here reads as "" in isValidSession and as false in isValid, and
            // ERRORMSG carries the reason.
            ERRORMSG = "Could not reach the server";
            return "";
        }
    }

    public String callServices(List<NameValuePair> pairs, String url) {
        // Blocks on the network, so it has to run off Android's main thread, as it does in
        // SubmitData's doInBackground.
        return getAnswer(pairs, url);
    }

    // ---- checks ----

    private static JSONObject envelope(String answer) {
        try {
            // Null for empty or non-JSON text. Every check and parser treats null as no answer.
            return TextUtils.isEmpty(answer) ? null : new JSONObject(answer);
        } catch (JSONException e) {
            return null;
        }
    }

    /** "true" for a good answer, INVALID_SESSION when the session was refused, "false" for a failure, "" for no answer. */
    public String isValidSession(String answer) {
        JSONObject envelope = envelope(answer);
        if (envelope == null) {
            return "";
        }
        String status = envelope.optString("status");
        // The status is compared ignoring case: "Success" gives "true", "invalid_session" gives
        // INVALID_SESSION, and a missing status reads as "" and gives "false".
        return status.equalsIgnoreCase("success") ? "true" : status.equalsIgnoreCase(INVALID_SESSION) ? INVALID_SESSION : "false";
    }

    public boolean isValid(String answer) {
        JSONObject envelope = envelope(answer);
        if (envelope != null) {
            // Overwrites ERRORMSG with the message, or with "" when the answer has none, whenever
            // the answer is JSON, including on success.
            ERRORMSG = envelope.optString("message");
        }
        return isValidSession(answer).equals("true");
    }

    /** Signs in from a login answer: fills mLoginUtility and the session token. */
    public boolean isLogined(String answer) {
        if (!isValid(answer)) {
            return false;
        }
        // isValid returning true means the envelope parsed. The user model is rebuilt instead of
        // merged, so fields absent from this answer keep LoginUtility's defaults.
        JSONObject data = envelope(answer).optJSONObject("data");
        mLoginUtility = fill(new LoginUtility(), data);
        APIUtility.SESSION = data.optString("session_token");
        return true;
    }

    public boolean changePassword(String answer) {
        return isValid(answer);
    }

    /** Reads a ranking answer into mLoginUtility (see getProfileDataWithRank); false when the user is not ranked. */
    public boolean isProfileData(Context context, String answer) {
        // Runs getProfileDataWithRank, so the podium and rank in mLoginUtility are updated even
        // when this returns false.
        for (TopRanker ranker : getProfileDataWithRank(context, answer)) {
            if (ranker.getUser_id().equals(mLoginUtility.getUser_id())) {
                return true;
            }
        }
        return false;
    }

    public JSONArray isResultData(String answer) {
        JSONObject envelope = envelope(answer);
        JSONArray data = envelope == null ? null : envelope.optJSONArray("data");
        // The result is not null: an unreadable answer, or a data field that isn't an array, gives
        // an empty array.
        return data == null ? new JSONArray() : data;
    }

    // ---- parsers ----

    /** The answer's data as objects of the given type; empty for a failed or unreadable answer. */
    private static <T> ArrayList<T> list(String answer, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        // Only success answers are parsed. A single data object is wrapped as a one-element array,
        // so {"data": {...}} gives a list of one model.
        if (new WebServices().isValidSession(answer).equals("true")) {
            JSONObject envelope = envelope(answer);
            JSONArray data = envelope.optJSONArray("data");
            if (data == null && envelope.optJSONObject("data") != null) {
                data = new JSONArray().put(envelope.optJSONObject("data"));
            }
            list.addAll(list(data == null ? new JSONArray() : data, type));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T> ArrayList<T> list(JSONArray array, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                // Strings are taken as they are. Any other type is created with its no-argument
                // constructor and filled from the entry, and an entry that isn't an object, or a
                // type that can't be created, is skipped.
                list.add(type == String.class ? (T) array.getString(i) : fill(type.getDeclaredConstructor().newInstance(), array.getJSONObject(i)));
            } catch (Exception e) {
                // an entry of another shape is left out
            }
        }
        return list;
    }

    /**
     * Sets each field of the model that the object names: setMaterial_id(..) takes "material_id",
     * setCoinsAllocatedModel(..) the nested object "coinsAllocatedModel", and list setters the arrays.
     */
    private static <T> T fill(T model, JSONObject object) {
        // getMethods lists public methods, inherited ones included, so setters from superclasses
        // are filled too.
        for (Method setter : model.getClass().getMethods()) {
            if (!setter.getName().startsWith("set") || setter.getParameterTypes().length != 1 || setter.getName().length() < 4) {
                continue;
            }
            // The key is the setter name after "set" with its first letter lowered: setMaterial_id
            // reads material_id, and setIsComplete reads isComplete.
            String key = Character.toLowerCase(setter.getName().charAt(3)) + setter.getName().substring(4);
            // Missing keys and JSON null are skipped, so the model keeps its default for them, and
            // a null object leaves the model untouched.
            if (object == null || object.isNull(key)) {
                continue;
            }
            Class<?> type = setter.getParameterTypes()[0];
            try {
                Object value;
                if (type == String.class) {
                    // getString turns numbers into text, so 5 is set as "5".
                    value = object.getString(key);
                } else if (type == int.class) {
                    // optInt also parses numeric strings, so "12" gives 12, and unparsable text
                    // gives 0.
                    value = object.optInt(key);
                } else if (type == boolean.class) {
                    // True for JSON true, for the string "true", or for "yes" in any case;
                    // anything else is false.
                    value = object.optBoolean(key) || object.optString(key).equalsIgnoreCase("yes");
                } else if (type == ArrayList.class) {
                    // The element class comes from the setter's generic parameter, so an
                    // ArrayList<ModulesUtility> setter gets each array entry filled as a
                    // ModulesUtility.
                    Type element = ((ParameterizedType) setter.getGenericParameterTypes()[0]).getActualTypeArguments()[0];
                    value = list(object.getJSONArray(key), (Class<?>) element);
                } else {
                    // Any other parameter type is treated as a nested model and filled
                    // recursively. Types such as long or double can't be created here, so they
                    // stay unset.
                    value = fill(type.getDeclaredConstructor().newInstance(), object.getJSONObject(key));
                }
                setter.invoke(model, value);
            } catch (Exception e) {
                // a value of another shape is left unset
            }
        }
        return model;
    }

    public void parseOrganization(String answer) {
        if (isValidSession(answer).equals("true")) {
            // Replaced only on a success answer, so a failed call keeps the previous organization.
            APIUtility.organizationModel = fill(new OrganizationModel(), envelope(answer).optJSONObject("data"));
        }
    }

    public ArrayList<Chat_MessagesUtils> getAllGroup(String answer) {
        return list(answer, Chat_MessagesUtils.class);
    }

    public ArrayList<Notification_Utility> getAllNotification(String answer) {
        if (isValidSession(answer).equals("true")) {
            // Cleared and refilled only on a good answer, so a failed call returns the previous
            // notifications. The list returned is the shared static one.
            notificationUtilityArrayList.clear();
            notificationUtilityArrayList.addAll(list(answer, Notification_Utility.class));
        }
        return notificationUtilityArrayList;
    }

    /** Keeps the user's favourites for isFavouritesMaterial and returns them with titles and images. */
    public ArrayList<Favourites_Utility> getAllFavouritesItems(String answer) {
        if (isValidSession(answer).equals("true")) {
            favourites.clear();
            favourites.addAll(list(answer, Favourites_Utils.class));
        }
        // The same answer is parsed twice: into Favourites_Utils for the lookups and into
        // Favourites_Utility for display.
        return list(answer, Favourites_Utility.class);
    }

    /** The read responses, or null when the answer can't be read. */
    public ArrayList<ReadResponseUtility> read_response_method(String answer) {
        // Null here means the answer wasn't good, while an empty list means a good answer with no
        // entries.
        return isValidSession(answer).equals("true") ? list(answer, ReadResponseUtility.class) : null;
    }

    public ArrayList<ReadResponseUtility> parsespecificquiz(String answer) {
        return list(answer, ReadResponseUtility.class);
    }

    /** The courses, numbered by position, each module told its course's position. */
    public ArrayList<CourseUtility> getAssignCourseData(String answer) {
        ArrayList<CourseUtility> courses = list(answer, CourseUtility.class);
        for (int i = 0; i < courses.size(); i++) {
            // course_pos is the course's index in this list, and each of its modules is given the
            // same index.
            courses.get(i).setCourse_pos(i);
            for (ModulesUtility module : courses.get(i).getModulesUtilityArrayList()) {
                module.setCourse_pos(i);
            }
        }
        return courses;
    }

    public ArrayList<CourseUtility> getAssignDashBoardData(String answer) {
        return list(answer, CourseUtility.class);
    }

    public ArrayList<ModulesUtility> getAssignModuleData(String answer, CourseUtility course) {
        ArrayList<ModulesUtility> modules = list(answer, ModulesUtility.class);
        // With a null course the loop doesn't run, and the modules keep the values parsed from the
        // answer.
        for (int j = 0; j < modules.size() && course != null; j++) {
            modules.get(j).setCourse_id(course.getCourse_id());
            modules.get(j).setCourse_name(course.getCourse_name());
            modules.get(j).setCourse_pos(course.getCourse_pos());
        }
        return modules;
    }

    public ArrayList<ModulesUtility> getRecentlyAssignedModuleData(String answer) {
        return list(answer, ModulesUtility.class);
    }

    public ArrayList<ModulesUtility> getAssignAllModuleData(String answer) {
        return list(answer, ModulesUtility.class);
    }

    public ArrayList<MeterialUtility> getAssignMaterialData(String answer, ModulesUtility module) {
        ArrayList<MeterialUtility> materials = list(answer, MeterialUtility.class);
        for (MeterialUtility material : materials) {
            if (module != null) {
                // Each material takes the module id and course name of the module passed in.
                material.setModule_id(module.getModule_id());
                material.setCourse_name(module.getCourse_name());
            }
        }
        return materials;
    }

    public ArrayList<MeterialUtility> getAssignSearchMaterialData(String answer, ModulesUtility module) {
        return getAssignMaterialData(answer, module);
    }

    /** The module's materials, also set on that module of the course. */
    public ArrayList<MeterialUtility> getAssignMaterialDataForDeepLink(String answer, String moduleId, CourseUtility course) {
        ArrayList<MeterialUtility> materials = getAssignMaterialData(answer, null);
        for (ModulesUtility module : course == null ? new ArrayList<ModulesUtility>() : course.getModulesUtilityArrayList()) {
            // Every module of the course with the matching id gets this same list instance, so
            // later changes to its materials show on both.
            if (module.getModule_id().equals(moduleId)) {
                module.setMeterialUtilityArrayList(materials);
            }
        }
        return materials;
    }

    /** The certificates, or null when the answer is not a good one. */
    public ArrayList<MeterialUtility> getMaterialCertificateData(String answer, ModulesUtility module) {
        // Null for an answer that isn't good, an empty list for a good answer with no
        // certificates.
        return isValidSession(answer).equals("true") ? getAssignMaterialData(answer, module) : null;
    }

    public ArrayList<MeterialUtility> getAssignTMSMaterialData(String answer) {
        return list(answer, MeterialUtility.class);
    }

    /** The introduction video, or null when there is none. */
    public MeterialUtility getAssignVideoMaterialData(String answer) {
        ArrayList<MeterialUtility> videos = list(answer, MeterialUtility.class);
        // Only the first entry of the data is used.
        return videos.isEmpty() ? null : videos.get(0);
    }

    public ArrayList<Training> getTrainingData(String answer) {
        return list(answer, Training.class);
    }

    public PaticepatStatus getParticepantStatus(String answer) {
        ArrayList<PaticepatStatus> status = list(answer, PaticepatStatus.class);
        return status.isEmpty() ? null : status.get(0);
    }

    public ArrayList<CourseLeaderRankModel> parseCourseLeaderboardData(String answer) {
        return list(answer, CourseLeaderRankModel.class);
    }

    public RankModel getMyRANKAbove_100(String answer) {
        ArrayList<RankModel> rank = list(answer, RankModel.class);
        return rank.isEmpty() ? null : rank.get(0);
    }

    /** The ranking in the answer; its first three become the podium and the user's own rank is copied, both into mLoginUtility. */
    public ArrayList<TopRanker> getProfileDataWithRank(Context context, String answer) {
        ArrayList<Top_3_Ranker> podium = list(answer, Top_3_Ranker.class);
        if (!podium.isEmpty()) {
            // Keeps at most the first three entries, so five rankers give a podium of three, and
            // an empty answer keeps the previous podium.
            mLoginUtility.setTop3RankerArrayList(new ArrayList<>(podium.subList(0, Math.min(3, podium.size()))));
        }
        ArrayList<TopRanker> rankers = list(answer, TopRanker.class);
        for (TopRanker ranker : rankers) {
            // Copies the rank of the entry whose user id equals the signed-in user's id; with no
            // match the stored rank is left as it was.
            if (ranker.getUser_id().equals(mLoginUtility.getUser_id())) {
                mLoginUtility.setRank(ranker.getRank());
            }
        }
        return rankers;
    }

    /** The material's SCORM status from the answer, also set on the material; "" when unknown. */
    public String getScormStatusResponse(String answer, MeterialUtility material) {
        ArrayList<MeterialUtility> status = list(answer, MeterialUtility.class);
        if (status.isEmpty()) {
            return "";
        }
        if (material != null) {
            // Sets the status on the caller's material as well as returning it.
            material.setScrom_status(status.get(0).getScrom_status());
        }
        return status.get(0).getScrom_status();
    }

    public ArrayList<VideoQuizAllResponseModel> parseVideoQuizAllResponse(String answer) {
        return list(answer, VideoQuizAllResponseModel.class);
    }

    // ---- favourites kept in memory ----

    public static boolean isFavouritesMaterial(String materialId) {
        for (Favourites_Utils favourite : favourites) {
            // Linear search by item id. An unknown id gives false here and "" in getFavouriteid.
            if (favourite.getItem_id().equals(materialId)) {
                return true;
            }
        }
        return false;
    }

    public static String getFavouriteid(String materialId) {
        for (Favourites_Utils favourite : favourites) {
            if (favourite.getItem_id().equals(materialId)) {
                return favourite.getFavourite_id();
            }
        }
        return "";
    }

    public static void addFavoriteMaterial(MeterialUtility material) {
        // Added locally without a favourite_id, and skipped when the id is already present, so the
        // cache keeps one entry per material.
        if (!isFavouritesMaterial(material.getMaterial_id())) {
            Favourites_Utils favourite = new Favourites_Utils();
            favourite.setItem_id(material.getMaterial_id());
            favourite.setItem_type(material.getMaterial_type());
            favourites.add(favourite);
        }
    }

    /** Takes the server's favourite (with its favourite_id) from an add answer. */
    public static void addFavoriteMaterial(String answer) {
        for (Favourites_Utils favourite : list(answer, Favourites_Utils.class)) {
            // Drops any local entry for the same item first, so the server's copy with its
            // favourite_id replaces it instead of duplicating it.
            removeFavoriteMaterial(favourite.getItem_id());
            favourites.add(favourite);
        }
    }

    public static void removeFavoriteMaterial(String materialId) {
        // Walks backwards so that removing an entry doesn't skip the one after it.
        for (int i = favourites.size() - 1; i >= 0; i--) {
            if (favourites.get(i).getItem_id().equals(materialId)) {
                favourites.remove(i);
            }
        }
    }

    // ---- progress ----

    /** The day the material was last accessed, "" when it never was. */
    public static String getCompletedDate(MeterialUtility material) {
        return material.getIs_accessed() ? material.getLastplayed() : "";
    }

    /**
     * Sets each material's progress from the user's responses (read from the server, or submitted on
     * this device): accessed, complete when a response has a result, best result, passed, last played.
     */
    public void setProgressFromSearch(ArrayList<MeterialUtility> materials, ArrayList<ReadResponseUtility> read,
                                      ArrayList<ReadResponseUtility> submitted) {
        ArrayList<ReadResponseUtility> responses = new ArrayList<>();
        // A null list counts as empty, so either source can be missing.
        responses.addAll(read == null ? new ArrayList<ReadResponseUtility>() : read);
        responses.addAll(submitted == null ? new ArrayList<ReadResponseUtility>() : submitted);
        for (MeterialUtility material : materials == null ? new ArrayList<MeterialUtility>() : materials) {
            double best = -1;
            for (ReadResponseUtility response : responses) {
                // The material id matches ignoring case. A response with an empty assignment id or
                // user id matches any assignment or user.
                if (response.getMaterial_id().equalsIgnoreCase(material.getMaterial_id())
                        && (TextUtils.isEmpty(response.getAssign_material_id())
                        || response.getAssign_material_id().equalsIgnoreCase(material.getAssign_material_id()))
                        && (TextUtils.isEmpty(response.getUser_id()) || response.getUser_id().equals(mLoginUtility.getUser_id()))) {
                    material.setIs_accessed(true);
                    material.setSeen(true);
                    // Dates are compared as strings, which matches time order for the yyyy-MM-dd
                    // HH:mm:ss form of now(), and the latest taken_date is kept.
                    if (response.getTaken_date().compareTo(material.getLastplayed()) > 0) {
                        material.setLastplayed(response.getTaken_date());
                    }
                    // A missing or non-numeric result counts as -1, so it marks the material
                    // accessed but not complete. Results 40, "" and 75 give a best of 75.
                    best = Math.max(best, number(response.getResult(), -1));
                }
            }
            if (best >= 0) {
                // The best result is truncated, so 75.9 is stored as "75".
                String result = String.valueOf((int) best);
                material.setIsComplete(true);
                material.setCurrent_complete_per("100");
                material.setResult(result);
                material.setMax_result(result);
                material.setMax_complete_per(String.valueOf((int) Math.max(best, number(material.getMax_complete_per(), 0))));
                // Passed when the best result reaches the passing percentage. A missing or
                // unreadable passing percentage counts as 0, so any result passes.
                material.setPassed(best >= number(material.getPassing_percentage(), 0));
                if (TextUtils.isEmpty(material.getLastplayed())) {
                    material.setLastplayed(now());
                }
            }
        }
    }

    /** Sets the progress of the given materials, then the completion of the course's modules. */
    public void setProgressOfMaterials(CourseUtility course, ArrayList<ReadResponseUtility> read, ArrayList<ReadResponseUtility> submitted,
                                       ArrayList<MeterialUtility> materials) {
        setProgressFromSearch(materials, read, submitted);
        if (course == null) {
            return;
        }
        int total = 0;
        int done = 0;
        for (ModulesUtility module : course.getModulesUtilityArrayList()) {
            int moduleDone = 0;
            for (MeterialUtility material : module.getMeterialUtilityArrayList()) {
                moduleDone += material.getIsComplete() ? 1 : 0;
            }
            int size = module.getMeterialUtilityArrayList().size();
            module.setTotal_assign_material(String.valueOf(size));
            module.setTotal_completed_material(String.valueOf(moduleDone));
            // Integer division rounds down, so 2 of 3 materials gives 66 and an empty module gives
            // 0.
            module.setCompletion_per(String.valueOf(size == 0 ? 0 : moduleDone * 100 / size));
            total += size;
            done += moduleDone;
        }
        // Counts materials across all modules, so a module with 1 of 1 done and a module with 0 of
        // 3 give the course 25, not 50.
        course.setCompletion_per(String.valueOf(total == 0 ? 0 : done * 100 / total));
    }

    /**
     * Sets the progress of the signed-in user's courses (HomeActivity.courseUtilities: all, or the
     * one courseId) from the read responses cached for the user and those submitted on this device.
     */
    public void setProgress(DataBase dataBase, String courseId, boolean isAll) {
        // An unreadable cached answer gives null through read_response_method, and
        // setProgressFromSearch treats that as no responses.
        ArrayList<ReadResponseUtility> read = read_response_method(dataBase.getReadResponseData(mLoginUtility.getUser_id()));
        ArrayList<ReadResponseUtility> submitted = dataBase.getResponseData();
        for (CourseUtility course : HomeActivity.courseUtilities) {
            if (isAll || course.getCourse_id().equals(courseId)) {
                for (ModulesUtility module : course.getModulesUtilityArrayList()) {
                    setProgressFromSearch(module.getMeterialUtilityArrayList(), read, submitted);
                }
                // Null materials skip straight to recomputing module and course completion from
                // the materials just updated.
                setProgressOfMaterials(course, read, submitted, null);
            }
        }
    }

    /** Records done of total parts of the material as its progress on this device. */
    public void setProgressOfMaterial(DataBase dataBase, MeterialUtility material, String done, String total, String coins) {
        // Done 3 of total 4 gives 75. A zero, missing or unreadable total gives 0.
        double per = number(total, 0) > 0 ? number(done, 0) * 100 / number(total, 0) : 0;
        material.setCurrent_complete_per(String.valueOf((int) per));
        material.setMax_complete_per(String.valueOf((int) Math.max(per, number(material.getMax_complete_per(), 0))));
        material.setIs_accessed(true);
        material.setSeen(true);
        // Once complete, the material stays complete here even after a lower later attempt.
        material.setIsComplete(material.getIsComplete() || per >= 100);
        material.setLastplayed(now());
        // Takes one from the remaining attempts when the count is positive and isn't 1000. A
        // missing count reads as -1 and is left as it is.
        int left = (int) number(material.getRemainingAttempt(), -1);
        if (left > 0 && left != 1000) {
            material.setRemainingAttempt(String.valueOf(left - 1));
        }
    }

    /** Keeps the submitted result on this device until the server has it (DataBase responses). */
    public void addSubmitResponse(DataBase dataBase, MeterialUtility material, String percentage, String correct, String incorrect,
                                  String answers, String coins, String redeem, String organizationId, String branchId) {
        // Stored under the signed-in user, the material and its assignment, and read back by
        // setProgress through getResponseData.
        dataBase.addResponseData(mLoginUtility.getUser_id(), material.getMaterial_id(), material.getAssign_material_id(), percentage);
    }

    private static double number(String text, double fallback) {
        try {
            // Null and unparsable text both return the fallback.
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    private static String now() {
        // The same format as the taken dates, so the string comparisons in setProgressFromSearch
        // keep time order.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
