/*
 * Brings HomeActivity's static course list and the stored read responses into the state the home
 * screen reaches after login, without opening any screen. Tests can then call course handlers
 * directly. The steps run in a fixed order: sign in, replace the courses, store the read
 * responses, then compute progress from the database.
 */
package com.torridor.newcode.activities;

import static org.junit.Assert.assertTrue;

import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.torridor.newcode.utils.APIUtility;

import org.apache.http.NameValuePair;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stub.server.WithServer;

/** Signs a seed user in and loads the user's courses, with their progress, as the home screen holds them. */
class CourseData {
    static void signInAndLoad(String email, String password) {
        WebServices webServices = new WebServices();
        assertTrue(WithServer.signedIn(email, password));
        // userPairs is taken after sign-in, so both requests carry the signed-in user.
        ArrayList<NameValuePair> pairs = WebServices.userPairs();
        // The list is static, so it is cleared before refilling; otherwise repeated calls would
        // append the same courses again.
        HomeActivity.courseUtilities.clear();
        HomeActivity.courseUtilities.addAll(webServices.getAssignCourseData(webServices.callServices(pairs, APIUtility.AssignGadget)));
        DataBase dataBase = DataBase.getInstance(RuntimeEnvironment.application);
        // Read responses are stored under the user's id before setProgress, which is handed this
        // database.
        dataBase.addReadResponseData(WebServices.mLoginUtility.getUser_id(), webServices.callServices(pairs, APIUtility.GETREADRESPONSE));
        webServices.setProgress(dataBase, "", true);
    }
}
