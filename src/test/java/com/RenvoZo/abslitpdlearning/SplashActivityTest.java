/*
 * Drives the sign-in screen against the stub server and checks where each attempt leads. signIn
 * fills and submits the form, then waitFor idles the main looper until the screen finishes or
 * shows a toast, and returns the activity it started. openHome feeds that intent into HomeActivity
 * and waits for its first course load. The static helpers are also used by WebServicesTest, so
 * changing how they wait or what they return affects both test classes.
 */
package com.RenvoZo.abslitpdlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.utility.LoginUtility;
import com.torridor.newcode.activities.BranchListingScreen;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.utils.APIUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stub.server.WithServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends WithServer {
    /** Idles the main looper until the condition holds (background calls post their answers there). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 60 seconds; the condition is checked before each idle, so one that
        // already holds returns at once, and an unmet one fails the test with "timed out".
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Fills the sign-in form and returns the screen it opens, or null when none opens. */
    public static Intent signIn(String email, String password) throws Exception {
        // setup() takes the activity through create, start and resume, so the form views exist
        // before they are filled.
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((EditText) splash.findViewById(R.id.et_email)).setText(email);
        ((EditText) splash.findViewById(R.id.et_password)).setText(password);
        // Clearing earlier toasts keeps a toast left by a previous call from ending the wait at
        // once.
        ShadowToast.reset();
        splash.findViewById(R.id.btn_sign_in).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends either on success, when the screen finishes after starting the
                // next one, or on refusal, when a toast appears.
                return splash.isFinishing() || ShadowToast.getLatestToast() != null;
            }
        });
        // Returns null when no activity was started, which the refusal test relies on.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Signs in and opens the home screen, waiting until its first download has finished. */
    public static HomeActivity openHome(String email, String password) throws Exception {
        // A null intent from a refused sign-in would start HomeActivity without extras, so this
        // helper expects a valid account.
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, signIn(email, password)).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // HomeActivity.courseUtilities is static, so a list left by an earlier test could
                // already be non-empty; waiting for the refresh to stop makes sure this screen's
                // own load has finished.
                return HomeActivity.courseUtilities.size() > 0 && !((android.support.v4.widget.SwipeRefreshLayout)
                        home.findViewById(R.id.swipe_layout)).isRefreshing();
            }
        });
        return home;
    }

    @Test
    public void signInOpensHomeWithTheUsersCourses() throws Exception {
        HomeActivity home = openHome("asha@northwind.example", "asha123");
        assertEquals("Hi Asha, Let's start our Learning Journey.", ((TextView) home.findViewById(R.id.tv_profile_name)).getText().toString());
        RecyclerView grid = home.findViewById(R.id.rv_course_view_all);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Product Basics", HomeActivity.courseUtilities.get(0).getCourse_name());
        assertEquals("Sales Training", HomeActivity.courseUtilities.get(1).getCourse_name());
    }

    @Test
    public void aUserOfSeveralBranchesChoosesOneFirst() throws Exception {
        Intent next = signIn("ravi@northwind.example", "ravi123");
        // An account with two branches is sent to the branch list with both branches, and the
        // shared login and session are already filled before any branch is picked.
        assertEquals(BranchListingScreen.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((java.util.List<?>) next.getSerializableExtra("branch_list")).size());
        assertEquals("102", WebServices.mLoginUtility.getUser_id());
        assertEquals("Ravi", WebServices.mLoginUtility.getFirstname());
        assertEquals(2, WebServices.mLoginUtility.getBranchModelArrayList().size());
        assertFalse(APIUtility.SESSION.isEmpty());
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() throws Exception {
        // Each refusal starts no screen and leaves a toast whose text tells which check failed.
        assertNull(signIn("asha@northwind.example", "wrong"));
        assertEquals("Invalid username or password.", ShadowToast.getTextOfLatestToast());
        assertNull(signIn("", "asha123"));
        assertEquals("Please enter your e-mail", ShadowToast.getTextOfLatestToast());
        assertNull(signIn("asha@northwind.example", ""));
        assertEquals("Please enter your password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoredSignInSkipsTheForm() throws Exception {
        signIn("asha@northwind.example", "asha123");
        String session = APIUtility.SESSION;
        // The in-memory login and session are cleared, so whatever the new splash screen shows
        // must come from the stored sign-in.
        WebServices.mLoginUtility = new LoginUtility();
        APIUtility.SESSION = "";

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No email field in the view tree means the form was never shown, and the session token is
        // restored unchanged from storage.
        assertNull(splash.findViewById(R.id.et_email));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Asha", WebServices.mLoginUtility.getFirstname());
        assertEquals(session, APIUtility.SESSION);
    }
}
