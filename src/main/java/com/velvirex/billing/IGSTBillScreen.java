/*
 * Shows a finished IGST sale bill built from the static BillingConstant and IGSTSale state, gives
 * it a bill number that the report table does not yet hold, and, once Print is confirmed, saves,
 * syncs, prints and books stock for it. Print opens a popup whose submit posts startpreLoader to
 * the UI thread. That runnable calls formjson to build the sync payload, stores rows through
 * CollectBillDetails, storeData, insetTORetailer and insertToPrinter, posts the payload with
 * Volley and starts PrintAsyncTast. Line data travels in parallel lists that share one index per
 * bill line. Printing writes to mOutputStrm, which mHandler takes from BluetoothChatService once a
 * device connects.
 */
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
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import com.brivofen.velvirex.ecpl.utils.Validation;
import java.io.IOException;
import java.text.DecimalFormat;
import com.velvirex.billing.utils.BillingCommonMethods;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.utils.CommonMail;
import java.io.File;
import java.lang.reflect.Type;
import com.android.volley.Cache;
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
import android.database.sqlite.SQLiteDatabase;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapter;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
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
import java.util.Locale;
import java.util.Map;
import android.os.AsyncTask;
import com.velvirex.billing.utils.Compress;
import com.velvirex.billing.utils.ShopMail;

public class IGSTBillScreen extends Add {

    int counter;
    int datasize;
    /**
     * Set to true by formjson when the shop-details check near the end of that method fails.
     * startpreLoader reads it right after formjson returns, and then shows a failure toast and
     * finishes without saving, posting or printing the bill. No code here sets it back to false,
     * so the flag only ever moves from false to true during one instance.
     */
    boolean isDataNotFine = false;
    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE = 2;
    /**
     * onActivityResult switches on the literal values 2 and 3, which equal these two request
     * codes. A change here therefore has to be repeated there, or device-list and enable-Bluetooth
     * results will no longer be recognised.
     */
    private static final int REQUEST_ENABLE_BT = 3;
    // Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    /**
     * BluetoothChatService reports its events to mHandler with these what codes. For
     * MESSAGE_STATE_CHANGE the new state travels in arg1; mHandler treats 3 as connected and 2 as
     * connecting and ignores every other state value.
     */
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    // Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";
    /**
     * Bundle keys that mHandler reads from Message.getData(): DEVICE_NAME gives the name of the
     * connected printer and TOAST a text to show the user.
     */
    public static final String TOAST = "toast";

    static Hashtable<String, String> stateCodes = new Hashtable<String, String>();

    BluetoothAdapter mBluetoothAdapter;
    /**
     * Stays "0" until formjson sees a real shop id, meaning BillingConstant.re_id is present and
     * does not contain "TMP", and copies it here. While it is "0" the bill counts as a new shop:
     * formjson adds finalshop to finalscreenshop, and the consistency check then expects that list
     * to be non-empty.
     */
    String mShopParentId = "0";
    String mShopPhoneNumber;
    TextView addr;
    long dbbilldate;
    String dbbillno;
    String dbshop;
    String dbdealer;
    String dbaddress;
    String dbtottaxstring;
    /**
     * Street address from the geocoder, written by the location callback in setLatLongData. It
     * stays empty when no location has arrived by the time formjson and CollectBillDetails copy it
     * into the payload and the billitems row.
     */
    String mAddress = "";
    boolean move = false;
    /**
     * One ItemResponseDto per matched bill line, appended by formjson in line order.
     * insertToPrinter and CollectBillDetails serialise the whole list with Gson, and the sync
     * payload carries it as the item list, so its order is also the order of the bill line
     * numbers.
     */
    List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
    /**
     * Offer DTOs built by formjson. Besides real offers it can hold placeholder entries with every
     * field "0" or 0, used when a mode or the checkList flag excludes real offer data. It is
     * serialised into billitems and sent as the offer list.
     */
    List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
    /**
     * Offer count taken once, when the activity object is constructed, from the static offer name
     * list; later changes to that list do not change it.
     */
    int offsize = BillingConstant.offerName.size();
    TextView tottax, totigst, totcst, totvat;
    ArrayList<String> list = new ArrayList<String>();
    /**
     * Parallel lists filled by formjson from BillingConstant.sales or BillingConstant.list. Entry
     * i of arraysno, arrayqty, arrayprz, arrayname, arrayconvers and arraytax all describe the
     * same bill line, and the print, report and stock code index them together, so every add has
     * to go to all of them in the same order.
     */
    List<String> arraysno = new ArrayList<String>();
    List<String> arrayqty = new ArrayList<String>();
    List<String> arrayprz = new ArrayList<String>();
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayconvers = new ArrayList<String>();
    List<String> arraytax = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    List<String> arrayofqty = new ArrayList<String>();
    List<String> arrayofConv = new ArrayList<String>();
    /**
     * Lookup lists filled by getItemid from ECPLStockdetails: item id, stock item name, stock id,
     * lot, selling price, conversion and HSN of the first stock row matching each bill line name.
     * A name with no stock row adds nothing, so these lists then become shorter than arrayname and
     * later index-based pairing links different lines.
     */
    List<String> arraynameid = new ArrayList<String>();
    List<String> arrayitemname = new ArrayList<String>();
    List<String> arraystockitemid = new ArrayList<String>();
    List<String> arrayitemlot = new ArrayList<String>();
    List<String> arrayHsnList = new ArrayList<String>();
    List<String> arrayconv_value = new ArrayList<String>();
    List<String> arrayofqtydb = new ArrayList<String>();
    List<String> arrayofnamedb = new ArrayList<String>();
    /**
     * Offer item ids from getofferItemid: one entry per matching stock row, or the literal "0" for
     * an offer name that is "0". Its size drives the offer loops in formjson, in the receipt
     * layouts, in dotMatrix_OfferDetails and the offer-page decision in PrintAsyncTast.
     */
    List<String> arraynameofferid = new ArrayList<String>();
    List<String> arrayitemsellingprice = new ArrayList<String>();
    List<String> arrayofferstock = new ArrayList<String>();
    List<String> arrayofferitemname = new ArrayList<String>();
    List<String> arrayconv_valueoffer = new ArrayList<String>();
    /**
     * Conversion value of every matched offer stock row, appended by getofferItemid in the same
     * pass that fills arrayconv_valueoffer.
     */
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
    /**
     * startpreLoader clears this list before formjson runs; formjson fills a local list with the
     * same name, and CollectBillDetails only logs this field's size.
     */
    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    /**
     * Receives finalshop in formjson when mShopParentId is still "0", and becomes the shop list of
     * the sync payload. startpreLoader clears it before each build.
     */
    List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
    /**
     * Every getRetaileroutAmt call appends one ReportPojo carrying the summed credit, and
     * privious_credit is then taken from the last entry of the list.
     */
    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
    List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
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
     * Captured when the activity object is constructed. onCreate derives the day, month and year
     * for the financial-year suffix of the bill number from it, while the displayed date and time
     * come from a second Calendar taken in onCreate.
     */
    Calendar cal = Calendar.getInstance();
    KeralaBillingdb db;
    /**
     * Text of the total price view, copied in onCreate after the mode-specific total has been
     * shown. formjson parses it for the percentage discount and the bill total, and
     * CollectBillDetails parses it again, so it must hold plain numeric text.
     */
    String tot_price;
    TextView ftotl_price, offqty_t, offname_t, offsno_t, gross_amount, mChildSalesOfficer;
    TextView totpay, totprice, totqty, totl_price, totl_qty, discount, dstx, grossAmt_Val;
    TextView tot_vat, tot_igst, tot_cst;
    TextView mtotalCreditLabel, mcur_creditLabel, mPaymentTextLabel;
    String sno_st, qty_st, przdb_st, name_st, namedb_st, con_st, conv_st_offer, offqty_st, offname_st, snodb_st, qtydb_st, taxdb_st, offsno_st;
    String tax_final, qty_final, sno_final, name_final, prz_final, name_st_offer;
    String tax_st, prz_st, qty_st_offer, qtydb_st_offer, namedb_st_offer;
    String addqty_st, addqtydb_st;
    ListView frstlist, offsecndlist;
    LinearLayout mlay, text, listlay, offmaintext, offlayout, butlay, paylay, headlay, left, right;
    Button cancel, print;
    String shop_name, route_name, total_price, total_quantity, retailer_id, bill_employee_code, sale_type, final_tax, mFSSAINum;
    /**
     * previous is set by getOutAmt to the number of report rows for the current dealer, as text.
     * storeData and insetTORetailer store the overall outstanding when it is above 0 and only this
     * bill's outstanding otherwise.
     */
    String previous, shop, bill_shop, retailer_credit, billll;
    String ofconv, oflot, ofstock;
    String forcedata, pricedata, mGross_amt;
    String inch, ofname, ofqty, ofprice, ofnamedb, ofqtydb;
    String itemid;
    String itemname, itemconvvalue, itemconvvalueoffer, itemed_name;
    String secondoffer, s, mWriteData, data, itemiddblist, itemiddbsale, offeritemid, offeritem;
    String ed_shop, ed_dealer, ed_name, ed_quant, ed_tax, ed_date;
    TextView dis_tin_text_final;
    String lot_item_id;
    /**
     * b_key and formb_key mirror the counters read from preferences in onCreate, and mBillCount
     * and mBillFormBCount are those values plus one. The bill number itself is computed separately
     * from the same preference keys, and CollectBillDetails writes the final counter back.
     */
    int b_key, formb_key, mBillCount, mBillFormBCount;
    long billdate;
    String billno;
    TextView name, shopname, dealername, date, price, sno, areaname, tin, form, test, qty, tax, invoice, amtpay;
    TextView totoutcurrent, totout;
    LinearLayout mMainPopupLayout;
    RadioGroup mPrinterRG, mMailRG;
    RadioButton mDotmatrixRB, mThermalRB, mMailYesRB, mMailNoRB;
    TextView mPrinterConfirmationLabel, mMailInvoiceConfirmatioLabel, mChildSalesOfficeredit;
    EditText mMailIDEdit;
    Button mSubmitBtn;
    LinearLayout mChildSalesOfficerLayout;
    AnimationDrawable circleAnimation;
    public static final String DATE = "";
    public static final String PRICE = "";
    public static final String ITEM_NAME = "";
    public static final String DEALER_NAME = "";
    public static final String QUANTITY = "";
    public static final String SHOP_NAME = "";
    /**
     * The SMS permission request in smsSender and the result handler use the literal 0, which
     * equals this value.
     */
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 0;
    String logout_emp_id, logout_emp_code;
    String address, agencyName, b_device, bill_no, datas, dealer, dis_tinno, disresult, final_taxoffer;
    String getsubrouteid, hfaddress, hfdistri, hfphno, hftinno, hsncode;
    String item_name, item_price, item_qty, item_sno;
    String mEmpCode, mEmpCode1, mOfferConversionValue, mPrinterItemNameCheck;
    String offerlotid, offerlotstock, offerprice, out_stand_amt;
    String print_date, print_time, privious_credit, report_billno, res, return_amount, second;
    String soldqty, soldqtyoffer, stock_item_id, stock_price, stock_priceoffer, stockqty, stockqtyoffer;
    String taxpercent, taxtype, totalother, totalstock, totalstockoffer, totalvat;
    String tottaxstring, tottaxstring1, tottaxstring2, unit_sellingprice, version_no;
    byte cmdforcharge;
    double intdisresult;
    int prevbillno;
    ShopDetailsDto finalshop, finalshop1;
    ImageView hideimage, ime_perloader, offimg;
    Bitmap icon;
    View line, offvw;
    ProgressDialog pDialog;
    SharedPreferences pref;
    Runnable run;
    public Date tvdate;
    Thread workerThread;
    /**
     * Running sum of line quantities, added to by insetTORetailer. insertToPrinter stores this
     * field as TOTAL_QTY, because its local total_qty string is declared after the put, so
     * insetTORetailer has to run first, which is the order startpreLoader uses.
     */
    double total_qty = 0;
    /**
     * Totals object built by formjson from the discount, tax and credit figures;
     * CollectBillDetails serialises it into the totalparent column of the billitems row.
     */
    TotalParentDto finalparent = new TotalParentDto();
    /**
     * Stay 0 until the fused location callback delivers a location. They are copied into the
     * payload and the billitems row as text, so a bill made before the callback carries "0.0" for
     * both.
     */
    double latitude = 0, longitude = 0;
    List<ItemResponseDto> ir_li = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> or_li = new ArrayList<OfferResponseDto>();
    /**
     * Output stream of the printer socket, taken in mHandler when MESSAGE_DEVICE_NAME arrives.
     * Every print method writes through it; while it is null, addData and addData_sec swallow the
     * resulting exception, so nothing is printed and no error reaches the user.
     */
    OutputStream mOutputStrm = null;
    ArrayList<String> billno_list = new ArrayList<String>();
    List<String> arrayvattax = new ArrayList<String>();
    List<String> arraycsttax = new ArrayList<String>();
    /**
     * Single sync request for the bill. formjson fills it and returns its JSON as the posted data,
     * and CollectBillDetails later reads the shop id from its first billing DTO, so formjson has
     * to run before CollectBillDetails.
     */
    RequestSyncDto syncpost = new RequestSyncDto();
    List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
    List<PrintDto> printlist = new ArrayList<PrintDto>();
    List<PrintDto> printdto = new ArrayList<PrintDto>();
    List<String> arraypriceoffer = new ArrayList<String>();
    boolean json_valid = false;
    /**
     * Sums of the vat and other tax percentages over all bill lines, reset and accumulated in
     * formjson and sent as the bill's X and Y percentages. Example: two lines at 9% vat each leave
     * 18.0 in mTotalVatPercentage.
     */
    double mTotalVatPercentage = 0;
    double mTotalOtherPercentage = 0;
    TextView totdis, tot_tax;
    /**
     * Bill numbers and their statuses from the sync response, kept in step so that index y of both
     * lists refers to one bill; a status of 1 causes the local billitems row of that bill to be
     * deleted.
     */
    ArrayList<String> billNumberList = new ArrayList<String>();
    ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
    double mNetAmount = 0.00;
    /**
     * Discount amount worked out by formjson (sum_dis). The receipts print it, the printer row and
     * billitems store it, and the receipts rebuild the gross amount by adding it back to the
     * discounted total.
     */
    double mPrintDiscount = 0.00;
    AlertDialog levelDialog = null;
    /**
     * Chosen in the popup from the visible radio button and read by PrintAsyncTast to choose
     * between the dot-matrix and the thermal layouts.
     */
    String mSelectedPrinter = "Dot Matrix";
    /**
     * Null when the device has no Bluetooth adapter; onCreate then returns before attaching the
     * print and cancel listeners, and onStart skips the printer connection entirely.
     */
    private BluetoothAdapter mBluetoothAdapter1 = null;
    /**
     * Created in setupChat with mHandler as its callback; onStart stops and drops any previous
     * instance each time the activity starts, so a new connection attempt is made on every start.
     */
    public BluetoothChatService mChatService = null;
    private StringBuffer mOutStringBuffer;
    private String mConnectedDeviceName = null;
    InputStream mmInputStream;
    BluetoothSocket mmSocket;
    BluetoothDevice mmDevice;
    OutputStream mmOutputStream;

    byte[] readBuffer;
    int readBufferPosition;
    volatile boolean stopWorker;
    String receivedmsg = "";
    /**
     * Set to true by mHandler when the printer's charge reply, after stripping, is anything other
     * than "0".
     */
    boolean ifbattery = false;
    private static final boolean startBlutoothService = true;
    String prevCmd = "";
    String readData = "";
    /**
     * Preference file named "name" that holds the saved printer address under PRINTERADD and the
     * last charge reply under PRINTERCHARGE.
     */
    SharedPreferences my_Preferences;
    String printmsg = "";
    String printadd = "";
    String printcharge = "";
    String savefile = "";
    String datafile = "";
    TextView mPaymentTextValue ;
    String printer_billno, printer_dealer, printer_addr, printer_form, printer_totAmt, printer_vat, printer_amtpaid,
            printer_other;
    String printer_credit, printer_areaname, printer_discount;
    /**
     * mPrinterDataCount counts characters placed on the current dot-matrix page, so the last page
     * can be filled with spaces up to 768 characters on item pages or 400 on tax pages before the
     * footers are appended.
     */
    int mPrinterItemCount = 0, mPrinterDataCount = 0, mPrinterSecondItemCount = 0;
    /**
     * Main-thread handler used to post the delayed return to the menu, five seconds after a bill,
     * when no printer is connected.
     */
    Handler handler = new Handler();
    /**
     * Five-digit, zero-padded counter part of the current bill number, for example "00042".
     * CollectBillDetails parses it and saves it as the GST or non-GST counter, so the next bill
     * proposes the number one higher.
     */
    String incBillNo = "";
    String amt_paid, out_amount;
    String offs = "";
    boolean go = false;


    /**
     * Runs on the main thread and receives the events of BluetoothChatService. Besides showing
     * toasts and storing the charge reply, it decides isBluetoothConn, which startpreLoader checks
     * before starting the print task.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The flag is cleared at the start of every message and set again only for a
            // connected-state change, so it is true only while the most recent message was that
            // change.
            isBluetoothConn = false;
            switch (msg.what) {
                case MESSAGE_WRITE:
                    try {

                        // Bytes the service wrote to the printer; they are decoded with the
                        // platform charset only for the log, and any failure is ignored.
                        byte[] writeBuf = (byte[]) msg.obj;
                        // construct a string from the buffer
                        String writeMessage = new String(writeBuf);


                        CommonMethods.prtMsg("mywrite:" + writeMessage);
                    } catch (Exception e) {
                    }
                    break;
                case MESSAGE_READ:

                    byte[] readBuf = (byte[]) msg.obj;
                    CommonMethods.prtMsg("myresp" + readBuf);
                    // arg1 carries the number of bytes actually read, so only that prefix of the
                    // shared buffer is decoded.
                    String readMessage = new String(readBuf, 0, msg.arg1);
                    CommonMethods.prtMsg("myread:" + readMessage);
                    Log.e("", "READ MESSEGE OUT :" + readMessage);
                    // Only replies of five or more characters are treated as charge reports.
                    // Example: "BL=85" has five characters, loses its "BL=" prefix and becomes
                    // "85", which is not "0", so the charge flag is set and "Cleared" is shown.
                    if (readMessage.length() >= 5) {// battery

                        readMessage = readMessage.trim().replace("BL=", "");

                        CommonMethods.prtMsg("chargeinfo " + readMessage);
                        Log.e("", "READ MESSEGE :" + readMessage);
                        try {
                            // The parsed number is discarded and a parse failure is ignored, so
                            // non-numeric replies still go on to the checks below and are stored.
                            Integer.parseInt(readMessage);
                        } catch (Exception e) {
                        }
                        if (readMessage.equals("Truncating Files...")) {
                            CommonMethods.prtMsg("truncs");
                        }

                        // A stripped reply of exactly "0" means no charge; any other text,
                        // including non-numeric text, counts as charged.
                        if (readMessage.equals("0")) {
                            CommonMethods.prtMsg("chargeinfo nocharge");
                            Toast.makeText(getApplicationContext(),
                                    "No Charge in Printer ", Toast.LENGTH_SHORT).show();

                        } else {
                            CommonMethods.prtMsg("chargeinfo charge yes");
                            ifbattery = true;
                            Toast.makeText(getApplicationContext(),
                                    "Cleared", Toast.LENGTH_SHORT).show();


                        }
                        // The stripped reply is saved whatever it contains, so PRINTERCHARGE
                        // always holds the last reply of five or more characters.
                        SharedPreferences.Editor editor = my_Preferences
                                .edit();
                        editor.putString(
                                Variables.PRINTERCHARGE,
                                readMessage);
                        editor.commit();
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    // The device name also goes into Constant.mConnectedDeviceName so other
                    // screens can show which printer is connected.
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    Toast.makeText(getApplicationContext(), "Connected to "
                            + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    Constant.mConnectedDeviceName = mConnectedDeviceName;
                    try {
                        // The stream comes from the service's static socket; if that throws, the
                        // stack trace is printed and mOutputStrm keeps its previous value, null on
                        // the first connection.
                        mOutputStrm = BluetoothChatService.mmSocket.getOutputStream();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case MESSAGE_TOAST:
                    Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MESSAGE_STATE_CHANGE:
                    // Only states 3 and 2 produce a toast; any other state leaves isBluetoothConn
                    // false, as set at the top of handleMessage.
                    switch (msg.arg1) {
                        case 3: // connected
                            isBluetoothConn = true;
                            Toast.makeText(getApplicationContext(), " Connected to"
                                    + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                            Constant.mConnectedDeviceName = mConnectedDeviceName;
                            break;
                        case 2: // connecting

                            Toast.makeText(getApplicationContext(), " Connecting...",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                    break;


            }

        }
    };



    public String mVersion = null;
    double mCheckSize = 0.0;
    protected boolean isBluetoothConn = false;



	/**
	 * Fills the bill view from the static sale state, then builds a bill number that is not yet in
	 * the report table. Nearly all the work sits in one try block with an empty catch, so an
	 * exception leaves the rest of the screen unfilled without a message; the print and cancel
	 * listeners are attached after that block.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The bill layout is inflated into the content container that the parent activity's layout
		// provides, so the header and navigation of that parent stay around it.
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.gst_bill_layout, vg);
		// Stores the device id in Constant.Imei_no; queryDB further down replaces it with the
		// value kept in the user table.
		getIMEINo();
		vg.getRootView();
		getWindow().getDecorView().getRootView();
		Variables.counter = 0;
		my_Preferences = getSharedPreferences("name", 0);
		pref = PreferenceManager.getDefaultSharedPreferences(this);

		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");

			// Without an adapter the return leaves onCreate from inside the try block, before the
			// listeners further down are attached, so on such a device Print and Cancel do
			// nothing.
			if (mBluetoothAdapter1 == null) {
				Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
				return;
			}
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			// Bluetooth is switched on directly, without asking the user, so that onStart can
			// connect to the saved printer.
			if (mBluetoothAdapter.isEnabled() == false) {
				mBluetoothAdapter.enable();
			}
			my_Preferences = getSharedPreferences("name", 0);
			pref = PreferenceManager.getDefaultSharedPreferences(this);
			mEmpCode1 = pref.getString("presentloginuser", null);

			CommonMethods.prtMsg("EMP Code :::::" + mEmpCode1);

			CommonMethods.prtMsg("Billl Gst numberrrr.......111" + BillingConstant.GST_NUMBER);

			CommonMethods.prtMsg("sizeeee split list::::::::::::" + BillingConstant.mTotal);

			head.setText("Print bill");

			CommonMethods.prtMsg("siz of billingconstant.salesnew 4545454545 " + new Gson().toJson(BillingConstant.sales));
			CommonMethods.prtMsg("BillingConstant.mShortItemName  " + BillingConstant.mShortItemName.size() + "   "
					+ BillingConstant.mOriginalItemName.size());

			CommonMethods.prtMsg("BillingConstant.mainRouteId" + BillingConstant.mainRouteId);

			// initailize binds every view field and must run before any of them is used;
			// screenArrange then sizes those views from the screen metrics.
			initailize();
			hideimage.setVisibility(View.GONE);

			screenArrange();
			// formjson appends to these two lists instead of clearing them, so they are emptied
			// here before the bill is built.
			arrayname.clear();
			arrayofname.clear();

			// Fills the Constant employee fields, version_no and mEmpCode, which is the employee
			// part of the bill number.
			queryDB();
			// The location arrives asynchronously; latitude, longitude and mAddress keep their
			// defaults until the callback runs.
			getLocationData();
			mPaymentTextValue.setText(Constant.mSalePayment.trim());

			CommonMethods.prtMsg("siz of priceeeeeeeee " + BillingConstant.mSalePrintablePrice);

			CommonMethods.prtMsg("locsation is::lat::::" + latitude);
			CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);
			CommonMethods.prtMsg("th imeiii no:::::" + Constant.Imei_no);

			CommonMethods.prtMsg("the role is" + Constant.role);

			mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);

			// Read from the default preferences; CollectBillDetails writes bill_key back after a
			// GST bill, so this value is the last GST number used.
			b_key = pref.getInt("bill_key", 0);
			formb_key = pref.getInt("form_bill_key", 0);

			mBillCount = b_key;
			mBillFormBCount = formb_key;
			mBillCount++;
			mBillFormBCount++;
			bill_employee_code = pref.getString("multiple_route_login", "");
			SharedPreferences getPrefs = getApplication().getSharedPreferences("Surface", 0);
			// The bill device setting from the "Surface" preferences is only logged here.
			b_device = getPrefs.getString("bill_device", "DefaultValue");
			CommonMethods.prtMsg("the bill_device in bill screen on create is" + b_device);

			dis_tinno = pref.getString("dis_tinno", "");
			if (dis_tinno != null) {
				// An empty value, the text "null" or any value containing "null" is shown as 0, as
				// is a null preference.
				if (dis_tinno.isEmpty() || dis_tinno.equalsIgnoreCase("null") || dis_tinno.contains("null")) {
					dis_tin_text_final.setText("Distributor GSTin No: 0");
				} else {
					dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
				}
			} else {
				dis_tin_text_final.setText("Distributor GSTin No: 0");
			}

			CommonMethods.prtMsg("the key in bill screen on create is" + b_key + "formb_key" + formb_key + "bill_employee_code"
					+ bill_employee_code);

			String area = "<b>Area Name: </b> <br>" + BillingConstant.area + "</br>";
			areaname.setText(Html.fromHtml(area));

			if (BillingConstant.distributor == null || BillingConstant.distributor.isEmpty()
					|| BillingConstant.distributor.equalsIgnoreCase("null") || BillingConstant.distributor.contains("null")) {
				String dis = "<b>Route Name: </b> <br>" + BillingConstant.area + "</br>";
				dealername.setText(Html.fromHtml(dis));
			}
			String dis = "<b>Route Name: </b> <br>" + BillingConstant.distributor + "</br>";

			dealername.setText(Html.fromHtml(dis));

			String sh = "<b>Shop Name : </b> <br>" + BillingConstant.r_dealer + "</br>";
			shopname.setText(Html.fromHtml(sh));

			String addre = "<b>Address : </b> " + BillingConstant.r_shop + "<br>" + BillingConstant.r_pincode + "</br>"
					+ "<br>" + BillingConstant.r_phno + "</br>";
			// Shop address and pincode joined with a comma; insertToPrinter and
			// insertToOfferPrinter store this as SHOP_ADDR.
			printer_addr = BillingConstant.r_shop + "," + BillingConstant.r_pincode;

			addr.setText(Html.fromHtml(addre));

			// A missing or "0" GST number gives Form 8B, any other value Form 8; formjson and
			// CollectBillDetails use the same rule for the tintype values form8b and form8.
			if (BillingConstant.GST_NUMBER == null || BillingConstant.GST_NUMBER.equals("0")) {

				CommonMethods.prtMsg("the BillingConstant.GST_NUMBER in bill screen on create if is" + BillingConstant.GST_NUMBER);

				form.setText("Form : 8B");

			} else {

				CommonMethods.prtMsg("the BillingConstant.GST_NUMBER in bill screen on create else is" + BillingConstant.GST_NUMBER);

				form.setText("Form : 8");
			}

			tin.setText("Shop GSTin No : " + BillingConstant.GST_NUMBER + "                                      ");

			// A null discount is shown as 0.0 here; formjson later writes 0.0 back into
			// BillingConstant itself.
			if (BillingConstant.discount == null) {
				totdis.setText(Double.toString(0.00));
			} else {
				totdis.setText((Double.toString(BillingConstant.discount)));
			}
			CommonMethods.prtMsg("type of sale::" + BillingConstant.salestype);
			// For a percentage discount only the label changes; the value shown is still
			// BillingConstant.discount as stored.
			if (BillingConstant.distext.equalsIgnoreCase("%")) {
				discount.setText("Discount Price(%)      ");
			}
			paylay.setVisibility(View.VISIBLE);

			totpay.setText(BillingConstant.payableamt);

			CommonMethods.prtMsg("sizee:::::::::" + BillingConstant.offerName.size());
			// The offer section is hidden by the layout and becomes visible whenever offer names
			// exist, with the offer list stretched to show every row.
			if (BillingConstant.offerName.size() != 0) {
				offvw.setVisibility(View.VISIBLE);
				offimg.setVisibility(View.VISIBLE);
				offlayout.setVisibility(View.VISIBLE);
				offmaintext.setVisibility(View.VISIBLE);
				offsecndlist.setAdapter(new OfferAdapter(this, BillingConstant.offerlist, offsecndlist));

				ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
			}

			// The "button" extra selects the bill mode: "print" for a normal sale, "printsplit"
			// for a split bill, and any other value, such as "printsplitupper" checked later, for
			// the remaining split path. formjson, jsonForm, the cancel button, getVolleyResponse
			// and the stock update all branch on the same extra.
			Bundle extras = getIntent().getExtras();

			if (extras != null) {

				// The gross amount is shown as given and later printed in the dot-matrix footer as
				// Tot.G.Amt.
				datas = extras.getString("button");
				mGross_amt = extras.getString("gross_amt");
				CommonMethods.prtMsg("Gross amt " + mGross_amt);
				grossAmt_Val.setText("" + mGross_amt);

				// Normal sale: with no discount the total is BillingConstant.mTotal; with a
				// discount it is the sum of the discounted line prices. Example: printable prices
				// 100 and 50.5 show "150.50".
				if (datas.equalsIgnoreCase("print")) {

					if (BillingConstant.discount == null || BillingConstant.discount == 0.00) {

						totprice.setText(BillingConstant.mTotal);

						CommonMethods.prtMsg("tooototot if");

					} else {
						CommonMethods.prtMsg("tooototot elsr" + BillingConstant.discount);

						double tot_prc = 0.00;
						for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
							tot_prc += Double.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());

						}
						totprice.setText(String.format("%.2f", tot_prc));

					}

					// tot_price is read back from the view so it carries exactly the text shown;
					// it has to parse as a double for r_total_price and for formjson.
					tot_price = totprice.getText().toString();

					BillingConstant.r_total_price = Double.parseDouble(tot_price);

					// tottax shows the net amount from settotprice; the receipts print this value
					// as the net amount and insertToPrinter stores it as NET_AMT.
					tottax.setText(String.format("%.2f", BillingConstant.settotprice));
					totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.setcsttax)));
					totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.setvattax)));

					// The IGST total is the sum of the cst and vat totals. Example: 9.00 and 9.00
					// show 18.00.
					double mTempTax = (Double.parseDouble(BillingConstant.setcsttax) + Double.parseDouble(BillingConstant.setvattax));

					totigst.setText(String.format("%.2f", mTempTax));
					// totout shows the current credit and totoutcurrent the outstanding after
					// credit; storeData, insetTORetailer and the receipts read these two views
					// back rather than the static strings.
					totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
					totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));

					// The outstanding read back here is kept in
					// BillingConstant.r_out_standing_amount, which formjson sends as the total
					// credit.
					out_stand_amt = totout.getText().toString().trim();

					BillingConstant.r_out_standing_amount = out_stand_amt;

					CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
					CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);

					if (BillingConstant.offerName.size() != 0) {
						offvw.setVisibility(View.VISIBLE);
						offimg.setVisibility(View.VISIBLE);
						offlayout.setVisibility(View.VISIBLE);
						offmaintext.setVisibility(View.VISIBLE);
						offsecndlist.setAdapter(new OfferAdapter(this, BillingConstant.offerlist, offsecndlist));

						ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
					}

				} else if (datas.equalsIgnoreCase("printsplit")) {

					// The split mode shows the undiscounted total and the split tax figures as
					// they are, without the discount recalculation.
					totprice.setText(BillingConstant.mTotal);
					tottax.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splittax)));

					tot_price = totprice.getText().toString();

					totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitcsttax)));
					totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitvattax)));

					double mTempTax = (Double.parseDouble(BillingConstant.splitcsttax) + Double
							.parseDouble(BillingConstant.splitvattax));

					totigst.setText(String.format("%.2f", mTempTax));
					totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
					totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));

					BillingConstant.r_total_price = Double.parseDouble(tot_price);

					out_stand_amt = totout.getText().toString().trim();

					BillingConstant.r_out_standing_amount = out_stand_amt;

					CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
					CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);

				} else {

					// Same price rule as the normal sale, except that the text is set on every
					// pass of the loop, ending with the full sum.
					if (BillingConstant.discount == null || BillingConstant.discount == 0.00) {
						totprice.setText(BillingConstant.mTotal);
						CommonMethods.prtMsg("tooototot111 if");

					} else {
						CommonMethods.prtMsg("tooototot111 else");

						double tot_prc = 0.00;
						for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
							tot_prc += Double.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
							totprice.setText((String.format("%.2f", tot_prc)));

						}
					}

					tottax.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splittax)));

					tot_price = totprice.getText().toString();

					totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitcsttax)));
					totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitvattax)));

					double mTempTax = (Double.parseDouble(BillingConstant.splitcsttax) + Double
							.parseDouble(BillingConstant.splitvattax));

					totigst.setText(String.format("%.2f", mTempTax));
					totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
					totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));

					BillingConstant.r_total_price = Double.parseDouble(tot_price);

					out_stand_amt = totout.getText().toString().trim();

					BillingConstant.r_out_standing_amount = out_stand_amt;

					CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
					CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);
					// In this mode the offer section is shown only when checkList is true, and
					// explicitly hidden otherwise even when offers exist.
					if (BillingConstant.checkList == true) {

						if (BillingConstant.offerName.size() != 0) {
							offvw.setVisibility(View.VISIBLE);
							offimg.setVisibility(View.VISIBLE);
							offlayout.setVisibility(View.VISIBLE);
							offmaintext.setVisibility(View.VISIBLE);
							offsecndlist.setAdapter(new OfferAdapter(this, BillingConstant.offerlist, offsecndlist));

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

			// Without a discount the vat total is replaced by the sum of vat_taxlist, overriding
			// whatever the mode branch showed. Example: entries 4.5 and 4.5 show 9.00.
			double vat_taxx = 0.00;
			if (BillingConstant.discount == null || BillingConstant.discount == 0.00) {
				for (int j = 0; j < BillingConstant.vat_taxlist.size(); j++) {
					vat_taxx += Double.valueOf(BillingConstant.vat_taxlist.get(j).toString());

				}

				totvat.setText(String.format("%.2f", vat_taxx));

			}
			// jsonForm sets the bill list adapter and the total quantity from the same "button"
			// mode.
			jsonForm();

			// The billing database helper is created here; getSubroute, the duplicate check,
			// formjson's stock lookups and the bill save use this field.
			db = new KeralaBillingdb(getApplicationContext());

			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

			CommonMethods.prtMsg("sdf:::::::::" + sdf.toString());

			String strDate = sdf.format(cal.getTime());

			CommonMethods.prtMsg("Current date in String Format: " + strDate);

			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

			SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

			Calendar c = Calendar.getInstance();
			// Date and time are shown as HTML, with non-breaking spaces used as padding between
			// them.
			String datetime = "<b>Date : </b> " + dateFormat.format(c.getTime())
					+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;<br><b>Time :</b>"
					+ timeFormat.format(c.getTime())
					+ "</br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
			date.setText(Html.fromHtml(datetime));

			// The day, hour, minute and second values are only logged; the month decides the
			// financial year below.
			int date = cal.get(Calendar.DAY_OF_MONTH);
			int mon = cal.get(Calendar.MONTH) + 1;
			print_date = dateFormat.format(c.getTime());

			print_time = timeFormat.format(c.getTime());
			Date currentTimestamp = new Timestamp(cal.getTime().getTime());// get current timestamp
			int hrs = currentTimestamp.getHours();
			CommonMethods.prtMsg("hrs:::::: " + hrs);
			int min = currentTimestamp.getMinutes();
			int sec = currentTimestamp.getSeconds();
			CommonMethods.prtMsg("min::::::sec " + sec);
			CommonMethods.prtMsg("mnt:::::::::" + mon);

			String mnt;
			if (mon < 10) {
				mnt = "0" + mon;

			} else {
				mnt = String.valueOf(mon);
			}
			CommonMethods.prtMsg("mnt:::::::::" + mon);

			int year = cal.get(Calendar.YEAR);

			CommonMethods.prtMsg("year:::::::::" + year);
			// Financial year: January to March keep the calendar year, April onwards use the next
			// one. Example: May 2024 gives 2025, February 2025 also gives 2025.
			if (mon < 4) {

				CommonMethods.prtMsg("year:::::::::below april" + year);
			} else {
				year = year + 1;

				CommonMethods.prtMsg("year:::::::::after april" + year);

			}

			// Every "20" in the year text is removed to leave the two-digit suffix. Example: 2025
			// gives "25".
			String ye = String.valueOf(year).replace("20", "");

			dealer = dealername.getText().toString().trim();

			shop = shopname.getText().toString().trim();

			CommonMethods
					.prtMsg("daqte issssssssssssssss:::::::::::::::::::::" + date + "-" + mon + "-" + year + "tine uissssssssssssssssssssssssssssssssssss"
							+ hrs + ":" + min + ":" + sec);

			String.format("%05d", BillingConstant.bill);

			// get the area id

			CommonMethods.prtMsg("BillingConstant.area_id " + BillingConstant.area_id);

			String area_id = BillingConstant.area_id;

			int routebillid = 0;

			routebillid = BillingConstant.getRouteId;

			CommonMethods.prtMsg("routebillid::::::::::::" + routebillid + "BillingConstant.getRouteId" + BillingConstant.getRouteId);

			// With a single sub route the route id is used directly; otherwise the sub route id is
			// looked up by the distributor name.
			if (BillingConstant.subroute_count == 1) {
				getsubrouteid = String.valueOf(BillingConstant.getRouteId);

				CommonMethods.prtMsg("BillingConstant.distributor:::::in area route same::::::::::" + getsubrouteid);

			} else {

				getSubroute(BillingConstant.distributor);
				CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::n area route same not same::" + getsubrouteid);

			}

			String re_id = BillingConstant.re_id;

			// mEmpCode comes from queryDB; it is queried again when still null.
			if (mEmpCode == null)

			{
				queryDB();
			}

			if (mEmpCode.trim() != mEmpCode1.trim()) {

				CommonMethods.prtMsg("mEmpCode mEmpCode1 " + mEmpCode1);
				mEmpCode = mEmpCode1;
			}

			CommonMethods.prtMsg("Billl Gst numberrrr......." + BillingConstant.GST_NUMBER);

			// GST shops use the bill_key counter and non-GST shops the non_gst_bill_key counter,
			// so the two kinds of bill are numbered independently. The number is the upper-case
			// employee code, "_", the GST marker, the year suffix and five digits.
			if ((BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0"))) {

				// code for bill number Gst Available

				int mTempBillNum = pref.getInt("bill_key", 0);

				CommonMethods.prtMsg("bill if:::::::::::::::1111:::::::" + mTempBillNum);

				// The stored counter is the last number used, so the next bill is one higher.
				// Example: a stored 41 becomes 42, formatted as "00042".
				mTempBillNum = mTempBillNum + 1;

				String mTempbillid = String.format("%05d", mTempBillNum);

				// billll is the bold HTML label for the screen; report_billno is the plain number
				// used in every table and in the payload.
				billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + mTempbillid;

				CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mTempbillid);

				report_billno = mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + mTempbillid;

				incBillNo = mTempbillid;

			} else {
				// code for bill number GSt not Available

				int mTempBillNum = pref.getInt("non_gst_bill_key", 0);

				CommonMethods.prtMsg("bill if:::::::::::::::2222:::::::" + mTempBillNum);

				mTempBillNum = mTempBillNum + 1;

				String mTempbillid = String.format("%05d", mTempBillNum);

				billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + mTempbillid;

				CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mTempbillid);

				report_billno = mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + mTempbillid;

				incBillNo = mTempbillid;

			}

			CommonMethods.prtMsg("Login test billmissing 0000 " + report_billno + "   " + incBillNo);

			// The loop keeps raising the number while the report table already holds it. Example:
			// if the number ending in 00042 exists, setBillNoByOne moves report_billno and
			// incBillNo to 00043 and the check runs again.
			boolean isPresentBill = true;
			do {
				isPresentBill = queryCheckBillDuplicate(report_billno);

				CommonMethods.prtMsg("Login test billmissing 111    " + isPresentBill + "   " + incBillNo);

				if (isPresentBill) {
					setBillNoByOne(incBillNo, ye);

				} else {
					CommonMethods.prtMsg("Login test billmissing 222 ");
					break;
				}
			} while (isPresentBill);

			CommonMethods.prtMsg("Login test billmissing 333 " + report_billno + "   " + incBillNo);

			// The label is set only after the duplicate loop, so it shows the number that will
			// actually be stored.
			invoice.setText(Html.fromHtml(billll));

			SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");

			// The dd-MM-yyyy date is kept in BillingConstant.r_date for the report, retailer,
			// offer and cancel rows.
			ed_date = dat.format(new Date());

			CommonMethods.prtMsg("date:::::::::" + ed_date);

			BillingConstant.r_date = ed_date;

		} catch (Exception e) {

		}

		// Print is disabled on the first tap so the bill cannot be started twice; onBackPressed
		// uses the disabled state to know that printing has begun.
		print.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				print.setEnabled(false);

				showPopupWindow();

			}

		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IGSTBillScreen.this);

				// set title
				alertDialogBuilder.setTitle("ECPL");

				// set dialog message
				alertDialogBuilder
						.setMessage("Are you sure want to exit?")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {

								// In normal-sale mode the discount and credit statics are reset
								// before closing, so the next sale starts from empty values; the
								// split modes instead clear the split rows and return to SplitList
								// with "cancel_from_bill".
								Bundle extras = getIntent().getExtras();

								if (extras != null) {

									String dta = extras.getString("button");

									if (dta.equalsIgnoreCase("print")) {
										BillingConstant.discount = null;
										BillingConstant.setPercentage = 0.00;
										BillingConstant.settotprice = null;
										BillingConstant.currentcrdit = null;
										BillingConstant.outamtaftercredit = null;

										BillingConstant.setPercentage = 0.00;

										IGSTBillScreen.this.finish();

									} else {

										// A SplitList object is created only to call
										// deleteDynamicRowspl; it is never started as an activity.
										SplitList s = new SplitList();
										CommonMethods.prtMsg("inside test up");
										s.deleteDynamicRowspl();

										Bundle b = new Bundle();
										b.putString("bill", "cancel_from_bill");

										// IGSTSale.fa is a static reference to the sale screen; it
										// is finished and cleared so going back does not return
										// there.
										if (IGSTSale.fa != null) {
											IGSTSale.fa.finish();
											IGSTSale.fa = null;
										}
										Intent i = new Intent(IGSTBillScreen.this, SplitList.class);
										i.putExtras(b);
										startActivity(i);

										IGSTBillScreen.this.finish();
									}
								}
								dialog.cancel();
							}

						})

						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// if this button is clicked, just close
								// the dialog box and do nothing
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
     * Builds the confirmation dialog for the mail and printer choice. formjson and
     * CollectBillDetails read mMailYesRB and mMailIDEdit, so they can only run after this dialog
     * has been shown and its views bound.
     */
    protected void showPopupWindow() {
        final Dialog dialog = new Dialog(IGSTBillScreen.this);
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
        mSubmitBtn = (Button) dialog.findViewById(R.id.submit_btn);

        // Sizes the dialog's views from the screen metrics before the dialog is shown.
        popupDisplayMetrix();

        // The shop's known mail address is prefilled when one exists, so the user only has to
        // choose Yes.
        if (BillingConstant.mUpdateShopMail != null) {
            mMailIDEdit.setText(BillingConstant.mUpdateShopMail);
        }

        // Get ECPL type
        String mychoices = pref.getString("ecpl_login_key", null);
        // Logins equal to CONST_KERALA see only the dot-matrix choice and all others only the
        // thermal one, each preselected, so the printer choice is fixed by the login type.
        if (mychoices.equalsIgnoreCase(Constant.CONST_KERALA)) {
            mDotmatrixRB.setChecked(true);
            mThermalRB.setVisibility(View.GONE);
        } else {
            mDotmatrixRB.setVisibility(View.GONE);
            mThermalRB.setChecked(true);
        }

        // Mail defaults to No, so the address field stays hidden until Yes is tapped.
        mMailNoRB.setChecked(true);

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

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A bill needs an employee code and id: null values, the text "null" or empty
                // values stop here with a toast, and the popup stays open without a bill.
                if (Constant.emp_code == null || Constant.Emp_Id == null) {
                    Toast.makeText(IGSTBillScreen.this, "Bill generation failed , Please try again!", Toast.LENGTH_LONG).show();
                } else if (Constant.emp_code.equalsIgnoreCase("null") || Constant.Emp_Id.equalsIgnoreCase("null")) {
                    Toast.makeText(IGSTBillScreen.this, "Bill generation failed , Please try again!", Toast.LENGTH_LONG).show();
                } else if (Constant.emp_code.length() > 0 && Constant.Emp_Id.length() > 0) {
                    if (mMailYesRB.isChecked()) {

                        // With mail requested the dialog stays open until the address passes
                        // validation; only then is the bill started.
                        if (Validation.isEmailAddress(mMailIDEdit, true)) {
                            dialog.dismiss();

                            // The stored inch size is read now; PrintAsyncTast uses it to choose
                            // between the two-inch and three-inch thermal layouts.
                            inch = pref.getString("inchsize", "");
                            CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                            // Increments a counter kept through CommonMethods before the bill
                            // starts.
                            CommonMethods s = new CommonMethods(getApplicationContext());
                            s.insertCountDB(s.queryCountDB() + 1);
                            s.queryCountDB();

                            if (mDotmatrixRB.isChecked()) {
                                mSelectedPrinter = "Dot Matrix";
                            } else {
                                mSelectedPrinter = "Thermal";
                            }
                            // preloaderStart posts startpreLoader, which saves, syncs and prints
                            // the bill.
                            preloaderStart();
                        }

                    } else {
                        dialog.dismiss();

                        inch = pref.getString("inchsize", "");
                        CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                        CommonMethods s = new CommonMethods(getApplicationContext());
                        s.insertCountDB(s.queryCountDB() + 1);
                        s.queryCountDB();
                        if (mDotmatrixRB.isChecked()) {
                            mSelectedPrinter = "Dot Matrix";
                        } else {
                            mSelectedPrinter = "Thermal";
                        }

                        preloaderStart();
                    }
                } else {
                    Toast.makeText(IGSTBillScreen.this, "Bill generation failed , Please try again!", Toast.LENGTH_LONG).show();
                }

            }
        });

        dialog.show();

    }

    /**
     * Returns true when the report table already has a row whose BILL_NO matches billNo. The value
     * is bound as a LIKE pattern without wildcards, so it matches the same text ignoring ASCII
     * case. A failed query leaves the count at 0 and reports the number as free.
     */
    public boolean queryCheckBillDuplicate(String billNo) {
        boolean isBillnumAvailable = true;
        long numRows = 0;
        try {
            numRows = DatabaseUtils.longForQuery(
                    db.open().getDatabaseObj(),
                    "select count(*) from report where BILL_NO like ?", new String[]{billNo});
            CommonMethods.prtMsg("Checking bill exits or not..... ::::::" + numRows);
        } catch (Exception e) {
            CommonMethods.prtMsg("Checking bill exits or not.....  ::::::" + e.toString());
        }
        if (numRows <= 0) {
            isBillnumAvailable = false;
        }
        return isBillnumAvailable;
    }

    /**
     * Moves the current bill number one step up and rewrites billll, report_billno and incBillNo
     * with the same GST rule and layout as onCreate. Example: "00042" becomes 43 and then "00043".
     * The caller relies on the rewritten fields, not on the returned value.
     */
    private String setBillNoByOne(String val, String ye) {
        int mTempBillNum = Integer.parseInt(val);
        mTempBillNum++;
        String mTempbillid;
        if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
            mTempbillid = String.format("%05d", mTempBillNum);
            billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + mTempbillid;
            CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mTempbillid);
            report_billno = mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + mTempbillid;
            incBillNo = mTempbillid;
        } else {
            mTempbillid = String.format("%05d", mTempBillNum);
            billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + mTempbillid;
            report_billno = mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + mTempbillid;
            incBillNo = mTempbillid;
        }

        return incBillNo;
    }

    /**
     * Sizes the popup relative to the screen: the dialog takes 80% of the width and 70% of the
     * height, labels and the mail field 70% of the width. Example: a 720 px wide screen gives a
     * 576 px dialog and a 504 px mail field.
     */
    private void popupDisplayMetrix() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mainLayoutParams.width = (width * 80) / 100;
        mainLayoutParams.height = (height * 70) / 100;
        mMainPopupLayout.setLayoutParams(mainLayoutParams);
        mMainPopupLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.width = (width * 70) / 100;
        labelParams.setMargins(10, 0, 10, 0);
        labelParams.height = (height * 6) / 100;
        mMailInvoiceConfirmatioLabel.setLayoutParams(labelParams);
        mPrinterConfirmationLabel.setLayoutParams(labelParams);

        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editParams.width = (width * 70) / 100;
        editParams.setMargins(10, 0, 10, 0);
        editParams.height = (height * 10) / 100;
        mMailIDEdit.setLayoutParams(editParams);

        LinearLayout.LayoutParams mailRBParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mailRBParams.width = (width * 30) / 100;
        mailRBParams.setMargins(10, 0, 10, 0);
        mailRBParams.height = (height * 10) / 100;
        mMailNoRB.setLayoutParams(mailRBParams);
        mMailYesRB.setLayoutParams(mailRBParams);

        LinearLayout.LayoutParams printerRBParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        printerRBParams.width = (width * 60) / 100;
        printerRBParams.setMargins(10, 0, 10, 0);
        printerRBParams.height = (height * 10) / 100;
        mDotmatrixRB.setLayoutParams(printerRBParams);
        mThermalRB.setLayoutParams(printerRBParams);

        LinearLayout.LayoutParams submitBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        submitBtnParams.width = (width * 35) / 100;
        submitBtnParams.setMargins(10, 0, 10, 0);
        submitBtnParams.height = (height * 8) / 100;
        mSubmitBtn.setLayoutParams(submitBtnParams);
        mSubmitBtn.setGravity(Gravity.CENTER);


        // Text size steps down with width: 600 px or more gives 16, 502 to 599 gives 15, 261 to
        // 501 gives 14, and 260 or less gives 13. Example: exactly 501 px falls into the size 14
        // group.
        if (width >= 600) {
            mMailInvoiceConfirmatioLabel.setTextSize(16);
            mPrinterConfirmationLabel.setTextSize(16);
            mSubmitBtn.setTextSize(16);
            mMailNoRB.setTextSize(16);
            mMailYesRB.setTextSize(16);
            mDotmatrixRB.setTextSize(16);
            mThermalRB.setTextSize(16);
            mMailIDEdit.setTextSize(16);
        } else if (width > 501 && width < 600) {
            mMailInvoiceConfirmatioLabel.setTextSize(15);
            mPrinterConfirmationLabel.setTextSize(15);
            mSubmitBtn.setTextSize(15);
            mMailNoRB.setTextSize(15);
            mMailYesRB.setTextSize(15);
            mDotmatrixRB.setTextSize(15);
            mThermalRB.setTextSize(15);
            mMailIDEdit.setTextSize(15);
        } else if (width > 260 && width <= 501) {
            mMailInvoiceConfirmatioLabel.setTextSize(14);
            mPrinterConfirmationLabel.setTextSize(14);
            mSubmitBtn.setTextSize(14);
            mMailNoRB.setTextSize(14);
            mMailYesRB.setTextSize(14);
            mDotmatrixRB.setTextSize(14);
            mThermalRB.setTextSize(14);
            mMailIDEdit.setTextSize(14);
        } else if (width <= 260) {
            mMailInvoiceConfirmatioLabel.setTextSize(13);
            mPrinterConfirmationLabel.setTextSize(13);
            mSubmitBtn.setTextSize(13);
            mMailNoRB.setTextSize(13);
            mMailYesRB.setTextSize(13);
            mDotmatrixRB.setTextSize(13);
            mThermalRB.setTextSize(13);
            mMailIDEdit.setTextSize(13);
        }

    }

    /**
     * Looks up the sub route id by the sub route name. With several matching rows the last one
     * wins, and with none getsubrouteid keeps its earlier value.
     */
    private void getSubroute(String dealer) {
        CommonMethods.prtMsg("getsubrouteid");
        CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::" + BillingConstant.distributor);

        String qry3 = "SELECT * FROM subroute WHERE subroute = ?";

        CommonMethods.prtMsg("qry::::" + qry3);
        String subrouteid = "subrouteid";
        try {
            Cursor c = null;
            // The name is bound as a parameter, so quotes in it need no escaping.
            c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{String.valueOf(dealer)});
            int col_index = c.getColumnIndex(subrouteid);

            int count = c.getCount();
            CommonMethods.prtMsg("The database count is ::::subrouteid::::" + count);

            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    getsubrouteid = c.getString(col_index);
                    CommonMethods.prtMsg("The getsubrouteid count is ::::subrouteid::::" + getsubrouteid);
                }

            }
        } catch (SQLException e) {

            CommonMethods.prtMsg("Json exception is ::::" + e.toString());
        }
    }


    /**
     * Starts the asynchronous location lookup; the result lands in latitude, longitude and
     * mAddress.
     */
    public void getLocationData() {
        setLatLongData();
    }

    /**
     * Writes the print record of the bill: one printer row with the items as JSON and the totals
     * read from the views, then one cancelbill row per bill line. The outer loop runs once. The
     * per-line part indexes arrayname, arrayqty, arrayprz, arrayconvers and arrayconv_value
     * together, so those lists must be of equal length.
     */
    protected void insertToPrinter() {

        for (int i = 0; i < 1; i++) {
            Gson gson = new Gson();

            String insert_item = gson.toJson(finalscreenitem);
            // billno takes the final bill number, which storeData and the other writers also use.
            billno = report_billno;
            CommonMethods.prtMsg("setConversion is::value:::::::::1 " + insert_item);
            CommonMethods.prtMsg("Quantity:::::::::::" + ed_quant);

            total_price = totprice.getText().toString();
            printer_form = form.getText().toString();
            printer_vat = totvat.getText().toString();
            printer_other = totcst.getText().toString();

            printer_discount = totdis.getText().toString();
            // printer_billno holds the net amount text, stored as NET_AMT further down.
            printer_billno = tottax.getText().toString();

            printer_dealer = printer_addr;


            ed_shop = BillingConstant.r_shop;

            retailer_id = String.valueOf(BillingConstant.re_id);


            // The sale type is taken from the payment label, which onCreate filled from
            // Constant.mSalePayment.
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
            cv.put("RETAILER_ID", cur_credit);
            cv.put("QUANTITY", BillingConstant.mSaleOfficerName);
            cv.put("ITEM_NAME", insert_item);
            // This is the field summed by insetTORetailer; the local total_qty string declared
            // below does not exist yet at this point and does not affect it.
            cv.put("TOTAL_QTY", total_qty);
            cv.put("TOTAL_PRICE", total_price);
            cv.put("FORM", printer_form);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("AMT_PAID", amt_paid);
            CommonMethods.prtMsg("date is in printer:::::::::::::::::::::" + date.getText().toString().trim());
            cv.put("SALE_TYPE", mPaymentTextValue.getText().toString().trim());
            cv.put("DATE", String.valueOf(System.currentTimeMillis()));
            cv.put("BILL_NO", billno.toUpperCase());
            cv.put("PARENT_BILLNO", billno.toUpperCase());
            cv.put("CREDIT", out_amount);
            cv.put("AREA_NAME", BillingConstant.area);
            cv.put("ROUTE_NAME", BillingConstant.distributor);

            String total_qty = totqty.getText().toString().trim();

            CommonMethods.prtMsg("total qty:: in cv insert::" + total_qty + "  " + totqty.getText().toString().trim());
            cv.put("VATTAX", printer_vat);
            cv.put("OTHER_TAX", printer_other);

            // The discount status records whether the discount was entered as a percentage or in
            // rupees; the stored DISCOUNT is the amount either way.
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                cv.put("DISCOUNT_STATUS", "%");
            } else {
                cv.put("DISCOUNT_STATUS", "Rs");
            }

            cv.put("DISCOUNT", String.valueOf(mPrintDiscount));
            cv.put("NET_AMT", printer_billno);
            cv.put("SHOP_ADDR", printer_dealer);
            cv.put("PHONENO", BillingConstant.r_phno);
            cv.put("maild_id", BillingConstant.mUpdateShopMail);
            CommonMethods.prtMsg("printer_form     >>>>>" + printer_form);

            // A missing, empty, "0" or "null" GST number is stored as "0".
            if (BillingConstant.GST_NUMBER == null || BillingConstant.GST_NUMBER.isEmpty() ||
                    BillingConstant.GST_NUMBER.equalsIgnoreCase("0") ||
                    BillingConstant.GST_NUMBER.equalsIgnoreCase("null")) {
                cv.put("tinno", "0");
            } else {
                cv.put("tinno", BillingConstant.GST_NUMBER);
            }
            cv.put("ADDITIONAL_DISCOUNT", "0");
            // reprintType marks the printer row as an IGST bill.
            cv.put("reprintType", "igst");

            insertPrinterDB(cv);
            CommonMethods.prtMsg("inserted printed for table printer cv:" + cv);


            // One cancelbill row per line with item name, quantity, unit, conversion factor, date
            // and the credit shown; refbillno is "0".
            for (int j = 0; j < arrayname.size(); j++) {

                ed_name = String.valueOf(arrayname.get(j));
                ed_quant = String.valueOf(arrayqty.get(j));
                pricedata = String.valueOf(arrayprz.get(j));
                String conversion_value = String.valueOf(arrayconvers.get(j));
                String conversion_facter = String.valueOf(arrayconv_value.get(j));

                ContentValues cv1 = new ContentValues();
                cv1.put("cancelbill", billno);
                cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
                cv1.put("cancelitem", ed_name);
                cv1.put("cancelpqty", ed_quant);
                cv1.put("cancelmeasure", conversion_value);
                cv1.put("cancelconver", conversion_facter);
                cv1.put("date", ed_date);
                cv1.put("cancelcredit", cur_credit);
                cv1.put("cancelretailerid", BillingConstant.re_id);
                cv1.put("refbillno", "0");

                insertCancelBillDB(cv1);
            }


        }

    }

    /**
     * Each insert helper builds a new KeralaBillingdb and replaces the db field before inserting.
     * SQLiteDatabase.insert returns -1 rather than throwing on most errors, so a failed insert
     * only shows as -1 in the log.
     */
    private void insertPrinterDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj().insert("printer", null, cv);

            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + a);

        } catch (SQLException e) {

            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }

    }

    /**
     * Same as insertPrinterDB, for the cancelbill table.
     */
    private void insertCancelBillDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj().insert("cancelbill", null, cv);

            CommonMethods.prtMsg("No of inserted insertCancelBillDB :::::::::" + a);

        } catch (SQLException e) {

            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }

    }


    /**
     * Uses the current db field without creating a new helper, so one of the helpers that assign
     * db must have run first.
     */
    private void insertCancelBillOfferDB(ContentValues contentValues) {
        try {
            int rows = (int) db.open().getDatabaseObj().insert("offercancel", null, contentValues);
            CommonMethods.prtMsg("No of inserted insertCancelBillOfferDB :::::::::" + rows);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }

    }

    private void insertOfferPrinterDB(ContentValues contentValues) {
        try {
            int rows = (int) db.open().getDatabaseObj().insert("offerprinter", null, contentValues);
            CommonMethods.prtMsg("No of inserted rows in ecpl details offer:::::::::" + rows);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }

    /**
     * Writes one offerprinter row and one offercancel row for each entry of
     * BillingConstant.offerlist. The conversion factor comes from arrayconv_valueoffer at the same
     * index, so getofferItemid must have produced at least as many entries as the offer list has.
     */
    protected void insertToOfferPrinter() {
        int ITEM_OFFER_SIZE = BillingConstant.offerlist.size();
        for (int i = 0; i < ITEM_OFFER_SIZE; i++) {
            billno = report_billno;

            ed_name = String.valueOf(BillingConstant.offerlist.get(i).getOffname());
            ed_quant = String.valueOf(BillingConstant.offerlist.get(i).getOffqty());
            String conversion_value = String.valueOf(BillingConstant.offerlist.get(i).getConv());
            String conversion_facter = String.valueOf(arrayconv_valueoffer.get(i));
            ed_date = String.valueOf(BillingConstant.r_date);
            ed_dealer = BillingConstant.r_dealer;
            total_price = totprice.getText().toString();
            printer_vat = totvat.getText().toString();
            printer_other = totcst.getText().toString();
            printer_discount = totdis.getText().toString();
            printer_billno = tottax.getText().toString();
            printer_dealer = printer_addr;
            ed_shop = BillingConstant.r_shop;
            retailer_id = String.valueOf(BillingConstant.re_id);
            // Unlike insertToPrinter, the sale type here is BillingConstant.salestype, not the
            // payment label.
            sale_type = String.valueOf(BillingConstant.salestype);
            out_amount = totoutcurrent.getText().toString();

            String cur_credit = totout.getText().toString();
            amt_paid = totpay.getText().toString().trim();

            CommonMethods.prtMsg("sno is offer:::::::" + item_sno);
            CommonMethods.prtMsg("qty edit text value is offer::::::::::" + ed_quant);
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
            ContentValues cv = new ContentValues();
            cv.put("RETAILER_ID", cur_credit);
            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            // pricedata holds whatever the last line of insertToPrinter left in it, because
            // startpreLoader runs insertToOfferPrinter after that method.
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
            insertOfferPrinterDB(cv);

            // Record the offer item in the offer cancel table

            ContentValues cv1 = new ContentValues();
            // The bill number goes into both cancelbill and offercancelbill of the offer cancel
            // row.
            cv1.put("cancelbill", billno);
            cv1.put("offercancelbill", billno);
            cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
            cv1.put("offercancelitem", ed_name);
            cv1.put("offercancelpqty", ed_quant);
            cv1.put("cancelcredit", cur_credit);
            cv1.put("offercancelmeasure", conversion_value);
            cv1.put("offercancelconver", conversion_facter);
            cv1.put("date", ed_date);
            insertCancelBillOfferDB(cv1);
            CommonMethods.prtMsg("cv offer::" + cv1);
        }
    }

    /**
     * Builds a text receipt and sends it piece by piece with addData. Any exception ends the
     * receipt at that point, with earlier pieces already sent; a NullPointerException is dropped
     * without a log.
     */
    void sendData() throws IOException {
        try {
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
            // The agency address is blanked after its null check, so the address line prints with
            // no address.
            hfaddress = "";
            CommonMethods.prtMsg("testtttttttinggggg");
            String hf_address = "\n      Agency Address: " + hfaddress;
            CommonMethods.prtMsg("testtttttttinggggg1");
            String hf_phnno = "\n      Phone no: " + hfphno;
            String b_invoice = invoice.getText().toString(); //for tax invoice
            String bill_str = "\n      " + b_invoice;
            String b_shopname = "\n      Shop Name: " + BillingConstant.r_dealer + "\n      " + "Address" + ":" + BillingConstant.r_shop;
            String b_date = "\n      Date : " + print_date;
            String b_time = "\n      Time : " + print_time;
            // "%-15s %15s" gives a left-aligned 15-character label and a right-aligned
            // 15-character value. Example: a total quantity of 12.5 prints as "12.50" flush right.
            String total_qty_str = "        " + String.format(" %-15s %15s\n", "Total Qty(KG) ", String.format("%.2f", Double.valueOf(totqty.getText().toString())));
            // totalvat and totalother are set by formjson and must be numeric text.
            String total_vattax = String.valueOf(Double.parseDouble(totalvat)); //vat
            String total_othertax = String.valueOf(Double.parseDouble(totalother)); //other tax
            CommonMethods.prtMsg("testtttttttinggggg2");
            double mTotalvattax = Double.valueOf(total_vattax);
            String total_vattaxx = String.format("%.2f", Double.valueOf(mTotalvattax));
            CommonMethods.prtMsg("testtttttttinggggg3");
            String total_vattax_str = "        " + String.format(" %-15s %15s\n", "Vat Tax(Rs)    ", total_vattaxx);
            double mTotalothertax = Double.valueOf(total_othertax);
            String total_othrtax = String.format("%.2f", Double.valueOf(mTotalothertax));
            String total_othertax_str = "        " + String.format(" %-15s %15s\n", "Other Tax(Rs) ", total_othrtax);
            String total_price = totprice.getText().toString();
            double mTotalprice = Double.valueOf(total_price);
            // The printed total adds the discount back to the discounted total. Example: 140.00
            // plus 10.00 prints 150.0.
            String total_pricee = String.format("%.2f", Double.valueOf(mPrintDiscount + mTotalprice));
            String total_price_str = "        " + String.format(" %-15s %15s\n", "Total Price(Rs)", Double.valueOf(total_pricee));
            String gross_amt_str = "        " + String.format(" %-15s %15s\n", "Total Gross Amount(Rs)", Double.valueOf(total_pricee));
            String dis = discount.getText().toString();
            String total_dis = totdis.getText().toString();
            CommonMethods.prtMsg("testtttttttinggggg4");
            double mTotaldis = Double.valueOf(total_dis);
            CommonMethods.prtMsg("testtttttttinggggg5");
            String total_diss = String.format("%.2f", Double.valueOf(mTotaldis));
            String total_dis_str;
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                CommonMethods.prtMsg("testtttttttinggggg6" + mPrintDiscount);
                total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs) ", String.format("%.2f", Double.valueOf(mPrintDiscount)));
            } else {
                CommonMethods.prtMsg("testtttttttinggggg7");
                total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs)", String.format("%.2f", Double.valueOf(mPrintDiscount)));
            }
            CommonMethods.prtMsg("testtttttttinggggg8");
            // DecimalFormat("##") prints whole numbers using half-even rounding. Example: 152.5
            // prints 152 and 153.5 prints 154.
            DecimalFormat f = new DecimalFormat("##");
            double tot_net = 0, mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
            tot_net = mTotalnetamt;
            CommonMethods.prtMsg("testtttttttinggggg9");
            String priv_net_str = "        " + String.format(" %-15s %15s\n", "NetAmount(Rs)", f.format(tot_net));
            CommonMethods.prtMsg("testtttttttinggggg10");
            String amtpay = this.amtpay.getText().toString();
            double mTotalamtpay = Double.valueOf(totpay.getText().toString());
            String total_amtpaay = String.format("%.2f", Double.valueOf(mTotalamtpay));
            CommonMethods.prtMsg("testtttttttinggggg11");
            String total_amtpay_str = "        " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(mTotalamtpay));
            double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
            CommonMethods.prtMsg("testtttttttinggggg12");
            String total_credit = String.format("%.2f", Double.valueOf(mTotalcredit));
            String priv_credit_str = "        " + String.format(" %-15s %15s", "TotalCredit(Rs)", total_credit);
            CommonMethods.prtMsg("testtttttttinggggg13");
            double mTotalcurcredit = Double.valueOf(totout.getText().toString().trim());
            String total_curcredit = String.format("%.2f", Double.valueOf(mTotalcurcredit));
            String priv_act_str = "        " + String.format(" %-10s %10s\n", "Current Credit(Rs)", total_curcredit);
            CommonMethods.prtMsg("testtttttttinggggg14");
            String checktin;
            // The on-screen GST label is replaced by a bare title so the number can be appended
            // after it.
            tin.setText("Shop GSTin No :");
            checktin = BillingConstant.GST_NUMBER;
            String b_tin = tin.getText().toString().trim() + " " + BillingConstant.GST_NUMBER;
            String tin_str = "\n      " + b_tin;
            String d_tin = dis_tin_text_final.getText().toString().trim();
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
            String declaration_text2 = "\n   Certified that all the particulars\n   shown in the above Tax Invoice are true\n   and correct and that my/our Registration\n   under KVAT Act 2003 is valid as on\n   the date of this Bill.";
            String declaration_authorized = "\n                       Authorized Signatory";
            String seal_text = "\n                       [With Status & Seal]";
            String final_text = "\n  * Original for the buyer for the purpose\n    of claiming Input Tax Credit,Duplicate\n    for the Transport Copy,Triplicate for\n    filing at the Check Post / Extra Copy &\n    Quadruplicate to be retained with the seller";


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
            String phoneLine = "\n     " + BillingConstant.r_phno;

            CommonMethods.prtMsg("Haiiiiiiiii");
            final byte[] UNDERLINE1 = {27, 33, 0};

            byte[] BOLD = new byte[]{27, 33, 0};
            String line = "\n   ---------------------------------------------";
            String b_head = "\n    " + b_sno + "    " + b_name + "     " + b_qty + "     " + b_price + "   " + b_tax;
            String off_head = "\n      " + offb_sno + "      " + offb_name + "             " + offb_qty;
            String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
            String empIdLine = "                  Emp ID:" + Constant.Emp_Id;
            String powered = "\n          Powered by WIFIN TECHNOLOGIES\n";
            CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

            String empty_space = "                               ";
            String eastern = "\n                 " + Constant.Emp_Name;
            String offer = "\n                     OFFER";

            // The header carries the employee name, a blank address line, the tax-rules title, the
            // distributor GST line, the phone line and the form type.
            String header = empty_space + eastern + hf_address + form_first_8 + d_tin_str + hf_phnno + form_str;
            addData(header);

            //for retail invoice
            if (BillingConstant.GST_NUMBER == null || BillingConstant.GST_NUMBER.equals("0")) {
                addData(for_customer_text);


            }


            // A shop without a GST number gets the customer note and the retail invoice title; one
            // with a number gets the tax invoice title.
            addData(rule_text);
            //for retail
            if (BillingConstant.GST_NUMBER == null || BillingConstant.GST_NUMBER.equals("0")) {
                addData(retailer_invoice);

            } else {
                addData(tax_invoice_text);
            }


            addData(b_shopstr);

            // Print the GST line only when a real GST number is set
            if (checktin != null && !checktin.isEmpty() && !checktin.equals("0") && !checktin.equalsIgnoreCase("null")) {

                CommonMethods.prtMsg("tinnnn:::::::" + checktin);
                addData(tin_str);
            }

            String header1 = bill_str + b_date + b_time + line + b_head + line;
            addData(header1);

            // One item per matched stock entry, using entry j of arrayname, arrayqty,
            // arrayitemsellingprice, arrayvattax and arraycsttax.
            for (int j = 0; j < arraynameid.size(); j++) {

// values initialization

                sno_st = String.format("%-3s", (j + 1));
                CommonMethods.prtMsg("sno::::::::" + j + 1);
                name_st = String.format("%-20s", arrayname.get(j));
                CommonMethods.prtMsg("sno stored in file" + sno_st);
                qty_st = String.format("%-3s", arrayqty.get(j));
                CommonMethods.prtMsg("/name ::::::::" + name_st);
                String FINAL_ITEMNAME_PRINT;
                // Names longer than 35 characters keep their first 33 characters, then 15 spaces,
                // then continue from index 34.
                if (name_st.length() > 35) {
                    FINAL_ITEMNAME_PRINT = name_st.substring(0, 33) + "               " + name_st.substring(34);
                } else {
                    FINAL_ITEMNAME_PRINT = name_st;
                }
                double doubleValue = Double.valueOf(qty_st);
                // The printed price is the undiscounted amount, unit selling price times quantity.
                // Example: 40.00 times 2.5 gives 100.00.
                Double mWithoutDiscountPrice = Double.valueOf(arrayitemsellingprice.get(j)) * doubleValue;
                prz_st = String.format("%.2f", mWithoutDiscountPrice);
                String pricee = String.format("%.2f", Double.valueOf(prz_st));
                CommonMethods.prtMsg("vattt :::::: : " + arrayvattax.get(j) + " " + arraycsttax.get(j));
                double vat_per = Double.valueOf(arrayvattax.get(j).toString());
                double other_per = Double.valueOf(arraycsttax.get(j).toString());

                double total_tax = vat_per + other_per;
                String total_tax_per = String.format("%.2f", Double.valueOf(total_tax));
                String total_tax_string = String.format("%-5s", total_tax_per);

                double tax = 0;
                double tax1 = 0;
                // The tax percentage is looked up under "vat" and "other" followed by the padded
                // name; the last matching entry of each wins.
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
                String tax_per = String.valueOf(tax + tax1);

                // Each line prints as serial, name and tax percent, then on a second row quantity,
                // price and the tax amount.
                this.s = "\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "-tax " + tax_per + "%" + "\n                    " + qty_st + "     " + pricee + "    " + total_tax_per + "\n";
                addData(this.s);
            }
            // Offer rows print only when checkList is set and offer ids exist.
            if (BillingConstant.checkList == true) {
                if (arraynameofferid.size() > 0) {
                    CommonMethods.prtMsg("list of printer::::::::" + this.s);
                    String offer_header = line + offer + empty_space + off_head + line;
                    addData(offer_header);

                    for (int k = 0; k < arraynameofferid.size(); k++) {

// values initialization

                        offsno_st = String.format("%-3s", (k + 1));
                        CommonMethods.prtMsg("sno::::::::" + k + 1);

                        offname_st = String.format("%-20s", arrayofname.get(k));

                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        offqty_st = String.format("%-3s", arrayofqty.get(k));
                        String FINAL_OFFERITEMNAME_PRINT;
                        if (offname_st.length() > 35) {
                            FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33) + "               " + offname_st.substring(34);
                        } else {
                            FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }
                        CommonMethods.prtMsg("/name ::::::::" + name_st);

                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT + "\n                                    " + offqty_st + "\n";

                        addData(offs);
                    }

                }
            }


            // The footer prints totals, discount, taxes, net, paid and credit amounts, the
            // employee name and the declaration block.
            String footer = line + total_qty_str + total_price_str + gross_amt_str + total_dis_str + total_vattax_str + total_othertax_str + priv_net_str + total_amtpay_str + priv_act_str
                    + priv_credit_str + line + empprintcode + declaration_text + declaration_text1 + declaration_text2 + declaration_authorized + empty_space + empty_space + seal_text;
            addData(footer);


            //for retail invoice

            if (BillingConstant.GST_NUMBER == null || BillingConstant.GST_NUMBER.equals("0")) {

                // The closing note also depends on whether the shop has a GST number.
                addData(description_text_8b);

            } else {
                addData(final_text);
            }
            String final_footer = empty_space + powered + empty_space + empty_space + empty_space + empty_space + line;
            addData(final_footer);

            test.setText("Data Sent");

            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
        } catch (NullPointerException e) {
        } catch (Exception e) {
            CommonMethods.prtMsg("testttttt  " + e.toString());
        }
    }



    /**
     * Builds the three-inch thermal receipt with HSN and IGST columns and sends it with addData.
     * It reads the views and the fields set by formjson, so it must run after that method; any
     * exception ends the receipt where it happened.
     */
    void sendData_New() {
        try {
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
            String agency_name = "\n      " + "Agency Name: " + agencyName;
            String hf_address = "\n      " + "Agency Address: " + hfaddress;
            String area_name = "\n      " + "Area Name: " + BillingConstant.area;
            String empty_space = "                         ";
            // Fixed declaration and signature block, sent after the footer.
            String declaration_text2 = "\n   " + "Certified that  particulars given above" + "\n"
                    + "   " + "are true and Correct " + "\n"
                    + empty_space + "\n   " + "ACME FOODS COMPANY" + empty_space +
                    "\n   " + "Authorized Signatory " + "\n" + "\n" + "   " + "Name and Designation " + "\n "
                    + "\n " + "\n";
            String hf_phnno = "\n      " + "Phone no: " + hfphno;

            String route = "Route Name: " + BillingConstant.distributor;
            String d_name = route.toString();
            String b_invoice = invoice.getText().toString();

            String dealer_str = "\n      " + d_name + " ";
            String bill_str = "\n      " + b_invoice;
            String b_shopname = "\n      " + "Shop Name: " + BillingConstant.r_dealer + "\n      " + "Address:" + BillingConstant.r_shop + "\n      " + "Version:" + mVersion;
            String b_date = "\n      " + "Date : " + ed_date + "\n";


            String total_qty_str = "        " + String.format(" %-15s %15s\n", "Total Qty(KG)  ", totqty.getText().toString());

            // totalvat and totalother come from formjson, which startpreLoader runs before the
            // print task starts.
            String total_vattax = String.valueOf(Double.parseDouble(totalvat));

            String total_othertax = String.valueOf(Double.parseDouble(totalother));

            double mTotalvattax = 0.0;
            mTotalvattax = Double.valueOf(total_vattax);
            String total_othertaxFinal = String.format("%.2f", mTotalvattax);

            double mTotalothertax = 0.0;
            mTotalothertax = Double.valueOf(total_othertax);
            String mTotalothertaxFinal = String.format("%.2f", mTotalothertax);

            // The combined tax is printed twice, as Total IGST and as Total Tax. Example: 9.00 and
            // 9.00 give 18.00.
            double tot_Tax = mTotalvattax + mTotalothertax;
            String totTaxStr;
            totTaxStr = String.format("%.2f", tot_Tax);

            String total_tottax_str = "        " + String.format(" %-15s %15s\n", "Total IGST(Rs) ", totTaxStr);

            String total_tax_str = "        " + String.format(" %-15s %15s\n", "Total Tax(Rs) ", totTaxStr);

            String total_price = totprice.getText().toString();
            double mTotalprice = 0.0;
            mTotalprice = Double.valueOf(total_price);
            String total_pricee = String.format("%.2f", mTotalprice);
            String total_price_str = "        " + String.format(" %-15s %16s\n", "Total Price(Rs)", total_pricee);
            String total_dis = totdis.getText().toString();
            double mTotaldis = 0.0;
            mTotaldis = Double.valueOf(total_dis);
            String total_dis_str;

            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs) ", String.format("%.2f", mPrintDiscount));
            } else {
                total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs)", String.format("%.2f", mPrintDiscount));
            }

            // The gross amount is the discounted total plus the discount. Example: 150.00 plus
            // 10.00 gives 160.00.
            String gross_amt_str = "        " + String.format(" %-15s %15s\n", "Gross Amount(Rs)", String.format("%.2f", mTotalprice + mPrintDiscount));

            String total_tottaxx = tottax.getText().toString().trim();
            double mTotalnetamt = 0.0;
            mTotalnetamt = Double.valueOf(total_tottaxx);
            // Net and paid amounts print as whole numbers with half-even rounding.
            DecimalFormat f = new DecimalFormat("##");
            CommonMethods.prtMsg("roundOff  " + mTotalnetamt);
            String total_tax_str_Net = "        " + String.format(" %-15s %15s\n", "NetAmount(Rs)", f.format(mTotalnetamt));

            String total_amtpaid = totpay.getText().toString();
            double mTotalamtpay = 0.0;
            mTotalamtpay = Double.valueOf(total_amtpaid);
            String total_amtpay_str = "        " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(mTotalamtpay));

            String total_credit = totoutcurrent.getText().toString().trim();
            double mTotalcredit = 0.0;
            mTotalcredit = Double.valueOf(total_credit);
            total_credit = String.format("%.2f", mTotalcredit);
            String total_credit_str = "        " + String.format(" %-15s %15s\n", "TotalCredit(Rs)", total_credit);

            String total_curcredit = totout.getText().toString().trim();
            double mTotalcurcredit = 0.0;
            mTotalcurcredit = Double.valueOf(total_curcredit);
            total_curcredit = String.format("%.2f", mTotalcurcredit);
            String total_curcredit_str = "        " + String.format(" %-15s %10s\n", "Current Credit(Rs)  ", total_curcredit);

            // An absent sales officer prints as an empty value.
            String mSONAme = "";
            if (BillingConstant.mSaleOfficerName != null) {
                mSONAme = BillingConstant.mSaleOfficerName;
            }
            String salesofficer_str = "        " + String.format(" %-15s %15s\n", "SO Name        ", mSONAme);

            // This layout takes the shop GST number from BillingConstant.tinno, not from
            // GST_NUMBER.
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
            String b_price = "PRICE  ";

            String b_shopstr = "   " + b_shopname;
            String b_storestr = "\n     " + BillingConstant.r_phno;
            byte[] bb = new byte[]{0x1B, 0X21, 0X00};
            String b_head = "\n   " + b_sno + "  " + b_name + "  "
                    + "HSN  " + b_qty + " IGST     " + b_price + " " + b_tax;

            String off_head = "\n      " + offb_sno + "      " + offb_name + "             " + offb_qty;

            String empprintcode = "\n      " + "Emp Name:" + Constant.Emp_Name;

            CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
            String eastern = "\n                   ACME";
            String offer = "\n                     OFFER";
            String line = "\n   ---------------------------------------------";

            bb[2] |= 8;

            bb = new byte[]{0x1B, 0X21, 0X00};
            String invoiceText = "\n               TAX INVOICE";
            String mOriginal = "\n           ORIGINAL FOR RECEIPIENT";
            String header = empty_space + eastern
                    + invoiceText + mOriginal +
                    agency_name + hf_address
                    + area_name + dealer_str + b_shopstr;


            // The header is sent first; the GST line follows only when tinno holds a real value,
            // then the distributor GST line, bill number, date and column heads.
            addData(header);
            // The shop's GST number is printed only when one is set
            if (checktin.equalsIgnoreCase(null) || checktin.equalsIgnoreCase("") || checktin.equalsIgnoreCase("0") || checktin.equalsIgnoreCase("0") || checktin.isEmpty() || checktin.equalsIgnoreCase("null")) {
            } else {
                CommonMethods.prtMsg("tinnnn:::::::" + checktin);
                addData(tin_str);
            }

            String header1 = d_tin_str + bill_str + b_date + line
                    + b_head + line;

            addData(header1);

            for (int a = 0; a < arraynameid.size(); a++) {
                bb[2] = 0x00;

                sno_st = String.format("%-3s", a + 1);

                CommonMethods.prtMsg("sno::::::::" + a + 1);
                // The last hyphen-separated part is removed from the printed name. Example:
                // "Rice-5KG-Pack" prints as "Rice-5KG".
                String printName = arrayname.get(a);
                String b = arrayname.get(a).toString();
                String p = "-";
                String[] str = b.split(p);
                String str1 = str[str.length - 1];
                String result = printName.replace("-" + str1, "");
                CommonMethods.prtMsg("Nameeeee ::::::::" + result);
                result = String.format("%-20s", result);
                name_st = String.format("%-20s", arrayname.get(a));

                CommonMethods.prtMsg("sno stored in file" + sno_st);

                qty_st = String.format("%-3s", arrayqty.get(a));
                String FINAL_ITEMNAME_PRINT = "";
                if (result.length() > 35) {

                    FINAL_ITEMNAME_PRINT = result.substring(0, 33) + "               " + result.substring(34);
                } else {
                    FINAL_ITEMNAME_PRINT = result;
                }
                String mCGST = "";
                String mSGST = "";
                String mHSNCode = "";

                // The price column is the discounted line price from arrayprz, shown with two
                // decimals.
                prz_st = String.format("%-5s", arrayprz.get(a));
                String pricee = String.format("%.2f", Double.valueOf(prz_st));

                double vat_per = 0.0;
                vat_per = Double.valueOf(arrayvattax.get(a).toString());
                double other_per = 0.0;
                other_per = Double.valueOf(arraycsttax.get(a).toString());

                // The tax amount column is the sum of the line's vat and other tax amounts.
                double total_tax_per = vat_per + other_per;
                String tax_per = String.format("%.2f", total_tax_per);
                String.format("%-5s", tax_per);

                double tax = 0.0;
                // mCGST and mSGST take the line's vat and other percentage entries, and their sum
                // prints as the IGST rate. When one of them finds no entry it stays empty,
                // Double.valueOf throws, and the outer catch ends the receipt.
                for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {

                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + name_st)) {
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                        mCGST = BillingConstant.mTaxValue.get(x).toString();
                    }

                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + name_st)) {
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                        mSGST = BillingConstant.mTaxValue.get(x).toString();
                    }
                }
                // The HSN code is looked up by the full item name; the last match wins, and no
                // match prints an empty code.
                for (int j = 0; j < BillingConstant.mOriginalItemName.size(); j++) {
                    if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())) {
                        mHSNCode = (BillingConstant.mHSNItemCode.get(j).toString());
                    }
                }

                double mTotalT = tax;
                String mTotalPrice = String.valueOf(mTotalT);
                double mTotalIGST = Double.valueOf(mCGST).doubleValue() + Double.valueOf(mSGST).doubleValue();

                // A line prints as serial, name, HSN and quantity, then IGST rate, price and tax
                // amount.
                s = "\n     " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "  " + mHSNCode + "   " + qty_st + "\n      " + mTotalIGST + "%    " + pricee + "  "
                        + tax_per + "\n";

                addData(s);
            }

            if (BillingConstant.checkList) {
                if (arraynameofferid.size() > 0) {
                    CommonMethods.prtMsg("list of printer::::::::" + s);

                    String offer_header = line + offer + empty_space + off_head + line;

                    addData(offer_header);
                    for (int a = 0; a < arraynameofferid.size(); a++) {
                        bb[2] = 0x00;

                        offsno_st = String.format("%-3s", a + 1);

                        CommonMethods.prtMsg("sno::::::::" + a + 1);
                        offname_st = String.format("%-20s", arrayofname.get(a));
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        offqty_st = String.format("%-3s", arrayofqty.get(a));
                        String FINAL_OFFERITEMNAME_PRINT = "";
                        if (offname_st.length() > 35) {
                            FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33) + "               " + offname_st.substring(34);
                        } else {
                            FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT + "\n                                    "
                                + offqty_st + "\n";

                        addData(offs);
                    }
                }
            }
            // Footer, then the declaration, then three spacer strings that feed the paper past the
            // text.
            String footer = line + total_qty_str + total_price_str + gross_amt_str
                    + total_dis_str + total_tottax_str + total_tax_str_Net
                    + total_amtpay_str + total_curcredit_str + total_credit_str +
                    salesofficer_str + line
                    + empprintcode + hf_phnno + empty_space + empty_space + line;

            addData(footer);
            addData(declaration_text2);
            addData("" + empty_space);
            addData("" + empty_space);
            addData("" + empty_space);
            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();

        } catch (NullPointerException e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        } catch (Exception e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        }
    }

    /**
     * Writes one report row per bill line. previous must already be set by getOutAmt and billno by
     * formjson; startpreLoader calls both before this method.
     */
    protected void storeData() {
        getIntent().getExtras();
        // With earlier report rows for the dealer the overall outstanding is stored, otherwise
        // only this bill's outstanding.
        if (Double.valueOf(String.valueOf(previous)) > 0) {
            CommonMethods.prtMsg("privioussss:::::::" + previous);
            out_amount = totout.getText().toString().trim();
            CommonMethods.prtMsg("privioussss1111:::::::" + previous);
            CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
        } else {
            out_amount = totoutcurrent.getText().toString();
            CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);

        }
        // The report total is the net amount shown in tottax.
        BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());
        for (int sid = 0; sid < arraysno.size(); sid++) {
            ed_name = String.valueOf(arrayname.get(sid));
            itemed_name = String.valueOf(arrayitemname.get(sid));
            String popup_qty;
            // For lines sold by the piece the popup quantity is the quantity divided by the
            // conversion. Example: 12 with conversion 6 gives 2.0.
            if (arrayconvers.get(sid).equalsIgnoreCase("EA")) {

                double conv_qty = Double.valueOf(String.valueOf(arrayqty.get(sid))).doubleValue();
                double convers_val = Double.valueOf(String.valueOf(arrayconv_value.get(sid))).doubleValue();
                popup_qty = String.valueOf(conv_qty / convers_val);
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
            } else {
                popup_qty = arrayqty.get(sid);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
            }
            if (arrayconvers.get(sid).equalsIgnoreCase("EA")) {
            } else {
            }
            if (arrayconvers.get(sid).equalsIgnoreCase("KG")) {
            } else {

            }
            ed_quant = String.valueOf(arrayqty.get(sid));
            pricedata = String.valueOf(arrayprz.get(sid));
            item_sno = String.valueOf(arraysno.get(sid));
            ed_date = String.valueOf(BillingConstant.r_date);
            ed_dealer = BillingConstant.r_dealer;
            total_price = Double.toString(BillingConstant.r_total_price);
            route_name = BillingConstant.distributor;
            ed_shop = BillingConstant.r_shop;
            retailer_id = String.valueOf(BillingConstant.re_id);
            sale_type = String.valueOf(BillingConstant.salestype);


            // Cash sales record the payable amount, all other sales "0"; the value goes into the
            // OUT_STANDING_AMT column.
            if (sale_type.equalsIgnoreCase("Cash")) {
                amt_paid = BillingConstant.payableamt;
            } else {
                amt_paid = "0";
            }
            double tax = 0.0;
            double tax1 = 0.0;

            // The tax percentages are looked up under "vat" and "other" followed by the line name,
            // the last match of each winning, and then added together.
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {

                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + ed_name)) {
                    tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }

            }
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {

                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + ed_name)) {
                    tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }
            tax = tax + tax1;

            // The stored price includes tax. Example: 100 at 18% gives 18.0 tax and a stored price
            // of 118.0.
            double mTaxPrice = Double.valueOf(pricedata.toString()) * tax / 100;
            double mTaxAppliedPrice = mTaxPrice + Double.valueOf(pricedata.toString());
            pricedata = String.valueOf(mTaxAppliedPrice);
            CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> " + tax + "     " + mTaxAppliedPrice + "      " + pricedata);

            CommonMethods.prtMsg("sno is:::::::" + item_sno);
            CommonMethods.prtMsg("qty edit text value is::::::::::" + ed_quant);
            CommonMethods.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
            CommonMethods.prtMsg("name of item::::::::" + ed_name);
            CommonMethods.prtMsg("price of the item:::::::" + pricedata);
            CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
            CommonMethods.prtMsg("date:::::::" + ed_date);
            CommonMethods.prtMsg("shop:::::::::" + ed_shop);
            CommonMethods.prtMsg("saleTypyyyyeee:::::::::111" + sale_type);
            CommonMethods.prtMsg("out amt:::::::::" + out_amount);
            CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
            CommonMethods.prtMsg("Route Name:::::::" + itemed_name + "   " + ed_name);

            ContentValues cv = new ContentValues();
            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            CommonMethods.prtMsg("priceeeeeeeeeeeee " + pricedata + "   " + total_price);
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
            // itempopup_qty holds the quantity in the unit the line was entered in, as computed
            // above.
            cv.put("itempopup_qty", popup_qty);
            cv.put("CREDIT", out_amount);
            cv.put("reprintType", "igst");

            insertReportDB(cv);

            // After the first row the total, outstanding and payable amount are reset, so only the
            // first row carries the bill totals and the following rows store "0.0", "0" and "0".
            BillingConstant.r_total_price = 0.0;
            out_amount = "0";
            BillingConstant.payableamt = "0";

        }

    }

    // Returns the number of earlier report rows for the current dealer
    private String getOutAmt() {
        CommonMethods.prtMsg("Get all ecpl method called ::::::::::");

        // previous starts at "0", which also remains when the query fails.
        previous = "0";
        String distname_qry = "SELECT CREDIT FROM report WHERE DEALER_NAME = ?";
        String ele = distname_qry;
        CommonMethods.prtMsg("credit Query::::::" + distname_qry);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(ele, new String[]{String.valueOf(BillingConstant.r_dealer)});
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

            // The number of matching rows, not their credit values, becomes previous.
            previous = String.valueOf(c.getCount());

            CommonMethods.prtMsg("gfdsg" + previous);

        } catch (Exception e) {
        }
        return previous;
    }



	/**
	 * Collects the totals of the current bill and stores them as a row in the
	 * retailer table.
	 */
	protected void insetTORetailer() {
		// With a previous balance the credit amount is the overall outstanding,
		// otherwise only the outstanding of the current bill.
		if(Double.valueOf(String.valueOf(previous))>0){
			CommonMethods.prtMsg("privioussss:::::::" + previous);
			out_amount = totout.getText().toString().trim();
			CommonMethods.prtMsg("privioussss1111:::::::" + previous);
			CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
		}
		else{
			out_amount = totoutcurrent.getText().toString();
			CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);

		}
		// The retailer row's total is the net amount shown in tottax.
		BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());

		CommonMethods.prtMsg("welcome to retailer report" + BillingConstant.r_total_price);

		route_name = BillingConstant.distributor;
		billno = report_billno;
		ed_date = BillingConstant.r_date;
		ed_dealer = BillingConstant.r_dealer;
		retailer_id = String.valueOf(BillingConstant.re_id);
		sale_type = mPaymentTextValue.getText().toString().trim();
		total_price = Double.toString(BillingConstant.r_total_price);
		amt_paid = totpay.getText().toString();

		// Adds every line quantity to the total_qty field. Example: 2.5 and 3 give "5.5". The
		// field is not reset here, so a second call would add the quantities again.
		for (int i = 0; i < arrayqty.size(); i++) {
			total_qty += Double.parseDouble(String.valueOf(arrayqty.get(i)));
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

		// One retailer row per bill, with cash from the payable view and credit from the
		// outstanding chosen above.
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
	 * Inserts into the report table through a fresh helper that also replaces the db field; only
	 * SQLException is caught.
	 */
	private void insertReportDB(ContentValues cv) {
		int res;
		db = new KeralaBillingdb(getApplicationContext());

		try {
			res = (int) db.open().getDatabaseObj().insert("report", null, cv);// insert
																				// function
																				// is
																				// used
																				// to
																				// put
																				// the
																				// value
																				// into
																				// database
			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
					+ cv);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

	/**
	 * Same pattern as insertReportDB, for the retailer table.
	 */
	private void insertRetailerDB(ContentValues cv) {
		int res;
		db = new KeralaBillingdb(getApplicationContext());

		try {
			res = (int) db.open().getDatabaseObj().insert("retailer", null, cv);
			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
					+ res);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}


	/**
	 * Builds the sync payload and returns it as JSON. It rebuilds the line lists from the mode's
	 * source, matches them to stock rows, creates one item DTO per matched line and the offer
	 * DTOs, computes discount and tax totals, fills BillingDto and RequestSyncDto, appends the
	 * bill to the upload log and sets isDataNotFine when the shop data does not fit the shop id.
	 */
	private String formjson() {

		// Only arrayconvers is cleared here; arrayname and arrayofname were cleared in onCreate
		// and the other line lists start empty, so this method is meant to run once per screen.
		arrayconvers.clear();
		dealer = dealername.getText().toString().trim();
		shop = shopname.getText().toString().trim();
		address = addr.getText().toString().trim();
		totalvat = totvat.getText().toString().trim();
		totalother = totcst.getText().toString().trim();
        billno = report_billno;
		// tottaxstring is the sum of the shown vat and cst totals; the percentage discount below
		// is applied to the price plus this tax.
		tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totvat.getText().toString()))
				+ Double.valueOf(String.valueOf(totcst.getText().toString())));

		tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
		CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::before:::" + tottaxstring+"   "+ tottaxstring1);
		billdate = System.currentTimeMillis();

		CommonMethods.prtMsg("BillingConstant.discount:::::::::::::"+BillingConstant.discount);
		// A null discount is written back as 0.0, so later code can compare it with 0.0 and call
		// doubleValue on it.
		if(BillingConstant.discount == null){
			BillingConstant.discount = 0.0;
		}
		// Percentage discount: (price plus tax) times percent divided by 100. Example: 1000 plus
		// 180 at 5% gives 59.00.
		if(BillingConstant.distext.equalsIgnoreCase("%")){
			double net = Double.parseDouble(tot_price)+ Double.parseDouble(tottaxstring);/*Here we have to add the tax in tot price to apply the discount*/
			double fin =  BillingConstant.discount * net;
			double result = fin/100;
			CommonMethods.prtMsg("in result befoore::::::"+tottaxstring+"       "+tot_price+"       "+result);

			disresult = Double.toString(result);
			intdisresult = Double.parseDouble(String.format("%.2f", result));
			CommonMethods.prtMsg("intdisresult::::::::::::::if " + intdisresult+"nert:::"+net+
					"Double.parseDouble(tot_price) "+Double.parseDouble(tot_price)+"  "+ Double.parseDouble(tottaxstring) + "fin"+fin);

			CommonMethods.prtMsg("intdisresult:::::::::::::: "+intdisresult);

		}else {
			// A flat discount is taken as the rupee amount, rounded to two decimals.
			disresult = Double.toString(BillingConstant.discount);
			intdisresult = Double.parseDouble(String.format("%.2f", Double.parseDouble(disresult)));
			CommonMethods.prtMsg("intdisresult::::::::::::::else " + intdisresult);
		}
		String additionaldis = Double.toString(BillingConstant.discount);
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			String datas = extras.getString("button");
			// Normal sale: lines come from BillingConstant.sales, checkList is forced to true so
			// offers are included, and the vat and cst lists are replaced by new ones.
			if(datas.equalsIgnoreCase("print")) {
                BillingConstant.checkList = true;

				arrayvattax = new java.util.ArrayList<String>();
				arraycsttax = new java.util.ArrayList<String>();

				CommonMethods.prtMsg("print loooop:::::::::::::");
                for (int i = 0; i < BillingConstant.sales.size(); i++) {
					sno_st = BillingConstant.sales.get(i).getSno();
					arraysno.add(sno_st);
					CommonMethods.prtMsg("sno stored in file" + sno_st);

					name_st = BillingConstant.sales.get(i).getName();
                    arrayname.add(name_st);

					con_st = (BillingConstant.sales.get(i).getConv());
					arrayconvers.add(con_st);
					qty_st = BillingConstant.sales.get(i).getQuantity();
                    CommonMethods.prtMsg("size offer bill quan::" + BillingConstant.offerQuan.size());

                    arrayqty.add(qty_st);

					prz_st = (BillingConstant.sales.get(i).getPrice());
					arrayprz.add(prz_st);
					CommonMethods.prtMsg("prz_st::" + prz_st);

					tax_st = (BillingConstant.sales.get(i).getTax());
					arraytax.add(tax_st);

					String vat = BillingConstant.sales.get(i).getVat_tax();
					arrayvattax.add(vat);
					String other = BillingConstant.sales.get(i).getOther_tax();
					arraycsttax.add(other);

					CommonMethods.prtMsg("Billl  111 " + other + "   "+vat);

					CommonMethods.prtMsg("Billl  222 " + BillingConstant.sales.get(i).getOther_tax() + "   "
							+ BillingConstant.sales.get(i).getVat_tax());


				}
				// Offer conversion, quantity and name are appended in the same order, so index j
				// of arrayofConv, arrayofqty and arrayofname is one offer.
				for (int j = 0; j < BillingConstant.offerlist.size(); j++) {
					if (BillingConstant.offerlist.size() != 0) {
						conv_st_offer = (BillingConstant.offerlist.get(j).getConv());
						arrayofConv.add(conv_st_offer);
						CommonMethods.prtMsg("name conv_st_offer::::::::::" + conv_st_offer);

						qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
						arrayofqty.add(qty_st_offer);

						name_st_offer = BillingConstant.offerlist.get(j).getOffname();
                        CommonMethods.prtMsg("name tedst offetr:" + name_st_offer);

                        arrayofname.add(name_st_offer);
						CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer + "     "
								+ qty_st_offer);
					}
				}

			}

			else if(datas.equalsIgnoreCase("printsplit")) {
					// The printsplit path reads its lines from BillingConstant.list instead of
					// sales.
					CommonMethods.prtMsg("printsplit loooop:::::::::::::");


					CommonMethods.prtMsg("printsplit looopppppp:::::::::"+BillingConstant.list.size());
					arrayvattax = new ArrayList<String>();
					arraycsttax = new ArrayList<String>();
					for (int i = 0; i < BillingConstant.list.size(); i++) {
						sno_st = BillingConstant.list.get(i).getSno();
						arraysno.add(sno_st);
						CommonMethods.prtMsg("sno stored in file" + sno_st);

						name_st = BillingConstant.list.get(i).getName();
						arrayname.add(name_st);

						con_st = (BillingConstant.list.get(i).getConv());
						CommonMethods.prtMsg("conversion valuessss111::::::::" + con_st);

						arrayconvers.add(con_st);
						qty_st = BillingConstant.list.get(i).getQuantity();
						arrayqty.add(qty_st);

						prz_st = (BillingConstant.list.get(i).getPrice());
						arrayprz.add(prz_st);
						CommonMethods.prtMsg("prz_st::" + prz_st);

						tax_st = (BillingConstant.list.get(i).getTax());
						arraytax.add(tax_st);


						String vat = BillingConstant.list.get(i).getVat_tax();

						arrayvattax.add(vat);
						String other = BillingConstant.list.get(i).getOther_tax();
						arraycsttax.add(other);

						CommonMethods.prtMsg("Billl  0111 " + other + "   "+vat);

						CommonMethods.prtMsg("Billl  0222 " + BillingConstant.sales.get(i).getOther_tax() + "   "
								+ BillingConstant.sales.get(i).getVat_tax());


					}
					for (int j = 0; j < BillingConstant.offerlist.size(); j++) {
						if (BillingConstant.offerlist.size() != 0) {
							conv_st_offer = (BillingConstant.offerlist.get(j).getConv());
							arrayofConv.add(conv_st_offer);

							qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
							arrayofqty.add(qty_st_offer);

							name_st_offer = BillingConstant.offerlist.get(j).getOffname();
							arrayofname.add(name_st_offer);
							CommonMethods.prtMsg("qty_st_offer::::::::in mi::::" + qty_st_offer);
						}
					}

				}
			else {
					// The remaining modes also read BillingConstant.list.
					CommonMethods.prtMsg("else looopppppp:::::::::");
					CommonMethods.prtMsg("else looopppppp:::::::::"+BillingConstant.list.size());
					arrayvattax = new ArrayList<String>();
					arraycsttax = new ArrayList<String>();

					for (int i = 0; i < BillingConstant.list.size(); i++) {
						sno_st = BillingConstant.list.get(i).getSno();
						arraysno.add(sno_st);
						CommonMethods.prtMsg("sno stored in file" + sno_st);

						name_st = BillingConstant.list.get(i).getName();
						arrayname.add(name_st);

						con_st = (BillingConstant.list.get(i).getConv());
						CommonMethods.prtMsg("conversion valuessss::::::::" + con_st);

						arrayconvers.add(con_st);
						qty_st = BillingConstant.list.get(i).getQuantity();
						arrayqty.add(qty_st);

						prz_st = (BillingConstant.list.get(i).getPrice());
						arrayprz.add(prz_st);

						tax_st = (BillingConstant.list.get(i).getTax());
						arraytax.add(tax_st);



						String vat = BillingConstant.list.get(i).getVat_tax();

						arrayvattax.add(vat);
						String other = BillingConstant.list.get(i).getOther_tax();
						arraycsttax.add(other);


					}
					for (int j = 0; j < BillingConstant.offerlist.size(); j++) {
						if (BillingConstant.offerlist.size() != 0) {
							conv_st_offer = (BillingConstant.offerlist.get(j).getConv());
							arrayofConv.add(conv_st_offer);

							qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
							arrayofqty.add(qty_st_offer);

							name_st_offer = BillingConstant.offerlist.get(j).getOffname();
							arrayofname.add(name_st_offer);
							CommonMethods.prtMsg("qty_st_offer::::::::in last::::" + qty_st_offer);
						}
					}
				}
		}

		// The stock lookup lists are emptied before getItemid refills them from the current names.
		arraynameid.clear();
		arraystockitemid.clear();
		arrayitemlot.clear();
		arrayitemsellingprice.clear();
		arrayitemname.clear();
		arrayconv_value.clear();
		getItemid();
		CommonMethods.prtMsg("arrayitemsellingprice :::::::::::::::::"+arrayitemsellingprice);
		// The offer lookup lists are emptied before getofferItemid refills them from the offer
		// names.
		arraynameofferid.clear();
		arrayofferlot.clear();
		arrayofferstock.clear();
		arrayofferitemname.clear();
		arraypriceoffer.clear();
		getofferItemid();

		CommonMethods.prtMsg("arraynameofferid:::::::::::before jsonform:::::"+arraynameofferid.size());
		CommonMethods.prtMsg("arrayitemsellingprice::::i:::arrayconvers::::::::::"+arrayconvers);
		CommonMethods.prtMsg("qty::::arrayconv_value:"+arrayconv_value);
		CommonMethods.prtMsg("arrayvattax.size()::::i:::out::::::::::"+arrayvattax);
		int billlinenumber = 1;
		CommonMethods.prtMsg("arraynameid.size()::::i:::out::::::::::"+arraynameid.size());
		// The bill-wide percentage sums restart before the line loop adds to them.
		mTotalVatPercentage = 0.0;
		mTotalOtherPercentage = 0.0;
		// Loops over matched stock entries; index i is also used into arrayname, arrayqty,
		// arrayprz, arrayconvers, arrayvattax, mSalePrintablePrice and BillingConstant.sales, so
		// each needs at least as many entries.
		for(int i = 0; i<arraynameid.size();i++)
			{


			ItemResponseDto si = new ItemResponseDto();

			CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::"+arrayitemsellingprice.get(i));

			String sno = arraynameid.get(i);
			String stock_id = arraystockitemid.get(i);
			String item_name = arrayitemname.get(i);

            CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::"+arrayitemsellingprice.get(i));
            String item_vat = null;

                System.out.println("sizeeeeeeeeeeee discountCheck"+BillingConstant.mSalePrintablePrice+"  vat "+BillingConstant.mSalePrintableVatTax
                        +"  other "+BillingConstant.mSalePrintableOtherTax);


                if((BillingConstant.discount != null) && (BillingConstant.discount != 0.0)){
                        if(BillingConstant.mSalePrintableVatTax.size() > 0){
                            item_vat = String.valueOf(BillingConstant.mSalePrintableVatTax.get(i).toString());
                        }
                    CommonMethods.prtMsg("inserting data  else "+item_vat);

                }else {
                        if(BillingConstant.mSalePrintableVatTax.size() > 0){
                            item_vat = String.valueOf(BillingConstant.mSalePrintableVatTax.get(i).toString());
                        }else {
                            item_vat = arrayvattax.get(i);
                        }
                    CommonMethods.prtMsg("inserting data if   "+item_vat);

                }

                CommonMethods.prtMsg("item vaaaaaat  "+item_vat+"     "+BillingConstant.discount+"   "+arrayvattax.get(i)+"     ");



            String item_oth_tax = null;
                if(BillingConstant.mSalePrintableOtherTax.size() >0){
                    item_oth_tax = String.valueOf(BillingConstant.mSalePrintableOtherTax.get(i).toString());
                }
            String item_unit_price = arrayitemsellingprice.get(i);



			String conversionday = arrayconvers.get(i);

			if(arrayconvers.get(i).equalsIgnoreCase("EA")){
				item_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))) /
						       Double.valueOf(String.valueOf(arrayconv_value.get(i))));
				BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::"+item_qty);
			}else{
				item_qty = arrayqty.get(i);
				BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::"+item_qty);
			}


            System.out.println("sizeeeeeeeeeeee "+ BillingConstant.mSalePrintablePrice.get(i).toString()+"  siz "+arrayprz);
                String item_price;
                // With a discount the line price is the discounted printable price; otherwise it
                // is the line price from the source list.
                if((BillingConstant.discount != null) && (BillingConstant.discount != 0.0)){
                    item_price = String.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
                }else {
                    item_price = String.valueOf(arrayprz.get(i).toString());
                }

			double tax = 0;
			double vat_tax = 0, other_tax = 0;

            String ed_name = arrayname.get(i).toString();
            // Percentage entries keyed "vat"+name and "other"+name are added to the line's vat and
            // other rates and to the bill-wide sums. Example: vat 9 and other 9 give a line total
            // rate of 18.00.
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if(String.valueOf(BillingConstant.mTaxid.get(x))
                    .equalsIgnoreCase("vat" + ed_name)) {


                    tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());

                    vat_tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    mTotalVatPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if(String.valueOf(BillingConstant.mTaxid.get(x))
                    .equalsIgnoreCase("other" + ed_name)) {
                    mTotalOtherPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    other_tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

			String lotno = arrayitemlot.get(i);

			String conv_value = arrayconv_value.get(i);
			CommonMethods.prtMsg("arrayconv_value::::i:::::::::::::"+arrayconv_value.get(i));


			String itemcst = arraytax.get(i);

			// The bill line id is the stock item id from getItemid, parsed as an int.
			si.setId(Integer.parseInt(sno));
			si.setLotNo(lotno);
            // A stock id of "0" or null aborts the bill: a toast, an error mail with the bill
            // number, and a switch to the menu. finish() only schedules the close, so this loop
            // and the rest of the method still run.
            if (!"0".equals(stock_id) && stock_id != null) {
                si.setStockId(String.valueOf(stock_id));
            } else {
                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();

                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");


                if (IGSTSale.fa != null) {
                    IGSTSale.fa.finish();
                    IGSTSale.fa = null;
                }
                Intent i1 = new Intent(IGSTBillScreen.this, MenuScreen.class);
                startActivity(i1);
                finish();
            }
			CommonMethods.prtMsg("item Check offer and sale HSN ::::::::: "+item_name+"    "+arrayname+"   "+arrayofname);

			si.setItemName(item_name);
			// The HSN code comes from the same getItemid lookup, by index.
			si.setHsnNumber(arrayHsnList.get(i));
			si.setDescription("itemdesc");
			// The quantity is sent as entered, without the piece conversion.
			si.setQuantity(arrayqty.get(i));
			si.setBillLineNumber(i+1);
			// The price is rounded to two decimals through a format and a parse. Example: 99.999
			// becomes 100.0.
			si.setPrice(Double.valueOf(String.format("%.2f", Double.parseDouble(item_price))));

			double totalll_vat = 0;
			double totalll_cst = 0;
			// Vat and other tax amounts come from BillingConstant.sales at the same index; a null
			// or empty value counts as 0.
			if(BillingConstant.sales.get(i).getVat_tax()!= null && BillingConstant.sales.get(i).getVat_tax().length()>0) {
				totalll_vat = Double.parseDouble(BillingConstant.sales.get(i).getVat_tax());
			}
			CommonMethods.prtMsg("totalll_vat        I"+i +"    "+totalll_vat+"BillingConstant.sales.get(i).getOther_tax()::"+BillingConstant.sales.get(i).getOther_tax());

			if(BillingConstant.sales.get(i).getOther_tax()!= null && BillingConstant.sales.get(i).getOther_tax().length()>0) {
				totalll_cst =  Double.parseDouble(BillingConstant.sales.get(i).getOther_tax());
			}

				// The unit price is the stock selling price; the measure is always sent as KG
				// together with the stock conversion.
				si.setItemUnitPrice(Double.parseDouble(arrayitemsellingprice.get(i)));
				si.setStatus_measure("KG");
				si.setConversion(Double.parseDouble(conv_value));
				si.setItemTaxX(String.format("%.2f", totalll_vat));
				si.setItemTaxY(String.format("%.2f", totalll_cst));
				// The X and Y percentage fields hold the line's vat and other rates, while
				// ItemTaxX and ItemTaxY hold the amounts.
				si.setItemTaxXPercentage(String.format("%.2f", vat_tax));
				si.setItemTaxYPercentage(String.format("%.2f", other_tax));
				si.setItemTotalPercentage(String.format("%.2f", vat_tax + other_tax));

			CommonMethods.prtMsg("printlist size in json        I"+i +"    "+printlist.size());
				if(BillingConstant.sales.get(i).getVat_tax()!= null && BillingConstant.sales.get(i).getVat_tax().length()>0) {
					totalll_vat = Double.parseDouble(BillingConstant.sales.get(i).getVat_tax());
				}
			CommonMethods.prtMsg("totalll_vat        I"+i +"    "+totalll_vat+"BillingConstant.sales.get(i).getOther_tax()::"+BillingConstant.sales.get(i).getOther_tax());
				if(BillingConstant.sales.get(i).getOther_tax()!= null && BillingConstant.sales.get(i).getOther_tax().length() >0){
					totalll_cst =  Double.parseDouble(BillingConstant.sales.get(i).getOther_tax());
				}
			CommonMethods.prtMsg("totalll_cst        I"+i +"    "+totalll_cst);
			// Line net amount is the rounded price plus both tax amounts. Example: 100.00 plus
			// 9.00 and 9.00 gives 118.0.
			double totalll = (totalll_cst + totalll_vat);
				si.setItemTotalTax(String.format("%.2f",totalll));
				si.setNetamt(Double.parseDouble(String.format("%.2f", Double.parseDouble(item_price))) + totalll);

			CommonMethods.prtMsg("setConversion is::value:::::::::" +new Gson().toJson(si));

			finalscreenitem.add(si);

			CommonMethods.prtMsg("item of list::finalscreen::::;;" + finalscreenitem.get(i).toString());
			billlinenumber++;
		}
			      prevbillno = arraynameid.size();


		    if(extras != null) {
				String datas = extras.getString("button");
                // Normal sale: each offer id gets a DTO with name, HSN, quantity, id, lot, stock
                // id, measure and price from the lists filled above; with an empty offerlist a
                // placeholder of zeros is sent instead.
                if (datas.equalsIgnoreCase("print")) {
                    for(int j=0;j<arraynameofferid.size();j++) {
                        OfferResponseDto oi = new OfferResponseDto();
                        CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::before::::"+BillingConstant.offerlist.size()+"    array size is::::::::"+arraynameofferid.size());



                        if(BillingConstant.offerlist.size() != 0)
                        {
                            CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::::::"+BillingConstant.offerlist.size()+"j:::::::"+j+"    array size is::::::::"+arraynameofferid.size());
                            ofname = arrayofferitemname.get(j).toString();
                            ofqty = (arrayofqty.get(j)).toString();
                            ofstock = (arrayofferstock.get(j));
                            oflot = (arrayofferlot.get(j));
                            ofconv = (arrayofConv.get(j));
                            ofprice = (arraypriceoffer.get(j));
                            String offer_id = (arraynameofferid.get(j));

                            CommonMethods.prtMsg("array of name::ofname:::::"+ofname);
                            CommonMethods.prtMsg("array of name::ofconv:::::"+ofconv);
                            CommonMethods.prtMsg("array of name::inside:::::"+ofname);
                            CommonMethods.prtMsg("array aty offer::::::inside:"+ofqty);
                            CommonMethods.prtMsg("array of name:::::::"+ofname);
                            oi.setOfferitemName(ofname);
                            CommonMethods.prtMsg("nam array::"+oi.getOfferitemName());
                            oi.setHsnNumber(arrayofferHsnList.get(j));
                            CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
							ofqty = arrayofqty.get(j);
							BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::"+ofqty);

                            // The offer quantity is sent as entered, without the piece conversion
                            // that the last branch applies.
                            oi.setOfferQuantity(ofqty);
                            oi.setOfferitemid(Integer.parseInt(offer_id));
                            oi.setLotNo(oflot);
                            // A zero or null offer stock id takes the same abort path as the
                            // items.
                            if (!"0".equals(ofstock) && ofstock != null) {
                                oi.setStockId(String.valueOf(ofstock));
                            } else {
                                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();

                                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");


                                if (IGSTSale.fa != null) {
                                    IGSTSale.fa.finish();
                                    IGSTSale.fa = null;
                                }
                                Intent i = new Intent(IGSTBillScreen.this, MenuScreen.class);
                                startActivity(i);
                                finish();
                            }

                            oi.setStatus_measure(ofconv);
                            oi.setBillLineNumber(prevbillno + j + 1);
                            oi.setOfferItemPrice(Double.parseDouble(ofprice));

                            CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id));

                        }
                        else{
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
                }

                else if(datas.equalsIgnoreCase("printsplit")){
                    // Split bills send one placeholder offer DTO per offer id, with every field
                    // "0" or 0.
                    for(int j=0;j<arraynameofferid.size();j++) {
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
                }
                else {
					for(int j=0;j<arraynameofferid.size();j++) {
						OfferResponseDto oi = new OfferResponseDto();
						// The other modes send real offers only when checkList is set and
						// offerlist is not empty; otherwise placeholders are sent.
						if(BillingConstant.checkList) {
							if (BillingConstant.offerlist.size() != 0) {
							ofname = arrayofferitemname.get(j).toString();
							ofqty = (arrayofqty.get(j)).toString();
							ofstock = (arrayofferstock.get(j));
							ofconv = (arrayofConv.get(j).toString());
							oflot = (arrayofferlot.get(j));
							String offer_id = (arraynameofferid.get(j));
							ofprice = (arraypriceoffer.get(j));

							CommonMethods.prtMsg("array of name::inside:::::" + ofname);
							CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
							CommonMethods.prtMsg("array of name:::::::" + ofname);
							oi.setOfferitemName(ofname);
							CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
									oi.setHsnNumber(arrayofferHsnList.get(j));
							CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
							// Offers sold by the piece are converted into the stock unit. Example:
							// 12 with conversion 6 gives 2.0.
							if(arrayofConv.get(j).equalsIgnoreCase("EA")){

									ofqty = String.valueOf(Double.valueOf(String.valueOf(arrayofqty.get(j))) /
											Double.valueOf(String.valueOf(arrayconv_valueoffer.get(j))));
									BillingCommonMethods.prtMsg("Hiiiiiiiii::::ofqty::::"+ofqty);
								}else{
									ofqty = arrayofqty.get(j);
									BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::"+ofqty);
								}
							oi.setOfferQuantity(ofqty);
							oi.setOfferitemid(Integer.parseInt(offer_id));
							oi.setLotNo(oflot);
							oi.setStatus_measure(ofconv);


							// A stock id that parses to 0 takes the abort path.
							if (Integer.parseInt(ofstock) != 0 && ofstock != null) {
								oi.setStockId(String.valueOf(ofstock));
							} else {
								Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();

								CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");


								if (IGSTSale.fa != null) {
									IGSTSale.fa.finish();
									IGSTSale.fa = null;
								}
								Intent i = new Intent(IGSTBillScreen.this, MenuScreen.class);
								startActivity(i);
								finish();
							}
							oi.setBillLineNumber(prevbillno + j + 1);
							oi.setOfferItemPrice(Double.parseDouble(ofprice));

							CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id));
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
						}else {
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

		
			for(int i=0;i<finalscreenitem.size();i++)
			{
				CommonMethods.prtMsg("item of list::::::;;" + finalscreenitem.get(i).getItemName());
			}

	    // The shop details come from BillingConstant.tempShopData and may be null.
	    finalshop = null;
		if (BillingConstant.tempShopData != null) {
			    finalshop =  BillingConstant.tempShopData;
		} else {
				finalshop = null;
            }
		CommonMethods.prtMsg("The shop data is :::::"+finalshop);
		
		CommonMethods.prtMsg("role::::::::;" + Constant.role);
		CommonMethods.prtMsg("size of list:::::::;" + finalscreenitem.size());

        double tott_price=0;
				for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
                        tott_price += Double.valueOf(String.valueOf(BillingConstant.mSalePrintablePrice.get(i)));
                    }

		double mTempPriceCheck = 0.0, mTempVatTaxCheck = 0.0, mTempOtherTaxCheck =0.0;
		// Sum of the discounted line prices, used to work out the discount amount.
		for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
			mTempPriceCheck +=  Double.parseDouble(BillingConstant.mSalePrintablePrice.get(i).toString());
		}

		// The vat and other tax totals are read from the sale screen's static fields; an empty
		// field counts as 0.
		if((IGSTSale.mVatEdit.getText().toString() !=null) && (IGSTSale.mVatEdit.getText().length()>0)){
			mTempVatTaxCheck = Double.parseDouble(IGSTSale.mVatEdit.getText().toString());
		}

		if((IGSTSale.mOtherTaxEdit.getText().toString() !=null) && (IGSTSale.mOtherTaxEdit.getText().length()>0)){
			mTempOtherTaxCheck = Double.parseDouble(IGSTSale.mOtherTaxEdit.getText().toString());
		}

			TotalParentDto p = new TotalParentDto();
			p.setSumadddis("0.0");
			if((BillingConstant.discount != null) && (BillingConstant.discount != 0.0)){
				p.setSumamt(String.format("%.2f" , Double.valueOf((totprice.getText().toString()))));
			}else {
				p.setSumamt(String.format("%.2f" , Double.valueOf((totprice.getText().toString()))));
			}

			// Cash is the amount paid on the sale screen; credit is its total credit field, or
			// 0.00 when that field is null.
			p.setSumcash(String.format("%.2f" , IGSTSale.mAmountPaindCheck));
			if(IGSTSale.mTotalCreditEdit != null) {
				p.setSumcredit(String.format("%.2f" , Double.parseDouble(IGSTSale.mTotalCreditEdit.getText().toString())));
			}else{
				p.setSumcredit(String.format("%.2f", 0.0));
			}
			double sum_dis = 0.0;
			// With a discount the amount is the undiscounted total minus the discounted sum;
			// otherwise it is the discount value, 0.0 after the null check above. Example: 1000
			// minus 950 gives 50.
			if((BillingConstant.discount != null) && (BillingConstant.discount != 0.0)){
				sum_dis = BillingConstant.mTotalPriceWithoutDiscount - mTempPriceCheck;
			}else{
				sum_dis = BillingConstant.discount;
			}

			CommonMethods.prtMsg("Dissss 000"+sum_dis);

			// Amounts of 0.9 or less count as no discount. Example: 0.5 becomes 0.0 while 12.4
			// stays.
			sum_dis = (sum_dis > 0.9)? sum_dis :0.0;
			mPrintDiscount  = sum_dis;

			CommonMethods.prtMsg("Dissss "+sum_dis+"  "+BillingConstant.discount+"  "+BillingConstant.mTotalPriceWithoutDiscount+"  "+mTempPriceCheck);

			p.setSumdis(String.valueOf(sum_dis));
			// From here tottaxstring is the sale screen's vat plus other tax, replacing the value
			// computed from the views.
			tottaxstring = String.valueOf(mTempOtherTaxCheck + mTempVatTaxCheck);
			tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
		CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:" + tottaxstring1);
			double ttotalvat = 0;
			// Without a discount totalvat becomes the sum of the per-line vat values; with one it
			// keeps the shown vat text.
			if((BillingConstant.discount != null) && (BillingConstant.discount != 0.0)){

			}else{
				for (int j = 0; j < arrayvattax.size(); j++) {
					ttotalvat += Double.valueOf(arrayvattax.get(j).toString());
					CommonMethods.prtMsg("inserting data if   "+ttotalvat);

				}
				totalvat = String.valueOf(ttotalvat);
			}
		CommonMethods.prtMsg("vattttttt "+mTotalVatPercentage+"   "+mTotalOtherPercentage);
			p.setSumtax(String.format("%.2f" , Double.parseDouble(tottaxstring1)));
			p.setSumtaxX(String.format("%.2f" ,mTempVatTaxCheck));
			p.setSumtaxY(String.format("%.2f" ,mTempOtherTaxCheck));
        	p.setTaxXPercentage(String.format("%.2f",mTotalVatPercentage));
				p.setTaxYPercentage(String.format("%.2f",mTotalOtherPercentage));
				p.setTotalTaxPercentage(String.format("%.2f", mTotalVatPercentage + mTotalOtherPercentage));
			double net_with_disc = Double.parseDouble(tottax.getText().toString());
				// The net amount in the totals is the value on the sale screen.
				p.setNetamount(String.format("%.2f" , Double.valueOf(IGSTSale.mNetAmountEdit.getText().toString().trim())));
			finalparent = p;
	        BillingDto b = new BillingDto();
	        List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	        b.setImei_no(Constant.Imei_no);
						b.setBillNo(billno.toUpperCase());
	        b.setItemCount(finalscreenitem.size());
	        b.setDiscount(String.valueOf(sum_dis));

				b.setBillType("auto");

	        b.setReturnValue(String.valueOf(0));
	        b.setEmpCode(Constant.emp_code);
	        b.setEmp_id(Constant.Emp_Id);
	        b.setOrderDate(System.currentTimeMillis());
			// tintype follows the same GST rule as the form label in onCreate.
			if((BillingConstant.GST_NUMBER.length()>0) && (!BillingConstant.GST_NUMBER.equals("0"))){
				b.setTintype("form8");
			}else {
				b.setTintype("form8b");
			}

	        // Constant.role must be numeric; it comes from the user table through queryDB.
	        Integer rol = Integer.parseInt(Constant.role);

	        b.setRoll(rol);

			try{
				System.out.println("djsaflsfhalsfhl   "+BillingConstant.re_id);
			}catch (Exception e){
				System.out.println("djsaflsfhalsfhl1111111111   "+e.toString());
				e.printStackTrace();
			}
	        // Only a present shop id without "TMP" is sent; otherwise shop id "0" marks a new shop
	        // and mShopParentId stays "0".
	        if((BillingConstant.re_id != null) && (BillingConstant.re_id.length() >0) && (!BillingConstant.re_id.contains("TMP"))){
	        		b.setShopId(BillingConstant.re_id);
					mShopParentId =  BillingConstant.re_id;
	        	}else {
	        		b.setShopId("0");
	        	}
	        b.setReturnreason("0");
	        b.setTaxX(String.format("%.2f" , mTempVatTaxCheck));
	        b.setTaxY(String.format("%.2f" ,mTempOtherTaxCheck));
	        b.setTotalAmount(Double.parseDouble(tot_price));

	        b.setUnitSellingPrice(123);
	        // Credits are rounded to two decimals by formatting and parsing; the static strings
	        // must hold numbers.
	        b.setCurrentCredit(Double.valueOf(String.format("%.2f" ,Double.valueOf(BillingConstant.currentcrdit))));

	        b.setPreviousCredit(Double.valueOf(String.format("%.2f" ,Double.valueOf(BillingConstant.outamt))));

				b.setTotalCredit(Double.valueOf(String.format("%.2f" ,Double.valueOf(BillingConstant.r_out_standing_amount))));
	        b.setCash(Double.parseDouble(BillingConstant.payableamt));
	        b.setState(Constant.state);
	        b.setTotalTax(String.format("%.2f" , Double.parseDouble(tottaxstring1)));
	        b.setRouteId(BillingConstant.mMainRouteId);
	        b.setSubRouteId(BillingConstant.mSubRouteId);
	        b.setReturnValue("0");
	        // The item and offer lists built above go into the bill DTO as they are.
	        b.setItemList(finalscreenitem);
	        b.setOfferList(finalscreenofferitem);
	        b.setLati(String.valueOf(latitude));
	        b.setLongi(String.valueOf(longitude));
	        b.setGeoAddress(String.valueOf(mAddress));
	        b.setReprintType("igst");
				double	net_amount_calc_new = Double.parseDouble(tottax.getText().toString());

			    b.setNet_amount(String.format("%.2f" ,
						Double.valueOf(IGSTSale.mNetAmountEdit.getText().toString().trim())));
		        b.setItem_amount(String.format("%.2f" ,Double.parseDouble(tot_price)));

			b.setShopDetailsDtos(finalshop);
	        	// The mail choice from the popup travels with the bill; without it the mail id is
	        	// null.
	        	if(mMailYesRB.isChecked()){
	        		b.setMailStatus(true);
	        		b.setMailId(mMailIDEdit.getText().toString().trim());
	        	}else {
	        		b.setMailStatus(false);
	        		b.setMailId(null);
	        	}

                b.setAdditionalDiscount("0.0");
	        b.setRefBillNo("0");
	        b.setChild_address("0");
	        b.setChild_name("0");
			if(BillingConstant.mSaleOfficerName != null) {
				b.setSalesOfficerName(BillingConstant.mSaleOfficerName);
			}

			b.setTotal(p);
		CommonMethods.prtMsg("payment ::::::::: "+mPaymentTextValue.getText().toString());
			b.setSaleType(mPaymentTextValue.getText().toString());
			b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
        	b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
			b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage + mTotalOtherPercentage));


				// The app version name is sent with the bill when it is available.
				PackageInfo pInfo = null;
				try {
					pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e1) {
					e1.printStackTrace();
				}
				String	version = pInfo.versionName;
			CommonMethods.prtMsg("mTesting ::::::: >>>>>>  "+version);
					if((version != null) && (version.length() > 0)){
						b.setApkVersion(version);
                }
			finalscreenbill.add(b);

		// A new shop's details travel in the payload's shop list.
		if(mShopParentId.equalsIgnoreCase("0")){
			finalscreenshop.add(finalshop);
		}
				for(int i=0;i<finalscreenbill.size();i++)
				{
				}
				syncpost.setEmp_id(Constant.Emp_Id);
				syncpost.setImei_no(Constant.Imei_no);
				// version_no comes from queryDB and must be an integer.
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

		CommonMethods.prtMsg("DDDDDDD ::::"+finalscreenshop.size()+"   "+mShopParentId);
		// An existing shop sends no shop details; a new shop (parent id "0") must send them
		if(((finalscreenshop.size() == 0) & (!mShopParentId.equalsIgnoreCase("0"))) | ((finalscreenshop.size() > 0) &
				(mShopParentId.equalsIgnoreCase("0")))){
			CommonMethods.prtMsg("DDDDDDD ::::111"+finalscreenshop.size()+"   "+mShopParentId);
		}else{
			CommonMethods.prtMsg("DDDDDDD ::::000"+finalscreenshop.size()+"   "+mShopParentId);
			// Any other combination, a new shop without shop details or an existing shop with
			// details queued, marks the bill as unusable; startpreLoader checks the flag right
			// after this method returns.
			isDataNotFine = true;
		}

		String d = new Gson().toJson(syncpost);

		mWriteData = new Gson().toJson(finalscreensync);


	    // The upload log holds one JSON array of bill DTOs: a new file gets this bill's list,
	    // while an existing one is read, extended with this bill, emptied and rewritten.
	    File myFile = new File("/sdcard/ecpl_upload.txt");
	    List<BillingDto> listData = new ArrayList<BillingDto>();
		if (!myFile.exists()){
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
		  // getLogFileData returns null when the file cannot be parsed as an array, and the list
		  // then starts fresh with this bill only.
		  List<BillingDto> listData1 = new Gson().fromJson(getLogFileData(), typeOfObjectsList);
		    try {
		  if(listData1!= null){
			  listData1.addAll(syncpost.getBillingDtos());
		  }else{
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

		// The returned JSON is a single RequestSyncDto, which startpreLoader keeps in data for the
		// POST and the error mails.
		return d;
	}



    /**
     * Runs the given raw query through KeralaDatabaseHelper and copies the shop columns into one
     * ShopDetailsDto; with several rows the last one wins and with none an empty DTO is returned.
     * Employee, territory and IMEI come from Constant, not from the row.
     */
    public ShopDetailsDto collectData(String q) {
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
            int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
            int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
            int shop_category_index = c.getColumnIndex("category");
            int mail_id_index = c.getColumnIndex("mailid");

            CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss" +shop_id_str_index );
            CommonMethods.prtMsg("count in shop bill is:::::::::::::" +c.getCount() );
            while (c.moveToNext()) {
                s.setShop_name(c.getString(shop_nameIndex));
                shop_name =  c.getString(shop_nameIndex);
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

                // An empty or null GST number is stored as "0".
                if (c.getString(tinIndex) != null && !c.getString(tinIndex).isEmpty()
                        && c.getString(tinIndex).length() >= 1) {
                    s.setTinno(c.getString(tinIndex));
                } else
                    s.setTinno("0");
                s.setShopId(c.getString(shop_id_str_index));
                CommonMethods.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
                // Area and employee ids are parsed as ints; a non-numeric value ends the copy and
                // the catch returns the partly filled DTO.
                s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
                s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
                s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
                s.setShopCategory(c.getString(shop_category_index));
                s.setMailId(c.getString(mail_id_index));

            }
        } catch (Exception e) {
            CommonMethods.prtMsg("EEEEEE  " + e.toString());
        }
        return s;
    }


    /**
     * Matches each bill line name to ECPLStockdetails by available_item and appends the first
     * matching row's id, item name, selling price, stock id, lot, conversion and HSN to the lookup
     * lists.
     */
    private void getItemid() {
        CommonMethods.prtMsg("getItemIdddddddddd");
        new HashSet<String>();

        CommonMethods.prtMsg("Array size is ::::::" +arrayname.size());
        arraynameid.clear();
        for (int i = 0; i < arrayname.size(); i++) {
            CommonMethods.prtMsg("aray name :::" + i+ ":::" +arrayname.get(i).toString());
            String name= arrayname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::"+name);
            int setCount =0;
            String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
            CommonMethods.prtMsg("qry::::"+qry3);
            try {
                Cursor c = null;
                try {

                    // The trimmed name is bound as a parameter, so quotes in it need no escaping.
                    c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});

                    int col_index = c.getColumnIndex("item_id");
                    int col_stock_id = c.getColumnIndex("stock_id");
                    int col_lot_id= c.getColumnIndex("lotno");
                    int col_unit_price = c.getColumnIndex("stock_price");
                    int col_item_name = c.getColumnIndex("stock_item");
                    int col_conv_value = c.getColumnIndex("conversion");
                    int col_hsn_value = c.getColumnIndex("item_hsn");

                    int count = c.getCount();
                    CommonMethods.prtMsg("The database count is ::::::::" + count);

                    // setCount keeps only the first row of each name; later rows are logged and
                    // skipped.
                    if (c.getCount() > 0) {
                        while (c.moveToNext()) {
                            // only the first matching stock row is used for each item name
                            if(setCount==0){
                                itemname = c.getString(col_item_name);
                                itemid = c.getString(col_index);
                                stock_item_id = c.getString(col_stock_id);
                                lot_item_id = c.getString(col_lot_id);
                                unit_sellingprice = c.getString(col_unit_price);
                                itemconvvalue = c.getString(col_conv_value);
                                hsncode = c.getString(col_hsn_value);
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

                                CommonMethods.prtMsg("arrayconv_value::itemconvvalue:::" + itemconvvalue);
                                CommonMethods.prtMsg("arrayconv_value::itemconvvaluelist:::" + arrayconv_value);
                            }else {
                                CommonMethods.prtMsg("I am in else condition for getting item id ::::::");
                            }

                            setCount = setCount+1;

                        }
                    }

                } catch (SQLException e) {
                    CommonMethods.prtMsg("Json exception is ::::" + e.toString());

                }
            } catch (Throwable e) {
                throw e;

            }
        }

    }


    /**
     * Matches each offer name to ECPLStockdetails and appends, for every matching row, its id,
     * lot, stock id, item name, conversion, price and HSN. Unlike getItemid there is no first-row
     * limit, so a name with two stock rows adds two entries.
     */
    private void getofferItemid() {
        new HashSet<String>();
        CommonMethods.prtMsg("arrayofname is ::::::" +arrayofname.size());
        for (int i = 0; i < arrayofname.size(); i++) {
            CommonMethods.prtMsg("arrayofname:" + i+ ":::" +arrayofname.get(i).toString());
            String name= arrayofname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::"+name);
           // An offer name of "0" adds "0" only to arraynameofferid; the other offer lists get
           // nothing in that case.
           if(!name.equalsIgnoreCase("0")){
               String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
               CommonMethods.prtMsg("qry::::"+qry3);
               try {
                   Cursor c = null;
                   try {

                       c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});

                       int col_index = c.getColumnIndex("item_id");
                       int offer_stock_id = c.getColumnIndex("stock_id");
                       int offer_lot_id = c.getColumnIndex("lotno");
                       int offer_item_name = c.getColumnIndex("stock_item");
                       int col_conv_value = c.getColumnIndex("conversion");
                       int offer_price = c.getColumnIndex("stock_price");
                       int conversion = c.getColumnIndex("conversion");
                       int col_hsn_value = c.getColumnIndex("item_hsn");

                       int count = c.getCount();
                       CommonMethods.prtMsg("The database count is ::offer:::::" + count);

                       while (c.moveToNext()) {
                           offeritem = c.getString(offer_item_name);
                           offeritemid = c.getString(col_index);
                           offerlotid = c.getString(offer_lot_id);
                           offerlotstock = c.getString(offer_stock_id);
                           itemconvvalueoffer = c.getString(col_conv_value);
                           offerprice = c.getString(offer_price);
                           mOfferConversionValue = c.getString(conversion);
                           hsncode = c.getString(col_hsn_value);

                           CommonMethods.prtMsg("itemid::::::offer::::::::"+ mOfferConversionValue+"offerprice::"+offerprice);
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

                   } catch (SQLException e) {
                       CommonMethods.prtMsg("Json exception is ::::" + e.toString());

                   }
               } catch (Throwable e) {
                   throw e;

               }
           }else {
               // "0" marks a line without an offer item
               arraynameofferid.add("0");
           }

        }

    }


    /**
     * Closes the sale screen and posts the bill when a network is available; without one only a
     * toast is shown, and the bill remains in the local billitems row written before.
     */
    public void load() {

        if (IGSTSale.fa != null) {
            IGSTSale.fa.finish();
            IGSTSale.fa = null;
        }
        if (Connectivity.isConnected(IGSTBillScreen.this)) {
            callPostBillUsingVolley();

        } else {
            Toast.makeText(IGSTBillScreen.this,
                    "Please check your network connection", Toast.LENGTH_SHORT)
                    .show();

        }

    }

    /**
     * Posts this.data, the JSON from formjson, to WebConfig.SYNC_POST. The listeners run on the
     * main thread: success sends the SMS and hands the response to getVolleyResponse, failure
     * mails the payload together with the error.
     */
    private void callPostBillUsingVolley() {
        String data = this.data;
        String url = WebConfig.SYNC_POST;
        JSONObject jsonObj = null;

        CommonMethods.prtMsg("    " + this.data);

        // When the text is not valid JSON, jsonObj stays null and the request is still queued.
        try {
            jsonObj = new JSONObject(this.data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url,
                jsonObj, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                smsSender();
                getVolleyResponse(response.toString());
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonMail.dataSend("billsale_Error", IGSTBillScreen.this.data, logout_emp_code, "bill_sale_error" + error);
                CommonMethods.prtMsg("responseeeeeeee error " + error);

            }
        });

        // A timeout of 0 and a retry count of -1 make Volley try once with no retry;
        // HttpURLConnection treats a 0 timeout as no timeout.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));

        // A new request queue is created for every post.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(jsonObjReq);

        Cache cache = queue.getCache();

        // Any cached response for the URL is removed.
        cache.remove(url);
    }



    /**
     * Deletes billitems rows whose bill_id matches the given number; getVolleyResponse calls it
     * for bills the server returns with status 1.
     */
    protected void deletebillDBResponse(String query) {
        try {

            int affectedRows = db.open().getDatabaseObj().delete("billitems",
                    "bill_id  like ?",
                    new String[]{query});


            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + affectedRows);
        } catch (Exception e) {
            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + e.toString());
        }
    }


    
    /**
     * Binds the view fields of the bill layout and prepares the preloader animation; it must run
     * before any of these fields is used.
     */
    private void initailize() {


        mChildSalesOfficeredit = (TextView)findViewById(R.id.sales_officer_edit);
        mChildSalesOfficer = (TextView) findViewById(R.id.sale_officer_label);
        mChildSalesOfficerLayout = (LinearLayout) findViewById(R.id.salesofficer_layout_mak);
        mcur_creditLabel = (TextView)findViewById(R.id.textViewout);
        mtotalCreditLabel = (TextView)findViewById(R.id.textViewoutcurrent);
        areaname=(TextView)findViewById(R.id.area_text_final);
        dealername=(TextView)findViewById(R.id.dealer_text_final);
        shopname= (TextView)findViewById(R.id.shopname_text_final);
        addr=(TextView)findViewById(R.id.addr_text_final);
        sno=(TextView)findViewById(R.id.sno_text_final);
        name=(TextView)findViewById(R.id.name_text_final);
        qty=(TextView)findViewById(R.id.qty_text_final);
        totqty=(TextView)findViewById(R.id.total__qty_final);
        totl_qty= (TextView)findViewById(R.id.totalqty_txtView);
        dis_tin_text_final=(TextView)findViewById(R.id.dis_tin_text_final);
        offsno_t=(TextView)findViewById(R.id.offsno__textbill);
        offname_t=(TextView)findViewById(R.id.offname__textbill);
        offqty_t=(TextView)findViewById(R.id.offqty__textbill);
        hideimage= (ImageView)findViewById(R.id.findbillsaleshophome);
        cancel= (Button)findViewById(R.id.cancel_but_final);
        print= (Button)findViewById(R.id.print_but_final);
        frstlist= (ListView)findViewById(R.id.print_list_final);
        mlay= (LinearLayout)findViewById(R.id.text_layout_final);
        headlay= (LinearLayout)findViewById(R.id.text_layout_final_head);
        listlay= (LinearLayout)findViewById(R.id.list_layout_final);
        butlay= (LinearLayout)findViewById(R.id.button_layout_final);
        text= (LinearLayout)findViewById(R.id.edit__layout_final);
        invoice=(TextView)findViewById(R.id.invoiseno_text_final);
        date=(TextView)findViewById(R.id.date_text_final);
        right=(LinearLayout)findViewById(R.id.text_layout_final_head_right);
        tax=(TextView)findViewById(R.id.tax_text_final);
        tin=(TextView)findViewById(R.id.tin_text_final);
        form=(TextView)findViewById(R.id.form_text_final);
        totprice=(TextView)findViewById(R.id.total__price_final);
        grossAmt_Val=(TextView)findViewById(R.id.grossAmt_value);
        price=(TextView)findViewById(R.id.price_text_final);
        tottax=(TextView)findViewById(R.id.total__tax_final);
        totvat=(TextView)findViewById(R.id.total__vat_final);
        tot_vat= (TextView)findViewById(R.id.totalvat_txtView);
        totcst =(TextView)findViewById(R.id.total__cst_final);
        totigst=(TextView)findViewById(R.id.total__igst_final);
        tot_cst =(TextView)findViewById(R.id.totalcst_txtView);
        tot_igst= (TextView)findViewById(R.id.totaligst_txtView);
        test=(TextView)findViewById(R.id.print_test);
        totout=(TextView)findViewById(R.id.total__outstanding);
        totoutcurrent=(TextView)findViewById(R.id.total__outstandingcurrent);
        left=(LinearLayout)findViewById(R.id.text_layout_final_head_left);
        totdis=(TextView)findViewById(R.id.discount__text_final);
        paylay=(LinearLayout)findViewById(R.id.payable_bill_lay);
        totpay=(TextView)findViewById(R.id.total__payable);
        tot_tax=(TextView)findViewById(R.id.totaltax_txtView);
        totl_price=(TextView)findViewById(R.id.totalprice_txtView);
        gross_amount=(TextView)findViewById(R.id.grossAmt_txtView);
        discount=(TextView)findViewById(R.id.discount_txtview);
        amtpay=(TextView)findViewById(R.id.textViewpay);
        line=(View)findViewById(R.id.billscreen_seperateline);
        offvw=(View)findViewById(R.id.offbill_seperateline);
        offimg=(ImageView)findViewById(R.id.adap_offer_btnbill);
        offmaintext=(LinearLayout)findViewById(R.id.offtext__layoutbill);
        offlayout=(LinearLayout)findViewById(R.id.listview_offerlayoutbill);
        offsecndlist=(ListView)findViewById(R.id.secondListViewofferbill);
        mPaymentTextLabel = (TextView)findViewById(R.id.payment_txtView);
        mPaymentTextValue = (TextView)findViewById(R.id.payment_final);
        ime_perloader= (ImageView)findViewById(R.id.bill_imageView_preLoader);
        // The preloader image's background is the animation; circleAnimation starts and stops it.
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable)ime_perloader.getBackground();
        circleAnimation.setCallback(ime_perloader);


    }

    /**
     * Sizes the bill screen from the display metrics and stores the screen size in BillingConstant
     * for other screens.
     */
    private void screenArrange() {
        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;

        int width = metrics.widthPixels;
        BillingConstant.screenWidth=width;
        BillingConstant.screenHeight=height;

        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams.width = width;
        // Sizes are whole-number percentages of the screen. Example: a 1280 px height gives a 3 px
        // separator, a 25 px top margin and a 38 px bottom margin.
        lineParams.height = (int)(height*0.25/100);
        lineParams.topMargin = (height*2/100);
        lineParams.bottomMargin = (height*3/100);
        line.setLayoutParams(lineParams);
        offvw.setLayoutParams(lineParams);

        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mainParams.rightMargin=10;
        mainParams.width = width;
        mainParams.height = height*5/100;
        // Column widths are 10, 37, 15, 15 and 35 percent of the screen width. Example: 720 px
        // gives 72, 266, 108, 108 and 252 px.
        sno.setWidth(width*10/100);
        sno.setHeight(height*5/100);
        sno.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        name.setWidth(width*37/100);
        name.setHeight(height*5/100);
        name.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        qty.setWidth(width*15/100);
        qty.setHeight(height*5/100);
        qty.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        tax.setWidth(width*15/100);
        tax.setHeight(height*5/100);
        tax.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        price.setWidth(width*35/100);
        price.setHeight(height*5/100);
        price.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);

        mlay.setLayoutParams(mainParams);

        offsno_t.setWidth(width*17/100);
        offsno_t.setHeight(height*5/100);
        offsno_t.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        offname_t.setWidth(width*60/100);
        offname_t.setHeight(height*5/100);
        offname_t.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        offqty_t.setWidth(width*30/100);
        offqty_t.setHeight(height*5/100);
        offqty_t.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);

        offmaintext.setLayoutParams(mainParams);

        LinearLayout.LayoutParams taxiButtonParamslist1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist1.width = width;
        taxiButtonParamslist1.bottomMargin = height*1/100;
        taxiButtonParamslist1.setMargins(0,5,0,0);
        listlay.setLayoutParams(taxiButtonParamslist1);
        offlayout.setLayoutParams(taxiButtonParamslist1);

        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headParams.leftMargin =15;
        headParams.rightMargin=10;
        headParams.width = width;
        // The header area takes 32% of the screen height.
        headParams.height = height*32/100;
        headlay.setLayoutParams(headParams);


        LinearLayout.LayoutParams headrightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headParams.leftMargin =15;
        headrightParams.width =width*45/100;
        headrightParams.height = height;
        right.setLayoutParams(headrightParams);

        LinearLayout.LayoutParams headrightParamsleft = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headrightParamsleft.width =width*52/100;
        headrightParamsleft.height = height;
        left.setLayoutParams(headrightParamsleft);

        LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParams2.height = height*10/100;
        taxiButtonParams2.width = width;
        taxiButtonParams2.leftMargin=1;
        taxiButtonParams2.rightMargin=1;
        taxiButtonParams2.topMargin = 20;
        // Cancel and Print each take half the width.
        cancel.setWidth(width/2);
        cancel.setHeight(height/4);
        print.setWidth(width/2);
        print.setHeight(height/4);

        butlay.setLayoutParams(taxiButtonParams2);

        LinearLayout.LayoutParams EditParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        EditParams.width = width;
        EditParams.height = height*6/100;
        LinearLayout.LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamstext1.width = width;
        totprice.setPadding(5, 5, 0, 0);
        totprice. setLayoutParams(EditParams);

        grossAmt_Val.setPadding(5, 5, 0, 0);
        grossAmt_Val. setLayoutParams(EditParams);

        totqty.setPadding(5, 5, 0, 0);
        totqty. setLayoutParams(EditParams);
        tottax.setPadding(5, 5, 0, 0);
        tottax. setLayoutParams(EditParams);
        totvat.setPadding(5, 5, 0, 0);
        totvat.setLayoutParams(EditParams);
        totcst.setPadding(5, 5, 0, 0);
        totcst.setLayoutParams(EditParams);
        totigst.setPadding(5, 5, 0, 0);
        totigst.setLayoutParams(EditParams);
        totout.setPadding(5,5,0,0);
        totout.setLayoutParams(EditParams);
        totoutcurrent.setPadding(5,5,0,0);
        totoutcurrent.setLayoutParams(EditParams);
        totdis.setPadding(5, 5, 0, 0);
        totdis.setLayoutParams(EditParams);
        totpay.setPadding(5, 5, 0, 0);
        totpay.setLayoutParams(EditParams);

        mPaymentTextValue.setPadding(5, 5, 0, 0);
        mPaymentTextValue.setLayoutParams(EditParams);

        text. setLayoutParams(taxiButtonParamstext1);
        LinearLayout.LayoutParams textviewParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textviewParams.height=height*7/100;
        textviewParams.width=width*47/100;
        textviewParams.leftMargin=width*5/100;
        totl_price.setLayoutParams(textviewParams);
        gross_amount.setLayoutParams(textviewParams);
        tot_vat.setLayoutParams(textviewParams);
        tot_cst.setLayoutParams(textviewParams);
        tot_igst.setLayoutParams(textviewParams);
        discount.setLayoutParams(textviewParams);
        tot_tax.setLayoutParams(textviewParams);
        amtpay.setLayoutParams(textviewParams);
        mcur_creditLabel.setLayoutParams(textviewParams);
        mtotalCreditLabel.setLayoutParams(textviewParams);
        mPaymentTextLabel.setLayoutParams(textviewParams);
        totl_qty.setLayoutParams(textviewParams);

    }

    /**
     * Saves the complete bill into one billitems row, with items, offers, shop and totals as JSON,
     * credits, taxes, location and mail choice, then stores the bill counter. It relies on
     * formjson having run: it reads finalscreenitem, finalparent, finalshop and the shop id inside
     * syncpost.
     */
    public void CollectBillDetails(String value) {
        pref.edit();
        ContentValues cv ;
        Log.d("Insert: ", "Inserting ..");
        dbdealer=dealername.getText().toString().trim();
        dbshop=shopname.getText().toString().trim();
        dbaddress=addr.getText().toString().trim();
        dbbillno=report_billno;
        dbtottaxstring=tottax.getText().toString().trim();
        dbbilldate= System.currentTimeMillis();
        // The discount is non-null by now because formjson replaced a null with 0.0.
        Double.toString(BillingConstant.discount.doubleValue());
        getIntent().getExtras();
        CommonMethods.prtMsg("role::::::::;"+Constant.role);

        CommonMethods.prtMsg("size of list:::finalscreenitem::::;" + finalscreenitem.size());


        // Previous credit, total, current credit and retailer credit must all parse as numbers;
        // the retailer credit was refreshed by getupdatedcredit just before.
        Double prev =Double.parseDouble(BillingConstant.outamt);
        Double tot = Double.parseDouble(tot_price);
        Double current=Double.parseDouble(BillingConstant.currentcrdit);
        Double totalcredir=Double.parseDouble(BillingConstant.retailer_credit);


        Integer.valueOf(Integer.parseInt(Constant.role));
        String csh=BillingConstant.payableamt;
        long sysdate = System.currentTimeMillis();

        String ret="0";
        cv = new ContentValues();
        CommonMethods.prtMsg("::SB222itemname::test:::::::::"+item_price);
        String insert_item = new Gson().toJson(finalscreenitem);
        String offer_insert_item=new Gson().toJson(finalscreenofferitem);
        String shop_details = new Gson().toJson(finalshop);
        String totalparent = new Gson().toJson(finalparent);
        CommonMethods.prtMsg("totalparent:::::"+ new Gson().toJson(finalparent));
        CommonMethods.prtMsg("inserted______________tesm::::::::::::::::::"+insert_item);
        cv.put("imei_no", Constant.Imei_no);
        cv.put("bill_id", report_billno);
        cv.put("itemname", insert_item);
        cv.put("returnreason", ret);
        cv.put("offeritemname", offer_insert_item);
        cv.put("totalprice", tot);
        cv.put("routeid", "" + BillingConstant.mMainRouteId);
        cv.put("sub_routeid", "" + BillingConstant.mSubRouteId);
        CommonMethods.prtMsg("finalscreenbill.get(0" + finalscreenbill.size() + "syncpost::" + syncpost);
        CommonMethods.prtMsg("finalscreenbill.get(0).gesyncpostsyncpostsyncpostsyncpostsyncpostsyncpostsyncposttShopId()::::::::::" + syncpost.getBillingDtos().get(0).getShopId());
        // The shop id is the one formjson put into the first billing DTO, "0" for a new shop.
        cv.put("shopid", syncpost.getBillingDtos().get(0).getShopId());
       
        cv.put("previouscredit", prev);
        cv.put("currentcredit", current);
        cv.put("totalcre", totalcredir);
        cv.put("returnvalue", ret);
        // discount stores the amount from formjson, not the percentage.
        cv.put("discount", mPrintDiscount);
        cv.put("billmode", "sale");

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        cv.put("apk_version", version);
        // TAXX and TAXY are the vat and other totals captured in formjson.
        cv.put("TAXX", totalvat);
        cv.put("TAXY", totalother);






        // totaltax is rebuilt from the vat and cst views and stored with two decimals. Example: 9
        // and 9 give "18.00".
        tottaxstring=(String.valueOf(Double.valueOf(String.valueOf(totvat.getText().toString())).doubleValue() + Double.valueOf(String.valueOf(totcst.getText().toString())).doubleValue()));
        tottaxstring2=String.format("%.2f",Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:::in offline"+tottaxstring + "   " + tottaxstring);

        cv.put("totaltax",tottaxstring2);
        cv.put("empcode", Constant.emp_code);
        cv.put("empid", Constant.Emp_Id);
        cv.put("roll",Constant.role);
        cv.put("cash", csh);
        cv.put("orderdate", sysdate);
        cv.put("state", Constant.state);
        cv.put("unitsellingprice", ret);
        cv.put("bill_lat", String.valueOf(latitude));
        cv.put("bill_long", String.valueOf(longitude));
        cv.put("geoAddress", String.valueOf(mAddress));
        cv.put("shopdetails", shop_details);
        cv.put("adddis","0");
        cv.put("refBillno",0);
        cv.put("childaddr",0);
        cv.put("childname",0);
        cv.put("totalparent",totalparent);
        cv.put("netamt",String.valueOf(Double.parseDouble(tottax.getText().toString())));
        cv.put("itemamt",tot_price);
        cv.put("itemTotalTax",tottaxstring);
        if(BillingConstant.GST_NUMBER.length()>0 &&!(BillingConstant.GST_NUMBER.equals("0"))){
            cv.put("tintype", "form8");
        }else {
            cv.put("tintype", "form8b");

        }
        // The row is stored with flag "1".
        cv.put("flag", "1");
        cv.put("saletype", mPaymentTextValue.getText().toString());
        cv.put("taxx_percentage", String.valueOf(mTotalVatPercentage));
        cv.put("taxy_percentage",String.valueOf(mTotalOtherPercentage));
       
        if(mMailYesRB.isChecked()){
            cv.put("maild_id", mMailIDEdit.getText().toString().trim());
            cv.put("mail_status", "true");
        }else {
            cv.put("maild_id", "null");
            cv.put("mail_status", "false");
        }
       
        if (BillingConstant.mSaleOfficerName != null) {
            cv.put("sales_officer", BillingConstant.mSaleOfficerName);
        } else {
            cv.put("sales_officer", "");
        }

        cv.put("reprintType", "igst");



        insertDB(cv);
        CommonMethods.prtMsg("BillNumber :::: "+incBillNo + "   " + mBillFormBCount + " :::::"+ dbbillno.trim());
        SharedPreferences.Editor editor1 = pref.edit();
        // The counter is saved under the same GST rule that chose it, as the number finally used.
        // Example: incBillNo "00043" stores 43, so the next bill proposes 44.
        if(BillingConstant.GST_NUMBER.length()>0&&!(BillingConstant.GST_NUMBER.equals("0"))) {
            editor1.putInt("bill_key", Integer.parseInt(incBillNo));
            editor1.commit();
        }else{
            editor1.putInt("non_gst_bill_key", Integer.parseInt(incBillNo));
            editor1.commit();
        }

        CommonMethods.prtMsg("cv::in bill::" + cv);


    }



	/**
	 * Sets the bill list and the total quantity for the current mode and marks the bill screen as
	 * a sale.
	 */
	private void jsonForm()
	{
		BillingConstant.billscreen="sale";

		Bundle datas = getIntent().getExtras();
		if (datas != null) {
			String datavalue = datas.getString("button");
			if (datavalue.equalsIgnoreCase("print")) {

				CommonMethods.prtMsg("json size:::" + BillingConstant.sales.size());
				// Normal sales list BillingConstant.sales, and the quantity sum adds the offer
				// quantities. Example: 2.5 and 3 plus an offer of 1 show "6.50".
				frstlist.setAdapter(new FinalPrintAdapter(IGSTBillScreen.this, BillingConstant.sales));

				double toital = 0;

				for (int i = 0; i < BillingConstant.sales.size(); i++) {

					toital = toital + Double.valueOf(BillingConstant.sales.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::" + toital + "i::" + i);
				}
				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					toital = toital + Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + toital + "i::" + i);
				}
				totqty.setText(String.valueOf(String.format("%.2f", toital)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());

				// The list height is set from its rows so every line is visible inside the
				// scrolling screen.
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}

			else if (datavalue.equalsIgnoreCase("printsplit")) {
				// Split bills list splitlist2.
				frstlist.setAdapter(new FinalPrintAdapter(IGSTBillScreen.this, BillingConstant.splitlist2));

				double toital = 0;

				for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {

					toital = toital + Double.valueOf(BillingConstant.splitlist2.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::" + toital + "i::" + i);
				}
				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					toital = toital + Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + toital + "i::" + i);
				}

				totqty.setText(String.valueOf(String.format("%.2f", toital)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());

				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			} else {
				// Other modes use the split adapter over the separate serial, name, quantity and
				// price lists.
				frstlist.setAdapter(new FInalPrintAdapterSPlit(this, BillingConstant.snolist, BillingConstant.namelist, BillingConstant.qtylist, BillingConstant.pricelist));

				double toital = 0;

				for (int i = 0; i < BillingConstant.qtylist.size(); i++) {

					toital = toital + Double.valueOf(String.valueOf(BillingConstant.qtylist.get(i)));
					CommonMethods.prtMsg("toital qty is ::" + toital + "i::" + i);
				}
				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					toital = toital + Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + toital + "i::" + i);
				}

				totqty.setText(String.valueOf(String.format("%.2f", toital)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());

				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}
		}
	}
	
	/**
	 * Stores login as false in the default preferences.
	 */
	public void updateCredentials(){
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("login", false);
		editor.commit();
	}

	/**
	 * Shows the preloader and posts startpreLoader to the view's queue, so the bill is built on
	 * the main thread after the current message finishes.
	 */
	public void preloaderStart(){
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}
	
	/**
	 * Stops and hides the preloader.
	 */
	public void preloaderStop(){
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
		/**
		 * Inserts the bill row into billitems through the current db field.
		 */
		public void insertDB(ContentValues detailscontent ){

			CommonMethods.prtMsg("Prabha the insert values are :::::::"+detailscontent);

             try {

                 int insDetRow = (int) db.open().getDatabaseObj().insert("billitems", null,
                         detailscontent);

                 BillingCommonMethods.prtMsg("No of inserted rows in ecpl details ::::::bill items:::"
                         + insDetRow);

             } catch (SQLException e) {
                 BillingCommonMethods.prtMsg("Sql exception in ecpl details ::::::"
                         + e.toString());
             }
		}
	/**
	 * Runs the given UPDATE text through rawQuery; calling getCount steps the statement, which
	 * applies it. Every call then starts StockUpdateService.
	 */
	public void updateStock(String stockqry){
		try {
             Cursor qrycursor = db.open().getDatabaseObj().rawQuery(stockqry, null);
				CommonMethods.prtMsg("No of updated rows in db :::::"+qrycursor.getCount());
		} catch (SQLException e) {
			
		}
		Intent in = new Intent(IGSTBillScreen.this, StockUpdateService.class);
		startService(in);
	}
	/**
	 * Same as updateStock with the dealer name bound as the only parameter, and without starting
	 * the service.
	 */
	public void updatecredit(String creditqry , String dealername){
		try {
            Cursor qrycursor = db.open().getDatabaseObj().rawQuery(creditqry, new String[]{dealername});
				CommonMethods.prtMsg("No of updated credit in db :::::"+qrycursor.getCount());
		} catch (SQLException e) {

		}
	}

	/**
	 * Before printing starts, back asks for confirmation and leaves as the cancel button does,
	 * without resetting the credit statics. Once Print is disabled, back only shows a toast.
	 */
	@Override
	public void onBackPressed()
	{
		if(print.isEnabled()) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("ECPL");

		// set dialog message
		alertDialogBuilder.setMessage("Are you sure want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				Bundle datas = getIntent().getExtras();

				if (datas != null) {
					String value = datas.getString("button");
					if (value.equalsIgnoreCase("print")) {
						CommonMethods.prtMsg("print called::::::::::::");
						finish();
					} else {
						CommonMethods.prtMsg("print else::::::::::::");

						SplitList t = new SplitList();
						CommonMethods.prtMsg("inside test up");
						t.deleteDynamicRowspl();

						Bundle bundle = new Bundle();
						bundle.putString("bill", "cancel_from_bill");

						if (IGSTSale.fa != null) {
							IGSTSale.fa.finish();
							IGSTSale.fa = null;

						}

						Intent intent = new Intent(IGSTBillScreen.this, SplitList.class);
						intent.putExtras(bundle);
						startActivity(intent);
						finish();


					}
				}

				dialog.cancel();
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	} else if (mMainPopupLayout != null) {
			Toast.makeText(getApplicationContext(), "if back", Toast.LENGTH_SHORT).show();


	}else {

		Toast.makeText(getApplicationContext(), "else back", Toast.LENGTH_SHORT).show();
	}


	}

	//select the out standing amount in the retailer
	private ArrayList<ReportPojo> getRetaileroutAmt(String s){
		// Sums CREDIT_AMT over the dealer's retailer rows, appends the sum to bildata, and sets
		// privious_credit from the last entry.
		CommonMethods.prtMsg("retailer:::::::::::"+s);
		String selQry = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = ?";
		CommonMethods.prtMsg("total out amt:::::::::::"+selQry);
		ReportPojo rpj = new ReportPojo();
		rpj.setPrice(String.valueOf(qryPrice(selQry,s)));
		bildata.add(rpj);
		CommonMethods.prtMsg("total out amt:::::::::::"+rpj.getPrice());
		for(int k=0;k<bildata.size();k++)
		{
			privious_credit=String.valueOf(bildata.get(k).getPrice());
		}
		return bildata;

	}

	/**
	 * Runs a query with one bound argument and returns the first column of the last row as a
	 * double. A SUM over no rows yields null, parseDouble throws, and the catch leaves 0.0.
	 */
	public double qryPrice(String qry, String s){

		double price = 0.0;
		try {
			Cursor qryCursor = db.open().getDatabaseObj().rawQuery(qry, new String[] { s });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+qryCursor.getCount());
	if (qryCursor.getCount() > 0) {
		while (qryCursor.moveToNext()) {
			CommonMethods.prtMsg("price::::::::::::::"+qryCursor.getString(0));
			String priceStr = qryCursor.getString(0);
			price = Double.parseDouble(priceStr);
		}
	}
} catch (Exception e) {
}
		return price;

	}

	/**
	 * Logs the credit and dealer of every retailer row.
	 */
	public void checkRetailerDb(){
		CommonMethods.prtMsg("check retailer db called ::::::");
		SQLiteDatabase database = db.open().getDatabaseObj();
		Cursor c = database.query("retailer", null, null, null, null, null, null);
		int ami = c.getColumnIndex("CREDIT_AMT");
		int name = c.getColumnIndex("DEALER_NAME");
		if(c.getCount()>0){
			while(c.moveToNext()){
				CommonMethods.prtMsg("prabha::::::::::::::"+c.getString(ami));
				CommonMethods.prtMsg("prabha dealer::::::::::::::"+c.getString(name));
			}
		}
	}

	/**
	 * Reads the dealer's outstanding amount and stores it in BillingConstant.retailer_credit with
	 * two decimals. Example: "1234.5" becomes "1234.50". The last matching row wins; no row leaves
	 * the old value.
	 */
	public void getupdatedcredit(String nam)
	{
		String credibl = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = ?";
		CommonMethods.prtMsg("credit Query::::::::::::::::::"+credibl);
		try	{
			CommonMethods.prtMsg("try tax:::::::::");

			Cursor c = db.open().getDatabaseObj().rawQuery(credibl,new String[]{nam});
			int cred_index= c.getColumnIndex("outstandingamt");

			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::updated credit"+count);
			while(c.moveToNext())
			{
				CommonMethods.prtMsg("itemid::::::::::::::"+itemid);

				retailer_credit =c.getString(cred_index);
				CommonMethods.prtMsg("credit of retailer::::"+retailer_credit);
				BillingConstant.retailer_credit = String.format("%.2f",Double.parseDouble(retailer_credit));
			}
		}
		catch(Exception e){
		}
	}


	/**
	 * Loads the print header values for Constant.Emp_Id: agency name, address, employee name,
	 * phone and FSSAI number. The last row wins; with no row the fields keep their old values,
	 * which callers replace with "" when null.
	 */
	public void getDetails() {
		String credibl = "SELECT * FROM headerfooter WHERE employeeId  = ? ";
		CommonMethods.prtMsg("getDetails"+credibl);
		try	{
			CommonMethods.prtMsg("try tax:::::::::");

			Cursor c = db.open().getDatabaseObj().rawQuery(credibl,new String[]{Constant.Emp_Id});
			int agency= c.getColumnIndex("agencyName");
			int add= c.getColumnIndex("address");
			int name= c.getColumnIndex("employeeName");
			int ph= c.getColumnIndex("phoneNum");
			int fssai= c.getColumnIndex("fssaiNumber");
			int gst= c.getColumnIndex("gstinNum");

			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails"+count);
			while(c.moveToNext())
			{

				agencyName = c.getString(agency);
				hfaddress = c.getString(add);
				hfdistri = c.getString(name);
				hfphno = c.getString(ph);
				mFSSAINum = c.getString(fssai);
			}
		}
		catch(Exception e){
		}
	}

	/**
	 * Runs the given SQL through a separate database helper; the row count is only logged.
	 */
	public void deletebill(String deletebill){
		KeralaDatabaseHelper helper = new KeralaDatabaseHelper(getApplicationContext());
		try {
			Cursor qrycursor = helper.open().getDatabaseObj().rawQuery(deletebill, null);
			CommonMethods.prtMsg("No of updated shopsssssss in db delete::billllllscreen:::"+qrycursor.getCount());
		} catch (SQLException e) {

		}
	}

	/**
	 * Loads the logged-in user's role, state, IMEI, ids, codes, name and territory into Constant
	 * and this screen. With several user rows the last one wins; a missing version becomes "0".
	 * mEmpCode takes the logout_emp_code column.
	 */
	public void queryDB(){
	
		KeralaDatabaseHelper helper = new KeralaDatabaseHelper(getApplicationContext());
		
		try {
            Cursor c1 = helper.open().getDatabaseObj().query("user",
	                    null, null, null, null, null, null);
			int role_index = c1.getColumnIndex("role");
			int state_index = c1.getColumnIndex("state");
			int country_index = c1.getColumnIndex("country");
			int Imei_No_index = c1.getColumnIndex("imei_no");
			int EmpIndex = c1.getColumnIndex("emp_id");
			int version_index = c1.getColumnIndex("version_no");
			int emp_index = c1.getColumnIndex("emp_code");
			int logout_emp_code_index = c1.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c1.getColumnIndex("logout_emp_id");
			int Emp_Name_index = c1.getColumnIndex("emp_name");
			int emp_terr_id_index = c1.getColumnIndex("territory_id");
			
			while (c1.moveToNext()) {
				
				
				version_no = c1.getString(version_index) != null ? c1.getString(version_index) : "0";
				Constant.role = c1.getString(role_index);
				Constant.state = c1.getString(state_index);
				Constant.Imei_no = c1.getString(Imei_No_index);
				Constant.Emp_Id = c1.getString(EmpIndex);
				Constant.emp_code = c1.getString(emp_index);
				logout_emp_code = c1.getString(logout_emp_code_index);
				mEmpCode = c1.getString(logout_emp_code_index);
				logout_emp_id = c1.getString(logout_emp_id_index);
				Constant.Emp_Name = c1.getString(Emp_Name_index);

				Constant.territory_id = c1.getString(emp_terr_id_index);
				
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+logout_emp_id_index+"logout_emp_code:::"+logout_emp_code);
				CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::"+country_index+"emp_id:::::::"+Constant.Emp_Id);
			}
			
			
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		}
	
	
	}

	@Override
	protected void onPause() {
		super.onPause();
		 CommonMethods.prtMsg("The on pause method called ::::::::");
	}

	/**
	 * Runs the given shop id update against the billing database, as getVolleyResponse does after
	 * the server assigns a real shop id.
	 */
	public void updateRetailerID(String updtqry){
		CommonMethods.prtMsg("The update qry for new shop is :::::"+updtqry);
		KeralaBillingdb helper = new KeralaBillingdb(this);
		try {
             Cursor qrycursor = helper.open().getDatabaseObj().rawQuery(updtqry, null);
				CommonMethods.prtMsg("updated shop id table ::in billscreeen::"+qrycursor.getCount());
		} catch (SQLException e) {
			
		}
		
	}

	/**
	 * Stores blocked as true in the default preferences.
	 */
	public void updateBlockedCredentials(){
		SharedPreferences.Editor editor = pref.edit();

		editor.putBoolean("blocked", true);
		editor.commit();
	}


	/**
	 * Deletes all rows of EcplBillingDealer through its own helper, then closes that helper;
	 * errors are only printed.
	 */
	public void deleteDealerDB(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("EcplBillingDealer", null,
					null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same delete-all pattern, for the area list table.
	 */
	public void deleteAreaDB(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("Ecplarealist" , null,
					null);
			CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same delete-all pattern, for the stock details table.
	 */
	public void deleteStockDB(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("ECPLStockdetails", null,
					null);
			CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Same delete-all pattern, for the tax table.
	 */
	public void deletetaxDB(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("tax", null,
					null);
			CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Same delete-all pattern, for the billitems table.
	 */
	public void deletebillDB(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("billitems", null,
					null);
			CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same delete-all pattern, for the return details table.
	 */
	public void deleteReturnDB(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("ECPLReturndetails", null,
					null);
			CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Records in preferences that a sale route is set and which distributor it is; the value
	 * written is true whatever the argument.
	 */
	public void firsttimeRoute(boolean route)
	{
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("sale_route", true);

		editor.putString("sale_route_value", BillingConstant.distributor);

		editor.commit();
		CommonMethods.prtMsg("first time route is:::::::::::::true");
	}
	/**
	 * Same delete-all pattern, for the cancelbill table.
	 */
	public void deleteBillCancel(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("cancelbill", null,
					null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same delete-all pattern, for the offercancel table.
	 */
	public void deleteBillcanceloffer(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("offercancel", null,
					null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same delete-all pattern, for the cancelsync table.
	 */
	public void deleteSyncBillCancel(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("cancelsync", null,
					null);
			CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}



    /**
     * Builds the dot-matrix pages of the IGST bill (item columns and tax columns)
     * and writes them to the printer stream.
     */
    void dotMatrixPrinterData() throws IOException {
        // Pages are built as strings with no line breaks inside, each piece padded with spaces to
        // a set length, so the position of every field depends on these widths.
        try {
            String dataMatrix = "";
            String dataMatrix_sec = "";
            int loopCount = 0;
            List<String> firstPrint = new ArrayList<>();
            List<String> secondPrint = new ArrayList<>();
            mPrinterDataCount = 0;

            // A fixed control sequence goes to the printer before the content; the same sequence
            // follows each page pair at the end.
            byte[] cc = new byte[]{0x1B, 0x28};
            mOutputStrm.write(cc);
            cc = new byte[]{0x1B, 0x13, 0x00 | 0x40};
            mOutputStrm.write(cc);
            cc = new byte[]{0x0A};
            mOutputStrm.write(cc);
            // Header values are loaded; null ones become empty and the address is blanked.
            getDetails();

            if (agencyName == null)
                agencyName = "";

            if (hfaddress == null)
                hfaddress = "";

            if (hfphno == null)
                hfphno = "";

            hfaddress = "";

            CommonMethods.prtMsg("testtttttttinggggg");
            String b_invoice = invoice.getText().toString();
            String bill_str = "       " + b_invoice;
            CommonMethods.prtMsg("BillingConstant.r_dealer " + BillingConstant.r_dealer);
            String b_shopname = " ShopName:" + BillingConstant.r_dealer;
            String b_shopaddr = "" + " Addr:" + BillingConstant.r_shop;
            String b_date = " " + print_date;
            String s = " " + print_time;
            CommonMethods.prtMsg("test  " + ";;;;;" + "4356");
            String total_price = totprice.getText().toString().trim();
            double mTotalprice = Double.valueOf(total_price);
            String total_pricee = String.valueOf(mTotalprice);

            String total_price_str = total_pricee;
            CommonMethods.prtMsg("testtttttttinggggg8");
            // Net and paid amounts print as whole numbers with half-even rounding.
            DecimalFormat f = new DecimalFormat("##");
            double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
            double tot_net = mTotalnetamt;
            CommonMethods.prtMsg("testtttttttinggggg9");
            String priv_net_str = f.format(tot_net);
            CommonMethods.prtMsg("testtttttttinggggg10");
            CommonMethods.prtMsg("test  " + ";;;;;" + "6046");
            double mTotalamtpay = Double.valueOf(totpay.getText().toString());
            CommonMethods.prtMsg("testtttttttinggggg11");
            String total_amtpay_str = f.format(mTotalamtpay);
            double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
            CommonMethods.prtMsg("testtttttttinggggg12 " + total_amtpay_str + "------" + total_amtpay_str.length());
            String total_credit = String.valueOf(mTotalcredit);
            String priv_credit_str = total_credit;
            CommonMethods.prtMsg("testtttttttinggggg13");
            CommonMethods.prtMsg("testtttttttinggggg14");
            dis_tin_text_final.getText().toString().trim();
            CommonMethods.prtMsg("testtttttttinggggg15");
            CommonMethods.prtMsg("testtttttttinggggg16");
            String b_shopstr = b_shopname;

            String formType = form.getText().toString();
            formType.replace("Form :", "");
            bill_str.replace("BILL No :", "");
            // nextLine is a run of 66 spaces used as a blank row.
            String nextLine = "                                    ";
            if (nextLine.length() < 66) {
                int spaceLength = 66 - nextLine.length();
                for (int j = 0; j < spaceLength; j++) {
                    nextLine = nextLine + " ";
                }
            }
            // Each header piece is right-padded with spaces to its width. Example: a 30-character
            // shop line gets 17 spaces to reach 47.
            if (b_shopstr.length() < 47) {
                int spaceLength = 47 - b_shopstr.length();
                for (int j = 0; j < spaceLength; j++) {
                    b_shopstr = b_shopstr + " ";
                }
            }
            String header1 = "ORIGINAL FOR RECEIPIENT " + bill_str + "";
            String header2 = b_shopstr;
            // A "0" GST number is blanked in BillingConstant itself, so later checks see an empty
            // string.
            if ("0".equals(BillingConstant.GST_NUMBER))
                BillingConstant.GST_NUMBER = "";

            String secondHeader2 = "GSTinno : " + BillingConstant.GST_NUMBER + "   Version : " + mVersion;
            if (header1.length() < 63) {
                int spaceLength = 63 - header1.length();
                for (int j = 0; j < spaceLength; j++) {
                    header1 = header1 + " ";
                }
            }
            if (header2.length() < 64) {
                int spaceLength = 64 - header2.length();
                for (int j = 0; j < spaceLength; j++) {
                    header2 = header2 + " ";
                }
            }
            if (secondHeader2.length() < 47) {
                int spaceLength = 47 - secondHeader2.length();
                for (int j = 0; j < spaceLength; j++) {
                    secondHeader2 = secondHeader2 + " ";
                }
            }

            // Line breaks are removed from the address so it stays on its padded row.
            b_shopaddr = b_shopaddr.replace("\n", "").replace("\r", " ");

            if (b_shopaddr.length() < 63) {
                int spaceLength = 63 - b_shopaddr.length();
                for (int j = 0; j < spaceLength; j++) {
                    b_shopaddr = b_shopaddr + " ";
                }
            }
            // The date and the payment and route pieces belong to the tax-column pages.
            String secondHead = "   Date:" + b_date;
            if (secondHead.length() < 52) {
                int spaceLength = 52 - secondHead.length();
                for (int j = 0; j < spaceLength; j++) {
                    secondHead = secondHead + " ";
                }
            }
            String secondHeader1 = " Payment : " + Constant.mSalePayment + " RouteName: " + BillingConstant.distributor;
            if (secondHeader1.length() < 51) {
                int spaceLength = 51 - secondHeader1.length();
                for (int j = 0; j < spaceLength; j++) {
                    secondHeader1 = secondHeader1 + " ";
                }
            }

            CommonMethods.prtMsg("tets shop length :::::::: " + b_shopstr.length() + "  " + header1.length() + "  " + nextLine.length() + " " + BillingConstant.r_shop);
            String footer = "         Add.Disc : 0.0  Tot.G.Amt :" + mGross_amt + "  Tot.Price: " + total_price_str;
            if (footer.length() < 69) {
                int spaceLength = 69 - footer.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    footer = footer + " ";
                }
            }

            String mDiscount = String.format("%.2f", mPrintDiscount);
            String footer1 = "   Disc: " + mDiscount + "  Total Qty : " + totqty.getText().toString();
            // Column heads of the item pages; the second head belongs to the tax pages.
            String ItemHead = "S.No    ItemName       HSN    Qty    U.Amt   G.Amt    T.Amt";
            String itemSecondHead = "Rate    Amt     Tot.Tax    Amount";
            String mLine = "-----------------------------------------------------";
            String mGSTHead = "IGST" + "            ";

            if (ItemHead.length() < 64) {
                int spaceLength = 64 - ItemHead.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    ItemHead = ItemHead + " ";
                }
            }
            if (mGSTHead.length() < 50) {
                int spaceLength = 50 - mGSTHead.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    mGSTHead = mGSTHead + " ";
                }
            }
            if (mLine.length() < 64) {
                int spaceLength = 64 - mLine.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    mLine = mLine + "-";
                }
            }
            if (itemSecondHead.length() < 50) {
                int spaceLength = 50 - itemSecondHead.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    itemSecondHead = itemSecondHead + " ";
                }
            }
            // Footers of the tax pages: credit, paid and net, then the IGST total.
            String secondFooter = " Credit : " + priv_credit_str + "   PaidAmt : " + total_amtpay_str + " Net Amt: " + priv_net_str;
            // The IGST total comes from the sale screen's field and is printed as both IGST and
            // total tax.
            String secondFooter1 = " IGST Tot:" + IGSTSale.mIGSTTaxEdit.getText().toString() + " Tot Tax:" + IGSTSale.mIGSTTaxEdit.getText().toString();
            if (footer1.length() < 63) {
                int spaceLength = 63 - footer1.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    footer1 = footer1 + " ";
                }
            }
            if (secondFooter1.length() < 50) {
                int spaceLength = 50 - secondFooter1.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    secondFooter1 = secondFooter1 + " ";
                }
            }
            if (secondFooter.length() < 50) {
                int spaceLength = 50 - secondFooter.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    secondFooter = secondFooter + " ";
                }
            }
            String printerHSNItemCode = null;
            String printerTaxPercentage = null;
            CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     " + header1.length() + "   " + header2.length() + "   " + b_shopaddr.length() + "   " + ItemHead.length() + "   ");
            String mExtraItemName = null;
            // For each line the item row goes into dataMatrix; when a page closes, or at the last
            // line, the item page goes to firstPrint and a tax-column page for the same lines to
            // secondPrint, so both lists grow together.
            for (int i = 0; i < arrayname.size(); i++) {
                CommonMethods.prtMsg("testing data ::::::::::::child start " + i);
                //Build the first part header (before the 1st item)
                if (i == 0) {
                    // The first page starts with the bill, shop and address headers and the item
                    // column heads.
                    mPrinterDataCount = 0;
                    dataMatrix = "";
                    dataMatrix = dataMatrix + header1;
                    mPrinterDataCount = mPrinterDataCount + header1.length();

                    dataMatrix = dataMatrix + header2;
                    mPrinterDataCount = mPrinterDataCount + header2.length();

                    dataMatrix = dataMatrix + b_shopaddr;
                    mPrinterDataCount = b_shopaddr.length();

                    dataMatrix = dataMatrix + nextLine;
                    mPrinterDataCount = mPrinterDataCount + ItemHead.length();

                    dataMatrix = dataMatrix + ItemHead;
                    mPrinterDataCount = mPrinterDataCount + ItemHead.length();

                    dataMatrix = dataMatrix + mLine;
                    mPrinterDataCount = mPrinterDataCount + nextLine.length();

                    footer = " Add.Disc : 0.0  Tot.G.Amt :" + mGross_amt + "  Tot.Price: " + total_price_str;
                    if (footer.length() < 63) {
                        int spaceLength = 63 - footer.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            footer = footer + " ";
                        }
                    }
                }
                // A new page starts every 10 items when there are more than 35 items, otherwise every 8 items.
                if (arrayname.size() > 35) {
                    if (i > 9 && i % 10 == 0) {
                        mPrinterDataCount = 0;
                        dataMatrix = "";
                        dataMatrix = dataMatrix + header1;
                        mPrinterDataCount = mPrinterDataCount + header1.length();

                        dataMatrix = dataMatrix + header2;
                        mPrinterDataCount = mPrinterDataCount + header2.length();

                        dataMatrix = dataMatrix + b_shopaddr;
                        mPrinterDataCount = mPrinterDataCount + b_shopaddr.length();

                        dataMatrix = dataMatrix + nextLine;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        dataMatrix = dataMatrix + mLine;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        footer = "         Add.Disc : 0.0  Tot.G.Amt :" + mGross_amt + "  Tot.Price: " + total_price_str;
                        if (footer.length() < 63) {
                            int spaceLength = 63 - footer.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                footer = footer + " ";
                            }
                        }
                    }
                } else {
                    if (i > 7 && i % 8 == 0) {
                        mPrinterDataCount = 0;
                        dataMatrix = "";
                        dataMatrix = dataMatrix + header1;
                        mPrinterDataCount = mPrinterDataCount + header1.length();

                        dataMatrix = dataMatrix + header2;
                        mPrinterDataCount = mPrinterDataCount + header2.length();

                        dataMatrix = dataMatrix + b_shopaddr;
                        mPrinterDataCount = nextLine.length();

                        dataMatrix = dataMatrix + nextLine;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        dataMatrix = dataMatrix + ItemHead;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        dataMatrix = dataMatrix + mLine;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        footer = "         Add.Disc : 0.0  Tot.G.Amt :" + mGross_amt + "  Tot.Price: " + total_price_str;
                        if (footer.length() < 70) {
                            int spaceLength = 70 - footer.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                footer = footer + " ";
                            }
                        }
                    }
                }
                // Serials below 10 get a leading zero. Example: 7 prints "07 " and 12 prints "12
                // ".
                sno_st = String.valueOf(i + 1);
                String printerSno;
                if (sno_st.length() > 1) {
                    printerSno = sno_st + " ";
                } else {
                    printerSno = "0" + sno_st + " ";
                }
                CommonMethods.prtMsg("sno::::::::fff " + i + "" + 1);
                name_st = String.valueOf(arrayname.get(i));
                // Names are split on hyphens; the log reads parts 1 and 2, so a name with fewer
                // than two hyphens throws and the outer catch ends printing.
                String[] parts = name_st.split("-");
                String part2 = parts[0];
                // The unit price column shows the stock selling price with two decimals.
                String part3 = String.format("%.2f", Double.valueOf(arrayitemsellingprice.get(i)));

                CommonMethods.prtMsg("details check::::::::::ffff " + part2 + "   " + parts[1] + "  " + parts[2]);
                // A matching original name supplies the HSN code and the short name, or the full
                // name when no short name is set, and ends the loop; otherwise the first 18
                // characters are used.
                for (int j = 0; j < BillingConstant.mOriginalItemName.size(); j++) {
                    if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())) {
                        CommonMethods.prtMsg("Item Namer ::::::::::: " + name_st + "   " + BillingConstant.mHSNItemCode);
                        printerHSNItemCode = BillingConstant.mHSNItemCode.get(j).toString();
                        if (BillingConstant.mShortItemName.get(j) != null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")) {
                            mPrinterItemNameCheck = BillingConstant.mShortItemName.get(j).toString();
                            CommonMethods.prtMsg("Item Namer ::::::::::: " + name_st + "   " + BillingConstant.mShortItemName.get(j));
                        } else
                            mPrinterItemNameCheck = (name_st.trim());
                        j = BillingConstant.mOriginalItemName.size();
                    } else {
                        mPrinterItemNameCheck = ((name_st.trim().substring(0, Math.min(18, name_st.trim().length()))) + " ");
                    }

                }
                // Names longer than 5 characters are fitted to 20: longer ones are cut to 18 plus
                // a space and then padded. Example: "Sugar 1KG" gets 11 spaces.
                if (mPrinterItemNameCheck.length() > 5) {
                    part2 = mPrinterItemNameCheck;
                    if (part2.length() > 20)
                        part2 = part2.substring(0, 18) + " ";
                    else {
                        int spaceLength = 20 - part2.length();
                        for (int j = 0; j < spaceLength; j++) {
                            part2 = part2 + " ";
                        }
                    }
                    if (part2.length() < 20) {
                        int spaceLength = 20 - part2.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            part2 = part2 + " ";
                        }
                    }
                }
                CommonMethods.prtMsg("sno stored in file" + sno_st);
                qty_st = String.valueOf(arrayqty.get(i));
                String part1 = qty_st;
                // The quantity is padded to 5 characters.
                if (qty_st.length() < 5) {
                    for (int j = 0; j < (5 - qty_st.length()); j++) {
                        part1 = part1 + " ";
                    }
                }
                CommonMethods.prtMsg("/name ::::::::" + name_st);
                // The gross column is unit selling price times quantity. Example: 40.00 times 2.5
                // gives 100.00.
                double doubleValue = Double.valueOf(qty_st);
                Double mWithoutDiscountPrice = Double.valueOf(arrayitemsellingprice.get(i)) * doubleValue;
                prz_st = String.format("%.2f", mWithoutDiscountPrice);

                String part5 = String.format("%.2f", Double.valueOf(arrayprz.get(i)));

                // A five-character price gets a leading zero, then the column is left-padded to 8.
                // Example: "12.50" becomes "  012.50".
                if (part5.length() == 5) {
                    part5 = "0" + part5;
                }

                int taxPriceSpace = 8 - part5.length();
                for (int j = 0; j < taxPriceSpace; j++) {
                    part5 = " " + part5;
                }
                CommonMethods.prtMsg("vattt :::::: : " + arrayprz.get(i) + "   " + arrayvattax.get(i) + " " + arraycsttax.get(i));
                Double.valueOf(arrayvattax.get(i).toString());
                Double.valueOf(arraycsttax.get(i).toString());

                String part4 = prz_st;
                int priceSpace = 8 - prz_st.length();
                for (int j = 0; j < priceSpace; j++) {
                    part4 = " " + part4;
                }

                double tax = 0;
                double tax1 = 0;

                for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                    if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat" + name_st)) {
                        tax = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
                    }
                }
                for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                    if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other" + name_st)) {
                        tax1 = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
                    }
                }

                if (printerHSNItemCode.length() < 8) {
                    int spaceLength = 8 - printerHSNItemCode.length();
                    for (int j = 0; j < spaceLength; j++) {
                        printerHSNItemCode = printerHSNItemCode + " ";
                    }
                }
                if (part3.length() < 7) {
                    int spaceLength = 7 - part3.length();
                    for (int j = 0; j < spaceLength; j++) {
                        part3 = part3 + " ";
                    }
                }

                mExtraItemName = null;
                // Item row: serial, name, HSN, quantity, unit price, gross and line total, padded
                // to 64.
                String details = printerSno + part2 + printerHSNItemCode + part1 + part3 + part4 + part5;
                if (details.length() < 64) {
                    int spaceLength = 64 - details.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        details = details + " ";
                    }
                }

                CommonMethods.prtMsg("details check:::::::::: 1" + mExtraItemName);
                CommonMethods.prtMsg("details check:::::::::: " + details.length() + "    " + i);
                mPrinterDataCount = mPrinterDataCount + details.length();

                // Check whether this item closes a page
                int count = i + 1;
                // A page closes at every 10th line for bills of more than 35 lines, otherwise at
                // every 8th.
                int mCountValue = 0;
                if (arrayname.size() > 35) {
                    mCountValue = count % 10;
                } else {
                    mCountValue = count % 8;
                }

                CommonMethods.prtMsg("mCountValue ::::::: ==== " + mCountValue);
                if (mCountValue == 0) {
                    if (i == (arrayname.size() - 1)) {
                        // The last page is filled with spaces up to 768 characters before the
                        // footers are added.
                        if (mPrinterDataCount < 768) {
                            for (int j = 0; j < (768 - mPrinterDataCount); j++) {
                                details = details + " ";
                            }
                        }
                        dataMatrix = dataMatrix + details + footer + footer1 + "\n";
                        firstPrint.add(dataMatrix);
                    } else {
                        dataMatrix = dataMatrix + details + "\n";
                        firstPrint.add(dataMatrix);
                        CommonMethods.prtMsg("I valueeeeeeeeee " + i + "   " + i % 2);
                    }
                    // loopCount marks the first line of the page just closed. Example: with 8
                    // lines per page, line index 7 gives 0.
                    if (arrayname.size() > 35) {
                        loopCount = i - 9;
                    } else {
                        loopCount = i - 7;
                    }
                } else {
                    if (i == (arrayname.size() - 1)) {
                        if (arrayname.size() < 10) {
                            if (mPrinterDataCount < 768) {
                                for (int j = 0; j < (768 - mPrinterDataCount); j++) {
                                    details = details + " ";
                                }
                            }
                        } else {
                            if (mPrinterDataCount < 768) {
                                for (int j = 0; j < (768 - mPrinterDataCount); j++) {
                                    details = details + " ";
                                }
                            }
                        }
                        dataMatrix = dataMatrix + details + footer + footer1 + "\n";
                        firstPrint.add(dataMatrix);
                        int sizeOfList = arrayname.size();

                        if (sizeOfList == 1) {
                            loopCount = 0;
                        } else {
                            int sValue;
                            if (arrayname.size() > 35) {
                                sValue = sizeOfList % 10;
                            } else {
                                sValue = sizeOfList % 8;
                            }
                            loopCount = sizeOfList - (sValue);
                        }
                    } else {
                        // A row in the middle of a page is appended without a line break.
                        dataMatrix = dataMatrix + details;
                    }
                }
                CommonMethods.prtMsg("testing data ::::::::::: " + i + "    " + arrayname.size());

                int mCountLoop = 0;
                if (arrayname.size() > 35) {
                    mCountLoop = count % 10;
                } else {
                    mCountLoop = count % 8;
                }

                // Each closed page gets its tax page: the second headers, the IGST head and a
                // dashed line, then one row per line of that page.
                if (mCountLoop == 0 || i == (arrayname.size() - 1)) {
                    mPrinterDataCount = 0;
                    dataMatrix_sec = dataMatrix_sec + "\n" + secondHeader2;
                    mPrinterDataCount = mPrinterDataCount + secondHeader2.length();

                    dataMatrix_sec = dataMatrix_sec + secondHead;
                    mPrinterDataCount = mPrinterDataCount + secondHead.length();

                    dataMatrix_sec = dataMatrix_sec + secondHeader1;
                    mPrinterDataCount = mPrinterDataCount + secondHeader1.length();

                    dataMatrix_sec = dataMatrix_sec + mGSTHead;
                    mPrinterDataCount = mPrinterDataCount + mGSTHead.length();

                    dataMatrix_sec = dataMatrix_sec + itemSecondHead;
                    mPrinterDataCount = mPrinterDataCount + itemSecondHead.length();

                    String mLine1 = "---------------------------------------";
                    if (mLine1.length() < 50) {
                        int spaceLength = 50 - mLine1.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            mLine1 = mLine1 + "-";
                        }
                    }

                    dataMatrix_sec = dataMatrix_sec + mLine1;
                    mPrinterDataCount = mPrinterDataCount + mLine1.length();

                    int sizeOfLoop = i + 1;

                    CommonMethods.prtMsg("testing data ::::::::::: inside " + loopCount + "    " + dataMatrix_sec);

                    mPrinterDataCount = 0;
                    for (int k = loopCount; k < sizeOfLoop; k++) {

                        CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   " + printerSno);

                        CommonMethods.prtMsg("sno::::::::" + i + "" + 1);
                        name_st = String.valueOf(arrayname.get(k));
                        String[] parts1 = name_st.split("-");
                        part2 = parts1[0];
                        part3 = parts1[1];

                        CommonMethods.prtMsg("details check:::::::::: " + part2 + "   " + parts1[1] + "  " + parts1[2]);

                        mPrinterItemNameCheck = part2;

                        System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth " + prz_st.length());
                        qty_st = String.valueOf(arrayqty.get(k));
                        double doubleValue1 = Double.valueOf(qty_st);
                        Double mPriceAmount = Double.valueOf(arrayitemsellingprice.get(k)) * doubleValue1;

                        // The line price is read again from arrayprz for the taxable value.
                        part5 = String.format("%.2f", Double.valueOf(arrayprz.get(k)));
                        if (part3.length() < 8) {
                            int spaceLength = 8 - part3.length();
                            for (int j = 0; j < spaceLength; j++) {
                                part3 = part3 + " ";
                            }
                        }

                        CommonMethods.prtMsg("vattt :::::: : " + arrayvattax.get(k) + " " + arraycsttax.get(k));
                        // Vat and other amounts of the line; their sum is the tax amount.
                        double vat_per1 = Double.valueOf(arrayvattax.get(k).toString());
                        double other_per1 = Double.valueOf(arraycsttax.get(k).toString());

                        String total_tax_per = String.format("%.2f", vat_per1 + other_per1);
                        String printerCGSTRupees = String.format("%.2f", vat_per1);
                        String printerSGSTRupees = String.format("%.2f", other_per1);

                        CommonMethods.prtMsg("Billl 8888 " + vat_per1 + "  " + printerCGSTRupees);
                        CommonMethods.prtMsg("Billl 8888 " + other_per1 + "  " + printerSGSTRupees);
                        tax = 0;
                        tax1 = 0;

                        for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                            if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat" + name_st)) {
                                tax = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
                            }
                        }
                        for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                            if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other" + name_st)) {
                                tax1 = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
                            }
                        }
                        String printerCGSTpercentage = String.valueOf(tax);
                        String printerSGSTpercentage = String.valueOf(tax1);
                        CommonMethods.prtMsg("testing dataaaaaaa " + printerTaxPercentage);

                        String tax_rupees = String.format("%.2f", Double.valueOf(total_tax_per));
                        System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees " + total_tax_per.length());

                        CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 " + tax_rupees.length() + "     " + part5.length() + "     " + tax_rupees.length() + "     " + tax_rupees.length());

                        // The last column is the line price plus its tax. Example: 100.00 plus
                        // 18.00 gives "118.00".
                        String mTaxableValue = String.format("%.2f", Double.valueOf(part5) + Double.valueOf(tax_rupees));

                        if (mTaxableValue.length() < 24) {
                            int spaceLength = 24 - mTaxableValue.length();
                            for (int j = 0; j < spaceLength; j++) {
                                mTaxableValue = mTaxableValue + " ";
                            }
                        }

                        if (printerCGSTRupees.length() < 9) {
                            int spaceLength = 9 - printerCGSTRupees.length();
                            for (int j = 0; j < spaceLength; j++) {
                                printerCGSTRupees = printerCGSTRupees + " ";
                            }
                        }
                        if (printerSGSTRupees.length() < 9) {
                            int spaceLength = 9 - printerSGSTRupees.length();
                            for (int j = 0; j < spaceLength; j++) {
                                printerSGSTRupees = printerSGSTRupees + " ";
                            }
                        }
                        if (tax_rupees.length() < 10) {
                            int spaceLength = 10 - tax_rupees.length();
                            for (int j = 0; j < spaceLength; j++) {
                                tax_rupees = tax_rupees + " ";
                            }
                        }

                        if (printerCGSTpercentage.length() < 7) {
                            int spaceLength = 7 - printerCGSTpercentage.length();
                            for (int j = 0; j < spaceLength; j++) {
                                printerCGSTpercentage = printerCGSTpercentage + " ";
                            }
                        }
                        if (printerSGSTpercentage.length() < 7) {
                            int spaceLength = 7 - printerSGSTpercentage.length();
                            for (int j = 0; j < spaceLength; j++) {
                                printerSGSTpercentage = printerSGSTpercentage + " ";
                            }
                        }
                        if (part5.length() == 5) {
                            part5 = "0" + part5;
                        }
                        if (part5.length() < 9) {
                            int spaceLength = 9 - part5.length();
                            for (int j = 0; j < spaceLength; j++) {
                                part5 = part5 + " ";
                            }
                        }
                        // Rate and amount columns are the sums of the vat and other values,
                        // printed with String.valueOf. Example: 9.0 and 9.0 print "18.0".
                        double mTotalTaxPer = Double.valueOf(String.valueOf(printerCGSTpercentage).trim()) + Double.valueOf(String.valueOf(printerSGSTpercentage).trim());
                        double mTotalTaxRs = Double.valueOf(String.valueOf(printerCGSTRupees).trim()) + Double.valueOf(String.valueOf(printerSGSTRupees).trim());

                        String mTotalTaxPerString = String.valueOf(mTotalTaxPer);
                        String mTotalTaxRsString = String.valueOf(mTotalTaxRs);

                        if (mTotalTaxPerString.length() < 7) {
                            int spaceLength = 7 - mTotalTaxPerString.length();
                            for (int j = 0; j < spaceLength; j++) {
                                mTotalTaxPerString = mTotalTaxPerString + " ";
                            }
                        }

                        if (mTotalTaxRsString.length() < 8) {
                            int spaceLength = 8 - mTotalTaxRsString.length();
                            for (int j = 0; j < spaceLength; j++) {
                                mTotalTaxRsString = mTotalTaxRsString + " ";
                            }
                        }

                        tax_rupees = mTotalTaxRsString.trim();
                        if (tax_rupees.length() < 10) {
                            int spaceLength = 10 - tax_rupees.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                tax_rupees = tax_rupees + " ";
                            }
                        }

                        // Tax row: rate, amount, amount again and the taxed total, padded to 48.
                        details = " " + mTotalTaxPerString + mTotalTaxRsString + tax_rupees + mTaxableValue;
                        System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 " + details.length());
                        if (details.length() < 48) {
                            int spaceLength = 48 - details.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                details = details + " ";
                            }
                        }

                        mPrinterDataCount = mPrinterDataCount + details.length();
                        CommonMethods.prtMsg("details check:::::::::: 1");
                        CommonMethods.prtMsg("details check:::::::::: " + details.length() + details);
                        CommonMethods.prtMsg("test loop count " + i + "   " + arrayname.size());
                        CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c " + count + "   " + arrayname.size() + "    " + i + "   " + sizeOfLoop);
                        // Only the last row of a page gets a line break; the last page is padded
                        // to 400 characters and gets the tax footers.
                        int check = sizeOfLoop - 1;
                        if (check == (k)) {
                            System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check" + check + "   " + i);
                            if (check >= (arrayname.size() - 1)) {
                                System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff " + mPrinterDataCount + "  " + count + "   " + i);
                                if (mPrinterDataCount < 400) {
                                    for (int j1 = 0; j1 < (400 - mPrinterDataCount); j1++) {
                                        details = details + " ";
                                    }
                                }
                                dataMatrix_sec = dataMatrix_sec + details + secondFooter + secondFooter1 + "\n";
                            } else {
                                dataMatrix_sec = dataMatrix_sec + details + "\n";
                                System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee " + count + "   " + i);
                            }
                        } else {
                            dataMatrix_sec = dataMatrix_sec + details;
                        }
                    }
                    CommonMethods.prtMsg("list of printer::::::::" + this.s);
                    // The finished tax page is stored and the buffer reset for the next one.
                    secondPrint.add(dataMatrix_sec);
                    dataMatrix_sec = "";
                }

            }
            CommonMethods.prtMsg("vvvvvvvvvvv                " + firstPrint.size() + "  " + secondPrint.size());
            // Pages are sent in pairs, item page then tax page with one leading control byte, each
            // pair followed by the control sequence.
            for (int h = 0; h < firstPrint.size(); h++) {
                addData(firstPrint.get(h));
                addData_sec(secondPrint.get(h));
                byte[] cc1 = new byte[]{0x1B, 0x28};
                mOutputStrm.write(cc1);
                cc1 = new byte[]{0x1B, 0x13, 0x00 | 0x40};
                mOutputStrm.write(cc1);
                cc1 = new byte[]{0x0A};
                mOutputStrm.write(cc1);
            }

        } catch (Exception e) {
            CommonMethods.prtMsg("Print Doneeeee   44" + e.toString());
        }
    }




    /**
     * Each start stops any previous chat service and sets up a new one, switching Bluetooth on
     * first when it is off; without an adapter nothing happens.
     */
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
        // Intially we make them null..
        mChatService = null;
        // check the bluetooth is enabled or not..
        if (!mBluetoothAdapter1.isEnabled()) {
            // if bluetooth adpater is in the disabled mode we enable it.
            mBluetoothAdapter1.enable();
            CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 111133333" + printadd);
            setupChat();

        }

        // Otherwise, setup the chat session
        else if (mChatService == null) {
            System.out.println("hai bluertooth ::::::::::printadd 111133333444444" + printadd);
            setupChat();
        }
    }

    /**
     * Creates the chat service bound to mHandler and tries to connect to the printer address saved
     * in preferences.
     */
    private void setupChat() {
        // create the chat service if it does not exist yet
        if (mChatService == null) {
            mChatService = new BluetoothChatService(this, mHandler);
        }

        // Initialize the buffer for outgoing messages
        mOutStringBuffer = new StringBuffer("");
        printadd = my_Preferences.getString(Variables.PRINTERADD, "");
        CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111" + printadd);
        // connection errors (e.g. an invalid stored address) are ignored
        try {
            CommonMethods.prtMsg("hai bluertooth ::::::::::printadd " + printadd);
            // connect bluetooth device
            connectDevice(printadd);
        } catch (Exception e) {
        }
    }

    /**
     * Looks up the device by its address and asks the service to connect; the result arrives in
     * mHandler.
     */
    private void connectDevice(String data) {
        // Get the device MAC address
        BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);

        // Attempt to connect to the device
        mChatService.connect(device);
    }

    /**
     * Refreshes the version printed on receipts and starts the service when it is still in state
     * 0.
     */
    @Override
    public synchronized void onResume() {
        super.onResume();
        mVersion = "" + getAPKVersion();
        if (mChatService != null) {
            // Only if the state is none (0), do we know that we haven't started already
            if (mChatService.getState() == 0) {
                // Start the Bluetooth chat services
                mChatService.start();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2 returns a chosen device address to connect to; code 3 means the enable-Bluetooth
        // request ended, and on success the chat is set up.
        switch (requestCode) {
            case 2:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // Get the device MAC address
                    String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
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


    /**
     * Sends text to the printer as bytes in the platform charset and adds the byte count to
     * mCheckSize. Write failures, including a null stream, are ignored.
     */
    private void addData(String data) {
        mCheckSize = mCheckSize + data.getBytes().length;
        CommonMethods.prtMsg("testing sizeee  " + mCheckSize);
        CommonMethods.prtMsg("testing data ::::: " + data);
        byte[] send = data.getBytes();

        try {
            mOutputStrm.write(send);
        } catch (Exception e) {
        }

    }

    /**
     * Writes two empty arrays, which send no bytes, then one control byte, then the text.
     */
    private void addData_sec(String data) {
        try {
            mOutputStrm.write(new byte[]{});
            mOutputStrm.write(new byte[]{});
            byte[] cmdPrint = new byte[1];
            cmdPrint[0] = 10;
            mOutputStrm.write(cmdPrint);

            mCheckSize = mCheckSize + data.getBytes().length;
            CommonMethods.prtMsg("testing sizeee  " + mCheckSize);
            CommonMethods.prtMsg("testing data ::::: " + data);
            byte[] send = data.getBytes();
            mOutputStrm.write(send);

        } catch (Exception e) {
        }
    }

    /**
     * Package Name: com.velvirex.billing.
     * class Name: IGSTBillScreen.
     * Method Name: dotMatrix_OfferDetails. This method is used
     * to print the offer items on the dot matrix printer.
     */
    void dotMatrix_OfferDetails() {
        // Prints the offer page: a heading, the column head and a dashed line, then one row per
        // offer id built from serial, name and quantity and padded to 30.
        mPrinterDataCount = 0;
        try {
            mOutputStrm.write(new byte[]{});
            mOutputStrm.write(new byte[]{});
            byte[] cmdPrint = new byte[1];
            cmdPrint[0] = 10;
            mOutputStrm.write(cmdPrint);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String b_invoice, nextLine = "", bill_str = "";
        String mTotDatMat = "", mLine = "", ItemHead = "", header1 = "";

        String mParentData = "";
        String thirty_line = "                              ";
        System.out.println("");
        // The heading starts with two line breaks and the word OFFER.
        b_invoice = "\n \n OFFER";
        bill_str = b_invoice;
        nextLine = " ";
        System.out.println("");


        header1 = "  " + bill_str;
        if (nextLine.length() < 39) {
            int mLength = 39 - nextLine.length();
            for (int i = 0; i < mLength; i++) {
                nextLine += " ";
            }
        }
        if (header1.length() < 26) {
            int mLength = 26 - header1.length();
            for (int i = 0; i < mLength; i++) {
                header1 += " ";
            }
        }

        ItemHead = " S.No    ItemName        Qty";
        if (ItemHead.length() < 30) {
            int mLength = 30 - ItemHead.length();
            for (int i = 0; i < mLength; i++) {
                ItemHead += " ";
            }
        }
        System.out.println("");
        mLine = "-------------";
        if (mLine.length() < 30) {
            int mLength = 30 - mLine.length();
            for (int i = 0; i < mLength; i++) {
                mLine += "-";
            }
        }
        thirty_line = "                              ";
        System.out.println("");
        mPrinterDataCount = 0;
        CommonMethods.prtMsg("testing data 111test count" + mPrinterDataCount + "    " + nextLine.length());
        mTotDatMat = "";
        mTotDatMat = mTotDatMat + header1;
        mTotDatMat = mTotDatMat + thirty_line + thirty_line;
        mPrinterDataCount += header1.length();
        CommonMethods.prtMsg("testing data 111test count1" + mPrinterDataCount + "    " + header1.length());

        mPrinterDataCount += nextLine.length();

        mTotDatMat = mTotDatMat + nextLine;


        mPrinterDataCount += ItemHead.length();
        mTotDatMat = mTotDatMat + ItemHead;

        mPrinterDataCount += nextLine.length();
        CommonMethods.prtMsg("testing data 111test count3" + mPrinterDataCount + "    " + nextLine.length());

        mTotDatMat = mTotDatMat + mLine;
        addData(mTotDatMat);

        for (int j = 0; j < arraynameofferid.size(); j++) {
            System.out.println("" + BillingConstant.offer_bill_list.size());

            try {
                mPrinterDataCount += nextLine.length();
                CommonMethods.prtMsg("testing data 111test count4" + mPrinterDataCount + "    " + nextLine.length());
                System.out.println("");
                System.out.println("");
                // Serials below 10 get a leading zero, as on the item pages.
                sno_st = String.valueOf(j + 1);
                String printerSno = "";
                if (sno_st.length() > 1) {
                    printerSno = printerSno + sno_st + " ";
                } else {
                    printerSno = printerSno + "0" + sno_st + " ";
                }

                name_st = String.format("", arrayofname.get(j));
                String printoutName = String.format("", arrayofname.get(j));
                String printerItemName = name_st;
                // The name column is fitted to 20 characters, cutting longer names to 18 plus a
                // space.
                if (printerItemName.length() > 20) {
                    printerItemName = printerItemName.substring(0, 18) + " ";
                } else {
                    int mLength = 20 - printerItemName.length();
                    for (int i = 0; i < mLength; i++) {
                        printerItemName += " ";
                    }
                }

                if (printerItemName.length() < 19) {
                    int mLength = 19 - printerItemName.length();
                    for (int i = 0; i < mLength; i++) {
                        printerItemName += " ";
                    }
                }
                CommonMethods.prtMsg("sno stored in file" + sno_st);
                qty_st = String.format("", Double.valueOf(arrayofqty.get(j)));

                String printerQuantity = "";

                // The quantity column is padded to 5 characters.
                if (qty_st.length() > 1) {
                    printerQuantity = printerQuantity + "" + qty_st;
                } else {
                    printerQuantity = printerQuantity + qty_st + " ";
                }
                System.out.println("" + "");
                if (printerQuantity.length() < 5) {
                    int mLength = 5 - printerQuantity.length();
                    for (int i = 0; i < mLength; i++) {
                        printerQuantity += " ";
                    }
                }
                CommonMethods.prtMsg("/name ::::::::" + name_st);

                if (printoutName.length() > 20) {
                    String s = printoutName.substring(0, 18);
                    String s1 = printoutName.substring(19);
                    printoutName = s + "    " + s1;
                }
                mParentData = "  " + printerSno + printerItemName + printerQuantity;

                if (mParentData.length() < 30) {
                    int mLength = 30 - mParentData.length();
                    for (int i = 0; i < mLength; i++) {
                        mParentData += " ";
                    }
                }
                // Each offer row is sent on its own; an exception skips only that row.
                addData(mParentData);
                System.out.println("" + mParentData.length());

                mPrinterDataCount += mParentData.length();
                System.out.println("");
                CommonMethods.prtMsg("" + mTotDatMat);


            } catch (Exception e) {
                CommonMethods.prtMsg("" + e.toString());

            }

        }
        System.out.println("" + mTotDatMat + "    " + mParentData);

    }

    /**
     * Get volley response.
     *
     * @param response the response
     */
    public void getVolleyResponse(final String response) {
        // Handles the server reply on a new thread; the success toast is moved back to the UI
        // thread with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonMethods.prtMsg("responseeeeeeee " + response);
                ResponseSyscDto sync_response = new ResponseSyscDto();
                Gson g = new Gson();
                if (response.toString() != null && response.toString().length() > 0) {
                    // The reply is parsed as ResponseSyscDto; a non-null status counts as
                    // received.
                    sync_response = g.fromJson(response.toString().trim(), ResponseSyscDto.class);
                    if (sync_response.getStatus() != null) {
                        CommonMethods.prtMsg("sync bill data::::::success:::::::::");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Successfully send!!!!", Toast.LENGTH_LONG).show();
                            }
                        });

                        Bundle extras = getIntent().getExtras();
                        if (extras != null) {
                            String datassp = extras.getString("button");
                            // printsplit returns to SplitList with "cancel_from_bill_split";
                            // printsplitupper finishes when checkList is set and otherwise returns
                            // to SplitList with "cancel_from_bill".
                            if (datassp.equalsIgnoreCase("printsplit")) {
                                Bundle b = new Bundle();
                                b.putString("bill", "cancel_from_bill_split");
                                if (IGSTSale.fa != null) {
                                    IGSTSale.fa.finish();
                                    IGSTSale.fa = null;
                                }
                                Intent i = new Intent(IGSTBillScreen.this, SplitList.class);
                                i.putExtras(b);
                                startActivity(i);
                                finish();
                            } else if (datassp.equalsIgnoreCase("printsplitupper")) {
                                if (BillingConstant.checkList) {
                                    finish();
                                } else {
                                    Bundle b = new Bundle();
                                    b.putString("bill", "cancel_from_bill");
                                    if (IGSTSale.fa != null) {
                                        IGSTSale.fa.finish();
                                        IGSTSale.fa = null;
                                    }
                                    Intent i = new Intent(IGSTBillScreen.this, SplitList.class);
                                    i.putExtras(b);
                                    startActivity(i);
                                    finish();
                                }
                            }
                        }
                    } else {
                        CommonMethods.prtMsg("sync data::::noty:success:::::::::");
                    }
                    CommonMethods.prtMsg("" + sync_response.getTempShop());
                    // Only a status containing "Success" triggers the shop id remap and the bill
                    // cleanup.
                    if (sync_response.getStatus() != null && sync_response.getStatus().contains("Success")) {
                        if (sync_response.getTempShop() != null && sync_response.getTempShop().size() > 0) {
                            // Each temp-shop entry maps a temporary id (key) to the server id
                            // (value): shop_details and EcplBillingDealer are updated and the
                            // temporary shop data cleared.
                            for (Map.Entry m : sync_response.getTempShop().entrySet()) {
                                CommonMethods.prtMsg("The returning shop ids :::::" + m.getKey() + " " + m.getValue());
                                if (!m.getKey().toString().equalsIgnoreCase(BillingConstant.tempshop)) {
                                    BillingConstant.tempshop = m.getValue().toString();
                                }
                                System.out.println("" + m.getValue() + "    " + m.getKey());
                                // Both ids are quoted with sqlEscapeString because they are placed
                                // into the SQL text.
                                String newId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getValue()));
                                String oldId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getKey()));
                                String qry = "UPDATE shop_details SET shop_id=" + newId + " WHERE shop_id=" + oldId;
                                String qry1 = "UPDATE " + "EcplBillingDealer" + " SET RETAILER_ID=" + newId + " WHERE RETAILER_ID=" + oldId;
                                CommonManager com = new CommonManager(getApplicationContext());
                                com.updateShopID(qry);
                                updateRetailerID(qry1);
                                ShopData shop = new ShopData(getApplicationContext());
                                shop.clearData_One(m.getKey().toString());

                            }
                        } else {
                            CommonMethods.prtMsg("tempshopcleardataaaaa.....");
                            new ShopData(getApplicationContext());
                        }


                        ///billstatus
                        CommonMethods.prtMsg("sync data::::noty:success:::::::::000"
                                + (sync_response.getBillStatusMap() != null ? sync_response.getBillStatusMap().size() : 0));
                        // The per-bill status map is copied into the two parallel lists.
                        if (sync_response.getBillStatusMap() != null && sync_response.getBillStatusMap().size() > 0) {
                            for (Map.Entry<String, Integer> m : sync_response.getBillStatusMap().entrySet()) {
                                String billNumber = m.getKey();
                                int billNumberStatus = m.getValue();

                                CommonMethods.prtMsg("response billnumber " + billNumber + "    " + billNumberStatus);
                                billNumberList.add(billNumber);
                                billNumberStatusList.add(billNumberStatus);
                            }
                        }


                        // Bills with status 1 have their billitems row deleted; other statuses
                        // keep it.
                        for (int y = 0; y < billNumberStatusList.size(); y++) {
                            if (billNumberStatusList.get(y) == 1) {
                                String query = "delete from billitems where bill_id ='" + billNumberList.get(y).toString() + "'";
                                CommonMethods.prtMsg("delete query 11111:::::::: " + query + "  " + billNumberList.get(y).toString() + billNumberList);
                                deletebillDBResponse(billNumberList.get(y).toString());
                            }
                        }

                    }

                } else {
                    // An empty reply is mailed together with the payload.
                    CommonMail.dataSend("billscreensale_null_response", data, logout_emp_code, "billsale_null_response");
                }

            }
        }).start();
    }



    /**
     * Returns the installed version name.
     */
    public String getAPKVersion() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    /**
     * Reads the device id into Constant.Imei_no; any failure stores the empty string.
     */
    private String getIMEINo() {
        String tempString = "";
        try {
            TelephonyManager telemgr = (TelephonyManager) getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);

            tempString = telemgr.getDeviceId();
        } catch (Exception e) {
        }
        CommonMethods.prtMsg("Imei number is :::::::" + tempString);
        Constant.Imei_no = tempString;
        return tempString;
    }

    /**
     * Package Name: com.velvirex.billing.
     * class Name: IGSTBillScreen.
     * Method Name: writeText_LogPrint. This
     * method appends the given print info with the current date
     * to the print log file on the device.
     *
     * @param data_cancel the data cancel
     */
    public void writeText_LogPrint(String data_cancel) {
        // Appends the text and today's date to the print log file, creating it first; errors are
        // ignored.
        try {
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            final Calendar cal = Calendar.getInstance();
            String date_time = dateFormat.format(cal.getTime());
            String s = "" + "\n" + data_cancel + "  &&  " + date_time;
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

    /**
     * Appends data and a line terminator to the upload log; errors are shown in a toast. formjson
     * empties the file first when rewriting it.
     */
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
    /**
     * Parses the whole upload log as one JSON array; a missing file, bad JSON or a non-array gives
     * null.
     */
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

    /**
     * Opening a PrintWriter on the path truncates the file to zero length.
     */
    public void deleteLogContent()
    {
        try{
            PrintWriter writer = null;
            writer = new PrintWriter("/sdcard/ecpl_upload.txt");
            writer.close();

        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sends a fixed text when the SMS permission is held, otherwise asks for it with request code
     * 0.
     */
    public void smsSender(){
        CommonMethods.prtMsg("Shop NOOOOOOO "+BillingConstant.mUpdateShopCondectNum);
        if(hasSmsPermission()){
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage("", null, "Hellio", null, null);
            Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
        }
        else{
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 0);
        }
    }

    /**
     * Request code 0 is the SMS request; on grant the same text is sent, otherwise a failure toast
     * is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SmsManager smsManager = SmsManager.getDefault();
                    smsManager.sendTextMessage("", null, "Hellio", null, null);
                    Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(getApplicationContext(), "SMS faild, please try again.", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
    /**
     * Before Android M permissions are granted at install time, so the check only applies from M
     * on.
     */
    public boolean hasSmsPermission(){
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Asks the fused provider for the last known location; on success it stores latitude and
     * longitude and the first geocoded address line in mAddress. A null location leaves all three
     * unchanged, and geocoder errors keep the coordinates.
     */
    public void setLatLongData(){
        try {
            FusedLocationProviderClient fusedLocationProviderClient = new FusedLocationProviderClient(this);
            fusedLocationProviderClient.getLastLocation()
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null)
                            {
                                longitude = location.getLongitude();
                                latitude  = location.getLatitude();
                                try {
                                    Geocoder geocoder;
                                    List<Address> addresses;
                                    geocoder = new Geocoder(IGSTBillScreen.this, Locale.getDefault());

                                    addresses = geocoder.getFromLocation(latitude, longitude, 1);

                                    String address   = addresses.get(0).getAddressLine(0);
                                    mAddress = address;
                                    String city      = addresses.get(0).getLocality();
                                    String state     = addresses.get(0).getAdminArea();
                                    String country   = addresses.get(0).getCountryName();
                                    String postalCode= addresses.get(0).getPostalCode();
                                    String knownName = addresses.get(0).getFeatureName();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                CommonMethods.prtMsg(""+location.getLongitude()+"    "+location.getLatitude());
                            }
                        }
                    });
        } catch (SecurityException  e) { e.printStackTrace(); }
    }



    /**
     * Sends the bill to the printer in the background, then returns to the menu screen.
     */
    public class PrintAsyncTast extends AsyncTask<String, Integer, String> {
        /**
         * Flushes the printer stream and shows a blocking progress dialog before the background
         * work.
         */
        @Override
        protected void onPreExecute() {
            try {
                mOutputStrm.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }

            pDialog = new ProgressDialog(IGSTBillScreen.this);
            pDialog.setMessage("Please wait printing is in progress...");
            pDialog.setCancelable(false);
            pDialog.show();
            super.onPreExecute();

        }

        /**
         * Runs the print on a worker thread: the dot-matrix layout for the dot-matrix choice and
         * for two-inch thermal printers, the three-inch thermal layout otherwise.
         */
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
                    if (inch.equals("Two Inch") || inch.contains("Two Inch")) {
                        CommonMethods.prtMsg("checkprinter is:::::if:::::::::" + inch);
                        CommonMethods.prtMsg("old printer format is printed,. 2 inch" + inch);
                        dotMatrixPrinterData();
                    } else {
                        CommonMethods.prtMsg("checkprinter is::::::::else::::::" + inch);
                        CommonMethods.prtMsg("new printer format is printed,. 3 inch" + inch);
                        try {
                            sendData_New();
                        } catch (Exception ex) {
                            CommonMethods.prtMsg("yyyyyyyyyyyyy 222" + ex.toString());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            // For CONST_KERALA logins with offer ids the task waits 65 seconds before printing the
            // offer page; in every case one closing control byte is then written.
            String state = pref.getString("ecpl_login_key", null);

            if (arraynameofferid.size() > 0 && state.equalsIgnoreCase(Constant.CONST_KERALA)) {
                try {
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

        /**
         * On the main thread: writes one more control byte, hides the dialog and preloader, closes
         * the sale screen and opens the menu.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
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
            if (IGSTSale.fa != null) {
                IGSTSale.fa.finish();
                IGSTSale.fa = null;
            }
            Intent i = new Intent(IGSTBillScreen.this, MenuScreen.class);
            startActivity(i);
            finish();
            super.onPostExecute(result);
        }

    }



    /**
     * Runs on the main thread once the popup is submitted and does the whole bill: build the
     * payload, save the bill and credit, post it, print it, write the report and printer rows,
     * reduce stock and log the payload to a file.
     */
    class startpreLoader implements Runnable {
        public void run() {
            circleAnimation.start();

            Bundle b = getIntent().getExtras();
            CommonMethods.prtMsg("print button clicked::::::::");
            // Sums the dealer's retailer credit into privious_credit.
            getRetaileroutAmt(BillingConstant.r_dealer);
            CommonMethods.prtMsg("BillingConstant.offerName.size()"+BillingConstant.offerName.size()+"BillingConstant.offerqty.size()"+BillingConstant.offerQuan.size());

            out_stand_amt=totoutcurrent.getText().toString().trim();
            BillingConstant.r_out_standing_amount=out_stand_amt;
            ed_dealer=BillingConstant.r_dealer;
            CommonMethods.prtMsg("ed_dealer::::::::" + "ed_dealer::::" + ed_dealer);
            CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
            // The outstanding amount is placed in quotes into the SQL text; the dealer name is
            // bound.
            String credit = "UPDATE EcplBillingDealer SET outstandingamt = '" + out_stand_amt + "' WHERE retailer_name  = ?";
            CommonMethods.prtMsg("credit /jwdcuduiwc" + credit);

            // The payload lists are emptied before formjson fills them.
            finalscreenbill.clear();
            finalscreenshop.clear();
            finalscreensync.clear();
            finalscreencancel.clear();

            // data keeps the payload JSON for the POST and the error mails.
            data = formjson();
            // A failed shop check aborts the bill before anything is saved.
            if (isDataNotFine) {
                Toast.makeText(IGSTBillScreen.this, "Bill Creation Failed . Please Try Again!!", Toast.LENGTH_LONG).show();
                if (IGSTSale.fa != null) {
                    IGSTSale.fa.finish();
                    IGSTSale.fa = null;
                }
                finish();
            }
            else {
                // The dealer's outstanding amount is updated, then read back into
                // BillingConstant.retailer_credit for CollectBillDetails.
                updatecredit(credit, ed_dealer);
                getupdatedcredit(ed_dealer);
                 /*************Send the bill sale data*****************/
                try {
                    CommonMail.dataSend("billsaledata", data, logout_emp_code, "bill_roi");

                    CommonMethods.prtMsg("Newwww....." + BillingConstant.re_id);
                    // An existing shop is saved and posted directly.
                    if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
                        CollectBillDetails("Offline");
                        load();
                    }
                    else {
                        // A new shop needs an owner name and a territory id; otherwise the bill is
                        // mailed as an error and the screen goes to the menu without saving.
                        if (finalshop.getOwner_name().toString().isEmpty() || finalshop.getOwner_name() == null ||
                                finalshop.getTerritory_id() == null || finalshop.getTerritory_id().toString().isEmpty() ||
                                finalshop.getTerritory_id().toString().equalsIgnoreCase("") || finalshop.getTerritory_id().toString().equalsIgnoreCase(null)) {
                            Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                            ShopMail.dataSend("ErrorResponse", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                            if (IGSTSale.fa != null) {
                                IGSTSale.fa.finish();
                                IGSTSale.fa = null;
                            }
                            Intent intent = new Intent(IGSTBillScreen.this, MenuScreen.class);
                            startActivity(intent);
                            finish();
                        }
                        else {
                            CollectBillDetails("Offline");
                            load();
                        }
                    }
                }
                catch (Exception e) {
                    CommonMethods.insertErrorDetails("BillScreen_roi : "+e.toString());
                }
                // The animation is restarted so it keeps running while the rest of the work is
                // done.
                circleAnimation.stop();
                ime_perloader.setVisibility(View.GONE);
                ime_perloader.setVisibility(View.VISIBLE);
                circleAnimation.start();
                Bundle bundle = getIntent().getExtras();
                // Split modes navigate right away: printsplit to SplitList, printsplitupper to the
                // menu when checkList is set or to SplitList otherwise. finish() only schedules
                // the close, so the saving and printing below still run.
                if (bundle != null) {
                    String datassp = bundle.getString("button");
                    if (datassp.equalsIgnoreCase("printsplit")) {
                        if (IGSTSale.fa != null)
                        {
                            IGSTSale.fa.finish();
                            IGSTSale.fa=null;
                        }
                        Intent i = new Intent(IGSTBillScreen.this, SplitList.class);
                        startActivity(i);
                        finish();
                    } else {
                        if (datassp.equalsIgnoreCase("printsplitupper")) {
                            if (BillingConstant.checkList) {
                                CommonMethods.prtMsg("Print Doneeeee UU");
                                if (IGSTSale.fa != null)
                                {
                                    IGSTSale.fa.finish();
                                    IGSTSale.fa=null;

                                }
                                Intent i = new Intent(IGSTBillScreen.this, MenuScreen.class);
                                startActivity(i);
                                finish();
                            } else {
                                Bundle bill = new Bundle();
                                bill.putString("bill","cancel_from_bill");
                                if (IGSTSale.fa != null)
                                {
                                    IGSTSale.fa.finish();
                                    IGSTSale.fa=null;
                                }
                                Intent i = new Intent(IGSTBillScreen.this,SplitList.class);
                                i.putExtras(bill);
                                startActivity(i);
                                finish();
                            }
                        }
                    }
                }

                CommonMethods.prtMsg("UUUUUUUUUU  " + isBluetoothConn);
                // With a connected printer the print task runs on the thread pool and returns to
                // the menu when done; otherwise a toast is shown and the menu opens after 5
                // seconds.
                if (isBluetoothConn) {
                    //call printing task
                    new PrintAsyncTast().executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR, null);
                } else
                {
                    Toast.makeText(IGSTBillScreen.this, "Bluetooth device not connected", Toast.LENGTH_LONG).show();
                    run = new Runnable()
                    {
                        public void run() {
                            preloaderStop();

                            CommonMethods.prtMsg("Print Doneeeee HH");
                            if (IGSTSale.fa != null)
                            {
                                IGSTSale.fa.finish();
                                IGSTSale.fa=null;
                            }
                            Intent i = new Intent(IGSTBillScreen.this,MenuScreen.class);
                            startActivity(i);
                            finish();

                        }
                    };
                    handler.postDelayed(run, 5000);
                }
                // Order matters: getOutAmt sets previous for storeData, and insetTORetailer sums
                // total_qty before insertToPrinter stores it.
                getOutAmt();

                storeData();
                insetTORetailer();
                insertToPrinter();
                // Offer printer rows are written for normal sales, and for the other non-split
                // mode when checkList is set.
                if(b!=null) {
                    String data = b.getString("button");
                    if (data.
                            equalsIgnoreCase("print")) {
                        insertToOfferPrinter();
                    } else {
                        if (data.
                                equalsIgnoreCase("printsplit")) {
                        }
                        else
                        {
                            if(BillingConstant.checkList)
                            {
                                insertToOfferPrinter();
                            }
                        }
                    }
                }

                // Stock update for a normal sale: offers first, then the sold lines.
                if(b!=null) {
                    String datas = b.getString("button");

                    //Sold  Qty   update
                    if (datas.equalsIgnoreCase("print")) {
                        for (int i = 0; i < BillingConstant.offerName.size(); i++) {
                            String avail_qty = BillingConstant.entered_qtyList_offer.get(i).toString();
                            String avail_item = BillingConstant.offerName.get(i).toString();
                            String measure = BillingConstant.offconversion.get(i).toString();
                            String conversionvalue = arrayconv_valueoffer.get(i).toString();

                            CommonMethods.prtMsg("conversionvalue off" + conversionvalue);

                            // Convert the entered quantity into primary (KG/LTR) and secondary (EA/JAR) units
                            String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;
                            // The entered quantity becomes a primary amount (KG or LTR) and a
                            // piece amount (EA or JAR) using the stock conversion. Example: 12 KG
                            // with conversion 6 gives 2.0 pieces; 3 EA with conversion 6 gives
                            // 18.0 KG.
                            if (measure.equalsIgnoreCase("KG")) {
                                TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    " + avail_qty + "  " + conversionvalue);
                            } else if (measure.equalsIgnoreCase("EA")) {
                                TOTAL_EACH_VALUE = avail_qty;
                                TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
                            } else if (measure.equalsIgnoreCase("LTR")) {
                                TOTAL_LTR_VALUE = avail_qty;
                                TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                            } else if (measure.equalsIgnoreCase("JAR")) {
                                TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                TOTAL_JAR_VALUE = avail_qty;
                            }

                            String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

                            if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
                            }

                            // An offer name of "0" has no stock row and is skipped.
                            if (!avail_item.equalsIgnoreCase("0")) {
                                CommonMethods.prtMsg("avail_item offer::::::::::::" + avail_item);
                                KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
                                String q = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
                                CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::" + q);
                                try {
                                    Cursor c = db.open().getDatabaseObj().rawQuery(q, new String[]{avail_item});
                                    int count = c.getCount();
                                    CommonMethods.prtMsg("count is:::::::::::" + count);
                                    int col_index = c.getColumnIndex("current_qty");
                                    int col_index1 = c.getColumnIndex("stock_tax");
                                    int col_index2 = c.getColumnIndex("stock_price");
                                    int col_index3 = c.getColumnIndex("stock_qty");
                                    int col_index4 = c.getColumnIndex("available_qty");
                                    int second_qty_index = c.getColumnIndex("secondaryqty");
                                    CommonMethods.prtMsg("test1111" + c.getCount());
                                    while (c.moveToNext()) {
                                        CommonMethods.prtMsg("colindex::" + col_index);
                                        CommonMethods.prtMsg("1" + col_index1);
                                        CommonMethods.prtMsg("2" + col_index4);
                                        stockqtyoffer = c.getString(col_index);
                                        final_taxoffer = c.getString(col_index1);
                                        stock_priceoffer = c.getString(col_index2);
                                        totalstockoffer = c.getString(col_index3);
                                        soldqtyoffer = c.getString(col_index4);
                                        secondoffer = c.getString(second_qty_index);

                                    }
                                } catch (SQLException j) {
                                    CommonMethods.prtMsg("Json exception is ::::" + j.toString());
                                }

                                // Current stock drops by the primary amount, secondary stock by
                                // the piece amount, and available_qty grows by the primary amount;
                                // negative stock is kept at 0. Example: 50 minus 12 gives 38, 8
                                // minus 2 gives 6, and 10 becomes 22.
                                double current_qty = Double.valueOf(stockqtyoffer) - Double.valueOf(FINAL_KG_LTR_QTY);
                                CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqtyoffer);

                                double second_qty = Double.valueOf(secondoffer) - Double.valueOf(FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + secondoffer);

                                double prev = Double.parseDouble(soldqtyoffer) + Double.parseDouble(FINAL_KG_LTR_QTY);
                                CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqtyoffer + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

                                if(second_qty<0){
                                    second_qty=0;
                                }
                                if(current_qty<0){
                                    current_qty=0;
                                }
                                // Values are written as quoted text and the item name has single
                                // quotes doubled, because the SQL is built as a string.
                                String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
                                updateStock(qry);


                                String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='" + second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                CommonMethods.prtMsg("qty in sale updateStock" + qry1);
                                updateStock(qry1);
                            } else {
                                CommonMethods.prtMsg("in else offferrrrrrrrrrrrrrrrrrrrr db not update");
                            }
                        }

                        // Sold lines use BillingConstant.namelist with entered_qtyList and
                        // conversionlist, and the conversion from arrayconv_value at the same
                        // index, so these lists must be in the same order.
                        for (int i = 0; i < BillingConstant.namelist.size(); i++) {
                            String avail_qty = BillingConstant.entered_qtyList.get(i).toString();
                            String avail_item = BillingConstant.namelist.get(i).toString();
                            String measure = BillingConstant.conversionlist.get(i).toString();
                            // An empty measure is treated as KG, and so is any measure not
                            // recognised below.
                            if (measure.equalsIgnoreCase("")) {
                                measure = "KG";
                            }
                            String conversionvalue = arrayconv_value.get(i).toString();
                            CommonMethods.prtMsg("conversionvalue" + conversionvalue);

                            String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;
                            if (measure.equalsIgnoreCase("KG")) {
                                TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    " + avail_qty + "  " + conversionvalue);
                            } else if (measure.equalsIgnoreCase("EA")) {
                                TOTAL_EACH_VALUE = avail_qty;
                                TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
                            } else if (measure.equalsIgnoreCase("LTR")) {
                                TOTAL_LTR_VALUE = avail_qty;
                                TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                            } else if (measure.equalsIgnoreCase("JAR")) {
                                TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                TOTAL_JAR_VALUE = avail_qty;
                            } else
                            {
                                TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    " + avail_qty + "  " + conversionvalue);
                            }


                            String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;
                            if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
                            } else {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);
                            }


                            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
                            String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
                            CommonMethods.prtMsg("cqry3 updateStock" + qry3);
                            try {
                                Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{avail_item});
                                int col_index = c.getColumnIndex("current_qty");
                                int col_index1 = c.getColumnIndex("stock_tax");
                                int col_index2 = c.getColumnIndex("stock_price");
                                int col_index3 = c.getColumnIndex("stock_qty");
                                int col_index4 = c.getColumnIndex("available_qty");
                                int second_qty_index = c.getColumnIndex("secondaryqty");
                                // Each matching stock row is recomputed from its own values, but
                                // the UPDATE matches by name, so with several rows the last one
                                // decides what is stored.
                                while (c.moveToNext()) {
                                    stockqty = c.getString(col_index);
                                    final_tax = c.getString(col_index1);
                                    stock_price = c.getString(col_index2);
                                    totalstock = c.getString(col_index3);
                                    soldqty = c.getString(col_index4);
                                    second = c.getString(second_qty_index);


                                    double current_qty = Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY);
                                    CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

                                    double second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);
                                    CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + second);

                                    double prev = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);
                                    CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

                                    if(second_qty<0){
                                        second_qty=0;
                                    }
                                    if(current_qty<0){
                                        current_qty=0;
                                    }

                                    String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
                                    updateStock(qry);
                                    String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='" + second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg("qty in sale updateStock" + qry1);
                                    updateStock(qry1);
                                }
                            } catch (SQLException j) {
                                CommonMethods.prtMsg("Json exception is ::::" + j.toString());
                            }
                        }
                        // The name and quantity lists are emptied once the stock is updated.
                        BillingConstant.namelist.clear();
                        BillingConstant.qtylist.clear();
                    } else
                    {
                        // Split modes update offers only when checkList is set, then the sold
                        // lines, and finally clear all the static line lists so the next bill
                        // starts empty.
                        CommonMethods.prtMsg("entered split db");

                        if (BillingConstant.checkList)
                        {
                            for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
                                String avail_qty = BillingConstant.entered_qtyList_offer.get(i).toString();
                                String avail_item = BillingConstant.offerName.get(i).toString();
                                String measure = BillingConstant.offconversion.get(i).toString();
                                String conversionvalue = arrayconv_valueoffer.get(i).toString();

                                CommonMethods.prtMsg("conversionvalue upp" + conversionvalue+"qty upper"+avail_qty);
                                String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;
                                if (measure.equalsIgnoreCase("KG")) {
                                    TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                                    TOTAL_KG_VALUE = avail_qty;
                                    CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    " + avail_qty + "  " + conversionvalue);
                                } else if (measure.equalsIgnoreCase("EA")) {
                                    TOTAL_EACH_VALUE = avail_qty;
                                    TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                    CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
                                } else if (measure.equalsIgnoreCase("LTR")) {
                                    TOTAL_LTR_VALUE = avail_qty;
                                    TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                                }
                                else if (measure.equalsIgnoreCase("JAR")) {
                                    TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                    TOTAL_JAR_VALUE = avail_qty;
                                }

                                String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

                                if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
                                    FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                    FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                    CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
                                    CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

                                } else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
                                    FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                    FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                    CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
                                    CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
                                }

                                // Same offer stock update as for a normal sale.
                                if (!avail_item.equalsIgnoreCase("0")) {
                                    CommonMethods.prtMsg("avail_item offer::::::::::::" + avail_item);
                                    KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
                                    String q = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
                                    CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::" + q);
                                    try {
                                        Cursor c = db.open().getDatabaseObj().rawQuery(q, new String[]{avail_item});
                                        int count = c.getCount();
                                        CommonMethods.prtMsg("count is:::::::::::" + count);
                                        int col_index = c.getColumnIndex("current_qty");
                                        int col_index1 = c.getColumnIndex("stock_tax");
                                        int col_index2 = c.getColumnIndex("stock_price");
                                        int col_index3 = c.getColumnIndex("stock_qty");
                                        int col_index4 = c.getColumnIndex("available_qty");
                                        int second_qty_index = c.getColumnIndex("secondaryqty");
                                        CommonMethods.prtMsg("short item name qrryyrt::qqq11111" + c.getCount());
                                        while (c.moveToNext()) {
                                            CommonMethods.prtMsg("colindex::" + col_index);
                                            CommonMethods.prtMsg("1" + col_index1);
                                            CommonMethods.prtMsg("2" + col_index4);
                                            stockqtyoffer = c.getString(col_index);
                                            final_taxoffer = c.getString(col_index1);
                                            stock_priceoffer = c.getString(col_index2);
                                            totalstockoffer = c.getString(col_index3);
                                            soldqtyoffer = c.getString(col_index4);
                                            secondoffer = c.getString(second_qty_index);

                                        }
                                    } catch (SQLException j) {
                                        CommonMethods.prtMsg("Json exception is ::::" + j.toString());
                                    }

                                    double current_qty = Double.valueOf(stockqtyoffer) - Double.valueOf(FINAL_KG_LTR_QTY);
                                    CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqtyoffer);

                                    double second_qty = Double.valueOf(secondoffer) - Double.valueOf(FINAL_EACH_JAR_QTY);
                                    CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + secondoffer);

                                    double prev = Double.parseDouble(soldqtyoffer) + Double.parseDouble(FINAL_KG_LTR_QTY);
                                    CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqtyoffer + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

                                    if(second_qty<0){
                                        second_qty=0;
                                    }
                                    if(current_qty<0){
                                        current_qty=0;
                                    }
                                    String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
                                    updateStock(qry);


                                    String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='" + second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg("qty in sale updateStock" + qry1);
                                    updateStock(qry1);
                                }
                            }
                        }

                        // Same sold-line update as for a normal sale, without the KG default for
                        // an empty measure.
                        for (int i = 0; i < BillingConstant.namelist.size(); i++) {
                            CommonMethods.prtMsg("Bill" + BillingConstant.namelist.size());
                            String avail_qty = BillingConstant.entered_qtyList.get(i).toString();
                            String avail_item = BillingConstant.namelist.get(i).toString();
                            String measure = BillingConstant.conversionlist.get(i).toString();
                            CommonMethods.prtMsg("arrayconv_value data" + arrayconv_value);
                            CommonMethods.prtMsg("arrayconv_value" + arrayconv_value.get(i).toString());
                            String conversionvalue = arrayconv_value.get(i).toString();
                            CommonMethods.prtMsg("conversionvalue" + conversionvalue+"qty down slipt"+avail_qty);
                            String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;
                            if (measure.equalsIgnoreCase("KG")) {
                                TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    " + avail_qty + "  " + conversionvalue);
                            } else if (measure.equalsIgnoreCase("EA")) {
                                TOTAL_EACH_VALUE = avail_qty;
                                TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
                            } else if (measure.equalsIgnoreCase("LTR")) {
                                TOTAL_LTR_VALUE = avail_qty;
                                TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                            } else if (measure.equalsIgnoreCase("JAR")) {
                                TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                TOTAL_JAR_VALUE = avail_qty;
                            }

                            String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;
                            if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
                            }


                            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
                            String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
                            CommonMethods.prtMsg("cqry3 updateStock" + qry3);
                            try {
                                Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{avail_item});
                                int col_index = c.getColumnIndex("current_qty");
                                int col_index1 = c.getColumnIndex("stock_tax");
                                int col_index2 = c.getColumnIndex("stock_price");
                                int col_index3 = c.getColumnIndex("stock_qty");
                                int col_index4 = c.getColumnIndex("available_qty");
                                int second_qty_index = c.getColumnIndex("secondaryqty");
                                CommonMethods.prtMsg("short item name qrtyii:qqq11111" + c.getCount());
                                while (c.moveToNext()) {
                                    stockqty = c.getString(col_index);
                                    final_tax = c.getString(col_index1);
                                    stock_price = c.getString(col_index2);
                                    totalstock = c.getString(col_index3);
                                    soldqty = c.getString(col_index4);
                                    second = c.getString(second_qty_index);


                                    double current_qty = Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY);
                                    CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

                                    double second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);
                                    CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + second);

                                    double prev = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);
                                    CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

                                    if(second_qty<0){
                                        second_qty=0;
                                    }
                                    if(current_qty<0){
                                        current_qty=0;
                                    }

                                    String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
                                    updateStock(qry);
                                    String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='" + second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg("qty in sale updateStock" + qry1);
                                    updateStock(qry1);
                                }
                            } catch (SQLException j) {
                                CommonMethods.prtMsg("Json exception is ::::" + j.toString());
                            }
                        }
                        // All static line lists are cleared after a split bill.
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
                // Remembers the current distributor as the sale route.
                firsttimeRoute(true);
                CommonMethods.prtMsg("first time route is:::true");

                //Write Data to SD CARD

                try {
                    // The existing /sdcard/ecpl.txt is zipped to /sdcard/ecplzip.zip first, so the
                    // zip holds the file as it was before this bill, and then the bill's sync JSON
                    // is appended.
                    File myFile = new File("/sdcard/ecpl.txt");
                    if(!myFile.exists())
                        myFile.createNewFile();
                    String []s={"/sdcard/ecpl.txt"};
                    new Compress(s,"/sdcard/ecplzip.zip").zip();
                    FileWriter fw = new FileWriter(myFile.getAbsoluteFile(),true);
                    BufferedWriter bw = new BufferedWriter(fw);

                    bw.write(mWriteData); // write a long string of characters to the file
                    bw.append("\n\r");//apend new data

                    bw.close();
                    CommonMethods.prtMsg("data write " + mWriteData);
                }
                catch (Exception e) {
                    Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show(); //displays the message of the error in a Toast
                }
            }

        }
    }
}
