/*
 * Provides a logging prefix for the billing module and schedules a repeating broadcast to
 * SyncReceiver. The constructor builds one PendingIntent that the start, logout and 10:30 methods
 * reuse for their alarms. Because every schedule uses that same PendingIntent, a newly set alarm
 * replaces any earlier one from this intent, and cancel stops whichever schedule was set last.
 */
package com.velvirex.billing.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.velvirex.billing.receiver.SyncReceiver;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.util.Calendar;

public class BillingCommonMethods {

    Context context;
    private PendingIntent pendingIntent;

    /**
     * Adds a fixed billing prefix to each message, then passes it to the shared logger.
     */
    public static void prtMsg(String msg) {
        CommonMethods.prtMsg("Billing & Inventory ::::::::::::::" + msg);
    }

    public BillingCommonMethods (Context c)
    {
        context = c;
        CommonMethods.prtMsg(" logoutstart  Alarm start constructor method called ::::::::::");
        Intent alarmIntent = new Intent(context, SyncReceiver.class);
        // Request code 0 and flags 0 with the same receiver intent always match the same
        // broadcast, so alarms set from another instance also land on this PendingIntent.
        pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
    }

    public void start(){
        CommonMethods.prtMsg("logoutstart Alarm start method called ::::::::::");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // 7,200,000 ms is two hours. The first broadcast is due right away, at the current time.
        long interval = 7200000;
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,  calendar.getTimeInMillis(), interval, pendingIntent);

     }
    public void logoutstart() {
        CommonMethods.prtMsg("logoutstart Alarm start method called ::::::::::");
        // The trigger is set to 23:30:00 today. If that time has already passed, AlarmManager
        // fires it at once and then repeats from there.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);

            AlarmManager am=( AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // 1000*60*60*24 is 86,400,000 ms, which is one day.
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),1000*60*60*24, pendingIntent);

    }
    public void cancel() {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context
                .ALARM_SERVICE);
        // Removes any alarm that matches this PendingIntent, whichever start method set it.
        manager.cancel(pendingIntent);
    }

    public void startAt10() {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context
                .ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 30);
        // 1,200,000 ms is 20 minutes. The first trigger is 10:30 today, keeping the current
        // second. If 10:30 has already passed, the alarm fires at once.
        long interval = 1000 * 60 * 20;
        manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                interval, pendingIntent);


    }
}
