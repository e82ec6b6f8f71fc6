package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import com.velvirex.billing.pojo.RouteVanRequest;
import com.velvirex.billing.pojo.RouteVanRequestItemDto;
import com.velvirex.billing.pojo.TransactionsPostDto;
import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import java.util.ArrayList;
import java.util.List;

/*
 * Screen for transferring stock between routes. Keeps the state for item,
 * quantity, price, tax, offer and child-shop views and their lists.
 */
public class StockRouteTransfer extends Add {

    /**
     * Raw List fields declared without an initializer, like this one, hold null until assigned,
     * unlike the ArrayList fields that are created with the object and start empty.
     */
    List item_secondaryconversion;
    String secondaryunit;
    List itemlist_forconversion;
    String item_id;
    String item_name;
    String item_conversion;
    double db_price;

    LinearLayout mDynamicItemsTextLayoutforOffer;

    TextView mDynamicSnoTextforOffer;

    AutoCompleteTextView mDynamicConversionTextforOffer;

    List itemconversionforOffer;

    String primaryunit;

    String item_tax;

    ImageView mDynamicCloseImgforOffer;
    double pin;

    List itemconversion;

    List price;

    ArrayAdapter conversionadapterforOffer;
    TextView mItemConversionText;
    List item_primaryconversion;

    ArrayAdapter conversionadapter;

    String itemid;
    String re_id;

    List primary_unitforOffer;

    View line;
    String db_sec_qty;
    String db_itemlotno;
    String d_dis;
    String db_routeid;
    String out;
    double prnprice;

    String db_current_qty;
    double con_no;
    ImageView gosearch, ime_perloader;
    Spinner mPaymentEdit;

    AutoCompleteTextView mChildShopName;
    TextView mChildDiscountPriceText;
    TextView mChildConvertionText;

    TextView mChildNetamountText;

    LinearLayout mChildDiscountPriceLayoutradio;
    KeralaBillingdb db;
    AnimationDrawable circleAnimation;

    ImageView mDynamicCloseImg;
    String enteredFromRoute;
    String secprice;
    String seconddqty;
    String route_name;
    double getpaid;
    String taxpercent;
    String enteredItemName;
    String db_itemconversion;

    ArrayAdapter adaptorforOffer;
    String item_price = null;
    String offer_type = "Rs.";
    String tax_type;
    String availa;

    String res;
    AlertDialog alertDialog;
    String enteredToRoute;
    String db_item_id;

    String taxtype;
    EditText toemp_id;
    List priceforOffer;
    String pay;
    String from_route_name;
    String tax_percent;
    String d_shop;
    String getTax;
    String qty;
    double oamt;
    String enteredQty;
    String r_o_amt;
    List secondary_unitforOffer;
    ArrayAdapter adaptor;
    String status;
    String enteredConversion;
    String d_name_child;
    TextView amnt_out;
    int height, width,heightfordrop,widthfordrop;
    LinearLayout  mAddressLayout;
    String nprice;
    double getDiscount;
    String qty1;
    String soldqty;
    String taxItemNameSec;
    double s_qty;
    List secondary_unit;
    String lotnumber;
    String out_stand_amt;
    String taxitemname;
    double c_qty;
    String d_from;
    String itemname;
    List primary_unit;
    InstantAutoComplete from_route;
    List conversion_factor;
    String remaining_credit;
    String data;
    String mEmpCode1;
    String quan;
    int emp_route_id;
    TextView mToRouteText;
    String r_name;

    LinearLayout mChildDiscountPriceLayout;
    double dis;
    String d_id;
    LinearLayout mChildLayout, mChildAdditionalLayout, mChildOtherTaxLayout, mChildTotalcreditLayout, mChildAmountPaidLayout, mChildCurrentcreditLayout, mChildNetamountLayout, mChildVatLayout, mChildTotalPriceLayout;
    String enteredEmpId;
    TextView mNetAmountEdit;
    int mCloseBtnID = 3000;
    TextView mTotalCreditEdit;
    int mQuantityPosforOffer;
    private ArrayList<ReportPojo> bildata = new ArrayList<>();
    int mOfferPos;
    double update_each_value;
    TextView mOfferQuantityText;
    EditText mAmountPaidEdit;
    String r_id, d_name, a_name;
    TextView mOfferHedderText;
    TextView mOtherTaxText;
    int shopid;
    TextView mTotalCreditText;
    TextView mOfferSNoText;
    LinearLayout mDynamicItemLayout;
    TextView mItemNameText;
    LinearLayout mDynamicOfferItemLayout;
    LinearLayout mPaymentLayout;
    int mQuantityID = 1000;
    LinearLayout mEmpLayout;
    RadioButton per_radio, rupee_radio;
    LinearLayout mDynamicItemsTextLayout, mOfferHedderLayout;
    RadioButton chrbttonpr, chrbttonrs;
    int mRowID = 1000;
    int mOfferPosforOffer;
    String return_amount;
    int mRefferenceValue;
    int mCloseBtnIDforOffer = 13000;
    String d_to;

    double getGrand;
    EditText mChildCurrentcreditEdit;

    int mItemPosforOffer;
    double creditlimit;
    RadioGroup dis_type, chrg;
    EditText mDynamicQuantityText;
    EditText mChildTotalPriceEdit, mChildDiscountPriceEdit, mChildAdditionalEdit, mChildVatEdit, mChildAmountPaidEdit, mChildOtherTaxEdit, mChildNetamountEdit, mChildTotalcreditEdit;
    TextView mItemQuantityText;
    TextView mAreaText;
    LinearLayout mFromLayout;
    TextView mPriceText;


    TextView mChildTotalPriceText;
    TextView mChildOtherTaxText;
    TextView mCurrentCreditEdit;
    LinearLayout mAmountPaidLayout;
    EditText mDynamicQuantityTextforOffer;
    List secondqty;
    TextView mOtherTaxEdit;
    TextView mPriceEdit;
    TextView mChildSnoText;
    String emp_route_name;
    TextView mDiscountText;
    TextView mChildPriceText;
    String area_name;
    LinearLayout mHedderLayout;
    AutoCompleteTextView tv_item2;
    TextView mChildTotalcreditText;
    AutoCompleteTextView mDynamicItemNameText, mDynamicItemNameTextforOffer;
    Button mPrintBut, mCancelBut,mSplitBut, mOfferButton;
    ArrayAdapter<String> retailernameadapter;
    TextView mChildAddress;
    int mItemPos;
    TextView mVatEdit;
    double cutrrentQty = 0;
    double cutrrentQtyforOffer = 0;
    List<RouteDto> routedto;
    List<AreaDto> areadto;
    List<RetailerDto> reta_name;

    LinearLayout mAmountRecivedLayout, mVatLayout, mOtherTaxLayout, mTotalCreditLayout, mCurrentCreditLayout, mPriceLayout, mNetAmountLayout, mItemHedderLayout;
    LinearLayout mDiscountradioLayout, mDiscountLayout, mToLayout, mButtonLayout;

    TextView mRouteText, mAmountRecivedText;
    TextView mNetAmountText, mVatText, mFromRouteText;
    /**
     * These strings match only as written, so any comparison against " Cash" must keep its leading
     * space.
     */
    String[] Payment = {" Cash", "Credit", "CashCredit", "Cheque"};
    int s_n = 0;
    int mSnoID = 0;
    /**
     * Item-row id bases are spaced 500 apart (500, 1000, 1500, 2000, 2500, 3000, then 4000, 4500
     * and 5000). Ids counted up from one base stay clear of the next base only while fewer than
     * 500 are taken from it.
     */
    int mItemNameID = 500;
    int mOfferNameID = 2000;
    int mOfferQuantityID = 2500;
    int mQuantityPos;
    int mPriceID = 1500;
    String itemprice[];
    List itemqty;
    String r_addr;


    int mItemID = 4000;
    String a_id;
    int mOfferID = 4500;
    /**
     * Starts one past mItemNameID (500 + 1 = 501). newposforOffer follows the same rule with 10500
     * + 1 = 10501.
     */
    int newpos = 501;
    int newquanpos = 0;
    int mSnoValue = 0;

    int mPriceTextPos;

    int mPriceposforOffer;


    /**
     * Starts as an empty array rather than null, so its length reads 0 until it is replaced. rt
     * below starts the same way.
     */
    String[] routt = {};

    boolean mMoveAlow = false;


    ArrayList<PrintDto> sales = new ArrayList<PrintDto>();
    ArrayList<PrintDto> salesnew = new ArrayList<PrintDto>();
    ArrayList<OfferDto> salesoffer = new ArrayList<OfferDto>();

    ArrayList mPriceList = new ArrayList();
    ArrayList mRemovedItem = new ArrayList();
    ArrayList mRefferecnceItem = new ArrayList();
    ArrayList mRefferecnceQty = new ArrayList();
    ArrayList mRemovedPrimaryConversion = new ArrayList();
    ArrayList mRefferecncePrice = new ArrayList();
    ArrayList mCheckItem = new ArrayList();
    ArrayList mRemovedPrice = new ArrayList();
    ArrayList mRemovedSecondaryItem = new ArrayList();
    ArrayList mRefferecnceSecondaryItem = new ArrayList();
    ArrayList mRefferecnceSecondaryQty = new ArrayList();
    ArrayList mRemovedSecondaryPrice = new ArrayList();
    ArrayList mRefferecnceSecondaryPrice = new ArrayList();
    ArrayList RemovedSecondaryQty = new ArrayList();
    ArrayList mRemovedSecondaryConversion = new ArrayList();
    ArrayList mRefferecnceQtyCheck = new ArrayList();
    ArrayList mRemovedItemforOffer = new ArrayList();
    ArrayList mRemovedPriceforOffer = new ArrayList();
    ArrayList RemovedQtyforOffer = new ArrayList();
    ArrayList mRemovedSecondaryItemforOffer = new ArrayList();
    ArrayList mRemovedSecondaryPriceforOffer = new ArrayList();
    ArrayList RemovedSecondaryQtyforOffer = new ArrayList();
    ArrayList<String> lst = new ArrayList<>();
    List<TransactionsPostDto> transact = new ArrayList<TransactionsPostDto>();
    String[] acv_item_tax, acv_itemoffer, acv_area;
    List<String> arrayid = new ArrayList<>();
    List<String> arraysecondaryunit = new ArrayList<>();
    List<String> arraysecondaryprice = new ArrayList<>();
    List<String> arraysecondaryqty = new ArrayList<>();
    List<String> arraystatus = new ArrayList<>();
    List<String> arrayconversion = new ArrayList<>();
    List<String> arraytaxtype = new ArrayList<>();
    List<String> arrayitemname = new ArrayList<>();

    List<String> arraytaxitemname = new ArrayList<>();
    List<String> arraytax = new ArrayList<>();

    ArrayList mRefferencePoint = new ArrayList();
    ArrayList mRefferenceVatID = new ArrayList();

    List<String> arrayitem = new ArrayList<>();
    List<String> arrayquan = new ArrayList<>();
    List<String> arraylot = new ArrayList<>();
    List<String> arrayprice = new ArrayList<>();
    List<String> arrayshopname = new ArrayList<>();
    List<String> arrayprimaryunit = new ArrayList<>();
    List<String> arrayareaid = new ArrayList<>();
    List<String> arrayareaname = new ArrayList<>();
    List<String> arrayofname = new ArrayList<>();
    List<String> arrayaddr = new ArrayList<>();
    ArrayList<String> mHSNCodeList = new ArrayList<>();


    TextView mChildItemNameText, mChildQuantityText;

    /**
     * This is the offer counterpart of mSnoID (0). Like the other offer id bases it sits 10000
     * above the item-row value, e.g. mItemNameID 500 becomes 10500 and mPriceID 1500 becomes
     * 11500, which keeps item and offer view ids apart.
     */
    int mSnoIDforOffer = 10000;
    int mOfferQuantityIDforOffer = 12500;

    int mConvertedpos;

    String mHSNCode;
    InstantAutoComplete to_route;
    TextView mDynamicPriceText;

    double mSplitAmount = 5000;
    ArrayList<String> report_lst = new ArrayList<>();
    int mOfferQuantityPos;
    ArrayList mTaxid = new ArrayList();
    ArrayList mTaxValue = new ArrayList();
    TextView mDynamicPriceTextforOffer;
    /**
     * Copies mSplitAmount once, when the object is built, so it starts at 5000 and does not follow
     * later changes to mSplitAmount. It must stay declared after mSplitAmount, because Java
     * rejects an initializer that reads a field declared below it.
     */
    double mSplitAmountPassValue = mSplitAmount;
    boolean mChildEnable = false;

    AutoCompleteTextView mDynamicConversionText;
    TextView mDynamicSnoText, mItemSnoText, mItemPriceText;


    int preClick = 0;
    boolean offerVisible = false;
    int preClickOffer = 0;

    boolean comefroqty = false;

    List secondprice;

    List<String> emproutename = new ArrayList<>();
    List<String> emprouteid = new ArrayList<>();

    EditText mAmountRecivedEdit;
    String[] roamt;

    ArrayList mRefferecncePrimeryQtyCheck = new ArrayList();

    List itemqtyforOffer, itemsforOffer, offeritemsforOffer;
    String mItemValue = "";
    SharedPreferences pref;
    double mTotalPrice = 0;
    double mVatTax = 0, mOtherTax = 0, mNetAmoun = 0;

    boolean closeBtnCheck = false, mOfferHide = false, dis_clicked = false, closeBtnQuantityCheck = false, closeBtnCheckforOffer = false, dis_clickedforOffer = false, closeBtnQuantityCheckforOffer = false;
    List<StockDto> stock_items;
    List items, offeritems;
    String currentqty;
    boolean mFirstTime = true;

    List Secondaryitemqty, SecondaryitemqtyforOffer, Secondaryitems, Secondaryprice, SecondarypriceforOffer;
    String[] acv_item_id, acv_qty, acv_route, acv_toroute;
    String[] areaid;
    String employeedata;
    String initialstock;
    String mStockID;
    String remaining_credit_amount;
    String secqty;
    String[] retaileraddr, retailerid, retailername;
    String[] routeid, routename;

    TextView mAmountPaidText;
    TextView mChildAdditionalText, mChildAmountPaidText, mChildCurrentcreditText, mChildVatText;
    LinearLayout mChildDynamicItemLayout, mChildHedderLayout;
    TextView mCurrentCreditText;
    EditText mDiscountEdit;
    EditText mDiscountinvEdit;
    TextView mEmployeeIDText;
    TextView mHedderText;
    TextView mLine;
    TextView mOfferConversionText, mOfferNameText;
    TextView mPaymentText;

    int mDilogCancelPos, mDilogCancelPosforOffer;
    int mOfferQuantityPosforOffer;
    int mPriceTextPosforOffer, mPricepos;

    // Base id for the conversion views of dynamically added item rows
    int mConversionId = 5000;
    int table_count = 0;
    int table_count_forOffer = 0;
    ArrayList mSnoDataList = new ArrayList();
    ArrayList RemovedQty = new ArrayList();
    ArrayList RemovedPrice = new ArrayList();

    List<String> arrayqty = new ArrayList<>();
    List<String> arrayofferitemname = new ArrayList<>();
    List<String> priconversion = new ArrayList<>();
    List<String> arraylotno = new ArrayList<>();
    List<String> arrayrouteid = new ArrayList<>();
    List<String> arrayroutename = new ArrayList<>();

    boolean areaarray = false;
    boolean childshop = false;
    String[] rt = {};

    RouteVanRequest finaltransfer = new RouteVanRequest();
    ArrayList<RouteVanRequestItemDto> finalrouteitemlist = new ArrayList<>();
    ArrayList<RouteVanRequest> finalsto = new ArrayList<>();
    boolean methodCalled = false;
    boolean json_valid = false;

    // Base ids for the dynamically created child-shop views
    int mChildShopNameID = 20000;
    /**
     * Child-shop id bases run from 20000 to 30000, mostly 1000 apart, with mChildAdditionalEditID
     * at 25500 between the discount and net-amount bases. All of them lie above the highest offer
     * base, 15000.
     */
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
    ArrayList mRefferenceItemID = new ArrayList();

    boolean mParrent = true;
    boolean mChild = true;
    boolean mFirstTimeValue = true;
    boolean mFirstTimeValue1 = true;
    boolean mSplitOK = false;

    // Base ids for the dynamically created offer rows
    int mItemNameIDforOffer = 10500;
    int mQuantityIDforOffer = 11000;
    int mPriceIDforOffer = 11500;
    int mOfferNameIDforOffer = 12000;
    int mRowIDforOffer = 11000;
    int mItemIDforOffer = 14000;
    int mOfferIDforOffer = 14500;
    int mConversionIdforOffer = 15000;
    int newposforOffer = 10501;
    /**
     * Starts at 10000, the same value as mSnoIDforOffer and table_countforOffer.
     */
    int newquanposforOffer = 10000;
    int mSnoValueforOffer = 0;
    /**
     * Starts at 10000 while table_count starts at 0, matching the 10000 offset used by the offer
     * ids.
     */
    int table_countforOffer = 10000;
    ArrayList mSnoDataListforOffer = new ArrayList();
    int openqty = 0;
    int openqtyforofffer = 0;

}
