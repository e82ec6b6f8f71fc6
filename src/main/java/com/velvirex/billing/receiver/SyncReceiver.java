/*
 * On each broadcast this receiver packs unsynced shops, bills and cancelled bills into one JSON
 * logout payload. With a network it posts that payload; without one it records a pending
 * auto-logout in shared preferences and opens the login screen. onReceive drives the order:
 * location fix, employee row from the user table, payload build, lastlogin update, then the
 * connectivity branch. The online branch runs postforceLogout, whose onPostExecute either wipes
 * the local tables and stores autologout 0, or stores 1. Instance fields carry state between these
 * steps, and each table helper opens and closes its own database helper.
 */
package com.velvirex.billing.receiver;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.Endofdaypojo;
import com.velvirex.billing.pojo.LogoutPostDto;
import com.velvirex.billing.pojo.RequestShopDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.utils.AllBillData;
import com.velvirex.billing.utils.AllVersionData;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CancelbillData;
import com.velvirex.billing.utils.NotificationMethod;
import com.brivofen.velvirex.ecpl.Login;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.LogoutResponseDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncReceiver extends BroadcastReceiver {
	/**
	 * Set first in onReceive; every database helper, the GPS service, the async task and the
	 * dialog use this context, so nothing below may run before onReceive assigns it.
	 */
	Context postcontext;
	SharedPreferences pref;
	/**
	 * queryEmpCodeDB fills the employee fields from the user table, forcelogoutjson uses the
	 * logout_ pair for the payload, and forcedata holds the JSON string that postforceLogout
	 * sends.
	 */
	String imei_no, version_no, syncdata = null, billdata = null, shopdata = null,
			versiondata, forcedata, logout_emp_code, logout_emp_id, emp_code,
			role, last_login, emp_id;
	ShopData all_shop;
	AllVersionData all_version;
	AllBillData all_bill;
	/**
	 * Written by doInBackground on the worker thread; if the post throws, it keeps its earlier
	 * value, which is null on the first run.
	 */
	String res = null;
	/**
	 * Coordinates stay 0 unless getLocationData gets a fix where both latitude and longitude are
	 * nonzero; they are sent as strings in the payload.
	 */
	double latitude = 0d;
	double longitude = 0d;
	/**
	 * These lists are fields that forcelogoutjson appends to, so onReceive clears them first;
	 * otherwise a second call on the same instance would send earlier rows twice.
	 */
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
	List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
	List<RequestShopDto> finalscreenshopsync = new ArrayList<RequestShopDto>();
	RequestSyncDto syncpost = new RequestSyncDto();
	List<Endofdaypojo> finalEndofdaypojo = new ArrayList<Endofdaypojo>();
	List<BillCancelDto> finalcancelbill = new ArrayList<BillCancelDto>();
	RequestShopDto shopsyn = new RequestShopDto();
	/**
	 * The field that onPostExecute sets and stores; the offline branch of onReceive uses its own
	 * local variable instead.
	 */
	int autologout = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		postcontext = context;
		pref = PreferenceManager.getDefaultSharedPreferences(postcontext);
		CommonMethods
				.prtMsg("BillingPostingReceiver manager testing :::::::::::::::::::");
		// Runs before the payload is built so that forcelogoutjson can read latitude and
		// longitude.
		getLocationData();

		last_login = pref.getString("lastlogin", "");
		CommonMethods.prtMsg("Emp code:::last_login::in sync receiver::::"
				+ last_login);

		// Must come before forcelogoutjson, because the payload takes logout_emp_code and
		// logout_emp_id from the fields this call fills.
		queryEmpCodeDB();
		CommonMethods.prtMsg("forcedata  json forme::::::::::::::" + forcedata);
		forcedata = null;
		finalscreenbill.clear();
		finalscreenshop.clear();
		finalscreenshopsync.clear();
		finalscreensync.clear();
		finalEndofdaypojo.clear();
		finalcancelbill.clear();
		CommonMethods
				.prtMsg("auto force logout data before json forme::::::::::::::"
						+ forcedata);
		// Builds the payload once per broadcast; the async task later reads this field instead of
		// receiving it as a parameter.
		forcedata = forcelogoutjson();
		// The default applies only when the key is missing, and the next line overwrites the
		// stored value with logout_emp_code anyway.
		last_login = pref.getString("lastlogin", logout_emp_code);
		updatelastlogin(logout_emp_code);
		CommonMethods
				.prtMsg("Emp code:::last_login::in syncreceiver:::emp_id:"
						+ last_login);

		CommonMethods
				.prtMsg("auto force logout data after json forme::::::::::::::"
						+ forcedata);
		// This local hides the field of the same name, so the offline branch stores 1 through it
		// and leaves the field unchanged.
		int autologout = 0;
		// With a connection, the post and all cleanup happen asynchronously. Without one, no data
		// is sent and no tables are cleared; only the flags change and Login opens.
		if (Connectivity.isConnected(postcontext)) {

			CommonMethods
					.prtMsg("auto force logout send data in online:::::::::::::"
							+ forcedata);
			postLogoutData();
			CommonMethods.prtMsg("auto force logout");
		} else {
			CommonMethods
					.prtMsg("auto force logout Please check your network connection"
							+ forcedata);
			CommonMethods.prtMsg("autologout is:::in offline:::::::::::::::::"
					+ autologout);
			// Storing 1 records that a logout is still pending, and clearing the login flag means
			// the user must sign in again.
			autologout = 1;
			updatelogout(autologout);
			CommonMethods
					.prtMsg("update autologout is::::::in offline::::::::::::::"
							+ autologout);
			updateCredentials();
			CommonMethods
					.prtMsg("autologout class called The  result is ::in offline::::::");
			Intent dialogIntent = new Intent(postcontext, Login.class);
			// Uses the same flag value as the intent in onPostExecute; keep the two in step so
			// both paths open Login the same way.
			dialogIntent.addFlags(872448000);
			postcontext.startActivity(dialogIntent);
			CommonMethods
					.prtMsg("autologoutlogin class called :: in offiline::::::");
		}
	}

	/**
	 * Stores the pending-logout marker under "autologout": 1 after an offline attempt, a failed
	 * response or a non-200 status, and 0 only after a successful server logout. commit writes
	 * synchronously before returning.
	 */
	public void updatelogout(int code) {
		SharedPreferences.Editor e = pref.edit();
		e.putInt("autologout", code);
		e.commit();
	}

	/**
	 * -----------------Post Force Logout
	 * Data-------------------------------------
	 */
	public void postLogoutData() {
		// execute returns at once, so the cancel call below runs before the post has finished, not
		// after it.
		new postforceLogout().execute();
		BillingCommonMethods com1 = new BillingCommonMethods(postcontext);
		com1.cancel();
	}

	/**
	 * -----------------QUERY EMP CODE FROM DB-------------------------------------
	 */
	public void queryEmpCodeDB() {
		// Reads every row of the user table; the loop overwrites the fields on each row, so the
		// last row wins. If the table is empty, the fields keep whatever values they held before.
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(postcontext);
		CommonMethods
				.prtMsg("Query emp code db method called inn syncreceiver :::::::::::");
		Cursor c = null;

		try {
			c = db.open()
					.getDatabaseObj()
					.query("user", null, null, null,
							null, null, null);
			int emp_code_index = c
					.getColumnIndex("emp_code");
			int version_no_index = c
					.getColumnIndex("version_no");

			int imei_no_index = c
					.getColumnIndex("imei_no");
			int emp_id_index = c
					.getColumnIndex("emp_id");

			int role_index = c.getColumnIndex("role");
			int logout_emp_code_index = c
					.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c
					.getColumnIndex("logout_emp_id");
			while (c.moveToNext()) {

				emp_code = c.getString(emp_code_index);
				imei_no = c.getString(imei_no_index);
				version_no = c.getString(version_no_index);
				emp_id = c.getString(emp_id_index);
				role = c.getString(role_index);
				logout_emp_code = c.getString(logout_emp_code_index);
				logout_emp_id = c.getString(logout_emp_id_index);
				CommonMethods
						.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"
								+ logout_emp_id_index
								+ "logout_emp_code:::"
								+ logout_emp_code);
				CommonMethods
						.prtMsg("The emp code is ::in autologout::" + emp_code);
				CommonMethods
						.prtMsg("The version no is ::autologout:::::" + version_no);
				CommonMethods
						.prtMsg("The imei no is ::::::::::autologout:::" + imei_no);

			}
		} catch (SQLException e) {
			CommonMethods
					.prtMsg("SQL exception in autologout activity ::::");
		} finally {
			// Closes the cursor and the helper whether or not the query threw; an SQLException is
			// only logged.
			c.close();
			db.close();
		}

	}

	/*-----------------------UPDATE LAST LOGIN IN SHARED PREFERENCES---------------------------------*/
	public void updatelastlogin(String code) {
		SharedPreferences.Editor e = pref.edit();
		e.putString("lastlogin", code);
		e.commit();
		CommonMethods
				.prtMsg("lastlogin:::::::::::::::::::"
						+ code);
	}

	/**
	 * -----------------GPS LOCATION SERVICE-------------------------------------
	 */

	public void getLocationData() {
		CommonMethods
				.prtMsg("autologout Get location data method called :::::::::::::::");
		// getLocation is called first so that the latitude and longitude getters have a reading to
		// return.
		GPSService mGPSService = new GPSService(postcontext);
		mGPSService.getLocation();

		// A zero in either coordinate rejects the whole fix. For example, 10.5 with 0 keeps both
		// fields at their earlier values, which start at 0.
		if (mGPSService.getLatitude() == 0d
				|| mGPSService.getLongitude() == 0d) {

		} else {

			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();
			CommonMethods
					.prtMsg("autologout The Gps location is :::"
							+ latitude + "Longi ::::;" + longitude);

		}

	}

	/**
	 * -----------------Delete report table-------------------------------------
	 */

	public void deletereportDB() {
		// Deleting with a null where clause removes every row. Any exception is printed and
		// swallowed, so a caller such as onPostExecute goes on to the next table.
		try {
			KeralaBillingdb db = new KeralaBillingdb(postcontext);
			db.open().getDatabaseObj()
					.delete("report", null, null);
			CommonMethods
					.prtMsg("autologout Cleared report table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * -----------------Delete retailer table-------------------------------------
	 */

	public void deleteretailertDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(postcontext);
			db.open().getDatabaseObj()
					.delete("retailer", null, null);
			CommonMethods
					.prtMsg("autologout Cleared retailer table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * -----------------Insert Route Details into
	 * DB-------------------------------------
	 */

	public void insertRouteDB(ContentValues v) {
		// SQLiteDatabase.insert returns the new row id, or -1 on error, which is cast to int for
		// the log. An SQLException is swallowed, and the helper is closed in finally.
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("billRouteList", null, v);
			CommonMethods
					.prtMsg("Nautologout o of rows inserted into route table is ::::"
							+ a);

		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	/**
	 * -----------------Insert Area Details into
	 * DB-------------------------------------
	 */

	public void insertAreaDB(ContentValues v) {
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("Ecplarealist", null, v);
			CommonMethods
					.prtMsg("autologout No of rows inserted into area table is ::::"
							+ a);

		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	/**
	 * -----------------Insert Tax Details into
	 * DB-------------------------------------
	 */

	public void inserttaxDB(ContentValues v) {
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("tax", null, v);
			CommonMethods
					.prtMsg("autologout No of rows inserted into tax table is ::::"
							+ a);

		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	/**
	 * -----------------Insert Dealer Details into
	 * DB-------------------------------------
	 */
	public void insertDealerDB(ContentValues v) {
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("EcplBillingDealer", null, v);
			CommonMethods
					.prtMsg("autologout No of rows inserted into shop table is ::::"
							+ a);

		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	/**
	 * -----------------Insert Stock details into
	 * DB-------------------------------------
	 */

	public void insertStockDB(ContentValues v) {
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("ECPLStockdetails", null, v);
			CommonMethods
					.prtMsg("autologout No of rows inserted into stock table is ::::"
							+ a);

		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	/**
	 * -----------------Insert Shop Details into
	 * DB-------------------------------------
	 */
	public void insertShopDB(ContentValues v) {
		// Writes shop_list through the same helper class that reads the user table, not through
		// the billing database helper used by the other inserts.
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(postcontext);
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("shop_list", null, v);
			CommonMethods
					.prtMsg("autologout No of rows inserted into shop table is ::::"
							+ a);

		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	/**
	 * -----------------Delete bill items table-------------------------------------
	 */

	public void deletebillDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(postcontext);
			db.open().getDatabaseObj()
					.delete("billitems", null, null);
			CommonMethods
					.prtMsg("autologout Cleared billllllllllllllll table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * -----------------BUILD JSON DATA FOR FORCE LOGOUT-------------------------------------
	 */

	private String forcelogoutjson() {
		// Gathers unsynced shops and bills through their collectors, then removes the shops
		// already covered by a bill before serialising.
		ShopData sh = new ShopData(postcontext);
		finalscreenshop.addAll(sh.collectData());

		AllBillData bill = new AllBillData(postcontext);
		finalscreenbill.addAll(bill.collectData());
		// Shops that already appear in a bill are not sent separately
		for (int i = 0; i < finalscreenbill.size(); i++) {
			String mShopIdBilllist = finalscreenbill.get(i).getShopDetailsDtos()
					.getShopId();
			for (int j = 0; j < finalscreenshop.size(); j++) {
				if (finalscreenshop.get(j).getShopId().equalsIgnoreCase(mShopIdBilllist)) {
					finalscreenshop.remove(j);
					j--;
				}
			}

		}

		CancelbillData cancel = new CancelbillData(postcontext);
		finalcancelbill.addAll(cancel.collectData());
		LogoutPostDto dto = new LogoutPostDto();
		// The IMEI comes from the static Constant value, not from the imei_no field read in
		// queryEmpCodeDB.
		dto.setImei_no(Constant.Imei_no);
		dto.setEmp_code(logout_emp_code);
		dto.setEmpId(logout_emp_id);
		dto.setShop_details(finalscreenshop);
		dto.setBillingDtos(finalscreenbill);
		dto.setLatitude(String.valueOf(latitude));
		dto.setLongitude(String.valueOf(longitude));
		// The type is always "manual" here, including when the payload comes from this automatic
		// logout.
		dto.setType("manual");
		dto.setBillCancelDtos(finalcancelbill);
		Gson gson = new Gson();

		// Gson serialises the whole DTO, including the three lists, into the string that onReceive
		// stores in forcedata.
		String d = gson.toJson(dto);
		BillingCommonMethods.prtMsg("autologout final Details ::::" + d.toString());
		return d;

	}

	/**
	 * -----------------Delete dealer table-------------------------------------
	 */

	public void deleteDealerDB() {
		try {
			KeralaBillingdb db1 = new KeralaBillingdb(postcontext);
			db1.open().getDatabaseObj()
					.delete("EcplBillingDealer", null, null);
			CommonMethods
					.prtMsg("autologout Cleared dealeeeeeerrrrrrr table ::::");
			db1.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * -----------------Delete area table-------------------------------------
	 */

	public void deleteAreaDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(postcontext);
			db.open().getDatabaseObj()
					.delete("Ecplarealist", null, null);
			CommonMethods
					.prtMsg("autologoutCleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * -----------------Delete stock table-------------------------------------
	 */

	public void deleteStockDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(postcontext);
			db.open().getDatabaseObj()
					.delete("ECPLStockdetails", null, null);
			CommonMethods
					.prtMsg("autologout Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * -----------------Delete tax table-------------------------------------
	 */

	public void deletetaxDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(postcontext);
			db.open().getDatabaseObj()
					.delete("tax", null, null);
			CommonMethods
					.prtMsg("autologout Cleared taxxxxxxxxxxxxxxxx table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/*-----------------------UPDATE SHOP LOCAL ID ON DATABASE---------------------------------*/
	public void updateRetailerID(String qry) {
		// Runs the caller's complete SQL text with no bound arguments and logs the cursor count;
		// the caller must build a valid statement.
		CommonMethods.prtMsg("autologout The update qry for new shop is :::::"
				+ qry);

		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods
					.prtMsg("autologout updated shop id table ::in syncreceiver::"
							+ c.getCount());

		} catch (SQLException e) {
		} finally {
			c.close();
			db.close();
		}

	}

	/*-----------------------UPDATE VERSION TABLE ON DATABASE---------------------------------*/
	public void updateDB(String version, String emp_code) {
		CommonMethods.prtMsg("autologout You are in update db method ::::::::::::::::");

		// Both values are bound through the ? placeholders. String.valueOf turns a null argument
		// into the text "null" rather than an SQL NULL.
		String qry = "UPDATE user SET version_no=?"
				+ "  WHERE emp_code = ?";
		CommonMethods.prtMsg("The updateautologout query is :::::::::" + qry);
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(postcontext);
		Cursor c = null;
		try {
			c = db.open()
					.getDatabaseObj().rawQuery(qry, new String[] {
							String.valueOf(version), String.valueOf(emp_code) });
			CommonMethods
					.prtMsg("autologoutThe no of updated rows is :::::::::" + c.getCount());

		} catch (SQLException e) {
			CommonMethods
					.prtMsg("Sqlautologout exception while updating in location service ::" + e.toString());
		} finally {
			c.close();
			db.close();
		}

	}

	/**
	 * -----------------Delete Route Details from DB-------------------------------------
	 */

	public void deleteRouteDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(postcontext);
			db.open().getDatabaseObj()
					.delete("billRouteList", null, null);
			CommonMethods
					.prtMsg("autologout Cleared ruteeeeeeeeeeeee table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * -----------------UPDATE SHARED PREFERENCES FOR LOGIN CREDENTIALS-------------------------------------
	 */

	public void updateCredentials() {
		CommonMethods.prtMsg("autologout Update credentials called c::::::::::");
		// Setting "login" to false is the step that both the offline and online paths use to force
		// a fresh sign-in.
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}

	/**
	 * -----------------CHECK WHETHER THE RECORDS EXIST OR NOT-------------------------------------
	 */

	public boolean checkExistTax(String item_id) {
		// Returns true when at least one tax row has this item_id. If the query throws
		// SQLException, it returns false.
		boolean is_true = false;
		String qry = "SELECT * FROM tax WHERE item_id=?";

		KeralaBillingdb bd = new KeralaBillingdb(postcontext);
		Cursor c = null;

		try {
			c = bd.open().getDatabaseObj().rawQuery(qry,
					new String[] { String.valueOf(item_id) });
			if (c.getCount() > 0) {
				is_true = true;
			} else {
				is_true = false;

			}

		} catch (SQLException e) {
		} finally {

			c.close();
			bd.close();
		}
		return is_true;

	}

	/**
	 * -----------------Insert Return Details into DB-------------------------------------
	 */

	public void insertReturnDB(ContentValues v) {
		// Same pattern as the other inserts: the row id is logged, an SQLException is swallowed
		// and the helper is closed in finally.
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("ECPLReturndetails", null, v);
			CommonMethods
					.prtMsg("autologout No of rows inserted into return table is ::::"
							+ a);

			CommonMethods.prtMsg("return type:::::::::::::");

		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	/**
	 * -----------------Insert Return tax Details into
	 * DB-------------------------------------
	 */

	public void insertreturnTaxDB(ContentValues v) {
		// Writes to the same tax table as inserttaxDB, so return tax rows and ordinary tax rows
		// share one table.
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("tax", null, v);
			CommonMethods
					.prtMsg("autologout No of rows inserted into returntax table is ::::"
							+ a);

			CommonMethods.prtMsg("tax type:::::::::::::");

		} catch (SQLException e) {

		} finally {

			db.close();
		}
	}

	/**
	 * -----------------Delete return details table-------------------------------------
	 */

	public void deleteReturnDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(postcontext);
			db.open().getDatabaseObj()
					.delete("ECPLReturndetails", null, null);
			CommonMethods
					.prtMsg("autologout Cleared TABLE_RETURN_DETAILS table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * -----------------Delete tax table-------------------------------------
	 */

	public void deleteReturntaxDB() {
		// Clears the same tax table as deletetaxDB; onPostExecute calls both, so the second delete
		// finds the table already empty.
		try {
			KeralaBillingdb db = new KeralaBillingdb(postcontext);
			db.open().getDatabaseObj()
					.delete("tax", null, null);
			CommonMethods
					.prtMsg("autologout Cleared TABLE_RETURN_DETAILS table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * -----------------Insert Route datas into
	 * DB-------------------------------------
	 */

	public void insertRouteDatas(ContentValues v) {
		// An SQLException is swallowed and anything else is rethrown. close sits after the try, so
		// a rethrown error skips it.
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(postcontext);
		try {
			int a = (int) db.open()
					.getDatabaseObj()
					.insert("route_datas", null, v);
			CommonMethods
					.prtMsg("autologout insertRouteDatas is ::::" + a);

		} catch (SQLException e) {

		} catch (Throwable e) {
			throw e;
		}

		db.close();

	}

	/**
	 * -----------------Delete EndSale table-------------------------------------
	 */

	public void deleteEndSale() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(postcontext);
			db.open().getDatabaseObj()
					.delete("endsale", null, null);
			CommonMethods
					.prtMsg("autologout Cleared TABLE_ENDSALE table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * -----------------Delete CancelSync table-------------------------------------
	 */

	public void deletecancelsync() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(postcontext);
			db.open().getDatabaseObj()
					.delete("cancelsync", null, null);
			CommonMethods
					.prtMsg("autologout Cleared TABLE_CANCELSYNCLIST table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * -----------------InsertDiscount table-------------------------------------
	 */

	public void insertDiscount(ContentValues v) {
		// Same catch pattern as insertRouteDatas: close is reached only when no non-SQL throwable
		// escapes.
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		try {
			int a = (int) db.open().getDatabaseObj()
					.insert("discount", null, v);
			CommonMethods
					.prtMsg("autologout insertDiscount is ::::" + a);

		} catch (SQLException e) {

		} catch (Throwable e) {
			throw e;
		}

		db.close();

	}

	/**
	 * -----------------POST FORCE LOGOUT DATA -------------------------------------
	 */

	private class postforceLogout extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			try {
				HttpConfig ht = new HttpConfig();
				CommonMethods
						.prtMsg("autologout Post forcedata data::::::::::::" + forcedata);
				res = ht.doPostEcpl(forcedata, WebConfig.LOGOUT_URL);
				CommonMethods
						.prtMsg("autologout RESPONSE CODE ==========================>" + res);

			} catch (Exception e) {

			}
			// String.valueOf turns a null response into the text "null", which onPostExecute then
			// fails to parse as JSON.
			final String result = String.valueOf(res);
			CommonMethods
					.prtMsg("autologout after posting the  force  logoutresult is:::::" + result.toString());
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// The login flag is cleared and Login opened before the response is checked, so the
			// user is signed out locally whatever the server answers.
			updateCredentials();
			CommonMethods
					.prtMsg("autologout The  result is ::::::::" + result);

			Intent dialogIntent = new Intent(postcontext, Login.class);
			dialogIntent.addFlags(872448000);
			dialogIntent.setClass(postcontext, Login.class);
			postcontext.startActivity(dialogIntent);

			CommonMethods
					.prtMsg("autologoutlogin class called ::::::::");

			/********************************** GSON Parsing ********************************************************/

			if (BillingConstant.statuscodehttp == 200) {
				Gson gson = new Gson();

				JSONObject jObj = null;

				// An unparseable body leaves jObj null, and "{}" is parsed instead. Gson then sets
				// no fields, so the flow falls through to the last else below.
				try {
					jObj = new JSONObject(result);

				} catch (JSONException e) {
					e.printStackTrace();
				}

				String actualData = new String(jObj == null ? "{}" : jObj.toString().trim());

				// Get JSON root messages
				Gson g = new Gson();

				LogoutResponseDto logout_response = g.fromJson(actualData,
						LogoutResponseDto.class);

				/* Get is_success message */
				if ((logout_response.getIs_success() != null)
						&& logout_response.getIs_success().length() > 0) {
					CommonMethods
							.prtMsg("autologout vino test logout from server ::::"
									+ logout_response.getIs_success());
					updateCredentials();

					NotificationMethod not = new NotificationMethod(
							postcontext);
					not.cancel();

					BillingCommonMethods post = new BillingCommonMethods(
							postcontext);
					post.cancel();

					// Clears the route, user, push, time and shop data through the shared
					// managers, then this class's billing tables, one table at a time. A failure
					// in one delete helper does not stop the later ones.
					CommonManager s = new CommonManager(postcontext);
					s.deleteRouteListData();
					s.deleteUserData();
					s.clearPushDB();
					s.clearTimeDB();
					s.clearPushMsgDB();
					ShopData shop = new ShopData(postcontext);
					shop.clearData();

					deleteAreaDB();
					deleteDealerDB();
					deleteRouteDB();
					deleteStockDB();
					deletetaxDB();
					deletebillDB();
					deleteReturnDB();
					deleteReturntaxDB();
					deletecancelsync();

					// Writes the field, not the local from onReceive, and stores 0 to mark that no
					// logout is pending.
					autologout = 0;

					updatelogout(autologout);
					CommonMethods
							.prtMsg("update autologout is:::::in failure:::::::::::::::"
									+ autologout);

				}
				/* Get is_failure message */
				else if ((logout_response.getIs_failure() != null)
						&& (logout_response.getIs_failure().length() > 0)) {
					// The server's failure text is only logged; local data is kept and a pending
					// logout is recorded.
					String failure_msg = logout_response.getIs_failure()
							.toString().trim();
					CommonMethods
							.prtMsg("autologout Failure in background logout service ::::::::"
									+ failure_msg);

					CommonMethods
							.prtMsg("autologout is:::::::in failure:::::::::::::"
									+ autologout);
					autologout = 1;

					updatelogout(autologout);
					CommonMethods
							.prtMsg("update autologout is:::::in failure:::::::::::::::"
									+ autologout);

				} else {
					CommonMethods
							.prtMsg("autologout Server down while login::::::");

					CommonMethods
							.prtMsg("autologout is:::::::in else:::::::::::::"
									+ autologout);
					// The response had neither message, as with the "{}" fallback, so the case is
					// treated like a failure and local data is kept.
					autologout = 1;

					updatelogout(autologout);
					CommonMethods
							.prtMsg("update autologout is:::::in else:::::::::::::::"
									+ autologout);
				}

			} else {
				CommonMethods
						.prtMsg("autologout is::::::::in not 200::::::::::::"
								+ autologout);
				// With a non-200 status no data is cleared, and the pending-logout marker is set
				// to 1.
				autologout = 1;

				updatelogout(autologout);
				CommonMethods
						.prtMsg("update autologout is:::::::in not 200:::::::::::::"
								+ autologout);

				// Resets the shared status to null before the dialog is shown.
				BillingConstant.statuscodehttp = null;
				// The dialog is built on the receiver's context and only dismisses itself when Ok
				// is pressed; it has no other effect.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						postcontext);

				// set title
				alertDialogBuilder.setTitle("ECPL Alert");
				alertDialogBuilder.setIcon(R.drawable.alert);

				alertDialogBuilder
						.setMessage(
								"autologout Server Down While Posting,Please Try After Some Time")
						.setCancelable(false)

						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();

									}
								});

				// create alert dialog

				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();

			}

		}

		@Override
		protected void onPreExecute() {
			// No setup is needed before the post, so this only calls the superclass.
			super.onPreExecute();

		}

	}
}
