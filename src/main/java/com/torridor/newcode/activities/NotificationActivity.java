package com.torridor.newcode.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.utility.Notification_Utility;
import com.torridor.newcode.adapters.NotificationAdapter;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the notifications that GETALL_NOTIFICATION last returned (WebServices.notificationUtilityArrayList).
 * The unread ones shown are marked READ on the server; "Clear all" deletes them all.
 */
public class NotificationActivity extends AppCompatActivity {

    protected NotificationAdapter notificationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        RecyclerView rvNotification = findViewById(R.id.rv_notification);
        rvNotification.setLayoutManager(new LinearLayoutManager(this));
        notificationAdapter = new NotificationAdapter(this, WebServices.notificationUtilityArrayList);
        rvNotification.setAdapter(notificationAdapter);
        findViewById(R.id.tv_clear_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.deleteAllNotification(NotificationActivity.this, notificationAdapter);
            }
        });
        loadNotifications();
    }

    protected void loadNotifications() {
        markNotificationsRead();
    }

    protected void markNotificationsRead() {
        final ArrayList<Notification_Utility> unread = new ArrayList<>();
        for (Notification_Utility notification : WebServices.notificationUtilityArrayList) {
            if (!"READ".equalsIgnoreCase(notification.getSent_status())) {
                unread.add(notification);
            }
        }
        if (unread.isEmpty() || !WebServices.isNetworkAvailable(this)) {
            return;
        }
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (WebServices.DEVICE_ERRORMSG.equalsIgnoreCase("INVALID_SESSION")) {
                    Utils.callInvalidSession(NotificationActivity.this, APIUtility.READ_NOTIFICATION);
                } else if (msg.what == 1) {
                    for (Notification_Utility notification : unread) {
                        notification.setSent_status("READ");
                    }
                    notificationAdapter.notifyDataSetChanged();
                }
            }
        };
        new Thread() {
            @Override
            public void run() {
                String ids = "";
                for (int i = 0; i < unread.size(); i++) {
                    ids += (i == 0 ? "" : ",") + unread.get(i).getNotification_user_id();
                }
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                params.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
                params.add(new BasicNameValuePair("notification_user_id", ids));
                params.add(new BasicNameValuePair("notification_id", ""));
                params.add(new BasicNameValuePair("push_token", "Android"));
                params.add(new BasicNameValuePair("device_type", "Android"));
                params.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                params.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                params.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
                params.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
                params.add(new BasicNameValuePair("sent_status", "READ"));
                WebServices webServices = new WebServices();
                String response = webServices.getLogin(params, APIUtility.READ_NOTIFICATION);
                handler.sendEmptyMessage(webServices.isValid(response) ? 1 : 0);
            }
        }.start();
    }
}
