/*
 * Looks up a delivery challan for a vehicle number and a from and to value, shows its lines, and
 * prints it on a Bluetooth printer; a second path prints rows of the local stock table. The print
 * button copies ids from preferences and the three text fields into mRequestData, and
 * getEwayReport posts it as JSON. The reply is parsed into mResponceData and into five static
 * parallel lists that the list adapter and the challan print methods read by index. Printing goes
 * through addData into mChatService, which onStart creates and connects to the printer address
 * saved in my_Preferences, so printing needs onStart to have run first. The route and item
 * listeners query the ECPLStockdetails table and leave their results in the shared stockList.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvirex.billing.adapter.EwayAdaptor;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.EBillWiseBillingDto;
import com.velvirex.billing.pojo.EWayBillingDto;
import com.velvirex.billing.pojo.EwayBillRequestDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Screen that keeps its state in fields shared by the UI listeners, the background report task and
 * the print methods. The two main flows are the report request (printBtn, then getEwayReport, then
 * the challan print methods) and the print-all flow (mPrintAllBtn, then queryStockDB, then
 * sendAllData or dotMatrixSendAllData).
 */
public class EwayReport extends Activity {
	TextView headnamestock, headavailableqty, headqtystock, headsoldqty,
	headnameroute, snostock;
	ImageView ime_perloader, menuhomeimage;
	ListView stock_list;
	private static final boolean startBlutoothService = true;
	LinearLayout header;

	EditText stock_item,from,to;
	InstantAutoComplete route_item;
	List<StockDto> stockList = new ArrayList<StockDto>();
	/**
	 * Parallel lists for one challan, filled together in onPostExecute with one entry per map
	 * entry, so index i in each list describes the same line. They are replaced with new lists on
	 * each reply, and the print loops walk mHSN's size while indexing the other four.
	 */
	public static ArrayList mHSN = new ArrayList();
	public static ArrayList mItem = new ArrayList();
	public static ArrayList UOM = new ArrayList();
	public static ArrayList mQuantity = new ArrayList();
	public static ArrayList Value = new ArrayList();
	/**
	 * Set to true once a non-empty report reply reaches parsing in onPostExecute.
	 */
	public boolean isDataSet = false;
	String[] search_text = {};
	String[] search_route = {};
	String[] acv_route = {};
	public String mVersion = null;
	/**
	 * PRESENT_LIST records which query mode last filled stockList: "All" from allItems,
	 * "Particular" from particularItem.
	 */
	String PRESENT_LIST = null, SELECTED_ITEM = null;
	List<String> arrayroute = new ArrayList<String>();
	CharSequence[] items = null;
	AlertDialog levelDialog = null;
	KeralaBillingdb db;
	private static final int REQUEST_CONNECT_DEVICE = 2;
	private static final int REQUEST_ENABLE_BT = 3;
	String sno_st, name_st, qty_st, cur_qty, sold_qty;
	String route_name, routee;
	int datasize;
	String mPrinterData;
	SharedPreferences pref;
	AnimationDrawable circleAnimation;
	BluetoothAdapter mBluetoothAdapter;
	/**
	 * Socket, streams and reader state for the direct RFCOMM link that findBT, openBT and
	 * beginListenForData manage. This link is separate from mChatService.
	 */
	BluetoothSocket mmSocket;
	BluetoothDevice mmDevice;
	OutputStream mmOutputStream;
	InputStream mmInputStream;
	Thread workerThread;
	/**
	 * Holds the bytes of one incoming line until a newline arrives; readBufferPosition is the next
	 * free slot and is reset to 0 after each line.
	 */
	byte[] readBuffer;
	int readBufferPosition;
	volatile boolean stopWorker;
	private String mConnectedDeviceName = null;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	public BluetoothChatService mChatService = null;
	/**
	 * Message codes that the mHandler switch dispatches on; mChatService is given mHandler in
	 * setupChat.
	 */
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	public static final String DEVICE_NAME = "device_name";
	public static final String TOAST = "toast";
	private StringBuffer mOutStringBuffer;
	byte cmdforcharge;
	String receivedmsg = "";
	boolean ifbattery = false;
	String prevCmd = "";
	String readData="";
	String printmsg = "",printadd = "",printcharge = "";
	SharedPreferences my_Preferences;
	/**
	 * b_device is the paired device name that findBT looks for, read from the "Surface"
	 * preferences in onCreate.
	 */
	String b_device, savefile = "", datafile = "";
	ProgressDialog progressDialog;
	String inch;
	Button printBtn,mPrintAllBtn;
	/**
	 * Parsed report reply. The challan print methods read the challan number, date and totals from
	 * it, so it must be set by onPostExecute before they run.
	 */
	EBillWiseBillingDto mResponceData = new EBillWiseBillingDto();
	String mSelectedPrinter;
	/**
	 * Request body for the report service, built on each print button click and serialized by
	 * getEwayReport.doInBackground.
	 */
	EwayBillRequestDto mRequestData;
	List<EBillWiseBillingDto> objectsList = new ArrayList<EBillWiseBillingDto>();
	/**
	 * Wires the screen. Views must exist (initailize) before ScreenArrange sizes them, and routes
	 * are loaded before the route listeners are attached.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the soft keyboard closed when the screen opens, until a field is touched.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.eway_layout);

		// This store holds the printer's Bluetooth address under Variables.PRINTERADD and, later,
		// the last charge reply under Variables.PRINTERCHARGE.
		my_Preferences = getSharedPreferences("name", 0);
		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();

		// With no Bluetooth adapter, onCreate returns right after the toast, so initailize,
		// ScreenArrange and every listener below are skipped. onStart then returns early for the
		// same reason.
		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			if (mBluetoothAdapter1 == null) {
				Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
				return;
			}
		} catch (Exception e) {
		}

		// When no device name has been saved, b_device is "DefaultValue", and findBT only picks a
		// paired device with exactly that name.
		b_device = getApplication().getSharedPreferences("Surface",
				MODE_PRIVATE).getString("bill_device", "DefaultValue");
		CommonMethods.prtMsg("the bill_device in bill screen on create is"
				+ b_device);

		pref = PreferenceManager.getDefaultSharedPreferences(this);

		// Shown by getEwayReport.onPreExecute and dismissed in onPostExecute. Because it cannot be
		// cancelled, the screen stays blocked until the request finishes.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please wait...");
		progressDialog.setProgressDrawable(new ColorDrawable(Color.BLUE));

		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		// initailize must come first: ScreenArrange calls setLayoutParams on the views it looks
		// up, and those references are null before it runs.
		initailize();
		ScreenArrange();
		// The stored printer size decides the layout: values containing "Two Inch" use the narrow
		// dot-matrix layout, and any other value uses the wide one.
		inch = pref.getString("inchsize", "");
		CommonMethods.prtMsg("inch size in stock::" +inch);


		// Builds the report request from stored distributor, employee and route ids plus the three
		// text fields, with the employee id left null. The request is sent only when vehicle, from
		// and to are all non-empty; for example vehicle "KL01", from "A" and an empty to shows the
		// toast and sends nothing.
		printBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(EwayReport.this);
		        String distributorid = prefs.getString("distributorid", "");
		        String empcode = prefs.getString("empcode", "");
		        String rootid = prefs.getString("rootid", "");
		        System.out.println("sjdhasjkdhasjdhasjkd"+distributorid+"  " +empcode+"   "+rootid);
		        
			    // A new request object is made on every click, so doInBackground always serializes
			    // the values from the latest click.
			    mRequestData = new EwayBillRequestDto();
			    
			    mRequestData.setDistributorId(distributorid);
			    mRequestData.setEmpId(null);
			    mRequestData.setEmpCode(empcode);
			    mRequestData.setRouteId(rootid);
			    mRequestData.setFrom(from.getText().toString());
			    mRequestData.setTo(to.getText().toString());
			    
			    mRequestData.setvNo(stock_item.getText().toString());
			    
			    if(stock_item.getText().toString().length()>0 && from.getText().toString().length()>0 && to.getText().toString().length()>0){
			    	new getEwayReport().execute();
			    }else{
			    	Toast.makeText(EwayReport.this, "Please Enter all details", Toast.LENGTH_LONG).show();
			    }
			}
		});
		
		// Opens SaleandShop without finishing this screen, so Back can return here.
		menuhomeimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(EwayReport.this, SaleandShop.class);
				startActivity(in);
			}
		});
		CommonMethods.prtMsg("HI Stock activity created ::::::::");
		// Fills acv_route and the route dropdown from the table before the route listeners below
		// are attached.
		queryRouteList();
		CommonMethods.prtMsg("HI StockstockList :::::::" + stockList.size());
		CommonMethods.prtMsg("HI route_item :::::::" + route_item);
		route_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				CommonMethods.prtMsg("m focus:::::::::::::::");
			}
		});

		// Opens the suggestion list on any touch. Returning false lets the field still handle the
		// touch itself, such as placing the cursor.
		route_item.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View paramView,
					MotionEvent paramMotionEvent) {
				route_item.showDropDown();
				route_item.requestFocus();
				return false;
			}
		});

		stock_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				CommonMethods.prtMsg("m focus::::::stock_item:::::::::");
			}
		});

		// A view keeps only one touch listener, so this one replaces the text-clearing listener
		// set in initailize; touching the vehicle field now only focuses it.
		stock_item.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View paramView,
					MotionEvent paramMotionEvent) {
				stock_item.requestFocus();
				return false;
			}
		});
		
		// Print-all flow: reloads every stock row whose id does not start with "ST", then asks
		// which printer to use and prints the rows from stockList.
		mPrintAllBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// stockList is replaced here, so any list left by the route and item listeners is
				// discarded before printing.
				stockList = new ArrayList<>();
				stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE stock_id not like 'ST%'");
				
				// The login state decides the only printer choice offered: a Kerala login gets
				// "Dot Matrix" and any other state gets "Thermal".
				String state = pref.getString("ecpl_login_key",	null);
				if (state.equalsIgnoreCase(Constant.CONST_KERALA)) {
					items = new CharSequence[] { "Dot Matrix" };
				} else {
					items = new CharSequence[] { "Thermal" };
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(EwayReport.this);
				builder.setTitle("Select the Printer");
				builder.setSingleChoiceItems(items, -1,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int item) {
								CharSequence printer = items[item];
								mSelectedPrinter = printer.toString();

								// Dot-matrix branch: looks up and opens the paired printer, then
								// sends a single line feed through mChatService before the rows.
								// The bytes themselves travel through mChatService, not through
								// the socket openBT opens.
								if (mSelectedPrinter == "Dot Matrix") {
									try {
										findBT();
										// Only a toast here; openBT still runs, and with mmDevice
										// null it throws inside its own try and returns without a
										// socket.
										if (mmDevice == null) {
											Toast.makeText(
													getApplicationContext(),
													"Bluetooth not found",
													Toast.LENGTH_SHORT)
													.show();

										}
										openBT();
									} catch (IOException ex) {
										ex.printStackTrace();
										CommonMethods
										.prtMsg("find BT catch:::::::::::::::::::"
												+ ex);
									}

									try {

										byte[] cmd = { 0xA };
										mChatService.write(cmd);
										dotMatrixSendAllData();
									} catch (IOException e) {
										e.printStackTrace();
									}
								} else {
									try {
										findBT();
										if (mmDevice == null) {
											Toast.makeText(
													getApplicationContext(),
													"Bluetooth not found",
													Toast.LENGTH_SHORT)
													.show();

										}
										openBT();
									} catch (IOException ex) {
										ex.printStackTrace();
										CommonMethods
										.prtMsg("find BT catch:::::::::::::::::::"
												+ ex);
									}

									// The size is read again at selection time, so a setting
									// changed since onCreate still takes effect.
									inch = pref.getString(
											"inchsize", "");

									try {

										// Two-inch printers get a line feed and then the narrow
										// layout; every other size value gets the wide sendAllData
										// layout with price and gross amount.
										if (inch.equals("Two Inch") || inch.contains("Two Inch")) {
											CommonMethods
											.prtMsg("checkprinter is:::::if:::::::::"
													+ inch);

											CommonMethods
											.prtMsg("old printer format is printed,. 2 inch"
													+ inch);

											byte[] cmd = { 0xA };
											mChatService.write(cmd);
											dotMatrixSendAllData();
										}
										else {
											CommonMethods
											.prtMsg("checkprinter is::::::::else::::::"
													+ inch);

											CommonMethods
											.prtMsg("new printer format is printed,. 3 inch"
													+ inch);

											sendAllData();
										}

									} catch (IOException e) {
										e.printStackTrace();
									}
								}
								// The dialog closes only after the selected print method returns,
								// since all sending happens synchronously in this click handler.
								levelDialog.dismiss();
							}
						});
				levelDialog = builder.create();
				levelDialog.show();
			}
		});
		// Final state after setup: the button reads "Print" and print-all is hidden, overriding
		// the VISIBLE set in initailize.
		printBtn.setText("Print");
		mPrintAllBtn.setVisibility(View.GONE);
	}
	/**
	 * Prints the narrow challan from mResponceData and the five parallel lists. A control sequence
	 * and a line feed go first, then the header, one two-line entry per challan line, the totals
	 * and the footer.
	 */
	void dotMatrixSendData() throws IOException {
		// Matrix Part................
		byte[] cmd2 = new byte[] { 0x1B, 40 };
		mChatService.write(cmd2);

		byte[] cmd = { 0xA };
		mChatService.write(cmd);

		int i;
		try {
			// sold_qty and cur_qty here are locals that shadow the fields, and they are reused
			// inside the loop; sno_st, name_st and qty_st are the activity fields.
			String b_sno = "S.No", item_name = "Item Group", qty = "Unit", sold_qty = "Qty", cur_qty = "Value";
			String b_head = "\n" + b_sno + " " + item_name + " " + qty + " "
					+ sold_qty + " " + cur_qty;

			String empprintcode = "Emp Name:" + Constant.Emp_Name, empprintname = "               Emp ID:"
					+ Constant.Emp_Id, otherCode = "\n    Powered by \n  Northwind Labs";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

			String empty_space = "                      ", eastern = "\n      "
					+ Constant.Emp_Name, bill = "\n  DELIVERY CHALLAN\n", b_date = "\n      Version : "
							+ mVersion;

			// setup the data in the array for transmit
			String line1 = "\n---------------------";
			// Each addData call is a separate write to mChatService, so the text reaches the
			// printer in the order of these calls.
			addData((line1));
			addData(("\n" + empty_space));
			addData((eastern));
			addData((bill));
			
			
			// Challan number, date and trip details..
			addData(("\n  DC No    :" + mResponceData.getDeliveryChalanNo()));
			// The vehicle, from and to lines come from the text fields as they are now, not from
			// the values sent in the request, so editing a field after the reply changes the slip.
			addData(("\n  Date     :" + mResponceData.getDate()));
			addData(("\n  Vech.No  :" + stock_item.getText().toString()));
			addData(("\n  From     :" + from.getText().toString()));
			addData(("\n  To       :" + to.getText().toString()));
			addData((line1));

			addData((b_head));
			addData((line1));

			CommonMethods.prtMsg("Stock list size while set  dott "
					+ stockList.size());
			// Padding only sets a minimum width. For row 0 with key "1001" and item "Rice", the
			// first line is "1  " + "1001" + " " + "Rice" followed by 11 spaces. A longer value is
			// not cut, so it pushes the later columns to the right.
			for (i = 0; i < mHSN.size(); i++) {
				sno_st = String.format("%-4s", mHSN.get(i).toString());
				name_st = String.format("%-15s", mItem.get(i).toString());
				qty_st = String.format("%-3s", UOM.get(i).toString());
				sold_qty = String.format("%-5s", mQuantity.get(i).toString());
				cur_qty = String.format("%-5s", Value.get(i).toString());

				// print for one line.

				String stockData = (String.format("%-3s", (i + 1)) + sno_st + " " + name_st
						+ "\n  " + qty_st + "  " + sold_qty + " " + cur_qty);
				CommonMethods.prtMsg("/s::::::::111 " + stockData);
				addData("\n" + stockData + "\n");

			}

			// TOTAL
			addData(line1);

			// %.2f gives two decimals, for example a total of 12.5 prints as "12.50"; a value that
			// is not a floating-point number throws, and the catch below ends the slip there.
			addData("\n Tot Qty   :" + String.format("%.2f", mResponceData.getTotalQty()));

			
			addData("\n Tot Value :" + String.format("%.2f", mResponceData.getTotalValue()));
			
			addData(line1);
			
			addData("\n" + otherCode);
			addData(("\n" + empty_space));
			addData(("\n" + empty_space));

			// Both catch blocks only log, so any exception stops the slip partway through with no
			// message to the user; this toast is shown only when every write got through.
			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Same challan content as dotMatrixSendData but for the wide layout: 48-dash rules, centered
	 * title lines, and a second row per entry indented 22 spaces to line up unit, quantity and
	 * value. No control bytes or leading line feed are sent.
	 */
	void ThermalPrinter() throws IOException {
		int i;
		try {
			String b_sno = "S.No", item_name = "Item Group", qty = "Unit", sold_qty = "Qty", cur_qty = "Value";
			// The wider gaps in the column header match the wider second row of each entry.
			String b_head = "\n" + b_sno + "    " + item_name + "    " + qty
					+ "   " + sold_qty + "   " + cur_qty;

			String empprintcode = "Emp Name:" + Constant.Emp_Name, empprintname = "               Emp ID:"
					+ Constant.Emp_Id, otherCode = "Powered by ";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

			String empty_space = "                      ", eastern = "\n                   SUNRISE", bill = "\n               DELIVERY CHALLAN";

			// setup the data in the array for transmit
			String line1 = "\n------------------------------------------------",

					b_date = "\n      Version : " + mVersion;
			addData((line1));
			addData(("\n" + empty_space));
			addData((eastern));
			addData((bill));
			addData(("\n" + empty_space));
			// Challan number, date and trip details..
			addData(("\n DC No    :" + mResponceData.getDeliveryChalanNo()));
			addData(("\n Date     :" + mResponceData.getDate()));
			addData(("\n Vech.No  :" + stock_item.getText().toString()));
			addData(("\n From     :" + from.getText().toString()));
			addData(("\n To       :" + to.getText().toString()));
			addData((line1));

			addData((b_head));
			addData((line1));

			CommonMethods.prtMsg("Stock list size while set  dott "
					+ stockList.size());
			for (i = 0; i < mHSN.size(); i++) {
				sno_st = String.format("%-4s", mHSN.get(i).toString());
				name_st = String.format("%-15s", mItem.get(i).toString());
				qty_st = String.format("%-3s", UOM.get(i).toString());
				sold_qty = String.format("%-5s", mQuantity.get(i).toString());
				cur_qty = String.format("%-5s", Value.get(i).toString());

				// print for one line.

				String stockData = (String.format("%-3s", (i + 1)) + sno_st + " " + name_st
						+ "\n                      " + qty_st + "  "
						+ sold_qty + " " + cur_qty);
				CommonMethods.prtMsg("/s::::::::111 " + stockData);
				addData("\n" + stockData + "\n");

			}

			// TOTAL
			addData(line1);
			// The totals are indented so they sit under the quantity and value columns of the wide
			// layout.
			addData("\n             Tot Qty   :" + String.format("%.2f", mResponceData.getTotalQty()));
			addData("\n             Tot Value :" + String.format("%.2f", mResponceData.getTotalValue()));
			addData(line1);
			addData("\n" + empty_space);
			addData("\n                   " + otherCode);
			addData("\n               Northwind Labs");
			addData("\n" + empty_space);
			addData("\n" + empty_space);
			addData("\n" + empty_space);
			addData("\n" + empty_space);

			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Shows the loader and then runs allItems 100 ms later on the main thread, giving the
	 * animation a chance to start before the query blocks. queryItem stops the loader at its end.
	 */
	private void loadAllItems() {
		preloaderStart();
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			@Override
			public void run() {
				allItems();

			}
		}, 100);
	}

	/**
	 * Looks up every view used by the screen and prepares the loader animation; this must run
	 * before ScreenArrange and before any listener is set.
	 */
	private void initailize() {

		stock_item = (EditText) findViewById(R.id.stock_searchacv);
		from = (EditText) findViewById(R.id.from_stock_searchacv);
		to = (EditText) findViewById(R.id.to_stock_searchacv);
		route_item = (InstantAutoComplete) findViewById(R.id.stockroute_edit);
		stock_list = (ListView) findViewById(R.id.stock_list);
		header = (LinearLayout) findViewById(R.id.headerlayoutstock);
		
		headnamestock = (TextView) findViewById(R.id.head_name_stock);
		headnameroute = (TextView) findViewById(R.id.stockroute_text);
		headqtystock = (TextView) findViewById(R.id.head_qty_stock);
		headsoldqty = (TextView) findViewById(R.id.head_soldqty_stock);
		snostock = (TextView) findViewById(R.id.head_sno_stock);
		headavailableqty  = (TextView) findViewById(R.id.head_avlqty_stock);
		menuhomeimage = (ImageView) findViewById(R.id.stocksaleshophome);
		// Clears the vehicle field on touch; onCreate later replaces this listener with one that
		// only requests focus.
		stock_item.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(final View paramView,
					final MotionEvent paramMotionEvent) {
				stock_item.setText("");
				stock_item.requestFocus();
				return false;
			}
		});

		ime_perloader = (ImageView) findViewById(R.id.stock_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
		printBtn = (Button) findViewById(R.id.print_btn);
		mPrintAllBtn = (Button) findViewById(R.id.print_all_btn);
		// Made visible here, then hidden again at the end of onCreate.
		mPrintAllBtn.setVisibility(View.VISIBLE);
	}

	/**
	 * Loads the per-item totals for all routes, marks the mode as "All", and attaches the route
	 * listeners. If the query returns nothing, a dialog offers only a way back to MenuScreen.
	 */
	public void allItems() {

		PRESENT_LIST = "All";
		stock_item.setText("");
		route_item.setText("");
		// DISTINCT over item and the three totals returns one row per distinct combination, so an
		// item with different totals on different routes appears more than once.
		String LIMITED_ITEMS = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails  WHERE  stock_id not like 'ST%'";
		stockList = queryItem(LIMITED_ITEMS);

		if (stockList == null || stockList.size() == 0) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder.setTitle("SRPL");
			alertDialogBuilder
			.setMessage("No items found!!")
			.setCancelable(false)
			.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int id) {
					dialog.cancel();

					Intent in = new Intent(EwayReport.this, MenuScreen.class);
					startActivity(in);

				}
			});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}
		CommonMethods.prtMsg("stock item sin load items::before on click::::"
				+ stockList.size());

		// addTextChangedListener adds a watcher rather than replacing one, so every call of
		// allItems or particularItem adds another set of watchers to the same fields.
		stock_item.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (stock_item.getText().toString().trim().length() > 0) {
				}

			}
		});

		// setOnItemClickListener replaces the previous listener, so the one most recently set by
		// allItems or particularItem is the one that runs.
		route_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				route_name = route_item.getText().toString();
				String selection = (String) parent.getItemAtPosition(position);
				CommonMethods.prtMsg("selection::::::::::::" + selection);
				// check if exists or not ...
				if (checkRouteAvail(route_item.getText().toString().trim())) {
					if (stock_item.getText().toString().trim().length() > 0) {
						particularItem(stock_item.getText().toString().trim(),
								route_item.getText().toString().trim());
					} else {

						stockList = queryItem("SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails"
								+ " WHERE "
								+ "route_name=?"
								+ "  AND  stock_id not like 'ST%'",
								new String[] { route_item.getText().toString().trim() });

						setStockData();
					}
				}
			}
		});

		route_item.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Skipped while the dropdown is filling the text. Otherwise the typed text must be
				// a case-insensitive prefix of some known route; with routes "North" and "South",
				// "no" passes and "x" raises the alert and clears the field.
				if (!route_item.isPerformingCompletion()) {
					boolean validator = false;
					for (String val : acv_route) {
						if (val.toLowerCase().startsWith(
								s.toString().toLowerCase()))
							validator = true;

					}
					if (!validator) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								EwayReport.this);
						alertDialogBuilder.setTitle("SRPL");
						alertDialogBuilder
						.setMessage("Wrong Route name, Type a Valid Route")
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int id) {
								dialog.cancel();

							}
						});
						AlertDialog alertDialog = alertDialogBuilder
								.create();
						alertDialog.show();
						// Clearing the field runs this watcher again with an empty string, which
						// every route starts with, so the alert is not raised a second time while
						// acv_route is non-empty.
						route_item.setText("");
					}

				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// For a known route, a filled item field narrows the results to that item through
				// particularItem, and an empty item field loads that route's totals. Any other
				// text falls back to the totals for all routes.
				if (checkRouteAvail(route_item.getText().toString().trim())) {
					if (stock_item.getText().toString().trim().length() > 0) {
						particularItem(stock_item.getText().toString().trim(),
								route_item.getText().toString().trim());
					} else {

						stockList = queryItem("SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails"
								+ " WHERE "
								+ "route_name=?"
								+ "  AND  stock_id not like 'ST%'",
								new String[] { route_item.getText().toString().trim() });

						setStockData();

					}
				} else {
					// wrong route

					stockList = queryItem("SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails"
							+ "  WHERE  stock_id not like 'ST%'");

					setStockData();
				}

			}
		});
	}

	/**
	 * Only logs the size of stockList. The list view is filled from the report reply in
	 * onPostExecute, not from stockList.
	 */
	public void setStockData() {

		CommonMethods
		.prtMsg("Stock list size while set in adapter is ::::::::::"
				+ stockList.size());

	}

	// Particular item with all route
	public void particularItem(final String item, final String route) {

		// This mode hides print-all and sets the label back to "Print".
		PRESENT_LIST = "Particular";
		printBtn.setText("Print");
		mPrintAllBtn.setVisibility(View.GONE);
		stockList = new ArrayList<>();
		CommonMethods
		.prtMsg("Stock list size while set in adapter is Paticular::::::::::"
				+ item
				+ "  --- "
				+ route
				+ "  --  "
				+ checkRouteAvail(route_item.getText().toString().trim()));
		String qry = null;
		// Both values need more than one character. An item such as "A" matches no branch, so qry
		// stays null and stockList stays empty.
		if ((item != null && item.length() > 1)
				&& (route != null && route.length() > 1)) {
			// The check reads the route field's own text rather than the route parameter. An
			// unknown route is cleared from the field, and the item's rows from all routes are
			// loaded instead.
			if (checkRouteAvail(route_item.getText().toString().trim())) {
				qry = "SELECT * FROM ECPLStockdetails WHERE stock_item=?"
						+ " AND route_name=?  AND  stock_id not like 'ST%'";
				stockList = queryStockDB(qry, new String[] { item, route });
			} else {
				route_item.setText("");
				qry = "SELECT * FROM ECPLStockdetails WHERE stock_item=?"
						+ "  AND  stock_id not like 'ST%'";
				stockList = queryStockDB(qry, new String[] { item });
			}
		} else if ((item != null && item.length() > 1)
				&& (route == null || route.trim().length() < 1)) {
			qry = "SELECT * FROM ECPLStockdetails WHERE stock_item=?"
					+ "  AND  stock_id not like 'ST%'";
			stockList = queryStockDB(qry, new String[] { item });
		}
		CommonMethods
		.prtMsg("Stock list size while set in adapter is Paticular::::::::::"
				+ stockList.size() + "  -----   " + qry);

		// Refreshes search_text from the rows just loaded.
		setSearchText();

		stock_item.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (stock_item.getText().toString().trim().length() > 0) {
				}

			}
		});

		route_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				route_item.setBackgroundDrawable(null);
				route_name = route_item.getText().toString();
				String selection = (String) parent.getItemAtPosition(position);
				CommonMethods.prtMsg("selection::::::::::::" + selection);
				// check if exists or not ...
				if (checkRouteAvail(route_item.getText().toString().trim())) {
					if (stock_item.getText().toString().trim().length() > 0) {
						// When the vehicle field's text matches an available_item value, that text
						// is used as the item; otherwise the item given to particularItem is used.
						if (checkItemAvail(stock_item.getText().toString()
								.trim())) {
							stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE "
									+ "route_name=?"
									+ " AND available_item=?"
									+ "  AND  stock_id not like 'ST%'",
									new String[] {
											route_item.getText().toString().trim(),
											stock_item.getText().toString().trim() });
						} else {
							stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE "
									+ "route_name=?"
									+ " AND stock_item=?"
									+ "  AND  stock_id not like 'ST%'",
									new String[] {
											route_item.getText().toString().trim(),
											item });
						}
					} else {
						stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE "
								+ "route_name=?"
								+ " AND stock_item=?"
								+ "  AND  stock_id not like 'ST%'",
								new String[] {
										route_item.getText().toString().trim(),
										item });
					}
					setStockData();
				}
			}
		});

		// Same prefix check as in allItems. Any text change re-queries with the fixed item: by
		// route when the route is known, and otherwise by the route captured when particularItem
		// was called.
		route_item.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!route_item.isPerformingCompletion()) {
					boolean validator = false;
					for (String val : acv_route) {
						if (val.toLowerCase().startsWith(
								s.toString().toLowerCase()))
							validator = true;

					}
					if (!validator) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								EwayReport.this);
						alertDialogBuilder.setTitle("SRPL");
						alertDialogBuilder
						.setMessage("Wrong Route name, Type a Valid Route")
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int id) {
								dialog.cancel();

							}
						});
						AlertDialog alertDialog = alertDialogBuilder
								.create();
						alertDialog.show();
						route_item.setText("");
					}

				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty route field, such as one just cleared after a failed check, takes the
				// last branch and still filters by the route captured when particularItem was
				// called.
				if (route_item.getText().toString().trim().length() > 0) {
					if (checkRouteAvail(route_item.getText().toString().trim())) {
						if (stock_item.getText().toString().trim().length() > 0) {
							if (checkItemAvail(stock_item.getText().toString()
									.trim())) {
								stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE "
										+ "route_name=?"
										+ " AND available_item=?"
										+ "  AND  stock_id not like 'ST%'",
										new String[] {
												route_item.getText().toString().trim(),
												stock_item.getText().toString()
												.trim() });
							} else {
								stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE "
										+ "route_name=?"
										+ " AND stock_item=?"
										+ "  AND  stock_id not like 'ST%'",
										new String[] {
												route_item.getText().toString().trim(),
												item });
							}
						} else {
							stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE "
									+ "route_name=?"
									+ " AND stock_item=?"
									+ "  AND  stock_id not like 'ST%'",
									new String[] {
											route_item.getText().toString().trim(),
											item });

						}
						setStockData();
					} else {

						if (stock_item.getText().toString().trim().length() > 0) {

							if (checkItemAvail(stock_item.getText().toString()
									.trim())) {
								stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE available_item=?"
										+ " AND route_name=?"
										+ "  AND  stock_id not like 'ST%'",
										new String[] {
												stock_item.getText().toString()
												.trim(),
												route });
							} else {
								stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE stock_item=?"
										+ " AND route_name=?"
										+ "  AND  stock_id not like 'ST%'",
										new String[] { item, route });
							}

						} else {
							stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE stock_item=?"
									+ " AND route_name=?"
									+ "  AND  stock_id not like 'ST%'",
									new String[] { item, route });

						}
						setStockData();
					}
				} else {
					if (stock_item.getText().toString().trim().length() > 0) {
						if (checkItemAvail(stock_item.getText().toString()
								.trim())) {
							stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE available_item=?"
									+ " AND route_name=?"
									+ "  AND  stock_id not like 'ST%'",
									new String[] {
											stock_item.getText().toString().trim(),
											route });
						} else {
							stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE stock_item=?"
									+ " AND route_name=?"
									+ "  AND  stock_id not like 'ST%'",
									new String[] { item, route });
						}

					} else {
						stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE stock_item=?"
								+ " AND route_name=?"
								+ "  AND  stock_id not like 'ST%'",
								new String[] { item, route });

					}
					setStockData();
				}
			}
		});
	}

	/**
	 * Copies the item names of stockList, in its sorted order, into search_text.
	 */
	public void setSearchText() {
		search_text = new String[stockList.size()];
		for (int i = 0; i < stockList.size(); i++) {
			search_text[i] = stockList.get(i).getItemName();
			CommonMethods.prtMsg("The name in db is :::::"
					+ stockList.get(i).getItemName());
		}
		CommonMethods.prtMsg("The array 2 size is ::::::::"
				+ search_text.length);

	}

	/**
	 * Builds the route suggestion adapter from arrayroute. A threshold of 1 shows suggestions
	 * after the first typed character.
	 */
	public void setSearchRouteText() {
		search_route = new String[arrayroute.size()];
		for (int i = 0; i < arrayroute.size(); i++) {
			search_route[i] = arrayroute.get(i);
			CommonMethods.prtMsg("The route name in db is :::::"
					+ arrayroute.get(i));
		}
		CommonMethods.prtMsg("The array 2 size is ::::::::"
				+ search_route.length);
		ArrayAdapter adapter = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1, search_route);
		route_item.setThreshold(1);
		route_item.setAdapter(adapter);
	}

	/**
	 * Runs a query with no bound arguments.
	 */
	public List<StockDto> queryStockDB(String qry) {
		return queryStockDB(qry, null);
	}

	/**
	 * Opens the database for this call, maps each row to a StockDto, closes the database, and
	 * returns the rows sorted by StockDto.stockNameCompare. The result is empty when no rows match
	 * or when the first row fails to map.
	 */
	private List<StockDto> queryStockDB(String qry, String[] args) {
		CommonMethods.prtMsg("The query is ::::::::" + qry);
		List<StockDto> li = new ArrayList<StockDto>();

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(qry, args);
			CommonMethods.prtMsg("The count is ::::::::" + c.getCount());
			// getColumnIndex returns -1 for a column the query does not select, and the getString
			// calls below then throw, which the catch absorbs.
			int id_index = c.getColumnIndex("stock_id");
			int item_index = c.getColumnIndex("available_item");
			int qty_index = c.getColumnIndex("stock_qty");
			int current_qty = c.getColumnIndex("current_qty");
			int sold_qty = c.getColumnIndex("available_qty");
			int unit_price = c.getColumnIndex("stock_price");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					StockDto s = new StockDto();
					// The id must parse as an int. A row with a non-numeric id throws, and the
					// rows read before it are still returned.
					s.setItemId(Integer.parseInt(c.getString(id_index)));
					s.setItemName(c.getString(item_index));
					s.setQty(c.getString(qty_index));
					s.setenteredQty(c.getString(sold_qty));
					s.setcurrentQty(c.getString(current_qty));

					// The column names differ from the setter names: available_qty fills
					// enteredQty, current_qty fills currentQty, and stock_price fills price.
					s.setPrice((Double.valueOf(c.getString(unit_price))));
					CommonMethods.prtMsg("The name is ::::::::"
							+ c.getString(item_index));
					li.add(s);
					CommonMethods.prtMsg("The return list is ::::::::"
							+ li.size());
				}

			}
		} catch (Exception e) {
			CommonMethods.prtMsg("asdasdasdasdasd" + e.toString());
		} finally {
			db.close();
		}
		CommonMethods.prtMsg("The return list is ::::::::00" + li.size());

		// Sorting happens after the database is closed, so callers receive rows in name order
		// whatever order the query gave.
		Collections.sort(li, StockDto.stockNameCompare);
		CommonMethods.prtMsg("The return list is ::::::::11" + li.size());

		return li;
	}

	// Retrive data from db..
	public List<StockDto> queryItem(String qry) {
		return queryItem(qry, null);
	}

	/**
	 * Reads item totals into StockDto objects, formatting the total and current quantities to two
	 * decimals (for example "5" becomes "5.00"), then sorts them and stops the loader.
	 */
	private List<StockDto> queryItem(String qry, String[] args) {

		List<StockDto> mItemList = new ArrayList<StockDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, args);

			int item_index = c.getColumnIndex("stock_item");
			int stock_qty_index = c.getColumnIndex("Total_Qty");
			int available_qty_index = c.getColumnIndex("Total_sold_qty");
			int current_qty_index = c.getColumnIndex("Total_Current_qty");
			int count = c.getCount();
			CommonMethods.prtMsg("item count:::::::::::" + count);

			if (c.getCount() > 0) {
				while (c.moveToNext()) {

					StockDto s = new StockDto();

					String s1 = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
							+ c.getString(item_index) + "'  AND  stock_id not like 'ST%'";

					CommonMethods.prtMsg("Dev the qty is :::::"
							+ c.getString(stock_qty_index));

					CommonMethods.prtMsg("Dev the avail is :::::"
							+ c.getString(current_qty_index));
					CommonMethods.prtMsg("Dev the sold is :::::"
							+ c.getString(available_qty_index));

					// A row is skipped only when all three totals are null. If just one is null,
					// it reaches parseDouble as the text "null" and throws NumberFormatException,
					// which the SQLException catch does not handle.
					if (c.getString(stock_qty_index) == null
							&& c.getString(current_qty_index) == null
							&& c.getString(available_qty_index) == null) {
						CommonMethods.prtMsg("list empty:::");
						continue;
					}

					s.setItemName(c.getString(item_index));

					s.setQty(String.format("%.2f",
							Double.parseDouble(String.valueOf(c
									.getString(stock_qty_index)))));
					s.setcurrentQty(String.format("%.2f",
							Double.parseDouble(String.valueOf(c
									.getString(current_qty_index)))));
					// The sold total is stored as the raw column text, without the two-decimal
					// formatting applied to the other two.
					s.setenteredQty(c.getString(available_qty_index));
					mItemList.add(s);
				}
			}
		} catch (SQLException e) {

		} finally {
			c.close();
			db.close();
		}
		// preloaderStop runs only when the query succeeds or fails with SQLException, because
		// other exceptions leave through the finally block first.
		Collections.sort(mItemList, StockDto.stockNameCompare);
		preloaderStop();
		return mItemList;
	}

	/**
	 * Returns column 0 of the last row of the result, or null when the query returns no rows.
	 */
	public String getQty(String qry, String type) {
		String qty = null;
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					qty = c.getString(0);
				}
			}
		} catch (SQLException e) {

		} finally {
			c.close();
			db.close();
		}
		return qty;
	}

	/**
	 * Adds the three totals of every row into running sums, truncating to int after each addition.
	 * For Total_Qty values 2.7 then 3.6 the sum goes 2, then (int)(2+3.6) = 5. Each row adds the
	 * three running sums to the list, and three copies of the final Total_Qty sum are added at the
	 * end.
	 */
	public List<Integer> getListQty(String qry) {
		List<Integer> qty_list = new ArrayList<Integer>();
		int stock_qty = 0;
		int avail_qty = 0;
		int current_qty = 0;

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			int stock_qty_index = c.getColumnIndex("Total_Qty");
			int available_qty_index = c.getColumnIndex("Total_sold_qty");
			int current_qty_index = c.getColumnIndex("Total_Current_qty");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("The result is ::::::" + c.getString(0));
					stock_qty = (int) (stock_qty
							+ Double.valueOf(c.getString(stock_qty_index)));
					avail_qty = (int) (avail_qty
							+ Double.valueOf(c.getString(available_qty_index)));
					current_qty = (int) (current_qty
							+ Double.valueOf(c.getString(current_qty_index)));
					qty_list.add(stock_qty);
					qty_list.add(avail_qty);
					qty_list.add(current_qty);
				}
			}
		} catch (SQLException e) {

		} finally {
			c.close();
			db.close();
		}
		// The three trailing entries are all stock_qty, so an empty result gives [0, 0, 0].
		qty_list.add(stock_qty);
		qty_list.add(stock_qty);
		qty_list.add(stock_qty);
		return qty_list;
	}

	/**
	 * Removes every row of ECPLStockdetails; the null where-clause means no filter. It uses the db
	 * field rather than a local.
	 */
	public void DeleteDB() {
		CommonMethods.prtMsg("Delete db called ::::::::::");
		db = new KeralaBillingdb(getApplicationContext());
		try {
			db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
		} catch (SQLException e) {

		} finally {
			db.close();
		}
	}

	/**
	 * Loads the distinct route names into arrayroute and hands them to setRouteName.
	 */
	public void queryRouteList() {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		String qry = "SELECT DISTINCT route_name FROM ECPLStockdetails";
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);

			int route_name = c.getColumnIndex("route_name");

			// Cleared before reading, so calling this again does not duplicate routes.
			arrayroute.clear();

			// With no rows, setRouteName is not called, so acv_route keeps its earlier value,
			// which starts as an empty array.
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					arrayroute.add(c.getString(route_name));

				}
				setRouteName(arrayroute);
			}
		} catch (SQLException e) {

		} finally {
			c.close();
			db.close();
		}
	}

	/**
	 * Replaces acv_route, which the route text watchers use for validation, and binds it as the
	 * dropdown source. An empty list shows a dialog that leads to MenuScreen.
	 */
	public void setRouteName(List<String> data) {

		acv_route = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_route:::::" + Arrays.toString(acv_route));
		CommonMethods.prtMsg("Entered Setting data::::" + acv_route);
		ArrayAdapter<String> routenameadapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, acv_route);

		if (acv_route == null || acv_route.length == 0) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder.setTitle("SRPL");
			alertDialogBuilder
			.setMessage("No Route found!!")
			.setCancelable(false)
			.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int id) {
					dialog.cancel();

					Intent in = new Intent(EwayReport.this, MenuScreen.class);
					startActivity(in);

				}
			});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

		routenameadapter
		.setDropDownViewResource(android.R.layout.simple_spinner_item);
		route_item.setAdapter(routenameadapter);
		route_item.setTextColor(Color.BLACK);

	}

	/**
	 * Returns true when at least one row has exactly this route name. Unlike most queries here,
	 * this check does not exclude ids that start with "ST".
	 */
	public boolean checkRouteAvail(String route_name) {
		boolean is_avail = false;

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		String qry = "SELECT * FROM ECPLStockdetails WHERE route_name=?";
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, new String[] { route_name });

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					is_avail = true;
				}
			} else {
				is_avail = false;
			}
		} catch (SQLException e) {

		} finally {
			c.close();
			db.close();
		}
		return is_avail;
	}

	/**
	 * Returns true when a row's available_item equals the name exactly, ignoring rows whose id
	 * starts with "ST".
	 */
	public boolean checkItemAvail(String item_name) {
		boolean is_avail = false;

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		String qry = "SELECT * FROM ECPLStockdetails WHERE available_item=?"
				+ "  AND  stock_id not like 'ST%'";
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, new String[] { item_name });

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					is_avail = true;
				}
			} else {
				is_avail = false;
			}
		} catch (SQLException e) {

		} finally {
			c.close();
			db.close();
		}
		return is_avail;
	}

	/**
	 * Sizes the views as percentages of the screen, with integer division that drops any fraction.
	 * On 1080×1920, the input fields get 702 px, the list 864 px, and each button 324×134 px with
	 * a 54 px top margin taken from the width.
	 */
	public void ScreenArrange() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		// The screen size is also stored in the shared BillingConstant fields, where other screens
		// can read it.
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;

		
		LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		AreaEditParams.width = (width * 65) / 100;
		AreaEditParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		AreaEditParams.gravity = Gravity.CENTER_VERTICAL;
		route_item.setLayoutParams(AreaEditParams);
		stock_item.setLayoutParams(AreaEditParams);
		from.setLayoutParams(AreaEditParams);
		to.setLayoutParams(AreaEditParams);

		LinearLayout.LayoutParams AreaEditParams1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		AreaEditParams1.width = (width);
		AreaEditParams1.height = (height * 45) / 100;
		stock_list.setLayoutParams(AreaEditParams1);

		
		
		
		LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonParams1.width = (width * 30) / 100;
		buttonParams1.height = (height * 7) / 100;
		buttonParams1.topMargin = (width * 5) / 100;
		buttonParams1.leftMargin = 10;
		buttonParams1.gravity = Gravity.CENTER;
		printBtn.setLayoutParams(buttonParams1);
		
		mPrintAllBtn.setLayoutParams(buttonParams1);

		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonParams.topMargin = 10;
		buttonParams.rightMargin = 10;
		buttonParams.width = width;
		buttonParams.height = (height * 7) / 100;
		// The five column headers take 19+35+14+14+15 = 97 percent of the width.
		snostock.setWidth((width * 19) / 100);
		snostock.setHeight((height * 7) / 100);
		snostock.setGravity(Gravity.CENTER);
		headnamestock.setWidth((width * 35) / 100);
		headnamestock.setHeight((height * 7) / 100);
		headnamestock.setGravity(Gravity.CENTER);
		headqtystock.setWidth((width * 14) / 100);
		headqtystock.setHeight((height * 7) / 100);
		headqtystock.setGravity(Gravity.CENTER);
		headsoldqty.setWidth((width * 14) / 100);
		headsoldqty.setHeight((height * 7) / 100);
		headsoldqty.setGravity(Gravity.CENTER);
		headavailableqty.setWidth((width * 15) / 100);
		headavailableqty.setHeight((height * 7) / 100);
		headavailableqty.setGravity(Gravity.CENTER);
		header.setLayoutParams(buttonParams);
		
	}

	/**
	 * Shows the loader and starts its animation through post, so start runs on a later pass of the
	 * main loop after the view has become visible.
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
	 * Runs the given SQL through rawQuery and discards the cursor; the database is not closed
	 * here.
	 */
	public void updateStockTable(String qry) {
		KeralaBillingdb billingdb = new KeralaBillingdb(
				getApplicationContext());
		try {
			billingdb.open().getDatabaseObj().rawQuery(qry, null);
		} catch (SQLException e) {

		}
	}

	/**
	 * Reads the all-route totals and only logs each row's Total_Qty.
	 */
	public void selectData() {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		String qry = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails  WHERE  stock_id not like 'ST%'";
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			int stock_qty_index = c.getColumnIndex("Total_Qty");
			int available_qty_index = c.getColumnIndex("Total_sold_qty");
			int current_qty_index = c.getColumnIndex("Total_Current_qty");
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("Dev ::::" + c.getString(stock_qty_index));
				}
			}
		} catch (SQLException e) {

		} finally {
			c.close();
			db.close();
		}
	}

	class startpreLoader implements Runnable {
		public void run() {
			circleAnimation.start();
		}
	}

	/**
	 * Back opens MenuScreen and finishes this screen, so it is not kept on the back stack.
	 */
	public void onBackPressed() {
		startActivity(new Intent(this, MenuScreen.class));
		finish();
	};

	/**
	 * Writes a stock slip straight to the RFCOMM output stream rather than through mChatService.
	 * The loop always takes entries 0 and 1 of stockList; with fewer than two, get throws, and the
	 * catch ends the slip there.
	 */
	void sendData1() throws IOException {
		int i;
		try {
			String b_sno = "S.No", item_name = "Item Name", qty = "Qty", sold_qty = "Sold Qty", cur_qty = "Current";
			String b_head = "\n " + b_sno + "  " + item_name + "  " + qty
					+ "  " + sold_qty + "  " + cur_qty;

			String empprintcode = "Emp Name:" + Constant.Emp_Name, empprintname = "                  Emp ID:"
					+ Constant.Emp_Id, otherCode = "\n Powered by Northwind Labs";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

			String empty_space = "                                ", eastern = "\n         SUNRISE";

			// setup the data in the array for transmit
			String line1 = "\n--------------------------------";

			mmOutputStream.write((line1).getBytes());
			mmOutputStream.write((empty_space).getBytes());

			mmOutputStream.write((eastern).getBytes());

			mmOutputStream.write((line1).getBytes());

			mmOutputStream.write((b_head).getBytes());
			mmOutputStream.write((line1).getBytes());

			for (i = 0; i < 2; i++) {
				sno_st = String.format("%-3s", (i + 1));
				CommonMethods.prtMsg("sno::::::::" + i + 1);

				name_st = String.format("%-15s", stockList.get(i).getItemName());
				CommonMethods.prtMsg("sno stored in file" + sno_st);

				qty_st = String.format("%-3s", stockList.get(i).getQty());
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				CommonMethods.prtMsg("/qty ::::::::" + qty_st);

				sold_qty = String.format("%-5s", stockList.get(i).getenteredQty());
				cur_qty = String.format("%-5s", stockList.get(i).getcurrentQty());

				// print for one line.

				String s = ("\n  " + sno_st + "  " + name_st + "\n            "
						+ qty_st + "    " + sold_qty + "    " + cur_qty);
				CommonMethods.prtMsg("/s::::::::" + s);
				mmOutputStream.write((s).getBytes());

			}

			// TOTAL

			mmOutputStream.write((line1).getBytes());

			mmOutputStream.write((otherCode).getBytes());
			mmOutputStream.write((empty_space).getBytes());

			mmOutputStream.write((line1).getBytes());

			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Picks the paired device whose name equals b_device and stores it in mmDevice. If none match,
	 * mmDevice keeps its previous value. When Bluetooth is off, it also asks to enable it and
	 * opens the Bluetooth settings, but it keeps going without waiting.
	 */
	void findBT() {
		try {
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (mBluetoothAdapter == null) {
			}

			if (!mBluetoothAdapter.isEnabled()) {
				Intent enableBluetooth = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				// Request code 0 matches neither case in onActivityResult, so the user's answer is
				// not acted on.
				startActivityForResult(enableBluetooth, 0);

				Intent intentOpenBluetoothSettings = new Intent();
				intentOpenBluetoothSettings
				.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
				startActivity(intentOpenBluetoothSettings);
			}

			Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
					.getBondedDevices();

			if (pairedDevices.size() > 0) {
				for (BluetoothDevice device : pairedDevices) {

					CommonMethods.prtMsg("b_device table ::::" + b_device
							+ "device::::::" + device.getName());
					// A toast appears for each non-matching device visited before the match. A
					// null device name throws, and the catch below ends the search.
					if (device.getName().equals(b_device)) {
						mmDevice = device;

						break;
					} else {
						Toast.makeText(getApplicationContext(),
								"No bluetooth adapter available",
								Toast.LENGTH_SHORT).show();
					}
				}
			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Tries to open a connection to the bluetooth printer device
	void openBT() throws IOException {
		// connect blocks the calling thread, which is the UI thread when this is called from the
		// dialog handlers. On success, both streams are taken and the reader thread is started.
		try {

			// Standard SerialPortService ID
			UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
			mmSocket = mmDevice.createRfcommSocketToServiceRecord(uuid);
			mmSocket.connect();
			mmOutputStream = mmSocket.getOutputStream();
			mmInputStream = mmSocket.getInputStream();

			// The reader starts only after both streams are set, because its loop reads
			// mmInputStream.
			beginListenForData();

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// After opening a connection to the printer,
	// listen for data it sends back.
	void beginListenForData() {
		// Starts a background thread that splits incoming bytes into newline-terminated lines. The
		// Handler is created on the calling thread, so posted work would run there.
		try {
			final Handler handler = new Handler();

			// This is the ASCII code for a newline character
			final byte delimiter = 10;

			// Resetting these lets a later call start a fresh reader with an empty buffer.
			stopWorker = false;
			readBufferPosition = 0;
			readBuffer = new byte[1024];

			workerThread = new Thread(new Runnable() {
				public void run() {
					while (!Thread.currentThread().isInterrupted()
							&& !stopWorker) {

						try {

							// available() lets the loop read only what has arrived without
							// blocking, so the loop keeps polling until stopWorker is set or the
							// thread is interrupted.
							int bytesAvailable = mmInputStream.available();
							if (bytesAvailable > 0) {
								byte[] packetBytes = new byte[bytesAvailable];
								mmInputStream.read(packetBytes);
								for (int i = 0; i < bytesAvailable; i++) {

									byte b = packetBytes[i];
									// On a newline, the buffered bytes become one US-ASCII line
									// and the buffer restarts; for "OK\n" the line is "OK". A line
									// longer than 1024 bytes goes past readBuffer and throws
									// ArrayIndexOutOfBoundsException, which the IOException catch
									// does not handle.
									if (b == delimiter) {
										byte[] encodedBytes = new byte[readBufferPosition];
										System.arraycopy(readBuffer, 0,
												encodedBytes, 0,
												encodedBytes.length);

										final String data = new String(
												encodedBytes, "US-ASCII");
										readBufferPosition = 0;

										// The decoded line is posted with an empty body, so
										// received lines have no effect.
										handler.post(new Runnable() {
											public void run() {
											}
										});
									} else {
										readBuffer[readBufferPosition++] = b;
									}
								}
							}

						} catch (IOException ex) {
							// A read failure stops the loop at its next check.
							stopWorker = true;
						}

					}
				}
			});

			workerThread.start();

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// This will send data to be printed by the bluetooth printer
	void sendData() throws IOException {
		int i;
		try {
			String b_sno = "S.No", item_name = "Item Name", qty = "Qty", sold_qty = "Sold Qty", cur_qty = "Current";
			String b_head = "\n " + b_sno + "   " + item_name + "  " + qty
					+ "   " + sold_qty + "   " + cur_qty;

			String empprintcode = "Emp Name:" + Constant.Emp_Name, empprintname = "                  Emp ID:"
					+ Constant.Emp_Id, otherCode = "\n           Powered by Northwind Labs";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

			String empty_space = "                                ", eastern = "\n                   SUNRISE";

			String van_no = "\nVan Number : "
					+ stock_item.getText().toString();
			String bill_no = "\nBill Number : "
					+ stock_item.getText().toString();
			String fromDist = "\nFrom : " + stock_item.getText().toString();
			String toDist = "\nTo : " + stock_item.getText().toString();
			String line1 = "\n------------------------------------------------";

			String header = (line1 + empty_space + eastern + van_no + bill_no
					+ fromDist + toDist + line1 + b_head + line1 + empty_space);
			addData(header);

			// The padded strings parse because parseDouble ignores surrounding whitespace; a
			// padded "5  " prints as "5.00". Text that is not a number throws, and the slip stops
			// at that row.
			for (i = 0; i < stockList.size(); i++) {
				sno_st = String.format("%-3s", (i + 1));
				CommonMethods.prtMsg("sno::::::::" + i + 1);

				name_st = String.format("%-15s", stockList.get(i).getItemName());
				CommonMethods.prtMsg("sno stored in file" + sno_st);

				qty_st = String.format("%-3s", stockList.get(i).getQty());
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				CommonMethods.prtMsg("/qty ::::::::" + qty_st);

				sold_qty = String.format("%-5s", stockList.get(i).getenteredQty());
				cur_qty = String.format("%-5s", stockList.get(i).getcurrentQty());

				// print for one line.

				String s = ("\n  " + sno_st + "  " + name_st
						+ "\n                   "

						+ String.format("%.2f", Double.parseDouble(qty_st))
						+ "     "
						+ String.format("%.2f", Double.parseDouble(sold_qty))
						+ "     "
						+ String.format("%.2f", Double.parseDouble(cur_qty)));

				CommonMethods.prtMsg("/s::::::::" + s);
				addData(s);

			}

			// TOTAL

			String footer = (line1 + otherCode + empty_space + line1);
			addData(footer);

			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Broadcasts the text as an intent extra named "message" with a fixed action and a wildcard
	 * type.
	 */
	private void sendMessage(String message) {
		System.out.println("msggggggg " + message);
		Intent myIntent = new Intent();
		myIntent.putExtra("message", message);
		myIntent.setAction("com.softland.iprintMarvel.Bluetooth.message");
		myIntent.setType("*/*");
		sendBroadcast(myIntent);
	}

	/**
	 * Stops and drops any existing chat service, then creates and connects a new one every time
	 * the screen starts. Nothing happens without an adapter.
	 */
	@Override
	protected void onStart() {

		super.onStart();
		System.out.println("hai bluertooth ::::::::::printadd 1111222222" + printadd);
		if (mBluetoothAdapter1 == null) {
			return;
		}
		if (mChatService != null) {
			mChatService.stop();
		}
		mChatService = null;
		// enable() only starts turning Bluetooth on, and setupChat runs right away, so the connect
		// attempt can happen before the adapter is ready.
		if (!mBluetoothAdapter1.isEnabled()) {
			mBluetoothAdapter1.enable();
			System.out.println("hai bluertooth ::::::::::printadd 111133333"
					+ printadd);
			setupChat();
		} else if (mChatService == null) {
			System.out.println("hai bluertooth ::::::::::printadd 111133333444444" + printadd);
			setupChat();
		}
	}

	/**
	 * Creates the chat service with mHandler as its callback, then connects to the printer address
	 * read from preferences.
	 */
	private void setupChat() {

		if (mChatService == null)
			mChatService = new BluetoothChatService(this, mHandler);

		mOutStringBuffer = new StringBuffer("");
		printadd = my_Preferences.getString(Variables.PRINTERADD, "");
		System.out.println("hai bluertooth ::::::::::printadd 1111" + printadd);
		try
		{
			System.out.println("hai bluertooth ::::::::::printadd " + printadd);
			// An empty or malformed saved address makes getRemoteDevice throw; the empty catch
			// absorbs it, leaving the service created but unconnected.
			connectDevice(printadd);
		}catch(Exception e){}
	}

	/**
	 * Needs mChatService to exist and a valid address string.
	 */
	private void connectDevice(String data) {
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
		mChatService.connect(device);
	}

	/**
	 * Receives callbacks from mChatService on the main thread: printer replies, toasts, the
	 * connected device name and state changes.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_READ:
				byte[] readBuf = (byte[]) msg.obj;
				System.out.println("myresp" + readBuf);
				// construct a string from the valid bytes in the buffer
				String readMessage = new String(readBuf, 0, msg.arg1);
				System.out.println("myread:" + readMessage);
				Log.e("", "READ MESSEGE OUT :" + readMessage);
				// Only replies of at least 5 characters, counted before trimming, are handled.
				// "BL=" is removed, so "BL=85\r\n" becomes "85", which sets ifbattery, shows
				// "Cleared" and is saved as the printer charge.
				if(readMessage.length() >= 5){
					readMessage = readMessage.trim();
					readMessage = readMessage.replace("BL=","");
				System.out.println("chargeinfo "+readMessage);
				Log.e("", "READ MESSEGE :" + readMessage);
				int chargeInfo = 0;
				try {
					chargeInfo = Integer.parseInt(readMessage);
				} catch (Exception e) {
				}
				if (readMessage.equals("Truncating Files...")) {
					System.out.println("truncs");
				}
				// Only the exact text "0" counts as no charge; any other reply, even one that is
				// not a number, takes the charged branch.
				if (readMessage.equals("0")) {
					System.out.println("chargeinfo nocharge");
					Toast.makeText(getApplicationContext(),
							"No Charge in Printer ", Toast.LENGTH_SHORT).show();
				} else {
					System.out.println("chargeinfo charge yes");
					ifbattery = true;
					Toast.makeText(getApplicationContext(), "Cleared",
							Toast.LENGTH_SHORT).show();
				}
				SharedPreferences.Editor editor = my_Preferences.edit();
				editor.putString(Variables.PRINTERCHARGE, readMessage);
				editor.commit();
				}

				break;
			case MESSAGE_TOAST:
				Toast.makeText(getApplicationContext(),
						msg.getData().getString(TOAST), Toast.LENGTH_SHORT)
				.show();
				break;
			case MESSAGE_WRITE:
				try {
					byte[] writeBuf = (byte[]) msg.obj;
					// construct a string from the buffer

					String writeMessage = new String(writeBuf);

					System.out.println("mywrite:" + writeMessage);
				} catch (Exception e) {
				}

				break;
			case MESSAGE_DEVICE_NAME:
				mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
				Toast.makeText(getApplicationContext(),
						"Connected to " + mConnectedDeviceName,
						Toast.LENGTH_SHORT).show();
				Constant.mConnectedDeviceName = mConnectedDeviceName;
				break;
			// Only arg1 values 3 and 2 show a toast; other state values are ignored.
			case MESSAGE_STATE_CHANGE:
				switch (msg.arg1) {
				case 3:
					Toast.makeText(getApplicationContext(),
							" Connected to" + mConnectedDeviceName,
							Toast.LENGTH_SHORT).show();
					Constant.mConnectedDeviceName = mConnectedDeviceName;
					break;
				case 2:
					Toast.makeText(getApplicationContext(),
							" Connecting...", Toast.LENGTH_SHORT).show();

					break;
				}
				break;
			}

		}
	};

	/**
	 * Refreshes the version text printed on slips. It restarts the chat service when getState()
	 * returns 0.
	 */
	@Override
	public synchronized void onResume() {
		super.onResume();

		// When the package lookup fails, getAPKVersion dereferences a null PackageInfo and the
		// exception reaches here.
		mVersion = "sa_" +getAPKVersion();
		if (mChatService != null) {
			if (mChatService.getState() == 0) {
				mChatService.start();
			}
		}
	}

	/**
	 * Handles the device picker and Bluetooth enable results. A picked device is connected right
	 * away, and a successful enable sets up the chat service.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case REQUEST_CONNECT_DEVICE:
			if (resultCode == Activity.RESULT_OK) {

				String address = data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS);

				connectDevice(address);
			}
			break;

		case REQUEST_ENABLE_BT:
			if (resultCode == Activity.RESULT_OK) {
				setupChat();
			}
			break;

		}
	}

	/**
	 * Stops the chat service so its connection does not outlive the screen.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		if (mChatService != null)
			mChatService.stop();
	}

	/**
	 * Every print method except sendData1 sends through here. The text is encoded with the
	 * platform default charset, and mChatService must already exist, which only setupChat ensures.
	 */
	private void addData(String data) {
		byte[] send = data.getBytes();
		mChatService.write(send);

	}

	/**
	 * Prints every stockList row in the wide layout with unit price and gross amount. Gross is
	 * current quantity times price; for example current "4.00" and price 12.5 give 50.0, printed
	 * as "50.00".
	 */
	void sendAllData() throws IOException {
		int i;
		try {
			String b_sno = "S.No", item_name = "Item Name", qty = "Qty", sold_qty = "Sold Qty", cur_qty = "Current";
			String b_head = "\n " + b_sno + "   " + item_name +
					"                                  " + qty + "  "
					+ sold_qty + "  " + cur_qty
					+ "  Unit Price  Gross Amt";

			String empprintcode = "Emp Name:" + Constant.Emp_Name, empprintname = "                  Emp ID:"
					+ Constant.Emp_Id, otherCode = "\n           Powered by Northwind Labs";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

			String empty_space = "                                ", eastern = "\n                   SUNRISE";

			String line1 = "\n------------------------------------------------";
			String header = (line1 + empty_space + eastern + line1
					+ b_head + line1 + empty_space);
			addData(header);

			CommonMethods.prtMsg("Stock list size while set Ther  "
					+ stockList.size());
			for (i = 0; i < stockList.size(); i++) {
				sno_st = String.format("%-3s", (i + 1));
				CommonMethods.prtMsg("sno::::::::" + i + 1);

				name_st = String.format("%-15s", stockList.get(i).getItemName());
				CommonMethods.prtMsg("sno stored in file" + sno_st);

				// The quantity is parsed and turned back into text first, so "5" becomes "5.0"
				// before padding and is then printed as "5.00".
				qty_st = String
						.format("%-3s",
								String.valueOf(Double
										.valueOf(stockList.get(i).getQty())));
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				CommonMethods.prtMsg("/qty ::::::::" + qty_st);

				sold_qty = String.format("%-5s", stockList.get(i)
						.getenteredQty());
				cur_qty = String.format("%-5s", stockList.get(i).getcurrentQty());
				// The price is printed as plain concatenation without rounding, while the other
				// numbers are fixed to two decimals.
				double a = Double.valueOf(stockList.get(i).getPrice());
				String gross_Amt = String.valueOf(Double.valueOf(stockList.get(i).getcurrentQty())*a);

				// print for one line.

				String s = ("\n "
						+ sno_st
						+ "   " + name_st + "\n   "
						+ String.format("%.2f", Double.parseDouble(qty_st))
						+ "    "
						+ String.format("%.2f", Double.parseDouble(sold_qty))
						+ "     "
						+ String.format("%.2f", Double.parseDouble(cur_qty))
						+ "      "
						+ stockList.get(i).getPrice()
						+ "       "
						+ String.format("%.2f", Double.parseDouble(gross_Amt)) + "\n"

				);

				CommonMethods.prtMsg("/s::::::::" + stockList.get(i).getUnitPrice() + "    " +stockList.get(i).getPrice());
				addData(s);
			}

			// TOTAL
			String footer = (line1 + otherCode + empty_space + line1);
			addData(footer);

			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Narrow version of sendAllData for dot-matrix printers. Each row's second line shows the raw
	 * padded quantity followed by the same quantity to two decimals, then sold, current, price and
	 * gross.
	 */
	void dotMatrixSendAllData() throws IOException {
		int i;
		try {
			String b_sno = "S.No", item_name = "Item Name", qty = "Qty", sold_qty = "Sold Qty", cur_qty = "Current";
			String b_head = "\n" + b_sno + " " + item_name + " " + qty + " "
					+ sold_qty + " " + cur_qty +" U PRI G AMT";

			String empprintcode = "Emp Name:" + Constant.Emp_Name, empprintname = "               Emp ID:"
					+ Constant.Emp_Id, otherCode = "\n    Powered by \n  Northwind Labs";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

			String empty_space = "                      ", eastern = "\n      SUNRISE";

			// setup the data in the array for transmit
			String line1 = "\n---------------------";
			addData((line1));
			addData(("\n" + empty_space));
			addData((eastern));
			addData((line1));
			addData((b_head));
			addData((line1));

			for (i = 0; i < stockList.size(); i++) {
				sno_st = String.format("%-3s", (i + 1));
				CommonMethods.prtMsg("sno::::::::" + i + 1);

				name_st = String.format("%-15s", stockList.get(i).getItemName());
				CommonMethods.prtMsg("sno stored in file" + sno_st);

				qty_st = String.format("%-3s", stockList.get(i).getQty());
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				CommonMethods.prtMsg("/qty ::::::::" + qty_st);

				sold_qty = String.format("%-5s", stockList.get(i)
						.getenteredQty());
				cur_qty = String.format("%-5s", stockList.get(i).getcurrentQty());
				// Gross uses current quantity, not the total quantity, times price.
				double a = Double.valueOf(stockList.get(i).getPrice());
				String gross_Amt = String.valueOf(a*Double.valueOf(stockList.get(i).getcurrentQty()));

				
				
				String stockData = (sno_st + " "
						+ name_st + "\n  "

						+ qty_st + " "
						+ String.format("%.2f", Double.parseDouble(qty_st)) + " "
						+ String.format("%.2f", Double.parseDouble(sold_qty)) + " "
						+ String.format("%.2f", Double.parseDouble(cur_qty)) + " "
						+ String.format("%.2f", stockList.get(i).getPrice()) + " "
						+ String.format("%.2f", Double.parseDouble(gross_Amt)));
				CommonMethods.prtMsg("/s::::::::111 " + stockData);
				addData("\n"+stockData);
			}

			// TOTAL
			addData((line1));
			addData(("\n" +otherCode));
			addData(("\n" +empty_space));
			addData(("\n" +empty_space));

			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the installed versionName; a failed lookup leaves pInfo null, so the return line
	 * throws.
	 */
	public String getAPKVersion() {
		PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pInfo.versionName;
	}
	
	/**
	 * Posts mRequestData to the report service off the main thread and handles the reply on the
	 * main thread. Any network or parsing failure in the background gives an empty string.
	 */
	private class getEwayReport extends AsyncTask<String, String, String>{

		@Override
		protected String doInBackground(String... params) {
			String text = "";
			try {
				
				HttpConfig cfg = new HttpConfig();
				ObjectMapper mapper = new ObjectMapper();
                // Jackson serializes the request using its getters, so the JSON field names follow
                // EwayBillRequestDto.
                String mData = mapper.writeValueAsString(mRequestData);
				BufferedReader reader = null;
				URL url = null;
				try {

					// open the connection
					url = new URL(WebConfig.EWAY_REPORT_URL);
					CommonMethods.prtMsg("sdgsdgsdgsdgsdgsdgsd 11" + url+mData);
					// setDoOutput(true) makes the HTTP request a POST carrying the JSON body
					// written below.
					URLConnection conn = url.openConnection();
					conn.setRequestProperty("Content-Type", "application/json");
					conn.setDoOutput(true);

					// send POST data request to server

					OutputStreamWriter wr = new OutputStreamWriter(
							conn.getOutputStream());
					wr.write(mData);
					wr.flush();

					reader = new BufferedReader(new InputStreamReader(
							conn.getInputStream()));
					StringBuilder sb = new StringBuilder();
					String line = null;
					// Lines are joined with "\n", so the result ends with a newline even when the
					// server sent none.
					while ((line = reader.readLine()) != null) {
						sb.append(line + "\n");
					}
					text = sb.toString();

				} catch (Exception e) {

				} finally {
					// When the connection fails before the reader exists, reader is null and the
					// close throws; the empty catch absorbs that.
					try {
						reader.close();
					} catch (Exception e) {

					}
				}
				CommonMethods.prtMsg("sdgsdgsdgsdgsdgsdgsd" + text );
			} catch (Exception e) {
			}
			return text;
		}

		/**
		 * Turns a non-empty reply into the parallel lists, binds the list view, and offers the
		 * same printer choice as print-all but prints the challan layouts.
		 */
		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			if(result!=null && result!=""){
			  try {
			    isDataSet = true;
		        // New lists are made before parsing, so a reply that fails partway leaves only the
		        // entries read so far.
		        mHSN = new ArrayList();
		        mItem = new ArrayList();
		        UOM = new ArrayList();
		        mQuantity = new ArrayList();
		        Value = new ArrayList();
		        // Parsing with JSONObject first rejects text that is not a JSON object before Gson
		        // maps it to EBillWiseBillingDto.
		        JSONObject objectNearByVehicle = new JSONObject(result);
		        Gson gsonNearByVehicle = new GsonBuilder().setPrettyPrinting().create();
		        mResponceData = gsonNearByVehicle.fromJson(
		        		objectNearByVehicle.toString(),
		        		EBillWiseBillingDto.class);
		        // Each map entry gives one challan line, with the map key stored as the HSN value.
		        // The line order follows the map's iteration order.
		        Iterator<Map.Entry<String, EWayBillingDto>> it = mResponceData.getEways().entrySet().iterator();
		        while (it.hasNext()) {
		        	
		            Map.Entry<String, EWayBillingDto> entry = (Map.Entry<String, EWayBillingDto>) it.next();
		            EWayBillingDto hsnObj = entry.getValue();
		            System.out.println("kasdflaslfhalskf"+hsnObj.getUom());
				    mHSN.add(entry.getKey().toString());
				    UOM.add(hsnObj.getUom());
				    mQuantity.add(hsnObj.getQuantity());
				    Value.add(hsnObj.getValue());
				    List<String> particulars = new ArrayList<String>();
					particulars = hsnObj.getParticulars();
				    String Itemdata = "";
				    // Particulars are joined with ", " and no trailing separator: ["Rice","Dal"]
				    // gives "Rice, Dal", one entry gives "Rice", and an empty list gives "".
				    for(int i=0; i<particulars.size(); i++){
				    	if(i==particulars.size()-1){
				    		Itemdata = Itemdata+particulars.get(i).toString();
				    	}else{
				    		Itemdata = Itemdata+particulars.get(i).toString()+", ";
				    	}
				    }
				    mItem.add(Itemdata);
		        }
		        
		        // The adapter gets only mHSN; any other columns it shows come from the static
		        // lists.
		        stock_list.setAdapter(new EwayAdaptor(EwayReport.this, mHSN));
		        
				// Same state rule as print-all: a Kerala login offers only dot matrix, and any
				// other state only thermal.
				String state = pref.getString("ecpl_login_key",	null);
				if (state.equalsIgnoreCase(Constant.CONST_KERALA)) {
					items = new CharSequence[] { "Dot Matrix" };
				} else {
					items = new CharSequence[] { "Thermal" };
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(EwayReport.this);
				builder.setTitle("Select the Printer");
				builder.setSingleChoiceItems(items, -1,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int item) {
								CharSequence printer = items[item];
								mSelectedPrinter = printer.toString();

								// Unlike print-all, no leading line feed is sent here;
								// dotMatrixSendData sends its own control bytes.
								if (mSelectedPrinter == "Dot Matrix") {
									try {
										findBT();
										if (mmDevice == null) {
											Toast.makeText(
													getApplicationContext(),
													"Bluetooth not found",
													Toast.LENGTH_SHORT)
													.show();

										}
										openBT();
									} catch (IOException ex) {
										ex.printStackTrace();
										CommonMethods
										.prtMsg("find BT catch:::::::::::::::::::"
												+ ex);
									}

									try {
										CommonMethods
										.prtMsg("Billlllllllllll");
										dotMatrixSendData();
									} catch (IOException e) {
										e.printStackTrace();
									}
								} else {
									try {
										findBT();
										if (mmDevice == null) {
											Toast.makeText(
													getApplicationContext(),
													"Bluetooth not found",
													Toast.LENGTH_SHORT)
													.show();

										}
										openBT();
									} catch (IOException ex) {
										ex.printStackTrace();
										CommonMethods
										.prtMsg("find BT catch:::::::::::::::::::"
												+ ex);
									}

									inch = pref.getString(
											"inchsize", "");

									try {

										// Two-inch thermal printers get the narrow challan layout,
										// and every other size gets ThermalPrinter's wide one.
										if (inch.equals("Two Inch") || inch.contains("Two Inch")) {
											CommonMethods
											.prtMsg("checkprinter is:::::if:::::::::"
													+ inch);

											CommonMethods
											.prtMsg("old printer format is printed,. 2 inch"
													+ inch);
											dotMatrixSendData();
										}
										else {
											CommonMethods
											.prtMsg("checkprinter is::::::::else::::::"
													+ inch);

											CommonMethods
											.prtMsg("new printer format is printed,. 3 inch"
													+ inch);

											ThermalPrinter();
										}

									} catch (IOException e) {
										e.printStackTrace();
									}
								}
								// Closes the choice dialog after the slip has been sent from this
								// handler.
								levelDialog.dismiss();
							}
						});
				levelDialog = builder.create();
				levelDialog.show();
		      
		      } catch (Exception e) {
		        e.printStackTrace();
		        progressDialog.dismiss();
		      }
			}else{
				Toast.makeText(EwayReport.this,
						"No data found", Toast.LENGTH_LONG).show();
			}
		}

		/**
		 * Shows the blocking progress dialog before the request starts.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}
		
	}
}
