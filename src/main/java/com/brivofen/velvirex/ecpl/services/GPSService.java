package com.brivofen.velvirex.ecpl.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.brivofen.velvirex.ecpl.utils.CommonMethods;

/**
 * Location fix from the platform GPS and network providers. Callers mostly use it as a plain
 * object: new GPSService(context), getLocation(), then getLatitude()/getLongitude(), which stay 0
 * when no provider has a fix (or location permission is missing). getLocation() also keeps one
 * shared listener registered so the providers keep their fixes fresh; closeGPS() on any instance
 * removes it. Started as a service it does the same until it is stopped.
 */
public class GPSService extends Service implements LocationListener {

	// The minimum time between updates in milliseconds
	private static final long MIN_TIME_BW_UPDATES = 1000 * 60;
	// The minimum distance to change updates in meters
	private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

	/** The instance whose listener is registered, null when none is. */
	private static GPSService listening = null;

	private Context mContext;
	private LocationManager locationManager;
	private Location location;
	private double latitude = 0.0;
	private double longitude = 0.0;
	private long time = 0;

	/** Used by the system when the service is started. */
	public GPSService() {
	}

	public GPSService(Context context) {
		this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = getApplicationContext();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		getLocation();
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		closeGPS();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Takes the newest last known fix of the GPS and network providers that are enabled, and
	 * returns it (null when there is none). The coordinates and time are kept for the getters.
	 */
	public Location getLocation() {
		try {
			locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
			if (locationManager == null) {
				return null;
			}
			startUpdates();
			Location best = null;
			String[] providers = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };
			for (String provider : providers) {
				if (locationManager.isProviderEnabled(provider)) {
					Location last = locationManager.getLastKnownLocation(provider);
					if (last != null && (best == null || last.getTime() > best.getTime())) {
						best = last;
					}
				}
			}
			if (best != null) {
				setLocation(best);
			}
		} catch (SecurityException e) {
			CommonMethods.prtMsg("GPSService :::: no location permission " + e.toString());
		} catch (Exception e) {
			CommonMethods.prtMsg("GPSService :::: " + e.toString());
		}
		return location;
	}

	private void startUpdates() {
		synchronized (GPSService.class) {
			if (listening != null) {
				return;
			}
			boolean registered = false;
			String[] providers = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };
			for (String provider : providers) {
				if (locationManager.getAllProviders().contains(provider)) {
					// The main looper delivers the updates, so this may be called from any thread.
					locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES,
							MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
					registered = true;
				}
			}
			if (registered) {
				listening = this;
			}
		}
	}

	/**
	 * Stops the location updates that getLocation() started, whichever instance started them.
	 */
	public void closeGPS() {
		synchronized (GPSService.class) {
			if (listening != null) {
				try {
					if (listening.locationManager != null) {
						listening.locationManager.removeUpdates(listening);
					}
				} catch (Exception e) {
					CommonMethods.prtMsg("GPSService :::: close " + e.toString());
				}
				listening = null;
			}
		}
	}

	private void setLocation(Location l) {
		location = l;
		latitude = l.getLatitude();
		longitude = l.getLongitude();
		time = l.getTime();
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/**
	 * UTC time of the fix in milliseconds, 0 when there is none.
	 */
	public long getTime() {
		return time;
	}

	@Override
	public void onLocationChanged(Location l) {
		if (l != null) {
			setLocation(l);
		}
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
