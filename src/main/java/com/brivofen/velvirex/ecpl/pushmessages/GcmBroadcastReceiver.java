package com.brivofen.velvirex.ecpl.pushmessages;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * Receives the messages GCM delivers (com.google.android.c2dm.intent.RECEIVE) and hands each to
 * GCMNotificationIntentService. A wake lock keeps the device awake until the service has handled
 * the message and calls completeWakefulIntent with the intent it was given.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

	// the service by the name the manifest declares it under
	private static final String SERVICE = "com.brivofen.velvirex.ecpl.pushmessages.GCMNotificationIntentService";
	private static final String EXTRA_WAKE_LOCK_ID = "com.brivofen.velvirex.ecpl.pushmessages.wake_lock_id";
	private static final SparseArray<PowerManager.WakeLock> mWakeLocks = new SparseArray<PowerManager.WakeLock>();
	private static int mNextId = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		ComponentName comp = new ComponentName(context.getPackageName(), SERVICE);
		Intent service = new Intent(intent).setComponent(comp);
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ecpl:gcm");
		wl.setReferenceCounted(false);
		synchronized (mWakeLocks) {
			int id = mNextId++;
			service.putExtra(EXTRA_WAKE_LOCK_ID, id);
			if (context.startService(service) == null) {
				return;
			}
			// Held for a minute at most, in case the service never completes the intent.
			wl.acquire(60 * 1000);
			mWakeLocks.put(id, wl);
		}
	}

	/**
	 * Releases the wake lock taken for this intent in onReceive. False when the intent carries none,
	 * or its lock is already gone.
	 */
	public static boolean completeWakefulIntent(Intent intent) {
		int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
		if (id == 0) {
			return false;
		}
		synchronized (mWakeLocks) {
			PowerManager.WakeLock wl = mWakeLocks.get(id);
			if (wl == null) {
				return false;
			}
			wl.release();
			mWakeLocks.remove(id);
			return true;
		}
	}
}
