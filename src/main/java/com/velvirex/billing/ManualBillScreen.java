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
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.ViewGroup;
import com.velvirex.billing.adapter.OfferAdapter;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.wifin.BillEASY.R;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.support.annotation.NonNull;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.velvirex.billing.utils.BillingCommonMethods;
import java.util.HashSet;
import java.util.Locale;
import java.io.IOException;
import java.text.DecimalFormat;
import com.velvirex.billing.utils.CommonMail;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout.LayoutParams;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapter;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import android.app.Activity;
import android.app.Dialog;
import android.view.View.OnClickListener;
import android.view.Window;
import com.brivofen.velvirex.ecpl.utils.Validation;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import com.velvirex.billing.pojo.ResponseSyscDto;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import java.util.Map;
import android.net.Uri;
import android.os.Environment;
import com.hp.mss.hpprint.model.PDFPrintItem;
import com.hp.mss.hpprint.model.asset.PDFAsset;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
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
import java.io.FileWriter;
import android.os.AsyncTask;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.velvirex.billing.httpconnection.HttpConfig;
import com.hp.mss.hpprint.util.PrintUtil;
import com.velvirex.billing.utils.Compress;
import com.velvirex.billing.utils.ShopMail;
import java.io.BufferedWriter;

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



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.activity_manualbill_load, vg);
		vg.getRootView();
		getWindow().getDecorView()
				.getRootView();
		// The shared counter restarts for every bill screen.
		Variables.counter = 0;
		my_Preferences = getSharedPreferences(
				"name", 0);
		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			// With no Bluetooth adapter, onCreate stops here. The layout is inflated, but no
			// fields, totals or button listeners are set up.
			if (mBluetoothAdapter1 == null) {
				Toast.makeText(this, "Bluetooth is not available",
						Toast.LENGTH_LONG).show();
				return;
			}

		} catch (Exception e) {
		}
		CommonMethods.prtMsg("sizeeee split list::::::::::::"
				+ BillingConstant.mTotal);
		head.setText("Print bill");
		CommonMethods.prtMsg("siz of billingconstant.salesnew "
				+ Constant.emp_code);

		CommonMethods.prtMsg("BillingConstant.mainRouteId"+BillingConstant.mainRouteId);
		initailize();
		invoice.setEnabled(false);
		hideimage.setVisibility(View.GONE);
		screenArrange();
		arrayname.clear();
		arrayofname.clear();
		queryDB();
		getLocationData();
		CommonMethods.prtMsg("siz of priceeeeeeeee "
				+ BillingConstant.mSalePrintablePrice);
		mPaymentTextValue.setText(Constant.mSalePayment);
		CommonMethods.prtMsg("locsation is::lat::::" + latitude);
		CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);
		CommonMethods.prtMsg("th imeiii no:::::"
				+ Constant.Imei_no);
		CommonMethods.prtMsg("the role is" + Constant.role);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		mEcplState = pref.getString("ecpl_login_key", null);
		mBillType = pref.getString("bill_type", "");

		mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);

		b_key = pref.getInt("bill_key", 0);
		formb_key = pref.getInt("form_bill_key", 0);

		// The next bill counters are the stored keys plus one. For example, a stored bill_key of
		// 41 gives 42. They are not written back to preferences here.
		mBillCount = b_key;
		mBillFormBCount = formb_key;

		mBillCount = mBillCount + 1;
		mBillFormBCount = mBillFormBCount + 1;

		bill_employee_code = pref.getString("multiple_route_login", "");
		android.content.SharedPreferences sharedPreferences;
		sharedPreferences = getApplication().getSharedPreferences(
				"Surface", 0);
		b_device = sharedPreferences.getString("bill_device", "DefaultValue");
		CommonMethods.prtMsg("the bill_device in bill screen on create is"
				+ b_device);
		dis_tinno = pref.getString("dis_tinno", "");
		// A missing value, or one holding the text "null" anywhere, is shown as "0" rather than
		// printed as-is.
		if (dis_tinno != null && !dis_tinno.isEmpty() && !dis_tinno.equalsIgnoreCase("null") && !dis_tinno.contains("null")) {
			dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
		} else {
			dis_tin_text_final.setText("Distributor GSTin No: " + "0");
		}
		CommonMethods.prtMsg("the key in bill screen on create is"
				+ b_key + "formb_key" + formb_key
				+ "bill_employee_code" + bill_employee_code);
		String area = "<b>Area Name: </b> <br>" + BillingConstant.area
				+ "</br>";
		areaname.setText(Html.fromHtml(area));
		// fall back to the area name when no distributor is known
		if (BillingConstant.distributor == null
				|| BillingConstant.distributor.isEmpty() || BillingConstant.distributor.equalsIgnoreCase("null") || BillingConstant.distributor.contains("null")) {
			String route = "<b>Route Name: </b> <br>" + BillingConstant.area
					+ "</br>";
			dealername.setText(Html.fromHtml(route));
		} else {
			String route = "<b>Route Name: </b> <br>" + BillingConstant.distributor
					+ "</br>";
			dealername.setText(Html.fromHtml(route));
		}

		String sh = "<b>Shop Name : </b> <br>" + BillingConstant.r_dealer
				+ "</br>";
		shopname.setText(Html.fromHtml(sh));

		String addre = "<b>Address : </b> " + BillingConstant.r_shop + "<br>"
				+ BillingConstant.r_pincode + "</br>" + "<br>"
				+ "" + BillingConstant.r_phno + "" + "</br>";
		printer_addr = BillingConstant.r_shop + ","
				+ BillingConstant.r_pincode;
		addr.setText(Html.fromHtml(addre));

		CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create is"
				+ BillingConstant.tinno);
		// A null or "0" shop number is normalised to "0" and selects Form 8B. Any other value
		// selects Form 8 and, further down, the GST-available bill prefix.
		if (BillingConstant.tinno == null
				|| BillingConstant.tinno.equals("0")) {
			BillingConstant.tinno = "0";
			CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is"
					+ BillingConstant.tinno);
			form.setText("Form : 8B");
		} else {
			CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create else is"
					+ BillingConstant.tinno);
			form.setText("Form : 8");
		}
		// The trailing spaces pad the printed line.
		tin.setText("Shop GSTin No : " + BillingConstant.tinno + "                                      ");

		// setting up discount price
		if (BillingConstant.discount == null) {
			totdis.setText(Double.toString(0));
		} else {
			totdis.setText(Double.toString(BillingConstant.discount));
		}
		CommonMethods.prtMsg("type of sale::"
				+ BillingConstant.salestype);
		// distext must be non-null here. Only the "%" type changes the label.
		if (BillingConstant.distext.equalsIgnoreCase("%")) {
			discount.setText("Discount Price(%)      ");
		}
		paylay.setVisibility(View.VISIBLE);
		totpay.setText(BillingConstant.payableamt);

		CommonMethods.prtMsg("sizee:::::::::"
				+ BillingConstant.offerName.size());
		if (BillingConstant.offerName.size() != 0) {
			offvw.setVisibility(View.VISIBLE);
			offimg.setVisibility(View.VISIBLE);
			offlayout.setVisibility(View.VISIBLE);
			offmaintext.setVisibility(View.VISIBLE);
			offsecndlist.setAdapter(new OfferAdapter(this,
					BillingConstant.offerlist, offsecndlist));
			ListViewWrap
					.setListViewHeightBasedOnChildren(offsecndlist);
		}

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			datas = extras.getString("button");
			// When extras are present, the "button" extra must also be present, or
			// equalsIgnoreCase throws on null.
			if (datas.equalsIgnoreCase("print")) {

				mGross_amt = extras.getString("gross_amt");
				grossAmt.setText("" + mGross_amt);
				// With no discount, mTotal is shown unchanged. With a discount, the total is the
				// sum of the printable per-line prices rounded to two decimals. For example, 10.5
				// and 4.25 give "14.75".
				if (BillingConstant.discount == null || BillingConstant.discount == 0) {
					totprice.setText(BillingConstant.mTotal);
					CommonMethods.prtMsg("tooototot if");
				} else {
					double tot_prc = 0;
					CommonMethods.prtMsg("tooototot elsr" + BillingConstant.discount);
					for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
						tot_prc = tot_prc
								+ Double.valueOf(BillingConstant.mSalePrintablePrice.get(i)
								.toString());

					}
					totprice.setText(String.format("%.2f", (tot_prc)));
				}
				tot_price = totprice.getText().toString();
				// The stored total is parsed back from the displayed text, so mTotal must hold a
				// plain number or parseDouble throws.
				BillingConstant.r_total_price = Double.parseDouble(tot_price);
				// Each of these BillingConstant strings must be a numeric string. A null or
				// non-numeric value throws here and the screen fails to open.
				tottax.setText(String.format("%.2f", BillingConstant.settotprice));
				totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.setcsttax)));
				totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.setvattax)));
				totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
				totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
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
				totprice.setText(BillingConstant.mTotal);
				tottax.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splittax)));
				tot_price = totprice.getText().toString();
				totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitcsttax)));
				totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitvattax)));
				totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
				totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
				BillingConstant.r_total_price = Double.parseDouble(tot_price);
				out_stand_amt = totout.getText().toString().trim();
				BillingConstant.r_out_standing_amount = out_stand_amt;
				CommonMethods.prtMsg("OutStandingAmount::::::::::::"
						+ out_stand_amt);
				CommonMethods.prtMsg("dis Amount::::::::::::"
						+ BillingConstant.discount);
			} else {
				if (BillingConstant.discount == null || BillingConstant.discount == 0) {
					CommonMethods.prtMsg("tooototot111 if");
					totprice.setText(BillingConstant.mTotal);
				} else {
					CommonMethods.prtMsg("tooototot111 else");
					double tot_prc = 0;
					for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
						tot_prc = tot_prc + Double.valueOf(BillingConstant.mSalePrintablePrice.get(i)
								.toString());
						totprice.setText(String.format("%.2f", (tot_prc)));
					}
				}
				tottax.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splittax)));
				tot_price = totprice.getText().toString();
				totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitcsttax)));
				totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitvattax)));
				totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
				totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));

				BillingConstant.r_total_price = Double.parseDouble(tot_price);
				out_stand_amt = totout.getText().toString().trim();
				BillingConstant.r_out_standing_amount = out_stand_amt;
				CommonMethods.prtMsg("OutStandingAmount::::::::::::"
						+ out_stand_amt);
				CommonMethods.prtMsg("dis Amount::::::::::::"
						+ BillingConstant.discount);

				// On the plain path, checkList decides whether offers are shown; when it is false,
				// any offer views are hidden.
				if (BillingConstant.checkList) {
					if (BillingConstant.offerName.size() != 0) {
						offvw.setVisibility(View.VISIBLE);
						offimg.setVisibility(View.VISIBLE);
						offlayout.setVisibility(View.VISIBLE);
						offmaintext.setVisibility(View.VISIBLE);
						offsecndlist.setAdapter(new OfferAdapter(this,
								BillingConstant.offerlist, offsecndlist));
						ListViewWrap
								.setListViewHeightBasedOnChildren(offsecndlist);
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

		// no discount vat tax addition
		double vat_taxx = 0;
		// This replaces the VAT figure set in the branches above with the sum of the per-line VAT
		// list, but only when there is no discount.
		if (BillingConstant.discount == null || BillingConstant.discount == 0) {
			for (int j = 0; j < BillingConstant.vat_taxlist.size(); j++) {
				vat_taxx = vat_taxx
						+ Double.valueOf(BillingConstant.vat_taxlist.get(j)
						.toString());

			}

			totvat.setText(String.format("%.2f", vat_taxx));
		}

		jsonForm();
		db = new KeralaBillingdb(
				getApplicationContext());

		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		CommonMethods.prtMsg("sdf:::::::::"
				+ sdf.toString());

		String strDate = sdf.format(cal.getTime());

		CommonMethods.prtMsg("Current date in String Format: " + strDate);

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		Calendar c = Calendar.getInstance();
		String datetime = dateFormat.format(c.getTime());
		mDateEdit.setText(Html.fromHtml(datetime));
		// The non-breaking spaces pad the time line to a fixed width on screen.
		String timeText = "<b>Time :</b>" + timeFormat.format(c.getTime()) + "</br>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp" + "&nbsp;&nbsp;"
				+ "&nbsp&nbsp;&nbsp;" + "&nbsp;&nbsp;&nbsp;";
		mTimeText.setText(Html.fromHtml(timeText));

		int date = cal.get(Calendar.DATE);
		int mon = cal.get(Calendar.MONTH) + 1;
		// This reads back the date just written, so the print date starts as today unless the user
		// edits it.
		print_date = mDateEdit.getText().toString().trim();
		print_time = timeFormat.format(c.getTime());
		Timestamp currentTimestamp = new java.sql.Timestamp(cal.getTime()
				.getTime());
		int hrs = currentTimestamp.getHours();
		CommonMethods.prtMsg("hrs:::::: " + hrs);
		int min = currentTimestamp.getMinutes();
		int sec = currentTimestamp.getSeconds();
		CommonMethods.prtMsg("min::::::sec " + sec);
		CommonMethods.prtMsg("mnt:::::::::" + mon);
		String mt;
		if (mon < 10) {
			mt = "0" + mon;
		} else {
			mt = String.valueOf(mon);
		}
		CommonMethods.prtMsg("mnt:::::::::" + mon);
		int year = cal.get(Calendar.YEAR);

		CommonMethods.prtMsg("year:::::::::" + year);
		// Financial-year suffix: January to March keep the calendar year, April onward use the
		// next one. For example, May 2025 gives 2026, and removing "20" leaves "26".
		if (mon < 4) {
			CommonMethods.prtMsg("year:::::::::below april" + year);
		} else {
			year = year + 1;
			CommonMethods.prtMsg("year:::::::::after april" + year);
		}
		String ye = String.valueOf(year).replace("20", "");

		dealer = dealername.getText().toString().trim();
		shop = shopname.getText().toString().trim();

		CommonMethods.prtMsg("daqte issssssssssssssss:::::::::::::::::::::" + date
				+ "-" + mon + "-" + year
				+ "tine uissssssssssssssssssssssssssssssssssss"
				+ hrs + ":" + min + ":" + sec);

		// Zero-padded to five digits, so 42 becomes "00042". In this method it is only logged.
		String billid = String.format("%05d", BillingConstant.bill);

		CommonMethods.prtMsg("BillingConstant.area_id "
				+ BillingConstant.area_id);

		String area_id = BillingConstant.area_id;

		int routebillid = BillingConstant.getRouteId;
		CommonMethods.prtMsg("routebillid::::::::::::"
				+ routebillid + "BillingConstant.getRouteId"
				+ BillingConstant.getRouteId);
		// With a single subroute, the route id is used directly; otherwise it is looked up from
		// the distributor name.
		if (BillingConstant.subroute_count == 1) {

			getsubrouteid = String.valueOf(BillingConstant.getRouteId);
			CommonMethods.prtMsg("BillingConstant.distributor:::::in area route same::::::::::"
					+ getsubrouteid);

		} else {
			getSubroute(BillingConstant.distributor);
			CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::n area route same not same::"
					+ getsubrouteid);
		}

		String re_id = BillingConstant.re_id;
		String billll;
		if (BillingConstant.tinno != null
				&& !BillingConstant.tinno.equals("0")) {
			// mEmpCode must already be set here; toUpperCase on null throws. The suffix depends on
			// whether the shop has a GST number.
			billll = "M_" + mEmpCode.toUpperCase()
					+ "_" + Constant.GST_AVAILABLE;
			CommonMethods.prtMsg("bill if::::::::::::::::::::::"
					+ billid);
			report_billno = "M_" + mEmpCode.toUpperCase()
					+ "_" + Constant.GST_AVAILABLE;
		} else {
			BillingConstant.tinno = "0";
			billll = "M_" + mEmpCode.toUpperCase()
					+ "_" + Constant.GST_NOT_AVAILABLE;
			CommonMethods.prtMsg("bill if::::::::::::::::::::::"
					+ billid);
			report_billno = "M_" + mEmpCode.toUpperCase()
					+ "_" + Constant.GST_NOT_AVAILABLE;
		}
		invoice.setText(Html.fromHtml(billll));
		invoiceEdit.setText(ye);

		// The edit box is prefilled with the year suffix and the cursor is put after it, so the
		// user types the bill number after the suffix.
		billNumLengthBeforeUserEnter = invoiceEdit.length();

		invoiceEdit.setSelection(billNumLengthBeforeUserEnter);

		// Prefix length plus five digits. For example, a suffix of "26" (length 2) gives 7. Here
		// the value is only logged by the watcher below.
		billNumLengthBeforeUserEnter = billNumLengthBeforeUserEnter + 5;

		invoiceEdit.requestFocus();
		SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
		Date countryCode = new Date();
		ed_date = dat.format(countryCode);
		CommonMethods.prtMsg("date:::::::::" + ed_date);

		// r_date is always the device date, not the date typed into the date box.
		BillingConstant.r_date = ed_date;

		// edit text biill
		invoiceEdit.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// The report bill number is rebuilt on every keystroke as the fixed prefix plus
				// the whole edit text, so it always matches what is on screen.
				report_billno = invoice.getText().toString()
						+ invoiceEdit.getText().toString();
				CommonMethods.prtMsg("billNumberTest111 :::::"
						+ billNumLengthBeforeUserEnter + "       "
						+ mBillCount);
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			public void afterTextChanged(Editable s) {

			}
		});

		print.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (Connectivity.isConnected(ManualBillScreen.this)) {

					if (invoiceEdit.getText().toString().trim().length() > 0
							&& mDateEdit.getText().toString().trim().length() > 0) {

						DateFormat dateFormat = new SimpleDateFormat(
								"dd-MM-yyyy");

						Calendar c = Calendar.getInstance();

						// The cutoff is midnight seven days ago, because the formatted date drops
						// the time. A date exactly seven days back is still accepted, because
						// before() is strict.
						c.add(Calendar.DATE, -7);
						String beforeSeven = dateFormat.format(c.getTime());
						Date dateBefSeven = null;
						CommonMethods.prtMsg("Date validation for roi...."
								+ beforeSeven);
						try {
							dateBefSeven = dateFormat.parse(beforeSeven);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// validateDate runs before parsing, so an unparseable date should not
						// reach the comparisons below.
						if (validateDate(mDateEdit.getText().toString())) {

							String dateStr = mDateEdit.getText().toString();
							SimpleDateFormat dateFormat1 = new SimpleDateFormat(
									"dd-MM-yyyy");
							Date date2 = null;
							try {
								date2 = dateFormat1.parse(dateStr);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							Date todayDate = new Date();
							// The entered date parses to midnight, so today's date passes this
							// check and any later date is rejected. The seven-day limit applies
							// only to the ROI login state.
							if (todayDate.after(date2)) {
								if (mEcplState.equalsIgnoreCase(Constant.CONST_ROI) && date2.before(dateBefSeven)) {
									Toast.makeText(getApplicationContext(),
											"Your can't enter date before seven days",
											Toast.LENGTH_SHORT).show();
								} else {
									new manualBillVerification().execute();
								}
							} else {
								Toast.makeText(getApplicationContext(),
										"Your can't enter future date",
										Toast.LENGTH_SHORT).show();

							}
						} else {
							Toast.makeText(getApplicationContext(),
									"Date format should be DD-MM-YEAR",
									Toast.LENGTH_SHORT).show();
						}

					} else {
						Toast.makeText(getApplicationContext(),
								"Please fill the bill and date",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Please Check Your Network Connection",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Bundle extras = getIntent().getExtras();
				if (extras != null) {
					String datas = extras.getString("button");
					if (datas.equalsIgnoreCase("print")) {
						// The print path clears the discount and credit values so the next bill
						// does not inherit them.
						BillingConstant.discount = null;
						BillingConstant.setPercentage = 0.0;
						BillingConstant.settotprice = null;
						BillingConstant.currentcrdit = null;
						BillingConstant.outamtaftercredit = null;
						BillingConstant.setPercentage = 0;
						finish();
					} else if (datas.equalsIgnoreCase("printsplit")) {
						// The split paths clear the dynamic rows and return to SplitList with a
						// tag telling it which cancel path was taken.
						SplitList s = new SplitList();
						CommonMethods.prtMsg("inside test split");
						s.deleteDynamicRowspl();
						Bundle b = new Bundle();
						b.putString("bill", "cancel_from_bill_split");
						Intent i = new Intent(ManualBillScreen.this, SplitList.class);
						i.putExtras(b);
						startActivity(i);
						finish();
					} else {
						SplitList s = new SplitList();
						CommonMethods.prtMsg("inside test up");
						s.deleteDynamicRowspl();
						Bundle b = new Bundle();
						b.putString("bill", "cancel_from_bill");
						Intent i = new Intent(ManualBillScreen.this, SplitList.class);
						i.putExtras(b);
						startActivity(i);
						finish();
					}
				}
			}
		});

	}



	/**
	 * Sets getsubrouteid from the subroute table. With several matches the last row wins; with
	 * none the previous value is kept.
	 */
	private void getSubroute(String dealer) {

		CommonMethods.prtMsg("getsubrouteid");

		CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::"
				+ BillingConstant.distributor);
		String qry3 = "SELECT * FROM subroute WHERE subroute = ?";
		CommonMethods.prtMsg("qry::::" + qry3);
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(qry3,
					new String[] { String.valueOf(dealer) });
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
		} finally {
			if (db != null) {
				db.close();
			}
		}

	}

	public void getLocationData() {

			setLatLongData();

	}

	/**
	 * The location lookup is asynchronous. latitude, longitude and mAddress change only when a
	 * non-null last location arrives, so until then they stay 0.0 and "".
	 */
	public void setLatLongData() {
		try {

				FusedLocationProviderClient fusedLocationProviderClient = new FusedLocationProviderClient(
						this);
				fusedLocationProviderClient.getLastLocation()
						.addOnFailureListener(new OnFailureListener() {
							@Override
							public void onFailure(@NonNull Exception e) {
								e.printStackTrace();
							}
						}).addOnSuccessListener(new OnSuccessListener<Location>() {
					@Override
					public void onSuccess(Location location) {

						if (location != null) {

							longitude = location.getLongitude();
							latitude = location.getLatitude();
							// A geocoder failure or an empty result list is caught here, leaving
							// mAddress unchanged even though latitude and longitude are already
							// updated.
							try {
								Geocoder geocoder = new Geocoder(
										ManualBillScreen.this,
										Locale.getDefault());
								List<Address> addresses = geocoder
										.getFromLocation(latitude, longitude, 1);
								mAddress = addresses.get(0).getAddressLine(0);
								addresses.get(0).getLocality();
								addresses.get(0).getAdminArea();
								addresses.get(0).getCountryName();
								addresses.get(0).getPostalCode();
								addresses.get(0).getFeatureName();

							} catch (Exception e) {
								e.printStackTrace();
							}

							CommonMethods.prtMsg("LONgggggg "
									+ location.getLongitude() + "    "
									+ location.getLatitude());

						}
					}
				});

		} catch (SecurityException e) {
			e.printStackTrace();
		}


	}

	/**
	 * Expects bildata to have been filled by oldBillDetails. Bill numbers are de-duplicated
	 * through a HashSet, which does not keep their order.
	 */
	protected ArrayList<ReportPojo> printOldBill() {

		HashSet hs = new HashSet();
		for (int i = 0; i < bildata.size(); i++) {
			// billno_list is not cleared first, so bill numbers from earlier calls stay in the
			// set.
			billno_list.add(String.valueOf(bildata.get(i).getBill_no()));
			CommonMethods.prtMsg("data:::::" + bildata.get(i).getName());
			CommonMethods.prtMsg("data:::::" + bildata.get(i).getQuantity());
			CommonMethods.prtMsg("data:::::" + bildata.get(i).getPrice());
			CommonMethods.prtMsg("data:::::" + bildata.get(i).getAmt_paid());
			CommonMethods.prtMsg("data:::::" + bildata.get(i).getBill_no());
			CommonMethods.prtMsg("data:::::" + bildata.get(i).getNet_amt());
			CommonMethods.prtMsg("data:::::" + bildata.get(i).getDate());
		}
		hs.addAll(billno_list);
		billno_list.clear();
		billno_list.addAll(hs);
		for (int i = 0; i < billno_list.size(); i++) {

			// bildata is cleared for every bill number, so the returned list holds the rows of a
			// single bill.
			bildata.clear();
			CommonMethods.prtMsg("size::::::::::::::::::::" + bildata.size());

			printer_billno = String.valueOf(billno_list.get(i).toString());
			String query = "select   *   from printer where BILL_NO =  ?";
			CommonMethods.prtMsg("Printer:::::query::::::" + query);
			try {
				Cursor c = db.open().getDatabaseObj().rawQuery(query,
						new String[] { printer_billno });
				CommonMethods.prtMsg("The selected elist activity count is ::::::"
						+ c.getCount());
				if (c.getCount() > 0) {
					while (c.moveToNext()) {

						i++;

						CommonMethods.prtMsg("qty::::::::::::::"
								+ c.getString(0));

						ReportPojo r = new ReportPojo();

						// Columns are read by position in the printer table; reordering that
						// table's columns changes what each field receives. String.valueOf turns a
						// null column into "null".
						r.setName(String.valueOf(c.getString(4)));
						r.setQuantity(String.valueOf(c.getString(8)));
						r.setPrice(String.valueOf(c.getString(9)));
						r.setDealer(String.valueOf(c.getString(5)));
						r.setAmt_paid(String.valueOf(c.getString(14)));
						r.setTotal_price(String.valueOf(c.getString(10)));
						r.setSale_type(String.valueOf(c.getString(13)));


						bildata.add(r);

					}
					CommonMethods.prtMsg("before::::::::::::::");
					CommonMethods.prtMsg("after::::::::;;");

						BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");


				}
			} catch (Exception e) {

			}

		}
		return bildata;

	}

	/**
	 * Reloads every printer row into bildata, replacing its previous contents. Any exception is
	 * swallowed, so the list may be partial or empty.
	 */
	protected ArrayList<ReportPojo> oldBillDetails() {

		bildata.clear();


		CommonMethods.prtMsg("Calling getretailerColmn");

		String query = "select * from printer";
		CommonMethods.prtMsg("query is:::::" + query);

		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {

				CommonMethods
						.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {

					ReportPojo printDetails = new ReportPojo();

					printDetails.setBill_no(String.valueOf(c.getString(2)));

					printDetails.setName(String.valueOf(c.getString(4)));

					printDetails.setQuantity(String.valueOf(c.getString(8)));

					printDetails.setPrice(String.valueOf(c.getString(9)));

					printDetails.setAmt_paid(String.valueOf(c.getString(14)));

					// Net amount is taken from the same column as the price.
					printDetails.setNet_amt(String.valueOf(c.getString(9)));

					printDetails.setDate(String.valueOf(c.getString(12)));
					printDetails.setTotal_price(String.valueOf(c.getString(10)));

					bildata.add(printDetails);
				}

				 CommonMethods.prtMsg("filtered item list::::;;" + bildata.size());
				 CommonMethods.prtMsg("data:::::;" + bildata);

			}
		} catch (Exception e) {
		} finally {

			if (db != null) {

				db.close();

			}

		}
		return bildata;

	}

	/**
	 * Writes the bill being closed: one "printer" row for the whole bill, then one "cancelbill"
	 * row per item. The outer loop body runs exactly once per call.
	 */
	protected void insertToPrinter() {

		for (int i = 0; i < 1; i++) {

			// The full item list goes into ITEM_NAME as one JSON string rather than one row per
			// item.
			String insert_item = new Gson().toJson(finalscreenitem);
			billno = invoice.getText().toString().trim() + invoiceEdit.getText().toString();
			CommonMethods.prtMsg("setConversion is::value:::::::::1 "
					+ new Gson().toJson(insert_item));
			CommonMethods
					.prtMsg("Quantity:::::::::::" + ed_quant);
			total_price = totprice.getText().toString();
			printer_form = form.getText().toString();
			printer_vat = totvat.getText().toString();
			printer_other = totcst.getText().toString();
			printer_discount = totdis.getText().toString();
			// printer_billno holds the tottax text here, not a bill number, and is written to
			// NET_AMT below.
			printer_billno = tottax.getText().toString();
			printer_dealer = printer_addr;
			ed_shop = BillingConstant.r_shop;
			retailer_id = String.valueOf(BillingConstant.re_id);
			sale_type = String.valueOf(BillingConstant.salestype);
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
			cv.put("ITEM_NAME", insert_item);
			cv.put("TOTAL_QTY", total_qty);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("FORM", printer_form);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("SHOP_NAME", ed_shop);
			cv.put("AMT_PAID", amt_paid);

			CommonMethods.prtMsg("date is in printer:::::::::::::::::::::"
					+ mDateEdit.getText().toString().trim());
			CommonMethods.prtMsg("order date ::::::::: " + System.currentTimeMillis());
			Calendar c = Calendar.getInstance();
			CommonMethods.prtMsg("Current time => " + c.getTime());
			SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
			String formattedDate = df.format(c.getTime());
			cv.put("SALE_TYPE", mPaymentTextValue.getText().toString()
					.trim());

			// The entered date text is joined with the current time of day before conversion, e.g.
			// the date text followed by " 14:05:09", so bills on the same day keep their order.
			cv.put("DATE", String.valueOf(convertLongDate(mDateEdit.getText().toString()
					 + " " + formattedDate)));
			// BILL_NO and PARENT_BILLNO get the same upper-cased number, while the cancelbill rows
			// below get billno in its original case.
			cv.put("BILL_NO", billno.toUpperCase());
			cv.put("PARENT_BILLNO", billno.toUpperCase());
			cv.put("CREDIT", out_amount);
			cv.put("AREA_NAME", BillingConstant.area);
			cv.put("ROUTE_NAME", BillingConstant.distributor);
			// This local shadows the field; TOTAL_QTY above has already taken the field's double
			// value.
			String total_qty = totqty.getText().toString().trim();
			CommonMethods.prtMsg("total qty:: in cv insert::" + total_qty  +"  "+totqty.getText().toString().trim());

			cv.put("VATTAX", printer_vat);
			cv.put("OTHER_TAX", printer_other);
			// Only "%" in any case counts as a percentage discount; every other distext value is
			// stored as "Rs".
			if (BillingConstant.distext.equalsIgnoreCase("%")) {
				cv.put("DISCOUNT_STATUS", "%");
			} else {
				cv.put("DISCOUNT_STATUS", "Rs");
			}
			cv.put("DISCOUNT", String.valueOf(mPrintDiscount));
			cv.put("NET_AMT", printer_billno);
			cv.put("SHOP_ADDR", printer_dealer);
			cv.put("PHONENO", BillingConstant.r_phno);
			CommonMethods.prtMsg("printer_form     >>>>>"
					+ printer_form);

			// a missing or placeholder TIN is stored as "0"
			if (BillingConstant.tinno == null
					|| BillingConstant.tinno
					.equalsIgnoreCase("")|| BillingConstant.tinno
					.equalsIgnoreCase("0") || BillingConstant.tinno
					.isEmpty()|| BillingConstant.tinno
					.equalsIgnoreCase("null")) {
				cv.put("tinno", "0");

			}else{

				cv.put("tinno", BillingConstant.tinno);

			}
			cv.put("ADDITIONAL_DISCOUNT", "0");

			insertPrinterDB(cv);

			CommonMethods.prtMsg("inserted printed for table printer cv:" + ""
					+ cv);

			// arrayname sets the item count; arrayqty, arrayprz, arrayconvers and arrayconv_value
			// are read at the same index, so each must be at least as long or get() throws
			// IndexOutOfBoundsException.
			for (int j = 0; j < arrayname.size(); j++) {

				ed_name = String.valueOf(arrayname.get(j));
				ed_quant = String.valueOf(arrayqty.get(j));
				pricedata = String.valueOf(arrayprz.get(j));
				String conversion_value = String.valueOf(arrayconvers.get(j));
				String conversion_facter = String.valueOf(arrayconv_value
						.get(j));

				ContentValues cv1 = new ContentValues();
				cv1.put("cancelbill", billno);
				cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
				cv1.put("cancelitem", ed_name);
				cv1.put("cancelpqty", ed_quant);
				cv1.put("cancelmeasure", conversion_value);
				cv1.put("cancelconver", conversion_facter);
				cv1.put("date", mDateEdit.getText().toString());
				cv1.put("cancelcredit", cur_credit);
				cv1.put("cancelretailerid", BillingConstant.re_id);
				cv1.put("refbillno", "0");

				insertCancelBillDB(cv1);

			}

		}

	}

	/**
	 * An SQLException is logged and the bill flow carries on without the row; the database is not
	 * closed here.
	 */
	private void insertPrinterDB(ContentValues cv) {
		try {
			int rows = (int) db.open().getDatabaseObj()
					.insert("printer", null, cv);

			CommonMethods
					.prtMsg("No of inserted rows in ecpl details :::::::::"
							+ rows);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

	private void insertCancelBillDB(ContentValues cv) {
		try {
			int rows = (int) db.open().getDatabaseObj()
					.insert("cancelbill", null, cv);

			CommonMethods.prtMsg("No of inserted insertCancelBillDB :::::::::"
					+ rows);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

	/**
	 * Writes one "offerprinter" row and one "offercancel" row for each offer entry.
	 */
	protected void insertToOfferPrinter() {

		String conversion_value, conversion_facter;

		for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

			billno = invoice.getText().toString().trim() + invoiceEdit.getText().toString();
			ed_name = String.valueOf(BillingConstant.offerlist.get(i)
					.getOffname());
			ed_quant = String.valueOf(BillingConstant.offerlist.get(i)
					.getOffqty());
			conversion_value = String.valueOf(BillingConstant.offerlist.get(i)
					.getConv());
			// arrayconv_valueoffer is read at the offer's index, so it must be at least as long as
			// BillingConstant.offerlist.
			conversion_facter = String.valueOf(arrayconv_valueoffer.get(i));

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
			sale_type = String.valueOf(BillingConstant.salestype);
			out_amount = totoutcurrent.getText().toString();
			String cur_credit = totout.getText().toString();
			amt_paid = totpay.getText().toString().trim();

			CommonMethods.prtMsg("sno is offer:::::::" + item_sno);
			CommonMethods
					.prtMsg("qty edit text value is offer::::::::::" + ed_quant);
			CommonMethods.prtMsg("Retailer Idddd offer:::::::::::" + retailer_id);
			CommonMethods.prtMsg("name of item offer::::::::" + ed_name);
			// pricedata is not set in this method; it keeps whatever was last assigned, e.g. the
			// last item's price after insertToPrinter has run.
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
			CommonMethods
					.prtMsg("printer_discount: offer::::::" + printer_discount);
			CommonMethods.prtMsg("printer_billno: offer::::::" + printer_billno);
			CommonMethods.prtMsg("printer_dealer offer:::::::" + printer_dealer);
			CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);

			ContentValues cv = new ContentValues();
			cv.put("RETAILER_ID", cur_credit);
			cv.put("ITEM_NAME", ed_name);
			cv.put("QUANTITY", ed_quant);
			cv.put("PRICE", pricedata);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("SHOP_NAME", ed_shop);
			cv.put("AMT_PAID", amt_paid);
			// DATE here is the raw date text, unlike the converted value stored in the printer
			// table.
			cv.put("DATE", mDateEdit.getText().toString());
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

				ContentValues cv1 = new ContentValues();
				cv1.put("cancelbill", billno);
				cv1.put("offercancelbill", billno);
				cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
				cv1.put("offercancelitem", ed_name);
				cv1.put("offercancelpqty", ed_quant);
				cv1.put("cancelcredit", cur_credit);
				cv1.put("offercancelmeasure", conversion_value);
				cv1.put("offercancelconver", conversion_facter);
				cv1.put("date", mDateEdit.getText().toString());
				insertCancelBillOfferDB(cv1);
				CommonMethods.prtMsg("cv offer::"+ cv1);

		}
	}

	private void insertCancelBillOfferDB(ContentValues cv) {

		try {
			int rows = (int) db.open().getDatabaseObj().insert("offercancel", null, cv);

			CommonMethods.prtMsg("No of inserted insertCancelBillOfferDB :::::::::"
					+ rows);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

	private void insertOfferPrinterDB(ContentValues cv) {
		try {
			int rows = (int) db.open().getDatabaseObj()
					.insert("offerprinter", null, cv);
			CommonMethods
					.prtMsg("No of inserted rows in ecpl details offer:::::::::"
							+ rows);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}



    /**
     * Builds the printable bill text from the screen's totals, taxes and item lists
     * and passes it piece by piece to addData.
     */
    void sendData() throws IOException {
        // An exception stops the build midway, and any addData calls already made have run. The
        // inner catch swallows NullPointerException without logging; everything else is only
        // logged below.
        try {

            int b;
            try {

                // The null defaults below run after this call, so they also cover any of the three
                // values it leaves null.
                getDetails();


                // An empty string keeps the text "null" out of the printed header.
                if (agencyName == null) {
                    agencyName = "";
                }
                if (hfaddress == null) {
                    hfaddress = "";
                }
                if (hfphno == null) {
                    hfphno = "";
                }

                CommonMethods.prtMsg("testtttttttinggggg");
                String hf_address = "\n      Agency Address: " + hfaddress;

                CommonMethods.prtMsg("testtttttttinggggg1");
                String hf_phnno = "\n      Phone no: " + hfphno;


                String b_invoice = invoice.getText().toString() + invoiceEdit.getText().toString();
                String bill_str = "\n      Bill No : " + b_invoice;

                String b_shopname = "\n      Shop Name: " + BillingConstant.r_dealer + "\n      Address:" + BillingConstant.r_shop;

                String b_date = "\n      Date : " + print_date;
                String b_time = "\n      Time : " + print_time;

                // Each label is left-padded to 15 columns and each value right-aligned in 15.
                // Non-numeric text in a total view throws NumberFormatException, which ends the
                // bill.
                String total_qty_str = "        " + String.format(" %-15s %15s\n", "Total Qty(KG) ", String.format("%.2f", Double.valueOf(totqty.getText().toString())));

                // Double.parseDouble(null) throws NullPointerException, so a null totalvat or
                // totalother ends the bill silently through the inner catch.
                String total_vattax = String.valueOf(Double.parseDouble(totalvat));
                String total_othertax = String.valueOf(Double.parseDouble(totalother));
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
                // The discount is added back to totprice, so this line shows the price before
                // discount. For example, totprice 450 with mPrintDiscount 50 gives "500.00".
                String total_pricee = String.format("%.2f", Double.valueOf(mPrintDiscount + mTotalprice));
                // Double.valueOf turns the two-decimal text back into a double, so the printed
                // value uses Double's own text, e.g. 500.0.
                String total_price_str = "        " + String.format(" %-15s %15s\n", "Total Price(Rs)", Double.valueOf(total_pricee));

                String total_discount = discount.getText().toString();
                String total_dis = totdis.getText().toString();
                CommonMethods.prtMsg("testtttttttinggggg4");
                double mTotaldis = Double.valueOf(total_dis);
                CommonMethods.prtMsg("testtttttttinggggg5");
                String total_disc = String.format("%.2f", Double.valueOf(mTotaldis));
                String total_dis_str;
                // Both branches print mPrintDiscount to two decimals. Only the label's trailing
                // space differs.
                if (BillingConstant.distext.equalsIgnoreCase("%")) {
                    CommonMethods.prtMsg("testtttttttinggggg6" + mPrintDiscount);
                    total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs) ", String.format("%.2f", Double.valueOf(mPrintDiscount)));
                } else {
                    CommonMethods.prtMsg("testtttttttinggggg7");
                    total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs)", String.format("%.2f", Double.valueOf(mPrintDiscount)));
                }

                CommonMethods.prtMsg("testtttttttinggggg8");
                // The "##" pattern prints no fraction digits and rounds half-even. For example,
                // 1234.5 prints as 1234 and 1235.5 as 1236. It is used for NetAmount and Amount
                // Paid.
                DecimalFormat f = new DecimalFormat("##");
                String totaltax = tottax.getText().toString().trim();

                double mTotalnetamt = Double.valueOf(totaltax);
                double tot_net = mTotalnetamt;

                CommonMethods.prtMsg("testtttttttinggggg9");
                String net_amt = f.format(tot_net);
                String priv_net_str = "        " + String.format(" %-15s %15s\n", "NetAmount(Rs)", net_amt);

                CommonMethods.prtMsg("testtttttttinggggg10");
                String total_payment = amtpay.getText().toString();
                double mTotalamtpay = Double.valueOf(totpay.getText().toString());
                String total_amtpay = String.format("%.2f", Double.valueOf(mTotalamtpay));
                CommonMethods.prtMsg("testtttttttinggggg11");
                String total_amtpay_str = "        " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(mTotalamtpay));

                double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
                CommonMethods.prtMsg("testtttttttinggggg12");
                String total_credit = String.format("%.2f", Double.valueOf(mTotalcredit));
                // There is no trailing newline here, but the separator that follows in the footer
                // starts with one.
                String priv_credit_str = "        " + String.format(" %-15s %15s", "TotalCredit(Rs)", total_credit);
                CommonMethods.prtMsg("testtttttttinggggg13");

                double mTotalcurcredit = Double.valueOf(totout.getText().toString().trim());
                String total_curcredit = String.format("%.2f", Double.valueOf(mTotalcurcredit));
                // The label is longer than 10 characters, so no padding applies and the value
                // follows after a single space.
                String priv_act_str = "        " + String.format(" %-10s %10s\n", "Current Credit(Rs)", total_curcredit);
                CommonMethods.prtMsg("testtttttttinggggg14");

                // The label is written to the view and read back, so the printed text is always
                // this fixed string. The column headers below work the same way.
                tin.setText("Shop GSTin No :");
                String checktin = BillingConstant.tinno;
                String b_tin = tin.getText().toString().trim() + " " + BillingConstant.tinno;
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

                price.setText("PRICE (Rs)");
                String b_price = price.getText().toString();

                String b_shopstr = "   " + b_shopname;

                String b_phnno_str = "\n     " + BillingConstant.r_phno;
                CommonMethods.prtMsg("Haiiiiiiiii");
                byte[] format1 = {27, 33, 0};
                byte[] format2 = {27, 33, 0};

                String b_head = "\n    " + b_sno + "    " + b_name + "     " + b_qty + "     " + b_price + "   " + b_tax;

                String off_head = "\n      " + offb_sno + "      " + offb_name + "             " + offb_qty;

                String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
                String empprintid = "                  Emp ID:" + Constant.Emp_Id;
                String powered = "\n          Powered by ACME SOFTWARE\n";
                CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

                String empty_space = "                               ";
                String eastern = "\n                 " + Constant.Emp_Name;
                String offer = "\n                     OFFER";
                String line = "\n   ---------------------------------------------";

                String header = empty_space + eastern + hf_address + form_first_8 + d_tin_str + hf_phnno + form_str;
                addData(header);
                // A tinno that is null or "0" selects the retail layout: the customer note, the
                // RETAIL INVOICE heading and the short footer below. Any other value selects the
                // tax invoice layout.
                if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                    addData(for_customer_text);
                }
                addData(rule_text);

                if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
                    addData(tax_invoice_text);
                } else {
                    addData(retailer_invoice);
                }

                addData(b_shopstr);
                if (!checktin.equalsIgnoreCase(null) || !checktin.equalsIgnoreCase("") || !checktin.equalsIgnoreCase("0") || !checktin.equalsIgnoreCase("0") || !checktin.isEmpty() || !checktin.equalsIgnoreCase("null")) {
                    CommonMethods.prtMsg("tinnnn:::::::" + checktin);
                    addData(tin_str);
                }
                header = bill_str + b_date + b_time + line + b_head + line;
                addData(header);


                // The loop runs over arraynameid, so arrayname, arrayqty, arrayitemsellingprice,
                // arrayvattax and arraycsttax need at least as many entries. A shorter list throws
                // IndexOutOfBoundsException, the outer catch takes it, and the rest of the bill is
                // not sent.
                for (b = 0; b < arraynameid.size(); b++) {

                    sno_st = String.format("%-3s", b + 1);
                    CommonMethods.prtMsg("sno::::::::" + b + 1);
                    name_st = String.format("%-20s", arrayname.get(b));
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    // The quantity is padded with trailing spaces to 3 characters. Double.valueOf
                    // ignores surrounding whitespace, so "2  " still parses as 2.0 below.
                    qty_st = String.format("%-3s", arrayqty.get(b));

                    CommonMethods.prtMsg("/name ::::::::" + name_st);

                    String FINAL_ITEMNAME_PRINT = "";
                    String THREE_SPACES = "               ";
                    // Names longer than 35 characters are broken after the 33rd character with 15
                    // spaces inserted, and printing resumes at index 34.
                    if (name_st.length() > 35) {

                        FINAL_ITEMNAME_PRINT = name_st.substring(0, 33) + THREE_SPACES + name_st.substring(34);

                    } else {
                        FINAL_ITEMNAME_PRINT = name_st;
                    }


                    // This is the line total before discount, quantity times unit selling price.
                    // For example, 3 × 40.5 gives 121.5, printed as "121.50".
                    Double mWithoutDiscountPrice = Double.valueOf(qty_st) * Double.valueOf(arrayitemsellingprice.get(b));
                    prz_st = String.format("%-5s", mWithoutDiscountPrice);
                    String pricee = String.format("%.2f", Double.valueOf(prz_st));

                    CommonMethods.prtMsg("vattt :::::: : " + arrayvattax.get(b) + " " + arraycsttax.get(b));
                    double vat_per = Double.valueOf(arrayvattax.get(b).toString());
                    double other_per = Double.valueOf(arraycsttax.get(b).toString());

                    String total_tax_per = String.format("%.2f", Double.valueOf(vat_per + other_per));
                    String tax_per_count_str = String.format("%-5s", total_tax_per);

                    double tax = 0;
                    double tax1 = 0;

                    // Tax keys are matched against name_st, which is already padded to 20
                    // characters, so for shorter names a key only matches if it carries the same
                    // trailing spaces. The match ignores case, the last matching entry wins, and
                    // with no match the rate stays 0.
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

                    // String.valueOf of a double always keeps a fraction, so 5 + 0 prints as "-tax
                    // 5.0%".
                    String tax_per = String.valueOf(tax + tax1);


                    s = "\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "-tax " + tax_per + "%" + "\n                    " + qty_st + "     " + pricee + "    " + total_tax_per + "\n";
                    addData(s);
                }

                // The offer block is added only when checkList is set and there is at least one
                // offer id. arrayofname and arrayofqty must be at least as long as
                // arraynameofferid.
                if (BillingConstant.checkList && arraynameofferid.size() > 0) {
                    CommonMethods.prtMsg("list of printer::::::::" + s);

                    String offer_header = line + offer + empty_space + off_head + line;
                    addData(offer_header);
                    for (b = 0; b < arraynameofferid.size(); b++) {
                        offsno_st = String.format("%-3s", b + 1);
                        CommonMethods.prtMsg("sno::::::::" + b + 1);
                        offname_st = String.format("%-20s", arrayofname.get(b));
                        CommonMethods.prtMsg("sno stored in file" + sno_st);
                        offqty_st = String.format("%-3s", arrayofqty.get(b));

                        String FINAL_OFFERITEMNAME_PRINT = "";
                        String THREE_SPACES = "               ";

                        if (offname_st.length() > 35) {

                            FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33) + THREE_SPACES + offname_st.substring(34);
                        } else {
                            FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }

                        CommonMethods.prtMsg("/name ::::::::" + name_st);

                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT + "\n                                    " + offqty_st + "\n";
                        addData(offs);
                    }

                }


                // The footer order here is the printed order of the totals, followed by the
                // declaration and signature lines.
                String footer2 = line + total_qty_str + total_price_str + total_dis_str + total_vattax_str + total_othertax_str + priv_net_str + total_amtpay_str + priv_act_str
                        + priv_credit_str + line + empprintcode
                        + declaration_text + declaration_text1 + declaration_text2 + declaration_authorized + empty_space + empty_space + seal_text;
                addData(footer2);
                if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {

                    addData(description_text_8b);
                } else {
                    addData(final_text);
                }

                String footer4 = empty_space + powered + empty_space + empty_space + empty_space + empty_space + line;
                addData(footer4);
                // This line and the toast are reached only when every addData call above ran
                // without an exception.
                test.setText("Data Sent");
                Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();


            } catch (NullPointerException ex) {

            }

        } catch (Exception e) {
            // An IOException from addData is caught here as well, so this body never passes it to
            // the caller.
            CommonMethods.prtMsg("testttttt  " + e.toString());
        }

    }






    /**
     * Builds the manual bill as text and queues it with addData in order: header, optional GSTIN,
     * item rows, optional offers, footer and declaration. Any exception is logged and ends
     * printing at that point.
     */
    void sendData_New() {
        try {


            // getDetails runs first because the agency fields below are read after it.
            getDetails();

            // Missing agency details print as blank values rather than "null".
            if (agencyName == null) {
                agencyName = "";
            }
            if (hfaddress == null) {
                hfaddress = "";
            }
            if (hfphno == null) {
                hfphno = "";
            }

          String empty_space = "                         ";
          String agency_name = "\n      Agency Name: " + agencyName;
            String hf_address = "\n      Agency Address: " + hfaddress;
            String area_name = "\n      Area Name: " + BillingConstant.area;

             String declaration_text = "\n   Certified that  particulars given above\n   are true and Correct \n" + empty_space + "\n   EASTERN CONDIMENTS(P) LTD" + empty_space + "\n   Authorized Signatory \n\n   Name and Designation \n \n";

            String hf_phnno = "\n      Phone no: " + hfphno;

            String routename = "Route Name: " + BillingConstant.distributor;
            String mname = routename;


            // The bill number is the invoice prefix view text followed by the typed number.
            String b_invoice = "Bill No : " + invoice.getText().toString() +  invoiceEdit.getText().toString();

            String dealer_str = "\n      " + mname.toString() + " ";

            String bill_str = "\n      " + b_invoice.toString();


            String b_shopname = "\n      Shop Name: " + BillingConstant.r_dealer + "\n      Address:" + BillingConstant.r_shop;

            String b_date = "\n      Date : " + ed_date + "\n";

            String total_qty_str = "        " + String.format(" %-15s %15s\n", "Total Qty(KG)  ", totqty.getText().toString());

            // All totals are parsed before the first addData call. A non-numeric or null total
            // therefore aborts before anything is queued, while a failure inside the item loop
            // leaves a partial bill queued.
            String total_vattax = String.valueOf(Double.parseDouble(totalvat));

            String total_othertax = String.valueOf(Double.parseDouble(totalother));

            double mTotalvattax = Double.valueOf(total_vattax);
            String total_vattaxx = String.format("%.2f", mTotalvattax);
            String total_vattax_str = "        " + String.format(" %-15s %15s\n", "CGST Tax(Rs)   ", total_vattaxx);
            double mTotalothertax = Double.valueOf(total_othertax);
            String total_othrtax = String.format("%.2f", mTotalothertax);
            String total_othertax_str = "        " + String.format(" %-15s %15s\n", "SGST/UGST Tax(Rs) ", total_othrtax);
            double tot_Tax = mTotalvattax+mTotalothertax;
            String totTaxStr = String.format("%.2f", tot_Tax);
            String total_tottax_str = "        " + String.format(" %-15s %15s\n", "Total Tax(Rs) ", totTaxStr);

            String total_price = totprice.getText().toString();
            double mTotalprice = Double.valueOf(total_price);
            String total_pricee = String.format("%.2f", mTotalprice);
            String total_price_str = "        " + String.format(" %-15s %15s\n", "Total Price(Rs)", total_pricee);

            String total_dis = totdis.getText().toString();
            double dis_cal = Double.valueOf(total_dis);
            String total_dis_str;
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs) ", String.format("%.2f", mPrintDiscount)) ;
            } else {
                total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs)", String.format("%.2f", mPrintDiscount));
            }
            // Gross is the price total plus the discount, e.g. 950.00 + 50.00 gives 1000.00.
            String gross_amt_str = "        " + String.format(" %-15s %15s\n", "Gross Amount(Rs)", String.format("%.2f", mPrintDiscount+mTotalprice));

            double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
            // The "##" pattern prints whole rupees using DecimalFormat's default half-even
            // rounding, e.g. 152.50 prints "152" and 153.50 prints "154".
            DecimalFormat f = new DecimalFormat("##");
           CommonMethods.prtMsg("roundOff  "+mTotalnetamt);
            String priv_net_str = "        " + String.format(" %-15s %15s\n", "NetAmount(Rs)", f.format(mTotalnetamt));

            double mTotalamtpay = Double.valueOf(totpay.getText().toString());
            String total_amtpay_str = "        " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(mTotalamtpay));

            double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
            String total_credit = String.format("%.2f", mTotalcredit);
             String priv_credit_str = "        " + String.format(" %-15s %15s\n", "TotalCredit(Rs)", total_credit);

            double mTotalcurcredit = Double.valueOf(totout.getText().toString().trim());
             String total_curcredit= String.format("%.2f", mTotalcurcredit);
            // The 20-character label overruns the 15 width, so a 10-wide value column keeps the
            // line at 32 characters like the other rows.
            String priv_act_str = "        " + String.format(" %-15s %10s\n", "Current Credit(Rs)  ", total_curcredit);



            String mSaleOfficerName;
            if (BillingConstant.mSaleOfficerName != null) {
                mSaleOfficerName = BillingConstant.mSaleOfficerName;
            } else {
                mSaleOfficerName = "";
            }
            String salesofficer_str = "        " + String.format(" %-15s %15s\n", "SO Name        ", mSaleOfficerName);

            // Header captions are written to the views and read back, so these views must be set
            // up before printing.
            tin.setText("Shop GSTinNo :");

                String checktin = BillingConstant.tinno;

                String b_tin = tin.getText().toString().trim() + " " + BillingConstant.tinno;

                String d_tin = dis_tin_text_final.getText().toString().trim();
                String d_tin_str = "\n      " + d_tin.toString();

                String tin_str = "\n      " + b_tin.toString();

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
            String s = "\n     " + BillingConstant.r_phno;

                // ESC ! n: printer print mode command
                byte[] format = {27, 33, 0};

                String b_head = "\n   " + b_sno + "  " + b_name + "  HSN  " + b_qty + " CGST SGST/UGST  " + b_price + " " + b_tax;

                String off_head = "\n      " + offb_sno + "      " + offb_name + "             " + offb_qty;

            String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
                CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
            String eastern = "\n                   EASTERN";
            String offer = "\n                     OFFER";
            String line = "\n   ---------------------------------------------";

                // Set the bold flag of the print mode
                format[2] = (byte) (format[2] | 0x08);

                // Reset to the normal print mode
                format[0] = 27;
                format[1] = 33;
                format[2] = 0;

                String invoice_print = "\n               TAX INVOICE";
                String mOriginal = "\n           ORIGINAL FOR RECEIPIENT";

                String invoiceData = empty_space + eastern + invoice_print + mOriginal + agency_name + hf_address + area_name + dealer_str + b_shopstr;
                addData(invoiceData);
                // The GSTIN line is printed only when the number is not empty, "0" or the text
                // "null".
                if (!checktin.equalsIgnoreCase(null) && !checktin.equalsIgnoreCase("") && !checktin.equalsIgnoreCase("0") && !checktin.equalsIgnoreCase("0") && !checktin.isEmpty() && !checktin.equalsIgnoreCase("null")) {
                    CommonMethods.prtMsg("tinnnn:::::::" + checktin);
                    addData(tin_str);
                }
                invoiceData = d_tin_str + bill_str + b_date + line + b_head + line;
                addData(invoiceData);
            // The loop is bounded by arraynameid, but it reads arrayname, arrayqty, arrayprz,
            // arrayvattax and arraycsttax at the same index. Those lists must be at least as long,
            // or the catch below ends the bill after the rows already queued.
            for (int i = 0; i < arraynameid.size(); i++) {
                format[2] = 0;
                sno_st = String.format("%-3s", (i + 1));
                CommonMethods.prtMsg("sno::::::::" + i + 1);

                String printName= arrayname.get(i);
                String[] parts = arrayname.get(i).split("-");

                // Drop the last "-" suffix from the item name for printing
                printName=printName.replace("-"+parts[parts.length-1],"");
                CommonMethods.prtMsg("Nameeeee ::::::::" + printName);

                printName = String.format("%-20s", printName);
                name_st = String.format("%-20s", arrayname.get(i));
                CommonMethods.prtMsg("sno stored in file" + sno_st);
                qty_st = String.format("%-3s", arrayqty.get(i));
                String FINAL_ITEMNAME_PRINT;
                CommonMethods.prtMsg("/name ::::::::" + name_st);
                // Names are padded to at least 20 characters. Longer than 35, the name is split
                // after 33 characters with a space gap, and the character at index 33 is not
                // printed.
                if (printName.length() > 35) {
                    FINAL_ITEMNAME_PRINT = printName.substring(0, 33) + "               " + printName.substring(34);
                } else {
                    FINAL_ITEMNAME_PRINT = printName;
                }

                String mCGST = "";
                String mSGST = "";
                String mHSNCode = "";

                prz_st = String.format("%-5s", arrayprz.get(i));


                // prz_st carries trailing padding; Double.valueOf ignores surrounding whitespace,
                // so "12.5 " prints as "12.50".
                String pricee = String.format("%.2f", Double.valueOf(prz_st));
                 double vat_per = Double.valueOf(arrayvattax.get(i).toString());
                  double other_per = Double.valueOf(arraycsttax.get(i).toString());
                 String total_tax_per = String.format("%.2f", vat_per+other_per);


                String ftaxPrice = String.format("%-5s", total_tax_per);
                double tax =0.0;
                for(int x=0;x< BillingConstant.mTaxid.size();x++)
                {
                    // name_st is space-padded to 20 characters and is not trimmed here, so an id
                    // only matches if it carries the same padding. tax sums all matches, while
                    // mCGST and mSGST keep the last one.
                    if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st)) {
                        tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                        mCGST = BillingConstant.mTaxValue.get(x).toString();
                    }
                    if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st)) {
                        tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                        mSGST = BillingConstant.mTaxValue.get(x).toString();
                    }
                }
                for(int j=0;j<BillingConstant.mOriginalItemName.size();j++)
                {
                    // The HSN lookup compares the trimmed name, and the last match wins. With no
                    // match, the HSN column prints empty.
                    if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())) {
                        mHSNCode = BillingConstant.mHSNItemCode.get(j).toString();
                    }
                }



                this.s = "\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "  " + mHSNCode + "   " + qty_st + "\n      " + mCGST + "%   " + mSGST +"%    " + pricee + "  " + total_tax_per + "\n";
                addData(this.s);
            }

            // The offer section is printed only when checkList is set and there is at least one
            // offer. Offer rows are bounded by arraynameofferid, which arrayofname and arrayofqty
            // must match.
            if(BillingConstant.checkList)
            {
            if (arraynameofferid.size() > 0) {
                CommonMethods.prtMsg("list of printer::::::::" + this.s);

                String offer_header = line + offer + empty_space + off_head + line;
                addData(offer_header);

                for (int i = 0; i < arraynameofferid.size(); i++) {
                    format[2] = 0;
                    offsno_st = String.format("%-3s", (i + 1));
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    offname_st = String.format("%-20s", arrayofname.get(i));
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    offqty_st = String.format("%-3s", arrayofqty.get(i));
                    String FINAL_OFFERITEMNAME_PRINT;
                    // Same 35-character split as item names, dropping the character at index 33.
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

                // Footer order fixes the printed order: quantity, price, gross, discount, taxes,
                // net, paid, credits, officer, then employee and phone.
                String footer = line + total_qty_str + total_price_str + gross_amt_str + total_dis_str + total_vattax_str + total_othertax_str + total_tottax_str + priv_net_str + total_amtpay_str + priv_act_str + priv_credit_str + salesofficer_str + line + empprintcode + hf_phnno + empty_space + empty_space  + line;

                addData(footer);
                addData(declaration_text);


            // Trailing blank lines feed paper past the tear edge.
            addData(empty_space);
            addData(empty_space);
            addData(empty_space);

            test.setText("Data Sent");

            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
        } catch (NullPointerException e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        } catch (Exception e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        }

    }

    /**
     * Writes one report row per bill item, tagged "manual" for reprinting. Prices are stored with
     * tax applied.
     */
    protected void storeData() {

        getIntent().getExtras();



        // previous must hold a number before this runs; getOutAmt sets it to the dealer's report
        // row count. Above zero means the dealer already has rows, so CREDIT takes totout;
        // otherwise it takes totoutcurrent.
        if (Double.valueOf(String.valueOf(previous)) > 0) {
            CommonMethods.prtMsg("privioussss:::::::" + previous);

            out_amount = totout.getText().toString().trim();

            CommonMethods.prtMsg("privioussss1111:::::::" + previous);
            CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);

        } else {

            out_amount = totoutcurrent.getText().toString();
            CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
        }
        BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());
        for (int i = 0; i < arraysno.size(); i++) {
            ed_name = String.valueOf(arrayname.get(i));
            itemed_name = String.valueOf(arrayitemname.get(i));

            String popup_qty;

            // Only EA quantities are converted for itempopup_qty; other units keep the entered
            // quantity.
            if(arrayconvers.get(i).equalsIgnoreCase("EA")){

                // EA quantities are converted by the row's conversion value, e.g. 24 / 12 gives
                // "2.0". Division is in double, so a zero conversion value gives "Infinity" rather
                // than an exception.
                popup_qty =String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))) / Double.valueOf(String.valueOf(arrayconv_value.get(i))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::"+item_qty);
            }
            else{
                popup_qty = arrayqty.get(i);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::"+item_qty);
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
            total_price = Double.toString(BillingConstant.r_total_price);
            route_name = BillingConstant.distributor;
            ed_shop = BillingConstant.r_shop;
            retailer_id = String.valueOf(BillingConstant.re_id);

            sale_type = String.valueOf(BillingConstant.salestype);
            // Only Cash sales record the payable amount as paid; other sale types record "0".
            if (sale_type.equalsIgnoreCase("Cash")) {
                amt_paid = BillingConstant.payableamt;
            } else {
                amt_paid = "0";
            }

            double tax=0.0;
            double tax1=0.0;
            for(int x=0;x< BillingConstant.mTaxid.size();x++)
            {
                if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+ed_name)) {
                    // The last matching id wins here, while the print loop adds up every match.
                    tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }

            }
            for(int x=0;x< BillingConstant.mTaxid.size();x++)
            {
                if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+ed_name)) {
                    tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }

            }
            tax = tax + tax1;
            // Stored PRICE includes both tax rates, e.g. 100 with 9 and 9 gives 18 tax and
            // "118.0".
            double mTaxPrice = (Double.valueOf(pricedata.toString()) * tax) / 100;
            double mTaxAppliedPrice = mTaxPrice + Double.valueOf(pricedata.toString());
            pricedata = String.valueOf(mTaxAppliedPrice);
            CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> "+tax+"     "+mTaxAppliedPrice+"      "+pricedata);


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
            CommonMethods.prtMsg("Route Name:::::::"+itemed_name+"   "+ed_name);

            ContentValues cv = new ContentValues();
            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            CommonMethods.prtMsg("priceeeeeeeeeeeee "+pricedata+"   "+ total_price);
            cv.put("PRICE", pricedata);
            cv.put("TOTAL_PRICE", total_price);
            cv.put("ROUTE", route_name);
            cv.put("itemalone", itemed_name);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("OUT_STANDING_AMT", amt_paid);
            cv.put("SALE_TYPE", sale_type);
            cv.put("DATE", mDateEdit.getText().toString());
            cv.put("RETAILER_ID", retailer_id);
            cv.put("BILL_NO", billno);
            cv.put("itempopup_qty", popup_qty);
            cv.put("CREDIT",out_amount);
            cv.put("reprintType","manual");
            insertReportDB(cv);

            // Only the first stored row carries TOTAL_PRICE, the Cash amount paid and CREDIT.
            // Later rows get "0.0", "0" and "0", so summing these columns over a bill's rows
            // counts each total once.
            BillingConstant.r_total_price = 0;
            out_amount = "0";
            BillingConstant.payableamt = "0";

        }

    }

    /**
     * Returns the number of report rows for the current dealer as a string, not a credit amount.
     * It returns "0" when the query throws.
     */
    private String getOutAmt() {
        String query;
        CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
        previous = "0";
        query = "SELECT CREDIT FROM report WHERE DEALER_NAME = ?";
        CommonMethods.prtMsg("credit Query::::::" + query);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(query, new String[]{BillingConstant.r_dealer});
            CommonMethods.prtMsg("The selected elist activity count is ::::::"
                    + c.getCount());

            previous = String.valueOf(c.getCount());
                CommonMethods.prtMsg("gfdsg"+previous);
        } catch (Exception e) {
        }
        return previous;
    }



	
	  // Collects the bill's totals, dealer and payment values from the screen and saves them as a retailer row.
	  protected void insetTORetailer() {
		  		
		  
		  // previous must hold numeric text, or this throws NumberFormatException. A positive
		  // value takes the credit amount from totout, otherwise from totoutcurrent.
		  if(Double.valueOf(String.valueOf(previous)) >0) {
				CommonMethods.prtMsg("privioussss:::::::"+previous);
			 
			out_amount = totout.getText().toString().trim();
			
			CommonMethods.prtMsg("privioussss1111:::::::"+previous);
			CommonMethods.prtMsg("privioussss1111:::::::"+out_amount);
			}else{
				out_amount = totoutcurrent.getText().toString();
				CommonMethods.prtMsg("privioussss2222:::::::"+out_amount);
			}

			// Throws NumberFormatException if tottax is empty or not numeric.
			BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());

	CommonMethods.prtMsg("welcome to retailer report"+ BillingConstant.r_total_price);


			route_name=BillingConstant.distributor;
			// Bill number is the prefix text joined directly to the typed number, e.g. "INV" +
			// "12" gives "INV12".
			billno=invoice.getText().toString().trim()+invoiceEdit.getText().toString();
			ed_date = BillingConstant.r_date;
			ed_dealer = BillingConstant.r_dealer;
			retailer_id = String.valueOf(BillingConstant.re_id);
			sale_type = mPaymentTextValue.getText().toString().trim();
			total_price = Double.toString(BillingConstant.r_total_price);
			amt_paid = totpay.getText().toString();


		// total_qty is a field and is not reset here, so this sum adds to whatever it already
		// holds. Starting from 0, ["2","1.5"] gives "3.5".
		for(int i=0;i<arrayqty.size();i++){

			total_qty=total_qty+Double.parseDouble(String.valueOf(arrayqty.get(i)));
		}
		total_quantity=Double.toString(total_qty);
		CommonMethods.prtMsg("bill no:::::::"+billno);
			CommonMethods.prtMsg("out_amount:::::::"+out_amount);

		CommonMethods.prtMsg("date:::::::"+ed_date);

			CommonMethods.prtMsg("retailer name:::::::"+ed_dealer);
			CommonMethods.prtMsg("retailer id:::::::"+retailer_id);
			CommonMethods.prtMsg("sale type:::::::"+sale_type);
			CommonMethods.prtMsg("total price:::::::"+total_price);
			CommonMethods.prtMsg("total Quantity:::::::"+total_quantity);
			CommonMethods.prtMsg("amount Paid:::::::"+amt_paid);
			CommonMethods.prtMsg("Route Name:::::::"+route_name);

			ContentValues cv = new ContentValues();
			cv.put("TOTAL_QUANTITY", total_quantity);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("ROUTE", route_name);
			cv.put("BILL_NO", billno);
			cv.put("SALE_TYPE", sale_type);
			// DATE comes from the date field, not from ed_date.
			cv.put("DATE", mDateEdit.getText().toString());
			cv.put("RETAILER_ID", retailer_id);
			cv.put("CASH_AMT", amt_paid);
			cv.put("CREDIT_AMT", out_amount);
			insertRetailerDB(cv);
			
		}
	  
	  /**
	   * Opens a new database helper on each call and writes one row to the retailer table.
	   */
	  private void insertRetailerDB(ContentValues cv) {
			db = new KeralaBillingdb(getApplicationContext());
			int a = 0;
			try {

				a = (int) db.open().getDatabaseObj()
						.insert("retailer", null, cv);
				
				CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + a);

			} 
			 catch (SQLException e) {
				 CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
				
			}

		}

		private void insertReportDB(ContentValues cv) {
			db = new KeralaBillingdb(getApplicationContext());
			int a = 0;
			try {

				a = (int) db.open().getDatabaseObj()
						.insert("report", null, cv);
				
				CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + a);

			} 
			catch (SQLException e) {
				
				CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
				
			}

		}


    /**
     * Builds the manual bill sync request as JSON. As side effects it fills the per-line field
     * lists, may set BillingConstant.discount and checkList, and may set isDataNotFine.
     */
    private String formjson() {


        // arrayconvers is cleared so that index i lines up with arraynameid in the item loop.
        arrayconvers.clear();

        dealer = dealername.getText().toString().trim();
        shop = shopname.getText().toString().trim();
        address = addr.getText().toString().trim();

        totalvat = totvat.getText().toString().trim();
        totalother = totcst.getText().toString().trim();

        // The bill number is the invoice prefix text followed by the typed part. Only the prefix
        // is trimmed, and the whole value is upper-cased when set on the bill.
        billno = invoice.getText().toString().trim() + invoiceEdit.getText().toString();
        // Both texts must be numeric, or Double.valueOf throws NumberFormatException. For example,
        // "12.5" + "3.25" gives "15.75".
        tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totvat.getText().toString()))
                + Double.valueOf(String.valueOf(totcst.getText().toString())));
        // This round-trips through a two-decimal string and relies on the default locale writing a
        // dot as the decimal separator.
        tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::before:::" + tottaxstring + "   " + tottaxstring1);

        billdate = System.currentTimeMillis();

        CommonMethods.prtMsg("BillingConstant.discount:::::::::::::" + BillingConstant.discount);
        // Null is replaced with 0.0 in the shared BillingConstant, so later unboxing comparisons
        // do not throw.
        if (BillingConstant.discount == null) {
            BillingConstant.discount = 0.0;
        }

        // In "%" mode the discount is a percentage of price plus tax. For example, tot_price 200,
        // tax 20 and discount 5 give 5 × 220 / 100 = 11.00. Otherwise the discount is a flat
        // amount, rounded to two decimals.
        if (BillingConstant.distext.equalsIgnoreCase("%")) {
            double net = Double.parseDouble(tot_price) + Double.parseDouble(tottaxstring);

            double fin = (BillingConstant.discount * net);
            double result = fin / 100;

            CommonMethods.prtMsg("in result befoore::::::" + result);
            disresult = Double.toString(result);
            intdisresult = Double.parseDouble(String.format("%.2f", result));

            CommonMethods.prtMsg("intdisresult::::::::::::::if " + intdisresult + "nert:::" + net + "Double.parseDouble(tot_price) "
                    + Double.parseDouble(tot_price) + "  " + Double.parseDouble(tottaxstring) + "fin" + fin);
            CommonMethods.prtMsg("intdisresult:::::::::::::: " + intdisresult);

        } else {
            disresult = Double.toString(BillingConstant.discount);
            intdisresult = Double.parseDouble(String.format("%.2f", Double.parseDouble(disresult)));
            CommonMethods.prtMsg("intdisresult::::::::::::::else " + intdisresult);


        }
        Double.toString(BillingConstant.discount);

        // When extras are present they must carry a "button" string, because a null value throws
        // on equalsIgnoreCase. "print" reads BillingConstant.sales, and every other value reads
        // BillingConstant.list. Each source line adds to the parallel lists at the same index.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {
                // This flag is set only on the "print" path in this method. The default offer
                // branch below reads it.
                BillingConstant.checkList = true;
                // The VAT and other-tax lists are replaced rather than cleared, so they hold only
                // the lines read in this call.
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
                    String vat = BillingConstant.sales.get(i).getVat_tax();
                    arrayvattax.add(vat);
                    String other = BillingConstant.sales.get(i).getOther_tax();
                    arraycsttax.add(other);
                }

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
            } else if (datas.equalsIgnoreCase("printsplit")) {
                CommonMethods.prtMsg("printsplit loooop:::::::::::::");
                CommonMethods.prtMsg("printsplit looopppppp:::::::::" + BillingConstant.list.size());

                arrayvattax = new ArrayList<String>();
                arraycsttax = new ArrayList<String>();

                for (int i = 0; i < BillingConstant.list.size(); i++) {
                    sno_st = BillingConstant.list.get(i).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    name_st = BillingConstant.list.get(i).getName();
                    arrayname.add(name_st);
                    con_st = BillingConstant.list.get(i).getConv();
                    CommonMethods.prtMsg("conversion valuessss111::::::::" + con_st);
                    arrayconvers.add(con_st);
                    qty_st = BillingConstant.list.get(i).getQuantity();
                    arrayqty.add(qty_st);
                    prz_st = BillingConstant.list.get(i).getPrice();
                    arrayprz.add(prz_st);
                    CommonMethods.prtMsg("prz_st::" + prz_st);
                    tax_st = BillingConstant.list.get(i).getTax();
                    arraytax.add(tax_st);
                    String vat = BillingConstant.list.get(i).getVat_tax();
                    arrayvattax.add(vat);
                    String other = BillingConstant.list.get(i).getOther_tax();
                    arraycsttax.add(other);
                }

                for (int j = 0; j < BillingConstant.offerlist.size(); j++) {

                    if (BillingConstant.offerlist.size() != 0) {
                        conv_st_offer = BillingConstant.offerlist.get(j).getConv();
                        arrayofConv.add(conv_st_offer);
                        qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
                        arrayofqty.add(qty_st_offer);
                        name_st_offer = BillingConstant.offerlist.get(j).getOffname();
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("qty_st_offer::::::::in mi::::" + qty_st_offer);

                    }
                }

            } else {
                CommonMethods.prtMsg("else looopppppp:::::::::");


                CommonMethods.prtMsg("else looopppppp:::::::::" + BillingConstant.list.size());

                arrayvattax = new ArrayList<String>();
                arraycsttax = new ArrayList<String>();

                for (int i = 0; i < BillingConstant.list.size(); i++) {
                    sno_st = BillingConstant.list.get(i).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    name_st = BillingConstant.list.get(i).getName();
                    arrayname.add(name_st);
                    con_st = BillingConstant.list.get(i).getConv();
                    CommonMethods.prtMsg("conversion valuessss::::::::" + con_st);
                    arrayconvers.add(con_st);
                    qty_st = BillingConstant.list.get(i).getQuantity();
                    arrayqty.add(qty_st);
                    prz_st = BillingConstant.list.get(i).getPrice();
                    arrayprz.add(prz_st);
                    tax_st = BillingConstant.list.get(i).getTax();
                    arraytax.add(tax_st);
                    String vat = BillingConstant.list.get(i).getVat_tax();
                    arrayvattax.add(vat);
                    String other = BillingConstant.list.get(i).getOther_tax();
                    arraycsttax.add(other);
                }

                for (int j = 0; j < BillingConstant.offerlist.size(); j++) {

                    if (BillingConstant.offerlist.size() != 0) {
                        conv_st_offer = BillingConstant.offerlist.get(j).getConv();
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

        // These lists are cleared so that after getItemid() they hold nothing from an earlier
        // call. The offer lists before getofferItemid() are cleared the same way.
        arraynameid.clear();
        arraystockitemid.clear();
        arrayitemlot.clear();
        arrayitemsellingprice.clear();
        arrayitemname.clear();
        arrayconv_value.clear();
        getItemid();
        CommonMethods.prtMsg("arrayitemsellingprice :::::::::::::::::" + arrayitemsellingprice);
        arraynameofferid.clear();
        arrayofferlot.clear();
        arrayofferstock.clear();
        arrayofferitemname.clear();
        arraypriceoffer.clear();
        getofferItemid();
        CommonMethods.prtMsg("arraynameofferid:::::::::::before jsonform:::::" + arraynameofferid.size());
        CommonMethods.prtMsg("arrayitemsellingprice::::i:::arrayconvers::::::::::" + arrayconvers);
        CommonMethods.prtMsg("qty::::arrayconv_value:" + arrayconv_value);
        CommonMethods.prtMsg("arrayvattax.size()::::i:::out::::::::::" + arrayvattax);

        int billlinenumber = 1;

        CommonMethods.prtMsg("arraynameid.size()::::i:::out::::::::::" + arraynameid.size());
        // These totals are fields added to across all items, so they are reset before each build.
        mTotalVatPercentage = 0d;
        mTotalOtherPercentage = 0d;
        // Index i must be valid in every per-line list read below: arraystockitemid,
        // arrayitemname, arrayvattax, arrayitemsellingprice, arrayconvers, arrayqty,
        // arrayconv_value, arrayprz, arrayname, arrayitemlot, arraytax, arrayHsnList and
        // BillingConstant.sales. It must also be valid in mSalePrintablePrice when there is a
        // discount. A shorter list throws IndexOutOfBoundsException.
        for (int i = 0; i < arraynameid.size(); i++) {
            ItemResponseDto si = new ItemResponseDto();
            CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::" + arrayitemsellingprice.get(i));
            String sno = arraynameid.get(i);
            String stock_id = arraystockitemid.get(i);

            String item_name = arrayitemname.get(i);
            String item_vat = null;
            if (BillingConstant.discount == null || (BillingConstant.discount != null && BillingConstant.discount == 0)) {
                item_vat = arrayvattax.get(i);
                CommonMethods.prtMsg("inserting data if   " + item_vat);
            } else {
                if (BillingConstant.mSalePrintableOtherTax.size() > 0)
                    item_vat = String.valueOf((BillingConstant.mSalePrintableVatTax.get(i).toString()));
                CommonMethods.prtMsg("inserting data  else " + item_vat);
            }
            CommonMethods.prtMsg("item vaaaaaat  " + item_vat + "     " + BillingConstant.discount + "   " + arrayvattax.get(i) + "     ");
            if (BillingConstant.mSalePrintableOtherTax.size() > 0)
                String.valueOf((BillingConstant.mSalePrintableOtherTax.get(i).toString()));
            String sell_price = arrayitemsellingprice.get(i);
            String convesion = arrayconvers.get(i);
            // "EA" quantities are divided by the conversion value, so qty 24 with conversion 12
            // gives "2.0". This is double division, so a conversion of 0 gives Infinity or NaN
            // rather than an exception.
            if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
                item_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))) / Double.valueOf(String.valueOf(arrayconv_value.get(i))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
            } else {
                item_qty = arrayqty.get(i);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
            }

            System.out.println("sizeeeeeeeeeeee " + BillingConstant.mSalePrintablePrice + "  siz " + arrayprz);
            String item_price;
            // With a discount, the line price comes from the discounted printable prices. Without
            // one, it comes from the entered price.
            if (BillingConstant.discount != null && BillingConstant.discount != 0) {
                item_price = String.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
            } else {
                item_price = String.valueOf(arrayprz.get(i).toString());
            }

            double tax = 0d, vat_tax = 0d, other_tax = 0d;

            // To Calculate VAT and OTHER TAX For Printing

            String ed_name = arrayname.get(i).toString();

            // Tax rates are looked up by id "vat" plus the item name and "other" plus the item
            // name, compared case-insensitively, with mTaxValue as the parallel list of rates.
            // vat_tax and other_tax keep the last match, while tax adds up every match. The
            // bill-level percentages add the rates of all items, so two items at 6% VAT give a
            // TaxXPercentage of 12.00.
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + ed_name)) {
                    tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    vat_tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    mTotalVatPercentage = mTotalVatPercentage + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + ed_name)) {
                    mTotalOtherPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    other_tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

            final String lotno = arrayitemlot.get(i);
            final String conv_value = arrayconv_value.get(i);
            CommonMethods.prtMsg("arrayconv_value::::i:::::::::::::" + arrayconv_value.get(i));
            String tax_value = arraytax.get(i);
            // sno must be an integer string, or parseInt throws NumberFormatException.
            si.setId(Integer.parseInt(sno));
            si.setLotNo(lotno);
            // A stock id of null or "0" shows a toast, mails a report and opens MenuScreen, but
            // finish() does not return from this method. The loop goes on, this line is left
            // without setStockId, and the JSON is still built and returned. The "0".equals test
            // comes first and is null-safe, so the null check after it never sees a null it could
            // not handle.
            if (!"0".equals(stock_id) && stock_id != null) {
                si.setStockId(String.valueOf(stock_id));

            } else {
                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                Intent i1 = new Intent(this, MenuScreen.class);
                startActivity(i1);
                finish();
            }


            si.setItemName(item_name);
            si.setHsnNumber(arrayHsnList.get(i));
            si.setDescription("itemdesc");
            si.setQuantity(arrayqty.get(i));
            // Item lines are numbered from 1 to n. Offer lines continue from n + 1 through
            // prevbillno, so 3 items and 2 offers give offer lines 4 and 5.
            si.setBillLineNumber(i + 1);
            // The price is rounded to two decimals by formatting and then parsing it back.
            si.setPrice(Double.valueOf(String.format("%.2f", Double.parseDouble(item_price))));
            double totalll_vat = 0d;
            // Tax amounts come from BillingConstant.sales at index i. A null or empty string
            // counts as 0.
            if (BillingConstant.sales.get(i).getVat_tax() != null && BillingConstant.sales.get(i).getVat_tax().length() > 0) {
                totalll_vat = Double.parseDouble(BillingConstant.sales.get(i).getVat_tax());
            }


            CommonMethods.prtMsg("totalll_vat        I" + i + "    " + totalll_vat + "BillingConstant.sales.get(i).getOther_tax()::" + BillingConstant.sales.get(i).getOther_tax());
            double totalll_cst = 0d;
            if (BillingConstant.sales.get(i).getOther_tax() != null && BillingConstant.sales.get(i).getOther_tax().length() > 0) {
                totalll_cst = Double.parseDouble(BillingConstant.sales.get(i).getOther_tax());
            }

            si.setItemUnitPrice(Double.parseDouble(arrayitemsellingprice.get(i)));
            si.setStatus_measure("KG");

            si.setConversion(Double.parseDouble(conv_value));
            CommonMethods.prtMsg("inserting data   " + item_vat);
            si.setItemTaxX(String.format("%.2f", totalll_vat));
            si.setItemTaxY(String.format("%.2f", totalll_cst));
            si.setItemTaxXPercentage(String.format("%.2f", vat_tax));
            si.setItemTaxYPercentage(String.format("%.2f", other_tax));
            si.setItemTotalPercentage(String.format("%.2f", vat_tax + other_tax));

            CommonMethods.prtMsg("printlist size in json        I" + i + "    " + printlist.size());
            double totalll_vat1 = 0d;
            if (BillingConstant.sales.get(i).getVat_tax() != null && BillingConstant.sales.get(i).getVat_tax().length() > 0) {
                totalll_vat1 = Double.parseDouble(BillingConstant.sales.get(i).getVat_tax());
            }


            CommonMethods.prtMsg("totalll_vat        I" + i + "    " + totalll_vat1 + "BillingConstant.sales.get(i).getOther_tax()::" + BillingConstant.sales.get(i).getOther_tax());
            double totalll_cst1 = 0d;
            if (BillingConstant.sales.get(i).getOther_tax() != null && BillingConstant.sales.get(i).getOther_tax().length() > 0) {
                totalll_cst1 = Double.parseDouble(BillingConstant.sales.get(i).getOther_tax());
            }

            CommonMethods.prtMsg("totalll_cst        I" + i + "    " + totalll_cst1);
            // The net amount is the two-decimal price plus VAT plus other tax. For example,
            // 100.456 rounds to 100.46, and adding 6.03 and 6.03 gives 112.52.
            double totalll1 = totalll_cst1 + totalll_vat1;
            si.setItemTotalTax(String.format("%.2f", totalll1));
            si.setNetamt(Double.parseDouble(String.format("%.2f", Double.parseDouble(item_price))) + totalll1);
            CommonMethods.prtMsg("setNetamt" + Double.parseDouble(item_price) + Double.parseDouble(item_vat));

            CommonMethods.prtMsg("setConversion is::value:::::::::" + new Gson().toJson(si));
            finalscreenitem.add(si);
            CommonMethods.prtMsg("item of list::finalscreen::::;;" + finalscreenitem.get(i).toString());
            billlinenumber = billlinenumber + 1;
        }

        // prevbillno holds the item line count and is the base for offer line numbers.
        prevbillno = arraynameid.size();
        // One offer entry is always added for each element of arraynameofferid. "print" gives real
        // offer lines when offerlist is non-empty. "printsplit" always gives placeholders. Any
        // other button gives real lines only when checkList is true and offerlist is non-empty. A
        // placeholder has every field set to "0" or 0, including bill line number 0.
        if (extras != null) {
            String datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {
                for (int j = 0; j < arraynameofferid.size(); j++) {
                    OfferResponseDto oi = new OfferResponseDto();
                    CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::before::::" + BillingConstant.offerlist.size() + "    array size is::::::::" + arraynameofferid.size());

                    if (BillingConstant.offerlist.size() != 0) {
                        CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::::::" + BillingConstant.offerlist.size() + "j:::::::" + j + "    array size is::::::::" + arraynameofferid.size());
                        ofname = arrayofferitemname.get(j).toString();
                        ofqty = arrayofqty.get(j).toString();
                        ofstock = arrayofferstock.get(j);
                        oflot = arrayofferlot.get(j);
                        ofconv = arrayofConv.get(j);
                        ofprice = arraypriceoffer.get(j);
                        String offer_id = arraynameofferid.get(j);
                        CommonMethods.prtMsg("array of name::ofname:::::" + ofname);
                        CommonMethods.prtMsg("array of name::ofconv:::::" + ofconv);

                        CommonMethods.prtMsg("array of name::inside:::::" + ofname);
                        CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
                        CommonMethods.prtMsg("array of name:::::::" + ofname);
                        oi.setOfferitemName(ofname);
                        oi.setHsnNumber(arrayofferHsnList.get(j));
                        CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
                        CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
                        {
                            ofqty = arrayofqty.get(j);
                            BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
                        }
                        oi.setOfferQuantity(ofqty);
                        oi.setOfferitemid(Integer.parseInt(offer_id));
                        oi.setLotNo(oflot);
                        // Same handling as for item lines. finish() does not stop the loop, so the
                        // offer is added without a stock id and the payload is still returned.
                        if (!"0".equals(ofstock) && ofstock != null) {
                            oi.setStockId(String.valueOf(ofstock));

                        } else {
                            Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                            CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                            Intent i = new Intent(this, MenuScreen.class);
                            startActivity(i);
                            finish();
                        }

                        oi.setStatus_measure(ofconv);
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

                    finalscreenofferitem.add(oi);
                }

            } else if (datas.equalsIgnoreCase("printsplit")) {

                for (int j = 0; j < arraynameofferid.size(); j++) {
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
                for (int j = 0; j < arraynameofferid.size(); j++) {
                    OfferResponseDto oi = new OfferResponseDto();
                    if (BillingConstant.checkList) {
                        if (BillingConstant.offerlist.size() != 0) {
                            ofname = arrayofferitemname.get(j).toString();
                            ofqty = arrayofqty.get(j).toString();
                            ofstock = arrayofferstock.get(j);
                            ofconv = arrayofConv.get(j).toString();
                            oflot = arrayofferlot.get(j);
                            String offer_id = arraynameofferid.get(j);
                            ofprice = arraypriceoffer.get(j);
                            CommonMethods.prtMsg("array of name::inside:::::" + ofname);
                            CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
                            CommonMethods.prtMsg("array of name:::::::" + ofname);
                            oi.setOfferitemName(ofname);
                            oi.setHsnNumber(arrayofferHsnList.get(j));
                            CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
                            CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
                            // "EA" offer quantities are divided by the offer conversion value. For
                            // example, 24 with conversion 12 gives "2.0".
                            if (arrayofConv.get(j).equalsIgnoreCase("EA")) {
                                ofqty = String.valueOf(Double.valueOf(String.valueOf(arrayofqty.get(j))) / Double.valueOf(String.valueOf(arrayconv_valueoffer.get(j))));
                                BillingCommonMethods.prtMsg("Hiiiiiiiii::::ofqty::::" + ofqty);
                            } else {
                                ofqty = arrayofqty.get(j);
                                BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
                            }
                            oi.setOfferQuantity(ofqty);
                            oi.setOfferitemid(Integer.parseInt(offer_id));
                            oi.setLotNo(oflot);
                            oi.setStatus_measure(ofconv);
                            if (!"0".equals(ofstock) && ofstock != null) {
                                oi.setStockId(String.valueOf(ofstock));

                            } else {
                                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                                Intent i = new Intent(this, MenuScreen.class);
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


        for (int i = 0; i < finalscreenitem.size(); i++) {
            CommonMethods.prtMsg("item of list::::::;;" + finalscreenitem.get(i).getItemName());
        }
        finalshop = null;

        // finalshop is null when no temporary shop data is held.
        if (BillingConstant.tempShopData != null) {
            finalshop = BillingConstant.tempShopData;
        } else {
            finalshop = null;
        }

        CommonMethods.prtMsg("The shop data is :::::" + finalshop);
        CommonMethods.prtMsg("role::::::::;" + Constant.role);
        CommonMethods.prtMsg("size of list:::::::;" + finalscreenitem.size());

        // This sums the discounted printable line prices. The sum is used as Sumamt when a
        // discount applies.
        double tott_price = 0d;
        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
            tott_price += Double.valueOf(String.valueOf(BillingConstant.mSalePrintablePrice.get(i)));
        }
        TotalParentDto p = new TotalParentDto();
        p.setSumadddis("0.0");
        if (BillingConstant.discount != null && BillingConstant.discount != 0) {
            p.setSumamt(String.format("%.2f", tott_price));
        } else {
            p.setSumamt(String.format("%.2f", Double.parseDouble(totprice.getText().toString())));
        }

        // payableamt and out_stand_amt must be numeric strings, or parsing throws.
        p.setSumcash(String.format("%.2f", Double.parseDouble(BillingConstant.payableamt)));
        p.setSumcredit(String.format("%.2f", Double.parseDouble(out_stand_amt)));

        // With a discount, the reported discount is the pre-discount total minus the sum of
        // discounted line prices. Otherwise it is BillingConstant.discount, which is 0 at this
        // point because null was replaced at the top.
        double sum_dis = 0;
        if (BillingConstant.discount != null && BillingConstant.discount != 0) {
            sum_dis = BillingConstant.mTotalPriceWithoutDiscount - tott_price;
        } else
            sum_dis = BillingConstant.discount;

        System.out.println("tottalllll Test ::::::: " + sum_dis + " " + BillingConstant.mTotalPriceWithoutDiscount + " " + tott_price);
        // Differences of 0.9 or less are reported as no discount. For example, 500.00 - 499.40 =
        // 0.60 becomes 0, while 500.00 - 490.00 = 10.0 is kept.
        if (sum_dis > 0.9) {

        } else
            sum_dis = 0d;
        mPrintDiscount = sum_dis;
        p.setSumdis(String.valueOf(sum_dis));

        // This rebuilds the total tax from the texts captured at the start, before totalvat is
        // replaced below. Sumtax and TotalTax therefore keep the displayed VAT plus other tax.
        tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totalvat))
                + Double.valueOf(String.valueOf(totalother)));
        tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:" + tottaxstring1);
        double ttotalvat = 0;
        // Without a discount, totalvat is replaced by the sum of the per-line VAT amounts. For
        // example, "6.03" and "4.50" give 10.53, which goes into SumtaxX and TaxX. Sumtax above
        // still uses the displayed totals.
        if (BillingConstant.discount == null || (BillingConstant.discount != null && BillingConstant.discount == 0)) {
            for (int j = 0; j < arrayvattax.size(); j++) {
                ttotalvat += Double.valueOf(arrayvattax.get(j).toString());
                CommonMethods.prtMsg("inserting data if   " + ttotalvat);
            }

            totalvat = String.valueOf(ttotalvat);

        }

        CommonMethods.prtMsg("vattttttt " + mTotalVatPercentage + "   " + mTotalOtherPercentage);
        p.setSumtax(String.format("%.2f", Double.parseDouble(tottaxstring1)));
        p.setSumtaxX(String.format("%.2f", Double.parseDouble(totalvat)));
        p.setSumtaxY(String.format("%.2f", Double.parseDouble(totalother)));
        p.setTaxXPercentage(String.format("%.2f", mTotalVatPercentage));
        p.setTaxYPercentage(String.format("%.2f", mTotalOtherPercentage));
        p.setTotalTaxPercentage(String.format("%.2f", (mTotalVatPercentage + mTotalOtherPercentage)));
        double netamt = Double.parseDouble(tottax.getText().toString());
        p.setNetamount(String.format("%.2f", netamt));


        finalparent = p;
        BillingDto b = new BillingDto();

        // This new local list is separate from the field of the same name, so the payload carries
        // only this bill.
        List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();

        b.setImei_no(Constant.Imei_no);

        CommonMethods.prtMsg("manual bill test :::::::: " + billno + "    " + report_billno);

        b.setBillNo(billno.toUpperCase());
        b.setItemCount(finalscreenitem.size());
        b.setDiscount(String.valueOf(sum_dis));
        b.setEmpCode(Constant.emp_code);
        b.setEmp_id(Constant.Emp_Id);
        CommonMethods.prtMsg("order date ::::::::: " + System.currentTimeMillis());

        Calendar c = Calendar.getInstance();
        CommonMethods.prtMsg("Current time => " + c.getTime());

        // The order date is the date typed in mDateEdit plus the current time as HH:mm:ss, such as
        // " 14:05:09". convertLongDate has to accept that combined text.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        String formattedDate = df.format(c.getTime());

        b.setOrderDate(convertLongDate(mDateEdit.getText().toString() + " " + formattedDate));
        b.setBillType("manual");
        b.setReturnValue(String.valueOf(0));
        // A GST number that is non-empty and not "0" selects "form8", and any other value selects
        // "form8b".
        if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
            b.setTintype("form8");
        } else {
            b.setTintype("form8b");
        }
        // Constant.role and version_no (used below) must be integer strings, or parsing throws.
        Integer rol = Integer.parseInt(Constant.role);
        b.setRoll(rol);

        // A non-empty re_id without "TMP" refers to an existing shop, so it becomes the shop id
        // and parent id. Otherwise the shop id is "0" and the shop details are queued with the
        // payload, even when finalshop is null.
        if (BillingConstant.re_id != null && BillingConstant.re_id.length() > 0 && !BillingConstant.re_id.contains("TMP")) {

            b.setShopId(BillingConstant.re_id);

            mShopParentId = BillingConstant.re_id;
        } else {
            b.setShopId("0");

            finalscreenshop.add(finalshop);

        }
        b.setReturnreason("0");
        b.setTaxX(String.format("%.2f", Double.parseDouble(totalvat)));
        b.setTaxY(String.format("%.2f", Double.parseDouble(totalother)));
        b.setTotalAmount(Double.parseDouble(tot_price));
        b.setUnitSellingPrice(123);
        b.setCurrentCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit))));
        b.setPreviousCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(BillingConstant.outamt))));
        b.setTotalCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(out_stand_amt))));
        b.setCash(Double.parseDouble(BillingConstant.payableamt));
        b.setState(Constant.state);
        b.setTotalTax(String.format("%.2f", Double.parseDouble(tottaxstring1)));

        b.setRouteId(BillingConstant.mMainRouteId);
        b.setSubRouteId(BillingConstant.mSubRouteId);

        b.setReturnValue("0");
        b.setItemList(finalscreenitem);
        b.setOfferList(finalscreenofferitem);
        b.setLati(String.valueOf(latitude));
        b.setLongi(String.valueOf(longitude));
        b.setGeoAddress(String.valueOf(mAddress));
        b.setReprintType("manual");
        double tottax_amount = Double.parseDouble(tottax.getText().toString());

        b.setNet_amount(String.format("%.2f", netamt));
        b.setItem_amount(String.format("%.2f", Double.parseDouble(tot_price)));

        b.setShopDetailsDtos(finalshop);


        // A mail id is sent only when mailing is chosen. Otherwise it is null.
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
        b.setSaleType(mPaymentTextValue.getText().toString());

        b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
        b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
        b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage + mTotalOtherPercentage));

        finalscreenbill.add(b);

        for (int i = 0; i < finalscreenbill.size(); i++) {
        }

        syncpost.setEmp_id(Constant.Emp_Id);
        syncpost.setImei_no(Constant.Imei_no);
        syncpost.setVersion_no(Integer.valueOf(version_no));
        syncpost.setRole(Integer.valueOf(Constant.role));
        syncpost.setLatitude(String.valueOf(latitude));
        syncpost.setLongitude(String.valueOf(longitude));
        syncpost.setShopDetailsDtos(finalscreenshop);
        syncpost.setBillingDtos(finalscreenbill);
        syncpost.setBillCancelDtos(finalscreencancel);
        syncpost.setDate(System.currentTimeMillis());
        syncpost.setSub_emp_id(logout_emp_id);
        finalscreensync.add(syncpost);

        CommonMethods.prtMsg("MMMMMMMMMM :::::::: " + finalscreenshop.size() + "   " + mShopParentId);

        // The shop data is consistent in exactly two cases. Either no new shop was queued and the
        // parent id is set (an existing shop), or a new shop was queued and the parent id is still
        // "0". For example, re_id "R12" gives an empty list and parent "R12", and re_id "TMP5"
        // gives one queued shop and parent "0". Anything else sets isDataNotFine. Both sides use
        // non-short-circuit & and |, so every comparison is evaluated.
        if (((finalscreenshop.size() == 0) & (!mShopParentId.equalsIgnoreCase("0"))) | (finalscreenshop.size() > 0 & mShopParentId.equalsIgnoreCase("0"))) {

        } else
            isDataNotFine = true;

        // The serialised object is the syncpost field, which has also just been appended to
        // finalscreensync.
        String d = new Gson().toJson(syncpost);
        CommonMethods.prtMsg("final Details ::::" + d.toString());
        return d.toString();

    }



	/**
	 * Only checks that the text parses as dd-MM-yyyy. With the default lenient parsing, an
	 * out-of-range day or month rolls over instead of failing, and text after a valid date is
	 * ignored.
	 */
	public boolean validateDate(String date) {
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		try {
			format.parse(date);
			return true;
		} catch (java.text.ParseException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * The text must be "dd-MM-yyyy hh:mm:ss" and is read in the device's default time zone. hh is
	 * the 1-12 hour field with no AM/PM marker. If parsing fails, d stays null and getTime()
	 * throws a NullPointerException.
	 */
	private Long convertLongDate(String date) {
		CommonMethods.prtMsg("Date converter test :::::::: " + date);
		String currentDate = date;
		SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
		Date d = null;
		try {
			d = f.parse(currentDate);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		long milliseconds = d.getTime();
		CommonMethods.prtMsg("Date converter test :::::::: milliseconds" + milliseconds);
		return milliseconds;
	}

	/**
	 * Runs q exactly as given. Each row overwrites the same DTO, so the last row wins, and an
	 * empty result returns an empty DTO. Any exception, such as a non-numeric area_Id or
	 * logout_emp_id, is swallowed, and the partly filled DTO is still returned.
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

			CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss" + shop_id_str_index);
			CommonMethods.prtMsg("count in shop bill is:::::::::::::" + c.getCount());

			while (c.moveToNext()) {
				s.setShop_name(c.getString(shop_nameIndex));
				// Also kept in the field so the rest of the screen can read the shop name.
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
				// Territory, employee and IMEI values come from Constant, not from the row.
				s.setTerritory_id(Constant.territory_id);
				s.setContact_number(c.getString(contactNumIndex));
				s.setEmp_id(Constant.Emp_Id);
				s.setEmp_code(Constant.emp_code);
				s.setDescription(c.getString(descriptionIndex));
				s.setImei_no(Constant.Imei_no);
				s.setChain_value(c.getString(chain_str_index));
				// A null or empty TIN is stored as "0".
				if (c.getString(tinIndex) != null && !c.getString(tinIndex).isEmpty() && c.getString(tinIndex).length() >= 1) {
					s.setTinno(c.getString(tinIndex));
				} else {
					s.setTinno("0");
				}

				s.setShopId(c.getString(shop_id_str_index));
				CommonMethods.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
				s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
				s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
				s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));

			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * Only arraynameid is reset here. The other item lists are appended to, so their positions
	 * match arrayname only when they start empty. A name with no stock row adds nothing, and every
	 * later entry shifts down by one.
	 */
	private void getItemid() {
		CommonMethods.prtMsg("getItemIdddddddddd");
		new HashSet<String>();

		CommonMethods.prtMsg("Array size is ::::::" + arrayname.size());
		arraynameid.clear();
		for (int i = 0; i < arrayname.size(); i++) {
			int setCount = 0;
			CommonMethods.prtMsg("aray name :::" + i + ":::" + arrayname.get(i).toString());
			String name = arrayname.get(i).toString();
			CommonMethods.prtMsg("mnnamem::::" + name);
			String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
			CommonMethods.prtMsg("qry::::" + qry3);
			try {

				// The name is trimmed and bound as an argument, so it must equal available_item
				// exactly apart from surrounding spaces.
				Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});
				int col_index = c.getColumnIndex("item_id");
				int col_stock_id = c.getColumnIndex("stock_id");

				int col_lot_id = c.getColumnIndex("lotno");
				int col_unit_price = c.getColumnIndex("stock_price");
				int col_item_name = c.getColumnIndex("stock_item");
				int col_conv_value = c.getColumnIndex("conversion");
				int col_hsn_value = c.getColumnIndex("item_hsn");
				int count = c.getCount();
				CommonMethods.prtMsg("The database count is ::::::::" + count);

				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						// only the first matching stock row is taken for each item
						if (setCount == 0) {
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
						} else {
							CommonMethods.prtMsg("I am in else condition for getting item id ::::::");
						}
						setCount++;
					}
				}
			} catch (SQLException e) {
				CommonMethods.prtMsg("Json exception is ::::" + e.toString());
			}
		}
	}

	/**
	 * A name of "0" adds "0" to arraynameofferid only. A real name adds every matching stock row
	 * to all offer lists, not just the first. arraynameofferid can therefore hold more entries
	 * than the other offer lists. None of these lists is cleared here.
	 */
	private void getofferItemid() {

		new HashSet<String>();
		CommonMethods.prtMsg("arrayofname is ::::::" + arrayofname.size());

		for (int i = 0; i < arrayofname.size(); i++) {
			CommonMethods.prtMsg("arrayofname:" + i + ":::" + arrayofname.get(i).toString());
			String name = arrayofname.get(i).toString();
			CommonMethods.prtMsg("mnnamem::::" + name);

			if (!name.equalsIgnoreCase("0")) {
				String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
				CommonMethods.prtMsg("qry::::" + qry3);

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
					CommonMethods.prtMsg("The database count is ::offer:::::" + count);
					while (c.moveToNext()) {

						offeritem = c.getString(offer_item_name);
						offeritemid = c.getString(col_index);
						offerlotid = c.getString(offer_lot_id);
						offerlotstock = c.getString(offer_stock_id);
						itemconvvalueoffer = c.getString(col_conv_value);
						offerprice = c.getString(offer_price);
						mOfferConversionValue = c.getString(conversion);
						// This writes the same hsncode field that getItemid uses, so after this
						// method it holds the last offer row's HSN.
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
				} catch (SQLException e) {
					CommonMethods.prtMsg("Json exception is ::::" + e.toString());
				}
			} else {
				arraynameofferid.add("0");
			}
		}
	}

	public void load() {
		// The print button is re-enabled here only when there is no network, so the user can try
		// again.
		if (Connectivity.isConnected(this)) {
			callPostBillUsingVolley(); // call the sync service

		} else {
			print.setEnabled(true);
			Toast.makeText(this, "Please check your network connection", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * BELOW METHOD FOR POSTING THE BILL TO SERVER
	 */
	private void callPostBillUsingVolley() 
	{
		String url = WebConfig.SYNC_POST;
		//post the bill details
		JSONObject jsonObj = null;

		try {
			// If data is not valid JSON, jsonObj stays null and the POST is sent without a body.
			jsonObj = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A success response is handed to getResponse as a string.
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObj,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						getResponse(response.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On any Volley error, the activity in SaleScreen_roi.fa is finished and
						// the payload and error are passed to CommonMail.dataSend.
						SaleScreen_roi.fa.finish();
						CommonMail.dataSend("billsale_Error",data, logout_emp_code,
								 "bill_sale_error" + error);
						CommonMethods.prtMsg("responseeeeeeee error " + error);
					}
				});

		// Adding request to request queue
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));
		// A new request queue is created on every call.
		RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(jsonObjReq);
        queue.getCache().remove(url);
	}





	/**
	 * The bill id is matched with LIKE, so % and _ in it act as wildcards and ASCII letters match
	 * case-insensitively. The delete count is only logged, and failures are swallowed.
	 */
	protected void deletebillDBResponse(String query) {
		int delete_count = 0;
		try
		{
			delete_count = db.open().getDatabaseObj().delete("billitems", "bill_id  like ?", new String[]{query});
			CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + delete_count);

		}	
		catch (Exception e)
		{
			e.printStackTrace();
		}finally
		{
			if(db != null)
			{
			}
		}

	}



	/**
	 * Builds one bill row from on-screen text, BillingConstant state and JSON forms of the item,
	 * offer, shop and total lists, then inserts it and stops the preloader. The tintype argument
	 * is only logged, and the stored tintype is decided from BillingConstant.tinno.
	 */
	public void CollectBillDetails(String tintype) {

		CommonMethods.prtMsg("Collect bill data mode ::::::" + tintype);

		Log.d("Insert: ", "Inserting ..");
		final ContentValues cv = new ContentValues();

		dbdealer = dealername.getText().toString().trim();
		dbshop = shopname.getText().toString().trim();
		dbaddress = addr.getText().toString().trim();
		// Bill id is the trimmed prefix text followed by the untrimmed typed text. For example,
		// "INV" and "42" give "INV42".
		dbbillno = invoice.getText().toString().trim()
				+ invoiceEdit.getText().toString();
		dbtottaxstring = tottax.getText().toString().trim();
		dbbilldate = System.currentTimeMillis();
		String discount = Double.toString(BillingConstant.discount);

		getIntent().getExtras();

		CommonMethods.prtMsg("role::::::::;" + Constant.role);

		CommonMethods.prtMsg("size of list:::finalscreenitem::::;"
				+ finalscreenitem.size());

		// Every parse in this block throws if its source string is null or not numeric.
		// Constant.role must be an integer string, and tot_price must be filled before this method
		// runs.
		Double prev = Double.parseDouble(BillingConstant.outamt);// outstnd
		// amt
		Double tot = Double.parseDouble(tot_price);// amt
		Double current = Double.parseDouble(BillingConstant.currentcrdit);// outstnd
		// current
		// amt
		Double totalcredir = Double
				.parseDouble(BillingConstant.retailer_credit);// retailer
		// credit
		Integer rol = Integer.valueOf(Integer
				.parseInt(Constant.role));// role
		String csh = BillingConstant.payableamt;

		long sysdate = System.currentTimeMillis();
		String ret = "0";
		CommonMethods.prtMsg("::SB222itemname::test:::::::::" + item_price);


		// Gson writes an empty list as "[]" and a null finalshop as "null", so those columns
		// always get a string.
		Gson gson = new Gson();
		String insert_item = gson.toJson(finalscreenitem);
		String offer_insert_item = gson.toJson(finalscreenofferitem);
		String shop_details = gson.toJson(finalshop);
		String totalparent = gson.toJson(finalparent);
		CommonMethods.prtMsg("totalparent:::::"
				+ new Gson().toJson(finalparent));

		CommonMethods.prtMsg("inserted______________tesm::::::::::::::::::"
				+ insert_item);
		cv.put("imei_no", Constant.Imei_no);
		cv.put("bill_id", dbbillno);
		cv.put("itemname", insert_item);
		cv.put("returnreason", ret);
		cv.put("offeritemname", offer_insert_item);
		cv.put("totalprice", tot);
		cv.put("routeid", "" + BillingConstant.mMainRouteId);
		cv.put("sub_routeid", "" + BillingConstant.mSubRouteId);
		CommonMethods.prtMsg("finalscreenbill.get(0"
				+ finalscreenbill.size() + "syncpost::" + syncpost);
		CommonMethods
				.prtMsg("finalscreenbill.get(0).gesyncpostsyncpostsyncpostsyncpostsyncpostsyncpostsyncposttShopId()::::::::::"
						+ ((BillingDto) syncpost.getBillingDtos().get(0)).getShopId());

		// Shop id comes from the first BillingDto in syncpost, not from finalshop. The log just
		// above already calls get(0), so an empty getBillingDtos() list throws there before this
		// line runs.
		cv.put("shopid", ((BillingDto) syncpost.getBillingDtos().get(0)).getShopId());

		cv.put("previouscredit", prev);
		cv.put("currentcredit", current);
		cv.put("totalcre", totalcredir);
		cv.put("returnvalue", ret);
		cv.put("discount", intdisresult);
		cv.put("TAXX", totalvat);
		cv.put("TAXY", totalother);
		// Total tax is recomputed by adding the displayed totvat and totcst texts. Both must parse
		// as doubles. For example, "0.1" and "0.2" give "0.30000000000000004", which is stored raw
		// in itemTotalTax.
		tottaxstring = String.valueOf(Double.valueOf(
				String.valueOf(totvat.getText().toString())).doubleValue()
				+ Double.valueOf(
				String.valueOf(totcst.getText().toString()))
				.doubleValue());
		// Rounds to two decimals for totaltax, so "0.30000000000000004" becomes "0.30".
		// String.format uses the default locale, so the decimal separator follows the device
		// locale.
		tottaxstring2 = String.format("%.2f",
				Double.parseDouble(tottaxstring));

		CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:::in offline"
				+ tottaxstring + "   " + tottaxstring);
		cv.put("totaltax", tottaxstring2);
		cv.put("empcode", Constant.emp_code);
		cv.put("empid", Constant.Emp_Id);
		cv.put("roll", Constant.role);
		cv.put("cash", csh);
		cv.put("orderdate", sysdate);
		cv.put("state", Constant.state);
		cv.put("unitsellingprice", ret);
		cv.put("bill_lat", String.valueOf(latitude));
		cv.put("bill_long", String.valueOf(longitude));
		cv.put("geoAddress", String.valueOf(mAddress));
		cv.put("shopdetails", shop_details);
		cv.put("adddis", "0");
		cv.put("refBillno", Integer.valueOf(0));
		cv.put("childaddr", Integer.valueOf(0));
		cv.put("childname", Integer.valueOf(0));
		cv.put("totalparent", totalparent);
		// Round-trips the tax text through a double, so "100" is stored as "100.0". Non-numeric
		// text throws.
		cv.put("netamt", String.valueOf(Double.parseDouble(tottax.getText()
				.toString())));
		cv.put("itemamt", tot_price);
		cv.put("itemTotalTax", tottaxstring);

		// A TIN that is present and not "0" gives form8. A null TIN or "0" gives form8b.
		if (BillingConstant.tinno != null
				&& !BillingConstant.tinno.equals("0")) {

			cv.put("tintype", "form8");
		} else {

			cv.put("tintype", "form8b");
		}
		cv.put("flag", "1");
		cv.put("saletype", mPaymentTextValue.getText().toString());

		cv.put("taxx_percentage", String.valueOf(mTotalVatPercentage));
		cv.put("taxy_percentage", String.valueOf(mTotalOtherPercentage));

		// A missing sales officer name is stored as an empty string rather than null.
		if (BillingConstant.mSaleOfficerName != null) {
			cv.put("sales_officer", BillingConstant.mSaleOfficerName);
		} else {
			cv.put("sales_officer", "");
		}
		// Marks this row as coming from the manual bill flow.
		cv.put("reprintType", "manual");

		// Inserting Row
		insertDB(cv);

		CommonMethods.prtMsg("cv::in bill::" + cv);

		preloaderStop();

	}

	/**
	 * Binds every view this screen uses. It must run after the content view is set and before
	 * screenArrange, which dereferences these fields.
	 */
	private void initailize() {

		mChildSalesOfficeredit = (TextView) findViewById(R.id.sales_officer_edit);
		mChildSalesOfficer = (TextView) findViewById(R.id.sale_officer_label);
		mChildSalesOfficerLayout = (LinearLayout) findViewById(R.id.salesofficer_layout_mak);
		mcur_creditLabel = (TextView) findViewById(R.id.textViewout);
		mtotalCreditLabel = (TextView) findViewById(R.id.textViewoutcurrent);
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
		mDateEdit = (EditText) findViewById(R.id.date_text_final);
		right = (LinearLayout) findViewById(R.id.text_layout_final_head_right);
		tax = (TextView) findViewById(R.id.tax_text_final);
		tin = (TextView) findViewById(R.id.tin_text_final);
		form = (TextView) findViewById(R.id.form_text_final);
		totprice = (TextView) findViewById(R.id.total__price_final);
		grossAmt = (TextView) findViewById(R.id.gross__price_final);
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
		gross_txt = (TextView) findViewById(R.id.gross_txtView);
		discount = (TextView) findViewById(R.id.discount_txtview);
		amtpay = (TextView) findViewById(R.id.textViewpay);
		line = (View) findViewById(R.id.billscreen_seperateline);
		offvw = (View) findViewById(R.id.offbill_seperateline);
		offimg = (ImageView) findViewById(R.id.adap_offer_btnbill);
		offmaintext = (LinearLayout) findViewById(R.id.offtext__layoutbill);
		offlayout = (LinearLayout) findViewById(R.id.listview_offerlayoutbill);
		offsecndlist = (ListView) findViewById(R.id.secondListViewofferbill);
		mPaymentTextLabel = (TextView) findViewById(R.id.payment_txtView);
		mPaymentTextValue = (TextView) findViewById(R.id.payment_final);
		mDateLabel = (TextView) findViewById(R.id.date_label);
		mTimeText = (TextView) findViewById(R.id.time_text);
		invoiceEdit = (EditText) findViewById(R.id.invoiseno_edit_final);
		mBillNumLayout = (LinearLayout) findViewById(R.id.billno_edit_layout);

		ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		// Get the background, which has been compiled to an AnimationDrawable
		// object.
		circleAnimation = (AnimationDrawable) ime_perloader
				.getBackground();
		// Lets the animation invalidate the image view on each frame so it redraws while running.
		circleAnimation.setCallback(ime_perloader);
	}

	/**
	 * Sizes views as integer percentages of the display's pixel size. Integer division truncates,
	 * so with w = 720, name gets 720 * 37 / 100 = 266 px. Fixed numbers such as 10, 15 and 5 are
	 * raw pixels, not dp.
	 */
	private void screenArrange() {
		// Get the display dimensions
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int h = metrics.heightPixels;
		int w = metrics.widthPixels;

		// Publishes the display size in BillingConstant so other code can read it.
		BillingConstant.screenWidth = w;
		BillingConstant.screenHeight = h;
		LayoutParams mybilldetails_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mybilldetails_params.width = w;
		// With h = 1280 this row is 1280 * 8 / 100 = 102 px high, and the left margin is 2% of the
		// width.
		mybilldetails_params.height = h * 8 / 100;
		mybilldetails_params.leftMargin = w * 2 / 100;
		mBillNumLayout.setLayoutParams(mybilldetails_params);

		invoice.setGravity(Gravity.CENTER);
		invoiceEdit.setGravity(Gravity.CENTER);
		LayoutParams mybilldetailsinvoice_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mybilldetailsinvoice_params.topMargin = w * 3 / 100;
		invoice.setLayoutParams(mybilldetailsinvoice_params);

		LayoutParams line_params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		line_params.width = w;
		// The height is computed in double and then truncated. With h = 1280, 3.2 becomes 3 px,
		// and any height under 400 px gives 0.
		line_params.height = (int) (h * 0.25 / 100);
		line_params.topMargin = h * 2 / 100;
		line_params.bottomMargin = h * 3 / 100;
		line.setLayoutParams(line_params);
		// line and offvw share one LayoutParams object, so a later change to line_params affects
		// both separators.
		offvw.setLayoutParams(line_params);

		LayoutParams home_params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		home_params.rightMargin = 10;
		home_params.width = w;
		home_params.height = h * 5 / 100;
		sno.setWidth(w * 10 / 100);
		sno.setHeight(h * 5 / 100);
		sno.setGravity(Gravity.CENTER);

		name.setWidth(w * 37 / 100);
		name.setHeight(h * 5 / 100);
		name.setGravity(Gravity.CENTER);

		qty.setWidth(w * 15 / 100);
		qty.setHeight(h * 5 / 100);
		qty.setGravity(Gravity.CENTER);
		tax.setWidth(w * 15 / 100);
		tax.setHeight(h * 5 / 100);
		tax.setGravity(Gravity.CENTER);

		price.setWidth(w * 35 / 100);
		price.setHeight(h * 5 / 100);
		price.setGravity(Gravity.CENTER);
		// home_params is shared by mlay and offmaintext, so both header rows keep the same width
		// and height.
		mlay.setLayoutParams(home_params);

		offsno_t.setWidth(w * 17 / 100);
		offsno_t.setHeight(h * 5 / 100);
		offsno_t.setGravity(Gravity.CENTER);
		offname_t.setWidth(w * 60 / 100);
		offname_t.setHeight(h * 5 / 100);
		offname_t.setGravity(Gravity.CENTER);
		offqty_t.setWidth(w * 30 / 100);
		offqty_t.setHeight(h * 5 / 100);
		offqty_t.setGravity(Gravity.CENTER);
		offmaintext.setLayoutParams(home_params);

		LayoutParams taxiButtonParamslist1 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		taxiButtonParamslist1.width = w;
		taxiButtonParamslist1.bottomMargin = h * 1 / 100;
		taxiButtonParamslist1.setMargins(0, 5, 0, 0);
		listlay.setLayoutParams(taxiButtonParamslist1);
		offlayout.setLayoutParams(taxiButtonParamslist1);
		LayoutParams head_params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		head_params.leftMargin = 15;
		head_params.rightMargin = 10;
		head_params.width = w;
		head_params.height = h * 28 / 100;
		headlay.setLayoutParams(head_params);

		LayoutParams head_params_right = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		head_params.leftMargin = 15;
		// The right header column is 45% of the width and the left one is 52%.
		head_params_right.width = w * 45 / 100;
		head_params_right.height = h;
		right.setLayoutParams(head_params_right);

		LayoutParams head_params_left = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		head_params_left.width = w * 52 / 100;
		head_params_left.height = h;
		left.setLayoutParams(head_params_left);

		LayoutParams taxiButtonParams2 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParams2.height = h * 10 / 100;
		taxiButtonParams2.width = w;
		taxiButtonParams2.leftMargin = 1;
		taxiButtonParams2.rightMargin = 1;
		taxiButtonParams2.topMargin = 20;
		cancel.setWidth(w / 2);
		cancel.setHeight(h / 4);
		print.setWidth(w / 2);
		print.setHeight(h / 4);
		butlay.setLayoutParams(taxiButtonParams2);

		LayoutParams text1_params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		text1_params.width = w;
		text1_params.height = h * 6 / 100;

		LayoutParams taxiButtonParamstext1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		taxiButtonParamstext1.width = w;
		totprice.setPadding(5, 5, 0, 0);
		// One text1_params instance is reused for every total field below, so all of them get
		// width w and 6% height together.
		totprice.setLayoutParams(text1_params);
		grossAmt.setPadding(5, 5, 0, 0);
		grossAmt.setLayoutParams(text1_params);
		totqty.setPadding(5, 5, 0, 0);
		totqty.setLayoutParams(text1_params);
		tottax.setPadding(5, 5, 0, 0);
		tottax.setLayoutParams(text1_params);
		totvat.setPadding(5, 5, 0, 0);
		totvat.setLayoutParams(text1_params);

		totcst.setPadding(5, 5, 0, 0);
		totcst.setLayoutParams(text1_params);

		totout.setPadding(5, 5, 0, 0);
		totout.setLayoutParams(text1_params);

		totoutcurrent.setPadding(5, 5, 0, 0);
		totoutcurrent.setLayoutParams(text1_params);

		totdis.setPadding(5, 5, 0, 0);
		totdis.setLayoutParams(text1_params);
		totpay.setPadding(5, 5, 0, 0);
		totpay.setLayoutParams(text1_params);
		text.setLayoutParams(taxiButtonParamstext1);

		LayoutParams total_tax_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		total_tax_params.height = h * 7 / 100;
		total_tax_params.width = w * 47 / 100;
		total_tax_params.leftMargin = w * 5 / 100;
		// total_tax_params is shared by all the total labels. A change here moves every label at
		// once: 47% width, 7% height, 5% left margin.
		totl_price.setLayoutParams(total_tax_params);
		gross_txt.setLayoutParams(total_tax_params);
		tot_vat.setLayoutParams(total_tax_params);
		tot_cst.setLayoutParams(total_tax_params);
		discount.setLayoutParams(total_tax_params);
		tot_tax.setLayoutParams(total_tax_params);
		amtpay.setLayoutParams(total_tax_params);
		mcur_creditLabel.setLayoutParams(total_tax_params);
		mtotalCreditLabel.setLayoutParams(total_tax_params);
		totl_qty.setLayoutParams(total_tax_params);
		mPaymentTextLabel.setLayoutParams(total_tax_params);
		mPaymentTextValue.setLayoutParams(total_tax_params);

	}



	/**
	 * Fills the list from the source matching the "button" extra. "print" uses sales, "printsplit"
	 * uses splitlist2, and any other value uses the parallel sno/name/qty/price lists. Offer
	 * quantities are added to the total in every case.
	 */
	private void jsonForm()
	{

		// Set on every call, whichever branch runs below.
		BillingConstant.billscreen = "sale";
		Bundle extras = getIntent().getExtras();
		if (extras != null) 
		{
			String datas =extras.getString("button");
			if(datas.equalsIgnoreCase("print"))
			{
				CommonMethods.prtMsg("json size:::"+BillingConstant.sales.size());
				FinalPrintAdapter imageAdapter = new FinalPrintAdapter(this,BillingConstant.sales);
				frstlist.setAdapter(imageAdapter);
				// Example: items of 1.5 and 2 plus an offer of 1 give 4.5, shown as "4.50".
				double qty = 0.0d;
				for(int i=0;i<BillingConstant.sales.size();i++)
				{
					qty = qty+ Double.valueOf(BillingConstant.sales.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::"+qty+"i::"+i);
				}
				for(int j=0;j<BillingConstant.offerlist.size();j++)
				{
					qty = qty+Double.valueOf(BillingConstant.offerlist.get(j).getOffqty());
					CommonMethods.prtMsg("toital qty is ::"+qty+"i::"+j);
				}

				totqty.setText(String.valueOf(String.format("%.2f",qty)));
				CommonMethods.prtMsg("toital qty is ::"+totqty.getText().toString());

				// Runs after setAdapter because the height is measured from the adapter's rows.
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}

			else if(datas.equalsIgnoreCase("printsplit")){
				FinalPrintAdapter imageAdapter = new FinalPrintAdapter(this,BillingConstant.splitlist2);
				frstlist.setAdapter(imageAdapter);
				double qty = 0.0d;
				for(int i=0;i<BillingConstant.splitlist2.size();i++)
				{
					qty =qty+Double.valueOf(BillingConstant.splitlist2.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::"+qty+"i::"+i);
				}
				for(int j=0;j<BillingConstant.offerlist.size();j++)
				{
					qty = qty+Double.valueOf(BillingConstant.offerlist.get(j).getOffqty());
					CommonMethods.prtMsg("toital qty is ::"+qty+"i::"+j);
				}

				totqty.setText(String.valueOf(String.format("%.2f",qty)));
				CommonMethods.prtMsg("toital qty is ::"+totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);

			}else{
				FInalPrintAdapterSPlit imageAdapter = new FInalPrintAdapterSPlit(ManualBillScreen.this,BillingConstant.snolist,BillingConstant.namelist,BillingConstant.qtylist,BillingConstant.pricelist);
				frstlist.setAdapter(imageAdapter);

				double qty = 0.0d;
				for(int i=0;i<BillingConstant.qtylist.size();i++)
				{
					// String.valueOf lets the element be any type whose text parses as a number.
					qty = qty+ Double.valueOf(String.valueOf(BillingConstant.qtylist.get(i)));
					CommonMethods.prtMsg("toital qty is ::"+qty+"i::"+i);
				}
				for(int j=0;j<BillingConstant.offerlist.size();j++)
				{
					qty = qty+Double.valueOf(BillingConstant.offerlist.get(j).getOffqty());
					CommonMethods.prtMsg("toital qty is ::"+qty+"i::"+j);
				}

				totqty.setText(String.valueOf(String.format("%.2f",qty)));
				CommonMethods.prtMsg("toital qty is ::"+totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);



			}
		}

	}

	/**
	 * commit() writes synchronously, so the flag is stored before this returns.
	 */
	public void updateCredentials()
	{
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}

	public void preloaderStart()
	{
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}

	public void preloaderStop(){
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);

	}

	/**
	 * The dialog cannot be dismissed by back or an outside tap, so the user must press Ok to leave
	 * the screen.
	 */
	public void printOutDialog()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				ManualBillScreen.this);

		// set title
		alertDialogBuilder.setTitle("Acme Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);


		// set dialog message
		alertDialogBuilder
				.setMessage("You Can Take The Printout")
				.setCancelable(false)
				.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
						Bundle extras = getIntent().getExtras(); 
						// With no extras, only the dialog closes and the screen stays open.
						if (extras != null) {
							String datassp =extras.getString("button");

							if(datassp.equalsIgnoreCase("printsplit")){
								Bundle b1 = new Bundle();
								
								b1.putString("bill", "cancel_from_bill_split");
								Intent i = new Intent(ManualBillScreen.this,SplitList.class);
								i.putExtras(b1);
								startActivity(i);
								finish();
							}
							else		if(datassp.equalsIgnoreCase("printsplitupper")){
								// When checkList is set, the upper split returns to the menu;
								// otherwise it goes back to SplitList like the plain split.
								if(BillingConstant.checkList){
									
									Intent i = new Intent(ManualBillScreen.this,MenuScreen.class);
									startActivity(i);
									finish();
									SaleScreen_roi.fa.finish();
								}else{
									Bundle b1 = new Bundle();
									
									b1.putString("bill", "cancel_from_bill");
									Intent i = new Intent(ManualBillScreen.this,SplitList.class);
									i.putExtras(b1);
									startActivity(i);
									finish();

								}
							}
							
							else{
								Intent i = new Intent(ManualBillScreen.this,MenuScreen.class);
								startActivity(i);
								finish();
								// Also closes the sale screen so the menu is not stacked on top of
								// it.
								SaleScreen_roi.fa.finish();
							}
						}
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();

	}

	/*
	 * Insert the values into billitems table
	 * 
	 */
	public void insertDB(ContentValues v)
	{

		// The values must match the billitems columns; insert returns the new row id, or -1 on
		// failure.
		CommonMethods.prtMsg("Devon the insert values are :::::::"+v);
		try
		{
				/** billitems **/
				int rows = (int) db.open().getDatabaseObj().insert("billitems",null,v);

				BillingCommonMethods.prtMsg("No of inserted rows in acme details ::::::bill items:::"+rows);

		}
		catch(SQLException e)
		{
			BillingCommonMethods.prtMsg("Sql exception in acme details ::::::"+e.toString());
		}
	}

	/*
	 * Updating the stock table
	 */
	public void updateStock(String qry)
	{
		// rawQuery runs lazily. getCount() is what makes the statement execute, so the count line
		// is needed, not just logging.
		Cursor cr=null;
		try
		{
			SQLiteDatabase db1 = db.open().getDatabaseObj();
			cr = db1.rawQuery(qry, null);
			CommonMethods.prtMsg("No of updated rows in db :::::"+cr.getCount());
		}
		catch(SQLException e)
		{
		}
		/*
		 * Stock update by calling service
		 */
		Intent mIntent = new Intent(this,StockUpdateService.class);
		// The stock service is started even when the query above threw.
		startService(mIntent);

	}
	
	/**
	 * args is bound to the single ? placeholder in the credit query. As with updateStock,
	 * getCount() is what executes it.
	 */
	public void updatecredit(String credit,String args)
	{
		Cursor c1=null;
		try
		{
			c1 = db.open().getDatabaseObj().rawQuery(credit, new String[]{args});
			
			CommonMethods.prtMsg("No of updated credit in db :::::"+c1.getCount());
		}
		catch(SQLException e)
		{
		}

	}

	@Override
	public void onBackPressed() 
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				ManualBillScreen.this);

		// set title
		alertDialogBuilder.setTitle("Acme");

		// set dialog message
		alertDialogBuilder
		.setMessage("Are you sure want to exit?")
		.setCancelable(false)
		.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				Bundle extras = getIntent().getExtras();
				if (extras != null) {
					String datas =extras.getString("button");
					// A plain print bill just closes. Both split modes reopen SplitList with a
					// "bill" marker naming which cancel path was taken.
					if(datas.equalsIgnoreCase("print")){
						CommonMethods.prtMsg("print called::::::::::::");
						finish();
					}
					else if(datas.equalsIgnoreCase("printsplit")){
						CommonMethods.prtMsg("print printsplit::::::::::::");
						
							SplitList s = new  SplitList();
							CommonMethods.prtMsg("inside test split");
							s.deleteDynamicRowspl();
						
						
						Bundle b1 = new Bundle();
						
						b1.putString("bill", "cancel_from_bill_split");
						Intent i = new Intent(ManualBillScreen.this,SplitList.class);
						i.putExtras(b1);
						startActivity(i);
						finish();
						
					}else{
						CommonMethods.prtMsg("print else::::::::::::");
						
						SplitList s = new  SplitList();
						CommonMethods.prtMsg("inside test up");
						s.deleteDynamicRowspl();
					
					
					Bundle b1 = new Bundle();
					
					b1.putString("bill", "cancel_from_bill");
					Intent i = new Intent(ManualBillScreen.this,SplitList.class);
					i.putExtras(b1);
					startActivity(i);
					finish();
					}
					
				}

				dialog.cancel();
			}
		})

		.setNegativeButton("No",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * bildata is a field, so each call appends another entry. The loop leaves privious_credit
	 * holding the price of the last entry, which is the one just added.
	 */
	private ArrayList<ReportPojo> getRetaileroutAmt(String dealernameout2)
	{
		CommonMethods.prtMsg("retailer:::::::::::"+dealernameout2);
		String query = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = ?";

		CommonMethods.prtMsg("total out amt:::::::::::"+query);
		ReportPojo r = new ReportPojo();
		// Example: a SUM of 1250 is stored as "1250.0", because the double is converted with
		// String.valueOf.
		r.setPrice(String.valueOf(qryPrice(query, dealernameout2))); 

		bildata.add(r);


		CommonMethods.prtMsg("total out amt:::::::::::"+r.getPrice());

		for(int i=0;i<bildata.size();i++)
		{
			privious_credit = String.valueOf(bildata.get(i).getPrice());

		}
		return bildata;

	}

	/**
	 * Returns the first column of the last row, or 0.0 on no rows or any exception. SUM over no
	 * matching rows gives NULL, which makes parseDouble throw, so an unknown dealer yields 0.0.
	 */
	public double qryPrice(String sql,String args)
	{
		double price = 0.0;
		
		try
		{
			Cursor c = db.open().getDatabaseObj().rawQuery(sql, new String[]{args});
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			if(c.getCount()>0)
			{
				while (c.moveToNext()) 
				{
					CommonMethods.prtMsg("price::::::::::::::"+c.getString(0));
					price =  Double.parseDouble(c.getString(0));
				}
			}
		}catch(Exception e)
		{
			
		}
		return price;
	}
	
	
	/**
	 * Only logs each retailer's credit and dealer name; nothing is changed.
	 */
	public void checkRetailerDb()
	{
		CommonMethods.prtMsg("check retailer db called ::::::");
		SQLiteDatabase db1 = db.open().getDatabaseObj();
		Cursor c = db1.query("retailer", null, null, null, null, null, null);
		int credit_index = c.getColumnIndex("CREDIT_AMT");
		int dealer_name_index = c.getColumnIndex("DEALER_NAME");
		if(c.getCount()>0)
		{
			while (c.moveToNext()) 
			{

				CommonMethods.prtMsg("devon::::::::::::::"+c.getString(credit_index)); 
				CommonMethods.prtMsg("devon dealer::::::::::::::"+c.getString(dealer_name_index)); 
			}

		}
	}

	
	/**
	 * Keeps the last matching row's outstandingamt and stores it with two decimals: "1250.5"
	 * becomes "1250.50". On no rows or a value that does not parse,
	 * BillingConstant.retailer_credit keeps its earlier value.
	 */
	public void getupdatedcredit(String args)
	{

		String qry1 = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = ?";

		CommonMethods.prtMsg("credit Query::::::::::::::::::"+qry1);

		try{
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{args});
			int credit = c.getColumnIndex("outstandingamt");
			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::updated credit"+count);
			while (c.moveToNext()) 
			{
				CommonMethods.prtMsg("itemid::::::::::::::"+itemid);
				retailer_credit =  c.getString(credit);
				CommonMethods.prtMsg("credit of retailer::::"+retailer_credit);
				BillingConstant.retailer_credit =String.format("%.2f", Double.valueOf(Double.parseDouble(retailer_credit)));

			}

		}

		catch (Exception e) 
		{
		}
	}

	/**
	 * Loads header/footer details for the current employee. If several rows match, the last row
	 * wins; if none match, the fields keep their earlier values.
	 */
	public void getDetails()
	{
	
		// single quotes are doubled so the value stays inside the SQL literal
		String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = '"+String.valueOf(Constant.Emp_Id).replace("'", "''")+"' ";

		CommonMethods.prtMsg("getDetails"+qry1);

		try{
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, null);
			int col_index = c.getColumnIndex("agencyName");
			int col_index1 = c.getColumnIndex("address");
			int employeeName_index = c.getColumnIndex("employeeName");
			int phoneNum_index = c.getColumnIndex("phoneNum");

			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails"+count);

			while (c.moveToNext()) 
			{
				
				agencyName =  c.getString(col_index);
				hfaddress = c.getString(col_index1);
				hfdistri = c.getString(employeeName_index);
				hfphno = c.getString(phoneNum_index);
				
				
			}

		}

		catch (Exception e) 
		{
		}
	}
	
	
	
	
	private void shopDBclear() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		String delqry = "";
		// single quotes are doubled so the shop name stays inside the SQL literal
		delqry =  "DELETE FROM shop_details Where shop_name = '"+String.valueOf(shop_name).replace("'", "''")+"'"; 
		CommonMethods.prtMsg("delete shop qqqqqqqqqqqqqqqqqqqqqqqqq shop id is::::in bill:::"+delqry);
		deletebill(delqry); 

	}
	
	/**
	 * The statement runs through rawQuery, so getCount() is what executes it. The cursor is closed
	 * whether or not it succeeded.
	 */
	public void deletebill(String delqry)
	{
		Cursor c1 =null;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		try
		{
			c1 = db.open().getDatabaseObj().rawQuery(delqry, null);
			CommonMethods.prtMsg("No of updated shopsssssss in db delete::billllllscreen:::"+c1.getCount());
		
		
		}catch(SQLException e)
		{
		
		}
		if(c1 != null)
		{
			c1.close();
		}
	}
	

	
	/**
	 * Copies the user row into the shared Constant fields and this screen's fields; with several
	 * rows, the last one wins.
	 */
	public void queryDB()
	{

		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		Cursor c = null;
		try
		{
			c = db.open().getDatabaseObj().query("user",null,null, null, null,null, null);

			int role_index = c.getColumnIndex("role");
			int state_index = c.getColumnIndex("state");
			int country_index = c.getColumnIndex("country");
			int imei_no_index = c.getColumnIndex("imei_no");
			int emp_id_index = c.getColumnIndex("emp_id");

			int version_no_index = c.getColumnIndex("version_no");
			int emp_code_index = c.getColumnIndex("emp_code");
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			int emp_name_index = c.getColumnIndex("emp_name");
			int territory_id_index = c.getColumnIndex("territory_id");


			while (c.moveToNext()) 
			{
				version_no = c.getString(version_no_index);
				Constant.role =  c.getString(role_index);
				Constant.state = c.getString(state_index);
				Constant.Imei_no =  c.getString(imei_no_index);
				Constant.Emp_Id =  c.getString(emp_id_index);
				
				Constant.emp_code = c.getString(emp_code_index);
				logout_emp_code = c.getString(logout_emp_code_index);
				// mEmpCode takes the logout_emp_code column, the same value as logout_emp_code.
				mEmpCode = c.getString(logout_emp_code_index);
				
				logout_emp_id = c.getString(logout_emp_id_index);
				
				Constant.Emp_Name =  c.getString(emp_name_index);
				
				
				Constant.territory_id =  c.getString(territory_id_index);

				
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+logout_emp_id_index+"logout_emp_code:::"+logout_emp_code);


				// country_index is logged as the column index, not a value.
				CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::"+country_index+"emp_id:::::::"+Constant.Emp_Id);

			}
		}
		catch(SQLException e)
		{
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		}
		finally
		{
			c.close();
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
		// mChatService is static, so stopping it here ends the session for every screen holding
		// the same reference.
		if (mChatService != null) 
		{
			mChatService.stop();
		}
	}
	
	/**
	 * Like updateStock, the statement runs only when getCount() is called.
	 */
	public void updateRetailerID(String qry)
	{
		CommonMethods.prtMsg("The update qry for new shop is :::::"+qry);
		KeralaBillingdb db = new KeralaBillingdb(this);
		Cursor cr =null;
		try
		{
			cr = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("updated shop id table ::in billscreeen::"+cr.getCount());
			
		}
		catch(SQLException e)
		{
		}
		finally
		{
			cr.close();
		}
	}
	
	public void updateBlockedCredentials()
	{
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}
	
	/**
	 * A null where clause deletes every row. Each of these clear methods opens and closes its own
	 * helper; a failure is printed and skipped, leaving the table as it was.
	 */
	public void deleteRouteDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("billRouteList", null, null);
			CommonMethods.prtMsg("Cleared ruteeeeeeeeeeeee table ::::");
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteDealerDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteAreaDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("Ecplarealist", null, null);
			CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteStockDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
			CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deletetaxDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("tax", null, null);
			CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears all stored bill lines, including rows added through insertDB.
	 */
	public void deletebillDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("billitems", null, null);
			CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteReturnDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
			CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}




    /**
     * Builds the receipt from view text, the item lists and BillingConstant values, and streams it
     * to mmOutputStream with ESC ! mode bytes between sections. Every exception raised in the
     * body, IOException included, is caught and logged, so callers never see a failure. The test
     * view reads "Data Sent" only after every write has completed.
     */
    void sendData1() throws IOException {
        try {


            // The defaults below run after this call, so they only replace values that are still
            // null afterwards.
            getDetails();


            if (agencyName == null) agencyName = "";
            if (hfaddress == null) hfaddress = "";
            if (hfphno == null) hfphno = "";


            hfaddress = "ANYTOWN";
            CommonMethods.prtMsg("testtttttttinggggg");
            String header_addre = "\n  Agency Name: " + agencyName;

            String agencyAddress = "\n  Agency Address: " + hfaddress;

            String hearts = "\n  Area Name: " + BillingConstant.area;

            CommonMethods.prtMsg("testtttttttinggggg1");

            String distri = "\n     " + hfdistri;

            String hf_phnno = "\n  Phone no: " + hfphno;

            String busi_gst = dealername.getText().toString();
            String b_invoice = invoice.getText().toString() + invoiceEdit.getText().toString();

            String route = "\n  Route Name: " + BillingConstant.distributor + " ";


            String bill_str = "\n  " + b_invoice;

            String b_shopname = "\n  Shop Name: " + BillingConstant.r_dealer + "\n  Address:" + BillingConstant.r_shop;
            String b_pincode = "\n      " + BillingConstant.r_pincode;


            String b_date = "\n  Date : " + print_date;

            String b_time = "\n  Time : " + print_time;

            String priv_tqty = totqty.getText().toString();
            double mTotalqty = Double.valueOf(priv_tqty);
            String total_qty = String.format("%.2f", mTotalqty);
            // "%-10s %10s" left-pads the label to 10 columns and right-aligns the value in 10.
            // Longer labels such as "Total Qty(KG) " are not cut, so they push the value right.
            String total_qty_str = "\n  " + String.format(" %-10s %10s\n", "Total Qty(KG) ", total_qty);


            // Any value that is null or not numeric throws here or in the parses above and below,
            // and the catch blocks then log it. No byte has been written before line 257, so a bad
            // total aborts with no printout at all. A failure inside the item loop leaves a partly
            // printed receipt.
            String priv_vattax = String.valueOf(Double.parseDouble(totalvat));
            String priv_othertax = String.valueOf(Double.parseDouble(totalother));

            CommonMethods.prtMsg("testtttttttinggggg2");
            double mTotalvattax = Double.valueOf(priv_vattax);
            String total_ttax = String.format("%.2f", mTotalvattax);

            CommonMethods.prtMsg("testtttttttinggggg3");
            String total_vattax_str = "  " + String.format(" %-10s %10s\n", "Vat Tax(Rs)    ", total_ttax);

            double mTotalothertax = Double.valueOf(priv_othertax);
            String total_ottax = String.format("%.2f", mTotalothertax);
            String total_othertax_str = "  " + String.format(" %-10s %10s\n", "Other Tax(Rs) ", total_ottax);


            String priv_price = totl_price.getText().toString();
            priv_price = totprice.getText().toString();

            double mTotalprice = Double.valueOf(priv_price);
            String total_price = String.format("%.2f", mTotalprice);
            String total_price_str = "  " + String.format(" %-10s %10s\n", "Total Price(Rs) ", total_price);


            priv_price = discount.getText().toString();
            priv_price = totdis.getText().toString();

            CommonMethods.prtMsg("testtttttttinggggg4");
            double mTotaldis = Double.valueOf(priv_price);
            CommonMethods.prtMsg("testtttttttinggggg5");
            String total_dis = String.format("%.2f", mTotaldis);
            String total_dis_str = "";
            // Both branches print mPrintDiscount. They differ only in how the label is padded.
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                CommonMethods.prtMsg("testtttttttinggggg6");
                total_dis_str = "  " + String.format(" %-10s %10s\n", "Discount(Rs)    ", String.format("%.2f", mPrintDiscount));
            } else {
                CommonMethods.prtMsg("testtttttttinggggg7");
                total_dis_str = "  " + String.format(" %-10s %10s\n", "Discount(Rs)", String.format("%.2f", mPrintDiscount));
            }
            CommonMethods.prtMsg("testtttttttinggggg8");


            double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
            String tot_net = String.format("%.2f", mTotalnetamt);

            DecimalFormat f = new DecimalFormat("##");

            CommonMethods.prtMsg("testtttttttinggggg9");
            // The "##" pattern prints no fraction digits and rounds half to even. For example,
            // 123.5 prints as 124 and 122.5 as 122. The other totals keep two decimals.
            String priv_net_str = "  " + String.format(" %-10s %10s\n", "NetAmount(Rs)", f.format(mTotalnetamt));

            CommonMethods.prtMsg("testtttttttinggggg10");


            String priv_amtpay = amtpay.getText().toString();

            priv_amtpay = totpay.getText().toString();
            double mTotalamtpay = Double.valueOf(priv_amtpay);
            String total_amtpay = String.format("%.2f", mTotalamtpay);

            CommonMethods.prtMsg("testtttttttinggggg11");
            String total_amtpay_str = "  " + String.format(" %-9s %9s\n", "Amount Paid(Rs)", f.format(mTotalamtpay));


            String priv_credit = totoutcurrent.getText().toString().trim();


            double mTotalcredit = Double.valueOf(priv_credit);
            CommonMethods.prtMsg("testtttttttinggggg12");
            String total_credit = String.format("%.2f", mTotalcredit);
            String priv_credit_str = "   " + String.format(" %-9s %9s\n", "TotalCredit(Rs)", total_credit);
            CommonMethods.prtMsg("testtttttttinggggg13");
            String priv_act = totout.getText().toString().trim();
            double mTotalcurcredit = Double.valueOf(priv_act);
            String total_curcredit = String.format("%.2f", mTotalcurcredit);

            String priv_act_str = "  " + String.format(" %-10s %10s\n", "Current Credit(Rs)", total_curcredit);

            CommonMethods.prtMsg("testtttttttinggggg14");
            tin.setText("Shop GSTin No :");
            String checktin = BillingConstant.tinno;

            String b_tin = tin.getText().toString().trim() + " " + BillingConstant.tinno;

            String tin_str = "\n  " + b_tin;

            String d_tin_first = dis_tin_text_final.getText().toString().trim();

            String d_tin_str = "\n  " + d_tin_first;
            String form_tin = form.getText().toString().trim();
            String form_str = "\n      " + form_tin;

            CommonMethods.prtMsg("testtttttttinggggg15");


            CommonMethods.prtMsg("testtttttttinggggg16");


            String form_first_8 = "\n     THE KERALA VALUE ADDED \n          TAX RULES,2005";
            String rule_text = "\n        [See Rule 58(10)]";
            String tax_invoice_text = "\n         TAX INVOICE";
            String declaration_text = "\n         DECLARATION";
            String declaration_text1 = "\n(To be furnished by the seller)";
            String declaration_text2 = "\n Certified that all the\n  particulars shown in the above\n  Tax Invoice are true and \n  correct and that my/our\n  Registration under KVAT Act\n  2003 is valid as on the date\n  of this Bill.";
            String declaration_authorized = "\n      Authorized Signatory";
            String seal_text = "\n     [With Status & Seal]";

            String final_text = "\n *Original for the buyer for\n the purpose of claiming Input\n Tax Credit,Duplicate for the\n Transport Copy,Triplicate for\n filing at the Check Post\n / Extra Copy & Quadruplicate\n to be retained with the seller";
            String retailer_invoice = "\n         RETAIL INVOICE";
            String for_customer_text = "\n (For Customers when input\n  tax credit is not required)";
            String description_text_8b = "\n *Original for the Buyer and \n Duplicate to be retained with\n the seller";

            String b_sno = sno.getText().toString();
            // Header labels are set on the views and then read back. After printing, these views
            // keep the new text.
            sno.setText("No.");
            b_sno = sno.getText().toString();

            // The offer header reuses the same "No.", "NAME" and "QTY" labels.
            String offb_sno = sno.getText().toString();
            String b_name = name.getText().toString();
            name.setText("NAME");
            b_name = name.getText().toString();

            String offb_name = name.getText().toString();
            String b_qty = qty.getText().toString();
            qty.setText("QTY");
            b_qty = qty.getText().toString();

            String offb_qty = qty.getText().toString();
            String b_tax = tax.getText().toString();
            tax.setText("TAX");
            b_tax = tax.getText().toString();


            String b_price = price.getText().toString();
            price.setText("PRICE");
            b_price = price.getText().toString();


            String b_shopstr = "   " + b_shopname;

            b_pincode = "\n     " + BillingConstant.r_phno;

            // ESC ! n printer mode commands; the last byte holds the mode bits
            byte[] cc = new byte[]{0x1B, 0x21, 0x00};
            byte[] bb = new byte[]{0x1B, 0x21, 0x08};
            byte[] bb2 = new byte[]{0x1B, 0x21, 0x20};


            String b_head = "\n   " + b_sno + "   " + b_name + "   " + b_qty + "   " + b_price + "  " + b_tax;
            String off_head = "\n   " + offb_sno + "   " + offb_name + "      " + offb_qty;

            String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
            String printshopidprint = "                  Emp ID:" + Constant.Emp_Id;
            String powered = "\n   Powered by EXAMPLE SOFTWARE LABS\n";
            CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
            String empty_space = "                               ";
            String eastern = "\n   "+Constant.Emp_Name;
            String offer = "\n         OFFER";
            String line = "\n   -------------------------------";

            mmOutputStream.write(empty_space.getBytes());

            // cc starts at 0x00, so this sets 0x08 (bold) for the employee name.
            cc[2] = (byte) (cc[2] | bb[2]);

            mmOutputStream.write(cc);
            mmOutputStream.write(eastern.getBytes(), 0, eastern.getBytes().length);
            mmOutputStream.write(cc);
            //Bolding the text
            cc[2] = (byte) (cc[2] | 0x08);
            mmOutputStream.write(cc);
            mmOutputStream.write(agencyAddress.getBytes());

            mmOutputStream.write(form_first_8.getBytes());
            cc[2] = (byte) (cc[2] | 0x08);
            mmOutputStream.write(d_tin_str.getBytes());
            mmOutputStream.write(hf_phnno.getBytes());
            cc = new byte[]{0x1B, 0x21, 0x00};
            mmOutputStream.write(cc);


            mmOutputStream.write(form_str.getBytes());

            // A null or "0" tinno selects the retail layout. The checks here and at the other two
            // places using this test must agree, or a receipt would mix retail and tax-invoice
            // text.
            if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                mmOutputStream.write(for_customer_text.getBytes());
            }

            mmOutputStream.write(rule_text.getBytes());


            if (BillingConstant.tinno==null || BillingConstant.tinno.equals("0")) {
                mmOutputStream.write(retailer_invoice.getBytes());
            }
            else {
                mmOutputStream.write(tax_invoice_text.getBytes());
            }
            mmOutputStream.write(b_shopstr.getBytes());

            // The GSTIN line is printed only when checktin is not empty, "0" or the text "null".
            if(checktin.equalsIgnoreCase(null) || checktin.equalsIgnoreCase("")|| checktin.equalsIgnoreCase("0") ||
                    checktin.equalsIgnoreCase("0")|| checktin.isEmpty() || checktin.equalsIgnoreCase("null")) {

            }
            else {
                CommonMethods.prtMsg("tinnnn:::::::" + checktin);
                mmOutputStream.write(tin_str.getBytes());
            }
            mmOutputStream.write(bill_str.getBytes());
            mmOutputStream.write(b_date.getBytes());
            mmOutputStream.write(b_time.getBytes());
            //Bolding the text
            cc[2] = (byte) (cc[2] | 0x08);
            mmOutputStream.write(cc);

            mmOutputStream.write(line.getBytes());
            //Bolding the text
            cc[2] = (byte) (cc[2] | 0x08);
            mmOutputStream.write(cc);

            mmOutputStream.write(b_head.getBytes());
            // The mode returns to normal before the closing separator.
            cc[2] = 0x00;
            mmOutputStream.write(cc);
            mmOutputStream.write(line.getBytes());


            //alignment part formatting
            for (int i = 0; i < arraynameid.size(); i++) {
                // Each item row starts from normal mode regardless of the previous row.
                cc[2] = 0x00;
                mmOutputStream.write(cc);
                // Serial numbers start at 1 and are padded to 3 columns.
                sno_st = String.format("%-3s", i + 1);
                CommonMethods.prtMsg("sno::::::::" + i + 1);
                name_st = String.format("%-20s", arrayname.get(i));
                CommonMethods.prtMsg("sno stored in file" + sno_st);
                qty_st = String.format("%-3s", arrayqty.get(i));
                CommonMethods.prtMsg("/name ::::::::" + name_st);
                String FINAL_ITEMNAME_PRINT="";
                // name_st is already padded to 20 columns, so only names longer than 25 characters
                // are wrapped. The continuation line is indented by eight spaces.
                if (name_st.length()>25){

                    String name_length_first = name_st.substring(0,25);
                    String name_length_second = name_st.substring(26);
                    FINAL_ITEMNAME_PRINT=name_length_first+"\n        "+name_length_second;

                }
                else {
                    FINAL_ITEMNAME_PRINT=name_st;
                }


                // The loop length comes from arraynameid. arrayname, arrayqty, arrayprz,
                // arrayvattax and arraycsttax must each hold at least that many entries, or the
                // index error is caught after earlier rows have printed.
                prz_st = String.format("%-5s", arrayprz.get(i));
                // prz_st carries trailing pad spaces, which Double.valueOf ignores. For example,
                // "12   " becomes 12.00.
                String pricee = String.format("%.2f", Double.valueOf(prz_st));


                CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(i)+" "+arraycsttax.get(i));
                double vad_val= Double.valueOf(arrayvattax.get(i).toString());
                double other_val=Double.valueOf(arraycsttax.get(i).toString());
                // This is the per-item tax amount, VAT plus other. For example, 2.5 and 1.25 print
                // as "3.75".
                String tax_total_val= String.format("%.2f",(vad_val+other_val));


                double total_tax_vat = 0, total_tax_other=0;
                for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                    // Entries are matched case-insensitively against "vat" followed by name_st,
                    // the 20-column padded name. If several match, the last one wins. If none
                    // match, the rate stays 0.
                    if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat"+name_st)) {
                        total_tax_vat = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());

                    }


                }

                for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                    if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other"+name_st)) {
                        total_tax_other = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());

                    }


                }

                // The printed rate is the VAT percent plus the other percent. For example, 5.0 and
                // 0.0 give the text "5.0".
                String tax_per_value=String.valueOf(total_tax_vat+total_tax_other);


                s = "\n   " + sno_st +"   "+FINAL_ITEMNAME_PRINT+"-tax "+tax_per_value+"%"+"\n            " + qty_st+"  "+pricee+" "+tax_total_val+"\n";

                mmOutputStream.write(s.getBytes());

            }



            // The offer section prints only when checkList is set and there are offers.
            // arrayofname and arrayofqty must be at least as long as arraynameofferid.
            if (BillingConstant.checkList) {
                if (arraynameofferid.size()>0) {
                    CommonMethods.prtMsg("list of printer::::::::" + s);

                    mmOutputStream.write(line.getBytes());
                    mmOutputStream.write(offer.getBytes());
                    mmOutputStream.write(empty_space.getBytes());
                    cc = new byte[]{0x1B, 0x21, 0x00};

                    bb2 = new byte[]{0x1B, 0x21, 0x00 | 0x08};
                    bb2 = new byte[]{0x1B, 0x21, 0x00 | 0x10};
                    // Only this last assignment is sent, so the offer header prints in double
                    // width (0x20).
                    bb2 = new byte[]{0x1B, 0x21, 0x00 | 0x20};

                    mmOutputStream.write(bb2);
                    mmOutputStream.write(off_head.getBytes());
                    cc = new byte[]{0x1B, 0x21, 0x00};

                    mmOutputStream.write(cc);
                    mmOutputStream.write(line.getBytes());


                    for (int i = 0; i < arraynameofferid.size(); i++) {
                        cc[2] = 0x00;
                        mmOutputStream.write(cc);
                        offsno_st = String.format("%-3s", i + 1);
                        CommonMethods.prtMsg("sno::::::::" + i + 1);
                        offname_st = String.format("%-20s", arrayofname.get(i));
                        CommonMethods.prtMsg("sno stored in file" + sno_st);
                        offqty_st = String.format("%-3s", arrayofqty.get(i));

                        String FINAL_OFFERITEMNAME_PRINT="";
                        if (offname_st.length()>25){
                            String name_length_first = offname_st.substring(0,25);
                            String name_length_second = offname_st.substring(26);
                            FINAL_OFFERITEMNAME_PRINT=name_length_first+"        "+name_length_second;
                        }
                        else {
                            FINAL_OFFERITEMNAME_PRINT=offname_st;
                        }

                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        offs = "\n  " + offsno_st + "    "+FINAL_OFFERITEMNAME_PRINT+"\n              " + offqty_st + "\n";

                        mmOutputStream.write(offs.getBytes());


                    }
                }
            }

            String disstr = "        " + String.format(" %-15s %15s\n", "Add.Discount", 0);

            mmOutputStream.write(line.getBytes());
            mmOutputStream.write(total_qty_str.getBytes());

            mmOutputStream.write(total_price_str.getBytes());
            mmOutputStream.write(total_dis_str.getBytes());


            mmOutputStream.write(total_vattax_str.getBytes());

            mmOutputStream.write(total_othertax_str.getBytes());

            mmOutputStream.write(priv_net_str.getBytes());

            // larger text for the amount paid
            cc[2] = (byte) (0x00 | 0x08);
            cc[2] = (byte) (0x00 | 0x10);
            cc[2] = (byte) (0x00 | 0x10);
            // Of the three assignments above, only the last one, 0x10 (double height), is sent.
            mmOutputStream.write(cc);


            mmOutputStream.write(total_amtpay_str.getBytes(), 0, total_amtpay_str.getBytes().length);
            // Normal mode is restored so that only the amount paid is enlarged.
            cc[2] = 0x00;
            mmOutputStream.write(cc);
            mmOutputStream.write(priv_act_str.getBytes());

            mmOutputStream.write(priv_credit_str.getBytes());

            mmOutputStream.write(line.getBytes());

            cc[2] = (byte) (cc[2] | 0x08);
            cc[2] = (byte) (cc[2] | 0x08);
            cc[2] = (byte) (cc[2] | 0x08);
            // The employee line is written before cc is sent, so it prints in the previous normal
            // mode. Bold takes effect from the declaration heading onward. Repeating the OR with
            // 0x08 leaves the value 0x08.
            mmOutputStream.write(empprintcode.getBytes());

            cc[2] = (byte) (cc[2] | 0x08);
            cc[2] = (byte) (cc[2] | 0x08);
            cc[2] = (byte) (cc[2] | 0x08);
            mmOutputStream.write(cc);
            mmOutputStream.write((declaration_text.getBytes()));

            // Only the final value, 0x08 (bold), reaches the printer.
            cc[2] = (byte) (0x00 | 0x08);
            cc[2] = (byte) (0x00 | 0x04);
            cc[2] = (byte) (0x00 | 0x08);
            mmOutputStream.write(cc);
            mmOutputStream.write(declaration_text1.getBytes());

            mmOutputStream.write(declaration_text2.getBytes());

            cc[2] = (byte) (0x00 | 0x08);
            cc[2] = (byte) (0x00 | 0x04);
            cc[2] = (byte) (0x00 | 0x08);
            mmOutputStream.write(cc);
            mmOutputStream.write(declaration_authorized.getBytes());

            mmOutputStream.write(empty_space.getBytes());
            mmOutputStream.write(empty_space.getBytes());

            mmOutputStream.write(seal_text.getBytes());


            if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                mmOutputStream.write(description_text_8b.getBytes());
            } else {
                mmOutputStream.write(final_text.getBytes());
            }


            mmOutputStream.write(empty_space.getBytes());

            cc[2] = (byte) (cc[2] | 0x08);
            mmOutputStream.write(cc);
            mmOutputStream.write(powered.getBytes());
            // This clears only bit 0x08 and keeps any other mode bits. For example, 0x08 & 0xF7
            // gives 0x00.
            cc[2] = (byte) (cc[2] & (0xff - 0x08));
            mmOutputStream.write(cc);

            mmOutputStream.write(empty_space.getBytes());
            mmOutputStream.write(empty_space.getBytes());
            mmOutputStream.write(empty_space.getBytes());
            mmOutputStream.write(empty_space.getBytes());

            mmOutputStream.write(line.getBytes());
            test.setText("Data Sent");
            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
        } catch (NullPointerException e) {

            CommonMethods.prtMsg("testttttt  " + e.toString());

        } catch (Exception e) {

            CommonMethods.prtMsg("testttttt  " + e.toString());
        }
    }

    /**
     * The check argument is not read, and true is always stored. commit() writes synchronously on
     * the calling thread, and its result is ignored. pref must already be set.
     */
    public void firsttimeRoute(boolean check) {
        SharedPreferences.Editor ed = pref.edit();
        ed.putBoolean("sale_route", true);
        ed.putString("sale_route_value", BillingConstant.distributor);
        ed.commit();
        CommonMethods.prtMsg("first time route is:::::::::::::true");

    }



    /**
     * A null where-clause deletes every row in cancelbill. Each call opens its own
     * KeralaBillingdb, which shadows the field, and errors are only printed.
     */
    public void deleteBillCancel() {

        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            SQLiteDatabase dbb = db.open().getDatabaseObj();
            dbb.delete("cancelbill",
                    null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
            db.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This follows the same pattern as deleteBillCancel, applied to offercancel.
     */
    public void deleteBillcanceloffer() {

        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            SQLiteDatabase dbb = db.open().getDatabaseObj();
            dbb.delete("offercancel",
                    null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");
            db.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * This follows the same pattern as deleteBillCancel, applied to cancelsync.
     */
    public void deleteSyncBillCancel() {

        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            SQLiteDatabase dbb = db.open().getDatabaseObj();
            dbb.delete("cancelsync",
                    null, null);
            CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
            db.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



	/*
	 * Sends the printer setup commands, then the bill header, item lines,
	 * tax lines, footers and offer lines for the dot-matrix printer.
	 */
	void dotMatrixPrinterData() throws IOException {
		// Reset first because the count is carried in a field between calls.
		mPrinterDataCount = 0;
		byte[] cc = new byte[] { 0x1B, 0x28 };
		mChatService.write(cc);
		byte[] printFormat = new byte[] { 0x1B, 0x13, 0x46 };
		mChatService.write(printFormat);
		byte[] cc1 = new byte[] { 0x0A };
		mChatService.write(cc1);
		// Must run before the null checks below, which give empty defaults to whatever it left
		// unset.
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
		hfaddress="RIVERSIDE";
		CommonMethods.prtMsg("testtttttttinggggg");

		String b_invoice = invoice.getText().toString()
				+ invoiceEdit.getText().toString().trim();
		String finalstr = "       " + b_invoice;
		String b_shopname = " ShopName:" + BillingConstant.r_dealer;
		String b_shopaddr = " Addr:" + BillingConstant.r_shop;
		String b_date = " "
				+ mDateEdit.getText().toString().trim();
		String s = " " + print_time;
		CommonMethods.prtMsg("test  ;;;;;4356");

		String total_price = totprice.getText().toString().trim();
		// Double.valueOf throws NumberFormatException on empty or non-numeric text, and this
		// aborts the whole print. The text is re-rendered through Double, so "120" prints as
		// "120.0".
		double mTotalprice = Double.valueOf(total_price);
		String total_pricee = String.valueOf(mTotalprice);
		String total_price_str=total_pricee;
		CommonMethods.prtMsg("testtttttttinggggg8");

		// Prints whole numbers only, rounding half to even: 12.5 prints "12" and 13.5 prints "14".
		DecimalFormat f = new DecimalFormat("##");
		double mTotalnetamt=Double.valueOf(tottax.getText().toString().trim());
		double tot_net =mTotalnetamt;
		CommonMethods.prtMsg("testtttttttinggggg9");

		String priv_net_str = f.format(tot_net);
		/*
		 * this priv_net_str values will taken for Net Amt value to printer
		 */


		CommonMethods.prtMsg("testtttttttinggggg10");
		CommonMethods.prtMsg("test  ;;;;;6046");


		double mTotalamtpay=Double.valueOf(totpay
				.getText().toString());
		CommonMethods.prtMsg("testtttttttinggggg11");

		String total_amtpay_str = f.format(mTotalamtpay);
		/*
		 * this total_amtpay_str values will taken for Paid Amt value to printer
		 */
		double mTotalcredit=Double.valueOf(totoutcurrent.getText().toString().trim());
		CommonMethods.prtMsg("testtttttttinggggg12");

		String total_credit = String.valueOf(mTotalcredit);
		String priv_credit_str=total_credit;
		CommonMethods.prtMsg("testtttttttinggggg13");

		/*
		 * this priv_credit_str values will taken for Credit value to printer
		 */

		CommonMethods.prtMsg("testtttttttinggggg14");

		tin.setText("Shop GSTin No :");

		String lahist_tin = dis_tin_text_final.getText().toString().trim();
		CommonMethods.prtMsg("testtttttttinggggg15");
		CommonMethods.prtMsg("testtttttttinggggg16");

		String shortname = b_shopname;
		/*
		 * this shortname values will taken for ShopName value to printer
		 */
		String mBillForm = form.getText().toString().replace("Form :", "");
		String mBillNo = finalstr.replace("BILL No :", "");

		String half_stringSizeSpace="                                                                       ";
		// The shop name is padded to 45 here and then to 70 as s2.
		if(shortname.length()<45){
			int check15=45-shortname.length();
			for (int i=0;i<check15;i++)
			{
				shortname=shortname+" ";
			}
		}

		String s11=" ORIGINAL FOR RECEIPIENT "+finalstr+""+"";
		String s2=shortname;
		String s1x="   GSTinno : "+BillingConstant.tinno;
		// Every header and footer row is padded to 70 characters so back-to-back writes line up.
		// Longer rows are sent whole and are not cut.
		if(s11.length()<70){
			int check6=70-s11.length();
			for (int i=0;i<check6;i++)
			{
				s11=s11+" ";
			}
		}
		if(s2.length()<70){
			int check7=70-s2.length();
			for (int i=0;i<check7;i++)
			{
				s2=s2+" ";
			}
		}
		if(s1x.length()<70){
			int check7=70-s1x.length();
			for (int i=0;i<check7;i++)
			{
				s1x=s1x+" ";
			}
		}
		b_shopaddr=b_shopaddr.replace("\n", "");
		b_shopaddr=b_shopaddr.replace("\r", " ");
		if(b_shopaddr.length()<70){
			int check12=70-b_shopaddr.length();
			for (int i=0;i<check12;i++)
			{
				b_shopaddr=b_shopaddr+" ";
			}
		}
		String s3="   Date:"+b_date;
		if(s3.length()<70){
			int check8=70-s3.length();
			for (int i=0;i<check8;i++)
			{
				s3=s3+" ";
			}
		}
		String s1=" Payment : "+Constant.mSalePayment+ " RouteName: "+BillingConstant.distributor;
		if(s1.length()<70){
			int check10=70-s1.length();
			for (int i=0;i<check10;i++)
			{
				s1=s1+" ";
			}
		}
		CommonMethods.prtMsg("tets shop length :::::::: "+shortname.length()+"  "+s11.length()+"  "+half_stringSizeSpace.length()+" "+BillingConstant.r_shop);

		String mGross = "     Add.Disc : 0.0  Tot.G.Amt : "+mGross_amt+"     Tot.Price: ";
		if(mGross.length() <70){
			int check9=70-mGross.length();
			for (int i=0;i<check9;i++)
			{
				mGross=mGross+" ";
			}
		}
		String transback="";
		String mDftDis_str = String.format("%.2f",mPrintDiscount);
		String mAddDistxt = "     Disc: "+mDftDis_str+"       Total Qty : "+totqty.getText().toString();

		String mHead = " S.No    ItemName           HSN       Qty    U.Amt   G.Amt    T.Amt";
		String mhead = " Rate      Amt     Rate     Amt      Tot.Tax    Amount    LotNumber";
		String mLine="-------------------------------------------------------";
		String mGSTHead=" CGST              SGST/UGST    ";

		if(mHead.length() <70){
			int check11=70-mHead.length();
			for (int i=0;i<check11;i++)
			{
				mHead=mHead+" ";
			}
		}


		if(mGSTHead.length() <70){
			int check11=70-mGSTHead.length();
			for (int i=0;i<check11;i++)
			{
				mGSTHead=mGSTHead+" ";
			}
		}
		// The dash rule is extended with dashes, not spaces, so it spans the full 70.
		if(mLine.length() <70){
			int check13=70-mLine.length();
			for (int i=0;i<check13;i++)
			{
				mLine=mLine+"-";
			}
		}if(mhead.length() <70){
			int check12=70-mhead.length();
			for (int i=0;i<check12;i++)
			{
				mhead=mhead+" ";
			}
		}

		String mDTotpay = "Credit : "+ priv_credit_str + "   PaidAmt : "
				+ total_amtpay_str + " Net Amt: " + priv_net_str;


		// Tot Tax is the sum of the two tax fields as a Double, so 9 and 9 print as "18.0". Either
		// field being non-numeric throws.
		String mTotPrice = " "+total_price_str+"  CGST Tot:"+SaleScreen_roi.mVatEdit.getText().toString()+"  SGST/UGST Tot:"+SaleScreen_roi.mOtherTaxEdit.getText().toString()+" Tot Tax:"+String.valueOf(Double.valueOf(SaleScreen_roi.mVatEdit.getText().toString())+Double.valueOf(SaleScreen_roi.mOtherTaxEdit.getText().toString()));
		if(mAddDistxt.length() <70){
			int check12=70-mAddDistxt.length();
			for (int i=0;i<check12;i++)
			{
				mAddDistxt=mAddDistxt+" ";
			}
		}
		if(mTotPrice.length() <70){
			int check13=70-mTotPrice.length();
			for (int i=0;i<check13;i++)
			{
				mTotPrice=mTotPrice+" ";
			}
		}
		String mHSN = null,mTaxRateCgst=null;
		CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     "+arrayname.size());

		int i;
		// Items are printed in pages of 10 when there are more than 35 items and of 8 otherwise.
		// Each page has an item block followed by a tax block for the same items.
		for (i = 0; i < arrayname.size(); i++) {
			int check= i;
			CommonMethods.prtMsg("testing data ::::::::::::child start "+check);

			/*
			 * This logic for sale print the top shop details
			 */
			if(check==0){
				mPrinterDataCount = 0;
				addData(s11);
				mPrinterDataCount +=s11.length();
				addData(s2);

				mPrinterDataCount +=s2.length();
				addData(b_shopaddr);
				mPrinterDataCount =b_shopaddr.length();
				addData(half_stringSizeSpace);
				mPrinterDataCount +=mHead.length();
				addData(mHead);
				mPrinterDataCount +=mHead.length();
				addData(mLine);

				mPrinterDataCount +=half_stringSizeSpace.length();

			}
			/*
			 * This condition for sale based on item arraylist size
			 */
			if(arrayname.size()>35) {
				if (check > 9 && check % 10 == 0) {
					mPrinterDataCount = 0;
					addData(s11);
					mPrinterDataCount += s11.length();
					addData(s2);

					mPrinterDataCount += s2.length();
					addData(b_shopaddr);
					mPrinterDataCount += b_shopaddr.length();
					addData(half_stringSizeSpace);
					mPrinterDataCount += half_stringSizeSpace.length();
					addData(mHead);
					mPrinterDataCount += half_stringSizeSpace.length();
					addData(mLine);

					mPrinterDataCount += half_stringSizeSpace.length();

				}

			}else{
				if (check > 7 && check % 8 == 0) {
					mPrinterDataCount = 0;
					addData(s11);
					mPrinterDataCount += s11.length();
					addData(s2);

					mPrinterDataCount += s2.length();
					addData(b_shopaddr);
					mPrinterDataCount = half_stringSizeSpace.length();
					addData(half_stringSizeSpace);
					mPrinterDataCount += half_stringSizeSpace.length();
					addData(mHead);
					mPrinterDataCount += half_stringSizeSpace.length();
					addData(mLine);

					mPrinterDataCount += half_stringSizeSpace.length();

				}

			}
			// Serial numbers get two digits: 3 prints "03 " and 12 prints "12 ".
			sno_st = String.valueOf(i + 1);
			String mSno;
			if (sno_st.length() > 1) {
				mSno = sno_st + " ";
			} else {
				mSno = "0" + sno_st + " ";
			}
			CommonMethods.prtMsg("sno::::::::fff "+i+1);
			name_st = String.valueOf(arrayname.get(i));
			// Item names must have at least three "-" separated parts. Parts [1] and [2] are read
			// at the next log line, so fewer parts throws ArrayIndexOutOfBoundsException.
			String[] mArraySplitValue = name_st.split("-");
			String mPrintItemName = mArraySplitValue[0];
			String mPrice = String.format("%.2f", Double.valueOf(arrayitemsellingprice.get(i)));
			CommonMethods.prtMsg("details check::::::::::ffff "+mPrintItemName+"   "+mArraySplitValue[1]+"  "+mArraySplitValue[2]);

			/*
			 * This condition for sale based on item name and short item name
			 */
			for (int j=0;j<BillingConstant.mOriginalItemName.size(); j++) {

				// A match takes the HSN code and, when present, the short name. A non-match takes
				// the first 18 characters, so an unmatched trimmed name shorter than 18 throws
				// StringIndexOutOfBoundsException.
				if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())) {
					CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mHSNItemCode);

					mHSN = BillingConstant.mHSNItemCode.get(j).toString();
					if(BillingConstant.mShortItemName.get(j) !=null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")){
						mPrinterItemNameCheck=BillingConstant.mShortItemName.get(j).toString();
						CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(j));
					}else{
						mPrinterItemNameCheck=name_st.trim();
					}
					// Ends the search at the first match so later non-matching entries cannot
					// overwrite the chosen name.
					j=BillingConstant.mOriginalItemName.size();
				}else{
					mPrinterItemNameCheck=name_st.trim().substring(0, 18)+" ";
				}
			}


			// Forces the name column to exactly 20 characters. A 25-character name becomes 18
			// characters plus a space (19), and the second padding adds the 20th.
			if (mPrinterItemNameCheck.length() > 5) {
				mPrintItemName=mPrinterItemNameCheck;
				if (mPrintItemName.length() > 20) {
					mPrintItemName = mPrintItemName.substring(0, 18) + " ";
				} else {
					int check1 = 20 - mPrintItemName.length();
					for (int j = 0; j < check1; j++) {
						mPrintItemName = mPrintItemName + " ";
					}

				}
				if (mPrintItemName.length() < 20) {
					int check11 = 20 - mPrintItemName.length();
					for (int j = 0; j < check11; j++) {
						mPrintItemName = mPrintItemName + " ";
					}
				}
			}
			CommonMethods.prtMsg("sno stored in file" + sno_st);
			qty_st = String.valueOf(arrayqty.get(i));
			String mQty = qty_st;
			// Qty is left-aligned in 7 columns.
			if (qty_st.length() < 7) {
				int check3 = 7 - qty_st.length();
				for (int j = 0; j < check3; j++) {
					mQty = mQty + " ";
				}
			}
			CommonMethods.prtMsg("/name ::::::::" + name_st);
			// G.Amt is qty times selling price: 3 × 12.50 gives "37.50".
			Double mDprz = Double.valueOf(qty_st) * Double.valueOf(arrayitemsellingprice.get(i));
			prz_st = String.format("%.2f", mDprz);

			String mTAmt = String.format("%.2f", Double.valueOf(arrayprz.get(i)));
			// A five-character amount gets a leading zero, then is right-aligned in 8: "12.50"
			// becomes "  012.50".
			if (mTAmt.length() == 5) {
				mTAmt = "0" + mTAmt;
			}
			String mTotTaxAmt="";
			if (mTAmt.length() < 8) {
				int check3 = 8 - mTAmt.length();
				for (int j = 0; j < check3; j++) {
					mTotTaxAmt = mTotTaxAmt + " ";
				}
			}
			mTotTaxAmt=mTotTaxAmt+mTAmt;

			CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(i)+" "+arraycsttax.get(i));
			double cgstamt=Double.valueOf(arrayvattax.get(i).toString());
			double sgstamt=Double.valueOf(arraycsttax.get(i).toString());
			String mTempPrz="",mUnitPrice=mPrice;
			if (prz_st.length() < 8) {
				int check3 = 8 - prz_st.length();
				for (int j = 0; j < check3; j++) {
					mTempPrz = mTempPrz + " ";
				}
			}
			String mPrintPrice = mTempPrz+prz_st;
			double cgst_tax=0.0,igst_tax=0.0;
			// Tax rates are keyed "vat" and "other" plus the full item name. If a key repeats, the
			// last match wins.
			for (int k=0;k<BillingConstant.mTaxid.size();k++){
				if(String.valueOf(BillingConstant.mTaxid.get(k)).equalsIgnoreCase("vat"+name_st)){
					cgst_tax=Double.valueOf(BillingConstant.mTaxValue.get(k).toString());
				}
			}


			for (int k=0;k<BillingConstant.mTaxid.size();k++){
				if(String.valueOf(BillingConstant.mTaxid.get(k)).equalsIgnoreCase("other"+name_st)){
					igst_tax=Double.valueOf(BillingConstant.mTaxValue.get(k).toString());
				}
			}
			String mTaxRate = String.valueOf(cgst_tax+igst_tax);

			// The HSN column is left-aligned in 13.
			if (mHSN.length() < 13) {
				int check3 = 13 - mHSN.length();
				for (int j = 0; j < check3; j++) {
					mHSN = mHSN + " ";
				}
			}
			if (mUnitPrice.length() < 7) {
				int check3 = 7 - mUnitPrice.length();
				for (int j = 0; j < check3; j++) {
					mUnitPrice = mUnitPrice + " ";
				}
			}
			String mLrText=null;
			transback = " " + mSno + mPrintItemName + mHSN + mQty + mUnitPrice + mPrintPrice
					+ mTotTaxAmt;
			if (transback.length() < 70) {
				int check4 = 70 - transback.length();
				for (int j = 0; j < check4; j++) {
					transback = transback + " ";
				}

			}
			// Names over 22 characters get a continuation row holding everything from index 20,
			// indented 9 spaces.
			if(mPrinterItemNameCheck.length()>22){
				mLrText="         "+mPrinterItemNameCheck.substring(20);
				if (mLrText.length() < 70) {
					int check10 = 70 - mLrText.length();
					for (int j = 0; j < check10; j++) {
						mLrText = mLrText + " ";
					}
				}
				transback = transback + mLrText;
			}
			CommonMethods.prtMsg("details check:::::::::: 1"+mLrText);
			CommonMethods.prtMsg("details check:::::::::: "+transback.length()+"    "+check);
			mPrinterDataCount += transback.length();
			// count1 is the 1-based position. An mCount of 0 means this item closes a page.
			int count1=check+1,mCount=count1,mPrintRemoveCount=0;
			if(arrayname.size()>35){
				mCount = mCount % 10;
			}else{
				mCount = mCount % 8;
			}
			CommonMethods.prtMsg("mCountValue ::::::: ==== "+mCount);
			if(mCount==0){
				if(check==arrayname.size()-1){
					// Only the last item is padded to 840 characters of page content, so the Gross
					// and Disc lines land at a fixed position.
					if(mPrinterDataCount<840){
						int mDataCount = 840-mPrinterDataCount;
						for (int k=0;k<mDataCount;k++){
							transback=transback+" ";
						}
					}
					addData(transback);
					addData(mGross);
					transback =mAddDistxt+ "\n";
					addData(transback);
				}else{
					transback =transback+ "\n";
					addData(transback);
					CommonMethods.prtMsg("I valueeeeeeeeee "+check+"   "+check%2);
				}
				if(arrayname.size()>35){
					// First index of the page just closed: with 8 per page and check 15, rows 8 to
					// 15.
					mPrintRemoveCount=check-9;
				}else{
					mPrintRemoveCount=check-7;
				}
			}else{
				if(check==arrayname.size()-1){
					if(arrayname.size()<10){
						if(mPrinterDataCount<840){
							int mDataCount = 840-mPrinterDataCount;
							for (int k=0;k<mDataCount;k++){
								transback=transback+" ";
							}
						}
					}else {
						if(mPrinterDataCount<840){
							int mDataCount = 840-mPrinterDataCount;
							for (int k=0;k<mDataCount;k++){
								transback=transback+" ";
							}
						}
					}

					addData(transback);
					addData(mGross);
					transback =mAddDistxt+ "\n";
					addData(transback);
					// First index of the last, partial page: with 13 items and 8 per page, 13 % 8
					// = 5, so rows 8 to 12. A single item starts at 0.
					int mTempPrintCheck=arrayname.size();
					if(mTempPrintCheck==1){
						mPrintRemoveCount=0;
					}else{
						if(arrayname.size()>35){
							mTempPrintCheck=mTempPrintCheck % 10;
						}else{
							mTempPrintCheck=mTempPrintCheck % 8;
						}

						mPrintRemoveCount=arrayname.size()-mTempPrintCheck;
					}
				}else{
					addData(transback);
				}
			}
			
			CommonMethods.prtMsg("testing data ::::::::::: "+check+"    "+arrayname.size());

			int mCountLoop;
			if(arrayname.size()>35){
				mCountLoop = count1 % 10;
			}else{
				mCountLoop = count1 % 8;
			}
			// After each page of items, the tax block for the same items follows under the GSTin,
			// date and payment header.
			if(mCountLoop==0||check==arrayname.size()-1){
				mPrinterDataCount=0;
				String mShortSpace="                                                                 ";

				// The leading newline separates the tax block from the item rows above it.
				transback ="\n"+s1x;
				addData(transback);
				mPrinterDataCount += s1x.length();
				addData(s3);
				mPrinterDataCount += s3.length();
				addData(s1);
				mPrinterDataCount += s1.length();
				addData(mGSTHead);
				mPrinterDataCount += b_shopaddr.length();
				addData(mhead);
				mPrinterDataCount += mShortSpace.length();
				addData(mLine);
				mPrinterDataCount += mShortSpace.length();


				int check1=check+1;
				CommonMethods.prtMsg("testing data ::::::::::: inside "+mPrintRemoveCount+"    "+check1);
				for (int m=mPrintRemoveCount;m<check1;m++) {
					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   "+mSno);
					CommonMethods.prtMsg("sno::::::::"+check+1);
					name_st = String.valueOf(arrayname.get(m));
					String[] mSplitValue = name_st.split("-");
					mPrintItemName=mSplitValue[0];
					mUnitPrice=mSplitValue[1];
					CommonMethods.prtMsg("details check:::::::::: "+mPrintItemName+"   "+mSplitValue[1]+"  "+mSplitValue[2]);
					// The last "-" part of the item name is printed in the LotNumber column,
					// left-aligned in 10 after two spaces.
					String mTempLRT=mSplitValue[mSplitValue.length-1];
					String mPrinterLitietem="  "+mTempLRT;
					mPrinterItemNameCheck=mPrintItemName;
					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth "+prz_st.length());
					if (mPrinterLitietem.length() < 10) {
						int check10 = 10 - mPrinterLitietem.length();
						for (int j = 0; j < check10; j++) {
							mPrinterLitietem = mPrinterLitietem + " ";
						}
					}

					qty_st = String.valueOf(arrayqty.get(m));

					Double mItemPrice = Double.valueOf(qty_st) * Double.valueOf(arrayitemsellingprice.get(m));
					mPrintPrice = String.format("%.2f", Double.valueOf(arrayprz.get(m)));


					if (mUnitPrice.length() < 8) {
						int check3 = 8-mUnitPrice.length();
						for (int j = 0; j < check3; j++) {
							mUnitPrice =mUnitPrice + " ";
						}
					}

					CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(m)+" "+arraycsttax.get(m));
					double mCGstAmt=Double.valueOf(arrayvattax.get(m).toString());
					double mIgstAmt=Double.valueOf(arraycsttax.get(m).toString());
					String mTotalTaxPer=String.format("%.2f",(Double.valueOf(mCGstAmt+mIgstAmt)));
					String mCgstAmt=String.format("%.2f",(Double.valueOf(mCGstAmt)));

					String mIgstAmt1=String.format("%.2f",(Double.valueOf(mIgstAmt)));

					double cgst_perc=0.0,igst_perc=0.0;
					for (int k=0;k<BillingConstant.mTaxid.size();k++){
						if(String.valueOf(BillingConstant.mTaxid.get(k)).equalsIgnoreCase("vat"+name_st)){
							cgst_perc=Double.valueOf(BillingConstant.mTaxValue.get(k).toString());
						}
					}


					for (int k=0;k<BillingConstant.mTaxid.size();k++){
						if(String.valueOf(BillingConstant.mTaxid.get(k)).equalsIgnoreCase("other"+name_st)){
							igst_perc=Double.valueOf(BillingConstant.mTaxValue.get(k).toString());
						}
					}


					// Rates print in Double form, such as "9.0", left-aligned in 9.
					String mCgstPercentage =String.valueOf(cgst_perc);
					String mIgstPercentage =String.valueOf(igst_perc);
					CommonMethods.prtMsg("testing dataaaaaaa "+mTaxRateCgst);
					// The tax sum is re-rounded to one decimal before it is added: 1.25 + 1.25
					// gives "2.5", so 100.00 prints an amount of "102.50".
					String mTotaltax=String.format("%.1f",Double.valueOf(mTotalTaxPer));
					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees "+mTotalTaxPer.length());
					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 "+mTotaltax.length()+"     "+mPrintPrice.length()+"     "+mTotaltax.length()+"     "+mPrinterLitietem.length()+"     "+mTotaltax.length());

					String mTaxableAmt=String.format("%.2f",(Double.valueOf(mPrintPrice)+Double.valueOf(mTotaltax)));
					String mTempTaxValue="";

					if (mTaxableAmt.length() < 8) {
						int check10 = 8 - mTaxableAmt.length();
						for (int j = 0; j < check10; j++) {
							mTempTaxValue = mTempTaxValue + " ";
						}
					}
					mTaxableAmt=mTempTaxValue+mTaxableAmt;


					if (mCgstAmt.length() < 9) {
						int check3 = 9 - mCgstAmt.length();
						for (int j = 0; j < check3; j++) {
							mCgstAmt = mCgstAmt + " ";
						}
					}
					if (mIgstAmt1.length() < 9) {
						int check3 = 9 - mIgstAmt1.length();
						for (int j = 0; j < check3; j++) {
							mIgstAmt1 = mIgstAmt1 + " ";
						}
					}
					if (mTotaltax.length() < 9) {
						int check3 = 9 - mTotaltax.length();
						for (int j = 0; j < check3; j++) {
							mTotaltax = mTotaltax + " ";
						}
					}


					if (mCgstPercentage.length() < 9) {
						int check3 = 9 - mCgstPercentage.length();
						for (int j = 0; j < check3; j++) {
							mCgstPercentage = mCgstPercentage + " ";
						}
					}
					if (mIgstPercentage.length() < 9) {
						int check3 = 9 - mIgstPercentage.length();
						for (int j = 0; j < check3; j++) {
							mIgstPercentage = mIgstPercentage + " ";
						}
					}
					// The same leading-zero rule as the item block, then left-aligned in 9.
					if (mPrintPrice.length() == 5) {
						mPrintPrice = "0" + mPrintPrice;
					}

					if (mPrintPrice.length() < 9) {
						int check3 = 9 - mPrintPrice.length();
						for (int j = 0; j < check3; j++) {
							mPrintPrice = mPrintPrice + " ";
						}
					}

					transback = " " + mCgstPercentage + mCgstAmt + mIgstPercentage + mIgstAmt1
							+ mTotaltax + mTaxableAmt+ mPrinterLitietem;

					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 "+transback.length());

					if (transback.length() < 70) {
						int check10 = 70 - transback.length();
						for (int j = 0; j < check10; j++) {
							transback = transback + " ";
						}
					}

					mPrinterDataCount += transback.length();
					CommonMethods.prtMsg("details check:::::::::: 1");
					CommonMethods.prtMsg("details check:::::::::: "+transback.length()+transback);
					CommonMethods.prtMsg("test loop count "+check+"   "+arrayname.size());

					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c "+count1+"   "+arrayname.size()+"    "+check+"   "+check1);


					int check3=check1-1;
					// check3 == m marks the last row of the page. Only on the last item is it
					// padded to 980 and followed by the totals and Credit/Paid/Net lines.
					// Otherwise a newline closes the page.
					if(check3==m ) {
						System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check"+check3+"   "+check);
						if (check3 >= arrayname.size() - 1) {
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff "+count1+"   "+check);

							if (mPrinterDataCount < 980) {
								int mDataCount = 980 - mPrinterDataCount;
								for (int i5 = 0; i5 < mDataCount; i5++) {
									transback = transback + " ";
								}
							}

							addData(transback);
							addData(mTotPrice);
							transback = mDTotpay + "\n";
							addData(transback);
						} else {
							addData(transback+"\n");
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee "+count1+"   "+check);

						}
					}else{
						addData(transback);
					}
				}
			}

		}

		// Offers print only when BillingConstant.checkList is set and offers exist. arrayofname
		// and arrayofqty are read at the same index as arraynameofferid.
		if (BillingConstant.checkList && arraynameofferid.size()>0) {
			addData(half_stringSizeSpace);
			addData(half_stringSizeSpace);
			CommonMethods.prtMsg("list of printer::::::::"+this.s);


			/*
			 * offername will print if only offer will active for the bill
			 */
			String offername = "\n" + "           OFFER";
			if (offername.length() < 70) {
				int check1 = 70 - offername.length();
				for (int j = 0; j < check1; j++) {
					offername = offername + " ";
				}
			}
			addData(offername);
			addData(half_stringSizeSpace);
			addData(half_stringSizeSpace);
			for (i = 0; i < arraynameofferid.size(); i++) {
				offsno_st = String.valueOf(i + 1);
				String mOfferSno;
				if (offsno_st.length() > 1) {
					mOfferSno = "  " + offsno_st + "  ";
				} else {
					mOfferSno = "  0" + offsno_st + "  ";
				}

				CommonMethods.prtMsg("sno::::::::"+i+1);
				offname_st = String
						.format("%-20s", arrayofname.get(i));
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				String mItemName=offname_st;
				for (int j=0;j<BillingConstant.mOriginalItemName.size(); j++) {
					if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(mItemName.trim())&&BillingConstant.mShortItemName.get(j) !=null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")) {
						mItemName=BillingConstant.mShortItemName.get(j).toString();
						CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(j));

					}
				}
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				mItemName=offname_st;

				if (mItemName.length() < 50) {
					int check3 = 50 - mItemName.length();
					for (int j = 0; j < check3; j++) {
						mItemName = mItemName + " ";
					}
				}

				offqty_st = String.valueOf(arrayofqty.get(i));
				String mOfferQty;
				// A one- or two-digit quantity fills 7 characters: "5" becomes " 5     " and "12"
				// becomes " 12    ".
				if (offqty_st.length() > 1) {
					mOfferQty = " " + offqty_st + "    ";
				} else {
					mOfferQty = " " + offqty_st + "     ";
				}
				if (offname_st.length() > 20) {
					String mOfferName = offname_st.substring(0, 19) + "        "
							+ offname_st.substring(20);

				}

				CommonMethods.prtMsg("/name ::::::::" + name_st);
				transback = mOfferSno + mItemName
						+ mOfferQty;
				if (transback.length() < 70) {
					int check4 = 70 - transback.length();
					for (int j = 0; j < check4; j++) {
						transback = transback + " ";
					}


				}
				// Only the last offer row ends with a newline.
				if(i==arraynameofferid.size()-1){
					transback = transback+ "\n";

				}
				addData(transback);
			}

		}
		// Reached only if every write succeeded. An IOException leaves the status text unchanged.
		test.setText("Data Sent");
	}



	// Reads the item short name returned by the given query
	private void getItemShortname(String qry) {
		CommonMethods.prtMsg("qry::::" + qry);
		// Opens a new database helper on each call. Only the first column of the last row is kept.
		// If there are no rows, the earlier value stays, and errors are only logged.
		db = new KeralaBillingdb(getApplicationContext());
		try {
			// Open the database and execute the query
			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("short item name qry:::qqq11111"
					+ c.getCount());

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					mPrinterItemNameCheck = String.valueOf(c.getString(0));
					CommonMethods.prtMsg("short item name qry:::"
							+ mPrinterItemNameCheck);
				}
			}

		} catch (Exception e) {
			CommonMethods.prtMsg("short item name qry:::nnnn " + e.toString());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// If Bluetooth is not on, enable it directly.

		if (mBluetoothAdapter1 == null) {
			return;
		}
		if (mChatService != null) {
			mChatService.stop();
		}
		mChatService = null;

		// mChatService was cleared just above, so both branches always create a new service and
		// try to reconnect on every start.
		if (!mBluetoothAdapter1.isEnabled()) {
			// setupChat runs as soon as enable() returns. Any exception thrown while connecting is
			// swallowed inside setupChat.
			mBluetoothAdapter1.enable();

			setupChat();

		}
		// Otherwise, setup the chat session
		else {
			if (mChatService == null)
				setupChat();
		}
	}

	private void setupChat() {
		if (mChatService == null) {
			mChatService = new BluetoothChatService(this, mHandler);
		}
		mOutStringBuffer = new StringBuffer("");
		// The saved printer address defaults to an empty string when none is stored.
		printadd = my_Preferences.getString(Variables.PRINTERADD, "");

		// If the address is unset or malformed, getRemoteDevice throws IllegalArgumentException.
		// This catch stops that from failing the start, and the service stays created but
		// unconnected.
		try {
			connectDevice(printadd);
		} catch (Exception e) {
		}

	}

	/**
	 * Expects a colon-separated uppercase MAC such as 00:11:22:AA:BB:CC. mChatService must already
	 * exist.
	 */
	private void connectDevice(String data) {
		// Get the device MAC address
		String address = data;
		// Get the BLuetoothDevice object
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(address);
		// Attempt to connect to the device
		mChatService.connect(device);
	}

	// Component event call
	@Override
	public synchronized void onResume() {
		super.onResume();
		mVersion = "mb_" + getAPKVersion();

		// The service is started again only when getState() reports 0. Any other state is left
		// untouched.
		if (mChatService != null && mChatService.getState() == 0) {
			// Start the Bluetooth chat services
			mChatService.start();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// A device picked in DeviceListActivity is connected for this session only. Its address is
		// not written back to preferences here.
		case REQUEST_CONNECT_DEVICE:
			// When DeviceListActivity returns with a device to connect
			if (resultCode == Activity.RESULT_OK) {
				// Get the device MAC address
				String address = data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				// Attempt to connect to the device
				connectDevice(address);
			}
			break;

		case REQUEST_ENABLE_BT:
			if (resultCode == Activity.RESULT_OK)
				setupChat();

			break;
		}
	}

	// Printing data
	private void addData(String message) {

		CommonMethods.prtMsg("testing data :::::::: " + message);

		// getBytes() uses the platform default charset, so the printer receives the text in that
		// encoding.
		byte[] send = message.getBytes();
		mChatService.write(send);

	}

	// Call for popuup window
	protected void showPopupWindow() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mail_confirmation_bill);
		dialog.setCancelable(true);

		mMainPopupLayout = (LinearLayout) dialog
				.findViewById(R.id.main_cofirmation_layout);
		mMailInvoiceConfirmatioLabel = (TextView) dialog
				.findViewById(R.id.mail_text);
		mPrinterConfirmationLabel = (TextView) dialog
				.findViewById(R.id.printer_text);
		mMailIDEdit = (EditText) dialog.findViewById(R.id.mailId_edit);
		mMailRG = (RadioGroup) dialog.findViewById(R.id.rb_mailinvoice);
		mMailYesRB = (RadioButton) dialog.findViewById(R.id.rb_radio_yes);
		mMailNoRB = (RadioButton) dialog.findViewById(R.id.rb_radio_no);
		mPrinterRG = (RadioGroup) dialog.findViewById(R.id.rb_printer);
		mDotmatrixRB = (RadioButton) dialog.findViewById(R.id.rb_dotmatrix);
		mThermalRB = (RadioButton) dialog.findViewById(R.id.rb_thermal);
		mA4PrinterRB = (RadioButton) dialog.findViewById(R.id.rb_a4print);
		mSubmitBtn = (Button) dialog.findViewById(R.id.submit_btn);

		// Screen Resolution based layout changed
		popupDisplayMetrix();

		if (BillingConstant.mUpdateShopMail != null) {
			mMailIDEdit.setText(BillingConstant.mUpdateShopMail);
		}

		// based on the login state
		String logState = pref.getString("ecpl_login_key", null);

		// Kerala logins get Dot Matrix and no Thermal option; every other login gets Thermal only.
		// A4 is always hidden, so the user's choice ends as Dot Matrix or Thermal.
		if (logState.equalsIgnoreCase(Constant.CONST_KERALA)) {
			mDotmatrixRB.setChecked(true);
			mThermalRB.setVisibility(View.GONE);
		} else {
			mDotmatrixRB.setVisibility(View.GONE);
			mThermalRB.setChecked(true);
		}
		mA4PrinterRB.setVisibility(View.GONE);

		mMailNoRB.setChecked(true);

		mMailYesRB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mMailIDEdit.setVisibility(View.VISIBLE);
			}
		});
		mMailNoRB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mMailIDEdit.setVisibility(View.GONE);
			}
		});

		mSubmitBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Submit needs an employee code and id that are non-null, not the literal text
				// "null", and non-empty. Otherwise a toast is shown and the dialog stays open.
				if (Constant.emp_code != null && Constant.Emp_Id != null) {
					if (Constant.emp_code.equalsIgnoreCase("null")
							|| Constant.Emp_Id.equalsIgnoreCase("null")) {
						Toast.makeText(ManualBillScreen.this,
								"Bill generation failed , Please try again!",
								Toast.LENGTH_LONG).show();
					} else {
						if (Constant.emp_code.length() > 0
								&& Constant.Emp_Id.length() > 0) {
							if (mMailYesRB.isChecked()) {
								// With mail chosen, an invalid address keeps the dialog open and
								// nothing below runs.
								if (Validation.isEmailAddress(mMailIDEdit,
										true)) {
									dialog.dismiss();
									inch = pref.getString("inchsize", "");
									CommonMethods
											.prtMsg("inch in shrprffffffffff::::::::::::"
													+ inch);
									CommonMethods cm = new CommonMethods(
											getApplicationContext());
									// Adds one to the stored count on each accepted submit, for
									// example 4 becomes 5. The result of the second queryCountDB
									// is not used.
									int cnt = cm.queryCountDB();
									cnt = cnt + 1;
									cm.insertCountDB(cnt);
									cm.queryCountDB();
									if (mDotmatrixRB.isChecked()) {
										mSelectedPrinter = "Dot Matrix";
									} else if (mA4PrinterRB.isChecked()) {
										isA4PrinterSelected = true;
									} else {
										mSelectedPrinter = "Thermal";
									}
									// inch and mSelectedPrinter are set before this call, so they
									// hold the choices from this submit.
									preloaderStart();
								}
							} else {
								{
									dialog.dismiss();
									inch = pref.getString("inchsize", "");
									CommonMethods
											.prtMsg("inch in shrprffffffffff::::::::::::"
													+ inch);
									CommonMethods cm = new CommonMethods(
											getApplicationContext());
									int cnt = cm.queryCountDB();
									cnt = cnt + 1;
									cm.insertCountDB(cnt);
									cm.queryCountDB();
									if (mDotmatrixRB.isChecked()) {
										mSelectedPrinter = "Dot Matrix";
									} else if (mA4PrinterRB.isChecked()) {
										isA4PrinterSelected = true;
									} else {
										mSelectedPrinter = "Thermal";
									}
									preloaderStart();
								}
							}
						} else {
							Toast.makeText(
									ManualBillScreen.this,
									"Bill generation failed , Please try again!",
									Toast.LENGTH_LONG).show();
						}
					}
				} else {
					Toast.makeText(ManualBillScreen.this,
							"Bill generation failed , Please try again!",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		dialog.show();
	}

	// Screen resolution based layout changes
	@SuppressWarnings("deprecation")
	private void popupDisplayMetrix() {
		// Sizes are whole-number percentages of the screen, truncated. For a 720x1280 screen the
		// popup is 576x896, labels are 504x76, the mail field is 504x128, and the button is
		// 252x102.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		LayoutParams mainLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mainLayoutParams.width = (width * 80) / 100;
		mainLayoutParams.height = (height * 70) / 100;

		mMainPopupLayout.setLayoutParams(mainLayoutParams);

		mMainPopupLayout.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);

		LayoutParams headerLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		headerLayoutParams.width = (width * 70) / 100;
		headerLayoutParams.setMargins(10, 0, 10, 0);
		headerLayoutParams.height = (height * 6) / 100;

		mMailInvoiceConfirmatioLabel.setLayoutParams(headerLayoutParams);
		mPrinterConfirmationLabel.setLayoutParams(headerLayoutParams);

		LayoutParams emailparams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		emailparams.width = (width * 70) / 100;
		emailparams.setMargins(10, 0, 10, 0);
		emailparams.height = (height * 10) / 100;

		mMailIDEdit.setLayoutParams(emailparams);

		LayoutParams rbmailparams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		rbmailparams.width = (width * 30) / 100;
		rbmailparams.setMargins(10, 0, 10, 0);
		rbmailparams.height = (height * 10) / 100;

		mMailNoRB.setLayoutParams(rbmailparams);
		mMailYesRB.setLayoutParams(rbmailparams);

		LayoutParams rbprinterparams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		rbprinterparams.width = (width * 60) / 100;
		rbprinterparams.setMargins(10, 0, 10, 0);
		rbprinterparams.height = (height * 10) / 100;

		mDotmatrixRB.setLayoutParams(rbprinterparams);
		mThermalRB.setLayoutParams(rbprinterparams);
		mA4PrinterRB.setLayoutParams(rbprinterparams);

		LayoutParams submitbtnparams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		submitbtnparams.width = (width * 35) / 100;
		submitbtnparams.setMargins(10, 0, 10, 0);
		submitbtnparams.height = (height * 8) / 100;

		mSubmitBtn.setLayoutParams(submitbtnparams);
		mSubmitBtn.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);

		// Text sizes by width in pixels: 600 and up is 16, 502 to 599 is 15, 261 to 501 is 14, and
		// 260 or less is 13.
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


	/**
	 * Builds the bill as pages and sends them. Items go 8 to a page, or 10 to a page when there
	 * are more than 35. Each page makes one entry in firstPrint (header, item rows and, on the
	 * last page, the totals) and one in secondPrint (the tax rows for the same items). The offer
	 * block is built once and sent after all pages.
	 */
	public void dotMatrix_Parent() {
		mPrinterDataCount = 0;
		String dataMatrix = "",dataMatrix_sec = "",dataMatrix_thr = "";

		List<String> firstPrint = new ArrayList<String>();
		List<String> secondPrint = new ArrayList<String>();

		// This three-write sequence goes out before any text. It is repeated after every page
		// below, so each page starts with the same printer state.
		byte[] cmdInitalization = new byte[] { 27, 40 };
		mChatService.write(cmdInitalization);
		byte[] cmdLandscape = new byte[] { 0x1B, 0x13, 64 };
		mChatService.write(cmdLandscape);
		byte[] cmdPrint = new byte[] { 0x0A };
		mChatService.write(cmdPrint);

		getDetails();

		// Concatenating a null String prints "null", so these fields are blanked first.
		if (agencyName == null) {
			agencyName = "";
		}
		if (hfaddress == null) {
			hfaddress = "";
		}
		if (hfphno == null) {
			hfphno = "";
		}
		hfaddress="";

		CommonMethods.prtMsg("testtttttttinggggg");
		String b_invoice = invoice.getText().toString()+ invoiceEdit.getText().toString().trim();
		String bill_str = "       BILL No : " + b_invoice;
		CommonMethods.prtMsg("BillingConstant.r_dealer " + BillingConstant.r_dealer);
		
		String b_shopname = " ShopName:" + BillingConstant.r_dealer;
		String b_shopaddr = " Addr:" + BillingConstant.r_shop;
		String b_date = "  " + mDateEdit.getText().toString().trim();
		String b_time =" " + print_time;
		CommonMethods.prtMsg("test  ;;;;;4356");
		
		String total_price = totprice.getText().toString().trim();
		// The totals views must hold plain numbers. Empty or non-numeric text makes Double.valueOf
		// throw NumberFormatException.
		double mTotalprice = Double.valueOf(total_price);
		String total_pricee = String.valueOf(mTotalprice);
		String total_price_str = total_pricee;
		CommonMethods.prtMsg("testtttttttinggggg8");
		
		// "##" prints no fraction digits and rounds half to even. Example: 1234.5 prints "1234",
		// 1235.5 prints "1236".
		DecimalFormat f = new DecimalFormat("##");
		double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
		double tot_net = mTotalnetamt;
		CommonMethods.prtMsg("testtttttttinggggg9");
		String priv_net_str = f.format(tot_net);
		CommonMethods.prtMsg("testtttttttinggggg10");
		
		CommonMethods.prtMsg("test  ;;;;;6046");
		double mTotalamtpay = Double.valueOf(totpay.getText().toString());
		CommonMethods.prtMsg("testtttttttinggggg11");
		String total_amtpay_str = f.format(mTotalamtpay);
		
		double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
		CommonMethods.prtMsg("testtttttttinggggg12");
		String total_credit = String.valueOf(mTotalcredit);
		String priv_credit_str = total_credit;
		CommonMethods.prtMsg("testtttttttinggggg13");
		
		CommonMethods.prtMsg("testtttttttinggggg14");
		tin.setText("Shop GSTin No :");
		dis_tin_text_final.getText().toString().trim();
		CommonMethods.prtMsg("testtttttttinggggg15");
		String agenyord = form.getText().toString();
		agenyord.replace("Form :", "");
		// formtin1 ends up as 66 spaces. It is used as a blank filler line in the header and
		// around the offer heading.
		String formtin1 = "                                    ";
		int formlength = 66 - formtin1.length();
		if (formtin1.length() < 66) {
			for (int i = 0; i < formlength; i++) {
				formtin1 = formtin1 + " ";
			}
		}
		CommonMethods.prtMsg("testtttttttinggggg16");
		// for shopname,shopaddress,gstinno
		String shopname = b_shopname;
		// Header pieces are right-padded with spaces to fixed widths so that the lines line up
		// without newlines. Text already longer than the width is left as is and pushes the
		// following content along.
		if (shopname.length() < 47) {
			int shopnamelength = 47 - shopname.length();
			for (int i = 0; i < shopnamelength; i++) {
				shopname = shopname + " ";
			}
		}

		String gstaddress = "ORIGINAL FOR RECEIPIENT "+bill_str+"";
		String gsttextt = shopname;
		// A GST number of "0" is printed as blank. This also overwrites the shared BillingConstant
		// value for later bills.
		if ("0".equals(BillingConstant.GST_NUMBER)) {
			BillingConstant.GST_NUMBER = "";
		}
		String gstinttext = "   GSTinno : " + BillingConstant.GST_NUMBER
				+ "   Version: " + mVersion+ ""; 
		int gstlength = 63 - gstaddress.length();

		if (gstaddress.length() < 63) {
			for (int i = 0; i < gstlength; i++) {
				gstaddress = gstaddress + " ";
			}
		}
		int gstlength1 = 64 - gsttextt.length();
		if (gsttextt.length() < 64) {
			for (int j = 0; j < gstlength1; j++) {
				gsttextt = gsttextt + " ";
			}
		}

		int gstintlength = 47 - gstinttext.length();
		if (gstinttext.length() < 47) {
			for (int k = 0; k < gstintlength; k++){
				gstinttext = gstinttext + " ";
			}
		}
		
		// Line breaks are stripped so that the shop address stays within its single padded line.
		b_shopaddr = b_shopaddr.replace("\n", "");
		b_shopaddr = b_shopaddr.replace("\r", " ");
		int gstlength2 = 63 - b_shopaddr.length();
		if (b_shopaddr.length() < 63) {

			for (int i = 0; i < gstlength2; i++) {
				b_shopaddr = b_shopaddr + " ";
			}
		}

		String gsttext1 = "   Date:" + b_date + "    time :"
				+ b_time+"";
		int gstlength3 = 52 - gsttext1.length();

		
		if (gsttext1.length() < 52) {
			for (int i = 0; i < gstlength3; i++) {
				gsttext1 = gsttext1 + " ";
			}
		}
		// for payment and route
		String payment = " Payment : " + Constant.mSalePayment
				+ " RouteName: " + BillingConstant.distributor ;
		
		int paymentlength = 51 - payment.length();

		if (payment.length() < 51) {
			for (int i = 0; i < paymentlength; i++) {
				payment = payment + " ";
			}
		}
		
		CommonMethods.prtMsg("tets shop length :::::::: "
				+ shopname.length() + "  "+gstaddress.length() + "  " + formtin1.length() + " " + BillingConstant.r_shop);
		
		// for total price,total amount
		String gsttext2 = "         Add.Disc : 0.0  Tot.G.Amt :"
				+ mGross_amt +
				"  Tot.Price: "+ total_price_str
				+ "";
		int gstlength4 = 63 - gsttext2.length();
		if (gsttext2.length() < 63) {
			for (int ii = 0; ii < gstlength4; ii++) {
				gsttext2 = gsttext2 + " ";
			}
		}
		
		int j = 0;
		
		String temp = String.format("%.2f", mPrintDiscount);
		String gsttext3 = "   Disc: "+temp+"  Total Qty : "
				+ totqty.getText().toString() ;
		
		// The header widths follow the item row: serial 3, name 20, HSN 8, qty 5, unit price 7,
		// total 8, price 8, which is 59 columns padded to 64.
		String code = "S.No    ItemName       HSN    Qty    U.Amt   G.Amt    T.Amt";
		String itemname = "Rate    Amt     Rate   Amt     Tot.Tax    Amount";
		String productsplit = "-----------------------------------------------------";
		String itemnamesep = "CGST            SGST/UGST    ";
		if (code.length() < 64) {
			int difference = 64 - code.length();
			for (int ii = 0; ii < difference; ii++) {
				code = code + " ";
			}
		}
		if (itemnamesep.length() < 50) {
			int difference = 50 - itemnamesep.length();
			for (int ii = 0; ii < difference; ii++) {
				itemnamesep = itemnamesep + " ";
			}
		}
		if (productsplit.length() < 64) {
			int difference = 64 - productsplit.length();
			for (int ii = 0; ii < difference; ii++) {
				productsplit = productsplit + "-";
			}
		}
		if (itemname.length() < 50) {
			int difference = 50 - itemname.length();
			for (int ii = 0; ii < difference; ii++) {
				itemname = itemname + " ";
			}
		}

		// Tot Tax is the sum of the two sale-screen tax fields printed with Double.toString, not
		// fixed to two decimals. Example: 12.5 + 7.25 gives "19.75". Both fields must hold
		// numbers.
		String secondFooter = " Credit : " + priv_credit_str + "   PaidAmt : "
				+ total_amtpay_str + "    Net Amt: " + priv_net_str;
		String secondFooter1 = " CGST Tot:" + SaleScreen_roi.mVatEdit.getText().toString()
				+ "  SGST/UGST Tot:" + SaleScreen_roi.mOtherTaxEdit.getText().toString()
				+ "  Tot Tax:"
				+ String.valueOf(Double.valueOf(SaleScreen_roi.mVatEdit.getText().toString())
						+ Double.valueOf(SaleScreen_roi.mOtherTaxEdit.getText().toString()));
		if (gsttext3.length() < 63) {
			int difference = 63 - gsttext3.length();
			for (int ii = 0; ii < difference; ii++) {
				gsttext3 = gsttext3 + " ";
			}
		}
		if (secondFooter1.length() < 50) {
			int difference = 50 - secondFooter1.length();
			for (int ii = 0; ii < difference; ii++) {
				secondFooter1 = secondFooter1 + " ";
			}
		}
		if (secondFooter.length() < 50) {
			int difference = 50 - secondFooter.length();
			for (int ii = 0; ii < difference; ii++) {
				secondFooter = secondFooter + " ";
			}
		}

		// the HSN code is kept from the previous item when no match is found
		String mHSNCode = null;
		String vatpersent = null;
		CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     " + gstaddress.length() + "   "
				+ gsttextt.length() + "   " + b_shopaddr.length() + "   " + code.length() + "   ");
		for (int i = 0; i < arrayname.size(); i++) {
			CommonMethods.prtMsg("testing data ::::::::::::child start "+i);
			
			
			// The first item starts the first page with the full header.
			if (i == 0) {
				mPrinterDataCount = 0;
				dataMatrix = "";
				dataMatrix = dataMatrix + gstaddress;
				mPrinterDataCount += gstaddress.length();
				dataMatrix = dataMatrix + gsttextt;
				mPrinterDataCount += gsttextt.length();
				dataMatrix = dataMatrix + b_shopaddr;
				mPrinterDataCount = b_shopaddr.length();
				dataMatrix = dataMatrix + formtin1;
				mPrinterDataCount += code.length();
				dataMatrix = dataMatrix + code;
				mPrinterDataCount += code.length();
				dataMatrix = dataMatrix + productsplit;
				mPrinterDataCount += formtin1.length();
				
				gsttext2 = " Add.Disc : 0.0  Tot.G.Amt :"
						+ mGross_amt +
						"  Tot.Price: "+ total_price_str
						+ "";
				

				if (gsttext2.length() < 63) {
					int difference = 63 - gsttext2.length();
					for (int ii = 0; ii < difference; ii++) {
						gsttext2 = gsttext2 + " ";
					}
					 
				}
			}
			
			// With more than 35 items, pages hold 10 rows, so a new header starts at i = 10, 20
			// and so on. Otherwise pages hold 8 rows and new headers start at i = 8, 16 and so on.
			if (arrayname.size() > 35) {
				if (i > 9 && i % 10 == 0) {
					mPrinterDataCount = 0;
					dataMatrix = "";
					dataMatrix = dataMatrix + gstaddress;
					mPrinterDataCount += gstaddress.length();
					dataMatrix = dataMatrix + gsttextt;
					mPrinterDataCount += gsttextt.length();
					dataMatrix = dataMatrix + b_shopaddr;
					mPrinterDataCount += b_shopaddr.length();
					dataMatrix = dataMatrix + formtin1;
					mPrinterDataCount += formtin1.length();
					mPrinterDataCount += formtin1.length();
					dataMatrix = dataMatrix + productsplit;
					mPrinterDataCount += formtin1.length();

					gsttext2 = "         Add.Disc : 0.0  Tot.G.Amt :"
							+ mGross_amt +
							"  Tot.Price: "+ total_price_str
							+ "";
					 

					if (gsttext2.length() < 70) {
						int difference = 70 - gsttext2.length();
						for (int ii = 0; ii < difference; ii++) {
							gsttext2 = gsttext2 + " ";
						}
						 
					}
				}
			} else {
				if (i > 7 && i % 8 == 0) {
					mPrinterDataCount = 0;
					dataMatrix = "";
					dataMatrix = dataMatrix + gstaddress;
					mPrinterDataCount += gstaddress.length();
					dataMatrix = dataMatrix + gsttextt;
					mPrinterDataCount += gsttextt.length();
					dataMatrix = dataMatrix + b_shopaddr;
					mPrinterDataCount = formtin1.length();
					dataMatrix = dataMatrix + formtin1;
					mPrinterDataCount += formtin1.length();
					dataMatrix = dataMatrix + code;
					mPrinterDataCount += formtin1.length();
					dataMatrix = dataMatrix + productsplit;
					mPrinterDataCount += formtin1.length();

					gsttext2 = "         Add.Disc : 0.0  Tot.G.Amt :"
							+ mGross_amt +
							"  Tot.Price: "+ total_price_str
							+ "";
					 

					if (gsttext2.length() < 70) {
						int difference = 70 - gsttext2.length();
						for (int ii = 0; ii < difference; ii++) {
							gsttext2 = gsttext2 + " ";
						}
						 
					}
				}
			}

			 
			// The serial number is zero-padded to two digits. Example: 3 gives "03 " and 12 gives
			// "12 ".
			sno_st = String.valueOf(i + 1);
			String snoText;
			if (sno_st.length() > 1) {
				snoText = sno_st + " ";
			} else {
				snoText = "0" + sno_st + " ";
			}
			CommonMethods.prtMsg("sno::::::::fff " + i + 1);
			name_st = String.valueOf(arrayname.get(i));
			// The stored name must contain at least two '-' separators. Parts [1] and [2] are read
			// here and again in the tax loop, and fewer parts throw
			// ArrayIndexOutOfBoundsException.
			String sArray[] = name_st.split("-");
			String itemName = sArray[0];
			 
			String sellingprice = String.format("%.2f",
					Double.valueOf(arrayitemsellingprice.get(i)));
			CommonMethods.prtMsg("details check::::::::::ffff " + itemName + "   "
					+ sArray[1] + "  " + sArray[2]);
			 
			// Finds the HSN code and short name by a case-insensitive match on the full stored
			// name. On a match, setting ki to the list size ends the loop.
			for (int ki = 0 ; ki < BillingConstant.mOriginalItemName.size() ; ki++){
				if (BillingConstant.
						mOriginalItemName.get(ki).toString().equalsIgnoreCase(name_st.trim())){
					
					CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st + "   " + BillingConstant.mHSNItemCode);
					
					mHSNCode = BillingConstant.mHSNItemCode.get(ki).toString();
					// The short name is used unless it is null, the text "null" or a single space.
					// Otherwise the full trimmed name is printed.
					if (BillingConstant.mShortItemName.get(ki) == null || 
							BillingConstant.mShortItemName.get(ki).toString().equalsIgnoreCase("null") ||  
							BillingConstant.mShortItemName.get(ki).toString().equalsIgnoreCase(" ") ){
						mPrinterItemNameCheck = name_st.trim();
					} else {
						mPrinterItemNameCheck = BillingConstant.mShortItemName.get(ki).toString();
						CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st + "   " + BillingConstant.mShortItemName.get(ki));
					}
					
					ki =  BillingConstant.mOriginalItemName.size();
				}else {
					mPrinterItemNameCheck = name_st.trim().substring(0,18)+" ";
				}
			}
			
			
			 
			// Names of 5 characters or fewer keep the first dash part already in itemName. Longer
			// ones are cut or padded to exactly 20 columns.
			if (mPrinterItemNameCheck.length() > 5) {
				itemName = mPrinterItemNameCheck;
				
				if (itemName.length() > 20) {
					
					itemName = itemName.substring(0, 18)+" ";
							
				} else {
					int difference = 20 - itemName.length();
					for (int ii = 0; ii < difference; ii++) {
						itemName = itemName + " ";
					}
				}
				
				// A name over 20 characters leaves the cut above with 18 + 1 = 19 characters. This
				// adds the 20th. Example: a 25-character name becomes 18 characters, one space,
				// then one more space.
				if (itemName.length() < 20) {
					int difference = 20 - itemName.length();
					for (int ii = 0; ii < difference; ii++) {
						itemName = itemName + " ";
					}
				}
				 
			}
			
			 
			CommonMethods.prtMsg("sno stored in file" + sno_st);
			
			
			qty_st = String.valueOf(arrayqty.get(i));
			String opCodeQty = qty_st;
			if (qty_st.length() < 5) {
				int difference = 5 - qty_st.length();
				for (int ii = 0; ii < difference; ii++) {
					opCodeQty = opCodeQty + " ";
				}
				 
			}
			
			CommonMethods.prtMsg("/name ::::::::" + name_st);
			double qtyedittext = Double.valueOf(qty_st);

			// Line total = quantity × selling price. Example: 3 × 12.50 = "37.50".
			Double totalrate = qtyedittext
					* Double.valueOf(arrayitemsellingprice.get(i));
			prz_st = String.format("%.2f", totalrate);

			String spaceis1 = String.format("%.2f", Double.valueOf(arrayprz.get(i)));
			// A 5-character price gets a leading zero, then it is right-aligned to 8. Example:
			// 12.5 gives "12.50", then "012.50", then "  012.50".
			if (spaceis1.length() == 5) {
				spaceis1 = "0" + spaceis1;
			}
			String temspaceis1 = "";
			if (spaceis1.length() < 8) {
				int diffrence = 8 - spaceis1.length();
				for (int jkl = 0; jkl < diffrence; jkl++) {
					temspaceis1 = temspaceis1 + " ";
				}
			}
			 
			spaceis1 = temspaceis1 + spaceis1;
			
			CommonMethods.prtMsg("vattt :::::: : "+arrayprz.get(i) + "   " + arrayvattax.get(i) + " " + arraycsttax.get(i));

			Double Vatfinal = Double
					.valueOf(arrayvattax.get(i).toString());
			double orderSpringTax = Double.valueOf(arraycsttax.get(i)
					.toString());
			String finaltemp = "";

			// The line total is right-aligned in 8 columns.
			if (prz_st.length() < 8) {
				int gg = 8 - prz_st.length();
				for (int hj = 0; hj < gg; hj++) {
					finaltemp = finaltemp + " ";
				}
			}
			String printerPrice = finaltemp + prz_st;
			
			double tax = 0.0, tax1 = 0.0;
			// Tax percentages are keyed as "vat" or "other" followed by the full stored name. The
			// last matching entry wins, and 0.0 is used when none match.
			for (int hj = 0; hj < BillingConstant.mTaxid.size() ; hj ++) {
				if (String.valueOf(BillingConstant.mTaxid.get(hj)).equalsIgnoreCase("vat"+name_st)){
					tax = Double.valueOf(BillingConstant.mTaxValue.get(hj).toString());
				}
			}
			
			for (int hj = 0; hj < BillingConstant.mTaxid.size() ; hj ++) {
				if (String.valueOf(BillingConstant.mTaxid.get(hj)).equalsIgnoreCase("other"+name_st)){
					tax1 = Double.valueOf(BillingConstant.mTaxValue.get(hj).toString());
				}
			}
			
			String.valueOf(tax + tax1);

			int diffssss = 8 - mHSNCode.length();
			if (mHSNCode.length() < 8) {
				for (int jj = 0; jj < diffssss; jj++) {
					mHSNCode = mHSNCode + " ";
				}
			}

			// The unit price is left-aligned in 7 columns.
			int diff = 7 - sellingprice.length();
			if (sellingprice.length() < 7) {
				for (int jk = 0; jk < diff; jk++) {
					sellingprice = sellingprice + " ";
				}
			}
			
			 
			 
			String	 opCodeAmt = null;
			 
			String productnamess = snoText + itemName + mHSNCode
					+ opCodeQty + sellingprice + printerPrice + spaceis1;
			 
			if (productnamess.length() < 64) {
				int j1 = 64 - productnamess.length();
				for (int k1 = 0; k1 < j1; k1++) {
					productnamess = productnamess + " ";
				}
			}
			 
			
			CommonMethods.prtMsg("details check:::::::::: 1" + opCodeAmt);
			CommonMethods.prtMsg("details check:::::::::: " + productnamess.length() + "    " + i);
			mPrinterDataCount += productnamess.length();
			j = i + 1;
			int mStartLoop = 0;
			int mCountValue = 0, mCountLoop;
			
			// mCountValue is the 1-based position within the page taken modulo the page size. A
			// value of 0 means this row fills the page.
			if (arrayname.size() > 35) {
				mCountValue = j % 10;
			} else {
				mCountValue = j % 8;
			}
			
			CommonMethods.prtMsg("mCountValue ::::::: ==== "+mCountValue);
			
			if (mCountValue == 0) {
				if (i == arrayname.size()-1) {
					// Before the totals, the last row is padded with spaces until the counted
					// characters reach 768.
					if (mPrinterDataCount < 768) {
						int difference = 768 - mPrinterDataCount;
						for (int ii = 0; ii < difference; ii++) {

							productnamess = productnamess + " ";
						}
					}
					dataMatrix = dataMatrix + productnamess + gsttext2
							+ gsttext3 + "\n";
					 
					firstPrint.add(dataMatrix);
				} else {
					dataMatrix = dataMatrix + productnamess + "\n";
					firstPrint.add(dataMatrix);
					
					CommonMethods.prtMsg("I valueeeeeeeeee "+i +"   "+(i%2));
				}
				// mStartLoop is the first index of the page just filled. Example: with 8 per page,
				// i = 15 closes the page that starts at 15 - 7 = 8.
				if (arrayname.size() > 35) {
					mStartLoop = i - 9;
				} else {
					mStartLoop = i - 7;
				}
			} else {
				if (i == arrayname.size()-1) {
					if (arrayname.size() < 10) {
						if (mPrinterDataCount < 768) {
							int difference = 768 - mPrinterDataCount;
							for (int ii = 0; ii < difference; ii++) {
								 
								productnamess = productnamess + " ";
							}
						}
					} else if (mPrinterDataCount < 768) {
						int difference = 768 - mPrinterDataCount;
						for (int ii = 0; ii < difference; ii++) {
							productnamess = productnamess + " ";
						}
					}
						dataMatrix = dataMatrix + productnamess + gsttext2
								+ gsttext3 + "\n";
						firstPrint.add(dataMatrix);
					

					// On a last, partly filled page the start is size minus the remainder.
					// Example: 13 items, 8 per page: 13 - 13 % 8 = 8, so rows 8 to 12. A single
					// item starts at 0.
					if (arrayname.size() == 1) {
						mStartLoop = 0;
					} else {
						int mCountfinal = arrayname.size();
						if (arrayname.size() > 35) {
							mCountfinal = mCountfinal % 10;
						} else {
							mCountfinal = mCountfinal % 8;
						}

						mStartLoop = arrayname.size() - mCountfinal;
					}
				} else {
					// Rows inside a page are joined without newlines. Each row is padded to a
					// fixed width instead, and a newline is added only when the page closes.
					dataMatrix = dataMatrix + productnamess;
				}
			}
			 
			CommonMethods.prtMsg("testing data ::::::::::: "+i+"    "+arrayname.size());
			
			if (arrayname.size() > 35){
				mCountLoop = j%10;
			} else {
				mCountLoop = j%8;
			}
			// a full page or the last item: build the tax part for the items of this page
			if (mCountLoop == 0 || i == arrayname.size()-1) {
				 
				mPrinterDataCount = 0;
				
				// Each tax part begins on a new line with the GST/version, date, payment and
				// column header lines.
				dataMatrix_sec = dataMatrix_sec +"\n"+ gstinttext;
				 
				mPrinterDataCount += gstinttext.length();
				 

				dataMatrix_sec = dataMatrix_sec + gsttext1;
				mPrinterDataCount += gsttext1.length();
				 
				
				dataMatrix_sec = dataMatrix_sec + payment;
				mPrinterDataCount += payment.length();

				
				dataMatrix_sec = dataMatrix_sec + itemnamesep;
				mPrinterDataCount += itemnamesep.length();
				
				dataMatrix_sec = dataMatrix_sec + itemname;
				mPrinterDataCount += itemname.length();
				
				
				String product1;
				product1 = "---------------------------------------";

				if (product1.length() < 50) {
					 
					int j1 = 50 - product1.length();
					 

					for (int k1 = 0; k1 < j1; k1++) {
						product1 = product1 + "-";
					}
				}

				 
				
				dataMatrix_sec = dataMatrix_sec + product1;
				mPrinterDataCount += product1.length();
				int mEndLoopCount = i + 1;
				
				CommonMethods.prtMsg("testing data ::::::::::: inside "+mStartLoop+"    "+dataMatrix_sec);
				mPrinterDataCount = 0;
				// Tax rows cover the same index range as the item rows of the page just closed,
				// from mStartLoop to i inclusive.
				for (int k = mStartLoop; k < mEndLoopCount; k++) {
					CommonMethods
							.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   " + snoText);

					CommonMethods.prtMsg("sno::::::::" + i + 1);
					
					name_st = String.valueOf(arrayname.get(k));
					String sArray1[] = name_st.split("-");
					itemName = sArray1[0];
					sellingprice = sArray1[1];
					CommonMethods.prtMsg("details check:::::::::: "
							+ itemName + "   " + sArray1[1] + "  " + sArray1[2]);
					mPrinterItemNameCheck = itemName;
					System.out
					.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth "+ prz_st.length());
					qty_st = String.valueOf(arrayqty.get(k));
					 
					qtyedittext = Double.valueOf(qty_st);
					 
					totalrate = qtyedittext
							* Double.valueOf(arrayitemsellingprice.get(k));
					 
					spaceis1 = String.format("%.2f", Double.valueOf(arrayprz.get(k)));
					
					if (sellingprice.length() < 8) {
						int diffff = 8 - sellingprice.length();
						for (int jj = 0; jj < diffff; jj++) {
							sellingprice = sellingprice + " ";
						}
					}
					 
					CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(k) + " " + arraycsttax.get(k));
					
					
					Vatfinal = Double
							.valueOf(arrayvattax.get(k).toString());
					orderSpringTax = Double.valueOf(arraycsttax.get(k)
							.toString());
					
					// Total tax is the CGST amount plus the SGST amount for this item.
					Double ot = Vatfinal+orderSpringTax;
					String mTotalTaxIs = String.format("%.2f", ot);
					
					String CGstRupeesis=String.format("%.2f", Vatfinal);
					String SGstRupeesis=String.format("%.2f", orderSpringTax);
					
					tax = 0.0; tax1 = 0.0;
					for (int hj = 0; hj < BillingConstant.mTaxid.size() ; hj ++) {
						if (String.valueOf(BillingConstant.mTaxid.get(hj)).equalsIgnoreCase("vat"+name_st)){
							tax = Double.valueOf(BillingConstant.mTaxValue.get(hj).toString());
						}
					}
					
					for (int hj = 0; hj < BillingConstant.mTaxid.size() ; hj ++) {
						if (String.valueOf(BillingConstant.mTaxid.get(hj)).equalsIgnoreCase("other"+name_st)){
							tax1 = Double.valueOf(BillingConstant.mTaxValue.get(hj).toString());
						}
					}
					
					String CgstPercentage = String.valueOf(tax);
					String SgstPercentage = String.valueOf(tax1);
					
					
					
					CommonMethods.prtMsg("testing dataaaaaaa "+vatpersent);
					String mTotalTaxRupees = String.format("%.1f", Double.valueOf(mTotalTaxIs));
					
					
					System.out
					.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees " + mTotalTaxIs.length());
					
					CommonMethods
							.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 "
									+ mTotalTaxRupees.length()
									+ "     "
									+ spaceis1.length()
									+ "     "
									+ mTotalTaxRupees.length()
									+ "     "
									+ mTotalTaxRupees.length());
					
					// The printed amount is the price plus the tax already rounded to one decimal.
					// Example: price 100.00, CGST 2.50, SGST 2.50 gives tax "5.0" and amount
					// "105.00".
					Double ot1 = Double.valueOf(spaceis1)+Double.valueOf(mTotalTaxRupees);
					 String ot2 = String.format("%.2f", ot1);
					 
					if (ot2.length() < 9) {
						int diffff = 9 - ot2.length();
						for (int jj = 0; jj < diffff; jj++) {
							ot2 = ot2 + " ";
						}
					}
					
					if (CGstRupeesis.length() < 9) {
						int diffff = 9 - CGstRupeesis.length();
						for (int jj = 0; jj < diffff; jj++) {
							CGstRupeesis = CGstRupeesis + " ";
						}
					}
					if (SGstRupeesis.length() < 9) {
						int diffff = 9 - SGstRupeesis.length();
						for (int jj = 0; jj < diffff; jj++) {
							SGstRupeesis = SGstRupeesis + " ";
						}
					}
					if (mTotalTaxRupees.length() < 8) {
						int diffff = 8 - mTotalTaxRupees.length();
						for (int jj = 0; jj < diffff; jj++) {
							mTotalTaxRupees = mTotalTaxRupees + " ";
						}
					}
					
					if (CgstPercentage.length() < 7) {
						int diffff = 7 - CgstPercentage.length();
						for (int jj = 0; jj < diffff; jj++) {
							CgstPercentage = CgstPercentage + " ";
						}
					}
					if (SgstPercentage.length() < 7) {
						int diffff = 7 - SgstPercentage.length();
						for (int jj = 0; jj < diffff; jj++) {
							SgstPercentage = SgstPercentage + " ";
						}
					}
					
					
					if (spaceis1.length() == 5) {
						spaceis1 = "0" + spaceis1;
					}
					if (spaceis1.length() < 9) {
						int diffff = 9 - spaceis1.length();
						for (int jj = 0; jj < diffff; jj++) {
							spaceis1 = spaceis1 + " ";
						}
					}
					
					productnamess = " "+CgstPercentage+CGstRupeesis+SgstPercentage
							+SGstRupeesis+mTotalTaxRupees+ot2;
					System.out
					.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 " + productnamess.length());
					 
					if (productnamess.length() < 48) {
						int diferr = 48 - productnamess.length();
						for (int klo = 0; klo < diferr; klo++) {
							productnamess = productnamess + " ";
						}
					}					 
					
					mPrinterDataCount += productnamess.length();
					
					CommonMethods
							.prtMsg("details check:::::::::: 1");
					
					CommonMethods.prtMsg("details check:::::::::: "
							+ productnamess.length() + productnamess);
					
					CommonMethods.prtMsg("test loop count " + i + "   " + arrayname.size());
					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c "+j+"   "+ arrayname.size() + "    " + i + "   "+ mEndLoopCount);
					int mCountFinalCount = mEndLoopCount-1;
					// The last row of a page gets a newline. If it is also the last item of the
					// bill, it is padded to a count of 400 and followed by both footer lines.
					if (mCountFinalCount == k) {
						System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check"+mCountFinalCount+"   "+i);
						if (mCountFinalCount < arrayname.size() - 1) {
							dataMatrix_sec = dataMatrix_sec + productnamess + "\n";
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee "+ j+"   "+i);
						} else {
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff "+mPrinterDataCount+"  "+j+"   "+i);
							if (mPrinterDataCount < 400) {
								int difference = 400 - mPrinterDataCount;
								for (int ii = 0; ii < difference; ii++) {
									productnamess = productnamess + " ";
								}
							}
							dataMatrix_sec = dataMatrix_sec + productnamess + secondFooter+secondFooter1+"\n";
							 
						}
					} else {
						dataMatrix_sec = dataMatrix_sec + productnamess;
					}
					
				}
				
				CommonMethods.prtMsg("list of printer::::::::" + s);
				secondPrint.add(dataMatrix_sec);
				dataMatrix_sec = "";
			}
		}
		 
		// offers
		if (BillingConstant.checkList) {
			// The offer block is built only when checkList is set and there is at least one offer.
			// arrayofname and arrayofqty must be at least as long as arraynameofferid.
			if (arraynameofferid.size() > 0) {
				
				
				dataMatrix_thr = dataMatrix_thr + formtin1 + formtin1;
				CommonMethods.prtMsg("list of printer::::::::" + s);
				String codee = "\n           OFFER";
				if (codee.length() < 63) {
					int difference = 63 - codee.length();
					for (int ii = 0; ii < difference; ii++) {
						codee = codee + " ";
					}
				}

				dataMatrix_thr = dataMatrix_thr + codee + formtin1 + formtin1 + formtin1;

				for (int i = 0; i < arraynameofferid.size(); i++) {
					
					 
					offsno_st = String.valueOf(i + 1);
					String offSnoText;
					if (offsno_st.length() > 1) {
						// The offer serial is zero-padded and framed by spaces. Example: 3 gives "
						// 03  ".
						offSnoText = "  " + offsno_st + "  ";
					} else {
						offSnoText = "  0" + offsno_st + "  ";
					}
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					// %-20s left-aligns the offer name and pads it to at least 20 characters.
					offname_st = String.format("%-20s", arrayofname.get(i));
					

					 
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					
					String offerPrintName = offname_st ;
					
					// Unlike the item lookup, this loop does not stop at a match, so the last
					// matching short name wins.
					for (int ki = 0 ; ki < BillingConstant.mOriginalItemName.size() ; ki++){
						if (BillingConstant.
								mOriginalItemName.get(ki).toString().equalsIgnoreCase(offerPrintName.trim())
								&& BillingConstant.mShortItemName.get(ki) != null
								&& !BillingConstant.mShortItemName.get(ki).toString().equalsIgnoreCase("null")
								&& !BillingConstant.mShortItemName.get(ki).toString().equalsIgnoreCase(" ")){
							offerPrintName =BillingConstant.mShortItemName.get(ki).toString();
							CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st + "   " + BillingConstant.mShortItemName.get(ki));
						}
					}
					 
					if (offerPrintName.length() < 50) {
						int ng = 50 - offerPrintName.length();
						for (int jk = 0; jk < ng; jk++) {
							offerPrintName = offerPrintName + " ";
						}
					}

					offqty_st = String.valueOf(arrayofqty.get(i));
					String offQtyText;
					if (offqty_st.length() > 1) {
						offQtyText = " " + offqty_st + "    ";
					} else {
						offQtyText = " " + offqty_st + "     ";
					}

					String b ="";
					if (offname_st.length() > 20) {
						String element = offname_st.substring(0, 19);

						element = element + "        "
								+ offname_st.substring(20);
						b = element;
					}
					 
					else {
						b = offname_st; 
					}
					 
					CommonMethods.prtMsg("/name ::::::::" + name_st);

					String ch = (offSnoText + offerPrintName + offQtyText);
					if (ch.length() < 63) {
						int kk = 63 - ch.length();
						for (int jk = 0; jk < kk; jk++) {
							ch = ch + " ";
						}
					}
					// Only the last offer row ends with a newline.
					if (i == arraynameofferid.size() - 1) {
						ch = ch + "\n";
					}

					dataMatrix_thr = dataMatrix_thr + ch;

				}

			}
		}
		 
		CommonMethods.prtMsg("vvvvvvvvvvv                " + firstPrint.size()+"  "+secondPrint.size());
		
		// firstPrint and secondPrint always get exactly one entry per page, under the same
		// condition (a full page or the last item). That is why index i is safe in both lists
		// here.
		for (int i = 0; i < firstPrint.size(); i++) {
			addData(firstPrint.get(i));
			 
			addData_sec(secondPrint.get(i));
			 
			cmdInitalization = new byte[] { 27, 40 };
			mChatService.write(cmdInitalization);
			cmdLandscape = new byte[] { 0x1B, 0x13, 64 };
			mChatService.write(cmdLandscape);
			cmdPrint = new byte[] { 0x0A };
			mChatService.write(cmdPrint);
		} 
		
		
		// The offer block is sent once after all pages, and it is empty when no offers were built.
		addData(dataMatrix_thr);
		byte[] cmdPrinst = new byte[] { 0x0D };
		mChatService.write(cmdPrinst);

		test.setText("Data Sent");
		 
		
	}



    /**
     * The order matters: control sequences, then a line feed, then the text. getBytes uses the
     * platform default charset.
     */
    private void addData_sec(String data) {

        // printer ESC control sequences, then a line feed, then the text itself
        mChatService.write(new byte[] {27,40});
        mChatService.write(new byte[] {27,19,50});

        byte[] cmdPrint = new byte[]
                {
                        0x0A,
                };
        mChatService.write(cmdPrint);

        byte[] send = data.getBytes();
        mChatService.write(send);
    }

    public void getResponse(final String response) {
        // Runs off the UI thread, so the Toast below has to be posted through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SaleScreen_roi.fa.finish();
                CommonMethods.prtMsg("responseeeeeeee "+response);

                Gson g = new Gson();
                ResponseSyscDto sync_response = new ResponseSyscDto();

                if (response.toString() != null && response.toString().length() > 0) {

                    sync_response = g.fromJson(response.toString().trim(), ResponseSyscDto.class);
                    if (sync_response.getStatus() != null)
                    {
                        CommonMethods.prtMsg("sync bill data::::::success:::::::::");
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Successfully send!!!!", Toast.LENGTH_LONG).show();

                            }
                        });

                        Bundle extras = getIntent().getExtras();

                        if (extras != null) {

                            String datassp = extras.getString("button");

                            // The "button" extra picks the next screen. "printsplit" and
                            // "printsplitupper" (the latter when checkList is false) reopen
                            // SplitList with a cancel marker; otherwise SaleScreen_roi.fa is
                            // finished.
                            if (datassp.equalsIgnoreCase("printsplit")) {

                                Bundle b = new Bundle();
                                b.putString("bill", "cancel_from_bill_split");
                                Intent i = new Intent(ManualBillScreen.this, SplitList.class);
                                i.putExtras(b);
                                startActivity(i);
                                finish();

                            } else if (datassp.equalsIgnoreCase("printsplitupper")) {
                                if (BillingConstant.checkList)
                                {
                                    Intent menu_Bill = new Intent(ManualBillScreen.this, MenuScreen.class);



                                    SaleScreen_roi.fa.finish();

                                } else {
                                    Bundle b = new Bundle();
                                    b.putString("bill", "cancel_from_bill");
                                    Intent i = new Intent(ManualBillScreen.this, SplitList.class);
                                    i.putExtras(b);
                                    startActivity(i);
                                    finish();
                                }
                            } else {
                                Intent menu_Bill = new Intent(ManualBillScreen.this, MenuScreen.class);



                                SaleScreen_roi.fa.finish();
                            }
                        }
                    }
                    else {
                        CommonMethods.prtMsg("sync data::::noty:success:::::::::");
                    }
                    // The database cleanup needs "Success" in the status (case-sensitive). Any
                    // non-null status is enough for the navigation above.
                    if (sync_response.getStatus() != null && sync_response.getStatus().contains("Success")) {

                        if(sync_response.getTempShop()!=null&&sync_response.getTempShop().size()>0){

                            // Each key is an old shop id and its value the new one. Both ids get
                            // rewritten in shop_details and in EcplBillingDealer, one entry at a
                            // time.
                            for(Map.Entry m:sync_response.getTempShop().entrySet()){
                                CommonMethods.prtMsg("The returning shop ids :::::" + m.getKey()+" "+m.getValue());

                                // sqlEscapeString wraps the value in single quotes and escapes
                                // embedded quotes, so no extra quoting is added in the queries.
                                String newId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getValue()));
                                String oldId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getKey()));
                                String qry = "UPDATE shop_details SET shop_id="+newId+" WHERE shop_id="+oldId;
                                String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID="+newId+" WHERE RETAILER_ID="+oldId;

                                CommonManager com1 = new CommonManager(getApplicationContext());
                                com1.updateShopID(qry);
                                updateRetailerID(qry1);
                            }
                        }else {
                            CommonMethods.prtMsg("tempshop s not get");
                        }
                        if (sync_response.getBillStatusMap() != null && sync_response.getBillStatusMap().size() > 0) {
                            // Each bill number and its status go into the two lists at the same
                            // index, so billNumberList.get(i) belongs to
                            // billNumberStatusList.get(i).
                            for (Map.Entry<String, Integer> m : sync_response.getBillStatusMap().entrySet()) {
                                String billNumber = m.getKey();
                                int billNumberStatus = m.getValue();
                                CommonMethods.prtMsg("response billnumber " + billNumber + "    " + billNumberStatus);
                                billNumberList.add(billNumber);
                                billNumberStatusList.add(billNumberStatus);
                            }
                        }
                            // Only bills with status 1 are deleted locally. Any other status keeps
                            // the bill.
                            for (int i = 0; i < billNumberStatusList.size(); i++) {
                                if (billNumberStatusList.get(i) == 1) {
                                    // This query string is only logged. The deletion itself goes
                                    // through deletebillDBResponse with the bill number.
                                    String query = "delete from billitems where bill_id ='" + billNumberList.get(i).toString() + "'";
                                    CommonMethods.prtMsg("delete query 11111:::::::: " + query + "  " + billNumberList.get(i).toString() + billNumberList);
                                    deletebillDBResponse(billNumberList.get(i).toString());
                                }
                            }
                    }
                } else {

                    // An empty response is reported by mail with the field data and the employee
                    // code.
                    CommonMail.dataSend("billscreensale_null_response", data, logout_emp_code, "billsale_null_response");
                }
            }
        }).start();
    }

    public String getAPKVersion() {

        PackageInfo pInfo = null;
        try {
            // Flag 0 asks for no extra package details, only what versionName needs.
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }



	/**
	 * Builds an A3 invoice PDF in Sample_Print on external storage from the item lists and
	 * on-screen totals. It then wraps the file for the HP print SDK and shows a toast with the
	 * result. Any exception while building is printed, and the method carries on to the file
	 * check.
	 */
	public void generateoverallPDFNew(){
		CommonMethods.prtMsg("Manual Bill :: 00 :: Method Start");
		pdfFile = new File(Environment.getExternalStorageDirectory() + "/"
				+ filepath);
		if (!pdfFile.exists())
			pdfFile.mkdirs();
		
		// The file name is the invoice text without the "BILL No : " prefix, so "BILL No : 1045"
		// becomes "1045.pdf". Printing the same invoice again deletes and replaces the earlier
		// file.
		filename = invoice.getText().toString().trim().replace("BILL No : ", "") +".pdf";
		CommonMethods.prtMsg("Manual Bill :: 00 "+filename);

		outputFile = new File(pdfFile, filename);
		if (outputFile.exists()) {
			outputFile.delete();
		}
		try {
			Font globalfont1 = new Font(Font.FontFamily.HELVETICA, 11, Font.BOLD,
					BaseColor.BLACK);
			Font globalfont2 = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD,
					BaseColor.BLACK);

			Font fontTableHeader = FontFactory.getFont("Helvetica", 12, Font.BOLD, BaseColor.BLACK);
			Font font = FontFactory.getFont("Helvetica", 10, Font.BOLD, BaseColor.BLACK);
			Font font1 = FontFactory.getFont("Helvetica", 11, Font.NORMAL, BaseColor.BLACK);
			// Any of these three fields may still be null at this point, so each defaults to an
			// empty string.
			getDetails();

			if(agencyName==null){
				agencyName="";
			}
			if(hfaddress==null){
				hfaddress="";
			}
			if(hfphno==null){
				hfphno="";
			}
			hfaddress="";

			Chunk chunk;
			Paragraph para;
			chunk = new Chunk();
			para = new Paragraph();

			String distributorShopName = pref.getString("dis_shop_name", "");
			String distributorShopAddress = pref.getString("dis_shop_address", "");
			String distributorTinno = pref.getString("dis_tinno", "");

			String billingShopName = BillingConstant.r_dealer;
			String billingShopAddr = BillingConstant.r_shop;
			String billingShopGSTN = BillingConstant.GST_NUMBER;
			String billingInvoiceNumber = invoice.getText().toString();
			String billingPaymentType = Constant.mSalePayment;

			// Spaces are removed, so "Cash Sale" prints as "CashSale".
			String paymentType = billingPaymentType.replace(" ","");
			String invoiceNumber = billingInvoiceNumber.replace("BILL No : ","");

			CommonMethods.prtMsg("Manual Bill :: 00 "+invoiceNumber + " "+billingShopName +" "+ billingShopAddr);
			// A GST number of "0" is shown as "-".
			if(billingShopGSTN.equalsIgnoreCase("0")){
				billingShopGSTN="-";
			}

			HeaderTable headerPageEvent = new HeaderTable(distributorShopName, distributorShopAddress);

			Document document = new Document(PageSize.A3);
			document.setMargins(40f,40f,100f,100f);

			PdfWriter docWriter = PdfWriter.getInstance(document,new FileOutputStream(outputFile));

			// The page event is registered before document.open() so it also applies to the first
			// page.
			docWriter.setPageEvent(headerPageEvent);
			document.open();

			//To add Billing Details
			PdfPCell headerCelP1,headerCelP2,headerCelP3,headerCelP4,headerCelP5,headerCelP6,headerCelP7,headerCelP8,headerCelP9,headerCelP10,headerCelP11,headerCelP12;
			PdfPCell headerCel3,headerCel31;
			PdfPTable table6 = new PdfPTable(2);

			document.add( new Paragraph( Chunk.NEWLINE ) );

			chunk = new Chunk("ORIGINAL FOR RECEIPIENT", globalfont1);
			chunk.setBackground(BaseColor.WHITE);
			chunk.setUnderline(0.1f, -2f);
			para = new Paragraph(chunk);
			para.setAlignment(Paragraph.ALIGN_LEFT);
			document.add(new Paragraph(para));

			chunk = new Chunk(" \n ", globalfont2);
			chunk.setBackground(BaseColor.WHITE);
			para = new Paragraph(chunk);
			para.setAlignment(Paragraph.ALIGN_LEFT);
			document.add(new Paragraph(para));

			PdfPTable tableP = new PdfPTable(2);
			tableP.setWidthPercentage(50);
			// The table takes half the page width, and the label column gets one third of that.
			tableP.setWidths(new float[]{1, 2});

			headerCelP1 = new PdfPCell(new Phrase("Invoice Number", font1));
			headerCelP1.setBorder(Rectangle.NO_BORDER);
			headerCelP2 = new PdfPCell(new Phrase(invoiceNumber, font1));
			headerCelP2.setBorder(Rectangle.NO_BORDER);
			headerCelP3 = new PdfPCell(new Phrase("Invoice Date", font1));
			headerCelP3.setBorder(Rectangle.NO_BORDER);
			headerCelP4 = new PdfPCell(new Phrase(print_date+" "+print_time, font1));
			headerCelP4.setBorder(Rectangle.NO_BORDER);
			headerCelP5 = new PdfPCell(new Phrase("GST No", font1));
			headerCelP5.setBorder(Rectangle.NO_BORDER);
			headerCelP6 = new PdfPCell(new Phrase(distributorTinno, font1));
			headerCelP6.setBorder(Rectangle.NO_BORDER);
			headerCelP7 = new PdfPCell(new Phrase("Version", font1));
			headerCelP7.setBorder(Rectangle.NO_BORDER);
			headerCelP8 = new PdfPCell(new Phrase(mVersion, font1));
			headerCelP8.setBorder(Rectangle.NO_BORDER);
			headerCelP9 = new PdfPCell(new Phrase("Route Name", font1));
			headerCelP9.setBorder(Rectangle.NO_BORDER);
			headerCelP10 = new PdfPCell(new Phrase(BillingConstant.distributor, font1));
			headerCelP10.setBorder(Rectangle.NO_BORDER);
			headerCelP11 = new PdfPCell(new Phrase("Payment Type", font1));
			headerCelP11.setBorder(Rectangle.NO_BORDER);
			headerCelP12 = new PdfPCell(new Phrase(paymentType, font1));
			headerCelP12.setBorder(Rectangle.NO_BORDER);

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

			tableP.setHorizontalAlignment(Element.ALIGN_LEFT);
			document.add(tableP);

			//Bill To and Ship To
			table6.setWidthPercentage(100);
			table6.setWidths(new float[]{2,2});

			headerCel3 = new PdfPCell(new Phrase("Bill To", fontTableHeader));
			headerCel3.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerCel3.setBackgroundColor(BaseColor.WHITE);
			headerCel3.setPadding(5);
			table6.addCell(headerCel3);

			headerCel31 = new PdfPCell(new Phrase("Ship To", fontTableHeader));
			headerCel31.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerCel31.setBackgroundColor(BaseColor.WHITE);
			headerCel31.setPadding(5);
			table6.addCell(headerCel31);

			PdfPTable innerTable = new PdfPTable(2);
			innerTable.setWidths(new float[]{1.5f, 3.2f});

			// Create cells for the inner table
			PdfPCell innerCell1 = new PdfPCell();
			innerCell1.addElement(new Phrase("Customer Name",font));
			innerCell1.setPadding(2);
			innerCell1.setBorder(Rectangle.NO_BORDER);

			PdfPCell innerCell2 = new PdfPCell();
			innerCell2.addElement(new Phrase(billingShopName,font1));
			innerCell2.setBorder(Rectangle.NO_BORDER);

			PdfPCell innerCell3 = new PdfPCell();
			innerCell3.addElement(new Phrase("Address",font));
			innerCell3.setBorder(Rectangle.NO_BORDER);

			PdfPCell innerCell4 = new PdfPCell();
			innerCell4.addElement(new Phrase(billingShopAddr,font1));
			innerCell4.setBorder(Rectangle.NO_BORDER);

			PdfPCell innerCell5 = new PdfPCell();
			innerCell5.addElement(new Phrase("GST No",font));
			innerCell5.setBorder(Rectangle.NO_BORDER);

			PdfPCell innerCell6 = new PdfPCell();
			innerCell6.addElement(new Phrase(billingShopGSTN,font1));
			innerCell6.setBorder(Rectangle.NO_BORDER);

			// Add cells to the inner table
			innerTable.addCell(innerCell1);
			innerTable.addCell(innerCell2);
			innerTable.addCell(innerCell3);
			innerTable.addCell(innerCell4);
			innerTable.addCell(innerCell5);
			innerTable.addCell(innerCell6);

			// The same inner table fills both cells, so Bill To and Ship To show identical
			// customer details.
			table6.addCell(innerTable);
			table6.addCell(innerTable);
			document.add( new Paragraph( Chunk.NEWLINE ) );
			document.add(table6);

			//Item table
			PdfPCell headerCell20,headerCell22,headerCell24,headerCell26,headerCell28,headerCell30,headerCell32,headerCell34,headerCell36,headerCell38,headerCell40;
			// The 13 widths must match the 13 columns. The first header row has 9 cells spanning
			// two rows plus SGST/UGST and CGST spanning two columns each (9 + 4 = 13). The second
			// header row holds only the four Rate/Amount cells below those two.
			PdfPTable table = new PdfPTable(13);
			table.setWidthPercentage(100);
			table.setWidths(new float[]{1.8f,5.4f,2.2f,2.0f,2.0f,2.6f,3.0f,1.5f,2.0f,1.5f,2.0f,2.5f,3.0f});
			table.setSpacingBefore(5.0f);

			headerCell20 = new PdfPCell(new Phrase("S.No", fontTableHeader));
			headerCell20.setRowspan(2);
			headerCell20.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell20.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell20.setPadding(5);
			table.addCell(headerCell20);

			headerCell22 = new PdfPCell(new Phrase("Item Name", fontTableHeader));
			headerCell22.setRowspan(2);
			headerCell22.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell22.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell22.setPadding(5);
			table.addCell(headerCell22);

			headerCell24 = new PdfPCell(new Phrase("HSN", fontTableHeader));
			headerCell24.setRowspan(2);
			headerCell24.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell24.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell24.setPadding(5);
			table.addCell(headerCell24);

			headerCell26 = new PdfPCell(new Phrase("Qty", fontTableHeader));
			headerCell26.setRowspan(2);
			headerCell26.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell26.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell26.setPadding(5);
			table.addCell(headerCell26);

			headerCell28 = new PdfPCell(new Phrase("U.Amt", fontTableHeader));
			headerCell28.setRowspan(2);
			headerCell28.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell28.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell28.setPadding(5);
			table.addCell(headerCell28);

			headerCell30 = new PdfPCell(new Phrase("G.Amt", fontTableHeader));
			headerCell30.setRowspan(2);
			headerCell30.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell30.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell30.setPadding(5);
			table.addCell(headerCell30);

			headerCell32 = new PdfPCell(new Phrase("T.Amt", fontTableHeader));
			headerCell32.setRowspan(2);
			headerCell32.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell32.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell32.setPadding(5);
			table.addCell(headerCell32);

			headerCell34 = new PdfPCell(new Phrase("SGST/UGST", fontTableHeader));
			headerCell34. setColspan(2);
			headerCell34.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell34.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell34.setPadding(5);
			table.addCell(headerCell34);

			headerCell36 = new PdfPCell(new Phrase("CGST", fontTableHeader));
			headerCell36.setColspan(2);
			headerCell36.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell36.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell36.setPadding(5);
			table.addCell(headerCell36);

			headerCell38 = new PdfPCell(new Phrase("Tot.Tax", fontTableHeader));
			headerCell38.setRowspan(2);
			headerCell38.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell38.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell38.setPadding(5);
			table.addCell(headerCell38);

			headerCell40 = new PdfPCell(new Phrase("Amount", fontTableHeader));
			headerCell40.setRowspan(2);
			headerCell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell40.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell40.setPadding(5);
			table.addCell(headerCell40);

			// These four cells fill the second header row: Rate and Amount under SGST/UGST, then
			// Rate and Amount under CGST. Removing or reordering them shifts every data cell that
			// follows.
			table.addCell(new Phrase("Rate", font));
			headerCell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell40.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell40.setPadding(5);

			table.addCell(new Phrase("Amount", font));
			headerCell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell40.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell40.setPadding(5);

			table.addCell(new Phrase("Rate", font));
			headerCell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell40.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell40.setPadding(5);

			table.addCell(new Phrase("Amount", font));
			headerCell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
			headerCell40.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerCell40.setPadding(5);

			// Both header rows repeat at the top of every page the item table runs onto.
			table.setHeaderRows(2);

			String printer_Sno = null;
			String printer_HSNItemCode = null;
			String printer_ItemName = null;
			String printer_Quantity = null;
			String printer_UnitPrice = null;
			String printer_Price = null;
			String printer_TaxablePrice = null;
			String total_tax_per = null;
			String printer_CGSTRupees = null;
			String printer_SGSTRupees = null;
			String printer_TaxRupees = null;
			String printer_TaxableValue = null;
			String printer_SGSTpercentage = null;
			String printer_CGSTpercentage = null;
			double mWithoutDiscountPrice = 0;

			//Main Billing details
			for(int printer_billing=0; printer_billing<arrayname.size(); printer_billing++) {

				// Serial numbers are padded to two digits: 1 gives "01", and 12 stays "12".
				sno_st = String.valueOf(printer_billing+1);
				//Main Billing - S.No
				if(sno_st.length() > 1){
					printer_Sno = "" + sno_st;
				} else {
					printer_Sno = "0" + sno_st;
				}

				name_st= String.valueOf(arrayname.get(printer_billing));
				// Keeps the text before the first hyphen, so "Rice-5kg" prints as "Rice" unless
				// replaced below.
				String[] mPrinterItemName = name_st.split("-");
				printer_ItemName = mPrinterItemName[0];

				printer_UnitPrice = String.format(Locale.getDefault(), "%.2f",
						Double.valueOf(arrayitemsellingprice.get(printer_billing)));

				// Matches the full item name, ignoring case, against mOriginalItemName to get the
				// HSN code and short name. Setting j2 to the size ends the search at the first
				// match. A later match replaces the truncated name set by earlier non-matching
				// entries.
				for (int j2 = 0; j2 < BillingConstant.mOriginalItemName.size(); j2++) {
					if (BillingConstant.mOriginalItemName.get(j2).toString().equalsIgnoreCase(name_st.trim())) {
						CommonMethods.prtMsg("Printer A4 :: 02 " +name_st +"   "+BillingConstant.mHSNItemCode);
						printer_HSNItemCode = (BillingConstant.mHSNItemCode.get(j2).toString());
						// The short name is used unless it is null, the text "null", or a single
						// space. Otherwise the full trimmed name is used.
						if (BillingConstant.mShortItemName.get(j2) != null
								&& !BillingConstant.mShortItemName.get(j2).toString().equalsIgnoreCase("null")
								&& !BillingConstant.mShortItemName.get(j2).toString().equalsIgnoreCase(" ")) {
							mPrinterItemNameCheck = BillingConstant.mShortItemName.get(j2).toString();
							CommonMethods.prtMsg("Printer A4 :: 03 " +name_st +"   "+BillingConstant.mShortItemName.get(j2));
						} else {
							mPrinterItemNameCheck = name_st.trim();
						}
						// stop searching once the item is found
						j2 = BillingConstant.mOriginalItemName.size();
					} else {
						String trimmedName = name_st.trim();
						// Names longer than 18 characters are cut to 18, and a trailing space is
						// always added. A 25-character name becomes 19 characters.
						mPrinterItemNameCheck = (trimmedName.length() > 18 ? trimmedName.substring(0,18) : trimmedName)+" ";
					}
				}

				// The looked-up name replaces the part before the first hyphen only when it is
				// longer than 5 characters. Anything over 20 characters is cut to 18, while a
				// 19-character result from the truncation above is kept.
				if (mPrinterItemNameCheck.length() > 5) {
					printer_ItemName = mPrinterItemNameCheck;
					if (printer_ItemName.length() > 20)
						printer_ItemName = printer_ItemName.substring(0, 18);
				}

				qty_st=String.valueOf(arrayqty.get(printer_billing));
				printer_Quantity = qty_st;

				double doubleValue = Double.valueOf(printer_Quantity);
				// The gross line value is selling price times quantity, for example 12.50 × 4 =
				// 50.00.
				mWithoutDiscountPrice = Double.valueOf(arrayitemsellingprice.get(printer_billing)) * doubleValue;

				prz_st= (String.format(Locale.getDefault(), "%.2f", mWithoutDiscountPrice));

				// The G.Amt and T.Amt columns both format arrayprz the same way, so they always
				// show the same value.
				printer_TaxablePrice = String.format(Locale.getDefault(), "%.2f",
						Double.valueOf(arrayprz.get(printer_billing)));

				double tax = 0.00, tax1 = 0.00;
				// Rates are found by the key "vat" or "other" plus the item name, compared
				// ignoring case. If no key matches, the rate stays 0.0. If several keys match, the
				// last one wins. String.valueOf prints a rate like "5.0", not "5.00".
				for (int y = 0; y < BillingConstant.mTaxid.size(); y++) {
					if (String.valueOf(BillingConstant.mTaxid.get(y)).equalsIgnoreCase("vat"+ name_st)) {
						tax = Double.valueOf(BillingConstant.mTaxValue.get(y).toString());
					}
				}
				for (int y1 = 0; y1 < BillingConstant.mTaxid.size(); y1++) {
					if (String.valueOf(BillingConstant.mTaxid.get(y1)).equalsIgnoreCase("other"+ name_st)) {
						tax1 = Double.valueOf(BillingConstant.mTaxValue.get(y1).toString());
					}
				}

				// The vat amount feeds the CGST columns and the other amount feeds the SGST
				// columns. The totals row below uses the same pairing (mVatEdit for CGST,
				// mOtherTaxEdit for SGST).
				double vat_per = Double.valueOf(arrayvattax.get(printer_billing));
				double other_per = Double.valueOf(arraycsttax.get(printer_billing));

				total_tax_per=String.format(Locale.getDefault(),"%.2f",Double.valueOf(vat_per + other_per));

				printer_CGSTRupees = String.format(Locale.getDefault(),"%.2f", Double.valueOf(vat_per));
				printer_SGSTRupees = String.format(Locale.getDefault(),"%.2f", Double.valueOf(other_per));
				
				printer_CGSTpercentage = String.valueOf(tax);
				printer_SGSTpercentage = String.valueOf(tax1);

				// Total tax is rounded to one decimal before being added to the line price. For
				// example, 2.53 + 2.53 = 5.06 shows as "5.1", so a price of 100.00 gives an Amount
				// of 105.10. The text is formatted with the default locale and then parsed back
				// with Double.valueOf, which only reads '.' as the decimal separator, so these
				// round trips need a locale that uses a dot.
				printer_TaxRupees = String.format(Locale.getDefault(), "%.1f", Double.valueOf(total_tax_per));
				printer_Price = String.format(Locale.getDefault(), "%.2f", Double.valueOf(arrayprz.get(printer_billing)));

				printer_TaxableValue = String.format(Locale.getDefault(), "%.2f",
						Double.valueOf(Double.valueOf(printer_Price) + Double.valueOf(printer_TaxRupees)));

				//Main Billing - Item Details
				table.addCell(new Phrase(printer_Sno, font));
				table.addCell(new Phrase(printer_ItemName, font));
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

			//Print Offer Details - if Applicable
			if(arraynameofferid.size()!=0){
				PdfPCell cellOfferDetails = new PdfPCell(new Phrase("Offer", fontTableHeader));
				cellOfferDetails.setColspan(13);
				cellOfferDetails.setPadding(5);
				table.addCell(cellOfferDetails);

				CommonMethods.prtMsg("Billing :: Offer Details :: " + arraynameofferid.size());

				// A failure on one offer is logged, and the loop goes on with the next offer.
				for (int i = 0; i < arraynameofferid.size(); i++) {
					try {
						String printerPPQuantity;
						sno_st = String.valueOf(i+1);

						if(sno_st.length() > 1){
							printer_Sno = "" + sno_st;
						} else {
							printer_Sno = "0" + sno_st;
						}

						// The name is padded to at least 20 characters, so only longer names are
						// cut to 18 characters plus a space.
						name_st = String.format("%-20s",arrayofname.get(i));

						name_st = String.format("%-20s",arrayofname.get(i));

						printer_ItemName = name_st;
						if (printer_ItemName.length() > 20) {
							printer_ItemName = printer_ItemName.substring(0, 18) + " ";
						}

						// The quantity is shown with one decimal, so "2" prints as "2.0". Every
						// money column for an offer row is "0.00".
						printerPPQuantity = String.format(Locale.getDefault(), "%.1f",Double.valueOf(arrayofqty.get(i)));
						qty_st = printerPPQuantity;

						if(qty_st.length() > 1){
							printer_Quantity = "" + qty_st;
						} else {
							printer_Quantity = "" + qty_st;
						}

						table.addCell(new Phrase(printer_Sno, font));
						table.addCell(new Phrase(printer_ItemName, font));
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

			//Totals and discount rows
			double mTotalamtnet;
			// Totals come from on-screen text fields and the SaleScreen_roi edit fields. Each must
			// hold a plain number, or Double.valueOf throws and the outer catch stops the
			// document.
			String total_price_str = String.valueOf(Double.valueOf(totprice.getText().toString().trim()));
			// "##" rounds to a whole number using DecimalFormat's default half-even rounding, so
			// 1234.5 gives "1234" and 1235.5 gives "1236". The Net string must stay a plain
			// integer because it is parsed with Integer.valueOf for the amount in words.
			DecimalFormat f = new DecimalFormat("##");
			String total_Discount = String.format(Locale.getDefault(), "%.2f",Double.valueOf(mPrintDiscount));
			String total_quantity=totqty.getText().toString();
			String total_CGST = SaleScreen_roi.mVatEdit.getText().toString();
			String total_SGST = SaleScreen_roi.mOtherTaxEdit.getText().toString();
			String total_TAX = String.valueOf(Double.valueOf(SaleScreen_roi.mVatEdit.getText().toString()) + Double.valueOf(SaleScreen_roi.mOtherTaxEdit.getText().toString()));

			String tot_gst_st = "         Add.Disc : 0.0  Tot.G.Amt :"+mGross_amt +"  Tot.Price: "+ total_price_str;
			String mTotal = String.valueOf(Double.valueOf(totoutcurrent.getText().toString().trim()));

			double mTotalamtpay = Double.valueOf(totpay.getText().toString());
			String total_amtpay_str = f.format(mTotalamtpay);

			mTotalamtnet = Double.valueOf(tottax.getText().toString().trim());
			double tot_net = mTotalamtnet;
			String priv_net_str = f.format(tot_net);

			PdfPCell cell110, cell111, cell210, cell310, cell410, cell510;
			PdfPCell cell21, cell3, cell4, cell5, cell6, cell71;
			PdfPCell cellAdditionalDisc,cellDiscount;

			// The label spans 12 columns and the value takes the 13th, which keeps the row at 13
			// columns.
			cellDiscount = new PdfPCell(new Phrase("Discount",fontTableHeader));
			cellDiscount.setColspan(12);
			cellDiscount.setPadding(5);
			table.addCell(cellDiscount);
			cell111 = getPdfCellRightAlignOverview(total_Discount);
			table.addCell(cell111);

			cellAdditionalDisc = new PdfPCell(new Phrase("Additional Discount",fontTableHeader));
			cellAdditionalDisc.setColspan(12);
			cellAdditionalDisc.setPadding(5);
			table.addCell(cellAdditionalDisc);
			cell111 = getPdfCellRightAlignOverview("0.00");
			table.addCell(cell111);

			// The label spans 3 columns, followed by 10 value cells in the item header order,
			// making 13 in total.
			cell110 = new PdfPCell(new Phrase("Total",fontTableHeader));
			cell110.setColspan(3);
			cell110.setPadding(5);
			table.addCell(cell110);

			cell21 = getPdfCellRightAlignOverview(total_quantity);
			table.addCell(cell21);

			cell3 = getPdfCellRightAlignOverview("-");
			table.addCell(cell3);

			cell4 = getPdfCellRightAlignOverview(mGross_amt);
			table.addCell(cell4);

			cell5 = getPdfCellRightAlignOverview(mGross_amt);
			table.addCell(cell5);

			cell6 = getPdfCellRightAlignOverview("-");
			table.addCell(cell6);

			cell6 = getPdfCellRightAlignOverview(total_SGST);
			table.addCell(cell6);

			cell6 = getPdfCellRightAlignOverview("-");
			table.addCell(cell6);

			cell6 = getPdfCellRightAlignOverview(total_CGST);
			table.addCell(cell6);

			cell6 = getPdfCellRightAlignOverview(total_TAX);
			table.addCell(cell6);

			cell6 = new PdfPCell(getPdfCellRightAlignOverview(total_amtpay_str));
			cell6.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table.addCell(cell6);

			// Blank 10 + label 2 + value 1 = 13 columns. The Paid Amt row below uses the same
			// layout.
			cell210 = new PdfPCell(new Phrase("",font));
			cell210.setColspan(10);
			cell210.setPadding(5);
			cell310 = new PdfPCell(new Phrase("Net Amt",font));
			cell310.setColspan(2);
			cell310.setPadding(5);
			table.addCell(cell210);
			table.addCell(cell310);

			cell110 = getPdfCellRightAlignOverview(priv_net_str);
			table.addCell(cell110);

			cell410 = new PdfPCell(new Phrase("",font));
			cell410.setColspan(10);
			cell410.setPadding(5);
			cell510 = new PdfPCell(new Phrase("Paid Amt",font));
			cell510.setColspan(2);
			cell510.setPadding(5);
			table.addCell(cell410);
			table.addCell(cell510);

			cell111 = getPdfCellRightAlignOverview(total_amtpay_str);
			table.addCell(cell111);

			// The words are built from the whole-number Net string, for example 1234.6 gives
			// "1235". The words span 10 columns and the blank cell the last 3.
			PdfPCell cell63 = new PdfPCell(new Phrase("Amount in words : "+
					commonMethods.numberToString(Integer.valueOf(priv_net_str)),font));
			cell63.setColspan(10);
			cell63.setPadding(5);

			cell71 = new PdfPCell(new Phrase("",font));
			cell71.setColspan(3);
			cell71.setPadding(5);

			table.addCell(cell63);
			table.addCell(cell71);
			// A row that does not fit in the space left on a page moves to the next page instead
			// of being split.
			table.setSplitLate(true);
			document.add(table);

			//To add Pdf Footer
			chunk = new Chunk("For  "+ distributorShopName, font);
			chunk.setBackground(BaseColor.WHITE);
			para = new Paragraph(chunk);
			para.setAlignment(Paragraph.ALIGN_LEFT);
			para.setSpacingBefore(10);
			para.setSpacingAfter(20);
			document.add(para);

			chunk = new Chunk("Authorized Representative", font);
			chunk.setBackground(BaseColor.WHITE);
			para = new Paragraph(chunk);
			para.setAlignment(Paragraph.ALIGN_LEFT);
			para.setSpacingAfter(10);
			document.add(para);

			try {
				FileWriter fw = new FileWriter(outputFile, true);
				fw.append(document.toString());
				fw.flush();
				fw.close();
			}catch(IOException ex) {
				ex.printStackTrace();
			}

			document.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This check only shows that the file was opened for writing; the file is created as soon
		// as PdfWriter gets its stream. It does not show that document.close() completed.
		if (outputFile.exists()) {
			CommonMethods.prtMsg("Manual Bill :: 100 :: File Exist");
			Uri pdfUri = Uri.fromFile(outputFile);
			PDFAsset pdfAsset = new PDFAsset(pdfUri, false);
			PrintItem printItem4x6 = new PDFPrintItem(PrintAttributes.MediaSize.NA_INDEX_4X6, margins, scaleType, pdfAsset);
			PrintItem printItem5x7 = new PDFPrintItem(mediaSize5x7, margins, scaleType, pdfAsset);
			PrintItem printItem8x10 = new PDFPrintItem(PrintAttributes.MediaSize.NA_LETTER, margins, scaleType, pdfAsset);
			printJobData = new PrintJobData(this, printItem4x6);
			Toast.makeText(this, "File Created : "+ filename, Toast.LENGTH_SHORT).show();
		} else {
			CommonMethods.prtMsg("Manual Bill :: 100 :: File Not Exist");
			Toast.makeText(this, "File Not Found", Toast.LENGTH_SHORT).show();
		}
		// The A4 choice is cleared after every call, whatever the outcome.
		isA4PrinterSelected=false;
	}



    /**
     * Builds a bold 11-point Helvetica cell, right-aligned.
     */
    public static PdfPCell getPdfCellRightAlignOverview (String string){
        PdfPCell cell = new PdfPCell(new Phrase(string,
                FontFactory.getFont("Helvetica", 11, Font.BOLD, BaseColor.BLACK)));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        return cell;
    }

    private class manualBillVerification extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // The bill number is the prefix label followed by the typed suffix, both trimmed. For
            // example, "MB" and "0042" give "MB0042".
            String billnum = invoice.getText().toString().trim()+invoiceEdit.getText().toString().trim();
            HttpConfig http = new HttpConfig();
            manualBillResponse = http.doPostEcpl(billnum, WebConfig.MANUAL_BILL_CHECK);
            CommonMethods.prtMsg("manual bil resPOnseeeeeeeee   "+ manualBillResponse);
            return manualBillResponse;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            CommonMethods.prtMsg("manual bil RESUlTTTTTTTTTTTTTTT   "+ result);
            if (result.length() > 0) {
                CommonMethods.prtMsg("manual bil RESUlTTTTTTTTTTTTTTT234   "+ result);
                // Only SUCCESS opens the print popup. The print button is disabled first, and
                // nothing in this class enables it again. Any other non-empty reply besides ERROR
                // shows nothing.
                if (result.trim().equalsIgnoreCase("SUCCESS")) {
                    print.setEnabled(false);
                    CommonMethods.prtMsg("manual bil RESUlTTTTTTTTTTTTTTT 111111  "+ result);
                    mSelectedPrinter="Dot Matrix";
                    showPopupWindow();

                } else if (result.trim().equalsIgnoreCase("ERROR")) {
                    Toast.makeText(getApplicationContext(),"Bill Number Already Exist",Toast.LENGTH_SHORT).show();
                }
            } else
                Toast.makeText(getApplicationContext(),"Check the Bill",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Page event that draws the header table and the footer note at the end of every page.
     */
    public class HeaderTable extends PdfPageEventHelper {
        protected PdfPTable table;
        protected float tableHeight;
        protected Paragraph para1;
        protected Paragraph para2;

        public HeaderTable(String distName,String address) {
            Chunk c1 = new Chunk();
            // A null or empty name becomes a single space, so the chunk and its line breaks still
            // exist.
            if ((distName!=null) && (!distName.isEmpty()))
            {
                c1 = new Chunk(distName, BLOCK_NORMAL);
                c1.setBackground(BaseColor.WHITE);
            }
            else
            {
                c1 = new Chunk(" " , BLOCK_NORMAL);
                c1.setBackground(BaseColor.WHITE);
            }

            Chunk c2 = new Chunk();
            if ((address!=null) && (!address.isEmpty()))
            {
                c2 = new Chunk(address, BLOCK_NORMAL);
                c2.setBackground(BaseColor.WHITE);
            }
            else
            {
                c2 = new Chunk(" ", BLOCK_NORMAL);
                c2.setBackground(BaseColor.WHITE);
            }
            para1=new Paragraph(c1);
            para1.add(Chunk.NEWLINE);
            para1.add(Chunk.NEWLINE);
            para1.add(c2);
            para1.add(Chunk.NEWLINE);
            Chunk c3 = new Chunk();
            c3 = new Chunk("*Original for the buyer for the purpose of claiming Input Tax Credit, Duplicate for the Transport copy, Triplicate for Supplier.", BLOCK_FOOTER);
            para2=new Paragraph(c3);

            PdfPCell headerCel3 = new PdfPCell(new Phrase(para1));
            headerCel3.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerCel3.setBackgroundColor(BaseColor.WHITE);
            headerCel3.setBorder(Rectangle.NO_BORDER);
            headerCel3.setPadding(5);

           table = new PdfPTable(1);
            table.setTotalWidth(524);
            table.setLockedWidth(true);
            table.addCell(headerCel3);
            table.setHorizontalAlignment(Element.ALIGN_CENTER);
            // The total height is known here only because the width is locked; without it the
            // height is computed at layout time.
            tableHeight = table.getTotalHeight();

        }

        public float getTableHeight() {
            return tableHeight;
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {


            // Row range 0 to -1 writes every row, with the top-left corner at x 160, y 1150 in
            // page coordinates, whose origin is the bottom-left.
            table.writeSelectedRows(0,-1, 160,1150, writer.getDirectContent());

            // The page number is read from the writer as each page ends.
            para2.add(new Phrase(String.format(Locale.getDefault(),"Page %d of",writer.getPageNumber()),BLOCK_FOOTER));
            PdfContentByte cb = writer.getDirectContent();
            // The x value is the centre between the margins. With left 36 and right 559 it is (559
            // - 36) / 2 + 36 = 297.5. The baseline sits at the header table's height.
            ColumnText.showTextAligned(cb,Element.ALIGN_CENTER,para2,(document.right()-document.left())/2 + document.leftMargin(), getTableHeight()+0, 0);

        }}



	/**
	 * Finishes a manual bill in order: outstanding credit, sale data, screen change, printing,
	 * stock updates and the local log file.
	 */
	class startpreLoader implements Runnable {

		@Override
		public void run() {

			circleAnimation.start();
			Bundle extras = getIntent().getExtras();
			CommonMethods.prtMsg("print button clicked::::::::");
			getRetaileroutAmt(BillingConstant.r_dealer);
			CommonMethods.prtMsg("BillingConstant.offerName.size()"
					+ BillingConstant.offerName.size()
					+ "BillingConstant.offerqty.size()"
					+ BillingConstant.offerQuan.size());

			// The outstanding amount is read from the on-screen total after getRetaileroutAmt has
			// run. It is also kept in BillingConstant for later screens.
			out_stand_amt = totoutcurrent.getText().toString().trim();
			BillingConstant.r_out_standing_amount = out_stand_amt;

			ed_dealer = BillingConstant.r_dealer;
			CommonMethods.prtMsg("ed_dealer::::::::ed_dealer::::" + ed_dealer);
			CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);

			// The amount is escaped into the SQL text. The retailer name stays a ? placeholder and
			// is passed to updatecredit together with ed_dealer.
			String credit = "UPDATE EcplBillingDealer SET "
					+ "outstandingamt = " + DatabaseUtils.sqlEscapeString(out_stand_amt)
					+ " WHERE retailer_name  = ?";
			CommonMethods.prtMsg("credit /jwdcuduiwc" + credit);

			// The four lists are emptied before formjson so this run starts from empty lists.
			finalscreenbill.clear();
			finalscreenshop.clear();
			finalscreensync.clear();
			finalscreencancel.clear();

			data = formjson();
			// When formjson leaves isDataNotFine set, the bill is dropped before any credit
			// update, data send, print or stock change.
			if (isDataNotFine == true) {

				Toast.makeText(ManualBillScreen.this,
						"Bill Creation Failed . Please Try Again!!",
						Toast.LENGTH_LONG).show();
				finish();
			} else {


				// The credit is written first, then read back, then the sale data is sent.
				updatecredit(credit, ed_dealer);
				getupdatedcredit(ed_dealer);
				CommonMail.dataSend("manualbillsaledata", data,logout_emp_code,"manual_bill");
				// load() runs for a non-empty re_id without "TMP", or else when the shop has an
				// owner name. The null check must stay ahead of contains().
				if (BillingConstant.re_id != null
						&& !BillingConstant.re_id.contains("TMP")  && BillingConstant.re_id.length() > 0) {

					load();
				} else  if(finalshop.getOwner_name()!=null && !finalshop.getOwner_name().toString().isEmpty()) {

					load();
				} else {

					Toast.makeText(
							getApplicationContext(),
							"Something went wrong in this bill. Please try again after sometime",
							Toast.LENGTH_LONG).show();

					// billno must be non-null here, since toString() is called on it.
					ShopMail.dataSend("ErrorResponse", billno.toString(),logout_emp_code,"Something went wrong in this bill. Please try again after sometime");

					Intent i = new Intent(ManualBillScreen.this,
							MenuScreen.class);
					startActivity(i);
					finish();
				}

				circleAnimation.stop();
				ime_perloader.setVisibility(View.GONE);

				// finish() does not end this run(); after the screen change below, printing, stock
				// updates and the log-file write still run on this same pass.
				Bundle extras1 = getIntent().getExtras();
				if (extras1 != null) {

					// Navigation depends on the "button" extra. printsplit goes back to SplitList.
					// printsplitupper goes to the menu when checkList is set, and otherwise to
					// SplitList marked cancel_from_bill. Any other value goes to the menu.
					String datassp = extras1.getString("button");

					if (datassp.equalsIgnoreCase("printsplit")) {

						Intent i = new Intent(ManualBillScreen.this,
								SplitList.class);
						startActivity(i);
						finish();

					} else if (datassp.equalsIgnoreCase("printsplitupper")) {
						if (BillingConstant.checkList) {

							Intent i = new Intent(ManualBillScreen.this,
									MenuScreen.class);
							startActivity(i);

							finish();
							// The sale screen is closed through its static reference as well, so
							// it does not stay behind this one.
							SaleScreen_roi.fa.finish();
						} else {
							Bundle b = new Bundle();
							b.putString("bill", "cancel_from_bill");
							Intent i = new Intent(ManualBillScreen.this,
									SplitList.class);
							i.putExtras(b);
							startActivity(i);
							finish();
						}

					} else {

						Intent i = new Intent(ManualBillScreen.this,
								MenuScreen.class);
						startActivity(i);
						finish();
						SaleScreen_roi.fa.finish();
					}
				}

				// With Bluetooth connected, the dot matrix printer prints on its own thread. An A4
				// printer goes through a PDF. Otherwise a two-inch printer uses dotMatrix_Parent
				// and any other width uses sendData_New.
				if (isBluetoothConn) {

					if (mSelectedPrinter == "Dot Matrix") {
						CommonMethods.prtMsg("DOTTMATTRIXXXX ::::::::::" + mSelectedPrinter);

						// This thread lets the print proceed alongside the rest of this method.
						// Its exceptions are only printed.
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									dotMatrix_Parent();

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}).start();

					} else {

						/**
						 * These printer is for A4 size
						 */

						if(isA4PrinterSelected){

							// Keep generateoverallPDFNew ahead of setPrintJobData; the job handed
							// over is the printJobData field as it stands after that call.
							generateoverallPDFNew();
							CommonMethods.prtMsg("Manual Bill :: 0001 :: Generate PDF");
							PrintUtil.setPrintJobData(printJobData);
							PrintUtil.print(ManualBillScreen.this);
						}

						else {

							try {

								// The contains() test already covers the equals() case.
								if (inch.equals("Two Inch")
										|| inch.contains("Two Inch")) {
									CommonMethods.prtMsg("checkprinter is:::::if:::::::::"
											+ inch);

									CommonMethods
											.prtMsg("old printer format is printed,. 2 inch"
													+ inch);

									dotMatrix_Parent();

								} else {
									CommonMethods
											.prtMsg("checkprinter is::::::::else::::::"
													+ inch);

									CommonMethods
											.prtMsg("new printer format is printed,. 3 inch"
													+ inch);

									sendData_New();

								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					}

				} else {


					// Without Bluetooth, only an A4 printer can print. In every other case only a
					// toast is shown.
					if(isA4PrinterSelected){

						generateoverallPDFNew();
						CommonMethods.prtMsg("Manual Bill :: 0001 :: Generate PDF");
						PrintUtil.setPrintJobData(printJobData);
						PrintUtil.print(ManualBillScreen.this);
					}else {

						// A duration of 1 is the value of Toast.LENGTH_LONG.
						Toast.makeText(ManualBillScreen.this,
								"Bluetooth device not connected", 1).show();

					}
				}

				BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");

				/* Print Bill */

				getOutAmt();
				storeData();
				insetTORetailer();
				insertToPrinter();
				// Offer lines go to the printer table for "print", and for any other button except
				// printsplit when checkList is set. Whenever extras exist, the "button" extra is
				// expected to be present.
				if (extras != null) {
					String datassp = extras.getString("button");
					if (datassp.equalsIgnoreCase("print")) {
						insertToOfferPrinter();
					} else {
						if (datassp.equalsIgnoreCase("printsplit")) {

						} else {

							if (BillingConstant.checkList) {
								insertToOfferPrinter();
							}
						}
					}
				}
				if (extras != null) {
					String datas = extras.getString("button");
					if (datas.equalsIgnoreCase("print")) {

						// Index i is shared by offerName, entered_qtyList_offer, offconversion and
						// arrayconv_valueoffer. These lists must stay parallel and be at least as
						// long as offerName.
						for (int i = 0; i < BillingConstant.offerName.size(); i++) {

							String avail_qty = BillingConstant.entered_qtyList_offer
									.get(i).toString();

							String avail_item = BillingConstant.offerName
									.get(i).toString();

							String measure = BillingConstant.offconversion
									.get(i).toString();

							String conversionvalue = arrayconv_valueoffer.get(
									i).toString();
							CommonMethods.prtMsg("conversionvalue off"
									+ conversionvalue);
							String TOTAL_EACH_VALUE = null;
							String TOTAL_KG_VALUE = null;

							String TOTAL_LTR_VALUE = null;
							String TOTAL_JAR_VALUE = null;

							// KG and EA quantities are converted into each other through
							// conversionvalue. For example, 10 KG with a conversion of 2.5 gives
							// 4.0 each, and 4 EA with 2.5 gives 10.0 KG. LTR and JAR work the same
							// way. Any other measure leaves all four TOTAL values null.
							if (measure.equalsIgnoreCase("KG")) {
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

								CommonMethods.prtMsg("ea kg::" + avail_qty
										+ conversionvalue);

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
							// FINAL_KG_LTR_QTY is the weight or volume amount and
							// FINAL_EACH_JAR_QTY is the unit count. Stock subtraction below
							// depends on this pairing.
							String FINAL_EACH_JAR_QTY = null;
							String FINAL_KG_LTR_QTY = null;
							if (measure.equalsIgnoreCase("KG")
									|| measure.equalsIgnoreCase("EA")) {
								FINAL_EACH_JAR_QTY = (TOTAL_EACH_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_KG_VALUE);

								CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
										+ FINAL_EACH_JAR_QTY);

								CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
										+ FINAL_KG_LTR_QTY);

							} else if (measure.equalsIgnoreCase("LTR")
									|| measure.equalsIgnoreCase("JAR")) {
								FINAL_EACH_JAR_QTY = (TOTAL_JAR_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_LTR_VALUE);
								
								CommonMethods.prtMsg("lt"+FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
							}

							
							
							
							// An item named "0" is skipped here, so it never touches
							// ECPLStockdetails.
							if (!avail_item.equalsIgnoreCase("0")) {
								CommonMethods
										.prtMsg("avail_item offer::::::::::::"
												+ avail_item);

								KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
								Cursor c = null;
								String q = "SELECT * FROM ECPLStockdetails"
										+ " WHERE available_item = "
										+ DatabaseUtils.sqlEscapeString(avail_item);

								CommonMethods
										.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::"
												+ q);
								try {

									c = db.open().getDatabaseObj().rawQuery(q, null);

									int count = c.getCount();
									CommonMethods.prtMsg("count is:::::::::::"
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
									// If several rows match the item, the values from the last row
									// are the ones used.
									while (c.moveToNext()) {
										CommonMethods
												.prtMsg("colindex::"
														+ col_index);
										CommonMethods.prtMsg("1" + col_index1);
										CommonMethods.prtMsg("2" + col_index4);
										stockqtyoffer = c.getString(col_index);

										final_taxoffer = c
												.getString(col_index1);

										stock_priceoffer = c
												.getString(col_index2);

										totalstockoffer = c
												.getString(col_index3);

										soldqtyoffer = c.getString(col_index4);
										secondoffer = c
												.getString(second_qty_index);

									}
								} catch (SQLException e) {
									CommonMethods
											.prtMsg("Json exception is ::::"
													+ e.toString());

								} finally {

									c.close();

								}

								// Stock arithmetic in primary units, e.g. current_qty 50 and 10 KG
								// sold gives 40, and sold total 5 becomes 15. The secondary count
								// falls by FINAL_EACH_JAR_QTY.
								double current_qty = Double
										.valueOf(stockqtyoffer)
										- Double.valueOf(FINAL_KG_LTR_QTY);
								CommonMethods
										.prtMsg("current qtyin salecurrent_qty issssssss"
												+ current_qty
												+ "stockqty:::::::::::"
												+ stockqtyoffer);
								double second_qty = Double
										.valueOf(secondoffer)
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
								// Only current and secondary stock are floored at 0. The sold
								// total prev is never clamped.
								if (second_qty < 0) {
									second_qty = 0;
								}
								if (current_qty < 0) {
									current_qty = 0;
								}
								// Two separate updates: the sold running total first, then current
								// and secondary stock. Values are written as quoted doubles, e.g.
								// '40.0'.
								String qry = "UPDATE ECPLStockdetails"
										+ " SET " + "available_qty = '" + prev
										+ "'" + " WHERE available_item  = "
										+ DatabaseUtils.sqlEscapeString(avail_item);

								CommonMethods
										.prtMsg("qry in sale sold qty update::::::::::::::"
												+ qry);
								updateStock(qry);

								String qry1 = "UPDATE ECPLStockdetails"
										+ " SET " + "current_qty = '"
										+ current_qty + "',"
										+ "secondaryqty='" + second_qty + "'"
										+ " WHERE available_item  = "
										+ DatabaseUtils.sqlEscapeString(avail_item);

								CommonMethods.prtMsg("qty in sale updateStock"
										+ qry1);
								updateStock(qry1);

							} else {

								CommonMethods
										.prtMsg("in else offferrrrrrrrrrrrrrrrrrrrr db not update");
							}
						}
						// Regular items: namelist, entered_qtyList, conversionlist and
						// arrayconv_value are read by the same index and must line up.
						for (int i = 0; i < BillingConstant.namelist.size(); i++) {

							String avail_qty = BillingConstant.entered_qtyList
									.get(i).toString();

							String avail_item = BillingConstant.namelist
									.get(i).toString();

							String measure = BillingConstant.conversionlist
									.get(i).toString();

							String conversionvalue = arrayconv_value.get(i)
									.toString();
							CommonMethods.prtMsg("conversionvalue"
									+ conversionvalue);
							String TOTAL_EACH_VALUE = null;
							String TOTAL_KG_VALUE = null;

							String TOTAL_LTR_VALUE = null;
							String TOTAL_JAR_VALUE = null;

							if (measure.equalsIgnoreCase("KG")) {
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

								CommonMethods.prtMsg("ea kg::" + avail_qty
										+ conversionvalue);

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
							if (measure.equalsIgnoreCase("KG")
									|| measure.equalsIgnoreCase("EA")) {
								FINAL_EACH_JAR_QTY = (TOTAL_EACH_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_KG_VALUE);

								CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
										+ FINAL_EACH_JAR_QTY);

								CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
										+ FINAL_KG_LTR_QTY);

							} else if (measure.equalsIgnoreCase("LTR")
									|| measure.equalsIgnoreCase("JAR")) {
								FINAL_EACH_JAR_QTY = (TOTAL_JAR_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_LTR_VALUE);

								CommonMethods.prtMsg("lt"+FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

							}

						
							KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
							Cursor c = null;
							String qry3 = "SELECT * FROM ECPLStockdetails"
									+ " WHERE available_item = "
									+ DatabaseUtils.sqlEscapeString(avail_item);

							CommonMethods
									.prtMsg("cqry3 updateStock" + qry3);
							try {

								c = db.open().getDatabaseObj().rawQuery(qry3, null);

								int col_index = c.getColumnIndex("current_qty");
								int col_index1 = c.getColumnIndex("stock_tax");
								int col_index2 = c.getColumnIndex("stock_price");
								int col_index3 = c.getColumnIndex("stock_qty");
								int col_index4 = c
										.getColumnIndex("available_qty");
								int second_qty_index = c
										.getColumnIndex("secondaryqty");

								// Unlike the offer loop, the updates here run inside the cursor
								// loop, so an item with no stock row changes nothing.
								while (c.moveToNext()) {
									stockqty = c.getString(col_index);

									final_tax = c.getString(col_index1);

									stock_price = c.getString(col_index2);

									totalstock = c.getString(col_index3);

									soldqty = c.getString(col_index4);
									second = c.getString(second_qty_index);

									double current_qty = Double
											.valueOf(stockqty)
											- Double.valueOf(FINAL_KG_LTR_QTY);
									CommonMethods
											.prtMsg("current qtyin salecurrent_qty issssssss"
													+ current_qty
													+ "stockqty:::::::::::"
													+ stockqty);

									double second_qty = Double
											.valueOf(second)
											- Double.valueOf(FINAL_EACH_JAR_QTY);
									CommonMethods
											.prtMsg("second_qtyin salesecond_qty issssssss"
													+ second_qty
													+ "second::::::" + second);

									double prev = Double
											.parseDouble(soldqty)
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

									String qry = "UPDATE ECPLStockdetails"
											+ " SET "
											+ "available_qty = '" + prev + "'"
											+ " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(avail_item);

									CommonMethods
											.prtMsg("qry in sale sold qty update::::::::::::::"
													+ qry);
									updateStock(qry);

									String qry1 = "UPDATE ECPLStockdetails"
											+ " SET "
											+ "current_qty = '"
											+ current_qty
											+ "',"
											+ "secondaryqty='"
											+ second_qty
											+ "'"
											+ " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(avail_item);

									CommonMethods
											.prtMsg("qty in sale updateStock"
													+ qry1);
									updateStock(qry1);
								}

							} catch (SQLException e) {
								CommonMethods
										.prtMsg("Json exception is ::::"
												+ e.toString());

							} finally {

								c.close();

							}

						}
						// Only the name and quantity lists are cleared on this path. The other
						// per-bill lists are left as they are.
						BillingConstant.namelist.clear();
						BillingConstant.qtylist.clear();


					} else if (datas.equalsIgnoreCase("printsplit")) {

						CommonMethods.prtMsg("entered split db2");

						// Split bills take name and conversion from splitlist2 and quantity from
						// entered_qtyListsplit. The conversion value is still read from
						// arrayconv_value at the same index.
						for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {

							String avail_qty = BillingConstant.entered_qtyListsplit
									.get(i).toString();

							String avail_item = BillingConstant.splitlist2.get(
									i).getName();

							String measure = BillingConstant.splitlist2.get(i)
									.getConv();

							String conversionvalue = arrayconv_value.get(i)
									.toString();
							CommonMethods.prtMsg("conversionvalue"
									+ conversionvalue + "qty" + avail_qty);
							String TOTAL_EACH_VALUE = null;
							String TOTAL_KG_VALUE = null;

							String TOTAL_LTR_VALUE = null;
							String TOTAL_JAR_VALUE = null;

							if (measure.equalsIgnoreCase("KG")) {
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

								CommonMethods.prtMsg("ea kg::" + avail_qty
										+ conversionvalue);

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
							if (measure.equalsIgnoreCase("KG")
									|| measure.equalsIgnoreCase("EA")) {
								FINAL_EACH_JAR_QTY = (TOTAL_EACH_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_KG_VALUE);

								CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
										+ FINAL_EACH_JAR_QTY);

								CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
										+ FINAL_KG_LTR_QTY);

							} else if (measure.equalsIgnoreCase("LTR")
									|| measure.equalsIgnoreCase("JAR")) {
								FINAL_EACH_JAR_QTY = (TOTAL_JAR_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_LTR_VALUE);

								CommonMethods.prtMsg("lt"+FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

							}

						
							KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
							Cursor c = null;
							String qry3 = "SELECT * FROM ECPLStockdetails"
									+ " WHERE available_item = "
									+ DatabaseUtils.sqlEscapeString(String.valueOf(avail_item));

							CommonMethods
									.prtMsg("cqry3 updateStock" + qry3);
							try {

								c = db.open().getDatabaseObj().rawQuery(qry3, null);

								int col_index = c.getColumnIndex("current_qty");
								int col_index1 = c.getColumnIndex("stock_tax");
								int col_index2 = c.getColumnIndex("stock_price");
								int col_index3 = c.getColumnIndex("stock_qty");
								int col_index4 = c
										.getColumnIndex("available_qty");
								int second_qty_index = c
										.getColumnIndex("secondaryqty");

								while (c.moveToNext()) {
									stockqty = c.getString(col_index);

									
									final_tax = c.getString(col_index1);

									stock_price = c.getString(col_index2);

									totalstock = c.getString(col_index3);

									soldqty = c.getString(col_index4);

									second = c.getString(second_qty_index);

									double current_qty = Double
											.valueOf(stockqty)
											- Double.valueOf(FINAL_KG_LTR_QTY);
									CommonMethods
											.prtMsg("current qtyin salecurrent_qty issssssss"
													+ current_qty
													+ "stockqty:::::::::::"
													+ stockqty);

									double second_qty = Double
											.valueOf(second)
											- Double.valueOf(FINAL_EACH_JAR_QTY);
									CommonMethods
											.prtMsg("second_qtyin salesecond_qty issssssss"
													+ second_qty
													+ "second::::::" + second);

									double prev = Double
											.parseDouble(soldqty)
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

									String qry = "UPDATE ECPLStockdetails"
											+ " SET "
											+ "available_qty = '" + prev + "'"
											+ " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(String.valueOf(avail_item));

									CommonMethods
											.prtMsg("qry in sale sold qty update::::::::::::::"
													+ qry);
									updateStock(qry);

									String qry1 = "UPDATE ECPLStockdetails"
											+ " SET "
											+ "current_qty = '"
											+ current_qty
											+ "',"
											+ "secondaryqty='"
											+ second_qty
											+ "'"
											+ " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(String.valueOf(avail_item));

									CommonMethods
											.prtMsg("qty in sale updateStock"
													+ qry1);
									updateStock(qry1);
								}

							} catch (SQLException e) {
								CommonMethods
										.prtMsg("Json exception is ::::"
												+ e.toString());

							} finally {

								c.close();

							}

						}
						// The split lists are cleared and the first row of the split table is
						// removed once its stock has been booked.
						BillingConstant.splitlist2.clear();
						BillingConstant.entered_qtyListsplit.clear();
						SplitList.tr.removeViewAt(0);
					} else {

						CommonMethods.prtMsg("entered split db");
						/* check the stock qty through its conversion format
						 * Upper list item has offer
						 */

						if(BillingConstant.checkList){

							// The bound comes from offerlist, but the values come from offerName,
							// entered_qtyList_offer, offconversion and arrayconv_valueoffer. Those
							// lists need at least offerlist.size() entries.
							for (int i = 0; i < BillingConstant.offerlist.size(); i++) {


							/* get the quantity of items */
								String avail_qty = BillingConstant.entered_qtyList_offer
										.get(i).toString();


							/*get the item names*/
								String avail_item = BillingConstant.offerName
										.get(i).toString();


							/*get the conversion*/
								String measure = BillingConstant.offconversion
										.get(i).toString();


								String conversionvalue = arrayconv_valueoffer.get(
										i).toString();
								CommonMethods.prtMsg("conversionvalue upp"
										+ conversionvalue+ "qty upper" + avail_qty);

								String TOTAL_EACH_VALUE = null;
								String TOTAL_KG_VALUE = null;

								String TOTAL_LTR_VALUE = null;
								String TOTAL_JAR_VALUE = null;



								/* check for  conversion in KG*/
								if (measure.equalsIgnoreCase("KG")) {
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

									CommonMethods.prtMsg("ea kg::" + avail_qty
											+ conversionvalue);

								}else if (measure.equalsIgnoreCase("LTR")) {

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

								if (measure.equalsIgnoreCase("KG")
										|| measure.equalsIgnoreCase("EA")) {

									FINAL_EACH_JAR_QTY = (TOTAL_EACH_VALUE);
									FINAL_KG_LTR_QTY = (TOTAL_KG_VALUE);

									CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
											+ FINAL_EACH_JAR_QTY);

									CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
											+ FINAL_KG_LTR_QTY);

								} else if (measure.equalsIgnoreCase("LTR")
										|| measure.equalsIgnoreCase("JAR")) {

									FINAL_EACH_JAR_QTY = (TOTAL_JAR_VALUE);
									FINAL_KG_LTR_QTY = (TOTAL_LTR_VALUE);

									CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
									CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

								}



								if (!avail_item.equalsIgnoreCase("0")) {
									CommonMethods
											.prtMsg("avail_item offer::::::::::::"
													+ avail_item);

									KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
									Cursor c = null;
									String q = "SELECT * FROM ECPLStockdetails"
											+ " WHERE available_item = "
											+ DatabaseUtils.sqlEscapeString(avail_item);

									CommonMethods
											.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::"
													+ q);
									try {

										c = db.open().getDatabaseObj().rawQuery(q, null);

										int count = c.getCount();
										CommonMethods.prtMsg("count is:::::::::::"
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
										while (c.moveToNext()) {
											CommonMethods
													.prtMsg("colindex::"
															+ col_index);
											CommonMethods.prtMsg("1" + col_index1);
											CommonMethods.prtMsg("2" + col_index4);
											stockqtyoffer = c.getString(col_index);

											final_taxoffer = c
													.getString(col_index1);

											stock_priceoffer = c
													.getString(col_index2);

											totalstockoffer = c
													.getString(col_index3);

											soldqtyoffer = c.getString(col_index4);
											secondoffer = c
													.getString(second_qty_index);

										}
									} catch (SQLException e) {
										CommonMethods
												.prtMsg("Json exception is ::::"
														+ e.toString());

									} finally {

										c.close();

									}


									 /* Current quantity update in database*/

									double current_qty = Double
											.valueOf(stockqtyoffer)
											- Double.valueOf(FINAL_KG_LTR_QTY);
									CommonMethods
											.prtMsg("current qtyin salecurrent_qty issssssss"
													+ current_qty
													+ "stockqty:::::::::::"
													+ stockqtyoffer);



									/*Second quantity update in database*/

									double second_qty = Double
											.valueOf(secondoffer)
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
									
									String qry = "UPDATE ECPLStockdetails"
											+ " SET " + "available_qty = '" + prev
											+ "'" + " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(avail_item);

									CommonMethods
											.prtMsg("qry in sale sold qty update::::::::::::::"
													+ qry);
									updateStock(qry);

									String qry1 = "UPDATE ECPLStockdetails"
											+ " SET " + "current_qty = '"
											+ current_qty + "',"
											+ "secondaryqty='" + second_qty + "'"
											+ " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(avail_item);

									CommonMethods.prtMsg("qty in sale updateStock"
											+ qry1);
									updateStock(qry1);

								} 
								
							
							}
							
						}
						

						for (int i = 0; i < BillingConstant.namelist.size(); i++) {

							CommonMethods.prtMsg("Bill"
									+ BillingConstant.namelist.size());

							String avail_qty = BillingConstant.entered_qtyList
									.get(i).toString();

							String avail_item = BillingConstant.namelist
									.get(i).toString();

							String measure = BillingConstant.conversionlist
									.get(i).toString();

							// An empty conversion is treated as KG, so the entered quantity counts
							// as kilograms. This default applies only in this loop; the other
							// loops take the measure as given.
							if (measure.equalsIgnoreCase("")) {
								measure = "KG";

							}

							CommonMethods.prtMsg("arrayconv_value data"
									+ arrayconv_value);

							CommonMethods.prtMsg("arrayconv_value"
									+ arrayconv_value.get(i).toString());
							String conversionvalue = arrayconv_value.get(i).toString();
									
							CommonMethods.prtMsg("conversionvalue"
									+ conversionvalue
									+ "qty down slipt"
									+ avail_qty);

							String TOTAL_EACH_VALUE = null;
							String TOTAL_KG_VALUE = null;

							String TOTAL_LTR_VALUE = null;
							String TOTAL_JAR_VALUE = null;

							if (measure.equalsIgnoreCase("KG")) {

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

								CommonMethods.prtMsg("ea kg::" + avail_qty
										+ conversionvalue);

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

							if (measure.equalsIgnoreCase("KG")
									|| measure.equalsIgnoreCase("EA")) {

								FINAL_EACH_JAR_QTY = (TOTAL_EACH_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_KG_VALUE);

								CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
										+ FINAL_EACH_JAR_QTY);

								CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
										+ FINAL_KG_LTR_QTY);

							} else if (measure.equalsIgnoreCase("LTR")
									|| measure.equalsIgnoreCase("JAR")) {

								FINAL_EACH_JAR_QTY = (TOTAL_JAR_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_LTR_VALUE);

								CommonMethods.prtMsg("lt"+FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

							}
							

							KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
							Cursor c = null;
							String qry3 = "SELECT * FROM ECPLStockdetails"
									+ " WHERE available_item = "
									+ DatabaseUtils.sqlEscapeString(avail_item);

							CommonMethods
									.prtMsg("cqry3 updateStock" + qry3);
							try {

								c = db.open().getDatabaseObj().rawQuery(qry3, null);

								int col_index = c.getColumnIndex("current_qty");
								int col_index1 = c.getColumnIndex("stock_tax");
								int col_index2 = c.getColumnIndex("stock_price");
								int col_index3 = c.getColumnIndex("stock_qty");
								int col_index4 = c
										.getColumnIndex("available_qty");
								int second_qty_index = c
										.getColumnIndex("secondaryqty");

								while (c.moveToNext()) {
									stockqty = c.getString(col_index);

									final_tax = c.getString(col_index1);
									stock_price = c.getString(col_index2);

									totalstock = c.getString(col_index3);

									soldqty = c.getString(col_index4);
									second = c.getString(second_qty_index);


									/* Current quantity update*/

									double current_qty = Double
											.valueOf(stockqty)
											- Double.valueOf(FINAL_KG_LTR_QTY);
									CommonMethods
											.prtMsg("current qtyin salecurrent_qty issssssss"
													+ current_qty
													+ "stockqty:::::::::::"
													+ stockqty);



									/*Second quantity Update */

									double second_qty = Double
											.valueOf(second)
											- Double.valueOf(FINAL_EACH_JAR_QTY);
									CommonMethods
											.prtMsg("second_qtyin salesecond_qty issssssss"
													+ second_qty
													+ "second::::::" + second);


									/*previous which means sold quantity*/

									double prev = Double
											.parseDouble(soldqty)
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

									String qry = "UPDATE ECPLStockdetails"
											+ " SET "
											+ "available_qty = '" + prev + "'"
											+ " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(avail_item);

									CommonMethods
											.prtMsg("qry in sale sold qty update::::::::::::::"
													+ qry);
									updateStock(qry);

									String qry1 = "UPDATE ECPLStockdetails"
											+ " SET "
											+ "current_qty = '"
											+ current_qty
											+ "',"
											+ "secondaryqty='"
											+ second_qty
											+ "'"
											+ " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(avail_item);

									CommonMethods
											.prtMsg("qty in sale updateStock"
													+ qry1);
									updateStock(qry1);
								}

							} catch (SQLException e) {
								CommonMethods
										.prtMsg("Json exception is ::::"
												+ e.toString());

							} finally {

								c.close();

							}



						}

						// These per-bill lists are cleared only after stock has been booked for
						// every item.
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
				// Set once stock and lists are done, just before the log file is written.
				firsttimeRoute(true);
				CommonMethods.prtMsg("first time route is:::true");

				// Each bill's JSON is appended to ecpl.txt, separated by "\n\r". The file is
				// created when missing, and any failure is shown as a toast.
				try {
					File myFile = new File("/sdcard/ecpl.txt");

					if (!myFile.exists()) {
						myFile.createNewFile();
					}
					// The zip is built before this bill's data is appended, so ecplzip.zip holds
					// the file as it stood after the previous bill, not including this one.
					String[] s1 = { "/sdcard/ecpl.txt" };
					new Compress(s1, "/sdcard/ecplzip.zip").zip();

					FileWriter fw = new FileWriter(myFile.getAbsoluteFile(),
							true);
					BufferedWriter bw = new BufferedWriter(fw);

					bw.write(data);
					bw.append("\n\r");
					bw.close();
				} catch (Exception e) {
					Toast.makeText(getBaseContext(), e.getMessage(),
							Toast.LENGTH_SHORT).show();
				}

			}

		}


	}
}
