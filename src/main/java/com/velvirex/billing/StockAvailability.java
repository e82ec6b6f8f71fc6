/*
 * Shows the rows of the local ECPLStockdetails table as a list that can be narrowed by item and by
 * route, and prints that list to a Bluetooth printer. On create, the route names fill the route
 * dropdown. Then allItems loads one aggregated row per item and sets PRESENT_LIST to "All".
 * Picking an item calls particularItem, which switches to per-row detail and rewires the search
 * listeners. Every query writes the shared stockList field, which both the ListView adapter and
 * the print routines read, so Print prints what is on screen; Print All swaps in a full-table list
 * while its dialog is open. Printing finds a paired device with findBT and openBT, but the report
 * bytes go through the BluetoothChatService built in onStart, whose events come back to mHandler.
 */
package com.velvirex.billing;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.adapter.StockAvailAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class StockAvailability extends Activity {
	LinearLayout header;
	InstantAutoComplete stock_item;
	InstantAutoComplete route_item;
	ListView stock_list;
	Button printBtn, mPrintAllBtn;
	ImageView menuhomeimage, ime_perloader;
	TextView headnamestock, headqtystock, headsoldqty, headavailableqty,
			snostock, headnameroute;
	/**
	 * The list bound to stock_list. Every query assigns a new list here, and the print routines
	 * format it row by row, so it must hold the wanted rows before a print runs.
	 */
	List<StockDto> stockList = new ArrayList<StockDto>();
	/**
	 * Item names offered by the stock_item dropdown, rebuilt from stockList by setSearchText.
	 */
	String[] search_text = new String[0];
	String[] search_route = new String[0];
	/**
	 * Route names read from the table. The route text watchers reject typed text that is not a
	 * prefix of one of these names.
	 */
	String[] acv_route = new String[0];
	/**
	 * Codes matched in mHandler's switch on msg.what; they must agree with the values
	 * BluetoothChatService posts.
	 */
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	/**
	 * Set in onResume to "sa_" followed by the package versionName.
	 */
	public String mVersion = null;

	// Key names received from the BluetoothChatService Handler
	public static final String DEVICE_NAME = "device_name";
	public static final String TOAST = "toast";
	AnimationDrawable circleAnimation;
	private final static boolean startBlutoothService = true;
	/**
	 * Scratch fields reused by every print routine while it formats one row.
	 */
	String cur_qty, sno_st, name_st, qty_st, sold_qty;
	/**
	 * "All" while the aggregated list is shown, "Particular" after particularItem. onBackPressed
	 * branches on it.
	 */
	String PRESENT_LIST = null;
	String SELECTED_ITEM = null;
	String route_name;
	/**
	 * Distinct route names filled by queryRouteList, which clears the list before each fill.
	 */
	List<String> arrayroute = new ArrayList<String>();
	String routee;
	/**
	 * Name of the printer to use, read from the "Surface" preferences. findBT compares each bonded
	 * device's name to it exactly.
	 */
	String b_device;
	/**
	 * Printer width setting from the default preferences. Any value containing "Two Inch" sends
	 * thermal printing through the narrow dot-matrix layout.
	 */
	String inch;
	String mSelectedPrinter;
	/**
	 * Entries of the printer dialog: a single entry, chosen from the login key.
	 */
	CharSequence[] items = null;
	/**
	 * Kept in a field so the dialog's item listener can dismiss it after printing.
	 */
	AlertDialog levelDialog = null;
	/**
	 * my_Preferences ("name", private) holds the printer address and the last charge reply. pref
	 * (the default store) holds the login key and the inch size.
	 */
	SharedPreferences my_Preferences;
	SharedPreferences pref;
	ProgressDialog progressDialog;
	byte cmdforcharge;

	/**
	 * Name reported by the chat service when a connection is made; it is also copied into
	 * Constant.
	 */
	private String mConnectedDeviceName = null;

	/**
	 * Request codes handled in onActivityResult.
	 */
	private static final int REQUEST_CONNECT_DEVICE = 2;
	private static final int REQUEST_ENABLE_BT = 3;
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden whenever the window gains focus, until a search field is
		// touched.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.stock_main_layout);

		my_Preferences = getSharedPreferences("name",
				android.content.Context.MODE_PRIVATE);
		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();

		// When there is no Bluetooth adapter the method returns right after the toast. No views
		// are looked up, no listeners are bound and no list is loaded.
		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			// setupChat reads this same preference again when it connects the chat service.
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			if (mBluetoothAdapter1 == null) {
				// Device does not support Bluetooth
				Toast.makeText(this, "Bluetooth is not available",
						Toast.LENGTH_LONG).show();
				return;
			}
		} catch (Exception e) {
		}

		// The "bill_device" entry names the printer to look for among the paired devices;
		// "DefaultValue" is used when nothing was saved.
		SharedPreferences s1 = getApplication().getSharedPreferences("Surface",
				0);
		b_device = s1.getString("bill_device", "DefaultValue");
		CommonMethods.prtMsg("the bill_device in bill screen on create is"
				+ b_device);

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The dialog cannot be dismissed by back or by touches outside it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please wait...");
		progressDialog.setProgressDrawable(new ColorDrawable(Color.BLUE));
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		// initailize must run first, because ScreenArrange sizes the views it looks up.
		// ScreenArrange must run before allItems, which sizes the dropdown from
		// BillingConstant.screenWidth.
		initailize();
		ScreenArrange();
		inch = pref.getString("inchsize", "");
		CommonMethods.prtMsg("inch size in stock::" + inch);

		// Print sends the rows now in stockList in the layout chosen by the login key and the inch
		// setting.
		printBtn.setOnClickListener(new OnClickListener() {
			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public void onClick(View arg1) {
				// The login key decides which single printer type is offered. CONST_KERALA,
				// compared ignoring case, gives "Dot Matrix"; any other key gives "Thermal".
				String state = pref.getString("ecpl_login_key", null);
				if (state.equalsIgnoreCase(Constant.CONST_KERALA)) {
					items = new CharSequence[] { "Dot Matrix" };
				} else {
					items = new CharSequence[] { "Thermal" };
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(
						StockAvailability.this);
				builder.setTitle("Select the Printer");
				// No entry is preselected (-1), so the listener fires only when the user taps the
				// entry.
				builder.setSingleChoiceItems(items, -1,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int item) {
								CharSequence printer = items[item];
								mSelectedPrinter = printer.toString();
								// The "Dot Matrix" branch always uses the narrow layout. The other
								// branch chooses its layout from the inch setting.
								if (mSelectedPrinter == "Dot Matrix") {
									try {
										// findBT and openBT open a socket to the named paired
										// device. A failure there is only logged, and printing
										// below is still attempted, because the report goes
										// through mChatService rather than that socket.
										findBT();
										// mmDevice is never reset, so this toast appears only
										// while no matching device has been found during this
										// activity's life.
										if (mmDevice == null) {
											Toast.makeText(
													getApplicationContext(),
													"Bluetooth not found",
													Toast.LENGTH_SHORT).show();
										}
										openBT();
									} catch (IOException ex) {
										ex.printStackTrace();
										CommonMethods
												.prtMsg("find BT catch:::::::::::::::::::"
														+ ex);
									}
									try {
										// Sends a single byte equal to the newline delimiter used
										// in beginListenForData, ahead of the report.
										byte[] cmd = new byte[1];
										cmd[0] = 0x0A;
										mChatService.write(cmd);
										dotMatrixSendData();
									} catch (IOException ex) {
										ex.printStackTrace();
									}
								} else {
									try {
										findBT();
										if (mmDevice == null) {
											Toast.makeText(
													getApplicationContext(),
													"Bluetooth not found",
													Toast.LENGTH_SHORT).show();
										}
										openBT();
									} catch (IOException ex) {
										ex.printStackTrace();
										CommonMethods
												.prtMsg("find BT catch:::::::::::::::::::"
														+ ex);
									}
									// Read again at print time, so a changed setting takes effect
									// without reopening the screen.
									inch = pref.getString("inchsize", "");

									try {
										// contains also accepts values with other text around "Two
										// Inch".
										if (inch.equals("Two Inch")
												|| inch.contains("Two Inch")) {
											CommonMethods
													.prtMsg("checkprinter is:::::if:::::::::"
															+ inch);
											CommonMethods
													.prtMsg("old printer format is printed,. 2 inch"
															+ inch);

											byte[] cmd = new byte[1];
											cmd[0] = 0x0A;
											mChatService.write(cmd);

											dotMatrixSendData();
										} else {
											CommonMethods
													.prtMsg("checkprinter is::::::::else::::::"
															+ inch);
											CommonMethods
													.prtMsg("new printer format is printed,. 3 inch"
															+ inch);
											sendData();
										}
									} catch (IOException ex) {
										ex.printStackTrace();
									}
								}
								// The dialog closes only after the print routine has queued all of
								// its writes.
								levelDialog.dismiss();
							}
						});

				levelDialog = builder.create();
				levelDialog.show();
			}
		});

		// The home icon opens SaleandShop on top of this screen without finishing it.
		menuhomeimage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(StockAvailability.this,
						SaleandShop.class);
				startActivity(in);
			}
		});
		CommonMethods.prtMsg("HI Stock activity created ::::::::");
		// Routes load first and synchronously, so acv_route is filled before the route watchers
		// that allItems adds, 100 ms later, can check typed text.
		queryRouteList();
		loadAllItems();
		CommonMethods.prtMsg("HI StockstockList :::::::" + stockList.size());
		CommonMethods.prtMsg("HI route_item :::::::" + route_item);

		// Focus changes on either search field are only logged.
		route_item.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {

				CommonMethods.prtMsg("m focus:::::::::::::::");

			}
		});
		// Touching the route field opens its whole dropdown. Returning false lets the field handle
		// the touch as usual as well.
		route_item.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {

				route_item.showDropDown();
				route_item.requestFocus();

				return false;
			}
		});

		stock_item.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {

				CommonMethods.prtMsg("m focus::::::stock_item:::::::::");

			}
		});
		// A view holds one OnTouchListener, so this one replaces the listener set in initailize.
		// Touching the item field now opens the dropdown without clearing its text.
		stock_item.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {

				stock_item.showDropDown();
				stock_item.requestFocus();

				return false;
			}
		});
		// Print All prints every non-ST row of the table, with unit price and gross amount,
		// whatever filter is on screen.
		mPrintAllBtn.setOnClickListener(new OnClickListener() {
			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public void onClick(View v) {
				// Keeps the on-screen list. stockList is swapped for the full table because the
				// price reports need stock_price, which only queryStockDB reads.
				final List<StockDto> shownList = stockList;
				stockList = new ArrayList<StockDto>();
				// SELECT * returns one row per route with its price. Stock ids starting with ST
				// are left out, as in the on-screen queries.
				stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE stock_id not like 'ST%'");
				String state = pref.getString("ecpl_login_key", null);
				if (state.equalsIgnoreCase(Constant.CONST_KERALA)) {
					items = new CharSequence[] { "Dot Matrix" };
				} else {
					items = new CharSequence[] { "Thermal" };
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(
						StockAvailability.this);
				builder.setTitle("Select the Printer");
				builder.setSingleChoiceItems(items, -1,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int item) {
								CharSequence printer = items[item];
								mSelectedPrinter = printer.toString();
								// Same connect-then-print steps as the Print button, but it calls
								// the routines that add unit price and gross.
								if (mSelectedPrinter == "Dot Matrix") {
									try {
										findBT();
										if (mmDevice == null) {
											Toast.makeText(
													getApplicationContext(),
													"Bluetooth not found",
													Toast.LENGTH_SHORT).show();
										}
										openBT();
									} catch (IOException ex) {
										ex.printStackTrace();
										CommonMethods
												.prtMsg("find BT catch:::::::::::::::::::"
														+ ex);
									}
									try {
										byte[] cmd = new byte[1];
										cmd[0] = 0x0A;
										mChatService.write(cmd);
										// Prints the full-table rows loaded above, not the
										// filtered list shown on screen.
										dotMatrixSendAllData();
									} catch (IOException ex) {
										ex.printStackTrace();
									}
								} else {
									try {
										findBT();
										if (mmDevice == null) {
											Toast.makeText(
													getApplicationContext(),
													"Bluetooth not found",
													Toast.LENGTH_SHORT).show();
										}
										openBT();
									} catch (IOException ex) {
										ex.printStackTrace();
										CommonMethods
												.prtMsg("find BT catch:::::::::::::::::::"
														+ ex);
									}
									// A "Two Inch" setting again selects the narrow layout; any
									// other value selects sendAllData.
									inch = pref.getString("inchsize", "");

									try {
										if (inch.equals("Two Inch")
												|| inch.contains("Two Inch")) {
											CommonMethods
													.prtMsg("checkprinter is:::::if:::::::::"
															+ inch);
											CommonMethods
													.prtMsg("old printer format is printed,. 2 inch"
															+ inch);

											byte[] cmd = new byte[1];
											cmd[0] = 0x0A;
											mChatService.write(cmd);

											dotMatrixSendAllData();
										} else {
											CommonMethods
													.prtMsg("checkprinter is::::::::else::::::"
															+ inch);
											CommonMethods
													.prtMsg("new printer format is printed,. 3 inch"
															+ inch);
											sendAllData();
										}
									} catch (IOException ex) {
										ex.printStackTrace();
									}
								}
								levelDialog.dismiss();
							}
						});

				levelDialog = builder.create();
				// Puts the on-screen list back once the dialog closes, whether a printer was
				// chosen or the dialog was cancelled. The list view and later prints then see the
				// filtered rows again.
				levelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						stockList = shownList;
					}
				});
				levelDialog.show();

			}
		});
	}

	// Prints the listed stock on a dot matrix printer
	void dotMatrixSendData() throws IOException {

		// Each piece goes out through addData as a separate write. If the chat service is null,
		// the first write throws NullPointerException and the catch below ends the method before
		// anything is sent.
		try {
			String item_name = "Item Name";
			String qty = "Qty";
			String sold_qty = "Sold Qty";
			String cur_qty = "Current";
			String b_sno = "S.No";
			String b_head = "\n" + b_sno + " " + item_name + " " + qty
					+ " " + sold_qty + " " + cur_qty;
			String empprintcode = "Emp Name:" + Constant.Emp_Name;
			String s = "               Emp ID:" + Constant.Emp_Id;
			String powered = "\n    Powered by \n  Acme Softworks";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
			String empty_space = "                      ";
			String eastern = "\n      GLOBEX";
			String s1 = "\n      Version : " + mVersion;

			String line1 = "\n---------------------";

			// Printed order: rule, blank line, title, rule, column heads, rule, a two-line entry
			// per row, rule, credit line and two blank lines.
			addData(line1);
			addData("\n" + empty_space);
			addData(eastern);
			addData(line1);
			addData(b_head);
			addData(line1);

			CommonMethods.prtMsg("Stock list size while set  dott "
					+ stockList.size());
			for (int i = 0; i < stockList.size(); i++) {
				// The serial number is 1-based and left-aligned in three columns, so row 0 prints
				// as "1" followed by two spaces.
				sno_st = String.format("%-3s", (i + 1));
				CommonMethods.prtMsg("sno::::::::" + i + 1);
				name_st = String.format("%-15s", stockList.get(i).getItemName());
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				qty_st = String.format("%-3s", stockList.get(i).getQty());
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				CommonMethods.prtMsg("/qty ::::::::" + qty_st);
				sold_qty = String.format("%-5s", stockList.get(i).getenteredQty());
				cur_qty = String.format("%-5s", stockList.get(i).getcurrentQty());
				// Each entry is the serial and the name padded to 15 characters, then a new line
				// with stock, sold and current quantities at two decimals. For Rice with qty
				// "12.00", sold "3" and current "9.00" the lines are "1   Rice" padded out, then "
				// 12.00 3.00 9.00". parseDouble ignores the padding spaces. A null quantity
				// formats as "null", parseDouble throws, and the catch stops the remaining rows
				// and the footer.
				String s1n = sno_st + " " + name_st + "\n  "
						+ String.format("%.2f", Double.parseDouble(qty_st))
						+ " "
						+ String.format("%.2f", Double.parseDouble(sold_qty))
						+ " "
						+ String.format("%.2f", Double.parseDouble(cur_qty));

				CommonMethods.prtMsg("/s::::::::111 " + s1n);

				addData("\n" + s1n);
			}
			addData(line1);
			addData("\n" + powered);
			addData("\n" + empty_space);
			addData("\n" + empty_space);
			// The toast follows the queued writes; it does not wait for any reply from the
			// printer.
			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadAllItems() {
		// Shows the spinner, then runs allItems 100 ms later on the UI thread, so the spinner can
		// appear before the blocking query. queryItem hides it again.
		preloaderStart();
		Handler h = new Handler();
		h.postDelayed(new Runnable() {

			@Override
			public void run() {
				allItems();
			}
		}, 100);

	}

	@SuppressLint("ClickableViewAccessibility")
	private void initailize() {
		// Looks up every view the other methods use. Everything that touches these fields must run
		// after this method.
		stock_item = (InstantAutoComplete) findViewById(R.id.stock_searchacv);
		route_item = (InstantAutoComplete) findViewById(R.id.stockroute_edit);
		stock_list = (ListView) findViewById(R.id.stock_list);
		header = (LinearLayout) findViewById(R.id.headerlayoutstock);

		headnamestock = (TextView) findViewById(R.id.head_name_stock);
		headnameroute = (TextView) findViewById(R.id.stockroute_text);
		headqtystock = (TextView) findViewById(R.id.head_qty_stock);
		headsoldqty = (TextView) findViewById(R.id.head_soldqty_stock);
		snostock = (TextView) findViewById(R.id.head_sno_stock);
		headavailableqty = (TextView) findViewById(R.id.head_avlqty_stock);
		menuhomeimage = (ImageView) findViewById(R.id.stocksaleshophome);
		// Clears the field and opens the item dropdown on touch. onCreate later sets another touch
		// listener on the same view, which takes this one's place.
		stock_item.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {

				stock_item.setText("");
				stock_item.showDropDown();
				stock_item.requestFocus();

				return false;
			}
		});

		ime_perloader = (ImageView) findViewById(R.id.stock_imageView_preLoader);
		// The preloader background is used as an AnimationDrawable. Its callback is the image
		// view, so each frame redraws that view.
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
		printBtn = (Button) findViewById(R.id.print_btn);
		mPrintAllBtn = (Button) findViewById(R.id.print_all_btn);
		// Print All shows only in the all-items mode; particularItem hides it.
		mPrintAllBtn.setVisibility(View.VISIBLE);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressLint("ClickableViewAccessibility")
	public void allItems() {
		// Marks the aggregated mode and empties both search fields before the list is reloaded.
		PRESENT_LIST = "All";
		stock_item.setText("");
		route_item.setText("");
		// Returns one row per item: DISTINCT over the name and the three Total_ columns. An item
		// whose totals differ between rows would therefore appear more than once.
		String LIMITED_ITEMS = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails  WHERE  stock_id not like 'ST%'";
		stockList = queryItem(LIMITED_ITEMS);
		// With no rows, an alert offers the menu screen. The code below still runs and binds the
		// empty list.
		if (stockList == null || stockList.size() == 0) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder.setTitle("GLOBEX");
			alertDialogBuilder
					.setMessage("No items found!!")
					.setCancelable(false)
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
									Intent in = new Intent(
											StockAvailability.this,
											MenuScreen.class);
									startActivity(in);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

		CommonMethods.prtMsg("stock item sin load items::before on click::::"
				+ stockList.size());
		stock_list.setAdapter(new StockAvailAdapter(StockAvailability.this,
				stockList));
		setSearchText();
		// The dropdown is 90% of the width ScreenArrange stored, for example 648 px on a 720 px
		// screen.
		stock_item.setDropDownWidth((BillingConstant.screenWidth * 90) / 100);

		// Picking a suggestion switches to the per-row view for that exact name under the current
		// route text.
		stock_item.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int arg2,
					long arg3) {
				String s = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE stock_item LIKE '%"
						+ stock_item.getText().toString().trim()
						+ "%'  AND  stock_id not like 'ST%'";
				particularItem(stock_item.getText().toString().trim(),
						route_item.getText().toString().trim());
				CommonMethods
						.prtMsg("stock item sin load items::::::"
								+ stockList.size());
				stock_item.setText(stock_item.getText().toString());
			}
		});

		// Filters the aggregated list again on every edit of the item field.
		stock_item.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@SuppressLint("NewApi")
			@Override
			public void afterTextChanged(Editable s) {

				String q;
				// With item text, names are matched with LIKE and narrowed by route only when the
				// route text is an exact route in the table; a partial or unknown route is
				// ignored. Typing "ric" with the valid route North gives the items on North whose
				// name contains "ric".
				if (stock_item.getText().toString().trim().length() > 0) {
					if (route_item.getText().toString().trim().length() > 0) {
						// Perform Filter for both...!
						if (checkRouteAvail(route_item.getText().toString()
								.trim())) {
							q = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE stock_item LIKE '%"
									+ stock_item.getText().toString().trim()
									+ "%' AND route_name='"
									+ route_item.getText().toString().trim()
									+ "'  AND  stock_id not like 'ST%'";
						} else {
							// route name not available.
							q = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE stock_item LIKE '%"
									+ stock_item.getText().toString().trim()
									+ "%'  AND  stock_id not like 'ST%'";
						}
					} else {
						// Perform filter on Item Name only
						q = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE stock_item LIKE '%"
								+ stock_item.getText().toString().trim()
								+ "%'  AND  stock_id not like 'ST%'";

					}

				} else {
					// With the item field empty, the list returns to all items whatever the route
					// field holds.
					if (route_item.getText().toString().trim().length() > 0
							&& checkRouteAvail(route_item.getText().toString()
									.trim())) {
						String f = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE route_name='"
								+ route_item.getText().toString().trim()
								+ "'  AND  stock_id not like 'ST%'";
					}
					q = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails  WHERE  stock_id not like 'ST%'";
					stockList = queryItem(q);
					stock_list.setAdapter(new StockAvailAdapter(
							StockAvailability.this, stockList));
				}
				// The chosen query is run and bound through setStockData.
				stockList = queryItem(q);
				setStockData();
			}
		});
		// Tapping a row opens the per-row view for that item under the current route text.
		// particularItem removes this listener.
		stock_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos,
					long arg3) {
				particularItem(stockList.get(pos).getItemName(), route_item
						.getText().toString().trim());

			}
		});

		// Picking a route filters by it: through particularItem when an item is typed, otherwise
		// by showing the aggregated rows for that route.
		route_item.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				route_name = route_item.getText().toString();
				String selection = (String) parent.getItemAtPosition(position);
				CommonMethods.prtMsg("selection::::::::::::" + selection);
				if (checkRouteAvail(route_item.getText().toString().trim())) {
					if (stock_item.getText().toString().trim().length() > 0) {
						particularItem(
								stock_item.getText().toString().trim(),
								route_item.getText().toString().trim());
					} else {
						String qry = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE route_name='"
								+ route_item.getText().toString().trim()
								+ "'  AND  stock_id not like 'ST%'";
						stockList = queryItem(qry);
						setStockData();
					}
				}
			}
		});
		route_item.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The check is skipped while the text comes from a dropdown pick. Otherwise the
				// text must be a case-insensitive prefix of a known route. With routes North and
				// South, "no" passes, while "nx" raises the alert and clears the field. The
				// cleared text is then checked as an empty string, which every route name starts
				// with.
				if (!route_item.isPerformingCompletion()) {
					boolean validator = false;
					for (String val : acv_route) {
						if (val.toLowerCase().startsWith(s.toString()
								.toLowerCase()))
							validator = true;
					}
					if (!validator) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								StockAvailability.this);
						alertDialogBuilder.setTitle("GLOBEX");
						alertDialogBuilder
								.setMessage(
										"Wrong Route name, Type a Valid Route")
								.setCancelable(false)
								.setPositiveButton(
										"Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												dialog.cancel();
											}
										});

						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();
						route_item.setText("");

					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An exact route match filters the list by that route. Anything else, including an
				// empty field or a partial name, shows all items again.
				if (checkRouteAvail(route_item.getText().toString().trim())) {
					if (stock_item.getText().toString().trim().length() > 0) {
						particularItem(
								stock_item.getText().toString().trim(),
								route_item.getText().toString().trim());
					} else {
						String qry = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE route_name='"
								+ route_item.getText().toString().trim()
								+ "'  AND  stock_id not like 'ST%'";
						stockList = queryItem(qry);
						setStockData();
					}

				} else {
					String q = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails  WHERE  stock_id not like 'ST%'";
					stockList = queryItem(q);
					setStockData();
				}
			}
		});

	}

	public void setStockData() {
		// Binds a new adapter over the current stockList; callers assign stockList before calling.
		CommonMethods
				.prtMsg("Stock list size while set in adapter is ::::::::::"
						+ stockList.size());
		stock_list.setAdapter(new StockAvailAdapter(StockAvailability.this,
				stockList));
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressLint("ClickableViewAccessibility")
	public void particularItem(String item, String route) {
		// Switches to per-row detail for one item. From here the list, the Print button and the
		// search listeners work on SELECT * rows where stock_item equals item, named by their
		// available_item value.
		PRESENT_LIST = "Particular";
		printBtn.setText("Print");
		mPrintAllBtn.setVisibility(View.GONE);
		// Row taps do nothing in this mode.
		stock_list.setOnItemClickListener(null);
		stockList = new ArrayList<StockDto>();
		CommonMethods
				.prtMsg("Stock list size while set in adapter is Paticular::::::::::"
						+ item
						+ "  --- "
						+ route
						+ "  --  "
						+ checkRouteAvail(route_item.getText().toString()
								.trim()));
		String qry = null;
		// Each argument counts as set only when it is longer than one character. A one-character
		// item matches neither branch and leaves stockList as the empty list created above.
		if (item != null && item.length() > 1 && route != null
				&& route.length() > 1) {
			// BOTH is Not null.
			// Check if Route is available in DB.
			if (checkRouteAvail(route_item.getText().toString().trim())) {
				qry = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
						+ item + "' AND route_name='" + route
						+ "'  AND  stock_id not like 'ST%'";
				stockList = queryStockDB(qry);
			} else {
				route_item.setText("");
				qry = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + item
						+ "'  AND  stock_id not like 'ST%'";
				stockList = queryStockDB(qry);
			}
		} else if (item != null && item.length() > 1
				&& (route == null || route.trim().length() < 1)) {
			qry = "SELECT * FROM ECPLStockdetails WHERE stock_item='" + item
					+ "'  AND  stock_id not like 'ST%'";
			stockList = queryStockDB(qry);

		}

		CommonMethods
				.prtMsg("Stock list size while set in adapter is Paticular::::::::::"
						+ stockList.size() + "  -----   " + qry);
		stock_list.setAdapter(new StockAvailAdapter(StockAvailability.this,
				stockList));
		// Suggestions now come from the available_item names of this item's rows.
		setSearchText();
		stock_item.setDropDownWidth((BillingConstant.screenWidth * 90) / 100);
		// Replaces the suggestion listener from allItems. A picked name that exists as an
		// available_item narrows the list to that row, and to the route when the route is valid.
		// Otherwise the rows of item are shown, on the route when one is given.
		stock_item.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int arg2,
					long id) {
				if (route_item.getText().toString().trim().length() > 0) {
					// When the route text is set but unknown, nothing is queried again;
					// setStockData below just rebinds the current list.
					if (checkRouteAvail(route_item.getText().toString().trim())) {
						if (stock_item.getText().toString().trim().length() > 0) {
							// Present.
							if (checkItemAvail(stock_item.getText().toString()
									.trim())) {
								String f = "SELECT * FROM ECPLStockdetails WHERE route_name='"
										+ route_item.getText().toString().trim()
										+ "' AND available_item='"
										+ stock_item.getText().toString().trim()
										+ "'  AND  stock_id not like 'ST%'";

								stockList = queryStockDB(f);
								CommonMethods
										.prtMsg("The qry is ::::::::: devon");
							} else {
								String f = "SELECT * FROM ECPLStockdetails WHERE route_name='"
										+ route_item.getText().toString().trim()
										+ "' AND stock_item='"
										+ item
										+ "'  AND  stock_id not like 'ST%'";
								stockList = queryStockDB(f);
							}

						} else {
							String ff = "SELECT * FROM ECPLStockdetails WHERE route_name='"
									+ route_item.getText().toString().trim()
									+ "' AND stock_item='"
									+ item
									+ "'  AND  stock_id not like 'ST%'";
							stockList = queryStockDB(ff);

						}
						setStockData();

					}
				} else {
					if (stock_item.getText().toString().trim().length() > 0) {
						// Present.
						if (checkItemAvail(stock_item.getText().toString()
								.trim())) {
							if (route != null && route.length() > 1) {
								// route name is also selected.
								String f = "SELECT * FROM ECPLStockdetails WHERE available_item='"
										+ stock_item.getText().toString().trim()
										+ "' AND route_name='"
										+ route
										+ "'  AND  stock_id not like 'ST%'";
								stockList = queryStockDB(f);
							} else {
								String f = "SELECT * FROM ECPLStockdetails WHERE available_item='"
										+ stock_item.getText().toString().trim()
										+ "'  AND  stock_id not like 'ST%'";
								stockList = queryStockDB(f);

							}
						} else {
							if (route != null && route.length() > 1) {
								// route name is also selected.
								String fg = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
										+ item
										+ "' AND route_name='"
										+ route
										+ "'  AND  stock_id not like 'ST%'";
								stockList = queryStockDB(fg);
							} else {
								String fgg = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
										+ item + "'  AND  stock_id not like 'ST%'";
								stockList = queryStockDB(fgg);

							}

						}
					} else {
						if (route != null && route.length() > 1) {
							// route name is also selected.
							String fgg = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
									+ item
									+ "' AND route_name='"
									+ route
									+ "'  AND  stock_id not like 'ST%'";
							stockList = queryStockDB(fgg);
						} else {
							String fggg = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
									+ item + "'  AND  stock_id not like 'ST%'";
							stockList = queryStockDB(fggg);

						}
					}
				}
				setStockData();

			}
		});

		// Added next to the watcher from allItems, which is still attached and runs first,
		// querying aggregated rows. This watcher runs after it, so its per-row result is what
		// stockList and the list view keep.
		stock_item.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@SuppressLint("NewApi")
			@Override
			public void afterTextChanged(Editable s) {
				String q;
				// The typed text is matched with LIKE against available_item within item. The
				// route comes from the field when it is an exact route, otherwise from the route
				// argument when that is non-empty, otherwise no route is used. Example: item Rice,
				// text "bas", empty field and empty argument give the Rice rows whose
				// available_item contains "bas".
				if (stock_item.getText().toString().trim().length() > 0) {
					if (route_item.getText().toString().trim().length() > 0) {
						// Perform Filter for both...!
						if (checkRouteAvail(route_item.getText().toString()
								.trim())) {
							if (stock_item.getText().toString().trim().length() > 0) {
								q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
										+ stock_item.getText().toString().trim()
										+ "%' AND stock_item='"
										+ item
										+ "' AND route_name='"
										+ route_item.getText().toString().trim()
										+ "'  AND  stock_id not like 'ST%'";
							} else {
								q = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
										+ item
										+ "' AND route_name='"
										+ route_item.getText().toString().trim()
										+ "'  AND  stock_id not like 'ST%'";
							}
						} else {
							// route name not available.
							if (stock_item.getText().toString().trim().length() > 0) {
								if (route != null && route.length() > 0) {
									q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
											+ stock_item.getText().toString().trim()
											+ "%'"
											+ " AND stock_item='"
											+ item
											+ "' AND route_name='"
											+ route
											+ "'  AND  stock_id not like 'ST%'";
								} else {
									q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
											+ stock_item.getText().toString().trim()
											+ "%'"
											+ " AND stock_item='"
											+ item
											+ "'  AND  stock_id not like 'ST%'";
								}

							} else {
								if (route != null && route.length() > 0) {
									q = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
											+ item
											+ "' AND route_name='"
											+ route
											+ "'  AND  stock_id not like 'ST%'";
								} else {
									q = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
											+ item + "'  AND  stock_id not like 'ST%'";
								}
							}
						}
					} else {
						// Perform filter on Item Name only

						if (stock_item.getText().toString().trim().length() > 0) {
							if (route != null && route.length() > 0) {
								q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
										+ stock_item.getText().toString().trim()
										+ "%'"
										+ " AND stock_item='"
										+ item
										+ "' AND route_name='"
										+ route
										+ "'  AND  stock_id not like 'ST%'";
							} else {
								q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
										+ stock_item.getText().toString().trim()
										+ "%'"
										+ " AND stock_item='"
										+ item
										+ "'  AND  stock_id not like 'ST%'";
							}

						} else {
							if (route != null && route.length() > 0) {
								q = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
										+ item
										+ "' AND route_name='"
										+ route
										+ "'  AND  stock_id not like 'ST%'";
							} else {
								q = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
										+ item + "'  AND  stock_id not like 'ST%'";
							}
						}

					}

				} else {
					// With the item field empty, all rows of item come back, with the route chosen
					// in the same way.
					if (route_item.getText().toString().trim().length() > 0) {
						if (checkRouteAvail(route_item.getText().toString()
								.trim())) {
							if (stock_item.getText().toString().trim().length() > 0) {
								q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
										+ stock_item.getText().toString().trim()
										+ "%' AND stock_item='"
										+ item
										+ "' AND route_name='"
										+ route_item.getText().toString().trim()
										+ "'  AND  stock_id not like 'ST%'";
							} else {
								q = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
										+ item
										+ "' AND route_name='"
										+ route_item.getText().toString().trim()
										+ "'  AND  stock_id not like 'ST%'";
							}
						} else {
							if (stock_item.getText().toString().trim().length() > 0) {
								if (route != null && route.length() > 0) {
									q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
											+ stock_item.getText().toString().trim()
											+ "%'"
											+ " AND stock_item='"
											+ item
											+ "' AND route_name='"
											+ route
											+ "'  AND  stock_id not like 'ST%'";

								} else {
									q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
											+ stock_item.getText().toString().trim()
											+ "%'"
											+ " AND stock_item='"
											+ item
											+ "'  AND  stock_id not like 'ST%'";
								}
							} else {
								if (route != null && route.length() > 0) {
									q = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
											+ item
											+ "' AND route_name='"
											+ route
											+ "'  AND  stock_id not like 'ST%'";

								} else {
									q = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
											+ item + "'  AND  stock_id not like 'ST%'";
								}
							}

						}
					} else {
						if (stock_item.getText().toString().trim().length() > 0) {
							if (route != null && route.length() > 0) {
								q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
										+ stock_item.getText().toString().trim()
										+ "%'"
										+ " AND stock_item='"
										+ item
										+ "' AND route_name='"
										+ route
										+ "'  AND  stock_id not like 'ST%'";

							} else {
								q = "SELECT * FROM ECPLStockdetails WHERE available_item LIKE '%"
										+ stock_item.getText().toString().trim()
										+ "%'"
										+ " AND stock_item='"
										+ item
										+ "'  AND  stock_id not like 'ST%'";
							}
						} else {
							if (route != null && route.length() > 0) {
								q = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
										+ item
										+ "' AND route_name='"
										+ route
										+ "'  AND  stock_id not like 'ST%'";

							} else {
								q = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
										+ item + "'  AND  stock_id not like 'ST%'";
							}
						}

					}
				}
				CommonMethods
						.prtMsg("DEVON THE QRY IS ::::::::"
								+ q);
				// queryStockDB runs once here for the log and again on the next statement for the
				// list.
				CommonMethods
						.prtMsg("The stock list 1111 is :::::::::"
								+ queryStockDB(q).size());
				stockList = queryStockDB(q);
				CommonMethods
						.prtMsg("The stock list 2222 is :::::::::"
								+ stockList.size());
				stock_list.setAdapter(new StockAvailAdapter(
						StockAvailability.this, stockList));

			}
		});

		// Replaces the route pick listener. It clears the field's background, then filters this
		// item's rows by the picked route, and by exact available_item when the item text names
		// one.
		route_item.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				route_item.setBackgroundDrawable(null);
				route_name = route_item.getText().toString();
				String selection = (String) parent.getItemAtPosition(position);
				CommonMethods.prtMsg("selection::::::::::::" + selection);
				if (checkRouteAvail(route_item.getText().toString().trim())) {
					if (stock_item.getText().toString().trim().length() > 0) {
						// Present.
						if (checkItemAvail(stock_item.getText().toString()
								.trim())) {
							String f = "SELECT * FROM ECPLStockdetails WHERE route_name='"
									+ route_item.getText().toString().trim()
									+ "' AND available_item='"
									+ stock_item.getText().toString().trim()
									+ "'  AND  stock_id not like 'ST%'";

							stockList = queryStockDB(f);
						} else {
							String fg = "SELECT * FROM ECPLStockdetails WHERE route_name='"
									+ route_item.getText().toString().trim()
									+ "' AND stock_item='"
									+ item
									+ "'  AND  stock_id not like 'ST%'";
							stockList = queryStockDB(fg);

						}
					} else {
						String qry = "SELECT * FROM ECPLStockdetails WHERE route_name='"
								+ route_item.getText().toString().trim()
								+ "' AND stock_item='"
								+ item
								+ "'  AND  stock_id not like 'ST%'";
						stockList = queryStockDB(qry);

					}
					setStockData();
				}
			}
		});

		// Added in addition to the route watcher from allItems, which keeps running as well.
		route_item.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!route_item.isPerformingCompletion()) {
					boolean validator = false;

					for (String val : acv_route) {
						if (val.toLowerCase().startsWith(s.toString().toLowerCase()))
							validator = true;
					}
					if (!validator) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								StockAvailability.this);
						alertDialogBuilder.setTitle("GLOBEX");
						alertDialogBuilder
								.setMessage(
										"Wrong Route name, Type a Valid Route")
								.setCancelable(false)
								.setPositiveButton(
										"Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												dialog.cancel();
											}
										});

						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();
						route_item.setText("");

					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Valid route text filters by that route. Non-empty unknown text falls back to the
				// route argument. An empty field means no route filter. In every case, item text
				// naming an exact available_item selects that row; otherwise all rows of item are
				// shown.
				if (route_item.getText().toString().trim().length() > 0) {
					if (checkRouteAvail(route_item.getText().toString().trim())) {
						if (stock_item.getText().toString().trim().length() > 0) {
							// Present..
							if (checkItemAvail(stock_item.getText().toString()
									.trim())) {
								String f = "SELECT * FROM ECPLStockdetails WHERE route_name='"
										+ route_item.getText().toString().trim()
										+ "' AND available_item='"
										+ stock_item.getText().toString().trim()
										+ "'  AND  stock_id not like 'ST%'";

								stockList = queryStockDB(f);

							} else {
								String fg = "SELECT * FROM ECPLStockdetails WHERE route_name='"
										+ route_item.getText().toString().trim()
										+ "' AND stock_item='"
										+ item
										+ "'  AND  stock_id not like 'ST%'";

								stockList = queryStockDB(fg);

							}

						} else {
							String lmn = "SELECT * FROM ECPLStockdetails WHERE route_name='"
									+ route_item.getText().toString().trim()
									+ "' AND stock_item='"
									+ item
									+ "'  AND  stock_id not like 'ST%'";
							stockList = queryStockDB(lmn);

						}
						setStockData();
					} else {
						if (stock_item.getText().toString().trim().length() > 0) {
							// Present..
							if (checkItemAvail(stock_item.getText().toString()
									.trim())) {
								// The route argument may be empty here, and route_name='' then
								// matches only rows stored with an empty route.
								String f = "SELECT * FROM ECPLStockdetails WHERE available_item='"
										+ stock_item.getText().toString().trim()
										+ "' AND route_name='"
										+ route
										+ "'  AND  stock_id not like 'ST%'";

								stockList = queryStockDB(f);

							} else {
								String fz = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
										+ item
										+ "' AND route_name='"
										+ route
										+ "'  AND  stock_id not like 'ST%'";
								stockList = queryStockDB(fz);

							}

						} else {
							String op = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
									+ item
									+ "' AND route_name='"
									+ route
									+ "'  AND  stock_id not like 'ST%'";
							stockList = queryStockDB(op);
						}
						setStockData();

					}
				}

				else {
					// An empty route field removes the route filter altogether.
					if (stock_item.getText().toString().trim().length() > 0) {
						// Present..
						if (checkItemAvail(stock_item.getText().toString()
								.trim())) {
							String f = "SELECT * FROM ECPLStockdetails WHERE available_item='"
									+ stock_item.getText().toString().trim()
									+ "'  AND  stock_id not like 'ST%'";

							stockList = queryStockDB(f);

						} else {
							String fr = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
									+ item
									+ "'  AND  stock_id not like 'ST%'";

							stockList = queryStockDB(fr);

						}

					} else {
						String gg = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
								+ item
								+ "'  AND  stock_id not like 'ST%'";
						stockList = queryStockDB(gg);

					}

					setStockData();

				}
			}
		});

	}

	/**
	 * Rebuilds the item suggestions from the names in stockList. A threshold of 1 shows
	 * suggestions after one typed character.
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
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1, search_text);
		stock_item.setThreshold(1);
		stock_item.setAdapter(adapter);
	}

	/**
	 * Builds route suggestions from arrayroute. queryRouteList installs the route adapter through
	 * setRouteName instead.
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
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1, search_route);
		route_item.setThreshold(1);
		route_item.setAdapter(adapter);
	}

	/**
	 * Maps each row to a StockDto: stock_id parsed as an int id, available_item as the name,
	 * stock_qty as qty, available_qty as the sold quantity, current_qty as current and stock_price
	 * as the price.
	 */
	public List<StockDto> queryStockDB(String qry) {
		CommonMethods.prtMsg("The query is ::::::::" + qry);
		List<StockDto> li = new ArrayList<StockDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The count is ::::::::" + c.getCount());
			int id_index = c.getColumnIndex("stock_id");
			int item_index = c
					.getColumnIndex("available_item");
			int qty_index = c.getColumnIndex("stock_qty");
			int current_qty = c
					.getColumnIndex("current_qty");
			int sold_qty = c
					.getColumnIndex("available_qty");
			int unit_price = c.getColumnIndex("stock_price");
			// Any exception, such as a non-numeric stock_id or price, stops the loop. The rows
			// read so far are still sorted and returned.
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					StockDto s = new StockDto();
					s.setItemId(Integer.parseInt(c.getString(id_index)));
					s.setItemName(c.getString(item_index));
					s.setQty(c.getString(qty_index));
					s.setenteredQty(c.getString(sold_qty));
					s.setcurrentQty(c.getString(current_qty));
					s.setPrice(Double.valueOf(c.getString(unit_price)));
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
			// The cursor and the database are opened and closed on every call, so no connection is
			// held between queries.
			if (c != null)
				c.close();
			db.close();
		}

		CommonMethods.prtMsg("The return list is ::::::::00" + li.size());
		// Results are ordered with StockDto.stockNameCompare, whatever order the SQL produced.
		Collections.sort(li, StockDto.stockNameCompare);
		CommonMethods.prtMsg("The return list is ::::::::11" + li.size());
		return li;
	}

	/**
	 * Maps the aggregated rows: name, Total_Qty, Total_sold_qty as sold and Total_Current_qty as
	 * current. No id or price is set, so the price reports read their rows through queryStockDB.
	 */
	public List<StockDto> queryItem(String qry) {
		Cursor c = null;
		List<StockDto> mItemList = new ArrayList<StockDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			// The query must return these four column names, as the aggregated SELECT DISTINCT
			// strings in this class do.
			int item_index = c.getColumnIndex("stock_item");
			int stock_qty_index = c.getColumnIndex("Total_Qty");
			int available_qty_index = c
					.getColumnIndex("Total_sold_qty");
			int current_qty_index = c
					.getColumnIndex("Total_Current_qty");
			int count = c.getCount();
			CommonMethods.prtMsg("item count:::::::::::" + count);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					StockDto s = new StockDto();

					String qry1 = "SELECT * FROM ECPLStockdetails WHERE stock_item='"
							+ c.getString(item_index)
							+ "'  AND  stock_id not like 'ST%'";
					CommonMethods.prtMsg("Devon the qty is :::::"
							+ c.getString(stock_qty_index));
					CommonMethods.prtMsg("Devon the avail is :::::"
							+ c.getString(current_qty_index));
					CommonMethods.prtMsg("Devon the sold is :::::"
							+ c.getString(available_qty_index));
					// A row is kept when any one of the three totals is non-null. Qty and current
					// are shown with two decimals when set ("12" becomes "12.00"), while the sold total is
					// kept as stored.
					if ((c.getString(stock_qty_index) != null)
							|| (c.getString(current_qty_index) != null)
							|| (c.getString(available_qty_index) != null)) {

						s.setItemName(c.getString(item_index));

						s.setQty(c.getString(stock_qty_index) == null ? null
								: String.format("%.2f", Double.parseDouble(String
								.valueOf(c.getString(stock_qty_index)))));
						s.setcurrentQty(c.getString(current_qty_index) == null ? null
								: String.format("%.2f", Double
								.parseDouble(String.valueOf(c
										.getString(current_qty_index)))));
						s.setenteredQty(c.getString(available_qty_index));

						mItemList.add(s);
					} else {
						CommonMethods.prtMsg("list empty:::");
					}
				}
			}
		} catch (SQLException e) {
		} finally {
			// Only SQLException is caught, so a NumberFormatException from a non-numeric total
			// leaves queryItem after this block closes the cursor and database.
			c.close();
			db.close();
		}
		Collections.sort(mItemList, StockDto.stockNameCompare);
		// Every call hides the spinner, so any refresh also ends the one started by loadAllItems.
		preloaderStop();
		return mItemList;
	}

	/**
	 * Returns column 0 of the last row the query yields, or null when it yields none.
	 */
	public String getQty(String qry, String type) {
		Cursor c = null;
		String qty = null;
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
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
	 * Adds the three Total_ columns into int counters. Each += narrows the double sum to int and
	 * drops the fraction, so 0 + 2.5 gives 2. The three running totals are appended after each
	 * row, and stock_qty three more times after the loop. Rows (2.5, 1, 1.5) and (3, 0, 3) give
	 * [2, 1, 1, 5, 1, 4, 5, 5, 5].
	 */
	public List<Integer> getListQty(String qry) {
		Cursor c = null;
		List<Integer> qty_list = new ArrayList<Integer>();
		int stock_qty = 0;
		int avail_qty = 0;
		int current_qty = 0;
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			int stock_qty_index = c.getColumnIndex("Total_Qty");
			int available_qty_index = c
					.getColumnIndex("Total_sold_qty");
			int current_qty_index = c
					.getColumnIndex("Total_Current_qty");
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("The result is ::::::" + c.getString(0));
					stock_qty += Double.valueOf(c.getString(stock_qty_index));
					avail_qty += Double.valueOf(c
							.getString(available_qty_index));
					current_qty += Double.valueOf(c
							.getString(current_qty_index));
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

		qty_list.add(stock_qty);
		qty_list.add(stock_qty);
		qty_list.add(stock_qty);
		return qty_list;
	}

	/**
	 * Deletes every row of ECPLStockdetails through the db field; SQL errors are ignored.
	 */
	public void DeleteDB() {
		CommonMethods.prtMsg("Delete db called ::::::::::");
		db = new KeralaBillingdb(getApplicationContext());
		try {
			db.open().getDatabaseObj()
					.delete("ECPLStockdetails", null, null);
		} catch (SQLException e) {
		} finally {
			db.close();
		}
	}

	/**
	 * Fills arrayroute with each distinct route_name, ST stock ids included, and passes it to
	 * setRouteName. With no rows, setRouteName is not called and acv_route keeps its empty initial
	 * array.
	 */
	public void queryRouteList() {
		Cursor c = null;
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		String qry = "SELECT DISTINCT route_name FROM ECPLStockdetails";
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			int route_name = c.getColumnIndex("route_name");

			arrayroute.clear();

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
	 * acv_route becomes both the route dropdown content and the list that typed routes are checked
	 * against.
	 */
	public void setRouteName(List<String> data) {
		acv_route = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_route:::::" + Arrays.toString(acv_route));
		CommonMethods.prtMsg("Entered Setting data::::" + acv_route);
		ArrayAdapter<String> routenameadapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, acv_route);
		// The no-route alert appears only for an empty list. The adapter is installed afterwards
		// either way.
		if (acv_route == null || acv_route.length == 0) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder.setTitle("GLOBEX");
			alertDialogBuilder
					.setMessage("No Route found!!")
					.setCancelable(false)
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
									Intent in = new Intent(
											StockAvailability.this,
											MenuScreen.class);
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
	 * True when at least one row has exactly this route_name, across all stock ids. Partial names
	 * or different letter case give false, since SQLite compares text as bytes by default.
	 */
	public boolean checkRouteAvail(String route_name) {
		Cursor c = null;
		boolean is_avail = false;
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		String qry = "SELECT * FROM ECPLStockdetails WHERE route_name='"
				+ route_name + "'";
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					is_avail = true;
				}
			} else {
				is_avail = false;
			}
		} catch (SQLException e) {
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		return is_avail;
	}

	/**
	 * True when some row outside the ST stock ids has exactly this available_item.
	 */
	public boolean checkItemAvail(String item_name) {
		Cursor c = null;
		boolean is_avail = false;
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		String qry = "SELECT * FROM ECPLStockdetails WHERE available_item='"
				+ item_name + "'  AND  stock_id not like 'ST%'";
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					is_avail = true;
				}
			} else {
				is_avail = false;
			}
		} catch (SQLException e) {
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		return is_avail;
	}

	/**
	 * Sizes the views as percentages of the display. On a 720x1280 screen the search fields are
	 * 468 px wide, the list 704 px tall and each button 216x89 px.
	 */
	public void ScreenArrange() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		// Stored globally in BillingConstant; allItems and particularItem size the item dropdown
		// from screenWidth.
		BillingConstant.screenWidth = width;

		BillingConstant.screenHeight = height;

		LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// One LayoutParams object is shared by both search fields, so they always get the same
		// size.
		AreaEditParams.width = (width * 65) / 100;
		AreaEditParams.height = LayoutParams.WRAP_CONTENT;
		AreaEditParams.gravity = Gravity.CENTER_VERTICAL;

		route_item.setLayoutParams(AreaEditParams);

		stock_item.setLayoutParams(AreaEditParams);

		LinearLayout.LayoutParams AreaEditParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AreaEditParams1.width = width;
		AreaEditParams1.height = (height * 55) / 100;

		stock_list.setLayoutParams(AreaEditParams1);

		LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams1.width = (width * 30) / 100;
		buttonParams1.height = (height * 7) / 100;
		// The top margin comes from the width, not the height: 36 px on a 720 px wide screen.
		buttonParams1.topMargin = (width * 5) / 100;
		buttonParams1.leftMargin = 10;
		buttonParams1.gravity = Gravity.CENTER;

		printBtn.setLayoutParams(buttonParams1);
		mPrintAllBtn.setLayoutParams(buttonParams1);

		// These params go on the header row. Its column widths are 14, 35, 14, 14 and 20 percent,
		// which on 720 px gives 100, 252, 100, 100 and 144 px.
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams.topMargin = 10;
		buttonParams.rightMargin = 10;
		buttonParams.width = width;
		buttonParams.height = (height * 7) / 100;
		snostock.setWidth((width * 14) / 100);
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
		headavailableqty.setWidth((width * 20) / 100);
		headavailableqty.setHeight((height * 7) / 100);
		headavailableqty.setGravity(Gravity.CENTER);
		header.setLayoutParams(buttonParams);
	}

	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		// start is posted to the view's queue, so it runs after the visibility change rather than
		// inside this call.
		ime_perloader.post(new startpreLoader());
	}

	public void preloaderStop() {
		// Stops the animation and removes the image from the layout.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}

	class startpreLoader implements Runnable {
		@Override
		public void run() {
			circleAnimation.start();
		}
	}

	/**
	 * Passes the statement to rawQuery and keeps no cursor; SQL errors are ignored.
	 */
	public void updateStockTable(String qry) {
		KeralaBillingdb billingdb = new KeralaBillingdb(getApplicationContext());
		try {
			billingdb.open().getDatabaseObj().rawQuery(qry, null);
		} catch (SQLException e) {
		}

	}

	/**
	 * Logs Total_Qty for each aggregated row; nothing is returned or stored.
	 */
	public void selectData() {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open()
					.getDatabaseObj()
					.rawQuery(
							"SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails  WHERE  stock_id not like 'ST%'",
							null);
			int stock_qty_index = c.getColumnIndex("Total_Qty");
			int available_qty_index = c.getColumnIndex("Total_sold_qty");
			int current_qty_index = c.getColumnIndex("Total_Current_qty");
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("Devon ::::" + c.getString(stock_qty_index));

				}
			}
		} catch (SQLException e) {
		} finally {
			c.close();
			db.close();
		}

	}

	@Override
	public void onBackPressed() {
		// From the all-items list, back goes to MenuScreen. From the per-row view, the activity
		// starts a new copy of itself, which reloads all items, and finishes this one.
		if (PRESENT_LIST.equalsIgnoreCase("All")) {
			startActivity(new Intent(StockAvailability.this, MenuScreen.class));
			finish();
		} else {
			startActivity(new Intent(StockAvailability.this,
					StockAvailability.class));
			finish();
		}
	}

	void sendData1() throws IOException {
		// Writes directly to the socket stream from openBT, not to the chat service, and prints
		// exactly the first two entries of stockList. With fewer entries, get throws and the catch
		// ends the print before the footer.
		try {

			String item_name = "Item Name";
			String qty = "Qty";
			String sold_qty = "Sold Qty";
			String cur_qty = "Current";
			String b_sno = "S.No";
			String b_head = "\n " + b_sno + "  " + item_name + "  " + qty
					+ "  " + sold_qty + "  " + cur_qty;
			String empprintcode = "Emp Name:" + Constant.Emp_Name;
			String s = "                  Emp ID:" + Constant.Emp_Id;
			String powered = "\n Powered by Acme Softworks";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
			String empty_space = "                                ";
			String eastern = "\n         GLOBEX";
			String line1 = "\n--------------------------------";
			mmOutputStream.write(line1.getBytes());
			mmOutputStream.write(empty_space.getBytes());
			mmOutputStream.write(eastern.getBytes());
			mmOutputStream.write(line1.getBytes());
			mmOutputStream.write(b_head.getBytes());
			mmOutputStream.write(line1.getBytes());

			for (int i = 0; i < 2; i++) {
				sno_st = String.format("%-3s", (i + 1));
				CommonMethods.prtMsg("sno::::::::" + i + 1);
				name_st = String.format("%-15s", stockList.get(i).getItemName());
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				qty_st = String.format("%-3s", stockList.get(i).getQty());
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				CommonMethods.prtMsg("/qty ::::::::" + qty_st);
				sold_qty = String.format("%-5s", stockList.get(i)
						.getenteredQty());
				cur_qty = String.format("%-5s", stockList.get(i)
						.getcurrentQty());

				// Quantities print here as stored text, without the two-decimal formatting used by
				// the other routines.
				String s1 = "\n  " + sno_st + "  " + name_st + "\n            "
						+ qty_st + "    " + sold_qty + "    " + cur_qty;
				CommonMethods.prtMsg("/s::::::::" + s1);
				mmOutputStream.write(s1.getBytes());

			}
			mmOutputStream.write(line1.getBytes());
			mmOutputStream.write(powered.getBytes());
			mmOutputStream.write(empty_space.getBytes());
			mmOutputStream.write(line1.getBytes());
			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * State for the direct socket path: findBT sets mmDevice, openBT opens mmSocket and its
	 * streams, and beginListenForData reads mmInputStream on workerThread.
	 */
	BluetoothAdapter mBluetoothAdapter;
	BluetoothSocket mmSocket;
	BluetoothDevice mmDevice;

	OutputStream mmOutputStream;
	InputStream mmInputStream;

	Thread workerThread;

	/**
	 * readBuffer collects the bytes of the current incoming line; readBufferPosition is its next
	 * free index.
	 */
	byte[] readBuffer;
	int readBufferPosition;
	int datasize;
	/**
	 * volatile, so a change to this flag is seen across the UI thread and the worker thread.
	 */
	volatile boolean stopWorker;

	/**
	 * Only DeleteDB uses this field; the other methods open a local KeralaBillingdb.
	 */
	KeralaBillingdb db;

	void findBT() {
		try {

			// If Bluetooth is off, it asks to enable it and also opens the Bluetooth settings
			// screen, then carries on at once without waiting for either.
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

			if (mBluetoothAdapter == null) {
			}

			if (!mBluetoothAdapter.isEnabled()) {
				Intent enableBluetooth = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				// Request code 0 matches no case in onActivityResult, so this result is not acted
				// on.
				startActivityForResult(enableBluetooth, 0);

				Intent intentOpenBluetoothSettings = new Intent();
				intentOpenBluetoothSettings
						.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
				startActivity(intentOpenBluetoothSettings);
			}

			Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
					.getBondedDevices();

			// Takes the first bonded device whose name equals b_device exactly. A toast appears
			// for each non-matching device checked before it. With no match, mmDevice keeps
			// whatever an earlier call set.
			if (pairedDevices.size() > 0) {
				for (BluetoothDevice device : pairedDevices) {

					CommonMethods.prtMsg("b_device table ::::" + b_device
							+ "device::::::" + device.getName());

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

	// Open bt to find the printer
	void openBT() throws IOException {
		try {

			// Standard SerialPortService ID
			UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
			// Any previous listener thread is interrupted and waited for, and the old socket is
			// closed, before a new connection is made, so only one reader uses the streams.
			if (workerThread != null) {
				workerThread.interrupt();
				workerThread.join();
			}
			if (mmSocket != null) {
				mmSocket.close();
			}
			mmSocket = mmDevice.createRfcommSocketToServiceRecord(uuid);
			// connect blocks the calling thread, here the UI thread, until the link succeeds or
			// fails. A failure is only printed, and the stream fields keep their previous values.
			mmSocket.connect();
			mmOutputStream = mmSocket.getOutputStream();
			mmInputStream = mmSocket.getInputStream();

			// The listener must start after the streams are assigned, because it reads
			// mmInputStream.
			beginListenForData();

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void beginListenForData() {
		try {
			final Handler handler = new Handler();
			final byte delimiter = 10; // This is the ASCII code for a newline
										// character

			stopWorker = false;
			// The line buffer restarts empty for each new connection.
			readBufferPosition = 0;
			readBuffer = new byte[1024];
			workerThread = new Thread(new Runnable() {
				public void run() {
					// Polls available() instead of blocking in read, so the interrupt from openBT
					// is noticed between polls.
					while (!Thread.currentThread().isInterrupted()
							&& !stopWorker) {
						try {
							int bytesAvailable = mmInputStream.available();
							if (bytesAvailable > 0) {
								byte[] packetBytes = new byte[bytesAvailable];
								mmInputStream.read(packetBytes);
								for (int i = 0; i < bytesAvailable; i++) {
									byte b = packetBytes[i];
									// At a newline, the bytes gathered so far are decoded as
									// US-ASCII and the buffer is reset; the decoded line is handed
									// to an empty runnable on the UI thread.
									if (b == delimiter) {
										byte[] encodedBytes = new byte[readBufferPosition];
										System.arraycopy(readBuffer, 0,
												encodedBytes, 0,
												encodedBytes.length);
										final String data = new String(
												encodedBytes, "US-ASCII");
										readBufferPosition = 0;

										handler.post(new Runnable() {
											public void run() {
											}
										});
									} else {
										// Bytes before a newline pile up in the 1024-byte buffer.
										// A longer line throws ArrayIndexOutOfBoundsException,
										// which the IOException catch does not handle, and the
										// thread ends.
										readBuffer[readBufferPosition++] = b;
									}
								}
							}
						} catch (IOException ex) {
							// A read error stops the loop for good; only another openBT call
							// starts a new listener.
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

	/**
	 * Adapter for the chat-service path, set in onCreate. onStart returns early when it is null.
	 */
	private BluetoothAdapter mBluetoothAdapter1 = null;

	/**
	 * Member object for the chat services
	 */
	public BluetoothChatService mChatService = null;

	String printmsg = "";
	String printadd = "";

	// Prints the listed stock on a thermal printer
	void sendData() throws IOException {

		// Sends the whole header as one write, then one write per row and one for the footer, with
		// wider spacing than the dot-matrix layout.
		try {
			String item_name = "Item Name";
			String qty = "Qty";
			String sold_qty = "Sold Qty";
			String cur_qty = "Current";
			String b_sno = "S.No";
			String b_head = "\n " + b_sno + "   " + item_name + "  " + qty
					+ "   " + sold_qty + "   " + cur_qty;
			String empprintcode = "Emp Name:" + Constant.Emp_Name;
			String s = "                  Emp ID:" + Constant.Emp_Id;
			String powered = "\n           Powered by Acme Softworks";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
			String empty_space = "                                ";
			String eastern = "\n                   GLOBEX";
			String line1 = "\n------------------------------------------------";
			String header = line1 + empty_space + eastern + line1 + b_head
					+ line1 + empty_space;
			addData(header);

			for (int i = 0; i < stockList.size(); i++) {

				sno_st = String.format("%-3s", (i + 1));
				CommonMethods.prtMsg("sno::::::::" + i + 1);
				name_st = String.format("%-15s", stockList.get(i).getItemName());
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				qty_st = String.format("%-3s", stockList.get(i).getQty());
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				CommonMethods.prtMsg("/qty ::::::::" + qty_st);
				sold_qty = String.format("%-5s", stockList.get(i)
						.getenteredQty());
				cur_qty = String.format("%-5s", stockList.get(i)
						.getcurrentQty());
				// For Rice with "12.00", "3" and "9.00", the first line is the serial and padded
				// name, and the second is an indent followed by "12.00     3.00     9.00".
				String s1 = "\n  " + sno_st + "  " + name_st
						+ "\n                   "
						+ String.format("%.2f", Double.parseDouble(qty_st))
						+ "     "
						+ String.format("%.2f", Double.parseDouble(sold_qty))
						+ "     "
						+ String.format("%.2f", Double.parseDouble(cur_qty));
				CommonMethods.prtMsg("/s::::::::" + s1);
				addData(s1);
			}
			String footer = line1 + powered + empty_space + line1;
			addData(footer);
			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void sendMessage(String message) {
		System.out.println("msggggggg " + message);
		Intent myIntent = new Intent();
		myIntent.putExtra("message", message);
		myIntent.setAction("com.softland.iprintMarvel.Bluetooth.message");
		myIntent.setType("*/*");
		sendBroadcast(myIntent);

	}

	/**
	 * Created on the activity's thread. BluetoothChatService is given this handler, so its events,
	 * toasts and preference writes all happen on that thread.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_STATE_CHANGE:
				// An arg1 of 2 shows a connecting toast; 3 shows a connected toast and copies the
				// name into Constant. Other values are ignored.
				switch (msg.arg1) {

				case 2:
					Toast.makeText(getApplicationContext(),
							" Connecting...", Toast.LENGTH_SHORT).show();
					break;
				case 3:
					Toast.makeText(getApplicationContext(),
							" Connected to" + mConnectedDeviceName,
							Toast.LENGTH_SHORT).show();

					Constant.mConnectedDeviceName = mConnectedDeviceName;
					break;
				}
				break;
			case MESSAGE_WRITE:
				try {

					// Written bytes are only echoed to standard output.
					byte[] writeBuf = (byte[]) msg.obj;
					// construct a string from the buffer
					String writeMessage = new String(writeBuf);
					System.out.println("mywrite:" + writeMessage);
				} catch (Exception e) {
				}
				break;
			case MESSAGE_READ:
				byte[] readBuf = (byte[]) msg.obj;
				System.out.println("myresp" + readBuf);
				// Only the first arg1 bytes of the buffer hold the reply.
				String readMessage = new String(readBuf, 0, msg.arg1);
				System.out.println("myread:" + readMessage);
				Log.e("", "READ MESSEGE OUT :" + readMessage);
				// The length test is on the raw text, before trimming. "BL=0\r\n" passes, becomes
				// "0" and shows the no-charge toast, while a bare "BL=0" (4 chars) is dropped.
				// "BL=85" becomes "85", sets ifbattery and shows "Cleared".
				if (readMessage.length() >= 5) {

					readMessage = readMessage.trim().replace("BL=", "");

					System.out.println("chargeinfo " + readMessage);
					Log.e("", "READ MESSEGE :" + readMessage);

					try {
						int chargptemp = Integer.parseInt(readMessage);

					} catch (Exception e) {

					}

					if (readMessage.equals("Truncating Files...")) {
						System.out.println("truncs");
					}

					if (readMessage.equals("0")) {
						System.out.println("chargeinfo nocharge");
						Toast.makeText(getApplicationContext(),
								"No Charge in Printer ", Toast.LENGTH_SHORT)
								.show();
					} else {
						System.out.println("chargeinfo charge yes");
						ifbattery = true;
						Toast.makeText(getApplicationContext(), "Cleared",
								Toast.LENGTH_SHORT).show();
					}

					// The cleaned reply, whatever it is, is saved under Variables.PRINTERCHARGE.
					Editor editorr = my_Preferences.edit();
					editorr.putString(Variables.PRINTERCHARGE, readMessage);
					editorr.commit();

				}

				break;

			case MESSAGE_DEVICE_NAME:
				// save the connected device's name
				mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
				Toast.makeText(getApplicationContext(),
						"Connected to " + mConnectedDeviceName,
						Toast.LENGTH_SHORT).show();
				// Copied into a static field of Constant, which outlives this activity.
				Constant.mConnectedDeviceName = mConnectedDeviceName;
				break;

			case MESSAGE_TOAST:
				Toast.makeText(getApplicationContext(),
						msg.getData().getString(TOAST), Toast.LENGTH_SHORT)
						.show();
				break;

			}
		}
	};

	String mPrinterData;

	String receivedmsg = "";
	boolean ifbattery = false;

	String prevCmd = "";

	@Override
	protected void onStart() {

		super.onStart();
		System.out.println("hai bluertooth ::::::::::printadd 1111222222"
				+ printadd);
		// A service left from an earlier start is stopped and dropped, so each start builds a new
		// service and connects again.
		if (mChatService != null) {
			mChatService.stop();
		}
		mChatService = null;
		if (mBluetoothAdapter1 == null) {
			return;
		}

		if (!mBluetoothAdapter1.isEnabled()) {
			// enable() only asks the system to turn Bluetooth on and returns at once; setupChat
			// runs straight after, without waiting for the radio to come on.
			mBluetoothAdapter1.enable();
			System.out.println("hai bluertooth ::::::::::printadd 111133333"
					+ printadd);
			setupChat();
		} else {
			if (mChatService == null) {
				System.out
						.println("hai bluertooth ::::::::::printadd 111133333444444"
								+ printadd);
				setupChat();
			}

		}

	}

	private void setupChat() {

		// The service is given mHandler, which is how its events reach this activity.
		if (mChatService == null) {
			mChatService = new BluetoothChatService(this, mHandler);

		}

		mOutStringBuffer = new StringBuffer("");
		// Reads the printer address again. Any exception from getRemoteDevice or connect is
		// swallowed, leaving the service created but not connected.
		printadd = my_Preferences.getString(Variables.PRINTERADD, "");
		System.out.println("hai bluertooth ::::::::::printadd 1111" + printadd);
		try {
			System.out.println("hai bluertooth ::::::::::printadd " + printadd);

			connectDevice(printadd);
		} catch (Exception e) {

		}

	}

	private void connectDevice(String data) {

		// data must be a Bluetooth hardware address; the chat service makes the connection.
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
		mChatService.connect(device);

	}

	private StringBuffer mOutStringBuffer;
	String readData = "";
	String datafile = "";
	String savefile = "";
	String printcharge = "";

	@Override
	public synchronized void onResume() {
		super.onResume();
		// Refreshed on every resume from the installed package's versionName.
		mVersion = "sa_" + getAPKVersion();


		if (mChatService != null) {
			// Only if the state is none do we know that we haven't
			// started already
			if (mChatService.getState() == 0) {
				// Start the Bluetooth chat services
				mChatService.start();

			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {

		// Only codes 2 and 3 are handled. A device picked in DeviceListActivity is connected
		// through the chat service; a successful enable request runs setupChat.
		case REQUEST_CONNECT_DEVICE:
			// When DeviceListActivity returns with a device to connect
			if (resultCode == Activity.RESULT_OK) {
				// Get the device MAC address
				String address = data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				// Get the BLuetoothDevice object
				connectDevice(address);
			}
			break;
		case REQUEST_ENABLE_BT:
			// When the request to enable Bluetooth returns
			if (resultCode == Activity.RESULT_OK) {
				// Bluetooth is now enabled, so set up a session
				setupChat();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");

		// Stops the chat service that onStart created.
		if (mChatService != null)
			mChatService.stop();

	}

	private void addData(String data) {
		// Encodes with the platform default charset and hands the bytes to the chat service. A
		// null service throws NullPointerException, which every print routine catches.
		byte[] send = data.getBytes();
		mChatService.write(send);
	}

	// Prints all stock with unit price and gross amount on a thermal printer
	void sendAllData() throws IOException {
		// Prints every row of stockList with unit price and gross. The Print All handler loads
		// that list through queryStockDB, the only query here that fills in the price.
		try {

			String item_name = "Item Name";
			String qty = "Qty";
			String sold_qty = "Sold Qty";
			String cur_qty = "Current";
			String b_sno = "S.No";
			String b_head = "\n " + b_sno + "   " + item_name
					+ "                                  " + qty + "  "
					+ sold_qty + "  " + cur_qty + "  Unit Price  Gross Amt";
			String empprintcode = "Emp Name:" + Constant.Emp_Name;
			String s = "                  Emp ID:" + Constant.Emp_Id;
			String powered = "\n           Powered by Acme Softworks";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
			String empty_space = "                                ";
			String eastern = "\n                   GLOBEX";
			String line1 = "\n------------------------------------------------";
			String header = line1 + empty_space + eastern + line1 + b_head
					+ line1 + empty_space;
			addData(header);

			CommonMethods
					.prtMsg("Stock list size while set Ther  " + stockList.size());
			for (int i = 0; i < stockList.size(); i++) {
				sno_st = String.format("%-3s", (i + 1));
				CommonMethods.prtMsg("sno::::::::" + i + 1);
				name_st = String.format("%-15s", stockList.get(i).getItemName());
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				// The quantity passes through Double first, so "12" becomes "12.0" before the
				// two-decimal format.
				qty_st = String.format("%-3s",
						String.valueOf(Double.valueOf(stockList.get(i)
								.getQty())));
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				CommonMethods.prtMsg("/qty ::::::::" + qty_st);
				sold_qty = String.format("%-5s", stockList.get(i)
						.getenteredQty());
				cur_qty = String.format("%-5s", stockList.get(i)
						.getcurrentQty());
				String priceText = String.valueOf(stockList.get(i).getPrice());
				double doubleValue = Double.valueOf(priceText);
				// Gross is current quantity times unit price: "9.00" at 12.5 gives 112.5, printed
				// "112.50". The price itself prints as plain Double text, here "12.5".
				String gross = String.valueOf(Double.valueOf(
						stockList.get(i).getcurrentQty()).doubleValue()
						* doubleValue);

				String s1 = "\n " + sno_st + "   " + name_st
						+ "\n   "
						+ String.format("%.2f", Double.parseDouble(qty_st))
						+ "    "
						+ String.format("%.2f", Double.parseDouble(sold_qty))
						+ "     "
						+ String.format("%.2f", Double.parseDouble(cur_qty))
						+ "      " + stockList.get(i).getPrice() + "       "
						+ String.format("%.2f", Double.parseDouble(gross))
						+ "\n";
				CommonMethods.prtMsg("/s::::::::"
						+ stockList.get(i).getUnitPrice() + "    "
						+ stockList.get(i).getPrice());

				addData(s1);
			}
			String footer = line1 + powered + empty_space + line1;
			addData(footer);
			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void dotMatrixSendAllData() throws IOException {

		// Narrow layout with the same header writes as dotMatrixSendData, plus unit price and
		// gross columns.
		try {
			String item_name = "Item Name";
			String qty = "Qty";
			String sold_qty = "Sold Qty";
			String cur_qty = "Current";
			String b_sno = "S.No";
			String b_head = "\n" + b_sno + " " + item_name + " " + qty
					+ " " + sold_qty + " " + cur_qty + " U PRI G AMT";
			String empprintcode = "Emp Name:" + Constant.Emp_Name;
			String s = "               Emp ID:" + Constant.Emp_Id;
			String powered = "\n    Powered by \n  Acme Softworks";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
			String empty_space = "                      ";
			String eastern = "\n      GLOBEX";
			String line1 = "\n---------------------";

			addData(line1);
			addData("\n" + empty_space);
			addData(eastern);
			addData(line1);
			addData(b_head);
			addData(line1);

			for (int i = 0; i < stockList.size(); i++) {

				sno_st = String.format("%-3s", (i + 1));
				CommonMethods.prtMsg("sno::::::::" + i + 1);
				name_st = String.format("%-15s", stockList.get(i).getItemName());
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				qty_st = String.format("%-3s", stockList.get(i).getQty());
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				CommonMethods.prtMsg("/qty ::::::::" + qty_st);
				sold_qty = String.format("%-5s", stockList.get(i)
						.getenteredQty());
				cur_qty = String.format("%-5s", stockList.get(i)
						.getcurrentQty());

				// Gross is price times current quantity; 12.5 and "9.00" give 112.5.
				String gross = String.valueOf(Double.valueOf(
						stockList.get(i).getPrice()).doubleValue()
						* Double.valueOf(stockList.get(i).getcurrentQty())
								.doubleValue());

				// The second line holds the quantity as stored, then the quantity, sold, current,
				// price and gross at two decimals, separated by spaces: "12.00 12.00 3.00 9.00
				// 12.50 112.50".
				String stockData = sno_st
						+ " "
						+ name_st
						+ "\n  "
						+ qty_st
						+ " "
						+ String.format("%.2f", Double.parseDouble(qty_st))
						+ " "
						+ String.format("%.2f", Double.parseDouble(sold_qty))
						+ " "
						+ String.format("%.2f", Double.parseDouble(cur_qty))
						+ " "
						+ String.format("%.2f",
								Double.valueOf(stockList.get(i).getPrice()))
						+ " "
						+ String.format("%.2f", Double.parseDouble(gross));
				CommonMethods.prtMsg("/s::::::::111 " + stockData);
				addData("\n" + stockData);
			}
			addData(line1);

			addData("\n" + powered);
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

	public String getAPKVersion() {
		PackageInfo pInfo = null;
		// Reads the versionName of this app's own package; onResume puts "sa_" in front of it.
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pInfo.versionName;
	}
}
