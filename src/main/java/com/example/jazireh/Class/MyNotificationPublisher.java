/*
 * On each broadcast it makes sure the "10001" channel exists, then posts the Notification carried
 * in the intent, if there is one, under the id the intent gives.
 */
package com.example.jazireh.Class;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Receives the reminder alarms set by NotificationHelper.scheduleAlarm and posts the notification
 * they carry ("notification", under the id "notification-id") on channel "10001".
 */
public class MyNotificationPublisher extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8 (API 26); creating one that already exists does not add a
        // second, so doing it on every broadcast is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("10001", "یادآور", NotificationManager.IMPORTANCE_HIGH));
        }
        Notification notification = intent.getParcelableExtra("notification");
        // An intent without a notification posts nothing; a missing id defaults to 0, so such
        // posts replace one another.
        if (notification != null) {
            manager.notify(intent.getIntExtra("notification-id", 0), notification);
        }
    }
}
