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

}
