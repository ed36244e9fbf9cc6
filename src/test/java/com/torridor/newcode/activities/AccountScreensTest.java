/*
 * Covers the account screens reached after sign-in: branch choice, the notification bell and
 * lists, the profile, points, and screens opened without data. Tests sign in through the server
 * stub and drive a screen with Robolectric. They then compare the screen's views with the stub's
 * stored users and notifications, and with the shared static state in WebServices and Constants.
 */
package com.torridor.newcode.activities;

import static com.RenvoZo.abslitpdlearning.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.Suggestions.Suggestion_Main_Activity;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.abslitpdlearning.SplashActivityTest;
import com.RenvoZo.chat.activities.ChatGroupActivity;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.home.AllGroupsActivity;
import com.RenvoZo.home.All_Video_Audio_BucketActivity;
import com.RenvoZo.home.AppUpdate_Activity;
import com.RenvoZo.home.AssessmentListActivity;
import com.RenvoZo.myprofile.MyPointsActivity;
import com.RenvoZo.myprofile.MyProfile_Activity;
import com.RenvoZo.socialkms.activity.SocialActivity;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.models.BranchModel;
import com.torridor.newcode.utils.Constants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import stub.server.WithServer;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends WithServer {

    /**
     * The notification list is static and outlives a single test. Clearing it keeps one test's
     * notifications from showing up in the next.
     */
    @Before
    public void clearNotifications() {
        WebServices.notificationUtilityArrayList.clear();
    }

    private void signIn(String email, String password) {
        // Fails the test at once if the stub refuses the credentials.
        assertTrue(signedIn(email, password));
    }

    private JSONObject serverUser(int index) throws Exception {
        // Rows of the stub's users come in seed order, and row 0 is Asha.
        return server.db.getJSONArray("users").getJSONObject(index);
    }

    /** The sent_status of each of Asha's notifications on the server, joined. */
    private String ashasNotifications() throws Exception {
        // Id 101 is the one whose read notification data the bell test checks after Asha signs in.
        JSONArray notes = server.db.getJSONArray("notifications");
        String states = "";
        for (int i = 0; i < notes.length(); i++) {
            if (notes.getJSONObject(i).getString("user_id").equals("101")) {
                // Each status is followed by a space and the end is trimmed. Two unread notes give
                // "SENT SENT", and none gives "".
                states += notes.getJSONObject(i).getString("sent_status") + " ";
            }
        }
        return states.trim();
    }

    private static int items(Activity screen, int recyclerId) {
        RecyclerView.Adapter adapter = ((RecyclerView) screen.findViewById(recyclerId)).getAdapter();
        // -1 stands for a list with no adapter set yet, which keeps it apart from an adapter with
        // no rows.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingABranchSetsItOnTheLoginAndOpensHome() throws Exception {
        // Ravi's sign-in returns the intent handed to the branch list, which shows his two
        // branches.
        Intent intent = SplashActivityTest.signIn("ravi@northwind.example", "ravi123");
        BranchListingScreen screen = Robolectric.buildActivity(BranchListingScreen.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.lv_branch);
        assertEquals(2, list.getCount());
        // Position 1 is the second branch, whose id is 12.
        list.performItemClick(null, 1, 1);

        // Choosing a branch copies its id into both the login object and Constants.BRANCH_ID. It
        // also copies the branch's first color and cobrand message into the login object.
        BranchModel south = WebServices.mLoginUtility.getBranchModelArrayList().get(1);
        assertEquals("12", WebServices.mLoginUtility.getBranch_id());
        assertEquals("12", Constants.BRANCH_ID);
        assertEquals(south.getColor1(), WebServices.mLoginUtility.getBranch_color1());
        assertEquals(south.getCobrand_msg(), WebServices.mLoginUtility.getCobrand_msg());
        // Home is then started with loginscreen set to "login", and the branch list finishes.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("loginscreen"));
        assertTrue(screen.isFinishing());
    }

    /** Clicks a control of the home screen and opens the screen that it starts. */
    private static <T extends Activity> T openFromHome(HomeActivity home, int control, Class<T> screen) throws Exception {
        // The click only records an intent. Building the activity from that intent is what runs
        // the new screen's setup.
        home.findViewById(control).performClick();
        return Robolectric.buildActivity(screen, MaterialsTest.nextStarted(home)).setup().get();
    }

    @Test
    public void theBellCountsTheUnreadNotificationsAndSendsTheReadMarksOfTheTabBarsList() throws Exception {
        // Asha starts with two unread notes on the server.
        HomeActivity home = SplashActivityTest.openHome("asha@northwind.example", "asha123");
        assertEquals("SENT SENT", ashasNotifications());
        // This first bell click only records the start of NotificationActivity without building
        // it, so nothing is marked read and the count stays at 2.
        home.findViewById(R.id.notification_rl).performClick();
        assertEquals(NotificationActivity.class.getName(), MaterialsTest.nextStarted(home).getComponent().getClassName());
        assertEquals("2", text(home, R.id.count_txt));
        // The tab bar's notification screen stores Asha's two notes as read data locally, and the
        // wait polls until both are there.
        final AppNotificationActivity screen = openFromHome(home, R.id.iv_social, AppNotificationActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return DataBase.getInstance(screen).getReadNotificationData("101").size() == 2;
            }
        });
        assertEquals(2, items(screen, R.id.rv_notification));

        // Building NotificationActivity sends those read marks. Both notes turn READ on the
        // server, the local read data is emptied and the bell shows 0.
        openFromHome(home, R.id.notification_rl, NotificationActivity.class);
        assertEquals("READ READ", ashasNotifications());
        assertTrue(DataBase.getInstance(screen).getReadNotificationData("101").isEmpty());
        assertEquals("0", text(home, R.id.count_txt));
    }

    @Test
    public void clearAllDeletesTheListedNotifications() throws Exception {
        HomeActivity home = SplashActivityTest.openHome("asha@northwind.example", "asha123");
        NotificationActivity screen = openFromHome(home, R.id.notification_rl, NotificationActivity.class);
        assertEquals(2, items(screen, R.id.rv_notification));

        // Clear all deletes Asha's notes on the server and empties the shared list; the wait polls
        // until both have happened.
        screen.findViewById(R.id.tv_clear_all).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return ashasNotifications().isEmpty() && WebServices.notificationUtilityArrayList.isEmpty();
            }
        });
        assertEquals(0, items(screen, R.id.rv_notification));
        // One notification of another user stays on the server, so only Asha's listed notes were
        // deleted.
        assertEquals(1, server.db.getJSONArray("notifications").length());
    }

    @Test
    public void theProfileShowsTheRankAndTheCertificates() throws Exception {
        signIn("asha@northwind.example", "asha123");
        // A certificate passed under cer_list is shown by its title.
        MeterialUtility certificate = new MeterialUtility();
        certificate.setTitle("Product Quiz");
        ArrayList<MeterialUtility> certificates = new ArrayList<>();
        certificates.add(certificate);
        final MyProfile_Activity screen = Robolectric.buildActivity(MyProfile_Activity.class,
                new Intent().putExtra("cer_list", certificates)).setup().get();
        assertEquals("Asha", text(screen, R.id.tv_profile_name));
        assertEquals("Product Quiz", text(screen, R.id.tv_certificates));
        // The rank arrives after setup, so the test waits until the login object holds one before
        // checking the label.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !WebServices.mLoginUtility.getRank().isEmpty();
            }
        });
        assertEquals("Your rank: " + WebServices.mLoginUtility.getRank(), text(screen, R.id.tv_profile_rank));
    }

    @Test
    public void aProfileChangeIsSavedOnTheServer() throws Exception {
        signIn("asha@northwind.example", "asha123");
        MyProfile_Activity screen = Robolectric.setupActivity(MyProfile_Activity.class);
        // Without cer_list the screen shows its placeholder text.
        assertEquals("No certificates yet", text(screen, R.id.tv_certificates));
        ((EditText) screen.findViewById(R.id.et_first_name)).setText("Asha K");
        ((EditText) screen.findViewById(R.id.et_mobile_no)).setText("9000000001");
        // Cleared so that the wait ends on the update's own toast.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_update_profile).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("Your profile has been updated.", ShadowToast.getTextOfLatestToast());
        // The new name and number reach Asha's server row. The name also updates the label and the
        // shared login object.
        assertEquals("Asha K", serverUser(0).getString("firstname"));
        assertEquals("9000000001", serverUser(0).getString("phone"));
        assertEquals("Asha K", text(screen, R.id.tv_profile_name));
        assertEquals("Asha K", WebServices.mLoginUtility.getFirstname());
    }

    @Test
    public void myPointsShowTheRankCoinsAndRanking() throws Exception {
        signIn("meena@northwind.example", "meena123");
        final MyPointsActivity screen = Robolectric.setupActivity(MyPointsActivity.class);
        // Meena's ranking list loads after setup. The wait ends at the first row, and three rows
        // are expected once it does.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return items(screen, R.id.rv_points) > 0;
            }
        });
        assertEquals(3, items(screen, R.id.rv_points));
        // The label holds the rank and the coins as numbers on two lines.
        assertTrue(text(screen, R.id.tv_my_rank).matches("Your rank: \\d+\nYour coins: \\d+"));
    }

    @Test
    public void theScreensOpenedWithoutDataShowTheirTitlesAndExtras() {
        // Each of these screens, opened with no extras, must still fill its title.
        Class<?>[] screens = {ChatGroupActivity.class, SocialActivity.class, All_Video_Audio_BucketActivity.class,
                AssessmentListActivity.class, AppUpdate_Activity.class, Suggestion_Main_Activity.class};
        for (Class<?> screen : screens) {
            Activity activity = (Activity) Robolectric.setupActivity((Class) screen);
            assertTrue(screen.getName(), text(activity, R.id.tv_screen_title).length() > 0);
        }
        // AllGroupsActivity shows the name as its title and joins desc and date with a line break.
        Intent intent = new Intent().putExtra("name", "Team Talk").putExtra("desc", "Share ideas").putExtra("date", "2026-12-31");
        AllGroupsActivity groups = Robolectric.buildActivity(AllGroupsActivity.class, intent).setup().get();
        assertEquals("Team Talk", text(groups, R.id.tv_screen_title));
        assertEquals("Share ideas\n2026-12-31", text(groups, R.id.tv_screen_extras));
    }
}
