package com.velvirex.billing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.print.PrintAttributes;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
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
import com.velvirex.billing.adapter.FindBillOfferAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.DatePostDto;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.pojo.ReprintBillMailDto;
import com.velvirex.billing.pojo.ReprintItemPojo;
import com.velvirex.billing.pojo.ReprintTotalData;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reprints bills. Holds the constants, UI widget fields, print and bill state, and the
 * Bluetooth message handler used when reprinting a bill.
 */
public class ReprintDetailsActivity extends Add {
    // Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    // Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final String header = "";
    public static final String extra_header = "";
    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE = 2;
    private static final int REQUEST_ENABLE_BT = 3;
    public static String Method;
    /**
     * A static list outlives this activity instance and is shared by every instance, so old
     * dot-matrix lines stay unless it is cleared.
     */
    public static List<String> mDotMatrixDataList = new ArrayList<String>();
    private static final boolean startBlutoothService = true;
    public static String str_head = "";
    /**
     * iText Font objects are mutable and these are shared statics, so changing size or colour on
     * one affects every PDF that uses it.
     */
    public static final Font BLOCK_NORMAL = new Font(Font.FontFamily.HELVETICA, 11.0f,
            Font.NORMAL, BaseColor.BLACK);

    public static final Font BLOCK_FOOTER = new Font(Font.FontFamily.HELVETICA, 7.0f,
            Font.NORMAL, BaseColor.BLACK);
    static final int DATE_DIALOG_ID = 0;
    public int month;
    public int day;
    public int year;
    KeralaBillingdb db;
    AnimationDrawable circleAnimation;
    AlertDialog levelDialog = null;
    CommonMethods commonMethods;
    AutoCompleteTextView billno, retailerName, date;
    ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
    ArrayList<ReprintTotalData> reprint_deatils = new ArrayList<ReprintTotalData>();
    ArrayList<ReprintItemPojo> reprint_item = new ArrayList<ReprintItemPojo>();
    ArrayList<String> billno_list = new ArrayList<String>();
    ArrayList<String> retailer_list = new ArrayList<String>();
    ArrayList<String> date_list = new ArrayList<String>();
    AlertDialog levelDialog1 = null;
    String sno_st, name_st, qty_st, prz_st, offs, offqty_st, offname_st, offsno_st,
            shop_Address, route_name, agencyName, heading, address, dealer,
            last_print_id;
    public String mVersion = null;
    ArrayList<DatePostDto> date_PostList = new ArrayList<DatePostDto>();
    Boolean MethodCalled = true;
    double total_qty = 0;
    int childPosition = 0;
    int hashMapSize = 0;
    byte cmdforcharge;
    ArrayList<String> billNumberList = new ArrayList<String>();
    int noOfTimesCalled = 0;
    TextView reprintsearchtext, billnotext, billno_text, retailer_text, phnotext, dateText,
            routenametext, snoText, itemText, shopnametext, addrText, qtyText, priceText,
            routeText, vatText, areaText, amtPaid_Text, curCredit_Text, billText, totl_qty,
            totl_price, other_Text, otherText, disText, discount_text, discount_textother,
            netText, net_Text, noData, tot_qtyText, tot_priceText, gross_text, gross_amount,
            totqty, totalqty, tot_vat, tot_tax, totcredit_Text, vat_Text, dis_Text, d_tinText, tinText,
            addresstext, addressText, areanametext, areanamevalue, routenamevalue,
            shopnameedit, addressedit, dis_tin_text_final, phnovalue, billnovalue,
            totqtytx, tot_cre, cur_cre, totoutcurrent,
            amtpay, paytext, curCreditText, totCreditText, amtPaidText, disc_edit1_qty, disc_edit1_vat,
            disc_edit1_cst, tot_cred, totalText, tot_cst, bill_head, date_head, sno_head,
            retailer_head, date_text, date_pick, form, formText, igstText, igst_Text,
            amnt_payabale_dynamic, amnt_payabale_dynamic2, amnt_payabale_dynamic3,
            offerItemname, offerQty, offerSno;
    String postitemprice, postitemqty, postdiscount, postother, postsno, postitemname, postcontactno,
            postbillno, postorderdate, postretailername, postretaileraddre,
            posttino, posttotalprice, posttotalvat, postttotalcredit,
            postpincode, postarea,
            postcurrentcredit, postnetamt, postofferitemname, postofferqty, postoffersno, postroute,
            postamtpaid;
    // Linear Layout
    LinearLayout main_layout, main_header, child_lay, select_head, select_top, select_bottom,
            actv_layout, offerLayout, printbilllayout, date_lay;
    PrintJobData printJobData;
    String autocomplete_text = null;
    String postdate = null;
    String datedata = null;
    String res = null;
    boolean clicked = false;
    boolean retailer_clicked = false;
    boolean isBluetoothConn = false;
    int cur = 0;
    //Edit-text
    EditText billno_edit;
    TextView discount_edit1, discount_edit3, discount_edittx,
            discount_edittxother, otherdiscount, discount;
    ImageView ime_perloader, offer_img, menuhomeimage;
    PrintAttributes.MediaSize mediaSize5x7;
    PrintItem.ScaleType scaleType;
    PrintAttributes.Margins margins;
    SharedPreferences my_Preferences;
    ListView list, offerList;
    Thread workerThread;
    byte[] readBuffer;
    String data;
    int readBufferPosition;
    // Button
    Button cancel, print, billno_btn, date_btn;
    SharedPreferences pref;
    InputStream mmInputStream;
    String b_device, shop, inch;
    OutputStream mmOutputStream;
    String name_final, hftinno, dis_tinno;
    /**
     * volatile so that a stop request written on one thread is seen by workerThread without extra
     * locking.
     */
    volatile boolean stopWorker;
    String s1;
    int counter;
    FindBillOfferAdapter offer_adapter;
    int datasize;
    ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<OfferPrinterDto>();
    ArrayList<String> responsebil_no = new ArrayList<String>();
    String list_item;
    ProgressDialog pDialog;
    String mOfferValidation, mPrintingWholeData, mPrintingEachData;
    String logout_emp_id, logout_emp_code;
    String mSelectedPrinter;
    RadioGroup mPrinterRG, mMailRG;
    RadioButton mThermalRB, mDotmatrixRB, mA4PrinterRB, mMailYesRB, mMailNoRB;
    TextView mPrinterConfirmationLabel, mMailInvoiceConfirmatioLabel, mSaleTypeLabel, mSaleTypeValue,
            mAddtionalDiscount, mGrossTextVal, mSalesOfficerValue, mSalesOfficerLabel,
            mAdditionalDiscountText;
    //View
    View shopView;
    LinearLayout mChildHedderView, mChildHedderLayoutbill, mMainPopupLayout;
    Button mSubmitBtn;
    EditText mMailIDEdit;
    TextView mLinebill,
            mChildSnoTextbill, mChildItemNameTextbill, mChildQuantityTextbill, mChildPriceTextbill,
            mChildPayEdit, mChildConvertionTextbill;
    ListView mChildlistLayoutbill;
    LinearLayout mChildLayoutbill, mChildHedderbill, mChildHedderShop, mChildHedderroute,
            mChildHedderarea, mChildHedderadd;
    private StringBuffer mOutStringBuffer;
    private BluetoothAdapter mBluetoothAdapter1 = null;
    // Member object for the chat services
    public BluetoothChatService mChatService = null;
    private String mConnectedDeviceName = null;
    String receivedmsg = "";
    boolean ifbattery = false;
    String prevCmd = "";
    String readData = "";
    String printmsg = "", printadd = "", printcharge = "";
    String savefile = "";
    String datafile = "";
    int mChildBillSize = 0;
    int mSecondHeaderPrintCount = 0;
    String mPrinterItemNameCheck = null;
    String mPrinterItemHSNCode = null;
    String mParentBillNum = "";
    ArrayList<String> mCancelBillList = new ArrayList<String>();
    ArrayList<ReprintBillMailDto> mReprintMailDto = new ArrayList<ReprintBillMailDto>();
    boolean isIGSTBill = false;
    boolean isA4PrinterSelected = false;
    private File outputFile;
    private File pdfFile;
    private String filename = "Sample.pdf";
    private String filepath = "Sample_Print";
    String mShopTin = "";
    String hfaddress, hfphno, hfdistri;
    String printer_billno, printer_date, printer_dealer, printer_shop, printer_shopaddr,
            printer_route, printer_presentroute, printer_areaname, printer_phoneno, printer_tinno,
            printer_formm, printer_vat, printer_dis_status, printer_discount,
            printer_additionaldiscount, printer_netamt, printer_adddis_status, printer_amtpaid,
            printer_other, printer_totAmt, printer_totcredit, printer_credit, printer_totqty;
    public static final int MESSAGE_TOAST = 5;
    /**
     * Handler() with no Looper binds to the thread that builds the activity, which is the main
     * thread. That is why handleMessage can show Toasts and touch views directly.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every incoming message clears the connected flag first. Only a MESSAGE_STATE_CHANGE
            // with arg1 == 3 sets it back to true, so a read, write, name or toast message leaves
            // it false.
            isBluetoothConn = false;
            switch (msg.what) {
                // arg1 values other than 2 and 3 fall through with no toast, and the flag stays
                // false.
                case MESSAGE_STATE_CHANGE:
                    // arg1 carries the connection state: 2 = connecting, 3 = connected
                    switch (msg.arg1) {
                        case 2:
                            Toast.makeText(getApplicationContext(), " " + "Connecting...", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(getApplicationContext(), " " + "Connected to" + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                            // The device name is copied into the shared static in Constant so
                            // other screens can see which printer is attached.
                            Constant.mConnectedDeviceName = mConnectedDeviceName;
                            isBluetoothConn = true;
                            break;

                    }
                    break;
                case MESSAGE_WRITE:
                    try {
                        // msg.obj must be a byte[] here; any other type throws ClassCastException,
                        // which the empty catch swallows.
                        byte[] writeBuf = (byte[]) msg.obj;
                        // construct a string from the buffer
                        String writeMessage = new String(writeBuf);

                        System.out.println("mywrite:" + writeMessage);
                    } catch (Exception e) {
                    }

                    break;
                case MESSAGE_READ:
                    byte[] readBuf = (byte[]) msg.obj;
                    System.out.println("myresp" + readBuf);
                    // Only the first arg1 bytes of the buffer are valid data; bytes past that
                    // index are ignored.
                    String readMessage = new String(readBuf, 0, msg.arg1);
                    System.out.println("myread:" + readMessage);
                    Log.e("", "READ MESSEGE OUT :" + readMessage);
                    // The length test runs before trimming, so whitespace and line endings count.
                    // For example, "BL=0\r\n" is 6 characters and passes, but a bare "BL=0" is 4
                    // and is skipped.
                    if (readMessage.length() >= 5) {
                        // Trims first, then removes every "BL=" in the text, not just a leading
                        // one. "BL=0\r\n" becomes "0".
                        readMessage = readMessage.trim().replace("BL=", "");
                        System.out.println("chargeinfo " + readMessage);
                        Log.e("", "READ MESSEGE :" + readMessage);
                        try {
                            Integer.parseInt(readMessage);
                        } catch (Exception e) {
                        }

                        // Compared after trimming and prefix removal, so the reply has to match
                        // this text exactly.
                        if (readMessage.equals("Truncating Files...")) {
                            System.out.println("truncs");
                        }
                        // Only an exact "0" means an empty battery. Any other remaining text,
                        // numeric or not, is treated as charged and sets ifbattery, which this
                        // handler never clears.
                        if (readMessage.equals("0")) {
                            System.out.println("chargeinfo nocharge");
                            Toast.makeText(getApplicationContext(), "No Charge in Printer ", Toast.LENGTH_SHORT).show();
                        } else {
                            System.out.println("chargeinfo charge yes");
                            ifbattery = true;
                            Toast.makeText(getApplicationContext(), "Cleared", Toast.LENGTH_SHORT).show();
                        }
                        // Whatever text remains after stripping is stored under PRINTERCHARGE,
                        // even when it is not a number. commit() writes synchronously on the main
                        // thread.
                        SharedPreferences.Editor ed = my_Preferences.edit();
                        ed.putString(Variables.PRINTERCHARGE, readMessage);
                        ed.commit();
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    Toast.makeText(getApplicationContext(), "Connected to " + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    Constant.mConnectedDeviceName = mConnectedDeviceName;
                    break;
                case MESSAGE_TOAST:
                    // The toast text is read under the TOAST key; a missing key gives a null
                    // message.
                    Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    String mChildDotMat = "";
    String disresult = "";
    int mPrinterDataCount = 0;
    List<String> firstParentData = new ArrayList<>();
    List<String> secondParentData = new ArrayList<>();


}
