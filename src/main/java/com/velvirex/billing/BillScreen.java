package com.velvirex.billing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.ViewGroup;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.velvirex.billing.adapter.OfferAdapter;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.wifin.BillEASY.R;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Locale;
import android.content.ContentValues;
import android.database.SQLException;
import com.google.gson.Gson;
import java.io.IOException;
import java.text.DecimalFormat;
import android.database.Cursor;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.DialogInterface;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapterKerala;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import java.util.Map;
import java.util.TreeMap;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.widget.LinearLayout.LayoutParams;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.util.Iterator;
import java.util.HashSet;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import com.brivofen.velvirex.ecpl.utils.Validation;
import com.velvirex.billing.pojo.ResponseSyscDto;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import com.velvirex.billing.utils.Compress;
import com.velvirex.billing.utils.ShopMail;

/**
 * Billing screen. Holds the view and data fields, the Bluetooth printer
 * state and the handler that reports connection and printer events.
 */
public class BillScreen extends Add {
    // Bluetooth objects
    private BluetoothAdapter mBluetoothAdapter1 = null;

    /**
     * This stays null until a chat service is created. mHandler receives that service's events.
     */
    public BluetoothChatService mChatService = null;

    /**
     * The socket and its streams start unset and are left null until a device is connected.
     */
    BluetoothSocket mmSocket;
    BluetoothDevice mmDevice;
    InputStream mmInputStream;
    OutputStream mmOutputStream;

    // Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    /**
     * handleMessage matches msg.what against these values, so they must stay in step with the
     * codes the service posts.
     */
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;

    /**
     * Request codes only need to differ from each other. They share no space with the message
     * types above, even though MESSAGE_WRITE is also 3.
     */
    private static final int REQUEST_ENABLE_BT = 3;

    // Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";

    private StringBuffer mOutStringBuffer;

    String totalother;
    String mGross_amt;

    double totfinalcredit = 0;
    double totcurrentcredit = 0;

    private static final int REQUEST_CONNECT_DEVICE = 2;

    int b_key;
    String b_device;

    ImageView ime_perloader;
    AnimationDrawable circleAnimation;
    boolean isDataNotFine = false;
    int datasize;

    /**
     * This is null until a MESSAGE_DEVICE_NAME message arrives.
     */
    private String mConnectedDeviceName = null;

    boolean adapter = false;

    ArrayList<PrintDto> hashList = new ArrayList<PrintDto>();
    public static final String PRICE = "";
    public static final String QUANTITY = "";
    public static final String ITEM_NAME = "";
    public static final String SHOP_NAME = "";
    public static final String DEALER_NAME = "";
    public static final String DATE = "";

    List<PrintDto> printdto = new ArrayList<PrintDto>();
    List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();

    List<ItemResponseDto> parentdbitem = new ArrayList<ItemResponseDto>();
    List<ItemResponseDto> childdbitem = new ArrayList<ItemResponseDto>();
    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    List<BillingDto> finalsyncbill = new ArrayList<BillingDto>();

    List<ItemResponseDto> ir_li = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> or_li = new ArrayList<OfferResponseDto>();

    List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
    ShopDetailsDto finalshop;

    double totprz = 0;
    double sumadddis = 0, sumtaxx = 0, sumtaxy = 0, sumnet = 0;
    double tax_X = 0;
    double tax_Y = 0;
    double sumtotaltax = 0;
    double Sumamt = 0;
    double Sumdis = 0;
    double Sumcredit = 0;
    double Sumcash = 0;
    String mAddress;
    // account details
    String report_billno, retailer_credit, amt_paid, return_amount,
            print_date, print_time, dbchildbillno, dbbillno, dbshop,
            dbdealer, route_name, retailer_id, agencyName,
            privious_credit, out_stand_amt, out_amount;

    String mHsnCode;
    String dbaddress, dbtottaxstring, mPrinterTinNumber, offname_st, offqty_st,
            offsno_st, itemid, tottaxstring, totalvat, stock_item_id,
            totalstock, stock_price, childbillno, totalstockoffer, stock_priceoffer,
            taxpercent, taxtype, oflot, ofname, ofqty, ofstock, unit_sellingprice,
            itemname, ofprice, offerlotstock,
            ofnamedb, offerlotid, name_final, qty_final, sno_final, tax_final,
            prz_final, offerprice, dealer, shop, sale_type,
            tot_price, tot_net, conv_st_offer, itemconvvalueoffer, offeritemid,
            offeritem, total_quantity, total_price, ofqtydb, popup_qty,
            final_tax,
            final_taxoffer, previous, parent_billno, child_bill,
            printer_amtpaid, printer_areaname, printer_billno,
            printer_credit, printer_dealer, printer_discount,
            printer_addr, printer_form, printer_other, printer_totAmt;

    int billlinenumber = 0;
    long billdate;
    int formb_key;
    String dis_tinno;
    TextView date;

    String name_st, qty_st, sno_st, tax_st, przdb_st, namedb_st,
            taxdb_st, qtydb_st;
    TextView offname_t, offsno_t, offqty_t;

    String qty_st_offer, qtydb_st_offer, name_st_offer, namedb_st_offer;

    String getA, getB;

    long dbbilldate;
    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();

    /**
     * This is static, so it is shared by every instance. Hashtable synchronizes each call and
     * rejects null keys and values.
     */
    static Hashtable<String, String> stateCodes = new Hashtable<>();
    String add_disresult;
    double adddis;
    String addqty_st;
    String addqtydb_st;
    TextView addr;
    String address;
    TextView addressedit;
    TextView addresstext;
    TextView amnt_payabale_dynamic;
    TextView amnt_payabale_dynamic2;
    TextView amnt_payabale_dynamic3;
    TextView amtpay;
    TextView areaname;
    TextView areanametext;
    TextView areanamevalue;
    String bill_employee_code;
    String bill_no;
    String bill_shop;
    String billid;
    String billno;
    TextView billnotext;
    TextView billnovalue;
    LinearLayout butlay;
    LinearLayout butlayparent;
    Button cancel;
    Button cancelparent;
    LinearLayout child_lay;
    byte cmdforcharge;
    String con_st;
    int counter;
    TextView cur_cre;
    String data;
    String datas;
    KeralaBillingdb db;
    TextView dealername;
    TextView dis_tin_text_final;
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
    String disresult;
    TextView dstx;
    String ed_date;
    String ed_dealer;
    String ed_name;
    String ed_quant;
    String ed_shop;
    String ed_tax;
    String forcedata;
    TextView form;
    ListView frstlist;
    TextView ftotl_price;
    String get_csttax;
    String get_vattax;
    TextView grossAmt_Val;
    TextView grossChlText;
    TextView grossChlTextVal;
    TextView gross_amount;
    LinearLayout headlay;
    int height;
    String hfaddress;
    String hfdistri;
    String hfphno;
    String hftinno;
    Bitmap icon;
    String inch;
    int intdisresult;
    TextView invoice;
    String item_name;
    String item_price;
    String item_qty;
    String item_sno;
    String itemconvvalue;
    String itemed_name;
    String itemiddblist;
    String itemiddbsale;
    LinearLayout left;
    View line;
    LinearLayout listlay;
    String logout_emp_code;
    String logout_emp_id;
    String lot_item_id;
    RadioButton mA4PrinterRB;
    TextView mChildConvertionTextbill;
    String mChildEachBillData;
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
    TextView mChildSalesOfficer;
    LinearLayout mChildSalesOfficerLayout;
    TextView mChildSalesOfficeredit;
    TextView mChildSnoTextbill;
    String mChildWholeBillData;
    ListView mChildlistLayoutbill;
    RadioButton mDotmatrixRB;
    String mEmpCode;
    TextView mLinebill;
    EditText mMailIDEdit;
    TextView mMailInvoiceConfirmatioLabel;
    RadioButton mMailNoRB;
    RadioGroup mMailRG;
    RadioButton mMailYesRB;
    LinearLayout mMainPopupLayout;
    TextView mPrinterConfirmationLabel;
    String mPrinterFromatText;
    String mPrinterFromatText1;
    String mPrinterItemNameCheck;
    RadioGroup mPrinterRG;
    String mSelectedPrinter;
    String mSelectedPrinterName;
    Button mSubmitBtn;
    RadioButton mThermalRB;
    LinearLayout mlay;
    /**
     * Must be assigned before any printer reply of 5 or more chars arrives, because mHandler
     * writes the charge info through it.
     */
    SharedPreferences my_Preferences;
    TextView name;
    double netprz;
    String ofconv;
    ImageView offimg;
    LinearLayout offlayout;
    LinearLayout offmaintext;
    ListView offsecndlist;
    View offvw;
    int ordinarydis;
    TextView otherdiscount;
    ProgressDialog pDialog;
    TextView payedit;
    LinearLayout paylay;
    TextView paytext;
    SharedPreferences pref;
    int prevbilllinenum;
    int prevbillno;
    TextView price;
    String pricedata;
    Button print;
    Button printallparent;
    String printer_vat;
    Button printparent;
    String prz_st;
    TextView qty;
    byte[] readBuffer;
    int readBufferPosition;
    String res;
    LinearLayout right;
    TextView routenametext;
    TextView routenamevalue;
    Runnable run;
    String s;
    String second;
    String secondoffer;
    View shopView;
    TextView shopname;
    TextView shopnameedit;
    TextView shopnametext;
    TextView sno;
    String snodb_st;
    String soldqty;
    String soldqtyoffer;
    String stockqty;
    String stockqtyoffer;
    /**
     * Declared volatile so that a change made on one thread is seen by a loop on another thread
     * without locking.
     */
    volatile boolean stopWorker;
    TextView tax;
    TextView test;
    LinearLayout text;
    TextView tin;
    TextView tot_cred;
    TextView tot_cst;
    TextView tot_tax;
    TextView tot_vat;
    double totaldis;
    double totaltax;
    TextView totcst;
    TextView totdis;
    TextView totl_price;
    TextView totl_qty;
    TextView tototherdis;
    TextView totout;
    TextView totoutcurrent;
    TextView totpay;
    TextView totprice;
    TextView totqty;
    TextView totqtytx;
    double totsum;
    TextView tottax;
    TextView totvat;
    String version_no;
    int width;
    Thread workerThread;
    String ye;

    HashMap<Integer, ArrayList<PrintDto>> multiMap = new HashMap<>();
    List<BillCancelDto> finalscreencancel = new ArrayList<>();
    List<TotalParentDto> finaltotalparent = new ArrayList<>();
    List<BillingDto> totalscreenbill = new ArrayList<>();
    TotalParentDto finalparent = new TotalParentDto();
    ArrayList<PrintDto> printList = new ArrayList<>();
    ArrayList<PrintDto> printListData = new ArrayList<>();
    ArrayList<PrintDto> printListParentData = new ArrayList<>();
    ArrayList<PrintDto> printListChildData = new ArrayList<>();
    HashMap<Integer, ArrayList<PrintDto>> mChildPrintData = new HashMap<>();
    List<OfferResponseDto> finalscreenofferitem = new ArrayList<>();
    List<String> myString = new ArrayList<>();
    ArrayList<String> list = new ArrayList<>();
    List<String> childlistbillno = new ArrayList<>();
    List<String> arraysno = new ArrayList<>();
    List<String> arrayqty = new ArrayList<>();
    List<String> arrayprz = new ArrayList<>();
    List<String> arrayname = new ArrayList<>();
    List<String> arrayconvers = new ArrayList<>();
    List<String> arraytax = new ArrayList<>();
    List<String> arrayofname = new ArrayList<>();
    List<String> arrayofqty = new ArrayList<>();
    List<String> arrayofConv = new ArrayList<>();
    List<String> arraynameid = new ArrayList<>();
    List<String> arrayitemname = new ArrayList<>();
    List<String> arraystockitemid = new ArrayList<>();
    List<String> arrayitemlot = new ArrayList<>();
    List<String> arrayvattax = new ArrayList<>();
    List<String> arraycsttax = new ArrayList<>();
    List<String> arrayconv_value = new ArrayList<>();
    List<String> arrayofqtydb = new ArrayList<>();
    List<String> arrayofnamedb = new ArrayList<>();
    List<String> arraynameofferid = new ArrayList<>();
    List<String> arrayitemsellingprice = new ArrayList<>();
    List<String> arrayofferstock = new ArrayList<>();
    List<String> arrayofferitemname = new ArrayList<>();
    List<String> arrayconv_valueoffer = new ArrayList<>();
    List<String> arraypriceoffer = new ArrayList<>();
    List<String> arrayofferlot = new ArrayList<>();
    List<String> dbarraysno = new ArrayList<>();
    List<String> dbarrayqty = new ArrayList<>();
    List<String> dbarrayprz = new ArrayList<>();
    List<String> dbarrayname = new ArrayList<>();
    List<String> dbarraytax = new ArrayList<>();
    List<String> dbarraynameidsale = new ArrayList<>();
    List<String> dbarraynameidlist = new ArrayList<>();
    public String mVersion = null;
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
    /**
     * This captures the time the screen object was built. It does not move unless it is set again.
     */
    Calendar cal = Calendar.getInstance();
    double total_qty = 0.0;
    double latitude = 0.0;
    double longitude = 0.0;
    String mShopParentId = "0";
    ArrayList<String> billno_list = new ArrayList<>();

    boolean parentBill = false;
    String tag = null;
    RequestSyncDto syncpost = new RequestSyncDto();
    List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();

    boolean json_valid = false;

    String mChildDotMat = "";
    int discountAppliedPriceId = 0;
    int displayPriceID = 0;

    double mTotalVatPercentage = 0;
    double mTotalOtherPercentage = 0;
    double mTotalAmount = 0;
    ArrayList<String> billNumberList = new ArrayList<>();
    ArrayList<Integer> billNumberStatusList = new ArrayList<>();
    AlertDialog levelDialog = null;

    /**
     * Only mHandler sets this. It becomes true after a state-3 change and false on every other
     * state change.
     */
    boolean isBluetoothConn = false;
    String receivedmsg = "";
    /**
     * mHandler sets this to true when the printer reports any charge text other than "0".
     */
    boolean ifbattery = false;
    String prevCmd = "";
    String readData = "";

    String printmsg = "", printadd = "", printcharge = "",
            savefile = "", datafile = "";

    int mPrinterDataCount = 0;
    int mChildBillSize = 0;

    /**
     * This is a separate handler from mHandler. It is bound to the constructing thread's looper
     * and carries no printer events.
     */
    Handler handler = new Handler();

    int mBillNumber = 0;
    int mBillNumber_Temp = 0;
    int mBillNumber_TempNonGST = 0;
    int mBill_NonGst = 0;
    int mBill_NonGst_set = 0;
    String mBillNumberFormat = "";
    String offs = "";
    boolean go = false;
    int value = 0;

    String b_head = "";

    public List<String> mDotMatrixDataList = new ArrayList<>();

    List<String> firstParentData = new ArrayList<String>();
    List<String> secondParentData = new ArrayList<String>();

    /**
     * The Handler that gets information back from the
     * BluetoothChatService
     */
    private final Handler mHandler = new Handler() {
        // Handler() was built without a Looper, so it uses the looper of the thread that
        // constructed this screen. Every case below, including the toasts, runs on that thread.
        @Override
        public void handleMessage(Message msg) {
            // Message types other than the five constants fall through and are ignored.
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    // This is cleared on every state change before the inner switch, so any state
                    // other than 3 leaves the printer marked as not connected.
                    isBluetoothConn = false;
                    switch (msg.arg1) {
                        // Only arg1 values 2 and 3 are acted on. Any other state just leaves
                        // isBluetoothConn false.
                        case 2:
                            Toast.makeText(getApplicationContext(),
                                            " Connecting...", Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        case 3:
                            // The name shown is whatever MESSAGE_DEVICE_NAME stored last. If this
                            // state arrives first, it is still null.
                            Toast.makeText(
                                    getApplicationContext(),
                                    " Connected to" + mConnectedDeviceName,
                                    Toast.LENGTH_SHORT).show();
                            // The static copy holds the name beyond this instance. It is updated
                            // here and again when MESSAGE_DEVICE_NAME arrives.
                            Constant.mConnectedDeviceName = mConnectedDeviceName;
                            isBluetoothConn = true;
                            break;
                    }
                    break;
                case MESSAGE_READ:
                    byte[] readBuf = (byte[]) msg.obj;
                    CommonMethods.prtMsg("myresp" + readBuf.toString());
                    // construct a string from the valid bytes in the buffer
                    String readMessage = new String(readBuf, 0, msg.arg1);
                    CommonMethods.prtMsg("myread:" + readMessage);

                    Log.e("", "READ MESSEGE OUT :" + readMessage);

                    // The length is checked before trimming and before "BL=" is removed, so "BL=7"
                    // (4 chars) is dropped while "BL=75" passes and becomes "75".
                    if (readMessage.length() >= 5) {
                        readMessage = readMessage.trim().replace("BL=", "");
                        CommonMethods.prtMsg("chargeinfo " + readMessage);
                        Log.e("", "READ MESSEGE :" + readMessage);

                        try {
                            Integer.parseInt(readMessage);
                        } catch (Exception e) {
                        }

                        // check whether truncation is completed or not
                        if (readMessage.equals("Truncating Files...")) {
                            CommonMethods.prtMsg("truncs");
                        }

                        // Only the exact text "0" means no charge. "00", "75" or "Truncating
                        // Files..." all take the charged branch.
                        if (readMessage.equals("0")) {
                            CommonMethods.prtMsg("chargeinfo nocharge");
                            Toast.makeText(getApplicationContext(),
                                    "No Charge in Printer ", 0).show();
                        } else {
                            CommonMethods.prtMsg("chargeinfo charge yes");
                            // This handler only ever sets ifbattery to true and never clears it,
                            // so one charged reply keeps it true for the life of the screen.
                            ifbattery = true;
                            Toast.makeText(getApplicationContext(), "Cleared",
                                    2000).show();
                        }

                        // store the printer charge info to preference
                        SharedPreferences.Editor editor = my_Preferences
                                .edit();
                        // The stored value is the trimmed text with "BL=" removed, so "BL=75" is
                        // saved as "75".
                        editor.putString(Variables.PRINTERCHARGE, readMessage);
                        // commit() writes synchronously, so the charge value is saved before the
                        // next message is handled.
                        editor.commit();
                    }
                    break;
                case MESSAGE_WRITE:
                    // Any cast or conversion error while logging the echoed write is swallowed, so
                    // it cannot stop the handler.
                    try {
                        byte[] writeBuf = (byte[]) msg.obj;
                        // construct a string from the buffer
                        String writeMessage = new String(writeBuf);
                        CommonMethods.prtMsg("mywrite:" + writeMessage);
                    } catch (Exception e) {
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString(
                            DEVICE_NAME);
                    Toast.makeText(getApplicationContext(),
                            "Connected to " + mConnectedDeviceName,
                            Toast.LENGTH_SHORT).show();
                    // This keeps the static copy in step with mConnectedDeviceName.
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
    double mCheckSize = 0;


    private static final boolean startBlutoothService = true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
        View.inflate(this, R.layout.billing_billscreen, vg);
        vg.getRootView();
        CommonMethods.prtMsg("testing fretest shop ::::::: elsbillingConstant.tinnoe " + BillingConstant.GST_NUMBER.length() + "   List " + BillingConstant.GST_NUMBER);
        my_Preferences = BillScreen.this.getSharedPreferences("name", Context.MODE_PRIVATE);
        pref = PreferenceManager.getDefaultSharedPreferences(BillScreen.this);
        mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
        try {


            mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
            printadd = my_Preferences.getString(Variables.PRINTERADD, "");
            // Without a Bluetooth adapter the bill cannot be printed, so the screen closes and the
            // rest of onCreate is skipped.
            if (mBluetoothAdapter1 == null) {

                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
                finish();
                return;
            }

        } catch (Exception e) {

        }
        // A non-empty free-text shop name takes precedence over the stored shop, and its GSTin is
        // then shown as 0.
        if ((BillingConstant.freetext_shop.toString().trim() != null
                && !BillingConstant.freetext_shop.toString().trim().isEmpty())
                && (BillingConstant.freetext_shop.length() > 0)) {

            CommonMethods.prtMsg("testing fretest shop :::::::: if");
            BillingConstant.tinno = "0";
        } else {

            CommonMethods.prtMsg("testing fretest shop ::::::: else ");
            BillingConstant.tinno = BillingConstant.shop_tinno;
        }
        try {
            my_Preferences = BillScreen.this.getSharedPreferences("name", Context.MODE_PRIVATE);
            pref = PreferenceManager.getDefaultSharedPreferences(BillScreen.this);
        } catch (Exception e) {
        }
        // This is null when the key was never stored.
        Constant.territory_id = pref.getString("kerala_territory_id", null);
        head.setText("Print bill");

        initailize();
        screenArrange();


        queryDB();

        // Location arrives through an asynchronous callback that cannot run before onCreate
        // returns, so latitude and longitude are still 0.0 in the log lines below and mAddress is
        // still null.
        getLocationData();


        // Requires at least one entry in SaleScreen.mChildGrossAmtList, because an empty list
        // throws here.
        grossAmt_Val.setText("" + SaleScreen.mChildGrossAmtList.get(0).toString());

        CommonMethods.prtMsg("siz of billingconstant.salesnew " + Constant.emp_code);


        mBill_NonGst = pref.getInt("non_gst_bill_key", 0);
        mBill_NonGst_set = pref.getInt("non_gst_bill_key", 0);

        // The stored counter picked here must match the branch at the bill number below. A
        // non-empty GST number other than "0" uses bill_key, and anything else uses
        // non_gst_bill_key. Neither stored value is written back on this screen.
        if ((BillingConstant.GST_NUMBER.length() > 0) && (!BillingConstant.GST_NUMBER.equals("0"))) {
            mBillNumber = pref.getInt("bill_key", 0);

        } else {
            mBillNumber = pref.getInt("non_gst_bill_key", 0);
            mBill_NonGst++;
            mBill_NonGst_set++;

        }
        mBillNumber_Temp = pref.getInt("bill_key", 0);
        mBillNumber_TempNonGST = pref.getInt("non_gst_bill_key", 0);


        CommonMethods.prtMsg("Billlllll " + mBillNumber + "  " + BillingConstant.GST_NUMBER);


        for (int i = 0; i < BillingConstant.childnet.size(); i++) {

            CommonMethods.prtMsg("payment method::" + BillingConstant.childnet.get(i).getPaymentby());
        }


        CommonMethods.prtMsg("BillingConstant.freetext_addr::::in billscreen:::" + BillingConstant.freetext_addr + "BillingConstant.freetext_shop " + BillingConstant.freetext_shop);


        mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);


        // The free-text address and shop name take precedence when non-empty. Otherwise the stored
        // route values are used.
        String addrs = (BillingConstant.freetext_addr.toString().trim() != null && !BillingConstant.freetext_addr.toString().trim().isEmpty() && BillingConstant.freetext_addr.length() > 0) ? BillingConstant.freetext_addr : BillingConstant.r_dealer;
        String anem = (BillingConstant.freetext_shop.toString().trim() != null && !BillingConstant.freetext_shop.toString().trim().isEmpty() && BillingConstant.freetext_shop.length() > 0) ? BillingConstant.freetext_shop : BillingConstant.r_shop;
        CommonMethods.prtMsg("value ::in billscreen:::" + addrs + " BillingConstant.r_dealer" + BillingConstant.r_dealer + "name" + anem + "     BillingConstant.r_shop" + BillingConstant.r_shop + "");
        CommonMethods.prtMsg("locsation is::lat::::" + latitude);
        CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);


        CommonMethods.prtMsg("th imeiii no:::::" + Constant.Imei_no);
        CommonMethods.prtMsg("the role is" + Constant.role);
        b_key = pref.getInt("bill_key", 0);

        formb_key = pref.getInt("form_bill_key", 0);

        // This relies on tinno having been set near the top of onCreate. A free-text shop forces
        // tinno to "0", so it always draws from bill_key, while a shop with a GSTin other than "0"
        // uses form_bill_key. Only the local copy is incremented.
        if ((BillingConstant.tinno != null) && (!BillingConstant.tinno.equals("0"))) {
            formb_key++;
            BillingConstant.bill = formb_key;
        } else {
            b_key++;
            BillingConstant.bill = b_key;
        }

        bill_employee_code = pref.getString("multiple_route_login", "");

        SharedPreferences prefs = getApplication().getSharedPreferences("Surface", Context.MODE_PRIVATE);
        // "DefaultValue" marks a bill device that was never saved.
        b_device = prefs.getString("bill_device", "DefaultValue");
        CommonMethods.prtMsg("the bill_device in bill screen on create is" + b_device);
        dis_tinno = pref.getString("dis_tinno", "");

        // A missing distributor GSTin, or one stored as text containing "null", is shown as 0.
        if (dis_tinno == null || dis_tinno.isEmpty() || dis_tinno.equalsIgnoreCase("null") || dis_tinno.contains("null")) {
            dis_tin_text_final.setText("Distributor GSTin No: 0");
        } else {
            dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
        }


        CommonMethods.prtMsg("the key in bill screen on create is" + b_key + "bill_employee_code" + bill_employee_code);


        String area = "<b>Area Name: </b> " + BillingConstant.area;
        areaname.setText(Html.fromHtml(area));
        String route = "<b>Route Name: </b> " + BillingConstant.distributor;
        dealername.setText(Html.fromHtml(route));
        String sh = "<b>Shop Name : </b> " + BillingConstant.r_dealer;
        shopname.setText(Html.fromHtml(sh));
        String addre = "<b>Address : </b> " + BillingConstant.r_shop + "<br>" + BillingConstant.r_pincode + "</br>" + "<br>" + BillingConstant.r_phno + "</br>";

        // Plain-text form of the address with a newline, for the printer rather than the HTML
        // label.
        printer_addr = BillingConstant.r_shop + ",\n" + BillingConstant.r_pincode;

        addr.setText(Html.fromHtml(addre));


        CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create is" + BillingConstant.tinno);
        CommonMethods.prtMsg("savebillid:" + formb_key);

        tin.setText("Shop GSTin No : " + BillingConstant.tinno);
        // A null discount is shown as 0.0.
        if (BillingConstant.discount == null) {
            totdis.setText(Double.toString(0));
        } else {
            totdis.setText(Double.toString(BillingConstant.discount));
        }
        CommonMethods.prtMsg("type of sale::" + BillingConstant.salestype);
        paylay.setVisibility(View.VISIBLE);
        totpay.setText(BillingConstant.payableamt);
        if (BillingConstant.offerName != null && BillingConstant.offerName.size() != 0) {

            offvw.setVisibility(View.VISIBLE);
            offimg.setVisibility(View.VISIBLE);
            offlayout.setVisibility(View.VISIBLE);
            offmaintext.setVisibility(View.VISIBLE);

            OfferAdapter adapter = new OfferAdapter(BillScreen.this, BillingConstant.offerlist, offsecndlist);
            offsecndlist.setAdapter(adapter);
            ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
        }
        db = new KeralaBillingdb(getApplicationContext());

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        CommonMethods.prtMsg("sdf:::::::::" + sdf.toString());
        String strDate = sdf.format(cal.getTime());
        CommonMethods.prtMsg("Current date in String Format: " + strDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        Calendar c = Calendar.getInstance();
        String datetime = "<b>Date : </b> " + dateFormat.format(c.getTime()) + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;" + "<br><b>Time :</b>" + timeFormat.format(c.getTime()) + "</br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        date.setText(Html.fromHtml(datetime));
        print_date = dateFormat.format(c.getTime());
        print_time = timeFormat.format(c.getTime());


        int current_date = cal.get(cal.DATE);
        int mnt = cal.get(cal.MONTH) + 1;
        Timestamp currentTimestamp = new Timestamp(cal.getTime().getTime());
        int hrs = currentTimestamp.getHours();
        CommonMethods.prtMsg("hrs:::::: " + hrs);
        int min = currentTimestamp.getMinutes();
        int sec = currentTimestamp.getSeconds();
        CommonMethods.prtMsg("min::::::sec " + sec);
        CommonMethods.prtMsg("mnt:::::::::" + mnt);
        CommonMethods.prtMsg("mnt:::::::::" + mnt);
        int year = cal.get(cal.YEAR);
        // the bill year rolls over to the next one from April on
        if (mnt < 4) {

            CommonMethods.prtMsg("year:::::::::below april" + year);
        } else {
            year++;
            CommonMethods.prtMsg("year:::::::::after april" + year);
        }

        CommonMethods.prtMsg("year:::::::::" + year);
        // Keeps the short form of the bill year. For example, 2025 becomes "25".
        ye = String.valueOf(year).replace("20", "");
        dealer = dealername.getText().toString().trim();
        shop = shopname.getText().toString().trim();

        // Pads to five digits, so 42 gives "00042". Larger values keep all their digits.
        billid = String.format("%05d", BillingConstant.bill);

        CommonMethods.prtMsg("BillingConstant.area_id " + BillingConstant.area_id);

        // The shown number is one past the stored counter. For example, a stored 41 becomes 42 and
        // is printed as 00042.
        mBillNumber++;

        CommonMethods.prtMsg("Billlllll1111111111 " + mBillNumber + "  " + BillingConstant.GST_NUMBER);

        String billll;
        if ((BillingConstant.GST_NUMBER.length() > 0) && (!BillingConstant.GST_NUMBER.equals("0"))) {
            // Bill number layout is the upper-cased employee code, "_", the GST marker, the
            // two-digit year, then the counter padded to five digits. For example, counter 42 in
            // bill year 2025 ends in 2500042. mEmpCode must be set by this point, or toUpperCase
            // throws.
            billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase()
                    + "_" + Constant.GST_AVAILABLE + ye + String.format("%05d", mBillNumber);


            CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mBillNumber);
            report_billno = mEmpCode.toUpperCase()
                    + "_" + Constant.GST_AVAILABLE + ye + String.format("%05d", mBillNumber);
        } else {
            billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase()
                    + "_" + Constant.GST_NOT_AVAILABLE + ye + String.format("%05d", mBillNumber);

            CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mBillNumber);
            report_billno = mEmpCode.toUpperCase()
                    + "_" + Constant.GST_NOT_AVAILABLE + ye + String.format("%05d", mBillNumber);
        }


        CommonMethods.prtMsg("date::::mBillNumber::::: >>>>>" + billll);


        jsonForm();
        String area_id = BillingConstant.area_id;



        int getRouteId = BillingConstant.getRouteId;
        String re_id = BillingConstant.re_id;
        Log.d("", "shopid:::::" + BillingConstant.re_id);

        invoice.setText(Html.fromHtml(billll));
        SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
        // Stored in shared state as the bill date in dd-MM-yyyy form.
        ed_date = dat.format(new java.util.Date());

        CommonMethods.prtMsg("date:::::::::" + ed_date);

        BillingConstant.r_date = ed_date;

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                printallparent.setEnabled(false);

                showPopupWindow();

            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While the progress dialog shows, printing is running and cancel only shows a
                // message. pDialog must be created before this click, or isShowing throws.
                if (!pDialog.isShowing()) {

                    cancel.setEnabled(false);


                    CommonMethods.prtMsg("before calling printoldbill:::::::");
                    Bundle extras = getIntent().getExtras();

                    if (extras != null) {
                        // Only a screen opened with the "button" extra set to "print" resets the
                        // bill state and closes. When any extras exist, "button" must be among
                        // them, or this throws.
                        if (getIntent().getExtras().getString("button").equalsIgnoreCase("print")) {

                            CommonMethods.prtMsg("before cancel in billscreen for billlllllllll:::::::");


                            // Clears the shared bill totals so the next bill does not start with
                            // this one's discount, price or credit values.
                            BillingConstant.discount = null;
                            BillingConstant.setPercentage = 0.0;
                            BillingConstant.settotprice = null;
                            BillingConstant.currentcrdit = null;
                            BillingConstant.outamtaftercredit = null;

                            BillingConstant.setPercentage = 0.0;
                            finish();
                            // finish() does not end this method, so childnet is still cleared.
                            BillingConstant.childnet.clear();
                        }
                    }


                } else {

                    Toast.makeText(getApplicationContext(), "Please wait printing is in progress..", Toast.LENGTH_LONG).show();
                }


            }


        });

    }


    /**
     * Starts the location lookup and returns before any location is known.
     */
    public void getLocationData() {

        setLatLongData();


    }

    /**
     * Fetches the last known location and reverse-geocodes it into mAddress. Without location
     * permission the SecurityException is caught and the coordinates stay 0.0. A null location
     * leaves them unchanged.
     */
    public void setLatLongData() {
        try {
            FusedLocationProviderClient fusedLocationProviderClient = new FusedLocationProviderClient(this);
            fusedLocationProviderClient.getLastLocation()
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            e.printStackTrace();
                        }
                    }) .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {

                            if (location != null) {
                                longitude = location.getLongitude();
                                latitude = location.getLatitude();
                                try {
                                    Geocoder geocoder;


                                    geocoder = new Geocoder(BillScreen.this, Locale.getDefault());

                                    // An empty result makes get(0) throw, and the catch below then
                                    // leaves mAddress as it was.
                                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                                    mAddress = addresses.get(0).getAddressLine(0);
                                    String city = addresses.get(0).getLocality();
                                    String state = addresses.get(0).getAdminArea();
                                    String country = addresses.get(0).getCountryName();
                                    String postalCode = addresses.get(0).getPostalCode();
                                    String features = addresses.get(0).getFeatureName();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                CommonMethods.prtMsg("LONgggggg " + location.getLongitude() + "    " + location.getLatitude());


                            }

                        }
                    });

        } catch (SecurityException e) {

            e.printStackTrace();
        }


    }



	// Builds printer rows and cancelled-bill rows from the final bill list and writes them to the database.
	protected void insertToPrinter() {
		Log.d("", "sinsertToPrinterend finalscreenbill.size():::::::::::::" + finalscreenbill.size());

		// Free-text address wins. Otherwise the dealer line is shop and pincode joined by a comma,
		// e.g. "Shop,680001".
		if(BillingConstant.freetext_addr.toString().trim() != null && !BillingConstant.freetext_addr.toString().trim().isEmpty()
				&& BillingConstant.freetext_addr.length() > 0){
			printer_dealer = BillingConstant.freetext_addr;
		}
		else {
			printer_dealer = BillingConstant.r_shop + "," + BillingConstant.r_pincode;
		}
			// The form is read once, so every row gets the same FORM.
			printer_form = form.getText().toString();


		for (int i = 0; i < finalscreenbill.size(); i++) {
			ContentValues printercv = new ContentValues();
			Log.d("","send finalscreenbill.get(i).getItemList().size()::::::::::::::::::" + finalscreenbill.get(i).getItemList().size());
			Log.d("", "sinsertToPrinterend finalscreenb111111ill.size():::::::::::::" + finalscreenbill.size());
			List<ItemResponseDto> itemList = finalscreenbill.get(i).getItemList();
			Gson gson = new Gson();
			// The whole item list for this bill is stored as JSON in ITEM_NAME.
			String insert_item = gson.toJson(itemList);
			double total_qty = 0;
			for (int p = 0; p < finalscreenbill.get(i).getItemList().size(); p++) {
				total_qty = 0;
				for (int j = 0; j < finalscreenbill.get(i).getItemList().size(); j++) {

					total_qty = total_qty + Double
							.valueOf(finalscreenbill.get(i).getItemList().get(p).getQuantity());
				}
			}

			double child_discount = 0.0;
			double child_add_discount = 0.0;
			// childnet is indexed by the same i as finalscreenbill, so it must hold at least as
			// many entries, in the same order, or this throws IndexOutOfBoundsException.
			String disrs = BillingConstant.childnet.get(i).getDiscountrs();
			String adddisrs = BillingConstant.childnet.get(i).getAdddiscountrs();

			// With no discount, child_discount stays 0 and DISCOUNT_STATUS is left out of the row.
			if(BillingConstant.childnet.get(i).getDiscount() != null && !BillingConstant.childnet.get(i).getDiscount().isEmpty()) {

				if (disrs.equalsIgnoreCase("%")) {
					printercv.put("DISCOUNT_STATUS", "%");
					double net = Double.parseDouble(BillingConstant.childnet.get(i).getTotalprz());
					double dis_t = Double.parseDouble(BillingConstant.childnet.get(i).getDiscount());
					// The percentage becomes an amount rounded to two decimals by formatting and
					// parsing back. Example: 250 at 10% gives "25.00", stored as 25.0.
					double result = (net * dis_t / 100);
					CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
					disresult = String.format("%.2f", result);

					CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
					child_discount = Double.parseDouble(disresult);
					CommonMethods.prtMsg("Disc" + totaldis);
				}else {
					printercv.put("DISCOUNT_STATUS", "Rs");
					child_discount = Double.parseDouble(BillingConstant.childnet.get(i).getDiscount());
				}
			}else{
				child_discount = 0.0;
				CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" +
						BillingConstant.childnet.get(i).getDiscount() + "         " + totaldis);
			}

			// There is no else here. With no additional-discount type, child_add_discount stays 0
			// and ADD_DISCOUNT_STATUS is not written.
			if(BillingConstant.childnet.get(i).getAdddiscountrs() != null && !BillingConstant.childnet.get(i).getAdddiscountrs().isEmpty()) {

				if (adddisrs.equalsIgnoreCase("%")) {
					printercv.put("ADD_DISCOUNT_STATUS", "%");
					// The additional percentage applies to the price after the first discount.
					// Example: total 250, 10% discount gives 25.00, net 225, and an extra 10%
					// gives 22.50.
					double net = Double.parseDouble(BillingConstant.childnet.get(i).getTotalprz()) - child_discount;
					double dis_t = Double.parseDouble(BillingConstant.childnet.get(i).getOtherdiscount());
					double result = (net * dis_t / 100);
					CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
					String disresult = String.format("%.2f", result);

					CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
					child_add_discount = Double.parseDouble(disresult);
					CommonMethods.prtMsg("Disc" + totaldis);
				}else {
					printercv.put("ADD_DISCOUNT_STATUS", "Rs");
					// The Rs path takes the other-discount value as a flat amount. The Rs/% flag
					// only chooses the path; the number always comes from getOtherdiscount.
					child_add_discount = Double.parseDouble(BillingConstant.childnet.get(i).getOtherdiscount());
				}
			}

			// Entry 0 is the parent bill. Its bill number is kept and written as PARENT_BILLNO on
			// every later row that has a bill number, which links the split rows together.
			if (i == 0) {
				parent_billno = finalscreenbill.get(i).getBillNo();
				CommonMethods.prtMsg("printer_form     >>>>>" + printer_form +"   "+parent_billno);

			}
			printercv.put("SALE_TYPE", payedit.getText().toString().trim());
			// The QUANTITY column receives the sales officer name.
			printercv.put("QUANTITY", BillingConstant.mSaleOfficerName);
			// Missing values arrive as the text "null" or as empty strings. Both are stored as
			// "0".
			if (finalscreenbill.get(i).getCurrentCredit().toString().equals("null")
					|| finalscreenbill.get(i).getCurrentCredit().toString().equals("")) {
				printercv.put("RETAILER_ID", "0");
			} else {
				printercv.put("RETAILER_ID", finalscreenbill.get(i).getCurrentCredit().toString());
			}


			if (insert_item.equals("null") || insert_item.equals("")) {
				printercv.put("ITEM_NAME", "0");
			} else {
				printercv.put("ITEM_NAME", insert_item);
			}

			CommonMethods.prtMsg("tax in percentage ::: " + tax);

			// The parent row takes its totals from the screen fields. Every child row gets the
			// same disc_edit1_qty text.
			if (i == 0) {
				String total_qty1 = totqty.getText().toString().trim();

				CommonMethods.prtMsg("total qty:: in cv insert::"
						+ total_qty + "  " + totqty.getText().toString().trim());

				printercv.put("TOTAL_QTY",
						total_qty1);

			} else {
				printercv.put("TOTAL_QTY", disc_edit1_qty.getText().toString());

			}

			double price = Double.valueOf(finalscreenbill.get(i).getTotalAmount().toString());
			CommonMethods.prtMsg("pricepriceprice        " + price);

			if (finalscreenbill.get(i).getTotalAmount().equals("null")
					|| finalscreenbill.get(i).getTotalAmount().equals("")) {
				printercv.put("TOTAL_PRICE", "0");
			} else {
				printercv.put("TOTAL_PRICE", String.valueOf(price));
			}

			if (i == 0) {
				if(BillingConstant.freetext_shop.toString().trim() != null && !BillingConstant.freetext_shop.toString().trim().isEmpty()
						&& BillingConstant.freetext_shop.length() > 0){
					printercv.put("DEALER_NAME", BillingConstant.freetext_shop);
				}
				else{
					printercv.put("DEALER_NAME", BillingConstant.r_dealer);
				}
			} else {
				CommonMethods.prtMsg("shop111:::::" + finalscreenbill.get(i).getChild_name().toString());
				// A child row gets "0" when its child name is "null" or its shop id is empty.
				if (finalscreenbill.get(i).getChild_name().equals("null")
						|| finalscreenbill.get(i).getShopId().equals("")) {
					printercv.put("DEALER_NAME", "0");
				} else {
					printercv.put("DEALER_NAME", finalscreenbill.get(i).getChild_name().toString());
				}
			}
			if (i == 0) {
				if (finalscreenbill.get(i).getShopId().equals("null")
						|| finalscreenbill.get(i).getShopId().equals("")) {
					printercv.put("SHOP_NAME", "0");
				} else {
					printercv.put("SHOP_NAME", BillingConstant.childnet.get(i).getShop());
				}
			} else {
				CommonMethods.prtMsg("shop1111111:::::" + finalscreenbill.get(i).getChild_name());
				if (finalscreenbill.get(i).getChild_name().equals("null")
						|| finalscreenbill.get(i).getShopId().equals("")) {
					printercv.put("SHOP_NAME", "0");
				} else {
					printercv.put("SHOP_NAME", finalscreenbill.get(i).getChild_name());
				}
			}
			CommonMethods.prtMsg("shop name is:::" + finalscreenbill.get(i).getShopId() + "  " + finalscreenbill.get(i).getChild_name());


			// The parent's paid amount comes from the screen total. Children use their own cash
			// value.
			if (i == 0) {
				printercv.put("AMT_PAID", totpay.getText().toString());
			} else {
				if (finalscreenbill.get(i).getCash().equals("null")
						|| finalscreenbill.get(i).getCash().equals("")) {
					printercv.put("AMT_PAID", "0");
				} else {
					printercv.put("AMT_PAID", finalscreenbill.get(i).getCash());
				}
			}

			if (date.getText().toString().trim().equals("null")
					|| date.getText().toString().trim().equals("")) {
				printercv.put("DATE", date.getText().toString().trim());
			} else {
				printercv.put("DATE", finalscreenbill.get(i).getOrderDate());
			}

			if (finalscreenbill.get(i).getBillNo().equals("null")
					|| finalscreenbill.get(i).getBillNo().equals("")) {
				printercv.put("BILL_NO", "0");
				printercv.put("PARENT_BILLNO", "0");

			} else {

				printercv.put("BILL_NO", finalscreenbill.get(i).getBillNo());
				printercv.put("PARENT_BILLNO",parent_billno );
			}
			CommonMethods.prtMsg("Parent Bill Number " + parent_billno);

			if (finalscreenbill.get(i).getTotalCredit().equals("null")
					|| finalscreenbill.get(i).getTotalCredit().equals("")) {
				printercv.put("CREDIT", "0");
			} else {
				printercv.put("CREDIT", finalscreenbill.get(i).getTotalCredit());
			}

			if (BillingConstant.area.equals("null") || BillingConstant.area.equals("")) {
				printercv.put("AREA_NAME", "0");
			} else {
				printercv.put("AREA_NAME", BillingConstant.area);
			}

			if (finalscreenbill.get(i).getTaxX().equals("null") || finalscreenbill.get(i).getTaxX().equals("")) {
				printercv.put("VATTAX", "0");
			} else {
				printercv.put("VATTAX", finalscreenbill.get(i).getTaxX());

				CommonMethods.prtMsg("vat printer :::: " + finalscreenbill.get(i).getTaxX());
			}

			if (finalscreenbill.get(i).getTaxY().equals("null") || finalscreenbill.get(i).getTaxY().equals("")) {
				printercv.put("OTHER_TAX", "0");
			} else {
				printercv.put("OTHER_TAX", finalscreenbill.get(i).getTaxY());
				CommonMethods.prtMsg("other printer :::: " + finalscreenbill.get(i).getTaxY());

			}

			// Whether the column is filled depends on the bill entry's discount, but the value
			// written is the amount worked out from childnet, not the raw percentage.
			if (finalscreenbill.get(i).getDiscount().equals("null")
					|| finalscreenbill.get(i).getDiscount().equals("")) {
				printercv.put("DISCOUNT", "0");
			} else {
				CommonMethods.prtMsg("BillingConstant.childnet.get(i)"+ BillingConstant.childnet.get(i).getDiscount().toString());
				printercv.put("DISCOUNT", child_discount);
			}
			CommonMethods.prtMsg("getDiscount::::::" + finalscreenbill.get(i).getDiscount().toString());
			CommonMethods.prtMsg("ADDITIONALdISCOUNT::::::" + finalscreenbill.get(i).getAdditionalDiscount().toString());

			if (finalscreenbill.get(i).getAdditionalDiscount().equals("null")
					|| BillingConstant.childnet.get(i).getOtherdiscount().equals("")) {
				printercv.put("ADDITIONAL_DISCOUNT", "0");
			} else {
				printercv.put("ADDITIONAL_DISCOUNT", child_add_discount);
			}


			// The parent's net amount is read from the tottax field. Child rows use their own net
			// amount.
			if (i == 0) {
				printercv.put("NET_AMT", tottax.getText().toString());

			} else {
				if (finalscreenbill.get(i).getNet_amount().equals("null")
						|| finalscreenbill.get(i).getNet_amount().equals("")) {
					printercv.put("NET_AMT", "0");
				} else {
					printercv.put("NET_AMT", finalscreenbill.get(i).getNet_amount());
				}

			}

			if (i == 0) {
				if (printer_dealer.equals(null) || printer_dealer.isEmpty()) {
					printercv.put("SHOP_ADDR", "0");
				} else {
					printercv.put("SHOP_ADDR", printer_dealer);
				}

			} else {
				CommonMethods.prtMsg("shop1111111::::addr:" + finalscreenbill.get(i).getChild_address());
				if (finalscreenbill.get(i).getChild_address().equals("null")) {
					printercv.put("SHOP_ADDR", "0");
				} else {
					printercv.put("SHOP_ADDR", finalscreenbill.get(i).getChild_address());
				}
			}

			CommonMethods.prtMsg("shop addresss is:::" + printer_dealer + "  " + finalscreenbill.get(i).getChild_address());
			if (BillingConstant.r_phno.equals("null") || BillingConstant.r_phno.equals("")) {
				printercv.put("PHONENO", "0");
			} else {
				printercv.put("PHONENO", BillingConstant.r_phno);
			}

			printercv.put("FORM", printer_form);
			if (BillingConstant.distributor.equals("null") || BillingConstant.distributor.equals("")) {
				printercv.put("ROUTE_NAME", BillingConstant.distributor);
			} else {
				printercv.put("ROUTE_NAME", BillingConstant.distributor);
			}
			if (i == 0) {
				// The GST number goes only on the parent row, and only when it is non-empty and
				// not "0".
				if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
					printercv.put("tinno", BillingConstant.GST_NUMBER);
				} else {
					printercv.put("tinno", "");
				}
			} else {
				printercv.put("tinno", "");
			}
			// Marks these rows as split bills for reprinting.
			printercv.put("reprintType","split");

			// The printer row is written before its items' cancel rows.
			insertPrinterDB(printercv);

			CommonMethods.prtMsg("insert reprint data is :::" + printercv);

			// One ContentValues is reused for every item. Each put overwrites the same keys, so
			// every inserted cancelbill row carries the current item's full set.
			ContentValues cv1 = new ContentValues();
			for (int j = 0; j < finalscreenbill.get(i).getItemList().size(); j++) {
				Log.d("", "insert cancel details :::::::::::beforeeeee::::::::::::::::"
						+ finalscreenbill.get(i).getBillNo() + "           " + finalscreenbill.get(i).getRouteId()
						+ "      " + finalscreenbill.get(i).getItemList().get(j).getItemName());

				cv1.put("cancelbill", finalscreenbill.get(i).getBillNo());
				// A route id that is not an integer throws NumberFormatException and stops the
				// whole method.
				cv1.put("cancelrouteid", Integer.valueOf(finalscreenbill.get(i).getRouteId()));
				// The item key joins name, unit price and lot number with "-". For example, price
				// 12.5 and lot 7 give "<name>-12.5-7".
				cv1.put("cancelitem",
						finalscreenbill.get(i).getItemList().get(j).getItemName() + "-"
								+ finalscreenbill.get(i).getItemList().get(j).getItemUnitPrice()
								+ "-"+ finalscreenbill.get(i).getItemList().get(j).getLotNo());
				cv1.put("cancelpqty",
						finalscreenbill.get(i).getItemList().get(j).getQuantity());
				cv1.put("cancelmeasure",
						finalscreenbill.get(i).getItemList().get(j).getStatus_measure());

				cv1.put("cancelconver",
						finalscreenbill.get(i).getItemList().get(j).getConversion());
				cv1.put("cancelcredit",
						finalscreenbill.get(i).getCurrentCredit());
				// Every cancel row uses the same global retailer id.
				cv1.put("cancelretailerid",
						BillingConstant.re_id);
				cv1.put("refbillno",
						finalscreenbill.get(i).getRefBillNo());

				Log.d("", "retailllllllllllllleriffffffff:::::::::" + BillingConstant.re_id);
				cv1.put("date", ed_date);

				CommonMethods.prtMsg("insert cancel details :::::::::::::::::::::::::::"
						+ finalscreenbill.get(i).getBillNo() + "           " + finalscreenbill.get(i).getRouteId()
						+ "      " + finalscreenbill.get(i).getItemList().get(j).getItemName()
						+ " " + finalscreenbill.get(i).getItemList().get(j).getLotNo()+ "  " + finalscreenbill.get(i).getRefBillNo());

				insertCancelBillDB(cv1);
				CommonMethods.prtMsg("icv:::::::::" + cv1.toString() + "cv1::" + cv1);

			}
		}
	}



	/**
	 * Opens and closes the database for each single insert. An SQLException is only logged, so the
	 * calling loop goes on with the next row.
	 */
	private void insertPrinterDB(ContentValues cv) {
		try {
			int rows1 = (int) db.open().getDatabaseObj().insert("printer", null,
					cv);
			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + rows1);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
			return;

		} finally {
			db.close();
		}
	}

	/**
	 * One row per item. Same open/close and log-only error handling as the printer insert.
	 */
	private void insertCancelBillDB(ContentValues cv) {
		try {

			int rows1 = (int) db.open().getDatabaseObj().insert("cancelbill", null,
					cv);
			CommonMethods.prtMsg("No of inserted insertCancelBillDB :::::::::" + rows1);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
			return;

		} finally {
			db.close();
		}
	}

	/**
	 * Writes one row to offercancel, with the same open/close and log-only error handling.
	 */
	private void insertCancelofferBillDB(ContentValues cv) {
		try {
			int rows1 = (int) db.open().getDatabaseObj().insert("offercancel", null,
					cv);
			CommonMethods.prtMsg("No of inserted TABLE_BILL_CANCELOFFER :::::::::" + rows1);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
			return;

		} finally {
			db.close();
		}
	}



    protected void insertToOfferPrinter() {
        // offerQuan, offconversion and arrayconv_valueoffer are read at the same index, so each
        // must hold at least as many entries as offerName.
        for(int p=0;p<BillingConstant.offerName.size();p++)
        {

            CommonMethods.prtMsg("name:::"+BillingConstant.offerName.size()+"qtyy::"+BillingConstant.offerQuan.size()+
                    "con:::"+BillingConstant.offconversion);

            billno=report_billno;
            ed_name=BillingConstant.offerName.get(p).toString();
            ed_quant=BillingConstant.offerQuan.get(p).toString();
            String offer_convv=BillingConstant.offconversion.get(p).toString();
            CommonMethods.prtMsg("offer_Convvvv:::::::::"+offer_convv);
            String offer_convFactor=arrayconv_valueoffer.get(p).toString();
            CommonMethods.prtMsg("offer_Convvvvrtrt:::::::::"+offer_convFactor+"  "+offer_convv+"  "+ed_name+"  "+ed_quant);
            if((String.valueOf(BillingConstant.r_date)).equalsIgnoreCase("null")){
                ed_date=String.valueOf(BillingConstant.r_date);
            }else{
                ed_date="0";
            }
            BillingConstant.salestype="sale";
            CommonMethods.prtMsg("sno is offer:::::::"+item_sno);
            CommonMethods.prtMsg("qty edit text value is offer::::::::::"+ed_quant);
            CommonMethods.prtMsg("Retailer Idddd offer:::::::::::"+retailer_id);
            CommonMethods.prtMsg("name of item offer::::::::"+ed_name);
            CommonMethods.prtMsg("price of the item offer:::::::"+pricedata);
            CommonMethods.prtMsg("dealer offer:::::::"+ed_dealer);
            CommonMethods.prtMsg("date offer:::::::"+billno);
            CommonMethods.prtMsg("shop: offer::::::::"+ed_shop);
            CommonMethods.prtMsg("saleTypyyyyeee: offer::::::::"+sale_type);
            CommonMethods.prtMsg("out amt offer:::::::::"+out_amount);
            CommonMethods.prtMsg("paid amt offer:::::::::"+amt_paid);
            CommonMethods.prtMsg("totPrice offer:::::::"+total_price);
            CommonMethods.prtMsg("totPrice: offer::::::"+printer_vat);
            CommonMethods.prtMsg("printer_vat: offer::::::"+printer_other);
            CommonMethods.prtMsg("offer_Convvvv:::::::::"+offer_convv);
            CommonMethods.prtMsg("printer_discount: offer::::::"+printer_discount);
            CommonMethods.prtMsg("printer_billno: offer::::::"+printer_billno);
            CommonMethods.prtMsg("printer_dealer offer:::::::"+printer_dealer);
            CommonMethods.prtMsg("areaname:::::::"+BillingConstant.area);




            // Each offer line is written twice: once to the offerprinter table and once as a
            // cancel record with the same bill number and date.
            ContentValues cv = new ContentValues();
            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            cv.put("DEALER_NAME", BillingConstant.r_dealer);
            cv.put("DATE", ed_date);
            cv.put("BILL_NO", billno);
            cv.put("CONVERSION", offer_convv);
            cv.put("CONVERSION_FACTOR", offer_convFactor);

            insertOfferPrinterDB(cv);
            CommonMethods.prtMsg("cv offer::" + cv);


            CommonMethods.prtMsg("cancel:::>>>>" + billno + "  " + BillingConstant.getRouteId + "  " + ed_name + "  " + ed_quant + "  "+offer_convv+"   "+offer_convFactor+"  "+ed_date);
            ContentValues cv1 = new ContentValues();
            cv1.put("cancelbill", billno);
            cv1.put("offercancelbill", billno);
            cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
            cv1.put("offercancelitem", ed_name);
            cv1.put("offercancelpqty", ed_quant);
            cv1.put("offercancelmeasure", offer_convv);
            cv1.put("offercancelconver", offer_convFactor);
            cv1.put("date", ed_date);
            CommonMethods.prtMsg("offer_conversion:"+offer_convv+"offer_convFactor"+offer_convFactor);

            CommonMethods.prtMsg("cv offer::" + cv1);
            insertCancelofferBillDB(cv1);

        }

    }
    /**
     * The database is opened on every call and closed in finally, even after a failed insert. A
     * SQLException is only logged, so the offer loop goes on with the next line.
     */
    private void insertOfferPrinterDB(ContentValues cv) {
        try {

            // The value returned by insert is only logged.
            int a = (int) db.open().getDatabaseObj().insert("offerprinter", null,
                    cv);

            CommonMethods.prtMsg("No of inserted rows in ecpl details offer:::::::::" + a);

        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        } finally {
            db.close();
        }

    }


    /**
     * This prints the receipt for the bill at index value. Both finalscreenbill and
     * BillingConstant.childnet need an entry at that index.
     */
    void childsendData() throws IOException {
            double child_price = 0.0;
            double child_totalqty = 0.0;
            double child_vat = 0.0;
            double child_other= 0.0;
            double child_discount = 0.0;
            double child_adddiscount = 0.0;
            String b_sno = "S.No";
            String b_name = "NAME";
            String b_qty = "QTY";
            String b_price = "PRICE";
            String b_tax = "TAX";

            // This column header matches the item lines below: serial, name, then quantity, price
            // and tax on the next line.
            String b_head = "\n  " + b_sno + " " + b_name + " " + b_qty + "  " + b_price + " " +b_tax+"";
            // Every exception is caught here, IOException from the writes included. A failure
            // leaves the receipt cut off where it stopped and nothing reaches the caller.
            try {
                if(agencyName == null)
                {
                    agencyName = "";
                }
                if(hfaddress == null)
                {
                    hfaddress = "";
                }
                if(hfphno ==null)
                {
                    hfphno = "";
                }
                // This overwrites any address just checked, so the Agency Address line always
                // prints with an empty value.
                hfaddress = "";


                String form_first_8 = "\n THE KERALA VALUE ADDED\n          TAX RULES,2005";
                String rule_text = "\n        [See Rule 58(10)]";
                String tax_invoice_text = "\n         TAX INVOICE";

                String retailer_invoice = "\n         RETAIL INVOICE";
                String for_customer_text = "\n (For Customers when input  \n tax credit is not required)";


                String s = "\n  Agency Name: "+ agencyName ;
                String hf_address = "\n  Agency Address: "+ hfaddress ;

                String child_header_printer = "\n"+" Shop Name : "+finalscreenbill.get(value).getChild_name()+"\n Address : "+finalscreenbill.get(value).getChild_address()+
                        "\n"+ " BILL No: "+finalscreenbill.get(value).getBillNo();


                String line = "\n  ------------------------------";
                String d_tin =dis_tin_text_final.getText().toString().trim();
                String d_tin_str ="\n "+ d_tin ;
                String form_tin =form.getText().toString().trim();
                String form_str ="\n        "+ form_tin ;

                String hf_phnno =  "\n Phone no: "+ hfphno ;

                String b_date = "\n Date : "+print_date;
                String b_time = "\n Time : "+print_time;

                mmOutputStream.write(line.getBytes());
                mmOutputStream.write(hf_address.getBytes());


                mmOutputStream.write(form_first_8.getBytes());
                mmOutputStream.write(d_tin_str.getBytes());

                mmOutputStream.write(hf_phnno.getBytes());
                mmOutputStream.write(form_str.getBytes());

                // The customer note and the retail invoice title go out only when tinno is null or
                // "0". Any other TIN prints the tax invoice title instead.
                if(null == BillingConstant.tinno || BillingConstant.tinno.equals("0"))
                {
                    mmOutputStream.write(for_customer_text.getBytes());
                }
                mmOutputStream.write(rule_text.getBytes());
                if(null != BillingConstant.tinno &&
                        !(BillingConstant.tinno).equals("0"))
                {
                    mmOutputStream.write(tax_invoice_text.getBytes());
                }
                else
                {
                    mmOutputStream.write(retailer_invoice.getBytes());
                }
                mmOutputStream.write(child_header_printer.getBytes());
                mmOutputStream.write(b_date.getBytes());
                mmOutputStream.write(b_time.getBytes());
                mmOutputStream.write(line.getBytes());
                mmOutputStream.write(b_head.getBytes());
                mmOutputStream.write(line.getBytes());


                for (int j = 0; j < finalscreenbill.get(value).getItemList().size(); j++) {

                    // "%-3s" pads on the right only, so serial 1 becomes "1  ". Wider values are
                    // never cut.
                    sno_st = String.format("%-3s", (+ j + 1));
                    CommonMethods.prtMsg("sno::::::::" + value+"1");
                    name_st = String.format("%-20s", finalscreenbill.get(value).getItemList().get(j).getItemName() +"-"+( finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice())+"-"+(finalscreenbill.get(value).getItemList().get(j).getLotNo()));
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%-2s", (finalscreenbill.get(value).getItemList().get(j).getQuantity()));
                    CommonMethods.prtMsg("/name ::::::::" + name_st + qty_st);
                    prz_st = String.format("%-5s", finalscreenbill.get(value).getItemList().get(j).getPrice());

                    // prz_st carries trailing padding, and Double.valueOf ignores surrounding
                    // whitespace. For example "12.5 " parses to 12.5 and prints as "12.50".
                    String pricee = String.format("%.2f", Double.valueOf(prz_st));

                    // ------------------- Tax Calculation Start -------------------

                    double tax=0.0;
                    Double getVat;
                    Double getOthers;
                    for (int x=0;x<BillingConstant.mTaxid.size();x++)
                    {

                        // Tax ids are matched against "vat" plus the padded name_st, which
                        // includes the unit price, the lot number and the trailing spaces. Any
                        // matching rates are summed and printed with a "%" sign.
                        if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st)){
                            tax+=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());

                            CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(x).toString()+"  vat"+name_st+"   "+BillingConstant.mTaxValue.get(x).toString()+"  "+tax);

                        }}
                    for (int x=0;x<BillingConstant.mTaxid.size();x++)
                    {

                        if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st))
                        {
                            tax+=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                        }
                    }

                    // A missing tax counts as 0 in the per-line total only.
                    if(finalscreenbill.get(value).getItemList().get(j).getItemTaxX() == null)
                    {
                        getVat = 0.0;
                    }
                    else
                    {
                        getVat =Double.parseDouble( finalscreenbill.get(value).getItemList().get(j).getItemTaxX());

                    }
                    if(finalscreenbill.get(value).getItemList().get(j).getItemTaxY() == null)
                    {
                        getOthers = 0.0;
                    }
                    else
                    {
                        getOthers = Double.parseDouble( finalscreenbill.get(value).getItemList().get(j).getItemTaxY());

                    }
                    double totvat = getVat;
                    double totother= getOthers;
                    double getTotTax = totvat + totother;
                    CommonMethods.prtMsg("total tax"+getTotTax);
                    CommonMethods.prtMsg("prz_st" + prz_st + qty_st);
                    String FINAL_CHILDNAME_PRINT;
                    // Names longer than 25 characters wrap onto an indented second line. The
                    // 20-character format pads names but never shortens them.
                    if (name_st.length() > 25) {
                        FINAL_CHILDNAME_PRINT = name_st.substring(0, 25) + "\n     " + (name_st.substring(26));
                    } else {
                        FINAL_CHILDNAME_PRINT = name_st;
                    }

                    child_bill = "\n  " + sno_st + " " + FINAL_CHILDNAME_PRINT + "-tax "+String.valueOf(tax)+"%" +"\n         " + qty_st + " " + pricee + " " + String.valueOf(getTotTax)+"\n";
                    CommonMethods.prtMsg("child_bill::::::::" + child_bill);

                    // These running sums feed the footer totals. Quantity and price must parse as
                    // numbers.
                    child_totalqty +=Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getQuantity());
                    child_price +=Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getPrice());
                    // Both item taxes must be numeric strings here, unlike the null-to-zero
                    // defaults above. A null or bad value ends the receipt before this item's line
                    // is written, because the catch below swallows it.
                    child_vat +=Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxX());
                    child_other +=Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxY());

                    mmOutputStream.write(child_bill.getBytes());
                }




                // parsed only so that an invalid additional discount stops the footer
                Double.valueOf(finalscreenbill.get(value).getAdditionalDiscount());

                String disrs = BillingConstant.childnet.get(value).getDiscountrs();
                String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();

                // An empty or null discount prints as 0 without looking at the unit.
                if(BillingConstant.childnet.get(value).getDiscount() ==null ||BillingConstant.childnet.get(value).getDiscount().isEmpty() )
                {
                    child_discount =0;
                    CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee"+BillingConstant.childnet.get(value).getDiscount()+"         "+totaldis);
                }
                else
                if (disrs.equalsIgnoreCase("%")) {

                    double discountperc1 = Double.parseDouble(String.valueOf(BillingConstant.childnet.get(value).getTotalprz()));
                    double result1=discountperc1 * Double.parseDouble( BillingConstant.childnet.get(value).getDiscount())/100.00;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result1);
                    disresult=String.format("%.2f",result1);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if "+disresult);
                    child_discount =Double.parseDouble( disresult);

                    CommonMethods.prtMsg("Disc"+totaldis);
                }
                else
                        child_discount =Double.parseDouble( BillingConstant.childnet.get(value).getDiscount());


                if(BillingConstant.childnet.get(value).getDiscount() ==null ||BillingConstant.childnet.get(value).getOtherdiscount().isEmpty() )
                {
                    child_adddiscount =0;
                    CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee"+BillingConstant.childnet.get(value).getDiscount()+"         "+totaldis);
                }
                else
                if (adddisrs.equalsIgnoreCase("%")) {

                    // The additional percentage applies to the total left after the first
                    // discount. For example 1250 minus 50 is 1200, and 2% of that gives 24.00.
                    double discountperc1 = Double.parseDouble(String.valueOf(BillingConstant.childnet.get(value).getTotalprz()))-(Double.parseDouble( String.valueOf( child_discount)));
                    double result1=discountperc1 * Double.parseDouble( BillingConstant.childnet.get(value).getOtherdiscount())/100.00;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result1);
                    disresult=String.format("%.2f",result1);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if "+disresult);
                    child_adddiscount =Double.parseDouble( disresult);

                    CommonMethods.prtMsg("Disc"+totaldis);
                }
                else
                    child_adddiscount =Double.parseDouble( BillingConstant.childnet.get(value).getOtherdiscount());


                // The "##" pattern prints whole rupees with half-even rounding. For example 1175.5
                // prints as "1176" and 1174.5 as "1174".
                DecimalFormat f = new DecimalFormat("##");
                // Both net and paid amounts must be numeric text. Otherwise the catch ends the
                // receipt after the item lines.
                double tot_net=Double.valueOf(finalscreenbill.get(value).getNet_amount().toString());
                double tot_paid=Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());

                CommonMethods.prtMsg("child frorororoo  "+f.format(tot_paid)+"    "+f.format(tot_net));
                // Fixed widths keep the label and value columns aligned. A label longer than its
                // width pushes the value to the right.
                String child_footer_printer ="\n  " +String.format(" %-10s %10s\n","Total Qty(KG)  ",String.format("%.2f",(child_totalqty)))+"  "
                        +String.format(" %-10s %10s\n","Total Price(Rs) ",String.format("%.2f",(child_price)))+"  "
                        +String.format(" %-10s %10s\n","Discount(Rs)  ",String.valueOf(child_discount))+"  "
                        +String.format(" %-9s %9s\n","Add.Discount(Rs)",String.valueOf(child_adddiscount))+"  "
                        +String.format(" %-10s %10s\n","Vat Tax(Rs)    ",String.format("%.2f",(child_vat)))+"  "
                        +String.format(" %-10s %10s\n","Other Tax(Rs)  ",String.valueOf(child_other))+"  "
                        +String.format(" %-10s %10s\n","Net Amount(Rs) ",f.format(tot_net));


                String child_footer_printer1 ="  " +String.format(" %-10s %10s\n","Amount Paid(Rs)",f.format(tot_paid));
                String child_footer_printer2 = "  "+String.format(" %-9s %9s\n","Current Credit(Rs)",String.valueOf(finalscreenbill.get(value).getCurrentCredit()))+"  "+String.format(" %-10s %10s\n","Total Credit(Rs)",String.valueOf(finalscreenbill.get(value).getTotalCredit()));

                mmOutputStream.write(line.getBytes());
                mmOutputStream.write(child_footer_printer.getBytes());

                // ESC ! n print mode command; each assignment starts again from the normal mode byte
                byte[] normalMode=new byte[]{
                        27,33,0};
                byte[] printMode=new byte[]{
                        27,33,0};
                // The mode byte ends up as 0 | 0x10 = 16, the double-height bit of ESC !. Only the
                // Amount Paid line is printed in that mode.
                printMode[2] = (byte) (normalMode[2] | 8);
                printMode[2] = (byte) (normalMode[2] | 0x10);
                printMode[2] = (byte) (normalMode[2] | 0x10);
                mmOutputStream.write(printMode);
                mmOutputStream.write(child_footer_printer1.getBytes(), 0, child_footer_printer1.getBytes().length);
                // This resets the mode to 0 so the credit lines and the closing rule print
                // normally.
                printMode[2] = 0;
                mmOutputStream.write(printMode);
                mmOutputStream.write(child_footer_printer2.getBytes());
                mmOutputStream.write(line.getBytes());




                // This logs only the last item line that was built.
                Log.e(tag, "parent printer::::" +child_bill);
            }
            catch (NullPointerException e)
            {
            }
            catch (Exception e)
            {
            }
        }



    /**
     * Returns the whole printable text for the bill at index value. grosspos only selects the
     * gross-amount entry in SaleScreen.mChildGrossAmtList. Any exception is logged and swallowed,
     * so the caller gets whatever text was built before the failure, with no error signal.
     */
    private String dotMatrixChildsendData(int grosspos) {
        // These fields outlive a call, so they are cleared here; otherwise a second bill would be
        // appended to the first.
        mChildDotMat = "";
        mChildEachBillData = "";
        double child_totalqty = 0;
        double child_price = 0;
        double child_vat = 0, child_other = 0;
        double child_discount, child_adddiscount;
        String mHSnCode = null,name;
        String divider = "u_p";
        CommonMethods.prtMsg("testing data child :::::: ");
        String b_sno = "S.No";
        String b_name = "NAME";
        String b_qty = "QTY";
        String b_price = "PRICE";
        String b_tax = "TAX";

        String b_datas = b_sno + " " + b_name + " " + b_qty + " " + b_price + " " + b_tax;
        try {
            if(agencyName == null)
            {agencyName = "";}
            if(hfaddress == null)
            {hfaddress = "";}
            if(hfphno == null)
            {hfphno = "";}

            hfaddress = "";

            String agencyAddressLine = "  Agency Address: "+hfaddress;

            String b_shopaddr = finalscreenbill.get(value).getChild_address();
            // Removes line breaks so the address stays on one fixed-width row; a break inside it
            // would shift every following column.
            b_shopaddr = b_shopaddr.replace("\n", "").replace("\r", " ");
            String child_header_printer = " ShopName:" + finalscreenbill.get(value).getChild_name();
            String child_addrheader_printer = "  Addr:" + b_shopaddr;
            String d_tin = dis_tin_text_final.getText().toString().trim();
            d_tin = " " + d_tin;
            String form_tin = form.getText().toString().trim();
            form_tin = "   " + form_tin;
            String phoneLine = "Phone no:"+hfphno;
            String b_date = " Date: " + print_date;

            // This writes the shared static BillingConstant.tinno, so other readers see "0" from
            // now on instead of null.
            if(BillingConstant.tinno==null || BillingConstant.tinno.equals("0")){
                BillingConstant.tinno = "0";
            }

            String nextLine = "                                                                      ";
            String nextLine_sec = "                             ";
            if(nextLine_sec.length()<60){
                int spaceLength = 60-nextLine_sec.length();
                for(int j=0; j<spaceLength;j++){
                    nextLine_sec = nextLine_sec+" ";
                }
            }
            String mLine = "--------------------------------------------------------------------";
            if(mLine.length()<70){
                int spaceLength = 70-mLine.length();
                for(int j=0; j<spaceLength;j++){
                    mLine = mLine+" ";
                }
            }
            String mLine_sec = "-------------------------------------------------------";
            if(mLine_sec.length()<59){
                int spaceLength = 59-mLine_sec.length();
                for(int j=0; j<spaceLength;j++){
                    mLine_sec = mLine_sec+" ";
                }
            }

            String mbillNumber = finalscreenbill.get(value).getBillNo();
            mbillNumber = "  BILL No : " + mbillNumber+"     ";
            String secondHeader = " "+b_date;
            child_header_printer = " "+child_header_printer;

            // Padding only ever lengthens a line. A value longer than the target width is left as
            // is, which pushes the rest of the page right.
            if(mbillNumber.length()<70){
                int spaceLength = 70-mbillNumber.length();
                for(int j=0; j<spaceLength;j++){
                    mbillNumber = mbillNumber+" ";
                }
            }

            if(child_addrheader_printer.length()<70){
                int spaceLength = 70-child_addrheader_printer.length();
                for(int j=0; j<spaceLength;j++){
                    child_addrheader_printer = child_addrheader_printer+" ";
                }
            }

            if(child_header_printer.length()<70){
                int spaceLength = 70-child_header_printer.length();
                for(int j=0; j<spaceLength;j++){
                    child_header_printer = child_header_printer+" ";
                }
            }

            if(secondHeader.length()<60){
                int spaceLength = 60-secondHeader.length();
                for(int j=0; j<spaceLength;j++){
                    secondHeader = secondHeader+" ";
                }
            }

            double mDisPrice = Double.valueOf(finalscreenbill.get(value).getAdditionalDiscount()).doubleValue();
            String disrs = BillingConstant.childnet.get(value).getDiscountrs();
            String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();

            // With the "%" unit the discount is a percentage of the total price, rounded to two
            // decimals. For example, 5 on a total of 1000 gives 50.00. Any other unit takes the
            // text as a rupee amount.
            if (BillingConstant.childnet.get(value).getDiscount() != null && !BillingConstant.childnet.get(value).getDiscount().isEmpty()) {
                if (disrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());

                    double result = net * (Double.parseDouble(BillingConstant.childnet.get(value).getDiscount())) / 100;


                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);

                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    child_discount = Double.parseDouble(disresult);
                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    child_discount = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
                }

            } else {
                child_discount = 0.00;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
            }

            // Applies only when the other-discount text is non-empty. In percent mode it is taken
            // on the total after the first discount, so the two discounts stack. For example, 1000
            // with 5% and then 2% gives (1000 - 50) * 2 / 100 = 19.00, not 20.00.
            if (BillingConstant.childnet.get(value).getDiscount() != null && !BillingConstant.childnet.get(value).getOtherdiscount().isEmpty()) {
                if (adddisrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());

                    net = net - child_discount;

                    double result = net * (Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount())) / 100;


                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);

                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    child_adddiscount = Double.parseDouble(disresult);
                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    child_adddiscount = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
                }

            } else {
                child_adddiscount = 0.00;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
            }



            // The "##" pattern prints whole numbers using DecimalFormat's default half-even
            // rounding. So 122.5 prints as 122 and 123.5 as 124.
            DecimalFormat f = new DecimalFormat("##");
            double tot_net = Double.valueOf(finalscreenbill.get(value).getNet_amount().toString());
            double tot_paid = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());


            CommonMethods.prtMsg("child frorororoo  " + f.format(tot_paid) + "    " + f.format(tot_net));
            // Total price and quantity are summed from the item rows, not read from the bill
            // totals.
            for (int i = 0; i < finalscreenbill.get(value).getItemList().size(); i++) {
                child_price = child_price + Double.valueOf(finalscreenbill.get(value).getItemList().get(i).getPrice().doubleValue());
                child_totalqty = child_totalqty + Double.valueOf(finalscreenbill.get(value).getItemList().get(i).getQuantity());
            }

            String child_footer_printer = String.format("%.2f", child_price);
            String child_footer_printer3 = String.format("%.2f", child_adddiscount);
            String vatLine = "Vat Tax(Rs)    "+String.valueOf(child_vat)+"Other Tax(Rs)   "+String.valueOf(child_other);
            String child_footer_printer5 = String.valueOf(f.format(tot_net));
            String child_footer_paidAmt = String.valueOf(f.format(tot_paid));
            String child_footer_printer2 = String.valueOf(finalscreenbill.get(value).getTotalCredit());
            String footer = " Add.Disc: " + child_footer_printer3 + "                   Tot.Price: " + child_footer_printer;
            String totalQty = String.format("%.3f", child_totalqty);
            // The gross amount comes from a list indexed by grosspos, not by value, so the caller
            // must keep the two positions in step.
            String footer1 = " Disc: " + String.format("%.2f", child_discount) + "    Total Qty : " + totalQty + "    Tot.G.Amt : " + SaleScreen.mChildGrossAmtList.get(grosspos);
            String secondFooter = "  Credit: " + child_footer_printer2 + "    Paid Amt: " + child_footer_paidAmt + " Net Amt : " + child_footer_printer5;
            // Tot Tax prints the raw double sum, not two decimals. For example, 9.0 + 9.0 prints
            // as "18.0".
            String secondFooter1 = "CGST Tot:"+ BillingConstant.childnet.get(value).getVat().toString().trim()+"  SGST/UGST Tot:"+ BillingConstant.childnet.get(value).getOthertax().toString().trim()+"  Tot Tax:"+String.valueOf(Double.valueOf(BillingConstant.childnet.get(value).getVat().toString().trim())+Double.valueOf(BillingConstant.childnet.get(value).getOthertax().toString().trim()));

            // Column widths here must match the item rows built below: 3 + 3 + 20 + 7 + 8 + 10 +
            // 10 + 8 characters.
            String ItemHead = " S.No    ItemName          HSN    Qty    U.Amt     G.Amt     T.Amt";
            String itemSecondHead = " Rate      Amt     Rate     Amt      Tot.Tax    Amount";
            String mGSTHead = "  CGST              SGST/UGST    ";
            if(mGSTHead.length()<61){
                int spaceLength = 61-mGSTHead.length();
                for(int j=0; j<spaceLength;j++){
                    mGSTHead = mGSTHead+" ";
                }
            }

            if(ItemHead.length()<70){
                int spaceLength = 70-ItemHead.length();
                for(int j=0; j<spaceLength;j++){
                    ItemHead = ItemHead+" ";
                }
            }

            if(itemSecondHead.length()<60){
                int spaceLength = 60-itemSecondHead.length();
                for(int j=0; j<spaceLength;j++){
                    itemSecondHead = itemSecondHead+" ";
                }
            }


            if(secondFooter.length()<55){
                int spaceLength = 55-secondFooter.length();
                for(int j=0; j<spaceLength;j++){
                    secondFooter = secondFooter+" ";
                }
            }

            if(secondFooter1.length()<58){
                int spaceLength = 58-secondFooter1.length();
                for(int j=0; j<spaceLength;j++){
                    secondFooter1 = secondFooter1+" ";
                }
            }

            if(footer.length()<70){
                int spaceLength = 70-footer.length();
                for(int j=0; j<spaceLength;j++){
                    footer = footer+" ";
                }
            }


            if(footer1.length()<70){
                int spaceLength = 70-footer1.length();
                for(int j=0; j<spaceLength;j++){
                    footer1 = footer1+" ";
                }
            }


            String printerSno = null;
            String printerQuantity = null;
            String printerItemName = null;
            String printerPrice = null;
            String mChildData = "";
            String mPrinterUnitPrice = null;
            double tax = 0, tax1 = 0;
            String printerTaxRupees = null;
            String mPrinterUnitDiscount = "";
            for (int j = 0; j < finalscreenbill.get(value).getItemList().size(); j++) {


                // Single-digit serial numbers get a leading zero, so 1 prints as "01 " and 12 as
                // "12 ". From 100 up the column becomes one character wider.
                sno_st = String.valueOf(j + 1);
                if (sno_st.length() > 1) {
                    printerSno = sno_st + " ";
                } else {
                    printerSno = "0"+sno_st + " ";
                }

                int bbill = 0;

                // The first page header is written before the first item. Its address line and the
                // three following lines are each counted as one nextLine width, regardless of
                // their own length.
                if (j == 0) {
                    mChildBillSize = 0;
                    mChildDotMat = mChildDotMat + mbillNumber;
                    mChildBillSize = mChildBillSize + mbillNumber.length();
                    mChildDotMat = mChildDotMat + child_header_printer;
                    mChildBillSize = mChildBillSize + child_header_printer.length();
                    mChildDotMat = mChildDotMat + child_addrheader_printer;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat = mChildDotMat + nextLine;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat = mChildDotMat + ItemHead;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat = mChildDotMat + mLine;
                    mChildBillSize = mChildBillSize + nextLine.length();
                }

                // a new page starts every 10 items for long bills, every 8 otherwise
                if (finalscreenbill.get(value).getItemList().size() > 35) {
                    // The j > 9 guard stops the header from being written a second time at j = 0,
                    // which the block above already handled. Bills with more than 35 items use 10
                    // rows per page; all others use 8.
                    if (j > 9 && j % 10 == 0) {
                        mChildBillSize = 0;
                        mChildDotMat = mChildDotMat + mbillNumber;
                        mChildBillSize = mChildBillSize + mbillNumber.length();
                        mChildDotMat = mChildDotMat + child_header_printer;
                        mChildBillSize = mChildBillSize + child_header_printer.length();
                        mChildDotMat = mChildDotMat + child_addrheader_printer;
                        mChildBillSize = mChildBillSize + nextLine.length();
                        mChildDotMat = mChildDotMat + nextLine;
                        mChildBillSize = mChildBillSize + nextLine.length();
                        mChildDotMat = mChildDotMat + ItemHead;
                        mChildBillSize = mChildBillSize + nextLine.length();
                        mChildDotMat = mChildDotMat + mLine;
                        mChildBillSize = mChildBillSize + nextLine.length();
                    }
                } else {
                    if (j > 7 && j % 8 == 0) {
                        mChildBillSize = 0;
                        mChildDotMat = mChildDotMat + mbillNumber;
                        mChildBillSize = mChildBillSize + mbillNumber.length();
                        mChildDotMat = mChildDotMat + child_header_printer;
                        mChildBillSize = mChildBillSize + child_header_printer.length();
                        mChildDotMat = mChildDotMat + child_addrheader_printer;
                        mChildBillSize = mChildBillSize + nextLine.length();
                        mChildDotMat = mChildDotMat + nextLine;
                        mChildBillSize = mChildBillSize + nextLine.length();
                        mChildDotMat = mChildDotMat + ItemHead;
                        mChildBillSize = mChildBillSize + nextLine.length();
                        mChildDotMat = mChildDotMat + mLine;
                        mChildBillSize = mChildBillSize + nextLine.length();
                    }
                }

                CommonMethods.prtMsg("sno:::::child test data:::" + mbillNumber.length() + "   " + child_header_printer.length()+"   " + child_addrheader_printer.length()+"   " + nextLine.length()+"   " + mLine.length()+"   " + ItemHead.length());

                mPrinterUnitPrice = String.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice());
                if (mPrinterUnitPrice.length() < 10) {
                    int spaceLength = 10 - mPrinterUnitPrice.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        mPrinterUnitPrice = mPrinterUnitPrice + " ";
                    }
                }
                // This padded "name-unitprice-lot" string is the lookup key for the HSN code,
                // short name and tax tables. A table entry must match it including the trailing
                // padding, ignoring case only.
                name_st = String.format("%-20s", finalscreenbill.get(value).getItemList().get(j).getItemName()+"-"+finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice()+"-"+finalscreenbill.get(value).getItemList().get(j).getLotNo());
                name = name_st;
                for(int s = 0; s < BillingConstant.mOriginalItemName.size();s++){
                    if(BillingConstant.mOriginalItemName.get(s).toString().equalsIgnoreCase(name_st)){
                        mHSnCode = BillingConstant.mHSNItemCode.get(s).toString().trim();
                        // A short name that is null, the text "null", or a single space counts as
                        // missing, and the full key is printed instead.
                        if(BillingConstant.mShortItemName.get(s) == null || BillingConstant.mShortItemName.get(s).toString().equalsIgnoreCase("null") || BillingConstant.mShortItemName.get(s).toString().equalsIgnoreCase(" ")){
                            mPrinterItemNameCheck = name_st.trim();
                        }
                        else{
                            mPrinterItemNameCheck = BillingConstant.mShortItemName.get(s).toString();
                            CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(s));
                        }
                        // Setting s past the end stops the search at the first matching entry.
                        s = BillingConstant.mOriginalItemName.size();
                    }
                }
                if(mHSnCode == null)
                {
                    mHSnCode = "0";
                }
                if(mHSnCode.length()<7){
                    int spaceLength = 7-mHSnCode.length();
                    for(int j0=0; j0<spaceLength;j0++){
                        mHSnCode = mHSnCode+" ";
                    }
                }
                printerItemName = mPrinterItemNameCheck;
                System.out.println("details check:::::::::: "+printerItemName);

                // Names longer than 20 characters are cut to 18 plus a space, then padded back to
                // 20. A 25-character name therefore prints its first 18 characters and two spaces.
                if (printerItemName.length() > 20) {
                    printerItemName = printerItemName.substring(0, 18) + " ";
                } else {
                    int spaceLength = 20 - printerItemName.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        printerItemName = printerItemName + " ";
                    }
                }
                if (printerItemName.length() < 20) {
                    int spaceLength = 20 - printerItemName.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        printerItemName = printerItemName + " ";
                    }
                }

                CommonMethods.prtMsg("sno stored in file" + sno_st);

                // Quantity is rounded to one decimal here, and the amount below is computed from
                // this rounded text. For example, 2.25 becomes "2.3", and at a unit price of 10
                // the amount is 23.00.
                qty_st = String.format("%.1f", Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getQuantity()));
                if (qty_st.length() > 1) {
                    printerQuantity = " " + qty_st;
                } else {
                    printerQuantity = " " + qty_st;
                }
                if (printerQuantity.length() < 8) {
                    int spaceLength = 8 - printerQuantity.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        printerQuantity = printerQuantity + " ";
                    }
                }
                CommonMethods.prtMsg("/name ::::::::" + name_st+qty_st);
                Double mWithoutDiscountPrice = Double.valueOf(qty_st) * Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice().toString());
                prz_st = String.format("%.2f", mWithoutDiscountPrice);

                printerPrice = prz_st;
                String mGrsp = String.format("%.2f", Double.valueOf(prz_st));
                tax = 0;

                for(int v = 0;v< BillingConstant.mTaxid.size();v++){

                    if(String.valueOf(BillingConstant.mTaxid.get(v)).equalsIgnoreCase("vat"+name)){
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(v).toString());

                        CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(v).toString()+"  vat"+name+"   "+BillingConstant.mTaxValue.get(v).toString()+"  "+tax);
                    }
                }
                for(int v = 0;v< BillingConstant.mTaxid.size();v++){
                    if(String.valueOf(BillingConstant.mTaxid.get(v)).equalsIgnoreCase("other"+name)){
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(v).toString());

                    }
                }

                Double getVat;

                if (finalscreenbill.get(value).getItemList().get(j).getItemTaxX() == null) {

                    getVat = 0.0;

                } else {
                    getVat = Double.parseDouble(finalscreenbill.get(value).getItemList().get(j).getItemTaxX());

                }
                Double getOthers;
                if (finalscreenbill.get(value).getItemList().get(j).getItemTaxY() == null) {
                    getOthers = 0.0;

                } else {
                    getOthers = Double.parseDouble(finalscreenbill.get(value).getItemList().get(j).getItemTaxY());

                }

                double totvat = getVat;
                double totother = getOthers;

                double getTotTax = totvat + totother;
                CommonMethods.prtMsg("total tax" + getTotTax);
                CommonMethods.prtMsg("prz_st" + prz_st + qty_st);

                String itemName;
                if (name_st.length() > 20) {
                    itemName = name_st.substring(0, 19) + "     " + name_st.substring(20);
                } else {
                    itemName = name_st;
                }
                // The T.Amt column shows the item's stored price, while the G.Amt column shows the
                // recomputed quantity times unit price, so the two can differ.
                printerTaxRupees = String.format("%.2f", finalscreenbill.get(value).getItemList().get(j).getPrice());
                if (prz_st.length() < 10) {
                    int spaceLength = 10 - prz_st.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        printerPrice = printerPrice + " ";
                    }
                }
                if (printerTaxRupees.length() < 8) {
                    int spaceLength = 8 - printerTaxRupees.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        printerTaxRupees = printerTaxRupees + " ";
                    }
                }

                // One item row, padded to at least 70 characters so it fills a full printer line.
                mChildData = "   " + printerSno + printerItemName + mHSnCode + printerQuantity + mPrinterUnitPrice + printerPrice + printerTaxRupees;
                if (mChildData.length() < 70) {
                    int spaceLength = 70 - mChildData.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        mChildData = mChildData + " ";
                    }
                }
                CommonMethods.prtMsg("sno:::::child test data::11111:" + mChildData.length() + "   ");
                mChildBillSize = mChildBillSize + mChildData.length();
                int count = j + 1;

                CommonMethods.prtMsg("testing data child :::::: " + j + "     " + value + "     " + finalscreenbill.get(value).getItemList().size());
                int mCountValue;
                // count is the 1-based row number. count % pageSize == 0 means this row closes a
                // full page.
                if (finalscreenbill.get(value).getItemList().size() > 35) {
                    mCountValue = count % 10;
                } else {
                    mCountValue = count % 8;
                }

                if (mCountValue == 0) {
                    if (j == finalscreenbill.get(value).getItemList().size() - 1) {

                        // The last row is padded until the page counts 980 characters, so the
                        // totals footer lands at the same height. With 70-character lines, the
                        // header is 6 × 70 = 420, and a full 8-row page adds 8 × 70 = 560, giving
                        // exactly 980. A 10-row page already exceeds 980, so no padding is added.
                        if (mChildBillSize < 980) {

                            int spaceLength = 980 - mChildBillSize;

                            for (int j1 = 0; j1 < spaceLength; j1++) {

                                mChildData = mChildData + " ";
                            }
                        }

                        mChildDotMat = mChildDotMat + mChildData + footer + footer1 + divider + " \n";
                    } else {
                        mChildDotMat = mChildDotMat + mChildData + divider+"\n";
                    }
                    // bbill is the index of the first row on the page just closed. For example, j
                    // = 7 with 8 rows per page gives 0, and j = 15 gives 8.
                    if (finalscreenbill.get(value).getItemList().size() > 35) {

                        bbill = j - 9;
                    } else {
                        bbill = j - 7;
                    }
                    CommonMethods.prtMsg("testing data child :::::: condition one" + mChildBillSize);
                } else {
                    if (j == finalscreenbill.get(value).getItemList().size() - 1) {

                        if (mChildBillSize < 980) {
                            int spaceLength = 980 - mChildBillSize;
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                mChildData = mChildData + " ";
                            }
                        }
                        mChildDotMat = mChildDotMat + mChildData + footer + footer1 + divider + " \n";
                        // On a short last page, the page starts after the last full page. For
                        // example, 13 items with 8 per page gives 13 - 13 % 8 = 8, so rows 8 to 12
                        // form the final page.
                        int billcount = finalscreenbill.get(value).getItemList().size();
                        if (billcount == 1) {
                            bbill = 0;
                        } else {
                            if (finalscreenbill.get(value).getItemList().size() > 35) {
                                bbill = billcount % 10;
                            } else {
                                bbill = billcount % 8;
                            }
                            bbill = billcount - bbill;
                        }

                        CommonMethods.prtMsg("testing data child :::::: condition two" + bbill);
                    } else {
                        CommonMethods.prtMsg("testing data child :::::: condition three");
                        mChildDotMat = mChildDotMat + mChildData;
                    }

                }

                int mCountLoop;
                if (finalscreenbill.get(value).getItemList().size() > 35) {
                    mCountLoop = count % 10;

                } else {
                    mCountLoop = count % 8;
                }
                // at the end of a page, print the GST block for the items of that page
                if (mCountLoop == 0 || j == finalscreenbill.get(value).getItemList().size() - 1) {
                    CommonMethods.prtMsg("testing data child :::::: condition main" + bbill + "   " + j);
                    mChildBillSize = 0;
                    // After each page of items, a GST block lists the same rows, from bbill
                    // through j. This needs bbill to have been set by one of the branches above
                    // for this page.
                    mChildDotMat = mChildDotMat + nextLine_sec;
                    mChildBillSize = mChildBillSize + nextLine_sec.length();
                    mChildDotMat = mChildDotMat + secondHeader;
                    mChildBillSize = mChildBillSize + secondHeader.length();
                    mChildDotMat = mChildDotMat + nextLine_sec;
                    mChildBillSize = mChildBillSize + nextLine_sec.length();
                    mChildDotMat = mChildDotMat + mGSTHead;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat = mChildDotMat + itemSecondHead;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat = mChildDotMat + mLine_sec;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    int sbill2 = j + 1;
                    // The block is rebuilt from the item list on every page, so k must stay within
                    // the rows of the page just printed.
                    for (int k = bbill; k < sbill2; k++) {
                        name_st = String.format("%-20s", finalscreenbill.get(value).getItemList().get(k).getItemName());
                        name = String.format("%-20s", finalscreenbill.get(value).getItemList().get(k).getItemName()+"-"+finalscreenbill.get(value).getItemList().get(k).getItemUnitPrice()+"-"+finalscreenbill.get(value).getItemList().get(k).getLotNo());
                        printerItemName = name_st;
                        mPrinterItemNameCheck = printerItemName;
                        printerItemName = mPrinterItemNameCheck;
                        CommonMethods.prtMsg("details check:::::::::: "+printerItemName);

                        if (printerItemName.length() > 24) {
                            printerItemName = printerItemName.substring(0, 22) + " ";
                        } else {
                            int spaceLength = 24 - printerItemName.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerItemName = printerItemName + " ";
                            }
                        }
                        if (printerItemName.length() < 26) {
                            int spaceLength = 26 - printerItemName.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerItemName = printerItemName + " ";
                            }
                        }

                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.valueOf(finalscreenbill.get(value).getItemList().get(k).getQuantity());
                        String paddedQty;
                        if (qty_st.length() > 1) {
                            paddedQty = qty_st + "    ";
                        } else {
                            paddedQty = qty_st + "     ";
                        }
                        CommonMethods.prtMsg("/name ::::::::" + name_st+qty_st);
                        Double.valueOf(Double.valueOf(qty_st).doubleValue() * Double.valueOf(finalscreenbill.get(value).getItemList().get(k).getItemUnitPrice().toString()).doubleValue());
                        if (k == 0) {
                            mPrinterUnitDiscount = "--";
                        } else {
                            mPrinterUnitDiscount = "--";
                        }
                        prz_st = String.format("%.2f", Double.valueOf(finalscreenbill.get(value).getItemList().get(k).getPrice().toString()));

                        printerPrice = prz_st;
                        String.format("%.2f", Double.valueOf(prz_st));
                        tax = 0;
                        tax1 = 0;
                        // CGST and SGST rates are looked up by "vat" or "other" followed by the
                        // padded name-price-lot key. Every matching entry is added, so duplicate
                        // ids add up.
                        for(int v = 0;v< BillingConstant.mTaxid.size();v++){
                            if(String.valueOf(BillingConstant.mTaxid.get(v)).equalsIgnoreCase("vat"+name)){
                                tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(v).toString());

                                CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(v).toString()+"  vat"+name_st+"   "+BillingConstant.mTaxValue.get(v).toString()+"  "+tax);
                            }
                        }
                        for(int v = 0;v< BillingConstant.mTaxid.size();v++){
                            if(String.valueOf(BillingConstant.mTaxid.get(v)).equalsIgnoreCase("other"+name)){
                                tax1 = tax1 + Double.valueOf(BillingConstant.mTaxValue.get(v).toString());

                            }
                        }
                        String mCGSTPercentage = String.valueOf(tax);
                        String mSGSTPercentage = String.valueOf(tax1);
                        if(mHSnCode.length()<10){
                            int spaceLength = 10-mHSnCode.length();
                            for(int j1=0; j1<spaceLength;j1++){
                                mHSnCode = mHSnCode+" ";
                            }
                        }

                        if(mCGSTPercentage.length()<9){
                            int spaceLength = 9-mCGSTPercentage.length();
                            for(int j1=0; j1<spaceLength;j1++){
                                mCGSTPercentage = mCGSTPercentage+" ";
                            }
                        }
                        if(mSGSTPercentage.length()<9){
                            int spaceLength = 9-mSGSTPercentage.length();
                            for(int j1=0; j1<spaceLength;j1++){
                                mSGSTPercentage = mSGSTPercentage+" ";
                            }
                        }

                        if (finalscreenbill.get(value).getItemList().get(k).getItemTaxX() == null) {

                            getVat = 0.0;

                        } else {
                            getVat = Double.parseDouble(finalscreenbill.get(value).getItemList().get(k).getItemTaxX());

                        }
                        if (finalscreenbill.get(value).getItemList().get(k).getItemTaxY() == null) {
                            getOthers = 0.0;

                        } else {
                            getOthers = Double.parseDouble(finalscreenbill.get(value).getItemList().get(k).getItemTaxY());

                        }

                        double totvat1 = getVat;
                        double totother1 = getOthers;

                        double getTotTax1 = totvat1 + totother1;
                        CommonMethods.prtMsg("total tax" + getTotTax1);
                        CommonMethods.prtMsg("prz_st" + prz_st + qty_st);

                        String mCGSTPrice = String.format("%.2f", totvat1);
                        String mSGSTPRice = String.format("%.2f", totother1);

                        if(mCGSTPrice.length()<9){
                            int spaceLength = 9-mCGSTPrice.length();
                            for(int j1=0; j1<spaceLength;j1++){
                                mCGSTPrice = mCGSTPrice+" ";
                            }
                        }
                        if(mSGSTPRice.length()<9){
                            int spaceLength = 9-mSGSTPRice.length();
                            for(int j1=0; j1<spaceLength;j1++){
                                mSGSTPRice = mSGSTPRice+" ";
                            }
                        }
                        String printerTaxPercentage = String.valueOf(tax);


                        if (printerTaxPercentage.length() < 8) {
                            int spaceLength = 8 - printerTaxPercentage.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerTaxPercentage = printerTaxPercentage + " ";
                            }
                        }
                        printerTaxRupees = String.format("%.2f", getTotTax1);

                        // Amount is the item price plus its two tax amounts. For example, a price
                        // of 100.00 with 9.00 and 9.00 gives a tax of 18.00 and an amount of
                        // 118.00.
                        String printerTaxableValue = String.format("%.2f", Double.valueOf(printerPrice).doubleValue() + Double.valueOf(printerTaxRupees).doubleValue());

                        if (mPrinterUnitDiscount.length() < 8) {
                            int spaceLength = 8 - mPrinterUnitDiscount.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                mPrinterUnitDiscount = mPrinterUnitDiscount + " ";
                            }
                        }
                        if (printerTaxRupees.length() < 10) {
                            int spaceLength = 10 - printerTaxRupees.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerTaxRupees = printerTaxRupees + " ";
                            }
                        }
                        if (printerTaxableValue.length() < 9) {
                            int spaceLength = 9 - printerTaxableValue.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerTaxableValue = printerTaxableValue + " ";
                            }
                        }
                        if (prz_st.length() < 9) {
                            int spaceLength = 9 - prz_st.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerPrice = printerPrice + " ";
                            }
                        }


                        // One GST row, at least 60 characters: two spaces, four 9-wide rate/amount
                        // columns, a 10-wide tax column, then the 9-wide amount.
                        mChildData = "  " + mCGSTPercentage+mCGSTPrice + mSGSTPercentage+mSGSTPRice +printerTaxRupees+printerTaxableValue;
                        if (mChildData.length() < 60) {
                            int spaceLength = 60 - mChildData.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                mChildData = mChildData + " ";
                            }
                        }
                        CommonMethods.prtMsg("sno:::::child test data::12222221111:" + mChildData.length() + "   ");
                        mChildBillSize = mChildBillSize + mChildData.length();

                        int check = sbill2 - 1;
                        if (check == k) {
                            // The last GST row pads the block to 872 counted characters, so the
                            // tax footer lands at a fixed position. The six header lines are
                            // counted as 3 × 60 + 3 × 70 = 390, so a full 8-row block counts 390 +
                            // 8 × 60 = 870 and receives 2 spaces.
                            if (mChildBillSize < 872) {
                                int spaceLength = 872 - mChildBillSize;
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mChildData = mChildData + " ";
                                }
                            }
                            // The tax and payment footers use whole-bill totals, so the same
                            // figures repeat under every page.
                            mChildDotMat = mChildDotMat + mChildData + secondFooter1 + secondFooter + divider+"\n";
                        } else {
                            mChildDotMat = mChildDotMat + mChildData;
                        }

                    }
                }

                // These running totals are accumulated only after the GST block, so the footers
                // built earlier never include them.
                child_vat = child_vat + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxX());
                child_other = child_other + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxY());

            }
        } catch (NullPointerException e) {
            CommonMethods.prtMsg("errrrrr " + e.toString());
        } catch (Exception e) {
            CommonMethods.prtMsg("errrrrr " + e.toString());
        }
        // On an exception this still returns the partial text built so far.
        return mChildDotMat;
    }


	/**
	 * Loads the agency, address, employee name and phone for Constant.Emp_Id into the hf fields.
	 * Any exception is swallowed, leaving the fields unchanged (null on first use).
	 */
	private void getDetails(){
		String qry1="SELECT * FROM headerfooter WHERE employeeId"+"  = ? ";
		CommonMethods.prtMsg("getDetails"+qry1);
		try {
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{String.valueOf(Constant.Emp_Id)});
			int col_index = c.getColumnIndex("agencyName");
			int col_index1 = c.getColumnIndex("address");
			int employeeName_index = c.getColumnIndex("employeeName");
			int phoneNum_index = c.getColumnIndex("phoneNum");

			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails"+count);
			// With several matching rows the last one wins. With none, the fields keep their
			// earlier values.
			while (c.moveToNext()) {
				agencyName = c.getString(col_index);
				hfaddress = c.getString(col_index1);
				hfdistri = c.getString(employeeName_index);
				hfphno= c.getString(phoneNum_index);


				CommonMethods.prtMsg("count is:::::::::agencyName::in billscreen:::::::::::::::::agencyName"+agencyName+"hfaddress"+hfaddress+"hfdistri"+hfdistri+"hfphno"+hfphno+count);
			}
		} catch (Exception e) {}

	}


	/**
	 * Writes one report row per item of every bill, each tagged reprintType "split". previous must
	 * already hold numeric text (getOutAmt sets it), or the parse below throws.
	 */
	protected void storeData() {

		double value = 0;
		getIntent().getExtras();
		for (int k = 0; k < finalscreenbill.size(); k++) {
			value = value + Double.valueOf(finalscreenbill.get(k).getNet_amount());
			Log.e(tag, "NetAmount" + value);
		}
		CommonMethods.prtMsg("entered in store data:::::::::::finalscreenbill.size():::::::::" + finalscreenbill.size()+ "       " + previous);

		Log.e(tag, "size:::::" + finalscreenbill.size());
		for (int j = 0; j < finalscreenbill.size(); j++) {
			CommonMethods.prtMsg("entered in store data::::::::::::::::::::" +finalscreenbill.get(j).getCurrentCredit()+ "      " +finalscreenbill.get(j).getTotalCredit());


			// A dealer who already has report rows gets the bill's current credit. Otherwise the
			// total credit is used.
			if (Double.valueOf(String.valueOf(previous)) > 0) {
				CommonMethods.prtMsg("privioussss:::::::" + previous);
				if (finalscreenbill.get(j).getCurrentCredit() == null) {
					out_amount = "0.0";
				} else {
					out_amount = finalscreenbill.get(j).getCurrentCredit().toString().trim();
				}
				CommonMethods.prtMsg("privioussss1111:::::::" + previous);
				CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);

			} else {

				if (finalscreenbill.get(j).getTotalCredit().toString() == null) {
					out_amount = "0.0";
				} else {
					out_amount = finalscreenbill.get(j).getTotalCredit().toString();
					CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
				}

			}

			// Set per bill and reset to 0 after each item, so it is always 0 once this method
			// returns.
			BillingConstant.r_total_price = Double.parseDouble(finalscreenbill.get(j).getNet_amount().toString().trim());

			for (int i = 0; i < finalscreenbill.get(j).getItemList().size(); i++) {



				// The composite "name-unitprice-lot" also keys the tax lookup. Item "Milk", unit
				// price 20.0, lot "L1" gives "Milk-20.0-L1", looked up as "vatMilk-20.0-L1" and
				// "otherMilk-20.0-L1".
				ed_name = String.valueOf(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getItemName()+"-"
						+((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getItemUnitPrice()+"-"
						+((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getLotNo());


				if(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getStatus_measure().equalsIgnoreCase("EA")){

				}
				if(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getStatus_measure().equalsIgnoreCase("KG")){

				}

				// Blank quantities, or the text "null" in any case, are stored as "0".
				if (((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getQuantity().equalsIgnoreCase("null")||((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getQuantity().equalsIgnoreCase("")) {
					ed_quant ="0";
				} else {

					ed_quant = String.valueOf(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getQuantity());

				}
				if (ed_quant != null) {

					CommonMethods.prtMsg("Quantity......" + ed_quant);
				} else {
					CommonMethods.prtMsg("Quantity......null");
				}

				// EA quantities are shown divided by the conversion, e.g. 24 / 12 gives "2.0".
				// Other units pass through unchanged. This is double division, so a conversion of
				// 0 yields Infinity or NaN instead of throwing.
				if(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getStatus_measure().equalsIgnoreCase("EA")){
					// Parses the raw quantity rather than ed_quant, so EA items need numeric
					// quantity text.
					double aa = Double.valueOf(String.valueOf(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getQuantity()));
					double bb = ((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getConversion();
					popup_qty = String.valueOf(aa / bb);
					BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::"+item_qty);
				}else{
					popup_qty  = ((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getQuantity();
					BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::"+item_qty);
				}

				if (((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getPrice().equals("null")||((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getPrice().equals("")) {
					pricedata = "0";
				} else {
					pricedata = String.valueOf(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getPrice());
				}

				if (((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getId().equals("null")||((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getId().equals("")) {
					item_sno = "0";
				} else {
					item_sno = String.valueOf(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getId());
				}

				if (((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getItemName().equals("null")||((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getItemName().equals("")) {
					itemed_name = "0";
				} else {
					itemed_name = String.valueOf(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getItemName());
				}

				// Bill-level header values become "0" when blank or "null". They are the same for
				// every item.
				if (BillingConstant.r_date.equals("null")||BillingConstant.r_date.equals("")) {
					ed_date = "0";
				} else {
					ed_date = BillingConstant.r_date;
				}

				if (BillingConstant.r_dealer.equals("null")||BillingConstant.r_dealer.equals("")) {
					ed_dealer = "0";
				} else {
					ed_dealer = BillingConstant.r_dealer;
				}

				if (BillingConstant.distributor.equals("null")||BillingConstant.distributor.equals("")) {
					route_name = "0";
				} else {
					route_name = BillingConstant.distributor;
				}

				if (BillingConstant.r_shop.equals("null")||BillingConstant.r_shop.equals("")) {
					ed_shop= "0";
				} else {
					ed_shop =BillingConstant.r_shop;
				}

				if (BillingConstant.re_id.equals("null")||BillingConstant.re_id.equals("")) {
					retailer_id = "0";
				} else {
					retailer_id =  String.valueOf(BillingConstant.re_id);
				}

				sale_type = String.valueOf(BillingConstant.salestype);
				// Only a "Cash" sale, in any case, records the bill's cash. Every other sale type
				// records "0".
				if (sale_type.equalsIgnoreCase("Cash")) {


					amt_paid = finalscreenbill.get(j).getCash().toString().trim();
				} else {
					amt_paid = "0";
				}

				total_price ="0";
				if (finalscreenbill.get(j).getNet_amount().equals("null")||finalscreenbill.get(j).getNet_amount().equals("")) {
					total_price = "0";
				} else {
					total_price =  String.valueOf(finalscreenbill.get(j).getNet_amount().toString().trim());
				}
				tot_net ="0";
				if (finalscreenbill.get(j).getNet_amount().equalsIgnoreCase("null")||finalscreenbill.get(j).getNet_amount().equalsIgnoreCase("")) {
					tot_net = "0";
				} else {
					tot_net =  String.valueOf(finalscreenbill.get(j).getNet_amount());
				}

				double t1 = 0,tax=0;
				// mTaxid and mTaxValue are parallel lists matched by index. If an id appears
				// twice, the later entry wins, and a missing id contributes 0%.
				for(int x=0;x<BillingConstant.mTaxid.size();x++){

					if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+ed_name)) {
						t1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
					}
				}
				for(int x=0;x<BillingConstant.mTaxid.size();x++){

					if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+ed_name)) {
						tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
					}
				}
				t1 = t1+tax;

				// price with vat and other tax percentages applied
				double ao = ((Double.valueOf(pricedata.toString()) * t1) / 100);
				// Price 100 with vat 5 and other 2 gives t1 = 7, ao = 7, c = 107. From here on,
				// pricedata holds the tax-inclusive price.
				double c =  ao + Double.valueOf(pricedata.toString());
				pricedata = String.valueOf(c);
				CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> "+t1+"     "+c+"      "+pricedata);

				ContentValues cv = new ContentValues();
				cv.put("ITEM_NAME", ed_name);
				cv.put("BILL_NO", finalscreenbill.get(j).getBillNo().toString().trim());
				cv.put("QUANTITY", ed_quant);

				Log.e(tag, "insert:::::" + total_price + "tot_net::" + tot_net);
				CommonMethods.prtMsg("total_price   "+total_price +"   "+BillingConstant.childnet.get(j).getNetamount().toString().trim());
				CommonMethods.prtMsg("IIIIIIIIIIIIIIIII >>>>>>> ::::: "+pricedata +"   "+BillingConstant.childnet.get(j).getNetamount().toString().trim());
				cv.put("PRICE", pricedata);
				// Taken from childnet[j], not from total_price or tot_net, so childnet needs at
				// least as many entries as finalscreenbill.
				cv.put("TOTAL_PRICE", BillingConstant.childnet.get(j).getNetamount().toString().trim());
				cv.put("ROUTE",route_name);
				cv.put("itemalone",itemed_name);
				cv.put("DEALER_NAME", ed_dealer);
				cv.put("SHOP_NAME", ed_shop);
				cv.put("itempopup_qty", popup_qty);
				// This column receives the cash paid, or "0" for non-cash sales.
				cv.put("OUT_STANDING_AMT", amt_paid);

				// A blank sale type or the text "null" is stored as "0".
				if ((sale_type.equals("null"))||(sale_type.equals(""))||(sale_type.equals(null))) {
					cv.put("SALE_TYPE", "0");
				} else {

					cv.put("SALE_TYPE", sale_type);
				}


				cv.put("DATE", ed_date);
				cv.put("RETAILER_ID", retailer_id);
				cv.put("CREDIT", out_amount);

				cv.put("reprintType", "split");

				// Each item is a separate insert, and the database is opened and closed once per
				// call.
				insertReportDB(cv);
				CommonMethods.prtMsg("insertReportDB in split lled ::::::::::"+cv);

				// Clears per-bill state, including BillingConstant.payableamt, before the next
				// item.
				BillingConstant.r_total_price = 0;
				total_price ="0";
				out_amount="0";
				BillingConstant.payableamt="0";

			}
		}
	}

	/**
	 * Returns the count of report rows for the current dealer as text, not a sum of CREDIT. It
	 * returns "0" if the query fails. Callers use any value above 0 as the "existing dealer" flag.
	 */
	private  String getOutAmt() {

		CommonMethods.prtMsg("Get all ecpl method called ::::::::::");

		previous = "0";

		String query = "SELECT CREDIT FROM report WHERE DEALER_NAME"
				+ " = ?";
		CommonMethods.prtMsg("credit Query::::::" + query);
		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(query, new String[]{String.valueOf(BillingConstant.r_dealer)});

			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());

			previous = String.valueOf(c.getCount());

			CommonMethods.prtMsg("gfdsg" + previous);

		} catch (Exception e) {
		}

		return previous;

	}



	/**
	 * Writes one retailer row per bill, with the credit chosen by the same previous rule as
	 * storeData.
	 */
	protected void insetTORetailer() {

		CommonMethods.prtMsg("entered in insetTORetailer::::::::::::::::::::"+ finalscreenbill.size());

		int i=0;
		for (i = 0; i < finalscreenbill.size(); i++) {
			billno = finalscreenbill.get(i).getBillNo().toString().trim();
			String billno1=finalscreenbill.get(i).getBillNo();
			CommonMethods.prtMsg("cahs sale report:::check:::billno:"+billno+"billno1::"+billno1);
		}

		for (int j = 0; j < finalscreenbill.size(); j++) {

			// Here the credit values are read without a null check, so each bill needs a non-null
			// current or total credit.
			if (Double.valueOf(String.valueOf(previous)) > 0) {
				CommonMethods.prtMsg("privioussss:::::::" + previous);
				out_amount = finalscreenbill.get(j).getCurrentCredit().toString().trim();
				CommonMethods.prtMsg("privioussss1111:::::::" + previous);
				CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
			} else {
				out_amount = finalscreenbill.get(j).getTotalCredit().toString().trim();
				CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
			}
			BillingConstant.r_total_price = Double.parseDouble(finalscreenbill.get(j).getNet_amount().toString().trim());
			Log.e(tag, "welcome to retailer report" + BillingConstant.r_total_price);
			route_name=BillingConstant.distributor;
			billno = finalscreenbill.get(j).getBillNo().toString().trim();
			ed_date = BillingConstant.r_date;
			ed_dealer = BillingConstant.r_dealer;
			CommonMethods.prtMsg("privioussss2222::shop child name:::::" + out_amount);
			retailer_id = String.valueOf(BillingConstant.re_id);
			// Only the first bill takes its sale type from payedit. Every later bill is recorded
			// as "Cash".
			if (j == 0) {
				sale_type = payedit.getText().toString().trim();
			} else {
				sale_type = "Cash";
			}
			total_price = String.valueOf(BillingConstant.r_total_price);
			amt_paid = finalscreenbill.get(j).getCash().toString().trim();
			for (int q = 0; q < finalscreenbill.get(j).getItemList().size(); q++) {
				// Quantities are parsed directly, so every item's quantity must be numeric text.
				total_qty = total_qty + Double.parseDouble(String.valueOf(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(q)).getQuantity()));
			}
			total_quantity = Double.toString(total_qty);

			CommonMethods.prtMsg("bill no:::::::" + billno+"+ finalscreenbill.size()"+finalscreenbill.size()+"jjjjjjj::"+j);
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

			cv.put("TOTAL_PRICE", BillingConstant.childnet.get(j).getNetamount().toString().trim());
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("ROUTE", route_name);
			cv.put("BILL_NO", billno);

			cv.put("SALE_TYPE", sale_type);
			cv.put("DATE", ed_date);
			cv.put("RETAILER_ID", retailer_id);
			cv.put("CASH_AMT", amt_paid);
			cv.put("CREDIT_AMT", out_amount);
			insertRetailerDB(cv);
			CommonMethods.prtMsg("cahs sale report:::check::::" + cv);

			total_price = "0";

		}

	}

	/**
	 * An SQLException is logged and swallowed, so callers cannot tell that the insert failed.
	 */
	private void insertRetailerDB(ContentValues cv) {
		try {
			int a = (int) db.open().getDatabaseObj().insert("retailer",
					null, cv);

			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
					+ a);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		} finally {
			// The database closes after every insert, whether or not it succeeded. The next
			// db.open() reopens it.
			db.close();
		}
	}



	private void insertReportDB(ContentValues cv) {
		try {

			int a = (int) db.open().getDatabaseObj().insert("report",
					null, cv);

			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
					+ a);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		} finally {
			db.close();
		}
	}


	/**
	 * Runs the caller's complete SQL with no bound arguments, on its own helper instead of the db
	 * field. The last row's values win. If there are no rows, or an exception occurs, the result
	 * is an empty or partly filled ShopDetailsDto.
	 */
	public ShopDetailsDto collectData(String q) {

		ShopDetailsDto s = new ShopDetailsDto();

		try {
			KeralaDatabaseHelper db=new KeralaDatabaseHelper(this);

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
			int pincodeIndex = c.getColumnIndex("pincode");
			int tinIndex = c.getColumnIndex("tinno");
			int descriptionIndex = c.getColumnIndex("shop_desc");
			int routeId_str_index = c.getColumnIndex("route_id");
			int chain_str_index = c.getColumnIndex("chain");
			int shop_id_str_index = c.getColumnIndex("shop_id");
			int area_id_str_index = c.getColumnIndex("area_Id");
			c.getColumnIndex("area_Name");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int shop_category_index = c.getColumnIndex("category");
			int mail_id_index = c.getColumnIndex("mailid");

			CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss"+shop_id_str_index);
			CommonMethods.prtMsg("count in shop bill is:::::::::::::"+c.getCount());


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
				// Territory, employee id, employee code and IMEI come from Constant, not from the
				// query.
				s.setTerritory_id(Constant.territory_id);

				s.setContact_number(c.getString(contactNumIndex));

				s.setEmp_id(Constant.Emp_Id);
				s.setEmp_code(Constant.emp_code);

				s.setDescription(c.getString(descriptionIndex));
				s.setImei_no(Constant.Imei_no);

				s.setChain_value(c.getString(chain_str_index));
				s.setTinno(c.getString(tinIndex));

				s.setShopId(c.getString(shop_id_str_index));
				CommonMethods.prtMsg("shop name id:::::::::::"+c.getString(shop_id_str_index));

				// area_Id and logout_emp_id must be integer text. A null or non-numeric value
				// throws, ending the copy at that field.
				s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
				s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
				s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
				s.setShopCategory(c.getString(shop_category_index));
				s.setMailId(c.getString(mail_id_index));


			}
			c.close();
			db.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return s; }



    /**
     * Expands each entry of arrayofname into offer rows from ECPLStockdetails. A "0" entry adds a
     * single "0" to arraynameofferid and nothing to the other five lists. Any other entry adds one
     * item to all six lists per matching row, nothing when no row matches, and several items when
     * several rows match. The lists are only appended to here and never cleared.
     */
    private void getofferItemid() {
        CommonMethods.prtMsg("arrayofname is ::::::" + arrayofname.size());
        for (int i = 0; i < arrayofname.size(); i++) {
            CommonMethods.prtMsg("arrayofname:" + i + ":::" + arrayofname.get(i).toString());
            String mnnamem = arrayofname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::" + mnnamem);
            // Only "0" is skipped, compared ignoring case. The name is trimmed only for the query,
            // so " 0" is looked up as a name.
            if (!mnnamem.equalsIgnoreCase("0")) {
                String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
                CommonMethods.prtMsg("qry::::" + qry3);
                try {
                    // The database is opened for each name and closed in the finally block, so a
                    // query that throws SQLException still releases it. Other exceptions are not
                    // caught here.
                    Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{mnnamem.trim()});
                    int col_index = c.getColumnIndex("item_id");
                    int offer_stock_id = c.getColumnIndex("stock_id");
                    int offer_lot_id = c.getColumnIndex("lotno");
                    int offer_item_name = c.getColumnIndex("stock_item");
                    int col_conv_value = c.getColumnIndex("conversion");
                    int offer_price = c.getColumnIndex("stock_price");
                    int count = c.getCount();
                    CommonMethods.prtMsg("The database count is ::offer:::::" + count + "   " + offer_price);
                    // The single-value offer fields are overwritten for every row and keep the
                    // values of the last row read.
                    while (c.moveToNext()) {
                        offeritem = c.getString(offer_item_name);
                        offeritemid = c.getString(col_index);
                        offerlotid = c.getString(offer_lot_id);
                        offerlotstock = c.getString(offer_stock_id);
                        itemconvvalueoffer = c.getString(col_conv_value);
                        offerprice = c.getString(offer_price);
                        CommonMethods.prtMsg("itemid::::::offer::::::::" + offeritemid + "offerprice::" + offerprice);
                        CommonMethods.prtMsg("offerlotid:::::offer::::::::" + offerlotid);
                        CommonMethods.prtMsg("offerlotstock::offer::::::::" + offerlotstock);
                        arraynameofferid.add(offeritemid);
                        arrayofferlot.add(offerlotid);
                        arrayofferstock.add(offerlotstock);
                        arrayofferitemname.add(offeritem);
                        arrayconv_valueoffer.add(itemconvvalueoffer);
                        arraypriceoffer.add(offerprice);
                    }
                } catch (final SQLException e) {
                    CommonMethods.prtMsg("Json exception is ::::" + e.toString());
                } finally {
                    db.close();
                }
            } else {
                arraynameofferid.add("0");
            }
        }
    }

    public void load() {
        // Without a connection the loader is stopped and a toast is shown. No request is queued
        // and data is left unchanged.
        if (Connectivity.isConnected(BillScreen.this)) {
            callPostBillUsingVolley();
        } else {
            preloaderStop();
            Toast.makeText(BillScreen.this, "Please check your network connection",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void callPostBillUsingVolley() {
        try {
            URLEncoder.encode(data, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String url = WebConfig.SYNC_POST;

        JSONObject jsonObj = null;

        try {
            // If data is not valid JSON, jsonObj stays null and the request below is still built
            // and queued with it.
            jsonObj = new JSONObject(data);
        } catch (JSONException e) {
            CommonMethods.prtMsg("error  >>>>>>> " + e);
            e.printStackTrace();
        }

        CommonMethods.prtMsg("sending dataaa " + data);
        CommonMethods.prtMsg("sending dataaa jsonobj " + jsonObj);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                com.android.volley.Request.Method.POST, url, jsonObj,
                new Response.Listener<JSONObject>() {
                    // Only a 2xx reply whose body parses as a JSON object reaches getResponse.
                    // Everything else goes to onErrorResponse.
                    public void onResponse(JSONObject response) {
                        getResponse(response.toString());
                    }
                }, new Response.ErrorListener() {
            // On failure the payload, the employee code and the error go to CommonMail.dataSend,
            // SaleScreen.fa is finished, and this screen is replaced by MenuScreen. The post is
            // not repeated from here.
            public void onErrorResponse(VolleyError error) {
                SaleScreen.fa.finish();
                CommonMethods.prtMsg("responseeeeeeee error " + error);
                CommonMail.dataSend("billsplit_Error", data, logout_emp_code, "bill_split_error" + error);
                Intent i = new Intent(BillScreen.this,
                        MenuScreen.class);
                startActivity(i);
                finish();
            }
        });
        // A zero timeout and a retry count of -1 make Volley send the bill exactly once.
        // HttpURLConnection treats a zero timeout as no limit, and the first failure already
        // exceeds the retry count, so a slow or failed post is never resent.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new queue is created for every post and holds only this request.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(jsonObjReq);
        queue.getCache().remove(url);
    }

    /**
     * Runs qry, then deletes the billitems rows whose bill_id matches billId under SQL LIKE. A %
     * or _ in billId therefore acts as a wildcard, and ASCII letters match regardless of case. Any
     * exception is only logged, and the cursor and database are closed either way.
     */
    protected void deletebillDB(String billId, String qry) {
        Cursor c = null;
        try {
            c = db.open().getDatabaseObj().rawQuery(qry, null);
            int count = db.open().getDatabaseObj().delete("billitems", "bill_id  like ?", new String[]{billId});
            // An Android cursor runs its query lazily, so c.getCount() reflects the table after
            // the delete above, not before it.
            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + count + "   " + c.getCount() + " " + billId);
        } catch (Exception e) {
            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + e.toString());
        }

        if (c != null) {
            c.close();
        }
        if (db != null) {
            db.close();
        }
    }

    /**
     * Must run after the activity's layout is set, since findViewById returns null before that. It
     * must also run before screenArrange, which sizes these views.
     */
    private void initailize() {
        mChildSalesOfficeredit = (TextView) findViewById(R.id.sales_officer_edit);
        mChildSalesOfficer = (TextView) findViewById(R.id.sale_officer_label);
        mChildSalesOfficerLayout = (LinearLayout) findViewById(R.id.salesofficer_layout_mak);

        areaname = (TextView) findViewById(R.id.area_text_final);
        dealername = (TextView) findViewById(R.id.dealer_text_final);
        shopname = (TextView) findViewById(R.id.shopname_text_final);
        addr = (TextView) findViewById(R.id.addr_text_final);
        sno = (TextView) findViewById(R.id.sno_text_final);
        name = (TextView) findViewById(R.id.name_text_final);
        qty = (TextView) findViewById(R.id.qty_text_final);
        //offer
        offsno_t = (TextView) findViewById(R.id.offsno__textbill);
        offname_t = (TextView) findViewById(R.id.offname__textbill);
        offqty_t = (TextView) findViewById(R.id.offqty__textbill);

        dis_tin_text_final = (TextView) findViewById(R.id.dis_tin_text_final);
        cancel = (Button) findViewById(R.id.cancel_but_final);
        print = (Button) findViewById(R.id.print_but_final);

        totqty = (TextView) findViewById(R.id.total__qty_final);
        totl_qty = (TextView) findViewById(R.id.totalqty_txtView);

        cancelparent = (Button) findViewById(R.id.cancel_but_parent);
        printparent = (Button) findViewById(R.id.print_but_parent);
        printallparent = (Button) findViewById(R.id.printall_but_parent);
        grossAmt_Val = (TextView) findViewById(R.id.grossAmt_value);
        frstlist = (ListView) findViewById(R.id.print_list_final);
        mlay = (LinearLayout) findViewById(R.id.text_layout_final);
        headlay = (LinearLayout) findViewById(R.id.text_layout_final_head);
        listlay = (LinearLayout) findViewById(R.id.list_layout_final);
        butlay = (LinearLayout) findViewById(R.id.button_layout_final);
        butlayparent = (LinearLayout) findViewById(R.id.button_layout_parent);
        text = (LinearLayout) findViewById(R.id.edit__layout_final);
        invoice = (TextView) findViewById(R.id.invoiseno_text_final);
        date = (TextView) findViewById(R.id.date_text_final);
        right = (LinearLayout) findViewById(R.id.text_layout_final_head_right);
        tax = (TextView) findViewById(R.id.tax_text_final);
        tin = (TextView) findViewById(R.id.tin_text_final);
        form = (TextView) findViewById(R.id.form_text_final);
        totprice = (TextView) findViewById(R.id.total__price_final);
        gross_amount = (TextView) findViewById(R.id.grossAmt_txtView);
        price = (TextView) findViewById(R.id.price_text_final);
        tottax = (TextView) findViewById(R.id.total__tax_final);
        totvat = (TextView) findViewById(R.id.total__vat_final);
        tot_vat = (TextView) findViewById(R.id.totalvat_txtView);
        paytext = (TextView) findViewById(R.id.totalpayment_txtView);
        payedit = (TextView) findViewById(R.id.total__payment_final);
        totcst = (TextView) findViewById(R.id.total__cst_final);
        tot_cst = (TextView) findViewById(R.id.totalcst_txtView);
        test = (TextView) findViewById(R.id.print_test);
        totout = (TextView) findViewById(R.id.total__outstanding);
        totoutcurrent = (TextView) findViewById(R.id.total__outstandingcurrent);

        left = (LinearLayout) findViewById(R.id.text_layout_final_head_left);
        totdis = (TextView) findViewById(R.id.discount__text_final);
        tototherdis = (TextView) findViewById(R.id.otherdiscount__text_final);
        paylay = (LinearLayout) findViewById(R.id.payable_bill_lay);

        totpay = (TextView) findViewById(R.id.total__payable);
        tot_tax = (TextView) findViewById(R.id.totaltax_txtView);
        totl_price = (TextView) findViewById(R.id.totalprice_txtView);
        discount = (TextView) findViewById(R.id.discount_txtview);
        otherdiscount = (TextView) findViewById(R.id.otherdiscount_txtview);
        amtpay = (TextView) findViewById(R.id.textViewpay);
        cur_cre = (TextView) findViewById(R.id.textViewout);
        tot_cred = (TextView) findViewById(R.id.textViewoutcurrent);
        line = (View) findViewById(R.id.billscreen_seperateline);

        offvw = (View) findViewById(R.id.offbill_seperateline);
        offimg = (ImageView) findViewById(R.id.adap_offer_btnbill);

        offmaintext = (LinearLayout) findViewById(R.id.offtext__layoutbill);
        offlayout = (LinearLayout) findViewById(R.id.listview_offerlayoutbill);
        offsecndlist = (ListView) findViewById(R.id.secondListViewofferbill);

        ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
        // R.drawable.preloader has to be an animation-list, because getBackground is cast to
        // AnimationDrawable and the cast would throw otherwise. setCallback lets each frame
        // invalidate ime_perloader.
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        circleAnimation.setCallback(ime_perloader);

        child_lay = (LinearLayout) findViewById(R.id.child_list_layout_final);

    }

    /**
     * Sizes views as percentages of the display in pixels, using integer division. On a 1080 x
     * 1920 screen the divider is 4 px high (1920 x 0.25 / 100 = 4.8, truncated), with 38 px above
     * it and 57 px below. The sno column is 151 px wide (14 x 1080 / 100 = 151.2).
     */
    private void screenArrange() {

        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // Kept in static fields of BillingConstant, so any later reader sees the size measured by
        // the last call.
        BillingConstant.screenWidth = width;
        BillingConstant.screenHeight = height;

        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams.width = width;
        lineParams.height = (int) (((double) height * 0.25) / 100);
        lineParams.topMargin = (2 * height) / 100;
        lineParams.bottomMargin = (3 * height) / 100;
        // line and offvw share one LayoutParams object, so a later change to lineParams applies to
        // both.
        line.setLayoutParams(lineParams);
        offvw.setLayoutParams(lineParams);

        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mainParams.rightMargin = 10;
        mainParams.width = width;
        mainParams.height = (5 * height) / 100;
        sno.setWidth((14 * width) / 100);
        sno.setHeight((5 * height) / 100);
        sno.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        name.setWidth((32 * width) / 100);
        name.setHeight((5 * height) / 100);
        name.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        qty.setWidth((14 * width) / 100);
        qty.setHeight((5 * height) / 100);
        qty.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        tax.setWidth((14 * width) / 100);
        tax.setHeight((5 * height) / 100);
        tax.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        price.setWidth((30 * width) / 100);
        price.setHeight((5 * height) / 100);
        price.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        // mlay and offmaintext share mainParams, and listlay and offlayout share one object below.
        // To change a single view, give it its own params.
        mlay.setLayoutParams(mainParams);

        //offer
        offsno_t.setWidth((17 * width) / 100);
        offsno_t.setHeight((5 * height) / 100);
        offsno_t.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        offname_t.setWidth((60 * width) / 100);
        offname_t.setHeight((5 * height) / 100);
        offname_t.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        offqty_t.setWidth((30 * width) / 100);
        offqty_t.setHeight((5 * height) / 100);
        offqty_t.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        offmaintext.setLayoutParams(mainParams);

        LinearLayout.LayoutParams taxiButtonParamslist1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist1.width = width;
        taxiButtonParamslist1.bottomMargin = (height * 1) / 100;
        taxiButtonParamslist1.setMargins(0, 5, 0, 0);
        listlay.setLayoutParams(taxiButtonParamslist1);
        //offer list
        offlayout.setLayoutParams(taxiButtonParamslist1);

        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headParams.leftMargin = 15;
        headParams.rightMargin = 10;
        headParams.width = width;
        headParams.height = (32 * height) / 100;
        headlay.setLayoutParams(headParams);

        LinearLayout.LayoutParams headrightParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headParams.leftMargin = 15;
        headrightParams.width = (45 * width) / 100;
        headrightParams.height = (height);
        right.setLayoutParams(headrightParams);

        LinearLayout.LayoutParams headrightParamsleft = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headrightParamsleft.width = (52 * width) / 100;
        headrightParamsleft.height = (height);
        left.setLayoutParams(headrightParamsleft);

        LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParams2.height = (height * 10) / 100;
        taxiButtonParams2.width = width;
        taxiButtonParams2.leftMargin = 1;
        taxiButtonParams2.rightMargin = 1;
        taxiButtonParams2.topMargin = 20;
        cancel.setWidth(width / 2);
        cancel.setHeight(height / 4);
        print.setWidth(width / 2);
        print.setHeight(height / 4);
        butlay.setLayoutParams(taxiButtonParams2);

        // parent button row: cancel, print and print all
        LinearLayout.LayoutParams taxiButtonParams2parent = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParams2parent.height = (height * 10) / 100;
        taxiButtonParams2parent.width = width;
        taxiButtonParams2parent.leftMargin = 1;
        taxiButtonParams2parent.rightMargin = 1;
        taxiButtonParams2parent.topMargin = 20;
        // Each of the three parent buttons gets a third of the width, for example 360 px of 1080.
        cancelparent.setWidth(width / 3);
        cancelparent.setHeight(height / 4);
        printparent.setWidth(width / 3);
        printparent.setHeight(height / 4);
        printallparent.setWidth(width / 3);
        printallparent.setHeight(height / 4);
        butlayparent.setLayoutParams(taxiButtonParams2parent);

        LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        EditParams.width = width;
        EditParams.height = (6 * height) / 100;

        LinearLayout.LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamstext1.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        taxiButtonParamstext1.width = width;

        totprice.setPadding(5, 5, 0, 0);
        // All total rows share EditParams, each 6% of screen height, for example 115 px on a 1920
        // px screen.
        totprice.setLayoutParams(EditParams);
        grossAmt_Val.setPadding(5, 5, 0, 0);
        grossAmt_Val.setLayoutParams(EditParams);
        totqty.setPadding(5, 5, 0, 0);
        totqty.setLayoutParams(EditParams);
        tottax.setPadding(5, 5, 0, 0);
        tottax.setLayoutParams(EditParams);
        totvat.setPadding(5, 5, 0, 0);
        totvat.setLayoutParams(EditParams);
        totcst.setPadding(5, 5, 0, 0);
        totcst.setLayoutParams(EditParams);
        totout.setPadding(5, 5, 0, 0);
        totout.setLayoutParams(EditParams);
        totoutcurrent.setPadding(5, 5, 0, 0);
        totoutcurrent.setLayoutParams(EditParams);
        totdis.setPadding(5, 5, 0, 0);
        totdis.setLayoutParams(EditParams);
        tototherdis.setPadding(5, 5, 0, 0);
        tototherdis.setLayoutParams(EditParams);
        totpay.setPadding(5, 5, 0, 0);
        totpay.setLayoutParams(EditParams);
        payedit.setPadding(5, 5, 0, 0);
        payedit.setLayoutParams(EditParams);
        text.setLayoutParams(taxiButtonParamstext1);

    }


	 
	/**
	 * Fills the screen according to the "button" extra. "print" builds the parent and child bills
	 * from BillingConstant.salesnew. "printsplit" shows splitlist2. Any other value shows the
	 * parallel sno, name, qty and price lists. With no extras nothing is shown.
	 */
	private void jsonForm() {
		BillingConstant.billscreen = "split";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String datas = extras.getString("button");
		
			if (datas.equalsIgnoreCase("print")) {
				
				CommonMethods.prtMsg("print size:" + BillingConstant.salesnew.size()+"   "+BillingConstant.newChild.size()+"  "+BillingConstant.newChild);
				
				// Each newChild entry is the 1-based sales row where a bill starts; collect the rows of every bill
				for(int i = 0; i<BillingConstant.newChild.size(); i++) {							
					
					getA = (String) BillingConstant.newChild.get(i);
				
					// A bill ends one row before the next bill's start row. The last bill runs to
					// the end of salesnew. Example: newChild ["1","4"] with 6 sales rows gives
					// bills 1..3 and 4..6.
					if(i != (BillingConstant.newChild.size() - 1)) {
						String getb = (String) BillingConstant.newChild.get(i + 1);
						int takeB = Integer.parseInt(getb) - 1;
						
						getB = String.valueOf(takeB);
					
					}else {
						getB = String.valueOf(BillingConstant.salesnew.size());
					}	
					
					CommonMethods.prtMsg("the getA and getB"+getA+" "+getB);
					CommonMethods.prtMsg("testing ::::the getA and getB"+new Gson().toJson(BillingConstant.salesnew));
					ArrayList<PrintDto>printListTest = new ArrayList<PrintDto>();
					
					// Converts the 1-based inclusive range to 0-based indexes, e.g. 4..6 becomes j
					// = 3..5.
					for(int j=(Integer.parseInt(getA)-1);j<=(Integer.parseInt(getB)-1);j++) { 
						
					// Rows with an empty quantity are left out, so printListTest can be shorter
					// than the row range.
					if (BillingConstant.salesnew.get(j).getQuantity().length()>0) {						
						
						CommonMethods.prtMsg("the loop of "+j);	
						
						String getName = BillingConstant.salesnew.get(j).getName();
					
					String getSno = BillingConstant.salesnew.get(j).getSno();
					
					String getQuan = BillingConstant.salesnew.get(j).getQuantity();
			
					String getPrice = BillingConstant.salesnew.get(j).getPrice();
				
					String getvat = BillingConstant.salesnew.get(j).getVat_tax();
				
					String getotr = BillingConstant.salesnew.get(j).getOther_tax();
				
					String getconv = BillingConstant.salesnew.get(j).getConv();
				
					String getvat_per = BillingConstant.salesnew.get(j).getVat_tax_per();
										
					String getother_per = BillingConstant.salesnew.get(j).getOther_tax_per();
					
					CommonMethods.prtMsg("the values arechecking here:::::::::::: "+getName+" "+getSno+" "
					+getPrice+"  "+getvat+"  "+getotr+"   "+getconv+"    "+getvat_per+"     "+getother_per);
					
									PrintDto p = new PrintDto();
									p.setName(getName);
									p.setSno(getSno);

									p.setQuantity(String.format("%.3f",Double.parseDouble(getQuan)));
									p.setPrice(getPrice);
									
									// A null tax or percentage becomes "0.0". Any other value is
									// reformatted to two decimals, and an unparsable string
									// throws.
									if(getvat==null)
									{
										getvat = "0.0";
									 
										p.setVat_tax( getvat );
										
									}
									else
									{
										p.setVat_tax(String.format("%.2f",Double.parseDouble(getvat)));
									}
									if(getotr==null)
									{
										getotr = "0.0";
										 p.setOther_tax( getotr );
									}
									else
									{
										 p.setOther_tax(String.format("%.2f",Double.parseDouble(getotr)));
									}
									
									if(getvat_per==null)
									{
										getvat_per = "0.0";
										 p.setVat_tax_per( getvat_per );
									}
									else
									{
										 p.setVat_tax_per(String.format("%.2f",Double.parseDouble(getvat_per)));
									}
									
									if(getother_per==null)
									{
										getother_per = "0.0";
										 p.setOther_tax_per( getother_per );
									}
									else
									{
										 p.setOther_tax_per(String.format("%.2f",Double.parseDouble(getother_per)));
									}
									
									p.setConv(getconv);
									printListTest.add(p);
									CommonMethods.prtMsg("the values arechecking here:::::::after::::: "+getName+" "+getSno+" "
									+String.format("%.2f",Double.parseDouble(getQuan))+" "+getPrice+"  "+getother_per+"  "+getvat_per+"   "+getconv+printListTest);
									
									}
					
					hashList = printListTest;
					
					CommonMethods.prtMsg("the size of the hashlist in loop is "+hashList.size());
					
					CommonMethods.prtMsg("-----------------Loop Completeion---------------------");
					
					// Bills are keyed by their start row. Two equal start rows would make the
					// later bill replace the earlier one.
					multiMap.put(Integer.parseInt(BillingConstant.newChild.get(i).toString()), hashList);
													
					}
				
				}
				
				// The TreeMap visits bills in ascending start row. Key 1, the parent, is therefore
				// handled before any child has advanced displayPriceID.
				Map<Integer, ArrayList<PrintDto>> mapmulti = new TreeMap<Integer, ArrayList<PrintDto>>(multiMap);
				
				Map<Integer, ArrayList<String>> price_map = new TreeMap<Integer, ArrayList<String>>(BillingConstant.mPrintablePrice);
				
				CommonMethods.prtMsg("the size of the hashlist" + multiMap.size());
				
				int count = 0;
				CommonMethods.prtMsg("get   before  :::::::"+String.format("%05d", Integer.valueOf(BillingConstant.bill)));					
				
				String getbill = String.format("%05d", Integer.valueOf(BillingConstant.bill));
				int GetBaSE = 0;
				
				GetBaSE = Integer.parseInt(getbill.substring(0, 5));
				if (GetBaSE > 9) {
					GetBaSE = GetBaSE + 0;
				}
				
				CommonMethods.prtMsg("get     :::::::"+getbill+"        "+GetBaSE);
				
				int inCrement_plus_one = 1;
				int childCount = 0;
				
				int i = 0;
				double tot_prc = 0;
				mChildPrintData = new HashMap<Integer,ArrayList<PrintDto>>();
				// Key 1 is the parent bill; every other key is a child bill
				for (final Map.Entry<Integer, ArrayList<PrintDto>> mm : mapmulti.entrySet()) {
					printList = new ArrayList<PrintDto>();
					
					int key1 = mm.getKey();
					
					if(key1==1) {
						ArrayList<String> values = new ArrayList<String>();
						
						CommonMethods.prtMsg("Inside 1");
						printList = mm.getValue();
						// displayPriceID is still 0 here, so the parent always reads price list 0.
						values = price_map.get(displayPriceID);	
						CommonMethods.prtMsg("prrrrrrriccccceee valueeeeeeeessssssss" + values);
						printListParentData = new ArrayList<PrintDto>();
						for (int j = 0; j < printList.size(); j++) {
							PrintDto p = new PrintDto();
							p.setName(printList.get(j).getName());
							p.setQuantity(printList.get(j).getQuantity());
							// Prices are matched by position. The price list must have one entry
							// per kept row, in the same order, or this throws or misprices.
							p.setPrice(String.valueOf(values.get(j)));
							p.setVat_tax(printList.get(j).getVat_tax());
							p.setOther_tax(printList.get(j).getOther_tax());
							printListData.add(p);
							printListParentData.add(p);
						}
						
						CommonMethods.prtMsg("the size of the list in 1 is" + printListData.size());
						
						frstlist.setAdapter(new FinalPrintAdapterKerala(this,printListData));
						
						double qty = 0;
						for (int q = 0; q < printListData.size(); q++) {
							qty = qty + Double.valueOf(printListData.get(q).getQuantity());
							CommonMethods.prtMsg("toital qty is ::1111111" + qty+"   defc"+printListData.get(q).getQuantity()+"i::"+BillingConstant.offerlist.size());
						}
						
						// Offer quantities are added to the parent's total quantity only, never to
						// a child's.
						for (int q = 0; q < BillingConstant.offerlist.size(); q++) {
							qty = qty + Double.valueOf(BillingConstant.offerlist.get(q).getOffqty());
						}
					
						totqty.setText(String.valueOf(String.format("%.2f", qty)));
						CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
						ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
						tot_prc = 0;
						// This reuses the method-level i. mTotalAmount is never reset here, so it
						// ends as the sum over the parent and every child.
						for (i = 0; i < printListData.size(); i++) {
							tot_prc = tot_prc + Double.valueOf(printListData.get(i).getPrice().toString());
							
							mTotalAmount = mTotalAmount + Double.valueOf(printListData.get(i).getPrice().toString());
						}
					
						totprice.setText(String.format("%.2f", tot_prc));
						
					} else {	
							childCount++;
							// Incremented before the lookup, so the n-th child reads price list n.
							displayPriceID++;
							ArrayList<String> values = new ArrayList<String>();
								
								CommonMethods.prtMsg("Inside 1");
								
								values = price_map.get(displayPriceID);
								butlayparent.setVisibility(View.GONE);
								CommonMethods.prtMsg("prrrrrrriccccceee valueeeeeeeessssssss123" + values);
								// Incremented before use, so the n-th child reads childnet index
								// n. Index 0 holds the parent's summary, which the loop below
								// reads.
								count++;
								CommonMethods.prtMsg("Inside else 1" + count);
								CommonMethods.prtMsg("the size of mainlist is" + BillingConstant.childnet.size());
								
								addReow();
								
								final int f1 = mapmulti.entrySet().size();
								CommonMethods.prtMsg("nww:" + f1 + mapmulti.entrySet().size());
								
								discount_edittx.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getDiscount())));
								discount_edittxother.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getOtherdiscount())));
								discount_edit3.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getNetamount())));
								disc_edit1_cst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getOthertax())));
								disc_edit1_vat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getVat())));
								amnt_payabale_dynamic.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getAmountpaid())));
								amnt_payabale_dynamic2.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getTotalcredit())));
								amnt_payabale_dynamic3.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getCurrentcredit())));
								mChildPayEdit.setText(BillingConstant.childnet.get(count).getPaymentby());
								
								CommonMethods.prtMsg("bill isssssssssssss::::::::::::::::::::::" + GetBaSE + billid);
								
								GetBaSE++;
								
								CommonMethods.prtMsg("bill isssssssssssss::::::::after +++++::::::::::::::" + GetBaSE+"         "+Constant.emp_code.toUpperCase() + "_" + ye
										+ String.format("%05d", GetBaSE));
								
								// Child bill numbers count from 1 in visiting order, padded to
								// five digits. The first child gets "..._" + GST_NOT_AVAILABLE +
								// ye + "00001".
								mBill_NonGst_set++;
								
								billnovalue.setText(mEmpCode.toUpperCase() + "_"
										+ Constant.GST_NOT_AVAILABLE + ye
										+ String.format("%05d", mBill_NonGst_set));
								
								areanamevalue.setText(BillingConstant.area);
								routenamevalue.setText(BillingConstant.distributor);
								shopnameedit.setText(BillingConstant.childnet.get(count).getShop());
								addressedit.setText(BillingConstant.childnet.get(count).getAddress());
								String disrs = BillingConstant.childnet.get(count).getDiscountrs();
								String adddisrs = BillingConstant.childnet.get(count).getAdddiscountrs();
								// Only "%" changes the label. Any other value leaves the layout's
								// text unchanged.
								if (disrs.equalsIgnoreCase("%"))
									discount_text.setText("Discount Price(%)        ");
								if (adddisrs.equalsIgnoreCase("%"))
									discount_textother.setText("Other Discount(%)        ");
								
								// Both lists are recreated per child, so each child list holds
								// only its own rows. The parent list is appended to without a
								// reset.
								printListData = new ArrayList<PrintDto>();
								printListChildData = new ArrayList<PrintDto>();
								
								printList = mm.getValue();
								 
									for (int j = 0; j < printList.size(); j++) {
										PrintDto p = new PrintDto();
										p.setName(printList.get(j).getName());
										p.setQuantity(printList.get(j).getQuantity());
										p.setPrice(String.valueOf(values.get(j)));
										p.setVat_tax(printList.get(j).getVat_tax());
										p.setOther_tax(printList.get(j).getOther_tax());
										printListData.add(p);
										printListChildData.add(p);
									} 
									
								// Keyed 1, 2, 3… in the order the children are visited.
								mChildPrintData.put(childCount, printListChildData);
								
								tot_prc = 0;
								for (int x = 0; x < printListData.size(); x++) {
									tot_prc = tot_prc + Double.valueOf(printListData.get(x).getPrice().toString());
									
									mTotalAmount = mTotalAmount + Double.valueOf(printListData.get(x).getPrice().toString());
								}
								discount_edit1.setText(String.format("%.2f", tot_prc));
								// inCrement_plus_one starts at 1 and advances once per child. The
								// n-th child shows mChildGrossAmtList entry n.
								grossChlTextVal.setText(SaleScreen.mChildGrossAmtList.get(inCrement_plus_one).toString());
								inCrement_plus_one++;
								
								CommonMethods.prtMsg("the size of the list in 1 else is" + printList.size());
								
								mChildlistLayoutbill.setAdapter(new FinalPrintAdapterKerala(this, printListData));
									
									double qty1 = 0;
									// A child's quantity total is taken from its own rows only.
									for (int q = 0; q < printList.size(); q++) {
										qty1 = qty1 + Double.valueOf(printList.get(q).getQuantity());
										
										CommonMethods.prtMsg("toital qty is ::" + qty1+"i::"+f1);
									}
									disc_edit1_qty.setText(String.valueOf(String.format("%.2f", qty1)));
									CommonMethods.prtMsg("toital qty is ::" + disc_edit1_qty.getText().toString());
									CommonMethods.prtMsg("toital qty is ::in cbhil" +totqty.getText().toString());
									ListViewWrap.setListViewHeightBasedOnChildren(mChildlistLayoutbill);
						
					}
					
			}
			// The adapter flag lets this body run once per screen. Only the j == 0 pass writes,
			// filling the parent totals from childnet index 0.
			for (int j = 0; j < BillingConstant.newChild.size(); j++) {
				
				if (adapter == false) {
					// With more than one summary in childnet there are child bills, and the
					// parent's button layout stays hidden.
					if(BillingConstant.childnet.size()>1){
						butlayparent.setVisibility(View.GONE);
					}
					int size = BillingConstant.childnet.size();
					CommonMethods.prtMsg("set 1"+size+"other"+BillingConstant.childnet.get(0).getOtherdiscount());
					if (j == 0) {
						CommonMethods.prtMsg("set 1");
						
						totdis.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getDiscount())));
						tototherdis.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getOtherdiscount())));
						
						tottax.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getNetamount())));
						
						CommonMethods.prtMsg("value in json::"+String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getVat())));
						
						totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getOthertax())));
						totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getVat())));
						totpay.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getAmountpaid())));
						totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getCurrentcredit())));
						totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getTotalcredit())));
						payedit.setText(BillingConstant.childnet.get(j).getPaymentby());
						String disrs = BillingConstant.childnet.get(j).getDiscountrs();
						String adddisrs = BillingConstant.childnet.get(j).getAdddiscountrs();
						if (disrs.equalsIgnoreCase("%"))
							discount.setText("Discount Price(%)        ");
						if (adddisrs.equalsIgnoreCase("%"))
							otherdiscount.setText("Other Discount(%)        ");
						
					}
					adapter = true;
					CommonMethods.prtMsg("entyered 111");
				}
				
			}

		}else if(datas.equalsIgnoreCase("printsplit")){
			
			frstlist.setAdapter(new FinalPrintAdapterKerala(this,BillingConstant.splitlist2));
			ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
					
			}else{
			
					frstlist.setAdapter(new FInalPrintAdapterSPlit(this, BillingConstant.snolist, BillingConstant.namelist, BillingConstant.qtylist, BillingConstant.pricelist));
					ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
				}
		}
	}

	// Update logged in staus on logout
	public void updateCredentials() {
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		SharedPreferences.Editor e = pref.edit();
		// commit() writes synchronously. Its result is not checked.
		e.putBoolean("login", false);
		e.commit();
	}

	
	public void preloaderStart(){
		ime_perloader.setVisibility(View.VISIBLE);
		// Posting defers startpreLoader until the queued work on the view runs, after this call
		// returns.
		ime_perloader.post(new startpreLoader());
	}
	
	public void preloaderStop(){
		// Stops the animation before hiding the loader.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
		
	}
	public void displayDialog1() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
 
		alertDialogBuilder.setTitle("Acme Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);
		// Not cancelable, so the dialog closes only through Ok.
		alertDialogBuilder.setMessage("You Can Take The Printout").setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						Bundle extras = getIntent().getExtras();
						if (extras != null) {
							String datas = extras.getString("button");
							// Only the split flow leaves this screen, going back to SplitList
							// marked as cancelled from the bill. Other flows just close the
							// dialog.
							if (datas.equalsIgnoreCase("printsplit")) {
								Bundle b = new Bundle();
								b.putString("bill", "cancel_from_bill_split");
								Intent i = new Intent(BillScreen.this, SplitList.class);
								i.putExtras(b);
								startActivity(i);
								BillScreen.this.finish();
							}
						}
						
					}
				});
 
		AlertDialog alertDialog = alertDialogBuilder.create();
 
		alertDialog.show();

	}
	
	public void insertDB(ContentValues v) {
		CommonMethods.prtMsg("Mira the insert values are :::::::" + v);
		int a;
		
		try {
			// The value logged here is the return of insert, not a count of bills.
			a = (int) db.open().getDatabaseObj().insert("billitems", null, v);
			CommonMethods.prtMsg("The bill count is ::::::" + a);
		} 
		
		catch (SQLException e) {
			CommonMethods.prtMsg("The bill count is eeee::::::" + e.toString());
		} 
		
		finally {
			// Closing in finally releases the database whether or not the insert threw.
			db.close();
		}
		
	}

	
	public void updateStock(String qry) {
		CommonMethods.prtMsg("updateeeeeeeee::::: " + qry);
		
		try {
			// rawQuery only runs its statement when the cursor is first read, so getCount() is
			// what applies the update. Removing it would silently skip the write.
			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			
			CommonMethods.prtMsg("No of updated rows in stock db :::::" + c.getCount());
		} 
		catch (SQLException e) {
		} 
		if (db != null)
			db.close();
		
		// The background stock sync starts even when the local update threw an SQLException.
		Intent bgStockSynIntent = new Intent(BillScreen.this, StockUpdateService.class);
		startService(bgStockSynIntent);		
		
	}

	
	public void updatecredit(String credit) {
		
		try {
			// As in updateStock, getCount() is what makes the credit statement execute.
			Cursor c = db.open().getDatabaseObj().rawQuery(credit, null);
			CommonMethods.prtMsg("No of updated credit in db :::::" + c.getCount());
		} 
		catch (SQLException e) {
		} 
		db.close();

	}



    @Override
    public void onBackPressed() {

        // The back press is swallowed while the progress dialog shows, and also whenever print is
        // disabled, because super.onBackPressed() is never called.
        if(!pDialog.isShowing()){
            if (print.isEnabled()) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        this);

                alertDialogBuilder.setTitle("ECPL");

                alertDialogBuilder
                        .setMessage("Are you sure want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {

                                        Bundle b = getIntent().getExtras();

                                        if (b != null) {

                                            String btnValue = b
                                                    .getString("button");

                                            // The screen closes only when it was opened with
                                            // "button" set to "print", ignoring case. With any
                                            // other value, "Yes" just closes the dialog.
                                            if (btnValue
                                                    .equalsIgnoreCase("print")) {

                                                CommonMethods
                                                        .prtMsg("before cancel in billscreen for billlllllllll:::::::");

                                                finish();
                                                // The shared childnet list is emptied only on this
                                                // exit path.
                                                BillingConstant.childnet
                                                        .clear();
                                            }
                                        }
                                        dialog.cancel();
                                    }
                                });
                alertDialogBuilder
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

            }
        } else {
            Toast.makeText(getApplicationContext(),
                    "Please wait printing is in progress..", Toast.LENGTH_LONG)
                    .show();
        }
    }




    private ArrayList<ReportPojo> getRetaileroutAmt(String dealerName) {
        CommonMethods.prtMsg("retailer:::::::::::" + dealerName);

        // sqlEscapeString wraps the name in quotes and doubles any inner quotes. A null name
        // becomes the text "null".
        String query = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = "
                + DatabaseUtils.sqlEscapeString(String.valueOf(dealerName));
        CommonMethods.prtMsg("total out amt:::::::::::" + query);
        ReportPojo r = new ReportPojo();
        // SUM gives NULL when no retailer row matches. qryPrice() then returns 0 and the price is
        // stored as "0.0". A sum of 1250 is stored as "1250.0".
        r.setPrice(String.valueOf(qryPrice(query)));
        bildata.add(r);
        CommonMethods.prtMsg("total out amt:::::::::::" + r.getPrice());

        // The loop leaves privious_credit set to the last entry, which is the price just added.
        for (int i = 0; i < bildata.size(); i++) {
            privious_credit = String.valueOf(bildata.get(i).getPrice());
        }

        return bildata;
    }

    /**
     * Runs a single-column query and returns the value in the last row. It returns 0 when there
     * are no rows, when the value is NULL or not numeric, or when any exception occurs.
     */
    public double qryPrice(String query) {
        double price = 0;
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::"
                    + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods
                            .prtMsg("price::::::::::::::" + c.getString(0));
                    price = Double.parseDouble(c.getString(0));
                }
            }
        } catch (Exception e) {

        }
        return price;
    }

    // Steps the stored bill number back by one
    public void decBill() {

        SharedPreferences.Editor editor = pref.edit();
        // The TIN is reset along with the bill number.
        BillingConstant.tinno = "0";
        // Each call lowers the number by one. For example, 15 becomes 14, and 14 is written to
        // "bill_key".
        b_key = b_key - 1;
        editor.putInt("bill_key", b_key);
        // commit() writes synchronously, so the lowered value is stored before
        // BillingConstant.bill is updated.
        editor.commit();
        CommonMethods.prtMsg(":bill_key:in editor after cancel is clicked:n sale:"
                + b_key);
        BillingConstant.bill = b_key;

        CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is"
                + BillingConstant.tinno);
        CommonMethods
                .prtMsg(":\tBillingConstant.bill = b_key;:n sale::"
                        + BillingConstant.bill);

    }

    /**
     * Reads the dealer's outstanding amount. If several rows match, the last one wins. If none
     * match, or the query fails, retailer_credit and BillingConstant.retailer_credit keep their
     * earlier values.
     */
    public void getupdatedcredit() {
        String qry1 = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = "
                + DatabaseUtils.sqlEscapeString(String.valueOf(ed_dealer)) + " ";
        CommonMethods.prtMsg("credit Query::::::::::::::::::" + qry1);
        try {

            CommonMethods.prtMsg("try tax:::::::::");
            Cursor c = db.open().getDatabaseObj().rawQuery(qry1, null);
            int credit = c.getColumnIndex("outstandingamt");
            int count = c.getCount();

            CommonMethods
                    .prtMsg("count is::::::::::::::::::::::::::::updated credit"
                            + count);

            while (c.moveToNext()) {
                CommonMethods.prtMsg("itemid::::::::::::::" + itemid);

                retailer_credit = c.getString(credit);

                CommonMethods.prtMsg("credit of retailer::::" + retailer_credit);

                BillingConstant.retailer_credit = retailer_credit;

            }

        } catch (Exception e) {

        }
    }

    // Loads the logged-in user's details from the user table
    public void queryDB() {

        // This local helper hides the db field. It is opened and closed within this method.
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(
                getApplicationContext());
        Cursor c = null;
        try {
            String tableName = "user";
            String where = null;
            String whereArgs[] = null;
            String groupBy = null;
            String having = null;
            String order = null;
            c = db.open().getDatabaseObj().query(tableName, null, where, whereArgs, groupBy, having, order);

            int role_index, state_index, country_index, imei_no_index, emp_id_index, emp_code_index, logout_emp_code_index, logout_emp_id_index, emp_name_index, territory_id_index, version_no_index;

            role_index = c.getColumnIndex("role");
            state_index = c.getColumnIndex("state");
            country_index = c.getColumnIndex("country");
            imei_no_index = c.getColumnIndex("imei_no");
            emp_id_index = c.getColumnIndex("emp_id");
            emp_code_index = c.getColumnIndex("emp_code");
            version_no_index = c.getColumnIndex("version_no");
            logout_emp_code_index = c.getColumnIndex("logout_emp_code");
            logout_emp_id_index = c.getColumnIndex("logout_emp_id");

            emp_name_index = c.getColumnIndex("emp_name");
            territory_id_index = c.getColumnIndex("territory_id");

            // Every row of the user table is read, so the values left in place come from the last
            // row.
            while (c.moveToNext()) {

                version_no = c.getString(version_no_index);
                Constant.role = c.getString(role_index);
                Constant.state = c.getString(state_index);
                Constant.Imei_no = c.getString(imei_no_index);
                Constant.Emp_Id = c.getString(emp_id_index);
                Constant.emp_code = c.getString(emp_code_index);

                Constant.Emp_Name = c.getString(emp_name_index);
                logout_emp_code = c.getString(logout_emp_code_index);
                // mEmpCode comes from the logout_emp_code column, the same as logout_emp_code.
                mEmpCode = c.getString(logout_emp_code_index);
                logout_emp_id = c.getString(logout_emp_id_index);

                Constant.territory_id = c.getString(territory_id_index);

                CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::" + logout_emp_id_index
                        + "logout_emp_code:::" + logout_emp_code);

                // Only the index of the country column is logged; its value is never read.
                CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::" + country_index + "emp_id:::::::" + Constant.Emp_Id);


            }

        } catch (SQLException e) {
            CommonMethods.prtMsg("SQL exception in splash activity ::::");
            // The finally block still closes the cursor and the database before returning.
            return;
        } finally {

            c.close();
            db.close();
        }
    }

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonMethods.prtMsg("The on destroy method called ::::::::");
        // The dialog is dismissed so that it does not outlive the activity's window.
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        if (mChatService != null) {
            // Stops the Bluetooth printing service so it does not keep running after the screen is
            // gone.
            mChatService.stop();
        }
    }

    // runs the given update query for a new shop
    public void updateRetailerID(String qry) {

        CommonMethods.prtMsg("The update qry for new shop is :::::" + qry);
        KeralaBillingdb db = new KeralaBillingdb(this);
        Cursor c = null;
        try {
            // rawQuery does not run the statement until the cursor is stepped. getCount() forces
            // that step, so the update only takes effect through the count call below.
            c = db.open().getDatabaseObj().rawQuery(qry, null);
            CommonMethods
                    .prtMsg("updated shop id table ::in billscreeen::"
                            + c.getCount());

        } catch (SQLException e) {
            return;
        } finally {

            c.close();
            db.close();
        }
    }

    // update blocked value as true to shared preferences
    public void updateBlockedCredentials() {

        // Sets the "blocked" flag to true. It is written synchronously with commit().
        SharedPreferences.Editor e = pref.edit();
        e.putBoolean("blocked", true);
        e.commit();
    }

    public void deleteDealerDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            // A null where clause deletes every row in the table. Errors are printed and not
            // passed on, and each delete method opens and closes its own instance.
            db.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
            CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // deletes area details
    public void deleteAreaDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            db.open().getDatabaseObj().delete("Ecplarealist", null, null);
            CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // delete stock table details
    public void deleteStockDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
            CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // delete tax table details
    public void deletetaxDB() {
        try {

            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            db.open().getDatabaseObj().delete("tax", null, null);
            CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // delete bill table details
    public void deletebillDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            db.open().getDatabaseObj().delete("billitems", null, null);
            CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // deletes return table details
    public void deleteReturnDB() {
        try {

            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
            CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds the whole bill view tree in code and appends it to child_lay. The tree holds the
     * separator bar, the bill/area/route/shop/address rows, the item column header, the item list
     * and the summary rows, followed by per-width text sizes. Every size is a percentage of the
     * screen size read at the top. Each call creates fresh views and appends one more complete
     * bill layout to child_lay.
     */
    private void addReow() {

        // The screen size must be read before any LayoutParams is built. While width and height
        // are still 0, every computed size below would come out as 0 px and the rows would
        // collapse.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        mLinebill = new TextView(this);
        mLinebill.setBackgroundColor(Color.parseColor("#f07630"));

        // loading Header layout Params
        mChildSnoTextbill = new TextView(this);
        // The five header cells share the orange background and centered white text. Their
        // left-to-right order is fixed by the addView calls on mChildHedderLayoutbill, not by the
        // order they are created here.
        mChildSnoTextbill.setBackgroundColor(Color.parseColor("#f07630"));
        mChildSnoTextbill.setText("S.NO");
        mChildSnoTextbill.setTextColor(Color.WHITE);
        mChildSnoTextbill.setGravity(Gravity.CENTER);

        mChildItemNameTextbill = new TextView(this);
        mChildItemNameTextbill.setBackgroundColor(Color.parseColor("#f07630"));
        mChildItemNameTextbill.setText("Item Name");
        mChildItemNameTextbill.setTextColor(Color.WHITE);
        mChildItemNameTextbill.setGravity(Gravity.CENTER);

        // The field names do not match the labels. mChildConvertionTextbill shows "Qty",
        // mChildQuantityTextbill shows "Tax", and mChildPriceTextbill shows "Price". Go by the
        // label when changing a column.
        mChildConvertionTextbill = new TextView(this);
        mChildConvertionTextbill.setBackgroundColor(Color.parseColor("#f07630"));
        mChildConvertionTextbill.setText("Qty");
        mChildConvertionTextbill.setTextColor(Color.WHITE);
        mChildConvertionTextbill.setGravity(Gravity.CENTER);

        mChildQuantityTextbill = new TextView(this);
        mChildQuantityTextbill.setBackgroundColor(Color.parseColor("#f07630"));
        mChildQuantityTextbill.setText("Tax(\u20B9)");
        mChildQuantityTextbill.setTextColor(Color.WHITE);
        mChildQuantityTextbill.setGravity(Gravity.CENTER);

        mChildPriceTextbill = new TextView(this);
        mChildPriceTextbill.setBackgroundColor(Color.parseColor("#f07630"));
        mChildPriceTextbill.setText("Price(\u20B9)");
        mChildPriceTextbill.setTextColor(Color.WHITE);
        mChildPriceTextbill.setGravity(Gravity.CENTER);

        mChildHedderLayoutbill = new LinearLayout(this);

        mChildHedderLayoutbill.setOrientation(LinearLayout.HORIZONTAL);
        // The order of addView sets the column order: S.NO, Item Name, Qty, Tax, Price.
        mChildHedderLayoutbill.addView(mChildSnoTextbill);
        mChildHedderLayoutbill.addView(mChildItemNameTextbill);
        mChildHedderLayoutbill.addView(mChildConvertionTextbill);
        mChildHedderLayoutbill.addView(mChildQuantityTextbill);
        mChildHedderLayoutbill.addView(mChildPriceTextbill);

        // A plain View with an orange background. It later gets full screen width inside hl1view
        // and acts as the thin separator bar at the top of the bill.
        shopView = new View(this);
        shopView.setBackgroundColor(Color.parseColor("#f07630"));

        mChildHedderView = new LinearLayout(this);
        mChildHedderView.setOrientation(LinearLayout.HORIZONTAL);

        mChildHedderbill= new LinearLayout(this);
        mChildHedderbill.setOrientation(LinearLayout.HORIZONTAL);

        mChildHedderarea= new LinearLayout(this);
        mChildHedderarea.setOrientation(LinearLayout.HORIZONTAL);

        mChildHedderroute= new LinearLayout(this);
        mChildHedderroute.setOrientation(LinearLayout.HORIZONTAL);

        mChildHedderShop= new LinearLayout(this);
        mChildHedderShop.setOrientation(LinearLayout.HORIZONTAL);

        mChildHedderadd= new LinearLayout(this);
        mChildHedderadd.setOrientation(LinearLayout.HORIZONTAL);

        shopnametext = new TextView(this);
        shopnametext.setText("Shop Name  : ");
        shopnametext.setTextColor(Color.BLACK);
        // setPadding takes raw pixels, so these label offsets do not scale with screen density the
        // way the percentage sizes do.
        shopnametext.setPadding(15, 15, 0, 0);
        shopnametext.setGravity(Gravity.CENTER);
        shopnametext.setTypeface(null, Typeface.BOLD);

        billnotext = new TextView(this);
        billnotext.setText("BILL No          :");
        billnotext.setTextColor(Color.BLACK);
        billnotext.setPadding(15, 15, 0, 0);
        billnotext.setGravity(Gravity.CENTER);
        billnotext.setTypeface(null, Typeface.BOLD);

        billnovalue= new TextView(this);
        // The bill number, area and route values start empty. Each is the right half of a
        // label/value pair placed in the same horizontal row.
        billnovalue.setText("");
        billnovalue.setTextColor(Color.BLACK);
        billnovalue.setPadding(15, 15, 0, 0);
        billnovalue.setGravity(Gravity.CENTER);

        areanametext = new TextView(this);
        areanametext.setText("Area Name   :");
        areanametext.setTextColor(Color.BLACK);
        areanametext.setPadding(15, 15, 0, 0);
        areanametext.setGravity(Gravity.CENTER);
        areanametext.setTypeface(null, Typeface.BOLD);

        areanamevalue= new TextView(this);
        areanamevalue.setText("");
        areanamevalue.setTextColor(Color.BLACK);
        areanamevalue.setPadding(15, 15, 0, 0);
        areanamevalue.setGravity(Gravity.CENTER);

        routenametext = new TextView(this);
        routenametext.setText("Route Name :");
        routenametext.setTextColor(Color.BLACK);
        routenametext.setPadding(15, 15, 0, 0);
        routenametext.setGravity(Gravity.CENTER);
        routenametext.setTypeface(null, Typeface.BOLD);

        routenamevalue= new TextView(this);
        routenamevalue.setText("");
        routenamevalue.setTextColor(Color.BLACK);
        routenamevalue.setPadding(15, 15, 0, 0);
        routenamevalue.setGravity(Gravity.CENTER);

        // Unlike the other value views, this one starts with placeholder text and is not bold. It
        // sits to the right of shopnametext in hl1sh.
        shopnameedit = new TextView(this);
        shopnameedit.setText("Shop Name     :");
        shopnameedit.setTextColor(Color.BLACK);
        shopnameedit.setPadding(5, 5, 0, 0);
        shopnameedit.setGravity(Gravity.CENTER);

        addresstext = new TextView(this);
        addresstext.setText("Address         :");
        addresstext.setTextColor(Color.BLACK);
        addresstext.setPadding(15, 15, 0, 0);
        addresstext.setTypeface(null, Typeface.BOLD);

        // The smaller top padding fits this view, because it sits directly under addresstext in
        // the vertical address block rather than beside it.
        addressedit = new TextView(this);
        addressedit.setText("Address");
        addressedit.setTextColor(Color.BLACK);
        addressedit.setPadding(15, 5, 0, 0);

        //Shop Name Edit

        LinearLayout.LayoutParams horizontalLayoutsh = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutsh.width = width;
        // Multiplying before dividing keeps the integer result usable. With height 1280, (1280 *
        // 6) / 100 = 76 px, whereas 6 / 100 alone would be 0 in int arithmetic. The bill, area,
        // route and shop rows all use this 6% height.
        horizontalLayoutsh.height = (height * 6) / 100;

        LinearLayout hl1sh = new LinearLayout(this);
        hl1sh.setOrientation(LinearLayout.HORIZONTAL);
        hl1sh.setLayoutParams(horizontalLayoutsh);

        LinearLayout.LayoutParams disc_textLsh = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLsh.width = (width * 35) / 100;

        //route name area name

        LinearLayout.LayoutParams verticalLayoutsh = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        verticalLayoutsh.width = width;
        verticalLayoutsh.height = (height * 6) / 100;

        LinearLayout vl1sh = new LinearLayout(this);
        vl1sh.setOrientation(LinearLayout.HORIZONTAL);
        vl1sh.setLayoutParams(verticalLayoutsh);

        //bill no


        LinearLayout.LayoutParams billlaysh = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        billlaysh.width = width;
        billlaysh.height = (height * 6) / 100;

        LinearLayout billsh = new LinearLayout(this);
        billsh.setOrientation(LinearLayout.HORIZONTAL);
        billsh.setLayoutParams(billlaysh);
        billsh.addView(billnotext);
        billsh.addView(billnovalue);

        LinearLayout.LayoutParams verticalLayoutsh1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        verticalLayoutsh1.width = width;
        verticalLayoutsh1.height = (height * 6) / 100;

        LinearLayout hhl1sh = new LinearLayout(this);
        hhl1sh.setOrientation(LinearLayout.HORIZONTAL);
        hhl1sh.setLayoutParams(verticalLayoutsh1);

        //Add values for area and route
        vl1sh.addView(areanametext);
        vl1sh.addView(areanamevalue);

        hhl1sh.addView(routenametext);
        hhl1sh.addView(routenamevalue);

        //Add values for shop name

        hl1sh.addView(shopnametext);
        hl1sh.addView(shopnameedit);

        //Add layout
        mChildHedderbill.addView(billsh);
        mChildHedderarea.addView(vl1sh);
        mChildHedderroute.addView(hhl1sh);
        mChildHedderShop.addView(hl1sh);

        LinearLayout.LayoutParams horizontalLayoutadd = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutadd.width = width;
        // The address block is three times as tall as the other header rows, at 18% of height
        // (1280 gives 230 px). This leaves room for the value to wrap under its label.
        horizontalLayoutadd.height = (height * 18) / 100;

        LinearLayout hl1add = new LinearLayout(this);
        // Vertical, unlike the other header rows, so addresstext is stacked above addressedit
        // instead of beside it.
        hl1add.setOrientation(LinearLayout.VERTICAL);
        hl1add.setLayoutParams(horizontalLayoutadd);

        LinearLayout.LayoutParams disc_textLadd = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLadd.width = (width * 35) / 100;

        LinearLayout.LayoutParams disc_editLP1add = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP1add.width = (width * 65) / 100;
        disc_editLP1add.height = (height * 9) / 100;


        hl1add.addView(addresstext);
        hl1add.addView(addressedit);

        mChildHedderadd.addView(hl1add);

        LinearLayout.LayoutParams horizontalLayoutview = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutview.width = width;
        // The separator row is 1% of the screen height, for example 12 px on a 1280 px tall
        // screen.
        horizontalLayoutview.height = (height * 1) / 100;

        LinearLayout hl1view = new LinearLayout(this);
        hl1view.setOrientation(LinearLayout.HORIZONTAL);
        hl1view.setLayoutParams(horizontalLayoutview);

        LinearLayout.LayoutParams disc_textLview = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLview.width = width;

        // shopView is stretched to the full screen width, so the bar spans the whole row.
        shopView.setLayoutParams(disc_textLview);
        hl1view.addView(shopView);

        mChildHedderView.addView(hl1view);

        // Header column sizes and item list

        mChildlistLayoutbill = new ListView(this);
        LayoutParams ItemSnoParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Header column widths are 9, 35, 12, 12 and 31 percent of width, each with a 3 px left
        // margin. At width 720 this gives 64, 252, 86, 86 and 223 px, with integer division
        // dropping the fractions.
        ItemSnoParams.width = (width * 9) / 100;
        ItemSnoParams.height = (height * 6) / 100;
        ItemSnoParams.leftMargin = 3;
        ItemSnoParams.gravity = Gravity.CENTER;
        mChildSnoTextbill.setLayoutParams(ItemSnoParams);

        LayoutParams ItemNameParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ItemNameParams.width = (width * 35) / 100;
        ItemNameParams.height = (height * 6) / 100;
        ItemNameParams.gravity = Gravity.CENTER;
        ItemNameParams.leftMargin = 3;
        mChildItemNameTextbill.setLayoutParams(ItemNameParams);

        LayoutParams ItemquantityParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Despite its name, ItemquantityParams sizes the Tax column, because it is applied to
        // mChildQuantityTextbill.
        ItemquantityParams.width = (width * 12) / 100;
        ItemquantityParams.height = (height * 6) / 100;
        ItemquantityParams.leftMargin = 3;
        ItemquantityParams.gravity = Gravity.CENTER;
        mChildQuantityTextbill.setLayoutParams(ItemquantityParams);

        LayoutParams ItemconParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // ItemconParams sizes the Qty column held in mChildConvertionTextbill.
        ItemconParams.width = (width * 12) / 100;
        ItemconParams.height = (height * 6) / 100;
        ItemconParams.leftMargin = 3;
        ItemconParams.gravity = Gravity.CENTER;
        mChildConvertionTextbill.setLayoutParams(ItemconParams);

        LayoutParams ItemPriceParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ItemPriceParams.width = (width * 31) / 100;
        ItemPriceParams.height = (height * 6) / 100;
        ItemPriceParams.gravity = Gravity.CENTER;
        ItemPriceParams.leftMargin = 3;

        mChildPriceTextbill.setLayoutParams(ItemPriceParams);

        LayoutParams listParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The list spans the full screen width and only wraps its height. Its share of the screen
        // therefore depends on the rows placed in it.
        listParams.width = width;
        listParams.gravity = Gravity.CENTER;
        mChildlistLayoutbill.setLayoutParams(listParams);


        // Main bill layout
        mChildLayoutbill = new LinearLayout(this);
        // A vertical layout, so the bill reads top to bottom in addView order. The order is
        // separator, bill no, area, route, shop, address, column header, item list, and then the
        // summary rows appended below.
        mChildLayoutbill.setOrientation(LinearLayout.VERTICAL);
        mChildLayoutbill.addView(mChildHedderView);
        mChildLayoutbill.addView(mChildHedderbill);
        mChildLayoutbill.addView(mChildHedderarea);
        mChildLayoutbill.addView(mChildHedderroute);
        mChildLayoutbill.addView(mChildHedderShop);
        mChildLayoutbill.addView(mChildHedderadd);
        mChildLayoutbill.addView(mChildHedderLayoutbill);
        mChildLayoutbill.addView(mChildlistLayoutbill);

        LinearLayout.LayoutParams horizontalLayoutqty = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutqty.width = width;
        // Every summary row is 10% of the screen height tall, and its value cell is 7%. At height
        // 1280 that is 128 px and 89 px.
        horizontalLayoutqty.height = (height * 10) / 100;

        LinearLayout hl1qty = new LinearLayout(this);
        hl1qty.setOrientation(LinearLayout.HORIZONTAL);
        hl1qty.setLayoutParams(horizontalLayoutqty);

        LinearLayout.LayoutParams disc_textLP1qty = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLP1qty.width = (width * 45) / 100;

        TextView discount_text1qty = new TextView(this);
        discount_text1qty.setText("Total Qty(KG)        ");
        discount_text1qty.setTextColor(Color.BLACK);
        discount_text1qty.setPadding(15, 15, 0, 0);
        discount_text1qty.setLayoutParams(disc_textLP1qty);
        // totl_qty is never assigned in this method, so it must already be non-null when addReow
        // runs, or this line throws NullPointerException. It shares the disc_textLP1qty object
        // with the label and later with grossChlTxt, so changing a field on that object resizes
        // all three.
        totl_qty.setLayoutParams(disc_textLP1qty);
        LinearLayout.LayoutParams disc_editLP1qty = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP1qty.width = (width * 63) / 100;
        disc_editLP1qty.height = (height * 7) / 100;
        disc_edit1_qty = new TextView(this);
        disc_edit1_qty.setTextColor(Color.BLACK);
        disc_edit1_qty.setLayoutParams(disc_editLP1qty);
        disc_edit1_qty.setPadding(5, 5, 0, 0);

        hl1qty.addView(discount_text1qty);
        hl1qty.addView(disc_edit1_qty);

        mChildLayoutbill.addView(hl1qty);
        LinearLayout.LayoutParams horizontalLayoutpay = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutpay.width = width;
        horizontalLayoutpay.height = (height * 10) / 100;
        LinearLayout hl1pay = new LinearLayout(this);
        hl1pay.setOrientation(LinearLayout.HORIZONTAL);
        hl1pay.setLayoutParams(horizontalLayoutpay);

        LinearLayout.LayoutParams disc_textLP1pay = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLP1pay.width = (width * 45) / 100;
        TextView discount_text1pay = new TextView(this);
        discount_text1pay.setText("Payment By      ");
        discount_text1pay.setTextColor(Color.BLACK);
        discount_text1pay.setPadding(15, 15, 0, 0);
        discount_text1pay.setLayoutParams(disc_textLP1pay);
        // paytext must already exist before this call. It shares disc_textLP1pay with the "Payment
        // By" label.
        paytext.setLayoutParams(disc_textLP1pay);
        LinearLayout.LayoutParams disc_editLP1pay = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP1pay.width = (width * 63) / 100;
        disc_editLP1pay.height = (height * 7) / 100;

        mChildPayEdit  = new TextView(this);
        mChildPayEdit .setTextColor(Color.BLACK);
        mChildPayEdit .setLayoutParams(disc_editLP1pay);
        mChildPayEdit .setPadding(5, 5, 0, 0);

        hl1pay.addView(discount_text1pay);
        hl1pay.addView(mChildPayEdit );
        mChildLayoutbill.addView(hl1pay);
        LinearLayout.LayoutParams horizontalLayoutvat = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutvat.width = width;
        horizontalLayoutvat.height = (height * 10) / 100;
        LinearLayout hl1vat = new LinearLayout(this);
        hl1vat.setOrientation(LinearLayout.HORIZONTAL);
        hl1vat.setLayoutParams(horizontalLayoutvat);

        LinearLayout.LayoutParams disc_textLP1vat = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLP1vat.width = (width * 45) / 100;
        TextView discount_text1vat = new TextView(this);
        // The CGST total is held in the views named with "vat": discount_text1vat, disc_edit1_vat
        // and tot_vat.
        discount_text1vat.setText("Total CGST(\u20B9)         ");
        discount_text1vat.setTextColor(Color.BLACK);
        discount_text1vat.setPadding(15, 15, 0, 0);
        discount_text1vat.setLayoutParams(disc_textLP1vat);
        // tot_vat must be non-null before addReow. It only receives LayoutParams here and is not
        // added to any row.
        tot_vat.setLayoutParams(disc_textLP1vat);
        LinearLayout.LayoutParams disc_editLP1vat = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP1vat.width = (width * 63) / 100;
        disc_editLP1vat.height = (height * 7) / 100;
        disc_edit1_vat = new TextView(this);
        disc_edit1_vat.setTextColor(Color.BLACK);
        disc_edit1_vat.setLayoutParams(disc_editLP1vat);
        disc_edit1_vat.setPadding(5, 5, 0, 0);

        hl1vat.addView(discount_text1vat);
        hl1vat.addView(disc_edit1_vat);
        mChildLayoutbill.addView(hl1vat);
        LinearLayout.LayoutParams horizontalLayoutcst = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutcst.width = width;
        horizontalLayoutcst.height = (height * 10) / 100;
        LinearLayout hl1cst = new LinearLayout(this);
        hl1cst.setOrientation(LinearLayout.HORIZONTAL);
        hl1cst.setLayoutParams(horizontalLayoutcst);

        LinearLayout.LayoutParams disc_textLP1cst = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLP1cst.width = (width * 45) / 100;
        TextView discount_text1cst = new TextView(this);
        // The SGST/UGST total is held in the views named with "cst": discount_text1cst,
        // disc_edit1_cst and tot_cst.
        discount_text1cst.setText("Total SGST/UGST(\u20B9)         ");
        discount_text1cst.setTextColor(Color.BLACK);
        discount_text1cst.setPadding(15, 15, 0, 0);
        discount_text1cst.setLayoutParams(disc_textLP1cst);
        // tot_cst must already exist. It shares disc_textLP1cst with the SGST label.
        tot_cst.setLayoutParams(disc_textLP1cst);
        LinearLayout.LayoutParams disc_editLP1cst = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP1cst.width = (width * 63) / 100;
        disc_editLP1cst.height = (height * 7) / 100;
        disc_edit1_cst = new TextView(this);
        disc_edit1_cst.setTextColor(Color.BLACK);
        disc_edit1_cst.setLayoutParams(disc_editLP1cst);
        disc_edit1_cst.setPadding(5, 5, 0, 0);

        hl1cst.addView(discount_text1cst);
        hl1cst.addView(disc_edit1_cst);
        mChildLayoutbill.addView(hl1cst);

        LinearLayout.LayoutParams horizontalLayout1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayout1.width = width;
        horizontalLayout1.height = (height * 10) / 100;
        LinearLayout hl1 = new LinearLayout(this);
        hl1.setOrientation(LinearLayout.HORIZONTAL);
        hl1.setLayoutParams(horizontalLayout1);

        LinearLayout.LayoutParams disc_textLP1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLP1.width = (width * 45) / 100;
        TextView discount_text1 = new TextView(this);
        discount_text1.setText("Total Price(\u20B9)         ");
        discount_text1.setTextColor(Color.BLACK);
        discount_text1.setPadding(15, 15, 0, 0);
        discount_text1.setLayoutParams(disc_textLP1);
        // totl_price and gross_amount must both be non-null before this call. Both share
        // disc_textLP1 with the "Total Price" label, so that one object sizes three views.
        totl_price.setLayoutParams(disc_textLP1);
        gross_amount.setLayoutParams(disc_textLP1);
        LinearLayout.LayoutParams disc_editLP1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP1.width = (width * 63) / 100;
        disc_editLP1.height = (height * 7) / 100;
        discount_edit1 = new TextView(this);
        discount_edit1.setTextColor(Color.BLACK);
        discount_edit1.setLayoutParams(disc_editLP1);
        discount_edit1.setPadding(5, 5, 0, 0);

        hl1.addView(discount_text1);
        hl1.addView(discount_edit1);
        mChildLayoutbill.addView(hl1);

        TextView grossChlTxt = new TextView(this);
        grossChlTxt.setText("Gross Amount      ");
        grossChlTxt.setTextColor(Color.BLACK);
        grossChlTxt.setPadding(15, 15, 0, 0);
        // The Gross Amount row reuses the Total Qty row's LayoutParams objects: disc_textLP1qty,
        // disc_editLP1qty and horizontalLayoutqty. Its label, value and row sizes therefore always
        // match that row's, and editing those objects changes both rows.
        grossChlTxt.setLayoutParams(disc_textLP1qty);
        grossChlTextVal= new TextView(this);
        grossChlTextVal.setTextColor(Color.BLACK);
        grossChlTextVal .setLayoutParams(disc_editLP1qty);
        grossChlTextVal .setPadding(5, 5, 0, 0);

        LinearLayout grossLay=new LinearLayout(this);
        grossLay.setOrientation(LinearLayout.HORIZONTAL);
        grossLay.setLayoutParams(horizontalLayoutqty);
        grossLay.addView(grossChlTxt);
        grossLay.addView(grossChlTextVal);
        mChildLayoutbill.addView(grossLay);

        LinearLayout.LayoutParams horizontalLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayout.width = width;
        horizontalLayout.height = (height * 10) / 100;
        // The 1% top margin puts a small gap above the discount row, for example 12 px at height
        // 1280.
        horizontalLayout.topMargin = (height * 1) / 100;
        LinearLayout hl = new LinearLayout(this);
        hl.setOrientation(LinearLayout.HORIZONTAL);
        hl.setLayoutParams(horizontalLayout);

        LinearLayout.LayoutParams disc_textLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLP.width = (width * 45) / 100;
        discount_text = new TextView(this);
        discount_text.setText("Discount Price(\u20B9)");
        discount_text.setPadding(15, 15, 0, 0);
        discount_text.setTextColor(Color.BLACK);
        discount_text.setLayoutParams(disc_textLP);
        // discount must already be created, since it is not assigned in this method.
        discount.setLayoutParams(disc_textLP);
        LinearLayout.LayoutParams disc_editLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP.width = (width * 63) / 100;
        disc_editLP.height = (height * 7) / 100;
        discount_edittx = new TextView(this);
        discount_edittx.setTextColor(Color.BLACK);
        discount_edittx.setLayoutParams(disc_editLP);
        discount_edittx.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);

        // The null check leaves the field blank. Otherwise String.valueOf on a null reference
        // would put the literal text "null" into the field.
        if (BillingConstant.discount == null) {
            discount_edittx.setText("");
        } else {
            discount_edittx.setText(String
                    .valueOf(BillingConstant.discount));
        }
        discount_edittx.setPadding(5, 5, 0, 0);

        hl.addView(discount_text);
        hl.addView(discount_edittx);
        mChildLayoutbill.addView(hl);

        LinearLayout.LayoutParams horizontalLayoutother = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutother.width = width;
        horizontalLayoutother.height = (height * 10) / 100;
        horizontalLayoutother.topMargin = (height * 1) / 100;
        LinearLayout hlother = new LinearLayout(this);
        hlother.setOrientation(LinearLayout.HORIZONTAL);
        hlother.setLayoutParams(horizontalLayoutother);

        LinearLayout.LayoutParams disc_textLPother = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLPother.width = (width * 45) / 100;
        discount_textother = new TextView(this);
        discount_textother.setText("Other Discount(\u20B9)");
        discount_textother.setPadding(15, 15, 0, 0);
        discount_textother.setTextColor(Color.BLACK);
        discount_textother.setLayoutParams(disc_textLPother);
        // otherdiscount must already be created before addReow runs.
        otherdiscount.setLayoutParams(disc_textLPother);
        LinearLayout.LayoutParams disc_editLPother = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLPother.width = (width * 63) / 100;
        disc_editLPother.height = (height * 7) / 100;
        discount_edittxother = new TextView(this);
        discount_edittxother.setTextColor(Color.BLACK);
        discount_edittxother.setLayoutParams(disc_editLPother);
        discount_edittxother.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);

        // The Other Discount field is prefilled from the same BillingConstant.discount value as
        // the Discount Price field. Both therefore start out showing the same number, or both
        // start blank when it is null.
        if (BillingConstant.discount == null) {
            discount_edittxother.setText("");
        } else {
            discount_edittxother.setText(String
                    .valueOf(BillingConstant.discount));
        }
        discount_edittxother.setPadding(5, 5, 0, 0);

        hlother.addView(discount_textother);
        hlother.addView(discount_edittxother);
        mChildLayoutbill.addView(hlother);

        LinearLayout.LayoutParams horizontalLayout3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayout3.width = width;
        horizontalLayout3.height = (height * 10) / 100;
        LinearLayout hl3 = new LinearLayout(this);
        hl3.setOrientation(LinearLayout.HORIZONTAL);
        hl3.setLayoutParams(horizontalLayout3);

        LinearLayout.LayoutParams disc_textLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLP3.width = (width * 45) / 100;
        TextView discount_text3 = new TextView(this);
        discount_text3.setText("Net Amount(\u20B9)          ");
        discount_text3.setTextColor(Color.BLACK);
        discount_text3.setPadding(15, 15, 0, 0);
        discount_text3.setLayoutParams(disc_textLP3);
        // tot_tax must already exist. It shares disc_textLP3 with the "Net Amount" label.
        tot_tax.setLayoutParams(disc_textLP3);
        LinearLayout.LayoutParams disc_editLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP3.width = (width * 63) / 100;
        disc_editLP3.height = (height * 7) / 100;
        discount_edit3 = new TextView(this);
        discount_edit3.setTextColor(Color.BLACK);
        discount_edit3.setLayoutParams(disc_editLP3);
        discount_edit3.setPadding(5, 5, 0, 0);

        hl3.addView(discount_text3);
        hl3.addView(discount_edit3);
        mChildLayoutbill.addView(hl3);

        LinearLayout.LayoutParams vertical3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        vertical3.width = width;
        vertical3.height = (height * 10) / 100;
        LinearLayout vl2 = new LinearLayout(this);
        vl2.setOrientation(LinearLayout.HORIZONTAL);
        vl2.setLayoutParams(vertical3);

        LinearLayout.LayoutParams amnt_textLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        amnt_textLP3.width = (width * 45) / 100;

        TextView label_payable_dynamic = new TextView(this);
        label_payable_dynamic.setText("Amount Paid(\u20B9)           ");
        label_payable_dynamic.setTextColor(Color.BLACK);
        label_payable_dynamic.setPadding(15, 15, 0, 0);
        label_payable_dynamic.setLayoutParams(amnt_textLP3);

        // amtpay must be non-null before this call. It shares amnt_textLP3 with the "Amount Paid"
        // label.
        amtpay.setLayoutParams(amnt_textLP3);

        LinearLayout.LayoutParams amnt_editLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        amnt_editLP3.width = (width * 63) / 100;
        amnt_editLP3.height = (height * 7) / 100;
        amnt_payabale_dynamic = new TextView(this);
        amnt_payabale_dynamic.setTextColor(Color.BLACK);
        amnt_payabale_dynamic.setLayoutParams(amnt_editLP3);
        amnt_payabale_dynamic.setPadding(5, 5, 0, 0);
        // The combined flags ask for a numeric keyboard that allows both a decimal point and a
        // minus sign.
        amnt_payabale_dynamic.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);

        vl2.addView(label_payable_dynamic);
        vl2.addView(amnt_payabale_dynamic);

        LinearLayout.LayoutParams vertical4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        vertical4.width = width;
        vertical4.height = (height * 10) / 100;
        LinearLayout vl3 = new LinearLayout(this);
        vl3.setOrientation(LinearLayout.HORIZONTAL);
        vl3.setLayoutParams(vertical4);

        LinearLayout.LayoutParams prev_textLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        prev_textLP3.width = (width * 45) / 100;

        TextView label_payable_dynamic2 = new TextView(this);
        label_payable_dynamic2.setText("Total Credit(\u20B9)             ");
        label_payable_dynamic2.setTextColor(Color.BLACK);
        label_payable_dynamic2.setPadding(15, 15, 0, 0);
        label_payable_dynamic2.setLayoutParams(prev_textLP3);

        // tot_cred must already be created. It shares prev_textLP3 with the "Total Credit" label.
        tot_cred.setLayoutParams(prev_textLP3);

        LinearLayout.LayoutParams prev_editLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        prev_editLP3.width = (width * 63) / 100;
        prev_editLP3.height = (height * 7) / 100;
        amnt_payabale_dynamic2 = new TextView(this);
        amnt_payabale_dynamic2.setTextColor(Color.BLACK);
        // Starts at "0.0", so the credit value shows a number before anything else sets it.
        amnt_payabale_dynamic2.setText("0.0");
        amnt_payabale_dynamic2.setLayoutParams(prev_editLP3);
        amnt_payabale_dynamic2.setPadding(5, 5, 0, 0);

        vl3.addView(label_payable_dynamic2);
        vl3.addView(amnt_payabale_dynamic2);

        LinearLayout.LayoutParams vertical5 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        vertical5.width = width;
        vertical5.height = (height * 10) / 100;
        LinearLayout vl4 = new LinearLayout(this);
        vl4.setOrientation(LinearLayout.HORIZONTAL);
        vl4.setLayoutParams(vertical5);

        LinearLayout.LayoutParams current_textLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        current_textLP3.width = (width * 45) / 100;

        TextView label_payable_dynamic3 = new TextView(this);
        label_payable_dynamic3.setText("Current Credit(\u20B9)           ");
        label_payable_dynamic3.setTextColor(Color.BLACK);
        label_payable_dynamic3.setPadding(15, 15, 0, 0);
        label_payable_dynamic3.setLayoutParams(current_textLP3);

        // cur_cre must already exist before this call. It shares current_textLP3 with the "Current
        // Credit" label.
        cur_cre.setLayoutParams(current_textLP3);

        LinearLayout.LayoutParams current_editLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        current_editLP3.width = (width * 63) / 100;
        current_editLP3.height = (height * 7) / 100;
        amnt_payabale_dynamic3 = new TextView(this);
        amnt_payabale_dynamic3.setTextColor(Color.BLACK);
        // Like the total credit value, the current credit starts at "0.0".
        amnt_payabale_dynamic3.setText("0.0");
        amnt_payabale_dynamic3.setLayoutParams(current_editLP3);
        amnt_payabale_dynamic3.setPadding(5, 5, 0, 0);

        vl4.addView(label_payable_dynamic3);
        vl4.addView(amnt_payabale_dynamic3);

        mChildLayoutbill.addView(vl2);

        // child_lay must be non-null here. This is the single point where the built tree joins the
        // screen, and every call adds another copy below the previous one.
        child_lay.addView(mChildLayoutbill);

        // *************** Text Sizes for different Devices

        if (width >= 600) {
            amnt_payabale_dynamic3.setTextSize(16);
            label_payable_dynamic3.setTextSize(16);
            label_payable_dynamic2.setTextSize(16);
            amnt_payabale_dynamic2.setTextSize(16);
            label_payable_dynamic.setTextSize(16);
            amnt_payabale_dynamic.setTextSize(16);
            discount_text3.setTextSize(16);
            discount_edit3.setTextSize(16);
            discount_textother.setTextSize(16);
            discount_edittxother.setTextSize(16);
            discount_text.setTextSize(16);
            discount_edittx.setTextSize(16);
            discount_text1.setTextSize(16);
            discount_edit1.setTextSize(16);
            grossChlTxt.setTextSize(16);
            grossChlTextVal.setTextSize(16);
            disc_edit1_vat.setTextSize(16);
            disc_edit1_qty.setTextSize(16);
            discount_text1cst.setTextSize(16);
            disc_edit1_cst.setTextSize(16);
            discount_text1vat.setTextSize(16);
            mChildPayEdit .setTextSize(16);
            discount_text1pay.setTextSize(16);
            shopnameedit.setTextSize(16);
            shopnametext.setTextSize(16);
            addresstext.setTextSize(16);
            addressedit.setTextSize(16);
            routenamevalue.setTextSize(16);
            routenametext.setTextSize(16);
            areanamevalue.setTextSize(16);
            areanametext.setTextSize(16);
            billnovalue.setTextSize(16);
            billnotext.setTextSize(16);
        } else if (width > 501 && width < 600) {
            amnt_payabale_dynamic3.setTextSize(15);
            label_payable_dynamic3.setTextSize(15);
            label_payable_dynamic2.setTextSize(15);
            amnt_payabale_dynamic2.setTextSize(15);
            label_payable_dynamic.setTextSize(15);
            amnt_payabale_dynamic.setTextSize(15);
            discount_text3.setTextSize(15);
            discount_edit3.setTextSize(15);
            discount_textother.setTextSize(15);
            discount_edittxother.setTextSize(15);
            discount_text.setTextSize(15);
            discount_edittx.setTextSize(15);
            discount_text1.setTextSize(15);
            discount_edit1.setTextSize(15);
            grossChlTxt.setTextSize(15);
            grossChlTextVal.setTextSize(15);
            disc_edit1_qty.setTextSize(15);
            disc_edit1_vat.setTextSize(15);
            discount_text1cst.setTextSize(15);
            disc_edit1_cst.setTextSize(15);
            discount_text1vat.setTextSize(15);
            mChildPayEdit .setTextSize(15);
            discount_text1pay.setTextSize(15);
            shopnameedit.setTextSize(15);
            shopnametext.setTextSize(15);
            addresstext.setTextSize(15);
            addressedit.setTextSize(15);
            routenamevalue.setTextSize(15);
            routenametext.setTextSize(15);
            areanamevalue.setTextSize(15);
            areanametext.setTextSize(15);
            billnovalue.setTextSize(15);
            billnotext.setTextSize(15);
        } else if (width > 260 && width <= 501) {

            amnt_payabale_dynamic3.setTextSize(14);
            label_payable_dynamic3.setTextSize(14);
            label_payable_dynamic2.setTextSize(14);
            amnt_payabale_dynamic2.setTextSize(14);
            label_payable_dynamic.setTextSize(14);
            amnt_payabale_dynamic.setTextSize(14);
            discount_text3.setTextSize(14);
            discount_edit3.setTextSize(14);
            discount_textother.setTextSize(14);
            discount_edittxother.setTextSize(14);
            discount_text.setTextSize(14);
            discount_edittx.setTextSize(14);
            discount_text1.setTextSize(14);
            discount_edit1.setTextSize(14);
            grossChlTxt.setTextSize(14);
            grossChlTextVal.setTextSize(14);
            disc_edit1_qty.setTextSize(14);
            disc_edit1_vat.setTextSize(14);
            discount_text1cst.setTextSize(14);
            disc_edit1_cst.setTextSize(14);
            discount_text1vat.setTextSize(14);
            mChildPayEdit .setTextSize(14);
            discount_text1pay.setTextSize(14);
            shopnameedit.setTextSize(14);
            shopnametext.setTextSize(14);
            addresstext.setTextSize(14);
            addressedit.setTextSize(14);
            routenamevalue.setTextSize(14);
            routenametext.setTextSize(14);
            areanamevalue.setTextSize(14);
            areanametext.setTextSize(14);
            billnovalue.setTextSize(14);
            billnotext.setTextSize(14);
        } else if (width <= 260) {
            amnt_payabale_dynamic3.setTextSize(13);
            label_payable_dynamic3.setTextSize(13);
            label_payable_dynamic2.setTextSize(13);
            amnt_payabale_dynamic2.setTextSize(13);
            label_payable_dynamic.setTextSize(13);
            amnt_payabale_dynamic.setTextSize(13);
            discount_text3.setTextSize(13);
            discount_edit3.setTextSize(13);
            discount_textother.setTextSize(13);
            discount_edittxother.setTextSize(13);
            discount_text.setTextSize(13);
            discount_edittx.setTextSize(13);
            discount_text1.setTextSize(13);
            discount_edit1.setTextSize(13);
            grossChlTxt.setTextSize(13);
            grossChlTextVal.setTextSize(13);
            disc_edit1_qty.setTextSize(13);
            disc_edit1_vat.setTextSize(13);
            discount_text1cst.setTextSize(13);
            disc_edit1_cst.setTextSize(13);
            discount_text1vat.setTextSize(13);
            mChildPayEdit .setTextSize(13);
            discount_text1pay.setTextSize(13);
            shopnameedit.setTextSize(13);
            shopnametext.setTextSize(13);
            addresstext.setTextSize(13);
            addressedit.setTextSize(13);
            routenamevalue.setTextSize(13);
            routenametext.setTextSize(13);
            areanamevalue.setTextSize(13);
            areanametext.setTextSize(13);
            billnovalue.setTextSize(13);
            billnotext.setTextSize(13);
        }
    }



    // Responsible to form the input json for post.

    @SuppressWarnings("unused")
    public String formJsonoutForPost() {
        // Only finalscreenbill is reset. The other item, bill and shop lists keep entries from
        // earlier calls on this screen.
        finalscreenbill.clear();

        String d = null;
        // The TreeMap copy visits keys in ascending order, so key 1 (the parent bill) is always
        // built before any child key. Child bills depend on this: they continue line numbering
        // from prevbilllinenum, and their bill numbers refer back to report_billno.
        Map<Integer, ArrayList<PrintDto>> map = new TreeMap<Integer, ArrayList<PrintDto>>(multiMap);
        ArrayList<String> values = new ArrayList<String>();
        ArrayList<String> total_price_values = new ArrayList<String>();
        Map<Integer, ArrayList<String>> setMap = new TreeMap<Integer, ArrayList<String>>(BillingConstant.mPrintablePrice);

        CommonMethods.prtMsg("mVatTax :::::: " + BillingConstant.mPrintablePriceWithVATTax);

        Map<Integer, ArrayList<String>> discount_applied_vat = new TreeMap<Integer, ArrayList<String>>(BillingConstant.mPrintablePriceWithVATTax);

        Map<Integer, ArrayList<String>> discount_applied_other = new TreeMap<Integer, ArrayList<String>>(BillingConstant.mPrintablePriceWithOtherTax);

        // Every price string for every key is flattened into one list, which is summed into totprz
        // below.
        for (Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap = BillingConstant.mPrintablePrice.entrySet().iterator(); iteratorMap.hasNext(); ) {


            Map.Entry<Integer, ArrayList<String>> entry = iteratorMap.next();

            Integer key = entry.getKey();

            total_price_values.addAll(entry.getValue());

            CommonMethods.prtMsg("valuessssss ::22222::: " + total_price_values);

        }

        CommonMethods.prtMsg("parentList " + " dis_applied_price get" + "(k)" + ".pr" + values);


        CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::::::::" + BillingConstant.offerlist.size());
        // Collects conv, quantity and name for every offer, in offerlist order. These lists are
        // not cleared here, so they are appended to on every call.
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
                CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer);
            }
        }

        // These five lists are cleared before getofferItemid refills them, so that their indexes
        // match offer positions.
        arraynameofferid.clear();
        arrayofferlot.clear();
        arrayofferstock.clear();
        arrayofferitemname.clear();
        arraypriceoffer.clear();
        getofferItemid();

        // The running totals are fields, so they are zeroed before each pass over childnet.
        int list_pos = 0;
        totprz = 0;
        totaldis = 0;
        adddis = 0;
        netprz = 0;
        totaltax = 0;
        totfinalcredit = 0;
        totsum = 0;
        tax_X = 0;
        tax_Y = 0;
        totcurrentcredit = 0;
        /*for Parent Data*/
        for (int l = 0; l < BillingConstant.childnet.size(); l++) {

            totprz = Double.parseDouble(String.valueOf(totprz))
                    + Double.parseDouble(String.valueOf(BillingConstant.childnet.get(l).getTotalprz()));


            CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount()" + BillingConstant.childnet.get(l).getDiscount() + "               skd");


            String disrs = BillingConstant.childnet.get(l).getDiscountrs();
            String adddisrs = BillingConstant.childnet.get(l).getAdddiscountrs();

            if (BillingConstant.childnet.get(l).getDiscount() != null && !BillingConstant.childnet.get(l).getDiscount().isEmpty()) {
                if (disrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(l).getTotalprz());
                    // A "%" discount is a percentage of totalprz, rounded to two decimals before
                    // it is summed. Example: 10 on 250.00 gives 25.00. Any other unit means a flat
                    // amount.
                    double result = Double.parseDouble(BillingConstant.childnet.get(l).getDiscount()) * net / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);

                    totaldis = totaldis + Double.parseDouble(disresult);

                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    totaldis = totaldis + Double.parseDouble(BillingConstant.childnet.get(l).getDiscount());
                    disresult = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(l).getDiscount()));
                }
            } else {

                totaldis = totaldis + 0;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" +
                        BillingConstant.childnet.get(l).getDiscount() + "         " + totaldis);
            }
            CommonMethods.prtMsg("Double total disc is::::::::" + totaldis);

            if (BillingConstant.childnet.get(l).getOtherdiscount() != null && !BillingConstant.childnet.get(l).getOtherdiscount().isEmpty()) {
                if (adddisrs.equalsIgnoreCase("%")) {

                    // This relies on disresult having been set by this entry's main-discount step
                    // just above. The additional percentage applies to the price after that
                    // discount.
                    double mDiscountAppliedPrice = Double.valueOf(disresult);
                    double net = (Double.parseDouble(BillingConstant.childnet.get(l).getTotalprz()) - mDiscountAppliedPrice);
                    double result = (Double.parseDouble(BillingConstant.childnet.get(l).getOtherdiscount())) * net / 100;

                    CommonMethods.prtMsg("in result befoore:jjjjjjjjj::adddddiscount:::" + result);

                    add_disresult = String.format("%.2f", result);

                    adddis = adddis + Double.parseDouble(add_disresult);

                    CommonMethods.prtMsg("adddis        " + add_disresult + "  " + adddis);
                } else {
                    adddis = adddis + Double.parseDouble(BillingConstant.childnet.get(l).getOtherdiscount());
                    add_disresult = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(l).getOtherdiscount()));
                }
            } else {
                adddis = adddis + 0;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getOtherdiscount() in elssssseeeeeeeeeeeeeeeeeee" +
                        BillingConstant.childnet.get(l).getOtherdiscount() + "         " + totaldis);
            }

            CommonMethods.prtMsg("Double adddis disc is::::::::" + adddis);

            // An empty or null amount paid counts as 0.
            if (BillingConstant.childnet.get(l).getAmountpaid() != null && !BillingConstant.childnet.get(l).getAmountpaid().isEmpty()) {

                totsum = totsum + Double.parseDouble(BillingConstant.childnet.get(l).getAmountpaid());

                CommonMethods.prtMsg("BillingConstant.childnet.get(l)getAmountpaid() in iddddddddddddddffffffffff         " +
                        BillingConstant.childnet.get(l).getAmountpaid() + "        " + totsum);
            } else {

                totsum = totsum + 0;

                CommonMethods.prtMsg("BillingConstant.childnet.get(l)getAmountpaid() in elssssseeeeeeeeeeeeeeeeeee" +
                        BillingConstant.childnet.get(l).getAmountpaid() + "         " + totsum);
            }

            CommonMethods.prtMsg("Double total totsum is::::::::" + BillingConstant.childnet.get(l).getNetamount());

            // These fields are parsed without checks. A null, empty or non-numeric value throws.
            netprz = netprz + Double.parseDouble(BillingConstant.childnet.get(l).getNetamount());
            totaltax = totaltax + (Double.parseDouble(BillingConstant.childnet.get(l).getOthertax()) + Double.parseDouble(BillingConstant.childnet.get(l).getVat()));
            totfinalcredit = totfinalcredit + Double.parseDouble(BillingConstant.childnet.get(l).getTotalcredit());
            tax_X = tax_X + Double.parseDouble(BillingConstant.childnet.get(l).getVat());
            tax_Y = tax_Y + Double.parseDouble(BillingConstant.childnet.get(l).getOthertax());
            totcurrentcredit = totcurrentcredit + Double.parseDouble(BillingConstant.childnet.get(l).getCurrentcredit());
        }

        /*Calculate total percentage*/
        double totalVatPercantage = 0, totalOtherPercentage = 0;
        CommonMethods.prtMsg(" discount With Tax Testing ::::::: " + BillingConstant.salesnew.size());
        for (int i = 0; i < BillingConstant.salesnew.size(); i++) {
            String vat_value = BillingConstant.salesnew.get(i).getVat_tax_per();
            if (vat_value != null) {

                totalVatPercantage = totalVatPercantage + Double.valueOf(vat_value);
            } else {

                totalVatPercantage = totalVatPercantage + Double.valueOf(0);
            }

            String other_value = BillingConstant.salesnew.get(i).getOther_tax_per();

            System.out.println(" discount With Tax Testing testttiiibbnggg testing   " + vat_value + "   " + other_value);

            if (other_value != null) {
                totalOtherPercentage += Double.valueOf(other_value);
            } else {
                totalOtherPercentage += Double.valueOf(0);
            }

            if (other_value != null) {
                totalOtherPercentage += Double.valueOf(other_value);
            } else {
                totalOtherPercentage += Double.valueOf(0);
            }
            CommonMethods.prtMsg("totattt perrrr taxxxxx " + totalVatPercantage + "   " + totalOtherPercentage);
        }

        TotalParentDto tp = new TotalParentDto();

        // totprz is recomputed from the printable prices, replacing the childnet sum above.
        totprz = 0;

        CommonMethods.prtMsg("tttttttooooooottttttt  ::::::: " + total_price_values);
        for (int l = 0; l < total_price_values.size(); l++) {

            totprz = totprz + Double.valueOf(String.valueOf(total_price_values.get(l)));

        }
        CommonMethods.prtMsg("tp value is:::::::::" + String.format("%.2f", totprz));

        // All totals are sent as two-decimal strings. The amount sum comes from mTotalAmount, not
        // from the loop above.
        tp.setNetamount(String.format("%.2f", netprz));
        tp.setSumamt(String.format("%.2f", mTotalAmount));
        tp.setSumcash(String.format("%.2f", totsum));
        tp.setSumcredit(String.format("%.2f", totfinalcredit));
        tp.setSumdis(String.format("%.2f", totaldis));
        tp.setSumtax(String.format("%.2f", totaltax));
        tp.setSumadddis(String.format("%.2f", adddis));
        tp.setSumtaxX(String.format("%.2f", tax_X));
        tp.setSumtaxY(String.format("%.2f", tax_Y));
        tp.setTaxXPercentage(String.format("%.2f", totalVatPercantage));
        tp.setTaxYPercentage(String.format("%.2f", totalOtherPercentage));
        tp.setTotalTaxPercentage(String.format("%.2f", totalVatPercantage + totalOtherPercentage));
        CommonMethods.prtMsg("tp value is:::::::::" + String.format("%.2f", netprz));

        finaltotalparent.add(tp);
        CommonMethods.prtMsg("finaltotalparent value is:::::::::" + finaltotalparent.toString() + "size is::" + finaltotalparent.size());


        // Offer rows are numbered after the item lines. Example: 3 ids give offer lines 4 and 5.
        prevbillno = arraynameid.size();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            String datas = extras.getString("button");
            // Offer rows are built only when the launching intent's "button" extra is "print".
            // This local datas shadows the field.
            if (datas.equalsIgnoreCase("print")) {

                // The offer lists are read by the same index j1, so getofferItemid and the loop
                // above must fill them in matching order.
                for (int j1 = 0; j1 < arraynameofferid.size(); j1++) {

                    OfferResponseDto oi = new OfferResponseDto();
                    if (BillingConstant.offerlist.size() != 0) {


                        ofname = arrayofferitemname.get(j1).toString();
                        ofqty = arrayofqty.get(j1).toString();
                        ofstock = arrayofferstock.get(j1);
                        oflot = arrayofferlot.get(j1);
                        ofconv = arrayofConv.get(j1);
                        ofprice = arraypriceoffer.get(j1);

                        String offer_id = arraynameofferid.get(j1);
                        CommonMethods.prtMsg("array of name::ofname:::::" + ofname + "ofprice::" + ofprice);
                        CommonMethods.prtMsg("array of name::ofconv:::::" + ofconv);
                        CommonMethods.prtMsg("array of name::inside:::::" + ofname);
                        CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);

                        CommonMethods.prtMsg("array of name:::::::" + ofname);
                        oi.setOfferitemName(ofname);
                        CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());

                        CommonMethods.prtMsg("array aty offer:::::::" + ofqty);

                        ofqty = arrayofqty.get(j1);

                        BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
                        oi.setOfferQuantity(ofqty);
                        oi.setOfferitemid(Integer.parseInt(offer_id));
                        oi.setLotNo(oflot);
                        if (String.valueOf(ofstock) != "0" && ofstock != null) {
                            oi.setStockId(String.valueOf(ofstock));
                        } else {

                            // The stock-id failure is reported by mail with the bill number and
                            // employee code, then MenuScreen is opened. finish() does not end this
                            // method, so building continues.
                            Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                            CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");

                            Intent i1 = new Intent(BillScreen.this, MenuScreen.class);
                            startActivity(i1);
                            finish();
                        }
                        oi.setStatus_measure(ofconv);
                        oi.setBillLineNumber(prevbillno + j1 + 1);
                        oi.setOfferItemPrice(Double.parseDouble(ofprice));

                        CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id) + "offf price::" + Double.parseDouble(ofprice));
                    } else {
                        // With no offers, a placeholder row of zeros is sent instead.
                        oi.setOfferitemName("0");
                        oi.setOfferQuantity("0");
                        oi.setOfferitemid(0);
                        oi.setStockId("0");
                        oi.setLotNo("0");
                        oi.setBillLineNumber(0);
                        oi.setOfferItemPrice(0.0);
                        oi.setStatus_measure("0");

                    }

                    finalscreenofferitem.add(oi);
                }
            }
        }

        CommonMethods.prtMsg("finalscreenofferitem :::::::" + finalscreenofferitem.toString()
                + " " + finalscreenofferitem.size());

        // Shop details are attached only when tempshop is non-empty; otherwise bills carry null.
        finalshop = null;
        if (BillingConstant.tempshop != null && BillingConstant.tempshop.length() > 0) {
            finalshop = BillingConstant.tempShopData;
        } else {
            finalshop = null;
        }
        CommonMethods.prtMsg("The shop data is :::::" + finalshop);
        int count = 0;
        int mTempbillId = pref.getInt("bill_key", 0);
        for (Map.Entry<Integer, ArrayList<PrintDto>> mm : map.entrySet()) {
            List<BillingDto> screenbill = new ArrayList<BillingDto>();


            int key = mm.getKey();

            mTempbillId = mTempbillId + 1;


            List<PrintDto> parentList = new ArrayList<PrintDto>();

            parentList = new ArrayList<PrintDto>(map.get(key));

            ArrayList<String> vat_values = new ArrayList<String>();

            CommonMethods.prtMsg("Vinothinnniiii the key iiiiiis :::::::" + vat_values);


            CommonMethods.prtMsg("Vinothinnniiii the value size iiiiiiiis :::::parnet list::::::" + parentList.size());
            List<PrintDto> printList = mm.getValue();
            for (int i = 0; i < printList.size(); i++) {
                CommonMethods.prtMsg("Prabha the item is :::::::::::key isss ::::" + mm.getKey() + " ::::" + printList.get(i).getName() + "    " + printList.get(i).getTax() + "     " + printList.get(i).getOther_tax());
            }
            /*Get Total Vat*/
            mTotalVatPercentage = 0;
            mTotalOtherPercentage = 0;

            // Key 1 is the parent bill. The counter that is stepped back depends on whether a TIN
            // is set.
            if (key == 1) {

                if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
                    formb_key = formb_key - 1;
                } else {
                    b_key = b_key - 1;
                }

                CommonMethods.prtMsg("SIZE OF BILL ::::::>> if  " + b_key + "    " + formb_key);

                BillingConstant.childnet.get(list_pos);

                CommonMethods.prtMsg("Vinothinnniiii the parent key is :::::::" + key);
                CommonMethods.prtMsg("Vinothinnniiii the parent value size is :::::::" + parentList.size());


                // Parent lines are numbered from 1. After the loop, prevbilllinenum holds the next
                // free number, and child items continue from it. For example, a 3-item parent uses
                // lines 1 to 3, and the first child's two items get lines 4 and 5.
                billlinenumber = 1;
                List<ItemResponseDto> screenitem = new ArrayList<ItemResponseDto>();

                // item_price is parsed with Double.valueOf further down, so totprice must show a
                // plain number.
                item_price = totprice.getText().toString().trim();

                // Price, VAT and other-tax lists are looked up by discountAppliedPriceId and
                // indexed by item position k. Each list needs at least parentList.size() entries,
                // or get(k) throws.
                values = setMap.get(discountAppliedPriceId);
                vat_values = discount_applied_vat.get(discountAppliedPriceId);
                ArrayList<String> other_values = discount_applied_other.get(discountAppliedPriceId);

                CommonMethods.prtMsg("valuessssss :111111:::: " + vat_values);

                for (int k = 0; k < parentList.size(); k++) {
                    ItemResponseDto it = new ItemResponseDto();


                    String getName_of_item = parentList.get(k).getName();
                    CommonMethods.prtMsg("parent name is::::::arrayname::::::::::::" + k + " " + arrayname.size());
                    CommonMethods.prtMsg("parent name is::::::::::::::::::" + getName_of_item);
                    String getConv = parentList.get(k).getConv();

                    CommonMethods.prtMsg("parentList.get(k).co" + getConv);

                    String getQuan_of_item = parentList.get(k).getQuantity();
                    CommonMethods.prtMsg("val:::::parentList.get(k).q:" + getQuan_of_item);
                    CommonMethods.prtMsg(getQuan_of_item);

                    String getPrice_of_item;

                    CommonMethods.prtMsg("price value::::::: " + String.valueOf(values.get(k)));

                    // The price is passed through Double, so "12" is sent as "12.0". A non-numeric
                    // entry throws.
                    getPrice_of_item = (String.valueOf((Double.valueOf(String.valueOf(values.get(k))))));

                    String getTax = null;
                    if (BillingConstant.childnet.get(key - 1).getDiscount().toString() != null && BillingConstant.childnet.get(key - 1).getDiscount().toString() != "0") {
                        // When the VAT list is empty, getTax stays null and is turned into "0"
                        // below.
                        if (vat_values.size() > 0) {
                            getTax = String.valueOf(vat_values.get(k));
                        }
                        CommonMethods.prtMsg("gettax::::::::::::::::else" + vat_values);
                    } else {
                        getTax = (parentList.get(k).getVat_tax());
                        CommonMethods.prtMsg("gettax::::::::::::::::if ");
                    }


                    String getVatTaxPer = parentList.get(k).getVat_tax_per();
                    // A missing VAT percentage counts as 0 both in the bill total and on the item.
                    if (getVatTaxPer == null || getVatTaxPer.equals("null") || getVatTaxPer.equalsIgnoreCase("")) {

                        getVatTaxPer = "0";
                    }

                    CommonMethods.prtMsg("parentList.get(k) gtetax." + getTax);

                    // null, the literal "null" and "" all become "0", so the Double.valueOf calls
                    // below cannot fail on them.
                    if (getTax == null || getTax.equals("null") || getTax.equalsIgnoreCase("")) {
                        getTax = "0";
                    }


                    mTotalVatPercentage = mTotalVatPercentage + Double.valueOf(getVatTaxPer);

                    String getoTax = null;
                    if (other_values.size() > 0) {
                        getoTax = (String.valueOf(other_values.get(k)));
                    }
                    String getOtherTaxPer = parentList.get(k).getOther_tax_per();
                    if (getOtherTaxPer == null || getOtherTaxPer.equals("null") || getOtherTaxPer.equalsIgnoreCase("")) {

                        getOtherTaxPer = "0";
                    }


                    CommonMethods.prtMsg("parentList.get(k) getOther_tax." + getoTax);


                    // A missing other-tax amount for this item becomes "0".
                    if (getoTax != null && !getoTax.equals("null") && !getoTax.equalsIgnoreCase("")) {
                        getoTax = (String.valueOf(other_values.get(k)));
                    } else {
                        getoTax = "0";
                    }

                    mTotalOtherPercentage = mTotalOtherPercentage + Double.valueOf(getOtherTaxPer);

                    CommonMethods.prtMsg("gettax::::check::::::::::::" + parentList.get(k).getTax() + "   " + parentList.get(k).getOther_tax() + "   " + "gettax:::::" + getTax + "  " + getoTax);

                    // Every item field read below comes from state left by this call for
                    // getName_of_item. It must run before them, once per item.
                    getItemDetails(getName_of_item);

                    it.setItemName(itemname);

                    String getuni = getConv.toString();
                    // EA quantities are converted by itemconvvalue and rounded to two decimals.
                    // Example: 3 EA at 0.5 gives "1.50". The quantity sent below is still the raw
                    // one.
                    if (getuni.equalsIgnoreCase("EA")) {

                        item_qty = String.valueOf(String.format("%.2f", (Double.valueOf((String.valueOf(getQuan_of_item))) * Double.valueOf((String.valueOf(itemconvvalue))))));
                    } else {
                        item_qty = getQuan_of_item;
                    }
                    it.setHsnNumber(mHsnCode);
                    it.setQuantity(getQuan_of_item);
                    it.setPrice(Double.valueOf(getPrice_of_item));
                    it.setConversion(Double.valueOf(itemconvvalue));
                    // Parent items always report "KG", whatever their conv is.
                    it.setStatus_measure("KG");
                    // itemid must be an integer string, or parseInt throws.
                    it.setId(Integer.parseInt(itemid));
                    if (String.valueOf(stock_item_id) != "0" && stock_item_id != null) {

                        it.setStockId(String.valueOf(stock_item_id));
                    } else {

                        Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                        CommonMail.dataSend("StockId Should not be null or 0", report_billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                        Intent i1 = new Intent(BillScreen.this, MenuScreen.class);
                        startActivity(i1);
                        finish();
                    }
                    it.setLotNo(lot_item_id);
                    it.setBillLineNumber(billlinenumber);
                    it.setDescription("item desc");
                    it.setItemUnitPrice(Double.valueOf(unit_sellingprice));

                    CommonMethods.prtMsg("in parnet vat value is:::" + getTax);

                    it.setItemTaxX(String.format("%.2f", (Double.valueOf(getTax))));

                    it.setItemTaxY(String.format("%.2f", (Double.valueOf(getoTax))));

                    it.setItemTaxXPercentage(String.format("%.2f", (Double.valueOf(getVatTaxPer))));

                    it.setItemTaxYPercentage(String.format("%.2f", (Double.valueOf(getOtherTaxPer))));

                    double d1 = (Double.valueOf(item_price)) * Double.valueOf((getTax)) / 100;
                    double d2 = Double.valueOf(String.format("%.2f", (Double.valueOf(item_price)))) * Double.valueOf(String.format("%.2f", (Double.valueOf((Double.valueOf(getoTax))) / 100)));

                    // Item tax is VAT plus other tax, and net = price + tax. Example: price 100.0
                    // with 5.00 + 2.50 gives net 107.5.
                    double totalll = Double.valueOf(getTax) + Double.valueOf(getoTax);

                    double totalTaxPer = Double.valueOf(getVatTaxPer) + Double.valueOf(getOtherTaxPer);

                    CommonMethods.prtMsg("vat and other in item ::" + getTax + "   " + getoTax + "totalll" + totalll);

                    it.setItemTotalTax(String.format("%.2f", (Double.valueOf(totalll))));

                    it.setItemTotalPercentage(String.format("%.2f", (Double.valueOf(totalTaxPer))));

                    it.setNetamt(Double.valueOf(getPrice_of_item) + totalll);
                    double getnetamt = Double.valueOf(getPrice_of_item) + totalll;

                    CommonMethods.prtMsg("parentList.get(k)getnetamt" + getnetamt);
                    billlinenumber = billlinenumber + 1;

                    prevbilllinenum = billlinenumber;
                    CommonMethods.prtMsg("parentList prevbilllinenum" + prevbilllinenum);

                    screenitem.add(it);
                }
                parentdbitem.addAll(screenitem);
                finalscreenitem.addAll(screenitem);

                BillingDto b = new BillingDto();


                CommonMethods.prtMsg("table newChildis :in::::::::" + BillingConstant.newChild.size());

                b.setImei_no(Constant.Imei_no);

                CommonMethods.prtMsg("report_billno:::::" + report_billno);
                b.setBillNo(report_billno);

                // Both the count and item list are replaced further down with this bill's own
                // items.
                b.setItemCount(finalscreenitem.size());
                b.setEmpCode(Constant.emp_code);
                b.setEmp_id(Constant.Emp_Id);
                b.setSaleType(payedit.getText().toString().trim());

                CommonMethods.prtMsg("Typeee ::::>>>> " + payedit.getText().toString());

                b.setOrderDate(System.currentTimeMillis());
                b.setBillType("auto");
                b.setReturnValue(String.valueOf(0));
                // Constant.role must be an integer string.
                Integer rol = Integer.parseInt(Constant.role);
                b.setRoll(rol);
                b.setReturnreason("0");
                b.setUnitSellingPrice(123);
                b.setState(Constant.state);
                b.setRouteId(BillingConstant.mMainRouteId);
                b.setSubRouteId(BillingConstant.mSubRouteId);
                b.setReturnValue("0");
                b.setLati(String.valueOf(latitude));
                b.setLongi(String.valueOf(longitude));
                b.setGeoAddress(String.valueOf(mAddress));
                b.setReprintType("split");

                // A GST number that is present and not "0" makes the parent "form8". Child bills
                // are always "form8b".
                if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
                    b.setTintype("form8");
                } else {
                    b.setTintype("form8b");
                }

                CommonMethods.prtMsg("shopIdddddddddddd " + BillingConstant.re_id + "    " + BillingConstant.tempshop);

                // A re_id that is empty or contains "TMP" counts as an unregistered shop. The bill
                // gets shop id "0", and mShopParentId stays "0", which makes the shop details get
                // sent.
                if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
                    b.setShopId(BillingConstant.re_id);
                    mShopParentId = BillingConstant.re_id;
                } else {
                    b.setShopId("0");
                }

                b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
                b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
                b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage + mTotalOtherPercentage));

                PackageInfo pInfo = null;
                try {
                    pInfo = BillScreen.this.getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = pInfo.versionName;

                CommonMethods.prtMsg("mTesting ::::::: >>>>>>  " + version);

                // The APK version is set only when it is non-empty.
                if (version != null && version.length() > 0) {
                    b.setApkVersion(version);
                }
                CommonMethods.prtMsg("BillingConstant.childnet.size():::::::::::" + BillingConstant.childnet.size());

                // Only childnet entry 0 feeds the parent bill. Later entries belong to the child
                // bills.
                for (int count1 = 0; count1 < BillingConstant.childnet.size(); count1++) {
                    if (count1 == 0) {
                        CommonMethods.prtMsg("BillingConstant.childnet.get(count).getDiscount())::::::::" + BillingConstant.childnet.get(count1).getDiscount());
                        b.setTaxX(BillingConstant.childnet.get(count1).getVat()); //set tax X
                        b.setTaxY(BillingConstant.childnet.get(count1).getOthertax()); //set tax Y

                        double value = Double.parseDouble(BillingConstant.childnet.get(count1).getVat()) + Double.parseDouble(BillingConstant.childnet.get(count1).getOthertax());

                        b.setTotalTax(String.format("%.2f", value)); //set total tax

                        CommonMethods.prtMsg("tp value is is :::::: " + BillingConstant.childnet.get(count1).getTotalprz());


                        CommonMethods.prtMsg("totprztotprztotprz   " + totprz);
                        b.setNet_amount(BillingConstant.childnet.get(count1).getNetamount()); //set net amt

                        b.setCurrentCredit(Double.parseDouble(BillingConstant.childnet.get(count1).getCurrentcredit()));
                        double prevcredit = Double.parseDouble(BillingConstant.childnet.get(count1).getTotalcredit()) - Double.parseDouble(BillingConstant.childnet.get(count1).getCurrentcredit());
                        CommonMethods.prtMsg("prevcredit::::" + prevcredit + "   " + BillingConstant.childnet.get(count1).getTotalcredit()
                                + "     " + BillingConstant.childnet.get(count1).getCurrentcredit());
                        b.setPreviousCredit(prevcredit);

                        b.setTotalCredit(Double.parseDouble(BillingConstant.childnet.get(count1).getTotalcredit()));


                        // An empty or null amount paid is sent as 0.0 cash.
                        if (BillingConstant.childnet.get(count1).getAmountpaid() != null && !BillingConstant.childnet.get(count1).getAmountpaid().isEmpty()) {

                            b.setCash(Double.parseDouble(BillingConstant.childnet.get(count1).getAmountpaid()));
                        } else {
                            b.setCash(0.0);
                        }

                        b.setItemList(finalscreenitem);

                        b.setShopDetailsDtos(finalshop);


                        if (mMailYesRB.isChecked()) {

                            b.setMailStatus(true);
                            b.setMailId(mMailIDEdit.getText().toString().trim());
                        } else {

                            b.setMailStatus(false);
                            b.setMailId(null);
                        }

                        // count is still 0 while key 1 is built, because only child passes advance
                        // it. These two reads therefore use the same entry as count1 == 0.
                        String disrs = BillingConstant.childnet.get(count).getDiscountrs();
                        String adddisrs = BillingConstant.childnet.get(count).getAdddiscountrs();
                        double mMainDiscout = 0;
                        // For "%", setDiscount runs only when a discount value is present;
                        // otherwise mMainDiscout stays 0. A flat discount is sent as entered.
                        if (disrs.equalsIgnoreCase("%")) {

                            if (BillingConstant.childnet.get(count1).getDiscount() != null
                                    && !BillingConstant.childnet.get(count1).getDiscount().isEmpty()) {
                                double net = Double.parseDouble(BillingConstant.childnet.get(count1).getTotalprz());
                                double result = Double.parseDouble(BillingConstant.childnet.get(count1).getDiscount()) * net / 100;
                                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                                disresult = String.format("%.2f", result);
                                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + Double.parseDouble(BillingConstant.childnet.get(count1).getOthertax()) + "   " +
                                        Double.parseDouble(BillingConstant.childnet.get(count1).getVat()) + "   " +
                                        totaltax + "   " +
                                        Double.parseDouble(BillingConstant.childnet.get(count1).getTotalprz()) + "  " + "nert:::" + net + "Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) "
                                        + Double.parseDouble(BillingConstant.childnet.get(count1).getDiscount()) + "  " + "net" +
                                        net + " " + disresult);
                                if (disresult != null && !disresult.isEmpty()) {
                                    b.setDiscount(String.valueOf(disresult));
                                    mMainDiscout = Double.valueOf(disresult);
                                } else {
                                    b.setDiscount("0.0");
                                    mMainDiscout = 0.0;
                                }
                            }
                        } else {
                            if (BillingConstant.childnet.get(count1).getDiscount() != null
                                    && !BillingConstant.childnet.get(count1).getDiscount().isEmpty()) {
                                disresult = BillingConstant.childnet.get(count1).getDiscount();
                                mMainDiscout = Double.valueOf(disresult);
                                b.setDiscount(String.valueOf(BillingConstant.childnet.get(count1).getDiscount()));
                            } else {
                                b.setDiscount("0.0");
                                mMainDiscout = 0.0;
                            }
                        }
                        if (adddisrs.equalsIgnoreCase("%")) {
                            if (BillingConstant.childnet.get(count1).getOtherdiscount() != null
                                    && !BillingConstant.childnet.get(count1).getOtherdiscount().isEmpty()) {
                                // The percentage base is totalprz minus the main discount held in
                                // disresult. That means the main-discount block above must run
                                // first. Example: 250.00 with 10% gives 25.00, and an additional
                                // 5% of 225.00 gives 11.25.
                                double net = (Double.parseDouble(BillingConstant.childnet.get(count1).getTotalprz()) - Double.valueOf(disresult));
                                double result = (Double.parseDouble(BillingConstant.childnet.get(count).getOtherdiscount())) * net / 100;
                                CommonMethods.prtMsg("in result befoore:jjjjjjjjj::adddddiscount:::" + result);
                                // disresult is reused here and now holds the additional discount,
                                // not the main one. Anything below that needs the main discount
                                // must use mMainDiscout instead.
                                disresult = String.format("%.2f", result);
                                CommonMethods.prtMsg("jjjjjdiscresult additional::j:" + disresult);

                                if (disresult != null && !disresult.isEmpty()) {
                                    b.setAdditionalDiscount(String.valueOf(disresult));
                                } else {
                                    b.setAdditionalDiscount("0.0");
                                }
                            }
                        } else {
                            if (BillingConstant.childnet.get(count1).getOtherdiscount() != null
                                    && !BillingConstant.childnet.get(count1).getOtherdiscount().isEmpty()) {
                                b.setAdditionalDiscount(String.valueOf(BillingConstant.childnet.get(count1).getOtherdiscount()));
                            } else {
                                b.setAdditionalDiscount("0.0");
                            }
                        }

                        // Only the main discount is subtracted; the additional discount does not
                        // reduce the total. Example: totalprz 250, 10% main discount: 250 - 25.00
                        // = 225.00.
                        double mDiscountAppliedPrice = Double.parseDouble(BillingConstant.childnet.get(count1).getTotalprz()) - mMainDiscout;
                        String mDecimalPrice = String.format("%.2f", mDiscountAppliedPrice);
                        b.setTotalAmount(Double.valueOf(mDecimalPrice));
                        b.setItem_amount(String.valueOf(mDecimalPrice));

                    }
                }


                // The parent bill has no reference bill, so it sends "0". Children send
                // report_billno instead.
                dbbillno = "0";
                CommonMethods.prtMsg("report_billno:::::" + report_billno);
                b.setBillNo(report_billno);

                b.setRefBillNo(dbbillno);
                b.setItemCount(screenitem.size());

                CommonMethods.prtMsg("childbillno is::: :::" + billno);
                CommonMethods.prtMsg("dbbillno is:::refer::" + dbbillno);
                b.setChild_address("0");
                b.setChild_name("0");

                if (BillingConstant.mSaleOfficerName != null)
                    b.setSalesOfficerName(BillingConstant.mSaleOfficerName);

                // Every bill shares the same tp instance with the overall totals.
                b.setTotal(tp);
                b.setItemList(screenitem);
                CommonMethods.prtMsg("finalscreenofferitem:::::::offerlist::::::::::::::::::" + finalscreenofferitem.size());
                // Offer rows go only on the parent bill. Child bills send a null offer list.
                b.setOfferList(finalscreenofferitem);

                screenbill.add(b);
            } else {
                // The id is advanced before the lookup, so the first child reads price id 1 and
                // the parent keeps id 0. The field is not reset in this method, so a second call
                // continues from where the last one stopped.
                discountAppliedPriceId = discountAppliedPriceId + 1;
                values = setMap.get(discountAppliedPriceId);
                vat_values = discount_applied_vat.get(discountAppliedPriceId);
                ArrayList<String> other_values = discount_applied_other.get(discountAppliedPriceId);

                CommonMethods.prtMsg("valuessssss :2222:::: " + vat_values);

                // Child n reads childnet entry n, with the parent at index 0. childnet therefore
                // needs one entry per map key, in key order, or get(count) goes out of range.
                count = count + 1;


                CommonMethods.prtMsg("count::child entered: :::" + count);
                CommonMethods.prtMsg("finalscreenbill is::child entered: :::" + finalscreenbill.size());


                // Both keys are reloaded from preferences for every child, which replaces the
                // values adjusted under key 1.
                b_key = pref.getInt("bill_key", 0);
                formb_key = pref.getInt("form_bill_key", 0);


                CommonMethods.prtMsg("SIZE OF BILL ::::::>> else  " + b_key + "    " + formb_key);

                CommonMethods.prtMsg("the key in bill screen on create is in else bill:::::::" + b_key +
                        "formb_key:" + formb_key);

                List<ItemResponseDto> screenitem1 = new ArrayList<ItemResponseDto>();


                for (int k = 0; k < parentList.size(); k++) {
                    ItemResponseDto it = new ItemResponseDto();

                    String getName_of_item = parentList.get(k).getName();

                    CommonMethods.prtMsg("child name is::::::arrayname::::::::::::" + k + " " + arrayname.size());
                    CommonMethods.prtMsg("child name is::::::::::::::::::" + getName_of_item);
                    String getConv = parentList.get(k).getConv();

                    CommonMethods.prtMsg("childList.get(k).co" + getConv);

                    String getQuan_of_item = parentList.get(k).getQuantity();
                    CommonMethods.prtMsg("val:::::childList.get(k).q:" + getQuan_of_item);
                    CommonMethods.prtMsg(getQuan_of_item);


                    String getPrice_of_item = (String.valueOf((Double.valueOf(String.valueOf(values.get(k))))));

                    CommonMethods.prtMsg("childList.get(k).pr" + getPrice_of_item);


                    String getTax;


                    CommonMethods.prtMsg("gettax::::check::::::::::::" + BillingConstant.childnet.size() + "   " + BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() + "    "
                            + parentList.get(k).getVat_tax() + "   " + String.valueOf(vat_values.get(k)));
                    if (BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() != null && BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() != "0"
                            && BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() != "0.0") {
                        getTax = (String.valueOf(vat_values.get(k)));
                    } else {
                        getTax = (parentList.get(k).getVat_tax());
                    }

                    String getVatTaxPer = parentList.get(k).getVat_tax_per();

                    CommonMethods.prtMsg("gettax::::::::::::::::" + getTax);
                    if (getVatTaxPer == null || getVatTaxPer.equals("null") || getVatTaxPer.equalsIgnoreCase("")) {

                        getVatTaxPer = "0";
                    }

                    String getOtherTaxPer = parentList.get(k).getOther_tax_per();
                    if (getOtherTaxPer == null || getOtherTaxPer.equals("null") || getOtherTaxPer.equalsIgnoreCase("")) {

                        getOtherTaxPer = "0";
                    }

                    CommonMethods.prtMsg("parentList.get(k) gtetax." + getTax);

                    // Unlike the parent path, this has no null or "null" guard. other_values needs
                    // a numeric entry at every item index.
                    String getoTax = (String.valueOf(other_values.get(k)));

                    getItemDetails(getName_of_item);

                    it.setItemName(itemname);

                    String getuni = getConv.toString();
                    if (getuni.equalsIgnoreCase("EA")) {

                        // Unlike the parent, the EA quantity is not rounded. Example: 3 × 0.5
                        // gives "1.5".
                        item_qty = (String.valueOf((Double.valueOf(String.valueOf(getQuan_of_item))) * Double.valueOf((String.valueOf(itemconvvalue)))));
                    } else {
                        item_qty = getQuan_of_item;
                    }

                    it.setQuantity(getQuan_of_item);
                    it.setPrice(Double.valueOf(getPrice_of_item));
                    it.setConversion(Double.valueOf(itemconvvalue));
                    // Child items send their own conv as the measure, while parent items always
                    // send "KG".
                    it.setStatus_measure(getConv);
                    it.setId(Integer.parseInt(itemid));
                    it.setHsnNumber(mHsnCode);

                    if (String.valueOf(stock_item_id) != "0" && stock_item_id != null) {

                        it.setStockId(String.valueOf(stock_item_id));
                    } else {

                        Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                        CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                        Intent i1 = new Intent(BillScreen.this, MenuScreen.class);
                        startActivity(i1);
                        finish();
                    }

                    it.setLotNo(lot_item_id);

                    CommonMethods.prtMsg("child prevbilllinenum" + prevbilllinenum);
                    // Child line numbers continue from wherever the parent and earlier children
                    // stopped. They are never restarted at 1.
                    it.setBillLineNumber(prevbilllinenum);
                    it.setDescription("item desc");
                    it.setItemUnitPrice(Double.valueOf(unit_sellingprice));
                    CommonMethods.prtMsg("in parnet vat value is:::" + getTax);

                    it.setItemTaxX(String.format("%.2f", (Double.valueOf(getTax))));

                    it.setItemTaxY(String.format("%.2f", (Double.valueOf(getoTax))));

                    it.setItemTaxXPercentage(String.format("%.2f", (Double.valueOf(getVatTaxPer))));
                    it.setItemTaxYPercentage(String.format("%.2f", (Double.valueOf(getOtherTaxPer))));

                    mTotalVatPercentage = mTotalVatPercentage + Double.valueOf(getVatTaxPer);

                    mTotalOtherPercentage = mTotalOtherPercentage + Double.valueOf(getOtherTaxPer);

                    double totalll = Double.valueOf(getTax) + Double.valueOf(getoTax);
                    CommonMethods.prtMsg("vat and other in item :child:" + getTax + "   " + getoTax + "totalll" + totalll);

                    double totalTaxPer = Double.valueOf(getVatTaxPer) + Double.valueOf(getOtherTaxPer);

                    CommonMethods.prtMsg("vat and other in item ::" + getTax + "   " + getoTax + "totalll" + totalTaxPer);

                    it.setItemTotalPercentage(String.format("%.2f", (Double.valueOf(totalTaxPer))));
                    it.setItemTotalTax(String.format("%.2f", (Double.valueOf(totalll))));

                    it.setNetamt(Double.valueOf(getPrice_of_item) + totalll);
                    double getnetamt = Double.valueOf(getPrice_of_item) + totalll;

                    CommonMethods.prtMsg("parentList.get(k)getnetamt" + getnetamt);
                    prevbilllinenum = prevbilllinenum + 1;

                    CommonMethods.prtMsg("child prevbilllinenum increased" + prevbilllinenum);

                    screenitem1.add(it);
                }
                finalscreenitem.addAll(screenitem1);
                childdbitem.addAll(screenitem1);

                list_pos = list_pos + 1;

                BillingDto b = new BillingDto();

                CommonMethods.prtMsg("table newChildis :in::::::::" + BillingConstant.newChild.size());

                b.setImei_no(Constant.Imei_no);


                b.setBillNo(billno);
                b.setEmpCode(Constant.emp_code);
                b.setEmp_id(Constant.Emp_Id);
                b.setOrderDate(System.currentTimeMillis());
                b.setReturnValue(String.valueOf(0));
                Integer rol = Integer.parseInt(Constant.role);
                b.setRoll(rol);
                b.setReturnreason("0");
                b.setUnitSellingPrice(123);
                b.setState(Constant.state);
                b.setRouteId(BillingConstant.mMainRouteId);
                b.setSubRouteId(BillingConstant.mSubRouteId);
                b.setReturnValue("0");
                b.setLati(String.valueOf(latitude));
                b.setLongi(String.valueOf(longitude));
                b.setGeoAddress(String.valueOf(mAddress));
                b.setTintype("form8b");
                if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
                    b.setShopId(BillingConstant.re_id);
                } else {
                    b.setShopId("0");
                }

                CommonMethods.prtMsg("BillingConstant.childnet size::::::" + BillingConstant.childnet.size());

                CommonMethods.prtMsg("BillingConstant.childnet.get(count).getDiscount())::::::::" + BillingConstant.childnet.get(count).getDiscount());
                b.setTaxX(BillingConstant.childnet.get(count).getVat()); //set tax X
                b.setTaxY(BillingConstant.childnet.get(count).getOthertax()); //set tax Y

                double value = Double.parseDouble(BillingConstant.childnet.get(count).getVat()) + Double.parseDouble(BillingConstant.childnet.get(count).getOthertax());

                b.setTotalTax(String.format("%.2f", value)); //set total tax

                b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
                b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
                b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage + mTotalOtherPercentage));

                PackageInfo pInfo = null;
                try {
                    pInfo = BillScreen.this.getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = pInfo.versionName;

                CommonMethods.prtMsg("mTesting ::::::: >>>>>>  " + version);

                if (version != null && version.length() > 0) {
                    b.setApkVersion(version);
                }

                b.setNet_amount(String.valueOf(BillingConstant.childnet.get(count).getNetamount())); //set net amt

                // Child bills carry zero current, previous and total credit. All credit is
                // reported on the parent bill. prevcredit here is only logged.
                b.setCurrentCredit(0.0);
                double prevcredit = Double.parseDouble(BillingConstant.childnet.get(count).getTotalcredit()) - Double.parseDouble(BillingConstant.childnet.get(count).getCurrentcredit());
                CommonMethods.prtMsg("prevcredit::::" + prevcredit);
                b.setPreviousCredit(0.0);
                b.setTotalCredit(0.0);
                // Unlike the parent path, an empty amount paid is not mapped to 0 here, so it
                // throws NumberFormatException.
                b.setCash(Double.parseDouble(BillingConstant.childnet.get(count).getAmountpaid()));



                // This is replaced further down with the child's own items.
                b.setItemList(finalscreenitem);
                b.setOfferList(null);

                b.setShopDetailsDtos(finalshop);

                if (mMailYesRB.isChecked()) {

                    b.setMailStatus(true);
                    b.setMailId(mMailIDEdit.getText().toString().trim());
                } else {

                    b.setMailStatus(false);
                    b.setMailId(null);
                }

                String disrs = BillingConstant.childnet.get(count).getDiscountrs();
                String adddisrs = BillingConstant.childnet.get(count).getAdddiscountrs();

                double mMainChildDiscout;

                if (disrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz());
                    // The "%" path parses the discount with no empty check. An empty value with
                    // "%" throws NumberFormatException.
                    double result = Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) * net / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) + "  " +
                            Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) + "  " + "net" +
                            net + " " + disresult);


                    if (disresult != null && !disresult.isEmpty()) {
                        mMainChildDiscout = Double.valueOf(disresult);
                        b.setDiscount(String.valueOf(disresult));
                    } else {
                        b.setDiscount("0.0");
                        mMainChildDiscout = 0.0;
                    }
                } else {
                    if (BillingConstant.childnet.get(count).getDiscount() != null
                            && !BillingConstant.childnet.get(count).getDiscount().isEmpty()) {
                        disresult = String.valueOf(BillingConstant.childnet.get(count).getDiscount());
                        mMainChildDiscout = Double.valueOf(disresult);
                        b.setDiscount(String.valueOf(BillingConstant.childnet.get(count).getDiscount()));
                    } else {
                        b.setDiscount("0.0");
                        mMainChildDiscout = 0.0;
                    }
                }


                if (adddisrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) - Double.valueOf(disresult);
                    double result = Double.parseDouble(BillingConstant.childnet.get(count).getOtherdiscount()) * net / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    // As in the parent branch, disresult is overwritten with the additional
                    // discount. The child total below uses mMainChildDiscout for that reason.
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) + "  " +
                            Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) + "  " + "net" +
                            net + " " + disresult);


                    if (disresult != null && !disresult.isEmpty()) {
                        b.setAdditionalDiscount(String.valueOf(disresult));
                    } else {
                        b.setAdditionalDiscount("0.0");
                    }
                } else {
                    if (BillingConstant.childnet.get(count).getOtherdiscount() != null
                            && !BillingConstant.childnet.get(count).getOtherdiscount().isEmpty()) {
                        b.setAdditionalDiscount(String.valueOf(BillingConstant.childnet.get(count).getOtherdiscount()));
                    } else {
                        b.setAdditionalDiscount("0.0");
                    }
                }

                // Child total = totalprz minus the main discount only, rounded to two decimals.
                double mDiscountAppliedPrice = Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) - mMainChildDiscout;

                String mDecimalPrice = String.format("%.2f", mDiscountAppliedPrice);
                b.setItem_amount(String.valueOf(mDecimalPrice));
                b.setTotalAmount(Double.valueOf(mDecimalPrice));


                // Each child refers back to the parent's bill number.
                dbbillno = report_billno;

                CommonMethods.prtMsg("saved bill number ::::::::: " + BillingConstant.bill);

                // The shared bill counter still advances once for every child bill built.
                BillingConstant.bill++;


                billid = String.format("%05d", BillingConstant.bill);
                CommonMethods.prtMsg("saved bill number ::::::::: " + billid);
                billno = bill_employee_code + "_" + BillingConstant.getRouteId + "_" + ye + "" + billid;

                // This counter goes up once per child and is written to preferences at the end of
                // the method.
                mBill_NonGst = mBill_NonGst + 1;

                // This is the number the child bill carries: upper-cased mEmpCode, "_",
                // GST_NOT_AVAILABLE, ye and a five-digit counter. Example: counter 7 gives the
                // suffix "00007". A null mEmpCode throws here.
                billno = (mEmpCode).toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + "" + ye + "" + String.format("%05d", mBill_NonGst);

                CommonMethods.prtMsg("childbillno is:::else :::" + billno);
                CommonMethods.prtMsg("dbbillno is:::refer::else:" + dbbillno);

                b.setBillNo(billno);
                b.setRefBillNo(dbbillno);

                b.setItemCount(screenitem1.size());
                dbchildbillno = b.getBillNo().toString();
                CommonMethods.prtMsg("childrefbillno::::getetext:::::::::::" + dbchildbillno);
                CommonMethods.prtMsg("dbchildbillno:::::::::" + dbchildbillno);
                b.setItemList(screenitem1);

                b.setChild_address(BillingConstant.childnet.get(count).getAddress());
                b.setChild_name(BillingConstant.childnet.get(count).getShop());

                b.setTotal(tp);
                CommonMethods.prtMsg("tp value is::::after:::::" + tp.toString());

                childlistbillno.add(billno);

                screenbill.add(b);
            }

            finalsyncbill.addAll(screenbill);

            finalscreenbill.addAll(screenbill);

            // mShopParentId is only changed by the parent branch. While it is "0", finalshop is
            // added once per bill, so n keys leave n references (possibly null) in the list.
            if (mShopParentId.equalsIgnoreCase("0")) {

                finalscreenshop.add(finalshop);
            }
            syncpost.setEmp_id(Constant.Emp_Id);
            syncpost.setImei_no(Constant.Imei_no);
            syncpost.setVersion_no(Integer.valueOf(version_no));
            syncpost.setRole(Integer.valueOf(Constant.role));
            syncpost.setLatitude(String.valueOf(latitude));
            syncpost.setLongitude(String.valueOf(longitude));
            syncpost.setShopDetailsDtos(finalscreenshop);
            syncpost.setBillingDtos(finalsyncbill);
            syncpost.setBillCancelDtos(finalscreencancel);
            syncpost.setDate(System.currentTimeMillis());
            syncpost.setSub_emp_id(logout_emp_id);


            // The same syncpost instance is appended once per key. Its lists keep growing, so
            // every entry sees all the bills built so far.
            finalscreensync.add(syncpost);

            // Shop details must be sent exactly when no registered parent shop is set
            if (!((finalscreenshop.size() == 0 & !(mShopParentId.equalsIgnoreCase("0"))) || (finalscreenshop.size() > 0 & mShopParentId.equalsIgnoreCase("0")))) {
                // This flag is only ever set to true in this method, never back to false.
                isDataNotFine = true;
            }

            Gson gson = new Gson();

            // The JSON is rebuilt on every pass and only the last one is returned. Because
            // syncpost accumulates, that last string carries every bill. With an empty multiMap
            // nothing is serialised and null is returned.
            d = gson.toJson(syncpost);

            CommonMethods.prtMsg(" syncpost: " + syncpost);
            CommonMethods.prtMsg("finalscreenbill ddd in list_pos     " + list_pos + "  " + d.toString());
        }

        // With a GST number, both counters are stored as they are. Without one, the larger of the
        // two goes to non_gst_bill_key. Example: mBill_NonGst 12 and mBillNumber 9 store 12.
        // commit() writes synchronously before the method returns.
        if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {

            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("bill_key", mBillNumber);
            editor.putInt("non_gst_bill_key", mBill_NonGst);
            editor.commit();
        } else {

            if (mBill_NonGst > mBillNumber) {

                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("non_gst_bill_key", mBill_NonGst);
                editor.commit();
            } else {

                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("non_gst_bill_key", mBillNumber);
                editor.commit();
            }
        }
        return d;
    }



    /**
     * Loads stock details for an item name into the screen fields, then fetches tax per row. The
     * database is closed when done.
     */
    private void getItemDetails(String getName_of_item) {
        new HashSet<String>();
        CommonMethods.prtMsg("getName_of_item for item::::::" + getName_of_item);
        String name = getName_of_item.toString();
        String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
        CommonMethods.prtMsg("getName_of_item for item:::::: qry::for item::" + qry3);
        try {
            // The name is trimmed and bound as a parameter, so quotes in item names need no
            // escaping.
            Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});
            int col_index = c.getColumnIndex("item_id");
            int col_stock_id = c.getColumnIndex("stock_id");
            int col_lot_id = c.getColumnIndex("lotno");
            int col_unit_price = c.getColumnIndex("stock_price");
            int col_item_name = c.getColumnIndex("stock_item");
            int col_conv_value = c.getColumnIndex("conversion");
            int col_hsn_value = c.getColumnIndex("item_hsn");

            int count = c.getCount();
            CommonMethods.prtMsg("The database count is :::for item:::::" + count);
            // Each matching row overwrites the item fields, so after the loop they hold the last
            // row's values. Zero rows leave the earlier values unchanged.
            while (c.moveToNext()) {
                itemname = c.getString(col_item_name);
                itemid = c.getString(col_index);
                stock_item_id = c.getString(col_stock_id);
                lot_item_id = c.getString(col_lot_id);
                unit_sellingprice = c.getString(col_unit_price);
                itemconvvalue = c.getString(col_conv_value);
                mHsnCode = c.getString(col_hsn_value);

                CommonMethods.prtMsg("lot_item_id:::::::::::::::" + lot_item_id);
                CommonMethods.prtMsg("itemid:::::::::::::::" + itemid);
                CommonMethods.prtMsg("unit_sellingprice:::::::::::::::" + unit_sellingprice);
                CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);
                // The tax table is keyed by item name, one space, and lot number. For example,
                // "Rice" with lot "L7" is looked up as "Rice L7".
                getItemTax(itemname + " " + lot_item_id);
            }
        } catch (SQLException e) {
            CommonMethods.prtMsg("Json exception is ::::" + e.toString());
        } finally {
            db.close();
        }
    }


    /**
     * Sets taxtype, taxpercent, get_vattax and get_csttax from the tax table. A name with no tax
     * rows leaves all four unchanged.
     */
    private void getItemTax(String itemName) {
        String qry1 = "SELECT tax_type,tax_percent FROM tax WHERE item_name=?";
        CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{itemName});

            int tax_type = c.getColumnIndex("tax_type");
            int tax_percent = c.getColumnIndex("tax_percent");
            c.getColumnIndex("item_name");
            c.getCount();
            while (c.moveToNext()) {
                taxtype = c.getString(tax_type);
                taxpercent = c.getString(tax_percent);
                CommonMethods.prtMsg("taxtype:::::::::::::::" + taxtype);
                CommonMethods.prtMsg("taxpercent:::::::::::::::" + taxpercent);
                // VAT and CST are exclusive. Whichever type a row lacks is reset to "0", so only
                // the last tax row's type survives.
                if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {
                    get_vattax = taxpercent;
                    CommonMethods.prtMsg("vattax:::::::::::" + get_vattax);
                } else
                    get_vattax = "0";
                CommonMethods.prtMsg("arrayvattax:::::::::::::::" + get_vattax);
                if (taxtype.equalsIgnoreCase("CST")) {
                    get_csttax = taxpercent;
                    CommonMethods.prtMsg("vattax:::::::::::" + get_csttax);
                } else
                    get_csttax = "0";
                CommonMethods.prtMsg("arraycsttax:::::::::::::::" + get_csttax);
            }
        } catch (SQLException e) {
            CommonMethods.prtMsg("Json exception is ::::" + e.toString());
        } finally {
            db.close();
        }

    }

    /**
     * Writes one row per entry in finalscreenbill, all marked billmode "split". The GST series is
     * applied only to the first entry.
     */
    public void CollectBillDetails(String yy) {
        /** Getting the last stored Bill number for TIN and NON-TIN.....**/
        String mLastTinBillNumber = pref.getString("last_tin_billnumber", null);
        String mLastNonTinBillNumber = pref.getString("last_nontin_billnumber", null);
        CommonMethods.prtMsg("SIZE OF BILL ::::::>>>>>    " + finalscreenbill.size() + " :::" + mLastTinBillNumber + ";;;;;" + mLastNonTinBillNumber);
        try {
            for (int i = 0; i < finalscreenbill.size(); i++) {
                ContentValues cv = new ContentValues();


                System.currentTimeMillis();
                List<ItemResponseDto> itemList = finalscreenbill.get(i).getItemList();
                List<OfferResponseDto> offerList = finalscreenbill.get(i).getOfferList();
                ShopDetailsDto shop = finalscreenbill.get(i).getShopDetailsDtos();
                TotalParentDto parent = finalscreenbill.get(i).getTotal();

                String insert_item = new Gson().toJson(itemList);
                String offer_insert_item = new Gson().toJson(offerList);
                String shop_details = new Gson().toJson(shop);
                String totalparent = new Gson().toJson(parent);
                CommonMethods.prtMsg("totalparent:::::" + new Gson().toJson(finalparent));
                String mTempBill;
                // Only the first split bill (i == 0) takes the GST series, and only when
                // GST_NUMBER is non-empty and not "0". Every later bill uses the non-GST counter.
                // For example, emp code "ab12" with counter 7 gives "AB12_" + GST_AVAILABLE + ye +
                // "00007".
                if (i == 0 && BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
                    // The counters live in this object, not in preferences, so numbering continues
                    // across calls on the same instance. %05d pads to five digits but does not cut
                    // longer numbers.
                    mBillNumber_Temp = mBillNumber_Temp + 1;
                    mTempBill = mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + String.format("%05d", mBillNumber_Temp);
                } else {
                    mBillNumber_TempNonGST = mBillNumber_TempNonGST + 1;
                    mTempBill = mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + String.format("%05d", mBillNumber_TempNonGST);
                }
                cv.put("itemname", insert_item);
                cv.put("offeritemname", offer_insert_item);
                cv.put("imei_no", finalscreenbill.get(i).getImei_no());
                cv.put("returnreason", 0);
                cv.put("bill_id", mTempBill);
                cv.put("totalprice", finalscreenbill.get(i).getTotalAmount());
                cv.put("routeid", "" + BillingConstant.mMainRouteId);
                cv.put("sub_routeid", "" + BillingConstant.mSubRouteId);
                cv.put("shopid", finalscreenbill.get(i).getShopId());
                cv.put("previouscredit", finalscreenbill.get(i).getPreviousCredit());
                cv.put("currentcredit", finalscreenbill.get(i).getCurrentCredit());
                cv.put("totalcre", finalscreenbill.get(i).getTotalCredit());
                cv.put("returnvalue", 0);
                cv.put("discount", finalscreenbill.get(i).getDiscount());
                cv.put("TAXX", finalscreenbill.get(i).getTaxX());
                cv.put("TAXY", finalscreenbill.get(i).getTaxY());
                cv.put("totaltax", finalscreenbill.get(i).getTotalTax());

                cv.put("empcode", finalscreenbill.get(i).getEmpCode());
                cv.put("empid", finalscreenbill.get(i).getEmp_id());
                cv.put("roll", Constant.role);
                cv.put("cash", finalscreenbill.get(i).getCash());

                cv.put("orderdate", finalscreenbill.get(i).getOrderDate());
                cv.put("state", finalscreenbill.get(i).getState());
                cv.put("unitsellingprice", finalscreenbill.get(i).getUnitSellingPrice());
                // Latitude and longitude default to 0.0. A bill saved before a location fix stores
                // "0.0".
                cv.put("bill_lat", String.valueOf(latitude));
                cv.put("bill_long", String.valueOf(longitude));
                cv.put("geoAddress", String.valueOf(mAddress));
                cv.put("shopdetails", shop_details);
                cv.put("adddis", finalscreenbill.get(i).getAdditionalDiscount());
                cv.put("refBillno", finalscreenbill.get(i).getRefBillNo());
                cv.put("childaddr", finalscreenbill.get(i).getChild_address());
                cv.put("childname", finalscreenbill.get(i).getChild_name());
                CommonMethods.prtMsg("The inserted totalparent is :::::::12" + new Gson().toJson(totalparent));
                cv.put("totalparent", totalparent);
                // This repeats the test at the GST numbering step, so "form8" always goes with a
                // GST-series bill_id and "form8b" with a non-GST one.
                if (i == 0) {
                    if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
                        cv.put("tintype", "form8");
                    } else {
                        cv.put("tintype", "form8b");
                    }
                } else
                    cv.put("tintype", "form8b");

                cv.put("netamt", finalscreenbill.get(i).getNet_amount());
                cv.put("itemamt", finalscreenbill.get(i).getItem_amount());
                cv.put("itemTotalTax", finalscreenbill.get(i).getTotalTax());
                cv.put("saletype", finalscreenbill.get(i).getSaleType());
                // When mail is off, the column gets the literal text "null", not an SQL NULL.
                if (mMailYesRB.isChecked()) {
                    cv.put("maild_id", mMailIDEdit.getText().toString().trim());
                    cv.put("mail_status", "true");
                } else {
                    cv.put("maild_id", "null");
                    cv.put("mail_status", "false");
                }
                cv.put("flag", "1");
                cv.put("taxx_percentage", String.valueOf(mTotalVatPercentage));
                cv.put("taxy_percentage", String.valueOf(mTotalOtherPercentage));
                if (BillingConstant.mSaleOfficerName != null) {
                    cv.put("sales_officer", BillingConstant.mSaleOfficerName);
                } else
                    cv.put("sales_officer", "");
                cv.put("billmode", "split");

                PackageInfo pInfo = null;
                try {
                    pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // If the package lookup fails, pInfo stays null. This line then throws, which
                // lands in the outer catch and aborts the remaining bills.
                String version = pInfo.versionName;
                cv.put("apk_version", version);
                cv.put("reprintType", "split");


                insertDB(cv);
                CommonMethods.prtMsg("insertDB:::::     " + BillingConstant.mSaleOfficerName + "    " + cv);

                CommonMethods.prtMsg("the key in bill screen on create is in else bill:::::::" + b_key + "" + "formb_key:" + finalscreenbill.get(i).getBillNo().toString().trim());

                // The stored key depends on BillingConstant.tinno, not on GST_NUMBER, so it can
                // differ from the series chosen for bill_id. The value written is the DTO's bill
                // number, not mTempBill.
                if (i == finalscreenbill.size() - 1) {
                    SharedPreferences.Editor editor = pref.edit();
                    if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
                        editor.putString("last_tin_billnumber", finalscreenbill.get(i).getBillNo().toString().trim());
                        editor.commit();
                    } else {
                        editor.putString("last_nontin_billnumber", finalscreenbill.get(i).getBillNo().toString().trim());
                        editor.commit();
                    }

                }
            }
        } catch (Exception e) {
            preloaderStop();
            CommonMail.dataSend("insertSPlit Error", e.toString(), logout_emp_code, "bill_roi");
            Toast.makeText(getApplicationContext(), "Bill Not generated Try Again", Toast.LENGTH_SHORT).show();

        }
    }



    void sendData1() throws IOException {
        getDetails();
        // These fields default to empty so the header never prints the word null.
        if (agencyName == null) {
            agencyName = "";
        }
        if (hfaddress == null) {
            hfaddress = "";
        }
        if (hfphno == null) {
            hfphno = "";
        }
        String b_dealeragencyaddr = "\n     Agency Name: " + agencyName;
        String b_dealeraddr0 = "\n     Agency Address: " + hfaddress;
        String b_dealeraddr1 = "\n     " + hfdistri;
        String b_dealeraddr4 = "\n     Phone no: " + hfphno + "\n";
        String b_dealeraddr2 = "\n     Area Name: " + BillingConstant.area;
        String b_dealeraddr3 = "\n     Route Name: " + BillingConstant.distributor;

        String d_name = dealername.getText().toString();
        String b_invoice = invoice.getText().toString();
        String b_dealerstr = "\n     " + d_name + "  ";
        String b_billstr = "\n     " + b_invoice;
        String addrs, anem, headername;

        // The free-text address replaces r_shop only when it holds characters other than
        // whitespace. The shop name below follows the same rule against r_dealer.
        if (BillingConstant.freetext_addr.toString().trim() != null
                && !BillingConstant.freetext_addr.toString().trim().isEmpty()
                && BillingConstant.freetext_addr.length() > 0) {
            addrs = BillingConstant.freetext_addr;
            CommonMethods.prtMsg("if:::" + " in print addre" + addrs);
        } else {
            addrs = BillingConstant.r_shop;
            CommonMethods.prtMsg("else:::" + " in print addre" + addrs);
        }
        if (BillingConstant.freetext_shop.toString().trim() != null
                && !BillingConstant.freetext_shop.toString().trim().isEmpty()
                && BillingConstant.freetext_shop.length() > 0) {
            anem = BillingConstant.freetext_shop;
            CommonMethods.prtMsg("if:::" + " in print name" + anem);
        } else {
            anem = BillingConstant.r_dealer;
            CommonMethods.prtMsg("else:::" + " in print addre" + "\n" + "    " + "Address:" + addrs);
        }
        headername = "value ::in billscreen::" + "while print:" + addrs + "    " + "name" + anem;
        CommonMethods.prtMsg(headername);
        String b_shopname = "\n     Shop Name: " + anem + "\n     Address:" + addrs +
                 "\n     Version: " + mVersion;
        String b_pincode = "\n     " + BillingConstant.r_pincode;
        String b_dategenerated = "\n     Date : " + print_date;
        String b_time = "\n     Time : " + print_time;
        CommonMethods.prtMsg("shop :::::::::" + b_dealeraddr2 + d_name + b_invoice
                + b_dealerstr + b_billstr + ("b_shopname") + b_shopname + b_pincode + b_dategenerated + b_time);
        String b_tqty = "        " + String.format(" %-10s %10s\n", "Total Qty(KG) ", totqty.getText().toString());
        // Header totals are read at value as it stands on entry, before the loop below advances
        // it. Each of these strings must parse as a number, otherwise NumberFormatException is
        // thrown.
        String total_vattax = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(value).getVat()));
        String total_othertax = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(value).getOthertax()));
        double mTotalvattax = Double.valueOf(total_vattax);
        String total_vattaxx = String.format("%.2f", mTotalvattax);
        CommonMethods.prtMsg("total_vattax :::::" + total_vattax + total_othertax + mTotalvattax + total_vattaxx + "   " + BillingConstant.childnet.get(value).getOthertax());
        String total_vattax_str = "       " + String.format(" %-15s %15s\n", "CGST Tax(Rs)    ", total_vattax);
        CommonMethods.prtMsg("total_othertax_str::::::::" + total_vattax_str + total_vattaxx + total_vattaxx);
        double mTotalothertax = Double.valueOf(total_othertax);
        CommonMethods.prtMsg("mTotalothertax::::" + mTotalothertax);
        String total_othrtax = String.format("%.2f", mTotalothertax);
        CommonMethods.prtMsg("total_othrtax::::" + total_othrtax);
        String total_othertax_str = "      " + String.format(" %-15s %15s\n", "SGST/UGST Tax(Rs) ", total_othrtax);
        CommonMethods.prtMsg("total_othertax_str::::::::" + total_othertax_str + total_othrtax + mTotalothertax);
        String total_price_txt = (BillingConstant.childnet.get(value).getTotalprz()).toString();
        CommonMethods.prtMsg("total_price_txt::::" + total_price_txt);
        String total_price = (BillingConstant.childnet.get(value).getTotalprz()).toString();
        CommonMethods.prtMsg("total_price::::" + total_price);
        double mTotalprice = Double.valueOf(total_price);
        String total_pricee = String.format("%.2f", mTotalprice);
        String total_price_str = " " + String.format(" %-15s %15s\n", "Total Price(Rs)", total_pricee);
        CommonMethods.prtMsg("mTotalprice::::" + mTotalprice + total_pricee + total_price_str);
        String total_dis_txt = (discount.getText().toString());
        String total_dis = (BillingConstant.childnet.get(value).getDiscount()).toString();
        CommonMethods.prtMsg("total_dis_txt:::::::" + total_dis_txt + total_dis);
        double mTotaldis = Double.valueOf(total_dis);
        String total_discount = String.format("%.2f", mTotaldis);
        String total_dis_str = " " + String.format(" %-15s %15s\n", "Discount(Rs)   ", total_discount);
        CommonMethods.prtMsg("mTotaldis:::::::" + mTotaldis + total_discount + total_dis_str);
        // The header's additional discount line always shows 0. The real figure appears only in
        // the parent footer.
        String total_disprz = "        " + String.format(" %-15s %15s\n", "Add.Discount(Rs)", 0);
        double mTotalnetamt = Double.valueOf(((BillingConstant.childnet.get(value).getNetamount().toString().trim())));
        String total_netamt = String.format("%.2f", mTotalnetamt);
        String priv_net_str = " " + String.format(" %-15s %15s\n", "NetAmount(Rs)   ", total_netamt);
        CommonMethods.prtMsg("mTotalnetamt:::::::" + mTotalnetamt + total_netamt + priv_net_str);

        String total_amtpay_txt = (amtpay.getText().toString());
        String total_amtpay = (BillingConstant.childnet.get(value).getAmountpaid()).toString();
        double mTotalamtpay = Double.valueOf(total_amtpay);
        String total_amttpay = String.format("%.2f", mTotalamtpay);
        String total_amtpay_str = " " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", total_amttpay);
        CommonMethods.prtMsg("total_amtpay_txt:::::::" + total_amtpay_txt + total_amtpay + mTotalamtpay + total_amttpay + total_amtpay_str);

        double mTotalcredit = Double.valueOf(((BillingConstant.childnet.get(value).getTotalcredit().toString().trim())));
        String total_credit = String.format("%.2f", mTotalcredit);
        String priv_credit_str = " " + String.format(" %-15s %15s", "Total Credit(Rs)", total_credit);

        double mTotalcurcredit = Double.valueOf(((BillingConstant.childnet.get(value).getCurrentcredit().toString().trim())));
        String total_curcredit = String.format("%.2f", mTotalcurcredit);
        String priv_act_str = " " + String.format(" %-15s %15s\n", "Current Credit(Rs)", total_curcredit);

        CommonMethods.prtMsg("priv_act_str::::::nextt::" + priv_act_str + priv_credit_str
                + total_amtpay_str + total_amtpay + priv_net_str + total_dis);

        String tax_invoice_text = "\n                   TAX INVOICE";
        String empty_space = "                         ";
        String declaration_text2 = "\n   Certified that  particulars given above\n   are true and Correct \n"
                + empty_space
                + "\n   SAMPLE TRADING(P) LTD";
        String declaration_authorized = "\n" + empty_space + "\n   Authorized Signatory";
        String seal_text = "\n   Name & Designation";
        // The label is written to the view and read back, so b_tin comes out as "Shop GSTin No : "
        // followed by tinno.
        tin.setText("Shop GSTin No :");
        String checktin = (BillingConstant.tinno);
        String b_tin = tin.getText().toString().trim() + " " + BillingConstant.tinno;
        String tin_str = "\n     " + b_tin;

        String d_tin = dis_tin_text_final.getText().toString().trim();
        String d_tin_str = "\n     " + d_tin;

        String form_tin = form.getText().toString().trim();
        String form_str = "\n                   " + form_tin;
        // Column labels are set on the views and read back, and b_head below uses them in the same
        // order as the item rows.
        sno.setText("No.");
        String b_sno = sno.getText().toString();
        String offb_sno = sno.getText().toString();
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
        String b_shopstr = "" + b_shopname;
        String b_phno = "\n     " + BillingConstant.r_phno;
        // ESC ! 0: printer command selecting the normal print mode
        byte[] bs = {27, 33, 0};
        byte[] format = new byte[3];
        format[0] = 27;
        format[1] = 33;
        format[2] = 0;

        String b_head = "\n   " + b_sno + "  " + b_name+ "  HSN  "
                + b_qty+ " CGST SGST/UGST  "+ b_price + " " + b_tax;
        String off_head = "\n      " + offb_sno + "      " + offb_name + "             " + offb_qty;

        String empprintcode = "\n     Emp Name:" + Constant.Emp_Name;
        String empid = "                  Emp ID:" + Constant.Emp_Id;
        CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

        String company_title = "\n                 " + "SAMPLE";
        String offer = "\n                  " + "OFFER";
        String mOriginal = "\n           " + "ORIGINAL FOR RECEIPIENT";
        String line = "\n  ---------------------------------------------";
        CommonMethods.prtMsg("empty_space:::::::::::" + empty_space + company_title + offer + line);

        // The order of the addData calls is the order in which lines are printed.
        addData(empty_space);
        addData(company_title);
        addData(tax_invoice_text);
        addData(mOriginal);
        addData(empty_space);
        addData(b_dealeragencyaddr);
        addData(b_dealeraddr0);
        addData(b_dealeraddr2);
        addData(b_dealeraddr3);
        addData(b_shopstr);
        // This is the same test that picked the shop name above. A free-text shop prints the TIN
        // label with no number, while a listed dealer prints tinno only when it is not empty, "0"
        // or "null".
        if (BillingConstant.freetext_shop.toString().trim() != null && !BillingConstant.freetext_shop.toString().trim().isEmpty() &&
                BillingConstant.freetext_shop.length() > 0) {
            CommonMethods.prtMsg("if:tin:: in print name" + BillingConstant.freetext_shop.toString().trim());
            CommonMethods.prtMsg("tinnnn:::::::" + checktin);
            String tin_str1 = "\n     TIN No :" ;
            CommonMethods.prtMsg("tin_str1" + tin_str1);
            addData(tin_str1);
        } else {
            CommonMethods.prtMsg("else::tin: in print addre"  + BillingConstant.r_dealer);
            // the TIN line is printed only when a TIN is set
            if (!checktin.equalsIgnoreCase(null) && !checktin.equalsIgnoreCase("")
                    && !checktin.equalsIgnoreCase("0") && !checktin.equalsIgnoreCase("0")
                    && !checktin.isEmpty()
                    && !checktin.equalsIgnoreCase("null")) {
                CommonMethods.prtMsg("tinnnn:::::::" + checktin);
                addData(tin_str);
            }
        }
        addData(d_tin_str);
        CommonMethods.prtMsg("final billllllllllll::::::::::" + finalscreenbill.size() + BillingConstant.salesnew.size());
        // The invoice number, date and column headings are added once, before any bill rows.
        String header = b_billstr + b_dategenerated + empty_space + line + b_head + line;
        addData(header);
        for (int i = 0; i < finalscreenbill.size(); i++) {
            CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::::::" + finalscreenbill.get(i).getItemList().toString());
            // Only the first entry of finalscreenbill is the parent bill, with items, offers and
            // the full footer.
            if (i == 0) {
                int j;
                for (j = 0; j < finalscreenbill.get(i).getItemList().size(); j++) {
                    CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::entered::::" + finalscreenbill.get(i).getItemList().toString());
                    parentBill = false;
                    // Serial numbers start at 1 and are padded to three characters.
                    sno_st = String.format("%-3s", j + 1);
                    CommonMethods.prtMsg("sno::::::::" + j + 1);
                    // The printed name leaves out the lot number. name_st keeps it because it also
                    // serves as the tax-id suffix.
                    String printerrName = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemName() + "-" + ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice());
                    name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemName() + "-" + ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice() + "-" + ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getLotNo());
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    // The quantity is padded, then parsed back. Double.valueOf ignores the
                    // padding, so "2" becomes "2 ", then 2.0, and prints as "2.0". A non-numeric
                    // quantity throws.
                    qty_st = String.format("%-2s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getQuantity());
                    qty_st = String.format("%-3s", (Double.valueOf(qty_st)));
                    // Item rows read printListParentData at the same index j as the item list, so
                    // it must hold at least as many entries as the first bill's items.
                    Double mWithoutDiscountPrice = (Double.valueOf(printListParentData.get(j).getPrice()));
                    prz_st = String.format("%.2f", mWithoutDiscountPrice);
                    String mCGST = "";
                    String mSGST = "";
                    double gstvat_amount;
                    // mCGST and mSGST hold the rate percentages as text, not amounts.
                    for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                        // Tax ids are matched as "vat" or "other" plus the padded name_st, so the
                        // ids in mTaxid must carry the same 20-character padding. For example,
                        // item Rice, price 40, lot L1 gives name_st "Rice-40-L1" plus ten spaces,
                        // and its CGST id must be "vat" followed by exactly that. If no id
                        // matches, the rate stays empty and the row prints a bare "%". If several
                        // ids match, the last one wins.
                        if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + name_st)) {
                            mCGST = BillingConstant.mTaxValue.get(x).toString();
                            gstvat_amount = (Double.valueOf(BillingConstant.mTaxValue.get(x).toString()) * (Double.parseDouble(String.format("%.2f", Double.valueOf(prz_st))))) / 100;
                        }
                        if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + name_st)) {
                            mSGST = BillingConstant.mTaxValue.get(x).toString();
                            gstvat_amount = (Double.valueOf(BillingConstant.mTaxValue.get(x).toString()) * (Double.parseDouble(String.format("%.2f", Double.valueOf(prz_st))))) / 100;
                        }
                    }

                    Double getVat;
                    // A missing per-item tax counts as 0, so the row's tax column is CGST plus
                    // SGST/UGST with nulls treated as zero.
                    if (printListParentData.get(j).getVat_tax() == null) {
                        getVat = 0.0;

                    } else {
                        getVat = Double.parseDouble(printListParentData.get(j).getVat_tax());
                    }
                    Double getOthers;
                    if (printListParentData.get(j).getOther_tax() == null) {
                        getOthers = 0.0;

                    } else {
                        getOthers = Double.parseDouble(printListParentData.get(j).getOther_tax());
                    }

                    double totvat, totother, getTotTax;
                    totvat = getVat;
                    totother = getOthers;
                    getTotTax = (totvat + totother);
                    CommonMethods.prtMsg("Quantity .... Net amt " + printListParentData.get(j).getPrice()+ "  " + tax + "  "  + ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice());
                    String hsnNo = ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getHsnNumber();
                    String FINAL_ITEMNAME_PRINT;

                    // Names over 34 characters put a 15-space gap after the first 33 characters,
                    // and the text from index 34 onward follows it.
                    if (printerrName.length() > 34) {
                        FINAL_ITEMNAME_PRINT = printerrName.substring(0, 33) + "               " + printerrName.substring(34);
                    } else {
                        FINAL_ITEMNAME_PRINT = printerrName;
                    }
                    s = "\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT +"  "+hsnNo
                            +"   " + qty_st + "\n      " +  mCGST + "%   " + mSGST + "%    " + String.format("%.2f", Double.valueOf(prz_st)) +"  "+
                            String.format("%.2f", getTotTax)+"" + "\n";

                    Log.e(tag, "parent printer::::" + s);
                    Log.e(tag, "parent printer::::" + s);
                    addData(s);
                }
                // Whether the offer section prints depends on BillingConstant.offerName, but its
                // rows come from the first bill's offer list.
                if (BillingConstant.offerName.size() > 0) {
                    String offer_header = line + offer + empty_space + off_head + line;
                    addData(offer_header);
                    for (int k = 0; k < finalscreenbill.get(i).getOfferList().size(); k++) {
                        format[2] = 0;
                        offsno_st = String.format("%-3s", k + 1);
                        CommonMethods.prtMsg("sno::::::::" + i + 1);
                        offname_st = String.format("%-20s", ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferitemName() + "-" + ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferItemPrice() + "-" + ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getLotNo());
                        String printtter_Name = String.format("%-20s", ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferitemName() + "-" + ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferItemPrice());
                        CommonMethods.prtMsg("sno stored in file" + sno_st);
                        offqty_st = String.format("%-3s", ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferQuantity());
                        String FINAL_OFFERITEMNAME_PRINT;
                        // Offer names over 28 characters put an 11-space gap after the first 28
                        // characters, and the text from index 29 onward follows it.
                        if (printtter_Name.length() > 28) {
                            FINAL_OFFERITEMNAME_PRINT = printtter_Name.substring(0, 28) + "           " + printtter_Name.substring(29);
                        } else {
                            FINAL_OFFERITEMNAME_PRINT = printtter_Name;
                        }
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT
                                + "\n                                    " + offqty_st + "\n";
                        addData(offs);
                    }
                }
                String disrs = BillingConstant.childnet.get(value).getDiscountrs();
                String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();
                double parent_discount;
                if (BillingConstant.childnet.get(value).getDiscount() != null && !BillingConstant.childnet.get(value).getDiscount().isEmpty()) {
                    // When discountrs is "%", the discount is a percentage of total price, rounded
                    // to two decimals. For example, totalprz 500 and discount 10 give 50.00. Any
                    // other unit takes the value as rupees. A null or empty discount counts as 0.
                    if (disrs.equalsIgnoreCase("%")) {
                        double Dis = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
                        double resultt = ((Double.parseDouble(BillingConstant.childnet.get(value).getDiscount())) * Dis) / 100;
                        CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + resultt);
                        disresult = String.format("%.2f", Double.valueOf(resultt));
                        CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                        parent_discount = Double.parseDouble(disresult);
                        CommonMethods.prtMsg("Disc" + totaldis);
                    } else {
                        parent_discount = Double.parseDouble((BillingConstant.childnet.get(value).getDiscount()));
                    }
                } else {
                    parent_discount = 0;
                    CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" +BillingConstant.childnet.get(value).getDiscount() +"         " +totaldis);
                }
                double parent_adddiscount;
                if (BillingConstant.childnet.get(value).getOtherdiscount() != null && !BillingConstant.childnet.get(value).getOtherdiscount().isEmpty()) {
                    // The additional percentage applies to the total price after the first
                    // discount. With 500, a first discount of 50 and 5 %, it comes to 5 % of 450,
                    // which is 22.50.
                    if (adddisrs.equalsIgnoreCase("%")) {
                        double Dis = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz()) - parent_discount;
                        double resultt = ((Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount())) * Dis) / 100;
                        CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + resultt);
                        String disresult = String.format("%.2f", Double.valueOf(resultt));
                        CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                        parent_adddiscount = Double.parseDouble(disresult);
                        CommonMethods.prtMsg("Disc" + totaldis);
                    } else {
                        parent_adddiscount = Double.parseDouble((BillingConstant.childnet.get(value).getOtherdiscount()));
                    }
                } else {
                    parent_adddiscount = 0;
                    CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" +BillingConstant.childnet.get(value).getDiscount() +"         " +totaldis);
                }
                double totalqtycount = 0;
                for(int l = 0; l <finalscreenbill.get(0).getItemList().size(); l++) {

                    totalqtycount = (totalqtycount +(Double.valueOf(((ItemResponseDto) finalscreenbill.get(0).getItemList().get(l)).getQuantity())));
                }
                CommonMethods.prtMsg("test dissss "+ parent_discount);
                String tot_price = String.format("%.2f", Double.valueOf(Double.parseDouble(totprice.getText().toString())));
                // Gross amount adds the parent discount back onto the shown total. A total of
                // 450.00 with a discount of 50 prints 500.00. The totprice text must parse as a
                // number, otherwise NumberFormatException is thrown.
                String gross_amt = String.format("%.2f", (Double.valueOf(Double.parseDouble(totprice.getText().toString()) + parent_discount)));
                // The "##" pattern prints no decimals and rounds half-even. 1234.56 prints as
                // 1235, and both 449.5 and 450.5 print as 450.
                DecimalFormat f = new DecimalFormat("##");
                CommonMethods.prtMsg("test dissss 111" + tot_price);
                double tot_net = (Double.valueOf(BillingConstant.childnet.get(value).getNetamount().toString()));
                double tot_paidAmt = (Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString()));
                double tot_tax = (Double.valueOf(BillingConstant.childnet.get(value).getVat()))
                        + (Double.valueOf(BillingConstant.childnet.get(value).getOthertax()));
                CommonMethods.prtMsg("child frorororoo" +  "  " +   f.format(tot_paidAmt)  +  "    " + f.format(tot_net));

                // Discount and additional discount are formatted from doubles, so 50 prints as
                // 50.0. CGST and SGST print the stored strings as they are.
                String parent_footer_printer = "\n      " + String.format(" %-15s %15s\n", "Total Qty(KG)   ", totqty.getText().toString())
                        + "      " + String.format(" %-15s %15s\n", "Total Price(Rs) ", tot_price)
                        + "      " + String.format(" %-15s %15s\n", "Gross Amount(Rs)", gross_amt)
                        + "      " + String.format(" %-15s %15s\n", "Discount(Rs)   ", parent_discount)
                        + "      " + String.format(" %-14s %14s\n", "Add.Discount(Rs)", parent_adddiscount)
                        + "      " + String.format(" %-15s %15s\n", "CGST Tax(Rs)    ", BillingConstant.childnet.get(value).getVat())
                        + "      " + String.format(" %-15s %15s\n", "SGST/UGST Tax(Rs)   ", BillingConstant.childnet.get(value).getOthertax())
                        + "      " + String.format(" %-15s %15s\n", "Total Tax(Rs)   ", String.format("%.2f", Double.valueOf(tot_tax)))
                        + "      " + String.format(" %-15s %15s\n", "NetAmount(Rs)  ", f.format(tot_net));
                String parent_footer_printer1 =
                        "      " + String.format(" %-15s %15s\n", "Amount Paid(Rs)",  f.format(tot_paidAmt));
                String parent_footer_printer2 = "      " + String.format(" %-12s %12s\n", "Current Credit(Rs) ", BillingConstant.childnet.get(value).getCurrentcredit().toString().trim())
                        + "      " + String.format(" %-14s %14s\n", "Total Credit(Rs) ", BillingConstant.childnet.get(value).getTotalcredit().toString().trim())
                        + "      " + String.format(" %-14s %14s", "SO Name", mChildSalesOfficeredit.getText().toString().trim());
                CommonMethods.prtMsg("parent_footer_printer::" + parent_footer_printer);

                String footer = line + parent_footer_printer + parent_footer_printer1 + parent_footer_printer2
                        + line + empprintcode + b_dealeraddr4
                        + empty_space
                        + line
                        + declaration_text2
                        + declaration_authorized
                        + empty_space
                        + empty_space
                        + seal_text;
                addData(footer);
                addData(empty_space);
            } else {
                // every later bill is a child bill, printed from its own entry in mChildPrintData
                value++;

                ArrayList<PrintDto> tempChildList = new ArrayList<>();
                // A bill with no entry in mChildPrintData prints nothing but the blank spacer
                // below. childsendData1 receives a new list holding the entries, not the list
                // stored in the map.
                if (mChildPrintData.containsKey(value)) {
                    tempChildList.addAll(mChildPrintData.get(value));
                    System.out.println("ajksdfhasjlf1111" + tempChildList.size());
                    childsendData1(tempChildList);
                } else {
                    System.out.println("ajksdfhasjlf22222" + tempChildList.size());
                }
                addData(empty_space);
            }
        }
        // After all bills, trailing blank lines and a rule end the print. The app then opens
        // MenuScreen and closes this screen, so Back does not return to it.
        String final_footer = empty_space + empty_space + empty_space + empty_space + line;
        addData(final_footer);
        test.setText("Data Sent");
        Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
        Intent i = new Intent(BillScreen.this, MenuScreen.class);
        startActivity(i);
        finish();
    }



    void childsendData1(ArrayList<PrintDto> tempChildList) throws IOException {


        int j;
        double child_price = 0.0, child_discount = 0, child_totalqty = 0.0, child_vat = 0.0, child_other = 0.0, child_adddiscount = 0.0;
        String b_sno = "S.No";
        String b_name = "NAME";
        String b_qty = "QTY";
        String b_price = "PRICE";
        String b_tax = "TAX";
        String b_head = "\n" + "   " + b_sno + "  " + b_name + "  HSN  " + b_qty + " CGST SGST/UGST  " + b_price + " " + b_tax;


        try {


            if (agencyName == null) {
                agencyName = "";
            }
            if (hfaddress == null) {
                hfaddress = "";
            }

            if (hfphno == null) {
                hfphno = "";
            }

            final String tax_invoice_text = "\n               TAX INVOICE", empty_space = "                         ";

            final String declaration_text2 = "\n   Certified that  particulars given above\n   are true and Correct \n" + empty_space + "\n   EASTERN CONDIMENTS(P) LTD";

            final String declaration_authorized = "\n" + empty_space + "\n   Authorized Signatory";

            final String seal_text = "\n   Name & Designation";

            final String agency_name = "\n     Agency Name: " + agencyName;
            final String hf_address = "\n     Agency Address: " + hfaddress;
            final String area_name = "\n     Area Name: " + BillingConstant.area;

            String d_tin = dis_tin_text_final.getText().toString().trim();

            String d_tin_str = "\n     " + d_tin;

            final String child_header_printer = "\n     Shop Name : " + finalscreenbill.get(value).getChild_name() + d_tin_str +
                    "\n     Address : " + finalscreenbill.get(value).getChild_address() +
                    "\n     BILL No: " + finalscreenbill.get(value).getBillNo();


            final String line = "\n  ---------------------------------------------";
            final String empprintcode = "\n     Emp Name:" + Constant.Emp_Name;

            String form_tin = form.getText().toString().trim();

            String firmadd_tin = "\n                   " + form_tin;

            final String hf_phnno = "\n     Phone no: " + hfphno;

            final String b_date = "\n     Date : " + print_date;
            final String s1 = "\n     Time : " + print_time;

            final String eastern = "\n                 EASTERN";
            final String mOriginal = "\n           ORIGINAL FOR RECEIPIENT";
            final String route = "\n     Route Name: " + BillingConstant.distributor;

            addData(empty_space);
            addData(eastern);
            addData(tax_invoice_text);
            addData(mOriginal);
            addData(empty_space);
            addData(agency_name);
            addData(hf_address);
            addData(area_name);
            addData(route);
            addData(child_header_printer);


            String childheadre2 = b_date + line + b_head + line;
            addData(childheadre2);


            CommonMethods.prtMsg("Chillllddd ... " + finalscreenbill.get(value).getItemList().size() + "    " + value + "   " +
                    tempChildList.size());
            for (j = 0; j < finalscreenbill.get(value).getItemList().size(); j++) {


                CommonMethods.prtMsg("Chillllddd ... 1111111111" + finalscreenbill.get(value).getItemList().size() + "    " + value);
                sno_st = String.format("%-3s", j + 1);

                CommonMethods.prtMsg("Chillllddd ... 222222" + finalscreenbill.get(value).getItemList().size() + "    " + value);


                name_st = String.format("%-20s",
                        finalscreenbill.get(value).getItemList().get(j).getItemName() + "-" +
                                finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice() + "-" +
                                finalscreenbill.get(value).getItemList().get(j).getLotNo());
                String printerName = String.format("%-20s",
                        finalscreenbill.get(value).getItemList().get(j).getItemName() + "-" +
                                finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice());

                CommonMethods.prtMsg("Chillllddd ... 33333" + finalscreenbill.get(value).getItemList().size() + "    " + value);
                try {
                    qty_st = tempChildList.get(j).getQuantity();

                } catch (Exception e) {
                    System.out.println("jkasdfhasjkh" + e.toString());
                }


                CommonMethods.prtMsg("Chillllddd ... 4444" + finalscreenbill.get(value).getItemList().size() + "    " + value);

                double price = Double.parseDouble(tempChildList.get(j).getPrice());

                Double mWithoutDiscountPrice = price;
                prz_st = String.format("%.2f", mWithoutDiscountPrice);

                CommonMethods.prtMsg("Chillllddd ... 55555" + finalscreenbill.get(value).getItemList().size() + "    " + value);

                String hsnNo = finalscreenbill.get(value).getItemList().get(j).getHsnNumber();
                String mCGST = "";
                String mSGST = "";
                double b;
                for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {

                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + name_st)) {


                        mCGST = BillingConstant.mTaxValue.get(x).toString();
                        b = Double.valueOf(BillingConstant.mTaxValue.get(x).toString()) *
                                Double.parseDouble(String.format("%.2f", Double.valueOf(prz_st))) / 100;


                    }

                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + name_st)) {
                        mSGST = BillingConstant.mTaxValue.get(x).toString();


                        b = Double.valueOf(BillingConstant.mTaxValue.get(x).toString()) *
                                Double.parseDouble(String.format("%.2f", Double.valueOf(prz_st))) / 100;

                    }
                }


                Double getVat = 0.0;

                if(tempChildList.get(j).getVat_tax() == null){
                    getVat=0.0;
                } else{
                    getVat=Double.parseDouble(tempChildList.get(j).getVat_tax());
                }

                Double getOthers = 0.0;
                if(tempChildList.get(j).getOther_tax() == null){
                    getOthers=0.0;
                } else{
                    getOthers=Double.parseDouble(tempChildList.get(j).getOther_tax());
                }

                double totvat = getVat;
                double totother = getOthers;

                double getTotTax = totvat + totother;


                String FINAL_CHILDNAME_PRINT = null;


                // Long item names are split with padding so they wrap on the printer
                if (printerName.length() > 34) {


                    FINAL_CHILDNAME_PRINT = printerName.substring(0, 33) + "              " +
                            printerName.substring(34);


                } else {


                    FINAL_CHILDNAME_PRINT = printerName;

                }

                child_bill = "\n      " + sno_st + "    " + FINAL_CHILDNAME_PRINT + "  " + hsnNo + "   " + qty_st + "\n      "
                        + mCGST + "%   " + mSGST + "%    " + String.format("%.2f", Double.valueOf(prz_st)) +
                        "  " + String.format("%.2f", Double.valueOf(getTotTax)) + "\n";
                addData(child_bill);
                CommonMethods.prtMsg("child_bill::::::::" + child_bill);


                child_totalqty = child_totalqty + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getQuantity());
                child_price = child_price + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getPrice());
                child_vat = child_vat + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxX());
                child_other = child_other + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxY());

            }
            double totaldisc = Double.valueOf(finalscreenbill.get(value).getAdditionalDiscount());

            String disrs = BillingConstant.childnet.get(value).getDiscountrs();
            String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();

            if (BillingConstant.childnet.get(value).getDiscount() != null && BillingConstant.childnet.get(value).getDiscount().isEmpty() == false) {

                if (disrs.equalsIgnoreCase("%")) {

                    double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
                    double result = ((net * Double.parseDouble(BillingConstant.childnet.get(value).getDiscount()) / 100));
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    this.disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    child_discount = child_discount + Double.parseDouble(disresult);


                    CommonMethods.prtMsg("Disc" + totaldis);

                } else {
                    child_discount = child_discount + Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
                }
            } else {
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " +
                        totaldis);
            }

            if (BillingConstant.childnet.get(value).getOtherdiscount() != null && BillingConstant.childnet.get(value).getOtherdiscount().isEmpty() == false) {

                if (adddisrs.equalsIgnoreCase("%")) {
                    // Additional discount applies to the amount left after the first discount
                    double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz()) - child_discount;

                    double fin = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount()) * net;

                    double result = fin / 100;
                    CommonMethods.prtMsg("add in result befoore:::discount:jjjjjjj::" + result + "   " + net + "   " + fin + "    " + child_discount);
                    this.disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    child_adddiscount = child_adddiscount + Double.parseDouble(disresult);


                    CommonMethods.prtMsg("Disc" + totaldis);

                } else {
                    child_adddiscount = child_adddiscount + Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
                }
            } else {
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " +
                        totaldis);
            }


            DecimalFormat decimalFormat = new DecimalFormat("##");
            double tot_net = Double.valueOf(finalscreenbill.get(value).getNet_amount().toString());
            double tot_paid = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());

            CommonMethods.prtMsg("child frorororoo  " + decimalFormat.format(tot_paid) + "    " + decimalFormat.format(tot_net));

            double mTotalTaxValue = child_vat + child_other;
            String child_footer_printer = "\n      " + String.format(" %-15s %15s\n", "Total Qty(KG)  ", String.format("%.2f",
                    Double.valueOf(child_totalqty))) +
                    "      " + String.format(" %-14s %14s\n", "Total Price(Rs) ", String.format("%.2f",
                    Double.valueOf(child_price))) +
                    "      " + String.format(" %-14s %14s\n", "Gross Amount(Rs) ", String.format("%.2f",
                    Double.valueOf(child_price + child_discount))) +
                    "      " + String.format(" %-15s %15s\n", "Discount(Rs)  ", String.format("%.2f", Double.valueOf(child_discount))) +
                    "      " + String.format(" %-14s %14s\n", "Add.Discount(Rs)", String.format("%.2f", Double.valueOf(child_adddiscount))) +
                    "      " + String.format(" %-15s %15s\n", "CGST Tax(Rs)   ", String.format("%.2f", Double.valueOf(child_vat))) +
                    "      " + String.format(" %-15s %15s\n", "SGST/UGST Tax(Rs) ", String.format("%.2f", Double.valueOf(child_other))) +
                    "      " + String.format(" %-15s %15s\n", "Total Tax(Rs)   ", String.format(
                    "%.2f", Double.valueOf(mTotalTaxValue))


            ) + "      " + String.format(" %-15s %15s\n", "Net Amount(Rs) ", decimalFormat.format(tot_net));
            String child_footer_printer1 = "      " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", decimalFormat.format(tot_paid));

            String child_footer_printer2 = "      " + String.format(" %-12s %12s\n", "Current Credit(Rs)", String.valueOf(finalscreenbill.get(value).getCurrentCredit())) +
                    "      " + String.format(" %-14s %14s\n", "Total Credit(Rs)", String.valueOf(finalscreenbill.get(value).getTotalCredit())) +
                    "      " + String.format(" %-14s %14s", "SO Name", mChildSalesOfficeredit.getText().toString().trim());
            byte[] printMode = {'\u001b', '\u0021', '\u0000'};
            // Set the mask
            final byte[] mask = {'\u001b', '\u0021', '\u0000'};
            mask[2] = (byte) (printMode[2] | (1 << 3));
            mask[2] = (byte) (printMode[2] | (1 << 4));
            mask[2] = (byte) (printMode[2] | (1 << 4));

            String child_footer = line + child_footer_printer + child_footer_printer1 + child_footer_printer2 + line;


            addData(child_footer);

            String footer = empprintcode + hf_phnno + empty_space + line + declaration_text2 + declaration_authorized + empty_space + empty_space + seal_text;
            addData(footer);
            addData(empty_space);

            Log.e(tag, "parent printer::::" + child_bill);

        } catch (NullPointerException e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        } catch (Exception e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        }
    }


    public void firsttimeRoute(boolean b) {
        SharedPreferences.Editor e = pref.edit();
        e.putBoolean("split_route", true);
        e.putString("split_route_value", BillingConstant.distributor);
        e.commit();
        CommonMethods.prtMsg("first time route is:::::::::::::true");
    }




    public void deleteBillCancel() {

        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            SQLiteDatabase database = db.open().getDatabaseObj();
            database.delete("cancelbill", null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void deleteBillcanceloffer() {

        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            SQLiteDatabase database = db.open().getDatabaseObj();
            database.delete("offercancel", null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public void deleteSyncBillCancel() {

        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            SQLiteDatabase database = db.open().getDatabaseObj();
            database.delete("cancelsync", null, null);
            CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    // Printing the Dot Matrix Printer
    void dotMatrixPrinterData() throws IOException {
        mPrinterDataCount = 0;
        mChildDotMat = "";
        String mTotDatMat = "";
        byte[] cmd = new byte[2];
        cmd[0] = 0x1B;
        cmd[1] = 0x28;
        mChatService.write(cmd);
        byte[] cmdStyle = new byte[3];
        cmdStyle[0] = 0x1B;
        cmdStyle[1] = 0x13;
        cmdStyle[2] = 0x46;
        mChatService.write(cmdStyle);
        byte[] text = new byte[1];
        text[0] = 0x0A;
        mChatService.write(text);

        getDetails();

        if (agencyName == null)           {
            agencyName = "";
        }

        if (hfaddress == null)
        {
            hfaddress = "";
        }
        if (hfphno == null)
        {
            hfphno = "";
        }

        String agencyLine = "Agency Name: "+agencyName;
        String hf_address = "Agency Address: "+hfaddress;
        String hfDistrictLine =  "     "+hfdistri;
        String hf_phnno = "Phone no:"+hfphno;


        String area_name = "Area Name:" + BillingConstant.area;
        String d_name = dealername.getText().toString();
        String b_invoice = invoice.getText().toString();
        String dealer_str = "  " + d_name + "  ";
        String bill_str = b_invoice;
        String addrs;
        if (BillingConstant.freetext_addr.toString().trim() != null && !BillingConstant.freetext_addr.toString().trim().isEmpty())
        {
            if (BillingConstant.freetext_addr.length() > 0)
            {
                addrs = BillingConstant.freetext_addr;
                CommonMethods.prtMsg( "if::: in print addre" + addrs);
            }
            else
            {
                addrs = BillingConstant.r_shop;
                CommonMethods.prtMsg("else::: in print addre" + addrs);
            }
        } else {
            addrs = BillingConstant.r_shop;
            CommonMethods.prtMsg("else::: in print addre" + addrs);
        }
        String anem;
        if (BillingConstant.freetext_shop.toString().trim() != null && !BillingConstant.freetext_shop.toString().trim().isEmpty())
        {
            if (BillingConstant.freetext_shop.length() > 0)
            {
                anem = BillingConstant.freetext_shop;
                CommonMethods.prtMsg( "if::: in print name" + anem);
            }
            else
            {
                anem = BillingConstant.r_dealer;
                CommonMethods.prtMsg( "else::: in print addre" + "\n"+"    "+"Address:" + addrs);
            }
        } else {
            anem = BillingConstant.r_dealer;
            CommonMethods.prtMsg("else::: in print addre" + "\n"+"    "+"Address:" + addrs);
        }
        CommonMethods.prtMsg("value ::in billscreen::while print:" + addrs + "    name" + anem);
        String b_shopname =  "  ShopName:" + anem;
        String b_shopaddress = "  Addr:" + addrs;
        String pin_no = " " + BillingConstant.r_pincode;
        String b_date = "Date : " + print_date;
        CommonMethods.prtMsg("shop :::::::::" + area_name + d_name + b_invoice + dealer_str + bill_str +

                "b_shopname" + b_shopname + pin_no + b_date);
        String form_first_8 = "THE KERALA VALUE ADDED       TAX RULES,2005";
       String tinnn = "Shop GSTin No :";
      tin.setText(tinnn);
       String checktin = BillingConstant.tinno;
        String tinLine = tin.getText().toString().trim()+" "+BillingConstant.tinno;

        String  d_tin = dis_tin_text_final.getText().toString().trim();
        String d_tin_str = d_tin;
        String form_tin = form.getText().toString().trim();
        String form_str = "       " + form_tin;
        sno.setText("No.");
        sno.getText().toString();

        sno.getText().toString();

        name.setText("NAME");
        name.getText().toString();

        name.getText().toString();
        qty.setText("QTY");
        qty.getText().toString();
        qty.getText().toString();
        tax.setText("TAX");
        tax.getText().toString();
        price.setText("PRICE");
        price.getText().toString();



       if (b_shopname.length() < 40)
       {
           int spaceLength = 40 - b_shopname.length();
           for (int j = 0; j < spaceLength; j++) {
               b_shopname = b_shopname + " ";
           }
       }

        b_shopaddress = b_shopaddress.replace("\n", "");
        b_shopaddress = b_shopaddress.replace("\r", " ");
        if (b_shopaddress.length() < 70)
        {
            int spaceLength = 70 - b_shopaddress.length();
            for (int j = 0; j < spaceLength; j++) {
                b_shopaddress = b_shopaddress + " ";
            }
        }

       String b_shopstr = b_shopname;

        String phoneLine = "     " + BillingConstant.r_phno;

        if ((BillingConstant.tinno) == "0")
        {
            BillingConstant.tinno = " ";
        }


       String secindHeader2 = "GSTin:" +(BillingConstant.tinno) + "   Version : " + mVersion;


        byte[] cmdStyle1 = new byte[]{0x1B, 0x21, 0x00};
        byte[] format = {27, 33, 0};

        String empprintcode = "  Emp Name:"+Constant.Emp_Name;
        String empIdLine = "            Emp ID:"+Constant.Emp_Id;
        CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);
        String empty_space="                   ";
        String eastern = Constant.Emp_Name;
        String offer ="        OFFER";
        String line = "----------------------";
        CommonMethods.prtMsg("empty_space:::::::::::"+empty_space+eastern+offer+line);
        format[0] = 0x14;
        format[1] = 0x19;
        format[2] = 0x00;

        String headers;
        if (parentBill)
        {
        }
        else
        {
            headers=empty_space+eastern+hf_address+form_first_8+d_tin_str+hf_phnno+form_str;
            if (BillingConstant.tinno != null && BillingConstant.tinno.equals("0"))
            {
            }
        }
        if (BillingConstant.tinno != null && BillingConstant.tinno.equals("0"))
        {
        }
        //GSTIN checking
        if (BillingConstant.freetext_shop.toString().trim() != null && !BillingConstant.freetext_shop.toString().trim().isEmpty())
        {
            if (BillingConstant.freetext_shop.length() > 0) {
                CommonMethods.prtMsg("if:tin:: in print name" + BillingConstant.freetext_shop.toString().trim());
                CommonMethods.prtMsg( "tinnnn:::::::"+checktin);
                String tin_str1 = "  TIN No :";
                CommonMethods.prtMsg( "tin_str1" +tin_str1);
            }
        }
        else
        {
            CommonMethods.prtMsg("else::tin: in print addre" + BillingConstant.r_dealer);
            if (!checktin.equalsIgnoreCase(null) || !checktin.equalsIgnoreCase("") || !checktin.equalsIgnoreCase("0") || !checktin.equalsIgnoreCase("0")||!checktin.isEmpty()||!checktin.equalsIgnoreCase("null"))
            {
                        CommonMethods.prtMsg( "tinnnn:::::::"+checktin);
            }
        }
        CommonMethods.prtMsg("final billllllllllll::::::::::"+finalscreenbill.size());
        if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0"))
        {
            CommonMethods.prtMsg( "the BillingConstant.tinno in bill screen on create else is" + BillingConstant.tinno + "  Form 8");
        }
        else
        {
            BillingConstant.tinno = "0";
        }


        String nextLine =       "                                                                      ";
        String header1 = "  ORIGINAL FOR RECEIPIENT" +"   "+bill_str;
        String headerSecond = "    "+b_date;
        String ItemHead = " S.No    ItemName        HSN    Qty     U.Amt     G.Amt     T.Amt";
        String itemSecondHead = "Rate      Amt     Rate     Amt      Tot.Tax    Amount";
        String mLine = "------------------------------------------------";
        String mGSTHead = " CGST              SGST/UGST    ";

        if (nextLine.length() < 70)
        {
            int spaceLength = 70 - nextLine.length();
            for (int j = 0; j < spaceLength; j++)
            {
                nextLine = nextLine + " ";
            }
        }
        if (header1.length() < 70)
        {
            int spaceLength = 70 - header1.length();
            for (int j = 0; j < spaceLength; j++) {
                header1 = header1 + " ";
            }
        }
        if (headerSecond.length() < 60)
        {
            int spaceLength = 60 - headerSecond.length();
            for (int j = 0; j < spaceLength; j++) {
                headerSecond = headerSecond + " ";
            }
        }

        if (ItemHead.length() < 70)
        {
            int spaceLength = 70 - ItemHead.length();
            for (int j = 0; j < spaceLength; j++) {
                ItemHead = ItemHead + " ";
            }
        }

        if (b_shopstr.length() < 70)
        {
            int spaceLength = 70 - b_shopstr.length();
            for (int j = 0; j < spaceLength; j++) {
                b_shopstr = b_shopstr + " ";
            }
        }

        if (secindHeader2.length() < 56)
        {
            int spaceLength = 56 - secindHeader2.length();
            for (int j = 0; j < spaceLength; j++) {
                secindHeader2 = secindHeader2 + " ";
            }
        }

        if (mGSTHead.length() < 61)
        {
            int spaceLength = 61 - mGSTHead.length();
            for (int j = 0; j < spaceLength; j++) {
                mGSTHead = mGSTHead + " ";
            }
        }

        if (itemSecondHead.length() < 60)
        {
            int spaceLength = 60 - itemSecondHead.length();
            for (int j = 0; j < spaceLength; j++) {
               itemSecondHead = itemSecondHead + " ";
            }
        }

        if (mLine.length() < 70)
        {
            int spaceLength = 70 - mLine.length();
            for (int j = 0; j < spaceLength; j++) {
                mLine = mLine + "-";
            }
        }
        String mLine_sec = "-------------------------------------------------------";

        String secondHeader1 = "    Payment: " + payedit.getText().toString() + " RouteName: " + BillingConstant.distributor;

        if (secondHeader1.length() < 63)
        {
            int spaceLength = 63 - secondHeader1.length();
            for (int j = 0; j < spaceLength; j++) {
                secondHeader1 = secondHeader1 + " ";
            }
        }

        if (mLine_sec.length() < 59)
        {
            int spaceLength = 59 - mLine_sec.length();
            for (int j = 0; j < spaceLength; j++) {
                mLine_sec = mLine_sec + " ";
            }
        }
        /*
         * Discount Rule For ITems
         */
        double parent_discount;
        String disrs = BillingConstant.childnet.get(value).getDiscountrs();
        String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();
        //discount rs for parent bill
        if (BillingConstant.childnet.get(value).getDiscount() == null || BillingConstant.childnet.get(value).getDiscount().isEmpty())
        {
            parent_discount = 0.00;
            CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
        } else {
            if (disrs.equalsIgnoreCase("%")) {
                double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
                double result = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount()) * net / 100.0;
                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                disresult = String.format("%.2f", result);
                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                parent_discount = Double.parseDouble(disresult);
                CommonMethods.prtMsg("Disc" + totaldis);
            } else {
                parent_discount = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
            }
        }

        double parent_adddiscount;
        if (BillingConstant.childnet.get(value).getOtherdiscount() == null || BillingConstant.childnet.get(value).getOtherdiscount().isEmpty())
        {
            parent_adddiscount = 0.00;
            CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
        }
        else
        {
            if (adddisrs.equalsIgnoreCase("%")) {
                double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz()) - parent_discount;
                double result = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount()) * net / 100.0;
                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                String disresult1 = String.format("%.2f", result);
                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult1);
                parent_adddiscount = Double.parseDouble(disresult1);
                CommonMethods.prtMsg("Disc" + totaldis);
            } else {
                parent_adddiscount = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
            }
        }
        /**
         * Parent Printer Total Quantity Count
         */
        double totalqtycount = 0;
        for (int j = 0; j < finalscreenbill.get(value).getItemList().size(); j++) {
            totalqtycount = totalqtycount + Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getQuantity());
        }
        /**
         * Parent printer Total Price
         */
        String tot_price = (String.format("%.2f", Double.parseDouble(totprice.getText().toString())));

        DecimalFormat f = new DecimalFormat("##");

            double tot_net = Double.valueOf(BillingConstant.childnet.get(value).getNetamount().toString());
            double tot_paidAmt = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());

            CommonMethods.prtMsg("child frorororoo  " + f.format(tot_paidAmt) + "    " + f.format(tot_net));

            final String parent_footer_printer,parent_footer_printer2,parent_footer_printer1,parent_footer_printer4,parent_footer_printer5,parent_footer_printer3;
            parent_footer_printer = String.valueOf(tot_price);
            parent_footer_printer2 = String.format("%.2f", parent_adddiscount);

             parent_footer_printer3 = "VatTax(Rs)   " + String.valueOf(BillingConstant.childnet.get(value).getVat()) + "OtherTax(Rs) " + String.valueOf(BillingConstant.childnet.get(value).getOthertax());


            parent_footer_printer4 = String.valueOf(f.format(tot_net));
            parent_footer_printer1 = String.valueOf(f.format(tot_paidAmt));
            parent_footer_printer5 =String.valueOf(BillingConstant.childnet.get(value).getTotalcredit().toString().trim());

        CommonMethods.prtMsg("parent_footer_printer::"+parent_footer_printer);



        String totalQty = String.format("%.3f", Double.parseDouble(totqty.getText().toString()));
        String footer = "  " + "Add.Disc: " + parent_footer_printer2 + "   Tot.G.Amt:" + SaleScreen.mChildGrossAmtList.get(0).toString() + "    Tot.Price: " + parent_footer_printer ;
        String footer1 = "  "+"Disc: "+String.format("%.2f", parent_discount) + "      Total Qty : "+totalQty;

        String secondFooter = " Net Amt: " + parent_footer_printer4 + " Credit: "+parent_footer_printer5+"   Paid Amt: " + parent_footer_printer1 ;
        String secondFooter1 = "  CGST Tot:"+BillingConstant.childnet.get(value).getVat().toString().trim()+"  SGST/UGST Tot:"+BillingConstant.childnet.get(value).getOthertax().toString().trim()+" Tot Tax:"+String.valueOf(Double.valueOf(BillingConstant.childnet.get(value).getVat().toString().trim())+Double.valueOf(BillingConstant.childnet.get(value).getOthertax().toString().trim()));


        if(footer.length()< 70)
        {
            int spaceLength = 70 - footer.length();
            for (int j = 0; j < spaceLength; j++)
            {
                footer=footer + " ";
            }
        }


        if(footer1.length()< 70)
        {
            int spaceLength = 70 - footer1.length();
            for (int j = 0; j < spaceLength; j++)
            {
                footer1 = footer1 + " ";
            }
        }

        if(secondFooter.length()<55)
        {
            int spaceLength = 55 - secondFooter.length();
            for (int j = 0; j < spaceLength; j++) {
                secondFooter = secondFooter + " ";
            }
        }

        if(secondFooter1.length()<62)
        {
            int spaceLength = 62 - secondFooter1.length();
            for (int j = 0; j < spaceLength; j++)
            {
                secondFooter1 = secondFooter1 + " ";
            }
        }

        String mPrinterHSNCode = null;
        for (int i = 0; i < finalscreenbill.size(); i++)
        {
            CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::::::" + finalscreenbill.get(i).getItemList().toString());

            if (i == 0)
            {
                for (int j = 0; j < finalscreenbill.get(i).getItemList().size(); j++)
                {
                    int billcount = j;

                    if (j == 0)
                    {
                        mPrinterDataCount =0;
                        CommonMethods.prtMsg("testing data 111test count"+mPrinterDataCount+"    "+nextLine.length());
                        mTotDatMat = "";
                        mTotDatMat = mTotDatMat + header1;
                        mPrinterDataCount = mPrinterDataCount + header1.length();
                        CommonMethods.prtMsg("testing data 111test count1"+mPrinterDataCount+"    "+header1.length());
                        mTotDatMat = mTotDatMat + b_shopstr;
                        mPrinterDataCount = mPrinterDataCount + b_shopstr.length();
                        CommonMethods.prtMsg("testing data 111test count2"+mPrinterDataCount+"    "+b_shopstr.length());
                        mTotDatMat = mTotDatMat + b_shopaddress;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        mTotDatMat = mTotDatMat + nextLine;
                        mPrinterDataCount = mPrinterDataCount + ItemHead.length();
                        mTotDatMat = mTotDatMat + ItemHead;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        CommonMethods.prtMsg("testing data 111test count3"+mPrinterDataCount+"    "+nextLine.length());
                        mTotDatMat = mTotDatMat + mLine;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        CommonMethods.prtMsg("testing data 111test count4"+mPrinterDataCount+"    "+nextLine.length());


                    }

                    if (finalscreenbill.get(i).getItemList().size() > 35)
                    {

                        if (billcount > 9 && billcount % 10 == 0)
                        {
                            mPrinterDataCount=0;
                            mTotDatMat = "";
                            mTotDatMat = mTotDatMat + header1;
                            mPrinterDataCount = mPrinterDataCount + header1.length();
                            mTotDatMat = mTotDatMat + b_shopstr;
                            mPrinterDataCount = mPrinterDataCount + b_shopstr.length();
                            mTotDatMat = mTotDatMat + b_shopaddress;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                            mTotDatMat = mTotDatMat + nextLine;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                            mTotDatMat = mTotDatMat + ItemHead;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                            mTotDatMat = mTotDatMat + mLine;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        }
                    }
                    else
                    {
                        if (billcount > 7 && billcount % 8 == 0)
                        {
                            mPrinterDataCount=0;
                            mTotDatMat = "";
                            mTotDatMat = mTotDatMat + header1;
                            mPrinterDataCount = mPrinterDataCount + header1.length();
                            mTotDatMat = mTotDatMat + b_shopstr;
                            mPrinterDataCount = mPrinterDataCount + b_shopstr.length();
                            mTotDatMat = mTotDatMat + b_shopaddress;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                            mTotDatMat = mTotDatMat + nextLine;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                            mTotDatMat = mTotDatMat + ItemHead;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                            mTotDatMat = mTotDatMat + mLine;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        }
                    }
                    CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::entered::::" + finalscreenbill.get(i).getItemList().toString());
                    String mPrinterUnitDiscount = String.format("%.2f", parent_discount);
                    if( mPrinterUnitDiscount.length()<8)
                    {
                        int spaceLength = 8 - mPrinterUnitDiscount.length();
                        for(int j1 = 0; j1 < spaceLength; j1++)
                        {
                            mPrinterUnitDiscount = mPrinterUnitDiscount+" ";
                        }
                    }
                    parentBill = false;
                    sno_st = String.valueOf(j + 1);
                    String printerSno;
                    if (sno_st.length() > 1)
                    {
                        printerSno = sno_st + " ";
                    }
                    else
                    {
                        printerSno = "0" + sno_st + " ";
                    }
                    CommonMethods.prtMsg("sno::::::::" + j + 1);
                    String mUnitPrice = String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice());
                    if (mUnitPrice.length() < 10)
                    {
                        int spaceLength = 10 - mUnitPrice.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            mUnitPrice += " ";
                        }
                    }

                    // Name with unit price and lot number, used as key for the HSN, short name and tax lookups
                     name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemName() + "-" + String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice())+"-"+String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getLotNo()));
                    String printoutName = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemName() + "-" + String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice()));

                    CommonMethods.prtMsg("details check:::::::::: "+name_st+"      "+BillingConstant.mOriginalItemName.size());
                    for (int l = 0; l < BillingConstant.mOriginalItemName.size(); l++) {
                        CommonMethods.prtMsg("Item Namer :::1111:::::::: "+name_st+"   "+ BillingConstant.mOriginalItemName.get(l).toString());
                        if (BillingConstant.mOriginalItemName.get(l).toString().equalsIgnoreCase(name_st)) {
                            CommonMethods.prtMsg("Item Namer :::::22222:::::: "+name_st+"   "+ BillingConstant.mOriginalItemName.get(l).toString());

                            mPrinterHSNCode = BillingConstant.mHSNItemCode.get(l).toString();
                            if (BillingConstant.mShortItemName.get(l) != null && !BillingConstant.mShortItemName.get(l).toString().equalsIgnoreCase("null")
                                    && !BillingConstant.mShortItemName.get(l).toString().equalsIgnoreCase(" ")) {
                                CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+ BillingConstant.mShortItemName.get(l));
                                mPrinterItemNameCheck = BillingConstant.mShortItemName.get(l).toString();
                            } else {
                                  CommonMethods.prtMsg("details check::11111:::::::: "+name_st);
                                mPrinterItemNameCheck = name_st.trim();
                            }
                            l = BillingConstant.mOriginalItemName.size();

                        }
                    }

                    String printerItemName;
                    if (mPrinterItemNameCheck != null)
                    {
                        printerItemName = mPrinterItemNameCheck;
                    }
                    else
                    {
                        printerItemName = name_st.trim();
                    }

                    CommonMethods.prtMsg("Check Item AName ::::::::: "+printerItemName);

                    if (printerItemName.length() > 20)
                    {
                        printerItemName = printerItemName.substring(0, 18) + " ";
                    }
                    else
                    {
                        int spaceLength = 20 - printerItemName.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            printerItemName+=" ";
                        }
                    }



                    if (mPrinterHSNCode.length() < 7) {
                        int spaceLength = 7 - mPrinterHSNCode.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            mPrinterHSNCode += " ";
                        }
                    }


                    if (printerItemName.length() < 20) {
                        int spaceLength = 20 - printerItemName.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            printerItemName += " ";
                        }
                    }
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%.1f", Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getQuantity()));


                    String printerQuantity;
                    if (qty_st.length() > 1) {
                        printerQuantity = "" + qty_st;
                    } else {
                        printerQuantity = qty_st + " ";
                    }

                    if (printerQuantity.length() < 8) {
                        int spaceLength = 8 - printerQuantity.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            printerQuantity = printerQuantity + " ";
                        }

                    }

                    CommonMethods.prtMsg("/name ::::::::" + name_st);
                    Double mWithoutDiscountPrice = Double.valueOf(qty_st)
                            * Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice().toString());
                    prz_st = String.format("%.2f", mWithoutDiscountPrice);
                    String printerPrice = prz_st;//price

                    /**
                     * Tax Calculation By Array Values
                     */
                    double tax = 0;
                    for (int l = 0; l < BillingConstant.mTaxid.size(); l++) {
                        if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("vat"+name_st)) {

                            tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                            CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(l).toString()+"  vat"+name_st+"   "+ BillingConstant.mTaxValue.get(l).toString());
                        }
                        if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("other"+name_st)) {
                            tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                        }
                    }
                    Double getVat;
                    if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxX() == null)
                    {
                        getVat = 0.00;
                    }
                    else
                    {
                        getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxX());
                    }
                    Double getOthers;
                    if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxY() == null) {
                        getOthers = 0.00;
                    }
                    else
                    {
                        getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxY());
                    }
                    CommonMethods.prtMsg("total tax getOthers:::" + getOthers + "     getVat::" + getVat);
                    double totvat = getVat;
                    double totother = getOthers;
                    double getTotTax = totvat + totother;

                    CommonMethods.prtMsg("total tax" + getTotTax);


                    final  String printerTax;


                    if (printoutName.length() > 20) {
                        printerTax = printoutName.substring(0, 18) + "    " + printoutName.substring(19);
                    }

                    String printerTaxRupees = String.format("%.2f", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getPrice());
                    if (printerTaxRupees.length() < 9) {
                        int spaceLength = 9 - printerTaxRupees.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            printerTaxRupees = printerTaxRupees + " ";
                        }
                    }

                    if (prz_st.length() < 10) {
                        int spaceLength = 10 - prz_st.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            printerPrice = printerPrice + " ";
                        }
                    }

                    String mParentData = "  " + printerSno + printerItemName + mPrinterHSNCode + printerQuantity + mUnitPrice + printerPrice + printerTaxRupees;
                    if (mParentData.length() < 70) {
                        int spaceLength = 70 - mParentData.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            mParentData = mParentData + " ";
                        }
                    }
                    mPrinterDataCount = mPrinterDataCount + mParentData.length();
                    CommonMethods.prtMsg("testing data 111test count5"+mPrinterDataCount+"    "+mParentData.length());
                    CommonMethods.prtMsg("items :::: " + mParentData);

                    CommonMethods.prtMsg("testing data 111test "+j+"   "+i+"   "+finalscreenbill.get(i).getItemList().size()+"   "+mPrinterDataCount);
                    int mCountValue = 0;
                    int count = j+1;
                    if (finalscreenbill.get(i).getItemList().size() > 35) {

                        mCountValue = count % 10;
                    }
                    else {
                        mCountValue = count % 8;
                                            }
                    CommonMethods.prtMsg("test mCountValue :::::::: ====== "+mCountValue);
                    String mTotDatMat_Sec;
                    if (mCountValue == 0) {
                        if (j == (finalscreenbill.get(i).getItemList().size() - 1)) {

                            if (mPrinterDataCount < 980) {
                                int spaceLength = 980 - mPrinterDataCount;
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mParentData = mParentData + " ";
                                }
                            }


                            mTotDatMat = mTotDatMat + mParentData + footer + footer1 + "\n";


                            firstParentData.add(mTotDatMat);
                            CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk"+firstParentData.size());
                        } else {
                            mTotDatMat = mTotDatMat + mParentData + " \n";

                            firstParentData.add(mTotDatMat);
                            CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk1111111111"+firstParentData.size());
                        }


                        mTotDatMat_Sec = "";
                        mPrinterDataCount=0;
                        mTotDatMat_Sec = mTotDatMat_Sec + secindHeader2;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        mTotDatMat_Sec = mTotDatMat_Sec + headerSecond;
                        mPrinterDataCount = mPrinterDataCount + headerSecond.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + secondHeader1;
                        mPrinterDataCount = mPrinterDataCount + secondHeader1.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + mGSTHead;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + itemSecondHead;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + mLine_sec;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        CommonMethods.prtMsg("mTest Data :::::::::: " + secindHeader2.length()+"  "+headerSecond.length()+"  "+secondHeader1.length()+"  "+mGSTHead.length()+"  "+itemSecondHead.length()+"  "+mLine.length());


                        int mCountLoop = 0;
                        if (finalscreenbill.get(i).getItemList().size() > 35) {

                            mCountLoop = j - 9;
                        }
                        else {
                            mCountLoop = j - 7;
                                            }
                        String mDetail_sec = "";
                        String mItemName_sec = "";
                        for (int k = mCountLoop; k <= j; k++) {
                            mItemName_sec = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName() + "-" + String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemUnitPrice())+"-"+String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getLotNo()));
                            name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName());
                            mDetail_sec = name_st;
                            CommonMethods.prtMsg("details check:::::::::: " + mDetail_sec);

                            mPrinterItemNameCheck = mDetail_sec;
                            CommonMethods.prtMsg("sno stored in file" + sno_st);
                            qty_st = String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getQuantity());
                            String printerQty;
                            if (qty_st.length() > 1) {
                                printerQty = qty_st + " ";
                            } else {
                                printerQty = qty_st + "  ";

                            }
                            CommonMethods.prtMsg("/name ::::::::" + name_st);
                            Double mWithoutDiscountPrice1 = Double.valueOf(qty_st) * Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString());
                            prz_st = String.format("%.2f", Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString()));


                            printerPrice = prz_st;//price

                            /**
                             * Tax Calculation By Array Values
                             */
                            double tax_vat = 0, other = 0;
                            for (int l = 0; l < BillingConstant.mTaxid.size(); l++) {
                                if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("vat" + mItemName_sec)) {

                                    tax_vat = tax_vat + Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                                }
                                if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("other" + mItemName_sec)) {

                                    other = other + Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                                }

                            }
                            String mCGSTPercent = String.valueOf(tax_vat);
                            String mSGSTPercent = String.valueOf(other);
                            if (mCGSTPercent.length() < 9) {
                                int spaceLength = 9 - mCGSTPercent.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mCGSTPercent = mCGSTPercent + " ";
                                }
                            }

                            if (mSGSTPercent.length() < 9) {
                                int spaceLength = 9 - mSGSTPercent.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mSGSTPercent = mSGSTPercent + " ";
                                }
                            }


                            String p_vat = String.valueOf(tax_vat);
                            if (p_vat.length() < 8) {
                                int spaceLength = 8 - p_vat.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    p_vat = p_vat + " ";
                                }
                            }

                            if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX() == null) {
                                getVat = 0.00;

                            } else {

                                getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX());

                            }

                            if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY() == null) {
                                getOthers = 0.00;

                            } else {
                                getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY());

                            }
                            CommonMethods.prtMsg("total tax getOthers:::" + getOthers + "     getVat::" + getVat);
                            double totvat1 = getVat;
                            double totother1 = getOthers;
                            getTotTax = (totvat1 + totother1);


                            String mTotCGST = String.format("%.2f", totvat1);
                            String mTotSGST = String.format("%.2f", totother1);


                            if (mTotCGST.length() < 9) {
                                int spaceLength = 9 - mTotCGST.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mTotCGST = mTotCGST + " ";
                                }
                            }
                            if (mTotSGST.length() < 9) {
                                int spaceLength = 9 - mTotSGST.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mTotSGST = mTotSGST + " ";
                                }
                            }

                            CommonMethods.prtMsg("total tax" + getTotTax);

                            String totTax_T = String.format("%.2f", getTotTax);
                            String amt = String.format("%.2f", Double.valueOf(printerPrice) + Double.valueOf(totTax_T));
                            if (amt.length() < 10) {
                                int spaceLength = 10 - amt.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    amt = amt + " ";
                                }
                            }
                            if (totTax_T.length() < 11) {
                                int spaceLength = 11 - totTax_T.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    totTax_T = totTax_T + " ";
                                }
                            }
                            if (k == 0) {
                                mPrinterUnitDiscount = "--";
                            }
                            else
                            {
                            mPrinterUnitDiscount = "--";
                            }
                            if(mPrinterUnitDiscount.length()<8)
                            {
                                int spaceLength = 8-mPrinterUnitDiscount.length();
                                for(int j1 = 0; j1 < spaceLength; j1++)
                                {
                                    mPrinterUnitDiscount = mPrinterUnitDiscount+" ";
                                }
                            }
                            if (  printerPrice.length() < 9) {
                                int spaceLength = 9 -  printerPrice.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    printerPrice += " ";
                                }
                            }

                            mParentData = " " + mCGSTPercent + " " + mTotCGST + mSGSTPercent + mTotSGST + totTax_T + amt;
                            if(mParentData.length()<60)
                            {
                                int spaceLength = 60-mParentData.length();
                                for(int j1 = 0; j1 < spaceLength; j1++)
                                {
                                    mParentData = mParentData+" ";
                                }
                            }
                            mPrinterDataCount = mPrinterDataCount + mParentData.length();
                            System.out.println("testing data :::mParentData.length() 111:::::::: j & k::>"+mParentData.length());
                            if (k == j) {
                                if ((j) == (finalscreenbill.get(i).getItemList().size() - 1)) {
                                    if (mPrinterDataCount < 882) {
                                        int spaceLength = 882 - mPrinterDataCount;
                                        for (int j1 = 0; j1 < spaceLength; j1++) {
                                            mParentData = mParentData + " ";
                                        }
                                    }

                                    mTotDatMat_Sec = mTotDatMat_Sec + mParentData + secondFooter1 + secondFooter + "\n";
                                    secondParentData.add(mTotDatMat_Sec);
                                } else {
                                    mTotDatMat_Sec = mTotDatMat_Sec + mParentData + "\n";
                                    secondParentData.add(mTotDatMat_Sec);
                                }
                            } else
                            {
                                mTotDatMat_Sec = mTotDatMat_Sec + mParentData;
                            }


                        }
                    }
                    else
                    {


                    if ((j == (finalscreenbill.get(i).getItemList().size() - 1))) {
                        if (mPrinterDataCount < 980) {
                            int spaceLength = 980 - mPrinterDataCount;
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                mParentData = mParentData + " ";
                            }
                        }

                        mTotDatMat = mTotDatMat + mParentData + footer + footer1 + "\n";
                        firstParentData.add(mTotDatMat);
                        CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk22222"+firstParentData.size());

                        mTotDatMat_Sec = "";

                        mPrinterDataCount=0;
                        mTotDatMat_Sec = mTotDatMat_Sec + secindHeader2;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + headerSecond;
                        mPrinterDataCount = mPrinterDataCount + headerSecond.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + secondHeader1;
                        mPrinterDataCount = mPrinterDataCount + secondHeader1.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + mGSTHead;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + itemSecondHead;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + mLine_sec;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        String mDetail_sec = "";
                        String mItemName_sec = "";


                        int sizeOfList = finalscreenbill.get(i).getItemList().size();
                        int mCountLoop1 = 0;
                        if(sizeOfList==1){
                            mCountLoop1 = 0;
                        }
                        else {
                            if (finalscreenbill.get(i).getItemList().size() > 35) {
                                int mCountRemainder = sizeOfList % 10;
                                mCountLoop1 = sizeOfList - mCountRemainder;
                            } else {
                                int mCountRemainder = sizeOfList % 8;
                                mCountLoop1 = sizeOfList - mCountRemainder;
                            }
                        }
                        CommonMethods.prtMsg("size of List :::::::::: "+mCountLoop1+"   "+sizeOfList);

                        for (int k = mCountLoop1; k < finalscreenbill.get(i).getItemList().size(); k++) {
                            mItemName_sec = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName() + "-" + String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemUnitPrice())+"-"+String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getLotNo()));
                            name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName());
                            mDetail_sec = name_st;
                            System.out.println("details check:::::::::: " + mDetail_sec);

                            mPrinterItemNameCheck = mDetail_sec;
                            CommonMethods.prtMsg("sno stored in file" + sno_st);
                            qty_st = String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getQuantity());
                            String printerQty;
                            if (qty_st.length() > 1) {
                                printerQty = qty_st + " ";
                            } else {
                                printerQty = qty_st + "  ";

                            }
                            CommonMethods.prtMsg("/name ::::::::" + name_st);
                            Double mWithoutDiscountPrice1 = Double.valueOf(qty_st) * Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString());
                            prz_st = String.format("%.2f", Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString()));


                            printerPrice = prz_st;//price

                            /**
                             * Tax Calculation By Array Values
                             */
                            double tax_vat = 0, other = 0;
                            for (int l = 0; l < BillingConstant.mTaxid.size(); l++) {
                                if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("vat" + mItemName_sec)) {

                                    tax_vat = tax_vat + Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                                }
                                if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("other" + mItemName_sec)) {

                                    other = other + Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                                }

                            }

                            String mCGSTPercent = String.valueOf(tax_vat);
                            String mSGSTPercent = String.valueOf(other);
                            if (mCGSTPercent.length() < 9) {
                                int spaceLength = 9 - mCGSTPercent.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mCGSTPercent = mCGSTPercent + " ";
                                }
                            }

                            if (mSGSTPercent.length() < 9) {
                                int spaceLength = 9 - mSGSTPercent.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mSGSTPercent = mSGSTPercent + " ";
                                }
                            }

                            String p_vat = String.valueOf(tax_vat);
                            if (p_vat.length() < 8) {
                                int spaceLength = 8 - p_vat.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    p_vat = p_vat + " ";
                                }
                            }

                            if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX() == null) {
                                getVat = 0.00;

                            } else {

                                getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX());

                            }

                            if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY() == null) {
                                getOthers = 0.00;

                            } else {
                                getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY());

                            }
                            CommonMethods.prtMsg("total tax getOthers:::" + getOthers + "     getVat::" + getVat);
                            double totvat2 = getVat;
                            double totother2 = getOthers;
                            getTotTax = (totvat2 + totother2);


                            String mTotCGST = String.format("%.2f", totvat2);
                            String mTotSGST = String.format("%.2f", totother2);


                            if (mTotCGST.length() < 9) {
                                int spaceLength = 9 - mTotCGST.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mTotCGST = mTotCGST + " ";
                                }
                            }
                            if (mTotSGST.length() < 9) {
                                int spaceLength = 9 - mTotSGST.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mTotSGST = mTotSGST + " ";
                                }
                            }

                            CommonMethods.prtMsg("total tax" + getTotTax);

                            String totTax_T = String.format("%.2f", getTotTax);
                            String amt = String.format("%.2f", Double.valueOf(printerPrice) + Double.valueOf(totTax_T));
                            if (amt.length() < 9) {
                                int spaceLength = 9 - amt.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    amt = amt + " ";
                                }
                            }
                            if (totTax_T.length() < 11) {
                                int spaceLength = 11 - totTax_T.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    totTax_T = totTax_T + " ";
                                }
                            }
                            if ( printerPrice.length() < 9) {
                                int spaceLength = 9 -  printerPrice.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    printerPrice += " ";
                                }
                            }

                            if (k == 0) {
                                mPrinterUnitDiscount = "--";
                            }
                            else
                            {
                                mPrinterUnitDiscount = "--";
                            }
                            if(mPrinterUnitDiscount.length()<8)
                            {
                                int spaceLength = 8-mPrinterUnitDiscount.length();
                                for(int j1 = 0; j1 < spaceLength; j1++)
                                {
                                    mPrinterUnitDiscount = mPrinterUnitDiscount+" ";
                                }
                            }
                            mParentData = " " + mCGSTPercent + " " + mTotCGST + mSGSTPercent + mTotSGST + totTax_T + amt;
                            if(mParentData.length()<60)
                            {
                                int spaceLength = 60-mParentData.length();
                                for(int j1 = 0; j1 < spaceLength; j1++)
                                {
                                    mParentData = mParentData+" ";
                                }
                            }
                            mPrinterDataCount = mPrinterDataCount + mParentData.length();
                            if (k == (finalscreenbill.get(i).getItemList().size()-1)) {
                                if (mPrinterDataCount < 882) {
                                    int spaceLength = 882 - mPrinterDataCount;
                                    for (int j1 = 0; j1 < spaceLength; j1++) {
                                        mParentData += " ";
                                    }
                                }
                                mTotDatMat_Sec = mTotDatMat_Sec + mParentData + secondFooter1 + secondFooter + "\n";
                                secondParentData.add(mTotDatMat_Sec);
                            } else {
                                mTotDatMat_Sec = mTotDatMat_Sec + mParentData;
                            }
                        }
                    } else {
                        mTotDatMat = mTotDatMat + mParentData;
                    }
                    }
                    Log.e(tag, "parent printer::::" + s);


                }
                if (BillingConstant.tinno != null && BillingConstant.tinno.equals("0")) {

                }

            }
            else
            {

                value++;
            }

            }

        dotMatrixChild_New();

        CommonMethods.prtMsg("TESTer  "+mTotDatMat);
        // To send a message to the service for printing Dot Matrix Printer.
        if (isBluetoothConn) {
            new PrintAsyncTast().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, null);

                format[2] = (byte) (cmdStyle1[2] | 6);

            Toast.makeText(getApplicationContext(), "Take a print out!!!!",
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Bluetooth device not connected", Toast.LENGTH_LONG).show();
            Intent i = new Intent(BillScreen.this, MenuScreen.class);

            startActivity(i);
            finish();
        }
        test.setText("Data Sent");
    }



    // Keeps the first column of the last row returned by the query
    private void getItemShortname(String query) {
        Cursor c = null;
        CommonMethods.prtMsg("qry::::" + query);
        db = new KeralaBillingdb(getApplicationContext());
        try {
            c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("short item name qry:::qqq11111" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    // Each row overwrites the field, so only the last row's first column survives;
                    // with no rows or on an exception the previous value stays.
                    mPrinterItemNameCheck = String.valueOf(c.getString(0));
                    CommonMethods.prtMsg("short item name qry:::" + mPrinterItemNameCheck);
                }
            }
        } catch (Exception e) {
            CommonMethods.prtMsg("short item name qry:::nnnn " + e.toString());
            // Returning here still runs the finally block, so the database and cursor are closed
            // on failure too.
            return;
        } finally {
            // The database is closed before the cursor.
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }
        }
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        if (mBluetoothAdapter1 == null) {
            return;
        }
        // If the adapter is off, enable() is requested and setupChat runs straight after it. A
        // connect attempt that fails at this point is caught and only logged in connectDevice.
        if (!mBluetoothAdapter1.isEnabled()) {
            mBluetoothAdapter1.enable();
            setupChat();

        } else {
            // With the adapter already on, the chat service is set up only once per activity
            // instance.
            if (mChatService == null)
                setupChat();
        }
    }

    private void setupChat() {
        if (mChatService == null) {
            mChatService = new BluetoothChatService(this, mHandler);
        }
        // The output buffer is reset on every setup.
        mOutStringBuffer = new StringBuffer("");
        // The saved printer address defaults to an empty string. An address that getRemoteDevice
        // rejects throws, and connectDevice catches and logs it.
        printadd = my_Preferences.getString(Variables.PRINTERADD, "");
        try {
            CommonMethods.prtMsg("hai bluertooth ::::::::::printadd " + printadd);

            connectDevice(printadd);

        } catch (Exception e) {
        }

    }

    private void connectDevice(String data) {
        try {
            // Get the BluetoothDevice object
            BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
            // Attempt to connect to the device

            mChatService.connect(device);
            CommonMethods.prtMsg("hai bluertooth :::::::::: "+device);


        } catch (Exception e) {
            CommonMethods.prtMsg("hai bluertooth :::::::::: error "+e.toString());
        }
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        pDialog = new ProgressDialog(this);
        // The version string is rebuilt on every resume with an "sp_" prefix.
        mVersion = "sp_" + getAPKVersion();

        if (mChatService != null) {
            // onResume runs after onStart, so a service created there is started here, but only
            // while its state reports 0.
            if (mChatService.getState() == 0) {
                mChatService.start();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            // Request code 2 returns a device address in the
            // DeviceListActivity.EXTRA_DEVICE_ADDRESS extra, and code 3 returns from the
            // enable-Bluetooth request. Other codes and non-OK results are ignored.
            case 2:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // Get the device MAC address
                    String address = data.getExtras().getString(
                            DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    // Get the BLuetoothDevice object
                    connectDevice(address);
                }
                break;
            case 3:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth is now enabled, so set up a session
                    setupChat();
                }
                break;
            default:
                break;
        }
    }

    private void addData(final String data) {
        CommonMethods.prtMsg("testing data " + data);
        // getBytes() uses the platform default charset.
        byte[] send = data.getBytes();
        mChatService.write(send);
    }

    private void addData(final List<String> data) {
        CommonMethods.prtMsg("testing data " + data.size());
        // Writes run on a separate thread, so the long pauses between strings do not block the UI
        // thread.
        Thread t = new Thread(new Runnable() {
            public void run() {
                for (String childData : data) {
                    // Every string is preceded by these two fixed byte sequences.
                    mChatService.write(new byte[]{27, 40});
                    mChatService.write(new byte[]{27, 0x13, 'F'});
                    byte[] send = childData.getBytes();
                    mChatService.write(send);
                    try {
                        CommonMethods.prtMsg("testing data 111");
                        // Waits 56 seconds after each string, so three strings take about 168
                        // seconds in all. An interrupt only logs and moves on to the next string.
                        Thread.sleep(56000);
                        CommonMethods.prtMsg("testing data 2222" );
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        t.start();
    }


    //*----------- Mail/Printer Confirmation Popup -------------*
    protected void showPopupWindow() {
        final Dialog dialog = new Dialog(BillScreen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mail_confirmation_bill);
        dialog.setCancelable(true);


        //*---------- Intializing variables ------------*
        mMainPopupLayout = (LinearLayout) dialog
                .findViewById(R.id.main_cofirmation_layout);

        mMailInvoiceConfirmatioLabel = (TextView) dialog
                .findViewById(R.id.mail_text);
        mPrinterConfirmationLabel = (TextView) dialog
                .findViewById(R.id.printer_text);
        mMailIDEdit = (EditText) dialog
                .findViewById(R.id.mailId_edit);
        mMailRG = (RadioGroup) dialog
                .findViewById(R.id.rb_mailinvoice);
        mMailYesRB = (RadioButton) dialog
                .findViewById(R.id.rb_radio_yes);
        mMailNoRB = (RadioButton) dialog
                .findViewById(R.id.rb_radio_no);

        mPrinterRG = (RadioGroup) dialog
                .findViewById(R.id.rb_printer);
        mDotmatrixRB = (RadioButton) dialog
                .findViewById(R.id.rb_dotmatrix);
        mThermalRB = (RadioButton) dialog
                .findViewById(R.id.rb_thermal);
        mA4PrinterRB = (RadioButton) dialog
                .findViewById(R.id.rb_a4print);

        mSubmitBtn = (Button) dialog
                .findViewById(R.id.submit_btn);

        //*----------- Setting Popup Layers -----------*
        popupDisplayMetrix();


        //*----------- Setting Mail Address -------------*
        if (BillingConstant.mUpdateShopMail != null) {
            mMailIDEdit.setText(BillingConstant.mUpdateShopMail);
        }
        // The A4 option is always hidden in this popup.
        mA4PrinterRB.setVisibility(View.GONE);


        // The login key must be stored before this popup opens. Without it, state is null and the
        // check below throws.
        String state = pref.getString("ecpl_login_key",
                null);
        // Kerala shows only the dot-matrix option, checked. Any other state shows only the thermal
        // option, checked.
        if (state.equalsIgnoreCase(Constant.CONST_KERALA)) {
            mDotmatrixRB.setChecked(true);
            mThermalRB.setVisibility(View.GONE);
        } else {
            mDotmatrixRB.setVisibility(View.GONE);
            mThermalRB.setChecked(true);
        }
        // Mailing defaults to No, and the Yes/No listeners below only toggle the mail field's
        // visibility.
        mMailNoRB.setChecked(true);

        //*---------- Mail Radiogroup Selected Action ----------*
        mMailYesRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMailIDEdit.setVisibility(View.VISIBLE);
            }
        });
        mMailNoRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMailIDEdit.setVisibility(View.GONE);
            }
        });


        //*-------------- Submit Button Action --------------*
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Default selection, replaced below once the checks pass.
                mSelectedPrinter = "Dot Matrix";

                // Employee code and id must be non-null, not the text "null" and non-empty. Any
                // failure shows the same toast and leaves the dialog open.
                if (Constant.emp_code != null && Constant.Emp_Id != null) {
                    if (!Constant.emp_code.equalsIgnoreCase("null")
                            && !Constant.Emp_Id.equalsIgnoreCase("null")) {
                        if (Constant.emp_code.length() > 0 && Constant.Emp_Id.length() > 0) {

                            if (mMailYesRB.isChecked()) {
                                // An invalid address keeps the dialog open with nothing changed.
                                if (Validation.isEmailAddress(mMailIDEdit, true)) {
                                    dialog.dismiss();
                                    // Print and cancel are disabled only after validation passes,
                                    // and nothing in this class enables them again. Both buttons
                                    // must be assigned before Submit is pressed.
                                    print.setEnabled(false);
                                    cancel.setEnabled(false);
                                    CommonMethods s = new CommonMethods(getApplicationContext());
                                    // Increments the stored count by one, for example 4 becomes 5.
                                    s.insertCountDB(s.queryCountDB() + 1);
                                    s.queryCountDB();

                                    // Only one printer option is visible, so this picks the one
                                    // set up from the login state.
                                    if (mDotmatrixRB.isChecked())
                                        mSelectedPrinter = "Dot Matrix";
                                   else
                                        mSelectedPrinter = "Thermal";
                                    preloaderStart();
                                }
                            } else {
                                dialog.dismiss();
                                print.setEnabled(false);
                                cancel.setEnabled(false);
                                CommonMethods s = new CommonMethods(getApplicationContext());
                                s.insertCountDB(s.queryCountDB() + 1);
                                s.queryCountDB();

                                if (mDotmatrixRB.isChecked())
                                    mSelectedPrinter = "Dot Matrix";
                                else
                                    mSelectedPrinter = "Thermal";
                                preloaderStart();
                            }
                        } else
                            Toast.makeText(BillScreen.this,
                                    "Bill generation failed , Please try again!",
                                    Toast.LENGTH_LONG).show();
                    } else
                        Toast.makeText(BillScreen.this,
                                "Bill generation failed , Please try again!",
                                Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(BillScreen.this,
                            "Bill generation failed , Please try again!",
                            Toast.LENGTH_LONG).show();

            }

        });


        dialog.show();
    }

    /*
        * Display metrix for Popup Confirmation Screen
                                      */
    private void popupDisplayMetrix() {
        // Popup sizes are fractions of the screen in pixels. On a 720x1280 screen, the main layout
        // is 576x896, labels are 504 wide and 76 high (1280*6/100 truncates 76.8), and the submit
        // button is 252x102.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Integer arithmetic truncates, for example 1080*80/100 = 864 and 1079*80/100 = 863.
        mainLayoutParams.width = (int) (width * (80) / 100);
        mainLayoutParams.height = (int) (height * (70) / 100);
        mMainPopupLayout.setLayoutParams(mainLayoutParams);
        mMainPopupLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        labelParams.width = (int) (width * (70) / 100);
        // Margins are raw pixels, not density-independent units.
        labelParams.setMargins(10, 0, 10, 0);
        labelParams.height = (int) (height * (6) / 100);
        mMailInvoiceConfirmatioLabel.setLayoutParams(labelParams);
        mPrinterConfirmationLabel.setLayoutParams(labelParams);

        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editParams.width = (int) (width * (70) / 100);
        editParams.setMargins(10, 0, 10, 0);
        editParams.height = (int) (height * (10) / 100);
        mMailIDEdit.setLayoutParams(editParams);

        LinearLayout.LayoutParams mailRBParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mailRBParams.width = (int) (width * (30) / 100);
        mailRBParams.setMargins(10, 0, 10, 0);
        mailRBParams.height = (int) (height * (10) / 100);
        mMailNoRB.setLayoutParams(mailRBParams);
        mMailYesRB.setLayoutParams(mailRBParams);

        LinearLayout.LayoutParams printerRBParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        printerRBParams.width = (int) (width * (60) / 100);
        printerRBParams.setMargins(10, 0, 10, 0);
        printerRBParams.height = (int) (height * (10) / 100);
        mDotmatrixRB.setLayoutParams(printerRBParams);
        mThermalRB.setLayoutParams(printerRBParams);
        mA4PrinterRB.setLayoutParams(printerRBParams);

        LinearLayout.LayoutParams submitBtnParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        submitBtnParams.width = (int) (width * (35) / 100);
        submitBtnParams.setMargins(10, 0, 10, 0);
        submitBtnParams.height = (int) (height * (8) / 100);
        mSubmitBtn.setLayoutParams(submitBtnParams);
        mSubmitBtn.setGravity(Gravity.CENTER);



        // Text size is picked from the screen width in pixels: 600 and above gives 16, 502–599
        // gives 15, 261–501 gives 14, and 260 or less gives 13. For example, a 480-pixel-wide
        // screen gets 14.
        if (width >= 600) {


            mMailInvoiceConfirmatioLabel.setTextSize(16);
            mPrinterConfirmationLabel.setTextSize(16);
            mSubmitBtn.setTextSize(16);
            mMailNoRB.setTextSize(16);
            mMailYesRB.setTextSize(16);
            mDotmatrixRB.setTextSize(16);
            mThermalRB.setTextSize(16);
            mA4PrinterRB.setTextSize(16);
            mMailIDEdit.setTextSize(16);


        } else if (width > 501 && width < 600) {

            mMailInvoiceConfirmatioLabel.setTextSize(15);
            mPrinterConfirmationLabel.setTextSize(15);
            mSubmitBtn.setTextSize(15);
            mMailNoRB.setTextSize(15);
            mMailYesRB.setTextSize(15);
            mDotmatrixRB.setTextSize(15);
            mThermalRB.setTextSize(15);
            mA4PrinterRB.setTextSize(15);
            mMailIDEdit.setTextSize(15);

        } else if (width > 260 && width <= 501) {

            mMailInvoiceConfirmatioLabel.setTextSize(14);
            mPrinterConfirmationLabel.setTextSize(14);
            mSubmitBtn.setTextSize(14);
            mMailNoRB.setTextSize(14);
            mMailYesRB.setTextSize(14);
            mDotmatrixRB.setTextSize(14);
            mThermalRB.setTextSize(14);
            mA4PrinterRB.setTextSize(14);
            mMailIDEdit.setTextSize(14);

        } else if (width <= 260) {

            mMailInvoiceConfirmatioLabel.setTextSize(13);
            mPrinterConfirmationLabel.setTextSize(13);
            mSubmitBtn.setTextSize(13);
            mMailNoRB.setTextSize(13);
            mMailYesRB.setTextSize(13);
            mDotmatrixRB.setTextSize(13);
            mThermalRB.setTextSize(13);
            mA4PrinterRB.setTextSize(13);
            mMailIDEdit.setTextSize(13);

        }


    }



	// Builds the dot matrix pages of every child bill (item page and GST page)
	void dotMatrixChild_New()
	{
		for (int i = 0; i < finalscreenbill.size(); i++)
		{
			CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::::::" + finalscreenbill.get(i).getItemList().toString());
			// Entry 0 of finalscreenbill is never printed by this method. value is set to i, so
			// finalscreenbill and BillingConstant.childnet are read at the same index; both lists
			// must be in the same order.
			if (i > 0)
			{
				value = i;
				mPrinterDataCount = 0;
				mChildDotMat = "";
				String mTotDatMat = "";
				// These three byte commands go to the printer link once per child bill, before any
				// text is built. mChatService is null until assigned, so it must be set before
				// this method runs.
				byte[] cmdInitalization = new byte[2];
				cmdInitalization[0] = 0x1B;
				cmdInitalization[1] = 0x28;
				mChatService.write(cmdInitalization);

				byte[] change = new byte[3];
				change[0] = 0x1B;
				change[1] = 0x13;
				change[2] = 70;
				mChatService.write(change);

				byte[] cmdPrint = new byte[1];
				cmdPrint[0] = 0x0A;
				mChatService.write(cmdPrint);

				getDetails();

				if (agencyName == null)
				{
					agencyName = "";
				}
				if (hfaddress == null)
				{
					hfaddress = "";
				}
				if (hfphno == null)
				{
					hfphno = "";
				}
				String agencyLine = "Agency Name: " + agencyName;
				String hf_address = "Agency Address: " + hfaddress;
				// Null agency name, address and phone become empty text above. hfdistri is not
				// checked, so a null there prints as the word null.
				String districtLine = "     " + hfdistri;
				String hf_phnno = "Phone no:" + hfphno;
				String area_name = "Area Name:" + BillingConstant.area;
				String d_name = dealername.getText().toString();
				String b_invoice = invoice.getText().toString();
				String dealer_str = "  " + d_name + "  ";
				String bill_str = "Bill No : " + finalscreenbill.get(value).getBillNo();

				String addrs;
				// Free text address and shop name take priority when they hold anything besides
				// whitespace; otherwise the stored shop and dealer are used. Both results are only
				// logged.
				if ((BillingConstant.freetext_addr.toString().trim() != null) && (!BillingConstant.freetext_addr.toString().trim().isEmpty()) && (BillingConstant.freetext_addr.length() > 0))
				{
					addrs = BillingConstant.freetext_addr;
					CommonMethods.prtMsg("if::: in print addre" + addrs);
				} else
				{
					addrs = BillingConstant.r_shop;
					CommonMethods.prtMsg("else::: in print addre" + addrs);
				}
				String anem;
				if ((BillingConstant.freetext_shop.toString().trim() != null) && (!BillingConstant.freetext_shop.toString().trim().isEmpty()) && (BillingConstant.freetext_shop.length() > 0))
				{
					anem = BillingConstant.freetext_shop;
					CommonMethods.prtMsg("if::: in print name" + anem);
				} else
				{
					anem = BillingConstant.r_dealer;
					CommonMethods.prtMsg("else::: in print addre\n    Address:" + addrs);
				}

				CommonMethods.prtMsg("value ::in billscreen::while print:" + addrs + "    name" + anem);
				String b_shopname = "  ShopName:" + finalscreenbill.get(value).getChild_name();
				String b_shopaddress = "  Addr:" + finalscreenbill.get(value).getChild_address();
				String pin_no = " " + BillingConstant.r_pincode;
				String b_date = "Date : " + print_date + "  Version : " + mVersion;

				CommonMethods.prtMsg("shop :::::::::" + area_name + d_name + b_invoice + dealer_str + bill_str + "b_shopname" + b_shopname + pin_no + b_date);
				// Child Print  Dot matrix code Starts here
				String form_first_8 = "THE KERALA VALUE ADDED       TAX RULES,2005";
				tin.setText("Shop GSTin No :");
				String checktin = BillingConstant.tinno;
				String tinLine = tin.getText().toString().trim() + " " + BillingConstant.tinno;
				String d_tin = dis_tin_text_final.getText().toString().trim();
				String d_tin_str = d_tin;
				String form_tin = form.getText().toString().trim();
				String form_str = "       " + form_tin;
				sno.setText("No.");
				sno.getText().toString();
				sno.getText().toString();
				name.setText("NAME");
				name.getText().toString();
				name.getText().toString();
				qty.setText("QTY");
				qty.getText().toString();
				qty.getText().toString();
				this.tax.setText("TAX");
				this.tax.getText().toString();
				price.setText("PRICE");
				price.getText().toString();

				// Padded to 40 here. The copy in b_shopstr is padded again to 70 below, so the
				// shop line fills one 70-character row. Longer names are left as they are.
				if (b_shopname.length() < 40) {
					int spaceLength = 40 - b_shopname.length();
					for (int j = 0; j < spaceLength; j++) {
						b_shopname = b_shopname + " ";
					}
				}
				// Line breaks are removed so the address stays inside one padded segment: LF is
				// dropped and CR becomes a space. The result is then padded to 70; an address
				// longer than 70 is not cut.
				b_shopaddress = b_shopaddress.replace("\n", "");
				b_shopaddress = b_shopaddress.replace("\r", " ");
				if (b_shopaddress.length() < 70) {
					int spaceLength = 70 - b_shopaddress.length();
					for (int j = 0; j < spaceLength; j++) {
						b_shopaddress = b_shopaddress + " ";
					}
				}

				// Dot Matrix code
				String b_shopstr = b_shopname;
				String mFooterValue = "     " + BillingConstant.r_phno;
				// BillingConstant.tinno is shared state that is changed here. "0" becomes a single
				// space, and at the check further down a null becomes "0". The change stays for
				// later child bills and for other readers of tinno. checktin keeps the value read
				// before it.
				if ("0".equals(BillingConstant.tinno))
				{
					BillingConstant.tinno = " ";
				}

				String Space_For_Print = "     ";

				byte[] normalFont = new byte[] { 27, 33, 0 };
				byte[] format = new byte[3];
				format[0] = 27;
				format[1] = 33;
				format[2] = 0;

				String empprintcode = "  Emp Name:" + Constant.Emp_Name;
				String empIdLine = "            Emp ID:" + Constant.Emp_Id;
				CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

				String empty_space = "                   ";
				String eastern = Constant.Emp_Name;
				String offer = "        OFFER";
				String line = "----------------------";
				CommonMethods.prtMsg("empty_space:::::::::::" + empty_space + eastern + offer + line);

				format[0] = 20;
				format[1] = 25;
				format[2] = 0;

				if (parentBill) {}
				String headerInfo = empty_space + eastern + hf_address + form_first_8 + d_tin_str + hf_phnno + form_str;
				if (BillingConstant.tinno != null && BillingConstant.tinno.equals("0")) {}
				if (BillingConstant.tinno != null && BillingConstant.tinno.equals("0")) {}

				if ((BillingConstant.freetext_shop.toString().trim() != null) && (!BillingConstant.freetext_shop.toString().trim().isEmpty()) && (BillingConstant.freetext_shop.length() > 0))
				{
					CommonMethods.prtMsg("if:tin:: in print name" + BillingConstant.freetext_shop.toString().trim());
					CommonMethods.prtMsg("tinnnn:::::::" + checktin);
					String tin_str1 = "  TIN No :";
					CommonMethods.prtMsg("tin_str1" + tin_str1);
				} else
				{
					CommonMethods.prtMsg("else::tin: in print addre" + BillingConstant.r_dealer);
					if (!checktin.equalsIgnoreCase(null) || !checktin.equalsIgnoreCase("") || !checktin.equalsIgnoreCase("0") || !checktin.equalsIgnoreCase("0") || !checktin.isEmpty() || !checktin.equalsIgnoreCase("null"))
					{
						CommonMethods.prtMsg("tinnnn:::::::" + checktin);
					}
				}
				CommonMethods.prtMsg("final billllllllllll::::::::::" + finalscreenbill.size());

				if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0"))
				{
					CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create else is" + BillingConstant.tinno + "  Form 8");
				} else {
					BillingConstant.tinno = "0";
				}

				// Exactly 70 spaces, one blank row. Its length is also what the page counter adds
				// for several header segments, so the padding loop below never runs.
				String nextLine = "                                                                      ";
				String header1 = "  " + bill_str;
				String headerSecond = "    " + b_date;
				if (nextLine.length() < 70) {
					int spaceLength = 70 - nextLine.length();
					for (int j = 0; j < spaceLength; j++) {
						nextLine = nextLine + " ";
					}
				}

				if (header1.length() < 70) {
					int spaceLength = 70 - header1.length();
					for (int j = 0; j < spaceLength; j++) {
						header1 = header1 + " ";
					}
				}

				if (headerSecond.length() < 60) {
					int spaceLength = 60 - headerSecond.length();
					for (int j = 0; j < spaceLength; j++) {
						headerSecond = headerSecond + " ";
					}
				}

				if (b_shopstr.length() < 70) {
					int spaceLength = 70 - b_shopstr.length();
					for (int j = 0; j < spaceLength; j++) {
						b_shopstr = b_shopstr + " ";
					}
				}

				if (Space_For_Print.length() < 56) {
					int spaceLength = 56 - Space_For_Print.length();
					for (int j = 0; j < spaceLength; j++) {
						Space_For_Print = Space_For_Print + " ";
					}
				}

				String mLineFor4 = "    ";
				if (mLineFor4.length() < 63) {
					int spaceLength = 63 - mLineFor4.length();
					for (int j = 0; j < spaceLength; j++) {
						mLineFor4 = mLineFor4 + " ";
					}
				}

				String mLineFor3MB = " S.No    ItemName        HSN    Qty     U.Amt     G.Amt     T.Amt";
				String mLineFor4MB = "Rate      Amt     Rate     Amt      Tot.Tax    Amount";
				String mLineFor2MB = " CGST              SGST/UGST    ";

				if (mLineFor3MB.length() < 70) {
					int spaceLength = 70 - mLineFor3MB.length();
					for (int j1 = 0; j1 < spaceLength; j1++) {
						mLineFor3MB = mLineFor3MB + " ";
					}
				}

				if (mLineFor2MB.length() < 61) {
					int spaceLength = 61 - mLineFor2MB.length();
					for (int j1 = 0; j1 < spaceLength; j1++) {
						mLineFor2MB = mLineFor2MB + " ";
					}
				}

				if (mLineFor4MB.length() < 60) {
					int spaceLength = 60 - mLineFor4MB.length();
					for (int j1 = 0; j1 < spaceLength; j1++) {
						mLineFor4MB = mLineFor4MB + " ";
					}
				}

				// 48 dashes extended with dashes to a full 70-character rule. mLineFor3 below is
				// 55 dashes padded with spaces to 59 for the GST page.
				String mLineFor2 = "------------------------------------------------";
				if (mLineFor2.length() < 70) {
					int spaceLength = 70 - mLineFor2.length();
					for (int j = 0; j < spaceLength; j++) {
						mLineFor2 = mLineFor2 + "-";
					}
				}
				String mLineFor3 = "-------------------------------------------------------";
				if (mLineFor3.length() < 59) {
					int spaceLength = 59 - mLineFor3.length();
					for (int j = 0; j < spaceLength; j++) {
						mLineFor3 = mLineFor3 + " ";
					}
				}

				String disrs = BillingConstant.childnet.get(value).getDiscountrs();
				String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();

				double parent_discount;
				// A discount applies only when childnet has one. With "%" as its unit, the rate is
				// taken from finalscreenbill and applied to that bill's net amount, rounded to two
				// decimals: 5 on a net of 200.00 gives 10.00. Any other unit takes childnet's
				// value as a flat amount. disrs must be non-null whenever a discount is present.
				if (BillingConstant.childnet.get(value).getDiscount() != null && !BillingConstant.childnet.get(value).getDiscount().isEmpty()) {
					if (disrs.equalsIgnoreCase("%")) {
						double net = Double.parseDouble(finalscreenbill.get(value).getNet_amount());
						double result = Double.parseDouble(finalscreenbill.get(value).getDiscount()) * net / 100.0;
						CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
						disresult = String.format("%.2f", Double.valueOf(result));
						CommonMethods.prtMsg("jjjjj value:::::::::::::if DDDD" + disresult);
						parent_discount = Double.parseDouble(disresult);
						CommonMethods.prtMsg("Disc" + totaldis);
					} else
					{
						parent_discount = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
						CommonMethods.prtMsg("FFFF 888" + parent_discount);
					}
				}
				else
				{
					parent_discount = 0.0;
					CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
				}

				double totalqtycount = 0.0;
				double totalPrice_Amt = 0.0;
				double totalGrossAmt = 0.0;
				// Totals cover every item of the bill. The gross uses quantity times unit price,
				// while totalPrice_Amt sums each item's stored price.
				for (int j = 0; j < finalscreenbill.get(value).getItemList().size(); j++)
				{
					totalqtycount += Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getQuantity());
					totalPrice_Amt += Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getPrice().doubleValue());
					totalGrossAmt += Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getQuantity())
							* Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemUnitPrice().toString());
				}

				double parent_adddiscount;
				// Both branches parse the same additional discount from finalscreenbill, so a "%"
				// unit prints the stored figure without turning it into an amount. adddisrs must
				// be non-null whenever another discount is present.
				if (BillingConstant.childnet.get(value).getOtherdiscount() != null && !BillingConstant.childnet.get(value).getOtherdiscount().isEmpty()) {
					if (adddisrs.equalsIgnoreCase("%")) {
						CommonMethods.prtMsg("jjjjj value:::::::::::::if AAAA 00 " + totalPrice_Amt + "   " + Double.parseDouble(finalscreenbill.get(value).getAdditionalDiscount()));
						parent_adddiscount = Double.parseDouble(finalscreenbill.get(value).getAdditionalDiscount());
						CommonMethods.prtMsg("Disc" + totaldis);
					} else
					{
						parent_adddiscount = Double.parseDouble(finalscreenbill.get(value).getAdditionalDiscount());
					}
				}
				else
				{
					parent_adddiscount = 0.0;
					CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
				}

				CommonMethods.prtMsg("jjjjj value:::::::::::::if ADDDDDD " + parent_adddiscount);
				// Difference between the gross and the summed item prices, printed as Disc. A
				// gross of 500.00 with item prices summing to 470.00 prints 30.00.
				double disFooter = (totalGrossAmt - totalPrice_Amt);
				String tot_price = String.format("%.2f", Double.valueOf(totalPrice_Amt));
				// The "##" pattern prints net and paid amounts with no decimals, rounding half to
				// even: 152.5 prints 152 and 153.5 prints 154.
				DecimalFormat f = new DecimalFormat("##");
				double tot_net = Double.valueOf(BillingConstant.childnet.get(value).getNetamount().toString());
				double tot_paidAmt = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());
				CommonMethods.prtMsg("child frorororoo  yyyyy" + f.format(tot_paidAmt) + "    " + f.format(tot_net));
				String parent_footer_printer = String.valueOf(tot_price);
				String parent_footer_printer2 = String.format("%.2f", Double.valueOf(parent_adddiscount));
				String gross_Amt = String.format("%.2f", Double.valueOf(totalGrossAmt));
				String parent_footer_printer3 = "VatTax(Rs)   " + String.valueOf(BillingConstant.childnet.get(value).getVat()) + "OtherTax(Rs) " + String.valueOf(BillingConstant.childnet.get(value).getOthertax());
				String parent_footer_printer4 = String.valueOf(f.format(tot_net));
				String parent_footer_printer1 = String.valueOf(f.format(tot_paidAmt));
				String parent_footer_printer5 = String.valueOf(BillingConstant.childnet.get(value).getTotalcredit().toString().trim());
				CommonMethods.prtMsg("parent_footer_printer::" + parent_footer_printer);
				CommonMethods.prtMsg("FFFFF  00 " + parent_footer_printer4 + "    " + parent_footer_printer1 + "   " + parent_footer_printer);
				String totalQty = String.format("%.3f", Double.valueOf(totalqtycount));
				String footer = "  Add.Disc: " + parent_footer_printer2 + "   Tot.G.Amt:" + gross_Amt + "    " + "Tot.Price: " + parent_footer_printer;
				String footer1 = "  Disc: " + String.format("%.2f", Double.valueOf(disFooter)) + "      " + "Total Qty : " + totalQty;
				String secondFooter = " Net Amt: " + parent_footer_printer4 + " Credit: " + parent_footer_printer5 + "   Paid Amt: " + parent_footer_printer1;

				// Tot Tax is the plain double sum, not formatted to two places: 4.5 and 4.5 print
				// as 9.0. Both tax values must parse as numbers.
				String secondFooter1 = "  CGST Tot:" + BillingConstant.childnet.get(value).getVat().toString().trim() + "  SGST/UGST Tot:" + BillingConstant.childnet.get(value).getOthertax().toString().trim() + " Tot Tax:" + String.valueOf(Double.valueOf(BillingConstant.childnet.get(value).getVat().toString().trim()) + Double.valueOf(BillingConstant.childnet.get(value).getOthertax().toString().trim()));

				int j;
				if (footer.length() < 70)
				{
					int spaceLength = 70 - footer.length();
					for (j = 0; j < spaceLength; j++) {
						footer = footer + " ";
					}
				}
				if (footer1.length() < 70)
				{
					int spaceLength = 70 - footer1.length();
					for (j = 0; j < spaceLength; j++) {
						footer1 = footer1 + " ";
					}
				}
				if (secondFooter.length() < 52)
				{
					int spaceLength = 52 - secondFooter.length();
					for (j = 0; j < spaceLength; j++) {
						secondFooter = secondFooter + " ";
					}
				}
				if (secondFooter1.length() < 61)
				{
					int spaceLength = 61 - secondFooter1.length();
					for (j = 0; j < spaceLength; j++) {
						secondFooter1 = secondFooter1 + " ";
					}
				}

				// for dot matrix
				String mPrinterHSNCode = null;

				for (j = 0; j < finalscreenbill.get(i).getItemList().size(); j++)
				{
					int billcount = j;
					if (billcount == 0)
					{
						mPrinterDataCount = 0;
						CommonMethods.prtMsg("testing data 111test count" + mPrinterDataCount + "    " + nextLine.length());
						mTotDatMat = "";
						mTotDatMat = mTotDatMat + header1;
						mPrinterDataCount = mPrinterDataCount + header1.length();
						CommonMethods.prtMsg("testing data 111test count1" + mPrinterDataCount + "    " + header1.length());
						mTotDatMat = mTotDatMat + b_shopstr;
						mPrinterDataCount = mPrinterDataCount + b_shopstr.length();
						CommonMethods.prtMsg("testing data 111test count2" + mPrinterDataCount + "    " + b_shopstr.length());
						mTotDatMat = mTotDatMat + b_shopaddress;
						// The counter adds 70 for the address and for each header rule rather than
						// each string's own length. A full header therefore counts 6 x 70 = 420
						// characters.
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat = mTotDatMat + nextLine;
						mPrinterDataCount = mPrinterDataCount + mLineFor3MB.length();
						mTotDatMat = mTotDatMat + mLineFor3MB;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						CommonMethods.prtMsg("testing data 111test count3" + mPrinterDataCount + "    " + nextLine.length());
						mTotDatMat = mTotDatMat + mLineFor2;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						CommonMethods.prtMsg("testing data 111test count4" + mPrinterDataCount + "    " + nextLine.length());
					}

					// a new page header after every 10 items (large bills) or 8 items
					if (finalscreenbill.get(i).getItemList().size() > 35)
					{
						// Lists over 35 items hold 10 items per page, otherwise 8. Items 10, 20,
						// ... (or 8, 16, ...) start a fresh page string, and the counter restarts
						// at 420. Item 0 got its header above.
						if ((billcount) > 9 && ((billcount) % 10) == 0)
						{
							mPrinterDataCount = 0;
							mTotDatMat = "";
							mTotDatMat = mTotDatMat + header1;
							mPrinterDataCount = mPrinterDataCount + header1.length();
							mTotDatMat = mTotDatMat + b_shopstr;
							mPrinterDataCount = mPrinterDataCount + b_shopstr.length();
							mTotDatMat = mTotDatMat + b_shopaddress;
							mPrinterDataCount = mPrinterDataCount + nextLine.length();
							mTotDatMat = mTotDatMat + nextLine;
							mPrinterDataCount = mPrinterDataCount + nextLine.length();
							mTotDatMat = mTotDatMat + mLineFor3MB;
							mPrinterDataCount = mPrinterDataCount + nextLine.length();
							mTotDatMat = mTotDatMat + mLineFor2;
							mPrinterDataCount = mPrinterDataCount + nextLine.length();
						}
					}
					else if ((billcount) > 7 && ((billcount) % 8) == 0)
					{
						mPrinterDataCount = 0;
						mTotDatMat = "";
						mTotDatMat = mTotDatMat + header1;
						mPrinterDataCount = mPrinterDataCount + header1.length();
						mTotDatMat = mTotDatMat + b_shopstr;
						mPrinterDataCount = mPrinterDataCount + b_shopstr.length();
						mTotDatMat = mTotDatMat + b_shopaddress;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat = mTotDatMat + nextLine;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat = mTotDatMat + mLineFor3MB;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat = mTotDatMat + mLineFor2;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
					}

					CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::entered::::" + finalscreenbill.get(i).getItemList().toString());

					String mPrinterUnitDiscount = String.format("%.2f", Double.valueOf(parent_discount));
					if (mPrinterUnitDiscount.length() < 8)
					{
						int spaceLength = 8 - mPrinterUnitDiscount.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							mPrinterUnitDiscount = mPrinterUnitDiscount + " ";
						}
					}
					parentBill = false;
					// Serial numbers are 1-based and zero-padded to two digits plus a space: item
					// 0 prints "01 " and item 11 prints "12 ". From 100 on the column grows to 4
					// characters.
					sno_st = String.valueOf((j + 1));
					String printerSno;
					if (sno_st.length() > 1) {
						printerSno = sno_st + " ";
					} else {
						printerSno = "0" + sno_st + " ";
					}
					CommonMethods.prtMsg("sno::::::::" + j + 1);

					String mUnitPrice = String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice());
					if (mUnitPrice.length() < 10)
					{
						int spaceLength = 10 - mUnitPrice.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							mUnitPrice = mUnitPrice + " ";
						}
					}
					// This key is the item name, unit price and lot number joined by "-" and
					// left-justified to at least 20 characters. It must match an entry of
					// mOriginalItemName and of the tax ids, ignoring case.
					this.name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemName() + "-"
							+ ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice() + "-"
							+ ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getLotNo());
					String printoutName = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemName() + "-"
							+ ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice());
					String name_st = this.name_st;
					CommonMethods.prtMsg("details check:::::::::: " + this.name_st + "      " + BillingConstant.mOriginalItemName.size());

					// look up the HSN code and short name of the item
					int j2;
					// mOriginalItemName, mHSNItemCode and mShortItemName are read as parallel
					// lists at the same index, and setting j2 to the size stops at the first
					// match. A short name is used unless it is null, the text "null" or a single
					// space.
					for (j2 = 0; j2 < BillingConstant.mOriginalItemName.size(); j2++)
					{
						CommonMethods.prtMsg("Item Namer :::1111:::::::: " + this.name_st + "   " + BillingConstant.mOriginalItemName.get(j2).toString());
						if (BillingConstant.mOriginalItemName.get(j2).toString().equalsIgnoreCase(this.name_st))
						{
							CommonMethods.prtMsg("Item Namer :::::22222:::::: " + this.name_st + "   " + BillingConstant.mOriginalItemName.get(j2).toString());
							mPrinterHSNCode = BillingConstant.mHSNItemCode.get(j2).toString();
							if (BillingConstant.mShortItemName.get(j2) != null && !BillingConstant.mShortItemName.get(j2).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j2).toString().equalsIgnoreCase(" "))
							{
								mPrinterItemNameCheck = BillingConstant.mShortItemName.get(j2).toString();
								CommonMethods.prtMsg("Item Namer ::::::::::: " + this.name_st + "   " + BillingConstant.mShortItemName.get(j2));
							}
							else
							{
								CommonMethods.prtMsg("details check::11111:::::::: " + this.name_st);
								mPrinterItemNameCheck = this.name_st.trim();
							}
							j2 = BillingConstant.mOriginalItemName.size();
						}
					}
					String printerItemName;
					if (mPrinterItemNameCheck != null) {
						printerItemName = mPrinterItemNameCheck;
					} else {
						printerItemName = this.name_st.trim();
					}
					CommonMethods.prtMsg("Check Item AName ::::::::: " + printerItemName);
					// Names over 20 characters keep their first 18 plus a space and are padded
					// back to 20 below. A 25-character name prints as 18 characters and two
					// spaces.
					if (printerItemName.length() > 20)
					{
						printerItemName = printerItemName.substring(0, 18) + " ";
					}
					else
					{
						int spaceLength = 20 - printerItemName.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							printerItemName = printerItemName + " ";
						}
					}
					if (mPrinterHSNCode.length() < 7)
					{
						int spaceLength = 7 - mPrinterHSNCode.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							mPrinterHSNCode = mPrinterHSNCode + " ";
						}
					}
					if (printerItemName.length() < 20)
					{
						int spaceLength = 20 - printerItemName.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							printerItemName = printerItemName + " ";
						}
					}
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					// "%.1f" always yields at least three characters, so the first branch is the
					// one taken. The result is then padded to 8.
					qty_st = String.format("%.1f", Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getQuantity()));
					String printerQuantity;
					if (qty_st.length() > 1) {
						printerQuantity = "" + qty_st;
					} else {
						printerQuantity = qty_st + " ";
					}
					if (printerQuantity.length() < 8)
					{
						int spaceLength = 8 - printerQuantity.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							printerQuantity = printerQuantity + " ";
						}
					}
					CommonMethods.prtMsg("/name ::::::::" + this.name_st);
					// The gross is computed from the one-decimal quantity string, not the raw
					// quantity. A quantity of 1.25 at a unit price of 40 becomes 1.3 x 40 = 52.00.
					Double mWithoutDiscountPrice = Double.valueOf(qty_st) * Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice().toString());
					prz_st = String.format("%.2f", mWithoutDiscountPrice);
					String printerPrice = prz_st;
					double tax = 0.0;
					int x;
					for (x = 0; x < BillingConstant.mTaxid.size(); x++)
					{
						if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + this.name_st))
						{
							tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
							CommonMethods.prtMsg("GGGGGGGGGGGG " + BillingConstant.mTaxid.get(x).toString() + "  vat" + this.name_st + "   " + BillingConstant.mTaxValue.get(x).toString());
						}
						if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + this.name_st))
						{
							tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
						}
					}

					Double getVat;
					if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxX() == null)
					{
						getVat = 0.0;
					}
					else
					{
						getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxX());
					}
					Double getOthers;
					if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxY() == null)
					{
						getOthers = 0.0;
					}
					else
					{
						getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxY());
					}
					CommonMethods.prtMsg("total tax getOthers:::" + getOthers + "     getVat::" + getVat);
					double totvat = getVat;
					double totother = getOthers;
					double getTotTax = totvat + totother;
					CommonMethods.prtMsg("total tax" + getTotTax);
					if (printoutName.length() > 20)
					{
						String shortName = printoutName.substring(0, 18) + "    " + printoutName.substring(19);
					}
					String printerTaxRupees = String.format("%.2f", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getPrice());
					if (printerTaxRupees.length() < 9)
					{
						int spaceLength = 9 - printerTaxRupees.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							printerTaxRupees = printerTaxRupees + " ";
						}
					}
					if (prz_st.length() < 10)
					{
						int spaceLength = 10 - prz_st.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							printerPrice = printerPrice + " ";
						}
					}
					// Item row: 2 + 3 + 20 + 7 + 8 + 10 + 10 + 9 = 69 characters when no field
					// overflows, padded to one 70-character row. Wider values push later columns
					// right, and the counter then adds more than 70.
					String mParentData = "  " + printerSno + printerItemName + mPrinterHSNCode + printerQuantity + mUnitPrice + printerPrice + printerTaxRupees;
					if (mParentData.length() < 70)
					{
						int spaceLength = 70 - mParentData.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							mParentData = mParentData + " ";
						}
					}
					mPrinterDataCount = mPrinterDataCount + mParentData.length();
					CommonMethods.prtMsg("testing data 111test count5" + mPrinterDataCount + "    " + mParentData.length());
					CommonMethods.prtMsg("items :::: " + mParentData);
					CommonMethods.prtMsg("testing data 111test " + j + "   " + i + "   " + finalscreenbill.get(i).getItemList().size() + "   " + mPrinterDataCount);

					// count is 1-based, so a remainder of 0 means this item filled its page: items
					// 8, 16, and so on, or 10, 20, and so on for lists over 35 items.
					int count = j + 1;
					int mCountValue;
					if (finalscreenbill.get(i).getItemList().size() > 35) {
						mCountValue = count % 10;
					} else {
						mCountValue = count % 8;
					}
					CommonMethods.prtMsg("test mCountValue :::::::: ====== " + mCountValue);

					String mTotDatMat_Sec;
					String printerTaxPercentage;
					String mCGSTPercentage;
					String mSGSTPercentage;
					double totvat1;
					double totother1;
					double getTotTax1;
					String mCGSTPrice;
					String mSGSTPrice;
					String printerTaxableValue;
					// A full page is closed here and its GST page is built at once. If this item
					// is also the last of the bill, the footers go on the item page; otherwise
					// only a line end is added.
					if (mCountValue == 0)
					{
						// page full: close the item page and build the GST page of its items
						if (j == finalscreenbill.get(i).getItemList().size() - 1)
						{
							// Pads the last item page to 980 counted characters so the footers
							// start at the same place. A 420-character header plus three item rows
							// of 70 counts 630, so 350 spaces are added. A full 8-item page
							// already counts 420 + 8 x 70 = 980 and gets none.
							if (mPrinterDataCount < 980)
							{
								int spaceLength = 980 - mPrinterDataCount;
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mParentData = mParentData + " ";
								}
							}
							mTotDatMat = mTotDatMat + mParentData + footer + footer1 + "\n";
							firstParentData.add(mTotDatMat);
							CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk" + firstParentData.size());
						}
						else
						{
							mTotDatMat = mTotDatMat + mParentData + " \n";
							firstParentData.add(mTotDatMat);
							CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk1111111111" + firstParentData.size());
						}
						mTotDatMat_Sec = "";
						mPrinterDataCount = 0;
						mTotDatMat_Sec = mTotDatMat_Sec + Space_For_Print;
						// The GST page header counts 70 + 60 + 63 + 70 + 70 + 70 = 403 characters
						// when the date line fits in 60. It uses 70 for segments padded to other
						// widths: Space_For_Print is 56 and mLineFor3 is 59.
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat_Sec = mTotDatMat_Sec + headerSecond;
						mPrinterDataCount = mPrinterDataCount + headerSecond.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor4;
						mPrinterDataCount = mPrinterDataCount + mLineFor4.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor2MB;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor4MB;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor3;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						CommonMethods.prtMsg("mTest Data :::::::::: " + Space_For_Print.length() + "  " + headerSecond.length() + "  " + mLineFor4.length() + "  " + mLineFor2MB.length() + "  " + mLineFor4MB.length() + "  " + mLineFor2.length());
						int mCountLoop;
						if (finalscreenbill.get(i).getItemList().size() > 35) {
							// The GST rows cover the items of the page just closed: j - 7 to j at
							// 8 per page, j - 9 to j at 10 per page.
							mCountLoop = j - 9;
						} else {
							mCountLoop = j - 7;
						}
						for (int k = mCountLoop; k <= j; k++)
						{
							String mItemNameWithLot = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName() + "-"
									+ ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemUnitPrice() + "-"
									+ ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getLotNo());
							this.name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName());
							printerItemName = this.name_st;
							CommonMethods.prtMsg("details check:::::::::: " + printerItemName);
							mPrinterItemNameCheck = printerItemName;
							CommonMethods.prtMsg("sno stored in file" + sno_st);
							qty_st = String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getQuantity());
							if (qty_st.length() > 1) {
								String paddedQty = qty_st + " ";
							} else {
								String paddedQty = qty_st + "  ";
							}
							CommonMethods.prtMsg("/name ::::::::" + this.name_st);
							Double.valueOf(Double.valueOf(qty_st).doubleValue() * Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString()).doubleValue());
							// On the GST page the price column is the item's stored price, not
							// quantity times unit price as on the item page.
							prz_st = String.format("%.2f", Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString()));
							printerPrice = prz_st;
							tax = 0.0;
							double tax1 = 0.0;
							for (x = 0; x < BillingConstant.mTaxid.size(); x++)
							{
								// Tax rates are found by prefixing "vat" or "other" to the name,
								// price and lot key, summing every matching entry and ignoring
								// case. No match leaves 0.0.
								if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + mItemNameWithLot))
								{
									tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
								}
								if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + mItemNameWithLot))
								{
									tax1 += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
								}
							}
							printerTaxPercentage = String.valueOf(tax);
							mCGSTPercentage = String.valueOf(tax);
							mSGSTPercentage = String.valueOf(tax1);
							if (mCGSTPercentage.length() < 9)
							{
								int spaceLength = 9 - mCGSTPercentage.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mCGSTPercentage = mCGSTPercentage + " ";
								}
							}
							if (mSGSTPercentage.length() < 9)
							{
								int spaceLength = 9 - mSGSTPercentage.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mSGSTPercentage = mSGSTPercentage + " ";
								}
							}
							if (printerTaxPercentage.length() < 8)
							{
								int spaceLength = 8 - printerTaxPercentage.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerTaxPercentage = printerTaxPercentage + " ";
								}
							}
							if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX() == null)
							{
								getVat = 0.0;
							}
							else
							{
								getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX());
							}
							if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY() == null)
							{
								getOthers = 0.0;
							}
							else
							{
								getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY());
							}
							CommonMethods.prtMsg("total tax getOthers:::" + getOthers + "     getVat::" + getVat);
							totvat1 = getVat;
							totother1 = getOthers;
							getTotTax1 = totvat1 + totother1;
							CommonMethods.prtMsg("total tax" + getTotTax1);
							printerTaxRupees = String.format("%.2f", Double.valueOf(getTotTax1));
							mCGSTPrice = String.format("%.2f", Double.valueOf(totvat1));
							mSGSTPrice = String.format("%.2f", Double.valueOf(totother1));
							if (mCGSTPrice.length() < 9)
							{
								int spaceLength = 9 - mCGSTPrice.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mCGSTPrice = mCGSTPrice + " ";
								}
							}
							if (mSGSTPrice.length() < 9)
							{
								int spaceLength = 9 - mSGSTPrice.length();
								for (j2 = 0; j2 < spaceLength; j2++) {
									mSGSTPrice = mSGSTPrice + " ";
								}
							}
							// The value column adds the price and the total tax from their
							// two-decimal strings: 100.00 and 18.00 give 118.00.
							printerTaxableValue = String.format("%.2f", Double.valueOf(Double.valueOf(printerPrice).doubleValue() + Double.valueOf(printerTaxRupees).doubleValue()));
							if (printerTaxableValue.length() < 10)
							{
								int spaceLength = 10 - printerTaxableValue.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerTaxableValue = printerTaxableValue + " ";
								}
							}
							if (printerTaxRupees.length() < 11)
							{
								int spaceLength = 11 - printerTaxRupees.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerTaxRupees = printerTaxRupees + " ";
								}
							}
							if (k == 0)
							{
								mPrinterUnitDiscount = "--";
							}
							else
							{
								mPrinterUnitDiscount = "--";
							}
							if (mPrinterUnitDiscount.length() < 8)
							{
								int spaceLength = 8 - mPrinterUnitDiscount.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mPrinterUnitDiscount = mPrinterUnitDiscount + " ";
								}
							}
							if (printerPrice.length() < 9)
							{
								int spaceLength = 9 - printerPrice.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerPrice = printerPrice + " ";
								}
							}
							// GST row: 1 + 9 + 1 + 9 + 9 + 9 + 11 + 10 = 59 characters when
							// nothing overflows, padded to 60.
							mParentData = " " + mCGSTPercentage + " " + mCGSTPrice + mSGSTPercentage + mSGSTPrice + printerTaxRupees + printerTaxableValue;
							if (mParentData.length() < 60)
							{
								int spaceLength = 60 - mParentData.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mParentData = mParentData + " ";
								}
							}
							mPrinterDataCount = mPrinterDataCount + mParentData.length();
							System.out.println("testing data :::mParentData.length() 111:::::::: j & k::>" + mParentData.length());
							if (k == j)
							{
								// Footers go only on the GST page that ends the bill. Earlier GST
								// pages end with a line break only.
								int sizeOfList = finalscreenbill.get(i).getItemList().size() - 1;
								if (sizeOfList == j)
								{
									// Pads the final GST page to 882 counted characters before the
									// two footers. A 403-character header plus three rows of 60
									// counts 583, so 299 spaces are added.
									if (mPrinterDataCount < 882)
									{
										int spaceLength = 882 - mPrinterDataCount;
										for (int j1 = 0; j1 < spaceLength; j1++) {
											mParentData = mParentData + " ";
										}
									}
									mTotDatMat_Sec = mTotDatMat_Sec + mParentData + secondFooter1 + secondFooter + "\n";
									secondParentData.add(mTotDatMat_Sec);
								}
								else
								{
									mTotDatMat_Sec = mTotDatMat_Sec + mParentData + "\n";
									secondParentData.add(mTotDatMat_Sec);
								}
							}
							else
							{
								mTotDatMat_Sec = mTotDatMat_Sec + mParentData;
							}
						}
					}
					else if (j == finalscreenbill.get(i).getItemList().size() - 1)
					{
						// last item on a part filled page
						if (mPrinterDataCount < 980)
						{
							int spaceLength = 980 - mPrinterDataCount;
							for (int j1 = 0; j1 < spaceLength; j1++) {
								mParentData = mParentData + " ";
							}
						}
						mTotDatMat = mTotDatMat + mParentData + footer + footer1 + "\n";
						firstParentData.add(mTotDatMat);
						CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk22222" + firstParentData.size());
						mTotDatMat_Sec = "";
						mPrinterDataCount = 0;
						mTotDatMat_Sec = mTotDatMat_Sec + Space_For_Print;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat_Sec = mTotDatMat_Sec + headerSecond;
						mPrinterDataCount = mPrinterDataCount + headerSecond.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor4;
						mPrinterDataCount = mPrinterDataCount + mLineFor4.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor2MB;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor4MB;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor3;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						// First item of the part-filled last page: the list size minus the
						// remainder. With 20 items at 8 per page this is 16, so rows 16 to 19 are
						// printed. A single item gives 0, the same as the general formula.
						int sizeOfList = finalscreenbill.get(i).getItemList().size();
						int loopCount;
						if (sizeOfList == 1)
						{
							loopCount = 0;
						}
						else
						{
							if (finalscreenbill.get(i).getItemList().size() > 35) {
								loopCount = sizeOfList % 10;
							} else {
								loopCount = sizeOfList % 8;
							}
							loopCount = sizeOfList - loopCount;
						}
						CommonMethods.prtMsg("size of List :::::::::: " + loopCount + "   " + sizeOfList);
						for (int k = loopCount; k < sizeOfList; k++)
						{
							String mItemNameWithLot = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName() + "-"
									+ ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemUnitPrice() + "-"
									+ ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getLotNo());
							this.name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName());
							printerItemName = this.name_st;
							System.out.println("details check:::::::::: " + printerItemName);
							mPrinterItemNameCheck = printerItemName;
							CommonMethods.prtMsg("sno stored in file" + sno_st);
							qty_st = String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getQuantity());
							if (qty_st.length() > 1) {
								String paddedQty = qty_st + " ";
							} else {
								String paddedQty = qty_st + "  ";
							}
							CommonMethods.prtMsg("/name ::::::::" + this.name_st);
							Double.valueOf(Double.valueOf(qty_st).doubleValue() * Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString()).doubleValue());
							prz_st = String.format("%.2f", Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString()));
							printerPrice = prz_st;
							tax = 0.0;
							double tax1 = 0.0;
							for (x = 0; x < BillingConstant.mTaxid.size(); x++)
							{
								if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + mItemNameWithLot))
								{
									tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
								}
								if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + mItemNameWithLot))
								{
									tax1 += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
								}
							}
							mCGSTPercentage = String.valueOf(tax);
							mSGSTPercentage = String.valueOf(tax1);
							if (mCGSTPercentage.length() < 9)
							{
								int spaceLength = 9 - mCGSTPercentage.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mCGSTPercentage = mCGSTPercentage + " ";
								}
							}
							if (mSGSTPercentage.length() < 9)
							{
								int spaceLength = 9 - mSGSTPercentage.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mSGSTPercentage = mSGSTPercentage + " ";
								}
							}
							printerTaxPercentage = String.valueOf(tax);
							if (printerTaxPercentage.length() < 8)
							{
								int spaceLength = 8 - printerTaxPercentage.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerTaxPercentage = printerTaxPercentage + " ";
								}
							}
							if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX() == null)
							{
								getVat = 0.0;
							}
							else
							{
								getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX());
							}
							if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY() == null)
							{
								getOthers = 0.0;
							}
							else
							{
								getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY());
							}
							CommonMethods.prtMsg("total tax getOthers:::" + getOthers + "     getVat::" + getVat);
							totvat1 = getVat;
							totother1 = getOthers;
							getTotTax1 = totvat1 + totother1;
							mCGSTPrice = String.format("%.2f", Double.valueOf(totvat1));
							mSGSTPrice = String.format("%.2f", Double.valueOf(totother1));
							if (mCGSTPrice.length() < 9)
							{
								int spaceLength = 9 - mCGSTPrice.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mCGSTPrice = mCGSTPrice + " ";
								}
							}
							if (mSGSTPrice.length() < 9)
							{
								int spaceLength = 9 - mSGSTPrice.length();
								for (j2 = 0; j2 < spaceLength; j2++) {
									mSGSTPrice = mSGSTPrice + " ";
								}
							}
							CommonMethods.prtMsg("total tax" + getTotTax1);
							printerTaxRupees = String.format("%.2f", Double.valueOf(getTotTax1));
							printerTaxableValue = String.format("%.2f", Double.valueOf(Double.valueOf(printerPrice).doubleValue() + Double.valueOf(printerTaxRupees).doubleValue()));
							if (printerTaxableValue.length() < 9)
							{
								int spaceLength = 9 - printerTaxableValue.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerTaxableValue = printerTaxableValue + " ";
								}
							}
							if (printerTaxRupees.length() < 11)
							{
								int spaceLength = 11 - printerTaxRupees.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerTaxRupees = printerTaxRupees + " ";
								}
							}
							if (prz_st.length() < 9)
							{
								int spaceLength = 9 - prz_st.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerPrice = printerPrice + " ";
								}
							}
							if (k == 0)
							{
								mPrinterUnitDiscount = "--";
							}
							else
							{
								mPrinterUnitDiscount = "--";
							}
							if (mPrinterUnitDiscount.length() < 8)
							{
								int spaceLength = 8 - mPrinterUnitDiscount.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mPrinterUnitDiscount = mPrinterUnitDiscount + " ";
								}
							}
							mParentData = " " + mCGSTPercentage + " " + mCGSTPrice + mSGSTPercentage + mSGSTPrice + printerTaxRupees + printerTaxableValue;
							if (mParentData.length() < 60)
							{
								int spaceLength = 60 - mParentData.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mParentData = mParentData + " ";
								}
							}
							mPrinterDataCount = mPrinterDataCount + mParentData.length();
							int check = sizeOfList - 1;
							if (check == k)
							{
								if (mPrinterDataCount < 882)
								{
									int spaceLength = 882 - mPrinterDataCount;
									for (int j1 = 0; j1 < spaceLength; j1++) {
										mParentData = mParentData + " ";
									}
								}
								mTotDatMat_Sec = mTotDatMat_Sec + mParentData + secondFooter1 + secondFooter + "\n";
								secondParentData.add(mTotDatMat_Sec);
							}
							else
							{
								mTotDatMat_Sec = mTotDatMat_Sec + mParentData;
							}
						}
					}
					else
					{
						// Rows between a page's first and last item are only appended. The page
						// string is stored when the page closes or the bill ends.
						mTotDatMat = mTotDatMat + mParentData;
					}
					Log.e(tag, "parent printer::::" + this.s);
				}
				if (BillingConstant.tinno != null && BillingConstant.tinno.equals("0")) {}
			}
		}
	}


	

	
	public void getResponse(final String response) {
		new Thread(new Runnable() {

			public void run() {
				SaleScreen.fa.finish();
				CommonMethods.prtMsg("responseeeeeeee "
						+ response);
				CommonMail.dataSend("billsplit_response",
						response.toString(),logout_emp_code,"bill_split_response");
				ResponseSyscDto sync_response = new ResponseSyscDto();

				Gson g = new Gson();

				if (response.toString() != null
						&& response.toString().length() > 0) {

					sync_response = g.fromJson(response.toString().toString()
							.trim(), ResponseSyscDto.class);

					if (sync_response.getStatus() != null) {
						CommonMethods
								.prtMsg("sync bill data::::::success:::::::::");

						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(getApplicationContext(),
										"Successfully send!!!!", Toast.LENGTH_LONG).show();
							}
						});

						Bundle extras = getIntent().getExtras();

						if (extras != null) {	    

							String datassp = extras.getString("button");

							if(datassp.equalsIgnoreCase("printsplit"))
							{
								Bundle parbd = new Bundle();
								parbd.putString("bill", "cancel_from_bill_split");

							}
							else if(datassp.equalsIgnoreCase("printsplitupper"))
							{
								if(!BillingConstant.checkList)
								{
									Bundle parbd = new Bundle();
								}

								}
						}
					}else{
						CommonMethods
								.prtMsg("sync data::::noty:success:::::::::");
					}
					if (sync_response.getStatus() != null && sync_response.getStatus().contains("Success")) {

						if(sync_response.getTempShop()!=null && sync_response.getTempShop().size()>0){
						for (Map.Entry m : sync_response.getTempShop()
								.entrySet()) {
							CommonMethods.prtMsg("The returning shop ids :::::"
									+ m.getKey() + " " + m.getValue());
							// quotes are doubled so server values cannot break out of the SQL literal
							String qry = "UPDATE shop_details SET shop_id='"
									+ String.valueOf(m.getValue()).replace("'", "''") + "' WHERE shop_id='"
									+ String.valueOf(m.getKey()).replace("'", "''") + "'";
							
							String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID='"
									+ String.valueOf(m.getValue()).replace("'", "''") + "' WHERE RETAILER_ID='"
									+ String.valueOf(m.getKey()).replace("'", "''") + "'";
							CommonManager com1 = new CommonManager(getApplicationContext());
							com1.updateShopID(qry);
							updateRetailerID(qry1);
						}
						}else{
							CommonMethods.prtMsg("tempshop s not get");
						}
						
					
						
						
						if(sync_response.getBillStatusMap() !=null && sync_response.getBillStatusMap().size() >0){
							for (Map.Entry<String, Integer> m : sync_response.getBillStatusMap()
									.entrySet()) {
								String billNumber = m.getKey();
								int billNumberStatus = m.getValue();
								CommonMethods.prtMsg("response billnumber "+billNumber+"    "+billNumberStatus);
								billNumberList.add(billNumber);
								billNumberStatusList.add(billNumberStatus);

							}
						}
						
						for(int i=0; i < billNumberStatusList.size();i++)
						{
							if(billNumberStatusList.get(i).intValue() == 1)
							{
								String query = "select * from billitems where bill_id ='"+billNumberList.get(i).toString().replace("'", "''")+"'";

								CommonMethods.prtMsg("delete query 11111:::::::: " +query+"  "+billNumberList.get(i).toString()+billNumberList);
								deletebillDB(billNumberList.get(i).toString(),query);
							}

							
						}
						
						
					
					
					
					}
				} else {
					
					CommonMail.dataSend("billsplit_null_response",
							data,logout_emp_code,"bill_split_null_response");
				}
			}
		}).start();

	}
	
	
	public String getAPKVersion() {
		PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pInfo.versionName;
	}

	

	public class PrintAsyncTast extends AsyncTask<String, Integer, String> {

		

		protected void onPreExecute() {
			pDialog.setMessage("Please wait printing is in progress...");
			pDialog.setCancelable(false);

			pDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			for (int h = 0; h < firstParentData.size(); h++) {
				writeText_LogCancel(firstParentData.get(h).toString());

				mChatService.write(new byte[] {});
				mChatService.write(new byte[] {});
				byte[] send = firstParentData.get(h).getBytes();
				mChatService.write(send);
				mChatService.write(new byte[] {});
				mChatService.write(new byte[] {});
				byte[] send1 = secondParentData.get(h).getBytes();
				mChatService.write(send1);

			

			
				if (finalscreenbill.size() > 1) {
					try {
						CommonMethods.prtMsg("testing data 00111");
						Thread.sleep(65000);
						byte[] cmdPrinst = { 0x0D };
						mChatService.write(cmdPrinst);
						CommonMethods.prtMsg("testing data 002222");
					} catch (Exception e) {
						CommonMethods.prtMsg("testing data 00eee " + e.toString());
					}
				} else {
					byte[] cmdPrinst = { 0x0D };
					mChatService.write(cmdPrinst);
				}
			}
		
			
			firstParentData = new ArrayList<String>();
			secondParentData = new ArrayList<String>();
			
			CommonMethods.prtMsg("testing data size..."+mDotMatrixDataList.size());

			return null;
		}

		protected void onPostExecute(final String result) {
			CommonMethods.prtMsg("List itemssss "+finalscreenbill.size());
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			
			
			Intent i = new Intent(BillScreen.this, MenuScreen.class);
			startActivity(i);
			finish();

			super.onPostExecute(result);
		}
	}

	public void writeText_LogCancel(String data) {
		try {
			File myFile = new File("/sdcard/ecpl_alignment.pdf");
			if (!myFile.exists()) {
				myFile.createNewFile();
			}
			FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(data, 0, data.length());
			bw.append("\n\r");
			bw.write("");
			bw.close();
		} catch (Exception e) {
		}
	}


	
/** Finalises a bill: saves and sends the bill data, prints it, updates stock quantities and writes a backup copy. */
class startpreLoader implements Runnable{
		@Override
		public void run() {
			
			circleAnimation.start();
			 CommonMethods.prtMsg("print button clicked::::::::");
				getRetaileroutAmt(BillingConstant.r_dealer);
				CommonMethods.prtMsg("BillingConstant.offerName.size()"+BillingConstant.offerName.size()+"BillingConstant.offerqty.size()"+BillingConstant.offerQuan.size());
				
				// This is read after getRetaileroutAmt, so whatever that call puts in the view is
				// what gets stored and written to the dealer row.
				out_stand_amt = totoutcurrent.getText().toString().trim();
				BillingConstant.r_out_standing_amount=out_stand_amt;
				ed_dealer = BillingConstant.r_dealer;
				CommonMethods.prtMsg("OutStandingAmount::::::::::::"+out_stand_amt);
				
				// Single quotes are doubled so the values stay inside the SQL literals. A null
				// ed_dealer is concatenated as the text null.
				final String credit = "UPDATE EcplBillingDealer SET outstandingamt = '" +out_stand_amt.replace("'", "''") + "' WHERE retailer_name  = '" + (ed_dealer == null ? null : ed_dealer.replace("'", "''")) + "' ";
				CommonMethods.prtMsg("credit /jwdcuduiwc"+credit);
				data = formJsonoutForPost();
				// isDataNotFine is checked right after formJsonoutForPost. When it is true,
				// nothing is updated, sent, printed or stocked.
				if(isDataNotFine){
					Toast.makeText(BillScreen.this, "Bill Creation Failed . Please Try Again!!", Toast.LENGTH_LONG).show();	
					finish();
				}else{
					updatecredit(credit);
					getupdatedcredit();
				
					
					// The bill data is sent before the shop checks, so it goes out even when the
					// branch below abandons the bill.
					CommonMail.dataSend("billdatasplit", data, logout_emp_code, "bill_send");
					// A real retailer id is non-empty and contains no "TMP". Without one, the shop
					// must have both owner name and territory id to go ahead.
					if(BillingConstant.re_id!=null&&!BillingConstant.re_id.contains("TMP")&&BillingConstant.re_id.length()>0){
						
					CollectBillDetails("Offline");
					load();
					}else if(finalshop.getOwner_name()!=null&&!finalshop.getOwner_name().toString().isEmpty()&&finalshop.getTerritory_id()
							!=null&&!finalshop.getTerritory_id().toString().isEmpty()&&!finalshop.getTerritory_id()
							.toString().equalsIgnoreCase("")&&!finalshop.getTerritory_id().toString().equalsIgnoreCase(null)){
						CollectBillDetails("Offline");
						load();	
						
					}else{
						
						// No return follows this branch, so the printing, stock and backup steps
						// below still run after finish().
						Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();	
  					 		// billno must be non-null here, because toString() is called on it
  					 		// directly.
  					 		ShopMail.dataSend("ErrorResponse", billno.toString(), logout_emp_code,"Something went wrong in this bill. Please try again after sometime");
		  			
			  			startActivity(new Intent(BillScreen.this, MenuScreen.class));
			  			finish();
						
					} 
					
					 
					// The animation is stopped and restarted and the loader re-shown, so it stays
					// visible through printing and stock updates.
					circleAnimation.stop();
					ime_perloader.setVisibility(View.GONE);
					ime_perloader.setVisibility(View.VISIBLE);
					 circleAnimation.start();
					
					Bundle extras = getIntent().getExtras();
					if (extras != null) {
						
						String datassp = extras.getString("button");
						
						
		// When extras exist they must carry a "button" string, since equalsIgnoreCase is called on
		// it without a null check.
		if(datassp.equalsIgnoreCase("printsplit")){
         	
         				Intent i=new Intent(BillScreen.this, SplitList.class);
         				startActivity(i);	
         				finish();
         				}
     				else if(datassp.equalsIgnoreCase("printsplitupper")){
     					
         							if(BillingConstant.checkList){
         							Intent i=new Intent(BillScreen.this, MenuScreen.class);
         							startActivity(i);
         							finish();
         							}
         							else{
         							Bundle b=new Bundle();
         							b.putString("bill","cancel_from_bill");
         						
         							}
         						}	

         			
         			else{
         				// For any other button value, after 5000 ms the preloader stops and the
         				// sale screen is closed.
         				handler.postDelayed(run=new Runnable() {
             					@Override
             					public void run() {

             						preloaderStop();
         							SaleScreen.fa.finish();
             					}
             				}, 5000);
         			} 
					}
					
					if("Dot Matrix".equals(mSelectedPrinter)){
						try {
							dotMatrixPrinterData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}else{
						try {
							
							inch = pref.getString("inchsize", "");
							CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::"+inch);
							CommonMethods comm=new CommonMethods(getApplicationContext());
							
							// contains already covers equals. Two-inch printers use the dot-matrix
							// layout, and every other size goes through sendData1.
							if (inch.equals("Two Inch")||inch.contains("Two Inch")) {
							CommonMethods.prtMsg("checkprinter is:::::if:::::::::"+inch);
								CommonMethods.prtMsg("old printer format is printed,. 2 inch"+inch);
								
								// This loop only builds and logs the per-shop headers; nothing
								// from it is printed.
								for(int k=0;k<finalscreenbill.size();k++){
									String child_header_printer="\n   AreaName : "+BillingConstant.area+"\n   RouteName : "+BillingConstant.distributor+
											"\n   Shop Name : "+finalscreenbill.get(k).getChild_name()+
											"\n   Address : "+finalscreenbill.get(k).getChild_address()+"\n   "+BillingConstant.r_pincode+"\n   "+BillingConstant.r_phno
											+"\n   BillNo: "+finalscreenbill.get(k).getBillNo();
									
									CommonMethods.prtMsg("child her::"+child_header_printer);
								}
								
							
								dotMatrixPrinterData();
							
							
							} else {
								
								CommonMethods.prtMsg("checkprinter is::::::::else::::::"+inch);
								CommonMethods.prtMsg("new printer format is printed,. 3 inch"+inch);
								sendData1();
							}
							} catch (IOException e) {
							e.printStackTrace();
						}
					}
					BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");
					
					// These saves run after printing is attempted, whichever printer path was
					// taken and whether or not it threw.
					getOutAmt();
					
					storeData();
					insetTORetailer();
					insertToPrinter();
					insertToOfferPrinter();
					
					getIntent().getExtras();
					
					// offerName, offerQuan, offconversion and arrayconv_valueoffer are read by the
					// same index, so each must hold at least offerName.size() entries.
					for(int sy=0;sy<BillingConstant.offerName.size();sy++){
						CommonMethods.prtMsg("finalscreenbill:::offer:::: in stock"+finalscreenbill.size());
						CommonMethods.prtMsg("finalscreenbill:::::offer:: in stock no"+finalscreenbill+sy);
						
						String avail_qty=BillingConstant.offerQuan.get(sy).toString();
						
						String avail_item=BillingConstant.offerName.get(sy).toString();
				               String measure=BillingConstant.offconversion.get(sy).toString();
				               
				               
				               // An empty measure is treated as KG.
				               if(measure.equalsIgnoreCase(""))
				               {
				            	   measure="KG";
				               }
				               
				               String conversionvalue=arrayconv_valueoffer.get(sy).toString();
				
				               CommonMethods.prtMsg("conversionvalue off"+conversionvalue);
				               CommonMethods.prtMsg("conversionvalue off"+conversionvalue);
				               
				
							String TOTAL_EACH_VALUE =null,TOTAL_KG_VALUE=null,TOTAL_LTR_VALUE=null,TOTAL_JAR_VALUE=null;;
				
							
							if(measure.equalsIgnoreCase("KG")){
								// KG and LTR quantities are divided by the conversion value to get
								// each or jar counts; EA and JAR are multiplied instead. For
								// example, 10 KG with conversion 2.5 gives 4 each, and 4 EA gives
								// 10 KG.
								TOTAL_EACH_VALUE=String.valueOf(Double.parseDouble(avail_qty)/Double.parseDouble(conversionvalue));
								TOTAL_KG_VALUE=avail_qty;
								CommonMethods.prtMsg("total each value:::::::::::::::::::::::::"+TOTAL_EACH_VALUE+"    "+avail_qty+"  "+conversionvalue);
								 }
							else if(measure.equalsIgnoreCase("EA")){
								 TOTAL_EACH_VALUE=avail_qty;
								 TOTAL_KG_VALUE=String.valueOf(Double.parseDouble(avail_qty)*Double.parseDouble(conversionvalue));
								 CommonMethods.prtMsg("ea kg::"+avail_qty+conversionvalue);
								}
							else
							if(measure.equalsIgnoreCase("LTR")){
							TOTAL_LTR_VALUE=avail_qty;
							TOTAL_JAR_VALUE=String.valueOf(Double.parseDouble(avail_qty)/Double.parseDouble(conversionvalue));
							 }
							else
							if(measure.equalsIgnoreCase("JAR")){
							TOTAL_LTR_VALUE=String.valueOf(Double.parseDouble(avail_qty)*Double.parseDouble(conversionvalue));
							TOTAL_JAR_VALUE=avail_qty;
							 }
							String FINAL_EACH_JAR_QTY =null,FINAL_KG_LTR_QTY=null;
							
							// The measure must be KG, EA, LTR or JAR. Any other value leaves both
							// FINAL values null, and the Double.valueOf calls below then throw.
							if(measure.equalsIgnoreCase("KG")||measure.equalsIgnoreCase("EA"))
							{
							FINAL_EACH_JAR_QTY=TOTAL_EACH_VALUE;
							FINAL_KG_LTR_QTY=TOTAL_KG_VALUE;	
							CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "+FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "+FINAL_KG_LTR_QTY);
							}
							else 
							if(measure.equalsIgnoreCase("LTR")||measure.equalsIgnoreCase("JAR"))
							{
							FINAL_EACH_JAR_QTY=TOTAL_JAR_VALUE;
							FINAL_KG_LTR_QTY=TOTAL_LTR_VALUE;	
							CommonMethods.prtMsg("lt"+FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("lt 2"+FINAL_KG_LTR_QTY);
							}
				
							
						// An item named "0" is skipped and leaves stock unchanged.
						if(!avail_item.equalsIgnoreCase("0")){
							
							CommonMethods.prtMsg("avail_item offer::::::::::::"+avail_item);

							KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
							Cursor c = null;
							String q = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
							
							CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::"+q);
							try {
								
								c = db.open().getDatabaseObj().rawQuery(q,new String[]{avail_item});
								int  count= c.getCount();
								CommonMethods.prtMsg("count is:::::::::::"+count);
								
								int col_index = c.getColumnIndex("current_qty");
								int col_index1 = c.getColumnIndex("stock_tax");
								int col_index2 = c.getColumnIndex("stock_price");
								int col_index3 = c.getColumnIndex("stock_qty");
								int col_index4= c.getColumnIndex("available_qty");
								
								int second_qty_index= c.getColumnIndex("secondaryqty");
								
								// If several rows match, the last one's values are kept. If none
								// match, the offer fields keep whatever an earlier pass set.
								while (c.moveToNext()) {
									
									CommonMethods.prtMsg("colindex::"+col_index);
									CommonMethods.prtMsg("1"+col_index1);
									CommonMethods.prtMsg("2"+col_index4);
								
										stockqtyoffer = c.getString(col_index);
										final_taxoffer = c.getString(col_index1);
										stock_priceoffer = c.getString(col_index2);
										totalstockoffer=c.getString(col_index3);
										soldqtyoffer=c.getString(col_index4);
										
										secondoffer=c.getString(second_qty_index);
									}
								
							} catch (SQLException e) {
								CommonMethods.prtMsg("Json exception is ::::"+e.toString());
							}finally{
								c.close();
								db.close();
							}
				
			                      
				// available_qty acts as a running sold total and grows by the kg/ltr quantity,
				// while current_qty and secondaryqty shrink. For example, current 50 minus 10 sold
				// gives 40, and available 5 plus 10 gives 15.
				double current_qty=Double.valueOf(stockqtyoffer)-Double.valueOf(FINAL_KG_LTR_QTY);
				
				CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss"+current_qty+"stockqty:::::::::::"+stockqtyoffer);
				
				
				double second_qty=Double.valueOf(secondoffer)-Double.valueOf(FINAL_EACH_JAR_QTY);
				
				
				CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss"+second_qty+"second::::::"+secondoffer);
			
				
				double prev=Double.parseDouble(soldqtyoffer)+Double.parseDouble(FINAL_KG_LTR_QTY);		
				
				 
				CommonMethods.prtMsg("prev"+prev+"sold qty is::::::::::::"+soldqtyoffer+"FINAL_KG_LTR_QTY issssssss"+FINAL_KG_LTR_QTY);
				
				
				// Only current and secondary quantities are clamped at zero; the sold total in
				// prev is never clamped.
				if(second_qty<0){
					second_qty=0;
				}
				
				if(current_qty<0){
					current_qty=0;
				}	
				String item_key = avail_item.replace("'", "''");
				// available_qty is written first, then current_qty and secondaryqty, each in its
				// own update.
				final String qry = "UPDATE ECPLStockdetails SET available_qty = '"+ prev + "' WHERE available_item  = '"+ item_key + "'";
				CommonMethods.prtMsg("stockkkkkk 11111"+qry);
				
		          
				updateStock(qry);
				
				 final String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"+ current_qty + "',secondaryqty='"+second_qty+"' WHERE available_item  = '"+ item_key + "'";
		         CommonMethods.prtMsg("stockkkkkk 11111222"+qry);
		         
		         updateStock(qry1);
		         
						}else{
						
							CommonMethods.prtMsg("stockkkkkk 11111ddd");
						    CommonMethods.prtMsg("in else offferrrrrrrrrrrrrrrrrrrrr db not update");
							
						} 
						
					}
					
					
					
					for(int sy=0;sy<finalscreenbill.size();sy++){
						CommonMethods.prtMsg("finalscreenbill::::::: in stock"+finalscreenbill.size());
						CommonMethods.prtMsg("finalscreenbill::::::: in stock no"+finalscreenbill+sy);
						CommonMethods.prtMsg("finalscreenbill.get(sy).getItemList().size()::: in stock no"+finalscreenbill.get(sy).getItemList().size());
					for(int i=0;i<finalscreenbill.get(sy).getItemList().size();i++){
						String avail_qty=((ItemResponseDto)finalscreenbill.get(sy).getItemList().get(i)).getQuantity().toString();
						// The stock key is name-unitprice-lotno joined with hyphens. It must match
						// the available_item format stored in ECPLStockdetails, or no row is found
						// and the stock is left unchanged.
						String avail_item=((ItemResponseDto)finalscreenbill.get(sy).getItemList().get(i)).getItemName().toString()+"-"+((ItemResponseDto)finalscreenbill.get(sy).getItemList().get(i)).getItemUnitPrice().toString()+"-"+((ItemResponseDto)finalscreenbill.get(sy).getItemList().get(i)).getLotNo().toString();
						
			               String measure=((ItemResponseDto)finalscreenbill.get(sy).getItemList().get(i)).getStatus_measure().toString();
			               
			               String conversionvalue=((ItemResponseDto)finalscreenbill.get(sy).getItemList().get(i)).getConversion().toString();
			               CommonMethods.prtMsg("conversionvalue"+conversionvalue);
												
	
		String TOTAL_EACH_VALUE =null,TOTAL_KG_VALUE=null,TOTAL_LTR_VALUE=null,TOTAL_JAR_VALUE=null;;
	
		
		if(measure.equalsIgnoreCase("KG")){
			TOTAL_EACH_VALUE=String.valueOf(Double.parseDouble(avail_qty)/Double.parseDouble(conversionvalue));
			TOTAL_KG_VALUE=avail_qty;
			CommonMethods.prtMsg("total each value:::::::::::::::::::::::::"+TOTAL_EACH_VALUE+"    "+avail_qty+"  "+conversionvalue);
			 }
		else if(measure.equalsIgnoreCase("EA")){
			 TOTAL_EACH_VALUE=avail_qty;
			 TOTAL_KG_VALUE=String.valueOf(Double.parseDouble(avail_qty)*Double.parseDouble(conversionvalue));
			 CommonMethods.prtMsg("ea kg::"+avail_qty+conversionvalue);
			}
		else
		if(measure.equalsIgnoreCase("LTR")){
		TOTAL_LTR_VALUE=avail_qty;
		TOTAL_JAR_VALUE=String.valueOf(Double.parseDouble(avail_qty)/Double.parseDouble(conversionvalue));
		 }
		else
		if(measure.equalsIgnoreCase("JAR")){
		TOTAL_LTR_VALUE=String.valueOf(Double.parseDouble(avail_qty)*Double.parseDouble(conversionvalue));
		TOTAL_JAR_VALUE=avail_qty;
		 }
		String FINAL_EACH_JAR_QTY =null,FINAL_KG_LTR_QTY=null;
		
		if(measure.equalsIgnoreCase("KG")||measure.equalsIgnoreCase("EA"))
		{
		FINAL_EACH_JAR_QTY=TOTAL_EACH_VALUE;
		FINAL_KG_LTR_QTY=TOTAL_KG_VALUE;	
		CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "+FINAL_EACH_JAR_QTY);
		CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "+FINAL_KG_LTR_QTY);
		}
		else 
		if(measure.equalsIgnoreCase("LTR")||measure.equalsIgnoreCase("JAR"))
		{
		FINAL_EACH_JAR_QTY=TOTAL_JAR_VALUE;
		FINAL_KG_LTR_QTY=TOTAL_LTR_VALUE;	
		CommonMethods.prtMsg("lt"+FINAL_EACH_JAR_QTY);
		CommonMethods.prtMsg("lt 2"+FINAL_KG_LTR_QTY);
		}
	
	KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
	Cursor c = null;
	
	String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
	
	CommonMethods.prtMsg("cqry3 updateStock"+qry3);
	
	
	try {
		
		CommonMethods.prtMsg("stockkkkkk 11111 try");
		
		c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{avail_item});
		int col_index = c.getColumnIndex("current_qty");
		int col_index1 = c.getColumnIndex("stock_tax");
		int col_index2 = c.getColumnIndex("stock_price");
		int col_index3 = c.getColumnIndex("stock_qty");
		int col_index4= c.getColumnIndex("available_qty");
		
		int second_qty_index= c.getColumnIndex("secondaryqty");
		
		CommonMethods.prtMsg("cqry3 updateStock count is:::::::::::::::::"+c.getCount());
	
		// Each matching row issues UPDATEs keyed by available_item, so with duplicate keys every
		// such row ends up with the last row's figures.
		while (c.moveToNext()) {
			
			CommonMethods.prtMsg("cqry3 updateStock count in while"+c.getCount());
			
			stockqty = c.getString(col_index);
			final_tax = c.getString(col_index1);
			stock_price = c.getString(col_index2);
			totalstock=c.getString(col_index3);
			soldqty=c.getString(col_index4);
			
			second = c.getString(second_qty_index);
			
			
			double current_qty=Double.valueOf(stockqty)-Double.valueOf(FINAL_KG_LTR_QTY);
			
			CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss"+current_qty+"stockqty:::::::::::"+stockqty);
			
			
			double second_qty=Double.valueOf(second)-Double.valueOf(FINAL_EACH_JAR_QTY);
			
			
			CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss"+second_qty+"second::::::"+second);
		
			
			double prev=Double.parseDouble(soldqty)+Double.parseDouble(FINAL_KG_LTR_QTY);		
			
			 
			CommonMethods.prtMsg("prev"+prev+"sold qty is::::::::::::"+soldqty+"FINAL_KG_LTR_QTY issssssss"+FINAL_KG_LTR_QTY);
			
			
			if(second_qty<0){
				second_qty=0;
			}
			
			if(current_qty<0){
				current_qty=0;
			}	
			String item_key = avail_item.replace("'", "''");
			final String qry = "UPDATE ECPLStockdetails SET available_qty = '"+ prev + "' WHERE available_item  = '"+ item_key + "'";
			CommonMethods.prtMsg("stockkkkkk 111113"+qry);
			
          
			updateStock(qry);
			
			 final String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"+ current_qty + "',secondaryqty='"+second_qty+"' WHERE available_item  = '"+ item_key + "'";
	         CommonMethods.prtMsg("stockkkkkk 111114 "+qry);
	         updateStock(qry1);
			
		}
		
	} catch (SQLException e) {
		CommonMethods.prtMsg("Json exception is ::::"+e.toString());
	}finally{
		
		c.close();
		db.close();
	}
}
}
					// The name and quantity lists are cleared only after both stock loops have
					// used the bill.
					BillingConstant.namelist.clear();
					BillingConstant.qtylist.clear();
					firsttimeRoute(true);
					 CommonMethods.prtMsg("first time route is:::true");
					try {

						// The zip is made before this bill is appended, so it holds only earlier
						// contents. The bill data is then appended with a "\n\r" terminator. Any
						// exception is silently dropped.
						File myFile = new File("/sdcard/ecpl.txt");
						
						if(!myFile.exists()) 
				            myFile.createNewFile();
				        
				        String[] srcDir = {"/sdcard/ecpl.txt"};
						String dstZip = "/sdcard/ecplzip.zip";
				        Compress compress = new Compress(srcDir, dstZip);
				        compress.zip();
				        
				        FileWriter fw = new FileWriter(myFile.getAbsoluteFile(),true); 
				        BufferedWriter bw = new BufferedWriter(fw); 
				       
				        bw.write(data);
				        bw.append("\n\r");
				        		        
				        bw.close();
				
					}catch (Exception e) {
					}
	}
}

}
}
