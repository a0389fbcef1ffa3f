/*
 * When the daily alarm broadcast arrives, logs it and starts NotificationService, which does the
 * actual notification work; this receiver only hands off.
 */
package gartebex.telugunewspapers.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import gartebex.telugunewspapers.services.NotificationService;
import gartebex.telugunewspapers.utils.NewsLogs;

/**
 * Custom BroadcastReceiver class which runs when alarm triggered
 *
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        NewsLogs.i("AlarmReceiver");

        context.startService(new Intent(context, NotificationService.class));
    }
}
