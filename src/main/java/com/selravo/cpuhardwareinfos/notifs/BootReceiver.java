/*
 * Reschedules the reminder notification on any broadcast it receives, since AlarmManager alarms
 * are cleared when the device restarts.
 */
package com.selravo.cpuhardwareinfos.notifs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        UtilNotifs.scheduleNotif(context);
    }

}
