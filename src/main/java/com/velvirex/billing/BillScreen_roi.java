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
import android.print.PrintAttributes;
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
import com.hp.mss.hpprint.model.PrintItem;
import com.hp.mss.hpprint.model.PrintJobData;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.ViewGroup;
import com.google.gson.Gson;
import com.velvirex.billing.adapter.OfferAdapter;
import com.brivofen.wifin.BillEASY.R;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout.LayoutParams;
import com.brivofen.velvirex.ecpl.utils.Validation;
import java.io.IOException;
import java.text.DecimalFormat;
import com.velvirex.billing.utils.BillingCommonMethods;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.utils.CommonMail;
import java.lang.reflect.Type;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.util.HashSet;
import org.json.JSONException;
import org.json.JSONObject;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapter;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.velvirex.billing.pojo.ResponseSyscDto;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Map;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.hp.mss.hpprint.model.PDFPrintItem;
import com.hp.mss.hpprint.model.asset.PDFAsset;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Element;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.FileOutputStream;
import java.util.Locale;
import android.os.AsyncTask;
import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.hp.mss.hpprint.util.PrintUtil;
import com.velvirex.billing.utils.Compress;
import com.velvirex.billing.utils.ShopMail;

/**
 * Billing screen that keeps the bill, item and offer state and drives printing over Bluetooth or
 * to PDF. Printer replies and connection events arrive through mHandler.
 */
public class BillScreen_roi extends Add {
    String hfphno, hfaddress, hfdistri, hftinno;
    ListView frstlist, offsecndlist;
    SharedPreferences my_Preferences;
    String forcedata, ed_dealer, ed_date, ed_shop, ed_name, ed_quant, ed_tax;
    String disresult, dis_tinno;
    double intdisresult;
    ProgressDialog pDialog;
    double mTotalVatPercentage = 0.0;
    double mTotalOtherPercentage = 0.0;
    int prevbillno;
    String retailer_credit, retailer_id;
    ArrayList<String> billNumberList = new ArrayList<String>();
    ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
    boolean isDataNotFine = false;
    double mNetAmount = 0.0;
    String report_billno;
    double mPrintDiscount = 0.0;
    String incBillNo = "";
    boolean isA4PrinterSelected = false;
    Bitmap icon;


    /**
     * Style 0 is normal weight. The fonts are shared static instances: 11 pt for body text, 7 pt
     * for footers.
     */
    public static final Font BLOCK_NORMAL = new Font(Font.FontFamily.HELVETICA, 11.0F, 0, BaseColor.BLACK);
    public static final Font BLOCK_FOOTER = new Font(Font.FontFamily.HELVETICA, 7.0F, 0, BaseColor.BLACK);
    private File pdfFile;
    private File outputFile;
    private String filename = "Sample.pdf";
    private String filepath = "Sample_Print";

    String billno, printer_form, printer_billno, print_date, print_time,
            printer_areaname, printer_discount, printer_credit, printer_totAmt,
            printer_vat, printer_dealer, printer_amtpaid, printer_addr, printer_other;
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 0;
    PrintItem.ScaleType scaleType;
    PrintAttributes.MediaSize mediaSize5x7;
    PrintAttributes.Margins margins;


    //List variables to show on memo
    List<PrintDto> printdto = new ArrayList<PrintDto>();
    List<PrintDto> printlist = new ArrayList<PrintDto>();

    String stock_item_id;
    List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
    List<ItemResponseDto> ir_li = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> or_li = new ArrayList<OfferResponseDto>();
    /**
     * This is read once when the screen is created; later changes to BillingConstant.offerName do
     * not update it.
     */
    int offsize = BillingConstant.offerName.size();

    TextView date, amtpay, tot_cst, tot_tax, tot_vat, ftotl_price, tottax;
    TextView qty, dstx, price, tax, name, dealername, shopname, areaname, invoice, form, sno, addr, tin;
    TextView totl_qty, totl_price, totprice, totvat, totcst, gross_amount, totdis, totqty, discount, totpay, grossAmt_Val;
    TextView test;
    TextView totout, totoutcurrent;
    TextView mPaymentTextLabel, mPaymentTextValue;

    String dealer, shop;
    List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
    ShopDetailsDto finalshop, finalshop1;
    long billdate, dbbilldate;
    int b_key, formb_key, mBillCount, mBillFormBCount;

    String offsno_st, offname_st, offqty_st;
    TextView offsno_t, offname_t, offqty_t;
    View line, offvw;
    String qtydb_st, namedb_st, snodb_st, taxdb_st, przdb_st;
    String sno_st, name_st, qty_st, tax_st, prz_st;
    String addqty_st, addqtydb_st;
    String itemid, item_name, item_qty, item_price, sale_type, ofnamedb, ofqtydb;
    String itemname, itemed_name, itemiddblist, itemiddbsale, itemconvvalue, itemconvvalueoffer, hsncode;
    String res, con_st;
    String sno_final, name_final, qty_final, tax_final, prz_final, tot_price, total_price;
    String conv_st_offer, offeritem, offeritemid, offerlotid, oflot, ofname, ofprice, ofstock, ofconv;
    String namedb_st_offer, qtydb_st_offer, name_st_offer, qty_st_offer;
    String ofqty, second, secondoffer, offerlotstock;
    String unit_sellingprice, offerprice, stock_price, stock_priceoffer, final_tax, final_taxoffer;
    String soldqty, soldqtyoffer, stockqtyoffer, totalstock, totalstockoffer;
    String mOfferConversionValue;
    String address, route_name;
    String bill_no, bill_shop, bill_employee_code, billll, shop_name, getsubrouteid;
    String dbaddress, dbbillno, dbdealer, dbshop, dbtottaxstring;
    String tottaxstring, tottaxstring1, tottaxstring2, taxpercent, taxtype, totalvat, totalother;
    String data, datas, pricedata, inch, s;
    int datasize;
    String logout_emp_code, logout_emp_id, mEmpCode, mEmpCode1;
    String mFSSAINum, mGross_amt, mShopPhoneNumber, mPrinterItemNameCheck;
    String out_stand_amt, privious_credit, return_amount;
    /**
     * The parent id defaults to "0" until a shop supplies one.
     */
    String mShopParentId = "0";
    KeralaBillingdb db;
    int counter;
    LinearLayout listlay;
    LinearLayout text, butlay, headlay;
    LinearLayout paylay;
    LinearLayout left, right, mlay, offlayout, offmaintext;
    ImageView ime_perloader, hideimage, offimg;
    String item_sno, amt_paid, stockqty, agencyName;
    Button print, cancel;
    AnimationDrawable circleAnimation;
    Handler handler = new Handler();
    Runnable run;
    /**
     * REQUEST_CONNECT_DEVICE and REQUEST_ENABLE_BT must stay distinct so activity results can be
     * told apart.
     */
    private static final int REQUEST_CONNECT_DEVICE = 2;
    /**
     * These are the msg.what codes mHandler switches on; a sender must post the same values, and
     * any unknown code is ignored.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final String DEVICE_NAME = "device_name";
    public static final int MESSAGE_TOAST = 5;
    public static final String TOAST = "toast";
    private static final int REQUEST_ENABLE_BT = 3;
    BluetoothAdapter mBluetoothAdapter = null;
    private StringBuffer mOutStringBuffer;
    CommonMethods commonMethods;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this screen, so
     * the toasts and preference writes below run on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message clears this flag first. It is true only after a connected state
            // change, and the next message of any kind sets it back to false.
            isBluetoothConn = false;
            switch (msg.what) {
                // Only arg1 values 3 and 2 are acted on; other connection states are ignored.
                case MESSAGE_STATE_CHANGE:
                    switch (msg.arg1) {
                        // connected
                        case 3:
                            isBluetoothConn = true;
                            Toast.makeText(getApplicationContext(), " Connected to"
                                    + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                            // The connected name is copied into a shared static so other screens
                            // can read it. It is null here if no device-name message has arrived
                            // yet.
                            Constant.mConnectedDeviceName = mConnectedDeviceName;
                            break;
                        // connecting
                        case 2:
                            Toast.makeText(getApplicationContext(), " Connecting...", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                    break;

                case MESSAGE_DEVICE_NAME:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    Toast.makeText(getApplicationContext(), "Connected to "
                            + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    Constant.mConnectedDeviceName = mConnectedDeviceName;
                    try {
                        // The stream comes from the socket held statically by
                        // BluetoothChatService. If that fails, the exception is only printed and
                        // mOutputStrm keeps its previous value, which starts as null.
                        mOutputStrm = BluetoothChatService.mmSocket.getOutputStream();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MESSAGE_TOAST:
                    Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MESSAGE_READ:
                    byte[] readBuf1 = (byte[]) msg.obj;
                    CommonMethods.prtMsg("myresp" + readBuf1);
                    // construct a string from the valid bytes in the buffer
                    String readMessage = new String(readBuf1, 0, msg.arg1);
                    CommonMethods.prtMsg("myread:" + readMessage);
                    Log.e("", "READ MESSEGE OUT :" + readMessage);
                    // Input shorter than five characters is dropped before trimming, so it is
                    // never stored. Surrounding whitespace counts toward the five: "BL=0" (4) is
                    // ignored, but "BL=0\r\n" (6) passes and trims to "0".
                    if (readMessage.length() >= 5) {
                        // Trimming runs before the prefix is stripped, and every "BL=" in the text
                        // is removed, not only a leading one.
                        readMessage = readMessage.trim().replace("BL=", "");
                        CommonMethods.prtMsg("chargeinfo " + readMessage);
                        Log.e("", "READ MESSEGE :" + readMessage);

                        try {
                            Integer.parseInt(readMessage);

                        } catch (Exception e) {
                        }
                        if (readMessage.equals("Truncating Files...")) {
                            CommonMethods.prtMsg("truncs");
                        }

                        // Only the exact text "0" counts as no charge. Anything else that passed
                        // the length check, including the truncation notice above, sets ifbattery
                        // and shows "Cleared".
                        if (readMessage.equals("0")) {
                            CommonMethods.prtMsg("chargeinfo nocharge");
                            Toast.makeText(getApplicationContext(), "No Charge in Printer ", Toast.LENGTH_SHORT).show();
                        } else {
                            CommonMethods.prtMsg("chargeinfo charge yes");
                            // Nothing in this handler sets the flag back to false, so a later "0"
                            // reading leaves it true.
                            ifbattery = true;
                            Toast.makeText(getApplicationContext(), "Cleared", Toast.LENGTH_SHORT).show();

                        }
                        // The stored value is whatever text is left after stripping, so
                        // PRINTERCHARGE may hold non-numeric text. commit() writes synchronously
                        // on the handler's thread.
                        SharedPreferences.Editor editor = my_Preferences.edit();
                        editor.putString(Variables.PRINTERCHARGE, readMessage);
                        editor.commit();
                    }
                    break;
                case MESSAGE_WRITE:
                    try {
                        byte[] writeBuf = (byte[]) msg.obj;
                        // construct a string from the buffer
                        String writeMessage = new String(writeBuf);
                        CommonMethods.prtMsg("mywrite:" + writeMessage);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };
    public static final String DEALER_NAME = "";
    public static final String ITEM_NAME = "";
    public static final String QUANTITY = "";
    public static final String SHOP_NAME = "";
    public static final String PRICE = "";
    public static final String DATE = "";
    private static final boolean startBlutoothService = true;
    public BluetoothChatService mChatService = null;
    boolean move = false;
    private String mConnectedDeviceName = null;
    ArrayList<String> list = new ArrayList<String>();

    /**
     * Static, so one table is shared by every instance of this screen.
     */
    static Hashtable<String, String> stateCodes = new Hashtable<String, String>();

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
    List<String> arrayHsnList = new ArrayList<String>();
    List<String> arrayconv_value = new ArrayList<String>();
    List<String> arrayofqtydb = new ArrayList<String>();
    List<String> arrayofnamedb = new ArrayList<String>();
    List<String> arraynameofferid = new ArrayList<String>();
    List<String> arrayitemsellingprice = new ArrayList<String>();
    List<String> arrayofferstock = new ArrayList<String>();
    List<String> arrayofferitemname = new ArrayList<String>();
    List<String> arrayconv_valueoffer = new ArrayList<String>();
    List<String> mOfferConversionList = new ArrayList<String>();
    List<String> arrayofferlot = new ArrayList<String>();
    List<String> arrayofferHsnList = new ArrayList<String>();
    List<String> dbarraysno = new ArrayList<String>();
    List<String> dbarrayqty = new ArrayList<String>();
    List<String> dbarrayprz = new ArrayList<String>();
    List<String> dbarrayname = new ArrayList<String>();
    List<String> dbarraytax = new ArrayList<String>();
    List<String> dbarraynameidsale = new ArrayList<String>();
    List<String> dbarraynameidlist = new ArrayList<String>();
    List<String> arrayvattax = new ArrayList<String>();
    List<String> arraycsttax = new ArrayList<String>();
    List<String> arraypriceoffer = new ArrayList<String>();
    ArrayList<String> billno_list = new ArrayList<String>();
    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
    List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
    RequestSyncDto syncpost = new RequestSyncDto();
    List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
    TotalParentDto finalparent = new TotalParentDto();
    boolean json_valid = false;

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
     * The Calendar is captured when the screen is created and is not refreshed on its own.
     */
    Calendar cal = Calendar.getInstance();
    double total_qty = 0.0;

    EditText mMailIDEdit;
    RadioGroup mMailRG;
    RadioButton mMailYesRB;
    RadioButton mMailNoRB;
    TextView mMailInvoiceConfirmatioLabel;

    RadioGroup mPrinterRG;
    RadioButton mDotmatrixRB;
    RadioButton mThermalRB;
    RadioButton mA4PrinterRB;

    TextView mPrinterConfirmationLabel;

    Button mSubmitBtn;

    TextView mcur_creditLabel;
    TextView mtotalCreditLabel;
    TextView mChildSalesOfficeredit;
    TextView mChildSalesOfficer;
    LinearLayout mChildSalesOfficerLayout;

    LinearLayout mMainPopupLayout;
    AlertDialog levelDialog = null;
    String b_device;
    TextView dis_tin_text_final;
    double latitude = 0.0, longitude = 0.0;
    /**
     * Dot Matrix is the printer assumed until another is chosen.
     */
    String mAddress = "", lot_item_id, mSelectedPrinter = "Dot Matrix";

    //Bluetooth Printer

    OutputStream mOutputStrm = null;
    PrintJobData printJobData;
    private BluetoothAdapter mBluetoothAdapter1 = null;

    byte cmdforcharge;

    BluetoothDevice mmDevice;
    BluetoothSocket mmSocket;
    InputStream mmInputStream;
    OutputStream mmOutputStream;
    Thread workerThread;
    byte[] readBuffer;
    int readBufferPosition;
    /**
     * Volatile so a change made on one thread is seen by the worker thread's loop.
     */
    volatile boolean stopWorker;
    String mWriteData;
    String previous;
    String receivedmsg = "";
    boolean ifbattery = false;
    String prevCmd = "";
    String readData = "";
    String printmsg = "";
    String printadd = "";
    String printcharge = "";
    String savefile = "";
    String datafile = "";
    int mPrinterItemCount = 0;
    int mPrinterDataCount = 0;
    int mPrinterSecondItemCount = 0;
    String offs = "";
    boolean go = false;

    public Date tvdate;
    SharedPreferences pref;
    String total_quantity, out_amount, version_no;
    public String mVersion = null;
    double mCheckSize = 0.0;
    protected boolean isBluetoothConn = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
        View.inflate(BillScreen_roi.this, R.layout.activity_bill_screen_roi, vg);
        getIMEINo();
        View v1 = vg.getRootView();
        View v2 = getWindow().getDecorView().getRootView();
        Variables.counter = 0;
        commonMethods = new CommonMethods(this);
        my_Preferences = this.getSharedPreferences("name", 0);
        pref = PreferenceManager.getDefaultSharedPreferences(BillScreen_roi.this);
        //get ble address

        try {

            mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();

            printadd= my_Preferences.getString(Variables.PRINTERADD, "");


            // If the adapter is null, then Bluetooth is not supported
            if (mBluetoothAdapter1 == null) {
                Toast.makeText(BillScreen_roi.this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
                return;
            }

            // If BT is not on, enable it.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Bluetooth is switched on without asking the user, so that it is on by the time
            // printing starts.
            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }

            my_Preferences = this.getSharedPreferences("name", 0);
            pref = PreferenceManager.getDefaultSharedPreferences(BillScreen_roi.this);
            mEmpCode1 = pref.getString("presentloginuser", null);
            CommonMethods.prtMsg("EMP Code :::::" + mEmpCode1);
            CommonMethods.prtMsg("Billl Gst numberrrr.......111" + BillingConstant.GST_NUMBER);
            CommonMethods.prtMsg("sizeeee split list::::::::::::" + BillingConstant.mTotal);
            head.setText("Print bill");
            CommonMethods.prtMsg("siz of billingconstant.salesnew 4545454545 " + new Gson().toJson(BillingConstant.sales));
            CommonMethods.prtMsg("BillingConstant.mShortItemName  " + BillingConstant.mShortItemName.size() + "   " + BillingConstant.mOriginalItemName.size());
            CommonMethods.prtMsg("BillingConstant.mainRouteId" + BillingConstant.mainRouteId);
            initailize();
            hideimage.setVisibility(View.GONE);
            screenArrange();
            arrayname.clear();
            arrayofname.clear();
            queryDB();
            getLocationData();

            // payment method text
            mPaymentTextValue.setText(Constant.mSalePayment.trim());
            CommonMethods.prtMsg("siz of priceeeeeeeee " + BillingConstant.mSalePrintablePrice);
            CommonMethods.prtMsg("locsation is::lat::::" + latitude);
            CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);
            CommonMethods.prtMsg("th imeiii no:::::" + Constant.Imei_no);
            CommonMethods.prtMsg("the role is" + Constant.role);
            mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);
            // These values are one past the stored counters. Nothing here saves them back to the
            // preferences.
            b_key = pref.getInt("bill_key", 0);
            formb_key = pref.getInt("form_bill_key", 0);

            mBillCount = b_key;
            mBillFormBCount = formb_key;

            mBillCount++;
            mBillFormBCount++;
            bill_employee_code = pref.getString("multiple_route_login", "");

            // The device name comes from the "Surface" preferences and falls back to
            // "DefaultValue" when it is missing.
            SharedPreferences sharedPreferences = getApplication().getSharedPreferences("Surface",0);

            b_device = sharedPreferences.getString("bill_device", "DefaultValue");


            CommonMethods.prtMsg("the bill_device in bill screen on create is" + b_device);


            dis_tinno = pref .getString("dis_tinno","");

            // An empty value, the literal "null", or any text containing "null" counts as no
            // distributor GSTIN and prints 0.
            if(dis_tinno!=null&&!dis_tinno.isEmpty()&&!dis_tinno.equalsIgnoreCase("null")&&!dis_tinno.contains("null")) {
                dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
            }
            else
            {
                dis_tin_text_final.setText("Distributor GSTin No: 0");
            }



            CommonMethods.prtMsg("the key in bill screen on create is" + b_key+ "formb_key"+formb_key +"bill_employee_code"+bill_employee_code);


            String area = "<b>Area Name: </b> <br>" + BillingConstant.area + "</br>"; //displaying area name
            areaname.setText(Html.fromHtml(area));
            // The same "null" test applies here. Without a distributor, the area name is shown as
            // the route name.
            if (BillingConstant.distributor == null || BillingConstant.distributor.isEmpty() || BillingConstant.distributor.equalsIgnoreCase("null") || BillingConstant.distributor.contains("null")) {
                String route = "<b>Route Name: </b> <br>" + BillingConstant.area + "</br>"; //displaying route name
                dealername.setText(Html.fromHtml(route));
            } else {
                String route = "<b>Route Name: </b> <br>" + BillingConstant.distributor + "</br>"; //displaying route name
                dealername.setText(Html.fromHtml(route));
            }
            String sh = "<b>Shop Name : </b> <br>" + BillingConstant.r_dealer + "</br>"; //shop name
            shopname.setText(Html.fromHtml(sh));
            String addre = "<b>Address : </b> " + BillingConstant.r_shop + "<br>" + BillingConstant.r_pincode +
                    "</br><br>" + BillingConstant.r_phno + "</br>";    //shop address,pincode and phone no
            printer_addr = BillingConstant.r_shop + "," + BillingConstant.r_pincode;
            addr.setText(Html.fromHtml(addre));
            // A GST number that is present and not "0" gives Form 8. A null or "0" gives Form 8B.
            if (BillingConstant.GST_NUMBER != null && !BillingConstant.GST_NUMBER.equals("0")) {
                CommonMethods.prtMsg("the BillingConstant.GST_NUMBER in bill screen on create else is" + BillingConstant.GST_NUMBER);
                form.setText("Form : 8");
            } else { // BillingConstant.GST_NUMBER == null BillingConstant.GST_NUMBER == 0

                CommonMethods.prtMsg("the BillingConstant.GST_NUMBER in bill screen on create if is" + BillingConstant.GST_NUMBER);
                form.setText("Form : 8B");
            }
            tin.setText("Shop GSTin No : " + BillingConstant.GST_NUMBER + "                                      ");// shop gstin number
            // A null discount is shown as "0.0", which is what Double.toString(0) gives.
            if (BillingConstant.discount == null){
                totdis.setText(Double.toString(0));
            } else {
                totdis.setText(Double.toString(BillingConstant.discount));
            }
            CommonMethods.prtMsg("type of sale::" + BillingConstant.salestype);
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                discount.setText("Discount Price(%)      ");
            }

            paylay.setVisibility(View.VISIBLE);
            totpay.setText(BillingConstant.payableamt);


            CommonMethods.prtMsg("sizee:::::::::" + BillingConstant.offerName.size());
            // The offers panel shows only when offerName has entries. The list itself is filled
            // from offerlist, and its height is set to fit every row.
            if (BillingConstant.offerName.size() != 0) {

                offvw.setVisibility(View.VISIBLE);
                offimg.setVisibility(View.VISIBLE);
                offlayout.setVisibility(View.VISIBLE);
                offmaintext.setVisibility(View.VISIBLE);
                offsecndlist.setAdapter(new OfferAdapter(BillScreen_roi.this, BillingConstant.offerlist, offsecndlist));
                ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
            }

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                datas = extras.getString("button");
                mGross_amt = extras.getString("gross_amt", BillingConstant.splitprice);
                CommonMethods.prtMsg("Gross amt " + mGross_amt);
                grossAmt_Val.setText("" + mGross_amt);
                if (datas.equalsIgnoreCase("print")) {
                    // With a non-zero discount, the total is the sum of the per-item printable
                    // prices, e.g. 10.5 + 4.25 shows "14.75". Otherwise the precomputed mTotal
                    // string is shown as is. discount is a boxed value, so the null check must
                    // come before the comparison with 0.
                    if (BillingConstant.discount != null && BillingConstant.discount != 0) {
                        CommonMethods.prtMsg("tooototot elsr" + BillingConstant.discount);
                        double tot_prc = 0;
                        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
                            tot_prc += Double.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
                        }
                        totprice.setText(String.format("%.2f", tot_prc));


                    } else {
                        totprice.setText(BillingConstant.mTotal);
                        CommonMethods.prtMsg("tooototot if");
                    }
                    // r_total_price is parsed back from the displayed text, so it holds the
                    // rounded value when a discount applies and must parse as a number in the
                    // other case.
                    tot_price = totprice.getText().toString();
                    BillingConstant.r_total_price = Double.parseDouble(tot_price);
                    tottax.setText(String.format("%.2f",BillingConstant.settotprice));
                    // The CST, VAT, credit and outstanding values are kept as strings and must
                    // parse as numbers. An unparsable or null value throws here, and the catch
                    // below then skips the rest of the setup.
                    totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.setcsttax)));
                    totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.setvattax)));
                    totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
                    totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
                    // The outstanding amount is stored as the two-decimal text shown on screen,
                    // e.g. "120.00", not as a number.
                    out_stand_amt = totout.getText().toString().trim();
                    BillingConstant.r_out_standing_amount = out_stand_amt;
                    CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
                    CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);
                    if (BillingConstant.offerName.size() != 0) {

                        offvw.setVisibility(View.VISIBLE);
                        offimg.setVisibility(View.VISIBLE);
                        offlayout.setVisibility(View.VISIBLE);
                        offmaintext.setVisibility(View.VISIBLE);
                        offsecndlist.setAdapter(new OfferAdapter(BillScreen_roi.this, BillingConstant.offerlist, offsecndlist));
                        ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);

                    }
                } else if (datas.equalsIgnoreCase("printsplit")) {
                    double tot_prc = 0;
                    for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
                        tot_prc += Double.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
                    }
                    totprice.setText(String.format("%.2f", tot_prc));
                    tottax.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splittax)));
                    tot_price = totprice.getText().toString();
                    totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitcsttax)));
                    totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitvattax)));
                    totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
                    totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
                    BillingConstant.r_total_price = Double.parseDouble(tot_price);
                    out_stand_amt = totout.getText().toString().trim();
                    BillingConstant.r_out_standing_amount = out_stand_amt;
                    CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);

                    CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);
                } else {
                    if (BillingConstant.discount != null && BillingConstant.discount != 0) {
                        CommonMethods.prtMsg("tooototot111 else");
                        double tot_prc = 0;
                        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
                            tot_prc += Double.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
                            totprice.setText(String.format("%.2f", tot_prc));
                        }
                    } else {
                        totprice.setText(BillingConstant.splitprice);
                        CommonMethods.prtMsg("tooototot111 if");
                    }
                    // Like "printsplit", this default branch takes tax, CST and VAT from the split
                    // fields.
                    tottax.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splittax)));
                    tot_price = totprice.getText().toString();
                    totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitcsttax)));
                    totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitvattax)));
                    totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
                    totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
                    BillingConstant.r_total_price = Double.parseDouble(tot_price);
                    out_stand_amt = totout.getText().toString().trim();
                    BillingConstant.r_out_standing_amount = out_stand_amt;
                    CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);

                    CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);
                    // In this branch checkList decides whether the offers panel, already made
                    // visible above when offers exist, stays visible or is hidden again.
                    if (BillingConstant.checkList) {
                        if (BillingConstant.offerName.size() != 0) {

                            offvw.setVisibility(View.VISIBLE);
                            offimg.setVisibility(View.VISIBLE);
                            offlayout.setVisibility(View.VISIBLE);
                            offmaintext.setVisibility(View.VISIBLE);
                            offsecndlist.setAdapter(new OfferAdapter(BillScreen_roi.this, BillingConstant.offerlist, offsecndlist));
                            ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);

                        }
                    }
                    else
                    {
                        if (BillingConstant.offerName.size() != 0) {
                            offvw.setVisibility(View.GONE);
                            offimg.setVisibility(View.GONE);
                            offlayout.setVisibility(View.GONE);
                            offmaintext.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // When a sale ("print") has no discount, this VAT sum from vat_taxlist replaces whatever VAT the
            // branches above displayed. Example: entries 1.5 and 2.25 show "3.75". A null discount
            // is treated the same as 0.
            double vat_taxx = 0;
            if ("print".equalsIgnoreCase(datas) && (BillingConstant.discount == null || BillingConstant.discount == 0)){

                for (int j = 0; j < BillingConstant.vat_taxlist.size(); j++) {

                    vat_taxx += Double.valueOf(BillingConstant.vat_taxlist.get(j).toString());


                }
                totvat.setText(String.format("%.2f", vat_taxx));
            }

        /*
         * json form
         */
            jsonForm();
            db = new KeralaBillingdb(getApplicationContext());
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            CommonMethods.prtMsg("sdf:::::::::" + sdf.toString());
            String strDate = sdf.format(cal.getTime());
            CommonMethods.prtMsg("Current date in String Format: " + strDate);

        /*
         * date and time
         */
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            Calendar c = Calendar.getInstance();
            // The non-breaking spaces pad the date and time lines, because HTML collapses ordinary
            // runs of spaces.
            String datetime = "<b>Date : </b> " + dateFormat.format(c.getTime()) +
                    "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;" +
                    "<br><b>Time :</b>" + timeFormat.format(c.getTime()) + "</br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                    "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
            date.setText(Html.fromHtml(datetime));
            // The day, month and year for the bill number come from the field cal, which is
            // captured when this activity object is created. The printed date and time come from
            // c, taken just above.
            int date = cal.get(Calendar.DATE);
            int mon = cal.get(Calendar.MONTH);
            // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for
            // December. The April test below relies on this.
            mon = mon + 1;
            print_date = dateFormat.format(c.getTime());
            print_time = timeFormat.format(c.getTime());
            Date currentTimestamp = new Timestamp(cal.getTime().getTime());
            int hrs = currentTimestamp.getHours(); //For hours
            CommonMethods.prtMsg("hrs:::::: " + hrs);
            int min = currentTimestamp.getMinutes(); //For minutes
            int sec = currentTimestamp.getSeconds(); //For seconds
            CommonMethods.prtMsg("min::::::sec " + sec);
            CommonMethods.prtMsg("mnt:::::::::" + mon);
            if (mon < 10) {
                String a = "0" + mon;
            } else {
                String a = String.valueOf(mon);
            }
            CommonMethods.prtMsg("mnt:::::::::" + mon);
            int year = cal.get(Calendar.YEAR);
            CommonMethods.prtMsg("year:::::::::" + year);
            // This picks the April-to-March year for the bill number. January to March keep the
            // calendar year, and April onward uses the next year. Example: May 2024 gives 2025,
            // and a February date in 2025 also gives 2025.
            if (mon < 4) {

                CommonMethods.prtMsg("year:::::::::below april" + year);

            } else {
                year = year + 1;
                CommonMethods.prtMsg("year:::::::::after april" + year);
            }


            // This turns the four-digit year into the short suffix, e.g. 2025 becomes "25".
            // replace removes every "20" in the string, not only the leading one.
            String ye = String.valueOf(year).replace("20", "");

            dealer = dealername.getText().toString().trim();
            shop = shopname.getText().toString().trim();
            CommonMethods.prtMsg("daqte issssssssssssssss:::::::::::::::::::::" + date + "-" + mon + "-"
                    + year + "tine uissssssssssssssssssssssssssssssssssss" + hrs + ":" + min + ":" + sec);
            String a = String.format("%05d", BillingConstant.bill);

            CommonMethods.prtMsg("BillingConstant.area_id " + BillingConstant.area_id);
            String area_id = BillingConstant.area_id;
            int routebillid = BillingConstant.getRouteId;
            CommonMethods.prtMsg("routebillid::::::::::::" + routebillid + "BillingConstant.getRouteId" + BillingConstant.getRouteId);
            // With exactly one subroute the route id itself is used. Otherwise getSubroute looks
            // it up from the distributor name.
            if (BillingConstant.subroute_count==1) {
                getsubrouteid=String.valueOf(BillingConstant.getRouteId);
                CommonMethods.prtMsg("BillingConstant.distributor:::::in area route same::::::::::" + getsubrouteid);
            } else {
                getSubroute(BillingConstant.distributor);

                CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::n area route same not same::" + getsubrouteid);
            }
            String re_id = BillingConstant.re_id;
            // mEmpCode is filled by queryDB. It is queried again here if the first query left it
            // null, because the bill number below calls methods on it.
            if (mEmpCode == null){
                queryDB();
            }
            if (mEmpCode.trim()!=mEmpCode1.trim()) {
                CommonMethods.prtMsg("mEmpCode mEmpCode1 " + mEmpCode1);
                mEmpCode=mEmpCode1;
            }
            CommonMethods.prtMsg("Billl Gst numberrrr......." + BillingConstant.GST_NUMBER);
            // GST and non-GST bills draw from separate counters, "bill_key" and
            // "non_gst_bill_key". A GST number of "0" counts as no GST. Both counters are only
            // read and incremented here, never written back, so the stored value stays one behind
            // the number shown.
            if (BillingConstant.GST_NUMBER.length()>0&&!BillingConstant.GST_NUMBER.equals("0"))
            {
                int mTempBillNum = pref.getInt("bill_key", 0);
                CommonMethods.prtMsg("bill if:::::::::::::::1111:::::::" + mTempBillNum);
                mTempBillNum++;
                // Example: a stored counter of 41 becomes 42, and "%05d" pads it to "00042". The
                // bill number is then the uppercased employee code, "_", Constant.GST_AVAILABLE,
                // the two-digit year and "00042".
                String mTempbillid = String.format("%05d", mTempBillNum);

                // billll carries the bold HTML label for the screen, while report_billno holds the
                // same number as plain text for the duplicate check.
                billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + mTempbillid;
                CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mTempbillid);
                report_billno=mEmpCode.toUpperCase()+"_"+Constant.GST_AVAILABLE+ye+""+mTempbillid;
                incBillNo=mTempbillid;
            } else {
                int mTempBillNum = pref.getInt("non_gst_bill_key", 0);
                CommonMethods.prtMsg("bill if:::::::::::::::2222:::::::" + mTempBillNum);
                mTempBillNum++;
                String mTempbillid = String.format("%05d", mTempBillNum);

                billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + mTempbillid;
                CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mTempbillid);
                report_billno=mEmpCode.toUpperCase()+"_"+Constant.GST_NOT_AVAILABLE+ye+""+mTempbillid;
                incBillNo=mTempbillid;
            }
            CommonMethods.prtMsg("Login test billmissing 0000 "+report_billno+"   "+incBillNo);

            boolean isPresentBill;
            // This loop ends only when queryCheckBillDuplicate reports report_billno as absent.
            // Each repeat depends on setBillNoByOne(incBillNo, ye) moving report_billno to a
            // different number, or the same number is checked again.
            do
            {
                isPresentBill = queryCheckBillDuplicate(report_billno);
                CommonMethods.prtMsg("Login test billmissing 111    "+isPresentBill+"   "+incBillNo);
                if (!isPresentBill) {
                    CommonMethods.prtMsg("Login test billmissing 222 ");
                    break;

                } else {
                    setBillNoByOne(incBillNo,ye);
                }

            } while (isPresentBill);

            CommonMethods.prtMsg("Login test billmissing 333 "+report_billno+"   "+incBillNo);


            invoice.setText(Html.fromHtml(billll));


            SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
            ed_date = dat.format(new Date());
            CommonMethods.prtMsg("date:::::::::" + ed_date);
            // r_date uses the same dd-MM-yyyy form as the printed date.
            BillingConstant.r_date = ed_date;

        }

        catch (Exception e1)
        {

        }

        print.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button is disabled before the popup opens so that a second tap cannot start
                // another print. Nothing in this screen turns it back on.
                print.setEnabled(false);
                showPopupWindow();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BillScreen_roi.this);

                alertDialogBuilder.setTitle("ACME");

                alertDialogBuilder
                        .setMessage("Are you sure want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",new DialogInterface.OnClickListener() {


                            public void onClick(DialogInterface dialog, int id) {

                                Bundle extras = getIntent().getExtras();
                                if(extras != null) {
                                    String datareport = extras.getString("button");


                                    // Cancelling a plain print clears the shared discount, tax and
                                    // credit values so the next sale does not inherit them. Other
                                    // flows reset the split rows and go back to SplitList instead.
                                    if (datareport.equalsIgnoreCase("print")) {


                                        //Clearing all the values
                                        BillingConstant.discount = null;
                                        BillingConstant.setPercentage = 0.0;
                                        BillingConstant.settotprice=null;
                                        BillingConstant.currentcrdit=null;
                                        BillingConstant.outamtaftercredit=null;
                                        BillingConstant.setPercentage = 0.0;



                                        finish();
                                    }else{
                                        SplitList s = new SplitList();
                                        CommonMethods.prtMsg("inside test up");

                                        s.deleteDynamicRowspl();
                                        Bundle b1 = new Bundle();
                                        // "cancel_from_bill" tells SplitList that it was reopened
                                        // because this bill was cancelled.
                                        b1.putString("bill","cancel_from_bill");

                                        // The static reference to the sale screen is set to null
                                        // after finishing it, so it is not finished twice and the
                                        // finished activity is not kept alive.
                                        if(SaleScreen_roi.fa != null) {

                                            SaleScreen_roi.fa.finish();
                                            SaleScreen_roi.fa = null;
                                        }
                                        Intent i1 = new Intent(BillScreen_roi.this,SplitList.class);
                                        i1.putExtras(b1);
                                        startActivity(i1);

                                        finish();
                                    }

                                }

                                dialog.cancel();

                            }


                        })

                        .setNegativeButton("No",new DialogInterface.OnClickListener() {


                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();

                            }


                        });



                AlertDialog alertDialog = alertDialogBuilder.create();


                alertDialog.show();

            }
        });

    }



    @SuppressWarnings("deprecation")
    protected void showPopupWindow() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mail_confirmation_bill);
        dialog.setCancelable(true);

        mMainPopupLayout = (LinearLayout) dialog.findViewById(R.id.main_cofirmation_layout);
        mMailInvoiceConfirmatioLabel = (TextView) dialog.findViewById(R.id.mail_text);
        mPrinterConfirmationLabel = (TextView) dialog.findViewById(R.id.printer_text);
        mMailIDEdit = (EditText) dialog.findViewById(R.id.mailId_edit);
        mMailRG = (RadioGroup) dialog.findViewById(R.id.rb_mailinvoice);
        mMailYesRB = (RadioButton) dialog.findViewById(R.id.rb_radio_yes);
        mMailNoRB = (RadioButton) dialog.findViewById(R.id.rb_radio_no);
        mPrinterRG = (RadioGroup) dialog.findViewById(R.id.rb_printer);
        mDotmatrixRB = (RadioButton) dialog.findViewById(R.id.rb_dotmatrix);
        mThermalRB = (RadioButton) dialog.findViewById(R.id.rb_thermal);
        mA4PrinterRB = (RadioButton) dialog.findViewById(R.id.rb_a4print);
        mSubmitBtn = (Button) dialog.findViewById(R.id.submit_btn);

        /** Call the to set the dimentions to XML elements*/
        popupDisplayMetrix();

        if (BillingConstant.mUpdateShopMail != null) {
            mMailIDEdit.setText(BillingConstant.mUpdateShopMail);
        }
        // The printer defaults depend on the login state. Kerala keeps dot matrix and hides
        // thermal; every other state hides dot matrix and defaults to thermal. The A4 option stays
        // visible in both.
        String state = pref.getString("ecpl_login_key", null);
        if (state.equalsIgnoreCase(Constant.CONST_KERALA)) {
            mDotmatrixRB.setChecked(true);
            mThermalRB.setVisibility(View.GONE);
        } else {
            mDotmatrixRB.setVisibility(View.GONE);
            mThermalRB.setChecked(true);
        }
        // setChecked does not fire the click listeners below, so this does not change the mail
        // field's visibility.
        mMailNoRB.setChecked(true);
        /** Click on YES for Invoice email**/
        mMailYesRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                mMailIDEdit.setVisibility(View.VISIBLE);
            }
        });

        /** Click on No for Invoice email **/

        mMailNoRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                mMailIDEdit.setVisibility(View.GONE);
            }
        });


        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The employee identity must be non-null, not the literal text "null", and
                // non-empty; otherwise no bill is produced and the dialog stays open.
                if (Constant.emp_code == null || Constant.Emp_Id == null) {
                    Toast.makeText(BillScreen_roi.this, "Bill generation failed , Please try again!", Toast.LENGTH_LONG).show();

                } else if (Constant.emp_code.equalsIgnoreCase("null") || Constant.Emp_Id.equalsIgnoreCase("null")) {

                    Toast.makeText(BillScreen_roi.this, "Bill generation failed , Please try again!", Toast.LENGTH_LONG).show();

                } else {
                    if (Constant.emp_code.length() > 0 && Constant.Emp_Id.length() > 0) {

                        if (mMailYesRB.isChecked()) {
                            // With mail selected, an invalid address keeps the dialog open and
                            // skips everything below.
                            if (Validation.isEmailAddress(mMailIDEdit, true)) {
                                dialog.dismiss();
                                inch = pref.getString("inchsize", "");
                                CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                                CommonMethods cmn = new CommonMethods(getApplicationContext());
                                // The stored counter is read, incremented by one and written back
                                // before printing starts, so each successful submit advances it
                                // once.
                                int count = cmn.queryCountDB();
                                count = count + 1;
                                cmn.insertCountDB(count);
                                count = 0;
                                count = cmn.queryCountDB();
                                if (mDotmatrixRB.isChecked()) {
                                    mSelectedPrinter = "Dot Matrix";

                                } else if (mA4PrinterRB.isChecked()) {
                                    // A4 only sets the flag and leaves mSelectedPrinter at its
                                    // previous value, "Dot Matrix" by default. The flag is only
                                    // ever set to true in this class.
                                    isA4PrinterSelected = true;
                                } else {

                                    mSelectedPrinter = "Thermal";
                                }
                                preloaderStart();
                            }

                        } else {
                            dialog.dismiss();
                            inch = pref.getString("inchsize", "");
                            CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                            CommonMethods cmn = new CommonMethods(getApplicationContext());
                            int count = cmn.queryCountDB();
                            count = count + 1;
                            cmn.insertCountDB(count);
                            count = 0;
                            count = cmn.queryCountDB();
                            if (mDotmatrixRB.isChecked()) {
                                mSelectedPrinter = "Dot Matrix";
                            } else if (mA4PrinterRB.isChecked()) {
                                isA4PrinterSelected = true;
                            } else {
                                mSelectedPrinter = "Thermal";
                            }
                            preloaderStart();
                            // The SMS is sent only on the no-mail path.
                            smsSender();
                        }


                    } else {
                        Toast.makeText(BillScreen_roi.this, "Bill generation failed , Please try again!", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        dialog.show();
    }

    public boolean queryCheckBillDuplicate(String billNo) {
        long childCount = 0;
        SQLiteDatabase sqlite = null;
        // LIKE treats "_" and "%" in billNo as wildcards and ignores ASCII case, so any "_" in the
        // bill number matches any single character.
        String query = "select count(*) from report where BILL_NO like ?";
        try {
            sqlite = db.open().getDatabaseObj();
            childCount = DatabaseUtils.longForQuery(sqlite, query, new String[]{billNo});
            CommonMethods.prtMsg("Checking bill exits or not..... ::::::" + childCount);
        } catch (Exception e) {
            // On any failure the count stays 0, so the bill is reported as not existing.
            CommonMethods.prtMsg("Checking bill exits or not.....  ::::::" + e.toString());
        }
        if (childCount > 0) {
            return true;
        }
        return false;
    }

    /*Increment the given bill number and build the bill number strings with the given prefix part*/

    private String setBillNoByOne(String val, String ye) {


        String mTempbillid = "";
        // Only the running counter is incremented, e.g. val "41" gives 42 and then "00042". A
        // non-numeric val throws NumberFormatException before any field is touched.
        int mTempBillNum = Integer.parseInt(val);
        mTempBillNum++;
//		 to check GST Available or not
        if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {

            // %05d pads to at least five digits; 100000 and above print in full, so the number
            // gets longer instead of wrapping.
            mTempbillid = String.format("%05d", mTempBillNum);
            billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + mTempbillid;
            CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mTempbillid);
            // Example: emp code "ab1", prefix year part "24" and counter 42 give "AB1_" +
            // GST_AVAILABLE + "2400042". Only the emp code is upper-cased here.
            report_billno = mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + mTempbillid;
            incBillNo = mTempbillid;

        } else {

            mTempbillid = String.format("%05d", mTempBillNum);
            billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + mTempbillid;

            report_billno = mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + mTempbillid;
            incBillNo = mTempbillid;
        }
        // Returns only the padded counter; the full number is left in report_billno and the HTML
        // label in billll.
        return incBillNo;
    }

    /* Method to set the dimentions to XML elements*/
    @SuppressWarnings("deprecation")
    private void popupDisplayMetrix() {
        // get screen dimensions


        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // set dimentions to the parent layout
        LayoutParams lp = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // Multiplying before dividing keeps integer precision, e.g. a 720x1280 screen gives a
        // 576x896 popup.
        lp.width = width * 80 / 100;
        lp.height = height * 70 / 100;
        mMainPopupLayout.setLayoutParams(lp);
        mMainPopupLayout.setGravity(Gravity.CENTER);
        // set dimentions to text view-1
        lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.width = width * 70 / 100;
        // The same LayoutParams object is shared by both labels, so both get identical size and
        // margins.
        lp.setMargins(10, 0, 10, 0);
        lp.height = height * 6 / 100;
        mMailInvoiceConfirmatioLabel.setLayoutParams(lp);
        mPrinterConfirmationLabel.setLayoutParams(lp);
        // set dimentions to edit teaxt view
        lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.width = width * 70 / 100;
        lp.setMargins(10, 0, 10, 0);
        lp.height = height * 10 / 100;
        mMailIDEdit.setLayoutParams(lp);

        // set dimentions to Radio button of yes & NO
        lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.width = width * 30 / 100;
        lp.setMargins(10, 0, 10, 0);
        lp.height = height * 10 / 100;
        mMailNoRB.setLayoutParams(lp);
        mMailYesRB.setLayoutParams(lp);

        // set dimentions to Radio button of DOT-matrix and Thermal printer
        lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.width = width * 60 / 100;
        lp.setMargins(10, 0, 10, 0);
        lp.height = height * 10 / 100;
        mDotmatrixRB.setLayoutParams(lp);
        mThermalRB.setLayoutParams(lp);
        mA4PrinterRB.setLayoutParams(lp);

        lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.width = width * 35 / 100;
        lp.setMargins(10, 0, 10, 0);
        lp.height = height * 8 / 100;
        mSubmitBtn.setLayoutParams(lp);
        mSubmitBtn.setGravity(Gravity.CENTER);

        /**Based on screen widht assign the text size*/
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

    // Query the db to get the subroute id of the given subroute
    private void getSubroute(String dealer) {
        CommonMethods.prtMsg("getsubrouteid");
        Cursor c = null;
        CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::" + BillingConstant.distributor);
        String qry3 = "SELECT * FROM subroute WHERE subroute = ?";
        CommonMethods.prtMsg("qry::::" + qry3);
        try {
            // The parameter is bound as a selection argument rather than concatenated into the
            // SQL.
            c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{String.valueOf(dealer)});
            int col_index = c.getColumnIndex("subrouteid");
            int count = c.getCount();
            CommonMethods.prtMsg("The database count is ::::subrouteid::::" + count);
            if (c.getCount() > 0) {
                // If several rows match, the last one wins. If none match, getsubrouteid keeps its
                // earlier value.
                while (c.moveToNext()) {

                    getsubrouteid = c.getString(col_index);
                    CommonMethods.prtMsg("The getsubrouteid count is ::::subrouteid::::" + getsubrouteid);
                }
            }

        } catch (SQLException e) {
            CommonMethods.prtMsg("Json exception is ::::" + e.toString());
        }

    }

    public void getLocationData() {

        setLatLongData();
    }

    protected void insertToPrinter() {

        // This runs exactly once; it only scopes the locals below.
        for (int i = 0; i < 1; i++) {
            Gson gson = new Gson();
            // All items are stored as one JSON array in ITEM_NAME, not as separate rows.
            String insert_item = gson.toJson(finalscreenitem);
            billno = report_billno;
            CommonMethods.prtMsg("setConversion is::value:::::::::" + "1" + " " + insert_item);
            CommonMethods.prtMsg("Quantity:::::::::::" + ed_quant);

            total_price = totprice.getText().toString();
            printer_form = form.getText().toString();
            printer_vat = totvat.getText().toString();
            printer_other = totcst.getText().toString();
            printer_discount = totdis.getText().toString();
            printer_billno = tottax.getText().toString();
            printer_dealer = printer_addr;
            ed_shop = BillingConstant.r_shop;
            retailer_id = String.valueOf(BillingConstant.re_id);
            sale_type = mPaymentTextValue.getText().toString().trim();
            out_amount = totoutcurrent.getText().toString();
            String cur_credit = totout.getText().toString();

            Log.d("", "cur_credit" + cur_credit);
            Log.d("", "out_amount" + out_amount);
            amt_paid = totpay.getText().toString().trim();
            CommonMethods.prtMsg("sno is:::::::" + item_sno);

            CommonMethods.prtMsg("qty edit text value is::::::::::" + ed_quant);
            CommonMethods.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
            CommonMethods.prtMsg("name of item::::::::" + ed_name);
            CommonMethods.prtMsg("price of the item:::::::" + pricedata);
            CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
            CommonMethods.prtMsg("date:::::::" + ed_date);
            CommonMethods.prtMsg("shop:::::::::" + ed_shop);
            CommonMethods.prtMsg("saleTypyyyyeee:::::::::" + sale_type);
            CommonMethods.prtMsg("out amt:::::::::" + out_amount);
            CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
            CommonMethods.prtMsg("totPrice:::::::" + total_price);
            CommonMethods.prtMsg("totPrice:::::::" + printer_vat);

            CommonMethods.prtMsg("printer_vat:::::::" + printer_other);
            CommonMethods.prtMsg("printer_discount:::::::" + printer_discount);
            CommonMethods.prtMsg("printer_billno:::::::" + printer_billno);
            CommonMethods.prtMsg("printer_dealer:::::::" + printer_dealer);

            CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);
            ContentValues cv = new ContentValues();

            // Column contents follow this mapping, not the column names. RETAILER_ID holds the
            // totout text, QUANTITY the sales officer name and NET_AMT the tottax text. Readers of
            // the printer table must use the same mapping.
            cv.put("RETAILER_ID", cur_credit);
            cv.put("QUANTITY", BillingConstant.mSaleOfficerName);
            cv.put("ITEM_NAME", insert_item);
            // This is the double field, because the local String total_qty is declared only
            // further down.
            cv.put("TOTAL_QTY", total_qty);

            cv.put("TOTAL_PRICE", total_price);
            cv.put("FORM", printer_form);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("AMT_PAID", amt_paid);
            CommonMethods.prtMsg("date is in printer:::::::::::::::::::::" + date.getText().toString().trim());

            cv.put("SALE_TYPE", mPaymentTextValue.getText().toString().trim());
            // DATE holds epoch milliseconds as text, not the date shown on screen.
            cv.put("DATE", String.valueOf(System.currentTimeMillis()));
            // BILL_NO and PARENT_BILLNO are the same upper-cased value. The cancelbill rows below
            // use billno unchanged.
            cv.put("BILL_NO", billno.toUpperCase());
            cv.put("PARENT_BILLNO", billno.toUpperCase());

            cv.put("CREDIT", out_amount);
            cv.put("AREA_NAME", BillingConstant.area);
            cv.put("ROUTE_NAME", BillingConstant.distributor);
            String total_qty = totqty.getText().toString().trim();
            CommonMethods.prtMsg("total qty:: in cv insert::" + total_qty + "  " + (totqty.getText().toString().trim()));

            cv.put("VATTAX", printer_vat);
            cv.put("OTHER_TAX", printer_other);
            // Any discount text other than "%" (case-insensitive) is recorded as rupees.
            if (BillingConstant.distext.equalsIgnoreCase("%")) {

                cv.put("DISCOUNT_STATUS", "%");
            } else {
                cv.put("DISCOUNT_STATUS", "Rs");
            }
            // The stored discount comes from mPrintDiscount, not from the totdis text read above.
            cv.put("DISCOUNT", String.valueOf(mPrintDiscount));

            cv.put("NET_AMT", printer_billno);
            cv.put("SHOP_ADDR", printer_dealer);
            cv.put("PHONENO", BillingConstant.r_phno);
            cv.put("maild_id", BillingConstant.mUpdateShopMail);
            CommonMethods.prtMsg("printer_form     >>>>>" + printer_form);
            // Null, empty, "0" and "null" all collapse to the tinno "0".
            if (BillingConstant.GST_NUMBER == null || BillingConstant.GST_NUMBER.isEmpty() || BillingConstant.GST_NUMBER.equalsIgnoreCase("0") || BillingConstant.GST_NUMBER.equalsIgnoreCase("null")) {
                cv.put("tinno", "0");
            } else {
                cv.put("tinno", BillingConstant.GST_NUMBER);
            }
            cv.put("ADDITIONAL_DISCOUNT", "0");
            insertPrinterDB(cv);
            CommonMethods.prtMsg("inserted printed for table printer cv:" + cv);

            // The five item lists are parallel and indexed by arrayname. Each of the others must
            // be at least as long or this throws IndexOutOfBoundsException.
            for (int j = 0; j < arrayname.size(); j++) {
                ed_name = String.valueOf(arrayname.get(j));
                ed_quant = String.valueOf(arrayqty.get(j));
                pricedata = String.valueOf(arrayprz.get(j));
                String conversion_value = String.valueOf(arrayconvers.get(j));
                String conversion_facter = String.valueOf(arrayconv_value.get(j));
/*
					for cancelbill table  insert values*/

                ContentValues cv1 = new ContentValues();
                cv1.put("cancelbill", billno);
                cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
                cv1.put("cancelitem", ed_name);
                cv1.put("cancelpqty", ed_quant);
                cv1.put("cancelmeasure", conversion_value);
                cv1.put("cancelconver", conversion_facter);
                // ed_date is whatever the field holds at this point; it is not read from the
                // screen here.
                cv1.put("date", ed_date);
                cv1.put("cancelcredit", cur_credit);
                cv1.put("cancelretailerid", BillingConstant.re_id);
                cv1.put("refbillno", "0");
                insertCancelBillDB(cv1);
            }
        }
    }

    // Insert to printer table

    private void insertPrinterDB(ContentValues cv) {
        // Each insert replaces the db field with a fresh KeralaBillingdb.
        db = new KeralaBillingdb(getApplicationContext());
        try {
            SQLiteDatabase sqlite = db.open().getDatabaseObj();
            // insert reports failure by returning -1 instead of throwing, so a failed row shows up
            // only as -1 in the logged count.
            int insertedRow = (int) sqlite.insert("printer", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + insertedRow);
        } catch (SQLException e) {

            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }

    private void insertCancelBillDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());
        try {
            SQLiteDatabase sqlite = db.open().getDatabaseObj();
            int insertedRow = (int) sqlite.insert("cancelbill", null, cv);
            CommonMethods.prtMsg("No of inserted insertCancelBillDB :::::::::" + insertedRow);
        } catch (SQLException e) {

            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }



    /**
     * Writes one offerprinter row and one offercancel row for each entry in
     * BillingConstant.offerlist. An empty list writes nothing. The same index i reads
     * arrayconv_valueoffer, so that list needs at least as many entries as offerlist, or
     * IndexOutOfBoundsException ends the loop partway. Totals are read again from the TextViews on
     * every pass, so every row of one bill carries the same totals.
     */
    protected void insertToOfferPrinter() {
        for (int i = 0; i < BillingConstant.offerlist.size(); i++) {


            // report_billno has to be set before this runs, because both rows store it as the bill
            // number.
            billno = report_billno;
            ed_name = (String.valueOf(BillingConstant.offerlist.get(i).getOffname()));
            ed_quant = (String.valueOf(BillingConstant.offerlist.get(i).getOffqty()));
            String conversion_value = (String.valueOf(BillingConstant.offerlist.get(i).getConv()));
            String conversion_facter = (String.valueOf(arrayconv_valueoffer.get(i)));
            ed_date = (String.valueOf(BillingConstant.r_date));
            ed_dealer = (BillingConstant.r_dealer);
            total_price = totprice.getText().toString();
            printer_vat = totvat.getText().toString();
            printer_other = totcst.getText().toString();
            printer_discount = totdis.getText().toString();
            printer_billno = tottax.getText().toString();
            printer_dealer = printer_addr;
            ed_shop = BillingConstant.r_shop;
            retailer_id = String.valueOf(BillingConstant.re_id);
            sale_type = String.valueOf(BillingConstant.salestype);
            out_amount = totoutcurrent.getText().toString();
            String cur_credit = totout.getText().toString();
            amt_paid = totpay.getText().toString().trim();
            CommonMethods.prtMsg("sno is offer:::::::" + item_sno);
            CommonMethods.prtMsg("qty edit text value is offer::::::::::"
                    + ed_quant);
            CommonMethods.prtMsg("Retailer Idddd offer:::::::::::" + retailer_id);
            CommonMethods.prtMsg("name of item offer::::::::" + ed_name);
            CommonMethods.prtMsg("price of the item offer:::::::" + pricedata);
            CommonMethods.prtMsg("dealer offer:::::::" + ed_dealer);
            CommonMethods.prtMsg("date offer:::::::" + billno);
            CommonMethods.prtMsg("shop: offer::::::::" + ed_shop);
            CommonMethods.prtMsg("saleTypyyyyeee: offer::::::::" + sale_type);
            CommonMethods.prtMsg("out amt offer:::::::::" + out_amount);
            CommonMethods.prtMsg("paid amt offer:::::::::" + amt_paid);
            CommonMethods.prtMsg("totPrice offer:::::::" + total_price);
            CommonMethods.prtMsg("totPrice: offer::::::" + printer_vat);
            CommonMethods.prtMsg("printer_vat: offer::::::" + printer_other);
            CommonMethods.prtMsg("printer_discount: offer::::::" + printer_discount);
            CommonMethods.prtMsg("printer_billno: offer::::::" + printer_billno);
            CommonMethods.prtMsg("printer_dealer offer:::::::" + printer_dealer);
            CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);
            // Each key names a column of offerprinter. Every value goes in as the text shown on
            // screen, so the TextView formatting is stored unchanged.
            ContentValues cv = new ContentValues();
            cv.put("RETAILER_ID", cur_credit);
            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            cv.put("PRICE", pricedata);
            cv.put("TOTAL_PRICE", total_price);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("AMT_PAID", amt_paid);
            cv.put("DATE", ed_date);
            cv.put("BILL_NO", billno);
            cv.put("CREDIT", out_amount);
            cv.put("AREA_NAME", BillingConstant.area);
            cv.put("VATTAX", printer_vat);
            cv.put("OTHER_TAX", printer_other);
            cv.put("DISCOUNT", printer_discount);
            cv.put("NET_AMT", printer_billno);
            cv.put("SHOP_ADDR", printer_dealer);
            cv.put("PHONENO", BillingConstant.r_phno);

            // The offerprinter row goes in first and the offercancel row second. A failure in one
            // does not stop the other, because each helper logs the error and returns.
            insertOfferPrinterDB(cv);
            ContentValues cv1 = new ContentValues();
            cv1.put("cancelbill", billno);
            cv1.put("offercancelbill", billno);
            cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
            cv1.put("offercancelitem", ed_name);
            cv1.put("offercancelpqty", ed_quant);
            cv1.put("cancelcredit", cur_credit);
            cv1.put("offercancelmeasure", String.valueOf(conversion_value));
            cv1.put("offercancelconver", String.valueOf(conversion_facter));
            cv1.put("date", ed_date);
            insertCancelBillOfferDB(cv1);
            CommonMethods.prtMsg("cv offer::" + cv1);
        }

    }

    private void insertCancelBillOfferDB(ContentValues cv) {
        try {
            // The returned row id is only logged. A caught SQLException is logged and not
            // rethrown, so the loop moves on to the next offer.
            int a = (int) db.open().getDatabaseObj().insert("offercancel", null, cv);
            CommonMethods.prtMsg("No of inserted insertCancelBillOfferDB :::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }

    private void insertOfferPrinterDB(ContentValues cv) {
        try {
            int a = (int) db.open().getDatabaseObj().insert("offerprinter", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details offer:::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }

    /**
     * Passes the receipt to addData in print order: header, invoice type, shop, GST line, item
     * rows, offer rows, totals, declaration, closing footer. A NullPointerException anywhere is
     * swallowed without a log. Any other exception is logged by the outer catch. Either way, the
     * parts already passed to addData stay sent.
     */
    void sendData() throws IOException {
        try {
            // get data to print
            try {
                getDetails();
                // Null pieces become "" so the concatenations below do not print the word "null".
                if (agencyName == null) {
                    agencyName = "";

                }
                if (hfaddress == null) {
                    hfaddress = "";

                }

                if (hfphno == null) {
                    hfphno = "";

                }

                // The address is blanked whatever getDetails set, so "Agency Address:" prints with
                // no value.
                hfaddress = "";

                CommonMethods.prtMsg("testtttttttinggggg");
                String hf_address = "\n      Agency Address: " + hfaddress;
                CommonMethods.prtMsg("testtttttttinggggg1");
                String hf_phnno = "\n      Phone no: " + hfphno;
                String b_invoice = invoice.getText().toString();
                String bill_str = "\n      " + b_invoice;
                String b_shopname = "\n      Shop Name: "
                        + BillingConstant.r_dealer + "\n      Address:"
                        + BillingConstant.r_shop;
                String b_date = "\n      Date : " + print_date;
                String b_time = "\n      Time : " + print_time;
                // " %-15s %15s" left-aligns the label in 15 columns and right-aligns the value in
                // 15. For example, 12.5 becomes "12.50" at the right edge. Labels longer than 15
                // characters are not cut, so they push the value further right.
                String total_qty_str = "        "
                        + String.format(" %-15s %15s\n", "Total Qty(KG) ", String.format("%.2f", Double.valueOf(totqty.getText().toString())));

                // totalvat and totalother must hold numeric text. A null throws
                // NullPointerException, which is swallowed below. Non-numeric text throws
                // NumberFormatException, which the outer catch logs.
                String total_vattax = String.valueOf(Double.parseDouble(totalvat));
                String total_othertax = String.valueOf(Double.parseDouble(totalother));
                CommonMethods.prtMsg("testtttttttinggggg2");
                double mTotalvattax = Double.valueOf(total_vattax);
                String total_vattaxx = String.format("%.2f", mTotalvattax);
                CommonMethods.prtMsg("testtttttttinggggg3");
                String total_vattax_str = "        "
                        + String.format(" %-15s %15s\n", "Vat Tax(Rs)    ", total_vattaxx);

                double mTotalothertax = Double.valueOf(total_othertax);
                String total_othrtax = String.format("%.2f", mTotalothertax);
                String total_othertax_str = "        "
                        + String.format(" %-15s %15s\n", "Other Tax(Rs) ", total_othrtax);

                String total_price = totprice.getText().toString();
                double mTotalprice = Double.valueOf(total_price);
                // The printed price adds mPrintDiscount back onto the on-screen total. For
                // example, 900.00 plus 100.00 gives "1000.00". It is then printed through
                // Double.valueOf, so the line shows "1000.0".
                String total_pricee = String.format("%.2f", mPrintDiscount + mTotalprice);
                String total_price_str = "        "
                        + String.format(" %-15s %15s\n", "Total Price(Rs)", Double.valueOf(total_pricee));
                String gross_amt_str = "        "
                        + String.format(" %-15s %15s\n", "Total Gross Amount(Rs)", Double.valueOf(total_pricee));

                discount.getText().toString();
                String total_dis = totdis.getText().toString();
                CommonMethods.prtMsg("testtttttttinggggg4");
                double mTotaldis = Double.valueOf(total_dis);
                CommonMethods.prtMsg("testtttttttinggggg5");
                String tot_dis = String.format("%.2f", mTotaldis);
                String total_dis_str;
                // Both branches print the same value. Only the label differs, by one trailing
                // space.
                if (BillingConstant.distext.equalsIgnoreCase("%")) {
                    CommonMethods.prtMsg("testtttttttinggggg6" + mPrintDiscount);
                    total_dis_str = "        "
                            + String.format(" %-15s %15s\n", "Discount(Rs) ", String.format("%.2f", mPrintDiscount));
                } else {
                    CommonMethods.prtMsg("testtttttttinggggg7");
                    total_dis_str = "        "
                            + String.format(" %-15s %15s\n", "Discount(Rs)", String.format("%.2f", mPrintDiscount));
                }
                CommonMethods.prtMsg("testtttttttinggggg8");
                // Pattern "##" prints no decimals and rounds half-even. A net of 1234.5 prints
                // "1234", and 1235.5 prints "1236". Amount Paid uses the same format.
                DecimalFormat f = new DecimalFormat("##");
                double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
                double tot_net = mTotalnetamt;
                CommonMethods.prtMsg("testtttttttinggggg9");
                String priv_net_str = "        "
                        + String.format(" %-15s %15s\n", "NetAmount(Rs)", f.format(tot_net));
                CommonMethods.prtMsg("testtttttttinggggg10");
                amtpay.getText().toString();
                double mTotalamtpay = Double.valueOf(totpay.getText().toString());
                String tot_amtpay = String.format("%.2f", mTotalamtpay);
                CommonMethods.prtMsg("testtttttttinggggg11");
                String total_amtpay_str = "        "
                        + String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(mTotalamtpay));

                double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
                CommonMethods.prtMsg("testtttttttinggggg12");
                String total_credit = String.format("%.2f", mTotalcredit);
                // This string has no trailing newline. In the footer it is followed by line, which
                // starts with one.
                String priv_credit_str = "        "
                        + String.format(" %-15s %15s",
                        "TotalCredit(Rs)", total_credit);

                CommonMethods.prtMsg("testtttttttinggggg13");
                double mTotalcurcredit = Double.valueOf(totout.getText().toString().trim());
                String total_curcredit = String.format("%.2f", mTotalcurcredit);
                // The narrower 10-column format does not cut the 18-character label, so the value
                // follows it directly.
                String priv_act_str = "        "
                        + String.format(" %-10s %10s\n",
                        "Current Credit(Rs)", total_curcredit);

                CommonMethods.prtMsg("testtttttttinggggg14");
                tin.setText("Shop GSTin No :");
                String checktin = (BillingConstant.GST_NUMBER);
                String b_tin = tin.getText().toString().trim() + " " + BillingConstant.GST_NUMBER;
                String tin_str = "\n      " + b_tin;
                String d_tin = dis_tin_text_final.getText().toString()
                        .trim();
                CommonMethods.prtMsg("testtttttttinggggg15");
                String d_tin_str = "\n      " + d_tin;

                String form_tin = form.getText().toString().trim();
                String form_str = "\n                " + form_tin;
                CommonMethods.prtMsg("testtttttttinggggg16");
                String form_first_8 = "\n     THE KERALA VALUE ADDED TAX RULES,2005";

                String rule_text = "\n               [See Rule 58(10)]";
                String tax_invoice_text = "\n                 TAX INVOICE";
                String declaration_text = "\n                 DECLARATION";
                String declaration_text1 = "\n      (To be furnished by the seller)";
                String declaration_text2 = "\n   Certified that all the particulars"
                        + "\n   shown in the above Tax Invoice are true"
                        + "\n   and correct and that my/our Registration"
                        + "\n   under KVAT Act 2003 is valid as on"
                        + "\n   the date of this Bill.";
                String declaration_authorized = "\n                       Authorized Signatory";
                String seal_text = "\n                       [With Status & Seal]";
                String final_text = "\n  * Original for the buyer for the purpose"
                        + "\n    of claiming Input Tax Credit,Duplicate"
                        + "\n    for the Transport Copy,Triplicate for"
                        + "\n    filing at the Check Post / Extra Copy &"
                        + "\n    Quadruplicate to be retained with the seller";
                String retailer_invoice = "\n                RETAIL INVOICE";
                String for_customer_text = "\n    (For Customers when input tax credit \n     is not required)";
                String description_text_8b = "\n  *Original for the Buyer and Duplicate \n  to be retained with the seller";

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
                String b_shopstr = "   " + b_shopname;
                String b_phno = "\n     " + BillingConstant.r_phno;
                CommonMethods.prtMsg("Haiiiiiiiii");

                byte[] double_height_print = {0x1B, 0x21, 0x00};
                byte[] de_print = {0x1B, 0x21, 0x00};
                String b_head = "\n    " + b_sno + "    " + b_name
                        + "     " + b_qty + "     " + b_price + "   " + b_tax;

                String off_head = "\n      " + offb_sno + "      " + offb_name
                        + "             " + offb_qty;
                String empprintcode = "\n      Emp Name:"
                        + Constant.Emp_Name;
                String emp_id = "                  Emp ID:"
                        + Constant.Emp_Id;
                String powered = "\n          Powered by NORTHWIND LABS\n";
                CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
                String empty_space = "                               ";

                String eastern = "\n                 " + Constant.Emp_Name;
                String offer = "\n                     OFFER";
                String line = "\n   ---------------------------------------------";
                String header = empty_space + eastern + hf_address + form_first_8
                        + d_tin_str + hf_phnno + form_str;

                addData(header);

                // A null or "0" GST_NUMBER selects the retail invoice path: the customer note, the
                // retail heading, and the closing description_text_8b. Anything else selects the
                // tax invoice heading and final_text. The same test appears again below, and all
                // copies must stay in step.
                if (BillingConstant.GST_NUMBER == null
                        || BillingConstant.GST_NUMBER.equals("0")) {
                    addData(for_customer_text);
                }
                addData(rule_text);

                if (BillingConstant.GST_NUMBER == null
                        || BillingConstant.GST_NUMBER.equals("0")) {
                    addData(retailer_invoice);
                } else {
                    addData(tax_invoice_text);
                }

                addData(b_shopstr);
                // print the GST number line only when a real number is set
                if (checktin != null
                        && !checktin.equalsIgnoreCase("")
                        && !checktin.equalsIgnoreCase("0")
                        && !checktin.equalsIgnoreCase("null")) {
                    CommonMethods.prtMsg("tinnnn:::::::" + checktin);
                    addData(tin_str);
                }

                String header1 = bill_str + b_date + b_time + line + b_head
                        + line;
                addData(header1);

                // arraynameid sets the row count. arrayname, arrayqty, arrayitemsellingprice,
                // arrayvattax and arraycsttax each need at least that many entries.
                for (int i = 0; i < arraynameid.size(); i++) {

                    sno_st = String.format("%-3s", (i + 1));
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-20s", arrayname.get(i));
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%-3s", arrayqty.get(i));
                    CommonMethods.prtMsg("/name ::::::::" + name_st);

                    String FINAL_ITEMNAME_PRINT = "";
                    // Names are padded to at least 20 characters. Only names longer than 35 are
                    // split, and the remainder goes on an indented continuation.
                    if (name_st.length() > 35)
                        FINAL_ITEMNAME_PRINT = name_st.substring(0, 33)
                                + "               " + name_st.substring(34);
                    else
                        FINAL_ITEMNAME_PRINT = name_st;

                    // qty_st is padded to 3 characters. Double.valueOf ignores the surrounding
                    // spaces, so "5  " parses as 5. The line price is selling price times
                    // quantity, for example 42.50 × 3 = "127.50".
                    double doubleValue = Double.valueOf(qty_st);
                    Double mWithoutDiscountPrice = Double.valueOf(arrayitemsellingprice
                            .get(i))
                            * doubleValue;
                    prz_st = String.format("%.2f", mWithoutDiscountPrice);
                    String pricee = String.format("%.2f", Double.valueOf(prz_st));
                    CommonMethods.prtMsg("vattt :::::: : " + arrayvattax.get(i) + " "
                            + arraycsttax.get(i));
                    double vat_per = Double.valueOf(arrayvattax.get(i).toString());
                    double other_per = Double.valueOf(arraycsttax.get(i).toString());
                    // The tax column is the VAT percent plus the other percent. For example, 5 and
                    // 2 print "7.00".
                    String total_tax_per = String.format("%.2f", vat_per + other_per);
                    String tax_per_str = String.format("%-5s", total_tax_per);

                    double tax = 0.0, tax1 = 0.0;
                    // mTaxid and mTaxValue are parallel lists. The key is "vat" or "other"
                    // followed by the padded name_st, so a stored key must include that padding to
                    // match. When several entries match, the last one wins. With no match, the
                    // value stays 0.0.
                    for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {


                        if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + name_st)) {
                            tax = Double.valueOf(BillingConstant.mTaxValue.get(x)
                                    .toString());

                        }
                    }
                    for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                        if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + name_st)) {
                            tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x)
                                    .toString());

                        }
                    }

                    // This sum is printed after "-tax" on the name line. It is separate from the
                    // percent column built from arrayvattax and arraycsttax.
                    String tax_per = String
                            .valueOf((double) (tax + tax1));

                    s = "\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT
                            + "-tax " + tax_per + "%\n" + "                    "
                            + qty_st + "     " + pricee + "    "
                            + total_tax_per + "\n";


                    addData(s);
                }
                // Offer rows print only when checkList is set and at least one offer id exists.
                // arrayofname and arrayofqty need as many entries as arraynameofferid.
                if (BillingConstant.checkList) {

                    if (arraynameofferid.size() > 0) {
                        CommonMethods.prtMsg("list of printer::::::::" + s);
                        String offer_header = line + offer + empty_space
                                + off_head + line;
                        addData(offer_header);
                        for (int i = 0; i < arraynameofferid.size(); i++) {

                            offsno_st = String.format("%-3s", (i + 1));
                            CommonMethods.prtMsg("sno::::::::" + i + 1);
                            offname_st = String.format("%-20s", arrayofname.get(i));
                            CommonMethods.prtMsg("sno stored in file" + sno_st);
                            offqty_st = String.format("%-3s", arrayofqty.get(i));
                            String FINAL_OFFERITEMNAME_PRINT = "";
                            if (offname_st.length() > 35)
                                FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33)
                                        + "               " + offname_st.substring(34);
                            else
                                FINAL_OFFERITEMNAME_PRINT = offname_st;

                            CommonMethods.prtMsg("/name ::::::::" + name_st);

                            offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT + "\n                                    " + offqty_st
                                    + "\n";
                            addData(offs);
                        }
                    }
                }
                // priv_act_str (current credit) comes before priv_credit_str (total credit) in the
                // printed order.
                String footer = line + total_qty_str + total_price_str + gross_amt_str
                        + total_dis_str + total_vattax_str + total_othertax_str
                        + priv_net_str + total_amtpay_str + priv_act_str
                        + priv_credit_str + line + empprintcode + declaration_text
                        + declaration_text1 + declaration_text2 + declaration_authorized
                        + empty_space + empty_space + seal_text;
                addData(footer);
                if (BillingConstant.GST_NUMBER == null
                        || BillingConstant.GST_NUMBER.equals("0")) {
                    addData(description_text_8b);
                } else {
                    addData(final_text);
                }
                String final_footer = empty_space + powered + empty_space
                        + empty_space + empty_space + empty_space + line;
                addData(final_footer);

                // Reached only when every part went through addData without an exception.
                test.setText("Data Sent");

                Toast.makeText(getApplicationContext(), "Take a print out!!!!",
                        Toast.LENGTH_LONG).show();
            } catch (NullPointerException e) {
            }

        } catch (Exception e) {

            CommonMethods.prtMsg("testttttt  " + e.toString());
        }

    }



	/**
	 * Builds the receipt text and queues it with addData in print order: header, GST line, table
	 * head, items, offers, totals, then the declaration. Numeric fields are read from the
	 * on-screen TextViews.
	 */
	void sendData_New() {

		try {
			getDetails();

			// These three are printed in the header. Empty text keeps "null" from appearing on the
			// receipt.
			if (agencyName == null){
				
				agencyName = "";
			}

			if (hfaddress == null){
				
				hfaddress = "";
			}

			if (hfphno == null){
				
				hfphno = "";
			}

			
			// distributor name
			String agency_name = "\n      Agency Name: " + agencyName;
			String hf_address = "\n      Agency Address: " + hfaddress;
			String area_name = "\n      Area Name: " + BillingConstant.area;
			
			String empty_space = "                         ";
			
			String declaration_text2 = "\n   Certified that  particulars given above\n   are true and Correct \n"
					+ empty_space + "\n   EASTERN CONDIMENTS(P) LTD"
					+ empty_space + "\n   Authorized Signatory " + "\n\n   " + "Name and Designation "
					+ "\n \n \n";
			String hf_phnno = "\n      Phone no: " + hfphno;

			String route = "Route Name: " + BillingConstant.distributor;
			String d_name = route.toString();
			String b_invoice = invoice.getText().toString();

			String dealer_str = "\n      " + d_name + " ";

			String bill_str = "\n      " + b_invoice;

			String b_shopname = "\n      Shop Name: " + BillingConstant.r_dealer
					+ "\n      Address:" + BillingConstant.r_shop
					+ "\n      Version:" + mVersion;

			String b_date = "\n      Date : " + ed_date + "\n";

			String total_qty_str= "        "
					+ String.format(" %-15s %15s\n", "Total Qty(KG)  ", totqty
							.getText().toString());

			// A null or non-numeric total throws here, before any addData call, so nothing of the
			// receipt is queued.
			String total_vattax=String.valueOf(Double.parseDouble(totalvat));
			String total_othertax=String.valueOf(Double.parseDouble(totalother));
			double mTotalvattax=Double.valueOf(total_vattax);
			String total_vattaxx = String.format("%.2f",Double.valueOf(mTotalvattax));
			String total_vattax_str= "        "
					+ String.format(" %-15s %15s\n", "CGST Tax(Rs)   ", total_vattaxx);

			double mTotalothertax=Double.valueOf(total_othertax);
			String total_othrtax = String.format("%.2f",
					Double.valueOf(mTotalothertax));
			String total_othertax_str= "        "
					+ String.format(" %-15s %15s\n", "SGST/UGST Tax(Rs) ", total_othrtax);
			
			double tot_Tax=mTotalvattax+mTotalothertax;
			String totTaxStr=String.format("%.2f",Double.valueOf(tot_Tax));
			String total_tottax_str= "        "
					+ String.format(" %-15s %15s\n", "Total Tax(Rs) ", totTaxStr);
			
			
			String total_price = totprice.getText().toString();
			double mTotalprice = Double.valueOf(total_price);
			String total_pricee = String.format("%.2f",
					Double.valueOf(mTotalprice));

			String total_price_str= "        "
					+ String.format(" %-15s %16s\n", "Total Price(Rs)", total_pricee);

			String total_dis = totdis.getText().toString();
			double mTotdis = Double.valueOf(total_dis);
			
		
			String total_dis_str = null;
			if(BillingConstant.distext.equalsIgnoreCase("%")){
				total_dis_str = "        "
						+ String.format(" %-15s %15s\n", "Discount(Rs) ",
								String.format("%.2f",
										Double.valueOf(mPrintDiscount)));

			}else{
				total_dis_str = "        "
						+ String.format(" %-15s %15s\n", "Discount(Rs)",
								String.format("%.2f",
										Double.valueOf(mPrintDiscount)));

			}

			// Gross adds back the printed discount, e.g. total 900.00 and discount 100.00 give
			// 1000.00.
			double Grossamt=mTotalprice+mPrintDiscount;
			String gross_amt_str= "        "
					+ String.format(" %-15s %15s\n", "Gross Amount(Rs)",
					   String.format("%.2f",Grossamt));


			double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());

			// "##" prints no fraction digits and rounds half-even, so 1234.5 prints "1234" and
			// 1235.5 prints "1236".
			DecimalFormat f = new DecimalFormat("##");

			CommonMethods.prtMsg ("roundOff  "+mTotalnetamt);
			String priv_net_str= "        "
					+ String.format(" %-15s %15s\n", "NetAmount(Rs)",
							f.format(mTotalnetamt));

			double mTotalamtpay = Double.valueOf(totpay.getText().toString());

			String total_amtpay_str = "        "
					+ String.format(" %-15s %15s\n", "Amount Paid(Rs)",
							f.format(mTotalamtpay));

			double mTotalcredit = Double.valueOf(totoutcurrent.getText()
					.toString().trim());
			String total_credit = String.format("%.2f",
					Double.valueOf(mTotalcredit));
			String priv_credit_str = "        "
					+ String.format(" %-15s %15s\n", "TotalCredit(Rs)",
							total_credit);

			double mTotalcurcredit = Double.valueOf(totout.getText().toString()
					.trim());
			String total_curcredit = String.format("%.2f",
					Double.valueOf(mTotalcurcredit));
			String priv_act_str = "        "
					+ String.format(" %-15s %10s\n", "Current Credit(Rs)  ",
							total_curcredit);

			String salesOfficer;
			// A missing officer name prints as an empty field instead of "null".
			if (BillingConstant.mSaleOfficerName != null) {
				salesOfficer = BillingConstant.mSaleOfficerName;
			} else {
				salesOfficer = "";
			}
			String salesofficer_str = "        "
					+ String.format(" %-15s %15s\n", "SO Name        ",
							salesOfficer);

			String checktin = BillingConstant.tinno;
			String b_tin = "Shop GSTinNo : " + BillingConstant.tinno;
			String d_tin = dis_tin_text_final.getText().toString().trim();
			String d_tin_str = "\n      " + d_tin;
			String tin_str = "\n      " + b_tin;

			String b_sno = "No.";
			String offb_sno = "No.";

			String b_name = "NAME";
			String offb_name = "NAME";

			String b_qty = "QTY";
			String offb_qty = "QTY";

			String b_tax = "TAX";
			
			String b_price = "PRICE";
			
			String b_shopstr = "   " + b_shopname;
			String b_phno_str = "\n     " + BillingConstant.r_phno;
			// ESC ! print mode command bytes
			byte[] format = { 0X1B, 0X21, 0 };
			String b_head = "\n   " + b_sno + "  " + b_name + "  HSN  " + b_qty
					+ " CGST SGST/UGST  " + b_price + " " + b_tax;
			String off_head = "\n      " + offb_sno + "      " + offb_name
					+ "             " + offb_qty;
			String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
			String eastern = "\n                   EASTERN";
			String offer = "\n                     " + "OFFER";
			String line = "\n   ---------------------------------------------";
			format[2] |= 0X08;
			format[0] = 0X1B;
			format[1] = 0X21;
			format[2] = 0X00;
			String invoiceText = "\n               TAX INVOICE";
			String mOriginal = "\n           ORIGINAL FOR RECEIPIENT";
			String header = empty_space + eastern + invoiceText + mOriginal 
					+ agency_name + hf_address + area_name + dealer_str
					+ b_shopstr;

			addData(header);

			// The shop GST line is printed only when the number is not null, not empty, and not
			// "0" or "null" in any case.
			if (checktin != null
					&& !checktin.isEmpty()
					&& !checktin.equalsIgnoreCase("0")
					&& !checktin.equalsIgnoreCase("null")) {
				CommonMethods.prtMsg("tinnnn:::::::" + checktin);
				addData(tin_str);

			}

			String header1 = d_tin_str + bill_str + b_date + line + b_head
					+ line;

			addData(header1);

			int i;
			for (i = 0; i < arraynameid.size(); i++) {
				double tax = 0;
				format[2] = 0X0;
				sno_st = String.format("%-3s", (i + 1));
				CommonMethods.prtMsg("sno::::::::" + i + 1);
				String printName=arrayname.get(i);
				// Drops the text after the last hyphen, e.g. "Chilli Powder-100g" prints as
				// "Chilli Powder". With no hyphen, the name is unchanged. replace removes every
				// occurrence of that suffix, not only the last.
				String[] parts1 = arrayname.get(i).split("-"); 
				String printerItemName= printName.replace("-"+parts1[parts1.length-1],"");
				CommonMethods.prtMsg("Nameeeee ::::::::" + printerItemName);
				printerItemName = String.format("%-20s", printerItemName);
				name_st = String.format("%-20s", arrayname.get(i));
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				qty_st = String.format("%-3s", arrayqty.get(i));

				String FINAL_ITEMNAME_PRINT;
				// The name is padded to 20 characters, so this applies only to names longer than
				// 35. It keeps indexes 0 to 32, adds 15 spaces, then resumes at index 34. A
				// 40-character name prints 33 characters, the spaces, then 6 characters.
				if (printerItemName.length() > 35) {
					FINAL_ITEMNAME_PRINT = printerItemName
							.substring(0, 33)
							+ "               "
							+ printerItemName.substring(34);
				} else {
					FINAL_ITEMNAME_PRINT = printerItemName;
				}
				 String mCGST="", mSGST="",mHSNCode="";
				prz_st = String.format("%-5s", arrayprz.get(i));
				String pricee = String.format("%.2f",
						Double.valueOf(prz_st));
				
				// Rates are read by the same index as the item name. The lists must be at least as
				// long as arraynameid, and a non-numeric rate stops the receipt partway.
				double vat_per = Double.valueOf(arrayvattax.get(i).toString());
				double other_per =Double.valueOf(arraycsttax.get(i).toString());
				double total_tax_per1 = vat_per + other_per;
				String total_tax_per = String.format("%.2f", total_tax_per1);
				String total_tax_per_Print = String.format("%-5s",total_tax_per);
				
				// name_st is padded to 20 characters, and the ids are compared with that padding
				// included. tax sums every match, while mCGST and mSGST keep the last matching
				// value.
				for (int y = 0; y < BillingConstant.mTaxid.size(); y++) {

					if (String.valueOf(BillingConstant.mTaxid.get(y))
							.equalsIgnoreCase("vat" + name_st)) {

						 tax = tax+ Double.valueOf(BillingConstant.mTaxValue.get(y).toString());	
						 mCGST=BillingConstant.mTaxValue.get(y).toString();
					}
					

					if (String.valueOf(BillingConstant.mTaxid.get(y))
							.equalsIgnoreCase("other" + name_st)) {

						tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(y).toString());
						mSGST=BillingConstant.mTaxValue.get(y).toString();
					}

				}
				// The HSN code comes from the last item whose name equals the trimmed name. It
				// stays empty if none matches.
				for(int p=0; p<BillingConstant.mOriginalItemName.size(); p++){
					if(BillingConstant.mOriginalItemName.get(p).toString().equalsIgnoreCase(name_st.trim())){
						mHSNCode = BillingConstant.mHSNItemCode.get(p).toString();
					}
				}
				
				   s = "\n      " + sno_st + "    " +FINAL_ITEMNAME_PRINT+ "  " +mHSNCode+"   "+ qty_st +"\n      "+ mCGST+"%   "+ mSGST+"%    "+ pricee + "  " + total_tax_per + "\n";	

				   addData(s);

			}
			
			
			// The offer section prints only when checkList is set and offer rows exist.
			// arrayofname and arrayofqty must be at least as long as arraynameofferid.
			if(BillingConstant.checkList==true){
				if(arraynameofferid.size()>0){
				CommonMethods.prtMsg("list of printer::::::::" + s);
				String list = line + offer + empty_space + off_head + line;
				addData(list);
				int h;
				for (h = 0; h < arraynameofferid.size(); h++) {
					format[2] = 0X0;
					offsno_st = String.format("%-3s", (h + 1));
					CommonMethods.prtMsg("sno::::::::" + h + 1);
					offname_st = String.format("%-20s", arrayofname.get(h));
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					offqty_st = String.format("%-3s", arrayofqty.get(h));

					String FINAL_OFFERITEMNAME_PRINT;
					if (offname_st.length() > 35) {
						FINAL_OFFERITEMNAME_PRINT = offname_st
								.substring(0, 33)
								+ "               "
								+ offname_st.substring(34);
					} else {
						FINAL_OFFERITEMNAME_PRINT = offname_st;
					}

					CommonMethods.prtMsg("/name ::::::::" + name_st);
					offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT
							 + "\n                                    " + offqty_st
							+ "\n";
					addData(offs);
				}

				}
			}

			String footer1 = line + total_qty_str + total_price_str
					+ gross_amt_str + total_dis_str+ total_vattax_str+total_othertax_str+total_tottax_str
					+ priv_net_str
					+ total_amtpay_str + priv_act_str + priv_credit_str
					+ salesofficer_str + line + empprintcode+ hf_phnno + empty_space + empty_space + line;

			addData(footer1);
			addData(declaration_text2);
			addData(empty_space);
			addData(empty_space);
			addData(empty_space);

			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();

		} catch (NullPointerException e) {
			CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
		} catch (Exception e) {
			CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
		}
	}

	/**
	 * Inserts one report row per entry in arraysno, using the parallel lists at the same index.
	 * There is no catch here, so a parse failure is thrown to the caller.
	 */
	protected void storeData() {
		getIntent().getExtras();
		// previous must hold a number. A null becomes the string "null" and throws
		// NumberFormatException. A count above zero means the dealer already has report rows, so
		// credit comes from totout, otherwise from totoutcurrent.
		if (Double.valueOf(String.valueOf(previous)) > 0) {
			
			CommonMethods.prtMsg("privioussss:::::::" + previous);

			out_amount = totout.getText().toString().trim();
			CommonMethods.prtMsg("privioussss1111:::::::" + previous);
			CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);

		} else {

			out_amount = totoutcurrent.getText().toString();
			CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
		}

		// The bill total is taken from tottax's text. Non-numeric text throws before any row is
		// inserted.
		BillingConstant.r_total_price = Double.parseDouble(tottax.getText()
				.toString().trim());

		for (int i = 0; i < arraysno.size(); i++) {
			ed_name = String.valueOf(arrayname.get(i));
			itemed_name = String.valueOf(arrayitemname.get(i));

			String popup_qty;
			if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
				// EA quantities are converted with the item's conversion value, e.g. 12 / 6 gives
				// "2.0". This is double division, so a value of 0 yields Infinity or NaN instead
				// of throwing.
				popup_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))) / Double.valueOf(String.valueOf(arrayconv_value.get(i))));
				BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
			} else {
				popup_qty = arrayqty.get(i);
				BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
			}

			if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
			}
			if (arrayconvers.get(i).equalsIgnoreCase("KG")) {
			}
			ed_quant = String.valueOf(arrayqty.get(i));
			pricedata = String.valueOf(arrayprz.get(i));
			item_sno = String.valueOf(arraysno.get(i));
			ed_date = String.valueOf(BillingConstant.r_date);
			ed_dealer = BillingConstant.r_dealer;

			// Read on every pass, but r_total_price is zeroed after the first insert below. Only
			// row one gets the real total.
			total_price = Double.toString(BillingConstant.r_total_price);
			route_name = BillingConstant.distributor;
			ed_shop = BillingConstant.r_shop;
			retailer_id = String.valueOf(BillingConstant.re_id);
			sale_type = String.valueOf(BillingConstant.salestype);
			if (sale_type.equalsIgnoreCase("Cash")) {
				amt_paid = BillingConstant.payableamt;
			} else {
				amt_paid="0";

			}
			// Apply the item's taxes to the price before storing it
			
			double tax = 0;
			double tax1 =0;
			double mTaxPrice=0;
			double mTaxAppliedPrice=0;
			for (int y = 0; y < BillingConstant.mTaxid.size(); y++) {

				if (String.valueOf(BillingConstant.mTaxid.get(y))
						.equalsIgnoreCase("vat" + ed_name)) {

					tax = Double.valueOf(BillingConstant.mTaxValue.get(y).toString());	
				}
				
			}
			for (int y = 0; y < BillingConstant.mTaxid.size(); y++) {

				if (String.valueOf(BillingConstant.mTaxid.get(y))
						.equalsIgnoreCase("other" + ed_name)) {

					tax1 = Double.valueOf(BillingConstant.mTaxValue.get(y).toString());
				}
				
			}
			tax = (tax) + (tax1);
			
			
			// The stored price includes both tax rates, e.g. price 100 with 9 + 9 percent gives 18
			// tax and 118.0. In each lookup loop the last matching id wins.
			mTaxPrice=Double.valueOf(pricedata.toString())*tax/100;
			mTaxAppliedPrice=mTaxPrice+Double.valueOf(pricedata.toString());
			
			
			pricedata = String.valueOf(mTaxAppliedPrice);
			CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> " + tax +"     "+mTaxAppliedPrice +"      "+pricedata);

			
			CommonMethods.prtMsg("sno is:::::::" + item_sno);
			CommonMethods
					.prtMsg("qty edit text value is::::::::::" + ed_quant);
			CommonMethods
					.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
			CommonMethods.prtMsg("name of item::::::::" + ed_name);
			CommonMethods.prtMsg("price of the item:::::::" + pricedata);
			CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
			CommonMethods.prtMsg("date:::::::" + ed_date);
			CommonMethods.prtMsg("shop:::::::::" + ed_shop);
			CommonMethods.prtMsg("saleTypyyyyeee:::::::::111" + sale_type);
			CommonMethods.prtMsg("out amt:::::::::" + out_amount);
			CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
			CommonMethods.prtMsg("Route Name:::::::" + itemed_name + "   "
					+ ed_name);

			ContentValues cv = new ContentValues();
			cv.put("ITEM_NAME", ed_name);
			cv.put("QUANTITY", ed_quant);
			CommonMethods.prtMsg("priceeeeeeeeeeeee " + pricedata + "   "
					+ total_price);
			cv.put("PRICE", pricedata);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("ROUTE", route_name);
			cv.put("itemalone", itemed_name);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("SHOP_NAME", ed_shop);
			cv.put("OUT_STANDING_AMT", amt_paid);
			cv.put("SALE_TYPE", sale_type);
			cv.put("DATE", ed_date);
			cv.put("RETAILER_ID", retailer_id);
			cv.put("BILL_NO", billno);
			cv.put("itempopup_qty", popup_qty);
				cv.put("CREDIT", out_amount);
			cv.put("reprintType", "sale");
			insertReportDB(cv);

			// Only the first inserted row carries the bill total, the credit and the cash paid
			// amount. After it, r_total_price, out_amount and payableamt are reset to zero, so
			// every later row stores "0.0" or "0" for them.
			BillingConstant.r_total_price = 0;
			out_amount = 0 + "";
			BillingConstant.payableamt="0";

		}

	}
	/**
	 * Sets previous as well as returning it, and storeData relies on that field.
	 */
	private String getOutAmt(){
		CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
		
		previous="0";
		// Counts the dealer's report rows; it does not read the credit values. Any failure leaves
		// the result at "0".
		String query="SELECT CREDIT FROM report WHERE DEALER_NAME = ?";
		CommonMethods.prtMsg("credit Query::::::"+query);
		try {
			Cursor c=db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(BillingConstant.r_dealer) });
		
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			previous= String.valueOf(c.getCount());
			CommonMethods.prtMsg("gfdsg"+previous);
		} catch (Exception e) {
		}
		return previous;
		
	}


/**
 * Builds one "retailer" row from the screen fields and the shared BillingConstant values.
 * previous, the tottax text and every arrayqty entry must parse as numbers. Otherwise a
 * NumberFormatException is thrown before anything is inserted.
 */
protected void insetTORetailer() {
		
		// with a previous balance the overall outstanding is recorded as credit, otherwise only the current one
		if (Double.valueOf(String.valueOf(previous)) > 0) {
			CommonMethods.prtMsg("privioussss:::::::" + previous);
			out_amount=totout.getText().toString().trim();
			CommonMethods.prtMsg("privioussss1111:::::::" + previous);
			CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
		} else {
			out_amount=totoutcurrent.getText().toString();
			CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
		}
		
		
		// The parsed total is also written to the shared BillingConstant.r_total_price. Line 55
		// reads it back, so "120.50" is stored as "120.5".
		BillingConstant.r_total_price = Double.parseDouble(tottax.getText()
				.toString().trim());

		CommonMethods.prtMsg("welcome to retailer report"+BillingConstant.r_total_price);

		route_name = BillingConstant.distributor;

		billno = report_billno;
		ed_date = BillingConstant.r_date;
		ed_dealer = BillingConstant.r_dealer;
		
		retailer_id = String.valueOf(BillingConstant.re_id);
		
		sale_type = mPaymentTextValue.getText().toString().trim();

		
		total_price = Double.toString(BillingConstant.r_total_price);
		
		amt_paid = totpay.getText().toString();
		
		for (int i = 0; i < arrayqty.size(); i++) {

			// total_qty is a field and is not reset here, so a second call adds onto the earlier
			// sum.
			total_qty = total_qty
					+ Double.parseDouble(String.valueOf(arrayqty.get(i)));

		}

		// The sum is stored in Double format, so quantities "1" and "2" become "3.0".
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
		
			
		// Every value, numeric ones included, is put as a String.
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
	/**
	 * Each call creates and opens its own KeralaBillingdb.
	 */
	private void insertRetailerDB(ContentValues cv) {

		db = new KeralaBillingdb(getApplicationContext());

		try {
			
			int id = (int) db.open().getDatabaseObj()
					.insert("retailer", null, cv);

			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + id);

		} catch (SQLException e) {

			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

	private void insertReportDB(ContentValues cv) {

		db = new KeralaBillingdb(getApplicationContext());

		try {
			
			int id = (int) db.open().getDatabaseObj()
					.insert("report", null, cv);

			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + cv);

		} catch (SQLException e) {

			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}



	/**
	 * Builds the bill for the current sale and returns the JSON of syncpost, and also appends the
	 * bill to the upload log on external storage. The text views, tot_price, report_billno and
	 * version_no must hold parseable values. The "button" extra picks the source list: "print"
	 * reads BillingConstant.sales, and anything else reads BillingConstant.list (a split part from
	 * SplitList, whose lines carry their tax rates: each line's tax is its rate of its discounted
	 * price, which SplitList puts in mSalePrintablePrice for the part).
	 */
	private String formjson() {
		// Only arrayconvers is emptied here. The per-line lists below are appended to in the order
		// of the source list, so index i means the same sale line in each of them.
		arrayconvers.clear();
		String conversion;
		String lotno;
		// code for parent start
		dealer = dealername.getText().toString().trim();
		shop = shopname.getText().toString().trim();

		address = addr.getText().toString().trim();

		totalvat = totvat.getText().toString().trim();
		totalother = totcst.getText().toString().trim();

		billno = report_billno;
		// Sums the tax from the two text views, so "12.50" and "3.25" give 15.75. This is replaced
		// from this screen's tax totals before anything is sent.
		tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totvat
				.getText().toString()))
				+ Double.valueOf(String.valueOf(totcst.getText().toString())));
		tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
		CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::before:::" + tottaxstring + "   "
				+ tottaxstring1);

		billdate = System.currentTimeMillis();

		CommonMethods.prtMsg("BillingConstant.discount:::::::::::::"
				+ BillingConstant.discount);
		// Defaulted so the unboxing comparisons and the assignment to sum_dis never meet null.
		if (BillingConstant.discount == null) {
			BillingConstant.discount = 0.00;
		}

		// "%" means a percentage of price plus tax. For example, tot_price 100, tax 18 and
		// discount 5 give net 118 and result 5.9. Otherwise the discount is a flat amount.
		if (BillingConstant.distext.equalsIgnoreCase("%")) {
			double net = Double.parseDouble(tot_price)
					+ Double.parseDouble(tottaxstring);

			double fin = BillingConstant.discount * net;

			double result = fin / 100.0d;

			CommonMethods.prtMsg("in result befoore::::::" + tottaxstring + "       "
					+ tot_price + "       " + result);
			disresult = Double.toString(result);

			// Rounded to two places through format and parse, so 5.926 becomes 5.93.
			intdisresult = Double.parseDouble(String.format("%.2f",
					Double.valueOf(result)));
			CommonMethods.prtMsg("intdisresult::::::::::::::if " + intdisresult + "nert:::"
					+ net + "Double.parseDouble(tot_price) "
					+ Double.parseDouble(tot_price) + "  "
					+ Double.parseDouble(tottaxstring) + "fin" + fin);
			CommonMethods.prtMsg("intdisresult:::::::::::::: " + intdisresult);

		} else {
			disresult = Double.toString(BillingConstant.discount);
			intdisresult = Double.parseDouble(String.format("%.2f",
					Double.parseDouble(disresult)));
			CommonMethods.prtMsg("intdisresult::::::::::::::else " + intdisresult);

		}
		Double.toString(BillingConstant.discount);

		// With no extras, no sale or offer lines are collected here.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String datas = extras.getString("button");
			if (datas.equalsIgnoreCase("print")) {
				// Static flag that later lets the default branch send real offer lines. Only this
				// branch sets it.
				BillingConstant.checkList = true;
				CommonMethods.prtMsg("print loooop:::::::::::::");
				// Fresh lists each call, so the tax lists hold only this bill's lines.
				arrayvattax = new ArrayList<String>();
				arraycsttax = new ArrayList<String>();
				for (int i2 = 0; i2 < BillingConstant.sales.size(); i2++) {
					sno_st = BillingConstant.sales.get(i2).getSno();
					arraysno.add(sno_st);
					CommonMethods.prtMsg("sno stored in file" + sno_st);

					name_st = BillingConstant.sales.get(i2).getName();
					arrayname.add(name_st);
					con_st = BillingConstant.sales.get(i2).getConv();
					arrayconvers.add(con_st);

					qty_st = BillingConstant.sales.get(i2).getQuantity();
					CommonMethods.prtMsg("size offer bill quan::"
							+ BillingConstant.offerQuan.size());
					arrayqty.add(qty_st);

					prz_st = BillingConstant.sales.get(i2).getPrice();
					arrayprz.add(prz_st);
					CommonMethods.prtMsg("prz_st::" + prz_st);

					tax_st = BillingConstant.sales.get(i2).getTax();
					arraytax.add(tax_st);
					String vat = BillingConstant.sales.get(i2).getVat_tax();
					arrayvattax.add(vat);
					String other = BillingConstant.sales.get(i2)
							.getOther_tax();
					arraycsttax.add(other);
					CommonMethods.prtMsg("Billl  111 " + other + "   " + vat);
					CommonMethods.prtMsg("Billl  222 "
							+ BillingConstant.sales.get(i2).getOther_tax()
							+ "   "
							+ BillingConstant.sales.get(i2).getVat_tax());

				}
				for (int i2 = 0; i2 < BillingConstant.offerlist.size(); i2++) {

					if (BillingConstant.offerlist.size() != 0) {
						conv_st_offer = BillingConstant.offerlist.get(i2)
								.getConv();
						arrayofConv.add(conv_st_offer);
						CommonMethods.prtMsg("name conv_st_offer::::::::::"
								+ conv_st_offer);
						qty_st_offer = BillingConstant.offerlist.get(i2)
								.getOffqty();
						arrayofqty.add(qty_st_offer);
						name_st_offer = BillingConstant.offerlist.get(i2)
								.getOffname();
						CommonMethods.prtMsg("name tedst offetr:" + name_st_offer);
						arrayofname.add(name_st_offer);
						CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer
								+ "     " + qty_st_offer);
					}
				}
			} else if (datas.equalsIgnoreCase("printsplit")) {
				CommonMethods.prtMsg("printsplit loooop:::::::::::::");
				CommonMethods.prtMsg("printsplit looopppppp:::::::::"
						+ BillingConstant.list.size());
				arrayvattax = new ArrayList<String>();
				arraycsttax = new ArrayList<String>();
				for (int i2 = 0; i2 < BillingConstant.list.size(); i2++) {
					sno_st = BillingConstant.list.get(i2).getSno();
					arraysno.add(sno_st);
					CommonMethods.prtMsg("sno stored in file" + sno_st);

					name_st = BillingConstant.list.get(i2).getName();
					arrayname.add(name_st);
					con_st = BillingConstant.list.get(i2).getConv();
					CommonMethods.prtMsg("conversion valuessss111::::::::" + con_st);
					arrayconvers.add(con_st);

					qty_st = BillingConstant.list.get(i2).getQuantity();
					arrayqty.add(qty_st);

					prz_st = BillingConstant.list.get(i2).getPrice();
					arrayprz.add(prz_st);
					CommonMethods.prtMsg("prz_st::" + prz_st);

					tax_st = BillingConstant.list.get(i2).getTax();
					arraytax.add(tax_st);
					String vat = String.valueOf(Double.parseDouble(BillingConstant.list.get(i2).getVat_tax()) * Double.parseDouble(String.valueOf(BillingConstant.mSalePrintablePrice.get(i2))) / 100);
					arrayvattax.add(vat);
					String other = String.valueOf(Double.parseDouble(BillingConstant.list.get(i2)
							.getOther_tax()) * Double.parseDouble(String.valueOf(BillingConstant.mSalePrintablePrice.get(i2))) / 100);
					arraycsttax.add(other);
					CommonMethods.prtMsg("Billl  0111 " + other + "   " + vat);
					CommonMethods.prtMsg("Billl  0222 "
							+ BillingConstant.sales.get(i2).getOther_tax()
							+ "   "
							+ BillingConstant.sales.get(i2).getVat_tax());
				}
				for (int i2 = 0; i2 < BillingConstant.offerlist.size(); i2++) {

					if (BillingConstant.offerlist.size() != 0) {
						conv_st_offer = BillingConstant.offerlist.get(i2)
								.getConv();
						arrayofConv.add(conv_st_offer);
						qty_st_offer = BillingConstant.offerlist.get(i2)
								.getOffqty();
						arrayofqty.add(qty_st_offer);
						name_st_offer = BillingConstant.offerlist.get(i2)
								.getOffname();
						arrayofname.add(name_st_offer);
						CommonMethods.prtMsg("qty_st_offer::::::::in mi::::" + qty_st_offer);
					}
				}
			} else {
				CommonMethods.prtMsg("else looopppppp:::::::::");
				CommonMethods.prtMsg("else looopppppp:::::::::"
						+ BillingConstant.list.size());
				arrayvattax = new ArrayList<String>();
				arraycsttax = new ArrayList<String>();
				for (int i2 = 0; i2 < BillingConstant.list.size(); i2++) {
					sno_st = BillingConstant.list.get(i2).getSno();
					arraysno.add(sno_st);
					CommonMethods.prtMsg("sno stored in file" + sno_st);

					name_st = BillingConstant.list.get(i2).getName();
					arrayname.add(name_st);
					con_st = BillingConstant.list.get(i2).getConv();
					CommonMethods.prtMsg("conversion valuessss::::::::" + con_st);
					arrayconvers.add(con_st);

					qty_st = BillingConstant.list.get(i2).getQuantity();
					arrayqty.add(qty_st);

					prz_st = BillingConstant.list.get(i2).getPrice();
					arrayprz.add(prz_st);

					tax_st = BillingConstant.list.get(i2).getTax();
					arraytax.add(tax_st);
					String vat = String.valueOf(Double.parseDouble(BillingConstant.list.get(i2).getVat_tax()) * Double.parseDouble(String.valueOf(BillingConstant.mSalePrintablePrice.get(i2))) / 100);
					arrayvattax.add(vat);
					String other = String.valueOf(Double.parseDouble(BillingConstant.list.get(i2)
							.getOther_tax()) * Double.parseDouble(String.valueOf(BillingConstant.mSalePrintablePrice.get(i2))) / 100);
					arraycsttax.add(other);
				}
				for (int i2 = 0; i2 < BillingConstant.offerlist.size(); i2++) {

					if (BillingConstant.offerlist.size() != 0) {
						conv_st_offer = BillingConstant.offerlist.get(i2)
								.getConv();
						arrayofConv.add(conv_st_offer);
						qty_st_offer = BillingConstant.offerlist.get(i2)
								.getOffqty();
						arrayofqty.add(qty_st_offer);
						name_st_offer = BillingConstant.offerlist.get(i2)
								.getOffname();
						arrayofname.add(name_st_offer);
						CommonMethods.prtMsg("qty_st_offer::::::::in last::::" + qty_st_offer);
					}
				}
			}
		}
		// code for parent end

		// code for item start
		arraynameid.clear();
		arraystockitemid.clear();
		arrayitemlot.clear();
		arrayitemsellingprice.clear();
		arrayitemname.clear();
		arrayconv_value.clear();

		// These lists are cleared right before getItemid() so nothing from an earlier call stays
		// in them. The loop below reads them by the same index as arrayqty and arrayprz.
		getItemid();
		CommonMethods.prtMsg("arrayitemsellingprice :::::::::::::::::"
				+ arrayitemsellingprice);
		arraynameofferid.clear();
		arrayofferlot.clear();
		arrayofferstock.clear();
		arrayofferitemname.clear();
		arraypriceoffer.clear();
		getofferItemid();
		CommonMethods.prtMsg("arraynameofferid:::::::::::before jsonform:::::"
				+ arraynameofferid.size());
		CommonMethods.prtMsg("arrayitemsellingprice::::i:::arrayconvers::::::::::"
				+ arrayconvers);
		CommonMethods.prtMsg("qty::::arrayconv_value:" + arrayconv_value);
		CommonMethods.prtMsg("arrayvattax.size()::::i:::out::::::::::" + arrayvattax);

		int billlinenumber = 1;

		CommonMethods.prtMsg("arraynameid.size()::::i:::out::::::::::"
				+ arraynameid.size());

		// Reset before the loop because every line's rates are added onto these totals.
		mTotalVatPercentage = 0.0;
		mTotalOtherPercentage = 0.0;
		// There is one item per entry in arraynameid. Every list read by index here, including
		// BillingConstant.sales and mSalePrintablePrice, needs at least as many entries, or get
		// throws IndexOutOfBoundsException.
		for (int i1 = 0; i1 < arraynameid.size(); i1++) {
			ItemResponseDto si = new ItemResponseDto();
			CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::"
					+ arrayitemsellingprice.get(i1));
			String sno = arraynameid.get(i1);
			String stock_id = arraystockitemid.get(i1);
			String item_name = arrayitemname.get(i1);
			CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::"
					+ arrayitemsellingprice.get(i1));
			String item_vat = null;
			System.out.println("sizeeeeeeeeeeee discountCheck" + BillingConstant.mSalePrintablePrice + "  vat " + BillingConstant.mSalePrintableVatTax
					+ "  other " + BillingConstant.mSalePrintableOtherTax);
			// Without a discount, the VAT falls back to the collected line tax when
			// mSalePrintableVatTax is empty. With a discount, it comes only from
			// mSalePrintableVatTax and stays null otherwise.
			if (BillingConstant.discount == null || BillingConstant.discount == 0.0) {
				if (BillingConstant.mSalePrintableVatTax.size() > 0) {
					item_vat = String.valueOf(BillingConstant.mSalePrintableVatTax.get(i1).toString());
				} else {
					item_vat = arrayvattax.get(i1);
				}
				CommonMethods.prtMsg("inserting data if   " + item_vat);
			} else {
				if (BillingConstant.mSalePrintableVatTax.size() > 0) {
					item_vat = String.valueOf(BillingConstant.mSalePrintableVatTax.get(i1).toString());
				}
				CommonMethods.prtMsg("inserting data  else " + item_vat);
			}
			CommonMethods.prtMsg("item vaaaaaat  " + item_vat + "     " + BillingConstant.discount + "   " + arrayvattax.get(i1) + "     ");

			if (BillingConstant.mSalePrintableOtherTax.size() > 0) {
				String.valueOf(BillingConstant.mSalePrintableOtherTax.get(i1).toString());
			}

			String item_selling_price = arrayitemsellingprice.get(i1);
			conversion = arrayconvers.get(i1);
			// "EA" lines are turned into packs by dividing by the conversion value, so 24 with a
			// value of 12 gives "2.0". A value of 0 gives Infinity rather than an exception. The
			// DTO still receives the raw arrayqty value.
			if (arrayconvers.get(i1).equalsIgnoreCase("EA")) {
				item_qty = String.valueOf(Double.valueOf(String
						.valueOf(arrayqty.get(i1)))
						/ Double.valueOf(String.valueOf(arrayconv_value
								.get(i1))));
				BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
			} else {
				item_qty = arrayqty.get(i1);
				BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
			}
			System.out.println("sizeeeeeeeeeeee " + BillingConstant.mSalePrintablePrice + "  siz " + arrayprz);
			String item_price;
			// When a discount is set, the discounted printable price is sent instead of the
			// entered price.
			if (BillingConstant.discount == null || BillingConstant.discount == 0.0) {
				item_price = (arrayprz.get(i1).toString());

			} else {
				item_price = (BillingConstant.mSalePrintablePrice.get(i1).toString());
			}
			// code for tax amount start
			double tax = 0, vat_tax = 0.0, other_tax = 0.0;
			String ed_name = arrayname.get(i1).toString();
			// Rates are found by the id "vat" plus the item name, and then "other" plus the item
			// name, ignoring case. The rate comes from the same index in mTaxValue. Several
			// matches add up: two "vat" entries of 2.5 give 5.00.
			for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
				if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase(
						"vat" + ed_name)) {
					tax = tax
							+ Double.valueOf(BillingConstant.mTaxValue.get(x)
									.toString());
					vat_tax = vat_tax
							+ Double.valueOf(BillingConstant.mTaxValue.get(x)
									.toString());
					mTotalVatPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());

				}
			}

			for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
				if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase(
						"other" + ed_name)) {
					mTotalOtherPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());

					tax = tax
							+ Double.valueOf(BillingConstant.mTaxValue.get(x)
									.toString());
					other_tax = other_tax
							+ Double.valueOf(BillingConstant.mTaxValue.get(x)
									.toString());

				}
			}

			lotno = arrayitemlot.get(i1);
			// From here, conversion holds the numeric conversion value, which setConversion
			// parses, instead of the unit code.
			conversion = arrayconv_value.get(i1);
			CommonMethods.prtMsg("arrayconv_value::::i:::::::::::::"
					+ arrayconv_value.get(i1));
			String tax_val = arraytax.get(i1);

			// The item id must be an integer string; anything else throws NumberFormatException.
			si.setId(Integer.parseInt(sno));
			si.setLotNo(lotno);
			// finish() does not leave this method. After the toast, the mail and the switch to
			// MenuScreen, the loop goes on and this line is still added with no stock id, and the
			// payload is still built and logged. A duration of 1 is Toast.LENGTH_LONG.
			if (stock_id == null || stock_id.equals("0")) {

				Toast.makeText(
						getApplicationContext(),
						"Something went wrong in this bill. Please try again after sometime",
						1).show();

				CommonMail.dataSend("StockId Should not be null or 0",
						billno.toString(), logout_emp_code,
						"Something went wrong in this bill. Please try again after sometime");

				if (SaleScreen_roi.fa != null) {
					SaleScreen_roi.fa.finish();
					SaleScreen_roi.fa = null;
				}
				Intent i = new Intent(BillScreen_roi.this,
						MenuScreen.class);
				startActivity(i);
				finish();
			} else {
				si.setStockId(String.valueOf(stock_id));
			}
			CommonMethods.prtMsg("item Check offer and sale HSN ::::::::: " + item_name + "    " + 
					arrayname + "   " + arrayofname);

			si.setItemName(item_name);
			si.setHsnNumber(arrayHsnList.get(i1));
			si.setDescription("itemdesc");
			si.setQuantity(arrayqty.get(i1));

			// Item lines are numbered from 1 in list order, and offer lines continue after them.
			si.setBillLineNumber(i1 + 1);

			si.setPrice(Double.valueOf(String.format("%.2f", Double.parseDouble(item_price))));

			double totalll = 0.0, totalll_vat = 0.0, totalll_cst = 0.0;

			// Tax amounts come from the line's own entry (the sale's, or the split part's), one per
			// line. A null or empty value counts as 0.
			if (arrayvattax.get(i1) != null &&
					arrayvattax.get(i1).length() > 0) {
				totalll_vat = Double.parseDouble(arrayvattax.get(i1));

			}
			CommonMethods.prtMsg("totalll_vat        I" + i1 + "    " + totalll_vat + "BillingConstant.sales.get(i).getOther_tax()::" + BillingConstant.sales.get(i1).getOther_tax());
			if (arraycsttax.get(i1) != null &&
					arraycsttax.get(i1).length() > 0) {
				totalll_cst = Double.parseDouble(arraycsttax.get(i1));

			}
			si.setItemUnitPrice(Double.parseDouble(arrayitemsellingprice
					.get(i1)));

			si.setStatus_measure("KG");
			si.setConversion(Double.parseDouble(conversion));
			si.setItemTaxX(String.format("%.2f", totalll_vat));
			si.setItemTaxY(String.format("%.2f", totalll_cst));

			si.setItemTaxXPercentage(String.format("%.2f", vat_tax));
			si.setItemTaxYPercentage(String.format("%.2f", other_tax));
			si.setItemTotalPercentage(String.format("%.2f", vat_tax + other_tax));

			CommonMethods.prtMsg("printlist size in json        I" + i1 + "    " + printlist.size());
			if (arrayvattax.get(i1) != null &&
					arrayvattax.get(i1).length() > 0) {
				totalll_vat = Double.parseDouble(arrayvattax
						.get(i1));
			}
			CommonMethods.prtMsg("totalll_vat        I" + i1 + "    " + totalll_vat + "BillingConstant.sales.get(i).getOther_tax()::" + BillingConstant.sales.get(i1).getOther_tax());
			if (arraycsttax.get(i1) != null  &&
					arraycsttax.get(i1).length() > 0) {
				totalll_cst = Double.parseDouble(arraycsttax.get(i1));
			}
			CommonMethods.prtMsg("totalll_cst        I" + i1 + "    " + totalll_cst);
			totalll = totalll_cst + totalll_vat;
			si.setItemTotalTax(String.format("%.2f", totalll));

			// code for tax amount end
			si.setNetamt(Double.parseDouble(String.format("%.2f",
					Double.parseDouble(item_price)))
					+ totalll);

			CommonMethods.prtMsg("setConversion is::value:::::::::" + new Gson().toJson(si));

			finalscreenitem.add(si);

			CommonMethods.prtMsg("item of list::finalscreen::::;;"
					+ finalscreenitem.get(i1).toString());
			billlinenumber++;
		}
		// Offers are numbered after the items, so with 3 items the offers get 4, 5 and so on.
		prevbillno = arraynameid.size();

		if (extras != null) {
			String datas = extras.getString("button");
			if (datas.equalsIgnoreCase("print")) {
				for (int i2 = 0; i2 < arraynameofferid.size(); i2++) {
					OfferResponseDto oi = new OfferResponseDto();
					CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::before::::"
							+ BillingConstant.offerlist.size()
							+ "    array size is::::::::"
							+ arraynameofferid.size());

					// With an empty offer list, each offer id still gets a placeholder with "0"
					// fields and line number 0.
					if (BillingConstant.offerlist.size() != 0) {
						CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::::::"
								+ BillingConstant.offerlist.size()
								+ "j:::::::"
								+ i2
								+ "    array size is::::::::"
								+ arraynameofferid.size());
						ofname = arrayofferitemname.get(i2).toString();
						ofqty = arrayofqty.get(i2).toString();
						ofstock = arrayofferstock.get(i2);
						oflot = arrayofferlot.get(i2);
						ofconv = arrayofConv.get(i2);
						ofprice = arraypriceoffer.get(i2);
						String offer_id = arraynameofferid.get(i2);
						CommonMethods.prtMsg("array of name::ofname:::::" + ofname);
						CommonMethods.prtMsg("array of name::ofconv:::::" + ofconv);

						CommonMethods.prtMsg("array of name::inside:::::" + ofname);
						CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
						CommonMethods.prtMsg("array of name:::::::" + ofname);

						oi.setOfferitemName(ofname);
						CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());

						oi.setHsnNumber(arrayofferHsnList.get(i2));
						CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
						ofqty = arrayofqty.get(i2);
						BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);

						oi.setOfferQuantity(ofqty);
						oi.setOfferitemid(Integer.parseInt(offer_id));
						oi.setLotNo(oflot);
						if (ofstock == null || ofstock.equals("0")) {
							Toast.makeText(
									getApplicationContext(),
									"Something went wrong in this bill. Please try again after sometime",
									1).show();

							CommonMail.dataSend("StockId Should not be null or 0",
									billno.toString(), logout_emp_code,
									"Something went wrong in this bill. Please try again after sometime");

							if (SaleScreen_roi.fa != null) {
								SaleScreen_roi.fa.finish();
								SaleScreen_roi.fa = null;
							}
							Intent i = new Intent(BillScreen_roi.this,
									MenuScreen.class);
							startActivity(i);
							finish();
						} else {

							oi.setStockId(String.valueOf(ofstock));
						}

						oi.setStatus_measure(ofconv);
						oi.setBillLineNumber(prevbillno + i2 + 1);
						oi.setOfferItemPrice(Double.parseDouble(ofprice));
						CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::"
								+ Integer.parseInt(offer_id));

					} else {
						oi.setOfferitemName("0");
						oi.setOfferQuantity("0");
						oi.setOfferitemid(0);
						oi.setHsnNumber("0");
						oi.setStockId("0");
						oi.setLotNo("0");
						oi.setBillLineNumber(0);
						oi.setOfferItemPrice(0.0);
						oi.setStatus_measure("0");

					}

					finalscreenofferitem.add(oi);

				}
			} else if (datas.equalsIgnoreCase("printsplit")) {
				// Split prints always send placeholders, one per offer id.
				for (int i2 = 0; i2 < arraynameofferid.size(); i2++) {
					OfferResponseDto oi = new OfferResponseDto();
					oi.setOfferitemName("0");
					oi.setHsnNumber("0");
					oi.setOfferQuantity("0");
					oi.setOfferitemid(0);
					oi.setStockId("0");
					oi.setLotNo("0");
					oi.setBillLineNumber(0);
					oi.setStatus_measure("0");
					oi.setOfferItemPrice(0.0);
					finalscreenofferitem.add(oi);
				}
			} else {
				for (int i2 = 0; i2 < arraynameofferid.size(); i2++) {
					OfferResponseDto oi = new OfferResponseDto();
					// Real offer lines are sent here only after a "print" run has set checkList in
					// this process.
					if (BillingConstant.checkList == true) {
						if (BillingConstant.offerlist.size() != 0) {
							ofname = arrayofferitemname.get(i2).toString();
							ofqty = arrayofqty.get(i2).toString();
							ofstock = arrayofferstock.get(i2);
							ofconv = arrayofConv.get(i2).toString();
							oflot = arrayofferlot.get(i2);
							String offer_id = arraynameofferid.get(i2);

							ofprice = arraypriceoffer.get(i2);
							CommonMethods.prtMsg("array of name::inside:::::" + ofname);
							CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
							CommonMethods.prtMsg("array of name:::::::" + ofname);

							oi.setOfferitemName(ofname);
							CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());

							oi.setHsnNumber(arrayofferHsnList.get(i2));
							CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
							// Uses the same pack conversion as items, with the value taken from
							// arrayconv_valueoffer.
							if (arrayofConv.get(i2)
									.equalsIgnoreCase("EA")) {
								ofqty = String.valueOf(Double.valueOf(String
										.valueOf(arrayofqty.get(i2)))
										/ Double.valueOf(String
												.valueOf(arrayconv_valueoffer
														.get(i2))));
								BillingCommonMethods.prtMsg("Hiiiiiiiii::::ofqty::::" + ofqty);
							} else {
								ofqty = arrayofqty.get(i2);
								BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
							}
							oi.setOfferQuantity(ofqty);
							oi.setOfferitemid(Integer.parseInt(offer_id));
							oi.setLotNo(oflot);

							oi.setStatus_measure(ofconv);

							// Unlike the print branch, the stock id is parsed as a number here, so
							// a non-numeric value throws NumberFormatException. As above, finish()
							// does not stop the method.
							if (ofstock == null || Integer.parseInt(ofstock) == 0) {

								Toast.makeText(
										getApplicationContext(),
										"Something went wrong in this bill. Please try again after sometime",
										1).show();

								CommonMail.dataSend("StockId Should not be null or 0",
										billno.toString(), logout_emp_code,
										"Something went wrong in this bill. Please try again after sometime");

								if (SaleScreen_roi.fa != null) {
									SaleScreen_roi.fa.finish();
									SaleScreen_roi.fa = null;
								}
								Intent i = new Intent(BillScreen_roi.this,
										MenuScreen.class);
								startActivity(i);
								finish();
							} else {

								oi.setStockId(String.valueOf(ofstock));
							}

							oi.setBillLineNumber(prevbillno + i2 + 1);
							oi.setOfferItemPrice(Double.parseDouble(ofprice));
							CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::"
									+ Integer.parseInt(offer_id));

						} else {
							oi.setOfferitemName("0");
							oi.setHsnNumber("0");
							oi.setOfferQuantity("0");
							oi.setOfferitemid(0);
							oi.setStockId("0");
							oi.setLotNo("0");
							oi.setBillLineNumber(0);
							oi.setOfferItemPrice(0.0);
							oi.setStatus_measure("0");

						}
					} else {
						oi.setOfferitemName("0");
						oi.setHsnNumber("0");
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
		int i;
		for (int i2 = 0; i2 < finalscreenitem.size(); i2++) {

			CommonMethods.prtMsg("item of list::::::;;"
					+ finalscreenitem.get(i2).getItemName());
		}

		finalshop = null;
		if (BillingConstant.tempShopData != null) {
			finalshop = BillingConstant.tempShopData;
		} else {
			finalshop = null;
		}

		CommonMethods.prtMsg("The shop data is :::::" + finalshop);
		CommonMethods.prtMsg("role::::::::;" + Constant.role);
		CommonMethods.prtMsg("size of list:::::::;" + finalscreenitem.size());

		new ArrayList<Double>();

		//code for set discount start
		double tott_price = 0.0;
		for (i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
			tott_price = tott_price
					+ Double.valueOf(String.valueOf
									(BillingConstant.mSalePrintablePrice.get(i)));
		}

		double mTempPriceCheck = 0.0, mTempVatTaxCheck = 0.0, mTempOtherTaxCheck = 0.0;

		for (i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
			mTempPriceCheck += Double.parseDouble(BillingConstant.mSalePrintablePrice.get(i).toString());
		}

		// The tax totals come from this screen's totals, and empty text counts as 0.
		if (totvat.getText().toString() != null &&
				totvat.getText().length() > 0) {
			mTempVatTaxCheck = Double.parseDouble(totvat.getText().toString());
		}

		if (totcst.getText().toString() != null &&
				totcst.getText().length() > 0) {
			mTempOtherTaxCheck = Double.parseDouble(totcst.getText().toString());
		}


		TotalParentDto p = new TotalParentDto();

		p.setSumadddis("0.0");
		double sum_dis;
		// Without a discount, the sent discount is the discount value, which is 0.0 here. With
		// one, it is the gap between the undiscounted total and the sum of the printable prices:
		// 500 minus 475 gives 25.
		if (BillingConstant.discount == null || BillingConstant.discount == 0.0) {
			p.setSumamt(String.format("%.2f", Double.valueOf(totprice.getText().toString())));

			sum_dis = BillingConstant.discount;
		} else {
			p.setSumamt(String.format("%.2f", Double.valueOf(totprice.getText().toString())));
			sum_dis = (BillingConstant.mTotalPriceWithoutDiscount - mTempPriceCheck);
		}
		p.setSumcash(String.format("%.2f", Double.parseDouble(totpay.getText().toString())));
		
		// A missing credit field sends 0.00. Present but empty text throws NumberFormatException.
		if (totoutcurrent != null) {

			p.setSumcredit(String.format("%.2f",
				Double.parseDouble(totoutcurrent.getText().toString())));
		} else {
			p.setSumcredit(String.format("%.2f", 0.0));
		}
		CommonMethods.prtMsg("Dissss 000" + sum_dis);

		// discounts not above 0.9 are treated as none
		if (sum_dis > 0.90000) {
		} else {
			sum_dis = 0.00;
		}
		mPrintDiscount = sum_dis;
		CommonMethods.prtMsg("Dissss " + sum_dis + "  " + BillingConstant.discount
				+ "  " + BillingConstant.mTotalPriceWithoutDiscount + "  "
				+ mTempPriceCheck);
		p.setSumdis(String.valueOf(sum_dis));
		// Total tax is recomputed from the screen's totals. This value, not the one from the
		// text views, goes into sumtax and the bill's total tax.
		tottaxstring = String.valueOf(mTempOtherTaxCheck + mTempVatTaxCheck);
		tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
		CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:" + tottaxstring1);

		double ttotalvat = 0.0;
		if (BillingConstant.discount == null || BillingConstant.discount == 0.0) {

			for (int i1 = 0; i1 < arrayvattax.size(); i1++) {
				ttotalvat = ttotalvat
						+ Double.valueOf(arrayvattax.get(i1).toString());
				CommonMethods.prtMsg("inserting data if   " + ttotalvat);
			}
			totalvat = String.valueOf(ttotalvat);
		}

		CommonMethods.prtMsg("vattttttt " + mTotalVatPercentage + "   " + mTotalOtherPercentage);

		p.setSumtax(String.format("%.2f", Double.parseDouble(tottaxstring1)));

		p.setSumtaxX(String.format("%.2f", mTempVatTaxCheck));
		p.setSumtaxY(String.format("%.2f", mTempOtherTaxCheck));
		p.setTaxXPercentage(String.format("%.2f", mTotalVatPercentage));
		p.setTaxYPercentage(String.format("%.2f", mTotalOtherPercentage));
		p.setTotalTaxPercentage(String.format("%.2f", mTotalVatPercentage+ mTotalOtherPercentage));

		Double.parseDouble(tottax.getText().toString());

		p.setNetamount(String.format("%.2f",
				Double.parseDouble(tottax.getText().toString().trim())));

		finalparent = p;

		// code for bill start
		BillingDto b = new BillingDto();

		// This local list hides the field, so each call sends exactly one bill.
		List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
		b.setImei_no(Constant.Imei_no);
		b.setBillNo(billno.toUpperCase());
		b.setItemCount(finalscreenitem.size());

		b.setDiscount(String.valueOf(sum_dis));
		b.setEmpCode(Constant.emp_code);
		b.setEmp_id(Constant.Emp_Id);

		b.setOrderDate(System.currentTimeMillis());

		b.setBillType("auto");
		b.setReturnValue(String.valueOf(0));

		// "form8" is used only when a GST number is set and is not "0".
		if (BillingConstant.GST_NUMBER.length() > 0
				&& !BillingConstant.GST_NUMBER.equals("0")) {

			b.setTintype("form8");
		} else {
			b.setTintype("form8b");
		}

		
		Integer rol = Integer.parseInt(Constant.role);
		b.setRoll(rol);
		
		try {
			System.out.println("djsaflsfhalsfhl   "+BillingConstant.re_id );
		} catch (Exception e) {
			System.out.println("djsaflsfhalsfhl1111111111   "+e.toString());
			e.printStackTrace();
		}

		// A parent id is used only when it is non-empty and contains no "TMP". Otherwise the shop
		// id is "0" and the shop details travel with the bill instead.
		if (BillingConstant.re_id != null && BillingConstant.re_id.length() > 0
				&& !BillingConstant.re_id.contains("TMP")) {
			b.setShopId(BillingConstant.re_id);
			mShopParentId = BillingConstant.re_id;
		} else {
			b.setShopId("0");
		}

		b.setReturnreason("0");

		b.setTaxX(String.format("%.2f", mTempVatTaxCheck));
		b.setTaxY(String.format("%.2f", mTempOtherTaxCheck));

		b.setTotalAmount(Double.parseDouble(tot_price));

		b.setUnitSellingPrice(123);

		b.setCurrentCredit(Double.valueOf(String.format("%.2f",
				Double.parseDouble(BillingConstant.currentcrdit))));

		b.setPreviousCredit(Double.valueOf(String.format("%.2f",
				Double.parseDouble(BillingConstant.outamt))));

		b.setTotalCredit(Double.valueOf(String.format("%.2f",
				Double.parseDouble(out_stand_amt))));

		b.setCash(Double.parseDouble(BillingConstant.payableamt));

		b.setState(Constant.state);

		b.setTotalTax(String.format("%.2f",
				Double.parseDouble(tottaxstring1)));

		b.setRouteId(BillingConstant.mMainRouteId);
		b.setSubRouteId(BillingConstant.mSubRouteId);
		b.setReturnValue(String.valueOf(0));

		b.setItemList(finalscreenitem);

		b.setOfferList(finalscreenofferitem);

		b.setLati(String.valueOf(latitude));
		b.setLongi(String.valueOf(longitude));

		b.setLongi(String.valueOf(longitude));
		b.setGeoAddress(String.valueOf(mAddress));

		b.setReprintType("sale");

		Double.parseDouble(tottax.getText().toString());

		b.setNet_amount(String.format("%.2f", Double.parseDouble(tottax.getText().toString().trim())));

		b.setItem_amount(String.format("%.2f",
				Double.parseDouble(tot_price)));

		b.setShopDetailsDtos(finalshop);

		// The mail id is sent only when mailing is chosen; otherwise it is null.
		if (mMailYesRB.isChecked()) {
			b.setMailStatus(true);
			b.setMailId(mMailIDEdit.getText().toString().trim());
		} else {
			b.setMailStatus(false);
			b.setMailId(null);
		}
		b.setAdditionalDiscount("0.0");

		b.setRefBillNo("0");

		b.setChild_address("0");
		b.setChild_name("0");
		if (BillingConstant.mSaleOfficerName != null) {
			b.setSalesOfficerName(BillingConstant.mSaleOfficerName);
		}
		
		
		b.setTotal(p);
		CommonMethods.prtMsg("payment ::::::::: " + mPaymentTextValue.getText().toString());
		b.setSaleType(mPaymentTextValue.getText().toString());
		
		b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
		b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
		b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage+ mTotalOtherPercentage));
		
		PackageInfo pInfo = null;
		try {
			pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (final PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String version = pInfo.versionName;
		
		CommonMethods.prtMsg("mTesting ::::::: >>>>>>  "+version);
		if(version != null && version.length() > 0) {
			b.setApkVersion(version);
		}

		finalscreenbill.add(b);

		// Shop details are added only when there is no parent id.
		if (mShopParentId.equalsIgnoreCase("0")) {
			finalscreenshop.add(finalshop);
		}

		for (int i1 = 0; i1 < finalscreenbill.size(); i1++) {
		}

		// code for sync operation
		syncpost.setEmp_id(Constant.Emp_Id);
		syncpost.setImei_no(Constant.Imei_no);
		syncpost.setVersion_no(Integer.valueOf(version_no));
		syncpost.setRole(Integer.valueOf(Constant.role));
		syncpost.setLatitude(String.valueOf(latitude));
		syncpost.setLongitude(String.valueOf(longitude));
		syncpost.setShopDetailsDtos(finalscreenshop);
		syncpost.setBillingDtos(finalscreenbill);
		syncpost.setBillCancelDtos(finalscreencancel);
		syncpost.setSub_emp_id(logout_emp_id);

		syncpost.setDate(System.currentTimeMillis());

		finalscreensync.add(syncpost);
		
        CommonMethods.prtMsg("DDDDDDD ::::"+finalscreenshop.size()+"   " + mShopParentId);
        
		// The payload is consistent when exactly one of two cases holds: a parent id with no shop
		// details, or shop details with parent "0". Anything else sets isDataNotFine. The
		// non-short-circuit & evaluates both sides, which has no side effect here.
		if((finalscreenshop.size()==0) & !(mShopParentId.equalsIgnoreCase("0"))) {
		    CommonMethods.prtMsg("DDDDDDD ::::111"+finalscreenshop.size()+"   " + mShopParentId);

		} else if((finalscreenshop.size()>0) & (mShopParentId.equalsIgnoreCase("0"))) {
		    CommonMethods.prtMsg("DDDDDDD ::::111"+finalscreenshop.size()+"   " + mShopParentId);

		} else {
		    CommonMethods.prtMsg("DDDDDDD ::::000"+finalscreenshop.size()+"   " + mShopParentId);
		    isDataNotFine = true;

		}

		// The returned string is the single syncpost, while mWriteData wraps the whole
		// finalscreensync list.
		String d = new Gson().toJson(syncpost);

		mWriteData = new Gson().toJson(finalscreensync); // for file store

		// creating log file and write data
		File myFile = new File("/sdcard/ecpl_upload.txt");
		List<BillingDto> listData = new ArrayList<BillingDto>();
		if (!myFile.exists()) {
			try {
				myFile.createNewFile();
				listData.addAll(syncpost.getBillingDtos());
				writeUploadDataLog(new Gson().toJson(listData));

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			
			Type typeOfObjectsList = new TypeToken<ArrayList<BillingDto>>() {
			}.getType();
			// If the stored text parses to null, as empty text does with Gson, the log restarts
			// with only this bill.
			List<BillingDto> listData1 = new Gson().fromJson(getLogFileData(),
					typeOfObjectsList);
			try {
				if (listData1 != null) {
					listData1.addAll(syncpost.getBillingDtos());
				} else {
					listData1 = new ArrayList<BillingDto>();
					listData1.addAll(syncpost.getBillingDtos());
				}
				deleteLogContent();
				writeUploadDataLog(new Gson().toJson(listData1));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		CommonMethods.prtMsg("final Details ::::" + d.toString());
		return d;
	}




    //COLLECTTING SHOP DETAILS VALUES IN GLOBAL VARIABLE
    public ShopDetailsDto collectData(String q)
    {

        // If the query returns no rows, or any step throws, the returned object is not null but
        // keeps only the fields set so far.
        ShopDetailsDto s = new ShopDetailsDto();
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
            int pincodeIndex = c.getColumnIndex("pincode");
            int tinIndex = c.getColumnIndex("tinno");
            int descriptionIndex = c.getColumnIndex("shop_desc");
            int routeId_str_index = c.getColumnIndex("route_id");
            int chain_str_index = c.getColumnIndex("chain");
            int shop_id_str_index = c.getColumnIndex("shop_id");
            int area_id_str_index = c.getColumnIndex("area_Id");
            c.getColumnIndex("area_Name");
            int logout_emp_id_index=c.getColumnIndex("logout_emp_id");
            int logout_emp_code_index=c.getColumnIndex("logout_emp_code");
            int shop_category_index=c.getColumnIndex("category");
            int mail_id_index=c.getColumnIndex("mailid");
            CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss" + shop_id_str_index);
            CommonMethods.prtMsg("count in shop bill is:::::::::::::" + c.getCount());

            // Every row overwrites the previous values, so with several rows the last one wins.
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
                // A null or empty tinno is stored as "0".
                if (c.getString(tinIndex) != null && !c.getString(tinIndex).isEmpty() && c.getString(tinIndex).length() >= 1) {
                    s.setTinno(c.getString(tinIndex));
                } else {
                    s.setTinno("0");
                }
                s.setShopId(c.getString(shop_id_str_index));
                CommonMethods.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
                // parseInt throws on a null or non-numeric area_Id; the catch below then returns
                // the object with the fields after this line unset.
                s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
                s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
                s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
                s.setShopCategory(c.getString(shop_category_index));
                s.setMailId(c.getString(mail_id_index));


            }


        } catch (Exception e) {
            CommonMethods.prtMsg("EEEEEE  "+e.toString());
        }

        return s;

    }

    //GET ITEM ID FROM DATABASE
    private void getItemid()
    {
        CommonMethods.prtMsg("getItemIdddddddddd");
        new HashSet<String>();
        CommonMethods.prtMsg("Array size is ::::::"+arrayname.size());
        // Only arraynameid is reset here; the other item lists keep entries from earlier calls.
        arraynameid.clear();
        for(int i =0;i <arrayname.size();i++)
        {
            CommonMethods.prtMsg("aray name :::"+i+":::"+arrayname.get(i).toString());
            String name = arrayname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::"+name);
            int setCount = 0;
            String qry3 = "SELECT * FROM " + "ECPLStockdetails" + " WHERE " + "available_item" + " = ?";
            CommonMethods.prtMsg("qry::::"+qry3);
            try {
                // The name is trimmed so surrounding spaces do not stop the match.
                Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});
                int col_index = c.getColumnIndex("item_id");
                int col_stock_id = c.getColumnIndex("stock_id");
                int col_lot_id = c.getColumnIndex("lotno");
                int col_unit_price = c.getColumnIndex("stock_price");
                int col_item_name = c.getColumnIndex("stock_item");
                int col_conv_value = c.getColumnIndex("conversion");
                int col_hsn_value = c.getColumnIndex("item_hsn");
                int count = c.getCount();

                CommonMethods.prtMsg("The database count is ::::::::"+count);
                // A name with no stock row adds nothing, so positions in these lists line up with
                // arrayname only while every name is found.
                if (c.getCount() > 0) {

                    while (c.moveToNext()) {
                        // only the first matching stock row is used
                        if(setCount == 0)
                        {

                            itemname = c.getString(col_item_name);
                            itemid = c.getString(col_index);
                            stock_item_id = c.getString(col_stock_id);
                            lot_item_id = c.getString(col_lot_id);
                            unit_sellingprice = c.getString(col_unit_price);
                            itemconvvalue = c.getString(col_conv_value);
                            hsncode  = c.getString(col_hsn_value);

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
                            arrayHsnList.add(hsncode);
                            CommonMethods.prtMsg("arrayconv_value::itemconvvalue:::"+itemconvvalue);
                            CommonMethods.prtMsg("arrayconv_value::itemconvvaluelist:::"+arrayconv_value);


                        }
                        else
                        {
                            CommonMethods.prtMsg("I am in else condition for getting item id ::::::");
                        }
                        // Counting every row means rows after the first are skipped and only
                        // logged.
                        setCount = setCount + 1;

                    }
                }
            }
            catch (SQLException e)
            {
                CommonMethods.prtMsg("Json exception is ::::"+e.toString());
            }
        }




    }

    private void getofferItemid()
    {
        new HashSet<String>();
        CommonMethods.prtMsg("arrayofname is ::::::"+arrayofname.size());

        for(int i =0;i <arrayofname.size();i++)
        {
            CommonMethods.prtMsg("arrayofname:"+i+":::"+arrayofname.get(i).toString());
            String name = arrayofname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::"+name);
            // "0" marks a line with no offer item; it is not looked up.
            if(!name.equalsIgnoreCase("0"))
            {
                String qry3 = "SELECT * FROM " + "ECPLStockdetails" + " WHERE " + "available_item" + " = ?";
                CommonMethods.prtMsg("qry::::"+qry3);
                try {
                    Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});
                    int col_index = c.getColumnIndex("item_id");
                    int offer_stock_id = c.getColumnIndex("stock_id");
                    int offer_lot_id = c.getColumnIndex("lotno");
                    int offer_item_name = c.getColumnIndex("stock_item");
                    int col_conv_value = c.getColumnIndex("conversion");
                    int offer_price = c.getColumnIndex("stock_price");
                    int conversion = c.getColumnIndex("conversion");
                    int col_hsn_value = c.getColumnIndex("item_hsn");


                    int count = c.getCount();
                    CommonMethods.prtMsg("The database count is ::offer:::::"+count);

                    // Unlike getItemid, every matching row is added, so one name can add several
                    // entries.
                    while (c.moveToNext()) {

                        offeritem = c.getString(offer_item_name);
                        offeritemid = c.getString(col_index);
                        offerlotid = c.getString(offer_lot_id);
                        offerlotstock = c.getString(offer_stock_id);
                        itemconvvalueoffer = c.getString(col_conv_value);
                        offerprice = c.getString(offer_price);
                        mOfferConversionValue = c.getString(conversion);
                        // This writes the same hsncode field that getItemid uses, so after this
                        // call it holds the last offer row's value.
                        hsncode = c.getString(col_hsn_value);

                        CommonMethods.prtMsg("itemid::::::offer::::::::" + mOfferConversionValue + "offerprice::" + offerprice);
                        CommonMethods.prtMsg("itemid::::::offer::::::::" + offeritemid);
                        CommonMethods.prtMsg("offerlotid:::::offer::::::::" + offerlotid);
                        CommonMethods.prtMsg("offerlotstock::offer::::::::" + offerlotstock);


                        arraynameofferid.add(offeritemid);
                        arrayofferlot.add(offerlotid);
                        arrayofferstock.add(offerlotstock);
                        arrayofferitemname.add(offeritem);
                        arrayconv_valueoffer.add(itemconvvalueoffer);
                        arraypriceoffer.add(offerprice);
                        mOfferConversionList.add(mOfferConversionValue);
                        arrayofferHsnList.add(hsncode);

                    }
                }
                catch (SQLException e)
                {
                    CommonMethods.prtMsg("Json exception is ::::"+e.toString());
                }

            }
            else
            {
                // The placeholder goes only into arraynameofferid, keeping that list aligned with
                // arrayofname; the other offer lists get nothing for this line.
                arraynameofferid.add("0");
            }


        }


    }


    public void load() {

        // The sale screen is closed before posting and the reference cleared, so a second call
        // does not finish it again.
        if(SaleScreen_roi.fa!=null)
        {
            SaleScreen_roi.fa.finish();
            SaleScreen_roi.fa=null;
        }

        // With no connection the bill is not queued for later; only the toast is shown.
        if(Connectivity.isConnected(this)) {

            callPostBillUsingVolley();

        }
        else {
            Toast.makeText(this,"Please check your network connection",Toast.LENGTH_SHORT).show();
        }


    }



    private void callPostBillUsingVolley() {
        String url = WebConfig.SYNC_POST;

        JSONObject jsonObj = null;
        CommonMethods.prtMsg("dasdasdsad    "+data);
        try {
            // If data is not valid JSON, jsonObj stays null and the POST is still sent, with no
            // body.
            jsonObj = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, jsonObj,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        getVolleyResponse(response.toString());

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed post is mailed with the full payload and the error text, so the bill
                // data is not lost only in the log.
                CommonMail.dataSend("billsale_Error", data, logout_emp_code, "bill_sale_error"+ error);

                CommonMethods.prtMsg("responseeeeeeee error "+error);


            }
        });





        // Adding request to request queue
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new queue is created on every call.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(jsonObjReq);
        // Removes any cached entry stored under this url.
        queue.getCache().remove(url);



    }

    protected void deletebillDBResponse(String query) {

        try {
            // bill_id is matched with LIKE, so % or _ in query can match and delete more than one
            // bill's items. Errors are only logged, and the caller cannot tell how many rows were
            // removed.
            int affectedRows = db.open().getDatabaseObj().delete("billitems","bill_id" + "  like ?", new String[]{query});

            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + affectedRows);
        } catch (Exception e) {
            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + e.toString());
        }


    }




    private void initailize() {


        mChildSalesOfficeredit = (TextView) findViewById(R.id.sales_officer_edit);
        mChildSalesOfficer = (TextView) findViewById(R.id.sale_officer_label);
        mChildSalesOfficerLayout = (LinearLayout) findViewById(R.id.salesofficer_layout_mak);
        mcur_creditLabel= (TextView) findViewById(R.id.textViewout);

        mtotalCreditLabel= (TextView) findViewById(R.id.textViewoutcurrent);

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
        grossAmt_Val = (TextView) findViewById(R.id.grossAmt_value);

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
        gross_amount = (TextView) findViewById(R.id.grossAmt_txtView);
        discount = (TextView) findViewById(R.id.discount_txtview);
        amtpay = (TextView) findViewById(R.id.textViewpay);
        line = findViewById(R.id.billscreen_seperateline);
        offvw = findViewById(R.id.offbill_seperateline);
        offimg = (ImageView) findViewById(R.id.adap_offer_btnbill);
        offmaintext = (LinearLayout) findViewById(R.id.offtext__layoutbill);
        offlayout = (LinearLayout) findViewById(R.id.listview_offerlayoutbill);
        offsecndlist = (ListView) findViewById(R.id.secondListViewofferbill);

        mPaymentTextLabel = (TextView) findViewById(R.id.payment_txtView);
        mPaymentTextValue = (TextView) findViewById(R.id.payment_final);

        ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
        // The preloader drawable must be an animation list, because the next line casts the
        // background to AnimationDrawable.
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        // The image view becomes the drawable callback so each frame change redraws it.
        circleAnimation.setCallback(ime_perloader);


    }

    private void screenArrange() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // The display size is published in shared static fields for use outside this screen.
        BillingConstant.screenWidth = width;
        BillingConstant.screenHeight = height;
        // One params object is shared by both separator views, so a later change to it applies to
        // both.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lineParams.width = width;
        // Separator height is a quarter of one percent of the screen height; 1280 px gives 3.2,
        // truncated to 3 px.
        lineParams.height = (int) (0.25 * height / 100);
        // Integer arithmetic truncates here: a height of 1280 gives a top margin of 25 px and a
        // bottom margin of 38 px.
        lineParams.topMargin = (int) (height * 2 / 100);
        lineParams.bottomMargin = (int) (height * 3 / 100);


        line.setLayoutParams(lineParams);
        offvw.setLayoutParams(lineParams);

        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mainParams.rightMargin = 10;
        mainParams.width = width;
        mainParams.height = (int) (height * 5 / 100);


        // Column widths and heights are percentages of the display; 720 px wide gives a 72 px
        // serial column.
        sno.setWidth((int) (width * 10 / 100));
        sno.setHeight((int) (height * 5 / 100));
        sno.setGravity(Gravity.CENTER);

        name.setWidth((int) (width * 37 / 100));
        name.setHeight((int) (height * 5 / 100));
        name.setGravity(Gravity.CENTER);

        qty.setWidth((int) (width * 15 / 100));
        qty.setHeight((int) (height * 5 / 100));
        qty.setGravity(Gravity.CENTER);

        tax.setWidth((int) (width * 15 / 100));
        tax.setHeight((int) (height * 5 / 100));
        tax.setGravity(Gravity.CENTER);

        price.setWidth((int) (width * 35 / 100));
        price.setHeight((int) (height * 5 / 100));
        price.setGravity(Gravity.CENTER);

        mlay.setLayoutParams(mainParams);
        /**
         * offer part starts
         */
        offsno_t.setWidth((int) (width * 17 / 100));
        offsno_t.setHeight((int) (height * 5 / 100));
        offsno_t.setGravity(Gravity.CENTER);

        offname_t.setWidth((int) (width * 60 / 100));
        offname_t.setHeight((int) (height * 5 / 100));
        offname_t.setGravity(Gravity.CENTER);


        offqty_t.setWidth((int) (width * 30 / 100));
        offqty_t.setHeight((int) (height * 5 / 100));
        offqty_t.setGravity(Gravity.CENTER);

        offmaintext.setLayoutParams(mainParams);


        LinearLayout.LayoutParams taxiButtonParamslist1 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist1.width = width;
        taxiButtonParamslist1.bottomMargin = (int) (height * 1 / 100);
        taxiButtonParamslist1.setMargins(0, 5, 0, 0);

        listlay.setLayoutParams(taxiButtonParamslist1);
        offlayout.setLayoutParams(taxiButtonParamslist1);

        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headParams.leftMargin = 15;
        headParams.rightMargin = 10;
        headParams.width = width;
        headParams.height = (int) (height * 32 / 100);


        headlay.setLayoutParams(headParams);

        LinearLayout.LayoutParams headrightParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headParams.leftMargin = 15;
        headrightParams.width = (int) (width * 45 / 100);
        headrightParams.height = height;

        right.setLayoutParams(headrightParams);
        LinearLayout.LayoutParams headrightParamsleft = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headrightParamsleft.width = (int) (width * 52 / 100);
        headrightParamsleft.height = height;

        left.setLayoutParams(headrightParamsleft);

        LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        taxiButtonParams2.height = (int) (height * 10 / 100);
        taxiButtonParams2.width = (int) (width);
        taxiButtonParams2.leftMargin = 1;
        taxiButtonParams2.rightMargin = 1;
        taxiButtonParams2.topMargin = 20;

        // Each button takes half the screen width and a quarter of its height.
        cancel.setWidth(width / 2);
        cancel.setHeight(height / 4);
        print.setWidth(width / 2);
        print.setHeight(height / 4);

        butlay.setLayoutParams(taxiButtonParams2);

        // One params object, 6 percent of the height, is shared by every value view below.
        LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        EditParams.width = width;
        EditParams.height = (int) (height * 6 / 100);

        LinearLayout.LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        taxiButtonParamstext1.width = width;


        totprice.setPadding(5, 5, 0, 0);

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

        totpay.setPadding(5, 5, 0, 0);
        totpay.setLayoutParams(EditParams);

        mPaymentTextValue.setPadding(5, 5, 0, 0);
        mPaymentTextValue.setLayoutParams(EditParams);

        text.setLayoutParams(taxiButtonParamstext1);

        // Labels share one params object: 47 percent of the width plus a 5 percent left margin.
        LinearLayout.LayoutParams textviewParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textviewParams.height = (int) (height * 7 / 100);
        textviewParams.width = (int) (width * 47 / 100);

        textviewParams.leftMargin = (int) (width * 5 / 100);
        totl_price.setLayoutParams(textviewParams);
        gross_amount.setLayoutParams(textviewParams);
        tot_vat.setLayoutParams(textviewParams);
        tot_cst.setLayoutParams(textviewParams);
        discount.setLayoutParams(textviewParams);
        tot_tax.setLayoutParams(textviewParams);
        amtpay.setLayoutParams(textviewParams);
        mcur_creditLabel.setLayoutParams(textviewParams);
        mtotalCreditLabel.setLayoutParams(textviewParams);
        mPaymentTextLabel.setLayoutParams(textviewParams);
        totl_qty.setLayoutParams(textviewParams);



    }

    /**
     * Collects the on-screen totals and shared billing state into one row, stores it with
     * insertDB, then saves incBillNo as the next bill counter.
     */
    public void CollectBillDetails(String mBillNo) {
        SharedPreferences.Editor edit;
        edit = pref.edit();

        Log.d("Insert: ", "Inserting ..");
        // Dealer, shop and address are read from their views and trimmed before use.
        dbdealer = dealername.getText().toString().trim();
        dbshop = shopname.getText().toString().trim();
        dbaddress = addr.getText().toString().trim();
        dbbillno = report_billno;
        dbtottaxstring = tottax.getText().toString().trim();

        dbbilldate = System.currentTimeMillis();

        String dbdiscount = Double.toString(BillingConstant.discount);

        Bundle bl = getIntent().getExtras();

        CommonMethods.prtMsg("role::::::::;" + Constant.role);
        CommonMethods.prtMsg("size of list:::finalscreenitem::::;"+finalscreenitem.size());
        // These strings come from shared constants and must parse as numbers. A non-numeric value
        // throws NumberFormatException before any column is filled.
        Double dbpreviouscredit = Double.parseDouble(BillingConstant.outamt);

        // tot_price is parsed here and also written unparsed to itemamt, so both columns derive
        // from the same text.
        Double dbtotalprice = Double.parseDouble(tot_price);

        Double dbcurrentcredit = Double.parseDouble(BillingConstant.currentcrdit);
        Double dbtotalcredit = Double.parseDouble(BillingConstant.retailer_credit);
        Integer dbroll = Integer.parseInt(Constant.role);
        String dbtotalpayableamount = BillingConstant.payableamt;
        // Order date is the current time in epoch milliseconds.
        long dbsysdate = System.currentTimeMillis();
        // A sale row stores "0" for the return reason, return value and unit selling price.
        String dbreturnvalue = "0";
        ContentValues cv = new ContentValues();
        CommonMethods.prtMsg("::SB222itemname::test:::::::::" + item_price);
        // Gson writes empty lists as "[]" and a null shop as "null", so these columns always get a
        // string.
        String insert_item = new Gson().toJson(finalscreenitem);
        String offer_insert_item = new Gson().toJson(finalscreenofferitem);
        String shop_details = new Gson().toJson(finalshop);

        String totalparent = new Gson().toJson(finalparent);
        CommonMethods.prtMsg("totalparent:::::" + new Gson().toJson(finalparent));

        CommonMethods.prtMsg("inserted______________tesm::::::::::::::::::" + insert_item);
        cv.put("imei_no", Constant.Imei_no);
        cv.put("bill_id", report_billno);
        cv.put("itemname", insert_item);
        cv.put("returnreason", dbreturnvalue);
        cv.put("offeritemname", offer_insert_item);
        cv.put("totalprice", dbtotalprice);
        cv.put("routeid", "" + BillingConstant.mMainRouteId);
        cv.put("sub_routeid", "" + BillingConstant.mSubRouteId);
        CommonMethods.prtMsg(
                "finalscreenbill.get(0" + finalscreenbill.size() + "syncpost::" + syncpost);
        CommonMethods.prtMsg("finalscreenbill.get(0).gesyncpostsyncpostsyncpostsyncpostsyncpostsyncpostsyncposttShopId()::::::::::" + syncpost.getBillingDtos().get(0).getShopId());
        // Only the first entry of syncpost's billing list supplies the shop id, so that list must
        // hold at least one entry before this runs, or get(0) throws.
        cv.put("shopid", syncpost.getBillingDtos().get(0).getShopId());

        cv.put("previouscredit", dbpreviouscredit);
        cv.put("currentcredit", dbcurrentcredit);
        cv.put("totalcre", dbtotalcredit);
        cv.put("returnvalue", dbreturnvalue);
        cv.put("discount", mPrintDiscount);
        cv.put("billmode", "sale");
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version name of this app's own package goes into apk_version.
        String version = pInfo.versionName;
        cv.put("apk_version", version);
        cv.put("TAXX", totalvat);
        cv.put("TAXY", totalother);

        // Tax total is the sum of the VAT and CST view texts, and both must hold plain numbers.
        // For example, 0.1 and 0.2 give "0.30000000000000004" here, which is kept raw for
        // itemTotalTax.
        tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totvat.getText().toString())) +
                Double.valueOf(String.valueOf(totcst.getText().toString())));
         // Two-decimal copy for the totaltax column; the 0.1 + 0.2 case becomes "0.30". Formatting
         // follows the default locale.
         tottaxstring2 = String.format("%.2f", Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:::in offline" + tottaxstring+"   "+tottaxstring);
        cv.put("totaltax", tottaxstring2);

        cv.put("empcode", Constant.emp_code);
        cv.put("empid", Constant.Emp_Id);
        cv.put("roll", Constant.role);
        cv.put("cash", dbtotalpayableamount);
        cv.put("orderdate", dbsysdate);
        cv.put("state", Constant.state);
        cv.put("unitsellingprice", dbreturnvalue);
        cv.put("bill_lat", String.valueOf(latitude));
        cv.put("bill_long", String.valueOf(longitude));
        cv.put("geoAddress", String.valueOf(mAddress));
        cv.put("shopdetails", shop_details);
        cv.put("adddis", "0");
        cv.put("refBillno", 0);
        cv.put("childaddr", 0);
        cv.put("childname", 0);
        cv.put("totalparent", totalparent);
        // netamt takes the text of the tottax view through a parse and back, so "120" is stored as
        // "120.0".
        cv.put("netamt", (String.valueOf(Double.parseDouble(tottax.getText().toString()))));
        cv.put("itemamt", tot_price);
        cv.put("itemTotalTax", tottaxstring);

        // A GST number that is non-empty and not "0" marks the bill as form8; anything else is
        // form8b.
        if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
            cv.put("tintype", "form8");

        } else {
            cv.put("tintype", "form8b");

        }

        cv.put("flag", "1");
        cv.put("saletype", mPaymentTextValue.getText().toString());
        cv.put("taxx_percentage", String.valueOf(mTotalVatPercentage));
        cv.put("taxy_percentage", String.valueOf(mTotalOtherPercentage));

        // When mail is not chosen, the literal text "null" is stored rather than a missing value.
        if (mMailYesRB.isChecked()) {

            cv.put("maild_id", mMailIDEdit.getText().toString().trim());
            cv.put("mail_status", "true");
        } else {
            cv.put("maild_id", "null");
            cv.put("mail_status", "false");
        }
        // A missing sales officer name is stored as an empty string, so the column is never null.
        if (BillingConstant.mSaleOfficerName != null) {
            cv.put("sales_officer", BillingConstant.mSaleOfficerName);
        } else {
            cv.put("sales_officer", "");
        }
        cv.put("reprintType", "sale");
        insertDB(cv);
        CommonMethods.prtMsg("BillNumber :::: " + incBillNo + "   " + mBillFormBCount + " :::::" + dbbillno.trim());
        edit = pref.edit();
        // Same GST test as the tintype choice above, so the bill counter is saved under the key
        // that matches the form written in the row. Keep both conditions in step.
        if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
            // The counter is stored only after insertDB returns. incBillNo starts as "" and must
            // be set to a whole number first, or parseInt throws NumberFormatException.
            edit.putInt("bill_key", Integer.parseInt(incBillNo));
            edit.commit();

        } else {
            edit.putInt("non_gst_bill_key", Integer.parseInt(incBillNo));
            edit.commit();
        }



        CommonMethods.prtMsg("cv::in bill::" + cv);

    }



	@Override
	protected void onPause() {
		super.onPause();
		CommonMethods.prtMsg("The on pause method called ::::::::");
	}

	/**
	 * The "button" extra picks the source. "print" reads BillingConstant.sales, "printsplit" reads
	 * splitlist2, and any other value reads the parallel snolist/namelist/qtylist/pricelist lists.
	 * With no extras, nothing is filled.
	 */
	private void jsonForm() {
		// This is set before the extras are read, so it is "sale" even when the intent carries no
		// extras.
		BillingConstant.billscreen = "sale";
		Bundle b = getIntent().getExtras();
		if (b != null) {
			String datas = b.getString("button");
			if (datas.equalsIgnoreCase("print")) {
				CommonMethods.prtMsg("json size:::" + BillingConstant.sales.size());
				final FinalPrintAdapter adap = new FinalPrintAdapter(this,
						BillingConstant.sales);
				frstlist.setAdapter(adap);

				// Every item quantity must parse as a number, or Double.valueOf throws and the
				// total is never shown.
				double qty = 0;
				for (int i = 0; i < BillingConstant.sales.size(); i++) {
					qty = qty
							+ Double.valueOf(BillingConstant.sales.get(i)
									.getQuantity());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}
				// Offer quantities from offerlist are added in every branch. For example, items 3
				// and 2.5 plus an offer of 1 show "6.50".
				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					qty = qty + Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				
				}

				totqty.setText(String.valueOf(String.format(
						"%.2f", qty)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
				// This runs after setAdapter so the height is worked out from the rows of the new
				// adapter.
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);

			} else if (datas.equalsIgnoreCase("printsplit")) {
				final FinalPrintAdapter adap = new FinalPrintAdapter(this,
						BillingConstant.splitlist2);
				frstlist.setAdapter(adap);

				double qty = 0;
				for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {
					qty = qty
							+ Double.valueOf(BillingConstant.splitlist2.get(i)
									.getQuantity());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}
				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					qty = qty + Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				
				}

				totqty.setText(String.valueOf(String.format(
						"%.2f", qty)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());

				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			} else {

				final FInalPrintAdapterSPlit adap = new FInalPrintAdapterSPlit(
						this, BillingConstant.snolist,
						BillingConstant.namelist, BillingConstant.qtylist,
						BillingConstant.pricelist);
				frstlist.setAdapter(adap);
				double qty = 0;

				for (int i = 0; i < BillingConstant.qtylist.size(); i++) {
					qty = qty
							+ Double.valueOf(String
									.valueOf(BillingConstant.qtylist.get(i)));
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}
				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					qty = qty + Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				
				}
				totqty.setText(String.valueOf(String.format(
						"%.2f", qty)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);

			}
		}
	}

	/**
	 * commit writes synchronously, so the logged-out flag is saved before the method returns.
	 */
	public void updateCredentials() {
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}

	/**
	 * The loader is made visible first, and the start task is then posted to the view's queue.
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
	 * insert returns the new row id, or -1 when it fails, cast here to int.
	 */
	public void insertDB(ContentValues insertValues) {
		CommonMethods.prtMsg("Prabha the insert values are :::::::" + insertValues);
		try {
			int noOfInsertedRows = (int) db.open().getDatabaseObj()
					.insert("billitems", null, insertValues);
			BillingCommonMethods
					.prtMsg("No of inserted rows in ecpl details ::::::bill items:::"
							+ noOfInsertedRows);

		} catch (SQLException ex) {
			BillingCommonMethods
					.prtMsg("Sql exception in ecpl details ::::::" + ex);
		}
	}

	// Runs the given stock query, then starts the stock sync service
	public void updateStock(String qry) {
		// getCount makes the cursor run the statement, so the query is executed before the log
		// line.
		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("No of updated rows in db :::::" + c.getCount());
		} catch (SQLException ex) {

		}
		// This sits outside the try, so the stock service starts even when the query throws.
		Intent i = new Intent(this, StockUpdateService.class);
		startService(i);
	}

	/**
	 * The query must contain exactly one placeholder, which is bound to retailer_no.
	 */
	public void updatecredit(String query, String retailer_no) {
		try {
			Cursor c = db.open().getDatabaseObj()
					.rawQuery(query, new String[] { retailer_no });
			CommonMethods.prtMsg("No of updated credit in db :::::" + c.getCount());
		} catch (SQLException ex) {
		}
	}

	@Override
	public void onBackPressed() {
		// The dialog only appears while print is enabled. Otherwise back shows a toast and, since
		// super is never called, the screen stays open.
		if (print.isEnabled()) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder.setTitle("ECPL");
			alertDialogBuilder
					.setMessage("Are you sure want to exit?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {

									Bundle extras = BillScreen_roi.this.getIntent()
											.getExtras();
									if (extras != null) {
										// A plain print bill just closes. Any other bill clears
										// the split rows and returns to SplitList marked
										// "cancel_from_bill".
										if (extras.getString("button").equalsIgnoreCase("print")) {
											CommonMethods.prtMsg("print called::::::::::::");
											finish();

										} else {
											CommonMethods.prtMsg("print else::::::::::::");
											SplitList sp = new SplitList();
											CommonMethods.prtMsg("inside test up");
											sp.deleteDynamicRowspl();
											Bundle b = new Bundle();
											b.putString("bill",
													"cancel_from_bill");
											// The sale screen is finished and its static reference
											// cleared, so SplitList is not stacked over it.
											if (SaleScreen_roi.fa != null) {
												SaleScreen_roi.fa.finish();
												SaleScreen_roi.fa = null;
											}
											Intent i = new Intent(
													BillScreen_roi.this,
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
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		} else {
			if (mMainPopupLayout != null) {
				Toast.makeText(getApplicationContext(), "if back",
						Toast.LENGTH_SHORT).show();

			} else {

				Toast.makeText(getApplicationContext(), "else back",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Each call appends one entry to bildata without clearing it, so the list grows across calls.
	 * privious_credit ends up holding the entry just added.
	 */
	private ArrayList<ReportPojo> getRetaileroutAmt(String dealer_name) {
		CommonMethods.prtMsg("retailer:::::::::::" + dealer_name);
		// SUM over no matching rows gives NULL. Parsing that throws inside qryPrice, so the credit
		// becomes 0.
		String qry = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = ?";
		ReportPojo r;
		CommonMethods.prtMsg("total out amt:::::::::::" + qry);
		r = new ReportPojo();
		r.setPrice(String.valueOf(qryPrice(qry, dealer_name)));
		bildata.add(r);
		CommonMethods.prtMsg("total out amt:::::::::::" + r.getPrice());
		for (int i = 0; i < bildata.size(); i++) {

			privious_credit = String.valueOf(bildata.get(i).getPrice());

		}

		return bildata;

	}

	/**
	 * Runs a query that takes one bound argument and returns the first column of the last row as a
	 * double. Returns 0 if there are no rows. If a parse fails, it returns whatever was parsed
	 * before the failure.
	 */
	public double qryPrice(String qrypriceee, String dealer_name) {

		double price = 0;
		try {

			Cursor c = db.open().getDatabaseObj()
					.rawQuery(qrypriceee, new String[] { dealer_name });
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
					price = Double.parseDouble(c.getString(0));

				}

			}
		} catch (Exception e) {
		}
		return price;

	}

	/**
	 * Logs every retailer row's credit amount and dealer name. Nothing is changed.
	 */
	public void checkRetailerDb() {
		CommonMethods.prtMsg("check retailer db called ::::::");
		Cursor c = db.open().getDatabaseObj()
				.query("retailer", null, null, null, null,
						null, null);
		int creditamt = c.getColumnIndex("CREDIT_AMT");
		int dealername = c.getColumnIndex("DEALER_NAME");

		if (c.getCount() > 0) {
			while (c.moveToNext()) {

				CommonMethods.prtMsg("prabha::::::::::::::" + c.getString(creditamt));
				CommonMethods.prtMsg("prabha dealer::::::::::::::"
						+ c.getString(dealername));

			}

		}

	}

	/**
	 * Copies the retailer's outstandingamt into BillingConstant.retailer_credit with two decimals,
	 * for example "1234.5" becomes "1234.50". If no row matches, the previous value is kept. If
	 * the amount does not parse, retailer_credit is updated but BillingConstant is not.
	 */
	public void getupdatedcredit(String retailer) {
		String creditquery = "SELECT "
				+ "outstandingamt"

				+ " FROM "
				+ "EcplBillingDealer"
				+ " WHERE retailer_name  = ?";

		CommonMethods.prtMsg("credit Query::::::::::::::::::" + creditquery);
		try {

			CommonMethods.prtMsg("try tax:::::::::");

			Cursor c = db.open().getDatabaseObj()
					.rawQuery(creditquery, new String[] { retailer });
			int creditamt = c
					.getColumnIndex("outstandingamt");
			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::updated credit"
					+ count);

			while (c.moveToNext()) {
				CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
				retailer_credit = c.getString(creditamt);

				CommonMethods.prtMsg("credit of retailer::::" + retailer_credit);

				BillingConstant.retailer_credit = String
						.format("%.2f",
								Double.valueOf(Double
										.parseDouble(retailer_credit)));
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Loads the header and footer fields for the employee in Constant.Emp_Id. If several rows
	 * match, the last row wins. If none match, the fields keep their old values.
	 */
	public void getDetails() {
		String headerfooterqry = "SELECT * FROM headerfooter WHERE employeeId  = ?";
		CommonMethods.prtMsg("getDetails" + headerfooterqry);
		try {

			CommonMethods.prtMsg("try tax:::::::::");

			Cursor c = db.open().getDatabaseObj()
					.rawQuery(headerfooterqry, new String[] { String.valueOf(Constant.Emp_Id) });
			int agency_Name = c.getColumnIndex("agencyName");
			int address = c.getColumnIndex("address");
			int distributor = c
					.getColumnIndex("employeeName");
			int phone_Num = c.getColumnIndex("phoneNum");
			int fssai_Num = c
					.getColumnIndex("fssaiNumber");
			c.getColumnIndex("gstinNum");
			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails" + count);

			while (c.moveToNext()) {

				agencyName = c.getString(agency_Name);
				hfaddress = c.getString(address);
				hfdistri = c.getString(distributor);
				hfphno = c.getString(phone_Num);
				mFSSAINum = c.getString(fssai_Num);

			}

		} catch (Exception e) {
		}
	}

	/**
	 * This uses a KeralaDatabaseHelper, not the KeralaBillingdb held in db. The query therefore
	 * runs against that helper's database.
	 */
	public void deletebill(String qry) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext()
	);

		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("No of updated shopsssssss in db delete::billllllscreen:::"
					+ c.getCount());
		} catch (SQLException ex) {

		}
	}

	/**
	 * Copies the user row into the static Constant fields and this screen's fields. If several
	 * rows exist, the last one wins.
	 */
	public void queryDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext()
	);
		try {

			Cursor c = db.open().getDatabaseObj()
					.query("user", null, null, null, null, null, null);
			int role_index = c.getColumnIndex("role");
			int state_index = c.getColumnIndex("state");
			int country_index = c.getColumnIndex("country");
			int imei_no_index = c.getColumnIndex("imei_no");
			int emp_id_index = c.getColumnIndex("emp_id");
			int version_no_index = c
					.getColumnIndex("version_no");
			int emp_code_index = c.getColumnIndex("emp_code");

			int logout_emp_code_index = c
					.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c
					.getColumnIndex("logout_emp_id");
			int emp_name_index = c
					.getColumnIndex("emp_name");
			int territory_id_index = c
					.getColumnIndex("territory_id");

			while (c.moveToNext()) {
				// A missing version number is stored as "0", never as null.
				version_no = (c.getString(version_no_index) != null ? c
						.getString(version_no_index) : "0");
				Constant.role = c.getString(role_index);
				Constant.state = c.getString(state_index);
				Constant.Imei_no = c.getString(imei_no_index);
				Constant.Emp_Id = c.getString(emp_id_index);
				Constant.emp_code = c.getString(emp_code_index);
				logout_emp_code = c.getString(logout_emp_code_index);
				// mEmpCode is read from the logout_emp_code column, the same value as
				// logout_emp_code.
				mEmpCode = c.getString(logout_emp_code_index);
				logout_emp_id = c.getString(logout_emp_id_index);
				Constant.Emp_Name = c.getString(emp_name_index);
				Constant.territory_id = c.getString(territory_id_index);
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"
						+ logout_emp_id_index
						+ "logout_emp_code:::"
						+ logout_emp_code);
				CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::"
						+ Constant.state + "country::::" + country_index
						+ "emp_id:::::::" + Constant.Emp_Id);

			}

		} catch (SQLException e) {

			CommonMethods.prtMsg("SQL exception in splash activity ::::");

		}
	}

	/**
	 * Opens its own KeralaBillingdb instead of using the shared db field.
	 */
	public void updateRetailerID(String query) {
		CommonMethods.prtMsg("The update qry for new shop is :::::" + query);
		KeralaBillingdb db = new KeralaBillingdb(this);
		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("updated shop id table ::in billscreeen::" + c.getCount());
		} catch (SQLException ex) {
		}
	}

	/**
	 * This is the same synchronous commit, so the blocked flag is stored before returning.
	 */
	public void updateBlockedCredentials() {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}

	/**
	 * Passing null as the where clause deletes every row. Each of these clear methods opens and
	 * closes its own helper, and only prints any failure.
	 */
	public void deleteDealerDB() {

		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("EcplBillingDealer", null, null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteAreaDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("Ecplarealist", null, null);
			CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteStockDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("ECPLStockdetails", null, null);
			CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deletetaxDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("tax", null, null);
			CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deletebillDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("billitems", null, null);
			CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteReturnDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("ECPLReturndetails", null, null);
			CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The flag written is always true, whatever is passed in. The route stored is
	 * BillingConstant.distributor.
	 */
	public void firsttimeRoute(boolean value) {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("sale_route", true);
		e.putString("sale_route_value", BillingConstant.distributor);
		e.commit();
		CommonMethods.prtMsg("first time route is:::::::::::::true");
	}

	public void deleteBillCancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("cancelbill", null, null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteBillcanceloffer() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("offercancel", null, null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteSyncBillCancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("cancelsync", null, null);
			CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



    /**
     * Builds the bill as fixed-width text pages for a dot-matrix printer. Every row is padded to a
     * set character count, so rows are separated by width rather than by line feeds. Any exception
     * inside the body, including a failed write or a number that does not parse, is caught and
     * only logged. The bytes already written stay sent. The item lists arrayname, arrayqty,
     * arrayprz, arrayitemsellingprice, arrayvattax and arraycsttax are read by the same index, so
     * they must be the same length. With an empty arrayname only the setup bytes are printed.
     */
    void dotMatrixPrinterData() throws IOException {
        mPrinterDataCount = 0;
        try {
            String dataMatrix = "";
            String dataMatrix_sec = "";
            List<String> firstPrint = new ArrayList<String>();
            List<String> secondPrint = new ArrayList<String>();

            // printer setup commands followed by a line feed
            mOutputStrm.write(new byte[]{0x1B, 0x28});
            byte[] cmdPrint1 = new byte[]{0x1B, 0x13, 0x40};
            mOutputStrm.write(cmdPrint1);

            byte[] cmdPrint2 = new byte[]{0x0A};
            mOutputStrm.write(cmdPrint2);

            getDetails();

            if (agencyName == null) {
                agencyName = "";
            }

            if (hfaddress == null) {
                hfaddress = "";
            }

            if (hfphno == null) {
                hfphno = "";
            }

            hfaddress = "";
            CommonMethods.prtMsg("testtttttttinggggg");
            String b_invoice = invoice.getText().toString();
            String bill_str = "       " + b_invoice;
            CommonMethods.prtMsg("BillingConstant.r_dealer " + BillingConstant.r_dealer);
            String b_shopname = " ShopName:" + BillingConstant.r_dealer;
            String b_shopaddr = " Addr:" + BillingConstant.r_shop;
            String b_date = " " + print_date;
            String b_time = " " + print_time;
            String total_price_str, priv_net_str, priv_credit_str, total_amtpay_str;
            double mTotalprice, mTotalamtpay, mTotalcredit, mTotalnetamt;
            CommonMethods.prtMsg("test  ;;;;;4356");
            String total_price = totprice.getText().toString().trim();
            // The totals are parsed from on-screen text. Empty or non-numeric text throws and
            // abandons the print. Example: "120" becomes 120.0 and prints as "120.0".
            mTotalprice = Double.valueOf(total_price);
            total_price = String.valueOf(mTotalprice);
            total_price_str = total_price;
            CommonMethods.prtMsg("testtttttttinggggg8");
            // The "##" pattern prints no decimals and rounds half-even, so 12.5 gives "12" and
            // 13.5 gives "14".
            DecimalFormat f = new DecimalFormat("##");
            mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
            double tot_net = (double) mTotalnetamt;
            CommonMethods.prtMsg("testtttttttinggggg9");
            priv_net_str = f.format(tot_net);
            CommonMethods.prtMsg("testtttttttinggggg10");
            CommonMethods.prtMsg("test  ;;;;;6046");
            mTotalamtpay = Double.valueOf(totpay.getText().toString());
            CommonMethods.prtMsg("testtttttttinggggg11");
            total_amtpay_str = f.format(mTotalamtpay);
            mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
            CommonMethods.prtMsg("testtttttttinggggg12 " + total_amtpay_str + "------" + total_amtpay_str.length());
            // String.valueOf always keeps at least one decimal: 50 becomes "50.0".
            String total_credit = String.valueOf(mTotalcredit);
            priv_credit_str = total_credit;
            CommonMethods.prtMsg("testtttttttinggggg13");
            CommonMethods.prtMsg("testtttttttinggggg14");

            dis_tin_text_final.getText().toString().trim();
            CommonMethods.prtMsg("testtttttttinggggg15");
            CommonMethods.prtMsg("testtttttttinggggg16");
            String b_shopstr = b_shopname;
            String str8_ref = "Form :";
            String form_str = form.getText().toString();
            form_str = form_str.replace(str8_ref, "");
            bill_str.replace("BILL No :", "");

            String b_temp = "                                    ";

            // A blank filler row of 66 spaces, placed between the address and the item heading.
            while (b_temp.length() < 66) {
                b_temp += " ";
            }

            while (b_shopstr.length() < 47) {
                b_shopstr += " ";

            }

            String b_inv = "ORIGINAL FOR RECEIPIENT "+bill_str+"";
            // A GST number of "0" is printed as blank.
            if ("0".equals(BillingConstant.GST_NUMBER)) {
                BillingConstant.GST_NUMBER = "";
            }
            // Concatenating a null mVersion prints the word "null".
            String b_gst = "GSTinno : " + BillingConstant.GST_NUMBER + "   Version : " + mVersion;

            // Header rows are padded only, never cut. A longer invoice, shop or address text
            // pushes every following row out of place.
            while (b_inv.length() < 63) {
                b_inv += " ";
            }
            while (b_shopname.length() < 64) {
                b_shopname += " ";
            }
            while (b_gst.length() < 47) {
                b_gst += " ";
            }
            // Line breaks are removed so the address stays within its single 63-character row.
            // "\n" is dropped and "\r" becomes a space.
            b_shopaddr = b_shopaddr.replace("\n", "").replace("\r", " ");
            while (b_shopaddr.length() < 63) {
                b_shopaddr += " ";
            }
            b_date = "   Date:" + b_date;
            while (b_date.length() < 52) {
                b_date += " ";
            }
            String b_route = " RouteName: " + BillingConstant.distributor;

            // b_time no longer holds print_time; from here it is the payment and route row, padded
            // to 51 characters.
            b_time = " Payment : " + Constant.mSalePayment + b_route;
            while (b_time.length() < 51) {
                b_time += " ";

            }

            CommonMethods.prtMsg("tets shop length :::::::: " + b_shopstr.length() + "  " + b_inv.length() + "  " + b_temp.length() + " " + BillingConstant.r_shop);
            int j = 0;
            String footer = "         Add.Disc : 0.0  Tot.G.Amt :"+mGross_amt+"  Tot.Price: "+total_price_str,footer1;

            if (footer.length() < 69) {
                int streLegth = 69 - footer.length();
                while (j < streLegth) {

                    footer = footer + ' ';
                    j++;
                }
            }
            j = 0;

            // Two decimals in the default locale: 3.5 becomes "3.50".
            String formatted = String.format("%.2f", mPrintDiscount);

            footer1 = "   Disc: " + formatted + "  Total Qty : " + totqty.getText().toString();
            // The heading columns follow the item row widths: serial 3, name 20, HSN 8, quantity
            // 5, unit price 7, amount 8, taxable price 8.
            String ItemHead = "S.No    ItemName       HSN    Qty    U.Amt   G.Amt    T.Amt";
            String itemSecondHead="Rate    Amt     Rate   Amt     Tot.Tax    Amount";
            String mLine = "-----------------------------------------------------";
            String mGSTHead="CGST            SGST/UGST    ";

            if (ItemHead.length() < 64) {
                int streLegth = 64 - ItemHead.length();
                while (j < streLegth) {
                    ItemHead += ' ';
                    j++;
                }
            }
            j = 0;
            if (mGSTHead.length() < 50) {
                int streLegth = 50- mGSTHead.length();
                while (j < streLegth) {
                    mGSTHead += ' ';
                    j++;
                }
            }
            j = 0;

            if (mLine.length() < 64) {
                int streLegth = 64 - mLine.length();
                while (j < streLegth) {
                    mLine += '-';
                    j++;
                }
            }
            j = 0;
            if (itemSecondHead.length() < 50) {
                int streLegth = 50 - itemSecondHead.length();
                while (j < streLegth) {
                    itemSecondHead += ' ';
                    j++;
                }
            }
            j = 0;

            String secondFooter = " Credit : " + priv_credit_str + "   PaidAmt : " + total_amtpay_str + " Net Amt: " + priv_net_str;
            // The tax totals are read from this screen's totals, so those views must
            // hold numeric text when printing. The total is a plain double sum: "4.5" and "4.5"
            // give "9.0".
            String secondFooter1 = " CGST Tot:" + totvat.getText().toString() + "  SGST/UGST Tot:" + totcst.getText().toString() + " Tot Tax:" + String.valueOf(Double.valueOf(totvat.getText().toString()) + Double.valueOf(totcst.getText().toString()));

            if (footer1.length() < 63) {
                int streLegth = 63 - footer1.length();
                while (j < streLegth) {
                    footer1 += ' ';
                    j++;
                }
            }
            j = 0;
            if (secondFooter1.length() < 50) {
                int streLegth = 50 - secondFooter1.length();
                while (j < streLegth) {
                    secondFooter1 += ' ';
                    j++;
                }
            }
            j = 0;
            if (secondFooter.length() < 50) {
                int streLegth = 50 - secondFooter.length();
                while (j < streLegth) {
                    secondFooter += ' ';
                    j++;
                }
            }
            j = 0;
            CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     " + b_inv.length() + "   " + b_shopname.length() + "   " + b_shopaddr.length() + "   " + ItemHead.length() + "   " );

            String printerCGSTpercentage = null,printerSGSTpercentage=null,printerTaxRupees=null,printerCGSTRupees=null,printerSGSTRupees=null,printerTaxablePrice=null,printerPrice=null,printerTaxPercentage=null,printerUnitPrice=null, printerHSNItemCode = null, printerQuantity;
            String printerSno,printerItemName;
            String mExtraItemName,mTempPrice;
            // Each item name must split on '-' into at least three parts, because parts [1] and
            // [2] are read here and again in the tax block. With fewer parts the index throws and
            // the whole print is abandoned.
            for (int i = 0; i < arrayname.size(); i++) {

                CommonMethods.prtMsg("testing data ::::::::::::child start " + i);


                if (i == 0) {
                    mPrinterDataCount = 0;
                    dataMatrix = "";
                    dataMatrix += b_inv;
                    mPrinterDataCount += b_inv.length();
                    dataMatrix += b_shopname;
                    mPrinterDataCount += b_shopname.length();
                    dataMatrix += b_shopaddr;
                    mPrinterDataCount = b_shopaddr.length();
                    dataMatrix += b_temp;
                    mPrinterDataCount += ItemHead.length();
                    dataMatrix += ItemHead;
                    mPrinterDataCount += ItemHead.length();
                    dataMatrix += mLine;
                    mPrinterDataCount += b_temp.length();
                    footer = " Add.Disc : 0.0  Tot.G.Amt :"+mGross_amt+"  Tot.Price: "+total_price_str;
                    j = 0;
                    if (footer.length() < 63) {
                        int streLegth = 63 - footer.length();
                        while (j < streLegth) {
                            footer += ' ';
                            j++;
                        }
                    }
                    j = 0;
                }

                // header of each further page: 10 items per page for long bills, 8 otherwise
                if (arrayname.size() > 35) {
                    if (i > 9 && i % 10 == 0) {
                        mPrinterDataCount = 0;
                        dataMatrix = "";
                        dataMatrix += b_inv;
                        mPrinterDataCount += b_inv.length();
                        dataMatrix += b_shopname;
                        mPrinterDataCount += b_shopname.length();
                        dataMatrix += b_shopaddr;
                        mPrinterDataCount += b_shopaddr.length();
                        dataMatrix += b_temp;
                        mPrinterDataCount += b_temp.length();
                        mPrinterDataCount += b_temp.length();
                        dataMatrix += mLine;
                        mPrinterDataCount += b_temp.length();
                        footer = "         Add.Disc : 0.0  Tot.G.Amt :"+mGross_amt+"  Tot.Price: "+total_price_str;

                        j = 0;
                        if (footer.length() < 63) {
                            int streLegth = 63 - footer.length();
                            while (j < streLegth) {
                                footer += ' ';
                                j++;
                            }
                        }
                        j = 0;
                    }
                } else {
                    if (i > 7 && i % 8 == 0) {
                        mPrinterDataCount = 0;
                        dataMatrix = "";
                        dataMatrix += b_inv;
                        mPrinterDataCount += b_inv.length();
                        dataMatrix += b_shopname;
                        mPrinterDataCount += b_shopname.length();
                        dataMatrix += b_shopaddr;
                        mPrinterDataCount = b_temp.length();
                        dataMatrix += b_temp;
                        mPrinterDataCount += b_temp.length();
                        dataMatrix += ItemHead;
                        mPrinterDataCount += b_temp.length();
                        dataMatrix += mLine;
                        mPrinterDataCount += b_temp.length();

                        footer ="         Add.Disc : 0.0  Tot.G.Amt :"+mGross_amt+"  Tot.Price: "+total_price_str;

                        j = 0;
                        if (footer.length() < 70) {
                            int streLegth = 70 - footer.length();
                            while (j < streLegth) {
                                footer += ' ';
                                j++;
                            }
                        }
                        j = 0;
                    }
                }

                // The serial number is zero-padded to two digits: 1 becomes "01 " and 12 becomes
                // "12 ". From 100 it grows to 4 characters and shifts the row.
                sno_st = String.valueOf(i + 1);
                printerSno = "0" + sno_st + " ";
                if (sno_st.length() > 1) {
                    printerSno = sno_st + " ";
                }
                CommonMethods.prtMsg("sno::::::::fff " + i + 1);
                name_st = String.valueOf(arrayname.get(i));
                String[] itemParts=name_st.split("-");
                printerItemName=itemParts[0];
                // Unit price with two decimals: "45" becomes "45.00", padded to 7 characters
                // below.
                printerUnitPrice=String.format("%.2f",Double.valueOf(arrayitemsellingprice.get(i)));
                CommonMethods.prtMsg("details check::::::::::ffff " + printerItemName+"   "+itemParts[1]+"  "+itemParts[2]);
                // Matches the trimmed item name against mOriginalItemName, ignoring case. On a
                // match it takes the HSN code and the short name, unless the short name is null,
                // "null" or a single space. printerHSNItemCode is only assigned on a match, so an
                // item with no match keeps the previous item's HSN code. For the first item that
                // value is still null.
                for (j = 0; j < BillingConstant.mOriginalItemName.size(); j++) {
                    if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())) {
                        CommonMethods.prtMsg("Item Namer ::::::::::: " + name_st + "   " + BillingConstant.mHSNItemCode);
                        printerHSNItemCode = BillingConstant.mHSNItemCode.get(j).toString();
                        if (BillingConstant.mShortItemName.get(j) != null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")) {
                            mPrinterItemNameCheck = BillingConstant.mShortItemName.get(j).toString();
                            CommonMethods.prtMsg("Item Namer ::::::::::: " + name_st + "   " + BillingConstant.mShortItemName.get(j));
                        } else {
                            mPrinterItemNameCheck = name_st.trim();
                        }
                        // ends the search
                        j = BillingConstant.mOriginalItemName.size();
                    } else {
                        String trimmedName = name_st.trim();
                        // Entries checked before a match set a fallback name; a later match
                        // overwrites it. Example: a 25-character name becomes its first 18
                        // characters plus a space, 19 characters in all.
                        mPrinterItemNameCheck = trimmedName.substring(0, Math.min(18, trimmedName.length())) + " ";
                    }
                }
                j = 0;

                // Names of 5 characters or fewer keep the first '-' segment unpadded, which shifts
                // the columns after them. Longer names always end up exactly 20 wide. A
                // 25-character name is cut to 18 + " " and then padded to 20.
                if (mPrinterItemNameCheck.length() > 5) {
                    printerItemName = mPrinterItemNameCheck;
                    if (printerItemName.length() > 20) {
                        printerItemName = printerItemName.substring(0, 18) + " ";
                    } else {
                        int streLegth = 20 - printerItemName.length();

                        while (j < streLegth) {
                            printerItemName += ' ';
                            j++;
                        }
                    }
                    j = 0;
                    if (printerItemName.length() < 20) {
                        int streLegth = 20 - printerItemName.length();
                        while (j < streLegth) {
                            printerItemName += ' ';
                            j++;
                        }
                    }
                }
                j = 0;
                CommonMethods.prtMsg("sno stored in file" + sno_st);
                qty_st = String.valueOf(arrayqty.get(i));
                printerQuantity = qty_st;
                // Quantity is left-aligned in 5 characters: "3" becomes "3    ".
                if (qty_st.length() < 5) {
                    int streLegth = 5 - qty_st.length();
                    while (j < streLegth) {
                        printerQuantity += ' ';
                        j++;
                    }
                }
                j = 0;
                CommonMethods.prtMsg("/name ::::::::" + name_st);
                // The amount before discount is selling price × quantity. Example: 45.00 × 3 gives
                // "135.00", right-aligned in 8 characters.
                double qty = Double.valueOf(qty_st);
                Double mWithoutDiscountPrice = Double
                        .valueOf(arrayitemsellingprice.get(i)) * qty;

                prz_st = String.format("%.2f", mWithoutDiscountPrice);

                // A 5-character price such as "12.50" gets a leading zero, "012.50", and is then
                // right-aligned in 8 characters as "  012.50".
                printerTaxablePrice=String.format("%.2f",Double.valueOf(arrayprz.get(i)));
                if(printerTaxablePrice.length()==5)
                {
                    printerTaxablePrice="0"+printerTaxablePrice;
                }
                mTempPrice = "";
                if (printerTaxablePrice.length() < 8) {
                    int streLegth = 8 - printerTaxablePrice.length();
                    while (j < streLegth) {
                        mTempPrice = mTempPrice + ' ';
                        j++;
                    }
                }
                j = 0;
                printerTaxablePrice=mTempPrice+printerTaxablePrice;
                CommonMethods.prtMsg("vattt :::::: : " + arrayprz.get(i) + "   " + arrayvattax.get(i) + " " + arraycsttax.get(i));
                double vat_per = Double.valueOf(arrayvattax.get(i).toString());
                double cst_per = Double.valueOf(arraycsttax.get(i).toString());
                mTempPrice = "";
                if (prz_st.length() < 8) {
                    int streLegth = 8 - prz_st.length();
                    while (j < streLegth) {
                        mTempPrice = mTempPrice + ' ';
                        j++;
                    }
                }
                j = 0;
                double tax = 0;
                double tax1 = 0;
                printerPrice=mTempPrice+prz_st;

                for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + name_st)) {
                        tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    }
                }
                for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + name_st)) {
                        tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    }
                }

                String.valueOf(tax + tax1);

                if (printerHSNItemCode.length() < 8) {
                    int streLegth = 8 - printerHSNItemCode.length();
                    while (j < streLegth) {
                        printerHSNItemCode += ' ';
                        j++;
                    }
                }
                j = 0;
                if (printerUnitPrice.length() < 7) {
                    int streLegth = 7 - printerUnitPrice.length();
                    while (j < streLegth) {
                        printerUnitPrice += ' ';
                        j++;
                    }
                }
                j = 0;
                mExtraItemName=null;
                // The item row is 3 + 20 + 8 + 5 + 7 + 8 + 8 = 59 characters when no field
                // overflows, padded to 64 to match ItemHead. Fields are padded but never cut, so a
                // long HSN code or amount pushes every later column right.
                String details2=printerSno+printerItemName+printerHSNItemCode+printerQuantity+printerUnitPrice+printerPrice+printerTaxablePrice;
                if(details2.length()<64)
                {
                    int streLegth = 64 - details2.length();
                    while (j < streLegth) {
                        details2 += ' ';
                        j++;
                    }
                }
                j = 0;
                CommonMethods.prtMsg("details check:::::::::: 1"+mExtraItemName);
                CommonMethods.prtMsg("details check:::::::::: "+details2.length()+"    "+i);
                // Characters on the current page, used to fill the last page to 768 before the
                // footers.
                mPrinterDataCount+=details2.length();
                int count=i+1;
                int loopCount=0;
                int mCountValue;
                // count % page size == 0 marks the last item on a page. A page holds 10 items when
                // the bill has more than 35 items, otherwise 8.
                if(arrayname.size()>35)
                {
                    mCountValue=count%10;
                } else {
                    mCountValue=count%8;
                }
                CommonMethods.prtMsg("mCountValue ::::::: ==== "+mCountValue);
                // A full page: if it is also the last item, the page is padded and the footers are
                // added. Otherwise it just ends with a line feed.
                if (mCountValue == 0) {
                    if (i == arrayname.size() - 1) {
                        // last page: fill the page before the footer
                        if (mPrinterDataCount < 768) {
                            int streLegth = 768 - mPrinterDataCount;
                            while (j < streLegth) {
                                details2 += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        dataMatrix += details2 + footer + footer1 + "\n";
                        firstPrint.add(dataMatrix);
                    } else {
                        dataMatrix += details2+"\n";
                        firstPrint.add(dataMatrix);
                        CommonMethods.prtMsg("I valueeeeeeeeee " + i + "   " + (i % 2));
                    }
                    // loopCount becomes the index of the first item on the page just closed. With
                    // 8 per page, i = 15 gives 8. With 10 per page, i = 19 gives 10.
                    if(arrayname.size()>35)
                    {
                        loopCount=i-9;
                    }else{
                        loopCount=i-7;
                    }
                } else if (i == arrayname.size() - 1) {
                    if (arrayname.size() < 10) {

                        if (mPrinterDataCount < 768) {
                            int streLegth = 768 - mPrinterDataCount;
                            while (j < streLegth) {
                                details2 += ' ';
                                j++;
                            }
                        }
                    } else {

                        if (mPrinterDataCount < 768) {
                            int streLegth = 768 - mPrinterDataCount;
                            while (j < streLegth) {
                                details2 += ' ';
                                j++;
                            }
                        }
                    }
                    j = 0;
                    dataMatrix += details2 +footer + footer1 + "\n";
                    firstPrint.add(dataMatrix);
                    // For a final partial page, loopCount is the index where that page starts.
                    // With 13 items and 8 per page: 13 % 8 = 5, and 13 - 5 = 8, so items 8 to 12.
                    // A single item gives 0.
                    int sizeOfList = arrayname.size();
                    if(sizeOfList==1)
                    {
                        loopCount=0;
                    }else {
                        if (arrayname.size() > 35) {
                            loopCount = sizeOfList % 10;
                        } else {
                            loopCount = sizeOfList % 8;
                        }
                        loopCount=(sizeOfList-loopCount);
                    }
                } else {
                    // Rows in the middle of a page get no line feed. The padded 64-character width
                    // alone keeps them apart.
                    dataMatrix += details2;
                }

                CommonMethods.prtMsg("testing data ::::::::::: "+i+"    "+arrayname.size());
                int mCountLoop;
                if(arrayname.size()>35)
                {
                    mCountLoop=count%10;
                } else {
                    mCountLoop=count%8;
                }
                // The tax block is built at exactly the same page boundaries as the item block, so
                // firstPrint and secondPrint always grow together and stay paired by index. The
                // printing loop at the end depends on this pairing.
                if (mCountLoop == 0||i==arrayname.size()-1) {
                    // tax details of the items on this page
                    mPrinterDataCount = 0;
                    dataMatrix_sec += "\n";
                    dataMatrix_sec += b_gst;
                    mPrinterDataCount += b_gst.length();
                    dataMatrix_sec += b_date;
                    mPrinterDataCount += b_date.length();
                    dataMatrix_sec += b_time;
                    mPrinterDataCount += b_time.length();
                    dataMatrix_sec += mGSTHead;
                    mPrinterDataCount += mGSTHead.length();
                    dataMatrix_sec+= itemSecondHead;
                    mPrinterDataCount += itemSecondHead.length();

                    String mLine1 = "---------------------------------------";
                    j = 0;
                    if(mLine1.length()<50)
                    {
                        int streLegth = 50-mLine1.length();
                        while (j < streLegth) {
                            mLine1 += '-';
                            j++;
                        }
                    }
                    j = 0;
                    dataMatrix_sec+=mLine1;
                    mPrinterDataCount += mLine1.length();
                    int sizeOfLoop=i+1;

                    CommonMethods.prtMsg("testing data ::::::::::: inside "+loopCount+"    "+dataMatrix_sec);
                    // This reset means the 400-character fill below counts only the tax rows, not
                    // the heading rows.
                    mPrinterDataCount = 0;
                    // Walks only the items of the page just closed, from loopCount up to i.
                    for (int k = (loopCount); k < sizeOfLoop; k++) {
                        CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   "+printerSno);
                        CommonMethods.prtMsg("sno::::::::" + i + 1);
                        name_st = String.valueOf(arrayname.get(k));
                        String[] details1=name_st.split("-");
                        printerItemName=details1[0];
                        // In the tax block, the unit price column shows the second '-' segment of
                        // the item name, not the selling price.
                        printerUnitPrice=details1[1];
                        CommonMethods.prtMsg("details check:::::::::: " + printerItemName+"   "+details1[1]+"  "+details1[2]);
                        mPrinterItemNameCheck=printerItemName;

                        j = 0;
                        System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth "
                                + prz_st.length());
                        qty_st = String.valueOf(arrayqty.get(k));
                        double qty_no = Double
                                .valueOf(qty_st);
                        Double mWithoutDiscountPrice1 = Double
                                .valueOf(arrayitemsellingprice.get(k)) *  qty_no;

                        printerPrice = String.format("%.2f",Double.valueOf(arrayprz.get(k)));
                        if(printerUnitPrice.length()<8)
                        {
                            int streLegth = 8 - printerUnitPrice.length();
                            while (j < streLegth) {
                                printerUnitPrice += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        CommonMethods.prtMsg("vattt :::::: : " + arrayvattax.get(k) + " " + arraycsttax.get(k));
                        double vat_per1 = Double.valueOf(arrayvattax.get(k).toString());
                        double cst_per1 = Double.valueOf(arraycsttax.get(k).toString());

                        // The arrayvattax and arraycsttax values are printed as the CGST and SGST
                        // amounts. The percentages come from the mTaxValue lookup below. Example:
                        // 4.5 and 4.5 give a total of "9.00", which is printed as "9.0" after the
                        // %.1f format.
                        String total_tax_per=String.format("%.2f",vat_per1+cst_per1);
                        printerCGSTRupees=String.format("%.2f",vat_per1);
                        printerSGSTRupees=String.format("%.2f",cst_per1);
                        CommonMethods.prtMsg("Billl 8888 "+vat_per1+"  "+printerCGSTRupees);
                        CommonMethods.prtMsg("Billl 8888 "+cst_per1+"  "+printerSGSTRupees);
                        double tex= 0;
                        double tex1=0;

                        // Tax lookups are keyed "vat" + full item name and "other" + full item
                        // name, ignoring case. mTaxValue is read at the same index. The last
                        // matching entry wins, and no match leaves 0.0.
                        for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                            if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + name_st)) {
                                tex = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                            }
                        }
                        for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                            if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + name_st)) {
                                tex1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                            }
                        }
                        printerCGSTpercentage=String.valueOf(tex);
                        printerSGSTpercentage=String.valueOf(tex1);

                        CommonMethods.prtMsg("testing dataaaaaaa "+printerTaxPercentage);
                        // total_tax_per comes from String.format in the default locale and is
                        // parsed back with Double.valueOf. This only works where the locale writes
                        // '.' as the decimal separator; otherwise it throws and the print stops.
                        printerTaxRupees=String.format("%.1f",Double.valueOf(total_tax_per));

                        System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees "+total_tax_per.length());
                        CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 "+printerTaxRupees.length()+"     "+printerPrice.length()+"     "+printerTaxRupees.length()+"     "+printerTaxRupees.length());
                        // The row total is the price plus the tax. Example: 100.00 + 9.0 prints as
                        // "109.00".
                        printerTaxablePrice=String.format("%.2f",Double.valueOf(printerPrice)+Double.valueOf(printerTaxRupees));

                        if(printerTaxablePrice.length()<9)
                        {
                            int streLegth = 9 - printerTaxablePrice.length();
                            while (j < streLegth) {
                                printerTaxablePrice += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        if(printerCGSTRupees.length()<9)
                        {
                            int streLegth = 9 - printerCGSTRupees.length();
                            while (j < streLegth) {
                                printerCGSTRupees += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        if(printerSGSTRupees.length()<9)
                        {
                            int streLegth = 9 - printerSGSTRupees.length();
                            while (j < streLegth) {
                                printerSGSTRupees += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        if(printerTaxRupees.length()<8)
                        {
                            int streLegth = 8 - printerTaxRupees.length();
                            while (j < streLegth) {
                                printerTaxRupees += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        if(printerCGSTpercentage.length()<7)
                        {
                            int streLegth = 7-printerCGSTpercentage.length();
                            while (j < streLegth) {
                                printerCGSTpercentage += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        if(printerSGSTpercentage.length()<7)
                        {
                            int streLegth = 7-printerSGSTpercentage.length();
                            while (j < streLegth) {
                                printerSGSTpercentage += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        // The same leading zero applies here, but this price is left-aligned in 9
                        // characters.
                        if(printerPrice.length()==5)
                        {
                            printerPrice="0"+printerPrice;
                        }
                        if(printerPrice.length()<9)
                        {
                            int streLegth = 9-printerPrice.length();
                            while (j < streLegth) {
                                printerPrice += ' ';
                                j++;
                            }
                        }
                        j = 0;

                        // The tax row is a leading space plus columns of 7, 9, 7, 9, 8 and 9
                        // characters, so it is at least 50 wide. That matches the 50-character
                        // mGSTHead and itemSecondHead.
                        String details=" "+printerCGSTpercentage+printerCGSTRupees+printerSGSTpercentage+printerSGSTRupees+printerTaxRupees+printerTaxablePrice;
                        System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 "
                                + details.length());
                        if(details.length()<48)
                        {
                            int streLegth = 48 -details.length();
                            while (j < streLegth) {
                                details += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        mPrinterDataCount += details.length();

                        CommonMethods.prtMsg("details check:::::::::: 1");
                        CommonMethods.prtMsg("fdgdfgfdgfdgdfgdfgdfgdfgdfgdfg"+details.length()+details);


                        CommonMethods.prtMsg("test loop count "+i+"   "+arrayname.size());
                        CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c "+count+"   "+arrayname.size()+"    "+i+"   "+sizeOfLoop);
                        int check=sizeOfLoop-1;
                        // The last item of a page closes the row with a line feed. On the final
                        // page the block is also padded up to 400 counted characters before the
                        // credit and tax footers.
                        if(check==k)
                        {
                            System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check"+check+"   "+i);
                            if(check>=arrayname.size()-1) {
                                System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff " + mPrinterDataCount + "  " + count + "   " + i);
                                if (mPrinterDataCount < (200 * 2)) {
                                    int streLegth = (200 * 2) - mPrinterDataCount;
                                    while (j < streLegth) {
                                        details += ' ';
                                        j++;
                                    }
                                }
                                j = 0;
                                dataMatrix_sec += details + secondFooter + secondFooter1 + "\n";
                            }else{
                                dataMatrix_sec+=details+"\n";
                                System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee "+count+"   "+i);
                            }
                        }else{
                            dataMatrix_sec+=details;
                        }

                    }
                    CommonMethods.prtMsg("SADASDSADASDASD of printer::::::::" + dataMatrix_sec);
                    secondPrint.add(dataMatrix_sec);
                    // Cleared so the next page's tax block starts empty.
                    dataMatrix_sec="";
                }
            }
            CommonMethods.prtMsg("vvvvvvvvvvv                "+firstPrint.size()+"  "+secondPrint.size());
            // Each page goes out as its item block, then its tax block, then the same setup bytes
            // and line feed as at the start. secondPrint.get(h) assumes both lists have the same
            // size.
            for(int h=0;h<firstPrint.size();h++)
            {
                addData(firstPrint.get(h));
                CommonMethods.prtMsg("SADASDSAasdasdasdasdDASDASD of printer::::::::" + secondPrint.get(h));
                addData_sec(secondPrint.get(h));

                mOutputStrm.write(new byte[]{0x1B, 0x28});
                byte[] cmdPrint11 = new byte[]{0x1B, 0x13, 0x40};
                mOutputStrm.write(cmdPrint11);

                byte[] cmdPrint22 = new byte[]{0x0A};
                mOutputStrm.write(cmdPrint22);
            }


        } catch (Exception e) {
            CommonMethods.prtMsg("Print Doneeeee   44" + e.toString());
        }
    }



    @Override
    protected void onStart() {
        super.onStart();

        CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111222222" + printadd);
        if (mBluetoothAdapter1 == null) {
            return;
        }
        if (mChatService != null) {
            mChatService.stop();
        }
        mChatService = null;
        // If BT is not on, enable it and set up the session right away.
        if (!mBluetoothAdapter1.isEnabled()) {
            mBluetoothAdapter1.enable();
            CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 111133333" + printadd);
            setupChat();
            // Otherwise, setup the session
        } else {
            if (mChatService == null) {
                System.out.println("hai bluertooth ::::::::::printadd 111133333444444" + printadd);
                setupChat();
            }
        }
    }

    private void setupChat() {
        // Initialize the BluetoothChatService to perform bluetooth connections
        if (mChatService == null)
            mChatService = new BluetoothChatService(this, mHandler);

        // Initialize the buffer for outgoing messages
        mOutStringBuffer = new StringBuffer("");
        printadd = my_Preferences.getString(Variables.PRINTERADD, "");
        CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111" + printadd);

        try {
            CommonMethods.prtMsg("hai bluertooth ::::::::::printadd " + printadd);
            connectDevice(printadd);
        } catch (Exception e) {
        }
    }

    private void connectDevice(String data) {

        BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);

        mChatService.connect(device);

    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        mVersion = getAPKVersion() + "";
        if (mChatService != null) {
            // state 0: service is idle
            if (mChatService.getState() == 0) {
                mChatService.start();
            }
        }
        if (!print.isEnabled()) {
            Intent i = new Intent(BillScreen_roi.this, MenuScreen.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // Get the device MAC address
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    connectDevice(address);
                }
                break;

            case 3:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth is now enabled, so set up a chat session
                    setupChat();
                }
                break;
        }
    }


    private void addData(String cmdPrint) {

        mCheckSize = mCheckSize + cmdPrint.getBytes().length;

        CommonMethods.prtMsg("testing sizeee  " + mCheckSize);
        CommonMethods.prtMsg("testing data ::::: " + cmdPrint);
        byte[] send = cmdPrint.getBytes();

        try {


            mOutputStrm.write(send);
        } catch (Exception e) {

        }
    }

    private void addData_sec(String cmdPrint) {
        try {
            byte[] send_small = new byte[]{};

            mOutputStrm.write(send_small);

            byte[] cmdPrint_std = {};
            mOutputStrm.write(cmdPrint_std);

            byte[] cmdPrint_enter = {(byte) 0x0a};
            mOutputStrm.write(cmdPrint_enter);

            mCheckSize = mCheckSize + cmdPrint.getBytes().length;

            CommonMethods.prtMsg("testing sizeee  " + mCheckSize);
            CommonMethods.prtMsg("testing data ::::: " + cmdPrint);
            byte[] send = cmdPrint.getBytes();

            mOutputStrm.write(send);
        } catch (Exception e) {

        }
    }

    void dotMatrix_OfferDetails() {

        mPrinterDataCount = 0;
        try {
            byte[] send_small = new byte[]{};

            mOutputStrm.write(send_small);

            byte[] cmdPrint_std = {};
            mOutputStrm.write(cmdPrint_std);

            byte[] cmdPrint_enter = {(byte) 0x0a};
            mOutputStrm.write(cmdPrint_enter);

        } catch (IOException e) {
            e.printStackTrace();
        }

        String mParentData = "";

        String h = "";

        System.out.println("");

        String b_invoice = "\n \n OFFER";
        String bill_str = b_invoice;
        String nextLine = " ";
        System.out.println("");
        String header1 = "  " + bill_str;
        if (nextLine.length() < 39) {

            int spaceLength = 39 - nextLine.length();

            for (int j = 0; j < spaceLength; j++) {
                nextLine = nextLine + " ";
            }
        }


        if ((header1.length()) < 26) {

            int spaceLength = 26 - (header1.length());

            for (int j = 0; j < spaceLength; j++) {
                header1 = header1 + " ";
            }
        }

        String ItemHead = " S.No    ItemName        Qty";
        if (ItemHead.length() < 30) {

            int spaceLength = 30 - ItemHead.length();

            for (int j = 0; j < spaceLength; j++) {
                ItemHead = ItemHead + " ";
            }
        }

        System.out.println("");

        String mLine = "-------------";
        if (mLine.length() < 30) {

            int spaceLength = 30 - mLine.length();

            for (int j = 0; j < spaceLength; j++) {
                mLine = mLine + "-";
            }
        }

        String thirty_line = "                              ";
        System.out.println("");


        mPrinterDataCount = 0;
        CommonMethods.prtMsg("testing data 111test count" + mPrinterDataCount + "    " + nextLine.length());
        String mTotDatMat = "";
        mTotDatMat += header1;
        mTotDatMat += thirty_line + thirty_line;
        mPrinterDataCount += header1.length();
        CommonMethods.prtMsg("testing data 111test count1" + mPrinterDataCount + "    " + header1.length());
        mPrinterDataCount += nextLine.length();
        mTotDatMat += nextLine;
        mPrinterDataCount += ItemHead.length();
        mTotDatMat += ItemHead;
        mPrinterDataCount += nextLine.length();
        CommonMethods.prtMsg("testing data 111test count3" + mPrinterDataCount + "    " + nextLine.length());
        mTotDatMat += mLine;

        addData(mTotDatMat);

        for (int i = 0; i < arraynameofferid.size(); i++) {

            System.out.println(BillingConstant.offer_bill_list.size() + "");


            try {
                sno_st = (i + 1) + "";

                mPrinterDataCount += nextLine.length();
                CommonMethods.prtMsg("testing data 111test count4" + mPrinterDataCount + "    "
                        + nextLine.length());
                System.out.println("");

                System.out.println("");


                String printerSno;

                if (sno_st.length() > 1) {

                    printerSno = sno_st + " ";

                } else {
                    printerSno = "0" + sno_st + " ";
                }

                name_st = String.format("", arrayofname.get(i));

                String printoutName = String.format("", arrayofname.get(i));


                String printerItemName = name_st;


                if (printerItemName.length() > 20) {

                    printerItemName = printerItemName.substring(0, 18) + " ";
                } else {

                    int spaceLength = 20 - printerItemName.length();

                    for (int j = 0; j < spaceLength; j++) {
                        printerItemName = printerItemName + " ";
                    }
                }
                if (printerItemName.length() < 19) {

                    int spaceLength = 19 - printerItemName.length();

                    for (int j = 0; j < spaceLength; j++) {
                        printerItemName = printerItemName + " ";
                    }
                }

                CommonMethods.prtMsg("sno stored in file" + sno_st);

                qty_st = String.format("", Double.valueOf(arrayofqty.get(i)));

                String printerQuantity;

                if (qty_st.length() > 1) {
                    printerQuantity = "" + qty_st;
                } else {

                    printerQuantity = qty_st + " ";
                }

                System.out.println("");

                if (printerQuantity.length() < 5) {

                    int spaceLength = 5 - printerQuantity.length();

                    for (int j = 0; j < spaceLength; j++) {
                        printerQuantity = printerQuantity + " ";
                    }
                }

                CommonMethods.prtMsg("/name ::::::::" + name_st);

                if (printoutName.length() > 20) {
                    printoutName = printoutName.substring(0, 18) + "    " + printoutName.substring(19);
                }

                h = "  " + printerSno + printerItemName + printerQuantity;
                if (h.length() < 30) {

                    int spaceLength = 30 - h.length();

                    for (int j = 0; j < spaceLength; j++) {
                        h = h + " ";
                    }
                }

                addData(h);
                System.out.println("" + h.length());
                mPrinterDataCount += h.length();


                System.out.println("");


                mParentData = h;
                CommonMethods.prtMsg("" + mTotDatMat);
            } catch (Exception e) {
                CommonMethods.prtMsg("" + e.toString());
            }

        }

        System.out.println("" + mTotDatMat + "    " + mParentData);
    }


    public void getVolleyResponse(final String response) {
        Thread t = new Thread() {
            public void run() {
                CommonMethods.prtMsg("responseeeeeeee " + response);

                ResponseSyscDto sync_response = new ResponseSyscDto();
                Gson g = new Gson();
                if (response.toString() != null && response.toString().length() > 0) {
                    sync_response = g.fromJson(response.toString().trim(),
                            ResponseSyscDto.class);

                    if (sync_response.getStatus() != null) {

                        CommonMethods.prtMsg("sync bill data::::::success:::::::::");

                        BillScreen_roi.this.runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Successfully send!!!!", Toast.LENGTH_LONG).show();
                            }
                        });
                    } else {

                        CommonMethods.prtMsg("sync data::::noty:success:::::::::");

                    }

                    CommonMethods.prtMsg("" + sync_response.getTempShop());

                    if (sync_response.getStatus() != null && sync_response.getStatus().contains("Success")) {

                        if (sync_response.getTempShop() != null && sync_response.getTempShop().size() > 0) {

                            for (Map.Entry m : sync_response.getTempShop().entrySet()) {
                                CommonMethods.prtMsg("The returning shop ids :::::" + m.getKey() + " " + m.getValue());

                                if (!m.getKey().toString().equalsIgnoreCase(BillingConstant.tempshop)) {
                                    BillingConstant.tempshop = m.getValue().toString();
                                }
                                System.out.println("" + m.getValue() + "    " + m.getKey());
                                String newShopId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getValue()));
                                String oldShopId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getKey()));
                                String qry = "UPDATE shop_details SET shop_id=" + newShopId + " WHERE shop_id=" + oldShopId;
                                String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID=" + newShopId + " WHERE RETAILER_ID=" + oldShopId;
                                CommonManager com1 = new CommonManager(getApplicationContext());
                                com1.updateShopID(qry);
                                updateRetailerID(qry1);

                                ShopData shop = new ShopData(getApplicationContext());
                                shop.clearData_One(m.getKey().toString()); // clear temp shop data


                            }

                        } else {
                            CommonMethods.prtMsg("tempshopcleardataaaaa.....");
                            new ShopData(getApplicationContext());
                        }
                        CommonMethods.prtMsg("sync data::::noty:success:::::::::000"
                                + (sync_response.getBillStatusMap() != null ? sync_response.getBillStatusMap().size() : 0));

                        /* check for Billnumbers with status = 1 to delete the corresponding bill
                        from table.
                         */
                        if (sync_response.getBillStatusMap() != null && sync_response.getBillStatusMap().size() > 0) {

                            for (Map.Entry<String, Integer> m : sync_response.getBillStatusMap().entrySet()) {


                                String billNumber = m.getKey();
                                int billNumberStatus = (int) m.getValue();

                                CommonMethods.prtMsg("response billnumber " + billNumber + "    " + billNumberStatus);

                                billNumberList.add(billNumber);
                                billNumberStatusList.add(billNumberStatus);
                            }
                        }
                        for (int i = 0; i < billNumberStatusList.size(); i++) {
                            if (billNumberStatusList.get(i) == 1) {

                                String query = "delete from billitems where bill_id ='"
                                        + billNumberList.get(i).toString() + "'";
                                CommonMethods.prtMsg("delete query 11111:::::::: " + query + "  "
                                        + billNumberList.get(i).toString() + billNumberList);

                                deletebillDBResponse(billNumberList.get(i).toString());

                            }
                        }
                    }
                } else {


                    CommonMail.dataSend("billscreensale_null_response", data, logout_emp_code, "billsale_null_response");
                }


            }
        };
        t.start();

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

    private String getIMEINo() {
        String tempString = "";

        try {
            TelephonyManager telemgr = (TelephonyManager) getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            tempString = telemgr.getDeviceId();
        } catch (Exception ex) {

        }
        CommonMethods.prtMsg("Imei number is :::::::" + tempString);
        Constant.Imei_no = tempString;
        return tempString;
    }

    public void writeText_LogPrint(String data_cancel) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

            Calendar cal = Calendar.getInstance();

            String date_time = dateFormat.format(cal.getTime());
            String s = "\n" + data_cancel + "  &&  " + date_time;

            File myFile = new File("/sdcard/ecpl_print_log.txt");
            if (!myFile.exists()) {
                myFile.createNewFile();
            }
            FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
            BufferedWriter bw = new BufferedWriter(fw);

            bw.write(s);
            bw.append("\n\r");

            bw.close();

        } catch (Exception e) {

        }
    }

    public void writeUploadDataLog(String data) {

        try {
            File myFile = new File("/sdcard/ecpl_upload.txt");
            if (!myFile.exists()) {
                myFile.createNewFile();
            }
            FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
            BufferedWriter bw = new BufferedWriter(fw);

            bw.write(data);
            bw.append("\n\r");

            bw.close();

        } catch (Exception e) {
            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public JsonArray getLogFileData() {

        JsonParser parser = new JsonParser();
        JsonArray a = null;

        try {
            a = (JsonArray) parser.parse(new FileReader("/sdcard/ecpl_upload.txt"));


        } catch (Exception e) {
            e.printStackTrace();
        }
        return a;
    }

    public void deleteLogContent() {

        try {
            PrintWriter writer = new PrintWriter("/sdcard/ecpl_upload.txt");
            writer.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void smsSender() {

        CommonMethods.prtMsg("Shop NOOOOOOO " + BillingConstant.mUpdateShopCondectNum);

        String state = pref.getString("ecpl_login_key", null);

        if (!state.equalsIgnoreCase(Constant.CONST_KERALA)) {

            if (hasSmsPermission()) {

                String smsData = " Bill No - " + invoice.getText().toString() + " Shop Name - " + BillingConstant.r_dealer + " Total Payable - " + totpay.getText().toString();
                SmsManager smsManager = SmsManager.getDefault();

                smsManager.sendTextMessage(BillingConstant.SHOPPHONENO, null, smsData, null, null);
                Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
            } else {

                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.SEND_SMS}, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    String state = pref.getString("ecpl_login_key", null);

                    if (!state.equalsIgnoreCase(Constant.CONST_KERALA)) {

                        if (hasSmsPermission()) {

                            String smsData = " Bill No - " + invoice.getText().toString() + " Shop Name - " + BillingConstant.r_dealer + " Total Payable - " + totpay.getText().toString();
                            SmsManager smsManager = SmsManager.getDefault();

                            smsManager.sendTextMessage(BillingConstant.SHOPPHONENO, null, smsData, null, null);
                            Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
                        } else {

                            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.SEND_SMS}, 0);
                        }
                    }
                } else {

                    Toast.makeText(getApplicationContext(), "SMS faild, please try again.", Toast.LENGTH_LONG).show();
                }
                return;
            }

        }
    }

    public boolean hasSmsPermission() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {

            return ActivityCompat.checkSelfPermission(this, android.Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED;
        } else {

            return true;
        }
    }




    /**
     * Starts an asynchronous last-location request and returns at once. latitude, longitude and
     * mAddress keep 0.0, 0.0 and "" until the success callback runs with a non-null location.
     */
    public void setLatLongData() {

        try {
            FusedLocationProviderClient mFusedLocationClient = new FusedLocationProviderClient(BillScreen_roi.this);
            mFusedLocationClient.getLastLocation().addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    e.printStackTrace();
                }
            }).addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // GPS location recovered
                    if (location != null) {
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();
                        try {
                            Geocoder geocoder;
                            List<Address> addresses;
                            geocoder = new Geocoder(BillScreen_roi.this, Locale.getDefault());
                            // At most one address is requested. An empty result makes get(0)
                            // throw, and the catch absorbs it after latitude and longitude are
                            // already stored.
                            addresses = geocoder.getFromLocation(latitude, longitude, 1);
                            mAddress = addresses.get(0).getAddressLine(0);
                            String city = addresses.get(0).getLocality();
                            String state = addresses.get(0).getAdminArea();
                            String country = addresses.get(0).getCountryName();
                            String postalCode = addresses.get(0).getPostalCode();
                            String knownName = addresses.get(0).getFeatureName();

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        CommonMethods.prtMsg("LONgggggg " + location.getLongitude() + "    " + location.getLatitude());

                    }

                }
            });
        } catch (SecurityException unlikely) {
            // getLastLocation throws SecurityException when location permission has not been
            // granted. Here it is only logged.
            unlikely.printStackTrace();

        }

    }


    //PDF GENERATION
    //overall pdf generation


    public void generateoverallPDFNew() {
        // Writes an A3 tax invoice PDF for the current sale, then queues it for printing at three
        // media sizes. The totals are parsed from TextViews and SaleScreen_roi fields, which must
        // hold plain numbers. A parse failure ends generation in the outer catch.
        pdfFile = new File(Environment.getExternalStorageDirectory() + "/" + filepath);
        if (!pdfFile.exists()) {
            pdfFile.mkdirs();
        }

        // The output path is fixed, so each run replaces the previous PDF.
        outputFile = new File(pdfFile, filename);
        if (outputFile.exists()) {
            outputFile.delete();
        }


        try {

            Font globalfont1 = new Font(Font.FontFamily.HELVETICA, 11, Font.BOLD, BaseColor.BLACK);
            Font globalfont2 = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD, BaseColor.BLACK);
            Font fontTableHeader = FontFactory.getFont("Helvetica", 12, Font.BOLD, BaseColor.BLACK);
            Font fontof = FontFactory.getFont("Helvetica", 10, Font.BOLD, BaseColor.BLACK);
            Font fontof1 = FontFactory.getFont("Helvetica", 11, Font.NORMAL, BaseColor.BLACK);
            getDetails();

            // Header fields that getDetails() leaves null fall back to empty strings.
            if (agencyName == null) {
                agencyName = "";
            }
            if (hfaddress == null) {
                hfaddress = "";
            }
            if (hfphno == null) {
                hfphno = "";
            }
            hfaddress = "";
            Chunk chunk11 = new Chunk();
            Paragraph para11 = new Paragraph();

            String dis_name = pref.getString("dis_shop_name", "");
            String dis_address = pref.getString("dis_shop_address", "");
            String dis_tinno = pref.getString("dis_tinno", "");
            String cus_name = BillingConstant.r_dealer;
            String cus_address = BillingConstant.r_shop;
            String cus_tinno = BillingConstant.GST_NUMBER;
            String invoice_code = invoice.getText().toString();
            String payment_mode_code = Constant.mSalePayment;
            // All spaces are removed from the payment mode before printing.
            String payment_mode = payment_mode_code.replace(" ", "");
            // The TextView shows the invoice behind a "BILL No : " label, and only the code after
            // it goes into the PDF.
            invoice_code = invoice_code.replace("BILL No : ", "");


            // A customer GST number of "0" prints as "-".
            if (cus_tinno.equalsIgnoreCase("0")) {
                cus_tinno = "-";
            }


            HeaderTable event = new HeaderTable(dis_name, dis_address);

            com.itextpdf.text.Document document = new com.itextpdf.text.Document(PageSize.A3);
            // iText takes the margins as left, right, top, bottom: 40pt at the sides and 100pt at
            // the top and bottom.
            document.setMargins(40, 40, 100, 100);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(outputFile));
            // The page event is registered before open() so that it also applies to the first
            // page.
            writer.setPageEvent(event);
            document.open();


            document.add(new Paragraph(Chunk.NEWLINE));

            Chunk chunk7 = new Chunk("ORIGINAL FOR RECEIPIENT", globalfont1);
            chunk7.setBackground(BaseColor.WHITE);
            chunk7.setUnderline(0.1f, -2f);
            Paragraph para7 = new Paragraph(chunk7);
            para7.setAlignment(Element.ALIGN_LEFT);
            document.add(new Paragraph(para7));

            Chunk chunk8 = new Chunk(" \n ", globalfont2);
            chunk8.setBackground(BaseColor.WHITE);
            Paragraph para8 = new Paragraph(chunk8);
            para8.setAlignment(Element.ALIGN_LEFT);
            document.add(new Paragraph(para8));


            com.itextpdf.text.pdf.PdfPTable tableP = new com.itextpdf.text.pdf.PdfPTable(2);
            tableP.setWidthPercentage(50);
            // The label column takes a third of a table that spans half the page width.
            tableP.setWidths(new float[]{1.0f, 2.0f});


            com.itextpdf.text.pdf.PdfPCell headerCelP1 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase("Invoice Number", fontof1));
            headerCelP1.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);
            com.itextpdf.text.pdf.PdfPCell headerCelP2 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase((invoice_code), fontof1));
            headerCelP2.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);


            com.itextpdf.text.pdf.PdfPCell headerCelP3 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase("Invoice Date", fontof1));
            headerCelP3.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);
            com.itextpdf.text.pdf.PdfPCell headerCelP4 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase(print_date + " " + print_time, fontof1));
            headerCelP4.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);


            com.itextpdf.text.pdf.PdfPCell headerCelP5 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase("GST No", fontof1));
            headerCelP5.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);
            com.itextpdf.text.pdf.PdfPCell headerCelP6 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase(dis_tinno, fontof1));
            headerCelP6.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);


            com.itextpdf.text.pdf.PdfPCell headerCelP7 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase("Version", fontof1));
            headerCelP7.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);
            com.itextpdf.text.pdf.PdfPCell headerCelP8 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase(mVersion, fontof1));
            headerCelP8.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);

            com.itextpdf.text.pdf.PdfPCell headerCelP9 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase("Route Name", fontof1));
            headerCelP9.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);
            com.itextpdf.text.pdf.PdfPCell headerCelP10 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase(BillingConstant.distributor, fontof1));
            headerCelP10.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);

            com.itextpdf.text.pdf.PdfPCell headerCelP11 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase("Payment Type", fontof1));
            headerCelP11.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);
            com.itextpdf.text.pdf.PdfPCell headerCelP12 = new com.itextpdf.text.pdf.PdfPCell(new com.itextpdf.text.Phrase(payment_mode, fontof1));
            headerCelP12.setBorder(com.itextpdf.text.pdf.PdfPCell.NO_BORDER);


            tableP.addCell(headerCelP1);
            tableP.addCell(headerCelP2);
            tableP.addCell(headerCelP3);
            tableP.addCell(headerCelP4);
            tableP.addCell(headerCelP5);
            tableP.addCell(headerCelP6);
            tableP.addCell(headerCelP7);
            tableP.addCell(headerCelP8);
            tableP.addCell(headerCelP9);
            tableP.addCell(headerCelP10);
            tableP.addCell(headerCelP11);
            tableP.addCell(headerCelP12);

            tableP.setHorizontalAlignment(com.itextpdf.text.pdf.PdfPCell.ALIGN_LEFT);

            document.add(tableP);

            com.itextpdf.text.pdf.PdfPTable table6 = new com.itextpdf.text.pdf.PdfPTable(2);
            table6.setWidthPercentage(100);
            table6.setWidths(new float[]{2.0f, 2.0f});

            PdfPCell cellBillTo = new PdfPCell(new Phrase("Bill To", fontTableHeader));
            cellBillTo.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellBillTo.setBackgroundColor(BaseColor.WHITE);
            cellBillTo.setPadding(5);
            table6.addCell(cellBillTo);

            PdfPCell cellShipTo = new PdfPCell(new Phrase("Ship To", fontTableHeader));
            cellShipTo.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellShipTo.setBackgroundColor(BaseColor.WHITE);
            cellShipTo.setPadding(5);
            table6.addCell(cellShipTo);

            // Customer details, shown under both Bill To and Ship To
            PdfPTable innerTable1 = new PdfPTable(2);
            innerTable1.setWidths(new float[]{1.5f, 3.2f});

            PdfPCell cocell11 = new PdfPCell();
            cocell11.addElement(new Phrase("Customer Name", fontof));
            cocell11.setPadding(2f);
            cocell11.setBorder(Rectangle.NO_BORDER);
            PdfPCell cocell12 = new PdfPCell();
            cocell12.addElement(new Phrase(cus_name, fontof1));
            cocell12.setBorder(Rectangle.NO_BORDER);

            PdfPCell cocell21 = new PdfPCell();
            cocell21.addElement(new Phrase("Address", fontof));
            cocell21.setBorder(Rectangle.NO_BORDER);
            PdfPCell cocell22 = new PdfPCell();
            cocell22.addElement(new Phrase(cus_address, fontof1));
            cocell22.setBorder(Rectangle.NO_BORDER);

            PdfPCell cocell31 = new PdfPCell();
            cocell31.addElement(new Phrase("GST No", fontof));
            cocell31.setBorder(Rectangle.NO_BORDER);
            PdfPCell cocell32 = new PdfPCell();
            cocell32.addElement(new Phrase(cus_tinno, fontof1));
            cocell32.setBorder(Rectangle.NO_BORDER);


            innerTable1.addCell(cocell11);
            innerTable1.addCell(cocell12);
            innerTable1.addCell(cocell21);
            innerTable1.addCell(cocell22);
            innerTable1.addCell(cocell31);
            innerTable1.addCell(cocell32);

            table6.addCell(innerTable1);
            table6.addCell(innerTable1);

            document.add(new Paragraph(Chunk.NEWLINE));

            document.add(table6);


            // The item table has thirteen columns, and every row below must add cells or colspans
            // totalling 13, because iText does not render an incomplete last row. The first header
            // row has seven cells spanning two rows, SGST and CGST spanning two columns each, then
            // Tot.Tax and Amount: 7 + 2 + 2 + 1 + 1 = 13.
            PdfPTable table = new PdfPTable(13);
            table.setWidthPercentage(100);
            table.setWidths(new float[]{1.8f, 5.4f, 2.2f, 2.0f, 2.0f, 2.6f, 3.0f, 1.5f, 2.0f, 1.5f, 2.0f, 2.5f, 3.0f});
            table.setSpacingBefore(5);

            PdfPCell cell20 = new PdfPCell(new Phrase("S.No", fontTableHeader));
            cell20.setRowspan(2);
            cell20.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell20.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell20.setPadding(5);
            table.addCell(cell20);

            PdfPCell cell22 = new PdfPCell(new Phrase("Item Name", fontTableHeader));
            cell22.setRowspan(2);
            cell22.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell22.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell22.setPadding(5);
            table.addCell(cell22);

            PdfPCell cell24 = new PdfPCell(new Phrase("HSN", fontTableHeader));
            cell24.setRowspan(2);
            cell24.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell24.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell24.setPadding(5);
            table.addCell(cell24);

            PdfPCell cell26 = new PdfPCell(new Phrase("Qty", fontTableHeader));
            cell26.setRowspan(2);
            cell26.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell26.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell26.setPadding(5);
            table.addCell(cell26);


            PdfPCell cell28 = new PdfPCell(new Phrase("U.Amt", fontTableHeader));
            cell28.setRowspan(2);
            cell28.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell28.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell28.setPadding(5);
            table.addCell(cell28);

            PdfPCell cell30 = new PdfPCell(new Phrase("G.Amt", fontTableHeader));
            cell30.setRowspan(2);
            cell30.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell30.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell30.setPadding(5);
            table.addCell(cell30);

            PdfPCell cell32 = new PdfPCell(new Phrase("T.Amt", fontTableHeader));
            cell32.setRowspan(2);
            cell32.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell32.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell32.setPadding(5);
            table.addCell(cell32);

            PdfPCell cell34 = new PdfPCell(new Phrase("SGST", fontTableHeader));
            cell34.setColspan(2);
            cell34.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell34.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell34.setPadding(5);
            table.addCell(cell34);

            PdfPCell cell36 = new PdfPCell(new Phrase("CGST", fontTableHeader));
            cell36.setColspan(2);
            cell36.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell36.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell36.setPadding(5);
            table.addCell(cell36);

            PdfPCell cell38 = new PdfPCell(new Phrase("Tot.Tax", fontTableHeader));
            cell38.setRowspan(2);
            cell38.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell38.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell38.setPadding(5);
            table.addCell(cell38);

            PdfPCell cell40 = new PdfPCell(new Phrase("Amount", fontTableHeader));
            cell40.setRowspan(2);
            cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell40.setPadding(5);
            table.addCell(cell40);

            // Second header row: Rate/Amount under SGST and CGST

            table.addCell(new Phrase("Rate", fontof));
            cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell40.setPadding(5);
            table.addCell(new Phrase("Amount", fontof));
            cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell40.setPadding(5);
            table.addCell(new Phrase("Rate", fontof));
            cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell40.setPadding(5);
            table.addCell(new Phrase("Amount", fontof));
            cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
            cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell40.setPadding(5);
            // Both header rows repeat at the top of every page the item table runs onto.
            table.setHeaderRows(2);

            String printer_ItemName = "", printer_Sno = "";
            String printer_Quantity = "", printer_UnitPrice = "", printer_Price = "";
            String printer_TaxableValue = "", printer_CGSTpercentage = "";
            String printer_CGSTRupees = "", printer_SGSTpercentage = "";
            String printer_SGSTRupees = "", printer_TaxRupees = "", printer_TaxablePrice = "";
            String printer_HSNItemCode = null;

            // Rows are driven by arrayname. arrayitemsellingprice, arrayqty, arrayprz, arrayvattax
            // and arraycsttax are read at the same index and need at least as many entries, or
            // get() throws and the outer catch ends generation there.
            for (int printer_billing = 0; printer_billing < arrayname.size(); printer_billing++) {

                // Serial numbers are padded to two digits: 1 prints "01", 12 prints "12" and 100
                // prints "100".
                sno_st = String.valueOf(printer_billing + 1);
                if (sno_st.length() > 1) {
                    printer_Sno = sno_st;
                } else {
                    printer_Sno = "0" + sno_st;
                }
                name_st = String.valueOf(arrayname.get(printer_billing));
                // Names are split on "-". Three or more parts keep the first two joined by a
                // space, so "A-B-C" prints "A B". Otherwise only the first part is kept, so "A-B"
                // prints "A" and "A" prints "A".
                String[] sample = name_st.split("-");
                if (sample.length > 2) {
                    printer_ItemName = sample[0] + " " + sample[1];
                } else {
                    printer_ItemName = sample[0];
                }
                printer_UnitPrice = String.format(Locale.getDefault(), "%.2f", Double.valueOf(arrayitemsellingprice.get(printer_billing)));
                // This is a linear search by trimmed, case-insensitive name. Setting j to the list
                // size ends the loop at the first match.
                for (int j = 0; j < BillingConstant.mOriginalItemName.size(); j++) {
                    if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())) {
                        CommonMethods.prtMsg("Printer A4 :: 02 " + name_st + "   " + BillingConstant.mHSNItemCode);
                        printer_HSNItemCode = BillingConstant.mHSNItemCode.get(j).toString();
                        // The short name is used unless it is null, the text "null" or a single
                        // space. In those cases the trimmed full name is used.
                        if (BillingConstant.mShortItemName.get(j) != null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")) {
                            mPrinterItemNameCheck = BillingConstant.mShortItemName.get(j).toString();
                            CommonMethods.prtMsg("Printer A4 :: 03 " + name_st + "   " + BillingConstant.mShortItemName.get(j));
                        } else {
                            mPrinterItemNameCheck = name_st.trim();
                        }
                        j = BillingConstant.mOriginalItemName.size();
                    } else {
                        // Each entry checked before a match, or every entry when none matches,
                        // sets the name to its first 18 trimmed characters plus a space. A match
                        // overwrites it and stops the loop.
                        mPrinterItemNameCheck = name_st.trim().substring(0, Math.min(18, name_st.trim().length())) + " ";
                    }
                }

                qty_st = String.valueOf(arrayqty.get(printer_billing));
                printer_Quantity = qty_st;

                double mQty = Double.valueOf(qty_st);
                double mWithoutDiscountPrice = mQty * Double.valueOf(arrayitemsellingprice.get(printer_billing));
                String mStandardPrice = String.format(Locale.getDefault(), "%.2f", mWithoutDiscountPrice);
                prz_st = mStandardPrice;
                printer_Price = prz_st;
                printer_TaxablePrice = String.format(Locale.getDefault(), "%.2f", Double.valueOf(arrayprz.get(printer_billing)));
                double irone = 0.00;
                double iroother = 0.00;
                for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                    // Rates are keyed in mTaxid as "vat" or "other" followed by the untrimmed item
                    // name and matched case-insensitively. The last matching entry wins, and no
                    // match leaves the rate at 0.0.
                    if ((String.valueOf(BillingConstant.mTaxid.get(j))).equalsIgnoreCase("vat" + name_st)) {
                        irone = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
                    }
                }
                for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                    if ((String.valueOf(BillingConstant.mTaxid.get(j))).equalsIgnoreCase("other" + name_st)) {
                        iroother = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
                    }
                }


                double gst_edit = Double.valueOf(arrayvattax.get(printer_billing));
                double iroother_gst_edit = Double.valueOf(arraycsttax.get(printer_billing));
                String total_gst = String.format(Locale.getDefault(), "%.2f", gst_edit + iroother_gst_edit);

                // The "vat" amount and rate fill the CGST columns and the "other" ones fill SGST.
                // This matches the totals row, which takes CGST from totvat and SGST from
                // totcst.
                printer_CGSTRupees = String.format(Locale.getDefault(), "%.2f", gst_edit);
                printer_SGSTRupees = String.format(Locale.getDefault(), "%.2f", iroother_gst_edit);
                printer_CGSTpercentage = String.valueOf(irone);
                printer_SGSTpercentage = String.valueOf(iroother);
                // Total tax is shown to one decimal while its two parts keep two, so 2.53 + 2.53 =
                // 5.06 prints as 5.1.
                printer_TaxRupees = String.format(Locale.getDefault(), "%.1f", Double.valueOf(total_gst));
                printer_Price = String.format(Locale.getDefault(), "%.2f", Double.valueOf(arrayprz.get(printer_billing)));
                // The Amount column adds the row's arrayprz value to the tax already rounded to
                // one decimal, not to the two-decimal sum. For example, a price of 100.00 with
                // 2.53 and 2.53 tax gives tax "5.1" and an amount of 105.10.
                printer_TaxableValue = String.format(Locale.getDefault(), "%.2f", Double.valueOf(printer_Price) + Double.valueOf(printer_TaxRupees));

                table.addCell(new Phrase(printer_Sno, fontof));
                table.addCell(new Phrase(printer_ItemName, fontof));
                table.addCell(getPdfCellRightAlignOverview(printer_HSNItemCode));
                table.addCell(getPdfCellRightAlignOverview(printer_Quantity));
                table.addCell(getPdfCellRightAlignOverview(printer_UnitPrice));
                table.addCell(getPdfCellRightAlignOverview(printer_Price));
                table.addCell(getPdfCellRightAlignOverview(printer_TaxablePrice));
                table.addCell(getPdfCellRightAlignOverview(printer_SGSTpercentage));
                table.addCell(getPdfCellRightAlignOverview(printer_SGSTRupees));
                table.addCell(getPdfCellRightAlignOverview(printer_CGSTpercentage));
                table.addCell(getPdfCellRightAlignOverview(printer_CGSTRupees));
                table.addCell(getPdfCellRightAlignOverview(printer_TaxRupees));
                table.addCell(getPdfCellRightAlignOverview(printer_TaxableValue));
            }
            // The offer section, with a header spanning all 13 columns, appears only when
            // arraynameofferid is non-empty. arrayofname and arrayofqty are read at the same
            // index.
            if (arraynameofferid.size() != 0) {
                PdfPCell cellOfferDetails = new PdfPCell(new Phrase("Offer", fontTableHeader));
                cellOfferDetails.setColspan(13);
                cellOfferDetails.setPadding(5);
                table.addCell(cellOfferDetails);

                CommonMethods.prtMsg("Billing :: Offer Details :: " + arraynameofferid.size());
                // Offer rows restart numbering at 01, print zero amounts and show "-" for HSN. If
                // reading or parsing a row throws, the error is logged before any of that row's
                // cells are added and the loop moves on.
                for (int vm = 0; vm < arraynameofferid.size(); vm++) {
                    try {
                        sno_st = String.valueOf(vm + 1);
                        if (sno_st.length() > 1) {
                            printer_Sno = "" + sno_st;
                        } else {
                            printer_Sno = "0" + sno_st;
                        }

                        // Names are left-justified and padded with spaces to at least 20
                        // characters. Longer names are not cut.
                        printer_ItemName = String.format("%-20s", arrayofname.get(vm));
                        name_st = String.format("%-20s", arrayofname.get(vm));

                        printer_Quantity = String.format(Locale.getDefault(), "%.1f", Double.valueOf(arrayofqty.get(vm)));
                        qty_st = printer_Quantity;
                        if (qty_st.length() > 1) {
                            printer_Quantity = qty_st;
                        } else {
                            printer_Quantity = qty_st;
                        }
                        table.addCell(new Phrase(printer_Sno, fontof));
                        table.addCell(new Phrase(printer_ItemName, fontof));
                        table.addCell(getPdfCellRightAlignOverview("-"));
                        table.addCell(getPdfCellRightAlignOverview(printer_Quantity));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                        table.addCell(getPdfCellRightAlignOverview("0.00"));
                    } catch (Exception e) {
                        CommonMethods.prtMsg("asfasfasfasfasf  " + e.toString());
                    }
                }
            }
            table.setWidthPercentage(100);


            String total_price_str;
            String curren_out_str;

            String total_amtpay_str;
            String priv_net_str;
            String total_pricee = String.valueOf(Double.valueOf(totprice.getText().toString().trim()));
            total_price_str = total_pricee;
            // The "##" pattern prints a whole number with no grouping, which lets priv_net_str go
            // through Integer.valueOf for the amount in words. DecimalFormat rounds half-even, so
            // 1234.5 becomes 1234 and 1235.5 becomes 1236.
            DecimalFormat f = new DecimalFormat("##");
            String mDiscount = String.format(Locale.getDefault(), "%.2f", mPrintDiscount);

            String total_quantity = totqty.getText().toString();
            String total_CGST = totvat.getText().toString();
            String total_SGST = totcst.getText().toString();
            // Total tax is parsed again from the two tax totals, so their text
            // must be numeric. Double.toString sets the digits, so 6.25 + 6.25 prints as "12.5",
            // not "12.50".
            String total_TAX = String.valueOf(Double.valueOf(totvat.getText().toString()) + Double.valueOf(totcst.getText().toString()));
            String summaryLine = "         Add.Disc : 0.0  Tot.G.Amt :" + mGross_amt + "  Tot.Price: " + total_price_str;

            double mTotalpamt = Double.valueOf(totoutcurrent.getText().toString().trim());
            curren_out_str = String.valueOf(mTotalpamt);

            double mTotalamtpay = Double.valueOf(totpay.getText().toString());
            total_amtpay_str = f.format(mTotalamtpay);
            double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
            double tot_net = mTotalnetamt;
            priv_net_str = f.format(tot_net);

            PdfPCell cellDiscount = new PdfPCell(new Phrase("Discount", fontTableHeader));
            // The label spans twelve columns so the value lands in the Amount column.
            cellDiscount.setColspan(12);
            cellDiscount.setPadding(5);
            table.addCell(cellDiscount);

            table.addCell(getPdfCellRightAlignOverview(mDiscount));

            PdfPCell cellAdditionalDisc = new PdfPCell(new Phrase("Additional Discount", fontTableHeader));
            cellAdditionalDisc.setColspan(12);
            cellAdditionalDisc.setPadding(5);
            table.addCell(cellAdditionalDisc);

            table.addCell(getPdfCellRightAlignOverview("0.00"));


            // "Total" spans S.No, Item Name and HSN, then ten single cells complete the 13
            // columns.
            PdfPCell cell110 = new PdfPCell(new Phrase("Total", fontTableHeader));
            cell110.setColspan(3);
            cell110.setPadding(5);
            table.addCell(cell110);

            table.addCell(getPdfCellRightAlignOverview(total_quantity));
            table.addCell(getPdfCellRightAlignOverview("-"));
            table.addCell(getPdfCellRightAlignOverview(mGross_amt));
            table.addCell(getPdfCellRightAlignOverview(mGross_amt));
            table.addCell(getPdfCellRightAlignOverview("-"));
            table.addCell(getPdfCellRightAlignOverview(total_SGST));
            table.addCell(getPdfCellRightAlignOverview("-"));
            table.addCell(getPdfCellRightAlignOverview(total_CGST));
            table.addCell(getPdfCellRightAlignOverview(total_TAX));

            PdfPCell cell111 = new PdfPCell(getPdfCellRightAlignOverview(total_amtpay_str));
            cell111.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(cell111);


            // A blank of 10 plus a label of 2 plus a value of 1 keeps the Net Amt and Paid Amt
            // values under the Amount column.
            PdfPCell cell210 = new PdfPCell(new Phrase("", fontof));
            cell210.setColspan(10);
            cell210.setPadding(5);
            PdfPCell cell310 = new PdfPCell(new Phrase("Net Amt", fontof));
            cell310.setColspan(2);
            cell310.setPadding(5);
            table.addCell(cell210);
            table.addCell(cell310);
            table.addCell(getPdfCellRightAlignOverview(priv_net_str));
            PdfPCell cell410 = new PdfPCell(new Phrase("", fontof));
            cell410.setColspan(10);
            cell410.setPadding(5);

            PdfPCell cell510 = new PdfPCell(new Phrase("Paid Amt", fontof));
            cell510.setColspan(2);
            cell510.setPadding(5);
            table.addCell(cell410);
            table.addCell(cell510);
            table.addCell(getPdfCellRightAlignOverview(total_amtpay_str));
            // This relies on priv_net_str being a plain integer string, which the "##" pattern
            // above produces.
            PdfPCell cell63 = new PdfPCell(new Phrase("Amount in words : " + commonMethods.numberToString(Integer.valueOf(priv_net_str)), fontof));
            // Ten columns plus three closes the row.
            cell63.setColspan(10);
            cell63.setPadding(5);
            PdfPCell cell71 = new PdfPCell(new Phrase("", fontof));
            cell71.setColspan(3);
            cell71.setPadding(5);
            table.addCell(cell63);
            table.addCell(cell71);


            // A row that does not fit in the space left on a page moves whole to the next page
            // instead of being split there.
            table.setSplitLate(true);
            document.add(table);

            Chunk chunk19 = new Chunk("For  " + dis_name, fontof);
            chunk19.setBackground(BaseColor.WHITE);
            Paragraph para19 = new Paragraph(chunk19);
            para19.setAlignment(Element.ALIGN_LEFT);
            para19.setSpacingBefore(10);
            para19.setSpacingAfter(20);
            document.add(para19);

            Chunk chunk29 = new Chunk("Authorized Representative", fontof);
            chunk29.setBackground(BaseColor.WHITE);
            Paragraph para29 = new Paragraph(chunk29);
            para29.setAlignment(Element.ALIGN_LEFT);
            para29.setSpacingAfter(10);
            document.add(para29);

            try {
                final FileWriter fileWriter = new FileWriter(outputFile, true);
                fileWriter.append(document.toString());
                fileWriter.flush();
                fileWriter.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }


            document.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (outputFile.exists()) {

            // The same PDF is offered at 4x6, letter and 5x7. The 4x6 item goes to the constructor
            // and the others are added to it. mediaSize5x7, margins and scaleType are fields not
            // set in this method and must be ready before this call.
            PDFAsset pdfAssetA4 = new PDFAsset(Uri.fromFile(outputFile), false);
            PrintItem printItem4x6 = new PDFPrintItem(PrintAttributes.MediaSize.NA_INDEX_4X6, margins, scaleType, pdfAssetA4);
            PrintItem printItem5x7 = new PDFPrintItem(mediaSize5x7, margins, scaleType, pdfAssetA4);
            PrintItem printItemLetter = new PDFPrintItem(PrintAttributes.MediaSize.NA_LETTER, margins, scaleType, pdfAssetA4);
            printJobData = new PrintJobData(this, printItem4x6);

            printJobData.addPrintItem(printItemLetter);
            printJobData.addPrintItem(printItem5x7);
        } else {
            Toast.makeText(this, "File Not Found", Toast.LENGTH_SHORT).show();
        }

        // This flag is cleared on both the found and not-found branches.
        isA4PrinterSelected = false;
    }



    public static PdfPCell getPdfCellRightAlignOverview(String text) {
        Font font = FontFactory.getFont(FontFactory.HELVETICA, 11,Font.BOLD, BaseColor.BLACK);
        PdfPCell cell;
        cell = new PdfPCell(
                new Phrase(text, font));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        return cell;
    }


    public class PrintAsyncTast extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {

            // The stream is flushed before the dialog appears. A failure, including a missing
            // stream, is only logged.
            try {
                mOutputStrm.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            pDialog = new ProgressDialog(BillScreen_roi.this);
            pDialog.setMessage("Please wait printing is in progress...");
            pDialog.setCancelable(false);
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            if (mSelectedPrinter == "Dot Matrix") {

                CommonMethods.prtMsg("Print Doneeeee 00" + mSelectedPrinter);

                try {
                    dotMatrixPrinterData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A plain "Two Inch" value also matches contains(), so both tests pick the
                    // older dot matrix layout.
                    if (inch.equals("Two Inch") || inch.contains("Two Inch")) {
                        CommonMethods.prtMsg("checkprinter is:::::if:::::::::" + inch);
                        CommonMethods.prtMsg("old printer format is printed,. 2 inch" + inch);
                        dotMatrixPrinterData();
                    } else {
                        CommonMethods.prtMsg("checkprinter is::::::::else::::::" + inch);
                        CommonMethods.prtMsg("new printer format is printed,. 3 inch" + inch);

                        try {
                            // Any failure in the newer layout is only logged, so the trailing
                            // bytes and the screen change still happen.
                            sendData_New();
                        } catch (Exception ex) {
                            CommonMethods.prtMsg("yyyyyyyyyyyyy 222" + ex.toString());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            String state = pref.getString("ecpl_login_key", null);

            // Offer details print only when offer ids were collected and the stored login key
            // matches the Kerala constant; every other case just ends with a carriage return.
            if (arraynameofferid.size() > 0 && state.equalsIgnoreCase(Constant.CONST_KERALA)) {
                try {
                    // Wait for the bill to finish printing before the offer details
                    Thread.sleep(65000);
                    dotMatrix_OfferDetails();
                    byte[] cmdPrinst = {0x0D};
                    mOutputStrm.write(cmdPrinst);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                byte[] cmdPrinst = {0x0D};
                try {
                    mOutputStrm.write(cmdPrinst);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Ends the job with a line feed after the carriage return written in the
                // background.
                byte[] cmdPrint = {0x0A};
                mOutputStrm.write(cmdPrint);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (pDialog != null) {
                pDialog.dismiss();
            }
            preloaderStop();
            CommonMethods.prtMsg("Print Doneeeee EE");

            // Closes the sale screen and clears its static handle, so going back from the menu
            // cannot return to a finished sale.
            if (SaleScreen_roi.fa != null) {
                SaleScreen_roi.fa.finish();
                SaleScreen_roi.fa = null;
            }
            Intent intent = new Intent(BillScreen_roi.this, MenuScreen.class);
            // A split part's bill has already gone back to SplitList and finished this screen
            if (!isFinishing()) startActivity(intent);
            finish();
            super.onPostExecute(result);
        }
    }

    /**
     * This page event redraws the header and footer every time a page of the bill PDF ends.
     */
    public class HeaderTable extends PdfPageEventHelper {
        protected PdfPTable table;
        protected float tableHeight;
        protected Paragraph para1;
        protected Paragraph para2;

        public HeaderTable(String distName, String address) {

            Chunk chunk = new Chunk();
            Chunk chunk1 = null;
            // A null or empty name or address becomes a single space, so the header keeps its
            // blank line spacing.
            if (distName != null && !distName.isEmpty()) {
                chunk1 = new Chunk(distName, BLOCK_NORMAL);
                chunk1.setBackground(BaseColor.WHITE);
            } else {
                chunk1 = new Chunk(" ", BLOCK_NORMAL);
                chunk1.setBackground(BaseColor.WHITE);
            }
            Chunk chunk2 = new Chunk();
            Chunk chunk3 = null;
            if (address != null && !address.isEmpty()) {
                chunk2 = new Chunk(address, BLOCK_NORMAL);
                chunk2.setBackground(BaseColor.WHITE);
            } else {
                chunk2 = new Chunk(" ", BLOCK_NORMAL);
                chunk2.setBackground(BaseColor.WHITE);
            }
            para1 = new Paragraph(chunk1);
            para1.add(Chunk.NEWLINE);
            para1.add(Chunk.NEWLINE);
            para1.add(chunk2);
            para1.add(Chunk.NEWLINE);
            chunk = new Chunk();


            chunk3 = new Chunk("*Original for the buyer for the purpose of claiming Input Tax Credit, Duplicate for the Transport copy, Triplicate for Supplier.",
                    BLOCK_FOOTER);
            para2 = new Paragraph(chunk3);

            //Table with cells to display the header
            PdfPCell headerCel3 = new PdfPCell(new Phrase(para1));
            headerCel3.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerCel3.setBackgroundColor(BaseColor.WHITE);
            headerCel3.setBorder(Rectangle.NO_BORDER);
            headerCel3.setPadding(5f);

            table = new PdfPTable(1);
            table.setTotalWidth(524);
            table.setLockedWidth(true);
            table.addCell(headerCel3);
            table.setHorizontalAlignment(Element.ALIGN_CENTER);
            // The table height can be measured here only because a total width is set and locked
            // first.
            tableHeight = table.getTotalHeight();
        }

        public float getTableHeight() {
            return tableHeight;
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {

            // Draws every header row at absolute coordinates measured from the page's bottom-left
            // corner, on each page as it ends.
            table.writeSelectedRows(0, -1, 160, 1150, writer.getDirectContent());
            para2.add(new Phrase(String.format(Locale.getDefault(), "Page %d of", writer.getPageNumber()), BLOCK_FOOTER));
            PdfContentByte cb = writer.getDirectContent();
            // Centres the footer between the margins and raises it by the header table's height.
            // For example, with left 36 and right 559, x is 523 / 2 + 36 = 297.5.
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, para2,
                    ((document.right() - document.left()) / 2) + document.leftMargin(), 0 + getTableHeight(), 0);
        }
    }



    /**
     * The steps run in a fixed order: credit text, payload check, mail, navigation, print, stock,
     * log. Later steps rely on the lists and fields filled by earlier ones.
     */
    class startpreLoader implements Runnable {
        @Override
        public void run() {
            circleAnimation.start();

            // These extras are captured before anything else and later choose which stock path
            // runs.
            Bundle extras = getIntent().getExtras();
            CommonMethods.prtMsg("print button clicked::::::::");
            getRetaileroutAmt(BillingConstant.r_dealer);
            CommonMethods.prtMsg("BillingConstant.offerName.size()"
                    + BillingConstant.offerName.size()
                    + "BillingConstant.offerqty.size()"
                    + BillingConstant.offerQuan.size()
            );

            // Read after getRetaileroutAmt(...) and mirrored into
            // BillingConstant.r_out_standing_amount. The same text becomes the dealer's
            // outstandingamt.
            out_stand_amt = totoutcurrent.getText().toString().trim();
            BillingConstant.r_out_standing_amount = out_stand_amt;
            ed_dealer = BillingConstant.r_dealer;
            CommonMethods.prtMsg("ed_dealer::::::::ed_dealer::::" + ed_dealer);
            CommonMethods.prtMsg("OutStandingAmount::::::::::::"
                    + out_stand_amt);
            // The outstanding amount is spliced into the statement as the trimmed text of
            // totoutcurrent. The retailer name is passed separately to updatecredit for the "?"
            // placeholder.
            String credit = "UPDATE EcplBillingDealer"
                    + " SET outstandingamt = '" + out_stand_amt
                    + "' WHERE retailer_name  = ?";
            CommonMethods.prtMsg(("credit /jwdcuduiwc") + credit);

            // Cleared before formjson() so the four lists start empty for this bill.
            finalscreenbill.clear();
            finalscreenshop.clear();
            finalscreensync.clear();
            finalscreencancel.clear();

            data = formjson();
            // Read only after formjson(). When set, both sale screens close and nothing else in
            // run() executes: no credit update, no mail, no print and no stock change.
            if (isDataNotFine) {
                Toast.makeText(BillScreen_roi.this,
                        "Bill Creation Failed . Please Try Again!!",
                        Toast.LENGTH_LONG).show();
                // The static sale-screen reference is finished and nulled, so it is closed once
                // and later checks skip it.
                if (SaleScreen_roi.fa != null) {
                    SaleScreen_roi.fa.finish();
                    SaleScreen_roi.fa = null;
                }
                BillScreen_roi.this.finish();
            } else {
                updatecredit(credit, ed_dealer);
                getupdatedcredit(ed_dealer);
                try {
                    // Sent before the bill path is chosen. A failure jumps to the catch and skips
                    // CollectBillDetails and load().
                    CommonMail.dataSend("billsaledata", data, logout_emp_code,
                            "bill_roi");
                    CommonMethods.prtMsg("Newwww....." + BillingConstant.re_id);
                    // A re_id that is non-null, non-empty and free of "TMP" goes straight to
                    // CollectBillDetails("Offline").
                    if (BillingConstant.re_id != null
                            && !BillingConstant.re_id.contains("TMP")
                            && BillingConstant.re_id.length() > 0) {
                        CollectBillDetails("Offline");
                        load();
                    } else if (!(finalshop.getOwner_name().toString().isEmpty())
                            && (finalshop.getOwner_name() != null)
                            && (finalshop.getTerritory_id() != null)
                            && (!finalshop.getTerritory_id().toString().isEmpty())
                            && (!finalshop.getTerritory_id().toString()
                            .equalsIgnoreCase(""))
                            && (!finalshop.getTerritory_id().toString()
                            .equalsIgnoreCase(null))) {
                        CollectBillDetails("Offline");
                        load();
                    } else {
                        Toast.makeText(
                                getApplicationContext(),
                                "Something went wrong in this bill. Please try again after sometime",
                                Toast.LENGTH_LONG).show();
                        // billno must be non-null here, since toString() is called on it directly.
                        ShopMail.dataSend("ErrorResponse", billno.toString(),
                                logout_emp_code,
                                "Something went wrong in this bill. Please try again after sometime");
                        if (SaleScreen_roi.fa != null) {
                            SaleScreen_roi.fa.finish();
                            SaleScreen_roi.fa = null;
                        }
                        Intent i = new Intent(BillScreen_roi.this, MenuScreen.class);
                        startActivity(i);
                        // finish() does not leave run(). After this branch the loader restart,
                        // printing, stock deduction and file logging below still execute.
                        BillScreen_roi.this.finish();
                    }
                } catch (Exception e) {
                    CommonMethods.insertErrorDetails("BillScreen_roi : "
                            + e.toString());
                }
                // Stopping, hiding and showing the loader, then starting it again, restarts the
                // animation from its first frame for the print phase.
                circleAnimation.stop();
                ime_perloader.setVisibility(View.GONE);
                ime_perloader.setVisibility(View.VISIBLE);
                circleAnimation.start();
                // When extras exist, they must carry a "button" string, because equalsIgnoreCase
                // is called on it directly. "printsplit" and "printsplitupper" navigate away here,
                // before printing and stock deduction run.
                Bundle extras1 = getIntent().getExtras();
                if (extras1 != null) {
                    String datassp = extras1.getString("button");
                    if (datassp.equalsIgnoreCase("printsplit")) {
                        if (SaleScreen_roi.fa != null) {
                            SaleScreen_roi.fa.finish();
                            SaleScreen_roi.fa = null;
                        }
                        Intent i = new Intent(BillScreen_roi.this,
                                SplitList.class);
                        startActivity(i);
                        BillScreen_roi.this.finish();
                    } else if (datassp
                            .equalsIgnoreCase("printsplitupper")) {
                        // With checkList set, the upper split is complete and the user returns to
                        // MenuScreen. Otherwise SplitList is reopened with bill=cancel_from_bill.
                        if (BillingConstant.checkList) {
                            CommonMethods.prtMsg("Print Doneeeee UU");

                            if (SaleScreen_roi.fa != null) {
                                SaleScreen_roi.fa.finish();
                                SaleScreen_roi.fa = null;
                            }
                            Intent i = new Intent(BillScreen_roi.this,
                                    MenuScreen.class);
                            startActivity(i);
                            BillScreen_roi.this.finish();
                        } else {
                            Bundle b = new Bundle();
                            b.putString("bill", "cancel_from_bill");
                            if (SaleScreen_roi.fa != null) {
                                SaleScreen_roi.fa.finish();
                                SaleScreen_roi.fa = null;
                            }
                            Intent i = new Intent(BillScreen_roi.this,
                                    SplitList.class);
                            i.putExtras(b);
                            startActivity(i);
                            BillScreen_roi.this.finish();
                        }
                    }
                }
                CommonMethods.prtMsg("UUUUUUUUUU  " + isBluetoothConn);
                // Printer choice: a Bluetooth connection wins over the A4 flag. With neither,
                // nothing is printed and the screen returns to MenuScreen after a delay.
                if (isBluetoothConn) {
                    // The cast picks the varargs overload with a null parameter array. The task
                    // runs on the shared thread pool, not the serial executor.
                    new PrintAsyncTast().executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR, (String[]) null);
                } else if (isA4PrinterSelected) {
                    preloaderStop();
                    generateoverallPDFNew();
                    // PrintUtil needs its job data set before print(). preloaderStop and
                    // generateoverallPDFNew run first, so the print dialog opens with the loader
                    // stopped.
                    PrintUtil.setPrintJobData(printJobData);
                    PrintUtil.print(BillScreen_roi.this);
                } else {
                    Toast.makeText(BillScreen_roi.this,
                            "Bluetooth device not connected", Toast.LENGTH_LONG)
                            .show();
                    // Held in the field run so the pending return can be referenced after posting.
                    // It fires 5000 ms later on the thread that created handler.
                    run = new Runnable() {
                        @Override
                        public void run() {
                            preloaderStop();
                            CommonMethods.prtMsg("Print Doneeeee HH");
                            if (SaleScreen_roi.fa != null) {
                                SaleScreen_roi.fa.finish();
                                SaleScreen_roi.fa = null;
                            }
                            Intent i = new Intent(BillScreen_roi.this,
                                    MenuScreen.class);
                            if (!isFinishing()) startActivity(i);
                            BillScreen_roi.this.finish();
                        }
                    };
                    handler.postDelayed(run, 5000);
                }

                getOutAmt();
                storeData();
                insetTORetailer();

                insertToPrinter();
                // Offer lines go to the printer when button is "print". For any other button
                // except "printsplit", they are printed only when checkList is set.
                // insertToPrinter above runs for every bill.
                if (extras != null) {
                    String datassp = extras.getString("button");
                    if (datassp.equalsIgnoreCase("print")) {
                        insertToOfferPrinter();
                    } else if (!datassp.equalsIgnoreCase("printsplit")) {
                        if (BillingConstant.checkList) {
                            insertToOfferPrinter();
                        }
                    }
                }
                if (extras != null) {
                    // This local datas hides the field of the same name.
                    String datas = extras.getString("button");
                    if (datas.equalsIgnoreCase("print")) {
                        // On the "print" path offer items are deducted first, then regular items.
                        // entered_qtyList_offer, offconversion and arrayconv_valueoffer must each
                        // be at least as long as offerName.
                        for (int i = 0; i < BillingConstant.offerName.size(); i++) {
                            String avail_qty = BillingConstant.entered_qtyList_offer
                                    .get(i).toString();
                            String avail_item = BillingConstant.offerName
                                    .get(i).toString();
                            String measure = BillingConstant.offconversion
                                    .get(i).toString();
                            String conversionvalue = arrayconv_valueoffer.get(i)
                                    .toString();

                            CommonMethods
                                    .prtMsg("conversionvalue off"
                                            + (conversionvalue));

                            String TOTAL_EACH_VALUE = null;
                            String TOTAL_KG_VALUE = null;

                            String TOTAL_LTR_VALUE = null;
                            String TOTAL_JAR_VALUE = null;

                            if (measure.equalsIgnoreCase("KG")) { // KG division
                                // Example: 10 kg with a conversion of 2.5 gives "4.0" each. The kg
                                // figure stays the entered text. A conversion of "0" gives
                                // Infinity, or NaN for 0/0. Infinity drives secondaryqty to
                                // -Infinity, which the clamp stores as 0, while NaN passes the
                                // clamp unchanged.
                                TOTAL_EACH_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods
                                        .prtMsg("total each value:::::::::::::::::::::::::"
                                                + TOTAL_EACH_VALUE
                                                + "    "
                                                + avail_qty
                                                + "  "
                                                + conversionvalue);
                            } else if (measure.equalsIgnoreCase("EA")) {
                                // Example: 4 each with a conversion of 2.5 gives "10.0" kg.
                                TOTAL_EACH_VALUE = avail_qty;
                                TOTAL_KG_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        * Double.parseDouble(conversionvalue));
                                CommonMethods.prtMsg(("ea kg::") + avail_qty
                                        + (conversionvalue));
                            } else if (measure.equalsIgnoreCase("LTR")) {
                                // Example: 15 L with a conversion of 5 gives "3.0" jars.
                                TOTAL_LTR_VALUE = avail_qty;
                                TOTAL_JAR_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        / Double.parseDouble(conversionvalue));
                            } else if (measure.equalsIgnoreCase("JAR")) {
                                // Example: 3 jars with a conversion of 5 gives "15.0" L.
                                TOTAL_LTR_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        * Double.parseDouble(conversionvalue));
                                TOTAL_JAR_VALUE = avail_qty;
                            }

                            // FINAL_KG_LTR_QTY (kg or litres) drives current_qty and the sold
                            // total, and FINAL_EACH_JAR_QTY (pieces or jars) drives secondaryqty.
                            // Any unit other than KG, EA, LTR or JAR leaves both null, and
                            // Double.valueOf below throws.
                            String FINAL_EACH_JAR_QTY = null;
                            String FINAL_KG_LTR_QTY = null;
                            if (measure.equalsIgnoreCase("KG")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
                                        + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
                                        + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("EA")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
                                        + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
                                        + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("LTR")) {
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                CommonMethods.prtMsg(("lt") + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg(("lt 2") + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("JAR")) {
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                CommonMethods.prtMsg(("lt") + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg(("lt 2") + FINAL_KG_LTR_QTY);
                            }

                            // An offer name of "0" leaves stock untouched.
                            if (!avail_item.equalsIgnoreCase("0")) {
                                CommonMethods
                                        .prtMsg("avail_item offer::::::::::::"
                                                + avail_item);
                                KeralaBillingdb db = new KeralaBillingdb(
                                        getApplicationContext());
                                String q = "SELECT * FROM ECPLStockdetails"
                                        + " WHERE available_item = ?";
                                CommonMethods
                                        .prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::"
                                                + q);
                                try {
                                    Cursor c = db.open().getDatabaseObj()
                                            .rawQuery(q, new String[] { avail_item });
                                    int count = c.getCount();
                                    CommonMethods
                                            .prtMsg("count is:::::::::::"
                                                    + count);
                                    int col_index = c
                                            .getColumnIndex("current_qty");
                                    int col_index1 = c
                                            .getColumnIndex("stock_tax");
                                    int col_index2 = c
                                            .getColumnIndex("stock_price");
                                    int col_index3 = c
                                            .getColumnIndex("stock_qty");
                                    int col_index4 = c
                                            .getColumnIndex("available_qty");
                                    int second_qty_index = c
                                            .getColumnIndex("secondaryqty");
                                    CommonMethods.prtMsg("test1111"
                                            + c.getCount());
                                    // Only the last matching row survives in the *offer fields,
                                    // and they are used after the loop. If no row matches, they
                                    // keep whatever the previous offer item or an earlier bill
                                    // left in them.
                                    while (c.moveToNext()) {

                                        CommonMethods.prtMsg(("colindex::")
                                                + col_index);
                                        CommonMethods.prtMsg(("1") + col_index1);
                                        CommonMethods.prtMsg(("2") + col_index4);
                                        stockqtyoffer = c.getString(col_index);
                                        final_taxoffer = c.getString(col_index1);
                                        stock_priceoffer = c.getString(col_index2);
                                        totalstockoffer = c.getString(col_index3);
                                        soldqtyoffer = c.getString(col_index4);
                                        secondoffer = c.getString(second_qty_index);
                                    }
                                } catch (SQLException e) {
                                    CommonMethods.prtMsg("Json exception is ::::"
                                            + e.toString());
                                }

                                // Only SQLException is caught above. A null field or a non-numeric
                                // quantity throws here and escapes run(), skipping the remaining
                                // items and the file log.
                                double current_qty = Double
                                        .valueOf(stockqtyoffer)
                                        - Double.valueOf(FINAL_KG_LTR_QTY);
                                CommonMethods
                                        .prtMsg("current qtyin salecurrent_qty issssssss"
                                                + current_qty
                                                + "stockqty:::::::::::"
                                                + stockqtyoffer);

                                double second_qty = Double.valueOf(secondoffer)
                                        - Double.valueOf(FINAL_EACH_JAR_QTY);
                                CommonMethods
                                        .prtMsg("second_qtyin salesecond_qty issssssss"
                                                + second_qty
                                                + "second::::::"
                                                + secondoffer);

                                // available_qty serves as the running sold total: it is read as
                                // soldqtyoffer and raised by the primary quantity. Example: 12.0
                                // already sold plus 2.5 kg gives 14.5.
                                double prev = Double.parseDouble(soldqtyoffer)
                                        + Double.parseDouble(FINAL_KG_LTR_QTY);
                                CommonMethods
                                        .prtMsg("prev"
                                                + prev
                                                + "sold qty is::::::::::::"
                                                + soldqtyoffer
                                                + "FINAL_KG_LTR_QTY issssssss"
                                                + FINAL_KG_LTR_QTY);

                                // The clamps keep current_qty and secondaryqty at zero or above,
                                // but prev is not clamped. Example: a current 2.0 minus 3.5 kg
                                // stores 0.0, while the sold total still rises by 3.5.
                                if (second_qty < 0) {
                                    second_qty = 0;
                                }
                                if (current_qty < 0) {
                                    current_qty = 0;
                                }

                                // sold qty update in db
                                String qry = "UPDATE ECPLStockdetails"
                                        + " SET available_qty = '" + prev
                                        + "' WHERE available_item  = '"
                                        + avail_item.replace("'", "''") + "'";
                                // Quotes in the item name are doubled so the SQL literal stays
                                // intact. Numbers use Java's double formatting, so a zero stock is
                                // stored as '0.0'.
                                CommonMethods
                                        .prtMsg("qry in sale sold qty update::::::::::::::"
                                                + qry);
                                // The sold total and the stock levels go through two separate
                                // updateStock calls, with the sold total written first.
                                updateStock(qry);

                                // stock related data update in db
                                String qry1 = "UPDATE ECPLStockdetails"
                                        + " SET current_qty = '" + current_qty
                                        + "',secondaryqty='" + second_qty
                                        + "' WHERE available_item  = '"
                                        + avail_item.replace("'", "''") + "'";
                                CommonMethods
                                        .prtMsg(("qty in sale updateStock")
                                                + qry1);
                                updateStock(qry1);

                            } else {
                                CommonMethods
                                        .prtMsg("in else offferrrrrrrrrrrrrrrrrrrrr db not update");
                            }
                        }

                        // namelist, entered_qtyList, conversionlist and arrayconv_value are read
                        // by the same index, so each must be at least as long as namelist.
                        for (int i = 0; i < BillingConstant.namelist.size(); i++) {

                            String avail_qty = BillingConstant.entered_qtyList
                                    .get(i).toString();
                            String avail_item = BillingConstant.namelist.get(i)
                                    .toString();
                            String measure = BillingConstant.conversionlist
                                    .get(i).toString();

                            // An empty unit is treated as KG on this path.
                            if (measure.equalsIgnoreCase("")) {
                                measure = "KG";
                            }
                            String conversionvalue = arrayconv_value.get(i)
                                    .toString();

                            CommonMethods.prtMsg(("conversionvalue")
                                    + conversionvalue);

                            String TOTAL_EACH_VALUE = null;
                            String TOTAL_KG_VALUE = null;

                            String TOTAL_LTR_VALUE = null;
                            String TOTAL_JAR_VALUE = null;

                            if (measure.equalsIgnoreCase("KG")) { // KG division
                                TOTAL_EACH_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods
                                        .prtMsg("total each value:::::::::::::::::::::::::"
                                                + TOTAL_EACH_VALUE
                                                + "    "
                                                + avail_qty
                                                + "  "
                                                + conversionvalue);
                            } else if (measure.equalsIgnoreCase("EA")) {
                                TOTAL_EACH_VALUE = avail_qty;
                                TOTAL_KG_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        * Double.parseDouble(conversionvalue));
                                CommonMethods.prtMsg(("ea kg::") + avail_qty
                                        + (conversionvalue));
                            } else if (measure.equalsIgnoreCase("LTR")) {
                                TOTAL_LTR_VALUE = avail_qty;
                                TOTAL_JAR_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        / Double.parseDouble(conversionvalue));
                            } else if (measure.equalsIgnoreCase("JAR")) {
                                TOTAL_LTR_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        * Double.parseDouble(conversionvalue));
                                TOTAL_JAR_VALUE = avail_qty;
                            } else {
                                TOTAL_EACH_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods
                                        .prtMsg("total each value:::::::::::::::::::::::::"
                                                + TOTAL_EACH_VALUE
                                                + "    "
                                                + avail_qty
                                                + "  "
                                                + conversionvalue);
                            }

                            String FINAL_EACH_JAR_QTY = null;
                            String FINAL_KG_LTR_QTY = null;
                            if (measure.equalsIgnoreCase("KG")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
                                        + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
                                        + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("EA")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
                                        + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
                                        + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("LTR")
                                    || measure.equalsIgnoreCase("JAR")) {
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                CommonMethods.prtMsg(("lt") + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg(("lt 2") + FINAL_KG_LTR_QTY);

                            } else {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
                                        + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
                                        + FINAL_KG_LTR_QTY);

                            }

                            KeralaBillingdb db = new KeralaBillingdb(
                                    getApplicationContext());
                            String qry3 = "SELECT * FROM ECPLStockdetails"
                                    + " WHERE available_item = ?";
                            CommonMethods.prtMsg(("cqry3 updateStock") + qry3);
                            try {
                                Cursor c = db.open().getDatabaseObj()
                                        .rawQuery(qry3, new String[] { avail_item });
                                int col_index = c
                                        .getColumnIndex("current_qty");
                                int col_index1 = c
                                        .getColumnIndex("stock_tax");
                                int col_index2 = c
                                        .getColumnIndex("stock_price");
                                int col_index3 = c
                                        .getColumnIndex("stock_qty");
                                int col_index4 = c
                                        .getColumnIndex("available_qty");
                                int second_qty_index = c
                                        .getColumnIndex("secondaryqty");
                                // For regular items the deduction runs inside the cursor loop,
                                // once per matching row, so an item without a stock row is
                                // skipped. Each write uses an UPDATE keyed on the item name, which
                                // touches every row with that name.
                                while (c.moveToNext()) {
                                    stockqty = c.getString(col_index);
                                    final_tax = c.getString(col_index1);
                                    stock_price = c.getString(col_index2);
                                    totalstock = c.getString(col_index3);
                                    soldqty = c.getString(col_index4);
                                    second = c.getString(second_qty_index);

                                    double current_qty = Double.valueOf(stockqty)
                                            - Double.valueOf(FINAL_KG_LTR_QTY);
                                    CommonMethods
                                            .prtMsg("current qtyin salecurrent_qty issssssss"
                                                    + current_qty
                                                    + "stockqty:::::::::::"
                                                    + stockqty);

                                    double second_qty = Double.valueOf(second)
                                            - Double.valueOf(FINAL_EACH_JAR_QTY);
                                    CommonMethods
                                            .prtMsg("second_qtyin salesecond_qty issssssss"
                                                    + second_qty
                                                    + "second::::::"
                                                    + second);

                                    double prev = Double.parseDouble(soldqty)
                                            + Double.parseDouble(FINAL_KG_LTR_QTY);
                                    CommonMethods
                                            .prtMsg("prev"
                                                    + prev
                                                    + "sold qty is::::::::::::"
                                                    + soldqty
                                                    + "FINAL_KG_LTR_QTY issssssss"
                                                    + FINAL_KG_LTR_QTY);

                                    if (second_qty < 0) {
                                        second_qty = 0;
                                    }

                                    if (current_qty < 0) {
                                        current_qty = 0;
                                    }

                                    // sold qty update in db
                                    String qry = "UPDATE ECPLStockdetails"
                                            + " SET available_qty = '" + prev
                                            + "' WHERE available_item  = '"
                                            + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg(
                                            ("qry in sale sold qty update::::::::::::::")
                                                    + qry);
                                    updateStock(qry);

                                    // stock related data update in db
                                    String qry1 = "UPDATE ECPLStockdetails"
                                            + " SET current_qty = '" + current_qty
                                            + "',secondaryqty='" + second_qty
                                            + "' WHERE available_item  = '"
                                            + avail_item.replace("'", "''") + "'";
                                    CommonMethods
                                            .prtMsg(("qty in sale updateStock")
                                                    + qry1);
                                    updateStock(qry1);

                                }
                            } catch (SQLException e) {
                                CommonMethods.prtMsg("Json exception is ::::"
                                        + e.toString());
                            }

                        }

                        // Only namelist and qtylist are cleared on the "print" path. The offer
                        // lists and entered_qtyList keep their contents.
                        BillingConstant.namelist.clear();
                        BillingConstant.qtylist.clear();
                    } else {

                        CommonMethods.prtMsg("entered split db");
                        // On the split path, offers are deducted only when checkList is set.
                        if (BillingConstant.checkList) {
                            // The loop bound is offerlist, but the values come from offerName,
                            // entered_qtyList_offer, offconversion and arrayconv_valueoffer. Each
                            // of these must have at least offerlist.size() entries.
                            for (int i = 0; i < BillingConstant.offerlist
                                    .size(); i++) {
                                String avail_qty = BillingConstant.entered_qtyList_offer
                                        .get(i).toString();
                                String avail_item = BillingConstant.offerName
                                        .get(i).toString();
                                String measure = BillingConstant.offconversion
                                        .get(i).toString();
                                String conversionvalue = arrayconv_valueoffer
                                        .get(i).toString();

                                CommonMethods
                                        .prtMsg("conversionvalue upp"
                                                + conversionvalue
                                                + "qty upper" + avail_qty);

                                String TOTAL_EACH_VALUE = null;
                                String TOTAL_KG_VALUE = null;

                                String TOTAL_LTR_VALUE = null;
                                String TOTAL_JAR_VALUE = null;

                                if (measure.equalsIgnoreCase("KG")) { // KG division
                                    TOTAL_EACH_VALUE = String.valueOf(Double
                                            .parseDouble(avail_qty)
                                            / Double.parseDouble(conversionvalue));
                                    TOTAL_KG_VALUE = avail_qty;
                                    CommonMethods
                                            .prtMsg("total each value:::::::::::::::::::::::::"
                                                    + TOTAL_EACH_VALUE
                                                    + "    "
                                                    + avail_qty
                                                    + "  "
                                                    + conversionvalue);
                                } else if (measure.equalsIgnoreCase("EA")) {
                                    TOTAL_EACH_VALUE = avail_qty;
                                    TOTAL_KG_VALUE = String.valueOf(Double
                                            .parseDouble(avail_qty)
                                            * Double.parseDouble(conversionvalue));
                                    CommonMethods.prtMsg(("ea kg::") + avail_qty
                                            + (conversionvalue));
                                } else if (measure.equalsIgnoreCase("LTR")) {
                                    TOTAL_LTR_VALUE = avail_qty;
                                    TOTAL_JAR_VALUE = String.valueOf(Double
                                            .parseDouble(avail_qty)
                                            / Double.parseDouble(conversionvalue));
                                } else if (measure.equalsIgnoreCase("JAR")) {
                                    TOTAL_LTR_VALUE = String.valueOf(Double
                                            .parseDouble(avail_qty)
                                            * Double.parseDouble(conversionvalue));
                                    TOTAL_JAR_VALUE = avail_qty;
                                }

                                String FINAL_EACH_JAR_QTY = null;
                                String FINAL_KG_LTR_QTY = null;
                                if (measure.equalsIgnoreCase("KG")) {
                                    FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                    FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                    CommonMethods
                                            .prtMsg("FINAL_EACH_JAR_QTY     "
                                                    + FINAL_EACH_JAR_QTY);
                                    CommonMethods
                                            .prtMsg("FINAL_KG_LTR_QTY       "
                                                    + FINAL_KG_LTR_QTY);

                                } else if (measure.equalsIgnoreCase("EA")) {
                                    FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                    FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                    CommonMethods
                                            .prtMsg("FINAL_EACH_JAR_QTY     "
                                                    + FINAL_EACH_JAR_QTY);
                                    CommonMethods
                                            .prtMsg("FINAL_KG_LTR_QTY       "
                                                    + FINAL_KG_LTR_QTY);

                                } else if (measure.equalsIgnoreCase("LTR")) {
                                    FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                    FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                    CommonMethods.prtMsg(("lt") + FINAL_EACH_JAR_QTY);
                                    CommonMethods
                                            .prtMsg(("lt 2") + FINAL_KG_LTR_QTY);

                                } else if (measure.equalsIgnoreCase("JAR")) {
                                    FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                    FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                    CommonMethods.prtMsg(("lt") + FINAL_EACH_JAR_QTY);
                                    CommonMethods
                                            .prtMsg(("lt 2") + FINAL_KG_LTR_QTY);
                                }

                                if (!avail_item.equalsIgnoreCase("0")) {
                                    CommonMethods
                                            .prtMsg("avail_item offer::::::::::::"
                                                    + avail_item);
                                    KeralaBillingdb db = new KeralaBillingdb(
                                            getApplicationContext());
                                    String q = "SELECT * FROM ECPLStockdetails"
                                            + " WHERE available_item = ?";
                                    CommonMethods
                                            .prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::"
                                                    + q);
                                    try {
                                        Cursor c = db.open().getDatabaseObj()
                                                .rawQuery(q, new String[] { avail_item });
                                        int count = c.getCount();
                                        CommonMethods
                                                .prtMsg("count is:::::::::::"
                                                        + count);
                                        int col_index = c
                                                .getColumnIndex("current_qty");
                                        int col_index1 = c
                                                .getColumnIndex("stock_tax");
                                        int col_index2 = c
                                                .getColumnIndex("stock_price");
                                        int col_index3 = c
                                                .getColumnIndex("stock_qty");
                                        int col_index4 = c
                                                .getColumnIndex("available_qty");
                                        int second_qty_index = c
                                                .getColumnIndex("secondaryqty");
                                        CommonMethods
                                                .prtMsg("short item name qrryyrt::qqq11111"
                                                        + c.getCount());
                                        while (c.moveToNext()) {

                                            CommonMethods.prtMsg(("colindex::")
                                                    + col_index);
                                            CommonMethods.prtMsg(("1")
                                                    + col_index1);
                                            CommonMethods.prtMsg(("2")
                                                    + col_index4);
                                            stockqtyoffer = c
                                                    .getString(col_index);
                                            final_taxoffer = c
                                                    .getString(col_index1);
                                            stock_priceoffer = c
                                                    .getString(col_index2);
                                            totalstockoffer = c
                                                    .getString(col_index3);
                                            soldqtyoffer = c
                                                    .getString(col_index4);
                                            secondoffer = c
                                                    .getString(second_qty_index);
                                        }
                                    } catch (SQLException e) {
                                        CommonMethods
                                                .prtMsg("Json exception is ::::"
                                                        + e.toString());
                                    }

                                    double current_qty = Double
                                            .valueOf(stockqtyoffer)
                                            - Double.valueOf(FINAL_KG_LTR_QTY);
                                    CommonMethods
                                            .prtMsg("current qtyin salecurrent_qty issssssss"
                                                    + current_qty
                                                    + "stockqty:::::::::::"
                                                    + stockqtyoffer);

                                    double second_qty = Double.valueOf(secondoffer)
                                            - Double.valueOf(FINAL_EACH_JAR_QTY);
                                    CommonMethods
                                            .prtMsg("second_qtyin salesecond_qty issssssss"
                                                    + second_qty
                                                    + "second::::::"
                                                    + secondoffer);

                                    double prev = Double
                                            .parseDouble(soldqtyoffer)
                                            + Double.parseDouble(FINAL_KG_LTR_QTY);
                                    CommonMethods
                                            .prtMsg("prev"
                                                    + prev
                                                    + "sold qty is::::::::::::"
                                                    + soldqtyoffer
                                                    + "FINAL_KG_LTR_QTY issssssss"
                                                    + FINAL_KG_LTR_QTY);

                                    if (second_qty < 0) {
                                        second_qty = 0;
                                    }

                                    if (current_qty < 0) {
                                        current_qty = 0;
                                    }

                                    // sold qty update in db
                                    String qry = "UPDATE ECPLStockdetails"
                                            + " SET available_qty = '" + prev
                                            + "' WHERE available_item  = '"
                                            + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg(
                                            ("qry in sale sold qty update::::::::::::::")
                                                    + qry);
                                    updateStock(qry);

                                    // stock related data update in db
                                    String qry1 = "UPDATE ECPLStockdetails"
                                            + " SET current_qty = '" + current_qty
                                            + "',secondaryqty='" + second_qty
                                            + "' WHERE available_item  = '"
                                            + avail_item.replace("'", "''") + "'";
                                    CommonMethods
                                            .prtMsg(("qty in sale updateStock")
                                                    + qry1);
                                    updateStock(qry1);

                                }
                            }
                        }

                        // Unlike the "print" path, there is no KG default here. An empty or
                        // unknown unit leaves both final quantities null, and Double.valueOf then
                        // throws a NullPointerException that the SQLException catch does not
                        // handle.
                        for (int i = 0; i < BillingConstant.list.size(); i++) {

                            CommonMethods.prtMsg("Bill"
                                    + BillingConstant.namelist.size());

                            String avail_qty = (datas.equalsIgnoreCase("printsplit") ? BillingConstant.entered_qtyListsplit : BillingConstant.entered_qtyList)
                                    .get(i).toString();
                            String avail_item = BillingConstant.list.get(i)
                                    .getName();
                            String measure = BillingConstant.list
                                    .get(i).getConv();

                            CommonMethods.prtMsg("arrayconv_value data"
                                    + arrayconv_value);
                            CommonMethods.prtMsg("arrayconv_value"
                                    + arrayconv_value.get(i).toString());

                            String conversionvalue = arrayconv_value.get(i)
                                    .toString();

                            CommonMethods.prtMsg(("conversionvalue")
                                    + conversionvalue
                                    + ("qty down slipt")
                                    + avail_qty);

                            String TOTAL_EACH_VALUE = null;
                            String TOTAL_KG_VALUE = null;

                            String TOTAL_LTR_VALUE = null;
                            String TOTAL_JAR_VALUE = null;

                            if (measure.equalsIgnoreCase("KG")) { // KG division
                                TOTAL_EACH_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods
                                        .prtMsg("total each value:::::::::::::::::::::::::"
                                                + TOTAL_EACH_VALUE
                                                + "    "
                                                + avail_qty
                                                + "  "
                                                + conversionvalue);
                            } else if (measure.equalsIgnoreCase("EA")) {
                                TOTAL_EACH_VALUE = avail_qty;
                                TOTAL_KG_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        * Double.parseDouble(conversionvalue));
                                CommonMethods.prtMsg(("ea kg::")
                                        + avail_qty
                                        + (conversionvalue));
                            } else if (measure.equalsIgnoreCase("LTR")) {
                                TOTAL_LTR_VALUE = avail_qty;
                                TOTAL_JAR_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        / Double.parseDouble(conversionvalue));
                            } else if (measure.equalsIgnoreCase("JAR")) {
                                TOTAL_LTR_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        * Double.parseDouble(conversionvalue));
                                TOTAL_JAR_VALUE = avail_qty;
                            }

                            String FINAL_EACH_JAR_QTY = null;
                            String FINAL_KG_LTR_QTY = null;
                            if (measure.equalsIgnoreCase("KG")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
                                        + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
                                        + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("EA")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
                                        + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
                                        + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("LTR")
                                    || measure.equalsIgnoreCase("JAR")) {
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                CommonMethods.prtMsg(("lt") + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg(("lt 2") + FINAL_KG_LTR_QTY);

                            }

                            KeralaBillingdb db = new KeralaBillingdb(
                                    getApplicationContext());
                            String qry3 = "SELECT * FROM ECPLStockdetails"
                                    + " WHERE available_item = ?";
                            CommonMethods.prtMsg(("cqry3 updateStock") + qry3);
                            try {
                                Cursor c = db.open().getDatabaseObj()
                                        .rawQuery(qry3, new String[] { avail_item });
                                int col_index = c
                                        .getColumnIndex("current_qty");
                                int col_index1 = c
                                        .getColumnIndex("stock_tax");
                                int col_index2 = c
                                        .getColumnIndex("stock_price");
                                int col_index3 = c
                                        .getColumnIndex("stock_qty");
                                int col_index4 = c
                                        .getColumnIndex("available_qty");
                                int second_qty_index = c
                                        .getColumnIndex("secondaryqty");
                                CommonMethods
                                .prtMsg("short item name qrtyii:qqq11111"
                                        + c.getCount());
                                while (c.moveToNext()) {
                                    stockqty = c.getString(col_index);
                                    final_tax = c.getString(col_index1);
                                    stock_price = c.getString(col_index2);
                                    totalstock = c.getString(col_index3);
                                    soldqty = c.getString(col_index4);
                                    second = c.getString(second_qty_index);

                                    double current_qty = Double.valueOf(stockqty)
                                            - Double.valueOf(FINAL_KG_LTR_QTY);
                                    CommonMethods
                                            .prtMsg("current qtyin salecurrent_qty issssssss"
                                                    + current_qty
                                                    + "stockqty:::::::::::"
                                                    + stockqty);

                                    double second_qty = Double.valueOf(second)
                                            - Double.valueOf(FINAL_EACH_JAR_QTY);
                                    CommonMethods
                                            .prtMsg("second_qtyin salesecond_qty issssssss"
                                                    + second_qty
                                                    + "second::::::"
                                                    + second);

                                    double prev = Double.parseDouble(soldqty)
                                            + Double.parseDouble(FINAL_KG_LTR_QTY);
                                    CommonMethods
                                            .prtMsg("prev"
                                                    + prev
                                                    + "sold qty is::::::::::::"
                                                    + soldqty
                                                    + "FINAL_KG_LTR_QTY issssssss"
                                                    + FINAL_KG_LTR_QTY);

                                    if (second_qty < 0) {
                                        second_qty = 0;
                                    }

                                    if (current_qty < 0) {
                                        current_qty = 0;
                                    }

                                    // sold qty update in db
                                    String qry = "UPDATE ECPLStockdetails"
                                            + " SET available_qty = '" + prev
                                            + "' WHERE available_item  = '"
                                            + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg(
                                            ("qry in sale sold qty update::::::::::::::")
                                                    + qry);
                                    updateStock(qry);

                                    // stock related data update in db
                                    String qry1 = "UPDATE ECPLStockdetails"
                                            + " SET current_qty = '"
                                            + current_qty + "',secondaryqty='"
                                            + second_qty
                                            + "' WHERE available_item  = '"
                                            + avail_item.replace("'", "''") + "'";
                                    CommonMethods
                                            .prtMsg(("qty in sale updateStock")
                                                    + qry1);
                                    updateStock(qry1);

                                }
                            } catch (SQLException e) {
                                CommonMethods.prtMsg("Json exception is ::::"
                                        + e.toString());
                            }

                        }

                        // The bill of the list's part clears every regular-item list, including
                        // entered_qtyList; after the split-off part's bill they hold the rest of
                        // the sale and stay. The offer lists stay as they are.
                        if (!datas.equalsIgnoreCase("printsplit")) {
                        BillingConstant.snolist.clear();
                        BillingConstant.namelist.clear();
                        BillingConstant.qtylist.clear();
                        BillingConstant.pricelist.clear();
                        BillingConstant.taxlist.clear();
                        BillingConstant.vat_taxlist.clear();
                        BillingConstant.other_taxlist.clear();
                        BillingConstant.entered_qtyList.clear();
                        }
                    }
                }
                // Runs for every bill that passed the formjson() check, after the stock updates.
                firsttimeRoute(true);
                CommonMethods.prtMsg("first time route is:::true");
                try {
                    // The zip is built from ecpl.txt before this bill's entry is appended, so
                    // ecplzip.zip holds the log as it stood before this run. Moving compress.zip()
                    // below bw.close() would put the current bill into the archive.
                    File myFile = new File("/sdcard/ecpl.txt");
                    if (!myFile.exists()) {
                        myFile.createNewFile();
                    }

                    String[] cnv = { "/sdcard/ecpl.txt" };
                    Compress compress = new Compress(cnv, "/sdcard/ecplzip.zip");
                    compress.zip();

                    // Append mode, so each run adds one entry followed by "\n\r" (LF then CR). Any
                    // failure here, including a null mWriteData, only shows a short toast. The
                    // stock updates above stay written.
                    FileWriter fw = new FileWriter(myFile.getAbsoluteFile(),
                            true);
                    BufferedWriter bw = new BufferedWriter(fw);
                    bw.write(mWriteData);
                    bw.append("\n\r");
                    bw.close();
                    CommonMethods.prtMsg("data write " + mWriteData);
                } catch (Exception e) {
                    Toast.makeText(getBaseContext(), e.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
