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

public class ManualBillScreen extends Add {

    public static final String PRICE = "";
    public static final String QUANTITY = "";
    public static final String ITEM_NAME = "";

    public static final String SHOP_NAME = "";

    public static final String DEALER_NAME = "";
    public static final String DATE = "";
    /**
     * Static, so one chat service is shared by every instance of this screen and outlives each
     * one.
     */
    public static BluetoothChatService mChatService = null;
    public String mVersion = null;
    /**
     * Static Hashtable shared across instances; Hashtable synchronizes each call.
     */
    static Hashtable<String, String> stateCodes = new Hashtable<String, String>();
    /**
     * iText fonts for PDF output: 11 pt Helvetica for body text and 7 pt for footers. They are
     * static and shared by all instances.
     */
    public static final Font BLOCK_NORMAL = new Font(Font.FontFamily.HELVETICA, 11f, Font.NORMAL, BaseColor.BLACK);
    public static final Font BLOCK_FOOTER = new Font(Font.FontFamily.HELVETICA, 7f, Font.NORMAL, BaseColor.BLACK);
    boolean isDataNotFine = false;
    String mShopParentId = "0";
    LinearLayout left, right;
    boolean isBluetoothConn = false;
    List<PrintDto> printdto = new ArrayList<PrintDto>();
    List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
    /**
     * Read once when the screen object is built. Later changes to BillingConstant.offerName are
     * not reflected here.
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
    List<String> arrayofferHsnList = new ArrayList<String>();
    List<String> arrayHsnList = new ArrayList<String>();
    List<String> arrayconv_value = new ArrayList<String>();
    List<String> arrayofqtydb = new ArrayList<String>();
    List<String> arrayofnamedb = new ArrayList<String>();
    List<String> arraynameofferid = new ArrayList<String>();
    List<String> arrayitemsellingprice = new ArrayList<String>();
    List<String> arrayofferstock = new ArrayList<String>();
    List<String> arrayofferitemname = new ArrayList<String>();
    List<String> arrayconv_valueoffer = new ArrayList<String>();
    List<String> arrayofferlot = new ArrayList<String>();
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
    String inch;
    List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
    String sale_type;
    ListView frstlist, offsecndlist;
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
     * Holds the time at which this screen object was created, not the time of any later print.
     */
    Calendar cal = Calendar.getInstance();

    String shop, dealer, dbshop, dbdealer, previous, out_stand_amt;
    TextView name, qty, price, tax, sno;
    long billdate, dbbilldate;
    String billno, b_device, data, datas, forcedata, res, s, second, secondoffer, pricedata;
    String hsncode, taxpercent, taxtype, unit_sellingprice, dis_tinno, mBillType, mPrinterItemNameCheck;
    String logout_emp_code, logout_emp_id, print_date, print_time;
    String printer_addr, printer_amtpaid, printer_areaname, printer_billno, printer_credit, printer_dealer, printer_discount, printer_form, printer_other, printer_totAmt, printer_vat;
    TextView addr, amtpay, areaname, dealername;
    LinearLayout text;
    ImageView hideimage;
    CommonMethods commonMethods;
    KeralaBillingdb db;
    SharedPreferences my_Preferences;
    Thread workerThread;
    int mBillFormBCount;
    TextView totl_qty, totl_price, totoutcurrent, ftotl_price, test, totprice, totqty, tottax, totvat, totcst, discount, invoice, grossAmt, tin;
    String tot_price;
    TextView dis_tin_text_final;
    TextView form, dstx, totdis, totout, tot_tax, tot_vat, tot_cst, totpay;

    String disresult;

    double intdisresult;
    Button print, cancel;
    LinearLayout listlay, paylay, offlayout, headlay, butlay;
    int mBillCount;
    String out_amount, amt_paid, return_amount, total_price, total_quantity, address, hfaddress, dbaddress, dbtottaxstring, stockqty, stockqtyoffer, soldqty;
    /**
     * Read position and buffer for incoming printer bytes; readBufferPosition indexes into
     * readBuffer.
     */
    byte[] readBuffer;
    int readBufferPosition;
    /**
     * Volatile so a reader thread checking this flag sees a stop request set from another thread.
     */
    volatile boolean stopWorker;
    int counter, prevbillno;
    String item_sno, item_name, item_qty, item_price, totalstock, retailer_credit, retailer_id, totalstockoffer, soldqtyoffer, shop_name, privious_credit, totalother, totalvat;
    String offsno_st, offname_st, offqty_st, offerprice;
    TextView offsno_t, offname_t, offqty_t;
    String report_billno, mEmpCode;
    String bill_shop, bill_employee_code;
    int b_key, datasize, formb_key;
    String agencyName;
    String bill_no, route_name, dbbillno, sno_final, name_final, tax_final, qty_final, prz_final;
    RadioGroup mPrinterRG, mMailRG;
    RadioButton mThermalRB, mDotmatrixRB, mMailYesRB, mMailNoRB, mA4PrinterRB;
    TextView mPrinterConfirmationLabel, mMailInvoiceConfirmatioLabel;

    String offerlotid, offerlotstock;
    Bitmap icon;
    private File pdfFile;

    String version_no;
    RequestSyncDto syncpost = new RequestSyncDto();
    List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
    List<PrintDto> printlist = new ArrayList<PrintDto>();
    String lot_item_id;
    String getsubrouteid;
    String manualBillResponse;

    List<String> arraycsttax = new ArrayList<String>();
    LinearLayout offmaintext;
    View line;
    String itemconvvalue, itemconvvalueoffer;
    String itemiddblist, itemiddbsale;
    String addqty_st, addqtydb_st, itemed_name;
    String offeritemid, offeritem, ofqtydb, ofqty, ofnamedb, ofname, ofconv, ed_date, ed_dealer, ed_shop, ed_name, ed_quant, itemname, itemid;
    String con_st, sno_st, name_st, qty_st, prz_st, snodb_st, namedb_st, qtydb_st, przdb_st;
    String taxdb_st, tax_st;
    String oflot, ofstock, qtydb_st_offer, namedb_st_offer;
    String conv_st_offer, name_st_offer, qty_st_offer, tottaxstring, tottaxstring1, tottaxstring2;
    String hfdistri, hfphno, ofprice, hftinno;
    String final_tax, final_taxoffer, ed_tax;
    TextView shopname;
    TextView mDateLabel;
    String mGross_amt;
    TextView gross_txt;
    String stock_item_id;
    ShopDetailsDto finalshop;
    View offvw;
    ImageView offimg;
    String stock_price;
    TextView mChildSalesOfficeredit;
    TextView mChildSalesOfficer;
    String mSelectedPrinter, mEcplState;
    int billNumLengthBeforeUserEnter;
    Button mSubmitBtn;
    EditText mDateEdit, mMailIDEdit, invoiceEdit;
    TextView mTimeText;
    LinearLayout mBillNumLayout, mChildSalesOfficerLayout;
    TextView mPaymentTextLabel, mPaymentTextValue, mtotalCreditLabel, mcur_creditLabel;
    public Date tvdate;
    PrintItem.ScaleType scaleType;
    PrintAttributes.MediaSize mediaSize5x7;
    PrintAttributes.Margins margins;
    PrintJobData printJobData;
    String stock_priceoffer;
    List<String> arraypriceoffer = new ArrayList<String>();
    AnimationDrawable circleAnimation;
    ImageView ime_perloader;
    LinearLayout mlay;
    List<String> mOfferConversionList = new ArrayList<>();

    boolean json_valid = false;

    double mTotalVatPercentage = 0;
    double mTotalOtherPercentage = 0;
    ArrayList<String> billNumberList = new ArrayList<String>();
    ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
    double mNetAmount = 0;
    double mPrintDiscount = 0;
    private final static boolean startBlutoothService = true;

    /**
     * Activity request codes; REQUEST_ENABLE_BT (3) and REQUEST_CONNECT_DEVICE (2) must stay
     * distinct so results can be told apart.
     */
    private static final int REQUEST_ENABLE_BT = 3;


    double total_qty = 0;

    AlertDialog levelDialog = null;
    TotalParentDto finalparent = new TotalParentDto();

    double latitude = 0.0, longitude = 0.0;
    String mAddress = "";
    SharedPreferences pref;
    List<ItemResponseDto> ir_li = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> or_li = new ArrayList<OfferResponseDto>();
    BluetoothAdapter mBluetoothAdapter;
    private BluetoothAdapter mBluetoothAdapter1 = null;
    ArrayList<String> billno_list = new ArrayList<String>();

    List<String> arrayvattax = new ArrayList<String>();


    public static final int MESSAGE_STATE_CHANGE = 1;

    // Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_READ = 2;
    /**
     * These values are matched numerically by mHandler below, not by name.
     */
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;

    // Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";
    /**
     * Bundle keys shared with BluetoothChatService messages; they must match the keys the service
     * uses.
     */
    public static final String TOAST = "toast";

    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE = 2;
    private StringBuffer mOutStringBuffer;
    private String mConnectedDeviceName = null;

    String receivedmsg = "";
    boolean ifbattery = false;
    String prevCmd = "";
    String readData = "";
    String printmsg = "";
    String printadd = "";
    String printcharge = "";
    String savefile = "";
    String datafile = "";
    BluetoothDevice mmDevice;
    BluetoothSocket mmSocket;
    InputStream mmInputStream;
    OutputStream mmOutputStream;
    byte cmdforcharge;
    String mOfferConversionValue;

    LinearLayout mMainPopupLayout;
    ShopDetailsDto finalshop1;
    int mPrinterItemCount = 0, mPrinterDataCount = 0, mPrinterSecondItemCount = 0;

    boolean isA4PrinterSelected = false;
    private String filename = null;
    private String filepath = "Sample_Print";


    String offs = "";
    boolean go = false;

    /*
     * Bluetooth Printer functionality
     */
    /**
     * The Handler that gets information back from the BluetoothChatService
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The case labels are the literal values of MESSAGE_STATE_CHANGE (1), MESSAGE_READ
                // (2), MESSAGE_WRITE (3), MESSAGE_DEVICE_NAME (4) and MESSAGE_TOAST (5). Changing
                // one of those constants does not change this switch, so both must be kept in
                // step.
                case 1:
                    // Only states 3 and 2 are handled; every other state value falls through
                    // without a toast or flag change.
                    switch (msg.arg1) {
                        // connected
                        case 3:
                            isBluetoothConn = true;
                            // If the device-name message (case 4) has not arrived yet,
                            // mConnectedDeviceName is still null and the toast shows "null".
                            Toast.makeText(getApplicationContext(), " Connected to"
                                    + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                            Constant.mConnectedDeviceName = mConnectedDeviceName;
                            break;
                        // connecting
                        case 2:
                            Toast.makeText(getApplicationContext(), " Connecting...", Toast.LENGTH_SHORT).show();
                            break;
                    }
                    break;
                case 3:
                    try {
                        byte[] writeBuf = (byte[]) msg.obj;
                        // Bytes are decoded with the platform default charset. Any exception here
                        // is ignored, so a bad write echo never stops the handler.
                        String writeMessage = new String(writeBuf);
                        CommonMethods.prtMsg("mywrite:" + writeMessage);

                    } catch (Exception e) {
                    }

                    break;


                case 2:
                    byte[] readBuf = (byte[]) msg.obj;

                    CommonMethods.prtMsg("myresp" + readBuf);

                    // construct a string from the valid bytes in the buffer
                    String readMessage = new String(readBuf, 0, msg.arg1);

                    CommonMethods.prtMsg("myread:" + readMessage);
                    Log.e("", "READ MESSEGE OUT :" + readMessage);
                    // Replies shorter than 5 characters are dropped before trimming, so they never
                    // change ifbattery or the stored charge. "BL=85" (5 characters) passes and
                    // becomes "85".
                    if (readMessage.length() >= 5) {
                        readMessage = readMessage.trim().replace("BL=", "");

                        CommonMethods.prtMsg("chargeinfo " + readMessage);

                        Log.e("", "READ MESSEGE :" + readMessage);


                        // The parsed value is discarded and a NumberFormatException is swallowed.
                        // Non-numeric replies such as "Truncating Files..." still reach the charge
                        // check below.
                        try {
                            Integer.parseInt(readMessage);
                        } catch (Exception ex) {

                        }

                        if (readMessage.equals("Truncating Files...")) {
                            CommonMethods.prtMsg("truncs");
                        }


                        // Only the exact text "0" counts as no charge. Any other text, numeric or
                        // not, sets ifbattery.
                        if (readMessage.equals("0")) {
                            CommonMethods.prtMsg("chargeinfo nocharge");
                            Toast.makeText(getApplicationContext(), "No Charge in Printer ", Toast.LENGTH_SHORT).show();

                        } else {
                            CommonMethods.prtMsg("chargeinfo charge yes");
                            // This handler never sets ifbattery back to false.
                            ifbattery = true;


                            Toast toastshow = Toast.makeText(getApplicationContext(), "Cleared", 2000);

                            toastshow.show();

                        }

                        // my_Preferences must be assigned before the first read message arrives,
                        // or this throws NullPointerException. The stored value is the reply after
                        // "BL=" removal, including non-numeric text.
                        SharedPreferences.Editor editor = my_Preferences.edit();

                        editor.putString(Variables.PRINTERCHARGE, readMessage);

                        // commit() writes synchronously on the handler's thread and returns the
                        // result, unlike apply().
                        editor.commit();
                    }

                    break;
                case 4:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    Toast.makeText(getApplicationContext(), "Connected to "
                            + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    // The name is mirrored into a static field, so it outlives this screen
                    // instance.
                    Constant.mConnectedDeviceName = mConnectedDeviceName;
                    break;
                case 5:
                    // The text is read under the TOAST key; a mismatched key yields a null
                    // message.
                    Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST),
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    private File outputFile;
}
