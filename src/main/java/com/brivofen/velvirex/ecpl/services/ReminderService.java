package com.brivofen.velvirex.ecpl.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.velvirex.billing.MenuScreen;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

/**
 * Reminder run by TestActivity's repeating alarm once the day's cut-off hour has passed. Each run
 * posts the "time's up" notification; tapping it opens MenuScreen. Every run uses the same id,
 * so a new reminder replaces the one before it.
 */
public class ReminderService extends IntentService {

	public static final int REMINDER_ID = 1;

	public ReminderService() {
		super("ReminderService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		CommonMethods.prtMsg("Reminder service called ::::::::::");

		Intent notificationIntent = new Intent(this, MenuScreen.class);
		PendingIntent pi = PendingIntent.getActivity(this, 0, notificationIntent, 0);

		Notification.Builder mBuilder = new Notification.Builder(this);
		mBuilder.setAutoCancel(true);
		mBuilder.setContentTitle("It's about time");
		mBuilder.setContentText("Time's up");
		mBuilder.setTicker("Time's up");
		mBuilder.setSmallIcon(R.drawable.logo);
		mBuilder.setContentIntent(pi);

		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(REMINDER_ID, mBuilder.build());
	}
}
