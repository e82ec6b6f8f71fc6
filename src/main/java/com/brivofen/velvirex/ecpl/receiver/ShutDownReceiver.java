/*
 * Reacts to a shutdown broadcast by saving what BootReceiver.getTime later needs. It keeps the
 * current hour and minute in Constant. Through CommonManager it stores the current epoch
 * milliseconds as the close time, and stores TimerService.TIMER_VALUE as the "timer" value.
 */
package com.brivofen.velvirex.ecpl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.services.TimerService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.util.Date;

public class ShutDownReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        CommonMethods.prtMsg("ShutDown receiver method called :::::::::::");

        getTime(context);
    }

    public void getTime(Context co) {
        Date date = new Date();
        int hour = date.getHours();
        int minutes = date.getMinutes();
        int second = date.getSeconds();

        // Kept only in the static Constant fields, not in the database.
        Constant.shut_down_hr = hour;
        Constant.shut_down_min = minutes;

        CommonMethods.prtMsg("Hour while shutting down :::::" + hour + "Minutes:::::" + minutes);

        //Save the shut down time into database
        CommonManager commonManager = new CommonManager(co);
        commonManager.UpdateTimerCloseValue(System.currentTimeMillis());
        // ":00" is appended as a seconds field. BootReceiver.getTime reads back only the first two
        // colon-separated fields.
        commonManager.UpdateTimerValue(TimerService.TIMER_VALUE + ":00", "timer");

        CommonMethods.prtMsg("Alex time value in milliseconds while shutting down ::"
                + System.currentTimeMillis());


    }
}
