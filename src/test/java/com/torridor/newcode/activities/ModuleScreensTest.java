/*
 * Robolectric tests that drive the module screens on the course data loaded when signIn runs
 * before each test. They cover the module materials screen with its completed and pending filters,
 * the module list, the gamified path and game module list, and the row adapter for a single
 * module. Each test builds an activity from an Intent that names a course by position and a module
 * by id. It then checks texts, item counts or the Intent the screen starts next. Several tests
 * edit the shared HomeActivity.courseUtilities list before building a screen, so the screen reads
 * the changed data during setup.
 */
package com.torridor.newcode.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.RenvoZo.R;
import com.torridor.newcode.GamificationTemplate.activities.adapters.GamificationMultiModuleActivity;
import com.RenvoZo.utility.CourseUtility;
import com.torridor.newcode.adapters.SubModulePagerAdapter;
import com.torridor.newcode.models.SubModuleModel;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.newdes.MultiModuleAdapter;
import com.torridor.newcode.GamificationTemplate.activities.adapters.GamificationMainActivity;
import com.torridor.newcode.GamificationTemplate.activities.adapters.ZigZagLayout;
import com.torridor.newcode.newdes.activities.ModuleListActivityNew;
import com.torridor.newcode.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.WithServer;

@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest extends WithServer {

    /**
     * Runs before every test, so each test opens its screens on the courses loaded for this
     * account.
     */
    @Before
    public void signIn() throws Exception {
        CourseData.signInAndLoad("asha@northwind.example", "asha123");
    }

    /**
     * Reads the item count of the materials list adapter; after a filter click the count follows
     * the chosen filter.
     */
    private static int rows(NewModuleActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void aModuleListsItsMaterialsWithCountsAndFilters() {
        // The extras name the course by its position in the loaded list and the module by its id;
        // the screen reads them during setup.
        Intent intent = new Intent().putExtra("position", 0).putExtra("mod_id", "301").putExtra("is_link", false);
        // ModuleActivity is built but held as NewModuleActivity, which it extends, so rows can
        // take it.
        ActivityController<ModuleActivity> controller = Robolectric.buildActivity(ModuleActivity.class, intent).setup();
        NewModuleActivity screen = controller.get();
        assertEquals("Getting Started", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The module has five materials, two complete and three pending, so the header ends "out
        // of 5 completed" and the pending count shows in both pending fields.
        assertEquals(5, rows(screen));
        String counted = ((TextView) screen.findViewById(R.id.tv_item_no)).getText().toString();
        assertTrue(counted.endsWith(" out of 5 completed "));
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_comp_no)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_pending_no)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_pending_materials)).getText().toString());
        // A sub-module whose material list is null must still render a page, showing zero
        // completed materials rather than failing.
        SubModuleModel noMaterials = new SubModuleModel();
        noMaterials.setMeterialUtilityArrayList(null);
        View page = (View) new SubModulePagerAdapter(noMaterials, screen).instantiateItem(new FrameLayout(screen), 0);
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_completed_materials)).getText().toString());
        // The completed filter narrows the list to the 2 finished items, and the pending filter
        // then shows the other 3.
        screen.findViewById(R.id.ll_completed).performClick();
        assertEquals(2, rows(screen));
        screen.findViewById(R.id.ll_pending).performClick();
        assertEquals(3, rows(screen));
        // Pause and resume recount the header while the pending filter shows 3 rows; the text must
        // still match the one read before filtering, "out of 5".
        controller.pause().resume();
        assertEquals(counted, ((TextView) screen.findViewById(R.id.tv_item_no)).getText().toString());
    }

    @Test
    public void theModuleListOpensWithoutPercentagesModulesOrACourse() {
        CourseUtility course = HomeActivity.courseUtilities.get(0);
        // An empty percentage string on the first module must not stop the list from opening and
        // showing both modules.
        course.getModulesUtilityArrayList().get(0).setCompletion_per("");
        Intent intent = new Intent().putExtra("position", 0);
        ModuleListActivityNew modules = Robolectric.buildActivity(ModuleListActivityNew.class, intent).setup().get();
        assertEquals(2, ((RecyclerView) modules.findViewById(R.id.rv_mod)).getAdapter().getItemCount());
        // These builds drop the second module, blank a material percentage and finally null the
        // module list; finishing setup without throwing is the only check.
        course.getModulesUtilityArrayList().remove(1);
        course.getModulesUtilityArrayList().get(0).getMeterialUtilityArrayList().get(0).setCurrent_complete_per("");
        Robolectric.buildActivity(ModuleListActivityNew.class, intent).setup();
        course.setModulesUtilityArrayList(null);
        Robolectric.buildActivity(ModuleListActivityNew.class, intent).setup();
        // With no extras there is no position at all, and the screen must also survive pause, stop
        // and restart.
        Robolectric.buildActivity(ModuleListActivityNew.class).setup().pause().stop().restart();
    }

    @Test
    public void aCourseScreensRepeatingToastEndsWithIt() throws Exception {
        // The screen's repeating toast runs for organization 21, and destroying the screen must
        // cancel the timer field on BaseActivity; finally restores "1" so later tests see the
        // usual value.
        Constants.ORGANIZATION_ID = "21";
        try {
            ModuleListActivityNew modules = Robolectric.buildActivity(ModuleListActivityNew.class, new Intent().putExtra("position", 0)).setup().destroy().get();
            assertTrue(HomeActivityTest.cancelled(modules, com.torridor.newcode.newdes.activities.BaseActivity.class, "timer"));
        } finally {
            Constants.ORGANIZATION_ID = "1";
        }
    }

    @Test
    public void theGamePathHasABubblePerModuleThatOpensIt() {
        CourseUtility course = HomeActivity.courseUtilities.get(0);
        // Marks the first module fully complete before the screen builds; tapping the second
        // bubble must then open module 302.
        course.getModulesUtilityArrayList().get(0).setCompletion_per("100");
        Intent intent = new Intent().putExtra("course", course).putExtra("position", 0);
        GamificationMainActivity game = Robolectric.buildActivity(GamificationMainActivity.class, intent).setup().get();
        ZigZagLayout path = game.findViewById(R.id.layout_zigzag);
        // There is one bubble per module, labelled with its 1-based number, and the second sits to
        // the right of and below the first.
        assertEquals(2, path.getChildCount());
        assertEquals("2", ((TextView) path.getChildAt(1)).getText().toString());
        assertTrue(path.getChildAt(1).getLeft() > path.getChildAt(0).getLeft());
        assertTrue(path.getChildAt(1).getTop() > path.getChildAt(0).getTop());
        path.getChildAt(1).performClick();
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(ModuleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("302", next.getStringExtra("mod_id"));
    }

    @Test
    public void aSubModuleShowsOnlyItsOwnMaterials() {
        // A second account, whose course at position 1 holds module 305 with sub-module 1801, sees
        // only that sub-module's two materials.
        CourseData.signInAndLoad("meena@northwind.example", "meena123");
        Intent intent = new Intent().putExtra("position", 1).putExtra("mod_id", "305").putExtra("sub_mod_id", "1801");
        NewModuleActivity screen = Robolectric.buildActivity(ModuleActivity.class, intent).setup().get();
        assertEquals(2, rows(screen));
    }

    @Test
    public void theGameModuleListOpensAModule() {
        // The game list takes the whole course from the Intent; tapping row 1 starts the second
        // module, 302.
        GamificationMultiModuleActivity game = Robolectric.buildActivity(GamificationMultiModuleActivity.class,
                new Intent().putExtra("course", HomeActivity.courseUtilities.get(0))).setup().get();
        RecyclerView modules = game.findViewById(R.id.recyclerView);
        assertEquals(2, modules.getAdapter().getItemCount());
        modules.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("302", shadowOf(game).getNextStartedActivity().getStringExtra("mod_id"));
    }

    @Test
    public void aModuleRowShowsItsNameAndCompletion() {
        // A bare host activity holds a RecyclerView, so the adapter is checked outside its usual
        // screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        host.setContentView(list);
        list.setLayoutManager(new LinearLayoutManager(host));
        ModulesUtility module = HomeActivity.courseUtilities.get(0).getModulesUtilityArrayList().get(0);
        list.setAdapter(new MultiModuleAdapter(host, HomeActivity.courseUtilities.get(0).getModulesUtilityArrayList(), 0));
        // TmsTest.row measures and lays out the list so that row 0 exists.
        View row = TmsTest.row(list, 0);
        assertEquals("Getting Started", ((TextView) row.findViewById(R.id.moduleNameTxtView)).getText().toString());
        assertEquals(module.getCompletion_per(), ((TextView) row.findViewById(R.id.tv_progress)).getText().toString());
        // The percentage text must parse as an int, and the progress bar must hold that same
        // value.
        assertEquals(Integer.parseInt(module.getCompletion_per()), ((ProgressBar) row.findViewById(R.id.progressbar_module)).getProgress());
    }
}
