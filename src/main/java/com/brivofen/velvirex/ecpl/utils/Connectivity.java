package com.brivofen.velvirex.ecpl.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks, read from ConnectivityManager's active network.
 */
public class Connectivity {

	/**
	 * The active network, or null when there is none.
	 */
	private static NetworkInfo getNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm != null ? cm.getActiveNetworkInfo() : null;
	}

	/**
	 * True only when an active network is fully connected.
	 */
	public static boolean isConnected(Context context) {
		NetworkInfo info = getNetworkInfo(context);
		return info != null && info.isConnected();
	}

	/**
	 * True when an active network is connected or still connecting, so it also answers true while
	 * a connection is being set up.
	 */
	public static boolean isOnline(Context context) {
		NetworkInfo info = getNetworkInfo(context);
		return info != null && info.isConnectedOrConnecting();
	}
}
