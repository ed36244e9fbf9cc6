/*
 * Robolectric tests cover the organisation and manager leaderboards, quiz rankings, the
 * assessments list, and the dashboard screens of a signed-in user. `signIn` loads that user's
 * course data and then creates a bare `AppCompatActivity` that hosts fragments. `show` attaches a
 * fragment synchronously so its views can be inspected straight away. Expected names and ranks
 * follow the coin standings in the class comment: Ravi first, Asha second, Meena last. Quiz and
 * evaluation tests reuse `MaterialsTest` helpers to open modules 301 and 302 and catch the screen
 * a row starts.
 */
package com.torridor.newcode.activities;

import static com.torridor.newcode.activities.TmsTest.row;
import static com.RenvoZo.abslitpdlearning.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.abslitpdlearning.SplashActivityTest;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.utility.CourseUtility;
import com.torridor.newcode.adapters.MaterialLeaderboardAdapter;
import com.torridor.newcode.fragments.ChartTempDetailAdapter;
import com.torridor.newcode.fragments.LeaderboardFragment;
import com.torridor.newcode.fragments.ManagersLeaderboardFragment;
import com.torridor.newcode.newdes.activities.ModuleListActivityNew;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.WithServer;

/** Leaderboards and dashboard against the server stand-in: Ravi 80 coins, Asha 50, Meena 5. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardDashboardTest extends WithServer {
    /**
     * Plain activity used only to host fragments; it is created after the course data has been
     * loaded.
     */
    private AppCompatActivity host;

    private void signIn(String email, String password) throws Exception {
        CourseData.signInAndLoad(email, password);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * `commitNow` runs the transaction synchronously, so the fragment's view exists when `getView`
     * is called. Adding it to `android.R.id.content` places it in the activity's root content
     * area.
     */
    private View show(Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /**
     * Fails with a `ClassCastException` if the id is not a `TextView`, and with a
     * `NullPointerException` if the view has no such id.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void leaderboardShowsThePodiumTheListAndEachItemsRanks() throws Exception {
        signIn("asha@northwind.example", "asha123");
        View view = show(new LeaderboardFragment());
        final RecyclerView all = view.findViewById(R.id.rv_leaderboard);
        // The adapter is attached only after the leaderboard loads, so the test waits for it. It
        // then expects three users, with Ravi and Asha on the podium and Asha in the second list
        // row.
        waitFor(() -> all.getAdapter() != null);
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals("Ravi", text(view, R.id.tv_user1_name));
        assertEquals("Asha", text(view, R.id.tv_user2_name));
        assertEquals("Asha", text(row(all, 1), R.id.tv_name));

        // The course tab lists one row per loaded course. Selecting the first course shows that
        // course's leaderboard once Asha's course rank reads "2".
        view.findViewById(R.id.btn_cour).performClick();
        RecyclerView items = view.findViewById(R.id.rv_list_cour_leader);
        assertEquals(HomeActivity.courseUtilities.size(), items.getAdapter().getItemCount());
        row(items, 0).performClick();
        waitFor(() -> view.findViewById(R.id.ll_leaderboard_course).getVisibility() == View.VISIBLE && text(view, R.id.tv_rank_course).equals("2"));
        assertEquals("Ravi", text(view, R.id.tv_user1_name_leader));
        assertEquals("Asha", text(view, R.id.tv_user2_name_leader));

        // The module tab is expected to hold every module of every loaded course, so the counts
        // are summed over `HomeActivity.courseUtilities` first.
        int modules = 0;
        for (CourseUtility course : HomeActivity.courseUtilities) {
            modules += course.getModulesUtilityArrayList().size();
        }
        final int moduleCount = modules;
        view.findViewById(R.id.btn_mod).performClick();
        waitFor(() -> items.getAdapter().getItemCount() == moduleCount);
        view.findViewById(R.id.btn_mat).performClick();
        // The materials tab swaps in a different adapter type, which is what the wait checks. Its
        // first row is the "Welcome video" material.
        waitFor(() -> items.getAdapter() instanceof MaterialLeaderboardAdapter);
        assertEquals("Welcome video", text(row(items, 0), R.id.tv_name));
        view.findViewById(R.id.btn_org).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_leaderboard).getVisibility());
    }

    @Test
    public void aRankAbove100IsAskedForAndShownInTheBubble() throws Exception {
        signIn("asha@northwind.example", "asha123");
        // With a rank of "above 100", the bubble is shown immediately and the real rank ("2") is
        // filled in once it has been fetched.
        WebServices.mLoginUtility.setRank("above 100");
        final View view = show(new LeaderboardFragment());
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_bubble).getVisibility());
        waitFor(() -> text(view, R.id.tv_rank).equals("2"));
    }

    @Test
    public void managersLeaderboardRanksOnlyTheTeam() throws Exception {
        // Signed in as a manager, the organisation button reads "My Team" and the list holds only
        // one entry, Ravi.
        signIn("ravi@northwind.example", "ravi123");
        View view = show(new ManagersLeaderboardFragment());
        final RecyclerView all = view.findViewById(R.id.rv_leaderboard);
        waitFor(() -> all.getAdapter() != null);
        assertEquals("My Team", ((Button) view.findViewById(R.id.btn_org)).getText().toString());
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals("Ravi", text(row(all, 0), R.id.tv_name));
    }

    /** The leaderboard link of the quiz "Basics quiz" (403) in its module's material list. */
    private LeaderboardActivity quizLeaderboard(String email, String password) throws Exception {
        // Row 2 of module 301's material list is the quiz, and its leaderboard link starts
        // `LeaderboardActivity`. That screen is then built from the exact intent that was started.
        signIn(email, password);
        NewModuleActivity module = MaterialsTest.module("301");
        MaterialsTest.row(module, 2).findViewById(R.id.tv_view_leaderboard).performClick();
        return Robolectric.buildActivity(LeaderboardActivity.class, MaterialsTest.nextStarted(module)).setup().get();
    }

    @Test
    public void quizLeaderboardShowsMyRankAndTheTopTen() throws Exception {
        LeaderboardActivity screen = quizLeaderboard("asha@northwind.example", "asha123");
        // The decor view is passed because `text` needs a parent `View` to search from.
        assertEquals("2", text(screen.getWindow().getDecorView(), R.id.tv_my_rank));
        assertEquals("80%", text(screen.getWindow().getDecorView(), R.id.tv_marks));
        RecyclerView list = screen.findViewById(R.id.rv_leaderboard);
        // Two attempts are listed, and Asha's own row is at position 1. That row's holder is
        // rebound to position 0, Ravi's row, which must clear its background and set the name back
        // to black, so the highlight for the user's own row does not carry over.
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder mine = list.getChildViewHolder(row(list, 1));
        list.getAdapter().bindViewHolder(mine, 0);
        assertEquals(null, mine.itemView.getBackground());
        assertEquals(screen.getResources().getColor(R.color.black), ((TextView) mine.itemView.findViewById(R.id.tv_user)).getCurrentTextColor());
    }

    @Test
    public void quizLeaderboardTellsWhoHasNotAttempted() throws Exception {
        // Meena has not attempted the quiz, so her personal card is hidden and the "not attempted"
        // message is shown.
        LeaderboardActivity screen = quizLeaderboard("meena@northwind.example", "meena123");
        assertEquals(View.GONE, screen.findViewById(R.id.card_personal).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_not_attempted_msg).getVisibility());
    }

    @Test
    public void assessmentsListOpensAMaterialsLeaderboard() throws Exception {
        signIn("asha@northwind.example", "asha123");
        // The list starts with one assessment. Clicking it replaces the rows with that quiz's
        // leaderboard, whose rows have a coins field, so the wait checks for both the new count
        // and that field before reading Ravi's 50 coins.
        MaterialsLeaderboardActivity screen = Robolectric.buildActivity(MaterialsLeaderboardActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_leaderboards);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Basics quiz", text(row(list, 0), R.id.tv_name));
        row(list, 0).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 0).findViewById(R.id.tv_coins) != null);
        assertEquals("Ravi", text(row(list, 0), R.id.tv_name));
        assertEquals("50", text(row(list, 0), R.id.tv_coins));
    }

    @Test
    public void dashboardCardListsCourseTypesAndSeeAllOpensQuickStats() throws Exception {
        // The dashboard card is inflated after the home screen opens, so the test waits for its
        // "see all" link to exist before using it.
        final HomeActivity home = SplashActivityTest.openHome("asha@northwind.example", "asha123");
        waitFor(() -> home.findViewById(R.id.tv_seeAllStat) != null);
        assertTrue(((RecyclerView) home.findViewById(R.id.rv_exd_list)).getAdapter().getItemCount() > 0);
        home.findViewById(R.id.tv_seeAllStat).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_graph).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_leaderboard).getVisibility());
    }

    @Test
    public void dashboardTemplateShowsCourseCardsThatOpenTheirScreens() throws Exception {
        // The first stored user is switched to the "Dashboard" template, and three courses typed
        // LEADERBOARD, EVENT and SNAPSHOT are added with no modules. This happens before sign-in
        // so the loaded data includes them.
        server.db.getJSONArray("users").getJSONObject(0).put("screen_template", "Dashboard");
        for (String type : new String[]{"LEADERBOARD", "EVENT", "SNAPSHOT"}) {
            server.db.getJSONArray("courses").put(new JSONObject().put("course_id", type).put("course_name", type).put("course_type", type)
                    .put("organization_id", "1").put("branches", new JSONArray().put("11")).put("modulesUtilityArrayList", new JSONArray()));
        }
        HomeActivity home = SplashActivityTest.openHome("asha@northwind.example", "asha123");
        RecyclerView cards = home.findViewById(R.id.rv_course_view_all);
        assertTrue(cards.getAdapter() instanceof ChartTempDetailAdapter);
        // The first card is the existing course with two modules, and clicking it opens its module
        // list.
        View card = row(cards, 0);
        assertEquals("Product Basics", text(card, R.id.textCourseName));
        assertEquals("2 Modules", text(card, R.id.tv_mod_info));
        assertEquals(2, ((RecyclerView) card.findViewById(R.id.recyclerDetail)).getAdapter().getItemCount());
        card.performClick();
        assertEquals(ModuleListActivityNew.class.getName(), MaterialsTest.nextStarted(home).getComponent().getClassName());
        // The three added courses follow the two existing ones, so card `i + 2` must open the
        // screen for its type, in the order the courses were added.
        Class<?>[] screens = {MaterialsLeaderboardActivity.class, EventCalendarActivity.class, CourseDashboardActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(cards, i + 2).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void courseDashboardOpensAMaterialRow() throws Exception {
        signIn("asha@northwind.example", "asha123");
        // The course dashboard has one row per course. Its materials tab relists by material, and
        // the first material row must start some screen.
        CourseDashboardActivity screen = Robolectric.buildActivity(CourseDashboardActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_dashboard);
        assertEquals(HomeActivity.courseUtilities.size(), rows.getAdapter().getItemCount());
        screen.findViewById(R.id.tv_materials).performClick();
        assertEquals("Welcome video", text(row(rows, 0), R.id.tv_course_name));
        row(rows, 0).performClick();
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void evaluationShowsTheTrainersRatings() throws Exception {
        signIn("asha@northwind.example", "asha123");
        // Row 8 of module 302 is the video quiz. Its result link starts `EvaluationActivity`,
        // which shows the quiz title and the trainer's name and rating in the first row.
        NewModuleActivity module = MaterialsTest.module("302");
        MaterialsTest.row(module, 8).findViewById(R.id.tv_show_result).performClick();
        Intent intent = MaterialsTest.nextStarted(module);
        assertEquals(EvaluationActivity.class.getName(), intent.getComponent().getClassName());
        EvaluationActivity screen = Robolectric.buildActivity(EvaluationActivity.class, intent).setup().get();
        assertEquals("Pitch video quiz", text(screen.getWindow().getDecorView(), R.id.title));
        View first = row((RecyclerView) screen.findViewById(R.id.rv_evaluation), 0);
        assertEquals("Trainer Name - Kiran Shah", text(first, R.id.tv_trainer_name));
        assertEquals("Rating - 4", text(first, R.id.tv_rate));
    }
}
