/*
 * Starts LocationService each time its alarm broadcast arrives. Any exception thrown while
 * starting the service is caught and only written to the log, so a failed start is not retried
 * here.
 */
package com.brivofen.velvirex.ecpl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

public class LocationAlarmReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            CommonMethods.prtMsg("Alex alarm manager testing :::::::::::::::::::");

            Intent service = new Intent(context, LocationService.class);
            context.startService(service);
        } catch (Exception e) {
            CommonMethods.prtMsg("calling Service::::::::::::  kgjhf " + e.toString());
        }
    }

}
