package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.OfferDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.pojo.TransactionsPostDto;
import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import java.util.ArrayList;
import java.util.List;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Toast;
import com.google.gson.Gson;
import com.velvirex.billing.pojo.TransactionsResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.ActivityNotFoundException;
import android.speech.RecognizerIntent;
import java.util.Locale;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.text.InputFilter;
import android.text.InputType;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.content.Context;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout.LayoutParams;
import android.database.SQLException;
import java.util.Collections;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import java.math.BigDecimal;
import android.database.sqlite.SQLiteDatabase;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;

/**
 * Fields for the IGST sale form. Most state is per instance; the public static fields are shared
 * by every instance, and the latest instance to set one replaces the earlier value.
 */
public class IGSTSale extends Add {

    TextView mItemNameText, mItemSnoText, mItemPriceText, mItemQuantityText, mItemConversionText, mDynamicSnoText, mDynamicSnoTextforOffer;
    InstantAutoComplete mDynamicItemNameText, mDynamicConversionText;
    TextView mOfferNameText, mOfferConversionText, mOfferSNoText;
    TextView mOfferQuantityText;
    List items;
    List itemconversion;

    LinearLayout  mVatLayout, mDiscountLayout, mNetAmountLayout, mTotalCreditLayout, mCurrentCreditLayout, mPaymentLayout;
    LinearLayout   mOtherTaxLayout, mDiscountradioLayout, mIGSTTaxLayout;

    // Tax & discount
    TextView mVatText;
    /**
     * Static, so other classes can reach it without a reference to this instance. Any instance
     * that assigns it replaces the value for all of them.
     */
    public static TextView mVatEdit;
    TextView mOtherTaxText;
    public static TextView mOtherTaxEdit;
    TextView mIGSTTaxText;
    public static TextView mIGSTTaxEdit;
    TextView mDiscountText, mNetAmountText, mTotalCreditText,mCurrentCreditText;
    TextView mAmountPaidText, mAmountRecivedText, mHedderText, mOfferHedderText, mPriceText;

    InstantAutoComplete mShopNameEdit;
    TextView mShopAddressEdit,mCurrentCreditEdit;
    EditText mAmountPaidEdit, mAmountRecivedEdit;
    View line;

    List itemlist_forconversion;

    public static TextView mTotalCreditEdit;

    Spinner mPaymentSpinner;

    TextView mPaymentTextview;
    //LinearLayout
    LinearLayout mChildSalesOfficerLayout, mRouteLayout, mAreaLayout, mShopAddressLayout, mHedderLayout, mItemHedderLayout, mPriceLayout, mOfferHedderLayout, mButtonLayout;
    LinearLayout mAmountPaidLayout, mAmountRecivedLayout, mDynamicItemLayout, mDynamicItemsTextLayout, mDynamicItemsTextLayoutforOffer;

    List itemconversionforOffer;

    InstantAutoComplete mRouteEdit, mAreaEdit;
    TextView mRouteText, mAreaText;

    //Child Sales officer
    EditText mChildSalesOfficeredit;
    TextView mChildSalesOfficer;


    // Discount
    EditText mDiscountEdit, mDiscountinvEdit;

    Button mOfferButton, mPrintBut, mCancelBut, mSplitBut;

    /**
     * Static like the tax and credit views, so one value is shared by every instance.
     */
    static TextView  mNetAmountEdit;

    String mainRouteId,a_id,a_name,d_name,d_shop;


    //Menu
    ImageView menuhomeimage;


    double getpaid,getDiscount,getGrand;

    AlertDialog alertDialog;

    /**
     * Static, so its value outlives any one instance and is shared between them.
     */
    public static double mAmountPaindCheck = 0;

    List primary_unit, secondary_unit, conversion_factor;
    List secondqty,secondprice;

    List priceforOffer;

    List primary_unitforOffer, secondary_unitforOffer;
    List itemqtyforOffer, itemsforOffer;

    List SecondarypriceforOffer, SecondaryitemqtyforOffer;

    ArrayAdapter adaptorforOffer;
    ArrayAdapter conversionadapterforOffer;
    EditText  mDynamicQuantityTextforOffer;
    List itemqty, Secondaryprice, Secondaryitems;
    int mOfferQuantityPosforOffer;
    String pay;

    List item_secondaryconversion;
    int mOfferPosforOffer;
    LinearLayout mDynamicOfferItemLayout;
    List offeritems;
    String item_conversion;
    String primaryunit, secondaryunit,nprice,secqty,secprice;
    List price;
    List offeritemsforOffer;

    List item_primaryconversion;

    String taxitemname;

    /**
     * Static Activity reference, shared by every instance; the last instance to set it wins.
     */
    public static Activity fa;
    String  out;
    //For Bill
    String quan;
    String r_name, r_o_amt, r_addr, out_stand_amt;
    // Data base
    KeralaBillingdb db;
    ArrayAdapter conversionadapter, adaptor;
    //array
    String[] roamt, areaid, acv_item_id, acv_area, acv_qty, retailerid, retailername, retaileraddr, acv_itemoffer, acv_item_tax, routeid, routename, itemprice;
    List<RetailerDto> reta_name;
    List<RouteDto> routedto;
    List<StockDto> stock_items;
    List<AreaDto> areadto;
    double con_no;
    int width,height, widthfordrop,heightfordrop;
    String remaining_credit;
    String sale_routeValue, remaining_credit_amount, return_amount;
    double  update_each_value;
    double creditlimit, prnprice;
    String getTax, mBillType, mShortItem;
    AnimationDrawable circleAnimation;
    boolean move = false;
    boolean mShopFromOnCreat = true;
    /**
     * Each ID below starts its own block, spaced 500 apart from 0 to 5000, so numbers grown from
     * different bases stay apart for up to 500 rows.
     */
    int s_n = 0;
    int mSnoID = 0;
    int mItemNameID = 500;
    int mQuantityID = 1000;
    int mPriceID = 1500;
    int mOfferNameID = 2000;
    int mOfferQuantityID = 2500;
    int mCloseBtnID = 3000;
    /**
     * Starts at 1000, the same base as mQuantityID.
     */
    int mRowID = 1000;
    int mItemID = 4000;
    int mOfferID = 4500;
    int mConversionId = 5000;
    /**
     * One above mItemNameID (500 + 1).
     */
    int newpos=501;
    int newquanpos=0;

    int mSnoValue=0;

    int mOfferPos,mQuantityPos,mItemPos,mPricepos,mOfferQuantityPos,mConvertedpos,mDilogCancelPos,mPriceTextPos,mDilogCancelPosforOffer;
    
    int table_count=0;
    int table_count_forOffer=0;
    boolean mOfferHide=false;

    double mTotalPrice=0,mVatTax=0;

    double pin;
    String r_id;
    private int REQ_CODE_SPEECH_INPUT = 100;

    TextView mPriceEdit,mDynamicPriceText,mDynamicPriceTextforOffer;

    boolean mDiscountTouch=false;

    double mDiscountAppliedTaxValue=0,mOtherTax=0,mNetAmoun=0;

    String item_name,item_id,itemid,itemname,taxpercent,taxtype,item_tax,tax_percent,tax_type,re_id,res;

    ImageView mDynamicCloseImg;
    ImageView mDynamicCloseImgforOffer,ime_perloader;
    RadioGroup dis_type;
    RadioButton rupee_radio,per_radio;

    boolean closeBtnCheck =false;
    boolean closeBtnCheckforOffer =false;

    boolean closeBtnQuantityCheck =false;
    boolean dis_clicked=false;
    boolean closeBtnQuantityCheckforOffer =false;
    boolean dis_clickedforOffer=false;
    double oamt,cutrrentQty=0,cutrrentQtyforOffer=0,dis;
    EditText mDynamicQuantityText;
    InstantAutoComplete mDynamicItemNameTextforOffer, mDynamicConversionTextforOffer;
    int mQuantityPosforOffer,mPriceTextPosforOffer,mItemPosforOffer,mPriceposforOffer;

    /**
     * Offer-table bases are the main-table bases shifted by 10000, for example 500 becomes 10500
     * and 5000 becomes 15000. The two tables' numbers therefore stay apart while each table uses
     * fewer than 10000 values.
     */
    int mSnoIDforOffer=10000;
    int mItemNameIDforOffer=10500;
    int mQuantityIDforOffer=11000;
    int mPriceIDforOffer=11500;
    int mOfferNameIDforOffer=12000;
    int mOfferQuantityIDforOffer=12500;
    int mCloseBtnIDforOffer=13000;
    /**
     * Starts at 11000, the same base as mQuantityIDforOffer.
     */
    int mRowIDforOffer=11000;
    int mItemIDforOffer=14000;
    int mOfferIDforOffer=14500;
    int mConversionIdforOffer=15000;
    /**
     * One above mItemNameIDforOffer (10500 + 1), matching newpos shifted by 10000.
     */
    int newposforOffer=10501;
    /**
     * Matches newquanpos shifted by 10000.
     */
    int newquanposforOffer=10000;

    int mSnoValueforOffer=0;
    /**
     * This counter starts at 10000, unlike table_count_forOffer, which starts at 0.
     */
    int table_countforOffer=10000;

    /**
     * Raw list, so elements come back as Object and readers must cast them.
     */
    ArrayList mSnoDataListforOffer =new ArrayList();

    ToggleButton voiceEnable;
    boolean isToggleChecked =false;

    String[] routt ={};

    ArrayList<PrintDto> sales = new ArrayList<>();
    ArrayList<OfferDto> salesoffer = new ArrayList<>();



    /**
     * These raw lists hold Object elements, so every read needs a cast to the type that was
     * stored.
     */
    ArrayList mCheckItem = new ArrayList();
    ArrayList mSnoDataList=new ArrayList();
    ArrayList mPriceList=new ArrayList();
    ArrayList<String> lst = new ArrayList<>();

    List<TransactionsPostDto> transact = new ArrayList<>();

    private ArrayList<ReportPojo> bildata = new ArrayList<>();
    ArrayList<String> report_lst = new ArrayList<>();
    //
    SharedPreferences pref;

    ArrayList mTaxid=new ArrayList();
    ArrayList mTaxValue=new ArrayList();


    ArrayList mRemovedItem=new ArrayList();
    ArrayList mRemovedPrice=new ArrayList();
    ArrayList RemovedQty=new ArrayList();

    ArrayList mRemovedSecondaryItem=new ArrayList();
    ArrayList mRemovedSecondaryPrice=new ArrayList();
    ArrayList RemovedSecondaryQty=new ArrayList();

    ArrayList mRefferecnceItem=new ArrayList();
    ArrayList mRefferecncePrice=new ArrayList();
    ArrayList mRefferecnceQty=new ArrayList();
    ArrayList mRefferecnceQtyCheck=new ArrayList();
    ArrayList mRefferecncePrimeryQtyCheck=new ArrayList();
    ArrayList mRefferecnceSecondaryItem=new ArrayList();
    ArrayList mRefferecnceSecondaryPrice=new ArrayList();
    ArrayList mRefferecnceSecondaryQty=new ArrayList();





    ArrayList mRemovedItemforOffer=new ArrayList();
    ArrayList mRemovedPriceforOffer=new ArrayList();
    ArrayList RemovedQtyforOffer=new ArrayList();

    ArrayList mRemovedSecondaryItemforOffer=new ArrayList();
    ArrayList mRemovedSecondaryPriceforOffer=new ArrayList();
    ArrayList RemovedSecondaryQtyforOffer=new ArrayList();

    List<String> arrayid = new ArrayList<>();
    List<String> arrayqty = new ArrayList<>();
    List<String> arrayprice = new ArrayList<>();
    List<String> arrayitemname = new ArrayList<>();
    List<String> arrayofferitemname = new ArrayList<>();
    List<String> arraytax = new ArrayList<>();

    List<String> priconversion = new ArrayList<>();

    List<String> arraylotno = new ArrayList<>();
    List<String> arrayconversion = new ArrayList<>();
    List<String> arraytaxtype = new ArrayList<>();
    List<String> arrayofname = new ArrayList<>();
    List<String> arraytaxitemname = new ArrayList<>();
    List<String> arrayshopname = new ArrayList<>();
    List<String> arrayaddr = new ArrayList<>();

    List<String> arrayareaid = new ArrayList<>();

    List<String> arrayareaname = new ArrayList<>();

    /**
     * item_price starts as null rather than empty, so reading it before it is assigned needs a
     * null check.
     */
    String data, availa, item_price = null, taxItemNameSec;
    TextView amnt_out;
    /**
     * The offer or discount type starts as "Rs." until something changes it.
     */
    String offer_type = "Rs.";
    String route_name, area_name;
    boolean areaarray = false;

    String[] rt = {};

    InstantAutoComplete tv_item2;
    boolean comefroqty = false;
    int preClick = 0;
    int preClickOffer = 0;
    boolean offerVisible = false;

    List<String> arrayprimaryunit = new ArrayList<>();
    List<String> arraysecondaryunit = new ArrayList<>();
    List<String> arraysecondaryqty = new ArrayList<>();
    List<String> arraysecondaryprice = new ArrayList<>();


    ArrayList mRemovedPrimaryConversion = new ArrayList();
    ArrayList mRemovedSecondaryConversion = new ArrayList();

    String mItemValue="";
    String mHSNItemCode;

    List<String> Secondaryitemqty = new ArrayList<>();

    String qty = "", qty1 = "";

    ArrayList mTotalPriceWithoutRound = new ArrayList();
    ArrayList mTempTotalPriceWithoutRound = new ArrayList();
    ArrayList mTotalVatTaxWithoutRound = new ArrayList();
    ArrayList mTotalOtherTaxWithoutRound = new ArrayList();
    ArrayList mTotalVatTaxWithoutRoundForOffer = new ArrayList();
    ArrayList mTotalOtherTaxWithoutRoundForOffer = new ArrayList();
    ArrayList mTotalPriceWithoutRoundForOffer = new ArrayList();

    boolean saleroute = false;
    boolean json_valid = false;
    /**
     * Both percentage totals start at 0, so tax computed before any item is added comes to zero.
     */
    double mTotalVatTaxPercentage = 0, mTotalOtherTaxPercentage = 0;

    String lotnumber;

    /**
     * The first option is " Cash" with a leading space, so any string compared against it must
     * include the space. Options are matched by position or by this exact text.
     */
    String[] payment = {" Cash", "Credit", "CashCredit","Cheque","Complementary"};

    protected boolean isQrcode = false;
    boolean mMoveAlow = false;

    int openqty = 0;
    int openqtyforofffer = 0;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		/** Calling BILLING constant List Clear **/
		BillingConstant.mTaxid.clear();
		// These BillingConstant lists are static and outlive a single screen, so they are emptied
		// before a new sale starts.
		BillingConstant.mTaxValue.clear();
		BillingConstant.mHSNItemCode.clear();

		/** Initializing BLUETOOTH ***/
		// sets the bluetooth manager object bluetooth.
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// function to enable bluetooth.
		if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
			// Switches the adapter on without asking whenever it is off.
			mBluetoothAdapter.enable();
		}
		// BLUETOOTH END
		/** QRCODE ****/
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			String data = extras.getString("qrcode", null);
			// Only the exact extra "isThere", in any case, marks a QR-code start. When set,
			// touching the shop field keeps it disabled.
			if (data != null && data.equalsIgnoreCase("isThere")) {
				isQrcode = true;
			}
		}
		CommonMethods.prtMsg("Qrcode available : " + isQrcode);
		/** QRCODE END ****/
		valuesforarea();

		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		// The sale layout is placed inside the parent's view_content container.
		View.inflate(this, R.layout.gst_layout, vg);
		try {
			/** KeralaBillingdb Obj **/
			db = new KeralaBillingdb(getApplicationContext());
			// Route ids start at 0 and are filled by a route selection. Print refuses to run while
			// either is 0.
			BillingConstant.getRouteId = 0;
			BillingConstant.mainRouteId = 0;
			BillingConstant.mShortItemName.clear();
			BillingConstant.mOriginalItemName.clear();
			/** ASSIGNING TEXT VIEW INSTANCE VALUE FROM XML ( LISTING ) **/
			intVariable();
			/** ASSIGNING OTHER SCREEN LISTING EVENT FOR PROJECT ( LISTING ) **/
			screenArrangement();
			fa = this;
			pref = PreferenceManager.getDefaultSharedPreferences(this);
			mBillType = pref.getString("bill_type", "");
			// Only the header text differs for manual billing.
			if (mBillType.equalsIgnoreCase("manualbilling"))
				mHedderText.setText("Make A Manual Bill");
			else
				mHedderText.setText("Make A Sale");
			mDynamicConversionText.setEnabled(false);

			mDynamicItemNameText.setFocusableInTouchMode(false);
			mDynamicItemNameText.setFocusable(false);
			mDynamicItemNameText.setEnabled(false);

			BillingConstant.mTaxid.clear();
			BillingConstant.mTaxValue.clear();
			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, payment);
			mPaymentSpinner.setBackgroundResource(R.drawable.spinner_border);
			mPaymentSpinner.setAdapter(arrayAdapter);
		} catch (Exception e) {
		}
		menuhomeimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(IGSTSale.this, SaleandShop.class);
				startActivity(in);
			}
		});

		mAreaEdit.setText(acv_area[0]);
		mAreaEdit.setBackgroundDrawable(null);

		BillingConstant.discount_percent = false;
		BillingConstant.discount_rupees = false;

		rupee_radio.setChecked(false);
		// Percent starts checked, and offer_type is read from the checked button below.
		per_radio.setChecked(true);

		int selected = dis_type.getCheckedRadioButtonId();
		offer_type = ((RadioButton) findViewById(selected)).getText().toString();
		mDiscountEdit.setEnabled(false);
		mAmountPaidEdit.setEnabled(false);

		BillingConstant.mIsOffer = 0;
		mRouteEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				CommonMethods.prtMsg("m focus:::::::::::::::");
			}
		});
		per_radio.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				{
					// The discount type may change only after a listed route and a shop found in
					// rt are chosen.
					if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
						if (mPriceEdit.getText().toString().equalsIgnoreCase("")) {
							prnprice = 0;
						} else {
							// prnprice = gross + VAT + other tax. An empty gross gives 0.
							prnprice = Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax;
						}
						mDiscountEdit.setText("");
						mDefaultPrice();
						mTaxCalculation();

					} else {
						AlertDialog.Builder exit = new AlertDialog.Builder(IGSTSale.this);
						exit.setTitle("Alert");
						exit.setIcon(R.drawable.alert);
						exit.setCancelable(false);
						exit.setMessage("Please Select the above fields");
						exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// After the alert, rupee is checked again, and focus goes to
								// whichever of route or shop is still missing.
								rupee_radio.setChecked(true);
								if (mRouteEdit.getText().toString().equalsIgnoreCase("")) {
									mRouteEdit.requestFocus();
								} else {
									mShopNameEdit.requestFocus();
								}

							}
						});
						exit.show();
					}
				}
			}
		});
		rupee_radio.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
					if (mPriceEdit.getText().toString().equalsIgnoreCase("")) {
						prnprice = 0;
					} else {
						prnprice = Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax;
					}
					mDiscountEdit.setText("");
					mDefaultPrice();
					mTaxCalculation();

				} else {
					AlertDialog.Builder exit = new AlertDialog.Builder(IGSTSale.this);
					exit.setTitle("Alert");
					exit.setIcon(R.drawable.alert);
					exit.setCancelable(false);
					exit.setMessage("Please Select the above fields");
					exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							if (mRouteEdit.getText().toString().equalsIgnoreCase("")) {
								mRouteEdit.requestFocus();
							} else {
								mShopNameEdit.requestFocus();
							}

						}
					});
					exit.show();
				}

			}
		});

		mOfferButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Toggles the offer header, offer heading and offer rows together. Print reads
				// offer rows only while the header is visible.
				if (!offerVisible) {
					offerVisible = true;
					mOfferHedderText.setVisibility(View.VISIBLE);
					mOfferHedderLayout.setVisibility(View.VISIBLE);
					mDynamicOfferItemLayout.setVisibility(View.VISIBLE);
				} else {
					offerVisible = false;
					mOfferHedderText.setVisibility(View.GONE);
					mOfferHedderLayout.setVisibility(View.GONE);
					mDynamicOfferItemLayout.setVisibility(View.GONE);
				}
			}
		});
		// area
		if (!areaarray) {
			// Any null area name shows a "no area" alert whose button goes to the menu.
			for (String area : arrayareaname) {
				if (area == null) {
					areaarray = true;
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IGSTSale.this);
					alertDialogBuilder.setTitle("ECPL");
					alertDialogBuilder.setMessage("Sorry There is no Area ").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							Intent in = new Intent(IGSTSale.this, MenuScreen.class);
							startActivity(in);
							dialog.cancel();

						}

					});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			}
		}

		mShopNameEdit.setEnabled(false);
		mRouteEdit.setEnabled(true);
		mAmountRecivedEdit.setEnabled(false);

		mShopNameEdit.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (isQrcode) {
					mShopNameEdit.setEnabled(false);
				} else {
					mShopNameEdit.setEnabled(true);
				}
				// Each touch clears the shop name and address, so a shop must be picked again from
				// the list.
				mShopNameEdit.setText("");
				mShopAddressEdit.setText("");

				mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
				mShopNameEdit.showDropDown();
				mShopNameEdit.requestFocus();
				mDynamicItemNameText.setEnabled(true);
				return false;
			}
		});

		mRouteEdit.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				CommonMethods.prtMsg("enabled route::::::::::::::::::::::");
				mRouteEdit.setText("");
				mShopNameEdit.setText("");
				mShopAddressEdit.setText("");
				mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
				mRouteEdit.dismissDropDown();
				mShopNameEdit.dismissDropDown();
				mRouteEdit.showDropDown();
				mRouteEdit.requestFocus();
				// Shops are reloaded only while mRefferecnceItem is empty.
				if (mRefferecnceItem.size() > 0) {

				} else {
					mShopFromOnCreat = false;
					preloaderStart1();
				}
				return false;
			}
		});

		area_name = mAreaEdit.getText().toString();
		String q = "SELECT * FROM billRouteList";
		routedto = new ArrayList<RouteDto>();
		routedto = queryrouteDB(q);
		routt = new String[routedto.size()];
		// Routes come from billRouteList. With none, an alert sends the user to the menu.
		if (routedto != null && routedto.size() != 0 && (!routedto.contains("0"))) {
			for (int i = 0; i < routedto.size(); i++) {
				routt[i] = routedto.get(i).getRoute_name();
				CommonMethods.prtMsg("The getRoute_name() size is ::::::::" + routt[i]);
			}
			ArrayAdapter<String> routenameadapter = new ArrayAdapter<String>(this, R.layout.route_adapter, routt);
			routenameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
			mRouteEdit.setAdapter(routenameadapter);
			mRouteEdit.setTextColor(Color.BLACK);
			mAreaEdit.setEnabled(false);
			CommonMethods.prtMsg("shop name before:::route on itemcli:::::::");
			mRouteEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					mShopNameEdit.setText("");
					mShopAddressEdit.setText("");

					CommonMethods.prtMsg("tablee:::::" + table_count);
					CommonMethods.prtMsg("table:::::" + mSnoDataList.size());
					// Changing route after rows were added hides the extra row layouts, starts
					// numbering at 1 again, and clears all totals and lists.
					if (table_count >= 2) {
						int pos = 0;
						if (mCheckItem.size() > 0) {
							for (int i = 0; i < mCheckItem.size(); i++) {
								if (mCheckItem.get(i).toString().equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
									pos = i;
									CommonMethods.prtMsg("position of selected Item::::::::" + pos);
								}
							}
							mCheckItem.remove(pos);
						}
						for (int i = 0; i < table_count - 1; i++) {
							// Row layout ids start at 4001. For example, a table_count of 3 hides
							// 4001 and 4002.
							int lab = 4000 + 1;
							lab = lab + i;
							CommonMethods.prtMsg("valeeee:::::::::" + lab);
							mDynamicItemsTextLayout = (LinearLayout) findViewById(lab);
							mDynamicItemsTextLayout.setVisibility(View.GONE);

						}

						// The serial view used here is the one whose id equals table_count.
						mDynamicSnoText = (TextView) findViewById(table_count);
						mDynamicSnoText.setText("1");
						mSnoValue = 1;
						mVatEdit.setText("");

						mOtherTaxEdit.setText("");
						mIGSTTaxEdit.setText("");
						mPriceEdit.setText("");

						mDiscountEdit.setText("");
						mAmountPaidEdit.setText("0");
						mNetAmountEdit.setText("");

						mCurrentCreditEdit.setText("");
						mTotalCreditEdit.setText("");
						mAmountRecivedEdit.setText("");
						CommonMethods.prtMsg("mtotal prc: before:" + mTotalPrice);
						mTotalPrice = 0.0;

						mSnoDataList.clear();

						mPriceList.clear();
						mTaxid.clear();
						mTaxValue.clear();

						// mSnoDataList starts again with only mSnoID.
						mSnoDataList.add(mSnoID);

						d_name = "";
						CommonMethods.prtMsg("called inside lopppioi");
					}

					mShopFromOnCreat = false;
					preloader_ShopDetails();
					try {
						// The main route is always the first loaded route. The sub route is the
						// clicked one when more than one route exists.
						BillingConstant.mMainRouteId = routedto.get(0).getRoute_id();
						if (routedto.size() > 1)
							BillingConstant.mSubRouteId = routedto.get(position).getRoute_id();
						else
							BillingConstant.mSubRouteId = routedto.get(0).getRoute_id();
					} catch (Exception e) {
					}

				}
			});

		} else {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IGSTSale.this);
			alertDialogBuilder.setTitle("ECPL");
			alertDialogBuilder.setMessage("No data found!!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					Intent in = new Intent(IGSTSale.this, MenuScreen.class);
					startActivity(in);

				}

			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}

		mShopNameEdit.setText("");
		mShopAddressEdit.setText("");

		mShopFromOnCreat = true;
		preloaderStart1();

		saleroute = pref.getBoolean("sale_route", false);

		// Uses the first loaded route name.
		firstRouteValue(routt[0]);

		CommonMethods.prtMsg("sale route in sale screen roi is::::::" + saleroute + "sale_routeValue::" + sale_routeValue);

		// Read after firstRouteValue, so that call sees the earlier value of sale_routeValue.
		sale_routeValue = pref.getString("sale_route_value", "");
		CommonMethods.prtMsg("sale route in sale screen roi is::::::" + saleroute + "sale_routeValue::" + sale_routeValue);
		CommonMethods.prtMsg("sale route while chosing route is:::::::" + saleroute);
		// The route field shows Constant.Route_Name, whatever route was loaded above.
		mRouteEdit.setText(Constant.Route_Name);

		CommonMethods.prtMsg("sale route while chosing route is:::in if::::" + saleroute);
		CommonMethods.prtMsg("route ::::::::::::is::::::" + routt[0]);

		// Recomputes the tax and net fields whenever the discount changes. Every setText on
		// mDiscountEdit inside this method runs it again, and every setText on mAmountPaidEdit
		// runs the amount-paid watcher, which refreshes the credit fields.
		mDiscountEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence string, int start, int size, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				CommonMethods.prtMsg("AAAAAAAAAA  " + mDiscountTouch);
				// Nothing is recalculated until mDiscountTouch is set, so programmatic text
				// changes made before then are ignored.
				if (mDiscountTouch) {
					// Clearing the paid amount first makes the credit fields fall back to the
					// whole net amount until a new paid value is written below.
					mAmountPaidEdit.setText("");
					if (mPriceEdit.getText().toString().equalsIgnoreCase("")) {
						nprice = "0.0";

					} else {
						nprice = String.valueOf(Double.parseDouble(mPriceEdit.getText().toString()));
					}

					CommonMethods.prtMsg("vino nprice 111" + nprice + " offertype " + offer_type);
					// offer_type holds the checked radio button's text. "%" means a percent
					// discount, and anything else is treated as rupees.
					if (offer_type.equalsIgnoreCase("%")) {

						if (String.valueOf(s).length() >= 0) {
							if (String.valueOf(s).length() >= 0) {
								// A discount of exactly "0", or a lone "+" or "-", is cleared
								// instead of parsed.
								if (!String.valueOf(s).equalsIgnoreCase("-") && !String.valueOf(s).equalsIgnoreCase("0") && !String.valueOf(s).equalsIgnoreCase("+")) {

									// A lone leading point becomes "0." with the cursor after it,
									// so typing continues after the decimal point.
									if (mDiscountEdit.getText().toString().startsWith(".")) {
										mDiscountEdit.setText("0.");
										mDiscountEdit.setSelection(2);
									} else {
										if (mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0") || mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0.0")
												|| mDiscountEdit.length() <= 0) {
											if (mDiscountEdit.length() <= 0) {
												double net_value = Double.parseDouble(nprice) + mVatTax + mOtherTax;
												mNetAmountEdit.setText("" + String.format("%.2f", net_value));
												mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
											} else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
												double net_value = Double.parseDouble(nprice) + mVatTax + mOtherTax;
												mNetAmountEdit.setText("" + String.format("%.2f", net_value));
												mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
											}
										} else if (Double.parseDouble(mDiscountEdit.getText().toString()) > (100)) {
											// A percent over 100 is refused. The field is cleared
											// and the net is reset to price plus taxes.
											Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", 0).show();
											mDiscountEdit.setText("");
											double net_value = Double.parseDouble(nprice) + mVatTax + mOtherTax;
											mNetAmountEdit.setText("" + String.format("%.2f", net_value));
											mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
											mDefaultPrice();
											mTaxCalculation();
										} else {
											// Whole-bill figure from grandTotal(). The per-line
											// pass below replaces it.
											double net_value = Double.parseDouble(grandTotal()) + mVatTax + mOtherTax;
											mNetAmountEdit.setText("" + String.format("%.2f", net_value));
											mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
											BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString().trim());
										}
									}

								} else {
									CommonMethods.prtMsg("point methos:::");
									mDiscountEdit.setText("");
								}
								// Second pass, which runs after the whole-bill figure above. It
								// resets the tax totals and recomputes VAT, other tax and the net
								// amount line by line, so these per-line results overwrite the net
								// and paid values set just before.
								mPriceList = new ArrayList<String>();
								mTotalPrice = 0.0;
								mVatTax = 0.0;
								mOtherTax = 0.0;
								mTempTotalPriceWithoutRound = new ArrayList();
								for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {

									// Each row's views are found by offset from its base id in
									// mSnoDataList: +0 serial, +500 item name, +1000 quantity,
									// +1500 price, +5000 conversion unit. A row is skipped only if
									// its price text is empty.
									mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);

									mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
									mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i).toString())) + 5000);

									CommonMethods.prtMsg("vino:: price::size" + mTotalPriceWithoutRound.size() + "iiiii" + i + "price::::::"
											+ mDynamicPriceText.getText().toString());
									if (mDynamicPriceText.getText().toString().length() > 0) {

										mPriceList.add("" + mDynamicPriceText.getText().toString());
										CommonMethods.prtMsg("llll Priya3333333" + mTaxid + "   " + mTaxid.size());
										boolean mProcess = false;
										// mTaxid and mTaxValue are parallel lists. Keys are "vat"
										// or "other" followed by the item name, and the value at
										// the same index is that tax's rate in percent.
										for (int x = 0; x < mTaxid.size(); x++) {
											if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
												CommonMethods.prtMsg("llll" + mTaxid);
												CommonMethods.prtMsg("TEST TAX VALUE   " + mTaxid);
												if (mDynamicPriceText.getText().toString().length() > 0) {
													CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
													CommonMethods.prtMsg("TEST TAX VALUE1   " + mTaxValue.get(x));
													if (String.valueOf(s).equalsIgnoreCase("0") && String.valueOf(s).length() <= 0) {
														CommonMethods.prtMsg("string length::::in else %%%%%%" + String.valueOf(s).length());
														mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
														mDiscountEdit.setText("");
														CommonMethods.prtMsg("in 2ndelse mtotaolvat::" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price" + mDynamicPriceText.getText().toString());
													} else {
														CommonMethods.prtMsg("string length::::in %%%%%%" + String.valueOf(s).length());
														if (mDiscountEdit.getText().toString().length() > 0) {
															// With a percent discount, the tax is charged on the
															// discounted line. For example, a line of 100 at 10%
															// becomes 90, and a 5% rate on 90 adds 4.5.
															double taxValue = ((Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) * Double.valueOf(mDiscountEdit.getText().toString())) / 100);
															taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - taxValue;
															CommonMethods.prtMsg("discount Price ::::::::::: " + taxValue + "   " + mTotalPriceWithoutRound.get(i).toString());
															CommonMethods.prtMsg("tax Test ::::::  Price  " + taxValue + "   " + mDiscountEdit.getText().toString() + "     "
																	+ mTotalPriceWithoutRound.get(i).toString());

															mDiscountAppliedTaxValue = taxValue;
															CommonMethods.prtMsg("TEST TAX VALUE2   " + mTotalPriceWithoutRound.get(i).toString() + "      " + taxValue + "    " + mTotalPriceWithoutRound.get(i));

															mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100);

															mProcess = true;
														} else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
															mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
															CommonMethods.prtMsg("vinooo in else if mtotaolvat::%%" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price" + mDynamicPriceText.getText().toString());
														} else {
															mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
															CommonMethods.prtMsg("vinooo in else if mtotaolvat::%%%%%%%" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price" + mDynamicPriceText.getText().toString());
														}
													}
												}

											} else if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
												if (mDynamicPriceText.getText().toString().length() > 0) {
													if (mDiscountEdit.getText().toString().trim().length() > 0) {
														double taxValue = ((Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) * Double.valueOf(mDiscountEdit.getText().toString())) / 100);
														taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - taxValue;
														mDiscountAppliedTaxValue = taxValue;
														mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100);
														mProcess = true;
													} else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
														mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
														CommonMethods.prtMsg("vinooo in else if mtotaolvat::%% other " + mTaxValue.get(x) + "mOtherTax::" + mOtherTax + "price"
																+ mDynamicPriceText.getText().toString());
													} else {
														mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
														CommonMethods.prtMsg("vinooo in else if mtotaolvat::%%%%%%%" + mTaxValue.get(x) + "mOtherTax::" + mOtherTax + "price"
																+ mDynamicPriceText.getText().toString());
													}

												}
											} else if (x == mTaxid.size() - 1) {
												// Only on the last tax entry, and only if no
												// discounted tax was applied to this row: the
												// undiscounted line total is kept as the row's
												// printable price.
												if (!mProcess) {
													mTempTotalPriceWithoutRound.add((mTotalPriceWithoutRound.get(i).toString()));
												}
											}
										}
									}
									// mDiscountAppliedTaxValue keeps the last discounted line
									// price computed, and it is appended once per row whether or
									// not this row set it.
									mTempTotalPriceWithoutRound.add(mDiscountAppliedTaxValue);
								}
								mVatEdit.setText("" + String.format("%.2f", mVatTax));
								mOtherTaxEdit.setText("" + String.format("%.2f", mOtherTax));
								double mTempAmt = mVatTax + mOtherTax;
								// The IGST field shows VAT plus other tax. For example, 9.00 +
								// 3.00 shows 12.00.
								mIGSTTaxEdit.setText("" + String.format("%.2f", mTempAmt));
								CommonMethods.prtMsg("vinooo in else if mtotaolvat::%%12122" + mOtherTax);
								double mPriceCheck = 0;

								// BillingConstant.mSalePrintablePrice shares this list, not a
								// copy. The print loop reads it by row index when a discount is
								// entered.
								BillingConstant.mSalePrintablePrice = mTempTotalPriceWithoutRound;
								// With a discount, the discounted row prices are summed. Without
								// one, the undiscounted line totals are summed.
								if (mDiscountEdit.getText().toString().trim().length() > 0) {
									for (int j = 0; j < mTempTotalPriceWithoutRound.size(); j++) {
										mPriceCheck = mPriceCheck + Double.valueOf(mTempTotalPriceWithoutRound.get(j).toString());
									}
								} else {
									for (int j = 0; j < mTotalPriceWithoutRound.size(); j++) {
										mPriceCheck = mPriceCheck + Double.valueOf(mTotalPriceWithoutRound.get(j).toString());
									}
								}

								CommonMethods.prtMsg("GGGGGG" + mPriceCheck);

								// Net = VAT + other tax + line sum. The amount paid is pre-filled
								// with the same net value.
								mNetAmountEdit.setText("" + String.format("%.2f", mVatTax + mOtherTax + mPriceCheck));
								mAmountPaidEdit.setText("" + String.format("%.2f", mVatTax + mOtherTax + mPriceCheck));

							}

						} else {
							mDefaultPrice();
							mTaxCalculation();
						}

					} else {
						CommonMethods.prtMsg("vino nprice 111 entered in RS>>> rupees offertype " + nprice);
						CommonMethods.prtMsg("vino nprice 111" + nprice);
						if (String.valueOf(s).length() >= 0) {
							if (String.valueOf(s).length() >= 0) {
								if (!String.valueOf(s).equalsIgnoreCase("-") && !String.valueOf(s).equalsIgnoreCase("0") && !String.valueOf(s).equalsIgnoreCase("+")) {

									if (mDiscountEdit.getText().toString().startsWith(".")) {
										mDiscountEdit.setText("0.");
										mDiscountEdit.setSelection(2);
									} else {
										if (mDiscountEdit.getText().toString().trim().equalsIgnoreCase("") || mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0.0")
												|| mDiscountEdit.length() <= 0) {
											if (mDiscountEdit.length() <= 0) {
												double net_value = Double.parseDouble(nprice) + mVatTax + mOtherTax;
												mNetAmountEdit.setText("" + String.format("%.2f", net_value));
												mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
												CommonMethods.prtMsg("vino mNetAmountEdit 333" + mNetAmountEdit.getText().toString());
											} else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
												double net_value = Double.parseDouble(nprice) + mVatTax + mOtherTax;
												mNetAmountEdit.setText("" + String.format("%.2f", net_value));
												mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
												CommonMethods.prtMsg("vino mNetAmountEdit 444" + mNetAmountEdit.getText().toString());

											}
										} else if (Double.parseDouble(mDiscountEdit.getText().toString()) > Double.parseDouble(nprice)) {
											CommonMethods.prtMsg("vino nprice 222" + nprice + "dis::" + mDiscountEdit.getText().toString() + "mVatTax::" + mVatTax + "mOtherTax::" + mOtherTax);
											// A rupee discount larger than the gross price is
											// refused, and the net goes back to price plus taxes.
											Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", 0).show();
											mDiscountEdit.setText("");
											double net_value = Double.parseDouble(nprice) + mVatTax + mOtherTax;
											mNetAmountEdit.setText("" + String.format("%.2f", net_value));
											mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
											mDefaultPrice();
											mTaxCalculation();
											CommonMethods.prtMsg("vino mNetAmountEdit 111" + mNetAmountEdit.getText().toString());
											CommonMethods.prtMsg("vino nprice 222 after" + nprice + "dis::" + mDiscountEdit.getText().toString() + "mVatTax::" + mVatTax + "mOtherTax::"
													+ mOtherTax);
										} else {
											CommonMethods.prtMsg("vino nprice 111 else discount rupees " + nprice);
											// Whole-bill figure from grandTotalRs(). The per-line
											// pass below replaces it.
											double net_value = Double.parseDouble(grandTotalRs()) + mVatTax + mOtherTax;
											mNetAmountEdit.setText("" + String.format("%.2f", net_value));
											mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
											CommonMethods.prtMsg("vino nprice 111 else net" + net_value);
											BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString().trim());
											CommonMethods.prtMsg("vino mNetAmountEdit 22" + mNetAmountEdit.getText().toString());
										}
									}

								} else {
									CommonMethods.prtMsg("point methos:::");
									mDiscountEdit.setText("");
								}
								mPriceList = new ArrayList<String>();
								mTotalPrice = 0.0;
								mVatTax = 0.0;
								mOtherTax = 0.0;
								mTempTotalPriceWithoutRound = new ArrayList();
								for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {
									CommonMethods.prtMsg("vino mTotalPriceWithoutRound::in disocunt" + mTotalPriceWithoutRound.size() + "mTempTotalPriceWithoutRound:" + mTempTotalPriceWithoutRound);

									mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);

									mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
									mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i).toString())) + 5000);

									CommonMethods.prtMsg("vino mDynamicPriceText::" + i + "  " + mDynamicPriceText.getText().toString());
									if (mDynamicPriceText.getText().toString().length() > 0) {

										mPriceList.add("" + mDynamicPriceText.getText().toString());
										CommonMethods.prtMsg("vino nprice 111 else price" + mPriceList);
										CommonMethods.prtMsg("llll Priya44444444" + mTaxid + "   " + mTaxid.size());
										boolean mProcess = false;
										for (int x = 0; x < mTaxid.size(); x++) {
											if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
												CommonMethods.prtMsg("llll" + mTaxid);
												if (mDynamicPriceText.getText().toString().length() > 0) {
													CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
													if (String.valueOf(s).equalsIgnoreCase("0") && String.valueOf(s).length() <= 0) {
														CommonMethods.prtMsg("string length::::in else" + String.valueOf(s).length());
														mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
														// Every tax entry adds to both printable tax lists,
														// its value to its own list and "0" to the other.
														// This keeps mSalePrintableVatTax and
														// mSalePrintableOtherTax the same length.
														BillingConstant.mSalePrintableVatTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100));
														BillingConstant.mSalePrintableOtherTax.add("0");
														CommonMethods.prtMsg("in 2ndelse mtotaolvat::" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price" + mDynamicPriceText.getText().toString());
													} else {
														CommonMethods.prtMsg("string length::::" + String.valueOf(s).length());
														if (mDiscountEdit.getText().toString().length() > 0) {
															CommonMethods.prtMsg("string length::::enterd in discount" + String.valueOf(s).length() + "d::" + mDiscountEdit.getText().toString().length());
															// A rupee discount is first turned into a percent of
															// the gross price and then applied to each line. KG
															// lines use the shown line price, and EA lines use
															// mTotalPriceWithoutRound at the same index. Any
															// other unit gets no discounted tax here.
															if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {

																// For example, 25 off a gross of 200 is 12.5%. A
																// line of 80 then loses 10 and becomes 70, and a 5%
																// rate on 70 adds 3.5.
																double taxValue = (100 * Double.valueOf(mDiscountEdit.getText().toString()) / Double.valueOf(mPriceEdit.getText()
																		.toString()));
																CommonMethods.prtMsg("vino KG dis::" + mDiscountEdit.getText().toString() + "price::"
																		+ mPriceEdit.getText().toString() + "taxvalue::" + taxValue);

																taxValue = taxValue * Double.valueOf(mDynamicPriceText.getText().toString());

																CommonMethods.prtMsg("vino KG dis::mTotalPriceWithoutRound"
																		+ mDynamicPriceText.getText().toString() + "taxvalue::" + taxValue);

																taxValue = taxValue / 100;
																CommonMethods.prtMsg("vino KG taxvalue::" + taxValue);
																CommonMethods.prtMsg("vino nprice 111 else before vat mTempTotalPriceWithoutRound" + taxValue);

																taxValue = Double.valueOf(mDynamicPriceText.getText().toString()) - taxValue;
																CommonMethods.prtMsg("vino KG dis2nd ::mTotalPriceWithoutRound" + mDynamicPriceText.getText().toString()
																		+ "taxvalue::" + taxValue);
																mDiscountAppliedTaxValue = taxValue;
																CommonMethods.prtMsg("vino nprice 111 else vat mTempTotalPriceWithoutRound" + taxValue + "   "
																		+ mDynamicPriceText.getText().toString());
																mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100);
																CommonMethods.prtMsg("vino nprice 111 else vat taxxx mTempTotalPriceWithoutRound" + taxValue + "   " + mTaxValue.get(x));

																BillingConstant.mSalePrintableVatTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100));
																BillingConstant.mSalePrintableOtherTax.add("0");

																mProcess = true;
																CommonMethods.prtMsg("vino KG mTempTotalPriceWithoutRound::: vino::" + mTotalPriceWithoutRound
																		+ "   mTotalPriceWithoutRound" + mTempTotalPriceWithoutRound + "mVatTax.getText().toString()::" + mVatTax + "tax::"
																		+ mTaxValue.get(x));
															} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {

																// Divides by the gross price field, so an empty or
																// zero gross makes the percent unusable.
																double taxValue = (100 * Double.valueOf(mDiscountEdit.getText().toString())) / Double.valueOf(mPriceEdit.getText().toString());
																CommonMethods.prtMsg("vino EA dis::" + mDiscountEdit.getText().toString() + "price::" + mPriceEdit.getText().toString()
																		+ "taxvalue::" + taxValue);
																taxValue = taxValue * Double.valueOf(mTotalPriceWithoutRound.get(i).toString());
																CommonMethods.prtMsg("vino EA dis::mRefferecnceSecondaryPrice" + mRefferecnceSecondaryPrice.get(i).toString()
																		+ "taxvalue::" + taxValue);
																taxValue = taxValue / 100;

																CommonMethods.prtMsg("vino EA dis taxvalue::" + taxValue);
																taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - taxValue;

																CommonMethods.prtMsg("vino EA dis2nd ::arraysecondaryprice" + mRefferecnceSecondaryPrice.get(i).toString()
																		+ "taxvalue::" + taxValue);

																mDiscountAppliedTaxValue = taxValue;
																mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100);
																BillingConstant.mSalePrintableVatTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100));

																BillingConstant.mSalePrintableOtherTax.add("0");
																mProcess = true;
																CommonMethods.prtMsg("vino EA mTempTotalPriceWithoutRound::: vino::" + mTotalPriceWithoutRound
																		+ "mTotalPriceWithoutRound" + mTempTotalPriceWithoutRound + "mVatTax.getText().toString()::" + mVatTax + "tax::"
																		+ mTaxValue.get(x));
															}

														} else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
															mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
															BillingConstant.mSalePrintableVatTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100));
															BillingConstant.mSalePrintableOtherTax.add("0");
															CommonMethods.prtMsg("vinooo in else if mtotaolvat::" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price" + mDynamicPriceText.getText().toString());
														} else {
															mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
															BillingConstant.mSalePrintableVatTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100));
															BillingConstant.mSalePrintableOtherTax.add("0");
															CommonMethods.prtMsg("in else mtotaolvat::" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price"
																	+ mDynamicPriceText.getText().toString());
														}
													}
												}

											}
											// A separate check from the VAT one above. A key
											// matches at most one of "vat" or "other" for this
											// item name.
											if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
												if (mDynamicPriceText.getText().toString().length() > 0) {
													if (String.valueOf(s).equalsIgnoreCase("0") && String.valueOf(s).length() <= 0) {
														mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
														BillingConstant.mSalePrintableOtherTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100));
														BillingConstant.mSalePrintableVatTax.add("0");
													} else if (mDiscountEdit.getText().toString().length() > 0) {

														if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {

															double taxValue = (100 * Double.valueOf(mDiscountEdit.getText().toString()) / Double.valueOf(mPriceEdit.getText()
																	.toString()));
															CommonMethods.prtMsg("vino KG dis::" + mDiscountEdit.getText().toString() + "price::"
																	+ mPriceEdit.getText().toString() + "taxvalue::" + taxValue);

															taxValue = taxValue * Double.valueOf(mDynamicPriceText.getText().toString());

															CommonMethods.prtMsg("vino KG dis::mTotalPriceWithoutRound"
																	+ mDynamicPriceText.getText().toString() + "taxvalue::" + taxValue);

															taxValue = taxValue / 100;
															CommonMethods.prtMsg("vino KG taxvalue::" + taxValue);
															CommonMethods.prtMsg("vino nprice 111 else before vat mTempTotalPriceWithoutRound" + taxValue);

															taxValue = Double.valueOf(mDynamicPriceText.getText().toString()) - taxValue;
															CommonMethods.prtMsg("vino KG dis2nd ::mTotalPriceWithoutRound" + mDynamicPriceText.getText().toString()
																	+ "taxvalue::" + taxValue);
															mDiscountAppliedTaxValue = taxValue;
															CommonMethods.prtMsg("vino nprice 111 else vat mTempTotalPriceWithoutRound" + taxValue + "   "
																	+ mDynamicPriceText.getText().toString());
															mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100);
															CommonMethods.prtMsg("vino nprice 111 else vat taxxx mTempTotalPriceWithoutRound" + taxValue + "   " + mTaxValue.get(x));

															BillingConstant.mSalePrintableOtherTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100));
															BillingConstant.mSalePrintableVatTax.add("0");
															mProcess = true;
															CommonMethods.prtMsg("vino KG mTempTotalPriceWithoutRound::: vino::" + mTotalPriceWithoutRound
																	+ "   mTotalPriceWithoutRound" + mTempTotalPriceWithoutRound + "mVatTax.getText().toString()::" + mVatTax + "tax::"
																	+ mTaxValue.get(x));
														} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {

															double taxValue = (100 * Double.valueOf(mDiscountEdit.getText().toString())) / Double.valueOf(mPriceEdit.getText().toString());
															CommonMethods.prtMsg("vino EA dis::" + mDiscountEdit.getText().toString() + "price::" + mPriceEdit.getText().toString()
																	+ "taxvalue::" + taxValue);
															taxValue = taxValue * Double.valueOf(mTotalPriceWithoutRound.get(i).toString());
															CommonMethods.prtMsg("vino EA dis::mRefferecnceSecondaryPrice" + mRefferecnceSecondaryPrice.get(i).toString()
																	+ "taxvalue::" + taxValue);
															taxValue = taxValue / 100;

															CommonMethods.prtMsg("vino EA dis taxvalue::" + taxValue);
															taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - taxValue;

															CommonMethods.prtMsg("vino EA dis2nd ::arraysecondaryprice" + mRefferecnceSecondaryPrice.get(i).toString()
																	+ "taxvalue::" + taxValue);
															mDiscountAppliedTaxValue = taxValue;
															mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100);
															BillingConstant.mSalePrintableOtherTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100));

															BillingConstant.mSalePrintableVatTax.add("0");
															mProcess = true;
															CommonMethods.prtMsg("vino EA mTempTotalPriceWithoutRound::: vino::" + mTotalPriceWithoutRound
																	+ "mTotalPriceWithoutRound" + mTempTotalPriceWithoutRound + "mVatTax.getText().toString()::" + mVatTax + "tax::"
																	+ mTaxValue.get(x));
														}

													} else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
														mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
														BillingConstant.mSalePrintableOtherTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100));
														BillingConstant.mSalePrintableVatTax.add("0");
														CommonMethods.prtMsg("vinooo in else if mtotaolvat::" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price" + mDynamicPriceText.getText().toString());
													} else {
														mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
														BillingConstant.mSalePrintableOtherTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100));
														BillingConstant.mSalePrintableVatTax.add("0");
														CommonMethods.prtMsg("in else mtotaolvat::" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price" + mDynamicPriceText.getText().toString());
													}
												}
											} else if (x == mTaxid.size() - 1) {
												// Same fallback as in the percent pass: a row with
												// no discounted tax keeps its undiscounted line
												// total.
												if (!mProcess) {
													CommonMethods.prtMsg("TTEEEEEESSSSSSSSSSTTTTTTTT " + mTotalPriceWithoutRound.get(i).toString());
													CommonMethods.prtMsg("vino nprice 111 else other priceround tax" + mTotalPriceWithoutRound.get(i).toString());
													mTempTotalPriceWithoutRound.add((mTotalPriceWithoutRound.get(i).toString()));
												}
											}

											if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())
													|| String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
											} else {
											}

										}
									}
									CommonMethods.prtMsg("vino mDynamicPriceText::" + i + "  " + mDynamicPriceText.getText().toString());

									CommonMethods.prtMsg("value vino qwe111:::" + mTempTotalPriceWithoutRound + "mTotalPriceWithoutRound" + mTotalPriceWithoutRound + "final vat::" + mVatTax);

									mTempTotalPriceWithoutRound.add(mDiscountAppliedTaxValue);
								}
								mVatEdit.setText("" + String.format("%.2f", mVatTax));
								mOtherTaxEdit.setText("" + String.format("%.2f", mOtherTax));
								double mTempAmt = mVatTax + mOtherTax;
								mIGSTTaxEdit.setText("" + String.format("%.2f", mTempAmt));
								double mPriceCheck = 0;
								if (mDiscountEdit.getText().toString().trim().length() > 0) {
									for (int j = 0; j < mTempTotalPriceWithoutRound.size(); j++) {
										mPriceCheck = mPriceCheck + Double.valueOf(mTempTotalPriceWithoutRound.get(j).toString());
										CommonMethods.prtMsg("TTTTTTTTTTTTTTTP mPriceCheck +" + mPriceCheck + "mTempTotalPriceWithoutRound" + mTempTotalPriceWithoutRound);
									}

								} else {
									for (int j = 0; j < mTotalPriceWithoutRound.size(); j++) {
										mPriceCheck = mPriceCheck + Double.valueOf(mTotalPriceWithoutRound.get(j).toString());
										CommonMethods.prtMsg("TTTTTTTTTTTTTTTP mPriceCheck +" + mPriceCheck + "mTempTotalPriceWithoutRound" + mTempTotalPriceWithoutRound);
									}
								}

								CommonMethods.prtMsg("TTTTTTTTTTTTTTTP" + mPriceCheck);
								// Here the printable prices are published after the sum. The print
								// loop reads them by row index, so their order must follow
								// mSnoDataList.
								BillingConstant.mSalePrintablePrice = mTempTotalPriceWithoutRound;
								double k = mVatTax + mOtherTax + mPriceCheck;
								mNetAmountEdit.setText("" + String.format("%.2f", k));
								mAmountPaidEdit.setText("" + String.format("%.2f", k));
								CommonMethods.prtMsg("vino nprice 111 else other final net priceround" + k + "   " + mVatTax);

								CommonMethods.prtMsg("vino mNetAmountEdit 555" + mNetAmountEdit.getText().toString() + " paid_amt " + mAmountPaidEdit.getText().toString()
										+ " vat " + mVatEdit.getText().toString() + " other  " + mOtherTaxEdit.getText().toString());
							}

						} else {
							mDefaultPrice();
							mTaxCalculation();
						}

					}
				}

			}

			// Rupee discount: gross minus the entered amount. For example, 200 - 25 gives 175.0.
			// An empty discount field makes parseDouble throw.
			private String grandTotalRs() {
				getGrand = Double.parseDouble(mDiscountEdit.getText().toString());
				double tot = Double.parseDouble(nprice) - getGrand;
				String tots = Double.toString(tot);
				return tots;

			}

			// Percent discount: gross minus gross × percent / 100. For example, 200 at 10% gives
			// 180.0.
			private String grandTotal() {
				getGrand = Double.parseDouble(mDiscountEdit.getText().toString());
				CommonMethods.prtMsg("tax Test ::::::  disaddtext " + getGrand);
				Double getPercentage = Double.parseDouble(nprice) * getGrand;
				Double calc1 = getPercentage / 100;
				double tot = Double.parseDouble(nprice) - calc1;
				String tots = Double.toString(tot);
				CommonMethods.prtMsg("tax Test ::::::  disaddtext1111 " + tots + "        " + nprice);
				return tots;

			}
		});

		// Keeps the credit fields in step with the amount paid. The current credit is the unpaid
		// part of this bill, and the total credit is the old outstanding plus that part.
		mAmountPaidEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The net amount is read on every edit, so the paid check always compares against
				// the latest net. An empty net counts as 0.
				if (mNetAmountEdit.getText().toString().equalsIgnoreCase("")) {
					BillingConstant.settotprice = 0.0;
				} else {
					BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString());
				}
				if (String.valueOf(s).length() > 0) {
					// Parsed before the "+", "-" and "." checks below. A lone sign or point
					// therefore throws here before those branches are reached.
					mAmountPaindCheck = Double.parseDouble(String.valueOf(s));
					if (String.valueOf(s).length() >= 1) {
						if (!String.valueOf(s).equalsIgnoreCase("-") && !String.valueOf(s).equalsIgnoreCase("+")) {
							if (mAmountPaidEdit.getText().toString().startsWith(".")) {
								mAmountPaidEdit.setText("0.");
								mAmountPaidEdit.setSelection(2);
							} else {
								if (mAmountPaidEdit.length() <= 0) {
									// A negative old outstanding is shown as 0 and also stored
									// back as "0".
									if (Double.valueOf(BillingConstant.outamt) < 0.0) {
										BillingConstant.outamt = "0";
									}
									mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamt)));
									mCurrentCreditEdit.setText("0");
								} else if (mAmountPaidEdit.getText().toString().equalsIgnoreCase("0")) {
									if (Double.valueOf(BillingConstant.outamt) < 0.0) {
										BillingConstant.outamt = "0";
									}
									mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamt)));
									mCurrentCreditEdit.setText("0");
								} else {
									String payable = mAmountPaidEdit.getText().toString();

									// Paying more than the net amount is refused, and the field is
									// cleared.
									if (Double.parseDouble(payable) > BillingConstant.settotprice) {
										Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", 0).show();
										mAmountPaidEdit.setText("");
									} else {
										// For example, a net of 500 and a payment of 300 leave 200
										// as current credit. With an old outstanding of 1000, the
										// total becomes 1200.
										Double outstand = BillingConstant.settotprice - Double.parseDouble(payable);
										String out = BillingConstant.outamt;
										CommonMethods.prtMsg("omt:::" + outstand);
										BillingConstant.currentcrdit = Double.toString(outstand);
										BillingConstant.outamtaftercredit = Double.toString((Double.parseDouble(out) + outstand));
										BillingConstant.payableamt = payable;

										// A credit limit of 0 means no limit is checked. Otherwise
										// a total above the limit clears the paid amount and shows
										// only the old outstanding. For example, 1200 against a
										// limit of 1100 is refused.
										if (BillingConstant.creditlimit != 0) {
											if (Double.parseDouble(BillingConstant.outamtaftercredit) > BillingConstant.creditlimit) {
												if (Double.valueOf(BillingConstant.outamt) < 0.0) {
													BillingConstant.outamt = "0";
												}
												mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamt)));
												mCurrentCreditEdit.setText("0");
												mAmountPaidEdit.setText("");
												Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", 0).show();

											} else {
												if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
													BillingConstant.outamtaftercredit = "0";
												}
												mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
												mCurrentCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
												BillingConstant.distext = offer_type;
											}
										} else {
											if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
												BillingConstant.outamtaftercredit = "0";
											}
											mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
											mCurrentCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
											BillingConstant.distext = offer_type;
										}
									}
								}
							}
						} else {
							CommonMethods.prtMsg("point methos:::");
							Toast.makeText(getApplicationContext(), "Type a Valid Number", 0).show();
							mAmountPaidEdit.setText("");
						}
					}
				} else {
					// No amount paid: the whole net is added to credit. For example, outstanding
					// 1000 and net 500 show 1500 total and 500 current.
					if (Double.valueOf(BillingConstant.outamt) < 0.0) {
						BillingConstant.outamt = "0";
					}
					try {
						if (mNetAmountEdit.getText().toString().length() > 0) {
							double mTotalCredit = Double.parseDouble(BillingConstant.outamt) + Double.parseDouble(mNetAmountEdit.getText().toString());
							mTotalCreditEdit.setText("" + String.format("%.2f", mTotalCredit));
							mCurrentCreditEdit.setText(mNetAmountEdit.getText().toString());
						} else {
							double mTotalCredit = Double.parseDouble(BillingConstant.outamt);
							mTotalCreditEdit.setText("" + String.format("%.2f", mTotalCredit));
							mCurrentCreditEdit.setText("0");
						}
					} catch (Exception ex) {
					}
				}
			}
		});

		// Only updates offer_type and dis_clicked. Discount figures are recalculated when the
		// discount text changes, not when this selection changes.
		dis_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (dis_type.getCheckedRadioButtonId() == -1) {
					Toast.makeText(getApplicationContext(), "Select option", 0).show();
				} else {
					RadioButton radioSexButton = (RadioButton) findViewById(checkedId);
					offer_type = radioSexButton.getText().toString();
					CommonMethods.prtMsg("the selected type is " + offer_type);
				}
				if (offer_type.equalsIgnoreCase("%")) {
					dis_clicked = true;
					CommonMethods.prtMsg("check 2");
					if (mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0")) {
						mDiscountEdit.setText("0");
					}
				} else {
					dis_clicked = false;
					CommonMethods.prtMsg("check 1");
				}
			}
		});

		mPrintBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Print requires, in order: a shop from getTempShopDetails(), a non-empty shop
				// name, and non-zero main and sub route ids. Each failure shows its own message.
				if (getTempShopDetails()) {
					if (mShopNameEdit.getText().toString().trim().length() > 0) {

						if (BillingConstant.mMainRouteId != 0 && BillingConstant.mSubRouteId != 0) {

							// Stored exactly as the spinner text, including the leading space in "
							// Cash".
							Constant.mSalePayment = mPaymentSpinner.getSelectedItem().toString();
							boolean canMove = false;

							boolean move = false;
							BillingConstant.conversionlist = new ArrayList<String>();

							CommonMethods.prtMsg("sno:::;" + mSnoDataList.size());
							BillingConstant.mTotalPriceWithoutDiscount = 0;
							if (mPriceEdit.getText().toString().trim().length() > 0) {
								BillingConstant.mTotalPriceWithoutDiscount = Double.valueOf(mPriceEdit.getText().toString());
								BillingConstant.mTotal = mPriceEdit.getText().toString();
							}
							if (mChildSalesOfficeredit.getText().toString().trim().length() > 0) {
								BillingConstant.mSaleOfficerName = mChildSalesOfficeredit.getText().toString().trim();
							} else {
								BillingConstant.mSaleOfficerName = "";
							}
							// Checks every row except the last one listed. The first row whose
							// item is not in mRefferecnceItem opens the item dialog. The first
							// listed item with an empty quantity opens the quantity dialog.
							for (int j = 0; j < mSnoDataList.size() - 1; j++) {
								mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 500);
								mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 1000);
								mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 500);
								mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 1000);

								if (!mDynamicItemNameText.getText().toString().trim().equalsIgnoreCase("")
										|| !mDynamicQuantityText.getText().toString().trim().equalsIgnoreCase("")) {
									if (!mRefferecnceItem.contains(mDynamicItemNameText.getText().toString())) {
										CommonMethods.prtMsg("qqqqqqqq" + mDynamicItemNameText.getText().toString() + offeritems + mDynamicItemNameText.getId() + j + mRemovedItem);

										// Setting j past the end stops the loop after the first
										// problem, so only one dialog opens per tap.
										j = mSnoDataList.size();
										newpos = mDynamicItemNameText.getId();
										mItemPos = mDynamicItemNameText.getId();
										// The row whose name field has id mItemNameID (500) is
										// never sent to the item dialog.
										if (newpos != mItemNameID) {
											if (!closeBtnCheck) {
												canMove = true;
												openDialogforItem();
											}
											// closeBtnCheck suppresses the dialog for one tap only
											// and is reset afterwards.
											if (closeBtnCheck) {
												closeBtnCheck = false;
											}
										}
									} else {
										if (mDynamicQuantityText.getText().toString().length() <= 0) {
											CommonMethods.prtMsg("qty::::;");
											// The quantity field id is the row base + 1000. It is
											// kept in newquanpos for the quantity dialog.
											newquanpos = Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 1000;
											j = mSnoDataList.size();
											canMove = true;
											if (mDynamicQuantityText.isShown())
												openDialogforQantity();
											move = true;
										}
									}
								}
							}

							// Same checks for the offer rows, using the same +500 and +1000
							// offsets on mSnoDataListforOffer. mItemIDforOffer is the id that is
							// never sent to the offer item dialog.
							for (int j = 0; j < mSnoDataListforOffer.size() - 1; j++) {
								mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))) + 500);
								mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))) + 1000);
								if (!mDynamicItemNameTextforOffer.getText().toString().trim().equalsIgnoreCase("")
										|| !mDynamicQuantityTextforOffer.getText().toString().trim().equalsIgnoreCase("")) {
									if (!mRefferecnceItem.contains(mDynamicItemNameTextforOffer.getText().toString())) {
										CommonMethods.prtMsg("qqqqqqqq" + mDynamicItemNameTextforOffer.getText().toString() + offeritems + mDynamicItemNameTextforOffer.getId() + j + mRemovedItem);

										j = mSnoDataListforOffer.size();
										newposforOffer = mDynamicItemNameTextforOffer.getId();
										mItemPos = mDynamicItemNameTextforOffer.getId();
										if (newposforOffer != mItemIDforOffer) {
											if (!closeBtnCheckforOffer) {
												canMove = true;
												openDialogforOfferItem();
											}
											if (closeBtnCheckforOffer) {
												closeBtnCheckforOffer = false;
											}
										}
									} else {
										if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
											CommonMethods.prtMsg("qty::::;");
											newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))) + 1000;
											j = mSnoDataListforOffer.size();
											canMove = true;
											CommonMethods.prtMsg("oPeNqUaNtItY ::::::::88888 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());

											openDialogforOfferQuantity();
											move = true;
										}
									}
								}
							}

							// The bill is built only when no validation dialog was opened above.
							if (!canMove) {
								CommonMethods.prtMsg("Hiiii mPrintBut " + route_name + "    " + d_name);
								// The route name must be one of the loaded routes, and d_name must
								// be in rt. Otherwise the message is "Wrong Route".
								if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
									if (!BillingConstant.hiddennameclick && !BillingConstant.hiddenqtyclick) {
										String item = mDynamicItemNameText.getText().toString().trim();
										String qtypr = mDynamicQuantityText.getText().toString().trim();
										String shop = d_name.split("-")[0];
										BillingConstant.r_dealer = shop;

										// With at most one row, no quantity, and an item name not
										// found in items, the tap is handled as a payment against
										// existing credit, not as a sale.
										if (table_count <= 1 && qtypr.equalsIgnoreCase("") && !items.contains(item)) {
											mAmountRecivedEdit.requestFocus();

											String amnt = mAmountRecivedEdit.getText().toString().trim();

											if (!amnt.equalsIgnoreCase("")) {
												return_amount = mAmountRecivedEdit.getText().toString();
												// A received amount above the old outstanding is
												// refused.
												if (Double.parseDouble(return_amount) > Double.parseDouble(BillingConstant.outamt)) {
													mAmountRecivedEdit.setText("");
													Toast.makeText(getApplicationContext(), "Enter the Amount Within Total Credit", 0).show();
												} else {
													if (Connectivity.isConnected(IGSTSale.this)) {
														// The dialog returns at once and does not wait for
														// the user. So the local credit updates below run
														// before "Ok" is tapped and before anything is
														// posted to the server.
														ShowpopUpForAmount();

														CommonMethods.prtMsg("amount::::::::::;" + return_amount);

														CommonMethods.prtMsg("amount:::::BillingConstant.re_id:::::;" + BillingConstant.re_id);
														// Order matters here. getOldCredit sets
														// remaining_credit and remaining_credit_amount.
														// getId fills lst, which updateReportCredit walks.
														// getReportId fills report_lst, which updateReport
														// walks. Moving a call ahead of the one that fills
														// its input makes it work on stale or empty data.
														getOldCredit(BillingConstant.re_id);
														getId(BillingConstant.re_id);
														updateReportCredit(remaining_credit_amount);
														getReportId(BillingConstant.re_id);
														updateReport(remaining_credit);
														CommonMethods.prtMsg("t::::::::;;" + remaining_credit_amount);
														CommonMethods.prtMsg("remaining amt::::::::;;" + remaining_credit);
													} else {
														Toast.makeText(IGSTSale.this, "Please check your network connection", 0).show();
													}
												}

											} else
												Toast.makeText(getApplicationContext(), "Enter the Amount You are Paying and Click Submit", 0).show();

										} else {
											if (mDynamicQuantityText.getText().toString().length() > 0) {
												// booleandis is true when the discount is empty or
												// "0", and false for any other entered value.
												if (mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0")) {
													BillingConstant.booleandis = true;
												} else if (mDiscountEdit.getText().toString().trim().equalsIgnoreCase("")) {
													BillingConstant.booleandis = true;
												} else {
													BillingConstant.booleandis = false;
												}
												// The static bill lists are replaced with new empty
												// lists, so nothing from an earlier bill reaches the
												// print screen.
												BillingConstant.offerName = new ArrayList<String>();
												BillingConstant.offerQuan = new ArrayList<String>();
												BillingConstant.offersecQuan = new ArrayList<String>();
												BillingConstant.offermeasure = new ArrayList<String>();
												BillingConstant.sales.clear();
												BillingConstant.snolist = new ArrayList<String>();
												BillingConstant.namelist = new ArrayList<String>();
												BillingConstant.qtylist = new ArrayList<String>();
												BillingConstant.taxlist = new ArrayList<String>();
												BillingConstant.pricelist = new ArrayList<String>();
												BillingConstant.measurelist = new ArrayList<String>();
												// SECONDARY
												BillingConstant.secondaryprice = new ArrayList<String>();
												BillingConstant.secondaryqty = new ArrayList<String>();
												// CST
												BillingConstant.cst_taxlist = new ArrayList<String>();
												BillingConstant.vat_taxlist = new ArrayList<String>();
												BillingConstant.other_taxlist = new ArrayList<String>();
												BillingConstant.offconversion = new ArrayList<String>();
												BillingConstant.entered_qtyList = new ArrayList<String>();
												BillingConstant.entered_qtyList_offer = new ArrayList<String>();
												BillingConstant.entered_qtyListsplit = new ArrayList<String>();
												BillingConstant.snolist.clear();
												BillingConstant.namelist.clear();
												BillingConstant.qtylist.clear();
												BillingConstant.taxlist.clear();
												BillingConstant.pricelist.clear();
												BillingConstant.cst_taxlist.clear();
												BillingConstant.vat_taxlist.clear();
												BillingConstant.other_taxlist.clear();

												BillingConstant.offerlist.clear();
												BillingConstant.offerName.clear();
												BillingConstant.offerQuan.clear();
												BillingConstant.offersecQuan.clear();
												BillingConstant.offermeasure.clear();
												BillingConstant.measurelist.clear();
												BillingConstant.secondaryprice.clear();
												BillingConstant.secondaryqty.clear();
												BillingConstant.offconversion.clear();
												BillingConstant.entered_qtyList.clear();
												BillingConstant.entered_qtyListsplit.clear();
												BillingConstant.entered_qtyList_offer.clear();

												sales.clear();

												CommonMethods.prtMsg("snodata list siz::;" + mSnoDataList.size());

												// Builds one PrintDto per row, skipping the last row
												// listed. The index i must match the index used in
												// mTotalPriceWithoutRound and mSalePrintablePrice.
												for (int i = 0; i < mSnoDataList.size() - 1; i++) {
													mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
													BillingConstant.conversionlist.add(mDynamicConversionText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.conversionlist" + BillingConstant.conversionlist);

													mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
													BillingConstant.namelist.add(mDynamicItemNameText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg" + BillingConstant.namelist);

													mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
													BillingConstant.entered_qtyList.add(mDynamicQuantityText.getText().toString());
													BillingConstant.qtylist.add(mDynamicQuantityText.getText().toString());
													CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist);

													mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
													BillingConstant.pricelist.add(mDynamicPriceText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist);

													mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
													BillingConstant.snolist.add(mDynamicSnoText.getText().toString());

													/**
													 * PRINT
													 */
													PrintDto sp = new PrintDto();

													s_n = s_n + 1;
													mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
													String getSno_of_item = mDynamicSnoText.getText().toString();
													sp.setSno(getSno_of_item);

													mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
													String getName_of_item = mDynamicItemNameText.getText().toString().trim();
													CommonMethods.prtMsg("" + getName_of_item);
													sp.setName(getName_of_item);
													CommonMethods.prtMsg("gokul codee......" + mDynamicConversionText.getText().toString().length());
													// A row with no unit is given "KG", and that value
													// is written into the field itself.
													if (mDynamicConversionText.getText().toString().length() == 0) {
														mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
														mDynamicConversionText.setText("KG");
														CommonMethods.prtMsg("gokul codee......111" + mDynamicConversionText.getText().toString());
													}

													mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);

													String getConv = mDynamicConversionText.getText().toString().trim();
													CommonMethods.prtMsg("" + getConv);

													sp.setConv(getConv);

													if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
														mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);

														// EA quantity = conversion factor × entered
														// quantity, matched by item name at the same index
														// in itemlist_forconversion. For example, a factor
														// of 12 and a quantity of 2 give "24.0".
														for (int idx = 0; idx < itemlist_forconversion.size(); idx++) {
															if (String.valueOf(itemlist_forconversion.get(idx)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
																CommonMethods.prtMsg("val::::::" + mDynamicItemNameText.getText().toString());
																String getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(idx))) * (Double.valueOf(String.valueOf(mDynamicQuantityText.getText()
																		.toString()))));
																CommonMethods.prtMsg("val::::::" + getQuan_of_item);
																CommonMethods.prtMsg("" + getQuan_of_item);
																sp.setQuantity(getQuan_of_item);
															}
														}

													} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
														mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
														String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
														CommonMethods.prtMsg("" + getQuan_of_item);
														sp.setQuantity(getQuan_of_item);
													}

													mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
													String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
													CommonMethods.prtMsg("" + getPrice_of_item);
													System.out.println("priceeeeeeeeeeeeeeee   " + BillingConstant.mSalePrintablePrice);

													// With a discount, the printed price is the
													// discounted row price to two decimals. Otherwise it
													// is the shown line price.
													if (BillingConstant.mSalePrintablePrice.size() > 0 && mDiscountEdit.getText().toString().trim().length() > 0) {
														sp.setPrice(String.format("%.2f", (Double.parseDouble(BillingConstant.mSalePrintablePrice.get(i).toString()))));
													} else {
														sp.setPrice(getPrice_of_item);
													}
													for (int k = 0; k < arraytaxitemname.size(); k++) {
														CommonMethods.prtMsg("priya discount rupees test ::::: " + offer_type);
														// The per-item tax for printing follows the same
														// percent and rupee formulas as the discount
														// watcher.
														if (offer_type.equalsIgnoreCase("%")) {
															if (getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))) {
																Double tax_value = 0.0;
																int get_index = k;
																String getTaxId = String.valueOf(arraytaxtype.get(get_index));
																if (getTaxId.equalsIgnoreCase("vat")) {
																	String getTax = String.valueOf(arraytax.get(get_index));
																	double taxValue;
																	if (mDiscountEdit.getText().toString().length() > 0) {
																		// For example, a line of 100 at a 10% discount
																		// becomes 90. A 5% rate then gives 4.5 as the
																		// printed VAT.
																		taxValue = ((Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) * Double
																				.valueOf(mDiscountEdit.getText().toString())) / 100);
																		taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - taxValue;
																		CommonMethods.prtMsg("tax Test :::::: " + taxValue + "   " + mTotalPriceWithoutRound.get(i).toString());
																		taxValue = ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue) / 100);
																		CommonMethods.prtMsg("tax Test :::::: 111111" + taxValue + "   " + arraytax.get(get_index));

																		mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue) / 100);
																		CommonMethods.prtMsg("vat is: in1st" + arraytax.get(get_index));
																	} else {
																		CommonMethods.prtMsg("vat is: in1st tyutut" + arraytax.get(get_index) + "    " + mTotalPriceWithoutRound.size());

																		if (mTotalPriceWithoutRound.size() > 0) {
																			taxValue = ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * Double
																					.valueOf(mTotalPriceWithoutRound.get(i).toString())) / 100);
																			CommonMethods.prtMsg("vat is: in1st tyutut11111" + arraytax.get(get_index) + "   "
																					+ mTotalPriceWithoutRound.get(i).toString());
																		} else {
																			taxValue = 0.0;
																		}
																	}
																	sp.setVat_tax(String.valueOf(taxValue));
																	CommonMethods.prtMsg("" + getTax);
																	tax_value = 0.0 + Double.parseDouble(getTax);
																}
																// For other taxes in Second Screen
																if (getTaxId.equalsIgnoreCase("other")) {
																	String getTax = String.valueOf(arraytax.get(get_index));
																	if (offer_type.equalsIgnoreCase("%")) {
																		Double tax_value1 = 0.0;
																		double othertaxvalue;
																		if (mDiscountEdit.getText().toString().length() > 0) {
																			othertaxvalue = ((Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) * Double
																					.valueOf(mDiscountEdit.getText().toString())) / 100);
																			othertaxvalue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - othertaxvalue;
																			CommonMethods.prtMsg("tax Test :::::: " + othertaxvalue + "   " + mTotalPriceWithoutRound.get(i).toString());
																			othertaxvalue = Double.parseDouble(String.valueOf(arraytax.get(get_index))) * othertaxvalue / 100;
																			CommonMethods.prtMsg("tax Test :::::: 111111" + othertaxvalue + "   " + arraytax.get(get_index));

																			mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * othertaxvalue) / 100);
																		} else {
																			if (mTotalPriceWithoutRound.size() > 0) {
																				othertaxvalue = ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * Double
																						.valueOf(mTotalPriceWithoutRound.get(i).toString())) / 100);
																				CommonMethods.prtMsg("vat is: in1st tyutut11111" + arraytax.get(get_index) + "   "
																						+ mTotalPriceWithoutRound.get(i).toString());
																			} else {
																				othertaxvalue = 0.0;
																			}
																		}

																		sp.setOther_tax(String.valueOf(othertaxvalue));

																		CommonMethods.prtMsg("" + getTax);
																		tax_value1 = 0.0 + Double.parseDouble(getTax);
																	}

																	CommonMethods.prtMsg("" + getTax);
																	tax_value = 0.0 + Double.parseDouble(getTax);

																}
															}
														} else {
															CommonMethods.prtMsg("priya discount rupees test :::::1 " + offer_type);
															if (getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))) {

																Double tax_value = 0.0;
																int get_index = k;
																String getTaxId = String.valueOf(arraytaxtype.get(get_index));
																// For vat taxes in First Screen
																if (getTaxId.equalsIgnoreCase("vat")) {
																	String getTax = String.valueOf(arraytax.get(get_index));
																	mTotalVatTaxPercentage = Double.valueOf(getTax);
																	double taxValue;
																	if (mDiscountEdit.getText().toString().length() > 0) {
																		// For example, 25 off a gross of 200 is 12.5%, so a
																		// line of 80 becomes 70. A 5% rate then prints 3.5.
																		taxValue = (100 * Double.valueOf(mDiscountEdit.getText().toString()) / Double
																				.valueOf(mPriceEdit.getText().toString()));
																		CommonMethods.prtMsg("mDsicount Test :::::: " + mDiscountEdit.getText().toString() + "   "
																				+ mPriceEdit.getText().toString() + "   " + taxValue);
																		taxValue = taxValue * Double.valueOf(mTotalPriceWithoutRound.get(i).toString());
																		CommonMethods.prtMsg("mDsicount Test ::::::11111 " + taxValue + "   " + mTotalPriceWithoutRound.get(i).toString());

																		taxValue = taxValue / 100;
																		taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - taxValue;

																		CommonMethods.prtMsg("mDsicount Test ::::::22222 " + taxValue + "   " + mTotalPriceWithoutRound.get(i).toString());
																		taxValue = Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue / 100;
																		CommonMethods.prtMsg("mDsicount Test ::::::22222 " + arraytax.get(get_index) + "   " + taxValue);
																		mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue) / 100);
																		CommonMethods.prtMsg("vat is: in 2nd:" + arraytax.get(get_index));
																	} else {
																		taxValue = Double.parseDouble(String.valueOf(arraytax.get(get_index)))
																				* (Double.valueOf(mTotalPriceWithoutRound.get(i).toString())) / 100;
																		CommonMethods.prtMsg("mDsicount Test ::::::22222 " + arraytax.get(get_index) + "   " + taxValue + "    "
																				+ mTotalPriceWithoutRound.get(i).toString());
																	}
																	sp.setVat_tax(String.valueOf(taxValue));
																	CommonMethods.prtMsg("" + getTax);
																	tax_value = 0.0 + Double.parseDouble(getTax);

																} else {
																	// other taxes in first screen
																	double taxValue;
																	if (mDiscountEdit.getText().toString().length() > 0) {
																		taxValue = (100 * Double.valueOf(mDiscountEdit.getText().toString()) / Double
																				.valueOf(mPriceEdit.getText().toString()));
																		CommonMethods.prtMsg("mDsicount Test :::::: " + mDiscountEdit.getText().toString() + "   "
																				+ mPriceEdit.getText().toString() + "   " + taxValue);
																		taxValue = taxValue * Double.valueOf(mTotalPriceWithoutRound.get(i).toString());
																		CommonMethods.prtMsg("mDsicount Test ::::::11111 " + taxValue + "   " + mTotalPriceWithoutRound.get(i).toString());

																		taxValue = taxValue / 100;
																		taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - taxValue;

																		CommonMethods.prtMsg("mDsicount Test ::::::22222 " + taxValue + "   " + mTotalPriceWithoutRound.get(i).toString());
																		taxValue = Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue / 100;
																		CommonMethods.prtMsg("mDsicount Test ::::::22222 " + arraytax.get(get_index) + "   " + taxValue);
																		mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue) / 100);
																		CommonMethods.prtMsg("vat is: in 2nd:" + arraytax.get(get_index));
																	} else {
																		taxValue = (Double.parseDouble(String.valueOf(arraytax.get(get_index))) * (Double.valueOf(mTotalPriceWithoutRound
																				.get(i).toString()))) / 100;
																	}
																	sp.setOther_tax(String.valueOf(taxValue));
																}
															}
														}
													}
													// The same percentage values are put on every row.
													sp.setVat_tax_per(String.valueOf(mTotalVatTaxPercentage));
													sp.setOther_tax_per(String.valueOf(mTotalOtherTaxPercentage));

													CommonMethods.prtMsg("vaaaaaaaaaaatttttttttt taxxxxxx 123  " + mTotalOtherTaxPercentage + "   " + mTotalVatTaxPercentage);
													sales.add(sp);
													BillingConstant.sales = sales;
													for (int l = 0; l < BillingConstant.sales.size(); l++) {
														CommonMethods.prtMsg("Billllll " + BillingConstant.sales.get(l).getOther_tax());
													}
												}
												// Offer rows go to the bill only while the offer
												// section is visible.
												if (mOfferHedderLayout.getVisibility() == View.VISIBLE) {
													for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
														OfferDto op = new OfferDto();
														mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer
																.get(i))) + 500);
														BillingConstant.offerName.add(mDynamicItemNameTextforOffer.getText().toString());
														mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
														BillingConstant.entered_qtyList_offer.add(mDynamicQuantityTextforOffer.getText().toString());
														BillingConstant.offerQuan.add(mDynamicQuantityTextforOffer.getText().toString());
														mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer
																.get(i))) + 500);

														String getName_of_item = mDynamicItemNameTextforOffer.getText().toString().trim();
														op.setOffname(getName_of_item);

														mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer
																.get(i))) + 5000);
														BillingConstant.offconversion.add(mDynamicConversionTextforOffer.getText().toString());

														String offconv = mDynamicConversionTextforOffer.getText().toString().trim();

														CommonMethods.prtMsg("offerCoversion:::::::: " + mDynamicConversionTextforOffer.getText().toString().trim());
														op.setConv(offconv);

														if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
															mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))
																	+ 1000);

															for (int idx = 0; idx < itemlist_forconversion.size(); idx++) {
																// Offer items match by contains(), not by equality,
																// so a name that is part of a longer listed name
																// also matches. The last match wins.
																if (String.valueOf(itemlist_forconversion.get(idx)).contains(mDynamicItemNameTextforOffer.getText().toString())) {
																	CommonMethods.prtMsg("val::::::" + itemlist_forconversion.get(idx) + "  item::;"
																			+ mDynamicItemNameTextforOffer.getText().toString());
																	String getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(idx)))
																			* (Double.valueOf(String.valueOf(mDynamicQuantityTextforOffer.getText().toString()))));
																	CommonMethods.prtMsg("val::::::" + getQuan_of_item);
																	CommonMethods.prtMsg("" + getQuan_of_item);
																	op.setOffqty(getQuan_of_item);
																}
															}
														}

														if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
															mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))
																	+ 1000);
															String getOffqty = mDynamicQuantityTextforOffer.getText().toString().trim();
															op.setOffqty(getOffqty);
														}

														CommonMethods.prtMsg("offconv" + offconv);
														salesoffer.add(op);
														BillingConstant.offerlist = salesoffer;
													}
												}

												// Copies the per-row VAT and other-tax figures. A
												// null entry is stored as "0".
												for (int idx = 0; idx < mTotalVatTaxWithoutRound.size(); idx++) {
													String getVat = mTotalVatTaxWithoutRound.get(idx).toString();
													CommonMethods.prtMsg("the value is got" + getVat);
													if (getVat != null) {
														BillingConstant.vat_taxlist.add(getVat);
													} else {
														BillingConstant.vat_taxlist.add("0");
													}

												}

												for (int idx = 0; idx < mTotalOtherTaxWithoutRound.size(); idx++) {
													String getothers = mTotalOtherTaxWithoutRound.get(idx).toString();
													if (getothers != null) {
														BillingConstant.other_taxlist.add(getothers);
													} else {
														BillingConstant.other_taxlist.add("0");
													}
												}

												String shopname = mShopNameEdit.getText().toString().trim();
												String shopadd = mShopAddressEdit.getText().toString().trim();
												String getDis;
												// An empty discount is recorded as 0.
												if (mDiscountEdit.getText().toString().trim().equalsIgnoreCase("")) {
													getDiscount = 0;
													dis = 0;
													getDis = "0";
												} else {
													dis = Double.parseDouble(mDiscountEdit.getText().toString().trim());
													getDiscount = Double.parseDouble(mDiscountEdit.getText().toString().trim());
													getDis = mDiscountEdit.getText().toString().trim();
												}
												Double shopprice = Double.parseDouble(mPriceEdit.getText().toString().trim());
												CommonMethods.prtMsg("mNetAmountEditmNetAmountEdit " + mNetAmountEdit.getText().toString().trim());
												String shoptax = mNetAmountEdit.getText().toString().trim();
												if (shoptax.equalsIgnoreCase(""))
													shoptax = "0.0";
												String shopcsttax = mOtherTaxEdit.getText().toString().trim();
												if (shopcsttax.equalsIgnoreCase(""))
													shopcsttax = "0.0";
												String shopvattax = mVatEdit.getText().toString().trim();
												if (shopvattax.equalsIgnoreCase(""))
													shopvattax = "0.0";
												pay = mAmountPaidEdit.getText().toString().trim();
												String tot_price = mPriceEdit.getText().toString();
												BillingConstant.discount = dis;
												BillingConstant.setShopName = shopname;
												BillingConstant.setShopAdd = shopadd;
												BillingConstant.settax = shoptax;
												BillingConstant.setcsttax = shopcsttax;
												BillingConstant.setvattax = shopvattax;
												BillingConstant.setPrice = tot_price;

												// An empty paid amount stops the bill here.
												if (pay.equalsIgnoreCase("")) {
													Toast.makeText(getApplicationContext(), "Please Enter Amount to be payable", 0).show();
												} else if (!(tot_price.equalsIgnoreCase("0") || tot_price.equalsIgnoreCase("0.0"))) {
													// A gross of "0" or "0.0" shows "Please Buy Some
													// Item For Payment" instead. Otherwise paying more
													// than the net is refused.
													if (Double.parseDouble(pay) > Double.parseDouble(shoptax)) {
														Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", 0).show();
														mAmountPaidEdit.setText("");
													} else {

														CommonMethods.prtMsg("offer print::" + offer_type);

														if (offer_type.equalsIgnoreCase("%")) {

															// For a percent discount, the entered percent is
															// stored directly as setPercentage.
															BillingConstant.setPercentage = getDiscount;
															BillingConstant.discount = getDiscount;
															CommonMethods.prtMsg("the percentage from rupees is" + getDiscount);
															Double getPercentage = shopprice * getDiscount;
															Double calc1 = getPercentage / 100;
															BillingConstant.settotprice = Double.parseDouble(shoptax);
															if (Double.parseDouble(pay) > BillingConstant.settotprice) {
																Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", 0).show();
																mAmountPaidEdit.setText("");

															} else {
																Double outstand = BillingConstant.settotprice - Double.parseDouble(pay);
																String out = BillingConstant.outamt;
																CommonMethods.prtMsg("omt:::" + outstand);
																BillingConstant.currentcrdit = Double.toString(outstand);
																BillingConstant.outamtaftercredit = Double.toString((Double.parseDouble(out) + outstand));
																BillingConstant.payableamt = pay;

																// Same credit-limit rule as the amount-paid watcher.
																// The bill screen opens only when the limit is 0 or
																// not exceeded.
																if (BillingConstant.creditlimit != 0) {
																	if (Double.parseDouble(BillingConstant.outamtaftercredit) > BillingConstant.creditlimit) {

																		if (Double.valueOf(BillingConstant.outamt) < 0.0) {
																			BillingConstant.outamt = "0";
																		}
																		mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamt)));
																		mCurrentCreditEdit.setText("0");
																		mAmountPaidEdit.setText("");
																		Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", 0).show();
																	} else {
																		if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
																			BillingConstant.outamtaftercredit = "0";
																		}
																		mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
																		mCurrentCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
																		BillingConstant.distext = offer_type;
																		// Manual and normal bills open the same screen with
																		// the same extras.
																		if (mBillType.equalsIgnoreCase("manualbilling")) {

																			Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button", "print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);

																		} else {
																			Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button", "print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		}

																	}

																} else {
																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
																	mCurrentCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
																	BillingConstant.distext = offer_type;
																	if (mBillType.equalsIgnoreCase("manualbilling")) {

																		Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);

																	} else {
																		Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	}
																}

															}

														} else {
															if (!getDis.equalsIgnoreCase("0")) {

																// A rupee discount is stored as a percent of gross.
																// For example, 25 off 200 gives 12.5.
																Double getPercentage = (getDiscount / shopprice);
																Double calc1 = Double.valueOf(getPercentage) * 100;

																BillingConstant.setPercentage = calc1;
																BillingConstant.discount = getDiscount;
																CommonMethods.prtMsg("the percentage from rupees is" + calc1);
															}
															BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString());
															if (Double.parseDouble(pay) > BillingConstant.settotprice) {
																Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", 0).show();
																mAmountPaidEdit.setText("");

															} else {
																Double outstand = BillingConstant.settotprice - Double.parseDouble(pay);
																out = BillingConstant.outamt;
																// An empty old outstanding counts as 0.0 here.
																if (out.equalsIgnoreCase("")) {
																	out = "0.0";
																}
																CommonMethods.prtMsg("omt:::" + outstand);
																BillingConstant.currentcrdit = Double.toString(outstand);
																BillingConstant.outamtaftercredit = Double.toString((Double.parseDouble(out) + outstand));
																BillingConstant.payableamt = pay;

																if (BillingConstant.creditlimit != 0) {
																	if (Double.parseDouble(BillingConstant.outamtaftercredit) > BillingConstant.creditlimit) {

																		if (Double.valueOf(BillingConstant.outamt) < 0.0) {
																			BillingConstant.outamt = "0";
																		}
																		mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamt)));
																		mCurrentCreditEdit.setText("0");
																		mAmountPaidEdit.setText("");
																		Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", 0).show();
																	} else {
																		if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
																			BillingConstant.outamtaftercredit = "0";
																		}
																		mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
																		mCurrentCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
																		BillingConstant.distext = offer_type;
																		if (mBillType.equalsIgnoreCase("manualbilling")) {
																			Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button", "print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		} else {
																			CommonMethods.prtMsg("Gross sale 11" + mPriceEdit.getText().toString());
																			Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button", "print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		}

																	}

																} else {
																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
																	mCurrentCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
																	BillingConstant.distext = offer_type;
																	if (mBillType.equalsIgnoreCase("manualbilling")) {
																		Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	} else {
																		CommonMethods.prtMsg("Gross sale 22" + mPriceEdit.getText().toString());

																		Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		bun.putString("button", "print");
																		in.putExtras(bun);
																		startActivity(in);
																	}

																}

															}

														}
													}
												} else {
													Toast.makeText(getApplicationContext(), "Please Buy Some Item For Payment", 0).show();

												}

												// Reads the total credit field as it stands after
												// the checks above, including the reset value shown
												// when the limit was crossed.
												out_stand_amt = mTotalCreditEdit.getText().toString().trim();
												BillingConstant.r_out_standing_amount = out_stand_amt;

												CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);

											}
										}
									} else {
										Toast.makeText(getApplicationContext(), "Please fill the  details", 0).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), "Wrong Route", 0).show();
								}

							}
							// Quantity focus is cleared only when no quantity dialog was opened.
							if (!move) {
								mDynamicQuantityText.clearFocus();
							}

						} else {
							Toast.makeText(IGSTSale.this, "Bill generation failed , Please try again!", 1).show();
						}
					} else {
						Toast.makeText(getApplicationContext(), "Please Enter Shop Details", 0).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Please Select Shop Again...", 0).show();
				}
			}

			// **CREDIT **//
			protected ArrayList<String> getId(String retailerId) {
				// The query binds BillingConstant.re_id, not the retailerId argument.
				lst.clear();
				Cursor c = null;
				CommonMethods.prtMsg("calling idddddddddddd");
				String qry = "select id from retailer  WHERE RETAILER_ID = ?";
				try {
					c = db.open().getDatabaseObj().rawQuery(qry, new String[] { BillingConstant.re_id });
					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
					if (c.getCount() > 1) {
						while (c.moveToNext()) {
							lst.add(c.getString(0));
							CommonMethods.prtMsg("credit::::::::::::::" + lst.size());
						}

					}

				} catch (Exception e) {
				} finally {
					if (c != null) {
						c.close();
					}
					if (db != null) {
						db.close();
					}
				}
				return lst;
			}

			// **CREDIT **//
			protected ArrayList<String> getReportId(String retailerId) {
				// Like getId, this binds BillingConstant.re_id rather than the argument, and it
				// refills report_lst for updateReport.
				report_lst.clear();
				Cursor c = null;
				String qry = "select id from report  WHERE RETAILER_ID = ?";
				try {
					c = db.open().getDatabaseObj().rawQuery(qry, new String[] { BillingConstant.re_id });
					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
					if (c.getCount() > 1) {
						while (c.moveToNext()) {
							report_lst.add(c.getString(0));
							CommonMethods.prtMsg("creditrepporet::::::::::::::" + lst.size());
						}

					}

				} catch (Exception e) {
				} finally {
					if (c != null) {
						c.close();
					}
					if (db != null) {
						db.close();
					}
				}
				return report_lst;
			}

			// **CREDIT **//
			protected void updateReportCredit(String creditAmount) {
				// Writes creditAmount to the first retailer row listed in lst and '0' to every
				// other row. The retailer's SUM(CREDIT_AMT) then equals creditAmount. For example,
				// rows of 1000 and 500 with creditAmount 1100 become 1100 and 0.
				CommonMethods.prtMsg("caling reportcredit");
				Cursor c = null;

				CommonMethods.prtMsg("caling size of list::::;;" + lst.size());
				for (int j = 0; j < lst.size(); j++) {
					CommonMethods.prtMsg("caling reportcredit forloop");
					if (j == 0) {

						String qry = "UPDATE retailer SET CREDIT_AMT = ?  WHERE RETAILER_ID =  ? AND id= ?";
						CommonMethods.prtMsg("qry report::::::::::;" + qry);

						try {
							c = db.open().getDatabaseObj().rawQuery(qry, new String[] { creditAmount, BillingConstant.re_id, String.valueOf(lst.get(j)) });
							// rawQuery only prepares the statement. getCount() steps the cursor,
							// and that is what actually runs the UPDATE, so keep this call even
							// though the count itself is only logged.
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						} finally {
							if (c != null) {
								c.close();
							}
							if (db != null) {
								db.close();
							}
						}
					} else {
						String qry1 = "UPDATE retailer SET CREDIT_AMT = '0'  WHERE RETAILER_ID = ? AND  id= ?";

						CommonMethods.prtMsg("qry1::::::::::;" + qry1);

						try {
							c = db.open().getDatabaseObj().rawQuery(qry1, new String[] { BillingConstant.re_id, String.valueOf(lst.get(j)) });
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						} finally {
							if (c != null) {
								c.close();
							}
							if (db != null) {
								db.close();
							}
						}
					}
				}
				CommonMethods.prtMsg("remaining_credit_amount");
			}

			// **CREDIT **//
			protected void updateReport(String credit) {

				Cursor c = null;

				// Same scheme as updateReportCredit, but for the report table and report_lst. The
				// first row gets credit and the rest get '0', so the rows add up to credit.
				for (int i = 0; i < report_lst.size(); i++) {
					if (i == 0) {
						String qry = "UPDATE report SET CREDIT = ?  WHERE RETAILER_ID =  ? AND id= ?";
						CommonMethods.prtMsg("qry::::::::::;" + qry);

						try {
							c = db.open().getDatabaseObj().rawQuery(qry, new String[] { credit, BillingConstant.re_id, String.valueOf(report_lst.get(i)) });
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						} finally {
							if (c != null) {
								c.close();
							}
							if (db != null) {
								db.close();
							}
						}
					} else {
						String qry1 = "UPDATE report SET CREDIT = '0'  WHERE RETAILER_ID = ? AND  id= ?";

						CommonMethods.prtMsg("qry1::::::::::;" + qry1);

						try {
							c = db.open().getDatabaseObj().rawQuery(qry1, new String[] { BillingConstant.re_id, String.valueOf(report_lst.get(i)) });
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						} finally {
							if (c != null) {
								c.close();
							}
							if (db != null) {
								db.close();
							}
						}
					}
				}

			}

			// **CREDIT **//
			protected ArrayList<ReportPojo> getOldCredit(String re_id) {
				bildata.clear();
				CommonMethods.prtMsg("total retailer_id is:::::" + re_id);
				String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = ?";
				CommonMethods.prtMsg("total retailer_id query:::::" + queryout_amt);
				String idQuery = "select id from retailer  WHERE RETAILER_ID = ?";
				ReportPojo r = new ReportPojo();
				r.setOut_amt(String.valueOf(qryPrice(queryout_amt, new String[] { re_id })));
				CommonMethods.prtMsg("total qty getOut_amt is:::::" + r.getOut_amt());
				bildata.add(r);

				String value = r.getOut_amt();
				CommonMethods.prtMsg("list size is ::::::" + bildata.size());

				CommonMethods.prtMsg("list size value ::::::" + value);
				// New balance = summed credit minus the amount received. For example, 1500 - 400
				// gives 1100, which is then written back to the tables.
				remaining_credit = String.valueOf(Double.parseDouble(value) - Double.parseDouble(return_amount));
				remaining_credit_amount = remaining_credit;
				CommonMethods.prtMsg("list size remaining_credit_amount ::::::" + remaining_credit_amount);

				CommonMethods.prtMsg("list size remaining_credit ::::::" + remaining_credit);
				return bildata;

			}

			public double qryPrice(String q) {
				return qryPrice(q, null);
			}

			// Returns the first column of the last row read, or 0. A NULL SUM (no rows for the
			// retailer) makes parseDouble throw, and the catch leaves the price at 0. The database
			// is closed afterwards, so every call opens it again.
			private double qryPrice(String q, String[] args) {
				double price = 0;
				Cursor c = null;
				try {
					c = db.open().getDatabaseObj().rawQuery(q, args);
					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
					if (c.getCount() > 0) {
						while (c.moveToNext()) {
							CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
							price = Double.parseDouble(c.getString(0));
						}

					}

				} catch (Exception e) {
				} finally {
					if (c != null) {
						c.close();
					}
					if (db != null) {
						db.close();
					}
				}
				return price;
			}

			/* Pop_Up_For_Amount. */

			public void ShowpopUpForAmount() {
				// Confirms a credit payment. Tapping "Ok" shows the loader, builds the JSON and
				// posts it when a network is available. Without a network it stops the loader and
				// shows a message.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IGSTSale.this);
				alertDialogBuilder.setTitle("ECPL Alert");
				alertDialogBuilder.setIcon(R.drawable.alert);
				alertDialogBuilder.setMessage("Your Amount Received Successfully").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						preloaderStart();
						// Builds the JSON into the data field before the task starts, because
						// doInBackground reads data rather than taking a parameter.
						data = formjson();
						load();
					}

					private void load() {
						if (Connectivity.isConnected(IGSTSale.this)) {
							new postAmount().execute();
						} else {
							preloaderStop();
							Toast.makeText(IGSTSale.this, "Please check your network connection", 0).show();
						}
					}

					private String formjson() {
						String retailername = mShopNameEdit.getText().toString().trim();
						String distributorname = mRouteEdit.getText().toString().trim();
						double amount = Double.parseDouble(mAmountRecivedEdit.getText().toString().trim());
						double totalcredit = Double.parseDouble(BillingConstant.outamt);
						// The posted amount is the balance left after this payment, not the
						// payment itself. For example, outamt 1500 and received 400 send 1100.
						double send = totalcredit - amount;

						CommonMethods.prtMsg("send::::::" + send);
						TransactionsPostDto s1 = new TransactionsPostDto();
						s1.setAmount(send);
						s1.setDistName(Integer.parseInt(Constant.Emp_Id));
						s1.setRouteName(distributorname);
						// Uses the activity's re_id field, which is a separate variable from
						// BillingConstant.re_id used by the local updates.
						s1.setShopId(Integer.parseInt(re_id));

						transact.add(s1);

						CommonMethods.prtMsg("shop id::" + re_id);
						String d = new Gson().toJson(s1);
						CommonMethods.prtMsg("final Details ::::" + d.toString());
						return d;
					}
				});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

			// posting codes

			class postAmount extends AsyncTask<String, String, String> {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();

				}

				@Override
				protected String doInBackground(String... params) {
					// Posts data to the TRANSACTION endpoint, and the response body becomes the
					// result passed to onPostExecute.
					try {
						HttpConfig ht = new HttpConfig();
						CommonMethods.prtMsg("data:::" + data);
						res = ht.doPostEcpl(data, WebConfig.TRANSACTION);
						CommonMethods.prtMsg("respo::::" + res);

						CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);

					} catch (Exception e) {
						e.printStackTrace();
					}

					String result = res.toString();
					CommonMethods.prtMsg("ECPL:::::: after posting the result is:::::" + result.toString());
					return result;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					preloaderStop();
					CommonMethods.prtMsg("ECPl::: The login result is ::::::::" + result);

					json_valid = CommonMethods.isJSONValid(result);
					CommonMethods.prtMsg("The login result is :for sale screen tran :::::::json_valid" + json_valid);
					if (json_valid) {
						// The response counts as handled only when it is valid JSON and
						// BillingConstant.statuscodehttp is 200. A non-empty isSuccess then
						// updates the dealer's outstanding amount and returns to the menu.
						if (BillingConstant.statuscodehttp == 200) {
							Gson g = new Gson();
							JSONObject jObj = null;
							try {
								jObj = new JSONObject(result);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							String actualData = new String(jObj.toString().trim());
							g = new Gson();
							TransactionsResponseDto trans_response = g.fromJson(actualData, TransactionsResponseDto.class);

							if (trans_response.getIsSuccess() != null && trans_response.getIsSuccess().length() > 0) {
								CommonMethods.prtMsg("vino test tranaction from server  ::::" + trans_response.getIsSuccess());
								Toast.makeText(IGSTSale.this, "Amount Received Successfully", 0).show();

								String creditretailerupdate = BillingConstant.r_dealer;
								CommonMethods.prtMsg("BillingConstant.r_dealer::::::::::" + BillingConstant.r_dealer);
								double amount = Double.parseDouble(mAmountRecivedEdit.getText().toString().trim());
								double totalcredit = Double.parseDouble(BillingConstant.outamt);

								CommonMethods.prtMsg("OAmt::totalcredit:::.outamt ::::::::" + BillingConstant.outamt);
								CommonMethods.prtMsg("amount:" + amount);
								double uptcredit = totalcredit - amount;
								CommonMethods.prtMsg("uptcredit::::::::::" + uptcredit);
								// The retailer name is escaped with DatabaseUtils.sqlEscapeString.
								// The new amount is outamt minus the received amount, matching
								// what formjson posted.
								String credit = "UPDATE EcplBillingDealer SET outstandingamt = '" + uptcredit + "' WHERE retailer_name  = " + DatabaseUtils.sqlEscapeString(creditretailerupdate) + " ";
								updatecredit(credit);

								Intent in = new Intent(IGSTSale.this, MenuScreen.class);
								startActivity(in);
							} else {
								CommonMethods.prtMsg("PROcurement Server down while login::::::");

							}

						} else {
							BillingConstant.statuscodehttp = null;
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IGSTSale.this);
							alertDialogBuilder.setTitle("ECPL Alert");
							alertDialogBuilder.setIcon(R.drawable.alert);

							alertDialogBuilder.setMessage("Server Down While Posting,Please Try After Some Time").setCancelable(false)
									.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											dialog.cancel();
											Intent in = new Intent(IGSTSale.this, MenuScreen.class);
											startActivity(in);
											finish();
										}
									});
							AlertDialog alertDialog = alertDialogBuilder.create();
							alertDialog.show();
						}

					} else {
						CommonMethods.prtMsg("json is not valid::::::");
						Toast.makeText(getApplicationContext(), "Please check your Network Connection", 0).show();
					}
				}
			}
		});

		mCancelBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Leaves the sale for the menu and closes this screen.
				Intent in = new Intent(IGSTSale.this, MenuScreen.class);
				startActivity(in);
				finish();
			}

		});

		mRouteEdit.clearFocus();
		mRouteEdit.dismissDropDown();

		voiceEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The voice toggle can be turned on only while connected. Otherwise it is
				// unchecked again, which runs this listener once more with isChecked false.
				if (Connectivity.isConnected(IGSTSale.this)) {
					if (isChecked) {
						isToggleChecked = true;
					} else {
						isToggleChecked = false;
					}
				} else {
					if (isChecked)
						voiceEnable.setChecked(false);
					Toast.makeText(IGSTSale.this, "Please check your internet connection.", 1).show();
				}
			}
		});
	}



	 private void promptSpeechInput(String msg) {
		Intent intent = new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		// The recognizer language follows the device locale.
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT,msg);
		intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
		
		try {
			// When the device has no speech recognizer, this shows a toast instead of crashing.
			startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
		} catch (ActivityNotFoundException a) {
			Toast.makeText(getApplicationContext(),
					"Your device is not supporting voice detection",
					Toast.LENGTH_SHORT).show();
		}
	}

	/*------speech results: 100 fills the item name, 101 fills the quantity------*/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Calling super first lets Add handle its own request codes as well.
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 100:
			if (resultCode == RESULT_OK && null != data) {
				ArrayList<String> result = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);


                    // A spoken phrase matches when some reference item contains it, ignoring case.
                    // The break leaves only the inner loop, so a later alternative that also
                    // matches overwrites the name.
                    for (int i = 0; i < result.size(); i++) {
						for (int j = 0; j < mRefferecnceItem.size(); j++) {
							if (mRefferecnceItem.get(j)
									.toString()
									.toLowerCase()
									.contains(
											result.get(i).toString()
													.toLowerCase())) {

										// The name field is looked up by mItemNameID, which starts
										// at 500. It must point at an existing
										// InstantAutoComplete, or the cast or setText fails.
										mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemNameID);

										mDynamicItemNameText.setText(result.get(i).toString());

										// set the cursor to end of the edit
										// text
										mDynamicItemNameText.setSelection(
												mDynamicItemNameText.length());

										break;
									}

								}
							}
					}
			break;

		case 101:
			if (resultCode == RESULT_OK && null != data) {
				ArrayList<String> result = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				for (int i = 0; i < result.size(); i++) {
					// Only plain decimals pass: "12" and "2.5" match, while "2.", ".5" and "-1" do
					// not. Every matching alternative is written in turn, so the last match stays
					// in the field.
					if (result.get(i)
							.matches("\\d+(?:\\.\\d+)?")) {
						System.out
								.println("lkjsafdlkajfla111"
										+ result);
						// The quantity field's id is the row position plus 500, so mItemPos 3
						// looks up id 503. A view with that id must exist, or setFocusable is
						// called on null.
						mDynamicQuantityText = (EditText) findViewById(mItemPos + 500);
						mDynamicQuantityText
						.setFocusable(true);
						mDynamicQuantityText
						.setFocusableInTouchMode(true);
						mDynamicQuantityText.setText(result
								.get(i));
						mDynamicQuantityText
								.setSelection(mDynamicQuantityText
										.length());

					}

				}
			}
			break;

		default:
			break;
		}
	}

	/*------shows the preloader and loads the shop details------*/
	public void preloader_ShopDetails() {
		ime_perloader.setVisibility(View.VISIBLE);
		CommonMethods.prtMsg("preloaderStart1");
		// post queues the loader on the UI thread, so the VISIBLE change can draw before the work
		// runs.
		ime_perloader.post(new ShopDetails());

	}




	/*------which is used on preloader start------*/
	public void preloaderStart1() {
		ime_perloader.setVisibility(View.VISIBLE);
		CommonMethods.prtMsg("preloaderStart1");
		// This is queued the same way as in preloader_ShopDetails, so the loader image shows
		// before startpreLoader1 runs.
		ime_perloader.post(new startpreLoader1());

	}

	/*------which is used on preloader Stop------*/
	public void preloaderStop1(){
		// The animation is stopped before the image is hidden, so it does not keep cycling on a
		// gone view.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
		CommonMethods.prtMsg("preloaderStop1");
	}




	/**
	 * This must run after the layout holding these ids is set, since findViewById returns null
	 * before that.
	 */
	public void intVariable(){
		mChildSalesOfficeredit =(EditText)findViewById(R.id.sales_officer_edit);
		mChildSalesOfficer =(TextView)findViewById(R.id.sale_officer_label);
		mChildSalesOfficerLayout =(LinearLayout)findViewById(R.id.salesofficer_layout_mak);
		mHedderLayout=(LinearLayout)findViewById(R.id.hedder_layout);
	 	mAreaLayout=(LinearLayout)findViewById(R.id.area_layout);
	 	mRouteLayout=(LinearLayout)findViewById(R.id.route_layout);
	 	mShopAddressLayout=(LinearLayout)findViewById(R.id.shop_address_layout);

	 	mItemHedderLayout=(LinearLayout)findViewById(R.id.items_hedder_layout);
	 	mDynamicItemLayout=(LinearLayout)findViewById(R.id.dynamic_items_layout);

		mVatLayout=(LinearLayout)findViewById(R.id.vat_layout);
		mOtherTaxLayout=(LinearLayout)findViewById(R.id.other_tax_layout);
		mIGSTTaxLayout=(LinearLayout)findViewById(R.id.igst_tax_layout);

		mPriceLayout=(LinearLayout)findViewById(R.id.price_layout);
		mDiscountLayout=(LinearLayout)findViewById(R.id.discount_layout);
		mDiscountradioLayout=(LinearLayout)findViewById(R.id.discount_radiolayout);
		mAmountPaidLayout=(LinearLayout)findViewById(R.id.amount_paid_layout);
		mNetAmountLayout=(LinearLayout)findViewById(R.id.net_amount_layout);
		mCurrentCreditLayout=(LinearLayout)findViewById(R.id.current_credit_layout);
		mTotalCreditLayout=(LinearLayout)findViewById(R.id.total_credit_layout);
		mAmountRecivedLayout=(LinearLayout)findViewById(R.id.amount_recived_layout);
		mDynamicOfferItemLayout=(LinearLayout)findViewById(R.id.dynamic__offer_items_layout);
		mOfferHedderLayout=(LinearLayout)findViewById(R.id.offer_hedder_layout);

		menuhomeimage=(ImageView)findViewById(R.id.findbillsaleshophome);

      mButtonLayout=(LinearLayout)findViewById(R.id.button_layout_mak);

      mSplitBut =(Button)findViewById(R.id.split_but_mak);
	  mCancelBut =(Button)findViewById(R.id.cancel_but_mak);
		mPrintBut=(Button)findViewById(R.id.print_but_mak);
		mOfferButton=(Button)findViewById(R.id.offer_btn);
		mHedderText=(TextView)findViewById(R.id.hedder_text);
	 	mAreaText=(TextView)findViewById(R.id.area_text);
	 	mRouteText=(TextView)findViewById(R.id.route_text);

		mItemSnoText=(TextView)findViewById(R.id.item_sno_text);
		mItemNameText=(TextView)findViewById(R.id.item_name_text);
		mItemQuantityText=(TextView)findViewById(R.id.item_quantity_text);
		mItemPriceText=(TextView)findViewById(R.id.item_price_text);

		mOfferSNoText=(TextView)findViewById(R.id.offer_sno_text);
		mOfferNameText=(TextView)findViewById(R.id.offer_name_text);
		mOfferQuantityText=(TextView)findViewById(R.id.offer_quantity_text);
		mOfferConversionText=(TextView)findViewById(R.id.offer_conversion_text);
		mOfferHedderText=(TextView)findViewById(R.id.offer_hedder_text);

		mVatText=(TextView)findViewById(R.id.vat_text);
		mOtherTaxText=(TextView)findViewById(R.id.other_tax_text);
		mIGSTTaxText=(TextView)findViewById(R.id.igst_tax_text);
		mPriceText=(TextView)findViewById(R.id.price_text);
		mDiscountText=(TextView)findViewById(R.id.discount_text);
		mNetAmountText=(TextView)findViewById(R.id.net_amount_text);
		mAmountPaidText=(TextView)findViewById(R.id.amount_paid_text);
		mCurrentCreditText=(TextView)findViewById(R.id.current_credit_text);
		mTotalCreditText=(TextView)findViewById(R.id.total_credit_text);
		mAmountRecivedText=(TextView)findViewById(R.id.amount_recived_text);
		mItemConversionText=(TextView)findViewById(R.id.item_conversion_text);

		mAreaEdit=(InstantAutoComplete)findViewById(R.id.area_edit);
		mRouteEdit=(InstantAutoComplete)findViewById(R.id.route_edit);
		mShopNameEdit=(InstantAutoComplete)findViewById(R.id.shop_name_edit);
		// isQrcode must already be set when this runs. Changing it later does not lock the shop
		// name field.
		if(isQrcode){
			mShopNameEdit.setEnabled(false);
		}
		mShopAddressEdit=(TextView)findViewById(R.id.shop_address_edit);
		mVatEdit=(TextView)findViewById(R.id.vat_edit);
		mOtherTaxEdit=(TextView)findViewById(R.id.other_tax_edit);
		mIGSTTaxEdit=(TextView)findViewById(R.id.igst_tax_edit);
		mPriceEdit=(TextView)findViewById(R.id.price_edit);
		mDiscountEdit=(EditText)findViewById(R.id.discount_edit);
		mDiscountinvEdit=(EditText)findViewById(R.id.invis_discount_edit);
		mNetAmountEdit=(TextView)findViewById(R.id.net_amount_edit);
		mAmountPaidEdit=(EditText)findViewById(R.id.amount_paid_edit);
		mCurrentCreditEdit=(TextView)findViewById(R.id.current_credit_edit);
		mTotalCreditEdit=(TextView)findViewById(R.id.total_credit_edit);
		mAmountRecivedEdit=(EditText)findViewById(R.id.amount_recived_edit);

		ime_perloader=(ImageView)findViewById(R.id.sale_imageView_preLoader);
		// R.drawable.preloader must be an animation list, because the next line casts the
		// background to AnimationDrawable.
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation=(AnimationDrawable)ime_perloader.getBackground();
		// The callback ties frame updates to ime_perloader so the view redraws as frames change.
		circleAnimation.setCallback(ime_perloader);

		dis_type=(RadioGroup)findViewById(R.id.radiodis);
		per_radio=(RadioButton)findViewById(R.id.radio_percentage);
		rupee_radio=(RadioButton)findViewById(R.id.radio_rs);
		line=findViewById(R.id.sale_seperateline);

		mPaymentLayout=(LinearLayout)findViewById(R.id.total_payment_layout);
		mPaymentTextview=(TextView)findViewById(R.id.total_payment_text);
		mPaymentSpinner=(Spinner)findViewById(R.id.total_payment_spin);

		voiceEnable=(ToggleButton)findViewById(R.id.voice_enable);
		voiceEnable.setVisibility(View.VISIBLE);
		preloaderStop();

	}



    /**
     * Every view field is dereferenced here, so all of them must already be bound before this
     * runs, or it throws a NullPointerException. Each LayoutParams type must match its view's
     * parent (LinearLayout here, FrameLayout for voiceEnable), or layout fails with a
     * ClassCastException.
     */
    public void screenArrangement() {
        //get the screen height and width by using DisplayMetrics
        DisplayMetrics metrics = new DisplayMetrics();
        // All later sizes are percentages of these raw pixel values, not dp, so the same fractions
        // apply on every density.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        //setting the current screen height & width
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        // Taken from the same metrics, so they always equal width and height after this method.
        widthfordrop = width;
        heightfordrop = height;

        //LayoutParameters for hedder linear layout
        LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        HedderParams.width = width;
        // A height of 0 collapses the header so it takes no vertical space while keeping the full
        // width.
        HedderParams.height = 0;
        mHedderLayout.setLayoutParams(HedderParams);

        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams.width = width;
        // Integer percentages would round 0.25% to zero, so the double keeps the fraction before
        // the cast truncates. With a height of 1280 this gives 3 px; below 400 px it truncates to
        // 0 and the line is not drawn.
        double d = (double) 0.25;
        lineParams.height = (int) (height * d / 100);
        // Multiplying before dividing keeps precision in integer math: a height of 1280 gives 25
        // px here, while 2 / 100 first would give 0.
        lineParams.topMargin = height * 2 / 100;
        line.setLayoutParams(lineParams);

        //LinearLayout.LayoutParams for the offer headder TextView
        LinearLayout.LayoutParams lineParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams1.width = width;
        lineParams1.height = height * 4 / 100;
        lineParams1.gravity = Gravity.CENTER_VERTICAL;
        lineParams1.bottomMargin = width * 1 / 100;
        mOfferHedderText.setLayoutParams(lineParams1);

        //Linear Layout Production For Area
        LinearLayout.LayoutParams AreaLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AreaLayoutParams.gravity = Gravity.CENTER;
        mAreaLayout.setLayoutParams(AreaLayoutParams);
        // One LayoutParams object is shared by both layouts, so a later change to it affects area
        // and route together.
        mRouteLayout.setLayoutParams(AreaLayoutParams);

        LinearLayout.LayoutParams AreaTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AreaTextParams.width = width * 20 / 100;
        AreaTextParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        AreaTextParams.gravity = Gravity.CENTER_VERTICAL;
        mAreaText.setLayoutParams(AreaTextParams);
        mRouteText.setLayoutParams(AreaTextParams);

        LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AreaEditParams.width = width * 65 / 100;
        AreaEditParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        AreaEditParams.gravity = Gravity.CENTER_VERTICAL;
        mAreaEdit.setLayoutParams(AreaEditParams);
        mRouteEdit.setLayoutParams(AreaEditParams);
        // The drop-down list is wider than the 65% field so long entries stay readable.
        mRouteEdit.setDropDownWidth(width * 90 / 100);

        //Linear Layout Production For ShopName And Shop Address
        LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams.topMargin = height * 1 / 100;
        ShopAddressLayoutParams.gravity = Gravity.CENTER;
        mShopAddressLayout.setLayoutParams(ShopAddressLayoutParams);
        // This one params object is shared by many layouts below; editing it for one row changes
        // the spacing of all of them.
        mItemHedderLayout.setLayoutParams(ShopAddressLayoutParams);

        mOtherTaxLayout.setLayoutParams(ShopAddressLayoutParams);
        mIGSTTaxLayout.setLayoutParams(ShopAddressLayoutParams);
        mPriceLayout.setLayoutParams(ShopAddressLayoutParams);
        mDiscountLayout.setLayoutParams(ShopAddressLayoutParams);
        mDiscountradioLayout.setLayoutParams(ShopAddressLayoutParams);
        mAmountPaidLayout.setLayoutParams(ShopAddressLayoutParams);
        mNetAmountLayout.setLayoutParams(ShopAddressLayoutParams);
        mCurrentCreditLayout.setLayoutParams(ShopAddressLayoutParams);
        mTotalCreditLayout.setLayoutParams(ShopAddressLayoutParams);
        mPaymentLayout.setLayoutParams(ShopAddressLayoutParams);
        mChildSalesOfficerLayout.setLayoutParams(ShopAddressLayoutParams);

        LinearLayout.LayoutParams ShopAddressLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams1.topMargin = height * 2 / 100;
        ShopAddressLayoutParams1.gravity = Gravity.CENTER;
        // The VAT row gets twice the top gap of the other rows, which sets it apart from the rows
        // above.
        mVatLayout.setLayoutParams(ShopAddressLayoutParams1);

        LinearLayout.LayoutParams ShopAddressLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams2.bottomMargin = height * 1 / 100;
        ShopAddressLayoutParams2.topMargin = height * 1 / 100;
        ShopAddressLayoutParams2.gravity = Gravity.CENTER;
        mAmountRecivedLayout.setLayoutParams(ShopAddressLayoutParams2);

        //LinearLayout Production For ShopName Edit
        LinearLayout.LayoutParams ShopNametParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopNametParams.width = width * 40 / 100;
        ShopNametParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        ShopNametParams.gravity = Gravity.CENTER_VERTICAL;
        mShopNameEdit.setLayoutParams(ShopNametParams);
        mShopNameEdit.setDropDownWidth(width * 90 / 100);

        //LinearLayout Production For ShopAddress Edit
        LinearLayout.LayoutParams ShopAddresstParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddresstParams.width = width * 50 / 100;
        ShopAddresstParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // With the 40% shop-name field plus this 4% gap and 50% width, the row uses 94% of the
        // screen.
        ShopAddresstParams.leftMargin = width * 4 / 100;
        ShopAddresstParams.gravity = Gravity.CENTER_VERTICAL;
        mShopAddressEdit.setLayoutParams(ShopAddresstParams);

        //LinearLayout production for Bill Items Headder TextViews
        LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bill header columns add up to 8 + 35 + 12 + 12 + 30 = 97% of the width, plus 3 px
        // left margins on four of them. At a width of 720 px that is 57 + 252 + 86 + 86 + 216 px.
        ItemSnoParams.width = width * 8 / 100;
        ItemSnoParams.height = height * 6 / 100;
        ItemSnoParams.gravity = Gravity.CENTER;
        mItemSnoText.setLayoutParams(ItemSnoParams);
        mOfferSNoText.setLayoutParams(ItemSnoParams);

        LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemNameParams.width = width * 35 / 100;
        ItemNameParams.height = height * 6 / 100;
        ItemNameParams.gravity = Gravity.CENTER;
        ItemNameParams.leftMargin = 3;
        mItemNameText.setLayoutParams(ItemNameParams);

        // for offer
        LinearLayout.LayoutParams ItemNameParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemNameParams1.width = width * 55 / 100;
        ItemNameParams1.height = height * 6 / 100;
        ItemNameParams1.gravity = Gravity.CENTER;
        ItemNameParams1.leftMargin = 3;
        mOfferNameText.setLayoutParams(ItemNameParams1);

        LinearLayout.LayoutParams ItemNameParams34 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemNameParams34.width = width * 12 / 100;
        ItemNameParams34.height = height * 6 / 100;
        ItemNameParams34.gravity = Gravity.CENTER;
        ItemNameParams34.leftMargin = 3;
        mOfferQuantityText.setLayoutParams(ItemNameParams34);

        LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemquantityParams.width = width * 12 / 100;
        ItemquantityParams.height = height * 6 / 100;
        ItemquantityParams.leftMargin = 3;
        ItemquantityParams.gravity = Gravity.CENTER;
        mItemQuantityText.setLayoutParams(ItemquantityParams);

        LinearLayout.LayoutParams ItemConParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemConParams.width = width * 12 / 100;
        ItemConParams.height = height * 6 / 100;
        ItemConParams.leftMargin = 3;
        ItemConParams.gravity = Gravity.CENTER;
        mItemConversionText.setLayoutParams(ItemConParams);

        LinearLayout.LayoutParams ItemConParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemConParams1.width = width * 24 / 100;
        ItemConParams1.height = height * 6 / 100;
        ItemConParams1.leftMargin = 3;
        ItemConParams1.gravity = Gravity.CENTER;
        mOfferConversionText.setLayoutParams(ItemConParams1);

        LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemPriceParams.width = width * 30 / 100;
        ItemPriceParams.height = height * 6 / 100;
        ItemPriceParams.gravity = Gravity.CENTER;
        ItemPriceParams.leftMargin = 3;
        mItemPriceText.setLayoutParams(ItemPriceParams);

        //LinearLayout production for vat, other taxes, price, discount textviews
        LinearLayout.LayoutParams TextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextParams.width = width * 35 / 100;
        TextParams.height = height * 6 / 100;
        TextParams.gravity = Gravity.CENTER_VERTICAL;
        mVatText.setLayoutParams(TextParams);
        mOtherTaxText.setLayoutParams(TextParams);
        mIGSTTaxText.setLayoutParams(TextParams);
        mPriceText.setLayoutParams(TextParams);
        mDiscountText.setLayoutParams(TextParams);
        mAmountPaidText.setLayoutParams(TextParams);
        mNetAmountText.setLayoutParams(TextParams);
        mCurrentCreditText.setLayoutParams(TextParams);
        mTotalCreditText.setLayoutParams(TextParams);
        mAmountRecivedText.setLayoutParams(TextParams);
        mPaymentTextview.setLayoutParams(TextParams);
        mChildSalesOfficer.setLayoutParams(TextParams);

        LinearLayout.LayoutParams radioTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Two 17% radio buttons fill 34%, about the same space as one 35% label.
        radioTextParams.width = width * 17 / 100;
        radioTextParams.height = height * 6 / 100;
        radioTextParams.gravity = Gravity.CENTER_VERTICAL;
        per_radio.setLayoutParams(radioTextParams);
        rupee_radio.setLayoutParams(radioTextParams);

        //Linear Layout Production for Vat, Other taxes , price, discount edittexts
        LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        EditParams.width = width * 50 / 100;
        EditParams.height = height * 6 / 100;
        EditParams.gravity = Gravity.CENTER_VERTICAL;
        mVatEdit.setLayoutParams(EditParams);
        mOtherTaxEdit.setLayoutParams(EditParams);
        mIGSTTaxEdit.setLayoutParams(EditParams);
        mPriceEdit.setLayoutParams(EditParams);
        mDiscountEdit.setLayoutParams(EditParams);
        mDiscountinvEdit.setLayoutParams(EditParams);
        // INVISIBLE rather than GONE, so this field keeps its space in the row and the layout does
        // not shift when it is shown.
        mDiscountinvEdit.setVisibility(View.INVISIBLE);
        mAmountPaidEdit.setLayoutParams(EditParams);
        mNetAmountEdit.setLayoutParams(EditParams);
        mCurrentCreditEdit.setLayoutParams(EditParams);
        mTotalCreditEdit.setLayoutParams(EditParams);
        mAmountRecivedEdit.setLayoutParams(EditParams);
        mPaymentSpinner.setLayoutParams(EditParams);
        mChildSalesOfficeredit.setLayoutParams(EditParams);

        //LayoutParameters for Buttons LinearLayout
        LinearLayout.LayoutParams ButtonLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ButtonLayout.height = height * 6 / 100;
        ButtonLayout.topMargin = 10;
        ButtonLayout.bottomMargin = 10;
        ButtonLayout.gravity = Gravity.CENTER;
        mButtonLayout.setLayoutParams(ButtonLayout);

        //LayoutParameters for buttons
        LinearLayout.LayoutParams ButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ButtonParams.height = height * 6 / 100;
        // Each of the three buttons gets a third of the width; at 720 px that is 240 px each,
        // before their 3 px left margins.
        ButtonParams.width = width / 3;
        ButtonParams.topMargin = height * 10 / 100;
        ButtonParams.bottomMargin = height * 5 / 100;
        ButtonParams.setMargins(3, 0, 0, 0);
        mSplitBut.setLayoutParams(ButtonParams);
        mCancelBut.setLayoutParams(ButtonParams);
        mPrintBut.setLayoutParams(ButtonParams);

        //LayoutParameters for the offer button
        LinearLayout.LayoutParams ButtonParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ButtonParams1.height = height * 10 / 100;
        ButtonParams1.width = width * 20 / 100;
        ButtonParams1.leftMargin = width * 82 / 100;
        mOfferButton.setLayoutParams(ButtonParams1);

        // FrameLayout params because this toggle's parent is a FrameLayout; gravity and margins
        // position it on the right of the bar.
        FrameLayout.LayoutParams voiceEnableParam = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        voiceEnableParam.height = height * 3 / 100;
        voiceEnableParam.width = width * 11 / 100;

        voiceEnableParam.topMargin = 3;
        voiceEnableParam.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        // The right margin of 15% keeps the toggle clear of the right edge; at 720 px that is 108
        // px.
        voiceEnableParam.rightMargin = width * 15 / 100;
        voiceEnable.setLayoutParams(voiceEnableParam);

        // Thresholds compare raw pixel width, not dp. setTextSize(float) takes sp, so text still
        // scales with the user's font setting. Each step down in width lowers every label and
        // field by 1 sp, from 16 to 13.
        if (width >= 600) {

            mItemSnoText.setTextSize(16);
            mItemNameText.setTextSize(16);
            mItemQuantityText.setTextSize(16);
            mItemPriceText.setTextSize(16);
            mItemConversionText.setTextSize(16);

            mVatText.setTextSize(16);
            mOtherTaxText.setTextSize(16);
            mIGSTTaxText.setTextSize(16);
            mPriceText.setTextSize(16);
            mDiscountText.setTextSize(16);
            per_radio.setTextSize(16);
            rupee_radio.setTextSize(16);
            mAmountPaidText.setTextSize(16);
            mNetAmountText.setTextSize(16);
            mCurrentCreditText.setTextSize(16);
            mTotalCreditText.setTextSize(16);
            mAmountRecivedText.setTextSize(16);
            mOfferHedderText.setTextSize(16);

            mVatEdit.setTextSize(16);
            mOtherTaxEdit.setTextSize(16);
            mIGSTTaxEdit.setTextSize(16);
            mPriceEdit.setTextSize(16);
            mDiscountEdit.setTextSize(16);
            mAmountPaidEdit.setTextSize(16);
            mNetAmountEdit.setTextSize(16);
            mCurrentCreditEdit.setTextSize(16);
            mTotalCreditEdit.setTextSize(16);
            mAmountRecivedEdit.setTextSize(16);

        } else if (width > 501 && width < 600) {
            mItemSnoText.setTextSize(15);
            mItemNameText.setTextSize(15);
            mItemQuantityText.setTextSize(15);
            mItemPriceText.setTextSize(15);
            mItemConversionText.setTextSize(15);

            mVatText.setTextSize(15);
            mOtherTaxText.setTextSize(15);
            mIGSTTaxText.setTextSize(15);
            mPriceText.setTextSize(15);
            mDiscountText.setTextSize(15);
            per_radio.setTextSize(15);
            rupee_radio.setTextSize(15);
            mAmountPaidText.setTextSize(15);
            mNetAmountText.setTextSize(15);
            mCurrentCreditText.setTextSize(15);
            mTotalCreditText.setTextSize(15);
            mAmountRecivedText.setTextSize(15);
            mOfferHedderText.setTextSize(15);

            mVatEdit.setTextSize(15);
            mOtherTaxEdit.setTextSize(15);
            mIGSTTaxEdit.setTextSize(15);
            mPriceEdit.setTextSize(15);
            mDiscountEdit.setTextSize(15);
            mAmountPaidEdit.setTextSize(15);
            mNetAmountEdit.setTextSize(15);
            mCurrentCreditEdit.setTextSize(15);
            mTotalCreditEdit.setTextSize(15);
            mAmountRecivedEdit.setTextSize(15);

        } else if (width > 260 && width <= 501) {
            mItemSnoText.setTextSize(14);
            mItemNameText.setTextSize(14);
            mItemQuantityText.setTextSize(14);
            mItemPriceText.setTextSize(14);
            mItemConversionText.setTextSize(14);

            mVatText.setTextSize(14);
            mOtherTaxText.setTextSize(14);
            mIGSTTaxText.setTextSize(14);
            mPriceText.setTextSize(14);
            mDiscountText.setTextSize(14);
            per_radio.setTextSize(14);
            rupee_radio.setTextSize(14);
            mAmountPaidText.setTextSize(14);
            mNetAmountText.setTextSize(14);
            mCurrentCreditText.setTextSize(14);
            mTotalCreditText.setTextSize(14);
            mAmountRecivedText.setTextSize(14);
            mOfferHedderText.setTextSize(14);

            mVatEdit.setTextSize(14);
            mOtherTaxEdit.setTextSize(14);
            mIGSTTaxEdit.setTextSize(14);
            mPriceEdit.setTextSize(14);
            mDiscountEdit.setTextSize(14);
            mAmountPaidEdit.setTextSize(14);
            mNetAmountEdit.setTextSize(14);
            mCurrentCreditEdit.setTextSize(14);
            mTotalCreditEdit.setTextSize(14);
            mAmountRecivedEdit.setTextSize(14);

        } else if (width <= 260) {
            mItemSnoText.setTextSize(13);
            mItemNameText.setTextSize(13);
            mItemQuantityText.setTextSize(13);
            mItemPriceText.setTextSize(13);
            mItemConversionText.setTextSize(13);

            mVatText.setTextSize(13);
            mOtherTaxText.setTextSize(13);
            mIGSTTaxText.setTextSize(13);
            mPriceText.setTextSize(13);
            mDiscountText.setTextSize(13);
            per_radio.setTextSize(13);
            rupee_radio.setTextSize(13);
            mAmountPaidText.setTextSize(13);
            mNetAmountText.setTextSize(13);
            mCurrentCreditText.setTextSize(13);
            mTotalCreditText.setTextSize(13);
            mAmountRecivedText.setTextSize(13);
            mOfferHedderText.setTextSize(13);

            mVatEdit.setTextSize(13);
            mOtherTaxEdit.setTextSize(13);
            mIGSTTaxEdit.setTextSize(13);
            mPriceEdit.setTextSize(13);
            mDiscountEdit.setTextSize(13);
            mAmountPaidEdit.setTextSize(13);
            mNetAmountEdit.setTextSize(13);
            mCurrentCreditEdit.setTextSize(13);
            mTotalCreditEdit.setTextSize(13);
            mAmountRecivedEdit.setTextSize(13);
        }

        // Runs last, after every view above has its size and text size.
        addRow();
        newrow();
    }



    /**
     * Appends one item row. It advances every ID counter by one, rebuilds the dropdown lists from
     * the items not marked removed, creates the S.No., item name, quantity, conversion, price and
     * close views, and wires their listeners. The listeners share the m* view fields, so each one
     * looks its row up again by ID before reading or writing.
     */
    public void addRow() {
        table_count++;
        mSnoID++;
        mItemNameID++;
        mQuantityID++;
        mPriceID++;
        mDynamicQuantityText = (EditText) findViewById(mQuantityID);
        mOfferNameID++;
        mOfferQuantityID++;
        mCloseBtnID++;
        mRowID++;
        mSnoValue++;
        mItemID++;
        mOfferID++;
        mConversionId++;
        // Registers the new row so other handlers can walk the rows by S.No. ID.
        mSnoDataList.add(String.valueOf(mSnoID));

        /*Attach Auto complete for Item Name*/
        ScrollView scroll = (ScrollView) findViewById(com.hp.mss.hpprint.R.id.scrollView);
        items = new ArrayList<String>();
        price = new ArrayList<String>();
        itemqty = new ArrayList<String>();
        arraysecondaryprice = new ArrayList<String>();
        arraysecondaryqty = new ArrayList<String>();

        // Only items not in mRemovedItem go into the dropdown. The five lists are filled in step,
        // so index n refers to the same item in each.
        for (int x = 0; x < mRefferecnceItem.size(); x++) {
            if (!mRemovedItem.contains(String.valueOf(mRefferecnceItem.get(x)))) {
                items.add(String.valueOf(mRefferecnceItem.get(x)));
                price.add(String.valueOf(mRefferecncePrice.get(x)));
                itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
                arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
                arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
            }
        }

        // Fires on any scroll, but focus moves to discount only while a finger is down. Scrolling
        // with no touch leaves focus where it is.
        scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {
                CommonMethods.prtMsg("AAAAAAAAAA  0000 " + move);
                // while the user is touching the scroll view, move focus to the discount field
                if (move) {
                    mDiscountEdit.requestFocus();
                }
            }
        });

        // Hides the keyboard for both quantity fields on every touch and tracks finger down/up for
        // the scroll listener. Returning false lets the scroll view still handle the gesture.
        // mDynamicQuantityTextforOffer must be set before the first touch.
        scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mDynamicQuantityText.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(mDynamicQuantityTextforOffer.getWindowToken(), 0);
                int action = event.getActionMasked();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:

                        move = true;

                        break;

                    case MotionEvent.ACTION_UP:

                        move = false;

                        break;
                }

                return false;
            }
        });

        /*Row layout holding the item fields*/
        mDynamicItemsTextLayout = new LinearLayout(this);
        mDynamicItemsTextLayout.setOrientation(LinearLayout.HORIZONTAL);
        mDynamicItemsTextLayout.setId(mItemID);

        /*S.No. Id Numbers are Created Dynamically for Table Layout*/
        mDynamicSnoText = new TextView(this);
        mDynamicSnoText.setTextColor(Color.BLACK);

        mDynamicSnoText.setBackgroundResource(R.drawable.image_border);
        mDynamicSnoText.setGravity(Gravity.CENTER);
        mDynamicSnoText.setText(String.valueOf(mSnoValue));
        mDynamicSnoText.setPadding(3, 0, 0, 0);
        mDynamicSnoText.setId(mSnoID);

        /*
         * Item Name Fec fields dynamically created
        */

        mDynamicItemNameText = new InstantAutoComplete(this);
        mDynamicItemNameText.setTextColor(Color.BLACK);

        mDynamicItemNameText.setBackgroundResource(R.drawable.image_border);
        mDynamicItemNameText.setPadding(3, 0, 0, 0);
        mDynamicItemNameText.setHint("Name");
        mDynamicItemNameText.setId(mItemNameID);
        // The dropdown is 90 percent of widthfordrop, so 720 gives 648.
        mDynamicItemNameText.setDropDownWidth(widthfordrop * 90 / 100);


        /*
         * Fec fields dynamically created for Quantity
        */

        mDynamicQuantityText = new EditText(this);
        mDynamicQuantityText.setTextColor(Color.BLACK);
        mDynamicQuantityText.setBackgroundResource(R.drawable.image_border);
        mDynamicQuantityText.setHint("Qty");
        mDynamicQuantityText.setPadding(3, 0, 0, 0);

        mDynamicQuantityText.setId(mQuantityID);
        // The quantity field stays unfocusable until an item is picked for the row. The item-click
        // handler turns focus on.
        mDynamicQuantityText.setFocusableInTouchMode(false);
        mDynamicQuantityText.setFocusable(false);

        mDynamicQuantityText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});

        /*
         * Fec fields dynamically created for the conversion unit
        */

        mDynamicConversionText = new InstantAutoComplete(this);
        mDynamicConversionText.setTextColor(Color.BLACK);
        mDynamicConversionText.setBackgroundResource(R.drawable.image_border);
        mDynamicConversionText.setText("KG");
        mDynamicConversionText.setPadding(3, 0, 0, 0);
        mDynamicConversionText.setId(mConversionId);

        mDynamicConversionText.setFocusableInTouchMode(false);
        mDynamicConversionText.setFocusable(false);
        mDynamicConversionText.setInputType(524288);

        // The field was just set to KG, so a new row always gets the decimal, signed input type
        // here.
        if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
            mDynamicQuantityText.setInputType(InputType.TYPE_CLASS_NUMBER);

        } else {
            mDynamicQuantityText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }


        /*
         *
         * Price Fec fields dynamically created for Price
         *
         */
        mDynamicPriceText = new TextView(this);
        mDynamicPriceText.setTextColor(Color.BLACK);
        mDynamicPriceText.setBackgroundResource(R.drawable.image_border);
        mDynamicPriceText.setGravity(Gravity.CENTER);
        mDynamicPriceText.setHint("Price");
        mDynamicPriceText.setId(mPriceID);
        mDynamicPriceText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        /*Image View Close Button generated Dynamically*/
        mDynamicCloseImg = new ImageView(this);
        mDynamicCloseImg.setImageResource(R.drawable.close);
        mDynamicCloseImg.setId(mCloseBtnID);


        /*Set the Params for all Components*/
        LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams.topMargin = 2;
        ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        mDynamicItemsTextLayout.setLayoutParams(ShopAddressLayoutParams);

        LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Column widths are percentages of the screen width: 8 + 35 + 12 + 12 + 23 + 8 = 98
        // percent, before margins. At width 720 that is 57, 252, 86, 86, 165 and 57 px. Heights
        // are 12 percent of height.
        ItemSnoParams.width = ((width * 8) / 100);
        ItemSnoParams.height = ((height * 12) / 100);
        ItemSnoParams.leftMargin = 3;
        ItemSnoParams.gravity = Gravity.CENTER;
        mDynamicSnoText.setLayoutParams(ItemSnoParams);

        LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemNameParams.width = ((width * 35) / 100);
        ItemNameParams.height = ((height * 12) / 100);
        ItemNameParams.gravity = Gravity.CENTER;
        ItemNameParams.leftMargin = 3;
        mDynamicItemNameText.setLayoutParams(ItemNameParams);

        LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemquantityParams.width = ((width * 12) / 100);
        ItemquantityParams.height = ((height * 12) / 100);
        ItemquantityParams.leftMargin = 3;
        ItemquantityParams.gravity = Gravity.CENTER;
        mDynamicQuantityText.setLayoutParams(ItemquantityParams);

        LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemconParams.width = ((width * 12) / 100);
        ItemconParams.height = ((height * 12) / 100);
        ItemconParams.leftMargin = 3;
        ItemconParams.gravity = Gravity.CENTER;
        mDynamicConversionText.setLayoutParams(ItemconParams);
        mDynamicConversionText.setDropDownWidth(width * 15 / 100);


        LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemPriceParams.width = ((width * 23) / 100);
        ItemPriceParams.height = ((height * 12) / 100);
        ItemPriceParams.gravity = Gravity.CENTER;
        ItemPriceParams.leftMargin = 3;
        mDynamicPriceText.setLayoutParams(ItemPriceParams);

        LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemCloseParams.width = ((width * 8) / 100);
        ItemCloseParams.height = ((height * 12) / 100);
        ItemCloseParams.leftMargin = (width * 1) / 100;
        ItemCloseParams.gravity = Gravity.CENTER;
        mDynamicCloseImg.setLayoutParams(ItemCloseParams);

        mDynamicItemsTextLayout.addView(mDynamicSnoText);
        mDynamicItemsTextLayout.addView(mDynamicItemNameText);
        mDynamicItemsTextLayout.addView(mDynamicQuantityText);
        mDynamicItemsTextLayout.addView(mDynamicConversionText);
        mDynamicItemsTextLayout.addView(mDynamicPriceText);
        mDynamicItemsTextLayout.addView(mDynamicCloseImg);
        mDynamicItemLayout.addView(mDynamicItemsTextLayout);


        ImageView mDynamicOfferImg = new ImageView(this);
        mDynamicOfferImg.setImageResource(R.drawable.offer);


        LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DynamicOfferImgParams.width = ((width * 8) / 100);
        DynamicOfferImgParams.height = ((height * 8) / 100);
        DynamicOfferImgParams.gravity = Gravity.CENTER;
        mDynamicOfferImg.setLayoutParams(DynamicOfferImgParams);


        LinearLayout.LayoutParams DynamicOfferItemTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DynamicOfferItemTextParams.width = ((width * 35) / 100);
        DynamicOfferItemTextParams.height = ((height * 8) / 100);
        DynamicOfferItemTextParams.gravity = Gravity.CENTER;

        LinearLayout.LayoutParams DynamicOfferItemQuantityTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DynamicOfferItemQuantityTextParams.width = ((width * 12) / 100);
        DynamicOfferItemQuantityTextParams.height = ((height * 8) / 100);
        DynamicOfferItemQuantityTextParams.gravity = Gravity.CENTER;
        DynamicOfferItemQuantityTextParams.leftMargin = 3;

        CommonMethods.prtMsg("mHeight :::::: " + width);

        // Text sizes step by width band: 600 and up, 502 to 599, 261 to 501, and 260 and below.
        if (width >= 600) {
            mDynamicSnoText.setTextSize(15);
            mDynamicItemNameText.setTextSize(12);
            mDynamicQuantityText.setTextSize(15);
            mDynamicConversionText.setTextSize(15);
            mDynamicPriceText.setTextSize(15);
        } else if (width > 501 && width < 600) {
            mDynamicSnoText.setTextSize(14);
            mDynamicItemNameText.setTextSize(11);
            mDynamicQuantityText.setTextSize(14);
            mDynamicConversionText.setTextSize(14);
            mDynamicPriceText.setTextSize(14);
        } else if (width > 260 && width <= 501) {
            mDynamicSnoText.setTextSize(13);
            mDynamicItemNameText.setTextSize(10);
            mDynamicQuantityText.setTextSize(13);
            mDynamicConversionText.setTextSize(13);
            mDynamicPriceText.setTextSize(13);
        } else if (width <= 260) {
            mDynamicSnoText.setTextSize(12);
            mDynamicItemNameText.setTextSize(9);
            mDynamicQuantityText.setTextSize(12);
            mDynamicConversionText.setTextSize(12);
            mDynamicPriceText.setTextSize(12);
        }

        /*Attach Auto complete for Converted Values */
        conversionadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, priconversion);

        mDynamicConversionText.setAdapter(conversionadapter);

        /*Attach Auto complete for Item Name*/
        adaptor = new ArrayAdapter<String>(this, R.layout.dropdown, R.id.textAutoComplete1, items);
        mDynamicItemNameText.setAdapter(adaptor);
        mDynamicItemNameText.setTextColor(Color.BLACK);
        mDynamicItemNameText.setTextColor(Color.BLACK);

        mDynamicItemNameText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                // On ACTION_DOWN the name field takes focus and the speech request is tagged as
                // item name. Speech is prompted only when the toggle is on and a network is up.
                // Returning false lets the normal touch handling run.
                switch (paramMotionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        paramView.requestFocus();
                        paramView.setFocusable(true);
                        paramView.setFocusableInTouchMode(true);
                        REQ_CODE_SPEECH_INPUT = 100;

                        if (isToggleChecked) {

                            if (Connectivity.isConnected(IGSTSale.this)) {
                                promptSpeechInput("Tell item name");

                            }

                        }

                        break;
                }

                return false;
            }
        });

        // setOnFocusChangeListener replaces any earlier one, so each new row rebinds this same
        // discount listener.
        mDiscountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View paramView, boolean paramBoolean) {
                CommonMethods.prtMsg("AAAAAAAA  111 " + mDiscountTouch);

                mDiscountTouch = true;

            }
        });

        // Every touch phase marks the discount as touched. Returning false keeps normal editing.
        mDiscountEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                switch (paramMotionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDiscountTouch = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        mDiscountTouch = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mDiscountTouch = true;
                        break;
                }

                return false;
            }
        });

        mDynamicConversionText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP acts. For a row with an item name, the unit is cleared so it must
                // be chosen again. The event is consumed and the keyboard hidden. v.getId() - 4500
                // is the same row's item name, so 5003 gives 503.
                if (event.getAction() == MotionEvent.ACTION_UP) {


                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId());
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 4500);

                    if (mDynamicItemNameText.getText().toString().length() > 0) {
                        mDynamicConversionText.requestFocus();
                        mDynamicConversionText.setText("");

                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                } else {
                    return false;
                }
            }
        });

        /*get the selected Item From the Dropdown*/

        mDynamicItemNameText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mMoveAlow = true;

                if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
                    mCheckItem.clear();

                    mDynamicConversionText.setEnabled(true);
                    mRouteEdit.setEnabled(false);
                    // Collects the names on all other rows except the newest, skipping the row
                    // being edited in mItemPos.
                    for (int i = 0; i < mSnoDataList.size() - 1; i++) {

                        if (mItemPos != (Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500)) {
                            mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
                            mCheckItem.add(mDynamicItemNameText.getText().toString());


                        }


                    }
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);

                    CommonMethods.prtMsg("chc::" + mCheckItem + "stt111" + mDynamicItemNameText.getText().toString());

                    // On a repeat pick, the current row's name is cleared, focus moves to the
                    // quantity of the row already holding that item, and that quantity is emptied
                    // for re-entry. A dialog then reports the repeat.
                    if (mCheckItem.contains(mDynamicItemNameText.getText().toString())) {
                        String item = mDynamicItemNameText.getText().toString();
                        for (int i = 0; i < mSnoDataList.size() - 1; i++) {
                            mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
                            mCheckItem.add(mDynamicItemNameText.getText().toString());
                            if (item.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                                Toast.makeText(getApplicationContext(), "id::::" + Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + "500   " + mItemPos, Toast.LENGTH_SHORT).show();
                                mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
                                mDynamicItemNameText.getText().clear();

                                mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
                                mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);

                                mDynamicQuantityText.requestFocus();
                                mDynamicQuantityText.setText("");
                            }

                        }
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                IGSTSale.this);

                        alertDialogBuilder.setTitle("Acme");
                        // set dialog message
                        alertDialogBuilder
                                .setMessage("Item is Already Selected")
                                .setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();


                    }

                    mDynamicQuantityText.setFocusable(true);
                    mDynamicQuantityText.setFocusableInTouchMode(true);
                    // Unlocks the picked row's fields relative to its item name ID n: quantity
                    // n+500, price n+1000, conversion n+4500. position indexes the filtered items
                    // list, not mRefferecnceItem.
                    mDynamicQuantityText = (EditText) findViewById(mItemPos + 500);
                    mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
                    mDynamicPriceText = (TextView) findViewById(mItemPos + 1000);
                    mDynamicConversionText.setFocusable(true);
                    mDynamicConversionText.setFocusable(true);
                    mPriceTextPos = mItemPos + 1000;
                    mPricepos = position;

                    itemname = mDynamicItemNameText.getText().toString().trim();
                    mDynamicQuantityText = (EditText) findViewById(mItemPos + 500);
                    mDynamicQuantityText.setFocusableInTouchMode(true);
                    mDynamicQuantityText.setFocusable(true);

                    mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
                    mDynamicQuantityText.setFocusable(true);
                    mDynamicQuantityText.setFocusableInTouchMode(true);
                    mDynamicQuantityText.requestFocus();

                } else {


                    // Without a route and shop the pick is undone. OK sends focus to route if it
                    // is empty, otherwise to shop name.
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
                    mDynamicItemNameText.setText("");
                    AlertDialog.Builder exit = new AlertDialog.Builder(IGSTSale.this);
                    exit.setTitle("Alert");
                    exit.setIcon(R.drawable.alert);
                    exit.setCancelable(false);
                    exit.setMessage("Please Select the above fields");

                    exit.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0,
                                                    int arg1) {

                                    if (mRouteEdit.getText().toString().equalsIgnoreCase("")) {
                                        mRouteEdit.requestFocus();
                                    } else {
                                        mShopNameEdit.requestFocus();
                                    }

                                }
                            });
                    exit.show();

                }
            }


        });

        mDynamicConversionText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This watcher acts on the row in mConvertedpos, which is set when a conversion
                // field gains focus, not on the field it is attached to. From conversion ID c the
                // row's views are item name c-4500, quantity c-4000 and price c-3500, so 5003
                // gives 503, 1003 and 1503.
                mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);

                // Text of length 1 or longer than 2 is wiped while typing, such as "K" or "KGS".
                if (mDynamicConversionText.getText().toString().trim().length() == 1 || mDynamicConversionText.getText().toString().trim().length() > 2) {
                    mDynamicConversionText.getText().clear();

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);

                // Only "", "KG" and "EA" survive, in any case. Two-letter text other than these is
                // cleared as well, such as "KE".
                if (mDynamicConversionText.getText().toString().trim().length() == 1 || mDynamicConversionText.getText().toString().trim().length() > 2) {
                    mDynamicConversionText.getText().clear();

                } else {
                    if (mDynamicConversionText.getText().toString().trim().equalsIgnoreCase("KG") || mDynamicConversionText.getText().toString().trim().equalsIgnoreCase("EA")) {

                    } else {
                        mDynamicConversionText.getText().clear();
                    }
                }

            }
        });
        mDynamicConversionText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                mDynamicConversionText.setEnabled(true);
                if (arg1) {

                    CommonMethods.prtMsg("current::: Refconvfocus:::::::::" + mRefferecnceQty);

                    CommonMethods.prtMsg("current::: itemqtyconvfocus:::::::::" + itemqty);

                    // Makes this row the target of the conversion watcher and item click, and
                    // points mItemPos at its item name (5003 gives 503).
                    mConvertedpos = arg0.getId();
                    CommonMethods.prtMsg("mConvertedpos iffff:::::::::" + mConvertedpos);
                    mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                    mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
                    mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);
                    CommonMethods.prtMsg("hhhh");
                    mItemPos = arg0.getId() - 4500;
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(arg0.getId() - 4500);
                    mDynamicQuantityText = (EditText) findViewById(arg0.getId() - 4000);
                    mDynamicConversionText = (InstantAutoComplete) findViewById(arg0.getId());
                    mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);


                } else {
                    mConvertedpos = arg0.getId();
                    mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                }
            }

        });

        /*Focus listener for Item Name*/
        mDynamicItemNameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, final boolean hasFocus) {

                // mDiscountTouch mirrors whether the discount field holds text.
                if (mDiscountEdit.getText().toString().length() > 0) {
                    mDiscountTouch = true;
                } else {
                    mDiscountTouch = false;
                }
                mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());
                mDynamicItemNameText.setEnabled(true);

                // For every row but the newest, an empty unit is set back to KG with a toast, so
                // the price and stock math below always finds a unit.
                for (int k = 0; k < mSnoDataList.size() - 1; k++) {
                    mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(k))) + 5000);
                    if (mDynamicConversionText.getText().toString().length() == 0) {
                        Toast.makeText(getApplicationContext(), "Please Enter Conversion", Toast.LENGTH_SHORT).show();
                        mDynamicConversionText.setText("KG");
                    }

                }

                if (hasFocus) {
                    // Gaining focus empties discount and counts the click. The quantity field
                    // resets preClick to 0, so preClick >= 2 means two item-name focuses in a row
                    // with no quantity visit between.
                    mDiscountEdit.setText("");
                    preClick += 1;
                    boolean exit = false;

                    if (!exit) {
                        boolean move = false;
                        // Finds the first row, except the newest, whose quantity is empty. Setting
                        // i to the bound ends the loop after that match. The dialog opens only
                        // when openqty < 0 and the field is shown.
                        for (int i = 0; i < mSnoDataList.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
                            if (!(mDynamicQuantityText.getText().toString().length() > 0)) {
                                newquanpos = Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000;
                                move = true;
                                i = mSnoDataList.size() - 1;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanpos);
                            }

                        }
                        if (move) {


                            if (openqty < 0) {
                                if (mDynamicQuantityText.isShown()) {
                                    openDialogforQantity();
                                }
                            }


                        }
                    }


                    // Runs when the empty quantity found belongs to this row, whose quantity ID is
                    // its name ID + 500.
                    if (newquanpos == (v.getId() + 500)) {
                        boolean move = false;

                        for (int i = 0; i < mSnoDataList.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
                            if (!(mDynamicQuantityText.getText().toString().length() > 0)) {
                                newquanpos = Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000;
                                move = true;
                                i = mSnoDataList.size() - 1;
                            }

                        }
                        if (move) {
                            CommonMethods.prtMsg("ggggggggggggg" + openqty);
                            CommonMethods.prtMsg("wwwwwww" + newquanpos);
                            if (mDynamicQuantityText.isShown()) {
                                openDialogforQantity();
                            }

                        }


                    }


                    if (preClick >= 2) {
                        boolean move = false;

                        // Unlike the loops above, this one has no early exit, so newquanpos ends
                        // at the last empty quantity. The dialog opens only when openqty == 0.
                        for (int i = 0; i < mSnoDataList.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
                            if (!(mDynamicQuantityText.getText().toString().length() > 0)) {
                                newquanpos = Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000;
                                move = true;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanpos);
                            }

                        }

                        if (move) {

                            if (openqty == 0) {
                                if (mDynamicQuantityText.isShown()) {
                                    openDialogforQantity();
                                }
                            }

                        }


                    }

                    mDynamicQuantityText = (EditText) findViewById(v.getId() + 500);

                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());


                    mItemPos = v.getId();

                    mDynamicSnoText = (TextView) findViewById(v.getId() - 500);
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());

                    mDynamicQuantityText = (EditText) findViewById(v.getId() + 500);
                    // A dialog opened for this row is dismissed when the user comes back to its
                    // name. mDilogCancelPos holds the row's item name ID.
                    if (alertDialog != null) {
                        if (mDilogCancelPos == v.getId()) {
                            alertDialog.cancel();

                            mDynamicItemNameText.requestFocus();
                        }
                    }


                    if (!(mDynamicSnoText.getText().toString().equalsIgnoreCase("1"))) {

                        if (mOfferHide) {


                            for (int i = 0; i < mSnoDataList.size(); i++) {


                                mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))));

                            }
                        }

                    }
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());
                    mDynamicQuantityText = (EditText) findViewById(v.getId() + 500);
                    // If this row's name is in the removed lists, it rejoins the end of items,
                    // price and the other dropdown lists. Its entry then leaves all seven removed
                    // lists at index i so they stay aligned.
                    if (mDynamicItemNameText.getText().toString().length() > 0) {
                        for (int i = 0; i < mRemovedItem.size(); i++) {


                            if (String.valueOf(mRemovedItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                                CommonMethods.prtMsg("kkkkkkkk" + mRemovedItem);
                                items.add(String.valueOf(mRemovedItem.get(i)));
                                price.add(String.valueOf(mRemovedPrice.get(i)));
                                arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(i)));
                                item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
                                item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                                mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
                                if (mDynamicQuantityText.getText().toString().length() > 0) {
                                    itemqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(i)))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(i)))));
                                    if (v.getId() == mItemNameID) {

                                    } else {

                                    }
                                } else {
                                    itemqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(i)))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(i)))));
                                }


                                mRemovedItem.remove(i);
                                mRemovedPrice.remove(i);
                                RemovedQty.remove(i);
                                mRemovedSecondaryPrice.remove(i);
                                RemovedSecondaryQty.remove(i);
                                mRemovedPrimaryConversion.remove(i);
                                mRemovedSecondaryConversion.remove(i);

                                CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);

                            }


                        }

                    }

                    // For each row, removed items whose name differs from that row's name are put
                    // back into the dropdown lists as well.
                    for (int i = 0; i < mSnoDataList.size(); i++) {
                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
                        for (int j = 0; j < mRemovedItem.size(); j++) {
                            if (!(String.valueOf(mRemovedItem.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString()))) {

                                items.add(String.valueOf(mRemovedItem.get(j)));
                                price.add(String.valueOf(mRemovedPrice.get(j)));
                                arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(j)));
                                item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
                                item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                                mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
                                if (mDynamicQuantityText.getText().toString().length() > 0) {
                                    itemqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(j)))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(j)))));
                                    if (v.getId() == mItemNameID) {

                                    } else {

                                    }
                                } else {
                                    itemqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(j)))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(j)))));
                                }

                                mRemovedItem.remove(j);
                                mRemovedPrice.remove(j);
                                RemovedQty.remove(j);
                                mRemovedSecondaryPrice.remove(j);
                                RemovedSecondaryQty.remove(j);
                                mRemovedPrimaryConversion.remove(j);
                                mRemovedSecondaryConversion.remove(j);

                                CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);

                            }

                        }

                    }


                    adaptor = new ArrayAdapter<String>(IGSTSale.this, R.layout.dropdown, R.id.textAutoComplete1, items);
                    mDynamicItemNameText.setAdapter(adaptor);
                    CommonMethods.prtMsg("llll" + items + itemqty);


                } else {
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());

                    CommonMethods.prtMsg("aaa" + items + itemqty);
                    // Losing focus with a name not found in the dropdown list opens the item
                    // dialog. This is skipped for the newest row and once after a close-button
                    // press. closeBtnCheck is cleared after that one skip.
                    if (!items.contains(mDynamicItemNameText.getText().toString())) {


                        newpos = v.getId();
                        mItemPos = mDynamicItemNameText.getId();


                        if (newpos != mItemNameID) {
                            if (!closeBtnCheck) {
                                newpos = v.getId();
                                openDialogforItem();
                            }
                            if (closeBtnCheck) {
                                closeBtnCheck = false;
                            }


                        }


                    }
                    mDynamicQuantityText = (EditText) findViewById(v.getId() + 500);
                    mDynamicPriceText = (TextView) findViewById(v.getId() + 1000);


                }

                // Recomputes KG prices for every row but the newest as unit price * quantity to
                // two decimals, such as 42 * 1.5 = 63.00. Rows with an empty or "0.0" quantity
                // keep their price. Setting j to the end stops at the first name match.
                for (int i = 0; i < mSnoDataList.size() - 1; i++) {


                    for (int j = 0; j < mRefferecncePrice.size(); j++) {

                        mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
                        mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf((mSnoDataList.get(i).toString())) + 5000);
                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
                        if (mDynamicItemNameText.getText().toString().length() > 0) {

                            if (String.valueOf(mRefferecnceItem.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

                                if (mDynamicQuantityText.getText().toString().length() > 0 && !(mDynamicQuantityText.getText().toString()).equalsIgnoreCase("0.0")) {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                        mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(mRefferecncePrice.get(j).toString())) * Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString())))));
                                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText.getText().toString());
                                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::sanu8" + mDynamicPriceText.getText().toString() + "p  " + mRefferecncePrice.get(j).toString());

                                    }
                                }
                                j = mRefferecncePrice.size();
                            }


                        }


                    }

                }
            }
        });

        mDynamicQuantityText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, final boolean hasFocus) {


                if (hasFocus) {

                    mDiscountTouch = false;

                    mDiscountEdit.setText("");
                    // An empty unit defaults to KG and the KG price is recomputed, using the row
                    // held in mItemPos.
                    mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
                    mConvertedpos = mItemPos + 4500;
                    mDynamicConversionText.setFocusableInTouchMode(true);
                    mDynamicConversionText.setFocusable(true);
                    if (mDynamicConversionText.getText().toString().length() == 0) {
                        mDynamicConversionText.setText("KG");

                        for (int j = 0; j < mRefferecncePrice.size(); j++) {


                            mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                            mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                            mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
                            mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);
                            CommonMethods.prtMsg("sanu inside mRefferecncePrice.size():::" + mRefferecncePrice.size() + "mConvertedpos" + mConvertedpos + " mDynamicConversionText.getText().toString()" + mDynamicConversionText.getText().toString() + " mDynamicPriceText.getText().toString()" + mDynamicPriceText.getText().toString());


                            if (String.valueOf(mRefferecnceItem.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

                                if (mDynamicQuantityText.getText().toString().length() > 0 && !(mDynamicQuantityText.getText().toString()).equalsIgnoreCase("0.0")) {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                        mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(mRefferecncePrice.get(j).toString())) * Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString())))));
                                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText.getText().toString());
                                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::sanu8" + mDynamicPriceText.getText().toString() + "p  " + mRefferecncePrice.get(j).toString());

                                    }
                                }
                                j = mRefferecncePrice.size();
                            }

                        }


                    }
                    mDefaultPrice();
                    mTaxCalculation();

                    // Visiting a quantity ends the item-name click run and drops the one-shot
                    // close-button skip.
                    preClick = 0;
                    closeBtnQuantityCheck = false;
                    CommonMethods.prtMsg("row count:::::::" + table_count);
                    // When table_count reaches 2, the split button is hidden and the print button
                    // reads Print.
                    if (table_count == 2) {
                        mSplitBut.setVisibility(View.GONE);
                        mPrintBut.setText("Print");
                    }

                    mDynamicQuantityText = (EditText) findViewById(v.getId());


                    mItemPos = v.getId() - 500;


                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);
                    for (int i = 0; i < mRemovedItem.size(); i++) {


                        if (String.valueOf(mRemovedItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            items.add(String.valueOf(mRemovedItem.get(i)));
                            price.add(String.valueOf(mRemovedPrice.get(i)));
                            itemqty.add(String.valueOf(RemovedQty.get(i)));
                            arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(i)));
                            arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(i)));
                            item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                            mRemovedPrimaryConversion.remove(i);
                            mRemovedSecondaryConversion.remove(i);
                            mRemovedItem.remove(i);
                            mRemovedPrice.remove(i);
                            RemovedQty.remove(i);
                            mRemovedSecondaryPrice.remove(i);
                            RemovedSecondaryQty.remove(i);


                            CommonMethods.prtMsg("hit" + items + itemqty);

                        }


                    }
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);
                    mDynamicQuantityText = (EditText) findViewById(v.getId());
                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    // Rows are matched to stock by name, ignoring case. x then indexes every
                    // parallel list.
                    for (int x = 0; x < mRefferecnceItem.size(); x++) {
                        if (String.valueOf(mRefferecnceItem.get(x)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            mItemValue = mDynamicItemNameText.getText().toString();

                            if (mDynamicQuantityText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {

                                    CommonMethods.prtMsg("UUUUUUUUu" + mRefferecnceQty.get(x).toString());

                                    CommonMethods.prtMsg("Tarun1" + arraysecondaryqty.get(x).toString());
                                    CommonMethods.prtMsg("Mohan1" + mRefferecnceQty.get(x).toString());

                                    cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(x)));
                                    cutrrentQty = 0.0;
                                    // This is the KG stock shown when focus reaches a quantity
                                    // field. The used amount is the sum over every row but the
                                    // newest, plus the offer rows, for this item name: KG amounts
                                    // as typed and EA amounts times conversion_factor[x].
                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {


                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) &&
                                                mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            if ((mDynamicQuantityText.getText().length() != 0)) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else {
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) &&
                                                    mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                if ((mDynamicQuantityText.getText().length() != 0)) {

                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(x).toString()));
                                                }
                                            }
                                        }
                                    }
                                    for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {


                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) &&
                                                mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                            if ((mDynamicQuantityTextforOffer.getText().length() != 0)) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else {
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) &&
                                                    mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                if ((mDynamicQuantityTextforOffer.getText().length() != 0)) {

                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) * Double.valueOf(conversion_factor.get(x).toString()));
                                                }
                                            }
                                        }
                                    }
                                    mDynamicQuantityText = (EditText) findViewById(v.getId());
                                    CommonMethods.prtMsg("qqqqqqqqqqqq" + cutrrentQty);
                                    // Available = primary check value - used + this row's own
                                    // quantity, so the row sees what it may take including what it
                                    // already holds. Example: check 10, this row 2 KG and another
                                    // row 3 EA at factor 0.5 gives used 2 + 1.5 = 3.5 and
                                    // available 10 - 3.5 + 2 = 8.5.
                                    cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(x).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                    CommonMethods.prtMsg("ooooooooooooo" + x + cutrrentQty);
                                    double value = 0;
                                    // The secondary amount is (1000 / (factor * 1000)) * qty,
                                    // which is qty / factor. Factor 0.5 and qty 2 gives 4, which
                                    // is added to arraysecondaryqty[x] and stored with two
                                    // decimals. A factor of zero makes this Infinity.
                                    for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                        if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                            value = (1000 / value) * Double.valueOf(mDynamicQuantityText.getText().toString());
                                        }

                                    }
                                    value = value + Double.valueOf(arraysecondaryqty.get(x));
                                    // The new figures go to every reference entry with the same
                                    // name, so that entries sharing a name stay equal.
                                    mRefferecnceQty.set(x, String.valueOf(cutrrentQty));
                                    arraysecondaryqty.set(x, String.valueOf((String.format("%.2f", value))));
                                    CommonMethods.prtMsg("Tarun" + value);
                                    for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                        if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {

                                            mRefferecnceQty.set(y, String.valueOf(cutrrentQty));
                                            mRefferecnceSecondaryQty.set(y, String.valueOf((String.format("%.2f", value))));
                                        }

                                    }

                                    mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                    CommonMethods.prtMsg("Tarun2" + arraysecondaryqty.get(x).toString());
                                    CommonMethods.prtMsg("Mohan2" + mRefferecnceQty.get(x).toString());

                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        CommonMethods.prtMsg("Tarun8" + arraysecondaryqty.get(x).toString());
                                        CommonMethods.prtMsg("Mohan3" + mRefferecnceQty.get(x).toString());
                                        if ((mDynamicQuantityText.getText().length() != 0)) {

                                            cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(x))) + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            CommonMethods.prtMsg("TTTTTT" + cutrrentQty);
                                        }
                                        double value = 0;
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                                value = ((value * Double.valueOf(mDynamicQuantityText.getText().toString())) / 1000);
                                                double check = Double.valueOf(String.valueOf(arraysecondaryqty.get(y)));
                                                check = check + (Double.valueOf(mRefferecnceQty.get(y).toString()) / Double.valueOf(String.valueOf(conversion_factor.get(y))));
                                                cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(y))) + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(String.valueOf(conversion_factor.get(y))));
                                                check = Double.valueOf(mRefferecnceQty.get(y).toString());
                                                check = check + (Double.valueOf(conversion_factor.get(y).toString()) * Double.valueOf(mDynamicQuantityText.getText().toString()));
                                                check = check / Double.valueOf(String.valueOf(conversion_factor.get(y)));
                                                check = Double.valueOf(String.valueOf(mRefferecnceQtyCheck.get(y))) - check;
                                                check = check + cutrrentQty;

                                                CommonMethods.prtMsg("PPPPPP" + check + "  " + cutrrentQty + "  " + mRefferecnceQtyCheck.get(y).toString() + " " + mRefferecnceQty.get(x).toString() + "  " + String.valueOf(arraysecondaryqty.get(y)) + "  " + conversion_factor.get(y).toString());
                                                if (Double.valueOf(mRefferecnceQtyCheck.get(y).toString()) < check) {
                                                    cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(x))) + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                }


                                            }


                                        }
                                        // This is the EA stock. The used amount is EA amounts as
                                        // typed plus KG amounts divided by conversion_factor[x],
                                        // over rows and offer rows. Available =
                                        // mRefferecnceQtyCheck[x] - used + this row's quantity.
                                        cutrrentQty = 0.0;
                                        for (int z = 0; z < mSnoDataList.size() - 1; z++) {


                                            mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                            mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) &&
                                                    mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                if ((mDynamicQuantityText.getText().length() != 0)) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                }
                                            } else {
                                                if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) &&
                                                        mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                                    if ((mDynamicQuantityText.getText().length() != 0)) {

                                                        cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(x).toString()));
                                                    }
                                                }
                                            }
                                        }
                                        for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {


                                            mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                            mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) &&
                                                    mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                if ((mDynamicQuantityTextforOffer.getText().length() != 0)) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                                }
                                            } else {
                                                if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) &&
                                                        mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                                    if ((mDynamicQuantityTextforOffer.getText().length() != 0)) {

                                                        cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / Double.valueOf(conversion_factor.get(x).toString()));
                                                    }
                                                }
                                            }
                                        }
                                        mDynamicQuantityText = (EditText) findViewById(v.getId());

                                        cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(x).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());


                                        // In the EA case the primary stock grows by factor * qty.
                                        // For example, 4 EA at factor 0.5 adds 2, stored with two
                                        // decimals.
                                        value = value + Double.valueOf(String.valueOf(mRefferecnceQty.get(x)));
                                        mRefferecnceQty.set(x, String.valueOf(String.format("%.2f", value)));
                                        arraysecondaryqty.set(x, String.valueOf((cutrrentQty)));
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                mRefferecnceQty.set(y, String.valueOf((String.format("%.2f", value))));
                                                mRefferecnceSecondaryQty.set(y, String.valueOf(cutrrentQty));
                                            }

                                        }
                                        CommonMethods.prtMsg("tarun" + cutrrentQty);
                                        CommonMethods.prtMsg("Tarun9" + arraysecondaryqty.get(x).toString());

                                        mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                        CommonMethods.prtMsg("Tarun4" + arraysecondaryqty.get(x).toString());
                                        CommonMethods.prtMsg("Mohan4" + mRefferecnceQty.get(x).toString());
                                    } else {
                                        // Any unit other than KG or EA adds the typed amount to
                                        // the primary stock directly.
                                        if ((mDynamicQuantityText.getText().length() != 0)) {
                                            cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(x))) + Double.valueOf(mDynamicQuantityText.getText().toString());
                                        }

                                        double value = 0;
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                                value = (1000 / value) * Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }

                                        }
                                        value = value + Double.valueOf(arraysecondaryqty.get(x));
                                        mRefferecnceQty.set(x, String.valueOf(cutrrentQty));
                                        arraysecondaryqty.set(x, String.valueOf((String.format("%.2f", value))));
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                mRefferecnceQty.set(y, String.valueOf(cutrrentQty));
                                                mRefferecnceSecondaryQty.set(y, String.valueOf((String.format("%.2f", value))));
                                            }

                                        }


                                    }

                                }


                            } else {
                                // With an empty quantity, KG shows the primary check value minus
                                // everything used, with all rows counted including the newest. EA
                                // shows "0" when the secondary stock is NaN, otherwise the last
                                // computed figure.
                                mDynamicQuantityText = (EditText) findViewById(v.getId());

                                mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);

                                mItemValue = mDynamicItemNameText.getText().toString();
                                CommonMethods.prtMsg("hhhhhhhhhhh" + items + mRefferecnceQty + x);
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    CommonMethods.prtMsg("current QtyKG::::::::" + mRefferecnceQty);


                                    cutrrentQty = 0.0;
                                    for (int z = 0; z < mSnoDataList.size(); z++) {

                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) &&
                                                mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            if ((mDynamicQuantityText.getText().length() != 0)) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else {
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) &&
                                                    mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                if ((mDynamicQuantityText.getText().length() != 0)) {

                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(x).toString()));
                                                }
                                            }
                                        }
                                    }
                                    for (int z = 0; z < mSnoDataListforOffer.size(); z++) {

                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) &&
                                                mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                            if ((mDynamicItemNameTextforOffer.getText().length() != 0)) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else {
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) &&
                                                    mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                if ((mDynamicItemNameTextforOffer.getText().length() != 0)) {

                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) * Double.valueOf(conversion_factor.get(x).toString()));
                                                }
                                            }
                                        }
                                    }
                                    mDynamicQuantityText = (EditText) findViewById(v.getId());
                                    CommonMethods.prtMsg("qqqqqqqqqqqq" + cutrrentQty);
                                    cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(x).toString()) - cutrrentQty;
                                    mRefferecnceQty.set(x, String.valueOf(cutrrentQty));
                                    CommonMethods.prtMsg("qqqqqqqqqqqq" + cutrrentQty);
                                    mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));


                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        if (String.valueOf(arraysecondaryqty.get(x)).equalsIgnoreCase("NaN")) {
                                            mDynamicQuantityText.setError("0");
                                        } else {
                                            CommonMethods.prtMsg("current QtyEA::::::::" + mRefferecnceQty);
                                            mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                        }


                                    } else {
                                        mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                    }
                                }
                            }
                            // Stops after the first name match.
                            x = mRefferecnceItem.size();
                        }
                    }
                    CommonMethods.prtMsg("Testing Quantity :::::::: " + DecimalValidationWithoutRounding(cutrrentQty, 3));
                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    // The offer stock for this item takes the new figure. KG and unknown units go
                    // to itemqtyforOffer, EA to SecondaryitemqtyforOffer. The removed offer lists
                    // below follow the same rule.
                    for (int y = 0; y < itemsforOffer.size(); y++) {


                        if (String.valueOf(itemsforOffer.get(y)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            if (mDynamicQuantityText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    itemqtyforOffer.set(y, String.valueOf(cutrrentQty));

                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        SecondaryitemqtyforOffer.set(y, String.valueOf(cutrrentQty));
                                    } else {
                                        itemqtyforOffer.set(y, String.valueOf(cutrrentQty));
                                    }


                                }
                            }


                        }
                    }


                    for (int y = 0; y < mRemovedItemforOffer.size(); y++) {


                        if (String.valueOf(mRemovedItemforOffer.get(y)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            if (mDynamicQuantityText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    RemovedQtyforOffer.set(y, String.valueOf(cutrrentQty));
                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        RemovedSecondaryQtyforOffer.set(y, String.valueOf(cutrrentQty));
                                    } else {
                                        RemovedQtyforOffer.set(y, String.valueOf(cutrrentQty));
                                    }


                                }
                            }


                        }

                    }
                    mDynamicQuantityText = (EditText) findViewById(v.getId());
                    // Positions for the quantity watcher: price is q + 500 and item name is q -
                    // 500, so 1003 gives 1503 and 503. mDilogCancelPos holds the item name ID.
                    mPriceTextPos = (v.getId()) + 500;
                    mQuantityPos = v.getId();
                    mDilogCancelPos = mQuantityPos - 500;


                    // Focusing the newest row's quantity is what appends the next blank row. After
                    // that, mRowID points at the new row's quantity.
                    if (v.getId() == mRowID) {

                        addRow();
                    }

                    REQ_CODE_SPEECH_INPUT = 101;
                    if (isToggleChecked) {

                        if (Connectivity.isConnected(IGSTSale.this)) {
                            promptSpeechInput("Tell quantity");

                        }

                    }


                } else {

                    CommonMethods.prtMsg("hhhh");

                    mItemPos = v.getId() - 500;


                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);
                    mDynamicQuantityText = (EditText) findViewById(v.getId());
                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 4000);

                    CommonMethods.prtMsg("mDynamicQuantityText.getText().toString():::::::::in has focus:::" + mDynamicQuantityText.getText().toString());

                    // "0." becomes "0.0" so it parses. "0.0" is also the value that the price
                    // updates skip.
                    if (mDynamicQuantityText.getText().toString().equals("0.")) {

                        mDynamicQuantityText.setText("0.0");
                    }

                    // Losing focus takes the row's quantity out of stock again, undoing the
                    // add-back done when the field gained focus. For KG the primary drops by qty
                    // and the secondary by qty / factor. Example: primary 8.5, qty 2, factor 0.5
                    // gives 6.5, and the secondary drops by 4.
                    for (int x = 0; x < mRefferecnceItem.size(); x++) {
                        if (String.valueOf(mRefferecnceItem.get(x)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            if (mDynamicQuantityText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {

                                    CommonMethods.prtMsg("Tarun6" + arraysecondaryqty.get(x).toString());
                                    CommonMethods.prtMsg("Mohan5" + mRefferecnceQty.get(x).toString());
                                    mMoveAlow = true;
                                    if ((mDynamicQuantityText.getText().length() != 0)) {
                                        cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(x))) - Double.valueOf(mDynamicQuantityText.getText().toString());
                                        mMoveAlow = false;
                                    }

                                    double value = 0;
                                    for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                        if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                            value = (1000 / value) * Double.valueOf(mDynamicQuantityText.getText().toString());
                                        }

                                    }
                                    value = Double.valueOf(arraysecondaryqty.get(x)) - value;
                                    mRefferecnceQty.set(x, String.valueOf(cutrrentQty));
                                    arraysecondaryqty.set(x, String.valueOf((String.format("%.2f", value))));

                                    for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                        if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                            mRefferecnceQty.set(y, String.valueOf(cutrrentQty));
                                            mRefferecnceSecondaryQty.set(y, String.valueOf((String.format("%.2f", value))));
                                        }

                                    }
                                    CommonMethods.prtMsg("Tarun7" + arraysecondaryqty.get(x).toString());
                                    CommonMethods.prtMsg("Mohan6" + mRefferecnceQty.get(x).toString());
                                } else {
                                    // For EA the secondary stock drops by the typed count and the
                                    // primary drops by factor * count. For example, 4 EA at factor
                                    // 0.5 removes 2 from the primary.
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        CommonMethods.prtMsg("Tarun8" + arraysecondaryqty.get(x).toString());
                                        CommonMethods.prtMsg("Mohan7" + mRefferecnceQty.get(x).toString());
                                        if ((mDynamicQuantityText.getText().length() != 0)) {

                                            cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(x))) - Double.valueOf(mDynamicQuantityText.getText().toString());

                                            CommonMethods.prtMsg("TTTTTT" + cutrrentQty);
                                        }
                                        double value = 0;
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                                value = ((value * Double.valueOf(mDynamicQuantityText.getText().toString())) / 1000);
                                            }

                                        }
                                        value = Double.valueOf(String.valueOf(mRefferecnceQty.get(x))) - value;

                                        mRefferecnceQty.set(x, String.valueOf((String.format("%.2f", value))));
                                        arraysecondaryqty.set(x, String.valueOf(cutrrentQty));

                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                mRefferecnceQty.set(y, String.valueOf((String.format("%.2f", value))));
                                                mRefferecnceSecondaryQty.set(y, String.valueOf(cutrrentQty));
                                            }

                                        }
                                        CommonMethods.prtMsg("tarun" + cutrrentQty);
                                        CommonMethods.prtMsg("Tarun9" + arraysecondaryqty.get(x).toString());
                                        CommonMethods.prtMsg("Mohan8" + mRefferecnceQty.get(x).toString());
                                    } else {
                                        // Any unit other than KG or EA is taken from the primary
                                        // stock directly.
                                        cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(x))) - Double.valueOf(mDynamicQuantityText.getText().toString());
                                        double value = 0;
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                                value = (1000 / value) * Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }

                                        }
                                        value = Double.valueOf(arraysecondaryqty.get(x)) - value;
                                        mRefferecnceQty.set(x, String.valueOf(cutrrentQty));
                                        arraysecondaryqty.set(x, String.valueOf((String.format("%.2f", value))));

                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                mRefferecnceQty.set(y, String.valueOf(cutrrentQty));
                                                mRefferecnceSecondaryQty.set(y, String.valueOf((String.format("%.2f", value))));
                                            }

                                        }
                                    }
                                }


                            }
                        }
                    }


                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    for (int y = 0; y < itemsforOffer.size(); y++) {
                        if (String.valueOf(itemsforOffer.get(y)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            if (mDynamicQuantityText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    itemqtyforOffer.set(y, String.valueOf(cutrrentQty));
                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        SecondaryitemqtyforOffer.set(y, String.valueOf(cutrrentQty));

                                    } else {
                                        itemqtyforOffer.set(y, String.valueOf(cutrrentQty));
                                    }


                                }
                            }


                        }
                    }


                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    for (int y = 0; y < mRemovedItemforOffer.size(); y++) {


                        if (String.valueOf(mRemovedItemforOffer.get(y)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            if (mDynamicQuantityText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    RemovedQtyforOffer.set(y, String.valueOf(cutrrentQty));
                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        RemovedSecondaryQtyforOffer.set(y, String.valueOf(cutrrentQty));
                                    } else {
                                        RemovedQtyforOffer.set(y, String.valueOf(cutrrentQty));
                                    }


                                }
                            }


                        }

                    }
                    mDynamicQuantityText.setError(null);
                    mDynamicQuantityText = (EditText) findViewById(v.getId());

                    // A negative remainder means more was entered than is left, so the quantity
                    // dialog reopens for this field. An empty quantity also reopens it, except
                    // once after a close-button press has set closeBtnQuantityCheck. mOfferHide
                    // records whether the row ended with a quantity.
                    if (cutrrentQty < 0) {
                        newquanpos = v.getId();
                        if (mDynamicQuantityText.isShown()) {
                            openDialogforQantity();
                        }
                        CommonMethods.prtMsg("ttt");
                    } else {

                        if (!(mDynamicQuantityText.getText().toString().length() > 0)) {
                            CommonMethods.prtMsg("hhhh");

                            mQuantityPos = v.getId();
                            newquanpos = v.getId();
                            CommonMethods.prtMsg("ooooooooo");
                            mDilogCancelPos = mQuantityPos - 500;


                            mOfferHide = false;

                            if (closeBtnQuantityCheck) {
                                CommonMethods.prtMsg("qqq");

                                closeBtnQuantityCheck = false;
                                CommonMethods.prtMsg("kkkkkkkk");
                            } else {
                                CommonMethods.prtMsg("yyyyyyy");
                                newquanpos = v.getId();
                                if (mDynamicQuantityText.isShown()) {
                                    openDialogforQantity();
                                }

                            }

                        } else {


                            mOfferHide = true;
                            mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);
                            mDynamicQuantityText = (EditText) findViewById(v.getId());


                        }

                    }

                    mDynamicQuantityText = (EditText) findViewById(v.getId());
                }


            }
        });

        mDynamicQuantityText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {


                    // The watcher uses mQuantityPos and mPriceTextPos from the last focused
                    // quantity field, not necessarily the one it is attached to. Each setText
                    // below runs this watcher again.
                    mDynamicPriceText = (TextView) findViewById(mPriceTextPos);
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos - 500);
                    mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
                    mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);
                    // EA counts whole units, so any text containing a point is replaced by "0".
                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                        if (mDynamicQuantityText.getText().toString().contains(".")) {

                            mDynamicQuantityText.getText().clear();
                            mDynamicQuantityText.requestFocus();
                            mDynamicQuantityText.setText("0");
                        }

                    }

                    if (String.valueOf(s).length() > 0) {


                        if (String.valueOf(s).length() >= 1) {

                            // A lone "-", "+" or "0" is refused and cleared. Only the whole string
                            // is compared, so "0.5" and "10" pass.
                            if (String.valueOf(s).equalsIgnoreCase("-") || String.valueOf(s).equalsIgnoreCase("0") || String.valueOf(s).equalsIgnoreCase("+")) {
                                CommonMethods.prtMsg("point methos:::");


                                Toast.makeText(getApplicationContext(), "Type a Valid Number", Toast.LENGTH_SHORT).show();
                                mDynamicQuantityText.setText("");

                            } else {

                                // A leading point becomes "0.", and the cursor is then placed
                                // after those two characters.
                                if (mDynamicQuantityText.getText().toString().startsWith(".")) {

                                    mDynamicQuantityText.setText("0.");
                                } else {
                                    if (mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.")) {
                                        mDynamicQuantityText.setSelection(2);
                                    }
                                    // The row price depends on the unit. KG uses unit price * qty,
                                    // EA uses qty * arraysecondaryprice[x], and any other unit
                                    // uses the unit price. Example for EA: 4 * 12.50 = 50.00.
                                    for (int x = 0; x < mRefferecncePrice.size(); x++) {
                                        if (String.valueOf(mRefferecnceItem.get(x)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                                            if (mDynamicQuantityText.getText().toString().length() > 0 && !(mDynamicQuantityText.getText().toString()).equalsIgnoreCase("0.0")) {
                                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                                    mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(mRefferecncePrice.get(x).toString())) * Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString())))));
                                                    CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText.getText().toString());
                                                } else {
                                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                        CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
                                                        mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString()))) * Double.valueOf(String.valueOf(arraysecondaryprice.get(x).toString()))));
                                                        CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::" + item_secondaryconversion.get(x) + "value:::" + mDynamicQuantityText.getText().toString() + "value1::::::::" + price.get(x));
                                                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText.getText().toString());
                                                    } else {
                                                        mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(mRefferecncePrice.get(x).toString())) * Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString())))));
                                                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText.getText().toString());
                                                    }
                                                }
                                            }

                                        }


                                    }

                                    mDefaultPrice();
                                    mTaxCalculation();

                                    mQuantityCalculation();


                                }


                            }
                        }

                    } else {
                        // An emptied quantity only refreshes the stock display.
                        mShowCurrentQuantity();
                    }
                } catch (NumberFormatException e) {

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any quantity edit re-enables discount and amount paid and hides the
                // amount-received layout.
                mDiscountEdit.setEnabled(true);
                mAmountPaidEdit.setEnabled(true);
                mAmountRecivedLayout.setVisibility(View.GONE);
            }
        });

        update_each_value = 0;
        mDynamicConversionText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {


                mDynamicConversionText.setEnabled(true);

                mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);
                mDiscountTouch = false;

                // Changing the unit resets discount to "0" and acts on the row in mConvertedpos.
                mDiscountEdit.setText("0");


                CommonMethods.prtMsg("ROI current::: Refconv::::::::: inroi  " + mConvertedpos + "   " + mDynamicQuantityText.getId());

                CommonMethods.prtMsg("current::: itemqtyconv:::::::::" + itemqty + "mDynamicConversionText" + mDynamicConversionText.getText().toString() + "price::" + mDynamicPriceText.getText().toString());
                for (int j = 0; j < mRefferecnceItem.size(); j++) {


                    mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                    mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
                    mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);

                    CommonMethods.prtMsg("Testing ID ::::::::::" + mDynamicQuantityText.getId() + "   " + mDynamicPriceText.getId() + "   " + mDynamicConversionText.getId());
                    if (String.valueOf(mRefferecnceItem.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {


                        // Switching to EA resets a decimal quantity to "0", empties the quantity
                        // when the secondary stock is negative, and marks the field in newquanpos
                        // when the count exceeds that stock, without opening the dialog.
                        if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                            if (mDynamicQuantityText.getText().toString().contains(".")) {

                                mDynamicQuantityText.getText().clear();
                                mDynamicQuantityText.requestFocus();
                                mDynamicQuantityText.setText("0");
                            }
                            for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                    qty = mDynamicQuantityText.getText().toString().trim();
                                    qty1 = arraysecondaryqty.get(y).toString();
                                    CommonMethods.prtMsg("entered1:::::" + qty + "list1:::::" + qty1 + "curent" + cutrrentQty);
                                    if (Double.valueOf(qty1) < 0.0) {
                                        mDynamicQuantityText.setText("");
                                    }
                                    if (qty.length() != 0 && qty1.length() != 0 && Double.valueOf(qty) > Double.valueOf(qty1)) {
                                        CommonMethods.prtMsg("called:::::::::" + cutrrentQty);
                                        newquanpos = (mConvertedpos - 4000);


                                    }
                                }
                            }

                        }


                        // For KG, a quantity equal to or above the primary stock opens the dialog,
                        // so taking exactly all that is left is also refused here.
                        if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {

                            for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                    qty = mDynamicQuantityText.getText().toString().trim();
                                    qty1 = mRefferecnceQty.get(y).toString();
                                    CommonMethods.prtMsg("entered:::::" + qty + "list:::::" + qty1 + "curent" + cutrrentQty);
                                    if (qty.length() != 0 && qty1.length() != 0) {
                                        if (Double.valueOf(qty) >= Double.valueOf(qty1)) {
                                            newquanpos = (mConvertedpos - 4000);
                                            if (mDynamicQuantityText.isShown()) {
                                                openDialogforQantity();
                                            }


                                        } else {
                                            cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(j)));
                                            arraysecondaryqty.set(j, String.valueOf(cutrrentQty));
                                            CommonMethods.prtMsg("nnnn" + cutrrentQty);
                                        }
                                    }


                                }
                            }
                        }

                    }


                }

                CommonMethods.prtMsg("sanu mRefferecncePrice.size():::" + mRefferecncePrice.size() + " mDynamicConversionText.getText().toString()" + mDynamicConversionText.getText().toString());

                // The price follows the new unit. EA uses mRefferecnceSecondaryPrice[j], and the
                // other units use the primary unit price.
                for (int j = 0; j < mRefferecncePrice.size(); j++) {


                    mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                    mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
                    mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);
                    CommonMethods.prtMsg("sanu inside mRefferecncePrice.size():::" + mRefferecncePrice.size() + "mConvertedpos" + mConvertedpos + " mDynamicConversionText.getText().toString()" + mDynamicConversionText.getText().toString() + " mDynamicPriceText.getText().toString()" + mDynamicPriceText.getText().toString());


                    if (String.valueOf(mRefferecnceItem.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

                        if (mDynamicQuantityText.getText().toString().length() > 0 && !(mDynamicQuantityText.getText().toString()).equalsIgnoreCase("0.0")) {
                            if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(mRefferecncePrice.get(j).toString())) * Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString())))));
                                CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText.getText().toString());
                                CommonMethods.prtMsg("priceeeeeeeeee::::::::::sanu8" + mDynamicPriceText.getText().toString() + "p  " + mRefferecncePrice.get(j).toString());

                            } else {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                    CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
                                    mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString()))) * Double.valueOf(String.valueOf(mRefferecnceSecondaryPrice.get(j).toString()))));
                                    CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::" + item_secondaryconversion.get(j) + "value:::" + mDynamicQuantityText.getText().toString() + "value1::::::::" + price.get(j));
                                    CommonMethods.prtMsg("priceeeeeeeeee::::::::::sanu 9" + mRefferecnceSecondaryPrice.get(j).toString() + "    p  " + mDynamicPriceText.getText().toString());
                                } else {
                                    mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(mRefferecncePrice.get(j).toString())) * Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString())))));
                                    CommonMethods.prtMsg("priceeeeeeeeee::::::::::sanu10" + mDynamicPriceText.getText().toString() + "p  " + mRefferecncePrice.get(j).toString());
                                }
                            }
                        }
                        j = mRefferecncePrice.size();

                    }


                }

                mDefaultPrice();
                mTaxCalculation();
            }
        });

        /*Delete Row Click Event*/
        mDynamicCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The two flags stop the item and quantity dialogs that the focus changes below
                // would otherwise open. They stay set only when a row other than the newest is
                // deleted.
                table_count -= 1;
                mRowID = mQuantityID;
                closeBtnCheck = true;
                closeBtnQuantityCheck = true;
                // The newest row is never removed; only its name is cleared.
                if (v.getId() == mCloseBtnID) {
                    closeBtnCheck = false;
                    closeBtnQuantityCheck = false;
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicItemNameText.setText("");
                } else {

                    // Clearing focus first lets the focused quantity's lose-focus handler settle
                    // its stock before this row's amount is returned below.
                    mDynamicQuantityText.clearFocus();
                    // The close button ID c locates the rest of its row: layout c+1000, item name
                    // c-2500, conversion c+2000, quantity c-2000. For close 3003 that is 4003,
                    // 503, 5003 and 1003.
                    mDynamicItemsTextLayout = (LinearLayout) findViewById(v.getId() + 1000);


                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    mDynamicQuantityText = (EditText) findViewById(v.getId() - 2000);
                    CommonMethods.prtMsg("yyyyyyyyyyyy" + items + mRemovedItem + mDynamicItemNameText);


                    if (mCheckItem.size() > 0) {


                        // Removes one matching name from mCheckItem. If none matches, pos stays 0
                        // and the first entry is removed.
                        int pos = 0;
                        for (int i = 0; i < mCheckItem.size(); i++) {


                            if ((mCheckItem.get(i).toString()).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {


                                pos = i;


                                CommonMethods.prtMsg("position of selected Item::::::::" + pos);

                            }

                        }


                        mCheckItem.remove(pos);


                    }

                    // Deleting a row gives its quantity back to stock. For KG the primary grows by
                    // qty and the secondary by qty / factor. For EA the secondary grows by qty and
                    // the primary by factor * qty. Example: 2 KG at factor 0.5 adds 2 to the
                    // primary and 4 to the secondary.
                    for (int x = 0; x < mRefferecnceItem.size(); x++) {
                        if (String.valueOf(mRefferecnceItem.get(x)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            if (mDynamicQuantityText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(x))) + Double.valueOf(mDynamicQuantityText.getText().toString());
                                    double value = 0;
                                    for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                        if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                            value = (1000 / value) * Double.valueOf(mDynamicQuantityText.getText().toString());

                                        }

                                    }
                                    value = value + Double.valueOf(arraysecondaryqty.get(x));
                                    mRefferecnceQty.set(x, String.valueOf(cutrrentQty));
                                    arraysecondaryqty.set(x, String.valueOf((String.format("%.2f", value))));

                                    for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                        if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                            mRefferecnceQty.set(y, String.valueOf(cutrrentQty));
                                            mRefferecnceSecondaryQty.set(y, String.valueOf((String.format("%.2f", value))));
                                        }

                                    }
                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        if ((mDynamicQuantityText.getText().length() != 0)) {

                                            cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(x))) + Double.valueOf(mDynamicQuantityText.getText().toString());

                                        }
                                        double value = 0;
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {

                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                                value = ((value * Double.valueOf(mDynamicQuantityText.getText().toString())) / 1000);

                                            }

                                        }
                                        value = value + Double.valueOf(String.valueOf(mRefferecnceQty.get(x)));
                                        mRefferecnceQty.set(x, String.valueOf((String.format("%.2f", value))));
                                        arraysecondaryqty.set(x, String.valueOf(cutrrentQty));

                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                mRefferecnceQty.set(y, String.valueOf((String.format("%.2f", value))));
                                                mRefferecnceSecondaryQty.set(y, String.valueOf(cutrrentQty));
                                            }

                                        }
                                    } else {
                                        cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(x))) + Double.valueOf(mDynamicQuantityText.getText().toString());
                                        double value = 0;
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                                value = (1000 / value) * Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }

                                        }
                                        value = value + Double.valueOf(arraysecondaryqty.get(x));
                                        mRefferecnceQty.set(x, String.valueOf(cutrrentQty));
                                        arraysecondaryqty.set(x, String.valueOf((String.format("%.2f", value))));

                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                mRefferecnceQty.set(y, String.valueOf(cutrrentQty));
                                                mRefferecnceSecondaryQty.set(y, String.valueOf((String.format("%.2f", value))));
                                            }

                                        }
                                    }
                                }


                            }
                        }
                    }
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 2000);

                    // If the name was removed from the dropdown it rejoins it, with quantity =
                    // removed amount + this row's quantity.
                    for (int y = 0; y < mRemovedItem.size(); y++) {


                        if (String.valueOf(mRemovedItem.get(y)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            items.add(String.valueOf(mRemovedItem.get(y)));
                            price.add(String.valueOf(mRemovedPrice.get(y)));
                            arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(y)));
                            item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(y)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(y)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                            if (mDynamicItemNameText.getText().toString().length() > 0) {
                                if (mDynamicQuantityText.getText().toString().length() > 0) {
                                    double s = Double.valueOf(String.valueOf(RemovedQty.get(y)));
                                    double s1 = Double.valueOf(mDynamicQuantityText.getText().toString());
                                    double x = s + s1;

                                    double ss = Double.valueOf(String.valueOf(RemovedSecondaryQty.get(y)));
                                    double s1s = Double.valueOf(mDynamicQuantityText.getText().toString());
                                    double xs = ss + s1s;
                                    itemqty.add(String.valueOf(x));
                                    arraysecondaryqty.add(String.valueOf(xs));
                                } else {
                                    itemqty.add(String.valueOf(RemovedQty.get(y)));
                                    arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(y)));
                                }
                            } else {
                                itemqty.add(String.valueOf(RemovedQty.get(y)));
                                arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(y)));
                            }

                            mRemovedItem.remove(y);
                            mRemovedPrice.remove(y);
                            RemovedQty.remove(y);
                            mRemovedSecondaryPrice.remove(y);
                            RemovedSecondaryQty.remove(y);
                            mRemovedPrimaryConversion.remove(y);
                            mRemovedSecondaryConversion.remove(y);

                        }


                    }

                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 2000);

                    // The offer stock takes the row's quantity back by unit. Branches that set a
                    // value to itself leave it unchanged.
                    for (int y = 0; y < itemsforOffer.size(); y++) {


                        if (String.valueOf(itemsforOffer.get(y)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

                            if (mDynamicItemNameText.getText().toString().length() > 0) {
                                if (mDynamicQuantityText.getText().toString().length() > 0) {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                        itemqtyforOffer.set(y, String.valueOf(Double.valueOf(String.valueOf(itemqtyforOffer.get(y))) + Double.valueOf(mDynamicQuantityText.getText().toString())));


                                    } else {
                                        if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            SecondaryitemqtyforOffer.set(y, String.valueOf(Double.valueOf(String.valueOf(SecondaryitemqtyforOffer.get(y))) + Double.valueOf(mDynamicQuantityText.getText().toString())));
                                        }
                                    }
                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                        itemqtyforOffer.set(y, String.valueOf(itemqtyforOffer.get(y)));
                                    } else {
                                        if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            SecondaryitemqtyforOffer.set(y, String.valueOf(SecondaryitemqtyforOffer.get(y)));
                                        }
                                    }
                                }
                            } else {

                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    itemqtyforOffer.set(y, String.valueOf(itemqtyforOffer.get(y)));


                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        SecondaryitemqtyforOffer.set(y, String.valueOf(SecondaryitemqtyforOffer.get(y)));

                                    }
                                }
                            }


                        }
                    }

                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    for (int y = 0; y < mRemovedItemforOffer.size(); y++) {


                        if (String.valueOf(mRemovedItemforOffer.get(y)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

                            if (mDynamicItemNameText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityText.getText().toString().length() > 0) {
                                        RemovedQtyforOffer.set(y, String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(y))) + Double.valueOf(mDynamicQuantityText.getText().toString())));


                                    } else {

                                        RemovedQtyforOffer.set(y, String.valueOf(RemovedQtyforOffer.get(y)));


                                    }

                                } else {

                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        if (mDynamicQuantityText.getText().toString().length() > 0) {
                                            RemovedSecondaryQtyforOffer.set(y, String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(y))) + Double.valueOf(mDynamicQuantityText.getText().toString())));
                                        } else {
                                            RemovedSecondaryQtyforOffer.set(y, String.valueOf(RemovedSecondaryQtyforOffer.get(y)));
                                        }
                                    }
                                }
                            } else {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    RemovedQtyforOffer.set(y, String.valueOf(RemovedQtyforOffer.get(y)));
                                } else {

                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        RemovedSecondaryQtyforOffer.set(y, String.valueOf(RemovedSecondaryQtyforOffer.get(y)));
                                    }

                                }
                            }


                        }


                    }

                    mDynamicQuantityText = (EditText) findViewById(v.getId() - 2000);
                    // The quantity reads "0.0" before the row is hidden. Hidden views stay in the
                    // layout with their IDs, and the counters only grow, so those IDs are not
                    // handed out again.
                    mDynamicQuantityText.setText("0.0");

                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicItemsTextLayout.setVisibility(View.GONE);
                    items = new ArrayList<String>();
                    price = new ArrayList<String>();
                    itemqty = new ArrayList<String>();
                    arraysecondaryprice = new ArrayList<String>();
                    arraysecondaryqty = new ArrayList<String>();
                    // Dropdown lists are rebuilt from the reference lists, and every row gets a
                    // fresh adapter over them.
                    for (int x = 0; x < mRefferecnceItem.size(); x++) {
                        if (!mRemovedItem.contains(String.valueOf(mRefferecnceItem.get(x)))) {
                            items.add(String.valueOf(mRefferecnceItem.get(x)));
                            price.add(String.valueOf(mRefferecncePrice.get(x)));
                            itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
                            arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
                            arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
                        }

                    }

                    for (int i = 0; i < mSnoDataList.size(); i++) {
                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
                        adaptor = new ArrayAdapter<String>(IGSTSale.this, R.layout.dropdown, R.id.textAutoComplete1, items);
                        mDynamicItemNameText.setAdapter(adaptor);
                    }

                    conversionadapter = new ArrayAdapter<String>(IGSTSale.this, android.R.layout.simple_spinner_item, priconversion);

                    mDynamicConversionText.setAdapter(conversionadapter);


                    // Drops the row's S.No. ID (close ID - 3000) and renumbers the labels.
                    // Deleting row 2 of 1, 2, 3, 4 leaves 1, 2, 3 and sets mSnoValue to 3, so the
                    // next row is 4.
                    for (int i = 0; i < mSnoDataList.size(); i++) {

                        if (Integer.valueOf(String.valueOf(mSnoDataList.get(i))) == (v.getId() - 3000)) {
                            mSnoDataList.remove(i);


                            /*Update S.no for all Rows After Delete*/
                            for (int j = 0; j < mSnoDataList.size(); j++) {

                                mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))));
                                mSnoValue = j + 1;
                                mDynamicSnoText.setText(String.valueOf(j + 1));

                            }


                        }
                    }

                    // Discount is emptied and every total is rebuilt from the remaining rows.
                    mDiscountEdit.setText("");

                    mPriceList = new ArrayList<>();
                    mTotalPrice = 0.0;

                    mVatTax = 0.0;
                    mOtherTax = 0.0;
                    mTotalVatTaxWithoutRound = new ArrayList<String>();
                    mTotalOtherTaxWithoutRound = new ArrayList<String>();

                    // Tax rates are looked up in mTaxid under "vat" + name and "other" + name,
                    // with the percent in mTaxValue at the same index. For example, 200.00 at 5
                    // gives 10.00. The loop is bounded by mTotalPriceWithoutRound but reads
                    // mSnoDataList at the same index, so mSnoDataList needs at least that many
                    // entries.
                    for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {
                        CommonMethods.prtMsg("mTotalPriceValue::::::::: " + mTotalPriceWithoutRound);
                        mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);

                        if (mDynamicPriceText.getText().toString().length() > 0) {
                            mPriceList.add(mDynamicPriceText.getText().toString());
                            CommonMethods.prtMsg("llll Lata8888888888" + mTaxid + "   " + mTaxid.size());

                            for (int x = 0; x < mTaxid.size(); x++) {
                                if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {

                                    CommonMethods.prtMsg("llll" + mTaxid);
                                    if (mDynamicPriceText.getText().toString().length() > 0) {
                                        CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
                                        mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
                                        mTotalVatTaxWithoutRound.add(String.valueOf((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mTotalPriceWithoutRound.get(i).toString())) / 100));
                                    }

                                }

                                if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
                                    if (mDynamicPriceText.getText().toString().length() > 0) {
                                        mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
                                        mTotalOtherTaxWithoutRound.add(String.valueOf((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mTotalPriceWithoutRound.get(i).toString())) / 100));

                                    }

                                }
                            }
                        }

                        mVatEdit.setText(String.format("%.2f", mVatTax));
                        mOtherTaxEdit.setText(String.format("%.2f", mOtherTax));
                        // The IGST field shows VAT plus other tax.
                        double mTempAmt = mVatTax + mOtherTax;
                        mIGSTTaxEdit.setText(String.format("%.2f", mTempAmt));
                    }
                    CommonMethods.prtMsg("mTotalPriceValue::::::::: 1212121 " + mTotalPriceWithoutRound);

                    for (int i = 0; i < mPriceList.size(); i++) {

                        mTotalPrice = mTotalPrice + Double.parseDouble(String.valueOf(mPriceList.get(i)));
                        mPriceEdit.setText(String.format("%.2f", mTotalPrice));
                    }

                    // With discount emptied above, the net here is price + VAT + other tax.
                    if (mPriceEdit.getText().toString().length() > 0) {
                        if (mDiscountEdit.getText().toString().length() > 0) {
                            mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
                                    - Double.parseDouble(mDiscountEdit.getText().toString())));

                            mAmountPaidEdit.setText(String.format("%.2f", Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
                                    - Double.parseDouble(mDiscountEdit.getText().toString())));

                            mPriceEdit.setText(String.format("%.2f", Double.parseDouble(mPriceEdit.getText().toString())));

                        } else {

                            mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
                            mAmountPaidEdit.setText(String.format("%.2f", Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
                            mPriceEdit.setText(String.format("%.2f", Double.parseDouble(mPriceEdit.getText().toString())));

                        }
                    }

                    // The final figures come from unrounded per-row sums and replace the ones
                    // shown above. Summing first and rounding once keeps totals from drifting:
                    // three rows of 0.333 show 1.00 here, while the rounded labels would add to
                    // 0.99. Discount is not applied in these lines.
                    double mPriceCheck = 0.0;
                    double mVatCheck = 0.0;
                    double mOtherCheck = 0.0;
                    CommonMethods.prtMsg("mTotalPriceValue::::::::: 131313131 " + mTotalPriceWithoutRound);
                    for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {
                        mPriceCheck = mPriceCheck + Double.valueOf(mTotalPriceWithoutRound.get(i).toString());
                    }

                    for (int i = 0; i < mTotalVatTaxWithoutRound.size(); i++) {
                        mVatCheck = mVatCheck + Double.valueOf(mTotalVatTaxWithoutRound.get(i).toString());
                    }

                    for (int i = 0; i < mTotalOtherTaxWithoutRound.size(); i++) {
                        mOtherCheck = mOtherCheck + Double.valueOf(mTotalOtherTaxWithoutRound.get(i).toString());
                    }

                    mPriceEdit.setText(String.format("%.2f", mPriceCheck));
                    mVatEdit.setText(String.format("%.2f", mVatCheck));
                    mOtherTaxEdit.setText(String.format("%.2f", mOtherCheck));
                    double mTempAmt = mVatCheck + mOtherCheck;
                    mIGSTTaxEdit.setText(String.format("%.2f", mTempAmt));
                    mNetAmountEdit.setText(String.format("%.2f", mPriceCheck + mVatCheck + mOtherCheck));
                    mAmountPaidEdit.setText(String.format("%.2f", mPriceCheck + mVatCheck + mOtherCheck));
                    // When only the newest blank row is left, the summary is reset. Credit shows
                    // oamt floored at 0, the button reads Submit and the amount-received layout is
                    // shown again.
                    if (mSnoDataList.size() == 1) {
                        mPriceEdit.setText(String.valueOf("0"));
                        mAmountPaidEdit.setText("0");
                        mVatEdit.setText(String.valueOf(""));
                        mOtherTaxEdit.setText(String.valueOf(""));
                        mIGSTTaxEdit.setText(String.valueOf(""));
                        mNetAmountEdit.setText(String.valueOf("0"));
                        if (oamt < 0) {
                            oamt = 0;
                        }
                        mTotalCreditEdit.setText(String.format("%.2f", oamt));
                        mCurrentCreditEdit.setText("0");
                        mPrintBut.setText("Submit");
                        mDiscountTouch = false;
                        mDiscountEdit.setText("0");
                        mAmountRecivedLayout.setVisibility(View.VISIBLE);

                    }


                }
                CommonMethods.prtMsg("aaa" + items + itemqty);
                // At two rows the split button is hidden.
                if (mSnoDataList.size() == 2) {
                    mSplitBut.setVisibility(View.GONE);
                }


                /*Move focus back to the last row's item name*/
                mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemNameID);
                mDynamicQuantityText = (EditText) findViewById(mQuantityID);

                mDynamicQuantityText.setFocusableInTouchMode(false);
                mDynamicQuantityText.setFocusable(false);
                mDynamicQuantityText.setError(null);
                mDynamicItemNameText.requestFocus();
                CommonMethods.prtMsg("hhhhhhhhhhhh" + items + mRemovedItem);
                CommonMethods.prtMsg("mTotalPriceValue::::::::: 11111 " + mTotalPriceWithoutRound);
            }

        });
    }



    /**
     * Appends one blank offer row under mDynamicOfferItemLayout, which must already be set up, and
     * wires all its listeners. The quantity focus handler calls this again whenever the newest
     * row's quantity gains focus, so one empty row always stays at the bottom.
     */
    public void newrow() {
        table_countforOffer++;
        mSnoIDforOffer++;
        mItemNameIDforOffer++;
        mQuantityIDforOffer++;
        mPriceIDforOffer++;
        mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityIDforOffer);
        mOfferNameIDforOffer++;
        mOfferQuantityIDforOffer++;
        mCloseBtnIDforOffer++;
        mRowIDforOffer++;
        mSnoValueforOffer++;
        mItemIDforOffer++;
        mOfferIDforOffer++;
        mConversionIdforOffer++;
        // Registered before any view exists. Row scans and renumbering find this row only through
        // this list.
        mSnoDataListforOffer.add(String.valueOf(mSnoIDforOffer));
        itemsforOffer = new ArrayList();
        priceforOffer = new ArrayList();
        itemqtyforOffer = new ArrayList();
        SecondarypriceforOffer = new ArrayList();
        arraysecondaryqty = new ArrayList();
        // The offer drop-down lists are rebuilt from the reference lists, skipping items listed as
        // removed for offers. Positions in itemsforOffer therefore need not match positions in
        // mRefferecnceItem, which is why the stock updates look the item up again by name in the
        // reference lists.
        for (int x = 0; x < mRefferecnceItem.size(); x++) {
            if (!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x)))) {
                itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
                priceforOffer.add(String.valueOf(mRefferecncePrice.get(x)));
                itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
                SecondarypriceforOffer.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
                arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
            }
        }
        mDynamicItemsTextLayoutforOffer = new LinearLayout(this);
        mDynamicItemsTextLayoutforOffer.setOrientation(LinearLayout.HORIZONTAL);
        mDynamicItemsTextLayoutforOffer.setId(mItemIDforOffer);
        mDynamicSnoTextforOffer = new TextView(this);
        mDynamicSnoTextforOffer.setTextColor(Color.BLACK);
        mDynamicSnoTextforOffer.setBackgroundResource(R.drawable.image_border);
        mDynamicSnoTextforOffer.setGravity(Gravity.CENTER);
        mDynamicSnoTextforOffer.setText(String.valueOf(mSnoValueforOffer));
        mDynamicSnoTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicSnoTextforOffer.setId(mSnoIDforOffer);
        mDynamicItemNameTextforOffer = new InstantAutoComplete(this);
        mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        mDynamicItemNameTextforOffer.setBackgroundResource(R.drawable.image_border);
        mDynamicItemNameTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicItemNameTextforOffer.setHint("Name");
        mDynamicItemNameTextforOffer.setId(mItemNameIDforOffer);
        // The drop-down is 90% of widthfordrop; 720 gives 648.
        mDynamicItemNameTextforOffer.setDropDownWidth(widthfordrop * 90 / 100);
        mDynamicQuantityTextforOffer = new EditText(this);
        mDynamicQuantityTextforOffer.setTextColor(Color.BLACK);
        mDynamicQuantityTextforOffer.setBackgroundResource(R.drawable.image_border);
        mDynamicQuantityTextforOffer.setHint("Qty");
        mDynamicQuantityTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicQuantityTextforOffer.setId(mQuantityIDforOffer);
        mDynamicQuantityTextforOffer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // The quantity stays locked until an item is picked from the name drop-down.
        mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
        mDynamicQuantityTextforOffer.setFocusable(false);
        mDynamicConversionTextforOffer = new InstantAutoComplete(this);
        mDynamicConversionTextforOffer.setTextColor(Color.BLACK);
        mDynamicConversionTextforOffer.setBackgroundResource(R.drawable.image_border);
        // New rows start in KG.
        mDynamicConversionTextforOffer.setText("KG");
        mDynamicConversionTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicConversionTextforOffer.setId(mConversionIdforOffer);

        // The unit stays locked until the row's quantity field gains focus.
        mDynamicConversionTextforOffer.setFocusableInTouchMode(false);
        mDynamicConversionTextforOffer.setFocusable(false);
        mDynamicConversionTextforOffer.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mDynamicPriceTextforOffer = new TextView(this);
        mDynamicPriceTextforOffer.setTextColor(Color.BLACK);
        mDynamicPriceTextforOffer.setBackgroundResource(R.drawable.image_border);
        mDynamicPriceTextforOffer.setGravity(Gravity.CENTER);
        mDynamicPriceTextforOffer.setHint("Price");
        mDynamicPriceTextforOffer.setId(mPriceIDforOffer);
        mDynamicCloseImgforOffer = new ImageView(this);
        mDynamicCloseImgforOffer.setImageResource(R.drawable.close);
        mDynamicCloseImgforOffer.setId(mCloseBtnIDforOffer);
        LayoutParams ShopAddressLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams.topMargin = 2;
        ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        mDynamicItemsTextLayoutforOffer.setLayoutParams(ShopAddressLayoutParams);
        LayoutParams ItemSnoParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Column widths are percentages of width with integer division: 8 + 55 + 12 + 12 + 8, plus
        // a 1% margin before the close image, comes to 96%, plus four 3 px margins. At width 1000
        // that is 80, 550, 120, 120 and 80 px.
        ItemSnoParams.width = width * 8 / 100;
        ItemSnoParams.height = height * 8 / 100;
        ItemSnoParams.leftMargin = 3;
        ItemSnoParams.gravity = Gravity.CENTER;
        mDynamicSnoTextforOffer.setLayoutParams(ItemSnoParams);
        LayoutParams ItemNameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ItemNameParams.width = width * 55 / 100;
        ItemNameParams.height = height * 8 / 100;
        ItemNameParams.gravity = Gravity.CENTER;
        ItemNameParams.leftMargin = 3;
        mDynamicItemNameTextforOffer.setLayoutParams(ItemNameParams);
        LayoutParams ItemquantityParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ItemquantityParams.width = width * 12 / 100;
        ItemquantityParams.height = height * 8 / 100;
        ItemquantityParams.leftMargin = 3;
        ItemquantityParams.gravity = Gravity.CENTER;
        mDynamicQuantityTextforOffer.setLayoutParams(ItemquantityParams);
        LayoutParams ItemconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ItemconParams.width = width * 12 / 100;
        ItemconParams.height = height * 8 / 100;
        ItemconParams.leftMargin = 3;
        ItemconParams.gravity = Gravity.CENTER;
        mDynamicConversionTextforOffer.setLayoutParams(ItemconParams);
        mDynamicConversionTextforOffer.setDropDownWidth(width * 15 / 100);
        LayoutParams ItemPriceParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ItemPriceParams.width = width * 23 / 100;
        ItemPriceParams.height = height * 8 / 100;
        ItemPriceParams.gravity = Gravity.CENTER;
        ItemPriceParams.leftMargin = 3;
        mDynamicPriceTextforOffer.setLayoutParams(ItemPriceParams);
        LayoutParams ItemCloseParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ItemCloseParams.width = width * 8 / 100;
        ItemCloseParams.height = height * 8 / 100;
        ItemCloseParams.leftMargin = width * 1 / 100;
        ItemCloseParams.gravity = Gravity.CENTER;
        mDynamicCloseImgforOffer.setLayoutParams(ItemCloseParams);
        // Adding TextViews and EditTexts to LinearLayout
        mDynamicItemsTextLayoutforOffer.addView(mDynamicSnoTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicItemNameTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicQuantityTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicConversionTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicCloseImgforOffer);

        // A row is only ever hidden later, never taken out of this layout.
        mDynamicOfferItemLayout.addView(mDynamicItemsTextLayoutforOffer);
        ImageView mDynamicOfferImgforOffer = new ImageView(this);
        mDynamicOfferImgforOffer.setImageResource(R.drawable.offer);
        // Consuming ACTION_UP replaces the default tap handling: the drop-down opens and the
        // keyboard is forced up on every tap. Other actions fall through to normal handling.
        mDynamicItemNameTextforOffer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // One listener field is shared by all rows, so the tapped view is fetched by
                    // its own ID first.
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    mDynamicItemNameTextforOffer.showDropDown();
                    mDynamicItemNameTextforOffer.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInputFromWindow(mDynamicItemNameTextforOffer.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                    return true;
                }
                return false;
            }
        });
        mDynamicConversionTextforOffer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    // Before a quantity is entered the tap does nothing. After that, the unit text
                    // is cleared so a unit can be picked again.
                    if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                    } else {
                        mDynamicConversionTextforOffer.requestFocus();
                        mDynamicConversionTextforOffer.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        LayoutParams DynamicOfferImgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        DynamicOfferImgParams.width = width * 8 / 100;
        DynamicOfferImgParams.height = height * 8 / 100;
        DynamicOfferImgParams.gravity = Gravity.CENTER;
        mDynamicOfferImgforOffer.setLayoutParams(DynamicOfferImgParams);
        // Text size follows width bands: 15 from 600, 14 above 501 and below 600, 13 above 260 and
        // up to 501, 12 at 260 or less.
        if (width >= 600) {
            mDynamicSnoTextforOffer.setTextSize(15);
            mDynamicItemNameTextforOffer.setTextSize(15);
            mDynamicQuantityTextforOffer.setTextSize(15);
            mDynamicConversionTextforOffer.setTextSize(15);
            mDynamicPriceTextforOffer.setTextSize(15);
        } else if (width > 501 && width < 600) {
            mDynamicSnoTextforOffer.setTextSize(14);
            mDynamicItemNameTextforOffer.setTextSize(14);
            mDynamicQuantityTextforOffer.setTextSize(14);
            mDynamicConversionTextforOffer.setTextSize(14);
            mDynamicPriceTextforOffer.setTextSize(14);
        } else if (width > 260 && width <= 501) {
            mDynamicSnoTextforOffer.setTextSize(13);
            mDynamicItemNameTextforOffer.setTextSize(13);
            mDynamicQuantityTextforOffer.setTextSize(13);
            mDynamicConversionTextforOffer.setTextSize(13);
            mDynamicPriceTextforOffer.setTextSize(13);
        } else if (width <= 260) {
            mDynamicSnoTextforOffer.setTextSize(12);
            mDynamicItemNameTextforOffer.setTextSize(12);
            mDynamicQuantityTextforOffer.setTextSize(12);
            mDynamicConversionTextforOffer.setTextSize(12);
            mDynamicPriceTextforOffer.setTextSize(12);
        }
        // Every row's units come from the shared priconversion list.
        conversionadapterforOffer = new ArrayAdapter(this, android.R.layout.simple_spinner_item, priconversion);
        mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);
        // Each row's adapter holds the itemsforOffer list built for it. That list is replaced
        // rather than cleared later, so older rows keep their own snapshot until their adapter is
        // reset.
        adaptorforOffer = new ArrayAdapter(IGSTSale.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);
        mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
        mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        // A pick is accepted only when both route_name and d_name are among the known values in
        // routt and rt. Otherwise the name is cleared and the user is sent back to those fields.
        mDynamicItemNameTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInputFromWindow(mDynamicItemNameTextforOffer.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                CommonMethods.prtMsg("itemid:::::::::" + mDynamicItemNameTextforOffer.getId());
                mDiscountTouch = false;
                mDiscountEdit.setText("");
                // contains uses equals, so the match is exact and case-sensitive.
                if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
                    mDynamicItemNameTextforOffer.showDropDown();
                    mDynamicQuantityTextforOffer.setFocusable(true);
                    mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);

                    // Views are resolved from mItemPosforOffer, set by the name focus handler:
                    // quantity +500, price +1000, unit +4500.
                    mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
                    mDynamicPriceTextforOffer = (TextView) findViewById(mItemPosforOffer + 1000);
                    mDynamicConversionTextforOffer.setFocusable(true);
                    mDynamicConversionTextforOffer.setFocusable(true);
                    mPriceTextPosforOffer = mItemPosforOffer + 1000;
                    // This is a position within the filtered drop-down, not necessarily within
                    // itemsforOffer.
                    mPriceposforOffer = position;
                    itemname = mDynamicItemNameTextforOffer.getText().toString().trim();
                    mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
                    mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                    mDynamicQuantityTextforOffer.setFocusable(true);
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
                    mDynamicQuantityTextforOffer.setFocusable(true);
                    mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                    mDynamicQuantityTextforOffer.requestFocus();
                } else {
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer);
                    mDynamicItemNameTextforOffer.setText("");
                    AlertDialog.Builder exit = new AlertDialog.Builder(IGSTSale.this);
                    exit.setTitle("Alert");
                    exit.setIcon(R.drawable.alert);
                    exit.setCancelable(false);
                    exit.setMessage("Please Select the above fields");
                    exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            // OK focuses the route field when it is empty, otherwise the shop name
                            // field.
                            if (mRouteEdit.getText().toString().equalsIgnoreCase("")) {
                                mRouteEdit.requestFocus();
                            } else {
                                mShopNameEdit.requestFocus();
                            }

                        }
                    });
                    exit.show();
                }//end of else
            }
        });
        // The unit watcher acts on the row whose unit field last gained or lost focus
        // (mConvertedpos), not on the field that owns the watcher. Offsets from the unit ID are
        // name -4500, quantity -4000 and price -3500.
        mDynamicConversionTextforOffer.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);

                // only "KG" or "EA" are accepted as units
                if (mDynamicConversionTextforOffer.getText().toString().trim().length() == 1 || mDynamicConversionTextforOffer.getText().toString().trim().length() > 2) {
                    mDynamicConversionTextforOffer.getText().clear();
                } else {
                    // Two-letter text other than KG or EA, in any letter case, is cleared. An
                    // empty field passes both tests and stays blank until a focus handler puts KG
                    // back. Clearing re-runs this watcher with empty text, which passes, so it
                    // does not loop.
                    if (mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("KG") || mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("EA")) {

                    } else {
                        mDynamicConversionTextforOffer.getText().clear();
                    }
                }
            }
        });
        // When a unit field gains focus, the row's current quantity goes back into the stock lists
        // in the old unit. The amount is then taken out again in the new unit when the quantity
        // field loses focus.
        mDynamicConversionTextforOffer.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                mDynamicConversionTextforOffer.setEnabled(true);
                if (arg1) {
                    // mConvertedpos is how the unit watcher and the unit item-click handler find
                    // their row.
                    mConvertedpos = arg0.getId();
                    CommonMethods.prtMsg("ifddddddddddddfocus  " + mConvertedpos);

                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                    mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);
                    CommonMethods.prtMsg("hhhh");
                    mDynamicConversionTextforOffer.showDropDown();
                    // Moves mItemPosforOffer to this row's name, which the name item-click handler
                    // relies on.
                    mItemPosforOffer = arg0.getId() - 4500;
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(arg0.getId() - 4500);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(arg0.getId() - 4000);
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(arg0.getId());
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            // Giving back in KG, the EA stock grows by quantity /
                                            // factor. With factor 0.25 and a row of 2 KG, 1000 /
                                            // 250 * 2 = 8 EA are added. If the name matches more
                                            // than one reference entry, the last match's factor
                                            // wins.
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (double) 1000 / value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    // Offer lists and reference lists are updated together, so
                                    // rows rebuilt later from the reference lists see the new
                                    // stock.
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    value = value + Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
                                    // Secondary amounts are stored rounded to two places by
                                    // String.format, while KG amounts keep full double precision.
                                    arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            // Giving back in EA, the KG stock grows by quantity ×
                                            // factor. With factor 0.25 and a row of 8 EA, 0.25 *
                                            // 1000 * 8 / 1000 = 2 KG are added.
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())) / (double) 1000;
                                        }
                                    }
                                    value = value + Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
                                    itemqtyforOffer.set(i, String.valueOf(String.format("%.2f", value)));
                                    arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        }
                                    }
                                } else {
                                    // A unit other than KG or EA is handled like KG.
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (double) 1000 / value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    value = value + Double.valueOf(arraysecondaryqty.get(i));
                                    arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }


                                }
                            }
                        }
                    }

                } else // lost focus
                {
                    // The position is also recorded on focus loss, so the watcher and item-click
                    // handler keep acting on this row.
                    mConvertedpos = arg0.getId();
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
                }
            }
        });
        // Name focus: fills blank units, prompts for earlier empty quantities, restores removed
        // items and refreshes the drop-down.
        mDynamicItemNameTextforOffer.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Every row except the newest gets KG back in a blank unit field.
                    for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 5000);
                        if (mDynamicConversionTextforOffer.getText().toString().length() == 0) {
                            mDynamicConversionTextforOffer.setText("KG");
                        }
                    }

                    preClickOffer = preClickOffer + 1;
                    // exit is never set, so this block always runs.
                    boolean exit = false;
                    if (!exit) {
                        boolean move = false;
                        // Finds the first row, newest excluded, with an empty quantity. Setting i
                        // to the end stops the loop after the first hit.
                        for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
                            if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000;
                                move = true;
                                i = mSnoDataListforOffer.size() - 1;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
                            }
                        }
                        // This prompt fires only when openqtyforofffer is negative.
                        if (move && openqtyforofffer < 0) {
                            CommonMethods.prtMsg("oPeNqUaNtItY :::::::: " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                            openDialogforOfferQuantity();
                        }
                    }

                    // When the first empty quantity belongs to the row just focused (name ID +
                    // 500), the empty-quantity prompt opens whatever openqtyforofffer holds.
                    if (newquanposforOffer == (v.getId() + 500)) {
                        boolean move = false;
                        for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
                            if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000;
                                move = true;
                                i = mSnoDataListforOffer.size() - 1;
                            }
                        }

                        if (move) {
                            CommonMethods.prtMsg("ggggggggggggg" + openqty);
                            CommonMethods.prtMsg("wwwwwww" + newquanposforOffer);

                            CommonMethods.prtMsg("oPeNqUaNtItY ::::::::99999 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                            openDialogforOfferQuantity();
                        }
                    }
                    // From the second name focus without a quantity focus in between, the prompt
                    // opens if openqtyforofffer is 0. This scan does not stop early, so the last
                    // empty row is the one remembered.
                    if (preClickOffer >= 2) {
                        boolean move = false;
                        for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
                            if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000;
                                move = true;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
                            }
                        }
                        if (move && openqtyforofffer == 0) {
                            CommonMethods.prtMsg("oPeNqUaNtItY 11111:::::::: " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                            openDialogforOfferQuantity();
                        }

                    }
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    mItemPosforOffer = v.getId();
                    mDynamicSnoTextforOffer = (TextView) findViewById(v.getId() - 500);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);

                    // mDilogCancelPosforOffer holds the name ID of the row whose quantity was last
                    // focused. If a dialog exists and focus returns to that row's name, the dialog
                    // is cancelled.
                    if (alertDialog != null && mDilogCancelPosforOffer == v.getId()) {
                        alertDialog.cancel();
                        mDynamicItemNameTextforOffer.requestFocus();
                    } else if (mDilogCancelPosforOffer == v.getId()) {

                    }
                    if (!mDynamicSnoTextforOffer.getText().toString().equalsIgnoreCase("1")) {
                        if (mOfferHide) {
                            for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
                                mDynamicSnoTextforOffer = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))));
                            }
                        }
                    }
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);
                    // A focused name that matches an item removed for offers is put back into
                    // every parallel offer list with its stored amounts. It is then dropped from
                    // all removed lists at the same index so those lists stay aligned.
                    if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                        for (int i = 0; i < mRemovedItemforOffer.size(); i++) {
                            if (String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                                CommonMethods.prtMsg("kkkkkkkk" + mRemovedItemforOffer);
                                itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(i)));
                                priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(i)));
                                SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPrice.get(i)));
                                item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
                                item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer);
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf((String.valueOf(RemovedQtyforOffer.get(i))))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf((String.valueOf(RemovedSecondaryQtyforOffer.get(i))))));
                                    if (v.getId() != mItemNameIDforOffer) {
                                    }

                                } else {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf((String.valueOf(RemovedQtyforOffer.get(i))))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf((String.valueOf(RemovedSecondaryQtyforOffer.get(i))))));
                                }

                                mRemovedItemforOffer.remove(i);
                                mRemovedPriceforOffer.remove(i);
                                RemovedQtyforOffer.remove(i);
                                mRemovedSecondaryPriceforOffer.remove(i);
                                RemovedSecondaryQtyforOffer.remove(i);
                                mRemovedPrimaryConversion.remove(i);
                                mRemovedSecondaryConversion.remove(i);
                                CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);
                            }
                        }
                    }
                    // For each shown row, removed items whose name differs from that row's name
                    // are put back into the offer lists and dropped from the removed lists.
                    for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 500);
                        for (int j = 0; j < mRemovedItemforOffer.size(); j++) {

                            if (!String.valueOf(mRemovedItemforOffer.get(j)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                                itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
                                priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(j)));
                                SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(j)));
                                item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
                                item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer);
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf((String.valueOf(RemovedQtyforOffer.get(j))))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf((String.valueOf(RemovedSecondaryQtyforOffer.get(j))))));
                                    if (v.getId() != mItemNameIDforOffer) {
                                    }

                                } else {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf((String.valueOf(RemovedQtyforOffer.get(j))))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf((String.valueOf(RemovedSecondaryQtyforOffer.get(j))))));
                                }


                                mRemovedItemforOffer.remove(j);
                                mRemovedPriceforOffer.remove(j);
                                RemovedQtyforOffer.remove(j);
                                mRemovedSecondaryPriceforOffer.remove(j);
                                RemovedSecondaryQtyforOffer.remove(j);
                                mRemovedPrimaryConversion.remove(j);
                                mRemovedSecondaryConversion.remove(j);
                                CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);
                            }
                        }
                    }
                    // The adapter is rebuilt so restored items appear. It is set on the name field
                    // the code above resolved last.
                    adaptorforOffer = new ArrayAdapter(IGSTSale.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);
                    mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
                    CommonMethods.prtMsg("llll" + items + itemqty);

                } else {

                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    CommonMethods.prtMsg("aaa" + items + itemqty);
                    // Matching here is exact and case-sensitive, unlike the equalsIgnoreCase
                    // matches elsewhere.
                    if (!itemsforOffer.contains(mDynamicItemNameTextforOffer.getText().toString())) {
                        newposforOffer = v.getId();
                        mItemPosforOffer = mDynamicItemNameTextforOffer.getId();
                        if (newposforOffer != mItemNameIDforOffer) {
                            if (!closeBtnCheckforOffer) {
                                newposforOffer = v.getId();
                                CommonMethods.prtMsg("offer Empty close::::::::::");
                                openDialogforOfferItem();
                            }
                            if (closeBtnCheckforOffer) {
                                closeBtnCheckforOffer = false;
                            }
                        }
                    }
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);
                    mDynamicPriceTextforOffer = (TextView) findViewById(v.getId() + 1000);
                }
            }
        });
        // Gaining focus on a quantity field unlocks the unit, puts items back that were removed
        // for offers, and shows the free stock for the row's item as error text.
        mDynamicQuantityTextforOffer.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                if (hasFocus) {
                    // The unit field is found at name + 4500 (quantity + 4000), unlocked, and
                    // given KG if blank.
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
                    mDynamicConversionTextforOffer.setFocusableInTouchMode(true);
                    mDynamicConversionTextforOffer.setFocusable(true);
                    if (mDynamicConversionTextforOffer.getText().toString().length() == 0) {
                        mDynamicConversionTextforOffer.setText("KG");
                    }
                    // Resets the name-focus counter and the close-button flag for quantities.
                    preClickOffer = 0;
                    closeBtnQuantityCheckforOffer = false;

                    // With table_countforOffer at 2, the split button is hidden and the print
                    // button is relabelled.
                    if (table_countforOffer == 2) {
                        mSplitBut.setVisibility(View.GONE);
                        mPrintBut.setText("Print");
                    }


                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    mItemPosforOffer = v.getId() - 500;
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);

                    // The same restore as in the name focus handler, applied to this row's item.
                    for (int i = 0; i < mRemovedItemforOffer.size(); i++) {
                        if (String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(i)));
                            priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(i)));
                            itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(i)));
                            SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(i)));
                            arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(i)));
                            item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                            mRemovedPrimaryConversion.remove(i);
                            mRemovedSecondaryConversion.remove(i);
                            mRemovedItemforOffer.remove(i);
                            mRemovedPriceforOffer.remove(i);
                            RemovedQtyforOffer.remove(i);
                            mRemovedSecondaryPriceforOffer.remove(i);
                            RemovedSecondaryQtyforOffer.remove(i);
                            CommonMethods.prtMsg("hit" + items + itemqty);
                        }
                    }


                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(v.getId() + 4000));
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                mItemValue = mDynamicItemNameTextforOffer.getText().toString();

                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
                                    }
                                    cutrrentQty = 0;
                                    // Sums this item's quantity in KG over the main sale rows
                                    // (mSnoDataList, using the same +500, +1000 and +5000 offsets)
                                    // and over the offer rows, leaving out the newest row of each.
                                    // EA rows count as quantity × factor.
                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));

                                            }
                                        }
                                    }
                                    for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));

                                            }
                                        }
                                    }
                                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                                    // Free KG = reference KG - all counted rows + this row,
                                    // because this row was also counted in the sum. Example:
                                    // reference 10 KG, main rows of 2 KG and 4 EA at factor 0.5 (2
                                    // KG), and this row at 1 KG give 10 - (2 + 2 + 1) + 1 = 6.
                                    // That value is passed through
                                    // DecimalValidationWithoutRounding with 3 and shown as the
                                    // field's error text.
                                    cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    // The same calculation in EA, with KG rows counted as quantity
                                    // / factor. Reference 20 EA, one KG row of 2 at factor 0.5 (4
                                    // EA) and this row at 3 EA give 20 - (4 + 3) + 3 = 16.
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
                                    cutrrentQty = 0;
                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                    }
                                    for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                    }
                                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                    arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                } else {
                                    // Other units only show the stored primary stock.
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(itemqtyforOffer.get(i))), 3)));
                                }


                                CommonMethods.prtMsg("cal" + itemqty + i);
                            } else {
                                CommonMethods.prtMsg("hhhhhhhhhhh" + items + itemqty + i);
                                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                                mItemValue = mDynamicItemNameTextforOffer.getText().toString();
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(itemqtyforOffer.get(i))), 3)));
                                    cutrrentQty = 0;

                                    for (int z = 0; z < mSnoDataList.size(); z++) {
                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));

                                            }
                                        }
                                        CommonMethods.prtMsg("ccccc" + cutrrentQty);
                                    }

                                    for (int z = 0; z < mSnoDataListforOffer.size(); z++) {
                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));

                                            }
                                        }
                                        CommonMethods.prtMsg("vvvvv" + cutrrentQty);
                                    }
                                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                                    cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty;

                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    // The stored text is "NaN" when a conversion divided zero by
                                    // zero. For example, a zero factor makes 1000 / 0 infinite,
                                    // and that times a zero quantity is NaN. The hint then shows
                                    // 0.
                                    if (String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN")) {
                                        mDynamicQuantityText.setError("0");
                                    } else {
                                        mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))), 3)));
                                        cutrrentQty = 0;

                                        for (int z = 0; z < mSnoDataList.size(); z++) {
                                            mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                            mDynamicConversionText = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000));
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                }
                                            } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                                }
                                            }
                                        }
                                        for (int z = 0; z < mSnoDataListforOffer.size(); z++) {
                                            mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                            mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000));
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                                }
                                            } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                                if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                                }
                                            }
                                        }
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                                        cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString()) - cutrrentQty;

                                        itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
                                        mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                    }
                                } else {

                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(itemqtyforOffer.get(i))), 3)));

                                }
                            }
                        }
                    }
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    // Price = quantity + 500, and the dialog position is this row's name ID. The
                    // watcher and the name handler read these values.
                    mPriceTextPosforOffer = v.getId() + 500;
                    mQuantityPosforOffer = v.getId();
                    mDilogCancelPosforOffer = mQuantityPosforOffer - 500;
                    // Focusing the newest row's quantity appends the next blank row.
                    if (v.getId() == mRowIDforOffer) {
                        newrow();
                    }

                } else {
                    CommonMethods.prtMsg("hhhh");
                    mItemPosforOffer = v.getId() - 500;
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    CommonMethods.prtMsg("mDynamicQuantityTextforOffer.getText().toString()::::::ROIIIIII:::in has focus:::" + mDynamicQuantityTextforOffer.getText().toString());
                    // "0." left by the watcher's leading-dot rule is completed to "0.0".
                    if (mDynamicQuantityTextforOffer.getText().toString().equals("0.")) {
                        mDynamicQuantityTextforOffer.setText("0.0");
                    }
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                    // Taking out in KG lowers KG by the entry and EA by entry /
                                    // factor. With factor 0.5 and 3 KG entered, EA drops by 6.
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    CommonMethods.prtMsg("QtY TeST ::::::::11111" + cutrrentQtyforOffer);
                                }
                                double value = 0;
                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                        value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                        value = (double) 1000 / value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                }
                                value = Double.valueOf(arraysecondaryqty.get(i)) - value;
                                itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                        mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                    }
                                }
                            } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                    // Taking out in EA lowers EA by the entry and KG by entry ×
                                    // factor.
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    CommonMethods.prtMsg("QtY TeST ::::::::" + cutrrentQtyforOffer);
                                }
                                double value = 0;
                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                        value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                        value = (value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())) / (double) 1000;
                                    }
                                }
                                value = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) - value;
                                itemqtyforOffer.set(i, String.valueOf(String.format("%.2f", value)));
                                arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                        mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                    }
                                }
                            } else {
                                if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                }
                                double value = 0;
                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                        value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                        value = (double) 1000 / value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                }
                                value = Double.valueOf(arraysecondaryqty.get(i)) - value;
                                itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                        mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                    }
                                }
                            }
                        }
                    }
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                SecondaryitemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            } else {
                                itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                        }
                    }
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    // The remaining amount is also written to the removed-for-offer lists when the
                    // item is there, so a later restore brings back the reduced amount.
                    for (int i = 0; i < mRemovedItemforOffer.size(); i++) {
                        if (String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                RemovedSecondaryQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            } else {
                                RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                        }
                    }
                    // Clears the free-stock hint that was shown while editing.
                    mDynamicQuantityTextforOffer.setError(null);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    // A negative result from the last calculation only records this row's
                    // position. An empty quantity opens the quantity prompt, unless the close
                    // button has just set closeBtnQuantityCheckforOffer, in which case the flag is
                    // consumed instead.
                    if (cutrrentQty < 0.0) {
                        newquanposforOffer = v.getId();
                        CommonMethods.prtMsg("oPeNqUaNtItY ::::::::2222 " + mDynamicItemNameTextforOffer.getText().toString() + "   " + v.getId() + "    " + mSnoDataListforOffer.size() + "   " + cutrrentQty);
                        CommonMethods.prtMsg("ttt");
                    } else if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                        CommonMethods.prtMsg("hhhh");
                        mQuantityPosforOffer = v.getId();
                        newquanposforOffer = v.getId();
                        CommonMethods.prtMsg("ooooooooo");
                        mDilogCancelPosforOffer = mQuantityPosforOffer - 500;
                        mOfferHide = false;
                        if (closeBtnQuantityCheckforOffer) {
                            CommonMethods.prtMsg("qqq");
                            closeBtnQuantityCheckforOffer = false;
                            CommonMethods.prtMsg("kkkkkkkk");
                        } else {
                            CommonMethods.prtMsg("yyyyyyy");
                            newquanposforOffer = v.getId();
                            CommonMethods.prtMsg("oPeNqUaNtItY ::::::::33333 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                            openDialogforOfferQuantity();
                        }
                    } else {
                        // mOfferHide marks that the quantity field just left was filled.
                        mOfferHide = true;
                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                        mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    }
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                }


            }
        });
        // The watcher acts on the row recorded by the quantity focus handler (quantity at
        // mQuantityPosforOffer, price at mPriceTextPosforOffer), which need not be the field that
        // fired. Each setText call inside fires this watcher again.
        mDynamicQuantityTextforOffer.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDynamicPriceTextforOffer = (TextView) findViewById(mPriceTextPosforOffer);
                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer - 500);
                mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
                mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(mQuantityPosforOffer + 4000));
                mItemValue = mDynamicItemNameTextforOffer.getText().toString();
                // "EA" quantities must be whole numbers
                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                    // A decimal point in an EA quantity replaces the entry with "0". The next pass
                    // refuses a lone zero and clears it, so the field ends empty with a toast.
                    if (mDynamicQuantityTextforOffer.getText().toString().contains(".")) {
                        mDynamicQuantityTextforOffer.getText().clear();
                        mDynamicQuantityTextforOffer.requestFocus();
                        mDynamicQuantityTextforOffer.setText("0");
                    }
                }


                // Empty text skips every check and the price and tax recalculation.
                if (String.valueOf(s).length() == 0 || String.valueOf(s).length() < 1) {


                } else if (String.valueOf(s).equalsIgnoreCase("-")
                        || (String.valueOf(s).equalsIgnoreCase("0"))
                        || (String.valueOf(s).equalsIgnoreCase("+"))) {
                    // A lone "-", "+" or "0" is refused and cleared, and price and tax are
                    // recalculated. Because a leading zero is refused, values below one are typed
                    // starting with ".", which turns into "0." below.
                    CommonMethods.prtMsg("point methos:::");
                    Toast.makeText(getApplicationContext(), "Type a Valid Number",
                            Toast.LENGTH_SHORT).show();
                    mDynamicQuantityTextforOffer.setText("");

                    mDefaultPrice();
                    mTaxCalculation();
                } else {

                    // A leading dot becomes "0." with the cursor after it. The setText re-enters
                    // this watcher with "0.", which then goes through the stock check as zero.
                    if (mDynamicQuantityTextforOffer.getText().toString().startsWith(".")) {
                        mDynamicQuantityTextforOffer.setText("0.");
                        mDynamicQuantityTextforOffer.setSelection(2);
                    } else {
                        CommonMethods.prtMsg("before calling conversion onclick::::::::::");
                        for (int i = 0; i < itemsforOffer.size(); i++) {
                            if (String.valueOf(items.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                            cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                        cutrrentQty = 0;

                                        for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                            mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                            mDynamicConversionText = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000));
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                }
                                            } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));

                                                }
                                            }
                                        }

                                        for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                            mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                            mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000));
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                                if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                                }
                                            } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));

                                                }
                                            }
                                        }
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
                                        // Free KG after this entry. The sum includes this row, so
                                        // adding it back and subtracting it again leaves reference
                                        // minus all rows. Reference 10 with rows totalling 9, this
                                        // row's 4 included, gives 10 - 9 + 4 = 5 and then 5 - 4 =
                                        // 1. A negative result opens the quantity prompt only
                                        // while openqtyforofffer is 0.
                                        cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        cutrrentQtyforOffer = (cutrrentQty - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()));
                                        if (cutrrentQtyforOffer < 0) {
                                            newquanposforOffer = mQuantityPosforOffer;
                                            if (openqtyforofffer == 0) {
                                                CommonMethods.prtMsg("oPeNqUaNtItY ::::::::44444 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                                                openDialogforOfferQuantity();
                                            }

                                        }
                                    }
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(cutrrentQtyforOffer)), 3)));
                                    CommonMethods.prtMsg("gggggggggg" + itemqty + i + newquanposforOffer);
                                    CommonMethods.prtMsg("LLLLL" + cutrrentQtyforOffer);
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        if (cutrrentQtyforOffer < 0) {
                                            newquanposforOffer = mQuantityPosforOffer;
                                            if (openqtyforofffer == 0) {
                                                CommonMethods.prtMsg("oPeNqUaNtItY ::::::::55555 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                                                openDialogforOfferQuantity();
                                            }

                                        }
                                    }
                                    cutrrentQty = 0;

                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                        }
                                    }
                                    for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                            cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                            cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                        }
                                    }
                                    mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
                                    // The same as the KG case, in EA, with KG rows divided by the
                                    // factor.
                                    cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    cutrrentQtyforOffer = (cutrrentQty - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()));
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(cutrrentQtyforOffer)), 3)));
                                    CommonMethods.prtMsg("gggggggggg" + itemqty + i);
                                } else {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        if (cutrrentQtyforOffer < 0) {
                                            newquanposforOffer = mQuantityPosforOffer;
                                            if (openqtyforofffer == 0) {
                                                CommonMethods.prtMsg("oPeNqUaNtItY ::::::::66666 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                                                openDialogforOfferQuantity();
                                            }

                                        }
                                    }
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(cutrrentQtyforOffer)), 3)));
                                    CommonMethods.prtMsg("gggggggggg" + itemqty + i);
                                }
                            }
                        }
                    }

                    // Price and tax are recalculated after every accepted non-empty change.
                    mDefaultPrice();
                    mTaxCalculation();
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any quantity change re-enables discount and amount paid and hides the
            // amount-received block.
            @Override
            public void afterTextChanged(Editable s) {
                mDiscountEdit.setEnabled(true);
                mAmountPaidEdit.setEnabled(true);
                mAmountRecivedLayout.setVisibility(View.GONE);
            }
        });

        // Reset every time a row is added.
        update_each_value = 0.0;

        // Picking a unit checks the quantity against the stock in that unit.
        mDynamicConversionTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int ppos, long id) {
                mDynamicConversionTextforOffer.setEnabled(true);


                CommonMethods.prtMsg("ifdddddddddddd" + mConvertedpos);
                mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);


                for (int i = 0; i < mRefferecnceItem.size(); i++) {
                    if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                        if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                            // Switching to EA with a decimal quantity resets it to "0", which the
                            // quantity watcher then refuses and clears.
                            if (mDynamicQuantityTextforOffer.getText().toString().contains(".")) {
                                mDynamicQuantityTextforOffer.getText().clear();
                                mDynamicQuantityTextforOffer.requestFocus();
                                mDynamicQuantityTextforOffer.setText("0");

                            }
                            if (mDynamicQuantityTextforOffer.getText().toString().trim().length() > 0) {
                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                        qty = mDynamicQuantityTextforOffer.getText().toString().trim();
                                        qty1 = arraysecondaryqty.get(u).toString();
                                        // With negative EA stock, the quantity is cleared and
                                        // refocused. Going over the EA stock only records the
                                        // position here and opens no dialog.
                                        if (Double.valueOf(qty1) < 0) {
                                            mDynamicQuantityTextforOffer.setText("");
                                            mDynamicQuantityTextforOffer.requestFocus();
                                        }
                                        if (!(Double.valueOf(qty) <= Double.valueOf(qty1))) {
                                            newquanpos = mConvertedpos - 4000;
                                        }
                                    }
                                }
                            }
                        }
                        if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                            for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                    qty = mDynamicQuantityTextforOffer.getText().toString().trim();
                                    qty1 = (mRefferecnceQty.get(u).toString());
                                    CommonMethods.prtMsg("hgdfb:::;;" + qty1);

                                    // A KG amount within the stored KG stock is kept. Otherwise a
                                    // dialog asks again.
                                    if (Double.valueOf(qty) <= Double.valueOf(qty1)) {
                                        cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
                                        arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
                                        CommonMethods.prtMsg("nnnn" + cutrrentQty);


                                    } else {
                                        newquanpos = mConvertedpos - 4000;

                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IGSTSale.this);

                                        // set dialog message
                                        alertDialogBuilder.setMessage("Please Enter correct Quantity");
                                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                // The handler reads newquanpos and qty1 when OK is
                                                // pressed. It clears the quantity, shows the stored
                                                // stock as the hint and refocuses. alertDialog is
                                                // kept in a field so the name focus handler can
                                                // cancel it.
                                                mDynamicQuantityTextforOffer = (EditText) findViewById(newquanpos);
                                                mDynamicQuantityTextforOffer.getText().clear();
                                                mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(qty1), 3)));
                                                mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                                                mDynamicQuantityTextforOffer.setFocusable(true);
                                                mDynamicQuantityTextforOffer.requestFocus();
                                                alertDialog.cancel();
                                            }
                                        });

                                        // create alert dialog
                                        alertDialog = alertDialogBuilder.create();
                                        // show it
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.show();
                                    }
                                }

                            }

                        }
                    }
                }
            }//end of on item click
        });
        // Closing a row gives its quantity back, hides the row, rebuilds the offer lists and
        // renumbers the rest.
        mDynamicCloseImgforOffer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count and the row trigger change on every close, including a close of the
                // newest row.
                table_countforOffer--;
                mRowIDforOffer = mQuantityIDforOffer;
                closeBtnCheckforOffer = true;
                closeBtnQuantityCheckforOffer = true;
                // Closing the newest row only clears its name, so a blank row always remains. Both
                // flags are reset so no prompt is suppressed.
                if (v.getId() == mCloseBtnIDforOffer) {
                    closeBtnCheckforOffer = false;
                    closeBtnQuantityCheckforOffer = false;

                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicItemNameTextforOffer.setText("");


                } else {

                    // Offsets from the close ID: layout +1000, name -2500, quantity -2000, unit
                    // +2000. The serial is at -3000.
                    mDynamicItemsTextLayoutforOffer = (LinearLayout) findViewById(v.getId() + 1000);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() - 2000);
                    CommonMethods.prtMsg("yyyyyyyyyyyy" + items + mRemovedItem + mDynamicItemNameText);

                    for (int i = 0; i < itemsforOffer.size(); i++) {

                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                // The row's quantity goes back into stock in its unit, with the
                                // same arithmetic as the unit focus handler.
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (double) 1000 / value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    value = value + Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())) / (double) 1000;
                                        }
                                    }
                                    value = value + Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
                                    itemqtyforOffer.set(i, String.valueOf(String.format("%.2f", value)));
                                    arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        }
                                    }
                                } else {
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (double) 1000 / value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    value = value + Double.valueOf(arraysecondaryqty.get(i));
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }
                                }

                            }
                        }
                    }
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 2000);

                    // A removed item is restored. With a quantity entered, the entry is added
                    // unchanged to both stored amounts: stored 5 and 3 with an entry of 2 become 7
                    // and 5.
                    for (int j = 0; j < mRemovedItemforOffer.size(); j++) {
                        if (String.valueOf(mRemovedItemforOffer.get(j)).equalsIgnoreCase((mDynamicItemNameTextforOffer.getText().toString()))) {
                            itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
                            item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    double s = Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)));
                                    double s1 = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double x = s + s1;

                                    double ss = Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)));
                                    double s1s = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double xs = ss + s1s;

                                    itemqtyforOffer.add(String.valueOf(x));
                                    arraysecondaryqty.add(String.valueOf(xs));
                                } else {
                                    itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(j)));
                                    arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(j)));
                                }
                            } else {
                                itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(j)));
                                arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(j)));
                            }

                            mRemovedItemforOffer.remove(j);
                            RemovedQtyforOffer.remove(j);
                            RemovedSecondaryQtyforOffer.remove(j);
                            mRemovedPrimaryConversion.remove(j);
                            mRemovedSecondaryConversion.remove(j);

                        }
                    }
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    // The main sale lists get the quantity back too: itemqty for KG,
                    // Secondaryitemqty for EA. Other units leave them unchanged.
                    for (int j = 0; j < items.size(); j++) {
                        if (String.valueOf(items.get(j)).equalsIgnoreCase((mDynamicItemNameTextforOffer.getText().toString()))) {

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        itemqty.set(j, String.valueOf(Double.valueOf(String.valueOf(itemqty.get(j))).doubleValue() + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()).doubleValue()));
                                    } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                        Secondaryitemqty.set(j, String.valueOf(Double.valueOf(String.valueOf(Secondaryitemqty.get(j))).doubleValue() + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()).doubleValue()));
                                    }
                                } else {
                                    if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        itemqty.set(j, String.valueOf(itemqty.get(j)));
                                    } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                        Secondaryitemqty.set(j, String.valueOf(Secondaryitemqty.get(j)));
                                    }
                                }
                            } else {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    itemqty.set(j, String.valueOf(itemqty.get(j)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    Secondaryitemqty.set(j, String.valueOf(Secondaryitemqty.get(j)));
                                }
                            }

                        }
                    }
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    // The same applies to items in the main removed lists.
                    for (int j = 0; j < mRemovedItem.size(); j++) {
                        if (String.valueOf(mRemovedItem.get(j)).equalsIgnoreCase((mDynamicItemNameTextforOffer.getText().toString()))) {

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        RemovedQty.set(j, String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(j))).doubleValue() + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()).doubleValue()));
                                    } else {
                                        RemovedQty.set(j, String.valueOf(RemovedQty.get(j)));
                                    }
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        RemovedSecondaryQty.set(j, String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(j))).doubleValue() + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()).doubleValue()));
                                    } else {
                                        RemovedSecondaryQty.set(j, String.valueOf(RemovedSecondaryQty.get(j)));
                                    }
                                }
                            } else {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    RemovedQty.set(j, String.valueOf(RemovedQty.get(j)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    RemovedSecondaryQty.set(j, String.valueOf(RemovedSecondaryQty.get(j)));
                                }

                            }

                        }
                    }


                    // The hidden row's quantity becomes "0.0", so any later read of it gives zero.
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() - 2000);
                    mDynamicQuantityTextforOffer.setText("0.0");
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 2500);


                    // The row is hidden, not removed, so no other row's ID offsets change and
                    // findViewById still finds this row.
                    mDynamicItemsTextLayoutforOffer.setVisibility(View.GONE);


                    // The offer lists are rebuilt from the reference lists and every shown row
                    // gets a new name adapter, so the item can be picked again.
                    itemsforOffer = new ArrayList();
                    priceforOffer = new ArrayList();
                    itemqtyforOffer = new ArrayList();
                    arraysecondaryqty = new ArrayList();
                    for (int x = 0; x < mRefferecnceItem.size(); x++) {

                        if (!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x)))) {


                            itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
                            itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
                            arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));

                        }
                    }

                    for (int i = 0; i < mSnoDataListforOffer.size(); i++) {

                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 500);
                        adaptorforOffer = new ArrayAdapter(IGSTSale.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);
                        mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);


                    }

                    // Only the closed row's unit field gets a new unit adapter.
                    conversionadapterforOffer = new ArrayAdapter(IGSTSale.this, android.R.layout.simple_spinner_item, priconversion);
                    mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);


                    // drop the closed row and renumber the remaining rows
                    for (int i = 0; i < mSnoDataListforOffer.size(); i++) {

                        // The closed row is matched by its serial ID (close ID - 3000). The
                        // remaining rows are renumbered 1 to n in list order.
                        if (Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) == (v.getId() - 3000)) {

                            mSnoDataListforOffer.remove(i);
                            for (int j = 0; j < mSnoDataListforOffer.size(); j++) {

                                mDynamicSnoTextforOffer = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))));
                                mSnoValueforOffer = j + 1;
                                mDynamicSnoTextforOffer.setText(String.valueOf(j + 1));
                            }
                        }
                    }


                }
                // Focus returns to the newest row's name. Its quantity is locked again and its
                // hint cleared, so it needs a fresh item pick.
                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemNameIDforOffer);
                mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityIDforOffer);
                mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
                mDynamicQuantityTextforOffer.setFocusable(false);
                mDynamicQuantityTextforOffer.setError(null);
                mDynamicItemNameTextforOffer.requestFocus();
                CommonMethods.prtMsg("hhhhhhhhhhhh" + items + mRemovedItem);

            }
        });
    }


	
	public void openDialogforQantity() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Please Enter correct Quantity");
		alertDialogBuilder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						openqty = 0;
						mDynamicQuantityText = (EditText) findViewById(newquanpos);
						// Clearing and refocusing happen only if the field with id newquanpos is
						// on screen.
						if (mDynamicQuantityText.isShown()) {
							mDynamicQuantityText.getText().clear();
							// The cancel position is the quantity field id minus 500, e.g. 10500
							// gives 10000.
							mDilogCancelPos = newquanpos - 500;
							mDynamicQuantityText.setFocusableInTouchMode(true);
							mDynamicQuantityText.setFocusable(true);
							mDynamicQuantityText.requestFocus();
						}
						// alertDialog is the most recently stored dialog; openDialogforOfferItem
						// keeps its dialog in a local, so it never replaces this field.
						alertDialog.cancel();
					}
				});

		alertDialog = alertDialogBuilder.create();
		// Touching outside does not close the dialog, so it ends through the OK handler or back.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
		// openqty counts quantity dialogs shown since the last OK, which resets it to 0.
		openqty++;
	}	
	public void openDialogforItem() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Please Enter Correct Item");
		alertDialogBuilder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						mDynamicItemNameText = (InstantAutoComplete) findViewById(newposforOffer);
						mDynamicItemNameText.setFocusableInTouchMode(true);
						mDynamicItemNameText.setFocusable(true);
						mDynamicItemNameText.requestFocus();
						CommonMethods.prtMsg("opendialg fOr Offer::::::::::::::::"+newposforOffer);
					}
				});

		alertDialog = alertDialogBuilder.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();

	}
	
	public void openDialogforOfferItem() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Please Enter Correct offer Item");
		alertDialogBuilder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(newposforOffer);
						mDynamicItemNameTextforOffer.setFocusableInTouchMode(true);
						mDynamicItemNameTextforOffer.setFocusable(true);
						mDynamicItemNameTextforOffer.requestFocus();
						CommonMethods.prtMsg("opendialg fOr Offer::::::::::::::::"+newposforOffer);
					}
				});
		
		AlertDialog alertDialogs = alertDialogBuilder.create();
		alertDialogs.setCanceledOnTouchOutside(false);
		alertDialogs.show();
		
	}
	
	public void openDialogforOfferQuantity() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Please Enter Correct Quantity");
		alertDialogBuilder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						openqtyforofffer = 0;
						// OK also shows the offer header and offer item layout, so the offer
						// quantity field being refocused is visible.
						offerVisible = true;
						mOfferHedderText.setVisibility(View.VISIBLE);
						mOfferHedderLayout.setVisibility(View.VISIBLE);
						mDynamicOfferItemLayout.setVisibility(View.VISIBLE);
						mDynamicQuantityTextforOffer = (EditText) findViewById(newquanposforOffer);
						mDynamicQuantityTextforOffer.getText().clear();
						mDynamicQuantityTextforOffer.setError(null);
						mDilogCancelPos = newquanposforOffer - 500;
						mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
						mDynamicQuantityTextforOffer.setFocusable(true);
						mDynamicQuantityTextforOffer.requestFocus();
						alertDialog.cancel();
					}
				});

		alertDialog = alertDialogBuilder.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
		// openqtyforofffer counts offer quantity dialogs shown since the last OK, which resets it
		// to 0.
		openqtyforofffer++;
	}

	/** Quary for fecth the details of item */
	public List<StockDto> queryItems(String qry) {
		CommonMethods.prtMsg("Time check....2111");

		List<StockDto> li = new ArrayList<StockDto>();
		li.clear();
		// This local db shadows the field and is closed in finally; getTax opens and closes the
		// field db on its own.
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		// cursor declaration
		Cursor c = null;

		// items, itemqty and price must already be non-null here, since they are cleared before
		// being replaced below.
		items.clear();
		price.clear();
		itemqty.clear();
		mTaxid.clear();
		mTaxValue.clear();
		arraytaxtype.clear();
		arraytax.clear();
		mRefferecnceItem.clear();
		mRefferecnceQty.clear();
		mRefferecncePrice.clear();
		Secondaryitemqty.clear();
		// These lists are replaced rather than cleared, so a reference taken before this call
		// keeps the previous contents.
		itemsforOffer = new ArrayList();
		itemqtyforOffer = new ArrayList();
		priceforOffer = new ArrayList();
		arraysecondaryqty = new ArrayList();
		arraysecondaryprice = new ArrayList();
		
		mRefferecnceSecondaryQty = new ArrayList();
		mRefferecnceSecondaryPrice = new ArrayList<String>();
		SecondaryitemqtyforOffer = new ArrayList();
		SecondarypriceforOffer = new ArrayList();
		items = new ArrayList(); 
		itemqty = new ArrayList(); 
		price = new ArrayList();
		itemlist_forconversion = new ArrayList();
		try {

			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("Time check....2222");
			CommonMethods.prtMsg("The StockDto count is ::::::::"
					+ c.getCount());
			// The query must return every one of these columns by these names; a missing column
			// gives index -1 and reading it fails.
			final int item_index = c.getColumnIndex("available_item");
			final int item_avail = c.getColumnIndex("available_qty");
			final int qty_index = c.getColumnIndex("current_qty");
			final int price_index = c.getColumnIndex("stock_price");
			final int id_index = c.getColumnIndex("stock_id");
			final int id_tax = c.getColumnIndex("stock_tax");
			final int primary_unit = c.getColumnIndex("pri_unit");
			final int secondary_unit = c.getColumnIndex("sec_unit");
			final int conversion = c.getColumnIndex("conversion");
			final int secondary_qty = c.getColumnIndex("secondaryqty");
			final int secondary_price = c.getColumnIndex("secondaryprice");
			final int lotno = c.getColumnIndex("lotno");
			final int route_id = c.getColumnIndex("route_id");
			final int short_item_index = c.getColumnIndex("short_item_name");
		
			final int hsn_tem_index = c.getColumnIndex("item_hsn");
			int count = c.getCount();
			arrayitemname.clear();
			arrayofferitemname.clear();
			arrayqty.clear();
			arrayprice.clear();
			arraysecondaryqty.clear();
			arraysecondaryprice.clear();
			arrayid.clear();
			priconversion.clear();
			arraylotno.clear();
			mRefferecnceItem.clear();
			mRefferecncePrice.clear();
			mRefferecnceQty.clear();
			mTaxid.clear();
			mTaxValue.clear();
			arraytaxtype.clear();
			arraytax.clear();
			CommonMethods.prtMsg("The database count is ::::in  stocklist:::"
					+ count);
			CommonMethods.prtMsg("The route_id count is ::::in  stocklist:::"
					+ route_id);

			// On an empty result moveToFirst leaves the cursor after the last row, so the loop
			// body never runs and the empty-list dialog follows.
			c.moveToFirst();
			CommonMethods.prtMsg("Time check....233333");
			while (!c.isAfterLast()) {

				availa = c.getString(item_avail);
				item_name = c.getString(item_index);
				mShortItem = c.getString(short_item_index);
				quan = c.getString(qty_index);
				item_price = c.getString(price_index);
				item_id = c.getString(id_index);
				item_price = c.getString(price_index);
				item_tax = c.getString(id_tax);
				primaryunit = c.getString(primary_unit);
				secondaryunit = c.getString(secondary_unit);
				lotnumber = c.getString(lotno);
				item_conversion = c.getString(conversion);
				mainRouteId = c.getString(route_id);
				secqty = c.getString(secondary_qty);
				secprice = c.getString(secondary_price);
				mHSNItemCode = c.getString(hsn_tem_index);
				// only items in stock are listed
				if (!quan.contains("E") && Double.valueOf(quan) > 0) {

					// The condition above rejects any quantity written with an exponent before
					// Double.valueOf sees it: "2.5" is listed, while "0" and "1.0E-4" are not. The
					// route id is overwritten for each listed row, so the last one listed is kept,
					// and it must be an integer string.
					BillingConstant.mainRouteId = Integer.parseInt(mainRouteId);
					// Each listed row adds exactly one entry to arrayitemname, arrayid, arrayqty,
					// arraysecondaryqty, arraysecondaryprice, arraylotno and arrayprice, so index
					// i in these lists describes the same stock row; keep any new add inside this
					// branch and one per row.
					arrayitemname.add(item_name);
					arrayofferitemname.add(item_name);
					arrayid.add(item_id);
					arrayqty.add(quan);
					if (secqty.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0") || secqty==null) {
						arraysecondaryqty.add("0");
						Secondaryitemqty.add("0");
					} else {
						arraysecondaryqty.add(secqty);
						Secondaryitemqty.add(secqty);
					}
					if (secprice.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0.0")) {
						arraysecondaryprice.add("0.0");
						
					} else {
						arraysecondaryprice.add(secprice);
						
					}
					
					arraylotno.add(lotnumber);
					itemsforOffer.add(item_name);
					itemqtyforOffer.add(quan);
					priceforOffer.add(item_price);
					mRefferecnceItem.add(item_name);
					mRefferecncePrice.add(item_price);
					mRefferecnceQty.add(quan);
					Secondaryitemqty.add(secqty);
					itemlist_forconversion.add(item_name);

					items.add(item_name);
					itemqty.add(quan);
					mRefferecncePrimeryQtyCheck.add(quan);
					// These BillingConstant lists, like mRefferecncePrimeryQtyCheck,
					// mRefferecnceSecondaryItem and mRefferecnceQtyCheck, are never cleared in
					// this class, so they grow by one entry per listed row on every call.
					BillingConstant.mShortItemName.add(mShortItem);
					BillingConstant.mOriginalItemName.add(item_name);
					mRefferecnceSecondaryItem.add(item_name);
					if (secqty.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0.0"))
					{
						mRefferecnceSecondaryQty.add("0.0");
						SecondaryitemqtyforOffer.add("0.0");
						
						mRefferecnceQtyCheck.add("0.0");
					}else{
						mRefferecnceSecondaryQty.add(secqty);
						SecondaryitemqtyforOffer.add(secqty);
						mRefferecnceQtyCheck.add(secqty);
					}
					if (secprice.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0.0"))
					{
						mRefferecnceSecondaryPrice.add("0.0");
						SecondarypriceforOffer.add("0.0");
					}else{
						SecondarypriceforOffer.add(secprice);
						mRefferecnceSecondaryPrice.add(secprice);
					}
					
					arrayprice.add(item_price);
					arrayprimaryunit.add(item_price);
					arraysecondaryunit.add(item_conversion);
					arrayconversion.add(item_conversion);
				BillingConstant.mHSNItemCode.add(mHSNItemCode);
				}

				c.moveToNext();
			}
			
			// Runs after the row loop. mTaxid, mTaxValue, arraytaxtype and arraytax were cleared
			// above, so they hold only this read of the tax table.
			getTax("");
			CommonMethods.prtMsg("Time check....24444");
			CommonMethods.prtMsg("item List :::::::::" + items);

			if (items == null || items.size() == 0) {
				
				
				// The dialog cannot be closed with back; its OK clears mRouteEdit, which must be
				// set by then. The setters below still run, with empty lists.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setTitle("ECPL");
				CommonMethods.prtMsg("The entered is ::items::::::"
						+ items);

				alertDialogBuilder.setMessage("No items found!!").setCancelable(
						false).setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
										mRouteEdit.setText("");
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

			
	     		
			
			 setitemid(arrayid);
			 setitemname(arrayitemname);
			 setconversion(arrayconversion);
			 setprimaryconversion(arrayprimaryunit);
			 setsecondaryconversion(arraysecondaryunit);
			 setsecondaryqty(arraysecondaryqty);
			 setsecondaryprice(arraysecondaryprice);
		
			CommonMethods.prtMsg("r_id :::::::" + r_id);

		} catch (SQLException e)

		{
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
			 
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		CommonMethods.prtMsg("stock list is::::query items::::::::::"
				+ li.size());
		return li;
	}

	// tax amount
	private void getTax(String item) {

		// cursor declaration
		Cursor c = null;
		// Reads the whole tax table whatever the argument. Each row adds one entry to mTaxid,
		// mTaxValue, arraytaxtype and arraytax at the same index; ids are "vat" or "other"
		// followed by the row's item name, e.g. a VALUE ADDED TAX row for "Rice" gives "vatRice".
		String qry1;

		qry1 = "SELECT item_name, tax_type,tax_percent FROM tax";
		CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);
		BillingConstant.vattax= "0";
		try {

			CommonMethods.prtMsg("try tax:::::::::");
			// This is the field db, not the local one in queryItems, and it is closed in finally,
			// so each call opens it again.
			c = db.open().getDatabaseObj().rawQuery(qry1, null);
			final int tax_type = c.getColumnIndex("tax_type");
			final int tax_percent = c.getColumnIndex("tax_percent");
			final int itemnamey = c.getColumnIndex("item_name");

			while (c.moveToNext()) {
				CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
				taxItemNameSec=c.getString(itemnamey);
				taxitemname=taxItemNameSec;
				taxtype = c.getString(tax_type);

				taxpercent = c.getString(tax_percent);
				
				
				arraytaxitemname.add(taxitemname);

				if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {
	
					mTaxid.add("vat"+taxitemname);
					// arraytaxitemname and the BillingConstant tax lists are only appended here,
					// so every call adds the whole tax table again.
					BillingConstant.mTaxid.add("vat"+taxitemname);
					mTaxValue.add(taxpercent);
					BillingConstant.mTaxValue.add(taxpercent);
					arraytaxtype.add("vat");
					arraytax.add(taxpercent);
				} else {
						mTaxid.add("other"+taxitemname);
					BillingConstant.mTaxid.add("other"+taxitemname);
					mTaxValue.add(taxpercent);
					BillingConstant.mTaxValue.add(taxpercent);
					arraytaxtype.add("other");
					arraytax.add(taxpercent);
					
				}
			}
		} catch (Exception e)

		{
			// tax lists keep what was read so far
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
	}

	
	private void setsecondaryconversion(List<String> data) {

		item_primaryconversion = (arrayprimaryunit);
		CommonMethods.prtMsg("array primary data :::::"
				+ item_primaryconversion);
		CommonMethods.prtMsg("convprimary :::::"
				+ item_primaryconversion.size());

	}

	private void setsecondaryqty(List<String> data) {

		secondqty = (arraysecondaryqty);
		CommonMethods.prtMsg("in1:::::::" + arrayqty);
		CommonMethods.prtMsg("in::::::" + arrayitemname);
		CommonMethods.prtMsg("in2:::::" + arraysecondaryqty);
		CommonMethods.prtMsg("arraysecondaryqty:::::" + arraysecondaryqty.size());

	}

	private void setsecondaryprice(List<String> data) {

		secondprice = (arraysecondaryprice);
		CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice);
		CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice.size());

	}

	private void setprimaryconversion(List<String> data) {

		item_secondaryconversion = (arraysecondaryunit);
		conversion_factor = (arraysecondaryunit);
		CommonMethods.prtMsg("array secondary data :::::"
				+ item_secondaryconversion);
		CommonMethods.prtMsg("convsecondary :::::"
				+ item_secondaryconversion.size());
	}

	private void setconversion(List<String> data) {
		CommonMethods.prtMsg("Calling setconversion::::::::::::::");
		CommonMethods.prtMsg("Calling setconversion::::::primaryunit::::::::"+primaryunit);
		CommonMethods.prtMsg("Calling setconversion::::::secondaryunit::::::::"+secondaryunit);
		// queryItems clears priconversion before calling this, so after a query it holds exactly
		// "KG" and "EA"; calling this without that clear appends another pair.
		priconversion.add("KG");
		priconversion.add("EA");
		// Both fields share arrayconversion rather than copying it.
		itemconversion = (arrayconversion);
		itemconversionforOffer =(arrayconversion);
		CommonMethods.prtMsg("Size array conversion:::::::::"+itemconversion);
	}
	
	public void setitemname(List<String> data) {
		CommonMethods.prtMsg("Calling setitemname::::::::::::::");
		offeritems = (arrayofferitemname);
		offeritemsforOffer = (arrayofferitemname);
		// Sorting happens in place on arrayofferitemname, which offeritems and offeritemsforOffer
		// both reference, so all three end up alphabetical while arrayitemname keeps query order;
		// an index into the offer list no longer matches arrayid or arrayprice.
		Collections.sort(offeritemsforOffer);
		     CommonMethods.prtMsg("Entered Setting data::::" + data);
	}
	
	public void setqty(List<String> data) {
		itemqty = (arrayqty);
		// itemqty is the same list as arrayqty, so nulls are removed from both; after a removal
		// later entries shift down and stop lining up with arrayid.
		itemqty.removeAll(Collections.singleton(null));
		CommonMethods.prtMsg("array acv_qty data :::::" + itemqty);
	}

	public void setitemid(List<String> data) {
		// toArray copies into a new array, so acv_item_id is a snapshot that later changes to
		// arrayid do not reach.
		acv_item_id = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_item_id data :::::"
				+ Arrays.toString(acv_item_id));
	}

	public void settax(List<String> data) {
		// The cast holds because arraytax is created as an ArrayList. From here mTaxid and
		// arraytax are one list holding tax percentages, so clearing either empties both.
		mTaxid = (ArrayList<String>)arraytax;
		CommonMethods.prtMsg("array mTaxid data :::::" + mTaxid);
	}

	public void setprice(List<String> data) {

		price = (arrayprice);
		CommonMethods.prtMsg("array itemprice arrayitemname :::::" + arrayitemname);
		CommonMethods.prtMsg("array itemprice data :::::" + price);

	}



	public void settaxtype(List<String> data) {
		mTaxValue = (ArrayList) arraytaxtype;
		CommonMethods.prtMsg("array \t\tmTaxValue data :::::" + mTaxValue);

	}

	/**
	 * Fills the area name and id lists in step, so acv_area[i] and areaid[i] describe the same
	 * row. a_id and a_name are left holding the last row read.
	 */
	private void valuesforarea() {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().query("Ecplarealist", null, null,
					null, null, null, null);
			int id_index = c.getColumnIndex("area_Id");
			int name_index = c.getColumnIndex("area_Name");
			int count = c.getCount();
			arrayareaid.clear();
			arrayareaname.clear();
			CommonMethods.prtMsg(
					"The database count TABLE_aaaarea_LIST is ::::::::" + count);
			while (c.moveToNext()) {

				a_id = c.getString(id_index);
				a_name = c.getString(name_index);
				arrayareaname.add(a_name);
				arrayareaid.add(a_id);
				CommonMethods.prtMsg("database array::::" + arrayareaname);
				CommonMethods.prtMsg("database arrayareaid::::" + arrayareaid);
			}
			setsareaname(arrayareaname);
			setareaid(arrayareaid);
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}

	}

	public void setareaid(List<String> data) {
		areaid = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array routeid data :::::" + Arrays.toString(areaid));
	}
	public void setsareaname(List<String> data) {
		acv_area = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_area:::::" + Arrays.toString(acv_area));
		CommonMethods.prtMsg("Entered Setting data::::" + data);
	}
	/**
	 * Returns the id of the last matching row, or null when there are no rows or an SQLException
	 * occurs. Each row read also overwrites BillingConstant.area_id.
	 */
	public String queryAreaId(String qry) {
		CommonMethods.prtMsg("area area_Id qry is ::::" + qry);
		String id = null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;

		try {

			c = d.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The area_Id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("area_Id");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {

					id = c.getString(id_index);
					CommonMethods
							.prtMsg("area_Id iks :::::::::::::" + (c.getString(id_index)));
					BillingConstant.area_id = id;
					CommonMethods.prtMsg("BillingConstant.area_id " + BillingConstant.area_id);
				}
			}
		} catch (SQLException e) {

		} finally {
			if (c != null) {
				c.close();
			}
			if (d != null) {
				d.close();
			}
		}

		return id;
	}
	/**
	 * Any exception, including a non-numeric route_id, ends the loop silently, and the rows read
	 * so far are returned.
	 */
	public List<RouteDto> queryrouteDB(String qry) {

		CommonMethods.prtMsg("The queryrouteDB  ::::::::" + qry);
		List<RouteDto> li = new ArrayList<RouteDto>();

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;

		try {

			c = db.open().getDatabaseObj().rawQuery(qry, null);

			CommonMethods.prtMsg("The RouteDto count is ::::::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");

			int name_index = c.getColumnIndex("route_name");

			if (c.getCount() > 0) {

				while (c.moveToNext()) {

					RouteDto s = new RouteDto();

					s.setRoute_id(Integer.parseInt(c.getString(id_index).toString()));

					s.setRoute_name(c.getString(name_index).toString());

					CommonMethods.prtMsg("The setRoute_id is ::::::::" + Integer.parseInt(c
							.getString(id_index).toString()));

					CommonMethods.prtMsg("The setRoute_name is ::::::::" + (c.getString(name_index)
							.toString()));
					li.add(s);
				}
			}
		} catch (Exception e) {
		} finally {
			if (c != null) {
				c.close();
			}
			db.close();
		}
		CommonMethods.prtMsg("The return RouteDto list is ::::::::" + li.size());

		return li;
	}
	/**
	 * Each row also sets BillingConstant.getRouteId. Only SQLException is caught, so a non-numeric
	 * id propagates after the finally closes the cursor and database.
	 */
	public String queryRouteId(String qry) {

		CommonMethods.prtMsg("route_id qry is ::::" + qry);
		String id = null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;

		try {

			c = d.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The route_id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {

					id = c.getString(id_index);
					BillingConstant.getRouteId = Integer.parseInt(id);

					CommonMethods.prtMsg("route_id iks :::::::::::::" + (c.getString(id_index)));
				}
			}
		} catch (SQLException e) {

		} finally {
			if (c != null) {
				c.close();
			}
			if (d != null) {
				d.close();
			}
		}

		return id;
	}
	/**
	 * A null outstanding amount becomes 0.0 and a null tin becomes "0". Other null columns throw,
	 * which the catch absorbs and the partial list is returned.
	 */
	public List<RetailerDto> queryretailerDB(String qry) {
		CommonMethods.prtMsg(
				"The queryretailerDB  ::::::::" + qry);
		List<RetailerDto> li = new ArrayList<RetailerDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;

		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RetailerDto count is ::::::::" + c.getCount());
			int name_index = c.getColumnIndex("retailer_name");
			int addr_index = c.getColumnIndex("retailer_addr");
			int id_index = c.getColumnIndex("retailer_id");
			int o_amt = c.getColumnIndex("outstandingamt");
			int pin = c.getColumnIndex("pincode");
			int contactno = c.getColumnIndex("contactno");
			int creditlimit = c.getColumnIndex("creditlimit");
			int tin_index = c.getColumnIndex("tinno");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					RetailerDto s = new RetailerDto();
					new ShopDetailsDto();
					s.setRetailerId(c.getString(id_index).toString());
					s.setRetailerName(c.getString(name_index).toString());
					s.setRetailerAddress(c.getString(addr_index).toString());
					if (c.getString(o_amt) != null) {
						s.setRetailerOutStandingAmount(Double.parseDouble(c
								.getString(o_amt)));
					} else {
						s.setRetailerOutStandingAmount(0.0);
					}
					s.setRetailerContactNumber(c.getString(contactno).toString());
					s.setRetailerPincode(c.getString(pin).toString());
					if (c.getString(tin_index) != null) {
						s.setTinno(c.getString(tin_index).toString());
					} else {
						s.setTinno("0");
					}
					if (c.getString(creditlimit) != null) {
						s.setRetailerCreditLimit(Double.parseDouble(c
								.getString(creditlimit)));
						s.setRetailerCreditLimit(0.0);
					}
					li.add(s);

				}
			} else if (!mShopFromOnCreat) {
				CommonMethods.prtMsg("The RetailerDto count is ::::::: in else:" + c.getCount());
				mShopNameEdit.setEnabled(false);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setTitle("ECPL");
				alertDialogBuilder.setMessage("No shop available, Please choose other").setCancelable(false)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								mRouteEdit.setText("");
								dialog.cancel();
							}
						});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

		} catch (Exception e) {
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		CommonMethods.prtMsg(
				"Arun temp shop is :::::::::" + BillingConstant.tempshop);
		CommonMethods.prtMsg("The return list is ::::::::" + li.size());
		return li;
	}

	/**
	 * Posting the start to the view queues it instead of starting the animation in the same call.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}
	class startpreLoader implements Runnable {
		public void run() {
			circleAnimation.start();
		}
	}
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
	/**
	 * rawQuery does not run the statement until the cursor is stepped, and getCount forces that
	 * step. This uses and then closes the shared db field.
	 */
	public void updatecredit(String credit) {
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(credit, null);
			CommonMethods.prtMsg("No of updated credit in db :::::" + c.getCount());
		} catch (SQLException e) {

		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Asks before leaving. Yes opens MenuScreen and finishes this screen, and No stays here.
	 */
	public void onBackPressed() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL");
		alertDialogBuilder.setMessage("Do you want to go Back ?").setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						startActivity(new Intent(IGSTSale.this, MenuScreen.class));
						finish();
						dialog.cancel();

					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	/**
	 * Rebuilds one unrounded line total per matching row, stored as a String. Row views are found
	 * by serial number plus an offset: for serial 3 the name is 503, quantity 1003, price 1503 and
	 * unit 5003.
	 */
	public void mDefaultPrice() {
		System.out.println("lkfsdklfhsafhalksf");
		mTotalPriceWithoutRound = new ArrayList();
		for (int k = 0; k < mSnoDataList.size(); k++) {
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(k).toString()) + 500);
			mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(k).toString()) + 1000);
			mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(k).toString())) + 5000);
			for (int i = 0; i < mRefferecncePrice.size(); i++) {
				// Rows with an empty quantity or the literal text "0.0" add nothing.
				if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicQuantityText.getText().toString().length() > 0 && !mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0")) {
					if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
						// KG and any unit other than EA use the reference price, and EA uses the
						// secondary price at the same index. For example, 40 at 2.5 KG gives
						// "100.0".
						mTotalPriceWithoutRound.add(String.valueOf(Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString())) * Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))));
					} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
						mTotalPriceWithoutRound.add(String.valueOf(Double.valueOf(Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())) * Double.valueOf(String.valueOf(arraysecondaryprice.get(i).toString())))));
					} else {
						mTotalPriceWithoutRound.add(String.valueOf(Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString())) * Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))));
					}
				}
			}
		}
	}

	private void firstRouteValue(String string) {
		SharedPreferences.Editor e = pref.edit();
		e.putString("sale_route_value", string);
		// commit writes synchronously, so the value is stored before this returns.
		e.commit();
		CommonMethods.prtMsg("value in first route value is::" + string);
	}
	/**
	 * Positive values are truncated, not rounded, and going through String.valueOf keeps the
	 * printed decimal digits. For example, 12.349 with 2 decimals gives 12.34. Zero, negatives and
	 * NaN all give 0 at the requested scale.
	 */
	public BigDecimal DecimalValidationWithoutRounding(double x,
													   int numberofDecimals) {
		BigDecimal decimalValue = null;

		CommonMethods.prtMsg("Deciamal Check :::::qwe::::::: " + x);

		if (x > 0) {
			CommonMethods.prtMsg(
					"Deciamal Check :::::::::::: "
							+ new BigDecimal(String.valueOf(x)).setScale(
							numberofDecimals, BigDecimal.ROUND_FLOOR));
			decimalValue = new BigDecimal(String.valueOf(x)).setScale(
					numberofDecimals, BigDecimal.ROUND_FLOOR);

		} else {
			decimalValue = new BigDecimal(String.valueOf(0)).setScale(
					numberofDecimals, BigDecimal.ROUND_CEILING);

		}
		return decimalValue;
	}

	/**
	 * Recomputes every total from scratch. Entry i of mTotalPriceWithoutRound is read against
	 * mSnoDataList entry i, so both lists must list rows in the same order.
	 */
	public void mTaxCalculation() {
		mPriceList = new ArrayList();
		mTotalPrice = 0;
		mVatTax = 0;
		mOtherTax = 0;

		mTotalVatTaxWithoutRound = new ArrayList();
		mTotalOtherTaxWithoutRound = new ArrayList();

		// These fresh printable lists are replaced by the instance lists further down, so the adds
		// made to them in the loop do not survive the method.
		BillingConstant.mSalePrintablePrice = new ArrayList();
		BillingConstant.mSalePrintableVatTax = new ArrayList();
		BillingConstant.mSalePrintableOtherTax = new ArrayList();

		for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {
			CommonMethods.prtMsg(
					"loop Count Test :::::: " + mTotalPriceWithoutRound.size() + "   " + i);

			mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);

			if (mDynamicPriceText.getText().toString().length() > 0) {
				mPriceList.add(mDynamicPriceText.getText().toString());

				for (int x = 0; x < mTaxid.size(); x++) {

					// Tax ids are keyed as "vat" or "other" followed by the item name, matched
					// without case, and mTaxValue holds the percentage at the same index. For
					// example, 5 on a row total of 100.0 gives 5.0.
					if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
						CommonMethods.prtMsg("llll" + mTaxid);

						if (mDynamicPriceText.getText().toString().length() > 0) {
							// The running sum uses the price shown on screen, while the per-row
							// list uses the unrounded row total from mDefaultPrice.
							mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))
									* (Double.parseDouble(mDynamicPriceText.getText().toString()))) / 100;

							mTotalVatTaxWithoutRound
									.add(String.valueOf((Double
											.parseDouble(String.valueOf(mTaxValue
													.get(x)))
											* (Double.parseDouble(mTotalPriceWithoutRound
											.get(i).toString()))) / 100));

							BillingConstant.mSalePrintableVatTax
									.add(String.valueOf((Double
											.parseDouble(String.valueOf(mTaxValue
													.get(x)))
											* (Double.parseDouble(mTotalPriceWithoutRound
											.get(i).toString()))) / 100));

							BillingConstant.mSalePrintableOtherTax.add("0");
						}
					}
					if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
						if (mDynamicPriceText.getText().toString().length() > 0) {
							mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))
									* (Double.parseDouble(mDynamicPriceText.getText().toString()))) / 100;
							mTotalOtherTaxWithoutRound
									.add(String.valueOf((Double
											.parseDouble(String.valueOf(mTaxValue
													.get(x)))
											* (Double.parseDouble(mTotalPriceWithoutRound
											.get(i).toString()))) / 100));
							BillingConstant.mSalePrintableOtherTax
									.add(String.valueOf((Double
											.parseDouble(String.valueOf(mTaxValue
													.get(x)))
											* (Double.parseDouble(mTotalPriceWithoutRound
											.get(i).toString()))) / 100));
							BillingConstant.mSalePrintableVatTax.add("0");
						}
					}
				}
			}
		}

		double mPriceCheck = 0;
		double mVatCheck = 0;
		double mOtherCheck = 0;

		// From here the printable lists and the instance lists are the same objects until
		// mDefaultPrice or this method creates new ones.
		BillingConstant.mSalePrintablePrice = mTotalPriceWithoutRound;
		BillingConstant.mSalePrintableVatTax = mTotalVatTaxWithoutRound;
		BillingConstant.mSalePrintableOtherTax = mTotalOtherTaxWithoutRound;

		for (int j = 0; j < mTotalPriceWithoutRound.size(); j++) {
			mPriceCheck += Double.valueOf(mTotalPriceWithoutRound.get(j).toString());
		}
		for (int j = 0; j < mTotalVatTaxWithoutRound.size(); j++) {
			mVatCheck += Double.valueOf(mTotalVatTaxWithoutRound.get(j).toString());
		}
		for (int j = 0; j < mTotalOtherTaxWithoutRound.size(); j++) {
			mOtherCheck += Double.valueOf(mTotalOtherTaxWithoutRound.get(j).toString());
		}
		// The other-tax total is always shown equal to the VAT total, so the IGST figure is twice
		// the VAT total. For example, VAT 5.00 gives IGST 10.00.
		if (mVatCheck != mOtherCheck) {
			mOtherCheck = mVatCheck;
		}
		mPriceEdit.setText(String.format("%.2f", mPriceCheck));
		mVatEdit.setText(String.format("%.2f", mVatCheck));
		mOtherTaxEdit.setText(String.format("%.2f", mOtherCheck));
		double mTempAmt = mVatCheck + mOtherCheck;
		mIGSTTaxEdit.setText(String.format("%.2f", mTempAmt));

		// Net amount is price plus both taxes, and amount paid is prefilled with the same value.
		// For example, 100 + 5 + 5 shows 110.00.
		mNetAmountEdit.setText(String.format("%.2f", (mPriceCheck + mVatCheck + mOtherCheck)));

		mAmountPaidEdit.setText(String.format("%.2f", (mPriceCheck + mVatCheck + mOtherCheck)));

	}


	/**
	 * Compares the entered quantity with stock for the row given by mQuantityPos. It opens the
	 * shortage dialog when the entry exceeds stock, and shows the remaining amount as the field's
	 * error text.
	 */
	public void mQuantityCalculation()
	{

		mDynamicPriceText = (TextView) findViewById(mPriceTextPos);
		// Row views are found by fixed offsets from the quantity id. For example, a quantity id of
		// 1500 gives the item name at 1000 and the unit at 5500.
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos-500);
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos+4000);

		///Item Qty Checking
		for(int i=0 ; i<mRefferecnceItem.size(); i++)
		{
			if(String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString()))
			{
				// KG and any other unit check against mRefferecnceQty. Only EA checks against
				// arraysecondaryqty.
				if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
				{
					if(mDynamicQuantityText.getText().toString().length() > 0)
					{
						CommonMethods.prtMsg("current::: Ref:::::::::"+mRefferecnceQty);
						CommonMethods.prtMsg("current::: itemqty:::::::::"+itemqty);

						if(mDynamicQuantityText.getText().length()!=0)
						{
							// Remaining stock is stock minus entry. For example, 5 in stock with 7
							// entered gives -2, which triggers the dialog below. The entry must
							// parse as a double.
							cutrrentQty=(Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))-(Double.valueOf(mDynamicQuantityText.getText().toString())));
						}


						if(cutrrentQty<0)
						{
							// Records which quantity field went short before the dialog opens.
							newquanpos=mQuantityPos;
							// The dialog opens only while openqty is 0 and the field is on screen.
							if(openqty==0 && mDynamicQuantityText.isShown() == true)
							{
								openDialogforQantity();

							}
						}

					}
					// The error text carries the remaining quantity, passed through
					// DecimalValidationWithoutRounding with 3 decimal places.
					mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
					CommonMethods.prtMsg("gggggggggg"+itemqty+i);
				}
				else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
				{
					if(mDynamicQuantityText.getText().toString().length() > 0)
					{
						if(mDynamicQuantityText.getText().length()!=0)
						{
							cutrrentQty=(Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))-(Double.valueOf(mDynamicQuantityText.getText().toString())));
						}

						if(cutrrentQty<0)
						{
							newquanpos=mQuantityPos;
							if(openqty==0 && mDynamicQuantityText.isShown() == true)
							{
								openDialogforQantity();

							}
						}

					}
					mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
					CommonMethods.prtMsg("gggggggggg"+itemqty+i);
				}

				else
				{
					if(mDynamicQuantityText.getText().toString().length() > 0)
					{
						if(mDynamicQuantityText.getText().length()!=0)
						{
							cutrrentQty=(Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))-(Double.valueOf(mDynamicQuantityText.getText().toString())));
						}

						if(cutrrentQty<0)
						{
							newquanpos=mQuantityPos;
							if(openqty==0 && mDynamicQuantityText.isShown() == true)
							{
								openDialogforQantity();

							}
						}

					}
					mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
					CommonMethods.prtMsg("gggggggggg"+itemqty+i);
				}
			}
			///Item Qty Checking
		}

	}

	/**
	 * Shows the stock for the current row as the quantity field's error text, without subtracting
	 * any entry.
	 */
	public void mShowCurrentQuantity()
	{

		mDynamicPriceText = (TextView) findViewById(mPriceTextPos);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos-500);
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos+4000);

		///Item Qty Checking
		for(int i=0 ; i<mRefferecnceItem.size(); i++)
		{
			// Matches against items while looping over mRefferecnceItem's size, so items must have
			// at least that many entries.
			if(String.valueOf(items.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString()))
			{

				if(mDynamicQuantityText.getText().toString().length() > 0)
				{
					if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
					{
						mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf((String) mRefferecnceQty.get(i)),3)));
					}
					else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
					{
						// With a quantity entered, the EA stock is formatted to 2 decimals rather
						// than passed through DecimalValidationWithoutRounding.
						mDynamicQuantityText.setError(String.format("%.2f",Double.valueOf(Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))))));

					}
					else
					{
						mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))),3)));
					}



					CommonMethods.prtMsg("cal"+mRefferecnceQty+i);

				}
				else
				{
					if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
						mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))),3)));

					}
					else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {

						// A secondary quantity stored as the text "NaN" is shown as 0.
						if(String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN"))
						{
							mDynamicQuantityText.setError("0");
						}
						else {
							mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))),3)));
						}

					}
					else {
						mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))),3)));
					}



				}
			}
		}

	}
	/**
	 * Loads the retailers on the typed route into the shop-name dropdown and wires the handler
	 * that copies the picked retailer into BillingConstant.
	 */
	class ShopDetails implements Runnable
	{
		public void run() {

			route_name = mRouteEdit.getText().toString();
			// Quotes are doubled so a route name with an apostrophe stays inside the SQL literal
			String route_id = queryRouteId("SELECT * FROM billRouteList WHERE route_name='" + route_name.replace("'", "''") + "'");
			//Next database query.
			String qry = "SELECT * FROM EcplBillingDealer WHERE route_id = '" + route_id + "'";

			reta_name = queryretailerDB(qry);

			rt = new String[reta_name.size()];

			for (int i = 0; i < reta_name.size(); i++)
			{
				// Each entry is "name-id". Its index matches reta_name, and the click handler
				// relies on that to find the retailer again.
				rt[i] = reta_name.get(i).getRetailerName()+"-"+reta_name.get(i).getRetailerId();
				CommonMethods.prtMsg("The getRetailerName() size is ::::::::"+rt[i]);

				if(rt.equals(null))
				{
					CommonMethods.prtMsg("selection::::::rt equals::::::" + reta_name.size());
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IGSTSale.this);
					alertDialogBuilder.setTitle("Billing");
					// set dialog message
					alertDialogBuilder.setMessage("No Shop Name,  ").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
				else
				{
					CommonMethods.prtMsg("rt is :::::::::" + rt.toString());
					ArrayAdapter<String> retailernameadapter = new ArrayAdapter<String>(IGSTSale.this, R.layout.route_adapter,rt);
					retailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
					mShopNameEdit.setAdapter(retailernameadapter);
					mShopNameEdit.setTextColor(Color.BLACK);

					CommonMethods.prtMsg("shop name before::::::::::");
					// A shop fixed by QR code cannot be changed from the dropdown.
					if(isQrcode == true){
						mShopNameEdit.setEnabled(false);
					}
					else{
						mShopNameEdit.setEnabled(true);
					}



					mShopNameEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
							d_name = mShopNameEdit.getText().toString();
							String selection = (String) parent.getItemAtPosition(position);

							CommonMethods.prtMsg("selection::::::::::::" + selection);
							int i = 0;


							// Finds the picked text in rt so that the same index can be read from
							// reta_name.
							for (i = 0; i < rt.length; i++)
							{
								CommonMethods.prtMsg("selection:::::: rt.length::" + rt.length);
								if (selection.equalsIgnoreCase(rt[i].toString()))
								{

									re_id = reta_name.get(i).getRetailerId();



									// GST_NUMBER is empty when the retailer has no tin, while
									// BillingConstant.tinno below falls back to "0".
									if(reta_name.get(i).getTinno() != null && reta_name.get(i).getTinno().length() > 0){
										BillingConstant.GST_NUMBER = ""+reta_name.get(i).getTinno();
									}
									else{
										BillingConstant.GST_NUMBER = "";
									}

									CommonMethods.prtMsg("Billl Gst numberrrr......."+"22"+BillingConstant.GST_NUMBER+"   "+reta_name.get(i).getTinno()+"  "+reta_name.get(i).getRetailerName());

									String add = reta_name.get(i).getRetailerAddress().toString();
									String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
									String pin= reta_name.get(i).getRetailerPincode().toString().toUpperCase();
									String tin= reta_name.get(i).getTinno().toString();
									CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());
									
									if(tin != null && !tin.isEmpty() && tin.length() != 0){
										
										
										BillingConstant.tinno=tin;
										CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + BillingConstant.tinno);
									}
									else{
										
										BillingConstant.tinno="0";
										CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is" + BillingConstant.tinno);
									}
									CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is" + BillingConstant.tinno);
									
									oamt = reta_name.get(i).getRetailerOutStandingAmount();
									CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
									
									// outamt keeps the raw balance, set before the clamp below.
									// For example, -150 is stored as "-150.0" but shown as "0.00".
									BillingConstant.outamt = Double.toString(oamt);

									CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);

									CommonMethods.prtMsg("checking oamt amount::: "+oamt);
									if(oamt < 0)
									{
										oamt = 0.0;
									}
									mTotalCreditEdit.setText(String.valueOf(oamt));
									mTotalCreditEdit.setText(String.format("%.2f",oamt));
									creditlimit = reta_name.get(i).getRetailerCreditLimit();
									CommonMethods.prtMsg("credit check::::::::"+creditlimit);

									BillingConstant.creditlimit = creditlimit;
									CommonMethods.prtMsg( "con_no::::::::" + con_no);
									CommonMethods.prtMsg( "pin::::::::" + pin);
									CommonMethods.prtMsg( "retaileraddr::::::::" + add);
									CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);
									mShopAddressEdit.setText(add + "\n" + "PIN CODE: " + pin + "\n" + "PHONE NO:" + con_no);
									d_shop = add;

									BillingConstant.r_dealer = d_name;
									BillingConstant.r_shop = d_shop;

									BillingConstant.r_pincode = "Pin code:"+pin;
									BillingConstant.r_phno = "Phone no:"+con_no;
									CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
									CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
									CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);
									BillingConstant.distributor = route_name;
									BillingConstant.re_id = re_id;
									// tempshop takes the retailer id so getTempShopDetails can
									// look it up in shop_details when the id contains "TMP".
									BillingConstant.tempshop = re_id;
									BillingConstant.area = area_name;

									CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);


									// Item entry and the received amount are enabled only once a
									// shop has been picked.
									mAmountRecivedEdit.setEnabled(true);
									mDynamicItemNameText.setFocusableInTouchMode(true);
									mDynamicItemNameText.setFocusable(true);
									mDynamicItemNameText.setFocusableInTouchMode(true);
									mDynamicItemNameText.setFocusable(true);

									break;
								}

							}

						}

					});

				}
			}
			// Runs after the dropdown is set up, including when the route has no retailers.
			preloaderStop1();

		}

	}

	/**
	 * Fills a fresh BillingConstant.tempShopData from the rows of q. It returns true when at least
	 * one row was read, and false when there are no rows or the read throws.
	 */
	public boolean collectData(String q){

		// The shop object is replaced before the query, so a failed or empty lookup never leaves
		// the previous shop's data in place.
		BillingConstant.tempShopData = new ShopDetailsDto();
		boolean shopData;
		try{


			SQLiteDatabase sqObj = null;
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(IGSTSale.this);
			sqObj = db.open().getDatabaseObj();

			Cursor c = sqObj.rawQuery(q,null);

			 int shop_latiIndex, shop_longiIndex, timeIndex, countryIndex, stateIndex, cityIndex, routeNameIndex;
			 int contactNumIndex, pincodeIndex, tinIndex, descriptionIndex;

			int shop_nameIndex = c.getColumnIndex("shop_name");
			 int owner_nameIndex = c.getColumnIndex("owner_name");
			 int shop_addressIndex = c.getColumnIndex("shop_address");
			 int photo_stringIndex = c.getColumnIndex("photo_string");
			 shop_latiIndex = c.getColumnIndex("shop_lati");
			 shop_longiIndex = c.getColumnIndex("shop_longi");
			 timeIndex = c.getColumnIndex("time");
			 countryIndex = c.getColumnIndex("country");
			 stateIndex = c.getColumnIndex("state");
			 cityIndex = c.getColumnIndex("city");
			routeNameIndex = c.getColumnIndex("route_name");
			 contactNumIndex = c.getColumnIndex("contact_num");
			pincodeIndex = c.getColumnIndex("pincode");
			tinIndex = c.getColumnIndex("tinno");
			descriptionIndex = c.getColumnIndex("shop_desc");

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

			if(c.getCount() > 0){
				// Every row overwrites the same object, so with several matching rows the last one
				// wins.
				while (c.moveToNext()){

					BillingConstant.tempShopData.setShop_name(c.getString(shop_nameIndex));
					BillingConstant.tempShopData.setOwner_name(c.getString(owner_nameIndex));
					BillingConstant.tempShopData.setShop_address(c.getString(shop_addressIndex));
					BillingConstant.tempShopData.setPhoto_string(c.getString(photo_stringIndex));

					BillingConstant.tempShopData.setShopPincode(c.getString(pincodeIndex));

					BillingConstant.tempShopData.setShop_lati(c.getString(shop_latiIndex));
					BillingConstant.tempShopData.setShop_longi(c.getString(shop_longiIndex));


					BillingConstant.tempShopData.setTime(c.getString(timeIndex));
					BillingConstant.tempShopData.setCity(c.getString(cityIndex));
					BillingConstant.tempShopData.setState(c.getString(stateIndex));
					BillingConstant.tempShopData.setCountry(c.getString(countryIndex));


					BillingConstant.tempShopData.setRoute_name(c.getString(routeNameIndex));
					BillingConstant.tempShopData.setRoute_id(c.getString(routeId_str_index));
					BillingConstant.tempShopData.setTerritory_id(Constant.territory_id);
					BillingConstant.tempShopData.setContact_number(c.getString(contactNumIndex));
					BillingConstant.tempShopData.setEmp_id(Constant.Emp_Id);
					BillingConstant.tempShopData.setEmp_code(Constant.emp_code);
					BillingConstant.tempShopData.setDescription(c.getString(descriptionIndex));
					BillingConstant.tempShopData.setImei_no(Constant.Imei_no);
					BillingConstant.tempShopData.setChain_value(c.getString(chain_str_index));

					// An empty or null tin is stored as "0", the same fallback as in the shop
					// picker.
					if(c.getString(tinIndex) != null && !c.getString(tinIndex).isEmpty() && c.getString(tinIndex).length() >= 1)
						BillingConstant.tempShopData.setTinno(c.getString(tinIndex));
					 else
						BillingConstant.tempShopData.setTinno("0");
				

					BillingConstant.tempShopData.setShopId(c.getString(shop_id_str_index));
					CommonMethods.prtMsg("shop name id:::::::::::" +c.getString(shop_id_str_index));

					// area_Id and logout_emp_id must hold integer text. A parse failure lands in
					// the catch and returns false, with the fields set up to that point kept.
					BillingConstant.tempShopData.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
					BillingConstant.tempShopData.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
					BillingConstant.tempShopData.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
					BillingConstant.tempShopData.setShopCategory(c.getString(shop_category_index));
					BillingConstant.tempShopData.setMailId(c.getString(mail_id_index));

				}

				shopData = true;
			}
			else{

				// No matching shop clears tempshop.
				BillingConstant.tempshop = null;
				shopData = false;
			}



		}
		catch(Exception e)
		{
			shopData = false;
			CommonMethods.prtMsg("EEEEEE  " + e.toString());
		}
		return shopData;
	}

	/**
	 * Returns true for a regular retailer id. For an id containing "TMP", the result depends on
	 * finding the shop in shop_details. A null id returns false.
	 */
	public boolean getTempShopDetails(){

		CommonMethods.prtMsg("Temp  shop id is:::::::"+ BillingConstant.tempshop +" --- "+ BillingConstant.re_id);


		// The non-empty check means an empty id falls through to the final false.
		if(BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0){

			// A regular retailer needs no temporary shop record, so tempshop is cleared.
			BillingConstant.tempshop = null;
			return true;
		}
		else if(BillingConstant.re_id != null && BillingConstant.re_id.contains("TMP")){

			String q = "SELECT * FROM shop_details WHERE shop_id = '"+ BillingConstant.tempshop+"'";

			CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqqq shop id is:::::::"+q);

			return collectData(q);

		}
		else
			return false;


	}




    // Loads the stock items and the retailers of the route, then fills the shop name list
    class startpreLoader1 implements Runnable

    {
        /**
         * This touches views and builds dialogs, so it has to run on the main thread.
         */
        @Override
        public void run()
        {
            circleAnimation.start();
            CommonMethods.prtMsg("Time check....1");

            route_name = mRouteEdit.getText().toString();
            CommonMethods.prtMsg("routebm"+route_name);

            route_name.toString().trim();
            CommonMethods.prtMsg("route_id iks ::::::::::ins saleeeeeeeeeeee:::" + BillingConstant.getRouteId);

            mShopNameEdit.setText("");
            mShopAddressEdit.setText("");

            // The stored login state decides where the route name comes from. Kerala uses the text
            // in the route field, and any other state uses Constant.Route_Name. The stock query is
            // the same in both branches.
            String mState = pref.getString("ecpl_login_key", "");
            CommonMethods.prtMsg("Time check....2");
            String s1;
            String s2;
            if (mState.equalsIgnoreCase(Constant.CONST_KERALA)) {
                 // Stock rows whose current_qty equals '0.001' and rows whose stock_id begins with
                 // "ST" are left out of the item list.
                 s1 = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty,stock_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty,secondaryprice,lotno,route_id,short_item_name,item_hsn FROM ECPLStockdetails WHERE current_qty <> '0.001' AND stock_id not like 'ST%'";

                // Single quotes in the route name are doubled so that an apostrophe stays inside
                // the SQL string literal.
                String route_id = queryRouteId("SELECT * FROM billRouteList WHERE route_name='" + route_name.replace("'", "''") + "'");

                s2 = "SELECT * FROM EcplBillingDealer WHERE route_id = '" + route_id + "'";

            }
            else
            {
                 s1 = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty,stock_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty,secondaryprice,lotno,route_id,short_item_name,item_hsn FROM ECPLStockdetails WHERE current_qty <> '0.001' AND stock_id not like 'ST%'";

                String route_id = queryRouteId("SELECT * FROM billRouteList WHERE route_name='" + String.valueOf(Constant.Route_Name).replace("'", "''") + "'");

                s2 = "SELECT * FROM EcplBillingDealer WHERE route_id = '" + route_id + "'";


            }
            CommonMethods.prtMsg("Time check....3");

            CommonMethods.prtMsg("qqqqqqqqqqqqqqqq is::::::::::" + s2 + "    " + route_name);

            stock_items = queryItems(s1);
            CommonMethods.prtMsg("Time check....4");

            reta_name = queryretailerDB(s2);

            // rt is filled in the same order as reta_name, so rt[i] and reta_name.get(i) always
            // describe the same retailer; both selection loops depend on this to map a chosen
            // label back to its record. With no retailers the array is empty, the loop body never
            // runs and no new adapter is set.
            rt = new String[reta_name.size()];

            CommonMethods.prtMsg("Time check....5");

            for (int i = 0; i < reta_name.size(); i++) {

                // Each entry is the name and id joined by a dash, for example name "Stores" and id
                // "R12" give "Stores-R12". The id suffix keeps shops with the same name apart when
                // a label is matched later.
                rt[i] = reta_name.get(i).getRetailerName() + "-" + reta_name.get(i).getRetailerId();

                CommonMethods.prtMsg("The getRetailerName() size is ::::::::" + rt[i]);

                if (rt.equals(null)) {
                    CommonMethods.prtMsg("selection::::::rt equals::::::" + reta_name.size());

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            IGSTSale.this);

                    alertDialogBuilder.setTitle("ECPL");
                    alertDialogBuilder
                            .setMessage("No Shop Name,  ")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.cancel();

                                        }
                                    });
                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                }

                else {
                    CommonMethods.prtMsg("rt is :::::::::" + rt.toString());
                    final ArrayAdapter<String> retailernameadapter = new ArrayAdapter<>(
                            IGSTSale.this, R.layout.route_adapter, rt);
                    retailernameadapter
                            .setDropDownViewResource(android.R.layout.simple_spinner_item);
                    mShopNameEdit.setAdapter(retailernameadapter);
                    mShopNameEdit.setTextColor(Color.BLACK);

                    CommonMethods.prtMsg("shop name before::::::::::");

                    // In the QR code flow, the shop field stays locked so the user cannot pick
                    // another retailer.
                    if(isQrcode){
                        mShopNameEdit.setEnabled(false);
                    }else {
                        mShopNameEdit.setEnabled(true);
                    }
                    mShopNameEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {

                            mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);

                            d_name = mShopNameEdit.getText().toString();

                            String selection = (String)parent.getItemAtPosition(position);
                            CommonMethods.prtMsg("selection::::::::::::" + selection);
                            for (int i = 0; i < rt.length; i++) {
                                CommonMethods.prtMsg("selection:::::: rt.length::" + rt.length);

                                // The whole "name-id" label is compared without regard to case.
                                // The first match wins, and the break stops the scan.
                                if (selection.equalsIgnoreCase(rt[i].toString())) {

                                    re_id = reta_name.get(i).getRetailerId();

                                    // GST_NUMBER becomes empty when the retailer has no TIN, while
                                    // tinno below uses "0" for the same case.
                                    if (reta_name.get(i).getTinno() != null
                                            && reta_name.get(i).getTinno().length() > 0) {
                                        BillingConstant.GST_NUMBER = reta_name.get(i)
                                                .getTinno();
                                    } else {
                                        BillingConstant.GST_NUMBER = "";
                                    }
                                    String add = reta_name.get(i).getRetailerAddress().toString();
                                    String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                                    String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                                    String tin = reta_name.get(i).getTinno().toString();

                                    CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());

                                    if (tin != null && !tin.isEmpty() && tin.length() != 0)
                                    {
                                        BillingConstant.tinno = tin;
                                        CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + BillingConstant.tinno);
                                    } else
                                    {
                                        BillingConstant.tinno = "0";
                                        CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is" + BillingConstant.tinno);
                                    }

                                    CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is" + BillingConstant.tinno);
                                   
                                    oamt = reta_name.get(i).getRetailerOutStandingAmount();
                                    CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                                    BillingConstant.outamt = Double.toString(oamt);
                                    CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);

                                    CommonMethods.prtMsg("checking oamt amount::: " + oamt);

                                    // BillingConstant.outamt is set above from the raw signed
                                    // value, so only the on-screen figure is clamped. For example,
                                    // -150.5 is stored as "-150.5" but shown as "0.00".
                                    if (oamt < 0) {
                                        oamt = 0;
                                    }
                                    mTotalCreditEdit.setText(String.valueOf(oamt));
                                    // Two decimals, so 1234.5 is shown as "1234.50". The decimal
                                    // mark follows the default locale.
                                    mTotalCreditEdit.setText(String.format("%.2f", oamt));
                                    creditlimit = reta_name.get(i)
                                            .getRetailerCreditLimit();
                                    CommonMethods.prtMsg("credit check::::::::" + creditlimit);

                                    BillingConstant.creditlimit = creditlimit;

                                    CommonMethods.prtMsg("con_no::::::::" + con_no);

                                    CommonMethods.prtMsg("pin::::::::" + pin);

                                    CommonMethods.prtMsg("retaileraddr::::::::" + add);

                                    CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);

                                    // The address field shows three lines: the address, then the
                                    // pin code, then the phone number.
                                    mShopAddressEdit.setText(add + "\nPIN CODE: " + pin + "\nPHONE NO:" + con_no);
                                    d_shop = add;

                                    // These BillingConstant fields are static, so the selected
                                    // retailer's details stay in place after this listener
                                    // returns.
                                    BillingConstant.r_dealer = d_name;
                                    BillingConstant.r_shop = d_shop;
                                    // The stored pin and phone carry their own prefixes, which
                                    // differ from the labels used in the on-screen address.
                                    BillingConstant.r_pincode = "Pin code:" + pin;
                                    BillingConstant.r_phno = "Phone no:" + con_no;

                                    CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
                                    CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
                                    CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);

                                    BillingConstant.distributor = route_name;
                                    BillingConstant.re_id = re_id;
                                    BillingConstant.tempshop = re_id;
                                    BillingConstant.area = area_name;

                                    CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);
                                    mAmountRecivedEdit.setEnabled(true);
                                    mDynamicItemNameText.setFocusableInTouchMode(true);
                                    mDynamicItemNameText.setFocusable(true);


                                    mDynamicItemNameText.setFocusableInTouchMode(true);
                                    mDynamicItemNameText.setFocusable(true);

                                    break;
                                }

                            }
                        }
                    });
                }

            }


            CommonMethods.prtMsg("Time check....6");

            // A preselected shop fills the fields without a tap. This must run after rt and
            // reta_name are built, because the match below reads them. The match trims both sides
            // and ignores case, so Constant.Shop_Name only finds a retailer when it uses the same
            // "name-id" form.
            if (Constant.Shop_Name != null){
                CommonMethods.prtMsg("Testing 1111");

                mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
                mShopNameEdit.setText(Constant.Shop_Name);

                mShopAddressEdit.setText(Constant.Shop_Address);
                // The route field is overwritten only after the queries above have already used
                // its earlier value.
                mRouteEdit.setText(Constant.Route_Name);

                d_name = mShopNameEdit.getText().toString();

                CommonMethods.prtMsg("Testing 1111yyy " + rt);

                // There is no break here, unlike the click handler, so if several labels match,
                // the last one leaves its values in the fields.
                for (int i = 0; i < rt.length; i++) {
                    CommonMethods.prtMsg("selection:::::: rt.length::" + rt[i].toString());

                    if (mShopNameEdit.getText().toString().trim().equalsIgnoreCase(rt[i].toString().trim())) {

                        re_id = reta_name.get(i).getRetailerId();

                        CommonMethods.prtMsg("Testing 1111yyy "+ re_id);
                        String add = reta_name.get(i).getRetailerAddress().toString();

                        CommonMethods.prtMsg("Testing 1111yyy "+ add);
                        String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                        String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                        String tin = reta_name.get(i).getTinno().toString();

                        CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());

                        if (tin != null && !tin.isEmpty() && tin.length() != 0) {
                            BillingConstant.tinno = tin;
                            CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + BillingConstant.tinno);
                        } else {
                            BillingConstant.tinno = "0";
                            CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is" + BillingConstant.tinno);
                        }

                        CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is" + BillingConstant.tinno);

                        oamt = reta_name.get(i).getRetailerOutStandingAmount();
                        CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                        BillingConstant.outamt = Double.toString(oamt);
                        CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);

                        CommonMethods.prtMsg("checking oamt amount::: " + oamt);

                        if (oamt < 0) {
                            oamt = 0;
                        }
                        mTotalCreditEdit.setText(String.valueOf(oamt));
                        mTotalCreditEdit.setText(String.format("%.2f", oamt));

                        creditlimit = reta_name.get(i)
                                .getRetailerCreditLimit();
                        CommonMethods.prtMsg("credit check::::::::" + creditlimit);

                        BillingConstant.creditlimit = creditlimit;

                        CommonMethods.prtMsg("con_no::::::::" + con_no);

                        CommonMethods.prtMsg("pin::::::::" + pin);

                        CommonMethods.prtMsg("retaileraddr::::::::" + add);

                        CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);

                        mShopAddressEdit.setText(add + "\nPIN CODE: " + pin + "\nPHONE NO:" + con_no);
                        d_shop = add;

                        BillingConstant.r_dealer = d_name;
                        BillingConstant.r_shop = d_shop;
                        BillingConstant.r_pincode = "Pin code:" + pin;
                        BillingConstant.r_phno = "Phone no:" + con_no;

                        CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
                        CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
                        CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);

                        BillingConstant.distributor = route_name;

                        try {
                            if (BillingConstant.re_id.length() > 0 ){
                                BillingConstant.re_id = re_id;
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        BillingConstant.tempshop = re_id;
                        BillingConstant.area = area_name;

                        CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);
                        mAmountRecivedEdit.setEnabled(true);

                        mDynamicItemNameText.setFocusableInTouchMode(true);
                        mDynamicItemNameText.setFocusable(true);


                        mDynamicItemNameText.setFocusableInTouchMode(true);
                        mDynamicItemNameText.setFocusable(true);
                        mDynamicItemNameText.requestFocus();
                  
                    }
                }
            }

            preloaderStop1();
        }

    }
}
