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
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.google.gson.Gson;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.wifin.BillEASY.R;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import com.hp.mss.hpprint.util.PrintUtil;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import java.util.Map;
import java.util.TreeMap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import com.velvirex.billing.pojo.ItemDateResponse;
import java.io.IOException;
import java.text.DecimalFormat;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.view.Window;
import com.brivofen.velvirex.ecpl.utils.Validation;
import android.os.AsyncTask;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import java.util.Locale;
import android.database.DatabaseUtils;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.velvirex.billing.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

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



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard closed when the screen opens, even though the layout has an
		// AutoCompleteTextView.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		// The reprint layout goes inside the parent screen's view_content container. This must run
		// before initialization(), which looks up views from this layout.
		View.inflate(this, R.layout.activity_reprint, vg);
		commonMethods = new CommonMethods(this);
		my_Preferences = getSharedPreferences("name", 0);
		isIGSTBill = false;

		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();

			// The printer address is read before the adapter check. If the device has no Bluetooth
			// adapter, onCreate returns after the toast, so no bill data is shown and no button
			// listeners are set.
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			if (mBluetoothAdapter1 == null) {
				Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
				return;
			}
		} catch (Exception e) {
		}

		getShortNames();
		CommonMethods.prtMsg("size of Taxxxxx :::::::: "+BillingConstant.mTaxid.size()+"    "+BillingConstant.mTaxValue.size() );
		// The tax tables are fetched only when either cached list is empty. Tables loaded on an
		// earlier screen are reused.
		if (BillingConstant.mTaxid.size()==0||BillingConstant.mTaxValue.size()==0){
			getTax();
		}
		head.setText("Reprint");
		Intent intent = getIntent();
		// The mode is read from the same extra key that the cancel button fills when going back.
		// It must be non-null, because it is compared with equalsIgnoreCase below.
		str_head = intent.getStringExtra("");
		pref = PreferenceManager.getDefaultSharedPreferences(ReprintDetailsActivity.this);
		dis_tinno = pref.getString("dis_tinno", "");
		route_name = pref.getString("route_for_reprint", "");

		CommonMethods.prtMsg("size of listtttt :::::::: " + BillingConstant.ReprintOnlineDataList.size());
		CommonMethods.prtMsg("header::::::" + str_head + " OFFER sizeee " + BillingConstant.offer_bill_list.size());
		initialization();
		displayMetrics();
		String query = "select cancel_bill from report";
		mCancelBillNumbers(query);

		// Falls back to "DefaultValue" when no bill device has been saved.
		SharedPreferences sharedPreferences = getApplication().getSharedPreferences("Surface",
				Context.MODE_PRIVATE);

		b_device = sharedPreferences.getString("bill_device", "DefaultValue");
		menuhomeimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myintent = new Intent(ReprintDetailsActivity.this, SaleandShop.class);
				startActivity(myintent);
			}
		});

		CommonMethods.prtMsg("reprint Data str_head:::::: " + str_head + new Gson().toJson(BillingConstant.ReprintOnlineDataList));

		if (str_head.equalsIgnoreCase("Date_online")) {

			for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
				// Both keys are reset on every pass. A parent bill is always stored in
				// allBillItemDetails under 0 and a child bill under 1, so the last bill of each
				// kind wins.
				int key=0;
				int child_key=0;
				// Status 0 is the main bill and fills the header and total views. Any other status
				// fills the extra child row.
				if (BillingConstant.ReprintOnlineDataList.get(i).getChild_status() == 0) {
					bill_list = new ArrayList<>();
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {

						FindBillPojo f = new FindBillPojo();
						f.setS_no(String.valueOf(j + 1));
						f.setItem_name(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName());
						f.setQuantity(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity()));
						f.setPrice(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice()));
						f.setBill_no(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getBillNo()));
						f.setAmt_paid(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount()));
						f.setNet_amt(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount()));
						f.setTotal_price(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount()));
						f.setArea_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAreaname()));
						f.setPhoneno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getContactNumber()));
						f.setShop_address(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress()));
						f.setShopname(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRetailername()));
						f.setVat_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX()));
						f.setOther_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY()));
						f.setDiscount(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount()));
						f.setRetailer_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRetailername()));
						f.setCredit(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount()));
						f.setRoute_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRoutename()));
						f.setTinno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTinno()));
						f.setStatusMeasure(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getStatusMeasure()));
						// These two values are fixed strings for every item and are not read from
						// the response.
						f.setAdditional_discount(String.valueOf("0"));
						double taxX = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX());
						// Bill-level sum, so every item row carries the whole bill's tax. For
						// example, taxX 9.0 + taxY 9.0 gives "18.0".
						f.setTotalTax(String.valueOf(taxX + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY()).doubleValue()));
						f.setTotal_tax_per(String.valueOf("5"));
						f.setSaletype(BillingConstant.ReprintOnlineDataList.get(i).getSaleType());
						f.setBillType(BillingConstant.ReprintOnlineDataList.get(i).getReprintType());
						System.out.println("ksajkasfhasfsafsjkaf   " + BillingConstant.ReprintOnlineDataList.get(i).getReprintType());
						// An IGST bill hides the split tax fields and shows only the combined one.
						// Any other type, including a missing one, hides the IGST fields.
						if (BillingConstant.ReprintOnlineDataList.get(i).getReprintType() != null) {

							if (BillingConstant.ReprintOnlineDataList.get(i).getReprintType().equalsIgnoreCase("igst")) {
								vatText.setVisibility(View.GONE);
								vat_Text.setVisibility(View.GONE);
								other_Text.setVisibility(View.GONE);
								isIGSTBill = true;
								otherText.setVisibility(View.GONE);
							} else {
								isIGSTBill = false;

								igst_Text.setVisibility(View.GONE);
								igstText.setVisibility(View.GONE);
							}
						} else {
							isIGSTBill = false;
							igst_Text.setVisibility(View.GONE);
							igstText.setVisibility(View.GONE);

						}
						bill_list.add(f);
						// The adapter is rebuilt after each item so the list shows everything
						// added so far. The height is re-measured so all rows stay visible instead
						// of scrolling inside the list.
						FindBillScreenAdapter retailer = new FindBillScreenAdapter(this, R.layout.reprintselecteditem, bill_list);
						list.setAdapter(retailer);
						ListViewWrap.setListViewHeightBasedOnChildren(list);
					}
					String area = "<b>Area Name: </b> <br>"
							+ BillingConstant.ReprintOnlineDataList.get(i).getAreaname() + "</br>";
					areaText.setText(Html.fromHtml(area));
					String route = "" + "<b>Route Name: </b> <br>"
							+ BillingConstant.ReprintOnlineDataList.get(i).getRoutename() + "</br>";
					routeText.setText(Html.fromHtml(route));
					String shop = "<b>Shop Name: </b> " + BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
					CommonMethods.prtMsg("jdhfg::::::::::" + shop);
					addressText.setText(Html.fromHtml(shop));
					String address = "<b>Address: </b> " + "\t<br>" + BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
					CommonMethods.prtMsg("jdhfg1::::::::::" + printer_shop);
					CommonMethods.prtMsg("jdhfg2::::::::::" + printer_shopaddr);
					addrText.setText(Html.fromHtml(address));
					phnovalue.setText(BillingConstant.ReprintOnlineDataList.get(i).getContactNumber());
					String bille = "<b>       BILL No : </b> " + BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
					billText.setText(Html.fromHtml(bille));
					CommonMethods.prtMsg("jdhfg2::::::::::" + bille);
					String tinno = "&nbsp;" + "&nbsp;" + "&nbsp;" + "<b>Shop GSTin No : </b> " + BillingConstant.ReprintOnlineDataList.get(i).getTinno();
					tinText.setText(Html.fromHtml(tinno));
					String form = BillingConstant.ReprintOnlineDataList.get(i).getFormType();
					if (form != null) {
						formText.setText(Html.fromHtml(form));
						// A field stored as the text "null" would otherwise be printed as is.
						if (formText.getText().toString().equalsIgnoreCase("null")) {
							formText.setText("");
						}
					} else {
						formText.setText("");
					}
					// A missing, empty or "null"-containing distributor number is shown as 0.
					if (dis_tinno != null && !dis_tinno.isEmpty()
							&& !dis_tinno.equalsIgnoreCase("null") && !dis_tinno.contains("null")) {

						String d_tinno = "&nbsp;" + "&nbsp;" + "&nbsp;" + "<b>Distributor Tin No : </b> " + dis_tinno;
						d_tinText.setText(Html.fromHtml(d_tinno));
					} else {
						String d_tinno = "&nbsp;" + "&nbsp;" + "&nbsp;" + "<b>Distributor Tin No : </b> " + 0;
						d_tinText.setText(Html.fromHtml(d_tinno));
					}

					String valqty = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX());
					vatText.setText(String.format("%.2f", Double.valueOf(valqty)));
					String otherqty = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY());
					otherText.setText(String.format("%.2f", Double.valueOf(otherqty)));
					// The IGST field shows the sum of both parts. For example, 9.00 + 9.00 gives
					// 18.00.
					double mTotalTax= Double.valueOf(valqty)+Double.valueOf(otherqty);
					igstText.setText(String.format("%.2f", Double.valueOf(mTotalTax)));
					totalText.setText(String.valueOf(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount().doubleValue()))));

					// Gross is the total amount plus the discount, added below. For example, 950 +
					// 50 gives 1000.00.
					double grossAmt = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount().doubleValue());

					// Reset before summing so a second parent bill does not add to the first.
					// Offer items from the shared offer list are counted too. For example, three
					// items of 2 plus one offer of 1 gives 7.00.
					total_qty = 0;
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {
						total_qty = total_qty + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity().doubleValue());
					}
					for (int k = 0; k < BillingConstant.offer_bill_list.size(); k++) {
						total_qty = total_qty + Double.valueOf(BillingConstant.offer_bill_list.get(k).getQuantity());
					}

					totalqty.setText(String.valueOf(String.format("%.2f", Double.valueOf(total_qty))));
					CommonMethods.prtMsg("printer_netamt   " + printer_netamt);
					netText.setText(String.valueOf(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount().doubleValue()))));
					totCreditText.setText(String.valueOf(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCurrentCredit().doubleValue()))));
					curCreditText.setText(String.valueOf(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().doubleValue()))));
					disText.setText(String.valueOf(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount()))));
					grossAmt = grossAmt + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
					String grossStr = String.format("%.2f", Double.valueOf(grossAmt));

					gross_amount.setText("" + grossStr);

					if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) {
						mAddtionalDiscount.setText(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount().toString());
					}else {
						mAddtionalDiscount.setText("0");
					}
					// The order date must be epoch milliseconds in text form; any other text makes
					// Long.valueOf throw. It is formatted in the device's default time zone, with
					// a two-digit year.
					Date date = new Date(Long.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate()));
					String dateTe = new SimpleDateFormat("dd-MM-yy   HH:mm:ss").format(date);
					dateText.setText("Date : " + dateTe);
					amtPaidText.setText(String.valueOf(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount().doubleValue()))));
					mSaleTypeValue.setText(BillingConstant.ReprintOnlineDataList.get(i).getSaleType());
					mSalesOfficerValue.setText(BillingConstant.ReprintOnlineDataList.get(i).getSalesOfficerName());
					// Stored under key 0, replacing any earlier parent bill.
					BillingConstant.allBillItemDetails.put(key, bill_list);
				}else {
					// Child bills are shown in the extra row added by addReow()
					CommonMethods.prtMsg("Child Status 1111" + new Gson().toJson(BillingConstant.ReprintOnlineDataList.get(i)));
					child_key++;
					bill_list = new ArrayList<>();
					addReow();
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {

						FindBillPojo f = new FindBillPojo();
						f.setS_no(String.valueOf(j + 1));
						f.setItem_name(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName());
						f.setQuantity(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity()));
						f.setPrice(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice()));
						f.setBill_no(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getBillNo()));
						f.setAmt_paid(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount()));
						f.setNet_amt(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount()));
						f.setTotal_price(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount()));
						f.setArea_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAreaname()));
						f.setPhoneno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getContactNumber()));
						f.setShop_address(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress()));
						f.setShopname(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRetailername()));
						f.setVat_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX()));
						f.setOther_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY()));
						f.setDiscount(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount()));
						f.setRetailer_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRetailername()));
						f.setCredit(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount()));
						f.setRoute_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRoutename()));
						f.setTinno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTinno()));
						f.setStatusMeasure(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getStatusMeasure()));
						f.setAdditional_discount(String.valueOf("0"));
						double taxX = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX());
						f.setTotalTax(String.valueOf(taxX + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY()).doubleValue()));
						f.setTotal_tax_per(String.valueOf("5"));
						bill_list.add(f);
						FindBillScreenAdapter retailer = new FindBillScreenAdapter(this, R.layout.reprintselecteditem, bill_list);
						mChildlistLayoutbill.setAdapter(retailer);
						ListViewWrap.setListViewHeightBasedOnChildren(mChildlistLayoutbill);
						mChildlistLayoutbill.setEnabled(false);
						ListViewWrap.setListViewHeightBasedOnChildren(list);
					}
					billnovalue.setText(BillingConstant.ReprintOnlineDataList.get(i).getBillNo());
					areanamevalue.setText(BillingConstant.ReprintOnlineDataList.get(i).getAreaname());
					routenamevalue.setText(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRoutename()));
					shopnameedit.setText(BillingConstant.ReprintOnlineDataList.get(i).getRetailername());
					addressedit.setText(BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress());
					disc_edit1_vat.setText(String.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX())));
					disc_edit1_cst.setText(BillingConstant.ReprintOnlineDataList.get(i).getTaxY());
					amnt_payabale_dynamic3.setText(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCurrentCredit()));
					amnt_payabale_dynamic.setText(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount()));
					discount_edit3.setText(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount()));
					// Same rule as the main bill: discount plus total amount. For example, 50 +
					// 950 gives 1000.00.
					double grossAmt = 0;
					discount_edittx.setText(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount())));
					grossAmt = grossAmt + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
					if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) {
						discount_edittxother.setText(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
					}else {
						discount_edittxother.setText("0");
					}
					discount_edit1.setText(String.valueOf(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount().toString()))));
					// The leading + is unary plus, so this acts like +=.
					grossAmt = +grossAmt + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount().toString());
					String grossStr = String.format("%.2f", Double.valueOf(grossAmt));
					mGrossTextVal.setText("" + grossStr);
					total_qty = 0;
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {
						total_qty = total_qty + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity().doubleValue());
					}
					// Unlike the main bill, this count leaves out offer items.
					disc_edit1_qty.setText(String.valueOf(total_qty));
					BillingConstant.allBillItemDetails.put(child_key, bill_list);
				}
			}
		} else {
			setAdapter();
		}
		// The offer section depends only on the shared offer list. It applies in both modes and to
		// every bill on screen.
		if(BillingConstant.offer_bill_list.size()>0)
		{
			offer_img.setVisibility(View.VISIBLE);
			offerLayout.setVisibility(View.VISIBLE);
			offerList.setVisibility(View.VISIBLE);
			offerList.setAdapter(new FindBillOfferAdapter(ReprintDetailsActivity.this, BillingConstant.offer_bill_list, offerList));
			ListViewWrap.setListViewHeightBasedOnChildren(offerList);
		} else {
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
		}

		print.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Disabled at once so a second tap cannot open another popup while one is showing.
				print.setEnabled(false);
				showPopupWindow();

			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				System.out.println("test :::::: " + str_head);
				// Clears the shared item map so the next reprint starts with no leftover bills.
				// The mode is passed back under the same extra key so FindBillScreen opens in that
				// mode.
				BillingConstant.allBillItemDetails.clear();
				{
					Intent i = new Intent(ReprintDetailsActivity.this, FindBillScreen.class);
					i.putExtra("", str_head);
					startActivity(i);
					finish();
				}

			}
		});

	}


	/**
	 * Appends the first column of every row the query returns to mCancelBillList without clearing
	 * it first, so repeated calls can add duplicates. Any exception is swallowed and leaves the
	 * list as it was.
	 */
	private void mCancelBillNumbers(String query) {
		db = new KeralaBillingdb(getApplicationContext());
		CommonMethods.prtMsg("query is:in cancelbill:::" + query);
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("online Caling sysout:::::::::::::::::::::::::"
						+ c.getCount());
				while (c.moveToNext()) {
					mCancelBillList.add(c.getString(0));
					CommonMethods.prtMsg("data:::::;" + mCancelBillList);
				}
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Shows the bill-format picker. If any bill being reprinted also appears in mCancelBillList,
	 * every format is refused with a toast. Otherwise the bill goes to dot-matrix, A4 PDF or the
	 * default printer. Mail is sent first when mMailYesRB is checked.
	 */
	private void mAlertForBillType() {
		List<String> mBillNumberList = new ArrayList<String>();
		for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
			mBillNumberList.add(BillingConstant.ReprintOnlineDataList.get(i)
					.getBillNo());
		}
		List<String> mCommonBillNumber = new ArrayList<String>(mBillNumberList);
		// Keeps only the numbers found in both lists. For example, [B1, B2] against a cancel list
		// of [B2, B9] leaves [B2], which blocks printing. If mCancelBillNumbers has not run, the
		// cancel list is empty and nothing is blocked.
		mCommonBillNumber.retainAll(mCancelBillList);
		CommonMethods.prtMsg("mCommonBillNumberList Number ::::::::"
				+ mCommonBillNumber + "  --- " + +mCommonBillNumber.size());

		final CharSequence[] items = { "Original for Receipient",
				"Duplicate for Transport", "Triplicate for Supplier" };

		CommonMethods.prtMsg("Called Print Type Format:::::::::: >");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select the Bill Format");
		// -1 means no format is preselected. The dialog is dismissed after any pick.
		builder.setSingleChoiceItems(items, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						CharSequence printer = items[item];
						mSelectedPrinter = printer.toString();
						if (mSelectedPrinter == "Original for Receipient") {
							{
								CommonMethods
										.prtMsg("mCommonBillNumberList Number 111::::::::"
												+ mCommonBillNumber
												+ "  --- "
												+ mCommonBillNumber.size());
								if (mCommonBillNumber.size() > 0) {
									Toast.makeText(
											getApplicationContext(),
											"Can't Print Original Bill",
											Toast.LENGTH_SHORT).show();
								} else {
									if (mDotmatrixRB.isChecked()) {
										try {
											// formjson must run before callReprintInvoiceService,
											// because it sets data and mParentBillNum, which the
											// send and the offline insert use. Both sit in the
											// same try as the print, so an exception here also
											// skips printing.
											if (mMailYesRB.isChecked()) {
												data = formjson();
												callReprintInvoiceService();
											}
											if(isIGSTBill) {
                                                dotMatrix_ParentIGST();
                                            }
											else {
                                                dotMatrix_Parent();
                                            }
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
                                    else if(isA4PrinterSelected) {

                                        // printJobData must be built here before it is handed to
                                        // PrintUtil.
                                        generateoverallPDFNew();
                                        PrintUtil.setPrintJobData(printJobData);
                                        PrintUtil.print(ReprintDetailsActivity.this);
                                    }
									else {
										try {
											if (mMailYesRB.isChecked()) {
												data = formjson();
												callReprintInvoiceService();
											}
											if(isIGSTBill) {
                                                childPrintDataIGST();
                                            }
											else {
                                                childPrintData();
                                            }
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									Handler handler = new Handler();

									handler.postDelayed(new Runnable() {

										public void run() {
										}
									}, 5000);
								}
							}
						} else {
							{
								CommonMethods
										.prtMsg("mCommonBillNumberList Number 111::::::::"
												+ mCommonBillNumber
												+ "  --- "
												+ mCommonBillNumber.size());
								if (mCommonBillNumber.size() > 0) {
									Toast.makeText(
											getApplicationContext(),
											"Can't Print Original Bill",
											Toast.LENGTH_SHORT).show();
								} else {
									if (mDotmatrixRB.isChecked()) {
										try {
											if (mMailYesRB.isChecked()) {
												data = formjson();
												callReprintInvoiceService();
											}
                                            if(isIGSTBill) {
                                                dotMatrix_ParentIGST();
                                            }
											else {
                                                dotMatrix_Parent();
                                            }
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
                                    else if(isA4PrinterSelected) {

                                        generateoverallPDFNew();
                                        PrintUtil.setPrintJobData(printJobData);
                                        PrintUtil.print(ReprintDetailsActivity.this);
                                    }
									else {
										try {
											if (mMailYesRB.isChecked()) {
												data = formjson();
												callReprintInvoiceService();
											}
                                            if(isIGSTBill) {
                                                childPrintDataIGST();
                                            }
											else {
                                                childPrintData();
                                            }
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									Handler handler = new Handler();

									handler.postDelayed(new Runnable() {

										public void run() {
										}
									}, 5000);

								}
							}
						}

						levelDialog1.dismiss();
					}
				});
		levelDialog1 = builder.create();
		levelDialog1.show();
	}

	/**
	 * When connected, sends the mail request and starts the reprintIvoicedetails task. Offline,
	 * the request is stored in the reprintinvoice table instead.
	 */
	protected void callReprintInvoiceService() {
		if (Connectivity.isConnected(this)) {
			CommonMail.dataSend("ReprintRequest", data, mParentBillNum, "Reprint");
            new reprintIvoicedetails().execute();
		} else {
			insertToReprintInvoice();
		}
	}

	private void insertToReprintInvoice() {

		// Serializes the whole mReprintMailDto list. It grows by one entry on every formjson call
		// and is not cleared here, so one stored row can hold earlier requests from this screen as
		// well.
		String insert_item = new Gson().toJson(mReprintMailDto);
		ContentValues cv = new ContentValues();
		cv.put("billno", mParentBillNum);
		cv.put("billnodetails", insert_item);
		CommonMethods.prtMsg("inserting invoice details in reprint "
				+ cv);
		insertDB(cv);

	}

	private void insertDB(ContentValues cv) {
		db = new KeralaBillingdb(getApplicationContext());
		try {
			int insertedRows = (int) db.open().getDatabaseObj()
					.insert("reprintinvoice", null, cv);
			CommonMethods
					.prtMsg("No of inserted rows in ecpl details :::::::::"
							+ insertedRows);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

	/**
	 * Only the first entry of ReprintOnlineDataList is used. With an empty list, billnos stays
	 * empty and mParentBillNum keeps its previous value, which starts as "". The message type is
	 * the chosen format label.
	 */
	protected String formjson() {
		ArrayList<String> mBillNumberList = new ArrayList<>();
		ReprintBillMailDto rp = new ReprintBillMailDto();
		if (BillingConstant.ReprintOnlineDataList.size() > 0) {
			mBillNumberList.add(BillingConstant.ReprintOnlineDataList.get(0)
					.getBillNo());
			mParentBillNum = BillingConstant.ReprintOnlineDataList.get(0)
					.getBillNo();
		}
		rp.setBillnos(mBillNumberList);
		rp.setEmailId(mMailIDEdit.getText().toString().trim());
		rp.setStatus("true");
		rp.setMeassgeType(mSelectedPrinter);
		mReprintMailDto.add(rp);
		String d = new Gson().toJson(rp);
		return d;
	}

	/**
	 * Relies on db having been set by mCancelBillNumbers or insertDB. The cursor count is only
	 * logged.
	 */
	public void deletebillDBResponse(String query) {
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods
					.prtMsg("deleteeeee The selected reprint deleted bill data activity count is ::::::"
							+ c.getCount());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Copying into a TreeMap visits keys in ascending order. Key 1 fills the parent list. Every
	 * other key fills the child list and overwrites the header fields, so the largest key's values
	 * are the ones left on screen.
	 */
	private void setAdapter() {
		Map<Integer, ArrayList<FindBillPojo>> mapmulti = new TreeMap<Integer, ArrayList<FindBillPojo>>(
				BillingConstant.allBillItemDetails);
		for (final Integer key : mapmulti.keySet()) {
			int key_value = key;

			String d = new Gson().toJson(bill_list);
			CommonMethods.prtMsg("reprint hashmap List " + d);

			CommonMethods.prtMsg("key value ::: " + key
					+ "size of hashmap "
					+ BillingConstant.allBillItemDetails.size());
			if (key_value == 1) {
				CommonMethods.prtMsg("bill_ list dataaaaaa  if "
						+ bill_list.size() + " key " + key_value);
				bill_list = mapmulti.get(key_value);
				// The header fields read row 0 of the current list. childPosition is only set
				// here, so it is reset when key 1 is seen.
				childPosition = 0;
				{
					String d1 = new Gson().toJson(bill_list);
					CommonMethods.prtMsg("sadaadaad " + key_value + "  "
							+ d1);
					FindBillScreenAdapter retailer = new FindBillScreenAdapter(
							ReprintDetailsActivity.this,
							R.layout.reprintselecteditem, bill_list);
					list.setAdapter(retailer);

					getDATa();
					setValuesForVariables();
					ListViewWrap.setListViewHeightBasedOnChildren(list);
					list.setEnabled(false);

				}
			} else {
				bill_list = mapmulti.get(key);
				addReow();
				CommonMethods.prtMsg("size of bill_list :::::::::: "
						+ bill_list.size());
				new Gson().toJson(reprint_deatils);
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(
						ReprintDetailsActivity.this,
						R.layout.reprintselecteditem, bill_list);
				mChildlistLayoutbill.setAdapter(retailer);

                // Quantities are stored as strings and parsed here, so a non-numeric value throws
                // NumberFormatException. For example, "2" and "3.5" display as "5.50".
                double tot_qty=0;
                for(int i=0;i<bill_list.size();i++){
                    tot_qty+=Double.valueOf(bill_list.get(i).getQuantity().toString());
                }
                ListViewWrap.setListViewHeightBasedOnChildren(mChildlistLayoutbill);

				mChildlistLayoutbill.setEnabled(false);
				billnovalue.setText(bill_list.get(childPosition).getBill_no());
				routenamevalue.setText(bill_list.get(childPosition)
						.getPresentroutename());
				shopnameedit.setText(bill_list.get(childPosition).getShopname());
				addressedit.setText(bill_list.get(childPosition).getShop_address());

                disc_edit1_qty.setText(String.valueOf(String.format("%.2f", tot_qty)));

                disc_edit1_vat.setText(String.valueOf(String.format("%.2f", Double.valueOf(bill_list
						.get(childPosition).getVat_tax().toString()))));
				disc_edit1_cst
						.setText(bill_list.get(childPosition).getOther_tax());
				amnt_payabale_dynamic3.setText(bill_list.get(childPosition)
						.getCurrentcredit());
				amnt_payabale_dynamic.setText(bill_list.get(childPosition)
						.getAmt_paid());
				discount_edit3.setText(bill_list.get(childPosition).getNet_amt());

				// Any status other than "%" (case ignored) is labelled as rupees.
				if (bill_list.get(childPosition).getDis_status()
						.equalsIgnoreCase("%"))
					discount_text.setText("Discount(%)");
				else
					discount_text.setText("Discount(Rs)");

				if (bill_list.get(childPosition).getAdd_dis_status()
						.equalsIgnoreCase("%"))
					discount_textother.setText("Other Discount(%)");
				else
					discount_textother.setText("Other Discount(Rs)");

				if (BillingConstant.discount == null)
					discount_edittxother.setText("");
				else
					discount_edittxother.setText(String.valueOf(BillingConstant.discount));
				discount_edittxother.setText(bill_list.get(childPosition)
						.getAdditional_discount());
				discount_edittx.setText(String.valueOf(String.format("%.2f", Double.valueOf(bill_list.get(childPosition).getDiscount()))));
                discount_edit1.setText(String.format("%.2f", Double.valueOf(bill_list.get(childPosition).getTotal_price().toString())) + "");

				// Gross is BillingConstant.discount (when set) plus row 0's total price. For
				// example, 10 plus "250.00" shows "260.0", because the sum is concatenated
				// unformatted.
				double gross_sumvalue = 0.0;
                if (BillingConstant.discount == null)
                {

                    discount_edittx.setText("");
                }
				else {
					discount_edittx.setText((String.format("%.2f",BillingConstant.discount.doubleValue())+""));
					gross_sumvalue += BillingConstant.discount.doubleValue();
				}

				gross_sumvalue += Double.valueOf(bill_list.get(
						childPosition).getTotal_price().toString());

				mGrossTextVal.setText("" + gross_sumvalue);
			}

		}
	}



	/**
	 * Builds the whole reprint layout from new views on every call and stores them in the fields,
	 * so a second call replaces every field and appends a second copy to child_lay. child_lay must
	 * already hold a layout before the call, or the append at the end throws a
	 * NullPointerException after all views are built. Value views are left empty here, except
	 * Payment By, which shows "Cash".
	 */
	private void addReow() {

		// childPosition is only logged; nothing in the layout depends on it.
		CommonMethods.prtMsg("childPosition value ::::::: " + childPosition);

		int height;
		int width;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// Every size below is a share of these pixel counts for the current orientation. A rebuild
		// after rotation therefore gives different row heights and column widths.
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		// Multiplying before dividing keeps the integer result close. On a 720 px wide screen, 720
		// * 35 / 100 = 252, whereas 720 / 100 * 35 would give 245.
		width = displaymetrics.widthPixels;

		mLinebill = new TextView(this);
		mLinebill.setBackgroundColor(Color.parseColor("#f07630"));

		mChildSnoTextbill = new TextView(this);
		mChildSnoTextbill.setBackgroundColor(Color.parseColor("#f07630"));
		mChildSnoTextbill.setText("S.NO");
		mChildSnoTextbill.setTextColor(Color.WHITE);
		mChildSnoTextbill.setGravity(Gravity.CENTER);



		mChildItemNameTextbill = new TextView(this);
		mChildItemNameTextbill.setBackgroundColor(Color.parseColor("#f07630"));
		mChildItemNameTextbill.setText("Item Name");
		mChildItemNameTextbill.setTextColor(Color.WHITE);
		mChildItemNameTextbill.setGravity(Gravity.CENTER);

		mChildConvertionTextbill = new TextView(this);
		mChildConvertionTextbill.setBackgroundColor(Color.parseColor("#f07630"));
		mChildConvertionTextbill.setText("Qty");
		mChildConvertionTextbill.setTextColor(Color.WHITE);
		mChildConvertionTextbill.setGravity(Gravity.CENTER);

		mChildQuantityTextbill = new TextView(this);
		mChildQuantityTextbill.setBackgroundColor(Color.parseColor("#f07630"));
		mChildQuantityTextbill.setText("Tax(₹)");
		mChildQuantityTextbill.setTextColor(Color.WHITE);
		// The Tax column is GONE and takes no width in the header row. The column widths set below
		// add up to 97% without it and 109% with it.
		mChildQuantityTextbill.setVisibility(View.GONE);
		mChildQuantityTextbill.setGravity(Gravity.CENTER);
		mChildPriceTextbill = new TextView(this);
		mChildPriceTextbill.setBackgroundColor(Color.parseColor("#f07630"));
		mChildPriceTextbill.setText("Price(₹)");
		mChildPriceTextbill.setTextColor(Color.WHITE);
		mChildPriceTextbill.setGravity(Gravity.CENTER);

		// The order of addView calls is the left-to-right order of the header columns.
		mChildHedderLayoutbill = new LinearLayout(this);
		mChildHedderLayoutbill.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderLayoutbill.addView(mChildSnoTextbill);
		mChildHedderLayoutbill.addView(mChildItemNameTextbill);
		mChildHedderLayoutbill.addView(mChildConvertionTextbill);
		mChildHedderLayoutbill.addView(mChildQuantityTextbill);
		mChildHedderLayoutbill.addView(mChildPriceTextbill);

		// Plain View used as a full-width colored strip above the bill details.
		shopView=new View(this);
		shopView.setBackgroundColor(Color.parseColor("#f07630"));

		mChildHedderView = new LinearLayout(this);
		mChildHedderView.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderbill = new LinearLayout(this);
		mChildHedderbill.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderarea = new LinearLayout(this);
		mChildHedderarea.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderroute = new LinearLayout(this);
		mChildHedderroute.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderShop = new LinearLayout(this);
		mChildHedderShop.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderadd= new LinearLayout(this);
		mChildHedderadd.setOrientation(LinearLayout.HORIZONTAL);

		shopnametext=new TextView(this);
		shopnametext.setText("Shop Name  : ");
		shopnametext.setTextColor(Color.BLACK);
		// Padding values here and below are raw pixels, not density-independent units.
		shopnametext.setPadding(15, 15, 0, 0);
		shopnametext.setGravity(Gravity.CENTER);
		// A null family with BOLD gives the default typeface in bold.
		shopnametext.setTypeface(null, Typeface.BOLD);

		billnotext=new TextView(this);
		billnotext.setText("BILL No          :");
		billnotext.setTextColor(Color.BLACK);
		billnotext.setPadding(15, 15, 0, 0);
		billnotext.setGravity(Gravity.CENTER);
		billnotext.setTypeface(null, Typeface.BOLD);

		billnovalue=new TextView(this);
		billnovalue.setTextColor(Color.BLACK);
		billnovalue.setPadding(15, 15, 0, 0);
		billnovalue.setGravity(Gravity.CENTER);

		areanametext=new TextView(this);
		areanametext.setText("Area Name   :");
		areanametext.setTextColor(Color.BLACK);
		areanametext.setPadding(15, 15, 0, 0);
		areanametext.setGravity(Gravity.CENTER);
		areanametext.setTypeface(null, Typeface.BOLD);


		areanamevalue=new TextView(this);
		areanamevalue.setTextColor(Color.BLACK);
		areanamevalue.setPadding(15, 15, 0, 0);
		areanamevalue.setGravity(Gravity.CENTER);

		routenametext=new TextView(this);
		routenametext.setText("Route Name :");
		routenametext.setTextColor(Color.BLACK);
		routenametext.setPadding(15, 15, 0, 0);
		routenametext.setGravity(Gravity.CENTER);
		routenametext.setTypeface(null, Typeface.BOLD);


		routenamevalue=new TextView(this);
		routenamevalue.setTextColor(Color.BLACK);
		routenamevalue.setPadding(15, 15, 0, 0);
		routenamevalue.setGravity(Gravity.CENTER);
		shopnameedit=new TextView(this);
		shopnameedit.setTextColor(Color.BLACK);
		shopnameedit.setPadding(5, 5, 0, 0);
		shopnameedit.setGravity(Gravity.CENTER);



		addresstext=new TextView(this);
		addresstext.setText("Address         :");
		addresstext.setTextColor(Color.BLACK);
		addresstext.setPadding(15, 15, 0, 0);
		addresstext.setTypeface(null, Typeface.BOLD);

		addressedit=new TextView(this);
		addressedit.setTextColor(Color.BLACK);
		addressedit.setPadding(15, 5, 0, 0);



		// The FILL_PARENT width passed to the constructor is replaced by the explicit width on the
		// next line. Only the height argument matters until it is overwritten too.
		LinearLayout.LayoutParams horizontalLayoutsh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutsh.width = width;
		// Detail rows are 6% of screen height: 1280 px tall gives 1280 * 6 / 100 = 76 px.
		horizontalLayoutsh.height =height * 6/100;
		LinearLayout hl1sh = new LinearLayout(this);
		hl1sh.setOrientation(LinearLayout.HORIZONTAL);
		hl1sh.setLayoutParams(horizontalLayoutsh);
		LinearLayout.LayoutParams disc_textLsh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLsh.width = width * 35 / 100;





		LinearLayout.LayoutParams verticalLayoutsh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		verticalLayoutsh.width = width;
		verticalLayoutsh.height =height * 6/100;
		LinearLayout vl1sh = new LinearLayout(this);
		vl1sh.setOrientation(LinearLayout.HORIZONTAL);
		vl1sh.setLayoutParams(verticalLayoutsh);

		LinearLayout.LayoutParams billlaysh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		billlaysh.width = width;
		billlaysh.height =height * 6/100;
		LinearLayout billsh = new LinearLayout(this);
		billsh.setOrientation(LinearLayout.HORIZONTAL);
		billsh.setLayoutParams(billlaysh);
		// Each detail row holds a bold label followed by its value view, in that order.
		billsh.addView(billnotext);
		billsh.addView(billnovalue);
		LinearLayout.LayoutParams verticalLayoutsh1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		verticalLayoutsh1.width = width;
		verticalLayoutsh1.height =height * 6/100;
		LinearLayout hhl1sh = new LinearLayout(this);
		hhl1sh.setOrientation(LinearLayout.HORIZONTAL);
		hhl1sh.setLayoutParams(verticalLayoutsh1);
		vl1sh.addView(areanametext);
		vl1sh.addView(areanamevalue);
		hhl1sh.addView(routenametext);
		hhl1sh.addView(routenamevalue);



		hl1sh.addView(shopnametext);
		hl1sh.addView(shopnameedit);
		mChildHedderbill.addView(billsh);
		mChildHedderarea.addView(vl1sh);
		mChildHedderroute.addView(hhl1sh);
		mChildHedderShop.addView(hl1sh);


		LinearLayout.LayoutParams horizontalLayoutadd = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutadd.width = width;
		// The address block is three times the height of a single detail row. It stacks label
		// above value, so the address gets the full row width.
		horizontalLayoutadd.height =height * 18/100;
		LinearLayout hl1add = new LinearLayout(this);
		hl1add.setOrientation(LinearLayout.VERTICAL);
		hl1add.setLayoutParams(horizontalLayoutadd);
		LinearLayout.LayoutParams disc_textLadd = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLadd.width = width * 35 / 100;

		LinearLayout.LayoutParams disc_editLP1add = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1add.width = width * 65 / 100;
		disc_editLP1add.height = height * 9/100;



		hl1add.addView(addresstext);
		hl1add.addView(addressedit);
		mChildHedderadd.addView(hl1add);

		LinearLayout.LayoutParams horizontalLayoutview = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutview.width = width;
		// The separator strip is 1% of screen height: 1280 px tall gives 12 px.
		horizontalLayoutview.height =height * 1/100;
		LinearLayout hl1view = new LinearLayout(this);
		hl1view.setOrientation(LinearLayout.HORIZONTAL);
		hl1view.setLayoutParams(horizontalLayoutview);
		LinearLayout.LayoutParams disc_textLview = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLview.width = width;

		// A bare View measured with WRAP_CONTENT takes the full height its parent offers, so the
		// strip is exactly as tall as hl1view.
		shopView.setLayoutParams(disc_textLview);
		hl1view.addView(shopView);
		mChildHedderView.addView(hl1view);



		mChildlistLayoutbill = new ListView(this);

		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Column widths on a 720 px screen: S.NO 64, Item Name 324, Qty 86, Price 223. That is 697
		// px, plus 3 px left margin on each of the four visible columns, 709 px in total.
		ItemSnoParams.width = (width*9/100);
		ItemSnoParams.height = height*6/100;
		// Left margins are raw pixels and do not scale with width.
		ItemSnoParams.leftMargin = 3;
		// In a horizontal LinearLayout only the vertical part of this gravity takes effect,
		// centering the cell in the row height.
		ItemSnoParams.gravity = Gravity.CENTER;
		mChildSnoTextbill.setLayoutParams(ItemSnoParams);

		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = width*45/100;
		ItemNameParams.height = height * 6/100;
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mChildItemNameTextbill.setLayoutParams(ItemNameParams);

		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width =(width*12/100);
		ItemquantityParams.height = height * 6/100;
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mChildQuantityTextbill.setLayoutParams(ItemquantityParams);

		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemconParams.width =(width*12/100);
		ItemconParams.height = height * 6/100;
		ItemconParams.leftMargin = 3;
		ItemconParams.gravity = Gravity.CENTER;
		mChildConvertionTextbill.setLayoutParams(ItemconParams);

		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = (width*31/100);
		ItemPriceParams.height = height * 6/100;
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mChildPriceTextbill.setLayoutParams(ItemPriceParams);


		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The list spans the full screen width; its height is left to WRAP_CONTENT.
		listParams.width = width;
		listParams.gravity = Gravity.CENTER;
		mChildlistLayoutbill.setLayoutParams(listParams);

		// Top-to-bottom order of the reprint: separator, bill number, area, route, shop, address,
		// column header, item list. The totals rows added below follow the list in the order they
		// are added.
		mChildLayoutbill = new LinearLayout(this);
		mChildLayoutbill.setOrientation(LinearLayout.VERTICAL);
		mChildLayoutbill.addView(mChildHedderView);
		mChildLayoutbill.addView(mChildHedderbill);
		mChildLayoutbill.addView(mChildHedderarea);
		mChildLayoutbill.addView(mChildHedderroute);
		mChildLayoutbill.addView(mChildHedderShop);
		mChildLayoutbill.addView(mChildHedderadd);
		mChildLayoutbill.addView(mChildHedderLayoutbill);
		mChildLayoutbill.addView(mChildlistLayoutbill);





		// Disc_layout
		/*------------------------------------------------------------start---------------------------------------------------*/
		LinearLayout.LayoutParams horizontalLayoutqty = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Totals rows are 10% of screen height, and each value box inside is 7%. Labels get 45%
		// and values 63% of width: on 720 px that is 324 px and 453 px.
		horizontalLayoutqty.width = width;
		horizontalLayoutqty.height =height * 10/100;
		LinearLayout hl1qty = new LinearLayout(this);
		hl1qty.setOrientation(LinearLayout.HORIZONTAL);
		hl1qty.setLayoutParams(horizontalLayoutqty);
		LinearLayout.LayoutParams disc_textLP1qty = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1qty.width = width * 45 / 100;
		TextView discount_text1qty = new TextView(this);
		// Trailing spaces in the label strings are part of the displayed text.
		discount_text1qty.setText("Total Qty(KG)        ");
		discount_text1qty.setTextColor(Color.BLACK);
		discount_text1qty.setPadding(15, 15, 0, 0);
		discount_text1qty.setLayoutParams(disc_textLP1qty);

		LinearLayout.LayoutParams disc_editLP1qty = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1qty.width = width * 63 / 100;
		disc_editLP1qty.height = height * 7/100;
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
		horizontalLayoutpay.height =height * 10/100;
		LinearLayout hl1pay = new LinearLayout(this);
		hl1pay.setOrientation(LinearLayout.HORIZONTAL);
		hl1pay.setLayoutParams(horizontalLayoutpay);
		LinearLayout.LayoutParams disc_textLP1pay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1pay.width = width * 45 / 100;
		TextView discount_text1pay = new TextView(this);
		discount_text1pay.setText("Payment By      ");
		discount_text1pay.setTextColor(Color.BLACK);
		discount_text1pay.setPadding(15, 15, 0, 0);
		discount_text1pay.setLayoutParams(disc_textLP1pay);

		LinearLayout.LayoutParams disc_editLP1pay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1pay.width = width * 63 / 100;
		disc_editLP1pay.height = height * 7/100;
		mChildPayEdit = new TextView(this);
		mChildPayEdit.setTextColor(Color.BLACK);
		mChildPayEdit.setLayoutParams(disc_editLP1pay);
		mChildPayEdit.setPadding(5, 5, 0, 0);
		// Payment By is fixed to "Cash" here and is not read from the bill.
		mChildPayEdit.setText("Cash");

		LinearLayout.LayoutParams horizontalLayoutvat = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutvat.width = width;
		horizontalLayoutvat.height =height * 10/100;
		LinearLayout hl1vat = new LinearLayout(this);
		hl1vat.setOrientation(LinearLayout.HORIZONTAL);
		hl1vat.setLayoutParams(horizontalLayoutvat);
		LinearLayout.LayoutParams disc_textLP1vat = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1vat.width = width * 45 / 100;
		TextView discount_text1vat = new TextView(this);
		discount_text1vat.setText("Total CGST(₹)         ");
		discount_text1vat.setTextColor(Color.BLACK);
		discount_text1vat.setPadding(15, 15, 0, 0);
		discount_text1vat.setLayoutParams(disc_textLP1vat);

		LinearLayout.LayoutParams disc_editLP1vat = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1vat.width = width * 63 / 100;
		disc_editLP1vat.height = height * 7/100;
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
		horizontalLayoutcst.height =height * 10/100;
		LinearLayout hl1cst = new LinearLayout(this);
		hl1cst.setOrientation(LinearLayout.HORIZONTAL);
		hl1cst.setLayoutParams(horizontalLayoutcst);
		LinearLayout.LayoutParams disc_textLP1cst = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1cst.width = width * 45 / 100;
		TextView discount_text1cst = new TextView(this);
		discount_text1cst.setText("Total SGST/UGST(₹)         ");
		discount_text1cst.setTextColor(Color.BLACK);
		discount_text1cst.setPadding(15, 15, 0, 0);
		discount_text1cst.setLayoutParams(disc_textLP1cst);

		LinearLayout.LayoutParams disc_editLP1cst = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1cst.width = width * 63 / 100;
		disc_editLP1cst.height = height * 7/100;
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
		horizontalLayout1.height =height * 10/100;
		LinearLayout hl1 = new LinearLayout(this);
		hl1.setOrientation(LinearLayout.HORIZONTAL);
		hl1.setLayoutParams(horizontalLayout1);
		LinearLayout.LayoutParams disc_textLP1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1.width = width * 45 / 100;
		TextView discount_text1 = new TextView(this);
		discount_text1.setText("Total Price(₹)         ");
		discount_text1.setTextColor(Color.BLACK);
		discount_text1.setPadding(15, 15, 0, 0);
		discount_text1.setLayoutParams(disc_textLP1);

		LinearLayout.LayoutParams disc_editLP1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1.width = width * 63 / 100;
		disc_editLP1.height = height * 7/100;
		discount_edit1 = new TextView(this);
		discount_edit1.setTextColor(Color.BLACK);
		discount_edit1.setLayoutParams(disc_editLP1);
		discount_edit1.setPadding(5, 5, 0, 0);

		hl1.addView(discount_text1);
		hl1.addView(discount_edit1);
		mChildLayoutbill.addView(hl1);



		LinearLayout.LayoutParams grossLay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		grossLay.width = width;
		grossLay.height = height *10/100;
		LinearLayout grossLinear = new LinearLayout(this);
		grossLinear.setOrientation(LinearLayout.HORIZONTAL);
		grossLinear.setLayoutParams(grossLay);
		LinearLayout.LayoutParams grossText_param = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		grossText_param.width = width * 45 / 100;
		TextView grossText = new TextView(this);
		grossText.setText("Gross Amount(₹)         ");
		grossText.setTextColor(Color.BLACK);
		grossText.setPadding(15, 15, 0, 0);
		grossText.setLayoutParams(grossText_param);
		LinearLayout.LayoutParams grossVal_param = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		grossVal_param.width = width * 63 / 100;
		grossVal_param.height = height*7/100;
		mGrossTextVal = new TextView(this);
		mGrossTextVal.setTextColor(Color.BLACK);
		mGrossTextVal.setLayoutParams(grossVal_param);
		mGrossTextVal.setPadding(5, 5, 0, 0);
		grossLinear.addView(grossText);
		grossLinear.addView(mGrossTextVal);
		mChildLayoutbill.addView(grossLinear);

		LinearLayout.LayoutParams horizontalLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayout.width = width;
		horizontalLayout.height =height * 10/100;
		// The 1% top margin adds space above the Discount row, so it takes 11% of screen height in
		// total.
		horizontalLayout.topMargin =height * 1/100;
		LinearLayout hl = new LinearLayout(this);
		hl.setOrientation(LinearLayout.HORIZONTAL);
		hl.setLayoutParams(horizontalLayout);
		LinearLayout.LayoutParams disc_textLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP.width = width * 45 / 100;
		discount_text = new TextView(this);
		discount_text.setText("Discount Price(₹)");
		discount_text.setPadding(15, 15, 0, 0);
		discount_text.setTextColor(Color.BLACK);
		discount_text.setLayoutParams(disc_textLP);
		LinearLayout.LayoutParams disc_editLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP.width = width * 63 / 100;
		disc_editLP.height = height  * 7/100;
		discount_edittx = new TextView(this);
		discount_edittx.setTextColor(Color.BLACK);
		discount_edittx.setLayoutParams(disc_editLP);
		// Numeric input type that allows a decimal point and a leading minus sign.
		discount_edittx.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL
				| InputType.TYPE_NUMBER_FLAG_SIGNED);
		discount_edittx.setPadding(5, 5, 0, 0);

		hl.addView(discount_text);
		hl.addView(discount_edittx);



		mChildLayoutbill.addView(hl);

		LinearLayout.LayoutParams horizontalLayoutother = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutother.width = width;
		horizontalLayoutother.height =height * 10/100;
		// Same 1% top margin as the Discount row above.
		horizontalLayoutother.topMargin =height * 1/100;
		LinearLayout hlother = new LinearLayout(this);
		hlother.setOrientation(LinearLayout.HORIZONTAL);
		hlother.setLayoutParams(horizontalLayoutother);
		LinearLayout.LayoutParams disc_textLPother = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLPother.width = width * 45 / 100;
		discount_textother = new TextView(this);
		discount_textother.setText("Other Discount(₹)");
		discount_textother.setPadding(15, 15, 0, 0);
		discount_textother.setTextColor(Color.BLACK);
		discount_textother.setLayoutParams(disc_textLPother);
		LinearLayout.LayoutParams disc_editLPother = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLPother.width = width * 63 / 100;
		disc_editLPother.height = height  * 7/100;
		discount_edittxother = new TextView(this);
		discount_edittxother.setTextColor(Color.BLACK);
		discount_edittxother.setLayoutParams(disc_editLPother);
		discount_edittxother.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL
				| InputType.TYPE_NUMBER_FLAG_SIGNED);
		discount_edittxother.setPadding(5, 5, 0, 0);

		hlother.addView(discount_textother);
		hlother.addView(discount_edittxother);



		mChildLayoutbill.addView(hlother);

		LinearLayout.LayoutParams horizontalLayout3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayout3.width = width;
		horizontalLayout3.height =height * 10/100;
		LinearLayout hl3 = new LinearLayout(this);
		hl3.setOrientation(LinearLayout.HORIZONTAL);
		hl3.setLayoutParams(horizontalLayout3);
		LinearLayout.LayoutParams disc_textLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP3.width = width * 45 / 100;
		TextView discount_text3 = new TextView(this);
		discount_text3.setText("Net Amount(₹)          ");
		discount_text3.setTextColor(Color.BLACK);
		discount_text3.setPadding(15, 15, 0, 0);
		discount_text3.setLayoutParams(disc_textLP3);



		LinearLayout.LayoutParams disc_editLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP3.width = width * 63 / 100;
		disc_editLP3.height = height * 7/100;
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
		vertical3.height = height * 10/100;
		LinearLayout vl2 = new LinearLayout(this);
		vl2.setOrientation(LinearLayout.HORIZONTAL);
		vl2.setLayoutParams(vertical3);
		LinearLayout.LayoutParams amnt_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		amnt_textLP3.width = width * 45 / 100;

		TextView label_payable_dynamic = new TextView(this);
		label_payable_dynamic.setText("Amount Paid(₹)           ");
		label_payable_dynamic.setTextColor(Color.BLACK);
		label_payable_dynamic.setPadding(15, 15, 0, 0);
		label_payable_dynamic.setLayoutParams(amnt_textLP3);
		LinearLayout.LayoutParams amnt_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		amnt_editLP3.width = width * 63 / 100;
		amnt_editLP3.height = height * 7/100;
		amnt_payabale_dynamic = new TextView(this);
		amnt_payabale_dynamic.setTextColor(Color.BLACK);
		amnt_payabale_dynamic.setLayoutParams(amnt_editLP3);
		amnt_payabale_dynamic.setPadding(5, 5, 0, 0);
		amnt_payabale_dynamic.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL
				| InputType.TYPE_NUMBER_FLAG_SIGNED);

		vl2.addView(label_payable_dynamic);
		vl2.addView(amnt_payabale_dynamic);

		LinearLayout.LayoutParams vertical4 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		vertical4.width = width;
		vertical4.height = height * 10/100;
		LinearLayout vl3 = new LinearLayout(this);
		vl3.setOrientation(LinearLayout.HORIZONTAL);
		vl3.setLayoutParams(vertical4);
		LinearLayout.LayoutParams prev_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		prev_textLP3.width = width * 45 / 100;
		TextView label_payable_dynamic2 = new TextView(this);
		label_payable_dynamic2.setText("Total Credit(₹)             ");
		label_payable_dynamic2.setTextColor(Color.BLACK);
		label_payable_dynamic2.setPadding(15, 15, 0, 0);
		label_payable_dynamic2.setLayoutParams(prev_textLP3);
		LinearLayout.LayoutParams prev_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		prev_editLP3.width = width * 63 / 100;
		prev_editLP3.height = height*7/100;
		amnt_payabale_dynamic2 = new TextView(this);
		amnt_payabale_dynamic2.setTextColor(Color.BLACK);
		amnt_payabale_dynamic2.setLayoutParams(prev_editLP3);
		amnt_payabale_dynamic2.setPadding(5, 5, 0, 0);


		vl3.addView(label_payable_dynamic2);
		vl3.addView(amnt_payabale_dynamic2);

		LinearLayout.LayoutParams vertical5 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		vertical5.width = width;
		vertical5.height = height * 10/100;
		LinearLayout vl4 = new LinearLayout(this);
		vl4.setOrientation(LinearLayout.HORIZONTAL);
		vl4.setLayoutParams(vertical5);
		LinearLayout.LayoutParams current_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		current_textLP3.width = width * 45 / 100;
		TextView label_payable_dynamic3 = new TextView(this);
		label_payable_dynamic3.setText("Current Credit(₹)           ");
		label_payable_dynamic3.setTextColor(Color.BLACK);
		label_payable_dynamic3.setPadding(15, 15, 0, 0);
		label_payable_dynamic3.setLayoutParams(current_textLP3);
		LinearLayout.LayoutParams current_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		current_editLP3.width = width * 63 / 100;
		current_editLP3.height = height * 7/100;
		amnt_payabale_dynamic3 = new TextView(this);
		amnt_payabale_dynamic3.setTextColor(Color.BLACK);
		amnt_payabale_dynamic3.setLayoutParams(current_editLP3);
		amnt_payabale_dynamic3.setPadding(5, 5, 0, 0);


		vl4.addView(label_payable_dynamic3);
		vl4.addView(amnt_payabale_dynamic3);
		// Only the Amount Paid row is attached here. vl3 and vl4 are built but not added to
		// mChildLayoutbill.
		mChildLayoutbill.addView(vl2);
		/*---------------------------------------------------------end------------------------------------------------------*/






		child_lay.addView(mChildLayoutbill);


		// Text sizes use setTextSize(float), which is in scaled pixels. The width thresholds
		// compare raw pixel widths, not density-independent units. Labels and values get the same
		// size so each row lines up. The column header views above are not resized and keep their
		// default size.
		if(width>=600)
		{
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
			mGrossTextVal.setTextSize(16);
			grossText.setTextSize(16);
			disc_edit1_vat.setTextSize(16);
			disc_edit1_qty.setTextSize(16);
			discount_text1cst.setTextSize(16);
			disc_edit1_cst.setTextSize(16);
			discount_text1vat.setTextSize(16);
			mChildPayEdit.setTextSize(16);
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

		}
		else if((width>501)&&(width<600) )
		{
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
			mGrossTextVal.setTextSize(15);
			grossText.setTextSize(15);
			disc_edit1_qty.setTextSize(15);
			disc_edit1_vat.setTextSize(15);
			discount_text1cst.setTextSize(15);
			disc_edit1_cst.setTextSize(15);
			discount_text1vat.setTextSize(15);
			mChildPayEdit.setTextSize(15);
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

		}
		else if((width>260)&&(width<=501))
		{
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
			mGrossTextVal.setTextSize(14);
			grossText.setTextSize(14);
			disc_edit1_qty.setTextSize(14);
			disc_edit1_vat.setTextSize(14);
			discount_text1cst.setTextSize(14);
			disc_edit1_cst.setTextSize(14);
			discount_text1vat.setTextSize(14);
			mChildPayEdit.setTextSize(14);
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
		}
		else if(width<=260)
		{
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
			mGrossTextVal.setTextSize(13);
			grossText.setTextSize(13);
			disc_edit1_qty.setTextSize(13);
			disc_edit1_vat.setTextSize(13);
			discount_text1cst.setTextSize(13);
			disc_edit1_cst.setTextSize(13);
			discount_text1vat.setTextSize(13);
			mChildPayEdit.setTextSize(13);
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



    /**
     * Sizes and positions the screen's widgets as fractions of the display dimensions.
     */
    private void displayMetrics() {
        // Every widget field used below must already be bound before this runs, or the first
        // setLayoutParams call throws a NullPointerException.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Both values are raw pixels, so every size below scales with the physical resolution
        // rather than with density.
        int screenheight = metrics.heightPixels;
        int screenwidth = metrics.widthPixels;
        //To set the Width and Height of layouts
        LinearLayout.LayoutParams retailerName_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Multiplying before dividing keeps the integer math exact enough: on a 1080-pixel-wide
        // screen 1080 * 55 / 100 gives 594, while writing 55 / 100 first would give 0 and collapse
        // the field.
        retailerName_layout_params.width = screenwidth * 55 / 100;
        retailerName_layout_params.height = screenheight * 6 / 100;
        retailerName_layout_params.topMargin = screenheight * 1 / 100;
        retailerName_layout_params.bottomMargin = screenheight * 1 / 100;
        // On LinearLayout.LayoutParams, gravity places the view inside its parent; it does not
        // align the text within the view.
        retailerName_layout_params.gravity = Gravity.CENTER;
        retailerName.setLayoutParams(retailerName_layout_params);
        // The suggestion list is 90% of the screen, wider than the 55% field, so long entries are
        // not cut to the field's width.
        retailerName.setDropDownWidth(screenwidth * 90 / 100);

        LinearLayout.LayoutParams reprintSearchLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        reprintSearchLayoutParams.width = screenwidth * 35 / 100;
        reprintSearchLayoutParams.height = screenheight * 6 / 100;
        reprintsearchtext.setLayoutParams(reprintSearchLayoutParams);

        LinearLayout.LayoutParams dateLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dateLayoutParams.width = screenwidth * 55 / 100;
        dateLayoutParams.height = screenheight * 6 / 100;
        dateLayoutParams.topMargin = screenheight * 1 / 100;
        dateLayoutParams.bottomMargin = screenheight * 1 / 100;
        dateLayoutParams.gravity = Gravity.CENTER;
        date.setLayoutParams(dateLayoutParams);
        date.setDropDownWidth(screenwidth * 90 / 100);

        LinearLayout.LayoutParams NoDataAvailableParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        NoDataAvailableParams.width = screenwidth * 60 / 100;
        NoDataAvailableParams.height = screenheight * 6 / 100;
        NoDataAvailableParams.topMargin = screenheight * 1 / 100;
        NoDataAvailableParams.bottomMargin = screenheight * 1 / 100;
        NoDataAvailableParams.leftMargin = screenwidth * 5 / 100;
        NoDataAvailableParams.gravity = Gravity.CENTER;
        noData.setLayoutParams(NoDataAvailableParams);

        LinearLayout.LayoutParams datePicktLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        datePicktLayoutParams.width = screenwidth * 30 / 100;
        datePicktLayoutParams.height = screenheight * 6 / 100;
        datePicktLayoutParams.topMargin = screenheight * 1 / 100;
        datePicktLayoutParams.bottomMargin = screenheight * 1 / 100;
        datePicktLayoutParams.leftMargin = screenwidth * 5 / 100;
        datePicktLayoutParams.gravity = Gravity.CENTER;
        date_pick.setLayoutParams(datePicktLayoutParams);

        LinearLayout.LayoutParams billNoLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        billNoLayoutParams.width = screenwidth * 60 / 100;
        billNoLayoutParams.height = screenheight * 6 / 100;
        billNoLayoutParams.topMargin = screenheight * 1 / 100;
        billNoLayoutParams.bottomMargin = screenheight * 1 / 100;
        billNoLayoutParams.leftMargin = screenwidth * 5 / 100;
        billNoLayoutParams.gravity = Gravity.CENTER;
        billno_edit.setLayoutParams(billNoLayoutParams);

        LinearLayout.LayoutParams datePickyBtnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This 15% by 8% box is the only search control here that is taller than the 6% fields
        // beside it.
        datePickyBtnLayoutParams.width = screenwidth * 15 / 100;
        datePickyBtnLayoutParams.height = screenheight * 8 / 100;
        datePickyBtnLayoutParams.topMargin = screenheight * 1 / 100;
        datePickyBtnLayoutParams.bottomMargin = screenheight * 1 / 100;
        datePickyBtnLayoutParams.leftMargin = screenwidth * 5 / 100;
        datePickyBtnLayoutParams.gravity = Gravity.CENTER;
        billno_btn.setLayoutParams(datePickyBtnLayoutParams);

        LinearLayout.LayoutParams billNoyBtnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        billNoyBtnLayoutParams.width = screenwidth * 55 / 100;
        billNoyBtnLayoutParams.height = screenheight * 6 / 100;
        billNoyBtnLayoutParams.topMargin = screenheight * 1 / 100;
        billNoyBtnLayoutParams.bottomMargin = screenheight * 1 / 100;
        billNoyBtnLayoutParams.gravity = Gravity.CENTER;
        billno.setLayoutParams(billNoyBtnLayoutParams);
        billno.setDropDownWidth(screenwidth * 90 / 100);

        LinearLayout.LayoutParams headLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headLayoutParams.width = screenwidth * 33 / 100;
        headLayoutParams.height = screenheight * 6 / 100;
        // Half a percent cannot be written as an int ratio, so this one goes through double and
        // truncates: 1080 * 0.5 / 100 = 5.4, stored as 5 pixels.
        headLayoutParams.leftMargin = (int) ((screenwidth * 0.5) / 100);
        headLayoutParams.rightMargin = (int) ((screenwidth * 0.5) / 100);
        // One LayoutParams object is shared by all three headings, so changing it later resizes
        // every one of them together.
        retailer_text.setLayoutParams(headLayoutParams);
        date_text.setLayoutParams(headLayoutParams);
        billno_text.setLayoutParams(headLayoutParams);

        LinearLayout.LayoutParams main_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the width is fixed; the height stays WRAP_CONTENT, so this layout grows with its
        // content.
        main_layout_params.width = screenwidth;
        main_layout_params.topMargin = screenheight * 2 / 100;
        main_layout_params.bottomMargin = screenheight * 2 / 100;
        main_layout.setLayoutParams(main_layout_params);

        LinearLayout.LayoutParams main_header_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        main_header_layout_params.width = screenwidth;
        main_header_layout_params.height = screenheight * 8 / 100;
        main_header_layout_params.topMargin = screenheight * 2 / 100;
        main_header_layout_params.bottomMargin = screenheight * 2 / 100;
        main_header.setLayoutParams(main_header_layout_params);

        LinearLayout.LayoutParams snoLayoutparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 19% and 80% widths add up to 99%, one percent short of the full width.
        snoLayoutparams1.width = screenwidth * 19 / 100;
        snoLayoutparams1.height = screenheight * 8 / 100;
        sno_head.setLayoutParams(snoLayoutparams1);

        LinearLayout.LayoutParams items_layout_params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        items_layout_params1.width = screenwidth * 80 / 100;
        items_layout_params1.height = screenheight * 8 / 100;
        bill_head.setLayoutParams(items_layout_params1);

        // This object is reused for offerSno, so both serial-number cells stay the same size.
        LinearLayout.LayoutParams snoLayoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The item columns are 20% + 40% + 20% + 20%, which fills exactly 100% of the width.
        snoLayoutparams.width = screenwidth * 20 / 100;
        snoLayoutparams.height = screenheight * 6 / 100;
        snoText.setLayoutParams(snoLayoutparams);
        offerSno.setLayoutParams(snoLayoutparams);


        LinearLayout.LayoutParams items_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        items_layout_params.width = screenwidth * 40 / 100;
        items_layout_params.height = screenheight * 6 / 100;
        itemText.setLayoutParams(items_layout_params);


        LinearLayout.LayoutParams offer_items_layout_params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The offer columns are 20% + 55% + 25%, which also fills 100%, with a wider name cell
        // than the regular item row.
        offer_items_layout_params3.width = screenwidth * 55 / 100;
        offer_items_layout_params3.height = screenheight * 6 / 100;
        offerItemname.setLayoutParams(offer_items_layout_params3);

        LinearLayout.LayoutParams qtyLayoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        qtyLayoutparams.width = screenwidth * 20 / 100;
        qtyLayoutparams.height = screenheight * 6 / 100;
        qtyText.setLayoutParams(qtyLayoutparams);

        LinearLayout.LayoutParams offer_qty_layout_params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        offer_qty_layout_params3.width = screenwidth * 25 / 100;
        offer_qty_layout_params3.height = screenheight * 6 / 100;
        offerQty.setLayoutParams(offer_qty_layout_params3);


        LinearLayout.LayoutParams priceLayoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        priceLayoutparams.width = screenwidth * 20 / 100;
        priceLayoutparams.height = screenheight * 6 / 100;
        priceText.setLayoutParams(priceLayoutparams);

        LinearLayout.LayoutParams leftaddresslayoutParams_head = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each address column is 45% wide with 5% of margin, filling 50% in total; the 3% margin
        // sits on the outer edge and the 2% on the inner edge.
        leftaddresslayoutParams_head.width = screenwidth * 45 / 100;
        leftaddresslayoutParams_head.leftMargin = screenwidth * 3 / 100;
        leftaddresslayoutParams_head.rightMargin = screenwidth * 2 / 100;

        // All five left-side fields share this object, so a change here moves them all together.
        phnovalue.setLayoutParams(leftaddresslayoutParams_head);
        addrText.setLayoutParams(leftaddresslayoutParams_head);
        routeText.setLayoutParams(leftaddresslayoutParams_head);
        areaText.setLayoutParams(leftaddresslayoutParams_head);
        addressText.setLayoutParams(leftaddresslayoutParams_head);


        LinearLayout.LayoutParams rightaddresslayoutParams_head = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The right column mirrors the left: 45% wide, 3% margin on the outer right edge and 2% on
        // the inner left edge.
        rightaddresslayoutParams_head.width = screenwidth * 45 / 100;
        rightaddresslayoutParams_head.rightMargin = screenwidth * 3 / 100;
        rightaddresslayoutParams_head.leftMargin = screenwidth * 2 / 100;
        billText.setLayoutParams(rightaddresslayoutParams_head);
        dateText.setLayoutParams(rightaddresslayoutParams_head);

        LinearLayout.LayoutParams taxiButtonlayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonlayoutParams2.height = screenheight * 10 / 100;
        taxiButtonlayoutParams2.width = screenwidth;
        // These margins are fixed pixel counts and, unlike everything else here, do not scale with
        // the screen size.
        taxiButtonlayoutParams2.leftMargin = 1;
        taxiButtonlayoutParams2.rightMargin = 1;
        taxiButtonlayoutParams2.topMargin = 20;
        printbilllayout.setLayoutParams(taxiButtonlayoutParams2);
        // setWidth and setHeight fix the button's size in pixels, so each button is half the
        // screen wide: 1080 / 2 = 540.
        cancel.setWidth(screenwidth / 2);
        // A quarter of the screen height is taller than the 10% given to printbilllayout: on a
        // 1920-pixel-high screen that is 480 pixels against 192.
        cancel.setHeight(screenheight / 4);
        print.setWidth(screenwidth / 2);
        print.setHeight(screenheight / 4);

        LinearLayout.LayoutParams list_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The height is left as WRAP_CONTENT; only the width and the top gap are set.
        list_layout_params.width = screenwidth;
        list_layout_params.topMargin = screenheight * 2 / 100;
        list.setLayoutParams(list_layout_params);

        LinearLayout.LayoutParams select_head_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        select_head_layout_params.width = screenwidth;
        select_head_layout_params.height = screenheight * 6 / 100;
        select_head.setLayoutParams(select_head_layout_params);

        LinearLayout.LayoutParams select_bottom_text_layout_params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        select_bottom_text_layout_params1.width = screenwidth * 30 / 100;
        select_bottom_text_layout_params1.height = screenheight * 7 / 100;
        select_bottom_text_layout_params1.topMargin = screenheight * 2 / 100;
        select_bottom_text_layout_params1.leftMargin = screenwidth * 10 / 100;
        // Every label below shares this single object: width 30% plus a 10% left margin, so one
        // label takes 40% of the width.
        vat_Text.setLayoutParams(select_bottom_text_layout_params1);
        other_Text.setLayoutParams(select_bottom_text_layout_params1);
        igst_Text.setLayoutParams(select_bottom_text_layout_params1);
        tot_priceText.setLayoutParams(select_bottom_text_layout_params1);
        gross_text.setLayoutParams(select_bottom_text_layout_params1);
        dis_Text.setLayoutParams(select_bottom_text_layout_params1);
        net_Text.setLayoutParams(select_bottom_text_layout_params1);
        curCredit_Text.setLayoutParams(select_bottom_text_layout_params1);
        totcredit_Text.setLayoutParams(select_bottom_text_layout_params1);
        amtPaid_Text.setLayoutParams(select_bottom_text_layout_params1);
        tot_qtyText.setLayoutParams(select_bottom_text_layout_params1);
        mSaleTypeLabel.setLayoutParams(select_bottom_text_layout_params1);
        mSalesOfficerLabel.setLayoutParams(select_bottom_text_layout_params1);
        // This holds the same values as select_bottom_text_layout_params1 but is a separate
        // object, so the value column can be resized without touching the labels.
        LinearLayout.LayoutParams select_bottom_text_layout_params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        select_bottom_text_layout_params2.width = screenwidth * 30 / 100;
        select_bottom_text_layout_params2.height = screenheight * 7 / 100;
        select_bottom_text_layout_params2.topMargin = screenheight * 2 / 100;
        select_bottom_text_layout_params2.leftMargin = screenwidth * 10 / 100;
        vatText.setLayoutParams(select_bottom_text_layout_params2);
        otherText.setLayoutParams(select_bottom_text_layout_params2);
        igstText.setLayoutParams(select_bottom_text_layout_params2);
        totalText.setLayoutParams(select_bottom_text_layout_params2);
        gross_amount.setLayoutParams(select_bottom_text_layout_params2);
        totalqty.setLayoutParams(select_bottom_text_layout_params2);
        disText.setLayoutParams(select_bottom_text_layout_params2);
        mAdditionalDiscountText.setLayoutParams(select_bottom_text_layout_params2);
        mAddtionalDiscount.setLayoutParams(select_bottom_text_layout_params2);
        mSaleTypeValue.setLayoutParams(select_bottom_text_layout_params2);
        netText.setLayoutParams(select_bottom_text_layout_params2);
        curCreditText.setLayoutParams(select_bottom_text_layout_params2);
        totCreditText.setLayoutParams(select_bottom_text_layout_params2);
        amtPaidText.setLayoutParams(select_bottom_text_layout_params2);
        mSalesOfficerValue.setLayoutParams(select_bottom_text_layout_params2);

        LinearLayout.LayoutParams select_bottom_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        select_bottom_layout_params.width = screenwidth;
        select_bottom_layout_params.topMargin = screenheight * 2 / 100;
        select_bottom.setLayoutParams(select_bottom_layout_params);

    }


	
	/**
	 * Binds every field to its view in the current layout, so it must run after the content view
	 * is set; until then, and for any id the layout lacks, findViewById gives null.
	 */
	private void initialization() {
		list = (ListView) findViewById(R.id.findbill_list);
		retailerName = (AutoCompleteTextView) findViewById(R.id.retailer_name);
		date = (AutoCompleteTextView) findViewById(R.id.date_of_bill);
		billno = (AutoCompleteTextView) findViewById(R.id.billno_autotext);
		billno_edit = (EditText) findViewById(R.id.billno_edittext);
		billno_btn = (Button) findViewById(R.id.bilEdit_Btn);
		reprintsearchtext = (TextView) findViewById(R.id.reprintsearch_text);
		retailer_text = (TextView) findViewById(R.id.retailer_txt);
		date_text = (TextView) findViewById(R.id.date_text);
		billno_text = (TextView) findViewById(R.id.bill_text);
		bill_head = (TextView) findViewById(R.id.billhead_text);
		totalqty = (TextView) findViewById(R.id.tot_qty);
		tot_qtyText = (TextView) findViewById(R.id.tot_qtytext);
		select_head = (LinearLayout) findViewById(R.id.selected_mainlay);

		snoText = (TextView) findViewById(R.id.sno);
		itemText = (TextView) findViewById(R.id.item);
		qtyText = (TextView) findViewById(R.id.qty);
		priceText = (TextView) findViewById(R.id.price);

		areaText = (TextView) findViewById(R.id.area);
		routeText = (TextView) findViewById(R.id.retailer);
		addrText = (TextView) findViewById(R.id.address);
		billText = (TextView) findViewById(R.id.bill);
		// This id comes from the Google Play services R class, not the app's R, so it finds a view
		// only if the layout uses that id.
		dateText = (TextView) findViewById(com.google.android.gms.R.id.date);
		formText = (TextView) findViewById(R.id.form);
		phnovalue = (TextView) findViewById(R.id.phno);
		tinText = (TextView) findViewById(R.id.tin);
		d_tinText=(TextView) findViewById(R.id.f_dis_tin_text_final);

		select_top = (LinearLayout) findViewById(R.id.selected_toplay);
		print = (Button) findViewById(R.id.print_btn);
		cancel = (Button) findViewById(R.id.cancel_but_final);

		select_bottom = (LinearLayout) findViewById(R.id.selected_bottomlay);

		vatText = (TextView) findViewById(R.id.vat);
		otherText = (TextView) findViewById(R.id.other);
		igstText = (TextView) findViewById(R.id.igst);
		totalText = (TextView) findViewById(R.id.tot_price);
		gross_amount = (TextView) findViewById(R.id.gross_amount);
		actv_layout = (LinearLayout) findViewById(R.id.autocomplete_layout);
		printbilllayout = (LinearLayout) findViewById(R.id.button_printlayout_final);

		vat_Text = (TextView) findViewById(R.id.vattext);
		other_Text = (TextView) findViewById(R.id.othertext);
		igst_Text = (TextView) findViewById(R.id.igsttext);
		gross_text = (TextView) findViewById(R.id.gross_text);
		tot_priceText = (TextView) findViewById(R.id.tot_pricetext);
		disText = (TextView) findViewById(R.id.discount);
		netText = (TextView) findViewById(R.id.netamt);
		totCreditText = (TextView) findViewById(R.id.tot_credit);
		curCreditText = (TextView) findViewById(R.id.cur_credit);
		amtPaidText = (TextView) findViewById(R.id.amtpaid);

		dis_Text = (TextView) findViewById(R.id.discount_text);
		net_Text = (TextView) findViewById(R.id.netamt_text);
		totcredit_Text = (TextView) findViewById(R.id.totcredit_text);
		curCredit_Text = (TextView) findViewById(R.id.curcredit_text);
		amtPaid_Text = (TextView) findViewById(R.id.amtpaid_text);

		sno_head = (TextView) findViewById(R.id.snohead_text);

		main_layout = (LinearLayout) findViewById(R.id.header_layoout);
		main_header = (LinearLayout) findViewById(R.id.head_layout);
		date_btn = (Button) findViewById(R.id.datepicker_btn);
		date_pick = (TextView) findViewById(R.id.datepicker);
		noData=(TextView)findViewById(R.id.nodata_Text);
		offerLayout=(LinearLayout)findViewById(R.id.selected_offermainlay);
		offerSno=(TextView)findViewById(R.id.offer_sno);
		offerItemname=(TextView)findViewById(R.id.offer_item);
		offerQty=(TextView)findViewById(R.id.offer_qty);
		offerList=(ListView) findViewById(R.id.findbill_offerlist);
		offer_img=(ImageView)findViewById(R.id.adap_offer_btnbill);
		addressText=(TextView)findViewById(R.id.address1);
		
	    mAdditionalDiscountText=(TextView)findViewById(R.id.additional_discount_text);
	    mAddtionalDiscount=(TextView)findViewById(R.id.additional_discount);
	    menuhomeimage=(ImageView)findViewById(R.id.findbillsaleshophome);

		child_lay = (LinearLayout) findViewById(R.id.child_list_layout_final);
		
		//SALE TYPE And SALES OFFICER CODE
		mSaleTypeLabel=(TextView)findViewById(R.id.saletype_text);
		mSaleTypeValue=(TextView)findViewById(R.id.saletype_value);
		
		mSalesOfficerLabel=(TextView)findViewById(R.id.salesofficer_text);
		mSalesOfficerValue=(TextView)findViewById(R.id.salesofficer_value);

		
	}

	/**
	 * Copies the header fields from bill_list into the printer_ fields; each pass overwrites the
	 * last, so the final row wins. Unlike setValuesForVariables, it also sets both discount status
	 * fields.
	 */
	private void getDATa() {
		for (int i = 0; i < bill_list.size(); i++) {
			printer_dealer = bill_list.get(i).getRetailer_name();
			printer_totAmt = bill_list.get(i).getTotal_price();
			printer_amtpaid = bill_list.get(i).getAmt_paid();
			printer_totqty = bill_list.get(i).gettot_qty();
			printer_areaname = bill_list.get(i).getArea_name();
			printer_shop = bill_list.get(i).getShopname();
			printer_shopaddr = bill_list.get(i).getShop_address();
			printer_phoneno = bill_list.get(i).getPhoneno();
			printer_date = bill_list.get(i).getDate();
			printer_discount = bill_list.get(i).getDiscount();
			printer_credit = bill_list.get(i).getCredit();
			printer_vat = bill_list.get(i).getVat_tax();
			printer_other = bill_list.get(i).getOther_tax();
			printer_billno = bill_list.get(i).getBill_no();
			printer_totcredit = bill_list.get(i).getRoute_name();
			printer_tinno = bill_list.get(i).getTinno();
			printer_route = bill_list.get(i).getStatusMeasure();
			printer_presentroute = bill_list.get(i).getPresentroutename();
			printer_additionaldiscount = bill_list.get(i).getAdditional_discount();
			printer_dis_status = bill_list.get(i).getDis_status();
			printer_adddis_status = bill_list.get(i).getAdd_dis_status();
			printer_formm = bill_list.get(i).getForm();
			
			CommonMethods.prtMsg("printer_totcredit::::::::" + printer_totcredit
					+ "printer_dealer" + printer_dealer + "printer_areaname"
					+ printer_areaname + "printer_presentroute;'"
					+ printer_presentroute);
			CommonMethods
					.prtMsg("Caling sysout::::::::printer_route:::::::::::::::::"
							+ printer_route + "   "
							+ bill_list.get(i).getNet_amt());
			printer_netamt = bill_list.get(i).getNet_amt();

			// Left-aligned padding to minimum widths of 20, 3 and 5 characters; longer values are
			// not cut.
			name_st = String.format("%-20s", bill_list.get(i).getItem_name());
			qty_st = String.format("%-3s", bill_list.get(i).getQuantity());
			prz_st = String.format("%-5s", bill_list.get(i).getPrice());
			String line = name_st + "\n                  " + qty_st + "    "
					+ prz_st + "\n";
		}
	}

	/**
	 * Fills the bill view from bill_list, so initialization must have bound the views first. Each
	 * row carries the bill header fields and the loop overwrites them on every pass, so the last
	 * row's values are shown. On an empty list the fields keep earlier values, and the
	 * Double.valueOf calls below throw on any that are still null.
	 */
	private void setValuesForVariables() {
		String  saletype = null, salesOfficer = null;
		for (int i = 0; i < bill_list.size(); i++) {
			printer_dealer = bill_list.get(i).getRetailer_name();
			printer_totAmt = bill_list.get(i).getTotal_price();
			printer_amtpaid = bill_list.get(i).getAmt_paid();
			printer_totqty = bill_list.get(i).gettot_qty();
			printer_areaname = bill_list.get(i).getArea_name();
			printer_shop = bill_list.get(i).getShopname();
			printer_shopaddr = bill_list.get(i).getShop_address();
			printer_phoneno = bill_list.get(i).getPhoneno();
			printer_date = bill_list.get(i).getDate();
			printer_discount = bill_list.get(i).getDiscount();
			printer_credit = bill_list.get(i).getCredit();
			printer_vat = bill_list.get(i).getVat_tax();
			printer_other = bill_list.get(i).getOther_tax();
			printer_billno = bill_list.get(i).getBill_no();
			printer_totcredit = bill_list.get(i).getRoute_name();
			printer_tinno = bill_list.get(i).getTinno();
			printer_route = bill_list.get(i).getStatusMeasure();
			printer_presentroute = bill_list.get(i).getPresentroutename();
			printer_additionaldiscount = bill_list.get(i).getAdditional_discount();
			printer_formm = bill_list.get(i).getForm();
			
			saletype=bill_list.get(i).getSaletype();
			salesOfficer=bill_list.get(i).getSalesOfficerName();
			CommonMethods.prtMsg("printer_totcredit::::::::" + printer_totcredit
					+ "printer_dealer" + printer_dealer + "printer_areaname"
					+ printer_areaname + "printer_presentroute;'"
					+ printer_presentroute);
			CommonMethods
					.prtMsg("Caling sysout::::::::printer_route:::::::::::::::::"
							+ printer_route + "   "
							+ bill_list.get(i).getNet_amt());
			printer_netamt = bill_list.get(i).getNet_amt();

			name_st = String.format("%-20s", bill_list.get(i).getItem_name());
			qty_st = String.format("%-3s", bill_list.get(i).getQuantity());
			prz_st = String.format("%-5s", bill_list.get(i).getPrice());
			String line = name_st + "\n                  " + qty_st + "    "
					+ prz_st + "\n";
		}

		// The bold label and the break put the value on its own line under its heading.
		String areaname="<b>Area Name: </b> <br>"+printer_areaname+"</br>";
		areaText.setText(Html.fromHtml(areaname));

		String presentroute="<b>Route Name: </b> <br>"+printer_presentroute+"</br>";
		routeText.setText(Html.fromHtml(presentroute));

		String Address=printer_shopaddr;
		
		String shopname="<b>Shop Name: </b> "+printer_dealer;
		CommonMethods.prtMsg("jdhfg::::::::::"+shopname);
		addressText.setText(Html.fromHtml(shopname));
		
		String address="<b>Address: </b> \t<br>"+printer_shopaddr;
		CommonMethods.prtMsg("jdhfg1::::::::::"+printer_shop);
		CommonMethods.prtMsg("jdhfg2::::::::::"+printer_shopaddr);
		addrText.setText(Html.fromHtml(address));

		phnovalue.setText(printer_phoneno);
		
		String bill="<b>       BILL No : </b> "+printer_billno;
		billText.setText(Html.fromHtml(bill));

		// The leading &nbsp; entities indent the line, since Html.fromHtml collapses plain leading
		// spaces.
		String tin = "&nbsp;&nbsp;&nbsp;"+"<b>Shop GSTin No : </b> "+printer_tinno;
		tinText.setText(Html.fromHtml(tin));
		
		String form = "&nbsp;&nbsp;&nbsp;"+printer_formm;
		
		// printer_dis_status and printer_adddis_status are assigned only in getDATa, not in the
		// loop above, so getDATa must have run on a non-empty list first; a null status throws
		// NullPointerException here.
		if (printer_dis_status.equalsIgnoreCase("%")) {
			dis_Text.setText("Discount(%)");
		} else {
			dis_Text.setText("Discount(Rs)");
		}
		if (printer_adddis_status.equalsIgnoreCase("%")) {
			mAdditionalDiscountText.setText("Other Discount(%)");
		} else {
			mAdditionalDiscountText.setText("Other Discount(Rs)");
		}
		
		if (form == null && form.equalsIgnoreCase("null")) {
			formText.setText("");
		} else {
			formText.setText(Html.fromHtml(form));
			if (formText.getText().toString().equalsIgnoreCase("null")) {
				formText.setText("");
			}
		}
		// Prints 0 when the distributor number is null, empty, or contains the text "null".
		if(dis_tinno!=null &&!dis_tinno.isEmpty()&&!dis_tinno.equalsIgnoreCase("null")&&!dis_tinno.contains("null")){
			String dis = "&nbsp;&nbsp;&nbsp;"+"<b>Distributor Tin No : </b> "+dis_tinno;
			d_tinText.setText(Html.fromHtml(dis));
		}else{
			String dis = "&nbsp;&nbsp;&nbsp;"+"<b>Distributor Tin No : </b> "+0;
			d_tinText.setText(Html.fromHtml(dis));
		}
		
		String dateonly = "<b>"+printer_date+"</b> ";
		dateText.setText(Html.fromHtml(dateonly));

		vatText.setText(printer_vat);
		otherText.setText(printer_other);

		totalText.setText(printer_totAmt);
		double grossAmt=Double.valueOf(printer_totAmt);
		// Reset before summing so repeated calls do not add onto the previous total.
		total_qty = 0;
		for (int i = 0; i < bill_list.size(); i++) {
			total_qty = total_qty
					+ Double.valueOf(bill_list.get(i).getQuantity()).doubleValue();
		}

		//offer
		for (int i = 0; i < BillingConstant.offer_bill_list.size(); i++) {
			total_qty = total_qty
					+ Double.valueOf(BillingConstant.offer_bill_list.get(i).getQuantity()).doubleValue();
		}
		
		totalqty.setText(String.valueOf(String.format("%.2f", total_qty)));
		CommonMethods.prtMsg("printer_netamt   " + printer_netamt);
		// Only the net amount is guarded against null; the credit, discount and paid amounts below
		// are parsed unguarded and throw on null or non-numeric text.
		if (printer_netamt != null) {
			netText.setText(String.valueOf(String.format("%.2f",
					Double.valueOf(printer_netamt))));
		}
		totCreditText.setText(String.valueOf(String.format("%.2f",
				Double.valueOf(printer_totcredit))));
		curCreditText.setText(String.valueOf(String.format("%.2f",
				Double.valueOf(printer_credit))));
		disText.setText(String.valueOf(String.format("%.2f",
				Double.valueOf(printer_discount))));

		// Gross is the stored total plus the discount as a plain number, whatever unit dis_Text
		// shows; for example a total of 950.00 and a discount of 50 gives 1000.00.
		grossAmt=grossAmt+Double.valueOf(printer_discount);
		String trialgross=String.format("%.2f",grossAmt);
		gross_amount.setText(""+trialgross);
		mAddtionalDiscount.setText(String.valueOf(String.format("%.2f",
				Double.valueOf(printer_additionaldiscount))));

		amtPaidText.setText(String.valueOf(String.format("%.2f",
				Double.valueOf(printer_amtpaid))));
		// String.valueOf on a null String gives the text "null", which is shown as is when no row
		// supplied a value.
		mSaleTypeValue.setText(String.valueOf(saletype));
		mSalesOfficerValue.setText(String.valueOf(salesOfficer));
	}




    /**
     * Output per bill: shop header (first bill only), bill header, item rows, offer rows, totals
     * and declaration, form note, then the closing footer (last bill only). An empty list adds
     * nothing at all.
     */
    void sendOldData() throws IOException {
        CommonMethods.prtMsg("send old data ::::::::::::::" + BillingConstant.ReprintOnlineDataList.size());

        for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
            CommonMethods.prtMsg("send old data ::::::::inside loop::::::" + BillingConstant.ReprintOnlineDataList.size() + "  " + new Gson().toJson(BillingConstant.ReprintOnlineDataList));
            // Copy of the loop index, used below to find the first and last bill.
            final int key_value = i;
            // Everything from here up to the try runs unguarded, so a null order date, credit
            // amount or retailer address aborts the whole reprint. Failures inside the try only
            // cut short the current bill.
            printer_dealer = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_totAmt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount());
            printer_totqty = "5";
            printer_amtpaid = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount());
            printer_areaname = BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
            printer_shop = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_shopaddr = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_phoneno = BillingConstant.ReprintOnlineDataList.get(i).getContactNumber();

            // The order date is read as epoch milliseconds and shown as dd-MM-yy in the device's
            // default time zone.
            Date date = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate().longValue());
            SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy");
            printer_date = df2.format(date);


            printer_discount = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
            printer_credit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCurrentCredit());


            printer_vat = BillingConstant.ReprintOnlineDataList.get(i).getTaxX();
            printer_other = BillingConstant.ReprintOnlineDataList.get(i).getTaxY();
            printer_billno = BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
            printer_totcredit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().toString());

            printer_tinno = BillingConstant.ReprintOnlineDataList.get(i).getTinno();
            printer_netamt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount());
            printer_presentroute = BillingConstant.ReprintOnlineDataList.get(i).getRoutename();

            BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            String fullAddress = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            String part1;

            // Only the text before the first comma is printed as the shop address, e.g. "12 Main
            // Rd, Town" gives "12 Main Rd". An address with no comma is printed whole.
            String[] name1 = fullAddress.split(",");
            part1 = name1[0];
            String address = part1;


            printer_formm = "";

            CommonMethods.prtMsg("testttt   " + fullAddress);

            CommonMethods.prtMsg("send old data ::::::::inside loop111::::::"+printer_dealer
                    +"    "+printer_totAmt+"        "+printer_amtpaid+"        "+printer_areaname+
                    "           "+printer_shop+"         "+printer_shopaddr+"       "+printer_phoneno+" "+printer_credit+"       "+printer_vat);


            try {

                double mTotalTax, mTotalPrice, mDiscount, mItemCost, mPrintPrice, mAmntPaid,mtotalCredit,mtotalother,mnetamt,roundOff_amtpaid, roundOff_net, mAddDisc, mCredit;

                // Null parts default to empty so the header reads "Agency Name: " rather than
                // "Agency Name: null".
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

                String s = "\n      Agency Name: " + agencyName;
                String hf_address = "\n      Agency Address: " + hfaddress;
                String s1 = "\n     " + hfdistri;
                String hf_phnno = "\n      Phone no: " + hfphno;

                String bill_str = "\n      Bill No. : " + printer_billno;

                String b_shopname = "Shop Name: " + printer_dealer + "\n      Shop Address: " + address;

                CommonMethods.prtMsg("b_shopname::" + b_shopname + "printer_shopaddr" + printer_shopaddr + "printer_shop" + printer_shop);

                String FINAL_Date_PRINT = printer_date;

                String b_date = "\n      Date : " + FINAL_Date_PRINT;

                String b_tin = "Shop GSTin No : " + printer_tinno;
                String d_tin = "Distributor Tin No : " + dis_tinno;
                String tin_str = "\n      " + b_tin;
                String d_tin_str = "\n      " + d_tin;

                String form_str;
                String form_tin;
                printer_formm.toString().trim();
                // A shop tin that is present, not "0" and not empty selects Form 8, the tax
                // invoice title and final_text. Anything else selects Form 8B, the retail invoice
                // and the customer notes. The same test is repeated below and all copies must
                // agree.
                if (printer_tinno != null && !printer_tinno.equals("0") && !printer_tinno.equals("")) {

                    form_tin = "Form : 8";
                } else {

                    form_tin = "Form : 8B";
                }


                form_str = "\n                  " + form_tin;


                String b_sno, b_name, b_qty, b_price, b_shopstr, b_head, b_tax;


                // A non-numeric or null tax string throws here and is caught below, which skips
                // the rest of this bill.
                mTotalTax = Double.valueOf(String.valueOf(Double.parseDouble(printer_vat)));
                String total_tax_print = String.format("%.2f", mTotalTax);

                CommonMethods.prtMsg("send old data ::::::::inside loop1::::::"+mTotalTax);

                String total_tax_str;
                // Every totals row is an 8-space indent, the label left-aligned in 15 columns and
                // the value right-aligned in 15.
                total_tax_str = "        " + String.format(" %-15s %15s\n", "Total VatTax  ", total_tax_print);



                // Total Price is the total amount plus the discount, e.g. 950 + 50 prints
                // "1000.00".
                mTotalPrice = Double.valueOf(String.valueOf(Double.valueOf(printer_totAmt) + Double.valueOf(printer_discount)));
                String total_price = String.format("%.2f", mTotalPrice);

                CommonMethods.prtMsg("send old data ::::::::inside loop2::::::"+mTotalTax);



                String total_price_str;
                total_price_str = "        " + String.format(" %-15s %15s\n", "Total Price    ", total_price);

                CommonMethods.prtMsg("send old data ::::::::inside loop3::::::"+mTotalTax);

                // Total quantity is the sum of this bill's item quantities plus every offer in
                // offer_bill_list. That list is not indexed by bill, so the same offers count
                // toward every bill. Example: items 2 and 3 plus an offer of 1 print "6.0".
                double qtyy = 0;
                for (int p = 0; p < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); p++) {
                    qtyy += ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(p)).getQuantity();
                }

                for (int g = 0; g < BillingConstant.offer_bill_list.size(); g++) {
                    qtyy += Double.valueOf(BillingConstant.offer_bill_list.get(g).getQuantity());
                }

                String total_qty = String.valueOf(qtyy);

                String total_qty_str;
                total_qty_str = "        " + String.format(" %-15s %15s\n", "Total Qty(KG)  ", total_qty);

                CommonMethods.prtMsg("send old data ::::::::inside loop4::::::"+mTotalTax);


                mDiscount = Double.valueOf(printer_discount);
                String total_dis = String.format("%.2f", mDiscount);

                CommonMethods.prtMsg("send old data ::::::::inside loop5::::::"+mTotalTax);


                String total_dis_str;
                total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount       ", total_dis);

                CommonMethods.prtMsg("send old data ::::::::inside loop6::::::"+mTotalTax);


                String total_adddis_str;
                // A missing additional discount prints as "0.00".
                if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) {
                    printer_additionaldiscount = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                } else {
                    printer_additionaldiscount = "0";
                }
                mAddDisc = Double.valueOf(printer_additionaldiscount);
                String total_adddis = String.format("%.2f", mAddDisc);

                CommonMethods.prtMsg("send old data ::::::::inside loop7::::::"+mTotalTax);

                total_adddis_str = "        " + String.format(" %-15s %15s\n", "Add.Discount   ", total_adddis);


                CommonMethods.prtMsg("send old data ::::::::inside loop77::::::"+printer_amtpaid);

                String form_first_8 = "\n     THE KERALA VALUE ADDED TAX RULES,2005";
                String rule_text = "\n               [See Rule 58(10)]";
                String tax_invoice_text = "\n                 TAX INVOICE";
                String declaration_text = "\n                 DECLARATION";
                String declaration_text1 = "\n      (To be furnished by the seller)";
                String declaration_text2 = "\n   Certified that all the particulars\n   shown in the above Tax Invoice are true\n   and correct and that my/our Registration\n   under KVAT Act 2003 is valid as on\n   the date of this Bill.";
                String declaration_authorized = "\n                       Authorized Signatory";
                String seal_text = "\n                       [With Status & Seal]";
                String final_text = "\n  * Original for the buyer for the purpose\n    of claiming Input Tax Credit,Duplicate\n    for the Transport Copy,Triplicate for\n    filing at the Check Post / Extra Copy &\n    Quadruplicate to be retained with the seller";

                String retailer_invoice = "\n                 RETAIL INVOICE";
                String for_customer_text = "\n    (For Customers when input tax credit \n     is not required)";
                String description_text_8b = "\n  *Original for the Buyer and Duplicate \n  to be retained with the seller";
                String total_amtpay_str;

                roundOff_amtpaid = mAmntPaid = Double.valueOf(printer_amtpaid);
                // The "##" pattern prints no decimals and rounds half-even, so 120.5 prints "120"
                // and 121.5 prints "122". Amount paid and net amount use it. The other totals keep
                // two decimals.
                DecimalFormat f = new DecimalFormat("##");
                CommonMethods.prtMsg("send old data ::::::::inside loop88::::::" + f.format(roundOff_amtpaid));

                CommonMethods.prtMsg("send old data ::::::::inside loop8::::::"+mTotalTax);


                total_amtpay_str = "        " + String.format(" %-15s %15s\n", "Amount Paid    ", f.format(roundOff_amtpaid));

                String priv_credit_str;

                mCredit = Double.valueOf(printer_credit);
                String print_credit = String.format("%.2f", mCredit);

                CommonMethods.prtMsg("send old data ::::::::inside loop9::::::"+mTotalTax);


                priv_credit_str = "        " + String.format(" %-15s %15s", "Current Credit ", print_credit);


                CommonMethods.prtMsg("send old data ::::::::inside loop10::::::"+mTotalTax);

                mtotalother = Double.valueOf(printer_other);
                String total_other = String.format("%.2f", mtotalother);

                CommonMethods.prtMsg("send old data ::::::::inside loop11::::::"+mTotalTax);

                String total_other_str;
                total_other_str = "        " + String.format(" %-15s %15s\n", "Total OtherTax ", total_other);

                CommonMethods.prtMsg("send old data ::::::::inside loop12::::::"+mTotalTax);

                mnetamt = Double.valueOf(printer_netamt);
                roundOff_net = mnetamt;

                CommonMethods.prtMsg("send old data ::::::::inside loop13::::::"+mTotalTax);


                String total_netAmt_str;
                total_netAmt_str = "        " + String.format(" %-15s %15s\n", "NetAmount     ", f.format(roundOff_net));

                CommonMethods.prtMsg("send old data ::::::::inside loop14::::::"+mTotalTax);



                String total_totalcredit_str;
                mtotalCredit = Double.valueOf(printer_totcredit);
                String total_totalcredit = String.format("%.2f", mtotalCredit);

                CommonMethods.prtMsg("send old data ::::::::inside loop15::::::"+mTotalTax);

                total_totalcredit_str = "                " + String.format(" %-15s %15s\n", "Total Credit ", total_totalcredit);


                b_sno = "No.";
                b_name = "NAME";
                b_qty = "QTY";
                b_tax = "Tax";
                b_price = "PRICE (Rs)";
                String s3 = "\n      Phone No :  " + printer_phoneno;


                b_shopstr = "\n      " + b_shopname;
                b_head = "\n  " + b_sno + "    " + b_name + "       " + b_qty + "    " + b_price + "   " + b_tax;

                CommonMethods.prtMsg("send old data ::::::::inside loop16::::::"+mTotalTax);

                String powered = "\n            Powered by WIFIN TECHNOLOGIES  \n";

                String empty_space = "                                ";
                String eastern = "\n               " + Constant.Emp_Name;
                String line = "\n   ---------------------------------------------";
                String empprintcode = "\n            Emp Name:" + Constant.Emp_Name;
                String s4 = "                  Emp ID:" + Constant.Emp_Id;

                String offer = "\n                     OFFER";
                String off_head = "\n      " + b_sno + "      " + b_name + "             " + b_qty;


                CommonMethods.prtMsg("send old data ::::::::inside loop2222::::::"+mTotalTax + "    " + mTotalPrice + "        " + mDiscount + "        " + mAddDisc + "           " + mAmntPaid + "         " + mCredit + "       " + mtotalother + " " + mnetamt + "       " + mtotalCredit);

                CommonMethods.prtMsg("send old data ::::::::inside loop17::::::"+mTotalTax);

                addData(empty_space);

                final byte[] format = {27, 33, 0};
                format[2] |= 8;

                // The shop header is printed only once, before the first bill
                if (key_value == 0) {
                    String DUPLICATE = "Duplicate Invoice";
                    addData(DUPLICATE);

                    String header = eastern + hf_address + form_first_8 + d_tin_str + hf_phnno + form_str;
                    addData(header);
                    if (printer_tinno != null && !printer_tinno.equals("0") && !printer_tinno.equals("")) {


                    } else {

                        addData(for_customer_text);
                    }
                    addData(rule_text);
                    if (printer_tinno != null && !printer_tinno.equals("0") && !printer_tinno.equals("")) {

                        addData(tax_invoice_text);
                    } else {
                        addData(retailer_invoice);
                    }
                }


                // Each bill gets its own shop name, tin, bill number, date and column heading.
                String header1 = b_shopstr + tin_str + bill_str + b_date + line + b_head + line + empty_space;
                addData(header1);

                CommonMethods.prtMsg("reprint size ::::: " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
                for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {

                    sno_st = String.format("%-3s", (j + 1));

                    // The item label is "name-unitPrice-lot", padded to at least 20 characters.
                    name_st = String.format("%-20s", ((((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getItemName() + "-" + ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getUnitPrice() + "-" + ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getLotNumber())));
                    CommonMethods.prtMsg("reprint size ::::: " + name_st);
                    // The quantity is padded to 3 characters for the column. Double.valueOf
                    // ignores the padding spaces when it is parsed again below.
                    qty_st = String.format("%-3s", ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getQuantity());
                    // Each tax amount is rounded to two decimals before the two are added. The sum
                    // is printed as a plain double, so 1.5 shows as "1.5", not "1.50".
                    String tax_x = String.format("%.2f", ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getTaxXAmount());
                    String tax_y = String.format("%.2f", ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getTaxYAmount());
                    double tax = Double.parseDouble(tax_x) + Double.parseDouble(tax_y);
                    // The percentage column shows only the TaxX percentage.
                    String tax_per = String.format("%.2f", ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getTaxXPercentage());

                    String FINAL_ITEMNAME_PRINT;
                    // A label over 35 characters keeps its first 32 characters, then 15 spaces,
                    // then the text from index 33 onward.
                    if (name_st.length() > 35) {
                        FINAL_ITEMNAME_PRINT = name_st.substring(0, 32) + "               " + name_st.substring(33);
                    } else {
                        FINAL_ITEMNAME_PRINT = name_st;
                    }

                    double mQty;
                    mQty = Double.valueOf(qty_st);


                    // Line price is unit price times quantity, e.g. 45.5 x 2 prints "91.00".
                    mItemCost = Double.valueOf(((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getUnitPrice().toString()) * mQty;
                    mPrintPrice = mItemCost;


                    prz_st = String.format("%.2f", mPrintPrice);


                    String s11;

                    format[2] = 0x00;

                    s11 = "\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "- tax " + tax_per + "%\n"+ "                      " + qty_st + "    "+String.format("%.2f",Double.valueOf(prz_st)) + "   " + tax + "\n";
                    CommonMethods.prtMsg("reprint size :::::111 "+tax+tax_per+((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getPrice().toString());

                    addData(s11);


                }


                // The offer block appears only when offer_bill_list has entries. It then follows
                // every bill's items.
                if (BillingConstant.offer_bill_list.size() > 0) {



                    String offer_header = line +offer + empty_space + off_head + line;
                    addData(offer_header);

                    for (int g = 0; g < BillingConstant.offer_bill_list.size(); g++) {
                        offsno_st = String.format("%-3s", (g + 1));
                        offname_st = String.format("%-20s", (BillingConstant.offer_bill_list.get(g).getItem_name()));
                        offqty_st = String.format("%-3s", (BillingConstant.offer_bill_list.get(g).getQuantity()));

                        String FINAL_OFFERITEMNAME_PRINT;
                        // Same split as for item labels, but kept up to index 33 and resumed from
                        // index 34.
                        if (offname_st.length() > 35) {
                            FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33) + "               " + offname_st.substring(34);
                        } else {
                            FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }


                        format[2] = 0x00;
                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT+"\n                                     " + offqty_st ;

                        addData(offs);
                    }
                }

                // The totals must stay in this order: quantity, price, discount, additional
                // discount, VAT, other tax, net, paid, current credit, total credit. After them
                // come the employee line and the declaration.
                String footer = line + total_qty_str
                        + total_price_str + total_dis_str + total_adddis_str + total_tax_str
                        + total_other_str + total_netAmt_str + total_amtpay_str + priv_credit_str + total_totalcredit_str
                        + line + empprintcode + empty_space + declaration_text + declaration_text1 + declaration_text2 + declaration_authorized
                        + empty_space + empty_space + seal_text;


                addData(footer);


                // The closing note follows the same tin test as the header, with final_text for
                // Form 8 and description_text_8b for Form 8B.
                if (printer_tinno != null && !printer_tinno.equals("0") && !printer_tinno.equals("")) {

                    addData(final_text);
                } else {
                    addData(description_text_8b);
                }
                // The closing footer is printed only once, after the last bill
                if (key_value == (BillingConstant.ReprintOnlineDataList.size() - 1)) {
                    String footer1 = empty_space + powered + empty_space + empty_space + empty_space + empty_space + line;

                    addData(footer1);
                }
            }  catch (NullPointerException e) {
                CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());
            } catch (Exception e) {
                CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());
            }


            CommonMethods.prtMsg("jdhfgqwewe::::::::::" + printer_shopaddr);
        }
    }




    // Prints every bill of the reprint list to the printer stream using ESC/POS font commands.
    void sendOldData1() throws IOException {
        CommonMethods.prtMsg("send old data ::::::::::::::"+ BillingConstant.ReprintOnlineDataList.size());

        // Each pass prints one bill from the shared reprint list, in list order.
        for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
            CommonMethods.prtMsg("send old data ::::::::inside loop::::::"+ BillingConstant.ReprintOnlineDataList.size() + "  "+ (new Gson().toJson(BillingConstant.ReprintOnlineDataList)));
            int key_value = i;

            // Dealer, shop and shop-address fields are all filled from the retailer name. The
            // printed shop address comes from the retailer address below instead.
            printer_dealer = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_totAmt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount());
            printer_totqty = "5";
            printer_amtpaid = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount());
            printer_areaname = BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
            printer_shop = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_shopaddr = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_phoneno = BillingConstant.ReprintOnlineDataList.get(i).getContactNumber();
            // The order date goes to the Date constructor and is formatted as
            // day-month-two-digit-year in the device's default time zone.
            Date date = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate());
            SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy");
            printer_date = df2.format(date);
            printer_discount = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
            printer_totcredit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount());
            printer_vat = BillingConstant.ReprintOnlineDataList.get(i).getTaxX();
            printer_other = BillingConstant.ReprintOnlineDataList.get(i).getTaxY();
            printer_billno = BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
            printer_credit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().toString());
            printer_tinno = BillingConstant.ReprintOnlineDataList.get(i).getTinno();
            printer_netamt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount());
            printer_presentroute = BillingConstant.ReprintOnlineDataList.get(i).getRoutename();
            BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            String address = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            // Only the text before the first comma is printed, so "12 Main Rd, Town" prints "12
            // Main Rd". An address without a comma prints whole. This local address shadows the
            // field of the same name.
            String shopaddress[] = address.split(",");
            String part1 = shopaddress[0];
            address = part1;
            printer_formm = "";
            CommonMethods.prtMsg("send old data ::::::::inside loop111::::::"+ printer_dealer + "    " + printer_totAmt + "        " + printer_amtpaid + "        " + printer_areaname + "           " + printer_shop + "         " + printer_shopaddr + "       " + printer_phoneno + " " + printer_credit + "       " + printer_vat);


            // Anything that throws from here on is logged, and the loop moves to the next bill.
            // Bytes already written for this bill stay on the paper, so one bad field can leave a
            // partly printed bill. Failures in the lines above this try, such as a null address or
            // a null credit amount, are not caught and stop the whole reprint.
            try {


                // Empty strings replace null so that the header never prints the word "null" for
                // these fields.
                if (agencyName == null)
                    agencyName = "";
                if (hfaddress == null)
                    hfaddress = "";
                if (hfphno == null)
                    hfphno = "";
                hfaddress = "RIVERSIDE";
                String b_address = "\n Agency Name: " + agencyName;
                String hf_address = "\n Agency Address: " + hfaddress;
                String hf_dis = "\n     " + hfdistri;
                String hf_phnno = "\n Phone no: " + hfphno;
                String bill_str = "\n Bill No. : " + printer_billno;
                String b_shopname = "Shop Name: " + printer_dealer + "" + "\n Shop Address: " + (address);
                CommonMethods.prtMsg("b_shopname::"+ b_shopname + "printer_shopaddr" + printer_shopaddr + "printer_shop" + printer_shop);
                String FINAL_Date_PRINT = printer_date;
                String b_date = "\n Date : " + FINAL_Date_PRINT;
                String b_tin = "Shop GSTin No : " + printer_tinno;
                String d_tin = "Distributor Tin No : " + dis_tinno;
                String tin_str = "\n " + b_tin;
                String d_tin_str = "\n " + d_tin;
                String form_str;
                printer_formm.toString().trim();
                String form_tin = "";
                // A shop with a non-null tin other than "0" gets Form 8, the tax-invoice title and
                // the four-copy note. Otherwise it gets Form 8B, the retail-invoice title, the
                // for-customers text and the two-copy note. The same test is repeated below and
                // must stay consistent with this one.
                if (printer_tinno != null && !printer_tinno.equals("0"))
                    form_tin = "Form : 8";
                else
                    form_tin = "Form : 8B";
                form_str = "\n        " + form_tin;

                String total_tax_print = "";

                // A null vat string throws a NullPointerException, and a non-numeric one throws a
                // NumberFormatException. Both are caught below, so that bill is skipped. The same
                // applies to every Double.valueOf on the amount strings in this block.
                double mTotalTax = Double.valueOf(Double.parseDouble(printer_vat));
                total_tax_print = String.format("%.2f", mTotalTax);

                CommonMethods.prtMsg("send old data ::::::::inside loop1::::::"+ mTotalTax);
                // The label is left-aligned in at least 10 columns and the value right-aligned in
                // 10. The labels are 15 characters, so they are never cut. For example, 152.5
                // formatted as "152.50" is printed after four padding spaces.
                String total_tax_str = "  " + String.format(" %-10s %10s\n", "Total VatTax  ", total_tax_print);

                double mTotalPrice = Double.valueOf(printer_totAmt);
                String total_price = String.format("%.2f", mTotalPrice);

                CommonMethods.prtMsg("send old data ::::::::inside loop2::::::"+ mTotalTax);
                String total_price_str = "  " + String.format(" %-10s %10s\n", "Total Price    ", total_price);
                CommonMethods.prtMsg("send old data ::::::::inside loop3::::::"+ mTotalTax);
                double qtyy = 0;

                // Total quantity is the sum over all item lines, printed through
                // String.valueOf(double). Items of 2 and 3.5 print "5.5", and a whole sum such as
                // 5 prints "5.0".
                for (int p = 0; p < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); p++) {
                    qtyy = qtyy + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(p).getQuantity();
                }
                String total_qty = String.valueOf(qtyy);
                String total_qty_str = "\n" + "   " + String.format(" %-10s %10s\n", "Total Qty(KG)  ", total_qty);

                CommonMethods.prtMsg("send old data ::::::::inside loop4::::::"+ mTotalTax);
                double mDiscount = Double.valueOf(printer_discount);
                String total_dis =  String.format("%.2f",mDiscount);

                CommonMethods.prtMsg("send old data ::::::::inside loop5::::::"+ mTotalTax);
                String total_dis_str = "  " + String.format(" %-10s %10s\n", "Discount       ", total_dis);

                CommonMethods.prtMsg("send old data ::::::::inside loop6::::::"+ mTotalTax);
                String total_adddis = "";

                // A missing additional discount is treated as "0", so it prints as 0.00 instead of
                // throwing during parsing.
                if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null)
                    printer_additionaldiscount = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                else
                    printer_additionaldiscount = "0";


                double maddDiscount = Double.valueOf(printer_additionaldiscount);
                total_adddis = String.format("%.2f",maddDiscount);

                CommonMethods.prtMsg("send old data ::::::::inside loop7::::::"+ mTotalTax);
                String total_adddis_str = "  " + String.format(" %-10s %10s\n", "Add.Discount   ", total_adddis);

                CommonMethods.prtMsg("send old data ::::::::inside loop77::::::"+ printer_amtpaid);

                String form_first_8 = "\n     THE KERALA VALUE ADDED " + "\n          TAX RULES,2005";

                String rule_text = "\n        [See Rule 58(10)]";
                String tax_invoice_text = "\n         TAX INVOICE";
                String declaration_text = "\n         DECLARATION";
                String declaration_text1 = "\n(To be furnished by the seller)";
                String declaration_text2 = "\n Certified that all the" + "\n  particulars shown in the above" + "\n  Tax Invoice are true and " + "\n  correct and that my/our" + "\n  Registration under KVAT Act" + "\n  2003 is valid as on the date" + "\n  of this Bill.";
                String declaration_authorized = "\n      Authorized Signatory";

                String seal_text = "\n     [With Status & Seal]";
                String final_text = "\n *Original for the buyer for" + "\n the purpose of claiming Input" + "\n Tax Credit,Duplicate for the" + "\n Transport Copy,Triplicate for" + "\n filing at the Check Post" + "\n / Extra Copy & Quadruplicate" + "\n to be retained with the seller";

                String retailer_invoice = "\n         RETAIL INVOICE";
                String for_customer_text = "\n (For Customers when input  " + "\n tax credit is not required)";
                String description_text_8b = "\n *Original for the Buyer and " + "\n Duplicate to be retained with" + "\n the seller";

                double mAmntPaid = Double.valueOf(printer_amtpaid);
                double roundOff_amtpaid = mAmntPaid;
                // The "##" pattern prints whole numbers only, using the default half-even
                // rounding: 152.5 gives "152" and 153.5 gives "154". Only Amount Paid and
                // NetAmount use it. The other totals keep two decimals.
                DecimalFormat f = new DecimalFormat("##");
                CommonMethods.prtMsg("send old data ::::::::inside loop88::::::"+ f.format(roundOff_amtpaid));
                CommonMethods.prtMsg("send old data ::::::::inside loop8::::::"+ mTotalTax);
                String total_amtpay_str = "   " + String.format(" %-10s %10s\n", "Amount Paid    ", f.format(roundOff_amtpaid));

                double mCredit = Double.valueOf(printer_credit);
                String print_credit = String.format("%.2f", mCredit);
                CommonMethods.prtMsg("send old data ::::::::inside loop9::::::"+ mTotalTax);
                String priv_credit_str = "   " + String.format(" %-10s %10s\n", "Current Credit ", print_credit);
                CommonMethods.prtMsg("send old data ::::::::inside loop10::::::"+ mTotalTax);

                double mtotalother = Double.valueOf(printer_other);
                String total_other = String.format("%.2f", mtotalother);
                CommonMethods.prtMsg("send old data ::::::::inside loop11::::::"+ mTotalTax);
                String total_other_str = "   " + String.format(" %-10s %10s\n", "Total OtherTax ", total_other);
                CommonMethods.prtMsg("send old data ::::::::inside loop12::::::"+ mTotalTax);

                double mnetamt = Double.valueOf(printer_netamt);
                double roundOff_net = mnetamt;
                CommonMethods.prtMsg("send old data ::::::::inside loop13::::::"+ mTotalTax);
                String total_netAmt_str = "   " + String.format(" %-10s %10s\n", "NetAmount     ", f.format(roundOff_net));
                CommonMethods.prtMsg("send old data ::::::::inside loop14::::::"+ mTotalTax);

                double mtotalCredit = Double.valueOf(printer_totcredit);
                String total_totalcredit = String.format("%.2f", mtotalCredit);
                CommonMethods.prtMsg("send old data ::::::::inside loop15::::::"+ mTotalTax);
                String total_totalcredit_str = "   " + String.format(" %-10s %10s\n", "Total Credit ", total_totalcredit);

                String b_sno = "No.";
                String b_name = "NAME";
                String b_qty = "QTY";
                String b_tax = "Tax";
                String b_price = "PRICE";
                String b_head;

                String s = "\n      Phone No :  " + printer_phoneno;

                String b_shopstr = "\n" + b_shopname;
                b_head = "\n  " + b_sno + "   " + b_name + "    " + b_qty + "   " + b_price + "  " + b_tax + "";
                CommonMethods.prtMsg("send old data ::::::::inside loop16::::::"+ mTotalTax);
                String powered = "\n   Powered by EXAMPLE TECHNOLOGIES  \n";
                String empty_space = "                                ";
                String eastern = "\n      " + Constant.Emp_Name;

                String line = "\n -----------------------------";
                String empprintcode = "\n    Emp Name:" + Constant.Emp_Name;
                String empprintcode2 = "     Emp ID:" + Constant.Emp_Id;


                CommonMethods.prtMsg("send old data ::::::::inside loop2222::::::"+ mTotalTax + "    " + mTotalPrice + "        " + mDiscount + "        " + maddDiscount + "           " + mAmntPaid + "         " + mCredit + "       " + mtotalother + " " + mnetamt + "       " + mtotalCredit);
                CommonMethods.prtMsg("send old data ::::::::inside loop17::::::"+ mTotalTax);

                mmOutputStream.write(empty_space.getBytes());

                // ESC ! n sets the print mode for everything that follows until the next ESC !
                // command. Every later block reuses this one array and rewrites byte 2 before each
                // write, so moving a write changes the style of the text after it.
                byte[] normalFont = new byte[]{0x1B, '!', 0x00};
                byte[] boldFont =   new byte[]{ 0x1B, '!', 0x00};
                // 0x08 is the emphasized (bold) bit of ESC !, so this array now selects bold.
                boldFont[2] = (byte)(normalFont[2] | 0x08);

                // The agency header, statute heading, form label and invoice title are printed
                // only before the first bill. Later bills start directly at the shop block, so the
                // whole list comes out as one continuous printout.
                if(key_value == 0) {

                    mmOutputStream.write(boldFont);//eastern
                    mmOutputStream.write(eastern.getBytes());

                    boldFont[2] = (byte) (normalFont[2] | 0x00);
                    mmOutputStream.write(boldFont);//hf_address
                    mmOutputStream.write(hf_address.getBytes());

                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    mmOutputStream.write(boldFont);//form_first_8
                    mmOutputStream.write(form_first_8.getBytes());

                    mmOutputStream.write(d_tin_str.getBytes());//d_tin_str
                    mmOutputStream.write(hf_phnno.getBytes());//hf_phnno

                    boldFont[0] = (byte) 0x1B;
                    boldFont[1] = (byte) '!';
                    boldFont[2] = (byte) 0x00;
                    mmOutputStream.write(boldFont);//form_str
                    mmOutputStream.write(form_str.getBytes());//form_str

                    if (printer_tinno != null && !printer_tinno.equals("0"))
                        form_str = "";
                    else
                        mmOutputStream.write(for_customer_text.getBytes());//for_customer_text

                    mmOutputStream.write(rule_text.getBytes());//rule_text

                    if (printer_tinno != null && !printer_tinno.equals("0"))
                        mmOutputStream.write(tax_invoice_text.getBytes());//tax_invoice_text
                    else
                        mmOutputStream.write(retailer_invoice.getBytes());//retailer_invoice

                }

                // Text is encoded with the platform default charset, so non-ASCII names are sent
                // as multi-byte sequences.
                mmOutputStream.write(b_shopstr.getBytes());//b_shopstr
                mmOutputStream.write(tin_str.getBytes());//tin_str
                mmOutputStream.write(bill_str.getBytes());//bill_str
                mmOutputStream.write(b_date.getBytes());//b_date
                mmOutputStream.write(line.getBytes());//line
                // The item header row is printed bold, then byte 2 is cleared so that the
                // separator and items print normal.
                boldFont[0] = (byte) 0x1B;
                boldFont[1] = (byte) '!';
                boldFont[2] = (byte) (normalFont[2] | 0x08);
                mmOutputStream.write(boldFont);//b_head
                mmOutputStream.write(b_head.getBytes());

                boldFont[2] = (byte) 0x00;
                mmOutputStream.write(boldFont);
                mmOutputStream.write(line.getBytes());//line

                for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {
                    // Item numbers start at 1 and are left-padded to three columns.
                    sno_st = String.format("%-3s", j + 1);
                    // The line is built from item name, unit price and lot number joined by "-",
                    // padded to at least 20 characters.
                    name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName()+"-"+BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice()+"-"+BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getLotNumber());
                    qty_st = String.format("%-3s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity());
                    String tax = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount();
                    String tax_per = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXPercentage();

                    String FINAL_ITEMNAME_PRINT = "";
                    // Names longer than 25 characters continue on a second, indented line.
                    if (name_st.length() > 25) {
                        FINAL_ITEMNAME_PRINT = name_st.substring(0, 25) + "\n    " + name_st.substring(26);
                    } else {
                        FINAL_ITEMNAME_PRINT = name_st;
                    }

                    prz_st = String.format("%-5s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice());
                    // Each item line resets the mode to normal, so an item line never inherits
                    // bold from the header row.
                    boldFont[2] = (byte) 0x00;
                    mmOutputStream.write(boldFont);//s1
                    // prz_st carries trailing padding from %-5s. Double.valueOf trims surrounding
                    // whitespace, so it still parses. The tax percentage and tax amount must be
                    // numeric strings, or this bill stops here.
                    String s1 = "\n  " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "-tax " + String.format("%.2f", Double.valueOf(tax_per)) + "%" + "\n       " + qty_st + "   " + String.format("%.2f", Double.valueOf(prz_st)) + "   " + String.format("%.2f", Double.valueOf(tax)) + "\n";

                    mmOutputStream.write(s1.getBytes());//s1

                }

                // The offer list comes from a shared static, not from the current bill. When it is
                // non-empty, the same offer lines are printed under every bill of the reprint.
                if (BillingConstant.offer_bill_list.size() > 0) {

                    mmOutputStream.write(line.getBytes());
                    mmOutputStream.write(empty_space.getBytes());

                    // Bold is selected and then cleared at once, with nothing written in between,
                    // so the offer lines print in normal mode.
                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    mmOutputStream.write(boldFont);
                    boldFont[2] = (byte) 0x00;
                    mmOutputStream.write(boldFont);
                    mmOutputStream.write(line.getBytes());//line

                    for (int g = 0; g < BillingConstant.offer_bill_list.size(); g++) {
                        offsno_st = String.format("%-3s", g + 1);
                        offname_st = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());
                        offqty_st = String.format("%-3s", BillingConstant.offer_bill_list.get(g).getQuantity());
                        String FINAL_OFFERITEMNAME_PRINT = "";
                        if (offname_st.length() > 25) {
                            FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 25) + "\n        " + offname_st.substring(26);
                        } else {
                            FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }
                        boldFont[2] = (byte) 0x00;
                        mmOutputStream.write(boldFont);//offs
                        offs = "\n   " + offsno_st + "  " + FINAL_OFFERITEMNAME_PRINT + "\n        " + offqty_st;
                        mmOutputStream.write(offs.getBytes());//offs
                    }
                }

                // The totals are printed in a fixed order: quantity, price, discount, additional
                // discount, vat, other tax, then net amount.
                mmOutputStream.write(line.getBytes());//line
                mmOutputStream.write(total_qty_str.getBytes());//total_qty_str
                mmOutputStream.write(total_price_str.getBytes());//total_price_str
                mmOutputStream.write(total_dis_str.getBytes());//total_dis_str
                mmOutputStream.write(total_adddis_str.getBytes());//total_adddis_str
                mmOutputStream.write(total_tax_str.getBytes());//total_tax_str
                mmOutputStream.write(total_other_str.getBytes());//total_other_str
                mmOutputStream.write(total_netAmt_str.getBytes());//total_netAmt_str
                boldFont[0] = (byte) 0x1B;
                boldFont[1] = (byte) '!';
                boldFont[2] = (byte) (normalFont[2] | 0x08);
                // Only the last assignment before a write reaches the printer, so the amount-paid
                // line goes out with mode byte 0x10 (double height) and without the 0x08 bold bit.
                boldFont[2] = (byte) (normalFont[2] | 0x10);
                boldFont[2] = (byte) (normalFont[2] | 0x10);
                mmOutputStream.write(boldFont);//total_amtpay_str
                // Writes the full encoded byte array of the line. This is the same output a plain
                // write of those bytes would give.
                mmOutputStream.write(total_amtpay_str.getBytes(), 0, total_amtpay_str.getBytes().length);//total_amtpay_str
                // Returns to normal mode, so the credit lines after the enlarged amount print at
                // regular size.
                boldFont[2] = (byte) 0x00;
                mmOutputStream.write(boldFont);
                mmOutputStream.write(priv_credit_str.getBytes());//priv_credit_str
                mmOutputStream.write(total_totalcredit_str.getBytes());//total_totalcredit_str

                mmOutputStream.write(line.getBytes());//line

                {
                    CommonMethods.prtMsg("keyvalllueee ::::::>>>>>>>>> "+key_value+"  "+BillingConstant.ReprintOnlineDataList.size());
                    mmOutputStream.write(empprintcode.getBytes());
                    mmOutputStream.write(empty_space.getBytes());

                    // Selects bold for the DECLARATION title. The repeated assignments all give
                    // 0x08.
                    boldFont[0] = (byte) 0x1B;
                    boldFont[1] = (byte) '!';
                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    boldFont [2] = (byte)(normalFont[2] | 0x08);
                    mmOutputStream.write(boldFont);

                    mmOutputStream.write(declaration_text.getBytes());
                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    // Byte 2 is set three times, and only the final 0x08 is sent.
                    boldFont[2] = (byte) (normalFont[2] | 0x04);
                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    mmOutputStream.write(boldFont);

                    mmOutputStream.write(declaration_text1.getBytes());
                    mmOutputStream.write(declaration_text2.getBytes());
                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    boldFont[2] = (byte) (normalFont[2] | 0x04);
                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    mmOutputStream.write(boldFont);

                    mmOutputStream.write(declaration_authorized.getBytes());
                    mmOutputStream.write(empty_space.getBytes());
                    mmOutputStream.write(empty_space.getBytes());
                    mmOutputStream.write(seal_text.getBytes());

                    if (printer_tinno != null && !printer_tinno.equals("0"))
                        mmOutputStream.write(final_text.getBytes());
                    else
                        mmOutputStream.write(description_text_8b.getBytes());

                    mmOutputStream.write(empty_space.getBytes());
                    // Only the powered-by line is bold. The next write returns to normal for the
                    // trailing blank lines.
                    boldFont [2] = (byte)(normalFont[2] | 0x08);
                    mmOutputStream.write(boldFont);
                    mmOutputStream.write(powered.getBytes());
                    boldFont[2] = (byte)(normalFont[2] | 0x00);
                    mmOutputStream.write(boldFont);
                    mmOutputStream.write(empty_space.getBytes());
                    mmOutputStream.write(empty_space.getBytes());
                    mmOutputStream.write(empty_space.getBytes());
                    mmOutputStream.write(empty_space.getBytes());
                    mmOutputStream.write(line.getBytes());
                }

            } catch (NullPointerException e) {
                CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());
            } catch (Exception e) {
                CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());
            }

            CommonMethods.prtMsg("jdhfgqwewe::::::::::" + printer_shopaddr);
        }
    }



	@Override
	public void onBackPressed() {
		super.onBackPressed();
		System.out.println("test back prsee header bundle:==== " + str_head);
		// The flag is set and the shared bill item list cleared before FindBillScreen is started,
		// so both are already in place when that screen is created.
		BillingConstant.mFromReprintDetails = true;
		BillingConstant.allBillItemDetails.clear();
		Intent i = new Intent(ReprintDetailsActivity.this, FindBillScreen.class);
		// str_head goes under an empty extra key, so the receiving screen must read it with that
		// same key.
		i.putExtra("", str_head);
		startActivity(i);
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (mBluetoothAdapter1 == null) {
			return;
		}
		if (mChatService != null) {
			mChatService.stop();
		}
		// Clearing the service first means the else branch always reaches setupChat, which then
		// builds a new service tied to mHandler.
		mChatService = null;
		if (!mBluetoothAdapter1.isEnabled()) {
			mBluetoothAdapter1.enable();
			setupChat();
		} else {
			if (mChatService == null) {

				try {
					setupChat();
				} catch (Exception e) {
				}
			}

		}
	}

	private void setupChat() {

		// Initialize the BluetoothChatService to perform bluetooth connections
		if (mChatService == null) {
			mChatService = new BluetoothChatService(ReprintDetailsActivity.this, mHandler);
		}

		// Initialize the buffer for outgoing messages
		mOutStringBuffer = new StringBuffer("");

		// An empty or malformed stored address makes getRemoteDevice throw; the catch below
		// ignores that, and the screen stays unconnected.
		printadd = my_Preferences
				.getString(Variables.PRINTERADD, "");
		try {
			System.out.println("hai bluertooth ::::::::::printadd " + printadd);
			connectDevice(printadd);
		} catch (Exception ex) {
		}

	}

	private void connectDevice(String data) {
		// Get the device MAC address
		String address = data;

		// Get the BluetoothDevice object
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(address);
		System.out.println("hai bluertooth :::::::::: " + device);
		// Attempt to connect to the device

		mChatService.connect(device);
	}

	@Override
	public synchronized void onResume() {
		super.onResume();
		// Gives a label such as "Rp_" followed by the APK version.
		mVersion = "Rp_" + getAPKVersion();
		pDialog = new ProgressDialog(ReprintDetailsActivity.this);
		// The service exists here only if setupChat already ran in onStart.
		if (mChatService != null) {
			// Only if the state is 0 (not started yet) start the service
			if (mChatService.getState() == 0) {
				// Start the Bluetooth chat services
				mChatService.start();
			}
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Code 2 is the device picker result and 3 is the enable-Bluetooth request; these must
		// match the codes used when those requests are started.
		switch (requestCode) {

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
				// Bluetooth is now enabled, so set up a chat session
				setupChat();
			}
			break;

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		// Stops only a service that was built; onStart may have failed before creating one.
		if (mChatService != null)
			mChatService.stop();
	}

	/**
	 * Reads the item name and HSN code returned by the given query, if available.
	 * @param q
	 */
	private void getItemShortname(String q) {
		Cursor c = null;
		CommonMethods.prtMsg("qry::::" + q);
		// A new database helper is opened on every call and closed in the finally block.
		db = new KeralaBillingdb(getApplicationContext());
		try {
			c = db.open().getDatabaseObj().rawQuery(q, null);
			CommonMethods.prtMsg("short item name qry:::qqq11111"
					+ c.getCount());

			if (c.getCount() > 0) {
				// Each row overwrites both fields, so they end up holding the last row's name and
				// HSN code; with no rows they keep their earlier values.
				while (c.moveToNext()) {

					if (String.valueOf(c.getString(0)) != null) {
						mPrinterItemNameCheck = (String.valueOf(c
								.getString(0)));

						CommonMethods.prtMsg("short item name qry:::"
								+ mPrinterItemNameCheck);
					}

					if (String.valueOf(c.getString(1)) != null) {
						mPrinterItemHSNCode = (String.valueOf(c
								.getString(1)));

						CommonMethods.prtMsg("short item name qry:::"
								+ mPrinterItemHSNCode);
					}

				}
			}

		} catch (Exception e) {
			CommonMethods.prtMsg("short item name qry:::nnnn " + e.toString());
		} finally {
			if (db != null)
				db.close();
			if (c != null)
				c.close();

		}
	}

	/*
	 * Add data to bluetooth devices
	 */
	private void addData(String data) {

		System.out.println("testing data ::::: " + data);
		// Get the message bytes and tell the BluetoothChatService to write
		byte[] send = data.getBytes();

		mChatService.write(send);
	}

	
	 /**
	  * Builds the mail and printer choice dialog, sizes it to the screen and wires its buttons;
	  * submitting leads on to mAlertForBillType.
	  */
	 protected void showPopupWindow() {
	
	    Dialog dialog = new Dialog(ReprintDetailsActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mail_confirmation_bill);//your custom content view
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
	    
	    popupDisplayMetrix();
	    
	    // The stored login key picks the default printer. Kerala preselects dot matrix and hides
	    // thermal; any other value preselects thermal and hides dot matrix. A4 stays visible
	    // either way.
	    String state = pref.getString("ecpl_login_key", null);
	    if (state.equalsIgnoreCase(Constant.CONST_KERALA)) {
	    	mDotmatrixRB.setChecked(true);
	    	mThermalRB.setVisibility(View.GONE);
	    } else {
	    	mDotmatrixRB.setVisibility(View.GONE);
	    	mThermalRB.setChecked(true);
	    }
	    
	    // Mail defaults to No. The first reprint record's mail id is filled in beforehand so it is
	    // ready if Yes is chosen; get(0) needs the list to hold at least one entry.
	    mMailNoRB.setChecked(true);
	    
	    if (BillingConstant.ReprintOnlineDataList.get(0).getMailId() != null) {
	    	mMailIDEdit.setText(BillingConstant.ReprintOnlineDataList.get(0).getMailId());
	    }
	    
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
					// With mail Yes, the dialog stays open until the address passes validation;
					// with No there is no check. The shown code only ever sets isA4PrinterSelected
					// to true.
					if (mMailYesRB.isChecked()) {
						if (Validation.isEmailAddress(mMailIDEdit, true)) {
							dialog.dismiss();
							if (mA4PrinterRB.isChecked()) {
								isA4PrinterSelected  = true;
							}
							mAlertForBillType();
						}
					} else {
						dialog.dismiss();
						
						if (mA4PrinterRB.isChecked()) {
							isA4PrinterSelected = true;
						}
						mAlertForBillType();
					}
					
					
				}
			});
	    
	    
	    dialog.show();
	}

	/**
	 * Sizes popup parts as integer percentages of the screen's pixel size. For example, on
	 * 720x1280 the popup is 576x896, the labels are 504x76 and the submit button is 252x102.
	 */
	private void popupDisplayMetrix() {
		// get screen height and width
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		
		LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// The FILL_PARENT and WRAP_CONTENT values given to the constructor are replaced by these
		// pixel sizes.
		mainLayoutParams.width = width * 80 / 100;
		mainLayoutParams.height = height * 70 / 100;

		mMainPopupLayout.setLayoutParams(mainLayoutParams);
		mMainPopupLayout.setGravity(Gravity.CENTER);

		// set layout parameter for the mail and printer confirmation labels
		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		labelParams.width = width * 70 / 100;
		labelParams.setMargins(10, 0, 10, 0);
		labelParams.height = height * 6 / 100;

		mMailInvoiceConfirmatioLabel.setLayoutParams(labelParams);
		mPrinterConfirmationLabel.setLayoutParams(labelParams);
		
		LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		editParams.width = width * 70 / 100;
		editParams.setMargins(10, 0, 10, 0);
		editParams.height = height * 10 / 100;
		
		mMailIDEdit.setLayoutParams(editParams);

		// set layout parameter for the mail yes/no radio buttons

		LinearLayout.LayoutParams mailRBParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		mailRBParams.width = width * 30 / 100;
		mailRBParams.setMargins(10, 0, 10, 0);
		mailRBParams.height = height * 10 / 100;

		mMailNoRB.setLayoutParams(mailRBParams);
		mMailYesRB.setLayoutParams(mailRBParams);

		// set layout parameter for the printer radio buttons

		LinearLayout.LayoutParams printerRBParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		printerRBParams.width = width * 60 / 100;
		printerRBParams.setMargins(10, 0, 10, 0);
		printerRBParams.height = height * 10 / 100;

		mDotmatrixRB.setLayoutParams(printerRBParams);
		mThermalRB.setLayoutParams(printerRBParams);
		mA4PrinterRB.setLayoutParams(printerRBParams);

		// submit button layout set
		LinearLayout.LayoutParams submitBtnParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		submitBtnParams.width = width * 35 / 100;
		submitBtnParams.setMargins(10, 0, 10, 0);
		submitBtnParams.height = height * 8 / 100;

		mSubmitBtn.setLayoutParams(submitBtnParams);
		mSubmitBtn.setGravity(Gravity.CENTER);
		
		// Text size in sp is chosen from the pixel width: 600 or more gives 16, 502 to 599 gives
		// 15, 261 to 501 gives 14, and 260 or less gives 13.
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
     * Builds the reprint bill text for each entry in the reprint list,
     * then opens the menu screen.
     */
    void childPrintData() {
        getDetails();

        CommonMethods.prtMsg("Reprint size..." + Constant.Emp_Id);
        for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {

            CommonMethods.prtMsg("Reprint size...1" + BillingConstant.ReprintOnlineDataList.size() + "    " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());

            // Totals start from zero for each bill, so one bill's footer never includes another
            // bill's items.
            double child_price = 0.0, child_totalqty = 0.0, child_vat = 0.0, child_other = 0.0;

            String b_sno = "S.No";

            String b_name = "NAME";
            String b_qty = "QTY";
            String b_price = "PRICE";
            String b_tax = "TAX";
            String b_head = "\n   " + b_sno + "  " + b_name + "  HSN  " + b_qty + " CGST SGST/UGST  " + b_price + " " + b_tax;
            double getTotTax, getVat, getOthers;
            try {
                // Concatenating null prints "null", so missing agency details become empty strings
                // before the header lines are built. These fields keep their new value for later
                // bills.
                if (agencyName == null)
                    agencyName = "";
                if (hfaddress == null)
                    hfaddress = "";
                if (hfphno == null)
                    hfphno = "";
                String tax_invoice_text, declaration_text2, agency_name, hf_address, hf_phnno,
                        empty_space, child_footer_printer1, child_footer_printer2, child_footer_printer, child_footer, child_headre_2,
                        line, empprintcode,
                        child_header_printer_child, child_header_printer,
                        child_headre, child_bill, route_name,
                        area_name, d_tin_str;
                tax_invoice_text = "\n                 TAX INVOICE";
                empty_space = "                         ";
                declaration_text2 = "\n   Certified that  particulars given above\n   are true and Correct \n" + empty_space + "\n   SAMPLE FOODS(P) LTD"
                        + empty_space + "\n   Authorized Signatory \n\n   Name and Designation \n \n \n";
                agency_name = "\n     Agency Name: " + agencyName;
                hf_address = "\n     Agency Address: " + hfaddress;
                area_name = "\n     Area Name: " + BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
                d_tin_str = "\n     Distributor GSTin No: " + dis_tinno;
                child_header_printer = "\n     Shop Name : " + BillingConstant.ReprintOnlineDataList.get(i).getRetailername() + d_tin_str +
                        "\n     Address : " + BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress() +
                        "\n     Shop GSTin No : " + BillingConstant.ReprintOnlineDataList.get(i).getTinno() +
                         "\n     BILL No: " + BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
                child_header_printer_child = "\n     Shop Name : " + BillingConstant.ReprintOnlineDataList.get(i).getRetailername() + d_tin_str +
                        "\n     Address : " + BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress() +
                        "\n     BILL No: " + BillingConstant.ReprintOnlineDataList.get(i).getBillNo();

                line = "\n  ---------------------------------------------";
                empprintcode = "\n     Emp Name:" + Constant.Emp_Name;
                hf_phnno = "\n     Phone no: " + hfphno;
                // The order date is epoch milliseconds. SimpleDateFormat formats a Number as a
                // millisecond instant in the device's default time zone, with a two-digit year.
                long date = BillingConstant.ReprintOnlineDataList.get(i).getOrderDate();
                SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy");
                String dateTe = df2.format(date);
                String b_date = "\n     Date : " + dateTe;



                String eastern = "\n                 SAMPLE";
                String offer = "\n                     OFFER";
                String off_head = "\n      " + b_sno + "      " + b_name + "             " + b_qty;
                String mOriginal;
                if (mSelectedPrinter=="Original for Receipient") {
                    mOriginal = "\n           ORIGINAL FOR RECEIPIENT";
                }else if (mSelectedPrinter=="Duplicate for Transport") {
                    mOriginal = "\n           DUPLICATE FOR TRANSPORT";
                } else
                mOriginal = "\n           TRIPLICATE FOR SUPPLIER";
                route_name = "\n     Route Name: " + BillingConstant.ReprintOnlineDataList.get(i).getRoutename();

                // Header order on paper: company, invoice title, copy type, agency, area and
                // route, then shop details.
                addData(empty_space);
                addData(eastern);
                addData(tax_invoice_text);
                addData(mOriginal);
                addData(empty_space);
                addData(agency_name);
                addData(hf_address);
                addData(area_name);
                addData(route_name);

                // The first bill also shows the shop's GSTin number
                if (i == 0) {

                    child_headre = b_date + line + b_head + line;
                    addData(child_header_printer);
                } else {

                    child_headre = b_date + line + b_head + line;

                    addData(child_header_printer_child);


                }

                child_headre_2 = child_headre;
                addData(child_headre_2);
                for (int j1 = 0; j1 < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j1++) {

                    // The serial is left-aligned in three characters, so 7 becomes "7  " and
                    // column widths stay the same up to 999 items.
                    sno_st = String.format("%-3s", (j1 + 1));

                    String printerItemName = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getItemName()  + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getUnitPrice());

                    name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getItemName()
                            + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getUnitPrice() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getLotNumber());
                    // qty_st is a field, so if this read fails it keeps the quantity of the
                    // previous item or bill.
                    try {
                        qty_st = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getQuantity());
                    } catch (Exception e) {
                        System.out.println("jkasdfhasjkh" + e.toString());

                    }
                    Double mWithoutDiscountPrice = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getPrice().doubleValue();
                    prz_st = String.format("%.2f", mWithoutDiscountPrice);


                    String hsnNo = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getHsnCode();
                    String mCGST = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getTaxXPercentage();
                    String mSGST = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getTaxYPercentage();



                    // A null tax amount counts as 0. A non-numeric one throws, and the catch below
                    // abandons the rest of this bill.
                    if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1 ).getTaxXAmount() == null)
                        getVat = 0.0;
                    else
                        getVat = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getTaxXAmount());

                    if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getTaxYAmount() ==null)
                        getOthers = 0.0;
                    else
                        getOthers = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getTaxYAmount());

                    double totvat =  getVat;
                    double totother =  getOthers;

                    getTotTax = totvat + totother;

                    String FINAL_CHILDNAME_PRINT = "";
                    // Names over 34 characters keep their first 33 characters, then a 13-space
                    // gap, then the rest from index 34 onward.
                    if (printerItemName.length() > 34) {
                        FINAL_CHILDNAME_PRINT = printerItemName.substring(0, 33) + "             "
                                + printerItemName.substring(34, printerItemName.length());
                    } else {
                        FINAL_CHILDNAME_PRINT = printerItemName;
                    }



                    child_bill = "\n      " + sno_st + "    " + FINAL_CHILDNAME_PRINT + "  " + hsnNo +"   "+ qty_st + "\n      " + mCGST +
                            "%   " + mSGST + "%    " + String.format("%.2f", Double.valueOf(prz_st)) +
                            "  " + String.format("%.2f", Double.valueOf(getTotTax)) + "\n";
                    addData(child_bill);

                    CommonMethods.prtMsg("child_bill::::::::" + child_bill);
                    child_totalqty += BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getQuantity().doubleValue();

                    child_price += BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getPrice().doubleValue();

                    child_vat += getVat;

                    child_other += getOthers;

                }
                // offer_bill_list is not tied to bill i, so the same offer block and its
                // quantities are added to every bill in the reprint list.
                if (BillingConstant.offer_bill_list.size() > 0) {
                    String FINAL_OFFERITEMNAME_PRINT;
                    String offer_header = line + offer + empty_space + off_head + line;
                    addData(offer_header);

                    for (int g = 0; g < BillingConstant.offer_bill_list.size(); g++) {
                        offsno_st = String.format("%-3s", (g + 1));
                        String printName = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());
                        // Drops the last "-" part of the name, so "Rice-1kg-L12" becomes
                        // "Rice-1kg". A name with no "-" splits into one part that never matches
                        // "-" + part, so it stays unchanged.
                        String[] parts1 = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name()).split("-");
                        // Drop the last "-" suffix from the item name
                        String printerItemName = printName.replace("-" + parts1[parts1.length - 1], "");
                        CommonMethods.prtMsg("Nameeeee ::::::::" + printerItemName);
                        printerItemName = String.format("%-20s", printerItemName);
                        offname_st = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());
                        offqty_st = String.format("%-3s", BillingConstant.offer_bill_list.get(g).getQuantity());


                        // The quantity is padded to three characters and parsed back;
                        // Double.valueOf trims the padding, so "5  " becomes 5.0. Offer quantities
                        // count towards this bill's Total Qty.
                        child_totalqty += Double.valueOf(String.format("%-3s", BillingConstant.offer_bill_list.get(g).getQuantity()));
                        // Stripped names over 25 characters print the first 25 characters, then a
                        // new indented line starting at index 26. Shorter names print offname_st,
                        // the full name with its suffix.
                        if (printerItemName.length() > 25) {
                              FINAL_OFFERITEMNAME_PRINT = printerItemName.substring(0, 25) + "\n        "
                                    + printerItemName.substring(26, printerItemName.length());
                        } else {
                              FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }

                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT + "\n                                    "+ offqty_st + "\n";
                        addData(offs);

                    }
                }


                double child_discount = 0.0, child_adddiscount = 0.0;


                String disrs = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
                String adddisrs = "Rs";
                if (BillingConstant.ReprintOnlineDataList.get(i).getDiscount() != null && !BillingConstant.ReprintOnlineDataList.get(i).getDiscount().isEmpty()) {

                    // A discount of "%" leaves child_discount at 0. Any other non-empty value must
                    // parse as a number, or the rest of this bill is skipped.
                    if (!disrs.equalsIgnoreCase("%"))
                        child_discount = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
                } else {

                    child_discount = 0.0;
                }

                if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null && !BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount().isEmpty()) {
                    if (!adddisrs.equalsIgnoreCase("%"))
                        child_adddiscount = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                } else {
                    child_adddiscount = 0.0;
                }

                // The "##" pattern prints no decimals and rounds half-even, so 152.5 prints as
                // "152" and 153.5 as "154". Net and paid amounts therefore show whole rupees while
                // the other totals show two decimals.
                DecimalFormat f = new DecimalFormat("##");

                // Net and cash amounts go through toString, so a null value throws and is caught
                // per bill.
                double tot_net = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount().toString());
                double tot_paid = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount().toString());
                CommonMethods.prtMsg("child frorororoo  " + f.format(tot_paid) + "    " + f.format(tot_net));
                // Gross Amount is total price plus discount: a price of 950.00 and a discount of
                // 50 prints 1000.00. Total Tax is the summed CGST plus SGST/UGST amounts.
                child_footer_printer = "\n      " + String.format(" %-15s %15s\n", "Total Qty(KG)  ", String.format("%.2f", (child_totalqty))) + "      " +
                        String.format(" %-14s %14s\n", "Total Price(Rs)  ", String.format("%.2f", (child_price))) + "      " +
                        String.format(" %-14s %14s\n", "Gross Amount(Rs) " , String.format("%.2f", (child_price+child_discount))) + "      " +
                        String.format(" %-15s %15s\n", "Discount(Rs)  ", String.format("%.2f", child_discount)) + "      " +
                        String.format(" %-14s %14s\n", "Add.Discount(Rs)", String.format("%.2f", child_adddiscount)) + "      " +
                        String.format(" %-15s %15s\n", "CGST Tax(Rs)    ", String.format("%.2f", child_vat)) + "      " +
                        String.format(" %-15s %15s\n", "SGST/UGST Tax(Rs) ", String.format("%.2f", child_other)) + "      " +
                        String.format(" %-15s %15s\n", "Total Tax(Rs) ", String.format("%.2f", (child_other + child_vat))) + "      " +
                        String.format(" %-15s %15s\n", "Net Amount(Rs) ", f.format(tot_net));
                child_footer_printer1 = "      " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(tot_paid));
                // A null sales officer name prints as blank rather than "null".
                child_footer_printer2 = "      " + String.format(" %-14s %14s\n", "Total Credit(Rs)", String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount())) + "      " +
                        String.format(" %-14s %14s\n", "SO Name", BillingConstant.ReprintOnlineDataList.get(i).getSalesOfficerName() != null ? BillingConstant.ReprintOnlineDataList.get(i).getSalesOfficerName() : "");



                byte[] arrayOfByte1 = {27, 33, 0};
                byte[] arrayOfByte = new byte[]{0x1b, 0x21, 0x00};
                arrayOfByte[2] = ((byte) (arrayOfByte1[2] | 0x8));

                arrayOfByte[2] = ((byte) (arrayOfByte1[2] | 0x10));
                arrayOfByte[2] = ((byte) (arrayOfByte1[2] | 0x10));

                child_footer = line + child_footer_printer + child_footer_printer1 + child_footer_printer2 + line;
                addData(child_footer);
                String footer = empprintcode + hf_phnno + empty_space  + line + declaration_text2 + empty_space;
                addData(footer);

            } catch (NullPointerException e) {
                CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
            } catch (Exception e) {
                CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
            }
        }

        // The menu opens and this screen finishes once every bill has been tried, even if some of
        // them failed.
        Intent i = new Intent(ReprintDetailsActivity.this, MenuScreen.class);
        startActivity(i);
        finish();
    }


    /**
     * For each bill in BillingConstant.ReprintOnlineDataList, this adds a header, the item lines,
     * the offer lines and a footer. It then opens MenuScreen and finishes. A failure inside one
     * bill ends that bill's output where it stopped, and the loop moves on to the next bill.
     */
    void childPrintDataIGST()
    {
        double child_totalqty, child_price;
        double child_vat;
        double child_other;
        double totvat, totother;
        double getTotTax;
        double getOthers, getVat;
        String declaration_text2;

        String b_sno = "S.No", b_name = "NAME", b_qty = "QTY", b_price = "PRICE", b_tax = "TAX";
        String b_head = "\n   " + b_sno + "  " + b_name + "  " + "HSN" + "  " + b_qty + " " + "IGST" + "       " + b_price + "  "
                + b_tax;
        String tax_invoice_text = "";
        String b_date = "";
        // Loads the agency header fields once, before the loop. Every bill uses the same values.
        getDetails();

        CommonMethods.prtMsg("Reprint size..." + Constant.Emp_Id);
        for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
            // Totals are per bill, so they are reset for each one.
            child_totalqty = 0.0;
            child_price = 0.0;
            child_vat = 0.0;
            child_other = 0.0;
            CommonMethods.prtMsg("Reprint size...1" + BillingConstant.ReprintOnlineDataList.size() + "    " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
            try {

                // Java string concatenation prints a null as "null". Blanking these fields prints
                // an empty value in the header instead.
                if(agencyName==null){
                    agencyName ="";
                }
                if(hfaddress==null){
                    hfaddress ="";
                }

                if(hfphno==null){
                    hfphno ="";
                }
                tax_invoice_text = "\n                 TAX INVOICE";
                String empty_space = "                         ";

                declaration_text2 = "\n   Certified that  particulars given above\n   are true and Correct \n" + empty_space + "\n   ACME FOODS COMPANY" + empty_space + "\n   Authorized Signatory \n\n   Name and Designation \n \n \n";

                String agency_name = "\n     Agency Name: " + agencyName;
                String hf_address = "\n     Agency Address: " + hfaddress;
                String area_name = "\n     Area Name: " + BillingConstant.ReprintOnlineDataList.get(i).getAreaname();

                String d_tin_str = "\n     Distributor GSTin No: " + dis_tinno;
                String child_header_printer = "\n     Shop Name : " + BillingConstant.ReprintOnlineDataList.get(i).getRetailername() + d_tin_str + "\n     Address : " + BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress() + "\n     Shop GSTin No : " + BillingConstant.ReprintOnlineDataList.get(i).getTinno() + "\n     BILL No: " + BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
                String child_header_printer_child = "\n     Shop Name : " + BillingConstant.ReprintOnlineDataList.get(i).getRetailername() + d_tin_str + "\n     Address : " + BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress() + "\n     BILL No: " + BillingConstant.ReprintOnlineDataList.get(i).getBillNo();

                String line = "\n  ---------------------------------------------";

                String empprintcode = "\n     Emp Name:" + Constant.Emp_Name;
                String hf_phnno = "\n     Phone no: " + hfphno;

                long date = BillingConstant.ReprintOnlineDataList.get(i).getOrderDate();
                SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy");
                // The order date is epoch milliseconds. It is printed with a two-digit year.
                String dateTe = df2.format(Long.valueOf(date));
                b_date = "\n     Date : " + dateTe;

                String brand = "\n                 ACME";
                String offer = "\n                     OFFER";
                String off_head = "\n      " + b_sno + "      " + b_name + "             " + b_qty;

                String mOriginal;
                // Any other value, including null, prints the supplier copy label.
                if (mSelectedPrinter == "Original for Receipient")
                    mOriginal = "\n           ORIGINAL FOR RECEIPIENT";
                else if (mSelectedPrinter == "Duplicate for Transport")
                    mOriginal = "\n           DUPLICATE FOR TRANSPORT";
                else
                    mOriginal = "\n           TRIPLICATE FOR SUPPLIER";

                String route = "\n     Route Name: " + BillingConstant.ReprintOnlineDataList.get(i).getRoutename();

                addData(empty_space);
                addData(brand);
                addData(tax_invoice_text);
                addData(mOriginal);
                addData(empty_space);
                addData(agency_name);
                addData(hf_address);
                addData(area_name);
                addData(route);

                // the GSTIN of the shop is printed on the first bill only
                if (i == 0)
                    addData(child_header_printer);
                else
                    addData(child_header_printer_child);

                String child_headre_2 = b_date + line + b_head + line;

                addData(child_headre_2);

                for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {
                    // Left-aligned in three characters, so 1 becomes "1  ".
                    sno_st = String.format("%-3s", j + 1);
                    // This pads the name to at least 20 characters. Longer names are never cut
                    // here; line 146 handles them.
                    String printerItemName = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice());
                    name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getLotNumber());
                    try {
                        qty_st = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity());
                    } catch (Exception e)
                    {
                        System.out.println("jkasdfhasjkh" + e.toString());
                    }
                    Double mWithoutDiscountPrice = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice().doubleValue();
                    prz_st = String.format("%.2f", mWithoutDiscountPrice);

                    String hsnNo = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getHsnCode();
                    String mCGST = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXPercentage();
                    BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYPercentage();

                    // A missing tax amount counts as zero. Non-numeric text throws, and the
                    // handler at the end of the bill catches it.
                    if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount() == null)
                        getVat = 0.0;
                    else
                        getVat = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount());

                    if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYAmount() == null)
                        getOthers = 0.0;
                    else
                        getOthers = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYAmount());
                    totvat = getVat;
                    totother = getOthers;
                    getTotTax = totvat + totother;

                    String FINAL_CHILDNAME_PRINT;

                    // A 40-character name prints its first 33 characters, then 13 spaces, then
                    // everything from index 34 on.
                    if (printerItemName.length() > 34) {
                        FINAL_CHILDNAME_PRINT = printerItemName.substring(0, 33) + "             " + printerItemName.substring(34);

                    } else {
                        FINAL_CHILDNAME_PRINT = printerItemName;
                    }
                    // The printed rate is the X percentage doubled. For example, "9" prints as
                    // "18.0%". A null percentage throws here and ends this bill.
                    String mTotalPer = String.valueOf(Double.valueOf(mCGST) + Double.valueOf(mCGST));
                    // Each item takes two lines. The first holds the number, name, HSN and
                    // quantity. The second holds the rate, price and tax.
                    String child_bill = "\n      " + sno_st + "    " + FINAL_CHILDNAME_PRINT + "  " + hsnNo + "   " + qty_st + "\n      " + mTotalPer + "%   " + String.format("%.2f", Double.valueOf(prz_st)) + "  " + String.format("%.2f", Double.valueOf(getTotTax)) + "\n";

                    addData(child_bill);
                    CommonMethods.prtMsg("child_bill::::::::" + child_bill);
                    // Offer quantities are added to this same total at line 178. Total Qty
                    // therefore includes offer items, while Total Price counts sale items only.
                    child_totalqty = child_totalqty + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity());
                    child_price = child_price + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice());

                    child_vat = child_vat + getVat;
                    child_other = child_other + getOthers;
                }
                // The offer list is global, not per bill. Every bill in the loop prints the same
                // offer section.
                if (BillingConstant.offer_bill_list.size() > 0) {
                    String offer_header = line + offer + empty_space + off_head + line;

                    addData(offer_header);
                    for (int g = 0; g < BillingConstant.offer_bill_list.size(); g++) {
                        offsno_st = String.format("%-3s", g + 1);
                        String printName = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());
                        // Example: "Milk-500ml-12" splits into "Milk", "500ml" and "12" plus
                        // padding. The replace then leaves "Milk-500ml". A name with no "-" never
                        // matches and stays unchanged.
                        String[] parts1 = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name()).split("-");
                        // drop the last "-" separated part of the offer item name
                        String printerItemName = printName.replace("-" + parts1[parts1.length - 1], "");
                        CommonMethods.prtMsg("Nameeeee ::::::::" + printerItemName);
                        printerItemName = String.format("%-20s", printerItemName);
                        offname_st = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());
                        offqty_st = String.format("%-3s", BillingConstant.offer_bill_list.get(g).getQuantity());

                        // Double.valueOf ignores surrounding whitespace, so the padded "5  " still
                        // parses as 5.0.
                        child_totalqty = child_totalqty + Double.valueOf(String.format("%-3s", BillingConstant.offer_bill_list.get(g).getQuantity()));

                        String FINAL_OFFERITEMNAME_PRINT;
                        // Names over 25 characters wrap. Index 25 is left out, and the rest goes
                        // on an indented new line. Shorter names print offname_st, the full name
                        // with its last segment kept.
                        if (printerItemName.length() > 25) {
                            FINAL_OFFERITEMNAME_PRINT = printerItemName.substring(0, 25) + "\n        " + printerItemName.substring(26);

                        } else {
                            FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }
                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT
                                + "\n                                    " + offqty_st + "\n";
                        addData(offs);
                    }
                }

                double discountAmount = 0;
                double child_adddiscount = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                String disrs = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
                String adddisrs = "Rs";

                // A "%" discount, or a null or empty one, counts as zero rupees.
                if ((BillingConstant.ReprintOnlineDataList.get(i).getDiscount() != null) && (!BillingConstant.ReprintOnlineDataList.get(i).getDiscount().isEmpty())) {
                    if (disrs.equalsIgnoreCase("%"))
                        discountAmount = 0.0;
                    else
                        discountAmount = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
                } else
                    discountAmount = 0.0;

                if ((BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) && (!BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount().isEmpty())) {
                    // adddisrs is always "Rs". Any non-empty additional discount is therefore
                    // parsed as a rupee amount.
                    if (adddisrs.equalsIgnoreCase("%"))
                        child_adddiscount = 0.0;
                    else
                        child_adddiscount = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                } else
                    child_adddiscount = 0.0;

                // Prints whole numbers using half-even rounding. For example, 152.5 prints as
                // "152" and 153.5 as "154". Net and paid amounts have no decimals, while the other
                // footer lines show two.
                DecimalFormat f = new DecimalFormat("##");

                double tot_net = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount().toString());

                double tot_paid = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount().toString());
                CommonMethods.prtMsg("child frorororoo  " + f.format(tot_paid) + "    " + f.format(tot_net));

                String child_footer_printer = "\n      " + String.format(" %-15s %15s\n", "Total Qty(KG)  ", String.format("%.2f", Double.valueOf(child_totalqty))) +
                        "      " + String.format(" %-14s %14s\n", "Total Price(Rs)  ", String.format("%.2f", Double.valueOf(child_price))) +
                        "      " + String.format(" %-14s %14s\n", "Gross Amount(Rs) ", String.format("%.2f", Double.valueOf(child_price + discountAmount))) +
                        "      " + String.format(" %-15s %15s\n", "Discount(Rs)  ", String.format("%.2f", Double.valueOf(discountAmount))) +
                        "      " + String.format(" %-14s %14s\n", "Add.Discount(Rs)", String.format("%.2f", Double.valueOf(child_adddiscount))) +
                        "      " + String.format(" %-15s %15s\n", "Total IGST(Rs) ", String.format("%.2f", Double.valueOf(child_other + child_vat))) +
                        "      " + String.format(" %-15s %15s\n", "Net Amount(Rs) ", f.format(tot_net));
                String child_footer_printer1 = "      " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(tot_paid));

                String child_footer_printer2 = "      " + String.format(" %-14s %14s\n", "Total Credit(Rs)", String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount())) +
                        "      " + String.format(" %-14s %14s\n", "SO Name", (BillingConstant.ReprintOnlineDataList.get(i).getSalesOfficerName() != null) ? BillingConstant.ReprintOnlineDataList.get(i).getSalesOfficerName() : "");

                byte[] cc = new byte[]{0x1B, 0x21, 0x00};  // 0- normal size text
                byte[] format = new byte[]{0x1B, 0x21, 0x00};  // ESC ! n print mode command
                format[2] = (byte) (cc[2] | 0x08);
                format[2] = (byte) (cc[2] | 0x10);
                format[2] = (byte) (cc[2] | 0x10);

                String child_footer = line + child_footer_printer + child_footer_printer1 + child_footer_printer2 + line;

                addData(child_footer);

                String footer = empprintcode + hf_phnno + empty_space + line + declaration_text2 + empty_space;

                addData(footer);
            } catch (NullPointerException e) {
                CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
            } catch (Exception e) {
                CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
            }
        }
        // This runs after every bill has been attempted, whether or not any of them failed.
        Intent i = new Intent(ReprintDetailsActivity.this,MenuScreen.class);
        startActivity(i);
        finish();
    }

    /**
     * Reads the headerfooter row for Constant.Emp_Id. If there are several rows, the last one
     * wins. If there are none, the fields keep their earlier values. Any exception is swallowed,
     * with the same result.
     */
    public void getDetails() {


        String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = ? ";

        CommonMethods.prtMsg("getDetails" + qry1);

        try {
            Cursor c;
            CommonMethods.prtMsg("try tax:::::::::");
            c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{String.valueOf(Constant.Emp_Id)});
            // getColumnIndex returns -1 for a missing column. getString(-1) then throws, and the
            // empty catch below absorbs it.
            final int col_index = c.getColumnIndex("agencyName");
            final int col_index1 = c.getColumnIndex("address");
            c.getColumnIndex("employeeName");
            final int phoneNum = c.getColumnIndex("phoneNum");
            c.getColumnIndex("fssaiNumber");
            final int gstinNum = c.getColumnIndex("gstinNum");
            int count = c.getCount();
            CommonMethods.prtMsg(""+"count is::::::::::::::::::::::::::::getDetails" + count);
            while (c.moveToNext()) {
                agencyName = c.getString(col_index);
                hfaddress = c.getString(col_index1);
                hfdistri = c.getString(gstinNum);
                hfphno = c.getString(phoneNum);
            }
        } catch (Exception e) {
        }
    }



    // Builds the dot-matrix page text of every reprinted bill and starts the print task.
    public void dotMatrix_Parent() {
        // Counters start fresh on each call. mTotDatMat is also reset at the start of every page.
        mPrinterDataCount = 0;
        mChildDotMat = "";
        String mTotDatMat = "";

        // Printer setup commands
        byte[] cmdInitalization = new byte[2];
        cmdInitalization[0] = 0x1B;
        cmdInitalization[1] = 0x28;
        // Setup bytes are written first, ahead of any page text.
        mChatService.write(cmdInitalization);

        byte[] landscape = new byte[3];
        landscape[0] = 0x1B;
        landscape[1] = 0x13;
        landscape[2] = 0x46;
        mChatService.write(landscape);

        byte[] cmdPrint = new byte[1];
        cmdPrint[0] = 0x0A;
        mChatService.write(cmdPrint);

        // The null checks below run after getDetails, so they apply to the values it leaves.
        // Without them, string joining would print the word "null" in the header.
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

        // Every reprinted bill is processed in turn, and its pages are appended to the same two
        // lists in order.
        for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
            address = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            // Only the text before the first comma of the retailer address is kept. An address
            // with no comma is kept whole.
            address = address.split(",")[0];
            printer_formm = "";


            String Agency_printback1 = "Agency Name: " + agencyName;
            String Agency_printback2 = "Agency Address: " + hfaddress;
            String head_back_disttttt = "     " + hfdistri;
            String head_back_disttttt3 = "Phone no:" + hfphno;
            String online_Area_st = "Area Name:" + BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
            String dis_name_str = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            String bill_str = BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
            String order_head = "  " + dis_name_str + "  ";

            String pickCodeKey = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            String printStoreNameKey = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            String head_shopname_1 = "  ShopName:" + printStoreNameKey;
            String head_shopname_2 = "  Addr:" + pickCodeKey;
            // Order dates are printed as day-month-two-digit year.
            Date orderDate = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate());
            SimpleDateFormat sdf_ss = new SimpleDateFormat("dd-MM-yy");

            String dateCode = sdf_ss.format(orderDate);
            String head_back_date = "Date : " + dateCode;
            String form_first_8 = "THE KERALA VALUE ADDED       TAX RULES,2005";
            String form_GSTTAX = BillingConstant.tinno;
            String form_id_GSTTAX = BillingConstant.ReprintOnlineDataList.get(i).getTinno();
            String tin_str = form_id_GSTTAX;


            String d_tin_str = form_id_GSTTAX;
            String form_tin = printer_formm.toString().trim();
            String form_str = "       " + form_tin;


            if (head_shopname_1.length() < 40) {
                int spaceLength = 40 - head_shopname_1.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    head_shopname_1 = head_shopname_1 + " ";
                }
            }


            // Line breaks are removed from the address so that the padded address stays on one row
            // of the fixed-width page.
            head_shopname_2 = head_shopname_2.replace("\n", "").replace("\r", " ");

            // Fields are padded to the width the layout expects. Text already longer than that
            // width is kept whole and pushes later text along the page.
            if (head_shopname_2.length() < 70) {
                int spaceLength = 70 - head_shopname_2.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    head_shopname_2 = head_shopname_2 + " ";
                }
            }
            String head_shopstr = head_shopname_1;


            String Red2_phno = "     " + BillingConstant.ReprintOnlineDataList.get(i).getContactNumber();
            String head = "GSTin:" + tin_str + "   Version: " + mVersion;

            String empprintcode = "  Emp Name:" + Constant.Emp_Name;
            CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
            String empty_space = "                   ";
            String offer = "        OFFER";
            String line = "----------------------";
            CommonMethods.prtMsg("empty_space:::::::::::" + empty_space + Constant.Emp_Name + offer + line);

            String mText;
            // The copy label depends on an exact match of mSelectedPrinter. Any other value,
            // including null, prints the triplicate label.
            if ("Original for Receipient".equals(mSelectedPrinter)) {
                mText = "ORIGINAL FOR RECEIPIENT";
            } else if ("Duplicate for Transport".equals(mSelectedPrinter)) {
                mText = "DUPLICATE FOR TRANSPORT";
            } else {
                mText = "TRIPLICATE FOR SUPPLIER";
            }
            String nextLine = "                                                                      ";
            String head_bill = "  " + mText + "   BILL NO : " + bill_str;
            String head_date = "    " + head_back_date;
            if (nextLine.length() < 70) {
                int spaceLength = 70 - nextLine.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    nextLine = nextLine + " ";
                }
            }
            if (head_bill.length() < 70) {
                int spaceLength = 70 - head_bill.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    head_bill = head_bill + " ";
                }
            }
            if (head_date.length() < 60) {
                int spaceLength = 60 - head_date.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    head_date = head_date + " ";
                }
            }
            if (head_shopstr.length() < 70) {
                int spaceLength = 70 - head_shopstr.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    head_shopstr = head_shopstr + " ";
                }
            }

            if (head.length() < 56) {
                int spaceLength = 56 - head.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    head = head + " ";
                }
            }
            String headPrinter1 = "    Payment: " + mSaleTypeValue.getText().toString() + " RouteName: " + route_name;
            if (headPrinter1.length() < 63) {
                int spaceLength = 63 - headPrinter1.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    headPrinter1 = headPrinter1 + " ";
                }
            }
            String headPrinter2 = " S.No    ItemName        HSN    Qty     U.Amt     G.Amt     T.Amt";
            String headPrinter3 = "Rate      Amt     Rate     Amt      Tot.Tax    Amount";
            String headPrinter4 = " CGST              SGST/UGST    ";

            if (headPrinter2.length() < 70) {
                int spaceLength = 70 - headPrinter2.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    headPrinter2 = headPrinter2 + " ";
                }
            }
            if (headPrinter4.length() < 61) {
                int spaceLength = 61 - headPrinter4.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    headPrinter4 = headPrinter4 + " ";
                }
            }
            if (headPrinter3.length() < 60) {
                int spaceLength = 60 - headPrinter3.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    headPrinter3 = headPrinter3 + " ";
                }
            }

            String mLineNorth = "------------------------------------------------";
            if (mLineNorth.length() < 70) {
                int spaceLength = 70 - mLineNorth.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    mLineNorth = mLineNorth + "-";
                }
            }

            String mLineSecondH = "-------------------------------------------------------";
            if (mLineSecondH.length() < 59) {
                int spaceLength = 59 - mLineSecondH.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    mLineSecondH = mLineSecondH + " ";
                }
            }
            String disrs = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
            String adddisrs = BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount();
            double parent_discount;
            // A missing or empty discount counts as 0.00.
            if (BillingConstant.ReprintOnlineDataList.get(i).getDiscount() == null || BillingConstant.ReprintOnlineDataList.get(i).getDiscount().isEmpty()) {
                parent_discount = 0.00;
            } else {
                if (disrs.equalsIgnoreCase("%")) {
                    double net = BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount();
                    double result = (net * Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount())) / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    parent_discount = Double.parseDouble(disresult);

                } else {
                    parent_discount = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
                }
            }
            double parent_adddiscount;
            // A missing or empty additional discount counts as 0.00.
            if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() == null || BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount().isEmpty()) {
                parent_adddiscount = 0.00;
            } else {
                if (adddisrs.equalsIgnoreCase("%")) {
                    double net = BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount() - parent_discount;
                    double result = (net * Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount())) / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    String disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    parent_adddiscount = Double.parseDouble(disresult);
                } else {
                    parent_adddiscount = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                }
            }
            double totalqtycount = 0.0;
            for (int un = 0; un < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); un++) {
                totalqtycount = totalqtycount + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(un).getQuantity());
            }
            double parent_netamt;

            // Total price is printed with two decimals.
            String parent_footer4 = String.format("%.2f", (BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount()));

            DecimalFormat df = new DecimalFormat("##");
            double parent_paidamt;

            parent_netamt = BillingConstant.ReprintOnlineDataList.get(i).getNetAmount();
            parent_paidamt = BillingConstant.ReprintOnlineDataList.get(i).getCashAmount();
            String parent_footer_printer = String.valueOf(parent_footer4);

            String parent_footer_printer2 = String.format("%.2f", (parent_adddiscount));
            String parent_footer_printer3 = "VatTax(Rs)   " + String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX()) + "OtherTax(Rs) " + String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY());
            // The "##" pattern prints net and paid amounts with no decimals, using DecimalFormat's
            // default half-even rounding. For example, 152.50 prints "152" and 153.50 prints
            // "154".
            String parent_footer_printer4 = String.valueOf(df.format(parent_netamt));
            String parent_footer_printer1 = String.valueOf(df.format(parent_paidamt));
            String parent_footer_printer5 = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().toString().trim());
            CommonMethods.prtMsg("parent_footer_printer::" + parent_footer_printer);

            double totalQtyData = 0.0;

            double grossAmt = 0.0;

            // Gross is the sum of unit price × quantity over all items. For example, 2 × 10.00 + 1
            // × 5.50 gives 25.50.
            for (int ij = 0; ij < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); ij++) {
                double quantity = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(ij).getQuantity();
                double unitPrice = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(ij).getUnitPrice();
                double itemGrossAmount = unitPrice * quantity;
                grossAmt = grossAmt + itemGrossAmount;
                totalQtyData = totalQtyData + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(ij).getQuantity();
            }

            String mPrinterDiscount = "  Add.Disc: " + parent_footer_printer2 + "   " + "Tot.G.Amt:" + String.format("%.2f", grossAmt) + "    Tot.Price: " + parent_footer_printer;

            String mPrinterDiscount1 = "  Disc: " + String.format("%.2f", parent_discount) + "      Total Qty : " + String.format("%.2f", totalQtyData);
            String mPrinterDiscount2 = " Net Amt: " + parent_footer_printer4 + " Credit: " + parent_footer_printer5 + "   Paid Amt: " + parent_footer_printer1;
            // Tot Tax is the sum of both tax totals, printed with String.valueOf rather than two
            // fixed decimals. For example, 2.5 + 2.5 prints "5.0".
            String mPrinterDiscount3 = "  CGST Tot:" + BillingConstant.ReprintOnlineDataList.get(i).getTaxX().toString().trim() + "  SGST/UGST Tot:" + BillingConstant.ReprintOnlineDataList.get(i).getTaxY().toString().trim() + " Tot Tax:" + String.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX().toString().trim()) + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY().toString().trim()));

            if (mPrinterDiscount.length() < 70) {
                int spaceLength = 70 - mPrinterDiscount.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    mPrinterDiscount = mPrinterDiscount + " ";
                }
            }
            if (mPrinterDiscount1.length() < 70) {
                int spaceLength = 70 - mPrinterDiscount1.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    mPrinterDiscount1 = mPrinterDiscount1 + " ";
                }
            }
            if (mPrinterDiscount2.length() < 55) {
                int spaceLength = 55 - mPrinterDiscount2.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    mPrinterDiscount2 = mPrinterDiscount2 + " ";
                }
            }
            if (mPrinterDiscount3.length() < 62) {
                int spaceLength = 62 - mPrinterDiscount3.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    mPrinterDiscount3 = mPrinterDiscount3 + " ";
                }
            }

            for (int k = 0; k < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); k++) {
                int billcount = k;

                // The first item opens the first page with the bill header. A bill with no items
                // runs no loop and produces no pages.
                if (billcount == 0) {
                    mPrinterDataCount = 0;
                    CommonMethods.prtMsg("testing data 111test count" + mPrinterDataCount + "    " + mLineNorth.length());
                    mTotDatMat = "";
                    mTotDatMat = mTotDatMat + head_bill;
                    mPrinterDataCount = mPrinterDataCount + head_bill.length();
                    CommonMethods.prtMsg("testing data 111test count1" + mPrinterDataCount + "    " + head_bill.length());
                    mTotDatMat = mTotDatMat + head_shopstr;
                    mPrinterDataCount = mPrinterDataCount + head_shopstr.length();
                    CommonMethods.prtMsg("testing data 111test count2" + mPrinterDataCount + "    " + head_shopstr.length());
                    mTotDatMat = mTotDatMat + head_shopname_2;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    mTotDatMat = mTotDatMat + nextLine;
                    mPrinterDataCount = mPrinterDataCount + headPrinter2.length();
                    mTotDatMat = mTotDatMat + headPrinter2;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    CommonMethods.prtMsg("testing data 111test count3" + mPrinterDataCount + "    " + mLineNorth.length());
                    mTotDatMat = mTotDatMat + mLineNorth;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    CommonMethods.prtMsg("testing data 111test count4" + mPrinterDataCount + "    " + mLineNorth.length());
                }

                // A page holds 10 items for long bills and 8 otherwise; each new page repeats the header
                if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {

                    // A new page header is written at item indexes 10, 20, 30 and so on. Index 0
                    // is already handled by the first-page block above. For example, 40 items give
                    // four pages of 10.
                    if (billcount > 9) {


                        if (billcount % 10 == 0) {
                            mPrinterDataCount = 0;
                            mTotDatMat = "";
                            mTotDatMat = mTotDatMat + head_bill;
                            mPrinterDataCount = mPrinterDataCount + head_bill.length();
                            mTotDatMat = mTotDatMat + head_shopstr;
                            mPrinterDataCount = mPrinterDataCount + head_shopstr.length();
                            mTotDatMat = mTotDatMat + head_shopname_2;
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                            mTotDatMat = mTotDatMat + nextLine;
                            mTotDatMat = mTotDatMat + headPrinter2;
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                            mTotDatMat = mTotDatMat + mLineNorth;
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                        }
                    }


                } else {

                    // A new page header is written at item indexes 8, 16, 24 and so on. For
                    // example, 20 items give pages of 8, 8 and 4.
                    if (billcount > 7) {

                        if (billcount % 8 == 0) {
                            mPrinterDataCount = 0;
                            mTotDatMat = "";
                            mTotDatMat = mTotDatMat + head_bill;
                            mPrinterDataCount = mPrinterDataCount + head_bill.length();
                            mTotDatMat = mTotDatMat + head_shopstr;
                            mPrinterDataCount = mPrinterDataCount + head_shopstr.length();
                            mTotDatMat = mTotDatMat + head_shopname_2;
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                            mTotDatMat = mTotDatMat + nextLine;
                            mTotDatMat = mTotDatMat + headPrinter2;
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                            mTotDatMat = mTotDatMat + mLineNorth;
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                        }
                    }
                }

                String mPrinterTotalDiscount = String.format("%.2f", parent_discount);
                if (mPrinterTotalDiscount.length() < 8) {
                    int spaceLength = 8 - mPrinterTotalDiscount.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterTotalDiscount = mPrinterTotalDiscount + " ";
                    }
                }

                sno_st = String.valueOf(k + 1);
                String mPrinterSno;
                // Serial numbers under 10 get a leading zero so the column keeps its width. For
                // example, 3 prints as "03 " and 12 prints as "12 ".
                if (sno_st.length() > 1) {
                    String sn = sno_st;
                    sn = sn + " ";
                    mPrinterSno = sn;
                } else {
                    String sn = "0" + sno_st;
                    sn = sn + " ";
                    mPrinterSno = sn;
                }
                CommonMethods.prtMsg("sno::::::::" + k + 1);
                String mUnitPrice = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getUnitPrice());
                if (mUnitPrice.length() < 10) {
                    int spaceLength = 10 - mUnitPrice.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mUnitPrice = mUnitPrice + " ";
                    }
                }
                // name_st is both the key for the short-name match and the suffix of the tax
                // lookup key, so its exact form (name, unit price, lot, joined by "-") must match
                // the keys stored in BillingConstant.
                name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getItemName() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getUnitPrice() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getLotNumber());
                String mPrinterItemName = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getItemName();
                CommonMethods.prtMsg("Short Namesssssss " + BillingConstant.mOriginalItemName.size() + "   " + BillingConstant.mShortItemName.size());
                // Use the short item name when one is configured for this item
                for (int c = 0; c < BillingConstant.mOriginalItemName.size(); c++) {
                    // Entries are compared with the trimmed item-unit price-lot text, ignoring
                    // case. The first match ends the search even when it has no usable short name,
                    // so later duplicates are never consulted.
                    if (BillingConstant.mOriginalItemName.get(c).toString().equalsIgnoreCase(name_st.trim())) {
                        // A short name is used only when it is not null, not the text "null" and
                        // not a single space. Otherwise the full item name stays.
                        if (BillingConstant.mShortItemName.get(c) != null && !BillingConstant.mShortItemName.get(c).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(c).toString().equalsIgnoreCase(" ")) {
                            mPrinterItemName = BillingConstant.mShortItemName.get(c).toString();
                            CommonMethods.prtMsg("Item Namer ::::::::::: " + name_st + "   " + BillingConstant.mShortItemName.get(c));
                        }
                        // Setting c to the list size ends the loop after the first match.
                        c = BillingConstant.mOriginalItemName.size();
                    }
                }

                mPrinterItemName = String.format("%-20s", mPrinterItemName);
                if (mPrinterItemName.length() > 20) {
                    // Names longer than 20 are cut to 18 characters plus a space, which is 19. The
                    // padding check further down brings the column back to 20.
                    mPrinterItemName = mPrinterItemName.substring(0, 18) + " ";
                } else {
                    int spaceLength = 20 - mPrinterItemName.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterItemName = mPrinterItemName + " ";
                    }
                }
                String mPrinterHSNCode = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getHsnCode();
                if (mPrinterHSNCode.length() < 7) {
                    int spaceLength = 7 - mPrinterHSNCode.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterHSNCode = mPrinterHSNCode + " ";
                    }
                }
                if (mPrinterItemName.length() < 20) {
                    int spaceLength = 20 - mPrinterItemName.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterItemName = mPrinterItemName + " ";
                    }
                }
                CommonMethods.prtMsg("sno stored in file" + sno_st);
                qty_st = String.format("%.2f", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getQuantity());
                String mPrinterQuantity;
                if (qty_st.length() > 1) {
                    mPrinterQuantity = "" + qty_st;
                } else {
                    String qu = qty_st + " ";
                    mPrinterQuantity = qu;
                }
                if (mPrinterQuantity.length() < 8) {
                    int spaceLength = 8 - mPrinterQuantity.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterQuantity = mPrinterQuantity + " ";
                    }
                }
                CommonMethods.prtMsg("/name ::::::::" + name_st);
                double quantityValue = Double.valueOf(qty_st);
                // The gross column is unit price × quantity, using the quantity already rounded to
                // two decimals. For example, 12.5 × 3.00 gives "37.50".
                Double mWithoutDiscountPrice = Double.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getUnitPrice().toString()) * quantityValue);
                prz_st = String.format("%.2f", mWithoutDiscountPrice);

                String mPrinterPrice = prz_st;
                double mTotalTax = 0.0;
                CommonMethods.prtMsg("GGGGGGGGGGGG 000" + BillingConstant.mTaxid.size() + "    " + BillingConstant.mTaxValue.size());
                for (int m = 0; m < BillingConstant.mTaxid.size(); m++) {
                    // The tax lookup key is "vat" or "other" followed by name_st, compared without
                    // regard to case. name_st is the item-unit price-lot text padded to 20 and not
                    // trimmed, so a key shorter than 20 characters carries its trailing spaces.
                    if ((String.valueOf(BillingConstant.mTaxid.get(m)).equalsIgnoreCase("vat" + name_st))) {
                        mTotalTax = mTotalTax + Double.valueOf(BillingConstant.mTaxValue.get(m).toString());
                        CommonMethods.prtMsg("GGGGGGGGGGGG " + BillingConstant.mTaxid.get(m).toString() + "  vat" + name_st + "   " + BillingConstant.mTaxValue.get(m).toString());
                    }

                    if ((String.valueOf(BillingConstant.mTaxid.get(m)).equalsIgnoreCase("other" + name_st))) {
                        mTotalTax = mTotalTax + Double.valueOf(BillingConstant.mTaxValue.get(m).toString());
                    }
                }

                Double getVat = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getTaxXPercentage());
                Double getOthers = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getTaxYPercentage());

                CommonMethods.prtMsg("total tax getOthers:::" + getOthers + "     getVat::" + getVat);

                double totvat = getVat;
                double totother = getOthers;
                double getTotTax = totvat + totother;
                CommonMethods.prtMsg("total tax" + getTotTax);

                String mPrinterTaxRupees;

                // The T.Amt column shows the item price to two decimals, padded to 9.
                mPrinterTaxRupees = String.format("%.2f", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getPrice());
                if (mPrinterTaxRupees.length() < 9) {
                    int spaceLength = 9 - mPrinterTaxRupees.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterTaxRupees = mPrinterTaxRupees + " ";
                    }
                }

                // prz_st and mPrinterPrice hold the same text at this point, so checking either
                // gives the same width. The padding goes onto mPrinterPrice.
                if (prz_st.length() < 10) {
                    int spaceLength = 10 - prz_st.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterPrice = mPrinterPrice + " ";
                    }
                }

                // Row order follows headPrinter2: serial number, item name, HSN, quantity, unit
                // amount, gross amount, total amount. The row is then padded to 70.
                String mPrinterDataSecond = "  " + mPrinterSno + mPrinterItemName + mPrinterHSNCode + mPrinterQuantity + mUnitPrice + mPrinterPrice + mPrinterTaxRupees;
                if (mPrinterDataSecond.length() < 70) {
                    int spaceLength = 70 - mPrinterDataSecond.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterDataSecond = mPrinterDataSecond + " ";
                    }
                }
                // Running character count of the current page half. It is reset at each page start
                // and compared with the fill size when the bill's last item is reached.
                mPrinterDataCount = mPrinterDataCount + mPrinterDataSecond.length();
                int itemNumber = k + 1;
                int mCountValue;
                if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {

                    mCountValue = itemNumber % 10;

                } else {
                    mCountValue = itemNumber % 8;
                }
                CommonMethods.prtMsg("test mCountValue :::::::: ====== " + mCountValue);
                // An item closes a page when its 1-based number is a multiple of the page size.
                // With 8 per page, items 8 and 16 of a 20-item bill close pages. Each closed page
                // appends exactly one entry to firstParentData and one to secondParentData, so the
                // two lists stay in step as one pair per page. When the bill size is an exact
                // multiple of the page size, the last item is handled here, footer included, and
                // the final-page branch below is never reached.
                if (mCountValue == 0) {
                    if (k == BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - 1) {
                        // Fill the page up to its fixed size before the footer
                        if (mPrinterDataCount < 70 * 14) {
                            // The item half is filled to 70 × 14 = 980 characters. If the page
                            // holds 700 characters, 280 spaces are appended to the last item row,
                            // so the totals start at the same place on every final page. If the
                            // count is already past 980, nothing is added and the totals follow
                            // directly.
                            int spaceLength = (70 * 14) - mPrinterDataCount;
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterDataSecond = mPrinterDataSecond + " ";
                            }
                        }
                        mTotDatMat = mTotDatMat + mPrinterDataSecond + mPrinterDiscount + mPrinterDiscount1 + "\n";
                        firstParentData.add(mTotDatMat);
                        CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk" + firstParentData.size());
                    } else {
                        mTotDatMat = mTotDatMat + mPrinterDataSecond + " \n";
                        firstParentData.add(mTotDatMat);
                        CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk1111111111" + firstParentData.size());
                    }
                    // Second page half: tax details of the items on this page
                    String mTotDatMat_Sec = "";
                    mPrinterDataCount = 0;
                    mTotDatMat_Sec = mTotDatMat_Sec + head;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + head_date;
                    mPrinterDataCount = mPrinterDataCount + head_date.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + headPrinter1;
                    mPrinterDataCount = mPrinterDataCount + headPrinter1.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + headPrinter4;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + headPrinter3;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + mLineSecondH;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();


                    CommonMethods.prtMsg("mTest Data :::::::::: " + head.length() + "  " + head_date.length() + "  " + headPrinter1.length() + "  " + headPrinter4.length() + "  " + headPrinter3.length() + "  " + mLineNorth.length());

                    int mCountLoop;
                    if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {
                        // The page just closed holds the previous 10 or 8 items ending at k. For
                        // example, k = 15 with 8 per page gives tax rows for indices 8 through 15.
                        // k is always at least page size minus one here, because this branch runs
                        // only on a page boundary, so the start index is never negative.
                        mCountLoop = k - 9;
                    } else {
                        mCountLoop = k - 7;
                    }

                    for (int se = mCountLoop; se <= k; se++) {

                        String mSecondItem_Name = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getItemName() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getUnitPrice() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getLotNumber());
                        name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getItemName());
                        mPrinterItemName = name_st;
                        CommonMethods.prtMsg("details check:::::::::: " + mPrinterItemName);
                        mPrinterItemNameCheck = mPrinterItemName;
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getQuantity());
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        double seQuantity = Double.valueOf(qty_st);

                        Double seGrossPrice = Double.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getPrice().toString()) * seQuantity);
                        // The price column on the tax half is the item price. The row total is
                        // that price plus both tax amounts. For example, 100.00 + 2.50 + 2.50
                        // gives "105.00".
                        prz_st = String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getPrice().toString()));

                        mPrinterPrice = prz_st;
                        mTotalTax = 0;
                        double mTotalTaxOther = 0;
                        for (int mE = 0; mE < BillingConstant.mTaxid.size(); mE++) {
                            CommonMethods.prtMsg("DDDDDDDDDD 0000 " + BillingConstant.mTaxid.get(mE) + " ---- vat" + mSecondItem_Name);
                            // Rate columns on a full page come from the mTaxid and mTaxValue
                            // lookup. Keys use the same item-unit price-lot text as the item half,
                            // padded to 20.
                            if ((String.valueOf(BillingConstant.mTaxid.get(mE)).equalsIgnoreCase("vat" + mSecondItem_Name))) {
                                CommonMethods.prtMsg("DDDDDDDDDD " + BillingConstant.mTaxid.get(mE) + " ---- vat" + mSecondItem_Name + " -----  " + BillingConstant.mTaxValue.get(mE).toString());
                                mTotalTax = mTotalTax + Double.valueOf(BillingConstant.mTaxValue.get(mE).toString());
                            }

                            if ((String.valueOf(BillingConstant.mTaxid.get(mE)).equalsIgnoreCase("other" + mSecondItem_Name))) {
                                mTotalTaxOther = mTotalTaxOther + Double.valueOf(BillingConstant.mTaxValue.get(mE).toString());
                            }
                        }


                        String mPrinterTaxVat = String.valueOf(mTotalTax);
                        String mPrinterCgst = String.valueOf(mTotalTax);
                        String mPrinterSgst = String.valueOf(mTotalTaxOther);

                        if (mPrinterCgst.length() < 9) {
                            int spaceLength = 9 - mPrinterCgst.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterCgst = mPrinterCgst + " ";
                            }
                        }
                        if (mPrinterSgst.length() < 9) {
                            int spaceLength = 9 - mPrinterSgst.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterSgst = mPrinterSgst + " ";
                            }
                        }
                        if (mPrinterTaxVat.length() < 8) {
                            int spaceLength = 8 - mPrinterTaxVat.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterTaxVat = mPrinterTaxVat + " ";
                            }
                        }
                        double getVat1, getOthers1;
                        // A missing tax amount counts as 0.00. Text that is not a number throws
                        // NumberFormatException and stops the print build.
                        if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxXAmount() == null) {
                            getVat1 = 0.0;
                        } else {
                            getVat1 = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxXAmount());
                        }
                        if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxYAmount() == null) {
                            getOthers1 = 0.0;
                        } else {
                            getOthers1 = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxYAmount());
                        }
                        CommonMethods.prtMsg("total tax getOthers:::" + getOthers1 + "     getVat::" + getVat1);

                        totvat = getVat1;
                        totother = getOthers1;
                        getTotTax = totvat + totother;

                        String mPrinterCgstPrice = String.format("%.2f", totvat);
                        String mPrinterSgstPrice = String.format("%.2f", totother);


                        if (mPrinterCgstPrice.length() < 9) {
                            int spaceLength = 9 - mPrinterCgstPrice.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterCgstPrice = mPrinterCgstPrice + " ";
                            }
                        }
                        if (mPrinterSgstPrice.length() < 9) {
                            int spaceLength = 9 - mPrinterSgstPrice.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterSgstPrice = mPrinterSgstPrice + " ";
                            }
                        }
                        CommonMethods.prtMsg("total tax" + getTotTax);
                        mPrinterTaxVat = String.format("%.2f", getTotTax);
                        // mPrinterPrice is still unpadded here, because its padding happens later,
                        // so it parses as a plain number.
                        String totalprice = String.format("%.2f", Double.valueOf(Double.valueOf(mPrinterPrice) + Double.valueOf(mPrinterTaxVat)));

                        if (totalprice.length() < 10) {
                            int spaceLength = 10 - totalprice.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                totalprice = totalprice + " ";
                            }
                        }

                        if (mPrinterTaxVat.length() < 11) {
                            int spaceLength = 11 - mPrinterTaxVat.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterTaxVat = mPrinterTaxVat + " ";
                            }
                        }
                        if (se == 0) {
                            mPrinterTotalDiscount = "--";
                        } else {
                            mPrinterTotalDiscount = "--";
                        }
                        if (mPrinterTotalDiscount.length() < 8) {
                            int spaceLength = 8 - mPrinterTotalDiscount.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterTotalDiscount = mPrinterTotalDiscount + " ";
                            }
                        }
                        if (mPrinterPrice.length() < 9) {
                            int spaceLength = 9 - mPrinterPrice.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterPrice = mPrinterPrice + " ";
                            }
                        }
                        String mPrinterDataThird = " " + mPrinterCgst + " " + mPrinterCgstPrice + mPrinterSgst + mPrinterSgstPrice + mPrinterTaxVat + totalprice;
                        if (mPrinterDataThird.length() < 60) {
                            int spaceLength = 60 - mPrinterDataThird.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterDataThird = mPrinterDataThird + " ";
                            }
                        }
                        mPrinterDataCount = mPrinterDataCount + mPrinterDataThird.length();

                        System.out.println("testing data :::mParentData.length() 111:::::::: j & k::>" + mPrinterDataThird.length());

                        // The last row of a page ends the tax half with a newline and appends it
                        // to secondParentData. Earlier rows are joined without breaks.
                        if (se == k) {
                            if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - 1 == k) {

                                // The tax half is filled to 63 × 14 = 882 characters before the
                                // tax totals and the net, credit and paid line are added,
                                // mirroring the 980-character item half.
                                if (mPrinterDataCount < 63 * 14) {
                                    int spaceLength = (63 * 14) - mPrinterDataCount;
                                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                                        mPrinterDataThird = mPrinterDataThird + " ";
                                    }
                                }
                                mTotDatMat_Sec = mTotDatMat_Sec + mPrinterDataThird + mPrinterDiscount3 + mPrinterDiscount2 + "\n";
                                secondParentData.add(mTotDatMat_Sec);


                            } else {
                                mTotDatMat_Sec = mTotDatMat_Sec + mPrinterDataThird + "\n";
                                secondParentData.add(mTotDatMat_Sec);
                            }
                        } else {
                            mTotDatMat_Sec = mTotDatMat_Sec + mPrinterDataThird;
                        }
                    }

                } else if (k == BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - 1) {

                    // Reached only for the bill's last item when it leaves its page partly filled,
                    // for example item 20 of 20 with 8 per page. Like a full page, it appends one
                    // item half and one tax half, so the two lists keep the same length.
                    if (mPrinterDataCount < 70 * 14) {
                        int spaceLength = (70 * 14) - mPrinterDataCount;
                        for (int spCount = 0; spCount < spaceLength; spCount++) {
                            mPrinterDataSecond = mPrinterDataSecond + " ";
                        }
                    }
                    mTotDatMat = mTotDatMat + mPrinterDataSecond + mPrinterDiscount + mPrinterDiscount1 + "\n";
                    firstParentData.add(mTotDatMat);
                    CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk22222" + firstParentData.size());
                    String mTotDatMat_Sec = "";
                    mPrinterDataCount = 0;
                    mTotDatMat_Sec = mTotDatMat_Sec + head;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + head_date;
                    mPrinterDataCount = mPrinterDataCount + head_date.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + headPrinter1;
                    mPrinterDataCount = mPrinterDataCount + headPrinter1.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + headPrinter4;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + headPrinter3;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + mLineSecondH;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    // First item of the last, partly filled page
                    int seLoopValue;

                    // Start of the last, partly filled page. With 20 items and 8 per page, 20 % 8
                    // = 4, so rows start at index 16 and cover 16 to 19. With 37 items and 10 per
                    // page, 37 % 10 = 7, so rows start at index 30. A one-item bill starts at 0.
                    if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() == 1) {
                        seLoopValue = 0;
                    } else {
                        if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {
                            seLoopValue = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() % 10;
                        } else {
                            seLoopValue = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() % 8;
                        }
                        seLoopValue = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - seLoopValue;
                    }
                    CommonMethods.prtMsg("size of List :::::::::: " + seLoopValue + "   " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());

                    for (int se = seLoopValue; se < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); se++) {
                        String mSecondItem_Name = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getItemName() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getUnitPrice() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getLotNumber());
                        name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getItemName());
                        mPrinterItemName = name_st;
                        System.out.println("details check:::::::::: " + mPrinterItemName);
                        mPrinterItemNameCheck = mPrinterItemName;
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getQuantity());
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        double seQuantity = Double.valueOf(qty_st);

                        Double seGrossPrice = Double.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getPrice().toString()) * seQuantity);
                        prz_st = String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getPrice().toString()));

                        mPrinterPrice = prz_st;
                        mTotalTax = 0;
                        double mTotalTaxOther = 0;
                        for (int mE = 0; mE < BillingConstant.mTaxid.size(); mE++) {
                            if ((String.valueOf(BillingConstant.mTaxid.get(mE)).equalsIgnoreCase("vat" + mSecondItem_Name))) {
                                mTotalTax = mTotalTax + Double.valueOf(BillingConstant.mTaxValue.get(mE).toString());
                            }

                            if ((String.valueOf(BillingConstant.mTaxid.get(mE)).equalsIgnoreCase("other" + mSecondItem_Name))) {
                                mTotalTaxOther = mTotalTaxOther + Double.valueOf(BillingConstant.mTaxValue.get(mE).toString());
                            }
                        }

                        String mPrinterTaxVat = String.valueOf(mTotalTax);
                        // On the last page, the rate columns come from the item's own percentage
                        // text, not from the mTaxid lookup used on full pages.
                        String mPrinterCgst = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxXPercentage();
                        String mPrinterSgst = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxYPercentage();

                        if (mPrinterCgst.length() < 9) {
                            int spaceLength = 9 - mPrinterCgst.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterCgst = mPrinterCgst + " ";
                            }
                        }
                        if (mPrinterSgst.length() < 9) {
                            int spaceLength = 9 - mPrinterSgst.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterSgst = mPrinterSgst + " ";
                            }
                        }
                        if (mPrinterTaxVat.length() < 8) {
                            int spaceLength = 8 - mPrinterTaxVat.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterTaxVat = mPrinterTaxVat + " ";
                            }
                        }
                        double getVat1, getOthers1;
                        // A missing tax amount counts as 0.00, the same as on a full page.
                        if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxXAmount() == null) {
                            getVat1 = 0.0;
                        } else {
                            getVat1 = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxXAmount());
                        }
                        if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxYAmount() == null) {
                            getOthers1 = 0.0;
                        } else {
                            getOthers1 = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxYAmount());
                        }
                        CommonMethods.prtMsg("total tax getOthers:::" + getOthers1 + "     getVat::" + getVat1);

                        totvat = getVat1;
                        totother = getOthers1;
                        getTotTax = totvat + totother;

                        String mPrinterCgstPrice = String.format("%.2f", totvat);
                        String mPrinterSgstPrice = String.format("%.2f", totother);
                        if (mPrinterCgstPrice.length() < 9) {
                            int spaceLength = 9 - mPrinterCgstPrice.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterCgstPrice = mPrinterCgstPrice + " ";
                            }
                        }
                        if (mPrinterSgstPrice.length() < 9) {
                            int spaceLength = 9 - mPrinterSgstPrice.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterSgstPrice = mPrinterSgstPrice + " ";
                            }
                        }

                        CommonMethods.prtMsg("total tax" + getTotTax);
                        mPrinterTaxVat = String.format("%.2f", getTotTax);

                        // The total is taken before mPrinterPrice is padded, so it parses as a
                        // plain number.
                        String totalprice = String.format("%.2f", Double.valueOf(Double.valueOf(mPrinterPrice) + Double.valueOf(mPrinterTaxVat)));

                        if (totalprice.length() < 9) {
                            int spaceLength = 9 - totalprice.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                totalprice = totalprice + " ";
                            }
                        }


                        if (mPrinterTaxVat.length() < 11) {
                            int spaceLength = 11 - mPrinterTaxVat.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterTaxVat = mPrinterTaxVat + " ";
                            }
                        }


                        if (prz_st.length() < 9) {
                            int spaceLength = 9 - prz_st.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterPrice = mPrinterPrice + " ";
                            }
                        }
                        if (se == 0) {
                            mPrinterTotalDiscount = "--";
                        } else {
                            mPrinterTotalDiscount = "--";
                        }
                        if (mPrinterTotalDiscount.length() < 8) {
                            int spaceLength = 8 - mPrinterTotalDiscount.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterTotalDiscount = mPrinterTotalDiscount + " ";
                            }
                        }
                        String mPrinterDataThird = " " + mPrinterCgst + " " + mPrinterCgstPrice + mPrinterSgst + mPrinterSgstPrice + mPrinterTaxVat + totalprice;
                        if (mPrinterDataThird.length() < 60) {
                            int spaceLength = 60 - mPrinterDataThird.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterDataThird = mPrinterDataThird + " ";
                            }
                        }
                        mPrinterDataCount = mPrinterDataCount + mPrinterDataThird.length();

                        if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - 1 == se) {
                            // Same fill to 63 × 14 = 882 characters as on a full page, done only
                            // after the last item's tax row.
                            if (mPrinterDataCount < 63 * 14) {
                                int spaceLength = (63 * 14) - mPrinterDataCount;
                                for (int spCount = 0; spCount < spaceLength; spCount++) {
                                    mPrinterDataThird = mPrinterDataThird + " ";
                                }
                            }
                            mTotDatMat_Sec = mTotDatMat_Sec + mPrinterDataThird + mPrinterDiscount3 + mPrinterDiscount2 + "\n";
                            secondParentData.add(mTotDatMat_Sec);

                        } else {
                            mTotDatMat_Sec = mTotDatMat_Sec + mPrinterDataThird;
                        }
                    }

                } else {
                    // Items in the middle of a page are appended with no line break. Their fixed
                    // 70-character width keeps the rows aligned.
                    mTotDatMat = mTotDatMat + mPrinterDataSecond;
                }


            }

            CommonMethods.prtMsg("TESTer  " + mTotDatMat);
        }

        // The print task starts only when a printer connection is flagged. Otherwise the user is
        // sent back to MenuScreen and this screen closes, even though the pages were already
        // built.
        if (isBluetoothConn) {
            new PrintAsyncTast().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String[]) null);
            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(ReprintDetailsActivity.this, "Bluetooth device not connected", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(ReprintDetailsActivity.this, MenuScreen.class);

            startActivity(intent);
            finish();
        }

    }



/**
 * Builds the dot-matrix pages of the reprinted IGST bills into firstParentData and
 * secondParentData, then starts printing when a Bluetooth printer is connected.
 */
public void dotMatrix_ParentIGST()
{
		mPrinterDataCount = 0;
		mChildDotMat = "";
		String mTotDatMat_Sec = "" ;
		String mTotDatMat = "";
		//**Printer setup commands
	byte[] cmdInitalization = new byte[2];
      cmdInitalization[0] = 0x1B;
      cmdInitalization[1] = 0x28;
      // The setup bytes go out once per call, ahead of every page of every bill, and are written
      // straight away rather than queued with the pages.
      mChatService.write(cmdInitalization);
		
      byte[] cmdFont = new byte[3];
      cmdFont[0] = 0x1B;
      cmdFont[1] = 0x13;
      cmdFont[2] = 0x46;
      mChatService.write(cmdFont);
      
      byte[] cmdPrint = new byte[1];
      cmdPrint[0] = 0x0A;
      mChatService.write(cmdPrint);
      getDetails();
      
      // Null header fields become empty strings, so the concatenations below never print the word
      // null.
      if(agencyName == null)
      {
       	agencyName = "";
       }
      if(hfaddress == null)
      {
       	hfaddress = "";
      }
      if(hfphno == null)
      {
       	hfphno = "";
      }
      
      // Each bill adds one item page and one tax page per page of items. A bill with an empty item
      // list adds neither.
      for(int i=0;i<BillingConstant.ReprintOnlineDataList.size();i++)
      {
    	  String retailerAddress = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
    	  // Keeps only the text before the first comma. An address without a comma is kept whole,
    	  // and a null address throws.
    	  String[] spllitedaddres =retailerAddress.split(",");
    	  address = spllitedaddres[0];

    	   printer_formm = "";
    	   String mHeader1 = "Agency Name: "+agencyName;
    	       
    	   String hf_address = "Agency Address: "+hfaddress;
    	   String hfdistri = "     "+this.hfdistri;
    	   String hf_phnno = "Phone no:" +hfphno;	
    	   String area = "Area Name:"+ BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
    	   String d_name = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
    	   String b_invoice = BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
    	   String bill_str = b_invoice;
    	   String addrs = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
     	   String anem = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
   		   String b_shopname ="  ShopName:"+anem;
   		   String b_shopaddress = "  Addr:" +addrs;
   		   
   		  // Printed as a two-digit day, month and year separated by hyphens.
   		  Date mDat = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate());
		  SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy");
		  String b_date = "Date : " + df2.format(mDat);
     
    	   String form_first_8="THE KERALA VALUE ADDED       TAX RULES,2005";
    	   String tinno = BillingConstant.tinno;
    	   String b_tin = BillingConstant.ReprintOnlineDataList.get(i).getTinno();
    	   String tin_str = b_tin;
    	   String dis_tinno = this.dis_tinno;
    	   String d_tin_str= b_tin;
    		 
    	   String form_tin= printer_formm.toString().trim();
    	   String form_str ="       "+form_tin;
    	  
    	  // The shop name is padded to 40 here and to 70 below as b_shopstr. Names of 70 or more
    	  // characters are not cut and widen the page.
    	  int b_shopstr_len = b_shopname.length();
   		if(b_shopstr_len < 40)
   		{
   			int dif = 40-b_shopstr_len;

   			for(int count = 0;count<dif;count++)
   			{
   				b_shopname = b_shopname+" ";   				
   			}
   		}		
   		
   		 // Line breaks are removed before measuring, so the 70-column padding counts only text
   		 // that prints on this row.
   		 b_shopaddress =  b_shopaddress.replace("\n", ""); 
   		 b_shopaddress =  b_shopaddress.replace("\r", " ");
   		 int b_shopaddress_len = b_shopaddress.length();
   		if(b_shopaddress_len < 70)
   		{
   			int dif = 70-b_shopaddress_len;
   			for(int count = 0;count<dif;count++)
   			{
   				b_shopaddress = b_shopaddress+" ";
   			}
   		}		
   		String   b_shopstr = b_shopname;
		  String Email = "     "+ BillingConstant.ReprintOnlineDataList.get(i).getContactNumber();
  		 String secindHeader2 = "GSTin:" +tin_str+"   "+"Version: "+mVersion ;

  		byte[] cmdSmallLetter = new byte[3];
        cmdSmallLetter [0] = 0x1B;
        cmdSmallLetter [1] = 0x21;
        cmdSmallLetter [2] = 0x00;
   		
  		byte[] cmdName = new byte[3];
        cmdName[0] = 0x1B;
        cmdName[1] = 0x21;
        cmdName[2] = 0x00;
         
		String emc_name = "  Emp Name:"+Constant.Emp_Name;
			String emc_id = "            Emp ID:"+Constant.Emp_Id;
		 	CommonMethods.prtMsg("emcdoe:::::::::::::"+emc_name);
		 	
		 	String empty_space = "                   ";
			String eastern = Constant.Emp_Name,
						 offer = "        OFFER",
						 line ="----------------------";
		 	CommonMethods.prtMsg("empty_space:::::::::::"+empty_space+eastern+offer+line);
         cmdSmallLetter  = new byte[3];
         cmdSmallLetter [0] = 0x14;
         cmdSmallLetter [1] = 0x19;
         cmdSmallLetter [2] = 0x00;
         
         if(BillingConstant.tinno!=null)
         {
	         if(BillingConstant.tinno.equals("0"))
		     {
		     }
         }
         if(BillingConstant.tinno!=null)
         {
	         if(BillingConstant.tinno.equals("0"))
		     {
		     }
         }
        
         String mHeaderPrint;
         // Any value other than the two labels, null included, falls through to the triplicate
         // heading.
         if(mSelectedPrinter == "Original for Receipient")
         {
        	 mHeaderPrint = "ORIGINAL FOR RECEIPIENT";
         }
         else if(mSelectedPrinter == "Duplicate for Transport")
         {
        	 mHeaderPrint = "DUPLICATE FOR TRANSPORT";
         }
         else 
         {
         	mHeaderPrint = "TRIPLICATE FOR SUPPLIER";
         }         
         
         String mEmptySpace ="                                                                      ";
         String bill_no= "  "+mHeaderPrint+"   BILL NO : "+bill_str;
         String bill_date = "    "+b_date;
         
         // Keeping this at least 70 matters because its length, not the real row lengths, is what
         // the page counts add for several header rows.
         if(mEmptySpace.length() < 70)
         {
        	 int dif = 70-mEmptySpace.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 mEmptySpace = mEmptySpace+" ";
        	 }
         }
         
         // Pages carry no line breaks until their end, so where each row starts depends on the
         // padded widths of the rows before it. Rows longer than their width are never cut.
         if(bill_no.length() < 70)
         {
        	 int dif = 70-bill_no.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 bill_no = bill_no+" ";
        	 }
         }
         
         if(bill_date.length() < 60)
         {
        	 int dif = 60-bill_date.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 bill_date = bill_date+" ";
        	 }
         }
         
         if(b_shopstr.length() < 70)
         {
        	 int dif = 70-b_shopstr.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 b_shopstr = b_shopstr+" ";
        	 }
         }
         
         if(secindHeader2.length() < 56)
         {
        	 int dif = 56-secindHeader2.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 secindHeader2 = secindHeader2+" ";
        	 }
         }
         // The payment text is read from the screen when the page is built. A null route_name
         // prints as the word null.
         String route_print = "    Payment: "+mSaleTypeValue.getText().toString()+" RouteName: " +route_name;       
         if(route_print.length() < 63)
         {
        	 int dif = 63-route_print.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 route_print = route_print +" ";
        	 }
         }
         
         String ItemHead = " S.No    ItemName        HSN    Qty     U.Amt     G.Amt     T.Amt",
         		itemSecondHead = "Rate         Amt        Tot.Tax      Amount",
         		mGSTHead = " IGST    ";
          
         if(ItemHead.length() < 70)
         {
        	 int dif = 70-ItemHead.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 ItemHead = ItemHead+" ";
        	 }
         }
         
         if(mGSTHead.length() < 61)
         {
        	 int dif = 61-mGSTHead.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 mGSTHead = mGSTHead+" ";
        	 }
         }
         
         if(itemSecondHead.length() < 60)
         {
        	 int dif = 60-itemSecondHead.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 itemSecondHead = itemSecondHead+" ";
        	 }
         }
         String mLine = "------------------------------------------------";
         if(mLine.length() < 70)
         {
        	 int dif = 70-mLine.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 mLine = mLine+"-";
        	 }
         }
         String mLine_sec = "------------------";
         // Fills with dashes up to 45 characters, then with spaces up to 59. Starting from 18
         // dashes, that adds 27 dashes and 14 spaces.
         if(mLine_sec.length() < 59)
         {
        	 int dif = 59-mLine_sec.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 if(mLine_sec.length() < 45)
        		 {
        			 mLine_sec = mLine_sec+"-";
        		 }
        		 else
        		 {
        			 mLine_sec = mLine_sec+" ";
        		 }
        		 
        	 }
         }
         
         double parent_discount = 0,parent_adddiscount =0;
         
         String disrs = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
         String adddisrs = BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount();
         
         // A null or empty discount counts as 0. Any other text goes through Double.valueOf, which
         // throws on text that is not a number.
         if(BillingConstant.ReprintOnlineDataList.get(i).getDiscount()!=null)
         {
 		  	
 		  	if(!BillingConstant.ReprintOnlineDataList.get(i).getDiscount().isEmpty())
 			{
 		  		if(disrs.equalsIgnoreCase("%"))
 		  		{
 		  			parent_discount = BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount();
 		  			double result = (parent_discount*Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount()))/100;
 		  			CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result);
 		  			disresult = String.format("%.2f", result);
 		  			CommonMethods.prtMsg("jjjjj value:::::::::::::if "+disresult);
 		  			parent_discount = Double.parseDouble(disresult);	
 		  		}
 		  		else
 		  		{
 		  			parent_discount = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
 		  		}
 		  		
 			}
 		  	else
 		  	
 		  	{
 		  		parent_discount = 0;
 		  	}	
 		}
 		else
 		{
 			parent_discount = 0;
 		}  
		  	
		  	// A null additional discount gives 0, and an empty one keeps the 0 set at its
		  	// declaration. Other text is parsed as an amount and throws if it is not numeric.
		  	if(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount()!=null)
	         {
	 		  	
	 		  	if(!BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount().isEmpty())
	 			{
	 		  		if(adddisrs.equalsIgnoreCase("%"))
	 		  		{
	 		  			parent_adddiscount = BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount()-parent_discount;
	 		  			double result = (parent_adddiscount*Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount()))/100;
	 		  			CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result);
	 		  			String disresult = String.format("%.2f", result);
	 		  			CommonMethods.prtMsg("jjjjj value:::::::::::::if "+disresult);
	 		  			parent_adddiscount = Double.parseDouble(disresult);	
	 		  		}
	 		  		else
	 		  		{
	 		  			parent_adddiscount = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
	 		  		}
	 		  		
	 			}
	 		  	
	         }
	 		else
	 		{
	 			parent_adddiscount = 0;
	 		}
		  	
         double totalqtycount = 0;
         for(int count = 0;count<BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size();count++)
         {
        	 totalqtycount =totalqtycount+ Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(count).getQuantity());

         }
		  	
		  	String tot_price = String.format("%.2f", BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount());
		  	 // The "##" pattern keeps no decimals and rounds half-even, so 1234.5 prints as 1234
		  	 // and 1235.5 as 1236. Net and paid amounts show whole rupees, while the other totals
		  	 // keep two decimals.
		  	 DecimalFormat f = new DecimalFormat("##");
		  	  double  tot_net = BillingConstant.ReprintOnlineDataList.get(i).getNetAmount();

	  	   	  double tot_paidAmt = BillingConstant.ReprintOnlineDataList.get(i).getCashAmount();
	  	     	
	  	   	  String  parent_footer_printer =  String.valueOf(tot_price);
	  	   	  String  parent_footer_printer2 =  String.format("%.2f", parent_adddiscount);
	  	   	  String parent_footer_printer3 = "VatTax(Rs)   " +String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX())+"OtherTax(Rs) "+String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY());
	  	   	  String parent_footer_printer4 =  String.valueOf(f.format(tot_net));
	  	   	  String parent_footer_printer1 =  String.valueOf(f.format(tot_paidAmt));
            // getCreditAmount must not be null. It prints as its trimmed text, without two-decimal
            // formatting.
            String parent_footer_printer5  =String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().toString().trim()); 

	  	   	  CommonMethods.prtMsg("parent_footer_printer::"+parent_footer_printer);
	  	   	 double totalQtyData = 0;
	  	   	
	  	   	  int immCmount = 0;
	  	   	  double grossAmt =0.0;
	  	   	  // Gross is the sum of unit price times quantity, before any discount. For example, 3
	  	   	  // × 10.50 + 2 × 4.00 = 39.50.
	  	   	  for(immCmount  = 0;immCmount<BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size();immCmount++)
	  	   	  {
	  	   		  
	  	   		 double qty= BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(immCmount).getQuantity();
					grossAmt=grossAmt +
							(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(immCmount).getUnitPrice()*qty);
					 totalQtyData = totalQtyData + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(immCmount).getQuantity();
	  	   	  }
	  	   	  
	  	   	  String footer = "  Add.Disc: " +parent_footer_printer2+"   Tot.G.Amt:"+String.format("%.2f", grossAmt)+"    Tot.Price: "+parent_footer_printer;
	  	   	  String footer1 = "  Disc: " +String.format("%.2f", parent_discount)+"      Total Qty : "+String.format("%.2f", totalQtyData);
	  	   	  String SecondFooter = " Net Amt: " +parent_footer_printer4+" Credit: "+parent_footer_printer5+"   Paid Amt: "+parent_footer_printer1;
	  	   	  // Both labels print the same sum of TaxX and TaxY, in plain double form rather than
	  	   	  // two decimals; 12.5 and 7.5 give "20.0".
	  	   	  String SecondFooter1 = "  IGST Tax:"+String.valueOf((Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX().toString().trim())+Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY().toString().trim())))+" Tot Tax:"+String.valueOf((Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX().toString().trim())+Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY().toString().trim())));
	  	   	  if(footer.length() < 70)
	  	   	  {
	  	   		  int dif = 70-footer.length();
	  	   		  for(int count = 0;count<dif;count++)
	  	   		  {
	  	   			  footer = footer+" ";
	  	   		  }
	  	   	  }
	  	   	  
	  	   	  if(footer1.length() < 70)
	  	   	  {
	  	   		  int dif = 70-footer1.length();
	  	   		  for(int count = 0;count<dif;count++)
	  	   		  {
	  	   			  footer1 = footer1+" ";
	  	   		  }
	  	   	  }
	  	   	  
	  	   	  if(SecondFooter.length() < 55)
	  	   	  {
	  	   		  int dif = 55-SecondFooter.length();
	  	   		  for(int count = 0;count<dif;count++)
	  	   		  {
	  	   			  SecondFooter = SecondFooter+" ";
	  	   		  }
	  	   	  }
	  	   	  
	  	   	  if(SecondFooter1.length() < 62)
	  	   	  {
	  	   		  int dif = 62-SecondFooter1.length();
	  	   		  for(int count = 0;count<dif;count++)
	  	   		  {
	  	   			  SecondFooter1 = SecondFooter1+" ";
	  	   		  }
	  	   	  }
	  	   	  
			int join_table_count = 0;
			for(join_table_count=0;join_table_count<BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size();join_table_count++)
			  	  {
				int billcount = join_table_count;
				// Index 0 opens the first item page with six header rows: bill line, shop,
				// address, blank row, column heads and rule.
				if(billcount == 0)
				{
					mPrinterDataCount = 0;
					CommonMethods.prtMsg("testing data 111test count"+mPrinterDataCount+"    "+mEmptySpace.length());
					mTotDatMat = "";
					mTotDatMat = mTotDatMat+bill_no;
					mPrinterDataCount = mPrinterDataCount+bill_no.length();
					CommonMethods.prtMsg("testing data 111test count1"+mPrinterDataCount+"    "+bill_no.length());
					mTotDatMat = mTotDatMat+b_shopstr;
					mPrinterDataCount = mPrinterDataCount+b_shopstr.length();
					CommonMethods.prtMsg("testing data 111test count2"+mPrinterDataCount+"    "+b_shopstr.length());
					mTotDatMat = mTotDatMat+b_shopaddress;
					// The address row and the rows below are counted as mEmptySpace.length(), not
					// by their own lengths. The page count, and with it the filler added before
					// the footers, stays the same whatever the address length.
					mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
					mTotDatMat = mTotDatMat+mEmptySpace;
					mPrinterDataCount = mPrinterDataCount+ItemHead.length();
					mTotDatMat = mTotDatMat+ItemHead;
					mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
					CommonMethods.prtMsg("testing data 111test count3"+mPrinterDataCount+"    "+mEmptySpace.length());
					mTotDatMat = mTotDatMat+mLine;
					mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
					CommonMethods.prtMsg("testing data 111test count4"+mPrinterDataCount+"    "+mEmptySpace.length());
				}
				
				//**A new page starts every 10 items on long bills, every 8 items otherwise
				if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size()> 35)
				{
					int mCountValue = billcount;
					// Bills of more than 35 items use 10 rows per page, others 8. A fresh header
					// starts at index 10, 20, … or 8, 16, …. The same threshold and step must be
					// used at the page-end test below and in both tax loops, or the item pages and
					// tax pages stop pairing.
					if(mCountValue > 9 && mCountValue%10 == 0)
					{
						mPrinterDataCount = 0;
						mTotDatMat = "";
						mTotDatMat = mTotDatMat+bill_no;
						mPrinterDataCount = mPrinterDataCount+bill_no.length();
						mTotDatMat = mTotDatMat+b_shopstr;
						mPrinterDataCount = mPrinterDataCount+b_shopstr.length();
						mTotDatMat = mTotDatMat+b_shopaddress;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat = mTotDatMat+mEmptySpace;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat = mTotDatMat+ItemHead;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat = mTotDatMat+mLine;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
					}
				}
				else
				{
					int mCountValue = billcount;
					if(mCountValue > 7 && mCountValue%8 == 0)
					{
						mPrinterDataCount = 0;
						mTotDatMat = "";
						mTotDatMat = mTotDatMat+bill_no;
						mPrinterDataCount = mPrinterDataCount+bill_no.length();
						mTotDatMat = mTotDatMat+b_shopstr;
						mPrinterDataCount = mPrinterDataCount+b_shopstr.length();
						mTotDatMat = mTotDatMat+b_shopaddress;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat = mTotDatMat+mEmptySpace;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat = mTotDatMat+ItemHead;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat = mTotDatMat+mLine;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
					}
				}
				
				String mPrinterUnitDiscount = String.format("%.2f", parent_discount);
					if(mPrinterUnitDiscount.length() < 8)
					{
						int dif = 8-mPrinterUnitDiscount.length();
						for(int count = 0;count<dif;count++)
						{
							mPrinterUnitDiscount = mPrinterUnitDiscount+" ";
						}
					}
					
				// Serial numbers are 1-based, and single digits get a leading zero: 01 to 09, then
				// 10.
				sno_st = String.valueOf((join_table_count+1));
				String printerSno;
				if(sno_st.length() > 1)
				{
					printerSno = sno_st+" ";
				}
				else
				{
					printerSno = "0"+sno_st+" ";
				}
				
				CommonMethods.prtMsg("sno::::::::" + join_table_count +1);
				String mUnitPrice = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getUnitPrice());
					if(mUnitPrice.length() < 10)
					{
						int dif = 10-mUnitPrice.length();
						for(int count = 0;count<dif;count++)
						{
							mUnitPrice = mUnitPrice+" ";
						}
					}
				
				// name_st, the item name, unit price and lot joined by "-" and padded to 20, is
				// the key for both the short-name lookup and the per-item tax entries.
				name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getItemName()+ "-" +
							BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getUnitPrice()+"-" +
								BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getLotNumber());
				//**Get short Name if it is available or get complete item name
				String nameToPrint = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getItemName();
				CommonMethods.prtMsg("Short Namesssssss "+BillingConstant.mOriginalItemName.size()+"   "+BillingConstant.mShortItemName.size());
				// mShortItemName is read at the same index as mOriginalItemName, so it must be at
				// least as long. The key is trimmed but the list entry is not, and case is
				// ignored.
				for(int mCount=0;mCount<BillingConstant.mOriginalItemName.size();mCount++)
				{
					if(BillingConstant.mOriginalItemName.get(mCount).toString().equalsIgnoreCase(name_st.trim()))
					{
						if(BillingConstant.mShortItemName.get(mCount) == null)
						{
							
						}
						else
						{
							// A short name that is null, the text "null" or a single space is
							// ignored, and the full item name stays.
							if(BillingConstant.mShortItemName.get(mCount).toString().equalsIgnoreCase("null") || BillingConstant.mShortItemName.get(mCount).toString().equalsIgnoreCase(" "))
							{
								
							}
							else
							{
								
								nameToPrint = BillingConstant.mShortItemName.get(mCount).toString();
								CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(mCount));
							}
						}
						// Ends the search at the first match.
						mCount = BillingConstant.mOriginalItemName.size();
					}
				}
				String printoutName = String.format("%-20s", nameToPrint);
				
				String printerItemName = printoutName;
				
				// %-20s never shortens, so the name is at least 20 characters. A longer one keeps
				// 18 characters plus a space, and the padding below brings it back to 20. For
				// example, a 25-character name prints as its first 18 characters and two spaces.
				if(printerItemName.length() > 20)
				{
					printerItemName = printerItemName.substring(0, 18)+" ";
				}
				else
				{
					int dif = 20-printerItemName.length();
					for(int count = 0;count<dif;count++)
					{
						printerItemName = printerItemName+" ";
					}
				}
								
				String mPrinterHSNCode = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getHsnCode(); 
					// The HSN code must not be null. Codes of 7 or more characters are printed
					// uncut.
					if(mPrinterHSNCode.length() < 7)
					{
						int dif = 7-mPrinterHSNCode.length();
						for(int count = 0;count<dif;count++)
						{
							mPrinterHSNCode = mPrinterHSNCode+" ";
						}
					}
				
					if(printerItemName.length() < 20)
					{
						int dif = 20-printerItemName.length();
						for(int count = 0;count<dif;count++)
						{
							printerItemName = printerItemName+" ";
						}
					}
				CommonMethods.prtMsg("sno stored in file" +sno_st);
				qty_st = String.format("%.2f",Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getQuantity()));
				
				String printerQuantity;
					if(qty_st.length() > 1)
					{
						printerQuantity = ""+qty_st;
					}
					else
					{
						printerQuantity = qty_st+" ";
					}
					
				if(printerQuantity.length() < 8)
				{
					int dif = 8-printerQuantity.length();
					for(int count = 0;count<dif;count++)
					{
						printerQuantity = printerQuantity+" ";
					}
				}
				CommonMethods.prtMsg("/name ::::::::" + name_st );
				// The quantity is re-read from its two-decimal text, so the price uses the rounded
				// quantity. For example, 2.5 × 40 gives "100.00".
				double sale_qty = Double.valueOf(qty_st);
				
				Double full_pri_wo_discount = sale_qty*Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getUnitPrice().toString());
				
				 prz_st = String.format("%.2f", full_pri_wo_discount);
							
				String printerPrice = prz_st;
				
				//***Sum the vat and other tax values stored for this item
				double tax1 =0.00,tax2 = 0.00;
				CommonMethods.prtMsg("GGGGGGGGGGGG 000" +BillingConstant.mTaxid.size()+"    "+BillingConstant.mTaxValue.size());
				// A key counts only if it equals "vat" or "other" followed by name_st, trailing
				// pad spaces included; case is ignored. Each matching entry adds, so repeated keys
				// are summed.
				for(int count = 0;count <BillingConstant.mTaxid.size();count++)
				{
					
					if(String.valueOf(BillingConstant.mTaxid.get(count)).equalsIgnoreCase("vat"+name_st))
					{
						tax1 = tax1 +(Double.valueOf(BillingConstant.mTaxValue.get(count).toString()));
						CommonMethods.prtMsg("GGGGGGGGGGGG "+String.valueOf(BillingConstant.mTaxid.get(count).toString())+"  "+"vat"+name_st+"   "+ BillingConstant.mTaxValue.get(count).toString());
					}
					
					if(String.valueOf(BillingConstant.mTaxid.get(count)).equalsIgnoreCase("other"+name_st))
					{
						 tax2 = tax2 +(Double.valueOf(BillingConstant.mTaxValue.get(count).toString()));
					}
				
				}
				
					Double getVat = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getTaxXPercentage());
					Double getOthers = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getTaxYPercentage());
					CommonMethods.prtMsg("total tax getOthers:::"+getOthers+"     getVat::"+getVat);
					double totvat = getVat;
					double totother = getOthers;
			     	double getTotTax = totvat + totother;
					CommonMethods.prtMsg("total tax"+getTotTax);
					
					if(printoutName.length() > 20)
					{
						printoutName = printoutName.substring(0, 18) +"    "+printoutName.substring(19);
					}
					String printerTaxRupees = String.format("%.2f", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getPrice());
					
						if(printerTaxRupees.length() < 9)
						{
							int dif = 9-printerTaxRupees.length();
							for(int count = 0;count<dif;count++)
							{
								printerTaxRupees = printerTaxRupees+" ";
							}
						}
						
						if(prz_st.length() < 10)
						{
							int dif = 10-prz_st.length();
							for(int count = 0;count<dif;count++)
							{
								printerPrice  = printerPrice+" ";
							}
						}
					
					String mParentData ="";
				    // Item row widths: 2 + serial 3 + name 20 + HSN 7 + quantity 8 + unit price 10
				    // + line price 10 + getPrice 9 = 69, padded to at least 70.
				    mParentData = "  "+printerSno+printerItemName+mPrinterHSNCode+printerQuantity+mUnitPrice+printerPrice+printerTaxRupees;
					if(mParentData.length() < 70)
					{
						int dif = 70-mParentData.length();
						for(int count = 0;count<dif;count++)
						{
							mParentData = mParentData+" ";
						}
					}
					
					mPrinterDataCount = mPrinterDataCount+mParentData.length();
					
					// The 1-based position decides where a page ends. With 8 per page, indices 7,
					// 15 and 23 close pages; with 10 per page, indices 9, 19 and 29 do.
					int mpageprintcount = join_table_count+1;
					int mCountValue;
					if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size()>35)
					{
						mCountValue = mpageprintcount%10;
					}
					else
					{
						mCountValue = mpageprintcount%8;
					}
					
					CommonMethods.prtMsg("test mCountValue :::::::: ====== "+mCountValue);
					
					if(mCountValue == 0)
					{
						// If the item that fills a page is also the bill's last, that page gets
						// the footers. Otherwise it just ends with a space and a newline.
						if(join_table_count == BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size()-1)
						{
							// Full-page arithmetic for the 8-per-page case: six header rows
							// counted at their 70-character minimum (420) plus 8 item rows of at
							// least 70 (560) give exactly 980. A full page therefore gets no
							// filler, and a shorter last page is topped up with spaces to the same
							// size, so footer and footer1 start at the same offset on every bill.
							// With 10 rows per page the count is already at least 1120, and
							// nothing is added.
							if(mPrinterDataCount < 980)
							{
								int mPrintCount = 980 - mPrinterDataCount;
								for(int mloopCount = 0;mloopCount<mPrintCount;mloopCount++)
								{
									mParentData = mParentData+" ";
								}
							}
							mParentData =mParentData+footer+footer1+"\n";
							mTotDatMat = mTotDatMat+mParentData;
							firstParentData .add(mTotDatMat);
							CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk"+firstParentData.size());
						}
						else
						{
							mParentData = mParentData+" \n";
							mTotDatMat = mTotDatMat+mParentData;
							firstParentData .add(mTotDatMat);
							CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk1111111111"+firstParentData.size());
						}
						//**Tax page for the items of the page just completed
						mTotDatMat_Sec = "";
						mPrinterDataCount = 0;
						mTotDatMat_Sec = mTotDatMat_Sec+secindHeader2;
						// Tax-page header counts: 70 for secindHeader2, at least 60 for bill_date,
						// at least 63 for route_print, and 70 each for the GST head, the second
						// head and the rule. That makes at least 403 before any row is added.
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat_Sec = mTotDatMat_Sec+bill_date;
						mPrinterDataCount = mPrinterDataCount+bill_date.length();
						mTotDatMat_Sec = mTotDatMat_Sec+route_print;
						mPrinterDataCount = mPrinterDataCount+route_print.length();
						mTotDatMat_Sec = mTotDatMat_Sec+mGSTHead;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat_Sec = mTotDatMat_Sec+itemSecondHead;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat_Sec = mTotDatMat_Sec+mLine_sec;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						CommonMethods.prtMsg("mTest Data :::::::::: "+secindHeader2.length()+"  "+bill_date.length()+"  "+route_print.length()+"  "+mGSTHead.length()+"  "+itemSecondHead.length()+"  "+mLine.length());
						
						int mCountLoop;
						if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size()> 35)
						{
							// Rewinds to the first item of the page just closed. For example,
							// join_table_count 15 with 8 per page gives items 8 to 15.
							mCountLoop = join_table_count-9;
						}
						else
						{
							mCountLoop = join_table_count-7;
						}
						for(int mloopCount = mCountLoop;mloopCount<= join_table_count;mloopCount++)
						{
							
							String mPrinterItemName = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getItemName()+ "-" +
									BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getUnitPrice()+"-" +
										BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getLotNumber());
							
							name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getItemName());
							printerItemName = name_st;
							CommonMethods.prtMsg("details check:::::::::: "+printerItemName);
							
							mPrinterItemNameCheck = printerItemName;
							CommonMethods.prtMsg("sno stored in file" +sno_st);
							qty_st = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getQuantity());
							
							CommonMethods.prtMsg("/name ::::::::" + name_st );
							sale_qty = Double.valueOf(qty_st);
							
							full_pri_wo_discount = sale_qty*Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getPrice().toString());
							
							 prz_st = String.format("%.2f", (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getPrice()));
							printerPrice = prz_st;
							
							tax1 =0.00;
							tax2 = 0.00;
							
							for(int count = 0;count <BillingConstant.mTaxid.size();count++)
							{
								CommonMethods.prtMsg("DDDDDDDDDD 0000 "+BillingConstant.mTaxid.get(count)+" ---- "+"vat"+mPrinterItemName);
								if(String.valueOf(BillingConstant.mTaxid.get(count)).equalsIgnoreCase("vat"+mPrinterItemName))
								{
									CommonMethods.prtMsg("DDDDDDDDDD "+BillingConstant.mTaxid.get(count)+" ---- "+"vat"+mPrinterItemName+" -----  "+BillingConstant.mTaxValue.get(count).toString());
									tax1 = tax1 +(Double.valueOf(BillingConstant.mTaxValue.get(count).toString()));
								}
								
								if(String.valueOf(BillingConstant.mTaxid.get(count)).equalsIgnoreCase("other"+mPrinterItemName))
								{
									 tax2 = tax2 +(Double.valueOf(BillingConstant.mTaxValue.get(count).toString()));
								}
							
							}
							
							String printerTaxPercentage = String.valueOf(tax1);
							String mCGSTPercentage = String.valueOf(tax1);
							String mSGSTPercentage = String.valueOf(tax2);
								if(mCGSTPercentage.length() < 9)
								{
									int dif = 9-mCGSTPercentage.length();
									for(int count = 0;count<dif;count++)
									{
										mCGSTPercentage = mCGSTPercentage+" ";
									}
								}
								if(mSGSTPercentage.length() < 9)
								{
									int dif = 9-mSGSTPercentage.length();
									for(int count = 0;count<dif;count++)
									{
										mSGSTPercentage = mSGSTPercentage+" ";
									}
								}
								if(printerTaxPercentage.length() < 8)
								{
									int dif = 8-printerTaxPercentage.length();
									for(int count = 0;count<dif;count++)
									{
									   printerTaxPercentage = printerTaxPercentage+" ";
									}
								}
							
							// A null tax amount counts as 0.00. Any other text must parse as a
							// number, and an empty string throws NumberFormatException.
							if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxXAmount() == null)
							{
								 getVat = 0.00d;
							}
							else
							{
							  getVat = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxXAmount());
							}
							
							if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxYAmount() == null)
							{
								 getOthers = 0.00d;
							}
							else
							{
							  getOthers = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxYAmount());
							}						
							
							CommonMethods.prtMsg("total tax getOthers:::"+getOthers+"     getVat::"+getVat);
							 totvat = getVat;
							 totother = getOthers;
					     	 getTotTax = totvat + totother;
							CommonMethods.prtMsg("total tax"+getTotTax);
							
							 printerTaxRupees = String.format("%.2f", getTotTax);
							String mCGSTPrice = String.format("%.2f", totvat);
							String mSGSTPrice = String.format("%.2f", totother);
							
								if(mCGSTPrice.length() < 9)
								{
									int dif = 9-mCGSTPrice.length();
									for(int count = 0;count<dif;count++)
									{
										mCGSTPrice = mCGSTPrice+" ";
									}
								}
								
								if(mSGSTPrice.length() < 9)
								{
									int dif = 9-mSGSTPrice.length();
									for(int count = 0;count<dif;count++)
									{
										mSGSTPrice = mSGSTPrice+" ";
									}
								}
							 // Taxable value is price plus total tax, read before printerPrice is
							 // padded. For example, 100.00 and 18.00 give "118.00".
							 String printertaxableval =String.format("%.2f", (Double.valueOf(printerPrice)+Double.valueOf(printerTaxRupees)));
							    
									if(printertaxableval.length() < 13)
									{
										int dif = 13-printertaxableval.length();
										for(int count = 0;count<dif;count++)
										{
											printertaxableval = printertaxableval+" ";
										}
									}
					    
									if(printerTaxRupees.length() < 11)
									{
										int dif = 11-printerTaxRupees.length();
										for(int count = 0;count<dif;count++)
										{
											printerTaxRupees = printerTaxRupees+" ";
										}
									}
										
										if(mloopCount  == 0)
										{
											mPrinterUnitDiscount = "--";
										}
										else
										{
											mPrinterUnitDiscount = "--";
										}
										
										if(mPrinterUnitDiscount.length() < 8)
										{
											int dif = 8-mPrinterUnitDiscount.length();
											for(int count = 0;count<dif;count++)
											{
												mPrinterUnitDiscount = mPrinterUnitDiscount+" ";
											}
										}
										
										if(printerPrice.length() < 9)
									{
										int dif = 9-printerPrice.length();
										for(int count = 0;count<dif;count++)
										{
											printerPrice = printerPrice+" ";
										}
									}
										
									// Double.valueOf ignores the trailing pad spaces, so "9.0
									// " and "9.0      " sum to "18.0". Here both values are the
									// vat and other sums found in mTaxid.
									String mTotalPer = String.valueOf(Double.valueOf(mCGSTPercentage)+Double.valueOf(mSGSTPercentage));
									
									if(mTotalPer.length() < 12)
									{
										int dif = 12-mTotalPer.length();
										for(int count = 0;count<dif;count++)
										{
											mTotalPer = mTotalPer+" ";
										}
									}
									
									String mTotalTaxAmt = printerTaxRupees;
									if(mTotalTaxAmt.length() < 12)
									{
										int dif = 12-mTotalTaxAmt.length();
										for(int count = 0;count<dif;count++)
										{
											mTotalTaxAmt = mTotalTaxAmt+" ";
										}
									}
									mParentData = " "+mTotalPer+" "+mTotalTaxAmt+printerTaxRupees+printertaxableval;
									if(mParentData.length() < 60)
									{
										int dif = 60-mParentData.length();
										for(int count = 0;count<dif;count++)
										{
											mParentData = mParentData+" ";
										}
									}
									
									mPrinterDataCount = mPrinterDataCount+mParentData.length();
									System.out.println("testing data :::mParentData.length() 111"+":::::::: j & k::>"+mParentData.length());
									// The last row of a tax page closes it with a newline. Only
									// the bill's final item also adds SecondFooter1 and
									// SecondFooter.
									if(mloopCount == join_table_count)
									{
										int mSizeValue = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() -1;
										if(mSizeValue == join_table_count)
										{
										
										// Tax-page arithmetic: a header of at least 403 plus 8
										// rows of at least 60 is 883, so a full page gets no
										// filler. A last page of 7 rows reaches 823 and gets 59
										// spaces, so SecondFooter1 lands at the same offset on
										// every bill.
										if(mPrinterDataCount < 882)
										{
											int mPrintCount = 882 - mPrinterDataCount;
											for(int mloopCount1 = 0;mloopCount1<mPrintCount;mloopCount1++)
											{
												mParentData = mParentData+" ";
											}
										}
										mTotDatMat_Sec = mTotDatMat_Sec+mParentData+SecondFooter1+SecondFooter+"\n";
										secondParentData.add(mTotDatMat_Sec);
										}
										
										else
										{
											mTotDatMat_Sec = mTotDatMat_Sec+mParentData+"\n";
											secondParentData.add(mTotDatMat_Sec);
										}
									}
									else
									{
										mTotDatMat_Sec = mTotDatMat_Sec+mParentData;
									}
						}
				}
				else
				{
					// This is the last item of a bill whose size is not a multiple of the page
					// size. The partly filled item page is closed with footers, then its tax page
					// is built.
					if(join_table_count == BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size()-1)
					{
						if(mPrinterDataCount < 980)
						{
							int mPrintCount = 980 - mPrinterDataCount;
							for(int mloopCount = 0;mloopCount<mPrintCount;mloopCount++)
							{
								mParentData = mParentData+" ";
							}
						}
						mParentData =mParentData+footer+footer1+"\n";
						mTotDatMat = mTotDatMat+mParentData;	
						firstParentData .add(mTotDatMat);
						CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk22222"+firstParentData.size());
						//**Tax page for the items of the last, partly filled page
						mTotDatMat_Sec = "";
						mPrinterDataCount = 0;
						mTotDatMat_Sec = mTotDatMat_Sec+secindHeader2;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat_Sec = mTotDatMat_Sec+bill_date;
						mPrinterDataCount = mPrinterDataCount+bill_date.length();
						mTotDatMat_Sec = mTotDatMat_Sec+route_print;
						mPrinterDataCount = mPrinterDataCount+route_print.length();
						mTotDatMat_Sec = mTotDatMat_Sec+mGSTHead;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat_Sec = mTotDatMat_Sec+itemSecondHead;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat_Sec = mTotDatMat_Sec+mLine_sec;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						int mSize =  BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size();
						int mLoopCount = 0;
						// Finds the first item of the partly filled last page. Size 20 with 8 per
						// page gives 20 − 4 = 16, so rows 16 to 19 are used; a one-item bill
						// starts at 0.
						if(mSize == 1)
						{
							mLoopCount = 0;
						}
						else
						{
							if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35)
							{
								mLoopCount = mSize % 10;
							}
							else
							{
								mLoopCount = mSize % 8;
							}
							
							mLoopCount = mSize-mLoopCount;
						}
						
						CommonMethods.prtMsg("size of List :::::::::: "+mLoopCount+"   "+mSize);
						for(int mloopCount = mLoopCount;mloopCount < mSize;mloopCount++)
						{
							
							String mPrinterItemName = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getItemName()+ "-" +
									BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getUnitPrice()+"-" +
										BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getLotNumber());
							
							name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getItemName());
							printerItemName = name_st;
							System.out.println("details check:::::::::: "+printerItemName);
							
							mPrinterItemNameCheck = printerItemName;
							CommonMethods.prtMsg("sno stored in file" +sno_st);
							qty_st = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getQuantity());
							
							CommonMethods.prtMsg("/name ::::::::" + name_st );
							sale_qty = Double.valueOf(qty_st);
							
							full_pri_wo_discount = sale_qty*Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getPrice().toString());
							
							 prz_st = String.format("%.2f", (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getPrice()));
							printerPrice = prz_st;
							
							tax1 =0.00;
							tax2 = 0.00;
							
							for(int count = 0;count <BillingConstant.mTaxid.size();count++)
							{
								
								if(String.valueOf(BillingConstant.mTaxid.get(count)).equalsIgnoreCase("vat"+mPrinterItemName))
								{
									tax1 = tax1 +(Double.valueOf(BillingConstant.mTaxValue.get(count).toString()));
								}
								
								if(String.valueOf(BillingConstant.mTaxid.get(count)).equalsIgnoreCase("other"+mPrinterItemName))
								{
									 tax2 = tax2 +(Double.valueOf(BillingConstant.mTaxValue.get(count).toString()));
								}
							
							}
							
							String mCGSTPercentage = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxXPercentage();
							String mSGSTPercentage = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxYPercentage();
							
								if(mCGSTPercentage.length() < 9)
								{
									int dif = 9-mCGSTPercentage.length();
									for(int count = 0;count<dif;count++)
									{
										mCGSTPercentage = mCGSTPercentage+" ";
									}
								}
								if(mSGSTPercentage.length() < 9)
								{
									int dif = 9-mSGSTPercentage.length();
									for(int count = 0;count<dif;count++)
									{
										mSGSTPercentage = mSGSTPercentage+" ";
									}
								}
							
							String printerTaxPercentage = String.valueOf(tax1);
								if(printerTaxPercentage.length() < 8)
								{
									int dif = 8-printerTaxPercentage.length();
									for(int count = 0;count<dif;count++)
									{
									   printerTaxPercentage = printerTaxPercentage+" ";
									}
								}
							
							if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxXAmount() == null)
							{
								 getVat = 0.00d;
							}
							else
							{
							  getVat = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxXAmount());
							}
							
							if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxYAmount() == null)
							{
								 getOthers = 0.00d;
							}
							else
							{
							  getOthers = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxYAmount());
							}						
							
							CommonMethods.prtMsg("total tax getOthers:::"+getOthers+"     getVat::"+getVat);
						   totvat = getVat;
						   totother = getOthers;
					     	   getTotTax = totvat + totother;
							String mCGSTPrice = String.format("%.2f", totvat);
							String mSGSTPrice = String.format("%.2f", totother);
							
								if(mCGSTPrice.length() < 9)
								{
									int dif = 9-mCGSTPrice.length();
									for(int count = 0;count<dif;count++)
									{
										mCGSTPrice = mCGSTPrice+" ";
									}
								}
								
								if(mSGSTPrice.length() < 9)
								{
									int dif = 9-mSGSTPrice.length();
									for(int count = 0;count<dif;count++)
									{
										mSGSTPrice = mSGSTPrice+" ";
									}
								}
							CommonMethods.prtMsg("total tax"+getTotTax);
							
							 printerTaxRupees = String.format("%.2f", getTotTax);
							 String printertaxableval =String.format("%.2f", (Double.valueOf(printerPrice)+Double.valueOf(printerTaxRupees)));
							    
									if(printertaxableval.length() < 12)
									{
										int dif = 12-printertaxableval.length();
										for(int count = 0;count<dif;count++)
										{
											printertaxableval = printertaxableval+" ";
										}
									}
					    
									if(printerTaxRupees.length() < 11)
									{
										int dif = 11-printerTaxRupees.length();
										for(int count = 0;count<dif;count++)
										{
											printerTaxRupees = printerTaxRupees+" ";
										}
									}
									
									if(prz_st.length() < 9)
									{
										int dif = 9-prz_st.length();
										for(int count = 0;count<dif;count++)
										{
											printerPrice = printerPrice+" ";
										}
									}
									if(mloopCount  == 0)
									{
										mPrinterUnitDiscount = "--";
									}
									else
									{
										mPrinterUnitDiscount = "--";
									}
									
									if(mPrinterUnitDiscount.length() < 8)
									{
										int dif = 8-mPrinterUnitDiscount.length();
										for(int count = 0;count<dif;count++)
										{
											mPrinterUnitDiscount = mPrinterUnitDiscount+" ";
										}
									}
											
										// Here the two values are the item's own TaxX and TaxY
										// percentage texts. A null or blank one throws.
										String mTotalPer = String.valueOf(Double.valueOf(mCGSTPercentage)+Double.valueOf(mSGSTPercentage));
										if(mTotalPer.length() < 12)
										{
											int dif = 12-mTotalPer.length();
											for(int count = 0;count<dif;count++)
											{
												mTotalPer = mTotalPer+" ";
											}
										}
										
										String mTotalTaxAmt = printerTaxRupees;
										if(mTotalTaxAmt.length() < 12)
										{
											int dif = 12-mTotalTaxAmt.length();
											for(int count = 0;count<dif;count++)
											{
												mTotalTaxAmt = mTotalTaxAmt+" ";
											}
										}
										mParentData = " "+mTotalPer+" "+mTotalTaxAmt+printerTaxRupees+printertaxableval;
										if(mParentData.length() < 60)
										{
											int dif = 60-mParentData.length();
											for(int count = 0;count<dif;count++)
											{
												mParentData = mParentData+" ";
											}
										}
										
										mPrinterDataCount = mPrinterDataCount+mParentData.length();
										
										int mSizeValue = mSize -1;
										if(mSizeValue == mloopCount)
										{
											if(mPrinterDataCount < 882)
										{
											int mPrintCount = 882 - mPrinterDataCount;
											for(int mloopCount1 = 0;mloopCount1<mPrintCount;mloopCount1++)
											{
												mParentData = mParentData+" ";
											}
										}
										mTotDatMat_Sec = mTotDatMat_Sec+mParentData+SecondFooter1+SecondFooter+"\n";
										secondParentData.add(mTotDatMat_Sec);
										}
										else
										{
											mTotDatMat_Sec = mTotDatMat_Sec+mParentData;
										}
						}
					}
					else
					{
						// Rows between page ends are appended without a line break.
						mTotDatMat = mTotDatMat+mParentData;
					}
				}
		  }
		if(BillingConstant.tinno!=null)
        {
	         if(BillingConstant.tinno.equals("0"))
		     {
		     }
        }

		CommonMethods.prtMsg("TESTer  " + mTotDatMat);
	}
	 // Printing starts only after every bill's pages are built. The task runs on the shared thread
	 // pool and is given no arguments.
	 if(isBluetoothConn == true)
     {
     
	    	 new PrintAsyncTast().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,(String[])null);
	     	// Toast and startActivity here, and the TextView read above, need a thread with a
	     	// Looper, which normally means the main thread.
	     	Toast.makeText(getApplicationContext(), "Take a print out!!!!",Toast.LENGTH_LONG).show();
     }
     else
     {
	     	// Without a connection nothing is printed. The built pages stay in the lists, and the
	     	// screen goes to MenuScreen and closes.
	     	Toast.makeText(this, "Bluetooth device not connected", Toast.LENGTH_LONG).show();	
	     	Intent in = new Intent(this, MenuScreen.class);
			startActivity(in);
			finish();
     }
	
}



	/**
	 * Sends the offer reprint to the dot-matrix printer as fixed-width 30-column text.
	 * mChatService must be set before this is called. The three byte commands are written before
	 * any text.
	 */
	void dotMatrix_parent_dup() {

		mPrinterDataCount = 0;
		mChildDotMat = "";
		byte[] kek = { (byte) 0x1b, (byte) 0x28 };
		mChatService.write(kek);

		byte[] k = { (byte) 0x1b, (byte) 0x13, (byte) 30 };
		mChatService.write(k);

		byte[] cmd = { 10 };
		mChatService.write(cmd);

		String mParentData = "";
		System.out.println("ajkfhajklfhalfh");
		String nsn = "";
		String b_invoice = "\n \n OFFER";

		String bill_str = b_invoice;

		nsn = " ";
		System.out.println("ajkfhajklfhalfh222222222");

		String hd = "  " + bill_str;

		// Pads nsn to 39 columns. It starts as a single space, so this always adds 38.
		if (nsn.length() < 39) {
			int x = 39 - nsn.length();
			for (int i = 0; i < x; i++) {
				nsn = nsn + " ";
			}
		}

		// hd is "  " plus the 9-character offer title, which is 11 characters. It is padded with
		// 15 spaces to reach 26.
		if (hd.length() < 26) {
			int x = 26 - hd.length();
			for (int i = 0; i < x; i++) {
				hd = hd + " ";
			}
		}

		String ItemHead = " S.No    ItemName        Qty";

		// The heading is 28 characters, so two spaces bring it to 30.
		if (ItemHead.length() < 30) {

			int x = 30 - ItemHead.length();
			for (int i = 0; i < x; i++) {
				ItemHead = ItemHead + " ";
			}
		}

		System.out.println("ajkfhajklfhalfh33333333");
		String mLine = "-------------";

		if (mLine.length() < 30) {

			int x = 30 - mLine.length();
			for (int i = 0; i < x; i++) {
				mLine = mLine + "-";
			}
		}

		String thirty_line = "                              ";
		System.out.println("ajkfhajklfhalfh44444444444");

		mPrinterDataCount = 0;
		CommonMethods.prtMsg("testing data 111test count" + mPrinterDataCount
				+ "    " + nsn.length());
		String mTotDatMat = "";

		// The header block is hd (26), then 60 spaces, then nsn (39), the heading (30) and the
		// dash line (30). It is sent in one addData call.
		mTotDatMat = mTotDatMat + hd;
		mTotDatMat = mTotDatMat + thirty_line + thirty_line;

		mPrinterDataCount = mPrinterDataCount + hd.length();
		CommonMethods.prtMsg("testing data 111test count1" + mPrinterDataCount
				+ "    " + hd.length());

		mPrinterDataCount = mPrinterDataCount + nsn.length();

		mTotDatMat = mTotDatMat + nsn;

		mPrinterDataCount = mPrinterDataCount + ItemHead.length();
		mTotDatMat = mTotDatMat + ItemHead;

		mPrinterDataCount = mPrinterDataCount + nsn.length();
		CommonMethods.prtMsg("testing data 111test count3" + mPrinterDataCount
				+ "    " + nsn.length());
		mTotDatMat = mTotDatMat + mLine;

		addData(mTotDatMat);
		int i;

		for (i = 0; i < BillingConstant.offer_bill_list.size(); i++) {

			System.out.println("ajkfhajklfhalfh1111111  "
					+ BillingConstant.offer_bill_list.size());
			// A failing item is logged and skipped, and the loop goes on to the next one.
			try {

				mPrinterDataCount = mPrinterDataCount + nsn.length();
				CommonMethods.prtMsg("testing data 111test count4"
						+ mPrinterDataCount + "    " + nsn.length());

				System.out.println("ajkfhajklfhalfh555555555555");
				System.out.println("ajkfhajklfhalfh66666666666666");

				sno_st = String.valueOf(i + 1);
				String printerSno;
				// Serial numbers below 10 get a leading zero, so 1 becomes "01 " and 12 becomes
				// "12 ".
				if (sno_st.length() > 1) {
					printerSno = sno_st + " ";
				} else {
					printerSno = "0" + sno_st + " ";
				}

				name_st = String.format("%-20s",BillingConstant.offer_bill_list.get(i).getItem_name());
				String printoutName = String.format("%-20s",BillingConstant.offer_bill_list.get(i).getItem_name());
				
				
				String printerItemName = name_st;

				// "%-20s" already pads to at least 20. A longer name is cut to 18 characters plus
				// a space, which is 19 in total.
				if (printerItemName.length() > 20) {

					printerItemName = printerItemName.substring(0, 18) + " ";
				}

				else {

					int x = 20 - printerItemName.length();
					for (int j = 0; j < x; j++) {
						printerItemName = printerItemName + " ";
					}
				}

				if (printerItemName.length() < 19) {
					int x = 19 - printerItemName.length();

					for (int j = 0; j < x; j++) {
						printerItemName = printerItemName + " ";
					}
				}

				CommonMethods.prtMsg("sno stored in file" + sno_st);

				// "%.2f" gives at least four characters, such as "1.50", and uses the default
				// locale's decimal mark.
				qty_st = String.format("%.2f", Double.valueOf(BillingConstant.offer_bill_list.get(i)
						.getQuantity()));
				String printerQuantity;



				if (qty_st.length() > 1) {
					printerQuantity = "" + qty_st;
				} else {
					printerQuantity = qty_st + " ";
				}

				System.out.println("ajkfhajklfhalfh777777777777777");

				if (printerQuantity.length() < 5) {
					int x = 5 - printerQuantity.length();

					for (int j = 0; j < x; j++) {
						printerQuantity = printerQuantity + " ";
					}
				}

				CommonMethods.prtMsg("/name ::::::::" + name_st);

				if (printoutName.length() > 20) {

					String c = printoutName.substring(0, 18) + "    "
							+ printoutName.substring(19);
				}

				// Example row: "  " + "01 " + a 20-character name + "1.50 " makes 30 columns.
				mParentData = "  " + printerSno + printerItemName
						+ printerQuantity;

				if (mParentData.length() < 30) {
					int x = 30 - mParentData.length();

					for (int j = 0; j < x; j++) {
						mParentData = mParentData + " ";
					}
				}

				addData(mParentData);
				System.out.println("ajkfhajklfhalfh8888888888888   "
						+ mParentData.length());
				mPrinterDataCount = mPrinterDataCount + mParentData.length();
				System.out.println("ajkfhajklfhalfh9999999999999999");

				CommonMethods.prtMsg("TESTer  " + mTotDatMat);

			} catch (Exception e) {
				CommonMethods.prtMsg("asfasfasfasfasf  " + e.toString());
			}
		}

		System.out.println("" + "ajkfhajklfhalfh9999999999999999" + mTotDatMat
				+ "    " + mParentData);

	}

	
	public void getShortNames() {
		// Runs off the UI thread. Both lists are cleared and then refilled in the same row order,
		// so the same index pairs a short name with its item name.
		new Thread(new Runnable() {

			@Override
			public void run() {

				String qrytodelte;
				try {
					BillingConstant.mShortItemName.clear();
					BillingConstant.mOriginalItemName.clear();
					// Rows whose current_qty is '0.001', and stock ids starting with "ST", are
					// left out.
					qrytodelte = "SELECT DISTINCT available_item, short_item_name FROM ECPLStockdetails WHERE current_qty <> '0.001' AND stock_id not like 'ST%'";
					KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
					Cursor c;
					c = db.open().getDatabaseObj().rawQuery(qrytodelte, null);
					if (c.moveToFirst()) {
						do {
							BillingConstant.mShortItemName.add(c.getString(c
									.getColumnIndex("short_item_name")));
							BillingConstant.mOriginalItemName.add(c.getString(c
									.getColumnIndex("available_item")));

						} while (c.moveToNext());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();
	}

	private void getTax() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Cursor c = null;
				String qry1 = "SELECT item_name, tax_type,tax_percent FROM tax";
				// vattax is reset to "0" each time the tax load starts.
				BillingConstant.vattax = "0";
				try {
					KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
					c = db.open().getDatabaseObj().rawQuery(qry1, null);
					CommonMethods.prtMsg("try tax:::::::::c  " + c.getCount());
					int tax_type = c.getColumnIndex("tax_type");
					int tax_percent = c.getColumnIndex("tax_percent");
					int itemnamey = c.getColumnIndex("item_name");
					if (c.moveToFirst()) {
						do {
							// mTaxid gets "vat" or "other" plus the item name, and mTaxValue holds
							// the percent at the same index. Entries are appended to whatever the
							// lists already hold.
							if (c.getString(tax_type).equalsIgnoreCase(
									"VALUE ADDED TAX")) {
								BillingConstant.mTaxid.add("vat"
										+ c.getString(itemnamey));
								BillingConstant.mTaxValue.add(c
										.getString(tax_percent));
							} else {

								BillingConstant.mTaxid.add("other"
										+ c.getString(itemnamey));
								BillingConstant.mTaxValue.add(c
										.getString(tax_percent));
							}
						} while (c.moveToNext());
					}

				} catch (Exception e) {
					CommonMethods.prtMsg("try tax:::::::::eee  " + e.toString());
				} finally {
					if (c != null) {
						c.close();
						c = null;
					}
				}
			}
		}).start();
	}
	
	public String getAPKVersion(){
	    PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	    String version = pInfo.versionName;
	    return version;
		
	}



    /**
     * Builds one A3 invoice page set for each bill in BillingConstant.ReprintOnlineDataList into
     * Sample_Print/Sample.pdf on external storage, then prepares print job data for it.
     */
    public void generateoverallPDFNew() {
        pdfFile = new File(Environment.getExternalStorageDirectory() + "/" + filepath);
        if (!pdfFile.exists()) {
            pdfFile.mkdirs();
        }
        /* Create PDF file */
        outputFile = new File(pdfFile, filename);
        // Any file left from an earlier run is removed first. The exists() check after the loop is
        // then false when no pass reached the writer, for example when ReprintOnlineDataList is
        // empty.
        if (outputFile.exists()) {
            outputFile.delete();
        }

        try {
            /* Document definition */
            Font globalfont1 = new Font(Font.FontFamily.HELVETICA, 11, Font.BOLD, BaseColor.BLACK);
            Font globalfont2 = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD, BaseColor.BLACK);
            Font fontTableHeader = FontFactory.getFont(FontFactory.HELVETICA, 12, Font.BOLD, BaseColor.BLACK);
            Font font = FontFactory.getFont(FontFactory.HELVETICA, 10, Font.BOLD, BaseColor.BLACK);
            Font font1 = FontFactory.getFont(FontFactory.HELVETICA, 11, Font.NORMAL, BaseColor.BLACK);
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
            new Chunk();
            new Paragraph();

            for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {

                Document document;
                String BillingbillNo = BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
                // Removes the "BILL No : " prefix so only the number is shown: "BILL No : 123"
                // becomes "123". The match is case-sensitive.
                String billingBillNo = BillingbillNo.replace("BILL No : " ,"");
                String BillingGSTNO =  BillingConstant.ReprintOnlineDataList.get(i).getTinno();
                // A GST number of "0" means the customer has none and is shown as "-".
                if (BillingGSTNO.equalsIgnoreCase("0")) {
                    BillingGSTNO = "-";
                }
                /* Copy Type Details */
                String mSelected_Printer = "";
                // Copy label on the page. Only these two exact strings select their labels; any
                // other value, including null, prints the triplicate label.
                if("Original for Receipient".equals(mSelectedPrinter)) {
                    mSelected_Printer = "ORIGINAL FOR RECEIPIENT";
                }else if("Duplicate for Transport".equals(mSelectedPrinter)) {
                    mSelected_Printer = "DUPLICATE FOR TRANSPORT";
                }else{
                    mSelected_Printer = "TRIPLICATE FOR SUPPLIER";
                }

                /* Shop Details */
                String itsshopname_str = pref.getString("dis_shop_name","");
                String itsshopaddress_str = pref.getString("dis_shop_address","");
                String itsshopGSTNO_str = pref.getString("dis_tinno","");
                /* Customer Details */
                String retailername_str =  BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
                String retaileraddress_str =  BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
                String saletype_str = mSaleTypeValue.getText().toString();
                // Removes every space from the sale type label, so "Cash Sale" prints as
                // "CashSale".
                saletype_str = saletype_str.replace(" ", "");
                /* Date Details */
                Date resultdate = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate());
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yy", Locale.getDefault());
                String billingdate = sdf2.format(resultdate);


                HeaderTable event = new HeaderTable(itsshopname_str,itsshopaddress_str);
                document = new Document(PageSize.A3);
                // Margins are left, right, top, bottom in points.
                document.setMargins(40, 40,100, 100);

                // The stream is opened without append, so each pass truncates the same file and
                // overwrites whatever earlier bills wrote. After the loop the file holds the
                // output of the last pass only.
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(outputFile));
                // The page event is registered before open() so it also fires for the first page.
                // The 100-point top and bottom margins leave room for what it draws.
                writer.setPageEvent(event);
                document.open();
                document.add(new Paragraph(Chunk.NEWLINE));


                Chunk chunk1 = new Chunk(mSelected_Printer,
                        globalfont1);
                chunk1.setBackground(BaseColor.WHITE);
                // Underline 0.1 points thick, drawn 2 points below the baseline.
                chunk1.setUnderline(0.1f, -2f);
                Paragraph paragraph1 = new Paragraph(chunk1);
                paragraph1.setAlignment(Element.ALIGN_LEFT);
                document.add(new Paragraph(paragraph1));

                // Blank spacer line in the larger font to separate the copy label from the invoice
                // table.
                Chunk chunk11 = new Chunk(" \n ", globalfont2);
                chunk11.setBackground(BaseColor.WHITE);
                Paragraph paragraph11 = new Paragraph(chunk11);
                paragraph11.setAlignment(Element.ALIGN_LEFT);
                document.add(new Paragraph(paragraph11));

                PdfPTable tableP = null;
                PdfPCell headerCelP1;
                PdfPCell headerCelP2;
                PdfPCell headerCelP3;
                PdfPCell headerCelP4;
                PdfPCell headerCelP5;
                PdfPCell headerCelP6;
                PdfPCell headerCelP7;
                PdfPCell headerCelP8;
                PdfPCell headerCelP9;
                PdfPCell headerCelP10;
                PdfPCell headerCelP11;
                PdfPCell headerCelP12;
                // Two-column label and value table at half the page width, with the value column
                // twice as wide as the label.
                tableP = new PdfPTable(2);
                tableP.setWidthPercentage(50);
                float[] P_columnfWidthCollection = { 1f, 2f};
                tableP.setWidths(P_columnfWidthCollection);
                headerCelP1 = new PdfPCell(new Phrase("Invoice Number", font1));
                headerCelP1.setBorder(Rectangle.NO_BORDER);
                headerCelP2 = new PdfPCell(new Phrase(billingBillNo, font1));
                headerCelP2.setBorder(Rectangle.NO_BORDER);
                headerCelP3 = new PdfPCell(new Phrase("Invoice Date", font1));
                headerCelP3.setBorder(Rectangle.NO_BORDER);
                headerCelP4 = new PdfPCell(new Phrase(billingdate, font1));
                headerCelP4.setBorder(Rectangle.NO_BORDER);
                headerCelP5 = new PdfPCell(new Phrase("GST No", font1));
                headerCelP5.setBorder(Rectangle.NO_BORDER);
                headerCelP6 = new PdfPCell(new Phrase(itsshopGSTNO_str, font1));
                headerCelP6.setBorder(Rectangle.NO_BORDER);
                headerCelP7 = new PdfPCell(new Phrase("Version", font1));
                headerCelP7.setBorder(Rectangle.NO_BORDER);
                headerCelP8 = new PdfPCell(new Phrase(mVersion, font1));
                headerCelP8.setBorder(Rectangle.NO_BORDER);
                headerCelP9 = new PdfPCell(new Phrase("Route Name", font1));
                headerCelP9.setBorder(Rectangle.NO_BORDER);
                headerCelP10 = new PdfPCell(new Phrase(route_name, font1));
                headerCelP10.setBorder(Rectangle.NO_BORDER);
                headerCelP11 = new PdfPCell(new Phrase("Payment Type", font1));
                headerCelP11.setBorder(Rectangle.NO_BORDER);
                headerCelP12 = new PdfPCell(new Phrase(saletype_str, font1));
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

                PdfPTable table6 = null;
                PdfPCell headerCel3;
                PdfPCell headerCel31;
                table6 = new PdfPTable(2);
                table6.setWidthPercentage(100);
                float[] columnfWidthCollection6 = {2f, 2f};
                table6.setWidths(columnfWidthCollection6);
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

                // Label column narrower than the value column at 1.5 to 3.2, so long addresses
                // wrap in the wider cell.
                PdfPTable innerTable = new PdfPTable(2);
                PdfPCell innerCell1;
                PdfPCell innerCell2;
                PdfPCell innerCell3;
                PdfPCell innerCell4;
                PdfPCell innerCell5;
                PdfPCell innerCell6;
                innerTable.setWidths(new float[]{1.5f, 3.2f});

                innerCell1 = new PdfPCell();
                innerCell1.addElement(new Phrase("Customer Name", font));
                innerCell1.setPadding(2);
                innerCell1.setBorder(Rectangle.NO_BORDER);
                innerCell2 = new PdfPCell();
                innerCell2.addElement(new Phrase(retailername_str, font1));
                innerCell2.setBorder(Rectangle.NO_BORDER);
                innerCell3 = new PdfPCell();
                innerCell3.addElement(new Phrase("Address", font));
                innerCell3.setBorder(Rectangle.NO_BORDER);
                innerCell4 = new PdfPCell();
                innerCell4.addElement(new Phrase(retaileraddress_str, font1));
                innerCell4.setBorder(Rectangle.NO_BORDER);
                innerCell5 = new PdfPCell();
                innerCell5.addElement(new Phrase("GST No", font));
                innerCell5.setBorder(Rectangle.NO_BORDER);
                innerCell6 = new PdfPCell();
                innerCell6.addElement(new Phrase(BillingGSTNO, font1));
                innerCell6.setBorder(Rectangle.NO_BORDER);

                innerTable.addCell(innerCell1);
                innerTable.addCell(innerCell2);
                innerTable.addCell(innerCell3);
                innerTable.addCell(innerCell4);
                innerTable.addCell(innerCell5);
                innerTable.addCell(innerCell6);
                // The same customer table fills both cells, so Ship To repeats the Bill To
                // details.
                table6.addCell(innerTable);
                table6.addCell(innerTable);
                document.add(new Paragraph(Chunk.NEWLINE));
                document.add(table6);

                /* Product Table Creation */
                //headers
                PdfPTable table = null;

                PdfPCell cell20, cell22, cell24, cell26, cell28, cell30, cell32, cell34, cell36, cell38, cell40;

                // The product table has 13 columns and every row below must fill exactly 13, or
                // cells shift into the next row. The first header row uses nine two-row cells plus
                // SGST and CGST spanning two columns each (9 + 2×2 = 13). Item rows add 7 + 6
                // cells, offer rows 2 + 11, the discount rows a 12-wide label plus one value, and
                // the Total row a 3-wide label plus 10 cells. The widths array must also keep 13
                // entries.
                table = new PdfPTable(13);
                table.setWidthPercentage(100);
                float[] columnfWidthCollection = {1.8f, 5.4f, 2.2f, 2.0f, 2.0f, 2.6f, 3.0f,
                        1.5f, 2.0f, 1.5f, 2.0f, 2.5f, 3.0f};
                table.setWidths(columnfWidthCollection);
                table.setSpacingBefore(5);

                cell20 = new PdfPCell(new Phrase("S.No", fontTableHeader));
                cell20.setRowspan(2);
                cell20.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell20.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell20.setPadding(5);
                table.addCell(cell20);
                cell22 = new PdfPCell(new Phrase("Item Name", fontTableHeader));
                cell22.setRowspan(2);
                cell22.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell22.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell22.setPadding(5);
                table.addCell(cell22);
                cell24 = new PdfPCell(new Phrase("HSN", fontTableHeader));
                cell24.setRowspan(2);
                cell24.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell24.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell24.setPadding(5);
                table.addCell(cell24);
                cell26 = new PdfPCell(new Phrase("Qty", fontTableHeader));
                cell26.setRowspan(2);
                cell26.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell26.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell26.setPadding(5);
                table.addCell(cell26);
                cell28 = new PdfPCell(new Phrase("U.Amt", fontTableHeader));
                cell28.setRowspan(2);
                cell28.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell28.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell28.setPadding(5);
                table.addCell(cell28);
                cell30 = new PdfPCell(new Phrase("G.Amt", fontTableHeader));
                cell30.setRowspan(2);
                cell30.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell30.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell30.setPadding(5);
                table.addCell(cell30);
                cell32 = new PdfPCell(new Phrase("T.Amt", fontTableHeader));
                cell32.setRowspan(2);
                cell32.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell32.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell32.setPadding(5);
                table.addCell(cell32);
                cell34 = new PdfPCell(new Phrase("SGST", fontTableHeader));
                cell34.setColspan(2);
                cell34.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell34.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell34.setPadding(5);
                table.addCell(cell34);
                cell36 = new PdfPCell(new Phrase("CGST", fontTableHeader));
                cell36.setColspan(2);
                cell36.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell36.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell36.setPadding(5);
                table.addCell(cell36);
                cell38 = new PdfPCell(new Phrase("Tot.Tax", fontTableHeader));
                cell38.setRowspan(2);
                cell38.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell38.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell38.setPadding(5);
                table.addCell(cell38);
                cell40 = new PdfPCell(new Phrase("Amount", fontTableHeader));
                cell40.setRowspan(2);
                cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell40.setPadding(5);
                table.addCell(cell40);

                // Second header row: Rate and Amount under SGST, then Rate and Amount under CGST,
                // filling the four columns left open by the two-column spans above.
                table.addCell(new Phrase("Rate", font));
                cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell40.setPadding(5);
                table.addCell(new Phrase("Amount", font));
                cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell40.setPadding(5);

                table.addCell(new Phrase("Rate", font));
                cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell40.setPadding(5);
                table.addCell(new Phrase("Amount", font));
                cell40.setBackgroundColor(BaseColor.LIGHT_GRAY);
                cell40.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell40.setPadding(5);

                // Both header rows repeat at the top of each page when the table runs over a page
                // break.
                table.setHeaderRows(2);

                double total_qty = 0.0;
                /* Printer Details*/
                String Printer_Sno,Printer_ItemName,Printer_Quantity,Printer_Price
                        ,Printer_TaxableValue,Printer_TaxRupees,Printer_UnitPrice,Printer_TaxablePrice,Printer_HSNItemCode;
                for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {

                    sno_st = String.valueOf(j + 1);
                    // Serial numbers are padded to two digits: 1 becomes "01", while 12 and 100
                    // are unchanged.
                    if (sno_st.length() > 1) {
                        Printer_Sno= sno_st;
                    } else {
                        Printer_Sno= "0" + sno_st;
                    }
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_Sno);

                    String itemNameToPrint = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName();
                    Printer_ItemName = itemNameToPrint;
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_ItemName);

                    Printer_HSNItemCode = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getHsnCode();
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_HSNItemCode);

                    Printer_Quantity = String.format(Locale.getDefault(), "%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity().toString()));
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_Quantity);

                    Printer_UnitPrice = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice());
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_UnitPrice);

                    // Printer_Quantity is reparsed here, so the amount uses the quantity already
                    // rounded to two decimals: 2.5 at 40.0 gives "100.00".
                    Double total_amount = Double.valueOf(Printer_Quantity) * Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice().toString());
                    Printer_Price = String.format(Locale.getDefault(), "%.2f", total_amount);
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_Price);

                    Printer_TaxablePrice = String.format(Locale.getDefault(), "%.2f", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice());
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_TaxablePrice);

                    table.addCell(new Phrase(Printer_Sno, font));
                    table.addCell(new Phrase(Printer_ItemName, font));
                    table.addCell(getPdfCellRightAlignOverview( Printer_HSNItemCode));
                    table.addCell(getPdfCellRightAlignOverview( Printer_Quantity));
                    table.addCell(getPdfCellRightAlignOverview( Printer_UnitPrice));
                    table.addCell(getPdfCellRightAlignOverview( Printer_Price));
                    table.addCell(getPdfCellRightAlignOverview( Printer_TaxablePrice));

                    /* TAX Details */
                    String mCGST = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXPercentage();
                    CommonMethods. prtMsg("Reprint Billing :: "+mCGST);

                    String mSGST = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYPercentage();
                    CommonMethods. prtMsg("Reprint Billing :: "+mSGST);

                    Double getVat,getOthers;
                    // A null tax amount counts as 0.0. A non-numeric string throws, which ends the
                    // whole loop through the outer catch.
                    if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount()==null){
                        getVat=0.0;
                    }else {
                        getVat = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount());
                    }
                    CommonMethods. prtMsg("Reprint Billing :: "+getVat);

                    if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYAmount()==null){
                        getOthers=0.0;
                    }else {
                        getOthers = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYAmount());
                    }
                    CommonMethods. prtMsg("Reprint Billing :: "+getOthers);
                    double totvat = getVat;
                    double totother = getOthers;
                    double getTotTax = totvat + totother;

                    Printer_TaxRupees = String.format(Locale.getDefault(), "%.2f", getTotTax);
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_TaxRupees);

                    // Row amount is the taxable price plus both taxes, for example 100.00 + 2.50 +
                    // 2.50 = 105.00. Both operands are the two-decimal strings built above.
                    Printer_TaxableValue = String.format(Locale.getDefault(), "%.2f", Double.valueOf(Printer_TaxablePrice)
                            + Double.valueOf(Printer_TaxRupees));
                    CommonMethods. prtMsg("Reprint Billing :: "+Printer_TaxableValue);

                    table.addCell(getPdfCellRightAlignOverview( mSGST));
                    // Tax amounts are printed with String.valueOf rather than "%.2f", so 2.5 shows
                    // as "2.5". Only the last column goes through two-decimal formatting.
                    table.addCell(getPdfCellRightAlignOverview( String.valueOf(totother)));
                    table.addCell(getPdfCellRightAlignOverview( mCGST));
                    table.addCell(getPdfCellRightAlignOverview( String.valueOf(totvat)));
                    table.addCell(getPdfCellRightAlignOverview( String.valueOf(getTotTax)));
                    table.addCell(getPdfCellRightAlignOverview( String.valueOf(Printer_TaxableValue)));

                }
                // Offer rows come from BillingConstant.offer_bill_list, not from the current bill,
                // so the same offer lines appear under every bill in the list. They print with "-"
                // for HSN and 0.00 in every money column.
                if (BillingConstant.offer_bill_list.size() > 0) {
                    PdfPCell cellOfferDetails = new PdfPCell(new Phrase("Offer", fontTableHeader));
                    cellOfferDetails.setColspan(13);
                    cellOfferDetails.setPadding(5);
                    table.addCell(cellOfferDetails);

                    CommonMethods. prtMsg("Billing :: Offer Details :: " + BillingConstant.offer_bill_list.size());
                    for (int k = 0; k < BillingConstant.offer_bill_list.size(); k++) {
                        try {
                            // Offer rows restart numbering at 01, separate from the item rows.
                            sno_st = String.valueOf(k + 1);
                            if (sno_st.length() > 1) {
                                Printer_Sno = "" + sno_st;
                            } else {
                                Printer_Sno = "0" + sno_st;
                            }

                            // Pads the name on the right to at least 20 characters. Longer names
                            // are not cut.
                            name_st = String.format(Locale.getDefault(), "%-20s", BillingConstant.offer_bill_list.get(k).getItem_name());
                            qty_st = String.format(Locale.getDefault(), "%.2f", Double.valueOf(BillingConstant.offer_bill_list.get(k).getQuantity()));
                            if (qty_st.length() > 1) {
                                Printer_Quantity = qty_st;
                            } else {
                                Printer_Quantity = qty_st;
                            }

                            // Offer quantities are added to total_qty before the item quantities
                            // are summed below, so the Total row's quantity includes offer items.
                            total_qty = total_qty + Double.valueOf(BillingConstant.offer_bill_list.get(k).getQuantity());

                            table.addCell(new Phrase(Printer_Sno, font));
                            table.addCell(new Phrase(name_st, font));
                            table.addCell(getPdfCellRightAlignOverview("-"));
                            table.addCell(getPdfCellRightAlignOverview( Printer_Quantity));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                            table.addCell(getPdfCellRightAlignOverview( "0.00"));
                        } catch (Exception e) {
                            CommonMethods. prtMsg("asfasfasfasfasf  " + e.toString());
                        }
                    }
                }
                table.setWidthPercentage(100);

                // The "##" pattern rounds to a whole number with DecimalFormat's default half-even
                // rule and no grouping separator: 1234.5 becomes "1234" and 1235.5 becomes "1236".
                // The amount-in-words cell depends on this, because it parses priv_net_str back
                // with Integer.valueOf.
                DecimalFormat formatDecimal = new DecimalFormat("##");
                double parent_discount = 0;
                double parent_adddiscount = 0;
                double gross_amount = 0;
                String disrs = "";
                String adddisrs = BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount();
                disrs = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
                // A null or empty discount counts as zero. Any other value must parse as a number,
                // or the loop ends through the outer catch.
                if (BillingConstant.ReprintOnlineDataList.get(i).getDiscount() != null && !BillingConstant.ReprintOnlineDataList.get(i).getDiscount().isEmpty()) {
                    if (disrs.equalsIgnoreCase("%")) {
                        double net = BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount();
                        double result = (Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount()) * net) / 100;
                        CommonMethods. prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                        disresult = String.format("%.2f", Double.valueOf(result));
                        CommonMethods. prtMsg("jjjjj value:::::::::::::if " + disresult);
                        parent_discount = Double.parseDouble(disresult);
                    } else {
                        parent_discount = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
                    }

                } else {
                    parent_discount = 0;
                }

                // Additional discount follows the same rule as the discount above.
                if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null && !BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount().isEmpty()) {
                    if (adddisrs.equalsIgnoreCase("%")) {
                        double adddisresult;
                        double addnet = BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount() - parent_discount;
                        adddisresult = (Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount()) * addnet) / 100;
                        CommonMethods. prtMsg("in result befoore:::discount:jjjjjjj::" + adddisresult);
                        String adddisresult1 = String.format("%.2f", Double.valueOf(adddisresult));
                        CommonMethods. prtMsg("jjjjj value:::::::::::::if "+adddisresult1);
                        adddisresult = Double.parseDouble(adddisresult1);
                        parent_adddiscount = adddisresult;
                    } else {
                        parent_adddiscount = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                    }
                } else {
                    parent_adddiscount = 0;
                }

                // The gross total multiplies the unrounded quantity by the unit price, while each
                // row's G.Amt uses the quantity already cut to two decimals. The total can
                // therefore differ from the sum of the rows: a quantity of 0.333 at 30 gives 9.99
                // here but 0.33 × 30 = 9.90 in the row.
                for (int l = 0; l < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); l++) {
                    gross_amount = gross_amount + (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(l).getQuantity() * BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(l).getUnitPrice());
                    total_qty = total_qty + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(l).getQuantity();
                }

                /* Billing Total Amount */
                double billing_total_net = BillingConstant.ReprintOnlineDataList.get(i).getNetAmount();
                double billingTotalPaidAmt = BillingConstant.ReprintOnlineDataList.get(i).getCashAmount();
                // Net and paid amounts are shown as whole numbers. The Amount column and Paid Amt
                // both show the paid figure, and Net Amt shows the net figure.
                String priv_net_str = formatDecimal.format(billing_total_net);
                String total_amtpay_str = formatDecimal.format(billingTotalPaidAmt);

                String billingTotalPrice = String.format(Locale.getDefault(), "%.2f", BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount());
                String billingAdditionalDiscount = String.format(Locale.getDefault(), "%.2f", parent_adddiscount);
                String billingDiscountAmount = String.format(Locale.getDefault(), "%.2f", parent_discount);
                String billingTotalGrossAmt = String.format(Locale.getDefault(), "%.2f", gross_amount);
                String billingTotalQuantity = String.format(Locale.getDefault(), "%.2f", total_qty);

                // Tax totals come from the bill's own TaxX and TaxY strings, not from summing the
                // rows. Both must parse as numbers, and the sum prints as a raw double, for
                // example "12.5" + "12.5" gives "25.0".
                String total_CGST = BillingConstant.ReprintOnlineDataList.get(i).getTaxX().trim();
                String total_SGST = BillingConstant.ReprintOnlineDataList.get(i).getTaxY().trim();
                String total_TAX = String.valueOf(
                        Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX().trim()) + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY().trim()));

                PdfPCell cellDiscount = new PdfPCell(new Phrase("Discount", fontTableHeader));
                cellDiscount.setColspan(12);
                cellDiscount.setPadding(5);
                table.addCell(cellDiscount);
                table.addCell(getPdfCellRightAlignOverview( billingDiscountAmount));

                PdfPCell cellAdditionalDisc = new PdfPCell(new Phrase("Additional Discount", fontTableHeader));
                cellAdditionalDisc.setColspan(12);
                cellAdditionalDisc.setPadding(5);
                table.addCell(cellAdditionalDisc);
                table.addCell(getPdfCellRightAlignOverview( billingAdditionalDiscount));

                // Total row layout: the label spans S.No, Item Name and HSN. Then come Qty, "-"
                // under U.Amt, gross under G.Amt, the bill total under T.Amt, "-" and total_SGST
                // under the SGST rate and amount, "-" and total_CGST under the CGST rate and
                // amount, the summed tax, and the paid amount under Amount.
                PdfPCell cell110 = new PdfPCell(new Phrase("Total", fontTableHeader));
                cell110.setColspan(3);
                cell110.setPadding(5);
                table.addCell(cell110);
                table.addCell(getPdfCellRightAlignOverview( billingTotalQuantity));
                table.addCell(getPdfCellRightAlignOverview( "-"));
                table.addCell(getPdfCellRightAlignOverview( billingTotalGrossAmt));
                table.addCell(getPdfCellRightAlignOverview( billingTotalPrice));
                table.addCell(getPdfCellRightAlignOverview(  "-"));
                table.addCell(getPdfCellRightAlignOverview( total_SGST));
                table.addCell(getPdfCellRightAlignOverview(  "-"));
                table.addCell(getPdfCellRightAlignOverview( total_CGST));
                table.addCell(getPdfCellRightAlignOverview( total_TAX));
                PdfPCell cell111 = new PdfPCell(getPdfCellRightAlignOverview(  total_amtpay_str));
                cell111.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(cell111);

                PdfPCell cell210 = new PdfPCell(new Phrase("", font));
                cell210.setColspan(10);
                cell210.setPadding(5);

                PdfPCell cell310 = new PdfPCell(new Phrase("Net Amt", font));
                cell310.setColspan(2);
                cell310.setPadding(5);
                table.addCell(cell210);
                table.addCell(cell310);
                table.addCell(getPdfCellRightAlignOverview(  priv_net_str));

                PdfPCell cell410 = new PdfPCell(new Phrase("", font));
                cell410.setColspan(10);
                cell410.setPadding(5);

                PdfPCell cell510 = new PdfPCell(new Phrase("Paid Amt", font));
                cell510.setColspan(2);
                cell510.setPadding(5);

                table.addCell(cell410);
                table.addCell(cell510);
                table.addCell(getPdfCellRightAlignOverview( total_amtpay_str));

                // Amount in words is built from the rounded net amount, not from the two-decimal
                // totals.
                PdfPCell cell63 = new PdfPCell(new Phrase("Amount in words : " + commonMethods.numberToString(Integer.valueOf(priv_net_str)), font));
                cell63.setColspan(10);
                cell63.setPadding(5);

                PdfPCell cell71 = new PdfPCell(new Phrase("", font));
                cell71.setColspan(3);
                cell71.setPadding(5);

                table.addCell(cell63);
                table.addCell(cell71);
                // A row that does not fit on the current page moves whole to the next page instead
                // of being split across two.
                table.setSplitLate(true);
                document.add(table);

                Chunk chunk12 = new Chunk("For  " + itsshopname_str, font);
                chunk12.setBackground(BaseColor.WHITE);
                Paragraph paragraph12 = new Paragraph(chunk12);
                paragraph12.setAlignment(Element.ALIGN_LEFT);
                paragraph12.setSpacingBefore(10);
                paragraph12.setSpacingAfter(20);
                document.add(paragraph12);

                Chunk chunk13 = new Chunk("Authorized Representative", font);
                chunk13.setBackground(BaseColor.WHITE);
                Paragraph paragraph13 = new Paragraph(chunk13);
                paragraph13.setAlignment(Element.ALIGN_LEFT);
                paragraph13.setSpacingAfter(10);
                document.add(paragraph13);

                try {
                    FileWriter fw = new FileWriter(outputFile, true);
                    fw.append(document.toString());
                    fw.flush();
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Closing the document finishes the PDF and closes the stream opened for this
                // pass.
                document.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* Queue the generated PDF for printing in several page sizes */
        if(outputFile.exists()) {
            PDFAsset pdfAsset = new PDFAsset(Uri.fromFile(outputFile), false);
            PrintItem printItem4x6 = new PDFPrintItem(PrintAttributes.MediaSize.NA_INDEX_4X6, margins, scaleType, pdfAsset);
            PrintItem printItem5x7 = new PDFPrintItem(mediaSize5x7, margins, scaleType, pdfAsset);
            PrintItem printItemLetter = new PDFPrintItem(PrintAttributes.MediaSize.NA_LETTER, margins, scaleType, pdfAsset);
            printJobData = new PrintJobData(ReprintDetailsActivity.this, printItem4x6);
            printJobData.addPrintItem(printItemLetter);
            printJobData.addPrintItem(printItem5x7);
        }else{
            Toast.makeText(ReprintDetailsActivity.this, "File Not Found", Toast.LENGTH_SHORT).show();
        }
        // The A4 flag is cleared after every run, whether or not a file was produced.
        isA4PrinterSelected = false;
    }



    public static PdfPCell getPdfCellRightAlignOverview(String message){
        PdfPCell result = new PdfPCell(new Phrase(message, FontFactory.getFont("Helvetica", 11,
                Font.BOLD, BaseColor.BLACK)));
        result.setHorizontalAlignment(Element.ALIGN_RIGHT);
        return result;
    }


    /*
     * PDF page event: header table with name and address, footer with page number
     */
    public class HeaderTable extends PdfPageEventHelper {
        protected PdfPTable table;
        protected float tableHeight;
        protected Paragraph para1;
        protected Paragraph para2;

        public HeaderTable(String distName, String address) {

            /////1st row
            Chunk lc = new Chunk();
            if (distName != null && !distName.isEmpty()) {
                lc = new Chunk(distName, BLOCK_NORMAL);
                lc.setBackground(BaseColor.WHITE);
            } else {
                lc = new Chunk(" ", BLOCK_NORMAL);
                lc.setBackground(BaseColor.WHITE);
            }
            //second row
            Chunk lc2 = new Chunk();
            if (address != null && !address.isEmpty()) {
                lc2 = new Chunk(address, BLOCK_NORMAL);
                lc2.setBackground(BaseColor.WHITE);
            } else {
                lc2 = new Chunk(" ", BLOCK_NORMAL);
                lc2.setBackground(BaseColor.WHITE);
            }

            para1 = new Paragraph(lc);
            para1.add(Chunk.NEWLINE);
            para1.add(Chunk.NEWLINE);
            para1.add(lc2);
            para1.add(Chunk.NEWLINE);

            //footer text
            Chunk lc3 = new Chunk();
            lc3 = new Chunk("*Original for the buyer for the purpose of claiming Input Tax Credit, " +
                    "Duplicate for the Transport copy, Triplicate for Supplier.", BLOCK_FOOTER);

            para2 = new Paragraph(lc3);

            PdfPCell headerCel3 = new PdfPCell(new Phrase(para1));
            headerCel3.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerCel3.setBackgroundColor(BaseColor.WHITE);
            headerCel3.setBorder(Rectangle.NO_BORDER);
            headerCel3.setPadding(5.0f);

            table = new PdfPTable(1);
            table.setTotalWidth(524f);
            table.setLockedWidth(true);
            table.addCell(headerCel3);
            table.setHorizontalAlignment(Element.ALIGN_CENTER);
            tableHeight = table.getTotalHeight();
        }

        public float getTableHeight() {
            return tableHeight;
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            table.writeSelectedRows(0, -1, 160, 1150, writer.getDirectContent());
            para2.add(new Phrase(String.format(Locale.getDefault(), "Page %d of", writer.getPageNumber()), BLOCK_FOOTER));
            PdfContentByte cb = writer.getDirectContent();
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    para2,
                    document.leftMargin() + (document.right() - document.left()) / 2f,
                    0 + getTableHeight(), 0.0f);
        }
    }

    public class PrintAsyncTast extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            pDialog.setMessage("Please wait printing is in progress...");
            pDialog.setCancelable(false);
            pDialog.show();

            super.onPreExecute();

        }


        @Override
        protected String doInBackground(String... params) {

            for (int i = 0; i < firstParentData.size(); i++) {
                mChatService.write(new byte[]{});
                mChatService.write(new byte[]{});
                byte[] send = firstParentData.get(i).getBytes();
                mChatService.write(send);
                mChatService.write(new byte[]{});
                mChatService.write(new byte[]{});
                byte[] send1 = secondParentData.get(i).getBytes();
                mChatService.write(send1);

                // with several bills, wait before sending the carriage return
                if (BillingConstant.ReprintOnlineDataList.size() > 1) {
                    try {
                        CommonMethods.prtMsg("testing data 00111");
                        Thread.sleep(65000);
                        byte[] cmdPrinst = {13};
                        mChatService.write(cmdPrinst);
                        CommonMethods.prtMsg("testing data 002222");
                    } catch (Exception e) {
                        CommonMethods.prtMsg("testing data 00eee " + e.toString());
                    }

                } else {
                    byte[] cmdPrinst = {13};
                    mChatService.write(cmdPrinst);
                }
            }

            if (BillingConstant.offer_bill_list.size() > 0) {
                dotMatrix_parent_dup();
            }

            firstParentData = new ArrayList<>();
            secondParentData = new ArrayList<>();

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            byte[] cmdPrint = {0x0a};
            mChatService.write(cmdPrint);
            pDialog.dismiss();

            Intent i = new Intent(ReprintDetailsActivity.this, MenuScreen.class);
            startActivity(i);
            finish();
            super.onPostExecute(result);

        }
    }


    private class reprintIvoicedetails extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... params) {
            CommonMethods.prtMsg("" + data);
            HttpConfig http = new HttpConfig();
            String response = http.doPostEcpl(data,WebConfig.REPRINT_INVOICE_DETAILS);
            return response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            CommonMethods.prtMsg("" + result);
            CommonMail.dataSend("ReprintResponse",
                    result, mParentBillNum, "Reprint");
            if (result.length() > 0) {
                CommonMethods.prtMsg("" + result);
                ReprintBillMailDto response = new ReprintBillMailDto();
                Gson g = new Gson();
                response = g.fromJson(result.toString().trim(), ReprintBillMailDto.class);

                if (response.getStatus().equalsIgnoreCase("Success")) {
                    for (int i = 0; i < response.getBillnos().size(); i++) {
                       String query = "delete from reprintinvoice where billno =" + DatabaseUtils.sqlEscapeString(response.getBillnos().get(i).toString());
                        deletebillDBResponse(query);
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "check network", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
