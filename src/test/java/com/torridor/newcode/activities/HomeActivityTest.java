/*
 * Robolectric tests drive the home screen of a signed-in user through its views and check what
 * each part shows and which screen each control starts. Before every test `openHome` signs in and
 * returns a fresh `HomeActivity`. Small helpers click a view by id, test its visibility, and take
 * the class name of the next started activity from the shadow. Tests that start network work poll
 * with `waitFor` until an adapter, the refresh spinner or the session reaches the expected state.
 * Several tests clear or set static state (`HomeActivity.courseUtilities`,
 * `WebServices.mLoginUtility`, `APIUtility.SESSION`), so their results depend on that shared state
 * being reloaded.
 */
package com.torridor.newcode.activities;

import static com.RenvoZo.abslitpdlearning.SplashActivityTest.openHome;
import static com.RenvoZo.abslitpdlearning.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.abslitpdlearning.SplashActivity;
import com.RenvoZo.myprofile.MyPointsActivity;
import com.RenvoZo.myprofile.MyProfile_Activity;
import com.RenvoZo.play_video.Link_Activity;
import com.torridor.home.Reset_Password_Activity;
import com.torridor.newcode.utils.APIUtility;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import stub.server.WithServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends WithServer {
    /**
     * The screen under test; set before every test, and `aDeepLinkOpensOnStart` replaces it with
     * screens built from its own intents.
     */
    private HomeActivity home;

    @Before
    public void openHomeOfAsha() throws Exception {
        // Runs before each test, so every test starts from a newly signed-in home screen rather
        // than one left over from the previous test.
        home = openHome("asha@northwind.example", "asha123");
    }

    /**
     * `getNextStartedActivity` removes the intent it returns from the shadow's queue, so repeated
     * calls walk through the started screens in order. It returns null once the queue is empty,
     * which the deep-link test relies on to end its loop.
     */
    private String nextStarted() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void click(int id) {
        home.findViewById(id).performClick();
    }

    private boolean shown(int id) {
        return home.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theHeaderGreetsByNameWithInitialsWithoutAPhoto() {
        assertEquals("Welcome back to your learning journey", ((TextView) home.findViewById(R.id.tv_description)).getText().toString());
        TextView initials = home.findViewById(R.id.tv_user_name);
        assertTrue(initials.getVisibility() == View.VISIBLE);
        assertEquals("A", initials.getText().toString());
    }

    @Test
    public void theNewsOfTheBranchShowAndAdvanceByThemselves() {
        // The news pager holds two pages, and its container is visible only because the branch has
        // news.
        ViewPager news = home.findViewById(R.id.viewPager);
        assertTrue(shown(R.id.ll_news));
        assertEquals(2, news.getAdapter().getCount());
        // The reminder task is run twice directly rather than waiting on the real timer. The main
        // looper is then idled so that any page change the task posts to the main thread is
        // applied before the current item is read.
        home.new RemindTask().run();
        home.new RemindTask().run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, news.getCurrentItem());
    }

    /** True when the screen's timer in the named field has been cancelled. */
    static boolean cancelled(Object screen, Class<?> type, String field) throws Exception {
        java.lang.reflect.Field timer = type.getDeclaredField(field);
        timer.setAccessible(true);
        try {
            ((java.util.Timer) timer.get(screen)).schedule(new java.util.TimerTask() {
                public void run() {
                }
            }, 0);
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    @Test
    public void leavingHomeStopsTheNewsTimer() throws Exception {
        // A second home screen is built from the same intent and taken through setup and then
        // destroy, so its timer field reflects what destroying the screen does.
        HomeActivity left = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup().destroy().get();
        assertTrue(cancelled(left, HomeActivity.class, "timer"));
    }

    @Test
    public void theLibraryTabShowsTheCoursesAndRecentlyAddedTheServersModules() throws Exception {
        // The library tab shows the horizontal course strip with two courses. The "recently added"
        // tab hides that strip, and its modules arrive later, hence the wait.
        click(R.id.ll_lib);
        assertTrue(shown(R.id.ll_hor_course));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rv_hor_course)).getAdapter().getItemCount());
        click(R.id.ll_rec_ass);
        assertFalse(shown(R.id.ll_hor_course));
        final RecyclerView modules = home.findViewById(R.id.rv_hor_assign_module);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return modules.getAdapter().getItemCount() > 0;
            }
        });
        assertTrue(shown(R.id.rv_hor_assign_module));

        // Binding the same holder three times with an image URL may start at most one new Picasso
        // dispatcher thread. Thread counts are compared before and after the binds.
        RecyclerView.ViewHolder first = modules.getChildViewHolder(TmsTest.row(modules, 0));
        home.modulesUtilityArrayList.get(0).setModule_image("http://127.0.0.1/media/module.png");
        long loaders = picassoDispatchers();
        for (int i = 0; i < 3; i++)
            modules.getAdapter().bindViewHolder(first, 0);
        assertTrue(picassoDispatchers() <= loaders + 1);
        // After the data set is refreshed, clicking a module row must start no screen at all.
        modules.getAdapter().notifyDataSetChanged();
        first.itemView.performClick();
        assertEquals(null, nextStarted());
    }

    /**
     * Counts live threads named "Picasso-Dispatcher", the name Picasso gives its dispatcher
     * thread, as a measure of how many loader instances exist.
     */
    private static long picassoDispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Picasso-Dispatcher")).count();
    }

    @Test
    public void seeAllShowsTheCourseGridWhoseColumnsTheFabCycles() {
        click(R.id.tv_see_all);
        RecyclerView grid = home.findViewById(R.id.rv_course_view_all);
        assertTrue(grid.getVisibility() == View.VISIBLE);
        assertFalse(shown(R.id.ll_home_tab));
        // Five FAB presses produce spans 1, 2, 3, 4 and then 1 again, so the column count cycles
        // through four values and wraps after 4.
        int[] spans = new int[5];
        for (int i = 0; i < 5; i++) {
            click(R.id.fab);
            spans[i] = ((GridLayoutManager) grid.getLayoutManager()).getSpanCount();
        }
        assertEquals("[1, 2, 3, 4, 1]", Arrays.toString(spans));
        click(R.id.iv_home);
        assertTrue(shown(R.id.ll_home_tab));
        assertFalse(grid.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theBottomBarOpensDashboardSocialAndProfile() {
        // The dashboard button reveals the graph section with a three-page leaderboard pager. The
        // social and profile buttons start their own screens, which are consumed one by one.
        click(R.id.iv_dash);
        assertTrue(shown(R.id.ll_graph));
        assertEquals(3, ((ViewPager) home.findViewById(R.id.view_pager_leader)).getAdapter().getCount());
        click(R.id.iv_social);
        assertEquals(AppNotificationActivity.class.getName(), nextStarted());
        click(R.id.iv_prof);
        assertEquals(MyProfile_Activity.class.getName(), nextStarted());
    }

    @Test
    public void searchPointsAndTheMenuOpenTheirScreens() {
        click(R.id.search_img);
        assertEquals(SearchActivity.class.getName(), nextStarted());
        click(R.id.iv_star_point);
        assertEquals(MyPointsActivity.class.getName(), nextStarted());
        click(R.id.iv_more_ver);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the first menu item, which must open
        // the password reset screen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertEquals(Reset_Password_Activity.class.getName(), nextStarted());
    }

    @Test
    public void thePhotoZooms() {
        // A photo URL is placed on the static login data before the click, because the zoomed
        // image is shown only when a photo exists.
        WebServices.mLoginUtility.setPhoto("http://127.0.0.1/asha.png");
        click(R.id.iv_profile);
        assertTrue(shown(R.id.expanded_image));
    }

    @Test
    public void pullToRefreshSyncsAgain() throws Exception {
        // The static course list is emptied first, so finding two courses after the spinner stops
        // proves the refresh actually reloaded them.
        HomeActivity.courseUtilities.clear();
        home.onRefresh();
        final SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_layout);
        assertTrue(swipe.isRefreshing());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        });
        assertEquals(2, HomeActivity.courseUtilities.size());
    }

    @Test
    public void backMustBePressedTwiceToLeave() {
        // The first press only shows a toast and keeps the screen; only a second press finishes
        // it.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aDeepLinkOpensOnStart() throws Exception {
        // A single intent is reused throughout: each `putExtra("sms_url", ...)` replaces the
        // earlier link. A plain link opens `Link_Activity`, while the two `response_id` values
        // lead to the evaluation screen and the video quiz history respectively.
        Intent intent = new Intent(home, HomeActivity.class).putExtra("sms_url", "http://127.0.0.1/birthday");
        HomeActivity linked = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertEquals(Link_Activity.class.getName(), shadowOf(linked).getNextStartedActivity().getComponent().getClassName());
        home = Robolectric.buildActivity(HomeActivity.class, intent.putExtra("sms_url", "http://127.0.0.1/?cid=user&response_id=1702")).setup().get();
        assertEquals(EvaluationActivity.class.getName(), MaterialsTest.nextStarted(home).getComponent().getClassName());
        home = Robolectric.buildActivity(HomeActivity.class, intent.putExtra("sms_url", "http://127.0.0.1/?cid=user&response_id=1799")).setup().get();
        assertEquals(VideoQuizHistory.class.getName(), MaterialsTest.nextStarted(home).getComponent().getClassName());
        // A module's link names no material: the module opens, no blank material.
        home = Robolectric.buildActivity(HomeActivity.class, intent.putExtra("sms_url", "http://127.0.0.1/?cid=201&mod_id=301")).setup().get();
        // The wait ends only once a screen has been started and no dialog is still showing. Every
        // started screen is then drained, and none of them may be `Link_Activity`.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        for (String next = nextStarted(); next != null; next = nextStarted()) {
            assertFalse(next, next.equals(Link_Activity.class.getName()));
        }
    }

    @Test
    public void aCourseScreensDrawerNamesTheUserAndLeadsHome() {
        // A course screen built directly with module 301 at position 0 must name the user in its
        // drawer, and its home entry must start `HomeActivity`.
        NewModuleActivity screen = Robolectric.buildActivity(NewModuleActivity.class,
                new Intent().putExtra("position", 0).putExtra("mod_id", "301")).setup().get();
        assertEquals("Asha", ((TextView) screen.findViewById(R.id.tv_drawer_name)).getText().toString());
        screen.findViewById(R.id.tv_drawer_home).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSessionEndedElsewhereSignsInAgainSilentlyAndRetries() throws Exception {
        // The current session is saved, then the same user signs in again through a separate login
        // post. The test expects that to replace the session the app holds, per the test name.
        String session = APIUtility.SESSION;
        ArrayList<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("username", "asha@northwind.example"));
        pairs.add(new BasicNameValuePair("password", "asha123"));
        WebServices.post(pairs, APIUtility.LOGIN);
        HomeActivity.courseUtilities.clear();
        // Tapping the notification area triggers requests with the old session. The wait ends only
        // when the courses have reloaded and a fresh request is accepted, which shows the app
        // signed in again and retried.
        click(R.id.notification_rl);
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return HomeActivity.courseUtilities.size() == 2 && sessionAccepted();
            }
        });
        assertFalse(APIUtility.SESSION.equals(session));
        // Starting the splash screen afterwards must still leave a session the server accepts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue("a later start keeps the renewed session", sessionAccepted());
    }

    /**
     * Posts the user's credentials to the notification endpoint and asks `isValidSession` about
     * the response, which counts as accepted only when it returns the string "true".
     */
    private static boolean sessionAccepted() throws Exception {
        return new WebServices().isValidSession(WebServices.post(WebServices.userPairs(), APIUtility.GETALL_NOTIFICATION)).equals("true");
    }
}
