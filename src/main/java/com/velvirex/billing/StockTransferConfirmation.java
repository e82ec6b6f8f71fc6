/*
 * Shows a stock-transfer confirmation built from static state in BillingConstant and from static
 * views of StockTransferInvoice, then sends the transfer to a server, prints it over Bluetooth and
 * records it locally. Choosing a printer posts startpreLoader, which calls formjson to fill the
 * parallel per-item lists and the request JSON, hands that JSON to load and the getTransfer task,
 * prints with sendData_New or dotMatrix_Parent, and writes rows with storeData. Printing and
 * storeData read what formjson fills, so formjson must run first. A successful server reply
 * consumes the bill number, lowers local stock and opens MenuScreen. onStart connects a shared
 * BluetoothChatService to the saved printer, and mHandler stores the printer's replies.
 */
package com.velvirex.billing;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.RouteVanRequest;
import com.velvirex.billing.pojo.RouteVanRequestItemDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.ViewGroup;
import com.google.gson.Gson;
import com.velvirex.billing.adapter.OfferAdapter;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import java.util.HashSet;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapter;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import java.text.DecimalFormat;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import com.velvirex.billing.pojo.RouteVanResponse;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Compress;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are scratch values shared between methods. The per-item lists are parallel: index i
 * in each refers to the same item, and later steps (printing, storing, stock updates) depend on
 * them staying aligned.
 */
public class StockTransferConfirmation extends Add {
	LinearLayout butlay;
    int prevbillno;
	public String mVersion = null;
	String con_st, conv_st_offer;
	String previous;
	String qty_st, qty_st_offer;
	String addqty_st, addqtydb_st;
	String prz_final, sno_final, qty_final,tax_final, name_final;
	String namedb_st, namedb_st_offer, qtydb_st, qtydb_st_offer;
	List<PrintDto> printdto = new ArrayList<PrintDto>();
	ArrayList<RouteVanRequestItemDto> mRouteVanItemDetails = new ArrayList<RouteVanRequestItemDto>();
	ArrayList<RouteVanRequest> mRouteVanDetails = new ArrayList<RouteVanRequest>();
	List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
	
	List<String> arrayvattax = new ArrayList<String>();
	List<String> arraycsttax = new ArrayList<String>();
	
	/**
	 * Read once when the activity object is constructed, before onCreate runs, so it reflects the
	 * offer list as it stood at that moment.
	 */
	int offsize = BillingConstant.offerName.size();

	
	ArrayList<String> list = new ArrayList<String>();

	/**
	 * Parallel per-item lists. formjson fills serial, name, unit of measure, quantity, price and
	 * tax from BillingConstant.sales. Through getItemid it also fills item id, item name, stock
	 * id, lot, selling price and conversion value from the stock table.
	 */
	List<String> arraysno = new ArrayList<String>();
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayconvers = new ArrayList<String>();
	List<String> arraytax = new ArrayList<String>();
	/**
	 * Offer-side lists. arrayofname, arrayofqty and arrayofConv come from
	 * BillingConstant.offerlist in formjson. arraynameofferid and the offer lot, stock, price and
	 * conversion lists are filled by getofferItemid.
	 */
	List<String> arrayofname = new ArrayList<String>();
	List<String> arrayofqty = new ArrayList<String>();
	List<String> arrayofConv = new ArrayList<String>();
	List<String> arraynameid = new ArrayList<String>();
	List<String> arrayitemname = new ArrayList<String>();
	List<String> arraystockitemid = new ArrayList<String>();
	List<String> arrayitemlot = new ArrayList<String>();
	List<String> arrayconv_value = new ArrayList<String>();
	List<String> arrayofqtydb = new ArrayList<String>();
	List<String> arrayofnamedb = new ArrayList<String>();
	List<String> arraynameofferid = new ArrayList<String>();
	List<String> arrayitemsellingprice = new ArrayList<String>();
	List<String> arrayofferstock = new ArrayList<String>();
	List<String> arrayconv_valueoffer = new ArrayList<String>();
	List<String> arraypriceoffer = new ArrayList<String>();

	List<String> dbarraysno = new ArrayList<String>();
	List<String> dbarrayqty = new ArrayList<String>();
	List<String> dbarrayprz = new ArrayList<String>();
	List<String> dbarrayname = new ArrayList<String>();
	List<String> dbarraytax = new ArrayList<String>();
	List<String> dbarraynameidsale = new ArrayList<String>();
	List<String> dbarraynameidlist = new ArrayList<String>();

	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
	/**
	 * Grows by one report per getRetaileroutAmt call and is not cleared by any method here.
	 */
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
	List<PrintDto> printlist = new ArrayList<PrintDto>();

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

	TextView totpay;

	LinearLayout offmaintext, offlayout, paylay, left, right, mlay, mGrossLayout;
	View offvw, line;
	
	public Date tvdate;

	/**
	 * Captured when the activity object is created; onCreate uses it for the financial-year
	 * calculation and the log stamps.
	 */
	Calendar cal = Calendar.getInstance();

	
	
	
	double intdisresult;
	String disresult;

	String res;
	String stockqty,stockqtyoffer;
	String prevCmd = "";

	TextView test, name, shopname, addr, areaname, tin, tot_tax, tot_vat,
			tot_cst, totdis, totvat, tottax, totcst,totqty,totprice, totl_qty, totoutcurrent,
			ftotl_price, amtpay, offname_t, offqty_t, offsno_t,mPaymentTextLabel,mPaymentTextValue,
			date, dealername, discount, form, mcur_creditLabel, mtotalCreditLabel, totout;
	TextView mChildSalesOfficeredit, mChildSalesOfficer;

	
	LinearLayout mChildSalesOfficerLayout;
	TextView sno, qty, price, tax, dstx;

	Button cancel, print;
	ListView offsecndlist, frstlist;
	String inch;

	LinearLayout headlay, listlay, text;
	ImageView hideimage;
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;

	String s, second, secondoffer;

	String offeritem, ofprice, oflot;
	String billno,offeritemid, prz_st, sno_st, name_st, offname_st;
	long billdate;

	TextView invoice;
	String bill_no;
	int counter;
	
	String mSelectedPrinter;
	String mPrinterItemNameCheck;

	long dbbilldate;

	String out_amount, out_stand_amt, return_amount;

	Runnable run;

	String dis_tinno;
	TextView dis_tin_text_final;

	String agencyName;

	KeralaBillingdb db;
	TextView totl_price;

	/**
	 * Main-thread handler that load uses to return to the menu after the offline delay.
	 */
	Handler handler = new Handler();
	private static final boolean startBlutoothService = true;
	

	String shop_name, address, bill_shop, bill_employee_code,
			dbbillno, dbdealer, dbshop, dbaddress,
			dbtottaxstring, dealer, itemid, itemname, item_price,
			tot_price, pricedata, total_price, total_quantity, taxpercent,
			sale_type, itemconvvalue;
	String name_st_offer, offqty_st, offsno_st, ofname, ofqty, ofnamedb, ofqtydb, ofstock, ofconv;
	String offerlotid, offerlotstock, offerprice;
	String getsubrouteid, retailer_id, itemed_name, itemconvvalueoffer;
	String hftinno, hfdistri, hfphno, hfaddress;
	String item_name, item_qty, item_sno, przdb_st, snodb_st, tax_st, stock_price, shop;
	String final_tax, final_taxoffer, tottaxstring, tottaxstring1, tottaxstring2;
	String print_date, print_time, report_billno, forcedata;

	String logout_emp_code, mEmpCode,mEmpCode1, logout_emp_id, route_name;

	String unit_sellingprice;

	String version_no;

	int formb_key, b_key;
	int mBillCount, mBillFormBCount;
	

	double total_qty = 0;
	ArrayList<String> billno_list = new ArrayList<String>();
	TotalParentDto finalparent = new TotalParentDto();
	ShopDetailsDto finalshop, finalshop1;
	String lot_item_id;
	String privious_credit;
	/**
	 * Both stay 0.0 unless getLocationData receives a non-zero value for both coordinates.
	 */
	double latitude = 0.0, longitude = 0.0;
	RequestSyncDto syncpost = new RequestSyncDto();
	List<ItemResponseDto> ir_li = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> or_li = new ArrayList<OfferResponseDto>();
	List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
	String soldqty, stock_item_id, soldqtyoffer;
	String mHSNCode;
	boolean json_valid = false;
	String mOfferConversionValue;
	/**
	 * Running sums of the VAT and other-tax percentages of every item. They are reset at the start
	 * of formjson and sent as the request's total tax percentages.
	 */
	double mTotalVatPercentage = 0, mTotalOtherPercentage=0;
	String totalvat, totalother, totalstock, totalstockoffer,retailer_credit;
	
	List<String> arrayofferitemname = new ArrayList<String>();
	List<String> mOfferConversionList = new ArrayList<String>();
	List<String> arrayofferlot = new ArrayList<String>();
	String  printer_dealer,printer_credit, printer_vat, printer_other, printer_totAmt,
			printer_discount,printer_form,printer_addr,printer_amtpaid,printer_billno,
			printer_areaname,ed_date,ed_dealer,ed_name,ed_quant,ed_shop,ed_tax,taxdb_st,itemiddblist,itemiddbsale,
			taxtype,stock_priceoffer;
	
	ArrayList<String> billNumberList = new ArrayList<String>();
	/**
	 * HSN codes appended by getItemid in the same order as arraynameid and read by index in
	 * formjson.
	 */
	ArrayList<String> mHSNCodeList = new ArrayList<String>();
	ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
	
	/**
	 * mPrintDiscount is added to the total price to form the gross amount line in sendData_New.
	 */
	double mNetAmount = 0, mPrintDiscount =0;

	boolean go = false;
	byte cmdforcharge;
	String offs = "";

	/**
	 * The printer choice dialog, kept in a field so the item click listener inside it can dismiss
	 * it.
	 */
	AlertDialog levelDialog = null;

	
	String amt_paid;

	String readData = "";
	String printmsg = "";
	String printadd = "";
	String printcharge = "";
	String savefile = "";
	String datafile = "";
	/**
	 * mPrinterDataCount tracks how many characters the current dotMatrix_Parent page section
	 * holds, so the page can be padded to a fixed length before its footer.
	 */
	int mPrinterItemCount = 0;
	int mPrinterDataCount = 0;
	int mPrinterSecondItemCount = 0;
	
	//Bluetooth
    
    private static final int REQUEST_CONNECT_DEVICE = 2;
    /**
     * onActivityResult matches the literals 2 and 3, which equal these two request codes.
     */
    private static final int REQUEST_ENABLE_BT = 3;
    // Name of the connected device
    private String mConnectedDeviceName = null;
    // String buffer for outgoing messages
    private StringBuffer mOutStringBuffer;
    // Local Bluetooth adapter
    BluetoothAdapter mBluetoothAdapter;
    /**
     * Checked in onCreate and onStart; when it is null, the Bluetooth setup is skipped.
     */
    private BluetoothAdapter mBluetoothAdapter1 = null;
    // Member object for the chat services
    public static BluetoothChatService mChatService = null;
   
    ImageView offimg ;
    
    
    /**
     * my_Preferences is the private "name" preference file that holds the printer address and the
     * last charge reply. pref is the default preference file that holds login data and the bill
     * key.
     */
    SharedPreferences my_Preferences,pref;
	String receivedmsg="";
	
	Bitmap icon;
	
	// Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;

    // Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";

    public static final String DATE = "";
    public static final String DEALER_NAME = "";
    public static final String ITEM_NAME = "";
    public static final String PRICE = "";
    public static final String QUANTITY = "";
    public static final String SHOP_NAME = "";

	/**
	 * datas holds the "button" extra read in onCreate. data holds the JSON built by formjson and
	 * posted by getTransfer.
	 */
	String datas,data;
	int datasize;
	Thread workerThread;
    byte[] readBuffer;
    int readBufferPosition;
    volatile boolean stopWorker;
    
    /**
     * Set to true once the printer answers with a charge reply other than "0"; no method here sets
     * it back to false.
     */
    boolean ifbattery = false;
    
    BluetoothDevice mmDevice;
    BluetoothSocket mmSocket;
    InputStream mmInputStream;
    OutputStream mmOutputStream;
    
    String b_device;
    
    static Hashtable<String, String> stateCodes = new Hashtable<String, String>();
    
    // The Handler that gets information back from the BluetoothChatService
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MESSAGE_STATE_CHANGE:
                // arg1 carries the service state. Only the two values listed produce a toast;
                // every other state is ignored.
                switch (msg.arg1) {
                case 2:
                    Toast.makeText(getApplicationContext(), " Connecting...", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(), " Connected to" + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    // Copied into a static so other screens can show which printer is connected.
                    Constant.mConnectedDeviceName = mConnectedDeviceName;
                    break;
                }
                break;
                
            case MESSAGE_WRITE:
                try {
                    // The written bytes are decoded with the platform default charset for logging
                    // only; any decoding failure is ignored.
                    byte[] writeBuf = (byte[]) msg.obj;
                    String writeMessage = new String(writeBuf);
                    CommonMethods.prtMsg("mywrite:" + writeMessage);
                } catch (Exception e) {
                }
                break;
            case MESSAGE_READ:
					byte readBuf[] = (byte[]) msg.obj;
					
					CommonMethods.prtMsg("myresp"+readBuf);
					// construct a string from the valid bytes in the buffer
					String readMessage = new String(readBuf, 0, msg.arg1);
					CommonMethods.prtMsg("myread:"+readMessage);
					
					Log.e("", "READ MESSEGE OUT :"+readMessage);
					// Replies shorter than five characters, counted before trimming, are ignored.
					// For "BL=0 " the trimmed, prefix-stripped text is "0", which gives the
					// no-charge toast. For "BL=75" it is "75", which sets ifbattery. A
					// four-character "BL=0" is skipped entirely.
					if(readMessage.length()>=5) {
						readMessage= readMessage.trim();
					readMessage =readMessage.replace("BL=","");
					 CommonMethods.prtMsg("chargeinfo "+readMessage);
					
						Log.e("", "READ MESSEGE :"+readMessage);
					   try {
						Integer.parseInt(readMessage);
						   }catch(Exception e) {
							   
						   }
						if(readMessage.equals("Truncating Files...")) {
							 CommonMethods.prtMsg("truncs");
						}
					   if(readMessage.equals("0")){
						   CommonMethods.prtMsg("chargeinfo nocharge");
							 Toast.makeText(getApplicationContext(), "No Charge in Printer ", Toast.LENGTH_SHORT).show();

					   }else{
						   CommonMethods.prtMsg("chargeinfo charge yes");
						   ifbattery = true;
						   Toast.makeText(getApplicationContext(), "Cleared", 2000).show();
					   }
					   
					   // The stripped reply, including "0", is saved under PRINTERCHARGE so later
					   // readers see the last reported charge. commit writes it synchronously.
					   SharedPreferences.Editor my_Editor = my_Preferences.edit();
						my_Editor.putString(Variables.PRINTERCHARGE, readMessage);
						my_Editor.commit();
					}
                
                break;
            case MESSAGE_DEVICE_NAME:
                // save the connected device's name
                mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                Toast.makeText(getApplicationContext(),"Connected to " + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                Constant.mConnectedDeviceName = mConnectedDeviceName;
                    
                break;
            case MESSAGE_TOAST:
            	 // The toast text arrives in the bundle under the TOAST key.
            	 Toast.makeText(getApplicationContext(),msg.getData().getString(TOAST),Toast.LENGTH_SHORT).show();
                break;
            }
        }
    };



	/**
	 * Builds the whole screen. It binds and sizes views, loads user and location data, and fills
	 * the header from StockTransferInvoice's static views and BillingConstant. It then shows
	 * totals chosen by the "button" extra and derives the bill number shown to the user. The bill
	 * number is only displayed here; it is consumed in getTransfer.onPostExecute after a
	 * successful transfer. The print and cancel listeners are attached after the setup block.
	 */
	@Override
	@SuppressWarnings({"unused", "static-access"})
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated into the view_content container of the parent Add layout, so the
		// base class's header view (head) stays around this screen.
		ViewGroup vg = (ViewGroup) this.findViewById(R.id.view_content);
		View.inflate(this, R.layout.activity_bill_screen_roi, vg);
		vg.getRootView();
		getWindow().getDecorView().getRootView();
		Variables.counter = 0;
		// All setup up to the bill-number lines runs in one try block. An exception anywhere ends
		// the remaining setup silently, and execution continues with the listeners below.
		try {
			my_Preferences = getSharedPreferences("name", 0);
			pref = PreferenceManager.getDefaultSharedPreferences(this);
			// The logged-in user code. It later replaces mEmpCode from the user table and is sent
			// as the transfer's from-employee.
			mEmpCode1 = pref.getString("presentloginuser", null);
			CommonMethods.prtMsg("EMP Code :::::" + mEmpCode1);

			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			// Without a Bluetooth adapter onCreate returns here, so initailize never runs and no
			// click listeners are attached.
			if (mBluetoothAdapter1 == null) {
				Toast.makeText(this, "Bluetooth is not available",
						Toast.LENGTH_LONG).show();
				return;
			}

			CommonMethods.prtMsg("sizeeee split list::::::::::::"
					+ BillingConstant.mTotal);
			head.setText("Print bill");

			CommonMethods
					.prtMsg("siz of billingconstant.salesnew 4545454545 "
							+ new Gson().toJson(BillingConstant.sales));
			CommonMethods.prtMsg("BillingConstant.mShortItemName  "
					+ BillingConstant.mShortItemName.size() + "   "
					+ BillingConstant.mOriginalItemName.size());
			CommonMethods.prtMsg("BillingConstant.mainRouteId"
					+ BillingConstant.mainRouteId);
			// Order matters here. initailize binds the views that screenArrange sizes and every
			// later setText uses. queryDB fills mEmpCode and the Constant values used for the bill
			// number.
			initailize();
			hideimage.setVisibility(View.GONE);
			screenArrange();
			// These two lists are emptied once per screen; formjson later appends to them.
			arrayname.clear();
			arrayofname.clear();
			queryDB();

			getLocationData();

			// Sale-specific fields are hidden on this screen. Some are still parsed as numbers
			// later (totpay, totout, totoutcurrent, totdis), so their text must stay numeric.
			discount.setVisibility(View.GONE);
			totdis.setVisibility(View.GONE);
			mPaymentTextLabel.setVisibility(View.GONE);
			mPaymentTextValue.setVisibility(View.GONE);
			paylay.setVisibility(View.GONE);
			mcur_creditLabel.setVisibility(View.GONE);
			mtotalCreditLabel.setVisibility(View.GONE);
			totout.setVisibility(View.GONE);
			totoutcurrent.setVisibility(View.GONE);
			mChildSalesOfficerLayout.setVisibility(View.GONE);

			paylay.setVisibility(View.GONE);
			amtpay.setVisibility(View.GONE);
			totpay.setVisibility(View.GONE);
			tin.setVisibility(View.GONE);

			mPaymentTextValue.setText(Constant.mSalePayment);

			CommonMethods.prtMsg("siz of priceeeeeeeee "
					+ BillingConstant.mSalePrintablePrice);

			// The adapter is switched on if it is off. enable returns immediately, and the adapter
			// may take a moment to come up.
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (!mBluetoothAdapter.isEnabled()) {
				mBluetoothAdapter.enable();
			}
			CommonMethods.prtMsg("locsation is::lat::::" + latitude);
			CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);
			CommonMethods
					.prtMsg("th imeiii no:::::" + Constant.Imei_no);
			CommonMethods.prtMsg("the role is" + Constant.role);
			mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);

			// b_key starts as the stored bill key; mBillCount is that value plus one and is only
			// logged.
			b_key = pref.getInt("form_bill_key", 0);

			mBillCount = b_key;
			++mBillCount;
			bill_employee_code = pref.getString("multiple_route_login", "");

			SharedPreferences deviceprefs = getApplication().getSharedPreferences(
					"Surface", 0);
			b_device = (deviceprefs.getString("bill_device", "DefaultValue"));
			CommonMethods
					.prtMsg("the bill_device in bill screen on create is" + b_device);
			dis_tinno = pref.getString("dis_tinno", "");

			// A missing or null-like distributor tin is shown as 0.
			if (dis_tinno == null || dis_tinno.isEmpty()
					|| dis_tinno.equalsIgnoreCase("null")
					|| dis_tinno.contains("null")) {
				dis_tin_text_final.setText("Distributor GSTin No: " + "0");
			} else {
				dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
			}

			CommonMethods.prtMsg("the key in bill screen on create is" + b_key
					+ "formb_key" + formb_key + "bill_employee_code"
					+ bill_employee_code);

			// savebillid adds one to b_key and mirrors it into BillingConstant.bill. The displayed
			// bill number below is computed separately from the stored key.
			savebillid();

			// The route and employee lines are read from static TextViews of StockTransferInvoice,
			// so that screen must have been created earlier in this process.
			String area = "<b>From Route: </b> <br>"
					+ StockTransferInvoice.from_route.getText().toString()
					+ "</br>";
			areaname.setText(Html.fromHtml(area));

			String route = "<b>To Route: </b> <br>"
					+ StockTransferInvoice.to_route.getText().toString() + "</br>";
			dealername.setText(Html.fromHtml(route));
			String sh = "<b>Emp Name : </b> <br>"
					+ StockTransferInvoice.toemp_id.getText().toString() + "</br>";
			shopname.setText(Html.fromHtml(sh));

			CommonMethods.prtMsg("mShop Details ::::::::::: " + area + "   "
					+ route + "   " + sh);

			// The address line is built but its view is hidden; printer_addr keeps shop and
			// pincode joined by a comma.
			String addre = "<b>Address : </b> " + BillingConstant.r_shop + "<br>"
					+ BillingConstant.r_pincode + "</br>" + "<br>"
					+ BillingConstant.r_phno + "</br>";
			printer_addr = BillingConstant.r_shop + "," + BillingConstant.r_pincode;
			addr.setVisibility(View.GONE);
			addr.setText(Html.fromHtml(addre));
			CommonMethods
					.prtMsg("the BillingConstant.tinno in bill screen on create is"
							+ BillingConstant.tinno);

			// A non-null tin other than "0" labels the bill Form 8. Otherwise tin is forced to "0"
			// and the label is Form 8B.
			if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
				CommonMethods
						.prtMsg("the BillingConstant.tinno in bill screen on create else is"
								+ BillingConstant.tinno);
				form.setText("Form : 8");
			} else {
				BillingConstant.tinno = "0";
				CommonMethods
						.prtMsg("the BillingConstant.tinno in bill screen on create if is"
								+ BillingConstant.tinno);
				form.setText("Form : 8B");
			}

			tin.setText("Shop Tin No : " + BillingConstant.tinno
					+ "                                      ");

			// A null discount is shown as 0.0 so that sendData_New can parse the view.
			if (BillingConstant.discount == null) {
				totdis.setText(Double.toString(0));
			} else {
				totdis.setText(Double.toString(BillingConstant.discount));
			}
			CommonMethods.prtMsg("type of sale::" + BillingConstant.salestype);
			// Only the percent discount type changes this label; other types keep the layout text.
			if (BillingConstant.distext.equalsIgnoreCase("%")) {
				discount.setText("Discount Price(%)      ");
			}

			totpay.setText(BillingConstant.payableamt);

			// make listview wrap content
			CommonMethods.prtMsg("sizee:::::::::"
					+ BillingConstant.offerName.size());
			// The offer list is shown whenever offers exist, and ListViewWrap sets the list height
			// from its children.
			if (BillingConstant.offerName.size() != 0) {
				offvw.setVisibility(View.VISIBLE);
				offimg.setVisibility(View.VISIBLE);
				offlayout.setVisibility(View.VISIBLE);
				offmaintext.setVisibility(View.VISIBLE);
				offsecndlist.setAdapter(new OfferAdapter(this,
						BillingConstant.offerlist, offsecndlist));
				ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
			}


			// The "button" extra selects how totals are computed. "print" uses the sale totals,
			// "printsplit" uses the split totals, and anything else takes a discount-aware split
			// path. A missing extra makes equalsIgnoreCase throw, which ends setup through the
			// outer catch.
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				datas = extras.getString("button");

				if (datas.equalsIgnoreCase("print")) {

					// With a non-zero discount, the total price is the sum of the discounted
					// printable prices; for example ["10.50", "4.25"] gives "14.75". Without a
					// discount it is BillingConstant.mTotal as given.
					if (BillingConstant.discount != null
							&& BillingConstant.discount != 0) {
						CommonMethods.prtMsg("tooototot elsr"
								+ BillingConstant.discount);

						double tot_prc = 0.0;
						for (int i = 0; i < BillingConstant.mSalePrintablePrice
								.size(); i++) {
							tot_prc += Double
									.valueOf(BillingConstant.mSalePrintablePrice
											.get(i).toString());

						}
						totprice.setText((String.format("%.2f", tot_prc)));
					} else {
						totprice.setText(BillingConstant.mTotal);
						CommonMethods.prtMsg("tooototot if");
					}

					// tot_price is read back from the view so the displayed and stored totals
					// match. A non-numeric mTotal makes parseDouble throw and ends the setup.
					tot_price = totprice.getText().toString();

					BillingConstant.r_total_price = Double.parseDouble(tot_price);

					// tottax shows BillingConstant.settotprice. formjson, storeData,
					// insetTORetailer and dotMatrix_Parent read this view back as the net amount.
					tottax.setText(String.format("%.2f",
							BillingConstant.settotprice));
					totcst.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.setcsttax)));
					totvat.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.setvattax)));
					totout.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.currentcrdit)));
					totoutcurrent.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.outamtaftercredit)));

					// The outstanding amount is stored in BillingConstant for reports.
					out_stand_amt = totout.getText().toString().trim();
					BillingConstant.r_out_standing_amount = out_stand_amt;
					CommonMethods.prtMsg("OutStandingAmount::::::::::::"
							+ out_stand_amt);
					CommonMethods.prtMsg("dis Amount::::::::::::"
							+ BillingConstant.discount);

					if (BillingConstant.offerName.size() != 0) {
						offvw.setVisibility(View.VISIBLE);
						offimg.setVisibility(View.VISIBLE);
						offlayout.setVisibility(View.VISIBLE);
						offmaintext.setVisibility(View.VISIBLE);
						offsecndlist.setAdapter(new OfferAdapter(this,
								BillingConstant.offerlist, offsecndlist));
						ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);

					}

				} else if (datas.equalsIgnoreCase("printsplit")) {

					// The split path takes the total and all tax figures from the split values and
					// never sums printable prices.
					totprice.setText(BillingConstant.mTotal);

					tottax.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.splittax)));

					tot_price = totprice.getText().toString();

					totcst.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.splitcsttax)));
					totvat.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.splitvattax)));
					totout.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.currentcrdit)));
					totoutcurrent.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.outamtaftercredit)));

					BillingConstant.r_total_price = Double.parseDouble(tot_price);

					out_stand_amt = totout.getText().toString().trim();
					BillingConstant.r_out_standing_amount = out_stand_amt;
					CommonMethods.prtMsg("OutStandingAmount::::::::::::"
							+ out_stand_amt);
					CommonMethods.prtMsg("dis Amount::::::::::::"
							+ BillingConstant.discount);
				} else {

					if (BillingConstant.discount != null
							&& BillingConstant.discount != 0) {
						CommonMethods.prtMsg("tooototot111 else");
						// The total is written inside the loop, so the final text is the full sum
						// after the last row. With an empty price list, totprice keeps its layout
						// text and the parse below throws.
						double tot_prc = 0.0;
						for (int i = 0; i < BillingConstant.mSalePrintablePrice
								.size(); i++) {
							tot_prc += Double
									.valueOf(BillingConstant.mSalePrintablePrice
											.get(i).toString());

							totprice.setText((String.format("%.2f", tot_prc)));
						}
					} else {
						totprice.setText(BillingConstant.mTotal);
						CommonMethods.prtMsg("tooototot111 if");
					}

					tottax.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.splittax)));

					tot_price = totprice.getText().toString();

					totcst.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.splitcsttax)));
					totvat.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.splitvattax)));
					totout.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.currentcrdit)));
					totoutcurrent.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.outamtaftercredit)));

					BillingConstant.r_total_price = Double.parseDouble(tot_price);

					out_stand_amt = totout.getText().toString().trim();
					BillingConstant.r_out_standing_amount = out_stand_amt;
					CommonMethods.prtMsg("OutStandingAmount::::::::::::"
							+ out_stand_amt);
					CommonMethods.prtMsg("dis Amount::::::::::::"
							+ BillingConstant.discount);

					// checkList decides whether offers belong to this bill; when it is false, the
					// offer views are hidden even if offers exist.
					if (BillingConstant.checkList) {
						if (BillingConstant.offerName.size() != 0) {
							offvw.setVisibility(View.VISIBLE);
							offimg.setVisibility(View.VISIBLE);
							offlayout.setVisibility(View.VISIBLE);
							offmaintext.setVisibility(View.VISIBLE);
							offsecndlist.setAdapter(new OfferAdapter(this,
									BillingConstant.offerlist, offsecndlist));
							ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);

						}
					} else {
						if (BillingConstant.offerName.size() != 0) {
							offvw.setVisibility(View.GONE);
							offimg.setVisibility(View.GONE);
							offlayout.setVisibility(View.GONE);
							offmaintext.setVisibility(View.GONE);

						}
					}

				}
			}

			// Without a discount, the VAT total is recomputed as the plain sum of vat_taxlist,
			// replacing the value set above; for example ["4.5", "2.25"] shows "6.75".
			double vat_taxx = 0.0;
			if (BillingConstant.discount == null
					|| BillingConstant.discount == 0) {
				for (int j = 0; j < BillingConstant.vat_taxlist.size(); j++)

				{
					vat_taxx += Double.valueOf(BillingConstant.vat_taxlist.get(j)
							.toString());

				}
				totvat.setText(String.format("%.2f", vat_taxx));
			}

			// jsonForm fills the item list and the total quantity view.
			jsonForm();

			// db must be assigned before getSubroute, getItemid and the other query helpers run,
			// because they all use this field.
			db = new KeralaBillingdb(getApplicationContext());

			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			CommonMethods.prtMsg("sdf:::::::::" + sdf.toString());
			String strDate = sdf.format(cal.getTime());
			CommonMethods.prtMsg("Current date in String Format: " + strDate);

			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
			SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
			Calendar c = Calendar.getInstance();

			// Non-breaking spaces pad the date and time lines in the HTML view.
			String datetime = "<b>Date : </b> "
					+ dateFormat.format(c.getTime())
					+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;"
					+ "<br><b>Time :</b>"
					+ timeFormat.format(c.getTime())
					+ "</br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

			this.date.setText(Html.fromHtml(datetime));

			int date = cal.get(Calendar.DATE);
			int mon = cal.get(Calendar.MONTH) + 1;

			// print_date and print_time are captured once here and reused by dotMatrix_Parent.
			print_date = dateFormat.format(c.getTime());
			print_time = timeFormat.format(c.getTime());

			Date currentTimestamp = new Timestamp(cal.getTime()
					.getTime());
			int hrs = currentTimestamp.getHours();
			CommonMethods.prtMsg("hrs:::::: " + hrs);
			int min = currentTimestamp.getMinutes();
			int sec = currentTimestamp.getSeconds();
			CommonMethods.prtMsg("min::::::sec " + sec);

			CommonMethods.prtMsg("mnt:::::::::" + mon);
			String month = "";
			if (mon < 10) {
				month = "0" + mon;
			} else {
				month = String.valueOf(mon);
			}
			CommonMethods.prtMsg("mnt:::::::::" + mon);
			int year = cal.get(Calendar.YEAR);
			CommonMethods.prtMsg("year:::::::::" + year);
			String ye = "";

			// the financial year starts in April
			if (mon < 4) {
				CommonMethods.prtMsg("year:::::::::below april" + year);

			} else {
				year = year + 1;
				CommonMethods.prtMsg("year:::::::::after april" + year);

			}
			// ye is the financial year with "20" removed. In May 2024 the year becomes 2025,
			// giving "25"; in February 2025 it stays 2025, also "25".
			ye = String.valueOf(year).replace("20", "");

			dealer = dealername.getText().toString().trim();
			shop = shopname.getText().toString().trim();

			CommonMethods.prtMsg("daqte issssssssssssssss:::::::::::::::::::::"
					+ date + "-" + mon + "-" + year
					+ "tine uissssssssssssssssssssssssssssssssssss" + hrs + ":"
					+ min + ":" + sec);

			String getbill_id = String.format("%05d", BillingConstant.bill);
			CommonMethods.prtMsg("BillingConstant.area_id "
					+ BillingConstant.area_id);
			String area_id = BillingConstant.area_id;
			int routebillid = BillingConstant.getRouteId;

			CommonMethods.prtMsg("routebillid::::::::::::" + routebillid
					+ "BillingConstant.getRouteId" + BillingConstant.getRouteId);

			// With one subroute, the main route id is used directly; otherwise getSubroute looks
			// the id up by route name.
			if (BillingConstant.subroute_count == 1) {
				getsubrouteid = String.valueOf(BillingConstant.getRouteId);
				CommonMethods
						.prtMsg("BillingConstant.distributor:::::in area route same::::::::::"
								+ getsubrouteid);

			} else {
				getSubroute(BillingConstant.distributor);
				CommonMethods
						.prtMsg("BillingConstant.distributor:::::::::::::n area route same not same::"
								+ getsubrouteid);
			}

			String re_id = BillingConstant.re_id;

			// mEmpCode from queryDB is replaced by the logged-in code whenever the two String
			// references differ; the result goes into the bill number.
			if (mEmpCode.trim() != mEmpCode1.trim()) {
				CommonMethods.prtMsg("mEmpCode mEmpCode1 "+mEmpCode1);
				mEmpCode= mEmpCode1;
			}

			// The displayed bill number is the stored key plus one, zero-padded to five digits.
			// With key 41, employee code E7 and suffix 25, it reads S_E7_2500042.
			int mTempBillNum = pref.getInt("form_bill_key", 0)+1;

			String mTempbillid = String.format("%05d", mTempBillNum);
			String billll;

			BillingConstant.tinno = "0";
			billll = "<b>BILL No : </b> S_" + mEmpCode + "_"
					+ ye + mTempbillid;
			CommonMethods.prtMsg("bill if::::::::::::::::::::::"
					+ mTempbillid);
			// report_billno is the plain-text bill number that formjson upper-cases into the
			// request and storeData writes into each row.
			report_billno = "S_" + mEmpCode + "_" + ye
					+ mTempbillid;

			invoice.setText(Html.fromHtml(billll));
			SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
			// ed_date becomes BillingConstant.r_date and is used in storeData rows and in the
			// thermal print.
			ed_date = dat.format(new Date());
			CommonMethods.prtMsg("date:::::::::" + ed_date);

			BillingConstant.r_date = ed_date;
		} catch (Exception e1) {
		}

		// Offers one printer type. When the stored login key equals Constant.CONST_KERALA the
		// choice is Dot Matrix; any other value gives Thermal.
		print.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				CharSequence[] items;

				String state = pref.getString("ecpl_login_key",
						null);
				if (state
						.equalsIgnoreCase(Constant.CONST_KERALA)) {
					items = new CharSequence[]{"Dot Matrix"};
				} else {
					items = new CharSequence[]{"Thermal"};
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(
						StockTransferConfirmation.this);
				builder.setTitle("Select the Printer");
				// A final copy lets the inner listener read the chosen label.
				final CharSequence[] sequences = items;
				builder.setSingleChoiceItems(items, -1,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												final int item) {

								CharSequence printer = sequences[item];
								// startpreLoader compares mSelectedPrinter with "Dot Matrix" to
								// choose the print format.
								mSelectedPrinter = printer.toString();
								cancel.setEnabled(false);
								// Each list has one entry, so the selected index is 0 and case 0
								// runs.
								switch (item) {
									case 0:

										CommonMethods
												.prtMsg("committed billnumber  case 0 "
														+ mBillCount
														+ "  "
														+ mBillFormBCount
														+ "   "
														+ BillingConstant.tinno);

										inch = pref.getString("inchsize", "");
										CommonMethods
												.prtMsg("inch in shrprffffffffff::::::::::::"
														+ inch);
										CommonMethods c = new CommonMethods(
												getApplicationContext());
										// Stores the current count plus one through CommonMethods
										// before the print work starts.
										c.insertCountDB(c.queryCountDB() + 1);
										c.queryCountDB();
										cancel.setEnabled(false);
										// preloaderStart shows the loader and posts
										// startpreLoader, which performs the transfer, the print
										// and the local storage.
										preloaderStart();

										break;
									case 1:

										pref.edit();
										CommonMethods
												.prtMsg("committed billnumber   "
														+ mBillCount
														+ "  "
														+ mBillFormBCount
														+ "   "
														+ BillingConstant.tinno);

										inch = pref.getString("inchsize", "");
										CommonMethods
												.prtMsg("inch in shrprffffffffff::::::::::::"
														+ inch);
										CommonMethods c1 = new CommonMethods(
												getApplicationContext());
										c1.insertCountDB(c1.queryCountDB() + 1);
										c1.queryCountDB();
										cancel.setEnabled(false);
										preloaderStart();

										inch = pref.getString("inchsize", "");
										CommonMethods
												.prtMsg("inch in shrprffffffffff::::::::::::"
														+ inch);
										BillingCommonMethods
												.prtMsg("send data BT:::::::::::::::::::");

										break;
									default:
										break;
								}
								levelDialog.dismiss();
							}

						});
				levelDialog = builder.create();
				levelDialog.show();

			}
		});

		// Asks for confirmation. On Yes, a "print" screen clears the discount and credit values in
		// BillingConstant and closes. Any other screen clears SplitList's dynamic rows and reopens
		// SplitList with "cancel_from_bill". Without extras, the dialog only closes.
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						StockTransferConfirmation.this);

				// set title
				alertDialogBuilder.setTitle("ECPL");

				// set dialog message
				alertDialogBuilder
						.setMessage("Are you sure want to exit?")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int id) {
										Bundle extras = getIntent().getExtras();
										if (extras != null) {

											if (extras.getString("button")
													.equalsIgnoreCase("print")) {

												BillingConstant.discount = null;
												BillingConstant.setPercentage = 0.0;
												BillingConstant.settotprice = null;
												BillingConstant.currentcrdit = null;
												BillingConstant.outamtaftercredit = null;
												BillingConstant.setPercentage = 0.0;

												finish();

											} else {

												// A SplitList instance is created here only to call
												// deleteDynamicRowspl before SplitList itself is
												// started.
												SplitList s = new SplitList();
												CommonMethods
														.prtMsg("inside test up");
												s.deleteDynamicRowspl();
												Bundle b = new Bundle();
												b.putString("bill",
														"cancel_from_bill");
												Intent i = new Intent(
														StockTransferConfirmation.this,
														SplitList.class);

												i.putExtras(b);
												startActivity(i);
												finish();

											}

										}

										dialog.cancel();
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									@Override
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
		});

	}



	/**
	 * Looks up the subroute id for a route name. When several rows match, the last one read wins.
	 * When none match, getsubrouteid keeps its previous value. SQL errors are only logged.
	 */
	private void getSubroute(String routename) {
		CommonMethods.prtMsg("getsubrouteid");

		CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::"
                + BillingConstant.distributor);

		String qry = "SELECT * FROM subroute WHERE subroute = ?";
		CommonMethods.prtMsg("qry::::" + qry);

		Cursor c = null;

		try {

			// the route name is bound as a parameter instead of being concatenated into the SQL
			c = db.open().getDatabaseObj().rawQuery(qry,
					new String[] { String.valueOf(routename) });

			int col_index = c.getColumnIndex("subrouteid");

			int count = c.getCount();
			CommonMethods.prtMsg("The database count is ::::subrouteid::::"
                    + count);

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					getsubrouteid = c.getString(col_index);
					CommonMethods
                            .prtMsg("The getsubrouteid count is ::::subrouteid::::"
                                    + getsubrouteid);
				}
			}

		} catch (SQLException e) {
			CommonMethods.prtMsg("Json exception is ::::" + e.toString());
		}
	}
	/**
	 * Takes one reading from GPSService. The stored coordinates change only when both latitude and
	 * longitude are non-zero, so a missing fix leaves the earlier values, 0.0 by default.
	 */
	public void getLocationData() {
		CommonMethods.prtMsg("Get location data method called :::::::::::::::");
		// initiate the GPSservice class object
		GPSService mGPSService = new GPSService(this);
		mGPSService.getLocation();
		
		if (mGPSService.getLatitude() != 0 && mGPSService.getLongitude() != 0) {
			// if GPS service returns value
			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();
			CommonMethods.prtMsg("The Gps location is :::" + latitude
                    + "Longi ::::;" + longitude);
		}
	}


	/**
	 * Writes one stocktransfer row per entry in arraysno. Each row holds the JSON of the whole
	 * mRouteVanItemDetails list plus the routes, employee, date and bill number. It must run after
	 * formjson, which fills the lists and billno. Per-item values such as the tax-inclusive price
	 * are computed and logged but not stored in the row.
	 */
	protected void storeData() {

		getIntent().getExtras();

		// Reads the net amount from tottax. The value is reset to 0 at the end of the first pass,
		// so later items log a total of 0.0.
		BillingConstant.r_total_price = (Double.parseDouble(((tottax.getText()
				.toString().trim()))));
		for (int i = 0; i < arraysno.size(); i++) {
			ed_name = (String.valueOf(arrayname.get(i)));
			itemed_name = (String.valueOf(arrayitemname.get(i)));
			if ((arrayconvers.get(i)).equalsIgnoreCase("EA")) {

				String.valueOf(Double.valueOf(String
						.valueOf(arrayqty.get(i)))
						/ Double.valueOf(String.valueOf(arrayconv_value.get(i))));
				BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
			} else {
				String temp_itemqty = arrayqty.get(i);
				BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
			}

			if ((arrayconvers.get(i)).equalsIgnoreCase("EA")) {
			}

			if ((arrayconvers.get(i)).equalsIgnoreCase("KG")) {
			}

			ed_quant = (String.valueOf(arrayqty.get(i)));
			pricedata = (String.valueOf(arrayprz.get(i)));
			item_sno = (String.valueOf(arraysno.get(i)));
			ed_date = (String.valueOf(BillingConstant.r_date));
			ed_dealer = (BillingConstant.r_dealer);
			total_price = (Double.toString(BillingConstant.r_total_price));
			route_name = (BillingConstant.distributor);
			ed_shop = (BillingConstant.r_shop);
			retailer_id = (String.valueOf(BillingConstant.re_id));
			sale_type = (String.valueOf(BillingConstant.salestype));
			// Cash sales take the payable amount as the amount paid; every other sale type records
			// 0.
			if (sale_type.equalsIgnoreCase("Cash")) {
				amt_paid = (BillingConstant.payableamt);
			} else {
				amt_paid = "0";
			}
			double taxinside=0.0;
			
			double taxapplied1 = 0.0;
			double taxapplied2 = 0.0;
			
			
		// Tax percentages are looked up by the id strings "vat"+name and "other"+name. The last
		// matching entry wins, and a missing entry counts as 0.
		for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
            if (String.valueOf(BillingConstant.mTaxid.get(x))
                    .equalsIgnoreCase("vat" + ed_name)) {
                taxapplied1 = Double.valueOf(BillingConstant.mTaxValue.get(x)
                        .toString());
            }
        }

		for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
            if (String.valueOf(BillingConstant.mTaxid.get(x))
                    .equalsIgnoreCase("other" + ed_name)) {
                taxapplied2 = Double.valueOf(BillingConstant.mTaxValue.get(x)
                        .toString());
            }
        }
		
		// The logged price includes tax. With price 100, VAT 9 and other 9, the result is 100 × 18
		// / 100 + 100 = 118.0.
		taxinside = taxapplied1 + taxapplied2;
		double a=taxinside;
			taxinside = ( Double.valueOf(pricedata.toString()) * taxinside)/100;
			taxinside  = taxinside + Double.valueOf(pricedata.toString());
			pricedata = String.valueOf(taxinside);
			CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> " + a + "     " + taxinside + "      " + pricedata);
			
			CommonMethods.prtMsg("sno is:::::::" + item_sno);
			CommonMethods.prtMsg("qty edit text value is::::::::::"+ ed_quant);
			CommonMethods.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
			CommonMethods.prtMsg("name of item::::::::" + ed_name);
			CommonMethods.prtMsg("price of the item:::::::" + pricedata);
			CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
			CommonMethods.prtMsg("date:::::::" + ed_date);
			CommonMethods.prtMsg("shop:::::::::" + ed_shop);
			CommonMethods.prtMsg("saleTypyyyyeee:::::::::111" + sale_type);
			CommonMethods.prtMsg("out amt:::::::::" + out_amount);
			CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
			CommonMethods.prtMsg("Route Name:::::::" + itemed_name + "   "+ ed_name);

			ContentValues cv = new ContentValues();

			// item_details serialises every item built by formjson, so each row repeats the full
			// list.
			String item_details = new Gson().toJson(mRouteVanItemDetails);

			cv.put("item_details", item_details);
			// Route and employee values come from StockTransferInvoice's static views, trimmed.
			cv.put("from_route", StockTransferInvoice.from_route.getText().toString().trim());
			cv.put("to_route", StockTransferInvoice.to_route.getText().toString().trim());
			cv.put("empcode", StockTransferInvoice.toemp_id.getText().toString().trim());
			cv.put("date", ed_date);
			cv.put("billno", billno);

			cv.put("dummy_bill", "");

			// insertReportDB swallows SQL errors, so a failed insert only shows in the log.
			insertReportDB(cv);

			// These shared totals are zeroed after the row is written, which also clears
			// BillingConstant.payableamt for every later reader.
			BillingConstant.r_total_price = 0;
			out_amount = "0";
			BillingConstant.payableamt = "0";
		}

	}

	/**
	 * Writes one summary row into the retailer table. It holds the quantity total, the net price
	 * from tottax, dealer, route, bill number, sale type from the payment view, date, retailer id,
	 * cash from totpay and credit from one of the outstanding views.
	 */
	protected void insetTORetailer() {
		// A positive previous credit takes the outstanding-before view, otherwise the
		// outstanding-after view. previous must hold numeric text or valueOf throws.
		if (Double.valueOf(String.valueOf(previous)) > 0) {
			CommonMethods.prtMsg("privioussss:::::::" + previous);
			out_amount = totout.getText().toString().trim();
			CommonMethods.prtMsg("privioussss1111:::::::" + previous);
			CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
		} else {
			out_amount = totoutcurrent.getText().toString();
			CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
		}

		BillingConstant.r_total_price = (Double.parseDouble((tottax.getText()
				.toString().trim())));
		CommonMethods
                .prtMsg("welcome to retailer report" + BillingConstant.r_total_price);

		{

			route_name = (BillingConstant.distributor);
			billno = report_billno;
			ed_date = (BillingConstant.r_date);
			ed_dealer = (BillingConstant.r_dealer);
			retailer_id = String.valueOf(BillingConstant.re_id);

			sale_type = ( mPaymentTextValue.getText().toString().trim());
			total_price = (Double.toString(BillingConstant.r_total_price));
			amt_paid = (totpay.getText().toString());

			// total_qty is a field that starts at 0 and is only added to, so each call sums on top
			// of earlier calls; quantities 2 and 3 give 5.0 on the first call.
			for (int i = 0; i < arrayqty.size(); i++) {
				total_qty = total_qty + Double.parseDouble((String.valueOf(arrayqty.get(i))));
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
			CommonMethods.prtMsg("Route Name:::::::" + route_name);
			

			ContentValues cv = new ContentValues();

			cv.put("TOTAL_QUANTITY", total_quantity);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("DEALER_NAME", ed_dealer);

			cv.put("ROUTE", route_name);
			cv.put("BILL_NO", billno);
			cv.put("SALE_TYPE", sale_type);
			cv.put("DATE", ed_date);
			cv.put("RETAILER_ID", retailer_id);
			cv.put("CASH_AMT", amt_paid);
			cv.put("CREDIT_AMT", out_amount);

			insertRetailerDB(cv);
			
		}
	}

	// Insert into Mobile db

	private void insertRetailerDB(ContentValues cv) {
		// A fresh KeralaBillingdb replaces the db field, so later helpers use this instance.
		// insert returns the new row id, or -1 on failure, and that value is what gets logged.
		db = new KeralaBillingdb(getApplicationContext());

		try {
			int mCountOfInsertedRows = (int) db.open().getDatabaseObj().insert(
                    "retailer", null, cv);

			CommonMethods
                    .prtMsg("No of inserted rows in ecpl details :::::::::"
                            + mCountOfInsertedRows);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
                    + e.toString());

		}
	}

	/**
	 * Same pattern as insertRetailerDB for the stocktransfer table: the db field is replaced, the
	 * row id or -1 is logged, and SQL errors are swallowed.
	 */
	private void insertReportDB(ContentValues cv) {
		db = new KeralaBillingdb(getApplicationContext());

		try {
			int mCountOfInsertedRows = (int) db.open().getDatabaseObj().insert(
                    "stocktransfer", null, cv);

			CommonMethods
                    .prtMsg("No of inserted rows in TABLE_STOCKTRANSFER_REPORT details :::::::::"
                            + mCountOfInsertedRows);

		} catch (SQLException e) {
			CommonMethods
                    .prtMsg("Sql exception in TABLE_STOCKTRANSFER_REPORT details ::::::"
                            + e.toString());

		}
	}




    /**
     * Builds the transfer request and returns it as JSON. For a "print" screen it copies each sale
     * row and offer into the parallel lists and resolves stock ids through getItemid. It then
     * creates one RouteVanRequestItemDto per resolved item with quantities, prices, HSN code and
     * rounded tax figures. Totals, routes, employees and bill number go into a RouteVanRequest,
     * which is also kept in mRouteVanDetails. Both print routines, storeData and
     * updateTransferStock read the lists it fills.
     */
    private String formjson() {

        // Only arrayconvers is cleared here. The other per-item lists are appended to, so a second
        // call in the same screen would add the items again.
        arrayconvers.clear();

        billno = report_billno;

        // The total tax text is VAT plus CST from the views; 4.5 + 4.5 gives "9.0", formatted as
        // "9.00". Both values are only logged.
        tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totvat.getText().toString())) + Double.valueOf(String.valueOf(totcst.getText().toString())));
        tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::before:::" + tottaxstring + "   " + tottaxstring1);

        CommonMethods.prtMsg("BillingConstant.discount:::::::::::::" + BillingConstant.discount);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String datas = extras.getString("button");
            // Only a "print" screen fills the item lists. For other values arrayname stays empty,
            // getItemid finds nothing, and the request carries no items.
            if (datas.equalsIgnoreCase("print")) {
                // checkList set to true tells both print routines to include the offer section.
                BillingConstant.checkList = true;
                // Fresh lists for the per-item VAT and other-tax amounts. They are taken by index
                // from vat_taxlist and other_taxlist, which must be at least as long as sales.
                arrayvattax = new ArrayList<String>();
                arraycsttax = new ArrayList<String>();
                CommonMethods.prtMsg("print loooop:::::::::::::");

                for (int i = 0; i < BillingConstant.sales.size(); i++) {
                    sno_st = BillingConstant.sales.get(i).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);

                    name_st = BillingConstant.sales.get(i).getName();
                    arrayname.add(name_st);

                    con_st = BillingConstant.sales.get(i).getConv();
                    arrayconvers.add(con_st);


                    qty_st = BillingConstant.sales.get(i).getQuantity();
                    CommonMethods.prtMsg("size offer bill quan::" + BillingConstant.offerQuan.size());

                    arrayqty.add(qty_st);


                    prz_st = BillingConstant.sales.get(i).getPrice();
                    arrayprz.add(prz_st);
                    CommonMethods.prtMsg("prz_st::" + prz_st);


                    tax_st = BillingConstant.sales.get(i).getTax();
                    arraytax.add(tax_st);


                    String vat=BillingConstant.vat_taxlist.get(i).toString();
                    arrayvattax.add(vat);


                    String other=BillingConstant.other_taxlist.get(i).toString();
                    arraycsttax.add(other);
                }

                // Offer names, quantities and units are copied in list order into the offer lists
                // read by both print routines.
                for (int j = 0; j < BillingConstant.offerlist.size(); j++) {

                    if (BillingConstant.offerlist.size() != 0) {
                        conv_st_offer = BillingConstant.offerlist.get(j).getConv();
                        arrayofConv.add(conv_st_offer);
                        CommonMethods.prtMsg("name conv_st_offer::::::::::" + conv_st_offer);


                        qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
                        arrayofqty.add(qty_st_offer);


                        name_st_offer = BillingConstant.offerlist.get(j).getOffname();
                        CommonMethods.prtMsg("name tedst offetr:" + name_st_offer);
                        arrayofname.add(name_st_offer);

                        CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer + "     " + qty_st_offer);
                    }
                }


            }
        }

        // The lookup lists are emptied and refilled by getItemid in arrayname order. Names with no
        // stock row add nothing, so arraynameid can be shorter than arrayname, and the loop below
        // indexes both by the same i.
        arraynameid.clear();
        arraystockitemid.clear();
        arrayitemlot.clear();
        arrayitemsellingprice.clear();
        arrayitemname.clear();
        arrayconv_value.clear();
        getItemid();

        mTotalVatPercentage=0;
        mTotalOtherPercentage=0;



        List<RouteVanRequestItemDto> routeitemlist = new ArrayList<>();


        // One item DTO per resolved stock id. arrayconvers, arrayqty, arrayprz, arraytax and the
        // sales rows are read at the same index.
        for (int i = 0; i < arraynameid.size(); i++) {
            RouteVanRequestItemDto si = new RouteVanRequestItemDto();

            CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::" + arrayitemsellingprice.get(i));

            String sno = arraynameid.get(i);

            // For each-units the quantity is divided by the stock conversion value; 12 each with
            // conversion 6 gives "2.0".
            if (arrayconvers.get(i).equalsIgnoreCase("EA")) {

                item_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))) / Double.valueOf(String.valueOf(arrayconv_value.get(i))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
            } else {
                    item_qty = arrayqty.get(i);
                    BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);

            }

            System.out.println("sizeeeeeeeeeeee "+String.valueOf(BillingConstant.mSalePrintablePrice)+"  siz "+String.valueOf(arrayprz));

            // With a discount the printable (discounted) price of each item is sent
            String item_price;
            if(BillingConstant.discount!= null && BillingConstant.discount!=0)
            {
                item_price = String.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
            }
            else
            {
                item_price = String.valueOf(arrayprz.get(i).toString());
            }


            double tax = 0, vat_tax = 0, other_tax = 0;
            String ed_name = arrayname.get(i).toString();

            //Total VAT Tax
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                // Every matching "vat"+name entry is added, so entries of 2.5 and 6.5 give 9.0.
                // The same sum also feeds the request-wide VAT percentage.
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + ed_name)) {
                    tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    vat_tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    mTotalVatPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

            //Total Other Tax
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                // Other-tax entries are summed the same way into other_tax, into the item's tax
                // and into the request-wide total.
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + ed_name)) {
                    mTotalOtherPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    other_tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

            String lotno = arrayitemlot.get(i);
            String s = arrayconv_value.get(i);
            CommonMethods.prtMsg("arrayconv_value::::i:::::::::::::" + arrayconv_value.get(i));

            String s1 = arraytax.get(i);

            // Item id, stock id, lot and HSN code come from the stock lookup; quantity is the
            // entered quantity as text.
            si.setItemId(String.valueOf(sno));
            si.setStockId(arraystockitemid.get(i));
            si.setLotNo(lotno);
            si.setQuantity(arrayqty.get(i));
            si.setHsnCode(mHSNCodeList.get(i));

            // The DTO price is the stock table's selling price, not the printable price chosen
            // above.
            si.setPrice(Double.valueOf(arrayitemsellingprice.get(i)));

            double totalll_vat , totalll_cst ;


            // Tax amounts come from the sale row; null or empty text counts as 0.
            if(BillingConstant.sales.get(i).getVat_tax()!=null&&BillingConstant.sales.get(i).getVat_tax().length()>0)
            {
                totalll_vat = Double.parseDouble( BillingConstant.sales.get(i).getVat_tax());
            }
            else
            {
                totalll_vat=0;
            }

            CommonMethods.prtMsg("totalll_vat        I"+i+"    "+totalll_vat+"BillingConstant.sales.get(i).getOther_tax()::"+BillingConstant.sales.get(i).getOther_tax());

            if(BillingConstant.sales.get(i).getOther_tax()!=null&&BillingConstant.sales.get(i).getOther_tax().length()>0)
            {
                totalll_cst = Double.parseDouble(BillingConstant.sales.get(i).getOther_tax());
            }
            else
            {
                totalll_cst=0;
            }


            // Every item is sent with the measure "KG", whatever its unit.
            si.setStatusMeasure("KG");
            // Values are rounded by formatting to two decimals and parsing back. With VAT 4.5,
            // other tax 4.5 and price "100", the item's total tax is 9.0, the taxable amount
            // "100.00" and the total 109.0.
            si.setItemTaxXAmount(Double.valueOf(String.format("%.2f", totalll_vat)));
            si.setItemTaxYAmount(Double.valueOf(String.format("%.2f", totalll_cst)));
            si.setItemTaxXPercentage(Double.valueOf(String.format("%.2f", vat_tax)));
            si.setItemTaxYPercentage(Double.valueOf(String.format("%.2f", other_tax)));
            double tot_tax = Double.valueOf(String.format("%.2f", totalll_vat)) + Double.valueOf(String.format("%.2f", totalll_cst));
            double tot_tax_per = Double.valueOf(String.format("%.2f", vat_tax)) + Double.valueOf(String.format("%.2f", other_tax));
            si.setItemTotalTaxAmount(String.format("%.2f", tot_tax));
            si.setItemTotalTaxPercentage(String.format("%.2f", tot_tax_per));

            si.setItemTaxableAmount(String.format("%.2f", Double.parseDouble(item_price)));
            double tot_amount = (Double.parseDouble(String.format("%.2f",Double.parseDouble(item_price)))+tot_tax);
            si.setItemTotalAmount(String.valueOf(tot_amount));

            CommonMethods.prtMsg("setConversion is::value:::::::::" + new Gson().toJson(si));
            routeitemlist.add(si);

        }


        // prevbillno keeps the number of resolved items.
        prevbillno = arraynameid.size();

        CommonMethods.prtMsg("The shop data is :::::" + finalshop);
        CommonMethods.prtMsg("role::::::::;" + Constant.role);
        CommonMethods.prtMsg("size of list:::::::;" + mRouteVanItemDetails.size());

        ArrayList<String> taxvalue=new ArrayList<>();

        double tott_price=0;

        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {

            tott_price=tott_price+Double.valueOf(String.valueOf(BillingConstant.mSalePrintablePrice.get(i)));

        }


        double mTempPriceCheck=0,mTempVatTaxCheck=0,mTempOtherTaxCheck=0;

        for(int i=0;i<BillingConstant.mSalePrintablePrice.size();i++)
        {
            mTempPriceCheck += Double.parseDouble(BillingConstant.mSalePrintablePrice.get(i).toString());
        }

        // The request-wide tax amounts come from the StockTransferInvoice edit fields; an empty
        // field leaves the amount at 0.
        if(StockTransferInvoice.mVatEdit.getText().toString()!=null&&StockTransferInvoice.mVatEdit.getText().length()>0)
        {
            mTempVatTaxCheck = Double.parseDouble(StockTransferInvoice.mVatEdit.getText().toString());
        }
        if(StockTransferInvoice.mOtherTaxEdit.getText().toString()!=null&&StockTransferInvoice.mOtherTaxEdit.getText().length()>0)
        {
            mTempOtherTaxCheck = Double.parseDouble(StockTransferInvoice.mOtherTaxEdit.getText().toString());
        }


        // mRouteVanItemDetails is a field that accumulates items; storeData serialises it as
        // item_details.
        mRouteVanItemDetails.addAll(routeitemlist);
        RouteVanRequest b = new RouteVanRequest();
        // The bill number is sent in upper case, and the from-employee is the logged-in code from
        // preferences.
        b.setBillNo(billno.toUpperCase());
        b.setFromemp_id(mEmpCode1);
        b.setFromroutename(StockTransferInvoice.from_route.getText().toString().trim());
        b.setToemp_id(StockTransferInvoice.toemp_id.getText().toString().trim());
        b.setToroutename(StockTransferInvoice.to_route.getText().toString());
        // The bill date is the current time in epoch milliseconds, taken when the request is
        // built.
        b.setBillDate(System.currentTimeMillis());
        b.setTotalTaxXAmount(Double.valueOf(String.format("%.2f", mTempVatTaxCheck)));
        b.setTotalTaxYAmount(Double.valueOf(String.format("%.2f", mTempOtherTaxCheck)));
        // Taxable and gross amounts both come from tot_price, set in onCreate. The net amount is
        // the tottax view rounded to two decimals.
        b.setTaxableAmount(Double.parseDouble(tot_price));
        double netamt1 = Double.parseDouble(tottax.getText().toString());
        b.setNetAmount(Double.valueOf(String.format("%.2f", netamt1)));
        // The percentage totals add up over items, so two items at 9% VAT each give 18.0.
        b.setTotalTaxXPercentage(Double.valueOf(String.valueOf(mTotalVatPercentage)));
        b.setTotalTaxYPercentage(Double.valueOf(String.valueOf(mTotalOtherPercentage)));
        b.setGrossAmount(Double.parseDouble(tot_price));

        b.setRouteVanRequestItemDtos(mRouteVanItemDetails);
        b.setBillStatus("Withbill");

        mRouteVanDetails.add(b);
        // The JSON is returned to startpreLoader, which stores it in data for getTransfer.
        String d = new Gson().toJson(b);
        CommonMethods.prtMsg("final Details ::::" + d.toString());

        return d;


    }


    /**
     * GetShop Details
     *
     * @param qry
     */
    public ShopDetailsDto collectData(String qry) {
        // Runs the given query without arguments and copies each row into one ShopDetailsDto, so
        // with several rows the last wins and with none an empty DTO is returned. A blank tin
        // becomes "0". Non-numeric area or subdistributor ids make parseInt throw; the exception
        // is printed and the DTO is returned as filled so far. Territory, employee and IMEI values
        // come from Constant, not from the row.
        ShopDetailsDto s = new ShopDetailsDto();

        try {
            KeralaDatabaseHelper db = new KeralaDatabaseHelper(StockTransferConfirmation.this);
            Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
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
            int pincodeIndex = c.getColumnIndex("pincode");
            int tinIndex = c.getColumnIndex("tinno");
            int descriptionIndex = c.getColumnIndex("shop_desc");
            int routeId_str_index = c.getColumnIndex("route_id");
            int chain_str_index = c.getColumnIndex("chain");
            int shop_id_str_index = c.getColumnIndex("shop_id");
            int area_id_str_index = c.getColumnIndex("area_Id");
            int area_name_str_index = c.getColumnIndex("area_Name");
            int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
            int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
            CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss" + shop_id_str_index);

            CommonMethods.prtMsg("count in shop bill is:::::::::::::" + c.getCount());
            while (c.moveToNext()) {
                s.setShop_name(c.getString(shop_nameIndex));
                shop_name = c.getString(shop_nameIndex);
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
                if (c.getString(tinIndex) == null || c.getString(tinIndex).isEmpty() || c.getString(tinIndex).length() < 1)
                    s.setTinno("0");
                else
                    s.setTinno(c.getString(tinIndex));
                s.setShopId(c.getString(shop_id_str_index));
                CommonMethods.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
                s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
                s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
                s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }


    /**
     * For each name in arrayname, queries the stock table with the trimmed name bound as a
     * parameter. It records only the first matching row's item id, name, selling price, stock id,
     * lot, conversion and HSN code. A name with no stock row adds nothing to any list, which
     * shifts later indices. The last values read also stay in fields such as itemid and
     * stock_item_id. The method uses the db field, which onCreate assigns.
     */
    private void getItemid() {


        CommonMethods.prtMsg("getItemIdddddddddd");
        new HashSet<String>();
        CommonMethods.prtMsg("Array size is ::::::" + arrayname.size());

        arraynameid.clear();



        for (int i = 0; i < arrayname.size(); i++) {
            CommonMethods.prtMsg("aray name :::" + i + ":::" + arrayname.get(i).toString());
            String name = arrayname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::" + name);

            int setCount = 0;

            String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";

            CommonMethods.prtMsg("qry::::" + qry3);

            try {


                Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});

                int col_index = c.getColumnIndex("item_id");
                int col_stock_id = c.getColumnIndex("stock_id");
                int col_lot_id = c.getColumnIndex("lotno");
                int col_unit_price = c.getColumnIndex("stock_price");
                int col_item_name = c.getColumnIndex("stock_item");
                int col_conv_value = c.getColumnIndex("conversion");
                int hsn_value = c.getColumnIndex("item_hsn");

                int count = c.getCount();
                CommonMethods.prtMsg("The database count is ::::::::" + count);

                if (c.getCount() > 0) {
                    while (c.moveToNext()) {

                        // Only the first matching stock row is used
                        if (setCount == 0) {

                            itemname = c.getString(col_item_name);
                            itemid = c.getString(col_index);
                            stock_item_id = c.getString(col_stock_id);
                            lot_item_id = c.getString(col_lot_id);
                            unit_sellingprice = c.getString(col_unit_price);
                            itemconvvalue = c.getString(col_conv_value);
                            mHSNCode = c.getString(hsn_value);


                            CommonMethods.prtMsg("lot_item_id:::::::::::::::" + lot_item_id);
                            CommonMethods.prtMsg("itemid:::::::::::::::" + itemid);
                            CommonMethods.prtMsg("unit_sellingprice:::::::::::::::" + unit_sellingprice);
                            CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);
                            CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);


                            arraynameid.add(itemid);
                            arrayitemname.add(itemname);
                            arrayitemsellingprice.add(unit_sellingprice);
                            arraystockitemid.add(stock_item_id);
                            arrayitemlot.add(lot_item_id);
                            arrayconv_value.add(itemconvvalue);
                            mHSNCodeList.add(mHSNCode);
                            CommonMethods.prtMsg("arrayconv_value::itemconvvalue:::" + itemconvvalue);

                            CommonMethods.prtMsg("arrayconv_value::itemconvvaluelist:::" + arrayconv_value);

                        } else {
                            CommonMethods.prtMsg("I am in else condition for getting item id ::::::");

                        }
                        setCount = setCount + 1;
                    }


                }
            } catch (SQLException e) {
                CommonMethods.prtMsg("Json exception is ::::" + e.toString());
            }


        }
    }


 	
    /**
     * Resolves each offer name against the stock table. Unlike getItemid it keeps every matching
     * row, so one name can add several entries. An offer name of "0" adds only "0" to
     * arraynameofferid. Both print routines decide whether to print offers from the size of
     * arraynameofferid.
     */
    private void getofferItemid() {
		String qry;
		new HashSet<String>();
		CommonMethods.prtMsg("arrayofname is ::::::" + arrayofname.size());

		for (int i = 0; i < arrayofname.size(); i++) {
			CommonMethods.prtMsg("arrayofname:" + i + ":::" + arrayofname.get(i).toString());
			
			String mnnamem = arrayofname.get(i).toString();
			CommonMethods.prtMsg("mnnamem::::"+mnnamem);
			if(!mnnamem.equalsIgnoreCase("0")){
				// The concatenated query is only logged; the bound query below is what runs.
				qry = "SELECT * FROM ECPLStockdetails WHERE available_item = '"+mnnamem.trim()+"'";
				CommonMethods.prtMsg("qry::::"+qry);
				try {

					Cursor c = db.open().getDatabaseObj().rawQuery("SELECT * FROM ECPLStockdetails WHERE available_item = ?", new String[] { mnnamem.trim() });
					int col_index = c.getColumnIndex("item_id");
					int offer_stock_id=c.getColumnIndex("stock_id");
					int offer_lot_id=c.getColumnIndex("lotno");
					int offer_item_name=c.getColumnIndex("stock_item");                                     
					int Conversionindex = c.getColumnIndex("conversion");
					int offer_price=c.getColumnIndex("stock_price");
					
					int conversion=c.getColumnIndex("conversion");
					
					
					int count = c.getCount();
					CommonMethods.prtMsg("The database count is ::offer:::::"	+ count);
					while (c.moveToNext()) {
						offeritem=c.getString(offer_item_name);
						offeritemid = c.getString(col_index);
						offerlotid=c.getString(offer_lot_id);
						offerlotstock=c.getString(offer_stock_id);
						itemconvvalueoffer=c.getString(Conversionindex);
						offerprice=c.getString(offer_price);
						mOfferConversionValue=c.getString(conversion);
						CommonMethods.prtMsg("itemid::::::offer::::::::"+mOfferConversionValue+"offerprice::"+offerprice);
						CommonMethods.prtMsg("itemid::::::offer::::::::"+offeritemid);
						CommonMethods.prtMsg("offerlotid:::::offer::::::::"+offerlotid);
						CommonMethods.prtMsg("offerlotstock::offer::::::::"+offerlotstock);
						arraynameofferid.add(offeritemid);
						arrayofferlot.add(offerlotid);
						arrayofferstock.add(offerlotstock);
						arrayofferitemname.add(offeritem);
						arrayconv_valueoffer.add(itemconvvalueoffer);		
						arraypriceoffer.add(offerprice);
						mOfferConversionList.add(mOfferConversionValue);
					}
				} catch (SQLException e) {
					CommonMethods.prtMsg("Json exception is ::::" + e.toString());
				}
			} else{
				arraynameofferid.add("0");
			}
		}
	}
	      /**
	       * Binds every view the screen uses and prepares the preloader animation, so it must run
	       * before screenArrange and before any setText in onCreate. The animation drawable comes
	       * from the preloader's background, and setCallback ties its frame updates to that
	       * ImageView.
	       */
	      private void initailize() {

		mChildSalesOfficeredit=(TextView)findViewById(R.id.sales_officer_edit);
		mChildSalesOfficer=(TextView)findViewById(R.id.sale_officer_label);
		mChildSalesOfficerLayout=(LinearLayout)findViewById(R.id.salesofficer_layout_mak);
		mGrossLayout=(LinearLayout)findViewById(R.id.grossAmt_layout);
		mGrossLayout.setVisibility(View.GONE);
		mcur_creditLabel=(TextView)findViewById(R.id.textViewout);
		mtotalCreditLabel=(TextView)findViewById(R.id.textViewoutcurrent);
		
		areaname = (TextView) findViewById(R.id.area_text_final);
		dealername = (TextView) findViewById(R.id.dealer_text_final);
		shopname = (TextView) findViewById(R.id.shopname_text_final);
		addr = (TextView) findViewById(R.id.addr_text_final);
		sno = (TextView) findViewById(R.id.sno_text_final);
		name = (TextView) findViewById(R.id.name_text_final);
		qty = (TextView) findViewById(R.id.qty_text_final);
		totqty = (TextView) findViewById(R.id.total__qty_final);
		totl_qty = (TextView) findViewById(R.id.totalqty_txtView);
		dis_tin_text_final = (TextView) findViewById(R.id.dis_tin_text_final);
		offsno_t = (TextView) findViewById(R.id.offsno__textbill);
		offname_t = (TextView) findViewById(R.id.offname__textbill);
		offqty_t = (TextView) findViewById(R.id.offqty__textbill);
		hideimage = (ImageView) findViewById(R.id.findbillsaleshophome);

		cancel = (Button) findViewById(R.id.cancel_but_final);
		print = (Button) findViewById(R.id.print_but_final);
		frstlist = (ListView) findViewById(R.id.print_list_final);
		mlay = (LinearLayout) findViewById(R.id.text_layout_final);
		headlay = (LinearLayout) findViewById(R.id.text_layout_final_head);
		listlay = (LinearLayout) findViewById(R.id.list_layout_final);
		butlay = (LinearLayout) findViewById(R.id.button_layout_final);
		text = (LinearLayout) findViewById(R.id.edit__layout_final);

		invoice = (TextView) findViewById(R.id.invoiseno_text_final);
		date = (TextView) findViewById(R.id.date_text_final);
		right = (LinearLayout) findViewById(R.id.text_layout_final_head_right);

		tax = (TextView) findViewById(R.id.tax_text_final);
		tin = (TextView) findViewById(R.id.tin_text_final);
		form = (TextView) findViewById(R.id.form_text_final);

		totprice = (TextView) findViewById(R.id.total__price_final);
		price = (TextView) findViewById(R.id.price_text_final);
		tottax = (TextView) findViewById(R.id.total__tax_final);
		totvat = (TextView) findViewById(R.id.total__vat_final);
		tot_vat = (TextView) findViewById(R.id.totalvat_txtView);
		totcst = (TextView) findViewById(R.id.total__cst_final);
		tot_cst = (TextView) findViewById(R.id.totalcst_txtView);
		test = (TextView) findViewById(R.id.print_test);
		totout = (TextView) findViewById(R.id.total__outstanding);
		totoutcurrent = (TextView) findViewById(R.id.total__outstandingcurrent);
		left = (LinearLayout) findViewById(R.id.text_layout_final_head_left);
		totdis = (TextView) findViewById(R.id.discount__text_final);
		paylay = (LinearLayout) findViewById(R.id.payable_bill_lay);
		totpay = (TextView) findViewById(R.id.total__payable);
		tot_tax = (TextView) findViewById(R.id.totaltax_txtView);
		totl_price = (TextView) findViewById(R.id.totalprice_txtView);
		discount = (TextView) findViewById(R.id.discount_txtview);
		amtpay = (TextView) findViewById(R.id.textViewpay);
		line = findViewById(R.id.billscreen_seperateline);
		offvw = findViewById(R.id.offbill_seperateline);
		offimg = (ImageView) findViewById(R.id.adap_offer_btnbill);
		offmaintext = (LinearLayout) findViewById(R.id.offtext__layoutbill);
		offlayout = (LinearLayout) findViewById(R.id.listview_offerlayoutbill);
		offsecndlist = (ListView)findViewById(R.id.secondListViewofferbill);
		mPaymentTextLabel=(TextView)findViewById(R.id.payment_txtView);
		mPaymentTextValue=(TextView)findViewById(R.id.payment_final);

		 ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
		 ime_perloader.setBackgroundResource(R.drawable.preloader);
		 circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		 circleAnimation.setCallback(ime_perloader);


	}

	/**
	 * Closes StockTransferInvoice through its static activity reference, then sends the transfer
	 * when a network is present. getTransfer runs asynchronously and posts the field data, so
	 * formjson must already have filled it. Offline, a toast is shown, and after 5000 ms the
	 * loader stops and the menu opens.
	 */
	public void load() {
		StockTransferInvoice.fa.finish();
		if (Connectivity.isConnected(this)) {
			new getTransfer().execute();
		}else{
			// no network: return to the menu after a short delay
			handler.postDelayed(run = new Runnable() {

				@Override
				public void run() {
					preloaderStop();
					Intent i = new Intent(StockTransferConfirmation.this,MenuScreen.class);
					startActivity(i);
					finish();
				}
			}, 5000);
			Toast.makeText(StockTransferConfirmation.this,"Please check your network connection", Toast.LENGTH_SHORT).show();
			
		}
	}

     /**
      * Subtracts each transferred quantity from the local stock table. Entry i of
      * BillingConstant.namelist is expressed in both units of its pair (each and KG, or jar and
      * litre) using the conversion value at the same index in arrayconv_value, so that list must
      * line up with namelist. Every stock row with that name then gets lower current and secondary
      * quantities and a higher available_qty, with negatives clamped to 0. The name and quantity
      * lists in BillingConstant are cleared at the end.
      */
     protected void updateTransferStock() {
		String qry3;
		String avail_qty,avail_item,conversionvalue,FINAL_EACH_JAR_QTY,FINAL_KG_LTR_QTY;
		double current_qty,sold_qty_count,second_qty;
		for(int i=0;i<BillingConstant.namelist.size();i++){
			
			avail_qty = BillingConstant.entered_qtyList.get(i).toString();
			avail_item = BillingConstant.namelist.get(i).toString();
			String measure = BillingConstant.conversionlist.get(i).toString();
			conversionvalue = arrayconv_value.get(i).toString();
			CommonMethods.prtMsg("conversionvalue"+conversionvalue);
			String TOTAL_EACH_VALUE = null,TOTAL_KG_VALUE = null,TOTAL_LTR_VALUE = null,TOTAL_JAR_VALUE = null;

			// Entered in KG: 12 with conversion 6 gives 2.0 each and 12 KG. Entered in EA: 3 with
			// conversion 6 gives 3 each and 18.0 KG. LTR and JAR work the same way for litres and
			// jars.
			if(measure.equalsIgnoreCase("KG")){
				TOTAL_EACH_VALUE =  String.valueOf(Double.parseDouble(avail_qty)/Double.parseDouble(conversionvalue));
				TOTAL_KG_VALUE = avail_qty;
				CommonMethods.prtMsg("total each value:::::::::::::::::::::::::"+TOTAL_EACH_VALUE+"    "+avail_qty+"  "+conversionvalue);
			}else if(measure.equalsIgnoreCase("EA")){
				TOTAL_EACH_VALUE = avail_qty;
				TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty)*Double.parseDouble(conversionvalue));
				CommonMethods.prtMsg("ea kg::"+avail_qty+conversionvalue);
			}else if(measure.equalsIgnoreCase("LTR")){
				TOTAL_LTR_VALUE = avail_qty;
				TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
			}else if(measure.equalsIgnoreCase("JAR")){
				TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty)*Double.parseDouble(conversionvalue));
				TOTAL_JAR_VALUE = avail_qty;
			}

			FINAL_EACH_JAR_QTY = null;
			FINAL_KG_LTR_QTY = null;

			// Each pair is reduced to one weight-or-volume figure and one count figure, so the
			// update below does not depend on which unit was entered.
			if(measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")){

				FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
				FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;

				CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "+FINAL_EACH_JAR_QTY);
				CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "+FINAL_KG_LTR_QTY);

			}else if(measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")){
				FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
				FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
				CommonMethods.prtMsg("lt"+FINAL_EACH_JAR_QTY);
				CommonMethods.prtMsg("lt 2"+FINAL_KG_LTR_QTY);
			}
			
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			qry3 ="SELECT * FROM ECPLStockdetails WHERE available_item = '"+avail_item+"'";
			CommonMethods.prtMsg("cqry3 updateStock"+qry3);
			// quotes doubled so item names with apostrophes stay inside the SQL literal
			String safe_item = avail_item.replace("'", "''");
			try {

				// The lookup binds the raw name; only the UPDATE strings, which are concatenated,
				// use the escaped copy.
				Cursor c = db.open().getDatabaseObj().rawQuery("SELECT * FROM ECPLStockdetails WHERE available_item = ?", new String[] { avail_item });
				int col_index = c.getColumnIndex("current_qty");		
				int col_index1 = c.getColumnIndex("stock_tax");
				int col_index2 = c.getColumnIndex("stock_price");
				int col_index3 =c.getColumnIndex("stock_qty");
				int col_index4 =c.getColumnIndex("available_qty");
				int second_qty_index = c.getColumnIndex("secondaryqty");

				
				while (c.moveToNext()) {
					stockqty = c.getString(col_index);
					final_tax= c.getString(col_index1);
					stock_price = c.getString(col_index2);
					totalstock=c.getString(col_index3);
					soldqty=c.getString(col_index4);
					second = c.getString(second_qty_index);


					// With current 50, secondary 10 and available 5, a transfer of 12 KG and 2
					// each gives current 38, secondary 8 and available 17.
					current_qty = Double.valueOf(stockqty)-Double.valueOf(FINAL_KG_LTR_QTY);
					//current_qty is the remaining_qty
					CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss"+current_qty+"stockqty:::::::::::"+stockqty);

					second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);
					CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss"+second_qty+"second::::::"	+second);

					sold_qty_count = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);
					CommonMethods.prtMsg("prev"+sold_qty_count+"sold qty is::::::::::::"+soldqty+"FINAL_KG_LTR_QTY issssssss"+FINAL_KG_LTR_QTY);

					// Both remaining quantities are floored at 0, so a transfer larger than local
					// stock records 0 rather than a negative amount.
					if(second_qty < 0){
						second_qty = 0;
					}

					if(current_qty<0){  //if remaining_qty is <0 then it put 0 value
						current_qty=0;
					}
					String qry;

					// updateStock runs each statement and starts StockUpdateService, so every
					// matching stock row triggers two service starts.
					qry = "UPDATE ECPLStockdetails SET available_qty = '"+sold_qty_count+"' WHERE available_item  = '"+safe_item+"'";
					CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::"+qry);
					updateStock(qry);

					qry3 = "UPDATE ECPLStockdetails SET current_qty = '"+current_qty+"',secondaryqty='"+second_qty+"' WHERE available_item  = '"+safe_item+"'";
					CommonMethods.prtMsg("qty in sale updateStock"+qry3);
					updateStock(qry3);


				} //while ends
			} catch (SQLException e) {
				CommonMethods.prtMsg("Json exception is ::::"+e.toString());
			}
			
		}
		
		
		
		BillingConstant.namelist.clear();	
		BillingConstant.qtylist.clear();
		
	
	}

	
	 /**
	  * Runs the given statement through rawQuery. Calling getCount makes the cursor execute, which
	  * is what carries out the statement. Any failure is printed and ignored.
	  */
	 protected void deletebillDBResponse(String string) {
			Cursor c;
			try {
				c = db.open().getDatabaseObj().rawQuery(string, null);
				CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::"+c.getCount());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}



    /**
     * Back shows the exit dialog only while print is enabled. Once printing starts the press does
     * nothing, because super.onBackPressed is never called. On Yes, a "print" screen closes and
     * any other returns to SplitList with "cancel_from_bill". Unlike the cancel button, this
     * leaves the discount and credit values in BillingConstant as they are.
     */
    @Override
    public void onBackPressed() {
        if (print.isEnabled() == true) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    this);
            alertDialogBuilder.setTitle("ECPL");
            alertDialogBuilder
                    .setMessage("Are you sure want to exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {

                                    Bundle extras = getIntent().getExtras();
                                    if (extras != null) {
                                        if (extras.getString("button")
                                                .equalsIgnoreCase("print")) {
                                            CommonMethods.prtMsg("print called::::::::::::");
                                            finish();

                                        } else {
                                            CommonMethods.prtMsg("print else::::::::::::");
                                            SplitList t = new SplitList();
                                            CommonMethods.prtMsg(
                                                    "inside test up");
                                            t.deleteDynamicRowspl();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("bill", "cancel_from_bill");
                                            Intent in = new Intent(StockTransferConfirmation.this, SplitList.class);
                                            in.putExtras(bundle);
                                            startActivity(in);
                                            finish();
                                        }
                                    }


                                    dialog.cancel();
                                }
                            })
                    .setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.cancel();

                                }
                            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Sizes the screen from the display metrics and stores width and height in BillingConstant. On
     * a 1080 × 1920 display, the separator line is (int)(1920 × 0.25) / 100 = 4 px high with top
     * and bottom margins of 38 and 57. The item columns are 108, 399, 162, 162 and 378 px wide
     * (10%, 37%, 15%, 15% and 35%).
     */
    private void screenArrange() {
        //resolution
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        BillingConstant.screenWidth = width;
        BillingConstant.screenHeight = height;
        LinearLayout.LayoutParams taxiButtonParamslist = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist.width = width;
        taxiButtonParamslist.height = (int) (height * 0.25) / 100;
        taxiButtonParamslist.topMargin = height * 2 / 100;
        taxiButtonParamslist.bottomMargin = height * 3 / 100;
        line.setLayoutParams(taxiButtonParamslist);
        offvw.setLayoutParams(taxiButtonParamslist);

        // MainText
        LinearLayout.LayoutParams taxiButtonParamslist1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist1.rightMargin = 10;
        taxiButtonParamslist1.width = width;
        taxiButtonParamslist1.height = height * 5 / 100;
        sno.setWidth(width * 10 / 100);
        sno.setHeight(height * 5 / 100);
        sno.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        name.setWidth(width * 37 / 100);
        name.setHeight(height * 5 / 100);
        name.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        qty.setWidth(width * 15 / 100);
        qty.setHeight(height * 5 / 100);
        qty.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);

        tax.setWidth(width * 15 / 100);
        tax.setHeight(height * 5 / 100);
        tax.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        price.setWidth(width * 35 / 100);
        price.setHeight(height * 5 / 100);
        price.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        mlay.setLayoutParams(taxiButtonParamslist1);

        // offerTextmain
        offsno_t.setWidth(width * 17 / 100);
        offsno_t.setHeight(height * 5 / 100);
        offsno_t.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        offname_t.setWidth(width * 60 / 100);
        offname_t.setHeight(height * 5 / 100);
        offname_t.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        offqty_t.setWidth(width * 30 / 100);
        offqty_t.setHeight(height * 5 / 100);
        offqty_t.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);

        offmaintext.setLayoutParams(taxiButtonParamslist1);

        LinearLayout.LayoutParams taxiButtonParamslist8 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist8.width = width;
        taxiButtonParamslist8.bottomMargin = height * 1 / 100;
        taxiButtonParamslist8.setMargins(0, 5, 0, 0);
        listlay.setLayoutParams(taxiButtonParamslist8);
        offlayout.setLayoutParams(taxiButtonParamslist8);

        LinearLayout.LayoutParams taxiButtonParamsheader = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        taxiButtonParamsheader.leftMargin = 15;
        taxiButtonParamsheader.rightMargin = 10;
        taxiButtonParamsheader.width = width;
        taxiButtonParamsheader.height = height * 32 / 100;

        headlay.setLayoutParams(taxiButtonParamsheader);

        LinearLayout.LayoutParams headerext = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamsheader.leftMargin = 15;
        headerext.width = width * 45 / 100;
        headerext.height = height;
        right.setLayoutParams(headerext);

        LinearLayout.LayoutParams headert = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        headert.width = width * 52 / 100;
        headert.height = height;
        left.setLayoutParams(headert);

        LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParams2.height = height * 10 / 100;
        taxiButtonParams2.width = width;

        taxiButtonParams2.leftMargin = 1;
        taxiButtonParams2.rightMargin = 1;
        taxiButtonParams2.topMargin = 20;
        // Each button takes half the width and a quarter of the height; the button row itself is
        // 10% of the height.
        cancel.setWidth(width / 2);
        cancel.setHeight(height / 4);
        print.setWidth(width / 2);
        print.setHeight(height / 4);

        butlay.setLayoutParams(taxiButtonParams2);

        LinearLayout.LayoutParams taxiButtonParamstext = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamstext.width = width;
        taxiButtonParamstext.height = height * 6 / 100;

        LinearLayout.LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamstext1.width = width;

        totprice.setPadding(5, 5, 0, 0);
        totprice.setLayoutParams(taxiButtonParamstext);
        totqty.setPadding(5, 5, 0, 0);
        totqty.setLayoutParams(taxiButtonParamstext);
        tottax.setPadding(5, 5, 0, 0);
        tottax.setLayoutParams(taxiButtonParamstext);
        totvat.setPadding(5, 5, 0, 0);
        totvat.setLayoutParams(taxiButtonParamstext);
        totcst.setPadding(5, 5, 0, 0);
        totcst.setLayoutParams(taxiButtonParamstext);
        totout.setPadding(5, 5, 0, 0);
        totout.setLayoutParams(taxiButtonParamstext);
        totoutcurrent.setPadding(5, 5, 0, 0);
        totoutcurrent.setLayoutParams(taxiButtonParamstext);
        totdis.setPadding(5, 5, 0, 0);
        totdis.setLayoutParams(taxiButtonParamstext);

        totpay.setPadding(5, 5, 0, 0);
        totpay.setLayoutParams(taxiButtonParamstext);

        text.setLayoutParams(taxiButtonParamstext1);

        LinearLayout.LayoutParams Text = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        Text.height = height * 7 / 100;
        Text.width = width * 47 / 100;
        Text.leftMargin = width * 5 / 100;

        totl_price.setLayoutParams(Text);
        tot_vat.setLayoutParams(Text);
        tot_cst.setLayoutParams(Text);
        discount.setLayoutParams(Text);
        tot_tax.setLayoutParams(Text);
        amtpay.setLayoutParams(Text);
        mcur_creditLabel.setLayoutParams(Text);
        mtotalCreditLabel.setLayoutParams(Text);
        mPaymentTextLabel.setLayoutParams(Text);
        mPaymentTextValue.setLayoutParams(Text);

        totl_qty.setLayoutParams(Text);

    }

    /**
     * Marks the billing screen as "sale", chooses the list adapter for the "button" extra and
     * shows the total quantity. The total adds every item quantity and every offer quantity; rows
     * of 5 and 3 with an offer of 1 give "9.00". For values other than "print" and "printsplit",
     * the split adapter is fed four parallel BillingConstant lists.
     */
    private void jsonForm() {
        BillingConstant.billscreen = "sale";
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            String datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {
                CommonMethods.prtMsg("json size:::" + BillingConstant.sales.size());
                frstlist.setAdapter(new FinalPrintAdapter(StockTransferConfirmation.this,
                        BillingConstant.sales));

                double q = 0.0;
                for (int i = 0; i < BillingConstant.sales.size(); i++) {
                    String d = BillingConstant.sales.get(i).getQuantity();
                    q = q + Double.valueOf(d);
                    CommonMethods.prtMsg("toital qty is ::" + q + "i::" + i);

                }
                for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
                    String d = BillingConstant.offerlist.get(i).getOffqty();
                    q = q + Double.valueOf(d);
                    CommonMethods.prtMsg("toital qty is ::" + q + "i::" + i);

                }
                totqty.setText(String.valueOf(String.format("%.2f", q)));
                CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());

                ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
            } else {
                if (datas
                        .equalsIgnoreCase("printsplit")) {

                    frstlist.setAdapter(new FinalPrintAdapter(StockTransferConfirmation.this,
                            BillingConstant.splitlist2));

                    double q = 0.0;
                    for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {
                        String d = BillingConstant.splitlist2.get(i)
                                .getQuantity();
                        q = q + Double.valueOf(d);
                        CommonMethods.prtMsg("toital qty is ::" + q + "i::" + i);

                    }
                    for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
                        String d = BillingConstant.offerlist.get(i).getOffqty();
                        q = q + Double.valueOf(d);
                        CommonMethods.prtMsg("toital qty is ::" + q + "i::" + i);

                    }
                    totqty.setText(String
                            .valueOf(String.format("%.2f", q)));
                    CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());

                    ListViewWrap
                            .setListViewHeightBasedOnChildren(frstlist);
                } else {


                    frstlist.setAdapter(new FInalPrintAdapterSPlit(
                            StockTransferConfirmation.this, BillingConstant.snolist,
                            BillingConstant.namelist, BillingConstant.qtylist,
                            BillingConstant.pricelist));
                    double q = 0.0;
                    for (int i = 0; i < BillingConstant.qtylist.size(); i++) {
                        String d = String.valueOf(BillingConstant.qtylist.get(i));
                        q = q + Double.valueOf(d);
                        CommonMethods.prtMsg("toital qty is ::" + q + "i::" + i);

                    }
                    for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
                        String d = BillingConstant.offerlist.get(i).getOffqty();
                        q = q + Double.valueOf(d);
                        CommonMethods.prtMsg("toital qty is ::" + q + "i::" + i);

                    }
                    totqty.setText(String
                            .valueOf(String.format("%.2f", q)));
                    CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());

                    ListViewWrap
                            .setListViewHeightBasedOnChildren(frstlist);
                }

            }
        }
    }

    /**
     * Marks the user as logged out by storing login=false; commit writes it synchronously.
     */
    public void updateCredentials() {
        CommonMethods.prtMsg("Update credentials called c::::::::::");
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("login", false);
        editor.commit(); // commit changes

    }

    /**
     * Shows the loader and posts startpreLoader to the view's message queue. The work therefore
     * runs on the UI thread after the dialog click that called this has returned.
     */
    public void preloaderStart() {
        ime_perloader.setVisibility(View.VISIBLE);
        ime_perloader.post(new startpreLoader());
    }

    /**
     * Stops the animation and hides the loader; load's offline path calls it before opening the
     * menu.
     */
    public void preloaderStop() {

        circleAnimation.stop();
        ime_perloader.setVisibility(View.GONE);
    }

    /**
     * Inserts one row into billitems through the db field. The logged value is the new row id or
     * -1, and SQL errors are only logged.
     */
    public void insertDB(ContentValues itemlist) {

        CommonMethods.prtMsg("Prabha the insert values are :::::::" + itemlist);
        try {

            int Count = (int) db.open()
                    .getDatabaseObj().insert("billitems", null, itemlist);
            BillingCommonMethods
                    .prtMsg("No of inserted rows in ecpl details ::::::bill items:::" + Count);
        } catch (SQLException e) {
            BillingCommonMethods
                    .prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }

    }


    /**
     * Runs a statement through rawQuery, and getCount forces execution. SQL errors are ignored,
     * and StockUpdateService is started after every call whether or not the statement succeeded.
     */
    public void updateStock(String qry) {

        try {
            Cursor cur = db.open().getDatabaseObj()
                    .rawQuery(qry, null);

            CommonMethods
                    .prtMsg("No of updated rows in db"
                            + " :::::" + cur.getCount());
        } catch (SQLException e) {

        }
        Intent i = new Intent(StockTransferConfirmation.this, StockUpdateService.class);
        startService(i);
    }

    /**
     * Runs a statement whose single placeholder is bound to dealer; getCount forces the cursor to
     * execute it, and errors are ignored.
     */
    public void updatecredit(String qry, String dealer) {

        try {
            Cursor cur = db.open().getDatabaseObj()
                    .rawQuery(qry, new String[]{dealer});

            CommonMethods
                    .prtMsg("No of updated credit"
                            + " in db :::::" + cur.getCount());
        } catch (SQLException e) {

        }

    }

    /**
     * Sums the credit amounts recorded for one dealer and appends the sum as a new ReportPojo to
     * bildata. privious_credit is set to the last entry, which is the sum just added. The returned
     * list is the shared field, holding every sum from earlier calls as well.
     */
    private ArrayList<ReportPojo> getRetaileroutAmt(String dealer) {
        CommonMethods.prtMsg("retailer:::::::::::" + dealer);
        String out = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = ?";
        CommonMethods.prtMsg("total out amt:::::::::::" + out);
        ReportPojo report = new ReportPojo();
        report.setPrice(String.valueOf(qryPrice(out, dealer)));
        bildata.add(report);
        CommonMethods.prtMsg("total out amt:::::::::::" + report.getPrice());
        // the last collected amount becomes the previous credit
        for(int i=0;i<bildata.size();i++){
            privious_credit=String.valueOf(bildata.get(i).getPrice());
        }
        return bildata;

    }

    /**
     * Runs a one-placeholder query and parses column 0 of each row, keeping the last. SUM over no
     * matching rows yields a single NULL, and parseDouble(null) throws, so that case and any other
     * failure return 0.0.
     */
    public double qryPrice(String qryCheck, String dealer)

    {
        double count = 0.0;
        try {
            Cursor curcheck = db.open().getDatabaseObj()
                    .rawQuery(qryCheck, new String[]{dealer});


            CommonMethods.prtMsg
                    ("The selected elist activity count is ::::::" + curcheck.getCount());


            if (curcheck.getCount() > 0) {
                while (curcheck.moveToNext()) {

                    CommonMethods.prtMsg("price::::::::::::::" + curcheck.getString(0));
                    count = Double.parseDouble(curcheck.getString(0));
                }
            }
        } catch (Exception e) {


        }

        return count;
    }


    /**
     * Only logs the credit amount and dealer name of every retailer row; nothing is changed.
     */
    public void checkRetailerDb() {
        CommonMethods.prtMsg("check retailer db called ::::::");
        Cursor cursor1 = db.open().getDatabaseObj()
                .query("retailer", null, null, null, null, null, null);
        int credit_amt_index = cursor1.getColumnIndex("CREDIT_AMT");
        int dealer_nameindx = cursor1.getColumnIndex("DEALER_NAME");

        if (cursor1.getCount() > 0) {
            while (cursor1.moveToNext()) {
                CommonMethods.prtMsg("prabha::::::::::::::" + cursor1.getString(credit_amt_index));
                CommonMethods.prtMsg("prabha dealer::::::::::::::" + cursor1.getString(dealer_nameindx));
            }
        }


    }

    /**
     * Adds one to b_key, puts it into a preference editor and copies it into BillingConstant.bill;
     * it also forces BillingConstant.tinno to "0".
     */
    public void savebillid() {
        SharedPreferences.Editor editor = pref.edit();
        BillingConstant.tinno = "0";
        b_key = b_key + 1;

        editor.putInt("form_bill_key", b_key);

        CommonMethods.prtMsg(":bill_key:in editor after print is clicked:n sale:" + b_key);

        BillingConstant.bill = b_key;
        CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is" + BillingConstant.tinno);
        CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::" + BillingConstant.bill);
    }

    /**
     * Reads the outstanding amount stored for a retailer name and writes it, formatted to two
     * decimals, into BillingConstant.retailer_credit; with several rows the last wins. Any
     * failure, including non-numeric text, is swallowed and leaves the previous value.
     */
    public void getupdatedcredit(String retailerId) {
        final String credit_qry = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = ?";
        CommonMethods.prtMsg("credit Query::::::::::::::::::"
                + credit_qry);
        try {

            CommonMethods.prtMsg("try tax:::::::::");

            Cursor cur = db.open().getDatabaseObj()
                    .rawQuery(credit_qry, new String[]{retailerId});
            int valindx = cur.getColumnIndex("outstandingamt");

            int i = cur.getCount();
            CommonMethods.prtMsg("count is::::::::::::::::::::::::::::updated credit" + i);
            while (cur.moveToNext()) {
                CommonMethods.prtMsg("itemid::::::::::::::" + itemid);

                retailer_credit = cur.getString(valindx);
                CommonMethods.prtMsg("credit of retailer::::" + retailer_credit);
                BillingConstant.retailer_credit = String.format("%.2f", Double.parseDouble(retailer_credit));

            }

        } catch (Exception e) {

        }

    }

    /**
     * Loads the header and footer details (agency, address, employee name, phone) for
     * Constant.Emp_Id. With several rows the last wins; with none the fields keep their earlier
     * values, which can be null. Both print routines call it first and replace nulls with empty
     * strings.
     */
    public void getDetails() {
        final String credit_qry = "SELECT * FROM headerfooter WHERE employeeId  = ?";
        CommonMethods.prtMsg("getDetails"
                + credit_qry);
        try {

            CommonMethods.prtMsg("try tax:::::::::");

            Cursor cur = db.open().getDatabaseObj()
                    .rawQuery(credit_qry, new String[]{Constant.Emp_Id});
            int Agecy_ID = cur.getColumnIndex("agencyName");
            int Address = cur.getColumnIndex("address");
            int Dstr_name = cur.getColumnIndex("employeeName");
            int Phone_No = cur.getColumnIndex("phoneNum");

            int i = cur.getCount();
            CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails" + i);
            while (cur.moveToNext()) {
                agencyName = cur.getString(Agecy_ID);
                hfaddress = cur.getString(Address);
                hfdistri = cur.getString(Dstr_name);
                hfphno = cur.getString(Phone_No);
            }


        } catch (Exception e) {

        }

    }

    /**
     * Runs a statement against the shop database helper rather than the billing one. getCount
     * forces execution, and SQL errors are ignored.
     */
    public void deletebill(String qry) {
        KeralaDatabaseHelper KelShopDb = new KeralaDatabaseHelper(
                getApplicationContext());
        try {
            Cursor cur = KelShopDb.open().getDatabaseObj()
                    .rawQuery(qry, null);
            CommonMethods
                    .prtMsg("No of updated shopsssssss in db delete::billllllscreen:::"
                            + cur.getCount());
        } catch (SQLException e) {

        }
    }


    /**
     * Copies user-table columns into Constant and into this activity's version and logout fields;
     * with several rows the last wins. mEmpCode is set from the logout employee code here and may
     * be replaced in onCreate. SQL errors are only logged.
     */
    public void queryDB() {
        KeralaDatabaseHelper KelShopDb = new KeralaDatabaseHelper(
                getApplicationContext());
        try {
            Cursor cur1 = KelShopDb.open().getDatabaseObj()
                    .query("user", null, null, null,
                            null, null, null);
            int Role = cur1.getColumnIndex("role");
            int State = cur1.getColumnIndex("state");
            int country_id = cur1.getColumnIndex("country");
            int Imei = cur1.getColumnIndex("imei_no");
            int Emp_Id = cur1.getColumnIndex("emp_id");

            int Version_No = cur1.getColumnIndex("version_no");
            int Empcode = cur1.getColumnIndex("emp_code");
            int Logoutempcode = cur1.getColumnIndex("logout_emp_code");
            int logoutempid = cur1.getColumnIndex("logout_emp_id");
            int empname = cur1.getColumnIndex("emp_name");
            int territoryid = cur1.getColumnIndex("territory_id");
            while (cur1.moveToNext()) {

                version_no = cur1.getString(Version_No);
                Constant.role = cur1.getString(Role);
                Constant.state = cur1.getString(State);
                Constant.Imei_no = cur1.getString(Imei);
                Constant.Emp_Id = cur1.getString(Emp_Id);
                Constant.emp_code = cur1.getString(Empcode);
                logout_emp_code = cur1.getString(Logoutempcode);
                mEmpCode = cur1.getString(Logoutempcode);
                logout_emp_id = cur1.getString(logoutempid);
                Constant.Emp_Name = cur1.getString(empname);
                Constant.territory_id = cur1.getString(territoryid);
                CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::" + logoutempid + "logout_emp_code:::" + logout_emp_code);
                CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::" + country_id + "emp_id:::::::" + Constant.Emp_Id);

            }
        } catch (SQLException e) {
            CommonMethods.prtMsg("SQL exception in splash activity ::::");
        }
    }


	
	/**
	 * These lifecycle hooks only log, apart from onDestroy, which also stops the Bluetooth
	 * service.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		CommonMethods.prtMsg("The on pause method called ::::::::");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		CommonMethods.prtMsg("The on restart method called ::::::::");
	}

	/**
	 * Stops the shared static Bluetooth service when this screen is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		if (mChatService != null)
			mChatService.stop();
	}
	
	/**
	 * Runs the given update query on the retailer (shop) table.
	 * @param qry the update query to run
	 */

	public void updateRetailerID(String qry) {
		// The query runs through rawQuery, and getCount forces it. SQL errors are ignored, and the
		// database reference is dropped in finally.
		CommonMethods.prtMsg("The update qry for new shop is :::::"+qry);
		KeralaBillingdb db = new KeralaBillingdb(this);
		SQLiteDatabase objDb = null;
		Cursor c;
		try {
			objDb = db.open().getDatabaseObj();
			c = objDb.rawQuery(qry, null);

			CommonMethods.prtMsg("updated shop id table ::in billscreeen::" + c.getCount());
		} catch (SQLException e) {

		} finally {
			objDb = null;
		}

	}
		
	//Updation of blocked credentials
	
	public void updateBlockedCredentials(){
		// Stores blocked=true in the default preferences and commits synchronously.
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}

    /**
     * Each delete helper opens its own KeralaBillingdb, deletes every row of one table with a null
     * where clause, closes the helper and prints any exception. This one clears the dealer table.
     */
    public void deleteDealerDB(){
        try{

        	KeralaBillingdb db1 = new KeralaBillingdb(getApplicationContext());
        	db1.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
            CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
            db1.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears every row of the area list table.
     */
    public void deleteAreaDB(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("Ecplarealist", null, null);
            CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears the whole stock table, including the quantities that updateTransferStock adjusts.
     */
    public void deleteStockDB(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
            CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears every row of the tax table.
     */
    public void deletetaxDB(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("tax", null, null);
            CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears every row of billitems, the table insertDB writes to.
     */
    public void deletebillDB(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("billitems", null, null);
            CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears every row of the return details table.
     */
    public void deleteReturnDB(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
            CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Stores sale_route as true together with the current route name from
     * BillingConstant.distributor.
     */
    public void firsttimeRoute(boolean b){
    	 SharedPreferences.Editor e = pref.edit();
         e.putBoolean("sale_route", true);
         e.putString("sale_route_value", BillingConstant.distributor);
         e.commit();
        CommonMethods.prtMsg("first time route is:::::::::::::true");
    }

    /**
     * Clears every row of the bill-cancel table.
     */
    public void deleteBillCancel(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("cancelbill", null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears every row of the offer-cancel table.
     */
    public void deleteBillcanceloffer(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("offercancel", null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears every row of the cancel-sync table.
     */
    public void deleteSyncBillCancel(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("cancelsync", null, null);
            CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
	
    
   //------- BUSINESS METHODS  ---------
   
    @Override
    protected void onStart() {
    	
    	// Rebuilds the Bluetooth link each time the screen starts. Any running shared service is
    	// stopped and dropped, the adapter is enabled if needed, and setupChat creates a new
    	// service and connects to the saved printer. Because mChatService was just set to null,
    	// both branches reach setupChat.
    	super.onStart();
    	 CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111222222"+printadd);
    	
    	 if (mBluetoothAdapter1 == null) {
    	 	return;
    	 }
    	 if (mChatService != null) {
    	 	mChatService.stop();
    	 }
    	 mChatService=null;

			if (!mBluetoothAdapter1.isEnabled()) {
				mBluetoothAdapter1.enable();
				 CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 111133333"+printadd);
				
				 setupChat();
			} else {
				if (mChatService == null)
				{
					System.out.println("hai bluertooth ::::::::::printadd 111133333444444"+printadd);
					 setupChat();
				}
			}
	}
    
    
    /**
     * Creates the chat service with mHandler as its callback, rereads the printer address from
     * my_Preferences and connects. An empty or malformed address makes getRemoteDevice throw
     * IllegalArgumentException, which is swallowed, so no connection is attempted.
     */
    private void setupChat() {

		if (mChatService == null)
			// Initialize the BluetoothChatService to perform bluetooth
			// connections
			mChatService = new BluetoothChatService(this, mHandler);

		// Initialize the buffer for outgoing messages
		mOutStringBuffer = new StringBuffer("");

			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111"+printadd);
		try
		{
			CommonMethods.prtMsg("hai bluertooth ::::::::::printadd "+printadd);
			connectDevice(printadd);
			
		}catch(Exception e)
		{}
			
	}
    
    /**
     * Looks up the device by its MAC address and asks the shared service to connect; mChatService
     * must already exist.
     */
    private void connectDevice(String data) {

		// Get the device MAC address
		String address = data;

		// Get the BluetoothDevice object
		BluetoothDevice device = mBluetoothAdapter1
				.getRemoteDevice(address);

		// Attempt to connect to the device
		mChatService.connect(device);
	}
    
    /**
     * Builds the version string "st_" plus the package version name, which dotMatrix_Parent
     * prints. The service is restarted only when getState reports 0; other states are left alone.
     */
    @Override
    public synchronized void onResume() {
    	super.onResume();
    	
    	mVersion = "st_"+getAPKVersion();

		if (mChatService != null) {

			// restart the service when it is in the idle state
			if (mChatService.getState() == 0) {
				mChatService.start();
			}
		}
    }
    
    /**
     * Request 2 connects to the address returned by DeviceListActivity, and request 3 sets up the
     * chat after Bluetooth is enabled; other codes and non-OK results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		
		case 2:
			if (resultCode == Activity.RESULT_OK) {
				
				String address = data.getExtras()
						.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				
				// Get the BLuetoothDevice object
				connectDevice(address);
			}
			break;
		case 3:
			if (resultCode == Activity.RESULT_OK) {
				// Setup the chat session
				setupChat();
			}
			break;
		}
	}
    
    /**
     * Encodes the text with the platform default charset and writes it to the shared service;
     * mChatService must be set up or the write throws.
     */
    private void addData(String s) // Sends Data to the Blue Tooth Printer
	{
		CommonMethods.prtMsg("testing data ::::: " + s);
		byte[] send = s.getBytes();
		mChatService.write(send);
	}
    
    // ---------- PRINTING BILL RECEIPT -----------


	void sendData_New() {

		// Prints the transfer on a thermal printer as plain text. The parts are a header, bill and
		// date lines, one two-line entry per resolved item, an optional offer section, totals, a
		// declaration and blank padding, each sent by addData in that order. It reads the lists
		// filled by formjson and the totals shown on screen. Any exception is logged and stops
		// printing, and the parts already sent stay on the printer.
		try {
			
			getDetails();

			// Header and footer fields from getDetails may be null; they are blanked so
			// concatenation never prints "null".
			if (agencyName == null)
				agencyName = "";
			if (hfaddress == null)
				hfaddress = "";
			if (hfphno == null)
				hfphno = "";

			// --- DECLARATION DETAILS ---

			String empty_space =
			"                         ";
			String declaration_text2="\n" + "   Certified that" + "  "
			+ "particulars given above" + "\n" + "   are true and Correct "
			+ "\n" + empty_space + "\n" + "   ACME FOODS"
			+ empty_space + "\n" + "   Authorized Signatory " + "\n\n"
			+ "   Name and Designation" + " \n \n \n";

			String hf_phnno = "\n" + "      Phone no: " +hfphno;

			//--- BILL STR ---

			String b_invoice = invoice.getText().toString();
			String bill_str = "" + b_invoice
			+ "";
			String b_shopname = "      From Route: "+ StockTransferInvoice.from_route.getText().toString()+"\n      To Route:" + StockTransferInvoice.to_route.getText().toString();
	

			String emp_name = "\n"+"      Emp Name : "+ Constant.Emp_Name+"\n";
			String b_date = "\n" +"      Date : "+ ed_date+"\n";				
			
			CommonMethods.prtMsg("Disttttttttttt00000");
			
			// Total lines use " %-15s %15s" after eight spaces: the label is left-aligned in 15
			// columns and the value right-aligned in 15, so "12.00" lands at the right edge.
			String total_qty_str = "        "
			+ String.format(" %-15s %15s\n", "Total Qty(KG)  ",
					totqty.getText().toString());

			
			
			CommonMethods.prtMsg("Disttttttttttt111111");

			String total_vattax = totvat.getText().toString();
			// Parsing and re-stringifying requires numeric view text; "4.50" becomes "4.5" and is
			// printed as "4.50" after formatting.
			total_vattax = String.valueOf(Double.parseDouble(total_vattax));
			String total_othertax = totcst.getText().toString();
			total_othertax = String.valueOf(Double.parseDouble(total_othertax));

			double mTotalvattax = Double.valueOf(total_vattax);
			String total_vattaxx = String.format("%.2f",
					Double.valueOf(mTotalvattax));
			String total_vattax_str = "        "
					+ String.format(" %-15s %15s\n", "CGST Tax(Rs)   ", total_vattaxx);
			double mTotalcsttax = Double.valueOf(total_othertax);
			String total_othrtax = String.format("%.2f",
					Double.valueOf(mTotalcsttax));
			CommonMethods.prtMsg("Disttttttttttt22222");
			String total_othertax_str = "        "
					+ String.format(" %-15s %15s\n", "SGST Tax(Rs) ",
							total_othrtax);

			double tot_Tax = mTotalvattax + mTotalcsttax;
			String totTaxStr = String.format("%.2f",
					Double.valueOf(tot_Tax));

			String total_tottax_str = "        "
					+ String.format(" %-15s %15s\n", "Total Tax(Rs) ",
							totTaxStr);

			String total_price = totprice.getText().toString();
			double mTotalprice = Double.valueOf(total_price);
			String total_pricee = String.format("%.2f", Double.valueOf(mTotalprice));

			// The total price line uses a 16-column value field, one wider than the other total
			// lines.
			String total_price_str = "        "
					+ String.format(" %-15s %16s\n", "Total Price(Rs)",
							total_pricee);
			
			String total_dis = totdis.getText().toString();
			
			CommonMethods.prtMsg("Disttttttttttt33333333");
			double mTotaldiscount = Double.valueOf(total_dis);
			String total_price1_str = "        "
					+ String.format(" %-15s %15s\n", "Gross Amount(Rs)",
							String.format("%.2f",Double.valueOf( mPrintDiscount + mTotalprice)));
			
			CommonMethods.prtMsg("Disttttttttttt4444444");
			// The amount paid prints with no decimals. DecimalFormat rounds half-even, so 99.6
			// prints "100" and 12.5 prints "12".
			DecimalFormat f = new DecimalFormat("##");
			double mTotalamtpay = Double.valueOf(totpay.getText()
					.toString());
			String total_amtpay_str = "        "
					+ String.format(" %-15s %15s\n", "Amount Paid(Rs)",
							f.format(mTotalamtpay));
			String d_tin = "";
			String d_tin_str = "\n"+"      " + d_tin ;
			
			CommonMethods.prtMsg("Disttttttttttt555555");
			// ---- BILL ITEM DETAILS ----

			sno.setText("No.");

			// The column titles are set on the screen's header views and read back, so printing
			// also changes those labels on screen.
			String b_sno =sno.getText().toString();
			String offb_sno =sno.getText().toString();
			name.setText("NAME");
			
			String b_name = name.getText().toString();
			String offb_name = name.getText().toString();
			qty.setText("QTY");
			String b_qty = qty.getText().toString();
			String offb_qty = qty.getText().toString();
			
			tax.setText("TAX");
			String b_tax = tax.getText().toString();

			price.setText("PRICE");
			String b_price = price.getText().toString();
			
			CommonMethods.prtMsg("Disttttttttttt5222222");
			
			//--------------------------------------------------------
			
			String b_shopstr = "   "+ emp_name + b_shopname;	
				
			String s1 = "\n"+BillingConstant.r_phno;
			
				byte[] format= { 27, 33, 0 } ;
				format[2] = ((byte)(format[2] | 0x08));
				format[0] = 0x1B;
				format[1] = 0x21;
				format[2] = 0;
				
			String b_head = "\n" + "   " + b_sno + "  " + b_name
			+ "  " + "HSN" + "  " + b_qty + " "+ "CGST SGST" +"  " + b_price +  " " + b_tax;
			
			String off_head = "\n" + "      " + offb_sno + "      " + offb_name
			+ "             " + offb_qty;


			String empprintcode = "\n"+"      Emp Name:"+Constant.Emp_Name;
				
			CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);

			
			String eastern = "\n" + "                   ACME";
			String offer = "\n" + "                     OFFER";
			String line = "\n" + "   ---------------------------------------------";
			
			
			format[0] = 0x1B;
			format[1] = 0x21;
			format[2] = 0 ;
			format[2] = ((byte)(format[2] | 0x08));
			String invoicetext = "\n" + "               TAX INVOICE";
			String mOriginal = "\n" + "           ORIGINAL FOR RECEIPIENT\n";
			format[0] = 0x1B;
			format[1] = 0x21;
			format[2] = 0;
			
			CommonMethods.prtMsg("Disttttttttttt666666");
			String header = empty_space + eastern+invoicetext+mOriginal+b_shopstr;			
			// The header pieces are sent before the item loop; each addData call writes to the
			// printer immediately.
			addData(header);
			
			String header1 = d_tin_str + bill_str + b_date +line + b_head +line;

			addData(header1);

			// Loops over resolved items only; arrayname, arrayqty, arrayprz, arrayvattax and
			// arraycsttax are read at the same index.
			for (int i = 0; i < arraynameid.size(); i++) {

				format[2] = 0;

				sno_st = String.format("%-3s", (i+1));
				
				CommonMethods.prtMsg("sno::::::::" + i + 1);
				
				String printName = arrayname.get(i);
				// The last "-" part of the name is dropped, so "Milk-500ml-20" prints as
				// "Milk-500ml".
				String []parts1=arrayname.get(i).split("-");
				
				// drop the last "-" separated part from the printed item name
				String print1 = printName.replace("-"+ parts1[parts1.length - 1], "");
				
				CommonMethods.prtMsg("Nameeeee ::::::::"+arrayname.get(i));
				
				print1 = String.format("%-20s", print1);
				name_st = String.format("%-20s", arrayname.get(i));				
				
				CommonMethods.prtMsg("sno stored in file"+ sno_st);
				qty_st = String.format("%-3s", arrayqty.get(i));				
				
				String FINAL_ITEMNAME_PRINT = "";	
				String mCGST="",mSGST="",mHSNCode="";
				
				// Names longer than 35 characters are split: characters 0 to 32, then fifteen
				// spaces, then the text from index 34 on.
				if(print1.length()>35)
				{
					FINAL_ITEMNAME_PRINT =  print1.substring(0, 33)+"               "+print1.substring(34);
				}
				else
				{
					FINAL_ITEMNAME_PRINT = print1;
				}
				
				// The price is padded to five characters, parsed and printed with two decimals, so
				// "12.5" becomes "12.50".
				prz_st = String.format("%-5s", arrayprz.get(i));	
				String pricee=String.format("%.2f",Double.valueOf(prz_st)) ;

				// The TAX column is the item's VAT amount plus its other-tax amount; 4.5 + 4.5
				// prints "9.00".
				double vat_per = Double.valueOf(arrayvattax.get(i).toString());
				double other_per = Double.valueOf(arraycsttax.get(i).toString());
				double total_tax_per = vat_per + other_per;
				String total_tax = String.format("%.2f",
						Double.valueOf(total_tax_per));
				
				double tax=0;
				
				// The CGST and SGST percentages come from the mTaxid entries equal to
				// "vat"+name_st and "other"+name_st, where name_st is padded to 20 characters.
				// Without a match the columns stay empty.
				for(int x=0;x<BillingConstant.mTaxid.size();x++){
					if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st)){
						tax=tax+Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
						mCGST=BillingConstant.mTaxValue.get(x).toString();
					}
					if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st)){
						tax=tax+Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
						mSGST=BillingConstant.mTaxValue.get(x).toString();
					}
				}

				// The HSN code is taken from the entry of mOriginalItemName equal to the trimmed
				// name, ignoring case; the last match wins.
				for(int j=0;j<BillingConstant.mOriginalItemName.size();j++){
					if(BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim()))
					{
						mHSNCode = BillingConstant.mHSNItemCode.get(j).toString();
					}
				}
				
				s = "\n" + "      " + sno_st+"    "+FINAL_ITEMNAME_PRINT + "  "+mHSNCode+"   " +qty_st +				
						"\n      " + mCGST + "%   "+ mSGST + "%" + "    "+ pricee +"  "+ total_tax+"\n";
				
				addData(s);
			}

			// The offer section prints only when checkList is true and arraynameofferid has
			// entries; its rows read arrayofname and arrayofqty by the same index.
			if (BillingConstant.checkList && arraynameofferid.size()>0) {
				
				CommonMethods.prtMsg("list of printer::::::::"+s);
				// printed only when there are offer items
				String offer_header = line + offer + empty_space + off_head+line;

				addData(offer_header);

				for (int i = 0; i < arraynameofferid.size(); i++) {

					format[2] = 0;

					offsno_st = String.format("%-3s", (i+1));
					CommonMethods.prtMsg("sno::::::::" + i + 1);
				
					offname_st = String.format("%-20s", arrayofname.get(i));

					CommonMethods.prtMsg("sno stored in file"+ sno_st);
					offqty_st = String.format("%-3s", arrayofqty.get(i));

					String FINAL_OFFERITEMNAME_PRINT = "";					
					
					if(offname_st.length()>35)
					{
						FINAL_OFFERITEMNAME_PRINT =  offname_st.substring(0, 33)+"               "+offname_st.substring(34);
					}
					else
					{
						FINAL_OFFERITEMNAME_PRINT = offname_st;
					}					
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					
					offs = "\n" + "      " + offsno_st+"     " + FINAL_OFFERITEMNAME_PRINT+"\n                                    "+offqty_st +				
							 "\n";			
					
					addData(offs);			
					
				}

			}

			// Footer order: total quantity, price, CGST, SGST, total tax and amount paid, then
			// employee name and phone.
			String footer = (line + total_qty_str + total_price_str + total_vattax_str+total_othertax_str+ 
					total_tottax_str + total_amtpay_str+ line +empprintcode + hf_phnno + empty_space+ empty_space + line);
	
			addData(footer);
			
			// The declaration block and three runs of spaces follow the footer as separate writes.
			addData(declaration_text2);

			addData(empty_space);

			addData(empty_space);

			addData(empty_space);

			test.setText("Data Sent");
			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();

		} catch (NullPointerException e) {
			CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
		} catch (Exception e) {
			CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
		}
	}



	/**
	 * Builds the stock transfer print in two sections per page (items, then taxes)
	 * and sends it to the dot-matrix printer.
	 */
	public void dotMatrix_Parent()
	{

		// Pages hold 8 items, or 10 when there are more than 35. For each page, the item section
		// goes into Array_list and the tax section for the same items into Array_list_second.
		// After all pages, the offers form a third block. No item text is written until every page
		// is built.
		mPrinterDataCount=0;
		String data="",data_sec="",data_thr="";
		List<String> Array_list=new ArrayList<>();
		List<String> Array_list_second=new ArrayList<>();

		// Control sequences are written before any text, as the inline comments note; the same
		// three writes are repeated after every page below.
		byte[] cc = {0x1B, '(' };//ESC (
		mChatService.write(cc);

		//for landscapemode//
		byte[] cmdInitalization = new byte[]{(byte) 0x1b, (byte) 0x13, (byte) 0x40};
		mChatService.write(cmdInitalization);
		//for landscapemode//

		byte[] ccion = new byte[1];
		ccion[0] = (byte) (0x0A);
		mChatService.write(ccion);
		// getDetails loads the header fields; nulls are blanked, and the address is then cleared
		// for this print in every case.
		getDetails();


		if(agencyName==null)
		{
			agencyName="";
		}

		if(hfaddress==null)
		{
			hfaddress="";
		}

		if(hfphno==null)
		{
			hfphno="";
		}

		hfaddress="";
		CommonMethods.prtMsg("testtttttttinggggg");

		String b_invoice = invoice.getText().toString();

		String bill_str="       "+b_invoice;

		CommonMethods.prtMsg("BillingConstant.r_dealer "+BillingConstant.r_dealer);

		String b_shopname = " To Route :"+StockTransferInvoice.to_route.getText().toString().trim();
		String b_shopaddr = " To EMP Code " +StockTransferInvoice.toemp_id.getText().toString().trim();

		String b_date = " "+print_date;

		String s =" "+ print_time;
		CommonMethods.prtMsg("test  ;;;;;4356");
		String total_price = totprice.getText().toString().trim();
		double mTotalprice = Double.valueOf(total_price);
		total_price = String.valueOf(mTotalprice);
		String total_price_str = total_price;
		CommonMethods.prtMsg("testtttttttinggggg8");
		// The net amount prints with no decimals, rounded half-even by DecimalFormat("##").
		DecimalFormat f = new DecimalFormat("##");
		double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
		double tot_net = mTotalnetamt;
		CommonMethods.prtMsg("testtttttttinggggg9");
		String priv_net_str = f.format(tot_net);
		CommonMethods.prtMsg("testtttttttinggggg10");
		CommonMethods.prtMsg("test  ;;;;;6046");
		// totpay and totoutcurrent must hold numeric text even though they are hidden, or valueOf
		// throws and the print stops.
		double mTotalamtpay = Double.valueOf(totpay.getText().toString());
		CommonMethods.prtMsg("testtttttttinggggg11");
		f.format(mTotalamtpay);
		double mTotalcredit=Double.valueOf(totoutcurrent.getText().toString().trim());
		CommonMethods.prtMsg("testtttttttinggggg12");
		String.valueOf(mTotalcredit);
		CommonMethods.prtMsg("testtttttttinggggg13");
		CommonMethods.prtMsg("testtttttttinggggg14");
		tin.setText("Shop GSTin No :");

		CommonMethods.prtMsg("testtttttttinggggg15");
		String b_shopstr = b_shopname;
		CommonMethods.prtMsg("testtttttttinggggg16");
		String formName="";
		formName.replace("Form :","");
		bill_str.replace("BILL No :","");

		// formHeader is padded with spaces to 66 characters and serves as a blank spacer line.
		String formHeader="                                    ";

		if(formHeader.length()<66){
			int diff = 66 - formHeader.length();

			for (int j1 = 0; j1 < diff; j1++) {

				formHeader = formHeader + " ";
			}
		}


		// Each header line is right-padded with spaces to a fixed width (47, 63 or 64 characters
		// here); strings that are already longer are left unchanged.
		if (b_shopstr.length() < 47) {

			int diff = 47 - b_shopstr.length();

			for (int j = 0; j < diff; j++) {

				b_shopstr = b_shopstr + " ";
			}

		}

		// header1 joins the copy label with the bill-number line built in onCreate.
		String header1 =  "ORIGINAL FOR RECEIPIENT " + bill_str + "";

		String header2 =  b_shopstr ;

		if(BillingConstant.GST_NUMBER == "0")
		{
			BillingConstant.GST_NUMBER ="";
		}



		String secondHeader2 =  "                     ";
		if (header1.length() < 63) {

			int diff = 63 - header1.length();

			for (int j1 = 0; j1 < diff; j1++) {

				header1 = header1 + " ";
			}

		}
		if (header2.length() < 64) {

			int diff = 64 - header2.length();

			for (int j1 = 0; j1 < diff; j1++) {

				header2 = header2 + " ";
			}

		}

		if (secondHeader2.length() < 47) {

			int diff = 47 - secondHeader2.length();

			for (int j1 = 0; j1 < diff; j1++) {

				secondHeader2 = secondHeader2 + " ";
			}

		}



		b_shopaddr = b_shopaddr.replace("\n","").replace("\r"," ");
		if (b_shopaddr.length() < 63) {

			int diff = 63 - b_shopaddr.length();

			for (int j = 0; j < diff; j++) {

				b_shopaddr = b_shopaddr + " ";
			}

		}

		// The date line carries mVersion, which onResume sets to "st_" plus the app version.
		String secondHead="   Date:"+b_date +"   Version : "+mVersion;
		if (secondHead.length() < 52) {

			int diff = 52 - secondHead.length();

			for (int j1 = 0; j1 < diff; j1++) {

				secondHead = secondHead + " ";
			}

		}





		String secondHeader1 = " RouteName: "+StockTransferInvoice.from_route.getText().toString().trim();

		if (secondHeader1.length() < 51) {

			int diff = 51 - secondHeader1.length();

			for (int j1 = 0; j1 < diff; j1++) {


				secondHeader1 = secondHeader1 + " ";
			}

		}

		CommonMethods.prtMsg("tets shop length :::::::: "+b_shopstr.length()+"  "+header1.length()+"  "+formHeader.length()+" "+BillingConstant.r_shop);



		// footer is rebuilt with more leading spaces when a page starts below, so this first value
		// is replaced once the first item is processed.
		String footer = "  Tot.Price: " + total_price_str;
		if (footer.length() < 63) {

			int diff = 63 - footer.length();

			for (int j1 = 0; j1 < diff; j1++) {

				footer = footer + " ";
			}
		}


		String.format("%.2f", mPrintDiscount);

		String footer1 = "                            Total Qty : "+totqty.getText().toString();


		// Item-section column titles are padded to 64; the tax section uses its own titles padded
		// to 50.
		String ItemHead = "S.No    ItemName       HSN    Qty    U.Amt   G.Amt    T.Amt";

		String itemSecondHead = "Rate    Amt     Rate   Amt     Tot.Tax    Amount";

		String mLine="-----------------------------------------------------";


		String mGSTHead="CGST            SGST    ";

		if (ItemHead.length() < 64) {

			int diff = 64 - ItemHead.length();

			for (int j1 = 0; j1 < diff; j1++) {

				ItemHead = ItemHead + " ";
			}
		}

		if (mGSTHead.length() < 50) {

			int diff = 50 - mGSTHead.length();

			for (int j1 = 0; j1 < diff; j1++) {

				mGSTHead = mGSTHead + " ";
			}
		}

		if (mLine.length() < 64) {

			int diff = 64 - mLine.length();

			for (int j1 = 0; j1 < diff; j1++) {

				mLine = mLine + "-";
			}
		}


		if (itemSecondHead.length() < 50) {

			int diff = 50 - itemSecondHead.length();

			for (int j1 = 0; j1 < diff; j1++) {

				itemSecondHead = itemSecondHead + " ";
			}
		}





		String secondFooter =" Net Amt: " + priv_net_str;
		// The tax totals come from StockTransferInvoice's edit fields; empty text makes valueOf
		// throw and stops the print.
		String secondFooter1 = " CGST Tot:" + StockTransferInvoice.mVatEdit.getText().toString()  + "  SGST Tot:" + StockTransferInvoice.mOtherTaxEdit.getText().toString()   + "  Tot Tax:" +
				String.valueOf(Double.valueOf(StockTransferInvoice.mVatEdit.getText().toString()) +
						Double.valueOf(StockTransferInvoice.mOtherTaxEdit.getText().toString()));



		if (footer1.length() < 63) {

			int diff = 63 - footer1.length();

			for (int j1 = 0; j1 < diff; j1++) {

				footer1 = footer1 + " ";
			}
		}


		if (secondFooter1.length() < 50) {

			int diff = 50 - secondFooter1.length();

			for (int j1 = 0; j1 < diff; j1++) {

				secondFooter1 = secondFooter1 + " ";
			}
		}

		if (secondFooter.length() < 50) {

			int diff = 50 - secondFooter.length();

			for (int j1 = 0; j1 < diff; j1++) {

				secondFooter = secondFooter + " ";
			}
		}




		String printerItemName=null,printerSno=null,printerHSNItemCode=null,printerQuantity=null,printerUnitPrice=null,printerTaxablePrice=null,printerPrice=null,printerCGSTpercentage=null,printerSGSTpercentage=null,printerTaxpercentage=null,printerTaxRupees=null,printerTaxableValue=null,printerCGSTRupees=null,printerSGSTRupees=null,printerTaxPercentage=null;

		CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     "+header1.length()+"   "+header2.length()+"   "+b_shopaddr.length()+"   "+ItemHead.length()+"   ");
		// Main loop. It builds one item-section row per name and closes a page after every 8th row
		// (every 10th when there are over 35 names) or at the last row, adding the matching tax
		// section each time.
		for(int i=0;i<arrayname.size();i++)
		{
			int  billcount = i;

			CommonMethods.prtMsg("testing data ::::::::::::child start "+billcount);


			// The first row starts the first page with the headers, the item titles and the
			// separator.
			if(billcount==0)
			{
				mPrinterDataCount=0;
				data = "";


				data = data + header1;
				mPrinterDataCount = mPrinterDataCount + header1.length();
				data = data + header2;


				mPrinterDataCount = mPrinterDataCount + header2.length();

				data = data + b_shopaddr;
				mPrinterDataCount = b_shopaddr.length();
				data = data + formHeader;
				mPrinterDataCount = mPrinterDataCount + ItemHead.length();
				data = data + ItemHead;
				mPrinterDataCount = mPrinterDataCount + ItemHead.length();

				data = data + mLine;
				mPrinterDataCount = mPrinterDataCount + formHeader.length();
				footer = "                           Tot.Price: " + total_price_str;
				if (footer.length() < 63) {

					int diff = 63 - footer.length();

					for (int j1 = 0; j1 < diff; j1++) {

						footer = footer + " ";
					}
				}




			}

			// Later pages restart data with the headers at rows 10, 20 and so on for lists over
			// 35, or at rows 8, 16 and so on otherwise. The previous page has already been saved
			// to Array_list.
			if(arrayname.size() > 35)
			{
				if ((billcount > 9) && ((billcount % 10) == 0))
				{
					mPrinterDataCount=0;
					data = "";

					data = data + header1;

					mPrinterDataCount = mPrinterDataCount + header1.length();
					data = data + header2;

					mPrinterDataCount = mPrinterDataCount + header2.length();
					data = data + b_shopaddr;
					mPrinterDataCount = mPrinterDataCount + b_shopaddr.length();
					data = data + formHeader;
					mPrinterDataCount = mPrinterDataCount + formHeader.length();
					mPrinterDataCount = mPrinterDataCount + formHeader.length();
					data = data + mLine;

					mPrinterDataCount = mPrinterDataCount + formHeader.length();
					footer = "                             Tot.Price: " + total_price_str;
					if (footer.length() < 63) {

						int diff = 63 - footer.length();

						for (int j1 = 0; j1 < diff; j1++) {

							footer = footer + " ";
						}
					}
				}
			}
			else
			{
				if ((billcount > 7) && ((billcount % 8) == 0))
				{
					mPrinterDataCount=0;
					data = "";

					data = data + header1;

					mPrinterDataCount = mPrinterDataCount + header1.length();
					data = data + header2;

					mPrinterDataCount = mPrinterDataCount + header2.length();
					data = data + b_shopaddr;
					mPrinterDataCount=formHeader.length();
					data = data + formHeader;
					mPrinterDataCount = mPrinterDataCount + formHeader.length();
					data = data + ItemHead;
					mPrinterDataCount = mPrinterDataCount + formHeader.length();
					data = data + mLine;

					mPrinterDataCount = mPrinterDataCount + formHeader.length();
					footer = "                             Tot.Price: " + total_price_str;
					if (footer.length() < 63) {

						int diff = 63 - footer.length();

						for (int j1 = 0; j1 < diff; j1++) {

							footer = footer + " ";
						}
					}
				}
			}



			// Serial numbers are two digits: 1 becomes "01 " and 12 stays "12 ".
			sno_st = String.valueOf(i + 1);

			if (sno_st.length() > 1) {

				printerSno = sno_st + " ";
			}
			else{
				printerSno = "0"+sno_st + " ";
			}
			CommonMethods.prtMsg("sno::::::::fff " + i + 1);
			name_st = String.valueOf(arrayname.get(i));

			// Names must have at least three "-" separated parts, because parts 1 and 2 are
			// logged; otherwise an index exception ends the print.
			String[] nameParts=name_st.split("-");
			printerItemName=nameParts[0];
			printerUnitPrice = String.format("%.2f",Double.valueOf(arrayitemsellingprice.get(i)));
			CommonMethods.prtMsg("details check::::::::::ffff "+printerItemName + "   "+nameParts[1]+"  "+nameParts[2]);
			// Looks up the short name and HSN code. A match takes the short name unless it is
			// null, "null" or a single space, and ends the loop by moving j to the end. Each
			// non-matching entry before it sets a fallback of the first 18 characters plus a
			// space, which needs a name of at least 18 characters.
			for(int j=0;j<BillingConstant.mOriginalItemName.size();j++)
			{
					if((BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())))
					{
						CommonMethods.prtMsg("Item Namer ::::::::::: "+ name_st+"   "+BillingConstant.mHSNItemCode);
						printerHSNItemCode = BillingConstant.mHSNItemCode.get(j).toString();
						if((BillingConstant.mShortItemName.get(j) != null)&&(!BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null"))&&(!BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")))
						{
							mPrinterItemNameCheck = BillingConstant.mShortItemName.get(j).toString();
							CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st +"   "+BillingConstant.mShortItemName.get(j));
						}
						else
						{
							mPrinterItemNameCheck= name_st.trim();
						}
						j = BillingConstant.mOriginalItemName.size();

					}
					else
					{
						mPrinterItemNameCheck= name_st.trim().substring(0,18)+" ";
					}
			}

			// Names longer than 5 characters are fitted to 20 columns. A 25-character name becomes
			// 18 characters plus a space, then one more space; a 12-character name gets 8 spaces.
			if(mPrinterItemNameCheck.length() >5)
			{
				printerItemName = mPrinterItemNameCheck;

				if(printerItemName.length()>20)
				{

					printerItemName = printerItemName.substring(0,18)+" ";

				}
				else
				{
					if (printerItemName.length() < 20) {

						int diff = 20 - printerItemName.length();

						for (int j1 = 0; j1 < diff; j1++) {

							printerItemName = printerItemName + " ";
						}
					}
				}
				if (printerItemName.length() < 20) {

					int diff = 20 - printerItemName.length();

					for (int j1 = 0; j1 < diff; j1++) {

						printerItemName = printerItemName + " ";
					}
				}
			}
			CommonMethods.prtMsg("sno stored in file" + sno_st);

			qty_st = String.valueOf(arrayqty.get(i));
			printerQuantity = qty_st;

			// The quantity is left-aligned in five columns, so "3" becomes "3    ".
			if (qty_st.length() < 5) {

				int diff = 5 - qty_st.length();

				for (int j1 = 0; j1 < diff; j1++) {

					printerQuantity = printerQuantity + " ";
				}

			}

			CommonMethods.prtMsg("/name ::::::::" + name_st);

			// The gross amount is quantity times the stock selling price; 3 × 40.5 gives "121.50".
			Double mWithoutDiscountPrice = Double.valueOf(qty_st) * Double.valueOf(arrayitemsellingprice.get(i));
			prz_st = String.format("%.2f",mWithoutDiscountPrice);


			String mTempStringprev_net = prz_st;

			// The taxable price from arrayprz gets a leading zero when it is five characters long
			// and is then right-aligned in 8, so "12.50" becomes "  012.50".
			printerTaxablePrice = String.format("%.2f",Double.valueOf(arrayprz.get(i)));

			if(printerTaxablePrice.length() == 5)
			{
				printerTaxablePrice = "0"+printerTaxablePrice;
			}
			String mTaxablePrice = "";

			if (printerTaxablePrice.length() < 8) {

				int diff = 8 - printerTaxablePrice.length();

				for (int j1 = 0; j1 < diff; j1++) {
					mTaxablePrice = mTaxablePrice + " ";
				}

			}

			printerTaxablePrice = (mTaxablePrice+printerTaxablePrice);


			CommonMethods.prtMsg("vattt :::::: : " + arrayprz.get(i)+"   "+ arrayvattax.get(i).toString()+" "+arraycsttax.get(i).toString());

			Double.valueOf(arrayvattax.get(i).toString());

			Double.valueOf(arraycsttax.get(i).toString());




			String mTempPrice = "";

			// The gross amount is right-aligned in 8 columns.
			if (mTempStringprev_net.length() < 8) {
				int diff = 8 - mTempStringprev_net.length();

				for (int j = 0; j < diff; j++) {

					mTempPrice = mTempPrice + " ";
				}
			}

			printerPrice = mTempPrice + mTempStringprev_net;

			double cgstpercentage=0,sgstpercentage=0;

			for(int j=0;j< BillingConstant.mTaxid.size();j++)
			{
				if(String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat"+name_st))
				{
					cgstpercentage= Double.valueOf(BillingConstant.mTaxValue.get(j).toString());

				}

			}

			for(int j=0;j< BillingConstant.mTaxid.size();j++)
			{
				if(String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other"+name_st))
				{
					sgstpercentage= Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
				}

			}

			String hsncode_temp = printerHSNItemCode;

			String unitprice_temp = printerUnitPrice;


			String extraItemName=null;
			// The HSN code is padded to 8 columns and the unit price to 7; a null HSN code makes
			// length() throw.
			if (hsncode_temp.length() < 8) {

				int diff = 8 - hsncode_temp.length();

				for (int j = 0; j < diff; j++) {

					printerHSNItemCode = printerHSNItemCode+" ";
				}
			}
			if (unitprice_temp.length() < 7) {

				int diff = 7 - unitprice_temp.length();

				for (int j = 0; j < diff; j++) {

					printerUnitPrice = printerUnitPrice+" ";
				}
			}



			// Row order: serial, name, HSN, quantity, unit price, gross amount and taxable amount,
			// padded to 64 characters.
			String details = printerSno + printerItemName+printerHSNItemCode+printerQuantity+printerUnitPrice+printerPrice+printerTaxablePrice;


			if (details.length() < 64) {

				int diff = 64 - details.length();

				for (int j1 = 0; j1 < diff; j1++) {

					details = details + " ";
				}
			}

			CommonMethods.prtMsg("details check:::::::::: 1"+extraItemName);
			CommonMethods.prtMsg("details check:::::::::: "+details.length()+"    "+i);


			mPrinterDataCount = mPrinterDataCount + details.length();
			int mCountLoop;
			mCountLoop = i+1;
			// index of the first item on the current page, used for the tax section
			int loopCount = 0;
			int mCountValue=0;
			if(arrayname.size() > 35)
			{
				// mCountValue is the row's position within its page, and 0 means the page is full.
				// With 8 per page, i = 7 gives 8 % 8 = 0 and loopCount = 0, so the tax block
				// covers items 0 to 7.
				mCountValue = (mCountLoop%10);
			}
			else
			{
				mCountValue = (mCountLoop%8);
			}

			CommonMethods.prtMsg("mCountValue ::::::: ==== "+mCountValue);



			if(  mCountValue==0)
			{


				// When this full page is also the last one, the row is padded so the page counts
				// at least 768 characters, then the footer lines follow.
				if(i==arrayname.size()-1)
				{

					if(mPrinterDataCount < 768)
					{
						int diff =768 - mPrinterDataCount;
						for(int k=0;k<diff;k++)
						{
							details = details + " ";
						}
					}

					data = data + details + footer + footer1+"\n";
					Array_list.add(data);

				}
				else
				{
					// A full page that is not the last ends with a newline and is saved; data is
					// reset when the next page header is written.
					data = data +details+"\n";
					Array_list.add(data);
					CommonMethods.prtMsg("I valueeeeeeeeee "+i + "   "+(i%2));

				}


				if(arrayname.size() > 35)
				{
					loopCount = i-9;
				}
				else
				{
					loopCount = i-7;
				}
			}

			else if(i==arrayname.size()-1)
			{
				// Last row on a partial page: it is padded toward 768 characters, the footers are
				// added and the page is saved. loopCount becomes the first index of this page.
				// With 11 items at 8 per page it is 11 − 11 % 8 = 8, so the tax block covers items
				// 8 to 10; a single item gives 0.
				if(arrayname.size() < 10)
				{
					if(mPrinterDataCount < 768)
					{
						int diff =768 - mPrinterDataCount;
						for(int k=0;k<diff;k++)
						{
							details = details + " ";
						}
					}
				}
				else
				{

					if(mPrinterDataCount < 768)
					{
						int diff =768 - mPrinterDataCount;
						for(int k=0;k<diff;k++)
						{
							details = details + " ";
						}
					}
				}


				data = data +details + footer + footer1+"\n";
				Array_list.add(data);

				loopCount =arrayname.size();
				if(loopCount==1)
				{
					loopCount = 0;
				}
				else
				{

					if(arrayname.size() > 35)
					{
						loopCount = loopCount%10;
					}
					else
					{
						loopCount = loopCount%8;
					}

					loopCount = (arrayname.size()) - loopCount;
				}
			}
			else
			{
				// Rows within a page are appended without newlines.
				data = data +details;

			}

			CommonMethods.prtMsg("testing data ::::::::::: "+i + "    "+arrayname.size());

			if(arrayname.size() > 35)
			{
				mCountValue = mCountLoop%10;
			}
			else
			{
				mCountValue = mCountLoop%8;
			}

			// This is the same page-end test as above, so Array_list and Array_list_second always
			// gain entries together and stay the same size.
			if(  mCountValue==0||(i==(arrayname.size()-1)))
			{


				mPrinterDataCount=0;

				// Tax section header: spacer, date and version, route, GST titles and column
				// titles, then a separator padded to 50 dashes.
				data_sec = (data_sec + "\n"+secondHeader2);
				mPrinterDataCount = mPrinterDataCount + secondHeader2.length();
				data_sec = (data_sec + secondHead);
				mPrinterDataCount = mPrinterDataCount + secondHead.length();
				data_sec = (data_sec + secondHeader1);
				mPrinterDataCount = mPrinterDataCount + secondHeader1.length();
				data_sec = (data_sec + mGSTHead);
				mPrinterDataCount = mPrinterDataCount + mGSTHead.length();
				data_sec = (data_sec + itemSecondHead);
				mPrinterDataCount = mPrinterDataCount + itemSecondHead.length();
				String mLine1="---------------------------------------";

				if (mLine1.length() < 50) {

					int diff = 50 - mLine1.length();

					for (int j1 = 0; j1 < diff; j1++) {

						mLine1 = mLine1 + "-";
					}
				}
				data_sec = (data_sec + mLine1);

				mPrinterDataCount = mPrinterDataCount + mLine1.length();


				int c = i + 1;

				CommonMethods.prtMsg("testing data ::::::::::: inside "+loopCount + "    "+data_sec);


				// The count restarts so that only tax rows are measured for the 400-character
				// padding.
				mPrinterDataCount = 0;

				// The tax rows cover items loopCount up to i.
				for (int k = loopCount; k < c; k++) {

					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   "+printerSno);


					CommonMethods.prtMsg("sno::::::::" + i + 1);
					name_st = String.valueOf(arrayname.get(k));

					String[] details1=name_st.split("-");
					printerItemName=details1[0];
					printerUnitPrice = details1[1];
					CommonMethods.prtMsg("details check:::::::::: "+printerItemName + "   "+details1[1]+"  "+details1[2]);
					mPrinterItemNameCheck= printerItemName;

					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth "+mTempStringprev_net.length());
					qty_st = String.valueOf(arrayqty.get(k));


					double mUnitPrice2 = Double.valueOf(qty_st)
							* Double.valueOf(arrayitemsellingprice.get(k));

					printerPrice = String.format("%.2f", Double.valueOf(arrayprz.get(k)));
						if(printerUnitPrice.length() < 8)
						{
							int temp = 8- printerUnitPrice.length();
							for(int m=0;m<temp;m++)
							{
								printerUnitPrice = printerUnitPrice+" ";
							}
						}

					CommonMethods.prtMsg("vattt :::::: : " + arrayvattax.get(k)  + " " + arraycsttax.get(k));

					// The VAT and other-tax amounts print as the CGST and SGST amount columns.
					// Their sum, rounded to one decimal, is the tax column, and price plus that
					// sum is the total. Amounts of 4.5 and 4.5 with price "100.00" give "9.0" and
					// "109.00".
					double vat_per=Double.valueOf(arrayvattax.get(k).toString());

					double other_per=Double.valueOf(arraycsttax.get(k).toString());
					double total_tax_new = vat_per + other_per;

					printerTaxpercentage = String.format("%.2f",total_tax_new);

					printerCGSTRupees = String.format("%.2f", vat_per);
					printerSGSTRupees = String.format("%.2f", other_per);

					cgstpercentage = 0;
					sgstpercentage = 0;
					// The percentages are matched with the unpadded name here, so "vat"+name and
					// "other"+name must equal the ids exactly; a missing id prints 0.0.
					for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
						if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat" + name_st)) {
							cgstpercentage = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());

						}

					}

					for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
						if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other" + name_st)) {
							sgstpercentage = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());

						}

					}
					printerCGSTpercentage = String.valueOf(cgstpercentage);
					printerSGSTpercentage = String.valueOf(sgstpercentage);


					CommonMethods.prtMsg("testing dataaaaaaa "+printerTaxPercentage);

					printerTaxRupees = String.format("%.1f", Double.valueOf(printerTaxpercentage));

					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees "+printerTaxpercentage.length());
					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 "+printerTaxRupees.length()+"     "+printerPrice.length()+"     "+printerTaxRupees .length()+"     "+printerTaxRupees.length());


					printerTaxableValue = String.format("%.2f", Double.valueOf(printerPrice) + Double.valueOf(printerTaxRupees));

					if(printerTaxableValue.length() < 9)
					{
						int temp = 9- printerTaxableValue.length();
						for(int m=0;m<temp;m++)
						{
							printerTaxableValue = printerTaxableValue+" ";
						}
					}
					if(printerCGSTRupees.length() < 9)
					{
						int temp = 9- printerCGSTRupees.length();

						for(int m=0;m<temp;m++)
						{
							printerCGSTRupees = printerCGSTRupees+" ";
						}
					}
					if(printerSGSTRupees.length() < 9)
					{
						int temp = 9- printerSGSTRupees.length();
						for(int m=0;m<temp;m++)
						{
							printerSGSTRupees = printerSGSTRupees+" ";
						}
					}
					if(printerTaxRupees.length() < 8)
					{
						int temp = 8- printerTaxRupees.length();
						for(int m=0;m<temp;m++)
						{
							printerTaxRupees = printerTaxRupees+" ";
						}
					}
					if(printerCGSTpercentage.length() < 7)
					{
						int temp = 7- printerCGSTpercentage.length();
						for(int m=0;m<temp;m++)
						{
							printerCGSTpercentage = printerCGSTpercentage+" ";
						}
					}
					if(printerSGSTpercentage.length() < 7)
					{
						int temp = 7- printerSGSTpercentage.length();
						for(int m=0;m<temp;m++)
						{
							printerSGSTpercentage = printerSGSTpercentage+" ";
						}
					}

					if(printerPrice.length() == 5)
					{
						printerPrice = "0"+printerPrice;
					}

					if(printerPrice.length() < 9)
					{
						int temp = 9 - printerPrice.length();
						for(int j = 0; j < temp; j++)
						{
							printerPrice = printerPrice + " ";
						}
					}

					// Tax row: CGST %, CGST amount, SGST %, SGST amount, total tax and total,
					// padded to 48 characters.
					details =   " "+printerCGSTpercentage+printerCGSTRupees+printerSGSTpercentage+printerSGSTRupees+printerTaxRupees+printerTaxableValue;
					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 "+details.length());
					if (details.length() < 48) {

						int diff = 48 - details.length();

						for (int j1 = 0; j1 < diff; j1++) {

							details = details + " ";
						}
					}

					mPrinterDataCount = mPrinterDataCount + details.length();

					CommonMethods.prtMsg("details check:::::::::: 1");
					CommonMethods.prtMsg("details check:::::::::: "+details.length()+details);
					CommonMethods.prtMsg("test loop count "+ i + "   "+arrayname.size());

					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c "+ c + "   "+arrayname.size()+"    "+i+"   "+c);

					int check=  c - 1;
					// The page's last tax row ends with a newline. On the final page it is also
					// padded to 400 counted characters and followed by the net amount and tax
					// totals.
					if(check == k)
					{
						System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check"+ check + "   "+ i );
						if(check >= arrayname.size() - 1)
						{

							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff "+ mPrinterDataCount +"  "+c+"   "+i);

							if(mPrinterDataCount < 400)
							{
								int diff =400 - mPrinterDataCount;
								for(int j = 0;j < diff; j++)
								{
									details = details + " ";
								}
							}




							data_sec = (data_sec + details + secondFooter+secondFooter1+"\n");


						}
						else
						{
							data_sec = (data_sec + details + "\n");

							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee "+ c + "   "+ i );

						}

					}
					else
					{
						data_sec = (data_sec +details);

					}
				}

				CommonMethods.prtMsg("list of printer::::::::" + this.s);

				// One tax block per page, stored at the same index as its item block.
				Array_list_second.add(data_sec);

				data_sec = "";


			}
		}	// For loop Ends //


		// Offers become a single block after all pages, framed by spacer lines.
		if(BillingConstant.checkList) {
			if (arraynameofferid.size() > 0) {
				data_thr = data_thr + formHeader + formHeader;
		    	CommonMethods.prtMsg("list of printer::::::::" + this.s);

				String offer_header = "\n           OFFER";

				if (offer_header.length() < 63) {

					int diff = 63 - offer_header.length();

					for (int j = 0; j < diff; j++) {

						offer_header = offer_header + " ";
					}
				}
				data_thr = data_thr + offer_header + formHeader + formHeader + formHeader;

				for (int i = 0; i < arraynameofferid.size(); i++) {
					offsno_st = String.valueOf(i+1);
					String printerOfferSNo = null,printerOfferItemName=null,printerOfferQuantity=null;
					// Offer serials take six columns with a leading zero below 10, so 3 prints as
					// "  03  ".
					if(offsno_st.length() > 1)
					{
						printerOfferSNo = "  "+offsno_st+"  ";
					}
					else
					{
						printerOfferSNo = "  0"+offsno_st+"  ";
					}
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					offname_st = String.format("%-20s", arrayofname.get(i));
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					printerOfferItemName = offname_st;

					// An offer name is replaced by its short name when the padded name, trimmed,
					// matches mOriginalItemName and the short name is usable.
					for(int j=0;j<BillingConstant.mOriginalItemName.size();j++)
					{
						if((BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(printerOfferItemName.trim())))
						{
							if((BillingConstant.mShortItemName.get(j) != null)&&(!BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null"))&&(!BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")))
							{
								printerOfferItemName = BillingConstant.mShortItemName.get(j).toString();
								CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st +"   "+BillingConstant.mShortItemName.get(j));
							}
						}
					}

				// Offer names are padded to 50 columns and each offer row to 63; the last row ends
				// with a newline.
				if (printerOfferItemName.length() < 50) {

					int diff = 50- printerOfferItemName.length();

					for (int j = 0; j < diff; j++) {

						printerOfferItemName = printerOfferItemName + " ";
					}
				}
				offqty_st = String.valueOf(arrayofqty.get(i));
				printerOfferQuantity = offqty_st;


				if (offqty_st.length() > 1) {

					printerOfferQuantity = " "+printerOfferQuantity+"    ";
				}
				else
				{
					printerOfferQuantity = " "+printerOfferQuantity+"     ";
				}

				    if (offname_st.length() > 20) {

						String splitOfferName = offname_st.substring(0, 19) + "        " + offname_st.substring(20);

				    }
				 	CommonMethods.prtMsg("/name ::::::::" + name_st);

					String offer_details = printerOfferSNo + printerOfferItemName + printerOfferQuantity;

					if (offer_details.length() < 63) {

						int diff = 63 - offer_details.length();

						for (int j = 0; j < diff; j++) {

							offer_details = offer_details + " ";
						}
					}
				if (i == arraynameofferid.size() - 1) {

					offer_details = offer_details + "\n";
				}

					data_thr = data_thr + offer_details;

			    }
			}
		}
		CommonMethods.prtMsg("vvvvvvvvvvv                "+Array_list.size()+"  "+Array_list_second.size());
		// Pages are sent in order: the item block, the tax block through addData_sec, then the
		// control writes again before the next page.
		for(int h=0;h<Array_list.size();h++)
		{

			addData(Array_list.get(h));
			addData_sec(Array_list_second.get(h));
			byte[] cc1 ={0x1B,'('};//ESC (
			mChatService.write (cc1);

			//for landscapemode//
			byte[] cmdInitalization1 = new byte[]{(byte) 0x1b, (byte) 0x13, (byte) 0x40};
			mChatService.write(cmdInitalization1);
			//for landscapemode//

			byte[] ccion1 = new byte[1];
			ccion1[0] = (byte) (0x0A);
			mChatService.write(ccion1);
		}
		// The offer block is sent only when it holds text.
		if(data_thr.length() > 1)
		{
			addData(data_thr);
		}
		// A final one-byte write follows the last block.
		byte [] cmdPrinst = new byte[1];
		cmdPrinst[0] = (byte)(0x0D);
		mChatService.write(cmdPrinst);



		test.setText("Data Sent");
	}



    // Sends printer control codes and a line feed, then the text itself
    private void addData_sec(final String data2) {
        // Unlike addData, each block is preceded by its own control sequences and a line feed; the
        // text uses the platform default charset.
        mChatService.write(new byte[] {27, 40});
        mChatService.write(new byte[] {27, 19, 50});
        byte[] cmdPrint = new byte[] {10};
        mChatService.write(cmdPrint);
        byte[] b = data2.getBytes();
        mChatService.write(b);

    }

    /**
     * Returns this package's versionName from the package manager.
     */
    public String getAPKVersion()
    {
        PackageInfo pInfo = null;

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    /**
     * Appends a line of the form text "  &&  " dd-MM-yyyy to a log file on external storage,
     * creating the file if needed. The zip archive is built before the new text is written, so it
     * holds the log as it stood before this call. Every failure is swallowed, so logging never
     * interrupts the transfer.
     */
    public void writeText_LogStockTransfer(String data_cancel) {

        try {
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            Calendar cal = Calendar.getInstance();

            String date_time = df.format(cal.getTime());

            data_cancel = "\n" + data_cancel + "  &&  " + date_time;
            File myFile = new File("/sdcard/ecpl_cancel_log.txt");
            if (!myFile.exists()) {
                myFile.createNewFile();
            }
            String[] s = { "/sdcard/ecpl_cancel_log.txt" };
            Compress c = new Compress(s, "/sdcard/ecplzip_cancel.zip");
            c.zip();

            // FileWriter in append mode keeps earlier entries, and each entry is followed by
            // "\n\r".
            FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(data_cancel);
            bw.append("\n\r");
            bw.close();

        } catch (Exception e) {

        }

    }

    /**
     * The main print action, run on the UI thread after preloaderStart posts it. Order matters:
     * formjson fills the lists and the JSON stored in data, load sends data in the background,
     * printing reads the same lists, and storeData writes rows from mRouteVanItemDetails. Dot
     * Matrix prints on a new thread. The thermal path picks sendData_New or dotMatrix_Parent by
     * the saved inch size and runs on the UI thread.
     */
    class startpreLoader implements Runnable
    {
        @Override
        public void run()
        {
            circleAnimation.start();
            Bundle extras = getIntent().getExtras();
            CommonMethods.prtMsg("print button clicked::::::::");
            CommonMethods.prtMsg("BillingConstant.offerName.size()"+BillingConstant.offerName.size()+"BillingConstant.offerqty.size()"+BillingConstant.offerQuan.size());
            // The outstanding-after value is stored for reports; the credit statement text is
            // built and logged.
            out_stand_amt=totoutcurrent.getText().toString().trim();
            BillingConstant.r_out_standing_amount=out_stand_amt;
            ed_dealer=BillingConstant.r_dealer;
            CommonMethods.prtMsg("ed_dealer::::::::ed_dealer::::"+ed_dealer);
            CommonMethods.prtMsg("OutStandingAmount::::::::::::"+out_stand_amt);
            String credit="UPDATE EcplBillingDealer SET outstandingamt = '"+out_stand_amt+"' WHERE retailer_name  = ?";
            CommonMethods.prtMsg("credit /jwdcuduiwc"+credit);
            // The final-screen lists are emptied before the request is built.
            finalscreenbill.clear();
            finalscreenshop.clear();
            finalscreensync.clear();
            finalscreencancel.clear();
            data=formjson();
            // The request JSON is also handed to CommonMail together with the logout employee
            // code.
            CommonMail.dataSend("billsaledata", data,logout_emp_code,"bill_roi");
            // Print stays disabled from here on; only a rejected server reply turns it back on.
            print.setEnabled(false);
            load();
            // The animation is stopped and restarted with the loader visible, so it keeps running
            // while the request and the print proceed.
            circleAnimation.stop();
            ime_perloader.setVisibility(View.GONE);
            ime_perloader.setVisibility(View.VISIBLE);
            circleAnimation.start();
            getIntent().getExtras();
            if("Dot Matrix".equals(mSelectedPrinter))
            {
                CommonMethods.prtMsg("DOTTMATTRIXXXX ::::::::::"+mSelectedPrinter);
                Thread thread = new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try {
                            dotMatrix_Parent();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();
            }
            else
            {
                try {
                    // Any inch setting not containing "Two Inch" uses the text layout of
                    // sendData_New, while "Two Inch" uses the page layout of dotMatrix_Parent. A
                    // missing setting makes equals throw; the exception is printed and nothing is
                    // printed on paper.
                    if(!inch.equals("Two Inch") && !inch.contains("Two Inch"))
                    {
                        CommonMethods.prtMsg("checkprinter is::::::::else::::::"+inch);
                        CommonMethods.prtMsg("new printer format is printed,. 3 inch"+inch);
                        sendData_New();
                    }
                    else
                    {
                        CommonMethods.prtMsg("checkprinter is:::::if:::::::::"+inch);
                        CommonMethods.prtMsg("old printer format is printed,. 2 inch"+inch);
                        dotMatrix_Parent();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");
            // storeData runs right after printing is started, without waiting for the server
            // reply.
            storeData();
            if(extras!=null && extras.getString("button").equalsIgnoreCase("print"))
            {
            }
            // Records the current route as the chosen sale route.
            firsttimeRoute(true);
            CommonMethods.prtMsg("first time route is:::true");
        }
    }

    /**
     * Posts the transfer JSON in the background and handles the reply on the UI thread. Only a 200
     * status with a non-empty success value consumes the bill number, adjusts local stock and
     * returns to the menu.
     */
    public class getTransfer extends	AsyncTask<String, String, String>

    {

        @Override
        protected String doInBackground(String... params)
        {
            try {
                // The request is logged to the file before posting; a logging failure does not
                // block the post.
                writeText_LogStockTransfer("Stock Transfer Req :  " + new Gson().toJson(data));

            } catch (Exception e) {

            }
            try
            {

                HttpConfig ht=new HttpConfig();

                // res is a field, so if the post throws it keeps its earlier value.
                res= ht.doPostEcpl(data, WebConfig.ROUTE_TRANSFER);
                CommonMethods.prtMsg("RESPONSE CODE conf==========================>"+data+"  -----  "+res);

            }
            catch (Exception e)
            {
            }
            String result=res.toString();
            CommonMethods.prtMsg("after posting the result is:::::"+result.toString());
            return result;


        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            // BillingConstant.statuscodehttp holds the HTTP status of the last post. Anything
            // other than 200 only writes a failure line to the log file and leaves the buttons
            // disabled.
            if(BillingConstant.statuscodehttp==200)
            {
                CommonMethods.prtMsg("The transfer result is ::::::::"+result);
                pref.edit();
                if(result!=null && result.length()>0)
                {
                    new Gson();
                    JSONObject jObj = null;
                    try {
                        // The reply is parsed as JSON and re-serialised before Gson maps it to
                        // RouteVanResponse.
                        jObj = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String actualData = new String(jObj.toString().trim());

                    Gson g = new Gson();
                    RouteVanResponse transfer_response=g.fromJson(actualData, RouteVanResponse.class);
                    CommonMethods.prtMsg("Testing for is success ::::::::"+transfer_response.getSuccess());

                    if(transfer_response.getSuccess()!=null && transfer_response.getSuccess().length()>0)
                    {

                        CommonMethods.prtMsg("getSuccess"+transfer_response.getSuccess());

                        // The stored bill key is incremented and committed only here. The number
                        // shown in onCreate (stored key plus one) is therefore the one consumed,
                        // and a failed transfer reuses it next time.
                        int mTempBillNum1;
                        SharedPreferences.Editor editor1 = pref.edit();
                        mTempBillNum1=pref.getInt("form_bill_key", 0);
                        mTempBillNum1++;
                        editor1.putInt("form_bill_key", mTempBillNum1);
                        CommonMethods.prtMsg(":bill_key:in editor after print is clicked:n sale:"+mTempBillNum1);
                        CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is"+BillingConstant.tinno);
                        editor1.commit();

                                    // Local stock is adjusted only after the server has accepted
                                    // the transfer.
                                    updateTransferStock();
                        try {
                            writeText_LogStockTransfer("Stock Transfer  :  Success");
                        } catch (Exception e) {}
                        // A toast duration of 1 is Toast.LENGTH_LONG.
                        Toast.makeText(getApplicationContext(), "Successfully Transferred",	1).show();
                        Intent in= new Intent(StockTransferConfirmation.this,MenuScreen.class);
                        startActivity(in);
                        finish();
                    }
                    else
                    {
                        // A rejected transfer re-enables both buttons so the user can retry or
                        // leave.
                        print.setEnabled(true);
                        cancel.setEnabled(true);
                        CommonMethods.prtMsg("getFailure"+transfer_response.getFailure());
                        Toast.makeText(getApplicationContext(), "Sorry !!!!Not Transferred",	1).show();
                        try {
                            writeText_LogStockTransfer("Stock Transfer  :  Failure");
                        } catch (Exception e) {}
                    }
                }
                else
                {
                    // An empty reply clears the stored status and shows a Server Down alert.
                    BillingConstant.statuscodehttp=null;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StockTransferConfirmation.this);
                    // set title
                    alertDialogBuilder.setTitle("ECPL Alert");
                    alertDialogBuilder.setIcon(R.drawable.alert);
                    // set dialog message
                    alertDialogBuilder.setMessage("Server Down").setCancelable(false).setPositiveButton("Ok",new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog,int id)
                        {dialog.cancel();}
                    });
                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                    try {
                        writeText_LogStockTransfer("Stock Transfer  :  Failure");
                    } catch (Exception e) {}
                }
            }
            else
            {
                try {
                    writeText_LogStockTransfer("Stock Transfer  :  Failure");
                } catch (Exception e) {}
            }

        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

        }

    }
}
