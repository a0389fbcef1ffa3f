/*
 * After the device finishes booting, schedules a repeating daily broadcast to AlarmReceiver at
 * 8:00 AM local time. This is needed because AlarmManager alarms are cleared on reboot. The first
 * trigger is today at 8:00 if that time has not passed yet, otherwise tomorrow at 8:00.
 */
package gartebex.telugunewspapers.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import gartebex.telugunewspapers.utils.AppConstants;

/**
 * BroadCastReceiver is called when user restart the phone or android system boots
 * Used to create alarm for daily notification once phone restarts
 *
 */
public class DeviceBootReceiver extends BroadcastReceiver implements AppConstants {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any other broadcast action leaves the alarms unchanged.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {

            final AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);

            // The request code and intent are the same on every boot, so the same PendingIntent is
            // found each time, and setRepeating replaces the earlier alarm instead of adding a
            // second one.
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, AlarmReceiver.class), 0);

            // Set the alarm here.

            Calendar alarmTime = Calendar.getInstance();
            Calendar now = Calendar.getInstance();

            // HOUR is the 12-hour field; combined with AM_PM set to AM, it gives 08:00.
            // Milliseconds are not reset and keep the current value.
            alarmTime.set(Calendar.HOUR, 8);
            alarmTime.set(Calendar.MINUTE, 0);
            alarmTime.set(Calendar.SECOND, 0);
            alarmTime.set(Calendar.AM_PM, Calendar.AM);

            long created = alarmTime.getTimeInMillis();

            // Example: a boot at 07:30 schedules today at 08:00, while a boot at 09:15 moves the
            // first trigger to 08:00 tomorrow. RTC does not wake the device, so a trigger while
            // asleep fires on the next wake.
            if (created >= now.getTimeInMillis()) {
                alarmManager.setRepeating(AlarmManager.RTC,
                        alarmTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
            } else {
                alarmTime.add(Calendar.DATE, 1);
                alarmManager.setRepeating(AlarmManager.RTC,
                        alarmTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
            }
        }
    }
}
