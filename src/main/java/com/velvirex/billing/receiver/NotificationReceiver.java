/*
 * Reacts to a broadcast by checking network state; when the device has no active or connecting
 * network, it posts an ongoing reminder notification that opens the menu screen when tapped. The
 * broadcast's long id extra becomes the notification id, so repeated broadcasts with the same id
 * replace one notification instead of stacking. onReceive stores the context in a field before
 * calling isOnline, which reads that field, so calling isOnline on a fresh instance would throw on
 * the null context.
 */
package com.velvirex.billing.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hp.mss.hpprint.R;
import com.velvirex.billing.MenuScreen;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

public class NotificationReceiver extends BroadcastReceiver
{

	PendingIntent pi;
	Context context;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Defaults to 0 when the extra is absent; the later int cast keeps only the low 32 bits of
		// larger values.
		long id = intent.getLongExtra("id", 0);
		String msg = intent.getStringExtra("msg");
		CommonMethods.prtMsg("Notification magr callled ::::::::::::::;;");
		this.context = context;

		/*********** to check is the phone is on online or offline ***********/

		if (!isOnline())
		{
			CommonMethods.prtMsg(" method in NotificationReceiver is called :::::::::");
			new Notification(R.drawable.ic_launcher, msg, System.currentTimeMillis());

			Intent notificationIntent = new Intent(context, MenuScreen.class);
			PendingIntent pi = PendingIntent.getActivity(context, 0, notificationIntent, 0);

			 Notification.Builder mBuilder = new Notification.Builder(context);
			     mBuilder.setAutoCancel(true);
			     mBuilder.setContentTitle("It's about time");
			     mBuilder.setContentText("Pls come on online");
			     mBuilder.setTicker("Pls come on online");
			     mBuilder.setSmallIcon(com.brivofen.wifin.BillEASY.R.drawable.logo);
			     mBuilder.setPriority(1);
			     mBuilder.setContentIntent(pi);
			     // Ongoing, so the user cannot swipe it away; tapping it clears it through the
			     // auto-cancel set above.
			     mBuilder.setOngoing(true);
			     mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
			     
			     NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			     nm.notify((int)id,mBuilder.build());
			     
		}
		else
		{
			CommonMethods.prtMsg("you came to online ::::::::::::::");
		}

	}

	public boolean isOnline()
	{
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A network that is still connecting counts as online, so no notice is posted while a link
		// is coming up.
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

}
