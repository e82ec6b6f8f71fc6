/*
 * Serves as a test entry screen: each of its three buttons sets a role code in BillingConstant,
 * may clear or reseed local billing tables with fixed sample rows, shows a confirmation popup, and
 * may start a repeating alarm for ReminderService. The hour of day is read once in onCreate and
 * shared by all three click handlers, which compare it against a threshold to decide whether to
 * schedule the alarm. The seeding path runs formDirectDistJson, which builds ContentValues rows
 * and hands each to a per-table insert helper that opens a database wrapper, inserts, logs the
 * returned value and closes. The popup's OK button forwards the role to MenuScreen and finishes
 * this activity.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.services.ReminderService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TestActivity extends Activity {

	public static List<RetailerDto> dealer_list = new ArrayList<RetailerDto>();

	Button btn_direct, btn_indirect, btn_route;
	/**
	 * Shared wrapper created in onCreate and used by insertDealerDB, insertStockDB, insertRouteDB
	 * and DeleteDB; those methods need onCreate to have run first, and each one reopens and then
	 * closes it.
	 */
	KeralaBillingdb db;
	private PendingIntent pendingIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_screen);

		db = new KeralaBillingdb(getApplicationContext());

		// Reads the automatic-time setting, with 0 as the default when it is absent; this first
		// result is discarded and the second read is only logged.
		Settings.System.getInt(getContentResolver(),
				Settings.System.AUTO_TIME, 0);
		BillingCommonMethods.prtMsg("msg is"
				+ Settings.System.getInt(getContentResolver(),
				Settings.System.AUTO_TIME, 0));
		// Takes the current local time once; the hour derived here is captured by the click
		// handlers, so it reflects when the screen was created, not when a button is pressed.
		Calendar calendar = Calendar.getInstance();
		Date date = calendar.getTime();
		Timestamp tstamp = new Timestamp(date.getTime());
		tstamp.toLocaleString();
		// Hour in 0 to 23 local time, for example 15 for 3:30 in the afternoon.
		final int hrs = tstamp.getHours();
		BillingCommonMethods.prtMsg("hrs:::::: " + hrs);
		tstamp.getMinutes();
		tstamp.getSeconds();

		btn_direct = (Button) findViewById(R.id.normal_dist);
		btn_indirect = (Button) findViewById(R.id.indirect_dist);
		btn_route = (Button) findViewById(R.id.route_list);

		btn_direct.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The role code is stored globally before showAlert, which receives the same value
				// and decides where the OK button goes.
				BillingConstant.role = "6";

				// Clearing runs before reseeding, so the dealer, stock and route tables end up
				// with only the fresh sample rows. The area, subroute, tax and return tables are
				// not cleared here, so their sample rows build up on repeated clicks.
				DeleteDB();
				formDirectDistJson();
				showAlert(BillingConstant.role);
				// True for any hour of 14 or later: at hrs 15 the alarm is started, at hrs 13 only
				// a message is logged.
				if (hrs == 14 || hrs > 14) {

					BillingCommonMethods.prtMsg("Time's up:: :: time is 10::::::::");
					startAlarm();
				} else {
					BillingCommonMethods.prtMsg("Count down :::::::::::::");

				}
			}
		});

		btn_indirect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BillingConstant.role = "8";
				showAlert(BillingConstant.role);
				if (hrs == 14 || hrs > 14) {

					BillingCommonMethods.prtMsg("Time's up:: :: time is 10::::::::");
					startAlarm();
				} else {
					BillingCommonMethods.prtMsg("Count down :::::::::::::");

				}
			}
		});

		btn_route.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The route button clears the same three tables but does not reseed them; the
				// indirect button neither clears nor seeds.
				DeleteDB();
				BillingConstant.role = "7";
				showAlert(BillingConstant.role);
				// Same check as the other buttons but with 11 as the threshold, so from 11 onward
				// the alarm is started.
				if (hrs == 11 || hrs > 11) {

					BillingCommonMethods.prtMsg("Time's up:: :: time is 10::::::::");
					startAlarm();
				} else {
					BillingCommonMethods.prtMsg("Count down :::::::::::::");

				}

			}
		});

	}

	/**
	 * Schedules ReminderService through AlarmManager, starting immediately and then repeating at a
	 * fixed interval given in milliseconds.
	 */
	private void startAlarm() {
		BillingCommonMethods.prtMsg("startAlarm ::::::::::::");
		AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
		long firstTime = System.currentTimeMillis();

		Intent myIntent = new Intent(TestActivity.this, ReminderService.class);
		// Request code 0 and no flags, so each call builds the same PendingIntent for
		// ReminderService rather than a distinct one.
		PendingIntent pendingIntent = PendingIntent.getService(TestActivity.this, 0, myIntent,
				0);

		// RTC uses wall-clock time and does not wake the device, so firings that fall while the
		// device sleeps are delivered when it wakes.
		manager.setRepeating(AlarmManager.RTC, firstTime,
				64285L, pendingIntent);

	}

	/**
	 * Opens its own wrapper rather than the shared field; a SQLException from the insert is
	 * swallowed without logging, and the finally block closes the wrapper either way.
	 */
	public void insertAreaDB(ContentValues area) {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			int i = (int) db.open().getDatabaseObj().insert("Ecplarealist", null, area);
			CommonMethods.prtMsg("No of rows inserted into area table is ::::" + i);
		} catch (SQLException e) {

		} finally {
			db.close();
		}
	}

	/**
	 * Writes to a database through KeralaDatabaseHelper rather than KeralaBillingdb.
	 */
	public void insertRouteDatas(ContentValues route) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		try {
			int i = (int) db.open().getDatabaseObj().insert("route_datas", null, route);
			CommonMethods.prtMsg("insertRouteDatas is ::::" + i);
		} catch (SQLException e) {

		}
		// Placed after the try rather than in finally, so it runs when the insert returns or
		// throws SQLException but not when any other exception escapes.
		db.close();
	}

	public void insertShopDatas(ContentValues shop) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		try {
			int i = (int) db.open().getDatabaseObj().insert("shop_list", null, shop);
			CommonMethods.prtMsg("insertShopDatas is ::::" + i);
		} catch (SQLException e) {

		}
		db.close();
	}

	// Fills the local tables with sample area, route, dealer, stock and tax data
	public void formDirectDistJson() {

		int j, i, k, c, g, t;
		// The outer and route loops run once each, so one area with area_Id "1" and one route with
		// route_id 0 are produced.
		for (k = 0; k < 1; k++) {
			ContentValues area = new ContentValues();
			area.put("area_Id", "1");
			area.put("area_Name", "Area");
			insertAreaDB(area);
			for (c = 0; c < 1; c++) {
				ContentValues cvro = new ContentValues();
				cvro.put("area_Id", "1");
				cvro.put("route_id", c);
				cvro.put("route_name", "route " + c);

				for (j = 0; j < 1; j++) {
					ContentValues ainitial = new ContentValues();
					ainitial.put("area_Id", "1");
					ainitial.put("route_id", c);
					ainitial.put("route_name", "route " + c);

					// Two subroute rows, subroute0 and subroute1, both tied to route 0.
					for (g = 0; g < 2; g++) {
						ContentValues cv = new ContentValues();
						cv.put("area_Id", "1");
						cv.put("route_id", c);
						cv.put("subrouteid", g);
						cv.put("subroute", "subroute" + g);
						CommonMethods.prtMsg("subroute name is:::::::subroute" + g);
						insertSubroutes(cv);
					}
				}
				for (j = 0; j < 1; j++) {
					ContentValues ainitial = new ContentValues();
					ainitial.put("area_Id", "1");
					ainitial.put("route_id", c);
					ainitial.put("route_name", "route " + c);

					// Two dealer rows named wifin0 and wifin1 that share the same retailer_id "r"
					// and the same sample fields.
					for (g = 0; g < 2; g++) {
						ContentValues cv = new ContentValues();
						cv.put("area_Id", "1");
						cv.put("route_id", c);
						cv.put("retailer_id", "r");
						cv.put("retailer_name", "wifin" + g);
						cv.put("retailer_addr", "Street");
						cv.put("ownername", "owner");
						cv.put("contactno", "con");
						cv.put("pincode", "pin");
						cv.put("outstandingamt", "90");
						cv.put("retailerisactive", "1");
						cv.put("retailercreditshop", "1000");
						cv.put("creditlimit", "10000");
						cv.put("tinno", "tin");

						insertDealerDB(cv);

					}
				}

				// Two stock items, stock_id 0 and 1, each followed by exactly one tax row, so this
				// loop adds two stock rows and two tax rows.
				for (i = 0; i < 2; i++) {
					ContentValues cv1 = new ContentValues();
					cv1.put("area_Id", "1");
					cv1.put("route_id", c);
					cv1.put("stock_id", i);
					cv1.put("stock_item", "Item chilly powder 50 g pouch with lot09AQQWEERERWEWRQWREQWEQWEQWeqw" + i);
					cv1.put("stock_price", "100");
					// String concatenation, not addition: i = 0 gives "10" and i = 1 gives "11".
					cv1.put("stock_qty", "1" + i);
					cv1.put("item_code", "ITEMCODE" + i);
					cv1.put("conversion", "0.5");
					cv1.put("pri_unit", "KG");
					cv1.put("sec_unit", "EA");
					cv1.put("secondaryqty", "1" + i);
					cv1.put("secondaryprice", "1000");
					cv1.put("item_id", i);
					cv1.put("lotno", "LOT" + i);
					cv1.put("available_item", "Item chilly powder 50 g pouch with lot09AQQWEERERWEWRQWREQWEQWEQWeqw" + i);
					cv1.put("available_qty", "0");
					cv1.put("current_qty", "1" + i);

					insertStockDB(cv1);

					for (t = 0; t < 1; t++) {
						ContentValues intax = new ContentValues();
						// The tax row keys the item as the string "ITEM" plus the index, so for
						// the first item it is "ITEM0", while the return tax rows below use the
						// bare integer index.
						intax.put("item_id", "ITEM" + i);
						intax.put("item_name", "Item chilly powder 50 g pouch with lot09AQQWEERERWEWRQWREQWEQWEQWeqw" + i);
						CommonMethods.prtMsg("stockListtrim()::::::::::Item"+i);
						intax.put("tax_type", "VAT");
						intax.put("tax_percent", "10");

						insertTaxDB(intax);

					}

				}

				// Two return items, each followed by one row inserted into the same "tax" table,
				// so one seeding pass adds four tax rows in all.
				for (i = 0; i < 2; i++) {
					ContentValues cv2 = new ContentValues();

					cv2.put("area_Id", "1");
					cv2.put("route_id", c);
					cv2.put("stock_id", i);
					cv2.put("stock_item", "Item chilly powder 50 g pouch with lot09A" + i);
					cv2.put("conversion", "0.5");
					cv2.put("pri_unit", "KG");
					cv2.put("sec_unit", "EA");
					cv2.put("itemtype", "TYPE");
					cv2.put("item_id", i);

					CommonMethods.prtMsg("stock return itemItem chilly powder 50 g pouch with lot09A" + i);
					insertReturnDB(cv2);
					for (t = 0; t < 1; t++) {
						ContentValues intax = new ContentValues();
						intax.put("item_id", i);
						intax.put("item_name", "Item chilly powder 50 g pouch with lot09AQQWEERERWEWRQWREQWEQWEQWeqw" + i);
						CommonMethods.prtMsg("stockListtrim()::::: in return:::::Item"+i);
						intax.put("tax_type", "VAT");
						intax.put("tax_percent", "10");
						insertreturnTaxDB(intax);

					}
				}

				// The route row is inserted last, after all of its subroutes, dealers, stock,
				// return and tax rows.
				insertRouteDB(cvro);
			}
		}

	}

	/**
	 * Inserts into the return details table with its own wrapper; failures are swallowed and the
	 * wrapper is closed in finally.
	 */
	public void insertReturnDB(ContentValues cv2) {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			int i = (int) db.open().getDatabaseObj().insert("ECPLReturndetails", null, cv2);
			CommonMethods.prtMsg("No of rows inserted into return table is ::::" + i);
			CommonMethods.prtMsg("return type:::::::::::::");
		} catch (SQLException e) {

		} finally {
			db.close();
		}
	}

	/**
	 * Inserts one row into the "tax" table with a newly created wrapper.
	 */
	public void insertTaxDB(ContentValues intax) {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			int i = (int) db.open().getDatabaseObj().insert("tax", null, intax);
			CommonMethods.prtMsg("No of rows inserted into tax table is ::::" + i);
			CommonMethods.prtMsg("tax type:::::::::::::");
		} catch (SQLException e) {

		} finally {
			db.close();
		}
	}

	/**
	 * Writes to the same "tax" table as insertTaxDB; only the log text differs.
	 */
	public void insertreturnTaxDB(ContentValues intax) {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			int i = (int) db.open().getDatabaseObj().insert("tax", null, intax);
			CommonMethods.prtMsg("No of rows inserted into returntax table is ::::" + i);
			CommonMethods.prtMsg("tax type:::::::::::::");
		} catch (SQLException e) {

		} finally {
			db.close();
		}
	}

	/**
	 * Uses the shared field, so it closes the wrapper that the other shared-field helpers reopen
	 * on their next call.
	 */
	public void insertDealerDB(ContentValues cv) {
		try {
			int i = (int) db.open().getDatabaseObj().insert("EcplBillingDealer", null, cv);
			CommonMethods.prtMsg("No of rows inserted into shop table is ::::" + i);
		} catch (SQLException e) {

		} finally {
			db.close();
		}
	}

	public void insertStockDB(ContentValues cv1) {
		try {
			int i = (int) db.open().getDatabaseObj().insert("ECPLStockdetails", null, cv1);
			CommonMethods.prtMsg("No of rows inserted into stock table is ::::" + i);
		} catch (SQLException e) {

		} finally {
			db.close();
		}
	}

	public void insertRouteDB(ContentValues cv) {
		try {
			int i = (int) db.open().getDatabaseObj().insert("billRouteList", null, cv);
			CommonMethods.prtMsg("No of rows inserted into route table is ::::" + i);
		} catch (SQLException e) {

		} finally {
			db.close();
		}
	}

	public void parseDirectDistList() {

	}

	/**
	 * Deletes all rows from the dealer, stock and route tables by passing null as the where
	 * clause; a SQLException aborts any remaining deletes and is swallowed.
	 */
	public void DeleteDB() {
		CommonMethods.prtMsg("Delete db called ::::::::::");
		try {
			db.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
			db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
			db.open().getDatabaseObj().delete("billRouteList", null, null);

		} catch (SQLException e) {

		} finally {
			db.close();
		}
	}

	/**
	 * Builds a focusable popup of fixed size 300 by 470 pixels; its OK button acts on the role
	 * passed in, not on BillingConstant.role as read at click time.
	 */
	public void showAlert(final String r) {
		int popupWidth = 300;
		int popupHeight = 470;
		LayoutInflater inflater = (LayoutInflater) TestActivity.this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popup_stock, (ViewGroup) findViewById(R.id.popup));
		final PopupWindow pwindo = new PopupWindow(layout, popupWidth, popupHeight,
				true);
		Button b = (Button) layout.findViewById(R.id.ok_pop);
		TextView view = (TextView) layout.findViewById(R.id.amnt);

		b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Roles "6", "8" and "7" take the same path: MenuScreen gets the role as the
				// "role" extra, the popup is dismissed and this activity is finished.
				if ((r.equalsIgnoreCase("6"))) {
					Intent i = new Intent(TestActivity.this, MenuScreen.class);
					Bundle bun = new Bundle();
					bun.putString("role", r);
					i.putExtras(bun);
					startActivity(i);
					pwindo.dismiss();
					finish();

				} else if((r.equalsIgnoreCase("8"))) {
					Intent i = new Intent(TestActivity.this, MenuScreen.class);
					Bundle bun = new Bundle();
					bun.putString("role", r);
					i.putExtras(bun);
					startActivity(i);
					pwindo.dismiss();
					finish();

				}

					else if ((r.equalsIgnoreCase("7"))) {

					Intent i = new Intent(TestActivity.this, MenuScreen.class);
					Bundle bun = new Bundle();
					bun.putString("role", r);
					i.putExtras(bun);
					startActivity(i);
					pwindo.dismiss();
					finish();
				}
					else{
					// For any other role the popup stays open and this activity keeps running.
					Toast.makeText(getApplicationContext(),"No Role Found",Toast.LENGTH_LONG).show();
				}
			}
		});
		pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);

	}


	/**
	 * Inserts one subroute row through a new wrapper; a SQLException is swallowed, and finally
	 * closes the wrapper.
	 */
	public void insertSubroutes(ContentValues sub1) {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			int i = (int) db.open().getDatabaseObj().insert("subroute", null, sub1);
			CommonMethods.prtMsg("No of rows inserted into insertSubroutes table is ::::" + i);
		} catch (SQLException e) {

		} finally {
			db.close();
		}
	}
}
