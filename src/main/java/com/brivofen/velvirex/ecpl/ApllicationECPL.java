/*
 * Application subclass that sets up process-wide work at start and drives the in-app update
 * prompt. onCreate registers a local receiver for the APK_UPDATER action and builds the location
 * service. Before API 23 it only warns offline users about a stored pending update; from API 23 it
 * queues the update job. It then schedules a repeating location alarm if none exists.
 * checkNewApp_Version shows a system-level dialog when a newer version is found; if the user is
 * logged in, pressing Update logs them out first, and the later APK_UPDATER broadcast opens the
 * stored link through mMessageReceiver.
 */
package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.brivofen.velvirex.ecpl.receiver.LocationAlarmReceiver;
import com.brivofen.velvirex.ecpl.receiver.NetworkReceiver;
import com.brivofen.velvirex.ecpl.services.ApkUpdateService;
import com.brivofen.velvirex.ecpl.services.FusedLocationService;
import com.brivofen.velvirex.ecpl.services.LogoutService;
import com.brivofen.velvirex.ecpl.utils.CheckNewAppVersion;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;

public class ApllicationECPL extends MultiDexApplication {
	
    public static Activity fa;
    /**
     * Set to the application object in onCreate and static, so code without a Context can reach
     * one; it is null until onCreate has run.
     */
    public static Context mGlobalContext = null;
    AnimationDrawable circleAnimation;
    ImageView ime_perloader;
    boolean json_valid = false;

    KeralaBillingdb db;
    SharedPreferences pref; 
    Handler.Callback realCallback = null;
    /**
     * Version-check result kept between the Update click and the APK_UPDATER broadcast;
     * mMessageReceiver reads it, and it is assigned together with isUpdateClicked.
     */
    public static CheckNewAppVersion.Result mResult;
    /**
     * Becomes true only when Update is pressed while the "login" preference is true; it gates the
     * deferred link opening in mMessageReceiver.
     */
    boolean isUpdateClicked = false;

    Handler handler;
    {
        // Created in the instance initializer, so it is bound to the thread that constructs the
        // application; messages that arrive while realCallback is null are dropped.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (realCallback != null) {
                    realCallback.handleMessage(msg);
                }
            }
        };
    }

	@Override
	public void onCreate() {		


		// Listen for the APK update broadcast
		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
				new IntentFilter(APK_UPDATER));
		// Assigned after the receiver registration and before any other setup, so code started
		// from onCreate can already use the static context.
		mGlobalContext = this;

		fusedLocationService = new FusedLocationService(this);

		pref = PreferenceManager.getDefaultSharedPreferences(this);

		// A sync dialog still referenced through NetworkReceiver's static fields is dismissed here
		// when the application is created again.
		if(NetworkReceiver.isSyncRunning && NetworkReceiver.pDialog != null)
			NetworkReceiver.pDialog.dismiss();

		
		// Below API 23 no update job is queued; the user is only told to reconnect when offline
		// and an earlier check stored "isUpdateAval" as true. Exceptions from that check are
		// swallowed.
		if (Build.VERSION.SDK_INT < 23) {

			try {
				if(!Connectivity.isOnline(this) && pref.getBoolean("isUpdateAval", false)){
					Toast.makeText(this, "Connect your Network and update your application.", Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
			}

		}
		else
		{
			// From API 23 the update job is queued with an empty Intent, so it receives no extras.
			ApkUpdateService.enqueueWork(this, new Intent());
		}


        // FLAG_NO_CREATE returns null when no matching PendingIntent exists (same request code 0
        // and the same LocationAlarmReceiver component), so this tells whether the alarm is
        // already scheduled; without the check every process start would reschedule it.
        boolean alarmUp = (PendingIntent.getBroadcast(getApplicationContext(), 0, 
				new Intent(this, LocationAlarmReceiver.class), 
				PendingIntent.FLAG_NO_CREATE) != null);

		CommonMethods.prtMsg("Alllllllllaaaa....."+alarmUp);
		if(!alarmUp) {

			// Create Pending Intents.
			final Intent intent = new Intent(this, LocationAlarmReceiver.class);
			final PendingIntent mLocationAlarmIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent
					, 0);

			// Setup periodic alarm every 30 minutes
			long firstMillis = System.currentTimeMillis(); // first run of alarm is immediate
			// 1800000 ms is 30 × 60 × 1000, which is 30 minutes.
			int intervalMillis = 1800000;

			AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// RTC_WAKEUP wakes the device for each run; on API 19 and later setRepeating alarms
			// are delivered inexactly, so the 30-minute spacing is approximate.
			alarm.setRepeating(AlarmManager.RTC_WAKEUP, firstMillis, intervalMillis, mLocationAlarmIntent);
		}


		// The platform's onCreate runs only after all of the setup above.
		super.onCreate();

	}

	/**
	 * Opens the update link only when Update was pressed while logged in. Because isUpdateClicked
	 * and mResult are set together, mResult is non-null whenever the link is opened.
	 */
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			CommonMethods.prtMsg("APK Update.....bb "+isUpdateClicked);
				if(isUpdateClicked) {
					mResult.openUpdateLink();
				}
		}
	};

	/**
	 * The same action string is used as the receiver's filter, so a sender must broadcast exactly
	 * this action through LocalBroadcastManager.
	 */
	public static final String APK_UPDATER = "ApkUpdater";
	FusedLocationService fusedLocationService;
	String[] routt = new String[0];





	ItemResponseDto it = new ItemResponseDto();
	List<ItemResponseDto> i = new ArrayList<ItemResponseDto>();

	public Handler getHandler() {
		return handler;
	}


	/**
	 * Only one callback is held at a time; a new call replaces the old one, and null stops
	 * delivery.
	 */
	public void setCallBack(Handler.Callback callBack) {
		this.realCallback = callBack;
	}


	/**
	 * The check runs asynchronously via execute(); everything below runs later in the completion
	 * listener, not during this call.
	 */
	public void checkNewApp_Version() {


		CheckNewAppVersion checkNewAppVersion = new CheckNewAppVersion(this);

		checkNewAppVersion
				.setOnTaskCompleteListener(new CheckNewAppVersion.ITaskComplete() {
					@Override
					public void onTaskComplete(
							final CheckNewAppVersion.Result result) {

						final boolean isNewVersion = result
								.hasNewVersion();
						if (isNewVersion) {




							// commit() writes synchronously, so later starts see "isUpdateAval" in
							// onCreate's pre-API-23 branch even if the process is killed from the
							// dialog.
							SharedPreferences.Editor e = pref.edit();
							e.putBoolean("isUpdateAval",true);
							e.commit();

							// The builder uses the application context, not an Activity, so the
							// window type set below is needed to show it; that window type
							// requires the overlay (SYSTEM_ALERT_WINDOW) permission.
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									getApplicationContext());
							alertDialogBuilder.setTitle("ECPL Alert");
							alertDialogBuilder.setIcon(R.drawable.alert);

							// set dialog message
							alertDialogBuilder
									.setMessage("Please Update your app from play store!!")
									.setCancelable(false)
									.setNegativeButton("Cancel",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {

													// close the dialog and kill the app process
													dialog.cancel();

													// Cancel does not dismiss the prompt and continue;
													// it ends the app's own process.
													int pid = android.os.Process.myPid();
													android.os.Process.killProcess(pid);
												}
											})
									.setPositiveButton("Update",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {


													// A logged-in user is first logged out through
													// LogoutService, and opening the link waits for the
													// APK_UPDATER broadcast; otherwise the link opens at
													// once.
													if(pref.getBoolean("login", false)){
														Intent service = new Intent(
																ApllicationECPL.this,
																LogoutService.class);
														startService(service);
														isUpdateClicked = true;
														mResult = result;
													}
													else
														result.openUpdateLink();
													dialog.cancel();
												}
											});
							// create alert dialog
							AlertDialog alertDialog = alertDialogBuilder
									.create();
							// TYPE_SYSTEM_ALERT is not allowed for apps from Android O, so
							// TYPE_APPLICATION_OVERLAY is chosen there.
							alertDialog.getWindow().setType
									(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
											? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
											: WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
							// show it
							alertDialog.show();

						}

						// Logged whether or not a new version was found.
						CommonMethods.prtMsg("Version Updaterrr : "
								+ isNewVersion + "  "
								+ result.getNewVersionCode()+"  "+result.getOldVersionCode());

					}

				}).execute();

	}

}
