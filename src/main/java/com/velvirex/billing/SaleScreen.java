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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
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
import java.util.HashMap;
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
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.velvirex.billing.httpconnection.HttpConfig;
import com.velvirex.billing.pojo.MainPriceDto;
import com.velvirex.billing.pojo.TransactionsResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.database.SQLException;
import java.util.Collections;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import java.math.BigDecimal;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;

/**
 * Declares state only. Every field is per-instance except fa and mChildGrossAmtList, which are
 * static and so shared by every instance of this screen in the process.
 */
public class SaleScreen extends Add {

    /**
     * Being static, this holds one value for the whole process; each assignment replaces the
     * previous one, whichever instance made it.
     */
    public static Activity fa;
    ImageView ime_perloader;
    AnimationDrawable circleAnimation;
    TextView mAreaText, mRouteText, mItemSnoText, mItemNameText, mItemQuantityText,
            mItemPriceText, mHedderText, mLine, mTotalCreditText, mOfferSNoText,
            mOfferNameText, mOfferQuantityText, mOfferHedderText, mCurrentCreditText,
            mNetAmountText, mAmountPaidText, mAmountRecivedText, mDiscountText,
            mOtherTaxText, mVatText, mPriceText,
            mVatEdit, mOtherTaxEdit, mNetAmountEdit,
            mTotalCreditEdit, mCurrentCreditEdit,
            mChildDiscountPriceText, mChildAdditionalText, mChildOtherTaxEdit, mChildVatEdit,
            mChildTotalPriceEdit, mChildTotalcreditEdit, mChildCurrentcreditEdit,
            mChildTotalcreditText, mChildCurrentcreditText, mChildNetamountText, mChildNetamountEdit,
            mChildPriceText, mChildVatText, mChildOtherTaxText, mChildTotalPriceText,
            mShopAddressEdit, mDynamicSnoText, mDynamicSnoTextforOffer, mDynamicPriceText,
            mDynamicPriceTextforOffer, mChildSnoText, mChildQuantityText,
            mChildItemNameText, mChildAmountPaidText, mChildAmountreceived,
            mChildSalesOfficer, mChildConvertionText,
            mPriceEdit, mItemConversionText, mOfferConversionText, mDynamicPaymentText;

    EditText mDiscountinvEdit, mDiscountEdit, mAmountRecivedEdit, mChildAmountPaidEdit,
            mAmountPaidEdit, mChildDiscountPriceEdit, mChildAmountreceivededit, mChildSalesOfficeredit;
    InstantAutoComplete mAreaEdit, mRouteEdit, mShopNameEdit, mChildShopName;
    InstantAutoComplete mDynamicItemNameText, mDynamicItemNameTextforOffer, mDynamicConversionText, mDynamicConversionTextforOffer;
    TextView mDynamicConversionTextDuplicate;
    TextView amnt_out;
    EditText mDynamicQuantityText, mDynamicQuantityTextforOffer, mChildAddressEdit, mfreetext_shop, mfreetext_addr, mChildAdditionalEdit;
    ImageView mDynamicCloseImg, mDynamicCloseImgforOffer, menuhomeimage;
    int mClickId;
    String item_id, item_name, item_tax, item_conversion;
    AlertDialog alertDialog, alertDialogSplit;
    LinearLayout mChildLayout;
    LinearLayout mAddressLayout, mAmountPaidLayout, mAmountRecivedLayout, mAreaLayout, mButtonLayout,
            mChildAdditionalLayout, mChildAmountPaidLayout, mChildAmountReceiveLayout, mChildCurrentcreditLayout,
            mChildDiscountPriceLayout, mChildDiscountPriceLayoutradio, mChildDynamicItemLayout, mChildHedderLayout,
            mChildNetamountLayout, mChildOtherTaxLayout, mChildSalesOfficerLayout, mChildTotalPriceLayout,
            mChildTotalcreditLayout, mChildVatLayout, mChildotherDiscountPriceLayoutradio, mCurrentCreditLayout,
            mDiscountLayout, mDiscountradioLayout, mDynamicItemLayout, mDynamicItemsTextLayout,
            mDynamicItemsTextLayoutforOffer, mDynamicOfferItemLayout, mDynamicPaymentLayout, mHedderLayout,
            mItemHedderLayout, mNetAmountLayout, mOfferHedderLayout, mOtherTaxLayout, mPriceLayout,
            mRouteLayout, mShopAddressLayout, mTotalCreditLayout, mVatLayout, mfreeAddressLayout;
    Spinner mDynamicPaymentEdit;
    String addtx, chadd;
    String tot1;
    int height;
    int width;
    int widthfordrop;
    int heightfordrop;
    ScrollView scroll;
    RadioGroup dis_type, chrg;
    RadioButton per_radio, radiobutton, radiobutton1, rupee_radio;
    RadioButton chrbttonpr, chrbttonrs, chrbttonpr1, chrbttonrs1;
    RadioGroup chrg1;
    String[] areaid;
    String[] retailerid;
    String[] routeid;
    String[] retailername;
    String[] retaileraddr;
    List<RetailerDto> reta_name;
    String[] routename;
    String[] itemprice;
    List items;
    List primary_unit;
    List secondary_unit;
    List itemqty;
    List offeritems;
    List Secondaryitems;
    List Secondaryitemqty;
    String Splititemname;
    List conversion_factor;
    List itemconversion;
    List SecondaryitemqtyforOffer;
    List Secondaryprice;
    List SecondarypriceforOffer;
    List itemqtyforOffer;
    List price;
    List itemsforOffer;
    List offeritemsforOffer;
    List primary_unitforOffer;
    List secondary_unitforOffer;
    List item_secondaryconversion;
    List item_primaryconversion;
    List itemconversionforOffer;
    ArrayAdapter conversionadapter;
    ArrayAdapter conversionadapterforOffer;
    List priceforOffer;
    List secondprice;
    List secondqty;
    InstantAutoComplete tv_item2;
    String[] acv_item_id;
    String[] acv_qty;
    String[] acv_itemoffer;
    String[] acv_item_tax;
    String[] acv_area;
    View line;
    double con_no;
    ArrayAdapter adaptor;
    ArrayAdapter adaptorforOffer;
    ArrayAdapter<String> retailernameadapter;
    KeralaBillingdb db;
    double finalprn;
    double finalprn1;
    double dis;
    double prnprice;
    double prnprice1;
    double prnpricedis;
    double prnpricedis1;
    String remaining_credit;
    String remaining_credit_amount;
    String tax_type;
    String tax_percent;
    List<AreaDto> areadto;
    List<RouteDto> routedto;
    List<StockDto> stock_items;
    /**
     * These four maps are keyed by an Integer counter; the matching counters on the next line all
     * start at 0.
     */
    HashMap<Integer, ArrayList<String>> SplitItemPriceMap = new HashMap<>();
    HashMap<Integer, ArrayList<String>> SplitVatTaxMap = new HashMap<>();
    HashMap<Integer, ArrayList<String>> SplitOtherTaxMap = new HashMap<>();
    HashMap<Integer, ArrayList<String>> SplitItemMap = new HashMap<>();
    /**
     * These counters are boxed Integer values, so comparing two of them with == checks identity
     * rather than value once they leave the small cached range.
     */
    Integer SplitItemPriceMapId = 0, SplitItemMapid = 0, SplitVatTaxMapid = 0, SplitOtherTaxMapid = 0;
    ArrayList<String> lst = new ArrayList<>();
    double getGrand;
    String getTax;
    double oamt;
    String[] roamt;
    String d_from, d_to, d_shop, d_dis, d_name, d_id, d_name_child;
    String itemname, itemid, pay, res;
    String a_id, a_name, r_id, r_name, r_addr, dis1, otrdis, r_o_amt, re_id, return_amount, out, quan, qty,
            totalpr, qty1,
            taxpercent, taxtype, area_name, route_name, chshop, chaddedit, mmSplitPrice,
            availa, lotnumber, secondaryunit, primaryunit, taxItemNameSec, taxitemname,
            addtxedit;
    int shopid;
    String MSplitConvertion, secprice, secqty, split_routeValue;
    double creditlimit;
    double update_each_value;
    int mConvertedpos, mDilogCancelPos, mDilogCancelPosforOffer, mItemPos, mItemPosforOffer,
            mOfferPos, mOfferPosforOffer, mOfferQuantityPos, mOfferQuantityPosforOffer,
            mPriceTextPos, mPriceTextPosforOffer, mPricepos, mPriceposforOffer,
            mQuantityPos, mQuantityPosforOffer, mRefferenceValue;

    boolean mOfferHide = false;
    List itemlist_forconversion;
    /**
     * Running totals start at 0.0 so the first amount added gives the correct sum without a null
     * or NaN check.
     */
    double mTotalPrice = 0.0;
    double mVatTax = 0.0;
    double mOtherTax = 0.0;
    double mNetAmoun = 0.0;
    double mDiscountPrice, mAdditionalDiscountPrice, getDiscount, getpaid;
    SharedPreferences pref;
    String data;
    Button mPrintBut, mCancelBut, mSplitBut, mOfferButton;
    boolean closeBtnCheck = false;
    boolean closeBtnCheckforOffer = false;
    boolean closeBtnQuantityCheck = false;
    boolean dis_clicked = false;
    boolean dis_clicked1 = false;
    boolean closeBtnQuantityCheckforOffer = false;
    boolean dis_clickedforOffer = false;
    double cutrrentQty = 0.0;
    double cutrrentQtyforOffer = 0.0;
    double mVatTaxValue = 0.0;
    double mOtherTaxValue = 0.0;
    String cr1, out_stand_amt, amtpay1, nprice;
    double pin;
    /**
     * An empty array rather than null, so reading its length gives 0 before any routes are loaded.
     */
    String[] routt = {};
    ArrayList<PrintDto> sales = new ArrayList<PrintDto>();
    ArrayList<PrintDto> salesnew = new ArrayList<PrintDto>();
    ArrayList<OfferDto> salesoffer = new ArrayList<OfferDto>();
    List<TransactionsPostDto> transact = new ArrayList<TransactionsPostDto>();
    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
    ArrayList<String> report_lst = new ArrayList<String>();
    ArrayList mSnoDataList = new ArrayList();
    ArrayList mPriceList = new ArrayList();
    ArrayList mTaxid = new ArrayList();
    ArrayList mTaxValue = new ArrayList();
    ArrayList mRemovedItem = new ArrayList();
    ArrayList mRemovedPrice = new ArrayList();
    ArrayList RemovedQty = new ArrayList();
    ArrayList mCheckItem = new ArrayList();
    ArrayList mRefferecnceQtyCheck = new ArrayList();
    ArrayList mRefferecncePrimeryQtyCheck = new ArrayList();
    ArrayList mRemovedSecondaryItem = new ArrayList();
    ArrayList mRemovedSecondaryPrice = new ArrayList();
    ArrayList RemovedSecondaryQty = new ArrayList();
    ArrayList mRefferecnceItem = new ArrayList();
    ArrayList mRefferecncePrice = new ArrayList();
    ArrayList mRefferecnceQty = new ArrayList();
    ArrayList mRefferecnceSecondaryItem = new ArrayList();
    ArrayList mRefferecnceSecondaryPrice = new ArrayList();
    ArrayList mRefferecnceSecondaryQty = new ArrayList();
    ArrayList mRemovedItemforOffer = new ArrayList();
    ArrayList mRemovedPriceforOffer = new ArrayList();
    ArrayList RemovedQtyforOffer = new ArrayList();
    ArrayList mRemovedSecondaryItemforOffer = new ArrayList();
    ArrayList mRemovedSecondaryPriceforOffer = new ArrayList();
    ArrayList RemovedSecondaryQtyforOffer = new ArrayList();
    ArrayList mEntireList = new ArrayList();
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
    String item_price = null;
    /**
     * Both discount types start as "%", so a discount is treated as a percentage until the type is
     * changed.
     */
    String offer_type = "%", offer_type1 = "%";
    boolean areaarray = false, childshop = false;
    int s_n = 0;
    int payid;
    boolean payboo = false;
    /**
     * Starts empty rather than null, so it can be iterated at once with no guard.
     */
    String[] rt = new String[0];
    double vatValue = 0.0;
    double OtherValue = 0.0;
    boolean comefroqty = false;
    int mValue6 = 0;
    boolean move = false;
    boolean f = true;
    boolean exceed_split = false;
    Integer splitchild = 2;
    /**
     * The view ID bases are 500 apart (0, 500, 1000 ... 5000). A base plus an offset stays clear
     * of the next base only while the offset is below 500.
     */
    int mSnoID = 0;
    int mItemNameID = 500;
    int mQuantityID = 1000;
    int mPriceID = 1500;
    int mOfferNameID = 2000;
    int mOfferQuantityID = 2500;
    int mCloseBtnID = 3000;
    int mRowID = 1000;
    int mItemID = 4000;
    int mOfferID = 4500;
    int mConversionId = 5000;
    /**
     * One past mItemNameID (500 + 1 = 501).
     */
    int newpos = 501;
    int newquanpos = 0;
    int mSnoValue = 0;
    int table_count = 0;
    int table_count_forOffer = 0;
    int preClick = 0;
    int preClickOffer = 0;
    int disableItem = 0;
    boolean offerVisible = false;
    int openqty = 0;
    int openqtyforofffer = 0;
    int mHideUptoPos = 0;
    List<String> arrayprimaryunit = new ArrayList<String>();
    List<String> arraysecondaryunit = new ArrayList<String>();
    List<String> arraysecondaryqty = new ArrayList<String>();
    List<String> arraysecondaryprice = new ArrayList<String>();
    ArrayList mRemovedPrimaryConversion = new ArrayList();
    ArrayList mRemovedSecondaryConversion = new ArrayList();
    ArrayList mTotalPriceWithoutRound = new ArrayList();
    ArrayList mSplitRefferList = new ArrayList();
    ArrayList mTotalVatTaxWithoutRound = new ArrayList();
    ArrayList mTotalOtherTaxWithoutRound = new ArrayList();
    /**
     * Default split amount.
     */
    double mSplitAmount = 5000.0;
    /**
     * Field initializers run in textual order, so this copies 5000.0 from the line above and must
     * stay below it. It is a copy of a primitive, so a later change to mSplitAmount does not
     * update it.
     */
    double mSplitAmountPassValue = mSplitAmount;
    boolean mChildEnable = false;
    double mTotalVatTaxPercentage = 0.0, mTotalOtherTaxPercentage = 0.0;
    boolean mMoveAlow = false;

    String mHSNItemCode;
    boolean alert = false;
    /**
     * The first entry has a leading space. Any code that matches on these strings must use the
     * exact text, and any code that reads a position must keep this order.
     */
    String[] Payment = {" Cash", "Credit", "CashCredit", "Cheque", "Complementary"};
    boolean amtpaid = false;
    String mItemValue = "";
    int mTotPriceID = 0;
    int mTotVatTax = 0;
    int mTotOtherTax = 0;
    int mNetAmtID = 0;
    int mAdditionalDiscount = 0;
    int mFirstDiscount = 0;
    int mAmtpaidID = 0;
    boolean mclicked = false;
    boolean splitroute = false;
    boolean json_valid = false;
    String mSplitItem, mSplitPrice, mSplitQuantity;
    double mSplitTotalPrice = 0.0;
    double mEachItemPrice = 0.0;
    int mSplitNumofItem = 1;
    int mNumOfSplitBill = 0;
    boolean mNoItemFound = true;
    int mPricePos = 0;
    /**
     * Static, so one list is shared across all instances and keeps its contents when a new
     * instance is created, unless it is cleared.
     */
    public static ArrayList mChildGrossAmtList = new ArrayList();

    /**
     * Child view IDs start at 20000, above every item and offer base (the highest is 15000), and
     * are spaced at least 500 apart.
     */
    int mChildShopNameID = 20000;
    int mChildAddressID = 21000;
    int mChildVatEditID = 22000;
    int mChildOtherTaxEditID = 23000;
    int mChildTotalPriceEditID = 24000;
    int mChildDiscountPriceEditID = 25000;
    int mChildAdditionalEditID = 25500;
    int mChildNetamountEditID = 26000;
    int mChildAmountPaidEditID = 27000;
    int mChildDynamicItemLayoutID = 28000;
    int mChildCurrentCreditEditID = 29000;
    int mChildTotalCreditEditID = 30000;
    int mChildspinner = 35000;
    int mChildpr = 40000;
    int mChildrs = 45000;
    int mChildpr1 = 50000;
    int mChildrs1 = 55000;
    int nChildgr = 60000;
    int nChildgr1 = 65000;
    int sid = 0;
    int mChildAddressIDEdit = 70000;
    int mChildAmountreceiEditID = 710000;
    int mChildSalesOfficerEditID = 720000;
    ArrayList mRefferencePoint = new ArrayList();
    ArrayList mRefferenceVatID = new ArrayList();
    ArrayList mRefferenceItemID = new ArrayList();
    boolean mParrent = true;
    boolean mChild = true;
    boolean mFirstTime = true;
    boolean mFirstTimeValue = true;
    boolean mFirstTimeValue1 = true;
    boolean mSplitOK = false;
    /**
     * Set far above every other base so generated IDs for these views do not meet the item, offer
     * or child ranges.
     */
    int mDynamicConversionTextDuplicateId = 1000000;
    /**
     * Each offer value below is its item counterpart plus 10000. For example, mItemNameIDforOffer
     * 10500 = 500 + 10000, newposforOffer 10501 = 501 + 10000, and table_countforOffer 10000 = 0 +
     * 10000. Keeping that offset lets offer rows reuse the item row layout without ID clashes.
     */
    int mSnoIDforOffer = 10000;
    int mItemNameIDforOffer = 10500;
    int mQuantityIDforOffer = 11000;
    int mPriceIDforOffer = 11500;
    int mOfferNameIDforOffer = 12000;
    int mOfferQuantityIDforOffer = 12500;
    int mCloseBtnIDforOffer = 13000;
    int mRowIDforOffer = 11000;
    int mItemIDforOffer = 14000;
    int mOfferIDforOffer = 14500;
    int mConversionIdforOffer = 15000;
    int newposforOffer = 10501;
    int newquanposforOffer = 10000;
    int mSnoValueforOffer = 0;
    int table_countforOffer = 10000;
    ArrayList mSnoDataListforOffer = new ArrayList();
    /**
     * Default unit text, used until another conversion is chosen.
     */
    String mConvertionString = "KG";



	/**
	 * Builds the screen, resets the bill state held in BillingConstant, loads routes and wires the
	 * print, split and cancel buttons.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.newbilling_sale, vg);
		db = new KeralaBillingdb(getApplicationContext());

		// To enable the Bluetooth
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// This assumes Bluetooth hardware; getDefaultAdapter() returns null without it.
		if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.enable();
		}

		// Clearing the billing constant values
		BillingConstant.mTaxid.clear();
		BillingConstant.mTaxValue.clear();
		BillingConstant.mHSNItemCode.clear();

		// BillingConstant is static and outlives this screen, so these are reset before a new bill
		// starts.
		BillingConstant.mPrintablePriceId = 0;
		BillingConstant.mPrintablePriceIdWithVATTax = 0;
		BillingConstant.mPrintablePriceIdWithOtherTax = 0;
		BillingConstant.mSaleOfficerName = "";
		BillingConstant.mShortItemName.clear();
		BillingConstant.mOriginalItemName.clear();

		intVariable();
		screenArrangement();
		valuesforarea();
		mSplitRefferList.add("0");
		head.setText("Make Split");
		mDynamicConversionText.setEnabled(false);
		mDynamicConversionTextforOffer.setEnabled(false);

		pref = PreferenceManager.getDefaultSharedPreferences(SaleScreen.this);
		discount();

		fa = this;
		mOfferButton.setVisibility(View.GONE); // hiding the offer button
		mAreaEdit.setText(acv_area[0]);
		mAreaEdit.setBackgroundDrawable(null);
		BillingConstant.discount_percent = false;
		BillingConstant.discount_rupees = false;
		BillingConstant.freetext_addr = null;
		BillingConstant.freetext_shop = null;
		chrbttonpr.setChecked(true);
		chrbttonpr1.setChecked(true);
		mfreetext_addr.setEnabled(false);
		mfreetext_shop.setEnabled(false);
		mChildAmountReceiveLayout.setVisibility(View.VISIBLE);
		mChildDiscountPriceEdit.setEnabled(false);
		mChildAdditionalEdit.setEnabled(false);
		mChildAmountPaidEdit.setEnabled(false);
		mDynamicItemNameText.setFocusableInTouchMode(false);
		mDynamicItemNameText.setFocusable(false);

		BillingConstant.childnet.clear();

		menuhomeimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(SaleScreen.this, SaleandShop.class);
				startActivity(in);
			}
		});

		mRouteEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				CommonMethods.prtMsg("m focus:::::::::::::::");
			}
		});

		mOfferButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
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
		// Any null area name shows a dialog that sends the user to the menu.
		if (!areaarray) {
			for (String i : arrayareaname) {
				if (i == null) {
					areaarray = true;
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
					alertDialogBuilder.setTitle("Acme");
					alertDialogBuilder
							.setMessage("Sorry There is no Area ")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int id) {
											Intent in = new Intent(SaleScreen.this, MenuScreen.class);
											startActivity(in);
											dialog.cancel();
										}
									});
					// creating alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// showing the dialog
					alertDialog.show();
				}
			}
		}

		mShopNameEdit.setEnabled(false);
		mRouteEdit.setEnabled(true);
		CommonMethods.prtMsg("shop and & Route   " + Constant.Shop_Name + "   " + Constant.Route_Name);
		mChildAmountreceivededit.setEnabled(false);

		// The shop name stays disabled until touched. Touching clears it, opens its list and
		// enables the free-text shop and address fields.
		mShopNameEdit.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
				mShopNameEdit.setEnabled(true);
				mShopNameEdit.setText("");
				mShopNameEdit.showDropDown();
				mShopNameEdit.requestFocus();
				mfreetext_addr.setEnabled(true);
				mfreetext_shop.setEnabled(true);
				return false;
			}
		});

		// Touching the route clears the route, shop and address. While the view is disabled this
		// listener does not fire, as Android skips touch listeners on disabled views.
		mRouteEdit.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
				CommonMethods.prtMsg("enabled route::::::::::::::::::::::");
				mRouteEdit.setText("");
				mShopNameEdit.setText("");
				mShopNameEdit.dismissDropDown();
				mShopAddressEdit.setText("");
				mRouteEdit.setEnabled(true);
				mRouteEdit.showDropDown();
				return false;
			}
		});

		area_name = mAreaEdit.getText().toString();
		CommonMethods.prtMsg("selection:::area_name:::::::::" + area_name);

		String q = "SELECT * FROM billRouteList";
		routedto = new ArrayList<RouteDto>();
		routedto = queryrouteDB(q);
		routt = new String[routedto.size()];

		// The route list must not be empty; otherwise a dialog sends the user to the menu.
		if (routedto != null && routedto.size() != 0 && !routedto.contains("0")) {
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
				@Override
				public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

					mShopNameEdit.setText("");
					mShopAddressEdit.setText("");

					CommonMethods.prtMsg("tablee:::::" + table_count);
					CommonMethods.prtMsg("table:::::" + mSnoDataList.size());

					// Picking a route with two or more rows resets the bill. It hides row layouts
					// 4001 to 4000 + table_count - 1, sets the serial in view table_count to 1,
					// clears totals and lists, and leaves mSnoDataList holding only mSnoID.
					if (table_count >= 2) {
						// Removes one entry from mCheckItem: the last one matching the current
						// item name, or index 0 when none matches.
						if (mCheckItem.size() > 0) {
							int pos = 0;
							for (int i = 0; i < mCheckItem.size(); i++) {
								if (mCheckItem.get(i).toString().equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
									pos = i;
									CommonMethods.prtMsg("position of selected Item::::::::" + pos);
								}
							}
							mCheckItem.remove(pos);
						}
						for (int i = 0; i < table_count - 1; i++) {
							int b = i + 4001;
							CommonMethods.prtMsg("valeeee:::::::::" + b);
							mDynamicItemsTextLayout = (LinearLayout) findViewById(b);
							mDynamicItemsTextLayout.setVisibility(View.GONE);
						}
						mDynamicSnoText = (TextView) findViewById(table_count);
						mDynamicSnoText.setText("1");
						mSnoValue = 1;

						mVatEdit.setText("");
						mOtherTaxEdit.setText("");
						mPriceEdit.setText("");
						mDiscountEdit.setText("");
						mAmountPaidEdit.setText("0");
						mNetAmountEdit.setText("");
						mCurrentCreditEdit.setText("");
						mTotalCreditEdit.setText("");
						mAmountRecivedEdit.setText("");
						CommonMethods.prtMsg("mtotal prc: before:" + mTotalPrice);
						mTotalPrice = 0;
						mSnoDataList.clear();
						mPriceList.clear();
						mTaxid.clear();
						mTaxValue.clear();
						mSnoDataList.add(mSnoID);
						d_name = "";
						CommonMethods.prtMsg("called inside lopppioi");
					}
					preloader_ShopDetails();

					try {
						// The main route id always comes from the first route. The sub route id is
						// the clicked route's when there are several. Failures are ignored and the
						// old ids stay.
						BillingConstant.mMainRouteId = routedto.get(0).getRoute_id();
						if (routedto.size() > 1) {
							BillingConstant.mSubRouteId = routedto.get(position).getRoute_id();
						} else {
							BillingConstant.mSubRouteId = routedto.get(0).getRoute_id();
						}
					} catch (Exception F) {
					}
				}
			});
		} else {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setTitle("Acme");
			alertDialogBuilder
					.setMessage("No data found!!")
					.setCancelable(false)
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
									Intent in = new Intent(SaleScreen.this, MenuScreen.class);
									startActivity(in);
								}
							});
			// creating alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// showing the dialog
			alertDialog.show();
		}

		preloaderStart1();
		mRouteEdit.dismissDropDown();
		mRouteEdit.setEnabled(true);
		splitroute = pref.getBoolean("split_route", false);
		firstRouteValue(routt[0]);
		CommonMethods.prtMsg("sale route in sale screen roi is::::::" + splitroute + "sale_routeValue::" + split_routeValue);

		split_routeValue = pref.getString("split_route_value", "");
		CommonMethods.prtMsg("sale route in sale screen roi is::::::" + splitroute + "sale_routeValue::" + split_routeValue);
		CommonMethods.prtMsg("sale route while chosing route is:::::::" + splitroute);
		// The route is fixed to Constant.Route_Name and locked.
		mRouteEdit.setText(Constant.Route_Name);
		CommonMethods.prtMsg("sale route while chosing route is:::in if::::" + splitroute);
		CommonMethods.prtMsg("route ::::::::::::is::::::" + routt[0]);
		mRouteEdit.dismissDropDown();
		mRouteEdit.setEnabled(false);

		mPrintBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without saved shop details the user is asked to pick the shop again.
				if (getTempShopDetails()) {
					// Both route ids must be nonzero; they are set when a route is picked.
					if (BillingConstant.mMainRouteId != 0 && BillingConstant.mSubRouteId != 0) {
						boolean canMove = false;
						boolean move = false;
						mclicked = false;
						BillingConstant.conversionlist = new ArrayList<String>();
						CommonMethods.prtMsg("sno:::;" + mSnoDataList.size());
						BillingConstant.childnet.clear();
						CommonMethods.prtMsg("anna Test1333::::::" + BillingConstant.currentcrdit + "     " + BillingConstant.newcurrentcrdit + "     " + BillingConstant.newtotalcrdit);
						// Reads the first child's credit views (29001 and 30001). newcurrentcrdit
						// and newtotalcrdit keep these values; later they are given to child 1
						// only.
						mChildCurrentcreditEdit = (TextView) findViewById(29001);
						mChildTotalcreditEdit = (TextView) findViewById(30001);
						BillingConstant.currentcrdit = mChildCurrentcreditEdit.getText().toString().trim();
						BillingConstant.newcurrentcrdit = mChildCurrentcreditEdit.getText().toString().trim();
						BillingConstant.newtotalcrdit = mChildTotalcreditEdit.getText().toString().trim();
						// When a second child exists, currentcrdit is read from child 2's views
						// instead.
						if (mChildTotalCreditEditID > 30001) {
							mChildCurrentcreditEdit = (TextView) findViewById(29002);
							mChildTotalcreditEdit = (TextView) findViewById(30002);
						}
						BillingConstant.currentcrdit = mChildCurrentcreditEdit.getText().toString().trim();
						CommonMethods.prtMsg("anna Test1333::::::" + BillingConstant.currentcrdit);

						CommonMethods.prtMsg("child ::" + mRefferencePoint.size());

						if (mChildSalesOfficeredit.getText().toString().trim().length() > 0) {
							BillingConstant.mSaleOfficerName = mChildSalesOfficeredit.getText().toString().trim();
						} else {
							BillingConstant.mSaleOfficerName = "";
						}

						// Compares whatever paid and net views the fields hold right now. A larger
						// amount only shows a toast and does not set amtpaid.
						if (mChildAmountPaidEdit.getText().toString().trim().length() > 0) {
							double amtpaid_value = Double.valueOf(mChildAmountPaidEdit.getText().toString());
							double net_amt = Double.valueOf(mChildNetamountEdit.getText().toString());
							if (amtpaid_value <= net_amt) {
								amtpaid = false;
							} else {
								Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
							}
						}
						mChildGrossAmtList = new ArrayList();
						if (mSnoDataList.size() > 1) {
							// Runs only when mSnoDataList has more than one entry. Children are
							// checked in order until the first failure. amtpaid then stays true,
							// which skips the remaining children and blocks the print flow below.
							// An empty amount only prompts; an amount above net clears the field
							// and prompts.
							for (int j = 1; j <= mRefferencePoint.size(); j++) {
								if (!amtpaid) {
									// Child j's paid amount is at j + 27000, its net at j + 26000
									// and its gross at j + 24000.
									mChildAmountPaidEdit = (EditText) findViewById(j + 27000);
									mChildNetamountEdit = (TextView) findViewById(j + 26000);
									mChildTotalPriceEdit = (TextView) findViewById(j + 24000);
									mChildGrossAmtList.add(mChildTotalPriceEdit.getText().toString());
									String amtpid = mChildAmountPaidEdit.getText().toString();
									String netpid = mChildNetamountEdit.getText().toString();
									CommonMethods.prtMsg("anna check on print:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());
									Double nt = 0.0;
									if (!netpid.equalsIgnoreCase("")) {
										nt = Double.valueOf(netpid);
									}
									Double at = 0.0;
									if (amtpid.equalsIgnoreCase("")) {
										amtpid = "";
									} else {
										at = Double.valueOf(amtpid);
									}

									if (amtpid.length() == 0) {
										amtpaid = true;
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
										alertDialogBuilder.setMessage("Please Enter the Amount To Be Paid");
										alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface arg0, int arg1) {
												mChildAmountPaidEdit.requestFocus();
											}
										});

										AlertDialog alertDialogs = alertDialogBuilder.create();
										alertDialogs.setCanceledOnTouchOutside(false);
										alertDialogs.show();
									} else if (at > nt) {
										amtpaid = true;
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
										alertDialogBuilder.setMessage("Please Enter the Amount Less Than Net Amount");
										alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface arg0, int arg1) {
												mChildAmountPaidEdit.setText("");
												mChildAmountPaidEdit.requestFocus();
											}
										});

										AlertDialog alertDialogs = alertDialogBuilder.create();
										alertDialogs.setCanceledOnTouchOutside(false);
										alertDialogs.show();
									}
								}
							}
						}

						// Checking item name and quantity of each entered row
						for (int j = 0; j < mSnoDataList.size() - 1; j++) {
							// Row view ids come from the row's sno id: +0 serial text, +500 item
							// name, +1000 quantity, +1500 price, +5000 unit. For example, the row
							// with sno id 3 has its quantity view at 1003.
							mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(j).toString()) + 500);
							mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(j).toString()) + 1000);

							mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(j).toString()) + 500);
							mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(j).toString()) + 1000);

							if (!mDynamicItemNameText.getText().toString().trim().equalsIgnoreCase("") || !mDynamicQuantityText.getText().toString().trim().equalsIgnoreCase("")) {
								if (!mRefferecnceItem.contains(mDynamicItemNameText.getText().toString())) {
									CommonMethods.prtMsg("qqqqqqqq"
											+ mDynamicItemNameText.getText().toString()
											+ offeritems
											+ mDynamicItemNameText.getId()
											+ j + mRemovedItem);

									j = mSnoDataList.size();

									newpos = mDynamicItemNameText.getId();
									mItemPos = mDynamicItemNameText.getId();

									// A row whose sno id is 0 has item view id 500, which equals
									// mItemNameID, so it never opens the prompt. closeBtnCheck
									// suppresses exactly one prompt and is then cleared.
									if (newpos != mItemNameID) {
										if (!closeBtnCheck) {
											canMove = true;
											openDialogforItem();
										}
										if (closeBtnCheck) {
											closeBtnCheck = false;
										}
									}
								} else if (mDynamicQuantityText.getText().toString().length() < 0) {
									// for quantity Msg
									CommonMethods.prtMsg("qty::::;");
									newquanpos = Integer.valueOf(mSnoDataList.get(j).toString()) + 1000;
									j = mSnoDataList.size();
									canMove = true;
									CommonMethods.prtMsg("GGGGGGGGGGGGGGGGGGP11");
									if (mDynamicQuantityText.isShown()) {
										openDialogforQantity();
									}
									move = true;
								} else if (mDynamicConversionText.getText().toString().length() < 0) {
									Toast.makeText(SaleScreen.this, "Please Enter the Unit", Toast.LENGTH_LONG).show();
									return;
								}
							}
						}
						CommonMethods.prtMsg("anna check on print11:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());
						for (int j = 0; j < mSnoDataListforOffer.size() - 1; j++) {
							mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(j).toString()) + 500);
							mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(j).toString()) + 1000);

							if (!mDynamicItemNameTextforOffer.getText().toString().trim().equalsIgnoreCase("")
									|| !mDynamicQuantityTextforOffer.getText().toString().trim().equalsIgnoreCase("")) {
								if (!mRefferecnceItem.contains(mDynamicItemNameTextforOffer.getText().toString())) {
									CommonMethods.prtMsg("qqqqqqqq"
											+ mDynamicItemNameTextforOffer.getText().toString()
											+ offeritems
											+ mDynamicItemNameTextforOffer.getId()
											+ j + mRemovedItem);
									j = mSnoDataListforOffer.size();

									newpos = mDynamicItemNameTextforOffer.getId();
									mItemPos = mDynamicItemNameTextforOffer.getId();

									if (newpos != mOfferNameID) {
										if (!closeBtnCheckforOffer) {
											canMove = true;
											openDialogforOfferItem();
										}
										if (closeBtnCheckforOffer) {
											closeBtnCheckforOffer = false;
										}
									}
								} else if (mDynamicQuantityTextforOffer.getText().toString().length() < 0) {
									CommonMethods.prtMsg("qty::::;");
									newquanpos = Integer.valueOf(mSnoDataListforOffer.get(j).toString()) + 1000;
									j = mSnoDataListforOffer.size();
									canMove = true;
									openDialogforOfferQuantity();
									move = true;
								}
							}
						}
						CommonMethods.prtMsg("anna check on print22:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());
						if (!amtpaid) {
							CommonMethods.prtMsg("anna check on print22:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());
							// Any prompt opened above sets canMove and stops the print flow.
							if (canMove == false) {
								// The route must be one of the loaded route names and d_name one
								// of rt. r_dealer is the part of d_name before the first "-":
								// "A-B" gives "A".
								if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
									// Right route details
									BillingConstant.r_dealer = d_name.split("-")[0];
									if (BillingConstant.hiddennameclick == false
											&& BillingConstant.hiddenqtyclick == false) {

										String item = mDynamicItemNameText.getText().toString().trim();
										String qtypr = mDynamicQuantityText.getText().toString().trim();
										// Payment-only mode: at most one row, an empty quantity
										// and an item not in items. The amount received is paid
										// against the outstanding instead of billing goods.
										if (table_count <= 1 && qtypr.equalsIgnoreCase("") && (items.contains(item) != true)) {

											mChildAmountreceivededit.requestFocus();
											String amnt = mChildAmountreceivededit.getText().toString().trim();
											if (!amnt.equalsIgnoreCase("")) {
												return_amount = mChildAmountreceivededit.getText().toString();
												// The received amount may not exceed
												// BillingConstant.outamt.
												if (Double.parseDouble(return_amount) > Double.parseDouble(BillingConstant.outamt)) {
													mChildAmountreceivededit.setText("");
													Toast.makeText(getApplicationContext(), "Enter the Amount Within Total Credit", Toast.LENGTH_SHORT).show();
												} else if (Connectivity.isConnected(SaleScreen.this)) {
													// The dialog only shows here, so the local updates
													// below run before the user taps Ok. Their order
													// matters: getOldCredit sets remaining_credit from
													// the current sum, getId fills lst for
													// updateReportCredit, and getReportId fills
													// report_lst for updateReport.
													ShowpopUpForAmount();
													CommonMethods.prtMsg("amount::::::::::;" + return_amount);
													CommonMethods.prtMsg("amount:::::BillingConstant.re_id:::::;" + BillingConstant.re_id);
													getOldCredit(BillingConstant.re_id);
													getId(BillingConstant.re_id);
													updateReportCredit(remaining_credit_amount);
													getReportId(BillingConstant.re_id);
													updateReport(remaining_credit);
													CommonMethods.prtMsg("t::::::::;;" + remaining_credit_amount);
													CommonMethods.prtMsg("remaining amt::::::::;;" + remaining_credit);
												} else {
													Toast.makeText(SaleScreen.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
												}
											} else {
												Toast.makeText(getApplicationContext(), "Enter the Amount You are Paying and Click Submit", Toast.LENGTH_SHORT).show();
											}

										} else if (mDynamicQuantityText.getText().toString().length() > 0) {

											// booleandis is true when the discount is blank or
											// "0".
											if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("0")) {
												BillingConstant.booleandis = true;
											} else if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("")) {
												BillingConstant.booleandis = true;
											} else {
												BillingConstant.booleandis = false;
											}

											// Each list is replaced by a new one, so a screen
											// still holding an old list keeps its contents. The
											// clear calls then empty the new lists, and
											// BillingConstant.sales and offerlist are emptied in
											// place.
											BillingConstant.offerName = new ArrayList();
											BillingConstant.offerQuan = new ArrayList();
											BillingConstant.offersecQuan = new ArrayList();
											BillingConstant.offermeasure = new ArrayList();
											BillingConstant.snolist = new ArrayList();
											BillingConstant.salesnew = new ArrayList();
											BillingConstant.salesnewdown = new ArrayList();
											BillingConstant.salesnewupper = new ArrayList();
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
											BillingConstant.newChild = new ArrayList();
											BillingConstant.mainlist = new ArrayList();
											BillingConstant.sales.clear();
											BillingConstant.salesnew.clear();
											BillingConstant.salesnewdown.clear();
											BillingConstant.salesnewupper.clear();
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
											BillingConstant.entered_qtyList_offer.clear();
											sales.clear();
											salesnew.clear();
											BillingConstant.newChild.clear();
											BillingConstant.mainlist.clear();

											// newChild receives the child start positions.
											BillingConstant.newChild.addAll(mRefferencePoint);
											CommonMethods.prtMsg("snodata list siz::;" + mSnoDataList.size() + " " + mRefferencePoint.size() + mRefferencePoint);
											CommonMethods.prtMsg("snodata list main::;" + BillingConstant.newChild.size() + BillingConstant.newChild);
											CommonMethods.prtMsg("anna check on print44:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());
											for (int y = 0; y < mSnoDataList.size(); y++) {
												mDynamicPriceText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(y).toString()) + 1500);
												String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
												mEntireList.add(getPrice_of_item);
												CommonMethods.prtMsg("mEntireList:::>>>>>" + mEntireList.size() + "mEntireList::" + mEntireList + "mSnoDataList:::" + mSnoDataList.size());
											}

											// One pass per child shop. j + 1 selects that child's
											// discount views and radio groups below, so each
											// child's rows use their own discount.
											for (int j = 0; j < mRefferencePoint.size(); j++) {
												int a = Integer.valueOf(mRefferencePoint.get(j).toString());
												Integer b = 0;
												if (mRefferencePoint.size() > j + 1) {
													b = Integer.valueOf(mRefferencePoint.get(j + 1).toString());
												} else {
													b = mSnoDataList.size();
												}

												CommonMethods.prtMsg("aaa" + a + "b:::bb" + b);
												CommonMethods.prtMsg(" mSnoDataList.size()::" + mSnoDataList.size() + "mRefferencePoint.size():" + mRefferencePoint.size());
												mPricePos = 0;

												// Rows of one child shop. mRefferencePoint holds
												// 1-based start positions. A child's rows run from
												// its start to just before the next child's start.
												// The last child stops before the final entry of
												// mSnoDataList. Example: points [1, 4] with six
												// entries give indexes 0 to 2 for the first child
												// and 3 to 4 for the second; index 5 is never read.
												for (int i = a - 1; i < (b - 1); i++) {

													CommonMethods.prtMsg("  i:::value omar:::" + i);
													mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000);
													BillingConstant.conversionlist.add(mDynamicConversionText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.conversionlist" + BillingConstant.conversionlist);

													mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 500);
													BillingConstant.namelist.add(mDynamicItemNameText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg  referen" + BillingConstant.namelist);

													mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
													BillingConstant.entered_qtyList.add(mDynamicQuantityText.getText().toString());
													BillingConstant.qtylist.add(mDynamicQuantityText.getText().toString());
													CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist);

													mDynamicPriceText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1500);
													BillingConstant.pricelist.add(mDynamicPriceText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist);

													mDynamicSnoText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 0);
													BillingConstant.snolist.add(mDynamicSnoText.getText().toString());
													PrintDto sp = new PrintDto();
													s_n = ++s_n;

													mDynamicSnoText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 0);

													// getting the sno values
													String getSno_of_item = mDynamicSnoText.getText().toString();
													sp.setSno(getSno_of_item);

													mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
													// An empty quantity counts as "5" here. This only
													// makes the zero test below false, so the row uses
													// its own views.
													String entered_qty = "5";
													if (mDynamicQuantityText.getText().toString().length() > 0) {
														entered_qty = mDynamicQuantityText.getText().toString();
													}

													// a zero quantity row takes its values from the previous row
													if (Double.valueOf(entered_qty) == 0) {
														int id1 = Integer.valueOf(mSnoDataList.get(i).toString());
														int reduced_id = id1 - 1;
														mDynamicItemNameText = (InstantAutoComplete) findViewById(reduced_id + 500);
													} else {
														mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 500);
													}
													String getName_of_item = mDynamicItemNameText.getText().toString().trim();
													CommonMethods.prtMsg(getName_of_item);
													sp.setName(getName_of_item);

													if (Double.valueOf(entered_qty) == 0) {
														int id1 = Integer.valueOf(mSnoDataList.get(i).toString());
														int reduced_id = id1 - 1;
														mDynamicConversionText = (InstantAutoComplete) findViewById(reduced_id + 5000);
													} else {
														mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000);
													}
													// A blank unit is written back into the view as
													// "KG", so the screen shows it too.
													if (mDynamicConversionText.getText().toString().length() == 0) {
														mDynamicConversionText.setText("KG");
													}
													String getConv = mDynamicConversionText.getText().toString().trim();
													CommonMethods.prtMsg(getConv);
													sp.setConv(getConv);

													// For "EA", the quantity is multiplied by the factor
													// at the same index in conversion_factor. Matching
													// is on item name, ignoring case. Example: factor 12
													// and quantity 2 give "24.0". An empty quantity view
													// sets null; no name match leaves the quantity
													// unset.
													if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
														mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
														for (int k = 0; k < itemlist_forconversion.size(); k++) {
															if (String.valueOf(itemlist_forconversion.get(k))
																	.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
																CommonMethods.prtMsg("val::::::" + mDynamicItemNameText.getText().toString());
																CommonMethods.prtMsg("idddd:::::::" + entered_qty);

																if (Double.valueOf(entered_qty) == 0) {
																	int id1 = Integer.valueOf(mSnoDataList.get(i).toString());
																	int reduced_id = id1 - 1;
																	mDynamicQuantityText = (EditText) findViewById(reduced_id + 1000);
																	CommonMethods.prtMsg("idddd:::::::" + mSnoDataList.get(i - 1));
																}
																String getQuan_of_item = null;
																if (mDynamicQuantityText.getText().toString().length() > 0) {
																	getQuan_of_item = String.valueOf((Double.valueOf(String.valueOf(conversion_factor.get(k)))
																			* Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))));
																	CommonMethods.prtMsg("val::::::" + getQuan_of_item);
																	CommonMethods.prtMsg(getQuan_of_item);
																}
																sp.setQuantity(getQuan_of_item);
															}
														}
													} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
														mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
														if (Double.valueOf(entered_qty) == 0) {
															int id1 = Integer.valueOf(mSnoDataList.get(i).toString());
															int reduced_id = id1 - 1;
															mDynamicQuantityText = (EditText) findViewById(reduced_id + 1000);
															CommonMethods.prtMsg("idddd:::::::" + reduced_id);
														}

														String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
														CommonMethods.prtMsg(getQuan_of_item);
														sp.setQuantity(getQuan_of_item);
													}

													if (Double.valueOf(entered_qty) == 0) {
														int id1 = Integer.valueOf(mSnoDataList.get(i).toString());
														int reduced_id = id1 - 1;
														mDynamicPriceText = (TextView) findViewById(reduced_id + 1500);
													} else {
														// getting price
														mDynamicPriceText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1500);
													}
													String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
													CommonMethods.prtMsg("check value is:price   :" + getPrice_of_item);

													// Getting price according to size of quantity entered by cashier and displaying on print Screen
													Iterator<Map.Entry<Integer, ArrayList<String>>> IT = BillingConstant.mPrintablePrice
															.entrySet().iterator();
													ArrayList mTempPriceList = new ArrayList();
													while (IT.hasNext()) {
														Map.Entry<Integer, ArrayList<String>> entry = IT.next();
														Integer key = entry.getKey();
														List<String> values = entry.getValue();
														mTempPriceList.addAll(values);
														CommonMethods.prtMsg("GGGGGGGGGGGGGG!!!!!!!!!!!!" + mTempPriceList);
													}
													// This loop only logs.
													Iterator<Map.Entry<Integer, ArrayList<String>>> IT1 = BillingConstant.mPrintablePriceWithVATTax
															.entrySet().iterator();
													while (IT1.hasNext()) {
														Map.Entry<Integer, ArrayList<String>> entry = IT1.next();
														Integer key = entry.getKey();
														List<String> values = entry.getValue();
														CommonMethods.prtMsg("valuessssss ::111::: " + values);
													}
													CommonMethods.prtMsg("PricePOS::: " + mPricePos + "   " + mTempPriceList.size());
													sp.setPrice(String.valueOf(mTempPriceList.get(mPricePos)));
													mPricePos = mPricePos + 1;

													// Taking vat or other tax id and tax value.
													double mTempDiscount = 0;
													double mTempFirstDiscount = 0;
													double mTempSecondDiscount = 0;

													CommonMethods.prtMsg("i value is:::" + i + "jj " + j + 25000);
													int be = j + 1;
													CommonMethods.prtMsg("be value is:::" + be + "jjjjj " + j + 25000);
													mChildDiscountPriceEdit = (EditText) findViewById(be + 25000);
													mChildAdditionalEdit = (EditText) findViewById(be + 25500);

													// The discount type is the text of the checked
													// button in group 60000 plus the child number: "%"
													// means a percent, anything else a rupee amount.
													// Both groups need a checked button; with none,
													// getCheckedRadioButtonId() returns -1 and the
													// lookup returns null.
													chrg = (RadioGroup) findViewById(60000 + be);
													chrg1 = (RadioGroup) findViewById(65000 + be);
													int selectedId = chrg.getCheckedRadioButtonId();
													int selectedId1 = chrg1.getCheckedRadioButtonId();
													radiobutton = (RadioButton) findViewById(selectedId);
													offer_type = radiobutton.getText().toString();
													radiobutton1 = (RadioButton) findViewById(selectedId1);
													offer_type1 = radiobutton1.getText().toString();

													CommonMethods.prtMsg("mChildDiscountPriceEdit dis::" + mChildDiscountPriceEdit.getText().toString() + "      mChildDiscountPriceEditID" + mChildDiscountPriceEditID + "mChildAdditionalEdit dis::" + mChildAdditionalEdit.getText().toString() + "      mChildAdditionalEditId" + mChildAdditionalEditID);
													CommonMethods.prtMsg("mTaxCalculation dis::" + mChildDiscountPriceEdit.getText().toString() + "add" + mChildAdditionalEdit.getText().toString() + "price::" + mChildTotalPriceEdit.getText().toString());
													// The four branches depend only on offer_type. A
													// rupee discount becomes a percent of the gross: 50
													// on a gross of 500 gives 10.
													if (offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
														CommonMethods.prtMsg("mTaxCalculation 1st::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
														if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
															mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
														}
														mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;

														CommonMethods.prtMsg("mtempdisc in 1st::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
													} else if (offer_type.equalsIgnoreCase("%") == false && offer_type1.equalsIgnoreCase("%") == true) {
														CommonMethods.prtMsg("mTaxCalculation 2nd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
														if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
															mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
															// The gross divisor comes from the view
															// mChildTotalPriceEdit already holds; that field is
															// not re-bound per child above.
															mTempFirstDiscount = (mTempFirstDiscount * 100) / Double.valueOf(mChildTotalPriceEdit.getText().toString());
														}
														mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
														CommonMethods.prtMsg("mtempdisc in 2ndL:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
													} else if (offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%") == false) {
														CommonMethods.prtMsg("mTaxCalculation 3rd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
														if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
															mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
														}
														mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
														CommonMethods.prtMsg("mtempdisc in 3rd:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
													} else if (offer_type.equalsIgnoreCase("%") == false && offer_type1.equalsIgnoreCase("%") == false) {
														CommonMethods.prtMsg("mTaxCalculation 4th::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
														if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
															mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
															mTempFirstDiscount = (mTempFirstDiscount * 100) / Double.valueOf(mChildTotalPriceEdit.getText().toString());
														}
														mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
														CommonMethods.prtMsg("mtempdisc in 4thL:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
													}

													CommonMethods.prtMsg("mTempDiscount::" + mTempDiscount + "mTempSecondDiscount" + mTempSecondDiscount + "mTempFirstDiscount::" + mTempFirstDiscount + "mTotalPriceWithoutRound::" + mTotalPriceWithoutRound.size() + mTotalPriceWithoutRound + "mpriceList:::" + mPriceList.size() + "mPriceListva" + mPriceList + "price is::::" + BillingConstant.pricelist + "size is::" + BillingConstant.pricelist.size() + "mEntireList:" + mEntireList.size());

													List<String> tax = new ArrayList<String>();
													List<String> taxtype = new ArrayList<String>();
													List<String> taxitemname = new ArrayList<String>();

													mTotalVatTaxPercentage = 0;
													mTotalOtherTaxPercentage = 0;

													// arraytaxitemname, arraytaxtype and arraytax are
													// parallel lists: index k gives an item name, a type
													// ("vat" or "other") and a rate. Every matching
													// index is applied, so an item listed under both
													// types gets both taxes.
													for (int k = 0; k < arraytaxitemname.size(); k++) {

														CommonMethods.prtMsg("offertypeee  " + offer_type);
														if (offer_type.equalsIgnoreCase("%")) {
															if (getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))) {
																int get_index = k;
																String getTaxId = String.valueOf(arraytaxtype.get(get_index));
																if (getTaxId.equalsIgnoreCase("vat")) {
																	String getTax = String.valueOf(arraytax.get(get_index));

																	CommonMethods.prtMsg(" discount With Tax Testing ::::::: " + getTax);

																	double taxValue = 0;

																	CommonMethods.prtMsg("price omar::" + mEntireList.get(i).toString() + "mTempDiscount" + mTempDiscount + "taxValue::" + taxValue);
																	// With a discount d, the tax is taken on the
																	// discounted price. Price 200, d 10 and rate 5 give
																	// a base of 180 and a tax of 9. Without a discount
																	// the tax is 200 × 5 / 100 = 10.
																	if (mTempDiscount > 0) {
																		taxValue = (Double.valueOf(getPrice_of_item) * Double.valueOf(mTempDiscount));
																		CommonMethods.prtMsg("price omar::" + mEntireList.get(i).toString() + "mTempDiscount" + mTempDiscount + "taxValue::" + taxValue + "   " + getPrice_of_item);
																		taxValue /= 100;

																		CommonMethods.prtMsg("price omar::taxValue" + taxValue);

																		taxValue = (Double.valueOf(getPrice_of_item) - taxValue);

																		// VAT
																		taxValue = ((Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																				* taxValue / 100));
																		CommonMethods.prtMsg("price omar::final taxValue" + taxValue);

																		mVatTax += ((Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																				* taxValue / 100));
																		CommonMethods.prtMsg("vat is: in1st" + arraytax.get(get_index));
																	} else {
																		taxValue = (Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																				* Double.valueOf(getPrice_of_item) / 100);
																		CommonMethods.prtMsg("vat is:taxValue:in %%%:" + taxValue + "tax::" + String.valueOf(arraytax.get(get_index)) + "getPrice_of_item:" + getPrice_of_item);
																	}
																	sp.setVat_tax(String.valueOf(taxValue));
																	CommonMethods.prtMsg("check valuuuuu::111" + taxValue);

																	CommonMethods.prtMsg(" discount With Tax Testing taxValue::::::: " + taxValue);

																	// A missing rate is stored as "0".
																	// mTotalVatTaxPercentage sums rates for the current
																	// row only, because it is reset before each row's
																	// tax loop.
																	if (getTax == null || getTax.equals("null") || getTax.equalsIgnoreCase("")) {
																		getTax = "0";
																	}
																	sp.setVat_tax_per(getTax);
																	Double.valueOf(Double.parseDouble((getTax)) + 0.0);
																	mTotalVatTaxPercentage = mTotalVatTaxPercentage + Double.valueOf(getTax);
																}
																if (getTaxId.equalsIgnoreCase("other")) {
																	String getTax = String.valueOf(arraytax.get(get_index));
																	if (offer_type.equalsIgnoreCase("%")) {
																		double othertaxvalue;
																		if (mTempDiscount > 0) {
																			othertaxvalue = (Double.valueOf(getPrice_of_item) * Double.valueOf(mTempDiscount) / 100);

																			othertaxvalue = (Double.valueOf(getPrice_of_item) - othertaxvalue);

																			othertaxvalue = (Double.parseDouble((String.valueOf(arraytax.get(get_index)))) * othertaxvalue / 100);

																			mOtherTax += ((Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																					* othertaxvalue / 100));
																		} else {
																			othertaxvalue = (Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																					* Double.valueOf(getPrice_of_item) / 100);
																		}

																		System.out.println("mszckscflksflkafsnja" + othertaxvalue);
																		sp.setOther_tax(String.valueOf(othertaxvalue));
																		CommonMethods.prtMsg(getTax);
																		if (getTax == null || getTax.equals("null") || getTax.equalsIgnoreCase("")) {
																			getTax = "0";
																		}
																		sp.setOther_tax_per(getTax);
																		mTotalOtherTaxPercentage = mTotalOtherTaxPercentage + Double.valueOf(getTax);
																		Double.valueOf(Double.parseDouble((getTax)) + 0.0);
																	}
																	CommonMethods.prtMsg(getTax);
																	Double.valueOf(Double.parseDouble((getTax)) + 0.0);
																}
															}

														} else if (getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))) {
															int get_index = k;
															String getTaxId = String.valueOf(arraytaxtype.get(get_index));

															CommonMethods.prtMsg(" discount With Tax Testing ::::::: " + getTaxId);
															if (getTaxId.equalsIgnoreCase("vat")) {
																String getTax = String.valueOf(arraytax.get(get_index));

																CommonMethods.prtMsg("test vat:: slae " + getTax);
																double taxValue;
																if (mTempDiscount > 0) {
																	taxValue = (Double.valueOf(getPrice_of_item) * mTempDiscount / 100);
																	taxValue = (Double.valueOf(getPrice_of_item) - taxValue);

																	taxValue = (Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																			* taxValue / 100);
																	mVatTax += ((Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																			* taxValue / 100));
																	CommonMethods.prtMsg("vat is: in 2nd:" + arraytax.get(get_index));
																} else {
																	taxValue = (Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																			* Double.valueOf(getPrice_of_item) / 100);

																	CommonMethods.prtMsg("vat is:taxValue::" + taxValue + "tax::" + String.valueOf(arraytax.get(get_index)) + "getPrice_of_item:" + getPrice_of_item);
																}
																sp.setVat_tax(String.valueOf(taxValue));
																CommonMethods.prtMsg("check valuuuuu:: 123" + taxValue);

																Double.valueOf(Double.parseDouble((getTax)) + 0.0);
																sp.setVat_tax_per(getTax);
															} else {
																double taxValue;

																if (mTempDiscount > 0) {
																	taxValue = (Double.valueOf(getPrice_of_item) * mTempDiscount / 100);

																	taxValue = (Double.valueOf(getPrice_of_item) - taxValue);

																	taxValue = (Double.parseDouble((String.valueOf(arraytax.get(get_index)))) * taxValue / 100);

																	mOtherTax += ((Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																			* taxValue / 100));
																} else {
																	taxValue = (Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																			* Double.valueOf(getPrice_of_item) / 100);
																}
																sp.setOther_tax(String.valueOf(taxValue));
																// The rate text is stored unchanged, without the "0"
																// default.
																sp.setOther_tax_per(arraytax.get(get_index));
															}
														}
													}

													salesnew.add(sp);
													CommonMethods.prtMsg("b:::bb" + b + "b siE" + mSnoDataList.size());
													BillingConstant.salesnew = salesnew;

													CommonMethods.prtMsg("BillingConstant.salesnew size in sale is?:" + BillingConstant.salesnew.size());
												}
											}
											// Second pass. It fills sales, which is also
											// BillingConstant.sales, with every row except the
											// last entry across all children. Prices start again
											// from the first entry.
											mPricePos = 0;
											for (int i = 0; i < mSnoDataList.size() - 1; i++) {

												// Id 1001 is the quantity of the row with sno id 1;
												// its text is only logged.
												mDynamicQuantityText = (EditText) findViewById(1001);
												String getQuan_of_itemw = mDynamicQuantityText.getText().toString().trim();
												CommonMethods.prtMsg(getQuan_of_itemw);
												CommonMethods.prtMsg("itemmm qty first::::::" + getQuan_of_itemw);

												mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000);
												BillingConstant.conversionlist.add(mDynamicConversionText.getText().toString());
												CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.conversionlist" + BillingConstant.conversionlist);

												mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 500);
												BillingConstant.namelist.add(mDynamicItemNameText.getText().toString());
												CommonMethods.prtMsg("gggggggggggggggggggggggggg" + BillingConstant.namelist);

												mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
												BillingConstant.entered_qtyList.add(mDynamicQuantityText.getText().toString());
												BillingConstant.qtylist.add(mDynamicQuantityText.getText().toString());
												CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist);

												mDynamicPriceText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1500);
												BillingConstant.pricelist.add(mDynamicPriceText.getText().toString());
												CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist);

												mDynamicSnoText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 0);
												BillingConstant.snolist.add(mDynamicSnoText.getText().toString());
												PrintDto sp = new PrintDto();
												s_n = ++s_n;

												mDynamicSnoText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 0);

												// getting the sno value
												String getSno_of_item = mDynamicSnoText.getText().toString();
												sp.setSno(getSno_of_item);

												mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 500);

												// getting the item name
												String getName_of_item = mDynamicItemNameText.getText().toString().trim();
												CommonMethods.prtMsg(getName_of_item);
												sp.setName(getName_of_item);
												CommonMethods.prtMsg("itemmm Name::::::" + getName_of_item);
												// getting the qty
												if (mDynamicConversionText.getText().toString().length() == 0) {
													mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000);
													mDynamicConversionText.setText("KG");
												}
												mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000);
												String getConv = mDynamicConversionText.getText().toString().trim();
												CommonMethods.prtMsg(getConv);
												sp.setConv(getConv);
												if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
													mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);

													for (int j = 0; j < itemlist_forconversion.size(); j++) {
														if (String.valueOf(itemlist_forconversion.get(j))
																.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
															CommonMethods.prtMsg("val::::::" + mDynamicItemNameText.getText().toString());
															String entered_qty = mDynamicQuantityText.getText().toString();
															CommonMethods.prtMsg("idddd:::::::" + entered_qty);

															// An "EA" row with quantity 0 takes the quantity of
															// the previous entry in mSnoDataList, not of sno id
															// minus one. For the first row, i - 1 is -1 and get
															// throws.
															if (Double.valueOf(entered_qty) == 0) {
																mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i - 1).toString()) + 1000);
																CommonMethods.prtMsg("idddd:::::::" + mSnoDataList.get(i - 1));
																CommonMethods.prtMsg("itemmm qty second::::::" + getQuan_of_itemw);
															}
															String getQuan_of_item = String.valueOf((Double.valueOf(String.valueOf(conversion_factor.get(j)))
																	* (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())))));
															CommonMethods.prtMsg("val::::::" + getQuan_of_item);
															CommonMethods.prtMsg(getQuan_of_item);
															CommonMethods.prtMsg("itemmm qty::::::" + getQuan_of_item);
															sp.setQuantity(getQuan_of_item);
														}
													}
												} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
													mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
													CommonMethods.prtMsg("itemmm qty id::::::" + mSnoDataList.get(i));
													CommonMethods.prtMsg("itemmm qty text::::::" + mDynamicQuantityText.getText().toString().trim());
													String entered_qty = "5";
													if (mDynamicQuantityText.getText().toString().length() > 0) {
														entered_qty = mDynamicQuantityText.getText().toString();
													}
													CommonMethods.prtMsg("idddd:::::::" + entered_qty);

													if (Double.valueOf(entered_qty) == 0) {
														int id1 = Integer.valueOf(mSnoDataList.get(i).toString());
														int reduced_id = id1 - 1;
														mDynamicQuantityText = (EditText) findViewById(reduced_id + 1000);
														CommonMethods.prtMsg("idddd:::::::" + reduced_id);
														CommonMethods.prtMsg("itemmm qty second::::::" + getQuan_of_itemw);
													}
													String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
													CommonMethods.prtMsg(getQuan_of_item);
													CommonMethods.prtMsg("itemmm qty::::::" + getQuan_of_item);
													sp.setQuantity(getQuan_of_item);
												}

												// getting the price
												mDynamicPriceText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1500);

												String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
												CommonMethods.prtMsg(getPrice_of_item);
												CommonMethods.prtMsg("itemmm price::::::" + getPrice_of_item);

												// Getting price according to size of quantity entered by cashier and displaying on print Screen.
												Set<Map.Entry<Integer, ArrayList<String>>> set = BillingConstant.mPrintablePrice.entrySet();
												Iterator<Map.Entry<Integer, ArrayList<String>>> IT = set.iterator();
												ArrayList mTempPriceList = new ArrayList();
												while (IT.hasNext()) {
													Map.Entry<Integer, ArrayList<String>> entry = IT.next();
													Integer key = entry.getKey();
													List<String> values = entry.getValue();
													mTempPriceList.addAll(values);
													CommonMethods.prtMsg("valuessssss ::::: " + values);
												}

												// A missing price index leaves the row's price unset
												// instead of stopping the bill.
												try {
													sp.setPrice(String.valueOf(mTempPriceList.get(mPricePos)));
												} catch (Exception r) {
												}
												mPricePos = mPricePos + 1;

												// Taking vat or other tax id and tax value.
												for (int k = 0; k < arraytaxitemname.size(); k++) {

													if (getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))) {
														int get_index = k;
														String getTaxId = String.valueOf(arraytaxtype.get(get_index));
														if (getTaxId.equalsIgnoreCase("vat")) {
															String getTax = String.valueOf(arraytax.get(get_index));
															if (getTax == null) {
																getTax = "0.0";
															}
															CommonMethods.prtMsg("test vat:: getTax::::::::checked 2nd" + getTax);
															sp.setVat_tax(getTax);
															CommonMethods.prtMsg("test vat:: setvat_tax:::::::::::2nd" + getTax);
															Double.valueOf(Double.parseDouble((getTax)) + 0.0);
														}
														if (getTaxId.equalsIgnoreCase("other")) {
															String getTax = String.valueOf(arraytax.get(get_index));
															if (getTax == null) {
																getTax = "0.0";
															}
															CommonMethods.prtMsg("getTax:other:::::::checked 2nd" + getTax);
															sp.setOther_tax(getTax);
															CommonMethods.prtMsg("setOther_tax::::::::::2nd:::::" + getTax);
															Double.valueOf(Double.parseDouble((getTax)) + 0.0);
														}
													}
												}

												BillingConstant.sales = sales;
											}

											// Offer rows use the same id offsets and skip the last
											// entry of mSnoDataListforOffer.
											for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
												OfferDto op = new OfferDto();

												mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 500);
												BillingConstant.offerName.add(mDynamicItemNameTextforOffer.getText().toString());

												mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 1000);
												BillingConstant.entered_qtyList_offer.add(mDynamicQuantityTextforOffer.getText().toString());
												BillingConstant.offerQuan.add(mDynamicQuantityTextforOffer.getText().toString());
												mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 500);

												// getting the item name
												String getName_of_item = mDynamicItemNameTextforOffer.getText().toString().trim();
												op.setOffname(getName_of_item);

												mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 5000);
												BillingConstant.offconversion.add(mDynamicConversionTextforOffer.getText().toString());

												String offconv = mDynamicConversionTextforOffer.getText().toString().trim();
												CommonMethods.prtMsg("offerCoversion:::::::: " + mDynamicConversionTextforOffer.getText().toString().trim());
												op.setConv(offconv);
												if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
													mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 1000);

													for (int j = 0; j < itemlist_forconversion.size(); j++) {
														// Offer items match by substring, not equality.
														// Every matching entry overwrites the offer
														// quantity, so the last match wins.
														if (String.valueOf(itemlist_forconversion.get(j))
																.contains(mDynamicItemNameTextforOffer.getText().toString())) {
															CommonMethods.prtMsg("val::::::"
																	+ itemlist_forconversion.get(j) + "  item::;" + mDynamicItemNameTextforOffer.getText().toString());

															String getQuan_of_item = String.valueOf((Double.valueOf(String.valueOf(conversion_factor.get(j)))
																	* (Double.valueOf(String.valueOf(mDynamicQuantityTextforOffer.getText().toString())))));
															CommonMethods.prtMsg("val::::::" + getQuan_of_item);
															CommonMethods.prtMsg(getQuan_of_item);
															op.setOffqty(getQuan_of_item);
														}
													}
												}

												// Offer units are not defaulted to "KG". A unit
												// other than "EA" or "KG" leaves the offer quantity
												// unset.
												if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
													mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 1000);

													String getOffqty = mDynamicQuantityTextforOffer.getText().toString().trim();

													op.setOffqty(getOffqty);
												}
												CommonMethods.prtMsg("offconv" + offconv);

												salesoffer.add(op);
												BillingConstant.offerlist = salesoffer;
											}

											// BillingConstant.sales is the same list as sales at
											// this point. A null tax becomes "0", so vat_taxlist
											// and other_taxlist keep one entry per row, aligned
											// with sales.
											for (int i = 0; i < BillingConstant.sales.size(); i++) {

												String getVat = sales.get(i).getVat_tax();
												CommonMethods.prtMsg("the value is got" + getVat);
												if (getVat != null) {
													BillingConstant.vat_taxlist.add(getVat);
												} else {
													BillingConstant.vat_taxlist.add("0");
												}

												String getothers = sales.get(i).getOther_tax();
												if (getothers != null) {
													BillingConstant.other_taxlist.add(getothers);
												} else {
													BillingConstant.other_taxlist.add("0");
												}
											}

											String shopname = mShopNameEdit.getText().toString().trim();
											String shopadd = mShopAddressEdit.getText().toString().trim();
											if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("")) {
												getDiscount = Double.parseDouble("0.0");
												dis = Double.parseDouble("0.0");
											} else {
												dis = Double.parseDouble(mChildDiscountPriceEdit.getText().toString().trim());
												getDiscount = Double.parseDouble(mChildDiscountPriceEdit.getText().toString().trim());
											}
											Double shopprice = Double.parseDouble(mChildTotalPriceEdit.getText().toString().trim());
											CommonMethods.prtMsg("anna check on print55:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());
											// shoptax holds the net amount text. This and the two
											// tax texts below count as "0.0" when blank.
											String shoptax = mChildNetamountEdit.getText().toString().trim();
											if (shoptax.equalsIgnoreCase("")) {
												shoptax = "0.0";
											}
											String shopcsttax = mChildOtherTaxEdit.getText().toString().trim();
											if (shopcsttax.equalsIgnoreCase("")) {
												shopcsttax = "0.0";
											}
											String shopvattax = mChildVatEdit.getText().toString().trim();
											if (shopvattax.equalsIgnoreCase("")) {
												shopvattax = "0.0";
											}

											pay = mChildAmountPaidEdit.getText().toString().trim();
											CommonMethods.prtMsg("anna check on print pay:::::" + pay + "   " + mChildNetamountEdit.getText().toString());
											String tot_price = mChildTotalPriceEdit.getText().toString();
											BillingConstant.discount = dis;
											BillingConstant.setShopName = shopname;
											BillingConstant.setShopAdd = shopadd;
											BillingConstant.settax = shoptax;
											BillingConstant.setcsttax = shopcsttax;
											BillingConstant.setvattax = shopvattax;
											BillingConstant.setPrice = tot_price;

											final String getDis = mChildDiscountPriceEdit.getText().toString().trim();

											// Checks in order: an empty paid amount stops first,
											// then a gross of "0" or "0.0", then a paid amount
											// above the net.
											if (pay.equalsIgnoreCase("")) {
												Toast.makeText(getApplicationContext(), "Please Enter Amount to be payable", Toast.LENGTH_SHORT).show();
											} else if (!tot_price.equalsIgnoreCase("0") && !tot_price.equalsIgnoreCase("0.0")) {
												if (Double.parseDouble(pay) > Double.parseDouble(shoptax)) {
													Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
													mChildAmountPaidEdit.setText("");
												} else {
													BillingConstant.childnet.clear();
													CommonMethods.prtMsg("offer print::" + offer_type);
													if (offer_type.equalsIgnoreCase("%")) {
														BillingConstant.setPercentage = getDiscount;
														BillingConstant.discount = getDiscount;
														CommonMethods.prtMsg("the percentage from rupees is" + getDiscount);

														Double getPercentage = shopprice * getDiscount;
														Double calc1 = getPercentage / 100;

														BillingConstant.settotprice = Double.parseDouble(shoptax);
														if (Double.parseDouble(pay) > BillingConstant.settotprice) {
															Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
															mChildAmountPaidEdit.setText("");
														} else {
															// Credit after this bill is the net minus the paid
															// amount, added to the shop's earlier outstanding.
															// Net 1000, paid 600 and outamt 1500 give a current
															// credit of 400 and an outstanding of 1900.
															Double outstand = BillingConstant.settotprice - Double.parseDouble(pay);
															String out = BillingConstant.outamt;
															CommonMethods.prtMsg("omt123:::" + outstand);
															BillingConstant.currentcrdit = Double.toString(outstand);
															BillingConstant.outamtaftercredit = Double.toString(Double.parseDouble(out) + outstand);
															BillingConstant.payableamt = pay;
															// A credit limit of 0 means no limit check.
															if (BillingConstant.creditlimit != 0) {
																// Over the limit, total credit shows the old
																// outstanding, current credit shows 0, the paid
																// amount is cleared and the bill screen does not
																// open.
																if (Double.parseDouble(BillingConstant.outamtaftercredit) > BillingConstant.creditlimit) {

																	// A negative outstanding is stored as "0".
																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	CommonMethods.prtMsg("anna check out233:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																	mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
																	mChildCurrentcreditEdit.setText("0");
																	mChildAmountPaidEdit.setText("");
																	Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();
																} else {
																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	CommonMethods.prtMsg("anna check out12233:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																	mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
																	mChildCurrentcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
																	BillingConstant.distext = offer_type;
																	BillingConstant.otherdistext = offer_type1;

																	boolean splitchildshop = false;

																	CommonMethods.prtMsg("mrefe size:" + mRefferencePoint.size());
																	// With one child the bill screen opens directly.
																	// Otherwise every child from 2 onward needs both a
																	// shop name and an address.
																	if (mRefferencePoint.size() == 1) {
																		Intent in = new Intent(SaleScreen.this, BillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	} else {
																		// The first child missing a name or address ends the
																		// loop by setting j to the size. mChildAddressEdit
																		// then still points at that child's address view,
																		// which is enabled and shown below.
																		for (int j = 2; j <= mRefferencePoint.size(); j++) {

																			mChildShopName = (InstantAutoComplete) findViewById(j + 20000);
																			mChildAddressEdit = (EditText) findViewById(70000 + j);
																			CommonMethods.prtMsg("child name and adrresssss:222222222" + j + "j" + mChildShopName.getText().toString() + " add:" + mChildAddressEdit.getText().toString());

																			if (mChildShopName.getText().toString() != null && mChildShopName.getText().toString().length() > 0 && mChildAddressEdit.getText().toString() != null && mChildAddressEdit.getText().toString().length() > 0) {
																				splitchildshop = true;
																			} else {
																				splitchildshop = false;
																				j = mRefferencePoint.size();
																			}
																		}
																		if (splitchildshop) {
																			Intent in = new Intent(SaleScreen.this, BillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button", "print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		} else {
																			CommonMethods.prtMsg("split child 11111::");
																			Toast.makeText(getApplicationContext(), "Please enter child details" + mChildAddressIDEdit + mChildAddressID, Toast.LENGTH_SHORT).show();
																			mChildAddressEdit.setFocusable(true);
																			mChildAddressEdit.setFocusableInTouchMode(true);
																			mChildAddressEdit.setClickable(true);
																			mChildAddressEdit.setEnabled(true);
																			mChildAddressEdit.setVisibility(View.VISIBLE);
																		}
																	}
																}
															} else {
																if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
																	BillingConstant.outamtaftercredit = "0";
																}
																CommonMethods.prtMsg("anna check out32445:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																// Without a limit, current credit is recomputed from
																// child 1's net (26001) and paid amount (27001),
																// replacing the value set above. Net 800 and paid
																// 300 give 500.
																mChildAmountPaidEdit = (EditText) findViewById(27001);
																mChildNetamountEdit = (TextView) findViewById(26001);
																Double net = Double.valueOf(mChildNetamountEdit.getText().toString().trim());
																Double paid = Double.valueOf(mChildAmountPaidEdit.getText().toString().trim());
																BillingConstant.currentcrdit = String.valueOf(net - paid);
																CommonMethods.prtMsg("anna Test amt:::::" + BillingConstant.currentcrdit);
																BillingConstant.outamtaftercredit = String.valueOf((Double.valueOf(BillingConstant.outamt) + Double.valueOf(BillingConstant.currentcrdit)));
																mChildCurrentcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));

																mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
																BillingConstant.distext = offer_type;
																BillingConstant.otherdistext = offer_type1;

																boolean splitchildshop = false;

																CommonMethods.prtMsg("mrefe size:" + mRefferencePoint.size());
																if (mRefferencePoint.size() == 1) {
																	Intent in = new Intent(SaleScreen.this, BillScreen.class);
																	Bundle bun = new Bundle();
																	bun.putString("button", "print");
																	bun.putString("gross_amt", mPriceEdit.getText().toString());
																	in.putExtras(bun);
																	startActivity(in);
																} else {
																	for (int j = 2; j <= mRefferencePoint.size(); j++) {

																		mChildShopName = (InstantAutoComplete) findViewById(j + 20000);
																		mChildAddressEdit = (EditText) findViewById(70000 + j);
																		CommonMethods.prtMsg("child name and adrresssss:222222222" + j + "j" + mChildShopName.getText().toString() + " add:" + mChildAddressEdit.getText().toString());

																		if (mChildShopName.getText().toString() != null && mChildShopName.getText().toString().length() > 0 && mChildAddressEdit.getText().toString() != null && mChildAddressEdit.getText().toString().length() > 0) {
																			splitchildshop = true;
																		} else {
																			splitchildshop = false;
																			j = mRefferencePoint.size();
																		}
																	}
																	if (splitchildshop) {
																		Intent in = new Intent(SaleScreen.this, BillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	} else {
																		CommonMethods.prtMsg("split child 11111::");
																		Toast.makeText(getApplicationContext(), "Please enter child details" + mChildAddressIDEdit + mChildAddressID, Toast.LENGTH_SHORT).show();
																		mChildAddressEdit.setFocusable(true);
																		mChildAddressEdit.setFocusableInTouchMode(true);
																		mChildAddressEdit.setClickable(true);
																		mChildAddressEdit.setEnabled(true);
																		mChildAddressEdit.setVisibility(View.VISIBLE);
																	}
																}
															}
														}
													} else {
														// A rupee discount becomes a percent of the gross:
														// 50 on 1000 gives 5. A discount of exactly "0"
														// leaves setPercentage as it was.
														if (!getDis.equalsIgnoreCase("0")) {
															Double calc = getDiscount / shopprice;
															Double calc1 = calc * 100;
															BillingConstant.setPercentage = calc1;
															BillingConstant.discount = getDiscount;
															CommonMethods.prtMsg("the percentage from rupees is" + calc1);
														}
														// In the rupee path the net is read straight from
														// the net view.
														BillingConstant.settotprice = Double.parseDouble(mChildNetamountEdit.getText().toString());
														if (Double.parseDouble(pay) > BillingConstant.settotprice) {
															Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
															mChildAmountPaidEdit.setText("");
														} else {
															Double outstand = BillingConstant.settotprice - Double.parseDouble(pay);
															out = BillingConstant.outamt;
															// A blank outamt counts as 0.0.
															if (out.equalsIgnoreCase("")) {
																out = "0.0";
															}

															CommonMethods.prtMsg("omt:::" + outstand);

															BillingConstant.currentcrdit = Double.toString(outstand);
															CommonMethods.prtMsg("anna Test222::::::" + BillingConstant.currentcrdit);
															BillingConstant.outamtaftercredit = Double.toString(Double.parseDouble(out) + outstand);
															BillingConstant.payableamt = pay;

															if (BillingConstant.creditlimit != 0) {
																if (Double.parseDouble(BillingConstant.outamtaftercredit) > BillingConstant.creditlimit) {

																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	CommonMethods.prtMsg("anna check out555:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																	mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
																	mChildCurrentcreditEdit.setText("0");
																	mChildAmountPaidEdit.setText("");
																	Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();
																} else {
																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	CommonMethods.prtMsg("anna check outgbgb::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																	mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
																	mChildCurrentcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
																	BillingConstant.distext = offer_type;
																	BillingConstant.otherdistext = offer_type1;

																	boolean splitchildshop = false;

																	CommonMethods.prtMsg("mrefe size:" + mRefferencePoint.size());
																	if (mRefferencePoint.size() == 1) {
																		Intent in = new Intent(SaleScreen.this, BillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	} else {
																		for (int j = 2; j <= mRefferencePoint.size(); j++) {

																			mChildShopName = (InstantAutoComplete) findViewById(j + 20000);
																			mChildAddressEdit = (EditText) findViewById(70000 + j);
																			CommonMethods.prtMsg("child name and adrresssss:222222222" + j + "j" + mChildShopName.getText().toString() + " add:" + mChildAddressEdit.getText().toString());

																			if (mChildShopName.getText().toString() != null && mChildShopName.getText().toString().length() > 0 && mChildAddressEdit.getText().toString() != null && mChildAddressEdit.getText().toString().length() > 0) {
																				splitchildshop = true;
																			} else {
																				splitchildshop = false;
																				j = mRefferencePoint.size();
																			}
																		}
																		if (splitchildshop) {
																			Intent in = new Intent(SaleScreen.this, BillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button", "print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		} else {
																			CommonMethods.prtMsg("split child 11111::");
																			Toast.makeText(getApplicationContext(), "Please enter child details" + mChildAddressIDEdit + mChildAddressID, Toast.LENGTH_SHORT).show();
																			mChildAddressEdit.setFocusable(true);
																			mChildAddressEdit.setFocusableInTouchMode(true);
																			mChildAddressEdit.setClickable(true);
																			mChildAddressEdit.setEnabled(true);
																			mChildAddressEdit.setVisibility(View.VISIBLE);
																		}
																	}
																}
															} else {
																if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
																	BillingConstant.outamtaftercredit = "0";
																}
																CommonMethods.prtMsg("anna Test::::::" + BillingConstant.currentcrdit);
																CommonMethods.prtMsg("anna check outjmjmmj:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
																mChildCurrentcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
																BillingConstant.distext = offer_type;
																BillingConstant.otherdistext = offer_type1;
																boolean splitchildshop = false;

																CommonMethods.prtMsg("mrefe size:" + mRefferencePoint.size());
																if (mRefferencePoint.size() == 1) {
																	Intent in = new Intent(SaleScreen.this, BillScreen.class);
																	Bundle bun = new Bundle();
																	bun.putString("button", "print");
																	bun.putString("gross_amt", mPriceEdit.getText().toString());
																	in.putExtras(bun);
																	startActivity(in);
																} else {
																	for (int j = 2; j <= mRefferencePoint.size(); j++) {

																		mChildShopName = (InstantAutoComplete) findViewById(j + 20000);
																		mChildAddressEdit = (EditText) findViewById(70000 + j);
																		CommonMethods.prtMsg("child name and adrresssss:222222222" + j + "j" + mChildShopName.getText().toString() + " add:" + mChildAddressEdit.getText().toString());

																		if (mChildShopName.getText().toString() != null && mChildShopName.getText().toString().length() > 0 && mChildAddressEdit.getText().toString() != null && mChildAddressEdit.getText().toString().length() > 0) {
																			splitchildshop = true;
																		} else {
																			splitchildshop = false;
																			j = mRefferencePoint.size();
																		}
																	}
																	if (splitchildshop) {
																		Intent in = new Intent(SaleScreen.this, BillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	} else {
																		CommonMethods.prtMsg("split child 11111::");
																		Toast.makeText(getApplicationContext(), "Please enter child details", Toast.LENGTH_SHORT).show();
																		mChildAddressEdit.setFocusable(true);
																		mChildAddressEdit.setFocusableInTouchMode(true);
																		mChildAddressEdit.setClickable(true);
																		mChildAddressEdit.setEnabled(true);
																		mChildAddressEdit.setVisibility(View.VISIBLE);
																	}
																}
															}
														}
													}

													CommonMethods.prtMsg("mRefferencePoint" + mRefferencePoint.size());

													CommonMethods.prtMsg("sizee childnet::::" + BillingConstant.childnet.size());
													CommonMethods.prtMsg("sizee childnet1::::" + BillingConstant.childnet.size());
													// collect the values of every child shop
													for (int j = 1; j <= mRefferencePoint.size(); j++) {
														CommonMethods.prtMsg("j value is:::" + j + " " + mChildShopNameID);
														int b = j + 20000;
														CommonMethods.prtMsg("b value is:::" + b);
														mChildShopName = (InstantAutoComplete) findViewById(b);
														CommonMethods.prtMsg("mchild shop name::" + mChildShopName.getText().toString() + " " + b);
														mChildDiscountPriceEdit = (EditText) findViewById(j + 25000);
														mChildCurrentcreditEdit = (TextView) findViewById(j + 29000);
														mChildTotalcreditEdit = (TextView) findViewById(j + 30000);
														mChildAdditionalEdit = (EditText) findViewById(j + 25500);
														mDynamicPaymentEdit = (Spinner) findViewById(35000 + j);
														int n = j + 26000;
														mChildNetamountEdit = (TextView) findViewById(n);
														CommonMethods.prtMsg("n value is::" + n + "mChildNetamountEdit get id is::" + mChildNetamountEdit.getId());
														int m = j + 27000;
														mChildAmountPaidEdit = (EditText) findViewById(m);
														CommonMethods.prtMsg("m value is::" + m + "mChildAmountPaidEdit get id is::" + mChildAmountPaidEdit.getId());
														mChildVatEdit = (TextView) findViewById(j + 22000);
														mChildOtherTaxEdit = (TextView) findViewById(j + 23000);
														mChildTotalPriceEdit = (TextView) findViewById(j + 24000);
														mChildAddressEdit = (EditText) findViewById(70000 + j);

														chrg = (RadioGroup) findViewById(60000 + j);
														chrg1 = (RadioGroup) findViewById(65000 + j);

														CommonMethods.prtMsg("omar test value is:::" + j + "   mChildDiscountPriceEdit" + mChildDiscountPriceEdit.getText().toString() + "     mChildAmountPaidEdit" + mChildAmountPaidEditID + "     " + mChildAmountPaidEdit.getText().toString() + "     mChildAdditionalEdit" + mChildAdditionalEditID + "     " + mChildAdditionalEdit.getText().toString() + "     mChildTotalPriceEdit" + mChildTotalPriceEditID + "     " + mChildTotalPriceEdit.getText().toString() + "     mChildVatEdit" + mChildVatEditID + "     " + mChildVatEdit.getText().toString() + "     mother" + mChildOtherTaxEditID + "     " + mChildOtherTaxEdit.getText().toString());

														CommonMethods.prtMsg("The total price is 1111111::::::" + mChildTotalPriceEdit.getText().toString() + " and location is ::::" + j + "amt paid::::" + mChildAmountPaidEdit.getText().toString());
														String totpr = mChildTotalPriceEdit.getText().toString();
														String net = mChildNetamountEdit.getText().toString().trim();
														String vat = mChildVatEdit.getText().toString();
														String othertax = mChildOtherTaxEdit.getText().toString();
														String amt_paid = mChildAmountPaidEdit.getText().toString();

														if (mChildDiscountPriceEdit.getText().toString().trim().length() > 0) {
															dis1 = mChildDiscountPriceEdit.getText().toString();
														} else {
															dis1 = "0";
														}

														if (mChildCurrentcreditEdit.getText().toString().trim().length() > 0) {
															cr1 = mChildCurrentcreditEdit.getText().toString();
														} else {
															mChildCurrentcreditEdit.setText("0");
															cr1 = "0";
														}

														if (mChildTotalcreditEdit.getText().toString().trim().length() > 0) {
															tot1 = mChildTotalcreditEdit.getText().toString();
														} else {
															mChildTotalcreditEdit.setText("0");
															tot1 = "0";
														}

														if (mChildAdditionalEdit.getText().toString().trim().length() > 0) {
															otrdis = mChildAdditionalEdit.getText().toString();
														} else {
															otrdis = "0";
														}

														// When this child's address is blank, addtx keeps
														// the previous child's address.
														if (mChildAddressEdit.getText().toString().trim().length() > 0) {
															addtx = mChildAddressEdit.getText().toString();
														}

														int selectedId = chrg.getCheckedRadioButtonId();
														radiobutton = (RadioButton) findViewById(selectedId);
														int selectedId1 = chrg1.getCheckedRadioButtonId();
														radiobutton1 = (RadioButton) findViewById(selectedId1);

														CommonMethods.prtMsg("The total price is 222222::::::" + mChildTotalPriceEdit.getText().toString() + " and location is ::::" + j);
														CommonMethods.prtMsg("The total price is 33333::::::" + totpr + " and location is ::::" + j);
														String payment = mDynamicPaymentEdit.getSelectedItem().toString();

														mChildAdditionalEdit.getText().toString();
														mChildAmountPaidEdit.getText().toString();
														mChildDiscountPriceEdit.getText().toString();
														String shp = mChildShopName.getText().toString();
														String disrs = radiobutton.getText().toString();
														String adddisrs = radiobutton1.getText().toString();
														CommonMethods.prtMsg("net is::" + net + " totpr" + totpr + "amt paid:::" + amt_paid);

														// Only child 1 carries credit. It gets the values
														// captured at the start of the click; every other
														// child gets "0".
														if (j == 1) {
															cr1 = BillingConstant.newcurrentcrdit;
															tot1 = BillingConstant.newtotalcrdit;
														} else {
															cr1 = "0";
															tot1 = "0";
														}
														MainPriceDto mp = new MainPriceDto();
														mp.setAmountpaid(amt_paid);

														mp.setDiscount(dis1);
														mp.setNetamount(net);
														mp.setOthertax(othertax);
														mp.setTotalprz(totpr);
														CommonMethods.prtMsg("child vat and other " + vat + "    " + othertax + "    " + mTotalVatTaxPercentage + "    " + mTotalOtherTaxPercentage);
														mp.setVat(vat);
														mp.setCurrentcredit(cr1);
														mp.setTotalcredit(tot1);
														mp.setPaymentby(payment);
														mp.setOtherdiscount(otrdis);
														mp.setAddress(addtx);
														mp.setShop(shp);
														mp.setDiscountrs(disrs);
														mp.setAdddiscountrs(adddisrs);
														// These two fields hold the rate sums of the last
														// row handled in the first pass, so every child gets
														// the same figure.
														mp.setVat_per(String.valueOf(mTotalVatTaxPercentage));
														mp.setOther_per(String.valueOf(mTotalOtherTaxPercentage));

														BillingConstant.childnet.add(mp);
													}
												}
											} else {
												Toast.makeText(getApplicationContext(), "Please Buy Some Item For Payment", Toast.LENGTH_SHORT).show();
											}

											// Read after the credit views were updated, so it is
											// the new total credit.
											out_stand_amt = mChildTotalcreditEdit.getText().toString().trim();
											BillingConstant.r_out_standing_amount = out_stand_amt;
											CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
											CommonMethods.prtMsg("mfreetext_addr" + mfreetext_addr.getText().toString() + "mfreetext_shop" + mfreetext_shop.getText().toString());
											BillingConstant.freetext_addr = mfreetext_addr.getText().toString().trim();
											BillingConstant.freetext_shop = mfreetext_shop.getText().toString().trim();
											CommonMethods.prtMsg("BillingConstant.freetext_addr::::in sale:::" + BillingConstant.freetext_addr + "BillingConstant.freetext_shop " + BillingConstant.freetext_shop + " BillingConstant.r_dealer" + BillingConstant.r_dealer + "BillingConstant.r_shop" + BillingConstant.r_shop);
										}
									} else {
										Toast.makeText(getApplicationContext(), "Please fill the  details", Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), "Wrong Route", Toast.LENGTH_SHORT).show();
								}
							}
						}
						// Focus is left alone when a quantity prompt was opened.
						if (move == false) {
							mDynamicQuantityText.clearFocus();
						}
						// When both free-text shop and address are filled, they replace the dealer
						// and shop name on the bill and the GST number is blank. Otherwise the
						// saved GST number is restored. This runs after startActivity in the same
						// click; the next screen is created only after this handler returns, so it
						// sees these values.
						if (mfreetext_shop.getText().toString().length() > 0 && mfreetext_addr.getText().toString().length() > 0) {
							BillingConstant.GST_NUMBER = "";
							BillingConstant.r_dealer = mfreetext_shop.getText().toString();
							BillingConstant.r_shop = mfreetext_addr.getText().toString();
						} else {
							BillingConstant.GST_NUMBER = BillingConstant.TEMP_GST_NUMBER;
						}
					} else {
						Toast.makeText(SaleScreen.this, "Bill generation failed , Please try again!", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(SaleScreen.this, "Please Re-Select the shop again...", Toast.LENGTH_LONG).show();
				}
			}

			// Collects the retailer row ids for BillingConstant.re_id. Rows are read only when
			// more than one matches; a single match leaves lst empty. db is closed in finally and
			// reopened by the next open().
			protected ArrayList<String> getId(String re_id2) {

				lst.clear();
				CommonMethods.prtMsg("calling idddddddddddd");
				Cursor c = null;
				String qry = "select id from retailer  WHERE RETAILER_ID = "
						+ DatabaseUtils.sqlEscapeString(String.valueOf(BillingConstant.re_id));
				try {
					c = db.open().getDatabaseObj().rawQuery(qry, null);
					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

					if (c.getCount() > 1) {
						while (c.moveToNext()) {
							lst.add(c.getString(0));
							CommonMethods.prtMsg("credit::::::::::::::" + lst.size());
						}
					}
				} catch (Exception e) {
				} finally {
					if (c != null)
						c.close();
					if (db != null)
						db.close();
				}
				return lst;
			}

			// Same as getId, but for the report table, filling report_lst.
			protected ArrayList<String> getReportId(String re_id2) {

				report_lst.clear();
				Cursor c = null;
				String qry = "select id from report  WHERE RETAILER_ID = "
						+ DatabaseUtils.sqlEscapeString(String.valueOf(BillingConstant.re_id));
				try {
					c = db.open().getDatabaseObj().rawQuery(qry, null);

					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

					if (c.getCount() > 1) {
						while (c.moveToNext()) {
							report_lst.add(c.getString(0));
							CommonMethods.prtMsg("creditrepporet::::::::::::::" + lst.size());
						}
					}
				} catch (Exception e) {
				} finally {
					if (c != null)
						c.close();
					if (db != null)
						db.close();
				}
				return report_lst;
			}

			// Puts the credit on the first retailer row and clears the others
			protected void updateReportCredit(String str) {
				CommonMethods.prtMsg("caling reportcredit");

				Cursor c = null;
				CommonMethods.prtMsg("caling size of list::::;;" + lst.size());
				for (int j = 0; j < lst.size(); j++) {
					CommonMethods.prtMsg("caling reportcredit forloop");
					// Afterwards the first id holds CREDIT_AMT str and the others '0', so
					// SUM(CREDIT_AMT) for the retailer equals str.
					if (j == 0) {
						String qry = "UPDATE retailer SET CREDIT_AMT = " + DatabaseUtils.sqlEscapeString(String.valueOf(str))
								+ "  WHERE RETAILER_ID =  " + DatabaseUtils.sqlEscapeString(String.valueOf(BillingConstant.re_id))
								+ " AND id= " + lst.get(j);

						CommonMethods.prtMsg("qry report::::::::::;" + qry);
						try {
							// rawQuery only prepares the statement; getCount() makes the cursor
							// run it.
							c = db.open().getDatabaseObj().rawQuery(qry, null);
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						} finally {
							if (c != null)
								c.close();
							if (db != null)
								db.close();
						}
					} else {
						String qry1 = "UPDATE retailer SET CREDIT_AMT = '0'  WHERE RETAILER_ID = "
								+ DatabaseUtils.sqlEscapeString(String.valueOf(BillingConstant.re_id)) + " AND  id= "
								+ lst.get(j);

						CommonMethods.prtMsg("qry1::::::::::;" + qry1);
						try {
							c = db.open().getDatabaseObj().rawQuery(qry1, null);
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						} finally {
							if (c != null)
								c.close();
							if (db != null)
								db.close();
						}
					}
				}
				CommonMethods.prtMsg("remaining_credit_amount");
			}

			// Puts the remaining credit on the first report row and clears the others
			protected void updateReport(String str) {
				// Same scheme for CREDIT in report: the first id gets str and the rest '0'. db is
				// not closed here.
				for (int i = 0; i < report_lst.size(); i++) {
					Cursor c;
					if (i == 0) {
						String qry = "UPDATE report SET CREDIT = " + DatabaseUtils.sqlEscapeString(String.valueOf(str))
								+ "  WHERE RETAILER_ID =  " + DatabaseUtils.sqlEscapeString(String.valueOf(BillingConstant.re_id))
								+ " AND id= " + report_lst.get(i);

						CommonMethods.prtMsg("qry::::::::::;" + qry);
						try {
							c = db.open().getDatabaseObj().rawQuery(qry, null);
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						}
					} else {
						String qry1 = "UPDATE report SET CREDIT = '0'  WHERE RETAILER_ID = "
								+ DatabaseUtils.sqlEscapeString(String.valueOf(BillingConstant.re_id)) + " AND  id= "
								+ report_lst.get(i);

						CommonMethods.prtMsg("qry1::::::::::;" + qry1);
						try {
							c = db.open().getDatabaseObj().rawQuery(qry1, null);
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						}
					}
				}
			}

			// Computes the remaining credit after the received amount
			protected ArrayList<ReportPojo> getOldCredit(String re_id) {
				bildata.clear();
				CommonMethods.prtMsg("total retailer_id is:::::" + re_id);

				String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = "
						+ DatabaseUtils.sqlEscapeString(String.valueOf(re_id));

				CommonMethods.prtMsg("total retailer_id query:::::" + queryout_amt);
				String s = "select id from retailer  WHERE RETAILER_ID = "
						+ DatabaseUtils.sqlEscapeString(String.valueOf(re_id));

				ReportPojo r = new ReportPojo();
				r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
				CommonMethods.prtMsg("total qty getOut_amt is:::::" + r.getOut_amt());
				bildata.add(r);
				String value = r.getOut_amt();
				CommonMethods.prtMsg("list size is ::::::" + bildata.size());
				CommonMethods.prtMsg("list size value ::::::" + value);
				// The remaining credit is the current sum minus the received amount: 1500 and 500
				// give 1000. return_amount must be set before this call.
				remaining_credit = String.valueOf(Double.parseDouble(value) - Double.parseDouble(return_amount));
				remaining_credit_amount = remaining_credit;
				CommonMethods.prtMsg("list size remaining_credit_amount ::::::" + remaining_credit_amount);
				CommonMethods.prtMsg("list size remaining_credit ::::::" + remaining_credit);

				return bildata;
			}

			// Returns the first column of the last row as a double. With no rows, or on any
			// exception, it returns 0.0. A SUM over no rows is SQL NULL; parsing it throws and is
			// caught, so the result is 0.0.
			public double qryPrice(String q) {
				double a = 0.0;

				try {
					Cursor c = db.open().getDatabaseObj().rawQuery(q, null);
					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
					if (c.getCount() > 0) {
						while (c.moveToNext()) {
							CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
							a = Double.parseDouble(c.getString(0));
						}
					}
				} catch (Exception e) {
				}
				return a;
			}

			// On Ok, the payment JSON is built and posted when the device is online. Offline, the
			// progress stops and a toast is shown.
			public void ShowpopUpForAmount() {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
				alertDialogBuilder.setTitle("Acme Alert");
				alertDialogBuilder.setIcon(R.drawable.alert);
				alertDialogBuilder.setMessage("Your Amount Received Successfully").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						preloaderStart();
						data = formjson();
						load();
					}

					private void load() {
						if (Connectivity.isConnected(SaleScreen.this)) {
							new postAmount().execute();
						} else {
							preloaderStop();
							Toast.makeText(SaleScreen.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
						}
					}

					// Constant.Emp_Id and re_id must be integer text, or Integer.parseInt throws.
					// transact keeps every posted dto.
					private String formjson() {
						mShopNameEdit.getText().toString().trim();
						String distributorname = mRouteEdit.getText().toString().trim();
						double amount = Double.parseDouble(mChildAmountreceivededit.getText().toString().trim());
						TransactionsPostDto s1 = new TransactionsPostDto();
						s1.setAmount(Double.parseDouble(BillingConstant.outamt) - amount);
						s1.setDistName(Integer.parseInt(Constant.Emp_Id));
						s1.setRouteName(distributorname);
						s1.setShopId(Integer.parseInt(re_id));
						transact.add(s1);
						CommonMethods.prtMsg("shop id::" + re_id);
						String d = new Gson().toJson(s1);
						CommonMethods.prtMsg("final Details ::::" + d.toString());
						return d;
					}
				});

				// Showing Alert Message
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

			// Posts data, built by formjson, to WebConfig.TRANSACTION off the main thread.
			class postAmount extends AsyncTask<String, String, String> {

				@Override
				protected String doInBackground(String... params) {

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
					CommonMethods.prtMsg("Acme:::::: after posting the result is:::::" + result.toString());

					return result;
				}

				// After the post finishes the progress dialog is dismissed
				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					preloaderStop();
					CommonMethods.prtMsg("Acme::: The login result is ::::::::" + result);
					// Success needs valid JSON, statuscodehttp 200 and a non-empty isSuccess. Only
					// then is the local outstanding lowered.
					json_valid = CommonMethods.isJSONValid(result);
					CommonMethods.prtMsg("The login result is :for sale split :::::::json_valid" + json_valid);
					if (json_valid) {
						if (BillingConstant.statuscodehttp == 200) {
							Gson gsonObj = new Gson();
							JSONObject jObj = null;

							try {
								jObj = new JSONObject(result);
							} catch (JSONException e) {
								e.printStackTrace();
							}

							String actualData = new String(jObj.toString().trim());
							Gson g = new Gson();
							TransactionsResponseDto trans_response = g.fromJson(actualData,
									TransactionsResponseDto.class);
							if (trans_response.getIsSuccess() != null && trans_response.getIsSuccess().length() > 0) {
								CommonMethods.prtMsg("omar test tranaction from server  ::::" + trans_response.getIsSuccess());
								Toast.makeText(SaleScreen.this, "Amount Received Successfully", Toast.LENGTH_SHORT).show();
								String creditretailerupdate = BillingConstant.r_dealer;
								CommonMethods.prtMsg("BillingConstant.r_dealer::::::::::" + BillingConstant.r_dealer);
								double amount = Double.parseDouble(mChildAmountreceivededit.getText().toString().trim());
								double totalcredit = Double.parseDouble(BillingConstant.outamt);
								CommonMethods.prtMsg("OAmt::totalcredit:::.outamt ::::::::" + BillingConstant.outamt);
								CommonMethods.prtMsg("amount:" + amount);
								// The dealer named r_dealer gets outamt minus the amount: 1500 and
								// 500 store 1000.
								double uptcredit = totalcredit - amount;
								CommonMethods.prtMsg("uptcredit::::::::::" + uptcredit);
								String credit = "UPDATE EcplBillingDealer SET outstandingamt = '" + uptcredit + "' WHERE retailer_name  = "
										+ DatabaseUtils.sqlEscapeString(String.valueOf(creditretailerupdate)) + " ";
								updatecredit(credit);

								Intent in = new Intent(SaleScreen.this, MenuScreen.class);
								startActivity(in);
							} else {
								CommonMethods.prtMsg("PROcurement Server down while login::::::");
							}
						} else {
							// statuscodehttp is cleared to null before returning to the menu.
							BillingConstant.statuscodehttp = null;
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
							alertDialogBuilder.setTitle("Acme Alert");
							alertDialogBuilder.setIcon(R.drawable.alert);
							alertDialogBuilder.setMessage("Server Down While Posting,Please Try After Some Time").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
									Intent in = new Intent(SaleScreen.this, MenuScreen.class);

									startActivity(in);
									finish();
								}
							});

							// Showing Alert Message
							AlertDialog alertDialog = alertDialogBuilder.create();
							alertDialog.show();
						}
					} else {
						CommonMethods.prtMsg("json is not valid::::::");
						Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}
			}
		});

		mCancelBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(SaleScreen.this, MenuScreen.class);
				startActivity(in);
				SaleScreen.this.finish();
			}
		});

		mSplitBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				boolean canMovesp = false;
				boolean move = false;

				BillingConstant.conversionlist = new ArrayList<String>();
				// The split check tests offeritems, not mRefferecnceItem, and treats an empty
				// quantity as missing.
				for (int j = 0; j < mSnoDataList.size() - 1; j++) {
					mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(j).toString()) + 500);
					mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(j).toString()) + 1000);

					if (!offeritems.contains(mDynamicItemNameText.getText().toString())) {
						CommonMethods.prtMsg("qqqqqqqq"
								+ mDynamicItemNameText.getText().toString()
								+ offeritems
								+ mDynamicItemNameText.getId()
								+ j + mRemovedItem);
						j = mSnoDataList.size();
						newpos = mDynamicItemNameText.getId();
						mItemPos = mDynamicItemNameText.getId();
						if (newpos != mItemNameID) {
							if (!closeBtnCheck) {
								canMovesp = true;
								openDialogforItem();
							}
							if (closeBtnCheck) {
								closeBtnCheck = false;
							}
						}
					} else if (mDynamicQuantityText.getText().toString().length() <= 0) {
						// for quantity Msg
						newquanpos = Integer.valueOf(mSnoDataList.get(j).toString()) + 1000;
						j = mSnoDataList.size();
						canMovesp = true;
						CommonMethods.prtMsg("GGGGGGGGGGGGGGGGGGP12");
						if (mDynamicQuantityText.isShown()) {
							openDialogforQantity();
						}
						move = true;
					}
				}
				if (canMovesp == false) {

					new ArrayList();
					BillingConstant.offerQuan = new ArrayList();
					BillingConstant.offerName = new ArrayList();
					BillingConstant.snolist = new ArrayList();
					BillingConstant.namelist = new ArrayList();
					BillingConstant.qtylist = new ArrayList();
					BillingConstant.taxlist = new ArrayList();
					BillingConstant.pricelist = new ArrayList();
					BillingConstant.cst_taxlist = new ArrayList();
					BillingConstant.vat_taxlist = new ArrayList();
					BillingConstant.measurelist = new ArrayList();
					BillingConstant.other_taxlist = new ArrayList();
					BillingConstant.offermeasure = new ArrayList();
					BillingConstant.offconversion = new ArrayList();
					BillingConstant.entered_qtyList = new ArrayList();
					BillingConstant.entered_qtyList_offer = new ArrayList();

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
					BillingConstant.offermeasure.clear();
					BillingConstant.measurelist.clear();
					BillingConstant.offconversion.clear();
					BillingConstant.entered_qtyList.clear();
					BillingConstant.entered_qtyListsplit.clear();
					BillingConstant.entered_qtyList_offer.clear();

					sales.clear();
					mPricePos = 0;
					// Split rows fill sales, with tax totals taken from mTaxid and mTaxValue.
					for (int i = 0; i < mSnoDataList.size() - 1; i++) {

						mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 500);
						BillingConstant.namelist.add(mDynamicItemNameText.getText().toString());
						CommonMethods.prtMsg("gggggggggggggggggggggggggg" + BillingConstant.namelist);

						mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000);

						if (mDynamicConversionText.getText().toString().length() == 0) {
							mDynamicConversionText.setText("KG");
						}

						mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
						BillingConstant.entered_qtyList.add(mDynamicQuantityText.getText().toString());

						BillingConstant.conversionlist.add(mDynamicConversionText.getText().toString());
						// An "EA" quantity goes into qtylist converted. With no matching item
						// nothing is added, so qtylist can be shorter than namelist.
						if (mDynamicConversionText.getText().toString().trim().equalsIgnoreCase("EA")) {
							for (int j = 0; j < itemlist_forconversion.size(); j++) {
								if (String.valueOf(itemlist_forconversion.get(j))
										.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
									CommonMethods.prtMsg("val::::::" + mDynamicItemNameText.getText().toString());

									String getQuan_of_item = String.valueOf((Double.valueOf(String.valueOf(conversion_factor.get(j)))
											* (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())))));
									BillingConstant.qtylist.add(getQuan_of_item);
									CommonMethods.prtMsg("val::::::" + getQuan_of_item);
									CommonMethods.prtMsg(getQuan_of_item);
								}
							}
						} else {
							BillingConstant.qtylist.add(mDynamicQuantityText.getText().toString());
						}

						CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.conversionlist" + BillingConstant.conversionlist);
						CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist);

						mDynamicPriceText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1500);
						BillingConstant.pricelist.add(mDynamicPriceText.getText().toString());
						CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist);

						mDynamicSnoText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 0);
						BillingConstant.snolist.add(mDynamicSnoText.getText().toString());
						PrintDto sp = new PrintDto();
						new OfferDto();
						s_n = ++s_n;
						mDynamicSnoText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 0);

						// getting the sno value
						String getSno_of_item = mDynamicSnoText.getText().toString();
						sp.setSno(getSno_of_item);

						mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 500);

						// getting the item name
						String getName_of_item = mDynamicItemNameText.getText().toString().trim();
						CommonMethods.prtMsg(getName_of_item);
						sp.setName(getName_of_item);

						mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000);
						String getConv = mDynamicConversionText.getText().toString().trim();
						CommonMethods.prtMsg(getConv);
						sp.setConv(getConv);
						// getting the qty

						mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
						mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);

						String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
						CommonMethods.prtMsg(getQuan_of_item);
						sp.setQuantity(getQuan_of_item);

						// getting the price
						mDynamicPriceText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1500);
						String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
						CommonMethods.prtMsg(getPrice_of_item);

						// getting price according to size of quantity entered by cashier and displaying on print Screen
						Set<Map.Entry<Integer, ArrayList<String>>> set = BillingConstant.mPrintablePrice.entrySet();
						Iterator<Map.Entry<Integer, ArrayList<String>>> IT = set.iterator();
						ArrayList mTempPriceList = new ArrayList();
						while (IT.hasNext()) {
							Map.Entry<Integer, ArrayList<String>> entry = IT.next();
							Integer key = entry.getKey();
							List<String> values = entry.getValue();
							mTempPriceList.addAll(values);
							CommonMethods.prtMsg("valuessssss ::::: " + values);
						}

						sp.setPrice(String.valueOf(mTempPriceList.get(mPricePos)));
						mPricePos = mPricePos + 1;
						mVatTax = 0;
						mOtherTax = 0;
						// mTaxid and mTaxValue are parallel lists. Ids are "vat" or "other" joined
						// to the item name, compared ignoring case, and every match is summed.
						// Both totals are reset for each row.
						for (int x = 0; x < mTaxid.size(); x++) {

							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
								CommonMethods.prtMsg("llll" + mTaxid);
								CommonMethods.prtMsg("taxval" + String.valueOf(mTaxValue.get(x)));
								mVatTax += Double.parseDouble(String.valueOf(mTaxValue.get(x)));
							}

							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
								mOtherTax += Double.parseDouble(String.valueOf(mTaxValue.get(x)));
							}
						}
						CommonMethods.prtMsg("test vat::" + mVatTax + "other::" + mOtherTax);
						sp.setVat_tax(String.valueOf(mVatTax));
						sp.setOther_tax(String.valueOf(mOtherTax));
						sales.add(sp);
						BillingConstant.sales = sales;
						CommonMethods.prtMsg("sale:::::::::size of \tBillingConstant.pricelist::::::::" + BillingConstant.pricelist.size());
						CommonMethods.prtMsg("sale:::::::::size of \tBillingConstant.pricelist::::list::::" + BillingConstant.pricelist);
						CommonMethods.prtMsg("sale:::::::::size of listvataxlist:::::::::::::" + BillingConstant.taxlist.size());
						CommonMethods.prtMsg("sale:::::size of listother_taxlist:::::::::::::" + BillingConstant.other_taxlist.size());
						CommonMethods.prtMsg("sale:::::::::size of listvataxlist:::::::::::::" + BillingConstant.vat_taxlist.size());
					}

					for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
						OfferDto op = new OfferDto();

						mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 500);
						BillingConstant.offerName.add(mDynamicItemNameTextforOffer.getText().toString());
						mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 1000);
						BillingConstant.entered_qtyList_offer.add(mDynamicQuantityTextforOffer.getText().toString());
						BillingConstant.offerQuan.add(mDynamicQuantityTextforOffer.getText().toString());
						mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 500);

						// getting the item name
						String getName_of_item = mDynamicItemNameTextforOffer.getText().toString().trim();
						op.setOffname(getName_of_item);

						mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 5000);
						BillingConstant.offconversion.add(mDynamicConversionTextforOffer.getText().toString());

						String offconv = mDynamicConversionTextforOffer.getText().toString().trim();

						op.setConv(offconv);
						if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
							mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 1000);

							for (int j = 0; j < itemlist_forconversion.size(); j++) {
								if (String.valueOf(itemlist_forconversion.get(j))
										.contains(mDynamicItemNameTextforOffer.getText().toString())) {
									CommonMethods.prtMsg("val::::::" + itemlist_forconversion.get(j) + "  item::;"
											+ mDynamicItemNameTextforOffer.getText().toString());
									String getQuan_of_item = String.valueOf((Double.valueOf(String.valueOf(conversion_factor.get(j)))
											* (Double.valueOf(String.valueOf(mDynamicQuantityTextforOffer.getText().toString())))));
									CommonMethods.prtMsg("val::::::" + getQuan_of_item);
									CommonMethods.prtMsg(getQuan_of_item);
									op.setOffqty(getQuan_of_item);
								}
							}
						}

						if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
							mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 1000);
							String getOffqty = mDynamicQuantityTextforOffer.getText().toString().trim();
							op.setOffqty(getOffqty);
						}

						CommonMethods.prtMsg("offconv" + offconv);
						salesoffer.add(op);
						BillingConstant.offerlist = salesoffer;
					}

					if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
						BillingConstant.r_dealer = d_name.split("-")[0];
						if (BillingConstant.hiddennameclick == false
								&& BillingConstant.hiddenqtyclick == false) {

							double itemtot = Double.parseDouble(mChildTotalPriceEdit.getText().toString().trim());

							if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("0")) {
								BillingConstant.booleandis = true;
							} else if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("")) {
								// A blank discount is written back as "0" on screen.
								mChildDiscountPriceEdit.setText("0");
								BillingConstant.booleandis = true;
							} else {
								BillingConstant.booleandis = false;
							}

							BillingConstant.sales = sales;

							// vat and other taxes
							for (int i = 0; i < BillingConstant.sales.size(); i++) {
								CommonMethods.prtMsg("the size of vat pojo" + sales.get(i).getVat_tax());
								CommonMethods.prtMsg("the size of others pojo" + sales.get(i).getOther_tax());

								String getVat = sales.get(i).getVat_tax();
								CommonMethods.prtMsg("the value is got" + getVat);
								if (getVat != null) {
									BillingConstant.vat_taxlist.add(getVat);
								} else {
									BillingConstant.vat_taxlist.add("0");
								}

								String getothers = sales.get(i).getOther_tax();
								if (getothers != null) {
									BillingConstant.other_taxlist.add(getothers);
								} else {
									BillingConstant.other_taxlist.add("0");
								}
							}
							for (int i = 0; i < BillingConstant.vat_taxlist.size(); i++) {
								CommonMethods.prtMsg("the size of vat list" + BillingConstant.vat_taxlist.get(i));
								CommonMethods.prtMsg("the size of others list" + BillingConstant.other_taxlist.get(i));
							}

							String shopname = mShopNameEdit.getText().toString().trim();
							String shopadd = mShopAddressEdit.getText().toString().trim();

							Double shopprice = Double.parseDouble(mChildTotalPriceEdit.getText().toString().trim());
							String shoptax = mChildNetamountEdit.getText().toString().trim();
							if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("")) {
								getDiscount = Double.parseDouble("0");
								mChildDiscountPriceEdit.setText("0");
							} else {
								getDiscount = Double.parseDouble(mChildDiscountPriceEdit.getText().toString().trim());
							}
							String shopcsttax = mChildOtherTaxEdit.getText().toString().trim();
							String shopvattax = mChildVatEdit.getText().toString().trim();

							final String getDis = mChildDiscountPriceEdit.getText().toString().trim();

							BillingConstant.distext = offer_type;
							BillingConstant.otherdistext = offer_type1;
							BillingConstant.discount = getDiscount;

							// With "%", settotprice is the net minus the percent of the gross: net
							// 1050, gross 1000 and 5 give 1000. With rupees, it is the gross minus
							// the amount, and the percent is amount / gross × 100: 50 on 1000
							// gives 5 and a settotprice of 950.
							if (offer_type.equalsIgnoreCase("%")) {
								BillingConstant.discount_percent = true;
								if (!getDis.equalsIgnoreCase("0")) {
									BillingConstant.setPercentage = getDiscount;
									BillingConstant.discount = getDiscount;
									CommonMethods.prtMsg("the percentage from rupees is" + getDiscount);
									Double getPercentage = shopprice * getDiscount;
									Double calc1 = getPercentage / 100;
									BillingConstant.settotprice = Double.valueOf(shoptax) - calc1;

									String out = BillingConstant.outamt;
									BillingConstant.outamtaftercredit = out;
								} else {
									BillingConstant.settotprice = Double.valueOf(shoptax);
									// Without a percent discount, the outstanding comes from the
									// total credit view. Every other case takes
									// BillingConstant.outamt.
									String out = mChildTotalcreditEdit.getText().toString().trim();
									BillingConstant.outamtaftercredit = out;
								}
							} else {
								BillingConstant.discount_rupees = true;
								if (!getDis.equalsIgnoreCase("0")) {
									Double calc = getDiscount / shopprice;
									Double calc1 = calc * 100;
									BillingConstant.setPercentage = calc1;
									CommonMethods.prtMsg("the percentage from rupees is" + BillingConstant.setPercentage);
									BillingConstant.discount = getDiscount;
									BillingConstant.settotprice = shopprice - getDiscount;

									String out = BillingConstant.outamt;
									BillingConstant.outamtaftercredit = out;
								} else {
									BillingConstant.settotprice = shopprice;
									String out = BillingConstant.outamt;
									BillingConstant.outamtaftercredit = out;
								}
							}

							BillingConstant.setShopName = shopname;
							BillingConstant.setShopAdd = shopadd;
							BillingConstant.settax = shoptax;
							BillingConstant.setcsttax = shopcsttax;
							BillingConstant.setvattax = shopvattax;
							Constant.mSalePayment = mDynamicPaymentEdit.getSelectedItem().toString();
							startActivity(new Intent(SaleScreen.this, SplitList.class));
							CommonMethods.prtMsg("cst::::::::;;" + BillingConstant.csttot_price);
							CommonMethods.prtMsg("vat::::::::;;" + BillingConstant.vattot_price);

							for (int i = 0; i < BillingConstant.other_taxlist.size(); i++) {
								CommonMethods.prtMsg("the values of other taxes asre" + BillingConstant.other_taxlist);
							}
							for (int i = 0; i < BillingConstant.vat_taxlist.size(); i++) {
								CommonMethods.prtMsg("the values of vat taxes asre" + BillingConstant.vat_taxlist);
							}
						} else {
							Toast.makeText(getApplicationContext(), "Please fill the details", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(getApplicationContext(), "Wrong Route", Toast.LENGTH_SHORT).show();
					}
				}

				// Focus is left alone when a quantity prompt was opened.
				if (move == false) {
					mDynamicQuantityText.clearFocus();
				}
			}
		});

		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, Payment);

		mDynamicPaymentEdit.setBackgroundResource(R.drawable.spinner_border);

		mDynamicPaymentEdit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		mDynamicPaymentEdit.setAdapter(arrayAdapter);
		mRouteEdit.clearFocus();
		mRouteEdit.dismissDropDown();
		mRouteEdit.setEnabled(false);
	}


    /**
     * Call only after this screen's layout is set. Otherwise every lookup returns null and the
     * ime_perloader call below throws a NullPointerException.
     */
    public void intVariable() {
       
        mChildSalesOfficeredit=(EditText) findViewById(R.id.sales_officer_edit);
        mChildSalesOfficer=(TextView) findViewById(R.id.sale_officer_label);
        mChildSalesOfficerLayout=(LinearLayout)findViewById(R.id.salesofficer_layout_mak);
         mHedderLayout=(LinearLayout)findViewById(R.id.hedder_layout);
          mAreaLayout=(LinearLayout)findViewById(R.id.area_layout);
          mRouteLayout=(LinearLayout)findViewById(R.id.route_layout);
          mShopAddressLayout=(LinearLayout)findViewById(R.id.shop_address_layout);
          mItemHedderLayout=(LinearLayout)findViewById(R.id.items_hedder_layout);
          mDynamicItemLayout=(LinearLayout)findViewById(R.id.dynamic_items_layout);
        	  mVatLayout=(LinearLayout)findViewById(R.id.vat_layout);
        	  mOtherTaxLayout=(LinearLayout)findViewById(R.id.other_tax_layout);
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
        	  mChildLayout=(LinearLayout) findViewById(R.id.dynamic__child_items_layout);    
        	  menuhomeimage =(ImageView) findViewById(R.id.findbillsaleshophome);
          mButtonLayout=(LinearLayout)findViewById(R.id.button_layout_mak);
          mSplitBut=(Button)findViewById(R.id.split_but_mak);
           mCancelBut=(Button)findViewById(R.id.cancel_but_mak);
           mPrintBut=(Button)findViewById(R.id.print_but_mak);
           mOfferButton=(Button) findViewById(R.id.offer_btn);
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
         mOfferHedderText=(TextView) findViewById(R.id.offer_hedder_text);
          mVatText=(TextView)findViewById(R.id.vat_text);
          mOtherTaxText=(TextView)findViewById(R.id.other_tax_text);
          mPriceText=(TextView)findViewById(R.id.price_text);
          mDiscountText=(TextView)findViewById(R.id.discount_text);
          mNetAmountText=(TextView)findViewById(R.id.net_amount_text);
          mAmountPaidText=(TextView)findViewById(R.id.amount_paid_text);
          mCurrentCreditText=(TextView)findViewById(R.id.current_credit_text);
          mTotalCreditText=(TextView)findViewById(R.id.total_credit_text);
          mAmountRecivedText=(TextView)findViewById(R.id.amount_recived_text);
          mItemConversionText=(TextView)findViewById(R.id.item_conversion_text);
          // Each of these ids must be an InstantAutoComplete in the layout, or the cast throws a
          // ClassCastException when the screen is set up.
          mAreaEdit=(InstantAutoComplete)findViewById(R.id.area_edit);
          mRouteEdit=(InstantAutoComplete)findViewById(R.id.route_edit);
          mShopNameEdit =(InstantAutoComplete)findViewById(R.id.shop_name_edit);
          // These "Edit" fields are declared as TextView, so the layout only has to supply some
          // TextView subclass for each of these ids.
          mShopAddressEdit=(TextView)findViewById(R.id.shop_address_edit);
          mVatEdit=(TextView) findViewById(R.id.vat_edit);
          mOtherTaxEdit=(TextView) findViewById(R.id.other_tax_edit);
          mPriceEdit=(TextView)findViewById(R.id.price_edit);
         mDiscountEdit =(EditText)findViewById(R.id.discount_edit);
          mDiscountinvEdit =(EditText)findViewById(R.id.invis_discount_edit);
          mNetAmountEdit =(TextView)findViewById(R.id.net_amount_edit);
         mAmountPaidEdit =(EditText)findViewById(R.id.amount_paid_edit);
          mCurrentCreditEdit=(TextView) findViewById(R.id.current_credit_edit);
          mTotalCreditEdit=(TextView) findViewById(R.id.total_credit_edit);
          mAmountRecivedEdit=(EditText)findViewById(R.id.amount_recived_edit);
          ime_perloader=(ImageView) findViewById(R.id.sale_imageView_preLoader);
  		ime_perloader.setBackgroundResource(R.drawable.preloader);
  		// The cast holds only while R.drawable.preloader is an animation drawable, and the
  		// background must be set on the line above before it is read back here.
  		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
  		// The drawable redraws its frames through ime_perloader.
  		circleAnimation.setCallback(ime_perloader);
  		dis_type=(RadioGroup) findViewById(R.id.radiodis);
  		per_radio=(RadioButton) findViewById(R.id.radio_percentage);
  		rupee_radio=(RadioButton) findViewById(R.id.radio_rs);
  	  line=(View) findViewById(R.id.sale_seperateline);
  		mfreetext_shop=(EditText) findViewById(R.id.freetext_name_edit);
  		mfreetext_addr=(EditText) findViewById(R.id.freetext_address_edit);
  	    mfreeAddressLayout=(LinearLayout)findViewById(R.id.freetext_address_layout);
  	    
  	  // These steps run last, after every field above is bound, so the loader starts with all
  	  // views in place.
  	  ime_perloader.setVisibility(View.VISIBLE);
  	 preloaderStart();
	}

	/**
	 * Clears the local report table. The retailer table is left as it is.
	 */
	private void deletereportDB() {
		try {
			 KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			 // A null where-clause removes every row of the report table.
			 db.open().getDatabaseObj().delete("report", null, null);
			 CommonMethods.prtMsg("Cleared report table ::::");
			db.close();
	    	} catch (Exception e) {
	    			e.printStackTrace();
	    		   }

        }
	/**
	 * Clears the local retailer table. The report table is left as it is.
	 */
	public void deleteretailertDB() {
		try {
			 KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			 // A null where-clause removes every row of the retailer table.
			 db.open().getDatabaseObj().delete("retailer", null, null);
			 CommonMethods.prtMsg("Cleared retailer table ::::");
			db.close();
	    	} catch (Exception e) {
	    			e.printStackTrace();
	    		   }
    }



	/**
	 * Reads the display size once and assigns layout params and text sizes to every view. Each
	 * view field must already point to a view before this runs, or the first setLayoutParams on a
	 * null field throws.
	 */
	public void screenArrangement() {
		DisplayMetrics metrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(metrics);
		 height = metrics.heightPixels;
		 width = metrics.widthPixels;
		 // Copies kept in separate fields. The code here only writes them.
		 widthfordrop=width;
		 heightfordrop=height;
		 LinearLayout.LayoutParams lineParams12 = new LinearLayout.LayoutParams(
	                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		 // Integer math multiplies before dividing so small shares are not lost: 1280 * 8 / 100 =
		 // 102 px.
		 lineParams12.bottomMargin=height*8/100;

	        mDynamicOfferItemLayout.setLayoutParams(lineParams12);
	        
		 LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(
	                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        HedderParams.width=width;
	        // Zero height means the header takes no vertical space while its width still spans the
	        // screen.
	        HedderParams.height=0;
	        mHedderLayout.setLayoutParams(HedderParams);
		 
		 LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
	                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        lineParams.width = width ;
	        // Done in floating point, then truncated: a 1280 px screen gives 3.2, so 3 px. Any
	        // height under 400 px gives a 0 px line.
	        lineParams.height = (int) (height * .25 /100);
	        lineParams.topMargin = height*2/100;

	        line.setLayoutParams(lineParams);
	        
	        LinearLayout.LayoutParams lineParams1 = new LinearLayout.LayoutParams(
	                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	         lineParams1.width=width ;
	         lineParams1.height=height *4/100;
	         lineParams1.gravity=Gravity.CENTER_VERTICAL;
	         // This margin is taken from the width, not the height: a 720 px wide screen gives 7
	         // px.
	         lineParams1.bottomMargin=width *1/100;
	         mOfferHedderText.setLayoutParams(lineParams1);
	        
	    	LinearLayout.LayoutParams AreaLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            AreaLayoutParams.gravity = Gravity.CENTER;
            mAreaLayout.setLayoutParams(AreaLayoutParams);
            // Area and route rows share one params object.
            mRouteLayout.setLayoutParams(AreaLayoutParams);

            LinearLayout.LayoutParams AreaTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
           
            // Label 20% plus field 65% leaves 15% of the row empty: on 720 px that is 144 + 468 =
            // 612 px.
            AreaTextParams.width =width *20/100;
            AreaTextParams.height = LayoutParams.WRAP_CONTENT;
            AreaTextParams.gravity = Gravity.CENTER_VERTICAL;
            mAreaText.setLayoutParams(AreaTextParams);
            mRouteText.setLayoutParams(AreaTextParams);

            LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
           
            AreaEditParams.width = width *65/100;
            AreaEditParams.height = LayoutParams.WRAP_CONTENT;
            AreaEditParams.gravity = Gravity.CENTER_VERTICAL;
            mAreaEdit.setLayoutParams(AreaEditParams);
            mRouteEdit.setLayoutParams(AreaEditParams);
            // The suggestion list is wider than the field it drops from: 90% against 65%, so 648
            // px against 468 px at 720 px.
            mRouteEdit.setDropDownWidth(width * 90 / 100);
            
            LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ShopAddressLayoutParams.topMargin=height*1/100;
            ShopAddressLayoutParams.gravity = Gravity.CENTER;
            mShopAddressLayout.setLayoutParams(ShopAddressLayoutParams);
            mfreeAddressLayout.setLayoutParams(ShopAddressLayoutParams);
            // This one params object is shared by every layout below. Changing a field on it later
            // changes all of them at their next layout pass, so give a view its own params before
            // tuning it alone.
            mItemHedderLayout.setLayoutParams(ShopAddressLayoutParams);
            mOtherTaxLayout.setLayoutParams(ShopAddressLayoutParams);
            mPriceLayout.setLayoutParams(ShopAddressLayoutParams);
            mDiscountLayout.setLayoutParams(ShopAddressLayoutParams);
            mDiscountradioLayout.setLayoutParams(ShopAddressLayoutParams);
            mAmountPaidLayout.setLayoutParams(ShopAddressLayoutParams);
            mNetAmountLayout.setLayoutParams(ShopAddressLayoutParams);
            mCurrentCreditLayout.setLayoutParams(ShopAddressLayoutParams);
           mTotalCreditLayout.setLayoutParams(ShopAddressLayoutParams);
            
            LinearLayout.LayoutParams ShopAddressLayoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ShopAddressLayoutParams1.topMargin=height*2/100;
            ShopAddressLayoutParams1.gravity = Gravity.CENTER;
            // The VAT row gets a 2% top gap, twice the 1% used by the other summary rows.
            mVatLayout.setLayoutParams(ShopAddressLayoutParams1);
           
            LinearLayout.LayoutParams ShopAddressLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ShopAddressLayoutParams2.bottomMargin=height*1/100;
            ShopAddressLayoutParams2.topMargin=height*1/100;
            ShopAddressLayoutParams2.gravity = Gravity.CENTER;
            mAmountRecivedLayout.setLayoutParams(ShopAddressLayoutParams2);
        

            LinearLayout.LayoutParams ShopNametParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Shop name 40% plus address 50% plus the 4% gap before the address comes to 94% of
            // the width.
            ShopNametParams.width = width *40/100;
            ShopNametParams.height = height * 8/100;
            ShopNametParams.gravity = Gravity.CENTER_VERTICAL;
            mShopNameEdit.setLayoutParams(ShopNametParams);
            // The drop-down is 90% wide, more than twice the 40% field.
            mShopNameEdit.setDropDownWidth(width * 90 / 100);
           // The free-text shop field reuses the same params, so it keeps the same size as the
           // auto-complete field it sits beside.
           mfreetext_shop.setLayoutParams(ShopNametParams);


            LinearLayout.LayoutParams ShopAddresstParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ShopAddresstParams.width = width *50/100;
            ShopAddresstParams.height = height * 8/100;
            ShopAddresstParams.leftMargin = width *4/100;
            ShopAddresstParams.gravity = Gravity.CENTER_VERTICAL;
            mShopAddressEdit.setLayoutParams(ShopAddresstParams);
            mfreetext_addr.setLayoutParams(ShopAddresstParams);


            LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Item header columns: serial 8, name 35, quantity 12, conversion 12, price 30, for
            // 97% of the width plus three 3 px gaps. At 720 px that is 57 + 252 + 86 + 86 + 216 +
            // 9 = 706 px.
            ItemSnoParams.width = width * 8 / 100;
            ItemSnoParams.height = height * 6 / 100;
            ItemSnoParams.gravity = Gravity.CENTER;
            mItemSnoText.setLayoutParams(ItemSnoParams);
            mOfferSNoText.setLayoutParams(ItemSnoParams);

            LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ItemNameParams.width = width * 35 / 100;
            ItemNameParams.height = height * 6 / 100;
            ItemNameParams.gravity = Gravity.CENTER;
            ItemNameParams.leftMargin=3;
            mItemNameText.setLayoutParams(ItemNameParams);

            LinearLayout.LayoutParams ItemNameParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Offer header columns: serial 8, name 55, quantity 12, conversion 24, for 99% of the
            // width plus three 3 px gaps.
            ItemNameParams1.width = width * 55 / 100;
            ItemNameParams1.height = height * 6 / 100;
            ItemNameParams1.gravity = Gravity.CENTER;
            ItemNameParams1.leftMargin=3;
            mOfferNameText.setLayoutParams(ItemNameParams1);


            LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ItemquantityParams.width = width *12/100;
            ItemquantityParams.height = height * 6/100;
            ItemquantityParams.leftMargin=3;
            ItemquantityParams.gravity=Gravity.CENTER;
            mItemQuantityText.setLayoutParams(ItemquantityParams);
            mOfferQuantityText.setLayoutParams(ItemquantityParams);


            LinearLayout.LayoutParams ItemConParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ItemConParams.width= width *12/100 ;
            ItemConParams.height = height * 6/100;
            ItemConParams.leftMargin=3;
            ItemConParams.gravity=Gravity.CENTER;
            mItemConversionText.setLayoutParams(ItemConParams);

            LinearLayout.LayoutParams ItemConParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ItemConParams1.width= width *24/100 ;
            ItemConParams1.height = height * 6/100;
            ItemConParams1.leftMargin=3;
            ItemConParams1.gravity=Gravity.CENTER;
            mOfferConversionText.setLayoutParams(ItemConParams1);

            LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ItemPriceParams.width = width *30/100;
            ItemPriceParams.height = height * 6/100;
            ItemPriceParams.gravity=Gravity.CENTER;
            ItemPriceParams.leftMargin=3;
            mItemPriceText.setLayoutParams(ItemPriceParams);


            
            
            
               LinearLayout.LayoutParams TextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Summary labels take 35% and their values 50% (EditParams), leaving 15% of each row
            // unused.
            TextParams.width = width * 35 / 100;
            TextParams.height = height * 6/100;
            TextParams.gravity = Gravity.CENTER_VERTICAL;
            mVatText.setLayoutParams(TextParams);

            mOtherTaxText.setLayoutParams(TextParams);
            
            mPriceText.setLayoutParams(TextParams);
            
            mDiscountText.setLayoutParams(TextParams);

            mAmountPaidText.setLayoutParams(TextParams);

            mNetAmountText.setLayoutParams(TextParams);
            
            mCurrentCreditText.setLayoutParams(TextParams);
            
            mTotalCreditText.setLayoutParams(TextParams);
            
            mAmountRecivedText.setLayoutParams(TextParams);
            

            
            LinearLayout.LayoutParams radioTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Each of the two discount-mode radios gets 17% of the width.
            radioTextParams.width = width *17/100;
            radioTextParams.height = height * 6/100;
            radioTextParams.gravity = Gravity.CENTER_VERTICAL;
           per_radio.setLayoutParams(radioTextParams);
           
           rupee_radio.setLayoutParams(radioTextParams);

            LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            EditParams.width = width *50/100;
            EditParams.height = height * 6/100;
            EditParams.gravity = Gravity.CENTER_VERTICAL;
            mVatEdit.setLayoutParams(EditParams);
            mOtherTaxEdit.setLayoutParams(EditParams);
            mPriceEdit.setLayoutParams(EditParams);
            mDiscountEdit.setLayoutParams(EditParams);
            mDiscountinvEdit.setLayoutParams(EditParams);
            // INVISIBLE keeps the view's measured space in the row, unlike GONE, so the row keeps
            // the same height whether or not it is shown.
            mDiscountinvEdit.setVisibility(View.INVISIBLE);
            mAmountPaidEdit.setLayoutParams(EditParams);
            mNetAmountEdit.setLayoutParams(EditParams);
            mCurrentCreditEdit.setLayoutParams(EditParams);
            mTotalCreditEdit.setLayoutParams(EditParams);
            mAmountRecivedEdit.setLayoutParams(EditParams);

            LinearLayout.LayoutParams ButtonLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            // The height is fixed at 6% and the width stays WRAP_CONTENT from the constructor, so
            // the row grows with its buttons.
            ButtonLayout.height = height * 6 / 100;

            ButtonLayout.gravity = Gravity.CENTER;
            ButtonLayout.setMargins(width * 2 / 100, height * 2 / 100, width * 2 / 100, height * 2 / 100);

            mButtonLayout.setLayoutParams(ButtonLayout);

            LinearLayout.LayoutParams ButtonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            ButtonParams.height = height * 6 / 100;

            // Each of the three buttons gets a third of the width: 240 px on a 720 px screen.
            ButtonParams.width =  width/3;
            ButtonParams.topMargin = height * 10 / 100;
            ButtonParams.bottomMargin = height * 5 / 100;
            // setMargins replaces all four margins, so the top and bottom margins set just above
            // end as 0; only a 3 px left margin reaches these buttons.
            ButtonParams.setMargins(3, 0, 0, 0);
            mSplitBut.setLayoutParams(ButtonParams);
            mCancelBut.setLayoutParams(ButtonParams);
            mPrintBut.setLayoutParams(ButtonParams);

            LinearLayout.LayoutParams ButtonParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            ButtonParams1.height = height * 10 / 100;

            ButtonParams1.width =  width * 20 / 100;
 

            ButtonParams1.leftMargin =  width * 82 / 100;

           
            mOfferButton.setLayoutParams(ButtonParams1);

		// Text sizes step by raw pixel width: 600 and up gives 16, 502 to 599 gives 15, 261 to 501
		// gives 14, 260 and below gives 13. A width of exactly 501 falls in the 14 band, and the
		// four bands together cover every int. setTextSize(float) takes scaled pixels, so only the
		// band choice depends on pixels.
		if (width >= 600) {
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
			mfreetext_addr.setTextSize(16);
			mfreetext_shop.setTextSize(16);
		} else if (width > 501 && width < 600) {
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
			mfreetext_addr.setTextSize(15);
			mfreetext_shop.setTextSize(15);

		} else if (width > 260 && width <= 501) {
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
			mfreetext_addr.setTextSize(14);
			mfreetext_shop.setTextSize(14);
		} else if (width <= 260) {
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
			mfreetext_addr.setTextSize(13);
			mfreetext_shop.setTextSize(13);
		}

		// Called last, after width and height are set, so both fields already hold the display
		// size when these run.
		addRow();
		newrow();

	}

	/**
	 * Appends one item row (serial, item, quantity, unit, price and a close mark) to the bill that
	 * is being filled, and moves every row id counter on by one: the row's views get the ids
	 * mSnoID, mItemNameID (+500), mQuantityID (+1000), mPriceID (+1500), mCloseBtnID (+3000),
	 * mItemID (+4000, the row layout) and mConversionId (+5000). The first row of the screen, and
	 * the first row after a split (childshop), also build that bill's block through childDesign:
	 * its item layout, totals, discounts, payment and credit fields, whose ids end in the bill's
	 * number (22001, 25001, ... for the first bill). The last row is always left empty; giving its
	 * quantity the focus adds the next one.
	 */
	public void addRow() {
		table_count = table_count + 1;
		mSnoID = mSnoID + 1;
		mItemNameID = mItemNameID + 1;
		mQuantityID = mQuantityID + 1;
		mPriceID = mPriceID + 1;
		mOfferNameID = mOfferNameID + 1;
		mOfferQuantityID = mOfferQuantityID + 1;
		mCloseBtnID = mCloseBtnID + 1;
		mRowID = mRowID + 1;
		mSnoValue = mSnoValue + 1;
		mItemID = mItemID + 1;
		mOfferID = mOfferID + 1;
		mConversionId = mConversionId + 1;
		mSnoDataList.add(String.valueOf(mSnoID));

		// The item lists offered to the new row leave out the removed items.
		items = new ArrayList();
		price = new ArrayList();
		itemqty = new ArrayList();
		arraysecondaryprice = new ArrayList();
		arraysecondaryqty = new ArrayList();
		for (int x = 0; x < mRefferecnceItem.size(); x++) {
			if (!mRemovedItem.contains(String.valueOf(mRefferecnceItem.get(x)))) {
				items.add(String.valueOf(mRefferecnceItem.get(x)));
				price.add(String.valueOf(mRefferecncePrice.get(x)));
				itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
				arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
				arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
			}
		}

		if (mChildDynamicItemLayout == null || childshop) {
			// The first bill's ids end in 1; splitDialog moves them on for every later bill.
			if (mChildDynamicItemLayout == null) {
				mChildShopNameID++;
				mChildAddressID++;
				mChildAddressIDEdit++;
				mChildVatEditID++;
				mChildOtherTaxEditID++;
				mChildTotalPriceEditID++;
				mChildDiscountPriceEditID++;
				mChildNetamountEditID++;
				mChildAmountPaidEditID++;
				mChildCurrentCreditEditID++;
				mChildTotalCreditEditID++;
				mChildAdditionalEditID++;
				mChildspinner++;
				mChildrs++;
				mChildpr++;
				mChildrs1++;
				mChildpr1++;
				nChildgr++;
				nChildgr1++;
			}
			mChildDynamicItemLayout = new LinearLayout(this);
			mChildDynamicItemLayout.setOrientation(LinearLayout.VERTICAL);
			mChildDynamicItemLayout.setId(mChildDynamicItemLayoutID + mRefferencePoint.size() + 1);
			childDesign();

			// The bill the discounts below belong to: 1 for the first, 2 after a split.
			final int bill = mChildVatEditID - 22000;
			mDynamicPaymentEdit.setAdapter(new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, Payment));
			mChildDiscountPriceEdit.setEnabled(false);
			mChildAdditionalEdit.setEnabled(false);
			mChildAmountPaidEdit.setEnabled(false);
			chrbttonpr.setChecked(true);
			chrbttonpr1.setChecked(true);
			TextWatcher discountWatcher = new TextWatcher() {
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				// A discount or other discount applies to this bill's rows (mTaxCalculation).
				public void afterTextChanged(Editable s) {
					mChildDiscountPriceEdit = (EditText) findViewById(bill + 25000);
					mChildAdditionalEdit = (EditText) findViewById(bill + 25500);
					if (!mChildDiscountPriceEdit.isEnabled() && !mChildAdditionalEdit.isEnabled())
						return;
					mChildVatEdit = (TextView) findViewById(bill + 22000);
					mChildOtherTaxEdit = (TextView) findViewById(bill + 23000);
					mChildTotalPriceEdit = (TextView) findViewById(bill + 24000);
					mChildNetamountEdit = (TextView) findViewById(bill + 26000);
					mChildAmountPaidEdit = (EditText) findViewById(bill + 27000);
					try {
						if (mChildTotalPriceEdit.getText().toString().length() > 0)
							mTaxCalculation();
					} catch (NumberFormatException e) {
						CommonMethods.prtMsg("discount not a number::" + s);
					}
				}
			};
			mChildDiscountPriceEdit.addTextChangedListener(discountWatcher);
			mChildAdditionalEdit.addTextChangedListener(discountWatcher);
			// "%" takes the discount as a percentage, the rupee button as an amount.
			chrg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					RadioButton rb = (RadioButton) findViewById(checkedId);
					if (rb != null)
						offer_type = rb.getText().toString();
					((EditText) findViewById(bill + 25000)).setText(((EditText) findViewById(bill + 25000)).getText());
				}
			});
			chrg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					RadioButton rb = (RadioButton) findViewById(checkedId);
					if (rb != null)
						offer_type1 = rb.getText().toString();
					((EditText) findViewById(bill + 25500)).setText(((EditText) findViewById(bill + 25500)).getText());
				}
			});
		}
		// The bill of this row, found again through its item name id (see mNewPriceProcess).
		mRefferenceItemID.add(String.valueOf(mItemNameID));
		mRefferenceVatID.add(String.valueOf(mChildVatEditID));

		mDynamicItemsTextLayout = new LinearLayout(this);
		mDynamicItemsTextLayout.setOrientation(LinearLayout.HORIZONTAL);
		mDynamicItemsTextLayout.setId(mItemID);

		mDynamicSnoText = new TextView(this);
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
		mDynamicItemNameText.setDropDownWidth(widthfordrop * 90 / 100);

		// The quantity stays locked until an item is picked in the row.
		mDynamicQuantityText = new EditText(this);
		mDynamicQuantityText.setTextColor(Color.BLACK);
		mDynamicQuantityText.setBackgroundResource(R.drawable.image_border);
		mDynamicQuantityText.setHint("Qty");
		mDynamicQuantityText.setPadding(3, 0, 0, 0);
		mDynamicQuantityText.setId(mQuantityID);
		mDynamicQuantityText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mDynamicQuantityText.setFocusableInTouchMode(false);
		mDynamicQuantityText.setFocusable(false);

		mDynamicConversionText = new InstantAutoComplete(this);
		mDynamicConversionText.setTextColor(Color.BLACK);
		mDynamicConversionText.setBackgroundResource(R.drawable.image_border);
		mDynamicConversionText.setText("KG");
		mDynamicConversionText.setPadding(3, 0, 0, 0);
		mDynamicConversionText.setId(mConversionId);
		mDynamicConversionText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		mDynamicConversionText.setFocusableInTouchMode(false);
		mDynamicConversionText.setFocusable(false);

		mDynamicPriceText = new TextView(this);
		mDynamicPriceText.setTextColor(Color.BLACK);
		mDynamicPriceText.setBackgroundResource(R.drawable.image_border);
		mDynamicPriceText.setGravity(Gravity.CENTER);
		mDynamicPriceText.setHint("Price");
		mDynamicPriceText.setId(mPriceID);

		mDynamicCloseImg = new ImageView(this);
		mDynamicCloseImg.setImageResource(R.drawable.close);
		mDynamicCloseImg.setId(mCloseBtnID);

		// Columns as in the bill's header: serial 8%, name 35%, quantity 12%, unit 12%, price 23%
		// and the close mark 8% of the width.
		LinearLayout.LayoutParams RowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		RowParams.topMargin = 2;
		RowParams.gravity = Gravity.CENTER_VERTICAL;
		mDynamicItemsTextLayout.setLayoutParams(RowParams);
		mDynamicSnoText.setLayoutParams(rowCell(8, 3));
		mDynamicItemNameText.setLayoutParams(rowCell(35, 3));
		mDynamicQuantityText.setLayoutParams(rowCell(12, 3));
		mDynamicConversionText.setLayoutParams(rowCell(12, 3));
		mDynamicPriceText.setLayoutParams(rowCell(23, 3));
		mDynamicCloseImg.setLayoutParams(rowCell(8, width / 100));

		mDynamicItemsTextLayout.addView(mDynamicSnoText);
		mDynamicItemsTextLayout.addView(mDynamicItemNameText);
		mDynamicItemsTextLayout.addView(mDynamicQuantityText);
		mDynamicItemsTextLayout.addView(mDynamicConversionText);
		mDynamicItemsTextLayout.addView(mDynamicPriceText);
		mDynamicItemsTextLayout.addView(mDynamicCloseImg);
		mChildDynamicItemLayout.addView(mDynamicItemsTextLayout);

		conversionadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, priconversion);
		mDynamicConversionText.setAdapter(conversionadapter);
		adaptor = new ArrayAdapter<String>(this, R.layout.dropdown, R.id.textAutoComplete1, items);
		mDynamicItemNameText.setAdapter(adaptor);

		// The items are loaded after the first row is made, so the list is set again on focus.
		mDynamicItemNameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mItemPos = v.getId();
					mDynamicItemNameText = (InstantAutoComplete) v;
					adaptor = new ArrayAdapter<String>(SaleScreen.this, R.layout.dropdown, R.id.textAutoComplete1, items);
					mDynamicItemNameText.setAdapter(adaptor);
				}
			}
		});

		mDynamicItemNameText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP && v.isEnabled()) {
					v.requestFocus();
					((InstantAutoComplete) v).showDropDown();
				}
				return false;
			}
		});

		// A picked item must not be in another row already; it unlocks the row's quantity.
		final int nameId = mItemNameID;
		mDynamicItemNameText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mMoveAlow = true;
				mItemPos = nameId;
				if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
					mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
					String item = mDynamicItemNameText.getText().toString();
					mCheckItem.clear();
					for (int i = 0; i < mSnoDataList.size(); i++) {
						int otherId = Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500;
						InstantAutoComplete other = (InstantAutoComplete) findViewById(otherId);
						if (otherId != mItemPos && other != null && other.isShown())
							mCheckItem.add(other.getText().toString());
					}
					if (mCheckItem.contains(item)) {
						mDynamicItemNameText.getText().clear();
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
						alertDialogBuilder.setTitle("ECPL");
						alertDialogBuilder.setMessage("Item is Already Selected").setCancelable(false)
								.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
						alertDialogBuilder.create().show();
						return;
					}
					mRouteEdit.setEnabled(false);
					mPriceTextPos = mItemPos + 1000;
					mPricepos = position;
					itemname = item.trim();
					mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
					mDynamicConversionText.setEnabled(true);
					mDynamicConversionText.setFocusable(true);
					mDynamicConversionText.setFocusableInTouchMode(true);
					mDynamicQuantityText = (EditText) findViewById(mItemPos + 500);
					mDynamicQuantityText.setFocusable(true);
					mDynamicQuantityText.setFocusableInTouchMode(true);
					mDynamicQuantityText.requestFocus();
					// A quantity typed before the item changed is priced again for the new item.
					if (mDynamicQuantityText.getText().toString().length() > 0)
						rowQuantityChanged(mItemPos + 500);
				} else {
					mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
					mDynamicItemNameText.setText("");
					AlertDialog.Builder exit = new AlertDialog.Builder(SaleScreen.this);
					exit.setTitle("Alert");
					exit.setIcon(R.drawable.alert);
					exit.setCancelable(false);
					exit.setMessage("Please Select the above fields");
					exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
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

		// Focus on the last row's quantity adds the next empty row. Leaving a quantity that is
		// empty, or more than the stock left, asks for a correct one.
		mDynamicQuantityText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				mDynamicQuantityText = (EditText) v;
				mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);
				mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 4000);
				if (hasFocus) {
					mQuantityPos = v.getId();
					mPriceTextPos = v.getId() + 500;
					mItemPos = v.getId() - 500;
					mDilogCancelPos = mQuantityPos - 500;
					mConvertedpos = v.getId() + 4000;
					if (mDynamicConversionText.getText().toString().length() == 0)
						mDynamicConversionText.setText("KG");
					closeBtnQuantityCheck = false;
					if (v.getId() == mRowID) {
						addRow();
						mDynamicQuantityText = (EditText) v;
					}
				} else if (mDynamicItemNameText.getText().toString().length() > 0 && v.isShown()) {
					if (mDynamicQuantityText.getText().toString().trim().length() == 0) {
						newquanpos = v.getId();
						if (closeBtnQuantityCheck) {
							closeBtnQuantityCheck = false;
						} else if (openqty == 0) {
							openDialogforQantity();
						}
					} else if (rowStockLeft(v.getId()) < 0) {
						newquanpos = v.getId();
						if (openqty == 0)
							openDialogforQantity();
					}
				}
			}
		});

		// Typing a quantity prices the row and the bill, and shows the stock left as the field's
		// error text; more than the stock asks for a correct quantity.
		mDynamicQuantityText.addTextChangedListener(new RowQuantityWatcher(mQuantityID));

		// The unit keeps only "KG" or "EA"; a changed unit prices the row again.
		mDynamicConversionText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
				String unit = s.toString().trim();
				if (unit.length() == 1 || unit.length() > 2
						|| (unit.length() == 2 && !unit.equalsIgnoreCase("KG") && !unit.equalsIgnoreCase("EA"))) {
					s.clear();
				}
			}
		});
		mDynamicConversionText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				EditText quantity = (EditText) findViewById(mConvertedpos - 4000);
				if (quantity != null && quantity.getText().toString().length() > 0)
					rowQuantityChanged(mConvertedpos - 4000);
			}
		});
		mDynamicConversionText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				mConvertedpos = v.getId();
				if (hasFocus)
					((InstantAutoComplete) v).showDropDown();
			}
		});

		// The close mark empties the last row, or takes another row off its bill.
		mDynamicCloseImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int sno = v.getId() - 3000;
				closeBtnCheck = true;
				closeBtnQuantityCheck = true;
				if (v.getId() == mCloseBtnID) {
					closeBtnCheck = false;
					mDynamicItemNameText = (InstantAutoComplete) findViewById(sno + 500);
					mDynamicItemNameText.setText("");
					return;
				}
				int pos = mSnoDataList.indexOf(String.valueOf(sno));
				if (pos < 0)
					return;
				table_count = table_count - 1;
				mSnoDataList.remove(pos);
				int ref = mRefferenceItemID.indexOf(String.valueOf(sno + 500));
				if (ref >= 0) {
					mRefferenceItemID.remove(ref);
					mRefferenceVatID.remove(ref);
				}
				// Bills that start after the removed row start one row earlier.
				for (int j = 0; j < mRefferencePoint.size(); j++) {
					int start = Integer.valueOf(String.valueOf(mRefferencePoint.get(j)));
					if (start > pos + 1)
						mRefferencePoint.set(j, String.valueOf(start - 1));
				}
				LinearLayout row = (LinearLayout) findViewById(sno + 4000);
				((ViewGroup) row.getParent()).removeView(row);
				int mTempNum = 0;
				for (int i = 0; i < mSnoDataList.size(); i++) {
					mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))));
					mTempNum++;
					mDynamicSnoText.setText(String.valueOf(mTempNum));
				}
				mSnoValue = mTempNum;
				// The bill is priced again from one of its remaining rows.
				int last = Integer.valueOf(String.valueOf(mSnoDataList.get(mSnoDataList.size() - 1)));
				rowQuantityChanged(last + 1000);
			}
		});

		int size = width >= 600 ? 15 : width > 501 ? 14 : width > 260 ? 13 : 12;
		for (int i = 0; i < mDynamicItemsTextLayout.getChildCount(); i++) {
			if (mDynamicItemsTextLayout.getChildAt(i) instanceof TextView)
				((TextView) mDynamicItemsTextLayout.getChildAt(i)).setTextSize(size);
		}
	}

	/**
	 * LinearLayout params of one cell of an item row: a share of the screen width, 8% of its
	 * height, and a left margin in pixels.
	 */
	private LinearLayout.LayoutParams rowCell(int widthPercent, int leftMargin) {
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		p.width = width * widthPercent / 100;
		p.height = height * 8 / 100;
		p.leftMargin = leftMargin;
		p.gravity = Gravity.CENTER;
		return p;
	}

	/** Watches the quantity of one row, whose field has the id quantityId. */
	class RowQuantityWatcher implements TextWatcher {
		final int quantityId;

		RowQuantityWatcher(int quantityId) {
			this.quantityId = quantityId;
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void afterTextChanged(Editable s) {
			String text = s.toString().trim();
			if (text.equals("-") || text.equals("+") || text.equals("0")) {
				Toast.makeText(getApplicationContext(), "Type a Valid Number", Toast.LENGTH_SHORT).show();
				s.clear();
				return;
			}
			try {
				rowQuantityChanged(quantityId);
			} catch (NumberFormatException e) {
				CommonMethods.prtMsg("quantity not a number::" + text);
			}
		}
	}

	/**
	 * What a row's quantity (or unit) change does: the row is priced (KG: stock price x quantity,
	 * EA: secondary price x quantity), the stock left is shown as the quantity's error text and
	 * more than the stock asks for a correct quantity, then the row's bill is priced again
	 * (mNewPriceProcess: its rows, taxes and totals; mTaxCalculation: its discounts and net).
	 */
	private void rowQuantityChanged(int quantityId) {
		mQuantityPos = quantityId;
		mPriceTextPos = quantityId + 500;
		mDynamicItemNameText = (InstantAutoComplete) findViewById(quantityId - 500);
		mDynamicQuantityText = (EditText) findViewById(quantityId);
		mDynamicConversionText = (InstantAutoComplete) findViewById(quantityId + 4000);
		mDynamicPriceText = (TextView) findViewById(quantityId + 500);
		String name = mDynamicItemNameText.getText().toString();
		String quantity = mDynamicQuantityText.getText().toString().trim();
		String unit = mDynamicConversionText.getText().toString();
		mDynamicPriceText.setText("");
		for (int i = 0; i < mRefferecncePrice.size(); i++) {
			if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(name) && quantity.length() > 0) {
				double temp;
				if (unit.equalsIgnoreCase("EA")) {
					temp = Double.valueOf(quantity) * Double.valueOf(mRefferecnceSecondaryPrice.get(i).toString());
				} else {
					temp = Double.valueOf(mRefferecncePrice.get(i).toString()) * Double.valueOf(quantity);
				}
				mDynamicPriceText.setText(String.format("%.2f", temp));
				break;
			}
		}
		if (quantity.length() > 0 && mDynamicPriceText.getText().length() > 0) {
			cutrrentQty = rowStockLeft(quantityId);
			mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
			if (cutrrentQty < 0) {
				newquanpos = quantityId;
				if (openqty == 0 && mDynamicQuantityText.isShown())
					openDialogforQantity();
			}
		} else {
			mDynamicQuantityText.setError(null);
		}

		// The bill of the row: the rows from mSplitRefferList.get(0) on, priced under the bill's
		// key (its number less one) in the split and printable maps.
		int vatId = mChildVatEditID;
		int ref = mRefferenceItemID.indexOf(String.valueOf(quantityId - 500));
		if (ref >= 0)
			vatId = Integer.valueOf(String.valueOf(mRefferenceVatID.get(ref)));
		int bill = vatId - 22000;
		SplitItemMapid = bill - 1;
		SplitItemPriceMapId = bill - 1;
		SplitVatTaxMapid = bill - 1;
		SplitOtherTaxMapid = bill - 1;
		BillingConstant.mPrintablePriceId = bill - 1;
		BillingConstant.mPrintablePriceIdWithVATTax = bill - 1;
		BillingConstant.mPrintablePriceIdWithOtherTax = bill - 1;
		mChildTotalPriceEdit = (TextView) findViewById(bill + 24000);
		mNewPriceProcess();
		mChildDiscountPriceEdit = (EditText) findViewById(bill + 25000);
		mChildAdditionalEdit = (EditText) findViewById(bill + 25500);
		mTaxCalculation();

		mChildDiscountPriceEdit.setEnabled(true);
		mChildAdditionalEdit.setEnabled(true);
		mChildAmountPaidEdit.setEnabled(true);
		mChildAmountReceiveLayout.setVisibility(View.GONE);
	}

	/**
	 * Stock left of the row's item after every listed row of it (item and offer rows, the empty
	 * last one of each excepted): in KG, the stock less the KG rows and the EA rows times the
	 * conversion; in EA, the secondary stock less the EA rows and the KG rows by the conversion.
	 */
	private double rowStockLeft(int quantityId) {
		String name = ((InstantAutoComplete) findViewById(quantityId - 500)).getText().toString();
		String unit = ((InstantAutoComplete) findViewById(quantityId + 4000)).getText().toString();
		for (int i = 0; i < mRefferecnceItem.size(); i++) {
			if (!String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(name))
				continue;
			double factor = Double.valueOf(conversion_factor.get(i).toString());
			boolean ea = unit.equalsIgnoreCase("EA");
			double taken = 0;
			ArrayList rows = new ArrayList();
			for (int z = 0; z < mSnoDataList.size(); z++)
				rows.add(Integer.valueOf(String.valueOf(mSnoDataList.get(z))));
			for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++)
				rows.add(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))));
			for (int z = 0; z < rows.size(); z++) {
				int sno = Integer.valueOf(String.valueOf(rows.get(z)));
				TextView rowName = (TextView) findViewById(sno + 500);
				TextView rowQuantity = (TextView) findViewById(sno + 1000);
				TextView rowUnit = (TextView) findViewById(sno + 5000);
				if (rowName == null || !name.equalsIgnoreCase(rowName.getText().toString())
						|| rowQuantity.getText().toString().trim().length() == 0)
					continue;
				double q = Double.valueOf(rowQuantity.getText().toString().trim());
				boolean rowEa = rowUnit.getText().toString().equalsIgnoreCase("EA");
				if (ea)
					taken += rowEa ? q : q / factor;
				else
					taken += rowEa ? q * factor : q;
			}
			double stock = ea ? Double.valueOf(mRefferecnceQtyCheck.get(i).toString())
					: Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString());
			return stock - taken;
		}
		return 0;
	}


 
/**
 * Creates all summary views and appends them to mChildLayout. mChildLayout,
 * mChildDynamicItemLayout, mChildSalesOfficerLayout and mChildSalesOfficeredit must be non-null
 * before the call, because this method uses them but never creates them. width and height must
 * also be set first, since every size below is a percentage of them; with 0 every size is 0.
 */
public void childDesign(){
	
	// Records how many item rows exist when this block is built, as a string.
	mRefferencePoint.add(String.valueOf(mSnoDataList.size()));
	  mLine=new TextView(this);
	  mLine.setBackgroundColor(Color.parseColor("#ffffff"));
	 mChildSnoText=new TextView(this);
	 mChildSnoText.setBackgroundColor(Color.parseColor("#f07630"));
	 mChildSnoText.setText("S.NO");
	 mChildSnoText.setTextColor(Color.WHITE);
	 mChildSnoText.setGravity(Gravity.CENTER);
	 
	 mChildItemNameText=new TextView(this);
	 mChildItemNameText.setBackgroundColor(Color.parseColor("#f07630"));
	 mChildItemNameText.setText("Item Name");
	 mChildItemNameText.setTextColor(Color.WHITE);
	 mChildItemNameText.setGravity(Gravity.CENTER);
	 
	 mChildConvertionText=new TextView(this);
	 mChildConvertionText.setBackgroundColor(Color.parseColor("#f07630"));
	 mChildConvertionText.setText("Unit");
	 mChildConvertionText.setTextColor(Color.WHITE);
	 mChildConvertionText.setGravity(Gravity.CENTER);
	 
	 mChildQuantityText=new TextView(this);
	 mChildQuantityText.setBackgroundColor(Color.parseColor("#f07630"));
	 mChildQuantityText.setText("Qty");
	 mChildQuantityText.setTextColor(Color.WHITE);
	 mChildQuantityText.setGravity(Gravity.CENTER);
	 
	 mChildPriceText=new TextView(this);
	 mChildPriceText.setBackgroundColor(Color.parseColor("#f07630"));
	 mChildPriceText.setText("Price("+getResources().getString(R.string.Rs)+")");
	 mChildPriceText.setTextColor(Color.WHITE);
	 mChildPriceText.setGravity(Gravity.CENTER);
	 
	 
	 mChildShopName=new InstantAutoComplete(this);
	 mChildShopName.setHint("Shop Name");
	 mChildShopName.setBackgroundResource(R.drawable.border_style);
	 // Gives the view a fixed id, so a second call would produce a second view with the same id.
	 mChildShopName.setId(mChildShopNameID);
	 mChildShopName.setTextColor(Color.BLACK);
	 mChildShopName.setGravity(Gravity.CENTER_VERTICAL);
	 mChildShopName.setPadding(5, 0, 0, 0);

	 mChildAddressEdit= new EditText(this);
	 mChildAddressEdit.setHint("Enter Address");
	 mChildAddressEdit.setId(mChildAddressIDEdit);
	 mChildAddressEdit.setBackgroundResource(R.drawable.border_style);
	 mChildAddressEdit.setTextColor(Color.BLACK);
	 mChildAddressEdit.setGravity(Gravity.CENTER_VERTICAL);
	 mChildAddressEdit.setPadding(5, 0, 0, 0);
   	 mChildAddressEdit.setVisibility(EditText.VISIBLE);
	 
	 
	 mChildVatText=new TextView(this);
	 mChildVatText.setText("Total CGST("+getResources().getString(R.string.Rs)+")");	
	 mChildVatText.setTextColor(Color.BLACK);
	 mChildVatText.setGravity(Gravity.CENTER_VERTICAL);
	 
	
	 mChildOtherTaxText=new TextView(this);
	 mChildOtherTaxText.setText("Total SGST/UGST("+getResources().getString(R.string.Rs)+")");	
	 mChildOtherTaxText.setTextColor(Color.BLACK);
	 mChildOtherTaxText.setGravity(Gravity.CENTER_VERTICAL);
		
	 mChildTotalPriceText=new TextView(this);
	 mChildTotalPriceText.setText("Total Price("+getResources().getString(R.string.Rs)+")");
	 mChildTotalPriceText.setTextColor(Color.BLACK);
	 mChildTotalPriceText.setGravity(Gravity.CENTER_VERTICAL);
	 
	 mChildDiscountPriceText=new TextView(this);
	 mChildDiscountPriceText.setText("Discount Price");
	 mChildDiscountPriceText.setTextColor(Color.BLACK);
	 mChildDiscountPriceText.setGravity(Gravity.CENTER_VERTICAL);

	 
	 mChildCurrentcreditText=new TextView(this);
	 mChildCurrentcreditText.setText("Current Credit("+getResources().getString(R.string.Rs)+")");
	 mChildCurrentcreditText.setTextColor(Color.BLACK);
	 mChildCurrentcreditText.setGravity(Gravity.CENTER_VERTICAL);
	 
	 mChildTotalcreditText=new TextView(this);
	 mChildTotalcreditText.setText("Total Credit("+getResources().getString(R.string.Rs)+")");
	 mChildTotalcreditText.setTextColor(Color.BLACK);
	 mChildTotalcreditText.setGravity(Gravity.CENTER_VERTICAL);
	 
	 mDynamicPaymentText=new TextView(this);
	 mDynamicPaymentText.setText("Payment By");
	 mDynamicPaymentText.setTextColor(Color.BLACK);
	 mDynamicPaymentText.setGravity(Gravity.CENTER_VERTICAL);
	 
	 
	 
	 
	 chrg=new RadioGroup(this); 
     chrg.setOrientation(RadioGroup.HORIZONTAL);
     chrg.setId(nChildgr);
     
     
     
     chrbttonrs=new RadioButton(this);
     chrbttonrs.setTextColor(Color.BLACK);
     chrbttonrs.setText(""+getResources().getString(R.string.Rs));
     chrbttonrs.setId(mChildrs);
     chrbttonpr=new RadioButton(this);
     chrbttonpr.setTextColor(Color.BLACK);
     chrbttonpr.setText("%");
     chrbttonpr.setId(mChildpr);
     
     
     // The percent button is added before the rupee button, so "%" shows on the left.
     chrg.addView(chrbttonpr);
     chrg.addView(chrbttonrs);
     
     chrg1=new RadioGroup(this); 
     chrg1.setOrientation(RadioGroup.HORIZONTAL);
     chrg1.setId(nChildgr1);
     
     chrbttonrs1=new RadioButton(this);
     chrbttonrs1.setTextColor(Color.BLACK);
     chrbttonrs1.setText(""+getResources().getString(R.string.Rs));
     chrbttonrs1.setId(mChildrs1);
     chrbttonpr1=new RadioButton(this);
     chrbttonpr1.setTextColor(Color.BLACK);
     chrbttonpr1.setText("%");
     chrbttonpr1.setId(mChildpr1);
     
     
     // Same order as the first group: "%" first, then the rupee button.
     chrg1.addView(chrbttonpr1);
     chrg1.addView(chrbttonrs1);
     
	 
	 mChildNetamountText=new TextView(this);
	 mChildNetamountText.setText("Net Amount("+getResources().getString(R.string.Rs)+")");
	 mChildNetamountText.setTextColor(Color.BLACK);
	 mChildNetamountText.setGravity(Gravity.CENTER_VERTICAL);
	 
	 mChildAdditionalText=new TextView(this);
	 mChildAdditionalText.setText("Other Discount");
	 
	 
	 mChildAdditionalText.setTextColor(Color.BLACK);
	 mChildAdditionalText.setGravity(Gravity.CENTER_VERTICAL);
	 
	 mChildAmountreceived=new TextView(this);
	 mChildAmountreceived.setText("Amount Received("+getResources().getString(R.string.Rs)+")");
	 mChildAmountreceived.setTextColor(Color.BLACK);
	
	 mChildAmountPaidText=new TextView(this);
	 mChildAmountPaidText.setText("Amount Paid("+getResources().getString(R.string.Rs)+")");
	 mChildAmountPaidText.setTextColor(Color.BLACK);
	 mChildAmountPaidText.setGravity(Gravity.CENTER_VERTICAL);
	 
	 
	 // These value fields are TextViews, not EditTexts, so the user cannot type in them. They only
	 // change through setText elsewhere.
	 mChildVatEdit=new TextView(this);
	 mChildVatEdit.setId(mChildVatEditID);
	
	 mChildVatEdit.setTextColor(Color.BLACK);
	 mChildVatEdit.setGravity(Gravity.CENTER_VERTICAL);

	 mChildOtherTaxEdit=new TextView(this);
	 mChildOtherTaxEdit.setId(mChildOtherTaxEditID);
	 
	 mChildOtherTaxEdit.setTextColor(Color.BLACK);
	 mChildOtherTaxEdit.setGravity(Gravity.CENTER_VERTICAL);
	 
	 
	 mChildTotalPriceEdit=new TextView(this);
	 mChildTotalPriceEdit.setId(mChildTotalPriceEditID);
	 
	 mChildTotalPriceEdit.setTextColor(Color.BLACK);
	 mChildTotalPriceEdit.setGravity(Gravity.CENTER_VERTICAL);
	 
	 
	 mChildDiscountPriceEdit=new EditText(this);
	 mChildDiscountPriceEdit.setId(mChildDiscountPriceEditID);
	 mChildDiscountPriceEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
	 mChildDiscountPriceEdit.setTextColor(Color.BLACK);
	 mChildDiscountPriceEdit.setBackgroundResource(R.drawable.border_style);
	 mChildDiscountPriceEdit.setGravity(Gravity.CENTER_VERTICAL);
	 
	
	 mChildNetamountEdit=new TextView(this);
	 mChildNetamountEdit.setId(mChildNetamountEditID);
	 
	 mChildNetamountEdit.setTextColor(Color.BLACK);
	 mChildNetamountEdit.setGravity(Gravity.CENTER_VERTICAL);
		
	 
	 mChildAdditionalEdit=new EditText(this);
	 mChildAdditionalEdit.setId(mChildAdditionalEditID);
	 mChildAdditionalEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
	 mChildAdditionalEdit.setTextColor(Color.BLACK);
	 mChildAdditionalEdit.setBackgroundResource(R.drawable.border_style);
	 mChildAdditionalEdit.setGravity(Gravity.CENTER_VERTICAL);
	
	 
	
	 mChildAmountreceivededit=new EditText(this);
	 mChildAmountreceivededit.setId(mChildAmountreceiEditID);
	 mChildAmountreceivededit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
	 mChildAmountreceivededit.setTextColor(Color.BLACK);
	 mChildAmountreceivededit.setBackgroundResource(R.drawable.border_style);
	 mChildAmountreceivededit.setGravity(Gravity.CENTER_VERTICAL);
	
	 
	 mChildAmountPaidEdit=new EditText(this);
	 mChildAmountPaidEdit.setId(mChildAmountPaidEditID);
	 mChildAmountPaidEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
	 mChildAmountPaidEdit.setTextColor(Color.BLACK);
	 mChildAmountPaidEdit.setBackgroundResource(R.drawable.border_style);
	 mChildAmountPaidEdit.setGravity(Gravity.CENTER_VERTICAL);
	 
	 
	 mChildCurrentcreditEdit=new TextView(this);
	 mChildCurrentcreditEdit.setId(mChildCurrentCreditEditID);
	
	 mChildCurrentcreditEdit.setTextColor(Color.BLACK);
	 mChildCurrentcreditEdit.setGravity(Gravity.CENTER_VERTICAL);
	 
	 mChildTotalcreditEdit=new TextView(this);
	 mChildTotalcreditEdit.setId(mChildTotalCreditEditID);
	 
	 mChildTotalcreditEdit.setTextColor(Color.BLACK);
	 mChildTotalcreditEdit.setGravity(Gravity.CENTER_VERTICAL);
     
	 // The spinner gets its id and background here but no items.
	 mDynamicPaymentEdit=new Spinner(this);
	 mDynamicPaymentEdit.setId(mChildspinner);
	 mDynamicPaymentEdit.setBackgroundResource(R.drawable.spinner_border);
	
	 
	 mChildHedderLayout=new LinearLayout(this);
	 mChildHedderLayout.setOrientation(LinearLayout.HORIZONTAL);
	 mChildHedderLayout.addView(mChildSnoText);
	 mChildHedderLayout.addView(mChildItemNameText);
	 mChildHedderLayout.addView(mChildQuantityText);
	 mChildHedderLayout.addView(mChildConvertionText);
	 mChildHedderLayout.addView(mChildPriceText);
	 
	 
	 mChildVatLayout= new LinearLayout(this);
	 mChildVatLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildOtherTaxLayout= new LinearLayout(this);
	 mChildOtherTaxLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildTotalPriceLayout= new LinearLayout(this);
	 mChildTotalPriceLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildDiscountPriceLayout= new LinearLayout(this);
	 mChildDiscountPriceLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildotherDiscountPriceLayoutradio=new LinearLayout(this);
	 mChildotherDiscountPriceLayoutradio.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildDiscountPriceLayoutradio= new LinearLayout(this);
	 mChildDiscountPriceLayoutradio.setOrientation(LinearLayout.HORIZONTAL);
	 
	 
	 mChildNetamountLayout= new LinearLayout(this);
	 mChildNetamountLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildAmountPaidLayout= new LinearLayout(this);
	 mChildAmountPaidLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildCurrentcreditLayout= new LinearLayout(this);
	 mChildCurrentcreditLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildAmountReceiveLayout= new LinearLayout(this);
	 mChildAmountReceiveLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildTotalcreditLayout= new LinearLayout(this);
	 mChildTotalcreditLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mDynamicPaymentLayout= new LinearLayout(this);
	 mDynamicPaymentLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildAdditionalLayout= new LinearLayout(this);
	 mChildAdditionalLayout.setOrientation(LinearLayout.HORIZONTAL);
	
	 
	 mChildTotalPriceLayout.addView(mChildTotalPriceText);
	 mChildVatLayout.addView(mChildVatText);
	 mChildVatLayout.addView(mChildVatEdit);
	 mChildOtherTaxLayout.addView(mChildOtherTaxText);
	 mChildOtherTaxLayout.addView(mChildOtherTaxEdit);
	 mChildTotalPriceLayout.addView(mChildTotalPriceEdit);
	
	 mChildDiscountPriceLayoutradio.addView(mChildDiscountPriceText);
	 mChildDiscountPriceLayout.addView(chrg);
	 mChildDiscountPriceLayout.addView(mChildDiscountPriceEdit);
	 mChildNetamountLayout.addView(mChildNetamountText);
	 mChildNetamountLayout.addView(mChildNetamountEdit);
	 mDynamicPaymentLayout.addView(mDynamicPaymentText);
	 mDynamicPaymentLayout.addView(mDynamicPaymentEdit);
	 mChildotherDiscountPriceLayoutradio.addView(mChildAdditionalText);
	 mChildAdditionalLayout.addView(chrg1);
	 mChildAdditionalLayout.addView(mChildAdditionalEdit);
	 
	 mChildAmountPaidLayout.addView(mChildAmountPaidText);
	 mChildAmountPaidLayout.addView(mChildAmountPaidEdit);
	 
	 mChildCurrentcreditLayout.addView(mChildCurrentcreditText);
	 mChildCurrentcreditLayout.addView(mChildCurrentcreditEdit);
	 
	 mChildTotalcreditLayout.addView(mChildTotalcreditText);
	 mChildTotalcreditLayout.addView(mChildTotalcreditEdit);
	 mChildAmountReceiveLayout.addView(mChildAmountreceived);
	 mChildAmountReceiveLayout.addView(mChildAmountreceivededit);
	 
	 
	 mAddressLayout = new LinearLayout(this);
	 mAddressLayout.setOrientation(LinearLayout.HORIZONTAL);
	 mAddressLayout.addView(mChildShopName);
	 mAddressLayout.addView(mChildAddressEdit);
	 // The address row starts GONE, so it takes no space until it is made visible elsewhere.
	 mAddressLayout.setVisibility(LinearLayout.GONE);
	 mLine.setBackgroundColor(Color.parseColor("#f07630"));
	 // The order of these addView calls is the vertical order on screen. It runs divider, hidden
	 // shop/address row, column header, item rows, totals, taxes, both discounts, net amount,
	 // paid, credits, payment mode, then amount received.
	 mChildLayout.addView(mLine);
	 mChildLayout.addView(mAddressLayout);
	 mChildLayout.addView(mChildHedderLayout);
	 mChildLayout.addView(mChildDynamicItemLayout);
	 mChildLayout.addView(mChildTotalPriceLayout);
	 mChildLayout.addView(mChildVatLayout);
	 mChildLayout.addView(mChildOtherTaxLayout);
	 mChildLayout.addView(mChildDiscountPriceLayoutradio);
	 mChildLayout.addView(mChildDiscountPriceLayout);
	 mChildLayout.addView(mChildotherDiscountPriceLayoutradio);
	 mChildLayout.addView(mChildAdditionalLayout);
	 mChildLayout.addView(mChildNetamountLayout);
	 mChildLayout.addView(mChildAmountPaidLayout);
	 mChildLayout.addView(mChildCurrentcreditLayout);
	 mChildLayout.addView(mChildTotalcreditLayout);
	 mChildLayout.addView(mDynamicPaymentLayout);
	 mChildLayout.addView(mChildAmountReceiveLayout);
	 CommonMethods.prtMsg("teset value formChildNetamountLayout::"+mChildNetamountEditID+"amt paid::"+mChildAmountPaidEditID);
	
		/**
		 * LAYOUT LINEAR
		 */
		
		LinearLayout.LayoutParams ShopNameParams=new LinearLayout.LayoutParams(-2, -2);
		// All sizes here are integer percentages of the screen size. For example, width 720 and
		// height 1280 give a 288 x 115 box with a 21 px left margin and 12 px top and bottom
		// margins.
		ShopNameParams.width=((width*40)/100);
		ShopNameParams.height=((height*9)/100);
		ShopNameParams.leftMargin=(width*3)/100;
		ShopNameParams.bottomMargin=(height*1)/100;
		ShopNameParams.topMargin=(height*1)/100;
		ShopNameParams.gravity=Gravity.CENTER;
		mChildShopName.setLayoutParams(ShopNameParams);
		// The same LayoutParams instance is shared by the shop name and the address field.
		// Changing it later changes both.
		mChildAddressEdit.setLayoutParams(ShopNameParams);
		LinearLayout.LayoutParams ItemSnoParams=new LinearLayout.LayoutParams(-2, -2);
		// The header column widths are 8 + 35 + 12 + 12 + 31 = 98 percent of the width, plus a 3
		// px left margin on each of the five columns.
		ItemSnoParams.width=(width*8)/100;
		ItemSnoParams.height=((height*6)/100);
		ItemSnoParams.leftMargin=3;
		ItemSnoParams.gravity=Gravity.CENTER;
		mChildSnoText.setLayoutParams(ItemSnoParams);
		
		LinearLayout.LayoutParams ItemNameParams=new LinearLayout.LayoutParams(-2, -2);
		ItemNameParams.width=(width*35)/100;
		ItemNameParams.height=((height*6)/100);
		ItemNameParams.gravity=Gravity.CENTER;
		ItemNameParams.leftMargin=3;
		mChildItemNameText.setLayoutParams(ItemNameParams);
		
		LinearLayout.LayoutParams ItemquantityParams=new LinearLayout.LayoutParams(-2, -2);
		ItemquantityParams.width=(width*12)/100;
		ItemquantityParams.height=((height*6)/100);
		ItemquantityParams.leftMargin=3;
		ItemquantityParams.gravity=Gravity.CENTER;
		mChildQuantityText.setLayoutParams(ItemquantityParams);
		
		LinearLayout.LayoutParams ItemconParams=new LinearLayout.LayoutParams(-2, -2);
		ItemconParams.width=(width*12)/100;
		ItemconParams.height=((height*6)/100);
		ItemconParams.leftMargin=3;
		ItemconParams.gravity=Gravity.CENTER;
		mChildConvertionText.setLayoutParams(ItemconParams);
		
		LinearLayout.LayoutParams ItemPriceParams=new LinearLayout.LayoutParams(-2, -2);
		ItemPriceParams.width=(width*31)/100;
		ItemPriceParams.height=((height*6)/100);
		ItemPriceParams.gravity=Gravity.CENTER;
		ItemPriceParams.leftMargin=3;
		mChildPriceText.setLayoutParams(ItemPriceParams);
		
		
		// Each summary row is a 35 percent label next to a 50 percent value. At width 720 that is
		// 252 px and 360 px.
		LinearLayout.LayoutParams AmountParams=new LinearLayout.LayoutParams(-2, -2);
		AmountParams.width=(width*35)/100;
		AmountParams.height=((height*7)/100);
		AmountParams.gravity=Gravity.CENTER_VERTICAL;
		mChildVatText.setLayoutParams(AmountParams);
		mChildOtherTaxText.setLayoutParams(AmountParams);
		mChildTotalPriceText.setLayoutParams(AmountParams);
		mChildDiscountPriceText.setLayoutParams(AmountParams);
		mChildNetamountText.setLayoutParams(AmountParams);
		mChildAdditionalText.setLayoutParams(AmountParams);
		mChildCurrentcreditText.setLayoutParams(AmountParams);
		mChildTotalcreditText.setLayoutParams(AmountParams);
		mDynamicPaymentText.setLayoutParams(AmountParams);
		mChildAmountPaidText.setLayoutParams(AmountParams);
		mChildAmountreceived.setLayoutParams(AmountParams);
		
		// The rupee/percent radio groups sit at 36 percent width, in front of the discount inputs.
		LinearLayout.LayoutParams AmountParamsrd=new LinearLayout.LayoutParams(-2, -2);
		AmountParamsrd.width=(width*36)/100;
		AmountParamsrd.height=((height*6)/100);
		AmountParamsrd.gravity=Gravity.CENTER;
		chrg.setLayoutParams(AmountParamsrd);
		chrg1.setLayoutParams(AmountParamsrd);
		
		LinearLayout.LayoutParams AmountParams1=new LinearLayout.LayoutParams(-2, -2);
		AmountParams1.width=(width*50)/100;
		AmountParams1.height=((height*7)/100);
		AmountParams1.gravity=Gravity.CENTER_VERTICAL;
		mChildVatEdit.setLayoutParams(AmountParams1);
		mChildOtherTaxEdit.setLayoutParams(AmountParams1);
		mChildTotalPriceEdit.setLayoutParams(AmountParams1);
		mChildDiscountPriceEdit.setLayoutParams(AmountParams1);
		mChildNetamountEdit.setLayoutParams(AmountParams1);
		mChildAdditionalEdit.setLayoutParams(AmountParams1);
		mChildCurrentcreditEdit.setLayoutParams(AmountParams1);
		mChildTotalcreditEdit.setLayoutParams(AmountParams1);
		
		// The -2 arguments are WRAP_CONTENT. Only a top margin of 2 percent of the height is set,
		// and this one instance is shared by every row layout listed.
		LinearLayout.LayoutParams AmountLayoutParams=new LinearLayout.LayoutParams(-2, -2); 
		AmountLayoutParams.topMargin=(height*2)/100;
		AmountLayoutParams.gravity=Gravity.CENTER;
		mChildVatLayout.setLayoutParams(AmountLayoutParams);
		mChildOtherTaxLayout.setLayoutParams(AmountLayoutParams);
		mChildTotalPriceLayout.setLayoutParams(AmountLayoutParams);
		mChildDiscountPriceLayout.setLayoutParams(AmountLayoutParams);
		mChildNetamountLayout.setLayoutParams(AmountLayoutParams);
		mChildAmountPaidLayout.setLayoutParams(AmountLayoutParams);
		mChildAdditionalLayout.setLayoutParams(AmountLayoutParams);
		mChildCurrentcreditLayout.setLayoutParams(AmountLayoutParams);
		mChildAmountReceiveLayout.setLayoutParams(AmountLayoutParams);
		// mChildSalesOfficerLayout is not created in this method and must already exist.
		mChildSalesOfficerLayout.setLayoutParams(AmountLayoutParams);
		mChildTotalcreditLayout.setLayoutParams(AmountLayoutParams);
		mDynamicPaymentLayout.setLayoutParams(AmountLayoutParams);
		
		LinearLayout.LayoutParams AmountLayoutParams3=new LinearLayout.LayoutParams(-2, -2); 
		AmountLayoutParams3.width=(width*50)/100;
		AmountLayoutParams3.height=(height*8)/100;
		AmountLayoutParams3.gravity=Gravity.CENTER_VERTICAL;
		mDynamicPaymentEdit.setLayoutParams(AmountLayoutParams3);
		
		LinearLayout.LayoutParams AmountLayoutParams4=new LinearLayout.LayoutParams(-2, -2); 
		AmountLayoutParams4.width=(width*50)/100;
		AmountLayoutParams4.height=(height*7)/100;
		AmountLayoutParams4.gravity=Gravity.CENTER_VERTICAL;
		mChildAmountPaidEdit.setLayoutParams(AmountLayoutParams4);
		mChildAmountreceivededit.setLayoutParams(AmountLayoutParams4);
		// mChildSalesOfficeredit is not created in this method and must already exist.
		mChildSalesOfficeredit.setLayoutParams(AmountLayoutParams4);
		
		// Used for the label-only rows above each discount input. They are indented by 7 percent
		// of the width.
		LinearLayout.LayoutParams AmountLayoutParams2=new LinearLayout.LayoutParams(-2, -2); 
		AmountLayoutParams2.topMargin=(height*1)/100;
		AmountLayoutParams2.gravity=Gravity.CENTER_VERTICAL;
		AmountLayoutParams2.leftMargin=(width*7)/100;
		mChildDiscountPriceLayoutradio.setLayoutParams(AmountLayoutParams2);
		mChildotherDiscountPriceLayoutradio.setLayoutParams(AmountLayoutParams2);
		
		
		
		
		
		// Text sizes are in sp, chosen by screen width in pixels. Width 600 and above gives 16,
		// 502 to 599 gives 15, 261 to 501 gives 14, and 260 or less gives 13.
		if(width>=600)
		{
		mChildVatEdit.setTextSize(16);
		mChildOtherTaxEdit.setTextSize(16);
		mChildTotalPriceEdit.setTextSize(16);
		mChildDiscountPriceEdit.setTextSize(16);
		mChildNetamountEdit.setTextSize(16);
		mChildAmountPaidEdit.setTextSize(16);
		mChildAdditionalEdit.setTextSize(16);
		mChildCurrentcreditEdit.setTextSize(16);
		mChildTotalcreditEdit.setTextSize(16);
		mChildShopName.setTextSize(16);
		mChildAddressEdit.setTextSize(16);
		mChildAmountreceived.setTextSize(16);
		mChildAmountreceivededit.setTextSize(16);
		
		mChildVatText.setTextSize(16);
		mChildOtherTaxText.setTextSize(16);
		mChildTotalPriceText.setTextSize(16);
		mChildDiscountPriceText.setTextSize(16);
		mChildNetamountText.setTextSize(16);
		mChildAmountPaidText.setTextSize(16);
		mChildAdditionalText.setTextSize(16);
		mChildCurrentcreditText.setTextSize(16);
		mChildTotalcreditText.setTextSize(16);
		mDynamicPaymentText.setTextSize(16);
		}
		else if(width>501&&width<600)
		{
			mChildVatEdit.setTextSize(15);
			mChildOtherTaxEdit.setTextSize(15);
			mChildTotalPriceEdit.setTextSize(15);
			mChildDiscountPriceEdit.setTextSize(15);
			mChildNetamountEdit.setTextSize(15);
			mChildAmountPaidEdit.setTextSize(15);
			mChildAdditionalEdit.setTextSize(15);
			mChildCurrentcreditEdit.setTextSize(15);
			mChildTotalcreditEdit.setTextSize(15);
			mChildShopName.setTextSize(15);
			mChildAddressEdit.setTextSize(15);
			mChildAmountreceived.setTextSize(15);
			mChildAmountreceivededit.setTextSize(15);
			
			mChildVatText.setTextSize(15);
			mChildOtherTaxText.setTextSize(15);
			mChildTotalPriceText.setTextSize(15);
			mChildDiscountPriceText.setTextSize(15);
			mChildNetamountText.setTextSize(15);
			mChildAmountPaidText.setTextSize(15);
			mChildAdditionalText.setTextSize(15);
			mChildCurrentcreditText.setTextSize(15);
			mChildTotalcreditText.setTextSize(15);
			mDynamicPaymentText.setTextSize(15);
		}
		else if(width>260&&width<=501)
		{
			mChildVatEdit.setTextSize(14);
			mChildOtherTaxEdit.setTextSize(14);
			mChildTotalPriceEdit.setTextSize(14);
			mChildDiscountPriceEdit.setTextSize(14);
			mChildNetamountEdit.setTextSize(14);
			mChildAmountPaidEdit.setTextSize(14);
			mChildAdditionalEdit.setTextSize(14);
			mChildCurrentcreditEdit.setTextSize(14);
			mChildTotalcreditEdit.setTextSize(14);
			mChildShopName.setTextSize(14);
			mChildAddressEdit.setTextSize(14);
			mChildAmountreceived.setTextSize(14);
			mChildAmountreceivededit.setTextSize(14);
			
			mChildVatText.setTextSize(14);
			mChildOtherTaxText.setTextSize(14);
			mChildTotalPriceText.setTextSize(14);
			mChildDiscountPriceText.setTextSize(14);
			mChildNetamountText.setTextSize(14);
			mChildAmountPaidText.setTextSize(14);
			mChildAdditionalText.setTextSize(14);
			mChildCurrentcreditText.setTextSize(14);
			mChildTotalcreditText.setTextSize(14);
			mDynamicPaymentText.setTextSize(14);
		}
		else if(width<=260)
		{
			mChildVatEdit.setTextSize(13);
			mChildOtherTaxEdit.setTextSize(13);
			mChildTotalPriceEdit.setTextSize(13);
			mChildDiscountPriceEdit.setTextSize(13);
			mChildNetamountEdit.setTextSize(13);
			mChildAmountPaidEdit.setTextSize(13);
			mChildAdditionalEdit.setTextSize(13);
			mChildCurrentcreditEdit.setTextSize(13);
			mChildTotalcreditEdit.setTextSize(13);
			mChildShopName.setTextSize(13);
			mChildAddressEdit.setTextSize(13);
			mChildAmountreceived.setTextSize(13);
			mChildAmountreceivededit.setTextSize(13);
			
			mChildVatText.setTextSize(13);
			mChildOtherTaxText.setTextSize(13);
			mChildTotalPriceText.setTextSize(13);
			mChildDiscountPriceText.setTextSize(13);
			mChildNetamountText.setTextSize(13);
			mChildAmountPaidText.setTextSize(13);
			mChildAdditionalText.setTextSize(13);
			mChildCurrentcreditText.setTextSize(13);
			mChildTotalcreditText.setTextSize(13);
			mDynamicPaymentText.setTextSize(13);
		}
		
		
		// A 3 px high divider across the full width. It has a top margin of 3 percent and a bottom
		// margin of 1 percent of the height.
		LinearLayout.LayoutParams LineParams=new LinearLayout.LayoutParams(-2, -2);
		LineParams.width=width;
		LineParams.height=3;
		LineParams.topMargin=(height*3)/100;
		LineParams.bottomMargin=(height*1)/100;
		
		mLine.setLayoutParams(LineParams);
		// Opens the split dialog once the net amount first exceeds the split limit
		mChildNetamountEdit.addTextChangedListener(new TextWatcher() {

        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                        int arg3) {
        }

        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,         int arg3) {
        }

        // Runs after every setText on the net amount, including the updates made while rows are
        // being recalculated.
        public void afterTextChanged(Editable arg0) 
        {
             	
            	// While mclicked is true the watcher only logs, so no split check happens.
            	if(mclicked)
            	{
            		CommonMethods.prtMsg("asha Check mChildNetamountEdit::::::"+mChildAmountPaidEdit.getText().toString());
                	
            		CommonMethods.prtMsg(" f is: in net amt::::::::after:::"+f+mSnoDataList.size()+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);
            	}else{
            		
            	Integer  s=mSnoDataList.size();
            	
            	CommonMethods.prtMsg(" f is: in net amt:::::::::::"+s+"   "+splitchild+"sno data"+mSnoDataList.size()+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);
        		
            		 // f becomes false once the row count passes the threshold. Nothing here sets
            		 // it back to true.
            		 if(s>splitchild)
            		 {
			             f=false;
            		 }
            		 
            		 
            		 		
            		 CommonMethods.prtMsg(" f is: in net amt:::::::::::"+mSplitRefferList.get(0).toString()+mSnoDataList.size());
            		 // This loop only logs. It runs from the split start index up to the
            		 // second-to-last row.
            		 for(int k=Integer.valueOf(mSplitRefferList.get(0).toString());k<mSnoDataList.size()-1;k++)
            		 {
            			 CommonMethods.prtMsg("KKKKKKKKKU"+k+mSplitRefferList.get(0).toString()+mSnoDataList.size()+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);
            		 }
     		 // The number of rows after the split start, excluding the last row. For example, 6
     		 // rows with a start of 2 give 3. It requires mSplitRefferList to have at least one
     		 // element, otherwise get(0) throws.
     		 int splitOk=mSnoDataList.size()-1-Integer.valueOf(mSplitRefferList.get(0).toString());
     		 CommonMethods.prtMsg(" splitOk::::::::::"+f+splitOk);
     		 CommonMethods.prtMsg(" chenge boolean:: parent"+f+s+"boo"+f+"sizze"+splitchild+"alert"+alert+"price"+mTotalPrice+"split amt"+mSplitAmount+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);
      			     
     		 // The net amount text must always parse as a double. Empty or non-numeric text makes
     		 // Double.valueOf throw inside the watcher. The alert flag keeps the dialog from
     		 // reopening on later text changes.
     		 if(!alert &&Double.valueOf(mChildNetamountEdit.getText().toString())>mSplitAmount)
  			{
     			 // Set before the dialog opens, so a setText made while the dialog is showing does
     			 // not trigger it again.
     			 alert=true;
				
				CommonMethods.prtMsg("alrt value is:::"+mSplitAmount+"   "+mSplitAmountPassValue+"mTotalPrice "+mTotalPrice);
	
				 // The row's views are found through id offsets from the quantity field. The item
				 // name is at mQuantityPos - 500 and the unit is at mQuantityPos + 4000. For
				 // example, quantity id 1500 gives name id 1000 and unit id 5500. All four views
				 // must exist, or getText fails.
				 mDynamicPriceText=(TextView)findViewById(mPriceTextPos);
				 mDynamicItemNameText=(InstantAutoComplete)findViewById(mQuantityPos-500);
				mDynamicQuantityText=(EditText)findViewById(mQuantityPos);
				mDynamicConversionText=(InstantAutoComplete)findViewById(mQuantityPos+4000);
			    
				
				CommonMethods.prtMsg("HHHHHHHHHHHHHN"+mDynamicQuantityText.getText().toString());
					// These values capture the last edited row as it was when the limit was
					// crossed.
					mSplitQuantity=mDynamicQuantityText.getText().toString();
					mSplitItem=mDynamicItemNameText.getText().toString();
					 MSplitConvertion=mDynamicConversionText.getText().toString();
					 mSplitPrice=mDynamicPriceText.getText().toString();
					 // The total price text must also be numeric here.
					 mSplitTotalPrice=Double.valueOf(mChildTotalPriceEdit.getText().toString());
				// cutrrentQty starts at 0.00, so the dialog opens unless it has been set negative.
				// In that case the alert flag is cleared so the check can fire again.
				if(cutrrentQty>=0.00)
			  {
				splitDialog();
			  }else{
				  alert=false;
			  }
			    
		        CommonMethods.prtMsg("alrt value is:::"+mSplitAmount+"   "+mSplitAmountPassValue+" mTotalPricemTotalPrice"+mTotalPrice);
		      	CommonMethods.prtMsg(" f is: in net amt:::::::::::"+f+mSnoDataList.size());
		      	// The row count now becomes the new threshold for the f check. From the third row
		      	// on, the route field is disabled.
		      	splitchild=mSnoDataList.size();
		    		 if(splitchild>2)
    		 		{
    		 			mRouteEdit.setEnabled(false);
    		 		}
    		 		    	
		      
		  }
			}
			
        }
       
     });
	
}


	
	/**
	 * Appends one offer row. It advances every ID counter, rebuilds the offer item lists from the
	 * reference lists while skipping names held in mRemovedItemforOffer, creates the views and
	 * attaches the listeners. The listeners sit on this row's views but act on whatever row the
	 * saved positions point at.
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
		
		
		
		// Only the serial ID is stored; every other view of the row is found from it by offset.
		mSnoDataListforOffer.add(String.valueOf(mSnoIDforOffer));

		// The offer lists are replaced, not cleared, and filled in step. Index i in priceforOffer,
		// itemqtyforOffer, SecondarypriceforOffer and arraysecondaryqty belongs to
		// itemsforOffer.get(i).
		itemsforOffer = new ArrayList();
		

		priceforOffer = new ArrayList();
		itemqtyforOffer = new ArrayList();
		SecondarypriceforOffer=new ArrayList();
		arraysecondaryqty=new ArrayList();
		
		
		for (int x = 0; x < mRefferecnceItem.size(); x++) {
			if (!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem
					.get(x)))) {
				itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
				priceforOffer
						.add(String.valueOf(mRefferecncePrice.get(x)));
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
		mDynamicItemNameTextforOffer.setDropDownWidth(widthfordrop*90/100);

		mDynamicQuantityTextforOffer = new EditText(this);
		mDynamicQuantityTextforOffer.setTextColor(Color.BLACK);
		mDynamicQuantityTextforOffer.setBackgroundResource(R.drawable.image_border);
		mDynamicQuantityTextforOffer.setHint("Qty");
		mDynamicQuantityTextforOffer.setPadding(3, 0, 0, 0);
		mDynamicQuantityTextforOffer.setId(mQuantityIDforOffer);
		mDynamicQuantityTextforOffer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// The quantity starts locked. A valid name pick in the item click listener unlocks it, so
		// no quantity can be typed before a name is chosen.
		mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
		mDynamicQuantityTextforOffer.setFocusable(false);
		
		mDynamicConversionTextforOffer=new InstantAutoComplete(this);
		mDynamicConversionTextforOffer.setTextColor(Color.BLACK);
		mDynamicConversionTextforOffer.setBackgroundResource(R.drawable.image_border);
		// Default unit. The unit watcher keeps only "KG", "EA" or empty text.
		mDynamicConversionTextforOffer.setText("KG");
		mDynamicConversionTextforOffer.setPadding(3, 0, 0, 0);
		mDynamicConversionTextforOffer.setId(mConversionIdforOffer);
		// The unit stays locked until a name pick, or until the quantity field gains focus and
		// enables it.
		mDynamicConversionTextforOffer.setFocusableInTouchMode(false);
		mDynamicConversionTextforOffer.setFocusable(false);

		mDynamicPriceTextforOffer = new TextView(this);
		mDynamicPriceTextforOffer.setTextColor(Color.BLACK);
		mDynamicPriceTextforOffer.setBackgroundResource(R.drawable.image_border);
		mDynamicPriceTextforOffer.setGravity(Gravity.CENTER);
		mDynamicPriceTextforOffer.setHint("Price");
		mDynamicPriceTextforOffer.setId(mPriceIDforOffer);
		
		
		// On release the unit field is focused and emptied, so a unit has to be picked again from
		// the list that the focus listener opens. Returning true consumes the release.
		mDynamicConversionTextforOffer.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				 
		        if(event.getAction() == MotionEvent.ACTION_UP) {
		        	
		        	mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId());
					mDynamicConversionTextforOffer.requestFocus();
					mDynamicConversionTextforOffer.setText("");
		        	
		            return true; 
		        }
		        return false;
		    
		}
		});


		ImageView mDynamicOfferImgforOffer = new ImageView(this);
		mDynamicOfferImgforOffer.setImageResource(R.drawable.offer);

		mDynamicCloseImgforOffer = new ImageView(this);
		mDynamicCloseImgforOffer.setImageResource(R.drawable.close);
		mDynamicCloseImgforOffer.setId(mCloseBtnIDforOffer);

		LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams.topMargin = 2;
		ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		mDynamicItemsTextLayoutforOffer.setLayoutParams(ShopAddressLayoutParams);

		LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Sizes are shares of the screen, truncated by integer division. Example: at width 720 the
		// serial is 57 px (720*8/100 = 57), name 396, quantity 86, unit 86 and close 57 with a 7
		// px margin. Adding the 3 px margins gives 701 px, which fits on one line.
		DynamicOfferImgParams.width = (width * 8) / 100;
		DynamicOfferImgParams.height = (height * 8) / 100;
		DynamicOfferImgParams.gravity = Gravity.CENTER;
		mDynamicOfferImgforOffer.setLayoutParams(DynamicOfferImgParams);

		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemSnoParams.width = (width * 8) / 100;
		ItemSnoParams.height = (height * 8) / 100;
		ItemSnoParams.leftMargin = 3;
		ItemSnoParams.gravity = Gravity.CENTER;
		mDynamicSnoTextforOffer.setLayoutParams(ItemSnoParams);

		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = (width * 55) / 100;
		ItemNameParams.height = (height * 8) / 100;
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mDynamicItemNameTextforOffer.setLayoutParams(ItemNameParams);

		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = (width * 12) / 100;
		ItemquantityParams.height = (height * 8) / 100;
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mDynamicQuantityTextforOffer.setLayoutParams(ItemquantityParams);
		
		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemconParams.width = (width * 12) / 100;
		ItemconParams.height = (height * 8) / 100;
		ItemconParams.leftMargin = 3;
		ItemconParams.gravity = Gravity.CENTER;
		mDynamicConversionTextforOffer.setLayoutParams(ItemconParams);

		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = (width * 23) / 100;
		ItemPriceParams.height = (height * 8) / 100;
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mDynamicPriceTextforOffer.setLayoutParams(ItemPriceParams);

		LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemCloseParams.width = (width * 8) / 100;
		ItemCloseParams.height = (height * 8) / 100;
		ItemCloseParams.leftMargin = (width * 1) / 100;
		ItemCloseParams.gravity = Gravity.CENTER;
		mDynamicCloseImgforOffer.setLayoutParams(ItemCloseParams);

		mDynamicItemsTextLayoutforOffer.addView(mDynamicSnoTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicItemNameTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicQuantityTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicConversionTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicCloseImgforOffer);

		mDynamicOfferItemLayout.addView(mDynamicItemsTextLayoutforOffer);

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

		conversionadapterforOffer = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,priconversion);
		mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);
		
		adaptorforOffer = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1,
				itemsforOffer);

		mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
		mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
		mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
		
		

		// On release the dropdown opens, the field takes focus and the keyboard is forced up.
		// Returning true stops the default touch handling.
		mDynamicItemNameTextforOffer.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				 
		        if(event.getAction() == MotionEvent.ACTION_UP) {
		        	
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
		
		// A pick counts only when route_name is in routt and d_name is in rt; an empty array fails
		// the check. On failure the name is cleared, and the alert's OK sends focus to the route
		// field if it is empty, otherwise to the shop field.
		mDynamicItemNameTextforOffer
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// This call toggles the keyboard: it hides it if shown and shows it
						// otherwise.
						final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						imm.toggleSoftInputFromWindow(
								mDynamicItemNameTextforOffer
										.getApplicationWindowToken(),
								InputMethodManager.SHOW_FORCED, 0);
						CommonMethods.prtMsg("itemid:::::::::"
								+ mDynamicItemNameTextforOffer.getId());
						
						if (Arrays.asList(routt).contains(route_name)
								&& Arrays.asList(rt).contains(d_name)) {
							mDynamicItemNameTextforOffer.showDropDown();
							mDynamicQuantityTextforOffer.setFocusable(true);
							mDynamicQuantityTextforOffer
									.setFocusableInTouchMode(true);
							// mItemPosforOffer is the name ID saved when the name field gained
							// focus. From it, +500 is the quantity, +4500 the unit and +1000 the
							// price of the same row.
							mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
							mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer+4500);
							mDynamicPriceTextforOffer = (TextView) findViewById(mItemPosforOffer + 1000);
							mDynamicConversionTextforOffer.setFocusable(true);
							
							mDynamicConversionTextforOffer.setFocusable(true);
							
							mDynamicConversionTextforOffer.setEnabled(true);
							
							mPriceTextPosforOffer = mItemPosforOffer + 1000;
							mPriceposforOffer = position;
							itemname = mDynamicItemNameTextforOffer.getText()
									.toString().trim();

							mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
							mDynamicQuantityTextforOffer
									.setFocusableInTouchMode(true);
							mDynamicQuantityTextforOffer.setFocusable(true);
							
							mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer+4500);
							mDynamicQuantityTextforOffer.setFocusable(true);
							mDynamicQuantityTextforOffer
									.setFocusableInTouchMode(true);

							mDynamicQuantityTextforOffer.requestFocus();

							
						} else {
							mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer);
							mDynamicItemNameTextforOffer.setText("");
							AlertDialog.Builder exit = new AlertDialog.Builder(
									SaleScreen.this);
							exit.setTitle("Alert");
							exit.setIcon(R.drawable.alert);
							exit.setCancelable(false);
							exit.setMessage("Please Select the above fields");
							exit.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface arg0, int arg1) {
											if (mRouteEdit.getText().toString()
													.equalsIgnoreCase("")) {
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

		// Every callback finds the row from mConvertedpos, the unit field that last gained or lost
		// focus. The checks below read that field, which need not be the one whose text changed.
		mDynamicConversionTextforOffer.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos-4500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos-4000);
				mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos-3500);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {

				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos-4500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos-4000);
				mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos-3500);
				
				// only "KG" or "EA" are kept as unit text
				if(mDynamicConversionTextforOffer.getText().toString().trim().length()==1)
				{
					
					
					mDynamicConversionTextforOffer.getText().clear();
				}
				else if(mDynamicConversionTextforOffer.getText().toString().trim().length()<=2)
				{
					if(mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("KG") || mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("EA"))
					{
						
					}
					else
					{
						mDynamicConversionTextforOffer.getText().clear();
					}
					
				}
				else
				{
					mDynamicConversionTextforOffer.getText().clear();
				}
			}
		});
		
		// Gaining focus adds this row's quantity back into its item's stock (the additions below).
		// The quantity focus-loss handler can then subtract it again in whichever unit is chosen.
		// Losing focus only records mConvertedpos.
		mDynamicConversionTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				
				
				mDynamicConversionTextforOffer.setEnabled(true);
				if(arg1)
				{
					mConvertedpos = arg0.getId();
					CommonMethods.prtMsg("ifddddddddddddfocus  "+mConvertedpos);
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos-4500);
					mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos-4000);
					mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos-3500);
					CommonMethods.prtMsg("hhhh");
					
					mDynamicConversionTextforOffer.showDropDown();
					// Offsets from the unit ID: name is -4500, quantity -4000, price -3500.
					// Example: unit 15003 gives name 10503, quantity 11003 and price 11503.
					mItemPosforOffer = arg0.getId()-4500;
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(arg0
							.getId() - 4500);
					mDynamicQuantityTextforOffer = (EditText) findViewById(arg0
							.getId() - 4000);
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(arg0
							.getId());
					for (int i = 0; i < itemsforOffer.size(); i++) {
						if (String.valueOf(itemsforOffer.get(i))
								.equalsIgnoreCase(
										mDynamicItemNameTextforOffer
												.getText().toString())
								&& mDynamicQuantityTextforOffer.getText()
										.toString().length() > 0) {
							
							if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
							{
								
									if (mDynamicQuantityTextforOffer
											.getText().length() != 0) {
										cutrrentQtyforOffer = Double
												.valueOf(String.valueOf(itemqtyforOffer
														.get(i)))
												+ Double.valueOf(mDynamicQuantityTextforOffer
														.getText()
														.toString());
										
									}
									
									
									double value = 0;
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if (mDynamicItemNameTextforOffer
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))) {
											// KG to EA: value = 1000 / (factor * 1000) * qty,
											// which is qty / factor. Example: factor 0.5 and 2 KG
											// give 4 EA. A factor of 0 gives 1000 / 0.0 = Infinity
											// with no exception.
											value = Double
													.valueOf(String
															.valueOf(conversion_factor
																	.get(u))) * 1000;
											value = (1000 / value)
													* Double.valueOf(mDynamicQuantityTextforOffer
																	.getText()
																	.toString());
											
										}
									}
									
									
										// The KG amount goes to the primary list and the converted
										// amount to the secondary list. Both are written back to
										// every reference entry with the same name.
										itemqtyforOffer
												.set(i,
														String.valueOf(cutrrentQtyforOffer));
									
										value=value+Double.valueOf(arraysecondaryqty.get(i));
										// Stored with three decimals in the default locale's
										// format, e.g. 2 / 0.3 = 6.666... is stored as "6.667".
										// Later Double.valueOf calls read these back and need '.'
										// as the decimal separator.
										arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
										
										for(int u=0;u<mRefferecnceQty.size();u++)
										{
											if (mDynamicItemNameTextforOffer
													.getText()
													.toString()
													.equalsIgnoreCase(
															String.valueOf(mRefferecnceItem
																	.get(u)))) {
												mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
												mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));
											}
										}
									
									
							}
							else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
								{
								if (mDynamicQuantityTextforOffer
										.getText().length() != 0) {
									cutrrentQtyforOffer = Double
											.valueOf(String.valueOf(arraysecondaryqty
													.get(i)))
											+ Double.valueOf(mDynamicQuantityTextforOffer
													.getText()
													.toString());
								}
								double value = 0;
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if (mDynamicItemNameTextforOffer
											.getText()
											.toString()
											.equalsIgnoreCase(
													String.valueOf(mRefferecnceItem
															.get(u)))) {
										// EA to KG: value = factor * 1000 * qty / 1000, which is
										// factor * qty. Example: factor 0.5 and 4 EA give 2 KG.
										value = Double
												.valueOf(String
														.valueOf(conversion_factor
																.get(u))) * 1000;
										value = (value
												* Double.valueOf(mDynamicQuantityTextforOffer
																.getText()
																.toString()))/1000;
									}
								}
								
									
										value = value + Double.valueOf(String.valueOf(itemqtyforOffer
									.get(i)));
									itemqtyforOffer
									.set(i,
											String.valueOf(String.format("%.3f", value)));
									// Here the EA amount goes to the secondary list and the
									// converted amount to the primary list, the reverse of the KG
									// branch.
									arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
									
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if (mDynamicItemNameTextforOffer
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))) {
											mRefferecnceQty.set(u, String.valueOf(String.format("%.3f", value)));
											mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
										}
									}
								
								}
							else
							{
								


// Any unit other than KG or EA is handled the same way as KG.
if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									
									cutrrentQtyforOffer = Double
											.valueOf(String.valueOf(itemqtyforOffer
													.get(i)))
											+ Double.valueOf(mDynamicQuantityTextforOffer
													.getText()
													.toString());
							    }
								double value = 0;
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if (mDynamicItemNameTextforOffer
											.getText()
											.toString()
											.equalsIgnoreCase(
													String.valueOf(mRefferecnceItem
															.get(u)))) {
										value = Double
												.valueOf(String
														.valueOf(conversion_factor
																.get(u))) * 1000;
										value = (1000 / value)
												* Double.valueOf(mDynamicQuantityTextforOffer
																.getText()
																.toString());
									}
								}
								
								
									
										itemqtyforOffer
												.set(i,
														String.valueOf(cutrrentQtyforOffer));
									
										value=value+Double.valueOf(arraysecondaryqty.get(i));
										arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
										
										for(int u=0;u<mRefferecnceQty.size();u++)
										{
											if (mDynamicItemNameTextforOffer
													.getText()
													.toString()
													.equalsIgnoreCase(
															String.valueOf(mRefferecnceItem
																	.get(u)))) {
												mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
												mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));
											}
										}
							}

							
							
							
						}
					}
				}
				else
				{
					mConvertedpos = arg0.getId();
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
				}				
				
			}
		});
		
		mDynamicItemNameTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus == true) {
					// Counts name-field focuses since a quantity field last took focus; quantity
					// focus resets it to 0. A second one while an earlier row still has no
					// quantity opens the quantity dialog below.
					preClickOffer = preClickOffer + 1;
					boolean exit = false;
					if (exit == false) {
						boolean move = false;
						// Finds the first listed row, newest excluded, whose quantity is empty.
						// Serial ID + 1000 is its quantity ID, and setting i to size() - 1 ends
						// the loop at the first hit.
						for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityTextforOffer = (EditText) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataListforOffer
													.get(i))) + 1000);
							if (mDynamicQuantityTextforOffer.getText()
									.toString().length() <= 0) {
								newquanposforOffer = Integer
										.valueOf(String
												.valueOf(mSnoDataListforOffer
														.get(i))) + 1000;
								move = true;
								i = mSnoDataListforOffer.size() - 1;
								CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
							}
						}
						if (move == true && openqtyforofffer < 0) {
							openDialogforOfferQuantity();
						}
					}
					// This row's quantity ID is its name ID + 500. A match means the pending
					// quantity dialog was aimed at this row.
					if (newquanposforOffer == v.getId() + 500) {
						boolean move = false;
						for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityTextforOffer = (EditText) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataListforOffer
													.get(i))) + 1000);
							if (mDynamicQuantityTextforOffer.getText()
									.toString().length() <= 0) {
								newquanposforOffer = Integer
										.valueOf(String
												.valueOf(mSnoDataListforOffer
														.get(i))) + 1000;
								move = true;
								i = mSnoDataListforOffer.size() - 1;
							}
						}
						if (move) {
							CommonMethods.prtMsg("ggggggggggggg" + openqty);
							CommonMethods.prtMsg("wwwwwww" + newquanposforOffer);
							openDialogforOfferQuantity();
						}

					}

					if (preClickOffer >= 2) {
						boolean move = false;
						// This loop has no early exit, so newquanposforOffer ends on the last
						// empty row rather than the first.
						for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityTextforOffer = (EditText) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataListforOffer
													.get(i))) + 1000);
							if (mDynamicQuantityTextforOffer.getText()
									.toString().length() <= 0) {
								newquanposforOffer = Integer
										.valueOf(String
												.valueOf(mSnoDataListforOffer
														.get(i))) + 1000;
								move = true;
								CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
							}
						}
						if (move == true && openqtyforofffer == 0) {
							openDialogforOfferQuantity();
						}

					}

					mDynamicQuantityTextforOffer = (EditText) findViewById(v
							.getId() + 500);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId());
					mItemPosforOffer = v.getId();
					mDynamicSnoTextforOffer = (TextView) findViewById(v
							.getId() - 500);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId());
					mDynamicQuantityTextforOffer = (EditText) findViewById(v
							.getId() + 500);

					// mDilogCancelPosforOffer holds a name ID (quantity ID - 500). Coming back to
					// that row's name dismisses an open dialog.
					if (alertDialog != null
							&& mDilogCancelPosforOffer == v.getId()) {
						alertDialog.cancel();
						mDynamicItemNameTextforOffer.requestFocus();
					} else if (mDilogCancelPosforOffer == v.getId()) {

					}

					if (!mDynamicSnoTextforOffer.getText().toString()
							.equalsIgnoreCase("1") && mOfferHide) {
						for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
							mDynamicSnoTextforOffer = (TextView) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataListforOffer
													.get(i))));

						}
					}
					
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId());
					mDynamicQuantityTextforOffer = (EditText) findViewById(v
							.getId() + 500);
					
					
					// If this row's name is a withdrawn item, the item goes back into the offer
					// lists with its stored quantities. Its entry then leaves all seven removed
					// lists at the same index.
					if(mDynamicItemNameTextforOffer.getText().toString().length()>0)
					{
					for(int j=0;j<mRemovedItemforOffer.size();j++)
					{
						if(String.valueOf(mRemovedItemforOffer.get(j)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()))
						{
							CommonMethods.prtMsg("kkkkkkkk"+mRemovedItemforOffer);
							itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
							priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(j)));
							SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPrice.get(j)));
							item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
                                               item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
                                               
                                               CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
       										CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);

							  mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer);
							if(mDynamicQuantityTextforOffer.getText().toString().length()>0)
							{
								itemqtyforOffer.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)))));
									arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)))));
									if(v.getId()==mItemNameIDforOffer)
									{
										
									}
								
							}
							else
							{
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
							
							
							
							CommonMethods.prtMsg("kkkkkkkk"+items+price+itemqty);
						}
					}
					
					
					}
					
					
					
					// For each listed row, withdrawn items whose name differs from that row's name
					// are put back into the offer lists.
					for(int i=0;i<mSnoDataListforOffer.size();i++)
					{
						  mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataListforOffer
													.get(i))) + 500);
						for(int j=0;j<mRemovedItemforOffer.size();j++)
						{
							if(!String.valueOf(mRemovedItemforOffer.get(j)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()))
							{
								itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
								priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(j)));
								SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(j)));
								 item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
                                     item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
                                     
                                     CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
      								CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);

								  mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer);
								if(mDynamicQuantityTextforOffer.getText().toString().length()>0)
								{
									itemqtyforOffer.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)))));
										arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)))));
										if(v.getId()==mItemNameIDforOffer)
										{
											
										}
									
								}
								else
								{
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
								
						
								CommonMethods.prtMsg("kkkkkkkk"+items+price+itemqty);
							}
						}
					}
					

					
					// A fresh adapter, so the dropdown shows the lists as they now stand.
					adaptorforOffer = new ArrayAdapter<String>(SaleScreen.this,
							R.layout.dropdown, R.id.textAutoComplete1,
							itemsforOffer);
					mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
					CommonMethods.prtMsg("llll"+items+itemqty);
					

				} else {
					
					// When the field loses focus with a name not in itemsforOffer, the item dialog
					// opens for every row except the newest. A close click suppresses it by
					// setting closeBtnCheckforOffer, which is reset here after one use.
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId());
					CommonMethods.prtMsg("aaa"+items+itemqty);
					if (!itemsforOffer.contains(mDynamicItemNameTextforOffer
							.getText().toString())) {
						newposforOffer = v.getId();

						mItemPosforOffer = mDynamicItemNameTextforOffer.getId();
						if (newposforOffer != mItemNameIDforOffer) {

							if (closeBtnCheckforOffer == false) {
								newposforOffer = v.getId();
								CommonMethods.prtMsg("offer Empty close::::::::::");
								openDialogforOfferItem();

							}
							if (closeBtnCheckforOffer == true) {
								closeBtnCheckforOffer = false;
							}
						}
					}

					mDynamicQuantityTextforOffer = (EditText) findViewById(v
							.getId() + 500);
					mDynamicPriceTextforOffer = (TextView) findViewById(v
							.getId() + 1000);

				}
			}

		});

		mDynamicQuantityTextforOffer
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus == true) {
							
								
								mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer+4500);
								mDynamicConversionTextforOffer.setFocusableInTouchMode(true);
								mDynamicConversionTextforOffer.setFocusable(true);
								
								
								
									// An empty unit becomes "KG" so the branches below always have
									// a unit to test.
									if(mDynamicConversionTextforOffer.getText().toString().length()==0)
									{
										mDynamicConversionTextforOffer.setText("KG");
									}
								
							preClickOffer = 0;
							closeBtnQuantityCheckforOffer = false;
							// Reaching a count of 2 shows the split button and labels the print
							// button "Print".
							if (table_countforOffer == 2) {
								 mSplitBut.setVisibility(View.VISIBLE);
								 mPrintBut.setText("Print");
							}
							mDynamicQuantityTextforOffer = (EditText) findViewById(v
									.getId());
							mItemPosforOffer = v.getId() - 500;
							mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
									.getId() - 500);
							

							// Puts this row's item back if it was withdrawn, removing index i from
							// all seven removed lists together.
							for (int i = 0; i < mRemovedItemforOffer.size(); i++) {
								if (String.valueOf(mRemovedItemforOffer.get(i))
										.equalsIgnoreCase(
												mDynamicItemNameTextforOffer
														.getText().toString())) {
									
									itemsforOffer.add(String
											.valueOf(mRemovedItemforOffer.get(i)));
									priceforOffer.add(String
											.valueOf(mRemovedPriceforOffer.get(i)));
									itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer
											.get(i)));
									SecondarypriceforOffer.add(String
											.valueOf(mRemovedSecondaryPriceforOffer.get(i)));
									arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer
											.get(i)));
									item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
                                    item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
                                    
                                    CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
  									CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);

									
									mRemovedPrimaryConversion.remove(i);
                                     mRemovedSecondaryConversion.remove(i);
                                     mRemovedItemforOffer.remove(i);
                                     mRemovedPriceforOffer.remove(i);
                                     RemovedQtyforOffer.remove(i);
                                     mRemovedSecondaryPriceforOffer.remove(i);
                                     RemovedSecondaryQtyforOffer.remove(i);
									
									CommonMethods.prtMsg("hit"+items + itemqty);
								}
							}

							mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
									.getId() - 500);
							mDynamicQuantityTextforOffer = (EditText) findViewById(v
									.getId());
							mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v
									.getId()+4000);

							for (int i = 0; i < itemsforOffer.size(); i++) {
								if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(
										mDynamicItemNameTextforOffer.getText().toString())) {

									if (mDynamicQuantityTextforOffer.getText().toString()
											.length() > 0) {
										
										
										
										// The name is copied first because the loops below point
										// the shared name, quantity and unit fields at other rows.
										mItemValue=mDynamicItemNameTextforOffer.getText().toString();
										if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
										{
											
												if (mDynamicQuantityTextforOffer
														.getText().length() != 0) {
													cutrrentQtyforOffer = Double
															.valueOf(String.valueOf(itemqtyforOffer
																	.get(i)));
												}
											// Sums, in KG, what every listed row (newest of each
											// list excluded) takes of this item. EA rows are
											// converted with the factor, e.g. 4 EA at 0.5 adds 2.
											cutrrentQty=0;
											for (int z = 0; z < mSnoDataList.size()-1; z++) {
												
												// From the serial ID: +500 is the name, +1000 the
												// quantity, +5000 the unit.
												mDynamicItemNameText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+500);
												mDynamicQuantityText= (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+1000);
												mDynamicConversionText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+5000);
												
												if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
												{
												
												   	  if(mDynamicQuantityText.getText().length()!=0)
												   	  {
												   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
												   	  }
												   }
												else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
											   {
												  
													  if(mDynamicQuantityText.getText().length()!=0)
												   	  {
													    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityText.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()) );
												   	}
											   }
												
												
											}	
												
											for (int z = 0; z < mSnoDataListforOffer.size()-1; z++) {
												mDynamicItemNameTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+500);
												mDynamicQuantityTextforOffer= (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+1000);
												mDynamicConversionTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+5000);
												
												if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
												{
												
												   	  if(mDynamicQuantityTextforOffer.getText().length()!=0)
												   	  {
												   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
												   	  }
												   }
												else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
											   {
												  
													  if(mDynamicQuantityTextforOffer.getText().length()!=0)
												   	  {
													    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()) );
												   	}
											   }
											}
											// Looked up again, since the loops left the field on
											// another row.
											mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
											// Remaining KG = the mRefferecncePrimeryQtyCheck entry
											// - the rows' total + this row's own quantity, so the
											// row is not counted against itself. Example: 10 - 7 +
											// 3 = 6, shown as the field's error text.
											cutrrentQty=Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())-cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											itemqtyforOffer
											.set(i,
													String.valueOf(cutrrentQty)
															 );
											
											mDynamicQuantityTextforOffer
											.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
											
										}
										
										else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
										{
											
											if (mDynamicQuantityTextforOffer.getText().length() != 0) {
												cutrrentQtyforOffer = Double
														.valueOf(String.valueOf(arraysecondaryqty
																.get(i)));
											}
											// EA version of the sum: KG rows are divided by the
											// factor (1 KG at 0.5 adds 2 EA), and the base is the
											// mRefferecnceQtyCheck entry.
											cutrrentQty=0;
											
											for (int z = 0; z < mSnoDataList.size()-1; z++) {
												
												mDynamicItemNameText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+500);
												mDynamicQuantityText= (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+1000);
												mDynamicConversionText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+5000);
												
												if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
												{
												
												   	  if(mDynamicQuantityText.getText().length()!=0)
												   	  {
												   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
												   	  }
												   }
												else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
											   {
												  
													  if(mDynamicQuantityText.getText().length()!=0)
												   	  {
													    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityText.getText().toString())/Double.valueOf(conversion_factor.get(i).toString()) );
												   	}
											   }
												
												
											}	
												
											for (int z = 0; z < mSnoDataListforOffer.size()-1; z++) {
												mDynamicItemNameTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+500);
												mDynamicQuantityTextforOffer= (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+1000);
												mDynamicConversionTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+5000);
												
												if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
												{
												
												   	  if(mDynamicQuantityTextforOffer.getText().length()!=0)
												   	  {
												   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
												   	  }
												   }
												else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
											   {
												  
													  if(mDynamicQuantityTextforOffer.getText().length()!=0)
												   	  {
													    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())/Double.valueOf(conversion_factor.get(i).toString()) );
												   	}
											   }
											}
											mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
											if(mDynamicQuantityTextforOffer.getText().length()!=0)
											{
											    cutrrentQty=Double.valueOf(mRefferecnceQtyCheck.get(i).toString())-cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											}
											arraysecondaryqty.set(i,String.valueOf(cutrrentQty + ""));
											
											
											mDynamicQuantityTextforOffer
											.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
											
										}
									else
									{
										// For other units the stored primary amount is shown
										// unchanged.
										cutrrentQtyforOffer = Double.valueOf(String
												.valueOf(itemqtyforOffer.get(i)));
										
										itemqtyforOffer
										.set(i,
												String.valueOf(cutrrentQtyforOffer + "")
														 );
										
										mDynamicQuantityTextforOffer
												.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(itemqtyforOffer
														.get(i))),3)));
									}
										CommonMethods.prtMsg("cal" + itemqty +i);
										
										
									}
									else {
										
										
										
										
										// With an empty quantity there is nothing of the row's own
										// to add back. The remaining amount is the check entry
										// minus the rows' total.
										CommonMethods.prtMsg("hhhhhhhhhhh"+items + itemqty +i);
										mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
												.getId() - 500);
										
										mItemValue=mDynamicItemNameTextforOffer.getText().toString();
                                         if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
											{
												if (mDynamicQuantityTextforOffer
														.getText().length() != 0) {
													mDynamicQuantityTextforOffer
															.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(itemqtyforOffer
																	.get(i))),3)));
												}
												cutrrentQty=0;
												for (int z = 0; z < mSnoDataList.size(); z++) {
													
													mDynamicItemNameText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+500);
													mDynamicQuantityText= (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+1000);
													mDynamicConversionText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+5000);
													
													if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
													{
													
													   	  if(mDynamicQuantityText.getText().length()!=0)
													   	  {
													   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
													   	  }
													   }
													else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
												   {
													  
														  if(mDynamicQuantityText.getText().length()!=0)
													   	  {
														    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityText.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()) );
													   	}
												   }
													
													CommonMethods.prtMsg("ccccc"+cutrrentQty);
												}	
													
												for (int z = 0; z < mSnoDataListforOffer.size(); z++) {
													mDynamicItemNameTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+500);
													mDynamicQuantityTextforOffer= (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+1000);
													mDynamicConversionTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+5000);
													
													if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
													{
													
													   	  if(mDynamicQuantityTextforOffer.getText().length()!=0)
													   	  {
													   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
													   	  }
													   }
													else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
												   {
													  
														  if(mDynamicQuantityTextforOffer.getText().length()!=0)
													   	  {
														    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()) );
													   	}
												   }
													CommonMethods.prtMsg("vvvvv"+cutrrentQty);
												}
												mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
												
												
																					
										          cutrrentQty=Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())-cutrrentQty;
														itemqtyforOffer
														.set(i,
																String.valueOf(cutrrentQty)
																		 );
														
												mDynamicQuantityTextforOffer
												.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
											}
                                         	else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
											{
												if (mDynamicQuantityTextforOffer
														.getText().length() != 0) {
													
													// A stored "NaN" is shown as 0 instead of being
													// formatted.
													if(String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN"))
													{
														mDynamicQuantityText
														.setError("0");
													}
													else
													{
													mDynamicQuantityText
													.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(arraysecondaryqty
															.get(i))),3)));
													}
													cutrrentQty=0;
													for (int z = 0; z < mSnoDataList.size(); z++) {
														
														mDynamicItemNameText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+500);
														mDynamicQuantityText= (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+1000);
														mDynamicConversionText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+5000);
														
														if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
														{
														
														   	  if(mDynamicQuantityText.getText().length()!=0)
														   	  {
														   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
														   	  }
														   }
														else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
													   {
														  
															  if(mDynamicQuantityText.getText().length()!=0)
														   	  {
															    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityText.getText().toString())/Double.valueOf(conversion_factor.get(i).toString()) );
														   	}
													   }
													}	
														
													for (int z = 0; z < mSnoDataListforOffer.size(); z++) {
														mDynamicItemNameTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+500);
														mDynamicQuantityTextforOffer= (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+1000);
														mDynamicConversionTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+5000);
														
														if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
														{
														
														   	  if(mDynamicQuantityTextforOffer.getText().length()!=0)
														   	  {
														   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
														   	  }
														   }
														else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
													   {
														  
															  if(mDynamicQuantityTextforOffer.getText().length()!=0)
														   	  {
															    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())/Double.valueOf(conversion_factor.get(i).toString()) );
														   	}
													   }
													}
													mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
													cutrrentQty=Double.valueOf(mRefferecnceQtyCheck.get(i).toString())-cutrrentQty;
													itemqtyforOffer.set(i,String.valueOf(cutrrentQty));
													
													mDynamicQuantityText
													.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(cutrrentQty),3)));
												}
												
                                         	}
                                         	
											
											else 
											{
												mDynamicQuantityTextforOffer
														.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(itemqtyforOffer
																.get(i))),3)));
											
											
										}
									}

								}
							}

						

							

							// Offsets from the quantity ID: +4000 is the unit, +500 the price,
							// -500 the name.
							mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId()+4000);
							mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
							mPriceTextPosforOffer = v.getId() + 500;
							mQuantityPosforOffer = v.getId();
							mDilogCancelPosforOffer = mQuantityPosforOffer - 500;
							// Focusing the quantity of the newest row appends the next row, so
							// there is always a spare row below the one being filled.
							if (v.getId() == mRowIDforOffer) {
								newrow();
								
							}
						} 
						else
						{
							// Losing focus takes the typed quantity out of the item's stock in the
							// chosen unit and moves the other unit by the converted amount.
							CommonMethods.prtMsg("hhhh");
							mItemPosforOffer = v.getId() - 500;
							mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
									.getId() - 500);
							mDynamicQuantityTextforOffer = (EditText) findViewById(v
									.getId());
							mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v
									.getId()+4000);
							CommonMethods.prtMsg("mDynamicQuantityTextforOffer.getText().toString()::::::ROIIIIII:::in has focus:::"+mDynamicQuantityTextforOffer.getText().toString());
							// A bare "0." left by the leading-dot rule in the watcher becomes
							// "0.0".
							if(mDynamicQuantityTextforOffer.getText().toString().equals("0."))
							{
								mDynamicQuantityTextforOffer.setText("0.0");
							}
							for (int i = 0; i < itemsforOffer.size(); i++) {
								if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(
										mDynamicItemNameTextforOffer.getText().toString())) {
									if (mDynamicQuantityTextforOffer.getText().toString()
											.length() > 0) {
										
										if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
										{
											if (mDynamicQuantityTextforOffer
													.getText().length() != 0) {
												cutrrentQtyforOffer = Double
														.valueOf(String
																.valueOf(itemqty
																		.get(i)))
														- Double.valueOf(mDynamicQuantityTextforOffer
																.getText()
																.toString());
											}
											
											double value = 0;
											for(int u=0;u<mRefferecnceQty.size();u++)
											{
												if (mDynamicItemNameTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase(
																String.valueOf(mRefferecnceItem
																		.get(u)))) {
													value = Double
															.valueOf(String
																	.valueOf(conversion_factor
																			.get(u))) * 1000;
													value = (1000 / value)
															* Double.valueOf(mDynamicQuantityTextforOffer
																			.getText()
																			.toString());
												}
											}
											// The secondary amount drops by the converted
											// quantity, mirroring the primary subtraction above.
											value = Double.valueOf(arraysecondaryqty
													.get(i))
													- value;
											
											
												
												itemqtyforOffer
														.set(i,
																String.valueOf(cutrrentQtyforOffer));
											
												arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
												for(int u=0;u<mRefferecnceQty.size();u++)
												{
													if (mDynamicItemNameTextforOffer
															.getText()
															.toString()
															.equalsIgnoreCase(
																	String.valueOf(mRefferecnceItem
																			.get(u)))) {
														mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
														mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));
													}
												}
											
										}
										else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
										{
											if (mDynamicQuantityTextforOffer
													.getText().length() != 0) {
												cutrrentQtyforOffer = Double
														.valueOf(String.valueOf(arraysecondaryqty
																.get(i)))
														- Double.valueOf(mDynamicQuantityTextforOffer
																.getText()
																.toString());
											}
											double value = 0;
											for(int u=0;u<mRefferecnceQty.size();u++)
											{
												if (mDynamicItemNameTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase(
																String.valueOf(mRefferecnceItem
																		.get(u)))) {
													value = Double
															.valueOf(String
																	.valueOf(conversion_factor
																			.get(u))) * 1000;
													value = (value
															* Double.valueOf(mDynamicQuantityTextforOffer
																			.getText()
																			.toString()))/1000;
												}
											}
											value = Double.valueOf(String.valueOf(itemqtyforOffer
							.get(i)))
							- value;
										
												
												itemqtyforOffer
														.set(i,
																String.valueOf(String.format("%.3f", value)));
											
												arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
												
												for(int u=0;u<mRefferecnceQty.size();u++)
												{
													if (mDynamicItemNameTextforOffer
															.getText()
															.toString()
															.equalsIgnoreCase(
																	String.valueOf(mRefferecnceItem
																			.get(u)))) {
														mRefferecnceQty.set(u, String.valueOf(String.format("%.3f", value)));
														mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
													}
												}
										}
										else
										{
											if (mDynamicQuantityTextforOffer
													.getText().length() != 0) {
												cutrrentQtyforOffer = Double
														.valueOf(String.valueOf(itemqty
																.get(i)))
														- Double.valueOf(mDynamicQuantityTextforOffer
																.getText()
																.toString());
											}
											double value = 0;
											for(int u=0;u<mRefferecnceQty.size();u++)
											{
												if (mDynamicItemNameTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase(
																String.valueOf(mRefferecnceItem
																		.get(u)))) {
													value = Double
															.valueOf(String
																	.valueOf(conversion_factor
																			.get(u))) * 1000;
													value = (1000 / value)
															* Double.valueOf(mDynamicQuantityTextforOffer
																			.getText()
																			.toString());
												}
											}
											value = Double.valueOf(arraysecondaryqty
													.get(i))
													- value;
											
											
												
												itemqtyforOffer
														.set(i,
																String.valueOf(cutrrentQtyforOffer));
												
												arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
												
												for(int u=0;u<mRefferecnceQty.size();u++)
												{
													if (mDynamicItemNameTextforOffer
															.getText()
															.toString()
															.equalsIgnoreCase(
																	String.valueOf(mRefferecnceItem
																			.get(u)))) {
														mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
														mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));
													}
												}
											
										}

										
										
										
									}
								}
							

							}
							
							mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId()+4000);
							for (int i = 0; i < itemsforOffer.size(); i++) {
								if (String.valueOf(itemsforOffer.get(i))
										.equalsIgnoreCase(
												mDynamicItemNameTextforOffer
														.getText().toString())
										&& mDynamicQuantityTextforOffer.getText()
												.toString().length() > 0) {
									

									if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
									{
										
									   if (mDynamicQuantityTextforOffer.getText().length() != 0) 
									     {
										
											
										   itemqtyforOffer.set(i,String.valueOf(cutrrentQtyforOffer));
										    
									      }
										
									}
										
									else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
									{
										
										   if (mDynamicQuantityTextforOffer.getText().length() != 0) 
										    {
										
												
											SecondaryitemqtyforOffer.set(i,String.valueOf(cutrrentQtyforOffer));
										
									          
										    }
											
									}
									else
									{
										itemqtyforOffer.set(i,String.valueOf(cutrrentQtyforOffer));
										
									}
								}
							}
							
							mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId()+4000);
							for (int i = 0; i < mRemovedItemforOffer.size(); i++) {
								if (String.valueOf(mRemovedItemforOffer.get(i))
										.equalsIgnoreCase(
												mDynamicItemNameTextforOffer
														.getText().toString())
										&& mDynamicQuantityTextforOffer.getText()
												.toString().length() > 0) {
									
									if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
									{
										
									   if (mDynamicQuantityTextforOffer.getText().length() != 0) 
									     {
										
											
										   RemovedQtyforOffer.set(i,String.valueOf(cutrrentQtyforOffer));
										    
									      }
										
									}
										
									else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
									{
										
										   if (mDynamicQuantityTextforOffer.getText().length() != 0) 
										    {
										
												
											   RemovedSecondaryQtyforOffer.set(i,String.valueOf(cutrrentQtyforOffer));
										
									          
										    }
											
									}
									else
									{
										RemovedQtyforOffer.set(i,String.valueOf(cutrrentQtyforOffer));
									}
								}
							}

							mDynamicQuantityTextforOffer.setError(null);
							mDynamicQuantityTextforOffer = (EditText) findViewById(v
									.getId());
							// cutrrentQty still holds the amount worked out when a quantity field
							// last gained focus. Below zero means the rows ask for more than is
							// available, so the dialog reopens on this field.
							if (cutrrentQty < 0) {

								newquanposforOffer = v.getId();
								openDialogforOfferQuantity();
								CommonMethods.prtMsg("ttt");
							} else if (mDynamicQuantityTextforOffer.getText()
									.toString().length() <= 0) {
								// An empty quantity aims the dialog at this row. If a close click
								// caused the focus loss, closeBtnQuantityCheckforOffer skips the
								// dialog and is reset after one use.
								CommonMethods.prtMsg("hhhh");
								mQuantityPosforOffer = v.getId();
								newquanposforOffer = v.getId();
								CommonMethods.prtMsg("ooooooooo");

								mDilogCancelPosforOffer = mQuantityPosforOffer - 500;

								mOfferHide = false;

								if (closeBtnQuantityCheckforOffer == true) {
									CommonMethods.prtMsg("qqq");
									closeBtnQuantityCheckforOffer = false;
									CommonMethods.prtMsg("kkkkkkkk");
								} else {
									CommonMethods.prtMsg("yyyyyyy");
									newquanposforOffer = v.getId();
									openDialogforOfferQuantity();
								}

							} else {

								// Records that the last quantity field left held a value.
								mOfferHide = true;
								mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
										.getId() - 500);
								mDynamicQuantityTextforOffer = (EditText) findViewById(v
										.getId());

							}

							mDynamicQuantityTextforOffer = (EditText) findViewById(v
									.getId());
						}

					}
				});

		mDynamicQuantityTextforOffer.addTextChangedListener(new TextWatcher() {
			

			public void afterTextChanged(Editable s) {
				
				// Any quantity change unlocks discount and amount paid and hides the
				// amount-received layout, so those figures are entered again after a row changes.
				mDiscountEdit.setEnabled(true);
				mAmountPaidEdit.setEnabled(true);
				
				mAmountRecivedLayout.setVisibility(View.GONE);

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The row comes from mQuantityPosforOffer, set when a quantity field gained focus:
				// price is +500, name -500, unit +4000.
				mDynamicPriceTextforOffer = (TextView) findViewById(mPriceTextPosforOffer);
				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer - 500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer + 4000);
				
				mItemValue=mDynamicItemNameTextforOffer.getText().toString();
				
				// "EA" quantities are whole numbers only
				if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
				{
					if (mDynamicQuantityTextforOffer.getText()
							.toString().contains("."))
						{
							mDynamicQuantityTextforOffer.getText()
								.clear();
					
						mDynamicQuantityTextforOffer.requestFocus();
						mDynamicQuantityTextforOffer.setText("0");
						
						}
					
				}
				
				if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
				{
					if (mDynamicQuantityTextforOffer.getText()
							.toString().contains("."))
					{
						mDynamicQuantityTextforOffer.getText()
							.clear();
					
					mDynamicQuantityTextforOffer.requestFocus();
					mDynamicQuantityTextforOffer.setText("0");
					
					}
				}
				
				if (String.valueOf(s).length() > 0) {
					
					if (String.valueOf(s).length() >= 1) {
						// A lone sign or a lone "0" is not accepted. The input type allows signed
						// numbers, so the signs can be typed.
						if (String.valueOf(s).equalsIgnoreCase("-")
								|| String.valueOf(s).equalsIgnoreCase("0")
								|| String.valueOf(s).equalsIgnoreCase("+")) {
							CommonMethods.prtMsg("point methos:::");
							Toast.makeText(getApplicationContext(),
									"Type a Valid Number", Toast.LENGTH_SHORT).show();
								mDynamicQuantityTextforOffer.setText("");
							
						} else {
							if (mDynamicQuantityTextforOffer.getText()
									.toString().startsWith(".")) {

								
								// A leading "." becomes "0." with the cursor after the dot, at
								// index 2.
								mDynamicQuantityTextforOffer.setText("0.");
								mDynamicQuantityTextforOffer.setSelection(2);
							} else {
								CommonMethods.prtMsg("before calling conversion onclick::::::::::");
								for (int i = 0; i < itemsforOffer.size(); i++) {
									if (String.valueOf(items.get(i)).equalsIgnoreCase(
											mDynamicItemNameTextforOffer.getText().toString())) {
										
										
										if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
										{
											
											if (mDynamicQuantityTextforOffer.getText()
													.toString().length() > 0) {
												
												if (mDynamicQuantityTextforOffer
														.getText().length() != 0) {
													cutrrentQtyforOffer = Double
															.valueOf(String
																	.valueOf(itemqtyforOffer
																			.get(i)))
															- Double.valueOf(mDynamicQuantityTextforOffer
																	.getText()
																	.toString());
												}
												cutrrentQty=0;
												for (int z = 0; z < mSnoDataList.size()-1; z++) {
													
													mDynamicItemNameText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+500);
													mDynamicQuantityText= (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+1000);
													mDynamicConversionText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+5000);
													
													if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
													{
													
													   	  if(mDynamicQuantityText.getText().length()!=0)
													   	  {
													   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
													   	  }
													   }
													else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
												   {
													  
														  if(mDynamicQuantityText.getText().length()!=0)
													   	  {
														    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityText.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()) );
													   	}
												   }
													
													
												}	
													
												for (int z = 0; z < mSnoDataListforOffer.size()-1; z++) {
													mDynamicItemNameTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+500);
													mDynamicQuantityTextforOffer= (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+1000);
													mDynamicConversionTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+5000);
													
													if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
													{
													
													   	  if(mDynamicQuantityTextforOffer.getText().length()!=0)
													   	  {
													   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
													   	  }
													   }
													else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
												   {
													  
														  if(mDynamicQuantityTextforOffer.getText().length()!=0)
													   	  {
														    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()) );
													   	}
												   }
												}
												
												mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
												
												// Remaining = check entry - rows' total + this
												// entry. Subtracting the entry again leaves check
												// entry - rows' total, so below zero means too much
												// is asked. Example: check 5, rows 7 gives -2.
												cutrrentQty=Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())-cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
												
												cutrrentQtyforOffer= cutrrentQty - Double.valueOf(mDynamicQuantityTextforOffer
														.getText()
														.toString());
														
												
													
													if (cutrrentQtyforOffer < 0) {

														newquanposforOffer = mQuantityPosforOffer;
														// The dialog opens only while openqtyforofffer is 0.
														if( openqtyforofffer==0)
														{
															
														openDialogforOfferQuantity();
														}

													}
												
											}
											mDynamicQuantityTextforOffer
											.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(cutrrentQtyforOffer)),3)));
									   
											CommonMethods.prtMsg("gggggggggg" + itemqty + i + newquanposforOffer);
											 CommonMethods.prtMsg("LLLLL"+cutrrentQtyforOffer);
											
										}
										else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
										{
											if (mDynamicQuantityTextforOffer.getText()
													.toString().length() > 0) {
												
												
												cutrrentQtyforOffer = Double
														.valueOf(String.valueOf(arraysecondaryqty
																.get(i)))
														- Double.valueOf(mDynamicQuantityTextforOffer
																.getText()
																.toString());
												if (cutrrentQtyforOffer < 0) {

													newquanposforOffer = mQuantityPosforOffer;
													if(openqtyforofffer==0)
													{
													openDialogforOfferQuantity();
													}
												}
											}
											cutrrentQty=0;
											for (int z = 0; z < mSnoDataList.size()-1; z++) {
												
												mDynamicItemNameText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+500);
												mDynamicQuantityText= (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+1000);
												mDynamicConversionText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+5000);
												
												if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
												{
												
												   	  if(mDynamicQuantityText.getText().length()!=0)
												   	  {
												   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
												   	  }
												   }
												else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
											   {
												  
													  
												    // Unlike the KG sum, KG rows here are converted even
												    // when their quantity is empty.
												    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityText.getText().toString())/Double.valueOf(conversion_factor.get(i).toString()) );
												   	
											   }
												
											}	
												
											for (int z = 0; z < mSnoDataListforOffer.size()-1; z++) {
												mDynamicItemNameTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+500);
												mDynamicQuantityTextforOffer= (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+1000);
												mDynamicConversionTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+5000);
												
												if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
												{
												
												   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
												   	 
												   }
												else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
											   {
												  
													  
												    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())/Double.valueOf(conversion_factor.get(i).toString()) );
												   	
											   }
											}
											mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
											cutrrentQty=Double.valueOf(mRefferecnceQtyCheck.get(i).toString())-cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											
											cutrrentQtyforOffer= cutrrentQty - Double.valueOf(mDynamicQuantityTextforOffer
													.getText()
													.toString());
											
											mDynamicQuantityTextforOffer
											.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQtyforOffer,3)));
									   
											CommonMethods.prtMsg("gggggggggg" + itemqty + i );
											
										}
										else 
										{
											
											if (mDynamicQuantityTextforOffer.getText()
													.toString().length() > 0) {
												cutrrentQtyforOffer = Double
														.valueOf(String.valueOf(itemqtyforOffer
																.get(i)))
														- Double.valueOf(mDynamicQuantityTextforOffer
																.getText()
																.toString());
												if (cutrrentQtyforOffer < 0) {

													newquanposforOffer = mQuantityPosforOffer;
													if(openqtyforofffer==0)
												{
													
												openDialogforOfferQuantity();
												}
											}
										}
									mDynamicQuantityTextforOffer
									.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQtyforOffer,3)));
							   
									CommonMethods.prtMsg("gggggggggg" + itemqty + i );
											
										}
									}
									
										
									
									
								
								}
							}

						}
					} else {
						CommonMethods.prtMsg("before calling conversion onclick::::::::::");
						mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer+4000);
						for (int i = 0; i < itemsforOffer.size(); i++) {
							if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(
									mDynamicItemNameTextforOffer.getText().toString())) {
								if (mDynamicQuantityTextforOffer.getText().toString()
										.length() > 0) {
									if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
									{
										cutrrentQtyforOffer = Double
												.valueOf(String
														.valueOf(itemqtyforOffer
																.get(i)))
												- Double.valueOf(mDynamicQuantityTextforOffer
														.getText()
														.toString());
									}
									else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
									{
										cutrrentQtyforOffer = Double
												.valueOf(String
														.valueOf(arraysecondaryqty
																.get(i)))
												- Double.valueOf(mDynamicQuantityTextforOffer
														.getText()
														.toString());
									}
									else
									{
										cutrrentQtyforOffer = Double
												.valueOf(String
														.valueOf(itemqty
																.get(i)))
												- Double.valueOf(mDynamicQuantityTextforOffer
														.getText()
														.toString());
									}
									
									

									// In this path the dialog opens whatever openqtyforofffer
									// holds.
									if (cutrrentQtyforOffer < 0) {

										newquanposforOffer = mQuantityPosforOffer;
										openDialogforOfferQuantity();

									}
								}
								mDynamicQuantityTextforOffer
										.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQtyforOffer,3)));
								CommonMethods.prtMsg("gggggggggg" + itemqty + i );
								 CommonMethods.prtMsg("LLLLL"+cutrrentQtyforOffer);
								
								

							}
							

							
						}
					}

				}

			}
		});

		update_each_value = 0;
		// Choosing a unit compares the row's quantity with the stock in that unit. If the quantity
		// is higher, a dialog opens; its OK focuses the quantity and shows the available amount as
		// error text. For EA a decimal quantity is first reset to "0".
		mDynamicConversionTextforOffer
		.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mDynamicConversionTextforOffer.setEnabled(true);
				CommonMethods.prtMsg("ifdddddddddddd"+mConvertedpos);
				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos-4500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos-4000);
				mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos-3500);
				
				for(int i=0;i<mRefferecnceItem.size();i++)
				{ 
					
					
					if(String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()))
					{
						if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
						{
							if(mDynamicQuantityTextforOffer.getText().toString().contains("."))
							{
								mDynamicQuantityTextforOffer.getText()
									.clear();
						
								mDynamicQuantityTextforOffer.requestFocus();
								mDynamicQuantityTextforOffer.setText("0");
							}
							
							for(int u=0;u<mRefferecnceQty.size();u++)
							{
								if (mDynamicItemNameTextforOffer
										.getText()
										.toString()
										.equalsIgnoreCase(
												String.valueOf(mRefferecnceItem
														.get(u)))) {
									qty = mDynamicQuantityTextforOffer.getText().toString().trim();
	 								qty1 = arraysecondaryqty.get(u).toString();
	 								
	 								if(!(Double.valueOf(qty)<=Double.valueOf(qty1)))
									{ 
										// Quantity ID = unit ID - 4000; kept for the dialog's OK
										// button.
										newquanpos=mConvertedpos-4000;
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
												SaleScreen.this);

										// set dialog message
										alertDialogBuilder
												.setMessage("Please Enter correct Quantity");
										alertDialogBuilder
												.setPositiveButton(
														"Ok",
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(
																	DialogInterface arg0,
																	int arg1) {
																mDynamicQuantityTextforOffer = (EditText) findViewById(newquanpos);
																mDynamicQuantityTextforOffer
																.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(qty1),3)));
																mDynamicQuantityTextforOffer
																		.setFocusableInTouchMode(true);

																mDynamicQuantityTextforOffer
																		.setFocusable(true);
																mDynamicQuantityTextforOffer
																		.requestFocus();

																alertDialog.cancel();
															}
														});

										// create alert dialog
										alertDialog = alertDialogBuilder.create();
										// Touching outside does not dismiss the dialog, so focus
										// moves only through its OK.
										alertDialog.setCanceledOnTouchOutside(false);
										// show it
										alertDialog.show();
										
									}
								}
							}
						}
						if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
						{
							for(int u=0;u<mRefferecnceQty.size();u++)
							{
								if (mDynamicItemNameTextforOffer
										.getText()
										.toString()
										.equalsIgnoreCase(
												String.valueOf(mRefferecnceItem
														.get(u)))) {
									qty = mDynamicQuantityTextforOffer.getText().toString().trim();
	 								qty1 = mRefferecnceQty.get(u).toString();
	 								CommonMethods.prtMsg("hgdfb:::;;"+qty1);
	 								
	 								if(Double.valueOf(qty)<=Double.valueOf(qty1))
									{
										cutrrentQty = Double.valueOf(String
												.valueOf(arraysecondaryqty.get(i)));
										arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
										CommonMethods.prtMsg("nnnn"+cutrrentQty);
									}
									else
									{
										newquanpos=mConvertedpos-4000;
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
												SaleScreen.this);

										// set dialog message
										alertDialogBuilder
												.setMessage("Please Enter correct Quantity");
										alertDialogBuilder
												.setPositiveButton(
														"Ok",
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(
																	DialogInterface arg0,
																	int arg1) {
																mDynamicQuantityTextforOffer = (EditText) findViewById(newquanpos);
																// The KG dialog also empties the quantity; the EA
																// dialog leaves it as typed.
																mDynamicQuantityTextforOffer
																		.getText().clear();
																mDynamicQuantityTextforOffer
																.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(qty1),3)));
																mDynamicQuantityTextforOffer
																		.setFocusableInTouchMode(true);

																mDynamicQuantityTextforOffer
																		.setFocusable(true);
																mDynamicQuantityTextforOffer
																		.requestFocus();

																alertDialog.cancel();
															}
														});

										// create alert dialog
										alertDialog = alertDialogBuilder.create();
										alertDialog.setCanceledOnTouchOutside(false);
										// show it
										
										alertDialog.show();
										
									}
								
								}
							}
						}
					}
					
					
				}

			}
		});

		
		// Closing a row returns its quantity to stock, puts back a withdrawn item of that name,
		// hides the row, rebuilds the offer lists and dropdowns and renumbers the serials. On the
		// newest row (ID equal to mCloseBtnIDforOffer) only the name is cleared, so the newest row
		// is never hidden.
		mDynamicCloseImgforOffer.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {
				table_countforOffer--;
				

				// Points the add-a-row trigger back at the newest row's quantity.
				mRowIDforOffer = mQuantityIDforOffer;
				// These flags tell the name and quantity focus-loss handlers that the coming focus
				// change comes from a close click, so they skip their dialogs. The newest-row
				// branch clears them because nothing is hidden there.
				closeBtnCheckforOffer = true;
				closeBtnQuantityCheckforOffer = true;

				if (v.getId() == mCloseBtnIDforOffer) {
					closeBtnCheckforOffer = false;
					closeBtnQuantityCheckforOffer = false;

					
					// Offsets from the close button ID: name is -2500, quantity -2000, unit +2000,
					// row layout +1000, serial -3000. Example: close 13003 gives name 10503,
					// quantity 11003, unit 15003, row layout 14003 and serial 10003.
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId() - 2500);
					mDynamicItemNameTextforOffer.setText("");
				} else {

					mDynamicItemsTextLayoutforOffer = (LinearLayout) findViewById(v
							.getId() + 1000);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId() - 2500);
					
					
						
						mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v
					                .getId() + 2000);

						mDynamicQuantityTextforOffer = (EditText) findViewById(v
								.getId() - 2000);

						CommonMethods.prtMsg("yyyyyyyyyyyy"+items+mRemovedItem+mDynamicItemNameText);
					for (int i = 0; i < itemsforOffer.size(); i++) {
						if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(
								mDynamicItemNameTextforOffer.getText().toString())) {
							if (mDynamicQuantityTextforOffer.getText().toString()
									.length() > 0) {
								
								
								if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
								{
									
									
									if (mDynamicQuantityTextforOffer.getText().length() != 0) {
										// Adds the row's quantity back to stock, the reverse of
										// the subtraction on quantity focus loss.
										cutrrentQtyforOffer = Double.valueOf(String
												.valueOf(itemqty.get(i)))
												+ Double.valueOf(mDynamicQuantityTextforOffer
														.getText().toString());
									}
									
									double value = 0;
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if (mDynamicItemNameTextforOffer
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))) {
											value = Double
													.valueOf(String
															.valueOf(conversion_factor
																	.get(u))) * 1000;
											value = (1000 / value)
													* Double.valueOf(mDynamicQuantityTextforOffer
																	.getText()
																	.toString());
										}
									}
									value = Double.valueOf(arraysecondaryqty
											.get(i))
											+ value;	
									
										itemqtyforOffer
												.set(i,
														String.valueOf(cutrrentQtyforOffer));
									
										arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
										
										for(int u=0;u<mRefferecnceQty.size();u++)
										{
											if (mDynamicItemNameTextforOffer
													.getText()
													.toString()
													.equalsIgnoreCase(
															String.valueOf(mRefferecnceItem
																	.get(u)))) {
												mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
												mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));
											}
										}
									
								}
								else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
									{
									if (mDynamicQuantityTextforOffer.getText().length() != 0) {
										cutrrentQtyforOffer = Double.valueOf(String
												.valueOf(arraysecondaryqty.get(i)))
												+ Double.valueOf(mDynamicQuantityTextforOffer
														.getText().toString());
									}
									double value = 0;
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if (mDynamicItemNameTextforOffer
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))) {
											value = Double
													.valueOf(String
															.valueOf(conversion_factor
																	.get(u))) * 1000;
											value = (value
													* Double.valueOf(mDynamicQuantityTextforOffer
																	.getText()
																	.toString()))/1000;
										}
									}
									
										
											value = value + Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
											itemqtyforOffer
											.set(i,
													String.valueOf(String.format("%.3f", value)));
											arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
											

											for(int u=0;u<mRefferecnceQty.size();u++)
											{
												if (mDynamicItemNameTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase(
																String.valueOf(mRefferecnceItem
																		.get(u)))) {
													mRefferecnceQty.set(u, String.valueOf(String.format("%.3f", value)));
													mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
												}
											}
									}	
								else
								{
									cutrrentQtyforOffer = Double.valueOf(String
											.valueOf(itemqty.get(i)))
											+ Double.valueOf(mDynamicQuantityTextforOffer
													.getText().toString());

									

									double value = 0;
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if (mDynamicItemNameTextforOffer
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))) {
											value = Double
													.valueOf(String
															.valueOf(conversion_factor
																	.get(u))) * 1000;
											value = (1000 / value)
													* Double.valueOf(mDynamicQuantityTextforOffer
																	.getText()
																	.toString());
										}
									}
									
									value = Double.valueOf(arraysecondaryqty
											.get(i))
											+ value;
									
									
										
											itemqtyforOffer
													.set(i,
															String.valueOf(cutrrentQtyforOffer));
										
											arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
											
											for(int u=0;u<mRefferecnceQty.size();u++)
											{
												if (mDynamicItemNameTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase(
																String.valueOf(mRefferecnceItem
																		.get(u)))) {
													mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
													mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));
												}
											}
										
								}
								

						
							}
						}
					}

					
					
					
					
					
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId() - 2500);
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v
			                .getId() + 2000);
					
					for(int j=0;j<mRemovedItemforOffer.size();j++)
					{
						if(String.valueOf(mRemovedItemforOffer.get(j)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()))
						{
							
							itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
							priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(j)));
							arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(j)));
							item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
                            
                            CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
    						CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);
                            
							
							if(mDynamicItemNameTextforOffer.getText().toString().length()>0)
							{
							if(mDynamicQuantityTextforOffer.getText().toString().length()>0)
							{
								// Puts the item back with its stored amounts plus this row's
								// quantity, added to both the primary and the secondary figure.
								double s=Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)));
								double s1=Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								
								
								double x=s+s1;
								double ss=Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)));
								double s1s=Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								double xs=ss+s1s;
								itemqtyforOffer.add(String.valueOf(x));
								arraysecondaryqty.add(String.valueOf(xs));
							}
							else
							{
								itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(j)));
								arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(j)));
							}
							}
							else
							{
								itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(j)));
								arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(j)));
							}
							

							mRemovedItemforOffer.remove(j);
							mRemovedPriceforOffer.remove(j);
							RemovedQtyforOffer.remove(j);
							mRemovedSecondaryPriceforOffer.remove(j);
							RemovedSecondaryQtyforOffer.remove(j);
							mRemovedPrimaryConversion.remove(j);
							mRemovedSecondaryConversion.remove(j);
						}
					}

					
					
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v
			                .getId() + 2000);
					for (int j = 0; j < items.size(); j++) {
						if (String.valueOf(items.get(j)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString())) {
							if(mDynamicItemNameTextforOffer.getText().toString().length()>0)
							{
								if(mDynamicQuantityTextforOffer.getText().toString().length()>0)
								{
									if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
									{
										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
											itemqty.set(
													j,
													String.valueOf(Double
															.valueOf(String.valueOf(itemqty
																	.get(j)))
															+ Double.valueOf(mDynamicQuantityTextforOffer
																	.getText().toString())));
										}
									}
									else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
									{
										CommonMethods.prtMsg("shfg"+SecondaryitemqtyforOffer.size());
										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
											SecondaryitemqtyforOffer.set(
													j,
													String.valueOf(Double
															.valueOf(String.valueOf(SecondaryitemqtyforOffer
																	.get(j)))
															+ Double.valueOf(mDynamicQuantityTextforOffer
																	.getText().toString())));
										}
									}
								}
								else
								{
									if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
									{
										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
											itemqty.set(j, String.valueOf(itemqty.get(j)));
										}
									}
									else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
									{
										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
											SecondaryitemqtyforOffer.set(j, String.valueOf(SecondaryitemqtyforOffer.get(j)));
										}
									}
								}
							}
							else
							{
								if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
								{
									if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
										itemqty.set(j, String.valueOf(itemqty.get(j)));
									}
								}
								else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
								{
									if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
										SecondaryitemqtyforOffer.set(j, String.valueOf(SecondaryitemqtyforOffer.get(j)));
									}
								}
							}
						}
					}
					
					
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v
			                .getId() + 2000);
					for (int j = 0; j < mRemovedItem.size(); j++) {
						if (String.valueOf(mRemovedItem.get(j)).equalsIgnoreCase(
								mDynamicItemNameTextforOffer.getText().toString())) {
							if(mDynamicItemNameTextforOffer.getText().toString().length()>0)
							{
							if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
							{
								if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
								
									RemovedQty.set(
											j,String.valueOf(Double
															.valueOf(String.valueOf(RemovedQty.get(j)))
															+ Double.valueOf(mDynamicQuantityTextforOffer
																	.getText().toString())));
									
								}
								else
								{
									RemovedQty.set(j, String.valueOf(RemovedQty.get(j)));
								}
							}
							else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
							{
								if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
									
									RemovedSecondaryQty.set(
											j,String.valueOf(Double
															.valueOf(String.valueOf(RemovedSecondaryQty.get(j)))
															+ Double.valueOf(mDynamicQuantityTextforOffer
																	.getText().toString())));
									
								}
								else
								{
									RemovedSecondaryQty.set(j, String.valueOf(RemovedSecondaryQty.get(j)));
								}
							}
							}
							else
							{
								if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
								{
									RemovedQty.set(j, String.valueOf(RemovedQty.get(j)));
								}
								else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
								{
									RemovedSecondaryQty.set(j, String.valueOf(RemovedSecondaryQty.get(j)));
								}
							}

						}
					}
					
					
					for(int j=0;j< items.size();j++)
					{
					}
					
					for(int j=0;j< mRemovedItem.size();j++)
					{
					}


					mDynamicQuantityTextforOffer = (EditText) findViewById(v
							.getId() - 2000);
					
					// The row is only hidden; its views stay in the layout with their IDs, and the
					// quantity is left at "0.0".
					mDynamicQuantityTextforOffer.setText("0.0");
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId() - 2500);
					mDynamicItemsTextLayoutforOffer.setVisibility(View.GONE);

					// Rebuilt as in newrow, from the reference lists minus withdrawn names.
					itemsforOffer = new ArrayList();
					priceforOffer = new ArrayList();
					itemqtyforOffer = new ArrayList();
					arraysecondaryprice=new ArrayList();
					arraysecondaryqty=new ArrayList();
					
					for (int x = 0; x < mRefferecnceItem.size(); x++) {
						if (!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem
								.get(x)))) {
							itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
							priceforOffer
									.add(String.valueOf(mRefferecncePrice.get(x)));
							itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
							arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
							arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
							
							

						}
					}

					for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
						mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer
								.valueOf(String
										.valueOf(mSnoDataListforOffer
												.get(i))) + 500);
						// Each remaining row gets a new adapter over the rebuilt list.
						adaptorforOffer = new ArrayAdapter<String>(SaleScreen.this,
								R.layout.dropdown, R.id.textAutoComplete1,
								itemsforOffer);
						mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
						
					}
					
					conversionadapterforOffer = new ArrayAdapter<String>(SaleScreen.this,android.R.layout.simple_spinner_item,priconversion);
					mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);

					// drop the closed row and renumber the remaining rows
					for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
						if (Integer.valueOf(String.valueOf(mSnoDataListforOffer
								.get(i))) == v.getId() - 3000) {
							mSnoDataListforOffer.remove(i);
							for (int j = 0; j < mSnoDataListforOffer.size(); j++) {
								mDynamicSnoTextforOffer = (TextView) findViewById(Integer
										.valueOf(String
												.valueOf(mSnoDataListforOffer
														.get(j))));
								// Serials become position + 1 and mSnoValueforOffer the count.
								// Example: rows 1, 2, 3 with row 2 closed become 1, 2, so newrow
								// labels the next row 3.
								mSnoValueforOffer = j + 1;
								mDynamicSnoTextforOffer.setText(String.valueOf(j + 1));
							}
						}
					}
				}

					// Focus returns to the newest row's name with its quantity locked again, as
					// for a fresh row.
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemNameIDforOffer);
					mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityIDforOffer);
					mDynamicQuantityTextforOffer
							.setFocusableInTouchMode(false);
					mDynamicQuantityTextforOffer.setFocusable(false);
					mDynamicQuantityTextforOffer.setError(null);
					mDynamicItemNameTextforOffer.requestFocus();
					CommonMethods.prtMsg("hhhhhhhhhhhh"+items+mRemovedItem);

			}
		});
	}


    public void openDialogforQantity() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set dialog message
        alertDialogBuilder.setMessage("Please Enter correct Quantity");
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                openqty = 0;

                mDynamicQuantityText = (EditText) findViewById(newquanpos);
                // The field is cleared and focused only while it is on screen.
                if (mDynamicQuantityText.isShown()) {
                    mDynamicQuantityText.setText("");
                    mDynamicQuantityText.setError(null);
                    // Quantity fields use view ids of row position plus 500, so id 503 gives
                    // cancel position 3.
                    mDilogCancelPos = newquanpos - 500;
                    mDynamicQuantityText.setFocusableInTouchMode(true);
                    mDynamicQuantityText.setFocusable(true);
                    mDynamicQuantityText.requestFocus();
                }
                // This cancels whichever dialog alertDialog refers to now. Opening the item or
                // offer-quantity dialog in the meantime replaces that reference.
                alertDialog.cancel();
            }
        });

        alertDialog = alertDialogBuilder.create();
        // Outside touches do not dismiss it, so the Ok handler that resets the field and focus
        // always runs before it closes.
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.show();

        // openqty counts quantity dialogs shown and goes back to 0 only when Ok is pressed.
        openqty++;
    }

    public void openDialogforItem() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set dialog message
        alertDialogBuilder.setMessage("Please Enter Correct Item");

        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                //focus to item entry
                mDynamicItemNameText = (InstantAutoComplete) findViewById(newpos);
                mDynamicItemNameText.setFocusableInTouchMode(true);
                mDynamicItemNameText.setFocusable(true);
                mDynamicItemNameText.requestFocus();
                CommonMethods.prtMsg("opendialg::::::::::::::::");
            }
        });

        alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.show();
    }

    public void openDialogforOfferItem() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set dialog message
        alertDialogBuilder.setMessage("Please Enter Correct offer Item");

        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // Uses the offer quantity field as last looked up by the offer-quantity dialog;
                // this handler does not look it up again.
                mDynamicQuantityTextforOffer.setText("");
                mDynamicQuantityTextforOffer.setError(null);

            }
        });

        // Kept in a local, so alertDialog still refers to any earlier quantity or item dialog.
        AlertDialog alertDialogs = alertDialogBuilder.create();
        alertDialogs.setCanceledOnTouchOutside(false);
        alertDialogs.show();
    }

    public void openDialogforOfferQuantity() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set dialog message
        alertDialogBuilder.setMessage("Please Enter Correct Quantity");

        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                openqtyforofffer = 0;
                // The offer rows are shown before the offer quantity field is looked up, and
                // offerVisible records that they are shown.
                offerVisible = true;
                mOfferHedderText.setVisibility(View.VISIBLE);
                mOfferHedderLayout.setVisibility(View.VISIBLE);
                mDynamicOfferItemLayout.setVisibility(View.VISIBLE);
                mDynamicQuantityTextforOffer = (EditText) findViewById(newquanposforOffer);
                mDynamicQuantityTextforOffer.setText("");
                mDynamicQuantityTextforOffer.setError(null);
                // Offer quantity fields use the same 500 offset on their view ids.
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

        openqtyforofffer++;

    }
    /*
    Loads the in-stock items returned by the query into the item, quantity, price and conversion lists.
     */
    @SuppressWarnings({
            "unchecked"
    })
    public List < StockDto > queryItems(String qry) {
        CommonMethods.prtMsg("The queryItems  ::::::::" + qry);
        List < StockDto > li = new ArrayList < StockDto > ();
        li.clear();
        // This local db hides the field of the same name. getTax opens and closes the field db,
        // not this one.
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        Cursor c = null;
        // These are replaced with new lists rather than cleared, so a reference taken before this
        // call keeps the old rows.
        itemsforOffer = new ArrayList < String > ();
        itemqtyforOffer = new ArrayList < String > ();
        priceforOffer = new ArrayList < String > ();
        arraysecondaryqty = new ArrayList < String > ();
        arraysecondaryprice = new ArrayList < String > ();
        mRefferecnceSecondaryQty = new ArrayList < String > ();
        mRefferecnceSecondaryPrice = new ArrayList < String > ();
        SecondaryitemqtyforOffer = new ArrayList < String > ();
        SecondarypriceforOffer = new ArrayList < String > ();
        mRefferecnceQtyCheck = new ArrayList < String > ();
        mRefferecncePrimeryQtyCheck = new ArrayList < String > ();
        items = new ArrayList < String > ();
        itemqty = new ArrayList < String > ();
        price = new ArrayList < String > ();
        itemlist_forconversion = new ArrayList < String > ();
        try {



            c = db.open().getDatabaseObj().rawQuery(qry, null);
            CommonMethods.prtMsg("The StockDto count is ::::::::" + c.getCount());

          /*
          To get the index of a column
           */

            int item_index = c.getColumnIndex("available_item");
            int item_avail = c.getColumnIndex("available_qty");
            int qty_index = c.getColumnIndex("current_qty");
            int price_index = c.getColumnIndex("stock_price");
            int id_index = c.getColumnIndex("stock_id");
            int id_tax = c.getColumnIndex("stock_tax");
            int primary_unit = c.getColumnIndex("pri_unit");
            int secondary_unit = c.getColumnIndex("sec_unit");
            int conversion_factor = c.getColumnIndex("conversion");
            int secondary_qty = c.getColumnIndex("secondaryqty");
            int secondary_price = c.getColumnIndex("secondaryprice");
            int short_item_index = c.getColumnIndex("short_item_name");
            int hsn_tem_index = c.getColumnIndex("item_hsn");

            int lotno = c.getColumnIndex("lotno");

            int count = c.getCount();
            // These lists are cleared in place, so fields that share them (offeritems, secondqty,
            // secondprice, and itemqty after setqty) see the new rows. arrayprimaryunit,
            // arraysecondaryunit, arrayconversion, mRefferecnceSecondaryItem and the
            // BillingConstant lists are not cleared here, so each call appends after the previous
            // call's entries.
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


            CommonMethods.prtMsg("The database count is ::::in  stocklist:::" + count);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                availa = c.getString(item_avail);
                item_name = c.getString(item_index);
                String mShortItem=c.getString(short_item_index);
                quan = c.getString(qty_index);
                item_price = c.getString(price_index);
                item_id = c.getString(id_index);
               item_price = c.getString(price_index);
                item_tax = c.getString(id_tax);
                primaryunit = c.getString(primary_unit);
                secondaryunit = c.getString(secondary_unit);
                lotnumber = c.getString(lotno);
                item_conversion = c.getString(conversion_factor);
                secqty = c.getString(secondary_qty);
                secprice = c.getString(secondary_price);
              mHSNItemCode=c.getString(hsn_tem_index);
               CommonMethods.prtMsg("conver::::::::::::::::::::" + item_conversion);

                CommonMethods.prtMsg("item_price::::::::::::::::::::" + item_price);
                CommonMethods.prtMsg("primaryunit::::::::::::::::::::" + primaryunit);
                CommonMethods.prtMsg("secondaryunit::::::::::::::::::::" + secondaryunit);
                CommonMethods.prtMsg("lotno issssssssssss:::::::::" + lotno);
                CommonMethods.prtMsg("secqty::::::::::::::::::::" + secqty);

            // Rows whose quantity text contains an uppercase "E", such as "1.5E-4", are skipped
            // before parsing. Only plain quantities above zero get listed.
            if(!quan.contains("E")){


                // Each row that passes appends exactly one entry to every list below. Index i
                // therefore names the same stock row across arrayitemname, arrayid, arrayqty, the
                // secondary lists, arraylotno, price and the reference lists.
                if (Double.valueOf(quan)>0) {
                    //To add values in to Item Name array list indicatese adding items to get dispolayed in dynamic
                    // list in Add screen
                    arrayitemname.add(item_name);
                    arrayofferitemname.add(item_name);
                    //To add values in to Array Id list indicatese adding items to get dispolayed in dynamic list
                    // in Add screen
                    arrayid.add(item_id);
                    //To add values in to Qty array list of available qty of added item
                    arrayqty.add(quan);
                    CommonMethods.prtMsg("in:::::::");
                    // Secondary quantity text "null" or "0" is stored as "0"; any other value,
                    // including "0.0", is kept as read.
                    if(!(secqty.equalsIgnoreCase("null")) && !(secqty.equalsIgnoreCase("0")) && (secqty) != null) {
                        arraysecondaryqty.add(secqty);
                        CommonMethods.prtMsg("ouuuuuuuuutttt:::::::::::::::::::<<<<<<<<<<");
                    }else {
                        arraysecondaryqty.add("0");
                        CommonMethods.prtMsg("in:::::::::::::::::::<<<<<<<<<<");
                    }

                    if(!(secprice.equalsIgnoreCase("null")) && !(secqty.equalsIgnoreCase("0.0"))) {
                        arraysecondaryprice.add(secprice);
                    }else {
                        arraysecondaryprice.add("0.0");
                    }

                    //To add values in to lot number array list of added item
                    arraylotno.add(lotnumber);

                    itemsforOffer.add(item_name);
                    itemqtyforOffer.add(quan);
                    priceforOffer.add(item_price);

                    mRefferecnceItem.add(item_name);
                    mRefferecncePrice.add(item_price);
                    mRefferecnceQty.add(quan);
                    itemlist_forconversion.add(item_name);


                    items.add(item_name);
                    itemqty.add(quan);
                    price.add(item_price);
                    mRefferecncePrimeryQtyCheck.add(quan);
                    BillingConstant.mShortItemName.add(mShortItem);
                    BillingConstant.mOriginalItemName.add(item_name);
                    BillingConstant.mHSNItemCode.add(mHSNItemCode);
                    mRefferecnceSecondaryItem.add(item_name);
                    // Here the marker is "0.0" rather than "0": "0" is kept as read, while "null"
                    // and "0.0" become "0.0".
                    if (!(secqty.equalsIgnoreCase("null")) && !(secqty.equalsIgnoreCase("0.0"))) {
                        mRefferecnceSecondaryQty.add(secqty);
                        SecondaryitemqtyforOffer.add(secqty);
                        mRefferecnceQtyCheck.add(secqty);
                    } else {
                        mRefferecnceSecondaryQty.add("0.0");
                        SecondaryitemqtyforOffer.add("0.0");
                        mRefferecnceQtyCheck.add("0.0");
                    }

                    if (!(secprice.equalsIgnoreCase("null")) && !(secqty.equalsIgnoreCase("0.0"))) {
                        SecondarypriceforOffer.add(secprice);
                       mRefferecnceSecondaryPrice.add(secprice);
                    } else {
                        mRefferecnceSecondaryPrice.add("0.0");
                        SecondarypriceforOffer.add("0.0");
                    }


                    arrayprice.add(item_price);
                    // Going by the code, arrayprimaryunit receives the price and
                    // arraysecondaryunit the conversion factor.
                    arrayprimaryunit.add(item_price);
                    arraysecondaryunit.add(item_conversion);

                    arrayconversion.add(item_conversion);

                    CommonMethods.prtMsg("database arrayitemname::::" + arrayitemname);
                    CommonMethods.prtMsg("database arrayqty::::" + arrayqty);
                }

            }


                c.moveToNext();
            }

            // To get tax items from tax DB
            getTax("");
            // To check no items in stock in DB.

            if (items == null || items.size() == 0) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);

                alertDialogBuilder.setTitle("ECPL");
                // set dialog message
                CommonMethods.prtMsg("The entered is ::items::::::" + items);
                alertDialogBuilder
                        .setMessage("No items found!!")
                        .setCancelable(false)

                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // The route text is cleared only when Ok is pressed, since the
                                // dialog cannot be cancelled any other way.
                                mRouteEdit.setText("");
                            }
                        });

                alertDialogBuilder.create().show();

            }

            setitemid(arrayid);

            // To set values in to setitemname
            setitemname(arrayitemname);


            setconversion(arrayconversion);
            setprimaryconversion(arrayprimaryunit);
            setsecondaryconversion(arraysecondaryunit);
            setsecondaryqty(arraysecondaryqty);
            setsecondaryprice(arraysecondaryprice);
            CommonMethods.prtMsg("r_id :::::::" + r_id);

        } catch (SQLException e) {

            CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());

        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }



        CommonMethods.prtMsg("stock list is::::query items::::::::::" + li.size());
        // Nothing is added to li, so the returned list is always empty; the loaded rows are read
        // from the fields.
        return li;
    }

    /**
     * Reads every row of the tax table into this screen's tax lists and the BillingConstant ones.
     */
    private void getTax(String item) {
        Cursor c = null;

        String qry1 = "SELECT item_name, tax_type,tax_percent FROM tax";
        CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);
        // Reset before the query, so the VAT figure stays "0" if the query fails.
        BillingConstant.vattax="0";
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
                // Only the type "VALUE ADDED TAX", ignoring case, gets the "vat" prefix. For
                // example, item Rice gives "vatRice"; any other type gives "otherRice". The id and
                // value lists grow by one pair per row and are never cleared here, so each call
                // appends the whole tax table again.
                if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {
                    mTaxid.add("vat" +taxitemname);
                    BillingConstant.mTaxid.add("vat" +taxitemname);
                    mTaxValue.add(taxpercent);
                    BillingConstant.mTaxValue.add(taxpercent);
                    arraytaxtype.add("vat");
                    arraytax.add(taxpercent);
                } else {
                    mTaxid.add("other"+taxitemname);
                    BillingConstant.mTaxid.add("other" +taxitemname);
                    mTaxValue.add(taxpercent);
                    BillingConstant.mTaxValue.add(taxpercent);
                    arraytaxtype.add("other");
                    arraytax.add(taxpercent);
                }

            }
        } catch (Exception e) {
            // Any failure ends the load silently, keeping the rows already added; the finally
            // block still closes the cursor and the field db.
            return;
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
    }

    private void setsecondaryconversion(List < String > data) {
        // item_primaryconversion points at arrayprimaryunit, which holds prices. The argument is
        // not read.
        item_primaryconversion = arrayprimaryunit;
        CommonMethods.prtMsg("array primary data :::::" + item_primaryconversion);
        CommonMethods.prtMsg("convprimary :::::" + item_primaryconversion.size());
    }

    private void setsecondaryqty(List < String > data) {
        secondqty = arraysecondaryqty;
        CommonMethods.prtMsg("arraysecondaryqty :::::" + arraysecondaryqty);
        CommonMethods.prtMsg("arraysecondaryqty:::::" + arraysecondaryqty.size());
    }

    private void setsecondaryprice(List < String > data) {
        secondprice = arraysecondaryprice;
        CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice);
        CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice.size());
    }

    private void setprimaryconversion(List < String > data) {
        // item_secondaryconversion and conversion_factor both point at arraysecondaryunit, the
        // conversion factors. The argument is not read, and the list is shared, not copied.
        item_secondaryconversion = arraysecondaryunit;
        conversion_factor = arraysecondaryunit;
        CommonMethods.prtMsg("array secondary data :::::" + item_secondaryconversion);
        CommonMethods.prtMsg("convsecondary :::::" + item_secondaryconversion.size());
    }

    /*
    To get item_conversion factor to the list used in Add Screen
     */
    private void setconversion(List < String > data) {
        CommonMethods.prtMsg("Calling setconversion::::::::::::::");
        CommonMethods.prtMsg("Calling setconversion::::::primaryunit::::::::" + primaryunit);
        CommonMethods.prtMsg("Calling setconversion::::::secondaryunit::::::::" + secondaryunit);
        // priconversion is cleared in queryItems before this runs, so afterwards it holds just
        // "KG" and "EA".
        priconversion.add("KG");
        priconversion.add("EA");

        itemconversion = arrayconversion;
        itemconversionforOffer=arrayconversion;
        CommonMethods.prtMsg("Size array conversion:::::::::" + itemconversion);
    }

    /*
To get the sorted offer item names used in Add Screen.
 */
    public void setitemname(List < String > data) {
        CommonMethods.prtMsg("Calling setitemname::::::::::::::");
        offeritems = arrayofferitemname;

        offeritemsforOffer = arrayofferitemname;
        // Both offer fields point at arrayofferitemname, so this sort also reorders offeritems.
        // arrayitemname keeps cursor order, so an offer index no longer matches the same index in
        // arrayid, arrayqty or price.
        Collections.sort(offeritemsforOffer);
        CommonMethods.prtMsg("Entered Setting data::::" + data);


    }

    /*
    To get total qty from arry to List for performing Add screen operations.
     */
    public void setqty(List < String > data) {
        itemqty = arrayqty;
        // itemqty is the same list as arrayqty, so removing nulls shortens arrayqty too. For
        // example ["5", null, "3"] becomes ["5", "3"], and the "3" moves to index 1, out of line
        // with arrayid.
        itemqty.removeAll(Collections.singleton(null));
        CommonMethods.prtMsg("array acv_qty data :::::" + itemqty);
    }



	/**
	 * Copies the list into a new array, so later changes to data do not reach acv_item_id.
	 */
	public void setitemid(java.util.List<String> data) {
		acv_item_id = (String[]) data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_item_id data :::::"
				+ Arrays.toString(acv_item_id));

	}

	public void settax(java.util.List<String> data) {
		// Assigns the arraytax object itself, not a copy, so later changes through either name are
		// seen by both.
		mTaxid = (ArrayList) arraytax;

		CommonMethods.prtMsg("array mTaxid data :::::" + mTaxid);

	}

	public void setprice(java.util.List<String> data) {

		// price is the same list object as arrayprice.
		price = arrayprice;
		CommonMethods.prtMsg("array itemprice arrayitemname :::::"
				+ arrayitemname);
		CommonMethods.prtMsg("array itemprice data :::::" + price);

	}

	public void settaxtype(java.util.List<String> data) {

		// mTaxValue becomes the same object as arraytaxtype, not a copy.
		mTaxValue = (ArrayList) arraytaxtype;
		CommonMethods.prtMsg("array \t\tmTaxValue data :::::" + mTaxValue);

	}

	/* Loads the tax table and splits entries into VAT and other taxes */
	private void valuesfortax() {

		Cursor c = null;
		try {
			// The db field must be set before this is called, or this line throws
			// NullPointerException.
			c = db.open()
					.getDatabaseObj()
					.query("tax", null, null, null, null,
							null, null);
			int item_name_index = c
					.getColumnIndex("item_name");
			int tax_type = c.getColumnIndex("tax_type");
			int tax_percent = c.getColumnIndex("tax_percent");
			int count = c.getCount();
			// If settax or settaxtype has already run, mTaxid and mTaxValue are these same list
			// objects and are emptied too.
			arraytaxitemname.clear();
			arraytaxtype.clear();
			arraytax.clear();
			CommonMethods
					.prtMsg("The database count is ::::in  stocklist:::"
							+ count);

			while (c.moveToNext()) {

				CommonMethods.prtMsg("itemid::::::::::::::" + itemid);

				taxitemname = c.getString(item_name_index);
				taxtype = c.getString(tax_type);
				taxpercent = c.getString(tax_percent);

				arraytaxitemname.add(taxitemname);

				// Matched case-insensitively; any other text goes to the "other" branch. A null
				// tax_type throws NullPointerException, which this catch does not handle.
				if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {
					mTaxid.add("vat" + taxitemname);

					mTaxValue.add(Integer.valueOf(tax_percent));

					arraytaxtype.add("vat");
					arraytax.add(taxpercent);
					CommonMethods.prtMsg("vat::::::::::" + mTaxid);
					CommonMethods.prtMsg("percent:::::::::" + mTaxValue);

				} else {

					mTaxid.add("other" + item_name);

					mTaxValue.add(Integer.valueOf(tax_percent));

					arraytaxtype.add("other");
					arraytax.add(taxpercent);
					CommonMethods.prtMsg("taxxxxxxxxxx:::::::::::::::"
							+ tax_percent);

					CommonMethods.prtMsg("vat::other::::::::" + mTaxid);
					CommonMethods.prtMsg("percent::::in other:::::"
							+ mTaxValue);
				}
			}

			CommonMethods.prtMsg("r_id :::::::" + r_id);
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

	private void valuesforarea() {

		// This local db hides the field, so the finally block closes this instance, not the field.
		final KeralaBillingdb db = new KeralaBillingdb(
				getApplicationContext());
		Cursor c = null;
		try {
			c = db.open()
					.getDatabaseObj()
					.query("Ecplarealist", null, null, null,
							null, null, null);
			int id_index = c
					.getColumnIndex("area_Id");
			int name_index = c
					.getColumnIndex("area_Name");

			int count = c.getCount();
			arrayareaid.clear();
			arrayareaname.clear();
			CommonMethods
					.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::"
							+ count);

			while (c.moveToNext()) {

				a_id = c.getString(id_index);
				a_name = c.getString(name_index);

				arrayareaname.add(a_name);
				arrayareaid.add(a_id);
				CommonMethods.prtMsg("database array::::" + arrayareaname);
				CommonMethods.prtMsg("database arrayareaid::::" + arrayareaid);
			}

			// Both arrays come from lists filled in the same row order, so acv_area[i] and
			// areaid[i] describe the same area.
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

	/*
	 * Area ids for storing in DB
	 */
	public void setareaid(java.util.List<String> data) {

		areaid = (String[]) data.toArray(new String[data.size()]);

		CommonMethods.prtMsg("array routeid data :::::"
				+ Arrays.toString(areaid));

	}

	/*
	 * Area names displayed in dropdown
	 */
	public void setsareaname(java.util.List<String> data) {

		acv_area = (String[]) data.toArray(new String[data.size()]);
		CommonMethods
				.prtMsg("array acv_area:::::" + Arrays.toString(acv_area));
		CommonMethods.prtMsg("Entered Setting data::::" + data);

	}

	/*
	 * Query for retrieving area id according to area name
	 */
	public String queryAreaId(String qry) {

		// Last row wins: with several matches, both id and BillingConstant.area_id end up with the
		// final row's value. Returns null when no row matches or an SQLException is caught.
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
					CommonMethods.prtMsg("area_Id iks :::::::::::::"
							+ c.getString(id_index));

					BillingConstant.area_id = id;

					CommonMethods.prtMsg("BillingConstant.area_id "
							+ BillingConstant.area_id);

				}
			}
		} catch (SQLException e) {
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return id;
	}

	public List<RouteDto> queryrouteDB(String qry) {

		CommonMethods.prtMsg("The queryrouteDB  ::::::::" + qry);
		List<RouteDto> li = new ArrayList<RouteDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RouteDto count is ::::::::"
					+ c.getCount());
			int id_index = c
					.getColumnIndex("route_id");
			int name_index = c
					.getColumnIndex("route_name");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {

					RouteDto s = new RouteDto();
					// A null or non-numeric route_id throws here. The catch-all then ends the
					// loop, leaving only the routes read before that row.
					s.setRoute_id(Integer.parseInt(c.getString(id_index)
							.toString()));
					s.setRoute_name(c.getString(name_index).toString());
					CommonMethods
							.prtMsg("The setRoute_id is ::::::::"
									+ Integer.parseInt(c.getString(id_index)
											.toString()));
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

	public String queryRouteId(String qry) {

		CommonMethods.prtMsg("route_id qry is ::::" + qry);
		String id = null;

		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = d.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The route_id count is ::::" + c.getCount());

			int id_index = c
					.getColumnIndex("route_id");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					id = c.getString(id_index);
					// Overwritten on every row, so it holds the last row's id. A non-numeric id
					// throws NumberFormatException, which the SQLException catch does not handle.
					BillingConstant.getRouteId = Integer.parseInt(id);
					CommonMethods.prtMsg("route_id iks :::::::::::::"
							+ c.getString(id_index));
				}
			}
		} catch (SQLException e) {
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return id;
	}

	/* Query for retrieving retailer list from database */
	public List<RetailerDto> queryretailerDB(String qry) {

		CommonMethods.prtMsg("The queryretailerDB  ::::::::" + qry);
		List<RetailerDto> li = new ArrayList<RetailerDto>();
		li.clear();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RetailerDto count is ::::::::"
					+ c.getCount());
			int name_index = c
					.getColumnIndex("retailer_name");
			int addr_index = c
					.getColumnIndex("retailer_addr");
			int id_index = c
					.getColumnIndex("retailer_id");
			int o_amt = c
					.getColumnIndex("outstandingamt");
			int pin = c
					.getColumnIndex("pincode");
			int contactno = c
					.getColumnIndex("contactno");
			int creditlimit = c
					.getColumnIndex("creditlimit");
			int tin_index = c
					.getColumnIndex("tinno");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {

					RetailerDto s = new RetailerDto();
					new ShopDetailsDto();
					// Id, name, address, contact number and pincode get no null check here. A null
					// in any of them throws, and the outer catch then returns the partial list.
					s.setRetailerId(c.getString(id_index).toString());
					s.setRetailerName(c.getString(name_index).toString());
					s.setRetailerAddress(c.getString(addr_index).toString());

					/* outstanding amount may be null */
					if (c.getString(o_amt) != null) {

						s.setRetailerOutStandingAmount(Double.parseDouble(c
								.getString(o_amt)));
					} else {

						s.setRetailerOutStandingAmount(0.0);
					}

					s.setRetailerContactNumber(c.getString(contactno)
							.toString());
					s.setRetailerPincode(c.getString(pin).toString());

					/* tin number may be null */
					if (c.getString(tin_index) != null) {
						s.setTinno((c.getString(tin_index)).toString());
					} else {
						s.setTinno("0");
					}

					if (c.getString(creditlimit) != null) {
						s.setRetailerCreditLimit(Double.parseDouble(c
								.getString(creditlimit)));
					} else {
						s.setRetailerCreditLimit(0.0);
					}

					li.add(s);
				}
			} else {
				CommonMethods
						.prtMsg("The RetailerDto count is ::::::: in else:"
								+ c.getCount());
				mShopNameEdit.setEnabled(false);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);
				alertDialogBuilder.setTitle("ECPL");
				alertDialogBuilder
						.setMessage("No shop available, Please choose other");
				alertDialogBuilder
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {

										// Clearing the route text makes the user pick another
										// route before shops are listed again.
										mRouteEdit.setText("");

										dialog.cancel();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		} catch (Exception e) {
			return li;
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}

		return li;
	}

	/* Runnable that starts the preloader animation */
	class startpreLoader implements Runnable {
		public void run() {
			circleAnimation.start();
		}
	}

	/* Shows and starts the preloader */
	public void preloaderStart() {
		// The view is made visible first. start is posted so it runs on the UI thread after that
		// change.
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());

	}

	/* Stops and hides the preloader */
	public void preloaderStop() {
		// circleAnimation must be set before this is called.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);

	}

	public void preloader_ShopDetails() {
		ime_perloader.post(new ShopDetails());

	}

	public void preloaderStart1() {
		ime_perloader.post(new startpreLoader1());

	}

	/* Stops and hides the preloader */
	public void preloaderStop1() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);

	}

	public void updatecredit(String credit) {

		Cursor c = null;
		try {
			// getCount also makes the cursor run the statement. rawQuery does not execute it until
			// the cursor is touched, so this step is needed even beyond the log.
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
	 * Asks whether the bill should be split. On Yes the current bill is closed
	 * and a new child bill is started with a new row for the next item.
	 */
	public void splitDialog() {
		// Closes any open dialog first, because this method calls itself again when the net amount
		// is still over the limit.
		if(alertDialog!=null)
			alertDialog.dismiss();
		if(alertDialogSplit!=null)
			alertDialogSplit.dismiss();

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// set title
		// set dialog message
		alertDialogBuilder.setTitle("ECPL");
		alertDialogBuilder
		.setMessage("Do you want to split the bill?")
		.setCancelable(false)
		.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {

				// Counted on every Yes, even when the block below is skipped.
				mNumOfSplitBill++;
				mTotPriceID=0;
				// The block runs only while both flags are true. It clears them itself, so a later
				// Yes skips to the lines after it unless something resets them.
				if(mFirstTimeValue && mFirstTimeValue1){
					CommonMethods.prtMsg(" mSnoDataList.size():::" + mSnoDataList
							.size());
					childshop = true;
					payboo = true;
					CommonMethods.prtMsg("mChildTotalPriceEdit before"+mChildTotalPriceEdit.getText().toString());
					mSplitNumofItem = mSnoDataList.size();
					refferenceDelete();
					mSplitAmount = 5000;
					CommonMethods.prtMsg("mChildTotalPriceEdit after"+mChildTotalPriceEdit.getText().toString());
					mSplitRefferList = new ArrayList();
					mSplitRefferList.add(mSnoDataList.size());
					CommonMethods.prtMsg("spit sys:::" + mChildspinner + " " + mRefferencePoint.size());

					mFirstTimeValue = false;
					mFirstTimeValue1 = false;

					// Moves every child-bill id to the next child, so the new bill's views get
					// their own ids.
					mChildShopNameID++;
					mChildAddressID++;

					mChildAddressIDEdit++;
					mChildVatEditID++;
					mChildOtherTaxEditID++;
					mChildTotalPriceEditID++;
					mChildDiscountPriceEditID++;
					mChildNetamountEditID++;
					mChildAmountPaidEditID++;
					mChildCurrentCreditEditID++;
					mChildTotalCreditEditID++;
					mChildAdditionalEditID++;
					mChildspinner++;
					mChildrs++;
					mChildpr++;
					mChildrs1++;
					mChildpr1++;
					nChildgr++;
					nChildgr1++;
					sid--;
					mChildNetamountEdit = (TextView) findViewById(mChildNetamountEditID);
					mChildAmountPaidEdit = (EditText) findViewById(mChildAmountPaidEditID);
					CommonMethods.prtMsg("test value formChildNetamountEdit :::" + mChildNetamountEditID +
							"mChildAmountPaidEdit:: +mChildAmountPaidEdit.get" + mChildAmountPaidEditID);

					for (int i = 0; i < mSnoDataList.size(); i++) {
						if (Integer.valueOf(String.valueOf(mSnoDataList
								.get(i))) == (mQuantityPos - 1000)) {
							CommonMethods.prtMsg(" mSnoDataList.size() dev removeddddddd ::" + i +
									"value uis:::" + mSnoDataList.size());
						}
					}
					// Removes the latest item and VAT references. This throws if either list is
					// empty.
					mRefferenceItemID.remove(mRefferenceItemID.size() - 1);
					mRefferenceVatID.remove(mRefferenceVatID.size() - 1);
					mDynamicItemsTextLayout = (LinearLayout) findViewById(mItemID);
					mDynamicItemsTextLayout.setVisibility(View.GONE);
					mSplitOK = true;

					mTotalPrice = 0;
					int ifLength = mChildDiscountPriceEdit.getText()
							.length();
					CommonMethods.prtMsg("spit sys:::1" + mChildspinner + " " + mRefferencePoint.size()
							+ " " + ifLength);
					int idNumber = 5001;
					mDynamicConversionText = (InstantAutoComplete) findViewById(idNumber);
					disableItem = mSnoDataList.size();
					CommonMethods.prtMsg("idnum:::::::::::::"+disableItem);
					if (mSnoDataList.size() > 0) {
						// Expects serial numbers 1 to size with no gaps, since each item-name
						// field is found at serial plus 500.
						for (int i = 1; i < mSnoDataList.size() + 1; i++) {
							CommonMethods
							.prtMsg("id::::::::::value dev check:::5000"
									+ i + " mSnoDataList.size() "
									+ mSnoDataList.size());
							int idItemName = i + 500;
							mDynamicItemNameText = (InstantAutoComplete) findViewById(idItemName);
							mDynamicItemNameText.setEnabled(false);
							mDynamicItemNameText.setFocusable(false);
							mDynamicItemNameText.setFocusableInTouchMode(false);
						}
					}
					// The current child bill's views are found at their base id plus the number of
					// reference points.
					int j = mRefferencePoint.size();
					mChildShopName = (InstantAutoComplete) findViewById(20000 + j);
					mChildAddressEdit = (EditText) findViewById(70000 + j);
					mChildAmountPaidEdit = (EditText) findViewById(27000 + j);
					mChildShopName.setFocusableInTouchMode(true);
					mChildShopName.setFocusable(true);
					mChildAddressEdit.setFocusableInTouchMode(true);
					mChildAddressEdit.setFocusable(true);
					for (int i = 1; i < mSnoID; i++) {
						mDynamicItemNameText = (InstantAutoComplete) findViewById(i + 500);
						mDynamicQuantityText = (EditText) findViewById(i + 1000);
						mDynamicConversionText = (InstantAutoComplete) findViewById(i + 5000);
						mDynamicQuantityText.setFocusableInTouchMode(true);
						mDynamicQuantityText.setFocusable(true);
						mDynamicItemNameText.setFocusableInTouchMode(true);
						mDynamicItemNameText.setFocusable(true);
						mDynamicConversionText.setFocusableInTouchMode(true);
						mDynamicConversionText.setFocusable(true);
						mDynamicQuantityText.setEnabled(true);
						mDynamicItemNameText.setEnabled(true);
						mDynamicConversionText.setEnabled(true);
						mDynamicQuantityText.setClickable(true);
						mDynamicItemNameText.setClickable(true);
						mDynamicConversionText.setClickable(true);
						CommonMethods.prtMsg("testuser" + i + "       " + mSnoID);
						CommonMethods.prtMsg("inside testuser"+ i+"       "+mQuantityID+mItemNameID+mDynamicQuantityText.getText().toString());
					}
					if(alertDialog!=null)
						alertDialog.dismiss();
					addRow();
					CommonMethods.prtMsg("mmSplitPrice::"+mmSplitPrice+"mQuantityID"+mQuantityID+"mPriceID"+mPriceID+
							"mItemNameID"+mItemNameID);
					// Writes Splititemname into the item-name field and focuses it; that field's
					// id becomes mItemPos.
					mDynamicItemNameText.setText(Splititemname);
					mDynamicItemNameText.setFocusable(true);
					mDynamicItemNameText.setEnabled(true);
					mDynamicItemNameText.requestFocus();
					mItemPos = mDynamicItemNameText.getId();
					childshop = false;

					test();
					CommonMethods.prtMsg("llllllllOLOLOJH"+mConvertionString);
					mDynamicQuantityText.setText(String.valueOf(mValue6));

					// Locks every row except the last two. Row views are found at serial plus 1000
					// for quantity, plus 5000 for conversion and plus 500 for item name.
					for (int i = 0; i < mSnoDataList.size()-2; i++) {
						mDynamicQuantityText = (EditText) findViewById(Integer
								.valueOf(mSnoDataList.get(i).toString()) + 1000);
						mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
								.valueOf(mSnoDataList.get(i).toString()) + 5000);
						mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
								.valueOf(mSnoDataList.get(i).toString()) + 500);
						mDynamicQuantityText
						.setFocusableInTouchMode(false);
						mDynamicQuantityText.setFocusable(false);
						mDynamicItemNameText
						.setFocusableInTouchMode(false);
						mDynamicItemNameText.setFocusable(false);
						mDynamicConversionText
						.setFocusableInTouchMode(false);
						mDynamicConversionText.setFocusable(false);
						mDynamicQuantityText.setEnabled(false);
						mDynamicItemNameText.setEnabled(false);
						mDynamicConversionText.setEnabled(false);
						mDynamicQuantityText.setClickable(false);
						mDynamicItemNameText.setClickable(false);
						mDynamicConversionText.setClickable(false);
						mDynamicConversionText.setPressed(false);

					}

					// Runs only for index size-2, the second-to-last row. It is unlocked and given
					// mConvertionString and mValue6. With fewer than two entries the index is
					// negative and get throws.
					for (int i = mSnoDataList.size()-2; i < mSnoDataList
							.size()-1; i++) {

						mDynamicQuantityText = (EditText) findViewById(Integer
								.valueOf(mSnoDataList.get(i).toString()) + 1000);
						mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
								.valueOf(mSnoDataList.get(i).toString()) + 5000);
						mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
								.valueOf(mSnoDataList.get(i).toString()) + 500);

						mDynamicQuantityText
						.setFocusableInTouchMode(true);
						mDynamicQuantityText.setFocusable(true);
						mDynamicItemNameText
						.setFocusableInTouchMode(true);
						mDynamicItemNameText.setFocusable(true);
						mDynamicConversionText
						.setFocusableInTouchMode(true);
						mDynamicConversionText.setFocusable(true);
						mDynamicQuantityText.setEnabled(true);
						mDynamicItemNameText.setEnabled(true);
						mDynamicConversionText.setEnabled(true);
						mDynamicQuantityText.setClickable(true);
						mDynamicItemNameText.setClickable(true);
						mDynamicConversionText.setClickable(true);
						mConvertedpos = Integer
								.valueOf(mSnoDataList.get(i).toString()) + 5000;
						mDynamicConversionText.setText(mConvertionString);
						mDynamicQuantityText.setText(String.valueOf(mValue6));
					}

					mChildNetamountEdit = (TextView) findViewById(mChildNetamountEditID);
					// Double.valueOf throws on empty or non-numeric text. If the new bill is still
					// over the limit, the last row's values are kept and the split question is
					// asked again.
					if (Double.valueOf(mChildNetamountEdit.getText()
							.toString()) > mSplitAmount) {
						CommonMethods.prtMsg("HHHHHHHHHHHHHN"+mDynamicQuantityText
								.getText().toString());
						mSplitQuantity = mDynamicQuantityText.getText()
								.toString();
						mSplitItem = mDynamicItemNameText.getText().toString();
						MSplitConvertion=mDynamicConversionText.getText().toString();
						mSplitPrice = mDynamicPriceText.getText().toString();
						mSplitTotalPrice = Double.valueOf(mChildNetamountEdit
								.getText().toString());
						mSplitAmount = mSplitAmount
								+ 0;
						splitDialog();
					}

					// Renumber the serial numbers of the rows still shown
					int mTempNum = 0;
					// Only rows whose layout (serial plus 4000) is shown get a new number,
					// counting from 1. Hidden rows keep their old number. mSnoValue and sid end as
					// the count of shown rows, and they are unchanged if no row is shown.
					for (int i = 0; i < mSnoDataList.size(); i++) {
						mDynamicItemsTextLayout = (LinearLayout) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList.get(i)))
								+ 4000);
						mDynamicSnoText = (TextView) findViewById(Integer
								.valueOf(mSnoDataList.get(i).toString()));
						if (mDynamicItemsTextLayout.isShown()) {
							mTempNum++;
							mDynamicSnoText.setText(String.valueOf(mTempNum));
							CommonMethods.prtMsg("OKOKLKKAKKSKIJ");
							mSnoValue = mTempNum;
							sid = mTempNum;
						}else
							CommonMethods.prtMsg("OKOKLKKAKKSKIJjjjjjjj");
					}
					alert = false;
				}

				if(alertDialog!=null)
					alertDialog.dismiss();

				// Runs on every Yes. It takes the amount-paid field one id below the current one.
				mChildAmountPaidEdit = (EditText)findViewById(mChildAmountPaidEditID-1);

				dialog.cancel();
			}
		})
		.setNegativeButton("No",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				// close the dialog and raise the split threshold
				dialog.cancel();
				// No keeps the bill whole and raises the limit by one step, so the question
				// returns only after another 5000.
				mSplitAmount = mSplitAmount + mSplitAmountPassValue;
				alert=false;
			}
		});

		// create alert dialog
		alertDialogSplit = alertDialogBuilder.create();
		// show it
		alertDialogSplit.show();

	}

	/**
	 * Called when user press KEYCODE_BACK button. Asks for confirmation before
	 * returning to the menu screen.
	 */
	public void onBackPressed() {
		// Not cancelable, so only Yes or No closes it.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// set title
		// set dialog message
		alertDialogBuilder.setTitle("ECPL");
		alertDialogBuilder
		.setMessage("Do you want to go Back ?")
		.setCancelable(false)
		.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Opens the menu and finishes this screen, so Back from the menu does not come
				// back here.
				Intent myIntent = new Intent(SaleScreen.this,
						MenuScreen.class);
				startActivity(myIntent);
				finish();
				dialog.cancel();
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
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



    /**
     * Splits the row whose quantity field id is mQuantityPos. The row keeps the largest whole
     * quantity that keeps the bill under mSplitAmount. The remainder goes to mValue6, and the
     * affected bill's totals and serial numbers are then recomputed.
     */
    public void refferenceDelete() {
        // Offsets from the quantity field id: name -500, price +500, row layout +3000, conversion
        // +4000. The same row's sno id is mQuantityPos - 1000.
        mDynamicItemsTextLayout = LinearLayout.class.cast(findViewById(mQuantityPos + 3000));
        mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(mQuantityPos - 500));
        mDynamicConversionText = InstantAutoComplete.class.cast(findViewById(mQuantityPos + 4000));
        mDynamicQuantityText = EditText.class.cast(findViewById(mQuantityPos));
        mDynamicPriceText = TextView.class.cast(findViewById(mQuantityPos + 500));
        // sid is decremented once here. It is overwritten by the renumbering loop near the end.
        sid--;
        mDynamicItemsTextLayout = LinearLayout.class.cast(findViewById(mQuantityPos + 3000));
        mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(mQuantityPos - 500));
        mDynamicConversionText = InstantAutoComplete.class.cast(findViewById(mQuantityPos + 4000));
        mDynamicQuantityText = EditText.class.cast(findViewById(mQuantityPos));
        mDynamicPriceText = TextView.class.cast(findViewById(mQuantityPos + 500));
        mDynamicItemsTextLayout = LinearLayout.class.cast(findViewById(mQuantityPos + 3000));
        mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(mQuantityPos - 500));
        mDynamicConversionText = InstantAutoComplete.class.cast(findViewById(mQuantityPos + 4000));
        mDynamicQuantityText = EditText.class.cast(findViewById(mQuantityPos));
        mDynamicPriceText = TextView.class.cast(findViewById(mQuantityPos + 500));
        mDynamicItemsTextLayout = LinearLayout.class.cast(findViewById(mQuantityPos + 3000));
        mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(mQuantityPos - 500));
        mDynamicConversionText = InstantAutoComplete.class.cast(findViewById(mQuantityPos + 4000));
        mDynamicQuantityText = EditText.class.cast(findViewById(mQuantityPos));
        mDynamicPriceText = TextView.class.cast(findViewById(mQuantityPos + 500));
        mDynamicItemsTextLayout = LinearLayout.class.cast(findViewById(mQuantityPos + 3000));
        mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(mQuantityPos - 500));
        mDynamicConversionText = InstantAutoComplete.class.cast(findViewById(mQuantityPos + 4000));
        mDynamicQuantityText = EditText.class.cast(findViewById(mQuantityPos));
        mDynamicPriceText = TextView.class.cast(findViewById(mQuantityPos + 500));
        CommonMethods.prtMsg("LLLLOLOLOLKJJU" + mSplitAmount);
        // mChildNetamountEdit must already point at this bill's net field and hold a number. Empty
        // text throws NumberFormatException.
        mSplitTotalPrice = Double.valueOf(mChildNetamountEdit.getText().toString());
        mSplitPrice = mDynamicPriceText.getText().toString();
        mSplitQuantity = mDynamicQuantityText.getText().toString();
        int mValue2 = 0;
        // Unit price is the row price divided by its quantity. A quantity of "0" gives Infinity or
        // NaN here rather than an exception.
        double mValue = Double.parseDouble(mSplitPrice) / Double.parseDouble(mSplitQuantity);
        double mValue4 = vatValue / Double.parseDouble(mSplitQuantity);
        double mValue5 = OtherValue / Double.parseDouble(mSplitQuantity);
        // The bill's net amount without this row's price and without vatValue. The loop below adds
        // back i units of price, vat and other tax.
        double mValue1 = Double.valueOf(mChildNetamountEdit.getText().toString()) - Double.parseDouble(mSplitPrice) - vatValue;
        CommonMethods.prtMsg("KKKKKKKKKO" + vatValue);
        CommonMethods.prtMsg("OOOOOOP " + mValue1 + "    " + mSplitTotalPrice + "   " + mSplitPrice);
        // Find the largest quantity that keeps the bill below the split amount
        for (int i = Integer.valueOf(mSplitQuantity); i > 0; i--) {
            double mValue3 = (i * mValue) + mValue1 + (i * mValue4) + (i * mValue5);
            CommonMethods.prtMsg("LLLLLLLLMLLP" + i + "                  " + mValue3);
            if (mValue3 < mSplitAmount) {
                mValue2 = i;
                CommonMethods.prtMsg("FFFFFFFFFFFFFA" + mValue2 + "           " + mValue3);
                // Setting i to 0 ends the loop after the first fit. If nothing fits, mValue2 stays
                // 0 and mValue6 becomes the whole quantity.
                i = 0;
            }
        }
        mValue6 = Integer.valueOf(mSplitQuantity)-mValue2;
        Splititemname = mDynamicItemNameText.getText().toString();
        mmSplitPrice = mDynamicPriceText.getText().toString();
        CommonMethods.prtMsg("mvalue4 is::" + mValue6);
        // Re-enables the row's fields so the reduced quantity can still be edited.
        mDynamicQuantityText.setFocusableInTouchMode(true);
        mDynamicQuantityText.setFocusable(true);
        mDynamicItemNameText.setFocusableInTouchMode(true);
        mDynamicItemNameText.setFocusable(true);
        mDynamicConversionText.setFocusableInTouchMode(true);
        mDynamicConversionText.setFocusable(true);
        mDynamicQuantityText.setEnabled(true);
        mDynamicItemNameText.setEnabled(true);
        mDynamicConversionText.setEnabled(true);
        mDynamicQuantityText.setClickable(true);
        mDynamicItemNameText.setClickable(true);
        mDynamicConversionText.setClickable(true);
        CommonMethods.prtMsg("OOOOOOOOOOOOOJ" + mSplitTotalPrice);
        mDynamicQuantityText.setText(String.valueOf(mValue2));
        // Records the split row's quantity id in mHideUptoPos.
        mHideUptoPos = mDynamicQuantityText.getId();
        mConvertionString = mDynamicConversionText.getText().toString();
        CommonMethods.prtMsg("mmSplitPrice:: after loop" + mmSplitPrice);
        // Each sno id + 500 is an item-name field; every row gets a fresh adapter over items.
        for (int i = 0; i < mSnoDataList.size(); i++) {
            mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500));
            adaptor = new ArrayAdapter<String>(SaleScreen.this, R.layout.dropdown,
                    R.id.textAutoComplete1, items);
            mDynamicItemNameText.setAdapter(adaptor);
        }
        // Only the split row's conversion field, found above, gets the conversion list.
        conversionadapter = new ArrayAdapter<String>(SaleScreen.this,
                android.R.layout.simple_spinner_item, priconversion);
        mDynamicConversionText.setAdapter(conversionadapter);
        // Totals are rebuilt from scratch, so old sums must not carry over.
        mPriceList = new ArrayList<>();
        mTotalPrice = 0.0;
        mVatTax = 0.0;
        mOtherTax = 0.0;

        int i = 0;
        // Starts at the first split reference and stops before the last sno entry.
        // mSplitRefferList must not be empty. Rows with a blank price are skipped and do not add
        // an entry to mPriceList.
        for (i = Integer.valueOf(mSplitRefferList.get(0).toString()); i < mSnoDataList.size() - 1; i++) {

            mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 500));
            mDynamicQuantityText = EditText.class.cast(findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000));
            mDynamicConversionText = InstantAutoComplete.class.cast(findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000));
            mDynamicPriceText = TextView.class.cast(findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1500));
            CommonMethods.prtMsg("out refmSnoDataList in deleeeeeeteeeeeeeee" + i + "Integer.valueOf(mSplitRefferList.get(0).toString())::" + Integer.valueOf(mSplitRefferList.get(0).toString()) + "mSnoDataList.size()::" + mSnoDataList.size() + " price::" + mDynamicPriceText.getId() + "item name" + mDynamicItemNameText.getId() + "qty::" + mDynamicQuantityText.getId() + "conv::" + mDynamicConversionText.getId());
            if (mDynamicPriceText.getText().toString().length() > 0) {

                mPriceList.add(mDynamicPriceText.getText().toString());
                CommonMethods.prtMsg("mPriceList:::in delete::" + mPriceList + "size ::" + mPriceList.size());
                for (int x = 0; x < mTaxid.size(); x++) {
                    // mTaxid entries are matched case-insensitively against "vat" or "other" plus
                    // the item name. mTaxValue is a parallel list of percentages. Example: rate 5
                    // on price 200 adds 10.
                    if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
                        if (mDynamicPriceText.getText().toString().length() > 0) {
                            mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100;
                        }
                    }
                    if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
                        if (mDynamicPriceText.getText().toString().length() > 0) {
                            mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100;
                        }
                    }
                }
            }
        }
        int idvalue = 0;
        int j;
        // Maps the item-name id to the bill's VAT field id through the parallel lists
        // mRefferenceItemID and mRefferenceVatID. The last match wins; with no match idvalue stays
        // 0.
        for (j = 0; j < mRefferenceItemID.size(); j++) {
            if (String.valueOf(mQuantityPos - 500).equalsIgnoreCase(String.valueOf(mRefferenceItemID.get(j)))) {
                idvalue = Integer.valueOf(String.valueOf(mRefferenceVatID.get(j)));
            }
        }
        CommonMethods.prtMsg("dddddddddddd" + idvalue);
        mRefferenceValue = idvalue;
        // Bill summary offsets from the VAT id: other tax +1000, total +2000, net +4000, amount
        // paid +5000.
        mChildVatEdit = TextView.class.cast(findViewById((idvalue)));
        mChildOtherTaxEdit = TextView.class.cast(findViewById((mRefferenceValue) + 1000));
        mChildTotalPriceEdit = TextView.class.cast(findViewById((mRefferenceValue) + 2000));
        mChildNetamountEdit = TextView.class.cast(findViewById((mRefferenceValue) + 4000));
        mChildAmountPaidEdit = EditText.class.cast(findViewById((mRefferenceValue) + 5000));

        mChildVatEdit.setText(String.format("%.2f", mVatTax));
        mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

        CommonMethods.prtMsg("mChildTotalPriceEdit 11111111;" + mChildTotalPriceEdit.getText().toString() + "mChildTotalPriceEditID:" + mChildTotalPriceEditID);
        j = 0;
        // Index of this bill in mRefferencePoint. Example: VAT id 22003 gives calc 2.
        int calc = mRefferenceValue - 22000 - 1;
        mRefferenceValue = mRefferenceValue + 2000;
        mChildTotalPriceEdit = TextView.class.cast(findViewById((mRefferenceValue)));
        CommonMethods.prtMsg("mChildTotalPriceEdit 2222222;" + mChildTotalPriceEdit.getText().toString() + "mChildTotalPriceEditID:" + mChildTotalPriceEditID);
        // 1-based row position where this bill starts, so size - 1 is its first index into
        // mPriceList.
        int size = Integer.valueOf(String.valueOf(mRefferencePoint.get(calc)));
        CommonMethods.prtMsg("mRefferencePoint.size()::::" + mRefferencePoint.size() + " calc + 1:::" + calc + "size:" + size);

        int sizePlus;
        // If a later bill exists, its start point moves back by one and bounds this bill's rows.
        // Otherwise sizePlus lets the sum run to the end of mPriceList.
        if (mRefferencePoint.size() > calc + 1) {
            CommonMethods.prtMsg("tttttttt iiifff" + mRefferencePoint.get(calc + 1));
            mRefferencePoint.set(calc + 1, Integer.valueOf(String.valueOf(mRefferencePoint.get(calc + 1))) - 1);
            CommonMethods.prtMsg("tttttttt" + mRefferencePoint.get(calc + 1));
            sizePlus = Integer.valueOf(String.valueOf(mRefferencePoint.get(calc + 1)));
        } else {
            sizePlus = mPriceList.size() + 1;
            // This log evaluates mPriceList.get(0), so an empty price list throws
            // IndexOutOfBoundsException here and on the log line below.
            CommonMethods.prtMsg("sizePlus::" + sizePlus + "mPriceList.size()::" + mPriceList.size() + "j val::" + j + "mPriceList..get" + mPriceList.get(j) + "mPriceList::" + mPriceList);
        }
        CommonMethods.prtMsg("mRefferencePoint.size()::::" + mRefferencePoint.size() + " calc + 1:::" + calc + " sizePlus" + sizePlus + "size:" + size);
        CommonMethods.prtMsg("after           sizePlus::" + sizePlus + "mPriceList.size()::" + mPriceList.size() + "j val::" + j + "mPriceList..get" + mPriceList.get(j));

        CommonMethods.prtMsg("wwwwwwwwwwwwwww" + size + mPriceList + j + mPriceList.size() + String.valueOf(size - 1) + sizePlus);
        mTotalPrice = 0.0;
        // Sums indices size-1 up to sizePlus-2. Example: size 3 and sizePlus 6 add indices 2, 3
        // and 4.
        for (j = Integer.valueOf(String.valueOf(size - 1)); j < mPriceList.size() && j < (sizePlus - 1); j++) {
            CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 155:::::before: " + mTotalPrice);
            CommonMethods.prtMsg("mChildTotalPriceEdit 4444444;" + mChildTotalPriceEdit.getText().toString() + "mChildTotalPriceEditID:" + mChildTotalPriceEditID + "mPriceList.get(j)::" + mPriceList.get(j) + "mTotalPrice:" + mTotalPrice + "Integer.valueOf(String.valueOf(size - 1)" + Integer.valueOf(String.valueOf(size - 1)) + "sizePlus::" + sizePlus);
            mTotalPrice = mTotalPrice + Double.parseDouble(String.valueOf(mPriceList.get(j)));
            CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 16 ::" + size + "list" + mPriceList + "j" + j + "value" + Double.parseDouble(String.valueOf(mPriceList.get(j))));
            CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 17:::::: " + mTotalPrice);
            mChildTotalPriceEdit.setText(String.format("%.2f", mTotalPrice));
        }

        mVatTax = 0.0;
        mOtherTax = 0.0;
        // Recomputes this bill's taxes from its first row to the end of the list. The summary
        // fields are rewritten on every pass, so only the last pass's values remain.
        for (int ai = size - 1; ai < mSnoDataList.size(); ai++) {
            mDynamicPriceText = TextView.class.cast(findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(ai))) + 1500));
            mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(ai))) + 500));
            CommonMethods.prtMsg("mChildTotalPriceEdit 6666666666;" + mSnoDataList.size() + "price " + mChildTotalPriceEdit.getText().toString() + "mChildTotalPriceEditID:" + mChildTotalPriceEditID + "size - 1::" + size);
            if (mDynamicPriceText.getText().toString().length() > 0) {

                CommonMethods.prtMsg("llll" + mTaxid);
                for (int x = 0; x < mTaxid.size(); x++) {
                    if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
                        CommonMethods.prtMsg("llll" + mTaxid);

                        if (mDynamicPriceText.getText().toString().length() > 0) {
                            CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
                            mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100;
                        }
                    }
                    if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {

                        if (mDynamicPriceText.getText().toString().length() > 0) {
                            mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100;
                        }
                    }
                }

            }

            mChildVatEdit.setText(String.format("%.2f", mVatTax));
            mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));
            if (mChildTotalPriceEdit.getText().toString().length() > 0) {
                if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
                    if (offer_type.equalsIgnoreCase("Rs.")) {

                        mChildNetamountEdit.setText(String.format("%.2f", (Double.parseDouble(mChildTotalPriceEdit.getText().toString()) + mVatTax + mOtherTax - Double.parseDouble(mChildDiscountPriceEdit.getText().toString()))));
                    } else {
                        // Percentage discount on total plus taxes. Example: 1000 + 50 tax at 10%
                        // gives 945.
                        String np = String.valueOf(Double.parseDouble(mChildTotalPriceEdit.getText().toString()) + mVatTax + mOtherTax);
                        double getGrnd = Double.parseDouble(mChildDiscountPriceEdit.getText().toString());
                        String value = np;
                        Double getPercentage = Double.parseDouble(value) * getGrnd;
                        Double calc1 = getPercentage / 100;
                        double tot = Double.parseDouble(value) - calc1;
                        String tots = Double.toString(tot);
                        mChildNetamountEdit.setText(String.format("%.2f", Double.parseDouble(tots)));
                        mChildAmountPaidEdit.setText(String.format("%.2f", Double.parseDouble(tots)));

                    }
                    // The additional discount is applied after the main discount, to the already
                    // reduced net amount.
                    if (mChildAdditionalEdit.getText().toString().length() > 0) {
                        if (offer_type1.equalsIgnoreCase("Rs.")) {

                            Double.parseDouble(mChildDiscountPriceEdit.getText().toString());
                            mChildNetamountEdit.setText(String.format("%.2f", (Double.parseDouble(mChildNetamountEdit.getText().toString()) - Double.parseDouble(mChildAdditionalEdit.getText().toString()))));
                            mChildAmountPaidEdit.setText(String.format("%.2f", (Double.parseDouble(mChildNetamountEdit.getText().toString()) - Double.parseDouble(mChildAdditionalEdit.getText().toString()))));
                        } else {
                            String np = String.valueOf(Double.parseDouble(mChildNetamountEdit.getText().toString()));
                            double getGrnd = Double.parseDouble(mChildAdditionalEdit.getText().toString());
                            String value = np;
                            Double getPercentage = Double.parseDouble(value) * getGrnd;
                            Double calc1 = getPercentage / 100;
                            double tot = Double.parseDouble(value) - calc1;
                            String tots = Double.toString(tot);
                            mChildNetamountEdit.setText(String.format("%.2f", Double.parseDouble(tots)));
                            mChildAmountPaidEdit.setText(String.format("%.2f", Double.parseDouble(tots)));

                        }
                    }
                    mChildTotalPriceEdit.setText(String.format("%.2f", Double.parseDouble(mChildTotalPriceEdit.getText().toString())));
                    CommonMethods.prtMsg("mChildTotalPriceEdit 777777777777:;;" + mChildTotalPriceEdit.getText().toString());
                } else {
                    mChildNetamountEdit.setText(String.format("%.2f", ((Double.parseDouble(mChildTotalPriceEdit.getText().toString())) + mVatTax + mOtherTax)));
                    mChildAmountPaidEdit.setText(String.format("%.2f", ((Double.parseDouble(mChildTotalPriceEdit.getText().toString())) + mVatTax + mOtherTax)));

                    if (mChildTotalPriceEdit.getText().toString().length() > 0) {
                        mChildTotalPriceEdit.setText(String.format("%.2f", Double.parseDouble(mChildTotalPriceEdit.getText().toString())));
                        CommonMethods.prtMsg("mChildTotalPriceEdit 88888888:;;" + mChildTotalPriceEdit.getText().toString());
                    }
                }
            }
        }

        // Total, net and paid are computed again over the same range as the first price loop. The
        // net and paid values set here replace the discounted ones written above.
        double check = 0.0;

        for (i = Integer.valueOf(mSplitRefferList.get(0).toString()); i < mSnoDataList.size() - 1; i++) {
            CommonMethods.prtMsg("YYYYYY" + mSplitRefferList.size() + "    " + i + mSnoDataList.size() + "    " + mSnoDataList);
            mDynamicPriceText = TextView.class.cast(findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500));
            CommonMethods.prtMsg("mChildTotalPriceEdit 99999999:;;" + mChildTotalPriceEdit.getText().toString() + "mSplitRefferList.get(0).toString()" + mSplitRefferList.get(0).toString() + "mSnoDataList::" + mSnoDataList.size());
            if (mDynamicPriceText.getText().toString().length() > 0) {
                check = check + Double.valueOf(mDynamicPriceText.getText().toString());
            }

        }
        mChildTotalPriceEdit.setText(String.format("%.2f", check));
        CommonMethods.prtMsg("mChildTotalPriceEdit 1010101010;;" + mChildTotalPriceEdit.getText().toString());

        mChildNetamountEdit.setText(String.format("%.2f", (Double.parseDouble(mChildVatEdit.getText().toString()) + check + Double.parseDouble(mChildOtherTaxEdit.getText().toString()))));
        mChildAmountPaidEdit.setText(String.format("%.2f", (Double.parseDouble(mChildVatEdit.getText().toString()) + check + Double.parseDouble(mChildOtherTaxEdit.getText().toString()))));


        mNewPriceProcess();


        CommonMethods.prtMsg("mChildTotalPriceEdit 12121212121:;;" + mChildTotalPriceEdit.getText().toString());
        // Renumbers every row 1..n, but only if the split row's sno id (mQuantityPos - 1000) is
        // still in mSnoDataList. sid and mSnoValue end at the list size.
        for (i = 0; i < mSnoDataList.size(); i++) {
            if (Integer.valueOf(String.valueOf(mSnoDataList.get(i))) == mQuantityPos - 1000) {
                for (int js = 0; js < mSnoDataList.size(); js++) {
                    mDynamicSnoText = TextView.class.cast(findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(js)))));
                    mSnoValue = js + 1;
                    sid = js + 1;
                    mDynamicSnoText.setText(String.valueOf(js + 1));
                }
            }
        }
        CommonMethods.prtMsg("kjbdvsdbfa" + mSnoDataList);
        // With one row left, the tax fields are cleared, net and paid are set to 0, the credit
        // shows oamt, and the button switches to "Submit".
        if (mSnoDataList.size() == 1) {
            int idvalues = 0;
            for (int js = 0; js < mRefferenceItemID.size(); js++) {
                if (String.valueOf(mQuantityPos - 500).equalsIgnoreCase(String.valueOf(mRefferenceItemID.get(js)))) {
                    idvalues = Integer.valueOf(String.valueOf(mRefferenceVatID.get(js)));
                }
            }
            mChildVatEdit = TextView.class.cast(findViewById((idvalues)));
            mChildOtherTaxEdit = TextView.class.cast(findViewById((idvalues) + 1000));
            mChildVatEdit.setText(String.valueOf(""));
            mChildOtherTaxEdit.setText(String.valueOf(""));
            mChildNetamountEdit.setText(String.valueOf("0"));
            mChildAmountPaidEdit.setText(String.valueOf("0"));
            // outamt must parse as a number. Negative values are clamped to "0".
            if (Double.valueOf(BillingConstant.outamt) < 0) {
                BillingConstant.outamt = "0";
            }

            mChildTotalcreditEdit.setText(String.format("%.2f", oamt));
            mPrintBut.setText("Submit");
            mChildAmountReceiveLayout.setVisibility(View.VISIBLE);
        }
        // Restores the split limit for the next call.
        mSplitAmount = 5000;
        CommonMethods.prtMsg("mmSplitPrice::last inr efe" + mmSplitPrice);
    }


	/**
	 * Reads every row of the discount table into the d_ fields. An SQLException is only logged.
	 */
	private void discount() {

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().query(
					"discount", null, null, null,
					null, null, null);
			final int id_index = c
					.getColumnIndex("id");
			final int from_index = c
					.getColumnIndex("fromamt");
			final int to_index = c
					.getColumnIndex("toamt");
			final int dis_index = c
					.getColumnIndex("discount");

			int count = c.getCount();

			CommonMethods
					.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::"
							+ count);

			// Each row overwrites the d_ fields, so afterwards they hold the last row read. An
			// empty table leaves them as they were.
			while (c.moveToNext()) {
				d_id = c.getString(id_index);
				d_from = c.getString(from_index);
				d_to = c.getString(to_index);
				d_dis = c.getString(dis_index);

				CommonMethods
						.prtMsg("The dis_list.get(k).d_id +d_dissize is :::::::::::"
								+ d_id + d_dis);
				CommonMethods
						.prtMsg("The dis_list.get(k).d_from()size is :::::::::::"
								+ d_from);
				CommonMethods
						.prtMsg("The dis_list.get(k).d_to()); size is :::::::::::"
								+ d_to);

			}
		} catch (SQLException e) {
			CommonMethods
					.prtMsg("SQLite exception is :in discount:::" + e.toString());
		} finally {

			/**
			 * Releasing cursor
			 */
			if (c != null) {
				// The cursor is released before its database is closed, on both the normal and the
				// exception path.
				c.close();
			}

			/**
			 * Closing database connection
			 */
			if (db != null) {
				db.close();
			}
		}
	}

	public void mNewPriceProcess() {		
		// A fresh list per call keeps lists already stored in the maps unchanged.
		mTotalPriceWithoutRound = new ArrayList<String>();
		// Rows from index mSplitRefferList.get(0) up to, but not including, the last entry of
		// mSnoDataList are priced.
		ArrayList<String> mTempItem = new ArrayList<String>();
		// Row views are found by fixed id offsets from the row serial number
		for (int k = Integer.valueOf(mSplitRefferList.get(0).toString()); k < mSnoDataList
				.size() - 1; k++) {
			
			CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 111:;;"+mChildTotalPriceEdit.getText().toString());
			
			mDynamicItemNameText = (InstantAutoComplete) findViewById(500 + Integer
					.valueOf(mSnoDataList.get(k).toString()));
			mDynamicQuantityText = (EditText) findViewById(1000 + Integer
					.valueOf(mSnoDataList.get(k).toString()));
			mDynamicConversionText = (InstantAutoComplete) findViewById(5000 + Integer
					.valueOf(mSnoDataList.get(k).toString()));
			mDynamicPriceText = (TextView) findViewById(1500 + Integer
					.valueOf(mSnoDataList.get(k).toString()));

			for (int i = 0; i < mRefferecncePrice.size(); i++) {
				
				CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 222:;;"+mChildTotalPriceEdit.getText().toString());

				// Names match case-insensitively. A name listed twice in mRefferecnceItem adds two
				// prices for one row.
				if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(
						mDynamicItemNameText.getText().toString())) {
					// Only an empty quantity or the exact text "0.0" is skipped. Any other text
					// must parse as a double.
					if (mDynamicQuantityText.getText().toString().length() > 0
							&& !mDynamicQuantityText.getText().toString()
									.equalsIgnoreCase("0.0")) {

						if (mDynamicConversionText.getText().toString()
								.equalsIgnoreCase("KG")) {
							
							CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 333:;;"+mChildTotalPriceEdit.getText().toString());							
							// KG price is reference price times quantity, e.g. 40 x 2.5 gives
							// "100.0".
							mTotalPriceWithoutRound.add(String
									.valueOf(Double.valueOf(
											mRefferecncePrice.get(i).toString())
											* Double.valueOf(
													mDynamicQuantityText
															.getText()
															.toString())
											.doubleValue()));

							mTempItem.add(mDynamicItemNameText.getText()
									.toString());
						} else if (mDynamicConversionText.getText().toString()
								.equalsIgnoreCase("EA")) {
							CommonMethods
							.prtMsg("sixeeeeeeequantity::::::::::");
									CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 444:;;"+mChildTotalPriceEdit.getText().toString());							
									// EA uses the secondary price at the same index instead, e.g.
									// quantity 3 x 12 gives "36.0".
									mTotalPriceWithoutRound.add(
											String.valueOf(Double.valueOf(
													Double.valueOf(mDynamicQuantityText
															.getText()
															.toString()))
															* Double.valueOf(
																	arraysecondaryprice.get(i).toString())
											.doubleValue()));

							mTempItem.add(mDynamicItemNameText.getText()
									.toString());

						} else {
							CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 555:;;"+mChildTotalPriceEdit.getText().toString());							
							mTotalPriceWithoutRound.add(String
									.valueOf(Double.valueOf(
											mRefferecncePrice.get(i).toString())
											* Double.valueOf(
													mDynamicQuantityText
															.getText()
															.toString())
											.doubleValue()));

							mTempItem.add(mDynamicItemNameText.getText()
									.toString());
						}
					}
				}
			}
		}

		// The same list objects go into the split maps and BillingConstant.mPrintablePrice; the
		// ids then advance so the next call stores under new keys.
		SplitItemMap.put(SplitItemMapid, mTempItem);
		SplitItemPriceMap.put(SplitItemPriceMapId, mTotalPriceWithoutRound);
		
		BillingConstant.mPrintablePrice.put(BillingConstant.mPrintablePriceId, mTotalPriceWithoutRound);
		
		CommonMethods.prtMsg("mTotalPriceWithoutRound:: after put ::2nd"
				+ mTotalPriceWithoutRound.size() + "mTotalPriceWithoutRound::"
				+ mTotalPriceWithoutRound);
		

		SplitItemPriceMapId++;
		SplitItemMapid++;	
		
		BillingConstant.mPrintablePriceId++;
			
		mPriceList = new ArrayList<String>();
		mTotalPrice = 0;
		mVatTax = 0;
		mOtherTax = 0;

		mTotalVatTaxWithoutRound = new ArrayList<String>();
		mTotalOtherTaxWithoutRound = new ArrayList<String>();
		// New lists here leave the lists already held in the BillingConstant tax maps untouched.
		BillingConstant.mPrintedVatValue = new ArrayList<String>();
		BillingConstant.mPrintedOtherValue = new ArrayList<String>();
		int test = 0;
		for (int k = Integer.valueOf(mSplitRefferList.get(0).toString()); k < mSnoDataList
				.size() - 1; k++) {
			
			
			// test pairs the n-th row of this range with the n-th computed price, so rows line up
			// only when each row in the first loop added exactly one price.
			if (test < mTotalPriceWithoutRound.size()) {

				CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit checkk:;;k" +k+mSplitRefferList.get(0).toString()+"mSnoDataList:"+mSnoDataList.size()+"mTotalPriceWithoutRound:"+mTotalPriceWithoutRound.size());					

				mDynamicPriceText = (TextView) findViewById(1500
						+ Integer.valueOf(String.valueOf(mSnoDataList.get(k))));
				mDynamicItemNameText = (InstantAutoComplete) findViewById(500
						+ Integer.valueOf(String.valueOf(mSnoDataList.get(k))));
				
				CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 666:;;"+mChildTotalPriceEdit.getText().toString()+"mDynamicPriceText:"+mDynamicPriceText+"mDynamicItemNameText:"+mDynamicItemNameText);							

				if (mDynamicPriceText.getText().toString().length() > 0) {

					mPriceList.add(mDynamicPriceText.getText().toString());
					CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 777:;;"+mChildTotalPriceEdit.getText().toString()+"mPriceList::"+mPriceList.size()+"mPriceList:"+mPriceList);

					CommonMethods.prtMsg("llll" + mTaxid);
					mVatTaxValue = 0.0;
					mOtherTaxValue = 0.0;
					for (int x = 0; x < mTaxid.size(); x++) {

						/*** VAT updation- START ***/
						if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase(
								"vat" + mDynamicItemNameText.getText().toString())) {

							CommonMethods.prtMsg("MMMMMMMMMMMl" + mDynamicItemNameText.getText().toString());
							CommonMethods.prtMsg("llll" + mTaxid);

							if (mDynamicPriceText.getText().toString().length() > 0) {

								CommonMethods.prtMsg("taxval" + mTaxValue.get(x));

								// mVatTax is a percentage of the price shown in the row and runs
								// across all rows. mVatTaxValue uses the unrounded computed price
								// and covers this row only: rate 5 on 100.0 adds 5.0.
								mVatTax = mVatTax
										+ (Double.parseDouble(String.valueOf(mTaxValue
												.get(x)))
												* (Double.parseDouble(mDynamicPriceText
														.getText().toString())) / 100);

								mVatTaxValue = mVatTaxValue
										+ (Double.parseDouble(String.valueOf(mTaxValue
												.get(x)))
												* (Double.parseDouble(mTotalPriceWithoutRound
														.get(test).toString())) / 100);
							}
						}

						/*** VAT updation- END ***/

						/*** OTHER TAX updation- START ***/
						if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase(
								"other"
										+ mDynamicItemNameText.getText()
												.toString())) {
							if (mDynamicPriceText.getText().toString().length() > 0) {
								mOtherTax = mOtherTax
										+ (Double.parseDouble(String.valueOf(mTaxValue
												.get(x)))
												* (Double.parseDouble(mDynamicPriceText
														.getText().toString())) / 100);
								
								mOtherTaxValue = mOtherTaxValue
										+ (Double.parseDouble(String.valueOf(mTaxValue
												.get(x)))
												* (Double.parseDouble(mTotalPriceWithoutRound
														.get(test).toString())) / 100);
							
							}
						}

						/*** OTHER TAX updation- END ***/
					}
				}

				// Written on every row; after the loop the labels hold the running total over all
				// rows.
				mVatEdit.setText(String.format("%.2f", mVatTax));
				mOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

				
				test++;
				// One VAT and one other-tax entry is appended per paired row, 0.0 when no tax id
				// matched, so these lists stay parallel to mTotalPriceWithoutRound.
				mTotalVatTaxWithoutRound.add(String.valueOf(mVatTaxValue));
				BillingConstant.mPrintedVatValue.add(String.valueOf(mVatTaxValue));
				
				mTotalOtherTaxWithoutRound.add(String.valueOf(mOtherTaxValue));
				BillingConstant.mPrintedOtherValue.add(String.valueOf(mOtherTaxValue));			

				

			}
		}

		SplitVatTaxMap.put(SplitVatTaxMapid, mTotalVatTaxWithoutRound);
		SplitOtherTaxMap.put(SplitOtherTaxMapid, mTotalOtherTaxWithoutRound);
		
		BillingConstant.mPrintablePriceWithVATTax.put(BillingConstant.mPrintablePriceIdWithVATTax, BillingConstant.mPrintedVatValue);
		BillingConstant.mPrintablePriceWithOtherTax.put(BillingConstant.mPrintablePriceIdWithOtherTax, BillingConstant.mPrintedOtherValue);
		
		SplitVatTaxMapid++;
		SplitOtherTaxMapid++;
		
		BillingConstant.mPrintablePriceIdWithVATTax++;
		BillingConstant.mPrintablePriceIdWithOtherTax++;
		

		// Every split stored so far is re-summed and written to 24001 + key, so earlier splits are
		// re-rendered on each call.
		Set setMap = SplitItemPriceMap.entrySet();
		Iterator iteratorMap = setMap.iterator();
		while (iteratorMap.hasNext()) {
			Map.Entry entry = (Map.Entry) iteratorMap.next();
			Object key = entry.getKey();
			List<String> values = (List<String>) entry.getValue();

			CommonMethods.prtMsg("Key = '" + key + "' has values: " + values);
			double checkPrice = 0;
			for (int i = 0; i < values.size(); i++) {

				checkPrice = checkPrice + Double.valueOf(values.get(i).toString());
				CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 9999:;;"+mChildTotalPriceEdit.getText().toString()+"values.size()::"+values.size());							

			}

			mChildTotalPriceEdit = (TextView) findViewById(24001
					+ Integer.valueOf(key.toString()));
			mChildTotalPriceEdit.setText(String.format("%.2f", checkPrice));

			CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 8888:;;"+mChildTotalPriceEdit.getText().toString());							

		}

		Set setMap1 = SplitVatTaxMap.entrySet();
		Iterator iteratorMap1 = setMap1.iterator();
		while (iteratorMap1.hasNext()) {
			Map.Entry entry = (Map.Entry) iteratorMap1.next();
			Object key = entry.getKey();
			List<String> values = (List<String>) entry.getValue();

			CommonMethods.prtMsg("Key = '" + key + "' has values: " + values);
			double checkPrice = 0;
			for (int i = 0; i < values.size(); i++) {

				checkPrice = checkPrice + Double.valueOf(values.get(i).toString());

			}

			mChildVatEdit = (TextView) findViewById(22001
					+ Integer.valueOf(key.toString()));
			mChildVatEdit.setText(String.format("%.2f", checkPrice));

		}
		Set setMap2 = SplitOtherTaxMap.entrySet();
		Iterator iteratorMap2 = setMap2.iterator();
		while (iteratorMap2.hasNext()) {
			Map.Entry entry = (Map.Entry) iteratorMap2.next();
			Object key = entry.getKey();
			List<String> values = (List<String>) entry.getValue();

			CommonMethods.prtMsg("Key = '" + key + "' has values: " + values);
			double checkPrice = 0;
			for (int i = 0; i < values.size(); i++) {

				checkPrice = checkPrice + Double.valueOf(values.get(i).toString());

			}

			mChildOtherTaxEdit = (TextView) findViewById(23001
					+ Integer.valueOf(key.toString()));
			mChildOtherTaxEdit.setText(String.valueOf(String.format("%.2f",
					checkPrice)));

		}
		int idvalue = 0;
		for (int j = 0; j < mRefferenceItemID.size(); j++) {
			// Row position mQuantityPos - 500 is looked up in mRefferenceItemID. The last match
			// wins, and with no match idvalue stays 0, so the lookups below use ids 0, 1000, 2000,
			// 4000 and 5000.
			if (String.valueOf(mQuantityPos - 500).equalsIgnoreCase(
					String.valueOf(mRefferenceItemID.get(j)))) {
				idvalue = Integer
						.valueOf(String.valueOf(mRefferenceVatID.get(j)));
			}
		}
		mRefferenceValue = idvalue;
		// Sibling views sit at fixed offsets from the VAT view: other tax +1000, total +2000, net
		// +4000, amount paid +5000. With idvalue 22001 they are 23001, 24001, 26001 and 27001, the
		// same views the split loops above fill for key 0.
		mChildVatEdit = (TextView) findViewById(idvalue);
		mChildOtherTaxEdit = (TextView) findViewById(idvalue + 1000);
		mChildTotalPriceEdit = (TextView) findViewById(idvalue + 2000);
		mChildNetamountEdit = (TextView) findViewById(idvalue + 4000);
		mChildAmountPaidEdit = (EditText) findViewById(idvalue + 5000);

		// The net adds texts already rounded to two places by the split loops, so it is the sum of
		// the shown values: 5.00 + 2.50 + 100.00 gives "107.5", later shown as "107.50".
		double total = Double.valueOf(mChildVatEdit.getText().toString())
				+ Double.valueOf(mChildOtherTaxEdit.getText().toString())
				+ Double.valueOf(mChildTotalPriceEdit.getText().toString());

		mChildNetamountEdit.setText(String.valueOf(total));
		mChildAmountPaidEdit.setText(String.valueOf(total));

		// These texts are parsed back with Double.valueOf, which needs a dot decimal separator, so
		// the "%.2f" output assumes a locale that prints one.
		mChildVatEdit.setText(String.format("%.2f", Double
				.valueOf(mChildVatEdit.getText().toString())));
		mChildOtherTaxEdit.setText(String.format("%.2f", Double
				.valueOf(mChildOtherTaxEdit.getText().toString())));
		mChildNetamountEdit.setText(String.format("%.2f", Double
				.valueOf(mChildNetamountEdit.getText().toString())));
		// Amount paid is always reset from the net text, replacing whatever the field held.
		mChildAmountPaidEdit.setText(String.format("%.2f", Double
				.valueOf(mChildNetamountEdit.getText().toString())));
		mChildTotalPriceEdit.setText(String.format("%.2f", Double
				.valueOf(mChildTotalPriceEdit.getText().toString())));	
		
		CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 101010111:;;"+mChildTotalPriceEdit.getText().toString());	

	}


	
	public void mTaxCalculation() {
		double mTotal;
		
		double mTempDiscount=0,mTempFirstDiscount=0,mTempSecondDiscount=0;
		
		CommonMethods.prtMsg("mTaxCalculation dis::"+mChildDiscountPriceEdit.getText().toString()+"add"+mChildAdditionalEdit.getText()
				.toString()+ "price::"+ mChildTotalPriceEdit.getText().toString());
		if(offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%"))
		{
			CommonMethods.prtMsg("mTaxCalculation 1st::"+mChildDiscountPriceEdit.getText().toString()+"price"+mChildTotalPriceEdit.getText().toString());
			// An empty field means no discount, and text that is not a number throws
			// NumberFormatException.
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit
						.getText().toString());
			}
			
			
			// mTempSecondDiscount stays 0 on every path, so only the discount field counts.
			mTempDiscount=mTempFirstDiscount+mTempSecondDiscount;
			
			CommonMethods.prtMsg("mtempdisc in 1st::"+mTempDiscount+"mTempFirstDiscount"+mTempFirstDiscount+"mTempSecondDiscount"+mTempSecondDiscount);
			
		}
		else if(!(offer_type.equalsIgnoreCase("%")) && (offer_type1.equalsIgnoreCase("%")))
		{
			CommonMethods.prtMsg("mTaxCalculation 2nd::"+mChildDiscountPriceEdit.getText().toString()+"price"+mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit
						.getText().toString());
				// A flat discount is turned into a percentage of the total price field, so both
				// modes share the later code. For example, 50 off a total of 200 becomes 25. An
				// empty total field throws NumberFormatException, and a total of 0 gives an
				// infinite percentage.
				mTempFirstDiscount = 100 * mTempFirstDiscount
						/ Double.valueOf(mChildTotalPriceEdit
								.getText().toString());
				
				
			}
			mTempDiscount=mTempFirstDiscount+mTempSecondDiscount;
			
			CommonMethods.prtMsg("mtempdisc in 2ndL:::"+mTempDiscount+"mTempFirstDiscount"+mTempFirstDiscount+"mTempSecondDiscount"+mTempSecondDiscount);
		}
		else if((offer_type.equalsIgnoreCase("%")) && !(offer_type1.equalsIgnoreCase("%")))
		{
			CommonMethods.prtMsg("mTaxCalculation 3rd::"+mChildDiscountPriceEdit.getText().toString()+"price"+mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit
						.getText().toString());
			}
			
			
			mTempDiscount=mTempFirstDiscount+mTempSecondDiscount;
			
			CommonMethods.prtMsg("mtempdisc in 3rd:::"+mTempDiscount+"mTempFirstDiscount"+mTempFirstDiscount+"mTempSecondDiscount"+mTempSecondDiscount);
		}
		else if(!(offer_type.equalsIgnoreCase("%")) && !(offer_type1.equalsIgnoreCase("%")))
		{
			CommonMethods.prtMsg("mTaxCalculation 4th::"+mChildDiscountPriceEdit.getText().toString()+"price"+mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit
						.getText().toString());
				mTempFirstDiscount = 100 * mTempFirstDiscount
						/ Double.valueOf(mChildTotalPriceEdit
								.getText().toString());
				
				
			}
			mTempDiscount=mTempFirstDiscount+mTempSecondDiscount;
			
			CommonMethods.prtMsg("mtempdisc in 4thL:::"+mTempDiscount+"mTempFirstDiscount"+mTempFirstDiscount+"mTempSecondDiscount"+mTempSecondDiscount);
				
		}
		
		ArrayList tempPriceList = new ArrayList();
		ArrayList tempVatList = new ArrayList();
		ArrayList tempOtherList = new ArrayList();
		// The printed tax lists are replaced on each call, so values from an earlier calculation
		// do not build up.
		BillingConstant.mPrintedVatValue = new ArrayList();
		BillingConstant.mPrintedOtherValue = new ArrayList();
		Set<Map.Entry<Integer, ArrayList<String>>> setMap = SplitItemPriceMap
				.entrySet();
		// Obtaining an iterator for the entry set
		Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap = setMap
				.iterator();
		while (iteratorMap.hasNext()) {
			Map.Entry<Integer, ArrayList<String>> entry = iteratorMap.next();
			// Getting keys
			Integer key = entry.getKey();
			// Getting values
			List<String> values = entry.getValue();
			CommonMethods.prtMsg("mtaxcalc:: Key = '" + key + "' has values: " + values+ "SplitItemPriceMap::"+SplitItemPriceMap.size()+"price::"+SplitItemPriceMap);

			double checkPrice = 0;
			for (int i = 0; i < values.size(); i++) {
				checkPrice += Double.valueOf(values.get(i).toString());
			}

			// The Integer key is unboxed, so this compares values. Only the entry whose key is the
			// discount field's id minus 25001 is priced.
			if (key == (mChildDiscountPriceEdit.getId()-25001)) {
					for (int i = 0; i < values.size(); i++) {
						
						System.out.println("disssssssss "+Double.valueOf(values.get(i).toString())+"  "+mTempDiscount);
						double mDiscountPrice=Double.valueOf(values.get(i).toString())*mTempDiscount/100;
						mDiscountPrice=Double.valueOf(values.get(i).toString()) - mDiscountPrice;
						tempPriceList.add(mDiscountPrice);
						
						

						// Get a set of the entries
						Set<Map.Entry<Integer, ArrayList<String>>> setMap2 = SplitItemMap
								.entrySet();
						// Obtaining an iterator for the entry set
						Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap2 = setMap2
								.iterator();
						// Iterate through hash map
						while (iteratorMap2.hasNext()) {
							Map.Entry<Integer, ArrayList<String>> entry1 = iteratorMap2
									.next();

							// Getting keys
							Integer key1 = entry1.getKey();
							// Getting values
							List<String> values1 = entry1.getValue();
							CommonMethods.prtMsg("Key = '" + key1 + "' has values: " + values1);
							
								// The tax id suffix is read at the same index i as the price, so
								// this map's list for the key must be at least as long as the
								// price list.
								if (key1 == (mChildDiscountPriceEdit.getId()-25001)) {
									String checkPrice1 = String.valueOf(values1
											.get(i).toString());
									// Both tax values are reset for each item, so each list entry
									// holds only that item's tax.
									mVatTaxValue = 0;
									mOtherTaxValue = 0;
									// mTaxid and mTaxValue are parallel lists. Every id equal to
									// "vat" or "other" plus the suffix, ignoring case, adds its
									// rate as a percent of the discounted price. For example, 180
									// at a rate of 5 adds 9.
									for (int x = 0; x < mTaxid.size(); x++) {
										if (String
												.valueOf(mTaxid.get(x))
												.equalsIgnoreCase(
														"vat" + checkPrice1)) {
											// An item whose discounted price is 0 or below adds no
											// tax.
											if (mDiscountPrice > 0) {
												CommonMethods.prtMsg("taxval"
														+ mTaxValue.get(x));
												// Sum the VAT for the item's category id
												mVatTaxValue = mVatTaxValue+((Double.parseDouble(String
														.valueOf(mTaxValue
																.get(x)))*mDiscountPrice)/100);
												
												
											}
										}
										if (String.valueOf(mTaxid.get(x))
												.equalsIgnoreCase(
														"other" + checkPrice1)) {
											if (mDiscountPrice > 0) {
												// Sum the other tax for the item's category id
												mOtherTaxValue = mOtherTaxValue+((Double.parseDouble(String
														.valueOf(mTaxValue
																.get(x)))*mDiscountPrice)/100);
												
												
											}
										}
									}

									tempVatList.add(String.valueOf(mVatTaxValue));
									BillingConstant.mPrintedVatValue
											.add(String.valueOf(mVatTaxValue));

									tempOtherList.add(String
											.valueOf(mOtherTaxValue));
									BillingConstant.mPrintedOtherValue
											.add(String.valueOf(mOtherTaxValue));
									// The same list objects are stored on every pass, so after the
									// loop each key maps to the complete lists.
									BillingConstant.mPrintablePrice.put(key,
											tempPriceList);
									BillingConstant.mPrintablePriceWithVATTax
											.put(key,
													BillingConstant.mPrintedVatValue);
									BillingConstant.mPrintablePriceWithOtherTax
											.put(key,
													BillingConstant.mPrintedOtherValue);
									
							
									
							}
						}
					}
				
			}
		}

		double mTempTotal = 0;
		for (int i = 0; i < tempPriceList.size(); i++) {
			mTempTotal = mTempTotal
					+ Double.valueOf(tempPriceList.get(i).toString());
		}
		
		double mTempVat=0;
		for(int i=0;i<tempVatList.size();i++)
		{
			mTempVat=mTempVat
					+ Double.valueOf(tempVatList.get(i).toString());
			
		}
		
		double mTempOther=0;
		for(int i=0;i<tempOtherList.size();i++)
		{
			mTempOther=mTempOther
					+ Double.valueOf(tempOtherList.get(i).toString());
			
		}
		
		
		
			
			CommonMethods.prtMsg("else taxcalculation   "+mChildDiscountPriceEdit.getText().toString().trim()+mChildAdditionalEdit.getText().toString().trim().length());
			
			mTotal =mTempTotal+mTempVat+mTempOther;
			double mAdditionDiscountPrice=0;
			if(mChildAdditionalEdit.getText().toString().length() > 0)
			{
				
				CommonMethods.prtMsg("Total Priceeeee11111111111 " + mTotal+"  "+mChildAdditionalEdit.getText()
						.toString());
				
				double mTempAdditionalDiscount =Double.valueOf(mChildAdditionalEdit
						.getText().toString());
				
				// A percentage additional discount applies to the discounted pre-tax total, while
				// a flat one is subtracted as is. For example, 180 plus 9 VAT, less 10% of 180,
				// gives 171.
				if(offer_type1.equalsIgnoreCase("%"))
				{
					mAdditionDiscountPrice =((mTempTotal*mTempAdditionalDiscount)/100);
				}
				
				else
				{
					
					mAdditionDiscountPrice = mTempAdditionalDiscount;
				}

				
			}
			mTotal =mTempTotal+mTempVat+mTempOther-mAdditionDiscountPrice;
			CommonMethods.prtMsg("Total Priceeeee " + mTotal);
			// With a negative total, both discount fields are cleared and the shown amounts keep
			// their previous values.
			if (mTotal < 0) {

				Toast.makeText(getApplicationContext(), "Price Limit Exceeded",
						Toast.LENGTH_LONG).show();

				if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
					mChildDiscountPriceEdit.setText(null);

				}

				if (mChildAdditionalEdit.getText().toString().length() > 0) {
					mChildAdditionalEdit.setText(null);

				}

			} else {
				CommonMethods.prtMsg("mAdditionDiscountPrice  ZORAAAAAAAAAAAAAAAAAAAAA "+mAdditionDiscountPrice);
				mChildVatEdit.setText(String.format("%.2f",mTempVat));
				mChildOtherTaxEdit.setText(String.format("%.2f",mTempOther));
				mChildNetamountEdit.setText(String.format("%.2f",mTotal));
				// The amount paid is prefilled with the net amount.
				mChildAmountPaidEdit.setText(String.format("%.2f",mTotal));

				CommonMethods.prtMsg("valuein tax calc is::"+mChildNetamountEdit);


			}
			

		
	}
	/**
	 * pref must be set before this call. commit writes the value before returning.
	 */
	private void firstRouteValue(final String first_route_value) {

		// Store the split route value in shared preferences
		SharedPreferences.Editor e = pref.edit();
		e.putString("split_route_value", first_route_value);
		e.commit();
		CommonMethods.prtMsg("value in first route value is::" + first_route_value);
	}



    /**
     * This reads the price and discount fields, applies the combined discount to each item of the
     * matching row, and writes the VAT, other tax, net amount and amount paid.
     */
    private void tax() {
        // A nonzero mTotPriceID selects the stored ids, and otherwise the fixed defaults are used.
        // Every lookup must find a view, or the getText and setText calls below fail.
        if (mTotPriceID != 0) {
            mChildTotalPriceEdit = (TextView) findViewById(mTotPriceID);
            mChildVatEdit = (TextView) findViewById(mTotVatTax);
            mChildOtherTaxEdit = (TextView) findViewById(mTotOtherTax);
            mChildNetamountEdit = (TextView) findViewById(mNetAmtID);
            mChildAmountPaidEdit = (EditText) findViewById(mAmtpaidID);
            mChildAdditionalEdit = (EditText) findViewById(mAdditionalDiscount);
            mChildDiscountPriceEdit = (EditText) findViewById(mFirstDiscount);
        } else {
            mChildTotalPriceEdit = (TextView) findViewById(mChildTotalPriceEditID);
            mChildVatEdit = (TextView) findViewById(mChildVatEditID);
            mChildOtherTaxEdit = (TextView) findViewById(mChildOtherTaxEditID);
            mChildNetamountEdit = (TextView) findViewById(mChildNetamountEditID);
            mChildAdditionalEdit = (EditText) findViewById(mChildAdditionalEditID);
            mChildDiscountPriceEdit = (EditText) findViewById(mChildDiscountPriceEditID);
            mChildAmountPaidEdit = (EditText) findViewById(mChildAmountPaidEditID);
        }

        // Both discounts are summed as percentages; flat discounts are converted against the total price
        double mTempDiscount = 0, mTempFirstDiscount = 0, mTempSecondDiscount = 0;
        CommonMethods.prtMsg("mTaxCalculation dis::" + mChildDiscountPriceEdit.getText().toString() + "add" + mChildAdditionalEdit.getText().toString() + "price::" + mChildTotalPriceEdit.getText().toString());
        // offer_type applies to the first discount field and offer_type1 to the additional one.
        // "%" means a percentage and any other value means a flat amount. An empty field counts as
        // 0.
        if (offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
            CommonMethods.prtMsg("mTaxCalculation 1st::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
            if (mChildDiscountPriceEdit.getText().toString().length() > 0)
                mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
            if (mChildAdditionalEdit.getText().toString().length() > 0)
                mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
            // The discounts are added, not compounded, so 10% and 5% give 15% off each price.
            mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
            CommonMethods.prtMsg("mtempdisc in 1st::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
        } else if (!offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
            CommonMethods.prtMsg("mTaxCalculation 2nd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
            if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
                mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
                // A flat amount becomes a percentage of the total price, so 50 off a total of 500
                // is 10%. A total of 0 gives Infinity, and an empty total makes Double.valueOf
                // throw NumberFormatException.
                mTempFirstDiscount = (100 * mTempFirstDiscount) / Double.valueOf(mChildTotalPriceEdit.getText().toString());
            }
            if (mChildAdditionalEdit.getText().toString().length() > 0)
                mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
            mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
            CommonMethods.prtMsg("mtempdisc in 2ndL:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);

        } else if (offer_type.equalsIgnoreCase("%") && !offer_type1.equalsIgnoreCase("%")) {
            CommonMethods.prtMsg("mTaxCalculation 3rd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
            if (mChildDiscountPriceEdit.getText().toString().length() > 0)
                mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
            if (mChildAdditionalEdit.getText().toString().length() > 0) {
                mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
                mTempSecondDiscount = (100 * mTempSecondDiscount) / Double.valueOf(mChildTotalPriceEdit.getText().toString());
            }
            mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
            CommonMethods.prtMsg("mtempdisc in 3rd:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
        } else if (!offer_type.equalsIgnoreCase("%") && !offer_type1.equalsIgnoreCase("%")) {
            CommonMethods.prtMsg("mTaxCalculation 4th::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
            if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
                mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
                mTempFirstDiscount = (100 * mTempFirstDiscount) / Double.valueOf(mChildTotalPriceEdit.getText().toString());
            }
            if (mChildAdditionalEdit.getText().toString().length() > 0) {
                mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
                mTempSecondDiscount = (100 * mTempSecondDiscount) / Double.valueOf(mChildTotalPriceEdit.getText().toString());
            }
            mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
            CommonMethods.prtMsg("mtempdisc in 4thL:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
        }

        double mTotal;

        ArrayList tempPriceList = new ArrayList<Double>();
        ArrayList tempVatList = new ArrayList<Double>();
        ArrayList tempOtherList = new ArrayList<Double>();

        Set<Map.Entry<Integer, ArrayList<String>>> setMap = SplitItemPriceMap.entrySet();
        Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap = setMap.iterator();
        while (iteratorMap.hasNext()) {
            Map.Entry<Integer, ArrayList<String>> entry = iteratorMap.next();
            Integer key = entry.getKey();
            List<String> values = entry.getValue();
            CommonMethods.prtMsg("mtaxcalc:: Key = '" + key + "' has values: " + values + "SplitItemPriceMap::" + SplitItemPriceMap.size() + "price::" + SplitItemPriceMap);
            double checkPrice = 0;
            for (int i = 0; i < values.size(); i++) {
                checkPrice += Double.valueOf(values.get(i).toString());
            }
            // Map keys are row indexes derived from the discount field's view id
            if (key == (mChildDiscountPriceEdit.getId() - 25001)) {
                for (int i = 0; i < values.size(); i++) {
                    // This local shadows the field mDiscountPrice, so the field is never updated
                    // here.
                    double mDiscountPrice = ((Double.valueOf(values.get(i).toString()) * mTempDiscount) / 100);
                    mDiscountPrice = Double.valueOf(values.get(i).toString()) - mDiscountPrice;
                    tempPriceList.add(mDiscountPrice);

                    // SplitItemMap is scanned again for every item, but only the entry with the
                    // current row's key is used.
                    Set<Map.Entry<Integer, ArrayList<String>>> setMap1 = SplitItemMap.entrySet();
                    Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap1 = setMap1.iterator();
                    while (iteratorMap1.hasNext()) {
                        Map.Entry<Integer, ArrayList<String>> entry1 = iteratorMap1.next();
                        Integer key1 = entry1.getKey();
                        List<String> values1 = entry1.getValue();
                        CommonMethods.prtMsg("Key = '" + key1 + "' has values: " + values1);
                        {
                            if (key1 == (mChildDiscountPriceEdit.getId() - 25001)) {
                                {
                                    // Index i pairs the i-th price with the i-th tax code of the
                                    // same row, so each SplitItemMap list must be at least as long
                                    // as its SplitItemPriceMap list.
                                    String checkPrice1 = String.valueOf(values1.get(i).toString());
                                    for (int x = 0; x < mTaxid.size(); x++) {

                                        {
                                            // mTaxid and mTaxValue are parallel lists: the entry
                                            // "vat" plus the item's code gives its rate by the
                                            // same index. With a price of 200, a 10% discount
                                            // gives 180, and a rate of 5 adds 9.
                                            if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + checkPrice1)) {
                                                // A discount above 100% leaves a negative price,
                                                // which still goes into the total but gets no tax.
                                                if (mDiscountPrice > 0) {
                                                    CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
                                                    // Tax amounts are stored as Strings and parsed back
                                                    // when they are summed below.
                                                    tempVatList.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * mDiscountPrice) / 100)));
                                                }
                                            }
                                            if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + checkPrice1)) {
                                                if (mDiscountPrice > 0) {
                                                    tempOtherList.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * mDiscountPrice) / 100)));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        double mTempTotal = 0;
        for (int i = 0; i < tempPriceList.size(); i++) {
            mTempTotal += Double.valueOf(tempPriceList.get(i).toString());
        }

        double mTempVat = 0;
        for (int i = 0; i < tempVatList.size(); i++) {
            mTempVat += Double.valueOf(tempVatList.get(i).toString());
        }
        double mTempOther = 0;
        for (int i = 0; i < tempOtherList.size(); i++) {
            mTempOther += Double.valueOf(tempOtherList.get(i).toString());
        }
        // The net amount is the discounted prices plus VAT plus other taxes.
        mTotal = (mTempTotal + mTempVat + mTempOther);
        // String.format uses the default locale, so the decimal separator can differ between
        // devices.
        mChildVatEdit.setText(String.format("%.2f", mTempVat));
        mChildOtherTaxEdit.setText(String.format("%.2f", mTempOther));
        mChildNetamountEdit.setText(String.format("%.2f", mTotal));
        // Amount paid is overwritten with the net total on every recalculation, which replaces any
        // value the user typed.
        mChildAmountPaidEdit.setText(String.format("%.2f", mTotal));
        CommonMethods.prtMsg("valuein tax calc is::" + mChildNetamountEdit);
    }



/**
 * Runs after an item is picked in the row at mItemPos. A child shop recomputes the row price and
 * the group totals; a valid route and d_name only check for a duplicate; anything else clears the
 * pick and asks for the fields above.
 */
void test(){
	if(disableItem>0){
		 mDynamicConversionText  = (InstantAutoComplete) findViewById(5001);
		 mDynamicConversionText=(InstantAutoComplete)findViewById(disableItem+1+5000);
			}
if(disableItem>0){
	for(int y = 1; y<disableItem; y++){
		CommonMethods.prtMsg("id:::::::::::5000"+y);
	}
}
mMoveAlow = true;
  
  if( mItemPos+4500 > disableItem ){
	  mDynamicConversionText=(InstantAutoComplete)findViewById(mItemPos+4500);
	
  }
	chshop=mChildShopName.getText().toString();
	
	if(childshop){
		chaddedit=mChildAddressEdit.getText().toString();
	}
	else{
		chaddedit =mChildAddressEdit.getText().toString();
	}
	CommonMethods.prtMsg("print item add:::"+Arrays.toString(rt)+"  "+chshop+"  "+chaddedit+"   "+chadd);
	
	if(childshop){
		
		CommonMethods.prtMsg("PPPPPPPPPPPPNUYTT");
		mCheckItem.clear();
		
		mDynamicConversionText.setEnabled(true);
		mRouteEdit.setEnabled(false);
		
		// This collects item names from every row except the last entry of mSnoDataList; the
		// duplicate check below compares against them.
		for (int i = 0; i<mSnoDataList.size()-1; i++) {
			mDynamicItemNameText = (InstantAutoComplete) findViewById (Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
			mCheckItem.add(mDynamicItemNameText.getText().toString());
	
		}
		
		mDynamicItemNameText = (InstantAutoComplete) findViewById (mItemPos);
		CommonMethods.prtMsg("chc::"+mCheckItem+"stt"+mDynamicItemNameText.getText().toString());
		mDynamicQuantityText.setFocusable(true);
		mDynamicQuantityText.setFocusableInTouchMode(true);
		
		
		
			mDynamicQuantityText  = (EditText) findViewById(mItemPos + 500);
			mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
			mDynamicPriceText = (TextView) findViewById(mItemPos+1000);
			mDynamicConversionText.setFocusable(true);
			mDynamicConversionText.setFocusable(true);
			mPriceTextPos = mItemPos+1000;
			
						// The trimmed name is captured before the field is overwritten with
						// Splititemname.
						itemname=mDynamicItemNameText.getText().toString().trim();
			mDynamicItemNameText.setText(Splititemname);
		
		mDynamicQuantityText.requestFocus();
		if(mDynamicQuantityText.getText().toString().length()>0){
				// Here price, items, arraysecondaryprice and item_secondaryconversion are read by
				// the same index, so they must stay the same length and order. When several names
				// match, the last one wins. When none match, the price text keeps its previous
				// value.
				for( int i = 0 ; i<price.size();i++){
					if(String.valueOf(items.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
						
						 /* Conversion set to KG: primary price times quantity */
						if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
							mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(price.get(i).toString()))*Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))));
						}
						/* Conversion set to EA: quantity times secondary price */
						else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
							CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
							mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))*Double.valueOf(String.valueOf(arraysecondaryprice.get(i).toString()))));
							CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::"+item_secondaryconversion.get(i)+"value:::"+mDynamicQuantityText.getText().toString()+"value1::::::::"+String.valueOf(price.get(i)));
						}
						else{

							// Any unit other than KG or EA falls back to the primary price. For
							// example, price 40 and quantity 2.5 give "100.00".
							mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(price.get(i).toString()))*Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))));
						}
					}
				}
				 // The list and the accumulators are fields that carry over from earlier calls, so
				 // they must be reset before summing.
				 mPriceList = new ArrayList<String>();
			    	mTotalPrice = 0;
			    	mVatTax = 0;
			    	mOtherTax = 0;
			    	for(int i = 0 ; i<mSnoDataList.size(); i++){
			        	mDynamicPriceText = (TextView) findViewById ( Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1500  );
			        	mDynamicItemNameText = (InstantAutoComplete) findViewById (Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
			        	// Rows with an empty price add nothing to the list or to either tax.
			        	if(mDynamicPriceText.getText().toString().length()>0){
			        	      mPriceList.add(String.valueOf(mDynamicPriceText.getText().toString()));
			              for(int x = 0 ; x<mTaxid.size(); x++ ){	
			           // Tax rates are stored under keys "vat"+itemName and "other"+itemName,
			           // matched case-insensitively, with a percentage value. For example, a rate
			           // of 5 on a price of 200.00 adds 10.00.
			           if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())){
			        	   if(mDynamicPriceText.getText().toString().length()>0)
			        	   mVatTax+=(Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
			        	   
			           }
			           if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())){
			        	   if(mDynamicPriceText.getText().toString().length()>0)
			        	   mOtherTax+=(Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
			        	  
			           }
			              }
			           
			        	}
			        	int idvalue=0;
			    		// The group's VAT view id is found by matching mItemPos against
			    		// mRefferenceItemID. Its sibling summary views sit at +1000 (other tax),
			    		// +2000 (total), +4000 (net) and +5000 (amount paid).
			    		for(int j =0 ; j<mRefferenceItemID.size();j++){
			    			if(String.valueOf(mItemPos).equalsIgnoreCase(String.valueOf(mRefferenceItemID.get(j)))){
			    				
			    				idvalue = Integer.valueOf(String.valueOf(mRefferenceVatID.get(j)));
			    				
			    			}
			    		}
			    		CommonMethods.prtMsg("ooooooooooooooo"+idvalue);
			    		/*Vat*/
			    		mRefferenceValue=idvalue;
				 	    mChildVatEdit=(TextView) findViewById(idvalue);
				 	   mChildOtherTaxEdit=(TextView) findViewById(idvalue+1000);
				 	   
				 	   /*Grandtotal*/
				 	   mChildTotalPriceEdit = (TextView) findViewById(idvalue+2000);
				 	  mChildNetamountEdit=(TextView) findViewById(idvalue+4000);
				 	  mChildAmountPaidEdit=(EditText) findViewById(idvalue+5000);
				 	 // This runs once per row, so the labels end up showing the running totals
				 	 // after the last row.
				 	 mChildVatEdit.setText(String.format("%.2f", (double) mVatTax));
	   	    		mChildOtherTaxEdit.setText(String.format("%.2f", (double) mOtherTax));
			        }
			    	int j =0,calc =0;
			    	// Group summary views start at id 22001, which maps to index 0 of
			    	// mRefferencePoint. For example, idvalue 22003 gives calc 2. If idvalue is
			    	// still 0 here, calc is -22001.
			    	calc = mRefferenceValue-22000-1;
			    	mRefferenceValue = mRefferenceValue+2000;
			    	mChildTotalPriceEdit = (TextView) findViewById(mRefferenceValue);
			    	// Rows in this group start at this 1-based position, so the sums below run
			    	// from index size-1 to the end of the list.
			    	int size = Integer.valueOf(String.valueOf(mRefferencePoint.get(calc)));
			    	CommonMethods.prtMsg("hhhhhhhhhhhhhhhhh"+size+mPriceList+j);
			        mTotalPrice = 0;
			    	for( j = size-1 ; j< mPriceList.size();j++){
			    		
			    		CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 1st"+mTotalPrice);
			    		mTotalPrice=mTotalPrice+Double.parseDouble(String.valueOf(mPriceList.get(j)));
			    		CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh size value is"+size+"value "+mPriceList+"j :::"+j+"value doubleeddd"+Double.parseDouble(String.valueOf(mPriceList.get(j))));
			    		CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 2nd"+mTotalPrice);
			    		// The text is rewritten on every pass; only the value from the last pass
			    		// remains.
			    		mChildTotalPriceEdit.setText(String.format("%.2f", (double) mTotalPrice));
			    	}
			    	 // Taxes are reset and summed again for this group's rows only, starting at
			    	 // size-1.
			    	 mVatTax = 0;
				    	mOtherTax = 0;
				    	for(int i = size-1; i<mSnoDataList.size(); i++){
				        	mDynamicPriceText = (TextView) findViewById ( Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1500  );
				        	mDynamicItemNameText = (InstantAutoComplete) findViewById (Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
				        	if(mDynamicPriceText.getText().toString().length()>0){
				        	      mPriceList.add(String.valueOf(mDynamicPriceText.getText().toString()));
				        	      CommonMethods.prtMsg("llll"+mTaxid);
				              for(int x = 0 ; x<mTaxid.size(); x++ ){	
				           if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())){
				        	   CommonMethods.prtMsg("llll"+mTaxid);
				        	   if(mDynamicPriceText.getText().toString().length()>0){
				        		   CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
				        		   mVatTax+=(Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
				        	   }
				        	  
				           	}
				           if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())){
				        	   if(mDynamicPriceText.getText().toString().length()>0)
				        	   mOtherTax+=(Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
				        	  
				           }
				              }
				           
				        	}
				        }
				    	
				
								         
				    
				                   mChildVatEdit.setText(String.format("%.2f", (double) mVatTax));
					    	
					    		mChildOtherTaxEdit.setText(String.format("%.2f", (double) mOtherTax));
			
			  // Net and paid amounts are only written when the group total has text.
			  if(mChildTotalPriceEdit.getText().toString().length()>0){
				  if(mChildDiscountPriceEdit.getText().toString().length()>0){
					// Net equals total plus VAT plus other tax minus discount, and amount paid is
					// prefilled with the same value. For example, 100 + 5 + 2 - 10 gives "97.00".
					// Re-parsing these texts relies on %.2f writing a dot as the decimal separator
					// in the default locale.
					mChildNetamountEdit.setText( String.format("%.2f",Double.parseDouble( mChildTotalPriceEdit.getText().toString()) + mVatTax + mOtherTax  - Double.parseDouble(mChildDiscountPriceEdit.getText().toString())));
					mChildAmountPaidEdit.setText( String.format("%.2f",Double.parseDouble( mChildTotalPriceEdit.getText().toString()) + mVatTax + mOtherTax  - Double.parseDouble(mChildDiscountPriceEdit.getText().toString())));
					mChildTotalPriceEdit.setText(String.format("%.2f",Double.parseDouble( mChildTotalPriceEdit.getText().toString())));
				   }
				  else{
					  
					  // With no discount entered, net is total plus both taxes.
					  mChildNetamountEdit.setText(String.format("%.2f",Double.parseDouble( mChildTotalPriceEdit.getText().toString()) + mVatTax + mOtherTax));
					  mChildAmountPaidEdit.setText(String.format("%.2f",Double.parseDouble( mChildTotalPriceEdit.getText().toString()) + mVatTax + mOtherTax));
					  if(mChildTotalPriceEdit.getText().toString().length()>0){
				     mChildTotalPriceEdit.setText(String.format("%.2f", Double.valueOf(String.valueOf(mChildTotalPriceEdit.getText().toString()))));
					  }
				  }
			  }
			   
			}
			
		// Whatever the outcome above, focus returns to the quantity field of the current row.
		mDynamicQuantityText  = (EditText) findViewById(mItemPos + 500);
		mDynamicQuantityText.setFocusableInTouchMode(true);
		mDynamicQuantityText.setFocusable(true);
		mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
		mDynamicQuantityText.setFocusable(true);
		mDynamicQuantityText.setFocusableInTouchMode(true);
		mDynamicQuantityText.requestFocus();
		
	}
	else if(Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)){
		mCheckItem.clear();
		for (int i = 0; i<mSnoDataList.size()-1; i++) {
			mDynamicItemNameText = (InstantAutoComplete) findViewById (Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
			mCheckItem.add(mDynamicItemNameText.getText().toString());
	
		}
		mDynamicItemNameText = (InstantAutoComplete) findViewById (mItemPos);
		CommonMethods.prtMsg("chc::"+mCheckItem+"stt"+mDynamicItemNameText.getText().toString());
		// The dialog does not stop the method, so the quantity below is still focused and cleared.
		if(mCheckItem.contains(mDynamicItemNameText.getText().toString())){
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
								// set title
								alertDialogBuilder.setTitle("ECPL");

								// set dialog message
								alertDialogBuilder
									.setMessage("Item is Already Selected")
									.setCancelable(false)
									.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,int id) {
												dialog.cancel();
											}
										
									  });

									// create and show alert dialog
									AlertDialog alertDialog = alertDialogBuilder.create();
									alertDialog.show();
				
									
					}

		mDynamicQuantityText.setFocusable(true);
		mDynamicQuantityText.setFocusableInTouchMode(true);
		
		
		
			mDynamicQuantityText  = (EditText) findViewById(mItemPos + 500);
			mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
			mDynamicPriceText = (TextView) findViewById(mItemPos+1000);
			mDynamicConversionText.setFocusable(true);
			mDynamicConversionText.setFocusable(true);
			mPriceTextPos = mItemPos+1000;
			
						itemname=mDynamicItemNameText.getText().toString().trim();
		
		mDynamicQuantityText  = (EditText) findViewById(mItemPos + 500);
		mDynamicQuantityText.setFocusableInTouchMode(true);
		mDynamicQuantityText.setFocusable(true);
		mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
		mDynamicQuantityText.setFocusable(true);
		mDynamicQuantityText.setFocusableInTouchMode(true);
		mDynamicQuantityText.requestFocus();
		mDynamicQuantityText.setText("");
	}
	else{
		// When neither condition holds, the picked item is cleared. Pressing OK sends focus to the
		// route field if it is empty, otherwise to the shop field.
		mDynamicItemNameText = (InstantAutoComplete) findViewById (mItemPos);
		mDynamicItemNameText.setText("");
		AlertDialog.Builder exit = new AlertDialog.Builder(this);
		exit.setTitle("Alert");
		exit.setIcon(R.drawable.alert);
		exit.setCancelable(false);
		exit.setMessage("Please Select the above fields");
		exit.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				
				// An empty route text is tested with equalsIgnoreCase("").
				if (mRouteEdit.getText().toString().equalsIgnoreCase("")){
					mRouteEdit.requestFocus();
				}else{
					mShopNameEdit.requestFocus();
					
				}
				
			}
		});
		exit.show();
	}
	
}
/**
 * Drops digits past numberofDecimals without rounding. For example, 2.679 with 2 gives 2.67 and
 * -2.679 gives -2.67. Building the value from String.valueOf(x) starts from the short decimal form
 * of the double, not its full binary expansion.
 */
public BigDecimal DecimalValidationWithoutRounding(double x,int numberofDecimals)
{
	BigDecimal bd;

	if( x > 0 ){ // Floor for positive values, ceiling otherwise: truncates toward zero.
		CommonMethods.prtMsg("Deciamal Check :::::::::::: "+new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_FLOOR));
		bd = new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_FLOOR);
	}else{
		// Zero also lands here, and its result is the same as with floor.
		bd = new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_CEILING);
	}
	
	return bd;
}



    //Loads the shop details returned by the given query into BillingConstant.tempShopData
    public boolean collectData(String q) {
        boolean res = false;
        // A fresh DTO is put in place before the query runs. An empty result or a failed query
        // therefore never leaves the previous shop's details behind.
        BillingConstant.tempShopData = new ShopDetailsDto();
        try {
            KeralaDatabaseHelper db = new KeralaDatabaseHelper(this);
            SQLiteDatabase dbobj = db.open().getDatabaseObj();
            Cursor c = dbobj.rawQuery(q, null);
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
            int area_name_str_index = c.getColumnIndex("area_Name");
            int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
            int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
            int shop_category_index = c.getColumnIndex("category");
            int mail_id_index = c.getColumnIndex("mailid");

            CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss" + shop_id_str_index);
            CommonMethods.prtMsg("count in shop bill is:::::::::::::" + c.getCount());
            // Every row is copied into the same DTO, so if the query returns several rows, the
            // last one wins.
            if (c.getCount() > 0) {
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
                    // Territory, employee and IMEI come from the session values in Constant, not
                    // from the shop row.
                    BillingConstant.tempShopData.setTerritory_id(Constant.territory_id);
                    BillingConstant.tempShopData.setContact_number(c.getString(contactNumIndex));
                    BillingConstant.tempShopData.setEmp_id(Constant.Emp_Id);
                    BillingConstant.tempShopData.setEmp_code(Constant.emp_code);
                    BillingConstant.tempShopData.setDescription(c.getString(descriptionIndex));
                    BillingConstant.tempShopData.setImei_no(Constant.Imei_no);
                    BillingConstant.tempShopData.setChain_value(c.getString(chain_str_index));
                    // A null or blank tinno is stored as "0" rather than empty.
                    if (c.getString(tinIndex) == null || c.getString(tinIndex).isEmpty() || c.getString(tinIndex).length() < 1) {
                        BillingConstant.tempShopData.setTinno("0");
                    } else {

                        BillingConstant.tempShopData.setTinno(c.getString(tinIndex));
                    }

                    BillingConstant.tempShopData.setShopId(c.getString(shop_id_str_index));
                    CommonMethods.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
                    // parseInt throws on a null or non-numeric area_Id or logout_emp_id. The catch
                    // below then returns false, but fields already set on the DTO stay set.
                    BillingConstant.tempShopData.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
                    BillingConstant.tempShopData.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
                    BillingConstant.tempShopData.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
                    BillingConstant.tempShopData.setShopCategory(c.getString(shop_category_index));
                    BillingConstant.tempShopData.setMailId(c.getString(mail_id_index));

                }
                res = true;

            } else {
                // No matching row means no temporary shop, so the temp shop id is cleared as well.
                BillingConstant.tempshop=null;
                res = false;
            }

        } catch (Exception e) {
            res = false;
            CommonMethods.prtMsg("EEEEEE  " + e.toString());
        }
        return res;
    }

    //Regular retailer ids need no lookup; temporary (TMP) shops are read from shop_details
    public boolean getTempShopDetails() {
        String q;

        // The result depends on re_id. A regular id returns true with no query. A TMP id loads
        // shop_details by tempshop. A null or empty id returns false.
        CommonMethods.prtMsg("Temp  shop id is:::::::" + BillingConstant.tempshop + " --- " + BillingConstant.re_id);
        // Regular retailers already have their details from EcplBillingDealer, so there is no
        // temporary shop to keep.
        if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
            BillingConstant.tempshop=null;
            return true;
        }
        if (BillingConstant.re_id != null && BillingConstant.re_id.contains("TMP")) {
            // The lookup uses tempshop, not re_id. Selecting a shop sets both to the same value.
            q = "SELECT * FROM shop_details WHERE shop_id = '" + BillingConstant.tempshop + "'";
            CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqqq shop id is:::::::" + q);
            return collectData(q);
        } else return false;
    }
    //Loads the retailers of the selected route into the shop name list
    class ShopDetails implements Runnable {
        @Override
        public void run() {
            ime_perloader.setVisibility(View.VISIBLE);
            SaleScreen.this.circleAnimation.start();
            route_name = mRouteEdit.getText().toString();
            // The route name comes from user input and is quoted through sqlEscapeString. The
            // resulting route_id then filters the dealer table.
            String route_id = queryRouteId("SELECT * FROM billRouteList WHERE route_name=" + DatabaseUtils.sqlEscapeString(route_name));
            String q = "SELECT * FROM EcplBillingDealer WHERE route_id = '" + route_id + "'";
            reta_name = queryretailerDB(q);
            // rt is rebuilt to the size of the new list, so no entries from a previously loaded
            // route remain.
            rt = new String[reta_name.size()];
            for (int i = 0; i < reta_name.size(); i++) {
                // Each entry is "name-id", for example "Ravi Stores-R12". Its index must match
                // reta_name, because a selection is mapped back by position.
                rt[i] = reta_name.get(i).getRetailerName() + "-" + reta_name.get(i).getRetailerId();
                CommonMethods.prtMsg("The getRetailerName() size is ::::::::" + rt[i]);
                if(rt.equals(null)){
                    CommonMethods.prtMsg("selection::::::rt equals::::::"+reta_name.size());
                    android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(SaleScreen.this);
                    alertDialogBuilder.setTitle("ECPL");
                    alertDialogBuilder.setMessage("No Shop Name,  ")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                }else {
                    CommonMethods.prtMsg("rt is :::::::::" + rt);
                    // The route is locked once its shops are loaded, so the shop list cannot fall
                    // out of step with the route field.
                    mRouteEdit.dismissDropDown();
                    mRouteEdit.setEnabled(false);
                    retailernameadapter = new ArrayAdapter<String>(SaleScreen.this, R.layout.route_adapter, rt);
                    retailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                    mShopNameEdit.setAdapter(retailernameadapter);
                    ArrayList<String> areaList = new ArrayList<String>();
                    // The child shop list starts empty for each route.
                    ArrayAdapter<String> childretailernameadapter = new ArrayAdapter<String>(SaleScreen.this, R.layout.route_adapter, areaList);
                    childretailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                    mChildShopName.setAdapter(childretailernameadapter);
                    mChildShopName.setTextColor(Color.BLACK);
                    mChildShopName.setEnabled(true);
                    mShopNameEdit.setTextColor(Color.BLACK);
                    mRouteEdit.setEnabled(false);
                    mShopNameEdit.setEnabled(true);
                    mShopNameEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            d_name = mShopNameEdit.getText().toString();
                            String selection = (String) parent.getItemAtPosition(position);
                            CommonMethods.prtMsg("selection::::::::::::" + selection);
                            for (int i = 0; i < rt.length; i++) {
                                CommonMethods.prtMsg("selection:::::: rt.length::" + rt.length);
                                // The match ignores case. The matching index i is then used to
                                // read the same retailer from reta_name.
                                if (selection.equalsIgnoreCase(rt[i].toString())) {
                                    re_id = reta_name.get(i).getRetailerId();
                                    if (reta_name.get(i).getTinno() != null && reta_name.get(i).getTinno().length() > 0) {
                                        // A missing GST number is stored as "", while tinno below
                                        // is stored as "0" in the same case.
                                        BillingConstant.GST_NUMBER = reta_name.get(i).getTinno();
                                        BillingConstant.TEMP_GST_NUMBER = reta_name.get(i).getTinno();

                                    } else {
                                        BillingConstant.GST_NUMBER = "";
                                        BillingConstant.TEMP_GST_NUMBER = "";

                                    }
                                    // These local con_no and pin strings shadow the double fields
                                    // of the same name. Only the locals are used for display here.
                                    String add = reta_name.get(i).getRetailerAddress().toString();
                                    String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                                    String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                                    String tin = reta_name.get(i).getTinno().toString();
                                    CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());


                                    if (tin == null || tin.isEmpty() || tin.length() == 0) {

                                        BillingConstant.tinno = "0";
                                        BillingConstant.shop_tinno = "0";
                                        CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is" + BillingConstant.tinno);

                                    } else {

                                        BillingConstant.tinno = tin;
                                        BillingConstant.shop_tinno = tin;
                                        CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + BillingConstant.tinno);
                                    }

                                    CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is" + BillingConstant.tinno);
                                    oamt = reta_name.get(i).getRetailerOutStandingAmount();
                                    CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                                    // The outstanding amount is kept both as a double and as text
                                    // in BillingConstant.outamt.
                                    BillingConstant.outamt = Double.toString(oamt);
                                    CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);
                                    CommonMethods.prtMsg("checking oamt amount::: " + oamt);
                                    mChildTotalcreditEdit.setText(String.valueOf(oamt));
                                    // This overwrites the previous setText with a two-decimal
                                    // value, for example 1234.5 shown as "1234.50".
                                    mChildTotalcreditEdit.setText(String.format("%.2f", oamt));
                                    // The current credit starts at 0.0 for every newly selected
                                    // shop.
                                    mChildCurrentcreditEdit.setText("0.0");
                                    creditlimit = reta_name.get(i).getRetailerCreditLimit();
                                    CommonMethods.prtMsg("credit check::::::::" + creditlimit);
                                    // The credit limit is published for use outside this screen.
                                    BillingConstant.creditlimit = creditlimit;
                                    CommonMethods.prtMsg("con_no::::::::" + con_no);
                                    CommonMethods.prtMsg("pin::::::::" + pin);
                                    CommonMethods.prtMsg("retaileraddr::::::::" + add);
                                    CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);
                                    // The address is displayed as three lines, for example "Main
                                    // Rd\nPIN CODE: 682001\nPHONE NO:9800000000".
                                    mShopAddressEdit.setText(add + "\nPIN CODE: " + pin + "\nPHONE NO:" + con_no);
                                    d_shop = add;
                                    BillingConstant.r_dealer = d_name;
                                    BillingConstant.r_shop = d_shop;
                                    // These copies carry the "Pin code:" and "Phone no:" prefixes,
                                    // unlike the text shown on screen.
                                    BillingConstant.r_pincode = "Pin code:" + pin;
                                    BillingConstant.r_phno = "Phone no:" + con_no;
                                    CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
                                    CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
                                    CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);
                                    BillingConstant.distributor = route_name;
                                    BillingConstant.re_id = re_id;
                                    // tempshop is set to the selected id, so a later
                                    // getTempShopDetails call can look it up when the id contains
                                    // "TMP".
                                    BillingConstant.tempshop = re_id;
                                    BillingConstant.area = area_name;
                                    CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);
                                    // The marquee only scrolls on a single-line, horizontally
                                    // scrolling view that has focus. That is why focus is
                                    // requested last.
                                    mShopAddressEdit.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                    mShopAddressEdit.setSingleLine();
                                    mShopAddressEdit.setMarqueeRepeatLimit(10);
                                    mShopAddressEdit.setFocusable(true);
                                    mShopAddressEdit.setHorizontallyScrolling(true);
                                    mShopAddressEdit.setFocusableInTouchMode(true);
                                    mShopAddressEdit.requestFocus();
                                    // Amount received and item entry become usable only after a
                                    // shop has been matched.
                                    mChildAmountreceivededit.setEnabled(true);
                                    mDynamicItemNameText.setFocusableInTouchMode(true);
                                    mDynamicItemNameText.setFocusable(true);
                                    // Stops at the first match, so if two entries are identical,
                                    // the earlier one is used.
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





    // Loads stock and shop lists for the selected route and wires up shop selection
    class startpreLoader1 implements Runnable {
        /**
         * Runs the route's stock and shop lookup and then sets up the shop pickers. Any exception
         * is caught and discarded, and the finally step still stops the loader.
         */
        @Override
        public void run() {
            try {
                ime_perloader.setVisibility(View.VISIBLE);
                circleAnimation.start();
                route_name = mRouteEdit.getText().toString();
                // The login key decides the filter. A Kerala login filters stock by the route
                // field text. Any other login uses the trimmed area field text for stock and
                // Constant.Route_Name for shops.
                String mState = pref.getString("ecpl_login_key","");
                CommonMethods.prtMsg("Time check....2");
                String stock_qry,retailer_qry;
                if (mState.equalsIgnoreCase(Constant.CONST_KERALA)) {
                    // Single quotes are doubled so a name with an apostrophe stays inside the SQL
                    // literal, for example O'Neil becomes O''Neil. Stock ids starting with ST are
                    // left out.
                    stock_qry  = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty," +
                                    "stock_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty," +
                                    "secondaryprice,lotno,route_id,short_item_name,item_hsn FROM " +
                                    "ECPLStockdetails WHERE route_name='"+route_name.replace("'", "''")+"' AND current_qty <> '0.001' " +
                                    "AND stock_id not like 'ST%'";
                    // The inner query looks up the route id by route name, and shops are then
                    // filtered by that id. The id is quote-escaped the same way.
                    retailer_qry = "SELECT * FROM EcplBillingDealer WHERE route_id = '"+String.valueOf(queryRouteId("SELECT "+
                                                                    "* FROM billRouteList WHERE route_name='"+route_name.replace("'", "''")+"'")).replace("'", "''")+ "'";
                } else {
                    stock_qry  = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty," +
                                    "stock_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty," +
                                    "secondaryprice,lotno,route_id,short_item_name,item_hsn FROM " +
                                    "ECPLStockdetails WHERE route_name='"+mAreaEdit.getText().toString().trim().replace("'", "''")+"' " +
                                    "AND current_qty <> '0.001' AND stock_id not like 'ST%'";

                    retailer_qry = "SELECT * FROM EcplBillingDealer WHERE route_id = '"+String.valueOf(queryRouteId("SELECT * " +
                                        "FROM billRouteList WHERE route_name='"+String.valueOf(Constant.Route_Name).replace("'", "''")+"'")).replace("'", "''")+ "'";
                }
                stock_items = queryItems(stock_qry);
                reta_name = queryretailerDB(retailer_qry);

                // rt is built fresh on each run in the same order as reta_name, so rt[i] always
                // belongs to reta_name.get(i). For example, name Ravi Stores with id R12 gives
                // "Ravi Stores-R12".
                rt = new String[reta_name.size()];

                // If no shops come back, this loop never runs. The adapters and listener are then
                // not set, and the route field stays enabled.
                for (int i = 0; i < reta_name.size(); i++) {
                    rt[i] = reta_name.get(i).getRetailerName() + "-" + reta_name.get(i).getRetailerId();
                    CommonMethods.prtMsg("The getRetailerName() size is ::::::::" + rt[i]);
                    if (rt.equals(null)) {
                        CommonMethods.prtMsg("selection::::::rt equals::::::" + reta_name.size());
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
                        alertDialogBuilder.setTitle("ECPL");
                        alertDialogBuilder.setMessage("No Shop Name,  ").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert = alertDialogBuilder.create();
                        alert.show();
                    } else {
                        CommonMethods.prtMsg("rt is :::::::::" + rt);

                        // This block runs once per shop. Each pass replaces the adapter and
                        // listener with new ones over the whole rt array.
                        mRouteEdit.dismissDropDown();
                        mRouteEdit.setEnabled(false);

                        retailernameadapter = new ArrayAdapter<>(SaleScreen.this, R.layout.route_adapter, rt);
                        retailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                        mShopNameEdit.setAdapter(retailernameadapter);
                        ArrayList<String> child = new ArrayList<>();
                        // The child shop picker is given an empty list here.
                        ArrayAdapter<String> childretailernameadapter = new ArrayAdapter<>(SaleScreen.this, R.layout.route_adapter, child);
                        childretailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                        mChildShopName.setAdapter(childretailernameadapter);
                        mChildShopName.setTextColor(Color.BLACK);
                        mChildShopName.setEnabled(true);
                        mShopNameEdit.setTextColor(Color.BLACK);
                        mRouteEdit.setEnabled(false);
                        mShopNameEdit.setEnabled(true);
                        // The chosen entry is matched against rt ignoring case. The break keeps
                        // the first match, so two identical "name-id" entries always resolve to
                        // the lower index.
                        mShopNameEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                d_name = mShopNameEdit.getText().toString();
                                String selection = (String) parent.getItemAtPosition(position);
                                CommonMethods.prtMsg("selection::::::::::::" + selection);
                                for (int i = 0; i < rt.length; i++) {
                                    CommonMethods.prtMsg("selection:::::: rt.length::" + rt.length);
                                    if (selection.equalsIgnoreCase(rt[i].toString())) {


                                        re_id = reta_name.get(i).getRetailerId();
                                        // Both GST fields are reset to empty when the shop has
                                        // none, so the previous shop's number does not stay in the
                                        // static fields.
                                        if (reta_name.get(i).getTinno() != null
                                                && reta_name.get(i).getTinno().length() > 0) {
                                            BillingConstant.GST_NUMBER = reta_name.get(i).getTinno();
                                            BillingConstant.TEMP_GST_NUMBER = reta_name.get(i).getTinno();
                                        } else {
                                            BillingConstant.GST_NUMBER = "";
                                            BillingConstant.TEMP_GST_NUMBER = "";
                                        }
                                        // These locals hide the double fields con_no and pin, so
                                        // those fields are not changed here.
                                        String add = reta_name.get(i).getRetailerAddress().toString();
                                        String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                                        String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                                        String tin = reta_name.get(i).getTinno().toString();

                                        CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());

                                        // A missing tin is stored as "0" in tinno and shop_tinno,
                                        // while the GST fields above hold "" for the same case.
                                        if (tin == null || tin.isEmpty() || tin.length() == 0) {
                                            BillingConstant.tinno = "0";
                                            BillingConstant.shop_tinno = "0";
                                            CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is" + BillingConstant.tinno);
                                        } else {
                                            BillingConstant.tinno = tin;
                                            BillingConstant.shop_tinno = tin;
                                            CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + BillingConstant.tinno);
                                        }

                                        CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is" + BillingConstant.tinno);

                                        oamt = reta_name.get(i).getRetailerOutStandingAmount();
                                        CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                                        BillingConstant.outamt=Double.toString(oamt);
                                        CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::"+BillingConstant.outamt);
                                        CommonMethods.prtMsg("checking oamt amount::: " + oamt);
                                        mChildTotalcreditEdit.setText(String.valueOf(oamt));
                                        // This replaces the previous text with two decimals, for
                                        // example 1234.5 shows as 1234.50. String.format uses the
                                        // device's default locale.
                                        mChildTotalcreditEdit.setText(String.format("%.2f", oamt));
                                        // The current credit is reset to 0.0 on every shop
                                        // selection.
                                        mChildCurrentcreditEdit.setText("0.0");
                                        creditlimit = reta_name.get(i).getRetailerCreditLimit();
                                        CommonMethods.prtMsg("credit check::::::::" + creditlimit);
                                        BillingConstant.creditlimit=creditlimit;
                                        CommonMethods.prtMsg("con_no::::::::" + con_no);
                                        CommonMethods.prtMsg("pin::::::::" + pin);
                                        CommonMethods.prtMsg("retaileraddr::::::::" + add);
                                        CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);
                                        // Three lines are built here, but setSingleLine below
                                        // turns the line breaks into spaces on screen.
                                        mShopAddressEdit.setText(add + "\nPIN CODE: " + pin + "\nPHONE NO:" + con_no);
                                        d_shop = add;
                                        BillingConstant.r_dealer = d_name;
                                        BillingConstant.r_shop = d_shop;
                                        // The pincode and phone statics keep their label prefixes.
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

                                        // The marquee scrolls only on a single line and while the
                                        // view has focus, so focus is requested last. It repeats
                                        // at most 10 times.
                                        mShopAddressEdit.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                        mShopAddressEdit.setSingleLine();
                                        mShopAddressEdit.setMarqueeRepeatLimit(10);
                                        mShopAddressEdit.setFocusable(true);
                                        mShopAddressEdit.setHorizontallyScrolling(true);
                                        mShopAddressEdit.setFocusableInTouchMode(true);
                                        mShopAddressEdit.requestFocus();

                                        // Amount entry and item entry are enabled only after a
                                        // shop is matched.
                                        mChildAmountreceivededit.setEnabled(true);
                                        mDynamicItemNameText.setFocusableInTouchMode(true);
                                        mDynamicItemNameText.setFocusable(true);
                                        break;
                                    }
                                }
                            }
                        });
                    }
                }
                // This is the preselected shop path. The fields are filled from Constant and the
                // shop is matched without a tap. Unlike the tap listener, this path does not
                // change the GST fields.
                if (Constant.Shop_Name != null) {
                    mfreetext_addr.setEnabled(true);
                    mfreetext_shop.setEnabled(true);
                    String add;
                    mShopNameEdit.setText(Constant.Shop_Name);
                    mShopAddressEdit.setText(Constant.Shop_Address);
                    mRouteEdit.setText(Constant.Route_Name);
                    d_name = mShopNameEdit.getText().toString();
                    // Shop_Name must equal a "name-id" entry, ignoring case and outer spaces. If
                    // nothing matches, only Constant.Shop_Address is shown and no retailer data is
                    // copied.
                    for (int i = 0; i < rt.length; i++) {
                        CommonMethods.prtMsg("selection:::::: rt.length::" + rt.length);
                        if (mShopNameEdit.getText().toString().trim().equalsIgnoreCase(rt[i].toString().trim())) {
                            re_id = reta_name.get(i).getRetailerId();
                            add = reta_name.get(i).getRetailerAddress().toString();
                            String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                            String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                            String tin = reta_name.get(i).getTinno().toString();
                            CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());

                            if (tin == null || tin.isEmpty() || tin.length() == 0) {
                                BillingConstant.tinno = "0";
                                BillingConstant.shop_tinno = "0";
                                CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is" + BillingConstant.tinno);
                            } else {
                                BillingConstant.tinno = tin;
                                BillingConstant.shop_tinno = tin;
                                CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + BillingConstant.tinno);
                            }
                            CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is" + BillingConstant.tinno);
                            oamt = reta_name.get(i).getRetailerOutStandingAmount();
                            CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                            BillingConstant.outamt = Double.toString(oamt);
                            CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);
                            CommonMethods.prtMsg("checking oamt amount::: " + oamt);
                            mChildTotalcreditEdit.setText(String.valueOf(oamt));
                            // The two-decimal text replaces the plain value set just above.
                            mChildTotalcreditEdit.setText(String.format("%.2f", oamt));
                            mChildCurrentcreditEdit.setText("0.0");
                            creditlimit = reta_name.get(i).getRetailerCreditLimit();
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
                            BillingConstant.re_id = re_id;
                            BillingConstant.tempshop = re_id;
                            BillingConstant.area = area_name;
                            CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);

                            mShopAddressEdit.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            mShopAddressEdit.setSingleLine();
                            mShopAddressEdit.setMarqueeRepeatLimit(10);
                            mShopAddressEdit.setFocusable(true);
                            mShopAddressEdit.setHorizontallyScrolling(true);
                            mShopAddressEdit.setFocusableInTouchMode(true);
                            mShopAddressEdit.requestFocus();

                            mChildAmountreceivededit.setEnabled(true);
                            mDynamicItemNameText.setFocusableInTouchMode(true);
                            mDynamicItemNameText.setFocusable(true);


                        }
                    }
                }
            } catch (Exception e) {

            } finally {
                // Runs on success and on failure, so the loader started at the top is always
                // stopped.
                preloaderStop1();
            }

        }
    }
}
