/*
 * Schedules a one-off reminder notification a few days ahead through AlarmManager, unless one is
 * already pending. scheduleNotif picks the time. scheduleNotificationIfNotSet checks for an
 * existing PendingIntent. scheduleNotification builds the notification and sets an alarm whose
 * broadcast carries it to NotifPublisher. The check and the alarm must use the same component and
 * request code 0, or the check never finds the pending alarm.
 */
package com.selravo.cpuhardwareinfos.notifs;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.selravo.cpuhardwareinfos.R;
import com.selravo.cpuhardwareinfos.activities.MainActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class UtilNotifs {

    /**
     * Day offsets and hours of day; scheduleNotif draws one of each, uniformly at random.
     */
    private static final int[] DAYS = new int[] {4, 5, 6, 7, 8};
    private static final int[] HOURS = new int[] {10, 11, 17, 18, 19};

    private static final Random RANDOM = new Random();

    private static int randomDays() {
        return DAYS[RANDOM.nextInt(DAYS.length)];
    }

    private static int randomHours() {
        return HOURS[RANDOM.nextInt(HOURS.length)];
    }

    /**
     * Example: now is Monday 14:30:12 and the draws are 5 days and hour 18, giving Saturday
     * 18:05:12. Seconds and milliseconds are kept from the current time. Because the day offset is
     * at least 4, the result is always in the future, whatever hour is drawn.
     */
    public static void scheduleNotif(Context ctx) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        calendar.add(Calendar.DATE, randomDays());

        calendar.set(Calendar.HOUR_OF_DAY, randomHours());

        calendar.set(Calendar.MINUTE, 5);

        scheduleNotificationIfNotSet(ctx, ctx.getString(R.string.notif_message), calendar.getTimeInMillis());
    }

    public static void scheduleNotificationIfNotSet(Context context, String notif, long notify_time) {
        Intent intent = new Intent(context, NotifPublisher.class);
        // FLAG_NO_CREATE returns null instead of creating one when no matching PendingIntent
        // exists. Matching ignores extras, so any pending alarm for NotifPublisher with request
        // code 0 counts as set.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE);
        boolean alarmUp = (pendingIntent != null);

        if (!alarmUp) {
            scheduleNotification(context, notif, notify_time);
        }
    }

    public static void scheduleNotification(Context context, String notif, long notify_time) {
        scheduleNotification(context, createNotification(context, notif), notify_time);
    }

    public static void scheduleNotification(Context context, Notification notification, long notify_time) {
        Intent notificationIntent = new Intent(context, NotifPublisher.class);
        notificationIntent.putExtra(NotifPublisher.NOTIFICATION_ID, 1);
        notificationIntent.putExtra(NotifPublisher.NOTIFICATION, notification);
        // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent but replaces its extras
        // with this notification and id.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device at that time; setting the
        // same PendingIntent again replaces the earlier alarm.
        alarmManager.set(AlarmManager.RTC_WAKEUP, notify_time, pendingIntent);
    }

    public static Notification createNotification(Context context, String notif) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(notif);
        builder.setSmallIcon(R.drawable.ic_launcher);

        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds MainActivity's declared parent activities, so Back from the opened screen follows
        // that hierarchy.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(mainIntent);

        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(resultPendingIntent);
        // The notification is dismissed when the user taps it.
        builder.setAutoCancel(true);

        return builder.build();
    }
}
