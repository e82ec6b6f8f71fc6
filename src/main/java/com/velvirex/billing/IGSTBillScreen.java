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

public class IGSTBillScreen extends Add {

    int counter;
    int datasize;
    boolean isDataNotFine = false;
    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE = 2;
    private static final int REQUEST_ENABLE_BT = 3;
    // Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    // Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";

    /**
     * Static, so one table is shared by every instance of this screen.
     */
    static Hashtable<String, String> stateCodes = new Hashtable<String, String>();

    BluetoothAdapter mBluetoothAdapter;
    String mShopParentId = "0";
    String mShopPhoneNumber;
    TextView addr;
    long dbbilldate;
    String dbbillno;
    String dbshop;
    String dbdealer;
    String dbaddress;
    String dbtottaxstring;
    String mAddress = "";
    boolean move = false;
    List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
    /**
     * This is read once when the screen object is built. Later changes to
     * BillingConstant.offerName do not update it.
     */
    int offsize = BillingConstant.offerName.size();
    TextView tottax, totigst, totcst, totvat;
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
    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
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
    Calendar cal = Calendar.getInstance();
    KeralaBillingdb db;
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
    double total_qty = 0;
    TotalParentDto finalparent = new TotalParentDto();
    double latitude = 0, longitude = 0;
    List<ItemResponseDto> ir_li = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> or_li = new ArrayList<OfferResponseDto>();
    OutputStream mOutputStrm = null;
    ArrayList<String> billno_list = new ArrayList<String>();
    List<String> arrayvattax = new ArrayList<String>();
    List<String> arraycsttax = new ArrayList<String>();
    RequestSyncDto syncpost = new RequestSyncDto();
    List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
    List<PrintDto> printlist = new ArrayList<PrintDto>();
    List<PrintDto> printdto = new ArrayList<PrintDto>();
    List<String> arraypriceoffer = new ArrayList<String>();
    boolean json_valid = false;
    double mTotalVatPercentage = 0;
    double mTotalOtherPercentage = 0;
    TextView totdis, tot_tax;
    ArrayList<String> billNumberList = new ArrayList<String>();
    ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
    double mNetAmount = 0.00;
    double mPrintDiscount = 0.00;
    AlertDialog levelDialog = null;
    /**
     * This is the printer type used until another is chosen.
     */
    String mSelectedPrinter = "Dot Matrix";
    private BluetoothAdapter mBluetoothAdapter1 = null;
    public BluetoothChatService mChatService = null;
    private StringBuffer mOutStringBuffer;
    private String mConnectedDeviceName = null;
    InputStream mmInputStream;
    BluetoothSocket mmSocket;
    BluetoothDevice mmDevice;
    OutputStream mmOutputStream;

    byte[] readBuffer;
    int readBufferPosition;
    /**
     * volatile, so a change made on one thread is seen by another thread reading it without
     * locking.
     */
    volatile boolean stopWorker;
    String receivedmsg = "";
    boolean ifbattery = false;
    private static final boolean startBlutoothService = true;
    String prevCmd = "";
    String readData = "";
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
    int mPrinterItemCount = 0, mPrinterDataCount = 0, mPrinterSecondItemCount = 0;
    Handler handler = new Handler();
    String incBillNo = "";
    String amt_paid, out_amount;
    String offs = "";
    boolean go = false;


    /**
     * The no-argument Handler binds to the looper of the thread that creates this screen.
     * handleMessage therefore runs on that thread, which is where the Toasts and the preference
     * commit happen.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message clears the connection flag first. Only a state change with arg1 3 sets
            // it back, so after any read, write, toast or device-name message it stays false until
            // the next "connected" state arrives.
            isBluetoothConn = false;
            switch (msg.what) {
                case MESSAGE_WRITE:
                    // Any failure while building or logging the written bytes is swallowed, so a
                    // bad payload only skips the log line.
                    try {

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
                    // Only the first arg1 bytes of the buffer are valid. The array can be longer
                    // than what was actually read.
                    String readMessage = new String(readBuf, 0, msg.arg1);
                    CommonMethods.prtMsg("myread:" + readMessage);
                    Log.e("", "READ MESSEGE OUT :" + readMessage);
                    // Replies shorter than 5 characters are dropped whole: no toast, and the
                    // stored charge is not updated. The length is checked before trimming and
                    // before "BL=" is stripped, so "BL=85" (5 characters) passes and becomes "85".
                    if (readMessage.length() >= 5) {// battery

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

                        // Only the exact text "0" counts as no charge. Any other text, including
                        // "Truncating Files..." or a non-numeric reply, takes the else branch,
                        // sets ifbattery and shows "Cleared".
                        if (readMessage.equals("0")) {
                            CommonMethods.prtMsg("chargeinfo nocharge");
                            Toast.makeText(getApplicationContext(),
                                    "No Charge in Printer ", Toast.LENGTH_SHORT).show();

                        } else {
                            CommonMethods.prtMsg("chargeinfo charge yes");
                            // The handler only ever sets this to true. A later "0" reply shows the
                            // no-charge toast but leaves it true.
                            ifbattery = true;
                            Toast.makeText(getApplicationContext(),
                                    "Cleared", Toast.LENGTH_SHORT).show();


                        }
                        // Whatever is left after stripping is saved under PRINTERCHARGE, whichever
                        // branch ran. commit() writes synchronously on the handler's thread.
                        SharedPreferences.Editor editor = my_Preferences
                                .edit();
                        editor.putString(
                                Variables.PRINTERCHARGE,
                                readMessage);
                        editor.commit();
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    Toast.makeText(getApplicationContext(), "Connected to "
                            + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    // This is a static field, so other screens reading
                    // Constant.mConnectedDeviceName see this name.
                    Constant.mConnectedDeviceName = mConnectedDeviceName;
                    try {
                        // The output stream comes from the socket held statically by
                        // BluetoothChatService, once the device name has arrived. If that fails,
                        // the trace is printed and mOutputStrm keeps its previous value, which is
                        // null until a first success.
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
                    // arg1 carries the connection state. Only 3 (connected) and 2 (connecting) are
                    // acted on, and all other states are ignored.
                    switch (msg.arg1) {
                        case 3: // connected
                            isBluetoothConn = true;
                            Toast.makeText(getApplicationContext(), " Connected to"
                                    + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                            // mConnectedDeviceName is only filled by a device-name message. If the
                            // connected state arrives first, the toast and the shared field carry
                            // null, which the concatenation shows as "null".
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
    /**
     * The Bluetooth handler above writes this flag on every message it receives.
     */
    protected boolean isBluetoothConn = false;

}
