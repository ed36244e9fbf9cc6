/*
 * Drives the password reset screen against the server stub after Asha signs in. submit fills both
 * fields, clicks the button and waits for the toast each outcome shows. Each test then reads the
 * outcome from that toast, from whether the screen is finishing, from the password in the stub's
 * data and from the login answers kept in DataBase.
 */
package com.torridor.home;

import static com.RenvoZo.abslitpdlearning.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.RenvoZo.R;
import com.RenvoZo.abslitpdlearning.SplashActivityTest;
import com.RenvoZo.database.DataBase;
import com.torridor.newcode.utils.APIUtility;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stub.server.WithServer;

@RunWith(RobolectricTestRunner.class)
public class Reset_Password_ActivityTest extends WithServer {
    /**
     * Asha is the first seed user; serverPassword checks this before reading her row.
     */
    private static final String EMAIL = "asha@northwind.example";
    private DataBase dataBase;

    @Before
    public void signIn() throws Exception {
        // the sign-in form also stores the login answer under the password
        assertNotNull(SplashActivityTest.signIn(EMAIL, "asha123"));
        // The database is fetched after sign-in, so the tests see the login answer that the
        // sign-in stored.
        dataBase = DataBase.getInstance(RuntimeEnvironment.getApplication());
    }

    private String serverPassword() throws Exception {
        // Row 0 of users is read straight from the stub's data, so the test sees what the server
        // saved rather than what the app holds.
        JSONObject asha = server.db.getJSONArray("users").getJSONObject(0);
        assertEquals(EMAIL, asha.getString("email"));
        return asha.getString("password");
    }

    /** Submits the form and returns the screen once it has answered with a toast. */
    private Reset_Password_Activity submit(String newPassword, String confirmPassword) throws Exception {
        // Each submit builds a new screen, so no field text or state carries over between the
        // forms in the loop below.
        final Reset_Password_Activity screen = Robolectric.setupActivity(Reset_Password_Activity.class);
        ((EditText) screen.findViewById(R.id.new_pass_edit_text)).setText(newPassword);
        ((EditText) screen.findViewById(R.id.confirm_pass_edit_text)).setText(confirmPassword);
        // The toast is cleared before the click so the wait below ends on this click's toast, not
        // one left from an earlier submit.
        ShadowToast.reset();
        screen.findViewById(R.id.reset_pass_button).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        return screen;
    }

    @Test
    public void aNewPasswordIsSentStoredAndAnnounced() throws Exception {
        // Success changes the server password and closes the screen. It also leaves the stored
        // login answer under secret7 and none under asha123.
        Reset_Password_Activity screen = submit("secret7", "secret7");
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("secret7", serverPassword());
        assertFalse(dataBase.getLoginData(EMAIL, "secret7").isEmpty());
        assertTrue(dataBase.getLoginData(EMAIL, "asha123").isEmpty());
    }

    @Test
    public void eachRefusedFormSaysWhyAndSendsNothing() throws Exception {
        // Each row holds the new password, the confirmation and the expected toast. The third row
        // refuses five characters, against the six the message asks for.
        String[][] forms = {
                {"", "secret7", "Please enter New Password"},
                {"secret7", "", "Please enter Confirm Password"},
                {"abc12", "abc12", "The Password should be at least 6 characters long!"},
                {"secret7", "secret8", "Confirm Password should be same as the New Password"}};
        for (String[] form : forms) {
            assertFalse(submit(form[0], form[1]).isFinishing());
            assertEquals(form[2], ShadowToast.getTextOfLatestToast());
        }
        // This extra screen only supplies a Context for reaching the ConnectivityManager. The null
        // active network it sets also holds for the screen that submit opens next.
        Context context = Robolectric.setupActivity(Reset_Password_Activity.class);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(submit("secret7", "secret7").isFinishing());
        assertEquals("No connectivity! Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        // None of the refused forms reached the server, so the seed password is unchanged.
        assertEquals("asha123", serverPassword());
    }

    @Test
    public void aRefusalOfTheServerIsShownAndTheStoredPasswordKept() throws Exception {
        // The expired session token makes the server refuse the change. The screen stays open and
        // the stored login answer for asha123 is kept.
        APIUtility.SESSION = "expired";
        Reset_Password_Activity screen = submit("secret7", "secret7");
        assertEquals("Your session has expired. Please sign in again.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("asha123", serverPassword());
        assertFalse(dataBase.getLoginData(EMAIL, "asha123").isEmpty());
    }

    @Test
    public void bothBackControlsCloseTheScreen() {
        // Each back control is clicked on its own new screen and must finish it.
        for (int id : new int[]{R.id.go_back, R.id.back}) {
            Reset_Password_Activity screen = Robolectric.setupActivity(Reset_Password_Activity.class);
            screen.findViewById(id).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
