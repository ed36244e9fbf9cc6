/*
 * Robolectric tests open, complete and score learning materials, then check what the server
 * stored. Before each test a user is signed in and the course data loaded. Tests then drive the
 * module material list, quiz, SCORM, bonus coins, search and link screens, and wait until the
 * server records a finished response before checking its fields. The server's JSON store is read
 * while holding the server's lock. `MaterialOpenController` is also built directly on a bare host
 * activity to test the opening rules without a list. The static helpers `module`, `row` and
 * `nextStarted` are also used by the other test classes.
 */
package com.torridor.newcode.activities;

import static com.RenvoZo.abslitpdlearning.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import com.RenvoZo.quiz.SpecificHistoryActivity;
import com.torridor.newcode.service.DownloadModuleService;
import com.torridor.newcode.utils.Utils;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import com.RenvoZo.abslitpdlearning.SplashActivityTest;
import org.robolectric.android.controller.ActivityController;
import java.time.Duration;
import java.io.File;
import java.io.FileOutputStream;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import com.torridor.newcode.adapters.NewModuleMaterialAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.home.OnlineScromActivity;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.RenvoZo.play_video.Link_Activity;
import com.RenvoZo.quiz.MainActivity;
import com.RenvoZo.utility.FlowingCourseUtils;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.server.MaterialOpenController;
import com.torridor.newcode.utils.APIUtility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stub.server.WithServer;

@RunWith(RobolectricTestRunner.class)
public class MaterialsTest extends WithServer {

    @Before
    public void signIn() throws Exception {
        CourseData.signInAndLoad("asha@northwind.example", "asha123");
    }

    /** The server's latest stored response of the signed-in user to the material, or null. */
    JSONObject response(String materialId) throws Exception {
        // Every matching entry overwrites `found`, so the last stored one wins. Only entries for
        // user 101 that have an `end_time` count, so a started but unfinished response is ignored.
        JSONObject found = null;
        // Holding the server's monitor keeps this read from interleaving with other code that
        // locks on `server` while changing its store.
        synchronized (server) {
            JSONArray all = server.db.getJSONArray("responses");
            for (int i = 0; i < all.length(); i++) {
                JSONObject each = all.getJSONObject(i);
                if (each.getString("material_id").equals(materialId) && each.getString("user_id").equals("101")
                        && each.has("end_time")) {
                    found = each;
                }
            }
        }
        return found;
    }

    void waitForResponse(final String materialId) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return response(materialId) != null;
            }
        });
    }

    /**
     * A `Link_Activity` started with no extras, used only as an ordinary activity context and a
     * sink for started intents.
     */
    static Activity host() {
        return Robolectric.buildActivity(Link_Activity.class).setup().get();
    }

    /**
     * Removes the next started intent; throws a `NullPointerException` if nothing was started.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachMaterialOpensInTheScreenOfItsTypeAndALinkCountsAsDone() throws Exception {
        NewModuleActivity screen = module("301");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // In module 301, row 2 is a quiz and row 1 opens in the in-app page. Row 4 is a web link
        // that goes to the browser, and it is stored as done with a result of "100".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(MainActivity.class.getName(), started(screen));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Link_Activity.class.getName(), started(screen));
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/site", browser.getDataString());
        waitForResponse("405");
        assertEquals("100", response("405").getString("result"));
        assertTrue(FlowingCourseUtils.getMaterialByMaterialId("405").getIsComplete());

        Activity host = host();
        // Material 406 is opened through the controller and must start the SCORM screen with its
        // zip URL as the "url" extra.
        new MaterialOpenController(host, MixPanelManager.getInstance(), DataBase.getInstance(host))
                .openMaterial(FlowingCourseUtils.getMaterialByMaterialId("406"), true, false, true);
        Intent scorm = shadowOf(host).getNextStartedActivity();
        assertEquals(OnlineScromActivity.class.getName(), scorm.getComponent().getClassName());
        assertEquals("http://127.0.0.1/media/tour.zip", scorm.getStringExtra("url"));
    }

    @Test
    public void aMaterialNotYetStartedOrAfterAnOpenOneInAFlowingCourseIsRefused() {
        Activity host = host();
        MaterialOpenController controller = new MaterialOpenController(host, MixPanelManager.getInstance(), DataBase.getInstance(host));
        MeterialUtility pdf = FlowingCourseUtils.getMaterialByMaterialId("402");
        // A start date far in the future makes the controller start nothing. After the date is
        // cleared, the material is marked as part of a flowing course and its predecessor 401 as
        // incomplete, and it is refused again. The same call with the last argument `false` does
        // open it.
        pdf.setStart_date("2999-01-01 10:00:00");
        controller.openMaterial(pdf, true, false, true);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        pdf.setStart_date("");
        pdf.setIs_flowing_course(true);
        FlowingCourseUtils.getMaterialByMaterialId("401").setIsComplete(false);
        controller.openMaterial(pdf, true, false, true);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        controller.openMaterial(pdf, true, false, false);
        assertEquals(Link_Activity.class.getName(), started(host));
    }

    @Test
    public void leavingScormContentSubmitsItsProgressAndOffersTheBonusCoins() throws Exception {
        // Pressing back from SCORM content finishes the screen, starts the bonus coins dialog, and
        // stores a finished response whose result is empty.
        OnlineScromActivity scorm = openScorm("406");
        scorm.onBackPressed();
        assertTrue(scorm.isFinishing());
        assertEquals(BonusCoinsDialogActivity.class.getName(), started(scorm));
        waitForResponse("406");
        assertEquals("", response("406").getString("result"));
    }

    @Test
    public void leavingScormContentAsksForARatingFirst() throws Exception {
        // Signs in as Meena, overriding the user set up before the test, and gives material 417
        // five coins.
        CourseData.signInAndLoad("meena@northwind.example", "meena123");
        MeterialUtility tour = FlowingCourseUtils.getMaterialByMaterialId("417");
        tour.setCoins_allocated(5);
        OnlineScromActivity scorm = openScorm("417");
        // Here back does not finish the screen. After idling, the rating dialog is found by its
        // empty tag; submitting a rating of 4 stores it on the material and then finishes the
        // screen.
        scorm.onBackPressed();
        assertFalse(scorm.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment) scorm.getSupportFragmentManager().findFragmentByTag("");
        ((android.widget.RatingBar) dialog.getView().findViewById(R.id.rb_material)).setRating(4);
        dialog.getView().findViewById(R.id.btn_rate_submit).performClick();
        assertEquals("4", tour.getRateNum());
        assertTrue(scorm.isFinishing());
    }

    /**
     * The allotted time is set on quiz 403 before the screen starts, and the helper waits until
     * the first question's text has loaded.
     */
    MainActivity openQuiz(String allotedTime) throws Exception {
        MeterialUtility quiz = FlowingCourseUtils.getMaterialByMaterialId("403");
        quiz.setAlloted_time(allotedTime);
        final MainActivity screen = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("meterial_utility", quiz)).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) screen.findViewById(R.id.tv_question)).length() > 0;
            }
        });
        return screen;
    }

    void waitUntilFinished(final Activity screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }

    @Test
    public void aQuizIsAnsweredGradedAndSubmitted() throws Exception {
        MainActivity quiz = openQuiz("");
        assertEquals("Which plan has offline access?", ((TextView) quiz.findViewById(R.id.tv_question)).getText().toString());
        ViewGroup options = quiz.findViewById(R.id.ll_options);
        // Clicking option 0 and then option 1 leaves option 0 unchecked, so only one option stays
        // selected per question.
        options.getChildAt(0).performClick();
        options.getChildAt(1).performClick();
        assertFalse(((CheckBox) options.getChildAt(0)).isChecked());
        quiz.findViewById(R.id.btn_quiz_next).performClick();
        options.getChildAt(2).performClick();
        quiz.findViewById(R.id.btn_quiz_next).performClick();
        waitUntilFinished(quiz);
        waitForResponse("403");
        // One right and one wrong answer out of two questions give a result of "50".
        assertEquals("50", response("403").getString("result"));
        assertEquals("1", response("403").getString("correct"));
        assertEquals("1", response("403").getString("incorrect"));
    }

    @Test
    public void aQuizWhoseTimeRunsOutIsSubmittedAsItStands() throws Exception {
        // With an allotted time of "2", answering only the first question and then letting the
        // timer run out submits the quiz. The screen finishes with `timer_value` 0. The unanswered
        // question is not counted as incorrect, so `incorrect` is "0".
        MainActivity quiz = openQuiz("2");
        ((ViewGroup) quiz.findViewById(R.id.ll_options)).getChildAt(1).performClick();
        waitUntilFinished(quiz);
        assertEquals(0, shadowOf(quiz).getResultIntent().getIntExtra("timer_value", -1));
        waitForResponse("403");
        assertEquals("50", response("403").getString("result"));
        assertEquals("0", response("403").getString("incorrect"));
    }

    @Test
    public void theBonusCoinsGoThroughPunctualityAndKnowledgeToTheMaterial() {
        MeterialUtility video = FlowingCourseUtils.getMaterialByMaterialId("401");
        // The base coins are 10. The "more" step shows 5 and the "pro" step shows 7, and finishing
        // stores 10 + 5 + 7 = 22 as the allocated coins.
        video.setCoins("10");
        BonusCoinsDialogActivity coins = Robolectric.buildActivity(BonusCoinsDialogActivity.class,
                new Intent().putExtra("material_utility", video)).setup().get();
        assertEquals("10", ((TextView) coins.findViewById(R.id.tv_coin)).getText().toString());
        coins.findViewById(R.id.btn_more).performClick();
        assertEquals("5", ((TextView) coins.findViewById(R.id.tv_coin)).getText().toString());
        coins.findViewById(R.id.btn_pro).performClick();
        assertEquals("7", ((TextView) coins.findViewById(R.id.tv_coin)).getText().toString());
        coins.findViewById(R.id.btn_pro_next).performClick();
        assertTrue(coins.isFinishing());
        assertEquals(22, video.getCoins_allocated());
    }

    @Test
    public void theKnowledgeBonusNeedsItsFlagAndAFullScore() {
        MeterialUtility video = FlowingCourseUtils.getMaterialByMaterialId("401");
        // The two cases are a score of 200 with the flag "NO", and the flag "YES" with no score.
        // In both, after the "pro" step the screen still shows 5 and finishes, so the knowledge
        // bonus is skipped.
        for (String score : new String[] {"200", null}) {
            video.setIs_knowledge_bonus(score == null ? "YES" : "NO");
            video.setScore_per(score);
            BonusCoinsDialogActivity coins = Robolectric.buildActivity(BonusCoinsDialogActivity.class,
                    new Intent().putExtra("material_utility", video)).setup().get();
            coins.findViewById(R.id.btn_more).performClick();
            coins.findViewById(R.id.btn_pro).performClick();
            assertEquals("5", ((TextView) coins.findViewById(R.id.tv_coin)).getText().toString());
            assertTrue(coins.isFinishing());
        }
    }

    /**
     * True when the server holds a favourite of user 101 for this item. The check runs under the
     * same lock as `response`.
     */
    boolean isServerFavourite(String itemId) throws Exception {
        synchronized (server) {
            JSONArray all = server.db.getJSONArray("favourites");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("item_id").equals(itemId) && all.getJSONObject(i).getString("user_id").equals("101")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The favourite heart of the first row, after the list has been laid out again. */
    static View heart(RecyclerView list) {
        // Idling the main looper lets the list rebind after the favourite changed, so the holder
        // looked up reflects the current state.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_favorite);
    }

    @Test
    public void theHeartAddsAndRemovesAFavouriteAndKeepsARemovalMadeOffline() throws Exception {
        NewModuleActivity screen = module("301");
        final RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Add the favourite, then wait until both the server and the local favourite id have it.
        // Remove it, then wait until the server no longer does.
        heart(list).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return isServerFavourite("401") && !WebServices.getFavouriteid("401").isEmpty();
            }
        });
        heart(list).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !isServerFavourite("401");
            }
        });
        assertFalse(WebServices.isFavouritesMaterial("401"));

        // The favourite is added again, then the network is cut by clearing the active network
        // info. Removing it offline clears it locally but keeps its id in the local database under
        // user 101.
        heart(list).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !WebServices.getFavouriteid("401").isEmpty();
            }
        });
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String favouriteId = WebServices.getFavouriteid("401");
        heart(list).performClick();
        assertFalse(WebServices.isFavouritesMaterial("401"));
        assertEquals(favouriteId, DataBase.getInstance(screen).getFavData("101").get(0).getFavourite_id());
    }

    @Test
    public void aRowWithoutItsMaterialShowsNoNumber() {
        // A row whose material is null must show "0" as its number rather than failing.
        RecyclerView list = new RecyclerView(host());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new NewModuleMaterialAdapter(new ArrayList<>(Arrays.asList((MeterialUtility) null))));
        assertEquals("0", ((TextView) TmsTest.row(list, 0).findViewById(R.id.matnum_tv)).getText().toString());
    }

    static NewModuleActivity module(String moduleId) {
        // Builds `ModuleActivity` and returns it as its `NewModuleActivity` type, always opening
        // position 0 with the given module id.
        return Robolectric.buildActivity(ModuleActivity.class, new Intent().putExtra("position", 0).putExtra("mod_id", moduleId)).setup().get();
    }

    static View row(NewModuleActivity screen, int position) {
        // Returns null, and so throws, for a position that has not been laid out.
        return ((RecyclerView) screen.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent nextStarted(final Activity activity) throws Exception {
        // Peeking does not consume the intent, so the wait can repeat safely. Only after it
        // succeeds is the intent taken from the queue.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aCompletedMaterialsCertificateIsDownloaded() throws Exception {
        // Opening the handbook row stores a finished response for 402. Its certificate link then
        // queues one download whose URI points at 402's certificate.
        NewModuleActivity screen = module("301");
        View handbook = row(screen, 1);
        handbook.performClick();
        waitForResponse("402");
        handbook.findViewById(R.id.tv_certificate).performClick();
        final ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return downloads.getRequestCount() > 0;
            }
        });
        assertEquals("http://127.0.0.1/certificates/402.pdf", shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void searchFindsMaterialsByTitleOrType() throws Exception {
        // The results fill asynchronously at first. After that, typing is expected to filter at
        // once: "QUIZ" matches two materials by title or type, and a query matching nothing shows
        // the "no result" view.
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final RecyclerView results = search.findViewById(R.id.rv_search);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return results.getAdapter().getItemCount() > 0;
            }
        });
        ((EditText) search.findViewById(R.id.et_search)).setText("QUIZ");
        assertEquals(2, results.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.et_search)).setText("nothing like this");
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_result).getVisibility());
    }

    @Test
    public void aVideoQuizTakenAgainListsItsAttempts() throws Exception {
        // Row 8 of module 302 is the video quiz. Opening it opens the in-app page and stores a
        // response, and its result link lists two attempts.
        NewModuleActivity screen = module("302");
        View videoQuiz = row(screen, 8);
        videoQuiz.performClick();
        waitForResponse("414");
        assertEquals(Link_Activity.class.getName(), started(screen));
        videoQuiz.findViewById(R.id.tv_show_result).performClick();
        VideoQuizHistory history = Robolectric.buildActivity(VideoQuizHistory.class, nextStarted(screen)).setup().get();
        assertEquals("Pitch video quiz", ((TextView) history.findViewById(R.id.tv_history_title)).getText().toString());
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.rv_history)).getAdapter().getItemCount());
    }

    @Test
    public void publishedQuizResultsOpenTheUsersAttempts() throws Exception {
        NewModuleActivity screen = module("301");
        // The published results of the quiz in row 2 list a single attempt with its score and
        // time.
        row(screen, 2).findViewById(R.id.tv_show_result).performClick();
        SpecificHistoryActivity results = Robolectric.buildActivity(SpecificHistoryActivity.class, nextStarted(screen)).setup().get();
        ListView attempts = results.findViewById(R.id.lv_results);
        assertEquals(1, attempts.getAdapter().getCount());
        assertEquals("Attempt 1: 80% in 140 s", attempts.getAdapter().getItem(0));
    }

    @Test
    public void aModuleIsDownloadedForOfflineUse() throws Exception {
        Activity host = host();
        // The confirmation dialog is accepted and the looper idled so the download service start
        // is queued. The service's `onHandleIntent` is then called directly, which runs the
        // download synchronously.
        Utils.downloadModule(host, HomeActivity.courseUtilities.get(0).getModulesUtilityArrayList().get(0), DataBase.getInstance(host), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(host).getNextStartedService();
        assertEquals(DownloadModuleService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildIntentService(DownloadModuleService.class, download).get().onHandleIntent(download);
        // After the download, quiz 403 is stored offline. The first broadcast reports the change
        // with `mod_pos` 0, the position passed to `downloadModule`.
        assertFalse(DataBase.getInstance(host).getQuizData("101", "403").isEmpty());
        Intent done = shadowOf(RuntimeEnvironment.application).getBroadcastIntents().get(0);
        assertEquals("ACTION_DOWNLOAD_CHANGE", done.getAction());
        assertEquals(0, done.getIntExtra("mod_pos", -1));
    }

    @Test
    public void aMaterialOpenedInTheAppShowsItsPage() {
        // The in-app page shows the handbook's title and loads its PDF URL in the web view.
        Link_Activity page = Robolectric.buildActivity(Link_Activity.class,
                new Intent().putExtra("meterial_utility", FlowingCourseUtils.getMaterialByMaterialId("402"))).setup().get();
        assertEquals("Product handbook", ((TextView) page.findViewById(R.id.tv_link_title)).getText().toString());
        assertEquals("http://127.0.0.1/media/handbook.pdf", shadowOf((WebView) page.findViewById(R.id.wv_link)).getLastLoadedUrl());
    }

    /**
     * Uses "about:blank" as the URL so the web view loads no real content.
     */
    OnlineScromActivity openScorm(String materialId) {
        return Robolectric.buildActivity(OnlineScromActivity.class, new Intent().putExtra("meterial_utility",
                FlowingCourseUtils.getMaterialByMaterialId(materialId)).putExtra("url", "about:blank")).setup().get();
    }

    @Test
    public void ownContentGetsTheUserAndTheAssignment() {
        // Material 407's own content URL must carry the user id and the assignment id as query
        // parameters.
        OnlineScromActivity flash = Robolectric.buildActivity(OnlineScromActivity.class, new Intent().putExtra("meterial_utility",
                FlowingCourseUtils.getMaterialByMaterialId("407")).putExtra("url", "http://127.0.0.1/media/explorer.zip")).setup().get();
        android.net.Uri url = android.net.Uri.parse(shadowOf((WebView) flash.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("101", url.getQueryParameter("user_id"));
        assertEquals("507", url.getQueryParameter("assign_material_id"));
    }

    @Test
    public void aFlowingCourseMovesToTheNextMaterialAndTheNextModule() throws Exception {
        // Every material of the first course is marked as part of a flowing course and given one
        // coin, so the previous/next navigation buttons apply.
        for (ModulesUtility module : HomeActivity.courseUtilities.get(0).getModulesUtilityArrayList()) {
            for (MeterialUtility material : module.getMeterialUtilityArrayList()) {
                material.setIs_flowing_course(true);
                material.setCoins_allocated(1);
            }
        }
        // Material 406 comes first, so "previous" is hidden and "next" opens 407 and finishes the
        // screen. Material 405 comes last, so "next course" opens module 302.
        OnlineScromActivity first = openScorm("406");
        assertEquals(View.GONE, first.findViewById(R.id.btn_prev).getVisibility());
        first.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals("407", ((MeterialUtility) next.getSerializableExtra("meterial_utility")).getMaterial_id());
        assertTrue(first.isFinishing());

        OnlineScromActivity last = openScorm("405");
        assertEquals(View.VISIBLE, last.findViewById(R.id.btn_next_course).getVisibility());
        last.findViewById(R.id.btn_next_course).performClick();
        next = shadowOf(last).getNextStartedActivity();
        assertEquals(NewModuleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("302", next.getStringExtra("mod_id"));
    }

    @Test
    public void leavingUnfinishedFlashContentAsksTheServerThenConfirms() throws Exception {
        // With one coin allocated, leaving unfinished flash content shows a confirmation only
        // after a server check, hence the wait for the dialog. Confirming finishes the screen and
        // stores a response.
        FlowingCourseUtils.getMaterialByMaterialId("407").setCoins_allocated(1);
        OnlineScromActivity flash = openScorm("407");
        flash.onBackPressed();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You have not completed this material. Do you really want to exit?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(flash.isFinishing());
        waitForResponse("407");
    }

    @Test
    public void aDownloadedFileOpensOfflineInItsViewer() throws Exception {
        Activity host = host();
        // An empty file named after material 402 is created where downloads are kept for user 101,
        // and the network is cut. Opening 402 then hands the file to an external PDF viewer
        // through a content URI.
        File folder = new File(host.getExternalFilesDir(null) + "/.PNB/101");
        assertTrue(folder.mkdirs());
        new FileOutputStream(new File(folder, "402")).close();
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new MaterialOpenController(host, MixPanelManager.getInstance(), DataBase.getInstance(host))
                .openMaterial(FlowingCourseUtils.getMaterialByMaterialId("402"), true, false, true);
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content://com.RenvoZo.files/materials/101/402", view.getDataString());
    }

    @Test
    public void aScreenBackAfterALongPauseRenewsTheSession() throws Exception {
        // A fresh sign-in gives a valid session, which is saved before `SESSION` is overwritten
        // with "expired". A 20-minute pause leaves the value untouched, while a 31-minute pause
        // makes resume renew it back to the saved session. The threshold therefore lies between 20
        // and 31 minutes.
        SplashActivityTest.signIn("asha@northwind.example", "asha123");
        String session = APIUtility.SESSION;
        ActivityController<OnlineScromActivity> scorm = Robolectric.buildActivity(OnlineScromActivity.class, new Intent()
                .putExtra("meterial_utility", FlowingCourseUtils.getMaterialByMaterialId("406")).putExtra("url", "about:blank")).setup();
        APIUtility.SESSION = "expired";
        scorm.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        scorm.resume();
        assertEquals("expired", APIUtility.SESSION);
        scorm.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        scorm.resume();
        assertEquals(session, APIUtility.SESSION);
    }
}
