/*
 * Shows a sales-return bill for the chosen shop and builds a numbered return bill from shared
 * BillingConstant lists. On confirmation it stores the bill locally, posts it to the server and
 * adds the returned quantities back into local stock. The "button" intent extra picks one of three
 * item sources: sales_return, splitlist2_return, or the parallel name/qty/price lists. That extra
 * is read again at each step to choose the list adapter, the JSON lines, the stock update and the
 * next screen. onCreate fills the header and reserves a bill number; the print button queues
 * startpreLoader, which calls formjson, then load (local insert, counter commit, postBill), then
 * the stock updates. Most working values live in fields and in static BillingConstant and Constant
 * data shared with other screens, so formjson must run before CollectBillDetails, which saves what
 * formjson fills.
 */
package com.velvirex.billing;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlitReturn;
import com.velvirex.billing.adapter.FinalPrintAdapterReturn;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.httpconnection.HttpConfig;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.BillingResponseDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.LogoutPostDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.AllBillData;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CancelbillData;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Compress;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.pojo.TaxDto;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Relies on members inherited from Add, such as head and the view_content container, which are
 * used here without being declared.
 */
public class ReturnBillScreen extends Add {
	LinearLayout headlay, mlay, listlay, butlay, text,right,left,outlay;
	TextView sno, name, qty, totprice, price, date, addr, dealername, totout,
			shopname, invoice, totvat, tot_vat, totcst, tot_cst,totdistext,totprztext,totnettext,totnetedit,
			totdis,tottax, tin, tax, areaname;
	ListView frstlist;
	TextView test;
	Button cancel, print;
	ImageView hideimage;
	List<PrintDto> printdto = new ArrayList<PrintDto>();
	public static final String ITEM_NAME = "";
	public static final String QUANTITY = "";
	public static final String PRICE = "";
	public static final String DEALER_NAME = "";
	public static final String SHOP_NAME = "";
	public static final String DATE = "";
	SharedPreferences pref;
	String b_device, bill_employee_code;
	/**
	 * Return bill counter read from the preference "return_bill_key" and incremented once in
	 * onCreate. It is written back only by savebillid, so a screen closed without submitting does
	 * not use up the number.
	 */
	int b_key;
	long billdate, dbbilldate;
	String dealer, shop, address, billno, amt_paid, tot_price, ed_date,
			ed_dealer, ed_shop, ed_name, ed_quant, pricedata, out_amount, item_sno;
	String tottaxstring, retailer_id, total_price, total_quantity,ed_tax;
	String sale_type;
	String dbdealer, dbshop, dbaddress, dbbillno, dbtottaxstring;
	int counter,countfornewitem;
	/**
	 * Request JSON built by formjson in startpreLoader.run. postBill sends this field and the same
	 * text is appended to the log file, so it must be set before load() starts the task.
	 */
	String data;
	byte[] readBuffer;
	String nprice;
	int readBufferPosition;
	volatile boolean stopWorker;
	Thread workerThread;
	// DECLAIRING REALTED TO BLUETOOTH
	BluetoothAdapter mBluetoothAdapter;
	BluetoothSocket mmSocket;
	BluetoothDevice mmDevice;
	OutputStream mmOutputStream;
	InputStream mmInputStream;
	/**
	 * Static map of state name to state code, shared by all instances and refilled from resources
	 * on every getStateCode call.
	 */
	static Hashtable<String, String> stateCodes = new Hashtable<String, String>();
	ArrayList<String> list = new ArrayList<String>();
	KeralaBillingdb db;
	String sno_st, name_st, qty_st, prz_st,lot_item_id,mSGST,mHSNCode,mCGST;
	String sno_inal, name_final, qty_final, prz_final, tax_final;
	List<String> arraysno = new ArrayList<String>();
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayconvers = new ArrayList<String>();
	/**
	 * The CGST, SGST and HSN lists grow in step with arraynameid in getItemid, and formjson reads
	 * them by the same index.
	 */
	List<String> mCGSTTax = new ArrayList<String>();
	List<String> mSGSTTax = new ArrayList<String>();
	List<String> mHSNList = new ArrayList<String>();
	List<String> arrayconv_value = new ArrayList<String>();
	List<String> arraypcon = new ArrayList<String>();
	List<String> arrayscon = new ArrayList<String>();
	List<String> arraytax = new ArrayList<String>();
	List<String> arraystockitemid = new ArrayList<String>();
	List<String> arrayitemlot = new ArrayList<String>();
	String snodb_st, namedb_st, qtydb_st, przdb_st,taxdb_st;
	String tax_st,itemid,stock_item_id,conversionvalue,pconv,sconv;
	String stock_price,totalstock,soldqty,stockqty,final_tax,con_st,lot_st,conv_value,addqtydb_st,qty_st_offer,qtydb_st_offer;
	List<String> dbarraysno = new ArrayList<String>();
	List<String> dbarrayqty = new ArrayList<String>();
	List<String> dbarrayprz = new ArrayList<String>();
	List<String> dbarrayname = new ArrayList<String>();
	List<String> dbarraytax = new ArrayList<String>();
	List<String> arraynameid = new ArrayList<String>();
	List<String> dbarraynameidsale = new ArrayList<String>();
	List<String> dbarraynameidlist = new ArrayList<String>();
	/**
	 * Bill lines built by formjson; serialised into the posted JSON and into the local billitems
	 * row by CollectBillDetails.
	 */
	List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
	/**
	 * Collects pending bills for forcelogoutjson; formjson declares a local list of the same name
	 * instead of using this one.
	 */
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
	List<ItemResponseDto> ir_li = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> or_li = new ArrayList<OfferResponseDto>();
	String itemiddblist,itemiddbsale,addqty_st;
	String separator = ", ";
    StringBuilder sb = new StringBuilder();
	StringBuilder sbname = new StringBuilder();
    StringBuilder sbprz = new StringBuilder();
    StringBuilder sbqty = new StringBuilder();
    StringBuilder sbtax = new StringBuilder();
	StringBuilder dbsb = new StringBuilder();
    StringBuilder dbsbname = new StringBuilder();
    StringBuilder dbsbprz = new StringBuilder();
    StringBuilder dbsbqty = new StringBuilder();
    StringBuilder dbsbtax = new StringBuilder();
    Calendar cal = Calendar.getInstance();
	BillingDto b=new BillingDto();
	ShopDetailsDto finalshop;	
	/**
	 * These stay 0 unless getLocationData gets a fix with both coordinates non-zero. They are sent
	 * as strings in the bill and stored in bill_lat and bill_long.
	 */
	double latitude = 0, longitude = 0; // LAti and longi
    String item_alone_ed_name,datas;
    double getGrand;
    ImageView ime_perloader;
    AnimationDrawable circleAnimation;
    /**
     * Totals block set at the end of formjson and saved as JSON by CollectBillDetails.
     */
    TotalParentDto finalparent = new TotalParentDto();
    boolean json_valid = false;
    /**
     * Bill numbers and their status codes from the server's billStatusMap, kept as parallel lists
     * so index i of one matches index i of the other.
     */
    ArrayList<String> billNumberList = new ArrayList<String>();
    ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
    String res;
    /**
     * Filled by queryDB from logout_emp_code. It is part of the bill number, so queryDB must run
     * before onCreate builds that number.
     */
    String mEmpCode;
    /**
     * Bill number in the form R_<emp code>_<two-digit year><five-digit counter>, used by formjson,
     * CollectBillDetails and the report tables.
     */
    String report_billno;
    boolean go = false;
	String item_name, item_qty, item_price, logout_emp_code,
			logout_emp_id,forcedata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		// Inflates the return-bill layout into the parent's container so that findViewById in
		// initailize can find its views.
		View.inflate(this, R.layout.billing_billscreenreturn, vg);
		CommonMethods
				.prtMsg("siz of billingconstant.salesnew " + Constant.emp_code);
		head.setText("Return bill");
		// Views must be bound before screenArrange and the header text below use them.
		initailize();
		hideimage.setVisibility(View.GONE);
		screenArrange();
		// Sets Constant.role, Constant.state and mEmpCode, which the bill number and the later
		// JSON depend on.
		queryDB();
		getLocationData();
		// TO check whether Bluetooth is on or not
				BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
						.getDefaultAdapter();
				// Switches Bluetooth on when the device has an adapter and it is off. This local
				// adapter shadows the field of the same name, which stays unset here.
				if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
					mBluetoothAdapter.enable();
				}
CommonMethods.prtMsg("CChhheeccckkk    "+BillingConstant.radiotype);
		// A "%" discount type only relabels the discount row; the amount shown still comes from
		// BillingConstant.disreturn.
		if(BillingConstant.radiotype!=null)
		{
			if(BillingConstant.radiotype.equalsIgnoreCase("%"))
			{
				totdistext.setText("Discount Price(₹)");
			}
		}

		
		CommonMethods.prtMsg("pBillingConstant.reasontext::::::::::"+BillingConstant.reasontext);
		// To get the Area Name check if the distributor name is not there

				String area = "<b>Area Name: </b> " + BillingConstant.area;
				areaname.setText(Html.fromHtml(area));
				// A missing distributor, the text "null", or anything containing "null" counts as
				// no distributor, and the route line then shows the area name instead.
				if (BillingConstant.distributor == null
						|| BillingConstant.distributor.isEmpty()
						|| BillingConstant.distributor.equalsIgnoreCase("null")
						|| BillingConstant.distributor.contains("null")) {
					String route = "<b>Route Name: </b> " + BillingConstant.area;
					dealername.setText(Html.fromHtml(route));
				} else {

				// if the distributor name is there

				String route = "<b>Route Name: </b> "
						+ BillingConstant.distributor;
				dealername.setText(Html.fromHtml(route));
				}
		String sh = "<b>Shop Name : </b> " + BillingConstant.r_dealer;
		shopname.setText(Html.fromHtml(sh));
		String addre = "<b>Address : </b> " + BillingConstant.r_shop + "<br>"
				+ BillingConstant.r_pincode + "<br/>"
				+ BillingConstant.r_phno;
		CommonMethods.prtMsg("passadr:::::addre:::::::::" + addre);
		addr.setText(Html.fromHtml(addre));

		CommonMethods
				.prtMsg("the BillingConstant.tinno in return bill screen on create is"
						+ BillingConstant.tinno);
		tin.setText("GSTin No : " + BillingConstant.tinno);

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The default of 0 means the first return bill on a device gets counter 1.
		b_key = pref.getInt("return_bill_key", 0);
		
		// Incremented in memory only; savebillid persists it after submission.
		b_key++;
		BillingConstant.rbill = b_key;
		bill_employee_code = pref.getString("multiple_route_login", "");
		CommonMethods
				.prtMsg("the key in bill screen on create is" + b_key);

		Constant.emp_code = pref.getString("employee_code", "");
		Constant.Emp_Id = pref.getString("employee_id", "");
		CommonMethods.prtMsg("emp details :::::::::: " + Constant.emp_code
				+ "    " + Constant.Emp_Id);
		SharedPreferences sharedPreferences = getApplication()
				.getSharedPreferences("Surface", Context.MODE_PRIVATE);
		b_device = sharedPreferences.getString("bill_device", "DefaultValue");
		
		CommonMethods
				.prtMsg("the bill_device in bill screen on create is" +
						 b_device
						+ "bill_employee_code" + bill_employee_code);
		outlay.setVisibility(View.GONE);
		Bundle extras = getIntent().getExtras();
		// The "button" extra selects the display. "printreturn" shows total, discount and net from
		// doubles. "printsplitreturn" shows only the split price. Any other value shows the split
		// price together with discount and net.
		if (extras != null) {
			 datas = extras.getString("button");
			if(datas.equalsIgnoreCase("printreturn"))
			{
				totprice.setText(Double.toString(BillingConstant.settotprice));
				totdis.setText(Double.toString(BillingConstant.disreturn));
				totnetedit.setText(Double.toString(BillingConstant.netreturn));
				// tot_price mirrors the displayed text so that later code reads the same value.
				tot_price = totprice.getText().toString();
			}
			else if(datas.equalsIgnoreCase("printsplitreturn"))
			{
				totprice.setText(BillingConstant.splitprice);
				tot_price = totprice.getText().toString();
			}
			else
			{
				totprice.setText(BillingConstant.splitprice);
				totdis.setText(Double.toString(BillingConstant.disreturn));
				totnetedit.setText(Double.toString(BillingConstant.netreturn));
				tot_price = totprice.getText().toString();
			}
	
		}

		// Binds the list adapter for the same mode before the bill number is formed.
		jsonForm();
		// Database helper kept for most later inserts, queries and updates in this activity; each
		// of those methods opens it and closes it in finally.
		db = new KeralaBillingdb(getApplicationContext());
		ed_date = date.getText().toString();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
		CommonMethods.prtMsg("sdf:::::::::" + sdf.toString());
		// The on-screen date includes the time, while ed_date and BillingConstant.r_date get the
		// date-only form used by the report tables.
		String strDate = sdf.format(cal.getTime());
		CommonMethods.prtMsg("Current date in String Format: " + strDate);
		date.setText(strDate);
		SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
		ed_date = dat.format(new Date());
		CommonMethods.prtMsg("date:::::::::" + ed_date);
		BillingConstant.r_date = ed_date;
		int day = cal.get(Calendar.DATE);
		int mon = cal.get(Calendar.MONTH) + 1;
		String mnt;
		if (mon < 10)
			mnt = "0" + mon;
		else
			mnt = String.valueOf(mon);
		CommonMethods.prtMsg("mnt:::::::::" + mon);
		// 04 is an octal literal with value 4, so April onward counts toward the next year. A bill
		// in May 2025 gets year 2026, while one in March 2025 keeps 2025.
		int month = 04;
		int year = cal.get(Calendar.YEAR);
		if (mon < month) {
			CommonMethods.prtMsg("year:::::::::below april" + year);
		} else {
			year = year + 1;
			CommonMethods.prtMsg("year:::::::::after april" + year);
		}
		CommonMethods.prtMsg("year:::::::::" + year);

		// replace removes every "20" substring, so 2026 becomes "26".
		String ye = String.valueOf(year).replace("20", "");
		Timestamp currentTimestamp = new java.sql.Timestamp(
				cal.getTime().getTime());
		int hrs = currentTimestamp.getHours();
		CommonMethods.prtMsg("hrs:::::: " + hrs);
		int min = currentTimestamp.getMinutes();
		int sec = currentTimestamp.getSeconds();
		CommonMethods.prtMsg("min:::::sec: " + sec);
		dealer = dealername.getText().toString().trim();
		shop = shopname.getText().toString().trim();
		// Counter padded to five digits: a b_key of 42 gives "00042".
		String billid = String.format("%05d", BillingConstant.rbill);
		CommonMethods.prtMsg("bill if::::::::::::::::::::::" + billid);
		CommonMethods.prtMsg("BillingConstant.rbill:::::::"+BillingConstant.rbill);
		String area_id = BillingConstant.area_id;
		int getRouteId = BillingConstant.getRouteId;
		CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::"
				+ BillingConstant.distributor);
		String re_id = BillingConstant.re_id;
		CommonMethods.prtMsg("Constant.state" + Constant.state);
		// Looks up the code for Constant.state from the paired resource arrays.
		String s = getStateCode(Constant.state);
		CommonMethods.prtMsg("s:::::::::" + s);
		// With emp code E, year 26 and counter 42 this yields R_E_2600042. The same text without
		// markup is kept in report_billno.
		String billll = "<b>BILL No : </b> R_" + mEmpCode + "_" + ye + billid;
		CommonMethods.prtMsg("bill if::::::::::::::::::::::" + billid);
		report_billno = "R_" + mEmpCode + "_" + ye + billid;
				invoice.setText(Html.fromHtml(billll));
				print.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {

				// Disabled at once so a second tap cannot start another submission. No re-enables
				// it; Yes leaves it off until the post result or the offline path turns it back
				// on.
				print.setEnabled(false);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						ReturnBillScreen.this);
				alertDialogBuilder.setTitle("ECPL");
				alertDialogBuilder.setMessage("Do you want to submit?")
				.setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					
					// Shows the loader and queues startpreLoader, which performs the whole
					// submission.
					preloaderStart();
					
				}
					})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
										
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							print.setEnabled(true);
			
						}
					});
	
		    // create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
		 
		 // show it
		alertDialog.show();
			}
		});
		
				cancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Cancel reads the mode again: a plain return just closes, while split
						// modes clear the split rows and reopen ReturnSplitList with a cancel
						// marker.
						Bundle extras = getIntent().getExtras();
						if (extras != null) {
							String datas = extras.getString("button");
							
							
							if(datas.equalsIgnoreCase("printreturn"))
							{
								finish();
							}
							else if(datas.equalsIgnoreCase("printsplitreturn"))
							{
								ReturnSplitList spl = new ReturnSplitList();
								// deleteDynamicRowspl is called on a newly created ReturnSplitList
								// object, not on a running screen.
								spl.deleteDynamicRowspl();
									Bundle b = new Bundle();
									// The "bill" extra tells ReturnSplitList which cancel path it
									// came from.
									b.putString("bill", "cancel_from_bill_splitreturn");
									Intent i = new Intent(ReturnBillScreen.this,ReturnSplitList.class);
									i.putExtras(b);
									startActivity(i);
									finish();
							}
							else
							{
								ReturnSplitList spl = new ReturnSplitList();
								spl.deleteDynamicRowspl();
								
								Bundle b = new Bundle();
								b.putString("bill", "cancel_from_billreturn");
								Intent i = new Intent(ReturnBillScreen.this,ReturnSplitList.class);
								i.putExtras(b);
								startActivity(i);
								finish();
							}
						
					}

					}
				});


			
	}
	/**
	 * Takes one reading from GPSService and keeps it only when both latitude and longitude are
	 * non-zero. Otherwise the fields keep their earlier values, which start at 0.
	 */
	public void  getLocationData()
	{

		CommonMethods.prtMsg( "Get location data method called :::::::::::::::");

		GPSService mGPSService = new GPSService(this);

		mGPSService.getLocation();

		if (mGPSService.getLatitude() != 0 && mGPSService.getLongitude() != 0) {

			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();
			CommonMethods.prtMsg("The Gps location is :::" + latitude + "Longi ::::;" + longitude);

		}
	}

	/**
	 * Writes one returnreport row per BillingConstant.sales_return entry. Each row carries item
	 * name with lot, bare name, quantity, price, tax, shop, retailer, route and the date set in
	 * onCreate.
	 */
	protected void storeReturnData() {
		Bundle extras = getIntent().getExtras();

		CommonMethods.prtMsg("size of List:::::"
				+ BillingConstant.sales_return.size());
		for (int i = 0; i < BillingConstant.sales_return.size(); i++) {
			// ITEM_NAME joins name and lot with a space, for example "Rice L1"; the bare name goes
			// to item_alone_ed_name.
			ed_name = String.valueOf(BillingConstant.sales_return.get(i)
					.getName()+" "+BillingConstant.sales_return.get(i).getLot());
			item_alone_ed_name = String.valueOf(""
					+ BillingConstant.sales_return.get(i).getName().toString().trim());
			ed_quant = String.valueOf(BillingConstant.sales_return.get(i)
					.getQuantity());
			pricedata = String.valueOf(BillingConstant.sales_return.get(i)
					.getPrice());
			item_sno = String.valueOf(BillingConstant.sales_return.get(i)
					.getSno());
			ed_date = String.valueOf(BillingConstant.r_date);
			ed_dealer = BillingConstant.r_dealer;
			ed_shop = BillingConstant.r_shop;
			ed_tax = String.valueOf(BillingConstant.sales_return.get(i)
					.getTax());
			CommonMethods.prtMsg("sno is:::::::" + item_sno);
			CommonMethods.prtMsg("qty edit text value is::::::::::" + ed_quant);
			CommonMethods.prtMsg("name of item::::::::" + ed_name);
			CommonMethods.prtMsg("price of the item:::::::" + pricedata);
			CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
			CommonMethods.prtMsg("date:::::::" + ed_date);
			CommonMethods.prtMsg("shop:::::::::" + ed_shop);
			ContentValues cv = new ContentValues();

			cv.put("ITEM_NAME", ed_name);
			cv.put("QUANTITY", ed_quant);
			cv.put("PRICE", pricedata);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("SHOP_NAME", ed_shop);
			cv.put("RETAILER_ID", BillingConstant.re_id);
			cv.put("DATE", ed_date);
			cv.put("ROUTE", BillingConstant.distributor);
			cv.put("item_alone_ed_name", item_alone_ed_name);
			cv.put("TAX", ed_tax);
			
			// Each row opens and closes the database; a failed insert is logged and the loop
			// continues.
			insertReportDB(cv);		

		}

	}

	/**
	 * Writes the summary returnretailer row for this bill. It holds the total quantity summed over
	 * sales_return, the displayed total price, the bill number in upper case, sale type and route,
	 * with credit fixed at "0".
	 */
	protected void insertTORetailer() {
		double total_qty = 0;
		CommonMethods.prtMsg("welcome to retailer report"
				+ BillingConstant.r_total_price);
		billno = report_billno;
		out_amount = BillingConstant.r_out_standing_amount;
		ed_date = BillingConstant.r_date;
		ed_dealer = BillingConstant.r_dealer;
		retailer_id = String.valueOf(BillingConstant.re_id);
		sale_type = String.valueOf(BillingConstant.salestype);
		total_price = totprice.getText().toString();
		
			for (int i = 0; i < BillingConstant.sales_return.size(); i++) {
				// Quantities are strings and each is parsed as a double, so "2" and "1.5" sum to
				// 3.5, stored as "3.5".
				total_qty += Double.parseDouble(String.valueOf(BillingConstant.sales_return
						.get(i).getQuantity()));
			}
			total_quantity = Double.toString(total_qty);
		

		CommonMethods.prtMsg("bill no:::::::" + billno);
		CommonMethods.prtMsg("out_amount:::::::" + out_amount);
		CommonMethods.prtMsg("date:::::::" + ed_date);
		CommonMethods.prtMsg("retailer name:::::::" + ed_dealer);
		CommonMethods.prtMsg("retailer id:::::::" + retailer_id);
		CommonMethods.prtMsg("sale type:::::::" + sale_type);
		CommonMethods.prtMsg("total price:::::::" + total_price);
		CommonMethods.prtMsg("total Quantity:::::::" + total_quantity);
		CommonMethods.prtMsg("amount Paid:::::::" + amt_paid);
		ContentValues cv = new ContentValues();
		cv.put("TOTAL_QUANTITY", total_quantity);
		cv.put("TOTAL_PRICE", total_price);
		cv.put("DEALER_NAME", ed_dealer);
		cv.put("BILL_NO", billno.toUpperCase());
		cv.put("SALE_TYPE", sale_type);
		cv.put("DATE", ed_date);
		cv.put("RETAILER_ID", retailer_id);
		cv.put("CASH_AMT", amt_paid);
		cv.put("ROUTE", BillingConstant.distributor);
		cv.put("CREDIT_AMT", "0");

		insertRetailerDB(cv);

	}

	/**
	 * insert returns the new row id, or -1 on failure. The SQLException catch only logs, and
	 * finally closes the shared helper in every case.
	 */
	private void insertRetailerDB(ContentValues cv) {
		int a = -1;
		CommonMethods.prtMsg("RetailerReport:::::::::");

		try {

			a = (int) db.open().getDatabaseObj().insert("returnretailer", null, cv);
			CommonMethods
					.prtMsg("No of inserted rows in ecpl details :::::::::" + a);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		} finally {

			db.close();
		}
	}

	/**
	 * Same pattern as insertRetailerDB, for the returnreport table.
	 */
	private void insertReportDB(ContentValues cv) {
		int a = -1;
		try {

			a = (int) db.open().getDatabaseObj().insert("returnreport", null, cv);
			CommonMethods
					.prtMsg("No of inserted rows in ecpl details :::::::::" + a);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		} finally {

			db.close();
		}

	}

	/**
	 * Builds the bill JSON and sets billno, tottaxstring, billdate, finalshop, finalparent and
	 * finalscreenitem along the way. It collects item data for the current mode into the parallel
	 * arrays and looks up item ids and GST data with getItemid. Each found item becomes an
	 * ItemResponseDto with a pro-rated discount. It then adds the shop record and a totals block
	 * and serialises a one-element BillingDto list with Gson.
	 */
	private String formjson() {
		
		CommonMethods.prtMsg("json");
		dealer = dealername.getText().toString().trim();
		shop = shopname.getText().toString().trim();
		address = addr.getText().toString().trim();
		billno = report_billno;
		tottaxstring = tottax.getText().toString().trim();
		billdate = System.currentTimeMillis();
		Bundle extras = getIntent().getExtras();

		
		// Only the lot and conversion lists are reset here. getItemid appends to arrayconv_value,
		// so clearing it keeps one entry per found item.
		arrayitemlot.clear();
		arrayconv_value.clear();
		if (extras != null) {
			String datas = extras.getString("button");
			if(datas.equalsIgnoreCase("printreturn"))
			{
				
				CommonMethods.prtMsg("sizereturn:::"+BillingConstant.sales_return.size());
				// Plain return: every field, including lot, unit type and conversion value, comes
				// from sales_return.
				for (int i = 0; i < BillingConstant.sales_return.size(); i++) {
					sno_st = BillingConstant.sales_return.get(i).getSno();
				arraysno.add(sno_st);
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				name_st = BillingConstant.sales_return.get(i).getName();
				arrayname.add(name_st);
				con_st = BillingConstant.sales_return.get(i).getConv();
				arrayconvers.add(con_st);
				CommonMethods.prtMsg("con_st stored in file" + con_st);
				lot_st = BillingConstant.sales_return.get(i).getLot();
				arrayitemlot.add(lot_st);
				CommonMethods.prtMsg("lot_st stored in file" + lot_st);
				conv_value = BillingConstant.sales_return.get(i).getTypevalue();
				arrayconv_value.add(conv_value);
				CommonMethods.prtMsg("conv_value stored in file" + conv_value);
			
				qty_st = BillingConstant.sales_return.get(i).getQuantity();
				arrayqty.add(qty_st);
				prz_st = BillingConstant.sales_return.get(i).getPrice();
				
				arrayprz.add(prz_st);
				
			}
			}
			else if(datas.equalsIgnoreCase("printsplitreturn"))
			{
				
				CommonMethods.prtMsg("size checkP:::::::::::;"+BillingConstant.list_return);
				// Split return takes sno, name, quantity and price from list_return.
				for (int i = 0; i < BillingConstant.list_return.size(); i++) {
					sno_st = BillingConstant.list_return.get(i).getSno();
				arraysno.add(sno_st);
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				name_st = BillingConstant.list_return.get(i).getName();
				arrayname.add(name_st);
				
				qty_st = BillingConstant.list_return.get(i).getQuantity();
				arrayqty.add(qty_st);
				prz_st = BillingConstant.list_return.get(i).getPrice();
				
				arrayprz.add(prz_st);
			
			}
				BillingConstant.splitlist2_return.clear();
			}
			else
			{
				// Any other mode also reads list_return, and records lot and unit type for each
				// line too.
				for (int i = 0; i < BillingConstant.list_return.size(); i++) {
					sno_st = BillingConstant.list_return.get(i).getSno();
				arraysno.add(sno_st);
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				name_st = BillingConstant.list_return.get(i).getName();
				arrayname.add(name_st);
				arrayitemlot.add(BillingConstant.list_return.get(i).getLot());
				arrayconvers.add(BillingConstant.list_return.get(i).getConv());
				
				qty_st = BillingConstant.list_return.get(i).getQuantity();
				arrayqty.add(qty_st);
				prz_st = BillingConstant.list_return.get(i).getPrice();
				
				arrayprz.add(prz_st);
			
			}
			
			}
			
		}
		arraynameid.clear();
		arraystockitemid.clear();
		// Fills arraynameid, arraystockitemid, arrayconv_value and the GST lists in arrayname
		// order, appending only for names that match a row.
		getItemid();
		CommonMethods.prtMsg("stock id is:::::::::::"+arraystockitemid);
		CommonMethods.prtMsg("arrayitemlot id is:::::::::::"+arrayitemlot);
		
			CommonMethods.prtMsg("sizeeee:::::::::" + arrayname.size());
			CommonMethods.prtMsg("sizeeee: id::::::::" + arraynameid);
			
			// Bill line numbers start at 1 and rise by one per emitted item.
			int billlinenumber=1;
			
			CommonMethods.prtMsg("jkdfhsdjf;sdfjk"+arraynameid+"        "+arrayname);
			
			// Loops over the found item ids. Index i is expected to line up with the same index in
			// the name, quantity, price, lot, unit and GST lists.
			for (int i = 0; i < arraynameid.size(); i++) {
				String sno = String.valueOf(arraynameid.get(i));
				CommonMethods.prtMsg("sizeeee:::::::::" + arraynameid.get(i));
				String item_name = String.valueOf(arrayname.get(i));
				String stock_id=arraystockitemid.get(i);
				String lotno=arrayitemlot.get(i);
				String item_qty = arrayqty.get(i);
				String item_price = arrayprz.get(i);
				String status_measure=arrayconvers.get(i);
				String conv_value=arrayconv_value.get(i);
				ItemResponseDto si = new ItemResponseDto();
				OfferResponseDto oi = new OfferResponseDto();
				
				si.setId(Integer.valueOf(sno));
				
				si.setLotNo(lotno);
				CommonMethods.prtMsg("lotno:::::::"+mHSNList.get(i));
				si.setStockId(String.valueOf(stock_id));
				si.setItemName(item_name);
				si.setHsnNumber(mHSNList.get(i));
				si.setItemTaxXPercentage(mCGSTTax.get(i));
				si.setItemTaxYPercentage(mSGSTTax.get(i));
				si.setBillLineNumber(billlinenumber);
				si.setQuantity(item_qty);
				
				
				// Discount as a percentage of the displayed total: a disreturn of 10 on a total of
				// 200 gives 5.
				double mcalcTemp = (BillingConstant.disreturn * 100)/Double
						.valueOf(totprice.getText().toString().trim()); 
				 // Line amount is price times quantity, each rounded to two decimals and the
				 // product rounded again: 12.5 × 4 = 50.00.
				 double mQuanPrice = Double
						.parseDouble(String.format(
								"%.2f",
								Double.parseDouble(String.format(
										"%.2f",
										Double.parseDouble( item_price))) *
								(Double.parseDouble(String.format("%.2f",Double.parseDouble(item_qty))))));
				
				// Applies the bill-wide percentage to the line: 5% of 50.00 is 2.5, so price and
				// net both become 47.5.
				double mDisCalc = (mQuanPrice * mcalcTemp) / 100;
				double mFinalDis = mQuanPrice - mDisCalc;
				si.setPrice(mFinalDis);
				// Unit price stays unrounded and undiscounted; price and netamt carry the
				// discounted line total.
				si.setItemUnitPrice(Double.parseDouble(item_price));
				si.setDescription("itemdesc");
				si.setStatus_measure(status_measure);
				CommonMethods.prtMsg("status_measure::::::::"+status_measure);
				si.setConversion(Double.parseDouble(conv_value));
				CommonMethods.prtMsg("conv_value:::::"+conv_value);
				oi.setOfferitemName("0");
				oi.setOfferQuantity("0.0");
				// Tax amounts are sent as "0", while the CGST and SGST percentages travel in the X
				// and Y percentage fields.
				si.setItemTaxX("0");
				si.setItemTaxY("0");
				si.setItemTotalTax("0");
				si.setNetamt(mFinalDis);
				CommonMethods.prtMsg("::SBsno:::;;;;" + si.getId());
				CommonMethods.prtMsg("::SB222itemname:::::::::::" + si.getItemName());
				CommonMethods.prtMsg("::SB222itemquantity::::::;;" + si.getQuantity());
				CommonMethods.prtMsg("::SB222itemPrice:::::::::::::" + si.getPrice());
				
				finalscreenitem.add(si);
				billlinenumber++;
				
			}	
			
			for(int i=0;i<finalscreenitem.size();i++)
			{
				CommonMethods.prtMsg("item of list::::::;;"+finalscreenitem.get(i).getItemName());
			}
			
			CommonMethods.prtMsg("role::::::::;"+Constant.role);
			
			CommonMethods.prtMsg("size of list:::::::;"+finalscreenitem.size()+"    "+BillingConstant.tempshop);
			finalshop=null;
			// Shop details are attached only when BillingConstant.tempshop names a shop. Single
			// quotes in it are doubled so the id stays one SQL string literal.
			if(BillingConstant.tempshop!=null && BillingConstant.tempshop.length()>0)
			{
				String q="SELECT * FROM shop_details WHERE shop_id = '"
						+ (BillingConstant.tempshop.replace("'", "''")) + "'";
				CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqqq shop id is:::::::"+q);
				finalshop=collectData(q);
				
			}
			else
			{
				finalshop=null;
				
			}
			CommonMethods.prtMsg("The shop data is :::::"+finalshop);	
		
		// Totals block: item amount is the displayed total, cash and credit are zero, and net is
		// BillingConstant.netreturn.
		TotalParentDto p = new TotalParentDto();
		String totaltemp = totprice.getText().toString();
		this.item_price = totprice.getText().toString().trim();
		p.setSumadddis("0.0");
		p.setSumamt(this.item_price);
		p.setSumcash("0");
		p.setSumcredit("0");
		if (BillingConstant.radiotype!= null) {
			// For a percent discount, sumdis is the rupee value: a total of 200 with disreturn 10
			// gives 200 × 10 / 100 = 20. Otherwise disreturn is sent as the rupee discount.
			if (BillingConstant.radiotype.equalsIgnoreCase("%")) {
				getGrand = BillingConstant.disreturn;
			Double getPercentage = BillingConstant.settotprice * getGrand;
			Double calc1 = getPercentage / 100;
			double tot = BillingConstant.settotprice - calc1;
			String tots = Double.toString(tot);
			p.setSumdis(Double.toString(calc1));
			CommonMethods.prtMsg("discount is ::::::::::::::::::::::::: in rs:::::in "
					+ "iffffffffff::::: to %:::" + tots + "::::::::::" + BillingConstant.disreturn+"calc1"+calc1+"tot:"+tot+"getPercentage"+getPercentage+"getGrand"+getGrand);
			}
			else {
				p.setSumdis(String.valueOf(BillingConstant.disreturn));
				CommonMethods.prtMsg("discount is ::::::::::in::::::rrrrrrrrrrrrrrrrssssssssssssss:::::"
						+ "else:::: " + BillingConstant.disreturn);
			}
		}
			else
			{
				p.setSumdis(String.valueOf(BillingConstant.disreturn));
				CommonMethods.prtMsg("discount is ::::::::::in::::::rrrrrrrrrrrrrrrrssssssssssssss:::::"
						+ "else:::: " + BillingConstant.disreturn);

			}
		
		p.setSumtax("0");
		p.setSumtaxX("0");
		p.setSumtaxY("0");
		p.setNetamount(String.valueOf(BillingConstant.netreturn));
		finalparent=p;	
			// The local b and finalscreenbill shadow the fields of the same names, so this bill is
			// not added to the list that forcelogoutjson sends.
			BillingDto b = new BillingDto();
			List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
			b.setImei_no(Constant.Imei_no);
		
				b.setBillNo(billno.toUpperCase());
			
			b.setEmp_id(Constant.Emp_Id);
			b.setDiscount(String.valueOf(BillingConstant.disreturn));
			b.setEmpCode(Constant.emp_code);
			b.setOrderDate(System.currentTimeMillis());
			b.setBillType("auto");
			// Constant.role must hold an integer string; queryDB sets it.
			int role = Integer.parseInt(Constant.role);
			// A non-empty GST number other than "0" marks the bill form8; anything else gives
			// form8b.
			if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) 
			{
			b.setTintype("form8");
			} 
			else 
			{
			b.setTintype("form8b");
			}
			b.setRoll(role);
			
			// Real shop ids are sent as they are; a null, empty or TMP-containing id is sent as
			// "0". The null test comes first, so the other tests never run on null.
			if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length()>0) {
				b.setShopId(BillingConstant.re_id);
				
			} else {
				b.setShopId("0");
			}
			
			
			String tp=totprice.getText().toString();
			b.setNet_amount(String.valueOf(BillingConstant.netreturn));
			this.item_price = totprice.getText().toString().trim();
			b.setItem_amount(this.item_price);
			
			b.setTaxX("0");
			b.setTaxY("0");
			double tota=Double.parseDouble(tp);
			// Total amount is the net figure shown on screen, while item amount and return value
			// are the gross total.
			b.setTotalAmount(Double.parseDouble(totnetedit.getText().toString()));
			b.setUnitSellingPrice(0);
			b.setTotalCredit(0.0);
			b.setCurrentCredit(0.0);
			b.setPreviousCredit(0.0);
			b.setCash(0.0);
			b.setState(Constant.state);
			b.setTotalTax("0");
			b.setReturnValue(tp);
			b.setReturnreason(BillingConstant.reasontext.trim());
			b.setItemList(finalscreenitem);
			b.setOfferList(finalscreenofferitem);
			b.setLati(String.valueOf(latitude));
			b.setLongi(String.valueOf(longitude));
			b.setShopDetailsDtos(finalshop);
			b.setAdditionalDiscount("0.0");
			b.setRefBillNo("0");
			b.setChild_address("0");
			b.setChild_name("0");
			b.setTotal(p);
			b.setRouteId(BillingConstant.mMainRouteId);
			b.setSubRouteId(BillingConstant.mSubRouteId);
			
			// The server receives a JSON array holding this single bill.
			finalscreenbill.add(b);
			
			Gson gson1 = new Gson();
			String d = gson1.toJson(finalscreenbill);
			BillingCommonMethods.prtMsg("final Details ::::"+d.toString());
			return d;
	
	}
	

	/**
	 * Reads the shop row for query q into one ShopDetailsDto, filling employee, territory and
	 * device fields from Constant. With several rows the last one wins; with none the object stays
	 * empty. Any exception, including a non-numeric area or subdistributor id, is printed and the
	 * partly filled object is returned.
	 */
	public ShopDetailsDto collectData(String q){
		ShopDetailsDto s=new ShopDetailsDto();
		try {

			KeralaDatabaseHelper db = new KeralaDatabaseHelper(this);
			Cursor c = db.open().getDatabaseObj().rawQuery(q, null);
				
				int shop_nameIndex = c.getColumnIndex("shop_name");
				int owner_nameIndex = c.getColumnIndex("owner_name");
				int shop_addressIndex = c.getColumnIndex("shop_address");
				int photo_stringIndex = c.getColumnIndex("photo_string");
				int shop_latiIndex = c.getColumnIndex("shop_lati");
				int shop_longiIndex = c.getColumnIndex("shop_longi");
				int timeIndex = c.getColumnIndex("time");
				int countryIndex = c.getColumnIndex("country");
				int stateIndex = c.getColumnIndex("state");
				int cityIndex = c.getColumnIndex("city");
				int routeNameIndex = c.getColumnIndex("route_name");
				int contactNumIndex = c.getColumnIndex("contact_num");
				int pincodeIndex=c.getColumnIndex("pincode");
				int tinIndex = c.getColumnIndex("tinno");			
				int descriptionIndex = c.getColumnIndex("shop_desc");				
				int routeId_str_index = c.getColumnIndex("route_id");
				int chain_str_index = c.getColumnIndex("chain");
				int shop_id_str_index = c.getColumnIndex("shop_id");			
				int area_id_str_index = c.getColumnIndex("area_Id");
				int area_name_str_index = c.getColumnIndex("area_Name");
				int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
				int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss"+shop_id_str_index);
				CommonMethods
						.prtMsg("count in shop bill is:::::::::::::" + c.getCount());
				while (c.moveToNext()) {
				    s.setShop_name(c.getString(shop_nameIndex));
					s.setOwner_name(c.getString(owner_nameIndex));
					s.setShop_address(c.getString(shop_addressIndex));
					s.setPhoto_string(c.getString(photo_stringIndex));	
					s.setShopPincode(c.getString(pincodeIndex));
											
					s.setShop_lati(c.getString(shop_latiIndex));
					s.setShop_longi(c.getString(shop_longiIndex));
					s.setTime(c.getString(timeIndex));
					s.setCity(c.getString(cityIndex));
					s.setState(c.getString(stateIndex));
					s.setCountry(c.getString(countryIndex));
					s.setRoute_name(c.getString(routeNameIndex));
					s.setRoute_id(c.getString(routeId_str_index));
					s.setTerritory_id(Constant.territory_id);
					s.setContact_number(c.getString(contactNumIndex));
					s.setEmp_id(Constant.Emp_Id);
					s.setEmp_code(Constant.emp_code);
					s.setDescription(c.getString(descriptionIndex));
					s.setImei_no(Constant.Imei_no);
					s.setChain_value(c.getString(chain_str_index));
					
					
					// A null or empty tinno is stored as "0".
					if (c.getString(tinIndex) != null
							&& !c.getString(tinIndex).isEmpty()
							&& c.getString(tinIndex).length() >= 1) {
						s.setTinno(c.getString(tinIndex));
					} else {
						s.setTinno("0");
					}					
					s.setShopId(c.getString(shop_id_str_index));
					
					
						CommonMethods
						.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
				
					    s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
						s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
						s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));					
					
				
				}

				c.close();

				db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;

		}

	
	/**
	 * Loads item id, stock id, conversion, units, CGST, SGST and HSN code for one stock item name
	 * from ECPLReturndetails into fields. Unlike getItemid it keeps overwriting, so the last
	 * matching row wins and no match leaves the previous values. The new-stock branch of
	 * startpreLoader reads itemid, mHSNCode, mCGST and mSGST right after this call.
	 */
	private void getstockupdatedetails(String name) {
		CommonMethods.prtMsg("mStockUpdates " + name);

		String qry3 = "SELECT * FROM ECPLReturndetails WHERE stock_item = ?";
		CommonMethods.prtMsg("mStockUpdates qry::::" + qry3);
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { name.trim() });

			int col_index = c.getColumnIndex("item_id");
			int col_stock_id = c.getColumnIndex("stock_id");

			int col_conversion = c.getColumnIndex("conversion");
			int p_conv = c.getColumnIndex("pri_unit");
			int s_conv = c.getColumnIndex("sec_unit");
			int cgst = c.getColumnIndex("cgst");
			int sgst = c.getColumnIndex("sgst");
			int hsn_index=c.getColumnIndex("hsn_code");
			int count = c.getCount();
			CommonMethods.prtMsg("The database count is ::::::::" + count);

			while (c.moveToNext()) {
				itemid = (c.getString(col_index));

				stock_item_id = (c.getString(col_stock_id));
				conversionvalue = c.getString(col_conversion);
				pconv = c.getString(p_conv);
				sconv = c.getString(s_conv);
				mCGST = c.getString(cgst);
				mSGST = c.getString(sgst);
				mHSNCode = c.getString(hsn_index);
				CommonMethods.prtMsg("mStockUpdates itemid:mHSNCode::::::::::::::"+mHSNCode);
				CommonMethods.prtMsg("stock_item_id:::::::"+stock_item_id);
				CommonMethods.prtMsg(" conversionvalue::true:::::::"+conversionvalue);

			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Json exception is ::::" + e.toString());
		} finally {

			db.close();
		}
	}

	/**
	 * For each name in arrayname, queries ECPLReturndetails and appends the values of the first
	 * matching row to the parallel lists; the first flag skips any further rows.
	 */
	private void getItemid() {
		CommonMethods.prtMsg("Array size is ::::::" + arrayname.size());
		arraynameid.clear();
		for (int i = 0; i < arrayname.size(); i++) {
			CommonMethods.prtMsg("aray name :::" + i + ":::"
					+ arrayname.get(i).toString());
			String name = arrayname.get(i).toString();
			CommonMethods.prtMsg("mnnamem::::" + name);
			String qry3 = "SELECT * FROM ECPLReturndetails WHERE stock_item = ?";
			CommonMethods.prtMsg("qry::::" + qry3);
			Cursor c = null;
			try {

				c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { name.trim() });

				int col_index = c.getColumnIndex("item_id");
				int col_stock_id = c.getColumnIndex("stock_id");

				int col_conversion = c.getColumnIndex("conversion");
				int p_conv = c.getColumnIndex("pri_unit");
				int s_conv = c.getColumnIndex("sec_unit");
				int cgst = c.getColumnIndex("cgst");
				int sgst = c.getColumnIndex("sgst");
				int hsn_index=c.getColumnIndex("hsn_code");
				int count = c.getCount();
				CommonMethods.prtMsg("The database count is ::::::::" + count);
				boolean first = true;

				while (c.moveToNext()) {
					if (first) {
						first = false;
						itemid = (c.getString(col_index));

						stock_item_id = (c.getString(col_stock_id));
						conversionvalue = c.getString(col_conversion);
						pconv = c.getString(p_conv);
						sconv = c.getString(s_conv);
						mCGST = c.getString(cgst);
						mSGST = c.getString(sgst);
						mHSNCode = c.getString(hsn_index);
						
						CommonMethods.prtMsg("itemid:::::::::::::::"+itemid);
						CommonMethods.prtMsg("stock_item_id:::::::"+stock_item_id);
						CommonMethods.prtMsg(" conversionvalue::true:::::::"+conversionvalue);
					
						arraynameid.add(itemid);
						// The stock id recorded is the literal "0", not the queried stock_id, so
						// every line is sent with stock id 0.
						arraystockitemid.add("0");
						arrayconv_value.add(conversionvalue);
						arraypcon.add(pconv);
						arrayscon.add(sconv);
						mCGSTTax.add(mCGST);
						mSGSTTax.add(mSGST);
						mHSNList.add(mHSNCode);
					}
				}
				// With no match only arraystockitemid grows, so arraynameid ends up shorter than
				// arrayname.
				if (count == 0) {
					CommonMethods
							.prtMsg("Jcountis ::::" + count);
					arraystockitemid.add("0");
				}
				System.out.println("safohasfhasfjklkj" + arraynameid);
				
			} catch (SQLException e) {
				CommonMethods
						.prtMsg("Json exception is ::::" + e.toString());
			} finally {

				db.close();
			}
		}

	}

	/**
	 * Saves the bill locally and commits the bill counter before any network call. The bill is
	 * therefore kept, and its number used up, even when posting fails or the device is offline.
	 */
	public void load() {

		 CollectBillDetails();
		savebillid();

		if(Connectivity.isConnected(ReturnBillScreen.this)){
			// postBill runs in the background and navigates away itself once the server answers.
			new postBill().execute();
			
		}
		else {
			
			// Offline: re-enables print, stops the loader and moves to the next screen according
			// to the mode.
			print.setEnabled(true);
		preloaderStop();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String datassp = extras.getString("button");
			// "printsplitreturn" goes back to the split list. "printsplitupperreturn" goes to the
			// menu when checkListreturn is set, and otherwise to the split list with a cancel
			// marker. Anything else, including "printreturn", goes to the menu and closes the
			// return screen through ReturnScreen.fa.
			if(datassp.equalsIgnoreCase("printsplitreturn"))
			{
			Intent i = new Intent(ReturnBillScreen.this,ReturnSplitList.class);
			startActivity(i);
			finish();
			}
			else if(datassp.equalsIgnoreCase("printsplitupperreturn"))
			{
				if(BillingConstant.checkListreturn)
				{
					Intent i = new Intent(ReturnBillScreen.this, MenuScreen.class);
					startActivity(i);
					finish();					
				}
				else
				{
					Bundle b = new Bundle();
					b.putString("bill", "cancel_from_billreturn");
					Intent i = new Intent(ReturnBillScreen.this,ReturnSplitList.class);
					i.putExtras(b);
					startActivity(i);
					finish();
				}
			}
			else
			{
			
			Intent i = new Intent(ReturnBillScreen.this, MenuScreen.class);
			startActivity(i);
			finish();
			ReturnScreen.fa.finish();
			}

		}
		// finish() does not stop the caller: the toast still shows, and startpreLoader.run still
		// goes on to the stock updates after load returns.
		Toast.makeText(ReturnBillScreen.this, "Please check your network connection",
				Toast.LENGTH_SHORT).show();

	}
	}

	/**
	 * Collects item ids from ECPLStockdetails whose available_item matches the sales_return names,
	 * for as many positions as dbarrayname holds, appending each match to dbarraynameidsale.
	 */
	private void getItemiddbsale() {
		Set<String> si = new HashSet<String>();
		for (int i = 0; i < dbarrayname.size(); i++) {
			String qry3 = "SELECT item_id FROM ECPLStockdetails WHERE available_item=?";
			Cursor c = null;
			
			try {

				c = db.open().getDatabaseObj().rawQuery(qry3,
						new String[] { String.valueOf(BillingConstant.sales_return.get(i).getName()) });

				int col_index = c.getColumnIndex("item_id");

				while (c.moveToNext()) {
					itemiddbsale = (c.getString(col_index));

					
					CommonMethods
							.prtMsg("itemid:::::::::::::::" + itemiddbsale);

					dbarraynameidsale.add(itemiddbsale);
				}
			} catch (SQLException e) {
				CommonMethods
						.prtMsg("Json exception is ::::" + e.toString());
			} finally {

				db.close();
			}
		}

	}

	/**
	 * Same lookup as getItemiddbsale, but for list_return names, appending to dbarraynameidlist.
	 */
	private void getItemiddblist() {
		Set<String> si = new HashSet<String>();
		for (int i = 0; i < dbarrayname.size(); i++) {
			String qry3 = "SELECT item_id FROM ECPLStockdetails WHERE available_item=?";
			Cursor c = null;
			
			try {

				c = db.open().getDatabaseObj().rawQuery(qry3,
						new String[] { String.valueOf(BillingConstant.list_return.get(i).getName()) });

				int col_index = c.getColumnIndex("item_id");

				while (c.moveToNext()) {
					itemiddblist = (c.getString(col_index));

					
					CommonMethods
							.prtMsg("itemid:::::::::::::::" + itemiddblist);

					dbarraynameidlist.add(itemiddblist);
				}
			} catch (SQLException e) {
				CommonMethods
						.prtMsg("Json exception is ::::" + e.toString());
			} finally {

				db.close();
			}
		}

	}

	/**
	 * Stores the whole bill as one billitems row keyed by report_billno: item, offer, shop and
	 * totals objects as JSON text, plus flat amounts. It must run after formjson, which fills
	 * finalscreenitem, finalshop and finalparent. postBill later deletes this row when the server
	 * reports the bill with status 1.
	 */
	public void CollectBillDetails() {
		Log.d("Insert: ", "Inserting ..");
		dbdealer = dealername.getText().toString().trim();
		dbshop = shopname.getText().toString().trim();
		dbaddress = addr.getText().toString().trim();
		dbbillno = report_billno;
		dbtottaxstring = tottax.getText().toString().trim();
		dbbilldate = System.currentTimeMillis();
		Bundle extras = getIntent().getExtras();
CommonMethods.prtMsg("role::::::::;"+Constant.role);
		
		CommonMethods.prtMsg("size of list:::::::;"+finalscreenitem.size());
		double current=0;	
		String ret="0";
		double prev=0;
		String tp=totprice.getText().toString();
		// The displayed total must parse as a double; it fills TOTALPRICE, RETURNVALUE and
		// itemamt.
		double tot=Double.parseDouble(tp);
		double totcr=0;
		
		int role = Integer.parseInt(Constant.role);

		long sysdate=System.currentTimeMillis();
		String state=Constant.state;
		String csh="0";
		String totx="0";
		String toty="0";
		String DBtottax="0";
		
		ContentValues cv = new ContentValues();
		
		String insert_item = new Gson().toJson(finalscreenitem);
		String offer_item = new Gson().toJson(finalscreenofferitem);
		String shop_details = new Gson().toJson(finalshop);
		CommonMethods.prtMsg("mSHopDetails::::::: "+shop_details);
		String totalparent = new Gson().toJson(finalparent);

		cv.put("imei_no", Constant.Imei_no);
		cv.put("BILL_ID", dbbillno);
		cv.put("unitsellingprice",ret);
		cv.put("ITEMNAME", insert_item);
		cv.put("offeritemname", offer_item);
		cv.put("returnreason", BillingConstant.reasontext);
		
		cv.put("TOTALPRICE", tot);
		cv.put("ROUTEID", ""+BillingConstant.mMainRouteId);
		
		cv.put("sub_routeid", ""+BillingConstant.mSubRouteId);
		
		
		if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length()>0) {
			cv.put("SHOPID",BillingConstant.re_id);
			
		} else {
			cv.put("SHOPID", "0");
		}
		
		cv.put("PREVIOUSCREDIT",prev);
		
		cv.put("TOTALCRE", totcr);
		cv.put("CURRENTCREDIT", current);
		
		cv.put("RETURNVALUE", tot);
		 cv.put("DISCOUNT", String.valueOf(BillingConstant.disreturn));
		cv.put("TAXX",totx);
		cv.put("TAXY", toty);
		cv.put("TOTALTAX", DBtottax);
		cv.put("EMPCODE", Constant.emp_code);
		cv.put("ROLL", Constant.role);
		cv.put("CASH", csh);
		cv.put("ORDERDATE", sysdate);
		cv.put("STATE",Constant.state);
		cv.put("empid", Constant.Emp_Id);
		cv.put("bill_lat", String.valueOf(latitude));
		cv.put("bill_long", String.valueOf(longitude));
		cv.put("shopdetails", shop_details);
		cv.put("adddis", "0");
		cv.put("refBillno", 0);
		cv.put("childaddr", 0);
		cv.put("childname", 0);
		cv.put("totalparent", totalparent);
		cv.put("netamt", String.valueOf(BillingConstant.netreturn));
		cv.put("itemamt", tot);
		cv.put("itemTotalTax", "0");
		cv.put("taxx_percentage",String.valueOf(0));
		cv.put("taxy_percentage",String.valueOf(0));		
		// Here the form is chosen by BillingConstant.tinno, while formjson uses GST_NUMBER; a
		// non-null tinno other than "0" gives form8.
		if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
			cv.put("tintype", "form8");
		} else {
			cv.put("tintype", "form8b");
		}
	
		insertDB(cv);
	
		CommonMethods.prtMsg("insert cv in return:" + cv);
	}

	/**
	 * Binds every view of the return layout and prepares the preloader animation. All other
	 * methods use these fields, so this has to run first in onCreate.
	 */
	private void initailize() {
		areaname = (TextView) findViewById(R.id.r_area_text_final);
		hideimage=(ImageView) findViewById(R.id.findbillsaleshophome);
		dealername = (TextView) findViewById(R.id.r_dealer_text_final);
		shopname = (TextView) findViewById(R.id.r_shopname_text_final);
		addr = (TextView) findViewById(R.id.r_addr_text_final);
		sno = (TextView) findViewById(R.id.r_sno_text_final);
		name = (TextView) findViewById(R.id.r_name_text_final);
		qty = (TextView) findViewById(R.id.r_qty_text_final);
		cancel = (Button) findViewById(R.id.r_cancel_but_final);
		print = (Button) findViewById(R.id.r_print_but_final);
		frstlist = (ListView) findViewById(R.id.r_print_list_final);
		mlay = (LinearLayout) findViewById(R.id.r_text_layout_final);
		headlay = (LinearLayout) findViewById(R.id.r_text_layout_final_head);
		listlay = (LinearLayout) findViewById(R.id.r_list_layout_final);
		butlay = (LinearLayout) findViewById(R.id.r_button_layout_final);
		text = (LinearLayout) findViewById(R.id.r_edit__layout_final);
		invoice = (TextView) findViewById(R.id.r_invoiseno_text_final);
		date = (TextView) findViewById(R.id.r_date_text_final);
		right = (LinearLayout) findViewById(R.id.r_text_layout_final_head_right);
		left = (LinearLayout) findViewById(R.id.r_text_layout_final_head_left);
		totvat = (TextView) findViewById(R.id.r_total__vat_final);
		tot_vat = (TextView) findViewById(R.id.r_totalvat_txtView);
		totcst = (TextView) findViewById(R.id.r_total__cst_final);
		tot_cst = (TextView) findViewById(R.id.r_totalcst_txtView);
		tax = (TextView) findViewById(R.id.r_tax_text_final);
		tin = (TextView) findViewById(R.id.r_tin_text_final);
		totprice = (TextView) findViewById(R.id.r_total__price_final);
		price = (TextView) findViewById(R.id.r_price_text_final);
		tottax = (TextView) findViewById(R.id.r_total__tax_final);
		test = (TextView) findViewById(R.id.r_print_test);
		totout = (TextView) findViewById(R.id.r_total__outstanding);
		outlay = (LinearLayout) findViewById(R.id.outlay);
		totdis=(TextView) findViewById(R.id.r_discount__text_final);
		totprztext=(TextView) findViewById(R.id.r_textView1);
		totdistext=(TextView)findViewById(R.id.rf_textView1);
		totnettext=(TextView)findViewById(R.id.rf_textView1_net);
		totnetedit=(TextView)findViewById(R.id.r_net__text_final);
		ime_perloader = (ImageView) findViewById(R.id.billr_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		// The background is cast to AnimationDrawable, so R.drawable.preloader must be an
		// animation list.
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
		
	}

	/**
	 * Sizes the header, list, button and totals areas as fixed percentages of the screen, using
	 * integer arithmetic (multiply, then divide). It also publishes the screen size in
	 * BillingConstant.
	 */
	private void screenArrange() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		final int height = metrics.heightPixels;
		final int width = metrics.widthPixels;
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;

		LayoutParams mainParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mainParams.rightMargin = 10;
		mainParams.width = width;
		mainParams.height = height * 5 / 100;

		// On a 1080-pixel-wide screen, sno gets 1080 × 14 / 100 = 151 pixels and name gets 345.
		sno.setWidth(width * 14 / 100);
		sno.setHeight(height * 5 / 100);
		sno.setGravity(Gravity.CENTER);
		

		name.setWidth(width * 32 / 100);
		name.setHeight(height * 5 / 100);
		name.setGravity(Gravity.CENTER);
		
		qty.setWidth(width * 14 / 100);
		qty.setHeight(height * 5 / 100);
		qty.setGravity(Gravity.CENTER);

		tax.setWidth(width * 14 / 100);
		tax.setHeight(height * 5 / 100);
		tax.setGravity(Gravity.CENTER);
		
		price.setWidth(width * 40 / 100);
		price.setHeight(height * 5 / 100);
		price.setGravity(Gravity.CENTER);
		
		mlay.setLayoutParams(mainParams); // Head List

		LayoutParams taxiButtonParamslist1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		taxiButtonParamslist1.width = width;

		taxiButtonParamslist1.bottomMargin = height * 1 / 100;
		taxiButtonParamslist1.setMargins(0, 5, 0, 0);
		listlay.setLayoutParams(taxiButtonParamslist1);

		LayoutParams headParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		headParams.leftMargin = 15;
		headParams.rightMargin = 10;
		headParams.width = width;
		headParams.height = height * 32 / 100;

		headlay.setLayoutParams(headParams); // DealerName List

		LayoutParams headrightParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		headParams.leftMargin = 15;
		headrightParams.width = width * 45 / 100;
		// The side panels take the full screen height, while the parent headlay is sized to 32% of
		// it.
		headrightParams.height = height;
		right.setLayoutParams(headrightParams);
		
		
		LayoutParams headrightParamsleft  = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		headrightParamsleft.width = width * 52 / 100;
		headrightParamsleft.height = height;
		left.setLayoutParams(headrightParamsleft);

		// ----------------------button

		LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParams2.height = height * 10 / 100;
		taxiButtonParams2.width = width;
		taxiButtonParams2.leftMargin = 1;
		taxiButtonParams2.rightMargin = 1;
		taxiButtonParams2.topMargin = 20;
		// Each button takes half the screen width.
		cancel.setWidth(width / 2);
		cancel.setHeight(height / 4);
		print.setWidth(width / 2);
		print.setHeight(height / 4);
		butlay.setLayoutParams(taxiButtonParams2);

		// -------------------------text total

		LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParamstext1.height = height * 40 / 100;
		taxiButtonParamstext1.width = width;
		text.setLayoutParams(taxiButtonParamstext1);

		LayoutParams taxiButtonParamstext3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParamstext3.height = height * 8 / 100;
		taxiButtonParamstext3.width = width * 45 / 100;
		taxiButtonParamstext3.setMargins(width * 1 / 100, height * 1 / 100,
				width * 1 / 100, height * 1 / 100);
		// One LayoutParams object is shared by the five total fields: 45% width, 8% height and 1%
		// margins.
		totprice.setLayoutParams(taxiButtonParamstext3);
		totdis.setLayoutParams(taxiButtonParamstext3);
		tottax.setLayoutParams(taxiButtonParamstext3);
		totcst.setLayoutParams(taxiButtonParamstext3);
		totnetedit.setLayoutParams(taxiButtonParamstext3);

		totprice.setPadding(5, 0, 0, 0);
		totprice.setGravity(Gravity.CENTER);
		tottax.setPadding(5, 0, 0, 0);
		tottax.setGravity(Gravity.CENTER);		
		totvat.setPadding(5, 0, 0, 0);
		totvat.setGravity(Gravity.CENTER);
		totcst.setPadding(5, 0, 0, 0);
		totcst.setGravity(Gravity.CENTER);
		totout.setPadding(5, 0, 0, 0);
		totout.setGravity(Gravity.CENTER);
		totdis.setPadding(5, 0, 0, 0);
		totdis.setGravity(Gravity.CENTER);
		totnetedit.setPadding(5, 0, 0, 0);
		totnetedit.setGravity(Gravity.CENTER);

		LayoutParams taxiButtonParamstext2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParamstext2.height = height * 8 / 100;
		taxiButtonParamstext2.width = width * 45 / 100;
		taxiButtonParamstext2.setMargins(width * 1 / 100, height * 1 / 100,
				width * 1 / 100, height * 1 / 100);
		totprztext.setLayoutParams(taxiButtonParamstext2);
		totprztext.setGravity(Gravity.CENTER);
		totdistext.setLayoutParams(taxiButtonParamstext2);
		totdistext.setGravity(Gravity.CENTER);
		totnettext.setLayoutParams(taxiButtonParamstext2);
		totnettext.setGravity(Gravity.CENTER);
		
	}

/**
 * Chooses the list adapter for the mode: sales_return for "printreturn", splitlist2_return for
 * "printsplitreturn", and the parallel sno, name, qty and price lists otherwise. It then stretches
 * the ListView to its children's height so the whole bill shows.
 */
private void jsonForm() {
		

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String datas = extras.getString("button");
			if(datas.equalsIgnoreCase("printreturn"))
			{
		frstlist.setAdapter(new FinalPrintAdapterReturn(ReturnBillScreen.this, BillingConstant.sales_return));
		ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}
			else if(datas.equalsIgnoreCase("printsplitreturn"))
			{
				frstlist.setAdapter(new FinalPrintAdapterReturn(ReturnBillScreen.this, BillingConstant.splitlist2_return));
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}			
			else
			{
				frstlist.setAdapter(new FInalPrintAdapterSPlitReturn(ReturnBillScreen.this, BillingConstant.snolist_return,BillingConstant.namelist_return,BillingConstant.qtylist_return,BillingConstant.pricelist_return));
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}
		}

	}

	/**
	 * Clears the login flag in default preferences; commit writes synchronously.
	 */
	public void updateCredentials() {
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();

	}
	/**
	 * Builds the logout payload from every locally held shop, bill and cancelled bill, gathered
	 * through ShopData, AllBillData and CancelbillData. It adds the logout employee fields read by
	 * queryDB and the current location. The three lists are appended to, so the caller clears them
	 * first.
	 */
	private String forcelogoutjson() {
		
		ShopData sh=new ShopData(getApplicationContext());
		finalscreenshop.addAll(sh.collectData());

		AllBillData bill=new AllBillData(getApplicationContext());
		finalscreenbill.addAll(bill.collectData());

		CancelbillData cancelbill=new CancelbillData(getApplicationContext());
		finalscreencancel.addAll(cancelbill.collectData());
		LogoutPostDto dto = new LogoutPostDto();
		dto.setImei_no(Constant.Imei_no);
		dto.setEmp_code(logout_emp_code);
		dto.setEmpId(logout_emp_id);
		dto.setShop_details(finalscreenshop);
		dto.setBillingDtos(finalscreenbill);
		dto.setLatitude(String.valueOf(latitude));
		dto.setLongitude(String.valueOf(longitude));
		dto.setType("Manual");
		dto.setBillCancelDtos(finalscreencancel);

		
		Gson gson1 = new Gson();
		String d = gson1.toJson(dto);
		BillingCommonMethods.prtMsg("final Details ::::"+d.toString());
		return d;
		
	}
	/**
	 * Shows the loader and posts startpreLoader to the view's queue, so the submission runs on the
	 * main thread after the current click handling ends.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());

	}

	@SuppressWarnings("static-access")
	public void preloaderStop() {
		// Stops the animation started in startpreLoader.run and hides the image.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);

	}

	/**
	 * Inserts the bill row into billitems. Failures are logged and swallowed, so
	 * CollectBillDetails gets no signal whether the bill was saved.
	 */
	public void insertDB(ContentValues v) {
		int a = -1;
		try {

			a = (int) db.open().getDatabaseObj()
					.insert("billitems", null, v);
			BillingCommonMethods
					.prtMsg("No of inserted rows in ecpl details :::::::::" + a);

		} catch (SQLException e) {
			BillingCommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		} finally {

			db.close();
		}
	}
	/**
	 * Runs a full UPDATE statement through rawQuery and logs the cursor count. It then starts
	 * StockUpdateService on each call, including when the statement throws.
	 */
	public void updateStock(String qry)
	{
		Cursor c = null;

		try {

			c = db.open().getDatabaseObj()
					.rawQuery(qry, null);
			
			CommonMethods.prtMsg("No of updated rows in db :::::" + c.getCount());	


		} catch (SQLException sq) {

		}
		
		Intent i = new Intent(this, StockUpdateService.class);
		startService(i);
		
	}
	/**
	 * Asks before leaving. On Yes, "printreturn" finishes and clears pricelist_return, and
	 * "printsplitreturn" clears the split rows and reopens the split list. With no extras it opens
	 * the split list with cancel_from_billreturn; any other mode only dismisses the dialog.
	 */
	@SuppressWarnings("static-access")
	@Override
	public void onBackPressed() {
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				ReturnBillScreen.this);
		alertDialogBuilder.setTitle("ECPL");
		alertDialogBuilder.setMessage("Do you want to go Back ?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Bundle extras = getIntent().getExtras();
						if (extras != null) {
							String datas = extras.getString("button");
							
							
							if(datas.equalsIgnoreCase("printreturn"))
							{
								finish();
								BillingConstant.pricelist_return.clear();
							}
							
							else if(datas.equalsIgnoreCase("printsplitreturn"))
							{
								ReturnSplitList spl = new ReturnSplitList();
								spl.deleteDynamicRowspl();
									Bundle b = new Bundle();
									b.putString("bill", "cancel_from_bill_splitreturn");
									Intent i = new Intent(ReturnBillScreen.this,ReturnSplitList.class);
									i.putExtras(b);
									startActivity(i);
									finish();
							}
					}
						else
						{
							ReturnSplitList spl = new ReturnSplitList();
							spl.deleteDynamicRowspl();
							
							Bundle b = new Bundle();
							b.putString("bill", "cancel_from_billreturn");
							Intent i = new Intent(ReturnBillScreen.this,ReturnSplitList.class);
							i.putExtras(b);
							startActivity(i);
							finish();
						}
						dialog.cancel();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
	 
		// show it
		alertDialog.show();
	}
	/**
	 * Persists b_key as return_bill_key so the next return bill gets the following number, and
	 * mirrors it in BillingConstant.rbill.
	 */
	public void savebillid() {

		Editor editor = pref.edit();
		editor.putInt("return_bill_key", b_key);
		editor.commit();
		CommonMethods.prtMsg(":bill_key:in editor after print is clicked:n sale:"
				+ b_key);
		BillingConstant.rbill=b_key;
		CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::"
				+ BillingConstant.rbill);

	}
	/**
	 * Pairs the stateName and stateCode resources by index into stateCodes and returns the trimmed
	 * code for the exact state name. Both arrays must have the same length and order.
	 */
	public String getStateCode(String getData) {
		String[] mStateArray = getResources().getStringArray(R.array.stateName);
		String[] mStateCodeArray = getResources().getStringArray(
				R.array.stateCode);

		Log.v("Test", "state Length " + mStateArray.length);
		Log.v("Test", "state code length  " + mStateCodeArray.length);
		Log.v("Test", "Selected country  " + getData);
		for (int i = 0; i < mStateArray.length; i++) {
			stateCodes.put(mStateArray[i], mStateCodeArray[i]);
		}

		String isdCode = stateCodes.get(getData).toString().trim();
		CommonMethods.prtMsg("State CODE :" + isdCode);
		return isdCode;
	}
	/**
	 * Reads the user table and copies role, state, territory id and logout employee code and id
	 * into Constant and fields; with several rows the last one wins. Cursor and helper are closed
	 * in finally.
	 */
	public void queryDB() {

		String role, state;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().query("user",
					null, null, null, null, null, null);

			int role_index = c.getColumnIndex("role");
			int state_index = c.getColumnIndex("state");
			int country_index = c.getColumnIndex("country");
			int logout_emp_code_index = c
					.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			int territory_id_index = c.getColumnIndex("territory_id");

			while (c.moveToNext()) {
				role = c.getString(role_index);
				Constant.role = role;
				state = c.getString(state_index);
				Constant.state = state;
				logout_emp_code = c.getString(logout_emp_code_index);
				// mEmpCode and logout_emp_code hold the same value; the first goes into the bill
				// number, the second into logs, mail copies and the logout payload.
				mEmpCode = c.getString(logout_emp_code_index);

				logout_emp_id = c.getString(logout_emp_id_index);
				Constant.territory_id = c.getString(territory_id_index);

				CommonMethods
						.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"
								+ logout_emp_id_index
								+ "logout_emp_code:::" + logout_emp_code);

				CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::"+country_index);

			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		} finally {

			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}

	}
	/**
	 * Empties EcplBillingDealer completely; errors are printed and ignored. The delete methods
	 * that follow do the same, each for one table.
	 */
	public void deleteDealerDB() {

		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public void deleteAreaDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("Ecplarealist", null, null);
			CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}	

	public void deleteStockDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
			CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public void deletetaxDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("tax", null, null);
			CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Removes every stored bill in billitems, including bills not yet confirmed by the server.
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
			
	public void deleteRouteDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("billRouteList", null, null);
			CommonMethods.prtMsg("Cleared ruteeeeeeeeeeeee table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Empties ECPLReturndetails, the table from which getItemid and getstockupdatedetails read
	 * item ids and GST data.
	 */
	public void deleteReturnDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
			CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Sets the blocked flag in default preferences.
	 */
	public void updateBlockedCredentials() {
		Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();

	}

	/**
	 * Uses its own helper rather than the shared db; SQLException is caught without logging.
	 */
	public void insertStockDB(ContentValues v) {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		CommonMethods.prtMsg("The inserting new item data in stock is :::::"+v);
		int a = -1;
		try {

			a = (int) db.open().getDatabaseObj()
					.insert("ECPLStockdetails", null, v);
			CommonMethods
					.prtMsg("No of rows inserted into stock table is ::::" + a);

		} catch (SQLException e) {

		} finally {

			db.close();
		}
	}

	/**
	 * Records return_route as true together with BillingConstant.distributor in default
	 * preferences.
	 */
	public void firsttimeRoute(boolean b) {
		Editor e = pref.edit();
		e.putBoolean("return_route", true);
		e.putString("return_route_value", BillingConstant.distributor);
		e.commit();
		CommonMethods.prtMsg("first time route is:::::::::::::true");

	}

	/**
	 * Deletes billitems rows whose bill_id matches the given text with LIKE; it is called for each
	 * bill the server reports with status 1.
	 */
	protected void deletebillDBResponse(String query) {
		int affectedRows = 0;
		try {
			affectedRows = db
					.open()
					.getDatabaseObj()
					.delete("billitems",
							"bill_id  like ?",
							new String[] { query });
			CommonMethods
					.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::"
							+ affectedRows);

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (db != null) {
			db.close();
		}
	}
/**
 * Inserts one tax row through its own helper; SQLException is caught without logging.
 */
public void insertTaxDB(ContentValues v) {
	KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

	int a = -1;
	try {

		a = (int) db.open().getDatabaseObj()
				.insert("tax", null, v);
		CommonMethods.prtMsg("No of rows inserted into tax table is ::::" + a);
		CommonMethods.prtMsg("tax type:::::::::::::");

	} catch (SQLException e) {

	} finally {

		db.close();
	}
}
	/**
	 * Posts the request JSON held in data to WebConfig.BILL_POST off the main thread. Back on the
	 * main thread it handles the reply: navigation, the force-logout payload and deletion of local
	 * bill rows the server confirms.
	 */
	private class postBill extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		
		}
		
		@Override
  		protected String doInBackground(String... params) {
			
			try {
				HttpConfig ht = new HttpConfig();
				
				CommonMethods.prtMsg("data:::" +data);
				// Sends the shared data field, which startpreLoader.run set before load started
				// this task.
				res = ht.doPostEcpl(data, WebConfig.BILL_POST);
				CommonMethods.prtMsg("respo::::" + res);
				BillingCommonMethods.prtMsg(
			"RESPONSE CODE ==========================>"+data + res);

			} catch (Exception e) {

				e.printStackTrace();

			}
			// The response kept in res is returned as text; exceptions from the post are only
			// printed.
			String result = res.toString();
			CommonMethods.prtMsg("PROcurement :::::: after posting the result is:::::" + result.toString());
			return result;
		
        }

	@Override
	protected void onPostExecute(String result) {
	super.onPostExecute(result);
	
	// Stops the loader first, whatever the outcome.
	preloaderStop();
	BillingCommonMethods.prtMsg("PROcurement::: The login result is ::::::::" +result);
	
	json_valid = CommonMethods.isJSONValid(result);
	
		CommonMethods.prtMsg("The login result is :for returm bill :::::::json_valid" +json_valid );
	// Success is judged by BillingConstant.statuscodehttp, a shared status value, not by anything
	// in this task's result.
	if (BillingConstant.statuscodehttp == 200) {
		print.setEnabled(true);
		BillingResponseDto bill_response = new BillingResponseDto();
	Gson g = new Gson();
	
		
try {
	if (result != null && result.length() > 0) {


	// A copy of the raw response goes out through CommonMail before parsing.
	CommonMail.dataSend("returnresponse", result, logout_emp_code,"returnbill");


	bill_response = g.fromJson(result.toString().trim(), BillingResponseDto.class);

	// Whether or not the reply reports success, the same mode-based navigation follows; success
	// only adds the toast.
	if (bill_response.getSuccess() != null ) {
	CommonMethods.prtMsg("sync data::::::success:::::::::");
		Toast.makeText(getApplicationContext(),
				"Successfully send!!!!", Toast.LENGTH_LONG).show();
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String datassp = extras.getString("button");
			if(datassp.equalsIgnoreCase("printsplitreturn"))
			{
			Intent i = new Intent(ReturnBillScreen.this,ReturnSplitList.class);
			startActivity(i);
			finish();
			}
			else if(datassp.equalsIgnoreCase("printsplitupperreturn"))
			{
				if(BillingConstant.checkListreturn)
				{
					Intent i = new Intent(ReturnBillScreen.this, MenuScreen.class);
					startActivity(i);
					finish();					
				}
				else
				{
					Bundle b = new Bundle();
					b.putString("bill", "cancel_from_billreturn");
					Intent i = new Intent(ReturnBillScreen.this,ReturnSplitList.class);
					i.putExtras(b);
					startActivity(i);
					finish();
				}
			}
			else
			{
			Intent i = new Intent(ReturnBillScreen.this, MenuScreen.class);
			startActivity(i);
			finish();
			ReturnScreen.fa.finish();			}

		}
		} 
	else {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String datassp = extras.getString("button");
			if(datassp.equalsIgnoreCase("printsplitreturn"))
			{
			Intent i = new Intent(ReturnBillScreen.this,ReturnSplitList.class);
			startActivity(i);
			finish();
			}
			else if(datassp.equalsIgnoreCase("printsplitupperreturn"))
			{
				if(BillingConstant.checkListreturn)
				{
					Intent i = new Intent(ReturnBillScreen.this, MenuScreen.class);
					startActivity(i);
					finish();					
				}
				else
				{
					Bundle b = new Bundle();
					b.putString("bill", "cancel_from_billreturn");
					Intent i = new Intent(ReturnBillScreen.this,ReturnSplitList.class);
					i.putExtras(b);
					startActivity(i);
					finish();
				}
			}
			else
			{
			Intent i = new Intent(ReturnBillScreen.this, MenuScreen.class);
			startActivity(i);
			finish();
			ReturnScreen.fa.finish();			}

		}
	
	}
	} else {

		BillingCommonMethods.prtMsg("PROcurement Server down while login::::::");
		
				}
} catch (Exception e) {

	Intent i = new Intent(ReturnBillScreen.this, MenuScreen.class);
	startActivity(i);
	finish();

}
// Force logout: the three shared lists are cleared and refilled by forcelogoutjson, and the
// payload is kept in forcedata.
if (bill_response.getForceLogout() != null 
		&& !bill_response.getForceLogout().isEmpty() && bill_response.getForceLogout().length()>0) {
	CommonMethods
			.prtMsg("force logout is  true-- post the shop and bill datas");

	finalscreenbill.clear();
	finalscreenshop.clear();
	finalscreencancel.clear();
	
	forcedata = forcelogoutjson();

} else {
	CommonMethods.prtMsg("force logout is not true");
}
if (bill_response.getTempShop() != null
		&& !bill_response.getTempShop().isEmpty()) {

	BillingCommonMethods.prtMsg("tempshop:::::::::::");

} else {
	CommonMethods.prtMsg("tempshop s not get");
}

// billStatusMap maps bill numbers to status codes; each entry is copied into the two parallel
// lists.
if (bill_response.getBillStatusMap() != null
		&& bill_response.getBillStatusMap().size() > 0) {
	for (Map.Entry<String, Integer> m : bill_response.getBillStatusMap()
			.entrySet()) {
		String billNumber = m.getKey();
		int billNumberStatus = m.getValue();
		CommonMethods.prtMsg("response billnumber " + billNumber
				+ "    " + billNumberStatus);

		billNumberList.add(billNumber);
		billNumberStatusList.add(billNumberStatus);

	}
}

for (int i = 0; i < billNumberStatusList.size(); i++) {

	// Status 1 deletes the matching local billitems row; any other status keeps it.
	if (billNumberStatusList.get(i) == 1) {
		String query = "delete from billitems where bill_id ='"
				+ billNumberList.get(i).toString() + "'";
		CommonMethods.prtMsg("delete query 11111:::::::: "
				+ query + "  "
				+ billNumberList.get(i).toString()
				+ billNumberList);

		deletebillDBResponse(billNumberList.get(i).toString());
	
	}

}
} else {
	// Non-200 reply: print is re-enabled, the shared status is reset to null, and after Ok the
	// same mode-based navigation runs. The bill stays in billitems.
	print.setEnabled(true);
	BillingCommonMethods
			.prtMsg("Server down while posting::::::Please Click Sync After Some time Your Data will be Posted");
	BillingConstant.statuscodehttp = null;
	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
			ReturnBillScreen.this);
	alertDialogBuilder.setTitle("ECPL Alert");
	alertDialogBuilder.setIcon(R.drawable.alert);
	alertDialogBuilder
			.setMessage(
					"Server down while posting,Please Click Sync After Some time to post your Data")
			.setCancelable(false)
			.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int id) {
							dialog.cancel();

							Bundle extras = getIntent().getExtras();
							if (extras != null) {
								String datassp = extras.getString("button");
								if(datassp.equalsIgnoreCase("printsplitreturn"))
								{
								Intent i = new Intent(ReturnBillScreen.this,ReturnSplitList.class);
								startActivity(i);
								finish();
								}
								else if(datassp.equalsIgnoreCase("printsplitupperreturn"))
								{
									if(BillingConstant.checkListreturn)
									{
										Intent i = new Intent(ReturnBillScreen.this, MenuScreen.class);
										startActivity(i);
										finish();					
									}
									else
									{
										Bundle b = new Bundle();
										b.putString("bill", "cancel_from_billreturn");
										Intent i = new Intent(ReturnBillScreen.this,ReturnSplitList.class);
										i.putExtras(b);
										startActivity(i);
										finish();
									}
								}
								else
								{
								Intent i = new Intent(ReturnBillScreen.this, MenuScreen.class);
								startActivity(i);
								finish();
								ReturnScreen.fa.finish();			}

							}
						
						}
					});

	// create alert dialog
	AlertDialog alertDialog = alertDialogBuilder.create();

	// show it
	alertDialog.show();

}
}
}
	/**
	 * Performs the submission on the main thread. It starts the loader animation, builds the
	 * request JSON, mails a copy and calls load to save and post the bill. It then updates local
	 * stock for the mode, records the route, appends the request to a log file, starts
	 * StockUpdateService and closes the return screen.
	 */
	class startpreLoader implements Runnable {
		@SuppressWarnings("static-access")
		@Override
		public void run() {
			
			circleAnimation.start();
		
			data = formjson();
			// The copy is sent before load, so it goes out even when the post fails.
			CommonMail.dataSend("returnrequestdata",data,logout_emp_code,"returnbill");
			
			load();
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				String datas = extras.getString("button");
				String reasonconst=BillingConstant.reasontext;
				CommonMethods.prtMsg("BillingConstant.reasontext::::::::in stock"+reasonconst);
				if(datas.equalsIgnoreCase("printreturn"))
				{
					// Expired or damaged returns are reported but not put back into stock; the
					// reason is compared trimmed and case-insensitively.
					if(reasonconst.trim().equalsIgnoreCase("Expired items") || reasonconst.trim().equalsIgnoreCase("Damaged items"))
					{
						BillingCommonMethods.prtMsg("stock should not update:::::::");
						// Plain returns write the report and retailer rows in both branches.
						storeReturnData();
						insertTORetailer();
					}
					else
					{
					storeReturnData();
					insertTORetailer();
					// Walks the parallel name, qty, lot, measure, price and type lists by index,
					// so they must hold the same number of entries. arraypcon and arrayscon from
					// getItemid are read by the same index.
					for(int i=0;i<BillingConstant.namelist_return.size();i++)
					{
						String avail_qty = BillingConstant.qtylist_return.get(i).toString();
						String item_name=BillingConstant.namelist_return.get(i).toString().trim();
						String lot_item=BillingConstant.lotlist_return.get(i).toString().trim();
						String measure=BillingConstant.measurelist_return.get(i).toString();
						CommonMethods.prtMsg("measure:kg or ea:"+measure);
						String price;
						// A price that is null, "0" or "null" becomes "0".
						if(BillingConstant.pricelist_return.get(i).toString() != null && BillingConstant.pricelist_return.get(i).toString() != "0" && !BillingConstant.pricelist_return.get(i).toString().equalsIgnoreCase("0") && !BillingConstant.pricelist_return.get(i).toString().equalsIgnoreCase("null"))
						{
							 price=BillingConstant.pricelist_return.get(i).toString();
						     if (price.length() <= 0) { 
						    	 price="0";
						     }
						}
						else
						{
							price="0";
						}
						String conversionvalue=BillingConstant.typelist_return.get(i).toString();
						CommonMethods.prtMsg("conversionvalue"+conversionvalue);
						String TOTAL_EACH_VALUE=null,TOTAL_KG_VALUE=null,TOTAL_LTR_VALUE=null,TOTAL_JAR_VALUE=null;
						String EACH_VALUE_PR=null,KG_VALUE_PR=null,LTR_VALUE_PR=null,JAR_VALUE_PR=null;
						// KG: the price is per kilogram, each-price = price × conversion and
						// each-qty = qty / conversion. With conversion 2, 10 KG at 50 give
						// each-price 100 and each-qty 5.
						if(measure.equalsIgnoreCase("KG"))
						{
							KG_VALUE_PR=String.valueOf((Double.parseDouble(price)));
							EACH_VALUE_PR=String.valueOf(Double.parseDouble(KG_VALUE_PR)*Double.parseDouble(conversionvalue));
							TOTAL_EACH_VALUE=String.valueOf(Double.parseDouble(avail_qty)/Double.parseDouble(conversionvalue));
							TOTAL_KG_VALUE=avail_qty;
						}
						else if(measure.equalsIgnoreCase("EA"))
						{
							TOTAL_EACH_VALUE=avail_qty;
							EACH_VALUE_PR=String.valueOf(Double.parseDouble(price));
							KG_VALUE_PR=String.valueOf(Double.parseDouble(EACH_VALUE_PR)/Double.parseDouble(conversionvalue));
							TOTAL_KG_VALUE=String.valueOf(Double.parseDouble(avail_qty)*Double.parseDouble(conversionvalue));
							
						}
						else if(measure.equalsIgnoreCase("LTR"))
						{
							TOTAL_LTR_VALUE=avail_qty;
							LTR_VALUE_PR=String.valueOf(Double.parseDouble(price));
							JAR_VALUE_PR=String.valueOf(Double.parseDouble(LTR_VALUE_PR)/Double.parseDouble(conversionvalue));
							TOTAL_JAR_VALUE=String.valueOf(Double.parseDouble(avail_qty)/Double.parseDouble(conversionvalue));
						}
						else if(measure.equalsIgnoreCase("JAR"))
						{
							JAR_VALUE_PR=String.valueOf(Double.parseDouble(price));
                            LTR_VALUE_PR=String.valueOf(Double.parseDouble(JAR_VALUE_PR)/Double.parseDouble(conversionvalue));
                            TOTAL_LTR_VALUE=String.valueOf(Double.parseDouble(avail_qty)*Double.parseDouble(conversionvalue));
                            TOTAL_JAR_VALUE=avail_qty;
						}
						String FINAL_EACH_JAR_QTY=null,FINAL_KG_LTR_QTY=null,FINAL_EACH_JAR_PR=null,FINAL_KG_LTR_PR=null;
						 // Results fold into two pairs. KG and EA put the each values in the
						 // EACH_JAR slots and the kg values in KG_LTR; LTR and JAR do the same
						 // with jar and litre. Any other measure leaves all four null.
						 if(measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA") )
						 {
							 FINAL_EACH_JAR_PR=EACH_VALUE_PR;
							 FINAL_KG_LTR_PR=KG_VALUE_PR;
							 FINAL_EACH_JAR_QTY=TOTAL_EACH_VALUE;
							 FINAL_KG_LTR_QTY=TOTAL_KG_VALUE;
							 
						 }
						else if(measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR") )
						{
							FINAL_EACH_JAR_PR=JAR_VALUE_PR;
							FINAL_KG_LTR_PR=LTR_VALUE_PR;
							FINAL_EACH_JAR_QTY=TOTAL_JAR_VALUE;
							FINAL_KG_LTR_QTY=TOTAL_LTR_VALUE;
						}
						
						 
						 // Stock rows are keyed by name-price-lot, with the price as Java prints a
						 // double, for example Rice-50.0-L1. The key only matches rows written the
						 // same way.
						 String avail_item = BillingConstant.namelist_return.get(i).toString().trim()+"-"+FINAL_KG_LTR_PR+"-"+BillingConstant.lotlist_return.get(i).toString().trim();
						 String primconv=arraypcon.get(i);
							String seconconv=arrayscon.get(i);	
							CommonMethods.prtMsg("avail_item::::::::::::in stock::::::::::::"+avail_item);
							KeralaBillingdb db = new KeralaBillingdb(
									getApplicationContext());
							Cursor c = null;
							String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item=?";
							

							try {

								c = db.open().getDatabaseObj()
										.rawQuery(qry3, new String[] { avail_item });
								
								int count = c.getCount();
								CommonMethods.prtMsg("count in stock is:::::::::::::::::"+count);

								int col_index = c.getColumnIndex("current_qty");

								int col_index1 = c.getColumnIndex("stock_tax");
								int col_index2 = c.getColumnIndex("stock_price");
								int col_index3 = c.getColumnIndex("stock_qty");
								int col_index4 = c
										.getColumnIndex("available_qty");

								int second_qty_index = c
										.getColumnIndex("secondaryqty");
								// Existing stock: for each row found, an UPDATE adds the primary
								// quantity to current_qty and the secondary quantity to
								// secondaryqty. It applies to all rows with this key on the
								// current route.
								if(count>0)
								{
								while (c.moveToNext()) {
									stockqty = (c.getString(col_index));
									final_tax = c.getString(col_index1);
									stock_price = c.getString(col_index2);
									totalstock = c.getString(col_index3);
									soldqty = c.getString(col_index4);
									CommonMethods.prtMsg("stock qtyin 2nd"
											+ stockqty);

									// A stockqty of 12 plus a FINAL_KG_LTR_QTY of 10 makes
									// current_qty 22.0, which is written back as that text.
									double current_qty = (Double
											.valueOf(stockqty))
											+ (Double.valueOf(FINAL_KG_LTR_QTY));

									CommonMethods.prtMsg("current qtyin 2nd"
											+ current_qty);

									double second_qty = (Double
											.valueOf(c.getString(second_qty_index)))
											+ (Double.valueOf(FINAL_EACH_JAR_QTY));
									CommonMethods
											.prtMsg("second_qtyin 2nd"
													+ second_qty);
									String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
											+ current_qty
											+ "',"
											+ "secondaryqty='"
											+ second_qty
											+ "' WHERE available_item  = '"
											+ avail_item.replace("'", "''")
											+ "'  AND route_name ='"
											+ BillingConstant.distributor
											+ "'";
									updateStock(qry1);

								}
								}

								else {
									// Dividing by a zero conversion yields Infinity, which is
									// stored as "0" instead.
									if(FINAL_EACH_JAR_QTY.equalsIgnoreCase("Infinity"))
									{
										FINAL_EACH_JAR_QTY="0";
									}
									CommonMethods
											.prtMsg("count in stock is::::::00000000000:::::::::::"+FINAL_EACH_JAR_QTY);
									// Must run before the insert because it sets itemid, mHSNCode,
									// mCGST and mSGST, which are used below.
									getstockupdatedetails(item_name);
									BillingConstant.countfornewitem = count;
									ContentValues initial = new ContentValues();

									// The new stock id is "ST" plus the current time in
									// milliseconds.
									String stockID = ("ST" + System
											.currentTimeMillis());

									initial.put("stock_id", stockID);

									initial.put("stock_price", FINAL_KG_LTR_PR);
									initial.put("stock_item", item_name);

									initial.put("stock_qty",
											FINAL_KG_LTR_QTY);
									initial.put("item_code", 0);

									initial.put(
											"conversion",
											conversionvalue);
									initial.put("pri_unit", primconv);
									initial.put("sec_unit", seconconv);
									initial.put("secondaryqty",FINAL_EACH_JAR_QTY);
									initial.put("secondaryprice",FINAL_EACH_JAR_PR);

									initial.put("item_id", itemid);
									initial.put("available_item", avail_item);
									// A new row starts with nothing sold: available_qty is 0 and
									// current_qty equals the returned quantity.
									initial.put("available_qty", 0);
									initial.put("current_qty",
											FINAL_KG_LTR_QTY);
									initial.put("lotno", lot_item);
									initial.put("route_name",
											BillingConstant.distributor);
									initial.put("route_id",
											BillingConstant.getRouteId);
									
									initial.put("item_hsn",mHSNCode);
									initial.put("stock_transfer_price","-0");
									
									CommonMethods.prtMsg("initial is::::::::::::::::"+initial);
									CommonMethods.prtMsg("avil item is::::::::::::::::"+avail_item);
									
									insertStockDB(initial);

									// The CGST and SGST percentages become two tax rows, labelled
									// VALUE ADDED TAX and OTHERS, each named by its type plus the
									// stock key.
									TaxDto mTax = new TaxDto();
									mTax.setTaxPercentage(Double.valueOf(mCGST));
								    mTax.setTaxType("VALUE ADDED TAX");
								    TaxDto mTax1 = new TaxDto();
									mTax1.setTaxPercentage(Double.valueOf(mSGST));
								    mTax1.setTaxType("OTHERS");
								    
								    List<TaxDto> tax = new ArrayList<TaxDto>();
								    tax.add(mTax);
								    tax.add(mTax1);
								    for (int t = 0; t < tax.size(); t++) {
									ContentValues intax = new ContentValues();
			
									intax.put("item_id", 0);
									intax.put("item_name",
											avail_item);
									intax.put(
											"tax_namewithtype",
											tax.get(t)
													.getTaxType()
													+ avail_item);
									CommonMethods.prtMsg("stockListtrim()::::::::::"+avail_item);
									intax 
											.put("tax_type",
													tax.get(t)
															.getTaxType());
									intax.put(
											"tax_percent",
											Double.valueOf(tax.get(t)
													.getTaxPercentage()));
			                        CommonMethods.prtMsg("t::"+t+"tax_type::"+tax.get(t).getTaxType()+"tax_percent"+tax.get(t).getTaxPercentage());
									CommonMethods
											.prtMsg("mStockUpdates ::::: "
													+ intax);
			
									insertTaxDB(intax);
			
								}
									CommonMethods
											.prtMsg("count in stock is::::::00000000000:::::::::::"+countfornewitem);
									CommonMethods
											.prtMsg("update stock in current qty 00000000:::::::::::"+avail_qty);

								}
								
							}
							catch (SQLException e) {
								CommonMethods
										.prtMsg("Json exception is ::::"
												+ e.toString());
							} finally {
								c.close();
								db.close();
							}
	
						}
					
					}
				}
				else if(datas.equalsIgnoreCase("printsplitreturn"))
				{
					CommonMethods.prtMsg("entered split db2");
					// Split return: the same reason rule applies, and the key is the bare item
					// name with no price or lot.
					if(reasonconst.trim().equalsIgnoreCase("Expired items") || reasonconst.trim().equalsIgnoreCase("Damaged items"))
					{
						BillingCommonMethods.prtMsg("stock should not update:::::::");
					}
					else
					{
					for(int i=0;i<BillingConstant.splitlist2_return.size();i++)
					{
						String avail_qty = BillingConstant.splitlist2_return.get(i).getQuantity();
						String avail_item=BillingConstant.splitlist2_return.get(i).getName().trim();
						KeralaBillingdb db = new KeralaBillingdb(
								getApplicationContext());
						Cursor c = null;
						String qry3 = "SELECT stock_qty,current_qty,stock_tax,stock_price,available_qty"
								+ " FROM ECPLStockdetails WHERE available_item=?";
						try {

							c = db.open().getDatabaseObj()
									.rawQuery(qry3, new String[] { avail_item });
							int col_index = c.getColumnIndex("current_qty");
							
							int col_index1 = c.getColumnIndex("stock_tax");
							int col_index2 = c.getColumnIndex("stock_price");
							int col_index3 = c.getColumnIndex("stock_qty");
							int col_index4 = c
									.getColumnIndex("available_qty");


							// With several matches the last row's values are used.
							while (c.moveToNext()) {
								stockqty = (c.getString(col_index));
								final_tax = c.getString(col_index1);
								stock_price = c
										.getString(col_index2);
								totalstock = c.getString(col_index3);
								soldqty = c.getString(col_index4);
								
							}
						} catch (SQLException e) {
							CommonMethods
									.prtMsg("Json exception is ::::"
											+ e.toString());
						} finally {
							c.close();
							db.close();
						}
						CommonMethods.prtMsg("stock qtyin midd"
								+ stockqty);
						// The returned quantity is added to both available_qty and current_qty:
						// sold 8 and current 12 with 3 returned become 11.0 and 15.0.
						double prev = Double.valueOf(soldqty)
								+ Double.valueOf(avail_qty);
						double current_qty = Double.valueOf(stockqty)
								+ Double.valueOf(avail_qty);
						CommonMethods.prtMsg("current qtyin midd"
								+ current_qty);							
							
							String qry = "UPDATE ECPLStockdetails SET available_qty = '"
									+ prev
									+ "'"
									+ " WHERE available_item  = '"
									+ avail_item.replace("'", "''") + "'  AND route_name ='"
									+ BillingConstant.distributor + "'";

							// Two separate UPDATEs are issued, each starting StockUpdateService
							// through updateStock.
							updateStock(qry);
						
						String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
								+ current_qty
								+ "'"
								+ " WHERE available_item  = '"
								+ avail_item.replace("'", "''")
								+ "'  AND route_name ='"
								+ BillingConstant.distributor + "'";

						updateStock(qry1);
						
					}
					}
					// Removes the first row of the split table in ReturnSplitList, whatever the
					// reason.
					ReturnSplitList.tr.removeViewAt(0);
					
				}
				else
				{
					CommonMethods.prtMsg("entered split db");
					if(reasonconst.trim().equalsIgnoreCase("Expired items") || reasonconst.trim().equalsIgnoreCase("Damaged items"))
					{
						BillingCommonMethods.prtMsg("stock should not update:::::::");
					}
					else
					{
					for(int i=0;i<BillingConstant.namelist_return.size();i++)
					{
						String avail_qty = BillingConstant.qtylist_return.get(i).toString();
						// Other modes key by name, price parsed as a double, and lot, so "Rice",
						// "50" and "L1" give Rice-50.0-L1.
						String avail_item=BillingConstant.namelist_return.get(i).toString().trim()+"-"+Double.parseDouble(BillingConstant.pricelist_return.get(i).toString())+"-"+BillingConstant.lotlist_return.get(i).toString().trim();
						KeralaBillingdb db = new KeralaBillingdb(
								getApplicationContext());
						Cursor c = null;
						String qry3 = "SELECT stock_qty,current_qty,stock_tax,stock_price,available_qty"
								+ " FROM ECPLStockdetails WHERE available_item=?";
						try {

							c = db.open().getDatabaseObj()
									.rawQuery(qry3, new String[] { avail_item });
							int col_index = c.getColumnIndex("current_qty");
							
							int col_index1 = c.getColumnIndex("stock_tax");
							int col_index2 = c.getColumnIndex("stock_price");
							int col_index3 = c.getColumnIndex("stock_qty");
							int col_index4 = c
									.getColumnIndex("available_qty");


							while (c.moveToNext()) {
								stockqty = (c.getString(col_index));
								final_tax = c.getString(col_index1);
								stock_price = c
										.getString(col_index2);
								totalstock = c.getString(col_index3);
								soldqty = c.getString(col_index4);
								
							}
						} catch (SQLException e) {
							CommonMethods
									.prtMsg("Json exception is ::::"
											+ e.toString());
						} finally {
							c.close();
							db.close();
						}
						CommonMethods.prtMsg("stock qtyin 1st"
								+ stockqty);
						double prev = Double.valueOf(soldqty)
								+ Double.valueOf(avail_qty);
						double current_qty = Double.valueOf(stockqty)
								+ Double.valueOf(avail_qty);
						CommonMethods.prtMsg("current qtyin 1st"
								+ current_qty);							
							
							String qry = "UPDATE ECPLStockdetails SET available_qty = '"
									+ prev
									+ "'"
									+ " WHERE available_item  = '"
									+ avail_item.replace("'", "''") + "'  AND route_name ='"
									+ BillingConstant.distributor + "'";


							updateStock(qry);
						
						String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
								+ current_qty
								+ "'"
								+ " WHERE available_item  = '"
								+ avail_item.replace("'", "''")
								+ "'  AND route_name ='"
								+ BillingConstant.distributor + "'";


						updateStock(qry1);
						
					}
					}
					// In this mode the parallel lists are cleared after the reason check,
					// whichever branch ran.
					BillingConstant.snolist_return.clear();
					BillingConstant.namelist_return.clear();
					BillingConstant.qtylist_return.clear();
					BillingConstant.pricelist_return.clear();
					BillingConstant.lotlist_return.clear();
					BillingConstant.measurelist_return.clear();
					
				}
			
			}
			// Runs for every mode once the stock step ends.
			firsttimeRoute(true);
			CommonMethods.prtMsg("first time route is:::true");
			try {
				// The log file on external storage is created on first use.
				File myFile = new File("/sdcard/ecpl.txt");
				if (!myFile.exists())
					myFile.createNewFile();
			
				String[] s=new String[1];
			s[0]="/sdcard/ecpl.txt";
			// The archive is made before this request is appended, so it holds the file as it was
			// before this bill.
			Compress c = new Compress(s, "/sdcard/ecplzip.zip");
			c.zip(); 
			FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
			BufferedWriter bw = new BufferedWriter(fw);

			bw.write(data);
			bw.append("\n\r");
			bw.close();
			
			} catch (Exception e) {

				// Any file error is shown as a short toast and the flow continues.
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT)
						.show();

			}
			Intent i = new Intent(ReturnBillScreen.this,StockUpdateService.class);
			startService(i);
			// Closes the return screen through the static ReturnScreen.fa reference, which must be
			// set.
			ReturnScreen.fa.finish();
		}
	};
}
