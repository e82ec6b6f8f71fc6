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
}
