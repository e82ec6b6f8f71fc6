// Stand-in for Google Play services' generated R class: only R.id.date, which the app's bill
// screens look up. As in a merged Android build, the value is the app's own R.id.date; when the
// app declares no such id it is View.NO_ID, so findViewById answers null.
package com.google.android.gms;

import android.view.View;

public final class R {

    public static final class id {
        public static final int date = appId("date");
    }

    private static int appId(String name) {
        try {
            return Class.forName("com.brivofen.wifin.BillEASY.R$id").getField(name).getInt(null);
        } catch (Exception e) {
            return View.NO_ID;
        }
    }
}
