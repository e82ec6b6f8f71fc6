package com.brivofen.velvirex.ecpl.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.Gson;
import com.brivofen.velvirex.ecpl.BlockedUser;
import com.brivofen.velvirex.ecpl.Login;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.LogoutPostDto;
import com.brivofen.velvirex.ecpl.pojo.LogoutResponseDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TimerService extends Service 
{
	Context postcontext; // This will store application context at which data posting started
	SharedPreferences pref;
	ShopData shop;	
	public static TimerService obj = null;
	public  static String TIMER_VALUE = null;
	public  static String BG_TIME_TIMER = null;
	public static String CLOSE_TIME;
	Timer timer = null;
	double latitude = 0, longitude = 0;
	private long startTime = 0L;	
	private Handler customHandler = new Handler();
	long timeInMilliseconds = 0L;
	long timeSwapBuff = 0L;
	long updatedTime = 0L;
	Date date = null;
	String data = null;
	String res = null;
	CommonManager c = null;
	int count=0;
		
	@Override
	public void onCreate() 
	{
		super.onCreate();
		// A static handle to the live instance is kept for other code.
		obj = this;
		CommonMethods.prtMsg("Timer Service started ::::::::::");		
		postcontext = getApplicationContext();
		shop = new ShopData(postcontext);
		c = new CommonManager(postcontext);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The close time is read once here. Later changes to the pref are not seen until the
		// service is created again.
		CLOSE_TIME = pref.getString("close_time", "");
		CommonMethods.prtMsg("The office close time in shared pref is :::::"+CLOSE_TIME);
		
		// Starting the timer 
		getPostData();
	}
	
	
	// This method reads the stored timer value from the database and starts the running timer
	public void getPostData() 
	{
		CommonMethods.prtMsg("get post data in tomer method started ::::::::");		
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		// Parsing in GMT makes date.getTime() the time of day in milliseconds. For example,
		// "02:30:15" gives 9015000.
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));		
		String inputString = c.getTime("timer"); // To get the values from db
		CommonMethods.prtMsg("Timer value in db is :::::::::::"+inputString);
		if(inputString != null && inputString.length() > 1)
			CommonMethods.prtMsg("The timer value is not null in dbbbbbbbb::::");
		else
		{
			Date d = new Date(System.currentTimeMillis());
			// This fallback is the local wall time with unpadded fields, such as "9:5:3", and it
			// is parsed as if it were GMT.
			String time_value = String.valueOf(d.getHours() + ":" + d.getMinutes() + ":" + d.getSeconds());
			CommonMethods.prtMsg("The local system time value is ::::: time value is ::::::" + time_value);
			inputString = time_value;
		}
		
		try {
			date = sdf.parse(inputString);
			timeSwapBuff = date.getTime();
			Log.i("Test", "in milliseconds: " + date.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// startTime is the uptime base that every tick subtracts. Restarting re-reads the offset
		// and resets this base.
		startTime = SystemClock.uptimeMillis();
		customHandler.postDelayed(updateTimerThread, 0);	
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Null means this is a started service only and cannot be bound.
		return null;
	}

	// Restarts the timer
	public void startPosting()
	{	
		getPostData();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// This stops the clock and cancels a Timer started by StartLogoutTimer.
		customHandler.removeCallbacks(updateTimerThread);
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private Runnable updateTimerThread = new Runnable() 
	{
		public void run() 
	    {		    	
	    	int nowMillis = (int) System.currentTimeMillis();	
	    	timeInMilliseconds = SystemClock.uptimeMillis() - startTime;			
			// The clock value is the start offset plus uptime since the start. Uptime does not
			// advance in deep sleep, so the clock can fall behind wall time.
			updatedTime = timeSwapBuff + timeInMilliseconds;
			date.getTime();
			
			// Elapsed time splits into hours, minutes and seconds with no wrap at 24 hours. For
			// example, updatedTime 9075000 gives 9075 s, 151 min, so hr 2, mins 31, secs 15:
			// "2:31:15", with TIMER_VALUE "2:31".
			int secs = (int) (updatedTime / 1000);
			int mins = secs / 60;
			mins = mins % 60;
			int hour = secs / 60;
			int hr = hour / 60;
			secs = secs % 60;
		
			int millis = (int) (updatedTime % 1000);
			
			String add_slash_mins = String.valueOf(mins);
			
			String  timer_value_prabha=String.valueOf(hr) + ":" + String.valueOf(mins)+ ":" + String.valueOf(secs); // This will show the time for background ruinning updates time
			
			// Back ground updates
			Constant.APP_BG_TIME=String.valueOf(hr) + ":" + String.valueOf(mins);
			BG_TIME_TIMER = timer_value_prabha;			
			
			if(BG_TIME_TIMER == null)
			{
				Date d = new Date(System.currentTimeMillis());
				String time_valueee = String.valueOf(d.getHours() + ":" + d.getMinutes() + ":" + d.getSeconds());
				BG_TIME_TIMER = time_valueee;
			}
			
			String min_val;
			
			if(mins<10)
				min_val="0"+String.valueOf(mins);
			else
				min_val=String.valueOf(mins);						
			String time_value = String.valueOf(hr) + ":" + min_val; //CALCULATE TOTAL WORKING MINUTES AND HOURS
			
			TIMER_VALUE = time_value;
	    	Constant.TIME_VALUE=timer_value_prabha;
	    	Constant.LOGOUT_TIME=hr;
	    	Constant.HOUR=hr;
	    	Constant.MINUTES=mins;	    	
	    	
	    	logout();	    		    	    
	    	// Reposted once a second, so the clock and the close-time check run every second.
	    	customHandler.postDelayed(this, 1000);
	    }
	};
	
	/***
	 * This will make a post call for auto logout after the logout time.
	 */
	
	public void autoLogoutFromServer()
	{
		CommonMethods.prtMsg("get autoLogoutFromServer method called ::::::::");
		try
		{
			LogoutPostDto l = new LogoutPostDto();			
			l.setShop_details(shop.collectData());
			l.setIs_logout("Logout");
			l.setImei_no(getIMEINo());
			l.setEmp_code(getEmpCode());
			l.setType("auto");		
			
			// To convert to json format
			try
			{
				data = new Gson().toJson(l);		
				CommonMethods.prtMsg("The Final logout JSon data is ::::::" + data);
			}
			catch(Exception e)
			{
				CommonMethods.prtMsg("Exception while converting to json ::::::"+e.toString());
			}			
			
			
			if(isOnline())
			{
				HttpConfig config = new HttpConfig();
				res=config.doPostEcpl(data, WebConfig.LOGOUT_URL);			
				CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);
				handleResponse(res);
			}
			else
			{
				CommonMethods.prtMsg("There is no internet ::::::");
			}			
					
			} catch (Exception e) 
			{
				e.printStackTrace();				
				CommonMethods.prtMsg("phoneStatus Details =====> " + e.getMessage());
			}
	}
	
	/**
	 * This counts a connecting network as online.
	 */
	public boolean isOnline()
	{
		ConnectivityManager cm = (ConnectivityManager) postcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}
	
	/***
	 * Triggers the auto logout from server once the timer reaches the close time
	 */
	public void logout()
	{				
	 // This matches "H:mm" against the whole hour of the stored close time. count gates it, so it
	 // fires once until a response resets count to 0.
	 if(matchesCloseTime(CLOSE_TIME, TIMER_VALUE) && count==0) 
	 {
		 count=1;
		if (Connectivity.isConnected(this)) 
		{
			CommonMethods.prtMsg("You are going to logout :::::");
			// The network call runs off the handler's thread. Its exceptions are only printed.
			Thread thread = new Thread(new Runnable() 
			{
				public void run() {
					try 
					{										
						autoLogoutFromServer();
					}catch (Exception e) {
						e.printStackTrace();
					}				
				}
			});
			thread.start();						
		}
		else
		{
			CommonMethods.prtMsg("There is no internet connection while auto logut from server ::::");
			// The clock stops here and the Timer takes over the retries.
			customHandler.removeCallbacks(updateTimerThread);
			// Retry the auto logout periodically while there is no internet
			StartLogoutTimer();
		}
	 }
	}
	
	// True when timerValue occurs in closeTime with no other non-zero hour digit before it
	private boolean matchesCloseTime(String closeTime, String timerValue)
	{
		int i = closeTime.indexOf(timerValue);
		while (i >= 0) {
			int j = i;
			while (j > 0 && closeTime.charAt(j - 1) == '0') j--;
			if (j == 0 || !Character.isDigit(closeTime.charAt(j - 1))) return true;
			i = closeTime.indexOf(timerValue, i + 1);
		}
		return false;
	}

	public void StartLogoutTimer()
	{		
		CommonMethods.prtMsg("timer started for auto logout  ::::::::");
				if (timer == null) {
					timer = new Timer();
				}
				// The first retry comes after 60 s, then every 5 minutes. Each call schedules one
				// more task on the same Timer.
				timer.schedule(new TimerTask() 
				{					
					@Override
					public void run() {
						try {	
							autoLogoutFromServer();					
							
						} catch (Exception e) {
							e.printStackTrace();							
						}
					}
				}, 60000, 300000);
	}

	public void handleResponse(String response) 
	{
		// A null or empty response changes nothing, and count keeps its value.
		if (response != null && response.length() > 0) 
		{
			Gson g = new Gson();
			JSONObject jObj = null;
			try {
				jObj = new JSONObject(response);
			} catch (JSONException e) {
				e.printStackTrace();
				count=0;
				return;
			} 			
			String actualData = new String(jObj.toString().trim());			
			g = new Gson();
			LogoutResponseDto logout_response = g.fromJson(actualData,LogoutResponseDto.class);
					
			// Checking the success part of the json and doing relevant operations
			if(logout_response.getIs_success() != null && logout_response.getIs_success().length() > 0) // LOGGING OUT FROM SERVER
			{				
				// If the logout was extended, push the stored close time forward by the extended hours
				if(logout_response.getLogout_extend() != null && logout_response.getLogout_extend().length() > 0)
				{											
					// Resetting count lets the close-time check fire again when the clock reaches
					// the new time.
					count=0;
					// The extension is added to the hour only, and the minutes part is kept as-is.
					// For example, "17:30" with extend "2" gives "19:30". The hour is neither
					// padded nor wrapped, so "23:30" plus 2 gives "25:30".
					int extend = Integer.parseInt(logout_response.getLogout_extend());
					CommonMethods.prtMsg("The extended logout time is ::::::" + extend);
					String closeTime=c.getTime("close");					
					String[] toppings = closeTime.split(":");
					String hourStr=Arrays.asList(toppings).get(0);
					Integer interval = Integer.parseInt(hourStr) + extend;					
					
					String current = interval.toString()+":"+Arrays.asList(toppings).get(1);					
			        
					Constant.EMP_LOGOUT_TIME=current;
					CLOSE_TIME=current;
					c.UpdateTimerValue(current,"close");
					
					CommonMethods.prtMsg("The updated logout time is :::"+c.getTime("close"));
				}
				else
				{
					// count stays 1 so the check does not fire again while the service shuts down.
					count=1;
					CommonMethods.prtMsg("Ravi test logout from server in timer service ::::"+logout_response.getIs_success());
					updateCredentials(); // This will called for update login credentials - it will set login to false
					// Clearing all database tables in one shot
					CommonManager s = new CommonManager(getApplicationContext());
					s.deleteRouteListData();
					s.deleteUserData();	
					s.clearPushDB();		
					s.clearTimeDB();										
					s.clearPushMsgDB();
					ShopData  shop = new ShopData(getApplicationContext());					
					shop.clearData();					
					
					// Navigate to Login page
					Intent dialogIntent = new Intent(getBaseContext(),Login.class);
					// NEW_TASK is required to start an activity from a service context.
					dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getApplication().startActivity(dialogIntent);
				
					// kill the service here
					customHandler.removeCallbacks(updateTimerThread);	
					
					stopService(new Intent(this, PostingService.class));
					stopService(new Intent(this, LocationService.class));
					stopService(new Intent(this, TimerService.class));
					stopService(new Intent(this, GPSService.class));
				}				
			}
			else if(logout_response.getIs_failure() != null && logout_response.getIs_failure().length() > 0)
			{
				// count is reset so a later match can retry the logout.
				count=0;
				CommonMethods.prtMsg("Failure in background logout service ::::::::");
				String failure_msg = logout_response.getIs_failure().toString().trim();
				
				if(failure_msg.contains("blocked"))
				{
					updateBlockedCredentials();
					// Navigate to blocked user page
					Intent dialogIntent = new Intent(getBaseContext(),BlockedUser.class);
					dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getApplication().startActivity(dialogIntent);
				}
				else if(failure_msg.contains("no_user"))
				{
					updateCredentials(); // This will called for update login credentials - it will set login to false					
				}
				// kill the service here
				customHandler.removeCallbacks(updateTimerThread);	

				stopService(new Intent(this, PostingService.class));
				stopService(new Intent(this, LocationService.class));
				stopService(new Intent(this, TimerService.class));
				
				//Close the GPS Service
				GPSService g_service = new GPSService(getBaseContext());
				g_service.closeGPS();
			}		
		}
	}
	
	// This method is used for update login credentials
	public void updateCredentials()
	{
		CommonMethods.prtMsg("You are update credentials in timer service ::::::::::");
		SharedPreferences.Editor e = pref.edit();				
		e.putBoolean("login", false);		
		e.commit();		
	}
	
	public void updateBlockedCredentials()
	{	
		SharedPreferences.Editor e = pref.edit();				
		e.putBoolean("blocked",true);
		e.commit();		
	}
	
	// This will returns the imei number of the mobile
	private String getIMEINo() 
	{		
		// "EX2" is returned only when getting the device id throws.
		String tempString = "EX2";

		try {
			TelephonyManager telemgr = (TelephonyManager) postcontext.getSystemService(Context.TELEPHONY_SERVICE);
			tempString = telemgr.getDeviceId();
		} 
		catch(Exception e) 
		{

		}
		return tempString;
	}
	
	public String getEmpCode() 
	{
		String emp_code = null;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(postcontext);
		Cursor c = null;		
		try {
			c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
			int emp_code_index = c.getColumnIndex("emp_code");			
			// Every row is read, so the emp_code of the last row wins. It stays null when the
			// table is empty.
			while (c.moveToNext()) 
			{
				emp_code = c.getString(emp_code_index);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		} finally {
			if (c != null)
				c.close();
			db.close();
		}		
		return emp_code;
	}
	
}
