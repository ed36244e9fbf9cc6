/*
 * Follows a tap on a course to the screen it opens. The first test walks through the home screen's
 * course list and a module list to a module's materials. The others edit the first course in the
 * stub's data, reload the courses with CourseData and call the tap handler Utility.selectItems
 * directly, then inspect the intent it starts.
 */
package com.torridor.newcode.activities;

import static com.RenvoZo.abslitpdlearning.SplashActivityTest.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.quiz.MainActivity;
import com.RenvoZo.utility.Utility;
import com.torridor.newcode.GamificationTemplate.activities.adapters.GamificationMainActivity;
import com.torridor.newcode.capsule.activities.IntroductionActivity;
import com.torridor.newcode.newdes.activities.ModuleListActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.WithServer;

@RunWith(RobolectricTestRunner.class)
public class CourseOpeningTest extends WithServer {
    @Test
    public void aCourseOnTheHomeScreenOpensItsModuleList() throws Exception {
        HomeActivity home = openHome("asha@northwind.example", "asha123");
        home.findViewById(R.id.iv_cour).performClick();
        // Running the main looper's pending tasks lets the course list show and lay out its rows.
        // Before that, the view holder lookup below can return null.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) home.findViewById(R.id.rv_course_view_all)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = MaterialsTest.nextStarted(home);
        assertEquals(ModuleListActivityNew.class.getName(), next.getComponent().getClassName());
        ModuleListActivityNew modules = Robolectric.buildActivity(ModuleListActivityNew.class, next).setup().get();
        RecyclerView list = modules.findViewById(R.id.rv_mod);
        // The first course has two modules, and tapping the second opens NewModuleActivity with
        // nine materials.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        NewModuleActivity materials = Robolectric.buildActivity(NewModuleActivity.class, MaterialsTest.nextStarted(modules)).setup().get();
        assertEquals(9, ((RecyclerView) materials.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** What a tap on the first course opens once the server gives that course the value. */
    Intent openFirstCourseWith(String field, String value) throws Exception {
        // The edit is made while holding the server's monitor, so it cannot interleave with other
        // code that locks the same object.
        synchronized (server) {
            // The change stays in the stub's data for the rest of the test, so later calls build
            // on it.
            server.db.getJSONArray("courses").getJSONObject(0).put(field, value);
        }
        // The courses are reloaded so the new value reaches HomeActivity.courseUtilities before
        // the tap.
        CourseData.signInAndLoad("asha@northwind.example", "asha123");
        Activity host = MaterialsTest.host();
        // Course 0 is tapped on a host activity, which records the intent that is read next.
        Utility.selectItems(host, HomeActivity.courseUtilities.get(0), 0, false);
        return MaterialsTest.nextStarted(host);
    }

    @Test
    public void gameSubCourseAndLinkCoursesOpenTheirOwnScreens() throws Exception {
        // The edits pile up. The second call still carries course_type Game yet opens the
        // sub-course list, so has_sub_courses Yes wins. The third still carries has_sub_courses
        // Yes, yet LINK opens ModuleActivity with is_link set.
        assertEquals(GamificationMainActivity.class.getName(), openFirstCourseWith("course_type", "Game").getComponent().getClassName());
        Intent subCourses = openFirstCourseWith("has_sub_courses", "Yes");
        assertEquals(SubCourseListingScreen.class.getName(), subCourses.getComponent().getClassName());
        SubCourseListingScreen screen = Robolectric.buildActivity(SubCourseListingScreen.class, subCourses).setup().get();
        assertEquals("Product Basics", ((TextView) screen.findViewById(R.id.tv_sub_course_title)).getText().toString());
        Intent link = openFirstCourseWith("course_type", "LINK");
        assertEquals(ModuleActivity.class.getName(), link.getComponent().getClassName());
        assertTrue(link.getBooleanExtra("is_link", false));
    }

    @Test
    public void aCapsuleCourseOpensTheIntroductionOfItsFirstModuleWhoseMaterialsOpen() throws Exception {
        // A CAPSULE course opens IntroductionActivity for its first module, Getting Started, which
        // lists five materials; tapping the third opens the quiz MainActivity.
        Intent capsule = openFirstCourseWith("course_type", "CAPSULE");
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class, capsule).setup().get();
        assertEquals("Getting Started", ((TextView) intro.findViewById(R.id.tv_intro_module)).getText().toString());
        RecyclerView materials = intro.findViewById(R.id.rv_intro_materials);
        assertEquals(5, materials.getAdapter().getItemCount());
        materials.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
