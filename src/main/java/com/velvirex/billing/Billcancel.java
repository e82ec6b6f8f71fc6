/*
 * Lists today's parent bills from the cancelbill table and, when the user confirms a tap, cancels
 * that bill together with the bills whose refbillno points to it. startpreLoader.run drives the
 * cancellation on the main thread. It gathers the bill and its children, builds the JSON request
 * through formjson and reads the bill's flag through billsentornot. It then either posts through
 * postcancelBill or queues a cancelsync row, and loops over the collected bills to restore stock,
 * lower the dealer's outstanding amount, delete local rows and add report rows. The steps pass
 * data through shared fields (the cancel* columns, flag, mCancelBill*, data), so the order of
 * calls matters, and most database helpers open db and close it again before returning.
 */
package com.velvirex.billing;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.httpconnection.HttpConfig;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillCancelResponse;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CancelbillData;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Compress;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Builds on Add; the head title view set in onCreate is inherited, and the view_content container
 * is looked up in the layout that super.onCreate sets up.
 */
public class Billcancel extends Add {
	/**
	 * Set only by setbillno, as an array copy of the list passed to it.
	 */
	String[] bill_no;
	SharedPreferences pref;
	AnimationDrawable circleAnimation;

	InstantAutoComplete mbillno;
	/**
	 * billno, route_id, itemname and childbillno hold the last row read by todaybill or
	 * querychildBill; date is today's dd-MM-yyyy text that insertToReport writes into report rows;
	 * data is the JSON from formjson that postcancelBill sends.
	 */
	String billno, date, route_id, bill, itemname, data, childbillno;

	String list_item;
	String total_credit;
	boolean credit = false;
	boolean json_valid = false;

	/**
	 * Today's parent bill numbers shown in the list; todaybill adds one entry per cancelbill row,
	 * and setAdapter removes the repeats.
	 */
	List<String> arraybillno = new ArrayList<String>();
	/**
	 * The tapped bill followed by its direct child bills, in the order the cancellation loop in
	 * startpreLoader.run processes them.
	 */
	List<String> arraychildbillno = new ArrayList<String>();
	/**
	 * Gets a bill number for each cancelbill row that oldBillDetails processes; three methods
	 * return it, and only onCreate clears it.
	 */
	ArrayList<String> bill_list = new ArrayList<String>();
	// bill wise item offer details
	ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<OfferPrinterDto>();

	ArrayList<String> date_list = new ArrayList<String>();

	/**
	 * Request entries; run clears it before formjson fills it, so a request does not carry entries
	 * from an earlier tap.
	 */
	List<BillCancelDto> finalBillCancel = new ArrayList<BillCancelDto>();

	ArrayAdapter billinlist;

	ListView lv;

	String currentqty, initialstock, soldqty, secondqty;
	/**
	 * Raw server reply from doInBackground; a post that throws leaves it unchanged.
	 */
	String res;
	/**
	 * Both are set to the tapped list text; billsentalready and the final delete use
	 * selectedFromList, while formjson and CollectBillDetails use selectedBill.
	 */
	String selectedFromList, selectedBill;
	/**
	 * One helper shared by the methods below; each of them opens it for its own query.
	 */
	KeralaBillingdb db;

	ImageView ime_perloader;
	ImageView offimg, menuhomeimage;

	// billcancel
	String cacelled_bill;
	/**
	 * Columns of the cancelbill row being processed, set by oldBillDetails or
	 * updatecreditDetailsOnline and read by updatecancelstock, billsentalready and the credit
	 * update; updatecancelofferstock also reads cancelbill.
	 */
	String cancelbill, cancelitem, cancelmeasure, cancelconver, cancelpqty,
			cancelsqty, cancelrouteid, cancelcredit, cancelretailer;
	// offercancel
	String cancelofferbill, cancelofferitem, canceloffermeasure,
			cancelofferconver, cancelofferpqty, cancelofferrouteid;

	// flag to check bill sent to the server
	int flag;

	// the no-bills dialog, shown at most once
	AlertDialog noBillsDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		@SuppressWarnings("deprecation")
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);

		// The screen's own layout is inflated into the parent's container, so intVariable can find
		// its views only after this call.
		View.inflate(this, R.layout.newbill_cancel, vg);
		vg.getRootView();

		db = new KeralaBillingdb(getApplicationContext());

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		// Screen size is stored in BillingConstant; this class does not read it back.
		BillingConstant.screenWidth = width;

		BillingConstant.screenHeight = height;

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The stored employee id goes into Constant.Emp_Id, which formjson and CollectBillDetails
		// put into the cancel records; a missing key gives an empty string.
		Constant.Emp_Id = pref.getString("employee_id", "");

		head.setText("Bill Cancel");

		intVariable();

		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();
		// Bluetooth is switched off only when an adapter exists and is enabled; a device without
		// one returns null and nothing happens.
		if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.disable();
		}

		menuhomeimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(Billcancel.this, SaleandShop.class);
				startActivity(in);
			}
		});

		// dd-MM-yyyy zero-pads day and month; the same text is used for the LIKE filter below and
		// for the report DATE column.
		DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		Calendar cal = Calendar.getInstance();
		date = dateFormat.format(cal.getTime());
		CommonMethods.prtMsg("today's date is "
				+ dateFormat.format(cal.getTime()));
		// Only rows dated today whose refbillno is '0' are listed; bills that point at another
		// bill are reached through that bill in querychildBill.
		String q = "SELECT * FROM cancelbill WHERE date LIKE  '%"
				+ dateFormat.format(cal.getTime()) + "%' AND refbillno = '0'";

		CommonMethods.prtMsg("q is in bill cancel:::" + q);

		bill_list.clear();
		todaybill(q);

		if (arraybillno != null) {
			setAdapter();

			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						final int position, long arg3) {
					credit = false;

					final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							Billcancel.this);
					alertDialogBuilder.setTitle("Bill Cancel");

					CommonMethods
							.prtMsg("listview value is::::::::before::::::"
									+ (String) lv
											.getItemAtPosition(position));

					alertDialogBuilder
							.setMessage(
									"You want to cancel the bill -   '"
											+ (String) lv
													.getItemAtPosition(position)
											+ "'")
							.setCancelable(false)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// The tapped row is read again inside the button
											// callback; position is final so the inner listener
											// can capture it.
											selectedFromList = (String) lv
													.getItemAtPosition(position);
											CommonMethods
													.prtMsg("listview value is::::::::::::::"
															+ selectedFromList);
											selectedBill = selectedFromList;

											// Starting the preloader is what runs the whole
											// cancellation, because it posts startpreLoader.
											preloaderStart();

										}
									})
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// if this button is clicked, just
											// close
											// the dialog box and do nothing
											dialog.cancel();
										}
									});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();

				}
			});
		}

		else {
			CommonMethods
					.prtMsg("The database count TABLE_BILL_CANCEL is :::for billno:::0:");
		}

		// Repeat calls here and in todaybill and setAdapter do not stack dialogs, because alert
		// shows its dialog once.
		if (arraybillno.size() == 0) {
			alert();
		}
	}

	private void setAdapter() {
		// The list can hold a bill number once per item row, so the HashSet keeps one copy; for
		// example [B2, B1, B2] becomes [B1, B2] after the sort.
		HashSet hs = new HashSet();
		hs.addAll(arraybillno);
		arraybillno.clear();
		arraybillno.addAll(hs);
		// The sort uses string order, so "B10" comes before "B9".
		Collections.sort(arraybillno);
		billinlist = new ArrayAdapter<String>(this, R.layout.bill_cancel,
				arraybillno);
		lv.setAdapter(billinlist);
		CommonMethods.prtMsg("selection::::::::lv::::" + billinlist);
		// Also reached after billsentalready removes the last bill, which brings up the no-bills
		// dialog.
		if (arraybillno.size() == 0) {
			alert();
		}
	}

	/**
	 * Builds the request JSON from the selected bill plus whatever CancelbillData.collectData
	 * returns, and merges the same entries into the upload log file; the returned string holds
	 * only this call's entries, not the entries already in the file.
	 */
	private String formjson() {
		BillCancelDto cancel = new BillCancelDto();
		cancel.setBillNo(selectedBill);
		cancel.setEmpid(Constant.Emp_Id);
		// cancelmainrouteId is the route of the last row todaybill read, not a route looked up for
		// the selected bill.
		cancel.setRoute_id(BillingConstant.cancelmainrouteId);
		finalBillCancel.add(cancel);

		CancelbillData cancelbill = new CancelbillData(getApplicationContext());
		finalBillCancel.addAll(cancelbill.collectData());

		List<BillCancelDto> listData = new ArrayList<BillCancelDto>();

		String d = new Gson().toJson(finalBillCancel);
		CommonMethods.prtMsg(" finalBillCancel:" + finalBillCancel);
		CommonMethods.prtMsg("finalscreenbill ddd" + d.toString());

		// First write: the file is created and this call's entries are written as one JSON array.
		File myFile = new File("/sdcard/ecpl_upload_cancel.txt");
		if (!myFile.exists()) {
			try {
				myFile.createNewFile();
				listData.addAll(finalBillCancel);
				writeUploadDataLog_Cancel(new Gson().toJson(listData));
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			try {
				// Existing log: its array is read back and this call's entries are appended; empty
				// or unreadable content makes getLogFileData return null, Gson then returns null,
				// and the list restarts with just these entries.
				Type typeOfObjectsList = new TypeToken<ArrayList<BillingDto>>() {
				}.getType();
				listData = new Gson().fromJson(getLogFileData(),
						typeOfObjectsList);
				
				if(listData!=null){
					listData.addAll(finalBillCancel);
				}else{
					listData = new ArrayList<BillCancelDto>();
					listData.addAll(finalBillCancel);
				}
				// Truncating first matters because writeUploadDataLog_Cancel appends; without it
				// the file would hold two arrays one after the other.
				deleteLogContent();
				writeUploadDataLog_Cancel(new Gson().toJson(listData));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		CommonMethods.prtMsg("finalscreenbill ddd1111" + d.toString());

		return d;
	}

	/**
	 * Refills arraybillno from query q with one entry per row; zero rows bring up the no-bills
	 * alert.
	 */
	private void todaybill(String q) {

		arraybillno.clear();
		try {
			CommonMethods.prtMsg("in today bill:::::::::::");

			Cursor c = db.open().getDatabaseObj()
					.rawQuery(q, null);
			int bill_index = c.getColumnIndex("cancelbill");
			int route_index = c
					.getColumnIndex("cancelrouteid");

			int item_name_index = c.getColumnIndex("cancelitem");

			int count = c.getCount();

			arraybillno.clear();
			CommonMethods
					.prtMsg("The database count TABLE_BILL_CANCEL is :::for billno:::::"
							+ count);
			if (count == 0) {
				CommonMethods.prtMsg("SQLite alert is ::::");
				alert();

			} 

			else if (count != 0) {

				while (c.moveToNext()) {
					route_id = c.getString(route_index);
					billno = c.getString(bill_index);
					itemname = c.getString(item_name_index);
					arraybillno.add(billno);
					// Overwritten on every row, so after the loop it holds the route of the last
					// row, which formjson and CollectBillDetails send.
					BillingConstant.cancelmainrouteId = c.getString(route_index);
					CommonMethods.prtMsg("route:::::" + route_id
							+ "billno::::::" + billno + "itemname:::::::::"
							+ itemname + "        "
							+ BillingConstant.cancelmainrouteId);
				}

			}

			else

			{

				CommonMethods.prtMsg("SQLite alert is ::-):::");

			}

			c.close();

		}

		catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());

		} finally {
			db.close();
		}

	}

	private void alert() {
		CommonMethods.prtMsg("alert");
		// onCreate, todaybill and setAdapter can each call this for the same empty list, so a
		// dialog that already exists stops a second one.
		if (noBillsDialog != null) {
			return;
		}
		AlertDialog.Builder exit = new AlertDialog.Builder(this);
		exit.setTitle("Alert");
		exit.setIcon(R.drawable.alert);
		exit.setCancelable(false);
		exit.setMessage("Sorry , No Bills found today ");
		exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.cancel();
				startActivity(new Intent(Billcancel.this, MenuScreen.class));
				finish();
			}
		});
		noBillsDialog = exit.show();
	}

	/**
	 * Copies the list into bill_no; later changes to the list do not reach the array.
	 */
	public void setbillno(List<String> data) {
		bill_no = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array bill_no:::::" + Arrays.toString(bill_no));
		CommonMethods.prtMsg("Entered Setting data:bill_no:::" + data);

	}

	/**
	 * For each cancelbill row of the bill, copies the columns into the cancel* fields, restores
	 * stock and deletes the bill's records, then lowers the dealer's outstanding amount once; any
	 * exception, such as non-numeric text, is swallowed and skips the remaining work.
	 */
	protected ArrayList<String> oldBillDetails(String bill) {
		Cursor c = null;
		CommonMethods.prtMsg("referbill::::::bill:::::" + bill);

		String query = "SELECT * FROM cancelbill"
				+ " Where cancelbill = ?";
		CommonMethods.prtMsg("query is:in cancelbill:::" + query);

		try {
			c = db.open().getDatabaseObj().rawQuery(query, bindArgs(bill));

			CommonMethods.prtMsg("referbill::::::bill:::::" + bill);

			int bill_index = c.getColumnIndex("cancelbill");
			int item_index = c.getColumnIndex("cancelitem");
			int route_id = c
					.getColumnIndex("cancelrouteid");
			int measure = c.getColumnIndex("cancelmeasure");
			int qty = c.getColumnIndex("cancelpqty");
			int convalue = c.getColumnIndex("cancelconver");
			int credit = c.getColumnIndex("cancelcredit");
			int retailer_id = c.getColumnIndex("cancelretailerid");
			CommonMethods.prtMsg("The selected elist activity count is :::oldBillDetails:::"
					+ c.getCount());

			if (c.getCount() > 0) {
				CommonMethods
						.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {

					cancelitem = c.getString(item_index);
					cancelpqty = c.getString(qty);
					cancelmeasure = c.getString(measure);
					cancelconver = c.getString(convalue);
					cancelbill = c.getString(bill_index);
					cancelrouteid = c.getString(route_id);
					cancelcredit = c.getString(credit);
					cancelretailer = c.getString(retailer_id);

					CommonMethods
							.prtMsg("cancelitem:" + cancelitem + "cancelpqty:"
									+ cancelpqty + "cancelmeasure:"
									+ cancelmeasure + "cancelconver:"
									+ cancelconver + "cancelbiilllllll"
									+ cancelbill + cancelcredit
									+ cancelretailer + "route id::::::::::"
									+ cancelrouteid);

					// updatecancelstock reads the fields just assigned, so they must be set first;
					// billsentalready runs once per row, so its deletes and list refresh repeat
					// for bills with several items.
					updatecancelstock();
					billsentalready(bill);
					bill_list.add(cancelbill);

				}

				// The dealer update uses the retailer and credit of the last row only.
				total_credit = updatecreditRetailer(cancelretailer);
				Log.d("", "total_credit:::" + total_credit);

				// Worked: outstanding 500 and credit 120 give "380.0"; outstanding 100 and credit
				// 120 give -20, which is set to "0" below. A null outstanding makes Double.valueOf
				// throw, the catch swallows it, and the dealer row stays as it was.
				total_credit = String.valueOf(Double.valueOf(total_credit)
						- Double.valueOf(cancelcredit));

				if (Double.valueOf(total_credit) < 0) {
					total_credit = "0";
				}

				Log.d("", "total_credit:::after minus cancel credit"
						+ total_credit);

				String credit_update = "UPDATE EcplBillingDealer SET outstandingamt = ?"
						+ " WHERE retailer_id  = ?";

				Log.d("", "total_credit:::after minus cancel creditcredit_update"
						+ credit_update);

				// The dealer row goes through updateStock, so this update also starts
				// StockUpdateService.
				updateStock(credit_update, bindArgs(total_credit, cancelretailer));

				CommonMethods.prtMsg("filtered item list::::;;" + bill_list.size());
				CommonMethods.prtMsg("data:::::;" + bill_list);

			} else {

				CommonMethods
						.prtMsg("count in elseeeee The selected elist activity count is :::oldBillDetails:::"
								+ c.getCount());

				int bill_index1 = c.getColumnIndex("cancelbill");
				CommonMethods.prtMsg("bill_index1::" + c.getString(bill_index1));

			}
		} catch (Exception e) {

		} finally {
			c.close();
			db.close();
		}
		return bill_list;

	}

	/**
	 * Returns the dealer's outstandingamt from the last matching row, or null when nothing matches
	 * or the query fails; a NULL column becomes the text "null" through String.valueOf.
	 */
	private String updatecreditRetailer(String retailer_id) {
		Cursor c = null;

		String out_stand_amt = null;
		String qry = "select outstandingamt from EcplBillingDealer where retailer_id = ?";

		Log.d("", "total_credit:::after minus cancel cqry" + qry);

		try {
			c = db.open().getDatabaseObj().rawQuery(qry, bindArgs(retailer_id));
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());

			if (c.getCount() > 0) {
				while (c.moveToNext()) {

					CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
					out_stand_amt = String.valueOf(c.getString(0));

				}

			}
		} catch (Exception e) {

		} finally {
			c.close();
			db.close();
		}

		return out_stand_amt;
	}

	/**
	 * Restores stock for each offercancel row of the bill through updatecancelofferstock; it adds
	 * nothing to bill_list and returns the list as it stands, and exceptions are swallowed.
	 */
	protected ArrayList<String> oldBillOfferDetails(String bill) {

		String query = "SELECT * FROM offercancel"
				+ " Where offercancelbill = ?";
		CommonMethods.prtMsg("query is::in offer:::" + query);
		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(query, bindArgs(bill));
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			int bill_index = c
					.getColumnIndex("offercancelbill");
			int item_index = c
					.getColumnIndex("offercancelitem");
			int route_id = c
					.getColumnIndex("cancelrouteid");
			int measure = c
					.getColumnIndex("offercancelmeasure");
			int qty = c.getColumnIndex("offercancelpqty");
			int convalue = c
					.getColumnIndex("offercancelconver");

			if (c.getCount() > 0) {
				CommonMethods
						.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {

					cancelofferitem = c.getString(item_index);
					cancelofferpqty = c.getString(qty);
					canceloffermeasure = c.getString(measure);
					cancelofferconver = c.getString(convalue);
					cancelofferbill = c.getString(bill_index);
					cancelofferrouteid = c.getString(route_id);
					CommonMethods
							.prtMsg("cancelofferitem:" + cancelofferitem
									+ "cancelofferpqty:" + cancelofferpqty
									+ "canceloffermeasure:"
									+ canceloffermeasure
									+ "cancelofferconver:" + cancelofferconver
									+ "cancelofferbill" + cancelofferbill
									+ "route id::::::cancelofferrouteid::::"
									+ cancelofferrouteid);

					updatecancelofferstock();

				}
			}
		} catch (Exception e) {

		}

		return bill_list;

	}

	/**
	 * Must run after the layout is inflated; it also binds the preloader animation that
	 * preloaderStart and preloaderStop drive.
	 */
	private void intVariable() {

		lv = (ListView) findViewById(R.id.list_billcancel);

		mbillno = (InstantAutoComplete) findViewById(R.id.billcancel_edit);

		ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);

		menuhomeimage = (ImageView) findViewById(R.id.findbillsaleshophome);

	}

	/**
	 * Back always opens the menu screen and finishes this one, rather than returning to the
	 * previous activity.
	 */
	public void onBackPressed() {

		Intent in = new Intent(Billcancel.this, MenuScreen.class);
		startActivity(in);
		finish();

	}

	/**
	 * Puts the cancelled quantity back into the ECPLStockdetails row for cancelitem, using the
	 * cancel* fields the caller set, then deletes that bill's cancelbill rows.
	 */
	private void updatecancelstock() {
		CommonMethods
				.prtMsg("in updatecancelstock ::::::::" + "cancelitem:"
						+ cancelitem + "cancelpqty:" + cancelpqty
						+ "cancelmeasure:" + cancelmeasure + "cancelconver:"
						+ cancelconver + "cancelbiilllllll" + cancelbill
						+ "route id::::::::::" + cancelrouteid);

		Cursor c = null;
		String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
		CommonMethods.prtMsg("cqry3 updateStock" + qry3);
		try {

			c = db.open().getDatabaseObj().rawQuery(qry3, bindArgs(cancelitem));
			int col_index = c
					.getColumnIndex("current_qty");
			int col_index3 = c
					.getColumnIndex("stock_qty");
			int col_index4 = c
					.getColumnIndex("available_qty");
			int second_qty_index = c
					.getColumnIndex("secondaryqty");

			while (c.moveToNext()) {

				currentqty = c.getString(col_index);
				initialstock = c.getString(col_index3);
				soldqty = c.getString(col_index4);
				secondqty = c.getString(second_qty_index);

				CommonMethods.prtMsg("currentqty is::::::::::::"
						+ currentqty + "initialstock" + initialstock
						+ "soldqty" + soldqty + "secondqty" + secondqty
						+ "cancelconver" + cancelconver);

				// Worked: current_qty 10, cancelpqty 4, cancelconver 2, secondaryqty 3 and
				// available_qty 6 give current 14, secondary 4/2+3 = 5 and available 6-4 = 2.
				double primaryQty = Double.parseDouble(cancelpqty)
						+ Double.parseDouble(currentqty);
				CommonMethods.prtMsg("primaryQtyis::in ::::::::::"
						+ primaryQty);

				// A cancelconver of 0 gives Infinity instead of throwing, because this is double
				// division; non-numeric text throws NumberFormatException, which the SQLException
				// catch lets through to the caller.
				double cancelsecQty = Double.parseDouble(cancelpqty)
						/ Double.parseDouble(cancelconver);
				double secondaryQty = cancelsecQty
						+ Double.parseDouble(secondqty);

				CommonMethods.prtMsg("cancelsecQty::in:::::::::"
						+ cancelsecQty);
				CommonMethods
						.prtMsg("cancelsecQty::::::::::::"
								+ cancelsecQty
								+ "cancelpqty"
								+ Double.parseDouble(cancelpqty)
								+ "cancelconver"
								+ Double.parseDouble(cancelconver));

				CommonMethods.prtMsg("secondaryQty::::::::::::"
						+ secondaryQty);

				double soldQty = Double.valueOf(soldqty)
						- Double.valueOf(cancelpqty);

				Log.d("", "soldQty::::::::::::" + soldQty);

				// Each value is raised to 0 when negative, so the stored figures do not drop below
				// zero.
				if (soldQty < 0) {
					soldQty = 0.0;
				}

				if (primaryQty < 0) {
					primaryQty = 0.0;
				}

				if (secondaryQty < 0) {
					secondaryQty = 0.0;
				}

				String qry1 = "UPDATE ECPLStockdetails SET current_qty = ?,secondaryqty=?"
						+ ",available_qty=?"
						+ " WHERE available_item  = ?";

				CommonMethods.prtMsg("qty in sale updateStock" + qry1);
				// bindArgs turns the doubles into text such as "14.0".
				updateStock(qry1, bindArgs(primaryQty, secondaryQty, soldQty,
						cancelitem));

				String del = "DELETE FROM cancelbill"
						+ " Where cancelbill = ?";
				

				// The bill's cancelbill rows are deleted inside the loop, once for each stock row
				// that matches.
				deletebill(del, bindArgs(cancelbill));

			}
		} catch (SQLException e) {
			CommonMethods
					.prtMsg("Json exception is ::::" + e.toString());

		} finally {
			c.close();
			db.close();
		}

	}

	/**
	 * Does the same stock restoration as updatecancelstock, for the offer item fields that
	 * oldBillOfferDetails sets.
	 */
	private void updatecancelofferstock() {
		CommonMethods
				.prtMsg("in updatecancelstock ::::::::"
						+ "cancelofferitem:" + cancelofferitem
						+ "cancelofferpqty:" + cancelofferpqty
						+ "canceloffermeasure:" + canceloffermeasure
						+ "cancelofferconver:" + cancelofferconver
						+ "cancelofferbill" + cancelofferbill
						+ "cancelofferrouteid::::::" + cancelofferrouteid);

		Cursor c = null;
		String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
		CommonMethods.prtMsg("cqry3 updateStock" + qry3);
		try {

			c = db.open().getDatabaseObj().rawQuery(qry3, bindArgs(cancelofferitem));
			int col_index = c
					.getColumnIndex("current_qty");
			int col_index3 = c
					.getColumnIndex("stock_qty");
			int col_index4 = c
					.getColumnIndex("available_qty");
			int second_qty_index = c
					.getColumnIndex("secondaryqty");

			while (c.moveToNext()) {

				currentqty = c.getString(col_index);
				initialstock = c.getString(col_index3);
				soldqty = c.getString(col_index4);
				secondqty = c.getString(second_qty_index);

				CommonMethods.prtMsg("currentqty is::::::::::::"
						+ currentqty + "initialstock" + initialstock
						+ "soldqty" + soldqty + "secondqty" + secondqty
						+ "cancelofferconver" + cancelofferconver);

				double primaryQty = Double.parseDouble(cancelofferpqty)
						+ Double.parseDouble(currentqty);
				CommonMethods.prtMsg("primaryQtyis::in ::::::::::"
						+ primaryQty);

				double cancelsecQty = Double.parseDouble(cancelofferpqty)
						/ Double.parseDouble(cancelofferconver);
				double secondaryQty = cancelsecQty
						+ Double.parseDouble(secondqty);

				CommonMethods.prtMsg("cancelsecQty::in:::::::::"
						+ cancelsecQty);
				CommonMethods.prtMsg("cancelsecQty::::::::::::"
						+ cancelsecQty + "cancelofferpqty"
						+ Double.parseDouble(cancelofferpqty)
						+ "cancelofferconver"
						+ Double.parseDouble(cancelofferconver));

				CommonMethods.prtMsg("secondaryQty::::::::::::"
						+ secondaryQty);

				double soldQty = Double.valueOf(soldqty)
						- Double.valueOf(cancelofferpqty);

				Log.d("", "soldQty::::::::::::" + soldQty);

				if (soldQty < 0) {
					soldQty = 0.0;
				}

				if (primaryQty < 0) {
					primaryQty = 0.0;
				}

				if (secondaryQty < 0) {
					secondaryQty = 0.0;
				}

				// Here the three quantities are placed in the SQL text as numbers, and only the
				// item name is bound.
				String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
						+ primaryQty + "',secondaryqty='" + secondaryQty
						+ "',available_qty='" + soldQty
						+ "' WHERE available_item  = ?";

				updateStock(qry1, bindArgs(cancelofferitem));

				String del = "DELETE FROM offercancel"
						+ " Where cancelbill = ?";

				deletebill(del, bindArgs(cancelbill));

			}
		} catch

		(SQLException e) {
			CommonMethods
					.prtMsg("Json exception is ::::" + e.toString());

		} finally {
			c.close();
			db.close();
		}

	}

	/**
	 * Deletes the local records of a bill after its stock is restored, then refreshes the shown
	 * list.
	 */
	private void billsentalready(String bill) {

		CommonMethods.prtMsg("Delete Bill:::::::::::::billsentalready::::::::"
				+ bill);

		CommonMethods
				.prtMsg("In billsent already!!!!!!!!!!!!!!!!!   "
						+ "cancelitem:" + cancelitem + "cancelpqty:"
						+ cancelpqty + "cancelmeasure:" + cancelmeasure
						+ "cancelconver:" + cancelconver + "cancelbiilllllll"
						+ cancelbill + "route id::::::::::" + cancelrouteid);

		// billitems rows are deleted only when flag is 0 and the device is online; with flag 1
		// they stay.
		if (flag == 0) {
			if (Connectivity.isConnected(getApplicationContext())) {

				String query = "DELETE FROM billitems" + " Where bill_id = ?";

				deletebill(query, bindArgs(cancelbill));
			}

		}

		String query1 = "DELETE FROM cancelbill"
				+ " Where cancelbill = ?";

		String report_query = "DELETE FROM report"
				+ " Where BILL_NO = ?";

		String retailer_query = "DELETE FROM retailer"
				+ " Where BILL_NO = ?";
		
		String details_query = "SELECT TOTAL_PRICE,DEALER_NAME FROM retailer" + " Where BILL_NO = ?";
		CommonMethods.prtMsg("Delete Bill:::::::::::::::::::::"
				+ report_query);
		
		// The retailer total and dealer name are read before the retailer rows are deleted below;
		// in the other order, insertToReport would get no values for this bill.
		cancelBillDetails(details_query, bindArgs(bill));
		// Uses selectedFromList, the tapped parent bill, even when bill is a child bill; the
		// report and retailer deletes use bill.
		deletebill(query1, bindArgs(selectedFromList));
		deleteFromReport(report_query, bindArgs(bill));
		deleteFromRetailer(retailer_query, bindArgs(bill));
		
		// Taking the parent off the shown list and calling setAdapter brings up the no-bills alert
		// when it was the last bill.
		arraybillno.remove(selectedFromList);
		setAdapter();

	}

	private void cancelBillDetails(String detailsQry) {
	    cancelBillDetails(detailsQry, null);
	}

	/**
	 * Stores TOTAL_PRICE and DEALER_NAME of the last matching retailer row; with no match the
	 * fields keep the values of an earlier bill, and insertToReport writes those.
	 */
	private void cancelBillDetails(String detailsQry, String[] args) {
	    Cursor c = null;
	    CommonMethods.prtMsg("cancel bill details :::::::::: "+detailsQry);
	        try{
	            c = db.open().getDatabaseObj().rawQuery(detailsQry, args);
	            if (c.getCount() > 0) {
	                while (c.moveToNext()) {
	                	CommonMethods.prtMsg("cancel bill details ::::::::::3 "+c.getString(0)+"   "+c.getString(1));
	                	mCancelBillTotalPrice = c.getString(0) ;
	                	mCancelBillRetailer  =c.getString(1) ; 
	                }
	            }
	        } catch (Exception e) {
	        	CommonMethods.prtMsg("cancel bill details Exeception:::::::::: "+e.toString());
	        } finally {
	            if (db != null) {
	                db.close();
	            }
	            if(c!=null){
	                c.close();
	            }
	        }
	}
	
	// declare variables for values stored from bill details
	String mCancelBillTotalPrice, mCancelBillRetailer;

	private void deleteFromRetailer(String retailer_query) {
		deleteFromRetailer(retailer_query, null);
	}

	/**
	 * The delete runs through rawQuery, and getCount is what makes the cursor step the statement;
	 * the logged count is of result rows, and a DELETE produces none.
	 */
	private void deleteFromRetailer(String retailer_query, String[] args) {

		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(retailer_query, args);
			CommonMethods.prtMsg("No of updated rows in db delete::report:::"
					+ c.getCount());
			c.close();

		} catch (SQLException e) {

		}
		db.close();

	}

	private void deleteFromReport(String report_query) {
		deleteFromReport(report_query, null);
	}

	/**
	 * Same rawQuery pattern as deleteFromRetailer, against the report table.
	 */
	private void deleteFromReport(String report_query, String[] args) {
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(report_query, args);
			CommonMethods.prtMsg("No of updated rows in db delete::report:::"
					+ c.getCount());
			c.close();

		} catch (SQLException e) {

		}
		db.close();

	}

	public void deletebill(String qry) {
		deletebill(qry, null);
	}

	/**
	 * Runs the statement it is given with the same getCount step; an SQLException is swallowed,
	 * and db is closed whether the statement failed or not.
	 */
	private void deletebill(String qry, String[] args) {

		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(qry, args);
			CommonMethods
					.prtMsg("No of updated rows in db delete::billllll itemssssss in bill cancel:::"
							+ c.getCount());
			c.close();
		} catch (SQLException e) {

		}
		db.close();
	}

	/**
	 * Converts each value with String.valueOf, so bindArgs(380.0, "R7") gives {"380.0", "R7"}, and
	 * a null value becomes the text "null" rather than an SQL NULL.
	 */
	private static String[] bindArgs(Object... values) {
		String[] args = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			args[i] = String.valueOf(values[i]);
		}
		return args;
	}

	// runs the given stock query and refreshes stock through the service
	public void updateStock(String qry) {
		updateStock(qry, null);
	}

	/**
	 * The SQLException is swallowed before the service start, so StockUpdateService starts even
	 * when the statement failed.
	 */
	private void updateStock(String qry, String[] args) {
		try { 

			Cursor c = db.open().getDatabaseObj().rawQuery(qry, args);

			CommonMethods.prtMsg("No of updated rows in db :::::" + c.getCount());
			c.close();
		} catch (SQLException e) {

		}
		db.close();

		Intent inten = new Intent(Billcancel.this,
				StockUpdateService.class);
		startService(inten);
	}

	/**
	 * post queues startpreLoader on the main thread, so it runs after the dialog's click handler
	 * returns, and all of its database work runs on that thread.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}

	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);

	}

	/**
	 * Cancels selectedFromList and its child bills when preloaderStart posts it.
	 */
	class startpreLoader implements Runnable {

		@Override
		public void run() {
			circleAnimation.start();

			// add parent bill into array
			arraychildbillno.clear();
			CommonMethods.prtMsg("after success::arraychildbillno"
					+ arraychildbillno.size());
			// The tapped bill goes first, so it is processed before its children.
			arraychildbillno.add(selectedFromList);
			CommonMethods.prtMsg("add::arraychildbillno"
					+ arraychildbillno.size());
			// query child bill no
			String q = "SELECT * FROM cancelbill WHERE refbillno = ?";
			CommonMethods.prtMsg("q is in bill cancel::parent billno:" + q);

			querychildBill(q, bindArgs(selectedFromList));

			// Cleared so formjson starts from an empty request.
			finalBillCancel.clear();
			data = formjson();

			// billsentornot sets flag, which chooses the path below and later decides whether
			// billitems rows are deleted.
			billsentornot(selectedFromList);

			boolean isnet = Connectivity.isConnected(Billcancel.this);

			CommonMethods.prtMsg("flag before senttttttttt::::::::" + flag);

			if (isnet) {

				// Flag 0 posts the request now; otherwise CollectBillDetails stores the cancel in
				// cancelsync. finish in that method does not stop this one, so the loop below runs
				// on both paths.
				if (flag == 0) {
					CommonMail.dataSend("billcancelpost", data, Constant.emp_code+Constant.Emp_Id, "billcancel");
					// execute returns at once, and onPostExecute runs on the main thread, so it
					// cannot start until run has finished the local changes below; those changes
					// happen whatever the server answers.
					new postcancelBill().execute();
				} else {
					preloaderStop();
					CollectBillDetails();
				}

				// c and i advance together, so c always equals i.
				for (int i = 0, c = 0; i < arraychildbillno.size(); i++, c++) {

					CommonMethods.prtMsg("add::arraychildbillno"
							+ arraychildbillno.size()
							+ "arraychildbillno.get(c), c "
							+ arraychildbillno.get(c) + "c::" + c);
					oldBillDetails(arraychildbillno.get(c));
					// Runs after oldBillDetails because updatecancelofferstock deletes offercancel
					// rows by the cancelbill field, which that call leaves set. It passes the
					// bill of this pass, so each bill's own offer rows are read.
					oldBillOfferDetails(arraychildbillno.get(c));
					// Must follow oldBillDetails, which reads this bill's total and dealer through
					// billsentalready.
					insertToReport(arraychildbillno.get(c));

					DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
					Calendar cal = Calendar.getInstance();
					String date_time = dateFormat.format(cal.getTime());

					try {
						// Each log line is the bill number, " && " and today's date.
						writeText("\n" + arraychildbillno.get(c) + " && "
								+ date_time);
					} catch (Exception e) {

					}
				}
				String del = "DELETE FROM cancelbill"
						+ " Where cancelbill = ?";
				CommonMethods.prtMsg("del:::" + del + "cancel" + cancelbill);
				// Last delete of the parent's remaining cancelbill rows.
				deletebill(del, bindArgs(selectedFromList));
			}

			else {
				// Offline, nothing changes: no request, no sync row and no local deletes.
				Toast.makeText(getApplicationContext(),
						"Please check network connection", Toast.LENGTH_SHORT)
						.show();
				preloaderStop();

			}
		}

		private void querychildBill(String q) {
			querychildBill(q, null);
		}

		/**
		 * Appends the bills whose refbillno equals the bound bill; the contains check keeps one
		 * entry per bill when it has several item rows. Only direct children are read; bills that
		 * point at a child are not followed.
		 */
		private void querychildBill(String q, String[] args) {

			try {
				CommonMethods
						.prtMsg("in today bill::::child bills:::::::");

				Cursor c = db.open().getDatabaseObj().rawQuery(q, args);
				int bill_index = c
						.getColumnIndex("cancelbill");
				int route_index = c
						.getColumnIndex("cancelrouteid");

				int item_name_index = c
						.getColumnIndex("cancelitem");

				int count = c.getCount();

				CommonMethods
						.prtMsg("The database arraychildbillno count TABLE_BILL_CANCEL is :::for billno:::::"
								+ count);
				if (count == 0) {
					CommonMethods.prtMsg("SQLite alert is ::::");

				} else if (count != 0) {
					while (c.moveToNext()) {
						route_id = c.getString(route_index);
						childbillno = c.getString(bill_index);
						itemname = c.getString(item_name_index);
						if (!arraychildbillno.contains(childbillno)) {
							arraychildbillno.add(childbillno);
						}

						CommonMethods.prtMsg("route:::::" + route_id
								+ "billno::::::" + billno + "itemname:::::::::"
								+ itemname + "  " + childbillno
								+ "arraychildbillno size is::"
								+ arraychildbillno.size());
					}

				}

				else {

					CommonMethods.prtMsg("SQLite alert is ::-):::");

				}

				for (int d = 0; d < arraychildbillno.size(); d++) {

					CommonMethods
							.prtMsg(" arraychildbillno::o:::" + arraychildbillno.get(d));
				}

			} catch (SQLException e) {
				CommonMethods
						.prtMsg("SQLite exception is ::::" + e.toString());

			} finally {
				db.close();
			}

		}

	}

	/**
	 * Posts data to the bill-cancel endpoint on a worker thread and handles the reply on the main
	 * thread.
	 */
	private class postcancelBill extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			try {
				HttpConfig ht = new HttpConfig();

				CommonMethods.prtMsg("data:::" + data);
				// data was set by formjson before execute, and is read here on the worker thread.
				res = ht.doPostEcpl(data, WebConfig.BILL_CANCEL);

				CommonMethods.prtMsg("respo::::" + res);
				BillingCommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);

			}

			catch (Exception e) {
				try {
					writeText("\n Cancel bill failed " + e.toString());
				} catch (Exception e2) {
				}
			}

			// A post that throws leaves res as it was; on a first attempt that is null, so an
			// empty string is returned.
			String result = res != null ? res.toString() : "";

			BillingCommonMethods.prtMsg("PROcurement :::::: after posting the result is:::::"
					+ result.toString());
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			preloaderStop();

			CommonMail.dataSend("billcancelresponse", result,Constant.emp_code+Constant.Emp_Id, "billcancel");

			CommonMethods.prtMsg("PROcurement::: The login result is ::::::::"
					+ result);

			json_valid = CommonMethods.isJSONValid(result);
			CommonMethods
					.prtMsg("The login result is :for sync :::::::json_valid"
							+ json_valid);
			if (json_valid) {
				if (result != null && result.length() > 0) {
					List<BillCancelResponse> cancel = new ArrayList<BillCancelResponse>();
					Gson g = new Gson();
					// The reply is parsed as a JSON array of BillCancelResponse objects.
					InputStream is = new ByteArrayInputStream(result.getBytes());
					Reader reader = new InputStreamReader(is);
					Type fooType = new TypeToken<List<BillCancelResponse>>() {
					}.getType();
					cancel = g.fromJson(reader, fooType);
					CommonMethods
							.prtMsg("cancel size issssss:::::bill cancel"
									+ cancel.size());
					// Each element is handled on its own, so a reply with several elements can
					// show several toasts or dialogs.
					for (int i = 0; i < cancel.size(); i++) {
						// The success text is compared without regard to case, so "SUCCESS" also
						// counts.
						if (cancel.get(i).getSuccess() != null
								&& cancel.get(i).getSuccess()
										.equalsIgnoreCase("Success")) {
							Toast.makeText(getApplicationContext(),
									"Cancelled successfully",
									Toast.LENGTH_SHORT).show();
							// deleteSyncBillCancel clears the whole cancelsync table, not only
							// this bill's rows.
							deleteSyncBillCancel();
							try {
								writeText("\nCancel bill Success");
							} catch (Exception e) {
							}
							startActivity(new Intent(Billcancel.this,
									MenuScreen.class));
							finish();

						} else {
							BillingConstant.statuscodehttp = null;

							final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									Billcancel.this);

							alertDialogBuilder.setTitle("ECPL Alert");
							alertDialogBuilder.setIcon(R.drawable.alert);
							alertDialogBuilder
									.setMessage("Server down while posting")
									.setCancelable(false)
									.setPositiveButton(
											"Ok",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													dialog.cancel();
													startActivity(new Intent(
															Billcancel.this,
															MenuScreen.class));
													finish();
												}
											});

							// create alert dialog
							AlertDialog alertDialog = alertDialogBuilder
									.create();

							// show it
							alertDialog.show();

							try {
								writeText("\nCancel bill server failure");
							} catch (Exception e) {
							}
						}
						CommonMethods.prtMsg("bill cancel server response server failure is ::::" + cancel.get(i).getFailure());
						CommonMethods
								.prtMsg("bill cancel server response server success is ::::"
										+ cancel.get(i).getSuccess());
					}

				}

				else {
					// A reply that is valid but empty gets the same server-down dialog as a
					// failure element.
					try {
						writeText("\nCancel bill failed server down");
					} catch (Exception e) {
					}
					BillingCommonMethods.prtMsg("Server down while posting::::::Please Click Sync After Some time Your Data will be Posted");

					BillingConstant.statuscodehttp = null;

					final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							Billcancel.this);

					alertDialogBuilder.setTitle("ECPL Alert");
					alertDialogBuilder.setIcon(R.drawable.alert);
					alertDialogBuilder
							.setMessage("Server down while posting")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
											startActivity(new Intent(
													Billcancel.this,
													MenuScreen.class));
											finish();

										}
									});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();

				}

			} else {
				// An invalid reply only shows a toast and leaves the screen open; the local
				// changes run already made stay.
				try {
					writeText("\nCancel bill failed json invalid");
				} catch (Exception e) {
				}
				CommonMethods
						.prtMsg("json is not valid::::::");
				Toast.makeText(getApplicationContext(),
						"Please check your Network Connection",
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Queues the cancel for a later sync when flag is not 0: it stores the bill, the route from
	 * todaybill and the employee id in cancelsync, then opens the menu.
	 */
	public void CollectBillDetails() {
		Log.d("Insert: ", "Inserting ..");

		ContentValues cv = new ContentValues();
		cv.put("cancelsyncbill", selectedBill);
		cv.put("cancelsyncrouteid", BillingConstant.cancelmainrouteId);
		cv.put("cancelempid", Constant.Emp_Id);
		insertSyncCancel(cv);
		CommonMethods.prtMsg("cv::in sync cancel::" + cv);
		startActivity(new Intent(this, MenuScreen.class));
		finish();
	}

	/**
	 * Lowers the dealer's outstanding amount by each cancelbill row's credit in turn, reading the
	 * stored amount fresh each time; for example 500 with two rows of 100 ends at 300. Unlike
	 * oldBillDetails, it does not raise a negative result to 0.
	 */
	public ArrayList<String> updatecreditDetailsOnline(String selectedFromList,
			String test) {

		CommonMethods
				.prtMsg(" online called::::::::::::::::::::::::::::::::::::::::::::::::::::::");
		String query = "select * from cancelbill"
				+ " Where cancelbill = ?";
		CommonMethods.prtMsg("query is:in cancelbill:::" + query);
		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(query,
					bindArgs(selectedFromList));
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());

			int bill_index = c.getColumnIndex("cancelbill");
			int item_index = c.getColumnIndex("cancelitem");
			int route_id = c.getColumnIndex("cancelrouteid");
			int measure = c.getColumnIndex("cancelmeasure");
			int qty = c.getColumnIndex("cancelpqty");
			int convalue = c.getColumnIndex("cancelconver");
			int credit = c.getColumnIndex("cancelcredit");
			int retailer_id = c.getColumnIndex("cancelretailerid");

			if (c.getCount() > 0) {
				CommonMethods
						.prtMsg("online Caling sysout:::::::::::::::::::::::::"
								+ c.getCount());
				while (c.moveToNext()) {

					cancelitem = c.getString(item_index);
					cancelpqty = c.getString(qty);
					cancelmeasure = c.getString(measure);
					cancelconver = c.getString(convalue);
					cancelbill = c.getString(bill_index);
					cancelrouteid = c.getString(route_id);

					cancelcredit = c.getString(credit);
					cancelretailer = c.getString(retailer_id);

					CommonMethods
							.prtMsg("online cancelitem:" + cancelitem
									+ "cancelpqty:" + cancelpqty
									+ "cancelmeasure:" + cancelmeasure
									+ "cancelconver:" + cancelconver
									+ "cancelbiilllllll" + cancelbill
									+ cancelcredit + cancelretailer
									+ "route id::::::::::" + cancelrouteid);

					total_credit = updatecreditRetailer(cancelretailer);
					Log.d("", "total_credit:::" + total_credit);

					total_credit = String.valueOf(Double
							.valueOf(total_credit)
							- Double.valueOf(cancelcredit));

					Log.d("", "total_credit:::after minus cancel credit"
							+ total_credit);

					String credit_update = "UPDATE EcplBillingDealer SET outstandingamt = ?"
							+ " WHERE retailer_id  = ?";

					Log.d("", "total_credit:::after minus cancel creditcredit_update"
							+ credit_update);

					updateStock(credit_update, bindArgs(total_credit, cancelretailer));

				}

				CommonMethods.prtMsg("filtered item list::::;;" + bill_list.size());
				CommonMethods.prtMsg("data:::::;" + bill_list);

			}
		} catch (Exception e) {

		}

		return bill_list;

	}

	/**
	 * Adds a report row for billno with the total and dealer name cancelBillDetails last read, and
	 * the date set in onCreate.
	 */
	public void insertToReport(String billno) {

		CommonMethods.prtMsg("inside Method Bill:::::::::::" + billno);

		CommonMethods.prtMsg("inside Method Date:::::::::::" + date+"     "+mCancelBillTotalPrice+"    "+mCancelBillRetailer);

		ContentValues cv = new ContentValues();
		cv.put("cancel_bill", billno);
		cv.put("TOTAL_PRICE", mCancelBillTotalPrice);
		cv.put("DEALER_NAME", mCancelBillRetailer);
		cv.put("DATE", date);

		insertReportDB(cv);

	}

	private void insertReportDB(ContentValues cv) {
		CommonMethods.prtMsg("inside insert Method:::::::::::");
		try {

			// SQLiteDatabase.insert returns the new row id, or -1 on failure, so inst is that id,
			// not a count.
			int inst = (int) db.open().getDatabaseObj()
					.insert("report", null, cv);

			CommonMethods.prtMsg("No of inserted rows in ecpl detailssssssssssssssss :::::::::"
					+ inst);

		} catch (SQLException e) {
			CommonMethods
					.prtMsg("Sql exception in ecpl details ::::::"
							+ e.toString());
		} finally {
			db.close();
		}
	}

	public void insertSyncCancel(ContentValues v) {

		try {

			// As in insertReportDB, inst is the new row id or -1.
			int inst = (int) db
					.open()
					.getDatabaseObj()
					.insert("cancelsync", null, v);

			BillingCommonMethods
					.prtMsg("No of inserted cancelsyncrouteid details :::::::::"
							+ inst);

		} catch (SQLException e) {
			BillingCommonMethods
					.prtMsg("Sql exception in ecpl details ::::::"
							+ e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * Sets flag from the billitems rows of the bill: a stored 1 stays 1 and any other number
	 * becomes 0. The last row decides; with no rows, or text that fails to parse, flag keeps the
	 * value it already had.
	 */
	private void billsentornot(String selectedBill) {

		Log.d("", "selectedBill in bill sent or not::::" + selectedBill);
		String qry3 = "SELECT * FROM billitems WHERE bill_id = ?";

		Log.d("", "selectedBill in bill sent or not query:::" + qry3);

		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(qry3, bindArgs(selectedBill));
			int col_index = c.getColumnIndex("flag");
			c.getColumnIndex("bill_id");

			while (c.moveToNext()) {

				flag = Integer.parseInt(c.getString(col_index));
				CommonMethods.prtMsg("flag:::" + flag);

				if (flag == 1) {
					CommonMethods
							.prtMsg("flag::is 111111111 its not sent to the server:::::"
									+ flag);
				} else {
					CommonMethods
							.prtMsg("flag::is already sent:::::" + flag);
					flag = 0;
					CommonMethods
							.prtMsg("flag::is already sent:::::" + flag);
				}

			}
		}

		catch (Exception e) {

		}

	}

	/**
	 * Uses its own database helper instance and deletes every cancelsync row.
	 */
	public void deleteSyncBillCancel() {

		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("cancelsync", null, null);

			CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Zips the cancel log file as it stands, then appends a line, so the archive lacks the line
	 * written by this call; errors are swallowed.
	 */
	public void writeText(String data) {

		try {

			File myFile = new File("/sdcard/ecpl_cancel_log.txt");
			if (!myFile.exists()) {
				myFile.createNewFile();
			}

			String[] s = { "/sdcard/ecpl_cancel_log.txt" };
			Compress c = new Compress(s, "/sdcard/ecplzip_cancel.zip");
			c.zip();

			// true appends to the file
			FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(data);
			bw.append("\n\r");
			bw.close();
		}

		catch (Exception e) {

		}
	}

	/**
	 * Appends data; formjson truncates the file first when it rewrites the merged list. A failure
	 * shows the exception message as a toast.
	 */
	public void writeUploadDataLog_Cancel(String data) {

		try {

			File myFile = new File("/sdcard/ecpl_upload_cancel.txt");
			if (!myFile.exists()) {
				myFile.createNewFile();
			}

			FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(data);
			bw.append("\n\r");
			bw.close();
		}

		catch (Exception e) {
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * Reads the whole upload log as one JSON value and casts it to JsonArray; a missing file, bad
	 * JSON or a value that is not an array ends in the catch, and null is returned.
	 */
	public JsonArray getLogFileData() {
		JsonParser parser = new JsonParser();
		JsonArray logData = null;
		FileReader reader = null;
		try {
			reader = new FileReader("/sdcard/ecpl_upload_cancel.txt");
			logData = (JsonArray) parser.parse(reader);
			return logData;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return logData;
	}

	public void deleteLogContent() {
		try {
			// Opening a PrintWriter on the path truncates the file to zero length, or creates it
			// if absent, and closing it at once leaves it empty.
			new PrintWriter("/sdcard/ecpl_upload_cancel.txt").close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
