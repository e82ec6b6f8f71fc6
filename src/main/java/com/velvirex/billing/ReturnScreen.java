package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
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
 * Holds the state of the return screen: views, adapters, item and tax lists,
 * counters and flags.
 */
public class ReturnScreen extends Add{

    /**
     * Static, so one reference is shared by every instance, and whichever screen assigns it last
     * is the one held.
     */
    public static Activity fa;

    RadioButton per_radio, rupee_radio;
    /**
     * Stays null until a price is picked, so code that reads it must allow for null.
     */
    String item_price = null;

    EditText mReasonDesc;

    TextView amnt_out;
    double oamt;
    RadioGroup dis_type;
    String res;
    String out;
    String pay;
    double prnprice;

    String getTax;

    double getGrand;
    double getpaid;
    double creditlimit;
    String out_stand_amt;
    double getDiscount;

    ImageView menuhomeimage;
    LinearLayout mButtonLayout;
    Button mSplitBut;
    Button mPrintBut;
    Button mCancelBut;

    LinearLayout mShopAddressLayout;
    InstantAutoComplete mShopNameEdit;
    TextView mShopAddressEdit;
    LinearLayout mHedderLayout;
    TextView mHedderText;
    TextView mheadcontent;

    LinearLayout mRouteLayout;
    TextView mRouteText;
    TextView mAreaText;
    LinearLayout mAreaLayout;
    AutoCompleteTextView mAreaEdit;
    InstantAutoComplete mRouteEdit;
    LinearLayout mReasonLayout;
    TextView mReasonText;
    Spinner mReasonEdit;
    String reasontext;
    LinearLayout mItemHedderLayout;

    TextView mItemSnoText;
    TextView mItemNameText;
    TextView mItemQuantityText;
    TextView mItemPriceText;
    TextView mItemConversionText;
    TextView mItemlotnoText;
    ImageView mDynamicCloseImg;

    LinearLayout mDiscountradioLayout;
    TextView mDiscountText;
    EditText mDiscountEdit;
    EditText mDiscountinvEdit;
    LinearLayout mDiscountLayout;

    TextView mTotalCreditText;
    TextView mTotalCreditEdit;
    LinearLayout mTotalCreditLayout;

    TextView mCurrentCreditText;
    TextView mCurrentCreditEdit;
    LinearLayout mCurrentCreditLayout;

    TextView mAmountRecivedText;
    EditText mAmountRecivedEdit;
    LinearLayout mAmountRecivedLayout;

    TextView mAmountPaidText;
    EditText mAmountPaidEdit;
    LinearLayout mAmountPaidLayout;

    LinearLayout mDynamicItemLayout;
    LinearLayout mDynamicItemsTextLayout;
    LinearLayout mDynamicItemsTextLayout1;

    TextView mDynamicSnoText;
    InstantAutoComplete mDynamicItemNameText;
    EditText mDynamicQuantityText;
    EditText mDynamicPriceText;
    AutoCompleteTextView mDynamicConversionText;
    EditText mDynamicItemtypeText;
    EditText mDynamicItemlotText;
    TextView mVatText;
    TextView mVatEdit;
    LinearLayout mVatLayout;
    TextView mOtherTaxText;
    TextView mOtherTaxEdit;
    LinearLayout mOtherTaxLayout;
    TextView mNetAmountText;
    TextView mNetAmountEdit;
    LinearLayout mNetAmountLayout;
    TextView mPriceText;
    TextView mPriceEdit;
    LinearLayout mPriceLayout;
    ImageView ime_perloader;
    AnimationDrawable circleAnimation;

    double update_each_value;

    String itemid;
    String itemname,itemnametype;
    String itemtype;
    String re_id;
    String r_name;
    String r_o_amt;
    String r_id;
    String a_name;
    String a_id;
    String r_addr;
    String d_name;
    String d_shop;

    String item_name;
    String item_id;
    String item_conversion;
    String offer_type;
    String primaryunit;
    String secondaryunit;

    String availa;
    String tax_type;
    String item_tax;
    String conversionvalue;
    String tax_percent;
    String others;
    String taxtype;
    String taxpercent;
    String taxitemname;

    String lotnumber;
    String nprice;
    String quan;
    String data;

    String[] roamt;
    String[] itemprice;

    String[] routename, routeid;
    String[] areaid;
    String[] retailername, retailerid, retaileraddr;

    List<RouteDto> routedto;
    List<AreaDto> areadto;

    List<RetailerDto> reta_name;

    String route_name;
    String area_name;
    String[] acv_item_id, acv_qty, acv_area, acv_itemoffer, acv_item_tax;
    /**
     * These are raw lists, so the compiler does not check their element types, and every read
     * needs a cast to the expected type.
     */
    List itemqty;
    List itemconversion;
    List item_lotno;
    List price;
    List primary_unit;
    List secondary_unit;
    List items;
    List item_type;

    List item_primaryconversion;
    List item_secondaryconversion;
    List offeritems;

    List<StockDto> stock_items;

    ArrayAdapter adaptor;
    ArrayAdapter conversionadapter;
    ArrayAdapter lotadaptor;
    ArrayAdapter offeradaptor;
    AutoCompleteTextView tv_item2;

    /**
     * Holds null until assigned, as does pref below.
     */
    KeralaBillingdb db;
    SharedPreferences pref;

    // Base ids for the dynamically created item-row views
    int mSnoID = 0;
    /**
     * These bases sit 500 apart (500, 1000, 1500, 2000, 2500, 3000), so an id built as base plus a
     * row offset stays distinct from the next base only while the offset is below 500.
     */
    int mItemNameID = 500;
    int mQuantityID = 1000;
    int mPriceID = 1500;
    int mOfferNameID = 2000;
    int mOfferQuantityID = 2500;
    int mCloseBtnID = 3000;
    int LotID=7000;
    int mItemtypeID=6000;
    int mRowID = 1000;
    int mItemID = 4000;
    int mItem1ID = 10000;
    int mOfferID = 4500;
    int mConversionId = 5000;
    /**
     * Starts one past mItemNameID, at 501.
     */
    int newpos = 501;
    int newquanpos = 0;
    int newconvpos = 0;
    int newlotpos = 0;
    int mPricepos;
    int  mPriceEditPosition =0;
    int mSnoValue = 0;
    int table_count=0;
    int mConvertedpos;
    int mDilogCancelPos;
    int mItemPos;
    int mOfferPos;
    int mOfferQuantityPos;
    int mPriceTextPos;
    int mQuantityPos;

    /**
     * The running totals start at zero, so a screen with no item rows shows zero amounts.
     */
    double mTotalPrice = 0.0;
    double mVatTax = 0.0;
    double mOtherTax = 0.0;
    double mNetAmoun = 0.0;

    boolean closeBtnCheck = false;
    boolean closeBtnQuantityCheck = false;
    boolean dis_clicked = false;
    double dis;

    double cutrrentQty =0.0;

    int width;
    int height;
    int widthfordrop;
    int heightfordrop;
    AlertDialog alertDialog;
    /**
     * Created once per instance, so entries added here stay until the list is cleared or the
     * screen is recreated.
     */
    ArrayList<PrintDto> sales = new ArrayList<PrintDto>();
    String remaining_credit_amount;
    String remaining_credit;

    String return_amount;
    String return_routeValue;

    /**
     * Starts true for a newly created screen.
     */
    boolean mShopFromOnCreat = true;
    int preClick = 0;
    boolean move = false;
    int s_n = 0;
    boolean mOfferHide = false;
    /**
     * Starts as an empty array rather than null, so length checks and loops work before any route
     * data is loaded.
     */
    String[] routt = new String[0];
    /**
     * Created with the instance, so this and the collections below are never null before first
     * use. Each starts with zero elements.
     */
    ArrayList mSnoDataList = new ArrayList<>();
    ArrayList mPriceList = new ArrayList<>();
    ArrayList<String> lst = new ArrayList<>();
    List<TransactionsPostDto> transact = new ArrayList<>();
    /**
     * Private, so only this class reads or changes the report rows directly.
     */
    private ArrayList<ReportPojo> bildata = new ArrayList<>();
    ArrayList<String> report_lst = new ArrayList<>();
    ArrayList mTaxid = new ArrayList<>();
    ArrayList mTaxValue = new ArrayList<>();
    ArrayList mRemovedItem = new ArrayList<>();
    ArrayList mRemovedPrice = new ArrayList<>();
    List<String> arrayid = new ArrayList<>();
    List<String> arrayprice = new ArrayList<>();
    List<String> arrayitemname = new ArrayList<>();
    List<String> arrayofferitemname = new ArrayList<>();
    List<String> arrayreturnitemtype = new ArrayList<>();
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
    boolean areaarray = false;
    /**
     * Empty rather than null for the same reason, so reading its length never throws.
     */
    String[] rt = new String[0];
    boolean comefroqty = false;
    /**
     * The first reason begins with a space, so any comparison against it must include that space.
     * "Others" is the last entry.
     */
    String[] returnreason = {" Expired items", "Damaged items", "Others"};
    List<String> arrayprimaryunit = new ArrayList<>();
    List<String> arraysecondaryunit = new ArrayList<>();
    ArrayList mRemovedPrimaryConversion = new ArrayList<>();
    ArrayList mRemovedSecondaryConversion = new ArrayList<>();
    boolean returnroute = false;
    int mTotalPriceEdit = 0;

}
