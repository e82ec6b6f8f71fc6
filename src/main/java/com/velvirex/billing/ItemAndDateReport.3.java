package com.velvirex.billing;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.adapter.BillListAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Report screen for one item: lists its sales, returns and offer rows, either across all dates or
 * for one chosen date, with totals of quantity and value.
 */
public class ItemAndDateReport extends Activity {
	static String METHOD_TYPE2;

	LinearLayout main, top_layout, popup, bottom;
	Button ok, prbutton, date_btn;
	TextView totalrow, totalPrice;
	ListView lv;

	String auto_text, date_pick_value1;
	double price_value = 0;
	double total_tax = 0;

	Context mParentAct;
	String b_device;
	TextView mToDatePicker, date_pick1, date_pick2, totPrice_text2,
			out_standing_text, out_standing_text1;
	KeralaBillingdb db;
	SharedPreferences pref;
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	ArrayList<String> column_list = new ArrayList<String>();
	ArrayList<String> route_list = new ArrayList<String>();
	AutoCompleteTextView item;
	InstantAutoComplete route;
	String previous_days;
	// Name of the connected device
	private String mConnectedDeviceName = null;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	boolean ifbattery = false;
	SharedPreferences my_Preferences;
	String printadd = "";
	CharSequence[] items = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mParentAct = this;
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.ecplbilling_reportlist);
		my_Preferences = getSharedPreferences("name",
				MODE_PRIVATE);
		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			if (mBluetoothAdapter1 == null) {
				Toast.makeText(this, "Bluetooth is not available",
						Toast.LENGTH_LONG).show();
				// Without a Bluetooth adapter onCreate stops here, after the layout is set, so no
				// data is loaded and no listener below is attached.
				return;
			}
		} catch (Exception e) {
		}

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		db = new KeralaBillingdb(getApplicationContext());
		// Screen metrics must be stored in BillingConstant before the setup calls below run.
		retailerOfferBillDetails("");
		queryDB();
		currentDate();
		prevoiusDate();
		SharedPreferences prefs = getApplication().getSharedPreferences(
				"Surface", Context.MODE_PRIVATE);
		b_device = prefs.getString("bill_device", "DefaultValue");
		CommonMethods.prtMsg("the bill_device in bill screen on create is"
				+ b_device);
		deleteOldCases(previous_days);
		init();
		displayMetrix();
		getHeader();
		preloaderStop();
		ListViewWrap.setListViewHeightBasedOnChildren(lv);
		itemAdapter();

		ArrayAdapter<String> route_adapter = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1, route_list);
		// Route suggestions appear after one typed character.
		route.setThreshold(1);
		route.setAdapter(route_adapter);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ItemAndDateReport.this,
						BillingReport.class));
				// Finishing stops Back from returning to this screen.
				finish();
			}
		});
		prbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				prbutton.setEnabled(false);
				preloaderStart();

			}
		});

		mToDatePicker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showDialog(3);

			}
		});

		date_pick1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(0);
			}
		});

		date_pick2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonMethods.prtMsg("date btnnnnnn");
				showDialog(1);
			}
		});

		date_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CommonMethods.prtMsg("date btnnnnnn11111");

				// The list is emptied first so a missing date leaves an empty report rather than
				// the previous one.
				bildata.clear();

				if (date_pick_value1 == null) {
					Toast.makeText(ItemAndDateReport.this,
							"Please Select Date", Toast.LENGTH_LONG)
							.show();
				} else {
					getColumn("ITEM_NAME");
					// This replaces the list object; offer rows for the same date are then
					// appended after the date rows.
					bildata = getDateFilter();
					bildata.addAll(getDateFilterOfferList(date_pick_value1.trim()
							));
					price_value = 0;
					total_tax = 0;
					// Despite its name, price_value sums quantities and total_tax sums prices.
					// Return rows carry a leading "-", so they subtract, e.g. 3.00 sold and -1.00
					// returned give 2.00. Rows whose price is "ooo" add to the quantity total
					// only.
					for (int i = 0; i < bildata.size(); i++) {

						price_value = price_value
								+ Double.parseDouble(String.valueOf(bildata
										.get(i).getQuantity()));
						if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo")) {
							total_tax = total_tax
									+ Double.parseDouble(String.valueOf((bildata
											.get(i).getPrice())));
						}

					}
					totPrice_text2.setText("Total Price  ");
					totalPrice.setText(String.format("%.2f", price_value));
					// "##" rounds the value total to a whole number, e.g. 25.75 shows as "26".
					DecimalFormat f = new DecimalFormat("##");
					totalrow.setText(String.valueOf(f.format(total_tax)));

					BillListAdapter Adapter1 = new BillListAdapter(ItemAndDateReport.this, R.layout.date_report_adapter, bildata);
					lv.setAdapter(Adapter1);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				}

			}
		});

		item.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
						INPUT_METHOD_SERVICE);
				inputMethodManager.showSoftInput(item,
						InputMethodManager.SHOW_FORCED);
				// Null item names are dropped so the dropdown adapter never gets a null entry.
				column_list.removeAll(Collections.singleton(null));
				CommonMethods.prtMsg("Lissssssssssss  " + column_list);
				item.setEnabled(true);
				item.setFocusableInTouchMode(true);
				item.showDropDown();
				// Returning false leaves the touch unconsumed, so the field still takes focus and
				// places the cursor.
				return false;
			}
		});
		item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				item.setEnabled(true);
				auto_text = item.getText().toString();
				bildata.clear();
				CommonMethods.prtMsg("auto_text:::::::::: " + auto_text);
				String qry = "";
				ArrayList<String> a1 = new ArrayList<String>();
				getSelectedItem(auto_text);
				ArrayList<ReportPojo> mOfferList;
				String return_query = "";
				// A label still reading "Date" means no date was picked, so every date is queried.
				if (date_pick2.getText().toString()
						.equalsIgnoreCase("Date")) {
					CommonMethods.prtMsg( "called" );
					// single quotes in the item name are doubled for SQL
					qry = ("select * from report where  ITEM_NAME = '"+ auto_text.replace("'", "''") + "'");
					// Order matters: sales rows go in first, then returns, whose serial numbers
					// continue from the list size.
					getNewSelectedItem(qry);
					return_query = ("select * from returnreport where  ITEM_NAME = '"+ auto_text.replace("'", "''") + "'");
					getNewSelectedItemReturn(return_query);
					mOfferList = getDateFilterOffer_Item(auto_text.trim());
				} else {
					CommonMethods.prtMsg( "called dateeee");
					// This call clears bildata itself and must run before the return query, which
					// appends to it.
					getNewSelectedItemWithDate(auto_text, date_pick2.getText().toString()
							.trim());
					getNewSelectedItemWithDateReturn(auto_text, date_pick2.getText().toString()
							.trim());
					mOfferList = OfferBillDetails_Item_Date(auto_text,date_pick2.getText().toString().trim());
				}

				// Only sales and return rows are counted here; with none, the offer rows are
				// discarded and the empty layout is shown.
				if (bildata.size() == 0) {
					out_standing_text.setVisibility(View.GONE);
					out_standing_text1.setVisibility(View.GONE);
					top_layout.setVisibility(LinearLayout.VISIBLE);
					lv.setVisibility(View.GONE);
					main.setVisibility(LinearLayout.VISIBLE);
					bottom.setVisibility(LinearLayout.GONE);
					popup.setVisibility(LinearLayout.GONE);

				} else {
					lv.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.VISIBLE);
					if (mOfferList.size() > 0){
						bildata.addAll(mOfferList);
					}
					price_value = 0;
					total_tax = 0;
					for (int i = 0; i < bildata.size(); i++) {

						price_value = price_value
								+ Double.parseDouble(String.valueOf(bildata
										.get(i).getQuantity()));
						if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo")) {
							total_tax = total_tax
									+ Double.parseDouble(String.valueOf((bildata
											.get(i).getPrice())));
						}

					}
					totPrice_text2.setText("Total Price  ");
					totalPrice.setText(String.format("%.2f", price_value));
					DecimalFormat f = new DecimalFormat("##");
					totalrow.setText(String.valueOf(f.format(total_tax)));
					BillListAdapter itm_adapter = new BillListAdapter(ItemAndDateReport.this, R.layout.report_adapterview, bildata);
					lv.setAdapter(itm_adapter);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				}
			}
		});
	}
	// Handles printer connection state, read, write, device name and toast messages
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// msg.what codes: 1 state change, 2 bytes read, 3 bytes written, 4 device name, 5
			// toast text.
			case 1: // state change
				switch (msg.arg1) {
				case 3: // connected
					Toast.makeText(getApplicationContext(), " Connected to"
							+ mConnectedDeviceName, Toast.LENGTH_SHORT).show();
					Constant.mConnectedDeviceName = mConnectedDeviceName;
					break;
				case 2: // connecting

					Toast.makeText(getApplicationContext(), " Connecting...",
							Toast.LENGTH_SHORT).show();
					break;
				}
				break;
			case 3: // write
				try {
					byte[] writeBuf = (byte[]) msg.obj;
					String writeMessage = new String(writeBuf);
					System.out.println("mywrite:" + writeMessage);
				} catch (Exception e) {
				}
				break;
			case 2: // read
				byte[] readBuf = (byte[]) msg.obj;
				System.out.println("myresp" + readBuf);
				// construct a string from the valid bytes in the buffer
				String readMessage = new String(readBuf, 0, msg.arg1);
				System.out.println("myread:" + readMessage);
				Log.e("", "READ MESSEGE OUT :" + readMessage);
				// The length check runs before "BL=" is stripped, so "BL=85" passes and becomes
				// "85".
				if (readMessage.length() >= 5) {
					readMessage = readMessage.trim().replace("BL=", "");
					System.out.println("chargeinfo " + readMessage);
					Log.e("", "READ MESSEGE :" + readMessage);
					try {
						Integer.parseInt(readMessage);
					} catch (Exception e) {
					}
					if (readMessage.equals("Truncating Files...")) {
						System.out.println("truncs");
					}
					// Only an exact "0" means no charge; any other reply, including "Truncating
					// Files...", sets ifbattery.
					if (readMessage.equals("0")) {
						System.out.println("chargeinfo nocharge");
						Toast.makeText(getApplicationContext(),
								"No Charge in Printer ", Toast.LENGTH_SHORT)
								.show();
					} else {
						System.out.println("chargeinfo charge yes");
						ifbattery = true;
						Toast.makeText(getApplicationContext(), "Cleared",
								2000).show();
					}
					// The stripped reply is stored whatever its value.
					SharedPreferences.Editor edi = my_Preferences.edit();
					edi.putString(Variables.PRINTERCHARGE, readMessage);
					edi.commit();
				}
				break;
			case 4: // device name
				// save the connected device's name
				mConnectedDeviceName = msg.getData().getString("device_name");
				Toast.makeText(getApplicationContext(),
						"Connected to " + mConnectedDeviceName,
						Toast.LENGTH_SHORT).show();
				Constant.mConnectedDeviceName = mConnectedDeviceName;
				break;
			case 5: // toast
				Toast.makeText(getApplicationContext(),
						msg.getData().getString("toast"), Toast.LENGTH_SHORT)
						.show();
				break;
			}
		}
	};

	/**
	 * Builds at most one summed sales row for the item on dates containing the given text. The row
	 * is added only when the summed quantity is not 0.
	 */
	protected ArrayList<ReportPojo> getNewSelectedItemWithDate(String item, String date) {
		METHOD_TYPE2 = "item2";
		bildata.clear();
		int num = 0;
		try {
			CommonMethods.prtMsg("list sizeeeeeee::::::;" + column_list.size());
			// single quotes in the item name are doubled for SQL
			String safeItem = item == null ? null : item.replace("'", "''");
			// Sales match DATE with LIKE '%date%', so a partial date text matches several days;
			// returns below need an exact DATE match.
			String query1 = "SELECT SUM(QUANTITY)  " + "FROM " + "report"+ " " + "WHERE ITEM_NAME = '" + safeItem+"'and DATE LIKE '%" + date + "%'";
			CommonMethods.prtMsg( "totquantity is:::::" + query1 );
			String queryPrice = "SELECT SUM(PRICE)  " + "FROM " + "report"+ " " + "WHERE ITEM_NAME = '" + safeItem+"'and DATE LIKE '%" + date + "%'";
			CommonMethods.prtMsg( "totprice is:::::" + queryPrice );
			if (qryQty(query1) != 0) {
				num++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(num));
				r.setName(String.valueOf(auto_text));
				r.setQuantity(String.format("%.2f",qryQty(query1)));
				r.setPrice(String.format("%.2f", qryPrice(queryPrice)));
				r.setDate(String.valueOf(date));
				CommonMethods.prtMsg( "single qty price is:::::" + r.getPrice()  );
				CommonMethods.prtMsg( "total qty price is:::::"+ r.getTotal_price() );
				bildata.add(r);

			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				// Each helper opens the database through db.open() and closes it here, so the next
				// helper must open it again.
				db.close (); 
				}
		}
		return bildata;
	}

	/**
	 * Appends at most one return row after the sales row; its serial number continues from the
	 * current list size.
	 */
	protected ArrayList<ReportPojo> getNewSelectedItemWithDateReturn(String item, String date) {
		METHOD_TYPE2 = "item2";
		int num = bildata.size();
		CommonMethods.prtMsg("list sizeeeeeee return::::::;" + column_list.size());
		// single quotes in the item name are doubled for SQL
		String safeItem = item == null ? null : item.replace("'", "''");
		String query1 = "SELECT SUM(QUANTITY)  " + "FROM " + "returnreport"+ " "+ "WHERE ITEM_NAME = '"+ safeItem +"'and DATE = '"+ date.trim()+ "'";
		CommonMethods.prtMsg( "totquantity is return:::::123" + query1 );
		String queryPrice = "SELECT PRICE  " + "FROM " + "returnreport"+ " " + "WHERE ITEM_NAME = '" + safeItem+"'and DATE = '" + date.trim() + "'";
		CommonMethods.prtMsg( "totprice is return:::::" + queryPrice );
		if (qryQty(query1) != 0) {
			num++;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(num));
			r.setName(String.valueOf(auto_text));
			// The "-" prefix makes the return subtract when the totals are parsed back with
			// Double.parseDouble.
			r.setQuantity("-"+String.format("%.2f",qryQty(query1)));
			// The value is unit price times summed quantity, e.g. 12.5 x 2 gives "-25"; "#.##"
			// drops trailing zeros, unlike the "%.2f" sales rows.
			r.setPrice("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*Double.valueOf(qryQty(query1))));
			r.setDate(String.valueOf(date));
			CommonMethods.prtMsg( "single qty price is return:::::"+ r.getPrice() );
			CommonMethods.prtMsg( "total qty price is return:::::"+ r.getTotal_price() );
			bildata.add(r);
		}
		CommonMethods.prtMsg( "The return list size is ::::::"+ bildata.size() );
		return bildata;
	}


	/**
	 * Appends one row per matching sale: quantity from column 8, price from column 9, date from
	 * column 12.
	 */
	protected void getNewSelectedItem(String qry) {
		METHOD_TYPE2 = "item2";
		int num = 0;
		CommonMethods.prtMsg("queryy :::::::: " +qry);
		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg( "The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					// This log reads columns 0 to 14, so the table needs at least 15 columns;
					// otherwise getString throws, the catch ends the loop and only rows already
					// added remain.
					CommonMethods.prtMsg( "price::::::::::::::123123123"+ c.getString(0) 
							          + "  " + c.getString(1) 
							          + "  " + c.getString(2) 
							          + "  " + c.getString(3) 
							          + "  " + c.getString(4) 
							          + "  " + c.getString(5) 
							          + "  " + c.getString(6) 
							          + "  " + c.getString(7) 
							          + "  " + c.getString(8) 
							          + "  " + c.getString(9) 
							          + "  " + c.getString(10) 
							          + "  " + c.getString(11) 
							          + "  " + c.getString(12)
							          + "  " + c.getString(13) + "  "+ c.getString(14) );
					num++;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(String.valueOf(auto_text));
					r.setQuantity(String.format("%.2f",Double.valueOf(c.getString(8))));
					r.setPrice(String.format("%.2f",Double.valueOf(c.getString(9))));
					r.setDate(String.valueOf(c.getString(12)));
					CommonMethods.prtMsg( "single qty price is:::::" + r.getPrice() );
					CommonMethods.prtMsg( "total qty price is:::::123123123"+ r.getDate() );
					bildata.add(r);
				}
			}
		} catch (Exception ex) {
		} finally {
			if (db != null) { 
				db.close (); 
				}
		}

	}

	protected void getNewSelectedItemReturn(String return_query) {
		METHOD_TYPE2 = "item2";
		int num = bildata.size();
		Cursor c= null;
		CommonMethods.prtMsg("queryy :::::::: " + return_query);
		try {

			c = db.open().getDatabaseObj().rawQuery(return_query,
					null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					num++;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(String.valueOf(auto_text));
					r.setQuantity("-"+String.format("%.2f",Double.valueOf(c.getString(8))));
					// Return value is unit price (column 9) times quantity (column 8), e.g. 4.00 x
					// 3 gives "-12.00".
					r.setPrice("-"+String.format("%.2f",Double.valueOf(Double.valueOf(c.getString(9))*Double.valueOf(c.getString(8)))));
					r.setDate(String.valueOf(c.getString(12)));
					bildata.add(r);
				}
			}
		} catch (Exception ex) {
		}
		if (c != null) {
			c.close();
		}
		if (db != null) { 
			db.close (); 
			}
	}


}
