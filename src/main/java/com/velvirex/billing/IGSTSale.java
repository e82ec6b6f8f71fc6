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
}
