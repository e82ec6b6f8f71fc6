/*
 * Sends locally stored shop details to the server and clears them once the server accepts them.
 * Each onCreate or onStart takes a GPS reading, then starts a thread that calls getPostData and
 * queryEmpCodeDB while holding the service's lock, so two runs never overlap. getPostData
 * serialises the shops with the location, posts them when online and passes the reply to
 * handleResponse. On success that method records the sent count and clears the shop table; if the
 * user is blocked it logs out through TimerService and opens BlockedUser. Either way it then stops
 * the service. startPosting repeats the same work on a timer whose period comes from the user
 * table.
 */
package com.brivofen.velvirex.ecpl.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.velvirex.billing.pojo.RequestShopDto;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.BlockedUser;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsResponseDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PostingService extends Service {

	/**
	 * Created lazily by startPosting and cancelled in onDestroy.
	 */
	Timer timer = null;
	
	ShopData shop_details_data ;
	double latitude = 0.0, longitude = 0.0;
	String data = null,res = null;
	/**
	 * Milliseconds between timer runs, read by queryEmpCodeDB; startPosting passes it to
	 * Timer.schedule as the period, which rejects zero or negative values, so a positive value
	 * must be loaded from the user table first.
	 */
	public static long SHOP_POST_TIME = 0;
	SharedPreferences pref;
	/**
	 * Number of shops in the last payload built; handleResponse adds it to the totals only on
	 * success.
	 */
	int sent_shop_count;
	  FusedLocationService fusedLocationService;
	Context postcontext;

	/**
	 * Static handle to the latest instance, reassigned on each onCreate and onStart.
	 */
	public static PostingService obj = null;

	
	@Override
	public void onCreate() {
		super.onCreate();
		obj = this;

		System.out.println("Posting Service started ::::::::::");

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		
		postcontext=getApplicationContext();
		shop_details_data = new ShopData(postcontext);
				
				// Taken on the calling thread before the worker starts, so the payload carries
				// this reading.
				getLocationData();
				// getPostData reaches the server, which Android refuses on the main thread. The runs
				// of onCreate and onStart go one at a time: they share the database helper, and the
				// second must not send again the shops the first sent.
				new Thread(new Runnable() {
					public void run() {
						synchronized (PostingService.this) {
							getPostData();

							queryEmpCodeDB();
						}
					}
				}).start();
				
	}

	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		obj = this;

		System.out.println("Posting Service start method started ::::::::::");
		
		// Each start re-reads preferences and rebuilds ShopData, then runs the same locked post as
		// onCreate.
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		postcontext=getApplicationContext();
		shop_details_data = new ShopData(postcontext);

		getLocationData();
		new Thread(new Runnable() {
			public void run() {
				synchronized (PostingService.this) {
					getPostData();

					queryEmpCodeDB();
				}
			}
		}).start();
	}
	
	public String getPostData() {

		System.out.println("get post data method started ::::::::");
		String finaltext = "";

		try {

			// Post shop details

				List<ShopDetailsDto> shop_details_data_list = new ArrayList<ShopDetailsDto>();

				// An empty shop table stops the service without posting.
				if (!shop_details_data.collectData().isEmpty()) {
					// Counted here so handleResponse can add this number to the totals after a
					// successful post.
					sent_shop_count = shop_details_data.collectData().size();
					try {

						RequestShopDto r = new RequestShopDto();
						
						r.setLatitude(String.valueOf(latitude));
						r.setLongitude(String.valueOf(longitude));

						r.setShopDetailsDtos(shop_details_data.collectData());


						data = new Gson().toJson(r);
						
						CommonMail.dataSend("shopDetails", data, "OfflineShopDetails", "PostingService");
						

						System.out.println("The Final JSon data is ::::::"+ data);
					} catch (Exception e) {
						System.out.println("Exception while converting to json ::::::"+ e.toString());
					}

					// To check whether the service is available to hit internet
					if (isOnline()) {

						// When offline nothing is posted or cleared, so the shops stay in place
						// for the next run.
						HttpConfig config = new HttpConfig();
		                 res = config.doPostEcpl(data, WebConfig.SHOP_DETAIL_URL);
						CommonMethods.prtMsg("RESPONSE CODE ==========================>"+ res);

						handleResponse(res);

					}

				} else {
					CommonMethods.prtMsg("There is no data for shop details ::::::");
					this.stopService(new Intent(this, PostingService.class));

				}

			
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("phoneStatus Details =====> " + e.getMessage());
		}
		
		return finaltext;

	}
	
	public void handleResponse(String result) {
		

		// An empty, null or non-JSON reply skips all handling, leaves the shop table intact and
		// only stops the service.
		if (result != null && result.length() > 0 && CommonMethods.isJSONValid(result)) {

			Gson g = new Gson();
			JSONObject jObj=null;
			
			try {
				jObj=new JSONObject(result);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			CommonMail.dataSend("shopDetailsResponse", data, WebConfig.SHOP_DETAIL_URL, "PostingService");
			
			String actualData=new String(jObj.toString().trim());

			ShopDetailsResponseDto post_response = g.fromJson(actualData,ShopDetailsResponseDto.class);

			if (post_response.getIs_success() != null && post_response.getIs_success().length() > 0) {

				CommonMethods.prtMsg("Data posted successfully ::::::::::");

				// Example: a stored count of 10 with 3 shops just sent is written back as 13; the
				// shop table is then cleared.
				Constant.SENT_COUNT=Constant.SENT_COUNT+sent_shop_count;
				
				CommonManager s=new CommonManager(getApplicationContext());
				s.insertCountDB(s.queryCountDB()+sent_shop_count);
				
				this.clearDB();
				

			}

			// Checked independently of the success field, so a reply carrying both clears data and
			// also runs the blocked path.
			if (post_response.getIs_blocked() != null
					&& post_response.getIs_blocked().length() > 0) {

				
				// Calls the logout on the instance held in TimerService.obj before marking the
				// user blocked locally.
				TimerService.obj.autoLogoutFromServer();
				
				updateBlockedCredentials();
				clearDB();
				Intent dialogIntent = new Intent(getBaseContext(), BlockedUser.class);
				dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getApplication().startActivity(dialogIntent);

				

			}

			if (post_response.getIs_deleted() != null
					&& post_response.getIs_deleted().length() > 0) {

				post_response.getIs_deleted().toString().trim();
			}

		} else {
			CommonMethods.prtMsg("Server down while posting shop datas::::::");

		}
		
		// Reached for every reply, valid or not, so each post ends the service.
		PostingService.this.stopService(new Intent(PostingService.this,
				PostingService.class));
		
	}
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) postcontext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A network that is still connecting counts as online.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/**
	 * Each row of the user table overwrites the interval, so the last row's shop_post_interval
	 * wins. Callers read SHOP_POST_TIME and Constant.SHOP_DATA_TIME_INTERVAL, since the returned
	 * value stays 0.
	 */
	public long queryEmpCodeDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(postcontext);
		Cursor c = null;
		long time = 0;

		try {
			c = db.open().getDatabaseObj().query("user", null, null, null, null,
					null, null);

			
			int location_post_index = c.getColumnIndex("shop_post_interval");

			while (c.moveToNext()) {

				Constant.SHOP_DATA_TIME_INTERVAL= c.getLong(location_post_index);
				SHOP_POST_TIME=c.getLong(location_post_index);
				CommonMethods.prtMsg("The shop posting time in db is :::::::::::"+SHOP_POST_TIME);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
			
		} finally {
			if (c != null) {
				c.close();
			}
			db.close();
		}
		return time;
	}
	public void startPosting() {
		
		System.out.println("posting service start posting method gets started ::::::::");
		
		if (timer == null) {
			timer = new Timer();
		}
		
		// The first run comes after 6000 ms, then one every SHOP_POST_TIME ms as fixed at this
		// call. Each run re-reads the interval before posting, but a new value does not change the
		// running period.
		timer.schedule(new TimerTask() {

			
			@Override
			public void run() {
				try {
					queryEmpCodeDB();
					getPostData();
					
					CommonMethods.prtMsg("The shop posting interval is ::::::::"+SHOP_POST_TIME);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 6000, SHOP_POST_TIME);

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timer != null)
			timer.cancel();
	}
	
	public void updateBlockedCredentials() {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}
	
	public void updateLoginCredentials() {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}
	
	public void clearDB(){
		
		CommonMethods.prtMsg("Data clear from shop table called");
		
		shop_details_data.clearData();
		
	}
	 /**
	  * Unlike LogoutService there is no fused fallback: without a GPS fix where both coordinates
	  * are non-zero, the previous coordinates are sent, 0.0 on a new instance.
	  */
	 public void getLocationData() {
	    	GPSService mGPSService = new GPSService(getApplicationContext());
			mGPSService.getLocation();
			if (mGPSService.getLatitude() != 0.0 && mGPSService.getLongitude() != 0.0) {
				 latitude = mGPSService.getLatitude();
				 longitude = mGPSService.getLongitude();
				
				CommonMethods.prtMsg("The Gps location is :::" + latitude + "Longi ::::;" + longitude);
			}
			
			
		}
}
