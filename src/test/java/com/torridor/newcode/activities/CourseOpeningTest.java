package com.torridor.newcode.activities;

import static com.RenvoZo.abslitpdlearning.SplashActivityTest.openHome;
import static com.RenvoZo.abslitpdlearning.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.RenvoZo.R;
import com.RenvoZo.play_video.Link_Activity;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.Utility;
import com.torridor.newcode.GamificationTemplate.activities.adapters.GamificationMainActivity;
import com.torridor.newcode.newdes.activities.ModuleListActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stub.server.WithServer;

@RunWith(RobolectricTestRunner.class)
public class CourseOpeningTest extends WithServer {
    @Test
    public void aCourseOnTheHomeScreenOpensItsModuleList() throws Exception {
        final HomeActivity home = openHome("asha@northwind.example", "asha123");
        // what a tap on the course's row does (CourseAdapter)
        Utility.selectItems(home, HomeActivity.courseUtilities.get(0), 0, false);
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return (next[0] = shadowOf(home).getNextStartedActivity()) != null;
            }
        });
        assertEquals(ModuleListActivityNew.class.getName(), next[0].getComponent().getClassName());
        ModuleListActivityNew modules = Robolectric.buildActivity(ModuleListActivityNew.class, next[0]).setup().get();
        RecyclerView list = modules.findViewById(R.id.rv_mod);
        assertEquals(2, list.getAdapter().getItemCount());
        final ModuleListActivityNew screen = modules;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return (next[0] = shadowOf(screen).getNextStartedActivity()) != null;
            }
        });
        NewModuleActivity materials = Robolectric.buildActivity(NewModuleActivity.class, next[0]).setup().get();
        assertEquals(9, ((RecyclerView) materials.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aGameCourseOpensItsPath() throws Exception {
        CourseData.signInAndLoad("asha@northwind.example", "asha123");
        CourseUtility course = HomeActivity.courseUtilities.get(0);
        course.setCourse_type("Game");
        final Activity host = Robolectric.buildActivity(Link_Activity.class).setup().get();
        Utility.selectItems(host, course, 0, false);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(host).peekNextStartedActivity() != null;
            }
        });
        assertEquals(GamificationMainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
