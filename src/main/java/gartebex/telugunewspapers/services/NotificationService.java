/*
 * Each start posts one notification under NOTIFICATION_ID, taps of which launch MainActivity, and
 * then stops the service. Auto-cancel removes the notification when it is tapped.
 */
package gartebex.telugunewspapers.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import gartebex.telugunewspapers.MainActivity;
import gartebex.telugunewspapers.R;

/**
 * Posts the daily notification, whose tap opens MainActivity, then stops itself.
 */
public class NotificationService extends Service {

    /**
     * The same id on every post, so a new notification replaces one still showing.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), 0);

        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();

        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(NOTIFICATION_ID, notification);

        // The notification stays after the service stops, because it belongs to
        // NotificationManager.
        stopSelf();
        // If the process is killed, the system does not restart the service to post again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported.
        return null;
    }
}
