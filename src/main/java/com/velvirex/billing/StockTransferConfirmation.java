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

/**
 * Screen state for a stock transfer confirmation. Printer events come through mHandler, which
 * writes the last charge reading to my_Preferences and the connected device name to Constant.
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
	 * Read once when the screen is built, so later changes to BillingConstant.offerName are not
	 * seen here.
	 */
	int offsize = BillingConstant.offerName.size();

	
	ArrayList<String> list = new ArrayList<String>();

	List<String> arraysno = new ArrayList<String>();
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayconvers = new ArrayList<String>();
	List<String> arraytax = new ArrayList<String>();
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
	 * Fixed at construction time. It does not move forward while the screen stays open.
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
	double latitude = 0.0, longitude = 0.0;
	RequestSyncDto syncpost = new RequestSyncDto();
	List<ItemResponseDto> ir_li = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> or_li = new ArrayList<OfferResponseDto>();
	List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
	String soldqty, stock_item_id, soldqtyoffer;
	String mHSNCode;
	boolean json_valid = false;
	String mOfferConversionValue;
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
	ArrayList<String> mHSNCodeList = new ArrayList<String>();
	ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
	
	double mNetAmount = 0, mPrintDiscount =0;

	boolean go = false;
	byte cmdforcharge;
	String offs = "";

	AlertDialog levelDialog = null;

	
	String amt_paid;

	String readData = "";
	String printmsg = "";
	String printadd = "";
	String printcharge = "";
	String savefile = "";
	String datafile = "";
	int mPrinterItemCount = 0;
	int mPrinterDataCount = 0;
	int mPrinterSecondItemCount = 0;
	
	//Bluetooth
    
    private static final int REQUEST_CONNECT_DEVICE = 2;
    private static final int REQUEST_ENABLE_BT = 3;
    // Name of the connected device
    private String mConnectedDeviceName = null;
    // String buffer for outgoing messages
    private StringBuffer mOutStringBuffer;
    // Local Bluetooth adapter
    BluetoothAdapter mBluetoothAdapter;
    private BluetoothAdapter mBluetoothAdapter1 = null;
    // Member object for the chat services
    public static BluetoothChatService mChatService = null;
   
    ImageView offimg ;
    
    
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

	String datas,data;
	int datasize;
	Thread workerThread;
    byte[] readBuffer;
    int readBufferPosition;
    /**
     * Volatile, so a stop request written by one thread is seen by another thread polling the
     * flag, without a lock.
     */
    volatile boolean stopWorker;
    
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
            // This Handler was made with no Looper argument while the screen was being built, so
            // it runs on that thread. That is why each case can show a Toast directly. A msg.what
            // with no matching case is dropped silently, so the senders must use the MESSAGE_*
            // values declared above.
            switch (msg.what) {
            case MESSAGE_STATE_CHANGE:
                // Only states 2 and 3 give feedback; every other arg1 value is ignored.
                switch (msg.arg1) {
                case 2:
                    Toast.makeText(getApplicationContext(), " Connecting...", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    // The name shown here is whatever MESSAGE_DEVICE_NAME last stored. It stays
                    // null until one arrives, and it is copied to Constant as it stands.
                    Toast.makeText(getApplicationContext(), " Connected to" + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    Constant.mConnectedDeviceName = mConnectedDeviceName;
                    break;
                }
                break;
                
            case MESSAGE_WRITE:
                // The bytes are decoded with the platform default charset and only logged. Any
                // exception is swallowed, so a bad payload cannot stop the handler.
                try {
                    byte[] writeBuf = (byte[]) msg.obj;
                    String writeMessage = new String(writeBuf);
                    CommonMethods.prtMsg("mywrite:" + writeMessage);
                } catch (Exception e) {
                }
                break;
            case MESSAGE_READ:
					// arg1 carries the count of valid bytes; anything in the array past that count
					// is ignored.
					byte readBuf[] = (byte[]) msg.obj;
					
					CommonMethods.prtMsg("myresp"+readBuf);
					// construct a string from the valid bytes in the buffer
					String readMessage = new String(readBuf, 0, msg.arg1);
					CommonMethods.prtMsg("myread:"+readMessage);
					
					Log.e("", "READ MESSEGE OUT :"+readMessage);
					// The length is checked before trimming, so padding counts toward the five. A
					// bare "0" is skipped, but "BL=0\r\n" (six chars) passes, trims to "BL=0", and
					// becomes "0".
					if(readMessage.length()>=5) {
						readMessage= readMessage.trim();
					// This removes every "BL=" in the text, not only a leading one.
					readMessage =readMessage.replace("BL=","");
					 CommonMethods.prtMsg("chargeinfo "+readMessage);
					
						Log.e("", "READ MESSEGE :"+readMessage);
					   try {
						Integer.parseInt(readMessage);
						   }catch(Exception e) {
							   
						   }
						// This match only logs. The text still falls through to the charge check
						// below.
						if(readMessage.equals("Truncating Files...")) {
							 CommonMethods.prtMsg("truncs");
						}
					   // Only an exact "0" counts as no charge. Any other text of five or more
					   // chars, including non-numeric replies, sets ifbattery and reports success.
					   if(readMessage.equals("0")){
						   CommonMethods.prtMsg("chargeinfo nocharge");
							 Toast.makeText(getApplicationContext(), "No Charge in Printer ", Toast.LENGTH_SHORT).show();

					   }else{
						   CommonMethods.prtMsg("chargeinfo charge yes");
						   ifbattery = true;
						   Toast.makeText(getApplicationContext(), "Cleared", 2000).show();
					   }
					   
					   // The stripped reply is saved whichever branch ran. commit() writes
					   // synchronously on this thread. my_Preferences must be set before the first
					   // read arrives, or this line throws.
					   SharedPreferences.Editor my_Editor = my_Preferences.edit();
						my_Editor.putString(Variables.PRINTERCHARGE, readMessage);
						my_Editor.commit();
					}
                
                break;
            case MESSAGE_DEVICE_NAME:
                // save the connected device's name
                mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                // The name is published to Constant so other screens see the same connected
                // printer.
                Toast.makeText(getApplicationContext(),"Connected to " + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                Constant.mConnectedDeviceName = mConnectedDeviceName;
                    
                break;
            case MESSAGE_TOAST:
            	 // The text comes from the TOAST key of the message bundle.
            	 Toast.makeText(getApplicationContext(),msg.getData().getString(TOAST),Toast.LENGTH_SHORT).show();
                break;
            }
        }
    };
}
