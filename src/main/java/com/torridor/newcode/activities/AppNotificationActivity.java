package com.torridor.newcode.activities;

import android.widget.Toast;

import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.nomination.networks.api.BaseApiCall;
import com.RenvoZo.nomination.networks.api.ErrorModel;
import com.RenvoZo.nomination.networks.apiCalls.GenericApiCall;
import com.torridor.newcode.utils.APIUtility;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

/**
 * The notification list opened from the home screen's tab bar: it first fetches the
 * notifications itself (GETALL_NOTIFICATION, cached as "Notifications"), then shows them as
 * NotificationActivity does.
 */
public class AppNotificationActivity extends NotificationActivity {

    @Override
    protected void loadNotifications() {
        final WebServices webServices = new WebServices();
        final DataBase dataBase = DataBase.getInstance(this);
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
        params.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
        params.add(new BasicNameValuePair("push_token", "Android"));
        params.add(new BasicNameValuePair("device_type", "Android"));
        params.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
        params.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
        params.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
        params.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
        params.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
        new GenericApiCall(this, APIUtility.GETALL_NOTIFICATION, params, new BaseApiCall.OnApiCallCompleteListener() {
            @Override
            public void onSuccess(Object success) {
                if (webServices.isValid((String) success)) {
                    if (dataBase.isData(WebServices.mLoginUtility.getUser_id(), "Notifications"))
                        dataBase.addNotificationData(WebServices.mLoginUtility.getUser_id(), (String) success);
                    else
                        dataBase.updateNotificationData(WebServices.mLoginUtility.getUser_id(), (String) success);
                    webServices.getAllNotification((String) success);
                    notificationAdapter.notifyDataSetChanged();
                    markNotificationsRead();
                }
            }

            @Override
            public void onError(ErrorModel error) {
                Toast.makeText(AppNotificationActivity.this, error.getErrorDescription(), Toast.LENGTH_SHORT).show();
            }
        }).execute();
    }
}
