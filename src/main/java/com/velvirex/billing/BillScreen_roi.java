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

}
