package com.torridor.newcode.activities;

import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.torridor.newcode.utils.APIUtility;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stub.server.WithServer;

/** Signs a seed user in and loads the user's courses, with their progress, as the home screen holds them. */
class CourseData {
    static void signInAndLoad(String email, String password) {
        WebServices webServices = new WebServices();
        WithServer.signedIn(email, password);
        ArrayList<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
        pairs.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
        HomeActivity.courseUtilities.clear();
        HomeActivity.courseUtilities.addAll(webServices.getAssignCourseData(webServices.callServices(pairs, APIUtility.AssignGadget)));
        DataBase dataBase = DataBase.getInstance(RuntimeEnvironment.application);
        dataBase.addReadResponseData(WebServices.mLoginUtility.getUser_id(), webServices.callServices(pairs, APIUtility.GETREADRESPONSE));
        webServices.setProgress(dataBase, "", true);
    }
}
