/*
 * Runs as a started Android service that, one second after creation, recalculates per-item stock
 * totals in the ECPLStockdetails table inside one transaction and then stops itself. For each
 * distinct stock_item it sums stock_qty, available_qty and current_qty, and writes those sums into
 * Total_Qty, Total_sold_qty and Total_Current_qty on every row of that item. Separately,
 * getPostData turns the shop records held by ShopData, plus the last known coordinates, into JSON.
 * It posts them when a network is available and passes the reply to handleResponse, which updates
 * the sent counters, clears stored records or starts the blocked-user flow. A static obj field
 * exposes the most recently started instance.
 */
package com.brivofen.velvirex.ecpl.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.RequestShopDto;
import com.brivofen.velvirex.ecpl.BlockedUser;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsResponseDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service that recalculates the per-item stock totals in the local database
 * and can post collected shop details to the server.
 */
public class StockUpdateService extends Service {

	/**
	 * Single-shot timer whose task runs the stock recalculation on a background thread; it is kept
	 * so it can be cancelled on reschedule or destroy.
	 */
	Timer timer = null;
	Context postcontext;
	SharedPreferences pref;
	/**
	 * These defaults are sent as they are until getLocationData gets a non-zero fix.
	 */
	double latitude=0.0;
	double longitude=0.0;
	/**
	 * Set in both onCreate and onStart so other components reach the live instance.
	 */
	public static StockUpdateService obj = null;
	/**
	 * Filled by queryEmpCodeDB from the user table's shop_post_interval column.
	 */
	public static long SHOP_POST_TIME=0; 
	ShopData shop_details_data;
	String data=null;
	String res = null;
	/**
	 * Number of shop records in the last payload; it is added to the sent totals only when the
	 * server reports success.
	 */
	int sent_shop_count;
	KeralaBillingdb db;
	KeralaBillingdb.Mydatabase my;
	/**
	 * Writable handle shared by updateStockTableData, getQty and updateTable, so every sum query
	 * and UPDATE joins the same transaction.
	 */
	SQLiteDatabase st;
	FusedLocationService fusedLocationService;
	/**
	 * Set by any SQLException during a recalculation; when true the transaction ends without being
	 * marked successful, so SQLite rolls back every UPDATE of that run.
	 */
	private boolean stockUpdateFailed;

	@Override
	public void onCreate() {
		super.onCreate();	
		obj = this;
		CommonMethods.prtMsg("Posting Service started ::::::::::");
		pref = PreferenceManager.getDefaultSharedPreferences(this);
	    postcontext = getApplicationContext();
	    db= new KeralaBillingdb(postcontext);
		
		
		loadAllItems();
      
	}

	/**
	 * Cancels any earlier timer before scheduling, so each instance has at most one pending
	 * recalculation; the one-second delay runs updateStockTableData off the main thread.
	 */
	private void loadAllItems() {
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		TimerTask timertask = new TimerTask() {
			@Override
			public void run() {
				updateStockTableData();
			}
		};
		timer.schedule(timertask, 1000);
	}
	
	public void getLocationData()
	{
		GPSService mGPSService = new GPSService(this.getApplicationContext());
		mGPSService.getLocation();
		
		// Both coordinates must be non-zero; a missing fix leaves the previous values in place.
		if (mGPSService.getLatitude() != 0.0 && mGPSService.getLongitude() != 0.0) {
			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();
			CommonMethods.prtMsg("The Gps location is :::"+latitude +"Longi ::::;"+longitude);
		}
	
	}

	@Deprecated
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		obj = this;
		CommonMethods.prtMsg("Posting Service start method started ::::::::::");
		
		pref = PreferenceManager.getDefaultSharedPreferences(this);
	    postcontext = getApplicationContext();
	    
	    // shop_details_data is created here rather than in onCreate, so getPostData and clearDB
	    // depend on onStart having run first.
	    shop_details_data = new ShopData(postcontext);
		
		
	}
	
	public String getPostData(){
		
		CommonMethods.prtMsg("get post data method started ::::::::");
		String finaltext = "";
		try {
			if(!shop_details_data.collectData().isEmpty()){
				sent_shop_count = shop_details_data.collectData().size();
				
						try{
						
						RequestShopDto r = new RequestShopDto();
						r.setLatitude(String.valueOf(latitude));
						r.setLongitude(String.valueOf(longitude));
						r.setShopDetailsDtos(shop_details_data.collectData());
						
						Gson gson = new Gson();
						data = gson.toJson(r);
						
						CommonMethods.prtMsg("The Final JSon data is ::::::"+data);
						}catch(Exception e){
							CommonMethods.prtMsg("Exception while converting to json ::::::"+e.toString());
						}
						
						// When offline nothing is sent and handleResponse is not reached, so the
						// service is not stopped on this path.
						if(isOnline()){
							HttpConfig config = new HttpConfig();
							res = config.doPostEcpl(data,WebConfig.SHOP_DETAIL_URL);
							CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);
							handleResponse(res);
						}
					}else{
						CommonMethods.prtMsg("There is no data for shop details ::::::");
						stopService(new Intent(StockUpdateService.this, StockUpdateService.class));
					}
				
			
		} catch (Exception e) {
			e.printStackTrace();
			CommonMethods.prtMsg("phoneStatus Details =====> " + e.getMessage());
		}	
		
		return finaltext;
	}
	
	/**
	 * Acts on the reply only when it is non-empty; each of the is_success, is_blocked and
	 * is_deleted flags counts as set when its string is non-empty, and the service stops itself at
	 * the end.
	 */
	public void handleResponse(String result)
	{
		
		
		if (result!= null && result.length()>0)
		{	
			new Gson();
			JSONObject jObj = null;
			
			try {
				jObj = new JSONObject(result);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			String actualData = new String(jObj.toString().trim());
			Gson g=new Gson();
			ShopDetailsResponseDto post_response=g.fromJson(actualData, ShopDetailsResponseDto.class);
			
			if(post_response.getIs_success()!=null && post_response.getIs_success().length()>0){
				//clear data here
				CommonMethods.prtMsg("Data posted successfully ::::::::::");
				
				// Adds to both the in-memory total and the count persisted through CommonManager,
				// e.g. 12 stored plus 3 sent becomes 15, before the local shop records are
				// removed.
				Constant.SENT_COUNT+= sent_shop_count;
				CommonManager s=new CommonManager(getApplicationContext());
				s.insertCountDB(s.queryCountDB()+sent_shop_count);
				
				clearDB();
				
			
			}
			
			if(post_response.getIs_blocked()!=null && post_response.getIs_blocked().length()>0){
				//blocked scenario usser has been blocked from server
				
				TimerService.obj.autoLogoutFromServer();
				// After the server logout, the blocked flag is persisted and pending shop data is
				// dropped before the blocked screen opens.
				updateBlockedCredentials();
				clearDB();
				Intent dialogIntent = new Intent(getBaseContext(), BlockedUser.class);
	        	dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity
	            // context such as this service.
	            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            getApplication().startActivity(dialogIntent);
				
			}
			
			if(post_response.getIs_deleted()!=null && post_response.getIs_deleted().length()>0){
				//deleted scenario usser has been deleted from server, nothing is done yet
				post_response.getIs_deleted().toString().trim();
			}
			
			
		}
		else
		{
			CommonMethods.prtMsg("Server down while posting shop datas::::::");
		}
		stopService(new Intent(StockUpdateService.this, StockUpdateService.class));
	}
	
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) postcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    // A network that is still connecting also counts as online.
	    return netInfo != null && netInfo.isConnectedOrConnecting();
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		// Returning null means clients cannot bind; the service works only through start requests.
		return null;
	}
	
	public long queryEmpCodeDB() {

		KeralaDatabaseHelper db = new KeralaDatabaseHelper(postcontext);
		long time = 0;
		Cursor c = null;
		
	
		try {
			c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
			
			int location_post_index = c.getColumnIndex("shop_post_interval");
			// Each row overwrites both values, so with several user rows the last row's interval
			// is the one kept.
			while (c.moveToNext()) {
				
				Constant.SHOP_DATA_TIME_INTERVAL = c.getLong(location_post_index);
				SHOP_POST_TIME = c.getLong(location_post_index);
				CommonMethods.prtMsg(
						"The shop posting time in db is :::::::::::" + SHOP_POST_TIME);

			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return time;
	}
	
	@Override
	public void onDestroy() {
		// Cancelling the timer drops a recalculation still waiting for its delay; a task already
		// running is not interrupted.
		super.onDestroy();
		if (timer != null)
			timer.cancel();
	}
	public  void updateStockTableData(){
		 List<StockDto> mItemList;
		 mItemList = new ArrayList<StockDto>();		    

			my = db.mydata.getInstance(postcontext);
			st = my.getWritableDatabase();
			// All item sums and the UPDATEs issued through getQty commit or roll back together.
			st.beginTransaction();
			stockUpdateFailed = false;
			
			String qry = "SELECT DISTINCT "
					+ "stock_item"
					+ " FROM " +"ECPLStockdetails"+"";
			
			
			Cursor c = null;
			try {
				c = st.rawQuery(qry, null);
				int item_index = c
						.getColumnIndex("stock_item");
				
				
				int qty_index= c.getColumnIndex("Total_Qty");
				
				int sold_qty_index= c.getColumnIndex("Total_sold_qty");
				
				int current_qty_index= c.getColumnIndex("Total_Current_qty");
		
				int count=c.getCount();

				CommonMethods.prtMsg("route count:::::::::::"+count);

				if (c.getCount() > 0) {

					// Example: rows for item Rice with stock_qty 10 and 5 give a sum of 15, which
					// getQty writes as Total_Qty on both rows; the other two columns are handled
					// the same way.
					while (c.moveToNext()) {
						StockDto s = new StockDto();

						// Item names pass through escapeSql because they are spliced into quoted
						// SQL literals.
						String qty_qry = "SELECT SUM("
								+ "stock_qty" + ")"
								+ " FROM "
								+"ECPLStockdetails"+""
								+ " WHERE "
								+"stock_item"
								+"='"
								+ escapeSql(c.getString(item_index)) + "'";

						String sold_qty_qry = "SELECT SUM("
								+ "available_qty" + ")"
								+ " FROM "
								+"ECPLStockdetails"+""
								+ " WHERE "
								+"stock_item"
								+"='"
								+ escapeSql(c.getString(item_index)) + "'";
						
						String current_qty_qry = "SELECT SUM("
								+ "current_qty" + ")"
								+ " FROM "
								+"ECPLStockdetails"+""
								+ " WHERE "
								+"stock_item"
								+"='"
								+ escapeSql(c.getString(item_index)) + "'";
						s.setItemName(c.getString(item_index));
						
						
						s.setQty(getQty(qty_qry, c.getString(item_index),"stock_qty"));
						
						s.setcurrentQty(getQty(sold_qty_qry, c.getString(item_index),"available_qty"));
						
						s.setenteredQty(getQty(current_qty_qry, c.getString(item_index),"current_qty"));
						

						mItemList.add(s);

					}

				}
			} catch (SQLException e) {
				stockUpdateFailed = true;
			} finally {
				if (c != null) {
					c.close();
				}
			}
			// Only a run with no SQLException commits; otherwise endTransaction discards the
			// partial updates.
			if (!stockUpdateFailed) {
				st.setTransactionSuccessful();
			}
			st.endTransaction();
			// The shared handle is closed here, so the next run fetches a fresh writable database
			// before getQty or updateTable use st.
			st.close();
			
			// The list is ordered with StockDto.stockNameCompare, and the service then stops
			// itself because the recalculation is finished.
			Collections.sort(mItemList, StockDto.stockNameCompare);
			stopService(new Intent(StockUpdateService.this, StockUpdateService.class));
		
	}
	
	/**
	 * Runs a SUM query, reads its single column as text and writes that text into the total column
	 * chosen by type; it returns the sum text, or null when the query returns no rows or throws.
	 */
	public String getQty(String qry,String item_name,String type){
	    	
		    String qty=null;
	    	Cursor c = null;
			try {
				c = st.rawQuery(qry, null);
				if (c.getCount() > 0) {
					
						while (c.moveToNext()) {						
							qty= c.getString(0);
							CommonMethods.prtMsg("Kiran the qty is :::::;"+qty);
							if(type.equalsIgnoreCase("stock_qty")){
								String qry_update = "UPDATE ECPLStockdetails SET Total_Qty='" + qty +"' WHERE stock_item='" + escapeSql(item_name) + "'";
								updateTable(qry_update);
								
							}else if(type.equalsIgnoreCase("available_qty")){
								String qry_update = "UPDATE ECPLStockdetails SET Total_sold_qty='" + qty +"' WHERE stock_item='" + escapeSql(item_name) + "'";
								updateTable(qry_update);
							}else if(type.equalsIgnoreCase("current_qty")){
								String qry_update = "UPDATE ECPLStockdetails SET Total_Current_qty='" + qty +"' WHERE stock_item='" + escapeSql(item_name) + "'";
								updateTable(qry_update);
							}
							
						}
					
					
				}
			} catch (SQLException e) {
				stockUpdateFailed = true;
			} finally {
				if (c != null) {
					c.close();
				}
			}
			return qty;
	    	
	    }

	// Doubles single quotes so a value can sit inside a quoted SQL literal
	private static String escapeSql(String value) {
		// Example: it's becomes it''s; null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	
	public void updateTable(String qry) {
		CommonMethods.prtMsg("Kiran the stock update qry is ::::::"+qry);
		Cursor c = null;
		try {
					
				c = st.rawQuery(qry, null);
				
				// rawQuery only compiles the statement, and getCount steps the cursor, which is
				// when SQLite actually executes the UPDATE, so this call has to stay.
				CommonMethods.prtMsg("No of rows updated in db is :::::"+c.getCount());
				
		} catch (SQLException e) {
			stockUpdateFailed = true;
		}
		finally{
			if(c!=null){
				c.close();
			}
		}
	}

	/**
	 * commit writes synchronously, so the blocked flag is stored before the BlockedUser screen
	 * opens.
	 */
	public void updateBlockedCredentials() {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}
	
	/**
	 * Marks the user as logged out in the same preferences file used by updateBlockedCredentials.
	 */
	public void updateLoginCredentials() {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}
	public void clearDB(){
		CommonMethods.prtMsg("Data clear from shop table called");
		// Delegates to ShopData, which holds the stored shop records that getPostData sends.
		shop_details_data.clearData();
	}
}
