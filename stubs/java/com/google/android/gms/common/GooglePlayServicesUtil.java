// Stand-in for Google Play services (play-services-base): GooglePlayServicesUtil. The app's own
// location code runs on the platform LocationManager, so the services are always reported usable.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {

    /**
     * The stand-in needs no Google Play services APK, so this always answers
     * {@link ConnectionResult#SUCCESS}.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * A plain dialog naming the error code. The request code is kept only for the signature; the
     * stand-in starts no resolution activity.
     */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services is not available (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
