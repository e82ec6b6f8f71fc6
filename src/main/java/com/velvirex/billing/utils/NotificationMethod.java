/*
 * Schedules a repeating wake-up alarm that broadcasts to NotificationReceiver, and can gather the
 * device's pending shop, billing and bill-cancel records into one JSON logout payload that is
 * posted to the server. startAlarm sets the alarm and, in its branch, calls jsonlogout and then
 * loadTimeout. jsonlogout fills the shared location and logout-employee fields, serializes a
 * LogoutPostDto with Gson and stores the text in data, which the background task later reads. When
 * the server's reply carries a non-empty success flag, the Login screen is started in a new task.
 * cancel removes the alarm by matching the PendingIntent built in the constructor.
 */
package com.velvirex.billing.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.httpconnection.HttpConfig;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.LogoutPostDto;
import com.velvirex.billing.receiver.NotificationReceiver;
import com.brivofen.velvirex.ecpl.Login;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.LogoutResponseDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Auto Logout class for posting logout json object to server.
 */
public class NotificationMethod {
	Context context;
	AllBillData all_bill;
	ShopData shop_details_data;
	/**
	 * Both stay 0.0 until getLocationData reads a fix in which neither coordinate is zero.
	 */
	double latitude = 0.0, longitude = 0.0;
	/**
	 * Holds the JSON payload that jsonlogout writes and postTimeoutData.doInBackground reads, so
	 * it must be set before the task runs.
	 */
	String data;
	/**
	 * res holds the raw server reply; the two logout fields come from the user table via
	 * queryEmpCodeDB and stay null if that table has no rows.
	 */
	String res,logout_emp_code,logout_emp_id;
	/**
	 * jsonlogout appends to these lists and nothing in this class clears them, so their contents
	 * carry over between calls on the same instance.
	 */
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();

	private PendingIntent pendingIntent;
	AllVersionData all_version;

	public NotificationMethod(Context c) {
		this.context = c;
		all_bill = new AllBillData(c);
		all_version = new AllVersionData(c);
		shop_details_data = new ShopData(c);

		CommonMethods.prtMsg("Alarm start constructor method called ::::::::::");
		Intent alarmIntent = new Intent(context, NotificationReceiver.class);
		// With request code 0 and no flags, a later getBroadcast with an equal intent resolves to
		// this same PendingIntent, which is what lets cancel() find the alarm.
		pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
	}

	public static void prtMsg(String msg) {
		CommonMethods.prtMsg("Billing & Inventory ::::::::::::::" + msg);
	}

	public void startAlarm() {
		CommonMethods.prtMsg("Start alarm method called :::::::::");
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Targets 20:00 today, but seconds and milliseconds are kept from the current time, so a
		// call at 14:05:37.250 gives a first trigger at 20:00:37.250.
		calendar.set(Calendar.HOUR_OF_DAY, 20);
		calendar.set(Calendar.MINUTE, 0);

		// The interval of 1,800,000 ms is 30 minutes. If 20:00 has already passed today, the start
		// time is in the past and AlarmManager delivers the first broadcast right away.
		manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 1800000, pendingIntent);
		
		// Reads the 12-hour HOUR field before and after moving the calendar forward one hour. The
		// payload is built and posted only when the two values match.
		int startdate=calendar.get(Calendar.HOUR);
		
		calendar.add(Calendar.HOUR, 1);

		int enddat=calendar.get(Calendar.HOUR);
		
		CommonMethods.prtMsg("start::"+startdate+"end date::"+enddat);
		if(startdate==enddat){
			// The order matters: loadTimeout sends whatever data holds, so jsonlogout must fill it
			// first.
			data = jsonlogout();
			loadTimeout();
		}
		
		
	}

	public void getLocationData() {
		CommonMethods
				.prtMsg("Get location data method called :::::::::::::::");

		GPSService mGPSService = new GPSService(context);
		mGPSService.getLocation();

		// A coordinate of exactly 0.0 is treated as no fix, and the earlier latitude and longitude
		// are kept.
		if (mGPSService.getLatitude() != 0.0
				&& mGPSService.getLongitude() != 0.0) {

			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();

			CommonMethods.prtMsg("The Gps location is :::" + latitude
					+ "Longi ::::;" + longitude);
		}

	}
	
	/**
	 * Reads the location and the logout employee first, then the shop, bill and cancel records,
	 * and serializes everything with type "auto". Coordinates are sent as strings, for example
	 * "0.0" when no fix was found.
	 */
	private String jsonlogout() {
		String logoutdata = "";

		getLocationData();
		queryEmpCodeDB();
        ShopData sh=new ShopData(context.getApplicationContext());
        finalscreenshop.addAll(sh.collectData());
        
        AllBillData bill=new AllBillData(context.getApplicationContext());
        finalscreenbill.addAll(bill.collectData());
        
        CancelbillData cancelbill=new CancelbillData(context.getApplicationContext());
        finalscreencancel.addAll(cancelbill.collectData());
        
		LogoutPostDto dto = new LogoutPostDto();
		dto.setImei_no(Constant.Imei_no);
		dto.setEmp_code(logout_emp_code);
		dto.setEmpId(logout_emp_id);
		dto.setShop_details(finalscreenshop);
		dto.setBillingDtos(finalscreenbill);
		dto.setLatitude(String.valueOf(latitude));
		dto.setLongitude(String.valueOf(longitude));
		dto.setType("auto");
		dto.setBillCancelDtos(finalscreencancel);
		Gson gs = new Gson();
				
		logoutdata = gs.toJson(dto);
		BillingCommonMethods.prtMsg("final Details ::::"+logoutdata.toString());
		return logoutdata;
	}
	
	 /**
	  * Starts the upload only when Connectivity reports a connection; otherwise it shows a short
	  * toast and does not retry.
	  */
	 public void loadTimeout() {
			
			if (Connectivity.isConnected(context)) {
				new postTimeoutData().execute();;
			} else {
				Toast.makeText(context, "Please check your network connection", Toast.LENGTH_SHORT).show();
			}

		}
	
	/**
	 * This method will cancel the repeating alarm for every half an hour.
	 */
	public void cancel() {

		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		manager.cancel(pendingIntent);

		
	}
	/**
	 * A network that is still connecting counts as online; no active network gives false.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;

	    }
	    return false;
	}

	public void queryEmpCodeDB() {

		SQLiteDatabase kerala_sqlite;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(context);
		CommonMethods.prtMsg("Query emp code db method called :::in notiiiiii::::::::");

		Cursor c = null;
		try {
			kerala_sqlite = db.open().getDatabaseObj();

			c = kerala_sqlite.query("user", null, null,
					null, null, null, null);

			int code_index = c
					.getColumnIndex("emp_code");

			int version_index = c
					.getColumnIndex("version_no");

			int imei_index = c.getColumnIndex("imei_no");

			int empid_index = c.getColumnIndex("emp_id");
			int role_index = c.getColumnIndex("role");
			
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			// Each row overwrites both fields, so the last row read decides their values; an empty
			// table leaves them as they were.
			while (c.moveToNext()) {
				logout_emp_code = c.getString(logout_emp_code_index);
				logout_emp_id = c.getString(logout_emp_id_index);

				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+logout_emp_id_index+"logout_emp_code:::"+logout_emp_code);

						
			}

		} catch (SQLException e) {
			// A query failure is only logged. The fields keep their earlier values and jsonlogout
			// still uses them.
			CommonMethods.prtMsg("SQL exception in autologout activity ::::");

		} finally {
			if (c != null) {
				c.close();
			}
			// Closed in finally so the helper is released whether the query succeeds or throws
			// SQLException.
			db.close();
		}

		
	}
	
	
	
	/**
	 * Posts data off the main thread and handles the reply back on the main thread.
	 */
	private class postTimeoutData extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... values) {
			try {

				HttpConfig ht = new HttpConfig();
				CommonMethods.prtMsg("data:::" + data);
				// Any exception from the post is printed and swallowed, and res keeps its previous
				// value; if res is null, the task returns null.
				res = ht.doPostEcpl(data, WebConfig.LOGOUT_URL);
				CommonMethods.prtMsg("respo::::" + res);

				CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (res == null) {
				return null;
			}
			String result = res.toString();
			CommonMethods.prtMsg("Timeout :::::: after posting the result is:::::"+result.toString());
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			CommonMethods.prtMsg("ECPL Billing::::::::"+result);
			
			super.onPostExecute(result);
			CommonMethods.prtMsg("The login result is ::::::::" + result);
			Gson g = new Gson();
			LogoutResponseDto logout_response;
			JSONObject jObj = null;
			try {
				// A null result, or text that is not a JSON object, leaves jObj null, and the
				// check below logs and stops.
				if (result != null) {
					jObj = new JSONObject(result);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} // Converts String to json object
			if (jObj == null) {
				CommonMethods.prtMsg("Server down while login::::::");
				return;
			}
			String actualData = new String(jObj.toString().trim());

			Gson g1 = new Gson();

			// The reply is re-serialized from the JSONObject and mapped onto LogoutResponseDto by
			// Gson.
			logout_response = g1.fromJson(actualData, LogoutResponseDto.class);

			// Any non-empty is_success value counts as a completed logout, whatever its text.
			if (logout_response.getIs_success() != null&&logout_response.getIs_success().length()>0) {
				CommonMethods.prtMsg("test logout from server in timer service ::::"+logout_response.getIs_success());
				
				Intent intent = new Intent(context, Login.class);
				// Starting an activity from a context that is not an Activity needs
				// FLAG_ACTIVITY_NEW_TASK, so this works with whatever context the constructor
				// received.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
							
			} else{
				CommonMethods.prtMsg("Server down while login::::::");
			}

		
			
		}

	}
}
