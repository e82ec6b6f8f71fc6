/*
 * On each broadcast received, reads the current time and passes it, as a date and as milliseconds,
 * to CommonMethods.prtMsg; nothing else is done.
 */
package com.velvirex.billing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.util.Calendar;

public class TimeChanged extends BroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {
		Calendar c = Calendar.getInstance();

		CommonMethods.prtMsg("calendar time is:::::"+c.getTime()+"  "+c.getTimeInMillis());
	}
}
