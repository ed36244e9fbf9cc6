package com.torridor.newcode.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.Notification_Utility;
import com.torridor.newcode.adapters.NotificationAdapter;
import com.torridor.newcode.utils.Utils;

/**
 * Lists the notifications that GETALL_NOTIFICATION last returned (WebServices.notificationUtilityArrayList).
 * The unread ones shown are recorded as read; "Clear all" deletes them all.
 */
public class NotificationActivity extends AppCompatActivity {

    private NotificationAdapter notificationAdapter;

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
        markNotificationsRead();
    }

    /**
     * Records the unread ones shown as read on this device (they stay bold for this visit);
     * HomeActivity's bell and the home screen's sync (FatchDataAsyncTask) send the recorded marks
     * with READ_NOTIFICATION and mark them READ in the list.
     */
    private void markNotificationsRead() {
        DataBase dataBase = DataBase.getInstance(this);
        for (Notification_Utility notification : WebServices.notificationUtilityArrayList) {
            if (!"READ".equalsIgnoreCase(notification.getSent_status())) {
                dataBase.addReadNotificationData(WebServices.mLoginUtility.getUser_id(),
                        notification.getNotification_id(), notification.getNotification_user_id());
            }
        }
    }
}
