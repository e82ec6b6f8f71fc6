package com.brivofen.velvirex.ecpl.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.brivofen.velvirex.ecpl.utils.CommonMethods;

/**
 * Follows the device position from the platform network and GPS providers (a plain object, not an
 * Android service). Only the newest instance listens: creating one removes the listener of the one
 * before, and all instances share the latest fix. Each new fix is also saved in the default
 * preferences as the strings "latitude1" and "longitude1", where the screens read the last
 * position.
 */
public class FusedLocationService implements LocationListener {

	private static final long INTERVAL = 1000 * 30;
	private static final float MIN_DISTANCE = 0;

	Context context;
	LocationManager locationManager;
	static Location mCurrentLocation;
	static FusedLocationService listening;

	public FusedLocationService(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
		try {
			if (locationManager != null) {
				if (listening != null) {
					locationManager.removeUpdates(listening);
				}
				listening = this;
				String[] providers = { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER };
				for (String provider : providers) {
					if (locationManager.getAllProviders().contains(provider)) {
						locationManager.requestLocationUpdates(provider, INTERVAL, MIN_DISTANCE, this,
								Looper.getMainLooper());
					}
				}
			}
		} catch (SecurityException e) {
			// Without location permission no updates arrive; getLocation() then answers null.
			CommonMethods.prtMsg("FusedLocationService :::: no location permission " + e.toString());
		} catch (Exception e) {
			CommonMethods.prtMsg("FusedLocationService :::: " + e.toString());
		}
	}

	/**
	 * The latest fix received by any instance, else the newest last known fix of the enabled
	 * providers, else null.
	 */
	public Location getLocation() {
		if (mCurrentLocation != null) {
			return mCurrentLocation;
		}
		Location best = null;
		try {
			if (locationManager != null) {
				for (String provider : locationManager.getProviders(true)) {
					Location last = locationManager.getLastKnownLocation(provider);
					if (last != null && (best == null || last.getTime() > best.getTime())) {
						best = last;
					}
				}
			}
		} catch (SecurityException e) {
			CommonMethods.prtMsg("FusedLocationService :::: no location permission " + e.toString());
		}
		return best;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (location == null) {
			return;
		}
		mCurrentLocation = location;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString("latitude1", String.valueOf(location.getLatitude()));
		edit.putString("longitude1", String.valueOf(location.getLongitude()));
		edit.commit();
		CommonMethods.prtMsg("Fused location changed :::: " + location.getLatitude() + " " + location.getLongitude());
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
