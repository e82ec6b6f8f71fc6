/*
 * Lets a user find a previously printed bill by retailer name, bill number or date, and hands it
 * to ReprintDetailsActivity for reprinting. Searches read the local printer and offerprinter
 * tables through db. Date searches and typed bill-number searches made while connected instead
 * post a JSON request in the getDate task and parse the server's reply. The static Method string
 * records the current search step; list taps and onBackPressed branch on it and move it one level
 * forward or back. A selected bill is gathered into shared BillingConstant collections before the
 * detail screen starts and this one finishes.
 */
package com.velvirex.billing;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.adapter.FindBillOfferAdapter;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.DatePostDto;
import com.velvirex.billing.pojo.DateResponseDto;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.pojo.ReprintTotalData;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.wifin.BillEASY.R;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import static com.brivofen.velvirex.ecpl.utils.CommonMethods.prtMsg;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Toast;
import com.velvirex.billing.utils.BillingConstant;
import android.database.Cursor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.pojo.ItemDateResponse;
import com.velvirex.billing.pojo.ItemResponseDto;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import android.view.Gravity;
import android.widget.LinearLayout.LayoutParams;
import android.app.Dialog;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.SQLException;
import android.os.AsyncTask;
import com.velvirex.billing.httpconnection.HttpConfig;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.util.Date;
import com.velvirex.billing.pojo.OfferDateResponse;
import com.velvirex.billing.utils.BillingCommonMethods;

/**
 * The screen extends Add. From Add it takes the head title view set in onCreate and the
 * view_content container that the ecpl_find_bill layout is inflated into after Add's own onCreate
 * has run.
 */
public class FindBillScreen extends Add {
	public static String str_head;
	public static final String header = "", extra_header = "";
	/**
	 * Current search step, kept as text and compared case-insensitively. Values include
	 * Retailer_Textclicked, Retailer_clicked, Retailer_listclicked, bill_Textclicked,
	 * bill_clicked, date_Textclicked, date_clicked, response_bill, response_billSearch, Lastbil
	 * and the literal text null. Because it is static it outlives a single instance of the screen.
	 * onCreate sets it on every start, and the list-tap handler, onBackPressed and the No data
	 * dialog all branch on it.
	 */
	public static String Method;
	LinearLayout actv_layout;
	AutoCompleteTextView date;
	TextView date_text;
	/**
	 * Date picker state. month is zero-based, as in Calendar and DatePickerDialog, so every
	 * formatter in this class adds 1 before printing it.
	 */
	public int year, month, day;
	/**
	 * Id of the date dialog. showDialog and onCreateDialog both use the literal 0 rather than this
	 * constant.
	 */
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Reprint records built from local printer rows. mNewMethod replaces this with a fresh list,
	 * while oldBillDetailsForParentWithoutChild appends to whatever it holds. Both end by
	 * publishing it as BillingConstant.ReprintOnlineDataList.
	 */
	List<DateResponseDto> date_response = new ArrayList<DateResponseDto>();
	TextView addrText;
	String address;
	TextView addressText;
	TextView addressedit;
	TextView addresstext;
	String agencyName;
	TextView amnt_payabale_dynamic;
	TextView amnt_payabale_dynamic2;
	TextView amnt_payabale_dynamic3;
	TextView amtPaidText;
	TextView amtPaid_Text;
	TextView amtpay;
	TextView areaText;
	TextView areanametext;
	TextView areanamevalue;
	String b_device;
	TextView billText;
	TextView bill_head;
	AutoCompleteTextView billno;
	Button billno_btn;
	EditText billno_edit;
	TextView billno_text;
	TextView billnotext;
	TextView billnovalue;
	Button cancel;
	LinearLayout child_lay;
	AnimationDrawable circleAnimation;
	int counter;
	TextView curCreditText;
	TextView curCredit_Text;
	TextView cur_cre;
	TextView d_tinText;
	TextView dateText;
	Button date_btn;
	TextView date_head;
	LinearLayout date_lay;
	TextView date_pick;
	KeralaBillingdb db;
	String dealer;
	TextView disText;
	TextView dis_Text;
	TextView dis_tin_text_final;
	String dis_tinno;
	TextView disc_edit1_cst;
	TextView disc_edit1_qty;
	TextView disc_edit1_vat;
	TextView discount;
	TextView discount_edit1;
	TextView discount_edit3;
	TextView discount_edittx;
	TextView discount_edittxother;
	TextView discount_text;
	TextView discount_textother;
	TextView form;
	TextView formText;
	/**
	 * Search mode, read from the launching Intent's extra stored under the empty key. It is
	 * oldbill, Date_online, BillNumber or Date, and any other value selects the last-bill view.
	 * onCreate rewrites Date_online to oldbill, so later checks only test for oldbill.
	 */
	String heading;
	String hfaddress;
	String hfdistri;
	String hfphno;
	String hftinno;
	ImageView ime_perloader;
	String inch;
	TextView itemText;
	/**
	 * Highest printer id found by getMaxBill or getMaxid. It is kept as text so it can be spliced
	 * into an id = condition, and it holds null when no row matched.
	 */
	String last_print_id;
	ListView list;
	String list_item;
	String logout_emp_code;
	String logout_emp_id;
	TextView mAdditionalDiscountText;
	TextView mAddtionalDiscount;
	BluetoothAdapter mBluetoothAdapter;
	TextView mChildConvertionTextbill;
	LinearLayout mChildHedderLayoutbill;
	LinearLayout mChildHedderShop;
	LinearLayout mChildHedderView;
	LinearLayout mChildHedderadd;
	LinearLayout mChildHedderarea;
	LinearLayout mChildHedderbill;
	LinearLayout mChildHedderroute;
	TextView mChildItemNameTextbill;
	LinearLayout mChildLayoutbill;
	TextView mChildPayEdit;
	TextView mChildPriceTextbill;
	TextView mChildQuantityTextbill;
	TextView mChildSnoTextbill;
	ListView mChildlistLayoutbill;
	TextView mLinebill;
	LinearLayout main_header;
	LinearLayout main_layout;
	ImageView menuhomeimage;
	BluetoothDevice mmDevice;
	InputStream mmInputStream;
	OutputStream mmOutputStream;
	BluetoothSocket mmSocket;
	String name_final;
	String name_st;
	TextView netText;
	TextView net_Text;
	TextView noData;
	TextView offerItemname;
	LinearLayout offerLayout;
	ListView offerList;
	TextView offerQty;
	TextView offerSno;
	FindBillOfferAdapter offer_adapter;
	ImageView offer_img;
	String offname_st;
	String offqty_st;
	String offs;
	String offsno_st;
	TextView otherText;
	TextView other_Text;
	TextView otherdiscount;
	ProgressDialog pDialog;
	TextView paytext;
	TextView phnotext;
	TextView phnovalue;
	/**
	 * Header values taken from the first record of a server reply in getDate.onPostExecute. They
	 * are copied into every item row built from that reply. A field missing from a later reply
	 * keeps its value from an earlier one.
	 */
	String postamtpaid;
	String postarea;
	String postbillno;
	String postcontactno;
	String postcurrentcredit;
	String postdiscount;
	String postitemname;
	String postitemprice;
	String postitemqty;
	String postnetamt;
	String postofferitemname;
	String postofferqty;
	String postoffersno;
	String postorderdate;
	String postother;
	String postpincode;
	String postretaileraddre;
	String postretailername;
	String postroute;
	String postsno;
	String posttino;
	String posttotalprice;
	String posttotalvat;
	String postttotalcredit;
	SharedPreferences pref;
	TextView priceText;
	Button print;
	LinearLayout printbilllayout;
	String printer_additionaldiscount;
	String printer_amtpaid;
	String printer_areaname;
	String printer_billno;
	String printer_credit;
	String printer_date;
	String printer_dealer;
	String printer_discount;
	String printer_formm;
	String printer_netamt;
	String printer_other;
	String printer_phoneno;
	String printer_presentroute;
	String printer_route;
	String printer_shop;
	String printer_shopaddr;
	String printer_tinno;
	String printer_totAmt;
	String printer_totcredit;
	String printer_totqty;
	String printer_vat;
	String prz_st;
	TextView qtyText;
	String qty_st;
	byte[] readBuffer;
	int readBufferPosition;
	TextView reprintsearchtext;
	AutoCompleteTextView retailerName;
	TextView retailer_head;
	TextView retailer_text;
	TextView routeText;
	TextView routenametext;
	TextView routenamevalue;
	LinearLayout select_bottom;
	LinearLayout select_head;
	LinearLayout select_top;
	String shop;
	View shopView;
	String shop_Address;
	TextView shopnameedit;
	TextView shopnametext;
	TextView snoText;
	TextView sno_head;
	String sno_st;
	volatile boolean stopWorker;
	TextView tinText;
	TextView totCreditText;
	TextView tot_cred;
	TextView tot_cst;
	TextView tot_priceText;
	TextView tot_qtyText;
	TextView tot_tax;
	TextView tot_vat;
	TextView totalText;
	TextView totalqty;
	TextView totcredit_Text;
	TextView totl_price;
	TextView totl_qty;
	TextView totoutcurrent;
	TextView totqty;
	TextView totqtytx;
	TextView vatText;
	TextView vat_Text;
	Thread workerThread;
	/**
	 * Rows shown in list. Each FindBillPojo carries a serial number in s_no and, in the search
	 * steps, the displayed value in bill_no: a retailer name or a bill number. Most query helpers
	 * append to it rather than clear it, so handlers clear it first. Several handlers also replace
	 * the object, so adapters must be rebuilt afterwards.
	 */
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	ArrayList<ReprintTotalData> reprint_deatils = new ArrayList<ReprintTotalData>();
	/**
	 * Scratch list for distinct values in getPrintBillDetails and getPrintBillRetailerDetails.
	 * Both helpers append to it, so each caller clears it before the query.
	 */
	ArrayList<String> billno_list = new ArrayList<String>();
	/**
	 * Source of the autocomplete suggestions and of the first-level list entries. getShopName,
	 * getBillNo and getSelectedDate replace it with a new list object instead of refilling the old
	 * one. Any adapter bound earlier therefore keeps showing the previous object.
	 */
	ArrayList<String> retailer_list = new ArrayList<String>();
	ArrayList<String> date_list = new ArrayList<String>();
	/**
	 * Bill numbers from the last server date search. They let Back from a fetched bill, in the
	 * response_bill step, redraw the server's list without a new request.
	 */
	ArrayList<String> responsebil_no = new ArrayList<String>();
	/**
	 * One summary entry per successful record in a server reply. After a date search these entries
	 * supply the bill numbers that are listed.
	 */
	ArrayList<FindBillPojo> reprint_item = new ArrayList<FindBillPojo>();
	/**
	 * Key of the current search: a retailer name, bill number, date text or tapped list value.
	 * Later steps reuse it. For example, it serves as the parent bill number in
	 * getBillnumberForParentBillNumber and as BILL_NO in retailerOfferBillDetails. Handlers
	 * therefore reassign it only when the search moves to a new key.
	 */
	String autocomplete_text = null;
	/**
	 * Picked date text in dd-MM-yyyy form with a trailing space. formdatejson parses it.
	 */
	String postdate = null;
	/**
	 * JSON body posted by the getDate task. formbilljson or formdatejson must fill it before
	 * execute() is called.
	 */
	String datedata = null;
	/**
	 * Raw reply of the last post. It is written on the worker thread in doInBackground.
	 */
	String res = null;
	/**
	 * True in bill-number mode. At the last level of the list it decides whether the tapped row is
	 * a retailer on an already chosen bill (true) or a bill number itself (false).
	 */
	boolean clicked = false;
	boolean retailer_clicked = false;
	int cur = 0;
	ArrayList<DatePostDto> date_PostList = new ArrayList<DatePostDto>();
	/**
	 * Set to 1 by a tap on date_pick. onDateSet runs setDate and the server search only while it
	 * is 1, then increments it. A second callback for the same tap therefore only rewrites the
	 * text and the local state.
	 */
	int noOfTimesCalled = 0;
	/**
	 * Reset to true at the start of each doInBackground and cleared by every failure path in
	 * onPostExecute. The results are rendered only while it stays true.
	 */
	Boolean MethodCalled = true;
	double total_qty = 0.0;
	/**
	 * Tap guard for list. The first tap sets it. A tap while it is set is ignored and clears it.
	 * Every adapter rebuild clears it again.
	 */
	boolean mClickList = false;
	/**
	 * Child bill numbers under the selected parent bill. getBillnumberForParentBillNumber fills
	 * it, and mNewMethod and retailerBillDetails read it. The filler appends without clearing the
	 * list first.
	 */
	ArrayList<String> billNumberList = new ArrayList<String>();
	/**
	 * Offer items gathered from server replies and shown in offerList by onPostExecute. Unlike
	 * BillingConstant.offer_bill_list, it is appended to across records and is not cleared there.
	 */
	ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<OfferPrinterDto>();
	/**
	 * Running key for BillingConstant.allBillItemDetails. mNewMethod and retailerBillDetails raise
	 * it by one per child bill number, and neither resets it.
	 */
	int key = 0;
	/**
	 * Receives the date chosen in the dialog built by onCreateDialog and writes it to date_pick.
	 * When offline it lists matching local bills; when online and the pick followed a tap on
	 * date_pick, it starts a server search through date().
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int yearSelected,
							  int monthOfYear, int dayOfMonth) {
			CommonMethods.prtMsg("bngjvhurtyy7");
			// The pick is kept in the fields so setDate formats the same values.
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;
			CommonMethods.prtMsg("hiiiii1:::::::;;;" + noOfTimesCalled);
			// Set selected date into textview
			if (month + 1 > 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick.setText(new StringBuilder().append(day).append("-")
						.append(month + 1).append("-").append(year).append(" "));
			} else if (month + 1 > 9 && day < 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick.setText(new StringBuilder().append("0" + day)
						.append("-").append(month + 1).append("-").append(year)
						.append(" "));
			} else if (month + 1 < 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick.setText(new StringBuilder().append(day).append("-")
						.append("0" + (month + 1)).append("-").append(year)
						.append(" "));
				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
						+ date_pick.getText().toString());
			} else if (month + 1 == 9 && day > 9) {
				date_pick.setText(new StringBuilder().append(day).append("-")
						.append("0" + (month + 1)).append("-").append(year)
						.append(" "));
				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
						+ date_pick.getText().toString());
			} else if (month + 1 > 9 && day == 9) {
				date_pick.setText(new StringBuilder().append("0" + day)
						.append("-").append(month + 1).append("-").append(year)
						.append(" "));
			} else {
				CommonMethods.prtMsg("HIIIIIIII");
				date_pick.setText(new StringBuilder().append("0" + day)
						.append("-").append("0" + (month + 1)).append("-")
						.append(year).append(" "));
				CommonMethods.prtMsg("date format"
						+ date_pick.getText().toString());
				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"
						+ date_pick.getText().toString());
			}

			// Only for a pick started by tapping date_pick. setDate applies the same padding again
			// to the stored fields, so the text is unchanged.
			if (noOfTimesCalled == 1) {
				CommonMethods.prtMsg("hiiiii:::::::;;;" + noOfTimesCalled);
				setDate();
			}
			CommonMethods.prtMsg("hiiiii2:::::::;;;" + noOfTimesCalled);

			// The same date text becomes both the local search key and the date posted to the
			// server.
			Method = "date_clicked";
			autocomplete_text = date_pick.getText().toString();
			postdate = date_pick.getText().toString();
			// Both lists are emptied before the local lookup below refills bill_list.
			bill_list.clear();
			retailer_list.clear();
			list.setEnabled(true);
			// Offline: list the distinct parent bill numbers of local rows whose DATE text
			// contains the picked date.
			if (!Connectivity.isConnected(FindBillScreen.this)) {
				Method = "date_clicked";
				getLastPrintBillDetails("DATE LIKE '%" + autocomplete_text
						+ "%'");
				mClickList = false;
				FindBillScreenAdapter date_adap = new FindBillScreenAdapter(
						FindBillScreen.this, R.layout.findbillscreenadapter,
						bill_list);
				list.setAdapter(date_adap);
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
			// Online, the picked date is sent to the server; offline, the user is warned that data
			// may be missing. The ParseException comes from formdatejson, which date() calls.
			try {
				if (noOfTimesCalled == 1) {
					if (Connectivity.isConnected(FindBillScreen.this)) {
						date();
					} else {
						displayInternetDialog();
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Moves the counter past 1, so a repeated callback skips setDate and the server step.
			noOfTimesCalled++;
		}
	};


	
	
    /**
     * Builds the screen for the mode named in the Intent, fills the first-level list from the
     * local table and wires up every search control. initialization() must run before
     * displayMetrix() and before any view access. db must exist before the getShopName and
     * getBillNo calls. getHeader() must run before the mode branches read heading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// Keeps the soft keyboard closed when the screen opens.
getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    	// Inflates the search layout into the container that comes from the Add base screen.
    	ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.ecpl_find_bill, vg);
    	head.setText("Reprint");

		// Loads the employee id and the logout id and code before anything can be posted to the
		// server.
		queryDB();
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();
		// Turns Bluetooth on when the device has an adapter that is switched off.
		// getDefaultAdapter returns null on a device without one, and that case is left alone.
		if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.enable();
		}
		getWindow().getDecorView().getRootView();
		
		
		db = new KeralaBillingdb(getApplicationContext());
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		// The display size is stored in BillingConstant so other code can read it.
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		initialization();
		
		 menuhomeimage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent in = new Intent(FindBillScreen.this, SaleandShop.class);
					FindBillScreen .this.startActivity(in);
				}
			});
		 
		displayMetrix();
		
		// Reads the bill_device setting from the Surface preferences file; here it is only logged.
		SharedPreferences app_preferences = getApplication().getSharedPreferences("Surface", 0);
		b_device = app_preferences.getString("bill_device","DefaultValue");
		prtMsg("the bill_device in bill screen on create is" +b_device);
		dis_tinno= pref.getString("dis_tinno", "");
		// The distributor TIN line falls back to 0 when the stored value is empty or contains the
		// word null anywhere.
		if (dis_tinno != null && !dis_tinno.isEmpty() && !dis_tinno.equalsIgnoreCase("null") && !dis_tinno.contains("null")) {
			d_tinText.setText("Distributor Tin No: "+dis_tinno);
		}
		else{
			d_tinText.setText("Distributor Tin No: 0");
		}
		
		getHeader();
		// Seeds year, month and day with today's date so the picker opens on it.
		currentDate();

		prtMsg("headerrrrrrr  "+heading);

         // Retailer mode: the list starts with every distinct dealer name in the local table,
         // numbered from 1.
         if (heading.equalsIgnoreCase("oldbill") || heading.equalsIgnoreCase("Date_online")) {
        	 Method = "Retailer_Textclicked";
        	 retailer_text.setBackgroundResource(R.color.clicked);
        	 // Later checks look only for oldbill, so Date_online behaves the same from here on.
        	 heading = "oldbill";
 	      	 getShopName("DEALER_NAME");
 	      	 
 	      	prtMsg("before calling printoldbill:::::::"+retailer_list);
 	     	for (int i = 0; i < retailer_list.size(); i++) {
 	    		FindBillPojo f = new FindBillPojo();
 	    		f.setBill_no(retailer_list.get(i));
 	    		prtMsg("vbhfdg:::::::"+retailer_list.get(i));
 	    		f.setS_no(String.valueOf(i + 1));
 	    		bill_list.add(f);   		
 	    	}
 	     	mClickList=false;
 	    	FindBillScreenAdapter adapter1 = new FindBillScreenAdapter(this, R.layout.findbillscreenadapter,
 	    			bill_list );
 	    	list.setAdapter(adapter1);
 	    	ListViewWrap.setListViewHeightBasedOnChildren(list);
		}
		else if (heading.equalsIgnoreCase("BillNumber")) {
			autocomplete_text = null;
			Method = "bill_Textclicked";
			date_pick.setText("Select Date");
			billno.setVisibility(View.GONE);
			billno_btn.setVisibility(View.VISIBLE);
			billno_edit.setVisibility(View.VISIBLE);
			bill_head.setText("Bill Numbers");
			bill_head.setVisibility(View.VISIBLE);
			bill_list.clear();
			clicked = true;
			noData.setVisibility(View.GONE);
			billno_text.setBackgroundResource(R.color.clicked);
			date_text.setBackgroundResource(R.color.main);
			retailer_text.setBackgroundResource(R.color.main);
			printbilllayout.setVisibility(View.GONE);
			actv_layout.setVisibility(View.GONE);
			date_pick.setVisibility(View.GONE);
			date_btn.setVisibility(View.GONE);
			select_bottom.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_head.setVisibility(View.GONE);
			reprintsearchtext.setVisibility(View.VISIBLE);
			retailerName.setVisibility(View.GONE);
			date.setVisibility(View.GONE);
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
			retailer_list = new ArrayList<String>();
			// getBillNo replaces retailer_list with the sorted distinct parent bill numbers and
			// leaves out nulls.
			getBillNo("PARENT_BILLNO");
			bill_list = new ArrayList<FindBillPojo>();

			for (int i = 0; i < retailer_list.size(); i++) {
				FindBillPojo f = new FindBillPojo();
				f.setBill_no(retailer_list.get(i));
				f.setS_no(String.valueOf(i + 1));
				bill_list.add(f);
			}
			 mClickList=false;
			FindBillScreenAdapter retailer = new FindBillScreenAdapter(this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(retailer);
			
			ListViewWrap.setListViewHeightBasedOnChildren(list);
		}
		 else if (heading.equalsIgnoreCase("Date")) {
			autocomplete_text = null;
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
			noData.setVisibility(View.GONE);
			billno_edit.setVisibility(View.GONE);
			billno_btn.setVisibility(View.GONE);
			Method = "date_Textclicked";
			bill_list.clear();
			clicked = false;
			bill_head.setText("Bill Numbers");
			bill_head.setVisibility(View.VISIBLE);
			date_text.setBackgroundResource(R.color.clicked);
			retailer_text.setBackgroundResource(R.color.main);
			billno_text.setBackgroundResource(R.color.main);
			retailerName.setVisibility(View.GONE);
			reprintsearchtext.setVisibility(View.VISIBLE);
			actv_layout.setVisibility(View.VISIBLE);
			date.setVisibility(View.GONE);
			date_pick.setVisibility(View.VISIBLE);
			date_btn.setVisibility(View.GONE);
			printbilllayout.setVisibility(View.GONE);
			select_bottom.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_head.setVisibility(View.GONE);
			billno.setVisibility(View.GONE);
			retailer_list.clear();
			// getBillDate fills date_list, then getBillNo replaces retailer_list, which is what
			// the list shows.
			getBillDate("DATE");
			getBillNo("PARENT_BILLNO");
			int k = 0;
			bill_list = new ArrayList<FindBillPojo>();
			for (int i = 0; i < retailer_list.size(); i++) {

				k++;
				FindBillPojo f = new FindBillPojo();
				f.setBill_no(retailer_list.get(i));
				f.setS_no(String.valueOf(k));
				bill_list.add(f);

			}
			 mClickList=false;
			FindBillScreenAdapter retailer = new FindBillScreenAdapter(this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(retailer);
			
			ListViewWrap.setListViewHeightBasedOnChildren(list);
		} else {//lastbill
			 Method = "Lastbil";
			clicked = false;
			actv_layout.setVisibility(View.GONE);
			main_layout.setVisibility(View.GONE);
			main_header.setVisibility(View.VISIBLE);
			getMaxBill();
			getLastPrintBillDetails("id = " +last_print_id);
			bill_head.setText("Last Bill");
			 mClickList=false;
			FindBillScreenAdapter date_adap = new FindBillScreenAdapter(this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(date_adap);

			ListViewWrap.setListViewHeightBasedOnChildren(list);
		}

		// Rebinds the retailer suggestions to the retailer_list object that is current after the
		// mode setup, since the getters above swap in new list objects.
		retailerDetails();
		// The date and bill autocompletes also suggest from retailer_list as it stands now, so
		// they offer whatever values the chosen mode loaded.
		ArrayAdapter<String> date_adapter = new ArrayAdapter<String>(this, R.layout.dropdown, R.id.textAutoComplete1,
				retailer_list);
		date.setThreshold(1);
		date.setAdapter(date_adapter);
		ArrayAdapter<String> billno_adapter = new ArrayAdapter<String>(this, R.layout.dropdown, R.id.textAutoComplete1,
				retailer_list);
		billno.setThreshold(1);
		billno.setAdapter(billno_adapter);
		// Searches the server for the typed bill number. An empty field sends nothing. In both
		// cases the list is disabled until a later step enables it again.
		billno_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				date_pick.setVisibility(View.GONE);
				date_btn.setVisibility(View.GONE);
				billno_text.setBackgroundResource(R.color.clicked);
				if (billno_edit.getText().toString().trim().length() != 0) {
					bill_list.clear();
					reprint_item.clear();
					// response_billSearch tells onBackPressed and the No data dialog to return to
					// bill-number mode.
					Method = "response_billSearch";
					autocomplete_text = billno_edit.getText().toString();
					prtMsg("hfgdfjkghg:::::::;;"+autocomplete_text);
					try {
						datedata = formbilljson();
					} catch (ParseException e) {
						e.printStackTrace();
					}
					new getDate().execute();
				} 
				list.setEnabled(false);
			}
		});
		// Picking a suggested retailer lists that retailer's bills. In oldbill mode these are all
		// distinct bill numbers; otherwise only the parent bill of the dealer's newest row is
		// listed. sqlEscapeString quotes the name so it can be placed in the WHERE text.
		retailerName.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				
				Method = "Retailer_clicked";
				retailer_clicked = true;
				list.setEnabled(true);
				billno_list.clear();
				autocomplete_text = retailerName.getText().toString();
				bill_list.clear();
				if (heading.equalsIgnoreCase("oldbill")) {
					bill_head.setText("Bills of " + autocomplete_text);
					getPrintBillDetails("DEALER_NAME", autocomplete_text);
				} else {
					bill_head.setText("LastBill of " + autocomplete_text);
					// getMaxid must run first to set the last_print_id that the next condition
					// uses.
					getMaxid("DEALER_NAME = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
					getLastPrintBillDetails("id = " + last_print_id + " AND DEALER_NAME = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
				}
				 mClickList=false;
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
						R.layout.findbillscreenadapter, bill_list);
				list.setAdapter(retailer);
				
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}

		});
		// Emptying the field returns to the full dealer list. Any other text lists one dealer's
		// bills, but the lookup uses autocomplete_text, the last picked or tapped value, not the
		// typed text.
		retailerName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {


			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {


			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same reset as a tap on retailer_text, minus the date placeholder and the offer
				// views.
				if (retailerName.getText().toString().equalsIgnoreCase("")) {
					retailer_clicked = true;
					autocomplete_text = null;
					bill_head.setText("Retailer Names");
					bill_head.setVisibility(View.VISIBLE);
					bill_list.clear();
					clicked = false;
					retailer_text.setBackgroundResource(R.color.clicked);
					billno_text.setBackgroundResource(R.color.main);
					date_text.setBackgroundResource(R.color.main);
					actv_layout.setVisibility(View.VISIBLE);
					printbilllayout.setVisibility(View.GONE);
					select_bottom.setVisibility(View.GONE);
					select_top.setVisibility(View.GONE);
					select_head.setVisibility(View.GONE);
					reprintsearchtext.setVisibility(View.VISIBLE);
					retailerName.setVisibility(View.VISIBLE);
					date.setVisibility(View.GONE);
					billno.setVisibility(View.GONE);
					date_pick.setVisibility(View.GONE);
					date_btn.setVisibility(View.GONE);
					noData.setVisibility(View.GONE);
					Method = "Retailer_Textclicked";
					getShopName("DEALER_NAME");

					for (int i = 0; i < retailer_list.size(); i++) {
						FindBillPojo f = new FindBillPojo();
						f.setBill_no(retailer_list.get(i));
						f.setS_no(String.valueOf(i + 1));
						bill_list.add(f);
					}
				} else {

					Method = "Retailer_clicked";
					String s1 = "DEALER_NAME LIKE '%" + retailerName.getText().toString().trim() + "%'";
					billno_list.clear();
					bill_list.clear();
					// getPrintBillDetails appends to bill_list and returns that same list, so this
					// assignment keeps the same object.
					bill_list = getPrintBillDetails("DEALER_NAME", autocomplete_text);
				}
				 mClickList=false;
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
						R.layout.findbillscreenadapter, bill_list);
				list.setAdapter(retailer);
				
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}

		});

		// Picking a suggested date lists that date's bills, matched exactly on DATE; outside
		// oldbill mode only the parent bill of the newest matching row is listed.
		date.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				Method = "date";
				autocomplete_text = date.getText().toString();
				bill_list.clear();
				list.setEnabled(true);
				billno_list.clear();
				if (heading.equalsIgnoreCase("oldbill")) {
					getPrintBillDetails("DATE", autocomplete_text);
					bill_head.setText(autocomplete_text + "'s Bills");
				} else {
					bill_head.setText(autocomplete_text + "'s LastBill");
					// The date is quoted by sqlEscapeString, so a value such as abc becomes 'abc'
					// in the condition.
					getMaxid("DATE = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
					getLastPrintBillDetails("id = " + last_print_id + " AND DATE = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
				}
				 mClickList=false;
				FindBillScreenAdapter date_adap = new FindBillScreenAdapter(FindBillScreen.this,
						R.layout.findbillscreenadapter, bill_list);
				list.setAdapter(date_adap);
				
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
		});

		// Picking a suggested bill number lists the retailers on that bill in oldbill mode.
		// Otherwise it lists the dealer of the newest row with that number.
		billno.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				
				Method = "bill_clicked";
				autocomplete_text = billno.getText().toString();
				list.setEnabled(true);
				bill_list.clear();
				billno_list.clear();
				if (heading.equalsIgnoreCase("oldbill")) {
					getPrintBillRetailerDetails(" = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
					bill_head.setText("Retailer Name of " + autocomplete_text);
				} else {
					getMaxid("BILL_NO = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
					getLastRetailerBillDetails("id = " + last_print_id + " AND BILL_NO = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
				}
				 mClickList=false;
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
						R.layout.findbillscreenadapter, bill_list);
				list.setAdapter(retailer);
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
		});

		// All three callbacks are empty, so typing in billno_edit does nothing until billno_btn is
		// pressed.
		billno_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Drives the drill-down through the list. Online, when the date picker holds a real date,
		// the rows are server bill numbers and the tapped one is fetched from the server.
		// Otherwise the step in Method decides what a tap does. A retailer name opens that
		// retailer's bills, and a bill number opens the retailers on it. At the last level, the
		// bill's child bills and offers are gathered and ReprintDetailsActivity opens.
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				System.out.println("dhkfsfsdjl" +mClickList );
				// A first tap is handled and sets the guard; the else branch at the end drops a
				// tap made while the guard is still set.
				if(!mClickList)
				{
					mClickList=true;
					offer_img.setVisibility(View.GONE);
					offerLayout.setVisibility(View.GONE);
			
					// Value shown on the tapped row. Depending on the step it is a retailer name
					// or a bill number.
					list_item = bill_list.get(position).getBill_no();
					if (Connectivity.isConnected(FindBillScreen.this)) {
						prtMsg("date Picker:::::::::;"+date_pick.getText().toString());
						// Select Date is the placeholder restored whenever a mode is entered. Any
						// other text means the date picker was used, so the list holds server
						// results.
						if (!date_pick.getText().toString().equalsIgnoreCase("Select Date")) {
							preloaderStart();
							prtMsg("cliclke 11111");
							// response_bill lets onBackPressed redraw the server's bill list from
							// responsebil_no.
							Method = "response_bill";
							autocomplete_text = list_item;
							try {
								datedata = formbilljson();
							} catch (ParseException e) {
								e.printStackTrace();
							}
							new getDate().execute();
						} else {
							prtMsg("cliclke 1111221");
							billno_edit.setVisibility(View.GONE);
							billno_btn.setVisibility(View.GONE);
							list_item = bill_list.get(position).getBill_no();
							// A retailer name was tapped: list that retailer's bills.
							if (Method.equalsIgnoreCase("Retailer_Textclicked")) {
								prtMsg("cliclke 111ccc11");
								bill_list.clear();
								Method = "Retailer_clicked";
								retailer_clicked = true;
								list.setEnabled(true);
								billno_list.clear();
								autocomplete_text =list_item;
								bill_list.clear();
								if (heading.equalsIgnoreCase("oldbill")) {
									bill_head.setText("Bills of " + list_item);
									prtMsg("cliclke 111322211");
									getPrintBillDetails("DEALER_NAME ", list_item);
								} else {
									bill_head.setText("LastBill of " + autocomplete_text);
									prtMsg("cliclke 11frtg111");
									getMaxid("DEALER_NAME = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
									getLastPrintBillDetails("id = " + last_print_id + " AND DEALER_NAME = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
								}
								 mClickList=false;
								FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
										R.layout.findbillscreenadapter, bill_list);
								list.setAdapter(retailer);
								
								ListViewWrap.setListViewHeightBasedOnChildren(list);
							}
							else if(Method.equalsIgnoreCase("bill_Textclicked")||Method.equalsIgnoreCase("response_billSearch_Back")){
								prtMsg("cliclke 1cdfg1111");
								Method = "bill_clicked";
								autocomplete_text = list_item;
								list.setEnabled(true);
								bill_list.clear();
								billno_list.clear();
								if (heading.equalsIgnoreCase("oldbill") || heading.equalsIgnoreCase("BillNumber")) {
									prtMsg("cliclke 111555511");
									getPrintBillRetailerDetails(" = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
									bill_head.setText("Retailer Name of " + autocomplete_text);
								} else {
									getMaxid("BILL_NO = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
									prtMsg("cliclke 166661111");
									getLastRetailerBillDetails("id = " + last_print_id + " AND BILL_NO = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
								}
								 mClickList=false;
								FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
										R.layout.findbillscreenadapter, bill_list);
								list.setAdapter(retailer);
								ListViewWrap.setListViewHeightBasedOnChildren(list);
							}
							else if (Method.equalsIgnoreCase("date_Textclicked")) {
								Method = "date_Itemclicked";
								prtMsg("cliclke 111777711");
								autocomplete_text = list_item;
								list.setEnabled(true);

								getBillnumberForParentBillNumber();
								mNewMethod();
								oldBillOfferDetails(list_item);
								setReprintAdapter("Date_online");

							} else {
								prtMsg("cliclke 1111vvvvvv1");
								list.setEnabled(false);
								// Bill mode: list_item is a retailer, and autocomplete_text still
								// holds the bill number from the previous tap. The child bills and
								// the offer rows are therefore both looked up by that bill number.
								if (clicked) {
									prtMsg("cliclke 1111billlvvvvvv1");
									getBillnumberForParentBillNumber();
									prtMsg("Billnumbers " +billNumberList);
									mNewMethod();
									retailerOfferBillDetails(list_item);
									Method = "bill_listclicked";
									list.setEnabled(false);
									prtMsg("vino::offer :::");
									setReprintAdapter("Date_online");
								} else {
									prtMsg("cliclke 1111reteailervvvvvv1");
									autocomplete_text = list_item;
									getBillnumberForParentBillNumber();
									prtMsg("billNumber SizEEEEE " +billNumberList.size());
									if (billNumberList.size() > 0) {
										mNewMethod();
									} else {
										oldBillDetailsForParentWithoutChild(list_item);
										prtMsg("bill_list   " + bill_list.size());
										ListViewWrap.setListViewHeightBasedOnChildren(list);
									}
									oldBillOfferDetails(list_item);
									setReprintAdapter("Date_online");
									// Maps the previous step to its list-tapped counterpart, which
									// onBackPressed uses to return one level.
									if (Method.equalsIgnoreCase("Lastbil")) {
										Method = "LastbillClicked";
									}

									else if (Method.equalsIgnoreCase("date") || Method.equalsIgnoreCase("date_clicked")) {
										Method = "date_listclicked";
									} else {
										Method = "Retailer_listclicked";
									}
								}
							}
						}
					} else {
						Toast.makeText(FindBillScreen.this, "Please check your network connection",
								Toast.LENGTH_SHORT).show();
						list_item = bill_list.get(position).getBill_no();
						if (Method.equalsIgnoreCase("Retailer_Textclicked")) {
							prtMsg("cliclke 111121111121");
							bill_list.clear();
							Method = "Retailer_clicked";
							retailer_clicked = true;
							list.setEnabled(true);
							billno_list.clear();
							autocomplete_text = list_item;
							bill_list.clear();
							if (heading.equalsIgnoreCase("oldbill")) {
								bill_head.setText("Bills of " + list_item);
								getPrintBillDetails("DEALER_NAME ", list_item);
							} else {
								bill_head.setText("LastBill of " + autocomplete_text);
								getMaxid("DEALER_NAME = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
								getLastPrintBillDetails("id = " + last_print_id + " AND DEALER_NAME = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
							}
							FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
									R.layout.findbillscreenadapter, bill_list);
							list.setAdapter(retailer);
				
							ListViewWrap.setListViewHeightBasedOnChildren(list);
						} else if (Method.equalsIgnoreCase("bill_Textclicked")) {
							Method = "bill_clicked";
							prtMsg("cliclke 111145451");
							autocomplete_text = list_item;
							list.setEnabled(true);
							bill_list.clear();
							billno_list.clear();
							if (heading.equalsIgnoreCase("oldbill")) {
								getPrintBillRetailerDetails(" = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
								bill_head.setText("Retailer Name of " + autocomplete_text);
							} else {
								getMaxid("BILL_NO = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
								getLastRetailerBillDetails("id = " + last_print_id + " AND BILL_NO = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
							}
							 mClickList=false;
							FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
									R.layout.findbillscreenadapter, bill_list);
							list.setAdapter(retailer);
							
							ListViewWrap.setListViewHeightBasedOnChildren(list);

						} else if (Method.equalsIgnoreCase("date_Textclicked")) {
							Method = "date_Itemclicked";
							prtMsg("cliclke 11113455551");
							autocomplete_text = list_item;
							list.setEnabled(true);

							getBillnumberForParentBillNumber();
							mNewMethod();
							oldBillOfferDetails(list_item);
							setReprintAdapter("Date_online");
						} else {
							prtMsg("cliclke 1118888811");
							list.setEnabled(true);
							if (clicked) {
								prtMsg("cliclke 11188888111111");

								getBillnumberForParentBillNumber();
								prtMsg("Billnumbers " +billNumberList);
								mNewMethod();
								retailerOfferBillDetails(list_item);
								Method = "bill_listclicked";
								setReprintAdapter("Date_online");
							} else {
								prtMsg("cliclke 11188888111111111");
								autocomplete_text = list_item;
								getBillnumberForParentBillNumber();
								prtMsg("billNumber SizEEEEE " +billNumberList.size());
								if (billNumberList.size() > 0) {
									prtMsg("cliclke 1118888811222222");
									mNewMethod();
								} else {
									prtMsg("cliclke 111888881133333333");

									oldBillDetailsForParentWithoutChild(list_item);
									prtMsg("bill_list   " + bill_list.size());
									ListViewWrap.setListViewHeightBasedOnChildren(list);
								}
								oldBillOfferDetails(list_item);
								setReprintAdapter("Date_online");
								if (Method.equalsIgnoreCase("Lastbil")) {
									Method = "LastbillClicked";
								} else if (Method.equalsIgnoreCase("date") || Method.equalsIgnoreCase("date_clicked")) {
									Method = "date_listclicked";
								} else {
									Method = "Retailer_listclicked";
								}
							}
						}
					}
				}
				else{
					mClickList=false;
					System.out.println("dhkfsfsdjl" +mClickList );
				}
			}
		});
		
		

		// Switches to retailer mode. It restores the date placeholder, hides the bill and date
		// controls and lists every distinct dealer name. It then rebinds the suggestions, because
		// getShopName has replaced retailer_list.
		retailer_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				retailer_clicked = true;
				autocomplete_text = null;
				bill_head.setText("Retailer Names");
				bill_head.setVisibility(View.VISIBLE);
				bill_list.clear();
				clicked = false;
				date_pick.setText("Select Date");
				billno_edit.setVisibility(View.GONE);
				billno_btn.setVisibility(View.GONE);
				retailer_text.setBackgroundResource(R.color.clicked);
				billno_text.setBackgroundResource(R.color.main);
				date_text.setBackgroundResource(R.color.main);
				actv_layout.setVisibility(View.VISIBLE);
				printbilllayout.setVisibility(View.GONE);
				select_bottom.setVisibility(View.GONE);
				select_top.setVisibility(View.GONE);
				select_head.setVisibility(View.GONE);
				reprintsearchtext.setVisibility(View.VISIBLE);
				retailerName.setVisibility(View.VISIBLE);
				date.setVisibility(View.GONE);
				billno.setVisibility(View.GONE);
				date_pick.setVisibility(View.GONE);
				date_btn.setVisibility(View.GONE);
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				noData.setVisibility(View.GONE);
				Method = "Retailer_Textclicked";
				retailer_list.clear();
				getShopName("DEALER_NAME");

				for (int i = 0; i < retailer_list.size(); i++) {
					FindBillPojo f = new FindBillPojo();
					f.setBill_no(retailer_list.get(i));
					f.setS_no(String.valueOf(i + 1));
					bill_list.add(f);
				}
				 mClickList=false;
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
						R.layout.findbillscreenadapter, bill_list);
				list.setAdapter(retailer);
				
				ListViewWrap.setListViewHeightBasedOnChildren(list);

				retailerDetails();
			}
		});

		// Switches to bill-number mode. Online, a free-text field allows a server search; offline,
		// the billno autocomplete over local parent bill numbers is shown. In both cases the list
		// holds the local parent bill numbers.
		billno_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (Connectivity.isConnected(FindBillScreen.this)) {
					autocomplete_text = null;
					Method = "bill_Textclicked";
					date_pick.setText("Select Date");
					billno.setVisibility(View.GONE);
					billno_btn.setVisibility(View.VISIBLE);
					billno_edit.setVisibility(View.VISIBLE);
					bill_head.setText("Bill Numbers");
					bill_head.setVisibility(View.VISIBLE);
					bill_list.clear();
					clicked = true;
					noData.setVisibility(View.GONE);
					billno_text.setBackgroundResource(R.color.clicked);
					date_text.setBackgroundResource(R.color.main);
					retailer_text.setBackgroundResource(R.color.main);
					printbilllayout.setVisibility(View.GONE);
					actv_layout.setVisibility(View.GONE);
					date_pick.setVisibility(View.GONE);
					date_btn.setVisibility(View.GONE);
					select_bottom.setVisibility(View.GONE);
					select_top.setVisibility(View.GONE);
					select_head.setVisibility(View.GONE);
					reprintsearchtext.setVisibility(View.GONE);
					retailerName.setVisibility(View.GONE);
					date.setVisibility(View.GONE);
					offer_img.setVisibility(View.GONE);
					offerLayout.setVisibility(View.GONE);
					offerList.setVisibility(View.GONE);
					getBillNo("PARENT_BILLNO");

					for (int i = 0; i < retailer_list.size(); i++) {
						FindBillPojo f = new FindBillPojo();
						f.setBill_no(retailer_list.get(i));
						f.setS_no(String.valueOf(i + 1));
						bill_list.add(f);
					}
					 mClickList=false;
					FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
							R.layout.findbillscreenadapter, bill_list);
					list.setAdapter(retailer);
				
					ListViewWrap.setListViewHeightBasedOnChildren(list);
				} else {
					autocomplete_text = null;
					Method = "bill_Textclicked";
					bill_head.setText("Bill Numbers");
					bill_head.setVisibility(View.VISIBLE);
					bill_list.clear();
					clicked = true;
					noData.setVisibility(View.GONE);
					billno_text.setBackgroundResource(R.color.clicked);
					date_text.setBackgroundResource(R.color.main);
					retailer_text.setBackgroundResource(R.color.main);
					printbilllayout.setVisibility(View.GONE);
					actv_layout.setVisibility(View.VISIBLE);
					billno.setVisibility(View.VISIBLE);
					date_pick.setVisibility(View.GONE);
					date_btn.setVisibility(View.GONE);
					select_bottom.setVisibility(View.GONE);
					select_top.setVisibility(View.GONE);
					select_head.setVisibility(View.GONE);
					reprintsearchtext.setVisibility(View.VISIBLE);
					retailerName.setVisibility(View.GONE);
					date.setVisibility(View.GONE);

					getBillNo("PARENT_BILLNO");

					for (int i = 0; i < retailer_list.size(); i++) {
						FindBillPojo f = new FindBillPojo();
						f.setBill_no(retailer_list.get(i));
						f.setS_no(String.valueOf(i + 1));
						bill_list.add(f);
					}
					 mClickList=false;
					FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
							R.layout.findbillscreenadapter, bill_list);
					list.setAdapter(retailer);
				
					ListViewWrap.setListViewHeightBasedOnChildren(list);
				}

			}
		});

		// Switches to date mode. The placeholder is restored and the full list of local parent
		// bill numbers is shown.
		date_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				autocomplete_text = null;
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				noData.setVisibility(View.GONE);
				billno_edit.setVisibility(View.GONE);
				billno_btn.setVisibility(View.GONE);
				Method = "date_Textclicked";
				bill_list.clear();
				clicked = false;
				bill_head.setText("Bill Numbers");
				bill_head.setVisibility(View.VISIBLE);
				date_text.setBackgroundResource(R.color.clicked);
				retailer_text.setBackgroundResource(R.color.main);
				billno_text.setBackgroundResource(R.color.main);
				retailerName.setVisibility(View.GONE);
				reprintsearchtext.setVisibility(View.VISIBLE);
				actv_layout.setVisibility(View.VISIBLE);
				date.setVisibility(View.GONE);
				date_pick.setVisibility(View.VISIBLE);
				date_btn.setVisibility(View.GONE);
				printbilllayout.setVisibility(View.GONE);
				select_bottom.setVisibility(View.GONE);
				select_top.setVisibility(View.GONE);
				select_head.setVisibility(View.GONE);
				billno.setVisibility(View.GONE);
				date_pick.setText("Select Date");
				retailer_list.clear();
				getBillDate("DATE");
				getBillNo("PARENT_BILLNO");
				int k = 0;
				for (int i = 0; i < retailer_list.size(); i++) {

					k++;
					FindBillPojo f = new FindBillPojo();
					f.setBill_no(retailer_list.get(i));
					f.setS_no(String.valueOf(k));
					bill_list.add(f);
				}
				 mClickList=false;
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
						R.layout.findbillscreenadapter, bill_list);
				list.setAdapter(retailer);
				
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
		});

		// Marks the coming pick as user-started so onDateSet performs its search, then opens
		// dialog 0 from onCreateDialog.
		date_pick.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				noOfTimesCalled = 1;
				showDialog(0);
			}

		});

		// Local search by the date text. In the non-oldbill path the LIKE pattern matches any DATE
		// that contains the text.
		date_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Method = "date_clicked";
				autocomplete_text = date_pick.getText().toString();
				bill_list.clear();

				list.setEnabled(true);
				if (heading.equalsIgnoreCase("oldbill")) {
					getPrintBillDetails("DATE LIKE '%", autocomplete_text + "%'");
					bill_head.setText(autocomplete_text + "'s Bills");
				} else {
					bill_head.setText(autocomplete_text + "'s LastBill");
					// sqlEscapeString wraps the pattern in quotes; for example, abc becomes
					// '%abc%' in the condition.
					getMaxid("DATE LIKE " + DatabaseUtils.sqlEscapeString("%" + autocomplete_text + "%"));
					getLastPrintBillDetails("id = " + last_print_id + " AND DATE LIKE " + DatabaseUtils.sqlEscapeString("%" + autocomplete_text + "%"));
				}
				 mClickList=false;
				FindBillScreenAdapter date_adap = new FindBillScreenAdapter(FindBillScreen.this,
						R.layout.findbillscreenadapter, bill_list);
				list.setAdapter(date_adap);
				
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
		});
	}



    /**
     * Turns every local printer row of the child bills in billNumberList into a DateResponseDto,
     * the same shape as a server reply. The result is published as
     * BillingConstant.ReprintOnlineDataList for the detail screen. ITEM_NAME holds a JSON array of
     * items that Gson reads into ItemResponseDto objects, which are then copied field by field
     * into ItemDateResponse. Rows whose ITEM_NAME is missing, empty or the text null are skipped.
     * Example: child A with one row and child B with two rows give three records, flagged 0, 1 and
     * 1.
     */
    protected void mNewMethod() {
        // Only the first record collected is marked as the parent (0); every later one is a child (1).
        boolean child_status = true;
        bill_list.clear();
        // Clears the per-bill item map and starts new result lists, so records from an earlier
        // selection do not carry over.
        BillingConstant.allBillItemDetails.clear();
        BillingConstant.ReprintOnlineDataList = new ArrayList<DateResponseDto>();
        date_response = new ArrayList<DateResponseDto>();
        CommonMethods.prtMsg("billNumberList ::::" + billNumberList);
        for (int i = 0; i < billNumberList.size(); i++) {
            // key advances once per child bill number, even though this method stores nothing
            // under it.
            key++;
            String query = "select * from printer WHERE BILL_NO = ?";
            CommonMethods.prtMsg("queryyyyyy iin retailer::" + query);
            try {
                // The bill number is bound as a query parameter, not placed in the SQL text.
                Cursor c = db.open().getDatabaseObj().rawQuery(query, new String[]{billNumberList.get(i)});
                if (c.getCount() > 0) {
                    CommonMethods.prtMsg("queryyyyyy iin retailer::" + c.getCount());
                    // Columns are looked up by name here, unlike the positional reads in
                    // queryPrintDB and oldBillDetails.
                    int billid_index = c.getColumnIndex("BILL_NO");
                    int itemname_index = c.getColumnIndex("ITEM_NAME");
                    int paidamt_index = c.getColumnIndex("AMT_PAID");
                    // The RETAILER_ID column feeds setCurrentCredit below, and the QUANTITY column
                    // feeds setSalesOfficerName.
                    int current_index = c.getColumnIndex("RETAILER_ID");
                    int shopaddr_index = c.getColumnIndex("SHOP_ADDR");
                    int tot_credit = c.getColumnIndex("CREDIT");
                    int netamt_index = c.getColumnIndex("NET_AMT");
                    int shpname_index = c.getColumnIndex("DEALER_NAME");
                    int area_name = c.getColumnIndex("AREA_NAME");
                    c.getColumnIndex("DISCOUNT_STATUS");
                    int dis_index = c.getColumnIndex("DISCOUNT");
                    int add_dis_index = c.getColumnIndex("ADDITIONAL_DISCOUNT");
                    int totother_index = c.getColumnIndex("OTHER_TAX");
                    int totvat_index = c.getColumnIndex("VATTAX");
                    int tot_price = c.getColumnIndex("TOTAL_PRICE");
                    int form = c.getColumnIndex("FORM");
                    int phneno_index = c.getColumnIndex("PHONENO");
                    int date = c.getColumnIndex("DATE");
                    int route_name_index = c.getColumnIndex("ROUTE_NAME");
                    int tinno_index = c.getColumnIndex("tinno");
                    int saletype_index = c.getColumnIndex("SALE_TYPE");
                    int salesofficer_index = c.getColumnIndex("QUANTITY");
                    int mailid_index = c.getColumnIndex("maild_id");
                    int billtype_index = c.getColumnIndex("reprintType");
                    while (c.moveToNext()) {
                        List<ItemResponseDto> item_list = new ArrayList<ItemResponseDto>();
                        if ((c.getString(itemname_index) != null) && (c.getString(itemname_index).length() > 0) && (!c.getString(itemname_index).equalsIgnoreCase("null"))) {
                            List<ItemDateResponse> itemDateResponse = new ArrayList<ItemDateResponse>();
                            Gson g = new Gson();
                            // Gson reads the stored JSON through a Reader. The anonymous TypeToken
                            // keeps the generic element type List<ItemResponseDto> at run time.
                            InputStream is = new ByteArrayInputStream(c.getString(itemname_index).getBytes());
                            Reader reader = new InputStreamReader(is);
                            Type fooType = new TypeToken<List<ItemResponseDto>>() {
                            }.getType();
                            item_list = g.fromJson(reader, fooType);
                            DateResponseDto dr = new DateResponseDto();
                            for (int j = 0; j < item_list.size(); j++) {
                                ItemDateResponse id = new ItemDateResponse();
                                id.setItemName(item_list.get(j).getItemName());
                                // The quantity passes through toString and Double.valueOf, so any
                                // numeric form in the JSON ends up as a double.
                                id.setQuantity(Double.valueOf(item_list.get(j).getQuantity().toString()));
                                id.setPrice(item_list.get(j).getPrice());
                                id.setStatusMeasure(item_list.get(j).getStatus_measure());
                                id.setTaxXPercentage(item_list.get(j).getItemTaxXPercentage());
                                id.setTaxXAmount(item_list.get(j).getItemTaxX());
                                id.setTaxYPercentage(item_list.get(j).getItemTaxYPercentage());
                                id.setTaxYAmount(item_list.get(j).getItemTaxY());
                                id.setUnitPrice(item_list.get(j).getItemUnitPrice());
                                id.setLotNumber(item_list.get(j).getLotNo());
                                id.setHsnCode(item_list.get(j).getHsnNumber());
                                itemDateResponse.add(id);
                                CommonMethods.prtMsg("item_listitem_list   " + new Gson().toJson(itemDateResponse));
                            }
                            dr.setAreaname(c.getString(area_name));
                            dr.setBillNo(c.getString(billid_index));
                            // Double.valueOf throws on a null or non-numeric amount. The catch
                            // below then drops the remaining rows of this bill, but the loop
                            // continues with the next bill number.
                            dr.setCashAmount(Double.valueOf(c.getString(paidamt_index)));
                            if (child_status) {
                                dr.setChild_status(0);
                            } else {
                                dr.setChild_status(1);
                            }
                            CommonMethods.prtMsg("check   " + c.getString(phneno_index));
                            dr.setContactNumber(c.getString(phneno_index));
                            CommonMethods.prtMsg("check1   " + c.getString(tot_credit));
                            dr.setCreditAmount(Double.valueOf(c.getString(tot_credit)));
                            CommonMethods.prtMsg("check2   " + c.getString(current_index));
                            dr.setCurrentCredit(Double.valueOf(c.getString(current_index)));
                            CommonMethods.prtMsg("check3  " + c.getString(dis_index));
                            dr.setDiscount(c.getString(dis_index));
                            CommonMethods.prtMsg("check4   " + new Gson().toJson(itemDateResponse));
                            dr.setItemDateResponse(itemDateResponse);
                            CommonMethods.prtMsg("check5   " + c.getString(netamt_index));
                            dr.setNetAmount(Double.valueOf(c.getString(netamt_index)));
                            CommonMethods.prtMsg("check mNewMethod:::::::::::: " + c.getString(date));
                            // DATE must hold epoch milliseconds as text here. Long.parseLong
                            // throws on anything else, with the same effect as a bad amount.
                            dr.setOrderDate(Long.parseLong(c.getString(date)));
                            CommonMethods.prtMsg("check6   " + c.getString(shopaddr_index));
                            dr.setRetaileraddress(c.getString(shopaddr_index));
                            CommonMethods.prtMsg("check7   " + c.getString(shpname_index));
                            dr.setRetailername(c.getString(shpname_index));
                            CommonMethods.prtMsg("check8   " + c.getString(route_name_index));
                            dr.setRoutename(c.getString(route_name_index));
                            CommonMethods.prtMsg("check9   " + c.getString(totvat_index));
                            dr.setTaxX(c.getString(totvat_index));
                            CommonMethods.prtMsg("check10   " + c.getString(totother_index));
                            dr.setTaxY(c.getString(totother_index));
                            CommonMethods.prtMsg("check11   " + c.getString(tinno_index));
                            dr.setTinno(c.getString(tinno_index));
                            CommonMethods.prtMsg("check12   " + c.getString(tot_price));
                            dr.setTotalAmount(Double.valueOf(c.getString(tot_price)));
                            dr.setFormType(c.getString(form));
                            dr.setAdditionalDiscount(c.getString(add_dis_index));
                            CommonMethods.prtMsg("check13   " + c.getString(saletype_index));
                            dr.setSaleType(c.getString(saletype_index));
                            dr.setSalesOfficerName(c.getString(salesofficer_index));
                            dr.setMailId(c.getString(mailid_index));
                            dr.setReprintType(c.getString(billtype_index));
                            date_response.add(dr);
                            CommonMethods.prtMsg("check mNewMethod:::::::::::: " + new Gson().toJson(date_response));
                            child_status = false;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        CommonMethods.prtMsg("check mNewsdasadMethod:::::::::::: " + new Gson().toJson(date_response));
        // Replaces any list fetched from the server earlier, so the detail screen sees only these
        // local records.
        BillingConstant.ReprintOnlineDataList = date_response;


    }

    /**
     * Binds retailerName's suggestions to the current retailer_list object; they appear after one
     * typed character.
     */
    private void retailerDetails() {
        ArrayAdapter<String> retailer_adapter = new ArrayAdapter<String>
                (this, R.layout.dropdown, R.id.textAutoComplete1, retailer_list);
        retailerName.setThreshold(1);
        retailerName.setAdapter(retailer_adapter);

    }

    /**
     * Opens ReprintDetailsActivity with the mode text under the empty extra key, the same key
     * getHeader reads. It then finishes this screen, so Back from the detail screen does not
     * return here. Every caller in this class passes Date_online.
     */
    protected void setReprintAdapter(String passingData) {

        Intent i = new Intent(this, ReprintDetailsActivity.class);
        i.putExtra("",passingData);

        startActivity(i);
        finish();

    }

    /**
     * Builds reprint records for a parent bill that has no children, from rows whose BILL_NO
     * equals the bill itself. The conversion matches mNewMethod, including flag 0 for the first
     * record and 1 for later ones. It appends to date_response without resetting it, then
     * publishes that list as ReprintOnlineDataList.
     */
    protected void oldBillDetailsForParentWithoutChild(String list_item2) {
        BillingConstant.allBillItemDetails.clear();
        bill_list.clear();
        CommonMethods.prtMsg("Calling getretailerColmn");
        String query = "select * from printer Where BILL_NO = ?";
        CommonMethods.prtMsg("BBBBILLLLLLLLLL " + query);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(query, new String[]{list_item2});
            boolean child_status = true;
            if (c.getCount() > 0) {

                int billid_index = c.getColumnIndex("BILL_NO");
                int itemname_index = c.getColumnIndex("ITEM_NAME");
                int paidamt_index = c.getColumnIndex("AMT_PAID");
                int current_index = c.getColumnIndex("RETAILER_ID");
                int shopaddr_index = c.getColumnIndex("SHOP_ADDR");
                int tot_credit = c.getColumnIndex("CREDIT");
                int netamt_index = c.getColumnIndex("NET_AMT");
                int shpname_index = c.getColumnIndex("DEALER_NAME");
                int area_name = c.getColumnIndex("AREA_NAME");
                c.getColumnIndex("DISCOUNT_STATUS");
                int dis_index = c.getColumnIndex("DISCOUNT");
                int add_dis_index = c.getColumnIndex("ADDITIONAL_DISCOUNT");
                int totother_index = c.getColumnIndex("OTHER_TAX");
                int totvat_index = c.getColumnIndex("VATTAX");
                int tot_price = c.getColumnIndex("TOTAL_PRICE");
                int form = c.getColumnIndex("FORM");
                int phneno_index = c.getColumnIndex("PHONENO");
                int date = c.getColumnIndex("DATE");
                int route_name_index = c.getColumnIndex("ROUTE_NAME");
                int tinno_index = c.getColumnIndex("tinno");
                int saletype_index = c.getColumnIndex("SALE_TYPE");
                int salesofficer_index = c.getColumnIndex("QUANTITY");
                int mailid_index = c.getColumnIndex("maild_id");
                int billtype_index = c.getColumnIndex("reprintType");

                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        List<ItemResponseDto> item_list = new ArrayList<ItemResponseDto>();
                        if ((c.getString(itemname_index) != null) && (c.getString(itemname_index).length() > 0) && (!c.getString(itemname_index).equalsIgnoreCase("null"))) {
                            List<ItemDateResponse> itemDateResponse = new ArrayList<ItemDateResponse>();
                            Gson g = new Gson();
                            InputStream is = new ByteArrayInputStream(c.getString(itemname_index).getBytes());
                            Reader reader = new InputStreamReader(is);
                            Type fooType = new TypeToken<List<ItemResponseDto>>() {
                            }.getType();
                            item_list = g.fromJson(reader, fooType);
                            DateResponseDto dr = new DateResponseDto();
                            for (int j = 0; j < item_list.size(); j++) {
                                ItemDateResponse id = new ItemDateResponse();
                                id.setItemName(item_list.get(j).getItemName());
                                id.setQuantity(Double.valueOf(item_list.get(j).getQuantity().toString()));
                                id.setPrice(item_list.get(j).getPrice());
                                id.setStatusMeasure(item_list.get(j).getStatus_measure());
                                id.setTaxXPercentage(item_list.get(j).getItemTaxXPercentage());
                                id.setTaxXAmount(item_list.get(j).getItemTaxX());
                                id.setTaxYPercentage(item_list.get(j).getItemTaxYPercentage());
                                id.setTaxYAmount(item_list.get(j).getItemTaxY());
                                id.setUnitPrice(item_list.get(j).getItemUnitPrice());
                                id.setLotNumber(item_list.get(j).getLotNo());
                                id.setHsnCode(item_list.get(j).getHsnNumber());
                                itemDateResponse.add(id);
                                CommonMethods.prtMsg("item_listitem_list   " + new Gson().toJson(itemDateResponse));
                            }
                            dr.setAreaname(c.getString(area_name));
                            dr.setBillNo(c.getString(billid_index));
                            dr.setCashAmount(Double.valueOf(c.getString(paidamt_index)));
                            if (child_status) {
                                dr.setChild_status(0);
                            } else {
                                dr.setChild_status(1);
                            }
                            CommonMethods.prtMsg("check   " + c.getString(phneno_index));
                            dr.setContactNumber(c.getString(phneno_index));
                            CommonMethods.prtMsg("check1   " + c.getString(tot_credit));
                            dr.setCreditAmount(Double.valueOf(c.getString(tot_credit)));
                            CommonMethods.prtMsg("check2   " + c.getString(current_index));
                            dr.setCurrentCredit(Double.valueOf(c.getString(current_index)));
                            CommonMethods.prtMsg("check3  " + c.getString(dis_index));
                            dr.setDiscount(c.getString(dis_index));
                            CommonMethods.prtMsg("check4   " + new Gson().toJson(itemDateResponse));
                            dr.setItemDateResponse(itemDateResponse);
                            CommonMethods.prtMsg("check5   " + c.getString(netamt_index));
                            dr.setNetAmount(Double.valueOf(c.getString(netamt_index)));
                            CommonMethods.prtMsg("check mNewMethod:::::::::::: " + c.getString(date));
                            dr.setOrderDate(Long.parseLong(c.getString(date)));
                            CommonMethods.prtMsg("check6   " + c.getString(shopaddr_index));
                            dr.setRetaileraddress(c.getString(shopaddr_index));
                            CommonMethods.prtMsg("check7   " + c.getString(shpname_index));
                            dr.setRetailername(c.getString(shpname_index));
                            CommonMethods.prtMsg("check8   " + c.getString(route_name_index));
                            dr.setRoutename(c.getString(route_name_index));
                            CommonMethods.prtMsg("check9   " + c.getString(totvat_index));
                            dr.setTaxX(c.getString(totvat_index));
                            CommonMethods.prtMsg("check10   " + c.getString(totother_index));
                            dr.setTaxY(c.getString(totother_index));
                            CommonMethods.prtMsg("check11   " + c.getString(tinno_index));
                            dr.setTinno(c.getString(tinno_index));
                            CommonMethods.prtMsg("check12   " + c.getString(tot_price));
                            dr.setTotalAmount(Double.valueOf(c.getString(tot_price)));
                            dr.setFormType(c.getString(form));
                            dr.setAdditionalDiscount(c.getString(add_dis_index));
                            CommonMethods.prtMsg("check131   " + c.getString(saletype_index));
                            dr.setSaleType(c.getString(saletype_index));
                            dr.setSalesOfficerName(c.getString(salesofficer_index));
                            dr.setMailId(c.getString(mailid_index));
                            dr.setReprintType(c.getString(billtype_index));
                            date_response.add(dr);
                            CommonMethods.prtMsg("check mNewMethod:::::::::::: " + new Gson().toJson(date_response));
                            child_status = false;
                        }
                    }
                }
            }

        } catch (Exception e) {

        }

        CommonMethods.prtMsg("check mNewMetdsadsadhod:::::::::::: " + new Gson().toJson(date_response));
        BillingConstant.ReprintOnlineDataList = date_response;
    }



    /**
     * Appends the distinct child BILL_NO values whose PARENT_BILLNO equals autocomplete_text to
     * billNumberList, without clearing it, and returns that list. String.valueOf turns a null key
     * into the text null. Query errors are swallowed and leave the list as it was. The cursor and
     * the database are closed in every case.
     */
    protected ArrayList<String> getBillnumberForParentBillNumber(){
        Cursor c = null;
        String query = "SELECT DISTINCT BILL_NO  FROM printer WHERE PARENT_BILLNO = ?";
        CommonMethods.prtMsg("billllnummmmbbbeerrrr cooouunnnttt "+query);
        try {


            c = db.open().getDatabaseObj().rawQuery(query, new String[]{String.valueOf(autocomplete_text)});
            if(c.getCount()>0) {
                while (c.moveToNext()) {
                    billNumberList.add(c.getString(0));
                }

            }
        }catch (Exception e){}
        finally {
            if(c!=null){ c.close();}
            if(db!=null){ db.close();}
        }
        return billNumberList;
    }
    /**
     * Replaces bill_list with every row of the caller's query, read by column position. The query
     * must therefore select all printer columns in table order, as select * does. s_no counts from
     * 1 in cursor order. Errors are swallowed, and the rows read so far are returned.
     */
    protected ArrayList<FindBillPojo> queryPrintDB(String q) {
    		int k = 0;
    		bill_list.clear();
    		try{


    			Cursor c = db.open().getDatabaseObj().rawQuery(q,null);
    			if(c.getCount()>0){
    				while (c.moveToNext()) {
                        k++;
    					FindBillPojo printDetails = new FindBillPojo();
    					printDetails.setS_no(String.valueOf(k));
    					printDetails.setBill_no(String.valueOf(c.getString(2)));
    					printDetails.setItem_name(String.valueOf(c.getString(4)));
    					printDetails.setQuantity(String.valueOf(c.getString(8)));
    					printDetails.setPrice(String.valueOf(c.getString(9)));
    					printDetails.setAmt_paid(String.valueOf(c.getString(17)));
    					printDetails.setNet_amt(String.valueOf(c.getString(15)));
    					printDetails.setDate(String.valueOf(c.getString(12)));
    					printDetails.setTotal_price(String.valueOf(c.getString(10)));
    					printDetails.setArea_name(String.valueOf(c.getString(18)));
    					printDetails.setShop_address(String.valueOf(c.getString(14)));
    					printDetails.setShopname(String.valueOf(c.getString(6)));
    					printDetails.setVat_tax(String.valueOf(c.getString(11)));
    					printDetails.setOther_tax(String.valueOf(c.getString(13)));
    					printDetails.setDiscount(String.valueOf(c.getString(16)));
    					printDetails.setDis_status(String.valueOf(c.getString(32)));
                        printDetails.setAdd_dis_status(String.valueOf(c.getString(33)));
    					printDetails.setRetailer_name(String.valueOf(c.getString(5)));
    					printDetails.setCredit(String.valueOf(c.getString(7)));
    					printDetails.setRoute_name(String.valueOf(c.getString(1)));
                        printDetails.setForm(String.valueOf(c.getString(27)));
                        printDetails.setTotalTax(String.valueOf(c.getString(30)));
                        printDetails.setTotal_tax_per(String.valueOf(c.getString(29)));
                        printDetails.setTotal_qty(String.valueOf(c.getString(28)));

    					bill_list.add(printDetails);

    				}
    			}
    		}catch(Exception e){}
    		return bill_list;

    	}
    /**
     * Sets last_print_id to the highest printer id. MAX always yields one row, which holds null
     * when the table is empty, so last_print_id is then null.
     */
    private String getMaxBill() {
		String query="SELECT MAX(id)  FROM printer";
		try{
			Cursor c = db.open().getDatabaseObj().rawQuery(query,null);
			if(c.getCount()>0){
				while (c.moveToNext()) {
						last_print_id = c.getString(0);
					}
				}
			}catch(Exception e){}
		return last_print_id;
		}
	/**
	 * Seeds the picker fields from today. Calendar.MONTH is zero-based, which is the form
	 * DatePickerDialog expects.
	 */
	private void currentDate()
    {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		df1.format(c.getTime());
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}
    /**
     * Appends the DEALER_NAME of every row matching the caller's condition to bill_list, numbered
     * from 1, without clearing the list first. The condition is placed after WHERE as given, so
     * callers quote values with sqlEscapeString.
     */
    protected ArrayList<FindBillPojo> getLastRetailerBillDetails(String string) {
    		int k = 0;
    		String query = "SELECT DEALER_NAME  FROM printer WHERE  " + string;
			CommonMethods.prtMsg("querrrryyyyyyy  "+query);
			try {

				Cursor c = db.open().getDatabaseObj().rawQuery(query, null);

				if (c.getCount() > 0) {
					while (c.moveToNext()) {
                        k++;
						FindBillPojo printDetails = new FindBillPojo();
						printDetails.setBill_no(c.getString(0));
						printDetails.setS_no(String.valueOf(k));
						bill_list.add(printDetails);
					}
				}
				for (int i = 0; i < bill_list.size(); i++) {

				}
			} catch (Exception e) {
			}


    		return bill_list;

    	}
    /**
     * Sets last_print_id to the highest id among rows matching the condition and returns it. With
     * no matching row, MAX yields null.
     */
    protected String getMaxid(String string) {
		String query="SELECT MAX(id)  FROM printer WHERE  " + string;
		try{
			Cursor c = db.open().getDatabaseObj().rawQuery(query,null);
			if(c.getCount()>0){
				while (c.moveToNext()) {
						last_print_id = c.getString(0);
					}
				}
			}catch(Exception e){}
		return last_print_id;
		}
    /**
     * Appends the distinct PARENT_BILLNO values of rows matching the condition to bill_list, then
     * shows noData if the list is still empty. A condition id = <max id> matches the single newest
     * row. A null id produces the text id = null, which matches nothing in SQL.
     */
    protected ArrayList<FindBillPojo> getLastPrintBillDetails(String string) {
    		int k = 0;
    		String query="SELECT DISTINCT PARENT_BILLNO  FROM printer WHERE  " + string;
    		try{
    			Cursor c = db.open().getDatabaseObj().rawQuery(query,null);
    			if(c.getCount()>0){
    				while (c.moveToNext()) {
                        k++;
    					FindBillPojo printDetails = new FindBillPojo();
    					printDetails.setBill_no(c.getString(0));
    					printDetails.setS_no(String.valueOf(k));
    					bill_list.add(printDetails);
    					}
    				}
    			for(int i=0;i<bill_list.size();i++){

    			}
    			if(bill_list.size()==0)
    				{
    					noData.setVisibility(View.VISIBLE);
    				}else{
    					noData.setVisibility(View.GONE);
    				}
    			}catch(Exception e){}
    		return bill_list;

    	}

    /**
     * Reads the mode from the Intent extra stored under the empty key. onCreate calls
     * equalsIgnoreCase on the result, so the launching screen must set it.
     */
    private void getHeader() {
        heading = getIntent().getStringExtra("");
    }

    /**
     * Builds one list of rows per child bill in billNumberList and stores it in
     * BillingConstant.allBillItemDetails under the next value of key. Columns are read by
     * position, in a layout that differs in places from queryPrintDB. Example: with key at 0 and
     * two child bills, the map gets keys 1 and 2.
     */
    protected HashMap<Integer,ArrayList<FindBillPojo>> retailerBillDetails() {
        int k = 0;
        bill_list.clear();
        Cursor c = null;

        BillingConstant.allBillItemDetails.clear();


        CommonMethods.prtMsg("billNumberList ::::"+billNumberList);
        for(int i=0;i<billNumberList.size();i++){
            key = key+1;

            String query = "select * from printer WHERE BILL_NO = ?";
            CommonMethods.prtMsg("queryyyyyy iin retailer::"+query);
            try {
                c = db.open().getDatabaseObj().rawQuery(query,new String[]{String.valueOf(billNumberList.get(i))});
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        CommonMethods.prtMsg("key  "+key);
                        k++;
                        FindBillPojo printDetails = new FindBillPojo();
                        printDetails.setS_no(String.valueOf(k));
                        printDetails.setBill_no(String.valueOf(c.getString(2)));
                        printDetails.setItem_name(String.valueOf(c.getString(4)));
                        printDetails.setQuantity(String.valueOf(c.getString(8)));
                        printDetails.setPrice(String.valueOf(c.getString(9)));
                        printDetails.setAmt_paid(String.valueOf(c.getString(18)));
                        printDetails.setNet_amt(String.valueOf(c.getString(15)));
                        printDetails.setDate(String.valueOf(c.getString(12)));
                        printDetails.setTotal_price(String.valueOf(c.getString(10)));
                        printDetails.setArea_name(String.valueOf(c.getString(19)));
                        printDetails.setPhoneno(String.valueOf(c.getString(16)));
                        printDetails.setShop_address(String.valueOf(c.getString(14)));
                        printDetails.setShopname(String.valueOf(c.getString(6)));
                        printDetails.setVat_tax(String.valueOf(c.getString(11)));
                        printDetails.setOther_tax(String.valueOf(c.getString(13)));
                        printDetails.setDiscount(String.valueOf(c.getString(17)));
                        printDetails.setDis_status(String.valueOf(c.getString(32)));
                        printDetails.setAdd_dis_status(String.valueOf(c.getString(33)));
                        printDetails.setRetailer_name(String.valueOf(c.getString(5)));
                        printDetails.setCredit(String.valueOf(c.getString(1)));
                        printDetails.setRoute_name(String.valueOf(c.getString(7)));
                        printDetails.setTinno(String.valueOf(c.getString(24)));
                        printDetails.setStatusMeasure(String.valueOf(c.getString(20)));
                        printDetails.setPresentroutename(String.valueOf(c.getString(25)));
                        printDetails.setAdditional_discount(String.valueOf(c.getString(26)));

                        printDetails.setForm(String.valueOf(c.getString(27)));
                        printDetails.setTotalTax(String.valueOf(c.getString(30)));
                        printDetails.setTotal_tax_per(String.valueOf(c.getString(29)));
                        printDetails.setTotal_qty(String.valueOf(c.getString(28)));
                        printDetails.setSaletype(String.valueOf(c.getString(3)));
                        printDetails.setSalesOfficerName(String.valueOf(c.getString(8)));
                        printDetails.setMailid(c.getString(34));
                        bill_list.add(printDetails);

                    }
                }
            } catch (Exception e) {
            }
            finally {
                // The finally block runs once per bill number, so even a bill whose query found no
                // rows gets an entry holding an empty list.
                c.close();
                db.close();
                String d=new Gson().toJson(bill_list);
                CommonMethods.prtMsg("detailsssssssssssss  :::::::::: "+d+"                            "+key);
                BillingConstant.allBillItemDetails.put(key, bill_list);
                // A new list is started after each put, so map entries never share a list object.
                bill_list= new ArrayList<>();
            }
        }

        // Logging only: an entry under key 1 is printed as itself, and any other key prints the
        // entry stored under key 2.
        Set<Map.Entry<Integer,ArrayList<FindBillPojo>>> setMap=BillingConstant.allBillItemDetails.entrySet();
        Iterator<Map.Entry<Integer, ArrayList<FindBillPojo>>> iteratorMap=setMap.iterator();
        while(iteratorMap.hasNext()) {
            Map.Entry<Integer, ArrayList<FindBillPojo>> entry=iteratorMap.next();
            Integer key1=entry.getKey();
            List value=entry.getValue();
            if(key1==1) {
                String d=new Gson().toJson(BillingConstant.allBillItemDetails.get(1));
                CommonMethods.prtMsg("GGGGGGGGGGGGGGGGGGGGGGGGGGGGGGG" + d);
            }else{
                String d=new Gson().toJson(BillingConstant.allBillItemDetails.get(2));
                CommonMethods.prtMsg("PPPPPPPPPPPPPPPPPPPPPPPPPPPPP"+d);
            }
        }

        return BillingConstant.allBillItemDetails;
    }


    /**
     * Refills BillingConstant.offer_bill_list with offerprinter rows for the retailer in args and
     * the bill number in autocomplete_text, numbered from 1, and returns it. Both values are bound
     * as parameters.
     */
    protected ArrayList<OfferPrinterDto> retailerOfferBillDetails(String args) {
        int k = 0;

        BillingConstant.offer_bill_list.clear();



        CommonMethods.prtMsg("Calling getretailerColmn offer");
        Cursor c = null;
        String query = "select * from offerprinter WHERE DEALER_NAME " + " = ? AND BILL_NO = ?";
        CommonMethods.prtMsg("query ofeer:"+query);
        try {

            c = db.open().getDatabaseObj().rawQuery(query, new String[]{args, String.valueOf(autocomplete_text)});
            CommonMethods.prtMsg("The selected elist activity count is ::::::offer"+c.getCount());
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    k++;
                    OfferPrinterDto printDetails = new OfferPrinterDto();
                    printDetails.setS_no(String.valueOf(k));
                    printDetails.setBill_no(String.valueOf(c.getString(2)));
                    printDetails.setItem_name(String.valueOf(c.getString(4)));
                    printDetails.setQuantity(String.valueOf(c.getString(8)));
                    printDetails.setPrice(String.valueOf(c.getString(9)));
                    printDetails.setAmt_paid(String.valueOf(c.getString(18)));
                    printDetails.setNet_amt(String.valueOf(c.getString(15)));
                    printDetails.setDate(String.valueOf(c.getString(12)));
                    printDetails.setTotal_price(String.valueOf(c.getString(10)));
                    printDetails.setArea_name(String.valueOf(c.getString(19)));
                    printDetails.setPhoneno(String.valueOf(c.getString(16)));
                    printDetails.setShop_address(String.valueOf(c.getString(14)));
                    printDetails.setShopname(String.valueOf(c.getString(6)));
                    printDetails.setVat_tax(String.valueOf(c.getString(11)));
                    printDetails.setOther_tax(String.valueOf(c.getString(13)));
                    printDetails.setDiscount(String.valueOf(c.getString(17)));
                    printDetails.setRetailer_name(String.valueOf(c.getString(5)));
                    printDetails.setCredit(String.valueOf(c.getString(7)));
                    printDetails.setRoute_name(String.valueOf(c.getString(1)));

                    BillingConstant.offer_bill_list.add(printDetails);
                }
            }
        } catch (Exception e) {
        } finally {

            c.close();
            db.close();
        }
        return BillingConstant.offer_bill_list;

    }


    /**
     * Lists the distinct dealers on a bill. str is the rest of the BILL_NO comparison, such as =
     * 'X' from sqlEscapeString or a LIKE pattern, and is appended to the SQL as given. Names are
     * deduplicated through a HashSet, sorted and appended to bill_list, numbered from 1.
     * billno_list serves as scratch and keeps earlier values unless the caller clears it.
     */
    protected ArrayList<FindBillPojo> getPrintBillRetailerDetails (String str){

        HashSet hs = new HashSet();
        String retailerQuery="SELECT DISTINCT DEALER_NAME FROM printer WHERE BILL_NO  "+ str;
        CommonMethods.prtMsg("retailerQuery::::::::::::::"+retailerQuery);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(retailerQuery, null);
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    billno_list.add(c.getString(0));
                    CommonMethods.prtMsg("retailer   "+billno_list);
                }
                hs.addAll(billno_list);
                billno_list.clear();
                billno_list.addAll(hs);
                Collections.sort(billno_list);
                CommonMethods.prtMsg("retailer 1  "+billno_list);

                for (int i = 0; i < billno_list.size(); i++) {
                    FindBillPojo printDetails = new FindBillPojo();
                    printDetails.setBill_no(billno_list.get(i));
                    printDetails.setS_no(String.valueOf(i + 1));
                    bill_list.add(printDetails);
                }
            }
        } catch (Exception e) {
        }

        return bill_list;

    }
    /**
     * Replaces retailer_list with the sorted, distinct, non-null values of the given column, which
     * is placed into the SQL as given. String.valueOf turns a SQL NULL into the text null, which
     * the check skips. Example: rows P2, P1, P2 and NULL give [P1, P2].
     */
    protected ArrayList<String> getBillNo(String billno) {
        retailer_list = new ArrayList<String>();
        HashSet hs = new HashSet();
        Cursor c = null;
        String query = "select " + billno + " from printer";
        try {
            c = db.open().getDatabaseObj().rawQuery(query, null);
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    if(!(String.valueOf(c.getString(0))).equalsIgnoreCase("null"))
                        retailer_list.add(String.valueOf(c.getString(0)));
                }
            }
            hs.addAll(retailer_list);
            retailer_list.clear();
            retailer_list.addAll(hs);
            Collections.sort(retailer_list);

        } catch (Exception e) {

        } finally {

            c.close();
            db.close();
        }
        return retailer_list;

    }


    /**
     * Fills date_list with the distinct values of the given column, in HashSet order and unsorted.
     * A SQL NULL appears as the text null.
     */
    protected ArrayList<String> getBillDate(String date) {
        date_list.clear();
        CommonMethods.prtMsg("Calling getretailerColmn");
        HashSet hs = new HashSet();

        Cursor c = null;
        String query = "select " + date + " from printer";
        try {
            c = db.open().getDatabaseObj().rawQuery(query,null);
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    date_list.add(String.valueOf(c.getString(0)));

                }
                hs.addAll(date_list);
                date_list.clear();
                date_list.addAll(hs);

            }

        } catch (Exception e) {

        } finally {
            c.close();
            db.close();
        }
        return date_list;

    }



	

	/**
	 * Method having database query for getting bill details
	 **/
	protected ArrayList<FindBillPojo> getPrintBillDetails(String column,
			String autocomplete_txt) {
		// Appends the sorted distinct BILL_NO values of rows where the column equals
		// autocomplete_txt to bill_list, numbered from 1, then toggles noData. The value is bound
		// as a parameter, while column is placed in front of =? as given. billno_list is scratch
		// and is appended to, so callers clear it first.
		Cursor c = null;
		
		Set<String> hs = new HashSet<String>();
		CommonMethods.prtMsg("query is :::::::::getPrintBillDetailshfghgfh::::::autocomplete_txt:;"+autocomplete_txt);
		CommonMethods.prtMsg("query is :::::::::getPrintBillDetails::::::column:;"+column);
		String query = "SELECT DISTINCT BILL_NO FROM printer WHERE "+column+"=?";
		CommonMethods.prtMsg("query is fgfg:::::::::getPrintBillDetails:::::::;"+query);

		try {
			c = db.open().getDatabaseObj()
					.rawQuery(query, new String[] { autocomplete_txt });
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					FindBillPojo printDetails = new FindBillPojo();
					billno_list.add(c.getString(0));
				}
				hs.addAll(billno_list);
				billno_list.clear();
				billno_list.addAll(hs);
				
				CommonMethods.prtMsg("erfgfdf:::::::getPrintBillDetails:::::::;"+billno_list.size());
				int k = 0;
				Collections.sort(billno_list);
				for (int i = 0; i < billno_list.size(); i++) {
					k++;
					FindBillPojo printDetails = new FindBillPojo();
					printDetails.setBill_no(billno_list.get(i));
					printDetails.setS_no(String.valueOf(i + 1));
					bill_list.add(printDetails);
				}

			}
			if (bill_list.size() == 0)
				noData.setVisibility(View.VISIBLE);
			else
				noData.setVisibility(View.GONE);
		} catch (Exception e) {

		} 

		return bill_list;
	}
	/**
	 * Replaces retailer_list with the distinct values of the given column, in HashSet order and
	 * unsorted. A SQL NULL appears as the text null. The cursor and database are closed whether or
	 * not the query succeeds.
	 */
	private ArrayList<String> getShopName(String shopName) {
		Cursor c = null;
		retailer_list=new ArrayList<String>();
		CommonMethods.prtMsg("Calling getretailerColmn");

		Set<String> hs = new HashSet<String>();
		String query = "select "+shopName+" from printer";
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				
				while (c.moveToNext())
					retailer_list.add(String.valueOf(c.getString(0)));
				hs.addAll(retailer_list);
				retailer_list.clear();
				retailer_list.addAll(hs);
				retailer_list.size();
				
			}
		} catch (Exception e) {

		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		return retailer_list;

	}
	

	/**
	 * Sizes the screen's views relative to the display width and height
	 **/
	private void displayMetrix() {
		// All sizes are whole pixels from integer division. For example, on a screen 720 pixels
		// wide the retailer field gets 720*55/100 = 396.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int localHeight = metrics.heightPixels;
		int localWidth = metrics.widthPixels;

		LayoutParams dealerParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		dealerParams.width = (localWidth * 55) / 100;
		dealerParams.height = (localHeight * 6) / 100;
		dealerParams.topMargin = (localHeight * 1) / 100;
		dealerParams.bottomMargin = (localHeight * 1) / 100;
		dealerParams.gravity = Gravity.CENTER;
		retailerName.setLayoutParams(dealerParams);
		retailerName.setDropDownWidth((localWidth * 90) / 100);

		LayoutParams searchnameParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		searchnameParams.width = (localWidth * 35) / 100;
		searchnameParams.height = (localHeight * 6) / 100;
		reprintsearchtext.setLayoutParams(searchnameParams);

		LayoutParams dateparams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		dateparams.width = (localWidth * 55) / 100;
		dateparams.height = (localHeight * 6) / 100;
		dateparams.topMargin = (localHeight * 1) / 100;
		dateparams.bottomMargin = (localHeight * 1) / 100;
		dateparams.gravity = Gravity.CENTER;
		date.setLayoutParams(dateparams);
		date.setDropDownWidth((localWidth * 90) / 100);

		LayoutParams nodataParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		nodataParams.width = (localWidth * 60) / 100;
		nodataParams.height = (localHeight * 6) / 100;
		nodataParams.topMargin = (localHeight * 1) / 100;
		nodataParams.bottomMargin = (localHeight * 1) / 100;
		nodataParams.leftMargin = (localWidth * 5) / 100;
		nodataParams.gravity = Gravity.CENTER;
		noData.setLayoutParams(nodataParams);

		LayoutParams datepick_params = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		datepick_params.width = (localWidth * 30) / 100;
		datepick_params.height = (localHeight * 6) / 100;
		datepick_params.topMargin = (localHeight * 1) / 100;
		datepick_params.bottomMargin = (localHeight * 1) / 100;
		datepick_params.leftMargin = (localWidth * 5) / 100;
		datepick_params.gravity = Gravity.CENTER;
		date_pick.setLayoutParams(datepick_params);

		LayoutParams billno_params = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		billno_params.width = (localWidth * 60) / 100;
		billno_params.height = (localHeight * 6) / 100;
		billno_params.topMargin = (localHeight * 1) / 100;
		billno_params.bottomMargin = (localHeight * 1) / 100;
		billno_params.leftMargin = (localWidth * 5) / 100;
		billno_params.gravity = Gravity.CENTER;
		billno_edit.setLayoutParams(billno_params);

		LayoutParams billnobtn_params = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		billnobtn_params.width = (localWidth * 15) / 100;
		billnobtn_params.height = (localHeight * 8) / 100;
		billnobtn_params.topMargin = (localHeight * 1) / 100;
		billnobtn_params.bottomMargin = (localHeight * 1) / 100;
		billnobtn_params.leftMargin = (localWidth * 5) / 100;
		billnobtn_params.gravity = Gravity.CENTER;
		billno_btn.setLayoutParams(billnobtn_params);

		LayoutParams billnoParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		billnoParams.width = (localWidth * 55) / 100;
		billnoParams.height = (localHeight * 6) / 100;
		billnoParams.topMargin = (localHeight * 1) / 100;
		billnoParams.bottomMargin = (localHeight * 1) / 100;
		billnoParams.gravity = Gravity.CENTER;
		billno.setLayoutParams(billnoParams);
		billno.setDropDownWidth((localWidth * 90) / 100);

		LayoutParams headerParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		headerParams.width = (localWidth * 33) / 100;
		headerParams.height = (localHeight * 6) / 100;
		// A fractional percentage is cast down: 720*0.5/100 = 3.6 becomes a 3-pixel margin.
		headerParams.leftMargin = (int) ((localWidth * .5) / 100);
		headerParams.rightMargin = (int) ((localWidth * .5) / 100);
		retailer_text.setLayoutParams(headerParams);
		date_text.setLayoutParams(headerParams);
		billno_text.setLayoutParams(headerParams);

		LayoutParams mainlLayoutParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mainlLayoutParams.width = localWidth;
		mainlLayoutParams.topMargin = (localHeight * 2) / 100;
		mainlLayoutParams.bottomMargin = (localHeight * 2)/100;
		main_layout.setLayoutParams(mainlLayoutParams);

		LayoutParams linearlayoutParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		linearlayoutParams.width = localWidth;
		linearlayoutParams.height = (localHeight * 8) / 100;
		linearlayoutParams.topMargin = (localHeight * 2) / 100;
		linearlayoutParams.bottomMargin = (localHeight * 2)/100;
		main_header.setLayoutParams(linearlayoutParams);

		LayoutParams sno_Params = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		sno_Params.width = (localWidth * 19) / 100;
		sno_Params.height = (localHeight * 8) / 100;
		sno_head.setLayoutParams(sno_Params);

		LayoutParams billHeaderParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		billHeaderParams.width = (localWidth * 80) / 100;
		billHeaderParams.height = (localHeight * 8) / 100;
		bill_head.setLayoutParams(billHeaderParams);

		LayoutParams snoParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		snoParams.width = (localWidth * 20) / 100;
		snoParams.height = (localHeight * 6) / 100;
		snoText.setLayoutParams(snoParams);
		offerSno.setLayoutParams(snoParams);

		LayoutParams itemParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		itemParams.width = (localWidth * 40) / 100;
		itemParams.height = (localHeight * 6) / 100;
		itemText.setLayoutParams(itemParams);

		LayoutParams offerItemParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		offerItemParams.width = (localWidth * 55) / 100;
		offerItemParams.height = (localHeight * 6) / 100;
		offerItemname.setLayoutParams(offerItemParams);

		LayoutParams qtyParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		qtyParams.width = (localWidth * 20) / 100;
		qtyParams.height = (localHeight * 6) / 100;
		qtyText.setLayoutParams(qtyParams);

		LayoutParams offerQtyParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		offerQtyParams.width = (localWidth * 25) / 100;
		offerQtyParams.height = (localHeight * 6) / 100;
		offerQty.setLayoutParams(offerQtyParams);

		LayoutParams priceParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		priceParams.width = (localWidth * 20) / 100;
		priceParams.height = (localHeight * 6) / 100;
		priceText.setLayoutParams(priceParams);

		LayoutParams addressParams_left = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		addressParams_left.width = (localWidth * 45) / 100;
		addressParams_left.leftMargin = (localWidth * 3) / 100;
		addressParams_left.rightMargin = (localWidth * 2) / 100;
		phnovalue.setLayoutParams(addressParams_left);
		addrText.setLayoutParams(addressParams_left);
		routeText.setLayoutParams(addressParams_left);
		areaText.setLayoutParams(addressParams_left);
		addressText.setLayoutParams(addressParams_left);

		LayoutParams addressParams_right = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		addressParams_right.width = (localWidth * 45) / 100;
		addressParams_right.rightMargin = (localWidth * 3) / 100;
		addressParams_right.leftMargin = (localWidth * 2) / 100;
		billText.setLayoutParams(addressParams_right);
		dateText.setLayoutParams(addressParams_right);

		android.widget.LinearLayout.LayoutParams layoutParams2 = new android.widget.LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams2.height = ((localHeight * 10) / 100);
		layoutParams2.width = localWidth;
		layoutParams2.leftMargin = 1;
		layoutParams2.rightMargin = 1;
		layoutParams2.topMargin = 20;
		printbilllayout.setLayoutParams(layoutParams2);

		// The buttons take half the screen width and a quarter of its height.
		cancel.setWidth(localWidth / 2);
		cancel.setHeight(localHeight / 4);

		print.setWidth(localWidth / 2);
		print.setHeight(localHeight / 4);

		LayoutParams statusListParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		statusListParams.width = localWidth;
		statusListParams.topMargin = (localHeight * 2) / 100;

		list.setLayoutParams(statusListParams);

		LayoutParams selLayoutParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		selLayoutParams.width = localWidth;
		selLayoutParams.height = (localHeight * 6) / 100;

		select_head.setLayoutParams(selLayoutParams);

		LayoutParams replytampParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		replytampParams.width = (localWidth * 30) / 100;
		replytampParams.height = (localHeight * 7) / 100;
		replytampParams.topMargin = (localHeight * 2) / 100;
		replytampParams.leftMargin = (localWidth * 10) / 100;

		vat_Text.setLayoutParams(replytampParams);
		other_Text.setLayoutParams(replytampParams);
		tot_priceText.setLayoutParams(replytampParams);
		dis_Text.setLayoutParams(replytampParams);
		net_Text.setLayoutParams(replytampParams);
		curCredit_Text.setLayoutParams(replytampParams);
		totcredit_Text.setLayoutParams(replytampParams);
		amtPaid_Text.setLayoutParams(replytampParams);
		tot_qtyText.setLayoutParams(replytampParams);

		LayoutParams replytampParams1 = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		replytampParams1.width = (localWidth * 30) / 100;
		replytampParams1.height = (localHeight * 7) / 100;
		replytampParams1.topMargin = (localHeight * 2) / 100;
		replytampParams1.leftMargin = (localWidth * 10) / 100;

		vatText.setLayoutParams(replytampParams1);
		otherText.setLayoutParams(replytampParams1);
		totalText.setLayoutParams(replytampParams1);
		totalqty.setLayoutParams(replytampParams1);
		disText.setLayoutParams(replytampParams1);
		mAdditionalDiscountText.setLayoutParams(replytampParams1);
		mAddtionalDiscount.setLayoutParams(replytampParams1);
		netText.setLayoutParams(replytampParams1);
		curCreditText.setLayoutParams(replytampParams1);
		totCreditText.setLayoutParams(replytampParams1);
		amtPaidText.setLayoutParams(replytampParams1);

		LayoutParams bottomLayoutParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		bottomLayoutParams.width = localWidth;
		bottomLayoutParams.topMargin = (localHeight * 2) / 100;

		select_bottom.setLayoutParams(bottomLayoutParams);

	}



	
	/**
	 * Collects the distinct, sorted bill numbers of the rows in bill_list, then queries each
	 * number's rows by column position. bill_list is cleared for every bill number, so it ends
	 * holding only the rows of the last one processed.
	 */
	protected ArrayList<FindBillPojo> printOldBill() {

		HashSet hs = new HashSet<String>();

		int i;
		
		for (i = 0; i < bill_list.size(); i++) {
			billno_list.add(String.valueOf(bill_list.get(i).getBill_no()));
			CommonMethods.prtMsg("data:::::"
					+ bill_list.get(i).getItem_name());
			CommonMethods.prtMsg("data:::::"
					+ bill_list.get(i).getQuantity());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getPrice());
			CommonMethods
					.prtMsg("data:::::" + bill_list.get(i).getAmt_paid());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getBill_no());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getNet_amt());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getDate());

		}
		// distinct, sorted bill numbers
		hs.addAll(billno_list);
		billno_list.clear();
		billno_list.addAll(hs);
		Collections.sort(billno_list);

		for (i = 0; i < billno_list.size(); i++) {
			bill_list.clear();
			CommonMethods.prtMsg("size::::::::::::::::::::" + bill_list.size());
			printer_billno = String.valueOf(billno_list.get(i).toString());

			String query = "select   *   from printer where BILL_NO =  ?";
			try {

				Cursor c = db.open().getDatabaseObj().rawQuery(query, new String[] { printer_billno });

				if (c.getCount() > 0) {

					while (c.moveToNext()) {
						i++;
						CommonMethods.prtMsg("qty::::::::::::::"
								+ c.getString(0));

						FindBillPojo r = new FindBillPojo();
						r.setItem_name(String.valueOf(c.getString(4)));
						r.setQuantity(String.valueOf(c.getString(8)));
						r.setPrice(String.valueOf(c.getString(9)));
						r.setShopname(String.valueOf(c.getString(5)));
						r.setAmt_paid(String.valueOf(c.getString(14)));
						r.setTotal_price(String.valueOf(c.getString(10)));
						r.setCredit(String.valueOf(c.getString(13)));
						r.setTotal_qty(String.valueOf(c.getString(28)));
						bill_list.add(r);

					}

				}
			} catch(Exception e){}
		}
		return bill_list;

	}

	
	
	/**
	 * Creates the date picker for id 0, opened on the year, month and day fields; any other id
	 * returns null. For managed dialogs, Activity keeps the dialog after the first showDialog and
	 * reuses it.
	 */
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		DatePickerDialog dpd = null;
		switch (id) {
		case 0:

			cur = 0;
			dpd = new DatePickerDialog(this, mDateSetListener, year, month, day);
			break;
		}
		return dpd;

	}
	/**
	 * Replaces bill_list with every row whose PARENT_BILLNO equals bill, read by position and
	 * numbered from 1. allBillItemDetails is cleared first.
	 */
	protected ArrayList<FindBillPojo> oldBillDetails(String bill) {
		Cursor c = null;
		BillingConstant.allBillItemDetails.clear();
		bill_list.clear();
		CommonMethods.prtMsg("Calling getretailerColmn");
		int k = 0;

		String query = "select * from printer Where PARENT_BILLNO = ?";

		try {

			c = db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(bill) });

			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");

				while (c.moveToNext()) {

					k++;

					FindBillPojo printDetails = new FindBillPojo();

					printDetails.setS_no(String.valueOf(k));
					printDetails.setBill_no(String.valueOf(c.getString(2)));
					printDetails.setItem_name(String.valueOf(c.getString(4)));
					printDetails.setQuantity(String.valueOf(c.getString(8)));
					printDetails.setPrice(String.valueOf(c.getString(9)));
					printDetails.setAmt_paid(String.valueOf(c.getString(18)));
					printDetails.setNet_amt(String.valueOf(c.getString(15)));
					printDetails.setDate(String.valueOf(c.getString(12)));
					printDetails
							.setTotal_price(String.valueOf(c.getString(10)));
					printDetails.setArea_name((String.valueOf(c.getString(19))));
					printDetails.setPhoneno((String.valueOf(c.getString(16))));
					printDetails.setShop_address(String.valueOf(c.getString(14)));
					printDetails.setShopname(String.valueOf(c.getString(6)));
					printDetails.setVat_tax(String.valueOf(c.getString(11)));
					printDetails.setOther_tax((String.valueOf(c.getString(13))));
					printDetails.setDiscount((String.valueOf(c.getString(17))));
					printDetails.setDis_status(String.valueOf(c.getString(32)));
					printDetails.setAdd_dis_status((String.valueOf(c.getString(33))));
					printDetails.setRetailer_name(String.valueOf(c.getString(5)));
					printDetails.setCredit(String.valueOf(c.getString(1)));
					printDetails.setRoute_name(String.valueOf(c.getString(7)));
					printDetails.setTinno(String.valueOf(c.getString(24)));
					printDetails.setStatusMeasure(String.valueOf(c.getString(20)));
					printDetails.setPresentroutename((String.valueOf(c.getString(25))));
					printDetails.setAdditional_discount((String.valueOf(c.getString(26))));
					printDetails.setForm(String.valueOf(c.getString(27)));
					printDetails.setTotalTax(String.valueOf(c.getString(30)));
					printDetails.setTotal_tax_per(String.valueOf(c.getString(29)));
					printDetails.setTotal_qty((String.valueOf(c.getString(28))));
					bill_list.add(printDetails);

				}

			}
		} catch(Exception e){}
		return bill_list;
	}

	// shows the picked date as dd-MM-yyyy
	protected void setDate() {

		// Uses <= at the 9 boundary, so day 9 and month 9 are padded. Example: day 9 with month
		// index 8 falls through to the last branch and gives 09-09-<year> plus a trailing space.
		if (month + 1 > 9 && day > 9) {
			CommonMethods.prtMsg("HIIIIIIII 111111");
			date_pick.setText(new StringBuilder().append(day).append("-")
					.append(month + 1).append("-").append(year).append(" "));
			CommonMethods.prtMsg("date format3" + date_pick.getText().toString());

		} else if (month + 1 > 9 && day <= 9) {
			CommonMethods.prtMsg("HIIIIIIII 111111");
			date_pick.setText(new StringBuilder().append("0" + day).append("-")
					.append(month + 1).append("-").append(year).append(" "));
			CommonMethods.prtMsg("date format2"+ date_pick.getText().toString());
		} else if (month + 1 <= 9 && day > 9) {

			CommonMethods.prtMsg("HIIIIIIII 111111");
			date_pick.setText(new StringBuilder().append(day).append("-")
					.append("0" + (month + 1)).append("-").append(year)
					.append(" "));
			CommonMethods.prtMsg("date format1"
					+ date_pick.getText().toString());

		} else {
			CommonMethods.prtMsg("HIIIIIIII");
			date_pick.setText(new StringBuilder().append("0" + day)
					.append("-").append("0" + (month + 1)).append("-")
					.append(year).append(" "));
			
		}

	

	}

	/**
	 * Refills BillingConstant.offer_bill_list with the offerprinter rows for the bill, read by
	 * position and numbered from 1, and returns it.
	 */
	protected ArrayList<OfferPrinterDto> oldBillOfferDetails(String bill) {
		Cursor c = null;
		BillingConstant.offer_bill_list.clear();
		CommonMethods.prtMsg("Calling oldOfferDetails");
		int k = 0;

		String query = "select * from offerprinter Where BILL_NO = ?";
		
		CommonMethods.prtMsg("query is:::::"+query);

		try {

			c = db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(bill) });

			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");

				while (c.moveToNext()) {

					k++;

					OfferPrinterDto printDetails = new OfferPrinterDto();

					printDetails.setS_no(String.valueOf(k));
					printDetails.setBill_no(String.valueOf(c.getString(2)));
					printDetails.setItem_name(String.valueOf(c.getString(4)));
					printDetails.setQuantity(String.valueOf(c.getString(8)));
					printDetails.setPrice(String.valueOf(c.getString(9)));
					printDetails.setAmt_paid(String.valueOf(c.getString(18)));
					printDetails.setNet_amt(String.valueOf(c.getString(15)));
					printDetails.setDate(String.valueOf(c.getString(12)));
					printDetails
							.setTotal_price(String.valueOf(c.getString(10)));
					printDetails.setArea_name((String.valueOf(c.getString(19))));
					printDetails.setPhoneno((String.valueOf(c.getString(16))));
					printDetails.setShop_address(String.valueOf(c.getString(14)));
					printDetails.setShopname(String.valueOf(c.getString(6)));
					printDetails.setVat_tax(String.valueOf(c.getString(11)));
					printDetails.setOther_tax((String.valueOf(c.getString(13))));
					printDetails.setDiscount((String.valueOf(c.getString(17))));
					printDetails.setRetailer_name(String.valueOf(c.getString(5)));
					printDetails.setCredit(String.valueOf(c.getString(7)));
					printDetails.setRoute_name(String.valueOf(c.getString(1)));
				
					BillingConstant.offer_bill_list.add(printDetails);

				}

			}
		} catch(Exception e){}
		return BillingConstant.offer_bill_list;
	}

	/**
	 * Looks up every view the screen uses. It must run before any handler or displayMetrix touches
	 * them.
	 */
	private void initialization() {

		list = (ListView) findViewById(R.id.findbill_list);
		retailerName = (AutoCompleteTextView) findViewById(R.id.retailer_name);
		date = (AutoCompleteTextView) findViewById(R.id.date_of_bill);
		billno = (AutoCompleteTextView) findViewById(R.id.billno_autotext);
		billno_edit = (EditText) findViewById(R.id.billno_edittext);
		billno_btn = (Button) findViewById(R.id.bilEdit_Btn);
		reprintsearchtext = (TextView) findViewById(R.id.reprintsearch_text);
		retailer_text = (TextView) findViewById(R.id.retailer_txt);
		date_text = (TextView) findViewById(R.id.date_text);
		billno_text = (TextView) findViewById(R.id.bill_text);
		bill_head = (TextView) findViewById(R.id.billhead_text);
		totalqty = (TextView) findViewById(R.id.tot_qty);
		tot_qtyText = (TextView) findViewById(R.id.tot_qtytext);
		
		select_head = (LinearLayout) findViewById(R.id.selected_mainlay);
		snoText = (TextView) findViewById(R.id.sno);
		itemText = (TextView) findViewById(R.id.item);
		qtyText = (TextView) findViewById(R.id.qty);
		priceText = (TextView) findViewById(R.id.price);
		areaText = (TextView) findViewById(R.id.area);
		routeText = (TextView) findViewById(R.id.retailer);
		addrText = (TextView) findViewById(R.id.address);
		billText = (TextView) findViewById(R.id.bill);
		// This id comes from the Google Play services resources rather than the app's own R class.
		dateText = (TextView) findViewById(com.google.android.gms.R.id.date);
		formText = (TextView) findViewById(R.id.form);
		phnovalue = (TextView) findViewById(R.id.phno);
		tinText = (TextView) findViewById(R.id.tin);
		d_tinText = (TextView) findViewById(R.id.f_dis_tin_text_final);
		select_top = (LinearLayout) findViewById(R.id.selected_toplay);
		print = (Button) findViewById(R.id.print_btn);
		cancel = (Button) findViewById(R.id.cancel_but_final);
		select_bottom = (LinearLayout) findViewById(R.id.selected_bottomlay);
		vatText = (TextView) findViewById(R.id.vat);
		otherText = (TextView) findViewById(R.id.other);
		totalText = (TextView) findViewById(R.id.tot_price);
		actv_layout = (LinearLayout) findViewById(R.id.autocomplete_layout);
		printbilllayout=(LinearLayout) findViewById(R.id.button_printlayout_final);
		vat_Text = (TextView) findViewById(R.id.vattext);
		other_Text = (TextView) findViewById(R.id.othertext);
		tot_priceText = (TextView) findViewById(R.id.tot_pricetext);
		disText = (TextView) findViewById(R.id.discount);
		netText = (TextView) findViewById(R.id.netamt);
		totCreditText = (TextView) findViewById(R.id.tot_credit);
		curCreditText = (TextView) findViewById(R.id.cur_credit);
		amtPaidText = (TextView) findViewById(R.id.amtpaid);
		dis_Text = (TextView) findViewById(R.id.discount_text);
		net_Text = (TextView) findViewById(R.id.netamt_text);
		totcredit_Text = (TextView) findViewById(R.id.totcredit_text);
		curCredit_Text = (TextView) findViewById(R.id.curcredit_text);
		amtPaid_Text = (TextView) findViewById(R.id.amtpaid_text);
		sno_head = (TextView) findViewById(R.id.snohead_text);
		main_layout = (LinearLayout) findViewById(R.id.header_layoout);
		main_header = (LinearLayout) findViewById(R.id.head_layout);
		date_btn = (Button) findViewById(R.id.datepicker_btn);
		date_pick = (TextView) findViewById(R.id.datepicker);
		noData = (TextView) findViewById(R.id.nodata_Text);
		ime_perloader = (ImageView) findViewById(R.id.menu_imageView_preLoader);
		// The preloader drawable is set as the background and cast to AnimationDrawable.
		// setCallback lets its frames redraw the image view.
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
		offerLayout=(LinearLayout) findViewById(R.id.selected_offermainlay);
		offerSno=(TextView)findViewById(R.id.offer_sno);
		offerItemname=(TextView)findViewById(R.id.offer_item);
		offerQty=(TextView)findViewById(R.id.offer_qty);
		offerList=(ListView) findViewById(R.id.findbill_offerlist);
		offer_img=(ImageView) findViewById(R.id.adap_offer_btnbill);
		addressText=(TextView) findViewById(R.id.address1);
		mAdditionalDiscountText=(TextView) findViewById(R.id.additional_discount_text);
		mAddtionalDiscount=(TextView) findViewById(R.id.additional_discount);
		
		
		menuhomeimage=(ImageView) findViewById(R.id.findbillsaleshophome);
		child_lay=(LinearLayout) findViewById(R.id.child_list_layout_final);
		
	}



    // Steps back one level in the reprint search, depending on the current Method state.
    @Override
    public void onBackPressed() {
        offer_img.setVisibility(View.GONE);
        offerLayout.setVisibility(View.GONE);
        offerList.setVisibility(View.GONE);
        // Each branch rebuilds the list for the level above and sets Method to that level's step.
        if (Method.equalsIgnoreCase("Retailer")) {
            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.VISIBLE);
            retailerName.setVisibility(View.VISIBLE);
            bill_head.setVisibility(View.VISIBLE);
            select_head.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            Method = "Retailer_clicked";
            bill_list.clear();
            if (heading.equalsIgnoreCase("oldbill")) {
                bill_head.setText("Bills of " + autocomplete_text);
                getPrintBillDetails("DEALER_NAME", autocomplete_text);
            } else {
                bill_head.setText("Bill of " + autocomplete_text);
                getMaxid("DEALER_NAME = '" + autocomplete_text + "'");
                getLastPrintBillDetails("id = " + last_print_id + " AND DEALER_NAME = '" + autocomplete_text + "'");
            }
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("Retailer_clicked")) {
            actv_layout.setVisibility(View.VISIBLE);
            retailerName.setVisibility(View.VISIBLE);
            reprintsearchtext.setVisibility(View.VISIBLE);
            bill_head.setVisibility(View.VISIBLE);
            select_head.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            Method = "Retailer_Textclicked";

            bill_list.clear();
            billno_list.clear();
            retailer_list.clear();
            // If the field held text, clearing it also fires the retailerName watcher, which
            // rebuilds the dealer list on its own as well.
            retailerName.getText().clear();
            bill_head.setText("RetailerName");
            retailer_list.clear();
            getShopName("DEALER_NAME");
            bill_list.clear();
            for (int i = 0; i < retailer_list.size(); i++) {
                CommonMethods.prtMsg("size of retailer_list::::" + retailer_list.size());
                FindBillPojo f = new FindBillPojo();
                f.setBill_no(retailer_list.get(i));
                f.setS_no(String.valueOf(i + 1));
                bill_list.add(f);
            }
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            retailer.notifyDataSetChanged();
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);

        } else if (Method.equalsIgnoreCase("Retailer_listclicked")) {
            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.VISIBLE);
            retailerName.setVisibility(View.VISIBLE);
            bill_head.setVisibility(View.VISIBLE);
            select_head.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            Method = "Retailer_clicked";
            bill_list.clear();
            if (heading.equalsIgnoreCase("oldbill")) {
                bill_head.setText("Bills of " + autocomplete_text);
                String getretailername;
                if (retailerName.getText().toString().length() == 0) {
                    getretailername="DEALER_NAME LIKE '%" + autocomplete_text + "%'";

                } else {
                    getretailername="DEALER_NAME LIKE '%" + retailerName.getText().toString().trim() + "%'";

                }
                billno_list.clear();
                CommonMethods.prtMsg("Retailerrrr::::::::::::::" + autocomplete_text);
                bill_list = getPrintBillDetails("DEALER_NAME", autocomplete_text);
            } else {
                bill_head.setText("Bill of " + autocomplete_text);
                getMaxid("DEALER_NAME = '" + autocomplete_text + "'");
                getLastPrintBillDetails("id = " + last_print_id + " AND DEALER_NAME = '" + autocomplete_text + "'");
            }
            bill_head.setText("Bill of " + autocomplete_text);
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("date")) {
            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.VISIBLE);
            date.setVisibility(View.GONE);
            date_pick.setVisibility(View.VISIBLE);
            date_btn.setVisibility(View.GONE);
            bill_head.setVisibility(View.VISIBLE);
            select_head.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
            Method = "date_clicked";
            bill_list.clear();
            if (heading.equalsIgnoreCase("oldbill")) {
                getPrintBillDetails("DATE LIKE '%", autocomplete_text + "%'");
                bill_head.setText(autocomplete_text + "'s Bills");
            } else {
                bill_head.setText(autocomplete_text + "'s LastBill");
                getMaxid("DATE LIKE '%" + autocomplete_text + "%'");
                getLastPrintBillDetails("id = " + last_print_id + " AND DATE LIKE '%" + autocomplete_text + "%'");
            }
            FindBillScreenAdapter date_adap = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(date_adap);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("date_clicked")) {
            actv_layout.setVisibility(View.VISIBLE);
            date.setVisibility(View.GONE);
            date_pick.setVisibility(View.VISIBLE);
            date_btn.setVisibility(View.GONE);
            bill_head.setVisibility(View.VISIBLE);
            select_head.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
            Method = "date_Textclicked";
            date_pick.setText("Select Date");
            bill_list.clear();

            getBillDate("DATE");
            getBillNo("PARENT_BILLNO");
            date.getText().clear();
            Collections.sort(retailer_list);
            for (int i = 0; i < retailer_list.size(); i++) {
                FindBillPojo f = new FindBillPojo();
                f.setBill_no(retailer_list.get(i));
                f.setS_no(String.valueOf(i + 1));
                bill_list.add(f);
            }
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(false);
        } else if (Method.equalsIgnoreCase("bill_clicked")) {

            Method = "bill_Textclicked";

            bill_list.clear();

            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            bill_head.setText("Bill Numbers");
            bill_head.setVisibility(View.VISIBLE);
            sno_head.setVisibility(View.VISIBLE);
            clicked = true;
            billno_text.setBackgroundResource(R.color.clicked);
            date_text.setBackgroundResource(R.color.main);
            retailer_text.setBackgroundResource(R.color.main);

            printbilllayout.setVisibility(View.GONE);
            actv_layout.setVisibility(View.VISIBLE);
            billno.setVisibility(View.VISIBLE);
            select_bottom.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_head.setVisibility(View.GONE);
            reprintsearchtext.setVisibility(View.VISIBLE);
            retailerName.setVisibility(View.GONE);
            date.setVisibility(View.GONE);
            date_pick.setVisibility(View.GONE);
            date_btn.setVisibility(View.GONE);

            retailer_list.clear();
            getBillNo("PARENT_BILLNO");
            billno.getText().clear();


            bill_list.clear();

            for (int i = 0; i < retailer_list.size(); i++) {
                FindBillPojo f = new FindBillPojo();
                f.setBill_no(retailer_list.get(i));
                f.setS_no(String.valueOf(i + 1));
                bill_list.add(f);


            }

            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("bill_listclicked")) {
            Method = "bill_clicked";

            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.VISIBLE);
            billno.setVisibility(View.VISIBLE);
            select_bottom.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_head.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            bill_head.setVisibility(View.VISIBLE);

            sno_head.setVisibility(View.VISIBLE);

            bill_list.clear();
            billno_list.clear();

            if (heading.equalsIgnoreCase("oldbill")) {
                String q;
                if (billno.getText().toString().length() == 0) {
                    q = "LIKE '%" + autocomplete_text + "%'";
                } else {
                    q = "LIKE '%" + billno.getText().toString().trim() + "%'";
                }
                bill_list = getPrintBillRetailerDetails(q);
                bill_head.setText("Retailer Name of " + autocomplete_text);
            } else {
                getMaxid("BILL_NO = '" + autocomplete_text + "'");
                getLastRetailerBillDetails("id = " + last_print_id + " AND BILL_NO = '" + autocomplete_text + "'");
            }
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("date_listclicked")) {
            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.VISIBLE);
            date.setVisibility(View.GONE);
            date_pick.setVisibility(View.VISIBLE);
            date_btn.setVisibility(View.GONE);
            bill_head.setVisibility(View.VISIBLE);
            select_head.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
            Method = "date_Textclicked";
            bill_list.clear();
            if (heading.equalsIgnoreCase("oldbill")) {
                getLastPrintBillDetails("DATE LIKE '%" + autocomplete_text + "%'");
                bill_head.setText(autocomplete_text + "'s Bills");
            } else {
                bill_head.setText(autocomplete_text + "'s LastBill");
                getMaxid("DATE LIKE '%" + autocomplete_text + "%'");
                getLastPrintBillDetails("id = " + last_print_id + " AND DATE LIKE '%" + autocomplete_text + "%'");
            }
            FindBillScreenAdapter date_adap = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(date_adap);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("bill")) {

            Method = "bill_clicked";

            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.VISIBLE);
            billno.setVisibility(View.VISIBLE);
            select_bottom.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_head.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            bill_head.setVisibility(View.VISIBLE);
            sno_head.setVisibility(View.VISIBLE);

            bill_list.clear();


            if (heading.equalsIgnoreCase("oldbill")) {
                getPrintBillRetailerDetails(" = '" + autocomplete_text + "'");
                bill_head.setText("Retailer Name of " + autocomplete_text);
            } else {
                getMaxid("BILL_NO = '" + autocomplete_text + "'");
                getLastRetailerBillDetails("id = " + last_print_id + " AND BILL_NO = '" + autocomplete_text + "'");
            }
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("Retailer_Textclicked") || Method.equalsIgnoreCase("bill_Textclicked") || Method.equalsIgnoreCase("date_Textclicked") || Method.equalsIgnoreCase("Lastbil")) {
            Intent i = new Intent(FindBillScreen.this, PrintBillMenu.class);
            i.putExtra("", "Reprint");
            startActivity(i);
            finish();
        } else if (Method.equalsIgnoreCase("LastbillClicked")) {
            list.setEnabled(true);
            bill_list.clear();
            main_layout.setVisibility(View.GONE);
            main_header.setVisibility(View.GONE);
            bill_head.setVisibility(View.VISIBLE);
            select_head.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            Method = "Lastbil";
            clicked = false;
            actv_layout.setVisibility(View.GONE);
            main_layout.setVisibility(View.GONE);
            main_header.setVisibility(View.VISIBLE);
            getMaxBill();
            getLastPrintBillDetails("id = " + last_print_id);
            bill_head.setText("Last Bill");
            mClickList = false;
            FindBillScreenAdapter date_adap = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            list.setAdapter(date_adap);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
        } else if (Method.equalsIgnoreCase("date_Itemclicked")) {
            autocomplete_text = null;
            noData.setVisibility(View.GONE);
            Method = "date_Textclicked";
            bill_list.clear();
            clicked = false;
            bill_head.setText("Bill Numbers");
            bill_head.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            main_layout.setVisibility(View.VISIBLE);
            date_text.setBackgroundResource(R.color.clicked);
            retailer_text.setBackgroundResource(R.color.main);
            billno_text.setBackgroundResource(R.color.main);
            retailerName.setVisibility(View.GONE);
            reprintsearchtext.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.VISIBLE);
            date.setVisibility(View.GONE);
            date_pick.setVisibility(View.VISIBLE);
            date_btn.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_head.setVisibility(View.GONE);
            billno.setVisibility(View.GONE);

            retailer_list.clear();
            getBillDate("DATE");
            getBillNo("PARENT_BILLNO");
            int k = 0;
            for (int i = 0; i < retailer_list.size(); i++) {
                k++;
                FindBillPojo f = new FindBillPojo();
                f.setBill_no(retailer_list.get(i));
                f.setS_no(String.valueOf(k));
                bill_list.add(f);
            }
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
            list.setEnabled(true);
        } else if (Method.equalsIgnoreCase("response_bill")) {
            CommonMethods.prtMsg("hdfjksize:::::" + responsebil_no);
            Method = "null";
            BillingConstant.offer_bill_list.clear();
            bill_list.clear();
            reprint_item.clear();

            autocomplete_text = date_pick.getText().toString().trim();

            bill_list.clear();
            clicked = false;
            bill_head.setText("Bill Numbers");
            bill_head.setVisibility(View.VISIBLE);
            date_text.setBackgroundResource(R.color.clicked);
            retailer_text.setBackgroundResource(R.color.main);
            billno_text.setBackgroundResource(R.color.main);
            retailerName.setVisibility(View.GONE);
            reprintsearchtext.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.VISIBLE);
            date.setVisibility(View.GONE);
            date_pick.setVisibility(View.VISIBLE);
            date_btn.setVisibility(View.GONE);
            printbilllayout.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_head.setVisibility(View.GONE);
            billno.setVisibility(View.GONE);
            offer_img.setVisibility(View.GONE);
            offerLayout.setVisibility(View.GONE);
            offerList.setVisibility(View.GONE);
            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            offer_img.setVisibility(View.GONE);
            offerLayout.setVisibility(View.GONE);
            offerList.setVisibility(View.GONE);

            for (int i = 0; i < responsebil_no.size(); i++) {
                FindBillPojo f = new FindBillPojo();
                f.setS_no(String.valueOf((i + 1)));
                f.setBill_no(String.valueOf(responsebil_no.get(i)));
                bill_list.add(f);
            }

            FindBillScreenAdapter bill = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(bill);
            ListViewWrap.setListViewHeightBasedOnChildren(list);


        } else if (Method.equalsIgnoreCase("response_billSearch")) {
            CommonMethods.prtMsg("vdfhjkhg::::::::::;;");
            BillingConstant.offer_bill_list.clear();
            Method = "response_billSearch_Back";
            bill_list.clear();
            reprint_item.clear();
            BillingConstant.offer_bill_list.clear();
            billno_edit.getText().clear();
            autocomplete_text = billno_edit.getText().toString().trim();
            clicked = true;
            list.setEnabled(true);
            main_layout.setVisibility(View.VISIBLE);
            main_header.setVisibility(View.VISIBLE);
            billno.setVisibility(View.GONE);
            billno_btn.setVisibility(View.VISIBLE);
            billno_edit.setVisibility(View.VISIBLE);
            bill_head.setText("Bill Numbers");
            bill_head.setVisibility(View.VISIBLE);
            actv_layout.setVisibility(View.GONE);
            billno_btn.setVisibility(View.VISIBLE);
            billno_edit.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            offer_img.setVisibility(View.GONE);
            offerLayout.setVisibility(View.GONE);
            offerList.setVisibility(View.GONE);
            billno_text.setBackgroundResource(R.color.clicked);
            date_text.setBackgroundResource(R.color.main);
            retailer_text.setBackgroundResource(R.color.main);
            printbilllayout.setVisibility(View.GONE);
            actv_layout.setVisibility(View.GONE);
            date_pick.setVisibility(View.GONE);
            date_btn.setVisibility(View.GONE);
            select_bottom.setVisibility(View.GONE);
            select_top.setVisibility(View.GONE);
            select_head.setVisibility(View.GONE);
            reprintsearchtext.setVisibility(View.VISIBLE);
            retailerName.setVisibility(View.GONE);
            date.setVisibility(View.GONE);

            getBillNo("PARENT_BILLNO");
            for (int i = 0; i < retailer_list.size(); i++) {
                FindBillPojo f = new FindBillPojo();
                f.setBill_no(retailer_list.get(i));
                f.setS_no(String.valueOf(i + 1));
                bill_list.add(f);
            }
            FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
            mClickList = false;
            list.setAdapter(retailer);
            ListViewWrap.setListViewHeightBasedOnChildren(list);
        } else if (Method.equalsIgnoreCase("response_billSearch_Back")) {
            Intent i = new Intent(FindBillScreen.this, PrintBillMenu.class);
            i.putExtra("", "Reprint");
            startActivity(i);
            finish();
        } else if (Method.equalsIgnoreCase("null")) {
            Intent i = new Intent(FindBillScreen.this, PrintBillMenu.class);
            i.putExtra("", "Reprint");
            startActivity(i);
            finish();
        }
    }

 
	/**
	 * Shows the spinner image and posts startpreLoader, so the animation is started from the
	 * view's message queue on the UI thread.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}
	
	/**
	 * Starts the frame animation whose drawable initialization() attached to the preloader image.
	 */
	class startpreLoader implements Runnable {
	    @Override
	    public void run() {
	        circleAnimation.start();
	    }
	}
	
	/**
	 * Stops the animation and hides the spinner image.
	 */
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Online date search: shows the preloader, hides the offer views, builds the date JSON from
	 * postdate and runs getDate. The JSON is also handed to CommonMail.dataSend. Offline, the
	 * connection warning is shown instead.
	 */
	private void date() throws ParseException {
		
		CommonMethods.prtMsg("date method called ::::::::");
		
		if (Connectivity.isConnected(FindBillScreen.this)) {
			preloaderStart();
			
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
			BillingConstant.offer_bill_list.clear();
			
			datedata = formdatejson();
			CommonMail.dataSend("reprintpostdate", datedata, logout_emp_id + Constant.emp_code + Constant.Emp_Id, "reprintbilldate");
			new getDate().execute();
		} else {
			displayInternetDialog();
		}
	}
	
	/**
	 * Same as date() but builds the bill-number JSON from autocomplete_text.
	 */
	private void bill() throws ParseException {
		
		CommonMethods.prtMsg("date method called ::::::::");
		
		if (Connectivity.isConnected(FindBillScreen.this)) {
			preloaderStart();
			
				
				datedata = formbilljson();
				CommonMail.dataSend("reprintpostbill", datedata, logout_emp_id + Constant.emp_code + Constant.Emp_Id, "reprintbill");
				new getDate().execute();
			
		} else {
			displayInternetDialog();
		}
	}

	
	/**
	 * Non-cancelable warning with a single Ok button that only closes it.
	 */
	public void displayInternetDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				FindBillScreen.this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);

		// set dialog message
		alertDialogBuilder
				.setMessage(
						"You are not connected to the internet. Some data maybe missing. Please connect to the internet for full details!")
				.setCancelable(false)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
				
							}
						});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * Replaces retailer_list with the sorted distinct bill numbers whose DATE contains the given
	 * text. The %text% pattern is bound as a parameter.
	 */
	protected ArrayList<String> getSelectedDate(String autocomplete_text) {
		
		retailer_list = new ArrayList<String>();
		HashSet hs = new HashSet();
		Cursor c = null;

		String query = "select BILL_NO from printer"
				+ " WHERE DATE LIKE ?";

		try {
			c = db.open().getDatabaseObj().rawQuery(query, new String[] { "%" + autocomplete_text + "%" }); // cursor

			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {

					retailer_list
							.add(String.valueOf(c.getString(0)));

				}// end of while1

				hs.addAll(retailer_list);
				retailer_list.clear();
				retailer_list.addAll(hs);

				Collections.sort(retailer_list);

			}

		} catch (Exception e) {
		} finally {
			if (c != null) {
				c.close();
			}
			db.close();
		}
		return retailer_list;
	}
	
	/**
	 * Builds the bill-search body from the employee id, a route id and the bill number in
	 * autocomplete_text. queryDB runs first so Constant.Emp_Id is current. The route id is
	 * BillingConstant.cancelmainrouteId only when the stored ecpl_login_key equals
	 * Constant.CONST_KERALA, and 0 otherwise. A key that is null, empty, 0 or the text null leaves
	 * the bill number unset.
	 */
	private String formbilljson() throws ParseException {
		
		queryDB();
		
		Constant.Emp_Id.toString().trim();
		
		DatePostDto r = new DatePostDto();
		r.setEmpId(Constant.Emp_Id);
		
		String state = pref.getString("ecpl_login_key", null);
		
		if(state.equalsIgnoreCase(Constant.CONST_KERALA)) {
			r.setRouteId(Integer.valueOf(BillingConstant.cancelmainrouteId));
		}
		else {
			r.setRouteId(0);
		}
		
		CommonMethods.prtMsg("::autocomplete_text::"+autocomplete_text);
		CommonMethods.prtMsg("::postdate::"+state);
			
					String postbilll = autocomplete_text;
					if ((postbilll != null && !postbilll.equalsIgnoreCase("null") && !postbilll.isEmpty() && !postbilll
							.equalsIgnoreCase("0"))) {
						
						
						r.setBillNo(postbilll);
						r.setOrderDate(null);
						
						CommonMethods.prtMsg("bill ::date::"+postbilll);
					}
				CommonMethods.prtMsg("bill ::date::"+autocomplete_text);
		
		
		// Gson leaves out null fields by default, so the unset order date and any unset bill
		// number are absent from the JSON.
		String d = new Gson().toJson(r);

		CommonMethods.prtMsg("order product name ::::" + d.toString());
		
		return d;
	}
	
	/**
	 * Builds the date-search body the same way, but with the order date. postdate is parsed as
	 * dd-MM-yyyy in the device time zone and sent as epoch milliseconds of that day's local
	 * midnight. parse reads from the start of the text, so the picker's trailing space is ignored.
	 */
	private String formdatejson() throws ParseException {
		
		queryDB();
		
		Constant.Emp_Id.toString().trim();
		
		DatePostDto r = new DatePostDto();
		r.setEmpId(Constant.Emp_Id);
		
		String state = pref.getString("ecpl_login_key", null);
		
		if(state.equalsIgnoreCase(Constant.CONST_KERALA)) {
			r.setRouteId(Integer.valueOf(BillingConstant.cancelmainrouteId));
		}
		else {
			r.setRouteId(0);
		}
		
		CommonMethods.prtMsg("::autocomplete_text::"+autocomplete_text);
		CommonMethods.prtMsg("::postdate::"+postdate);
			
					String postdaate = postdate;
					if ((postdaate != null && !postdaate.equalsIgnoreCase("null") && !postdaate.isEmpty() && !postdaate
							.equalsIgnoreCase("0"))) {
						
						SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
						Date senddate = f.parse(postdate);

						 long milliseconds = senddate.getTime();
						 
						 CommonMethods.prtMsg("postdate ::date::"+milliseconds);
						
						r.setOrderDate(milliseconds);
						r.setBillNo(null);
					}
		
		
		String d = new Gson().toJson(r);

		CommonMethods.prtMsg("order product name ::::" + d.toString());
		
		return d;
	}
	
	/**
	 * Non-cancelable Server down! alert used for failed server replies.
	 */
	public void displayDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FindBillScreen.this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);

		// set dialog message
		alertDialogBuilder
				.setMessage("Server down!")
				.setCancelable(false)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * Logs each bill number in bill_list, clears the tap guard and rebinds the list to bill_list.
	 */
	public void billListMethod() {
		CommonMethods.prtMsg("dfghfjkghjfkgh::::::::::"+bill_list.size());
		for(int i = 0;i<bill_list.size();i++) {
			
			CommonMethods.prtMsg("billllNooo:::::::::::"+bill_list.get(i).getBill_no());
		
		}
		
		mClickList = false;
		
		FindBillScreenAdapter date_adap = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
		list.setAdapter(date_adap);
		ListViewWrap.setListViewHeightBasedOnChildren(list);
		
	}
	
	/**********************************Offers Ends***************************************/
	public void queryDB()
	{
		
			// Reads the user table through a helper of its own and sets Constant.Emp_Id,
			// Constant.Emp_Name and the logout id and code. With several rows, the last one wins.
			// Only SQLException is caught. The cursor and helper are closed afterwards.
			KeralaDatabaseHelper db = new KeralaDatabaseHelper (this.getApplicationContext());
			
			Cursor c = null;
		
			 try {
				
					c= db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
				
					c.getColumnIndex("role");
		            c.getColumnIndex("state");
		            int index_country = c.getColumnIndex("country");
		            c.getColumnIndex("imei_no");
		            int index_empid = c.getColumnIndex("emp_id");
					c.getColumnIndex("emp_code");
		            
					int index_logout_empcode = c.getColumnIndex("logout_emp_code");
		            int index_logout_empid = c.getColumnIndex("logout_emp_id");
		            int index_empname = c.getColumnIndex("emp_name");
		                   
					while( c.moveToNext())
					{	
						Constant.Emp_Id = c.getString(index_empid);
						logout_emp_code = c.getString(index_logout_empcode);
						logout_emp_id = c.getString(index_logout_empid);
						Constant.Emp_Name = c.getString(index_empname);
						CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+index_logout_empid+"logout_emp_code:::"+logout_emp_code);
						CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::"+index_country+"emp_id:::::::"+Constant.Emp_Id);
					}
						
					}
					catch(SQLException e)
					{
						CommonMethods.prtMsg("SQL exception in splash activity ::::");
					}	
					
					finally {
						c.close();
						db.close();
			}
		}



	/**
	 * Posts datedata to WebConfig.DATE_BILL off the UI thread, then turns the reply into list
	 * rows, offers and reprint data. datedata and Method must be set before execute(), because
	 * onPostExecute and the No data dialog branch on them.
	 */
	private class getDate extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			// A non-cancelable progress dialog blocks input until onPostExecute dismisses it.
			pDialog = new ProgressDialog(FindBillScreen.this);
			pDialog.setMessage("Please wait ...");
			pDialog.setCancelable(false);
			pDialog.show();
			super.onPreExecute();
			CommonMethods.prtMsg("dsgf::::::"+reprint_item.size());
		}
		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread. It checks the reply, parses it as a list of DateResponseDto
			// and builds item rows, offers and summaries. It then either lists the bill numbers
			// found or opens ReprintDetailsActivity.
			super.onPostExecute(result);
			preloaderStart();

			// The raw reply is handed to CommonMail.dataSend before any check.
			CommonMail.dataSend("reprintdate", result,logout_emp_id + Constant.emp_code+ Constant.Emp_Id,"reprint");
			if(pDialog != null)
				pDialog.dismiss();
			BillingCommonMethods.prtMsg("PROcurement::: The login result is ::::::::" +result.toString().length());
			ArrayList<String> date_list= new ArrayList<String>();
			// An empty reply, or one of length 3, counts as a failure and shows Server down. A
			// valid one starts new result lists.
			if(result!=null && result.toString().length()!=0 && result.toString().length()!=3 && !result.equalsIgnoreCase(null))
			{
				CommonMethods.prtMsg("calledmethodddd else:::::::::::");
				bill_list=new ArrayList<FindBillPojo>();
                reprint_item=new ArrayList<FindBillPojo>();
				BillingConstant.offer_bill_list.clear();
			}
			else
			{
				CommonMethods.prtMsg("calledmethodddd:::::::::::");
				MethodCalled=false;
				displayDialog();
			}
			// BillingConstant.statuscodehttp must hold 200 from the last request; any other value
			// shows Server down.
			if(BillingConstant.statuscodehttp == 200)
			{
				// At status 200 but with an empty reply, a dialog offers to go back to MenuScreen.
				if(result!=null && result.toString().length()!=0 && result.toString().length()!=3 && !result.equalsIgnoreCase(null) && !result.isEmpty())
				{}
				else
				{
					MethodCalled=false;
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FindBillScreen.this);
					// set title
					alertDialogBuilder.setTitle("Billing Alert");
					//set icon
					alertDialogBuilder.setIcon(R.drawable.alert);
					// set dialog message
					alertDialogBuilder
							.setMessage("Please try again later!")
							.setCancelable(false)
							.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {

									// close the dialog and go back to the menu
									dialog.cancel();
									Intent in=new Intent(FindBillScreen.this,MenuScreen.class);
									startActivity(in);



								}
							});
					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
				if(result!=null && result.length()>0)
				{

					Gson g = new Gson();
					InputStream is=new ByteArrayInputStream(result.getBytes());
					Reader reader = new InputStreamReader(is);
					Type fooType = new TypeToken<List<DateResponseDto>>() {
					}.getType();
					// The whole parsed reply becomes ReprintOnlineDataList for the detail screen,
					// replacing any list built locally.
					List<DateResponseDto> date_response=g.fromJson(reader,fooType);
					BillingConstant.ReprintOnlineDataList = date_response;
					CommonMethods.prtMsg("ressssadasdsaduuulllttt   " + new Gson().toJson(date_response)+ " --- ");
					CommonMethods.prtMsg("size of listtttt we:::::::: " + BillingConstant.ReprintOnlineDataList.size());

					// A local counter for allBillItemDetails keys in this reply. It counts from 1
					// and is separate from the key field.
					int key=0;
					for(int i=0;i<date_response.size();i++)
							{
							// A record counts as a result only when its isSuccess text is
							// non-empty; otherwise the No data dialog is shown for it.
							if (date_response.get(i).getIsSuccess()!=null && date_response.get(i).getIsSuccess().length()>0)
							{
						FindBillPojo setdata=new FindBillPojo();
                        // The area name comes from this record. The header fields below come from
                        // the first record, date_response.get(0), whichever record is being
                        // processed.
                        if (date_response.get(i).getAreaname() != null && date_response.get(i).getAreaname().length() > 0) {
                            CommonMethods.prtMsg("getareaname" + date_response.get(i).getAreaname());
                            postarea = date_response.get(i).getAreaname().toString().trim();
                            setdata.setArea_name(date_response.get(i).getAreaname().toString().trim());
                        } else {
                            CommonMethods.prtMsg("nnnooooooo getareaname");
                        }
                        if (date_response.get(0).getRoutename() != null && date_response.get(0).getRoutename().length() > 0) {
                            CommonMethods.prtMsg("postroute" + date_response.get(0).getRoutename());
                            postroute = date_response.get(0).getRoutename().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postroute");
                        }
                        if (date_response.get(0).getTinno() != null && date_response.get(0).getTinno().length() > 0) {
                            CommonMethods.prtMsg("posttino" + date_response.get(0).getTinno());
                            posttino = date_response.get(0).getTinno().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo posttino");
                        }
                        if (date_response.get(0).getBillNo() != null && date_response.get(0).getBillNo().length() > 0) {
                            CommonMethods.prtMsg("getBillNo" + date_response.get(0).getBillNo());
                            postbillno = date_response.get(0).getBillNo().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postbillno");
                        }
                        if (date_response.get(0).getRetailername() != null && date_response.get(0).getRetailername().length() > 0) {
                            CommonMethods.prtMsg("postretailername" + date_response.get(0).getRetailername());
                            postretailername = date_response.get(0).getRetailername().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postretailername");
                        }
                        if (date_response.get(0).getRetaileraddress() != null && date_response.get(0).getRetaileraddress().length() > 0) {
                            CommonMethods.prtMsg("postretaileraddre" + date_response.get(0).getRetaileraddress());
                            postretaileraddre = date_response.get(0).getRetaileraddress().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postretaileraddre");
                        }
                        if (date_response.get(0).getPincode() != null && date_response.get(0).getPincode().length() > 0) {
                            CommonMethods.prtMsg("postpincode" + date_response.get(0).getPincode());
                            postpincode = date_response.get(0).getPincode().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postpincode");
                        }
                        if (date_response.get(0).getContactNumber() != null && date_response.get(0).getContactNumber().length() > 0) {
                            CommonMethods.prtMsg("postcontactno" + date_response.get(0).getContactNumber());
                            postcontactno = date_response.get(0).getContactNumber().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postcontactno");
                        }
                        if (date_response.get(0).getTaxX() != null && date_response.get(0).getTaxX().length() > 0) {
                            CommonMethods.prtMsg("posttotalvat" + date_response.get(0).getTaxX());
                            posttotalvat = date_response.get(0).getTaxX().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo posttotalvat");
                        }
                        if (date_response.get(0).getTaxY() != null && date_response.get(0).getTaxY().length() > 0) {
                            CommonMethods.prtMsg("postother" + date_response.get(0).getTaxY());
                            postother = date_response.get(0).getTaxY().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postother");
                        }
                        if (date_response.get(0).getTotalAmount() != null) {
                            CommonMethods.prtMsg("posttotalprice" + date_response.get(0).getTotalAmount());
                            posttotalprice = date_response.get(0).getTotalAmount().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo posttotalprice");
                        }
                        if (date_response.get(0).getDiscount() != null && date_response.get(0).getDiscount().length() > 0) {
                            CommonMethods.prtMsg("date_response.getDiscount()" + date_response.get(0).getDiscount());
                            // A percent sign is stripped from the discount; for example, 5%
                            // becomes 5.
                            String discount = date_response.get(0).getDiscount().replace("%", "");
                            postdiscount = discount.toString().trim();
                            CommonMethods.prtMsg(" postdiscount" + postdiscount);
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postdiscount");
                        }
                        if (date_response.get(0).getNetAmount() != null) {
                            CommonMethods.prtMsg("postnetamt" + date_response.get(0).getNetAmount());
                            postnetamt = date_response.get(0).getNetAmount().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postnetamt");
                        }
                        if (date_response.get(0).getCurrentCredit() != null) {
                            CommonMethods.prtMsg("date_response.getCurrentCredit()" + date_response.get(0).getCurrentCredit());
                            postcurrentcredit = date_response.get(0).getCurrentCredit().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postcurrentcredit");
                        }
                        if (date_response.get(0).getCreditAmount() != null) {
                            CommonMethods.prtMsg("(date_response.getCreditAmount()(date_response.getCreditAmount()" + date_response.get(0).getCreditAmount());
                            postttotalcredit = date_response.get(0).getCreditAmount().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postttotalcredit");
                        }
                        if (date_response.get(0).getCashAmount() != null) {
                            CommonMethods.prtMsg("date_response.getCashAmount()" + date_response.get(0).getCashAmount());
                            postamtpaid = date_response.get(0).getCashAmount().toString().trim();
                        } else {
                            CommonMethods.prtMsg("nnnooooooo postamtpaid");
                        }
						// The order date in milliseconds is formatted as dd/MM/yyyy in the device
						// time zone.
						if(date_response.get(0).getOrderDate()!=null)
						{
							CommonMethods.prtMsg("date_response.getOrderDate() "+date_response.get(0).getOrderDate());
							long val=date_response.get(0).getOrderDate();
							Date date =new Date(val);
							SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
							String dateText = df2.format(date);
							CommonMethods.prtMsg(dateText);
							postorderdate=dateText.toString().trim();
							CommonMethods.prtMsg(" postorderdate"+postorderdate);
						} else{
							CommonMethods.prtMsg("nnnooooooo postorderdate");
						}

						if (date_response.get(0).getIsSuccess()!=null && date_response.get(0).getIsSuccess().length()>0)
						{
							CommonMethods.prtMsg("getIsSuccess"+date_response.get(0).getIsSuccess());
						}
							// One FindBillPojo per item, carrying the item's own name, quantity,
							// price, conversion and unit plus the shared header values.
							if(date_response.get(i).getItemDateResponse()!=null  && date_response.get(i).getItemDateResponse().size()>0)
							{
						for(int f=0;f<date_response.get(i).getItemDateResponse().size();f++)
						{

							FindBillPojo ite=new FindBillPojo();

							CommonMethods.prtMsg("date_response.get(i size)"+date_response.get(i).getItemDateResponse().size());
							CommonMethods.prtMsg("date_response.get(i tem)"+date_response.get(i).getItemDateResponse().get(f).getItemName());
							CommonMethods.prtMsg("date_response.get(q tem)"+date_response.get(i).getItemDateResponse().get(f).getQuantity());
							CommonMethods.prtMsg("date_response.get(pr tem)"+date_response.get(i).getItemDateResponse().get(f).getPrice());

							CommonMethods.prtMsg("fffffffff"+f);
							ite.setItem_name(date_response.get(i).getItemDateResponse().get(f).getItemName());
							// Both branches store the quantity as the text of a double; for
							// example, 2 becomes 2.0.
							if(date_response.get(i).getItemDateResponse().get(f).getStatusMeasure().equalsIgnoreCase("EA")){
								ite.setQuantity(String.valueOf(Double.valueOf(date_response.get(i).getItemDateResponse().get(f).getQuantity())));
							}
							else{
								ite.setQuantity(String.valueOf(Double.valueOf(date_response.get(i).getItemDateResponse().get(f).getQuantity())));
							}

							ite.setPrice(String.valueOf(date_response.get(i).getItemDateResponse().get(f).getPrice()));
							ite.setConversion(date_response.get(i).getItemDateResponse().get(f).getConversion());
							ite.setStatusMeasure(String.valueOf(date_response.get(i).getItemDateResponse().get(f).getStatusMeasure()));

							int k=f+1;
							CommonMethods.prtMsg("hkkkkkkkkkkk"+k);
							ite.setS_no(String.valueOf(k));
							ite.setBill_no(String.valueOf(postbillno));
							ite.setAmt_paid(String.valueOf(postamtpaid));
							ite.setNet_amt(String.valueOf(postnetamt));
							ite.setDate(String.valueOf(postorderdate));
							ite.setTotal_price(String.valueOf(posttotalprice));
							ite.setArea_name(String.valueOf(postarea));
							ite.setPhoneno(String.valueOf(postcontactno));
							// The shop address field is filled from postpincode, and the route
							// name field from postcurrentcredit.
							ite.setShop_address(String.valueOf(postpincode));
							ite.setShopname(String.valueOf(postretailername));
							ite.setVat_tax(String.valueOf(posttotalvat));
							ite.setOther_tax(String.valueOf(postother));
							ite.setDiscount(String.valueOf(postdiscount));
							ite.setRetailer_name(String.valueOf(postretailername));
							ite.setCredit(postttotalcredit);
							ite.setRoute_name(postcurrentcredit);
							ite.setTinno(String.valueOf(posttino));
							ite.setPresentroutename(String.valueOf(postroute));
							// Fixed values for every row: additional discount 0.0, form 8, tax
							// percent 0.0 and total quantity 20.
							ite.setAdditional_discount(String.valueOf("0.0"));
							ite.setForm(String.valueOf("8"));
							// Total tax adds the two tax amounts as doubles; for example, 12.5 and
							// 3.5 give 16.0. A missing or non-numeric amount makes Double.valueOf
							// throw here.
							ite.setTotalTax(String.valueOf((Double.valueOf(posttotalvat))+(Double.valueOf(postother))));
							ite.setTotal_tax_per(String.valueOf("0.0"));
							ite.setTotal_qty(String.valueOf("20"));
							bill_list.add(ite);
						}
							}
							// A record with offers replaces BillingConstant.offer_bill_list with
							// its own offers, while this screen's offer_bill_list keeps collecting
							// offers across all records.
							if (date_response.get(i).getOfferDateResponse() != null  && date_response.get(i).getOfferDateResponse().size()>0) {
								BillingConstant.offer_bill_list.clear();
								for(int f=0;f<date_response.get(i).getOfferDateResponse().size();f++)
								{

									OfferPrinterDto ite=new OfferPrinterDto();

									CommonMethods.prtMsg("oooooo date_response.get(i size)"+date_response.get(i).getOfferDateResponse().size());
									CommonMethods.prtMsg("ooooooooooo date_response.get(i tem)"+date_response.get(i).getOfferDateResponse().get(f).getItemName());
									CommonMethods.prtMsg("ooooooooooooooooooo date_response.get(q tem)"+date_response.get(i).getOfferDateResponse().get(f).getQuantity());

									CommonMethods.prtMsg("fffffffff"+f);
									ite.setItem_name(date_response.get(i).getOfferDateResponse().get(f).getItemName());
									if(date_response.get(i).getOfferDateResponse().get(f).getStatusMeasure().equalsIgnoreCase("EA")){
										ite.setQuantity(String.valueOf(Double.valueOf(date_response.get(i).getOfferDateResponse().get(f).getQuantity())));
									}
									else{
										// Offer quantities whose unit is not EA keep the
										// String.valueOf form of the server's value.
										ite.setQuantity(String.valueOf(date_response.get(i).getOfferDateResponse().get(f).getQuantity()));
									}
									ite.setStatusMeasure(String.valueOf(date_response.get(i).getOfferDateResponse().get(f).getStatusMeasure()));
                                    ite.setConversion(date_response.get(i).getOfferDateResponse().get(f).getConversion());
									int k=f+1;
									CommonMethods.prtMsg("oooooooo      hkkkkkkkkkkk"+k);
									ite.setS_no(String.valueOf(k));
									BillingConstant.offer_bill_list.add(ite);
									offer_bill_list.add(ite);
								}
							}

										// With an area name, the summary gets this record's full
										// header: the address joined with phone and pincode on new
										// lines, and the order date as Date : dd-MM-yyyy   Time
										// :HH:mm:ss. Without an area name, the summary holds only
										// the bill number.
										if(date_response.get(i).getAreaname()!=null  && date_response.get(i).getAreaname().length()>0)
										{
											setdata.setArea_name(date_response.get(i).getAreaname().toString().trim());
											setdata.setRoute_name(date_response.get(i).getRoutename().toString().trim());
											setdata.setTinno(date_response.get(i).getTinno().toString().trim());
											setdata.setRetailer_name(date_response.get(i).getRetailername().toString().trim());
											setdata.setShopname(date_response.get(i).getRetailername().toString().trim());
											setdata.setShop_address(date_response.get(i).getRetaileraddress().toString().trim()+"\nPhone No : "+date_response.get(i).getContactNumber().toString().trim()+"\nPincode : "+date_response.get(i).getPincode().toString().trim());
											setdata.setVat_tax(date_response.get(i).getTaxX().toString().trim());
											setdata.setOther_tax(date_response.get(i).getTaxY().toString().trim());
											setdata.setPrice(date_response.get(i).getTotalAmount().toString().trim());
											setdata.setDiscount((date_response.get(i).getDiscount().toString().trim().replace("%", "")).toString().trim());
											setdata.setNet_amt(date_response.get(i).getNetAmount().toString().trim());
											setdata.setCredit(date_response.get(i).getCreditAmount().toString().trim());
											setdata.setAmt_paid(date_response.get(i).getCashAmount().toString().trim());

											setdata.setCurrentcredit(date_response.get(i).getCurrentCredit().toString().trim());
											setdata.setBill_no(date_response.get(i).getBillNo().toString().trim());
											setdata.setS_no(String.valueOf(i+1));
											CommonMethods.prtMsg("date_response.getOrderDate() "+date_response.get(i).getOrderDate());
											long val=date_response.get(i).getOrderDate();
											Date date =new Date(val);

											SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yyyy");
											SimpleDateFormat df3 = new SimpleDateFormat("HH:mm:ss");
											Calendar cal = Calendar.getInstance();
											String dateText = "Date : "+df2.format(date)+"   Time :"+df3.format(date);
											CommonMethods.prtMsg(dateText);
											postorderdate=dateText.toString().trim();
											CommonMethods.prtMsg(" postorderdate"+postorderdate);
											setdata.setDate(postorderdate);
											reprint_item.add(setdata);
											CommonMethods.prtMsg("dsgf:::bill:::"+reprint_item.size());
										}
										else{
											setdata.setBill_no(date_response.get(i).getBillNo().toString().trim());
											reprint_item.add(setdata);
											CommonMethods.prtMsg("dsgf::::else::"+reprint_item.size());
										}
							}
							else{
								MethodCalled=false;
								offer_img.setVisibility(View.GONE);
								offerLayout.setVisibility(View.GONE);
								offerList.setVisibility(View.GONE);
								CommonMethods.prtMsg("Server failure,. no data::::::");
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FindBillScreen.this);
								// set title
								alertDialogBuilder.setTitle("Billing Alert");
								//set icon
								alertDialogBuilder.setIcon(R.drawable.alert);
								// set dialog message
								alertDialogBuilder
										.setMessage("No data found")
										.setCancelable(false)
										.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,int id) {

												// close the dialog and reset the search screen
												dialog.cancel();
												// Method is read when Ok is tapped, so the step at
												// that moment decides which mode is rebuilt.
												if(Method.equalsIgnoreCase("response_billSearch"))
												{
													autocomplete_text=null;

													Method="bill_Textclicked";
													bill_head.setText("Bill Numbers");
													bill_head.setVisibility(View.VISIBLE);
													billno_edit.getText().clear();
													bill_list.clear();
													clicked=true;
													noData.setVisibility(View.GONE);
													billno_text.setBackgroundResource(R.color.clicked);
													date_text.setBackgroundResource(R.color.main);
													retailer_text.setBackgroundResource(R.color.main);
													printbilllayout.setVisibility(View.GONE);
													actv_layout.setVisibility(View.GONE);
													billno.setVisibility(View.VISIBLE);
													date_pick.setVisibility(View.GONE);
													date_btn.setVisibility(View.GONE);
													select_bottom.setVisibility(View.GONE);
													select_top.setVisibility(View.GONE);
													select_head.setVisibility(View.GONE);
													reprintsearchtext.setVisibility(View.VISIBLE);
													retailerName.setVisibility(View.GONE);
													date.setVisibility(View.GONE);
													offer_img.setVisibility(View.GONE);
													offerLayout.setVisibility(View.GONE);
													offerList.setVisibility(View.GONE);
													getBillNo("PARENT_BILLNO");

													for (int i = 0; i < retailer_list.size(); i++) {
														FindBillPojo f = new FindBillPojo();
														f.setBill_no(retailer_list.get(i));
														f.setS_no(String.valueOf(i+1));
														bill_list.add(f);
													}
												}
												else{
													date_pick.setText("Select Date");

													autocomplete_text=null;
													noData.setVisibility(View.GONE);
													billno_edit.setVisibility(View.GONE);
													billno_btn.setVisibility(View.GONE);
													Method="date_Textclicked";
													bill_list.clear();
													clicked=false;
													bill_head.setText("Bill Numbers");
													bill_head.setVisibility(View.VISIBLE);
													date_text.setBackgroundResource(R.color.clicked);
													retailer_text.setBackgroundResource(R.color.main);
													billno_text.setBackgroundResource(R.color.main);
													retailerName.setVisibility(View.GONE);
													reprintsearchtext.setVisibility(View.VISIBLE);
													actv_layout.setVisibility(View.VISIBLE);
													date.setVisibility(View.GONE);
													date_pick.setVisibility(View.VISIBLE);
													date_btn.setVisibility(View.GONE);
													printbilllayout.setVisibility(View.GONE);
													select_bottom.setVisibility(View.GONE);
													select_top.setVisibility(View.GONE);
													select_head.setVisibility(View.GONE);
													billno.setVisibility(View.GONE);
													offer_img.setVisibility(View.GONE);
													offerLayout.setVisibility(View.GONE);
													offerList.setVisibility(View.GONE);


													retailer_list.clear();
													getBillDate("DATE");
													getBillNo("PARENT_BILLNO");
													int k=0;
													for (int i = 0; i < retailer_list.size(); i++) {
														k++;
														FindBillPojo f = new FindBillPojo();
														f.setBill_no(retailer_list.get(i));
														f.setS_no(String.valueOf(k));
														bill_list.add(f);
													}

												}
												mClickList=false;
												FindBillScreenAdapter retailer=new FindBillScreenAdapter(FindBillScreen.this,R.layout.findbillscreenadapter,bill_list);
												list.setAdapter(retailer);
												ListViewWrap.setListViewHeightBasedOnChildren(list);


											}
										});
								// create alert dialog
								AlertDialog alertDialog = alertDialogBuilder.create();
								alertDialog.show();

							}
                            // bill_list is stored in allBillItemDetails only once its first row
                            // has a quantity, that is, once it holds item rows.
                            if(bill_list.size() > 0){
                                if(bill_list.get(0).getQuantity() != null){
                                    key = key + 1;
                                    BillingConstant.allBillItemDetails.put(key,bill_list);
                                    CommonMethods.prtMsg("testing onnliinneeee ddaaatttaa ::::: if"+new Gson().toJson(bill_list));
                                }else{
                                    CommonMethods.prtMsg("testing onnliinneeee ddaaatttaa ::::: else"+new Gson().toJson(bill_list));

                                }
                            }
					}
				}
				else
				{
					MethodCalled=false;
					CommonMethods.prtMsg("Server down while registering::::::");
					displayDialog();
				}
			}
			else
			{
				MethodCalled=false;
				CommonMethods.prtMsg("Server down while dateeeee::::::");
				displayDialog();
			}

			// The results are rendered only when no failure path has cleared MethodCalled.
			if (MethodCalled) {
				// No item rows: list the bill numbers from the summaries and keep them in
				// responsebil_no for Back. Otherwise the item rows are ready and the detail screen
				// opens.
				if(bill_list.size()==0)
				{
					bill_head.setText("Bill Numbers");
					bill_head.setVisibility(View.VISIBLE);
					date_text.setBackgroundResource(R.color.clicked);
					retailer_text.setBackgroundResource(R.color.main);
					billno_text.setBackgroundResource(R.color.main);
					retailerName.setVisibility(View.GONE);
					reprintsearchtext.setVisibility(View.VISIBLE);
					actv_layout.setVisibility(View.VISIBLE);
					date.setVisibility(View.GONE);
					date_pick.setVisibility(View.VISIBLE);
					date_btn.setVisibility(View.GONE);
					printbilllayout.setVisibility(View.GONE);
					select_bottom.setVisibility(View.GONE);
					select_top.setVisibility(View.GONE);
					select_head.setVisibility(View.GONE);
					billno.setVisibility(View.GONE);
					offer_img.setVisibility(View.GONE);
					offerLayout.setVisibility(View.GONE);
					offerList.setVisibility(View.GONE);
					main_layout.setVisibility(View.VISIBLE);
					main_header.setVisibility(View.VISIBLE);

					offer_img.setVisibility(View.GONE);
					offerLayout.setVisibility(View.GONE);
					offerList.setVisibility(View.GONE);
					CommonMethods.prtMsg("callingg::::::::::");

					responsebil_no.clear();

					for(int j=0;j<reprint_item.size();j++)
					{
						FindBillPojo f = new FindBillPojo();
						f.setS_no(String.valueOf(j+1));
						f.setBill_no(String.valueOf(reprint_item.get(j).getBill_no()));
						responsebil_no.add(String.valueOf(reprint_item.get(j).getBill_no()));

						CommonMethods.prtMsg("dhfjhgkdfybill:::::::::"+responsebil_no);
						bill_list.add(f);
					}
					CommonMethods.prtMsg("callingg:::::fhh:::::"+bill_list.size());


					CommonMethods.prtMsg("callingg:::::fhh:::::"+bill_list.size());
					mClickList=false;
					FindBillScreenAdapter date_adap=new FindBillScreenAdapter(FindBillScreen.this,R.layout.findbillscreenadapter,bill_list);
					list.setAdapter(date_adap);
					ListViewWrap.setListViewHeightBasedOnChildren(list);
				}
				else{
                    CommonMethods.prtMsg("testing onnliinneeee ddaaatttaa :::::1111 "+new Gson().toJson(bill_list));
					setReprintAdapter("Date_online");
				}

				// Offers collected from the reply are shown in offerList below the bill list,
				// through FindBillOfferAdapter.
				if(offer_bill_list.size()>0)
				{
					CommonMethods.prtMsg("clalingd ofhgffgh::::::::;");
					offer_img.setVisibility(View.VISIBLE);
					offerLayout.setVisibility(View.VISIBLE);
					offerList.setVisibility(View.VISIBLE);
					ListViewWrap.setListViewHeightBasedOnChildren(offerList);

					FindBillOfferAdapter offer=new FindBillOfferAdapter(FindBillScreen.this,offer_bill_list,offerList);
					offerList.setAdapter(offer);

				}else{
					offer_img.setVisibility(View.GONE);
					offerLayout.setVisibility(View.GONE);
					offerList.setVisibility(View.GONE);
				}

			}

			// Stops the spinner started by the caller and again at the start of onPostExecute.
			preloaderStop();
		}

		@Override
		protected String doInBackground(String... params) {
			// Resets the failure flag before each request. HttpConfig.doPostEcpl posts datedata,
			// and its reply is kept in res. Exceptions from the post are swallowed.
			MethodCalled=true;
			try {

				HttpConfig ht = new HttpConfig();
				CommonMethods.prtMsg("date CODE ==========================>" + datedata);
				
					res = ht.doPostEcpl(datedata, WebConfig.DATE_BILL);
				
				CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);
			} catch (Exception e) {
			}
			// The reply text is returned, and Android passes it to onPostExecute on the UI thread.
			String result = res.toString();

			CommonMethods.prtMsg("after posting the result is:::::"+ result.toString().length());
			return result;
		}
	}
}
