/*
 * Each start command checks connectivity: when online, it runs an asynchronous version check whose
 * callback stores an update-available flag in the default shared preferences and puts an update
 * prompt on screen as an overlay. When offline, it shows a reminder toast only if an earlier check
 * already stored that flag. Nothing binds to it. The work is tied to start requests, so it repeats
 * on every start.
 */
package com.brivofen.velvirex.ecpl.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.brivofen.velvirex.ecpl.utils.CheckNewAppVersion;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.wifin.BillEASY.R;

public class ApkUpdateService_old extends Service {

    SharedPreferences pref;
    public CheckNewAppVersion.Result mResult;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Re-read on every start because the version-check callback later reads this field, not a
        // local copy.
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            if (Connectivity.isOnline(this)) {
                checkNewApp_Version();
            } else if (pref.getBoolean("isUpdateAval", false)) {
                // onStartCommand runs on the main thread, so the toast can be shown directly here
                // without posting to a Looper.
                Toast.makeText(this, "Connect your Network and update your application.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {

        }

        // Returns the default start mode of the base Service class.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void checkNewApp_Version() {
        new CheckNewAppVersion(this).setOnTaskCompleteListener(new CheckNewAppVersion.ITaskComplete() {
            @Override
            public void onTaskComplete(CheckNewAppVersion.Result result) {
                boolean isNewVersion = result.hasNewVersion();
                // The flag is only ever set to true here, so once set it keeps the offline
                // reminder showing on later starts.
                if (isNewVersion) {

                    // New version is present
                    SharedPreferences.Editor edt = pref.edit();
                    edt.putBoolean("isUpdateAval", true);
                    edt.commit();
                    showCustomPopupMenu();
                }
                CommonMethods.prtMsg("Version Updaterrr : " + isNewVersion + "  " + result.getNewVersionCode() + "  " + result.getOldVersionCode());
            }
        }).execute();
    }

    private void showCustomPopupMenu() {

        // A Service has no activity window, so the layout is added straight to the WindowManager
        // as a TYPE_PHONE overlay, which needs the draw-over-other-apps permission.
        // FLAG_NOT_FOCUSABLE leaves key input with the windows behind it.
        final android.view.WindowManager manager = ((android.view.WindowManager)this.getSystemService(this.WINDOW_SERVICE));
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.alert_dialog_update,null);
        final android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(
                android.view.WindowManager.LayoutParams.WRAP_CONTENT, // width
                android.view.WindowManager.LayoutParams.WRAP_CONTENT, // height
                android.view.WindowManager.LayoutParams.TYPE_PHONE,
                android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With CENTER gravity, x and y are offsets from the centre, so 0 and 0 keep the prompt
        // exactly centred.
        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 0;

        manager.addView(customView, params);
    }
}
