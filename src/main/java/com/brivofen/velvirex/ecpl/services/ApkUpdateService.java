package com.brivofen.velvirex.ecpl.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.brivofen.velvirex.ecpl.utils.CheckNewAppVersion;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.wifin.BillEASY.R;

/**
 * Background job that checks for a newer app version when online. If one exists, it records this
 * in preferences and shows an overlay prompt.
 */
public class ApkUpdateService extends JobIntentService {

    /**
     * Unique job ID for this service.
     */
    public static final int JOB_ID = 1;
    SharedPreferences pref;
    public CheckNewAppVersion.Result mResult;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        // JobIntentService requires the same job id for every enqueue of the same class, so all
        // work here shares JOB_ID.
        enqueueWork(context, ApkUpdateService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // We have received work to do.  The system or framework is already
        // holding a wake lock for us at this point, so we can just go.
        // WebConfig builds every address once, from the server address typed on the splash
        // screen: before it is typed there is no server to ask
        if (!pref.contains("ipcongig")) {
            return;
        }
        try {
            // Offline, a reminder toast appears only when the stored flag is true; it is shown on
            // the main thread, as this work runs on a worker thread without a Looper. Any exception
            // from the check is swallowed, so a failed check never propagates out of the job.
            if (Connectivity.isOnline(this)) {
                checkNewApp_Version();
            } else if (pref.getBoolean("isUpdateAval", false)) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ApkUpdateService.this, "Connect your Network and update your application.", Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before any work is handled, so pref is ready when onHandleWork reads it.
        pref = PreferenceManager.getDefaultSharedPreferences(this);
    }

    public void checkNewApp_Version() {
        // The listener receives the outcome of the check; only a positive result touches
        // preferences or the screen.
        new CheckNewAppVersion(this).setOnTaskCompleteListener(new CheckNewAppVersion.ITaskComplete() {
            @Override
            public void onTaskComplete(CheckNewAppVersion.Result result) {
                boolean isNewVersion = result.hasNewVersion();
                if (isNewVersion) {

                    // New version is present
                    SharedPreferences.Editor edt = pref.edit();
                    // commit() writes synchronously, so the flag is stored before the prompt is
                    // shown.
                    edt.putBoolean("isUpdateAval", true);
                    edt.commit();
                    showCustomPopupMenu();
                }
                CommonMethods.prtMsg("Version Updaterrr : " + isNewVersion + "  " + result.getNewVersionCode() + "  " + result.getOldVersionCode());
            }
        }).execute();
    }

    private void showCustomPopupMenu() {

        // The prompt is added directly to the WindowManager, since a service has no activity
        // window. TYPE_PHONE (TYPE_APPLICATION_OVERLAY from Android O on) requires the overlay
        // permission. FLAG_NOT_FOCUSABLE keeps key input with the windows behind it.
        final android.view.WindowManager manager = ((android.view.WindowManager) this.getSystemService(this.WINDOW_SERVICE));
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);

        View customView = inflater.inflate(R.layout.alert_dialog_update, null);
        final android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(
                android.view.WindowManager.LayoutParams.WRAP_CONTENT, // width
                android.view.WindowManager.LayoutParams.WRAP_CONTENT, // height
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                        ? android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : android.view.WindowManager.LayoutParams.TYPE_PHONE,
                android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 0;

        manager.addView(customView, params);
    }
}
