/*
 * Runs one background sync of the app's local billing data with the server and applies what the
 * server sends back. onHandleIntent starts a watchdog thread, then builds a JSON request from the
 * shop, bill, cancel and reprint records the collector classes return, and posts it with Volley. A
 * non-null reply goes to SyncDataOperationAsyncTask, which runs vollyResponseProcess off the main
 * thread and then stops the service. The watchdog and the reply handlers share the counter i, the
 * flag isAutoSync and the static progress dialog in NetworkReceiver; setting isAutoSync, or
 * setting i to 300, ends the watchdog. A successful reply clears the synced tables, and a reply
 * with a different version rebuilds the area, route, shop, stock and tax tables.
 */
package com.brivofen.velvirex.ecpl.services;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillCancelResponse;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.LogoutPostDto;
import com.velvirex.billing.pojo.ReprintBillMailDto;
import com.velvirex.billing.pojo.RequestShopDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.ResponseSyscDto;
import com.velvirex.billing.utils.AllBillData;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CancelbillData;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Compress;
import com.velvirex.billing.utils.ReprintInvoiceDetails;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.ReturnListDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.pojo.TaxDto;
import com.brivofen.velvirex.ecpl.receiver.NetworkReceiver;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onHandleIntent runs on the IntentService worker thread, but Volley delivers its callbacks on the
 * main thread, so the reply is moved to an AsyncTask before any database work.
 */
public class AutoSyncService extends IntentService {
	
	public AutoSyncService(){
		super("AutoSyncService");
	}
	
	/**
	 * Bills, shops, cancellations and reprint mails gathered for one request. postBillDataTest
	 * clears all of them except mReprintDetails before formjson refills them, and forcelogoutjson
	 * reuses the bill, shop and cancel lists.
	 */
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
	
    List<ReprintBillMailDto> mReprintDetails=new ArrayList<ReprintBillMailDto>();

	/**
	 * Employee fields loaded from the user table by queryEmpCodeDB. version_no and role must hold
	 * integer text, because formjson and vollyResponseProcess parse them with Integer.valueOf.
	 */
	String emp_code,imei_no,emp_id,role,version_no,empl_name,logout_emp_code,logout_emp_id;
	List<BillCancelDto> finalcancelbill = new ArrayList<BillCancelDto>();
	List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
	List<RequestShopDto> finalscreenshopsync = new ArrayList<RequestShopDto>();
	RequestShopDto shopsyn=new RequestShopDto();
	/**
	 * syncpost is the request object that formjson serializes and that secPostBillSync later edits
	 * through finalscreensync; shopsyn only goes into finalscreenshopsync.
	 */
	RequestSyncDto syncpost=new RequestSyncDto();
	RequestShopDto shopsyncpost=new RequestShopDto();
	/**
	 * Nothing in this class assigns these, so the request always carries the coordinates as the
	 * string "0.0".
	 */
	double latitude=0.00,longitude=0.00;
	/**
	 * vollyResponseProcess walks both lists with the same index, so billNumberList must be at
	 * least as long as billNumberStatusList. A status of 1 at an index marks that bill's billitems
	 * rows for deletion when the version changes.
	 */
	ArrayList<String> billNumberList = new ArrayList<String>();
	ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
	String datalogout,syncdata,forcedata,data,last_login,res;
	/**
	 * Context handed to the billing database helpers; onHandleIntent sets it to this service
	 * again.
	 */
	Context postcontext=this;
	Thread mThread;
	/**
	 * isAutoSync tells the watchdog that a reply was handled, so it should dismiss the dialog and
	 * stop. isAutoSuccess records a Success status, which makes onPostExecute start
	 * AvailableShopsService.
	 */
	public boolean isAutoSync=false,isAutoSuccess=false;
	/**
	 * Watchdog tick counter, shared with the reply handlers, which set it to 300 to end the loop.
	 * The loop indexes named i inside formjson and vollyResponseProcess shadow this field and do
	 * not change it.
	 */
	int i=0;
	public boolean isFirstSynced=false;		

	@Override
	protected void onHandleIntent(Intent notIntent) {
		postcontext=this;
		setRunner();
		postBillDataTest();
	}
	
	// Watchdog: toggles the sync dialog with app visibility and stops the service after ~300 ticks
	public void setRunner(){		
		mThread = new Thread(new Runnable() {
			public void run() {				
				// Each tick sleeps 2000 ms, so the timeout branch is reached after 300 sleeps,
				// about 600 seconds plus the time the foreground checks take.
				i=0;
				while(i<=300){
					
					CommonMethods.prtMsg("ISSSSSS...00 " +i);
					
					// Timeout branch, reached only if no reply handler has already moved i past
					// 300. It drops the shared dialog and stops the service.
					if(i==300){
						if(NetworkReceiver.pDialog!=null){
							NetworkReceiver.pDialog.dismiss();
						}
						NetworkReceiver.pDialog=null;
						CommonMethods.prtMsg("ISSSSSS...33 ");
						mThread.interrupt();
						
						try{
							mThread.stop();
						}catch(Exception e){
							e.printStackTrace();
						}		
						i=300;
						NetworkReceiver.pDialog=null;
						NetworkReceiver.pDialog=null;
						AutoSyncService.this.stopSelf();
					}															
					 try {
						 Thread.sleep(2000);
						 }
						 catch(InterruptedException e) {
						 e.printStackTrace(); 
						 }
					
						try {

							// get() blocks this thread until the foreground check returns its
							// result, so each tick waits for the check as well as the sleep.
							boolean foregroud = new ForegroundCheckTask().execute(AutoSyncService.this).get();

							// While no reply has been handled, the dialog follows app visibility:
							// it is hidden when the app's process is not in the foreground and
							// shown when it is.
							if (!isAutoSync) {

								if (!foregroud) {
									try {
										if (NetworkReceiver.pDialog != null) {
											NetworkReceiver.pDialog.hide();
										}
									} catch (Exception e) {
										CommonMethods.prtMsg("ISSSSSS...EEEEE " + e.toString());
									}
								} else {
									CommonMethods.prtMsg("ISSSSSS...22 ");
									try {
										if (NetworkReceiver.pDialog != null) {
											NetworkReceiver.pDialog.show();
										}
									} catch (Exception e) {
										CommonMethods.prtMsg("ISSSSSS...EEEEE " + e.toString());
									}

								}

							} else {
								// Once a reply handler has set isAutoSync, the watchdog also
								// dismisses the dialog and stops the service. Setting i to 300
								// lets the increment below take it to 301, which ends the loop.
								try{
								if(NetworkReceiver.pDialog!=null){
										NetworkReceiver.pDialog.dismiss();
								}
								}catch(Exception e){
									CommonMethods.prtMsg("ISSSSSS...EEEEE "+e.toString());
								}
								mThread.interrupt();
								try{
									mThread.stop();
									
								}catch(Exception e){
									e.printStackTrace();
								}

								i = 300;
								NetworkReceiver.pDialog = null;
								AutoSyncService.this.stopSelf();
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						} catch (ExecutionException e) {
							e.printStackTrace();
						} catch (Exception e) {

						}
						
						i=i+1;
				}												
			}
		});
		
		mThread.start();
		 
	}
	
	/**
	 * Reads every row of the user table into the employee fields, so with several rows the last
	 * row wins. An empty table leaves the fields as they were, which is null on a fresh service
	 * instance.
	 */
	public void queryEmpCodeDB(){
		KeralaDatabaseHelper db=new KeralaDatabaseHelper(getApplicationContext());
		CommonMethods.prtMsg("Query emp code db method called :::::::::::");
		Cursor c=null;
		try{
			SQLiteDatabase s=db.open().getDatabaseObj();
        
			 c=s.query("user", null, null, null, null, null, null);
			int emp_code_index=c.getColumnIndex("emp_code");
			int version_no_index=c.getColumnIndex("version_no");
			int imei_no_index=c.getColumnIndex("imei_no");
			int emp_id_index=c.getColumnIndex("emp_id");
			int role_index=c.getColumnIndex("role");
			int emp_name=c.getColumnIndex("emp_name");
			int logout_emp_code_index=c.getColumnIndex("logout_emp_code");
			int logout_emp_id_index=c.getColumnIndex("logout_emp_id");
			int territory_id_index=c.getColumnIndex("territory_id");
			while(c.moveToNext())
			{
				emp_code=c.getString(emp_code_index);
				imei_no=c.getString(imei_no_index);
				version_no=c.getString(version_no_index);
				emp_id=c.getString(emp_id_index);
				role=c.getString(role_index);
				empl_name=c.getString(emp_name);
				logout_emp_code=c.getString(logout_emp_code_index);
				logout_emp_id=c.getString(logout_emp_id_index);
				
				// territory_id is replaced only when it already holds a value; a null
				// Constant.territory_id stays null here.
				if(Constant.territory_id!=null){
					Constant.territory_id = c.getString(territory_id_index);
				}
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+logout_emp_id_index+"logout_emp_code:::"+logout_emp_code);
				CommonMethods.prtMsg("The emp code is ::::"+emp_code);
				CommonMethods.prtMsg("The version no is :::::::"+version_no);
				CommonMethods.prtMsg("The imei no is :::::::::::::"+imei_no);
				
			}
   
		}
		catch(SQLException e)
		{
			// On an SQL error the fields keep whatever earlier rows set, and the finally block
			// still closes the cursor and the helper.
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
			return;
		}
		finally
		{
			c.close();
					db.close();
		}
	}
	
	/**
	 * Order matters: the employee fields must be loaded before formjson reads them, and the lists
	 * are cleared first because formjson appends to them.
	 */
	public void postBillDataTest(){
		
		queryEmpCodeDB();
		
		CommonMethods.prtMsg("sync data  json forme::::::::::::::" + syncdata);
		
		syncdata=null;
    	 finalscreenbill.clear();
    	 finalscreenshop.clear();
    	 finalscreenshopsync.clear();
    	 finalscreensync.clear();
    	 finalcancelbill.clear();
		
    	 syncdata=formjson();
    	 
    	 // The request body is also passed to CommonMail.dataSend under the tag Manualsyncdata,
    	 // together with the logout employee code.
    	 CommonMail.dataSend("Manualsyncdata", syncdata,logout_emp_code,"menuscreen");
    	 CommonMethods.prtMsg("sync data before json forme::::::::::::::" + syncdata);
		
		syncBillDataUsingVolley();
		
	}
    /**
     * Posts syncdata as a JSON object to WebConfig.SYNC_POST. If syncdata is not valid JSON, the
     * JSONException is only printed and jsonObj stays null.
     */
    private void syncBillDataUsingVolley() {
    	 String data=this.data;
    	 String url = WebConfig.SYNC_POST;
		 JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(syncdata);
		} catch (JSONException e) {
			e.printStackTrace();
		}
  		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
  		        url, jsonObj,
  		        new Response.Listener<JSONObject>()
  		        {
  		            @Override
  		            public void onResponse(JSONObject response) 
  		            {
                 // A non-null reply is processed on AsyncTask.SERIAL_EXECUTOR. This keeps the
                 // database work off the main thread, where Volley delivers responses, and
                 // processes replies one at a time in order.
                 if(response!=null){
                	 CommonMethods.prtMsg("ISSSSSS...44 ");
  		          
  		              new SyncDataOperationAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, response.toString());
                 }else{
                	 // A null reply counts as failure: auto_sync is cleared, the running flags are
                	 // reset, the user is asked to try again, and the watchdog and the service are
                	 // stopped.
                	 CommonMethods.prtMsg("ISSSSSS...55 ");
                	 updateAutoSync();
 					 BillingConstant.isServiceRunning = false;
 					 if(NetworkReceiver.pDialog!=null){
 						 NetworkReceiver.pDialog.dismiss();
 					 }
 					 isAutoSync=true;	
 					NetworkReceiver.isSyncRunning=false;
 					// A duration of 0 is the value of Toast.LENGTH_SHORT.
 					Toast.makeText(AutoSyncService.this.getApplicationContext(), "Sync not successful . Please Try Again.", 0).show();
                	 
                	 mThread.interrupt();
                	 	try{
         					mThread.stop();
         				}catch(Exception e){
         					e.printStackTrace();
         				}
                	 	
                	 try {
 						writeText_LogCancel("Failure");
 					} catch (Exception e) {
 					}
                	 // On Android Thread.stop throws UnsupportedOperationException, which the
                	 // catch above prints. Setting i to 300 is therefore what ends the watchdog
                	 // loop; the interrupt only cuts short its current sleep.
                	 i=300;
             		NetworkReceiver.pDialog=null;
             		AutoSyncService.this.stopSelf();
                 }
  		            }
  		        },
  		        new Response.ErrorListener()
  		        {
  		            @Override
  		            public void onErrorResponse(VolleyError error) 
  		            {   	
  		            	// Network errors and HTTP error statuses arrive here. They are handled
  		            	// like a null reply, except that Failure is written to the cancel log
  		            	// first.
  		            	CommonMethods.prtMsg("responseeeeeeee error "+error.getMessage());
  		            	CommonMethods.prtMsg("ISSSSSS...66 ");
  		            	try {
							writeText_LogCancel("Failure");
						} catch (Exception e) {
						}
  		            	updateAutoSync();
 					BillingConstant.isServiceRunning = false;
 					Toast.makeText(AutoSyncService.this.getApplicationContext(), "Sync not successful . Please Try Again.", 0).show();
 					if(NetworkReceiver.pDialog!=null){
 						NetworkReceiver.pDialog.dismiss();
 					}
 					isAutoSync=true;	
 					NetworkReceiver.isSyncRunning=false;
 					
 					mThread.interrupt();
                	 	try{
         					mThread.stop();
         				}catch(Exception e){
         					e.printStackTrace();
         				}
                	 	
                	 i=300;
             		NetworkReceiver.pDialog=null;
             		AutoSyncService.this.stopSelf();
 					
  		            }
  		        }
  		);
  	
  		// With a retry count of -1, Volley makes no further attempt after the first failure. The
  		// zero initial timeout is passed to the HTTP stack unchanged.
  		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0,-1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
  		// A new RequestQueue is created on every call. The request is marked non-cacheable, and
  		// any cached entry for the URL is removed after queueing.
  		RequestQueue queue = Volley.newRequestQueue(this);
  		
  		jsonObjReq.setShouldCache(false);
  		
  		queue.add(jsonObjReq);
  		
  		queue.getCache().remove(url);
	}
	
	/**
	 * Builds the sync request from the data the collectors hold now and returns it as Gson JSON.
	 * It appends to the lists, so callers clear them first.
	 */
	private String formjson() {
		ShopData sh=new ShopData(getApplicationContext());
		finalscreenshop.addAll(sh.collectData());
		
		AllBillData bill=new AllBillData(getApplicationContext());
		finalscreenbill.addAll(bill.collectData());
		
    	// A shop is removed from the upload when a pending bill refers to it (ids compared
    	// ignoring case) and that id is "0" or contains "TMP". For example, a bill for shop "TMP5"
    	// removes shop "TMP5", while a bill for "S7" leaves shop "S7" in place. The j-- re-checks
    	// the element that moved into the removed slot.
    	for(int i=0;i<finalscreenbill.size();i++){
    		
    		String mShopIdBilllist=finalscreenbill.get(i).getShopDetailsDtos().getShopId();
    				
    			for(int j=0;j<finalscreenshop.size();j++){
    				if(finalscreenshop.get(j).getShopId().equalsIgnoreCase(mShopIdBilllist))
    				{
    					CommonMethods.prtMsg("mNew SShop Details :::::::::::: "+mShopIdBilllist);
    					
    					if(mShopIdBilllist.trim().equalsIgnoreCase("0")||mShopIdBilllist.trim().contains("TMP")){
    						finalscreenshop.remove(j);
    						j--;
    					}
    					
    				}
    				
    			}    		
    		
    	}
		
		CancelbillData cancel=new CancelbillData(getApplicationContext());
		finalcancelbill.addAll(cancel.collectData());
        
        ReprintInvoiceDetails reprint=new ReprintInvoiceDetails(getApplicationContext());
        mReprintDetails.addAll(reprint.collectData());
    	
		// shopsyn carries the same filtered shop list into finalscreenshopsync, but only syncpost
		// is serialized and returned.
		shopsyn.setLatitude(String.valueOf(latitude));
		shopsyn.setLongitude(String.valueOf(longitude));
		shopsyn.setShopDetailsDtos(finalscreenshop);
		finalscreenshopsync.add(shopsyn);
		
		syncpost.setEmp_id(emp_id);
		syncpost.setImei_no(imei_no);
		// Integer.valueOf throws NumberFormatException when version_no or role is null or not a
		// decimal integer, and nothing here catches it.
		syncpost.setVersion_no(Integer.valueOf(version_no));
		syncpost.setRole(Integer.valueOf(role));
		syncpost.setLatitude(String.valueOf(latitude));
		syncpost.setLongitude(String.valueOf(longitude));
		syncpost.setShopDetailsDtos(finalscreenshop);
		syncpost.setBillingDtos(finalscreenbill);
		// The sub employee id sent is the logout employee id read from the user table.
		syncpost.setSub_emp_id(logout_emp_id);
		syncpost.setBillCancelDtos(finalcancelbill);	
		syncpost.setBillMailDtos(mReprintDetails);
		
		syncpost.setApkVersion(getAPKVersion());
		
		finalscreensync.add(syncpost);
		
// Appends the cancel list and the bill count to the cancel log. With three pending bills and no
// cancellations, the logged text is "[] ------- Bill Size : 3".
try {
	
	writeText_LogCancel((new Gson().toJson(finalcancelbill).toString()+" ------- Bill Size : "+finalscreenbill.size()));
} catch (Exception e) {
	writeText_LogCancel("Error req log :"+e.toString());
}
		String d=new Gson().toJson(syncpost);
		BillingCommonMethods.prtMsg("final Details ::::"+d.toString());
		return d;
	}
	
	/**
	 * Returns the installed versionName from the package manager, or the empty string if the
	 * lookup throws.
	 */
	public String getAPKVersion(){
		String version="";
		try {
		    version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}
	
	/**
	 * Deletes reprintinvoice rows whose billno matches by LIKE. A bill number without % or _
	 * matches only itself, ignoring ASCII case. Exceptions are printed and otherwise ignored.
	 */
	public void deletebillDBResponse(String query){
		try{
			KeralaBillingdb db=new KeralaBillingdb(postcontext);
			SQLiteDatabase s=db.open().getDatabaseObj();
		int i = s.delete("reprintinvoice", "billno  like ?", new String[]{query});
		CommonMethods.prtMsg("deleteeeee The selected reprint deleted bill data activity count is ::::::"+i+"   "+query);   
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Same LIKE match against billitems.bill_id. Because the close follows the catch, the helper
	 * is closed even when the delete throws.
	 */
	public void deletebillDB(String query){
		KeralaBillingdb db=new KeralaBillingdb(postcontext);
		try{
		SQLiteDatabase s=db.open().getDatabaseObj();
		int i = s.delete("billitems", "bill_id  like ?", new String[]{query});
		CommonMethods.prtMsg("Respooooo anand..111"+ i+"   "+query);   
		}
		catch(Exception e){
			e.printStackTrace();
		}
		if(db!=null){
			db.close();
		}
	}
	
	/**
	 * Passing "1" as the where clause deletes every row and still returns the deleted count, which
	 * the log prints.
	 */
	public void deleteSyncBillItems_Table() {
		try{
			KeralaBillingdb db=new KeralaBillingdb(postcontext);
			SQLiteDatabase s=db.open().getDatabaseObj();
		int i = s.delete("billitems", "1" , null);
		CommonMethods.prtMsg("Cleared TABLE_BILL_ITEMS table ::::"+i);
		db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears every cancelsync row; deletecancelsync below runs the same delete.
	 */
	public void deleteSyncBillCancel() {
		try{
			KeralaBillingdb db=new KeralaBillingdb(postcontext);
			SQLiteDatabase s=db.open().getDatabaseObj();
		s.delete("cancelsync","1" , null);
		CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
		db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void deletecancelsync(){
		try{
			KeralaBillingdb db=new KeralaBillingdb(postcontext);
			SQLiteDatabase s=db.open().getDatabaseObj();
		s.delete("cancelsync", "1" , null);
		CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");	
		db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Builds the force-logout payload of type auto from the same collectors. It uses
	 * Constant.Imei_no and the logout employee code and id rather than the fields formjson sends,
	 * and vollyResponseProcess keeps the result in forcedata.
	 */
	private String forcelogoutjson() {
		
		ShopData sh=new ShopData(postcontext);
		finalscreenshop.addAll(sh.collectData());
		AllBillData bill=new AllBillData(postcontext);
		finalscreenbill.addAll(bill.collectData());
		
		CancelbillData cancelbill=new CancelbillData(getApplicationContext());
		finalcancelbill.addAll(cancelbill.collectData());
		
		LogoutPostDto dto=new LogoutPostDto();
		dto.setImei_no(Constant.Imei_no);
		
		dto.setEmp_code(logout_emp_code);
		dto.setEmpId(logout_emp_id);
		dto.setShop_details(finalscreenshop);
		dto.setBillingDtos(finalscreenbill);
		
		dto.setLatitude(String.valueOf(latitude));
		dto.setLongitude(String.valueOf(longitude));
		dto.setType("auto");
		dto.setBillCancelDtos(finalcancelbill);
		String d=new Gson().toJson(dto);
		BillingCommonMethods.prtMsg("final Details ::::"+d.toString());
		return d;
	}
		
	
	/**
	 * Stores the server's version number for one employee. Because the UPDATE goes through
	 * rawQuery, SQLite executes it only when the cursor is read, and getCount is the call that
	 * reads it.
	 */
	public void updateDB(String version,String emp_code){
		CommonMethods.prtMsg("You are in update db method ::::::::::::::::");
		String qry="UPDATE user SET version_no=?  WHERE emp_code = ?";
		CommonMethods.prtMsg("The update query is :::::::::"+qry);
		KeralaDatabaseHelper db=new KeralaDatabaseHelper(getApplicationContext());
		Cursor c=null;
		try{
			SQLiteDatabase s=db.open().getDatabaseObj();
			c=s.rawQuery(qry, new String[]{String.valueOf(version), String.valueOf(emp_code)});
			CommonMethods.prtMsg("The no of updated rows is :::::::::"+c.getCount());
			
			}
		catch(SQLException e)
			{
				CommonMethods.prtMsg("Sql exception while updating in location service ::"+e.toString());
				return;
			}
		finally{
			c.close();
					db.close();
		}
	}
	/**
	 * A null where clause removes all area rows; vollyResponseProcess calls this once before it
	 * re-inserts the areas from the reply.
	 */
	public void deleteAreaDB(){
	try{
			KeralaBillingdb db=new KeralaBillingdb(postcontext);
			SQLiteDatabase s=db.open().getDatabaseObj();
		s.delete("Ecplarealist",null , null);
		CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
		db.close();
	}catch(Exception e){
		e.printStackTrace();
	}
}
	/**
	 * Empties billRouteList so that insertNewPatchMethod can write the routes of one area afresh.
	 */
	public void deleteRouteDB(){
		try{
			KeralaBillingdb db=new KeralaBillingdb(postcontext);
			SQLiteDatabase s=db.open().getDatabaseObj();
		s.delete("billRouteList",null , null);
		CommonMethods.prtMsg("Cleared ruteeeeeeeeeeeee table ::::");
		db.close();
	}catch(Exception e){
		e.printStackTrace();
	}
}
	
	/**
	 * SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. The value is only
	 * logged.
	 */
	public void insertAreaDB(ContentValues v){
		   KeralaBillingdb db=new KeralaBillingdb(postcontext);
			Integer a;
			try{
		 	SQLiteDatabase s = db.open().getDatabaseObj();
				 a=(int) s.insert("Ecplarealist",null, v);
				CommonMethods.prtMsg("No of rows inserted into area table is ::::"+a);
			}
			catch(SQLException e)
			{
				return;
			}
			finally{
				db.close();
			}
	   }
	/**
	 * Empties route_datas in the database opened by KeralaDatabaseHelper, which is a different
	 * helper from the KeralaBillingdb used by most deletes here.
	 */
	public void deleteRouteListData(){
		try{
			KeralaDatabaseHelper db=new KeralaDatabaseHelper(getApplicationContext());
			SQLiteDatabase s=db.open().getDatabaseObj();
		s.delete("route_datas",null , null);
		CommonMethods.prtMsg("Cleared route list ::::");
		db.close();
	}catch(Exception e){
		e.printStackTrace();
	}
}
	/**
	 * Inserts one route row into route_datas; the helper is closed after the insert whether or not
	 * an SQLException was caught.
	 */
	public void insertRouteDatas(ContentValues v){
		 KeralaDatabaseHelper db=new KeralaDatabaseHelper(getApplicationContext());
				Integer a;
				try{
			 	SQLiteDatabase s = db.open().getDatabaseObj();
					 a=(int) s.insert("route_datas",null, v);
					 CommonMethods.prtMsg("insertRouteDatas is ::::"+a);
				}
 				 catch(SQLException e)
				{
				 }
				db.close();
		   }
	
	
	/**
	 * Adds one shop row to shop_list, the table written alongside route_datas.
	 * vollyResponseProcess calls this once per retailer of an exit-shop route.
	 */
	public void insertShopDB(ContentValues v){
		 KeralaDatabaseHelper db=new KeralaDatabaseHelper(postcontext);
				Integer a;
				try{
			 	SQLiteDatabase s = db.open().getDatabaseObj();
					 a=(int) s.insert("shop_list",null, v);
					CommonMethods.prtMsg("No of rows inserted into shop table is ::::"+a);
				}
				catch(SQLException e)
				{
					return;
				}
		   }
	
	/**
	 * This and the stock, tax and return deletes below run just before insertNewPatchMethod
	 * refills the same tables for an area.
	 */
	public void deleteDealerDB(){
		try{
		KeralaBillingdb db1=new KeralaBillingdb(postcontext);
		SQLiteDatabase s=db1.open().getDatabaseObj();
s.delete("EcplBillingDealer", null , null);
CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
		db1.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void deleteStockDB(){
		try{
		KeralaBillingdb db=new KeralaBillingdb(postcontext);
		SQLiteDatabase s=db.open().getDatabaseObj();
		s.delete("ECPLStockdetails", null , null);
		CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
		
		db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void deletetaxDB(){
			try{
			KeralaBillingdb db=new KeralaBillingdb(postcontext);
			SQLiteDatabase s=db.open().getDatabaseObj();
			s.delete("tax", null , null);
			CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
			db.close();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
	/**
	 * Used twice: after a Success status, to drop returns that have been sent, and before the
	 * route data is rebuilt.
	 */
	public void deleteReturnDB(){
			try{
			KeralaBillingdb db=new KeralaBillingdb(postcontext);
			SQLiteDatabase s=db.open().getDatabaseObj();
			s.delete("ECPLReturndetails", "1" , null);
			CommonMethods.prtMsg("Cleared TABLE_RETURN_DETAILS table ::::");
			db.close();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
	
	// Inserts routes, dealers, stock, taxes and return items in a single transaction
	public void insertNewPatchMethod(List<RouteDto> re, String areaId){
		
		CommonMethods.prtMsg("New insert method called ::::in menuscreen");
		Integer i,j,st,rl,t;
		ContentValues ainitial=null;
		ContentValues initial=null;
		ContentValues in=null;
		ContentValues intax=null;
		ContentValues retu=null;
		ContentValues rtax=null;
		SQLiteDatabase s;
		KeralaBillingdb bilHandler=new KeralaBillingdb(getApplicationContext());
		KeralaBillingdb.Mydatabase mydata=bilHandler.mydata;
		// Writes go through the Mydatabase singleton's writable database. The transaction begun
		// below commits only after every route has been written.
		KeralaBillingdb.Mydatabase my=KeralaBillingdb.Mydatabase.getInstance(getApplicationContext());
		
			s=my.getWritableDatabase();
	 	
	 	s.beginTransaction();
			
			List<RetailerDto> ret;
			List<StockDto> stockList;
			List<ReturnListDto> returnList;
	 		// Per route: one dealer row per retailer, one stock row plus two tax rows per stock
	 		// item, one return row per return item, and the route row last. For example, 2
	 		// retailers, 3 stock items and 1 return item give 2 dealer rows, 3 stock rows, 6 tax
	 		// rows and 1 return row.
	 		for(j=0;j<re.size();j++){
				
	 			ainitial = new ContentValues();
	 			ainitial.put("area_Id", areaId);
	 			ainitial.put("route_id", re.get(j).getRoute_id());
	 			ainitial.put("route_name",re.get(j).getRoute_name());
				
				ret = new ArrayList<RetailerDto>();
				stockList = new ArrayList<StockDto>();
				returnList = new ArrayList<ReturnListDto>();
				
				// Each route's retailer, stock and return lists must be non-null, because size()
				// is called on each of them.
				ret=re.get(j).getRetailerList();
				
				CommonMethods.prtMsg("ret is:::::::::::::::::::::"+new Gson().toJson(ret));
				
				stockList=re.get(j).getStocklist();
				
				CommonMethods.prtMsg("stockList is:::::::::::::::::::::"+re.get(j).getStocklist()+"  "+re.get(j).getStocklist().size());
				
				returnList=re.get(j).getReturnlist();
				
				CommonMethods.prtMsg("returnList is:::::::::::::::::::::"+re.get(j).getReturnlist()+"    "+re.get(j).getReturnlist().size());
			
				if(ret.size()>0){
					
					for( i=0;i<ret.size();i++){
						
						CommonMethods.prtMsg("returnList is:::::::::::::::::::::"+ret.get(i).getRetailerOwnerName().toString()+"    "+ret.get(i).getRetailerName().toString());
						
					    in=new ContentValues();
					    in.put("area_Id", areaId);
	                	in.put("route_id", re.get(j).getRoute_id());
	                	in.put("retailer_id", ret.get(i).getRetailerId());
	                	in.put("retailer_name", ret.get(i).getRetailerName().toString());
	                	in.put("retailer_addr",ret.get(i).getRetailerAddress().toString());
					    in.put("ownername",ret.get(i).getRetailerOwnerName().toString());
					    in.put("contactno",ret.get(i).getRetailerContactNumber().toString());
					    in.put("pincode", ret.get(i).getRetailerPincode().toString());
					    in.put("outstandingamt", ret.get(i).getRetailerOutStandingAmount());
					    in.put("retailerisactive", ret.get(i).getRetailerIsActive());
					    in.put("retailercreditshop", ret.get(i).getRetailerIsCreditShop());
					    in.put("creditlimit", ret.get(i).getRetailerCreditLimit());
					    
					    in.put("tinno", ret.get(i).getTinno());
					    in.put("category", ret.get(i).getShopCategory());
					    in.put("mailid", ret.get(i).getShopEmailId());
					    
					    CommonMethods.prtMsg("TABLE_DEALER ::::: "+ret.get(i).getShopEmailId()+"   "+in);
					    // A constraint violation on one dealer row is swallowed, so the other
					    // retailers and routes are still inserted within the transaction.
					    try{ 
					    	s.insert("EcplBillingDealer", null, in);
					    }catch (SQLiteConstraintException e) {
						}
					    
					CommonMethods.prtMsg("outstandingamt:::::"+ret.get(i).getRetailerOutStandingAmount()+"  retailer name isssssssss::::::::::::::::"+ret.get(i).getRetailerName().toString()+"  "+ret.get(i).getRetailerName().length());
			}
			
			}else{
				
				CommonMethods.prtMsg("no retailer list in menuscreen:::::");
				
			}
					
			   
				if(stockList.size()>0){
					
					for( st=0;st<stockList.size();st++){
					
						initial = new ContentValues();
					
						initial.put("area_Id",  areaId);
						 initial.put("route_id", re.get(j).getRoute_id());
						 initial.put("route_name", re.get(j).getRoute_name());
	                	initial.put("stock_id",stockList.get(st).getStockId());
	                	initial.put("stock_price",stockList.get(st).getPrice());
      	                initial.put("stock_item",stockList.get(st).getItemName().trim());
	                	initial.put("stock_qty",stockList.get(st).getQty());
	                	initial.put("item_code",stockList.get(st).getItemcode());
	                	initial.put("conversion",stockList.get(st).getConversion());
	                	initial.put("pri_unit",stockList.get(st).getPrimaryUnit());
	                	initial.put("sec_unit",stockList.get(st).getSecondUnit());
	                	initial.put("secondaryqty",stockList.get(st).getSecondary_qty());
	                	initial.put("secondaryprice",stockList.get(st).getSecondary_price());

	                	initial.put("item_hsn",stockList.get(st).getHsnNumber());
	                	
	                	CommonMethods.prtMsg("mTEST UNIT PRICE manual:::::"+stockList.get(st).getUnitPrice());
	                	initial.put("stock_transfer_price",stockList.get(st).getUnitPrice());
	                    
	                	initial.put("item_id",stockList.get(st).getItemId());
	                	
	                	// available_item joins the trimmed name, the price and the lot number with
	                	// hyphens; the tax rows reuse the same text as their item_name.
	                	initial.put("available_item", stockList.get(st).getItemName().trim()+"-"+stockList.get(st).getPrice()+"-"+stockList.get(st).getLotNo());
	                	
	                	// short_item_name is set only when the display name is not null, not the
	                	// text "null" and not a single space; otherwise the column is left out of
	                	// the row.
	                	if(stockList.get(st).getItemDispName()!=null&&!stockList.get(st).getItemDispName().toString().equalsIgnoreCase("null") && !stockList.get(st).getItemDispName().toString().equalsIgnoreCase(" "))
	                	initial.put("short_item_name", stockList.get(st).getItemDispName());
	                	
	                	// available_qty starts at 0, while current_qty and secondarycurrentqty
	                	// start at the quantities delivered in the reply.
	                	initial.put("available_qty", 0);
	                	initial.put("secondarycurrentqty",stockList.get(st).getSecondary_qty());
	                	initial.put("current_qty",stockList.get(st).getQty());
	                	initial.put("lotno",stockList.get(st).getLotNo());
	                	initial.put("unitPriceBasedOnState",stockList.get(st).getUnitPriceBasedOnState());
	                	
	                	// Each stock item gets two tax rows: the CGST percentage under the type
	                	// VALUE ADDED TAX and the SGST percentage under the type OTHERS.
	                	TaxDto mTax = new TaxDto();
	                	mTax.setTaxPercentage(stockList.get(st).getCgstTaxPercentage());
						mTax.setTaxType("VALUE ADDED TAX");
						
						TaxDto mTax1 = new TaxDto();
						mTax1.setTaxPercentage(stockList.get(st).getSgstTaxPercentage());
						mTax1.setTaxType("OTHERS");
	                	
	                	List<TaxDto> tax = new ArrayList<TaxDto>();
	                	
	                	tax.add(mTax);
	                	tax.add(mTax1);

					        	s.insert("ECPLStockdetails", null, initial);
					        for(t=0;t<tax.size();t++){
					        	
							        	 intax=new ContentValues();
							        	 intax.put("item_id",stockList.get(st).getItemId());
										intax.put("item_name", stockList.get(st).getItemName().trim()+"-"+stockList.get(st).getPrice()+"-"+stockList.get(st).getLotNo());
										// tax_namewithtype puts the tax type directly in front of
										// the item key, for example OTHERS followed by the
										// name-price-lot text, so the two rows of one item differ.
										intax.put("tax_namewithtype",tax.get(t).getTaxType()+stockList.get(st).getItemName().trim()+"-"+stockList.get(st).getPrice()+"-"+stockList.get(st).getLotNo());
										CommonMethods.prtMsg("stockListtrim()::::tax::::::"+stockList.get(st).getItemName().trim());
										intax.put("tax_type", tax.get(t).getTaxType());
										intax.put("tax_percent",tax.get(t).getTaxPercentage());
										CommonMethods.prtMsg("stockListtrim()::::tax::percentage::::"+tax.get(t).getTaxPercentage());
									    
					                	s.insert("tax", null, intax);
					
					}
					        
	                	}
				   
				}else{
					CommonMethods.prtMsg("no stock list in menuscree:::::");
				}
					Cursor ret_bill = null;
				    if (returnList.size() > 0) {
				    	for ( rl = 0; rl < returnList.size(); rl++) {
				    			 retu = new ContentValues();
				    			retu.put("area_Id", areaId);
				    			retu.put("route_id", re.get(j).getRoute_id());

					    	retu.put("stock_id",returnList.get(rl).getStockId());
	                	
					    	retu.put("stock_item",returnList.get(rl).getItemName().trim());
					    	retu.put("conversion",returnList.get(rl).getConversion());
	                	retu.put("pri_unit",returnList.get(rl).getPrimaryUnit());
	                	retu.put("sec_unit",returnList.get(rl).getSecondUnit());

				    	retu.put("item_id",returnList.get(rl).getItemId());
				    	retu.put("itemtype" , returnList.get(rl).getItemType());
				    	retu.put("hsn_code",returnList.get(rl).getHsnNumber());
				    	retu.put("cgst",returnList.get(rl).getCgstTax());
				    	retu.put("sgst",returnList.get(rl).getSgstTax());

				                	// The return taxes come from getCgstTax and getSgstTax. The
				                	// getTaxs list only decides whether they are written: when it
				                	// is empty, no tax rows are added for the return item.
				                	TaxDto mTax = new TaxDto();
				                	mTax.setTaxPercentage(returnList.get(rl).getCgstTax());
									mTax.setTaxType("VALUE ADDED TAX");
									
									TaxDto mTax1 = new TaxDto();
									mTax1.setTaxPercentage(returnList.get(rl).getSgstTax());
									mTax1.setTaxType("OTHERS");
				                	
				                	List<TaxDto> returntax = new ArrayList<TaxDto>();
				                	
				                	returntax.add(mTax);
				                	returntax.add(mTax1);
				                	
					    	s.insert("ECPLReturndetails", null, retu);
					    	
					    	if (returnList.get(rl).getTaxs().size() > 0){
					    		
								String qry="SELECT * FROM tax WHERE item_id=?";
								boolean is_true;
								try{
									 // Checks whether any tax row already exists for the item id,
									 // including rows written a moment ago for a stock item with
									 // the same id.
									 ret_bill=s.rawQuery(qry, new String[]{String.valueOf(returnList.get(rl).getItemId())});
									if(ret_bill.getCount()>0){
										is_true=true;
									}else{
										is_true=false;
									}
									 
									if(ret_bill!=null)
									{
										ret_bill.close();
									}
									
									// Only add return taxes when the item has no tax rows yet
									if(!is_true){
										
									for ( t = 0; t < returntax.size(); t++) {
										
							        	 rtax=new ContentValues();
							        	 rtax.put("item_id",returnList.get(rl).getItemId());
							        	 rtax.put("item_name", returnList.get(rl).getItemName());
							        	 rtax.put("tax_type", returntax.get(t).getTaxType());
							        	 rtax.put("tax_percent",returntax.get(t).getTaxPercentage());
							        	 s.insert("tax", null, rtax);
								}
									}}
									catch(SQLException e){
										
									}
					    	}
							else{
								CommonMethods.prtMsg("no return list in menuscreen:::::");
							}
				    }
				 }
				   
				   // The route row is inserted after its dealers, stock and returns, still inside
				   // the same transaction.
				   s.insert("billRouteList", null, ainitial);
				                       
				       }
	         
	         // Marking the transaction successful before endTransaction commits all routes
	         // together. StockUpdateService is started only after the commit and close.
	         s.setTransactionSuccessful();
	         s.endTransaction();
	         s.close();
	         
	         Intent intentstockdataservice=new Intent(AutoSyncService.this, StockUpdateService.class);
	            
	     startService(intentstockdataservice);
		}
	
	/**
	 * Runs the given statement through rawQuery. As in updateDB, getCount reads the cursor, which
	 * is what makes SQLite execute an UPDATE.
	 */
	public void updateRetailerID(String qry){
		CommonMethods.prtMsg("The update qry for new shop is :::::"+qry);
		KeralaBillingdb db=new KeralaBillingdb(this);
		Cursor c=null;
		try
		{
			SQLiteDatabase s=db.open().getDatabaseObj();
			c=s.rawQuery(qry, null);
			CommonMethods.prtMsg("updated shop id table ::in billscreeen::"+c.getCount());
		}
		catch(SQLException e)
		{
			return;
		}
			finally{
				c.close();
						db.close();
			}
	}
	
	@Override
	public void onDestroy() {
	  super.onDestroy();
	}
	
	/**
	 * Sets auto_sync to false in the default preferences. commit writes synchronously, so the flag
	 * is stored before the caller continues.
	 */
	public void updateAutoSync(){
		SharedPreferences pref=PreferenceManager.getDefaultSharedPreferences(postcontext);
		SharedPreferences.Editor edit=pref.edit();
		edit.putBoolean("auto_sync", false);
		edit.commit();
	}
	  
	
	/**
	 * Applies the server reply. Success clears the sent data; cancel results and force logout are
	 * read next; a changed version number rebuilds the area, route, shop, stock and tax tables and
	 * remaps temporary shop ids.
	 */
	public void vollyResponseProcess(String response){
		
		CommonMethods.prtMsg("responseeeeeeee 5555");       
	     ResponseSyscDto sync_response = new ResponseSyscDto();
	     Gson g = new Gson();  
	    
	     CommonMethods.prtMsg("responseeeeeeee 00"+response.toString());  
	     // Only a non-empty reply is processed. An empty one skips every step below, including
	     // updateAutoSync.
	     if(response.toString()!=null && response.toString().length()>0){
	    	 try{
	      // A parse error is only logged, and sync_response stays the empty ResponseSyscDto
	      // created above.
	      sync_response = g.fromJson(response.toString().trim(), ResponseSyscDto.class);
	    	 }catch(JsonSyntaxException e){
	    		 CommonMethods.prtMsg("Respooooo anand..00" + e.toString());
	    	 }catch(Exception e){
	    		 CommonMethods.prtMsg("Respooooo anand..11" + e.toString());
	    	 }
	      
	      try{
	    	  CommonMail.dataSend("ManualSyncResponse",response.toString(),logout_emp_code,"menuscreen");
	      }catch(Exception e){
	    	  CommonMethods.prtMsg("Respooooo anand..33" + e.toString());
	      }
	      
	      CommonMethods.prtMsg("Respooooo anand..44" + sync_response.getStatus());
	     
	      
	      // contains matches Success anywhere in the status text, so any status that includes the
	      // word counts as success.
	      if(sync_response.getStatus().contains("Success")){
	    	  
	    	  try {
		  		writeText_LogCancel("Success");
			} catch (Exception e) {
			}
	    	
	    	  // Clears the cancel queue, all bill items and all return details, because the server
	    	  // accepted them.
	    	  deleteSyncBillCancel();
	    	  deleteSyncBillItems_Table();
	    	  deleteReturnDB();
	      
	    	  CommonMethods.prtMsg("Respooooo anand..55" + sync_response.getStatus());
	      
	      CommonMethods.prtMsg("Respooooo anand..bill string "+new Gson().toJson(sync_response.getBillMailDtos()));
	      
	      CommonMethods.prtMsg("Respooooo anand..55" + sync_response.getStatus());
	      
	      isAutoSuccess=true;
			   
			   // For each mail entry whose status is Success, ignoring case, every listed bill
			   // number has its reprintinvoice rows removed. Entries with another status keep
			   // their rows.
			   if(sync_response.getBillMailDtos()!=null && 
					   sync_response.getBillMailDtos().size()>0){
				   
				   for(int j=0; j<sync_response.getBillMailDtos().size(); j++){
					   
					   String mSucessFLag = sync_response.getBillMailDtos().get(j).getStatus();
					   
					   if(mSucessFLag.equalsIgnoreCase("Success")){
										    		
			   for(int f=0;f<sync_response.getBillMailDtos().get(j).getBillnos().size() ;f++ ){
				   
				   String query="delete from reprintinvoice where billno ='"+sync_response.getBillMailDtos().get(j).getBillnos().get(f).toString()+"'";
				   deletebillDBResponse(sync_response.getBillMailDtos().get(j).getBillnos().get(f).toString());
				   
			   }
				   }
			   }
		   }
    	  if(sync_response.getBillStatusMap()!=null){
    		  CommonMethods.prtMsg("Respooooo anand..600" + sync_response.getStatus());
    	  }else{
    		  CommonMethods.prtMsg("Respooooo anand..611" + sync_response.getStatus());
    	  }
			if(sync_response.getBillStatusMap()!=null){
			     
			     CommonMethods.prtMsg("Respooooo anand..7000" + new Gson().toJson(sync_response.getBillStatusMap()));
			     
			    }else{
			     CommonMethods.prtMsg("Respooooo anand..7111");
			    }
	      CommonMethods.prtMsg("sync data::::getBillStatusMap  nulll == "+billNumberStatusList.size());
			
	      CommonMethods.prtMsg("Respooooo anand..99" + billNumberStatusList.size());
			 
			   try {
			// Deletes the billitems rows of every bill number up to the length of
			// billNumberStatusList, whatever its status value.
			if (billNumberStatusList != null) {
						for (int x = 0; x < billNumberStatusList.size(); x++) {
							CommonMethods.prtMsg("Respooooo anand..100" + String.valueOf(billNumberStatusList.get(x)));
								String query = "delete from billitems where bill_id ='"+ billNumberList.get(x).toString() + "'";
								CommonMethods.prtMsg("delete query 11111:::::::: "+query +"  "+billNumberList.get(x).toString()+billNumberList);
								deletebillDB(billNumberList.get(x).toString());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	      }
	      else{
	    	  CommonMethods.prtMsg("sync data::::noty:success:::::::::");
	    	  try {
		  		writeText_LogCancel("Failure");
			} catch (Exception e) {
			}
	      }
	      
	      List<BillCancelResponse> cancel_list = new ArrayList<BillCancelResponse>();
	      cancel_list=sync_response.getBillCancelResponses();
	      
	      CommonMethods.prtMsg("cancel list is::::::::::::::::::::::::::"+cancel_list);	      
	      
	      if(cancel_list==null){
	    	  
	    	  CommonMethods.prtMsg("sync data::cancelbill :::not found:::::::::");
	    	  
	      }else{
	    	  
		      // An entry with no success value and a failure value is only logged. Any other entry
		      // clears the whole cancelsync table, not just that bill.
		      for(int gg=0;gg<cancel_list.size();gg++){
		    	  if(sync_response.getBillCancelResponses().get(gg).getSuccess()==null&&sync_response.getBillCancelResponses().get(gg).getFailure()!=null){
		  	    	CommonMethods.prtMsg("send the data again:::cancelbill:::::::::");
		  	    	
		  	    	CommonMethods.prtMsg("Successfully not  send!!cancelbill!");
		                 
		            String cancel_bill=sync_response.getBillCancelResponses().get(gg).getBill_no();
		                
		            CommonMethods.prtMsg("cancel_bill:::not success:::::::::"+cancel_bill);
		  	    	  
		  	      }else{
		  	    	  CommonMethods.prtMsg("sync data::cancelbill :::success:::::::::");
		  	    	  
		  	    	  deletecancelsync();
		  	      }
		      }
	      }
	      
	      // A non-empty force-logout value rebuilds the bill, shop and cancel lists and forms the
	      // logout payload into forcedata.
	      if(sync_response.getForceLogout()==null||sync_response.getForceLogout().isEmpty()||sync_response.getForceLogout().length()<=0){
	    	  CommonMethods.prtMsg("force logout is not true");
	      }else{
	    	  CommonMethods.prtMsg("force logout is  true-- post the shop and bill datas");
	    	  
	    	  finalscreenbill.clear();
	     	 finalscreenshop.clear();
	     	finalcancelbill.clear();
	     	 forcedata=	 forcelogoutjson();
	      }
	      
	      CommonMethods.prtMsg("VVVVVVVV "+sync_response.getVersionNo()+"  "+Integer.valueOf(version_no));
	      
	      // The rest runs only when the server version differs from version_no. In that case the
	      // new version is stored, bills with status 1 are deleted, and the area tables are
	      // rebuilt.
	      if(sync_response.getVersionNo() == Integer.valueOf(version_no)){
	          	   CommonMethods.prtMsg("RESPONSE CODE ===version is same=======================>"+sync_response.getVersionNo());
	           	   CommonMethods.prtMsg("RESPONSE CODE ===version is same==== in db===================>"+Integer.valueOf(version_no));
	      }else{
	    	  updateDB(String.valueOf(sync_response.getVersionNo()), emp_code);
	    	  CommonMethods.prtMsg("VVVVVVVV billsize"+billNumberStatusList.size());
	    	  for(int i=0;i<billNumberStatusList.size();i++){
			    	
			    	if(billNumberStatusList.get(i)==1){

						String query = "delete from billitems where bill_id ='"+ billNumberList.get(i).toString() + "'";
						CommonMethods.prtMsg("delete query :::::::: "+query);
						deletebillDB(billNumberList.get(i).toString());
					}
					}
	      
	      if(sync_response.getAreas()!=null && sync_response.getAreas().size()>0){
		      String route_data = new Gson().toJson(sync_response.getAreas().get(0).getExitShops());
		      CommonMethods.prtMsg("The route list is :::::::"+route_data);
		    		 
			  new ShopData(getApplicationContext()).clearData();
			 List<AreaDto> area_list = new ArrayList<AreaDto>();
		 	 area_list = sync_response.getAreas();
			 // The area table is cleared once before the loop, so afterwards it holds exactly the
			 // areas in this reply.
			 if(area_list.size()>0){
			    	
			    	deleteAreaDB();
			    }
		 	 for(int k=0; k < area_list.size(); k++){
			   
		        ContentValues v = new ContentValues();
				
				v.put("area_Id", area_list.get(k).getAreaId());
				v.put("area_Name",area_list.get(k).getAreaName());
				
				insertAreaDB(v);
				
				List<RouteDto> r =new ArrayList<RouteDto>();  
				
				if(sync_response.getAreas().get(k).getExitShops()!=null && sync_response.getAreas().get(k).getExitShops().size()>0){
					r= area_list.get(k).getExitShops();
					
					CommonMethods.prtMsg("meera testiiiiiiiinnng the route size is in exist shop:::::"+r.size());

					// route_datas is cleared for each area that has exit shops, so after the loop
					// it holds only the routes of the last such area. shop_list is not cleared, so
					// shop rows accumulate.
					deleteRouteListData();
					
					for(int i=0; i < r.size(); i++){
						ContentValues cvro = new ContentValues();
						cvro.put("route_name", r.get(i).getRoute_name());
						cvro.put("route_id", r.get(i).getRoute_id());
						cvro.put("area_Id", area_list.get(k).getAreaId());
						List<RetailerDto> re=new ArrayList<RetailerDto>();
						re=r.get(i).getRetailerList();
						insertRouteDatas(cvro);

						for (int j=0;j<re.size();j++)
						{
							ContentValues cvr = new ContentValues();
								cvr.put("route_id", r.get(i).getRoute_id());
								cvr.put("pincode",re.get(j).getRetailerPincode());
								cvr.put("contact_num", re.get(j).getRetailerContactNumber());
								cvr.put("shop_address", re.get(j).getRetailerAddress());
								cvr.put("shop_desc", re.get(j).getRetailerDesc());
								cvr.put("owner_name", re.get(j).getRetailerOwnerName());
								cvr.put("shop_name", re.get(j).getRetailerName());
								cvr.put("shop_id", re.get(j).getRetailerId());

							    cvr.put("tinno", re.get(j).getTinno());
							    cvr.put("category", re.get(j).getShopCategory());
							    cvr.put("mailid", re.get(j).getShopEmailId());

								cvr.put("area_Id", area_list.get(k).getAreaId());

								insertShopDB(cvr);
								}
							}
				}
						
						// The route, dealer, stock, tax and return tables are cleared for each
						// area with billing retails, so they end up holding the data of the last
						// such area.
						if(sync_response.getAreas().get(k).getBillingRetails()!=null && sync_response.getAreas().get(k).getBillingRetails().size()>0){
							List<RouteDto> re =new ArrayList<RouteDto>();  
							re= area_list.get(k).getBillingRetails();
							
							CommonMethods.prtMsg("meera testiiiiiiiinnng the route size is in stock details:::::"+re.size());
							if(re.size()>0 && re!=null){

							// A null name on the first route skips the whole replacement, and the
							// existing rows stay as they are.
							if(re.get(0).getRoute_name() !=null ){
									deleteRouteDB();
									deleteDealerDB();
									deleteStockDB();
									deletetaxDB();
									deleteReturnDB();
									insertNewPatchMethod(re, area_list.get(k).getAreaId());
								}
							}
						}	
		
	      // Each temporary shop id from the reply is replaced in shop_details and in
	      // EcplBillingDealer. sqlEscapeString wraps each id in single quotes and doubles any
	      // quote inside it: the entry TMP3 to S45 gives UPDATE shop_details SET shop_id='S45'
	      // WHERE shop_id='TMP3'.
	      if(sync_response.getStatus().contains("Success")){
	    	  
	    	  if(sync_response.getTempShop()!=null && sync_response.getTempShop().size()>0){
	    		  
	    		  // This sits inside the area loop, so it runs once per area; after the first pass
	    		  // the temporary ids are already replaced.
	    		  for(Map.Entry m:sync_response.getTempShop().entrySet()){
	    			    			   
	    			  CommonMethods.prtMsg("The returning shop ids :::::"+m.getKey()+" "+m.getValue());
	    			  
	    			   String newShopId=DatabaseUtils.sqlEscapeString(String.valueOf(m.getValue()));
	    			   String oldShopId=DatabaseUtils.sqlEscapeString(String.valueOf(m.getKey()));
	    			   
	    			   String qry="UPDATE shop_details SET shop_id="+newShopId+" WHERE shop_id="+oldShopId;
	    			   
	    			   String qry1="UPDATE EcplBillingDealer SET RETAILER_ID="+newShopId+" WHERE RETAILER_ID="+oldShopId;
	    			   
	    			   new CommonManager(getApplicationContext()).updateShopID(qry);
	    			   
	    			   updateRetailerID(qry1);
	    			     
	    			    new ShopData(getApplicationContext()).clearData();
	    			    
	    			   }
	    	  }else{
	    		  CommonMethods.prtMsg("tempshop s not get");
					
	    		    new ShopData(getApplicationContext()).clearData();

	    	  }
	    	  CommonMethods.prtMsg("sync data::::::success:::::::111::");
	      }
	     }
		   }
	      }
	      // These run for every non-empty reply, whether or not its status was a success.
	      updateAutoSync();
	      BillingConstant.isServiceRunning = false;
	      CommonMethods.prtMsg("ISSSSSS...8899 ");
	     }
	     CommonMethods.prtMsg("ISSSSSS...99 ");
	}
	
	
	 /**
	  * Appends the text, two spaces, "&&" and the current day-month-year on a new line to
	  * /sdcard/ecpl_cancel_log.txt. Any exception, such as missing storage access, is swallowed.
	  */
	 public void writeText_LogCancel(String data_cancel) {
		  
		  try{
		  	 	SimpleDateFormat dateFormat = new SimpleDateFormat(
							"dd-MM-yyyy");
					Calendar cal = Calendar.getInstance();
					String date_time=dateFormat.format(cal.getTime());
		  String s = "\n"+data_cancel+"  "+"&&  "+date_time;
		  
		  File myFile = new File("/sdcard/ecpl_cancel_log.txt");
		  if(!myFile.exists()){
		   myFile.createNewFile();
		   }
		   
		   String[] s1 = { "/sdcard/ecpl_cancel_log.txt" };
		   // The log is zipped before the new text is appended, so the zip holds the log as it
		   // stood before this call.
		   Compress c=new Compress(s1 , "/sdcard/ecplzip_cancel.zip");
		   c.zip();
		   
		  FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
		  BufferedWriter bw = new BufferedWriter(fw);
		  bw.write(s); 
		  bw.append("\n\r");
		  bw.close();
		  }catch (Exception e) {
		} 
		  }
	 
	 /**
	  * Parses /sdcard/ecpl_upload.txt as a JSON array. It returns null when the file is missing,
	  * is unreadable or holds something other than an array, because every exception is caught.
	  */
	 public JsonArray getLogFileData() {
		
		 	JsonParser parser = new JsonParser();
			JsonArray a = null;
			try {
				a = (JsonArray) parser.parse(new FileReader(
						"/sdcard/ecpl_upload.txt"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return a;
		}
	 
	 /**
	  * Same as getLogFileData, but for the cancel upload file.
	  */
	 public JsonArray getLogFileData_Cancel() {
			
		   	JsonParser parser = new JsonParser();
			JsonArray a = null;
			try {
				a = (JsonArray) parser.parse(new FileReader(
						"/sdcard/ecpl_upload_cancel.txt"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return a;
		}
	 
	 /**
	  * Re-sends the last request with its bills and cancellations replaced by the upload files. It
	  * runs only after formjson has filled syncdata and finalscreensync. When a file is missing,
	  * Gson gets a null element and the list is set to null.
	  */
	 public void secPostBillSync() {
		 
		 if(syncdata!=null && finalscreensync.size()>0){
			 
		 Type typeOfObjectsList = new TypeToken<ArrayList<BillingDto>>() {
				}.getType();
		 
			List<BillingDto> listData = new Gson().fromJson(
					getLogFileData(), typeOfObjectsList);
			
			 Type typeOfObjectsList_cancel = new TypeToken<ArrayList<BillCancelDto>>() {
					}.getType();
			 
				List<BillCancelDto> listData_cancel = new Gson().fromJson(
						getLogFileData_Cancel(), typeOfObjectsList_cancel);
					   
			 finalscreensync.get(0).setBillingDtos(listData);
			 finalscreensync.get(0).setBillCancelDtos(listData_cancel);

			 syncdata=new Gson().toJson(finalscreensync.get(0));
			
			 CommonMethods.prtMsg("sync data afer json forme::::::::::::::" + syncdata);
			
			 syncBillDataUsingVolley();
		 }
		 
	 }
	 
	 /**
	  * Opening a PrintWriter on a path truncates the file to zero length, so both upload files are
	  * emptied without being deleted.
	  */
	 public void deleteLogContent(){
		try{
			new PrintWriter("/sdcard/ecpl_upload.txt").close();
	
		}catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}	
			
		  try{
			  new PrintWriter("/sdcard/ecpl_upload_cancel.txt").close();	
		  }catch(Exception e){
			  e.printStackTrace();
		  }
	}
	
	/**
	 * Answers whether the app's process is in the foreground; the watchdog runs it on every tick
	 * and waits for the result.
	 */
	class ForegroundCheckTask extends
	AsyncTask<Context, Void, Boolean> {

@Override
protected Boolean doInBackground(Context... params) {
final Context context = params[0].getApplicationContext();
return isAppOnForeground(context);
}

private boolean isAppOnForeground(Context context) {
ActivityManager activityManager = (ActivityManager) context
	.getSystemService(Context.ACTIVITY_SERVICE);
List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
	.getRunningAppProcesses();
// No process information means the app is treated as not visible, so the watchdog hides the
// dialog.
if (appProcesses == null) {
return false;
}
final String packageName = context.getPackageName();
for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
// Matches the foreground process whose name equals the package name, which is the default name of
// the app's main process.
if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
	&& appProcess.processName.equals(packageName)) {
return true;
}
}
return false;
}

}
	
	/**
	 * Applies the server reply in doInBackground, off the main thread, then finishes the sync on
	 * the main thread in onPostExecute.
	 */
	public class SyncDataOperationAsyncTask extends AsyncTask<String, Integer, String> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... response) {
			CommonMethods.prtMsg("ISSSSSS...77 ");
			vollyResponseProcess(response[0]);
	
			return null;
		}
		@Override
		protected void onPostExecute(String aa ) {
			// Runs after every non-null reply, including a non-success status, so the upload files
			// are emptied either way.
			deleteLogContent();
			isAutoSync=true;
			CommonMethods.prtMsg("ISSSSSS...1010 ");
			if(NetworkReceiver.pDialog!=null){
				NetworkReceiver.pDialog.dismiss();
			}
			NetworkReceiver.isSyncRunning=false;

			// AvailableShopsService starts only when the reply status contained Success; the
			// success toast is shown in both cases.
			if(isAutoSuccess){
			   startService(new Intent(AutoSyncService.this,AvailableShopsService.class));
			}
		   Toast.makeText(AutoSyncService.this.getApplicationContext(), "Sync data Successfully sent!!!!",Toast.LENGTH_LONG).show();
			
			mThread.interrupt();
        	 	try{
					mThread.stop();
				}catch(Exception e){
					e.printStackTrace();
				}
        	
    		// As in the failure handlers, i = 300 is what ends the watchdog loop. Both stopSelf
    		// and stopService are then asked to end this service.
    		i=300;
    		NetworkReceiver.pDialog=null;
    		AutoSyncService.this.stopSelf();
    		
    		AutoSyncService.this.stopService(new Intent(AutoSyncService.this, AutoSyncService.class));
			super.onPostExecute(aa);
		}
	}
	
}
