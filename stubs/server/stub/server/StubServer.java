/*
 * Stand-in for the app's backend server (which can't be had here): a small HTTP server on the JDK's
 * com.sun.net.httpserver that computes every answer from stubs/server/seed.json and the request, and
 * keeps the changes (submits, favourites, read marks, passwords, sessions) in memory.
 * Start: StubServer.start(port) in tests (0 = a free port), or main(port) for a manual run; the app
 * reaches it through APIUtility.BASE_URL. Seed dates "today", "today+7", "today-2" count from the start day.
 *
 * Requests: POST (or GET) http://host:port/<endpoint> with form fields; endpoint names are the
 * values of the APIUtility constants. Every call but "login" must send the session_token that
 * "login" issued (a later sign-in of the same user replaces it); user_id, when sent, must be that
 * user's. Lists are filtered by the user, organization_id and branch_id sent (empty branch: all the
 * user's branches) and by the type fields named below.
 *
 * Answer envelope (always HTTP 200 for a known endpoint, 404 otherwise):
 *   {"status": "success" | "failure" | "INVALID_SESSION", "message": "...", "data": <object or array>}
 * Field names in data are the model fields (getter names without "get"): a course carries its
 * modules in "modulesUtilityArrayList", a module its materials in "meterialUtilityArrayList", the
 * login its branches in "branchModelArrayList", a material its coins in "coinsAllocatedModel", a module
 * with if_submodule "YES" its sub-modules in "subModuleArraylist" (each naming its materials by material_id).
 *
 * Endpoints (extra fields -> data):
 *   login (username = email or employee id, password, push_token) -> the user, organization, branches,
 *     session_token, device
 *   change_password (new_password, confirm_password); update_profile (firstname, mobile_no, i_agree,
 *     second_language_preference) -> the user
 *   organization_details -> organization settings; labels (language) -> {key: text}
 *   assign_courses -> courses with modules, materials and completion (a material counts as done once the
 *     user has a response with a result); dashboard -> courses
 *   completion (item_type COURSE|MODULE, item_id = course id) -> courses or modules with completion
 *   assign_modules (course_id) -> modules; assign_materials (module_id, material_id) -> materials
 *   search_materials (material_type, material_id) -> materials; recent_modules -> modules, newest first
 *   leaderboard_items (item_type COURSE|MODULE) -> courses or modules; intro_video -> first VIDEO material
 *   news_feed -> news items; read_responses -> the user's responses
 *   submit_response (material_id, assign_material_id, result ("" = only opened), correct, incorrect, answers,
 *     coins, start_time, end_time; time_taken is stored as their difference) -> the stored response
 *   rate_material (material_id, rating) -> the user's rating, returned as the material's rateNum
 *   scorm_status (material_id) -> {material_id, scrom_status, result} of the latest response
 *   quiz_details (material_id) -> {material_id, data_utils: questions}
 *   quiz_history (material_id) -> the user's responses if results are published, else []
 *   quiz_leaderboard (material_id) -> each user's best response, best first
 *   video_quiz_evaluation (material_id) -> [{responseId, finishDate, evaluated, alVideoQuizResponse}]
 *   certificates (certificate_type all|MATERIAL) -> completed materials that give a certificate
 *   my_profile (user_type) -> users of the organization ranked by points
 *   item_leaderboard (type COURSE|MODULE|MATERIAL, course_id|module_id|material_id, user_type) -> ranking
 *   my_rank (item_type, item_id) -> {rank, message}
 *   notifications -> the user's notifications; read_notification (notification_user_id = ids joined
 *     by ",", sent_status READ|Clear) marks or removes them
 *   favourites; add_favourite (item_id, item_type) -> the favourite; remove_favourite (favourite_id, item_id)
 *   trainings (training_id, start_date, end_date) -> the user's trainings in that range
 *   tms_materials (module_type); tms_program_materials (tms_program_id, schedule_id) -> materials
 *   submit_participant (ind_user_id, participant_status) -> {status, msg}
 *   submit_meeting (training_id, meeting_attended, link_click_date)
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    public static final File SEED = new File(System.getProperty("stub.seed", "stubs/server/seed.json"));

    private final HttpServer http;
    /** The whole stored state: the seed, then every change the requests make. */
    public final JSONObject db;
    private final Map<String, String> sessions = new HashMap<>();
    private int nextId = 5000;

    private StubServer(int port, JSONObject db) throws IOException {
        this.db = db;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        Matcher day = Pattern.compile("\"today([+-]\\d+)?( [0-9:]+)?\"").matcher(new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8));
        StringBuffer seed = new StringBuffer();
        while (day.find()) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, day.group(1) == null ? 0 : Integer.parseInt(day.group(1).replace("+", "")));
            day.appendReplacement(seed, "\"" + new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())
                    + (day.group(2) == null ? "" : day.group(2)) + "\"");
        }
        try {
            return new StubServer(port, new JSONObject(day.appendTail(seed).toString()));
        } catch (JSONException e) {
            throw new IOException("Bad seed file " + SEED, e);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in at " + server.getBaseUrl());
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : ((query == null ? "" : query) + "&" + body.toString("UTF-8")).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        JSONObject answer;
        synchronized (this) {
            try {
                answer = answer(path, new Req(p));
            } catch (JSONException | RuntimeException e) {
                answer = envelope("failure", "Server error: " + e, null);
            }
        }
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The request's form fields; a missing field reads as "". */
    private static class Req {
        final Map<String, String> p;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }
    }

    private JSONObject answer(String path, Req r) throws JSONException {
        if (path.equals("login")) {
            return login(r);
        }
        String userId = sessions.get(r.get("session_token"));
        if (userId == null || !(r.get("user_id").isEmpty() || r.get("user_id").equals(userId))) {
            return envelope("INVALID_SESSION", "Your session has expired. Please sign in again.", null);
        }
        JSONObject user = find("users", "user_id", userId);
        JSONObject org = find("organizations", "organization_id", user.getString("organization_id"));
        List<String> branches = strings(user.getJSONArray("branches"));
        if (!r.get("branch_id").isEmpty()) {
            branches.retainAll(Arrays.asList(r.get("branch_id")));
        }
        if (!r.get("organization_id").isEmpty() && !r.get("organization_id").equals(org.getString("organization_id"))) {
            branches.clear();
        }
        JSONArray courses = courses(user, branches);
        String materialId = r.get("material_id");
        JSONObject material = first(materials(courses), "material_id", materialId);
        switch (path) {
            case "change_password":
                if (r.get("new_password").isEmpty() || !r.get("new_password").equals(r.get("confirm_password"))) {
                    return envelope("failure", "New password and confirm password do not match.", null);
                }
                user.put("password", r.get("new_password"));
                return envelope("success", "Your password has been changed.", null);
            case "update_profile":
                for (String[] field : new String[][]{{"firstname", "firstname"}, {"mobile_no", "phone"}, {"i_agree", "i_agree"},
                        {"second_language_preference", "second_language_preference"}}) {
                    if (!r.get(field[0]).isEmpty()) {
                        user.put(field[1], r.get(field[0]));
                    }
                }
                return envelope("success", "Your profile has been updated.", publicUser(user, org));
            case "organization_details":
                JSONObject settings = copy(org);
                settings.remove("labels");
                return ok(settings);
            case "labels":
                JSONObject labels = org.getJSONObject("labels");
                return ok(labels.optJSONObject(r.get("language")) != null ? labels.getJSONObject(r.get("language")) : labels.getJSONObject("English"));
            case "assign_courses":
                return ok(courses);
            case "dashboard":
                return ok(without(courses, "modulesUtilityArrayList"));
            case "completion":
            case "leaderboard_items":
                if (!r.get("item_type").equalsIgnoreCase("MODULE")) {
                    return ok(without(courses, "modulesUtilityArrayList"));
                }
                return ok(without(filter(modules(courses), "course_id", r.get("item_id")), "meterialUtilityArrayList"));
            case "assign_modules":
                return ok(filter(modules(courses), "course_id", r.get("course_id")));
            case "recent_modules":
                List<JSONObject> recent = modules(courses);
                recent.sort((a, b) -> b.optString("assign_date").compareTo(a.optString("assign_date")));
                return ok(recent.subList(0, Math.min(5, recent.size())));
            case "assign_materials":
                return ok(filter(filter(materials(courses), "module_id", r.get("module_id")), "material_id", materialId));
            case "search_materials":
                return ok(filter(filter(materials(courses), "material_type", r.get("material_type")), "material_id", materialId));
            case "intro_video":
                List<JSONObject> videos = filter(materials(courses), "material_type", "VIDEO");
                return videos.isEmpty() ? envelope("failure", "No introduction video.", null) : ok(videos.get(0));
            case "news_feed":
                List<JSONObject> news = new ArrayList<>();
                for (JSONObject item : list(db.getJSONArray("news"))) {
                    if (!intersect(item.getJSONArray("branches"), branches).isEmpty()) {
                        news.add(item);
                    }
                }
                return ok(news);
            case "read_responses":
                return ok(responses(userId, ""));
            case "submit_response":
                if (material == null) {
                    return envelope("failure", "This material is not assigned to you.", null);
                }
                JSONObject response = new JSONObject().put("response_id", String.valueOf(nextId++)).put("user_id", userId)
                        .put("material_id", materialId).put("assign_material_id", material.getString("assign_material_id"))
                        .put("taken_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                for (String key : new String[]{"result", "correct", "incorrect", "coins", "answers", "start_time", "end_time"}) {
                    response.put(key, r.get(key));
                }
                if (!r.get("start_time").isEmpty() && !r.get("end_time").isEmpty()) {
                    response.put("time_taken", String.valueOf((millis(r.get("end_time")) - millis(r.get("start_time"))) / 1000));
                }
                db.getJSONArray("responses").put(response);
                return ok(response);
            case "rate_material":
                if (material == null || r.get("rating").isEmpty()) {
                    return envelope("failure", "This material can't be rated.", null);
                }
                db.getJSONObject("ratings").put(userId + "/" + materialId, r.get("rating"));
                return ok(new JSONObject().put("material_id", materialId).put("rateNum", r.get("rating")));
            case "scorm_status":
                List<JSONObject> taken = responses(userId, materialId);
                JSONObject last = taken.isEmpty() ? new JSONObject() : taken.get(taken.size() - 1);
                return ok(new JSONObject().put("material_id", materialId).put("scrom_status", last.optString("scrom_status"))
                        .put("result", last.optString("result")));
            case "quiz_details":
                return material == null ? envelope("failure", "No such quiz.", null) : ok(new JSONObject().put("material_id", materialId)
                        .put("data_utils", first(allMaterials(), "material_id", materialId).optJSONArray("questions")));
            case "quiz_history":
                return ok(material != null && material.optString("is_result_published").equalsIgnoreCase("yes")
                        ? responses(userId, materialId) : new ArrayList<JSONObject>());
            case "quiz_leaderboard":
                return ok(bestPerUser(org, materialId));
            case "video_quiz_evaluation":
                List<JSONObject> evaluations = new ArrayList<>();
                for (JSONObject submitted : responses(userId, materialId)) {
                    evaluations.add(new JSONObject().put("responseId", submitted.getString("response_id"))
                            .put("finishDate", submitted.optString("taken_date")).put("evaluated", submitted.has("evaluation"))
                            .put("alVideoQuizResponse", submitted.optJSONArray("evaluation") == null ? new JSONArray() : submitted.getJSONArray("evaluation")));
                }
                return ok(evaluations);
            case "certificates":
                List<JSONObject> certificates = new ArrayList<>();
                for (JSONObject m : materials(courses)) {
                    if (m.optString("show_certificate").equalsIgnoreCase("yes") && !responses(userId, m.getString("material_id")).isEmpty()
                            && (r.get("certificate_type").equalsIgnoreCase("all") || r.get("certificate_type").equalsIgnoreCase("MATERIAL"))) {
                        certificates.add(m);
                    }
                }
                return ok(certificates);
            case "my_profile":
                return ok(ranking(org, r.get("user_type"), "", "", "coins_allocated"));
            case "item_leaderboard":
                String type = r.get("type").toLowerCase();
                return ok(ranking(org, r.get("user_type"), type + "_id", r.get(type + "_id"), "totalCoins"));
            case "my_rank":
                String itemType = r.get("item_type").toLowerCase();
                JSONObject mine = first(ranking(org, "", itemType.isEmpty() ? "" : itemType + "_id", r.get("item_id"), "coins"), "user_id", userId);
                return ok(mine == null ? new JSONObject().put("rank", "0").put("message", "You have not earned points here yet.")
                        : new JSONObject().put("rank", mine.getString("rank")).put("message", "Your rank is " + mine.getString("rank")));
            case "notifications":
                List<JSONObject> notes = filter(list(db.getJSONArray("notifications")), "user_id", userId);
                notes.sort((a, b) -> b.optString("sent_date").compareTo(a.optString("sent_date")));
                return ok(notes);
            case "read_notification":
                List<String> ids = Arrays.asList(r.get("notification_user_id").split(","));
                JSONArray kept = new JSONArray();
                for (JSONObject note : list(db.getJSONArray("notifications"))) {
                    boolean hit = note.getString("user_id").equals(userId) && ids.contains(note.getString("notification_user_id"));
                    if (hit && !r.get("sent_status").equalsIgnoreCase("Clear")) {
                        note.put("sent_status", r.get("sent_status"));
                    }
                    if (!hit || !r.get("sent_status").equalsIgnoreCase("Clear")) {
                        kept.put(note);
                    }
                }
                db.put("notifications", kept);
                return envelope("success", "Notifications updated.", null);
            case "favourites":
                List<JSONObject> favourites = new ArrayList<>();
                for (JSONObject f : filter(list(db.getJSONArray("favourites")), "user_id", userId)) {
                    JSONObject item = first(materials(courses), "material_id", f.getString("item_id"));
                    if (item != null) {
                        favourites.add(copy(f).put("title", item.optString("title")).put("type", item.optString("material_type"))
                                .put("image", item.optString("material_image")));
                    }
                }
                return ok(favourites);
            case "add_favourite":
                JSONObject favourite = first(filter(list(db.getJSONArray("favourites")), "user_id", userId), "item_id", r.get("item_id"));
                if (favourite == null) {
                    favourite = new JSONObject().put("favourite_id", String.valueOf(nextId++)).put("user_id", userId)
                            .put("item_id", r.get("item_id")).put("item_type", r.get("item_type"));
                    db.getJSONArray("favourites").put(favourite);
                }
                return ok(favourite);
            case "remove_favourite":
                JSONArray rest = new JSONArray();
                for (JSONObject f : list(db.getJSONArray("favourites"))) {
                    if (!f.getString("user_id").equals(userId) || !(f.getString("favourite_id").equals(r.get("favourite_id"))
                            || f.getString("item_id").equals(r.get("item_id")))) {
                        rest.put(f);
                    }
                }
                db.put("favourites", rest);
                return envelope("success", "Removed from favourites.", null);
            case "trainings":
                return ok(trainings(userId, r));
            case "tms_materials":
            case "tms_program_materials":
                List<JSONObject> tms = new ArrayList<>();
                List<String> tmsModules = new ArrayList<>();
                for (JSONObject t : trainings(userId, new Req(new HashMap<String, String>()))) {
                    if ((r.get("tms_program_id").isEmpty() || t.getString("programme_id").equals(r.get("tms_program_id"))
                            && t.getString("schedule_id").equals(r.get("schedule_id"))) && !tmsModules.contains(t.getString("module_id"))) {
                        tmsModules.add(t.getString("module_id"));
                        tms.addAll(filter(filter(materials(courses), "module_id", t.getString("module_id")), "module_type", r.get("module_type")));
                    }
                }
                return ok(tms);
            case "submit_participant":
            case "submit_meeting":
                for (JSONObject t : list(db.getJSONArray("trainings"))) {
                    for (JSONObject who : list(t.getJSONArray("participants"))) {
                        if (!who.getString("user_id").equals(userId)) {
                            continue;
                        }
                        if (path.equals("submit_participant") && who.getString("ind_user_id").equals(r.get("ind_user_id"))) {
                            who.put("participant_status", r.get("participant_status"));
                            return ok(new JSONObject().put("status", r.get("participant_status"))
                                    .put("msg", "You have " + r.get("participant_status").toLowerCase() + " the training."));
                        }
                        if (path.equals("submit_meeting") && t.getString("training_id").equals(r.get("training_id"))) {
                            who.put("meeting_attended", r.get("meeting_attended").isEmpty() ? "yes" : r.get("meeting_attended"));
                            who.put("link_click_date", r.get("link_click_date"));
                            return envelope("success", "Meeting response saved.", null);
                        }
                    }
                }
                return envelope("failure", "You are not a participant of this training.", null);
            default:
                return null;
        }
    }

    private JSONObject login(Req r) throws JSONException {
        for (JSONObject user : list(db.getJSONArray("users"))) {
            String name = r.get("username");
            if (!name.isEmpty() && (name.equalsIgnoreCase(user.getString("email")) || name.equalsIgnoreCase(user.getString("employee_id")))) {
                if (!user.getString("password").equals(r.get("password"))) {
                    break;
                }
                sessions.values().remove(user.getString("user_id"));
                String token = UUID.randomUUID().toString();
                sessions.put(token, user.getString("user_id"));
                JSONObject org = find("organizations", "organization_id", user.getString("organization_id"));
                return ok(publicUser(user, org).put("session_token", token)
                        .put("device", new JSONObject().put("push_token", r.get("push_token"))));
            }
        }
        return envelope("failure", "Invalid username or password.", null);
    }

    /** The user as the app sees it: no password, the organization's branding and the user's branches. */
    private JSONObject publicUser(JSONObject user, JSONObject org) throws JSONException {
        JSONObject out = copy(user);
        out.remove("password");
        out.remove("branches");
        for (String key : new String[]{"organization_color1", "organization_color2", "support_no"}) {
            out.put(key, org.optString(key));
        }
        JSONArray branches = new JSONArray();
        for (JSONObject b : list(org.getJSONArray("branchModelArrayList"))) {
            if (strings(user.getJSONArray("branches")).contains(b.getString("branch_id"))) {
                branches.put(b);
            }
        }
        return out.put("branchModelArrayList", branches);
    }

    /** The user's courses (copies) in the given branches, with completion figures and attempts left. */
    private JSONArray courses(JSONObject user, List<String> branches) throws JSONException {
        String userId = user.getString("user_id");
        JSONArray out = new JSONArray();
        for (JSONObject c : list(db.getJSONArray("courses"))) {
            if (!c.getString("organization_id").equals(user.getString("organization_id")) || intersect(c.getJSONArray("branches"), branches).isEmpty()) {
                continue;
            }
            JSONObject course = copy(c);
            course.remove("branches");
            int total = 0;
            int done = 0;
            JSONArray modules = course.getJSONArray("modulesUtilityArrayList");
            for (JSONObject module : list(modules)) {
                int moduleDone = 0;
                JSONArray materials = module.getJSONArray("meterialUtilityArrayList");
                for (JSONObject m : list(materials)) {
                    m.remove("questions");
                    m.put("course_id", c.getString("course_id")).put("module_id", module.getString("module_id"))
                            .put("course_name", c.getString("course_name")).put("module_name", module.getString("module_name"));
                    List<JSONObject> taken = responses(userId, m.getString("material_id"));
                    boolean complete = false;
                    for (JSONObject response : taken) {
                        complete |= !response.optString("result").isEmpty();
                        m.put("scrom_status", response.optString("scrom_status"));
                    }
                    m.put("rateNum", db.getJSONObject("ratings").optString(userId + "/" + m.getString("material_id")));
                    moduleDone += complete ? 1 : 0;
                    String attempts = m.optString("no_of_attempts", "1000");
                    m.put("remainingAttempt", attempts.equals("1000") ? attempts : String.valueOf(Math.max(0, Integer.parseInt(attempts) - taken.size())));
                }
                module.put("course_id", c.getString("course_id")).put("course_name", c.getString("course_name"))
                        .put("total_assign_material", String.valueOf(materials.length()))
                        .put("total_completed_material", String.valueOf(moduleDone))
                        .put("completion_per", String.valueOf(materials.length() == 0 ? 0 : moduleDone * 100 / materials.length()));
                total += materials.length();
                done += moduleDone;
            }
            course.put("module_size", String.valueOf(modules.length()))
                    .put("completion_per", String.valueOf(total == 0 ? 0 : done * 100 / total));
            out.put(course);
        }
        return out;
    }

    private static List<JSONObject> modules(JSONArray courses) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : list(courses)) {
            out.addAll(list(c.getJSONArray("modulesUtilityArrayList")));
        }
        return out;
    }

    private static List<JSONObject> materials(JSONArray courses) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject module : modules(courses)) {
            out.addAll(list(module.getJSONArray("meterialUtilityArrayList")));
        }
        return out;
    }

    private List<JSONObject> allMaterials() throws JSONException {
        return materials(db.getJSONArray("courses"));
    }

    /** The user's responses, oldest first; all of them when materialId is "". */
    private List<JSONObject> responses(String userId, String materialId) throws JSONException {
        return filter(filter(list(db.getJSONArray("responses")), "user_id", userId), "material_id", materialId);
    }

    private List<JSONObject> bestPerUser(JSONObject org, String materialId) throws JSONException {
        List<JSONObject> best = new ArrayList<>();
        for (JSONObject user : filter(list(db.getJSONArray("users")), "organization_id", org.getString("organization_id"))) {
            JSONObject top = null;
            for (JSONObject taken : responses(user.getString("user_id"), materialId)) {
                if (top == null || number(taken, "result") > number(top, "result")
                        || number(taken, "result") == number(top, "result") && number(taken, "time_taken") < number(top, "time_taken")) {
                    top = taken;
                }
            }
            if (top != null) {
                best.add(copy(top).put("firstname", user.getString("firstname")).put("photo", user.optString("photo")));
            }
        }
        best.sort((a, b) -> number(a, "result") != number(b, "result") ? Double.compare(number(b, "result"), number(a, "result"))
                : Double.compare(number(a, "time_taken"), number(b, "time_taken")));
        return best;
    }

    /**
     * Users of the organization (of user_type, if given) ranked by the coins of their responses, limited
     * to the materials whose idKey equals id (course_id, module_id or material_id; all when idKey is "").
     */
    private List<JSONObject> ranking(JSONObject org, String userType, String idKey, String id, String pointsKey) throws JSONException {
        List<String> counted = new ArrayList<>();
        for (JSONObject c : list(db.getJSONArray("courses"))) {
            for (JSONObject module : list(c.getJSONArray("modulesUtilityArrayList"))) {
                for (JSONObject m : list(module.getJSONArray("meterialUtilityArrayList"))) {
                    JSONObject ids = new JSONObject().put("course_id", c.getString("course_id"))
                            .put("module_id", module.getString("module_id")).put("material_id", m.getString("material_id"));
                    if (idKey.isEmpty() || ids.optString(idKey).equals(id)) {
                        counted.add(m.getString("material_id"));
                    }
                }
            }
        }
        List<JSONObject> ranked = new ArrayList<>();
        for (JSONObject user : filter(list(db.getJSONArray("users")), "organization_id", org.getString("organization_id"))) {
            if (!userType.isEmpty() && !user.getString("user_type").equalsIgnoreCase(userType)) {
                continue;
            }
            int points = 0;
            for (JSONObject taken : responses(user.getString("user_id"), "")) {
                points += counted.contains(taken.getString("material_id")) ? (int) number(taken, "coins") : 0;
            }
            if (points > 0) {
                ranked.add(new JSONObject().put("user_id", user.getString("user_id")).put("firstname", user.getString("firstname"))
                        .put("photo", user.optString("photo")).put(pointsKey, String.valueOf(points)));
            }
        }
        ranked.sort((a, b) -> Double.compare(number(b, pointsKey), number(a, pointsKey)));
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).put("rank", String.valueOf(i + 1));
        }
        return ranked;
    }

    /** The user's trainings overlapping [start_date, end_date] (days; open ends allowed), or the one training_id. */
    private List<JSONObject> trainings(String userId, Req r) throws JSONException {
        String start = r.get("start_date").length() >= 10 ? r.get("start_date").substring(0, 10) : "";
        String end = r.get("end_date").length() >= 10 ? r.get("end_date").substring(0, 10) : "";
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : filter(list(db.getJSONArray("trainings")), "training_id", r.get("training_id"))) {
            JSONObject me = first(list(t.getJSONArray("participants")), "user_id", userId);
            if (me == null || !start.isEmpty() && t.getString("training_end_date").compareTo(start) < 0
                    || !end.isEmpty() && t.getString("training_start_date").compareTo(end) > 0) {
                continue;
            }
            JSONObject training = copy(t);
            training.remove("participants");
            StringBuilder trainers = new StringBuilder();
            for (JSONObject trainer : list(t.getJSONArray("trainers"))) {
                trainers.append(trainers.length() > 0 ? ", " : "").append(trainer.getString("trainer_name"));
            }
            training.put("trainer_name", trainers.toString()).put("participant_status", me.getString("participant_status"))
                    .put("ind_user_id", me.getString("ind_user_id")).put("meeting_attended", me.getString("meeting_attended"));
            out.add(training);
        }
        return out;
    }

    private JSONObject find(String table, String key, String value) throws JSONException {
        JSONObject row = first(list(db.getJSONArray(table)), key, value);
        if (row == null) {
            throw new JSONException("No " + table + " row with " + key + "=" + value);
        }
        return row;
    }

    private static JSONObject first(List<JSONObject> rows, String key, String value) {
        List<JSONObject> hits = filter(rows, key, value);
        return value.isEmpty() || hits.isEmpty() ? null : hits.get(0);
    }

    /** The rows whose key equals value (ignoring case); all rows when value is "". */
    private static List<JSONObject> filter(List<JSONObject> rows, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            if (value.isEmpty() || row.optString(key).equalsIgnoreCase(value)) {
                out.add(row);
            }
        }
        return out;
    }

    private static List<JSONObject> without(JSONArray rows, String key) throws JSONException {
        return without(list(rows), key);
    }

    private static List<JSONObject> without(List<JSONObject> rows, String key) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject c = copy(row);
            c.remove(key);
            out.add(c);
        }
        return out;
    }

    private static List<String> intersect(JSONArray a, List<String> b) throws JSONException {
        List<String> out = strings(a);
        out.retainAll(b);
        return out;
    }

    private static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            out.add(array.getJSONObject(i));
        }
        return out;
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            out.add(array.getString(i));
        }
        return out;
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time; 0 when unreadable. */
    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static double number(JSONObject o, String key) {
        try {
            return Double.parseDouble(o.optString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject copy(JSONObject o) throws JSONException {
        return new JSONObject(o.toString());
    }

    private static JSONObject ok(Object data) throws JSONException {
        return envelope("success", "", data instanceof List ? new JSONArray((List<?>) data) : data);
    }

    private static JSONObject envelope(String status, String message, Object data) {
        try {
            return new JSONObject().put("status", status).put("message", message).put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
