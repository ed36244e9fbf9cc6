package com.torridor.newcode.activities;

/**
 * The notification list opened from the home screen's tab bar: the notifications that the home
 * screen fetched (GETALL_NOTIFICATION), shown as NotificationActivity does.
 */
public class AppNotificationActivity extends NotificationActivity {
}
