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
 * Declares only state and no methods of its own. Fields without an initializer start as null, 0 or
 * false until something assigns them.
 */
public class StockTransferInvoice extends Add {

	/**
	 * These public static fields belong to the class, not to one screen instance. Other classes
	 * can reach them, and their values last as long as the class stays loaded, even after the
	 * activity that set them has gone.
	 */
	public static EditText toemp_id;
	public static Activity fa;
    public static InstantAutoComplete from_route, to_route;
    public static TextView mPriceEdit, mVatEdit, mOtherTaxEdit, mNetAmountEdit, mTotalCreditEdit;
    /**
     * Set to 0 only when the class loads. Nothing here resets it for a new instance.
     */
    public static double mAmountPaindCheck = 0;
    /**
     * Because this list is static, every instance shares it, and entries stay from one instance to
     * the next unless something clears them.
     */
    public static ArrayList<String> unitPriceList = new ArrayList<String>();
    InstantAutoComplete tv_item2;
    ArrayAdapter adaptor,conversionadapter;
    ArrayAdapter adaptorforOffer,conversionadapterforOffer;
    TextView mFromRouteText,mToRouteText;
    TextView mItemSnoText,mItemNameText,mItemQuantityText,mItemPriceText;
    TextView mOfferSNoText,mOfferNameText,mOfferQuantityText,mOfferConversionText;
    TextView mItemConversionText;
    Button mOfferButton,mPrintBut,mCancelBut,mSplitBut;
    TextView mHedderText,mOfferHedderText;
    TextView mDiscountText,mTotalCreditText,mCurrentCreditText,mCurrentCreditEdit;
    TextView mRouteText,mAreaText,mChildSalesOfficer,mEmployeeIDText;
    TextView mPaymentTextview,mPriceText;
    TextView amnt_out, mAmountRecivedText;
    ImageView gosearch, ime_perloader,menuhomeimage;
    AlertDialog alertDialog;
    InstantAutoComplete mDynamicItemNameText,mDynamicItemNameTextforOffer;
    InstantAutoComplete mDynamicConversionText,mDynamicConversionTextforOffer;
    InstantAutoComplete mAreaEdit;
    EditText mDynamicQuantityText,mDynamicQuantityTextforOffer,mAmountRecivedEdit;
    TextView mDynamicPriceText,mDynamicSnoText,mAmountPaidText;
    TextView mDynamicPriceTextforOffer,mDynamicSnoTextforOffer;
    String itemid, quan, nprice;
    EditText mDiscountinvEdit, mDiscountEdit, mAmountPaidEdit, mChildSalesOfficeredit;
    String out;
    String return_amount;
    List items,itemsforOffer;
    List offeritems,conversion_factor;
    List offeritemsforOffer,itemconversionforOffer,Secondaryitems;
    List itemconversion,itemlist_forconversion,itemqtyforOffer,Secondaryprice,secondary_unit;
    LinearLayout mHedderLayout,mOfferHedderLayout,mFromLayout,mToLayout,mDynamicItemLayout,mDynamicOfferItemLayout;
    LinearLayout mItemHedderLayout,mButtonLayout,mPaymentLayout,mVatLayout,mDynamicItemsTextLayout;
    LinearLayout mChildSalesOfficerLayout;
    LinearLayout mDynamicItemsTextLayoutforOffer;
    LinearLayout mAmountPaidLayout,mRouteLayout,mAreaLayout;
    LinearLayout mEmpLayout,mShopAddressLayout,mDiscountLayout,mDiscountradioLayout;
    LinearLayout mTotalCreditLayout,mNetAmountLayout,mAmountRecivedLayout;
    LinearLayout mCurrentCreditLayout, mOtherTaxLayout, mPriceLayout;
    Spinner mPaymentSpinner;
    TextView mVatText,mNetAmountText,mOtherTaxText;
    KeralaBillingdb db;
    SharedPreferences pref;
    int emp_route_id;
    String emp_route_name;
    int width,height;
    int widthfordrop,heightfordrop;
    boolean move = false;
    int s_n = 0;
    /**
     * The view id bases here are 500 apart (0, 500, 1000, 1500, ...). An id of base plus offset
     * stays inside its own family only while the offset is below 500.
     */
    int mSnoID = 0,mItemNameID = 500,mQuantityID = 1000,mPriceID = 1500,mOfferNameID  = 2000,mOfferQuantityID = 2500,mCloseBtnID = 3000,mRowID = 1000;
    /**
     * This continues the 500-step bases (4000, 4500, 5000). newpos starts at 501, which is one
     * past mItemNameID.
     */
    int mItemID = 4000,mOfferID = 4500,mConversionId = 5000,newpos = 501,newquanpos = 0,mSnoValue = 0,table_count = 0;
    int table_count_forOffer = 0;
    int mPricepos,mPriceposforOffer;
    int mQuantityPos,mQuantityPosforOffer;
    int mPriceTextPos,mPriceTextPosforOffer;
    int mOfferPos,mOfferPosforOffer;
    int mOfferQuantityPos,mOfferQuantityPosforOffer;
    int mItemPos,mItemPosforOffer;
    View line;
    boolean mOfferHide = false;
    /**
     * Money is held in double, so sums pick up binary rounding. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, so round before showing or comparing amounts.
     */
    double mTotalPrice = 0,mVatTax = 0,mDiscountAppliedTaxValue = 0,mOtherTax = 0,mNetAmoun = 0;
    boolean closeBtnCheck = false;
    boolean closeBtnCheckforOffer = false;
    boolean closeBtnQuantityCheck = false;
    boolean dis_clicked = false;
    double cutrrentQty = 0,con_no,update_each_value,cutrrentQtyforOffer = 0;
    /**
     * This starts as an empty array rather than null, so reading its length works before any
     * values are put in.
     */
    String[] routt = {};
    ArrayList<PrintDto> sales = new ArrayList<PrintDto>();
    ArrayList<OfferDto> salesoffer = new ArrayList<OfferDto>();
    AnimationDrawable circleAnimation;
    String item_name, item_id, item_conversion,employeedata;
    String data;
    ImageView mDynamicCloseImg,mDynamicCloseImgforOffer;
    ArrayList mCheckItem = new ArrayList();
    ArrayList mSnoDataList = new ArrayList();
    ArrayList mPriceList = new ArrayList();
    ArrayList<String> lst = new ArrayList<String>();
    List<TransactionsPostDto> transact = new ArrayList<TransactionsPostDto>();
    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
    ArrayList<String> report_lst = new ArrayList<String>();
    ArrayList mTaxid = new ArrayList();
    ArrayList mTaxValue = new ArrayList();
    ArrayList mRemovedItem = new ArrayList();
    ArrayList mRemovedPrice = new ArrayList();
    ArrayList RemovedQty = new ArrayList();
    ArrayList mRemovedSecondaryItem = new ArrayList();
    ArrayList mRemovedSecondaryPrice = new ArrayList();
    ArrayList RemovedSecondaryQty = new ArrayList();
    ArrayList mRefferecnceItem = new ArrayList();
    ArrayList mRefferecncePrice = new ArrayList();
    ArrayList mRefferecnceQty = new ArrayList();
    ArrayList mRefferecnceQtyCheck = new ArrayList();
    ArrayList mRefferecncePrimeryQtyCheck = new ArrayList();
    ArrayList mRefferecnceSecondaryItem = new ArrayList();
    ArrayList mRefferecnceSecondaryPrice = new ArrayList();
    ArrayList mRefferecnceSecondaryQty = new ArrayList();
    boolean closeBtnQuantityCheckforOffer = false;
    boolean dis_clickedforOffer = false;
    ArrayList mRemovedItemforOffer = new ArrayList();
    ArrayList mRemovedPriceforOffer = new ArrayList();
    ArrayList RemovedQtyforOffer = new ArrayList();
    ArrayList mRemovedSecondaryItemforOffer = new ArrayList();
    ArrayList mRemovedSecondaryPriceforOffer = new ArrayList();
    ArrayList RemovedSecondaryQtyforOffer = new ArrayList();
    int mDilogCancelPos,mDilogCancelPosforOffer;
    List<StockDto> stock_items;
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
    String r_id;
    String d_shop;
    String r_addr;
    String r_o_amt;
    String remaining_credit;
    /**
     * This stays null until it is assigned, so code that reads it first has to handle null.
     */
    String item_price = null;
    String d_name;
    String area_name;
    String offer_type = "Rs.";
    String taxtype;
	String taxitemname;
	String taxpercent;
    String tax_type, tax_percent, item_tax;
    boolean areaarray = false;
	String itemname;
    String remaining_credit_amount;
    List secondprice, secondqty;
    String availa;
    boolean comefroqty = false;
    int preClick = 0,preClickOffer = 0;
    boolean offerVisible = false;
    int mConvertedpos;
    List item_primaryconversion;
    List item_secondaryconversion;
    String secprice, secqty, primaryunit, secondaryunit;
    List primary_unit;
    List priceforOffer,price;
    List primary_unitforOffer;
    List itemqty;
    List<String> arrayprimaryunit = new ArrayList<String>();
    List<String> arraysecondaryunit = new ArrayList<String>();
    List<String> arraysecondaryqty = new ArrayList<String>();
    List<String> arraysecondaryprice = new ArrayList<String>();
    List SecondarypriceforOffer;
    List SecondaryitemqtyforOffer;
    List secondary_unitforOffer;
    ArrayList mRemovedPrimaryConversion = new ArrayList();
    ArrayList mRemovedSecondaryConversion = new ArrayList();
    String mItemValue = "";
    List<String> Secondaryitemqty = new ArrayList<String>();
    String qty = "";
    String qty1 = "";
    ArrayList mTotalPriceWithoutRound = new ArrayList();
    ArrayList mTempTotalPriceWithoutRound = new ArrayList();
    ArrayList mTotalVatTaxWithoutRound = new ArrayList();
    ArrayList mTotalOtherTaxWithoutRound = new ArrayList();
    boolean saleroute = false;
    double prnprice,oamt;
    boolean json_valid = false;
    double mTotalVatTaxPercentage = 0,mTotalOtherTaxPercentage = 0,dis,pin;
    String sale_routeValue,re_id,out_stand_amt,r_name,status,res;
    double getpaid;
    double getDiscount;
    String getTax;
    double getGrand;
	String[] payment={" Cash","Credit","CashCredit","Cheque","Complementary"};
    List<String> arrayrouteid = new ArrayList<String>();
    List<String> arrayroutename = new ArrayList<String>();
    List<String> emproutename = new ArrayList<String>();
    List<String> emprouteid = new ArrayList<String>();
    boolean mMoveAlow = false;
    RadioGroup dis_type ;
    RadioButton per_radio,rupee_radio;
    String pay,mBillType,mainRouteId,mShortItem,mHSNItemCode,lotnumber;
    String taxItemNameSec;
    double creditlimit;
    List<RetailerDto> reta_name;
    List<RouteDto> routedto;
    List<AreaDto> areadto;
    String[] areaid, retailername,roamt,itemprice,retaileraddr, retailerid,routeid,routename,acv_area,acv_item_id,acv_qty,acv_route,acv_toroute,acv_itemoffer,acv_item_tax;
    String a_id,a_name;
    // Separate id ranges for the offer rows
    int mSnoIDforOffer = 10000,mItemNameIDforOffer = 10500,mQuantityIDforOffer = 11000,mPriceIDforOffer = 11500,mOfferNameIDforOffer = 12000,mOfferQuantityIDforOffer = 12500,mCloseBtnIDforOffer = 13000,mRowIDforOffer = 11000;
    /**
     * Each offer counter is its item-row counterpart plus 10000. For example, newpos 501 becomes
     * 10501, mRowID 1000 becomes 11000, and table_count 0 becomes 10000. This keeps offer-row ids
     * clear of item-row ids while the item families stay below 10000.
     */
    int mItemIDforOffer = 14000,mOfferIDforOffer = 14500,mConversionIdforOffer = 15000,newposforOffer = 10501,newquanposforOffer = 10000,mSnoValueforOffer = 0,table_countforOffer = 10000;
    ArrayList mSnoDataListforOffer = new ArrayList();
    int openqty = 0;
    int openqtyforofffer = 0;

}
