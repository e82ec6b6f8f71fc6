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

}
