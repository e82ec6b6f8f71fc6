/*
 * Restarts PostingService and LocationService after a boot broadcast when either is missing from
 * the running-service list. getTime carries the time the device was off into the stored "timer"
 * value. It reads what ShutDownReceiver left behind: the hour and minute in Constant, and the
 * close time saved through CommonManager. From these it rebuilds Constant.server_time_value, adds
 * the elapsed minutes to the timer string, writes it back and starts TimerService if it is not
 * running.
 */
package com.brivofen.velvirex.ecpl.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.services.PostingService;
import com.brivofen.velvirex.ecpl.services.TimerService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * onReceive starts PostingService and LocationService again when they are not running. getTime
 * adds the time the device was off to the stored timer.
 */
public class BootReceiver extends BroadcastReceiver {

	SharedPreferences pref;

	boolean is_login = false;

	@Override
	public void onReceive(Context context, Intent intent) {

		CommonMethods.prtMsg("The boot receiver method called :::::::::");

		// Each service is started only when its class name is missing from the running-service
		// list.
		if (!getServiceStatus(context))
			context.startService(new Intent(context, PostingService.class));
		if (!getServiceStatus1(context))
			context.startService(new Intent(context, LocationService.class));
	}

	/**
	 * Returns true only when PostingService's class name appears among the at most 20 services
	 * ActivityManager reports. An empty list, or a match beyond the twentieth entry, counts as not
	 * running.
	 */
	private boolean getServiceStatus(Context context) {
		ActivityManager manager = (ActivityManager) context
				.getApplicationContext().getSystemService(
						Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningSer = manager
				.getRunningServices(20);
		if (runningSer.size() > 0) {
			for (ActivityManager.RunningServiceInfo info : runningSer) {
				String serviceName = info.service.getClassName();
				if (serviceName.equals(PostingService.class.getName())) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Same check as getServiceStatus, but for LocationService, with the same 20-entry limit.
	 */
	private boolean getServiceStatus1(Context context) {
		ActivityManager manager = (ActivityManager) context
				.getApplicationContext().getSystemService(
						Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningSer = manager
				.getRunningServices(20);
		if (runningSer.size() > 0) {
			for (ActivityManager.RunningServiceInfo info : runningSer) {
				String serviceName = info.service.getClassName();
				if (serviceName.equals(LocationService.class.getName())) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

    /**
     * Same check for TimerService; getTime uses it to decide whether to start that service.
     */
    private boolean getServiceStatus2(Context context) {
        ActivityManager manager = (ActivityManager) context
                .getApplicationContext().getSystemService(
                        Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningSer = manager
                .getRunningServices(20);
        if (runningSer.size() > 0) {
            for (ActivityManager.RunningServiceInfo info : runningSer) {
                String serviceName = info.service.getClassName();
                if (serviceName.equals(TimerService.class.getName())) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

	public void getTime(Context co) {
		Date date = new Date();
		int hour = date.getHours();
		int minutes = date.getMinutes();
		int second = date.getSeconds();
		CommonMethods.prtMsg("Hour while gets started :::::" + hour
				+ "Minutes:::::" + minutes);

		// Per-field difference between the stored shutdown clock time and now. For example,
		// shutdown at 9:50 and start at 10:05 give new_hr -1 and new_min 45. Each is added to its
		// Constant base on its own, with no carry between minutes and hours.
		int new_hr = Constant.shut_down_hr - hour;
		int new_min = Constant.shut_down_min - minutes;

		CommonMethods.prtMsg("Alex time value in milliseconds while starting down ::"
						+ System.currentTimeMillis());
        Constant.server_time_value = String.valueOf(Constant.HOUR + new_hr)
                + ":" + String.valueOf(Constant.MINUTES + new_min)
                + ":00";
		// get the timer close time stored in database
		CommonManager commonManager = new CommonManager(co);
		long time_value = System.currentTimeMillis();
		long time_value2 = commonManager.getShutDownTime();

		Date dt1 = new Date(time_value);
		Date dt2 = new Date(time_value2);
		// Math.abs makes the result the same whichever timestamp is later. The integer division
		// below drops partial minutes, so 90500 ms counts as 1 minute.
		long diff = Math.abs(dt1.getTime() - dt2.getTime());
		System.out.println("The time diff is ::::" + diff);
		int min = (int) (diff / (60 * 1000));
		int time_hr = 0;
		int time_min = min;
		String time_value_db;

		// one hour or more, split the difference into hours and remaining minutes
		if (min >= 60) {
			// Exactly 60 minutes gives 1 h 0 min. Example: 135 min gives 2 h 15
			// min.
			time_hr = min / 60;
			time_min = min % 60;
		}

		// get the timer value in the database

		time_value_db = commonManager.getTime("timer");

		String str1 = time_value_db;
		// The stored timer must have at least two colon-separated numeric fields. Only hours and
		// minutes are used, any seconds are dropped, and the rewritten value always ends in ":00".
		String[] splitStr = str1.split(":");
		List<String> toppingsList = Arrays.asList(splitStr);
		String firstToppings = toppingsList.get(0);
		String secondToppings = toppingsList.get(1);

		// Minutes are carried into hours: 1:50 plus 0 h 20 min is stored as 2:10:00.
		Integer minute_value = Integer.parseInt(secondToppings) + time_min;
		Integer hour_value = Integer.parseInt(firstToppings) + time_hr + minute_value / 60;
		minute_value = minute_value % 60;

		String final_timer_value = hour_value.toString() + ":"
				+ minute_value.toString() + ":00";

		// update the timer value with the time difference added
		commonManager.UpdateTimerValue(final_timer_value, "timer");

		CommonMethods
				.prtMsg("The new time value after updated Db is ::::"
						+ final_timer_value);

        // start the timer service. if not started.
        if (!getServiceStatus2(co)) {
            Intent serviceIntent = new Intent(co, TimerService.class);
            co.startService(serviceIntent);
        }

	}
}
