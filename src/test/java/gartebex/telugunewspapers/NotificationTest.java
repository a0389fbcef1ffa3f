package gartebex.telugunewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import gartebex.telugunewspapers.services.NotificationService;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private final TimeZone timeZone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(timeZone);
    }

    /** Boots the device when the local clock reads hour:30 and returns the alarm it sets. */
    private ShadowAlarmManager.ScheduledAlarm bootAt(int hour) {
        long day = 24 * 3600_000L;
        long offset = Math.floorMod((hour * 60 + 30) * 60_000L - System.currentTimeMillis() % day, day);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "Test"));

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        TestScreens.idle();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        return alarm;
    }

    /** The alarm's first trigger falls at 08:00, local time, daysAhead days from today. */
    private void assertEightOClock(ShadowAlarmManager.ScheduledAlarm alarm, int daysAhead) {
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        assertEquals(day.get(Calendar.DAY_OF_YEAR), trigger.get(Calendar.DAY_OF_YEAR));
        assertEquals(8, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, trigger.get(Calendar.MINUTE));
    }

    @Test
    public void bootAfterEightSetsTomorrowsAlarmWhichPostsTheNotification() {
        ShadowAlarmManager.ScheduledAlarm alarm = bootAt(9);
        assertEightOClock(alarm, 1);

        app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        TestScreens.idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());

        ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class, service);
        controller.create().startCommand(0, 1);
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void bootBeforeEightSetsTodaysAlarm() {
        assertEightOClock(bootAt(7), 0);
    }
}
