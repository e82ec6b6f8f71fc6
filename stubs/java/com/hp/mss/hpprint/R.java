// Stand-in for HP Mobile Print SDK's generated R class (com.hp.mss.hpprint.R): only the members
// the app uses. As in a merged Android build, the values are the app's own resources: the app's
// ic_launcher drawable, and the app's R.id.scrollView or View.NO_ID (findViewById answers null)
// when no layout of the app declares that id.
package com.hp.mss.hpprint;

import android.view.View;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = com.brivofen.wifin.BillEASY.R.drawable.ic_launcher;
    }

    public static final class id {
        public static final int scrollView = appId("scrollView");
    }

    private static int appId(String name) {
        try {
            return Class.forName("com.brivofen.wifin.BillEASY.R$id").getField(name).getInt(null);
        } catch (Exception e) {
            return View.NO_ID;
        }
    }
}
