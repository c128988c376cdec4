/*
 * Checks the reminder chain. Starting MainActivity schedules one alarm some days ahead; firing it
 * posts a notification titled with the app name that opens MainActivity. A boot broadcast
 * schedules an alarm only when none is pending.
 */
package com.selravo.cpuhardwareinfos.notifs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.selravo.cpuhardwareinfos.R;
import com.selravo.cpuhardwareinfos.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilNotifsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /**
     * sendBroadcast only queues the intent. Idling the main looper delivers it before the test
     * reads the alarms.
     */
    private void bootCompleted() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startSchedulesAReminderThatPostsANotificationOpeningTheApp() throws Exception {
        Robolectric.setupActivity(MainActivity.class);

        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // The trigger time is read in the system zone, so the day and hour checks use local time.
        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(scheduled.get(0).triggerAtTime), ZoneId.systemDefault());
        long days = ChronoUnit.DAYS.between(LocalDate.now(), at.toLocalDate());
        // Accepts 4 to 8 days ahead, an hour among 10, 11, 17, 18 and 19, and minute 5.
        assertTrue(at.toString(), days >= 4 && days <= 8);
        assertTrue(at.toString(), Arrays.asList(10, 11, 17, 18, 19).contains(at.getHour()));
        assertEquals(5, at.getMinute());

        // Sending the alarm's pending intent directly delivers what the alarm would, and idling
        // then runs the receiver.
        scheduled.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notif_message), notification.extras.getString(Notification.EXTRA_TEXT));
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        // The last saved intent is the one whose activity ends up on top, and it must be
        // MainActivity.
        assertEquals(MainActivity.class.getName(), tap[tap.length - 1].getComponent().getClassName());
    }

    @Test
    public void bootSchedulesOnlyWhenNoReminderIsPending() {
        bootCompleted();
        assertEquals(1, alarms.getScheduledAlarms().size());
        long at = alarms.getScheduledAlarms().get(0).triggerAtTime;

        // A second boot and an activity start both find the pending alarm, so there is still one
        // alarm and its trigger time has not moved later.
        bootCompleted();
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(at, alarms.getScheduledAlarms().get(0).triggerAtTime);
    }
}
