package com.brivofen.velvirex.ecpl.services;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.LocationDataManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.LocationDataDto;
import com.brivofen.velvirex.ecpl.pojo.LocationResponseDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.util.Date;
import java.util.List;

/**
 * Location tracking run, started by LocationAlarmReceiver on every alarm and by NetworkReceiver
 * when the network returns. While a user is logged in it stores the current position as a row of
 * the location table and posts all stored rows to LOCATION_TRACKING; the rows are cleared only
 * when the server answers is_success. The service stops itself when the run is over.
 */
public class LocationService extends Service {

	SharedPreferences pref;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// Logged out, nothing is tracked.
		if (!pref.getBoolean("login", false)) {
			CommonMethods.prtMsg("Location service :::: no user logged in");
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		insertDB();
		new postLocationData(startId).execute();
		return START_NOT_STICKY;
	}

	/**
	 * Stores the GPS fix, or else the last position saved by FusedLocationService. With neither,
	 * no row is stored.
	 */
	public void insertDB() {
		double latitude = 0.0, longitude = 0.0;
		GPSService mGPSService = new GPSService(getApplicationContext());
		mGPSService.getLocation();
		if (mGPSService.getLatitude() != 0.0 && mGPSService.getLongitude() != 0.0) {
			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();
		} else {
			String lat = pref.getString("latitude1", "");
			String longi = pref.getString("longitude1", "");
			if (lat.length() > 0 && longi.length() > 0) {
				try {
					latitude = Double.parseDouble(lat);
					longitude = Double.parseDouble(longi);
				} catch (NumberFormatException e) {
					CommonMethods.prtMsg("Location service :::: stored position unreadable " + e.toString());
				}
			}
		}
		if (latitude == 0.0 && longitude == 0.0) {
			CommonMethods.prtMsg("Location service :::: no position available");
			return;
		}

		// Timed like the login row, with the background timer value; the device clock when the
		// timer has not run yet.
		String time = TimerService.BG_TIME_TIMER;
		if (time == null) {
			Date d = new Date(System.currentTimeMillis());
			time = d.getHours() + ":" + d.getMinutes() + ":" + d.getSeconds();
		}
		ContentValues cv = new ContentValues();
		cv.put("lati", latitude);
		cv.put("longi", longitude);
		cv.put("time", time);
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
			long i = db.open().getDatabaseObj().insert("location", null, cv);
			db.close();
			CommonMethods.prtMsg("Location service ::::inserted row ::::" + i);
		} catch (Exception e) {
			CommonMethods.prtMsg("Location service ::::The sql exception is ::::: " + e.toString());
		}
	}

	/**
	 * Posts the stored rows off the main thread and clears them after a success answer.
	 */
	private class postLocationData extends AsyncTask<Void, Void, String> {

		private final int startId;
		private LocationDataManager loc;

		postLocationData(int startId) {
			this.startId = startId;
		}

		@Override
		protected String doInBackground(Void... params) {
			String res = "";
			try {
				// Loads emp_code and emp_id into Constant, which collectData copies into each row.
				new ShopData(getApplicationContext());
				loc = new LocationDataManager(getApplicationContext());
				List<LocationDataDto> l = loc.collectData();
				if (l.isEmpty()) {
					CommonMethods.prtMsg("Location data in db is empty ::::::::");
				} else if (Connectivity.isConnected(getApplicationContext())) {
					String loc_data = new Gson().toJson(l);
					res = new HttpConfig().doPostEcpl(loc_data, WebConfig.LOCATION_TRACKING);
					CommonMethods.prtMsg("Location tracking response :::: " + res);
				}
			} catch (Exception e) {
				CommonMethods.prtMsg("Location service :::: post failed " + e.toString());
			}
			return res;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if (result != null && result.length() > 0 && CommonMethods.isJSONValid(result)) {
					LocationResponseDto post_response = new Gson().fromJson(result.trim(), LocationResponseDto.class);
					if (post_response != null && post_response.getIs_success() != null
							&& post_response.getIs_success().length() > 0) {
						CommonMethods.prtMsg("location Data posted successfully ::::::::::");
						loc.clearData();
					}
				}
			} catch (Exception e) {
				CommonMethods.prtMsg("Location service :::: answer unreadable " + e.toString());
			}
			stopSelf(startId);
		}
	}
}
