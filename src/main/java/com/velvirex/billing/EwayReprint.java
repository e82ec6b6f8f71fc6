/*
 * Shows an e-way delivery challan that was loaded elsewhere and prints it on a Bluetooth printer,
 * and also holds lookup and print helpers for the local stock table. onCreate takes the bill from
 * the static EwayBillReprint.EBILL_OBJ_STATIC through setEwayBillData. That fills mResponceData
 * and five static parallel lists (mHSN, mItem, UOM, mQuantity, Value), and every challan print
 * routine walks them by one shared index. Print text goes through addData into a
 * BluetoothChatService that onStart connects to the printer address saved in preferences. findBT
 * and openBT separately open an RFCOMM socket to the paired device named by the bill_device
 * preference. The stock helpers query the ECPLStockdetails table through a new KeralaBillingdb for
 * each query, closing it in finally.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.velvirex.billing.adapter.EwayBillReprintAdapter;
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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Lifecycle order matters here: onCreate binds the views and listeners, onStart creates and
 * connects mChatService, and onResume restarts that service when it is idle. Any print triggered
 * from a dialog depends on mChatService existing by then.
 */
public class EwayReprint extends Activity{
	// Message types sent from the BluetoothChatService Handler
	public static final int MESSAGE_STATE_CHANGE = 1;
	/**
	 * mHandler dispatches on msg.what against these codes. A message from BluetoothChatService
	 * reaches a case only when its what equals one of them. MESSAGE_READ and MESSAGE_WRITE carry
	 * byte arrays in msg.obj.
	 */
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;

	/**
	 * Name of the paired Bluetooth device that findBT matches against device.getName(). It is read
	 * in onCreate from the Surface preferences key bill_device, falling back to DefaultValue.
	 */
	String b_device;
	InstantAutoComplete route_item;
	EditText stock_item,from,to;
	ListView stock_list;
	LinearLayout header;
	KeralaBillingdb db;
	SharedPreferences pref;

	ProgressDialog progressDialog;
	/**
	 * Result of the most recent stock query. Each query method replaces the whole list rather than
	 * appending to it. sendData, sendAllData, dotMatrixSendAllData and sendData1 print from
	 * whatever list is current.
	 */
	List<StockDto> stockList=new ArrayList<StockDto>();
	public  boolean isDataSet=false;
	TextView headnamestock,headqtystock,headnameroute,headsoldqty,headavailableqty,snostock;
	ImageView menuhomeimage;
	String[] search_text=new String[0];
	String[] search_route=new String[0];
	/**
	 * Route names from queryRouteList via setRouteName. The route text watchers accept typed text
	 * only while it is a case-insensitive prefix of at least one entry here.
	 */
	String[] acv_route=new String[0];
	AnimationDrawable circleAnimation;
	ImageView ime_perloader;
	Button printBtn,mPrintAllBtn;
	String name_st, qty_st,sno_st,sold_qty,cur_qty,routee,route_name;
	public String mVersion=null;

	int datasize;
	byte cmdforcharge;
	String mPrinterData;
	/**
	 * onActivityResult switches on these two request codes. Results for any other code fall
	 * through the switch with no action.
	 */
	private static final int REQUEST_CONNECT_DEVICE = 2;
	private static final int REQUEST_ENABLE_BT = 3;

	// Bluetooth printer connection used by findBT()/openBT()
	BluetoothAdapter mBluetoothAdapter;
	BluetoothDevice mmDevice;
	BluetoothSocket mmSocket;
	OutputStream mmOutputStream;
	InputStream mmInputStream;
	Thread workerThread;
	/**
	 * Line-assembly state for the beginListenForData worker thread. Incoming bytes collect in
	 * readBuffer at readBufferPosition until a newline arrives. stopWorker is volatile so the loop
	 * sees a stop flag written by another thread.
	 */
	byte[] readBuffer;
	int readBufferPosition;
	volatile boolean stopWorker;

		/**
		 * Set to All by allItems and to Particular by particularItem, recording which kind of
		 * stock query last filled stockList.
		 */
		String PRESENT_LIST = null;
		String SELECTED_ITEM = null;
		List<String> arrayroute = new ArrayList<String>();
		// Array of choices
		CharSequence items[] =null;	
		// Printer Name Selected by User
		String mSelectedPrinter;
		/**
		 * Kept as a field so the dialog's own item listener, created before the dialog exists, can
		 * reach and dismiss it after printing.
		 */
		AlertDialog levelDialog = null;	

		// Request body for the e-way report
		EwayBillRequestDto mRequestData;
		/**
		 * Starts as an empty object so the challan print routines have something to call getters
		 * on. setEwayBillData and getEwayReport.onPostExecute replace it with the loaded bill.
		 */
		EBillWiseBillingDto mResponceData = new EBillWiseBillingDto();
		
	// Name of the connected device
		private String mConnectedDeviceName = null;
		// Local Bluetooth adapter
		private BluetoothAdapter mBluetoothAdapter1 = null;
		// Member object for the chat services
		 public BluetoothChatService mChatService = null;
		 
		SharedPreferences my_Preferences;
		String receivedmsg = "";
		boolean ifbattery = false;
		String prevCmd = "";
		String readData = "";
		/**
		 * Constant true, so every block in onStart, onResume and onDestroy that is gated on it
		 * always runs.
		 */
		private static final boolean startBlutoothService=true;
		/**
		 * Five parallel lists: index i of each holds one HSN code, its joined particulars text,
		 * unit, quantity (Double) and value (Double). They are static, so they outlive this
		 * activity. setEwayBillData and onPostExecute create all five anew before refilling them,
		 * which keeps them the same length.
		 */
		public static ArrayList mHSN=new ArrayList();
		public static ArrayList mItem=new ArrayList();
		public static ArrayList UOM=new ArrayList();
		public static ArrayList mQuantity=new ArrayList();
		public static ArrayList Value=new ArrayList();
		/**
		 * Addresses and vehicle number copied from the loaded bill. setEwayBillData writes them
		 * into the from, to and stock_item fields.
		 */
		String mFromAddress,mToAddress;
		String mVanNo;
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Keeps the soft keyboard hidden on entry. The text fields are disabled anyway once a
			// bill is loaded.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			setContentView(R.layout.eway_layout);
			// The name preferences hold the printer MAC address (Variables.PRINTERADD), which
			// setupChat reads, and the last battery reading (Variables.PRINTERCHARGE), which
			// mHandler writes.
			my_Preferences=getSharedPreferences("name",0);
			mBluetoothAdapter1=BluetoothAdapter.getDefaultAdapter();

			try
			{
				// Returning inside this try ends onCreate before any view is bound or any listener
				// is set. On a device without a Bluetooth adapter the layout shows but its buttons
				// do nothing. onStart also returns early in that case.
				mBluetoothAdapter1=BluetoothAdapter.getDefaultAdapter();
				printadd=my_Preferences.getString(Variables.PRINTERADD,"");
				// If the adapter is null, then Bluetooth is not supported
				if (mBluetoothAdapter1== null) {
					Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
					return;
				}


			}catch (Exception e) {
			}


			// b_device comes from a different preferences file (Surface) than the printer address,
			// so the findBT device and the chat-service printer are configured separately.
			SharedPreferences prefs = getApplication().getSharedPreferences("Surface", 0);
			b_device=prefs.getString("bill_device", "DefaultValue");

			CommonMethods.prtMsg("the bill_device in bill screen on create is"+b_device);
			pref = PreferenceManager.getDefaultSharedPreferences(this);
			// Non-cancelable, so the user cannot dismiss it by hand. It is closed only by
			// setEwayBillData or onPostExecute, including their catch branches.
			progressDialog=new ProgressDialog(EwayReprint.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setProgressDrawable(new ColorDrawable(Color.BLUE));
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			// initailize has to run first: ScreenArrange sets layout params on the views it binds
			// and would hit null fields otherwise.
			initailize();
			ScreenArrange();
			inch=pref.getString("inchsize","");
			CommonMethods.prtMsg("inch size in stock::"+inch);
			
			// A bill is shown only when the reprint list left one in the static field. Otherwise
			// the text fields stay empty and the static lists keep whatever a previous screen left
			// in them.
			if(EwayBillReprint.EBILL_OBJ_STATIC!=null){
				setEwayBillData();
			}
			printBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					// The login key picks the single printer type offered: Dot Matrix when it
					// equals Constant.CONST_KERALA ignoring case, otherwise Thermal. The dialog
					// therefore always has exactly one choice.
					String state=pref.getString("ecpl_login_key",null);
					if(state.equalsIgnoreCase(Constant.CONST_KERALA)){
					 items = new CharSequence[] {"Dot Matrix"};
					}
					else
					 items = new CharSequence[] {"Thermal"};
					// Select the printer
 	            	  AlertDialog.Builder builder = new AlertDialog.Builder(EwayReprint.this);
 					  builder.setTitle("Select the Printer");
					  // Passing -1 preselects nothing, so this listener fires only when the user
					  // actually taps the one listed printer type.
					  builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() 
				          {

						@Override
						public void onClick(DialogInterface dialog, int item) {

							 CharSequence printer = items[item];
     					     mSelectedPrinter = printer.toString();
     					     
							// The dot-matrix choice always uses the narrow challan layout. The
							// thermal choice below picks the narrow or wide layout from the
							// inchsize preference.
							if ("Dot Matrix".equals(mSelectedPrinter)) {
								
								try {
									findBT();
									if (mmDevice == null) {
										Toast.makeText(getApplicationContext(),
												"Bluetooth not found",
												Toast.LENGTH_SHORT).show();
									}
									// openBT runs even when no paired device matched. With
									// mmDevice null, the exception appears inside openBT and is
									// caught there, and printing continues through mChatService.
									openBT();

								} catch (IOException e) {
									e.printStackTrace();
									CommonMethods.prtMsg("find BT catch:::::::::::::::::::"+e);
								}

								try {

									// Byte 10 is a line feed, the same delimiter
									// beginListenForData splits on. It is written straight to
									// mChatService ahead of the challan text, which starts on a
									// fresh line.
									byte cmd_data[] = new byte[] { (byte) 10 };
									mChatService.write(cmd_data);
									dotMatrixSendData();

								} catch (IOException e) {
									e.printStackTrace();
								}
							} else {
								
								try {
									findBT();
									if (mmDevice == null) {
										Toast.makeText(getApplicationContext(),
												"Bluetooth not found",
												Toast.LENGTH_SHORT).show();
									}
									openBT();

								} catch (IOException e) {
									e.printStackTrace();
									CommonMethods.prtMsg("find BT catch:::::::::::::::::::"+e);
								}
								// The preference is read again at click time, so a change made
								// after onCreate still applies. The contains test already covers
								// the equals test: a value of Two Inch, or any longer value
								// holding that phrase, picks the narrow layout.
								inch = pref.getString("inchsize", "");
								try {
									if (inch.equals("Two Inch")||inch.contains("Two Inch")) {
										CommonMethods.prtMsg("checkprinter is:::::if:::::::::" + inch);
										CommonMethods.prtMsg("old printer format is printed,. 2 inch" + inch);
										byte cmd_data[] = new byte[] { (byte) 10 };
										mChatService.write(cmd_data);
										dotMatrixSendData();

									} else {
										CommonMethods.prtMsg("checkprinter is::::::::else::::::" + inch);
										CommonMethods.prtMsg("new printer format is printed,. 3 inch" + inch);
										// ThermalPrinter uses a 48-dash rule and deeper indents
										// than dotMatrixSendData's 21-dash layout.
										ThermalPrinter();

									}
								} catch (IOException e) {
									e.printStackTrace();
								}
							}

							// Dismissed only after the print routine returns, so the dialog stays
							// up while the socket connect and all writes run.
							levelDialog.dismiss();

						}
					            });

					 levelDialog = builder.create();
					levelDialog.show();
				}
				
			});
		
		menuhomeimage.setOnClickListener(new View.OnClickListener() {
		public void onClick(View arg0) {
		// Going to Home Screen
		Intent in=new Intent(EwayReprint.this,SaleandShop.class);
		startActivity(in);
		}
		   });	
		

		CommonMethods.prtMsg("HI Stock activity created ::::::::");	
		// Fills acv_route and the route dropdown before any route watcher can run. With no routes
		// in the table, acv_route keeps its empty initial array and no adapter is set.
		queryRouteList();
		CommonMethods.prtMsg("HI StockstockList :::::::"+stockList.size());
		CommonMethods.prtMsg("HI route_item :::::::"+route_item);
		route_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				CommonMethods.prtMsg("m focus:::::::::::::::");
			}
		});

	// Opening the dropdown on touch lists every route without typing. Returning false lets the
	// field handle the touch as usual too.
	route_item.setOnTouchListener(new View.OnTouchListener() {
		public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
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

	// A view keeps only one touch listener, so this one replaces the listener set in initailize.
	// From here on, touching stock_item only requests focus and no longer clears the text.
	stock_item.setOnTouchListener(new View.OnTouchListener() {
		public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
			stock_item.requestFocus();
			return false;
		}
	});
	
		//Print All Button
		 mPrintAllBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Reloads every row whose stock_id does not start with ST (the not like 'ST%'
					// filter used in all the stock queries). The stock print routines print this
					// list.
					stockList = new ArrayList<StockDto>();
					stockList=queryStockDB("SELECT * FROM ECPLStockdetails WHERE stock_id not like 'ST%'");

					String state=pref.getString("ecpl_login_key",null);
					if(state.equalsIgnoreCase(Constant.CONST_KERALA)){
					 items = new CharSequence[] {"Dot Matrix"};
					}
					else
					 items = new CharSequence[] {"Thermal"};
					// Select the printer
						AlertDialog.Builder builder = new AlertDialog.Builder(EwayReprint.this);
						  builder.setTitle("Select the Printer");
						  builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() 
					          {
						    	  @Override
									public void onClick(DialogInterface dialog, int item) {

										 CharSequence printer = items[item];
			     					     mSelectedPrinter = printer.toString();

								if ("Dot Matrix".equals(mSelectedPrinter)) {
									try {
										findBT();
										if (mmDevice == null) {
											Toast.makeText(getApplicationContext(),
													"Bluetooth not found",
													Toast.LENGTH_SHORT).show();
										}
										openBT();

									} catch (IOException e) {
										e.printStackTrace();
										CommonMethods.prtMsg("find BT catch:::::::::::::::::::"+e);
									}

									try {

										byte cmd_data[] = new byte[] { (byte) 10 };
										mChatService.write(cmd_data);
										// The All-data routines print from stockList with unit
										// price and gross amount columns, not from the challan
										// lists.
										dotMatrixSendAllData();

									} catch (IOException e) {
										e.printStackTrace();
									}
								} else {
									try
									{ 
								findBT();
								if (mmDevice == null) {
									Toast.makeText(getApplicationContext(),
											"Bluetooth not found",
											Toast.LENGTH_SHORT).show();
								}
								openBT();

							} catch (IOException e) {
								e.printStackTrace();
								CommonMethods.prtMsg("find BT catch:::::::::::::::::::"+e);
							}
							inch = pref.getString("inchsize", "");
							try {
								if (inch.equals("Two Inch")||inch.contains("Two Inch")) {
									CommonMethods.prtMsg("checkprinter is:::::if:::::::::" + inch);
									CommonMethods.prtMsg("old printer format is printed,. 2 inch" + inch);
									byte cmd_data[] = new byte[] { (byte) 10 };
									mChatService.write(cmd_data);
									dotMatrixSendAllData();
								
								} else {
									CommonMethods.prtMsg("checkprinter is::::::::else::::::" + inch);
									CommonMethods.prtMsg("new printer format is printed,. 3 inch" + inch);
									// Wide layout for all stock rows, including price and gross
									// columns.
									sendAllData();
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
				}
			});
		
	// Undoes the VISIBLE that initailize set, so a freshly opened screen offers only the single
	// Print button.
	printBtn.setText("Print");
	mPrintAllBtn.setVisibility(View.GONE);
		}
		
		// Sending Dot Matrix 2Inch DATA 
		void dotMatrixSendData() throws IOException {

			try {
				String b_sno, item_name, qty, sold_qty, cur_qty, line1, b_head;
				String powered;
				String eastern, empty_space, emp_id, empprintcode;

				b_sno = "S.No";
				item_name = "Item Group";
				qty = "Unit";
				sold_qty = "Qty";
				cur_qty = "Value";

				// Five titles joined by single spaces, fitting the 21-column rule used below.
				b_head = "\n" + b_sno + " " + item_name + " " + qty + " "
						+ sold_qty + " " + cur_qty;
				empprintcode = "Emp Name:" + Constant.Emp_Name;
				emp_id = "               Emp ID:" + Constant.Emp_Id;

				powered = "\n    Powered by \n  Wifin Technologies";

				
				CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

				empty_space = "                      ";
				
				// Employee name shown as the heading. Constant.Emp_Name is static state set
				// outside this class.
				eastern = "\n      "+Constant.Emp_Name;
				line1 = "\n  DELIVERY CHALLAN\n";
				String version = "\n      Version : " + mVersion;

				String line1dotted = "\n---------------------";

				addData(line1dotted);
				addData("\n" + empty_space);
				addData(eastern);
				addData(line1);
				// DC number and date come from the loaded bill. Vehicle, from and to are read back
				// from the text fields that setEwayBillData filled and disabled.
				addData("\n  DC No    :" +mResponceData.getDeliveryChalanNo());
				addData("\n  Date     :" +mResponceData.getDate());
				addData("\n  Vech.No  :" +stock_item.getText().toString());
				addData("\n  From     :" +from.getText().toString());
				addData("\n  To       :" +to.getText().toString());

				addData(line1dotted);
				addData(b_head);
				addData(line1dotted);

				CommonMethods.prtMsg("Stock list size while set  dott "
						+ stockList.size());
				// Loops to mHSN.size() and reads the same index from the other four lists. This
				// relies on all five being filled together. Example: i=0, HSN 0401, item Milk, UOM
				// LTR, quantity 12.0, value 540.0 prints a line starting 1  0401 Milk followed by
				// padding, then a line reading two spaces, LTR, two spaces, 12.0, two spaces,
				// 540.0.
				for (int i = 0; i < mHSN.size(); i++) {

					// The %-Ns formats only pad on the right and never truncate. A value longer
					// than its width pushes the later columns right, for example an item name over
					// 15 characters.
					sno_st = String.format("%-4s", mHSN.get(i).toString());
					name_st = String.format("%-15s", mItem.get(i).toString());
					qty_st = String.format("%-3s", UOM.get(i).toString());
					sold_qty = String.format("%-5s", mQuantity.get(i).toString());
					cur_qty = String.format("%-5s", Value.get(i).toString());

					String stockData = "" + String.format("%-3s", i + 1) + sno_st
							+ " " + name_st + "\n  " + qty_st + "  " + sold_qty
							+ " " + cur_qty;
					CommonMethods.prtMsg("/s::::::::111 " + stockData);
					addData("\n" + stockData + "\n");
				}


				addData(line1dotted);

				// Totals are converted with Double.valueOf and printed with two decimals, so a
				// total quantity of 7.5 prints as 7.50.
				addData("\n Tot Qty   :" +String.format("%.2f", Double.valueOf(mResponceData.getTotalQty())));
				addData("\n Tot Value :" +String.format("%.2f", Double.valueOf(mResponceData.getTotalValue())));

				addData(line1dotted);
				addData("\n" + powered);
				addData("\n" + empty_space);
				addData("\n" + empty_space);

				// Shown after every addData call has returned. It does not report whether the
				// printer received the data.
				Toast.makeText(getApplicationContext(), "Take a print out!!!!",
						Toast.LENGTH_LONG).show();
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		/**
		 * Printer width preference. It is read in onCreate and again inside each thermal print
		 * branch, and holds Two Inch for the narrow layout.
		 */
		String inch;
		// Thermal Printer Eway Report
		void ThermalPrinter() throws IOException {

			try {
				String b_sno, item_name, qty, sold_qty, cur_qty, b_head;
				String line1,powered;
				String eastern, eastern1, empty_space, emp_id, empprintcode;

				b_sno = "S.No";
				item_name = "Item Group";
				qty = "Unit";
				sold_qty = "Qty";
				cur_qty = "Value";

				b_head = "\n" + b_sno + "    " + item_name + "    " + qty
						+ "   " + sold_qty + "   " + cur_qty;
				empprintcode = "Emp Name:" + Constant.Emp_Name;
				emp_id = "               Emp ID:" + Constant.Emp_Id;

				powered = "Powered by ";

				CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

				empty_space = "                      ";

				eastern = "\n                   EASTERN";
				eastern1 = "\n               DELIVERY CHALLAN";
				// A 48-dash rule sets the wide thermal line width. The header, rows and totals are
				// indented to suit it.
				line1 = "\n------------------------------------------------";
				String version = "\n      Version : " + mVersion;
				addData(line1);
				addData("\n" + empty_space);
				addData(eastern);
				addData(eastern1);
				addData("\n" + empty_space);
				
				addData("\n DC No    :" +mResponceData.getDeliveryChalanNo());
				addData("\n Date     :" +mResponceData.getDate());
				addData("\n Vech.No  :" +stock_item.getText().toString());
				addData("\n From     :" +from.getText().toString());
				addData("\n To       :" +to.getText().toString());

				addData(line1);
				addData(b_head);
				addData(line1);

				CommonMethods.prtMsg("Stock list size while set  dott "
						+ stockList.size());
				for (int i = 0; i < mHSN.size(); i++) {

					sno_st = String.format("%-4s", mHSN.get(i).toString());
					name_st = String.format("%-15s", mItem.get(i).toString());
					qty_st = String.format("%-3s", UOM.get(i).toString());
					sold_qty = String.format("%-5s", mQuantity.get(i).toString());
					cur_qty = String.format("%-5s", Value.get(i).toString());
 
					// The second line of each row is indented 22 spaces, so unit, quantity and
					// value sit under the item-name column of the wide layout.
					String stockData = "" + String.format("%-3s", i + 1) + sno_st
							+ " " + name_st + "\n                      " + qty_st
							+ "  " + sold_qty + " " + cur_qty;
					CommonMethods.prtMsg("/s::::::::111 " + stockData);
					addData("\n" + stockData + "\n");

					
				}
				
				addData(line1);

				// Totals are indented 13 spaces and printed with two decimals, as in the narrow
				// layout.
				addData("\n             Tot Qty   :" +String.format("%.2f", Double.valueOf(mResponceData.getTotalQty())));
				addData("\n             Tot Value :" +String.format("%.2f", Double.valueOf(mResponceData.getTotalValue())));

				addData(line1);
				addData("\n" + empty_space);
				addData("\n                   "+powered);
				addData("\n               Wifin Technologies");
				addData("\n" + empty_space);
				addData("\n" + empty_space);
				
				 addData("\n" +empty_space);
				 addData("\n" +empty_space);

				Toast.makeText(getApplicationContext(), "Take a print out!!!!",
						Toast.LENGTH_LONG).show();
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		/**
		 * Shows the preloader, then posts allItems 100 ms later on the main thread. This gives the
		 * animation a chance to start before the query runs. queryItem stops the preloader when it
		 * finishes.
		 */
		private void loadAllItems()
		{
			preloaderStart();
			Handler h=new Handler();
	     h.postDelayed(new Runnable() {

			@Override
			public void run() {
				allItems();
			}
		}, 100);
			
		}
	/**
	 * Binds every view used by the class. It has to run before ScreenArrange and before any
	 * listener in onCreate touches these fields.
	 */
	private void initailize()
	{
		stock_item=(EditText) findViewById(R.id.stock_searchacv);
		from=(EditText) findViewById(R.id.from_stock_searchacv);
		to=(EditText) findViewById(R.id.to_stock_searchacv);
		route_item=(InstantAutoComplete) findViewById(R.id.stockroute_edit);
		stock_list=(ListView) findViewById(R.id.stock_list);
		header=(LinearLayout) findViewById(R.id.headerlayoutstock);
		headnamestock=(TextView) findViewById(R.id.head_name_stock);
		headnameroute=(TextView) findViewById(R.id.stockroute_text);
		headqtystock=(TextView) findViewById(R.id.head_qty_stock);
		headsoldqty=(TextView) findViewById(R.id.head_soldqty_stock);
		snostock=(TextView) findViewById(R.id.head_sno_stock);
		headavailableqty=(TextView) findViewById(R.id.head_avlqty_stock);
		menuhomeimage=(ImageView) findViewById(R.id.stocksaleshophome);


		stock_item.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
				stock_item.setText("");
				stock_item.requestFocus();
				return false;
			}
		});

		ime_perloader=(ImageView) findViewById(R.id.stock_imageView_preLoader);
		// The preloader drawable is an AnimationDrawable. setCallback ties its frame updates to
		// the image view so the frames redraw as they advance.
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation=(AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);

		printBtn=(Button) findViewById(R.id.print_btn);
		mPrintAllBtn=(Button) findViewById(R.id.print_all_btn);
		// Made visible here, but onCreate hides it again at its very end.
		mPrintAllBtn.setVisibility(View.VISIBLE);


	}
	/**
	 * Clears both fields, loads per-item totals for all non-ST rows, and attaches route listeners.
	 * Each call adds one more TextWatcher, because addTextChangedListener adds rather than
	 * replaces. An empty result shows a dialog whose OK button opens MenuScreen.
	 */
	public void allItems()
	{
		PRESENT_LIST = "All";

		stock_item.setText("");
		route_item.setText("");

		String LIMITED_ITEMS = "SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails  WHERE  stock_id not like 'ST%'";

		// queryItem also stops the preloader, which matters when this runs from loadAllItems.
		stockList=queryItem(LIMITED_ITEMS);

		if(stockList==null||stockList.size()==0)
		{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					EwayReprint.this);

			// set title
			alertDialogBuilder.setTitle("ECPL");

			// set dialog message
			alertDialogBuilder
			.setMessage("No items found!!")
					.setCancelable(false)
					.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											dialog.cancel();

											Intent in = new Intent(EwayReprint.this, MenuScreen.class);
		        								startActivity(in);

										}

									});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();

		}
		CommonMethods.prtMsg("stock item sin load items::before on click::::"+stockList.size());
		stock_item.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(stock_item.getText().toString().trim().length()>0)
				{
				}
			}
		});
		// Route picked from the dropdown. When the route exists and an item is typed,
		// particularItem narrows to that item and route. When no item is typed, stockList becomes
		// the per-item totals for that route.
		route_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

				route_name=route_item.getText().toString();
				String selection = (String)parent.getItemAtPosition(position);

				CommonMethods.prtMsg("selection::::::::::::"+selection);
				if(checkRouteAvail(route_item.getText().toString().trim()))
				{
					if(stock_item.getText().toString().trim().length()>0)
					{
						particularItem(stock_item.getText().toString().trim(),route_item.getText().toString().trim());


					}
					else
					{

						stockList=queryItem("SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE route_name=?  AND  stock_id not like 'ST%'", new String[] { route_item.getText().toString().trim() });


						setStockData();


					}

				}

			}
		});
		route_item.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// isPerformingCompletion is true while the dropdown itself writes the chosen text,
				// so picking a listed route skips the prefix check.
				if(!route_item.isPerformingCompletion()){
					boolean validator=false;
					// Example: with routes North and South, typing no passes and typing x shows
					// the dialog and clears the field. An empty string is a prefix of every entry,
					// so a cleared field passes whenever acv_route has at least one route.
					for(String val:acv_route)
					{
						if (val.toLowerCase().startsWith(s.toString().toLowerCase())){
							validator=true;
						}
					}
					if(!validator){
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(EwayReprint.this);

						// set title
						alertDialogBuilder.setTitle("ECPL");

						// set dialog message
						alertDialogBuilder
								.setMessage("Wrong Route name, Type a Valid Route")
								.setCancelable(false)
								.setPositiveButton("Ok",new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,int id) {
										dialog.cancel();
									}
								});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();
						route_item.setText("");
					}

				}


			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			// Runs after each edit. A known route narrows the list as in the item click. Any other
			// text, including an empty field, reloads the totals for all routes.
			public void afterTextChanged(Editable s) {

				if(checkRouteAvail(route_item.getText().toString().trim()))
				{
					if(stock_item.getText().toString().trim().length()>0)
					{
						particularItem(stock_item.getText().toString().trim(),route_item.getText().toString().trim());


					}
					else
					{

						stockList=queryItem("SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails WHERE route_name=?  AND  stock_id not like 'ST%'", new String[] { route_item.getText().toString().trim() });


						setStockData();


					}

				}else{
					stockList=queryItem("SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails  WHERE  stock_id not like 'ST%'");

					setStockData();
				}

			}
		});



	}	
	
	
	/**
	 * Only logs the size of stockList. The stock_list view's adapter is set by setEwayBillData and
	 * onPostExecute, not here.
	 */
	public void setStockData()
		{
			CommonMethods.prtMsg("Stock list size while set in adapter is ::::::::::"+stockList.size());
		}

		
		// Setting Particular Items ////
		public void particularItem(final String item,final String route)
		{
			PRESENT_LIST = "Particular";
	printBtn.setText("Print");
			mPrintAllBtn.setVisibility(View.GONE);
			// Cleared first, so when neither branch below matches, setSearchText sees an empty
			// list.
			stockList=new ArrayList<StockDto>();

			CommonMethods.prtMsg("Stock list size while set in adapter is Paticular::::::::::"+item+"  --- "+route+"  --  "+checkRouteAvail(route_item.getText().toString().trim()));
			
			String qry=null;
			String[] qryArgs=null;
			if (item!=null&&item.length()>1&&route!=null&&route.length()>1) {
					
					// Checks the route field's current text, not the route argument. If that text
					// is not a known route, the field is cleared and only the item filter is used.
					if(checkRouteAvail(route_item.getText().toString().trim()))
					{
						
						qry="SELECT * FROM ECPLStockdetails WHERE stock_item=? AND route_name=?  AND  stock_id not like 'ST%'";
						qryArgs=new String[] { item, route };
						
						
						stockList = queryStockDB(qry, qryArgs);
					}
					else
					{
						route_item.setText("");
						
							
							qry="SELECT * FROM ECPLStockdetails WHERE stock_item=?  AND  stock_id not like 'ST%'";
							qryArgs=new String[] { item };
							
							
							stockList = queryStockDB(qry, qryArgs);
					}
			}
			else  if(item != null && item.length() > 1 && (route == null || route.trim().length() < 1))
			{
					qry="SELECT * FROM ECPLStockdetails WHERE stock_item=?  AND  stock_id not like 'ST%'";
					qryArgs=new String[] { item };
				stockList = queryStockDB(qry, qryArgs);
			}
			
			CommonMethods.prtMsg("Stock list size while set in adapter is Paticular::::::::::"+stockList.size()+"  -----   "+qry);

			// Rebuilds search_text from the rows just loaded.
			setSearchText();
			
	
			stock_item.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					
					}
				
				public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					if(stock_item.getText().toString().trim().length()>0)
					{
					}
				}

				});
			// Replaces the route click listener set by allItems. If the typed item text appears in
			// the available_item column, it filters by that column. Otherwise it filters
			// stock_item by the item captured when particularItem ran.
			route_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					route_item.setBackgroundDrawable(null);
					route_name=route_item.getText().toString();
					String selection = (String)parent.getItemAtPosition(position);

					CommonMethods.prtMsg("selection::::::::::::"+selection);
					if(checkRouteAvail(route_item.getText().toString().trim()))
					{
						if(stock_item.getText().toString().trim().length()>0)
						{
							if(checkItemAvail(stock_item.getText().toString().trim()))
							{
								stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE route_name=? AND available_item=?  AND  stock_id not like 'ST%'", new String[] { route_item.getText().toString().trim(), stock_item.getText().toString().trim() });
							}
							else
							{
								stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE route_name=? AND stock_item=?  AND  stock_id not like 'ST%'", new String[] { route_item.getText().toString().trim(), item });
							}
						}
						else
						{
							stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE route_name=? AND stock_item=?  AND  stock_id not like 'ST%'", new String[] { route_item.getText().toString().trim(), item });
						}

						setStockData();
					}
				}
			});
			// Another watcher on the same field. Earlier watchers from allItems or previous
			// particularItem calls still run alongside this one.
			route_item.addTextChangedListener(new TextWatcher() {
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if(!route_item.isPerformingCompletion()){
						boolean validator=false;
						for(String val:acv_route)
						{
							if (val.toLowerCase().startsWith(s.toString().toLowerCase())){
								validator=true;
							}
						}
						if(!validator){
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(EwayReprint.this);

							// set title
							alertDialogBuilder.setTitle("ECPL");

							// set dialog message
							alertDialogBuilder
									.setMessage("Wrong Route name, Type a Valid Route")
									.setCancelable(false)
									.setPositiveButton("Ok",new DialogInterface.OnClickListener()
									{
										public void onClick(DialogInterface dialog,int id) {
											dialog.cancel();
										}
									});

							// create alert dialog
							AlertDialog alertDialog = alertDialogBuilder.create();

							// show it
							alertDialog.show();
							route_item.setText("");
						}

					}

				}
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				public void afterTextChanged(Editable s)
				{
					// A blank route field falls to the final branch, which filters by the route
					// argument captured when particularItem was called, not by the field.
					if(route_item.getText().toString().trim().length()>0)
					{
						if(checkRouteAvail(route_item.getText().toString().trim()))
						{
							if(stock_item.getText().toString().trim().length()>0)
							{
								
								if(checkItemAvail(stock_item.getText().toString().trim()))
								{	
								stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE route_name=? AND available_item=?  AND  stock_id not like 'ST%'", new String[] { route_item.getText().toString().trim(), stock_item.getText().toString().trim() });
								}
								else
								{
									stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE route_name=? AND stock_item=?  AND  stock_id not like 'ST%'", new String[] { route_item.getText().toString().trim(), item });
								}
							}
							else
							{
								stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE route_name=? AND stock_item=?  AND  stock_id not like 'ST%'", new String[] { route_item.getText().toString().trim(), item });
							}
							
							setStockData();
						}
						else
						{
							
							
							// Route text that is not a known route: the query still uses the
							// captured route argument together with the item, so the typed route
							// does not affect the result.
							if(stock_item.getText().toString().trim().length()>0)
							{
								if(checkItemAvail(stock_item.getText().toString().trim()))	
						{		
						stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE available_item=? AND route_name=?  AND  stock_id not like 'ST%'", new String[] { stock_item.getText().toString().trim(), route });
						}
						else
						{
							stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE stock_item=? AND route_name=?  AND  stock_id not like 'ST%'", new String[] { item, route });
						}
			
							}
							else
							{
								stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE stock_item=? AND route_name=?  AND  stock_id not like 'ST%'", new String[] { item, route });
							}
							
							
							setStockData();

						}
						
					}
					else
					{
						if(stock_item.getText().toString().trim().length()>0)
						{
							if(checkItemAvail(stock_item.getText().toString().trim()))	
					{		
					stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE available_item=? AND route_name=?  AND  stock_id not like 'ST%'", new String[] { stock_item.getText().toString().trim(), route });
					}
					else
					{
						stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE stock_item=? AND route_name=?  AND  stock_id not like 'ST%'", new String[] { item, route });
					}
		
						}
						else
						{
							stockList = queryStockDB("SELECT * FROM ECPLStockdetails WHERE stock_item=? AND route_name=?  AND  stock_id not like 'ST%'", new String[] { item, route });
						}
						
						
						setStockData();
					}
					

				}
			});		


		}
		// Setting Search Item ///
	   public void setSearchText(){
		 // Item names are copied in stockList order, which the queries have already sorted with
		 // StockDto.stockNameCompare.
		 search_text=new  String[stockList.size()];
		for(int i=0;i<stockList.size();i++){
			search_text[i]=stockList.get(i).getItemName();
			CommonMethods.prtMsg("The name in db is :::::"+stockList.get(i).getItemName());
		}
		
		 
	      CommonMethods.prtMsg("The array 2 size is ::::::::"+search_text.length);
	   
	 }
	// Route Value ///
	   public void setSearchRouteText(){
			
			 search_route=new  String[arrayroute.size()];
			for(int i=0;i<arrayroute.size();i++){
				search_route[i]=arrayroute.get(i);
				CommonMethods.prtMsg("The route name in db is :::::"+arrayroute.get(i));
			}
			
			 
		      CommonMethods.prtMsg("The array 2 size is ::::::::"+search_route.length);
		         ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.dropdown,R.id.textAutoComplete1,search_route);
		         // A threshold of 1 opens suggestions after the first typed character.
		         route_item.setThreshold(1);
		         route_item.setAdapter(adapter);
		   
		 }
	public List<StockDto> queryStockDB(String qry) 
	{
		
		// A null argument array means the query has no ? placeholders to bind.
		return queryStockDB(qry, null);
	}

	/**
	 * Maps full stock rows to StockDto. enteredQty comes from available_qty and currentQty from
	 * current_qty, and stock_id must parse as an int. Any exception ends the loop but keeps rows
	 * already added: a non-numeric id in the third row returns the first two. The list is sorted
	 * by name after the database closes.
	 */
	private List<StockDto> queryStockDB(String qry, String[] args)
	{
		CommonMethods.prtMsg("The query is ::::::::"+qry);
		List<StockDto> li=new ArrayList<StockDto>();
		KeralaBillingdb db=new KeralaBillingdb(getApplicationContext());
		try {
			// Values in args are bound to the ? placeholders in order, so item and route text
			// never become part of the SQL text itself.
			Cursor c= db.open().getDatabaseObj().rawQuery(qry, args);
			CommonMethods.prtMsg("The count is ::::::::"+c.getCount());
			 int id_index = c.getColumnIndex("stock_id");
			 int item_index = c.getColumnIndex("available_item");
			 int qty_index = c.getColumnIndex("stock_qty");
			 int current_qty = c.getColumnIndex("current_qty");
			 int sold_qty = c.getColumnIndex("available_qty");
			int unit_price = c.getColumnIndex("stock_price");
                 if(c.getCount()>0)
                 {
                     while(c.moveToNext())
                     {
                    	 StockDto s=new StockDto();
                    	s.setItemId(Integer.parseInt(c.getString(id_index)));
           	       s.setItemName(c.getString(item_index));
           	       s.setQty(c.getString(qty_index));
           	        s.setenteredQty(c.getString(sold_qty));
           	        s.setcurrentQty(c.getString(current_qty));
           	        s.setPrice(Double.valueOf(c.getString(unit_price)));
           	       CommonMethods.prtMsg("The name is ::::::::"+c.getString(item_index));
           	       li.add(s);
           		CommonMethods.prtMsg("The return list is ::::::::"+li.size());
                     }
                 }
              
          } catch (Exception e) {
        	  CommonMethods.prtMsg("asdasdasdasdasd"+e.toString());

          } finally {
              db.close();
          }
		  CommonMethods.prtMsg("The return list is ::::::::00"+li.size());
      	Collections.sort(li,StockDto.stockNameCompare);
		
		CommonMethods.prtMsg("The return list is ::::::::11"+li.size());
              return li;
	}
	
	   public List<StockDto> queryItem(String qry)
	   {
		   return queryItem(qry, null);
	   }

	   /**
	    * Maps per-item total rows into StockDto with quantities formatted to two decimals.
	    * Example: a Total_Qty of 12 becomes 12.00. Only SQLException is caught here, so other
	    * exceptions leave this method after the finally block closes the cursor and database.
	    */
	   private List<StockDto> queryItem(String qry, String[] args)
	   {
		   List<StockDto> mItemList=new ArrayList<>();
		   KeralaBillingdb db=new KeralaBillingdb(getApplicationContext());
			Cursor c=null;
		
			try
			{
				c=db.open().getDatabaseObj().rawQuery(qry, args);
				int item_index = c.getColumnIndex("stock_item");
				int stock_qty_index =c.getColumnIndex("Total_Qty");
				int available_qty_index = c.getColumnIndex("Total_sold_qty");
				int current_qty_index =c.getColumnIndex("Total_Current_qty");

				int count = c.getCount();
				CommonMethods.prtMsg("item count:::::::::::" + count);
				if (c.getCount() > 0)

			{
				while(c.moveToNext())
				{
					StockDto s=new StockDto();
					String s1 = "SELECT * FROM ECPLStockdetails WHERE stock_item='"+c.getString(item_index)+"'  AND  stock_id not like 'ST%'";
					
					CommonMethods.prtMsg("Prabha the qty is :::::"+c.getString(stock_qty_index));
					CommonMethods.prtMsg("Prabha the avail is :::::"+c.getString(current_qty_index));
					CommonMethods.prtMsg("Prabha the sold is :::::"+c.getString(available_qty_index));
					
					// A row is skipped only when all three totals are null. A row with some totals
					// present continues to the parsing below.
					if(c.getString(stock_qty_index)==null&&c.getString(current_qty_index)==null&&c.getString(available_qty_index)==null)
					{
						CommonMethods.prtMsg("list empty:::");
						continue;
					}
					s.setItemName(c.getString(item_index));
					s.setQty(String.format("%.2f",Double.parseDouble(String.valueOf(c.getString(stock_qty_index)))));

					s.setcurrentQty(String.format("%.2f",Double.parseDouble(String.valueOf(c.getString(current_qty_index)))));
		           // The sold total is stored as text, without the two-decimal formatting used for
		           // the other two totals.
		           s.setenteredQty(c.getString(available_qty_index));
		           mItemList.add(s);
		     
				} 
			}

	
			}
			catch (SQLException mSQLException)
			{

			}
			finally
			{
				c.close();
				db.close();

			}
			Collections.sort(mItemList,StockDto.stockNameCompare);
			// Stops the loadAllItems preloader. Every queryItem call reaches this line on its
			// normal return, whether or not a preloader was started.
			preloaderStop();

		return mItemList;
		
	   }
	   /**
	    * Returns column 0 of the last row the query yields, or null when there are no rows.
	    * Example: rows 5 then 7 return 7. The type argument is not read.
	    */
	   public String getQty(String qry,String type)
	   {
		   String qty = null;
		   KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			Cursor c = null;
	       try 
	       {
	           c = db.open().getDatabaseObj().rawQuery(qry, null);
	           if (c.getCount() > 0)
	           {
	               while (c.moveToNext()) 
	               {
	                   qty=c.getString(0);

	               }
	           }

	       } 
	       catch (SQLException mSQLException) 
	       {
	           return qty;
	       } 
	       finally 
	       {
	           c.close();
	           db.close();

	       }

	       return qty;
	   }
	   /**
	    * Returns running sums of the three total columns for each row, followed by three more
	    * entries. Each += narrows to int after the addition, so values 2.5 and 2.5 give 2 and then
	    * 4, not 5. For two rows the list holds nine entries: the sums after row one, the sums
	    * after row two, then stock_qty three times.
	    */
	   public List<Integer> getListQty(String qry)
	   {
		   List<Integer> qty_list=new ArrayList<Integer>();
		   int stock_qty=0;
		   int avail_qty=0;
		   int current_qty=0;
		  
		   KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			Cursor c = null;
	       try 
	       {

	           c = db.open().getDatabaseObj().rawQuery(qry, null);

	          
				int stock_qty_index =c.getColumnIndex("Total_Qty");
				int available_qty_index = c.getColumnIndex("Total_sold_qty");
				int current_qty_index =c.getColumnIndex("Total_Current_qty");
          
	           if (c.getCount() > 0)
	           {
	               while (c.moveToNext()) 
	               {
	                   CommonMethods.prtMsg("The result is ::::::"+c.getString(0));
	                 	stock_qty+=Double.valueOf(c.getString(stock_qty_index));
	                 	avail_qty+=Double.valueOf(c.getString(available_qty_index));
	                   current_qty+=Double.valueOf(c.getString(current_qty_index));
	                   
	                   qty_list.add(stock_qty);
	                   qty_list.add(avail_qty);
	                   qty_list.add(current_qty);

	               }
	           }

	       } 
	       catch (SQLException mSQLException) 
	       {
	          
	       } 
	       finally 
	       {
	           c.close();
	           db.close();

	       }
	       qty_list.add(stock_qty);
	         qty_list.add(stock_qty);
	         qty_list.add(stock_qty);
	       return qty_list;
	   }

	public void DeleteDB()
	{
		CommonMethods.prtMsg("Delete db called ::::::::::");
	    db = new KeralaBillingdb(getApplicationContext());

	    try 
	    {
	     // Passing null for the where clause deletes every row in ECPLStockdetails.
	     db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
		}
		catch (SQLException mSQLException) 
		{
		}
	    finally {
	        db.close();
	    }   
	}

	
	public void queryRouteList()
	{
		
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		 Cursor c = null;
		 // DISTINCT returns each route once, in the order SQLite yields them.
		 String qry ="SELECT DISTINCT route_name FROM ECPLStockdetails";
		 try
		  {

		      c = db.open().getDatabaseObj().rawQuery(qry, null);
		    	int route_name = c.getColumnIndex("route_name");
		        arrayroute.clear();
		        if (c.getCount() > 0)
		        {
		            while (c.moveToNext()) 
		            {
		            	arrayroute.add(c.getString(route_name));
		            }
		            // setRouteName is called only when at least one route exists.
		            setRouteName(arrayroute);
		        }

		    } 
		    catch (SQLException mSQLException) 
		    {

		    } 
		    finally 
		    {
		        c.close();
		        db.close();

		    }
		
			}
		
	public void setRouteName(List<String> data)
	{
			// Converts the route list to the array that the route watchers validate against and
			// that backs the dropdown adapter.
			acv_route = (String[]) data.toArray(new String[data.size()]);
		

		CommonMethods.prtMsg("array acv_route:::::"+ Arrays.toString(acv_route));
		CommonMethods.prtMsg("Entered Setting data::::"+acv_route);
		
		// Creating adapter for spinner
		ArrayAdapter<String> routenameadapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, acv_route);
		
		if(acv_route==null||acv_route.length==0)
		{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					EwayReprint.this);

			// set title
			alertDialogBuilder.setTitle("ECPL");

			// set dialog message
			alertDialogBuilder
			.setMessage("No Route found!!")
					.setCancelable(false)
					.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											dialog.cancel();

											Intent in = new Intent(EwayReprint.this, MenuScreen.class);
		        								startActivity(in);

										}

									});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
		}

		routenameadapter
				.setDropDownViewResource(android.R.layout.simple_spinner_item);

		// attaching data adapter to spinner
		route_item.setAdapter(routenameadapter);
		// Text colour is set to black so the chosen route stays readable against the field
		// background.
		route_item.setTextColor(Color.BLACK);
		
	}
	
	
	/**
	 * Returns true when at least one row has this route_name. The loop only sets the flag.
	 * String.valueOf makes a null argument match the literal text null instead of binding a null.
	 */
	public boolean checkRouteAvail(String route_name)
	{
		boolean is_avail=false;
		 KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		    Cursor c = null;
		    String qry ="SELECT * FROM ECPLStockdetails WHERE route_name=?";
		 try
		  {

		      c = db.open().getDatabaseObj().rawQuery(qry, new String[] { String.valueOf(route_name) });
		    	
		        if (c.getCount() > 0)
		        {
		        	
		            while (c.moveToNext()) 
		            {
		                
		            	is_avail=true;
		            }
		        }
		        else
		        {
		        	is_avail=false;
		        }

		    } 
		    catch (SQLException mSQLException) 
		    {

		    } 
		    finally 
		    {
		        c.close();
		        db.close();

		    }
		return is_avail;
	}
	
	/**
	 * Same test as checkRouteAvail, but against the available_item column and excluding ST ids.
	 * The particularItem listeners use it to decide which item column to filter on.
	 */
	public boolean checkItemAvail(String item_name)
	{
		boolean is_avail=false;
		 KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		    Cursor c = null;
		    String qry ="SELECT * FROM ECPLStockdetails WHERE available_item=?  AND  stock_id not like 'ST%'";
		 try
		  {

		      c = db.open().getDatabaseObj().rawQuery(qry, new String[] { String.valueOf(item_name) });
		    	
		        if (c.getCount() > 0)
		        {
		        	
		            while (c.moveToNext()) 
		            {
		                
		            	is_avail=true;
		            }
		        }
		        else
		        {
		        	is_avail=false;
		        }

		    } 
		    catch (SQLException mSQLException) 
		    {

		    } 
		    finally 
		    {
		        c.close();
		        db.close();

		    }
		return is_avail;
	}
	
	
	/**
	 * Sizes views as percentages of the screen and also stores the size in BillingConstant for
	 * other screens. Example: on a 720x1280 screen the text fields are 468 px wide, the list is
	 * 576 px high, and each button is 216x89 px. The five header cells take 19, 35, 14, 14 and 15
	 * percent, 97 percent of the width in total.
	 */
	public void ScreenArrange()
	   {
		
		 // get and define Width and Height of the device screen
		 DisplayMetrics metrics = new DisplayMetrics();
	     getWindowManager().getDefaultDisplay().getMetrics(metrics);

	     int height = metrics.heightPixels;
	     int width = metrics.widthPixels;
	     BillingConstant.screenWidth=width;
			BillingConstant.screenHeight=height;

		    LinearLayout.LayoutParams AreaEditParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			AreaEditParams.width=(width*65)/100;
			AreaEditParams.height=LayoutParams.WRAP_CONTENT;
			AreaEditParams.gravity=Gravity.CENTER_VERTICAL;
			
			route_item.setLayoutParams(AreaEditParams);
		    stock_item.setLayoutParams(AreaEditParams);
		    from.setLayoutParams(AreaEditParams);
		    to.setLayoutParams(AreaEditParams); 
		    
		    
		    LinearLayout.LayoutParams AreaEditParams1=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			AreaEditParams1.width=width;
			AreaEditParams1.height=(height*45)/100;
			
			stock_list.setLayoutParams(AreaEditParams1);
			
			LinearLayout.LayoutParams buttonParams1=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			 
			 buttonParams1.width=(width*30)/100;
			buttonParams1.height=(height*7)/100;
			buttonParams1.topMargin=(width*5)/100;
			buttonParams1.leftMargin=10;
			buttonParams1.gravity=Gravity.CENTER;
			
			printBtn.setLayoutParams(buttonParams1);
			mPrintAllBtn.setLayoutParams(buttonParams1);
			
			LinearLayout.LayoutParams buttonParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			buttonParams.topMargin=10;
			buttonParams.rightMargin=10;
			buttonParams.width=width;
			buttonParams.height=(height*7)/100;

		    snostock.setWidth((width*19)/100);
		    snostock.setHeight((height*7)/100);
		    snostock.setGravity(Gravity.CENTER);

		    headnamestock.setWidth((width*35)/100);
		    headnamestock.setHeight((height*7)/100);
		    headnamestock.setGravity(Gravity.CENTER);
		    
		    headqtystock.setWidth((width*14)/100);
		    headqtystock.setHeight((height*7)/100);
		    headqtystock.setGravity(Gravity.CENTER);

		    headsoldqty.setWidth((width*14)/100);
		    headsoldqty.setHeight((height*7)/100);
		    headsoldqty.setGravity(Gravity.CENTER);
		    
		    headavailableqty.setWidth((width*15)/100);
		    headavailableqty.setHeight((height*7)/100);
		    headavailableqty.setGravity(Gravity.CENTER);
		    
		    header.setLayoutParams(buttonParams);		
		    
	   }	
	public void preloaderStart()
	   {
	  ime_perloader.setVisibility(View.VISIBLE); 
	   // Starting the animation in a posted runnable runs it after the view becomes visible, when
	   // the drawable can animate.
	   ime_perloader.post(new startpreLoader());
	   }

	   class startpreLoader implements Runnable
		{
			public void run()
			{
			
				circleAnimation.start();
			
			}
		
		}



	   public void preloaderStop()
	   {
		   // Hides the preloader view after stopping its animation.
		   circleAnimation.stop();
		   ime_perloader.setVisibility(View.GONE);
	   }
	  

	   public void updateStockTable(String qry)
	   {
	
		   KeralaBillingdb billingdb=new KeralaBillingdb(getApplicationContext());
		   
    	try
    	{
    		// The statement runs through rawQuery. The returned cursor is neither read nor kept,
    		// and this helper never closes the database.
    		billingdb.open().getDatabaseObj().rawQuery(qry, null);
    	}
    	catch(SQLException mSQLException)
    	{
    	}
		   
	   }
	   
	   public void selectData()
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		    Cursor c = null;
			
		
			try
			{
				// Logs the Total_Qty of each distinct item row for diagnostics and returns
				// nothing.
				c=db.open().getDatabaseObj().rawQuery("SELECT DISTINCT stock_item ,Total_Qty,Total_sold_qty,Total_Current_qty FROM ECPLStockdetails  WHERE  stock_id not like 'ST%'", null);
				int stock_qty_index =c.getColumnIndex("Total_Qty");
				c.getColumnIndex("Total_sold_qty");
				c.getColumnIndex("Total_Current_qty");



				if (c.getCount() > 0)
			{
				while(c.moveToNext())
				{

 CommonMethods.prtMsg("Prabha ::::"+c.getString(stock_qty_index));

				}
			}

	
			}
			catch (SQLException mSQLException)
			{

			}
			finally
			{
				c.close();
				db.close();

			}
			
		}
	 
	@Override
	public void onBackPressed() 

	{
		// Opens MenuScreen and finishes this screen, so Back does not return here.
		startActivity(new Intent(EwayReprint.this, MenuScreen.class));
		 finish(); 
	}	

	
	
	
	/**
	 * Writes straight to mmOutputStream, the socket opened by openBT, rather than through
	 * mChatService. The loop prints exactly the first two rows of stockList. With fewer than two
	 * rows the out-of-range exception is caught after the header has already been written.
	 */
	void sendData1() throws IOException {
		
		try
		{

			String b_sno,item_name, qty,sold_qty,cur_qty, line1,b_head, powered;
			String eastern,empty_space,emp_id,empprintcode;

			b_sno="S.No";item_name = "Item Name";qty = "Qty";sold_qty = "Sold Qty";
			cur_qty = "Current";
			b_head="\n "+b_sno+"  "+item_name+"  "+qty+"  "+sold_qty+"  "+cur_qty;
			
			powered="\n Powered by Wifin Technologies";
			
			 empprintcode="Emp Name:"+Constant.Emp_Name;
				emp_id="                  Emp ID:"+Constant.Emp_Id;
			
			
			CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);

			empty_space = "                                ";
			eastern = "\n         EASTERN";
			line1 ="\n--------------------------------";

			mmOutputStream.write(line1.getBytes());
			mmOutputStream.write(empty_space.getBytes());
			mmOutputStream.write(eastern.getBytes());
			mmOutputStream.write(line1.getBytes());
			
			
			mmOutputStream.write(b_head.getBytes());
			mmOutputStream.write(line1.getBytes());
			
			for (int i = 0; i < 2; i++) {
				
				sno_st = String.format("%-3s", i + 1);
				CommonMethods.prtMsg("sno::::::::" + i + 1);
				name_st = String.format("%-15s", stockList
						.get(i).getItemName());
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				qty_st = String.format("%-3s", stockList.get(i)
						.getQty());
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				CommonMethods.prtMsg("/qty ::::::::" + qty_st);
				sold_qty = String.format("%-5s", stockList.get(i)
					.getenteredQty());
				cur_qty = String.format("%-5s", stockList.get(i)
						.getcurrentQty());
				String stockData="\n  " + sno_st + "  " + name_st+"\n            "+qty_st+"    "+sold_qty+"    "+cur_qty;
				CommonMethods.prtMsg("/s::::::::"+stockData);
				mmOutputStream.write(stockData.getBytes());
			}
			mmOutputStream.write(line1.getBytes());
			mmOutputStream.write(powered.getBytes());
			mmOutputStream.write(empty_space.getBytes());
			mmOutputStream.write(line1.getBytes());
			
			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();
		} 
		catch (NullPointerException e) 
		{
			e.printStackTrace();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

	}
	
	/**
	 * Picks the paired device whose name equals b_device. If Bluetooth is off, it starts both the
	 * enable request and the Bluetooth settings screen, then reads the bonded devices anyway.
	 * Every non-matching device met before the match raises its own toast. Example: paired A then
	 * B, with B as the target, shows one toast and picks B. mmDevice is never reset, so without a
	 * match it keeps its earlier value.
	 */
	void findBT() {

		try 
		{
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

			if (!mBluetoothAdapter.isEnabled()) 
			{
				Intent enableBluetooth = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableBluetooth, 0);
				Intent intentOpenBluetoothSettings = new Intent();
				intentOpenBluetoothSettings
						.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
				startActivity(intentOpenBluetoothSettings);
			}

			Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
					.getBondedDevices();

			if (pairedDevices.size() > 0) 
			{

				for (BluetoothDevice device : pairedDevices) 
				{
					
					CommonMethods.prtMsg("b_device table ::::"	+ b_device + "device::::::" + device.getName());

					// A paired device that reports a null name throws here, and the exception is
					// caught below, ending the search.
					if (device.getName().equals(b_device))
					{
						mmDevice = device;

						break;

					} else {

						Toast.makeText(getApplicationContext(),
								"No bluetooth adapter available",
								Toast.LENGTH_SHORT).show();
					}

				}
			}
		}
		catch (NullPointerException e) 
		{
			e.printStackTrace();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	// Method to open Bluetooth Printer
	void openBT() throws IOException {
		try 
		{

			// Standard SerialPortService ID
			UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
			mmSocket = mmDevice.createRfcommSocketToServiceRecord(uuid);
			mmSocket.connect();
			mmOutputStream = mmSocket.getOutputStream();
			mmInputStream = mmSocket.getInputStream();

			// The listener is started only after both streams are assigned, because its thread
			// reads mmInputStream.
			beginListenForData();
		} 
		catch (NullPointerException e) 
		{
			e.printStackTrace();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	

	}
	/**
	 * Starts a thread that polls mmInputStream and splits incoming bytes into ASCII lines on byte
	 * 10. Example: bytes for OK followed by a newline yield data OK and reset readBufferPosition
	 * to 0. The posted runnable is empty, so each finished line is dropped. An IOException sets
	 * stopWorker and ends the loop.
	 */
	void beginListenForData() {
		try 
		{
			final Handler handler = new Handler();
			final byte delimiter = 10; // This is the ASCII code for a newline
										// character

			stopWorker = false;
			readBufferPosition = 0;
			readBuffer = new byte[1024];
			workerThread = new Thread(new Runnable() {
				public void run() {

					while (!Thread.currentThread().isInterrupted()
							&& !stopWorker) {

						try {
							// available() is polled without blocking, so the loop spins until
							// bytes arrive, the thread is interrupted, or stopWorker is set.
							int bytesAvailable = mmInputStream.available();
							if (bytesAvailable > 0) {
								byte[] packetBytes = new byte[bytesAvailable];
								mmInputStream.read(packetBytes);
								for (int i = 0; i < bytesAvailable; i++) {
									byte b = packetBytes[i];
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
										readBuffer[readBufferPosition++] = b;
									}

								}

							}

						} catch (IOException ex) {
							stopWorker = true;
						}

					}
				}

			});

			workerThread.start();
		}

		catch (NullPointerException e) 
		{
			e.printStackTrace();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * Builds the stock header as one string and sends it with a single addData call, then sends
	 * one call per row. Each quantity is padded and then parsed back, which works because
	 * parseDouble trims whitespace: 5 padded to width 3 prints as 5.00.
	 */
	void sendData() throws IOException 
	{

		try 
		{
			String b_sno,item_name, qty,sold_qty,cur_qty, line1,b_head, van_no,bill_no,fromDist,toDist,powered;
			String eastern,empty_space,emp_id,empprintcode;

			b_sno="S.No";item_name = "Item Name";qty = "Qty";sold_qty = "Sold Qty";
			cur_qty = "Current";
			b_head="\n "+b_sno+"   "+item_name+"  "+qty+"   "+sold_qty+"   "+cur_qty;
			
			powered="\n           Powered by Wifin Technologies";
			
			 empprintcode="Emp Name:"+Constant.Emp_Name;
				emp_id="                  Emp ID:"+Constant.Emp_Id;
			
			
			CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);

			empty_space = "                                ";
			eastern = "\n                   EASTERN";
			// All four header values here are taken from stock_item's text.
			van_no="\nVan Number : "+stock_item.getText().toString();
			bill_no="\nBill Number : "+stock_item.getText().toString();
			fromDist="\nFrom : "+stock_item.getText().toString();
			toDist="\nTo : "+stock_item.getText().toString();

			line1 ="\n------------------------------------------------";
				String d=line1+empty_space+eastern+van_no+bill_no+fromDist+toDist+line1+b_head+line1+empty_space;
			addData(d);

			for (int i = 0; i < stockList.size(); i++) {

				sno_st = String.format("%-3s", i + 1);
				CommonMethods.prtMsg("sno::::::::" + i + 1);
				name_st = String.format("%-15s", stockList
						.get(i).getItemName());
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				qty_st = String.format("%-3s", stockList.get(i)
						.getQty());
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				CommonMethods.prtMsg("/qty ::::::::" + qty_st);
				sold_qty = String.format("%-5s", stockList.get(i)
					.getenteredQty());
				cur_qty = String.format("%-5s", stockList.get(i)
						.getcurrentQty());
				String s="\n  " + sno_st + "  " + name_st+"\n                   "+String.format("%.2f", Double.parseDouble(qty_st))+"     "+String.format("%.2f", Double.parseDouble(sold_qty))+"     "+String.format("%.2f",Double.parseDouble(cur_qty));
				CommonMethods.prtMsg("/s::::::::"+s);
				addData(s);
			}
			String r=line1+powered+empty_space+line1;
			addData(r);
			
			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();
		} 

		catch (NullPointerException e) 
		{
			e.printStackTrace();
		} 

		catch (Exception e) 
		{
			e.printStackTrace();
		}

	}
	
	/**
	 * Broadcasts the message with a fixed action and a wildcard MIME type. Only receivers
	 * registered for that action get it.
	 */
	private void sendMessage(String message) {
		System.out.println("msggggggg "+message);
		Intent myIntent = new Intent();
		myIntent.putExtra("message", message);
		myIntent.setAction("com.softland.iprintMarvel.Bluetooth.message");
		myIntent.setType("*/*");
		sendBroadcast(myIntent);
	}
    /**
     * printadd holds the printer MAC address from preferences. onCreate reads it and setupChat
     * reads it again before connecting.
     */
    String printmsg="";
    String printadd="";
    String printcharge="";
    String savefile="";
    String datafile="";




	/**
	 * Any existing chat service is stopped and discarded, so each start builds a new connection.
	 * If Bluetooth is off, enable() is requested and setupChat runs straight away without waiting
	 * for the adapter to come on. If it is on, setupChat runs because mChatService was just set to
	 * null.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		System.out.println("hai bluertooth ::::::::::printadd 1111222222"+printadd);
		if (mBluetoothAdapter1 == null) {
			return;
		}
		if (mChatService != null) {
			mChatService.stop();
		}
		mChatService =null;
		if(startBlutoothService==true)
		{
	if (!mBluetoothAdapter1.isEnabled()) {
			mBluetoothAdapter1.enable();
			System.out.println("hai bluertooth ::::::::::printadd 111133333"+printadd);
		// Otherwise, setup the session
		        setupChat();
		    } 
		    else if(mChatService == null)
		    {
		    	System.out.println("hai bluertooth ::::::::::printadd 111133333444444"+printadd);
		    	setupChat();
		    }
		}
   }

    /**
     * Creates the chat service with mHandler, so its state, read and write events come back to
     * this activity on the main thread. It then connects to the saved address. An address that is
     * not a valid MAC makes getRemoteDevice throw IllegalArgumentException, which the catch
     * absorbs, and no connection is attempted.
     */
    private void setupChat() 
    {
        // Initialize the BluetoothChatService to perform bluetooth connections
         if (mChatService == null) 
         {
            mChatService = new BluetoothChatService(this, mHandler);
         }
        // Initialize the buffer for outgoing messages
        mOutStringBuffer = new StringBuffer("");
        printadd=my_Preferences.getString(Variables.PRINTERADD,"");
        System.out.println("hai bluertooth ::::::::::printadd 1111"+printadd);
        try{
        	System.out.println("hai bluertooth ::::::::::printadd "+printadd);
        	connectDevice(printadd);
        }catch (Exception e) {
		}
    }
    /**
     * Needs mBluetoothAdapter1 and mChatService to be set already. Both callers run it only after
     * setupChat has created the service.
     */
    private void connectDevice(String data) 
    {

        // Get the device MAC address
        String address = data;
        // Get the BluetoothDevice object
        BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(address);
        // Attempt to connect to the device
        mChatService.connect(device);
    }
	   @Override
		public synchronized void onResume() 
	    {
			super.onResume();
			// mVersion is the APK versionName with an sa_ prefix, for example sa_2.1.
			mVersion="sa_"+getAPKVersion();
			// Performing this check in onResume() covers the case in which BT was
			    // not enabled during onStart(), so we were paused to enable it...
			
			if(startBlutoothService==true)
			{
			    if (mChatService != null) 
			    {
			      // Restarts the service only when it reports STATE_NONE, the case where it
			      // stopped while the activity was paused.
			      if (mChatService.getState() == BluetoothChatService.STATE_NONE) 
			        {
			        	mChatService.start();
			        }
			    }
			}
	    }
    
    
    /**
     * REQUEST_CONNECT_DEVICE connects to the address that the device picker returns.
     * REQUEST_ENABLE_BT sets up the chat once Bluetooth is on. findBT uses request code 0, which
     * neither case handles.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case REQUEST_CONNECT_DEVICE:
            // When DeviceListActivity returns with a device to connect
            if (resultCode == Activity.RESULT_OK) 
            {
                // Get the device MAC address
                String address = data.getExtras()
                        .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                // Attempt to connect to the device
                connectDevice(address);
            }
            break;
        case REQUEST_ENABLE_BT:
            // When the request to enable Bluetooth returns
            if (resultCode == Activity.RESULT_OK) 
            {
                // Bluetooth is now enabled, so set up a chat session
                setupChat();
            }
            break;
        }
    }
    
    @Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
    	// Stops the chat service when the activity is destroyed. The findBT socket and its worker
    	// thread are not closed here.
    	if(startBlutoothService==true){
	    if (mChatService != null) 
	    {
	    	mChatService.stop();
	    }
    }
    }
    
    // The Handler that gets information back from the BluetoothChatService
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) 
        {
            switch (msg.what) 
            {
            case MESSAGE_STATE_CHANGE:
                  switch (msg.arg1) 
                  {
                     case BluetoothChatService.STATE_CONNECTING:
                         Toast.makeText(getApplicationContext(), " Connecting...", Toast.LENGTH_SHORT).show();
                         break;
                  	case BluetoothChatService.STATE_CONNECTED:
                         Toast.makeText(getApplicationContext(), " Connected to"
                                        + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                         // Publishes the connected device name in Constant so other screens can
                         // read it.
                         Constant.mConnectedDeviceName=mConnectedDeviceName;
                         break;
                  }
                  break;
            case MESSAGE_WRITE:
            		try{
                        byte[] writeBuf = (byte[]) msg.obj;
                        // construct a string from the buffer
                        String writeMessage = new String(writeBuf);
                        System.out.println("mywrite:"+writeMessage);
            	}catch (Exception e) {
				}
                    break;
            case MESSAGE_READ:
                byte[] readBuf = (byte[]) msg.obj;
                System.out.println("myresp"+readBuf);
                // construct a string from the valid bytes in the buffer
                String readMessage = new String(readBuf, 0, msg.arg1);
                System.out.println("myread:"+readMessage);
                
                Log.e("","READ MESSEGE OUT :"+readMessage);

                // Only replies of five or more characters are handled. Example: BL=85 plus a
                // newline trims to BL=85, loses the BL= prefix to become 85, sets ifbattery, and
                // stores 85 as PRINTERCHARGE. BL=0 with a newline also reaches this branch and
                // becomes 0, showing No Charge. A bare BL=0 of four characters is ignored.
                if(readMessage.length()>=5)
                {
                	readMessage=readMessage.trim();
                	readMessage=readMessage.replace("BL=", "");
                	System.out.println("chargeinfo "+readMessage);
                	Log.e("","READ MESSEGE :"+readMessage);
                	try{
                		 // The parse result is discarded. Non-numeric text still continues to the
                		 // checks and is stored below.
                		 Integer.parseInt(readMessage);
                	}catch (Exception e) {
					}
                	if(readMessage.equals("Truncating Files..."))
                	{
                		System.out.println("truncs");
                	}
                	if(readMessage.equals("0"))
                	{
                		System.out.println("chargeinfo nocharge");
                		Toast.makeText(getApplicationContext(),"No Charge in Printer ", Toast.LENGTH_SHORT).show();
                	}
                	else
                	{
                		System.out.println("chargeinfo charge yes");
                		ifbattery=true;
                	    Toast.makeText(getApplicationContext(),"Cleared", Toast.LENGTH_SHORT).show();
                		
                	}
                	SharedPreferences.Editor editor = my_Preferences.edit();
                	editor.putString(Variables.PRINTERCHARGE,readMessage);
					   editor.commit();
                }
                
                
                break;
            case MESSAGE_DEVICE_NAME:
                // save the connected device's name
                mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                Toast.makeText(getApplicationContext(), "Connected to "
                               + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                Constant.mConnectedDeviceName=mConnectedDeviceName;
                break;
            case MESSAGE_TOAST:
                Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST),
                               Toast.LENGTH_SHORT).show();
                break;
            }
        }
    };
    
    
    /**
     * Every challan and stock line goes through here. getBytes uses the platform default charset.
     * With mChatService null this throws NullPointerException, which each print routine catches,
     * ending the receipt early.
     */
    private void addData(String data) {

	byte[] send = data.getBytes();
	
		mChatService.write(send);
   }
    
   /**
    * Bundle keys that mHandler reads for MESSAGE_DEVICE_NAME and MESSAGE_TOAST.
    */
   public static final String DEVICE_NAME = "device_name";
   public static final String TOAST = "toast";
 
   // Member fields
   private StringBuffer mOutStringBuffer;
   List<EBillWiseBillingDto> objectsList = new ArrayList<EBillWiseBillingDto>();



	/**
	 * Wide stock layout with price and gross columns. Gross is currentQty times price: current 4
	 * at price 12.5 gives 50.00. Price is printed as the raw Double text, so 12.5 prints as 12.5
	 * and not 12.50.
	 */
	void sendAllData() throws IOException {
		
		try
		{

			String b_sno,item_name, qty,sold_qty,cur_qty, line1,b_head, powered;
			String eastern,empty_space,emp_id,empprintcode;

			b_sno="S.No";item_name = "Item Name";qty = "Qty";sold_qty = "Sold Qty";
			cur_qty = "Current";
			b_head="\n "+b_sno+"   "+item_name+"                                  "+qty+"  "+sold_qty+"  "+cur_qty+"  Unit Price  Gross Amt";
			
			powered="\n           Powered by Wifin Technologies";
			
			 empprintcode="Emp Name:"+Constant.Emp_Name;
				emp_id="                  Emp ID:"+Constant.Emp_Id;
			
			
			CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);

			empty_space = "                                ";
			eastern = "\n                   EASTERN";

			line1 ="\n------------------------------------------------";
			String d=line1+empty_space+eastern+line1+b_head+line1+empty_space;
			addData(d);

			CommonMethods.prtMsg("Stock list size while set Ther  "+stockList.size());
			for (int i = 0; i < stockList.size(); i++) {

				sno_st = String.format("%-3s", i + 1);
				CommonMethods.prtMsg("sno::::::::" + i + 1);
				name_st = String.format("%-15s", stockList
						.get(i).getItemName());
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				// Converts the quantity to Double text before padding, so 5 becomes 5.0, which is
				// then parsed again and prints as 5.00.
				qty_st = String.format("%-3s", String.valueOf(Double.valueOf(stockList.get(i)
						.getQty())));
				CommonMethods.prtMsg("/name ::::::::" + name_st);
				CommonMethods.prtMsg("/qty ::::::::" + qty_st);
				sold_qty = String.format("%-5s", stockList.get(i)
					.getenteredQty());
				cur_qty = String.format("%-5s", stockList.get(i)
						.getcurrentQty());
				Double price = stockList.get(i).getPrice();
				String gross = String.valueOf(Double.valueOf(stockList.get(i)
						.getcurrentQty()) * price);
				String s = "\n " + sno_st + "   " + name_st + "\n   " + String.format("%.2f", Double.parseDouble(qty_st)) + "    " + String.format("%.2f", Double.parseDouble(sold_qty))
						+ "     " + String.format("%.2f", Double.parseDouble(cur_qty)) + "      " + stockList.get(i).getPrice() + "       "
						+ String.format("%.2f", Double.parseDouble(gross)) + "\n";
				CommonMethods.prtMsg("/s::::::::" + stockList.get(i).getUnitPrice() + "    " + stockList.get(i).getPrice());
				addData(s);
			}
			String r=line1+powered+empty_space+line1;
			addData(r);
			
			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();
		} 
		catch (NullPointerException e) 
		{
			e.printStackTrace();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

	}

	// ALL Data Printing
		void dotMatrixSendAllData() throws IOException {

			try {
				String b_sno, item_name, qty, sold_qty, cur_qty, line1, b_head;
				String powered;
				String eastern, empty_space, emp_id, empprintcode;

				b_sno = "S.No";
				item_name = "Item Name";
				qty = "Qty";
				sold_qty = "Sold Qty";
				cur_qty = "Current";

				b_head = "\n" + b_sno + " " + item_name + " " + qty + " "
						+ sold_qty + " " + cur_qty + " U PRI G AMT";
				empprintcode = "Emp Name:" + Constant.Emp_Name;
				emp_id = "               Emp ID:" + Constant.Emp_Id;

				powered = "\n    Powered by \n  Wifin Technologies";


				CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

				empty_space = "                      ";
				eastern = "\n      EASTERN";
				line1 = "\n---------------------";

				addData(line1);
				addData("\n" + empty_space);
				addData(eastern);
				addData(line1);
				addData(b_head);
				addData(line1);

				for (int i = 0; i < stockList.size(); i++) {
					sno_st = String.format("%-3s", i + 1);
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					name_st = String.format("%-15s", stockList.get(i).getItemName());
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					qty_st = String.format("%-3s", stockList.get(i).getQty());
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					CommonMethods.prtMsg("/qty ::::::::" + qty_st);
					sold_qty = String.format("%-5s", stockList.get(i).getenteredQty());
					cur_qty = String.format("%-5s", stockList.get(i).getcurrentQty());

					// Gross is price times current quantity. getPrice is used as a numeric value
					// here and in the format below.
					String gross = String.valueOf(Double.valueOf(stockList.get(i).getPrice()) * Double.valueOf(stockList.get(i).getcurrentQty()));
					String stockData = "" + sno_st + " " + name_st + "\n  " + qty_st + " "
							+ String.format("%.2f", Double.parseDouble(qty_st)) + " "
							+ String.format("%.2f", Double.parseDouble(sold_qty)) + " "
							+ String.format("%.2f", Double.parseDouble(cur_qty)) + " "
							+ String.format("%.2f", stockList.get(i).getPrice()) + " "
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
    		// Getting Application Version ////////
    		public String getAPKVersion() 
    		{
    			PackageInfo pInfo = null;
    			try 
    			{
    				pInfo = this.getPackageManager().getPackageInfo(
    						this.getPackageName(), 0);
    			} catch (PackageManager.NameNotFoundException e) {
    				e.printStackTrace();
    			}
    			return pInfo.versionName;
    		}
    		/**
    		 * Fills the screen from the static bill: the text fields are set and disabled, and the
    		 * five parallel lists are rebuilt from getEways, one entry per HSN key in the map's
    		 * iteration order. Particulars are joined with a comma and space, so Milk and Curd
    		 * become Milk, Curd. The list view gets an EwayBillReprintAdapter built on mHSN.
    		 */
    		public void setEwayBillData(){
    			try{
    				isDataSet=true;
    				mHSN=new ArrayList();
    				mItem=new ArrayList();
    				 UOM=new ArrayList();
    				mQuantity=new ArrayList();
    				Value=new ArrayList();
    				mResponceData=EwayBillReprint.EBILL_OBJ_STATIC;
    				mFromAddress=mResponceData.getPlaceOfDeliveryTakenFrom();
    				mToAddress=mResponceData.getPlaceofSupply();
    				mVanNo=mResponceData.getVehicleNo();
    				stock_item.setText(mVanNo);
    				from.setText(mFromAddress);
    				to.setText(mToAddress);
    				stock_item.setEnabled(false);
    				from.setEnabled(false);
    				to.setEnabled(false);
    				for(Map.Entry<String, EWayBillingDto> entry:mResponceData.getEways().entrySet() ){
    			         EWayBillingDto hsnObj=(EWayBillingDto) entry.getValue();
    				  mHSN.add(entry.getKey().toString());
    				  UOM.add(hsnObj.getUom());
    				  mQuantity.add(Double.valueOf(hsnObj.getQuantity()));
    				  Value.add(Double.valueOf(hsnObj.getValue()));
    				  ArrayList<String> particulars=hsnObj.getParticulars();
    				  String Itemdata="";
    				  for(int i=0;i<particulars.size();i++){
    					  if(i==particulars.size()-1){
    						  Itemdata+=particulars.get(i).toString();
    					  }
    					  else{
    						  Itemdata+=particulars.get(i).toString()+", ";
    					  }
    				  }
    				  mItem.add(Itemdata);
    			      }
    				stock_list.setAdapter(new EwayBillReprintAdapter(EwayReprint.this,mHSN));
    				// Dismissing the progress dialog when it is not showing has no effect, so this
    				// is also correct when nothing opened it.
    				progressDialog.dismiss();
    			} catch (Exception e) {
    			
    			e.printStackTrace();
    			progressDialog.dismiss();
    		}
    			}
    		
    		/**
    		 * Fetches a challan from the server and prints it. mRequestData must be set before
    		 * execute, because doInBackground serialises it with Jackson. onPreExecute shows the
    		 * progress dialog, doInBackground POSTs the JSON and returns the response body, and
    		 * onPostExecute parses it, rebuilds the lists and opens the printer dialog.
    		 */
    		private class getEwayReport  extends AsyncTask<String, String, String> {
    		    @Override
    	        protected String doInBackground(String... params) 
    	        {
    				
    				String text = "";
    				try{
    					 HttpConfig mHttpConfig = new HttpConfig();
    					ObjectMapper mapper = new ObjectMapper();
    					
    					String mData = mapper.writeValueAsString(mRequestData);
    					
    					
    					   BufferedReader reader = null;
    					   
    					   try{
    						      // Defined URL  where to send data
    						      URL url = new URL(WebConfig.EWAY_REPORT_URL);
    						      
    						      // Send POST data request

    						      URLConnection conn = url.openConnection(); 
    						      // Setting setDoOutput makes URLConnection send the JSON body as
    						      // a POST.
    						      conn.setRequestProperty("Content-Type", "application/json");
    						      conn.setDoOutput(true); 
    						      OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
    						      wr.write(mData); 
    						      wr.flush();

    						      // Get the server response 
    						      
    						      reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
    						      StringBuilder sb = new StringBuilder();
    						      String line = null;
    						  
    						      // Read Server Response
    						      while((line = reader.readLine()) != null)
    						         {
    						               // Append server response in string
    						               sb.append(line + "\n");
    						         }
    						         
    						         
    						         text = sb.toString();
    							}
    							catch(Exception ex)
    							{
    								
    							}
    							finally
    							{
    							    try
    							    {

    							    	// reader is still null when the connection failed before
    							    	// it was created. The catch absorbs the resulting
    							    	// exception.
    							    	reader.close();
    							    }

    							    catch(Exception ex) {}
    							}
    				
    					  CommonMethods.prtMsg("sdgsdgsdgsdgsdgsdgsd"+text);
    				}	
    				
    				catch(Exception e)
    				{
    				}

    				// Any failure before text is assigned returns the initial empty string.
    				return  text;
             }

             @Override
             protected void onPostExecute(String result)
             {
                 
                 // A usable body takes the try branch. A body that does not parse as a JSON object
                 // throws inside the try, and the catch dismisses the progress dialog.
                 if(result!=null&&result!="")
     			 {
                	
					try
					{
						isDataSet=true;
						mHSN=new ArrayList();
						mItem=new ArrayList();
						 UOM=new ArrayList();
						mQuantity=new ArrayList();
						Value=new ArrayList();
						JSONObject objectNearByVehicle ;
						// Parsing with JSONObject first rejects a body that is not a JSON object.
						// Gson then maps the same text onto EBillWiseBillingDto.
						objectNearByVehicle = new JSONObject(result);
						 
					    Gson gsonNearByVehicle = new GsonBuilder().setPrettyPrinting().create();
					    mResponceData = gsonNearByVehicle.fromJson(objectNearByVehicle.toString(),
					  									EBillWiseBillingDto.class);
					    
						// Builds the five lists the same way setEwayBillData does, one entry per
						// HSN key with particulars joined by commas.
						for(Map.Entry<String, EWayBillingDto> entry:mResponceData.getEways().entrySet() ){
					         EWayBillingDto hsnObj=(EWayBillingDto) entry.getValue();
					         System.out.println("kasdflaslfhalskf"+hsnObj.getUom());
						  mHSN.add(entry.getKey().toString());
						  UOM.add(hsnObj.getUom());
						  mQuantity.add(Double.valueOf(hsnObj.getQuantity()));
						  Value.add(Double.valueOf(hsnObj.getValue()));
						  ArrayList<String> particulars=hsnObj.getParticulars();
						  String Itemdata="";
						  for(int i=0;i<particulars.size();i++){
							  if(i==particulars.size()-1){
								  Itemdata+=particulars.get(i).toString();
							  }
							  else{
								  Itemdata+=particulars.get(i).toString()+", ";
							  }
						  }
						  mItem.add(Itemdata);
					      }
						// Unlike setEwayBillData, this path uses EwayAdaptor for the list. The
						// printer dialog then opens at once, without waiting for user action.
						stock_list.setAdapter(new EwayAdaptor(EwayReprint.this,mHSN));
						progressDialog.dismiss();
						String state=pref.getString("ecpl_login_key",null);
						if(state.equalsIgnoreCase(Constant.CONST_KERALA)){
						 items = new CharSequence[] {"Dot Matrix"};
						}
						else
						 items = new CharSequence[] {"Thermal"};
						// Select the printer
						AlertDialog.Builder builder = new AlertDialog.Builder(EwayReprint.this);
						  builder.setTitle("Select the Printer");
						  builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() 
					          {
						    	  @Override
									public void onClick(DialogInterface dialog, int item) {

										 CharSequence printer = items[item];
			     					     mSelectedPrinter = printer.toString();
			     					     
							if ("Dot Matrix".equals(mSelectedPrinter))
							{
								
								try {
									findBT();
									if (mmDevice == null) {
										Toast.makeText(getApplicationContext(),
												"Bluetooth not found",
												Toast.LENGTH_SHORT).show();
									}
									openBT();

								} catch (IOException e) {
									e.printStackTrace();
									CommonMethods.prtMsg("find BT catch:::::::::::::::::::"+e);
								}

								try {

									byte cmd_data[] = new byte[] { (byte) 10 };
									mChatService.write(cmd_data);
									dotMatrixSendData();

								} catch (IOException e) {
									e.printStackTrace();
								}
							} else {
								
								try
								{
								findBT();
								if (mmDevice == null) {
									Toast.makeText(getApplicationContext(),
											"Bluetooth not found",
											Toast.LENGTH_SHORT).show();
								}
								openBT();

							} catch (IOException e) {
								e.printStackTrace();
								CommonMethods.prtMsg("find BT catch:::::::::::::::::::"+e);
							}
							inch = pref.getString("inchsize", "");
							try {
								if (inch.equals("Two Inch")||inch.contains("Two Inch")) {
									CommonMethods.prtMsg("checkprinter is:::::if:::::::::" + inch);
									CommonMethods.prtMsg("old printer format is printed,. 2 inch" + inch);
									byte cmd_data[] = new byte[] { (byte) 10 };
									mChatService.write(cmd_data);
									dotMatrixSendData();
								} else {
									CommonMethods.prtMsg("checkprinter is::::::::else::::::" + inch);
									CommonMethods.prtMsg("new printer format is printed,. 3 inch" + inch);
									ThermalPrinter();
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
					}catch (Exception e) 
		    	{
					e.printStackTrace();
					progressDialog.dismiss();
					
				}
     		}
                else
                {
                	   // Reached only when the result fails the check above. Parse failures go to
                	   // the catch instead.
                	   Toast.makeText(EwayReprint.this,"No data found", Toast.LENGTH_LONG).show();
                }
                 
	
           }

            @Override
            protected void onPreExecute()
            {
           	super.onPreExecute();
           	// Shown before the request starts. The dialog is not cancelable, so it stays until
           	// onPostExecute's try or catch branch dismisses it.
           	progressDialog.show();
               
            }
		}
    		
    		
}
