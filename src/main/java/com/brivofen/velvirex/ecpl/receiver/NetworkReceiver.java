/*
 * Reacts to connectivity broadcasts. When the user is logged in, no manual sync is running and the
 * device is online, it shows a system-level prompt to sync now or later. Choosing to sync starts
 * AutoSyncService and LocationService, and shows a progress dialog only while the app is in the
 * foreground. Static flags here and in Constant and BillingConstant carry state from one broadcast
 * to the next, so repeated network changes do not stack prompts.
 */
package com.brivofen.velvirex.ecpl.receiver;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Toast;

import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.services.AutoSyncService;
import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

import java.util.List;

public class NetworkReceiver extends BroadcastReceiver {
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;
    SharedPreferences pref;
    Context context;

    /**
     * Static, so it outlives one broadcast. While it is non-null, onReceive shows no new prompt.
     */
    public static ProgressDialog pDialog = null;

    public static boolean isSyncRunning = false;
    String x;
    AlertDialog alertDialog = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept for setAutoSyncProgress and setAutoSyncProcess, which need this broadcast's context
        // and so must run after onReceive.
        this.context = context;

        CommonMethods.prtMsg("ISSSSSS...11   Manual sync "
                + Constant.isManualSyncStarted + "     " + Constant.isAutoSyncAlert + "    "
                + Connectivity.isOnline(context) + " -- " + BillingConstant.isServiceRunning);


        pref = PreferenceManager
                .getDefaultSharedPreferences(context);


        if (pDialog == null) {
            CommonMethods.prtMsg("dddddd .....11111 " + pref.getBoolean("login", false));
        } else {
            CommonMethods.prtMsg("dddddd .....0000 " + pref.getBoolean("login", false));
        }



        // All three conditions must hold. A toast appears only when logged in, with no manual
        // sync, and offline.
        if (pref.getBoolean("login", false)) {
            if (!Constant.isManualSyncStarted) {

                if (Connectivity.isOnline(context)) {
                    // isAutoSyncAlert stays true while a prompt is open, so a second broadcast
                    // during that time does not add another prompt.
                    if (!Constant.isAutoSyncAlert && pDialog == null) {
                        setAutoSyncProgress();
                    }
                } else {

                    Toast.makeText(context, "Network Not Connected", Toast.LENGTH_SHORT).show();
                    System.out.println("net connectde:::::not:::");
                }
            }
        }
    }


    public void setAutoSyncProgress() {

        Constant.isAutoSyncAlert = true;

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("Auto Sync");
        alertDialogBuilder.setIcon(R.drawable.alert);
        alertDialogBuilder
                .setMessage("Please select the option")
                .setCancelable(false)
                .setNegativeButton("Sync Now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        CommonMethods.prtMsg("ISSSSSS...MMMM   Manual sync111 " + Constant.isManualSyncStarted);
                        if (!Constant.isManualSyncStarted) {
                            Constant.isAutoSyncAlert = false;
                            dialog.cancel();
                            setAutoSyncProcess();
                        }
                    }
                })
                .setPositiveButton("Sync  Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Constant.isAutoSyncAlert = false;
                        dialog.cancel();
                    }
                });


        alertDialog = alertDialogBuilder.create();
        // A receiver's context has no activity window, so the dialog is given the system-alert
        // window type to be shown over other apps.
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        alertDialog.show();

    }

    public void setAutoSyncProcess() {
        // Set before anything else, ahead of the foreground check and the service starts.
        BillingConstant.isServiceRunning = true;
        Toast.makeText(context, "Network Connected", Toast.LENGTH_SHORT).show();

        try {

            // get() blocks the calling thread until the background foreground check finishes. If
            // it throws, the catch below only logs, and neither service is started.
            boolean test = new ForegroundCheckTask().execute(context).get();


            CommonMethods.prtMsg("dddddd ..... " + test);
            pDialog = new ProgressDialog(context);
            pDialog.setTitle("Auto Syncing");
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            pDialog.setCancelable(false);

            // The "auto_sync" preference is committed synchronously before either service starts.
            SharedPreferences.Editor edit = pref.edit();
            edit.putBoolean("auto_sync", true);
            edit.commit();

            Toast.makeText(context, "Auto Syncing.....", Toast.LENGTH_LONG).show();
            Intent service = new Intent(context, AutoSyncService.class);
            context.startService(service);

            Intent service1 = new Intent(context, LocationService.class);
            context.startService(service1);

            isSyncRunning = true;

            // The progress dialog is shown only when the app process is in the foreground. Either
            // way pDialog stays non-null, which keeps onReceive from prompting again.
            if (test) {

                pDialog.show();

                CommonMethods.prtMsg("testtttt ::::::try ");

            } else {
                pDialog.dismiss();

            }


        } catch (Exception e) {
            CommonMethods.prtMsg("testtttt :::::: " + e.toString());
        }
    }

    /**
     * Runs the foreground check on a background thread using the application context.
     */
    class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        private boolean isAppOnForeground(Context context) {
            boolean isInForeground = false;
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            // getRunningAppProcesses can return null; that case is treated as not in the
            // foreground.
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

                // Matches only a foreground process whose name equals the package name exactly.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.processName.equals(packageName)) {
                    isInForeground = true;
                    break;
                }
            }
            return isInForeground;
        }

    }

}
