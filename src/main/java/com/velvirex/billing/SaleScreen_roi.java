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
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.database.SQLException;
import java.util.Collections;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import java.math.BigDecimal;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;

/**
 * Sale screen state: its widget references, running totals, selection counters
 * and the lists that hold sale rows, offers, routes, areas and retailers.
 */
public class SaleScreen_roi extends Add {

	int mDilogCancelPos;
	int mDilogCancelPosforOffer;
	double update_each_value;
	double oamt;
	/**
	 * Static, so one value is shared by every instance of this screen. It keeps its last value and
	 * is not reset when a new screen object is created.
	 */
	public static double mAmountPaindCheck = 0;
	AlertDialog alertDialog;
	String out, mBillType, mHSNItemCode;
	/**
	 * Static Activity fields outlive the instance that set them and hold whatever was assigned
	 * last.
	 */
	public static Activity mPrintAct;
	public static Activity fa;
	boolean move = false;

	/***************************************************************************************************************
	 * For Hedder region SCROLL VIEW ID
	 ****************************************************************************************************************/

	public static TextView mVatEdit, mTotalCreditEdit, mOtherTaxEdit;
	/**
	 * Static like the views above, so a new instance sees the previously assigned view until it
	 * reassigns it.
	 */
	static TextView mNetAmountEdit;
	EditText mAmountRecivedEdit, mAmountPaidEdit, mDiscountEdit, mDiscountinvEdit;
	TextView mChildSalesOfficer;
	EditText mChildSalesOfficeredit;
	TextView mPriceEdit;
	TextView mShopAddressEdit;
	Spinner mPaymentSpinner;
	RadioGroup dis_type;
	RadioButton per_radio, rupee_radio;

	LinearLayout mHedderLayout, mDiscountLayout, mDiscountradioLayout,
			mCurrentCreditLayout, mTotalCreditLayout, mNetAmountLayout,
			mItemHedderLayout, mOfferHedderLayout, mAreaLayout,
			mRouteLayout, mOtherTaxLayout, mPaymentLayout;
	TextView mDiscountText,
			mCurrentCreditText,
			mTotalCreditText,  mNetAmountText,
			mItemNameText, mItemPriceText, mItemQuantityText, mItemConversionText, mOfferNameText, mOfferQuantityText, mOfferConversionText,
			mItemSnoText, mHedderText, mOfferHedderText, mPaymentTextview, mOfferSNoText,
			mAreaText, mRouteText, mOtherTaxText, mVatText;
	Button mCancelBut, mSplitBut, mPrintBut, mOfferButton;
	LinearLayout mShopAddressLayout, mChildSalesOfficerLayout, mVatLayout,
			mPriceLayout, mDynamicItemLayout, mDynamicOfferItemLayout, mButtonLayout,
			mDynamicItemsTextLayout, mDynamicItemsTextLayoutforOffer,
			mAmountRecivedLayout, mAmountPaidLayout;
	TextView mPriceText, mDynamicSnoText, mDynamicPriceText;
	ImageView ime_perloader;
	ImageView menuhomeimage;
	AnimationDrawable circleAnimation;
	TextView mCurrentCreditEdit;
	TextView mAmountRecivedText, mAmountPaidText, mDynamicSnoTextforOffer,
			mDynamicPriceTextforOffer;

	/***************************************************************************************************************
	 * For Table region SCROLL VIEW ID
	 ****************************************************************************************************************/

	int mSnoID = 0, mItemNameID = 500, mQuantityID = 1000, mPriceID = 1500, mOfferNameID = 2000, mOfferQuantityID = 2500, mCloseBtnID = 3000, mRowID = 1000;

	/***************************************************************************************************************
	 * For Dynamic CREATE VIEW ID
	 ****************************************************************************************************************/
	InstantAutoComplete mDynamicItemNameText, mDynamicConversionText;
	EditText mDynamicQuantityText;
	ImageView mDynamicCloseImg;

	/***************************************************************************************************************
	 * For Dynamic CREATE VIEW ID for OFFER ONLY
	 ****************************************************************************************************************/

	InstantAutoComplete mDynamicItemNameTextforOffer;
	EditText mDynamicQuantityTextforOffer;
	ImageView mDynamicCloseImgforOffer;
	InstantAutoComplete mDynamicConversionTextforOffer;

	/***************************************************************************************************************
	 * For Route and Shop Edittext Section ID
	 ****************************************************************************************************************/
	KeralaBillingdb db;
	String r_id, re_id, a_id;
	InstantAutoComplete mAreaEdit, mRouteEdit, mShopNameEdit;
	/**
	 * Null until assigned, like reta_name, areadto and stock_items; check before iterating.
	 */
	List<RouteDto> routedto;
	String[] routeid;
	String[] routename;
	String r_name, a_name, out_stand_amt;

	String route_name;
	String area_name;
	String d_name, d_shop;
	String availa;
	String primaryunit;
	String secondaryunit;
	String remaining_credit, remaining_credit_amount, res;
	String[] roamt;
	double mVatTax = 0;

	/**
	 * Running totals are doubles starting at 0. Repeated additions of prices can carry binary
	 * rounding error, so compare or display them with rounding.
	 */
	double mTotalPrice = 0;
	private int REQ_CODE_SPEECH_INPUT = 100;

	double mOtherTax = 0, mNetAmoun = 0;
	String tax_type, tax_percent;
	String taxtype, taxitemname, taxpercent;
	String taxItemNameSec;
	boolean closeBtnCheck = false, closeBtnCheckforOffer = false, closeBtnQuantityCheck = false, dis_clicked = false, closeBtnQuantityCheckforOffer = false, dis_clickedforOffer = false;
	boolean mDiscountTouch = false;
	double cutrrentQty = 0, cutrrentQtyforOffer = 0;

	String mainRouteId;
	String mShortItem;

	InstantAutoComplete tv_item2;
	String item_id, item_conversion;
	String itemid, itemname, nprice;
	/**
	 * Null until assigned, unlike Secondaryitemqty below. Calling a method on any list in this
	 * block before it is assigned throws NullPointerException.
	 */
	List SecondaryitemqtyforOffer;
	/**
	 * Starts empty rather than null, so it can be added to at once.
	 */
	List<String> Secondaryitemqty = new ArrayList<String>();
	List item_primaryconversion;
	List items;
	List itemqty, Secondaryitems;
	List itemqtyforOffer;
	List price;
	String[] itemprice;
	List itemsforOffer;
	List priceforOffer;
	List offeritems;
	List offeritemsforOffer;
	List itemconversion, Secondaryprice;
	List itemconversionforOffer, SecondarypriceforOffer;
	List item_secondaryconversion;
	List conversion_factor;
	List primary_unit;
	List secondary_unit;
	List primary_unitforOffer;
	List secondary_unitforOffer;
	List itemlist_forconversion;
	List secondprice, secondqty;
	ArrayAdapter conversionadapter;
	ArrayAdapter conversionadapterforOffer;
	ArrayAdapter adaptor;
	ArrayAdapter adaptorforOffer;
	String[] areaid, retailerid, retailername, retaileraddr;

	String[] acv_item_id, acv_qty, acv_area, acv_itemoffer;
	String[] acv_item_tax;

	String secprice;
	String secqty;

	/**
	 * Created empty with the object, so sale and offer rows can be appended without a null check.
	 */
	ArrayList<PrintDto> sales = new ArrayList<PrintDto>();
	ArrayList<OfferDto> salesoffer = new ArrayList<OfferDto>();
	/**
	 * Raw ArrayList: element types are not checked when added. A wrong type only fails when a
	 * reader casts the element.
	 */
	ArrayList mCheckItem = new ArrayList();
	ArrayList mSnoDataList = new ArrayList();
	ArrayList mPriceList = new ArrayList();
	ArrayList<String> lst = new ArrayList<String>();
	List<TransactionsPostDto> transact = new ArrayList<TransactionsPostDto>();
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();

	ArrayList<String> report_lst = new ArrayList<String>();
	ArrayList mTaxid = new ArrayList();
	ArrayList mTaxValue = new ArrayList();
	SharedPreferences pref;

	/***************************************************************************************************************
	 * This for some arraylist value to replase the correct item
	 ****************************************************************************************************************/
	ArrayList mRemovedItem = new ArrayList();// Array for_ to removed
												// item_from main spinner
	ArrayList mRemovedPrice = new ArrayList(); // Array for_ to removed price
												// item_from main spinner
	ArrayList RemovedQty = new ArrayList();// Array for_ to removed quantity
											// item_from main spinner
	ArrayList mRemovedSecondaryItem = new ArrayList();// Array for_ to removed
														// item_from main
														// spinner
	ArrayList mRemovedSecondaryPrice = new ArrayList(); // Array for_ to removed
														// price
														// item_from main
														// spinner
	ArrayList RemovedSecondaryQty = new ArrayList();// Array for_ to removed
													// quantity
													// item_from main spinner

	ArrayList mRefferecnceItem = new ArrayList();
	ArrayList mRefferecncePrice = new ArrayList();
	ArrayList mRefferecnceQty = new ArrayList();
	ArrayList mRefferecnceQtyCheck = new ArrayList();
	ArrayList mRefferecncePrimeryQtyCheck = new ArrayList();
	ArrayList mRefferecnceSecondaryItem = new ArrayList();
	ArrayList mRefferecnceSecondaryPrice = new ArrayList();
	ArrayList mRefferecnceSecondaryQty = new ArrayList();

	ArrayList mRemovedItemforOffer = new ArrayList();// Array for_ to removed
														// item_from main spinner
	ArrayList mRemovedPriceforOffer = new ArrayList(); // Array for_ to removed
														// price
														// item_from main spinner
	ArrayList RemovedQtyforOffer = new ArrayList();// Array for_ to removed
													// quantity
													// item_from main spinner
	ArrayList mRemovedSecondaryItemforOffer = new ArrayList();// Array for_ to
																// removed item
																// from main
																// spinner
	ArrayList mRemovedSecondaryPriceforOffer = new ArrayList(); // Array for_ to
																// removed price
																// from main
																// spinner
	ArrayList RemovedSecondaryQtyforOffer = new ArrayList();// Array for_ to
															// removed quantity
															// from main spinner

	List<String> arrayid = new ArrayList<String>();
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprice = new ArrayList<String>();
	List<String> arrayitemname = new ArrayList<String>();
	List<String> arrayofferitemname = new ArrayList<String>();
	List<String> arraytax = new ArrayList<String>();
	List<String> priconversion = new ArrayList<String>();
	List<String> arraylotno = new ArrayList<String>();
	List<String> arrayconversion = new ArrayList<String>();

	List<String> arraytaxtype = new ArrayList<String>();
	List<String> arrayofname = new ArrayList<String>();
	List<String> arraytaxitemname = new ArrayList<String>();
	List<String> arrayshopname = new ArrayList<String>();
	List<String> arrayaddr = new ArrayList<String>();
	List<String> arrayareaid = new ArrayList<String>();
	List<String> arrayareaname = new ArrayList<String>();
	List<String> arrayprimaryunit = new ArrayList<String>();
	List<String> arraysecondaryunit = new ArrayList<String>();
	List<String> arraysecondaryqty = new ArrayList<String>();
	List<String> arraysecondaryprice = new ArrayList<String>();
	ArrayList mRemovedPrimaryConversion = new ArrayList();
	ArrayList mRemovedSecondaryConversion = new ArrayList();
	String item_tax;

	/**
	 * Explicitly null; code reading it before assignment must handle null.
	 */
	String item_price = null;

	/**
	 * Holds "Rs." until something reassigns it.
	 */
	String offer_type = "Rs.";
	String r_addr;
	String r_o_amt;
	double creditlimit;
	boolean areaarray = false;
	List<RetailerDto> reta_name;
	/**
	 * Empty array rather than null, so length checks and loops work before it is reassigned.
	 */
	String[] rt = new String[0];
	boolean mShopFromOnCreat = true;
	boolean comefroqty = false;
	/**
	 * newpos starts at 501, one above the mItemNameID base of 500.
	 */
	int newpos = 501, newquanpos = 0;
	int mSnoValue = 0, preClick = 0, preClickOffer = 0;
	boolean offerVisible = false;
	/**
	 * table_count_forOffer starts at 0 and is a different field from table_countforOffer, which
	 * starts at 10000; the names differ only by an underscore.
	 */
	int table_count = 0, table_count_forOffer = 0;
	boolean mOfferHide = false;

	List<AreaDto> areadto;

	/***************************************************************************************************************
	 * For show value in image and PopWindow ID
	 ******************************************************************************************************************/

	TextView amnt_out;
	int mOfferPos, mOfferPosforOffer;
	int mQuantityPos, mQuantityPosforOffer;
	int mPricepos, mPriceposforOffer;

	int mOfferQuantityPos, mOfferQuantityPosforOffer;
	int mPriceTextPos, mPriceTextPosforOffer;
	int mConvertedpos;
	int mItemPos, mItemPosforOffer;
	/**
	 * These bases sit 500 apart, the same spacing as the table ids.
	 */
	int mItemID = 4000, mOfferID = 4500, mConversionId = 5000;

	double dis;
	double prnprice;
	String lotnumber, pay;
	String item_name;

	double pin, getGrand;

	/***
	 * To get Discount
	 ***/
	double getDiscount;
	/***
	 * To get Tax
	 **/
	String getTax;

	/***
	 * To get Access For Print
	 **/
	protected boolean isQrcode = false;
	boolean mMoveAlow = false;
	double getpaid, con_no;
	List<StockDto> stock_items;
	View line;
	int widthfordrop, width;
	int heightfordrop, height;

	String quan, return_amount;

	/*************************************************************************************************
	 * ToggleButton for voice search
	 */
	ToggleButton voiceEnable;
	boolean isToggleChecked = false;

	/**
	 * Empty array rather than null, as with rt.
	 */
	String[] routt = {};

	/* Payment modes shown in the payment spinner */
	String[] payment = new String[]{" Cash", "Credit", "CashCredit", "Cheque", "Complementary"};

	/******************************************
	 * for calculating new validation system
	 ****************************************************************/
	ArrayList mTotalPriceWithoutRound = new ArrayList();
	/**
	 * Raw lists, kept apart from the rounded totals above. The ForOffer lists below are their
	 * offer-side counterparts.
	 */
	ArrayList mTempTotalPriceWithoutRound = new ArrayList();
	ArrayList mTotalVatTaxWithoutRound = new ArrayList();
	ArrayList mTotalOtherTaxWithoutRound = new ArrayList();

	ArrayList mTotalVatTaxWithoutRoundForOffer = new ArrayList();
	ArrayList mTotalOtherTaxWithoutRoundForOffer = new ArrayList();
	ArrayList mTotalPriceWithoutRoundForOffer = new ArrayList();

	/**************** FOR OFFERS ONLY ********************/
	String mItemValue = "";
	int s_n = 0;
	/**
	 * Empty strings rather than null, so string methods can be called on them before first
	 * assignment.
	 */
	String qty = "", qty1 = "";

	boolean saleroute = false;

	boolean json_valid = false;

	double mTotalVatTaxPercentage = 0, mTotalOtherTaxPercentage = 0;
	double mDiscountAppliedTaxValue = 0;

	String data;

	/**
	 * Same 10000 offset as the sale table ids: mSnoID 0 becomes 10000, mItemNameID 500 becomes
	 * 10500, mCloseBtnID 3000 becomes 13000.
	 */
	int mSnoIDforOffer = 10000, mItemNameIDforOffer = 10500, mQuantityIDforOffer = 11000, mPriceIDforOffer = 11500,
			mOfferNameIDforOffer = 12000, mOfferQuantityIDforOffer = 12500, mCloseBtnIDforOffer = 13000, mRowIDforOffer = 11000;
	/**
	 * Each offer id base is the matching sale base plus 10000 (4000→14000, 4500→14500,
	 * 5000→15000). This keeps offer view ids apart from sale view ids as long as each counter
	 * stays within its 10000-wide range.
	 */
	int mItemIDforOffer = 14000, mOfferIDforOffer = 14500,mConversionIdforOffer = 15000;
	/**
	 * Offer counters start 10000 above their sale twins: newpos 501 becomes 10501, newquanpos 0
	 * becomes 10000, table_count 0 becomes 10000.
	 */
	int newposforOffer = 10501, newquanposforOffer = 10000, mSnoValueforOffer = 0, table_countforOffer = 10000;
	ArrayList mSnoDataListforOffer = new ArrayList();
	int openqty=0;
	int openqtyforofffer=0;
	String sale_routeValue;



	/**
	 * Views are inflated into view_content before intVariable and screenArrangement look them up.
	 * Errors in that block are swallowed, and the listener setup after it uses whatever fields
	 * were set.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPrintAct = this;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// The static tax and HSN lists would otherwise carry a previous sale's data into this one;
		// they are cleared again after setup.
		BillingConstant.mTaxid.clear();
		BillingConstant.mTaxValue.clear();
		BillingConstant.mHSNItemCode.clear();
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// Bluetooth is switched on without asking the user if it is off.
		if(mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled())
		{
			mBluetoothAdapter.enable();
		}

		Bundle extras = getIntent().getExtras();
		if(extras!=null){
			// The "qrcode" extra "isThere" (any case) sets isQrcode; the shop field then stays
			// disabled when touched.
			String data = extras.getString("qrcode",null);
			if(data!=null && data.equalsIgnoreCase("isThere")){
				isQrcode = true;
			}
		}
		CommonMethods.prtMsg("Qrcode available : "+isQrcode);

		valuesforarea();
		ViewGroup vg=(ViewGroup)findViewById(R.id.view_content);
		View.inflate(this,R.layout.activity_sale_screen_roi, vg);
		try{
			db = new KeralaBillingdb(getApplicationContext());


			// Both route ids restart at 0. The print button refuses a bill until a route selection
			// sets mMainRouteId and mSubRouteId.
			BillingConstant.getRouteId=0;//Initialization
			BillingConstant.mainRouteId=0;//Initialization
			BillingConstant.mShortItemName.clear();
			BillingConstant.mOriginalItemName.clear();
			intVariable();
			screenArrangement();


			fa=this;
			pref = PreferenceManager.getDefaultSharedPreferences(this);
			// bill_type picks the header here and the print screen later; a missing preference
			// counts as a normal sale.
			mBillType = pref.getString("bill_type","");
			if(mBillType.equalsIgnoreCase("manualbilling")){
				mHedderText.setText("Make A Manual Bill");
			}else{
				mHedderText.setText("Make A Sale");
			}

			mDynamicConversionText.setEnabled(false);
			mDynamicItemNameText.setFocusableInTouchMode(false);
			mDynamicItemNameText.setFocusable(false);
			mDynamicItemNameText.setEnabled(false);
			BillingConstant.mTaxid.clear();
			BillingConstant.mTaxValue.clear();

			ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>
			(this, android.R.layout.simple_dropdown_item_1line, payment);
			mPaymentSpinner.setBackgroundResource(R.drawable.spinner_border);
			mPaymentSpinner.setAdapter(arrayAdapter);
		}catch(Exception e){}


		menuhomeimage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent in = new Intent(SaleScreen_roi.this,SaleandShop.class);
				startActivity(in);
			}
		});

		// acv_area must hold at least one entry here.
		mAreaEdit.setText(acv_area[0]);
		mAreaEdit.setBackgroundDrawable(null);


		BillingConstant.discount_percent=false;
		BillingConstant.discount_rupees=false;
		rupee_radio.setChecked(false);
		per_radio.setChecked(true);
		// offer_type starts as the label of the percent radio button, which is checked just above.
		int selected = dis_type.getCheckedRadioButtonId();
		offer_type = ((RadioButton)findViewById(selected)).getText().toString();
		mDiscountEdit.setEnabled(false);
		mAmountPaidEdit.setEnabled(false);
		BillingConstant.mIsOffer = 0;
		mRouteEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			public void onFocusChange(View arg0, boolean arg1) {
				CommonMethods.prtMsg("m focus:::::::::::::::");

			}
		});

		//==================Percentage and Rupees Checkbox Action===================//
		per_radio.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Changing the discount type needs the current route in routt and the shop in rt.
				// Otherwise an alert sends focus to the route, or to the shop once a route is
				// entered.
				if(Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name))
				{

					if(mPriceEdit.getText().toString().equalsIgnoreCase("")){
						prnprice = 0;
					}else{
						// prnprice = gross + VAT + other tax, or 0 for an empty gross. The
						// discount field is cleared on every switch of type.
						prnprice =Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax;
					}

					mDiscountEdit.setText("");
					mDefaultPrice();
					mTaxCalculation();
				}else{

					AlertDialog.Builder exit = new AlertDialog.Builder(SaleScreen_roi.this);
					exit.setTitle("Alert");
					exit.setIcon(R.drawable.alert);
					exit.setCancelable(false);
					exit.setMessage("Please Select the above fields");
					exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface arg0, int arg1) {

							// Ok on this alert moves the selection to rupees.
							rupee_radio.setChecked(true);
							if(mRouteEdit.getText().toString().equalsIgnoreCase("")){
								mRouteEdit.requestFocus();
							}else{
								mShopNameEdit.requestFocus();
							}
						}
					});
					exit.show();			
				}
			} 
		});

		rupee_radio.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if(Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name))
				{

					if(mPriceEdit.getText().toString().equalsIgnoreCase("")){
						prnprice = 0;
					}else{
						prnprice =Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax;
					}

					mDiscountEdit.setText("");
					mDefaultPrice();
					mTaxCalculation();
				}else{

					AlertDialog.Builder exit = new AlertDialog.Builder(SaleScreen_roi.this);
					exit.setTitle("Alert");
					exit.setIcon(R.drawable.alert);
					exit.setCancelable(false);
					exit.setMessage("Please Select the above fields");
					exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface arg0, int arg1) {

							if(mRouteEdit.getText().toString().equalsIgnoreCase("")){
								mRouteEdit.requestFocus();
							}else{
								mShopNameEdit.requestFocus();
							}
						}
					});
					exit.show();			
				}
			}
		});
		//==================Percentage and Rupees Checkbox Action===================//


		//==================Offer Button Action===================//
		mOfferButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if(!offerVisible){
					offerVisible = true;
					mOfferHedderText.setVisibility(View.VISIBLE);
					mOfferHedderLayout.setVisibility(View.VISIBLE);
					mDynamicOfferItemLayout.setVisibility(View.VISIBLE);
				}else{
					offerVisible = false;
					mOfferHedderText.setVisibility(View.GONE);
					mOfferHedderLayout.setVisibility(View.GONE);
					mDynamicOfferItemLayout.setVisibility(View.GONE);
				}
			}
		});
		//==================Offer Button End===================//

		if(!areaarray){	
			// A null area name shows the dialog once; areaarray stops it from being shown again.
			for(String s : arrayareaname){
				if(s==null){
					areaarray = true;
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
					// set title
					alertDialogBuilder.setTitle("ECPL");
					// set dialog message
					alertDialogBuilder
					.setMessage("Sorry There is no Area ")
					.setCancelable(false)
					.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {

							Intent in = new Intent(SaleScreen_roi.this,MenuScreen.class);
							startActivity(in);
							dialog.cancel();
						}
					});
					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
					// show it
					alertDialog.show();
				}
			}
		}

		//========================View for AutoCompleteshopname Start==============================//
		mShopNameEdit.setEnabled(false);
		mRouteEdit.setEnabled(true);
		mDynamicItemNameText.setEnabled(true);
		mDynamicItemNameText.setFocusableInTouchMode(true);
		mDynamicItemNameText.setFocusable(true);
		mAmountRecivedEdit.setEnabled(false);
		mShopNameEdit.setOnTouchListener(new View.OnTouchListener()
		{
			// Returning false lets the field still handle the touch normally, so the drop-down and
			// cursor keep working.
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
			{
				if(isQrcode){
					mShopNameEdit.setEnabled(false);
				}else{
					mShopNameEdit.setEnabled(true);
				}

				mShopNameEdit.setText("");
				mShopAddressEdit.setText("");
				mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
				mShopNameEdit.showDropDown();
				mShopNameEdit.requestFocus();
				mDynamicItemNameText.setEnabled(true);

				return false;
			}
		});

		mRouteEdit.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
			{
				CommonMethods.prtMsg("enabled route::::::::::::::::::::::");

				// Touching the route clears the route, shop and address, and blocks item entry
				// until a shop is picked again.
				mRouteEdit.setText("");
				mShopNameEdit.setText("");
				mShopAddressEdit.setText("");



				mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
				mRouteEdit.dismissDropDown();
				mShopNameEdit.dismissDropDown();
				mRouteEdit.showDropDown();

				mRouteEdit.requestFocus();
				mDynamicItemNameText.setEnabled(false);


				// preloaderStart1 runs from this touch only while no reference items are loaded.
				if(mRefferecnceItem.size()<=0)
				{
					mShopFromOnCreat=false;
					preloaderStart1();
				}




				return false;
			}
		});


		area_name = mAreaEdit.getText().toString();

		//Get all route list of the distributor.
		String q = "SELECT * FROM billRouteList";
		routedto = new ArrayList<RouteDto>();
		routedto = queryrouteDB(q);
		// routt is sized from routedto, so index i in the adapter is route i in routedto.
		routt = new String[routedto.size()];

		if(routedto!=null && routedto.size()!=0 && !(routedto.contains("0"))){
			for(int i=0;i<routedto.size();i++){									
				routt[i] = routedto.get(i).getRoute_name();
				CommonMethods.prtMsg("The getRoute_name() size is ::::::::"+routt[i]);

			}

			ArrayAdapter<String> routenameadapter= new ArrayAdapter<String>(this, R.layout.route_adapter,routt);
			routenameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

			mRouteEdit.setAdapter(routenameadapter);
			mRouteEdit.setTextColor(Color.BLACK);


			//================Route Name AutoCompleteEditText OnItemClick=============//


			mAreaEdit.setEnabled(false);
			CommonMethods.prtMsg("shop name before:::route on itemcli:::::::");
			mRouteEdit.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					mShopNameEdit.setText("");
					mShopAddressEdit.setText("");
					CommonMethods.prtMsg("tablee:::::"+table_count);
					CommonMethods.prtMsg("table:::::"+mSnoDataList.size());

					// A table_count of 2 or more means lines were entered, so choosing another
					// route resets the table.
					if(table_count>=2)
					{
						if(mCheckItem.size()>0)
						{

							// pos starts at 0, so when no name matches, the first entry of
							// mCheckItem is removed.
							int pos = 0;
							for(int i=0;i<mCheckItem.size();i++)
							{
								if(mCheckItem.get(i).toString().equalsIgnoreCase(mDynamicItemNameText.getText().toString()))
								{
									pos = i;
									CommonMethods.prtMsg("position of selected Item::::::::"+pos);	
								}
							}
							mCheckItem.remove(pos);
						}
						// Row layouts 4001 to 4000 + table_count − 1 are hidden, not removed. The
						// row with id table_count is renumbered 1, and mSnoDataList is cut back to
						// mSnoID.
						for(int i=0;i<table_count-1;i++)
						{
							int b=i+4001;

							CommonMethods.prtMsg("valeeee:::::::::"+b);
							mDynamicItemsTextLayout=(LinearLayout)findViewById(b);
							mDynamicItemsTextLayout.setVisibility(View.GONE);
						}

						mDynamicSnoText=(TextView)findViewById(table_count);
						mDynamicSnoText.setText("1");
						mSnoValue=1;
						mVatEdit.setText("");
						mOtherTaxEdit.setText("");
						mPriceEdit.setText("");
						mDiscountEdit.setText("");
						mAmountPaidEdit.setText("0");
						mNetAmountEdit.setText("");
						mCurrentCreditEdit.setText("");
						mTotalCreditEdit.setText("");
						mAmountRecivedEdit.setText("");
						CommonMethods.prtMsg("mtotal prc: before:"+mTotalPrice);
						mTotalPrice=0;

						mSnoDataList.clear();
						mPriceList.clear();
						mTaxid.clear();
						mTaxValue.clear();
						mSnoDataList.add(mSnoID);
						d_name = "";

						CommonMethods.prtMsg("called inside lopppioi");
					}

					mShopFromOnCreat=false;
					preloader_ShopDetails();

					try{
						// The main route id always comes from the first route; the sub route is
						// the clicked position when there is more than one route. An error leaves
						// the previous ids, which the print button requires to be non-zero.
						BillingConstant.mMainRouteId=routedto.get(0).getRoute_id();
						if(routedto.size()>1){
							BillingConstant.mSubRouteId=routedto.get(position).getRoute_id();
						}else{
							BillingConstant.mSubRouteId=routedto.get(0).getRoute_id();
						}

					}catch (Exception e) {
					}
				}
			});

		}else{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			// set title
			alertDialogBuilder.setTitle("ECPL");
			// set dialog message
			alertDialogBuilder
			.setMessage("No data found!!")
			.setCancelable(false)
			.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					dialog.cancel();
					Intent in = new Intent(SaleScreen_roi.this,MenuScreen.class);
					startActivity(in);

				}
			});
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
			// show it
			alertDialog.show();

		}



		mShopNameEdit.setText("");
		mShopAddressEdit.setText("");

		// mShopFromOnCreat is true for the load at creation and false for loads started by a touch
		// or selection.
		mShopFromOnCreat=true;

		preloaderStart1();

		saleroute = pref.getBoolean("sale_route", false);
		// With no routes the "No data found!!" dialog above is shown instead
		if(routt.length>0)
			firstRouteValue(routt[0]);
		CommonMethods.prtMsg("sale route in sale screen roi is::::::"+saleroute + "sale_routeValue::"+sale_routeValue);

		sale_routeValue = pref.getString("sale_route_value","");
		CommonMethods.prtMsg("sale route in sale screen roi is::::::"+saleroute + "sale_routeValue::"+sale_routeValue);
		CommonMethods.prtMsg("sale route while chosing route is:::::::"+saleroute);

		// Constant.Route_Name replaces whatever route text was set before this line.
		mRouteEdit.setText(Constant.Route_Name);
		CommonMethods.prtMsg("sale route while chosing route is:::in if::::"+saleroute);
		if(routt.length>0)
			CommonMethods.prtMsg("route ::::::::::::is::::::"+routt[0]);

		//=============Error Edit Text disc Error========//
		mDiscountEdit.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			public void afterTextChanged(Editable s) {
				CommonMethods.prtMsg("AAAAAAAAAA  "+mDiscountTouch);

				if(mDiscountTouch){

					mAmountPaidEdit.setText("");

					if(mPriceEdit.getText().toString().equalsIgnoreCase("")){
						nprice = "0.0";
					}
					else
						nprice =String.valueOf(Double.parseDouble(mPriceEdit.getText().toString()));
					CommonMethods.prtMsg("vino nprice 111"+nprice+" offertype "+offer_type);
					// offer_type is the label of the checked radio button. Only "%" gives percent
					// maths; every other label falls through to the rupee branch.
					if(offer_type.equalsIgnoreCase("%")){


						if(String.valueOf(s).length()>=0){
							if(String.valueOf(s).length()>=0){
								// A lone "-", "0" or "+" is cleared. A setText inside
								// afterTextChanged fires this watcher again with the new text, so
								// every branch below must cope with running again on an empty
								// field.
								if(String.valueOf(s).equalsIgnoreCase("-") || String.valueOf(s).equalsIgnoreCase("0") || String.valueOf(s).equalsIgnoreCase("+")){
									CommonMethods.prtMsg("point methos:::");
									mDiscountEdit.setText("");
								}else{

									// A leading "." becomes "0.", with the cursor after it so
									// typing carries on. Example: ".5" turns into "0." and the
									// next key gives "0.5".
									if (mDiscountEdit.getText().toString().startsWith(".")) {
										mDiscountEdit.setText("0.");
										mDiscountEdit.setSelection(2);
									} else {

										if(!(mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0")) && !(mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0.0")) && mDiscountEdit.length()>0)
										{
											// Percent is capped at 100. Above that, the field is
											// cleared and net and paid go back to the undiscounted
											// gross plus the current taxes.
											if(Double.parseDouble(mDiscountEdit.getText().toString())>100)
											{
												Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
												mDiscountEdit.setText("");
												double net_value =Double.parseDouble(nprice) + mVatTax + mOtherTax;
												mNetAmountEdit.setText(String.format("%.2f",net_value));
												mAmountPaidEdit.setText(String.format("%.2f",net_value));

												mDefaultPrice();
												mTaxCalculation();
											}
											else
											{
												// grandTotal example: gross 200 at 10 % → 180, so
												// net = 180 + VAT + other tax. This value is
												// provisional; the loop below overwrites both net
												// and paid.
												double net_value =Double.parseDouble(grandTotal()) + mVatTax + mOtherTax;
												mNetAmountEdit.setText(String.format("%.2f",net_value));
												mAmountPaidEdit.setText(String.format("%.2f",net_value));
												BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString().trim());
											}
										}

										else if(mDiscountEdit.length()<=0)
										{
											double net_value =Double.parseDouble(nprice) + mVatTax + mOtherTax;
											mNetAmountEdit.setText(String.format("%.2f",net_value));
											mAmountPaidEdit.setText(String.format("%.2f",net_value));

										}
										else if(mDiscountEdit.getText().toString().equalsIgnoreCase("0"))
										{
											double net_value =Double.parseDouble(nprice) + mVatTax + mOtherTax;
											mNetAmountEdit.setText(String.format("%.2f",net_value));
											mAmountPaidEdit.setText(String.format("%.2f",net_value));

										}


									}
								}

								// Each keystroke rebuilds the totals from zero. mPriceList and
								// mTempTotalPriceWithoutRound get new list objects instead of
								// being cleared, so a list handed out earlier
								// (mSalePrintablePrice) keeps the values of the last finished
								// pass.
								mPriceList=new ArrayList();		
								mTotalPrice=0;
								mVatTax=0;
								mOtherTax=0;


								mTempTotalPriceWithoutRound = new ArrayList();




								for(int i=0;i<mTotalPriceWithoutRound.size();i++)
								{

									// Row field ids are the row base from mSnoDataList plus a
									// fixed offset: +0 serial number, +500 item name, +1000
									// quantity, +1500 price, +5000 unit. Row i is paired with
									// mTotalPriceWithoutRound.get(i), so the two lists must stay
									// in the same row order, and mSnoDataList must hold at least
									// as many entries.
									mDynamicPriceText=(TextView)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+1500);
									mDynamicItemNameText=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+500);
									mDynamicConversionText=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i).toString())))+5000);
									CommonMethods.prtMsg("vino:: price::size"+mTotalPriceWithoutRound.size()+"iiiii"+i+"price::::::"+mDynamicPriceText.getText().toString());

									if(mDynamicPriceText.getText().toString().length()>0){
										mPriceList.add(mDynamicPriceText.getText().toString());

										CommonMethods.prtMsg("llll Priya3333333"+ mTaxid+"   "+ mTaxid.size());
										boolean mProcess = false;

										for(int x =0;x<mTaxid.size();x++)
										{
											// Keys in mTaxid are "vat" or "other" followed by the
											// item name. mTaxValue holds the matching rate, as a
											// percent, at the same index.
											if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString()))
											{

												CommonMethods.prtMsg("llll"+mTaxid);

												CommonMethods.prtMsg("TEST TAX VALUE   "+mTaxid);

												if(mDynamicPriceText.getText().toString().length()>0){

													CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
													CommonMethods.prtMsg("TEST TAX VALUE1   "+mTaxValue.get(x));

													if(String.valueOf(s).equalsIgnoreCase("0") && String.valueOf(s).length()<=0){
														CommonMethods.prtMsg("string length::::in else %%%%%%"+String.valueOf(s).length());
														mVatTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
														mDiscountEdit.setText("");
														CommonMethods.prtMsg("in 2ndelse mtotaolvat::"+mTaxValue.get(x)+"mVatTax::"+mVatTax+"price"+mDynamicPriceText.getText().toString());
													}else{
														CommonMethods.prtMsg("string length::::in %%%%%%"+String.valueOf(s).length());
														if(mDiscountEdit.getText().toString().length()>0)
														{

															// Discounted line = line − line × d / 100, and the
															// tax is rate × discounted / 100. Example: line 100,
															// 10 %, VAT 5 → discounted 90, VAT 4.5.
															double taxValue=(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))*(Double.valueOf(mDiscountEdit.getText().toString()))/100;
															taxValue=(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))-taxValue;

															CommonMethods.prtMsg("discount Price ::::::::::: "+ taxValue+"   "+mTotalPriceWithoutRound.get(i).toString());

															CommonMethods.prtMsg("tax Test ::::::  Price  "+ taxValue+"   "+ mDiscountEdit.getText().toString()+ "     "+ mTotalPriceWithoutRound.get(i).toString());


															mDiscountAppliedTaxValue=taxValue;

															CommonMethods.prtMsg("TEST TAX VALUE2   "+mTotalPriceWithoutRound.get(i).toString()+"      "+taxValue+"    "+mTotalPriceWithoutRound.get(i));
															mVatTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(taxValue)/100;


															mProcess = true;
														}
														else if(mDiscountEdit.getText().toString().equalsIgnoreCase("0")){
															mVatTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
															CommonMethods.prtMsg("vinooo in else if mtotaolvat::%%"+mTaxValue.get(x)+"mVatTax::"+mVatTax+"price"+mDynamicPriceText.getText().toString());
														}
														else{
															mVatTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
															CommonMethods.prtMsg("vinooo in else if mtotaolvat::%%%%%%%"+mTaxValue.get(x)+"mVatTax::"+mVatTax+"price"+mDynamicPriceText.getText().toString());
														}
													}

												}
											}	


											else if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString()))
											{
												if(mDynamicPriceText.getText().toString().length()>0){

													if(mDiscountEdit.getText().toString().trim().length()>0){

														double taxValue=(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))*(Double.valueOf(mDiscountEdit.getText().toString()))/100;
														taxValue=(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))-taxValue;


														mDiscountAppliedTaxValue=taxValue;
														mOtherTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(taxValue)/100;
														mProcess = true;
													}
													else if(mDiscountEdit.getText().toString().equalsIgnoreCase("0")){
														mOtherTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
														CommonMethods.prtMsg("vinooo in else if mtotaolvat::%% other "+mTaxValue.get(x)+"mOtherTax::"+mOtherTax+"price"+mDynamicPriceText.getText().toString());
													}
													else{
														mOtherTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
														CommonMethods.prtMsg("vinooo in else if mtotaolvat::%%%%%%%"+mTaxValue.get(x)+"mOtherTax::"+mOtherTax+"price"+mDynamicPriceText.getText().toString());
													}
												}


											}
											else if(x==mTaxid.size()-1)
											{
												if(!mProcess)
												{
													mTempTotalPriceWithoutRound.add(mTotalPriceWithoutRound.get(i).toString());
												}
											}


										}


									}

									mTempTotalPriceWithoutRound.add(mDiscountAppliedTaxValue);
								}

								mVatEdit.setText(String.format("%.2f",mVatTax));
								mOtherTaxEdit.setText(String.format("%.2f",mOtherTax));
								CommonMethods.prtMsg("vinooo in else if mtotaolvat::%%12122"+mOtherTax);



								double mPriceCheck=0;
								// mSalePrintablePrice refers to this same list object, not a copy.
								// The print handler reads these per-line values by row index.
								BillingConstant.mSalePrintablePrice = mTempTotalPriceWithoutRound;
								if(mDiscountEdit.getText().toString().trim().length()>0)
								{
									for(int j=0;j<mTempTotalPriceWithoutRound.size();j++)
									{
										mPriceCheck=mPriceCheck+Double.valueOf(mTempTotalPriceWithoutRound.get(j).toString());
									}

								}
								else
								{
									for(int j=0;j<mTotalPriceWithoutRound.size();j++)
									{
										mPriceCheck=mPriceCheck+Double.valueOf(mTotalPriceWithoutRound.get(j).toString());
									}
								}
								CommonMethods.prtMsg("GGGGGG"+mPriceCheck);

								// When a discount is typed, the net is the sum of the per-line
								// discounted values plus both taxes; with an empty field it uses
								// the undiscounted line totals. Example: 90 + 4.5 + 0 → "94.50".
								// Setting the paid field fires its own watcher, which recomputes
								// the credit fields.
								mNetAmountEdit.setText(String.format("%.2f",mVatTax +mOtherTax +mPriceCheck));
								mAmountPaidEdit.setText(String.format("%.2f",mVatTax +mOtherTax +mPriceCheck));

							}
						}else{
							mDefaultPrice();
							mTaxCalculation();
						}
					}else{

						CommonMethods.prtMsg("vino nprice 111 entered in RS>>> rupees offertype "+nprice);
						CommonMethods.prtMsg("vino nprice 111"+nprice);
						if(String.valueOf(s).length()>=0){
							if(String.valueOf(s).length()>=0){
								if(String.valueOf(s).equalsIgnoreCase("-") || String.valueOf(s).equalsIgnoreCase("0") || String.valueOf(s).equalsIgnoreCase("+")){
									CommonMethods.prtMsg("point methos:::");
									mDiscountEdit.setText("");
								}else{
									if (mDiscountEdit.getText().toString().startsWith(".")) {
										mDiscountEdit.setText("0.");
										mDiscountEdit.setSelection(2);

									} else {
										if(!(mDiscountEdit.getText().toString().trim().equalsIgnoreCase("")) && !(mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0.0")) && mDiscountEdit.length()>0)
										{
											// A rupee discount may not exceed the gross held in
											// nprice; taxes do not count toward this limit.
											if(Double.parseDouble(mDiscountEdit.getText().toString())>Double.parseDouble(nprice))
											{
												CommonMethods.prtMsg("vino nprice 222"+nprice+"dis::"+mDiscountEdit.getText().toString()+"mVatTax::"+mVatTax+"mOtherTax::"+mOtherTax);
												Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
												mDiscountEdit.setText("");
												double net_value =Double.parseDouble(nprice) + mVatTax + mOtherTax;
												mNetAmountEdit.setText(String.format("%.2f",net_value));
												mAmountPaidEdit.setText(String.format("%.2f",net_value));

												mDefaultPrice();
												mTaxCalculation();

												CommonMethods.prtMsg("vino mNetAmountEdit 111"+mNetAmountEdit.getText().toString());
												CommonMethods.prtMsg("vino nprice 222 after"+nprice+"dis::"+mDiscountEdit.getText().toString()+"mVatTax::"+mVatTax+"mOtherTax::"+mOtherTax);
											}
											else
											{
												CommonMethods.prtMsg("vino nprice 111 else discount rupees "+nprice);
												// grandTotalRs example: gross 200 − 20 → 180, then
												// the current taxes are added.
												double net_value =Double.parseDouble(grandTotalRs()) + mVatTax + mOtherTax;
												mNetAmountEdit.setText(String.format("%.2f",net_value));
												mAmountPaidEdit.setText(String.format("%.2f",net_value));

												CommonMethods.prtMsg("vino nprice 111 else net"+net_value);
												BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString().trim());
												CommonMethods.prtMsg("vino mNetAmountEdit 22"+mNetAmountEdit.getText().toString());
											}
										}
										else if(mDiscountEdit.length()<=0)
										{
											double net_value =Double.parseDouble(nprice) + mVatTax + mOtherTax;
											mNetAmountEdit.setText(String.format("%.2f",net_value));
											mAmountPaidEdit.setText(String.format("%.2f",net_value));
											CommonMethods.prtMsg("vino mNetAmountEdit 333"+mNetAmountEdit.getText().toString());

										}
										else if(mDiscountEdit.getText().toString().equalsIgnoreCase("0"))
										{
											double net_value =Double.parseDouble(nprice) + mVatTax + mOtherTax;
											mNetAmountEdit.setText(String.format("%.2f",net_value));
											mAmountPaidEdit.setText(String.format("%.2f",net_value));
											CommonMethods.prtMsg("vino mNetAmountEdit 444"+mNetAmountEdit.getText().toString());

										}
									}
								}

								mPriceList=new ArrayList();	
								mTotalPrice=0;
								mVatTax=0;
								mOtherTax=0;


								mTempTotalPriceWithoutRound = new ArrayList();


								for(int i=0;i<mTotalPriceWithoutRound.size();i++)
								{

									CommonMethods.prtMsg("vino mTotalPriceWithoutRound::in disocunt"+mTotalPriceWithoutRound.size()+"mTempTotalPriceWithoutRound:"+mTempTotalPriceWithoutRound);
									mDynamicPriceText=(TextView)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+1500);
									mDynamicItemNameText=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+500);
									mDynamicConversionText=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i).toString())))+5000);
									CommonMethods.prtMsg("vino mDynamicPriceText::"+i+"  "+mDynamicPriceText.getText().toString());

									if(mDynamicPriceText.getText().toString().length()>0){
										mPriceList.add(mDynamicPriceText.getText().toString());
										CommonMethods.prtMsg("vino nprice 111 else price"+mPriceList);

										CommonMethods.prtMsg("llll Priya44444444"+ mTaxid+"   "+ mTaxid.size());
										boolean mProcess = false;

										for(int x =0;x<mTaxid.size();x++)
										{
											if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString()))
											{

												CommonMethods.prtMsg("llll"+mTaxid);


												if(mDynamicPriceText.getText().toString().length()>0){
													CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
													if(String.valueOf(s).equalsIgnoreCase("0") && String.valueOf(s).length()<=0){
														CommonMethods.prtMsg("string length::::in else"+String.valueOf(s).length());
														mVatTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
														BillingConstant.mSalePrintableVatTax.add((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100));
														BillingConstant.mSalePrintableOtherTax.add("0");

														CommonMethods.prtMsg("in 2ndelse mtotaolvat::"+mTaxValue.get(x)+"mVatTax::"+mVatTax+"price"+mDynamicPriceText.getText().toString());
													}else{
														CommonMethods.prtMsg("string length::::"+String.valueOf(s).length());
														if(mDiscountEdit.getText().toString().length()>0)
														{
															CommonMethods.prtMsg("string length::::enterd in discount"+String.valueOf(s).length()+"d::"+mDiscountEdit.getText().toString().length());
															// A rupee discount is spread over the lines as a
															// percent of the gross: pct = 100 × d / gross.
															// Example: 20 off 200 → 10 %, so a 100 line becomes
															// 90. KG rows take the row's price text and EA rows
															// take mTotalPriceWithoutRound.get(i). Rows with any
															// other unit add no tax in this branch. mPriceEdit
															// must be non-empty here, or parsing throws.
															if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
																double taxValue=(100*Double.valueOf(mDiscountEdit.getText().toString()))/(Double.valueOf(mPriceEdit.getText().toString()));
																CommonMethods.prtMsg("vino KG dis::"+mDiscountEdit.getText().toString()+"price::"+mPriceEdit.getText().toString()+"taxvalue::"+taxValue);
																taxValue=taxValue*(Double.valueOf(mDynamicPriceText.getText().toString()));
																CommonMethods.prtMsg("vino KG dis::mTotalPriceWithoutRound"+mDynamicPriceText.getText().toString()+"taxvalue::"+taxValue);
																taxValue=taxValue/100;
																CommonMethods.prtMsg("vino KG taxvalue::"+taxValue);
																CommonMethods.prtMsg("vino nprice 111 else before vat mTempTotalPriceWithoutRound"+taxValue);
																taxValue=(Double.valueOf(mDynamicPriceText.getText().toString()))-taxValue;
																CommonMethods.prtMsg("vino KG dis2nd ::mTotalPriceWithoutRound"+mDynamicPriceText.getText().toString()+"taxvalue::"+taxValue);
																mDiscountAppliedTaxValue=taxValue;
																CommonMethods.prtMsg("vino nprice 111 else vat mTempTotalPriceWithoutRound"+taxValue+"   "+mDynamicPriceText.getText().toString());
																mVatTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(taxValue)/100;
																CommonMethods.prtMsg("vino nprice 111 else vat taxxx mTempTotalPriceWithoutRound"+taxValue+"   "+mTaxValue.get(x));
																// Every taxed row adds one entry to each printable
																// tax list, with "0" in the one that does not apply.
																// This keeps mSalePrintableVatTax and
																// mSalePrintableOtherTax the same length.
																BillingConstant.mSalePrintableVatTax.add((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(taxValue)/100));
																BillingConstant.mSalePrintableOtherTax.add("0");

																mProcess = true;
																CommonMethods.prtMsg("vino KG mTempTotalPriceWithoutRound::: vino::"+mTotalPriceWithoutRound+"   mTotalPriceWithoutRound"+mTempTotalPriceWithoutRound+"mVatTax.getText().toString()::"+mVatTax+"tax::"+mTaxValue.get(x));
															}
															else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
																double taxValue=(100*Double.valueOf(mDiscountEdit.getText().toString()))/(Double.valueOf(mPriceEdit.getText().toString()));
																CommonMethods.prtMsg("vino EA dis::"+mDiscountEdit.getText().toString()+"price::"+mPriceEdit.getText().toString()+"taxvalue::"+taxValue);
																taxValue=taxValue*(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()));
																CommonMethods.prtMsg("vino EA dis::mRefferecnceSecondaryPrice"+mRefferecnceSecondaryPrice.get(i).toString()+"taxvalue::"+taxValue);
																taxValue=taxValue/100;
																CommonMethods.prtMsg("vino EA dis taxvalue::"+taxValue);
																taxValue=(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))-taxValue;
																CommonMethods.prtMsg("vino EA dis2nd ::arraysecondaryprice"+mRefferecnceSecondaryPrice.get(i).toString()+"taxvalue::"+taxValue);
																mDiscountAppliedTaxValue=taxValue;
																mVatTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(taxValue)/100;
																BillingConstant.mSalePrintableVatTax.add((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(taxValue)/100));
																BillingConstant.mSalePrintableOtherTax.add("0");

																mProcess = true;
																CommonMethods.prtMsg("vino EA mTempTotalPriceWithoutRound::: vino::"+mTotalPriceWithoutRound+"mTotalPriceWithoutRound"+mTempTotalPriceWithoutRound+"mVatTax.getText().toString()::"+mVatTax+"tax::"+mTaxValue.get(x));

															}

														}
														else if(mDiscountEdit.getText().toString().equalsIgnoreCase("0")){
															mVatTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
															BillingConstant.mSalePrintableVatTax.add((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100));
															BillingConstant.mSalePrintableOtherTax.add("0");

															CommonMethods.prtMsg("vinooo in else if mtotaolvat::"+mTaxValue.get(x)+"mVatTax::"+mVatTax+"price"+mDynamicPriceText.getText().toString());
														}
														else{

															mVatTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
															BillingConstant.mSalePrintableVatTax.add((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100));
															BillingConstant.mSalePrintableOtherTax.add("0");

															CommonMethods.prtMsg("in else mtotaolvat::"+mTaxValue.get(x)+"mVatTax::"+mVatTax+"price"+mDynamicPriceText.getText().toString());
														}
													}

												}
											}	

											if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString()))
											{
												if(mDynamicPriceText.getText().toString().length()>0){
													if(String.valueOf(s).equalsIgnoreCase("0") && String.valueOf(s).length()<=0){
														mOtherTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
														BillingConstant.mSalePrintableOtherTax.add((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100));
														BillingConstant.mSalePrintableVatTax.add("0");
													}
													else if(mDiscountEdit.getText().toString().length()>0)
													{
														if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
															double taxValue=(100*Double.valueOf(mDiscountEdit.getText().toString()))/(Double.valueOf(mPriceEdit.getText().toString()));
															CommonMethods.prtMsg("vino KG dis::"+mDiscountEdit.getText().toString()+"price::"+mPriceEdit.getText().toString()+"taxvalue::"+taxValue);
															taxValue=taxValue*(Double.valueOf(mDynamicPriceText.getText().toString()));
															CommonMethods.prtMsg("vino KG dis::mTotalPriceWithoutRound"+mDynamicPriceText.getText().toString()+"taxvalue::"+taxValue);
															taxValue=taxValue/100;
															CommonMethods.prtMsg("vino KG taxvalue::"+taxValue);
															CommonMethods.prtMsg("vino nprice 111 else before vat mTempTotalPriceWithoutRound"+taxValue);
															taxValue=(Double.valueOf(mDynamicPriceText.getText().toString()))-taxValue;
															CommonMethods.prtMsg("vino KG dis2nd ::mTotalPriceWithoutRound"+mDynamicPriceText.getText().toString()+"taxvalue::"+taxValue);
															mDiscountAppliedTaxValue=taxValue;
															CommonMethods.prtMsg("vino nprice 111 else vat mTempTotalPriceWithoutRound"+taxValue+"   "+mDynamicPriceText.getText().toString());

															mOtherTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(taxValue)/100;
															CommonMethods.prtMsg("vino nprice 111 else vat taxxx mTempTotalPriceWithoutRound"+taxValue+"   "+mTaxValue.get(x));

															BillingConstant.mSalePrintableOtherTax.add((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(taxValue)/100));
															BillingConstant.mSalePrintableVatTax.add("0");

															mProcess = true;
															CommonMethods.prtMsg("vino KG mTempTotalPriceWithoutRound::: vino::"+mTotalPriceWithoutRound+"   mTotalPriceWithoutRound"+mTempTotalPriceWithoutRound+"mVatTax.getText().toString()::"+mVatTax+"tax::"+mTaxValue.get(x));
														}
														else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
															double taxValue=(100*Double.valueOf(mDiscountEdit.getText().toString()))/(Double.valueOf(mPriceEdit.getText().toString()));
															CommonMethods.prtMsg("vino EA dis::"+mDiscountEdit.getText().toString()+"price::"+mPriceEdit.getText().toString()+"taxvalue::"+taxValue);
															taxValue=taxValue*(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()));
															CommonMethods.prtMsg("vino EA dis::mRefferecnceSecondaryPrice"+mRefferecnceSecondaryPrice.get(i).toString()+"taxvalue::"+taxValue);
															taxValue=taxValue/100;
															CommonMethods.prtMsg("vino EA dis taxvalue::"+taxValue);
															taxValue=(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))-taxValue;
															CommonMethods.prtMsg("vino EA dis2nd ::arraysecondaryprice"+mRefferecnceSecondaryPrice.get(i).toString()+"taxvalue::"+taxValue);
															mDiscountAppliedTaxValue=taxValue;
															mOtherTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(taxValue)/100;
															BillingConstant.mSalePrintableOtherTax.add((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(taxValue)/100));
															BillingConstant.mSalePrintableVatTax.add("0");

															mProcess = true;
															CommonMethods.prtMsg("vino EA mTempTotalPriceWithoutRound::: vino::"+mTotalPriceWithoutRound+"mTotalPriceWithoutRound"+mTempTotalPriceWithoutRound+"mVatTax.getText().toString()::"+mVatTax+"tax::"+mTaxValue.get(x));

														}

													}
													else if(mDiscountEdit.getText().toString().equalsIgnoreCase("0")){
														mOtherTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
														BillingConstant.mSalePrintableOtherTax.add((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100));
														BillingConstant.mSalePrintableVatTax.add("0");
														CommonMethods.prtMsg("vinooo in else if mtotaolvat::"+mTaxValue.get(x)+"mVatTax::"+mVatTax+"price"+mDynamicPriceText.getText().toString());
													}
													else{
														mOtherTax +=Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
														BillingConstant.mSalePrintableOtherTax.add((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*(Double.parseDouble(mDynamicPriceText.getText().toString()))/100));
														BillingConstant.mSalePrintableVatTax.add("0");

														CommonMethods.prtMsg("in else mtotaolvat::"+mTaxValue.get(x)+"mVatTax::"+mVatTax+"price"+mDynamicPriceText.getText().toString());
													}
												}




											}
											else if(x==(mTaxid.size()-1) && !mProcess)
											{
												CommonMethods.prtMsg("TTEEEEEESSSSSSSSSSTTTTTTTT "+mTotalPriceWithoutRound.get(i).toString());
												CommonMethods.prtMsg("vino nprice 111 else other priceround tax"+mTotalPriceWithoutRound.get(i).toString());

												mTempTotalPriceWithoutRound.add(mTotalPriceWithoutRound.get(i).toString());
											}
											if(!String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString()) && !String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString()))
											{
											}
										}

									}

									CommonMethods.prtMsg("vino mDynamicPriceText::"+i+"  "+mDynamicPriceText.getText().toString());
									CommonMethods.prtMsg("value vino qwe111:::"+mTempTotalPriceWithoutRound+"mTotalPriceWithoutRound"+mTotalPriceWithoutRound+"final vat::"+mVatTax);
									mTempTotalPriceWithoutRound.add(mDiscountAppliedTaxValue);
								}

								mVatEdit.setText(String.format("%.2f",mVatTax));
								mOtherTaxEdit.setText(String.format("%.2f",mOtherTax));


								double mPriceCheck=0;

								if(mDiscountEdit.getText().toString().trim().length()>0)
								{
									for(int j=0;j<mTempTotalPriceWithoutRound.size();j++)
									{
										mPriceCheck=mPriceCheck+Double.valueOf(mTempTotalPriceWithoutRound.get(j).toString());
										CommonMethods.prtMsg("TTTTTTTTTTTTTTTP mPriceCheck +"+mPriceCheck+"mTempTotalPriceWithoutRound"+mTempTotalPriceWithoutRound);
									}
								}
								else
								{

									for(int j=0;j<mTotalPriceWithoutRound.size();j++)
									{
										mPriceCheck=mPriceCheck+Double.valueOf(mTotalPriceWithoutRound.get(j).toString());
										CommonMethods.prtMsg("TTTTTTTTTTTTTTTP mPriceCheck +"+mPriceCheck+"mTempTotalPriceWithoutRound"+mTempTotalPriceWithoutRound);
									}
								}
								CommonMethods.prtMsg("TTTTTTTTTTTTTTTP"+mPriceCheck);

								BillingConstant.mSalePrintablePrice = mTempTotalPriceWithoutRound;

								// Same rule as the percent branch: discounted line values when a
								// discount is typed, undiscounted line totals otherwise, plus VAT
								// and other tax.
								double k= mVatTax +mOtherTax +mPriceCheck;
								mNetAmountEdit.setText(String.format("%.2f",k));
								mAmountPaidEdit.setText(String.format("%.2f",k));
								CommonMethods.prtMsg("vino nprice 111 else other final net priceround"+(k)+"   "+mVatTax);
								CommonMethods.prtMsg("vino mNetAmountEdit 555"+mNetAmountEdit.getText().toString()+" paid_amt "+mAmountPaidEdit.getText().toString()+" vat "+mVatEdit.getText().toString()+" other  "+mOtherTaxEdit.getText().toString());


							}
						}else{
							mDefaultPrice();
							mTaxCalculation();
						}
					}
				}
			}
			// Returns gross minus the rupee discount as text. Example: "200.0" − 20 → "180.0".
			private String grandTotalRs() {
				getGrand = Double.parseDouble(mDiscountEdit.getText().toString());
				double tot = Double.parseDouble(nprice)-getGrand ;
				String tots = Double.toString(tot);
				return tots;
			}
			// Returns gross minus d percent as text. Example: nprice "200.0" and discount "10" →
			// "180.0". Also leaves the discount value in getGrand.
			private String grandTotal() {
				getGrand = Double.parseDouble(mDiscountEdit.getText().toString());
				CommonMethods.prtMsg("tax Test ::::::  disaddtext "+getGrand);
				double getPercentage = Double.parseDouble(nprice)*getGrand;
				double calc1 = 0;
				calc1 = getPercentage/100;
				double tot = Double.parseDouble(nprice)-calc1 ;
				String tots = Double.toString(tot);
				CommonMethods.prtMsg("tax Test ::::::  disaddtext1111 "+tots+"        "+nprice);
				return tots;
			}
		});

		//=============Edit Text disc Error End =======//


		//=============Edit Text pay  Error========//
		mAmountPaidEdit.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			public void afterTextChanged(Editable s) {

				// settotprice follows the net field on every change. An empty net gives 0, so any
				// positive amount paid exceeds it.
				if(mNetAmountEdit.getText().toString().equalsIgnoreCase("")){

					BillingConstant.settotprice = 0.0;
				}
				else{
					BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString());
				}

				if(String.valueOf(s).length()>0){
					try{
						// mAmountPaindCheck keeps the last value that parsed; a
						// NumberFormatException leaves it unchanged.
						mAmountPaindCheck=Double.parseDouble(String.valueOf(s));
					}catch(NumberFormatException e){}

					if(String.valueOf(s).length()>=1){
						if(String.valueOf(s).equalsIgnoreCase("-") || String.valueOf(s).equalsIgnoreCase("+")){
							CommonMethods.prtMsg("point methos:::");
							Toast.makeText(getApplicationContext(), "Type a Valid Number", Toast.LENGTH_SHORT).show();
							mAmountPaidEdit.setText("");
						}else{
							if (mAmountPaidEdit.getText().toString().startsWith(".")) {
								mAmountPaidEdit.setText("0.");
								mAmountPaidEdit.setSelection(2);
							} else {
								// An empty or "0" amount paid means no current credit is shown.
								// The total shown is outamt, raised to 0 if it is negative.
								if(mAmountPaidEdit.length()<=0)
								{
									if(Double.valueOf(BillingConstant.outamt)<0){

										BillingConstant.outamt = "0";
									}
									mTotalCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamt)));
									mCurrentCreditEdit.setText("0");
								}
								else if(mAmountPaidEdit.getText().toString().equalsIgnoreCase("0")){
									if(Double.valueOf(BillingConstant.outamt)<0){

										BillingConstant.outamt = "0";
									}
									mTotalCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamt)));
									mCurrentCreditEdit.setText("0");
								}
								else
								{
									String payable = mAmountPaidEdit.getText().toString();
									if(Double.parseDouble(payable)>BillingConstant.settotprice){
										Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
										mAmountPaidEdit.setText("");
									}else{
										// Example: net 500, paid 300, outamt 1000 → current credit
										// 200, total after 1200. A creditlimit of 0 means no limit
										// is checked. With a limit of 1100 the payment is refused
										// and the field is cleared. Clearing it runs this watcher
										// again through the empty-field branch.
										Double outstand = BillingConstant.settotprice-Double.parseDouble(payable);
										String out = BillingConstant.outamt;
										CommonMethods.prtMsg("omt:::"+outstand);
										BillingConstant.currentcrdit = Double.toString(outstand);
										BillingConstant.outamtaftercredit = Double.toString(Double.parseDouble(out)+outstand);
										BillingConstant.payableamt = payable;
										if(BillingConstant.creditlimit!=0)
										{
											if(Double.parseDouble(BillingConstant.outamtaftercredit)>BillingConstant.creditlimit)
											{
												if(Double.valueOf(BillingConstant.outamt)<0){

													BillingConstant.outamt = "0";
												}
												mTotalCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamt)));
												mCurrentCreditEdit.setText("0");
												mAmountPaidEdit.setText("");
												Toast.makeText(getApplicationContext(),"You are Crossing Credit Limit",Toast.LENGTH_SHORT).show();
											}else{
												// A negative total after this sale is shown as 0,
												// never as a negative balance.
												if(Double.valueOf(BillingConstant.outamtaftercredit)<0){

													BillingConstant.outamtaftercredit = "0";
												}
												mTotalCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamtaftercredit)));
												mCurrentCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.currentcrdit)));
												BillingConstant.distext = offer_type;

											}
										}
										else{
											if(Double.valueOf(BillingConstant.outamtaftercredit)<0){

												BillingConstant.outamtaftercredit = "0";
											}
											mTotalCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamtaftercredit)));
											mCurrentCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.currentcrdit)));
											BillingConstant.distext = offer_type;
										}

									}
								}
							}	
						}
					}
				}else{
					// With the paid field empty, the whole net becomes current credit. Example:
					// outamt 1000, net 500 → total 1500, current 500. Errors are swallowed and the
					// fields keep their old text.
					if(Double.valueOf(BillingConstant.outamt)<0){

						BillingConstant.outamt = "0";
					}
					try{
						if(mNetAmountEdit.getText().toString().length()>0){
							double mTotalCredit = (Double.parseDouble(BillingConstant.outamt)+Double.parseDouble(mNetAmountEdit.getText().toString()));
							mTotalCreditEdit.setText(String.format("%.2f",mTotalCredit));
							mCurrentCreditEdit.setText(mNetAmountEdit.getText().toString());
						}else{
							double mTotalCredit = (Double.parseDouble(BillingConstant.outamt));
							mTotalCreditEdit.setText(String.format("%.2f",mTotalCredit));
							mCurrentCreditEdit.setText("0");
						}
					}catch(Exception e){}
				}
			}
		});




		dis_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// -1 means the group has no checked button; offer_type then keeps its previous
				// label.
				if(dis_type.getCheckedRadioButtonId()==-1){

					Toast.makeText(getApplicationContext(), "Select option", Toast.LENGTH_SHORT).show();}
				else{

					RadioButton radioSexButton = (RadioButton)findViewById(checkedId);
					offer_type=radioSexButton.getText().toString();
					CommonMethods.prtMsg("the selected type is "+offer_type);
				}
				if(offer_type.equalsIgnoreCase("%")){
					dis_clicked=true;
					CommonMethods.prtMsg("check 2");
					if(mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0")){

						mDiscountEdit.setText("0");
					}

				}
				else{
					dis_clicked=false;
					CommonMethods.prtMsg("check 1");
				}
			}
		});

		//===================================Print Button===================================//
		mPrintBut.setOnClickListener(new View.OnClickListener() {					
			public void onClick(View v){
				// The checks run in order: the stored shop details, both route ids non-zero, then
				// a shop name. Each failure shows its own message and builds nothing.
				if(getTempShopDetails()){
					if(BillingConstant.mMainRouteId!=0 && BillingConstant.mSubRouteId!=0){
						if(mShopNameEdit.getText().toString().trim().length()>0)
						{
							// The label is stored exactly as shown in the spinner, so Cash keeps
							// its leading space.
							Constant.mSalePayment=mPaymentSpinner.getSelectedItem().toString();

							boolean canMove = false,move=false;
							BillingConstant.conversionlist=new ArrayList();
							CommonMethods.prtMsg("sno:::;"+mSnoDataList.size());
							BillingConstant.mTotalPriceWithoutDiscount = 0;
							if(mPriceEdit.getText().toString().trim().length()>0)
							{
								BillingConstant.mTotalPriceWithoutDiscount = Double.valueOf(mPriceEdit.getText().toString());
								BillingConstant.mTotal = mPriceEdit.getText().toString();
							}
							if(mChildSalesOfficeredit.getText().toString().trim().length()>0)
							{
								BillingConstant.mSaleOfficerName = mChildSalesOfficeredit.getText().toString().trim();
							}
							else
							{
								BillingConstant.mSaleOfficerName = "";
							}
							// Validation covers every entry of mSnoDataList except the last. The
							// first row with an item or quantity filled whose item is not in
							// mRefferecnceItem opens the item dialog. Setting j to the list size
							// ends the loop, so only one dialog opens per press.
							for(int j=0;j<mSnoDataList.size()-1;j++){
								mDynamicItemNameText=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(j))))+500);
								mDynamicQuantityText= (EditText)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(j))))+1000);

								mDynamicItemNameText=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j)))+500);
								mDynamicQuantityText=(EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j)))+1000);

								if(!mDynamicItemNameText.getText().toString().trim().equalsIgnoreCase("") || !mDynamicQuantityText.getText().toString().trim().equalsIgnoreCase(""))
								{
									if(!mRefferecnceItem.contains(mDynamicItemNameText.getText().toString())){

										CommonMethods.prtMsg("qqqqqqqq"+mDynamicItemNameText.getText().toString()+offeritems+mDynamicItemNameText.getId()+j+mRemovedItem);
										j=mSnoDataList.size();
										newpos = mDynamicItemNameText.getId();
										mItemPos = mDynamicItemNameText.getId();
										// The item field whose id equals mItemNameID (500, the row
										// with base 0) never opens the item dialog here. A set
										// closeBtnCheck skips one dialog and is then reset.
										if(newpos!=mItemNameID){

											if(!closeBtnCheck)
											{
												canMove = true;
												openDialogforItem();
											}
											if(closeBtnCheck){
												closeBtnCheck = false;
											}
										}
									}
									else if(mDynamicQuantityText.getText().toString().length() <=0)
									{
										CommonMethods.prtMsg("qty::::;");
										// newquanpos is the row's quantity field id (base + 1000)
										// for the quantity dialog. The dialog only opens while the
										// field is shown, but move is set either way, so focus
										// stays put.
										newquanpos=Integer.valueOf(String.valueOf((mSnoDataList.get(j))))+1000;
										j=mSnoDataList.size();
										canMove = true;
										if(mDynamicQuantityText.isShown())
											openDialogforQantity();

										move = true;
									}


								}

							}

							// Offer rows follow the same rules, using mSnoDataListforOffer and
							// their own close flag and positions.
							for(int j=0;j<mSnoDataListforOffer.size()-1;j++){
								mDynamicItemNameTextforOffer=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf((mSnoDataListforOffer.get(j))))+500);
								mDynamicQuantityTextforOffer= (EditText)findViewById(Integer.valueOf(String.valueOf((mSnoDataListforOffer.get(j))))+1000);

								if(!mDynamicItemNameTextforOffer.getText().toString().trim().equalsIgnoreCase("") || !mDynamicQuantityTextforOffer.getText().toString().trim().equalsIgnoreCase(""))
								{
									if(!mRefferecnceItem.contains(mDynamicItemNameTextforOffer.getText().toString())){

										CommonMethods.prtMsg("qqqqqqqq"+mDynamicItemNameTextforOffer.getText().toString()+offeritems+mDynamicItemNameTextforOffer.getId()+j+mRemovedItem);
										j=mSnoDataListforOffer.size();
										newposforOffer = mDynamicItemNameTextforOffer.getId();
										mItemPos = mDynamicItemNameTextforOffer.getId();
										if(newposforOffer!=mItemIDforOffer){

											if(!closeBtnCheckforOffer)
											{
												canMove = true;
												openDialogforOfferItem();
											}
											if(closeBtnCheckforOffer){
												closeBtnCheckforOffer = false;
											}
										}
									}
									else if(mDynamicQuantityTextforOffer.getText().toString().length() <=0)
									{
										CommonMethods.prtMsg("qty::::;");
										newquanposforOffer=Integer.valueOf(String.valueOf((mSnoDataListforOffer.get(j))))+1000;
										j=mSnoDataListforOffer.size();
										canMove = true;
										CommonMethods.prtMsg("oPeNqUaNtItY ::::::::88888 "+newquanposforOffer+"    "+mSnoDataListforOffer.size());
										openDialogforOfferQuantity();

										move = true;
									}


								}

							}
							// canMove is true once any dialog was raised; then no bill is built on
							// this press.
							if(!canMove){

								CommonMethods.prtMsg("Hiiii mPrintBut "+route_name+"    "+d_name);
								if(Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name))
								{
									// Both hidden click flags must be false before a bill or
									// payment is processed.
									if(!BillingConstant.hiddennameclick && !BillingConstant.hiddenqtyclick)
									{
										String item = mDynamicItemNameText.getText().toString().trim();
										String qtypr=mDynamicQuantityText.getText().toString().trim();
										String shop = d_name.split("-")[0];
										BillingConstant.r_dealer=shop;
										//check its single or more items are there
										if((table_count<=1) && qtypr.equalsIgnoreCase("") && items.contains(item)==false)
										{
											mAmountRecivedEdit.requestFocus();
											String amnt = mAmountRecivedEdit.getText().toString().trim();
											if(!(amnt.equalsIgnoreCase("")))
											{
												return_amount =mAmountRecivedEdit.getText().toString();
												if(Double.parseDouble(return_amount)>Double.parseDouble(BillingConstant.outamt))
												{
													mAmountRecivedEdit.setText("");
													Toast.makeText(getApplicationContext(), "Enter the Amount Within Total Credit", Toast.LENGTH_SHORT).show();
												}
												else
												{
													if(Connectivity.isConnected(SaleScreen_roi.this))
													{
														// The dialog reports success before anything is
														// posted; posting only starts when the user presses
														// Ok.
														ShowpopUpForAmount();
														CommonMethods.prtMsg("amount::::::::::;"+return_amount);
														CommonMethods.prtMsg("amount:::::BillingConstant.re_id:::::;"+ BillingConstant.re_id);
														// The order of these calls matters. getOldCredit
														// computes remaining_credit from the current sum
														// before any row changes. getId fills lst, which
														// updateReportCredit walks. getReportId fills
														// report_lst, which updateReport walks. Calling an
														// update before its lookup would walk the lists left
														// by the previous call. All these local writes
														// happen before the dialog's Ok button starts the
														// server post, so they stay even if the post fails.
														getOldCredit(BillingConstant.re_id);
														getId(BillingConstant.re_id);
														updateReportCredit(remaining_credit_amount);
														getReportId(BillingConstant.re_id);
														updateReport(remaining_credit);
														CommonMethods.prtMsg("t::::::::;;"+remaining_credit_amount);
														CommonMethods.prtMsg("remaining amt::::::::;;"+remaining_credit);

													}else {
														Toast.makeText(SaleScreen_roi.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
													}


												}
											}
											else
											{
												Toast.makeText(getApplicationContext(), "Enter the Amount You are Paying and Click Submit", Toast.LENGTH_SHORT).show();
											}

										}
										else{

											if((mDynamicQuantityText.getText().toString()).length()>0){
												if(mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0"))
													BillingConstant.booleandis = true;
												else if(mDiscountEdit.getText().toString().trim().equalsIgnoreCase(""))
													BillingConstant.booleandis = true;
												else
													BillingConstant.booleandis = false;

												// Every BillingConstant list is recreated and
												// cleared before each bill. These static fields are
												// shared by every screen in the process, so an
												// earlier bill would otherwise leak into this one.
												BillingConstant.offerName = new ArrayList();
												BillingConstant.offerQuan = new ArrayList();
												BillingConstant.offersecQuan = new ArrayList();
												BillingConstant.offermeasure = new ArrayList();
												BillingConstant.sales.clear();
												BillingConstant.snolist = new ArrayList();
												BillingConstant.namelist = new ArrayList();
												BillingConstant.qtylist = new ArrayList();
												BillingConstant.taxlist = new ArrayList();
												BillingConstant.pricelist = new ArrayList();
												BillingConstant.measurelist = new ArrayList();



												BillingConstant.secondaryprice = new ArrayList();
												BillingConstant.secondaryqty = new ArrayList();


												BillingConstant.cst_taxlist = new ArrayList();
												BillingConstant.vat_taxlist = new ArrayList();
												BillingConstant.other_taxlist = new ArrayList();

												BillingConstant.offconversion = new ArrayList();
												BillingConstant.entered_qtyList = new ArrayList();
												BillingConstant.entered_qtyList_offer = new ArrayList();
												BillingConstant.entered_qtyListsplit = new ArrayList();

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


												CommonMethods.prtMsg("snodata list siz::;"+mSnoDataList.size());



												for(int i=0;i<mSnoDataList.size()-1;i++){

													mDynamicConversionText=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+5000);
													// conversionlist gets the unit text before the "KG"
													// default below. An empty unit therefore stays empty
													// in this list while the PrintDto gets "KG".
													BillingConstant.conversionlist.add(mDynamicConversionText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.conversionlist"+BillingConstant.conversionlist);

													mDynamicItemNameText=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+500);
													BillingConstant.namelist.add(mDynamicItemNameText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg" + BillingConstant.namelist);

													mDynamicQuantityText= (EditText)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+1000);
													BillingConstant.entered_qtyList.add(mDynamicQuantityText.getText().toString());

													BillingConstant.qtylist.add(mDynamicQuantityText.getText().toString());
													CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist);

													mDynamicPriceText=(TextView)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+1500);
													BillingConstant.pricelist.add(mDynamicPriceText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist);

													mDynamicSnoText=(TextView)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+0);
													BillingConstant.snolist.add(mDynamicSnoText.getText().toString());

													PrintDto sp = new PrintDto();
													s_n++;
													mDynamicSnoText=(TextView)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+0);
													String getSno_of_item=mDynamicSnoText.getText().toString();
													sp.setSno(getSno_of_item);


													mDynamicItemNameText=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+500);
													String getName_of_item=mDynamicItemNameText.getText().toString().trim();
													CommonMethods.prtMsg(getName_of_item);
													sp.setName(getName_of_item);

													CommonMethods.prtMsg("gokul codee......"+mDynamicConversionText.getText().toString().length());
													// An empty unit defaults to "KG" and is written back
													// into the row's field, so the screen shows it too.
													if(mDynamicConversionText.getText().toString().length() == 0){
														mDynamicConversionText=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+5000);
														mDynamicConversionText.setText("KG");
														CommonMethods.prtMsg("gokul codee......111"+mDynamicConversionText.getText().toString());
													}
													mDynamicConversionText=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+5000);
													String getConv=mDynamicConversionText.getText().toString().trim();
													CommonMethods.prtMsg(getConv);
													sp.setConv(getConv);
													// EA quantity = conversion factor × entered
													// quantity. Example: factor 12, quantity 2 → "24.0".
													// The item is matched by exact name, ignoring case.
													// With no match, or a unit other than EA or KG, the
													// quantity stays unset.
													if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
														mDynamicQuantityText= (EditText)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+1000);
														for(int j=0;j<itemlist_forconversion.size();j++)
														{

															if(String.valueOf(itemlist_forconversion.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString()))
															{
																CommonMethods.prtMsg("val::::::"+mDynamicItemNameText.getText().toString());

																String getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(j)))*Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())));
																CommonMethods.prtMsg("val::::::"+getQuan_of_item);
																CommonMethods.prtMsg(getQuan_of_item);
																sp.setQuantity(getQuan_of_item);
															}
														}
													}
													else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
														mDynamicQuantityText= (EditText)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+1000);
														String getQuan_of_item=mDynamicQuantityText.getText().toString().trim();
														CommonMethods.prtMsg(getQuan_of_item);
														sp.setQuantity(getQuan_of_item);
													}


													mDynamicPriceText=(TextView)findViewById(Integer.valueOf(String.valueOf((mSnoDataList.get(i))))+1500);
													String  getPrice_of_item=mDynamicPriceText.getText().toString().trim();


													CommonMethods.prtMsg(getPrice_of_item);
													System.out.println("priceeeeeeeeeeeeeeee   "+BillingConstant.mSalePrintablePrice);
													// The discounted printable price is used only when
													// that list has entries and a discount is typed. Its
													// index i must match row i.
													if((BillingConstant.mSalePrintablePrice.size()>0) && mDiscountEdit.getText().toString().trim().length()>0){
														sp.setPrice(String.format("%.2f",Double.parseDouble(BillingConstant.mSalePrintablePrice.get(i).toString())));
													}else{
														sp.setPrice(getPrice_of_item);
													}

													for(int k=0;k<arraytaxitemname.size();k++)
													{
														CommonMethods.prtMsg("priya discount rupees test ::::: "+offer_type);
														if(offer_type.equalsIgnoreCase("%")){
															if(getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))){
																int get_index = k;
																String getTaxId=String.valueOf(arraytaxtype.get(k));
																if(getTaxId.equalsIgnoreCase("vat")){
																	String getTax=String.valueOf(arraytax.get(get_index));
																	double taxValue=0;

																	if(mDiscountEdit.getText().toString().length()>0){
																		// Same formula as the discount watcher: line 100 at
																		// 10 % → 90, and a 5 % rate gives 4.5 for the
																		// printed VAT.
																		taxValue=(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))*(Double.valueOf(mDiscountEdit.getText().toString()))/100;
																		taxValue=(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))-taxValue;
																		CommonMethods.prtMsg("tax Test :::::: "+taxValue+"   "+mTotalPriceWithoutRound.get(i).toString());
																		taxValue =Double.parseDouble(String.valueOf(arraytax.get(k)))*(taxValue)/100;
																		CommonMethods.prtMsg("tax Test :::::: 111111" +taxValue+"   "+arraytax.get(k));
																		mVatTax += Double.parseDouble(String.valueOf(arraytax.get(k)))*(taxValue)/100;
																		CommonMethods.prtMsg("vat is: in1st"+arraytax.get(k));
																	}
																	else{
																		CommonMethods.prtMsg("vat is: in1st tyutut"+arraytax.get(k)+"    "+mTotalPriceWithoutRound.size());
																		if(mTotalPriceWithoutRound.size()>0){
																			taxValue = Double.parseDouble(String.valueOf(arraytax.get(k)))*(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))/100;
																			CommonMethods.prtMsg("vat is: in1st tyutut11111"+arraytax.get(k)+"   "+mTotalPriceWithoutRound.get(i).toString());
																		}
																		else{
																			taxValue = 0;					
																		}
																	}



																	sp.setVat_tax(String.valueOf(taxValue));

																	CommonMethods.prtMsg(getTax);

																	Double  finalsum1 = Double.valueOf(Double.parseDouble(getTax)+0.0);

																}

																if(getTaxId.equalsIgnoreCase("other")){

																	String getTax=String.valueOf(arraytax.get(get_index));

																	if(offer_type.equalsIgnoreCase("%")){
																		double othertaxvalue=0;
																		if(mDiscountEdit.getText().toString().length()>0){
																			othertaxvalue=(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))*(Double.valueOf(mDiscountEdit.getText().toString()))/100;
																			othertaxvalue=(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))-othertaxvalue;
																			CommonMethods.prtMsg("tax Test :::::: "+othertaxvalue+"   "+mTotalPriceWithoutRound.get(i).toString());
																			othertaxvalue =Double.parseDouble(String.valueOf(arraytax.get(k)))*(othertaxvalue)/100;
																			CommonMethods.prtMsg("tax Test :::::: 111111" +othertaxvalue+"   "+arraytax.get(k));
																			mOtherTax += Double.parseDouble(String.valueOf(arraytax.get(k)))*(othertaxvalue)/100;

																		}
																		else{
																			if(mTotalPriceWithoutRound.size()>0){
																				othertaxvalue = Double.parseDouble(String.valueOf(arraytax.get(k)))*(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))/100;
																				CommonMethods.prtMsg("vat is: in1st tyutut11111"+arraytax.get(k)+"   "+mTotalPriceWithoutRound.get(i).toString());
																			}
																			else{
																				othertaxvalue = 0;

																			}

																		}



																		sp.setOther_tax(String.valueOf(othertaxvalue));

																		CommonMethods.prtMsg(getTax);

																		Double  finalsum1 = Double.valueOf(Double.parseDouble(getTax)+0.0);

																	}
																	CommonMethods.prtMsg(getTax);

																	Double  finalsum1 = Double.valueOf(Double.parseDouble(getTax)+0.0);

																}
															}

														}
														else
														{
															CommonMethods.prtMsg("priya discount rupees test :::::1 "+offer_type);
															//Rs.

															if(getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))){
																int get_index = k;
																String getTaxId=String.valueOf(arraytaxtype.get(k));
																if(getTaxId.equalsIgnoreCase("vat")){
																	String getTax=String.valueOf(arraytax.get(get_index));
																	// In the rupee branch, the rate of the matched VAT
																	// item is stored here. Every line from here on
																	// prints that rate until another VAT item replaces
																	// it.
																	mTotalVatTaxPercentage=Double.valueOf(getTax);
																	double taxValue=0;
																	if(mDiscountEdit.getText().toString().length()>0){
																		taxValue=(100*Double.valueOf(mDiscountEdit.getText().toString()))/(Double.valueOf(mPriceEdit.getText().toString()));

																		CommonMethods.prtMsg("mDsicount Test :::::: "+mDiscountEdit.getText().toString()+"   "+mPriceEdit.getText().toString()+"   "+taxValue);

																		taxValue=taxValue*(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()));
																		CommonMethods.prtMsg("mDsicount Test ::::::11111 "+taxValue+"   "+mTotalPriceWithoutRound.get(i).toString());
																		taxValue=taxValue/100;
																		taxValue=(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))-taxValue;
																		CommonMethods.prtMsg("mDsicount Test ::::::22222 "+taxValue+"   "+mTotalPriceWithoutRound.get(i).toString());

																		taxValue =Double.parseDouble(String.valueOf(arraytax.get(k)))*(taxValue)/100;
																		CommonMethods.prtMsg("mDsicount Test ::::::22222 "+arraytax.get(k)+"   "+taxValue);
																		mVatTax += Double.parseDouble(String.valueOf(arraytax.get(k)))*(taxValue)/100;
																		CommonMethods.prtMsg("vat is: in 2nd:"+arraytax.get(k));
																	}
																	else{
																		taxValue =Double.parseDouble(String.valueOf(arraytax.get(k)))*(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))/100;
																		CommonMethods.prtMsg("mDsicount Test ::::::22222 "+arraytax.get(k)+"   "+taxValue+"    "+mTotalPriceWithoutRound.get(i).toString());
																	}



																	sp.setVat_tax(String.valueOf(taxValue));

																	CommonMethods.prtMsg(getTax);
																	Double  finalsum1 = Double.valueOf(Double.parseDouble(getTax)+0.0);

																}else{
																	// In the rupee branch every tax type other than
																	// "vat" counts as other tax; the percent branch only
																	// handles "other" by name.
																	double taxValue=0;
																	if(mDiscountEdit.getText().toString().length()>0){
																		taxValue=(100*Double.valueOf(mDiscountEdit.getText().toString()))/(Double.valueOf(mPriceEdit.getText().toString()));
																		taxValue=taxValue*(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()));
																		CommonMethods.prtMsg("mDsicount Test ::::::11111 "+taxValue+"   "+mTotalPriceWithoutRound.get(i).toString());
																		taxValue=taxValue/100;
																		taxValue=(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))-taxValue;
																		CommonMethods.prtMsg("mDsicount Test ::::::22222 "+taxValue+"   "+mTotalPriceWithoutRound.get(i).toString());

																		taxValue =Double.parseDouble(String.valueOf(arraytax.get(k)))*(taxValue)/100;
																		CommonMethods.prtMsg("mDsicount Test ::::::22222 "+arraytax.get(k)+"   "+taxValue);
																		mOtherTax += Double.parseDouble(String.valueOf(arraytax.get(k)))*(taxValue)/100;
																		CommonMethods.prtMsg("vat is: in 2nd:"+arraytax.get(k));
																	}
																	else{
																		taxValue =Double.parseDouble(String.valueOf(arraytax.get(k)))*(Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))/100;
																	}
																	sp.setOther_tax(String.valueOf(taxValue));
																}



															}
														}
													}
													// Both percentage fields are written for every line,
													// whether or not the item matched a tax entry.
													sp.setVat_tax_per(String.valueOf(mTotalVatTaxPercentage));
													sp.setOther_tax_per(String.valueOf(mTotalOtherTaxPercentage));
													CommonMethods.prtMsg("vaaaaaaaaaaatttttttttt taxxxxxx 123  "+mTotalOtherTaxPercentage+"   "+mTotalVatTaxPercentage);
													sales.add(sp);
													BillingConstant.sales = sales; 
													for(int l =0; l<BillingConstant.sales.size();l++)
													{
														CommonMethods.prtMsg("Billllll "+ BillingConstant.sales.get(l).getOther_tax());
													}

												}
												if(mOfferHedderLayout.getVisibility()==View.VISIBLE){
													for(int i = 0;i<mSnoDataListforOffer.size()-1;i++){
														OfferDto op = new OfferDto();		
														mDynamicItemNameTextforOffer=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf((mSnoDataListforOffer.get(i))))+500);
														BillingConstant.offerName.add(mDynamicItemNameTextforOffer.getText().toString());


														mDynamicQuantityTextforOffer= (EditText)findViewById(Integer.valueOf(String.valueOf((mSnoDataListforOffer.get(i))))+1000);
														BillingConstant.entered_qtyList_offer.add(mDynamicQuantityTextforOffer.getText().toString());
														BillingConstant.offerQuan.add(mDynamicQuantityTextforOffer.getText().toString());

														mDynamicItemNameTextforOffer=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf((mSnoDataListforOffer.get(i))))+500);
														String getName_of_item=mDynamicItemNameTextforOffer.getText().toString().trim();
														op.setOffname(getName_of_item);

														mDynamicConversionTextforOffer=(InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf((mSnoDataListforOffer.get(i))))+5000);
														BillingConstant.offconversion.add(mDynamicConversionTextforOffer.getText().toString());
														String offconv=mDynamicConversionTextforOffer.getText().toString().trim();
														CommonMethods.prtMsg("offerCoversion:::::::: "+mDynamicConversionTextforOffer.getText().toString().trim());
														op.setConv(offconv);

														if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
															mDynamicQuantityTextforOffer= (EditText)findViewById(Integer.valueOf(String.valueOf((mSnoDataListforOffer.get(i))))+1000);
															for(int j=0;j<itemlist_forconversion.size();j++)
															{

																// Offer items are matched with contains, not
																// equality. A name that is part of a longer name
																// also matches, and the last match wins.
																if(String.valueOf(itemlist_forconversion.get(j)).contains(mDynamicItemNameTextforOffer.getText().toString()))
																{
																	CommonMethods.prtMsg("val::::::"+itemlist_forconversion.get(j)+"  item::;"+mDynamicItemNameTextforOffer.getText().toString());

																	String getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(j)))*Double.valueOf(String.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
																	CommonMethods.prtMsg("val::::::"+getQuan_of_item);
																	CommonMethods.prtMsg(getQuan_of_item);
																	op.setOffqty(getQuan_of_item);
																}
															}
														}if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
															mDynamicQuantityTextforOffer= (EditText)findViewById(Integer.valueOf(String.valueOf((mSnoDataListforOffer.get(i))))+1000);
															String getOffqty=mDynamicQuantityTextforOffer.getText().toString().trim();
															op.setOffqty(getOffqty);
														}
														CommonMethods.prtMsg("offconv"+offconv);
														salesoffer.add(op);
														BillingConstant.offerlist = salesoffer;
													}
												}

												for(int j=0;j<mTotalVatTaxWithoutRound.size();j++){

													String getVat= mTotalVatTaxWithoutRound.get(j).toString();
													CommonMethods.prtMsg("the value is got"+getVat);
													if(getVat!=null){
														BillingConstant.vat_taxlist.add(getVat);
													}
													else{
														BillingConstant.vat_taxlist.add("0");
													}}
												for(int j=0;j<mTotalOtherTaxWithoutRound.size();j++){

													String getothers= mTotalOtherTaxWithoutRound.get(j).toString();
													if(getothers!=null){
														BillingConstant.other_taxlist.add(getothers);
													}
													else{
														BillingConstant.other_taxlist.add("0");
													}
												}
												//shop name and address of the selected shop.
												String shopname = mShopNameEdit.getText().toString().trim();
												String shopadd = mShopAddressEdit.getText().toString().trim();

												String getDis;

												// An empty discount field sets dis, getDiscount and
												// getDis all to zero.
												if(mDiscountEdit.getText().toString().trim().equalsIgnoreCase("")){
													getDiscount = (double) 0;
													dis =0;
													getDis = "0";
												}else{
													dis = Double.parseDouble(mDiscountEdit.getText().toString().trim());
													getDiscount = Double.parseDouble(mDiscountEdit.getText().toString().trim());
													getDis =mDiscountEdit.getText().toString().trim();
												}

												Double shopprice = Double.parseDouble(mPriceEdit.getText().toString().trim());

												CommonMethods.prtMsg("mNetAmountEditmNetAmountEdit "+mNetAmountEdit.getText().toString().trim());
												// shoptax holds the net amount text ("0.0" when
												// empty), which is the upper limit for the amount
												// paid.
												String shoptax = mNetAmountEdit.getText().toString().trim();
												if(shoptax.equalsIgnoreCase("")){
													shoptax = "0.0";
												}

												String shopcsttax = mOtherTaxEdit.getText().toString().trim();
												if(shopcsttax.equalsIgnoreCase("")){
													shopcsttax = "0.0";
												}
												String shopvattax = mVatEdit.getText().toString().trim();
												if(shopvattax.equalsIgnoreCase("")){
													shopvattax = "0.0";
												}
												pay = mAmountPaidEdit.getText().toString().trim();

												String tot_price=mPriceEdit.getText().toString();

												BillingConstant.discount = dis;
												BillingConstant.setShopName = shopname;
												BillingConstant.setShopAdd = shopadd;
												BillingConstant.settax = shoptax;
												BillingConstant.setcsttax = shopcsttax;
												BillingConstant.setvattax = shopvattax;

												BillingConstant.setPrice = tot_price;



												// Checks in order: an amount paid is present, the
												// gross is not "0" or "0.0", and the amount paid
												// does not exceed the net.
												if(pay.equalsIgnoreCase("")){
													Toast.makeText(getApplicationContext(), "Please Enter Amount to be payable", Toast.LENGTH_SHORT).show();
												}else{
													if(tot_price.equalsIgnoreCase("0") || tot_price.equalsIgnoreCase("0.0")){
														Toast.makeText(getApplicationContext(), "Please Buy Some Item For Payment", Toast.LENGTH_SHORT).show();
													}else{

														if(Double.parseDouble(pay)>Double.parseDouble(shoptax)){
															Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
															mAmountPaidEdit.setText("");
														}else{
															CommonMethods.prtMsg("offer print::"+offer_type);

															if(offer_type.equalsIgnoreCase("%")){
																// In percent mode the typed discount is the
																// percentage itself.
																BillingConstant.setPercentage = getDiscount;
																BillingConstant.discount = getDiscount;
																CommonMethods.prtMsg("the percentage from rupees is"+getDiscount);
																Double getPercentage = shopprice*getDiscount;
																Double calc1 = 0.0;
																calc1 = getPercentage/100;
																BillingConstant.settotprice = Double.parseDouble(shoptax);
																if(Double.parseDouble(pay)>BillingConstant.settotprice){
																	Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
																	mAmountPaidEdit.setText("");
																}
																else{

																	Double outstand = BillingConstant.settotprice-Double.parseDouble(pay);
																	String out = BillingConstant.outamt;
																	CommonMethods.prtMsg("omt:::"+outstand);
																	BillingConstant.currentcrdit = Double.toString(outstand);
																	BillingConstant.outamtaftercredit = Double.toString(Double.parseDouble(out)+outstand);
																	BillingConstant.payableamt = pay;
																	// Same credit limit rule as the paid-amount watcher.
																	// A refusal clears the amount paid and does not open
																	// a print screen.
																	if(BillingConstant.creditlimit!=0){
																		if(Double.parseDouble(BillingConstant.outamtaftercredit)>BillingConstant.creditlimit)
																		{
																			if(Double.valueOf(BillingConstant.outamt)<0){

																				BillingConstant.outamt = "0";
																			}
																			mTotalCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamt)));
																			mCurrentCreditEdit.setText("0");
																			mAmountPaidEdit.setText("");
																			Toast.makeText(getApplicationContext(),"You are Crossing Credit Limit",Toast.LENGTH_SHORT).show();
																		}else{
																			if(Double.valueOf(BillingConstant.outamtaftercredit)<0){

																				BillingConstant.outamtaftercredit = "0";
																			}
																			mTotalCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamtaftercredit)));
																			mCurrentCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.currentcrdit)));
																			BillingConstant.distext = offer_type;

																			// bill_type "manualbilling" opens ManualBillScreen,
																			// anything else BillScreen_roi. Both get
																			// "button"="print" and the gross amount.
																			if(mBillType.equalsIgnoreCase("manualbilling")){
																				Intent in =new Intent(SaleScreen_roi.this,ManualBillScreen.class);
																				Bundle bun = new Bundle();
																				bun.putString("button","print");
																				bun.putString("gross_amt", mPriceEdit.getText().toString());
																				in.putExtras(bun);
																				startActivity(in);
																			}else{
																				Intent in =new Intent(SaleScreen_roi.this,BillScreen_roi.class);
																				Bundle bun = new Bundle();
																				bun.putString("button","print");
																				bun.putString("gross_amt", mPriceEdit.getText().toString());
																				in.putExtras(bun);
																				startActivity(in);
																			}

																		}
																	}else{
																		if(Double.valueOf(BillingConstant.outamtaftercredit)<0){

																			BillingConstant.outamtaftercredit = "0";
																		}
																		mTotalCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamtaftercredit)));
																		mCurrentCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.currentcrdit)));
																		BillingConstant.distext = offer_type;

																		if(mBillType.equalsIgnoreCase("manualbilling")){
																			Intent in =new Intent(SaleScreen_roi.this,ManualBillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button","print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		}else{
																			Intent in =new Intent(SaleScreen_roi.this,BillScreen_roi.class);
																			Bundle bun = new Bundle();
																			bun.putString("button","print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		}

																	}

																}
															}
															else{

																if(!getDis.equalsIgnoreCase("0")){
																	// A rupee discount is turned into a percent of the
																	// gross. Example: 20 off 200 → 10.0. When getDis is
																	// "0" this is skipped and setPercentage keeps its
																	// earlier value.
																	Double  calc1 = (getDiscount/shopprice)*100;
																	BillingConstant.setPercentage = calc1;
																	BillingConstant.discount = getDiscount;
																	CommonMethods.prtMsg("the percentage from rupees is"+calc1);
																}
																BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString());
																if(Double.parseDouble(pay)>BillingConstant.settotprice){
																	Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
																	mAmountPaidEdit.setText("");
																}else{
																	Double outstand = BillingConstant.settotprice-Double.parseDouble(pay);
																	out = BillingConstant.outamt;
																	// Only this rupee path treats an empty outamt as
																	// 0.0.
																	if(out.equalsIgnoreCase(""))
																	{
																		out= "0.0";
																	}
																	CommonMethods.prtMsg("omt:::"+outstand);
																	BillingConstant.currentcrdit = Double.toString(outstand);
																	BillingConstant.outamtaftercredit = Double.toString(Double.parseDouble(out)+outstand);

																	BillingConstant.payableamt = pay;
																	if(BillingConstant.creditlimit!=0){
																		if(Double.parseDouble(BillingConstant.outamtaftercredit)>BillingConstant.creditlimit)
																		{
																			if(Double.valueOf(BillingConstant.outamt)<0){

																				BillingConstant.outamt = "0";
																			}
																			mTotalCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamt)));
																			mCurrentCreditEdit.setText("0");
																			mAmountPaidEdit.setText("");
																			Toast.makeText(getApplicationContext(),"You are Crossing Credit Limit",Toast.LENGTH_SHORT).show();
																		}else{
																			if(Double.valueOf(BillingConstant.outamtaftercredit)<0){

																				BillingConstant.outamtaftercredit = "0";
																			}
																			mTotalCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamtaftercredit)));
																			mCurrentCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.currentcrdit)));
																			BillingConstant.distext = offer_type;

																			if(mBillType.equalsIgnoreCase("manualbilling")){
																				Intent in =new Intent(SaleScreen_roi.this,ManualBillScreen.class);
																				Bundle bun = new Bundle();
																				bun.putString("button","print");
																				bun.putString("gross_amt", mPriceEdit.getText().toString());
																				in.putExtras(bun);
																				startActivity(in);
																			}else{
																				CommonMethods.prtMsg("Gross sale 11"+mPriceEdit.getText().toString());
																				Intent in =new Intent(SaleScreen_roi.this,BillScreen_roi.class);
																				Bundle bun = new Bundle();
																				bun.putString("button","print");
																				bun.putString("gross_amt", mPriceEdit.getText().toString());
																				in.putExtras(bun);
																				startActivity(in);
																			}

																		}

																	}else{
																		if(Double.valueOf(BillingConstant.outamtaftercredit)<0){

																			BillingConstant.outamtaftercredit = "0";
																		}
																		mTotalCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamtaftercredit)));
																		mCurrentCreditEdit.setText(String.format("%.2f",Double.parseDouble(BillingConstant.currentcrdit)));
																		BillingConstant.distext = offer_type;

																		if(mBillType.equalsIgnoreCase("manualbilling")){
																			Intent in =new Intent(SaleScreen_roi.this,ManualBillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button","print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		}else{
																			CommonMethods.prtMsg("Gross sale 22"+mPriceEdit.getText().toString());
																			Intent in =new Intent(SaleScreen_roi.this,BillScreen_roi.class);
																			Bundle bun = new Bundle();
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			bun.putString("button","print");
																			in.putExtras(bun);
																			startActivity(in);
																		}

																	}

																}
															}
														}
													}
												}


												// The outstanding amount is recorded even when the
												// bill was refused above.
												out_stand_amt = mTotalCreditEdit.getText().toString().trim();
												BillingConstant.r_out_standing_amount = out_stand_amt;

												CommonMethods.prtMsg("OutStandingAmount::::::::::::"+ out_stand_amt);
											}
										}

									}
									else{
										Toast.makeText(getApplicationContext(), "Please fill the  details", Toast.LENGTH_SHORT).show();

									}

								}
								else{
									Toast.makeText(getApplicationContext(), "Wrong Route", Toast.LENGTH_SHORT).show();

								}
							}

							// This move is the local flag declared with canMove, not the field. It
							// is true only when a quantity dialog was raised, and then focus is
							// kept on that field.
							if(!move)
								mDynamicQuantityText.clearFocus();
						}
						else{
							Toast.makeText(getApplicationContext(), "Please Enter Shop Details", Toast.LENGTH_SHORT).show();
						}
					}
					else{
						Toast.makeText(getApplicationContext(), "Bill generation failed , Please try again!", Toast.LENGTH_SHORT).show();
					}
				}
				else{
					Toast.makeText(getApplicationContext(), "Please Select Shop Again...", Toast.LENGTH_SHORT).show();
				}
			}



			// Collects retailer.id for BillingConstant.re_id; the parameter is not read. Fills the
			// shared lst, which updateReportCredit walks, and closes the database afterwards.
			protected ArrayList<String> getId(String re_id2)
			{
				lst.clear();
				CommonMethods.prtMsg("calling idddddddddddd");

				Cursor c=null;
				String qry="select id from retailer  WHERE RETAILER_ID = ?";
				try
				{
					c = db.open().getDatabaseObj().rawQuery(qry, new String[]{BillingConstant.re_id});
					CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
					if(c.getCount()>0){
						while(c.moveToNext())
						{
							lst.add(c.getString(0));
							CommonMethods.prtMsg("credit::::::::::::::"+lst.size());
						} 
					}
				}
				catch(Exception e){}
				finally
				{
					if(c!=null)
						c.close();
					if(db!=null)
						db.close();
				}
				return(lst);

			}

			// Same as getId for the report table; fills report_lst, which updateReport walks.
			protected ArrayList<String> getReportId(String re_id2)
			{
				report_lst.clear();

				Cursor c=null;
				String qry="select id from report  WHERE RETAILER_ID = ?";
				try
				{
					c = db.open().getDatabaseObj().rawQuery(qry, new String[]{BillingConstant.re_id});
					CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
					if(c.getCount()>0){
						while(c.moveToNext())
						{
							report_lst.add(c.getString(0));
							CommonMethods.prtMsg("creditrepporet::::::::::::::"+lst.size());
						} 
					}
				}
				catch(Exception e){}
				finally
				{
					if(c!=null)
						c.close();
					if(db!=null)
						db.close();
				}
				return(report_lst);

			}

			protected void updateReportCredit(String str)
			{
				CommonMethods.prtMsg("caling reportcredit");
				Cursor c=null;
				CommonMethods.prtMsg("caling size of list::::;;"+lst.size());
				for(int j=0;j<lst.size();j++){
					CommonMethods.prtMsg("caling reportcredit forloop");
					if(j==0){
						// Only the first retailer row for this RETAILER_ID gets the new balance;
						// every later row is set to '0' in the else branch. Example: rows 300 and
						// 200, amount received 100. getOldCredit gives 400, the rows become 400
						// and 0, and SUM(CREDIT_AMT) reads 400 afterwards. The id joined into the
						// query is the value getId read from the same table.
						String qry="UPDATE retailer SET CREDIT_AMT = ?  WHERE RETAILER_ID =  ? AND id= "+lst.get(j);
						CommonMethods.prtMsg("qry report::::::::::;"+qry);
						try
						{
							c = db.open().getDatabaseObj().rawQuery(qry, new String[]{str, BillingConstant.re_id});
							// rawQuery only compiles this UPDATE. It runs when the cursor is first
							// stepped, and the getCount call is that step. Without getCount the
							// CREDIT_AMT change is never written. The UPDATE calls in the else
							// branch below, in updateReport and in onPostExecute work the same
							// way, so their getCount calls must stay.
							CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
						}
						catch(Exception e){}
						finally
						{
							if(c!=null)
								c.close();
							if(db!=null)
								db.close();
						}

					}
					else
					{
						String qry1="UPDATE retailer SET CREDIT_AMT = '0'  WHERE RETAILER_ID = ? AND  id= "+lst.get(j);
						CommonMethods.prtMsg("qry1::::::::::;"+qry1);

						try
						{
							c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{BillingConstant.re_id});
							CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
						}
						catch(Exception e){}
						finally
						{
							if(c!=null)
								c.close();
							if(db!=null)
								db.close();
						}

					}
				}
				CommonMethods.prtMsg("remaining_credit_amount");

			}

			// Same split as updateReportCredit: the first report row gets the new credit and every
			// later row gets '0', so the report sum matches the retailer sum.
			protected void updateReport(String str)
			{
				Cursor c=null;
				for(int i=0;i<report_lst.size();i++)
				{
					if(i==0){

						String qry="UPDATE report SET CREDIT = ?  WHERE RETAILER_ID =  ? AND id= "+report_lst.get(i);
						CommonMethods.prtMsg("qry::::::::::;"+qry);
						try
						{
							c = db.open().getDatabaseObj().rawQuery(qry, new String[]{str, BillingConstant.re_id});
							CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
						}
						catch(Exception e){}
						finally
						{
							if(c!=null)
								c.close();
							if(db!=null)
								db.close();
						}
					}
					else
					{

						String qry1="UPDATE report SET CREDIT = '0'  WHERE RETAILER_ID = ? AND  id= "+report_lst.get(i);
						CommonMethods.prtMsg("qry1::::::::::;"+qry1);

						try
						{
							c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{BillingConstant.re_id});
							CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
						}
						catch(Exception e){}
						finally
						{
							if(c!=null)
								c.close();
							if(db!=null)
								db.close();
						}
					}
				}
			}

			// Reads the retailer's total credit and leaves the balance after the amount received
			// in remaining_credit and remaining_credit_amount, which the updates use next.
			protected ArrayList<ReportPojo> getOldCredit(String re_id) 
			{
				bildata.clear();

				CommonMethods.prtMsg("total retailer_id is:::::"+re_id);
				String queryout_amt="SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = ?";
				CommonMethods.prtMsg("total retailer_id query:::::"+queryout_amt);
				String s= "select id from retailer  WHERE RETAILER_ID = " +"'" +re_id+ "'";

				ReportPojo r = new ReportPojo();
				r.setOut_amt(String.valueOf(qryPrice(queryout_amt, new String[]{re_id})));
				CommonMethods.prtMsg("total qty getOut_amt is:::::"+r.getOut_amt());
				bildata.add(r);

				String value =r.getOut_amt();
				CommonMethods.prtMsg("list size is ::::::"+bildata.size());
				CommonMethods.prtMsg("list size value ::::::"+value);


				// remaining = current SUM(CREDIT_AMT) minus the amount received. Example: sum 500,
				// received 120 gives "380.0". The print handler has already rejected amounts above
				// outamt, but the sum read here can differ from outamt.
				remaining_credit=String.valueOf(Double.parseDouble(value)-Double.parseDouble(return_amount));
				remaining_credit_amount=remaining_credit;
				CommonMethods.prtMsg("list size remaining_credit_amount ::::::"+remaining_credit_amount);
				CommonMethods.prtMsg("list size remaining_credit ::::::"+remaining_credit);


				return(bildata);
			}

			public double qryPrice(String q)
			{
				return qryPrice(q, null);
			}

			// Returns the first column of the last row as a double. The result is 0 when there are
			// no rows or when the value is NULL: SUM over no matching rows gives NULL,
			// parseDouble(null) throws, and the catch swallows it. The result is also 0 on any
			// other error. The cursor and the database are closed on every call.
			private double qryPrice(String q, String[] args)
			{
				double a = 0;
				Cursor c=null;
				try
				{
					c = db.open().getDatabaseObj().rawQuery(q, args);
					CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
					if(c.getCount()>0){
						while(c.moveToNext())
						{
							CommonMethods.prtMsg("price::::::::::::::"+c.getString(0));
							a = Double.parseDouble(c.getString(0));
						}
					}
				}
				catch(Exception e){}
				finally
				{
					if(c!=null)
						c.close();
					if(db!=null)
						db.close();
				}
				return a;
			}

			public void ShowpopUpForAmount() 
			{
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen_roi.this);

				// set title
				alertDialogBuilder.setTitle("ECPL Alert");
				alertDialogBuilder.setIcon(R.drawable.alert);
				// set dialog message
				alertDialogBuilder
				.setMessage("Your Amount Received Successfully")
				.setCancelable(false)
				.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();

						// The loader starts before the JSON is built. load stops it again when
						// there is no network, so the loader is not left spinning.
						preloaderStart();		
						data = formjson();
						load();
					}


					private void load() 
					{

						if(Connectivity.isConnected(SaleScreen_roi.this))
						{
							new postAmount().execute();
						}
						else
						{
							preloaderStop();
							Toast.makeText(SaleScreen_roi.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
						}

					}



					private String formjson() 
					{
						String distributorname = mRouteEdit.getText().toString().trim();
						double amount = Double.parseDouble(mAmountRecivedEdit.getText().toString().trim());

						// The amount posted is the outstanding balance after this payment, not the
						// payment itself. Example: outamt 1000, received 250 → 750.0.
						double totalcredit = Double.parseDouble(BillingConstant.outamt);
						double send = totalcredit-amount;
						CommonMethods.prtMsg("send::::::"+send);
						TransactionsPostDto s = new TransactionsPostDto();
						s.setAmount(send);
						s.setDistName(Integer.parseInt(Constant.Emp_Id));
						s.setRouteName(distributorname);
						// Integer.parseInt runs on the re_id field and on Constant.Emp_Id; a
						// non-numeric value throws inside the dialog click.
						s.setShopId(Integer.parseInt(re_id));
						transact.add(s);

						CommonMethods.prtMsg("shop id::"+re_id);
						Gson gson = new Gson();
						String d=gson.toJson(s);
						CommonMethods.prtMsg("final Details ::::"+d.toString());


						return d;
					}
				});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

			// Posts the data field built by formjson to WebConfig.TRANSACTION off the main thread
			// and handles the reply on it.
			class postAmount extends AsyncTask<String, String, String>
			{

				@Override
				protected void onPreExecute() 
				{
					super.onPreExecute();

				}

				@Override
				protected String doInBackground(String... params) 
				{
					try{

						HttpConfig ht = new HttpConfig();
						CommonMethods.prtMsg("data:::"+data);
						res = ht.doPostEcpl(data, WebConfig.TRANSACTION);
						CommonMethods.prtMsg("respo::::"+res);

						CommonMethods.prtMsg("RESPONSE CODE ==========================>"+res);
					}catch(Exception e){
						e.printStackTrace();
					}
					String result = res.toString();

					CommonMethods.prtMsg("ECPL:::::: after posting the result is:::::"+result.toString());

					return result;
				}

				@Override
				protected void onPostExecute(String result) 
				{

					super.onPostExecute(result);
					preloaderStop();		

					CommonMethods.prtMsg("ECPl::: The login result is ::::::::"+result);


					json_valid = CommonMethods.isJSONValid(result);

					CommonMethods.prtMsg("The login result is :for sale screen tran :::::::json_valid"+json_valid);
					if(json_valid){

						// The reply needs valid JSON and a status of 200 in
						// BillingConstant.statuscodehttp. Any other status clears that field
						// before the alert is shown.
						if(BillingConstant.statuscodehttp.intValue() == 200)
						{
							JSONObject jObj = null;
							try {
								jObj = new JSONObject(result);
							} catch (JSONException e) {
								e.printStackTrace();
							}

							String actualData = new String(jObj.toString().trim());

							Gson gson = new Gson();
							TransactionsResponseDto trans_response = gson.fromJson(actualData,TransactionsResponseDto.class);


							if(trans_response.getIsSuccess()!=null && trans_response.getIsSuccess().length()>0){

								CommonMethods.prtMsg("vino test tranaction from server  ::::"+trans_response.getIsSuccess());

								Toast.makeText(SaleScreen_roi.this, "Amount Received Successfully", Toast.LENGTH_SHORT).show();

								// r_dealer is the part of d_name before the first "-". Example:
								// "ShopA-12" → "ShopA". Every EcplBillingDealer row with that
								// retailer_name is updated.
								String creditretailerupdate=  BillingConstant.r_dealer;
								CommonMethods.prtMsg("BillingConstant.r_dealer::::::::::"+BillingConstant.r_dealer);
								double amount = Double.parseDouble(mAmountRecivedEdit.getText().toString().trim());

								double totalcredit = Double.parseDouble(BillingConstant.outamt);
								CommonMethods.prtMsg("OAmt::totalcredit:::.outamt ::::::::"+BillingConstant.outamt);


								CommonMethods.prtMsg("amount:"+amount);

								// Local outstanding = outamt − amount received, the same figure
								// formjson posted.
								double uptcredit = totalcredit-amount;

								CommonMethods.prtMsg("uptcredit::::::::::"+uptcredit);
								String credit="UPDATE EcplBillingDealer SET outstandingamt = ?"+
										" WHERE retailer_name  = ?" + " ";

								Cursor c=null;
								try
								{
									c = db.open().getDatabaseObj().rawQuery(credit, new String[]{String.valueOf(uptcredit), creditretailerupdate});
									CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
								}
								catch(Exception e){}
								finally
								{
									if(c!=null)
										c.close();
									if(db!=null)
										db.close();
								}

								// On success this goes to the menu without finishing this screen;
								// the failure dialog finishes it.
								Intent in =new Intent(SaleScreen_roi.this,MenuScreen.class);
								startActivity(in);
							}
							else{
								CommonMethods.prtMsg("PROcurement Server down while login::::::");
							}
						}
						else
						{
							BillingConstant.statuscodehttp = null;
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen_roi.this);

							// set title
							alertDialogBuilder.setTitle("ECPL Alert");
							alertDialogBuilder.setIcon(R.drawable.alert);
							// set dialog message
							alertDialogBuilder
							.setMessage("Server Down While Posting,Please Try After Some Time")
							.setCancelable(false)
							.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.cancel();
									Intent in =new Intent(SaleScreen_roi.this,MenuScreen.class);
									startActivity(in);
									finish();
								}
							});

							AlertDialog alertDialog = alertDialogBuilder.create();
							alertDialog.show();
						}
					}
					else{
						CommonMethods.prtMsg("json is not valid::::::");
						Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();
					}
				}
			}

		});
		//===================================End of Print Button===================================//



		//=========================cancel button ================//

		mCancelBut.setOnClickListener(new View.OnClickListener() {					
			// Cancel returns to the menu and finishes this screen, leaving the entered lines
			// behind.
			public void onClick(View v) {
				Intent in =new Intent(SaleScreen_roi.this,MenuScreen.class);			
				startActivity(in);
				finish();				
			}
		});



		//=========================end of cancel button ================//
		mRouteEdit.clearFocus();
		mRouteEdit.dismissDropDown();

		//Voice Enable changed listener.
		voiceEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			// Voice entry can only be turned on with a connection. setChecked(false) fires this
			// listener again with isChecked false.
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(Connectivity.isConnected(SaleScreen_roi.this)){
					if(isChecked){
						isToggleChecked = true;
					}else{
						isToggleChecked = false;
					}
				}else{
					if(isChecked){
						voiceEnable.setChecked(false);
					}
					Toast.makeText(SaleScreen_roi.this, "Please check your internet connection.", Toast.LENGTH_LONG).show();
				}
			}
		});
	}


		/*
		 * Showing google speech input dialog
		 * */
		private void promptSpeechInput(String msg) {
			
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			// Recognition uses the device's current locale, not a fixed language.
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, msg);
			intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
			try {
				// Results come back to onActivityResult under request code 100.
				startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
			} catch (ActivityNotFoundException e) {
				// Thrown when no app can handle the recognition intent; a toast is shown instead
				// of letting the screen crash.
				Toast.makeText(getApplicationContext(),
						"Your device is not supporting voice detection",
						Toast.LENGTH_SHORT).show();
			}
		}
		
		/**
		 * Receiving speech input
		 * */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			switch (requestCode) {
			case 100: {
				// A cancelled dialog or a missing intent leaves every field unchanged.
				if (resultCode == RESULT_OK && null != data) {
	                
					ArrayList<String> result = data
							.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					for(int i=0;i<result.size();i++)
					{
						for(int j=0;j<mRefferecnceItem.size();j++)
						{
							// Case-insensitive test of whether a reference item's text contains
							// the spoken phrase. The field receives the spoken phrase, not the
							// matched item. The break ends only the inner loop, so a later
							// alternative that also matches overwrites an earlier one.
							if(mRefferecnceItem.get(j).toString().toLowerCase().contains((String) result.get(i).toString().toLowerCase()))
							{
								// The item name field is looked up by the numeric id mItemNameID
								// (500), not by a resource id.
								mDynamicItemNameText=(InstantAutoComplete)findViewById(mItemNameID);
								mDynamicItemNameText.setText((String) result.get(i).toString());
								mDynamicItemNameText.setSelection(mDynamicItemNameText.length());
								break;
							}
						}
					}
	                
				}
				break;
			}
			// Results for request code 101 fill the quantity field of the row held in mItemPos.
			case 101: {
				
				if (resultCode == RESULT_OK && null != data) {
	                
					ArrayList<String> result = data
							.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					for(int i=0;i<result.size();i++)
					{
						// Accepts only plain digits with an optional decimal part. "12" and "12.5"
						// pass; "12.", "-3" and "1,5" do not. Each passing alternative overwrites
						// the previous one, so the last one wins.
						if (result.get(i).matches("\\d+(?:\\.\\d+)?")) {
							// Is a number 
							System.out.println("lkjsafdlkajfla111"+result);
							// With mItemPos = 3 the quantity field id is 503.
							mDynamicQuantityText=(EditText)findViewById(mItemPos+500);
							// The field is made focusable before the text is set, so the cursor
							// can then be moved to the end.
							mDynamicQuantityText.setFocusable(true);
							mDynamicQuantityText.setFocusableInTouchMode(true);
							mDynamicQuantityText.setText((String) result.get(i));
							mDynamicQuantityText.setSelection(mDynamicQuantityText.length());
							  
						}
					}
	                
				}
				break;
			}
			
			}
			
		}
		
		/**************************** voice ime +++++++++++++++++++++++************************************/

		public void preloader_ShopDetails() {
			ime_perloader.setVisibility(View.VISIBLE);
			
			CommonMethods.prtMsg("preloaderStart1");
			// Posting defers the work until after the current UI pass, so the loader can appear
			// before the task runs.
			ime_perloader.post(new ShopDetails());
		}
		
		
	public void preloaderStart1() {
			
			ime_perloader.setVisibility(View.VISIBLE);
			
			CommonMethods.prtMsg("preloaderStart1");
			ime_perloader.post(new startpreLoader1());
		}
	
	public void preloaderStop1() {
		// The animation is stopped before the view is hidden, so frames do not keep advancing on a
		// view that is gone.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
		CommonMethods.prtMsg("preloaderStop1");
	}
		/***************************************************************************/

	 	public void intVariable() {
	 		mChildSalesOfficeredit=(EditText) findViewById(R.id.sales_officer_edit);
			mChildSalesOfficer=(TextView) findViewById(R.id.sale_officer_label);
			mChildSalesOfficerLayout=(LinearLayout) findViewById(R.id.salesofficer_layout_mak);
			mHedderLayout = (LinearLayout) findViewById(R.id.hedder_layout);
			mAreaLayout = (LinearLayout) findViewById(R.id.area_layout);
			mRouteLayout = (LinearLayout) findViewById(R.id.route_layout);
			mShopAddressLayout = (LinearLayout) findViewById(R.id.shop_address_layout);
			mItemHedderLayout = (LinearLayout) findViewById(R.id.items_hedder_layout);
			mDynamicItemLayout = (LinearLayout) findViewById(R.id.dynamic_items_layout);
			mVatLayout = (LinearLayout) findViewById(R.id.vat_layout);
			mOtherTaxLayout = (LinearLayout) findViewById(R.id.other_tax_layout);
			mPriceLayout = (LinearLayout) findViewById(R.id.price_layout);
			mDiscountLayout = (LinearLayout) findViewById(R.id.discount_layout);
			mDiscountradioLayout = (LinearLayout) findViewById(R.id.discount_radiolayout);
			mAmountPaidLayout = (LinearLayout) findViewById(R.id.amount_paid_layout);
			mNetAmountLayout = (LinearLayout) findViewById(R.id.net_amount_layout);
			mCurrentCreditLayout = (LinearLayout) findViewById(R.id.current_credit_layout);
			mTotalCreditLayout = (LinearLayout) findViewById(R.id.total_credit_layout);
			mAmountRecivedLayout = (LinearLayout) findViewById(R.id.amount_recived_layout);
			mDynamicOfferItemLayout = (LinearLayout) findViewById(R.id.dynamic__offer_items_layout);
			mOfferHedderLayout=(LinearLayout) findViewById(R.id.offer_hedder_layout);
			 menuhomeimage=(ImageView) findViewById(R.id.findbillsaleshophome);
				
				mButtonLayout = (LinearLayout) findViewById(R.id.button_layout_mak);
		
			mSplitBut = (Button) findViewById(R.id.split_but_mak);
			mCancelBut = (Button) findViewById(R.id.cancel_but_mak);
			mPrintBut = (Button) findViewById(R.id.print_but_mak);
			mOfferButton=(Button) findViewById(R.id.offer_btn);
			mHedderText = (TextView) findViewById(R.id.hedder_text);
			mAreaText = (TextView) findViewById(R.id.area_text);
			mRouteText = (TextView) findViewById(R.id.route_text);
			mItemSnoText=(TextView) findViewById(R.id.item_sno_text);
			mItemNameText = (TextView) findViewById(R.id.item_name_text);
			mItemQuantityText = (TextView) findViewById(R.id.item_quantity_text);
			mItemPriceText = (TextView) findViewById(R.id.item_price_text);
			mOfferSNoText = (TextView) findViewById(R.id.offer_sno_text);
			mOfferNameText = (TextView) findViewById(R.id.offer_name_text);
			mOfferQuantityText = (TextView) findViewById(R.id.offer_quantity_text);
			mOfferConversionText = (TextView) findViewById(R.id.offer_conversion_text);
			mOfferHedderText=(TextView) findViewById(R.id.offer_hedder_text);
			mVatText = (TextView) findViewById(R.id.vat_text);
			mOtherTaxText = (TextView) findViewById(R.id.other_tax_text);
			mPriceText = (TextView) findViewById(R.id.price_text);
			mDiscountText = (TextView) findViewById(R.id.discount_text);
			mNetAmountText = (TextView) findViewById(R.id.net_amount_text);
			mAmountPaidText = (TextView) findViewById(R.id.amount_paid_text);
			mCurrentCreditText = (TextView) findViewById(R.id.current_credit_text);
			mTotalCreditText = (TextView) findViewById(R.id.total_credit_text);
			mAmountRecivedText = (TextView) findViewById(R.id.amount_recived_text);
			mItemConversionText=(TextView) findViewById(R.id.item_conversion_text);
			
			mAreaEdit = (InstantAutoComplete) findViewById(R.id.area_edit);
			
			mRouteEdit = (InstantAutoComplete) findViewById(R.id.route_edit);
			mShopNameEdit = (InstantAutoComplete) findViewById(R.id.shop_name_edit);
			// isQrcode is read only here, so it must be set before intVariable() runs for the shop
			// name field to be locked.
			if(isQrcode)
			{
			      mShopNameEdit.setEnabled(false);

			}


			mShopAddressEdit = (TextView) findViewById(R.id.shop_address_edit);
		
			mVatEdit = (TextView) findViewById(R.id.vat_edit);
			mOtherTaxEdit = (TextView) findViewById(R.id.other_tax_edit);
			
			mPriceEdit = (TextView) findViewById(R.id.price_edit);
			mDiscountEdit = (EditText) findViewById(R.id.discount_edit);
			mDiscountinvEdit=(EditText) findViewById(R.id.invis_discount_edit);
			mNetAmountEdit = (TextView) findViewById(R.id.net_amount_edit);
			
			mAmountPaidEdit = (EditText) findViewById(R.id.amount_paid_edit);
			mCurrentCreditEdit = (TextView) findViewById(R.id.current_credit_edit);
			mTotalCreditEdit = (TextView) findViewById(R.id.total_credit_edit);
			mAmountRecivedEdit = (EditText) findViewById(R.id.amount_recived_edit);
			
			ime_perloader = (ImageView) findViewById(R.id.sale_imageView_preLoader);
			
			// The cast on the next line works only while the preloader drawable is an
			// AnimationDrawable.
			ime_perloader.setBackgroundResource(R.drawable.preloader);
			circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
			// Binds the animation to the loader view so each frame change redraws that view.
			circleAnimation.setCallback(ime_perloader);
			dis_type=(RadioGroup) findViewById(R.id.radiodis);
			per_radio=(RadioButton) findViewById(R.id.radio_percentage);
			rupee_radio=(RadioButton)findViewById(R.id.radio_rs);
			line=findViewById(R.id.sale_seperateline);
			mPaymentLayout=(LinearLayout) findViewById(R.id.total_payment_layout);
			mPaymentTextview=(TextView) findViewById(R.id.total_payment_text);
			mPaymentSpinner=(Spinner) findViewById(R.id.total_payment_spin);
			voiceEnable=(ToggleButton) findViewById(R.id.voice_enable);
			voiceEnable.setVisibility(View.VISIBLE);
			// Runs last because it needs ime_perloader and circleAnimation, which are assigned
			// above.
			preloaderStop();
		}


	;
	
	
	/**
	 * Sizes every view on this screen as a percentage of the display's pixel size, then sets text
	 * sizes by width band. Every field used here must already be bound before this runs, or the
	 * first unbound one throws a NullPointerException. addRow and newrow run last, after all
	 * sizing is done.
	 */
	public void screenArrangement() {

		// for detecting screen dimiensions
		DisplayMetrics metrics = new DisplayMetrics();
		// These are pixel values for the current orientation, so width and height swap when the
		// device rotates and this method runs again. Every percentage below multiplies before
		// dividing, so integer division truncates only once. For example, width 480 gives 480 * 20
		// / 100 = 96.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;

		// These copies keep the full screen size in their own fields.
		widthfordrop = width;
		heightfordrop = height;

		// /////////////Hedder layout for showing the total layout and setting
		// height and width

		LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		HedderParams.width = width ;
		// A zero height with no weight makes the header take no vertical space while staying in
		// the view tree.
		HedderParams.height = 0;
		mHedderLayout.setLayoutParams(HedderParams);
		//End of the lauout settings

		
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		lineParams.width = width ;
		// Only this line uses floating point, and the result is truncated to int. Height 800 gives
		// 2 px, and any height under 400 gives 0 px, so the line disappears.
		lineParams.height = (int)(height*0.25/100);
		lineParams.topMargin = height * 2 /100;
		line.setLayoutParams(lineParams);
		//End of the lauout settings
		
	
		
		LinearLayout.LayoutParams lineParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// The offer header is one row 4% of the screen tall, with a bottom margin based on width
		// rather than height.
		lineParams1.width = width ;
		lineParams1.height = height * 4 /100;
		lineParams1.gravity =Gravity.CENTER_VERTICAL;
		lineParams1.bottomMargin = width * 1 / 100;
		mOfferHedderText.setLayoutParams(lineParams1);
		//End of the lauout settings
		
				
		LinearLayout.LayoutParams AreaLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// One params object is shared by both the area and route layouts. Changing it later
		// changes both rows.
		AreaLayoutParams.gravity = Gravity.CENTER;
		mAreaLayout.setLayoutParams(AreaLayoutParams);
		mRouteLayout.setLayoutParams(AreaLayoutParams);
		
		
		LinearLayout.LayoutParams AreaTextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Label at 20% plus field at 65% fills 85% of the width, and this holds for both the area
		// and route rows.
		AreaTextParams.width= width * 20 / 100;
		AreaTextParams.height =LayoutParams.WRAP_CONTENT;
		AreaTextParams.gravity =Gravity.CENTER_VERTICAL;
		mAreaText.setLayoutParams(AreaTextParams);
		mRouteText.setLayoutParams(AreaTextParams);

		
		LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		AreaEditParams.width = width * 65 / 100;
		AreaEditParams.height =LayoutParams.WRAP_CONTENT;
		AreaEditParams.gravity =Gravity.CENTER_VERTICAL;
		mAreaEdit.setLayoutParams(AreaEditParams);
		mRouteEdit.setLayoutParams(AreaEditParams);

	
		// The drop-down list is wider than its 65% field, at 90% of the screen, so suggestions
		// have room to show.
		mRouteEdit.setDropDownWidth(width*90/100);
		
		
		LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams.topMargin = height * 1 /100;
		ShopAddressLayoutParams.gravity =Gravity.CENTER;
		
		// These twelve layouts share one params instance, so an edit to ShopAddressLayoutParams
		// after this point reaches all of them.
		mShopAddressLayout.setLayoutParams(ShopAddressLayoutParams); 
		mItemHedderLayout.setLayoutParams(ShopAddressLayoutParams);
		mOtherTaxLayout.setLayoutParams(ShopAddressLayoutParams);
		mPriceLayout.setLayoutParams(ShopAddressLayoutParams);
		mDiscountLayout.setLayoutParams(ShopAddressLayoutParams);
		mDiscountradioLayout.setLayoutParams(ShopAddressLayoutParams);
		mAmountPaidLayout.setLayoutParams(ShopAddressLayoutParams);
		mNetAmountLayout.setLayoutParams(ShopAddressLayoutParams);
		mCurrentCreditLayout.setLayoutParams(ShopAddressLayoutParams);
		mTotalCreditLayout.setLayoutParams(ShopAddressLayoutParams);
		mPaymentLayout.setLayoutParams(ShopAddressLayoutParams);
		mChildSalesOfficerLayout.setLayoutParams(ShopAddressLayoutParams);
		
		LinearLayout.LayoutParams ShopAddressLayoutParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams1.topMargin = height * 2 /100;
		ShopAddressLayoutParams1.gravity =Gravity.CENTER;
		// The VAT row alone gets a 2% top margin, to stand apart from the rows above it.
		mVatLayout.setLayoutParams(ShopAddressLayoutParams1);
		
		LinearLayout.LayoutParams ShopAddressLayoutParams2 = new LinearLayout.LayoutParams(
		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams2.bottomMargin = height * 1 /100;
		ShopAddressLayoutParams2.topMargin = height * 1 /100;
		ShopAddressLayoutParams2.gravity =Gravity.CENTER;
		mAmountRecivedLayout.setLayoutParams(ShopAddressLayoutParams2);
		
		LinearLayout.LayoutParams ShopNametParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Shop name at 40%, plus address at 50%, plus a 4% gap, takes 94% of the row.
		ShopNametParams.width = width * 40 / 100;
		ShopNametParams.height =LayoutParams.WRAP_CONTENT;
		ShopNametParams.gravity =Gravity.CENTER_VERTICAL;
		mShopNameEdit.setLayoutParams(ShopNametParams);
		mShopNameEdit.setDropDownWidth(width*90/100);
		LinearLayout.LayoutParams ShopAddresstParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		ShopAddresstParams.width = width * 50 / 100;
		ShopAddresstParams.height =LayoutParams.WRAP_CONTENT;
		ShopAddresstParams.leftMargin =width*4/100;
		ShopAddresstParams.gravity =Gravity.CENTER_VERTICAL;
		mShopAddressEdit.setLayoutParams(ShopAddresstParams);
		
		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Item header columns are serial number 8%, name 35%, quantity 12%, conversion 12% and
		// price 30%, which is 97% plus 3 px margins. At width 480 that is 38 + 168 + 57 + 57 + 144
		// = 464 px, plus 12 px of margins.
		ItemSnoParams.width = width*8/100;
		ItemSnoParams.height = height*6/100;
		ItemSnoParams.gravity=Gravity.CENTER;
		mItemSnoText.setLayoutParams(ItemSnoParams);
		mOfferSNoText.setLayoutParams(ItemSnoParams);
		
		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = width*35/100;
		ItemNameParams.height = height*6/100;
		ItemNameParams.gravity=Gravity.CENTER;
		ItemNameParams.leftMargin=3;
		mItemNameText.setLayoutParams(ItemNameParams);
		
		
		
		// Offer rows use a wider name column at 55%, alongside quantity 12% and conversion 24%.
		LinearLayout.LayoutParams ItemNameParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams1.width = width*55/100;
		ItemNameParams1.height = height*6/100;
		ItemNameParams1.gravity=Gravity.CENTER;
		ItemNameParams1.leftMargin=3;
		mOfferNameText.setLayoutParams(ItemNameParams1);
		
		
		LinearLayout.LayoutParams ItemNameParams34 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams34.width = width*12/100;
		ItemNameParams34.height = height*6/100;
		ItemNameParams34.gravity=Gravity.CENTER;
		ItemNameParams34.leftMargin=3;
		mOfferQuantityText.setLayoutParams(ItemNameParams34);
		
		
		LinearLayout.LayoutParams  ItemquantityParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = width*12/100;
		ItemquantityParams.height = height*6/100;
		ItemquantityParams.leftMargin=3;
		ItemquantityParams.gravity=Gravity.CENTER;
		mItemQuantityText.setLayoutParams(ItemquantityParams);
		
		
		LinearLayout.LayoutParams ItemConParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemConParams.width = width*12/100;
		ItemConParams.height = height*6/100;
		ItemConParams.leftMargin=3;
		ItemConParams.gravity=Gravity.CENTER;
		mItemConversionText.setLayoutParams(ItemConParams);
		
	
		LinearLayout.LayoutParams ItemConParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemConParams1.width = width*24/100;
		ItemConParams1.height = height*6/100;
		ItemConParams1.leftMargin=3;
		ItemConParams1.gravity=Gravity.CENTER;
		mOfferConversionText.setLayoutParams(ItemConParams1);
		
		LinearLayout.LayoutParams  ItemPriceParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = width*30/100;
		ItemPriceParams.height = height*6/100;
		ItemPriceParams.gravity=Gravity.CENTER;
		ItemPriceParams.leftMargin=3;
		mItemPriceText.setLayoutParams(ItemPriceParams);
		
		
		
		// All eleven labels share this object, and each is 35% wide and 6% of the height tall.
		LinearLayout.LayoutParams TextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		TextParams.width = width*35/100;
		TextParams.height = height*6/100;
	
		TextParams.gravity=Gravity.CENTER_VERTICAL;
        mVatText.setLayoutParams(TextParams);
        mOtherTaxText.setLayoutParams(TextParams);
        mPriceText.setLayoutParams(TextParams);
        mDiscountText.setLayoutParams(TextParams);
        mAmountPaidText.setLayoutParams(TextParams);
        mNetAmountText.setLayoutParams(TextParams);
        mCurrentCreditText.setLayoutParams(TextParams);
        mTotalCreditText.setLayoutParams(TextParams);
        mAmountRecivedText.setLayoutParams(TextParams);
        mPaymentTextview.setLayoutParams(TextParams);
        mChildSalesOfficer.setLayoutParams(TextParams);
		
		LinearLayout.LayoutParams  radioTextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Each radio is 17% wide, so the two side by side fill 34%, close to one label column.
		radioTextParams.width = width*17/100;
		radioTextParams.height = height*6/100;
	
		radioTextParams.gravity=Gravity.CENTER_VERTICAL;
        per_radio.setLayoutParams(radioTextParams);
        rupee_radio.setLayoutParams(radioTextParams);
      
        // All value views share this object, including the spinner. Label 35% plus value 50% fills
        // 85% of the row.
        LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        
		EditParams.width = width*50/100;
		EditParams.height = height*6/100;
	
		EditParams.gravity=Gravity.CENTER_VERTICAL;
		mVatEdit.setLayoutParams(EditParams);
		mOtherTaxEdit.setLayoutParams(EditParams);
		
        mPriceEdit.setLayoutParams(EditParams);
        mDiscountEdit.setLayoutParams(EditParams);
        mDiscountinvEdit.setLayoutParams(EditParams);
        // INVISIBLE still reserves the 50% slot, so the row layout stays the same. GONE would give
        // the space back.
        mDiscountinvEdit.setVisibility(View.INVISIBLE);
        mAmountPaidEdit.setLayoutParams(EditParams);
        mNetAmountEdit.setLayoutParams(EditParams);
        mCurrentCreditEdit.setLayoutParams(EditParams);
        mTotalCreditEdit.setLayoutParams(EditParams);
        mAmountRecivedEdit.setLayoutParams(EditParams);
        mPaymentSpinner.setLayoutParams(EditParams);
        mChildSalesOfficeredit.setLayoutParams(EditParams);
        
        
        LinearLayout.LayoutParams ButtonLayout = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ButtonLayout.height = height*6/100;
        ButtonLayout.topMargin =10;
        ButtonLayout.bottomMargin=10;
        ButtonLayout.gravity=Gravity.CENTER;
        mButtonLayout.setLayoutParams(ButtonLayout);
        
        
        
        LinearLayout.LayoutParams ButtonParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ButtonParams.height = height*6/100;
        ButtonParams.width =width/3;
         ButtonParams.topMargin =height*10/100;
        ButtonParams.bottomMargin=height*5/100;
        // setMargins writes all four margins at once. After this call the shared params hold left
        // 3 and zero for top, right and bottom.
        ButtonParams.setMargins(3, 0, 0, 0);
   
        mSplitBut.setLayoutParams(ButtonParams);
        mCancelBut.setLayoutParams(ButtonParams);
        mPrintBut.setLayoutParams(ButtonParams);
        
        LinearLayout.LayoutParams ButtonParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ButtonParams1.height = height*10/100;
        ButtonParams1.width =width*20/100;
        ButtonParams1.leftMargin =width*82/100;
        mOfferButton.setLayoutParams(ButtonParams1);
      
        
 
        // These are FrameLayout params, so they match only a FrameLayout parent. The toggle is
        // pinned to the right, 15% in from the edge.
        FrameLayout.LayoutParams voiceEnableParam = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        
        voiceEnableParam.height = height*3/100;
        voiceEnableParam.width =width*11/100;
        voiceEnableParam.topMargin =3;
        voiceEnableParam.gravity=Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        voiceEnableParam.rightMargin=width*15/100;
        voiceEnable.setLayoutParams(voiceEnableParam);
        
         // Text sizes here are in scaled pixels, chosen by pixel width in four bands: 16 at 600
         // and above, 15 above 501 and below 600, 14 above 260 up to 501, and 13 at 260 and
         // below. mItemSnoText gets the band size, but mOfferSNoText, mOfferNameText and the other
         // offer column texts keep their default sizes.
         if(width >= 600)
		{
		mItemSnoText.setTextSize(16);
		mItemNameText.setTextSize(16);
		mItemQuantityText.setTextSize(16);
		mItemPriceText.setTextSize(16);
		mItemConversionText.setTextSize(16);
		mVatText.setTextSize(16);
		mOtherTaxText.setTextSize(16);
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
		mPriceEdit.setTextSize(16);
        mDiscountEdit.setTextSize(16);


        mAmountPaidEdit.setTextSize(16);
        mNetAmountEdit.setTextSize(16);
        mCurrentCreditEdit.setTextSize(16);
        mTotalCreditEdit.setTextSize(16);
        mAmountRecivedEdit.setTextSize(16);
		}
		
        
        
       
		else  if(width > 501 && width < 600)
		{
		mItemSnoText.setTextSize(15);
		mItemNameText.setTextSize(15);
		mItemQuantityText.setTextSize(15);
		mItemPriceText.setTextSize(15);
		mItemConversionText.setTextSize(15);
		mVatText.setTextSize(15);
		mOtherTaxText.setTextSize(15);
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
		mPriceEdit.setTextSize(15);
        mDiscountEdit.setTextSize(15);


        mAmountPaidEdit.setTextSize(15);
        mNetAmountEdit.setTextSize(15);
        mCurrentCreditEdit.setTextSize(15);
        mTotalCreditEdit.setTextSize(15);
        mAmountRecivedEdit.setTextSize(15);
		}
		 else  if(width > 260 && width <= 501)
		{
		mItemSnoText.setTextSize(14);
		mItemNameText.setTextSize(14);
		mItemQuantityText.setTextSize(14);
		mItemPriceText.setTextSize(14);
		mItemConversionText.setTextSize(14);
		mVatText.setTextSize(14);
		mOtherTaxText.setTextSize(14);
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
		mPriceEdit.setTextSize(14);
        mDiscountEdit.setTextSize(14);


        mAmountPaidEdit.setTextSize(14);
        mNetAmountEdit.setTextSize(14);
        mCurrentCreditEdit.setTextSize(14);
        mTotalCreditEdit.setTextSize(14);
        mAmountRecivedEdit.setTextSize(14);
		}
		
		 else  if(width <=260)
		{
		mItemSnoText.setTextSize(13);
		mItemNameText.setTextSize(13);
		mItemQuantityText.setTextSize(13);
		mItemPriceText.setTextSize(13);
		mItemConversionText.setTextSize(13);
		mVatText.setTextSize(13);
		mOtherTaxText.setTextSize(13);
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
		mPriceEdit.setTextSize(13);
        mDiscountEdit.setTextSize(13);


        mAmountPaidEdit.setTextSize(13);
        mNetAmountEdit.setTextSize(13);
        mCurrentCreditEdit.setTextSize(13);
        mTotalCreditEdit.setTextSize(13);
        mAmountRecivedEdit.setTextSize(13);
		}
		
 // Row creation runs after every params object is assigned, so these calls see the final field
 // sizes.
 addRow();
 newrow();
	}


	
	
	public void addRow(){
	table_count=table_count+1;
	mSnoID=mSnoID+1;
	mItemNameID=mItemNameID+1;
	mQuantityID=mQuantityID+1;
	mPriceID=mPriceID+1;
	
	mDynamicQuantityText=(EditText) findViewById(mQuantityID);
	mOfferNameID=mOfferNameID+1;
	mOfferQuantityID=mOfferQuantityID+1;
	mCloseBtnID=mCloseBtnID+1;
	mRowID=mRowID+1;
	mSnoValue=mSnoValue+1;
	mItemID=mItemID+1;
	mOfferID=mOfferID+1;
	mConversionId=mConversionId+1;
	mSnoDataList.add(String.valueOf(mSnoID));
	ScrollView scroll=(ScrollView)findViewById(com.hp.mss.hpprint.R.id.scrollView);
	
   //set items based on removed items.
	items= new ArrayList();
	price= new ArrayList();
	itemqty= new ArrayList();
	arraysecondaryprice=new ArrayList();
	arraysecondaryqty=new ArrayList();
	for(int x=0;x<mRefferecnceItem.size();x++){
		if(!mRemovedItem.contains(String.valueOf(mRefferecnceItem.get(x)))){
		items.add(String.valueOf(mRefferecnceItem.get(x)));
		price.add(String.valueOf(mRefferecncePrice.get(x)));
		itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
		arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
		arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
		}
	}
	
	   scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
	       @Override
	       public void onScrollChanged() {
	    	   CommonMethods.prtMsg("AAAAAAAAAA  0000 "+move);
	    	   if(move){
	    		   mDiscountEdit.requestFocus();
	    	   }
	       }

			});
	   
	   scroll.setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View v, MotionEvent event) {
        	   // hide the keyboard while the list is being scrolled
        	   Log.i("TouchemDynamicQuantityText", "mDynamicQuantityTextScrollView ACTION_UP");
        	   InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
               imm1.hideSoftInputFromWindow(mDynamicQuantityText.getWindowToken(),0);
               imm1.hideSoftInputFromWindow(mDynamicQuantityTextforOffer.getWindowToken(),0);
               switch(event.getActionMasked()){
                case MotionEvent.ACTION_DOWN:
                	move=true;
                    break;
                case MotionEvent.ACTION_UP:
                	move = false;
                    break;
                default:
                	break;
}
               return false;
               
           }
       });
	   
	mDynamicItemsTextLayout=new LinearLayout(this);
	mDynamicItemsTextLayout.setOrientation(LinearLayout.HORIZONTAL);
	mDynamicItemsTextLayout.setId(mItemID);
	
	mDynamicSnoText=new TextView(this);
	mDynamicSnoText.setTextColor(Color.BLACK);
	 mDynamicSnoText.setBackgroundResource(R.drawable.image_border); 
	 mDynamicSnoText.setGravity(Gravity.CENTER);
	 mDynamicSnoText.setText(String.valueOf(mSnoValue));
	 mDynamicSnoText.setPadding(3, 0, 0, 0);
	 mDynamicSnoText.setId(mSnoID);
	 mDynamicItemNameText = new InstantAutoComplete(this);
	mDynamicItemNameText.setTextColor(Color.BLACK);
	mDynamicItemNameText.setBackgroundResource(R.drawable.image_border);
	mDynamicItemNameText.setPadding(3, 0, 0, 0);
	mDynamicItemNameText.setHint("Name");
	mDynamicItemNameText.setId(mItemNameID);
	mDynamicItemNameText.setDropDownWidth(((widthfordrop)*(90))/(100));

	//set Quantity and price dynamically
	mDynamicQuantityText = new EditText(this);
	mDynamicQuantityText.setTextColor(Color.BLACK);
	mDynamicQuantityText.setBackgroundResource(R.drawable.image_border);
	mDynamicQuantityText.setHint("Qty");
	mDynamicQuantityText.setPadding(3, 0, 0, 0);
	mDynamicQuantityText.setId(mQuantityID);
	mDynamicQuantityText.setFocusableInTouchMode(false);
	mDynamicQuantityText.setFocusable(false);
	 mDynamicQuantityText.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(3)});
	 
	 mDynamicConversionText = new InstantAutoComplete(this);
		mDynamicConversionText.setTextColor(Color.BLACK);
		mDynamicConversionText.setBackgroundResource(R.drawable.image_border);
		mDynamicConversionText.setText("KG");
		mDynamicConversionText.setPadding(3, 0, 0, 0);
		mDynamicConversionText.setId(mConversionId);
		mDynamicConversionText.setFocusableInTouchMode(false);
		mDynamicConversionText.setFocusable(false);
		mDynamicConversionText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		 if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
              	mDynamicQuantityText.setInputType(InputType.TYPE_CLASS_NUMBER);
              }else{
              	mDynamicQuantityText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED );
              }
		
	mDynamicPriceText=new TextView(this);
	mDynamicPriceText.setTextColor(Color.BLACK);
	mDynamicPriceText.setBackgroundResource(R.drawable.image_border);
	mDynamicPriceText.setGravity(Gravity.CENTER);
	mDynamicPriceText.setHint("Price");
	mDynamicPriceText.setId(mPriceID);
	mDynamicPriceText.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(2)});
	
	mDynamicCloseImg = new ImageView(this);
	mDynamicCloseImg.setImageResource(R.drawable.close);
	mDynamicCloseImg.setId(mCloseBtnID);
	
	 LinearLayout.LayoutParams ShopAddressLayoutParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 ShopAddressLayoutParams.topMargin=2;
	 ShopAddressLayoutParams.gravity=Gravity.CENTER_VERTICAL;
	 mDynamicItemsTextLayout.setLayoutParams(ShopAddressLayoutParams);
	 LinearLayout.LayoutParams ItemSnoParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 
	 ItemSnoParams.width=(((width)*(8))/(100));
	 ItemSnoParams.height=(((height)*(12))/(100));
	 ItemSnoParams.leftMargin=3;
	 ItemSnoParams.gravity=Gravity.CENTER;
	 mDynamicSnoText.setLayoutParams(ItemSnoParams);
	 
	 LinearLayout.LayoutParams ItemNameParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 ItemNameParams.width=(((width)*(35))/(100));
	 ItemNameParams.height=(((height)*(12))/(100));
	 ItemNameParams.gravity=Gravity.CENTER;
	 ItemNameParams.leftMargin=3;
	 mDynamicItemNameText.setLayoutParams(ItemNameParams);
	 
	 LinearLayout.LayoutParams ItemquantityParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 ItemquantityParams.width=(((width)*(12))/(100));
	 ItemquantityParams.height=(((height)*(12))/(100));
	 ItemquantityParams.leftMargin=3;
	 ItemquantityParams.gravity=Gravity.CENTER;
	 mDynamicQuantityText.setLayoutParams(ItemquantityParams);
	 
	 LinearLayout.LayoutParams ItemconParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 ItemconParams.width=(((width)*(12))/(100));
	 ItemconParams.height=(((height)*(12))/(100));
	 ItemconParams.leftMargin=3;
	 ItemconParams.gravity=Gravity.CENTER;
	 mDynamicConversionText.setLayoutParams(ItemconParams);
	 mDynamicConversionText.setDropDownWidth(((width)*(15))/(100));
	 
	 
	 LinearLayout.LayoutParams ItemPriceParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 ItemPriceParams.width=(((width)*(23))/(100));
	 ItemPriceParams.height=(((height)*(12))/(100));
	 ItemPriceParams.gravity=Gravity.CENTER;
	 ItemPriceParams.leftMargin=3;
	 mDynamicPriceText.setLayoutParams(ItemPriceParams);
	 
	 LinearLayout.LayoutParams ItemCloseParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 ItemCloseParams.width=(((width)*(8))/(100));
	 ItemCloseParams.height=(((height)*(12))/(100));
	 ItemCloseParams.leftMargin=(((width)*(1))/(100));
	 ItemCloseParams.gravity=Gravity.CENTER;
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
		
	 LinearLayout.LayoutParams DynamicOfferImgParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 DynamicOfferImgParams.width=(((width)*(8))/(100));
	 DynamicOfferImgParams.height=(((height)*(8))/(100));
	 DynamicOfferImgParams.gravity=Gravity.CENTER;
	 mDynamicOfferImg.setLayoutParams(DynamicOfferImgParams);
	 
	 LinearLayout.LayoutParams DynamicOfferItemTextParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 DynamicOfferItemTextParams.width=(((width)*(35))/(100));
	 DynamicOfferItemTextParams.height=(((height)*(8))/(100));
	 DynamicOfferItemTextParams.gravity=Gravity.CENTER;
	 
	 LinearLayout.LayoutParams DynamicOfferItemQuantityTextParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 DynamicOfferItemQuantityTextParams.width=(((width)*(12))/(100));
	 DynamicOfferItemQuantityTextParams.height=(((height)*(8))/(100));
	 DynamicOfferItemQuantityTextParams.gravity=Gravity.CENTER;
	 DynamicOfferItemQuantityTextParams.leftMargin=3;
	
	CommonMethods.prtMsg("mHeight :::::: "+width);
	//set text size based on width of device
	
	
	if(width >= 600){
		mDynamicSnoText.setTextSize(15);
		mDynamicItemNameText.setTextSize(12);
		mDynamicQuantityText.setTextSize(15);
		mDynamicConversionText.setTextSize(15);
		mDynamicPriceText.setTextSize(15);
	}else if((width > 501)&&(width < 600)){
		
		mDynamicSnoText.setTextSize(14);
		mDynamicItemNameText.setTextSize(11);
		mDynamicQuantityText.setTextSize(14);
		mDynamicConversionText.setTextSize(14);
		mDynamicPriceText.setTextSize(14);
	}else if((width > 260)&&(width <= 501)){
		
		mDynamicSnoText.setTextSize(13);
		mDynamicItemNameText.setTextSize(10);
		mDynamicQuantityText.setTextSize(13);
		mDynamicConversionText.setTextSize(13);
		mDynamicPriceText.setTextSize(13);
	}else if(width <= 260){
		
		mDynamicSnoText.setTextSize(12);
		mDynamicItemNameText.setTextSize(9);
		mDynamicQuantityText.setTextSize(12);
		mDynamicConversionText.setTextSize(12);
		mDynamicPriceText.setTextSize(12);
	}
	
	
	conversionadapter =  new ArrayAdapter(SaleScreen_roi.this,android.R.layout.simple_spinner_item,priconversion);
	mDynamicConversionText.setAdapter(conversionadapter);
	
	
	adaptor = new ArrayAdapter(SaleScreen_roi.this,R.layout.dropdown, R.id.textAutoComplete1,items);	
	mDynamicItemNameText.setAdapter(adaptor);
	mDynamicItemNameText.setTextColor(Color.BLACK);
	mDynamicItemNameText.setTextColor(Color.BLACK);
	
	mDynamicItemNameText.setOnTouchListener(new View.OnTouchListener() {
		 
		@Override
		public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
			switch(paramMotionEvent.getAction()){
			 case MotionEvent.ACTION_DOWN:
				 paramView.requestFocus();
				paramView.setFocusable(true);
				paramView.setFocusableInTouchMode(true);
			 	REQ_CODE_SPEECH_INPUT = 100;
			 	
				if(isToggleChecked&&Connectivity.isConnected(SaleScreen_roi.this)){
					 
		  		promptSpeechInput("Tell item name");
				}
	                break;
			 default:
				 break;
			}
			return false;
		}
	});
	
	
	mDiscountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v,boolean hasFocus) {
			CommonMethods.prtMsg("AAAAAAAA  111 "+mDiscountTouch);
			mDiscountTouch=true;
		}
	});
	mDiscountEdit.setOnTouchListener(new View.OnTouchListener() {
		 
		@Override
		public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
			switch(paramMotionEvent.getAction()){
			 case MotionEvent.ACTION_DOWN:
				mDiscountTouch=true;
		            break;
			 case MotionEvent.ACTION_UP:
				 mDiscountTouch=true;
				 break;
			 case MotionEvent.ACTION_CANCEL:
			 mDiscountTouch=true;
		            break;
			 default:
				 break;
			}
			return false;
		}
	});
	
	mDynamicConversionText.setOnTouchListener(new View.OnTouchListener() {
		 
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			 case MotionEvent.ACTION_UP:
				 mDynamicConversionText=(InstantAutoComplete)findViewById(v.getId());
					mDynamicItemNameText=(InstantAutoComplete)findViewById(v.getId()-4500);
					if(mDynamicItemNameText.getText().toString().length()>0){
					mDynamicConversionText.requestFocus();
					mDynamicConversionText.setText("");
					}
					
				InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	             imm1.hideSoftInputFromWindow(v.getWindowToken(),0);
				
				return true;
			 } 
			return false;
			
		}
	}); 
		
	mDynamicItemNameText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		 
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
        	mMoveAlow = true;
        	
        	if(Arrays.asList(routt).contains(route_name)&&Arrays.asList(rt).contains(d_name)){
        	
       	  mCheckItem.clear();
        	
        	mDynamicConversionText.setEnabled(true);
        	mRouteEdit.setEnabled(false);
        	
        	for(int i=0;i<mSnoDataList.size()-1;i++){
          		 if(mItemPos!=Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500){
          		 mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
        		mCheckItem.add(mDynamicItemNameText.getText().toString());
          		 }
        	}
        	
        	
        	mDynamicItemNameText=(InstantAutoComplete)findViewById(mItemPos);
        	CommonMethods.prtMsg("chc::"+mCheckItem+"stt111"+mDynamicItemNameText.getText().toString());
        	if (mCheckItem.contains(mDynamicItemNameText.getText().toString())) {
        		String item=mDynamicItemNameText.getText().toString();
                
        		for(int i=0;i<mSnoDataList.size()-1;i++){
        			mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
             		
            		mCheckItem.add(mDynamicItemNameText.getText().toString());
            		
    				 if (item.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
    				Toast.makeText(getApplicationContext(), "id::::"+Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500+"   "+mItemPos, (Toast.LENGTH_SHORT)).show();
    					mDynamicItemNameText=(InstantAutoComplete)findViewById(mItemPos);
    					mDynamicItemNameText.getText().clear();
    				
    					mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);

    					mDynamicQuantityText=(EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1000);
    					
    					mDynamicQuantityText.requestFocus();
        				mDynamicQuantityText.setText("");
    				}
                }
        		
        		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen_roi.this);
        		alertDialogBuilder.setTitle("Example Co");

        		alertDialogBuilder.setMessage(
        				"Item is Already Selected")
        				.setCancelable(false)
        				.setPositiveButton("Ok",
        						new DialogInterface.OnClickListener() {
        							@Override
        							public void onClick(
        									DialogInterface dialog, int id) {
        								dialog.cancel();
        							}

        						});

        		AlertDialog alertDialog = alertDialogBuilder.create();
        		alertDialog.show();
        	}
        	
        	mDynamicQuantityText.setFocusable(true);
    		mDynamicQuantityText.setFocusableInTouchMode(true);
    		
	        mDynamicQuantityText = (EditText)findViewById(mItemPos+500);
			mDynamicConversionText = (InstantAutoComplete)findViewById(mItemPos+4500);
			mDynamicPriceText = (TextView)findViewById(mItemPos+1000);
			mDynamicConversionText.setFocusable(true);
			mDynamicConversionText.setFocusable(true);
			mPriceTextPos = mItemPos+1000;
			
            mPricepos=position;
	          itemname=mDynamicItemNameText.getText().toString().trim();
	          mDynamicQuantityText=(EditText)findViewById(mItemPos+500);
	          mDynamicQuantityText.setFocusableInTouchMode(true);
			  mDynamicQuantityText.setFocusable(true);
	          mDynamicConversionText= (InstantAutoComplete)findViewById(mItemPos+4500);
			  mDynamicQuantityText.setFocusable(true);
			  mDynamicQuantityText.setFocusableInTouchMode(true);
			  mDynamicQuantityText.requestFocus();
        	}
        	else{
        		mDynamicItemNameText=(InstantAutoComplete)findViewById(mItemPos);
        		mDynamicItemNameText .setText("");
        		
    			AlertDialog.Builder exit=new AlertDialog.Builder(SaleScreen_roi.this);
    			exit.setTitle("Alert");
    			exit.setIcon(R.drawable.alert);
    			exit.setCancelable(false);
    			exit.setMessage("Please Select the above fields");
    			exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				if(mRouteEdit.getText().toString().equalsIgnoreCase("")){
    					
    					mRouteEdit.requestFocus();
    				}else{
    				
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
			mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
			mDynamicItemNameText=(InstantAutoComplete)findViewById(mConvertedpos-4500);
			mDynamicQuantityText=(EditText)findViewById(mConvertedpos-4000);
			mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500);
			if(mDynamicConversionText.getText().toString().trim().length()==1||mDynamicConversionText.getText().toString().trim().length()>2){
				mDynamicConversionText.getText().clear();
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
			mDynamicItemNameText=(InstantAutoComplete)findViewById(mConvertedpos-4500);
			mDynamicQuantityText=(EditText)findViewById(mConvertedpos-4000);
			mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500);
			if(mDynamicConversionText.getText().toString().trim().length()==1||mDynamicConversionText.getText().toString().trim().length()>2){
				mDynamicConversionText.getText().clear();
			}
			else if((!mDynamicConversionText.getText().toString().trim().equalsIgnoreCase("KG"))&&(!mDynamicConversionText.getText().toString().trim().equalsIgnoreCase("EA"))){
				mDynamicConversionText.getText().clear();
				
			}
		}
	
	});
	mDynamicConversionText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		
		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			
			mDynamicConversionText.setEnabled(true);
			
			if(hasFocus){
				CommonMethods.prtMsg("current::: Refconvfocus:::::::::"+mRefferecnceQty);
				CommonMethods.prtMsg("current::: itemqtyconvfocus:::::::::"+itemqty);
				mConvertedpos = view.getId();
				
				 CommonMethods.prtMsg("mConvertedpos iffff:::::::::"+mConvertedpos);
				    	mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
				    	mDynamicItemNameText=(InstantAutoComplete)findViewById(mConvertedpos-4500);	
				    	mDynamicQuantityText=(EditText)findViewById(mConvertedpos-4000);
				    	mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500); 
				    	CommonMethods.prtMsg("hhhh");
				   mItemPos  = view.getId()-4500;
				   
				   mDynamicItemNameText=(InstantAutoComplete)findViewById(view.getId()- 4500);
				   mDynamicQuantityText=(EditText)findViewById(view.getId()- 4000);
				   mDynamicConversionText=(InstantAutoComplete)findViewById(view.getId());
				   mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500); 
			}
			else{
				 mConvertedpos = view.getId();
				 
			    	mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
			}
	}
});

	mDynamicItemNameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if(mDiscountEdit.getText().toString().length()>0){
				mDiscountTouch=true;
			}else{
				mDiscountTouch=false;
			}
			
			mDynamicItemNameText=(InstantAutoComplete)findViewById(v.getId());	
			mDynamicItemNameText.setEnabled(true);
			for(int k=0;k<mSnoDataList.size()-1;k++){
				
				mDynamicConversionText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(k)))+5000);
				
				 if(mDynamicConversionText.getText().toString().length()==0){
					 Toast.makeText(getApplicationContext(), "Please Enter Conversion", (Toast.LENGTH_SHORT)).show();
					 mDynamicConversionText.setText("KG");
				 }
			}
			
				
			if(hasFocus){
				mDiscountEdit.setText("");
				preClick++;
				boolean exit=false;
				if(!exit){
				boolean move=false;
				for(int i=0;i<mSnoDataList.size()-1;i++){
					CommonMethods.prtMsg("ttttttt");
					
					mDynamicQuantityText = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1000);
					
					if(mDynamicQuantityText.getText().toString().length()<=0){
						
						newquanpos=Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1000;
					move=true;
					i=mSnoDataList.size()-1;
					CommonMethods.prtMsg("ggggggggggggg"+newquanpos);
					}
					
				}
				
				if(move&&openqty<0&&mDynamicQuantityText.isShown()){
					openDialogforQantity();
					}
				
				}
				
				
				if(newquanpos==v.getId()+500){
					
					boolean move=false;
					for(int i=0;i<mSnoDataList.size()-1;i++){
						CommonMethods.prtMsg("ttttttt");
						
						mDynamicQuantityText = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1000);
						
						if(mDynamicQuantityText.getText().toString().length()<=0){
							
							newquanpos=Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1000;
					move=true;
					i=mSnoDataList.size()-1;
					}
					
				}
				
				if(move){
					CommonMethods.prtMsg("ggggggggggggg"+openqty);
					CommonMethods.prtMsg("wwwwwww"+newquanpos);
					if(mDynamicQuantityText.isShown()){
					openDialogforQantity();
			    	}
					}
				
				}
				
				
				if(preClick>=2){
					boolean move1=false;
					for(int i=0;i<mSnoDataList.size()-1;i++){
						CommonMethods.prtMsg("ttttttt");
						
						mDynamicQuantityText = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1000);
						
						if(mDynamicQuantityText.getText().toString().length()<=0){
							
							newquanpos=Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1000;
					move1=true;
					CommonMethods.prtMsg("ggggggggggggg"+newquanpos);
					}
					
				}
				
				if(move1&&openqty==0&&mDynamicQuantityText.isShown()){
					openDialogforQantity();
					}
				
				}
				
				mDynamicQuantityText = (EditText)findViewById(v.getId()+500);
				mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId());
				mItemPos = v.getId();
				mDynamicSnoText = (TextView)findViewById(v.getId() -500);
				
				mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId());
				mDynamicQuantityText = (EditText)findViewById(v.getId()+500);
				
				if(alertDialog!=null&&mDilogCancelPos==v.getId()){
					alertDialog.cancel();
					mDynamicItemNameText.requestFocus();
				}
				else if(mDilogCancelPos==v.getId()){
				}
				
				if(!mDynamicSnoText.getText().toString().equalsIgnoreCase("1")&&mOfferHide){
					for(int i=0;i<mSnoDataList.size();i++){
					mDynamicSnoText = (TextView)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))));
					}
				}
				mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId());
				mDynamicQuantityText = (EditText)findViewById(v.getId()+500);
				if(mDynamicItemNameText.getText().toString().length()>0){
				for(int i=0;i<mRemovedItem.size();i++){
		    		if((String.valueOf(mRemovedItem.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
		    			CommonMethods.prtMsg("kkkkkkkk"+mRemovedItem);
		    		 items.add(String.valueOf(mRemovedItem.get(i)));
		    		 price.add(String.valueOf(mRemovedPrice.get(i)));
		    		 arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(i)));
		    		 item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
		    		 item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
		    		 CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
		    		 CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);
		    		mDynamicItemNameText = (InstantAutoComplete)findViewById(mItemPos);
		    		
		    		 if(mDynamicQuantityText.getText().toString().length()>0){
		    			 itemqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(i)))));
		    			 arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(i)))));
		    			if(v.getId()!=mItemNameID){
		    				
		    			}
		    		}
		    		else{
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
		    		CommonMethods.prtMsg("kkkkkkkk"+items+price+itemqty);
		    		}
				}
				}
				for(int i1=0;i1<mSnoDataList.size();i1++){
					mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i1)))+500);
					for(int j=0;j<mRemovedItem.size();j++){
		    	if(!(String.valueOf(mRemovedItem.get(j))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
		    			
		    		 items.add(String.valueOf(mRemovedItem.get(j)));
		    		 price.add(String.valueOf(mRemovedPrice.get(j)));
		    		 arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(j)));
		    		 item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
		    		 item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
		    		 CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
		    		 CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);
		    		mDynamicItemNameText = (InstantAutoComplete)findViewById(mItemPos);
		    		
		    		 if(mDynamicQuantityText.getText().toString().length()>0){
		    			 itemqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(j)))));
		    			 arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(j)))));
		    			if(v.getId()!=mItemNameID){
		    				
		    			}
		    		}
		    		else{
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
		    		CommonMethods.prtMsg("kkkkkkkk"+items+price+itemqty);
		  }
		}
				}
				adaptor = new ArrayAdapter(SaleScreen_roi.this,   R.layout.dropdown, R.id.textAutoComplete1,items);

				mDynamicItemNameText.setAdapter(adaptor);  
				CommonMethods.prtMsg("llll"+items+itemqty);
			}
		
			else{
				mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId());
	            
				CommonMethods.prtMsg("aaa"+items+itemqty);
			//checking whether the ItemName is contained in items, otherwise ask for a valid item
			
			if(!items.contains(mDynamicItemNameText.getText().toString())){
							newpos=v.getId();
							mItemPos=mDynamicItemNameText.getId();
							if(newpos!=mItemNameID){
							if(!closeBtnCheck){
								newpos=v.getId();
								openDialogforItem();
							}
							if(closeBtnCheck){
								closeBtnCheck=false;
							}
							}
						}
				
         		mDynamicQuantityText = (EditText)findViewById(v.getId()+500);
         		
         		mDynamicPriceText = (TextView)findViewById(v.getId()+1000);
			}
			for(int i1=0;i1<mSnoDataList.size()-1;i1++){
       		 for(int i=0;i<mRefferecncePrice.size();i++){
       			mDynamicPriceText = (TextView)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i1)))+1500);
       			mDynamicItemNameText =  (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i1)))+500);
       			mDynamicConversionText =  (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i1)))+5000);
       			mDynamicQuantityText = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i1)))+1000);
      	   		 if(mDynamicItemNameText.getText().toString().length()>0&&String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
       			if(mDynamicQuantityText.getText().toString().length()>0&&(!mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0"))&&mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
       		   	 double temp=Double.valueOf(mRefferecncePrice.get(i).toString())*Double.valueOf(mDynamicQuantityText.getText().toString());
       		    	mDynamicPriceText.setText(String.format("%.2f", temp));
       		    	CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
       		    	CommonMethods.prtMsg("priceeeeeeeeee::::::::::gamma8"+mDynamicPriceText.getText().toString()+"p  "+mRefferecncePrice.get(i).toString());
       		   }
						i=mRefferecncePrice.size();
      	   		 }
       		 }
			}
		}
		
	});

	//When Quantity Text Field gets focus setting appropriate values
	mDynamicQuantityText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			
			if(hasFocus){
					mDiscountTouch=false;	
				mDiscountEdit.setText("");
				
				mDynamicConversionText = (InstantAutoComplete)findViewById(mItemPos+4500);
				
				mConvertedpos=mItemPos+4500;
				mDynamicConversionText.setFocusableInTouchMode(true);
				 mDynamicConversionText.setFocusable(true);
				 if(mDynamicConversionText.getText().toString().length()==0){
					 mDynamicConversionText.setText("KG");
					 for(int i=0;i<mRefferecncePrice.size();i++){
					 mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
				    	mDynamicItemNameText=(InstantAutoComplete)findViewById(mConvertedpos-4500);
				    	mDynamicQuantityText=(EditText)findViewById(mConvertedpos-4000);
				    	mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500); 
				    		CommonMethods.prtMsg("gamma inside mRefferecncePrice.size():::"+mRefferecncePrice.size()+"mConvertedpos"+mConvertedpos+" mDynamicConversionText.getText().toString()"+mDynamicConversionText.getText().toString()+" mDynamicPriceText.getText().toString()"+mDynamicPriceText.getText().toString());
				        if(String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
						    if(mDynamicQuantityText.getText().toString().length()>0&&(!mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0"))&&mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
						   	 double temp=Double.valueOf(mRefferecncePrice.get(i).toString())*Double.valueOf(mDynamicQuantityText.getText().toString());
						    	mDynamicPriceText.setText(String.valueOf(String.format("%.2f", temp)));
						    	CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
						    	CommonMethods.prtMsg("priceeeeeeeeee::::::::::gamma8"+mDynamicPriceText.getText().toString()+"p  "+mRefferecncePrice.get(i).toString());
						   }
					   i=mRefferecncePrice.size();
					   }
				    	
				    }
					 
				 }
				mDefaultPrice();
				mTaxCalculation();
				preClick=0;
				closeBtnQuantityCheck=false;
				CommonMethods.prtMsg("row count:::::::"+table_count);
				if(table_count==2){
					mSplitBut.setVisibility(View.GONE);
					mPrintBut.setText("Print");
				}
				mDynamicQuantityText = (EditText)findViewById(v.getId());
				 mItemPos = v.getId()-500;
				mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-500);
				for(int i=0;i<mRemovedItem.size();i++){
		    		if((String.valueOf(mRemovedItem.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
		    		 items.add(String.valueOf(mRemovedItem.get(i)));
		    		 price.add(String.valueOf(mRemovedPrice.get(i)));
		    		 itemqty.add(String.valueOf(RemovedQty.get(i)));
		    		 arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(i)));
		    		 arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(i)));
		    		 item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
		    		 item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
		    		 CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
		    		 CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);
		    		 mRemovedPrimaryConversion.remove(i);
		    		 mRemovedSecondaryConversion.remove(i);
		    		 mRemovedItem.remove(i);
		    		 mRemovedPrice.remove(i);
		    		 RemovedQty.remove(i);
		    		 mRemovedSecondaryPrice.remove(i);
		    		 RemovedSecondaryQty.remove(i);
		    		 CommonMethods.prtMsg("hit"+items+itemqty);
		  }
		}
				mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-500);
				mDynamicQuantityText = (EditText)findViewById(v.getId());
				mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+4000);
				for(int i=0; i<mRefferecnceItem.size() ; i++){
					if((String.valueOf(mRefferecnceItem.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
						mItemValue = mDynamicItemNameText.getText().toString();
						
						if(mDynamicQuantityText.getText().toString().length()>0){
							if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
							CommonMethods.prtMsg("UUUUUUUUu"+mRefferecnceQty.get(i).toString());
							CommonMethods.prtMsg("Alpha1"+arraysecondaryqty.get(i).toString());
							CommonMethods.prtMsg("Beta1"+mRefferecnceQty.get(i).toString());
							cutrrentQty=Double.valueOf(String.valueOf(mRefferecnceQty.get(i)));
							cutrrentQty = 0.0;
							for(int z=0;z<mSnoDataList.size()-1;z++){
								mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+500);
								mDynamicQuantityText = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+1000);
								mDynamicConversionText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+5000);
								if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
									if(mDynamicQuantityText.getText().length()!=0){
									cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
								}
								}
								
								else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
									if(mDynamicQuantityText.getText().length()!=0){
										cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString())*Double.valueOf(conversion_factor.get(i).toString());
									}
								}
								
							}
							
							for(int z=0;z<mSnoDataListforOffer.size()-1;z++){
								
								mDynamicItemNameTextforOffer = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+500);
								mDynamicQuantityTextforOffer = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+1000);
								
								mDynamicConversionTextforOffer = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+5000);
								
								if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())&&mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
									if(mDynamicQuantityTextforOffer.getText().length()!=0){
								cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}
								}
								else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())&&mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
									
									if(mDynamicQuantityTextforOffer.getText().length()!=0){
										cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())*Double.valueOf(conversion_factor.get(i).toString());
									}
								}
								
								
							}
							
									mDynamicQuantityText=(EditText)findViewById(v.getId());
									CommonMethods.prtMsg("qqqqqqqqqqqq"+cutrrentQty);
									cutrrentQty =Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())-cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
									CommonMethods.prtMsg("ooooooooooooo"+i+cutrrentQty);
									double value = 0;
									
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
										{
											value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
											value=(1000/value)*Double.valueOf(mDynamicQuantityText.getText().toString());
											
										}
									}
									value=value+(Double.valueOf(arraysecondaryqty.get(i)));
									mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
									arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
									CommonMethods.prtMsg("Alpha"+value);
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
										{
											
											mRefferecnceQty.set(u, String.valueOf(cutrrentQty));
											mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
											
										}
									}
									mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
								
									CommonMethods.prtMsg("Alpha2"+arraysecondaryqty.get(i).toString());
									CommonMethods.prtMsg("Beta2"+mRefferecnceQty.get(i).toString());
							
							}
							else{
								
								if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
									CommonMethods.prtMsg("Alpha8"+arraysecondaryqty.get(i).toString());
									CommonMethods.prtMsg("Beta3"+mRefferecnceQty.get(i).toString());
									if(mDynamicQuantityText.getText().length()!=0){
									cutrrentQty=Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))+Double.valueOf(mDynamicQuantityText.getText().toString());
									CommonMethods.prtMsg("TTTTTT"+cutrrentQty);
								}
									
									double value = 0;
									
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
										{
											value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
											value=(value*Double.valueOf(mDynamicQuantityText.getText().toString()))/(1000);
											double check=(Double.valueOf(String.valueOf(arraysecondaryqty.get(u))));
											double d=check+ (Double.valueOf(mRefferecnceQty.get(u).toString())/Double.valueOf(String.valueOf(conversion_factor.get(u))));
											cutrrentQty=(Double.valueOf(String.valueOf(arraysecondaryqty.get(u)))+(Double.valueOf(mDynamicQuantityText.getText().toString())/Double.valueOf(String.valueOf(conversion_factor.get(u)))));
											check= Double.valueOf(mRefferecnceQty.get(u).toString());
											check = check+(Double.valueOf(conversion_factor.get(u).toString())*Double.valueOf(mDynamicQuantityText.getText().toString()));
											check= check/(Double.valueOf(String.valueOf(conversion_factor.get(u))));
											
											
											check=(Double.valueOf(String.valueOf(mRefferecnceQtyCheck.get(u)))-check);
											check = check+cutrrentQty;
											CommonMethods.prtMsg("PPPPPP"+check+"  "+cutrrentQty+"  "+mRefferecnceQtyCheck.get(u).toString()+" "+mRefferecnceQty.get(i).toString()+"  "+String.valueOf(arraysecondaryqty.get(u))+"  "+conversion_factor.get(u).toString());
											if(Double.valueOf(mRefferecnceQtyCheck.get(u).toString())<check){
												cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))+(Double.valueOf(mDynamicQuantityText.getText().toString()));
											}
										}
									}
									
									cutrrentQty = 0.0;
									for(int z=0;z<mSnoDataList.size()-1;z++){
										mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+500);
										mDynamicQuantityText = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+1000);
										mDynamicConversionText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+5000);
										
										if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
											if(mDynamicQuantityText.getText().length()!=0){
											cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
										}
										}
										
										else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
											if(mDynamicQuantityText.getText().length()!=0){
												cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString())/Double.valueOf(conversion_factor.get(i).toString());
											}
										}
										
									}
									
									for(int z=0;z<mSnoDataListforOffer.size()-1;z++){
										
										mDynamicItemNameTextforOffer = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+500);
										mDynamicQuantityTextforOffer = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+1000);
										
										mDynamicConversionTextforOffer = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+5000);
										
										if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())&&mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
											if(mDynamicQuantityTextforOffer.getText().length()!=0){
										cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											}
										}
										else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())&&mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
											
											if(mDynamicQuantityTextforOffer.getText().length()!=0){
												cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())/Double.valueOf(conversion_factor.get(i).toString());
											}
										}
										
										
									}
									
							mDynamicQuantityText=(EditText)findViewById(v.getId());
							cutrrentQty =Double.valueOf(mRefferecnceQtyCheck.get(i).toString())-cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
							value=value+Double.valueOf(String.valueOf(mRefferecnceQty.get(i)));
							mRefferecnceQty.set(i, String.valueOf(String.format("%.2f", value)));
							arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
							
							for(int u=0;u<mRefferecnceQty.size();u++)
							{
								if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
								{
									mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
									mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQty));
								}
							}
									CommonMethods.prtMsg("alpha"+cutrrentQty);
									CommonMethods.prtMsg("Alpha9"+arraysecondaryqty.get(i).toString());
									mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
									CommonMethods.prtMsg("Alpha4"+arraysecondaryqty.get(i).toString());
									CommonMethods.prtMsg("Beta4"+mRefferecnceQty.get(i).toString());
								}
								
								else{
									
									if(mDynamicQuantityText.getText().length()!=0){
										cutrrentQty=Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))+Double.valueOf(mDynamicQuantityText.getText().toString());
									}
									double value = 0;
									
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
										{
											value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
											value=(1000/value)*Double.valueOf(mDynamicQuantityText.getText().toString());
											
										}
									}
									value=value+(Double.valueOf(arraysecondaryqty.get(i)));
									mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
									arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
										{
											mRefferecnceQty.set(u, String.valueOf(cutrrentQty));
											mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
										}
									}
									
								
								}
								
								}
							}
						else{
							mDynamicQuantityText=(EditText)findViewById(v.getId());
							mDynamicItemNameText=(InstantAutoComplete)findViewById(v.getId()-500);
							mItemValue = mDynamicItemNameText.getText().toString();
							CommonMethods.prtMsg("hhhhhhhhhhh"+items+mRefferecnceQty+i);
							if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
								CommonMethods.prtMsg("current QtyKG::::::::"+mRefferecnceQty);
								cutrrentQty = 0.0;
								for(int z=0;z<mSnoDataList.size();z++){
									mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+500);
									mDynamicQuantityText = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+1000);
									mDynamicConversionText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+5000);
									if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
										if(mDynamicQuantityText.getText().length()!=0){
											cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
										}
									}
									else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
										if(mDynamicQuantityText.getText().length()!=0){
											cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString())*Double.valueOf(conversion_factor.get(i).toString());
										}
									}
								}
								for(int z=0;z<mSnoDataListforOffer.size();z++){
									mDynamicItemNameTextforOffer = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+500);
									mDynamicQuantityTextforOffer = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+1000);
									mDynamicConversionTextforOffer = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+5000);
									if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())&&mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
										if(mDynamicItemNameTextforOffer.getText().length()!=0){
											cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
										}
									}
									else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())&&mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
										if(mDynamicItemNameTextforOffer.getText().length()!=0){
											cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())*Double.valueOf(conversion_factor.get(i).toString());
										}
									}
								}
								mDynamicQuantityText=(EditText)findViewById(v.getId());
								CommonMethods.prtMsg("qqqqqqqqqqqq"+cutrrentQty);
								cutrrentQty =Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())-cutrrentQty;
								mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
								CommonMethods.prtMsg("qqqqqqqqqqqq"+cutrrentQty);
								mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
							}
							else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
								if(String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN")){
									mDynamicQuantityText.setError("0");
								}
								else{
									CommonMethods.prtMsg("current QtyEA::::::::"+mRefferecnceQty);
									mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
								}
							}
							else{
								mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
							}
						}
						i=mRefferecnceItem.size();
					}
				}
				CommonMethods.prtMsg("Testing Quantity :::::::: "+DecimalValidationWithoutRounding(cutrrentQty, 3));
				mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+4000);
				for(int i=0;i<itemsforOffer.size();i++){
				if(String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicQuantityText.getText().toString().length()>0){
					
					if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
					itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
					}
					else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
						SecondaryitemqtyforOffer.set(i, String.valueOf(cutrrentQty));
					}
					else{
						itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
					}
				}
				}
				for(int i=0;i<mRemovedItemforOffer.size();i++){
					if(String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicQuantityText.getText().toString().length()>0){
						
						if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
							RemovedQtyforOffer.set(i, String.valueOf(cutrrentQty));
							}
							else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
								RemovedSecondaryQtyforOffer.set(i, String.valueOf(cutrrentQty));
							}
							else{
								RemovedQtyforOffer.set(i, String.valueOf(cutrrentQty));
							}
					}
				}
				mDynamicQuantityText=(EditText)findViewById(v.getId());
				mPriceTextPos = v.getId()+500;
				mQuantityPos=v.getId();
				mDilogCancelPos=mQuantityPos-500;
				if(v.getId()==mRowID){
					addRow();
				}
				
				REQ_CODE_SPEECH_INPUT = 101;
				if(isToggleChecked&&Connectivity.isConnected(SaleScreen_roi.this)){
					
					 promptSpeechInput("Tell quantity");
				}
				
			}else{
				CommonMethods.prtMsg("hhhh");
				 mItemPos = v.getId()-500;
				mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-500);
				mDynamicQuantityText = (EditText)findViewById(v.getId());
				mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+4000);
				CommonMethods.prtMsg("mDynamicQuantityText.getText().toString():::::::::in has focus:::"+mDynamicQuantityText.getText().toString());
				if(mDynamicQuantityText.getText().toString().equals("0.")){
					mDynamicQuantityText.setText("0.0");
				}
				
				for(int i=0; i<mRefferecnceItem.size() ; i++){
					if((String.valueOf(mRefferecnceItem.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
						if(mDynamicQuantityText.getText().toString().length()>0){
							if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
								CommonMethods.prtMsg("Alpha6"+arraysecondaryqty.get(i).toString());
								CommonMethods.prtMsg("Beta5"+mRefferecnceQty.get(i).toString());
								mMoveAlow = true;
								if(mDynamicQuantityText.getText().length()!=0){
									cutrrentQty=(Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))-Double.valueOf(mDynamicQuantityText.getText().toString()));
									mMoveAlow = false;
								}
								double value = 0;
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
									{
										value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
										value=(1000/value)*Double.valueOf(mDynamicQuantityText.getText().toString());
										
									}
								}
								value=(Double.valueOf(arraysecondaryqty.get(i)))-value;
								mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
								arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
									{
										mRefferecnceQty.set(u, String.valueOf(cutrrentQty));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
										
									}
								}
								CommonMethods.prtMsg("Alpha7"+arraysecondaryqty.get(i).toString());
								CommonMethods.prtMsg("Beta6"+mRefferecnceQty.get(i).toString());
								
							}else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
								CommonMethods.prtMsg("Alpha8"+arraysecondaryqty.get(i).toString());
								CommonMethods.prtMsg("Beta7"+mRefferecnceQty.get(i).toString());
								
								if(mDynamicQuantityText.getText().length()!=0){
									cutrrentQty=Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))-Double.valueOf(mDynamicQuantityText.getText().toString());
									CommonMethods.prtMsg("TTTTTT"+cutrrentQty);
								}
								double value = 0;
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
									{
										value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
										value=(value*Double.valueOf(mDynamicQuantityText.getText().toString()))/(1000);
										
									}
								}
								value=(Double.valueOf(String.valueOf(mRefferecnceQty.get(i))))-value;
							
								mRefferecnceQty.set(i, String.valueOf(String.format("%.2f", value)));
								arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
									{
										mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
										mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQty));
									}
								}
								CommonMethods.prtMsg("alpha"+cutrrentQty);
								CommonMethods.prtMsg("Alpha9"+arraysecondaryqty.get(i).toString());
								CommonMethods.prtMsg("Beta8"+mRefferecnceQty.get(i).toString());
							}
							else{
								cutrrentQty=Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))-Double.valueOf(mDynamicQuantityText.getText().toString());
								double value = 0;
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
									{
										value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
										value=(1000/value)*Double.valueOf(mDynamicQuantityText.getText().toString());
										
									}
								}
								value=(Double.valueOf(arraysecondaryqty.get(i)))-value;
								mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
								arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
									{
										mRefferecnceQty.set(u, String.valueOf(cutrrentQty));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
									}
								}
							}
						}
					}
					
				}
				
				
				mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+4000);
				for(int i=0;i<itemsforOffer.size();i++){
				if(String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicQuantityText.getText().toString().length()>0){
					
					if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
					itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
					}
					else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
						SecondaryitemqtyforOffer.set(i, String.valueOf(cutrrentQty));
					}
					else{
						itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
					}
				}
				}
				mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+4000);
				for(int i=0;i<mRemovedItemforOffer.size();i++){
					if(String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicQuantityText.getText().toString().length()>0){
						
						if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
							RemovedQtyforOffer.set(i, String.valueOf(cutrrentQty));
							}
							else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
								RemovedSecondaryQtyforOffer.set(i, String.valueOf(cutrrentQty));
							}
							else{
								RemovedQtyforOffer.set(i, String.valueOf(cutrrentQty));
							}
					}
				}
				mDynamicQuantityText.setError(null);
				mDynamicQuantityText = (EditText)findViewById(v.getId());
				if(cutrrentQty<0){
					newquanpos = v.getId();
					if(mDynamicQuantityText.isShown()){
						openDialogforQantity();
					}
					CommonMethods.prtMsg("ttt");
					
				}
				else if(mDynamicQuantityText.getText().toString().length()<=0){
					CommonMethods.prtMsg("hhhh");
					mQuantityPos = v.getId();
					newquanpos = v.getId();
					CommonMethods.prtMsg("ooooooooo");
					mDilogCancelPos=mQuantityPos-500;
					mOfferHide=false;
					if(closeBtnQuantityCheck){
	                		CommonMethods.prtMsg("qqq");
	                		closeBtnQuantityCheck=false;
                		 CommonMethods.prtMsg("kkkkkkkk");
                		}
                	else{
                		CommonMethods.prtMsg("yyyyyyy");
                		newquanpos=v.getId();
                		if(mDynamicQuantityText.isShown()){
							openDialogforQantity();
                        }
                	}
					
				}
				else{
					
					mOfferHide=true;
					 mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-500);
					 mDynamicQuantityText = (EditText)findViewById(v.getId());
				}
				mDynamicQuantityText = (EditText)findViewById(v.getId());
			}
		}
	});
	/***********Showing various calculation based on typed quantity*****/
	mDynamicQuantityText.addTextChangedListener(new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			try{
			 mDynamicPriceText = (TextView)findViewById(mPriceTextPos);
				mDynamicItemNameText = (InstantAutoComplete)findViewById(mQuantityPos-500);
				mDynamicQuantityText = (EditText)findViewById(mQuantityPos);
				mDynamicConversionText = (InstantAutoComplete)findViewById(mQuantityPos+4000);
				if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")&&mDynamicQuantityText.getText().toString().contains(".")){
					mDynamicQuantityText.getText().clear();
					mDynamicQuantityText.requestFocus();
					mDynamicQuantityText.setText("0");
				}
				
				if(String.valueOf(s).length()>0){
				if(String.valueOf(s).length()>=1){
				if(String.valueOf(s).equalsIgnoreCase("-")||String.valueOf(s).equalsIgnoreCase("0")||String.valueOf(s).equalsIgnoreCase("+")){
					
						CommonMethods.prtMsg("point methos:::");
							Toast.makeText(getApplicationContext(), "Type a Valid Number", (Toast.LENGTH_SHORT)).show();
						mDynamicQuantityText.setText("");
					
				}
				else{
						if(mDynamicQuantityText.getText().toString().startsWith(".")){
							mDynamicQuantityText.setText("0.");
							
						}
						else{
						if(mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.")){
							mDynamicQuantityText.setSelection(2);
						}
						for(int i=0;i<mRefferecncePrice.size();i++){
					        if(String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
							    if(mDynamicQuantityText.getText().toString().length()>0&&(!mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0"))){
							    	if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
							   	 double temp=Double.valueOf(mRefferecncePrice.get(i).toString())*Double.valueOf(mDynamicQuantityText.getText().toString());
							    	mDynamicPriceText.setText(String.valueOf(String.format("%.2f", temp)));
							    	CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
							    	}
							    	else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
		                                 CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
										double temp=Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(arraysecondaryprice.get(i).toString());

										mDynamicPriceText.setText(String.valueOf(String.format("%.2f", temp)));

										CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::" + item_secondaryconversion.get(i) + "value:::" + mDynamicQuantityText.getText().toString() + "value1::::::::" + price.get(i));

										CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
							    	} else{
		                        double temp=Double.valueOf(mRefferecncePrice.get(i).toString())*Double.valueOf(mDynamicQuantityText.getText().toString());
		                        mDynamicPriceText.setText(String.valueOf(String.format("%.2f", temp)));
		                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
		                  }
						   }
					   }
				    }
						
					
					mDefaultPrice();
					mTaxCalculation();
					//calculate quantity
					mQuantityCalculation();
				}
			}
				}
				
				}
			else{
				mShowCurrentQuantity();
		    }
				}catch(NumberFormatException e){
				    	
				    }
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			mDiscountEdit.setEnabled(true);
			mAmountPaidEdit.setEnabled(true);
			mAmountRecivedLayout.setVisibility(View.GONE);
			
		}
	});
	
	update_each_value=0;
	
	/******* While Selecting a unit from suggestion need to calculate price *****/
	mDynamicConversionText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			mDynamicConversionText.setEnabled(true);
			mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
	    	mDynamicItemNameText=(InstantAutoComplete)findViewById(mConvertedpos-4500);
	    	mDynamicQuantityText=(EditText)findViewById(mConvertedpos-4000);
	    	mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500);
	    	mDiscountTouch=false;
	    	mDiscountEdit.setText("0");
			CommonMethods.prtMsg("ROI current::: Refconv::::::::: inroi  "+mConvertedpos+"   "+mDynamicQuantityText.getId());
			CommonMethods.prtMsg("current::: itemqtyconv:::::::::"+itemqty+"mDynamicConversionText"+mDynamicConversionText.getText().toString()+"price::"+mDynamicPriceText.getText().toString());
			for(int i=0; i<mRefferecnceItem.size() ; i++){
				mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
		    	mDynamicItemNameText=(InstantAutoComplete)findViewById(mConvertedpos-4500);
		    	mDynamicQuantityText=(EditText)findViewById(mConvertedpos-4000);
		    	mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500);
		    	CommonMethods.prtMsg("Testing ID ::::::::::"+mDynamicQuantityText.getId()+"   "+mDynamicPriceText.getId()+"   "+mDynamicConversionText.getId());
		    	
		    	
				if((String.valueOf(mRefferecnceItem.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
					
					if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
							if(mDynamicQuantityText.getText().toString().contains(".")){
								mDynamicQuantityText.getText().clear();
								mDynamicQuantityText.requestFocus();
								mDynamicQuantityText.setText("0");
							}
						
						for(int u=0;u<mRefferecnceQty.size();u++)
						{
							if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
							{
								qty = mDynamicQuantityText.getText().toString().trim();
								qty1 = arraysecondaryqty.get(u).toString();
								
								CommonMethods.prtMsg("entered1:::::"+qty+"list1:::::"+qty1+"curent"+cutrrentQty);
								if(Double.valueOf(qty1)<0)
								{
									mDynamicQuantityText.setText("");
								}
								if(qty.length()!=0&&qty1.length()!=0){
								if(Double.valueOf(qty)>Double.valueOf(qty1))
								{
									CommonMethods.prtMsg("called:::::::::"+cutrrentQty);
									 newquanpos=mConvertedpos-4000;
								}
								}
							}
							
						}
						
	    			}
					
					
					if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
						
						
						for(int u=0;u<mRefferecnceQty.size();u++)
						{
							if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
							{
								qty = mDynamicQuantityText.getText().toString().trim();
								qty1 = mRefferecnceQty.get(u).toString();
								CommonMethods.prtMsg("entered:::::"+qty+"list:::::"+qty1+"curent"+cutrrentQty);
								if(qty.length()!=0&&qty1.length()!=0){
								if(Double.valueOf(qty)>=Double.valueOf(qty1))
								{
									newquanpos=mConvertedpos-4000;
									if(mDynamicQuantityText.isShown()){
										openDialogforQantity();
									}
								}
								else
								{
									cutrrentQty=(Double.valueOf(String.valueOf(arraysecondaryqty.get(i))));
									arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
									CommonMethods.prtMsg("nnnn"+cutrrentQty);
								}
					}
							}
						}
						
						}
						
	    			}
				
			}
			 CommonMethods.prtMsg("gamma mRefferecncePrice.size():::"+mRefferecncePrice.size()+" mDynamicConversionText.getText().toString()"+mDynamicConversionText.getText().toString());
        	for(int i=0;i<mRefferecncePrice.size();i++){
        		
        		 mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
        	    	mDynamicItemNameText=(InstantAutoComplete)findViewById(mConvertedpos-4500);
        	    	mDynamicQuantityText=(EditText)findViewById(mConvertedpos-4000);
        	    	mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500);
        	    	CommonMethods.prtMsg("gamma inside mRefferecncePrice.size():::"+mRefferecncePrice.size()+"mConvertedpos"+mConvertedpos+" mDynamicConversionText.getText().toString()"+mDynamicConversionText.getText().toString()+" mDynamicPriceText.getText().toString()"+mDynamicPriceText.getText().toString());
    	    	
    	        if(String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
    			    if(mDynamicQuantityText.getText().toString().length()>0&&(!mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0"))){
    			    	if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
    			   	 
    			    	double temp=Double.valueOf(mRefferecncePrice.get(i).toString())*Double.valueOf(mDynamicQuantityText.getText().toString());
    			    	mDynamicPriceText.setText(String.valueOf(String.format("%.2f", temp)));
    			    	CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
    			    	CommonMethods.prtMsg("priceeeeeeeeee::::::::::gamma8"+mDynamicPriceText.getText().toString()+"p  "+mRefferecncePrice.get(i).toString());
    			    	}
    			    	else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
    	                     CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
							double temp=Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(mRefferecnceSecondaryPrice.get(i).toString());

    	                     mDynamicPriceText.setText(String.valueOf(String.format("%.2f", temp)));

							CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::" + item_secondaryconversion.get(i) + "value:::" + mDynamicQuantityText.getText().toString() + "value1::::::::" + price.get(i));
    	                     CommonMethods.prtMsg("priceeeeeeeeee::::::::::gamma 9"+mRefferecnceSecondaryPrice.get(i).toString()+"    p  "+mDynamicPriceText.getText().toString());

    	               }
    			    	else{
    		                        double temp=Double.valueOf(mRefferecncePrice.get(i).toString())*Double.valueOf(mDynamicQuantityText.getText().toString());
    		                        mDynamicPriceText.setText(String.valueOf(String.format("%.2f", temp)));
    		                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::gamma10"+mDynamicPriceText.getText().toString()+"p  "+mRefferecncePrice.get(i).toString());
    		                  }
    			   	
    			   }
    		       i=mRefferecncePrice.size();
    		    }
    		}
			
			mDefaultPrice();
			mTaxCalculation();
		}
	});

	/* * REMOVE THE SELECTED ROW */
	mDynamicCloseImg.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
	    	table_count=table_count-1;
	    	mRowID=mQuantityID;
	    	closeBtnCheck=true;
	    	closeBtnQuantityCheck=true;
	    	if(v.getId()==mCloseBtnID){
	    		closeBtnCheck=false;
	    		closeBtnQuantityCheck=false;
	    		mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-2500);
	    		mDynamicItemNameText.setText("");
	    	}
	    	else{
				mDynamicQuantityText.clearFocus();
	    	mDynamicItemsTextLayout = (LinearLayout)findViewById(v.getId()+1000);
	    	mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-2500);
	    	mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+2000);
	    	mDynamicQuantityText = (EditText)findViewById(v.getId()-2000);
	    	CommonMethods.prtMsg("yyyyyyyyyyyy"+items+mRemovedItem+mDynamicItemNameText);
	    	
	    	if(mCheckItem.size()>0){
				int pos = 0;
				for(int i=0;i<mCheckItem.size();i++){
					
					if(mCheckItem.get(i).toString().equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
						pos = i;
						CommonMethods.prtMsg("position of selected Item::::::::"+pos);
						
					}	
				}
				
				mCheckItem.remove(pos);
				
	    	}
	    	
	    	
	    	for(int i=0; i<mRefferecnceItem.size() ; i++){
	    		if((String.valueOf(mRefferecnceItem.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
	    			if(mDynamicQuantityText.getText().toString().length()>0){
	    				if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
	    					cutrrentQty=Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))+(Double.valueOf(mDynamicQuantityText.getText().toString()));
	    					double value = 0;
	    					for(int u=0;u<mRefferecnceQty.size();u++)
	    					{
	    						if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
	    						{
	    							value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
	    							value=(1000/value)*Double.valueOf(mDynamicQuantityText.getText().toString());
	    							
	    						}
	    					}
	    					value=value+(Double.valueOf(arraysecondaryqty.get(i)));
	    					mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
	    					arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
	    					for(int u=0;u<mRefferecnceQty.size();u++)
	    					{
	    						if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
	    						{
	    							mRefferecnceQty.set(u, String.valueOf(cutrrentQty));
	    							mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
	    							
	    						}
	    					}
	    					
	    				}else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
	    					
	    					if(mDynamicQuantityText.getText().length()!=0){
		    					cutrrentQty=Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))+Double.valueOf(mDynamicQuantityText.getText().toString());
	    					}
	    					double value = 0;
	    					for(int u=0;u<mRefferecnceQty.size();u++)
	    					{
	    						if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
	    						{
	    							value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
	    							value=(value*Double.valueOf(mDynamicQuantityText.getText().toString()))/(1000);
	    							
	    						}
	    					}
	    					value=(Double.valueOf(String.valueOf(mRefferecnceQty.get(i))))+value;
	    					mRefferecnceQty.set(i, String.valueOf(String.format("%.2f", value)));
	    					arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
	    					for(int u=0;u<mRefferecnceQty.size();u++)
	    					{
	    						if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
	    						{
	    							mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
	    							mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQty));
	    						}
	    					}
	    				}
	    				else{
	    					cutrrentQty=Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))+Double.valueOf(mDynamicQuantityText.getText().toString());
	    					double value = 0;
	    					for(int u=0;u<mRefferecnceQty.size();u++)
	    					{
	    						if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
	    						{
	    							value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
	    							value=(1000/value)*Double.valueOf(mDynamicQuantityText.getText().toString());
	    							
	    						}
	    					}
	    					value=(Double.valueOf(arraysecondaryqty.get(i)))+value;
	    					mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
	    					arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
	    					for(int u=0;u<mRefferecnceQty.size();u++)
	    					{
	    						if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
	    						{
	    							mRefferecnceQty.set(u, String.valueOf(cutrrentQty));
	    							mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
	    						}
	    					}
	    					
	    				}
	    			}
	    		}
	    	}
			
	    	 mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-2500);
	    	 mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+2000);
	    	for(int i=0;i<mRemovedItem.size();i++){
	    		if((String.valueOf(mRemovedItem.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
	    		 items.add(String.valueOf(mRemovedItem.get(i)));
	    		 price.add(String.valueOf(mRemovedPrice.get(i)));
	    		 arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(i)));
	    		 item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
	    		 item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
	    		 CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
	    		 CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);
	    		 if(mDynamicItemNameText.getText().toString().length()>0){
	    		 if(mDynamicQuantityText.getText().toString().length()>0){
	    			 double s = Double.valueOf(String.valueOf(RemovedQty.get(i)));
	    			 double s1 = Double.valueOf(mDynamicQuantityText.getText().toString());
	    			 double x = s+s1;
	    			 double ss = Double.valueOf(String.valueOf(RemovedSecondaryQty.get(i)));
	    			 double s1s = Double.valueOf(mDynamicQuantityText.getText().toString());
	    			 double xs = ss+s1s;
	    			 
	    			 itemqty.add(String.valueOf(x));
	    			 arraysecondaryqty.add(String.valueOf(xs));
         		}
         		else{
         			 itemqty.add(String.valueOf(RemovedQty.get(i)));
         			 arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(i)));
         		}
	    		 }
	    		 else{
	    			 itemqty.add(String.valueOf(RemovedQty.get(i)));
	    			 arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(i)));
	    		 }
	    		 mRemovedItem.remove(i);
	    		 mRemovedPrice.remove(i);
	    		 RemovedQty.remove(i);
	    		 mRemovedSecondaryPrice.remove(i);
	    		 RemovedSecondaryQty.remove(i);
	    		 mRemovedPrimaryConversion.remove(i);
	    		 mRemovedSecondaryConversion.remove(i);
               }
			}
            mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+2000);
		for(int i=0;i<itemsforOffer.size();i++){
    		if((String.valueOf(itemsforOffer.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
    			if(mDynamicItemNameText.getText().toString().length()>0){
    			if(mDynamicQuantityText.getText().toString().length()>0){
    					if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
    					String itemForOffer=String.valueOf(itemqtyforOffer.get(i));
    					double offerValue=Double.valueOf(itemForOffer).doubleValue()+Double.valueOf(mDynamicQuantityText.getText().toString()).doubleValue();
    					itemqtyforOffer.set(i,String.valueOf(offerValue));
    					}
    					else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
    						String itemForOffer=String.valueOf(SecondaryitemqtyforOffer.get(i));
        					double offerValue=Double.valueOf(itemForOffer).doubleValue()+Double.valueOf(mDynamicQuantityText.getText().toString()).doubleValue();
        					SecondaryitemqtyforOffer.set(i,String.valueOf(offerValue));
    					}
    			}
    			else{
    				if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
    					itemqtyforOffer.set(i, String.valueOf(itemqtyforOffer.get(i)));
    					}
    			    	else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
    			    		SecondaryitemqtyforOffer.set(i, String.valueOf(SecondaryitemqtyforOffer.get(i)));
    			    	} 
    				}
    			}else{
    				if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
    					itemqtyforOffer.set(i, String.valueOf(itemqtyforOffer.get(i)));
    					}
    			    	else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
    			    		SecondaryitemqtyforOffer.set(i, String.valueOf(SecondaryitemqtyforOffer.get(i)));
    			    	} 
    			}
    			
    		}
    		
    	}
		
		
		 mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+2000);
		for(int i=0;i<mRemovedItemforOffer.size();i++){
    		if((String.valueOf(mRemovedItemforOffer.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
        		if(mDynamicItemNameText.getText().toString().length()>0){
        			
        			if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
    					if(mDynamicQuantityText.getText().toString().length()>0){
    						String removeItemForOffer=String.valueOf(RemovedQtyforOffer.get(i));
    					double removeOfferValue=Double.valueOf(removeItemForOffer).doubleValue()+Double.valueOf(mDynamicQuantityText.getText().toString()).doubleValue();
    					RemovedQtyforOffer.set(i,String.valueOf(removeOfferValue));
    					}
    					else{
    						RemovedQtyforOffer.set(i, String.valueOf(RemovedQtyforOffer.get(i)));
    					}
    					
    					}
    					else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
    						if(mDynamicQuantityText.getText().toString().length()>0){
    							String removeItemForOffer=String.valueOf(RemovedSecondaryQtyforOffer.get(i));
        					double removeOfferValue=Double.valueOf(removeItemForOffer).doubleValue()+Double.valueOf(mDynamicQuantityText.getText().toString()).doubleValue();
        					
        					RemovedSecondaryQtyforOffer.set(i,String.valueOf(removeOfferValue));
    						}
    						else{
    							RemovedSecondaryQtyforOffer.set(i, String.valueOf(RemovedSecondaryQtyforOffer.get(i)));
    						}
    					}
        		   }
        		else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
        			RemovedQtyforOffer.set(i, String.valueOf(RemovedQtyforOffer.get(i)));
        		}
        		else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
        			RemovedSecondaryQtyforOffer.set(i, String.valueOf(RemovedSecondaryQtyforOffer.get(i)));
        		}
            }
         }
	    	mDynamicQuantityText =  (EditText)findViewById(v.getId()-2000);
	    	mDynamicQuantityText.setText("0.0");
	    	mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-2500);
	    	mDynamicItemsTextLayout.setVisibility(View.GONE);
	    	
   		 	items= new ArrayList();
    	price= new ArrayList();
    	itemqty= new ArrayList();
    	arraysecondaryprice=new ArrayList();
		arraysecondaryqty=new ArrayList();
    	for(int x=0;x<mRefferecnceItem.size();x++){
    		if(!mRemovedItem.contains(String.valueOf(mRefferecnceItem.get(x)))){
    			items.add(String.valueOf(mRefferecnceItem.get(x)));
    			price.add(String.valueOf(mRefferecncePrice.get(x)));
    			itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
    			arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
				arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
    		}
    	}
    	for(int i=0;i<mSnoDataList.size();i++){
    		mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
    		adaptor = new ArrayAdapter(SaleScreen_roi.this,
			R.layout.dropdown, R.id.textAutoComplete1,items);
			mDynamicItemNameText.setAdapter(adaptor);
    	}
    	
    	
          conversionadapter =  new ArrayAdapter(SaleScreen_roi.this,android.R.layout.simple_spinner_item,priconversion);
	    		 mDynamicConversionText.setAdapter(conversionadapter);
    	
    	for(int i=0;i<mSnoDataList.size();i++){
    		if(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))==v.getId()-3000){
    			mSnoDataList.remove(i);
    	 for(int j=0;j<mSnoDataList.size();j++){
    	    	mDynamicSnoText = (TextView)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))));
    	    	mSnoValue=j+1;
    	    	mDynamicSnoText.setText(String.valueOf(j+1));
    	    }
    	  }
    	}
    	mDiscountEdit.setText("");
    	 mPriceList = new ArrayList();
    	 mTotalPrice = 0;
    	 mVatTax = 0;
    	 mOtherTax = 0;
    	 mTotalVatTaxWithoutRound = new ArrayList();
    	 mTotalOtherTaxWithoutRound = new ArrayList();
    	 
    	for(int i=0;i<mTotalPriceWithoutRound.size();i++){
    	
    		CommonMethods.prtMsg("mTotalPriceValue::::::::: "+mTotalPriceWithoutRound);
    		 mDynamicPriceText = (TextView)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1500);
         	 mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
         	 if(mDynamicPriceText.getText().toString().length()>0){
         	 mPriceList.add(mDynamicPriceText.getText().toString());
         	 CommonMethods.prtMsg("llll Delta8888888888"+mTaxid+"   "+mTaxid.size());
         	 for(int x=0;x<mTaxid.size();x++){
		        if((String.valueOf(mTaxid.get(x))).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())){
		        	 
		        	  CommonMethods.prtMsg("llll"+mTaxid);
		        	  if(mDynamicPriceText.getText().toString().length()>0){
		        		  CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
		        		  mVatTax = mVatTax + (((Double.parseDouble(String.valueOf(mTaxValue.get(x))))*Double.parseDouble(mDynamicPriceText.getText().toString()))/(100));
		        		  mTotalVatTaxWithoutRound.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x))))*Double.parseDouble(mTotalPriceWithoutRound.get(i).toString()))/(100)));
		        	  }
		        }
		        if((String.valueOf(mTaxid.get(x))).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())){
		        	 
		        	  if(mDynamicPriceText.getText().toString().length()>0){
		        		  mOtherTax = mOtherTax + (((Double.parseDouble(String.valueOf(mTaxValue.get(x))))*Double.parseDouble(mDynamicPriceText.getText().toString()))/(100));
		        		  mTotalOtherTaxWithoutRound.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x))))*Double.parseDouble(mTotalPriceWithoutRound.get(i).toString()))/(100)));
		        	  }
		        }
		       }
         	 
         	 }
         	 
         mVatEdit.setText(String.format("%.2f",mVatTax));
         mOtherTaxEdit.setText(String.format("%.2f",mOtherTax));
        }
    	
         CommonMethods.prtMsg("mTotalPriceValue::::::::: 1212121 "+mTotalPriceWithoutRound);
    	for(int j=0;j<mPriceList.size();j++){
    		mTotalPrice = mTotalPrice+ Double.parseDouble(String.valueOf(mPriceList.get(j)));
             
           mPriceEdit.setText(String.format("%.2f",mTotalPrice));
           
         }
    	if(mPriceEdit.getText().toString().length()>0){
    		if(mDiscountEdit.getText().toString().length()>0){
    			
   	        mNetAmountEdit.setText(String.format("%.2f",(Double.parseDouble(mPriceEdit.getText().toString())+mVatTax+mOtherTax-Double.parseDouble(mDiscountEdit.getText().toString()))));
   	        mAmountPaidEdit.setText(String.format("%.2f", (Double.parseDouble(mPriceEdit.getText().toString())+mVatTax+mOtherTax-Double.parseDouble(mDiscountEdit.getText().toString()))));
   	       mPriceEdit.setText(String.format("%.2f",Double.parseDouble(mPriceEdit.getText().toString())));
    		}else{
    		
    	        mNetAmountEdit.setText(String.format("%.2f",(Double.parseDouble(mPriceEdit.getText().toString())+mVatTax+mOtherTax)));
    	        mAmountPaidEdit.setText(String.format("%.2f", (Double.parseDouble(mPriceEdit.getText().toString())+mVatTax+mOtherTax)));
    	       mPriceEdit.setText(String.format("%.2f",Double.parseDouble(mPriceEdit.getText().toString())));
    		}
         }
    	 
    	double mPriceCheck = 0,mVatCheck = 0,mOtherCheck = 0;
        CommonMethods.prtMsg("mTotalPriceValue::::::::: 131313131 "+mTotalPriceWithoutRound);
        for(int j=0;j<mTotalPriceWithoutRound.size();j++){
			 mPriceCheck = mPriceCheck + Double.valueOf(String.valueOf(mTotalPriceWithoutRound.get(j)));
       }
        for(int j=0;j<mTotalVatTaxWithoutRound.size();j++){
			 mVatCheck = mVatCheck + Double.valueOf(String.valueOf(mTotalVatTaxWithoutRound.get(j)));
      }
        for(int j=0;j<mTotalOtherTaxWithoutRound.size();j++){
			 mOtherCheck = mOtherCheck + Double.valueOf(String.valueOf(mTotalOtherTaxWithoutRound.get(j)));
       }
  	       mPriceEdit.setText(String.format("%.2f",mPriceCheck));
  	       mVatEdit.setText(String.format("%.2f",mVatCheck));
  	       mOtherTaxEdit.setText(String.format("%.2f",mOtherCheck));
  	       mNetAmountEdit.setText(String.format("%.2f",(mPriceCheck+mVatCheck+mOtherCheck)));
  	     mAmountPaidEdit.setText(String.format("%.2f", (mPriceCheck+mVatCheck+mOtherCheck)));
           
           if(mSnoDataList.size()==1){
         	  mPriceEdit.setText(String.valueOf("0"));
             mAmountPaidEdit.setText("0");
             mVatEdit.setText(String.valueOf(""));
              mOtherTaxEdit.setText(String.valueOf(""));
             mNetAmountEdit.setText(String.valueOf("0"));
             if(oamt<0){
               oamt=0;
             }
             mTotalCreditEdit.setText(String.format("%.2f",oamt));
             
              mCurrentCreditEdit.setText("0");
              mPrintBut.setText("Submit");
              mDiscountTouch=false;
              mDiscountEdit.setText("0");
              mAmountRecivedLayout.setVisibility(View.VISIBLE);
         }
	    	}
	    
	    CommonMethods.prtMsg("aaa"+items+itemqty);
	    if(mSnoDataList.size()==2){
	    	mSplitBut.setVisibility(View.GONE);
	    }
	    
	    mDynamicItemNameText = (InstantAutoComplete)findViewById(mItemNameID);
	    mDynamicQuantityText = (EditText)findViewById(mQuantityID);
	    mDynamicQuantityText.setFocusableInTouchMode(false);
	    mDynamicQuantityText.setFocusable(false);
	    mDynamicQuantityText.setError(null);
	    mDynamicItemNameText.requestFocus();
	    
	    CommonMethods.prtMsg("hhhhhhhhhhhh"+items+mRemovedItem);
	    CommonMethods.prtMsg("mTotalPriceValue::::::::: 11111 "+mTotalPriceWithoutRound);
	    }	    
	});
	}



    /**
     * Appends one blank offer row and makes it the newest. Every id counter moves up by one per
     * call, so row n gets serial 10000+n, name 10500+n, quantity 11000+n, price 11500+n, close
     * 13000+n, row layout 14000+n and unit 15000+n. All handlers find a row's other views from one
     * id by these fixed distances: quantity = name + 500, unit = name + 4500 = quantity + 4000,
     * serial = close − 3000. From the 501st row on, name ids reach the quantity range (10500 + 501
     * = 11001).
     */
    public void newrow() {
        table_countforOffer = table_countforOffer + 1;
        mSnoIDforOffer = mSnoIDforOffer + 1;
        mItemNameIDforOffer = mItemNameIDforOffer + 1;
        mQuantityIDforOffer = mQuantityIDforOffer + 1;
        mPriceIDforOffer = mPriceIDforOffer + 1;
        mDynamicQuantityTextforOffer = findViewById(mQuantityIDforOffer);
        mOfferNameIDforOffer = mOfferNameIDforOffer + 1;
        mOfferQuantityIDforOffer = mOfferQuantityIDforOffer + 1;
        mCloseBtnIDforOffer = mCloseBtnIDforOffer + 1;
        mRowIDforOffer = mRowIDforOffer + 1;
        mSnoValueforOffer = mSnoValueforOffer + 1;
        mItemIDforOffer = mItemIDforOffer + 1;
        mOfferIDforOffer = mOfferIDforOffer + 1;
        mConversionIdforOffer = mConversionIdforOffer + 1;
        // The order of this list is the display order; the close handler removes an entry here and
        // renumbers the rest.
        mSnoDataListforOffer.add(String.valueOf(mSnoIDforOffer));
        // Fresh list objects. Adapters built earlier keep the lists they were given, so rows
        // created before this call keep their old dropdown data until an adapter is rebuilt for
        // them.
        itemsforOffer = new ArrayList<>();
        priceforOffer = new ArrayList<>();
        itemqtyforOffer = new ArrayList<>();
        SecondarypriceforOffer = new ArrayList<>();
        arraysecondaryqty = new ArrayList<>();
        // Rebuild the offer lists from the reference items that are not removed
        for (int x = 0; x < mRefferecnceItem.size(); x++) {
            // Matching uses the String form of the name. An item stays out of the offer lists
            // while it is in mRemovedItemforOffer.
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
        //Item Name EditText Layout
        mDynamicItemNameTextforOffer = new InstantAutoComplete(this);
        mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        mDynamicItemNameTextforOffer.setBackgroundResource(R.drawable.image_border);
        mDynamicItemNameTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicItemNameTextforOffer.setHint("Name");
        mDynamicItemNameTextforOffer.setId(mItemNameIDforOffer);
        // Integer math multiplies first: with widthfordrop 800, 800 * 90 / 100 = 720.
        mDynamicItemNameTextforOffer.setDropDownWidth(widthfordrop * 90 / 100);
        //Quantity EditText Layout
        mDynamicQuantityTextforOffer = new EditText(this);
        mDynamicQuantityTextforOffer.setTextColor(Color.BLACK);
        mDynamicQuantityTextforOffer.setBackgroundResource(R.drawable.image_border);
        mDynamicQuantityTextforOffer.setHint("Qty");
        mDynamicQuantityTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicQuantityTextforOffer.setId(mQuantityIDforOffer);
        mDynamicQuantityTextforOffer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        // The quantity stays locked until an item is picked from the dropdown, which makes it
        // focusable again.
        mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
        mDynamicQuantityTextforOffer.setFocusable(false);

        //conversion Layout
        mDynamicConversionTextforOffer = new InstantAutoComplete(this);
        mDynamicConversionTextforOffer.setTextColor(Color.BLACK);
        mDynamicConversionTextforOffer.setBackgroundResource(R.drawable.image_border);
        // New rows start in KG, and the unit watcher accepts only KG or EA.
        mDynamicConversionTextforOffer.setText("KG");
        mDynamicConversionTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicConversionTextforOffer.setId(mConversionIdforOffer);

        // The unit can only be reached after a quantity has been entered; see the touch listener
        // below.
        mDynamicConversionTextforOffer.setFocusableInTouchMode(false);
        mDynamicConversionTextforOffer.setFocusable(false);

        mDynamicConversionTextforOffer.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        //Price Text Layout
        mDynamicPriceTextforOffer = new TextView(this);
        mDynamicPriceTextforOffer.setTextColor(Color.BLACK);
        mDynamicPriceTextforOffer.setBackgroundResource(R.drawable.image_border);
        mDynamicPriceTextforOffer.setGravity(Gravity.CENTER);
        mDynamicPriceTextforOffer.setHint("Price");
        mDynamicPriceTextforOffer.setId(mPriceIDforOffer);


        //Close Image Layout
        mDynamicCloseImgforOffer = new ImageView(this);
        mDynamicCloseImgforOffer.setImageResource(R.drawable.close);
        mDynamicCloseImgforOffer.setId(mCloseBtnIDforOffer);

        //newrow layout
        LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams.topMargin = 2;
        ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        mDynamicItemsTextLayoutforOffer.setLayoutParams(ShopAddressLayoutParams);

        LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Column widths are percentages of the screen width, multiplied before dividing to keep
        // integer precision. With width 720 the name column is 720 * 55 / 100 = 396 px, while 720
        // / 100 * 55 would give 385.
        ItemSnoParams.width = width * 8 / 100;
        ItemSnoParams.height = height * 8 / 100;
        ItemSnoParams.leftMargin = 3;
        ItemSnoParams.gravity = Gravity.CENTER;
        mDynamicSnoTextforOffer.setLayoutParams(ItemSnoParams);

        LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemNameParams.width = width * 55 / 100;
        ItemNameParams.height = height * 8 / 100;
        ItemNameParams.gravity = Gravity.CENTER;
        ItemNameParams.leftMargin = 3;
        mDynamicItemNameTextforOffer.setLayoutParams(ItemNameParams);

        LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemquantityParams.width = width * 12 / 100;
        ItemquantityParams.height = height * 8 / 100;
        ItemquantityParams.leftMargin = 3;
        ItemquantityParams.gravity = Gravity.CENTER;
        mDynamicQuantityTextforOffer.setLayoutParams(ItemquantityParams);

        LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemconParams.width = width * 12 / 100;
        ItemconParams.height = height * 8 / 100;
        ItemconParams.leftMargin = 3;
        ItemconParams.gravity = Gravity.CENTER;
        mDynamicConversionTextforOffer.setLayoutParams(ItemconParams);
        // The unit dropdown is 15% of the screen width, which is 108 px at width 720.
        mDynamicConversionTextforOffer.setDropDownWidth(width * 15 / 100);

        LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemPriceParams.width = width * 23 / 100;
        ItemPriceParams.height = height * 8 / 100;
        ItemPriceParams.gravity = Gravity.CENTER;
        ItemPriceParams.leftMargin = 3;
        mDynamicPriceTextforOffer.setLayoutParams(ItemPriceParams);

        LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemCloseParams.width = width * 8 / 100;
        ItemCloseParams.height = height * 8 / 100;
        // For width 720 the row takes 57 + 396 + 86 + 86 + 57 px plus margins 3 * 4 + 7, which is
        // 701 px and fits on screen.
        ItemCloseParams.leftMargin = width * 1 / 100;
        ItemCloseParams.gravity = Gravity.CENTER;
        mDynamicCloseImgforOffer.setLayoutParams(ItemCloseParams);


        //Addview code-----------------
        mDynamicItemsTextLayoutforOffer.addView(mDynamicSnoTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicItemNameTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicQuantityTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicConversionTextforOffer);

        mDynamicItemsTextLayoutforOffer.addView(mDynamicCloseImgforOffer);

        mDynamicOfferItemLayout.addView(mDynamicItemsTextLayoutforOffer);


        ImageView mDynamicOfferImgforOffer = new ImageView(this);
        mDynamicOfferImgforOffer.setImageResource(R.drawable.offer);

        // All rows share the mDynamic*forOffer fields, and any handler may overwrite them. A
        // listener therefore first points them back at its own row by id before using them. Acting
        // only on ACTION_UP and returning true there keeps the default tap handling from running,
        // so each tap reopens the dropdown even when the field already has focus.
        mDynamicItemNameTextforOffer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mDynamicItemNameTextforOffer = findViewById(v.getId());
                    mDynamicItemNameTextforOffer.showDropDown();
                    mDynamicItemNameTextforOffer.requestFocus();
                    //open soft keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // toggleSoftInputFromWindow flips the keyboard state rather than only showing
                    // it; the call in onItemClick below flips it again.
                    imm.toggleSoftInputFromWindow(mDynamicItemNameTextforOffer.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                    handled = true;
                }
                return handled;
            }
        });

        // Taps on the unit do nothing until the row has a quantity.
        mDynamicConversionTextforOffer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mDynamicConversionTextforOffer = findViewById(v.getId());
                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                        // Focus is requested before the text is wiped. The focus listener adds
                        // this row's quantity back to the remaining totals using the unit still
                        // shown, and only then is the unit cleared, so a new one must be picked.
                        mDynamicConversionTextforOffer.requestFocus();

                        mDynamicConversionTextforOffer.setText("");
                    }

                    handled = true;
                }
                return handled;
            }
        });

        LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DynamicOfferImgParams.width = width * 8 / 100;
        DynamicOfferImgParams.height = height * 8 / 100;
        DynamicOfferImgParams.gravity = Gravity.CENTER;
        mDynamicOfferImgforOffer.setLayoutParams(DynamicOfferImgParams);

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

        // ArrayAdapter uses the given list as its data, so items added to itemsforOffer later show
        // up in this dropdown. Replacing itemsforOffer with a new list needs a new adapter, which
        // the focus and close handlers build.
        conversionadapterforOffer = new ArrayAdapter<>(SaleScreen_roi.this, android.R.layout.simple_spinner_item, priconversion);
        mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);
        adaptorforOffer = new ArrayAdapter<>(SaleScreen_roi.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);


        mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
        mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);

        mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);

        mDynamicItemNameTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Works on the shared name field, which at this point is the row whose name was
                // touched or focused.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInputFromWindow(mDynamicItemNameTextforOffer.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                CommonMethods.prtMsg("itemid:::::::::" + mDynamicItemNameTextforOffer.getId());
                // Picking an item clears the discount entry and resets mDiscountTouch.
                mDiscountTouch = false;

                mDiscountEdit.setText("");
                // A pick only counts when route_name is in routt and d_name is in rt. While either
                // array is still the empty one set at declaration, every pick is rejected.
                if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
                    mDynamicItemNameTextforOffer.showDropDown();

                    mDynamicQuantityTextforOffer.setFocusable(true);
                    mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                    // mItemPosforOffer is the name id set when this name field gained focus. The
                    // row's quantity is therefore at +500, the unit at +4500 and the price at
                    // +1000.
                    mDynamicQuantityTextforOffer = findViewById(mItemPosforOffer + 500);
                    mDynamicConversionTextforOffer = findViewById(mItemPosforOffer + 4500);
                    mDynamicPriceTextforOffer = findViewById(mItemPosforOffer + 1000);

                    mDynamicConversionTextforOffer.setFocusable(true);
                    mDynamicConversionTextforOffer.setFocusable(true);
                    mPriceTextPosforOffer = mItemPosforOffer + 1000;
                    mPriceposforOffer = position;
                    itemname = mDynamicItemNameTextforOffer.getText().toString().trim();
                    mDynamicQuantityTextforOffer = findViewById(mItemPosforOffer + 500);
                    mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                    mDynamicQuantityTextforOffer.setFocusable(true);
                    mDynamicConversionTextforOffer = findViewById(mItemPosforOffer + 4500);
                    mDynamicQuantityTextforOffer.setFocusable(true);
                    mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                    mDynamicQuantityTextforOffer.requestFocus();

                } else {


                    // On rejection the name is wiped. Focus then goes to the route field if it is
                    // empty, otherwise to the shop field.
                    mDynamicItemNameTextforOffer = findViewById(mItemPosforOffer);
                    mDynamicItemNameTextforOffer.setText("");
                    AlertDialog.Builder exit = new AlertDialog.Builder(SaleScreen_roi.this);
                    exit.setTitle("Alert");
                    exit.setIcon(R.drawable.alert);
                    exit.setCancelable(false);
                    exit.setMessage("Please Select the above fields");
                    exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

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

        // Keeps the unit field to KG or EA, in any case. It checks the field named by
        // mConvertedpos, the unit that last gained focus, which need not be the field whose text
        // changed.
        mDynamicConversionTextforOffer.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDynamicConversionTextforOffer = findViewById(mConvertedpos);
                mDynamicItemNameTextforOffer = findViewById(mConvertedpos - 4500);
                mDynamicQuantityTextforOffer = findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = findViewById(mConvertedpos - 3500);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mDynamicConversionTextforOffer = findViewById(mConvertedpos);
                mDynamicItemNameTextforOffer = findViewById(mConvertedpos - 4500);
                mDynamicQuantityTextforOffer = findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = findViewById(mConvertedpos - 3500);

                // only "KG" or "EA" are kept as unit
                if (mDynamicConversionTextforOffer.getText().toString().trim().length() == 1 ||mDynamicConversionTextforOffer.getText().toString().trim().length() >2) {

                    mDynamicConversionTextforOffer.getText().clear();

                }else{
                    // Two-letter text other than KG or EA is cleared as well. Empty text also
                    // lands here and stays empty.
                    if (!mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("KG")&& !mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("EA")) {

                        mDynamicConversionTextforOffer.getText().clear();


                    }

                }
            }
        });
        // On gaining focus, adds this row's quantity back to the remaining totals for its item, in
        // the row's current unit, and adds the converted amount to the other unit. The quantity
        // field takes it out again in whatever unit is chosen when it next loses focus, so
        // switching units does not count the row twice.
        mDynamicConversionTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                mDynamicConversionTextforOffer.setEnabled(true);
                if (hasFocus) {
                    // mConvertedpos is kept for the watcher and the unit item click, which have no
                    // unit view argument of their own.
                    mConvertedpos = v.getId();
                    CommonMethods.prtMsg("ifddddddddddddfocus  " + mConvertedpos);


                    mDynamicConversionTextforOffer = findViewById(mConvertedpos);
                    mDynamicItemNameTextforOffer = findViewById(mConvertedpos - 4500);
                    mDynamicQuantityTextforOffer = findViewById(mConvertedpos - 4000);
                    mDynamicPriceTextforOffer = findViewById(mConvertedpos - 3500);
                    CommonMethods.prtMsg("hhhh");

                    mDynamicConversionTextforOffer.showDropDown();

                    mItemPosforOffer = v.getId() - 4500;

                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 4500);
                    mDynamicQuantityTextforOffer = findViewById(v.getId() - 4000);
                    mDynamicConversionTextforOffer = findViewById(v.getId());
                    for (int i = 0; i < itemsforOffer.size(); i++) {

                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                                // KG row: value = 1000 / (factor * 1000) * qty = qty / factor.
                                // With factor 0.5 and 2 KG, the KG total rises by 2 and the EA
                                // total by 4, stored as "4.00".
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)))
                                                + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }

                                    double value = 0;
                                    // If several reference entries match the name (case ignored),
                                    // the last one decides the factor.
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            // A factor of 0 gives 1000 / 0 = Infinity in double
                                            // math, not an exception, and that result is then
                                            // stored as text.
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (1000 / value) * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));

                                    value = Double.valueOf(arraysecondaryqty.get(i)) + value;
                                    // %.2f rounds to two places, so 6.666 becomes "6.67". These
                                    // strings are read back with Double.valueOf, so each entry
                                    // must stay a plain number string.
                                    arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));

                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }

                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))
                                                + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                    double value = 0;

                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / 1000;
                                        }
                                    }

                                    value = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) + value;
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
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)))
                                                + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }

                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (1000 / value) * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));

                                    value = Double.valueOf(arraysecondaryqty.get(i)) + value;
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
               } else {
                    mConvertedpos = v.getId();
                    mDynamicConversionTextforOffer = findViewById(mConvertedpos);
                }
            }
        });

        // Name field focus. On gaining focus, earlier rows get a missing unit set to KG, empty
        // quantities in earlier rows may bring up the offer quantity dialog, and removed items
        // named in this row are moved back into the dropdown. On losing focus, text that is not an
        // offered item brings up the item dialog.
        mDynamicItemNameTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                boolean exit = false;

                if (hasFocus) {

                    // size() − 1 leaves out the newest row, which is the blank one being filled.
                    for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                        mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);

                        // The unit id is the serial id + 5000, and the quantity id is the serial
                        // id + 1000.
                        mDynamicConversionTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 5000);
                        if(mDynamicConversionTextforOffer.getText().toString().length() == 0)
                        mDynamicConversionTextforOffer.setText("KG");


                    }
                    // Counts name focuses since a quantity field last gained focus, which resets
                    // it to 0. From the second one on, an empty earlier quantity brings up the
                    // dialog while openqtyforofffer is 0.
                    preClickOffer = preClickOffer + 1;
                    if (!exit) {
                        boolean move = false;
                        for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);

                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            } else {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000;
                                move = true;
                                // Setting i to the end stops the scan, so the first empty row
                                // wins. The scan under preClickOffer below has no such stop, so
                                // there the last empty row wins.
                                i = mSnoDataListforOffer.size() - 1;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
                            }
                        }
                        if (move) {
                            // The dialog opens here only when openqtyforofffer is negative.
                            if (openqtyforofffer < 0) {
                                CommonMethods.prtMsg("oPeNqUaNtItY :::::::: " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                                openDialogforOfferQuantity();
                            }

                        }
                    }

                    // Repeats the scan when the pending quantity is this row's own quantity field
                    // (name + 500).
                    if (newquanposforOffer == v.getId() + 500) {
                        boolean move = false;
                        for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);

                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            } else {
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

                    if (preClickOffer >= 2) {
                        boolean move = false;
                        for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);

                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            } else {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000;
                                move = true;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
                            }
                        }
                        if (move) {
                            if (openqtyforofffer == 0) {
                                CommonMethods.prtMsg("oPeNqUaNtItY 11111:::::::: " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                                openDialogforOfferQuantity();
                            }

                        }
                    }
                    mDynamicQuantityTextforOffer = findViewById(v.getId() + 500);
                    mDynamicItemNameTextforOffer = findViewById(v.getId());
                    mItemPosforOffer = v.getId();
                    mDynamicSnoTextforOffer = findViewById(v.getId() - 500);

                    mDynamicItemNameTextforOffer = findViewById(v.getId());
                    mDynamicQuantityTextforOffer = findViewById(v.getId() + 500);


                    // mDilogCancelPosforOffer is the name id of the row whose quantity last gained
                    // focus. Coming back to that name closes the quantity alert still open for it.
                    if (alertDialog != null && mDilogCancelPosforOffer == v.getId()) {
                        alertDialog.cancel();
                        mDynamicItemNameTextforOffer.requestFocus();
                    } else {
                        if (mDilogCancelPosforOffer == v.getId()) {
                        }

                    }

                    if (!mDynamicSnoTextforOffer.getText().toString().equalsIgnoreCase("1") && mOfferHide) {
                        for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
                            mDynamicSnoTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))));
                        }
                    }
                    mDynamicItemNameTextforOffer = findViewById(v.getId());
                    mDynamicQuantityTextforOffer = findViewById(v.getId() + 500);
                    if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                        // A removed item typed into this row is moved back into the offer lists
                        // with its saved quantities, and it is dropped from every removed list at
                        // the same index.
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


                                mDynamicItemNameTextforOffer = findViewById(mItemPosforOffer);


                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(i)))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(i)))));
                                    if (v.getId() != mItemNameIDforOffer) {
                                    }
                                } else {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(i)))));

                                    arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(i)))));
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
                    // For each row, every removed item whose name differs from that row's name is
                    // moved back into the offer lists in the same way.
                    for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
                        mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 500);
                        for (int j = 0; j < mRemovedItemforOffer.size(); j++) {
                            if (!String.valueOf(mRemovedItemforOffer.get(j)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                                itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
                                priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(j)));
                                SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(j)));
                                item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
                                item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);


                                mDynamicItemNameTextforOffer = findViewById(mItemPosforOffer);


                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)))));
                                    if (v.getId() != mItemNameIDforOffer) {
                                    }
                                } else {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)))));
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
                    // A new adapter binds the current itemsforOffer list, which other handlers may
                    // have replaced.
                    adaptorforOffer = new ArrayAdapter<>(SaleScreen_roi.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);
                    mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
                    CommonMethods.prtMsg("llll" + items + itemqty);
                } else {
                    mDynamicItemNameTextforOffer = findViewById(v.getId());

                    CommonMethods.prtMsg("aaa" + items + itemqty);
                    // Text that exactly matches an offered item is accepted. List.contains
                    // compares case-sensitively, unlike the equalsIgnoreCase checks elsewhere;
                    // anything else brings up the item dialog.
                    if (itemsforOffer.contains(mDynamicItemNameTextforOffer.getText().toString())) {

                    } else {
                        newposforOffer = v.getId();
                        mItemPosforOffer = mDynamicItemNameTextforOffer.getId();

                        // The newest row is left alone. A focus loss caused by a close button is
                        // skipped once, and closeBtnCheckforOffer is consumed here.
                        if (newposforOffer != mItemNameIDforOffer) {
                            if (closeBtnCheckforOffer) {

                            } else {
                                newposforOffer = v.getId();
                                CommonMethods.prtMsg("offer Empty close::::::::::");
                                openDialogforOfferItem();

                            }
                            if (closeBtnCheckforOffer) {
                                closeBtnCheckforOffer = false;
                            }
                        }
                    }

                    mDynamicQuantityTextforOffer = findViewById(v.getId() + 500);
                    mDynamicPriceTextforOffer = findViewById(v.getId() + 1000);
                }

            }
        });

        // Quantity field focus. Gaining focus unlocks the unit, restores removed items named in
        // this row, shows the amount still available for the row via setError and, on the newest
        // row, appends the next row. Losing focus takes the entered amount out of the remaining
        // totals and checks that the row is filled in.
        mDynamicQuantityTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    mDynamicConversionTextforOffer = findViewById(mItemPosforOffer + 4500);
                    mDynamicConversionTextforOffer.setFocusableInTouchMode(true);
                    mDynamicConversionTextforOffer.setFocusable(true);
                    // A row that reached its quantity without a unit gets KG.
                    if(mDynamicConversionTextforOffer.getText().toString().length() == 0)
                        mDynamicConversionTextforOffer.setText("KG");

                    // Resets the name-focus counter used by the name listener.
                    preClickOffer = 0;
                    closeBtnQuantityCheckforOffer = false;

                    if (table_countforOffer == 2) {
                        mSplitBut.setVisibility(View.GONE);
                        mPrintBut.setText("Print");
                    }
                    mDynamicQuantityTextforOffer = findViewById(v.getId());

                    mItemPosforOffer = v.getId() - 500;

                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 500);
                    //check existed items are removed or not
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

                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 500);
                    mDynamicQuantityTextforOffer = findViewById(v.getId());
                    // The unit id is the quantity id + 4000.
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 4000);
                    for (int i = 0; i < itemsforOffer.size(); i++) {

                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                mItemValue = mDynamicItemNameTextforOffer.getText().toString();

                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
                                    }
                                    // Cumulative check in KG: sums this item's quantity over all
                                    // main sale rows and all offer rows except the newest, with EA
                                    // rows converted as qty * factor.
                                    cutrrentQty = 0;
                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                        mDynamicItemNameText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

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
                                        mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);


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
                                    //Cumulative check

                                    mDynamicQuantityTextforOffer = findViewById(v.getId());

                                    // Available for this row = KG ceiling − everything taken +
                                    // this row's own amount, because the sum above already counted
                                    // the row. Example: ceiling 10, main rows 2 KG and 4 EA at
                                    // factor 0.5 (2 KG), this row 1 KG gives 10 − 5 + 1 = 6, which
                                    // is shown as the error text.
                                    cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());




                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
                                    // setError is used to show the figure next to the field; it
                                    // does not block input.
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));

                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    // Same check in EA, with KG rows converted as qty / factor:
                                    // with factor 0.5, a 2 KG row counts as 4 EA. The ceiling here
                                    // is mRefferecnceQtyCheck.
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
                                    cutrrentQty = 0;
                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                        mDynamicItemNameText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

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
                                        mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);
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

                                    mDynamicQuantityTextforOffer = findViewById(v.getId());
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }

                                    arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                } else {
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(itemqtyforOffer.get(i))), 3)));
                                }
                                CommonMethods.prtMsg("cal" + itemqty + i);
                            } else {
                                CommonMethods.prtMsg("hhhhhhhhhhh" + items + itemqty + i);
                                mDynamicItemNameTextforOffer = findViewById(v.getId() - 500);
                                mItemValue = mDynamicItemNameTextforOffer.getText().toString();
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(itemqtyforOffer.get(i))), 3)));
                                    cutrrentQty = 0;


                                    for (int z = 0; z < mSnoDataList.size(); z++) {
                                        mDynamicItemNameText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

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
                                        mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);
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
                                    mDynamicQuantityTextforOffer = findViewById(v.getId());
                                    // With the row still empty it adds nothing, so available =
                                    // ceiling − everything taken. These scans run over all rows,
                                    // the newest included.
                                    cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty;
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {

                                    // Double arithmetic can leave the text "NaN" in the list, for
                                    // example from 0 * Infinity; in that case 0 is shown instead.
                                    if (String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN")) {

                                        mDynamicQuantityText.setError("0");
                                    } else {
                                        mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))), 3)));
                                        cutrrentQty = 0;

                                        for (int z = 0; z < mSnoDataList.size(); z++) {
                                            mDynamicItemNameText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                            mDynamicQuantityText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                            mDynamicConversionText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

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
                                            mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                            mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                            mDynamicConversionTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);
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
                                        mDynamicQuantityTextforOffer = findViewById(v.getId());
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


                    // The price is at quantity + 500. mDilogCancelPosforOffer gets this row's name
                    // id (quantity − 500).
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 4000);
                    mDynamicQuantityTextforOffer = findViewById(v.getId());
                    mPriceTextPosforOffer = v.getId() + 500;
                    mQuantityPosforOffer = v.getId();

                    mDilogCancelPosforOffer = mQuantityPosforOffer - 500;
                    // Focusing the quantity of the newest row appends the next blank row, so one
                    // empty row always stays at the bottom of the table.
                    if (v.getId() == mRowIDforOffer) {
                        newrow();
                    }
                } else {

                    CommonMethods.prtMsg("hhhh");
                    mItemPosforOffer = v.getId() - 500;
                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 500);
                    mDynamicQuantityTextforOffer = findViewById(v.getId());
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 4000);
                    CommonMethods.prtMsg("mDynamicQuantityTextforOffer.getText().toString()::::::ROIIIIII:::in has focus:::" + mDynamicQuantityTextforOffer.getText().toString());
                    // A value left as "0." by the leading-dot rule in the watcher is completed to
                    // "0.0".
                    if (mDynamicQuantityTextforOffer.getText().toString().equals("0.")) {
                        mDynamicQuantityTextforOffer.setText("0.0");
                    }
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                                // Leaving the field takes the entered amount out of the remaining
                                // totals. KG rows reduce the KG total by qty and the EA total by
                                // qty / factor; EA rows reduce EA by qty and KG by qty * factor.
                                // With factor 0.5, leaving a row at 3 KG takes 3 KG and 6 EA.
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        CommonMethods.prtMsg("QtY TeST ::::::::11111" + cutrrentQtyforOffer);
                                    }

                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (1000 / value) * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        CommonMethods.prtMsg("QtY TeST ::::::::" + cutrrentQtyforOffer);
                                    }
                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = (Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000);
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / 1000;
                                        }
                                    }
                                    // For EA, the KG total loses qty * factor and is stored with
                                    // two decimals.
                                    value = (Double.valueOf((String.valueOf(itemqtyforOffer.get(i))))) - value;
                                    itemqtyforOffer.set(i, String.valueOf((String.format("%.2f", value))));
                                    arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf((String.format("%.2f", value))));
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
                                            value = (1000 / value) * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    // Any other unit text is handled as KG.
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
                    }

                    mDynamicConversionTextforOffer = findViewById(v.getId() + 4000);
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    SecondaryitemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                } else {
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                }
                            }
                        }
                    }
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 4000);
                    // Entries for this item that are still in the removed lists get the same
                    // remaining amount.
                    for (int i = 0; i < mRemovedItemforOffer.size(); i++) {
                        if (String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    RemovedSecondaryQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                } else {
                                    RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                }
                            }
                        }
                    }

                    // The available-amount hint shown while editing is cleared when the field is
                    // left.
                    mDynamicQuantityTextforOffer.setError(null);
                    mDynamicQuantityTextforOffer = findViewById(v.getId());
                    // Over the limit (negative from the last cumulative check): only the pending
                    // position is recorded.
                    if (cutrrentQty < 0) {
                        newquanposforOffer = v.getId();
                        CommonMethods.prtMsg("oPeNqUaNtItY ::::::::2222 " + mDynamicItemNameTextforOffer.getText().toString() + "   " + v.getId() + "    " + mSnoDataListforOffer.size() + "   " + cutrrentQty);

                        CommonMethods.prtMsg("ttt");

                    } else if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {


                        // An empty quantity brings up the quantity dialog unless the focus loss
                        // came from a close button; closeBtnQuantityCheckforOffer is consumed
                        // here.
                        CommonMethods.prtMsg("hhhh");
                        mQuantityPosforOffer = v.getId();
                        newquanposforOffer = v.getId();
                        CommonMethods.prtMsg("ooooooooo");
                        mDilogCancelPosforOffer = mQuantityPosforOffer - 500;
                        //hide offer value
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
                        // mOfferHide records that the row was left with a quantity; the name
                        // listener reads it.
                        mOfferHide = true;
                        mDynamicItemNameTextforOffer = findViewById(v.getId() - 500);
                        mDynamicQuantityTextforOffer = findViewById(v.getId());

                    }

                    mDynamicQuantityTextforOffer = findViewById(v.getId());
                }
            }
        });

        // Runs on every keystroke in an offer quantity. The setText calls inside re-enter this
        // watcher before it returns.
        mDynamicQuantityTextforOffer.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
// calculation in on text change

                mDynamicPriceTextforOffer = findViewById(mPriceTextPosforOffer);
                // The row views come from mQuantityPosforOffer, which is set when the quantity
                // gained focus, not from s.
                mDynamicItemNameTextforOffer = findViewById(mQuantityPosforOffer - 500);
                mDynamicQuantityTextforOffer = findViewById(mQuantityPosforOffer);
                mDynamicConversionTextforOffer = findViewById(mQuantityPosforOffer + 4000);
                mItemValue = mDynamicItemNameTextforOffer.getText().toString();

                // EA quantities must be whole, so a dot clears the field to "0". Because setText
                // re-enters this watcher, that "0" is then caught by the lone-sign-or-zero rule
                // below, and the field ends empty with a toast.
                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA") && mDynamicQuantityTextforOffer.getText().toString().contains(".")) {

                    mDynamicQuantityTextforOffer.getText().clear();
                    mDynamicQuantityTextforOffer.requestFocus();
                    mDynamicQuantityTextforOffer.setText("0");

                }

                if (String.valueOf(s).length() > 0 && String.valueOf(s).length() >= 1) {
                    // A lone "-", "+" or "0" is cleared with a toast. A leading "." becomes "0."
                    // with the cursor after the dot (index 2), so typing continues as decimals.
                    if (!String.valueOf(s).equalsIgnoreCase("-") && !String.valueOf(s).equalsIgnoreCase("0") && !String.valueOf(s).equalsIgnoreCase("+")) {
                        if (!mDynamicQuantityTextforOffer.getText().toString().startsWith(".")) {
                            CommonMethods.prtMsg("before calling conversion onclick::::::::::");


                            for (int i = 0; i < itemsforOffer.size(); i++) {
                                if (String.valueOf(items.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                                    if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }

                                            cutrrentQty = 0;
                                            // Same cumulative KG sum as on focus, over all rows
                                            // except the newest in each table.
                                            for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                                mDynamicItemNameText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                                mDynamicQuantityText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                                mDynamicConversionText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

                                                if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                                    if (mDynamicQuantityText.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                    }
                                                } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                    if (mDynamicQuantityText.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + ((Double.valueOf(mDynamicQuantityText.getText().toString())) * Double.valueOf(conversion_factor.get(i).toString()));
                                                    }
                                                }
                                            }

                                            for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                                mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                                mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                                mDynamicConversionTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

                                                if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                                    }
                                                } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + ((Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())) * Double.valueOf(conversion_factor.get(i).toString()));
                                                    }
                                                }
                                            }
                                            mDynamicQuantityTextforOffer = findViewById(mQuantityPosforOffer);
                                            // cutrrentQty is what the row may hold (ceiling −
                                            // other rows); cutrrentQtyforOffer is what would be
                                            // left after this row. Example: ceiling 10, other rows
                                            // 4 KG, this row 3 KG gives sum 7, so 10 − 7 + 3 = 6
                                            // may be held and 3 is left. A negative remainder
                                            // marks this row as pending and opens the dialog while
                                            // openqtyforofffer is 0.
                                            cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            cutrrentQtyforOffer = cutrrentQty - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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

                                            // For EA, this early remainder comes from
                                            // arraysecondaryqty and is replaced by the cumulative
                                            // figure below before it is shown.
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
                                            mDynamicItemNameText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                            mDynamicQuantityText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                            mDynamicConversionText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                }
                                            } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                        for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                            mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                            mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                            mDynamicConversionTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                        mDynamicQuantityTextforOffer = findViewById(mQuantityPosforOffer);
                                        // EA version: the ceiling comes from mRefferecnceQtyCheck,
                                        // and KG rows are divided by the factor.
                                        cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        cutrrentQtyforOffer = cutrrentQty - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());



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
                        } else {
                            mDynamicQuantityTextforOffer.setText("0.");
                            mDynamicQuantityTextforOffer.setSelection(2);
                        }

                    } else {
                        CommonMethods.prtMsg("point methos:::");
                        Toast.makeText(getApplicationContext(), "Type a Valid Number", Toast.LENGTH_SHORT).show();
                        mDynamicQuantityTextforOffer.setText("");
                    }

                    // Price and tax are recomputed after every non-empty change, including the
                    // rejected inputs above.
                    mDefaultPrice();

                    mTaxCalculation();


                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to an offer quantity hides the amount-received section and unlocks
                // discount and amount paid again.
                mDiscountEdit.setEnabled(true);
                mAmountPaidEdit.setEnabled(true);
                mAmountRecivedLayout.setVisibility(View.GONE);

            }
        });


        update_each_value = 0;
        // Picking a unit from the dropdown checks the row's quantity against what is left in that
        // unit.
        mDynamicConversionTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDynamicConversionTextforOffer.setEnabled(true);
                CommonMethods.prtMsg("ifdddddddddddd" + mConvertedpos);


                mDynamicConversionTextforOffer = findViewById(mConvertedpos);
                mDynamicItemNameTextforOffer = findViewById(mConvertedpos - 4500);
                mDynamicQuantityTextforOffer = findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = findViewById(mConvertedpos - 3500);


                for (int i = 0; i < mRefferecnceItem.size(); i++) {

                    if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {


                        // EA quantities must be whole numbers, so a decimal is replaced by "0".
                        if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                            if(mDynamicQuantityTextforOffer.getText().toString().contains(".")){

                                mDynamicQuantityTextforOffer.getText().clear();
                                mDynamicQuantityTextforOffer.requestFocus();
                                mDynamicQuantityTextforOffer.setText("0");

                            }
                            if(mDynamicQuantityTextforOffer.getText().toString().trim().length() > 0) {


                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {

                                        qty = mDynamicQuantityTextforOffer.getText().toString().trim();
                                        qty1 = arraysecondaryqty.get(u).toString();
                                        // A negative EA total for the item empties the quantity
                                        // and sends focus back to it.
                                        if(Double.valueOf(qty1) < 0 ) {

                                            mDynamicQuantityTextforOffer.setText("");
                                            mDynamicQuantityTextforOffer.requestFocus();
                                        }

                                        // A quantity above what is left records its field as the
                                        // pending one.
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
                                    qty1 = mRefferecnceQty.get(u).toString();
                                    CommonMethods.prtMsg("hgdfb:::;;"+qty1);

                                    // For KG, a quantity is accepted up to the running KG amount
                                    // in mRefferecnceQty. Above that, an alert clears the quantity
                                    // and shows the amount still left as the error text.
                                    if (Double.valueOf(qty) <= Double.valueOf(qty1)) {


                                        cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
                                        arraysecondaryqty.set(i,String.valueOf(cutrrentQty));
                                        CommonMethods.prtMsg("nnnn"+cutrrentQty);

                                    } else {


                                        newquanpos = mConvertedpos - 4000;
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen_roi.this);
                                        alertDialogBuilder.setMessage("Please Enter correct Quantity");
                                        alertDialogBuilder.setPositiveButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface arg0, int arg1) {

                                                        // Uses newquanpos, the quantity field recorded when
                                                        // the alert was built, because the shared fields may
                                                        // point at another row by the time OK is pressed.
                                                        mDynamicQuantityTextforOffer = findViewById(newquanpos);
                                                        mDynamicQuantityTextforOffer.getText().clear();
                                                        mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(qty1), 3)));
                                                        mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                                                        mDynamicQuantityTextforOffer.setFocusable(true);
                                                        mDynamicQuantityTextforOffer.requestFocus();
                                                        alertDialog.cancel();


                                                    }
                                                });

                                        alertDialog = alertDialogBuilder.create();
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.show();

                                    }

                                }
                            }
                        }
                    }
                }
            }


        });

        // Close button. The newest row is only cleared, never hidden, so one blank row always
        // remains. Any other row gives its quantity back to both the offer and the sale totals, is
        // hidden, and the remaining rows are renumbered.
        mDynamicCloseImgforOffer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                table_countforOffer = table_countforOffer - 1;
                // Points the append trigger at the newest quantity field again.
                mRowIDforOffer = mQuantityIDforOffer;
                // These flags make the focus loss caused by this tap skip the item and quantity
                // dialogs once; the focus listeners reset them.
                closeBtnCheckforOffer = true;
                closeBtnQuantityCheckforOffer = true;
                if (v.getId() == mCloseBtnIDforOffer) {
                    closeBtnCheckforOffer = false;
                    closeBtnQuantityCheckforOffer = false;
                    // Offsets from the close id: name −2500, quantity −2000, unit +2000, row
                    // layout +1000, serial −3000.
                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 2500);
                    mDynamicItemNameTextforOffer.setText("");

                } else {
                    // The row layout id is the close id + 1000.
                    mDynamicItemsTextLayoutforOffer = findViewById(v.getId() + 1000);

                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 2500);
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 2000);
                    mDynamicQuantityTextforOffer = findViewById(v.getId() - 2000);
                    CommonMethods.prtMsg("yyyyyyyyyyyy" + items + mRemovedItem + mDynamicItemNameText);

                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            // Same add-back as in the unit focus listener: KG rows add qty to the
                            // KG total and qty / factor to the EA total; EA rows add qty to EA and
                            // qty * factor to KG.
                            if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {

                                cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

                                double value = 0;
                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                        value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                        value = (1000 / value) * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                }
                                value = Double.valueOf(arraysecondaryqty.get(i)) + value;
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
                                        value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / 1000;
                                    }
                                }

                                value = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) + value;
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
                                        value = (1000 / value) * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                }
                                value = Double.valueOf(arraysecondaryqty.get(i)) + value;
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


                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 2500);
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 2000);
                    // A removed offer item named in this row is moved back, with the row's
                    // quantity added to its saved amounts.
                    for (int i = 0; i < mRemovedItemforOffer.size(); i++) {

                        if (String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                            itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(i)));
                            item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));

                            CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                                    double s = Double.valueOf(String.valueOf(RemovedQtyforOffer.get(i)));
                                    double s1 = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double x = s + s1;
                                    double ss = Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(i)));
                                    double s1s = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double xs = ss + s1s;
                                    itemqtyforOffer.add(String.valueOf(x));
                                    arraysecondaryqty.add(String.valueOf(xs));

                                } else {
                                    itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(i)));
                                    arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(i)));
                                }
                            } else {
                                itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(i)));
                                arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(i)));
                            }


                            mRemovedItemforOffer.remove(i);
                            RemovedQtyforOffer.remove(i);
                            RemovedSecondaryQtyforOffer.remove(i);


                            mRemovedPrimaryConversion.remove(i);
                            mRemovedSecondaryConversion.remove(i);


                        }

                    }
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 2000);
                    // The row's quantity is also returned to the main sale totals, in the row's
                    // unit.
                    for (int i = 0; i < items.size(); i++) {
                        if (String.valueOf(items.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        itemqty.set(i, String.valueOf(Double.valueOf(String.valueOf(itemqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
                                    } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                        Secondaryitemqty.set(i, String.valueOf(Double.valueOf(String.valueOf(Secondaryitemqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
                                    }
                                } else {
                                    if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {

                                        itemqty.set(i, String.valueOf(itemqty.get(i)));
                                    } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {

                                        Secondaryitemqty.set(i, String.valueOf(Secondaryitemqty.get(i)));
                                    }
                                }
                            } else {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {

                                    itemqty.set(i, String.valueOf(itemqty.get(i)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {

                                    Secondaryitemqty.set(i, String.valueOf(Secondaryitemqty.get(i)));
                                }
                            }

                        }
                    }
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 2000);
                    // The same applies to the main sale's removed items that match this row's
                    // name.
                    for (int i = 0; i < mRemovedItem.size(); i++) {
                        if (String.valueOf(mRemovedItem.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        RemovedQty.set(i, String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
                                    } else {

                                        RemovedQty.set(i, String.valueOf(RemovedQty.get(i)));
                                    }
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        RemovedSecondaryQty.set(i, String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
                                    } else {

                                        RemovedSecondaryQty.set(i, String.valueOf(RemovedSecondaryQty.get(i)));
                                    }
                                }
                            } else {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {

                                    RemovedQty.set(i, String.valueOf(RemovedQty.get(i)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {

                                    RemovedSecondaryQty.set(i, String.valueOf(RemovedSecondaryQty.get(i)));
                                }
                            }

                        }
                    }
                    // The row is only set to GONE, not detached, so its views still resolve by id.
                    // Its quantity is set to "0.0" so the text left in it no longer holds the old
                    // amount.
                    mDynamicQuantityTextforOffer = findViewById(v.getId() - 2000);
                    mDynamicQuantityTextforOffer.setText("0.0");
                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 2500);


                    mDynamicItemsTextLayoutforOffer.setVisibility(View.GONE);

                    // The offer lists are rebuilt from the reference lists, leaving out removed
                    // items.
                    itemsforOffer = new ArrayList<>();
                    priceforOffer = new ArrayList<>();
                    itemqtyforOffer = new ArrayList<>();
                    arraysecondaryqty = new ArrayList<>();
                    for (int x = 0; x < mRefferecnceItem.size(); x++) {
                        if (!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x)))) {
                            itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
                            itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
                            arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
                        }
                    }

                    // Each remaining row gets a new adapter because the old adapters still hold
                    // the lists that were just replaced.
                    for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
                        mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 500);

                        adaptorforOffer = new ArrayAdapter<>(SaleScreen_roi.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);
                        mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
                    }
                    conversionadapterforOffer = new ArrayAdapter<>(SaleScreen_roi.this, android.R.layout.simple_spinner_item, priconversion);

                    mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);
                    // renumber the remaining rows after removing the closed one
                    for (int i = 0; i < mSnoDataListforOffer.size(); i++) {

                        if (Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) == (v.getId() - 3000)) {

                            // The closed row's serial id (close id − 3000) leaves the list, and
                            // the rest are renumbered 1..n. mSnoValueforOffer is set to n, so the
                            // next row continues from there: closing row 2 of 4 leaves 1, 2, 3,
                            // and the next new row is 4.
                            mSnoDataListforOffer.remove(i);
                            for (int j = 0; j < mSnoDataListforOffer.size(); j++) {

                                mDynamicSnoTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))));
                                mSnoValueforOffer = j + 1;
                                mDynamicSnoTextforOffer.setText(String.valueOf(j + 1));
                            }
                        }
                    }

                }

                // Focus returns to the newest row's name, with its quantity locked again until an
                // item is picked.
                mDynamicItemNameTextforOffer = findViewById(mItemNameIDforOffer);
                mDynamicQuantityTextforOffer = findViewById(mQuantityIDforOffer);

                mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
                mDynamicQuantityTextforOffer.setFocusable(false);
                mDynamicQuantityTextforOffer.setError(null);
                mDynamicItemNameTextforOffer.requestFocus();

                CommonMethods.prtMsg("hhhhhhhhhhhh" + items + mRemovedItem);

            }
        });


    }



	//Asks for a corrected quantity, then clears and refocuses the quantity field
public void openDialogforQantity(){
	
	final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	alertDialogBuilder.setMessage("Please Enter correct Quantity");
	alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface arg0, int arg1) {
	openqty = 0;
	mDynamicQuantityText = (EditText) findViewById(newquanpos);
	// Clearing and refocusing happen only if the field is on screen; the dialog is cancelled
	// either way.
	if (mDynamicQuantityText.isShown()) {
	mDynamicQuantityText.getText().clear(); 
	
	// Stores a position 500 below the quantity view id; with newquanpos 1000 it is 500.
	mDilogCancelPos =newquanpos-500;
	
	mDynamicQuantityText.setFocusableInTouchMode(true);
	mDynamicQuantityText.setFocusable(true);
	mDynamicQuantityText.requestFocus();
	}
	alertDialog.cancel();
	}
	});
	
	alertDialog = alertDialogBuilder.create();
	// Touches outside do not close the dialog, so the field is refocused through Ok rather than
	// lost to a stray tap.
	alertDialog.setCanceledOnTouchOutside(false);
	alertDialog.show();
	// Counts shown quantity dialogs; Ok resets it to 0, so a value above 0 means one is still
	// open.
	openqty++;

	
	}
public void openDialogforItem(){
	
	final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	alertDialogBuilder.setMessage("Please Enter Correct Item");
	alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface arg0, int arg1) {

	// Looks up the view with id newposforOffer (10501 unless changed), the same id the offer item
	// dialog uses.
	mDynamicItemNameText = (InstantAutoComplete)findViewById(newposforOffer);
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
public void openDialogforOfferItem(){
	
	final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	alertDialogBuilder.setMessage("Please Enter Correct offer Item");
	alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface arg0, int arg1) {

	mDynamicItemNameTextforOffer = (InstantAutoComplete)findViewById(newposforOffer);
	mDynamicItemNameTextforOffer.setFocusableInTouchMode(true); 
	mDynamicItemNameTextforOffer.setFocusable(true); 
	mDynamicItemNameTextforOffer.requestFocus();
	CommonMethods.prtMsg("opendialg fOr Offer::::::::::::::::"+newposforOffer); 

	
	}
	});	
	// This local hides the alertDialog field, so the field still refers to the previous dialog
	// after this one is shown.
	final AlertDialog alertDialog = alertDialogBuilder.create();
	alertDialog.setCanceledOnTouchOutside(false);
	alertDialog.show();
	}
//Asks for a corrected offer quantity and shows the offer section again
public void openDialogforOfferQuantity(){
	
	final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	alertDialogBuilder.setMessage("Please Enter Correct Quantity");
	alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface arg0, int arg1) {
	openqtyforofffer = 0;
	// The offer header and item section are shown again before refocusing, since a view that is
	// not visible cannot take focus.
	offerVisible = true;
	mOfferHedderText.setVisibility(View.VISIBLE);
	mOfferHedderLayout.setVisibility(View.VISIBLE);
	mDynamicOfferItemLayout.setVisibility(View.VISIBLE);
	

	
	mDynamicQuantityTextforOffer = (EditText) findViewById(newquanposforOffer);
	mDynamicQuantityTextforOffer.getText().clear();
	mDynamicQuantityTextforOffer.setError(null);
	// Same offset as the quantity dialog: with the default newquanposforOffer of 10000 this is
	// 9500.
	mDilogCancelPos =newquanposforOffer-500;
	mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
	mDynamicQuantityTextforOffer.setFocusable(true);
	mDynamicQuantityTextforOffer.requestFocus();
	alertDialog.cancel();
	
}
});
	
	alertDialog = alertDialogBuilder.create();
	alertDialog.setCanceledOnTouchOutside(false);
	alertDialog.show();
	// Counterpart of openqty for offer quantity dialogs; Ok resets it to 0.
	openqtyforofffer++;
	
	}

/**
 * Fills the item, price, quantity, secondary and tax lists from the stock query and hands them to
 * the setters. The returned list is never filled here, so callers always get an empty list.
 */
public List<StockDto> queryItems(String qry) {
	
	CommonMethods.prtMsg("Time check....2111");
	List<StockDto> li = new ArrayList<StockDto>();
	li.clear();
	KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
	Cursor c = null;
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
	// Lists given new objects here stop sharing content with anything that held the old ones;
	// lists cleared above keep their identity and are emptied for every holder.
	itemsforOffer = new ArrayList<String>();
	itemqtyforOffer = new ArrayList<String>();
	priceforOffer = new ArrayList<String>();
	arraysecondaryqty = new ArrayList<String>();
	arraysecondaryprice = new ArrayList<String>();
	mRefferecnceSecondaryQty = new ArrayList<String>();// for Secondary
	mRefferecnceSecondaryPrice = new ArrayList<String>();// for Secondary
	SecondaryitemqtyforOffer = new ArrayList<String>();
	SecondarypriceforOffer = new ArrayList<String>();


	items = new ArrayList<String>();
	itemqty = new ArrayList<String>();
	price = new ArrayList<String>();
	itemlist_forconversion = new ArrayList<String>();
	try {
		c = db.open().getDatabaseObj().rawQuery(qry, null);
		CommonMethods.prtMsg("Time check....2222");
		CommonMethods.prtMsg("The StockDto count is ::::::::" + c.getCount());
		
		int item_index = c.getColumnIndex("available_item");
		int item_avail = c.getColumnIndex("available_qty");
		int qty_index = c.getColumnIndex("current_qty");
		int price_index = c.getColumnIndex("stock_price");
		int id_index = c.getColumnIndex("stock_id");
		int id_tax = c.getColumnIndex("stock_tax");
		int primary_unit = c.getColumnIndex("pri_unit");
		int secondary_unit = c.getColumnIndex("sec_unit");
		int conversion = c.getColumnIndex("conversion");
		int secondary_qty = c.getColumnIndex("secondaryqty");
		int secondary_price = c.getColumnIndex("secondaryprice");

		int lotno = c.getColumnIndex("lotno");
		int route_id = c.getColumnIndex("route_id");
		int short_item_index = c.getColumnIndex("short_item_name");
		int hsn_tem_index = c.getColumnIndex("item_hsn");
		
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
		CommonMethods.prtMsg("The database count is ::::in  stocklist:::"+count);
		CommonMethods.prtMsg("The route_id count is ::::in  stocklist:::"+route_id);
		
		// An empty result leaves the cursor after the last row, so the loop body never runs.
		c.moveToFirst();
		CommonMethods.prtMsg("Time check....233333");
		while (!c.isAfterLast()) {
			availa=c.getString(item_avail);
			
			item_name=c.getString(item_index);
			mShortItem = c.getString(short_item_index);
			quan=c.getString(qty_index);
			item_price=c.getString(price_index);
			item_id=c.getString(id_index);
			item_price=c.getString(price_index);
			item_tax=c.getString(id_tax);
			primaryunit =c.getString(primary_unit);
			secondaryunit = c.getString(secondary_unit);
			lotnumber = c.getString(lotno);
			item_conversion = c.getString(conversion);
			mainRouteId = c.getString(route_id);
			secqty = c.getString(secondary_qty);
			secprice = c.getString(secondary_price);
			mHSNItemCode = c.getString(hsn_tem_index);

			
			// Only rows whose quantity is above zero and not written in "E" exponent form are
			// kept. A quantity that is not a number throws NumberFormatException, which the
			// SQLException catch does not take.
			if((!quan.contains("E")) && Double.valueOf(quan)> 0){
				// Overwritten for every kept row, so the last kept row sets the route; a route id
				// that is not an integer throws here.
				BillingConstant.mainRouteId = Integer.parseInt(mainRouteId);

			// From here each kept row adds one entry to arrayitemname, arrayid, arrayqty,
			// arraysecondaryqty, arraysecondaryprice and arraylotno, so equal indexes refer to the
			// same stock row.
			arrayitemname.add(item_name);
			arrayofferitemname.add(item_name);
			arrayid.add(item_id);
			arrayqty.add(quan);

			// A secondary quantity stored as the text "null" or "0" is recorded as "0".
			if(secqty.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0") || secqty ==null){
				arraysecondaryqty.add("0");
				Secondaryitemqty.add("0");
			}else{
				arraysecondaryqty.add(secqty);// Sec qty
				Secondaryitemqty.add(secqty);
			
			}
			if(secprice.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0.0")){
			arraysecondaryprice.add("0.0");// sec price
			}else{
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
			// These shared lists, and field lists such as arrayprimaryunit and arrayconversion,
			// are not cleared in this method, so each call appends to what earlier calls left.
			BillingConstant.mShortItemName.add(mShortItem); 
			BillingConstant.mOriginalItemName.add(item_name);
			
			mRefferecnceSecondaryItem.add(item_name); 
			// This zero check compares against "0.0", so a stored "0" is kept as it is.
			if(secqty.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0.0")){
				mRefferecnceSecondaryQty.add("0.0");
				SecondaryitemqtyforOffer.add("0.0");
				mRefferecnceQtyCheck.add("0.0");
			}else{
				
				mRefferecnceSecondaryQty.add(secqty);
				SecondaryitemqtyforOffer.add(secqty);
				mRefferecnceQtyCheck.add(secqty);
				}
			if(secprice.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0.0")){
				mRefferecnceSecondaryPrice.add("0.0");
				SecondarypriceforOffer.add("0.0");
			}else{
				SecondarypriceforOffer.add(secprice);
			
				mRefferecnceSecondaryPrice.add(secprice);

			}
			
			
			arrayprice.add(item_price);
			arrayprimaryunit.add(item_price);// item price is used as the primary rate
			arraysecondaryunit.add(item_conversion);
			arrayconversion.add(item_conversion);
	

			BillingConstant.mHSNItemCode.add(mHSNItemCode);
			}
			c.moveToNext();
		}
// getTax uses the db field, not the local db opened above, and closes it when done.
getTax("");
CommonMethods.prtMsg("Time check....24444");

CommonMethods.prtMsg("item List :::::::::"+items);

	// An empty result still runs the setters below, so they receive empty lists; Ok on the dialog
	// clears the route field.
	if (items == null || items.size() == 0) {
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Acme Billing");
		CommonMethods.prtMsg("The entered is ::items::::::"+ items);		
		alertDialogBuilder.setMessage("No items found!!")
						.setCancelable(false)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										dialog.cancel();
										mRouteEdit.setText("");
									}
								
								});
						
		final AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
		
	}
	//Set data for list view
	setitemid(arrayid);
	setitemname(arrayitemname);
	setconversion(arrayconversion);
	setprimaryconversion(arrayprimaryunit);
	setsecondaryconversion(arraysecondaryunit);
	setsecondaryqty(arraysecondaryqty);
	setsecondaryprice(arraysecondaryprice);
	
	
	CommonMethods.prtMsg("r_id :::::::" + r_id);

	
	} catch (SQLException e) {
		CommonMethods.prtMsg("SQLite exception is ::::"+ e.toString());
	} finally {
		// The local db is closed here whether or not the query succeeded.
		if (c != null) {
			c.close();
		}

		if (db != null) {
			db.close();
			
		}
	}
	
	CommonMethods.prtMsg("stock list is::::query items::::::::::" +li.size());
	return li;
}
/**
 * Reads every tax row into parallel lists: mTaxid gets "vat" or "other" joined to the item name,
 * and mTaxValue the percent at the same index. The argument is not used. Any exception ends it
 * silently, keeping the rows read so far.
 */
private void getTax(String item) {
	Cursor c = null;
	String qry1 = "SELECT item_name, tax_type,tax_percent FROM tax";
	CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);
	

	
	// Reset before the read; nothing in this method sets it afterwards.
	BillingConstant.vattax = "0";

	try {
		CommonMethods.prtMsg("try tax:::::::::");
		
		c = db.open().getDatabaseObj().rawQuery(qry1, null);
		int tax_type = c.getColumnIndex("tax_type");
		int tax_percent = c.getColumnIndex("tax_percent");
		int itemnamey = c.getColumnIndex("item_name");
		while (c.moveToNext()) {
			CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
			taxItemNameSec = c.getString(itemnamey);
			taxitemname = taxItemNameSec;
			taxtype = c.getString(tax_type);
			taxpercent = c.getString(tax_percent);
			arraytaxitemname.add(taxitemname);
			
			// Only the tax type "VALUE ADDED TAX", in any letter case, is labelled "vat"; every
			// other type is "other".
			if(taxtype.equalsIgnoreCase("VALUE ADDED TAX")){
				mTaxid.add("vat"+ taxitemname);
				BillingConstant.mTaxid.add("vat"+ taxitemname);
				mTaxValue.add(taxpercent);
				BillingConstant.mTaxValue.add(taxpercent);
				arraytaxtype.add("vat");
				arraytax.add(taxpercent);
	
				
			}else {
				mTaxid.add("other"+ taxitemname);
				BillingConstant.mTaxid.add("other"+ taxitemname);
				mTaxValue.add(taxpercent);
				BillingConstant.mTaxValue.add(taxpercent);
				arraytaxtype.add("other");
				arraytax.add(taxpercent);
		}
		}

	} catch (Exception e) {
		return;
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
 * The argument is not used; item_primaryconversion becomes the same list as arrayprimaryunit,
 * which holds item prices.
 */
private void setsecondaryconversion(List<String> data) {
	
	item_primaryconversion = arrayprimaryunit;
	CommonMethods.prtMsg("array primary data :::::" + item_primaryconversion);
	CommonMethods.prtMsg("convprimary :::::" + item_primaryconversion.size());

}

private void setsecondaryqty(List<String> data) {
	
	// The argument is not used; secondqty becomes the same list as arraysecondaryqty, not a copy.
	secondqty = arraysecondaryqty; 
	CommonMethods.prtMsg("in1:::::::" + arrayqty);
	CommonMethods.prtMsg("in::::::" + arrayitemname);
	CommonMethods.prtMsg("in2:::::" + arraysecondaryqty);
	CommonMethods.prtMsg("arraysecondaryqty:::::" + arraysecondaryqty.size());

}
private void setsecondaryprice(List<String> data) {
	
	// The argument is not used; secondprice becomes the same list as arraysecondaryprice.
	secondprice = arraysecondaryprice;
	CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice);
	CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice.size());

}


/**
 * The argument is not used; item_secondaryconversion and conversion_factor both become the
 * arraysecondaryunit list, which holds each row's conversion value.
 */
private void setprimaryconversion(List<String> data) {
	
	item_secondaryconversion = arraysecondaryunit;
	conversion_factor = arraysecondaryunit;
	CommonMethods.prtMsg("array secondary data :::::" + item_secondaryconversion);
	CommonMethods.prtMsg("convsecondary :::::" + item_secondaryconversion.size());

}



private void setconversion(List<String> data) {
	CommonMethods.prtMsg("Calling setconversion::::::::::::::");
	CommonMethods.prtMsg("Calling setconversion::::::primaryunit::::::::"  + primaryunit);
	CommonMethods.prtMsg("Calling setconversion::::::secondaryunit::::::::"  + secondaryunit);

	 // priconversion is cleared in queryItems first, so after a query it holds exactly "KG" and
	 // "EA"; a call without that clear adds them again.
	 priconversion.add("KG");
	 priconversion.add("EA");
	 // itemconversion and itemconversionforOffer are the same list as arrayconversion, not copies.
	 itemconversion = arrayconversion;
	 itemconversionforOffer = arrayconversion;
	 CommonMethods.prtMsg("Size array conversion:::::::::" + itemconversion);
	
}


public void setitemname(List<String> data) {
	CommonMethods.prtMsg("Calling setitemname::::::::::::::");
	offeritems = arrayofferitemname;
	offeritemsforOffer = arrayofferitemname;
	// offeritems, offeritemsforOffer and arrayofferitemname are one list, so this sort reorders
	// all three; arrayitemname is a separate list and keeps the row order it shares with arrayid.
	Collections.sort(offeritemsforOffer);
	
	CommonMethods.prtMsg("Entered Setting data::::" + data);
	
}

public void setqty(List<String> data) {

	 itemqty = arrayqty;
	 // itemqty is the same list as arrayqty, so removing nulls here also shortens arrayqty and
	 // shifts its later entries against arrayid and arrayitemname.
	 itemqty.removeAll(Collections.singleton(null));
	 
	CommonMethods.prtMsg("array acv_qty data :::::" + itemqty);
}

public void setitemid(List<String> data) {
	// Copies into an array, so later changes to arrayid are not seen in acv_item_id.
	acv_item_id = data.toArray(new String[data.size()]);
	CommonMethods.prtMsg("array acv_item_id data :::::"+ Arrays.toString(acv_item_id));
}

public void settax(List<String> data) {

	// After this, mTaxid is the same object as arraytax and holds tax percentages; the cast holds
	// because arraytax is created as an ArrayList.
	mTaxid = (ArrayList<String>) arraytax;

	CommonMethods.prtMsg("array mTaxid data :::::" + mTaxid);
}

public void setprice(List<String> data) {
	
	price = arrayprice;
	
	CommonMethods.prtMsg("array itemprice arrayitemname :::::" + arrayitemname);
	CommonMethods.prtMsg("array itemprice data :::::" + price);

}
public void settaxtype(List<String> data){
	// After this, mTaxValue is the same object as arraytaxtype and holds the "vat" or "other"
	// labels.
	mTaxValue = (ArrayList<String>) arraytaxtype;
	
	CommonMethods.prtMsg("array \t\tmTaxValue data :::::" + mTaxValue);

}


	
	/*Starts the preloader animation*/
	
	class startpreLoader implements Runnable {

		public void run() {

			
			// This runs through the post in preloaderStart.
			circleAnimation.start();
		}
	}
	/* Loads the area list from the database */
	
	private void valuesforarea(){
		
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

			/* Opening database */
			
			c = db.open().getDatabaseObj().query("Ecplarealist", null, null, null, null, null, null);
			
			int id_index = c.getColumnIndex("area_Id");
			int name_index = c.getColumnIndex("area_Name");

			int count = c.getCount();
			
			/* For Clearing the List of Data's and make null*/
			
			arrayareaid.clear();
			arrayareaname.clear();
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::"+ count);
			// Both lists are cleared first and then filled row by row, so acv_area[i] and
			// areaid[i] always come from the same row.
			while (c.moveToNext()) {
				a_id = c.getString(id_index);
				a_name = c.getString(name_index);
				arrayareaname.add(a_name);
				arrayareaid.add(a_id);
				CommonMethods.prtMsg("database array::::"+arrayareaname);
				CommonMethods.prtMsg("database arrayareaid::::"+arrayareaid);
				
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
	
	/* For set a area id */
	
	public void setareaid(List<String> data) {
		areaid = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array routeid data :::::"+Arrays.toString(areaid));
	}
	
	/*For setting area name */
	
	public void setsareaname(List<String> data){
		acv_area = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_area:::::"+Arrays.toString(acv_area));
		CommonMethods.prtMsg("Entered Setting data::::"+data);
	}
	
	/*For Query And open a DataBase For AreaId*/
	
	public String queryAreaId(String qry){
		CommonMethods.prtMsg("area area_Id qry is ::::" + qry);

		String id=null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;

		try {
			c = d.open().getDatabaseObj().rawQuery(qry, null);

			CommonMethods.prtMsg("The area_Id count is ::::" + c.getCount());

			int id_index = c.getColumnIndex("area_Id");
			// Every matching row overwrites BillingConstant.area_id, so the last row wins. With no
			// rows, null is returned and area_id keeps its old value.
			if(c.getCount()>0){
				while (c.moveToNext()) {

					id=c.getString(id_index);
					CommonMethods.prtMsg("area_Id iks :::::::::::::"+c.getString(id_index));
					BillingConstant.area_id=id;
					CommonMethods.prtMsg("BillingConstant.area_id "+BillingConstant.area_id);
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
	
	/*For Query And open a DataBase For RouteData*/
	
	public List<RouteDto> queryrouteDB(String qry) {
		CommonMethods.prtMsg("The queryrouteDB  ::::::::"+ qry);
		List<RouteDto> li = new ArrayList<RouteDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RouteDto count is ::::::::"+ c.getCount());

			int id_index = c.getColumnIndex("route_id");
			int name_index = c.getColumnIndex("route_name");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					RouteDto s = new RouteDto();

					/* temp data store initialize */

					s.setRoute_id(Integer.parseInt(c.getString(id_index)
							.toString()));
					
					s.setRoute_name(c.getString(name_index).toString());
					
					CommonMethods.prtMsg("The setRoute_id is ::::::::"					
							+ Integer.parseInt(c.getString(id_index).toString()));
					CommonMethods.prtMsg("The setRoute_name is ::::::::"					
							+ c.getString(name_index).toString());

					li.add(s);
				}
			}
		} catch (Exception e) {
		} finally {
			c.close();
			db.close();
		}
		CommonMethods.prtMsg("The return RouteDto list is ::::::::" + li.size());
		return li;
	}
	
	/*For Query And open a DataBase For RouteId*/
	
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
				// The last row sets BillingConstant.getRouteId. Only SQLException is caught here,
				// so a non-numeric route_id propagates NumberFormatException to the caller.
				while (c.moveToNext()) {
					id = c.getString(id_index);
					BillingConstant.getRouteId = Integer.parseInt(id);
					CommonMethods.prtMsg("route_id iks :::::::::::::"+c.getString(id_index));		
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

	/*For Query And open a DataBase For Retailer data*/
	
	public List<RetailerDto> queryretailerDB(String qry) {
		CommonMethods.prtMsg("The queryretailerDB  ::::::::"+ qry);

		List<RetailerDto> li = new ArrayList<RetailerDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);

			CommonMethods.prtMsg("The RetailerDto count is ::::::::"+ c.getCount());
			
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
					ShopDetailsDto sd = new ShopDetailsDto();

					/* temp data store initialize */

					s.setRetailerId(c.getString(id_index).toString());
					s.setRetailerName(c.getString(name_index).toString());
					s.setRetailerAddress(c.getString(addr_index).toString());				
					// A null outstanding amount or credit limit becomes 0.00, and a null tin
					// number becomes "0". A null in any other column throws, and the catch-all
					// returns only the rows collected so far.
					if (c.getString(o_amt) != null) {
						s.setRetailerOutStandingAmount(Double.parseDouble(c
								.getString(o_amt)));
					} else {
						s.setRetailerOutStandingAmount(0.00);
					}
					s.setRetailerContactNumber(c.getString(contactno).toString());
					s.setRetailerPincode(c.getString(pin).toString());
					
					if(c.getString(tin_index)!=null)
						s.setTinno(c.getString(tin_index).toString());
					else
						s.setTinno("0");
					
					if (c.getString(creditlimit) != null) {
						s.setRetailerCreditLimit(Double.parseDouble(c
								.getString(creditlimit)));
					} else {
						s.setRetailerCreditLimit(0.00);
					}

					li.add(s);
				}
			}
			else if (!mShopFromOnCreat) {
				CommonMethods.prtMsg("The RetailerDto count is ::::::: in else:" + c.getCount());
				mShopNameEdit.setEnabled(false);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setTitle("ECPL");
				alertDialogBuilder.setMessage("No shop available, Please choose other").setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

					@Override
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
		CommonMethods.prtMsg("Anil temp shop is :::::::::" + BillingConstant.tempshop);
		CommonMethods.prtMsg("The return list is ::::::::" + li.size());
		return li;
	}
	
	/*For start a preloader*/
	
	public void preloaderStart() {

		ime_perloader.setVisibility(View.VISIBLE);
		// Posting defers the animation start to the view's message queue, so it runs after the
		// view has been made visible.
		ime_perloader.post(new startpreLoader());
	}
	
	/* For Stop a preloader */
	
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}	
	
	/*Update retailer credit */
	
	public void updatecredit(String credit) {
		Cursor c = null;
		try {

			// This uses the shared field db and closes it afterwards, so later users of that field
			// reopen it through open().
			c = db.open().getDatabaseObj().rawQuery(credit, null);
			CommonMethods.prtMsg("No of updated credit in db :::::"
					+ c.getCount());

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
	 * A bill of type "splitbilling" (MenuScreen's Split) is made like a sale, and the bill screen
	 * print would open is replaced by SplitList, which reads the sale from BillingConstant and
	 * takes no extras; SplitList prints the parts through BillScreen_roi. SplitList takes each
	 * line's tax rates, as SaleScreen's Split gives them, where the sale keeps its tax amounts.
	 */
	@Override
	public void startActivity(Intent intent) {
		if ("splitbilling".equalsIgnoreCase(mBillType) && intent.getComponent() != null
				&& intent.getComponent().getClassName().equals(BillScreen_roi.class.getName())) {
			for (int i = 0; i < BillingConstant.namelist.size(); i++) {
				double vat = 0, other = 0;
				for (int x = 0; x < mTaxid.size(); x++) {
					if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + BillingConstant.namelist.get(i)))
						vat += Double.parseDouble(String.valueOf(mTaxValue.get(x)));
					if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + BillingConstant.namelist.get(i)))
						other += Double.parseDouble(String.valueOf(mTaxValue.get(x)));
				}
				BillingConstant.vat_taxlist.set(i, String.valueOf(vat));
				BillingConstant.other_taxlist.set(i, String.valueOf(other));
			}
			intent = new Intent(this, SplitList.class);
		}
		super.startActivity(intent);
	}

	/* For Alert Dialog box creations */
	
	@Override
	public void onBackPressed() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL");
		alertDialogBuilder
		.setMessage("Do you want to go Back ?")
		.setCancelable(false)
		.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {

				// The menu is started and this activity finished, so pressing back from the menu
				// does not return here.
				startActivity(new Intent(SaleScreen_roi.this,MenuScreen.class));
				finish();
														
				dialog.cancel();
			}
				})
				.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {

				dialog.cancel();

			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}
	
	/* For Default Price Calculation */
	
	public void mDefaultPrice() {

		/*
		 * Temporary price Array for display amount value without rounding
		 * operation
		 */
System.out.println("lkfsdklfhsafhalksf");
		// The list is rebuilt on every call, so totals only reflect the rows currently shown.
		mTotalPriceWithoutRound = new ArrayList();		

		/*
		 * This mS-no Array is used to Link the dynamic id's with Card update
		 */

		for (int k = 0; k < mSnoDataList.size(); k++) {

			// Each row's views are found by its serial number plus a fixed offset: name +500,
			// quantity +1000, conversion unit +5000 and price +1500 (see mTaxCalculation). For
			// example, serial 3 uses views 503, 1003, 5003 and 1503.
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(k)
					.toString()) + 500);

			mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(k).toString()) + 1000);
			mDynamicConversionText=(InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(k).toString()))+5000);
			for (int i = 0; i < mRefferecncePrice.size(); i++) {

				// A line total is added only when the item name matches a reference item (ignoring
				// case) and the quantity is not empty and not exactly "0.0". Each matching
				// reference entry adds its own total.
				if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())
						&& mDynamicQuantityText.getText().toString()
						.length() > 0 && !mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0")) {
					/*
					 * Here dynamic linking between price and quantity are
					 * calculate
					 */
				if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
					mTotalPriceWithoutRound.add(String.valueOf(((Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString()))
							* Double
							.valueOf(String.valueOf(mDynamicQuantityText
									.getText().toString())))))); 
				}
				
				else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
					// EA uses the secondary price at the same index i, so arraysecondaryprice must
					// stay aligned with mRefferecncePrice.
					mTotalPriceWithoutRound.add(String.valueOf((Double
							.valueOf(((Double.valueOf( String.valueOf(mDynamicQuantityText.getText().toString()))*Double.valueOf(String.valueOf(arraysecondaryprice.get(i).toString())))))))); 
					}
				
				
		else{
			  mTotalPriceWithoutRound.add(String.valueOf(((Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString()))*Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())))))); 
					}
				}				
			}

		}
	}
	
	/*For Editor for first Route Spinner*/
	
	private void firstRouteValue(String string) {
		SharedPreferences.Editor e = pref.edit();
		// commit writes the preference synchronously before the next line runs.
		e.putString("sale_route_value", string);
		e.commit();
		CommonMethods.prtMsg("value in first route value is::" + string);

	}
	
	/*For adding Decimals*/
	
	public BigDecimal DecimalValidationWithoutRounding(double x,
			int numberofDecimals) {
		CommonMethods.prtMsg("Deciamal Check :::::qwe::::::: " + x);
		BigDecimal decimal;
		// Positive values are cut down to the given number of decimals with ROUND_FLOOR, so 12.349
		// at 2 decimals gives 12.34. Zero and negative input give 0 at that scale, for example
		// 0.00. Building the value from String.valueOf keeps the short decimal form of the double
		// rather than its full binary expansion.
		if (x > 0) {
			CommonMethods.prtMsg("Deciamal Check :::::::::::: "+ new BigDecimal(String.valueOf(x)).setScale(numberofDecimals,BigDecimal.ROUND_FLOOR));

			decimal = new BigDecimal(String.valueOf(x)).setScale(numberofDecimals,BigDecimal.ROUND_FLOOR);
		} else {
			decimal = new BigDecimal(String.valueOf(0)).setScale(numberofDecimals, BigDecimal.ROUND_CEILING);
		}
		return decimal;
	}	
	
	/* For Tax Calculation */
	
	public void mTaxCalculation() {		
		mPriceList = new ArrayList();
		mTotalPrice = 0.00;
		mVatTax = 0.00;
		mOtherTax = 0.00;		
		mTotalVatTaxWithoutRound = new ArrayList();
		mTotalOtherTaxWithoutRound = new ArrayList();
		BillingConstant.mSalePrintablePrice= new ArrayList();
		BillingConstant.mSalePrintableVatTax= new ArrayList();
		BillingConstant.mSalePrintableOtherTax= new ArrayList();

		/* This mS-no Array is used to Link the dynamic id's with Card update */

		for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {
			CommonMethods.prtMsg("loop Count Test :::::: "+ mTotalPriceWithoutRound.size() + "   " + i);
			mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String
					.valueOf(mSnoDataList.get(i))) + 1500);
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
					.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);

			if (mDynamicPriceText.getText().toString().length() > 0) {
				mPriceList.add(mDynamicPriceText.getText().toString());
				/* Tax Calculation */
				for (int x = 0; x < mTaxid.size(); x++) {
					// Tax ids are "vat" or "other" followed by the item name, compared ignoring
					// case. The value is a percentage: rate 5 on 200 gives 10.0.
					if ((String.valueOf(mTaxid.get(x))).equalsIgnoreCase 
							("vat" + mDynamicItemNameText.getText().toString())) 
					{
						CommonMethods.prtMsg("llll" + mTaxid);
						if (mDynamicPriceText.getText().toString().length() > 0) {
						// The running tax uses the displayed price text, while the listed tax uses
						// the unrounded line total.
						mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x))) * (Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
						mTotalVatTaxWithoutRound.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x)))) * (Double.parseDouble(mTotalPriceWithoutRound.get(i).toString()))) / 100));
						BillingConstant.mSalePrintableVatTax.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x)))) * (Double.parseDouble(mTotalPriceWithoutRound.get(i).toString()))) / 100));
						BillingConstant.mSalePrintableOtherTax.add("0");
						}
					}
					if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" 	+ mDynamicItemNameText.getText().toString())) {
						if (mDynamicPriceText.getText().toString().length() > 0) {
						mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x))) * (Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
						mTotalOtherTaxWithoutRound.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x)))) * (Double.parseDouble(mTotalPriceWithoutRound.get(i).toString()))) / 100));
						BillingConstant.mSalePrintableOtherTax.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x)))) * (Double.parseDouble(mTotalPriceWithoutRound.get(i).toString()))) / 100));
						BillingConstant.mSalePrintableVatTax.add("0");
						}
					}
				}
			}
		}

		double mPriceCheck = 0;
		double mVatCheck = 0;
		double mOtherCheck = 0;		
		/*Fill values in screen */
		BillingConstant.mSalePrintablePrice=mTotalPriceWithoutRound;
		BillingConstant.mSalePrintableVatTax=mTotalVatTaxWithoutRound;
		BillingConstant.mSalePrintableOtherTax=mTotalOtherTaxWithoutRound;
		
		for (int j = 0; j < mTotalPriceWithoutRound.size(); j++) {
			mPriceCheck += Double.valueOf(mTotalPriceWithoutRound.get(j).toString());
		}
		for (int j = 0; j < mTotalVatTaxWithoutRound.size(); j++) {			
			mVatCheck += Double.valueOf(mTotalVatTaxWithoutRound.get(j).toString());
		}
		for (int j = 0; j < mTotalOtherTaxWithoutRound.size(); j++) {
			mOtherCheck += Double.valueOf(mTotalOtherTaxWithoutRound.get(j).toString());
		} 
		if(mVatCheck != mOtherCheck){
			mOtherCheck = mVatCheck;
		}
		
		// String.format rounds to two decimals here, unlike DecimalValidationWithoutRounding. The
		// amount paid is prefilled with the net amount.
		mPriceEdit.setText( String.format("%.2f", mPriceCheck));
		mVatEdit.setText(String.format("%.2f",mVatCheck));
		mOtherTaxEdit.setText(String.format("%.2f",mOtherCheck));
		mNetAmountEdit
		.setText(String.format("%.2f", (mPriceCheck+ mVatCheck + mOtherCheck)));
		mAmountPaidEdit
		.setText(String.format("%.2f", (mPriceCheck+ mVatCheck + mOtherCheck)));
		}



	/**
	 * For the item whose name matches, subtracts the entered quantity from its stock and shows the
	 * remainder as the field's error text. For example, stock 10 minus an entry of 12.5 gives
	 * -2.5.
	 */
	public void mQuantityCalculation() {

		// item name and conversion views sit at fixed id offsets from the quantity field
		mDynamicPriceText = (TextView) findViewById(mPriceTextPos);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos - 500);
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);
		for (int i = 0; i < mRefferecnceItem.size(); i++) {

			if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

			// KG and any unit other than EA read stock from mRefferecnceQty. EA reads stock from
			// arraysecondaryqty.
			if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
				if (mDynamicQuantityText.getText().toString().length() > 0) {
					CommonMethods.prtMsg("current::: Ref:::::::::"+ mRefferecnceQty);
					CommonMethods.prtMsg("current::: itemqty:::::::::"+ itemqty);
					if (mDynamicQuantityText.getText().length() != 0) {
						cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))
											- Double.valueOf(mDynamicQuantityText.getText().toString());
					}
					if (cutrrentQty < 0.00) {
						// Records the id of the quantity field that went over stock.
						newquanpos = mQuantityPos;
						// The over-stock dialog opens only while openqty is 0 and the field is on
						// screen, so hidden rows never raise it.
						if (openqty==0) {
							if (mDynamicQuantityText.isShown()) {
								openDialogforQantity();
							}
						}


					}

				}
				// Shown even when nothing was entered, using the last value held in cutrrentQty.
				mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
				CommonMethods.prtMsg("gggggggggg"+itemqty+i);
			} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
				if (mDynamicQuantityText.getText().toString().length() > 0) {
					if (mDynamicQuantityText.getText().length() != 0) {
						cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))
										- Double.valueOf(mDynamicQuantityText.getText().toString());
					}
					if (cutrrentQty < 0) {
						newquanpos = mQuantityPos;
						if (openqty==0) {
							if (mDynamicQuantityText.isShown()) {
								openDialogforQantity();
							}
						}

					}

				}
				mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
				CommonMethods.prtMsg("gggggggggg"+itemqty+i);
			} else {
				if (mDynamicQuantityText.getText().toString().length() > 0) {
					if (mDynamicQuantityText.getText().length() != 0) {
						cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))
										- Double.valueOf(mDynamicQuantityText.getText().toString());
					}
					if (cutrrentQty < 0) {
						newquanpos = mQuantityPos;
						if (openqty==0) {
							if (mDynamicQuantityText.isShown()) {
								openDialogforQantity();
							}
						}
					}

				}
				mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
				CommonMethods.prtMsg("gggggggggg"+itemqty+i);
			}
			}
		}

    }

	/**
	 * Shows the available stock for the matching item without subtracting any entry. The name is
	 * matched against items, while the loop is bounded by mRefferecnceItem.
	 */
	public void mShowCurrentQuantity() {
		mDynamicPriceText = (TextView) findViewById(mPriceTextPos);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos  - 500);
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);
		for (int i = 0; i < mRefferecnceItem.size(); i++) {

			if (String.valueOf(items.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

				if (mDynamicQuantityText.getText().toString().length() > 0) {
				if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
					mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf((String) mRefferecnceQty.get(i)), 3)));
				} else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
					// EA stock is formatted to two decimals here, while the other branches cut to
					// three decimals without rounding.
					mDynamicQuantityText.setError(String.format("%.2f", Double.valueOf(Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))))));
				}else {

					mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding( Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))), 3)));

				}
					CommonMethods.prtMsg("cal"+mRefferecnceQty+i);
				}else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
					mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))), 3)));

				}
				else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){

					// A stored "NaN" secondary quantity is shown as 0 instead of being parsed.
					if (String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN")) {
						mDynamicQuantityText.setError("0");

					}else {
						mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))), 3)));
					}

				}
				else {
					mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding( Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))), 3)));

				}


			}
		}


	}
	/**
	 * Loads the shops for the route typed in mRouteEdit and wires the shop picker.
	 */
	class ShopDetails implements Runnable {

		public void run() {
			route_name = (mRouteEdit.getText().toString());
			String qry = "SELECT * FROM " + "billRouteList"
					+ " WHERE route_name='" + route_name.replace("'", "''") + "'";

			String q = "SELECT * FROM EcplBillingDealer WHERE route_id = '"
					+ queryRouteId(qry) + "'";

			reta_name = queryretailerDB(q);
			rt = new String[reta_name.size()];
			for (int i = 0; i < reta_name.size(); i++) {
				// Labels take the form "name-id". A selection is later matched against these
				// labels to get back the index into reta_name.
				rt[i] = reta_name.get(i).getRetailerName() + "-"
						+ reta_name.get(i).getRetailerId();
				CommonMethods.prtMsg("The getRetailerName() size is ::::::::"
								+ rt[i]);
				if (rt.equals(null)) {

					CommonMethods.prtMsg("selection::::::"
							+ "rt equals::::::" + reta_name.size());

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							SaleScreen_roi.this);

					alertDialogBuilder.setTitle("ECPL");

					alertDialogBuilder
							.setMessage("No Shop Name,  ")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
											dialog.cancel();
										}
									});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				} else {

					CommonMethods.prtMsg("rt is :::::::::"
							+ rt.toString());

					ArrayAdapter<String> retailernameadapter = new ArrayAdapter<String>
					                                       (SaleScreen_roi.this,R.layout.route_adapter,rt);

					retailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
					mShopNameEdit.setAdapter(retailernameadapter);

					mShopNameEdit.setTextColor(Color.BLACK);

					CommonMethods.prtMsg("shop name before::::::::::");
					// When the screen was opened through a QR code, the shop field stays locked.
					if(isQrcode) {
						mShopNameEdit.setEnabled(false);
					}else {
						mShopNameEdit.setEnabled(true);
					}
					mShopNameEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
							d_name = mShopNameEdit.getText().toString();
							String selection = (String) parent.getItemAtPosition(position);
							CommonMethods.prtMsg("selection::::::::::::"
									+ selection);
							for (int i = 0; i < rt.length; i++) {
								CommonMethods
										.prtMsg("selection:::::: rt.length::"
												+ rt.length);
								// The comparison ignores case and the first match wins because of
								// the break, so duplicate labels resolve to the earlier retailer.
								if (selection.equalsIgnoreCase(rt[i]
										.toString())) {
									re_id = reta_name.get(i).getRetailerId();
									// GST_NUMBER falls back to an empty string, while tinno below
									// falls back to "0".
									if (reta_name.get(i).getTinno() != null && reta_name.get(i).getTinno().length() > 0) {
										BillingConstant.GST_NUMBER = reta_name.get(i).getTinno();
									} else {
										BillingConstant.GST_NUMBER = "";
									}
									
									CommonMethods.prtMsg("Billl Gst numberrrr......."+"22"+ BillingConstant.GST_NUMBER+"   "+reta_name.get(i).getTinno()+"  "+reta_name.get(i).getRetailerName());

									String add = reta_name.get(i)
											.getRetailerAddress().toString();
									 BillingConstant.SHOPPHONENO = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
									String  con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
									String pin = reta_name.get(i)
											.getRetailerPincode().toString().toUpperCase();

									String tin = reta_name.get(i)
											.getTinno().toString();

									CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()"+
											reta_name.get(i)
											.getTinno().toString());

									if (tin != null && !tin.isEmpty() &&tin.length()!=0) {

										BillingConstant.tinno = tin;
										CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is"+ BillingConstant.tinno);
								} else {
										BillingConstant.tinno = "0";
										CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is"+ BillingConstant.tinno);
									}
									CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is"+ BillingConstant.tinno);


									oamt = reta_name.get(i)
											.getRetailerOutStandingAmount();
									CommonMethods.prtMsg("OAmt:::::::::::"+oamt);

									// outamt keeps the raw outstanding amount, including negative
									// values. Only the displayed credit is clamped at zero. For
									// example, -150.5 is stored as "-150.5" and shown as "0.00".
									BillingConstant.outamt=Double.toString(oamt);
									
									CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::"+ BillingConstant.outamt);

									CommonMethods.prtMsg("checking oamt amount::: "+oamt);
									if (oamt<0) {
										oamt=0;
									}
									mTotalCreditEdit.setText(String.valueOf(oamt));

									// Replaces the previous text with a two-decimal value.
									mTotalCreditEdit.setText(String.format("%.2f", Double.valueOf(oamt)));

									creditlimit=reta_name.get(i)
											.getRetailerCreditLimit();
									CommonMethods.prtMsg("credit check::::::::"+ creditlimit);

									BillingConstant.creditlimit=creditlimit;

									CommonMethods.prtMsg("con_no::::::::"+con_no);
									CommonMethods.prtMsg("pin::::::::"+pin);
									CommonMethods.prtMsg("retaileraddr::::::::"+add);
									CommonMethods.prtMsg("creditlimit::::::::"+ creditlimit);

									mShopAddressEdit.setText(add + "\nPIN CODE: "
											+ pin + "\nPHONE NO:" + con_no);
									d_shop = add;

									BillingConstant.r_dealer = d_name;

									BillingConstant.r_shop = d_shop;
									BillingConstant.r_pincode = "Pin code:"
											+ pin;
									BillingConstant.r_phno = "Phone no:"
											+ con_no;

									CommonMethods
											.prtMsg("passadr:::::sh::::::::"
													+ BillingConstant.r_shop);
									CommonMethods
											.prtMsg("passadr:::pin:::"
													+ BillingConstant.r_pincode);
									CommonMethods
											.prtMsg("passadr::nol::::"
													+ BillingConstant.r_phno);

									BillingConstant.distributor = route_name;

									BillingConstant.re_id = re_id;
									// tempshop holds the retailer id. getTempShopDetails uses it
									// as shop_id for TMP retailers.
									BillingConstant.tempshop=re_id;
									BillingConstant.area = area_name;
									CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::"+ BillingConstant.re_id);

									// Amount and item entry become usable only after a shop has
									// been chosen.
									mAmountRecivedEdit.setEnabled(true);
									mDynamicItemNameText
									.setFocusableInTouchMode(true);
							mDynamicItemNameText.setFocusable(true);
									mDynamicItemNameText
											.setFocusableInTouchMode(true);
									mDynamicItemNameText.setFocusable(true);
									break;
								}

							}

						}
					});
				}
				
			}
			preloaderStop1();
		}
	}

	/**
	 * Copies the query's rows into a fresh BillingConstant.tempShopData, so with several rows the
	 * last one wins. Returns true if at least one row was read. Returns false and clears tempshop
	 * when there are no rows. Any exception also returns false, which includes a non-numeric
	 * area_Id or logout_emp_id.
	 */
	public boolean collectData(String q) {

		boolean flag = true;
		Cursor c;
		// Replaced before the query runs, so a failed or empty lookup leaves an empty DTO rather
		// than the previous shop's data.
		BillingConstant.tempShopData = new ShopDetailsDto();
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(SaleScreen_roi.this);
			c = db.open().getDatabaseObj().rawQuery(q, null);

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
			int tinIndex=c.getColumnIndex("tinno");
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

			CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss"+shop_id_str_index);

			CommonMethods.prtMsg("count in shop bill is:::::::::::::"+c.getCount());

			if(c.getCount() > 0) {

				while (c.moveToNext()) {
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
					// Territory, employee and IMEI values come from the logged-in session held in
					// Constant, not from the row.
					BillingConstant.tempShopData.setTerritory_id(Constant.territory_id);
					BillingConstant.tempShopData.setContact_number(c.getString(contactNumIndex));
					BillingConstant.tempShopData.setEmp_id(Constant.Emp_Id);
					BillingConstant.tempShopData.setEmp_code(Constant.emp_code);
					BillingConstant.tempShopData.setDescription(c.getString(descriptionIndex));
					BillingConstant.tempShopData.setImei_no(Constant.Imei_no);
					BillingConstant.tempShopData.setChain_value(c.getString(chain_str_index));
					// A null or empty tinno is stored as "0".
					if(c.getString(tinIndex)!=null) {
						if ((!c.getString(tinIndex).isEmpty()) && c.getString(tinIndex).length() >= 1) {
							BillingConstant.tempShopData.setTinno(c.getString(tinIndex));
						} else {
							BillingConstant.tempShopData.setTinno("0");
						}
					}else{
						BillingConstant.tempShopData.setTinno("0");
					}
					BillingConstant.tempShopData.setShopId(c.getString(shop_id_str_index));
					CommonMethods.prtMsg("shop name id:::::::::::"+c.getString(shop_id_str_index));
					BillingConstant.tempShopData.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
					BillingConstant.tempShopData.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
					BillingConstant.tempShopData.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
					BillingConstant.tempShopData.setShopCategory(c.getString(shop_category_index));
					BillingConstant.tempShopData.setMailId(c.getString(mail_id_index));

				}

				flag = true;

				
			}else{

				BillingConstant.tempshop = null;
				flag = false;
			}


		} catch (Exception e) {
			flag = false;
			CommonMethods.prtMsg("EEEEEE  "+e.toString());
		}

		return flag;
	}

	/**
	 * A non-empty re_id without "TMP" is a regular retailer: tempshop is cleared and the method
	 * returns true. A re_id containing "TMP" loads its details from shop_details. A null or empty
	 * re_id returns false.
	 */
	public boolean getTempShopDetails(){
		boolean flag = false;

		CommonMethods.prtMsg("Temp  shop id is:::::::"+BillingConstant.tempshop + " --- "+BillingConstant.re_id );

		if ((BillingConstant.re_id!=null) && (!(BillingConstant.re_id.contains("TMP"))) && (BillingConstant.re_id.length()>0)){
			BillingConstant.tempshop = null;
			flag = true;

		}else if (BillingConstant.re_id != null && BillingConstant.re_id.contains("TMP")){

			String q = "SELECT * FROM shop_details WHERE shop_id = '"+BillingConstant.tempshop+"'";

			CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqqq shop id is:::::::"+q);

			flag = collectData(q);

		}
		return flag;
	}




    // Loads the stock items and the route's retailers, then fills the shop fields.
    class startpreLoader1 implements Runnable {
        @Override
        public void run() {
            // This runnable touches views throughout, so it has to run on the UI thread.
            circleAnimation.start();

            CommonMethods.prtMsg("Time check....1");
            route_name = mRouteEdit.getText().toString();
            CommonMethods.prtMsg("routebm" + route_name);
            route_name.toString().trim();
            CommonMethods.prtMsg("route_id iks ::::::::::ins saleeeeeeeeeeee:::" + BillingConstant.getRouteId);
            // The shop fields are cleared first so a previous route's shop does not stay on
            // screen. The preselect block below may fill them again.
            mShopNameEdit.setText("");
            mShopAddressEdit.setText("");
            String routeId = "";
            String qry = null, strQry = null;
            String mState = pref.getString("ecpl_login_key", "");
            CommonMethods.prtMsg("Time check....2");
            // For the Kerala login the route comes from the text typed in mRouteEdit. Every other
            // state uses Constant.Route_Name, so typing a route there has no effect on which
            // retailers load.
            if (mState.equalsIgnoreCase(Constant.CONST_KERALA)) {
                // Both branches build the same stock query. It keeps rows whose current_qty is not
                // '0.001' and whose stock_id does not begin with "ST"; only the route lookup
                // differs between branches.
                strQry = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty,stock_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty,secondaryprice,lotno,route_id,short_item_name,item_hsn FROM ECPLStockdetails WHERE current_qty <> '0.001' AND stock_id not like 'ST%'";
                // Single quotes in the route name are doubled so it fits inside the SQL literal;
                // for example "Main's Road" becomes "Main''s Road".
                routeId = queryRouteId("SELECT * FROM billRouteList WHERE route_name='" + route_name.replace("'", "''") + "'");
                qry = "SELECT * FROM EcplBillingDealer WHERE route_id = '" + routeId + "'";
            } else {
                strQry = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty,stock_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty,secondaryprice,lotno,route_id,short_item_name,item_hsn FROM ECPLStockdetails WHERE current_qty <> '0.001' AND stock_id not like 'ST%'";
                routeId = queryRouteId("SELECT * FROM billRouteList WHERE route_name='" + String.valueOf(Constant.Route_Name).replace("'", "''") + "'");
                qry = "SELECT * FROM EcplBillingDealer WHERE route_id = '" + routeId + "'";
            }
            CommonMethods.prtMsg("Time check....3");
            CommonMethods.prtMsg("qqqqqqqqqqqqqqqq is::::::::::" + qry + "    " + route_name);


            stock_items = queryItems(strQry);


            CommonMethods.prtMsg("Time check....4");


            reta_name = queryretailerDB(qry);

            // rt is built index-for-index with reta_name, and the lookups below depend on that:
            // rt[i] and reta_name.get(i) must describe the same retailer. If no retailers come
            // back, rt is empty, the loop never runs, and the shop field keeps whatever adapter it
            // had before.
            rt = new String[reta_name.size()];

            CommonMethods.prtMsg("Time check....5");
            for (int i = 0; i < reta_name.size(); i++) {
                // Each entry reads "name-id", for example "Main Stores-R12". Shops with the same
                // name therefore stay distinct, because matching below compares the whole string.
                rt[i] = reta_name.get(i).getRetailerName() + "-" + reta_name.get(i).getRetailerId();
                CommonMethods.prtMsg("The getRetailerName() size is ::::::::" + rt[i]);

                if (rt.equals(null)) {
                    CommonMethods.prtMsg("selection::::::rt equals::::::" + reta_name.size());
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen_roi.this);
                    alertDialogBuilder.setTitle("ECPL");
                    alertDialogBuilder
                            .setMessage("No Shop Name,  ")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();

                                        }
                                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else {
                    // The adapter and click listener are reinstalled on every pass. Only the ones
                    // from the last pass remain, and by then every rt entry is filled.
                    CommonMethods.prtMsg("rt is :::::::::" + rt.toString());
                    ArrayAdapter<String> retailernameadapter = new ArrayAdapter<String>
                            (SaleScreen_roi.this, R.layout.route_adapter, rt);

                    retailernameadapter
                            .setDropDownViewResource(android.R.layout.simple_spinner_item);
                    mShopNameEdit.setAdapter(retailernameadapter);
                    mShopNameEdit.setTextColor(Color.BLACK);
                    CommonMethods.prtMsg("shop name before::::::::::");

                    if (isQrcode) {
                        mShopNameEdit.setEnabled(false);
                    } else {
                        mShopNameEdit.setEnabled(true);
                    }

                    mShopNameEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
                            d_name = mShopNameEdit.getText().toString();

                            String selection = (String) parent.getItemAtPosition(position);
                            CommonMethods.prtMsg("selection::::::::::::" + selection);

                            for (int i = 0; i < rt.length; i++) {
                                CommonMethods.prtMsg("selection:::::: rt.length::" + rt.length);

                                // The comparison ignores case, and the break stops at the first
                                // hit. If two entries differ only in case, the earlier retailer
                                // wins.
                                if (selection.equalsIgnoreCase(rt[i].toString())) {
                                    re_id = reta_name.get(i).getRetailerId();
                                    // GST_NUMBER is cleared when the retailer has no tin, so a
                                    // previous shop's number is not carried into this bill.
                                    if (reta_name.get(i).getTinno() != null
                                            && reta_name.get(i).getTinno().length() > 0) {
                                        BillingConstant.GST_NUMBER = reta_name.get(i).getTinno();
                                    } else {
                                        BillingConstant.GST_NUMBER = "";
                                    }

                                    String add = reta_name.get(i).getRetailerAddress().toString();
                                    BillingConstant.SHOPPHONENO = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                                    // These locals shadow the double fields con_no and pin, so
                                    // those fields are never changed here.
                                    String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                                    String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                                    String tin = reta_name.get(i).getTinno().toString();

                                    CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());

                                    // An empty tin is stored as "0" in tinno, while GST_NUMBER
                                    // above is stored as "".
                                    if (tin == null || tin.isEmpty() || tin.length() == 0) {

                                        tin = "0";
                                        BillingConstant.tinno = tin;

                                        CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is" + tin);
                                    } else {
                                        BillingConstant.tinno = tin;

                                        CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + tin);

                                    }

                                    CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is" + tin);

                                    oamt = reta_name.get(i).getRetailerOutStandingAmount();

                                    CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                                    // outamt is stored before the clamp below, so it keeps the
                                    // signed value. An outstanding of -150.5 is saved as "-150.5"
                                    // but shown as "0.00".
                                    BillingConstant.outamt = Double.toString(oamt);
                                    CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);
                                    CommonMethods.prtMsg("checking oamt amount::: " + oamt);

                                    if (oamt < 0) {
                                        oamt = 0.0;
                                    }
                                    mTotalCreditEdit.setText(String.valueOf(oamt));
                                    // This overrides the line above with two decimals, for example
                                    // 1234.5 shows as "1234.50". String.format uses the default
                                    // locale, so the decimal separator can vary.
                                    mTotalCreditEdit.setText(String.format("%.2f", oamt));
                                    creditlimit = reta_name.get(i).getRetailerCreditLimit();
                                    CommonMethods.prtMsg("credit check::::::::" + creditlimit);
                                    BillingConstant.creditlimit = creditlimit;
                                    CommonMethods.prtMsg("con_no::::::::" + con_no);
                                    CommonMethods.prtMsg("pin::::::::" + pin);
                                    CommonMethods.prtMsg("retaileraddr::::::::" + add);
                                    CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);


                                    mShopAddressEdit.setText(add + "\n" + "PIN CODE: " + pin + "\nPHONE NO:" + con_no);

                                    d_shop = add;

                                    BillingConstant.r_dealer = d_name;
                                    BillingConstant.r_shop = d_shop;
                                    // The pin and phone are saved with their labels already
                                    // attached, so readers of r_pincode and r_phno get "Pin
                                    // code:..." and "Phone no:...".
                                    BillingConstant.r_pincode = "Pin code:" + pin;
                                    BillingConstant.r_phno = "Phone no:" + con_no;
                                    CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
                                    CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
                                    CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);

                                    // distributor takes the route text read at the start of this
                                    // run. In the non-Kerala branch that text may differ from the
                                    // route the retailers came from.
                                    BillingConstant.distributor = route_name;
                                    BillingConstant.re_id = re_id;
                                    BillingConstant.tempshop = re_id;
                                    BillingConstant.area = area_name;

                                    CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);
                                    // The amount and item fields open up only after a shop has
                                    // been matched and its details stored.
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
            // Preselect the shop already stored in Constant.Shop_Name
            if (Constant.Shop_Name != null) {
                CommonMethods.prtMsg("Testing 1111");
                mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
                mShopNameEdit.setText(Constant.Shop_Name);
                mShopAddressEdit.setText(Constant.Shop_Address);
                // The route text is set after the retailers are loaded, so it does not cause a
                // reload.
                mRouteEdit.setText(Constant.Route_Name);

                d_name = mShopNameEdit.getText().toString();
                CommonMethods.prtMsg("Testing 1111yyy " + rt);

                for (int i = 0; i < rt.length; i++) {
                    CommonMethods.prtMsg("selection:::::: rt.length::" + rt[i].toString());

                    if (mShopNameEdit.getText().toString().trim().equalsIgnoreCase(rt[i].toString().trim())) {
                        re_id = reta_name.get(i).getRetailerId();
                        CommonMethods.prtMsg("Testing 1111yyy " + re_id);
                        String add = reta_name.get(i).getRetailerAddress().toString();
                        CommonMethods.prtMsg("Testing 1111yyy " + add);

                        BillingConstant.SHOPPHONENO = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                        String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                        String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                        String tin = reta_name.get(i).getTinno().toString();

                        CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());

                        if (tin == null || tin.isEmpty() || tin.length() == 0) {

                            tin = "0";
                            BillingConstant.tinno = tin;

                            CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is" + tin);
                        } else {
                            BillingConstant.tinno = tin;

                            CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + tin);

                        }

                        CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is" + tin);

                        oamt = reta_name.get(i).getRetailerOutStandingAmount();
                        CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                        BillingConstant.outamt = Double.toString(oamt);
                        CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);
                        CommonMethods.prtMsg("checking oamt amount::: " + oamt);

                        if (oamt < 0) {
                            oamt = 0.0;
                        }
                        mTotalCreditEdit.setText(String.valueOf(oamt));
                        mTotalCreditEdit.setText(String.format("%.2f", oamt));
                        creditlimit = reta_name.get(i).getRetailerCreditLimit();
                        CommonMethods.prtMsg("credit check::::::::" + creditlimit);
                        BillingConstant.creditlimit = creditlimit;
                        CommonMethods.prtMsg("con_no::::::::" + con_no);
                        CommonMethods.prtMsg("pin::::::::" + pin);
                        CommonMethods.prtMsg("retaileraddr::::::::" + add);
                        CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);


                        mShopAddressEdit.setText(add + "\n" + "PIN CODE: " + pin + "\nPHONE NO:" + con_no);

                        d_shop = add;

                        BillingConstant.r_dealer = d_name;
                        BillingConstant.r_shop = d_shop;
                        BillingConstant.r_pincode = "Pin code:" + pin;
                        BillingConstant.r_phno = "Phone no:" + con_no;
                        CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
                        CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
                        CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);

                        BillingConstant.distributor = route_name;
                        // The stored re_id is replaced only when it is already non-empty. If it is
                        // null, the exception is caught and the value stays null.
                        try {
                            if (BillingConstant.re_id.length() > 0) {
                                BillingConstant.re_id = re_id;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        BillingConstant.tempshop = re_id;
                        BillingConstant.area = area_name;

                        CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);
                        mAmountRecivedEdit.setEnabled(true);
                        mDynamicItemNameText.setFocusableInTouchMode(true);
                        mDynamicItemNameText.setFocusable(true);
                        // Focus moves to the item field so entry can start straight away on the
                        // preselected shop.
                        mDynamicItemNameText.requestFocus();
                    }
                }
            }
            // The loader stops only after both queries and the shop fill have finished.
            preloaderStop1();
        }
    }
}
