package com.RenvoZo.abslitpdlearning;

import static com.RenvoZo.abslitpdlearning.SplashActivityTest.openHome;
import static com.RenvoZo.abslitpdlearning.SplashActivityTest.waitFor;

import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stub.server.WithServer;

/**
 * The README's start command (not part of the test suite): runs the app under Robolectric from
 * SplashActivity against the server stand-in, signs in as a seed user (-Duser.email,
 * -Duser.password; Asha by default) and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends WithServer {

    @Test
    public void start() throws Exception {
        final HomeActivity home = openHome(System.getProperty("user.email", "asha@northwind.example"),
                System.getProperty("user.password", "asha123"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !home.modulesUtilityArrayList.isEmpty();
            }
        });
        System.out.println("== Home screen of " + server.getBaseUrl());
        System.out.println(((TextView) home.findViewById(R.id.tv_profile_name)).getText());
        System.out.println(((TextView) home.findViewById(R.id.tv_description)).getText());
        System.out.println("Courses:");
        for (CourseUtility course : HomeActivity.courseUtilities) {
            System.out.println("  " + course.getCourse_name() + " (" + course.getCompletion_per() + "% finished)");
        }
        System.out.println("Recently added modules:");
        for (ModulesUtility module : home.modulesUtilityArrayList) {
            System.out.println("  " + module.getModule_name());
        }
    }
}
