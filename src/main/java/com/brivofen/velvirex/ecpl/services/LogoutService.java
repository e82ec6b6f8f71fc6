/*
 * Logs the device user out against the server and, when the server confirms, wipes local session
 * data and returns to the login screen. onHandleIntent prepares preferences and a fused location
 * source. LogoutFromServer then builds a JSON payload in formJson from the current location, the
 * user table's logout employee fields and any pending shops, bills and cancelled bills, and hands
 * it to the getLogin task. That task posts the payload and, in onPostExecute, either clears local
 * data and opens Login or reacts to a blocked, no-user or failed reply. Nothing is sent without a
 * network.
 */
package com.brivofen.velvirex.ecpl.services;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.location.Location;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.LogoutPostDto;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.AllBillData;
import com.velvirex.billing.utils.CancelbillData;
import com.brivofen.velvirex.ecpl.ApllicationECPL;
import com.brivofen.velvirex.ecpl.BlockedUser;
import com.brivofen.velvirex.ecpl.Login;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.LogoutResponseDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutService extends IntentService {

	SharedPreferences pref;
	String res,last_login,emp_code;

	public static Activity fa;
	
	/**
	 * Set in onPostExecute from CommonMethods.isJSONValid on the server reply; false sends the
	 * flow to the network-failure toast.
	 */
	boolean json_valid = false;
	/**
	 * Holds the JSON built by formJson, which getLogin posts.
	 */
	String data;
	
	private ArrayList<ReportPojo> bildata=new ArrayList<ReportPojo>();
	ItemResponseDto it=new ItemResponseDto();
	List<ItemResponseDto> i= new ArrayList<ItemResponseDto>();
    double latitude=0.0d,longitude=0.0d;
    
    /**
     * Filled by queryEmpCodeDB from the user table; both stay null until that query reads at least
     * one row.
     */
    String logout_emp_code,logout_emp_id; 
    
    /**
     * Payload accumulators kept on the instance; LogoutFromServer clears them first so a repeated
     * logout does not send entries twice.
     */
    List<BillingDto> finalscreenbill=new ArrayList<BillingDto>();
	List<ShopDetailsDto> finalscreenshop=new ArrayList<ShopDetailsDto>();
	List<BillCancelDto> finalscreencancel=new ArrayList<BillCancelDto>();
	
	 KeralaBillingdb db;
	 FusedLocationService fusedLocationService;
    
	public LogoutService() {
		super("LogoutService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Created before LogoutFromServer because getLocationData falls back to it when GPS has no
		// fix.
		fusedLocationService = new FusedLocationService(this);
		
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		LogoutFromServer();
	}

	public void LogoutFromServer() {
		
		finalscreenbill.clear();
		finalscreenshop.clear();
		finalscreencancel.clear();
		
		 // Offline, only a toast is shown: no payload is built, no preference changes and local
		 // data stays in place.
		 if (Connectivity.isConnected(getApplicationContext())) {  
			    SharedPreferences.Editor edit = pref.edit();
				edit.putBoolean("isUpdateAval", false);
				edit.commit();
			    
			// formJson must run before the lines below: it calls queryEmpCodeDB, which is what
			// fills logout_emp_code for the preference reads and writes that follow.
			data = formJson();
			CommonMethods.prtMsg("logout sale...."+data.toString());
			
			// The default is the freshly read logout_emp_code, so last_login equals it when no
			// lastlogin key exists yet.
			last_login=pref.getString("lastlogin", logout_emp_code);
			
			updatelastlogin(logout_emp_code);
			
			CommonMethods.prtMsg("Emp code:::last_login::in home:::emp_id:"+last_login);
			Toast.makeText(getApplicationContext(), "Logout!!!!!!!!!!!",Toast.LENGTH_SHORT).show();
			
			// The post runs in getLogin's background step; the reply is handled in its
			// onPostExecute.
			new getLogin().execute(data);
			 
		 } else {
			 Toast.makeText(getApplicationContext(), "Please check your network connection",Toast.LENGTH_SHORT).show();
		 		}
}

	
	public void updatelastlogin(String code) {
		SharedPreferences.Editor e = pref.edit();
		e.putString("lastlogin", code);
		e.commit();
		CommonMethods.prtMsg("lastlogin:::::::::::::::::::"+code);
	}

	/**
	 * Returns the Gson serialisation of a LogoutPostDto typed manual, with latitude and longitude
	 * as strings, e.g. "0.0" when no location was found.
	 */
	public String formJson() {
		
		getLocationData();
		
		LogoutPostDto dto=new LogoutPostDto();
		
		queryEmpCodeDB();
		dto.setImei_no(Constant.Imei_no);
		dto.setEmp_code(logout_emp_code);
		dto.setEmpId(logout_emp_id);
		
		ShopData sh=new ShopData(getApplicationContext());
		finalscreenshop.addAll(sh.collectData());

		AllBillData bill=new AllBillData(getApplicationContext());
		finalscreenbill.addAll(bill.collectData());
		
		// shops that already appear in a bill are not sent again as plain shop details
		for(int i=0;i<finalscreenbill.size();i++) {
			String mShopIdBilllist=finalscreenbill.get(i).getShopDetailsDtos().getShopId();
			CommonMethods.prtMsg("getShop_name collect data:::::::"+finalscreenbill.get(i).getShopDetailsDtos().getShop_name());
			
			for(int j=0;j<finalscreenshop.size();j++) {
				// Matching ignores case, and j-- re-checks the slot the next shop slid into.
				// Example: shops [A, B, a] and a bill for shop A; index 0 is removed, j returns to
				// 0 and sees B, then a at index 1 is removed, leaving [B].
				if(finalscreenshop.get(j).getShopId().equalsIgnoreCase(mShopIdBilllist)) {
					finalscreenshop.remove(j);
					j--;
				}
			}
		}
		
		CancelbillData cancelbill=new CancelbillData(getApplicationContext());
		finalscreencancel.addAll(cancelbill.collectData());
		
		
		CommonMethods.prtMsg("finalscreenshop::"+finalscreenshop.size()+" bill::::finalscreenbill:"+finalscreenbill.size());
	
		CommonMethods.prtMsg("shop collect data:::::::"+sh.collectData()+" bill.collectData() :::::"+bill.collectData().size());
		
		// The filtered lists are attached only when the raw collections are non-empty, so when
		// every shop also appears in a bill an empty shop list is still set.
		if (sh.collectData()!=null && sh.collectData().size()>0) {
			dto.setShop_details(finalscreenshop);
		}
		if (bill.collectData()!=null && bill.collectData().size()>0) {
			dto.setBillingDtos(finalscreenbill);
		}
		dto.setLatitude(String.valueOf(latitude));
		dto.setLongitude(String.valueOf(longitude));
		
		dto.setType("manual");
		// Cancelled bills are attached without an emptiness check.
		dto.setBillCancelDtos(finalscreencancel);
		
		String d = new Gson().toJson(dto);
		
		CommonMethods.prtMsg("d is in logout:::" + d.toString());

		CommonMethods.prtMsg("final logout details::::::::"+dto.getShop_details().size()+" bill:::::"+dto.getBillingDtos().size());
		
		return d;
	}

	
	/**
	 * GPS is used only when both coordinates are non-zero; otherwise the fused location is used,
	 * and if that is null too the fields keep their previous values, 0.0 on a fresh instance.
	 */
	public void getLocationData() {
		GPSService mGPSService = new GPSService(getApplicationContext());
		mGPSService.getLocation();
		if (mGPSService.getLatitude() != 0.0 && mGPSService.getLongitude() != 0.0) {
			 latitude = mGPSService.getLatitude();
			 longitude = mGPSService.getLongitude();
			
			CommonMethods.prtMsg("The Gps location is :::" + latitude + "Longi ::::;" + longitude);
		}else {
			
			// fall back to the fused location when GPS gives no fix
			Location location1 = fusedLocationService.getLocation();
			  if (location1 != null) { 
				 CommonMethods.prtMsg("The fused location is ::::::::"+location1.getLatitude()+" longitude ::::::"+location1.getLongitude());
				 latitude = location1.getLatitude();
				 longitude =location1.getLongitude();
			  }
		}
	}
	
	public void updateCredentials() {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}

	public void updateBlockedCredentials() {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}
	/**
	 * Empties the billitems table; any failure is only printed, so the logout cleanup continues.
	 */
	public void deletebillDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("billitems", null, null);
			CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Empties the user table of the helper's database, printing and swallowing any error.
	 */
	public void deleteUserData(){
	       try {
	            KeralaDatabaseHelper db=new KeralaDatabaseHelper(getApplicationContext());
	            db.open().getDatabaseObj().delete("user", null, null);
	            CommonMethods.prtMsg("Cleared user table ::::");
	            db.close();
	          }catch(Exception e){
	              e.printStackTrace();
	          }
	}
	

	/**
	 * Reads every row of the user table, and each row overwrites emp_code, logout_emp_code and
	 * logout_emp_id, so the last row wins. On SQLException the fields keep their earlier values;
	 * the cursor and helper are closed in every case.
	 */
	public void queryEmpCodeDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		CommonMethods.prtMsg("Query emp code db method called :::::::::::");

		Cursor c = null;

		try {
			c = db.open().getDatabaseObj().query("user", null, null, null, null,
					null, null);

			int emp_code_index = c.getColumnIndex("emp_code");

			int version_index = c.getColumnIndex("version_no");
			int imei_index = c.getColumnIndex("imei_no");
			int emp_id_index = c.getColumnIndex("emp_id");
			int role_index = c.getColumnIndex("role");
			
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");

			while (c.moveToNext()) {

				emp_code = c.getString(emp_code_index);
			
				logout_emp_code=c.getString(logout_emp_code_index);
				logout_emp_id=c.getString(logout_emp_id_index);
				
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+logout_emp_id_index+"logout_emp_code:::"+logout_emp_code);

				CommonMethods.prtMsg("The emp code is ::::" + emp_code);

			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
			
		} finally {
			if (c != null) {
				c.close();
			}
			db.close();
		}
	}

	private class getLogin extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			String res = null;

			try {
				HttpConfig ht = new HttpConfig();
				res = ht.doPostEcpl(params[0], WebConfig.LOGOUT_URL);

				CommonMethods.prtMsg("RESPONSE CODE ==========================>"
						+ res);
			} catch (Exception e) {
			}

			// Any exception from the post is swallowed above and a null reply becomes an empty
			// string, which onPostExecute then rejects as invalid JSON.
			String result = res != null ? res.toString() : "";
			
			CommonMethods.prtMsg("after posting the result is:::::" + result.toString());

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// An invalid or empty reply only shows a network toast; no local data is cleared.
			json_valid = CommonMethods.isJSONValid(result);
			
			CommonMethods.prtMsg("The login result is :for sync :::::::json_valid" + json_valid);

			if (json_valid) {

				if (result != null && result.length() > 0) {

					Gson g = new Gson();
					JSONObject jObj=null;
					try {
						jObj=new JSONObject(result);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					String actualData=new String(jObj.toString().trim());

					LogoutResponseDto logout_response = g.fromJson(actualData,LogoutResponseDto.class);
					

					// The success field is checked before the failure field, so a reply carrying
					// both is handled as success.
					if (logout_response.getIs_success() != null && logout_response.getIs_success().length() > 0) {

						CommonMethods.prtMsg("Alex test logout from server in timer service ::::"+ logout_response.getIs_success());
						
						// Clear user and shop data -- shop data and bilitems data to be cleared
						
						deletebillDB();
						// Cleanup runs only after the server confirms success: bills, alarm, login
						// flag, route, user, area, push, time, location and shop data, then GPS
						// and the location alarm.
						CommonMethods com=new CommonMethods(LogoutService.this.getApplicationContext());
						com.cancelAlarm();
						updateCredentials();
						CommonManager s=new CommonManager(LogoutService.this.getApplicationContext());
						s.deleteRouteListData();
						s.deleteUserData();
						s.deleteAreaListData();
						
						s.clearPushDB();
						s.clearTimeDB();
						s.clearPushMsgDB();
						s.deleteLocationData();
						
						ShopData shop =new ShopData(getApplicationContext());
						shop.clearData();
						
						// close gps on logout
						GPSService mGPSService = new GPSService(getApplicationContext());
						mGPSService.closeGPS();
						
						// cancel location capture on logout
						CommonMethods comLocation=new CommonMethods(LogoutService.this.getApplicationContext());
						comLocation.cancelLocationAlarm();
						
						// Starting an activity from a service context requires
						// FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK also removes the activities left in
						// the old task, so back does not return to them.
						Intent dialogIntent = new Intent(getBaseContext(), Login.class);
						dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						dialogIntent.setClass(getApplicationContext(),Login.class);
						getApplication().startActivity(dialogIntent);
						
						// mResult is static application state; when it is set, its update link is
						// opened after the login screen is started.
						if(ApllicationECPL.mResult!=null) {
							CommonMethods.prtMsg("Came here...update");
							ApllicationECPL.mResult.openUpdateLink();	
						}

					} else if (logout_response.getIs_failure() != null
							&& logout_response.getIs_failure().length() > 0) {
						
						CommonMethods.prtMsg("Failure in background logout service ::::::::");

						String failure_msg = logout_response.getIs_failure().toString().trim();

						// Substrings are tested in this order, so a message containing both
						// blocked and failure is handled as blocked; a message containing none of
						// the three does nothing.
						if (failure_msg.contains("blocked")) {
							updateBlockedCredentials();
							startActivity(new Intent(LogoutService.this, BlockedUser.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
						} else if (failure_msg.contains("no_user")) {
							Toast.makeText(LogoutService.this, "Sorry!There is no user.",Toast.LENGTH_SHORT).show();							
							// Only the no_user case resets the login flag; blocked sets the
							// blocked flag instead and a plain failure changes no preference.
							updateCredentials();
						} else if (failure_msg.contains("failure")) {
							Toast.makeText(LogoutService.this, "Sorry!logout failed.",Toast.LENGTH_SHORT).show();
						}

					}

				} else {
					CommonMethods.prtMsg("Server down while posting shop datas::::::");
				}
				
			}
			else {
				CommonMethods.prtMsg("json is not valid::::::");

				Toast.makeText(getApplicationContext(),"Please check your Network Connection",Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			

		}

	}

 
}
