/*
 * Registers the device for Google Cloud Messaging and posts employee code, GCM id, device id and
 * app version to the registration URL, retrying until the server replies. onCreate records the app
 * version in Constant.APK_VERSION and starts a Timer whose first run is immediate; each run
 * reloads regId and "emp_code" from default preferences and calls register. With a saved regId the
 * post happens at once; otherwise registerGCM checks the id kept in the file named after
 * Registration and, if it is missing or stale, registers in an AsyncTask whose result goes to
 * google_reg and then the post. Any non-empty server reply cancels the timer and stops the
 * service.
 */
package com.brivofen.velvirex.ecpl.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.brivofen.velvirex.ecpl.BlockedUser;
import com.brivofen.velvirex.ecpl.Registration;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.pojo.RegistrationPostDto;
import com.brivofen.velvirex.ecpl.pojo.RegistrationResponseDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterGcmService extends Service {
	/**
	 * Key used both in default preferences and in the Registration-named file written by
	 * storeRegistrationId.
	 */
	public static final String REG_ID = "regId";
	private static final String APP_VERSION = "appVersion";
	SharedPreferences pref;
	String regId;
	GoogleCloudMessaging gcm;
	Context registerContext;
	Timer timer = null;
	/**
	 * Static handle to the running instance, set in onCreate.
	 */
	public static RegisterGcmService obj = null;
	String data = null, res = null, employee_code = null;

	@Override
	public IBinder onBind(final Intent intent) {

		return null;
	}

	@Override
	public void onCreate() {

		super.onCreate();
		obj = this;
		CommonMethods.prtMsg("registering with gcm Service started ::::::::::");

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// versionName is sent in every post via Constant.APK_VERSION.
		String version = pInfo.versionName;
		int versionCode = pInfo.versionCode;
		Constant.APK_VERSION=version;
		
		CommonMethods.prtMsg("version :::::::::: "+Constant.APK_VERSION);
				
		registerContext = getApplicationContext();
		startPosting();
	}

	public void startPosting() {
		CommonMethods
				.prtMsg("registering with gcm service start posting method gets started ::::::::");
		if (timer == null) {
			timer = new Timer();
		}
		// Delay 0 and period 300000 ms: runs now and every five minutes on the Timer's own thread,
		// so register and the blocking post stay off the main thread.
		timer.schedule(new TimerTask() {
			public void run() {
				try {

					regId = pref.getString(REG_ID, "");
					employee_code = pref.getString("emp_code", "");
					register();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 0, 300000);

	}

	public void register() {

		if (Connectivity.isConnected(this)) {

			if (regId != null && regId.length() > 0) {
				getPostData1();
				CommonMethods.prtMsg("Already Registered with GCM Server!");

			}

			else {
				// registerGCM returns before any background registration finishes, so this is the
				// stored id or ""; the AsyncTask sets regId and triggers the post later.
				regId = registerGCM();
				Log.d("RegisterActivity", "GCM RegId: " + regId);

			}

		} else {
			CommonMethods.prtMsg("No internet");
		}
	}

	public String registerGCM() {

		gcm = GoogleCloudMessaging.getInstance(this);
		regId = getRegistrationId(registerContext);

		// An id shorter than three characters counts as not registered.
		if ((regId == null || regId.length() < 3)) {

			registerInBackground();

			Log.d("RegisterActivity",
					"registerGCM - successfully registered with GCM server - regId: "
							+ regId);
		}

		return regId;
	}

	private String getRegistrationId(Context context) {
		final SharedPreferences prefs = getSharedPreferences(
				Registration.class.getSimpleName(), Context.MODE_PRIVATE);
		String registrationId = prefs.getString(REG_ID, "");
		if ((registrationId == null || registrationId.length() < 3)) {
			Log.i("ECPL", "Registration not found.");
			return "";
		}
		// Check if app was updated; if so, clear the registration ID
		int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		if (registeredVersion != currentVersion) {
			Log.i("ECPL", "App version changed.");
			return "";
		}
		return registrationId;
	}

	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.d("RegisterActivity",
					"I never expected this! Going down, going down!" + e);
			throw new RuntimeException(e);
		}
	}

	private void registerInBackground() {

		new AsyncTask<Void, Void, String>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

			}

			@Override
			protected String doInBackground(Void... params) {
				String msg = "";
				try {
					if (gcm == null) {
						gcm = GoogleCloudMessaging
								.getInstance(registerContext);
					}
					// Blocks on the network; on failure the IOException message becomes msg, e.g.
					// "Error :SERVICE_NOT_AVAILABLE", which google_reg checks.
					regId = gcm.register(Constant.GOOGLE_PROJECT_ID);
					Log.d("RegisterActivity", "registerInBackground - regId: "
							+ regId);
					msg = "Device registered, registration ID = " + regId;

					// persist the regID - no need to register again
					storeRegistrationId(registerContext, regId);
				} catch (IOException ex) {
					msg = "Error :" + ex.getMessage();
					Log.d("RegisterActivity", "Error: " + msg);
				}
				Log.d("RegisterActivity", "AsyncTask completed: " + msg);
				// Set even after an error, with regId keeping whatever value it had before.
				Constant.device_id = regId;
				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
				google_reg(msg);
			}
		}.execute(null, null, null);

	}

	public void google_reg(String msg) {
		CommonMethods.prtMsg("GCM Register id is ::::::::::" + msg);
		// Falls back to device id "1" and leaves the timer running, so a later run tries to
		// register again.
		if (msg.contains("SERVICE_NOT_AVAILABLE")) {
			Constant.device_id = "1";

		} else {
			CommonMethods.prtMsg("GCM Registration Success ::::::::");
			// The post runs on its own thread because it makes a blocking HTTP call and this
			// result may arrive on the main thread.
			Thread t = new Thread(new Runnable() {
				public void run() {
					try {
						getPostData1();

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			t.start();
			// Stopping the service cancels the timer in onDestroy; the post thread already started
			// still runs.
			stopService(new Intent(this, RegisterGcmService.class));
		}

	}

	private void storeRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = getSharedPreferences(
				Registration.class.getSimpleName(), Context.MODE_PRIVATE);
		// Saved with the id so getRegistrationId can tell when the app was updated.
		int appVersion = getAppVersion(context);
		Log.i("ECPL", "Saving regId on app version " + appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(REG_ID, regId);
		editor.putInt(APP_VERSION, appVersion);
		editor.commit();
	}

	public void getPostData1() {

		CommonMethods
				.prtMsg("get post data method started ::::::::");
		try {
			RegistrationPostDto r = new RegistrationPostDto();

			// employee_code is whatever the last timer run read from "emp_code".
			r.setEmpcode(employee_code);
			r.setDevice_id(Constant.device_id);
			r.setImei_no(getIMEINo());
			r.setApkVersion(Constant.APK_VERSION);

			try {
				Gson gsonCars = new Gson();
				data = gsonCars.toJson(r);
				
				Toast.makeText(getApplicationContext(), data, 0).show();

				CommonMethods
						.prtMsg("The Final JSon data is ::::::" + data);

			} catch (Exception e) {
				CommonMethods
						.prtMsg("Exception while converting to json ::::::"
								+ e.toString());
			}
			if (isOnline()) {
				HttpConfig config = new HttpConfig();
				res = config.doPostEcpl(data, WebConfig.REGISTER_URL);
				CommonMethods
						.prtMsg("RESPONSE CODE ==========================>"
								+ res);
				handleResponse(res);

			} else {
				CommonMethods
						.prtMsg("There is no data for shop details ::::::");

			}
		} catch (Exception e) {
			e.printStackTrace();

			CommonMethods
					.prtMsg("phoneStatus Details =====> " + e.getMessage());

		}
	}

	private String getIMEINo() {
		// "EX2" is returned when getDeviceId throws, for example without the phone-state
		// permission.
		String tempString = "EX2";
		try {

			TelephonyManager telemgr = (TelephonyManager) registerContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			tempString = telemgr.getDeviceId();

		} catch (Exception e) {

		}
		return tempString;
	}

	public void handleResponse(String result) {

		if (result != null && result.length() > 0) {
			Gson gson = new Gson();
			JSONObject jObj = null;

			try {
				jObj = new JSONObject(result);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			String actualData = new String(jObj.toString().trim());

			Gson g = new Gson();

			RegistrationResponseDto reg_response = g.fromJson(actualData,
					RegistrationResponseDto.class);

			// Any non-empty is_blocked value counts as blocked: the flag "blocked" is saved in
			// default preferences and BlockedUser opens.
			if (reg_response.getIs_blocked() != null
					&& reg_response.getIs_blocked().length() > 0) {
				String str = reg_response.getIs_blocked().toString().trim();
				updateBlockedCredentials();
				Intent i = new Intent(this.getBaseContext(), BlockedUser.class);
				// NEW_TASK is required when starting an activity from a non-activity context such
				// as this service.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.getApplication().startActivity(i);

			} else if ((reg_response.getIs_nouser() != null && reg_response
					.getIs_nouser().length() > 0)
					|| reg_response.getIs_success() == null
					|| reg_response.getIs_success().length() <= 0) {

			}

			// Reached for any parseable non-empty reply, blocked or not, so the server answering
			// once ends the five-minute retries.
			if (timer != null) {
				timer.cancel();
			}
			stopService(new Intent(this, RegisterGcmService.class));

		} else {
			// An empty or null reply leaves the timer running, so the post is repeated on the next
			// five-minute run.
			CommonMethods.prtMsg("Server down while posting shop datas::::::");
		}

	}

	public void updateBlockedCredentials() {

		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();

	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) registerContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A network that is still connecting also counts as online.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			// Cancelling stops future runs; a run already in progress is not interrupted.
			timer.cancel();
		}

	}

}
