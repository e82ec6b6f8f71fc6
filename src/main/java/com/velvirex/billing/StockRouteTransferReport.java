package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.adapter.BillListAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;

/**
 * Started with the screen title in the intent extra keyed by header; the OK button and the back
 * key both start BillingReport and finish this instance, so the screen does not stay on the back
 * stack.
 */
public class StockRouteTransferReport extends Activity {
	TextView totalPrice, totalrow;
	TextView date_pick1, date_pick2, mToDatePicker, cancelBillDatePicker;
	Button date_btn, ok, prbutton;
	TextView date_textview, price_text1, totPrice_text2, popup_text;
	ListView lv;
	SearchView sv;
	InstantAutoComplete dealer, cash;
	InstantAutoComplete route;
	AutoCompleteTextView item;
	LinearLayout top_layout, bottom, main, popup, route_lay, pick, tax_lay;
	TextView out_standing_text, out_standing_text1;
	TextView sub_head_text, route_name;
	TextView text3, text4, text5, pop_txt, tot_tax;
	TextView amtpaid_text, date_text, price_text, retailer_text, item_text, total_text, s_no_text, qty_text,
			osa_text, billno_text, mCancelledBillText;
	TextView test, header_text;
	View mRetailerView, mItemView, mQtyView, mPriceView, mTotalPriceView, mDateView, mAmtPaidView, mOutStandingView,
			mBillNumbView, mcancelbillView;
	/**
	 * Intent extra key that getHeader reads the title and report mode from; sendData and
	 * dotMatrixSendData later branch on that same title text.
	 */
	public static final String header = "";
	String head;
	AnimationDrawable circleAnimation;
	ImageView ime_perloader;
	public static BillListAdapter adapter;
	String retailer_name;
	String auto_text, date_st, sno_st, qty_st, prz_st, inch;
	String name_st, today_date, date_value, date_pick_value1, date_pick_value2;
	public int year;
	public int month;
	public int day;
	int height, width, widthfordrop;
	int re_id;
	/**
	 * Rows currently on screen and the source for printing. Builders append to it, some clear it
	 * first and some replace it with a new list, so read the field afresh rather than keeping an
	 * older reference to it.
	 */
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	private ArrayList<ReportPojo> retailer = new ArrayList<ReportPojo>();
	/**
	 * Scratch list for the renumbered copy of bildata; once filled it becomes bildata itself.
	 */
	private ArrayList<ReportPojo> listItem = new ArrayList<ReportPojo>();
	String previous_days;
	String checkpassretailerid;
	String returnpassretailerid, route_text;
	String passreturnretailerid;
	KeralaBillingdb db;
	int count = 0;
	/**
	 * Distinct item names that the per-item builders loop over. getColumn and the report builders
	 * append and then deduplicate through a HashSet, which drops duplicates but leaves the order
	 * unspecified; qryName instead clears it and loads the items of one retailer. The item
	 * dropdown adapter wraps this same list.
	 */
	ArrayList<String> column_list = new ArrayList<String>();
	/**
	 * Distinct DATE strings loaded by queryDateNewReport; getDate and getRouteDate use it as their
	 * outer loop, one pass per date.
	 */
	ArrayList<String> date_list = new ArrayList<String>();
	/**
	 * Dealer names that getRetailerRouteData walks, one retailer lookup per entry.
	 */
	ArrayList<String> retailer_list = new ArrayList<String>();
	ArrayList<String> return_column_list = new ArrayList<String>();
	ArrayList<String> return_retailer_list = new ArrayList<String>();
	ArrayList<String> return_retailer_list1 = new ArrayList<String>();
	String passretailerid;
	ArrayList<String> route_list = new ArrayList<String>();
	ArrayList<ReportPojo> list = new ArrayList<ReportPojo>();
	/**
	 * Static tags that the builders set to name the kind of table they produced, such as DATE,
	 * item2, Retailer2 or CashSale; being static, the last value outlives this activity instance.
	 */
	static String METHOD_TYPE1;
	static String METHOD_TYPE2;
	int cur = 0;
	/**
	 * Ids handed to showDialog and matched in onCreateDialog to choose which listener receives the
	 * picked date.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID2 = 1;
	static final int DATE_DIALOG_ID_CANCELLBILL = 2;
	static final int TO_DATE_DIALOG_ID = 3;
	/**
	 * Running sums rewritten by most builders: price_value collects quantities and total_tax
	 * collects prices or net amounts, whatever their names suggest; total_osa collects outstanding
	 * amounts in getData and getRouteData.
	 */
	double price_value = 0;
	double total_tax = 0;
	double total_osa = 0;
	String total_price;
	/**
	 * Default preferences, read for the inchsize setting that chooses the thermal print layout.
	 */
	SharedPreferences pref;
	/**
	 * Preferences file opened in onCreate; holds the saved printer address under
	 * Variables.PRINTERADD and the last charge reply under Variables.PRINTERCHARGE.
	 */
	SharedPreferences my_Preferences;
	String Credit_type="Credit", Cash_type="Cash", ret_name, savefile,printmsg,printadd,b_device;
	String printcharge = "";
	ArrayList<String> cancel_bill = new ArrayList<String>();
	String agencyName, hfaddress, hfdistri, hfphno;
	AlertDialog levelDialog = null;
	private PopupWindow pwindo;
	// These are the variables defined for to support the printing
	private String mConnectedDeviceName = null;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	/**
	 * Bluetooth link to the printer; created by setupChat, stopped and rebuilt by onStart and
	 * stopped in onDestroy. addData writes through it, so it must exist before anything is
	 * printed.
	 */
	public BluetoothChatService mChatService = null;
	public static final String TOAST = "toast";
	// Key names received from the BluetoothChatService Handler
	public static final String DEVICE_NAME = "device_name";
	private StringBuffer mOutStringBuffer;
	// Intent request codes
	private static final int REQUEST_CONNECT_DEVICE = 2;
	private static final int REQUEST_ENABLE_BT = 3;
	private static final boolean startBlutoothService = true;

	// Message types sent from the BluetoothChatService Handler
	public static final int MESSAGE_TOAST = 5;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_DEVICE_NAME = 4;
	byte[] readBuffer;
	int readBufferPosition;
	volatile boolean stopWorker;
	String receivedmsg="",prevCmd="",readData="",s;
	boolean ifbattery = false;
	BluetoothAdapter mBluetoothAdapter;
	BluetoothSocket mmSocket;
	BluetoothDevice mmDevice;
	OutputStream mmOutputStream;
	InputStream mmInputStream;
	Thread workerThread;
	byte cmdforcharge;
	String datafile = "", printer_dealer, printer_areaname, printer_billno, printer_totAmt,
			printer_amtpaid, mPrintingData, mSelectedPrinter, printer_credit, printer_other, printer_discount,
			printer_vat;
	int datasize;
	/**
	 * Handles the from-date picker: writes the picked day into date_pick1, rebuilds bildata for
	 * that single day or, once a to-date exists, for the range, and switches the layout between
	 * the table and the empty-state popup.
	 */
	private OnDateSetListener mDateSetListener = new OnDateSetListener() {
		public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
			CommonMethods.prtMsg("check::::::::::::11111");
			// The shared year, month and day fields are what onCreateDialog passes to a picker
			// when it is first built.
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;
			CommonMethods.prtMsg("month:::::::" + month);
			CommonMethods.prtMsg("day:::::::" + day);
			// Together the six branches produce a two-digit day and month, then the four-digit
			// year and a trailing space; month is zero-based, so month + 1 is shown. Day 5 with
			// month index 10 takes the second branch and gives 05 and 11; day 12 with month index
			// 3 takes the third and gives 12 and 04; day 9 with month index 8 falls to the last
			// branch, which pads both to 09.
			if (month + 1 > 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick1.setText(new StringBuilder().append(day).append("-").append(month + 1).append("-").append(year)
						.append(" "));
			} else if (month + 1 > 9 && day < 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick1.setText(new StringBuilder().append("0" + day).append("-").append(month + 1).append("-")
						.append(year).append(" "));

			} else if (month + 1 < 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick1.setText(new StringBuilder().append(day).append("-").append("0" + (month + 1)).append("-")
						.append(year).append(" "));
				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::" + date_pick1.getText().toString());

			} else if (month + 1 == 9 && day > 9) {
				date_pick1.setText(new StringBuilder().append(day).append("-").append("0" + (month + 1)).append("-")
						.append(year).append(" "));
				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::" + date_pick1.getText().toString());

			} else if (month + 1 > 9 && day == 9) {
				date_pick1.setText(new StringBuilder().append("0" + day).append("-").append(month + 1).append("-")
						.append(year).append(" "));
			} else {
				CommonMethods.prtMsg("HIIIIIIII");
				date_pick1.setText(new StringBuilder().append("0" + day).append("-").append("0" + (month + 1))
						.append("-").append(year).append(" "));
				CommonMethods.prtMsg("date format" + date_pick1.getText().toString());
				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::" + date_pick1.getText().toString());
			}
			CommonMethods.prtMsg("dateeeeeeeee check::::::::::" + date_pick1.getText().toString());
			// The text keeps the trailing space from formatting; the filters trim it before
			// putting it into a query.
			date_pick_value1 = date_pick1.getText().toString();
			bildata.clear();
			if (date_pick_value1 == null)

			{
				Toast.makeText(StockRouteTransferReport.this, "Please Select Date", Toast.LENGTH_LONG).show();
			} else {
				// While the to-date field still reads ToDate no range end has been picked, so the
				// single-day filter matches DATE exactly; once the to-date picker has written a
				// value the range filter is used instead.
				if (mToDatePicker.getText().toString().trim().equalsIgnoreCase("ToDate")
						&& date_pick_value1 != null) {
					// getColumn fills column_list with the distinct item names the filter loops
					// over. Clearing and calling it again afterwards reloads the list the item
					// dropdown adapter wraps, before notifyDataSetChanged refreshes the
					// suggestions.
					getColumn("ITEM_NAME");
					getDateFilter();
					column_list.clear();
					getColumn("ITEM_NAME");
					((ArrayAdapter<?>) item.getAdapter()).notifyDataSetChanged();
				} else if (!mToDatePicker.getText().toString().trim().equalsIgnoreCase("ToDate")
						&& date_pick_value1 != null) {
					getColumn("ITEM_NAME");
					getBetweenDateFilter(date_pick_value1.trim(), mToDatePicker.getText().toString().trim());
					column_list.clear();
					getColumn("ITEM_NAME");
					((ArrayAdapter<?>) item.getAdapter()).notifyDataSetChanged();
				}
				// An empty result keeps the top layout but hides the list, totals and print button
				// and shows the popup, overriding what the filter set; otherwise the rows are
				// sorted, renumbered and shown.
				if (bildata.size() == 0) {
					CommonMethods.prtMsg("calledddddddddddddddddddddd dateddddddddddddd");
					top_layout.setVisibility(View.VISIBLE);
					lv.setVisibility(View.GONE);
					bottom.setVisibility(View.GONE);
					bottom.setVisibility(View.GONE);
					out_standing_text.setVisibility(View.GONE);
					out_standing_text1.setVisibility(View.GONE);
					popup.setVisibility(View.VISIBLE);
					main.setVisibility(View.VISIBLE);
					prbutton.setVisibility(View.GONE);
				} else {
					CommonMethods.prtMsg("Calling Dateee:::::::::");
					top_layout.setVisibility(View.VISIBLE);
					main.setVisibility(View.VISIBLE);
					lv.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.VISIBLE);
					// Sorting comes before renumbering, so the S.No values follow the order
					// NameComparator1 gives rather than the order the filter added rows.
					Collections.sort(bildata, ReportPojo.NameComparator1);
					listItem = new ArrayList<ReportPojo>();
					popup.setVisibility(View.GONE);
					prbutton.setVisibility(View.VISIBLE);
					for (int i = 0; i < bildata.size(); i++) {
						ReportPojo list = new ReportPojo();
						list.setSno(String.valueOf(i + 1));
						list.setName(String.valueOf(bildata.get(i).getName()));
						list.setQuantity(String.valueOf(bildata.get(i).getQuantity()));
						// The ## pattern shows the price with no decimals, rounding half to even:
						// 12.6 shows as 13 and 12.5 as 12.
						DecimalFormat f = new DecimalFormat("##");
						double tot_net = Double.valueOf(bildata.get(i).getPrice());
						list.setPrice(f.format(tot_net));
						list.setShop(String.valueOf(bildata.get(i).getShop()));
						list.setDate(String.valueOf(bildata.get(i).getDate()));

						listItem.add(list);
					}
					// bildata is replaced rather than refilled, so the adapter built below and the
					// print routines both see the renumbered copy.
					bildata.clear();
					bildata = listItem;
					BillListAdapter adapter1 = new BillListAdapter(StockRouteTransferReport.this,
							R.layout.date_report_adapter, bildata);
					lv.setAdapter(adapter1);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);

				}

			}
			CommonMethods.prtMsg("picker1 date::::::::" + date_pick_value1);
		}
	};

	/**
	 * Handles the item-date picker: writes the pick into date_pick2 with the same padding rules as
	 * the from-date picker, then lists every item sold on that exact date or, if an item name is
	 * typed, that one item's sums for rows whose DATE contains the picked text.
	 */
	private OnDateSetListener mmDateSetListener = new OnDateSetListener() {
		public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
			CommonMethods.prtMsg("check::::::::::::");
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;
			CommonMethods.prtMsg("mmdate ::: >>>>>>>");
			if (month + 1 > 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick2.setText(new StringBuilder().append(day).append("-").append(month + 1).append("-").append(year)
						.append(" "));
			} else if (month + 1 > 9 && day < 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick2.setText(new StringBuilder().append("0" + day).append("-").append(month + 1).append("-")
						.append(year).append(" "));

			} else if (month + 1 < 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick2.setText(new StringBuilder().append(day).append("-").append("0" + (month + 1)).append("-")
						.append(year).append(" "));
				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::" + date_pick1.getText().toString());

			} else if (month + 1 == 9 && day > 9) {
				date_pick2.setText(new StringBuilder().append(day).append("-").append("0" + (month + 1)).append("-")
						.append(year).append(" "));
				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::" + date_pick1.getText().toString());

			} else if (month + 1 > 9 && day == 9) {
				date_pick2.setText(new StringBuilder().append("0" + day).append("-").append(month + 1).append("-")
						.append(year).append(" "));
			} else {
				CommonMethods.prtMsg("HIIIIIIII");
				date_pick2.setText(new StringBuilder().append("0" + day).append("-").append("0" + (month + 1))
						.append("-").append(year).append(" "));
				CommonMethods.prtMsg("date format" + date_pick1.getText().toString());
				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::" + date_pick1.getText().toString());
			}
			date_pick_value2 = date_pick2.getText().toString().trim();
			// With no item typed, getColumn reloads the item names and getNewSelectedItemDate
			// builds one row per item with sales on that date; it clears bildata itself.
			if (item.getText().toString().trim().length() == 0) {
				getColumn("ITEM_NAME");
				getNewSelectedItemDate();

			} else {
				bildata.clear();
				// getNewSelectedItemWithDate filters on the typed text but labels its row with
				// auto_text, the last dropdown pick.
				getNewSelectedItemWithDate(item.getText().toString().trim(), date_pick2.getText().toString().trim());
				CommonMethods.prtMsg("picker2 date::::::::" + date_pick_value2);

			}
			CommonMethods.prtMsg("list size ::::>>>>>>>>>>" + bildata.size());
			// No rows hides the list, totals and print button; unlike the from-date handler it
			// does not show the popup.
			if (bildata.size() == 0) {
				out_standing_text.setVisibility(View.GONE);
				out_standing_text1.setVisibility(View.GONE);
				top_layout.setVisibility(View.VISIBLE);
				lv.setVisibility(View.GONE);
				main.setVisibility(View.VISIBLE);
				bottom.setVisibility(View.GONE);
				popup.setVisibility(View.GONE);
				prbutton.setVisibility(View.GONE);
			} else {
				lv.setVisibility(View.VISIBLE);
				bottom.setVisibility(View.VISIBLE);
				prbutton.setVisibility(View.VISIBLE);

				// report_adapterview is the row layout used by the item views, while the from-date
				// views use date_report_adapter.
				BillListAdapter itm_adapter = new BillListAdapter(StockRouteTransferReport.this,
						R.layout.report_adapterview, bildata);
				lv.setAdapter(itm_adapter);
				ListViewWrap.setListViewHeightBasedOnChildren(lv);
			}

		}

	};
	/**
	 * The no-argument Handler binds to the thread that constructs the activity, the main thread,
	 * so the Toasts and preference writes in its callbacks run there.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_STATE_CHANGE:
				// arg1 carries the new connection state; only connected and connecting produce a
				// Toast, and connected also copies the device name to the static
				// Constant.mConnectedDeviceName.
				switch (msg.arg1) {
				case BluetoothChatService.STATE_CONNECTED:
					Toast.makeText(getApplicationContext(), " Connected to" + mConnectedDeviceName, Toast.LENGTH_SHORT)
							.show();
					Constant.mConnectedDeviceName = mConnectedDeviceName;
					break;
				case BluetoothChatService.STATE_CONNECTING:
					Toast.makeText(getApplicationContext(), " Connecting...", Toast.LENGTH_SHORT).show();
					break;
				}
				break;
			case MESSAGE_WRITE:
				try {
					// The echo of bytes just written is only logged; a failed cast or decode is
					// ignored.
					byte[] writeBuf = (byte[]) msg.obj;
					String writeMessage = new String(writeBuf);
					System.out.println("mywrite:" + writeMessage);
				} catch (Exception e) {

				}
				break;
			case MESSAGE_READ:

				byte[] readBuf = (byte[]) msg.obj;
				System.out.println("myresp" + readBuf);
				// arg1 is the number of bytes actually read, so only that prefix of the buffer is
				// decoded.
				String readMessage = new String(readBuf, 0, msg.arg1);
				System.out.println("myread:" + readMessage);
				Log.e("", "READ MESSEGE OUT :" + readMessage);
				// Replies shorter than five characters are dropped. A longer reply is trimmed and
				// stripped of BL=; exactly 0 is reported as no charge, anything else sets
				// ifbattery, and the resulting text is stored under Variables.PRINTERCHARGE either
				// way. BL=75 is stored as 75, while BL=0 alone has four characters and is dropped.
				if (readMessage.length() >= 5) {

					readMessage = readMessage.trim();
					readMessage = readMessage.replace("BL=", "");

					System.out.println("chargeinfo " + readMessage);
					Log.e("", "READ MESSEGE :" + readMessage);

					try {
						Integer.parseInt(readMessage);
					} catch (Exception e) {

					}
					if (readMessage.equals("Truncating Files...")) {
						System.out.println("truncs");
					}
					if (readMessage.equals("0")) {
						System.out.println("chargeinfo nocharge");
						Toast.makeText(getApplicationContext(), "No Charge in Printer ", Toast.LENGTH_SHORT).show();
					} else {
						System.out.println("chargeinfo charge yes");
						ifbattery = true;
						Toast.makeText(getApplicationContext(), "Cleared", 2000).show();
					}

					// commit writes the preference synchronously before the handler returns.
					SharedPreferences.Editor editor = my_Preferences.edit();
					editor.putString(Variables.PRINTERCHARGE, readMessage);
					editor.commit();
				}

				break;
			// The name arrives in the message Bundle under DEVICE_NAME; it is kept in
			// mConnectedDeviceName and copied to the static Constant.mConnectedDeviceName.
			case MESSAGE_DEVICE_NAME:

				// save the connected device's name
				mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
				Toast.makeText(getApplicationContext(), "Connected to " + mConnectedDeviceName, Toast.LENGTH_SHORT)
						.show();
				Constant.mConnectedDeviceName = mConnectedDeviceName;
				break;
			case MESSAGE_TOAST:
				// The text to show arrives in the Bundle under TOAST.
				Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST), Toast.LENGTH_SHORT).show();

				break;
			}
		}
	};

	/**
	 * Startup order matters: the layout is set, the employee and dates are loaded and stale rows
	 * deleted, and only then are views bound, sized and filled, because displayMetrix, getHeader
	 * and the listeners all dereference the fields that init assigns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the soft keyboard closed when the screen opens; the item field's touch listener
		// forces it open on demand.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		setContentView(R.layout.ecplbilling_reportlist);
		my_Preferences = getSharedPreferences("name", Context.MODE_PRIVATE);

		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
		try {

			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");

			// Without a Bluetooth adapter onCreate stops here, before init binds any view or sets
			// any listener; onStart then returns early as well because mBluetoothAdapter1 stays
			// null.
			if (mBluetoothAdapter1 == null) {

				Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();

				return;
			}
		} catch (Exception e) {

		}
		// The local height and width hide the fields of the same name; only BillingConstant
		// receives these values.
		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		db = new KeralaBillingdb(getApplicationContext());
		// queryDB puts the employee id and name into Constant, which the print routines use;
		// currentDate seeds the pickers' starting fields; prevoiusDate sets previous_days, which
		// both deletes below need.
		queryDB();
		currentDate();
		prevoiusDate();
		b_device = getApplication().getSharedPreferences("Surface", 0).getString("bill_device", "DefaultValue");
		CommonMethods.prtMsg("the bill_device in bill screen on create is" + b_device);
		// Both deletes match DATE with LIKE on the dd-MM-yyyy text of the one day thirty days
		// back, so rows from that day are removed and rows from earlier days do not match this
		// pattern.
		deleteOldCases(previous_days);
		deleteOldretailerdetails(previous_days);

		// init has to run before displayMetrix and getHeader, which size and fill the views it
		// looks up.
		init();
		displayMetrix();
		getHeader();
		// Hides the loading image; preloaderStart shows it again only while the printer choice is
		// prepared.
		preloaderStop();
		ListViewWrap.setListViewHeightBasedOnChildren(lv);

		// Installs the dropdown adapter over column_list, which getHeader has just reloaded with
		// item names when the title is Cheque.
		itemAdapter();
		ArrayAdapter<String> route_adapter = new ArrayAdapter<String>(StockRouteTransferReport.this,
				R.layout.dropdown, R.id.textAutoComplete1, route_list);
		// Threshold 1 makes the route dropdown suggest after one typed character.
		route.setThreshold(1);
		route.setAdapter(route_adapter);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				startActivity(new Intent(StockRouteTransferReport.this, BillingReport.class));
				finish();
			}
		});
		// The print button stays disabled until startpreLoader has shown the printer dialog, so
		// repeated taps do not queue several dialogs.
		prbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prbutton.setEnabled(false);
				preloaderStart();
			}
		});

		mToDatePicker.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(TO_DATE_DIALOG_ID);
			}
		});
		date_pick1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);

			}
		});
		date_pick2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonMethods.prtMsg("date btnnnnnn");
				showDialog(DATE_DIALOG_ID2);
			}
		});
		// Rebuilds the single-day table for the last from-date pick. bildata is cleared first
		// because getDateFilter only appends; the rows are not sorted or renumbered here, unlike
		// in the from-date listener.
		date_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				CommonMethods.prtMsg("date btnnnnnn11111");
				bildata.clear();
				if (date_pick_value1 == null)

				{
					Toast.makeText(StockRouteTransferReport.this, "Please Select Date", Toast.LENGTH_LONG).show();
				} else {

					getColumn("ITEM_NAME");

					BillListAdapter adapter1 = new BillListAdapter(StockRouteTransferReport.this,
							R.layout.date_report_adapter, getDateFilter());

					lv.setAdapter(adapter1);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				}

			}

		});

		// The keyboard is forced up and the dropdown opened, and returning false lets the field
		// handle the touch as usual. Nulls are removed because getColumn copies NULL ITEM_NAME
		// cells into column_list, which the dropdown shows.
		item.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(item, InputMethodManager.SHOW_FORCED);
				column_list.removeAll(Collections.singleton(null));
				CommonMethods.prtMsg("Lissssssssssss  " + column_list);
				item.setEnabled(true);
				item.setFocusableInTouchMode(true);
				item.showDropDown();
				return false;
			}

		});
		// Selecting an item first appends an all-dates summary row from getSelectedItem. If
		// date_pick2 still reads Date, every raw row of that item is appended after it; if a date
		// was picked, getNewSelectedItemWithDate clears bildata, so only its single dated row
		// remains.
		item.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				item.setEnabled(true);
				auto_text = item.getText().toString();
				bildata.clear();
				CommonMethods.prtMsg("auto_text:::::::::: " + auto_text);
				getSelectedItem(auto_text);

				if (date_pick2.getText().toString().equalsIgnoreCase("Date")) {
					CommonMethods.prtMsg("called");
					// sqlEscapeString wraps the name in single quotes and doubles any quote inside
					// it, so a name containing an apostrophe still forms a valid SQL literal.
					String query = "select * from report where  ITEM_NAME = " + DatabaseUtils.sqlEscapeString(auto_text);
					getNewSelectedItem(query);
				} else {
					CommonMethods.prtMsg("called dateeee");
					getNewSelectedItemWithDate(auto_text, date_pick2.getText().toString().trim());
				}
				if (bildata.size() == 0) {
					out_standing_text.setVisibility(View.GONE);
					out_standing_text1.setVisibility(View.GONE);
					top_layout.setVisibility(View.VISIBLE);
					lv.setVisibility(View.GONE);
					main.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.GONE);
					popup.setVisibility(View.GONE);
				} else {
					lv.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.VISIBLE);
					BillListAdapter itm_adapter = new BillListAdapter(StockRouteTransferReport.this,
							R.layout.report_adapterview, bildata);
					lv.setAdapter(itm_adapter);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				}

			}

		});
		item.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});

	}

	/**
	 * Sums quantity and price of one item over rows whose DATE contains the given text, using
	 * bound arguments, and leaves at most one row in bildata. For matching rows with quantities 2
	 * and 3.5 and prices 40 and 70 the row shows 5.50 and 110.00, and the same two numbers become
	 * the totals.
	 */
	protected ArrayList<ReportPojo> getNewSelectedItemWithDate(String item, String date) {
		METHOD_TYPE2 = "item2";
		bildata.clear();
		int k = 0;
		try {
			CommonMethods.prtMsg("list sizeeeeeee::::::;" + column_list.size());

			String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = ? and DATE LIKE ?";

			CommonMethods.prtMsg("totquantity is:::::" + query1);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = ? and DATE LIKE ?";

			CommonMethods.prtMsg("totprice is:::::" + queryPrice);
			// The % wildcards turn the date into a substring match, so any DATE text that contains
			// it counts.
			String[] args = new String[]{item, "%" + date + "%"};

			// querySum gives 0 when nothing matches, because SUM then yields NULL and parsing it
			// fails inside querySum, so a zero quantity means no row. Each of the three querySum
			// calls here reopens and closes db.
			if (querySum(query1, args) != 0) {
				k = k + 1;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(String.valueOf(auto_text));
				r.setQuantity(String.format("%.2f", Double.valueOf(querySum(query1, args))));
				r.setPrice(String.format("%.2f", Double.valueOf(querySum(queryPrice, args))));
				r.setDate(String.valueOf(date));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());

				bildata.add(r);
			}

			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
				price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
				total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));

			}
			totPrice_text2.setText("Total Price  ");
			totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
			totalrow.setText(String.format("%.2f", Double.valueOf(total_tax)));

			CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());

		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
		}

		return bildata;
	}

	/**
	 * Appends one row per raw report row that qry returns, without clearing bildata, then
	 * recomputes the totals over everything in bildata, including rows added before this call.
	 */
	protected void getNewSelectedItem(String qry) {
		METHOD_TYPE2 = "item2";
		int k = 0;
		CommonMethods.prtMsg("queryy :::::::: " + qry);
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {

				while (c.moveToNext()) {

					// Reading columns 0 to 14 needs the report table to have at least 15 columns;
					// otherwise getString throws and the catch below ends the loop.
					CommonMethods.prtMsg("price::::::::::::::123123123" + c.getString(0) + "  " + c.getString(1) + "  "
							+ c.getString(2) + "  " + c.getString(3) + "  " + c.getString(4) + "  " + c.getString(5)
							+ "  " + c.getString(6) + "  " + c.getString(7) + "  " + c.getString(8) + "  "
							+ c.getString(9) + "  " + c.getString(10) + "  " + c.getString(11) + "  " + c.getString(12)
							+ "  " + c.getString(13) + "  " + c.getString(14));
					k = k + 1;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k));
					r.setName(String.valueOf(auto_text));
					// Columns are taken by position, 8 as quantity, 9 as price and 12 as date, so
					// this depends on the column order that select * returns for report.
					r.setQuantity(String.format("%.2f", Double.valueOf(c.getString(8))));
					r.setPrice(String.format("%.2f", Double.valueOf(c.getString(9))));
					r.setDate(String.valueOf(c.getString(12)));
					CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::" + "123123123" + r.getDate());

					bildata.add(r);

				}
			}

		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		// Totals are computed after the finally block, so they cover whatever rows were added
		// before any exception.
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));

		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
		totalrow.setText(String.format("%.2f", Double.valueOf(total_tax)));

	}

	/**
	 * Rebuilds the item dropdown: nulls are removed, return_column_list is merged in, and a
	 * HashSet pass removes duplicates while leaving the order unspecified, so suggestions are not
	 * sorted.
	 */
	private void itemAdapter() {
		for (int i = 0; i < column_list.size(); i++) {
			String name = column_list.get(i);
			CommonMethods.prtMsg("query is:::r::" + name);
			if (name == null) {
				column_list.remove(i);
			}

		}
		column_list.addAll(return_column_list);

		HashSet hs = new HashSet();
		hs.addAll(column_list);
		column_list.clear();
		column_list.addAll(hs);

		// removeAll clears every null still present, including any merged in from
		// return_column_list.
		column_list.removeAll(Collections.singleton(null));

		ArrayAdapter<String> item_adapter = new ArrayAdapter<String>(StockRouteTransferReport.this, R.layout.dropdown,
				R.id.textAutoComplete1, column_list);
		item.setThreshold(0);
		item.setAdapter(item_adapter);
	}

	/**
	 * Per-item summary for the from-date text on route_text: each item in column_list with a
	 * nonzero quantity sum gets a row whose price is the average unit price and whose shop field
	 * holds the summed price. Quantity 4 with price sum 50 gives price 12.5 and shop 50.0, and the
	 * totals add quantities and shop values.
	 */
	protected ArrayList<ReportPojo> getRouteDateFilter() {
		CommonMethods.prtMsg("1111111111111");
		int k = 0;
		for (int j = 0; j < column_list.size(); j++) {

			String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + column_list.get(j)
					+ "' AND DATE LIKE '%" + date_pick_value1 + "%' AND ROUTE ='" + route_text + "'";

			CommonMethods.prtMsg("totquantity is:::::" + query);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + column_list.get(j)
					+ "' AND DATE LIKE '%" + date_pick_value1 + "%' AND ROUTE ='" + route_text + "'";
			String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = '" + column_list.get(j) + "' AND DATE LIKE '%"
					+ date_pick_value1 + "%' AND ROUTE ='" + route_text + "'";

			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			// A zero sum skips the item; qryQty also returns 0 when no row matches, and it is run
			// again below for the row and the division.
			if (qryQty(query) != 0) {
				k = k + 1;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(column_list.get(j));

				r.setQuantity(String.valueOf(qryQty(query)));
				DecimalFormat f = new DecimalFormat("#.##");
				// Dividing by the nonzero quantity gives the average unit price; #.## keeps at
				// most two decimals and drops trailing zeros, so 50 over 3 shows 16.67.
				double total_price = qryPrice(queryPrice) / Double.valueOf(qryQty(query));
				r.setPrice(String.valueOf(f.format(total_price)));

				r.setShop(String.valueOf(qryPrice(queryPrice)));
				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());

				bildata.add(r);
			} else {
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());
			}

		}
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getShop()));

		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
		DecimalFormat f = new DecimalFormat("##");
		// The ## pattern rounds the grand total to a whole number, so 110.4 shows 110.
		totalrow.setText(String.valueOf(f.format(total_tax)));

		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}

	/**
	 * Per-item summary for the exact from-date text. Unlike the route version, price holds the
	 * summed price and shop the average unit price, so quantity 4 with price sum 50 gives price
	 * 50.0 and shop 12.5. It appends without clearing, so callers clear bildata first.
	 */
	protected ArrayList<ReportPojo> getDateFilter() {
		CommonMethods.prtMsg("222222222222222jkl");
		int k = 0;
		for (int j = 0; j < column_list.size(); j++) {

			String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + column_list.get(j) + "' AND DATE = '"
					+ date_pick_value1.trim() + "'";

			CommonMethods.prtMsg("totquantity is:::::" + query);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + column_list.get(j)
					+ "' AND DATE ='" + date_pick_value1.trim() + "'";
			String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = '" + column_list.get(j) + "' AND DATE = '"
					+ date_pick_value1.trim() + "'";

			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if (qryQty(query) != 0) {
				k = k + 1;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(column_list.get(j));

				r.setQuantity(String.valueOf(qryQty(query)));
				r.setPrice(String.valueOf(qryPrice(queryPrice)));
				DecimalFormat f = new DecimalFormat("#.##");
				double total_price = qryPrice(queryPrice) / Double.valueOf(qryQty(query));
				r.setShop(String.valueOf(f.format(total_price)));
				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());

				bildata.add(r);
			} else {
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());
			}

		}
		// With no rows the whole report area, top_layout and main included, is hidden and only the
		// popup stays visible.
		if (bildata.size() == 0) {
			top_layout.setVisibility(View.GONE);
			lv.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.GONE);
			popup.setVisibility(View.VISIBLE);
			main.setVisibility(View.GONE);
		}
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));

		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
		DecimalFormat f = new DecimalFormat("##");
		totalrow.setText(String.valueOf(f.format(total_tax)));

		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}

	/**
	 * Same row shape and totals as getDateFilter, but an item's rows are those whose DATE lies
	 * BETWEEN the two trimmed picker texts.
	 */
	protected ArrayList<ReportPojo> getBetweenDateFilter(String mFromDateText, String mToDateText) {
		CommonMethods.prtMsg("222222222222222vbf");
		int k = 0;
		for (int j = 0; j < column_list.size(); j++) {

			String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + column_list.get(j) + "' AND DATE BETWEEN '"
					+ mFromDateText.trim() + "' AND '" + mToDateText.trim() + "'";

			CommonMethods.prtMsg("totquantity is:::::" + query);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + column_list.get(j)
					+ "' AND DATE BETWEEN '" + mFromDateText.trim() + "' AND '" + mToDateText.trim() + "'";
			String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = '" + column_list.get(j) + "' AND DATE BETWEEN '"
					+ mFromDateText.trim() + "' AND '" + mToDateText.trim() + "'";

			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if (qryQty(query) != 0) {
				k = k + 1;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(column_list.get(j));

				r.setQuantity(String.valueOf(qryQty(query)));
				r.setPrice(String.valueOf(qryPrice(queryPrice)));
				DecimalFormat f = new DecimalFormat("#.##");
				double total_price = qryPrice(queryPrice) / Double.valueOf(qryQty(query));
				r.setShop(String.valueOf(f.format(total_price)));
				// The shown date is the DATE of the last matching row that qrydate reads, so a
				// range covering several days labels the row with just one of them.
				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());

				bildata.add(r);
			} else {
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());
			}

		}
		if (bildata.size() == 0) {
			top_layout.setVisibility(View.GONE);
			lv.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.GONE);
			popup.setVisibility(View.VISIBLE);
			main.setVisibility(View.GONE);
		}
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));

		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
		DecimalFormat f = new DecimalFormat("##");
		totalrow.setText(String.valueOf(f.format(total_tax)));

		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}

	/**
	 * Returns the DATE of the last row the query yields, or null when there is none; a NULL cell
	 * becomes the text null through String.valueOf.
	 */
	private String qrydate(String dateqry) {
		String a = null;
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(dateqry, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {

				while (c.moveToNext()) {

					CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
					a = String.valueOf(c.getString(0));

				}
			}
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return a;
	}

	/******
	 * Return list get after click Retailer name*************
	 **/
	protected ArrayList<ReportPojo> getRouteFilteredCashData(String str) {
		// Lists the retailer rows for one dealer on route_text. Columns are read by position, 2 as
		// name, 4 as dealer, 8 as cash, 6 as total and 5 as credit, so the result depends on the
		// retailer table's column order; the totals are left untouched.
		METHOD_TYPE2 = "CashSale";
		int k = 0;
		bildata.clear();
		String query = "select *  from  retailer WHERE DEALER_NAME  = ? AND ROUTE = ?";
		CommonMethods.prtMsg("query::::: in :getRouteFilteredCashData:" + query);
		try {
			Cursor c = null;
			c = db.open().getDatabaseObj().rawQuery(query, new String[]{str, route_text});
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					k = k + 1;
					CommonMethods
							.prtMsg("qty::::::::::getRouteFilteredCashData::::" + c.getString(0) + "   " + c.getString(2));
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					r.setCash_amt(c.getString(8));
					r.setTotal_price(c.getString(6));
					r.setCredit_amt(c.getString(5));
					bildata.add(r);
				}
			}
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
		}
		return bildata;
	}

	/******
	 * Return list get after click Retailer name*************
	 **/
	protected ArrayList<ReportPojo> getFilteredCashData(String str) {
		// Same as getRouteFilteredCashData without the route condition; both clear bildata, number
		// rows from 1 and leave the total fields as they were.
		METHOD_TYPE2 = "CashSale";
		int k = 0;
		bildata.clear();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::" + str);
		String query = "select *  from  retailer WHERE DEALER_NAME  = ?";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::" + query);
		try {
			Cursor c = null;
			c = db.open().getDatabaseObj().rawQuery(query, new String[]{str});
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					k = k + 1;
					CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k));

					r.setName(c.getString(2));

					r.setDealer(c.getString(4));
					r.setCash_amt(c.getString(8));
					r.setTotal_price(c.getString(6));
					r.setCredit_amt(c.getString(5));
					bildata.add(r);
				}
			}
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
		}
		return bildata;
	}

	/**
	 * Builds one summary row for a dealer name. passretailerid is reset before getQuery sets it to
	 * the RETAILER_ID of the last matching retailer row, so an id from an earlier call is never
	 * reused; with no match it keeps the reset value.
	 */
	protected ArrayList<ReportPojo> getRetailerData(String str) {
		METHOD_TYPE2 = "Retailer2";
		int k = 0;
		passretailerid = "";
		// Calling getQuery method because of passing retailerid as argument
		getQuery(str);
		String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '" + passretailerid + "'";

		CommonMethods.prtMsg("totquantity is:::::" + query1);
		String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '" + passretailerid + "'";
		String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '" + passretailerid + "'";

		String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '" + passretailerid + "'";

		String querysale = "select  SALE_TYPE  from retailer where RETAILER_ID = '" + passretailerid + "'";
		// Only a nonzero quantity sum yields a row; its sale type comes from the last SALE_TYPE
		// row, its totals from the report sums and its outstanding amount from the sum of
		// CREDIT_AMT in retailer for the same id.
		if (qryQty(query1) != 0) {
			k = k + 1;
			ReportPojo r = new ReportPojo();
			// S.No is fixed at 1 because this call adds at most one row.
			r.setSno(String.valueOf(1));
			r.setDealer(String.valueOf(str));
			r.setSale_type(String.valueOf(qryretailer(querysale)));

			r.setTotal_item_quantity(String.valueOf(qryQty(query1)));
			r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
			r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));
			r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
			CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());

			bildata.add(r);
			CommonMethods.prtMsg("list size is ::::::" + bildata.size());
		}

		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_item_quantity()));
			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));

		}
		totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
		totPrice_text2.setText("Total Price");
		totalrow.setText(String.format("%.2f", Double.valueOf(total_tax)));
		return bildata;
	}

	/**
	 * Summary row for the dealer in auto_text on route str. qryRatailerName repeats the id lookup
	 * for every query string built below; if nothing matches it returns null, and each query then
	 * compares RETAILER_ID with the text null.
	 */
	protected ArrayList<ReportPojo> getSelectedRetailerRouteData(String str) {
		METHOD_TYPE2 = "Retailer2";
		int k = 0;
		CommonMethods.prtMsg("1133333331111");

		String query = "select   RETAILER_ID   from retailer where ROUTE =  '" + str + "' AND DEALER_NAME = '" + auto_text + "'";
		CommonMethods.prtMsg("query is:::::" + query);
		String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '" + qryRatailerName(query) + "'";

		CommonMethods.prtMsg("totquantity is:::::" + query1);
		String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '" + qryRatailerName(query) + "'";
		String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '" + qryRatailerName(query) + "'";

		String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '" + qryRatailerName(query)
				+ "'";
		String querysale = "select  SALE_TYPE  from retailer where RETAILER_ID = '" + qryRatailerName(query) + "'";

		if (qryQty(query1) != 0) {
			k = k + 1;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(k));
			r.setDealer(String.valueOf(auto_text));
			r.setSale_type(String.valueOf(qryretailer(querysale)));

			r.setTotal_item_quantity(String.valueOf(qryQty(query1)));
			r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
			r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));
			r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));

			CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());

			bildata.add(r);
			CommonMethods.prtMsg("list size is ::::::" + bildata.size());
		}

		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_item_quantity()));
			// Here the grand total adds net amounts, which is why the label switches to Net Amt.
			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getNet_amt()));

		}
		totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
		totPrice_text2.setText("Net Amt");
		totalrow.setText(String.format("%.2f", Double.valueOf(total_tax)));
		return bildata;
	}

	/**
	 * For each dealer in retailer_list on route str, adds a summary row when its quantity sum is
	 * nonzero; k counts only added rows, so S.No stays consecutive when dealers are skipped.
	 */
	protected ArrayList<ReportPojo> getRetailerRouteData(String str) {
		METHOD_TYPE2 = "Retailer2";
		int k = 0;

		for (int i = 0; i < retailer_list.size(); i++) {
			String query = "select   RETAILER_ID   from retailer where ROUTE =  '" + str + "' AND DEALER_NAME = '"
					+ retailer_list.get(i) + "'";
			CommonMethods.prtMsg("query is:::::" + query);
			String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '" + qryRatailerName(query) + "'";

			CommonMethods.prtMsg("totquantity is:::::" + query1);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '" + qryRatailerName(query) + "'";
			String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '" + qryRatailerName(query)
					+ "'";

			String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '" + qryRatailerName(query)
					+ "'";
			String querysale = "select  SALE_TYPE  from retailer where RETAILER_ID = '" + qryRatailerName(query) + "'";
			if (qryQty(query1) != 0) {
				k = k + 1;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setDealer(String.valueOf(retailer_list.get(i)));
				r.setSale_type(String.valueOf(qryretailer(querysale)));

				r.setTotal_item_quantity(String.valueOf(qryQty(query1)));
				r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
				r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));
				r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
				CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());

				bildata.add(r);
				CommonMethods.prtMsg("list size is ::::::" + bildata.size());
			}

		}

		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_item_quantity()));
			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getNet_amt()));

		}
		totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
		totPrice_text2.setText("Net Amt");
		totalrow.setText(String.format("%.2f", Double.valueOf(total_tax)));

		return bildata;

	}

	/**
	 * Deletes retailer rows whose DATE contains str through rawQuery. The statement runs only when
	 * the cursor is first read, which the getCount call does, so that call is what actually
	 * removes the rows.
	 */
	private boolean deleteOldretailerdetails(String str) {

		String deleteQuery = "DELETE FROM retailer WHERE  DATE  LIKE  '%" + str + "%'";
		Cursor c = null;
		try {
			Log.d("Delete Query: ", deleteQuery);
			CommonMethods.prtMsg("delete:;;;;;;;;;;;" + deleteQuery);
			c = db.open().getDatabaseObj().rawQuery(deleteQuery, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}

		}
		// Returns true even when the delete threw, since the catch above swallows it.
		return true;
	}

	/**
	 * Computes the day thirty days before today as dd-MM-yyyy into previous_days; Calendar.add
	 * carries into the month and year as needed, so the result holds across month and year ends.
	 */
	private void prevoiusDate() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -30);
		CommonMethods.prtMsg("date => " + c.getTime());
		DateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String previous = df1.format(c.getTime());
		CommonMethods.prtMsg("delete date => " + previous);

		previous_days = df1.format(c.getTime());
	}

	/* delete old case database */

	public boolean deleteOldCases(String str) {

		// Same pattern as deleteOldretailerdetails for the report table; getCount is what executes
		// the DELETE.
		String deleteQuery = "DELETE FROM report WHERE  DATE  LIKE  '%" + str + "%'";
		Cursor c = null;
		try {
			Log.d("Delete Query: ", deleteQuery);
			CommonMethods.prtMsg("delete:;;;;;;;;;;;" + deleteQuery);
			c = db.open().getDatabaseObj().rawQuery(deleteQuery, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}

		}
		return true;
	}

	/**
	 * Replaces column_list with the distinct first-column values of q, such as the item names of
	 * one retailer; because the list is cleared first, an empty result leaves it empty.
	 */
	public ArrayList<String> qryName(String q) {
		column_list.clear();
		Cursor c = null;
		HashSet hs = new HashSet();
		try {
			c = db.open().getDatabaseObj().rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					column_list.add(c.getString(0));
					CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
				}
				hs.addAll(column_list);
				column_list.clear();
				column_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;" + column_list.size());

				for (int i = 0; i < column_list.size(); i++) {
					CommonMethods.prtMsg("query is:::::" + column_list.get(i));
				}

			}
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return column_list;
	}

	/**
	 * All-dates summary for one item, matched on the itemalone column with a bound argument,
	 * appended without clearing. Price is the average unit price and total_price the summed price,
	 * so quantity 4 with price sum 50 shows 4.00, 12.50 and 50.0.
	 */
	private ArrayList<ReportPojo> getSelectedItem(String str) {
		METHOD_TYPE2 = "item2";
		int k = 0;
		CommonMethods.prtMsg("list sizeeeeeee::::::;" + column_list.size());

		String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE itemalone = ?";
		CommonMethods.prtMsg("totquantity is:::::" + query1);

		String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE itemalone = ?";
		CommonMethods.prtMsg("totprice is:::::" + queryPrice);
		String[] args = new String[]{str};

		// querySum runs up to four times for this one row, each call reopening and closing db.
		if (querySum(query1, args) != 0) {
			k = k + 1;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(k));
			r.setName(String.valueOf(auto_text));
			r.setQuantity(String.format("%.2f", Double.valueOf(querySum(query1, args))));
			r.setPrice(String.format("%.2f", Double.valueOf((querySum(queryPrice, args) / Double.valueOf(querySum(query1, args))))));
			r.setTotal_price(String.valueOf(querySum(queryPrice, args)));
			CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
			CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());

			bildata.add(r);

		}

		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));

		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
		totalrow.setText(String.format("%.2f", Double.valueOf(total_tax)));

		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}

	/**
	 * Filters the current bildata by the from-date text into a new list and leaves bildata
	 * untouched. A row passes when the trimmed date_pick_value1 contains its DATE; the totals sum
	 * the shop field of the rows kept.
	 */
	protected ArrayList<ReportPojo> getPickerDate() {
		int k = 0;

		CommonMethods.prtMsg("The bill list size is ::::::" + bildata.size());
		ArrayList<ReportPojo> list = new ArrayList<ReportPojo>();

		int s = bildata.size();
		for (int i = 0; i < s; i++) {

			CommonMethods.prtMsg("HIIIII ::::::" + i);
			CommonMethods.prtMsg("The date in list is :::::::" + bildata.get(i).getDate() + " And date picker date is ::::"
					+ date_pick_value1);
			if (date_pick_value1.trim().contains(bildata.get(i).getDate().trim())) {
				CommonMethods.prtMsg("Calling else condition::::::::::::::::::::");

				CommonMethods.prtMsg("The bill list size is after else cndn ::::::" + bildata.size());
				k = k + 1;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setDate(bildata.get(i).getDate());
				r.setName(bildata.get(i).getName());
				r.setQuantity(bildata.get(i).getQuantity());
				r.setShop(bildata.get(i).getShop());
				r.setPrice(bildata.get(i).getPrice());

				list.add(r);
			} else {
				CommonMethods.prtMsg("HIII SUCCESSS");
				CommonMethods.prtMsg("The bill list size is after remove ::::::" + bildata.size());
			}

		}
		// An empty result hides the report area and shows only the popup; a nonempty one leaves
		// visibility as it was.
		if (list.size() == 0) {
			top_layout.setVisibility(View.GONE);
			lv.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.GONE);
			popup.setVisibility(View.VISIBLE);
			main.setVisibility(View.GONE);
		}
		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < list.size(); i++) {
			price_value = price_value + Double.parseDouble(String.valueOf(list.get(i).getQuantity()));
			total_tax = total_tax + Double.parseDouble(String.valueOf(list.get(i).getShop()));

		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
		totalrow.setText(String.format("%.2f", Double.valueOf(total_tax)));

		CommonMethods.prtMsg("HIIIII ::::::loop exit and return list size isv :::::::::" + list.size());
		return list;

	}

	/************** Sizes the views relative to the screen **********************/
	private void displayMetrix() {
		// Sizes widgets as percentages of the screen; on a 720 by 1280 display the print button
		// becomes 252 by 76 pixels, since integer division truncates 1280 times 6 over 100 from
		// 76.8 to 76.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;

		LinearLayout.LayoutParams popup_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popup_params.width = width;
		popup_params.height = height * 6 / 100;
		popup_params.topMargin = height * 15 / 100;
		popup_params.gravity = Gravity.CENTER;

		popup_text.setLayoutParams(popup_params);

		LinearLayout.LayoutParams btn_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		btn_params.width = width * 35 / 100;
		btn_params.height = height * 6 / 100;
		btn_params.topMargin = height * 5 / 100;
		btn_params.bottomMargin = width * 2 / 100;
		btn_params.gravity = Gravity.CENTER;

		prbutton.setLayoutParams(btn_params);

		LinearLayout.LayoutParams distanceViewLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		distanceViewLayout.width = width * 39 / 100;
		distanceViewLayout.height = height * 8 / 100;
		distanceViewLayout.leftMargin = width * 2 / 100;
		distanceViewLayout.topMargin = height * 2 / 100;
		// The same LayoutParams object is set on both views, so a later change to it applies to
		// both.
		sub_head_text.setLayoutParams(distanceViewLayout);
		route_name.setLayoutParams(distanceViewLayout);

		LinearLayout.LayoutParams auto_complete_text = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		auto_complete_text.width = width * 50 / 100;
		auto_complete_text.height = height * 8 / 100;
		auto_complete_text.topMargin = height * 3 / 100;
		auto_complete_text.leftMargin = width * 3 / 100;
		auto_complete_text.bottomMargin = height * 2 / 100;
		dealer.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);

		auto_complete_text.gravity = Gravity.CENTER;
		// dealer, cash, item and route share one LayoutParams object, giving them identical size
		// and margins.
		dealer.setLayoutParams(auto_complete_text);
		dealer.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		dealer.setPadding(10, 0, 0, 0);

		cash.setLayoutParams(auto_complete_text);
		cash.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		cash.setPadding(10, 0, 0, 0);

		item.setLayoutParams(auto_complete_text);
		item.setPadding(10, 0, 0, 0);
		item.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
		route.setLayoutParams(auto_complete_text);
		route.setPadding(10, 0, 0, 0);
		route.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);

		LinearLayout.LayoutParams date_img = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		date_img.width = width * 8 / 100;
		date_img.height = height * 8 / 100;
		date_img.leftMargin = width * 5 / 100;
		date_img.topMargin = height * 2 / 100;

		date_btn.setLayoutParams(date_img);

		LinearLayout.LayoutParams ok_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ok_params.width = width * 20 / 100;
		ok_params.height = height * 6 / 100;
		ok_params.topMargin = height * 2 / 100;
		ok.setLayoutParams(ok_params);

		LinearLayout.LayoutParams out_amount_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		out_amount_params.width = width * 6 / 100;
		out_amount_params.height = height * 5 / 100;
		out_amount_params.leftMargin = width * 35 / 100;
		out_amount_params.topMargin = height * 1 / 100;

		out_standing_text.setLayoutParams(out_amount_params);

		LinearLayout.LayoutParams out_amount_params1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		out_amount_params1.width = width * 48 / 100;
		out_amount_params1.height = height * 7 / 100;
		out_amount_params1.topMargin = height * 1 / 100;

		out_standing_text1.setLayoutParams(out_amount_params1);

		LinearLayout.LayoutParams top_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		top_layoutParams.width = width;
		top_layoutParams.height = height * 10 / 100;
		top_layoutParams.gravity = Gravity.CENTER;
		top_layout.setLayoutParams(top_layoutParams);

		LinearLayout.LayoutParams main_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		main_layoutParams.width = width;
		main_layoutParams.height = height * 10 / 100;
		main_layoutParams.topMargin = height * 2 / 100;
		main.setLayoutParams(main_layoutParams);

		LinearLayout.LayoutParams date_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		date_layoutParams.width = width * 30 / 100;
		date_layoutParams.height = height * 8 / 100;
		date_layoutParams.topMargin = height * 2 / 100;
		date_layoutParams.leftMargin = width * 3 / 100;

		date_pick2.setLayoutParams(date_layoutParams);
		mToDatePicker.setLayoutParams(date_layoutParams);

		LinearLayout.LayoutParams date1_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		date1_layoutParams.width = width * 30 / 100;
		date1_layoutParams.height = height * 8 / 100;
		date1_layoutParams.topMargin = height * 2 / 100;
		date1_layoutParams.leftMargin = width * 17 / 100;

		date_pick1.setLayoutParams(date1_layoutParams);

		LinearLayout.LayoutParams price_layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		price_layoutParams.topMargin = height * 5 / 100;
		price_layoutParams.bottomMargin = height * 3 / 100;
		price_layoutParams.leftMargin = width * 2 / 100;
		price_layoutParams.width = width * 20 / 100;
		price_layoutParams.height = height * 6 / 100;
		price_layoutParams.gravity = Gravity.CENTER;
		totalrow.setLayoutParams(price_layoutParams);
		totalPrice.setLayoutParams(price_layoutParams);

		LinearLayout.LayoutParams price_layoutParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		price_layoutParams1.topMargin = height * 5 / 100;
		price_layoutParams1.bottomMargin = height * 3 / 100;
		price_layoutParams1.width = width * 18 / 100;
		price_layoutParams1.height = height * 6 / 100;
		price_layoutParams1.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams price_layout_textParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		price_layout_textParams.topMargin = height * 6 / 100;
		price_layout_textParams.leftMargin = width * 2 / 100;
		price_layout_textParams.height = height * 6 / 100;
		price_layout_textParams.width = width * 20 / 100;
		price_layout_textParams.bottomMargin = height * 3 / 100;
		price_layout_textParams.gravity = Gravity.CENTER;

		price_text1.setLayoutParams(price_layout_textParams);
		totPrice_text2.setLayoutParams(price_layout_textParams);

		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams.width = width * 9 / 100;
		buttonParams.height = height * 7 / 100;
		buttonParams.leftMargin = width * 1 / 100;

		LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams1.width = width * 15 / 100;
		buttonParams1.height = height * 10 / 100;

		LinearLayout.LayoutParams buttonParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams3.width = width * 22 / 100;
		buttonParams3.height = height * 10 / 100;
		buttonParams3.leftMargin = width * 5 / 100;

		LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams2.width = width * 21 / 100;
		buttonParams2.height = height * 10 / 100;
		buttonParams2.leftMargin = width * 1 / 100;

		LinearLayout.LayoutParams listview_Params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		listview_Params.width = width;
		listview_Params.height = height * 60 / 100;
		lv.setLayoutParams(listview_Params);

		LinearLayout.LayoutParams osa_layout_text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		osa_layout_text.topMargin = 5;
		osa_layout_text.height = height * 7 / 100;
		osa_layout_text.width = width;
		osa_layout_text.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams row_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		row_layout.width = width * 30 / 100;
		row_layout.height = height * 8 / 100;
		row_layout.topMargin = 2;

		LinearLayout.LayoutParams cancelDateParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		cancelDateParams.topMargin = height * 3 / 100;
		cancelDateParams.bottomMargin = height * 2 / 100;
		cancelDateParams.width = width * 40 / 100;
		cancelDateParams.height = height * 6 / 100;
		cancelDateParams.gravity = Gravity.CENTER;
		cancelBillDatePicker.setLayoutParams(price_layoutParams);
		cancelBillDatePicker.setGravity(Gravity.CENTER);
		// Text size steps down by 2 for each 100-pixel band of width: 600 or wider gives 22, a
		// 540-pixel width gives 20, and anything under 300 gives 14.
		if (width >= 600) {
			popup_text.setTextSize(22);
			ok.setTextSize(22);
			prbutton.setTextSize(22);

		} else if (width < 600 && width >= 500) {
			popup_text.setTextSize(20);
			ok.setTextSize(20);
			prbutton.setTextSize(20);

		} else if (width < 500 && width >= 400) {
			popup_text.setTextSize(18);
			ok.setTextSize(18);
			prbutton.setTextSize(18);

		} else if (width < 400 && width >= 300) {
			popup_text.setTextSize(16);
			ok.setTextSize(16);
			prbutton.setTextSize(16);

		} else {
			popup_text.setTextSize(14);
			ok.setTextSize(14);
			prbutton.setTextSize(14);

		}

	}

	/**
	 * Sets today_date and date_value to today as dd-MM-yyyy and seeds year, month and day, which
	 * the pickers open on; month is zero-based like Calendar.MONTH.
	 */
	private void currentDate() {
		Calendar c = Calendar.getInstance();
		CommonMethods.prtMsg("Current time => " + c.getTime());

		DateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate1 = df1.format(c.getTime());
		CommonMethods.prtMsg("Current time =>1   " + formattedDate1);
		today_date = formattedDate1;
		date_value = df1.format(c.getTime());

		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		CommonMethods.prtMsg("year  " + year + "month  " + month + "day  " + day);
	}

	/**
	 * For each date in date_list and each item in column_list adds a row for route_text when the
	 * quantity sum is nonzero, so rows are grouped by date. Price is the average unit price and
	 * shop the summed price; bildata is not cleared first.
	 */
	protected ArrayList<ReportPojo> getRouteDate() {
		METHOD_TYPE1 = "DATE";
		METHOD_TYPE2 = "";
		int k = 0;
		for (int i = 0; i < date_list.size(); i++) {
			CommonMethods.prtMsg("The date in list is :::::::::" + date_list.get(i));
			for (int j = 0; j < column_list.size(); j++) {
				String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + column_list.get(j) + "' AND DATE = '"
						+ date_list.get(i) + "'" + " AND ROUTE = '" + route_text + "'";
				CommonMethods.prtMsg("totquantity is:::::" + query);
				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + column_list.get(j) + "' AND DATE = '"
						+ date_list.get(i) + "'" + " AND ROUTE = '" + route_text + "'";

				CommonMethods.prtMsg("totprice is query:::::" + queryPrice);
				CommonMethods.prtMsg("query is query:::::" + query);
				if (qryQty(query) != 0) {
					k = k + 1;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k));
					r.setName(column_list.get(j));

					r.setQuantity(String.valueOf(qryQty(query)));
					DecimalFormat f = new DecimalFormat("#.##");
					double total_price = qryPrice(queryPrice) / Double.valueOf(qryQty(query));
					r.setPrice(String.valueOf(f.format(total_price)));

					r.setShop(String.valueOf(qryPrice(queryPrice)));
					r.setDate(String.valueOf(date_list.get(i)));
					CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::" + r.getShop());

					bildata.add(r);
				}

			}

			CommonMethods.prtMsg(":Calling if condition::::::;;;;;;");
		}

		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getShop()));

		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
		totalrow.setText(String.format("%.2f", Double.valueOf(total_tax)));

		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}

	/**
	 * Replaces bildata with a new list and adds a row for each date and item pair with a nonzero
	 * quantity, so two dates and three items give up to six rows. Price is the average unit price
	 * and shop the summed price, and the totals add quantity and shop.
	 */
	protected ArrayList<ReportPojo> getDate() {
		bildata = new ArrayList<ReportPojo>();
		METHOD_TYPE1 = "DATE";
		METHOD_TYPE2 = "";
		int k = 0;
		for (int i = 0; i < date_list.size(); i++) {
			CommonMethods.prtMsg("The date in list is :::::::::" + date_list.get(i));
			for (int j = 0; j < column_list.size(); j++) {
				String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + column_list.get(j) + "' AND DATE = '"
						+ date_list.get(i) + "'";
				CommonMethods.prtMsg("totquantity is:::::" + query);
				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + column_list.get(j) + "' AND DATE = '"
						+ date_list.get(i) + "'";

				CommonMethods.prtMsg("totprice is query:::::" + queryPrice);
				CommonMethods.prtMsg("query is query:::::" + query);
				if (qryQty(query) != 0) {
					k = k + 1;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(k));
					r.setName(column_list.get(j));

					r.setQuantity(String.valueOf(qryQty(query)));
					DecimalFormat f = new DecimalFormat("#.##");
					double total_price = qryPrice(queryPrice) / Double.valueOf(qryQty(query));
					r.setPrice(String.valueOf(f.format(total_price)));

					r.setShop(String.valueOf(qryPrice(queryPrice)));
					r.setDate(String.valueOf(date_list.get(i)));
					CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::" + r.getShop());

					bildata.add(r);
				}

			}

			CommonMethods.prtMsg(":Calling if condition::::::;;;;;;");
		}

		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getShop()));

		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
		DecimalFormat f = new DecimalFormat("##");
		totalrow.setText(String.valueOf(f.format(total_tax)));

		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}

	/**************** Date picker***************************************************************/
	@Override
	protected Dialog onCreateDialog(int id) {
		// Activity-managed dialogs are created once per id and reused by later showDialog calls,
		// so each picker starts on the year, month and day held when it was first opened.
		switch (id) {
		case DATE_DIALOG_ID:
			cur = 0;

			return new DatePickerDialog(this, mDateSetListener, year, month, day);

		case DATE_DIALOG_ID2:
			cur = 0;

			return new DatePickerDialog(this, mmDateSetListener, year, month, day);

		case TO_DATE_DIALOG_ID:
			cur = 0;

			return new DatePickerDialog(this, new OnDateSetListener() {
				public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
					// %02d pads day and month, so day 5 with month index 2 gives 05 and 03 before
					// the year; unlike the other two pickers no trailing space is added.
					mToDatePicker.setText(String.format("%02d-%02d-%d", dayOfMonth, monthOfYear + 1, yearSelected));
				}
			}, year, month, day);

		}
		return null;
	}

	/**
	 * Reads the title from the intent and shows it; only for the Cheque title does it configure
	 * the columns and build the per-date, per-item table, and for any other title the views keep
	 * their layout defaults.
	 */
	private void getHeader() {
		head = getIntent().getStringExtra(header);
		CommonMethods.prtMsg("header::::::" + head);
		header_text.setText(head);
		if (head.equalsIgnoreCase("Cheque")) {
			mCancelledBillText.setVisibility(View.GONE);
			date_pick2.setVisibility(View.VISIBLE);
			cancelBillDatePicker.setVisibility(View.GONE);
			item.setVisibility(View.VISIBLE);
			dealer.setVisibility(View.GONE);
			osa_text.setVisibility(View.GONE);
			popup.setVisibility(View.GONE);
			cash.setVisibility(View.GONE);

			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			date_text.setVisibility(View.VISIBLE);
			sub_head_text.setText(head + " Name");
			sub_head_text.setVisibility(View.GONE);
			date_pick1.setVisibility(View.GONE);
			mToDatePicker.setVisibility(View.GONE);
			amtpaid_text.setVisibility(View.GONE);
			price_text.setVisibility(View.GONE);
			retailer_text.setVisibility(View.GONE);
			mRetailerView.setVisibility(View.GONE);
			billno_text.setVisibility(View.GONE);
			bottom.setVisibility(View.VISIBLE);
			mBillNumbView.setVisibility(View.GONE);
			mPriceView.setVisibility(View.GONE);
			prbutton.setVisibility(View.VISIBLE);
			bildata.clear();
			date_text.setWidth(BillingConstant.screenWidth * 30 / 100);
			date_text.setHeight(BillingConstant.screenHeight * 8 / 100);
			item_text.setWidth(BillingConstant.screenWidth * 20 / 100);
			item_text.setHeight(BillingConstant.screenHeight * 8 / 100);
			qty_text.setWidth(BillingConstant.screenWidth * 15 / 100);
			qty_text.setHeight(BillingConstant.screenHeight * 8 / 100);
			s_no_text.setWidth(BillingConstant.screenWidth * 15 / 100);
			s_no_text.setHeight(BillingConstant.screenHeight * 8 / 100);
			total_text.setWidth(BillingConstant.screenWidth * 20 / 100);
			total_text.setHeight(BillingConstant.screenHeight * 8 / 100);

			// On first entry date_list is still empty, so getDate only installs an empty bildata
			// and zero totals; queryDateNewReport then loads the dates and item names and builds
			// the real rows.
			getDate();
			date_list.clear();
			column_list.clear();

			queryDateNewReport();
			// Both lists are cleared after the build and column_list is reloaded by getColumn, so
			// the item dropdown installed next by itemAdapter offers every item name.
			date_list.clear();
			column_list.clear();

			getColumn("ITEM_NAME");

			// Rows are sorted, renumbered from 1 and reformatted to two decimals;
			// queryDateNewReport stores quantity 4 as 4.0, shown here as 4.00, and keeps the
			// summed price in price.
			if (bildata.size() != 0 && bildata != null && !bildata.isEmpty()) {
				Collections.sort(bildata, ReportPojo.NameComparator1);
				listItem = new ArrayList<ReportPojo>();
				for (int i = 0; i < bildata.size(); i++) {
					ReportPojo list = new ReportPojo();
					list.setSno(String.valueOf(i + 1));
					list.setName(String.valueOf(bildata.get(i).getName()));
					list.setQuantity(String.format("%.2f", Double.valueOf(bildata.get(i).getQuantity().toString())));
					double tot_net = Double.valueOf(bildata.get(i).getPrice());
					list.setPrice(String.format("%.2f", tot_net));
					list.setShop(String.valueOf(bildata.get(i).getShop()));
					list.setDate(String.valueOf(bildata.get(i).getDate()));

					listItem.add(list);
				}
				bildata.clear();
				bildata = listItem;
				BillListAdapter adapter2 = new BillListAdapter(StockRouteTransferReport.this,
						R.layout.report_adapterview, bildata);
				lv.setAdapter(adapter2);
			} else {
				// With no rows, everything except the popup is hidden, including the
				// cancelled-bill date picker.
				top_layout.setVisibility(View.GONE);
				lv.setVisibility(View.GONE);
				bottom.setVisibility(View.GONE);
				out_standing_text.setVisibility(View.GONE);
				out_standing_text1.setVisibility(View.GONE);
				prbutton.setVisibility(View.GONE);
				cancelBillDatePicker.setVisibility(View.GONE);
				popup.setVisibility(View.GONE);
				main.setVisibility(View.GONE);
				popup.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Like getDateFilter but for the item-date text in date_pick_value2; it clears bildata first
	 * and leaves visibility to the listener that called it.
	 */
	protected ArrayList<ReportPojo> getNewSelectedItemDate() {
		bildata.clear();
		int k = 0;
		for (int j = 0; j < column_list.size(); j++) {
			String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + column_list.get(j) + "' AND DATE = '"
					+ date_pick_value2.trim() + "'";

			CommonMethods.prtMsg("totquantity is:::::" + query);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + column_list.get(j)
					+ "' AND DATE ='" + date_pick_value2.trim() + "'";
			String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = '" + column_list.get(j) + "' AND DATE = '"
					+ date_pick_value2.trim() + "'";
			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if (qryQty(query) != 0) {

				k = k + 1;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(column_list.get(j));

				r.setQuantity(String.valueOf(qryQty(query)));
				r.setPrice(String.valueOf(qryPrice(queryPrice)));
				DecimalFormat f = new DecimalFormat("#.##");
				double total_price = qryPrice(queryPrice) / Double.valueOf(qryQty(query));
				r.setShop(String.valueOf(f.format(total_price)));
				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());

				bildata.add(r);
			} else {
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());
			}

		}

		price_value = 0;
		total_tax = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));

		}
		totPrice_text2.setText("Total Price  ");
		totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
		DecimalFormat f = new DecimalFormat("##");
		totalrow.setText(String.valueOf(f.format(total_tax)));
		return bildata;
	}

	/******
	 * Returns the first column of the last row of the query, or null *************
	 **/
	public String qryRatailerName(String q) {
		// Each call reopens db, runs q and closes db again, so a caller that puts the result into
		// several query strings repeats the lookup each time.
		String a = null;
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					CommonMethods.prtMsg("item::::::::::::::" + c.getString(0));
					a = String.valueOf(c.getString(0));
				}
			}
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return a;
	}

	/******
	 * Query execute while selected particular entity. i.e DealerName*************
	 **/
	public void getQuery(String args) {

		// Sets passretailerid to the RETAILER_ID of the last retailer row whose DEALER_NAME equals
		// args; with several matches only the last is kept, and with none the field stays as the
		// caller left it.
		Cursor c = null;
		String query = "select   RETAILER_ID   from retailer WHERE DEALER_NAME  = ?";

		CommonMethods.prtMsg("query is:::getQuery::" + query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query, new String[]{args});
			CommonMethods.prtMsg("The selected elist activity count is ::::getQuery::" + c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("item:::::::::getQuery:::::" + c.getString(0));
					passretailerid = String.valueOf(c.getString(0));

					CommonMethods.prtMsg("item:::::::::getQuery::passretailerid:::" + passretailerid);
				}
			}
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
	}

	/*****
	 * Return the Item name from table and stored to list for Items drop down*****
	 **/
	private ArrayList<String> getColumn(String str) {
		// Appends the str column of every report row to column_list, then deduplicates the whole
		// list through a HashSet, so repeated calls do not grow it but its order is unspecified.
		// NULL cells become null entries. str is pasted into the SQL text, so it has to be a
		// column name.
		CommonMethods.prtMsg("Calling getColmn");
		HashSet hs = new HashSet();
		Cursor c = null;
		String query = "select " + str + "  from report";
		CommonMethods.prtMsg("query is:::::" + query);
		try {

			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					column_list.add(c.getString(0));
					CommonMethods.prtMsg("selected data::::::::::" + column_list.size());
				}
				hs.addAll(column_list);
				column_list.clear();
				column_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;" + column_list.size());

			}
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return column_list;
	}

	/******
	 * Return the sum of quantity from table. While a arguemnt is give. ********
	 **/
	public double qryQty(String q) {
		// Keeps the value of the last row. SUM over no matching rows yields one row holding NULL;
		// Double.valueOf then throws, the catch swallows it and 0 is returned, which the builders
		// treat as no sales.
		double a = 0;
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
					a = Double.valueOf(c.getString(0));
				}
			}
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return a;
	}

	/******
	 * Return the sum from a query with bound arguments ********
	 **/
	private double querySum(String q, String[] args) {
		// Same last-row rule as qryQty but with bound arguments; a NULL sum makes parseDouble
		// throw inside the try, so the result is 0.
		double a = 0;
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(q, args);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					a = Double.parseDouble(c.getString(0));
				}
			}
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return a;
	}

	/******
	 * Return the sum of price from table. While a argument is give*********
	 **/
	public double qryPrice(String q) {
		// Same rules as qryQty; a real price sum of 0 and a missing sum both come back as 0.
		double a = 0;
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
					a = Double.parseDouble(c.getString(0));
				}
			}
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return a;

	}

	/*********
	 * Builds the per-date item report from the items of the bills (report) in one transaction
	 *************/

	public void queryDateNewReport() {
		// Builds the per-date, per-item table over one writable connection inside a transaction
		// instead of reopening db per query. It loads distinct item names and dates, then adds a
		// row for each pair with a nonzero quantity sum: quantity 4 and price sum 50 give quantity
		// 4.0, price 50.0 and shop 12.5, the average unit price.
		bildata = new ArrayList<ReportPojo>();
		METHOD_TYPE1 = "DATE";
		METHOD_TYPE2 = "";

		new KeralaBillingdb(getApplicationContext());
		KeralaBillingdb.Mydatabase mydata = KeralaBillingdb.mydata;
		SQLiteDatabase s = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext()).getWritableDatabase();
		s.beginTransaction();

		Cursor c = null;
		try {

			Cursor c1 = null;
			Cursor c2 = null;
			Cursor c3 = null;
			// A HashSet removes duplicate names before the nested loop, so each date and item pair
			// is summed once.
			HashSet hs = new HashSet();
			try {
				String query = "SELECT ITEM_NAME from report";
				c = s.rawQuery(query, null);
				CommonMethods.prtMsg("Dataaaa TABLE_STOCKTRANSFER_REPORT ccc  " + c.getCount());
				if (c.getCount() > 0) {

					while (c.moveToNext()) {
						column_list.add(c.getString(0));
					}
					CommonMethods.prtMsg("Dataaaa TABLE_STOCKTRANSFER_REPORT " + column_list.size());

					hs.addAll(column_list);
					column_list.clear();
					column_list.addAll(hs);
				}
			} catch (Exception e) {
			} finally {
				if (c != null) {
					c.close();
				}
			}

			HashSet hs1 = new HashSet();
			String query1 = "select DATE  from report";
			try {
				c1 = s.rawQuery(query1, null);
				if (c1.getCount() > 0) {

					while (c1.moveToNext()) {
						date_list.add(c1.getString(0));
					}
					CommonMethods.prtMsg("Dataaaa TABLE_REPORT " + date_list.size());
					hs1.addAll(date_list);
					date_list.clear();
					date_list.addAll(hs1);
				}
			} catch (Exception e) {
			} finally {
				c1.close();
			}
			int k = 0;

			// Outer loop over dates and inner over items, so rows are grouped by date in the
			// HashSet's unspecified order; k counts only the rows added.
			for (int i = 0; i < date_list.size(); i++) {
				CommonMethods.prtMsg("query ::::::: " + date_list.get(i));
				for (int j = 0; j < column_list.size(); j++) {
					String query2 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + column_list.get(j) + "' AND DATE = '"
							+ date_list.get(i) + "'";
					String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + column_list.get(j)
							+ "' AND DATE = '" + date_list.get(i) + "'";

					CommonMethods.prtMsg("price    Querrrrryyy " + queryPrice);
					double a = 0;
					try {
						c2 = s.rawQuery(query2, null);
						if (c2.getCount() > 0) {
							while (c2.moveToNext()) {
								a = Double.valueOf(c2.getString(0));
							}
						}
					} catch (Exception e) {
					} finally {
						c2.close();
					}
					// A zero quantity sum, including the 0 left when a NULL sum fails to parse,
					// skips the price query for that pair.
					if (a != 0) {
						k = k + 1;
						ReportPojo r = new ReportPojo();
						r.setSno(String.valueOf(k));
						r.setName(column_list.get(j));
						r.setQuantity(String.valueOf(a));

						double b = 0;
						try {
							c3 = s.rawQuery(queryPrice, null);
							if (c3.getCount() > 0) {
								while (c3.moveToNext()) {
									b = Double.parseDouble(c3.getString(0));
								}
							}
						} catch (Exception e) {
						} finally {
							c3.close();
						}
						r.setPrice(String.valueOf(b));

						// The average unit price is the price sum over the nonzero quantity; 50
						// over 4 stores 12.5.
						r.setShop(String.valueOf(Double.valueOf(b / Double.valueOf(a))));
						r.setDate(String.valueOf(date_list.get(i)));

						bildata.add(r);
					}

				}
			}

			// total_tax adds the summed prices here, and ## rounds the shown grand total to a
			// whole number.
			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
				price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
				total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));

			}

			totPrice_text2.setText("Total Price  ");
			totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
			DecimalFormat f = new DecimalFormat("##");
			totalrow.setText(String.valueOf(f.format(total_tax)));
		} catch (SQLException e) {
			CommonMethods.prtMsg("Dataaaa eeee 000 " + e.toString());
		} catch (IllegalStateException e) {
			CommonMethods.prtMsg("Dataaaa eeee 1111 " + e.toString());
		}
		CommonMethods.prtMsg("bill data is :::::" + bildata.size());
		// The transaction only wraps reads; it is marked successful and ended after either catch,
		// and the connection is then closed.
		s.setTransactionSuccessful();
		s.endTransaction();
		s.close();
	}

	/*********
	 * Builds the per-item report from the report table in one transaction
	 *************/

	public void queryItemNewReport() {
		// Per-item totals over all dates inside a transaction on its own connection. Quantity 4
		// with price sum 50 gives price 12.5 and total_price 50.0; S.No is the item's index plus
		// 1, so the numbering skips items with no sales.
		new KeralaBillingdb(getApplicationContext());
		KeralaBillingdb.Mydatabase mydata = KeralaBillingdb.mydata;
		SQLiteDatabase s = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext()).getWritableDatabase();
		s.beginTransaction();
		try {

			column_list.clear();
			HashSet hs = new HashSet();
			String query = "SELECT ITEM_NAME from report";
			Cursor c = s.rawQuery(query, null);
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					column_list.add(c.getString(0));
				}

				hs.addAll(column_list);
				column_list.clear();
				column_list.addAll(hs);
			}
			bildata.clear();
			for (int i = 0; i < column_list.size(); i++) {
				// Names come from ITEM_NAME but are matched against itemalone, so an item only
				// sums when both columns hold the same text.
				query = "SELECT SUM(QUANTITY)  FROM report WHERE itemalone = '" + column_list.get(i) + "'";
				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE itemalone = '" + column_list.get(i) + "'";
				double a = 0;

				try {
					Cursor c1 = s.rawQuery(query, null);
					if (c1.getCount() > 0) {
						while (c1.moveToNext()) {
							a = Double.valueOf(c1.getString(0));
						}
					}
				} catch (Exception e) {
				}

				if (a != 0) {

					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(i + 1));
					r.setName(column_list.get(i));
					// qryQty repeats the quantity query through db rather than reusing a, and
					// returns the same sum.
					r.setQuantity(String.valueOf(qryQty(query)));

					double b = 0;

					try {
						Cursor c2 = s.rawQuery(queryPrice, null);
						if (c2.getCount() > 0) {
							while (c2.moveToNext()) {
								b = Double.parseDouble(c2.getString(0));
							}
						}
					} catch (Exception e) {
					}

					r.setPrice(String.valueOf(Double.valueOf(b / Double.valueOf(a))));
					r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
					bildata.add(r);
				}
			}

			price_value = 0;
			total_tax = 0;
			for (int i = 0; i < bildata.size(); i++) {
				price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

				total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));

			}
			totPrice_text2.setText("Total Price ");
			totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
			totalrow.setText(String.format("%.2f", Double.valueOf(total_tax)));

		} catch (SQLException e) {
		} catch (IllegalStateException e) {
		}
		s.setTransactionSuccessful();
		s.endTransaction();
		s.close();

	}

	/*******
	 * Return List get after click any retailer name*************
	 **/
	protected ArrayList<ReportPojo> getRouteData(String str) {
		// Item breakdown for one dealer: the RETAILER_ID for DEALER_NAME str is looked up, qryName
		// loads that retailer's distinct item names, sorted alphabetically, and each item gets a
		// row with quantity, price, CREDIT as outstanding and TOTAL_PRICE as net. Unlike the
		// summary builders, an item with quantity 0 still gets a row.
		METHOD_TYPE2 = "Retailer2";
		String query = "select   RETAILER_ID   from retailer where DEALER_NAME =  '" + str + "'";
		CommonMethods.prtMsg("query is:::::" + query);
		// qryRatailerName returns the last matching id, or null, which becomes the text null
		// inside this query.
		String query2 = "SELECT ITEM_NAME  FROM report WHERE RETAILER_ID = '" + qryRatailerName(query) + "'";
		qryName(query2);
		Collections.sort(column_list);
		for (int i = 0; i < column_list.size(); i++) {

			String query4 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + column_list.get(i)
					+ "'AND RETAILER_ID = '" + qryRatailerName(query) + "'";
			String queryout_amt = "select SUM(CREDIT) from report WHERE ITEM_NAME = '" + column_list.get(i)
					+ "'AND RETAILER_ID = '" + qryRatailerName(query) + "'";
			CommonMethods.prtMsg("credit amt" + queryout_amt);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + column_list.get(i)
					+ "' AND RETAILER_ID = '" + qryRatailerName(query) + "'";
			String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE ITEM_NAME = '" + column_list.get(i)
					+ "' AND RETAILER_ID = '" + qryRatailerName(query) + "'";

			CommonMethods.prtMsg("totprice is:::::" + queryPrice);
			CommonMethods.prtMsg("quantity:::::::::totprice is:::::" + query4);
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(i + 1));
			r.setName(String.valueOf(column_list.get(i)));
			r.setDealer(String.valueOf(str));
			r.setQuantity(String.valueOf(qryQty(query4)));
			DecimalFormat f = new DecimalFormat("#.##");
			// The shown price is the summed price with at most two decimals while total_price
			// keeps the raw double text, so a sum of 50 shows 50 and total_price holds 50.0.
			r.setPrice(String.valueOf(f.format(qryPrice(queryPrice))));
			r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
			r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
			r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));
			bildata.add(r);
			CommonMethods.prtMsg("query is:::::" + bildata.size());
		}

		price_value = 0;
		total_tax = 0;
		total_osa = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

			// The grand total adds net amounts and the outstanding line sums CREDIT; two items
			// with credit 10 and 15.5 show OutStandingAmt : 25.50.
			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getNet_amt()));
			total_osa = total_osa + Double.parseDouble(String.valueOf(bildata.get(i).getOut_amt()));

		}

		totPrice_text2.setText("Net Amt");
		totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
		totalrow.setText(String.format("%.2f", Double.valueOf(total_tax)));
		out_standing_text1.setText("OutStandingAmt : " + String.format("%.2f", Double.valueOf(total_osa)));
		return bildata;

	}

	/*** Return table after particular dealer name is clicked ****/
	protected ArrayList<ReportPojo> getData(String str) {
		// Same item breakdown as getRouteData, but the retailer id is looked up once through
		// getQuery into passretailerid, and the grand total adds summed prices instead of net
		// amounts.
		METHOD_TYPE2 = "Retailer2";

		passretailerid = "";
		// Calling getQuery method because of passing retailerid as argument
		getQuery(str);

		String query2 = "SELECT ITEM_NAME  FROM report WHERE RETAILER_ID = '" + passretailerid + "'";
		qryName(query2);
		Collections.sort(column_list);
		for (int i = 0; i < column_list.size(); i++) {

			String query4 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + column_list.get(i)
					+ "'AND RETAILER_ID = '" + passretailerid + "'";
			String queryout_amt = "select SUM(CREDIT) from report WHERE ITEM_NAME = '" + column_list.get(i)
					+ "'AND RETAILER_ID = '" + passretailerid + "'";
			CommonMethods.prtMsg("credit amt" + queryout_amt);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + column_list.get(i)
					+ "' AND RETAILER_ID = '" + passretailerid + "'";
			String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE ITEM_NAME = '" + column_list.get(i)
					+ "' AND RETAILER_ID = '" + passretailerid + "'";

			CommonMethods.prtMsg("totprice is:::::" + queryPrice);
			CommonMethods.prtMsg("quantity:::::::::totprice is:::::" + query4);
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(i + 1));
			r.setName(String.valueOf(column_list.get(i)));
			r.setDealer(String.valueOf(str));
			r.setQuantity(String.valueOf(qryQty(query4)));
			DecimalFormat f = new DecimalFormat("#.##");
			r.setPrice(String.valueOf(f.format(qryPrice(queryPrice))));
			r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
			r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
			r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));
			bildata.add(r);
			CommonMethods.prtMsg("query is:::::" + bildata.size());
		}

		price_value = 0;
		total_tax = 0;
		total_osa = 0;
		for (int i = 0; i < bildata.size(); i++) {
			price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

			total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));
			total_osa = total_osa + Double.parseDouble(String.valueOf(bildata.get(i).getOut_amt()));

		}

		totPrice_text2.setText("Total Price");
		totalPrice.setText(String.format("%.2f", Double.valueOf(price_value)));
		totalrow.setText(String.format("%.2f", Double.valueOf(total_tax)));
		out_standing_text1.setText("OutStandingAmt : " + String.format("%.2f", Double.valueOf(total_osa)));
		return bildata;

	}

	/**************** Mapping the ids with java *************************************/
	private void init() {
		// Binds every view field, so it runs before any method that touches them; the preloader
		// image's background becomes the animation that preloaderStart and preloaderStop drive.
		lv = (ListView) findViewById(R.id.list_one);
		dealer = (InstantAutoComplete) findViewById(R.id.dealer_name);
		cash = (InstantAutoComplete) findViewById(R.id.daily_date);
		item = (AutoCompleteTextView) findViewById(R.id.item_name);
		header_text = (TextView) findViewById(R.id.shop_header);
		sub_head_text = (TextView) findViewById(R.id.sub_name);
		date_pick1 = (TextView) findViewById(R.id.datepicker1);
		mToDatePicker = (TextView) findViewById(R.id.to_date_picker);
		date_pick2 = (TextView) findViewById(R.id.datepicker3);
		cancelBillDatePicker = (TextView) findViewById(R.id.datepicker_cancelbill);
		date_btn = (Button) findViewById(R.id.datepicker_btn);
		ok = (Button) findViewById(R.id.button1);
		prbutton = (Button) findViewById(R.id.buttonprt);
		totalPrice = (TextView) findViewById(R.id.text_price);
		totalrow = (TextView) findViewById(R.id.text_totalrow);
		bottom = (LinearLayout) findViewById(R.id.bottom_layout);
		price_text1 = (TextView) findViewById(R.id.report_textView1);
		totPrice_text2 = (TextView) findViewById(R.id.report_textView2);
		date_textview = (TextView) findViewById(R.id.date_txt);
		top_layout = (LinearLayout) findViewById(R.id.report_top_layout);
		out_standing_text = (TextView) findViewById(R.id.out_amount_txtview);
		out_standing_text1 = (TextView) findViewById(R.id.out_amount_txtview1);
		main = (LinearLayout) findViewById(R.id.main_layout);
		popup = (LinearLayout) findViewById(R.id.pop_up_layout);
		s_no_text = (TextView) findViewById(R.id.txt8);
		item_text = (TextView) findViewById(R.id.txt7);
		qty_text = (TextView) findViewById(R.id.txt6);
		amtpaid_text = (TextView) findViewById(R.id.txt5);
		price_text = (TextView) findViewById(R.id.txt4);
		retailer_text = (TextView) findViewById(R.id.txt3);
		total_text = (TextView) findViewById(R.id.txt2);
		date_text = (TextView) findViewById(R.id.txt1);
		osa_text = (TextView) findViewById(R.id.txt10);
		billno_text = (TextView) findViewById(R.id.txt11);
		popup_text = (TextView) findViewById(R.id.text_popup);
		mCancelledBillText = (TextView) findViewById(R.id.cancelbilltext);
		mRetailerView = findViewById(R.id.viewretailer);
		mItemView = findViewById(R.id.viewitem);
		mQtyView = findViewById(R.id.viewqty);
		mPriceView = findViewById(R.id.viewprice);
		mTotalPriceView = findViewById(R.id.viewtotalprice);
		mDateView = findViewById(R.id.viewdate);
		mAmtPaidView = findViewById(R.id.viewamtpaid);
		mOutStandingView = findViewById(R.id.viewosa);
		mBillNumbView = findViewById(R.id.viewbillno);
		mcancelbillView = findViewById(R.id.viewbillcancel);
		ime_perloader = (ImageView) findViewById(R.id.sale_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);

		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
		route_lay = (LinearLayout) findViewById(R.id.routelayout);
		route = (InstantAutoComplete) findViewById(R.id.route_name);
		route_name = (TextView) findViewById(R.id.subroute_name);

	}

	/**
	 * Returns the first column of the last row as text, or null when no row comes back;
	 * getRetailerData and the route builders use it for SALE_TYPE.
	 */
	public String qryretailer(String q) {
		String a = null;
		try {
			Cursor c = null;
			c = db.open().getDatabaseObj().rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
					a = String.valueOf(c.getString(0));
				}
			}
		} catch (Exception e) {

		}
		return a;
	}

	/**
	 * Back goes to BillingReport and finishes this screen, just as the OK button does.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(StockRouteTransferReport.this, BillingReport.class));
		finish();
	}

	/**
	 * Posting the runnable to the image's queue lets the click handler return first; the dialog is
	 * then built on the main thread.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}

	/**
	 * Shows the printer type choice. Dot Matrix sends a line feed and the narrow layout; Thermal
	 * reads inchsize and uses the narrow layout for a Two Inch setting, otherwise the wide one
	 * from sendData. The loading image stops and the button is re-enabled as soon as the dialog is
	 * shown, not after printing.
	 */
	class startpreLoader implements Runnable {
		@Override

		public void run() {
			circleAnimation.start();
			final CharSequence[] items = {"Dot Matrix", "Thermal"};

			AlertDialog.Builder builder = new AlertDialog.Builder(StockRouteTransferReport.this);
			builder.setTitle("Select the Printer");
			builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int item) {
					CharSequence printer = items[item];
					mSelectedPrinter = printer.toString();
					// The == test holds because the picked entry is the same interned literal
					// object it is compared with, and String.toString returns the string itself.
					if (mSelectedPrinter == "Dot Matrix") {
						try {
							byte[] cmd1 = new byte[]{0x0A};
							// The single 0x0A byte is a line feed sent ahead of the text.
							mChatService.write(cmd1);
							dotMatrixSendData();
						} catch (IOException e) {
							e.printStackTrace();
						}

					} else {

						inch = pref.getString("inchsize", "");
						CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
						// The thermal branch cancels the dialog before printing;
						// levelDialog.dismiss below closes it for the dot matrix branch.
						dialog.cancel();
						BillingCommonMethods.prtMsg("find BT:::::::::::::::::::");

						try {
							// contains already covers the equals case, so any inchsize text
							// containing Two Inch selects the narrow layout.
							if (inch.equals("Two Inch") || inch.contains("Two Inch")) {
								CommonMethods.prtMsg("checkprinter is:::::if:::::::::" + inch);
								CommonMethods.prtMsg("old printer format is printed,. 2 inch" + inch);
								byte[] cmd = new byte[]{0x0A};
								mChatService.write(cmd);
								dotMatrixSendData();
							} else {

								CommonMethods.prtMsg("checkprinter is::::::::else::::::" + inch);
								CommonMethods.prtMsg("new printer format is printed,. 3 inch" + inch);
								sendData();
							}
						} catch (IOException e) {
							e.printStackTrace();

						}
					}
					levelDialog.dismiss();
				}
			});
			levelDialog = builder.create();
			levelDialog.show();
			preloaderStop();
			prbutton.setEnabled(true);

		}
	}

	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);

	}

	/**
	 * Sends the table in the wide layout, chosen by title: Date and Cheque print name, quantity,
	 * price and date with quantity and price totals; Item prints the same rows without totals; any
	 * other title prints dealer, total and bill number with a price total. Each addData call is a
	 * separate write to the printer link.
	 */
	void sendData() throws IOException {
		try {
			String retailer_name = "Retailer";
			String amtpaid_txt = "Cancel Bill";
			// The header cells on screen are relabelled as a side effect, since their text is read
			// back to build the print header.
			s_no_text.setText("S.No");
			String s_no = s_no_text.getText().toString();

			item_text.setText("Name");
			String item = item_text.getText().toString();
			qty_text.setText("Qty");
			String qty = qty_text.getText().toString();

			total_text.setText("Price");
			String total = total_text.getText().toString();

			String hd;
			// Any title other than Date, Item or Cheque gets the retailer header.
			if (!head.equalsIgnoreCase("Date") && !head.equalsIgnoreCase("Item") && !head.equalsIgnoreCase("Cheque")) {
				hd =
						"\n   "
								+ s_no
								+ "    "
								+ retailer_name
								+ "    "
								+ total
								+ "    "
								+ amtpaid_txt;
			} else {
				hd = "\n   " + s_no + "     " + item + "     " + qty + "     " + total + "   Date";
			}
			String walk = "Emp Name:" + Constant.Emp_Name;
			String footy = "\n           Powered by Bluefield Systems";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + walk);
			String blankdata1 = "                                ";
			String blank = "\n                  " + Constant.Emp_Name;
			String dash = "\n------------------------------------------------";
			CommonMethods.prtMsg("test headerrrrrrr  " + head);
			String data = dash + blankdata1 + blank + dash + hd + dash;
			addData(data);
			if (head.equalsIgnoreCase("Date") || head.equalsIgnoreCase("Cheque")) {
				double tot_qty = 0;

				for (int i = 0; i < bildata.size(); i++) {
					// %-3s left-aligns and pads to three characters without cutting longer text,
					// so row 1 becomes 1 and two spaces, and a name longer than 15 characters
					// pushes the later columns right.
					sno_st = String.format("%-3s", i + 1);
					CommonMethods.prtMsg("sno::::::::" + i + 1);

					name_st = String.format("%-15s", bildata.get(i).getName());
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s", bildata.get(i).getQuantity());
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					CommonMethods.prtMsg("/qty ::::::::" + qty_st);
					prz_st = String.format("%-5s", bildata.get(i).getPrice());
					CommonMethods.prtMsg("/prz ::::::::" + prz_st);

					date_st = String.format("%-5s", bildata.get(i).getDate());

					// Double.valueOf ignores the padding spaces, so a price padded from 50 to five
					// characters still prints as 50.00.
					s = "\n " + sno_st
							+ "   " + name_st + "\n            " + qty_st + "     " + String.format("%.2f", Double.valueOf(prz_st))
							+ "       " + date_st;

					CommonMethods.prtMsg("/s::::::::" + s);

					// tot_qty sums the raw quantities, while the price total is copied from the
					// totalrow text the last builder wrote.
					tot_qty = tot_qty + Double.valueOf(bildata.get(i).getQuantity().toString());
					addData(s);
				}
				addData(dash);
				addData("\n Total Qty                   " + tot_qty);
				addData("\n Total Price                 " + totalrow.getText().toString());
			} else if (head.equalsIgnoreCase("Item")) {

				for (int i = 0; i < bildata.size(); i++) {
					sno_st = String.format("%-3s", i + 1);
					CommonMethods.prtMsg("sno::::::::" + i + 1);

					name_st = String.format("%-15s", bildata.get(i).getName());
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s", bildata.get(i).getQuantity());
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					CommonMethods.prtMsg("/qty ::::::::" + qty_st);
					prz_st = String.format("%-5s", bildata.get(i).getPrice());
					CommonMethods.prtMsg("/prz ::::::::" + prz_st);

					date_st = String.format("%-5s", bildata.get(i).getDate());

					s = "\n    " + sno_st + "   " + name_st + "\n                " + qty_st + "     "
							+ String.format("%.2f", Double.valueOf(prz_st)) + "       " + date_st;

					CommonMethods.prtMsg("/s::::::::" + s);

					addData(s);
				}
			} else {
				double tot_price = 0;
				for (int i = 0; i < bildata.size(); i++) {
					sno_st = String.format("%-3s", i + 1);
					CommonMethods.prtMsg("sno::::::::" + i + 1);

					name_st = String.format("%-15s", bildata.get(i).getDealer());
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s", bildata.get(i).getTotal_price());
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					CommonMethods.prtMsg("/qty ::::::::" + qty_st);
					prz_st = String.format("%-5s", bildata.get(i).getBill_no());
					CommonMethods.prtMsg("/prz ::::::::" + prz_st);

					date_st = String.format("%-5s", bildata.get(i).getDate());

					// In this layout qty_st holds total_price and prz_st the bill number;
					// total_price has to parse as a number or the catch below ends the print part
					// way through.
					String netTotal_text2 = String.format("%.2f", Double.valueOf(qty_st));
					s = "\n    " + sno_st + "   "
							+ name_st + "\n       " + netTotal_text2 + "     " + prz_st;

					CommonMethods.prtMsg("/s::::::::" + s);

					addData(s);
					tot_price = tot_price + Double.valueOf(bildata.get(i).getTotal_price());
				}
				addData(dash);
				addData("\nTotal Price    " + String.valueOf(tot_price));
			}

			String end = dash + footy + blankdata1 + dash;

			addData(end);
			if (test != null) {
				test.setText("Data Sent");
			}
			Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
		}

		catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception ex) {

			ex.printStackTrace();
		}
	}

	/**
	 * Reads agency name, address, employee name and phone number for the current employee id into
	 * the header and footer fields; with several rows the last row wins.
	 */
	public void getDetails() {
		String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = '" + Constant.Emp_Id + "' ";
		CommonMethods.prtMsg("getDetails" + qry1);
		try {
			Cursor c = null;
			CommonMethods.prtMsg("try tax:::::::::");
			c = db.open().getDatabaseObj().rawQuery(qry1, null);
			int col_index = c.getColumnIndex("agencyName"), col_index1 = c.getColumnIndex("address"),
					employeeName_index = c.getColumnIndex("employeeName"),
					phoneNum_index = c.getColumnIndex("phoneNum");
			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails" + count);
			while (c.moveToNext()) {
				agencyName = c.getString(col_index);
				hfaddress = c.getString(col_index1);
				hfdistri = c.getString(employeeName_index);
				hfphno = c.getString(phoneNum_index);
			}
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Copies emp_id and emp_name from the user table into the static Constant fields, whose name
	 * the print routines use; with several rows the last wins. The local db hides the billing
	 * helper field, so only this helper is closed here.
	 */
	public void queryDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
			int country_index = c.getColumnIndex("country");
			int emp_id_index = c.getColumnIndex("emp_id");
			int emp_name_index = c.getColumnIndex("emp_name");

			while (c.moveToNext()) {
				Constant.Emp_Id = c.getString(emp_id_index);
				Constant.Emp_Name = c.getString(emp_name_index);
				CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::"
						+ country_index + "emp_id:::::::" + Constant.Emp_Id);
			}
		} catch (Exception ex) {
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
	}

	/**
	 * Narrow layout for the dot matrix and two-inch cases. Item and Cheque titles print one
	 * two-line entry per row without totals; any other title sends only the header and footer.
	 */
	void dotMatrixSendData() throws IOException {
		try {
			String bill_no = "CancelBill";
			String retailer_name = "Retailer";
			s_no_text.setText("S.No");
			String s_no = s_no_text.getText().toString();

			item_text.setText("Name");
			String item = item_text.getText().toString();

			qty_text.setText("Qty");
			String qty = qty_text.getText().toString();

			total_text.setText("Price");
			String total = total_text.getText().toString();

			String date = "Date";
			String hd;
			if (!head.equalsIgnoreCase("Date") && !head.equalsIgnoreCase("Item") && !head.equalsIgnoreCase("Cheque")) {
				hd =
						"\n"
								+ s_no
								+ " "
								+ retailer_name
								+ " "
								+ total
								+ " "
								+ bill_no;
			} else {
				hd = "" + s_no + "  " + item + "   " + qty + "   " + total + "   " + date;
			}
			String walk = "Emp Name:" + Constant.Emp_Name;

			String footy = "\n       Powered by \n   Bluefield Systems";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + walk);
			String blankdata1 = "\n                       ";
			String blank = "\n   " + Constant.Emp_Name;
			String dash_data = "\n------------------------";

			addData(dash_data);
			addData(blankdata1);
			addData(blank);

			addData(dash_data);
			addData(hd);
			addData(dash_data);

			// A Date title gets the item header above but no rows here.
			if (head.equalsIgnoreCase("Item") || head.equalsIgnoreCase("Cheque")) {

				for (int i = 0; i < bildata.size(); i++) {
					sno_st = String.format("%-3s", i + 1);
					CommonMethods.prtMsg("sno::::::::" + i + 1);

					name_st = String.format("%-15s", bildata.get(i).getName());
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s", bildata.get(i).getQuantity());
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					CommonMethods.prtMsg("/qty ::::::::" + qty_st);
					prz_st = String.format("%-5s", bildata.get(i).getPrice());
					CommonMethods.prtMsg("/prz ::::::::" + prz_st);

					date_st = String.format("%-5s", bildata.get(i).getDate());

					// Each entry puts S.No and name on one line and quantity, price and date
					// indented on the next, ending with a newline.
					String itemData = "" + sno_st + " " + name_st
							+ "\n   " + qty_st + "  " + prz_st + "  "
							+ date_st + "\n";

					addData(itemData);
					CommonMethods.prtMsg("/s::::::::" + s);
				}
			}
			addData(blankdata1);
			addData(footy);
			addData(dash_data);

			if (test != null) {
				test.setText("Data Sent");
			}
			Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
		}

		catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception ex) {

			ex.printStackTrace();
		}

	}

	/**
	 * When an adapter exists, each start tears down any existing session and builds a fresh one
	 * aimed at the saved printer address; enable() only requests that Bluetooth turn on and
	 * returns at once.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (mBluetoothAdapter1 == null) {
			return;
		}
		if (mChatService != null) {
			mChatService.stop();
		}
		mChatService = null;
		// If BT is not on, enable it and set up the session
		if (!mBluetoothAdapter1.isEnabled()) {
			mBluetoothAdapter1.enable();
			setupChat();

		}
		// Otherwise, setup the session
		else {
			if (mChatService == null) {
				setupChat();
			}
		}
	}

	/**
	 * Creates the service bound to mHandler and asks it to connect to printadd. getRemoteDevice
	 * throws IllegalArgumentException for a malformed address; the catch absorbs it, leaving the
	 * service created but unconnected.
	 */
	private void setupChat() {

		if (mChatService == null) {
			mChatService = new BluetoothChatService(this, mHandler);
		}
		// Initialize the buffer for outgoing messages
		mOutStringBuffer = new StringBuffer("");

		try {
			connectDevice(printadd);
		} catch (Exception e) {
		}

	}

	/**
	 * data has to be a valid Bluetooth hardware address string; the connection then proceeds
	 * inside BluetoothChatService and reports back through mHandler.
	 */
	private void connectDevice(String data) {
		// Get the device MAC address
		String address = data;
		// Get the BluetoothDevice object
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(address);
		// Attempt to connect to the device
		mChatService.connect(device);
	}

	@Override
	public synchronized void onResume() {

		super.onResume();

		if (mChatService != null) {
			// Only if the state is STATE_NONE, do we know that we haven't
			// started already

			if (mChatService.getState() == BluetoothChatService.STATE_NONE) {
				// Start the Bluetooth chat services
				mChatService.start();
			}
		}
	}

	/**
	 * For REQUEST_CONNECT_DEVICE the address is read from the extra named by
	 * DeviceListActivity.EXTRA_DEVICE_ADDRESS and connected; for REQUEST_ENABLE_BT only RESULT_OK
	 * sets up a session.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {

		case REQUEST_CONNECT_DEVICE:

			if (resultCode == Activity.RESULT_OK) {

				String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				connectDevice(address);
			}

			break;

		case REQUEST_ENABLE_BT:

			// When the request to enable Bluetooth returns
			if (resultCode == Activity.RESULT_OK) {
				// Bluetooth is now enabled, so set up a session
				setupChat();
			}
			break;

		}

	}

	/**
	 * Stopping the service closes the printer link when the screen is destroyed; onStart does the
	 * same before it builds a new one.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		if (mChatService != null) {
			mChatService.stop();
		}

	}

	/**************** Sending String to the printer connection *********************/

	private void addData(String data) {
		// Converts the text with the platform default charset and writes it at once; a null
		// mChatService throws NullPointerException, which sendData and dotMatrixSendData catch and
		// print.
		CommonMethods.prtMsg("rePort TEST ::::::::>>>>>> " + data);
		byte[] send;
		send = data.getBytes();
		mChatService.write(send);

	}

}
