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
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.velvirex.billing.pojo.EmployeeRouteRequest;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.Validation;
import com.brivofen.wifin.BillEASY.R;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.InputFilter;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.widget.ScrollView;
import java.util.Arrays;
import android.database.Cursor;
import android.database.SQLException;
import com.velvirex.billing.utils.BillingConstant;
import java.util.Collections;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.velvirex.billing.pojo.MainPriceDto;
import android.content.ContentValues;
import android.os.AsyncTask;
import com.velvirex.billing.pojo.EmployeeRouteResponse;
import com.velvirex.billing.pojo.Route;
import com.velvirex.billing.pojo.RouteVanResponse;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Compress;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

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



		@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The keyboard stays hidden when the screen opens, even if a text field takes focus.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		valuesforarea();	
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		// The screen layout is inflated into the base layout's content area; intVariable() must
		// run after this or its findViewById calls would find nothing.
		View.inflate(this, R.layout.billling_stockroutetransfer, vg);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		db = new KeralaBillingdb(getApplicationContext());
		intVariable();
		head.setText("Stock Transfer");
		screenArrangement();
		queryDB();
		//Disable bluetooth
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
		.getDefaultAdapter();
		// Bluetooth is switched off whenever this screen opens with the adapter enabled.
		if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
		mBluetoothAdapter.disable();
		}
		
	
		// The destination route and item entry start locked. sendEmpdetails() enables them once
		// the employee lookup reports success.
		to_route.setEnabled(false);
		mDynamicItemLayout.setEnabled(false);
		mDynamicItemsTextLayout.setEnabled(false);
		mChildDynamicItemLayout.setEnabled(false);
		mDynamicItemNameText.setEnabled(false);
		if (Connectivity.isConnected(StockRouteTransfer.this))
		{
			fromroutename();
			// Only the first entry of acv_route is offered as the source route, so fromroutename()
			// must leave at least one entry in it.
			String[] routeName = { acv_route[0] };
			ArrayAdapter<String> routenameadapter = new ArrayAdapter<String>(
					this, R.layout.route_adapter, routeName);
			routenameadapter
					.setDropDownViewResource(android.R.layout.simple_spinner_item);
			from_route.setAdapter(routenameadapter);
			from_route.setTextColor(Color.BLACK);
			from_route.setEnabled(true);
			from_route.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id)
				{
					// Picking a source route starts the route preloader.
					routePreloaderStart();
				}
			});
		
		from_route.setOnTouchListener(new View.OnTouchListener() {
			 
			    @Override
			    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
			  
			    	from_route.setEnabled(true);
					from_route.showDropDown();
					from_route.requestFocus();
					from_route.setBackgroundResource(R.drawable.spinner_border);
					// Touching the field clears it and opens the full drop-down. Returning false
					// lets the view's normal touch handling run too.
					from_route.setText("");
					return false;
					
			    }
			});



		gosearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				CommonMethods.prtMsg("emp id_route::::::::"+StockRouteTransfer.this.toemp_id.getText().toString().toUpperCase()+Constant.emp_code.toUpperCase());

				// The employee code entered must differ, ignoring case, from the logged-in code in
				// Constant.emp_code; otherwise the lookup does not start.
				if(!StockRouteTransfer.this.toemp_id.getText().toString().toUpperCase().equals(Constant.emp_code.toUpperCase()) && 
						StockRouteTransfer.this.toemp_id.getText().toString() != null && 
						!StockRouteTransfer.this.toemp_id.equals("null"))
				{
				// The keyboard is hidden before the preloader starts, so it does not cover the
				// loading indicator.
				InputMethodManager inputManager	= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);

				preloaderStart1();

				}else{
					Toast.makeText(StockRouteTransfer.this, "Please Enter Employee code", Toast.LENGTH_SHORT).show();
				}


			}
		});
			
			
		
		

		mPrintBut.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mPrintBut.setEnabled(true);
				if (checkValidation()) {
					String routeName = from_route.getText().toString();
					// Quotes are doubled so the name stays a single SQL literal
					String routeId_Qry = "SELECT * FROM billRouteList WHERE route_name='"+ routeName.replace("'", "''") + "'";
					queryRouteId(routeId_Qry);

					CommonMethods.prtMsg("mSnoDataList.size()::::::::"+mSnoDataList.size());

				// A list of one or fewer entries means no item rows can be checked, so the user is
				// asked for item details instead.
				if (mSnoDataList.size()<=1) {
					Toast.makeText(StockRouteTransfer.this,"Please Enter item details",Toast.LENGTH_SHORT).show();
				}
				else{
					// The last entry of mSnoDataList is never checked; only the rows before it
					// must have a quantity.
					for (int j = 0; j < mSnoDataList.size()-1; j++)
					{
						// Each item row's views use ids offset from its serial number: name at
						// +500, quantity at +1000, conversion at +5000. For serial 3 that is 503,
						// 1003 and 5003.
						mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 500);
						mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 1000);
						mDynamicConversionText = (AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 5000);
						
						
						mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 500);
						mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 1000);

						
					
						if ((mDynamicQuantityText.getText().toString().length()) != 0) {
							methodCalled = true;
						}
					
						// On the first row with an empty quantity, that field's id is kept in
						// newquanpos for the dialog, and j is set past the end so the loop stops
						// there.
						if ((mDynamicQuantityText.getText().toString().length()) == 0)
						{
							newquanpos = Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 1000;
							methodCalled = false;
							openDialogforQantity();
							j=mSnoDataList.size();						
						}
					}

					// methodCalled is true only if every row checked has a quantity. With serials
					// [1, 2, 3], rows 1 and 2 are checked; if row 2 is empty, the loop stops and
					// nothing is submitted.
					if (methodCalled) {
						// finalsto is emptied before each submit, so it starts with no entries
						// from an earlier tap.
						finalsto.clear();
						preloaderStart();
					}
				}
				}
				else {
					mPrintBut.setEnabled(true);
					Toast.makeText(StockRouteTransfer.this,"Please Enter all the details",Toast.LENGTH_SHORT).show();
				}
				
			}

		});

		mCancelBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(StockRouteTransfer.this, MenuScreen.class);
				startActivity(in);
				// finish() removes this screen, so Back from the menu does not return to it.
				finish();
			}
		});

		}
		else {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setTitle("ECPL");
			// The dialog cannot be dismissed by Back or an outside tap, so Ok is the only way out;
			// it opens the menu screen.
			alertDialogBuilder
					.setMessage("Please check your network connection")
					.setCancelable(false)
					.setPositiveButton("Ok",new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog,int id)
								{
									dialog.cancel();
									Intent in = new Intent(
											StockRouteTransfer.this,
											MenuScreen.class);
									startActivity(in);
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

	}

	public void routePreloaderStart()
	{
		ime_perloader.setVisibility(View.VISIBLE);
		// Posting defers the runnable to the UI thread, after the preloader has been made visible.
		ime_perloader.post(new routestartpreLoader());
	}

	public void routePreloaderStop()
	{
		// The animation is stopped before the view is hidden, so frames are not advanced on a
		// hidden view.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}

	private void sendEmpdetails()
	{
		// The request body is the entered employee code serialized to JSON.
		employeedata = sendEmpCode();
		if (Connectivity.isConnected(StockRouteTransfer.this)) {
			new getCodeTransfer().execute();
			if (status == "success") {

				to_route.setEnabled(true);
				mDynamicItemLayout.setEnabled(true);
				mDynamicItemsTextLayout.setEnabled(true);
				mChildDynamicItemLayout.setEnabled(true);
				mDynamicItemNameText.setEnabled(true);
				
			}
		} else {
			preloaderStop();
			Toast.makeText(StockRouteTransfer.this, "Please check your network connection",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * All four fields are checked without stopping early, and any empty one fails the whole check.
	 * The conversion field checked is the one mDynamicConversionText currently points to.
	 */
	private boolean checkValidation()
	{
		boolean valueReturn = true;

		if (!Validation.hasText(toemp_id)) {
			valueReturn = false;
		}
		if (!Validation.hasText(to_route)) {
			valueReturn = false;
		}
		if (!Validation.hasText(from_route)) {
			valueReturn = false;
		}
		if (!Validation.hasText(mDynamicConversionText)) {
			valueReturn = false;
		}
		return valueReturn;
	}

	private String sendEmpCode()
	{
		Gson gson = new Gson();

		EmployeeRouteRequest te = new EmployeeRouteRequest();
		te.setToemp_code((toemp_id.getText().toString()));

		String d = gson.toJson(te);

		CommonMethods.prtMsg(" te:::::::::: " + te.toString());



		return d;
	}

	public void intVariable() {
		toemp_id = (EditText) findViewById(R.id.sr_toemp_rv_route_edit);
		from_route = (InstantAutoComplete) findViewById(R.id.sr_from_rv_route_edit);
		to_route = (InstantAutoComplete) findViewById(R.id.sr_rv_toroute_edit);
		mEmployeeIDText = (TextView) findViewById(R.id.sr_toemp_itemname_txtView);
		mFromRouteText = (TextView) findViewById(R.id.sr_from_routename_txtView);
		mToRouteText = (TextView) findViewById(R.id.sr_to_itemname_txtView);
		mHedderLayout = (LinearLayout) findViewById(R.id.sr_hedder_layout);
		mFromLayout = (LinearLayout) findViewById(R.id.sr_from_rv_route_layout);
		mEmpLayout = (LinearLayout) findViewById(R.id.sr_toemp_rv_route_layout);
		mToLayout = (LinearLayout) findViewById(R.id.sr_rv_toroute_layout);
		mItemHedderLayout = (LinearLayout) findViewById(R.id.sr_items_hedder_layout);
		mDynamicItemLayout = (LinearLayout) findViewById(R.id.sr_dynamic_items_layout);
		mVatLayout = (LinearLayout) findViewById(R.id.sr_vat_layout);
		mOtherTaxLayout = (LinearLayout) findViewById(R.id.sr_other_tax_layout);
		mPriceLayout = (LinearLayout) findViewById(R.id.sr_price_layout);
		mDiscountLayout = (LinearLayout) findViewById(R.id.sr_discount_layout);
		mDiscountradioLayout = (LinearLayout) findViewById(R.id.sr_discount_radiolayout);
		mAmountPaidLayout = (LinearLayout) findViewById(R.id.sr_amount_paid_layout);
		mNetAmountLayout = (LinearLayout) findViewById(R.id.sr_net_amount_layout);
		mCurrentCreditLayout = (LinearLayout) findViewById(R.id.sr_current_credit_layout);
		mTotalCreditLayout = (LinearLayout) findViewById(R.id.sr_total_credit_layout);
		mAmountRecivedLayout = (LinearLayout) findViewById(R.id.sr_amount_recived_layout);
		mDynamicOfferItemLayout = (LinearLayout) findViewById(R.id.sr_dynamic__offer_items_layout);
		mOfferHedderLayout = (LinearLayout) findViewById(R.id.sr_offer_hedder_layout);
		mChildLayout = (LinearLayout) findViewById(R.id.sr_dynamic__child_items_layout);
		mButtonLayout  = (LinearLayout) findViewById(R.id.sr_button_layout_mak);
		mSplitBut = (Button) findViewById(R.id.sr_split_but_mak);
		mCancelBut = (Button) findViewById(R.id.sr_cancel_but_mak);
		mPrintBut = (Button) findViewById(R.id.sr_print_but_mak);
		mOfferButton = (Button) findViewById(R.id.sr_offer_btn);
		mHedderText = (TextView) findViewById(R.id.sr_hedder_text);
		mItemSnoText = (TextView) findViewById(R.id.sr_item_sno_text);
		mItemNameText = (TextView) findViewById(R.id.sr_item_name_text);
		mItemQuantityText = (TextView) findViewById(R.id.sr_item_quantity_text);
		mItemPriceText = (TextView) findViewById(R.id.sr_item_price_text);
		mOfferSNoText = (TextView) findViewById(R.id.sr_offer_sno_text);
		mOfferNameText = (TextView) findViewById(R.id.sr_offer_name_text);
		mOfferQuantityText = (TextView) findViewById(R.id.sr_offer_quantity_text);
		mOfferConversionText = (TextView) findViewById(R.id.sr_offer_conversion_text);
		mOfferHedderText = (TextView) findViewById(R.id.sr_offer_hedder_text);
		mVatText = (TextView) findViewById(R.id.sr_vat_text);
		mOtherTaxText = (TextView) findViewById(R.id.sr_other_tax_text);
		mPriceText = (TextView) findViewById(R.id.sr_price_text);
		mDiscountText = (TextView) findViewById(R.id.sr_discount_text);
		mNetAmountText = (TextView) findViewById(R.id.sr_net_amount_text);
		mAmountPaidText = (TextView) findViewById(R.id.sr_amount_paid_text);
		mCurrentCreditText = (TextView) findViewById(R.id.sr_current_credit_text);
		mTotalCreditText = (TextView) findViewById(R.id.sr_total_credit_text);
		mAmountRecivedText = (TextView) findViewById(R.id.sr_amount_recived_text);
		mItemConversionText = (TextView) findViewById(R.id.sr_item_conversion_text);
		mVatEdit = (TextView) findViewById(R.id.sr_vat_edit);
		mOtherTaxEdit = (TextView) findViewById(R.id.sr_other_tax_edit);
		mPriceEdit = (TextView) findViewById(R.id.sr_price_edit);
		mDiscountEdit = (EditText) findViewById(R.id.sr_discount_edit);
		mDiscountinvEdit = (EditText) findViewById(R.id.sr_invis_discount_edit);
		mNetAmountEdit = (TextView) findViewById(R.id.sr_net_amount_edit);
		mAmountPaidEdit = (EditText) findViewById(R.id.sr_amount_paid_edit);
		mCurrentCreditEdit = (TextView) findViewById(R.id.sr_current_credit_edit);
		mTotalCreditEdit = (TextView) findViewById(R.id.sr_total_credit_edit);
		mAmountRecivedEdit = (EditText) findViewById(R.id.sr_amount_recived_edit);
		
	    ime_perloader = (ImageView)findViewById(R.id.sale_imageView_preLoader);
	    gosearch=(ImageView)findViewById(R.id.go_transfer);
 	    // The preloader animation is taken from the image view's background. Setting the callback
 	    // lets its frames redraw that view.
 	    ime_perloader.setBackgroundResource(R.drawable.preloader);
 	    circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
	    circleAnimation.setCallback(ime_perloader);
	    
	    dis_type=(RadioGroup)findViewById(R.id.sr_radiodis);
	    per_radio=(RadioButton)findViewById(R.id.sr_radio_percentage);
	    rupee_radio=(RadioButton)findViewById(R.id.sr_radio_rs);
	    line=(View)findViewById(R.id.sr_sale_seperateline);
	    mPaymentLayout = (LinearLayout) findViewById(R.id.sr_payment_layout);
	    mPaymentText = (TextView) findViewById(R.id.sr_payment_text);
	    mPaymentEdit = (Spinner) findViewById(R.id.sr_payment_edit);
	    // The preloader begins hidden until a lookup or submit starts it.
	    preloaderStop();
	}


	/**
	 * Sizes every view as a share of the display's pixel size, so every field used below must
	 * already be bound; any still null throws a NullPointerException. Integer math truncates: at
	 * width 720, 8/100 gives 57, not 57.6.
	 */
	public void screenArrangement() {
		DisplayMetrics displaysize = new DisplayMetrics();
		// The metrics reflect the orientation at call time. The values are computed once here, so
		// a later rotation does not resize anything until this runs again.
		getWindowManager().getDefaultDisplay().getMetrics(displaysize);
		height = displaysize.heightPixels;
		width = displaysize.widthPixels;	
		widthfordrop =width;
		heightfordrop =height;
		LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		HedderParams.width = width;
		HedderParams.height = 0;
		mHedderLayout.setLayoutParams(HedderParams);
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lineParams.width = width;
		// A hairline divider. At height 1920 this is 4.8, which the cast truncates to 4 px.
		lineParams.height =  (int) (height * 0.25 / 100);
		lineParams.topMargin = height * 2 / 100;
		line.setLayoutParams(lineParams);
		LinearLayout.LayoutParams lineParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lineParams1.width = width;
		lineParams1.height = height *4 / 100;
		lineParams1.gravity = Gravity.CENTER_VERTICAL;
		// The bottom margin scales with width, not height.
		lineParams1.bottomMargin = width * 1 / 100;
		mOfferHedderText.setLayoutParams(lineParams1);
 
			LinearLayout.LayoutParams buttonParams= new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			buttonParams.width = width * 8 / 100;
			buttonParams.height =width * 8 / 100;
			buttonParams.leftMargin = width * 5 / 100;
			buttonParams.topMargin = width * 3 / 100;
			gosearch.setLayoutParams(buttonParams);
 
		LinearLayout.LayoutParams AreaTextParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// One params object is shared by the three rows, so all of them keep the same 12% height.
		AreaTextParams1.height = height * 12 / 100;
		mFromLayout.setLayoutParams(AreaTextParams1);
		mEmpLayout.setLayoutParams(AreaTextParams1);
		mToLayout.setLayoutParams(AreaTextParams1);
		LinearLayout.LayoutParams AreaTextParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		AreaTextParams.width = width * 25 / 100;
		AreaTextParams.height = height * 8 / 100;
		AreaTextParams.topMargin = width * 2 / 100;
		mEmployeeIDText.setLayoutParams(AreaTextParams);
		mToRouteText.setLayoutParams(AreaTextParams);
		mFromRouteText.setLayoutParams(AreaTextParams);

		LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		AreaEditParams.width = width * 50 / 100;
		AreaEditParams.height = height * 8 / 100;
		AreaEditParams.leftMargin = width * 2 / 100;
		AreaEditParams.topMargin = width * 2 / 100;
		// to_route, toemp_id and from_route share one params object. A change to it applies to all
		// three fields.
		to_route.setLayoutParams(AreaEditParams);;
		toemp_id.setLayoutParams(AreaEditParams);
		from_route.setLayoutParams(AreaEditParams);
		// The dropdown is wider than its 50% field so longer route entries fit. At width 720 the
		// field is 360 px and the list is 648 px.
		from_route.setDropDownWidth(width * 90/100);
		to_route.setDropDownWidth(width * 90/100);

				LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// A LinearLayout still counts the margins of a zero-size child, so each hidden
				// layout here keeps this 2% top gap.
				ShopAddressLayoutParams.topMargin = height * 2 / 100;
				// Zero width and height hide each layout below while keeping it in the hierarchy.
				// The same params object is shared by all of them, so changing a field on it
				// changes every one.
				ShopAddressLayoutParams.height = 0;
				ShopAddressLayoutParams.width = 0;
				ShopAddressLayoutParams.gravity = Gravity.CENTER;
		mVatLayout.setLayoutParams(ShopAddressLayoutParams);
		
		mItemHedderLayout.setLayoutParams(ShopAddressLayoutParams);
		mOtherTaxLayout
		.setLayoutParams(ShopAddressLayoutParams);
		mPriceLayout.setLayoutParams(ShopAddressLayoutParams);
		mDiscountLayout.setLayoutParams(ShopAddressLayoutParams);
		mDiscountradioLayout.setLayoutParams(ShopAddressLayoutParams);
		mAmountPaidLayout.setLayoutParams(ShopAddressLayoutParams);
		mNetAmountLayout.setLayoutParams(ShopAddressLayoutParams);
		mCurrentCreditLayout.setLayoutParams(ShopAddressLayoutParams);
		mTotalCreditLayout.setLayoutParams(ShopAddressLayoutParams);

		LinearLayout.LayoutParams ShopAddressLayoutParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams1.topMargin = height * 1 / 100;
		ShopAddressLayoutParams1.gravity = Gravity.CENTER;
		// This replaces the zero-size params given to mItemHedderLayout above; the last
		// setLayoutParams call wins. Reordering these would hide the item header.
		mItemHedderLayout.setLayoutParams(ShopAddressLayoutParams1);

		LinearLayout.LayoutParams ShopAddressLayoutParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams2.bottomMargin = height * 1 / 100;
		ShopAddressLayoutParams2.topMargin = height * 1 / 100;
		ShopAddressLayoutParams2.gravity = Gravity.CENTER;
		ShopAddressLayoutParams2.height = 0;
		ShopAddressLayoutParams2.width = 0;
		mAmountRecivedLayout.setLayoutParams(ShopAddressLayoutParams2);

				LinearLayout.LayoutParams ShopNametParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				ShopNametParams.width = width * 40 / 100;
				ShopNametParams.height =  LinearLayout.LayoutParams.WRAP_CONTENT;
				ShopNametParams.gravity = Gravity.CENTER_VERTICAL;

				LinearLayout.LayoutParams ShopAddresstParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				ShopAddresstParams.width = width * 50/100;
				ShopAddresstParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				ShopAddresstParams.leftMargin = width * 4 / 100;
				ShopAddresstParams.gravity = Gravity.CENTER_VERTICAL;

				LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				ItemSnoParams.width = width * 8 / 100;
				ItemSnoParams.height =  height * 6/100;
				ItemSnoParams.gravity = Gravity.CENTER;
				mItemSnoText.setLayoutParams(ItemSnoParams);

				LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				ItemNameParams.width = width * 50 / 100;
				ItemNameParams.height = height * 6/100;
				ItemNameParams.gravity = Gravity.CENTER;
				ItemNameParams.leftMargin = 3;
				mItemNameText.setLayoutParams(ItemNameParams);

				LinearLayout.LayoutParams ItemNameParams1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				ItemNameParams1.width = width * 55 / 100;
				ItemNameParams1.height = height * 6/100;;
				ItemNameParams1.gravity = Gravity.CENTER;
				ItemNameParams1.leftMargin = 3;

				LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				ItemquantityParams.width = width * 17 / 100;
				ItemquantityParams.height = height * 6/100;
				ItemquantityParams.leftMargin = 3;
				ItemquantityParams.gravity = Gravity.CENTER;
				mItemQuantityText.setLayoutParams(ItemquantityParams);

				LinearLayout.LayoutParams ItemConParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				ItemConParams.width = width * 10 / 100;
				ItemConParams.height = height * 5/100 ;
				ItemConParams.leftMargin = 3;
				ItemConParams.gravity = Gravity.CENTER;
				mItemConversionText.setLayoutParams(ItemConParams);

				LinearLayout.LayoutParams ItemConParams1= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				ItemConParams1.width = width * 24 / 100;
				ItemConParams1.height = height * 6/100;;
				ItemConParams1.leftMargin = 3;
				ItemConParams1.gravity = Gravity.CENTER;

				LinearLayout.LayoutParams ItemPriceParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				// The price column header is hidden by zero size. Its 3 px left margin still
				// applies.
				ItemPriceParams.width = 0;
				ItemPriceParams.height = 0 ;
				ItemPriceParams.gravity = Gravity.CENTER;
				ItemPriceParams.leftMargin = 3;
				mItemPriceText.setLayoutParams(ItemPriceParams);

				LinearLayout.LayoutParams TextParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Every label in this group collapses together; they all share this one object.
				TextParams.width = 0;
				TextParams.height =0;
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
				
				LinearLayout.LayoutParams radioTextParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Both discount-mode radios are hidden the same way.
				radioTextParams.width = 0;
				radioTextParams.height =0;
				radioTextParams.gravity = Gravity.CENTER_VERTICAL;
				per_radio.setLayoutParams(radioTextParams);
				rupee_radio.setLayoutParams(radioTextParams);

				LinearLayout.LayoutParams EditParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				EditParams.width = 0;
				EditParams.height =0;
				EditParams.gravity = Gravity.CENTER_VERTICAL;
				mVatEdit.setLayoutParams(EditParams);
				mOtherTaxEdit.setLayoutParams(EditParams);
				mPriceEdit.setLayoutParams(EditParams);
				mDiscountEdit.setLayoutParams(EditParams);
				mDiscountinvEdit.setLayoutParams(EditParams);
				// The view also gets zero-size params, so it takes no space whether visible or
				// not.
				mDiscountinvEdit.setVisibility(View.INVISIBLE);
				mAmountPaidEdit.setLayoutParams(EditParams);
				mNetAmountEdit.setLayoutParams(EditParams);
				mCurrentCreditEdit.setLayoutParams(EditParams);
				mTotalCreditEdit.setLayoutParams(EditParams);
				mAmountRecivedEdit.setLayoutParams(EditParams);

				LinearLayout.LayoutParams ButtonLayout = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				ButtonLayout.height = height * 6 / 100;
				ButtonLayout.gravity = Gravity.CENTER;
				ButtonLayout.topMargin = height * 6 / 100;
				mButtonLayout.setLayoutParams(ButtonLayout);

				LinearLayout.LayoutParams ButtonParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				ButtonParams.height = height * 6 / 100;
				// Cancel and print each take a third of the width, e.g. 240 px at width 720.
				ButtonParams.width = width / 3;
				ButtonParams.topMargin = height * 10 / 100;
				ButtonParams.bottomMargin = height * 5 / 100;
				// setMargins sets all four margins, so this leaves top and bottom at 0 and left at
				// 3 px. The topMargin and bottomMargin values above have no effect.
				ButtonParams.setMargins(3, 0, 0, 0);
				mCancelBut.setLayoutParams(ButtonParams);
				mPrintBut.setLayoutParams(ButtonParams);

				LinearLayout.LayoutParams ButtonParams2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				ButtonParams2.height = 0;
				ButtonParams2.width = 0;
				ButtonParams2.topMargin = height * 10 / 100;
				ButtonParams2.bottomMargin = height * 5 / 100;
				// As with the buttons above, this resets top and bottom margins to 0.
				ButtonParams2.setMargins(3, 0, 0, 0);
				mSplitBut.setLayoutParams(ButtonParams2);

				LinearLayout.LayoutParams ButtonParams1= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				ButtonParams1.height  =0;
				ButtonParams1.width = 0;
				// The button is zero-size, but this margin still takes up 82% of the width in a
				// LinearLayout parent.
				ButtonParams1.leftMargin = width * 82/100;
				mOfferButton.setLayoutParams(ButtonParams1);
				
				// text size by screen width in pixels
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

				}
				// These run last, after every header and field above has its params and text size.
				addRow();
				newrow();
	}


	
	/**
	 * Builds all views for a block and attaches them to mChildLayout. That field and
	 * mChildDynamicItemLayout are not created here and must be set first, or addView fails.
	 * Calling this again with the same mChildDynamicItemLayout also fails, because that view would
	 * already have a parent.
	 */
	public void childDesign()
	{
		// Records where this block's items start in mSnoDataList, before any new item is added.
		mRefferencePoint.add(String.valueOf(mSnoDataList.size()));
		mLine=new TextView(this);
		mLine.setBackgroundColor(Color.parseColor("#f07630"));
		
		mChildSnoText=new TextView(this);
		mChildSnoText.setBackgroundColor(Color.parseColor("#f07630"));
		mChildSnoText.setText("S.No");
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
		mChildPriceText.setText("Price");
		mChildPriceText.setTextColor(Color.WHITE);
		mChildPriceText.setGravity(Gravity.CENTER);
		mChildPriceText.setVisibility(View.GONE);
		
		//SHOP NAME
				mChildShopName=new AutoCompleteTextView(this);
				mChildShopName.setHint("Shop Name");
				mChildShopName.setBackgroundResource(R.drawable.border_style);
				mChildShopName.setId(mChildShopNameID);
				mChildShopName.setTextColor(Color.BLACK);
				mChildShopName.setGravity(Gravity.CENTER_VERTICAL);
				mChildShopName.setPadding(5,0,0,0);
				mChildShopName.setVisibility(View.GONE);
					
				//ADDRESS
				mChildAddress=new TextView(this);
				mChildAddress.setHint("Address");
				mChildAddress.setId(mChildAddressID);
				mChildAddress.setBackgroundResource(R.drawable.border_style);
				mChildAddress.setTextColor(Color.BLACK);
				mChildAddress.setGravity(Gravity.CENTER_VERTICAL);
				mChildAddress.setPadding(5,0,0,0);
				mChildAddress.setVisibility(View.GONE);
				
				mChildVatText=new TextView(this);
				mChildVatText.setText("Total Vat");
				mChildVatText.setTextColor(Color.BLACK);
				mChildVatText.setGravity(Gravity.CENTER_VERTICAL);
				mChildVatText.setVisibility(View.GONE);
				
				mChildOtherTaxText=new TextView(this);
				mChildOtherTaxText.setText("Other Tax");
				mChildOtherTaxText.setTextColor(Color.BLACK);
				mChildOtherTaxText.setGravity(Gravity.CENTER_VERTICAL);
				mChildOtherTaxText.setVisibility(View.GONE);
				
				mChildTotalPriceText=new TextView(this);
				mChildTotalPriceText.setText("Total Price");
				mChildTotalPriceText.setTextColor(Color.BLACK);
				mChildTotalPriceText.setGravity(Gravity.CENTER_VERTICAL);
				mChildTotalPriceText.setVisibility(View.GONE);
				
				mChildDiscountPriceText=new TextView(this);
				mChildDiscountPriceText.setText("Discount Price");
				mChildDiscountPriceText.setTextColor(Color.BLACK);
				mChildDiscountPriceText.setGravity(Gravity.CENTER_VERTICAL);
				mChildDiscountPriceText.setVisibility(View.GONE);
				
				mChildCurrentcreditText=new TextView(this);
				mChildCurrentcreditText.setText("Current Credit");
				mChildCurrentcreditText.setTextColor(Color.BLACK);
				mChildCurrentcreditText.setGravity(Gravity.CENTER_VERTICAL);
				mChildCurrentcreditText.setVisibility(View.GONE);
				
				mChildTotalcreditText=new TextView(this);
				mChildTotalcreditText.setText("Total Credit");
				mChildTotalcreditText.setTextColor(Color.BLACK);
				mChildTotalcreditText.setGravity(Gravity.CENTER_VERTICAL);
				mChildTotalPriceText.setVisibility(View.GONE);
				
				
				// 0 is LinearLayout.HORIZONTAL, so the Rs. and % buttons sit side by side.
				chrg=new RadioGroup(this);
				chrg.setOrientation(0);
				
				chrbttonrs=new RadioButton(this);
				chrbttonrs.setChecked(false);
				chrbttonrs.setTextColor(Color.BLACK);
				chrbttonrs.setText("Rs.");
				chrbttonrs.setVisibility(View.GONE);
				
				chrbttonpr=new RadioButton(this);
				// Percent is the default discount mode. Both buttons start GONE, so the user
				// cannot switch it until something makes them visible.
				chrbttonpr.setChecked(true);
				chrbttonpr.setTextColor(Color.BLACK);
				chrbttonpr.setText("%");
				chrbttonpr.setVisibility(View.GONE);
				
				chrg.addView(chrbttonrs);
				chrg.addView(chrbttonpr);
				
				mChildNetamountText=new TextView(this);
				mChildNetamountText.setText("Net Amount");
				mChildNetamountText.setTextColor(Color.BLACK);
				mChildNetamountText.setGravity(Gravity.CENTER_VERTICAL);
				mChildNetamountText.setVisibility(View.GONE);
				
				mChildAdditionalText=new TextView(this);
				mChildAdditionalText.setText("Other Discount");
				mChildAdditionalText.setTextColor(Color.BLACK);
				mChildAdditionalText.setGravity(Gravity.CENTER_VERTICAL);
				mChildAdditionalText.setVisibility(View.GONE);
				
				mChildAmountPaidText=new TextView(this);
				mChildAmountPaidText.setText("Amount Paid");
				mChildAmountPaidText.setTextColor(Color.BLACK);
				mChildAmountPaidText.setGravity(Gravity.CENTER_VERTICAL);
				mChildAmountPaidText.setVisibility(View.GONE);
				
				mChildVatEdit=new EditText(this);
				mChildVatEdit.setId(mChildVatEditID);
				mChildVatEdit.setVisibility(View.GONE);
				
				mChildOtherTaxEdit=new EditText(this);
				mChildOtherTaxEdit.setId(mChildOtherTaxEditID);
				mChildOtherTaxEdit.setVisibility(View.GONE);
				
				mChildTotalPriceEdit=new EditText(this);
				mChildTotalPriceEdit.setId(mChildTotalPriceEditID);
				
				mChildDiscountPriceEdit=new EditText(this);
				mChildDiscountPriceEdit.setId(mChildDiscountPriceEditID);
				// Decimal digits only, with no signed flag, so the keyboard offers no minus sign
				// for discount, other discount or amount paid.
				mChildDiscountPriceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				
				mChildNetamountEdit=new EditText(this);
				mChildNetamountEdit.setId(mChildNetamountEditID);
				
				
				mChildAdditionalEdit=new EditText(this);
				mChildAdditionalEdit.setId(mChildAdditionalEditID);
				mChildAdditionalEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				
				mChildAmountPaidEdit=new EditText(this);
				mChildAmountPaidEdit.setId(mChildAmountPaidEditID);
				mChildAmountPaidEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				
				mChildCurrentcreditEdit=new EditText(this);
				mChildCurrentcreditEdit.setId(mChildCurrentCreditEditID);
				
				mChildTotalcreditEdit=new EditText(this);
				mChildTotalcreditEdit.setId(mChildTotalCreditEditID);
			
				
			// Header columns are S.No 10%, Item Name 49%, Unit 12% and Qty 26%. That totals 97% of
			// width, plus 3 px left margin each. For a width of 1080 this gives 108, 529, 129 and
			// 280 px.
			mChildHedderLayout=new LinearLayout(this);
			mChildHedderLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			
			mChildHedderLayout.addView(mChildSnoText);
			mChildHedderLayout.addView(mChildItemNameText);
			mChildHedderLayout.addView(mChildConvertionText);
			mChildHedderLayout.addView(mChildQuantityText);
			
			//AMOUNT SUB LAYOUT
			mChildVatLayout=new LinearLayout(this);
			mChildVatLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildVatLayout.setVisibility(View.GONE);
			
			mChildOtherTaxLayout=new LinearLayout(this);
			mChildOtherTaxLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildOtherTaxLayout.setVisibility(View.GONE);
			
			mChildTotalPriceLayout=new LinearLayout(this);
			mChildTotalPriceLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildTotalPriceLayout.setVisibility(View.GONE);
			
			mChildDiscountPriceLayout=new LinearLayout(this);
			mChildDiscountPriceLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildDiscountPriceLayout.setVisibility(View.GONE);
			

			mChildDiscountPriceLayoutradio=new LinearLayout(this);
			mChildDiscountPriceLayoutradio.setOrientation(LinearLayout.HORIZONTAL);
			mChildDiscountPriceLayoutradio.setVisibility(View.GONE);
			
			mChildNetamountLayout=new LinearLayout(this);
			mChildNetamountLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildNetamountLayout.setVisibility(View.GONE);
			
			mChildAmountPaidLayout=new LinearLayout(this);
			mChildAmountPaidLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildAmountPaidLayout.setVisibility(View.GONE);
			
			mChildCurrentcreditLayout=new LinearLayout(this);
			mChildCurrentcreditLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildCurrentcreditLayout.setVisibility(View.GONE);
			
			mChildTotalcreditLayout=new LinearLayout(this);
			mChildTotalcreditLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildTotalcreditLayout.setVisibility(View.GONE);
			
			
			mChildAdditionalLayout=new LinearLayout(this);
			mChildAdditionalLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildAdditionalLayout.setVisibility(View.GONE);
			
				mChildVatLayout.addView(mChildVatText);
				mChildVatLayout.addView(mChildVatEdit);
				
				mChildOtherTaxLayout.addView(mChildOtherTaxText);
				mChildOtherTaxLayout.addView(mChildOtherTaxEdit);
				
				mChildTotalPriceLayout.addView(mChildTotalPriceText);
				mChildTotalPriceLayout.addView(mChildTotalPriceEdit);
				
				// The discount label sits in its own row above a second row holding the Rs./%
				// group and the discount field.
				mChildDiscountPriceLayoutradio.addView(mChildDiscountPriceText);
				mChildDiscountPriceLayout.addView(chrg);
				mChildDiscountPriceLayout.addView(mChildDiscountPriceEdit);
				
				mChildNetamountLayout.addView(mChildNetamountText);
				mChildNetamountLayout.addView(mChildNetamountEdit);
				
				mChildAdditionalLayout.addView(mChildAdditionalText);
				mChildAdditionalLayout.addView(mChildAdditionalEdit);
				
				mChildAmountPaidLayout.addView(mChildAmountPaidText);
				mChildAmountPaidLayout.addView(mChildAmountPaidEdit);
				
				mChildCurrentcreditLayout.addView(mChildCurrentcreditText);
				mChildCurrentcreditLayout.addView(mChildCurrentcreditEdit);
				
				mChildTotalcreditLayout.addView(mChildTotalcreditText);
				mChildTotalcreditLayout.addView(mChildTotalcreditEdit);
				//SHOP NAME & ADDRESS
				mAddressLayout=new LinearLayout(this);
				mAddressLayout.setOrientation(LinearLayout.HORIZONTAL);

				mAddressLayout.addView(mChildShopName);
				mAddressLayout.addView(mChildAddress);
				
			// The add order sets the on-screen order: shop and address, header, item rows, then
			// the totals from VAT down to total credit.
			mChildLayout.addView(mAddressLayout);
			mChildLayout.addView(mChildHedderLayout);
			mChildLayout.addView(mChildDynamicItemLayout);
			
			mChildLayout.addView(mChildVatLayout);
			mChildLayout.addView(mChildOtherTaxLayout);
			mChildLayout.addView(mChildTotalPriceLayout);
			mChildLayout.addView(mChildDiscountPriceLayoutradio);
			mChildLayout.addView(mChildDiscountPriceLayout);
			mChildLayout.addView(mChildAdditionalLayout);
			mChildLayout.addView(mChildNetamountLayout);
			mChildLayout.addView(mChildAmountPaidLayout);
			mChildLayout.addView(mChildCurrentcreditLayout);
			mChildLayout.addView(mChildTotalcreditLayout);
			
			//SHOPNAME PARAMS
			LinearLayout.LayoutParams ShopNameParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Zero width and height keep the shop name and address from taking space, even though
			// their row is visible.
			ShopNameParams.width=0;
			ShopNameParams.height=0;
			// Multiplying before dividing keeps the int arithmetic from collapsing. width*(3/100)
			// would always be 0. With width 1080 this margin is 32 px.
			ShopNameParams.leftMargin=width*3/100;
			ShopNameParams.bottomMargin=height*1/100;
			ShopNameParams.topMargin=height*1/100;
			ShopNameParams.gravity=Gravity.CENTER;
			
			// The same LayoutParams object is shared by both views, so changing it for one changes
			// the other.
			mChildShopName.setLayoutParams(ShopNameParams);
			mChildAddress.setLayoutParams(ShopNameParams);
			
			//S.no PARAMS
			LinearLayout.LayoutParams SnoParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			SnoParams.width=width*10/100;
			SnoParams.height=height*6/100;
			SnoParams.leftMargin=3;
			SnoParams.gravity=Gravity.CENTER;
			
			mChildSnoText.setLayoutParams(SnoParams);
			
			//itemname PARAMS
			LinearLayout.LayoutParams ItemNameParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ItemNameParams.width=width*49/100;
			ItemNameParams.height=height*6/100;
			ItemNameParams.gravity=Gravity.CENTER;
			ItemNameParams.leftMargin=3;
			mChildItemNameText.setLayoutParams(ItemNameParams);
			
			//qty PARAMS
			LinearLayout.LayoutParams QuantityParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			QuantityParams.width=width*26/100;
			QuantityParams.height=height*6/100;
			QuantityParams.leftMargin=3;
			QuantityParams.gravity=Gravity.CENTER;
			mChildQuantityText.setLayoutParams(QuantityParams);
			
			//con PARAMS
			LinearLayout.LayoutParams RateParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			RateParams.width=width*12/100;
			RateParams.height=height*6/100;
			RateParams.leftMargin=3;
			RateParams.gravity=Gravity.CENTER;
			mChildConvertionText.setLayoutParams(RateParams);
			
			
			//price PARAMS
			LinearLayout.LayoutParams average=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			average.width=0;
			average.height=0;
			average.gravity=Gravity.CENTER;
			average.leftMargin=3;
			mChildPriceText.setLayoutParams(average);
			
			
	
			//amount params
			LinearLayout.LayoutParams AmountParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Label 33% plus a 10% left margin, followed by a 50% edit field, uses 93% of the
			// width.
			AmountParams.width=width*33/100;
			AmountParams.height=height*6/100;
			AmountParams.leftMargin=width*10/100;
			AmountParams.gravity=Gravity.CENTER;
		
			// One shared params object for every totals label. Editing it resizes all of them.
			mChildVatText.setLayoutParams(AmountParams);
			mChildOtherTaxText.setLayoutParams(AmountParams);
			mChildTotalPriceText.setLayoutParams(AmountParams);
			mChildDiscountPriceText.setLayoutParams(AmountParams);
			mChildNetamountText.setLayoutParams(AmountParams);
			mChildAmountPaidText.setLayoutParams(AmountParams);
			mChildAdditionalText.setLayoutParams(AmountParams);
			mChildCurrentcreditText.setLayoutParams(AmountParams);
			mChildTotalcreditText.setLayoutParams(AmountParams);
	
			//amount radio params
			LinearLayout.LayoutParams AmountParamsrd=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The 7% margin plus the 36% radio group equal the label rows' 10% plus 33%. This
			// keeps the discount field aligned with the other 50% edit fields.
			AmountParamsrd.width=width*36/100;
			AmountParamsrd.height=height*6/100;
			AmountParamsrd.leftMargin=width*7/100;
			AmountParamsrd.gravity=Gravity.CENTER;
		
			chrg.setLayoutParams(AmountParamsrd);
	//amount edit params
			
			LinearLayout.LayoutParams AmountParams1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			AmountParams1.width=width*50/100;
			// Edit fields are 9% of height, taller than the 6% labels, so the labels are centred
			// against them.
			AmountParams1.height=height*9/100;
			AmountParams1.gravity=Gravity.CENTER;
			
			mChildVatEdit.setLayoutParams(AmountParams1);
			mChildOtherTaxEdit.setLayoutParams(AmountParams1);
			mChildTotalPriceEdit.setLayoutParams(AmountParams1);
			mChildDiscountPriceEdit.setLayoutParams(AmountParams1);
			mChildNetamountEdit.setLayoutParams(AmountParams1);
			mChildAmountPaidEdit.setLayoutParams(AmountParams1);
			mChildAdditionalEdit.setLayoutParams(AmountParams1);
			mChildCurrentcreditEdit.setLayoutParams(AmountParams1);
			mChildTotalcreditEdit.setLayoutParams(AmountParams1);
			
			//amount sub layout
			LinearLayout.LayoutParams AmountLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// A single object supplies the 3% top gap for every totals row.
			AmountLayoutParams.topMargin=height*3/100;
			mChildVatLayout.setLayoutParams(AmountLayoutParams);
			mChildOtherTaxLayout.setLayoutParams(AmountLayoutParams);
			mChildTotalPriceLayout.setLayoutParams(AmountLayoutParams);
			mChildDiscountPriceLayout.setLayoutParams(AmountLayoutParams);
			mChildDiscountPriceLayoutradio.setLayoutParams(AmountLayoutParams);
			mChildNetamountLayout.setLayoutParams(AmountLayoutParams);
			mChildAmountPaidLayout.setLayoutParams(AmountLayoutParams);
			mChildAdditionalLayout.setLayoutParams(AmountLayoutParams);
			mChildCurrentcreditLayout.setLayoutParams(AmountLayoutParams);
			mChildTotalcreditLayout.setLayoutParams(AmountLayoutParams);
			//LINE
			LinearLayout.LayoutParams LineParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			LineParams.width=width;
			// The line is a fixed 3 px tall, independent of the screen size.
			LineParams.height=3;
			LineParams.topMargin=height*3/100;
			LineParams.bottomMargin=height*1/100;
			
			mLine.setLayoutParams(LineParams);
			
			// raises the split threshold once the total passes it
			mChildNetamountEdit.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					
					// Runs on every change to the net amount text, but compares mTotalPrice, which
					// is not read from that text. The threshold only rises and moves at most one
					// step per change. With mTotalPrice at 12000, the first change takes it from
					// 5000 to 10000 and the next from 10000 to 15000. It never goes back down.
					if(mTotalPrice>mSplitAmount)
					{
						mSplitAmount+=mSplitAmountPassValue;
					}
				}
				
			});
			

			
	}



	/**
	 * Appends one item row. It creates a new group container when a split or new parent is
	 * pending, and wires listeners that find their row by id. The listeners capture no
	 * row-specific state.
	 */
	public void addRow() {
		// Counts rows on screen, including the trailing blank row.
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
		mChildDynamicItemLayoutID++;
		// Group ids advance only while mFirstTime is set. Clearing it here means every later row
		// joins the same group.
		if (mFirstTime) {
			mFirstTime = false;
			mChildShopNameID++;
			mChildAddressID++;
			mChildVatEditID++;
			mChildOtherTaxEditID++;
			mChildTotalPriceEditID++;
			mChildDiscountPriceEditID++;
			mChildNetamountEditID++;
			mChildAmountPaidEditID++;
			mChildCurrentCreditEditID++;
			mChildTotalCreditEditID++;
		}
		// mSnoDataList holds the serial-number ids in display order. Adding 500, 1000, 1500 or
		// 5000 to an entry gives that row's name, quantity, price or conversion view.
		mSnoDataList.add(String.valueOf(mSnoID));
		// Records which group's vat id this row's item field belongs to. Tax and total lookups use
		// this to find the group of a row.
		mRefferenceItemID.add(String.valueOf(mItemNameID));
		mRefferenceVatID.add(String.valueOf(mChildVatEditID));

		ScrollView scroll = (ScrollView) findViewById(com.hp.mss.hpprint.R.id.scrollView);
		items = new ArrayList();

		price = new ArrayList();
		itemqty = new ArrayList();
		this.arraysecondaryprice = new ArrayList<String>();
		this.arraysecondaryqty = new ArrayList<String>();
		// Names in mRemovedItem are left out so they are not offered again. items, price, itemqty
		// and arraysecondaryqty stay index-aligned.
		for (int x = 0; x < mRefferecnceItem.size(); x++) {
			if (!mRemovedItem.contains(String.valueOf(mRefferecnceItem.get(x)))) {
				items.add(String.valueOf(mRefferecnceItem.get(x)));
				price.add(String.valueOf(mRefferecncePrice.get(x)));
				itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
				this.arraysecondaryqty.add(String
						.valueOf(mRefferecnceSecondaryQty.get(x)));
			}
		}
		// Touching the scroll area hides the keyboard. Returning false lets the scroll still
		// handle the touch.
		scroll.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.i("TouchemDynamicQuantityText", "mDynamicQuantityTextScrollView ACTION_UP");
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mDynamicQuantityText.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(mDynamicQuantityTextforOffer.getWindowToken(), 0);
				boolean move = false;
				return false;
			}
		});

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
		// The drop-down is 90% of widthfordrop. For example, 600 gives 540.
		mDynamicItemNameText.setDropDownWidth((widthfordrop * 90) / 100);

		mDynamicQuantityText = new EditText(this);
		mDynamicQuantityText.setTextColor(Color.BLACK);
		mDynamicQuantityText.setBackgroundResource(R.drawable.image_border);
		mDynamicQuantityText.setHint("Qty");
		mDynamicQuantityText.setPadding(3, 0, 0, 0);
		mDynamicQuantityText.setId(mQuantityID);
		// The quantity field cannot take focus until an item is chosen. The item click listener
		// enables it.
		mDynamicQuantityText.setFocusableInTouchMode(false);
		mDynamicQuantityText.setFocusable(false);
		mDynamicQuantityText
				.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(2) });

		// Every row starts in KG.
		mDynamicConversionText = new InstantAutoComplete(this);
		mDynamicConversionText.setTextColor(Color.BLACK);
		mDynamicConversionText.setBackgroundResource(R.drawable.image_border);
		mDynamicConversionText.setText("KG");
		mDynamicConversionText.setPadding(3, 0, 0, 0);
		mDynamicConversionText.setId(mConversionId);
		mDynamicConversionText.setFocusableInTouchMode(false);
		mDynamicConversionText.setFocusable(false);

		// The conversion text was just set to KG, so new rows get the signed decimal keypad. EA
		// rows are held to whole numbers by the '.' checks in the text and item listeners.
		if (mDynamicConversionText.getText().toString()
				.equalsIgnoreCase("EA")) {
			mDynamicQuantityText.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else {
			mDynamicQuantityText
					.setInputType(InputType.TYPE_CLASS_NUMBER
							| InputType.TYPE_NUMBER_FLAG_SIGNED
							| InputType.TYPE_NUMBER_FLAG_DECIMAL
							| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		}
		mDynamicPriceText = new TextView(this);
		mDynamicPriceText.setTextColor(Color.BLACK);
		mDynamicPriceText.setBackgroundResource(R.drawable.image_border);
		mDynamicPriceText.setGravity(Gravity.CENTER);
		mDynamicPriceText.setHint("Price");
		mDynamicPriceText.setId(mPriceID);
		mDynamicPriceText
				.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(2) });

		mDynamicCloseImg = new ImageView(this);
		mDynamicCloseImg.setImageResource(R.drawable.close);
		mDynamicCloseImg.setId(mCloseBtnID);

		LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams.topMargin = 2;
		ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		mDynamicItemsTextLayout.setLayoutParams(ShopAddressLayoutParams);

		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Column widths are percentages of the screen width. At 720: serial 72, name 352,
		// conversion 86, quantity 122, close 57 with a 7 margin.
		ItemSnoParams.width = (width * 10) / 100;
		ItemSnoParams.height = (height * 8) / 100;
		ItemSnoParams.leftMargin = 3;
		ItemSnoParams.gravity = Gravity.CENTER;
		mDynamicSnoText.setLayoutParams(ItemSnoParams);

		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = (width * 49) / 100;
		ItemNameParams.height = (height * 8) / 100;
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mDynamicItemNameText.setLayoutParams(ItemNameParams);

		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = (width * 17) / 100;
		ItemquantityParams.height = (height * 8) / 100;
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mDynamicQuantityText.setLayoutParams(ItemquantityParams);

		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemconParams.width = (width * 12) / 100;
		ItemconParams.height = (height * 8) / 100;
		ItemconParams.leftMargin = 3;
		ItemconParams.gravity = Gravity.CENTER;
		mDynamicConversionText.setLayoutParams(ItemconParams);

		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The price view has zero size, so it never shows. Its text is still the row amount that
		// every total reads by id.
		ItemPriceParams.width = 0;
		ItemPriceParams.height = 0;
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mDynamicPriceText.setLayoutParams(ItemPriceParams);

		LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemCloseParams.width = (width * 8) / 100;
		ItemCloseParams.height = (height * 8) / 100;
		ItemCloseParams.leftMargin = (width * 1) / 100;
		ItemCloseParams.gravity = Gravity.CENTER;
		mDynamicCloseImg.setLayoutParams(ItemCloseParams);

		// The display order is serial, name, unit, quantity, price, close. This differs from the
		// order the views were built.
		mDynamicItemsTextLayout.addView(mDynamicSnoText);
		mDynamicItemsTextLayout.addView(mDynamicItemNameText);
		mDynamicItemsTextLayout.addView(mDynamicConversionText);
		mDynamicItemsTextLayout.addView(mDynamicQuantityText);
		mDynamicItemsTextLayout.addView(mDynamicPriceText);
		mDynamicItemsTextLayout.addView(mDynamicCloseImg);

		CommonMethods.prtMsg("aaaaaaaaaaaaaaaaaaaaaa" + mTotalPrice);
		// The first row after a split gets a new vertical group container, and childDesign()
		// follows it.
		if (mSplitOK) {
			mChildDynamicItemLayout = new LinearLayout(this);
			mChildDynamicItemLayout.setId(mChildDynamicItemLayoutID);
			mChildDynamicItemLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams mChildDynamicItemLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			mChildDynamicItemLayoutParams.width = width;
			mChildDynamicItemLayout.setLayoutParams(mChildDynamicItemLayoutParams);

			mChildDynamicItemLayout.addView(mDynamicItemsTextLayout);
			mSplitOK = false;
			childDesign();

		} else {

			// The same applies to the first row of a parent. The flag is cleared so later rows are
			// appended.
			if (mParrent) {

				mChildDynamicItemLayout = new LinearLayout(this);
				mChildDynamicItemLayout.setId(mChildDynamicItemLayoutID);
				mChildDynamicItemLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams mChildDynamicItemLayoutParams = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				mChildDynamicItemLayoutParams.width = width;
				mChildDynamicItemLayout
						.setLayoutParams(mChildDynamicItemLayoutParams);
				mChildDynamicItemLayout.addView(mDynamicItemsTextLayout);
				mParrent = false;
				childDesign();
			}
			else {

				// Other rows join the most recent group container.
				mChildDynamicItemLayout.addView(mDynamicItemsTextLayout);
			}
		}
		CommonMethods.prtMsg("aaaaaaaaaaaaaaaaaaaaaa" + mTotalPrice);
		ImageView mDynamicOfferImg = new ImageView(this);
		mDynamicOfferImg.setImageResource(R.drawable.offer);
		LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		DynamicOfferImgParams.width = (width * 8) / 100;
		DynamicOfferImgParams.height = (height * 8) / 100;
		DynamicOfferImgParams.gravity = Gravity.CENTER;
		mDynamicOfferImg.setLayoutParams(DynamicOfferImgParams);

		LinearLayout.LayoutParams DynamicOfferItemTextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		DynamicOfferItemTextParams.width = (width * 35) / 100;
		DynamicOfferItemTextParams.height = (height * 8) / 100;
		DynamicOfferItemTextParams.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams DynamicOfferItemQuantityTextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		DynamicOfferItemQuantityTextParams.width = (width * 12) / 100;
		DynamicOfferItemQuantityTextParams.height = (height * 8) / 100;
		DynamicOfferItemQuantityTextParams.gravity = Gravity.CENTER;
		DynamicOfferItemQuantityTextParams.leftMargin = 3;

		// Text size steps down with screen width.
		if (width >= 600) {
			mDynamicSnoText.setTextSize(15);
			mDynamicItemNameText.setTextSize(15);
			mDynamicQuantityText.setTextSize(15);
			mDynamicConversionText.setTextSize(15);
			mDynamicPriceText.setTextSize(15);
		} else if (width > 501 && width < 600) {
			mDynamicSnoText.setTextSize(14);
			mDynamicItemNameText.setTextSize(14);
			mDynamicQuantityText.setTextSize(14);
			mDynamicConversionText.setTextSize(14);
			mDynamicPriceText.setTextSize(14);
		} else if (width > 260 && width <= 501) {
			mDynamicSnoText.setTextSize(13);
			mDynamicItemNameText.setTextSize(13);
			mDynamicQuantityText.setTextSize(13);
			mDynamicConversionText.setTextSize(13);
			mDynamicPriceText.setTextSize(13);
		} else if (width <= 260) {
			mDynamicSnoText.setTextSize(12);
			mDynamicItemNameText.setTextSize(12);
			mDynamicQuantityText.setTextSize(12);
			mDynamicConversionText.setTextSize(12);
			mDynamicPriceText.setTextSize(12);
		}
		conversionadapter = new ArrayAdapter(this, R.layout.route_adapter,
				priconversion);
		mDynamicConversionText.setAdapter(this.conversionadapter);
		// The adapter is bound to the current items list object. When items is replaced by a new
		// list, the adapter has to be rebuilt, as is done on focus and on delete.
		adaptor = new ArrayAdapter(this, R.layout.dropdown,
				R.id.textAutoComplete1, items);
		mDynamicItemNameText.setAdapter(adaptor);
		mDynamicItemNameText.setTextColor(Color.BLACK);

		// Only when childshop is set does the shop field get the retailer names in rt and become
		// enabled.
		if (childshop) {
			shopid = mChildShopName.getId();
			CommonMethods.prtMsg("child arress" + shopid);
			retailernameadapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, rt);
			retailernameadapter
					.setDropDownViewResource(android.R.layout.simple_spinner_item);
			mChildShopName.setAdapter(retailernameadapter);
			mChildShopName.setTextColor(Color.BLACK);
			mChildShopName.setEnabled(true);
		}

		mDynamicItemNameText.setTextColor(Color.BLACK);
		mDynamicItemNameText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View paramView,
					MotionEvent paramMotionEvent) {

				CommonMethods.prtMsg("itemsmmmmmmmmmm" + items);
				// The touched field is found by its own id because mDynamicItemNameText may point
				// at another row. Returning false keeps the normal touch handling.
				mDynamicItemNameText = (InstantAutoComplete) findViewById(paramView
						.getId());
				mDynamicItemNameText.showDropDown();
				mDynamicItemNameText.requestFocus();
				return false;
			}
		});
		mDynamicItemNameText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		mDynamicConversionText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean flag;
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mDynamicConversionText = (InstantAutoComplete) findViewById(v
							.getId());
					mDynamicConversionText.requestFocus();
					mDynamicConversionText.setText("");

					flag = true;
				} else
					flag = false;

				return flag;
			}
		});

		mDynamicItemNameText
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						mMoveAlow = true;
						if (Arrays.asList(from_route).contains(from_route)
								&& Arrays.asList(toemp_id).contains(toemp_id)
								&& Arrays.asList(to_route).contains(to_route)) {
							// Names from every row except the newest are gathered to detect the
							// same item chosen twice.
							mCheckItem.clear();
							for (int i = 0; i < mSnoDataList.size() - 1; i++) {

								mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
										.valueOf(String
												.valueOf(mSnoDataList.get(i)))
										+ 500);

								mCheckItem.add(mDynamicItemNameText.getText()
										.toString());

							}

							mDynamicItemNameText = (AutoCompleteTextView) findViewById(mItemPos);
							CommonMethods.prtMsg("chc::" + mCheckItem + "stt"
									+ mDynamicItemNameText.getText().toString());
							if (mCheckItem.contains(mDynamicItemNameText
									.getText().toString())) {

								// The alert only informs. The code below still runs for this row.
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										StockRouteTransfer.this);
								alertDialogBuilder.setTitle("ECPL");
								alertDialogBuilder
										.setMessage(
												"Item is Already Selected")
										.setCancelable(false)
										.setPositiveButton(
												"Ok",
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int id) {
														dialog.cancel();
													}
												});

								AlertDialog alertDialog = alertDialogBuilder
										.create();

								alertDialog.show();

							}

							// Offsets from the item-name id: +500 is quantity, +4500 is unit and
							// +1000 is price.
							mDynamicQuantityText = (EditText) findViewById(mItemPos + 500);
							mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
							mDynamicPriceText = (TextView) findViewById(mItemPos + 1000);
							// Choosing an item unlocks the quantity and unit fields of this row.
							mDynamicQuantityText.setFocusable(true);
							mDynamicQuantityText.setFocusableInTouchMode(true);
							mDynamicConversionText.setFocusable(true);
							mDynamicConversionText.setFocusable(true);

							mPriceTextPos = mItemPos + 1000;
							mPricepos = position;

							itemname = mDynamicItemNameText.getText()
									.toString().trim();

							// A price is computed only when a quantity is already present.
							if (mDynamicQuantityText.getText().toString()
									.length() > 0) {
								for (int i = 0; i < price.size(); i++) {

									if (String
											.valueOf(items.get(i))
											.equalsIgnoreCase(
													mDynamicItemNameText
															.getText()
															.toString())) {
										if (mDynamicConversionText.getText()
												.toString()
												.equalsIgnoreCase("KG")) {

											// A KG row is priced as unit price times quantity. For
											// example, 40 x 2.5 gives "100.00".
											mDynamicPriceText
													.setText(String.format(
															"%.2f",
															(Double.valueOf(String
																	.valueOf(price
																			.get(i)
																			.toString())) * Double
																	.valueOf(String
																			.valueOf(mDynamicQuantityText
																					.getText()
																					.toString())))));
										} else if (mDynamicConversionText
												.getText().toString()
												.equalsIgnoreCase("EA")) {
											CommonMethods
													.prtMsg("sixeeeeeeequantity::::::::::");
											// An EA row uses the secondary (per-piece) price. For
											// example, 6 x 12 gives "72.00".
											mDynamicPriceText
													.setText(String
															.format("%.2f",
																	(Double.valueOf(String
																			.valueOf(mDynamicQuantityText
																					.getText()
																					.toString())) * Double
																			.valueOf(String
																					.valueOf(arraysecondaryprice
																							.get(i)
																							.toString())))));
											CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::"
													+ item_secondaryconversion
															.get(i)
													+ "value:::"
													+ mDynamicQuantityText
															.getText()
															.toString()
													+ "value1::::::::"
													+ price.get(i));

										}

										else {

											mDynamicPriceText
													.setText(String
															.format("%.2f",
																	(Double.valueOf(String
																			.valueOf(price
																					.get(i)
																					.toString())) * Double
																			.valueOf(String
																					.valueOf(mDynamicQuantityText
																							.getText()
																							.toString())))));

										}

									}
								}

								// Prices and taxes are rebuilt from every row's price view.
								mPriceList = new ArrayList();
								mTotalPrice = 0;
								mVatTax = 0;
								mOtherTax = 0;
								for (int i = 0; i < mSnoDataList.size(); i++) {
									mDynamicPriceText = (TextView) findViewById(Integer
											.valueOf(String.valueOf(mSnoDataList
													.get(i))) + 1500);
									mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
											.valueOf(String.valueOf(mSnoDataList
													.get(i))) + 500);

									if (mDynamicPriceText.getText().toString()
											.length() > 0) {
										mPriceList.add(mDynamicPriceText.getText()
												.toString());
										// Tax rates are keyed "vat" + name and "other" + name, and
										// are percentages of the row price. For example, 5 on 200
										// adds 10.
										for (int x = 0; x < mTaxid.size(); x++) {
											if (String
													.valueOf(mTaxid.get(x))
													.equalsIgnoreCase(
															"vat"
																	+ mDynamicItemNameText
																			.getText()
																			.toString())) {
												if (mDynamicPriceText.getText()
														.toString().length() > 0) {

													mVatTax = mVatTax
															+ ((Double
																	.parseDouble(String
																			.valueOf(mTaxValue
																					.get(x))) * Double
																	.parseDouble(mDynamicPriceText
																			.getText()
																			.toString())) / 100);

												}
											}

											else if (String
													.valueOf(mTaxid.get(x))
													.equalsIgnoreCase(
															"other"
																	+ mDynamicItemNameText
																			.getText()
																			.toString())
													&& mDynamicPriceText.getText()
															.toString().length() > 0) {

												mOtherTax = mOtherTax
														+ ((Double
																.parseDouble(String
																		.valueOf(mTaxValue
																				.get(x))) * Double
																.parseDouble(mDynamicPriceText
																		.getText()
																		.toString())) / 100);

											}
										}
									}

									int idvalue = 0;
									// Finds the group of the active row so its tax and total
									// fields are updated.
									for (int j = 0; j < mRefferenceItemID.size(); j++) {
										if (String.valueOf(mItemPos)
												.equalsIgnoreCase(
														String.valueOf(mRefferenceItemID
																.get(j)))) {
											idvalue = Integer.valueOf(String
													.valueOf(mRefferenceVatID
															.get(j)));
										}
									}
									CommonMethods.prtMsg("ooooooooooooooo" + idvalue);
									mRefferenceValue = idvalue;
									mChildVatEdit = (EditText) findViewById(idvalue);

									mChildOtherTaxEdit = (EditText) findViewById(idvalue + 1000);

									mChildTotalPriceEdit = (EditText) findViewById(idvalue + 2000);

									mChildNetamountEdit = (EditText) findViewById(idvalue + 4000);

									mChildVatEdit.setText(String.format(
											"%.2f", mVatTax));
									mChildOtherTaxEdit.setText(String
											.format("%.2f", mOtherTax));
								}
								int j = 0;
								// Maps a group's vat id to its index in mRefferencePoint. For
								// example, vat id 22001 gives 0 and 22003 gives 2.
								int calc = mRefferenceValue - 22000 - 1;
								mRefferenceValue = mRefferenceValue + 2000;
								mChildTotalPriceEdit = (EditText) findViewById(mRefferenceValue);
								int size = Integer.valueOf(String.valueOf(mRefferencePoint
										.get(calc)));
								CommonMethods.prtMsg("hhhhhhhhhhhhhhhhh" + size
										+ mPriceList + j);
								mTotalPrice = 0;
								// The group's start point is 1-based. Summing begins at size - 1
								// and runs to the end of mPriceList, so a start of 3 sums from
								// index 2 onward.
								for (j = size - 1; j < mPriceList.size(); j++) {
									CommonMethods
											.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"
													+ mTotalPrice);

									mTotalPrice = mTotalPrice
											+ Double.parseDouble(String
													.valueOf(mPriceList.get(j)));

									CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"
											+ size
											+ mPriceList
											+ j
											+ Double.parseDouble(String
													.valueOf(mPriceList.get(j))));
									CommonMethods
											.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"
													+ mTotalPrice);
									mChildTotalPriceEdit.setText(String.format(
											"%.2f", mTotalPrice));
								}

								// Taxes are summed again, this time only over the group's rows
								// from its start point.
								mVatTax = 0;
								mOtherTax = 0;

								for (int i = size - 1; i < mSnoDataList.size(); i++) {
									mDynamicPriceText = (TextView) findViewById(Integer
											.valueOf(String.valueOf(mSnoDataList
													.get(i))) + 1500);
									mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
											.valueOf(String.valueOf(mSnoDataList
													.get(i))) + 500);

									if (mDynamicPriceText.getText().toString()
											.length() > 0) {
										mPriceList.add(mDynamicPriceText.getText()
												.toString());
										CommonMethods.prtMsg("llll" + mTaxid);
										for (int x = 0; x < mTaxid.size(); x++) {
											if (String
													.valueOf(mTaxid.get(x))
													.equalsIgnoreCase(
															"vat"
																	+ mDynamicItemNameText
																			.getText()
																			.toString())) {
												CommonMethods.prtMsg("llll"
														+ mTaxid);
												if (mDynamicPriceText.getText()
														.toString().length() > 0) {
													CommonMethods.prtMsg("taxval"
															+ mTaxValue.get(x));

													mVatTax = mVatTax
															+ ((Double
																	.parseDouble(String
																			.valueOf(mTaxValue
																					.get(x))) * Double
																	.parseDouble(mDynamicPriceText
																			.getText()
																			.toString())) / 100);

												}
											}

											else if (String
													.valueOf(mTaxid.get(x))
													.equalsIgnoreCase(
															"other"
																	+ mDynamicItemNameText
																			.getText()
																			.toString())
													&& mDynamicPriceText.getText()
															.toString().length() > 0) {

												mOtherTax = mOtherTax
														+ ((Double
																.parseDouble(String
																		.valueOf(mTaxValue
																				.get(x))) * Double
																.parseDouble(mDynamicPriceText
																		.getText()
																		.toString())) / 100);

											}
										}
									}
								}
								mChildVatEdit.setText(String.format("%.2f",
										mVatTax));
								mChildOtherTaxEdit.setText(String.format(
										"%.2f", mOtherTax));
								if (mChildTotalPriceEdit.getText().toString()
										.length() > 0) {

									if (mChildDiscountPriceEdit
											.getText().toString().length() > 0) {
										// Net amount is total + vat + other - discount. For
										// example, 100 + 5 + 2 - 10 gives "97.00".
										mChildNetamountEdit
												.setText(String
														.format("%.2f",
																(Double.parseDouble(mChildTotalPriceEdit
																		.getText()
																		.toString())
																		+ mVatTax + mOtherTax)
																		- (Double.parseDouble(mChildDiscountPriceEdit
																				.getText()
																				.toString()))));
										// Rewrites the total with two decimals.
										mChildTotalPriceEdit
												.setText(String.format(
														"%.2f",
														(Double.parseDouble(mChildTotalPriceEdit
																.getText()
																.toString()))));
									}

									else {
										// With no discount, net is total + vat + other.
										mChildNetamountEdit
												.setText(String.format(
														"%.2f",
														(Double.parseDouble(mChildTotalPriceEdit
																.getText()
																.toString())
																+ mVatTax + mOtherTax)));
										if (mChildTotalPriceEdit
												.getText().toString()
												.length() > 0) {
											mChildTotalPriceEdit
													.setText(String
															.valueOf(Double
																	.parseDouble(mChildTotalPriceEdit
																			.getText()
																			.toString())));
										}

									}
								}
							}

							mDynamicQuantityText = (EditText) findViewById(mItemPos + 500);
							mDynamicQuantityText.setFocusableInTouchMode(true);
							mDynamicQuantityText.setFocusable(true);

							mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
							mDynamicQuantityText.setFocusable(true);
							mDynamicQuantityText.setFocusableInTouchMode(true);
							mDynamicQuantityText.requestFocus();

						} else {

							mDynamicItemNameText = (AutoCompleteTextView) findViewById(mItemPos);
							mDynamicItemNameText.setText("");

							AlertDialog.Builder exit = new AlertDialog.Builder(
									StockRouteTransfer.this);

							exit.setTitle("Alert");
							exit.setIcon(R.drawable.alert);
							exit.setCancelable(false);

							exit.setMessage("Please Select the above fields");

							exit.setPositiveButton(
									"Ok",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface arg0, int arg1) {

											CommonMethods
													.prtMsg("wrong route::::::2nd:");

										}
									}

							);
							exit.show();
						}

					}

				});

		mDynamicConversionText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// mConvertedpos is set when a unit field gains focus. Offsets from it: -4500 is
				// name, -4000 is quantity, -3500 is price.
				mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
				mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
				mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
				mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
				mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);

			}
		});

		mDynamicConversionText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {

				mDynamicConversionText.setEnabled(true);
				if (arg1) {
					CommonMethods
							.prtMsg("current::: Refconvfocus:::::::::"
									+ mRefferecnceQty);
					CommonMethods
							.prtMsg("current::: itemqtyconvfocus:::::::::"
									+ itemqty);

					// Records this row as active so unit text and item selection act on it.
					mConvertedpos = arg0.getId();
					mDynamicConversionText = (AutoCompleteTextView) findViewById(mConvertedpos);
					mDynamicItemNameText = (AutoCompleteTextView) findViewById(mConvertedpos - 4500);
					mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
					mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);
					CommonMethods.prtMsg("hhhh");
					mItemPos = arg0.getId() - 4500;
					mDynamicItemNameText = (AutoCompleteTextView) findViewById(arg0
							.getId() - 4500);
					mDynamicQuantityText = (EditText) findViewById(arg0.getId() - 4000);
					mDynamicConversionText = (AutoCompleteTextView) findViewById(arg0.getId());
					mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);

				} else {
					mConvertedpos = arg0.getId();
					mDynamicConversionText = (AutoCompleteTextView) findViewById(mConvertedpos);
				}

			}
		});

		// check for empty values for all items Dialog For Item Seletion
		mDynamicItemNameText
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						mFirstTimeValue = true;
						// Any earlier row left without a unit is set back to KG after a toast.
						for (int k = 0; k < mSnoDataList.size() - 1; k++) {
							mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(k))) + 5000);
							if (mDynamicConversionText.getText().toString().length() == 0) {
								Toast.makeText(
										getApplicationContext(),
										"Please Enter Conversion",
										Toast.LENGTH_SHORT).show();
								mDynamicConversionText.setText("KG");
							}
						}

						if (hasFocus) {
							// Counts this focus gain, which the preClick check below uses.
							preClick++;
							boolean exit = false;
							if (!exit) {
								boolean move = false;
								// Looks for the first earlier row with an empty quantity.
								for (int i = 0; i < mSnoDataList.size() - 1; i++) {
									CommonMethods.prtMsg("ttttttt");
									mDynamicQuantityText = (EditText) findViewById(Integer
											.valueOf(String.valueOf(mSnoDataList
													.get(i))) + 1000);
									if (mDynamicQuantityText.getText()
											.toString().length() <= 0) {
										newquanpos = Integer.valueOf(String
												.valueOf(mSnoDataList.get(i)))
												+ 1000;
										move = true;
										// Setting i to the last index ends the loop, so newquanpos
										// keeps the first empty row.
										i = mSnoDataList.size() - 1;
										CommonMethods.prtMsg("ggggggggggggg"
												+ newquanpos);
									}
								}

								if (move && openqty < 0) {
									openDialogforQantity();
								}

							}

							// When the empty quantity found belongs to this row, the dialog opens
							// without the openqty check.
							if (newquanpos == v.getId() + 500) {
								boolean move = false;
								for (int i = 0; i < mSnoDataList.size() - 1; i++) {
									CommonMethods.prtMsg("ttttttt");
									mDynamicQuantityText = (EditText) findViewById(Integer
											.valueOf(String.valueOf(mSnoDataList
													.get(i))) + 1000);
									if (mDynamicQuantityText.getText()
											.toString().length() <= 0) {
										newquanpos = Integer.valueOf(String
												.valueOf(mSnoDataList.get(i)))
												+ 1000;
										move = true;
										i = mSnoDataList.size() - 1;
									}
								}
								if (move) {
									CommonMethods.prtMsg("ggggggggggggg"
											+ openqty);
									CommonMethods.prtMsg("wwwwwww"
											+ newquanpos);
									openDialogforQantity();
								}
							}

							// After repeated focus on item names, an empty quantity reopens the
							// dialog, but only when openqty is 0.
							if (preClick >= 2) {
								boolean move1 = false;
								for (int i = 0; i < mSnoDataList.size() - 1; i++) {
									CommonMethods.prtMsg("ttttttt");
									mDynamicQuantityText = (EditText) findViewById(Integer
											.valueOf(String.valueOf(mSnoDataList
													.get(i))) + 1000);
									if (mDynamicQuantityText.getText()
											.toString().length() <= 0) {
										newquanpos = Integer.valueOf(String
												.valueOf(mSnoDataList.get(i)))
												+ 1000;
										move1 = true;
										CommonMethods.prtMsg("ggggggggggggg"
												+ newquanpos);
									}
								}

								if (move1 && openqty == 0) {
									openDialogforQantity();
								}
							}

							mDynamicQuantityText = (EditText) findViewById(v
									.getId() + 500);
							mDynamicItemNameText = (AutoCompleteTextView) findViewById(v
									.getId());
							mItemPos = v.getId();
							mDynamicSnoText = (TextView) findViewById(v.getId()
									- 500);
							mDynamicItemNameText = (AutoCompleteTextView) findViewById(v.getId());
							mDynamicQuantityText = (EditText) findViewById(v
									.getId() + 500);

							// The open dialog is cancelled when focus returns to the item field of
							// the row that raised it.
							if (alertDialog != null
									&& mDilogCancelPos == v.getId()) {
								alertDialog.cancel();
								mDynamicItemNameText.requestFocus();

							} else if (mDilogCancelPos == v.getId()) {
							}
							if (!mDynamicSnoText.getText().toString()
									.equalsIgnoreCase("1")
									&& mOfferHide) {
								for (int i = 0; i < mSnoDataList.size(); i++) {
									mDynamicSnoText = (TextView) findViewById(Integer
											.valueOf(String.valueOf(mSnoDataList
													.get(i))));
								}
							}
							mDynamicItemNameText = (AutoCompleteTextView) findViewById(v.getId());
							mDynamicQuantityText = (EditText) findViewById(v.getId() + 500);
							// A name that was removed earlier and is typed again goes back into
							// the available lists.
							if (mDynamicItemNameText.getText().toString().length() > 0) {
								for (int i = 0; i < mRemovedItem.size(); i++) {
									if (String
											.valueOf(mRemovedItem.get(i))
											.equalsIgnoreCase(
													mDynamicItemNameText
															.getText()
															.toString())) {
										CommonMethods.prtMsg("kkkkkkkk" + mRemovedItem);
										items.add(String
												.valueOf(mRemovedItem.get(i)));
										price.add(String
												.valueOf(mRemovedPrice.get(i)));
										arraysecondaryprice
												.add(String.valueOf(mRemovedSecondaryPrice
														.get(i)));
										item_primaryconversion
												.add(String.valueOf(mRemovedPrimaryConversion
														.get(i)));
										item_secondaryconversion
												.add(String.valueOf(mRemovedSecondaryConversion
														.get(i)));
										CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
										CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
										mDynamicItemNameText = (AutoCompleteTextView) findViewById(mItemPos);
										if (mDynamicQuantityText.getText()
												.toString().length() > 0) {
											itemqty.add(String.valueOf(Double
													.valueOf(String
															.valueOf(RemovedQty
																	.get(i)))));
											arraysecondaryqty.add(String.valueOf(Double
													.valueOf(String
															.valueOf(RemovedSecondaryQty
																	.get(i)))));
											if (v.getId() != mItemNameID) {
											}
										} else {
											itemqty.add((String
													.valueOf(Double
															.valueOf(String
																	.valueOf(RemovedQty
																			.get(i))))));
											arraysecondaryqty.add((String
													.valueOf(Double
															.valueOf(String
																	.valueOf(RemovedSecondaryQty
																			.get(i))))));

										}
										// All seven removed lists drop the same index so they stay
										// parallel.
										mRemovedItem.remove(i);
										mRemovedPrice.remove(i);
										RemovedQty.remove(i);
										mRemovedSecondaryPrice.remove(i);
										RemovedSecondaryQty.remove(i);
										mRemovedPrimaryConversion.remove(i);
										mRemovedSecondaryConversion.remove(i);
										CommonMethods
												.prtMsg("kkkkkkkk"
														+ items
														+ price
														+ itemqty);
									}

								}
							}
							for (int i1 = 0; i1 < mSnoDataList.size(); i1++) {
								mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
										.valueOf(String.valueOf(mSnoDataList
												.get(i1))) + 500);

								for (int j = 0; j < mRemovedItem
										.size(); j++) {

									if (!String.valueOf(mRemovedItem.get(j))
											.equalsIgnoreCase(
													mDynamicItemNameText
															.getText()
															.toString())) {
										items.add(String
												.valueOf(mRemovedItem.get(j)));
										price.add(String
												.valueOf(mRemovedPrice.get(j)));
										arraysecondaryprice
												.add(String.valueOf(mRemovedSecondaryPrice
														.get(j)));
										item_primaryconversion
												.add(String.valueOf(mRemovedPrimaryConversion
														.get(j)));
										item_secondaryconversion
												.add(String.valueOf(mRemovedSecondaryConversion
														.get(j)));

										CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
										CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
										mDynamicItemNameText = (AutoCompleteTextView) findViewById(mItemPos);
										if (mDynamicQuantityText.getText()
												.toString().length() > 0) {
											itemqty.add(String.valueOf(Double
													.valueOf(String
															.valueOf(RemovedQty
																	.get(j)))));
											arraysecondaryqty.add(String.valueOf(Double
													.valueOf(String
															.valueOf(RemovedSecondaryQty
																	.get(j)))));
											if (v.getId() != mItemNameID) {
											}
										} else {
											itemqty.add((String
													.valueOf(Double
															.valueOf(String
																	.valueOf(RemovedQty
																			.get(j))))));
											arraysecondaryqty.add((String
													.valueOf(Double
															.valueOf(String
																	.valueOf(RemovedSecondaryQty
																			.get(j))))));
										}

										mRemovedItem.remove(j);
										mRemovedPrice.remove(j);
										RemovedQty.remove(j);
										mRemovedSecondaryPrice.remove(j);
										RemovedSecondaryQty.remove(j);
										mRemovedPrimaryConversion.remove(j);
										mRemovedSecondaryConversion.remove(j);
										CommonMethods
												.prtMsg("kkkkkkkk"
														+ items
														+ price
														+ itemqty);
									}
								}

							}

							// The adapter is rebuilt because items may now hold restored names.
							adaptor = new ArrayAdapter(
									StockRouteTransfer.this,
									R.layout.dropdown, R.id.textAutoComplete1,
									items);

							mDynamicItemNameText.setAdapter(adaptor);
							CommonMethods
									.prtMsg("llll" + items
											+ itemqty);
						} else {
							mDynamicItemNameText = (AutoCompleteTextView) findViewById(v.getId());
							// An item that is not in the list opens the item dialog
							CommonMethods.prtMsg("aaa" + items + itemqty);
							// Leaving with a name not in items opens the item dialog.
							if (!items.contains(mDynamicItemNameText.getText()
									.toString())) {
								newpos = v.getId();

								mItemPos = mDynamicItemNameText.getId();
								// The newest row is exempt, and so is a focus loss caused by the
								// close button.
								if (newpos != mItemNameID) {
									if (!closeBtnCheck) {
										newpos = v.getId();
										Toast.makeText(
												getApplicationContext(), "C",
												Toast.LENGTH_LONG).show();
										openDialogforItem();
									}
									// The close flag only suppresses one dialog.
									if (closeBtnCheck) {
										closeBtnCheck = false;
									}
								}

							}

							mDynamicQuantityText = (EditText) findViewById(v.getId() + 500);
							mDynamicPriceText = (TextView) findViewById(v.getId()
									+ 1000);

						}
					}

				});

		// Update Current Stock>>> Qty

		mDynamicQuantityText
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {

						if (hasFocus) {
							mFirstTimeValue1 = true;
							mDynamicConversionText = (AutoCompleteTextView) findViewById(
									mItemPos + 4500);
							mDynamicConversionText
									.setFocusableInTouchMode(true);
							mDynamicConversionText.setFocusable(true);
							// Resets the item-name focus counter.
							preClick = 0;

							closeBtnQuantityCheck = false;
							// Two rows means one filled row plus the trailing blank one. Split and
							// Transfer become available at that point.
							if (table_count == 2) {
								mSplitBut.setVisibility(View.VISIBLE);
								mPrintBut.setText("Transfer");
							}
							mDynamicQuantityText = (EditText) findViewById(v
									.getId());
							mItemPos = v.getId() - 500;
							mDynamicItemNameText = (AutoCompleteTextView) findViewById(v
									.getId() - 500);
							// The row's item comes back from the removed lists before its stock is
							// read.
							for (int i = 0; i < mRemovedItem.size(); i++) {
								if (String
										.valueOf(mRemovedItem.get(i))
										.equalsIgnoreCase(
												mDynamicItemNameText
														.getText()
														.toString())) {
									items.add(String.valueOf(mRemovedItem
											.get(i)));
									price.add(String.valueOf(mRemovedPrice
											.get(i)));
									itemqty.add(String.valueOf(RemovedQty
											.get(i)));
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

									CommonMethods.prtMsg("hit"
											+ items
											+ itemqty);
								}
							}

							mDynamicItemNameText = (AutoCompleteTextView) findViewById(v
									.getId() - 500);
							mDynamicQuantityText = (EditText) findViewById(v
									.getId());
							mDynamicConversionText = (AutoCompleteTextView) findViewById(v
									.getId() + 4000);
							// Only the first matching reference entry is used (break at the end).
							for (int i = 0; i < mRefferecnceItem.size(); i++) {
								if (String
										.valueOf(mRefferecnceItem.get(i))
										.equalsIgnoreCase(
												mDynamicItemNameText
														.getText()
														.toString())) {
									mItemValue = mDynamicItemNameText
											.getText().toString();
									if (mDynamicQuantityText
											.getText().toString()
											.length() > 0) {
										if (mDynamicConversionText
												.getText()
												.toString()
												.equalsIgnoreCase(
														"KG")) {
											CommonMethods.prtMsg("UUUUUUUUu" + mRefferecnceQty.get(i).toString());
											CommonMethods.prtMsg("Gokul1" + arraysecondaryqty.get(i).toString());
											CommonMethods.prtMsg("Prasath1" + mRefferecnceQty.get(i).toString());
											cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(i)));
											cutrrentQty = 0;
											// The newest (blank) row is skipped.
											for (int z = 0; z < mSnoDataList.size() - 1; z++) {

												mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
														.valueOf(mSnoDataList.get(z).toString()) + 500);
												mDynamicQuantityText = (EditText) findViewById(Integer
														.valueOf(mSnoDataList.get(z).toString()) + 1000);
												mDynamicConversionText = (AutoCompleteTextView) findViewById(Integer
														.valueOf(mSnoDataList.get(z).toString()) + 5000);

												if (mItemValue.equalsIgnoreCase(mDynamicItemNameText
														.getText()
														.toString())
														&& mDynamicConversionText
																.getText()
																.toString()
																.equalsIgnoreCase(
																		"KG")) {
													if (mDynamicQuantityText.getText().length() != 0) {
														cutrrentQty = cutrrentQty
																+ Double.valueOf(mDynamicQuantityText.getText().toString());
													}

												} else if (mItemValue
														.equalsIgnoreCase(mDynamicItemNameText
																.getText()
																.toString())
														&& mDynamicConversionText
																.getText()
																.toString()
																.equalsIgnoreCase("EA")
														&& mDynamicQuantityText
																.getText().length() != 0) {
													// EA rows count toward KG as quantity times the
													// conversion factor. For example, 4 EA at 0.5 is 2
													// KG.
													cutrrentQty = cutrrentQty
															+ Double.valueOf(mDynamicQuantityText
															.getText()
															.toString()) * Double.valueOf(conversion_factor.get(i).toString());
												}

											}

											// Offer rows
											for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {

												mDynamicItemNameTextforOffer = (AutoCompleteTextView) findViewById(Integer
														.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
												mDynamicQuantityTextforOffer = (EditText) findViewById(Integer
														.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
												mDynamicConversionTextforOffer = (AutoCompleteTextView) findViewById(Integer
														.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

												if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer
														.getText()
														.toString())
														&& mDynamicConversionTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase(
																"KG")) {
													if (mDynamicQuantityTextforOffer.getText().length() != 0) {
														cutrrentQty = cutrrentQty
																+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
													}

												} else if (mItemValue
														.equalsIgnoreCase(mDynamicItemNameTextforOffer
																.getText()
																.toString())
														&& mDynamicConversionTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase("EA")
														&& mDynamicQuantityTextforOffer
																.getText().length() != 0) {
													cutrrentQty = cutrrentQty
															+ Double.valueOf(mDynamicQuantityTextforOffer
															.getText()
															.toString()) * Double.valueOf(conversion_factor.get(i).toString());
												}

											}
											mDynamicQuantityText = (EditText) findViewById(v.getId());
											CommonMethods.prtMsg("qqqqqqqqqqqq" + cutrrentQty);
											// Stock shown while this row is edited. Start from the
											// checked primary stock, take away everything booked
											// in the rows and offer rows (this row included), then
											// add this row back, so only the other rows reduce it.
											// For example, a check of 50 with 15 booked, 3 of them
											// here, gives 50 - 15 + 3 = 38.
											cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
											CommonMethods
													.prtMsg("ooooooooooooo"
															+ i
															+ cutrrentQty);
											double x = 0;
											for (int u = 0; u < mRefferecnceQty.size(); u++) {
												if (mDynamicItemNameText
														.getText()
														.toString()
														.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
													x = Double.valueOf(String.valueOf(conversion_factor
															.get(u))) * 1000;
													// Turns this row's KG quantity into EA by dividing
													// by the conversion factor. For example, factor 0.5
													// and 2 KG give (1000 / 500) * 2 = 4 EA, which the
													// next step adds back to the EA stock.
													x = (1000 / x) * Double.valueOf(mDynamicQuantityText
															.getText()
															.toString());

												}
											}
											x = x + (Double.valueOf(arraysecondaryqty.get(i)));

											// The new stock is written at i and at every reference
											// entry with the same name.
											mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
											arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", x)));

											CommonMethods.prtMsg("Gokul" + x);

											for (int u = 0; u < mRefferecnceQty.size(); u++) {
												if (mDynamicItemNameText
														.getText()
														.toString()
														.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
													mRefferecnceQty.set(u,
															String.valueOf(cutrrentQty));
													mRefferecnceSecondaryQty.set(u,
															String.valueOf(String.format("%.2f", x)));
												}
											}

											// The field's error text is used to show the remaining
											// stock with three decimals.
											mDynamicQuantityText
													.setError(String.format(
															"%.3f",
															Double.parseDouble(String
																	.valueOf(cutrrentQty))));
											CommonMethods.prtMsg("Gokul2" + arraysecondaryqty.get(i).toString());
											CommonMethods.prtMsg("Prasath2" + mRefferecnceQty.get(i).toString());

										} else if (mDynamicConversionText
												.getText().toString()
												.equalsIgnoreCase("EA")) {

											CommonMethods.prtMsg("Gokul8" + arraysecondaryqty.get(i).toString());
											CommonMethods.prtMsg("Prasath3" + mRefferecnceQty.get(i).toString());

											if (mDynamicQuantityText
													.getText()
													.length() != 0) {
												cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) + Double.valueOf(mDynamicQuantityText.getText().toString());
												CommonMethods.prtMsg("TTTTTT" + cutrrentQty);
											}
											double x = 0;
											for (int u = 0; u < mRefferecnceQty.size(); u++) {
												if (mDynamicItemNameText
														.getText()
														.toString()
														.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
													x = Double.valueOf(String.valueOf(conversion_factor
															.get(u))) * 1000;
													// EA to KG is the factor times the quantity. For
													// example, factor 0.5 and 6 EA give 500 * 6 / 1000 =
													// 3 KG.
													x = (x * Double.valueOf(mDynamicQuantityText
															.getText()
															.toString())) / 1000;

													double check = Double.valueOf(String.valueOf(arraysecondaryqty.get(u)));
													double secondaryCheck = check + Double.valueOf(mRefferecnceQty.get(u).toString()) / Double.valueOf(String.valueOf(conversion_factor.get(u)));
													cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(u))) + Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(String.valueOf(conversion_factor.get(u)));
													check = Double.valueOf(mRefferecnceQty.get(u).toString());
													check += Double.valueOf(conversion_factor.get(u).toString()) * Double.valueOf(mDynamicQuantityText.getText().toString());
													check /= Double.valueOf(String.valueOf(conversion_factor.get(u)));
													check = Double.valueOf(String.valueOf(mRefferecnceQtyCheck.get(u))) - check;
													check += cutrrentQty;

													CommonMethods.prtMsg("PPPPPP" + check + "  " + cutrrentQty + "  " + mRefferecnceQtyCheck.get(u).toString() + " " + mRefferecnceQty.get(i).toString() + "  " + String.valueOf(arraysecondaryqty.get(u)) + "  " + conversion_factor.get(u).toString());
													if (Double.valueOf(mRefferecnceQtyCheck.get(u).toString()) < check) {
														cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) + Double.valueOf(mDynamicQuantityText.getText().toString());
													}

												}
											}

											// The EA stock is counted fresh from all rows, apart
											// from the newest.
											cutrrentQty = 0;
											for (int z = 0; z < mSnoDataList.size() - 1; z++) {

												mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
														.valueOf(mSnoDataList.get(z).toString()) + 500);
												mDynamicQuantityText = (EditText) findViewById(Integer
														.valueOf(mSnoDataList.get(z).toString()) + 1000);
												mDynamicConversionText = (AutoCompleteTextView) findViewById(Integer
														.valueOf(mSnoDataList.get(z).toString()) + 5000);

												if (mItemValue.equalsIgnoreCase(mDynamicItemNameText
														.getText()
														.toString())
														&& mDynamicConversionText
																.getText()
																.toString()
																.equalsIgnoreCase(
																		"EA")) {
													if (mDynamicQuantityText.getText().length() != 0) {
														cutrrentQty = cutrrentQty
																+ Double.valueOf(mDynamicQuantityText.getText().toString());
													}

												} else if (mItemValue
														.equalsIgnoreCase(mDynamicItemNameText
																.getText()
																.toString())
														&& mDynamicConversionText
														.getText()
														.toString()
														.equalsIgnoreCase("KG")
														&& mDynamicQuantityText
																.getText().length() != 0) {
													// KG rows count toward EA as quantity divided by the
													// factor. For example, 2 KG at 0.5 is 4 EA.
													cutrrentQty = cutrrentQty
															+ Double.valueOf(mDynamicQuantityText
															.getText()
															.toString()) / Double.valueOf(conversion_factor.get(i).toString());
												}

											}

											// Offer rows
											for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {

												mDynamicItemNameTextforOffer = (AutoCompleteTextView) findViewById(Integer
														.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
												mDynamicQuantityTextforOffer = (EditText) findViewById(Integer
														.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
												mDynamicConversionTextforOffer = (AutoCompleteTextView) findViewById(Integer
														.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

												if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer
														.getText()
														.toString())
														&& mDynamicConversionTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase(
																"EA")) {
													if (mDynamicQuantityTextforOffer.getText().length() != 0) {
														cutrrentQty = cutrrentQty
																+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
													}

												} else if (mItemValue
														.equalsIgnoreCase(mDynamicItemNameTextforOffer
																.getText()
																.toString())
														&& mDynamicConversionTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase("KG")
														&& mDynamicQuantityTextforOffer
																.getText().length() != 0) {
													cutrrentQty = cutrrentQty
															+ Double.valueOf(mDynamicQuantityTextforOffer
															.getText()
															.toString()) / Double.valueOf(conversion_factor.get(i).toString());
												}

											}
											mDynamicQuantityText = (EditText) findViewById(v.getId());

											// Same add-back as the KG case but counted in EA. KG
											// rows are divided by the conversion factor before
											// they are subtracted from the checked stock.
											cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());

											// The KG stock gets back the KG worth of this row's EA
											// quantity, as worked out in x above.
											x = x + Double.valueOf(String.valueOf(mRefferecnceQty.get(i)));
											mRefferecnceQty.set(i, String.valueOf(String.format("%.2f", x)));

											arraysecondaryqty.set(i, String.valueOf(cutrrentQty));

											for (int u = 0; u < mRefferecnceQty
													.size(); u++) {
												if (mDynamicItemNameText
														.getText()
														.toString()
														.equalsIgnoreCase(
																String.valueOf(mRefferecnceItem
																		.get(u)))) {
													mRefferecnceQty.set(u,
															String.valueOf(String.format("%.2f", x)));
													mRefferecnceSecondaryQty
															.set(u,
																	String.valueOf(cutrrentQty));
												}
											}
											CommonMethods.prtMsg("gokul" + cutrrentQty);
											CommonMethods.prtMsg("Gokul9" + arraysecondaryqty.get(i).toString());
											mDynamicQuantityText
													.setError(String.format("%.3f", Double.parseDouble(String.valueOf(cutrrentQty))));
											CommonMethods.prtMsg("Gokul4" + arraysecondaryqty.get(i).toString());
											CommonMethods.prtMsg("Prasath4" + mRefferecnceQty.get(i).toString());

										} else {
											if (mDynamicQuantityText
													.getText()
													.length() != 0) {
												cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(i))) + Double.valueOf(mDynamicQuantityText.getText().toString());
											}
											double x = 0;
											for (int u = 0; u < mRefferecnceQty.size(); u++) {
												if (mDynamicItemNameText
														.getText()
														.toString()
														.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
													x = Double.valueOf(String.valueOf(conversion_factor
															.get(u))) * 1000;
													x = (1000 / x) * Double.valueOf(mDynamicQuantityText
															.getText()
															.toString());

												}
											}
											x = x + (Double.valueOf(arraysecondaryqty.get(i)));
											mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
											arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", x)));
											for (int u = 0; u < mRefferecnceQty.size(); u++) {
												if (mDynamicItemNameText
														.getText()
														.toString()
														.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
													mRefferecnceQty.set(u,
															String.valueOf(cutrrentQty));
													mRefferecnceSecondaryQty
															.set(u,
																	String.valueOf(String.format("%.2f", x)));
												}
											}

										}

									} else {

										// The quantity is empty, so nothing is added back. Only
										// the stock left after the other rows is shown.
										mDynamicQuantityText = (EditText) findViewById(v.getId());
										mDynamicItemNameText = (AutoCompleteTextView) findViewById(v
												.getId() - 500);
										mItemValue = mDynamicItemNameText
												.getText().toString();
										CommonMethods.prtMsg("hhhhhhhhhhh"
												+ items
												+ mRefferecnceQty
												+ i);
										if (mDynamicConversionText
												.getText().toString()
												.equalsIgnoreCase("KG")) {

											CommonMethods
													.prtMsg("current QtyKG::::::::"
															+ mRefferecnceQty);
											cutrrentQty = 0;
											// This count includes the newest row.
											for (int z = 0; z < mSnoDataList.size(); z++) {

												mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
														.valueOf(mSnoDataList.get(z).toString()) + 500);
												mDynamicQuantityText = (EditText) findViewById(Integer
														.valueOf(mSnoDataList.get(z).toString()) + 1000);
												mDynamicConversionText = (AutoCompleteTextView) findViewById(Integer
														.valueOf(mSnoDataList.get(z).toString()) + 5000);

												if (mItemValue.equalsIgnoreCase(mDynamicItemNameText
														.getText()
														.toString())
														&& mDynamicConversionText
																.getText()
																.toString()
																.equalsIgnoreCase(
																		"KG")) {
													if (mDynamicQuantityText.getText().length() != 0) {
														cutrrentQty = cutrrentQty
																+ Double.valueOf(mDynamicQuantityText.getText().toString());
													}

												} else if (mItemValue
														.equalsIgnoreCase(mDynamicItemNameText
																.getText()
																.toString())
														&& mDynamicConversionText
														.getText()
														.toString()
														.equalsIgnoreCase("EA")
														&& mDynamicQuantityText
																.getText().length() != 0) {
													cutrrentQty = cutrrentQty
															+ Double.valueOf(mDynamicQuantityText
															.getText()
															.toString()) * Double.valueOf(conversion_factor.get(i).toString());
												}

											}

											// Offer rows
											for (int z = 0; z < mSnoDataListforOffer.size(); z++) {

												mDynamicItemNameTextforOffer = (AutoCompleteTextView) findViewById(Integer
														.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
												mDynamicQuantityTextforOffer = (EditText) findViewById(Integer
														.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
												mDynamicConversionTextforOffer = (AutoCompleteTextView) findViewById(Integer
														.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

												if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer
														.getText()
														.toString())
														&& mDynamicConversionTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase(
																"KG")) {
													if (mDynamicItemNameTextforOffer
															.getText().length() != 0) {
														cutrrentQty = cutrrentQty
																+ Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
													}

												} else if (mItemValue
														.equalsIgnoreCase(mDynamicItemNameTextforOffer
																.getText()
																.toString())
														&& mDynamicConversionTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase("EA")
														&& mDynamicItemNameTextforOffer
																.getText().length() != 0) {
													cutrrentQty = cutrrentQty
															+ Double.valueOf(mDynamicQuantityTextforOffer
															.getText()
															.toString()) * Double.valueOf(conversion_factor.get(i).toString());
												}

											}
											mDynamicQuantityText = (EditText) findViewById(v.getId());
											CommonMethods.prtMsg("qqqqqqqqqqqq" + cutrrentQty);

											cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty;

											mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
											CommonMethods.prtMsg("qqqqqqqqqqqq" + cutrrentQty);

											mDynamicQuantityText
													.setError(String.format(
															"%.3f",
															Double.parseDouble(String
																	.valueOf(cutrrentQty))));

										} else if (mDynamicConversionText
												.getText().toString()
												.equalsIgnoreCase("EA")) {

											// A stored secondary quantity of "NaN" shows as 0
											// instead of being formatted.
											if (String
													.valueOf(arraysecondaryqty
															.get(i))
													.equalsIgnoreCase("NaN")) {
												mDynamicQuantityText
														.setError("0");
											} else {

												CommonMethods
														.prtMsg("current QtyEA::::::::"
																+ mRefferecnceQty);
												mDynamicQuantityText
														.setError(String
																.format("%.3f",
																		Double.parseDouble(String
																				.valueOf(cutrrentQty))));
											}

										} else {

											mDynamicQuantityText
													.setError(String.format(
															"%.3f",
															Double.parseDouble(String
																	.valueOf(cutrrentQty))));
										}

									}

									break;

								}

							}

							mDynamicConversionText = (AutoCompleteTextView) findViewById(v.getId()
									+ 4000);
							// Offer stock for the same item follows the new figure, in the primary
							// list for KG and the secondary list for EA.
							for (int i = 0; i < itemsforOffer.size(); i++) {
								if (String.valueOf(itemsforOffer.get(i))
										.equalsIgnoreCase(
												mDynamicItemNameText.getText()
														.toString())
										&& mDynamicQuantityText.getText()
												.toString().length() > 0) {
									if (mDynamicConversionText.getText()
											.toString().equalsIgnoreCase("KG")) {
										itemqtyforOffer.set(i,
												String.valueOf(cutrrentQty));

									} else if (mDynamicConversionText.getText()
											.toString().equalsIgnoreCase("EA")) {
										SecondaryitemqtyforOffer.set(i,
												String.valueOf(cutrrentQty));

									} else {

										itemqtyforOffer.set(i,
												String.valueOf(cutrrentQty));

									}

								}
							}
							for (int i = 0; i < mRemovedItemforOffer
									.size(); i++) {
								if (String.valueOf(mRemovedItemforOffer.get(i))
										.equalsIgnoreCase(
												mDynamicItemNameText.getText()
														.toString())
										&& mDynamicQuantityText.getText()
												.toString().length() > 0) {
									if (mDynamicConversionText.getText()
											.toString().equalsIgnoreCase("KG")) {
										RemovedQtyforOffer.set(i,
												String.valueOf(cutrrentQty));

									} else if (mDynamicConversionText.getText()
											.toString().equalsIgnoreCase("EA")) {
										RemovedSecondaryQtyforOffer.set(i,
												String.valueOf(cutrrentQty));

									} else {

										RemovedQtyforOffer.set(i,
												String.valueOf(cutrrentQty));

									}
								}
							}
							// Positions are saved for the text listener: price is +500 and the
							// dialog target is the item field (-500).
							mDynamicQuantityText = (EditText) findViewById(v
									.getId());
							mPriceTextPos = v.getId() + 500;
							mQuantityPos = v.getId();
							mDilogCancelPos = mQuantityPos - 500;
							// Focus on the newest row's quantity field appends another row. The
							// screen therefore always ends with one blank row.
							if (v.getId() == mRowID) {
								addRow();

							}
						} else {
							mFirstTimeValue1 = false;
							CommonMethods.prtMsg("hhhh");
							mItemPos = v.getId() - 500;
							mDynamicItemNameText = (AutoCompleteTextView) findViewById(v
									.getId() - 500);
							mDynamicQuantityText = (EditText) findViewById(v.getId());

							mDynamicConversionText = (AutoCompleteTextView) findViewById(v.getId() + 4000);
							for (int i = 0; i < mRefferecnceItem.size(); i++) {
								if (String.valueOf(mRefferecnceItem.get(i))
										.equalsIgnoreCase(
												mDynamicItemNameText.getText()
														.toString())
										&& mDynamicQuantityText.getText()
										.toString().length() > 0) {
									if (mDynamicConversionText.getText()
											.toString().equalsIgnoreCase("KG")) {
										CommonMethods.prtMsg("Gokul6" + arraysecondaryqty.get(i).toString());
										CommonMethods.prtMsg("Prasath5" + mRefferecnceQty.get(i).toString());
										mMoveAlow = true;
										if (mDynamicQuantityText.getText()
												.length() != 0) {
											// Leaving the field takes the row's quantity out of
											// the stock again, which reverses the add-back done on
											// focus. For example, 41 in stock with 3 typed leaves
											// 38.
											cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(i))) - Double.valueOf(mDynamicQuantityText.getText().toString());
											mMoveAlow = false;
										}

										double x = 0;
										for (int u = 0; u < mRefferecnceQty.size(); u++) {
											if (mDynamicItemNameText
													.getText()
													.toString()
													.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
												x = Double.valueOf(String.valueOf(conversion_factor
														.get(u))) * 1000;
												x = (1000 / x) * Double.valueOf(mDynamicQuantityText
														.getText()
														.toString());

											}
										}
										// The EA stock loses the same amount counted in EA. For
										// example, 3 KG at factor 0.5 is 6 EA.
										x = (Double.valueOf(arraysecondaryqty.get(i))) - x;

										mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
										arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", x)));

										for (int u = 0; u < mRefferecnceQty.size(); u++) {
											if (mDynamicItemNameText
													.getText()
													.toString()
													.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
												mRefferecnceQty.set(u,
														String.valueOf(cutrrentQty));
												mRefferecnceSecondaryQty
														.set(u,
																String.valueOf(String.format("%.2f", x)));
											}
										}

										CommonMethods.prtMsg("Gokul7" + arraysecondaryqty.get(i).toString());
										CommonMethods.prtMsg("Prasath6" + mRefferecnceQty.get(i).toString());

									} else if (mDynamicConversionText
											.getText().toString()
											.equalsIgnoreCase("EA")) {

										CommonMethods.prtMsg("Gokul8" + arraysecondaryqty.get(i).toString());
										CommonMethods.prtMsg("Prasath7" + mRefferecnceQty.get(i).toString());

										if (mDynamicQuantityText.getText()
												.length() != 0) {
											// For an EA row the EA stock loses the typed count and
											// the KG stock loses factor times count (line below).
											// Both lists are then written back for every entry of
											// the item.
											cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) - Double.valueOf(mDynamicQuantityText.getText().toString());
											CommonMethods.prtMsg("TTTTTT" + cutrrentQty);
										}

										double x = 0;
										for (int u = 0; u < mRefferecnceQty.size(); u++) {
											if (mDynamicItemNameText
													.getText()
													.toString()
													.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
												x = Double.valueOf(String.valueOf(conversion_factor
														.get(u))) * 1000;
												x = (x * Double.valueOf(mDynamicQuantityText
														.getText()
														.toString())) / 1000;

											}
										}

										x = Double.valueOf(String.valueOf(mRefferecnceQty.get(i))) - x;

										mRefferecnceQty.set(i, String.valueOf(String.format("%.2f", x)));
										arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
										for (int u = 0; u < mRefferecnceQty.size(); u++) {
											if (mDynamicItemNameText
													.getText()
													.toString()
													.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
												mRefferecnceQty.set(u,
														String.valueOf(String.format("%.2f", x)));
												mRefferecnceSecondaryQty
														.set(u,
																String.valueOf(cutrrentQty));
											}
										}

										CommonMethods.prtMsg("gokul" + cutrrentQty);
										CommonMethods.prtMsg("Gokul9" + arraysecondaryqty.get(i).toString());
										CommonMethods.prtMsg("Prasath8" + mRefferecnceQty.get(i).toString());

									} else {
										cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(i))) - Double.valueOf(mDynamicQuantityText.getText().toString());

										double x = 0;
										for (int u = 0; u < mRefferecnceQty.size(); u++) {
											if (mDynamicItemNameText
													.getText()
													.toString()
													.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
												x = Double.valueOf(String.valueOf(conversion_factor
														.get(u))) * 1000;
												x = (1000 / x) * Double.valueOf(mDynamicQuantityText
														.getText()
														.toString());

											}
										}
										x = (Double.valueOf(arraysecondaryqty.get(i))) - x;

										mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
										arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", x)));

										for (int u = 0; u < mRefferecnceQty.size(); u++) {
											if (mDynamicItemNameText
													.getText()
													.toString()
													.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
												mRefferecnceQty.set(u,
														String.valueOf(cutrrentQty));
												mRefferecnceSecondaryQty
														.set(u,
																String.valueOf(String.format("%.2f", x)));
											}
										}
									}
								}

							}

							mDynamicConversionText = (AutoCompleteTextView) findViewById(v.getId()
									+ 4000);
							for (int i = 0; i < itemsforOffer.size(); i++) {
								if (String.valueOf(itemsforOffer.get(i))
										.equalsIgnoreCase(
												mDynamicItemNameText.getText()
														.toString())
										&& mDynamicQuantityText.getText()
										.toString().length() > 0) {
									if (mDynamicConversionText.getText()
											.toString().equalsIgnoreCase("KG")) {
										itemqtyforOffer.set(i,
												String.valueOf(cutrrentQty));

									} else if (mDynamicConversionText.getText()
											.toString()
											.equalsIgnoreCase("EA")) {
										SecondaryitemqtyforOffer.set(i,
												String.valueOf(cutrrentQty));

									} else {

										itemqtyforOffer.set(i,
												String.valueOf(cutrrentQty));

									}

								}
							}
							mDynamicConversionText = (AutoCompleteTextView) findViewById(v.getId()
									+ 4000);
							for (int i = 0; i < mRemovedItemforOffer
									.size(); i++) {
								if (String.valueOf(mRemovedItemforOffer
										.get(i))
										.equalsIgnoreCase(
												mDynamicItemNameText.getText()
														.toString())
										&& mDynamicQuantityText.getText()
										.toString().length() > 0) {
									if (mDynamicConversionText.getText()
											.toString().equalsIgnoreCase("KG")) {
										RemovedQtyforOffer.set(i,
												String.valueOf(cutrrentQty));

									} else if (mDynamicConversionText.getText()
											.toString()
											.equalsIgnoreCase("EA")) {
										RemovedSecondaryQtyforOffer.set(i,
												String.valueOf(cutrrentQty));

									} else {

										RemovedQtyforOffer.set(i,
												String.valueOf(cutrrentQty));

									}
								}
							}
							mDynamicQuantityText.setError(null);
							mDynamicQuantityText = (EditText) findViewById(v
									.getId());
							// A negative remainder means more was booked than the stock holds, so
							// the quantity dialog opens for this same row.
							if (cutrrentQty < 0) {

								newquanpos = v.getId();
								openDialogforQantity();
								CommonMethods.prtMsg("ttt");
							} else if (mDynamicQuantityText.getText()
									.toString().length() <= 0) {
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
									openDialogforQantity();
								}
							} else {
								// The quantity is filled, so mOfferHide is set.
								mOfferHide = true;
								mDynamicItemNameText = (AutoCompleteTextView) findViewById(v
										.getId() - 500);
								mDynamicQuantityText = (EditText) findViewById(v
										.getId());
							}

							mDynamicQuantityText = (EditText) findViewById(v
									.getId());
						}
					}

				});

		// Param Calculations...
		mDynamicQuantityText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// The text listener acts on the row saved in mQuantityPos, not on the view that
				// fired it.
				mDynamicPriceText = (TextView) findViewById(mPriceTextPos);
				mDynamicItemNameText = (AutoCompleteTextView) findViewById(mQuantityPos - 500);
				mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
				mDynamicConversionText = (AutoCompleteTextView) findViewById(mQuantityPos + 4000);
				// EA takes whole numbers only, so a typed '.' resets the field to 0.
				if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")
						&& mDynamicQuantityText.getText().toString().contains(".")) {
					mDynamicQuantityText.getText().clear();
					mDynamicQuantityText.requestFocus();
					mDynamicQuantityText.setText("0");
				}
				if (String.valueOf(s).length() > 0) {
					if (String.valueOf(s).length() >= 1) {
						// A lone "-", "0" or "+" is rejected with a toast and cleared.
						if ((!String.valueOf(s).equalsIgnoreCase("-"))
								&& (!String.valueOf(s).equalsIgnoreCase("0"))
								&& (!String.valueOf(s).equalsIgnoreCase("+"))) {
							// A leading '.' becomes "0." with the cursor placed after it.
							if (mDynamicQuantityText.getText().toString().startsWith(".")) {
								mDynamicQuantityText.setText("0.");
								mDynamicQuantityText.setSelection(2);
							} else {
								for (int i = 0; i < mRefferecncePrice.size(); i++) {

									if (String
											.valueOf(mRefferecnceItem.get(i))
											.equalsIgnoreCase(
													mDynamicItemNameText.getText()
															.toString())
											&& (mDynamicQuantityText.getText()
											.toString().length() > 0)
											&& !mDynamicQuantityText
											.getText()
											.toString()
											.equalsIgnoreCase(
													"0.0")) {

										if (mDynamicConversionText.getText()
												.toString()
												.equalsIgnoreCase("KG")) {
											CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText
													.getText().toString());
										} else if (mDynamicConversionText.getText()
												.toString()
												.equalsIgnoreCase("EA")) {
											CommonMethods
													.prtMsg("sixeeeeeeequantity::::::::::");
											CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::" + item_secondaryconversion
													.get(i)
													+ "value:::"
													+ mDynamicQuantityText
													.getText()
													.toString()
													+ "value1::::::::"
													+ price.get(i));
											CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText
													.getText().toString());

										}

										else {

											mDynamicPriceText
													.setText(String
															.format("%.2f",
																	(Double.valueOf(String
																			.valueOf(mRefferecncePrice
																					.get(i)
																					.toString())) * Double
																			.valueOf(String
																					.valueOf(mDynamicQuantityText
																							.getText()
																							.toString())))));
											CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText
													.getText().toString());

										}
									}

								}

								CommonMethods
										.prtMsg("before calling conversion onclick::::::::::");

								for (int i = 0; i < mRefferecnceItem
										.size(); i++) {

									if (String.valueOf(mRefferecnceItem.get(i))
											.equalsIgnoreCase(
													mDynamicItemNameText.getText()
															.toString())) {
										if (mDynamicConversionText.getText()
												.toString()
												.equalsIgnoreCase("KG")) {
											if (mDynamicQuantityText.getText()
													.toString().length() > 0) {
												CommonMethods
														.prtMsg("current::: Ref:::::::::"
																+ mRefferecnceQty);
												CommonMethods
														.prtMsg("current::: itemqty:::::::::"
																+ itemqty);

												if (mDynamicQuantityText
														.getText().length() != 0) {
													// Shown stock is the stored stock minus the typed
													// amount. The stored figure already holds this row's
													// add-back from focus.
													cutrrentQty = Double
															.valueOf(String
																	.valueOf(mRefferecnceQty
																			.get(i)))
															- Double.valueOf(mDynamicQuantityText
																	.getText()
																	.toString());

												}
												// Going below zero opens the quantity dialog, but
												// only if openqty is 0.
												if (cutrrentQty < 0) {
													newquanpos = mQuantityPos;
													if (openqty == 0)
														openDialogforQantity();
												}

											}

											mDynamicQuantityText
													.setError(String.format("%.3f",
															Double.parseDouble(String
																	.valueOf(cutrrentQty))));
											CommonMethods.prtMsg("gggggggggg"
													+ itemqty + i);
										} else if (mDynamicConversionText
												.getText().toString()
												.equalsIgnoreCase("EA")) {

											if (mDynamicQuantityText.getText()
													.toString().length() > 0) {

												if (mDynamicQuantityText
														.getText().length() != 0) {
													// EA rows are checked against the EA stock.
													cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) - Double.valueOf(mDynamicQuantityText.getText().toString());
												}
												if (cutrrentQty < 0) {
													newquanpos = mQuantityPos;
													if (openqty == 0)
														openDialogforQantity();
												}

											}
											mDynamicQuantityText
													.setError(String.format("%.3f",
															Double.parseDouble(String
																	.valueOf(cutrrentQty))));
											CommonMethods.prtMsg("gggggggggg"
													+ itemqty + i);
										} else {
											if (mDynamicQuantityText.getText()
													.toString().length() > 0) {

												if (mDynamicQuantityText
														.getText().length() != 0) {
													cutrrentQty = Double
															.valueOf(String
																	.valueOf(mRefferecnceQty
																			.get(i)))
															- Double.valueOf(mDynamicQuantityText
																	.getText()
																	.toString());

												}
												if (cutrrentQty < 0) {
													newquanpos = mQuantityPos;
													if (openqty == 0)
														openDialogforQantity();
												}

											}
											mDynamicQuantityText
													.setError(String.format("%.3f",
															Double.parseDouble(String
																	.valueOf(cutrrentQty))));
											CommonMethods.prtMsg("gggggggggg"
													+ itemqty + i);
										}

									}
								}

								// Totals are recomputed after every edit.
								mPriceList = new ArrayList();
								mTotalPrice = 0;
								mVatTax = 0;
								mOtherTax = 0;
								for (int i = 0; i < mSnoDataList.size(); i++) {
									mDynamicPriceText = (TextView) findViewById(Integer
											.valueOf(String
													.valueOf(mSnoDataList
															.get(i)))
											+ 1500);
									mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
											.valueOf(String
													.valueOf(mSnoDataList
															.get(i)))
											+ 500);

									if (mDynamicPriceText.getText().toString().length() > 0) {
										mPriceList.add(mDynamicPriceText.getText()
												.toString());
										CommonMethods.prtMsg("llll" + mTaxid);
										for (int x = 0; x < mTaxid.size(); x++) {
											if (String.valueOf(mTaxid.get(x))
													.equalsIgnoreCase(
															"vat"
																	+ mDynamicItemNameText
																	.getText()
																	.toString())) {
												CommonMethods.prtMsg("llll" + mTaxid);
												if (mDynamicPriceText.getText()
														.toString().length() > 0) {
													CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
													mVatTax = mVatTax
															+ ((Double
															.parseDouble(String
																	.valueOf(mTaxValue
																			.get(x))) * Double.parseDouble(mDynamicPriceText
															.getText()
															.toString())) / 100);

												}
											}

											else if (String.valueOf(mTaxid.get(x))
													.equalsIgnoreCase(
															"other"
																	+ mDynamicItemNameText
																	.getText()
																	.toString())
													&& mDynamicPriceText.getText()
															.toString().length() > 0) {

												mOtherTax = mOtherTax
														+ ((Double
														.parseDouble(String
																.valueOf(mTaxValue
																		.get(x))) * Double.parseDouble(mDynamicPriceText
														.getText()
														.toString())) / 100);

											}
										}
									}
									int idvalue = 0;
									for (int j = 0; j < mRefferenceItemID.size(); j++) {
										if (String
												.valueOf(
														mQuantityPos - 500)
												.equalsIgnoreCase(
														String.valueOf(mRefferenceItemID
																.get(j)))) {
											idvalue = Integer
													.valueOf(String
															.valueOf(mRefferenceVatID
																	.get(j)));
										}
									}
									CommonMethods.prtMsg("ooooooooooooooo" + idvalue);
									mRefferenceValue = idvalue;
									mChildVatEdit = (EditText) findViewById(idvalue);

									mChildOtherTaxEdit = (EditText) findViewById(idvalue + 1000);

									mChildTotalPriceEdit = (EditText) findViewById(idvalue + 2000);
									mChildVatEdit
											.setText(String.format(
													"%.2f",
													mVatTax));
									mChildNetamountEdit = (EditText) findViewById(idvalue + 4000);

									mChildOtherTaxEdit
											.setText(String
													.format("%.2f",
															mOtherTax));
								}
								int j = 0;
								int calc = mRefferenceValue - 22000 - 1;
								mRefferenceValue = mRefferenceValue + 2000;

								mChildTotalPriceEdit = (EditText) findViewById(mRefferenceValue);
								// Starts the group total at 0, so a group with no priced rows
								// shows 0.
								mChildTotalPriceEdit.setText("0");
								int size = Integer.valueOf(String.valueOf(mRefferencePoint
										.get(calc)));
								CommonMethods.prtMsg("hhhhhhhhhhhhhhhhh" + size
										+ mPriceList + j + mPriceList.size()
										+ String.valueOf(size - 1));
								mTotalPrice = 0;
								for (j = Integer.valueOf(String.valueOf(size - 1)); j < mPriceList.size(); j++) {
									CommonMethods
											.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"
													+ mTotalPrice);
									mTotalPrice = mTotalPrice
											+ Double.parseDouble(String
											.valueOf(mPriceList.get(j)));
									CommonMethods
											.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"
													+ size
													+ mPriceList
													+ j
													+ Double.parseDouble(String
													.valueOf(mPriceList.get(j))));
									CommonMethods
											.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"
													+ mTotalPrice);
									mChildTotalPriceEdit.setText(String.format(
											"%.2f", mTotalPrice));
								}

								mVatTax = 0;
								mOtherTax = 0;
								for (int i = size - 1; i < mSnoDataList.size(); i++) {
									mDynamicPriceText = (TextView) findViewById(Integer
											.valueOf(String
													.valueOf(mSnoDataList
															.get(i)))
											+ 1500);
									mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
											.valueOf(String
													.valueOf(mSnoDataList
															.get(i)))
											+ 500);

									if (mDynamicPriceText.getText().toString().length() > 0) {
										mPriceList.add(mDynamicPriceText.getText()
												.toString());
										CommonMethods.prtMsg("llll" + mTaxid);
										for (int x = 0; x < mTaxid.size(); x++) {
											if (String.valueOf(mTaxid.get(x))
													.equalsIgnoreCase(
															"vat"
																	+ mDynamicItemNameText
																	.getText()
																	.toString())) {
												CommonMethods.prtMsg("llll" + mTaxid);
												if (mDynamicPriceText.getText()
														.toString().length() > 0) {
													CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
													mVatTax = mVatTax
															+ ((Double
															.parseDouble(String
																	.valueOf(mTaxValue
																			.get(x))) * Double.parseDouble(mDynamicPriceText
															.getText()
															.toString())) / 100);

												}
											}

											else if (String.valueOf(mTaxid.get(x))
													.equalsIgnoreCase(
															"other"
																	+ mDynamicItemNameText
																	.getText()
																	.toString())
													&& mDynamicPriceText.getText()
															.toString().length() > 0) {

												mOtherTax = mOtherTax
														+ ((Double
														.parseDouble(String
																.valueOf(mTaxValue
																		.get(x))) * Double.parseDouble(mDynamicPriceText
														.getText()
														.toString())) / 100);

											}
										}
									}
								}
								mChildVatEdit.setText(String.format(
										"%.2f", mVatTax));
								mChildOtherTaxEdit.setText(String
										.format("%.2f", mOtherTax));
								if (mChildTotalPriceEdit.getText().toString()
										.length() > 0) {

									if (mChildDiscountPriceEdit
											.getText().toString().length() > 0) {
										mChildNetamountEdit
												.setText(String
														.format("%.2f",
																(Double.parseDouble(mChildTotalPriceEdit
																		.getText()
																		.toString())
																		+ mVatTax + mOtherTax)
																		- (Double.parseDouble(mChildDiscountPriceEdit
																				.getText()
																				.toString()))));
										mChildTotalPriceEdit
												.setText(String.format(
														"%.2f",
														(Double.parseDouble(mChildTotalPriceEdit
																.getText()
																.toString()))));
									}

									else {
										mChildNetamountEdit
												.setText(String.format(
														"%.2f",
														(Double.parseDouble(mChildTotalPriceEdit
																.getText()
																.toString())
																+ mVatTax + mOtherTax)));
										if (mChildTotalPriceEdit
												.getText().toString()
												.length() > 0) {
											mChildTotalPriceEdit
													.setText(String
															.valueOf(Double
																	.parseDouble(mChildTotalPriceEdit
																			.getText()
																			.toString())));
										}

									}
								}
							}
						} else {
							CommonMethods.prtMsg("point methos:::");
							Toast.makeText(getApplicationContext(),
									"Type a Valid Number",
									Toast.LENGTH_SHORT).show();
							mDynamicQuantityText.setText("");
						}
					} else {
						for (int i = 0; i < price.size(); i++) {
							if (String.valueOf(items.get(i))
									.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
								if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("KG")) {
									mDynamicPriceText.setText(String.format("%.2f",
											(Double.valueOf(String.valueOf(price.get(i).toString()))
													* Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())))));
									CommonMethods.prtMsg("priceeeeeeeeee::::::::::"
											+ mDynamicPriceText.getText().toString());
								} else if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("EA")) {
									CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
									mDynamicPriceText.setText(String.format("%.2f",
											(Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))
													* Double.valueOf(String.valueOf(arraysecondaryprice.get(i).toString())))));
									CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::"
											+ item_secondaryconversion.get(i) + "value:::"
											+ mDynamicQuantityText.getText().toString()
											+ "value1::::::::" + price.get(i));
									CommonMethods.prtMsg("priceeeeeeeeee::::::::::"
											+ mDynamicPriceText.getText().toString());
								} else {
									mDynamicPriceText.setText(String.format("%.2f",
											(Double.valueOf(String.valueOf(price.get(i).toString()))
													* Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())))));
									CommonMethods.prtMsg("priceeeeeeeeee::::::::::"
											+ mDynamicPriceText.getText().toString());
								}
							}
						}
						CommonMethods.prtMsg("before calling conversion onclick::::::::::");
						mDynamicConversionText = (AutoCompleteTextView) findViewById(mQuantityPos + 4000);
						for (int i = 0; i < items.size(); i++) {
							if (String.valueOf(items.get(i))
									.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
								if (mDynamicQuantityText.getText().toString().length() > 0) {
									if (mDynamicConversionText.getText().toString()
											.equalsIgnoreCase("KG")) {
										if (mDynamicQuantityText.getText().length() != 0) {
											cutrrentQty = Double.valueOf(String.valueOf(itemqty.get(i)))
													- Double.valueOf(mDynamicQuantityText.getText().toString());
										}
									} else if (mDynamicConversionText.getText().toString()
											.equalsIgnoreCase("EA")) {
										if (mDynamicQuantityText.getText().length() != 0) {
											cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))
													- Double.valueOf(mDynamicQuantityText.getText().toString());
										}
									} else if (mDynamicQuantityText.getText().length() != 0) {
										cutrrentQty = Double.valueOf(String.valueOf(itemqty.get(i)))
												- Double.valueOf(mDynamicQuantityText.getText().toString());
									}
									if (cutrrentQty < 0) {
										newquanpos = mQuantityPos;
										openDialogforQantity();
									}
								}
								mDynamicQuantityText.setError(String.format("%.3f",
										Double.parseDouble(String.valueOf(cutrrentQty))));
								CommonMethods.prtMsg("gggggggggg" + itemqty + i);
							}
						}
					}

					mPriceList = new ArrayList();
					mTotalPrice = 0;
					mVatTax = 0;
					mOtherTax = 0;
					for (int i = 0; i < mSnoDataList.size(); i++) {
						mDynamicPriceText = (TextView) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
						mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
						if (mDynamicPriceText.getText().toString().length() > 0) {
							mPriceList.add(mDynamicPriceText.getText().toString());
							CommonMethods.prtMsg("llll" + mTaxid);
							for (int x = 0; x < mTaxid.size(); x++) {
								if (String.valueOf(mTaxid.get(x))
										.equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
									CommonMethods.prtMsg("llll" + mTaxid);
									if (mDynamicPriceText.getText().toString().length() > 0) {
										CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
										mVatTax = mVatTax
												+ ((Double.parseDouble(String.valueOf(mTaxValue.get(x)))
														* Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
									}
								} else if (String.valueOf(mTaxid.get(x))
										.equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())
										&& mDynamicPriceText.getText().toString().length() > 0) {
									mOtherTax = mOtherTax
											+ ((Double.parseDouble(String.valueOf(mTaxValue.get(x)))
													* Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
								}
							}
						}
						int idvalue = 0;
						for (int j = 0; j < mRefferenceItemID.size(); j++) {
							if (String.valueOf(mQuantityPos - 500)
									.equalsIgnoreCase(String.valueOf(mRefferenceItemID.get(j)))) {
								idvalue = Integer.valueOf(String.valueOf(mRefferenceVatID.get(j)));
							}
						}
						mRefferenceValue = idvalue;
						mChildVatEdit = (EditText) findViewById(idvalue);
						mChildOtherTaxEdit = (EditText) findViewById(idvalue + 1000);
						mChildTotalPriceEdit = (EditText) findViewById(idvalue + 2000);
						mChildNetamountEdit = (EditText) findViewById(idvalue + 4000);
						mChildVatEdit.setText(String.format("%.2f", mVatTax));
						mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));
					}
					int j = 0;
					int calc = mRefferenceValue - 22000 - 1;
					mRefferenceValue = mRefferenceValue + 2000;
					mChildTotalPriceEdit = (EditText) findViewById(mRefferenceValue);
					int size = Integer.valueOf(String.valueOf(mRefferencePoint.get(calc)));
					CommonMethods.prtMsg("hhhhhhhhhhhhhhhhh" + size + mPriceList + j);
					mTotalPrice = 0;
					for (j = size - 1; j < mPriceList.size(); j++) {
						CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh" + mTotalPrice);
						mTotalPrice = mTotalPrice
								+ Double.parseDouble(String.valueOf(mPriceList.get(j)));
						CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh" + size + mPriceList
								+ j + Double.parseDouble(String.valueOf(mPriceList.get(j))));
						CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh" + mTotalPrice);
						mChildTotalPriceEdit.setText(String.format("%.2f", mTotalPrice));
					}
					mVatTax = 0;
					mOtherTax = 0;
					for (int i = size - 1; i < mSnoDataList.size(); i++) {
						mDynamicPriceText = (TextView) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
						mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
						if (mDynamicPriceText.getText().toString().length() > 0) {
							mPriceList.add(mDynamicPriceText.getText().toString());
							CommonMethods.prtMsg("llll" + mTaxid);
							for (int x = 0; x < mTaxid.size(); x++) {
								if (String.valueOf(mTaxid.get(x))
										.equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
									CommonMethods.prtMsg("llll" + mTaxid);
									if (mDynamicPriceText.getText().toString().length() > 0) {
										CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
										mVatTax = mVatTax
												+ ((Double.parseDouble(String.valueOf(mTaxValue.get(x)))
														* Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
									}
								} else if (String.valueOf(mTaxid.get(x))
										.equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())
										&& mDynamicPriceText.getText().toString().length() > 0) {
									mOtherTax = mOtherTax
											+ ((Double.parseDouble(String.valueOf(mTaxValue.get(x)))
													* Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
								}
							}
						}
					}
					mChildVatEdit.setText(String.format("%.2f", mVatTax));
					mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));
					if (mChildTotalPriceEdit.getText().toString().length() > 0) {
						if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
							mChildNetamountEdit.setText(String.format("%.2f",
									(Double.parseDouble(mChildTotalPriceEdit.getText().toString())
											+ mVatTax + mOtherTax)
											- (Double.parseDouble(mChildDiscountPriceEdit.getText().toString()))));
							mChildTotalPriceEdit.setText(String.format("%.2f",
									(Double.parseDouble(mChildTotalPriceEdit.getText().toString()))));
						} else {
							mChildNetamountEdit.setText(String.format("%.2f",
									(Double.parseDouble(mChildTotalPriceEdit.getText().toString())
											+ mVatTax + mOtherTax)));
							if (mChildTotalPriceEdit.getText().toString().length() > 0) {
								mChildTotalPriceEdit.setText(String.valueOf(Double
										.parseDouble(mChildTotalPriceEdit.getText().toString())));
							}
						}
					}
				} else {
					// With an empty field, the error text shows the full stock for the row's unit.
					mDynamicPriceText = (TextView) findViewById(mPriceTextPos);
					mDynamicItemNameText = (AutoCompleteTextView) findViewById(mQuantityPos - 500);
					mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
					mDynamicConversionText = (AutoCompleteTextView) findViewById(mQuantityPos + 4000);
					for (int i = 0; i < mRefferecnceItem.size(); i++) {
						if (String.valueOf(items.get(i))
								.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
							if (mDynamicQuantityText.getText().toString().length() > 0) {
								if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("KG")) {
									mDynamicQuantityText.setError(String.format("%.3f",
											Double.parseDouble(String.valueOf(mRefferecnceQty.get(i)))));
								} else if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("EA")) {
									mDynamicQuantityText.setError(String.format("%.3f",
											Double.parseDouble(String.valueOf(arraysecondaryqty.get(i)))));
								} else {
									mDynamicQuantityText.setError(String.format("%.3f",
											Double.parseDouble(String.valueOf(mRefferecnceQty.get(i)))));
								}
								CommonMethods.prtMsg("cal" + mRefferecnceQty + i);
							} else if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("KG")) {
								mDynamicQuantityText.setError(String.format("%.3f",
										Double.parseDouble(String.valueOf(mRefferecnceQty.get(i)))));
							} else if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("EA")) {
								if (String.valueOf(arraysecondaryqty.get(i))
										.equalsIgnoreCase("NaN")) {
									mDynamicQuantityText.setError("0");
								} else {
									mDynamicQuantityText.setError(String.format("%.3f",
											Double.parseDouble(String.valueOf(arraysecondaryqty.get(i)))));
								}
							} else {
								mDynamicQuantityText.setError(String.format("%.3f",
										Double.parseDouble(String.valueOf(mRefferecnceQty.get(i)))));
							}
						}
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Editing a quantity enables discount and amount paid and hides the
				// amount-received section.
				mChildDiscountPriceEdit.setEnabled(true);
				mChildAmountPaidEdit.setEnabled(true);
				mAmountRecivedLayout.setVisibility(View.GONE);
			}
		});

		// Total Price
		update_each_value = 0;

		mDynamicConversionText
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						mDynamicConversionText.setEnabled(true);
						// An item chosen from the unit drop-down applies to the row saved in
						// mConvertedpos.
						mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
						mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
						mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
						mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);
						CommonMethods
								.prtMsg("SPLIT:: current::: Refconv:::::::::"
										+ mRefferecnceQty
										+ "   "
										+ mConvertedpos);
						CommonMethods
								.prtMsg("current::: itemqtyconv:::::::::"
										+ itemqty);

						for (int i = 0; i < mRefferecnceItem.size(); i++) {
							if (String
									.valueOf(mRefferecnceItem.get(i))
									.equalsIgnoreCase(
											mDynamicItemNameText
													.getText()
													.toString())) {
								// Switching to EA drops a decimal quantity back to 0.
								if (mDynamicConversionText.getText()
										.toString()
										.equalsIgnoreCase("EA")) {
									if (mDynamicQuantityText
											.getText()
											.toString()
											.contains(".")) {
										mDynamicQuantityText.getText().clear();
										mDynamicQuantityText.requestFocus();
										mDynamicQuantityText.setText("0");
									}
									for (int u = 0; u < mRefferecnceQty
											.size(); u++) {
										if (mDynamicItemNameText
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))) {
											qty = mDynamicQuantityText
													.getText()
													.toString().trim();
											qty1 = arraysecondaryqty.get(u)
													.toString();

											CommonMethods
													.prtMsg("entered1:::::"
															+ (qty)
															+ "list1:::::"
															+ (qty1)
															+ "curent"
															+ cutrrentQty);
											// An EA count above the EA stock only marks this row
											// in newquanpos. No dialog opens from here.
											if (qty.length() != 0
													&& qty1.length() != 0
													&& Double.valueOf(qty) > Double
															.valueOf(qty1)) {
												CommonMethods
														.prtMsg("called:::::::::"
																+ cutrrentQty);
												newquanpos = mConvertedpos - 4000;
											}

										}
									}
								}

								if (mDynamicConversionText.getText()
										.toString()
										.equalsIgnoreCase("KG")) {
									for (int u = 0; u < mRefferecnceQty
											.size(); u++) {
										if (mDynamicItemNameText
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))) {
											qty = mDynamicQuantityText
													.getText()
													.toString().trim();
											qty1 = mRefferecnceQty.get(u)
													.toString();

											CommonMethods
													.prtMsg("entered:::::"
															+ (qty)
															+ "list:::::"
															+ (qty1)
															+ "curent"
															+ cutrrentQty);
											if (qty.length() != 0
													&& qty1.length() != 0) {

												// A KG quantity below the stock is accepted. At or
												// above it, the quantity dialog opens for this row.
												if (!(Double.valueOf(qty) >= Double
														.valueOf(qty1))) {
													cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
													arraysecondaryqty.set(i,
															String.valueOf(cutrrentQty));
													CommonMethods
															.prtMsg("nnnn"
																	+ cutrrentQty);
												} else {
													newquanpos = mConvertedpos - 4000;
													openDialogforQantity();
												}
											}
										}

									}

								}

							}
						}

						// The row is repriced from the reference lists for the new unit. Only the
						// first match is used.
						for (int i = 0; i < mRefferecncePrice
								.size(); i++) {

							if (String
									.valueOf(mRefferecnceItem.get(i))
									.equalsIgnoreCase(
											mDynamicItemNameText
													.getText()
													.toString())) {

								if (mDynamicQuantityText.getText()
										.toString().length() > 0
										&& !mDynamicQuantityText
										.getText()
										.toString()
										.equalsIgnoreCase(
												"0.0")) {

									if (mDynamicConversionText
											.getText().toString()
											.equalsIgnoreCase("KG")) {
										mDynamicPriceText
												.setText(String
														.format("%.2f",
																(Double.valueOf(String
																		.valueOf(mRefferecncePrice
																				.get(i)
																				.toString())) * Double
																		.valueOf(String
																				.valueOf(mDynamicQuantityText
																						.getText()
																						.toString())))));
										CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText
												.getText().toString());
									} else if (mDynamicConversionText
											.getText().toString()
											.equalsIgnoreCase("EA")) {
										CommonMethods
												.prtMsg("sixeeeeeeequantity::::::::::");

										mDynamicPriceText
												.setText(String
														.format("%.2f",
																(Double.valueOf(String
																		.valueOf(mDynamicQuantityText
																				.getText()
																				.toString())) * Double
																		.valueOf(String
																				.valueOf(mRefferecnceSecondaryPrice
																						.get(i)
																						.toString())))));

										CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::" + item_secondaryconversion
												.get(i)
												+ "value:::"
												+ mDynamicQuantityText
												.getText()
												.toString()
												+ "value1::::::::"
												+ price.get(i));
										CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText
												.getText().toString());

									}

									else {

										mDynamicPriceText
												.setText(String
														.format("%.2f",
																(Double.valueOf(String
																		.valueOf(mRefferecncePrice
																				.get(i)
																				.toString())) * Double
																		.valueOf(String
																				.valueOf(mDynamicQuantityText
																						.getText()
																						.toString())))));
										CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText
												.getText().toString());

									}
								}
								break;
							}

						}

						mPriceList = new ArrayList();
						mTotalPrice = 0;
						mVatTax = 0;
						mOtherTax = 0;
						for (int i = 0; i < mSnoDataList.size(); i++) {
							mDynamicPriceText = (TextView) findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList
											.get(i))) + 1500);
							mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList
											.get(i))) + 500);

							if (mDynamicPriceText.getText().toString()
									.length() > 0) {
								mPriceList.add(mDynamicPriceText.getText()
										.toString());
								CommonMethods.prtMsg("llll" + mTaxid);
								for (int x = 0; x < mTaxid.size(); x++) {
									if (String
											.valueOf(mTaxid.get(x))
											.equalsIgnoreCase(
													"vat"
															+ mDynamicItemNameText
																	.getText()
																	.toString())) {
										CommonMethods.prtMsg("llll"
												+ mTaxid);
										if (mDynamicPriceText.getText()
												.toString().length() > 0) {
											CommonMethods.prtMsg("taxval"
													+ mTaxValue.get(x));
											mVatTax = mVatTax
													+ ((Double
															.parseDouble(String
																	.valueOf(mTaxValue
																			.get(x))) * Double.parseDouble(mDynamicPriceText
															.getText()
															.toString())) / 100);

										}
									}

									else if (String
											.valueOf(mTaxid.get(x))
											.equalsIgnoreCase(
													"other"
															+ mDynamicItemNameText
																	.getText()
																	.toString())
											&& mDynamicPriceText.getText()
													.toString().length() > 0) {

										mOtherTax = mOtherTax
												+ ((Double
												.parseDouble(String
														.valueOf(mTaxValue
																.get(x))) * Double.parseDouble(mDynamicPriceText
												.getText()
												.toString())) / 100);

									}
								}
							}

							// This pass writes the screen-level tax, price and net fields, not the
							// group fields.
							mVatEdit.setText(String.format("%.2f",
									mVatTax));
							mOtherTaxEdit.setText(String.format("%.2f",
									mOtherTax));

						}

						// With no priced rows the loop never runs and mPriceEdit keeps its
						// previous text.
						for (int j = 0; j < mPriceList.size(); j++) {
							mTotalPrice = mTotalPrice
									+ Double.parseDouble(String
									.valueOf(mPriceList.get(j)));
							mPriceEdit.setText(String.format("%.2f",
									mTotalPrice));
						}
						if (mPriceEdit.getText().toString().length() > 0) {
							if (mDiscountEdit.getText().toString()
									.length() > 0) {
								mNetAmountEdit.setText(String
										.format("%.2f",
												(Double.parseDouble(mPriceEdit
														.getText()
														.toString())
														+ mVatTax + mOtherTax)
														- (Double.parseDouble(mDiscountEdit
																.getText()
																.toString()))));
								mPriceEdit.setText(String.format(
										"%.2f",
										(Double.parseDouble(mPriceEdit
												.getText()
												.toString()))));
							}

							else {
								mNetAmountEdit
										.setText(String.format(
												"%.2f",
												(Double.parseDouble(mPriceEdit
														.getText()
														.toString())
														+ mVatTax + mOtherTax)));
								mPriceEdit
										.setText(String.format(
												"%.2f",
												(Double.parseDouble(mPriceEdit
														.getText()
														.toString()))));

							}
						}

					}
				});

		// Delete Row in Dynamic layout Click listener

		mDynamicCloseImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The close button id is 3000 + n. Offsets: -2500 is name, -2000 is quantity,
				// +2000 is unit, +1000 is row layout, -3000 is serial.
				table_count = table_count - 1;
				// After a delete the newest quantity field is again the one whose focus appends a
				// row.
				mRowID = mQuantityID;

				closeBtnCheck = true;
				closeBtnQuantityCheck = true;
				// Finds the group of the closed row.
				int idvaluea = 0;
				for (int j = 0; j < mRefferenceItemID.size(); j++) {
					if (String
							.valueOf(
									v.getId() - 2500)
							.equalsIgnoreCase(
									String.valueOf(mRefferenceItemID
											.get(j)))) {
						idvaluea = Integer
								.valueOf(String
										.valueOf(mRefferenceVatID
												.get(j)));
					}
				}
				CommonMethods.prtMsg("dddddddddddd" + idvaluea);
				mRefferenceValue = idvaluea;
				mChildVatEdit = (EditText) findViewById(idvaluea);

				mChildOtherTaxEdit = (EditText) findViewById(idvaluea + 1000);

				mChildTotalPriceEdit = (EditText) findViewById(idvaluea + 2000);

				mChildNetamountEdit = (EditText) findViewById(idvaluea + 4000);

				int calcs = mRefferenceValue - 22000 - 1;
				mRefferenceValue = mRefferenceValue + 2000;
				int sizes = Integer.valueOf(String
						.valueOf(mRefferencePoint.get(calcs)));
				int sizePluss;
				// Reads the next group's start, or falls back to this group's own start when it is
				// the last group.
				if (mRefferencePoint.size() > calcs + 1) {
					sizePluss = Integer
							.valueOf(String.valueOf(mRefferencePoint
									.get(calcs + 1)));

				} else {
					sizePluss = sizes;
				}

				// Rows are removed only when both start points match, which always holds for the
				// last group. Otherwise only the counters and flags above change.
				if (sizes == sizePluss) {
					// Closing the trailing blank row only clears its name. The row itself stays.
					if (v.getId() == mCloseBtnID) {
						closeBtnCheck = false;
						closeBtnQuantityCheck = false;
						mDynamicItemNameText = (AutoCompleteTextView) findViewById(v.getId()
								- 2500);
						mDynamicItemNameText.setText("");

					} else {

						mDynamicItemsTextLayout = (LinearLayout) findViewById(v.getId() + 1000);
						mDynamicItemNameText = (AutoCompleteTextView) findViewById(v.getId()
								- 2500);
						mDynamicConversionText = (AutoCompleteTextView) findViewById(v
								.getId() + 2000);
						mDynamicQuantityText = (EditText) findViewById(v
								.getId()
								- 2000);
						CommonMethods.prtMsg("yyyyyyyyyyyy"
								+ items + mRemovedItem
								+ mDynamicItemNameText);

						for (int i = 0; i < items.size(); i++) {
							if (String
									.valueOf(items.get(i))
									.equalsIgnoreCase(
											mDynamicItemNameText
													.getText()
													.toString())
									&& mDynamicQuantityText
									.getText()
									.toString()
									.length() > 0) {
								if (mDynamicConversionText
										.getText()
										.toString()
										.equalsIgnoreCase("KG")) {
									// The closed row's quantity goes back to the stock, converted
									// for the other unit as on focus.
									cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(i))) + Double.valueOf(mDynamicQuantityText.getText().toString());
									double x = 0;
									for (int u = 0; u < mRefferecnceQty.size(); u++) {
										if (mDynamicItemNameText
												.getText()
												.toString()
												.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
											x = Double.valueOf(String.valueOf(conversion_factor
													.get(u))) * 1000;
											x = (1000 / x) * Double.valueOf(mDynamicQuantityText
													.getText()
													.toString());

										}
									}
									x = x + (Double.valueOf(arraysecondaryqty.get(i)));
									itemqty.set(i, String.valueOf(cutrrentQty));
									arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", x)));

									for (int u = 0; u < mRefferecnceQty.size(); u++) {
										if (mDynamicItemNameText
												.getText()
												.toString()
												.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
											mRefferecnceQty.set(u,
													String.valueOf(cutrrentQty));
											mRefferecnceSecondaryQty
													.set(u,
															String.valueOf(String.format("%.2f", x)));
										}
									}
								} else if (mDynamicConversionText
										.getText()
										.toString()
										.equalsIgnoreCase("EA")) {
									cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) + Double.valueOf(mDynamicQuantityText.getText().toString());
									double x = 0;
									for (int u = 0; u < mRefferecnceQty.size(); u++) {
										if (mDynamicItemNameText
												.getText()
												.toString()
												.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
											x = Double.valueOf(String.valueOf(conversion_factor
													.get(u))) * 1000;
											x = (x * Double.valueOf(mDynamicQuantityText
													.getText()
													.toString())) / 1000;

										}
									}
									x = x + (Double.valueOf(String.valueOf(itemqty.get(i))));
									itemqty.set(i, String.valueOf(String.format("%.2f", x)));

									arraysecondaryqty.set(i, String.valueOf(cutrrentQty));

									for (int u = 0; u < mRefferecnceQty.size(); u++) {
										if (mDynamicItemNameText
												.getText()
												.toString()
												.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
											mRefferecnceQty.set(u,
													String.valueOf(String.format("%.2f", x)));
											mRefferecnceSecondaryQty
													.set(u,
															String.valueOf(cutrrentQty));
										}
									}

								} else {
									cutrrentQty = Double.valueOf(String.valueOf(itemqty.get(i))) + Double.valueOf(mDynamicQuantityText.getText().toString());
									double x = 0;
									for (int u = 0; u < mRefferecnceQty.size(); u++) {
										if (mDynamicItemNameText
												.getText()
												.toString()
												.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
											x = Double.valueOf(String.valueOf(conversion_factor
													.get(u))) * 1000;
											x = (1000 / x) * Double.valueOf(mDynamicQuantityText
													.getText()
													.toString());

										}
									}
									x = x + (Double.valueOf(arraysecondaryqty.get(i)));
									itemqty.set(i, String.valueOf(cutrrentQty));

									arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", x)));

									for (int u = 0; u < mRefferecnceQty.size(); u++) {
										if (mDynamicItemNameText
												.getText()
												.toString()
												.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
											mRefferecnceQty.set(u,
													String.valueOf(cutrrentQty));
											mRefferecnceSecondaryQty
													.set(u,
															String.valueOf(String.format("%.2f", x)));
										}
									}

								}
							}
						}

						mDynamicItemNameText = (AutoCompleteTextView) findViewById(v
								.getId()
								- 2500);
						mDynamicConversionText = (AutoCompleteTextView) findViewById(v
								.getId() + 2000);
						// The closed row's item is moved from the removed lists back to the
						// available ones.
						for (int j = 0; j < mRemovedItem.size(); j++) {
							if (String.valueOf(mRemovedItem.get(j))
									.equalsIgnoreCase(
											mDynamicItemNameText
													.getText()
													.toString())) {
								items.add(String.valueOf(mRemovedItem
										.get(j)));
								price.add(String.valueOf(mRemovedPrice
										.get(j)));
								arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(j)));
								item_primaryconversion
										.add(String.valueOf(mRemovedPrimaryConversion
												.get(j)));
								item_secondaryconversion
										.add(String.valueOf(mRemovedSecondaryConversion
												.get(j)));

								CommonMethods
										.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
								CommonMethods
										.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
								if (mDynamicItemNameText
										.getText().toString()
										.length() > 0) {
									if (mDynamicQuantityText
											.getText()
											.toString()
											.length() > 0) {
										double s = Double.valueOf(String.valueOf(RemovedQty.get(j)));
										double s1 = Double.valueOf(mDynamicQuantityText.getText().toString());
										double x;
										x = s + s1;
										double ss = Double.valueOf(String.valueOf(RemovedSecondaryQty.get(j)));
										double s1s = Double.valueOf(mDynamicQuantityText.getText().toString());
										double xs;
										xs = ss + s1s;

										itemqty.add(String.valueOf(x));

										arraysecondaryqty.add(String.valueOf(xs));

									} else {

										itemqty.add(String
												.valueOf(RemovedQty
														.get(j)));
										arraysecondaryqty.add(String
												.valueOf(RemovedSecondaryQty
														.get(j)));

									}

								}
								else {

									itemqty.add(String
											.valueOf(RemovedQty
													.get(j)));
									arraysecondaryqty.add(String
											.valueOf(RemovedSecondaryQty
													.get(j)));

								}
								mRemovedItem.remove(j);
								mRemovedPrice.remove(j);
								RemovedQty.remove(j);
								mRemovedSecondaryPrice.remove(j);
								RemovedSecondaryQty.remove(j);
								mRemovedPrimaryConversion.remove(j);
								mRemovedSecondaryConversion.remove(j);
							}

						}

						mDynamicConversionText = (AutoCompleteTextView) findViewById(v
								.getId()
								+ 2000);
						// Offer stock also gets the row's quantity back.
						for (int j = 0; j < itemsforOffer.size(); j++) {
							if (String
									.valueOf(itemsforOffer.get(j))
									.equalsIgnoreCase(
											mDynamicItemNameText
													.getText()
													.toString())) {
								if (mDynamicItemNameText
										.getText().toString()
										.length() > 0) {
									if (mDynamicQuantityText
											.getText()
											.toString()
											.length() > 0) {

										if (mDynamicConversionText
												.getText()
												.toString()
												.equalsIgnoreCase(
														"KG")) {
											itemqtyforOffer
													.set(j,
															String.valueOf(Double
																	.valueOf(String
																			.valueOf(itemqtyforOffer
																					.get(j)))
																	+ Double
																	.valueOf(mDynamicQuantityText
																			.getText()
																			.toString())));

										} else if (mDynamicConversionText
												.getText()
												.toString()
												.equalsIgnoreCase(
														"EA")) {
											SecondaryitemqtyforOffer
													.set(j,
															String.valueOf(Double
																	.valueOf(String
																			.valueOf(SecondaryitemqtyforOffer
																					.get(j)))
																	+ Double
																	.valueOf(mDynamicQuantityText
																			.getText()
																			.toString())));

										}

									} else {
										if (mDynamicConversionText
												.getText()
												.toString()
												.equalsIgnoreCase(
														"KG")) {
											itemqtyforOffer
													.set(j,
															String.valueOf(itemqtyforOffer
																	.get(j)));

										} else if (mDynamicConversionText
												.getText()
												.toString()
												.equalsIgnoreCase(
														"EA")) {
											SecondaryitemqtyforOffer
													.set(j,
															String.valueOf(SecondaryitemqtyforOffer
																	.get(j)));

										}

									}
								} else {

									if (mDynamicConversionText
											.getText()
											.toString()
											.equalsIgnoreCase(
													"KG")) {
										itemqtyforOffer
												.set(j,
														String.valueOf(itemqtyforOffer
																.get(j)));

									} else if (mDynamicConversionText
											.getText()
											.toString()
											.equalsIgnoreCase(
													"EA")) {
										SecondaryitemqtyforOffer
												.set(j,
														String.valueOf(SecondaryitemqtyforOffer
																.get(j)));

									}

								}
							}
						}
						mDynamicConversionText = (AutoCompleteTextView) findViewById(v
								.getId()
								+ 2000);
						for (int j = 0; j < mRemovedItemforOffer
								.size(); j++) {
							if (String
									.valueOf(mRemovedItemforOffer
											.get(j))
									.equalsIgnoreCase(
											mDynamicItemNameText
													.getText()
													.toString())) {
								if (mDynamicItemNameText
										.getText().toString()
										.length() > 0) {
									if (mDynamicConversionText
											.getText()
											.toString()
											.equalsIgnoreCase(
													"KG")) {
										if (mDynamicQuantityText
												.getText()
												.toString()
												.length() > 0) {
											RemovedQtyforOffer
													.set(j,
															String.valueOf(Double
																	.valueOf(String
																			.valueOf(RemovedQtyforOffer
																					.get(j)))
																	+ Double
																	.valueOf(mDynamicQuantityText
																			.getText()
																			.toString())));
										} else {
											RemovedQtyforOffer
													.set(j,
															String.valueOf(RemovedQtyforOffer
																	.get(j)));
										}
									} else if (mDynamicConversionText
											.getText()
											.toString()
											.equalsIgnoreCase(
													"EA")) {

										if (mDynamicQuantityText
												.getText()
												.toString()
												.length() > 0) {
											RemovedSecondaryQtyforOffer
													.set(j,
															String.valueOf(Double
																	.valueOf(String
																			.valueOf(RemovedSecondaryQtyforOffer
																					.get(j)))
																	+ Double
																	.valueOf(mDynamicQuantityText
																			.getText()
																			.toString())));

										} else {
											RemovedSecondaryQtyforOffer
													.set(j,
															String.valueOf(RemovedSecondaryQtyforOffer
																	.get(j)));
										}

									}

								} else {

									if (mDynamicConversionText
											.getText()
											.toString()
											.equalsIgnoreCase(
													"KG")) {
										RemovedQtyforOffer
												.set(j,
														String.valueOf(RemovedQtyforOffer
																.get(j)));

									} else if (mDynamicConversionText
											.getText()
											.toString()
											.equalsIgnoreCase(
													"EA")) {
										RemovedSecondaryQtyforOffer
												.set(j,
														String.valueOf(RemovedSecondaryQtyforOffer
																.get(j)));

									}

								}

							}
						}

						mDynamicQuantityText = (EditText) findViewById(v
								.getId()
								- 2000);
						// The hidden row keeps "0.0", which the repricing code treats as no
						// quantity.
						mDynamicQuantityText.setText("0.0");
						mDynamicItemNameText = (AutoCompleteTextView) findViewById(v
								.getId()
								- 2500);
						mDynamicItemsTextLayout.setVisibility(View.GONE);
						// The working lists are rebuilt from the references, leaving out removed
						// names.
						items = new ArrayList();

						price = new ArrayList();
						itemqty = new ArrayList();
						arraysecondaryprice = new ArrayList();
						arraysecondaryqty = new ArrayList();
						for (int x = 0; x < mRefferecnceItem
								.size(); x++) {
							if (!mRemovedItem
									.contains(String
											.valueOf(mRefferecnceItem
													.get(x)))) {
								items.add(String
										.valueOf(mRefferecnceItem
												.get(x)));
								price.add(String
										.valueOf(mRefferecncePrice
												.get(x)));
								itemqty.add(String
										.valueOf(mRefferecnceQty
												.get(x)));
								arraysecondaryprice
										.add(String.valueOf(mRefferecnceSecondaryPrice
												.get(x)));
								arraysecondaryqty
										.add(String.valueOf(mRefferecnceSecondaryQty
												.get(x)));
							}

						}
						// Every row's name field gets an adapter bound to the new items list.
						for (int i = 0; i < mSnoDataList.size(); i++) {
							mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataList
													.get(i))) + 500);
							adaptor = new ArrayAdapter(
									StockRouteTransfer.this,
									R.layout.dropdown,
									R.id.textAutoComplete1, items);
							mDynamicItemNameText.setAdapter(adaptor);

						}
						conversionadapter = new ArrayAdapter(
								StockRouteTransfer.this,
								R.layout.route_adapter, priconversion);
						mDynamicConversionText
								.setAdapter(conversionadapter);
						// Drop the removed row and renumber the remaining rows
						for (int i = 0; i < mSnoDataList.size(); i++) {

							// The serial id is the close id minus 3000.
							if (Integer.valueOf(String
									.valueOf(mSnoDataList.get(i))) == v
									.getId() - 3000) {
								mSnoDataList.remove(i);
								for (int j = 0; j < mSnoDataList.size(); j++) {
									mDynamicSnoText = (TextView) findViewById(Integer
											.valueOf(String.valueOf(mSnoDataList
													.get(j))));
									// Rows are renumbered 1..n in list order. mSnoValue keeps the
									// count so the next addRow continues from n + 1.
									mSnoValue = j + 1;
									mDynamicSnoText.setText(String
											.valueOf(j + 1));
								}
							}
						}

						mPriceList = new ArrayList();
						mTotalPrice = 0;
						mVatTax = 0;
						mOtherTax = 0;
						// The remaining rows are summed, apart from the newest.
						for (int i = 0; i < mSnoDataList.size() - 1; i++) {
							mDynamicPriceText = (TextView) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataList
													.get(i)))
									+ 1500);
							mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataList
													.get(i)))
									+ 500);

							if (mDynamicPriceText.getText()
									.toString().length() > 0) {
								mPriceList.add(mDynamicPriceText
										.getText().toString());
								for (int x = 0; x < mTaxid
										.size(); x++) {
									if (String
											.valueOf(
													mTaxid.get(x))
											.equalsIgnoreCase(
													"vat"
															+ mDynamicItemNameText
															.getText()
															.toString())) {
										if (mDynamicPriceText
												.getText()
												.toString()
												.length() > 0) {

											mVatTax =
													mVatTax
															+ ((Double
															.parseDouble(String
																	.valueOf(mTaxValue
																			.get(x))) * Double
															.parseDouble(mDynamicPriceText
																	.getText()
																	.toString())) / 100);

										}
									}

									else if (String
											.valueOf(
													mTaxid.get(x))
											.equalsIgnoreCase(
													"other"
															+ mDynamicItemNameText
															.getText()
															.toString())
											&& mDynamicPriceText
													.getText()
													.toString()
													.length() > 0) {

										mOtherTax =
												mOtherTax
														+ ((Double
														.parseDouble(String
																.valueOf(mTaxValue
																		.get(x))) * Double
														.parseDouble(mDynamicPriceText
																.getText()
																.toString())) / 100);

									}
								}
							}

						}
						int idvalue = 0;
						for (int j = 0; j < mRefferenceItemID.size(); j++) {
							if (String
									.valueOf(
											v.getId() - 2500)
									.equalsIgnoreCase(
											String.valueOf(mRefferenceItemID
													.get(j)))) {
								idvalue = Integer
										.valueOf(String
												.valueOf(mRefferenceVatID
														.get(j)));
							}
						}
						CommonMethods.prtMsg("dddddddddddd" + idvalue);
						mRefferenceValue = idvalue;
						mChildVatEdit = (EditText) findViewById(idvalue);
						mChildOtherTaxEdit = (EditText) findViewById(idvalue + 1000);
						mChildTotalPriceEdit = (EditText) findViewById(idvalue + 2000);
						mChildNetamountEdit = (EditText) findViewById(idvalue + 4000);

						mChildVatEdit.setText(String.format(
								"%.2f", mVatTax));
						mChildOtherTaxEdit.setText(String
								.format("%.2f", mOtherTax));

						int j = 0;
						int calc = mRefferenceValue
								- 22000 - 1;
						mRefferenceValue = mRefferenceValue + 2000;

						mChildTotalPriceEdit = (EditText) findViewById(mRefferenceValue);
						// Starts the group total at 0 before summing.
						mChildTotalPriceEdit.setText("0");
						int size = Integer
								.valueOf(String
										.valueOf(mRefferencePoint
												.get(calc)));
						int sizePlus;
						if (mRefferencePoint.size() > calc + 1) {
							CommonMethods.prtMsg("tttttttt" + mRefferencePoint.get(calc + 1));
							// A row before the next group was dropped, so that group's start point
							// moves back by one.
							mRefferencePoint
									.set(calc + 1,
											Integer.valueOf(
													String.valueOf(mRefferencePoint.get(calc + 1)))
													.intValue() - 1);
							CommonMethods.prtMsg("tttttttt" + mRefferencePoint.get(calc + 1));
							sizePlus = Integer
									.valueOf(String.valueOf(mRefferencePoint
											.get(calc + 1)));

						} else {
							// With no next group the bound becomes mPriceList.size(), so the loop
							// runs to the end of the list.
							sizePlus = mPriceList.size() + 1;
						}

						CommonMethods
								.prtMsg("wwwwwwwwwwwwwww"
										+ size
										+ mPriceList
										+ j
										+ mPriceList
										.size() + String.valueOf(size - 1)
										+ sizePlus
								);
						mTotalPrice = 0;
						// Sums only this group's prices, from its start up to the start of the
						// next group. For example, start 3 and next start 6 sum indexes 2 to 4.
						for (j = Integer.valueOf(String.valueOf(size - 1)); j < mPriceList
								.size() && j < (sizePlus - 1); j++) {
							CommonMethods
									.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"
											+ mTotalPrice);

							mTotalPrice = mTotalPrice
									+ Double.parseDouble(String
									.valueOf(mPriceList.get(j)));
							CommonMethods
									.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"
											+ size
											+ mPriceList
											+ j
											+ Double.parseDouble(String
											.valueOf(mPriceList.get(j))));
							CommonMethods
									.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"
											+ mTotalPrice);
							mChildTotalPriceEdit
									.setText(String.format(
											"%.2f", mTotalPrice));
						}

						mVatTax = 0;
						mOtherTax = 0;
						// Group taxes are taken from the group start to the end of the rows.
						for (int ai = size - 1; ai < mSnoDataList.size(); ai++) {
							mDynamicPriceText = (TextView) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataList
													.get(ai)))
									+ 1500);
							mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataList
													.get(ai)))
									+ 500);

							if (mDynamicPriceText
									.getText().toString()
									.length() > 0) {

								CommonMethods.prtMsg("llll"
										+ mTaxid);
								for (int x = 0; x < mTaxid
										.size(); x++) {
									if (String
											.valueOf(
													mTaxid.get(x))
											.equalsIgnoreCase(
													"vat"
															+ mDynamicItemNameText
															.getText()
															.toString())) {
										CommonMethods.prtMsg("llll"
												+ mTaxid);
										if (mDynamicPriceText
												.getText()
												.toString()
												.length() > 0) {
											CommonMethods.prtMsg("taxval"
													+ mTaxValue
													.get(x));
											mVatTax =
													mVatTax
															+ ((Double
															.parseDouble(String
																	.valueOf(mTaxValue
																			.get(x))) * Double
															.parseDouble(mDynamicPriceText
																	.getText()
																	.toString())) / 100);

										}
									}

									else if (String
											.valueOf(
													mTaxid.get(x))
											.equalsIgnoreCase(
													"other"
															+ mDynamicItemNameText
															.getText()
															.toString())
											&& mDynamicPriceText
													.getText()
													.toString()
													.length() > 0) {

										mOtherTax =
												mOtherTax
														+ ((Double
														.parseDouble(String
																.valueOf(mTaxValue
																		.get(x))) * Double
														.parseDouble(mDynamicPriceText
																.getText()
																.toString())) / 100);

									}
								}
							}

							mChildVatEdit
									.setText(String.format(
											"%.2f", mVatTax));
							mChildOtherTaxEdit
									.setText(String.format(
											"%.2f", mOtherTax));
							if (mChildTotalPriceEdit
									.getText().toString()
									.length() > 0) {

								if (mChildDiscountPriceEdit
										.getText()
										.toString()
										.length() > 0) {
									mChildNetamountEdit
											.setText(String
													.format("%.2f",
															(Double.parseDouble(mChildTotalPriceEdit
																	.getText()
																	.toString())
																	+ mVatTax + mOtherTax)
																	- (Double.parseDouble(mChildDiscountPriceEdit
																			.getText()
																			.toString()))));
									mChildTotalPriceEdit
											.setText(String
													.format("%.2f",
															(Double.parseDouble(mChildTotalPriceEdit
																	.getText()
																	.toString()))));
								}

								else {
									mChildNetamountEdit
											.setText(String.format(
													"%.2f",
													(Double.parseDouble(mChildTotalPriceEdit
															.getText()
															.toString())
															+ mVatTax + mOtherTax)));
									if (mChildTotalPriceEdit
											.getText()
											.toString()
											.length() > 0) {
										mChildTotalPriceEdit
												.setText(String
														.valueOf(Double
																.parseDouble(mChildTotalPriceEdit
																		.getText()
																		.toString())));
									}

								}
							}
						}
						// Only the blank row is left, so the group's figures are reset, and the
						// total credit is shown from oamt.
						if (mSnoDataList.size() == 1) {
							mChildTotalPriceEdit.setText(String.valueOf(
									"0"));
							mChildAmountPaidEdit.setText("0");
							int idvalues = 0;
							for (int js = 0; js < mRefferenceItemID.size(); js++) {
								if (String
										.valueOf(
												v.getId() - 2500)
										.equalsIgnoreCase(
												String.valueOf(mRefferenceItemID
														.get(js)))) {
									idvalues = Integer
											.valueOf(String
													.valueOf(mRefferenceVatID
															.get(js)));
								}
							}
							mChildVatEdit = (EditText) findViewById(idvalues);
							mChildOtherTaxEdit = (EditText) findViewById(idvalues + 1000);
							mChildVatEdit.setText(String.valueOf(
									""));
							mChildOtherTaxEdit.setText(String.valueOf(
									""));
							mChildNetamountEdit.setText(String.valueOf(
									"0"));
							mChildTotalcreditEdit.setText(String.format(
									"%.2f", oamt));
							mChildCurrentcreditEdit.setText("0");
							mPrintBut.setText("Transfer");
							mChildDiscountPriceEdit.setText("0");
							mAmountRecivedLayout.setVisibility(View.VISIBLE);

						}
					}
				}

				CommonMethods.prtMsg("aaa" + items + itemqty);
				// Checked after removal: two serial entries left means split is hidden.
				if (mSnoDataList.size() == 2) {
					mSplitBut.setVisibility(View.GONE);
				}

				mDynamicItemNameText = (AutoCompleteTextView) findViewById(mItemNameID);
				mDynamicQuantityText = (EditText) findViewById(mQuantityID);
				// Focus returns to the newest item field, with its quantity locked again until an
				// item is chosen.
				mDynamicQuantityText.setFocusableInTouchMode(false);
				mDynamicQuantityText.setFocusable(false);
				mDynamicQuantityText.setError(null);

				mDynamicItemNameText.requestFocus();
				CommonMethods.prtMsg("hhhhhhhhhhhh" + items + mRemovedItem);
			}

		});
	}



    /**
     * Appends one transfer row and wires its listeners. Before the first call, width, height,
     * widthfordrop, mDynamicOfferItemLayout, priconversion and the mRefferecnce lists must already
     * be set, because they are read here with no null check. Every ID base goes up by 1 per call,
     * so row k (counting from 1) gets these IDs: serial 10000+k, name 10500+k, quantity 11000+k,
     * price 11500+k, close 13000+k, layout 14000+k and conversion 15000+k. For the third row that
     * is 10003, 10503, 11003, 11503, 13003, 14003 and 15003. The listeners below rely on those
     * gaps: name = conversion - 4500 = close - 2500, quantity = name + 500 = close - 2000,
     * conversion = quantity + 4000 = close + 2000, serial = close - 3000 and layout = close +
     * 1000.
     */
    public void newrow() {
        StockRouteTransfer offerAdd = this;
        // The bases are only 500 apart. From the 501st call on, a new serial ID equals the first
        // row's name ID (10501), so lookups by offset can reach a view of another row.
        offerAdd.table_countforOffer++;
        offerAdd.mSnoIDforOffer++;
        offerAdd.mItemNameIDforOffer++;
        offerAdd.mQuantityIDforOffer++;
        offerAdd.mPriceIDforOffer++;
        offerAdd.mDynamicQuantityTextforOffer = (EditText) findViewById(offerAdd.mQuantityIDforOffer);
        offerAdd.mOfferNameIDforOffer++;
        offerAdd.mOfferQuantityIDforOffer++;
        offerAdd.mCloseBtnIDforOffer++;
        // mRowIDforOffer starts equal to mQuantityIDforOffer and is moved or reset along with it,
        // so it holds the newest row's quantity ID.
        offerAdd.mRowIDforOffer++;
        offerAdd.mSnoValueforOffer++;
        offerAdd.mItemIDforOffer++;
        offerAdd.mOfferIDforOffer++;
        offerAdd.mConversionIdforOffer++;
        // This runs after the increment, so the stored ID belongs to the row being built.
        offerAdd.mSnoDataListforOffer.add(String.valueOf(offerAdd.mSnoIDforOffer));
        ScrollView scroll = (ScrollView) findViewById(com.hp.mss.hpprint.R.id.scrollView);
        // The available lists are rebuilt from the master lists, leaving out every name in
        // mRemovedItemforOffer, and the five lists are filled in step so index i matches across
        // them. Once a name is skipped, i no longer matches the master index x. For example, with
        // master [A, B, C] and B removed, C is at i = 1 here but at x = 2 there. That is why the
        // conversion factor is always looked up by name. These are new list objects, so adapters
        // made for earlier rows keep their old lists until they are rebound.
        itemsforOffer = new ArrayList();
        priceforOffer = new ArrayList();
        itemqtyforOffer = new ArrayList();
        SecondarypriceforOffer = new ArrayList();
        arraysecondaryqty = new ArrayList();
        for(int x=0;x<mRefferecnceItem.size();x++)
        {
            if(!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x))))
            {
                itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
                priceforOffer.add(String.valueOf(mRefferecncePrice.get(x)));
                itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
                SecondarypriceforOffer.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
                arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
            }
        }
        // Returning false leaves the touch to the ScrollView. Each new row replaces the previous
        // listener.
        scroll.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View paramView, MotionEvent event) {
                Log.i("TouchemDynamicQuantityText", "mDynamicQuantityTextScrollView ACTION_UP");
                boolean move = false;
                return false;
            }
        });
        offerAdd.mDynamicItemsTextLayoutforOffer = new LinearLayout(offerAdd);
        offerAdd.mDynamicItemsTextLayoutforOffer.setOrientation(LinearLayout.HORIZONTAL);
        offerAdd.mDynamicItemsTextLayoutforOffer.setId(offerAdd.mItemIDforOffer);
        offerAdd.mDynamicSnoTextforOffer = new TextView(offerAdd);
        offerAdd.mDynamicSnoTextforOffer.setTextColor(Color.BLACK);
        offerAdd.mDynamicSnoTextforOffer.setBackgroundResource(R.drawable.image_border);
        offerAdd.mDynamicSnoTextforOffer.setGravity(Gravity.CENTER);
        offerAdd.mDynamicSnoTextforOffer.setText(String.valueOf(offerAdd.mSnoValueforOffer));
        offerAdd.mDynamicSnoTextforOffer.setPadding(3, 0, 0, 0);
        offerAdd.mDynamicSnoTextforOffer.setId(offerAdd.mSnoIDforOffer);
        offerAdd.mDynamicItemNameTextforOffer = new InstantAutoComplete(offerAdd);
        offerAdd.mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        offerAdd.mDynamicItemNameTextforOffer.setBackgroundResource(R.drawable.image_border);
        offerAdd.mDynamicItemNameTextforOffer.setPadding(3, 0, 0, 0);
        offerAdd.mDynamicItemNameTextforOffer.setHint("Name");
        offerAdd.mDynamicItemNameTextforOffer.setId(offerAdd.mItemNameIDforOffer);
        // The dropdown spans 90% of widthfordrop, so 800 gives 720 px; the integer math rounds
        // down.
        offerAdd.mDynamicItemNameTextforOffer.setDropDownWidth((widthfordrop*90)/100);
        offerAdd.mDynamicQuantityTextforOffer = new EditText(offerAdd);
        offerAdd.mDynamicQuantityTextforOffer.setTextColor(Color.BLACK);
        offerAdd.mDynamicQuantityTextforOffer.setBackgroundResource(R.drawable.image_border);
        offerAdd.mDynamicQuantityTextforOffer.setHint("Qty");
        offerAdd.mDynamicQuantityTextforOffer.setPadding(3, 0, 0, 0);
        offerAdd.mDynamicQuantityTextforOffer.setId(offerAdd.mQuantityIDforOffer);
        // Signed decimal input lets "-", "+" and "." be typed. The quantity TextWatcher handles a
        // lone sign and a leading ".".
        offerAdd.mDynamicQuantityTextforOffer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // Quantity and unit start out unable to take focus. The unit field becomes focusable once
        // this row's quantity gains focus.
        offerAdd.mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
        offerAdd.mDynamicQuantityTextforOffer.setFocusable(false);
        offerAdd.mDynamicConversionTextforOffer = new InstantAutoComplete(offerAdd);
        offerAdd.mDynamicConversionTextforOffer.setTextColor(Color.BLACK);
        offerAdd.mDynamicConversionTextforOffer.setBackgroundResource(R.drawable.image_border);
        // A new row starts in KG, so its stock math uses the primary quantity until EA is picked.
        offerAdd.mDynamicConversionTextforOffer.setText("KG");
        offerAdd.mDynamicConversionTextforOffer.setPadding(3, 0, 0, 0);
        offerAdd.mDynamicConversionTextforOffer.setId(offerAdd.mConversionIdforOffer);
        offerAdd.mDynamicConversionTextforOffer.setFocusableInTouchMode(false);
        offerAdd.mDynamicConversionTextforOffer.setFocusable(false);
        offerAdd.mDynamicPriceTextforOffer = new TextView(offerAdd);
        offerAdd.mDynamicPriceTextforOffer.setTextColor(Color.BLACK);
        offerAdd.mDynamicPriceTextforOffer.setBackgroundResource(R.drawable.image_border);
        offerAdd.mDynamicPriceTextforOffer.setGravity(Gravity.CENTER);
        offerAdd.mDynamicPriceTextforOffer.setHint("Price");
        offerAdd.mDynamicPriceTextforOffer.setId(offerAdd.mPriceIDforOffer);
        offerAdd.mDynamicCloseImgforOffer = new ImageView(offerAdd);
        offerAdd.mDynamicCloseImgforOffer.setImageResource(R.drawable.close);
        offerAdd.mDynamicCloseImgforOffer.setId(offerAdd.mCloseBtnIDforOffer);
        LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams.topMargin = 2;
        ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        offerAdd.mDynamicItemsTextLayoutforOffer.setLayoutParams(ShopAddressLayoutParams);
        LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Column widths as a percent of width: serial 8, name 55, unit 12, quantity 12, close 8,
        // with 3 px gaps and a 1% gap before close. At width 720 that is 57, 396, 86, 86 and 57
        // px, and every cell is 8% of height tall.
        ItemSnoParams.width = (width * 8 / 100);
        ItemSnoParams.height = (height * 8 / 100);
        ItemSnoParams.leftMargin = 3;
        ItemSnoParams.gravity = Gravity.CENTER;
        offerAdd.mDynamicSnoTextforOffer.setLayoutParams(ItemSnoParams);
        LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemNameParams.width = (offerAdd.width * 55 / 100);
        ItemNameParams.height = (height * 8 / 100);
        ItemNameParams.gravity = Gravity.CENTER;
        ItemNameParams.leftMargin = 3;
        offerAdd.mDynamicItemNameTextforOffer.setLayoutParams(ItemNameParams);
        LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemquantityParams.width = (offerAdd.width * 12 / 100);
        ItemquantityParams.height = (height * 8 / 100);
        ItemquantityParams.leftMargin = 3;
        ItemquantityParams.gravity = Gravity.CENTER;
        offerAdd.mDynamicQuantityTextforOffer.setLayoutParams(ItemquantityParams);
        LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemconParams.width = (offerAdd.width * 12 / 100);
        ItemconParams.height = (height * 8 / 100);
        ItemconParams.leftMargin = 3;
        ItemconParams.gravity = Gravity.CENTER;
        offerAdd.mDynamicConversionTextforOffer.setLayoutParams(ItemconParams);
        LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemPriceParams.width = (offerAdd.width * 23 / 100);
        ItemPriceParams.height = (height * 8 / 100);
        ItemPriceParams.gravity = Gravity.CENTER;
        ItemPriceParams.leftMargin = 3;
        offerAdd.mDynamicPriceTextforOffer.setLayoutParams(ItemPriceParams);
        LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemCloseParams.width = (offerAdd.width * 8 / 100);
        ItemCloseParams.height = (height * 8 / 100);
        ItemCloseParams.leftMargin = (offerAdd.width * 1 / 100);
        ItemCloseParams.gravity = Gravity.CENTER;
        offerAdd.mDynamicCloseImgforOffer.setLayoutParams(ItemCloseParams);
        // The order of the addView calls sets the column order on screen: serial, name, unit,
        // quantity, close.
        offerAdd.mDynamicItemsTextLayoutforOffer.addView(offerAdd.mDynamicSnoTextforOffer);
        offerAdd.mDynamicItemsTextLayoutforOffer.addView(offerAdd.mDynamicItemNameTextforOffer);
        offerAdd.mDynamicItemsTextLayoutforOffer.addView(offerAdd.mDynamicConversionTextforOffer);
        offerAdd.mDynamicItemsTextLayoutforOffer.addView(offerAdd.mDynamicQuantityTextforOffer);
        offerAdd.mDynamicItemsTextLayoutforOffer.addView(offerAdd.mDynamicCloseImgforOffer);
        offerAdd.mDynamicOfferItemLayout.addView(offerAdd.mDynamicItemsTextLayoutforOffer);
        final ImageView mDynamicOfferImgforOffer = new ImageView(this);
        mDynamicOfferImgforOffer.setImageResource(R.drawable.offer);
        // A touch opens the full dropdown even when the text is empty, and returning false lets
        // the field still take the touch. A view keeps only one touch listener, so the identical
        // one set below replaces this one.
        offerAdd.mDynamicItemNameTextforOffer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                mDynamicItemNameTextforOffer.showDropDown();
                mDynamicItemNameTextforOffer.requestFocus();
                return false;
            }
        });
        LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DynamicOfferImgParams.width = (offerAdd.width * 8 / 100);
        DynamicOfferImgParams.height = (height * 8 / 100);
        DynamicOfferImgParams.gravity = Gravity.CENTER;
        mDynamicOfferImgforOffer.setLayoutParams(DynamicOfferImgParams);
        // Text size steps with width in pixels: 600 and up gets 15, 502–599 gets 14, 261–501 gets
        // 13, and 260 or below gets 12.
        if (offerAdd.width >= 600) {
            offerAdd.mDynamicSnoTextforOffer.setTextSize(15);
            offerAdd.mDynamicItemNameTextforOffer.setTextSize(15);
            offerAdd.mDynamicQuantityTextforOffer.setTextSize(15);
            offerAdd.mDynamicConversionTextforOffer.setTextSize(15);
            offerAdd.mDynamicPriceTextforOffer.setTextSize(15);
        } else if ((offerAdd.width > 501) && (offerAdd.width < 600)) {
            offerAdd.mDynamicSnoTextforOffer.setTextSize(14);
            offerAdd.mDynamicItemNameTextforOffer.setTextSize(14);
            offerAdd.mDynamicQuantityTextforOffer.setTextSize(14);
            offerAdd.mDynamicConversionTextforOffer.setTextSize(14);
            offerAdd.mDynamicPriceTextforOffer.setTextSize(14);
        } else if ((offerAdd.width > 260) && (offerAdd.width <= 501)) {
            offerAdd.mDynamicSnoTextforOffer.setTextSize(13);
            offerAdd.mDynamicItemNameTextforOffer.setTextSize(13);
            offerAdd.mDynamicQuantityTextforOffer.setTextSize(13);
            offerAdd.mDynamicConversionTextforOffer.setTextSize(13);
            offerAdd.mDynamicPriceTextforOffer.setTextSize(13);
        } else if (offerAdd.width <= 260) {
            offerAdd.mDynamicSnoTextforOffer.setTextSize(12);
            offerAdd.mDynamicItemNameTextforOffer.setTextSize(12);
            offerAdd.mDynamicQuantityTextforOffer.setTextSize(12);
            offerAdd.mDynamicConversionTextforOffer.setTextSize(12);
            offerAdd.mDynamicPriceTextforOffer.setTextSize(12);
        }
        offerAdd.conversionadapterforOffer = new ArrayAdapter(offerAdd, android.R.layout.simple_spinner_item, priconversion);
        offerAdd.mDynamicConversionTextforOffer.setAdapter(offerAdd.conversionadapterforOffer);
        // The adapter wraps itemsforOffer as it is now. When that list object is replaced, the
        // handlers below build a new adapter.
        offerAdd.adaptorforOffer = new ArrayAdapter(offerAdd, R.layout.dropdown, R.id.textAutoComplete1, offerAdd.itemsforOffer);
        offerAdd.mDynamicItemNameTextforOffer.setAdapter(offerAdd.adaptorforOffer);
        offerAdd.mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        offerAdd.mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        offerAdd.mDynamicItemNameTextforOffer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                mDynamicItemNameTextforOffer.showDropDown();
                mDynamicItemNameTextforOffer.requestFocus();
                return false;
            }
        });
        // The row's views are looked up again from mConvertedpos, which the unit focus listener
        // sets. The shared fields point at whichever row was touched last, not necessarily this
        // one.
        offerAdd.mDynamicConversionTextforOffer.addTextChangedListener(new TextWatcher() {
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
                    CommonMethods.prtMsg(""+mDynamicQuantityTextforOffer.getText().toString());
                    // Only empty text, "EA" or "KG" (in any case) is kept; any other text is
                    // cleared with a toast. Clearing fires this watcher again with empty text,
                    // which passes the check, so there is no loop.
                    if ( !(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("")) && !(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) && !(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) ){
                        Toast.makeText(getApplicationContext(), "Please Enter valid data", Toast.LENGTH_SHORT).show();
                        mDynamicConversionTextforOffer.getText().clear();
                        mDynamicConversionTextforOffer.requestFocus();
                    }
            }
        });
        // When the unit field gains focus, the row's typed quantity is added back to stock in both
        // units. The unit pick that follows clears the quantity, and the focus-loss handler of the
        // quantity field then subtracts the newly typed amount, so the amount is not taken off
        // twice.
        offerAdd.mDynamicConversionTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View paramView, boolean paramBoolean) {
                // This runs on every focus change, whether focus is gained or lost.
                mDynamicConversionTextforOffer.setEnabled(true);
                if (paramBoolean) {
                        offerAdd.mConvertedpos = paramView.getId();
                        CommonMethods.prtMsg("ifddddddddddddfocus  " + mConvertedpos);
                        mDynamicConversionTextforOffer = (AutoCompleteTextView) findViewById(mConvertedpos);
                        mDynamicItemNameTextforOffer = (AutoCompleteTextView) findViewById(mConvertedpos - 4500);
                        mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                        mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);

                        CommonMethods.prtMsg("hhhh");
                        offerAdd.mItemPosforOffer = paramView.getId()-4500;
                        offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 4500);
                        offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId() - 4000);
                        offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId());
                        for (int i = 0; i < offerAdd.itemsforOffer.size(); i++) {
                            // This only acts when the row's name is an available item and its
                            // quantity is not empty; otherwise stock is left as it is.
                            if (((String.valueOf(offerAdd.itemsforOffer.get(i))).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString()))&&offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0)
                            {

                                // KG adds the typed quantity to the primary stock and quantity /
                                // factor to the secondary stock. With factor 0.5 and 2 KG typed,
                                // primary goes up by 2 and secondary by 4.00. These are double
                                // divisions, so a factor of 0 gives Infinity rather than an
                                // exception.
                                if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                    offerAdd.cutrrentQtyforOffer = Double.valueOf((String.valueOf(offerAdd.itemqtyforOffer.get(i)))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                    double value = 0;
                                    for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                    {
                                        if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                        {
                                            // The factor is taken from conversion_factor at the
                                            // master index of the matching name, so that list must
                                            // stay aligned with mRefferecnceItem. If several
                                            // entries match, the last one wins; if none match, the
                                            // secondary change stays 0.
                                            value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u)))) * 1000;
                                            value= 1000 / value * Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                                    value=value+Double.valueOf(offerAdd.arraysecondaryqty.get(i));
                                    // Secondary quantities are stored with two decimals via
                                    // String.format, while primary quantities keep full double
                                    // precision.
                                    offerAdd.arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", value)));
                                    // The same totals go into the master lists, so a later rebuild
                                    // of the available lists keeps them.
                                    for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                        if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                            offerAdd.mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }
                                }
                                else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                    // EA adds the typed quantity to the secondary stock and
                                    // quantity × factor to the primary stock. With factor 0.5 and
                                    // 4 EA typed, secondary goes up by 4 and primary by 2.00.
                                    offerAdd.cutrrentQtyforOffer = Double.valueOf((String.valueOf(offerAdd.arraysecondaryqty.get(i)))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                    double value = 0;
                                    for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                    {
                                        if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                        {

                                            value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u))));
                                            value=value*1000;
                                            value=(value*Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString()))/1000;
                                        }
                                    }
                                    value=value+Double.valueOf((String.valueOf(offerAdd.itemqtyforOffer.get(i))));
                                    offerAdd.itemqtyforOffer.set(i, String.valueOf(String.format("%.2f", value)));
                                    offerAdd.arraysecondaryqty.set(i,String.valueOf(offerAdd.cutrrentQtyforOffer));
                                    for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                        if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                            offerAdd.mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
                                            offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        }
                                    }
                                }
                                else {
                                    // Any unit text other than KG or EA is handled exactly like
                                    // KG.
                                    offerAdd.cutrrentQtyforOffer = Double.valueOf((String.valueOf(offerAdd.itemqtyforOffer.get(i)))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                    double value = 0;
                                    for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                    {
                                        if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                        {
                                            value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u)))) * 1000;
                                            value= 1000 / value * Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                                    value=value+Double.valueOf(offerAdd.arraysecondaryqty.get(i));
                                    offerAdd.arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", value)));
                                    for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                        if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                            offerAdd.mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }
                                }
                            }
                        }
                }
                else {

                    // On focus loss, only the conversion ID is remembered; stock stays as the
                    // focus-gain branch left it.
                    offerAdd.mConvertedpos = paramView.getId();
                    mDynamicConversionTextforOffer = (AutoCompleteTextView) findViewById(mConvertedpos);
                }
            }
        });
        // On name focus, this may open the quantity dialog for an earlier row with no quantity,
        // brings back any removed item whose name is typed, and rebinds the dropdown.
        offerAdd.mDynamicItemNameTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View paramView, boolean paramBoolean) {
                if (paramBoolean) {
                    boolean move=false;
                    offerAdd.preClickOffer=offerAdd.preClickOffer+1;
                    if (!move){
                        // Every row except the newest is scanned for an empty quantity. Setting i
                        // to the last index stops the scan at the first empty row, so
                        // newquanposforOffer points to the topmost one. For example, with serial
                        // IDs 10001, 10002 and 10003 and row 2 empty, newquanposforOffer becomes
                        // 11002.
                        for (int i=0;i<offerAdd.mSnoDataListforOffer.size()-1;i++) {
                            CommonMethods.prtMsg("ttttttt");
                            offerAdd.mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i).toString())) + 1000);
                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                offerAdd.newquanposforOffer = Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i).toString())) + 1000;
                                move=true;
                                i=offerAdd.mSnoDataListforOffer.size()-1;
                                CommonMethods.prtMsg("ggggggggggggg" + offerAdd.newquanposforOffer);
                            }
                        }
                        if(move) {
                            // This first check opens the quantity dialog only while
                            // openqtyforofffer is below 0.
                            if(offerAdd.openqtyforofffer<0) {
                                openDialogforOfferQuantity();
                            }
                        }
                    }
                    // newquanposforOffer equals name ID + 500 only when the pending empty quantity
                    // belongs to this row, so the dialog opens again when focus comes back to that
                    // row.
                    if (offerAdd.newquanposforOffer == (paramView.getId() + 500)) {

                        boolean move1=false;
                        for (int i=0;i<offerAdd.mSnoDataListforOffer.size()-1;i++) {
                            CommonMethods.prtMsg("ttttttt");
                            offerAdd.mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i).toString())) + 1000);
                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                offerAdd.newquanposforOffer = Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i).toString())) + 1000;
                                move1=true;
                                i=offerAdd.mSnoDataListforOffer.size()-1;
                            }
                        }
                        if(move1) {
                                CommonMethods.prtMsg("ggggggggggggg" + offerAdd.openqty);
                            CommonMethods.prtMsg("wwwwwww" + offerAdd.newquanposforOffer);
                            openDialogforOfferQuantity();
                        }
                    }
                    // From the second name focus with no quantity focus in between, the dialog may
                    // open again. This scan does not stop early, so here the last empty row wins.
                    if (offerAdd.preClickOffer >= 2) {

                        boolean move2=false;
                        for (int i=0;i<offerAdd.mSnoDataListforOffer.size()-1;i++) {
                            CommonMethods.prtMsg("ttttttt");
                            offerAdd.mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i).toString())) + 1000);
                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                offerAdd.newquanposforOffer = Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i).toString())) + 1000;
                                move2=true;
                                    CommonMethods.prtMsg("ggggggggggggg" + offerAdd.newquanposforOffer);
                            }
                        }

                        if(move2){
                            if(offerAdd.openqtyforofffer == 0){
                                openDialogforOfferQuantity();
                            }
                        }
                    }
                    // The row's views come from this field's ID: serial is -500, quantity +500.
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) findViewById(paramView.getId() + 500);
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) findViewById(paramView.getId());
                    offerAdd.mItemPosforOffer = paramView.getId();
                    offerAdd.mDynamicSnoTextforOffer = (TextView) findViewById(paramView.getId() - 500);

                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) findViewById(paramView.getId());
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) findViewById(paramView.getId() + 500);
                    // When focus returns to the row whose quantity dialog is open, the dialog is
                    // closed and focus stays on the name.
                    if ((offerAdd.alertDialog != null) && (offerAdd.mDilogCancelPosforOffer == paramView.getId())) {
                        offerAdd.alertDialog.cancel();
                        offerAdd.mDynamicItemNameTextforOffer.requestFocus();
                    } else if (offerAdd.mDilogCancelPosforOffer == paramView.getId()) {
                    }
                    if ((!offerAdd.mDynamicSnoTextforOffer.getText().toString().equalsIgnoreCase("1")) &&
                            (offerAdd.mOfferHide == true))
                        for (int i = 0; i < offerAdd.mSnoDataListforOffer.size(); i++) {
                            offerAdd.mDynamicSnoTextforOffer = (TextView) offerAdd.findViewById(Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i))).intValue());
                        }
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId());
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId() + 500);
                    // If the typed name is in the removed lists, it is moved back to the available
                    // lists, so it shows in the dropdown again.
                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                        for (int i = 0; i < offerAdd.mRemovedItemforOffer.size(); i++)
                            if (((String.valueOf(offerAdd.mRemovedItemforOffer.get(i))).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString()))) {
                                CommonMethods.prtMsg("kkkkkkkk" + offerAdd.mRemovedItemforOffer);
                                offerAdd.itemsforOffer.add(String.valueOf(offerAdd.mRemovedItemforOffer.get(i)));
                                offerAdd.priceforOffer.add(String.valueOf(offerAdd.mRemovedPriceforOffer.get(i)));
                                offerAdd.SecondarypriceforOffer.add(String.valueOf(offerAdd.mRemovedSecondaryPrice.get(i)));
                                offerAdd.item_primaryconversion.add(String.valueOf(offerAdd.mRemovedPrimaryConversion.get(i)));
                                offerAdd.item_secondaryconversion.add(String.valueOf(offerAdd.mRemovedSecondaryConversion.get(i)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + offerAdd.mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + offerAdd.mRemovedSecondaryConversion);

                                offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(offerAdd.mItemPosforOffer);
                                if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    offerAdd.itemqtyforOffer.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedQtyforOffer.get(i)))));
                                    offerAdd.arraysecondaryqty.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedSecondaryQtyforOffer.get(i)))));
                                    if (paramView.getId() != offerAdd.mItemNameIDforOffer) {
                                    }
                                } else {
                                    offerAdd.itemqtyforOffer.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedQtyforOffer.get(i)))));
                                    offerAdd.arraysecondaryqty.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedSecondaryQtyforOffer.get(i)))));
                                }
                                // Removing at i shifts all later entries down by one, so all seven
                                // removed lists must drop the same index.
                                offerAdd.mRemovedItemforOffer.remove(i);
                                offerAdd.mRemovedPriceforOffer.remove(i);
                                offerAdd.RemovedQtyforOffer.remove(i);
                                offerAdd.mRemovedSecondaryPriceforOffer.remove(i);
                                offerAdd.RemovedSecondaryQtyforOffer.remove(i);
                                offerAdd.mRemovedPrimaryConversion.remove(i);
                                offerAdd.mRemovedSecondaryConversion.remove(i);
                                CommonMethods.prtMsg("kkkkkkkk" + offerAdd.items + offerAdd.price + offerAdd.itemqty);
                            }

                    }
                    // For every visible row, each removed item whose name differs from that row's
                    // text is moved back to the available lists.
                    for (int i = 0; i < offerAdd.mSnoDataListforOffer.size(); i++) {
                        offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i))).intValue() + 500);
                        for (int j = 0; j < offerAdd.mRemovedItemforOffer.size(); j++)
                            if (!(String.valueOf(offerAdd.mRemovedItemforOffer.get(j)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString()))) {
                                offerAdd.itemsforOffer.add(String.valueOf(offerAdd.mRemovedItemforOffer.get(j)));
                                offerAdd.priceforOffer.add(String.valueOf(offerAdd.mRemovedPriceforOffer.get(j)));
                                offerAdd.SecondarypriceforOffer.add(String.valueOf(offerAdd.mRemovedSecondaryPriceforOffer.get(j)));
                                offerAdd.item_primaryconversion.add(String.valueOf(offerAdd.mRemovedPrimaryConversion.get(j)));
                                offerAdd.item_secondaryconversion.add(String.valueOf(offerAdd.mRemovedSecondaryConversion.get(j)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + offerAdd.mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + offerAdd.mRemovedSecondaryConversion);

                                offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(offerAdd.mItemPosforOffer);
                                if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    offerAdd.itemqtyforOffer.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedQtyforOffer.get(j)))));
                                    offerAdd.arraysecondaryqty.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedSecondaryQtyforOffer.get(j)))));
                                    if (paramView.getId() != offerAdd.mItemNameIDforOffer) {
                                    }
                                } else {
                                    offerAdd.itemqtyforOffer.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedQtyforOffer.get(j)))));
                                    offerAdd.arraysecondaryqty.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedSecondaryQtyforOffer.get(j)))));
                                }
                                offerAdd.mRemovedItemforOffer.remove(j);
                                offerAdd.mRemovedPriceforOffer.remove(j);
                                offerAdd.RemovedQtyforOffer.remove(j);
                                offerAdd.mRemovedSecondaryPriceforOffer.remove(j);
                                offerAdd.RemovedSecondaryQtyforOffer.remove(j);
                                offerAdd.mRemovedPrimaryConversion.remove(j);
                                offerAdd.mRemovedSecondaryConversion.remove(j);
                                CommonMethods.prtMsg("kkkkkkkk" + offerAdd.items + offerAdd.price + offerAdd.itemqty);
                            }

                    }

                    // Rebinding makes this field's dropdown show the list as it is after the
                    // restores above.
                    offerAdd.adaptorforOffer = new ArrayAdapter(offerAdd, R.layout.dropdown, R.id.textAutoComplete1, offerAdd.itemsforOffer);
                    offerAdd.mDynamicItemNameTextforOffer.setAdapter(offerAdd.adaptorforOffer);
                    CommonMethods.prtMsg("llll" + offerAdd.items + offerAdd.itemqty);
                } else {
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) findViewById(paramView.getId());
                    CommonMethods.prtMsg("aaa" + offerAdd.items + offerAdd.itemqty);
                    // Leaving a name that is not an available item opens the item dialog, except
                    // on the newest row or right after a close tap.
                    if (!(offerAdd.itemsforOffer.contains(offerAdd.mDynamicItemNameTextforOffer.getText().toString()))) {
                        offerAdd.newposforOffer = paramView.getId();
                        offerAdd.mItemPosforOffer = offerAdd.mDynamicItemNameTextforOffer.getId();
                        if (offerAdd.newposforOffer != offerAdd.mItemNameIDforOffer)
                            if (offerAdd.closeBtnCheckforOffer == false) {
                                offerAdd.newposforOffer = paramView.getId();
                                Toast.makeText(getApplicationContext(), "C", Toast.LENGTH_LONG).show();
                                openDialogforOfferItem();
                            }
                        // closeBtnCheckforOffer suppresses only one dialog; it is cleared at the
                        // next such focus loss.
                        if (offerAdd.closeBtnCheckforOffer == true)
                            offerAdd.closeBtnCheckforOffer = false;
                    }
                    // The price view is the name ID + 1000.
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) findViewById(paramView.getId() + 500);
                    offerAdd. mDynamicPriceTextforOffer = (TextView) findViewById(paramView.getId() + 1000);
                }
            }
        });
        // On quantity focus, the row's unit is enabled, a removed item with this name is restored,
        // and the stock left for the chosen unit is shown as the field's error text.
        offerAdd.mDynamicQuantityTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View paramView, boolean paramBoolean) {
                if (paramBoolean) {
                    // mItemPosforOffer was set by the name focus handler, so adding 4500 gives
                    // this row's conversion ID, for example 10503 → 15003. The unit can only be
                    // picked after this point.
                    mDynamicConversionTextforOffer = (AutoCompleteTextView) findViewById(mItemPosforOffer+4500);
                    mDynamicConversionTextforOffer.setFocusableInTouchMode(true);
                    mDynamicConversionTextforOffer.setFocusable(true);
                    // This resets the name focus counter, so the repeated dialog in the name
                    // handler waits for two new name focuses.
                    preClickOffer = 0;
                    closeBtnQuantityCheckforOffer = false;
                    // When the counter equals 2, the split button appears and the print button
                    // reads "Transfer".
                    if (table_countforOffer == 2) {
                        mSplitBut.setVisibility(View.VISIBLE);
                        mPrintBut.setText("Transfer");
                    }
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId());
                    offerAdd.mItemPosforOffer = paramView.getId() - 500;
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 500);
                    for (int i = 0; i < offerAdd.mRemovedItemforOffer.size(); i++)
                        if ((String.valueOf(offerAdd.mRemovedItemforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString()))) {
                            offerAdd.itemsforOffer.add(String.valueOf(offerAdd.mRemovedItemforOffer.get(i)));
                            offerAdd.priceforOffer.add(String.valueOf(offerAdd.mRemovedPriceforOffer.get(i)) );
                            offerAdd.itemqtyforOffer.add(String.valueOf(offerAdd.RemovedQtyforOffer.get(i)) );
                            offerAdd.SecondarypriceforOffer.add(String.valueOf(offerAdd.mRemovedSecondaryPriceforOffer.get(i)));
                            offerAdd.arraysecondaryqty.add(String.valueOf(offerAdd.RemovedSecondaryQtyforOffer.get(i)) );
                            offerAdd.item_primaryconversion.add(String.valueOf(offerAdd.mRemovedPrimaryConversion.get(i)));
                            offerAdd.item_secondaryconversion.add(String.valueOf(offerAdd.mRemovedSecondaryConversion.get(i)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + offerAdd.mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + offerAdd.mRemovedSecondaryConversion);
                            offerAdd.mRemovedPrimaryConversion.remove(i);
                            offerAdd.mRemovedSecondaryConversion.remove(i);
                            offerAdd.mRemovedItemforOffer.remove(i);
                            offerAdd.mRemovedPriceforOffer.remove(i);
                            offerAdd.RemovedQtyforOffer.remove(i);
                            offerAdd.mRemovedSecondaryPriceforOffer.remove(i);
                            offerAdd.RemovedSecondaryQtyforOffer.remove(i);
                            CommonMethods.prtMsg("hit" + offerAdd.items + offerAdd.itemqty);
                        }
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 500);
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId());
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+4000);
                    // The error popup shows the stock left for the row's unit with three decimals,
                    // for example "8.000". KG and any other text use the primary stock; EA uses
                    // the secondary stock.
                    for (int i = 0; i < offerAdd.itemsforOffer.size(); i++) {
                        if (String.valueOf(offerAdd.itemsforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString())) {
                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                    offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.itemqtyforOffer.get(i)));
                                    offerAdd.itemqtyforOffer.set(i,String.valueOf(offerAdd.cutrrentQtyforOffer));
                                    offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(offerAdd.itemqtyforOffer.get(i).toString())));
                                }
                                else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                    offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.arraysecondaryqty.get(i)));
                                    offerAdd.arraysecondaryqty.set(i,String.valueOf(offerAdd.cutrrentQtyforOffer));
                                    offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(offerAdd.arraysecondaryqty.get(i).toString())));
                                }
                                else {
                                    offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.itemqtyforOffer.get(i)));
                                    offerAdd.itemqtyforOffer.set(i,String.valueOf(offerAdd.cutrrentQtyforOffer));
                                    offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(offerAdd.itemqtyforOffer.get(i).toString())));
                                }
                                CommonMethods.prtMsg("cal" + offerAdd.itemqty + i);
                            } else {
                                CommonMethods.prtMsg("hhhhhhhhhhh" + offerAdd.items + offerAdd.itemqty + i);
                                if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                    offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(offerAdd.itemqtyforOffer.get(i).toString())));
                                }
                                else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){

                                    // An EA stock of "NaN" is shown as "0" instead of being
                                    // formatted.
                                    if(String.valueOf(offerAdd.arraysecondaryqty.get(i)).equalsIgnoreCase("NaN")){
                                        mDynamicQuantityText.setError("0");
                                    }
                                    else {
                                        offerAdd.mDynamicQuantityText.setError(String.format("%.3f", Double.parseDouble(offerAdd.arraysecondaryqty.get(i).toString())));
                                    }
                                }
                                else {
                                    offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(offerAdd.itemqtyforOffer.get(i).toString())));
                                }

                            }
                        }
                    }
                    // The last computed remaining quantity is written back into the list for the
                    // chosen unit, both for available and for removed items.
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+4000);
                    for (int i = 0; i < offerAdd.itemsforOffer.size(); i++) {
                        if ((String.valueOf(offerAdd.itemsforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameText.getText().toString())) && offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                            if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                            }
                            else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                offerAdd.SecondaryitemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                            }
                            else {
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                            }

                        }
                    }

                    for (int i = 0; i < offerAdd.mRemovedItemforOffer.size(); i++) {
                        if (((String.valueOf(offerAdd.mRemovedItemforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameText.getText().toString())) && offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0)) {

                            if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                offerAdd.RemovedQtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                            }
                            else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                offerAdd.RemovedSecondaryQtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                            }
                            else {
                                offerAdd.RemovedQtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                            }

                        }
                    }
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId());
                    // The price ID is quantity + 500, and the dialog-cancel position is the name
                    // ID, quantity - 500. The TextWatcher reads mQuantityPosforOffer to know which
                    // row it is editing, so it must be set before any typing.
                    offerAdd.mPriceTextPosforOffer = paramView.getId() + 500;
                    offerAdd.mQuantityPosforOffer = paramView.getId();
                    offerAdd.mDilogCancelPosforOffer = offerAdd.mQuantityPosforOffer - 500;
                    if (paramView.getId() == offerAdd.mRowIDforOffer) {
                    }
                }
                else {
                    // On quantity focus loss, the typed amount is taken off stock in both units,
                    // the result is written into the master lists, and then it is checked.
                    CommonMethods.prtMsg("hhhh");
                    offerAdd.mItemPosforOffer = paramView.getId() - 500;
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 500);
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId());
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+4000);
                    for (int i = 0; i < offerAdd.itemsforOffer.size(); i++) {
                        if (String.valueOf(offerAdd.itemsforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString())&&offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            // When the quantity field loses focus, the row's quantity is taken off
                            // stock in both units. For KG: primary = stock - quantity and
                            // secondary = stock - quantity / factor. With primary 10, secondary
                            // 20, factor 0.5 and 2 KG typed, the result is primary 8 and secondary
                            // 16.00.
                            if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.itemqty.get(i))) - Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                double value = 0;
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))){

                                        value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u)))) * 1000;
                                        value= 1000 / value * Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                }
                                value = Double.valueOf(offerAdd.arraysecondaryqty.get(i)) - value;
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                                offerAdd.arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", value)));
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                        offerAdd.mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        // The master lists get the same new totals, so the next
                                        // rebuild keeps them.
                                        offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                    }
                                }
                            }
                            else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                // For EA: secondary = stock - quantity and primary = stock -
                                // quantity × factor. With the same stock and 4 EA typed, the
                                // result is secondary 16 and primary 8.00.
                                offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.arraysecondaryqty.get(i))) - Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                double value = 0;
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                    {

                                        value = Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u)))) * 1000;
                                        value = (value*Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString()))/1000;
                                    }
                                }
                                value = Double.valueOf(String.valueOf(offerAdd.itemqtyforOffer.get(i))) - value;
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(String.format("%.2f", value)));
                                offerAdd.arraysecondaryqty.set(i,String.valueOf(offerAdd.cutrrentQtyforOffer));
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                        offerAdd.mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                    }
                                }
                            }
                            else {
                                offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.itemqty.get(i))) - Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                double value = 0;
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                    {
                                        value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u)))) * 1000;
                                        value= 1000 / value * Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                }
                                value = Double.valueOf(offerAdd.arraysecondaryqty.get(i)) - value;
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                                offerAdd.arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", value)));
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                        offerAdd.mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                    }
                                }
                            }
                        }
                    }
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+4000);
                    for (int i = 0; i < offerAdd.itemsforOffer.size(); i++) {
                        if (String.valueOf(offerAdd.itemsforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString())&&offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                            else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                offerAdd.SecondaryitemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                            else
                            {
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                        }
                    }
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+4000);
                    for (int i = 0; i < offerAdd.mRemovedItemforOffer.size(); i++) {
                        if (String.valueOf(offerAdd.mRemovedItemforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString())&&offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                offerAdd.RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                            else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                offerAdd.RemovedSecondaryQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                            else
                            {
                                offerAdd.RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                        }
                    }
                    // Clears the stock hint that was shown while the field had focus.
                    offerAdd.mDynamicQuantityTextforOffer.setError(null);
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId());
                    // A negative result opens the quantity dialog for this row again; until the
                    // amount is changed, the lists keep the negative value.
                    if (offerAdd.cutrrentQtyforOffer < 0.0D) {
                        offerAdd.newquanposforOffer = paramView.getId();
                        openDialogforOfferQuantity();
                        CommonMethods.prtMsg("ttt");
                    } else if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                        CommonMethods.prtMsg("hhhh");
                        offerAdd.mQuantityPosforOffer = paramView.getId();
                        offerAdd.newquanposforOffer = paramView.getId();
                        CommonMethods.prtMsg("ooooooooo");
                        offerAdd.mDilogCancelPosforOffer = (offerAdd.mQuantityPosforOffer - 500);
                        offerAdd.mOfferHide = false;
                        if (offerAdd.closeBtnQuantityCheckforOffer == true) {
                            CommonMethods.prtMsg("qqq");
                            offerAdd.closeBtnQuantityCheckforOffer = false;
                            CommonMethods.prtMsg("kkkkkkkk");
                        } else {
                            CommonMethods.prtMsg("yyyyyyy");
                            offerAdd.newquanposforOffer = paramView.getId();
                            openDialogforOfferQuantity();
                        }
                    } else {
                        // A filled, non-negative quantity sets mOfferHide.
                        offerAdd.mOfferHide = true;
                        offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 500);
                        offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId());
                    }
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId());
                }
            }
        });
        // Any change to the quantity unlocks the discount and amount-paid fields and hides the
        // amount-received layout.
        offerAdd.mDynamicQuantityTextforOffer.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable paramEditable) {
                mChildDiscountPriceEdit.setEnabled(true);
                mChildAmountPaidEdit.setEnabled(true);
                mAmountRecivedLayout.setVisibility(View.GONE);
            }

            public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The row is found again from mQuantityPosforOffer, not from this watcher's own
                // field, so the IDs set when a field gains focus decide which row gets checked.
                mDynamicPriceTextforOffer = (TextView) offerAdd.findViewById(offerAdd.mPriceTextPosforOffer);
                offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(offerAdd.mQuantityPosforOffer - 500);
                offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(offerAdd.mQuantityPosforOffer);
                offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(offerAdd.mQuantityPosforOffer+4000);
                if (String.valueOf(charSequence).length() > 0) {
                    if (String.valueOf(charSequence).length() >= 1){
                        // A lone "-", "+" or "0" is cleared with a toast. setText("") calls this
                        // watcher again with empty text, and that call does nothing. As a result,
                        // a quantity below 1 has to be typed starting with ".".
                        if ((!(String.valueOf(charSequence).equalsIgnoreCase("-")))  &&(!(String.valueOf(charSequence).equalsIgnoreCase("0")))  && (!(String.valueOf(charSequence).equalsIgnoreCase("+"))) ) {
                            // A leading "." is replaced by "0." with the cursor after it. The
                            // nested call sees "0." and runs the stock check, so typing ".5" ends
                            // as "0.5".
                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().startsWith(".")) {
                                offerAdd.mDynamicQuantityTextforOffer.setText("0.");
                                offerAdd.mDynamicQuantityTextforOffer.setSelection(2);
                            }
                            else {
                                CommonMethods.prtMsg("before calling conversion onclick::::::::::");
                                for (int i = 0; i < offerAdd.itemsforOffer.size(); i++) {
                                    if (String.valueOf(offerAdd.items.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString())) {
                                        if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0){
                                                // Remaining stock = stock - typed amount, checked on
                                                // every keystroke and shown with three decimals.
                                                // With stock 10 and 12 typed, "-2.000" is shown and
                                                // the dialog opens if openqtyforofffer is 0.
                                                offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.itemqtyforOffer.get(i))) - Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                                if (offerAdd.cutrrentQtyforOffer < 0.0D) {
                                                    offerAdd.newquanposforOffer = offerAdd.mQuantityPosforOffer;
                                                    if (offerAdd.openqtyforofffer == 0) {
                                                        openDialogforOfferQuantity();
                                                    }
                                                }
                                            }
                                            offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(String.valueOf(offerAdd.cutrrentQtyforOffer))));
                                            CommonMethods.prtMsg("gggggggggg" + offerAdd.itemqty + i);
                                        }
                                        else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0){
                                                offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.arraysecondaryqty.get(i))) - Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                                if (offerAdd.cutrrentQtyforOffer < 0.0D) {
                                                    offerAdd.newquanposforOffer = offerAdd.mQuantityPosforOffer;
                                                    if (offerAdd.openqtyforofffer == 0) {
                                                        openDialogforOfferQuantity();
                                                    }
                                                }
                                            }
                                            offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(String.valueOf(offerAdd.cutrrentQtyforOffer))));
                                            CommonMethods.prtMsg("gggggggggg" + offerAdd.itemqty + i);
                                        }
                                        else {
                                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0){
                                                offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.itemqtyforOffer.get(i))) - Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());                              if (offerAdd.cutrrentQtyforOffer < 0.0D) {
                                                offerAdd.newquanposforOffer = offerAdd.mQuantityPosforOffer;                              if (offerAdd.openqtyforofffer == 0) {
                                                    openDialogforOfferQuantity();
                                                }
                                            }
                                            }
                                            offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(String.valueOf(offerAdd.cutrrentQtyforOffer))));
                                            CommonMethods.prtMsg("gggggggggg" + offerAdd.itemqty + i);
                                        }
                                    }
                                }
                            }
                        } else {
                            CommonMethods.prtMsg("point methos:::");
                            Toast.makeText(getApplicationContext(), "Type a Valid Number", Toast.LENGTH_SHORT).show();
                            offerAdd.mDynamicQuantityTextforOffer.setText("");
                        }
                    } else {
                        CommonMethods.prtMsg("before calling conversion onclick::::::::::");
                        offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(offerAdd.mQuantityPosforOffer+4000);
                        for (int i = 0;i < itemsforOffer.size(); i++) {
                            if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString())) {
                                if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0){
                                if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                    offerAdd.cutrrentQtyforOffer =  Double.valueOf(String.valueOf(offerAdd.itemqtyforOffer.get(i)))-Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                }
                                else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                    offerAdd.cutrrentQtyforOffer =  Double.valueOf(String.valueOf(offerAdd.arraysecondaryqty.get(i)))-Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                }
                                else {
                                    offerAdd.cutrrentQtyforOffer =  Double.valueOf(String.valueOf(offerAdd.itemqty.get(i)))-Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                }
                                if (offerAdd.cutrrentQtyforOffer < 0) {
                                    offerAdd.newquanposforOffer = offerAdd.mQuantityPosforOffer;
                                    openDialogforOfferQuantity();
                                }
                            }
                                offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(String.valueOf(offerAdd.cutrrentQtyforOffer))));
                                CommonMethods.prtMsg("gggggggggg" + offerAdd.itemqty + i);

                            }
                        }
                    }
                }
            }
        });
        offerAdd.update_each_value=0;
        // Picking a unit clears the quantity and moves focus to it, so the amount is typed again
        // in the new unit.
        offerAdd.mDynamicConversionTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
                mDynamicConversionTextforOffer.setEnabled(true);
                CommonMethods.prtMsg("ifdddddddddddd" + mConvertedpos);

                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                    mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);
                    mDynamicQuantityTextforOffer.getText().clear();
                    mDynamicQuantityTextforOffer.requestFocus();
                if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                    CommonMethods.prtMsg("Calling conversionitemclick:::::::::::::::::::");

                    // For EA, a quantity containing "." is cleared and focused again, so EA
                    // quantities stay free of decimals.
                    if((mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) && (mDynamicQuantityTextforOffer.getText().toString().contains(".")))
                    {
                        mDynamicQuantityTextforOffer.getText().clear();
                        mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                        mDynamicQuantityTextforOffer.setFocusable(true);
                        mDynamicQuantityTextforOffer.requestFocus();
                    }
                    if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                    }
                }
           }
        });


        // Close on any row except the newest returns the row's quantity to stock, hides the row
        // and renumbers the others. On the newest row, only the name is cleared.
        offerAdd.mDynamicCloseImgforOffer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {

                int i = 0;
                // The counter goes down on every tap, including taps on the newest row.
                offerAdd.table_countforOffer--;
                offerAdd.mRowIDforOffer = offerAdd.mQuantityIDforOffer;
                offerAdd.closeBtnCheckforOffer = true;
                offerAdd.closeBtnQuantityCheckforOffer = true;
                // The newest row stays; its name is cleared and both suppression flags are reset.
                if (paramView.getId() == offerAdd.mCloseBtnIDforOffer) {
                    offerAdd.closeBtnCheckforOffer = false;
                    offerAdd.closeBtnQuantityCheckforOffer = false;
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 2500);
                    offerAdd.mDynamicItemNameTextforOffer.setText("");
                } else {
                    // These are offsets from the close button ID: layout +1000, name -2500,
                    // conversion +2000, quantity -2000. For close ID 13002 that gives 14002,
                    // 10502, 15002 and 11002.
                    offerAdd.mDynamicItemsTextLayoutforOffer = (LinearLayout) offerAdd.findViewById(paramView.getId() + 1000);
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 2500);
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+2000);
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId() - 2000);
                    CommonMethods.prtMsg("yyyyyyyyyyyy" + offerAdd.items + offerAdd.mRemovedItem + offerAdd.mDynamicItemNameText);
                    for (i = 0; i < offerAdd.itemsforOffer.size(); i++) {
                        if (((String.valueOf(offerAdd.itemsforOffer.get(i))).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString()))&&offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0)
                        {

                            // This is the same add-back as in the unit focus handler: KG adds the
                            // amount to primary and amount / factor to secondary, and EA does the
                            // reverse using × factor.
                            if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                offerAdd.cutrrentQtyforOffer = Double.valueOf((String.valueOf(offerAdd.itemqty.get(i)))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                double value = 0;
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                    {
                                        value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u)))) * 1000;
                                        value= 1000 / value * Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                }
                                value=value+Double.valueOf(offerAdd.arraysecondaryqty.get(i));
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                                offerAdd.arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", value)));
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                        offerAdd.mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                    }
                                }
                            }
                            else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                offerAdd.cutrrentQtyforOffer = Double.valueOf((String.valueOf(offerAdd.arraysecondaryqty.get(i)))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                double value = 0;
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                    {

                                        value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u))));
                                        value=value*1000;
                                        value=(value*Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString()))/1000;
                                    }
                                }
                                value=value+Double.valueOf((String.valueOf(offerAdd.itemqtyforOffer.get(i))));
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(String.format("%.2f", value)));
                                offerAdd.arraysecondaryqty.set(i,String.valueOf(offerAdd.cutrrentQtyforOffer));
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                        offerAdd.mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                    }
                                }
                            }
                            else {
                                offerAdd.cutrrentQtyforOffer = Double.valueOf((String.valueOf(offerAdd.itemqty.get(i)))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                double value = 0;
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                    {
                                        value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u)))) * 1000;
                                        value= 1000 / value * Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                }
                                value=value+Double.valueOf(offerAdd.arraysecondaryqty.get(i));
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                                offerAdd.arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", value)));
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                        offerAdd.mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                    }
                                }
                            }
                        }
                    }
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 2500);
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+2000);
                    // Removed names that match this row go back to the available lists, with all
                    // parallel removed lists dropping the same index.
                    for (int i4 = 0; i4 < offerAdd.mRemovedItemforOffer.size(); i4++) {
                        if (String.valueOf(offerAdd.mRemovedItemforOffer.get(i4)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString())){
                            offerAdd.itemsforOffer.add(String.valueOf(offerAdd.mRemovedItemforOffer.get(i4)) );
                            offerAdd.priceforOffer.add(String.valueOf(offerAdd.mRemovedPriceforOffer.get(i4)) );
                            offerAdd.arraysecondaryprice.add(String.valueOf(offerAdd.mRemovedSecondaryPriceforOffer.get(i4)) );
                            offerAdd.item_primaryconversion.add(String.valueOf(offerAdd.mRemovedPrimaryConversion.get(i4)));
                            offerAdd.item_secondaryconversion.add(String.valueOf(offerAdd.mRemovedSecondaryConversion.get(i4)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + offerAdd.mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + offerAdd.mRemovedSecondaryConversion);
                            if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().length() > 0){
                                if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    double s = Double.valueOf(String.valueOf(offerAdd.RemovedQtyforOffer.get(i4)));
                                    double s1 = Double.valueOf((offerAdd.mDynamicQuantityTextforOffer.getText().toString()));
                                    double x = s + s1;
                                    double ss = Double.valueOf(String.valueOf(offerAdd.RemovedSecondaryQtyforOffer.get(i4)));
                                    double s1s = Double.valueOf((offerAdd.mDynamicQuantityTextforOffer.getText().toString()));
                                    double xs = ss + s1s;
                                    offerAdd.itemqtyforOffer.add(String.valueOf(x));
                                    offerAdd.arraysecondaryqty.add(String.valueOf(xs));
                                } else {
                                    offerAdd.itemqtyforOffer.add(String.valueOf(offerAdd.RemovedQtyforOffer.get(i4)));
                                    offerAdd.arraysecondaryqty.add(String.valueOf(offerAdd.RemovedSecondaryQty.get(i4)));
                                }
                            }
                            else {
                                offerAdd.itemqtyforOffer.add(String.valueOf(offerAdd.RemovedQtyforOffer.get(i4)));
                                offerAdd.arraysecondaryqty.add(String.valueOf(offerAdd.RemovedSecondaryQtyforOffer.get(i4)));
                            }
                            offerAdd.mRemovedItemforOffer.remove(i4);
                            offerAdd.mRemovedPriceforOffer.remove(i4);
                            offerAdd.RemovedQtyforOffer.remove(i4);
                            offerAdd.mRemovedSecondaryPriceforOffer.remove(i4);
                            offerAdd.RemovedSecondaryQtyforOffer.remove(i4);
                            offerAdd.mRemovedPrimaryConversion.remove(i4);
                            offerAdd.mRemovedSecondaryConversion.remove(i4);
                        }
                    }
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+2000);
                    // Only a non-empty name and a non-empty quantity change itemqty or
                    // Secondaryitemqty; the other branches write back the value that is already
                    // there.
                    for (int i5 = 0; i5 < offerAdd.items.size(); i5++){
                        if (String.valueOf(offerAdd.items.get(i5)).equalsIgnoreCase(offerAdd.mDynamicItemNameText.getText().toString())) {
                            if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().length() > 0){
                                if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0){
                                    if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        offerAdd.itemqty.set(i5, String.valueOf(Double.valueOf(String.valueOf(offerAdd.itemqty.get(i5))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString())));
                                    }
                                    else  if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                        offerAdd.Secondaryitemqty.set(i5, String.valueOf(Double.valueOf(String.valueOf(offerAdd.Secondaryitemqty.get(i5))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString())));
                                    }
                                }
                                else {
                                    if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        offerAdd.itemqty.set(i5, String.valueOf(offerAdd.itemqty.get(i5)));
                                    }
                                    else  if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                        offerAdd.Secondaryitemqty.set(i5, String.valueOf(offerAdd.Secondaryitemqty.get(i5)));
                                    }
                                }
                            }
                            else {
                                if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    offerAdd.itemqty.set(i5, String.valueOf(offerAdd.itemqty.get(i5)));
                                }
                                else  if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                    offerAdd.Secondaryitemqty.set(i5, String.valueOf(offerAdd.Secondaryitemqty.get(i5)));
                                }
                            }
                        }
                    }
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+2000);
                    // The non-offer removed lists also get the returned amount, in the list for
                    // the row's unit.
                    for (i = 0; i < offerAdd.mRemovedItem.size(); i++)
                        if ((String.valueOf(offerAdd.mRemovedItem.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString()))) {
                            if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().length() > 0){
                                if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                    if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0){
                                        offerAdd.RemovedQty.set(i, String.valueOf(Double.valueOf(String.valueOf(offerAdd.RemovedQty.get(i))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString())));
                                    }
                                    else {
                                        offerAdd.RemovedQty.set(i, String.valueOf(offerAdd.RemovedQty.get(i)));
                                    }
                                }
                                else  if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                    if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0){
                                        offerAdd.RemovedSecondaryQty.set(i, String.valueOf(Double.valueOf(String.valueOf(offerAdd.RemovedSecondaryQty.get(i))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString())));
                                    }
                                    else {
                                        offerAdd.RemovedSecondaryQty.set(i, String.valueOf(offerAdd.RemovedSecondaryQty.get(i)));
                                    }
                                }
                            }
                            else {
                                if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                    offerAdd.RemovedQty.set(i, String.valueOf(offerAdd.RemovedQty.get(i)));
                                }
                                else  if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                    offerAdd.RemovedSecondaryQty.set(i, String.valueOf(offerAdd.RemovedSecondaryQty.get(i)));
                                }
                            }
                        }
                    for (int i2 = 0; i2 < offerAdd.items.size(); i2++) {
                    }
                    for (int i3 = 0; i3 < offerAdd.mRemovedItem.size(); i3++) {
                    }
                    // The quantity is set to "0.0" and the row is hidden with GONE instead of
                    // being removed, so findViewById still finds its views through their IDs.
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId() - 2000);
                    offerAdd.mDynamicQuantityTextforOffer.setText("0.0");
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 2500);
                    offerAdd.mDynamicItemsTextLayoutforOffer.setVisibility(View.GONE);
                    // The available lists are rebuilt from the master lists, which already hold
                    // the returned quantity. Every visible row's name field then gets a new
                    // adapter over the new lists.
                    offerAdd.itemsforOffer = new ArrayList();
                    offerAdd.priceforOffer = new ArrayList();
                    offerAdd.itemqtyforOffer = new ArrayList();
                    offerAdd.arraysecondaryprice = new ArrayList();
                    offerAdd.arraysecondaryqty = new ArrayList();
                    for(int x=0;x<mRefferecnceItem.size();x++)
                    {
                        if(!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x))))
                        {
                            offerAdd.itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
                            offerAdd.priceforOffer.add(String.valueOf(mRefferecncePrice.get(x)));
                            offerAdd.itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
                            offerAdd.arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
                            offerAdd.arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
                        }
                    }
                    for (i = 0; i < offerAdd.mSnoDataListforOffer.size(); i++) {
                        offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i))).intValue() + 500);
                        offerAdd.adaptorforOffer = new ArrayAdapter(offerAdd, R.layout.dropdown, R.id.textAutoComplete1, offerAdd.itemsforOffer);
                        offerAdd.mDynamicItemNameTextforOffer.setAdapter(offerAdd.adaptorforOffer);
                    }
                    offerAdd.conversionadapterforOffer = new ArrayAdapter(offerAdd, android.R.layout.simple_spinner_item, offerAdd.priconversion);
                    offerAdd.mDynamicConversionTextforOffer.setAdapter(offerAdd.conversionadapterforOffer);
                    // The closed row's serial ID is its close ID - 3000. After that ID is dropped,
                    // the remaining rows are renumbered 1..n in display order and
                    // mSnoValueforOffer is set to n, so the next row continues from there. Closing
                    // row 2 of rows 1, 2, 3 leaves 1, 2, and the next new row shows 3.
                    for (i = 0; i < offerAdd.mSnoDataListforOffer.size(); i++)
                        if (Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i))).intValue() == paramView.getId() - 3000) {
                            offerAdd.mSnoDataListforOffer.remove(i);
                            for (int j = 0; j < offerAdd.mSnoDataListforOffer.size(); j++) {
                                offerAdd.mDynamicSnoTextforOffer = (TextView) offerAdd.findViewById(Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(j))).intValue());
                                offerAdd.mSnoValueforOffer = j + 1;
                                offerAdd.mDynamicSnoTextforOffer.setText(String.valueOf(j + 1));
                            }
                        }
                }
                // Focus goes back to the newest row's name, and that row's quantity is made unable
                // to take focus again, with its stock hint cleared.
                offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(offerAdd.mItemNameIDforOffer);
                offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(offerAdd.mQuantityIDforOffer);
                offerAdd.mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
                offerAdd.mDynamicQuantityTextforOffer.setFocusable(false);
                offerAdd.mDynamicQuantityTextforOffer.setError(null);
                offerAdd.mDynamicItemNameTextforOffer.requestFocus();
                CommonMethods.prtMsg("hhhhhhhhhhhh" + offerAdd.items + offerAdd.mRemovedItem);
            }
        });
    }



	/**
	 * Prompts for a new quantity. On Ok it clears the quantity field whose id is newquanpos and
	 * gives it focus.
	 */
	public void openDialogforQantity() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setMessage("Please Enter correct Quantity");
		alertDialogBuilder.setPositiveButton("Ok",

		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				openqty=0;
				mDynamicQuantityText = (EditText) findViewById(newquanpos);
				mDynamicQuantityText.getText().clear();
				// Row ids sit 500 above the cancel position. For example, a newquanpos of 600
				// gives 100.
				mDilogCancelPos=newquanpos-500;
				mDynamicQuantityText.setFocusableInTouchMode(true);
				mDynamicQuantityText.setFocusable(true);
				mDynamicQuantityText.requestFocus();
				methodCalled = true;
				alertDialog.cancel();
			}
		});

		alertDialog = alertDialogBuilder.create();
		// Touching outside does not close the prompt, but Back still can, and then the Ok
		// handler's reset of openqty does not run.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
		// Counts prompts shown since the last Ok. It is raised after show() and set back to 0 in
		// the Ok handler.
		openqty++;
	}

	/**
	 * Puts focus back on the item field whose id is newpos, which starts at 501.
	 */
	public void openDialogforItem() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setMessage("Please Enter Correct Item");
		alertDialogBuilder.setPositiveButton("Ok",

		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {

				mDynamicItemNameText = (AutoCompleteTextView) findViewById(newpos);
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
	/**
	 * Clears the offer quantity field and its error when the offer item entered is not accepted.
	 */
	public void openDialogforOfferItem() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setMessage("Please Enter Correct offer Item");
		alertDialogBuilder.setPositiveButton("Ok",

		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
			
				mDynamicQuantityTextforOffer.setText("");
				mDynamicQuantityTextforOffer.setError(null);
				
			}
		});

		AlertDialog alertDialogs = alertDialogBuilder.create();
		alertDialogs.setCanceledOnTouchOutside(false);
		alertDialogs.show();
	}
	/**
	 * Also makes the offer header and item layouts visible. Offer fields start at id 10000, so the
	 * cancel position becomes 9500.
	 */
	public void openDialogforOfferQuantity() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setMessage("Please Enter Correct Quantity");
		alertDialogBuilder.setPositiveButton("Ok",

		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				
				openqtyforofffer = 0;
				offerVisible = true;
				mOfferHedderText.setVisibility(View.VISIBLE);
				mOfferHedderLayout.setVisibility(View.VISIBLE);
				mDynamicOfferItemLayout.setVisibility(View.VISIBLE);
				
				mDynamicQuantityTextforOffer = (EditText) findViewById(newquanposforOffer);
				mDynamicQuantityTextforOffer.setText("");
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
		// Reset to 0 in the Ok handler, the same way as openqty.
		openqtyforofffer++;
	}

	/**
	 * Loads stock rows for the given SQL into the parallel item, quantity, price and
	 * secondary-unit lists held in fields. SQLException is logged and the database is closed in
	 * all cases.
	 */
	public List<StockDto> queryItems(String qry) {
		CommonMethods.prtMsg("The queryItems  ::::::::" + qry);
		Cursor c;
		List<StockDto> li = new ArrayList<StockDto>();

				KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
				
				// These lists are rebuilt as new objects on every query, so references taken from
				// them before this call keep the previous rows.
				itemsforOffer = new ArrayList();
				itemqtyforOffer = new ArrayList();
				priceforOffer = new ArrayList();

				arraysecondaryqty = new ArrayList<String>();
				arraysecondaryprice = new ArrayList<String>();

				mRefferecnceQtyCheck = new ArrayList();
				mRefferecncePrimeryQtyCheck = new ArrayList();
				mRefferecnceSecondaryQty = new ArrayList();
				mRefferecnceSecondaryPrice = new ArrayList();

				SecondaryitemqtyforOffer = new ArrayList();
				SecondarypriceforOffer = new ArrayList();

				mRefferecnceItem = new ArrayList();
				mRefferecncePrice = new ArrayList();
				mRefferecnceQty = new ArrayList();

				items = new ArrayList();
				itemqty = new ArrayList();
				price = new ArrayList();
				itemlist_forconversion = new ArrayList();

				try {

					c = db.open().getDatabaseObj().rawQuery(qry, null);

					CommonMethods.prtMsg("The StockDto count is ::::::::"
							+ c.getCount());

					int item_index = c.getColumnIndex("available_item");
					int item_avail = c.getColumnIndex("available_qty");
					int qty_index = c.getColumnIndex("current_qty");
					int price_index = c.getColumnIndex("stock_transfer_price");
					int id_index = c.getColumnIndex("stock_id");
					int id_tax = c.getColumnIndex("stock_tax");
					int primary_unit = c.getColumnIndex("pri_unit");
					int secondary_unit = c.getColumnIndex("sec_unit");
					int conversion = c.getColumnIndex("conversion");
					int secondary_qty = c.getColumnIndex("secondaryqty");
					int secondary_price = c.getColumnIndex("secondaryprice");
					
					int lotno = c.getColumnIndex("lotno");

					
					int count = c.getCount();
					// These lists are cleared in place rather than replaced, so fields that alias
					// them, such as offeritems, see the new rows.
					arrayitemname.clear();
					arrayofferitemname.clear();
					arrayqty.clear();
					arrayprice.clear();

					arraysecondaryqty.clear();
					arraysecondaryprice.clear();

					arrayid.clear();
					priconversion.clear();
					arraylotno.clear();
					CommonMethods.prtMsg("The database count is ::::in  stocklist:::"
							+ count);

					while (c.moveToNext()) {
						availa = c.getString(item_avail);
						item_name = c.getString(item_index);
						quan = c.getString(qty_index);
						item_price = c.getString(price_index);
						item_id = c.getString(id_index);
						item_price = c.getString(price_index);
						item_tax = c.getString(id_tax);
						primaryunit = c.getString(primary_unit);
						secondaryunit = c.getString(secondary_unit);
						lotnumber = c.getString(lotno);
						item_conversion = c.getString(conversion);
						secqty = c.getString(secondary_qty);
						secprice = c.getString(secondary_price);
						

						// A row is kept only if current_qty has no "E", stock_id has no "ST", and
						// the quantity parses above zero. Skipped rows leave no entry in any list.
						if (!quan.contains("E")) {
							if (!item_id.contains("ST")) {

								if (Double.valueOf(quan) > 0) {

									CommonMethods.prtMsg("conver::::::::::::::::::::"
											+ item_conversion);
									CommonMethods.prtMsg("item_price::::::::::::::::::::"
											+ item_price);
									CommonMethods
											.prtMsg("primaryunit::::::::::::::::::::"
													+ primaryunit);
									CommonMethods
											.prtMsg("secondaryunit::::::::::::::::::::"
													+ secondaryunit);
									CommonMethods
											.prtMsg("lotno issssssssssss:::::::::"
													+ lotno);
									CommonMethods.prtMsg("secqty::::::::::::::::::::"
											+ secqty);

									// Every accepted row adds exactly one entry to each of these
									// lists, so index i in any of them refers to the same stock
									// row. Keep additions paired when changing a branch.
									arrayitemname.add(item_name);

									arrayofferitemname.add(item_name);
									arrayid.add(item_id);
									arrayqty.add(quan);
									CommonMethods.prtMsg("in:::::::");

									// A secondary quantity stored as the text "null" or as "0" is
									// recorded as "0".
									if (secqty.equalsIgnoreCase("null")
											|| secqty.equalsIgnoreCase("0")
											|| secqty == null) {

										arraysecondaryqty.add("0");
										CommonMethods
												.prtMsg("in:::::::::::::::::::<<<<<<<<<<");
									} else {
										arraysecondaryqty.add(secqty);
										CommonMethods
												.prtMsg("ouuuuuuuuutttt:::::::::::::::::::<<<<<<<<<<");
									}

									if (secprice.equalsIgnoreCase("null")|| secqty.equalsIgnoreCase("0.0")) {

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

									itemlist_forconversion.add(item_name);
									items.add(item_name);
									itemqty.add(quan);
									price.add(item_price);
									mRefferecncePrimeryQtyCheck.add(quan);

									mRefferecnceSecondaryItem.add(item_name);
									if (secqty.equalsIgnoreCase("null")|| secqty.equalsIgnoreCase("0.0")) {

										mRefferecnceSecondaryQty.add("0.0");
										SecondaryitemqtyforOffer.add("0.0");
										mRefferecnceQtyCheck.add("0.0");
									} else {
										mRefferecnceSecondaryQty.add(secqty);
										SecondaryitemqtyforOffer.add(secqty);
										mRefferecnceQtyCheck.add(secqty);

									}
									if (secprice.equalsIgnoreCase("null")|| secqty.equalsIgnoreCase("0.0")) {

										mRefferecnceSecondaryPrice.add("0.0");
										SecondarypriceforOffer.add("0.0");
										

									} else {
										SecondarypriceforOffer.add(secprice);
										mRefferecnceSecondaryPrice
												.add(secprice);
									}

									arrayprice.add(item_price);
									arrayprimaryunit.add(item_price);
									arraysecondaryunit.add(item_conversion);
									arrayconversion.add(item_conversion);

									CommonMethods.prtMsg("database arrayitemname::::"
											+ arrayitemname);
									CommonMethods.prtMsg("database arrayqty::::"
											+ arrayqty);

								}

							}

						}

					}
					// Called once after the loop with the last row's name. getTax reads every row
					// of the tax table whatever name it is given.
					getTax(item_name);
					

					// With no rows kept, the user is told and from_route is cleared on Ok.
					// setCancelable(false) means the dialog can only be closed with Ok. The
					// setters below still run, with empty lists.
					if (items == null || items.size() == 0) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								this);

						// set title
						alertDialogBuilder.setTitle("Billing");

						CommonMethods.prtMsg("The entered is ::items::::::"
								+ items);
						// set dialog message
						alertDialogBuilder
								.setMessage("No items found!!")
								.setCancelable(false)
								.setPositiveButton(
										"Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												dialog.cancel();
												from_route.setText("");
											}
										});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();

					}
					

					
					// setitemid copies the ids into an array, so clearing arrayid on a later query
					// leaves acv_item_id unchanged.
					setitemid(arrayid);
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

					db.close();
				}

				CommonMethods.prtMsg("stock list is::::query items::::::::::" + li.size());

				return li;
			
	}

	/**
	 * Fills the tax lists from the tax table. Each row adds a key of "vat" or "other" followed by
	 * the item name, and its percent at the same index of mTaxValue. Nothing is cleared first, so
	 * each call appends every row again, including to the shared BillingConstant lists.
	 */
	private void getTax(String itemName) {

		Cursor c = null;

		String qry1 = "SELECT item_name, tax_type,tax_percent FROM tax";

		CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);
		// Reset before the query, so it reads "0" even when the query fails.
		BillingConstant.vattax = "0";
		try {
			CommonMethods.prtMsg("try tax:::::::::");
			c = db.open().getDatabaseObj().rawQuery(qry1, null);

			int tax_type = c.getColumnIndex("tax_type");
			int tax_percent = c.getColumnIndex("tax_percent");
			int itemnamey = c.getColumnIndex("item_name");

			while (c.moveToNext()) {
				CommonMethods
				.prtMsg("itemid::::::::::::::" + itemid);
				
				taxItemNameSec = c.getString(itemnamey);
				
				taxitemname = taxItemNameSec;
				
				taxtype = c.getString(tax_type);
				taxpercent = c.getString(tax_percent);

				
				arraytaxitemname.add(taxitemname);
				
				// Matched without regard to case. Any other tax type counts as "other".
				if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {

					mTaxid.add("vat" + taxitemname);
					BillingConstant.mTaxid.add("vat" + taxitemname);
					mTaxValue.add(taxpercent);
					BillingConstant.mTaxValue.add(taxpercent);
					 arraytaxtype.add("vat");
					 arraytax.add(taxpercent);
					

				} else {

					mTaxid.add("other" + taxitemname);
					BillingConstant.mTaxid.add("other" + taxitemname);
					mTaxValue.add(taxpercent);
					BillingConstant.mTaxValue.add(taxpercent);

					arraytaxtype.add("other");
					arraytax.add(taxpercent);
				}
			}

		} catch (Exception e) {

		} finally {
			// Any exception is swallowed above; the cursor and database are still closed here.
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}

	private void setsecondaryconversion(List<String> data) {

		item_primaryconversion = arrayprimaryunit;

		CommonMethods.prtMsg("array primary data :::::" + item_primaryconversion);

		CommonMethods.prtMsg("convprimary :::::"+ item_primaryconversion.size());

	}

	private void setsecondaryqty(List<String> data) {

		secondqty = arraysecondaryqty;

		CommonMethods.prtMsg("arraysecondaryqty :::::" + arraysecondaryqty);

		CommonMethods.prtMsg("arraysecondaryqty:::::" + arraysecondaryqty.size());

	}

	private void setsecondaryprice(List<String> data) {

		secondprice = arraysecondaryprice;

		CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice);
		CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice.size());

	}

	private void setprimaryconversion(List<String> data) {

		item_secondaryconversion = arraysecondaryunit;
		conversion_factor = arraysecondaryunit;

		CommonMethods.prtMsg("array secondary data :::::" + item_secondaryconversion);

		CommonMethods.prtMsg("convsecondary :::::" + item_secondaryconversion.size());

	}

	/**
	 * Appends the units of the last row read, two entries per call. Both conversion fields alias
	 * arrayconversion.
	 */
	private void setconversion(List<String> data) {
		
		CommonMethods.prtMsg("Calling setconversion::::::::::::::");
		CommonMethods.prtMsg("Calling setconversion::::::primaryunit::::::::"+primaryunit);
		CommonMethods.prtMsg("Calling setconversion::::::secondaryunit::::::::"+secondaryunit);
		priconversion.add(primaryunit);
		priconversion.add(secondaryunit);
		itemconversion = arrayconversion;
		itemconversionforOffer = arrayconversion;
		CommonMethods.prtMsg("Size array conversion:::::::::" + itemconversion);

	}

	public void setitemname(List<String> data) {
		CommonMethods.prtMsg("Calling setitemname::::::::::::::");
		offeritems = arrayofferitemname;
		offeritemsforOffer = arrayofferitemname;
		// offeritems, offeritemsforOffer and arrayofferitemname are one list, so this sort
		// reorders all three; after it, a name's index no longer matches its index in arrayid or
		// arrayqty.
		Collections.sort(offeritemsforOffer);
		CommonMethods.prtMsg("Entered Setting data::::" + data);
	}

	/**
	 * itemqty becomes arrayqty itself, so removing nulls here also removes them from arrayqty.
	 */
	public void setqty(List<String> data) {

		itemqty = arrayqty;
		itemqty.removeAll(Collections.singleton(null));
		CommonMethods.prtMsg("array acv_qty data :::::" + itemqty);
	}

	public void setitemid(List<String> data) {
		acv_item_id = data.toArray(new String[data.size()]);

		CommonMethods.prtMsg("array acv_item_id data :::::" + Arrays.toString(acv_item_id));

	}

	/**
	 * arraytax is created as an ArrayList, so the cast holds. After this, mTaxid is the list of
	 * tax percents.
	 */
	public void settax(List<String> data) {

		mTaxid = (ArrayList) arraytax;

		CommonMethods.prtMsg("array mTaxid data :::::" + mTaxid);

	}



	/**
	 * Posted to the preloader view, so the animation starts on the UI thread after the view is
	 * made visible. circleAnimation must already be set.
	 */
	class startpreLoader1 implements Runnable {
		public void run() {

			circleAnimation.start();
			sendEmpdetails();
		}
	}

	public void setprice(List<String> data) {

		// price becomes the arrayprice list itself, not a copy, so later changes to arrayprice
		// appear through price.
		price = arrayprice;

		CommonMethods.prtMsg("array itemprice arrayitemname :::::" + arrayitemname);
		CommonMethods.prtMsg("array itemprice data :::::" + price);

	}

	public void settaxtype(List<String> data) {

		// From here on mTaxValue and arraytaxtype are the same list object, so adding to one shows
		// in the other.
		mTaxValue = (ArrayList) arraytaxtype;
		CommonMethods.prtMsg("array " + "\t\t" + "mTaxValue data :::::" + mTaxValue);

	}

	private void valuesfortax() {

		try {

			// Uses the shared db field, which must be set before this runs and is closed
			// afterwards.
			SQLiteDatabase sq = db.open().getDatabaseObj();
			Cursor c = sq.query("tax", null, null, null, null, null, null);

			int item_name_index = c.getColumnIndex("item_name");
			int tax_type = c.getColumnIndex("tax_type");
			int tax_percent = c.getColumnIndex("tax_percent");

			int count = c.getCount();
			// Only these three lists are cleared. mTaxid and mTaxValue keep the entries from
			// earlier calls.
			arraytaxitemname.clear();
			arraytaxtype.clear();
			arraytax.clear();
			CommonMethods.prtMsg("The database count is ::::in  stocklist:::" + count);

			while (c.moveToNext()) {
				CommonMethods.prtMsg("itemid::::::::::::::" + itemid);

				taxitemname = c.getString(item_name_index);
				taxtype = c.getString(tax_type);
				taxpercent = c.getString(tax_percent);
				arraytaxitemname.add(taxitemname);
				// The match ignores case. Any other tax type is recorded as "other".
				if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {

					mTaxid.add("vat" + taxitemname);

					mTaxValue.add(tax_percent);
					arraytaxtype.add("vat");
					arraytax.add(taxpercent);

					CommonMethods.prtMsg("vat::::::::::" + mTaxid);
					CommonMethods.prtMsg("percent:::::::::" + mTaxValue);

				} else {

					mTaxid.add("other" + item_name);
					mTaxValue.add(tax_percent);
					arraytaxtype.add("other");
					arraytax.add(taxpercent);
					CommonMethods.prtMsg("taxxxxxxxxxx:::::::::::::::"
							+ tax_percent);

					CommonMethods.prtMsg("vat::other::::::::" + mTaxid);
					CommonMethods.prtMsg("percent::::in other:::::" + mTaxValue);

				}
			}

			CommonMethods.prtMsg("r_id :::::::" + r_id);
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
		} finally {
			db.close();
		}
	}

	// area details list

	private void valuesforarea() {

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		try {
			SQLiteDatabase sq = db.open().getDatabaseObj();

			Cursor c = sq.query("Ecplarealist", null, null,
					null, null, null, null);

			int id_index = c.getColumnIndex("area_Id");
			int name_index = c.getColumnIndex("area_Name");

			int count = c.getCount();
			arrayareaid.clear();

			arrayareaname.clear();
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::" + count);

			while (c.moveToNext()) {
				a_id = c.getString(id_index);
				a_name = c.getString(name_index);

				// Names and ids are appended in the same loop, so acv_area[i] and areaid[i]
				// describe the same area.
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
			db.close();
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

	public String queryAreaId(String qry) {
		CommonMethods.prtMsg("area area_Id qry is ::::" + qry);
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		String id = null;
		try {
			SQLiteDatabase sq = d.open().getDatabaseObj();
			Cursor c = sq.rawQuery(qry, null);
			CommonMethods.prtMsg("The area_Id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("area_Id");
			// With several rows the last one wins, both for the return value and for
			// BillingConstant.area_id. With no rows or an SQLException the result is null and the
			// constant keeps its earlier value.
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

		}
		d.close();
		return id;
	}

	// Route details list
	public List<RouteDto> queryrouteDB(String qry) {

		CommonMethods.prtMsg("The queryrouteDB  ::::::::" + qry);
		List<RouteDto> li = new ArrayList<RouteDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase sq;
		Cursor c = null;

		try {
			sq = db.open().getDatabaseObj();
			c = sq.rawQuery(qry, null);
			CommonMethods.prtMsg("The RouteDto count is ::::::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");
			int name_index = c
					.getColumnIndex("route_name");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					RouteDto s = new RouteDto();

					// route_id is read as text and parsed to int. Any exception ends the loop, and
					// the rows read so far are still sorted and returned.
					s.setRoute_id(Integer.parseInt((c.getString(id_index)
							.toString())));
					s.setRoute_name(c.getString(name_index).toString());
					CommonMethods.prtMsg("The setRoute_id is ::::::::"
							+ Integer.parseInt((c.getString(id_index)
									.toString())));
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
		Collections.sort(li, RouteDto.stockNameCompare);
		return li;

	}

	public String queryRouteId(String qry) {
		CommonMethods.prtMsg("route_id qry is ::::" + qry);
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		String id = null;
		try {
			SQLiteDatabase sq = d.open().getDatabaseObj();
			Cursor c = sq.rawQuery(qry, null);
			CommonMethods.prtMsg("The route_id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");
			if (c.getCount() > 0) {
				// The last row decides both the returned id and BillingConstant.getRouteId. No
				// rows gives null.
				while (c.moveToNext()) {
					id = c.getString(id_index);

					BillingConstant.getRouteId = Integer.parseInt(id);
					CommonMethods.prtMsg("route_id iks :::::::::::::"
							+ c.getString(id_index));
				}

			}
		} catch (SQLException e) {

		}
		d.close();
		return id;
	}

	// retailer details

	public List<RetailerDto> queryretailerDB(String qry) {

		CommonMethods.prtMsg("The queryretailerDB  ::::::::" + qry);
		List<RetailerDto> li = new ArrayList<RetailerDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase sq;
		Cursor c = null;

		try {
			sq = db.open().getDatabaseObj();
			c = sq.rawQuery(qry, null);
			CommonMethods.prtMsg("The RetailerDto count is ::::::::" + c.getCount());
			int name_index = c
					.getColumnIndex("retailer_name");
			int addr_index = c
					.getColumnIndex("retailer_addr");

			int id_index = c.getColumnIndex("retailer_id");
			int o_amt = c
					.getColumnIndex("outstandingamt");

			int pin = c.getColumnIndex("pincode");
			int contactno = c
					.getColumnIndex("contactno");
			int creditlimit = c
					.getColumnIndex("creditlimit");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					RetailerDto s = new RetailerDto();
					ShopDetailsDto p = new ShopDetailsDto();
					s.setRetailerId(c.getString(id_index).toString());

					s.setRetailerName(c.getString(name_index).toString());

					s.setRetailerAddress((c.getString(addr_index).toString()));

					// A missing outstanding amount or credit limit is stored as 0 rather than left
					// unset.
					if (c.getString(o_amt) != null)

					{
						s.setRetailerOutStandingAmount(Double.parseDouble(c
								.getString(o_amt)));

					} else {
						s.setRetailerOutStandingAmount(0);
					}

					s.setRetailerContactNumber(c.getString(contactno)
							.toString());

					s.setRetailerPincode(c.getString(pin).toString());
					if (c.getString(creditlimit) != null) {
						s.setRetailerCreditLimit(Double.parseDouble(c
								.getString(creditlimit)));

					} else {
						s.setRetailerCreditLimit(0);
					}
					
					CommonMethods.prtMsg("The name_index is ::::::::" + c.getString(name_index).toString());
					CommonMethods.prtMsg("The id_index is ::::::::" + c.getString(id_index).toString());
					CommonMethods.prtMsg("The addr_index is ::::::::" + c.getString(addr_index).toString());
					CommonMethods.prtMsg("The o_amt is ::::::::" + Double.parseDouble(c.getString(o_amt)));
					CommonMethods.prtMsg("The con no is ::::::::" + c.getString(contactno).toString().toString());
					CommonMethods.prtMsg("The pin_index is ::::::::" +c.getString(pin).toString());
					CommonMethods.prtMsg("The setRetailerCreditLimit is ::::::::" + Double.parseDouble(c
							.getString(creditlimit)));
	

					li.add(s);
				}
			}
		} catch (Exception e) {

		} finally {
			c.close();
			db.close();

		}
		CommonMethods.prtMsg("Anil temp shop is :::::::::" + BillingConstant.tempshop);
		CommonMethods.prtMsg("The return list is ::::::::" + li.size());
		Collections.sort(li, RetailerDto.stockNameCompare);
		return li;

	}

	public void preloaderStart1() {
		ime_perloader.setVisibility(View.VISIBLE);

		ime_perloader.post(new startpreLoader1());

	}

	public void preloaderStop1() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);

	}

	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);

		ime_perloader.post(new startpreLoader());

	}

	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);

	}

	private void updateTransferStock() {

		// The same db_routeid and db_itemconversion apply to every item in the list, so both must
		// be set for these items before this runs.
		for (int j = 0; j < finalrouteitemlist.size(); j++) {
			CommonMethods.prtMsg("finaltransfer.add item:::::::::::"
					+ finalrouteitemlist.get(j).getItemId() + ":::::::::::"
					+ finalrouteitemlist.get(j).getQuantity());

			CommonMethods.prtMsg("item:::updateTransferStock:::" + enteredItemName);
			CommonMethods.prtMsg("quantity:updateTransferStock:::::" + enteredQty);
			CommonMethods.prtMsg("unit::::::updateTransferStock" + enteredConversion);
			CommonMethods.prtMsg("fromRoute::updateTransferStock::::" + enteredFromRoute);
			CommonMethods.prtMsg("EmpId:::::updateTransferStock:" + enteredEmpId);
			CommonMethods.prtMsg("ToRoute:updateTransferStock:::::" + enteredToRoute);

			String qtystock = finalrouteitemlist.get(j).getQuantity()
					.toString();
			String measurestock = finalrouteitemlist.get(j).getStatusMeasure()
					.toString();

			String item = finalrouteitemlist.get(j).getItemId();

			CommonMethods.prtMsg("in updateTransferStock ::::::::" + "item_name:" + item
					+ "qtystock:" + qtystock + "measurestock:" + measurestock
					+ "db_itemconversion:" + db_itemconversion
					+ "route id::::::::::" + db_routeid);

			String TOTAL_EACH_VALUE = null;
			String TOTAL_KG_VALUE = null;
			String TOTAL_LTR_VALUE = null;
			String TOTAL_JAR_VALUE = null;

			// Converts the entered quantity into both stock units, using db_itemconversion as the
			// amount per each or per jar. With a conversion of 0.5, 3 KG gives 6 each and 4 EA
			// gives 2 KG. LTR and JAR work the same way against jars. Only KG, EA, LTR and JAR are
			// handled.
			if (measurestock.equalsIgnoreCase("KG")) {
				TOTAL_EACH_VALUE = String.valueOf(Double
						.parseDouble(qtystock)
						/ Double.parseDouble(db_itemconversion));
				TOTAL_KG_VALUE = qtystock;
				CommonMethods.prtMsg("total each value:::::::::::::::::::::::::"
						+ TOTAL_EACH_VALUE + "    " + qtystock + "  "
						+ db_itemconversion);

			} else if (measurestock.equalsIgnoreCase("EA")) {
				TOTAL_EACH_VALUE = qtystock;
				TOTAL_KG_VALUE = String.valueOf(Double
						.parseDouble(qtystock)
						* Double.parseDouble(db_itemconversion));
				CommonMethods.prtMsg("ea kg::" + qtystock + db_itemconversion);
			} else if (measurestock.equalsIgnoreCase("LTR")) {
				TOTAL_LTR_VALUE = qtystock;
				TOTAL_JAR_VALUE = String.valueOf(Double
						.parseDouble(qtystock)
						/ Double.parseDouble(db_itemconversion));

			} else if (measurestock.equalsIgnoreCase("JAR")) {
				TOTAL_LTR_VALUE = String.valueOf(Double
						.parseDouble(qtystock)
						* Double.parseDouble(db_itemconversion));
				TOTAL_JAR_VALUE = qtystock;
			}

			String FINAL_EACH_JAR_QTY = null;
			String FINAL_KG_LTR_QTY = null;

			// The pair is always set as secondary count first, then primary weight or volume. This
			// lets the update below subtract them from secondaryqty and current_qty whatever unit
			// was entered.
			if (measurestock.equalsIgnoreCase("KG")
					|| measurestock.equalsIgnoreCase("EA")) {
				FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
				FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
				CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
				CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

			} else if (measurestock.equalsIgnoreCase("LTR")
					|| measurestock.equalsIgnoreCase("JAR")) {
				FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
				FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
				CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
				CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

			}

			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			SQLiteDatabase sq;
			
			// Rows whose stock_id begins with ST are left out of the read. Item, lot and route are
			// bound as arguments rather than joined into the text.
			String qry3 = "SELECT * FROM ECPLStockdetails WHERE item_id = ?"
					+ " AND lotno = ?"
					+ " AND route_id = ?"
					+ " AND stock_id not like 'ST%'";
			String[] qry3Args = new String[] {
					String.valueOf(finalrouteitemlist.get(j).getItemId()),
					String.valueOf(finalrouteitemlist.get(j).getLotNo()),
					String.valueOf(db_routeid) };

			CommonMethods.prtMsg("cqry3 updateStock transferrrrrrrrrr" + qry3);

			try {
				
				CommonMethods.prtMsg("entered in try stock::::::::::transfer:::::::::::::");
				sq = db.open().getDatabaseObj();
				Cursor c = sq.rawQuery(qry3, qry3Args);

				int col_index = c.getColumnIndex("current_qty");
				int col_index3 = c.getColumnIndex("stock_qty");
				int col_index4 = c.getColumnIndex("available_qty");

				int second_qty_index = c.getColumnIndex("secondaryqty");

				int count = c.getCount();
				CommonMethods.prtMsg("count is:::::::::" + c.getCount());
				if (count > 0) {
					{
						while (c.moveToNext()) {
							currentqty = c.getString(col_index);
							initialstock = c.getString(col_index3);
							soldqty = c.getString(col_index4);
							seconddqty = c.getString(second_qty_index);

							CommonMethods.prtMsg("currentqty is::::::::::::" + currentqty
									+ "initialstock" + initialstock
									+ "soldqty" + soldqty + "secondqty"
									+ seconddqty + "db_itemconversion"
									+ db_itemconversion);

							// Every matching row is reduced by the full transfer. With current_qty
							// 10 and secondaryqty 20, a 3 KG transfer at conversion 0.5 leaves 7
							// and 14.
							double current_qty = Double.valueOf(currentqty)
									- Double.valueOf(FINAL_KG_LTR_QTY);
							CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss"
									+ current_qty + "stockqty:::::::::::"
									+ currentqty);

							double second_qty = Double.valueOf(seconddqty)
									- Double.valueOf(FINAL_EACH_JAR_QTY);

							CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss"
									+ second_qty + "second::::::" + seconddqty);

							double prev = Double.parseDouble(soldqty)
									+ Double.parseDouble(FINAL_KG_LTR_QTY);
							CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::"
									+ soldqty + "FINAL_KG_LTR_QTY issssssss"
									+ FINAL_KG_LTR_QTY);
							// stock never goes below zero
							if (second_qty < 0) {
								second_qty = 0;
							}
							if (current_qty < 0) {
								current_qty = 0;
							}

						
							// Values are quoted with sqlEscapeString because this statement is
							// built as text and passed to updateStock.
							String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
									+ current_qty
									+ "',"
									+ "secondaryqty='"
									+ second_qty
									+ "' WHERE item_id  = "
									+ DatabaseUtils.sqlEscapeString(String.valueOf(finalrouteitemlist.get(j).getItemId()))
									+ " AND"
									+ " lotno =" 
									+ DatabaseUtils.sqlEscapeString(String.valueOf(finalrouteitemlist.get(j).getLotNo()))
									+ " AND route_id ="
									+ DatabaseUtils.sqlEscapeString(String.valueOf(db_routeid));

							CommonMethods.prtMsg("qty in sale updateStock" + qry1);

							updateStock(qry1);

						}
					}
				} else

				{
					CommonMethods.prtMsg("count is :::000000:");
				}

			} catch (SQLException e) {
				CommonMethods.prtMsg("Json exception is ::::" + e.toString());
			}

		}
	}

	public void updatecredit(String credit) {

		try {
			SQLiteDatabase sq = db.open().getDatabaseObj();
			Cursor c = sq.rawQuery(credit, null);

			// rawQuery does not run the statement until the cursor is read, so getCount is what
			// makes the update happen.
			CommonMethods.prtMsg("No of updated credit in db :::::" + c.getCount());
		} catch (SQLException e) {

		}
		db.close();

	}



	/**
	 * Asks before splitting the bill; "No" leaves every row and total unchanged.
	 */
	public void splitDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("ECPL");

		// set dialog message
		alertDialogBuilder
				.setMessage("Do you want to split the bill?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						// Both flags are cleared below, so the split body runs at most once per
						// screen. Later "Yes" taps only close the dialog.
						if (mFirstTimeValue) {
							if (mFirstTimeValue1) {

								childshop = true;
								refferenceDelete();
								mFirstTimeValue = false;
								mFirstTimeValue1 = false;
								mChildShopNameID = mChildShopNameID + 1;
								mChildAddressID = mChildAddressID + 1;
								mChildVatEditID = mChildVatEditID + 1;
								mChildOtherTaxEditID = mChildOtherTaxEditID + 1;
								mChildTotalPriceEditID = mChildTotalPriceEditID + 1;
								mChildDiscountPriceEditID = mChildDiscountPriceEditID + 1;
								mChildNetamountEditID = mChildNetamountEditID + 1;
								mChildAmountPaidEditID = mChildAmountPaidEditID + 1;
								mChildCurrentCreditEditID = mChildCurrentCreditEditID + 1;
								mChildTotalCreditEditID = mChildTotalCreditEditID + 1;
								mChildAdditionalEditID = mChildAdditionalEditID + 1;

								// Drops the last serial, item and VAT entries. Each list must hold
								// at least one entry, or remove(-1) throws
								// IndexOutOfBoundsException.
								mSnoDataList
										.remove(mSnoDataList.size() - 1);
								mRefferenceItemID
										.remove(mRefferenceItemID.size() - 1);

								mRefferenceVatID
										.remove(mRefferenceVatID.size() - 1);

								mDynamicItemsTextLayout = (LinearLayout) findViewById(mItemID);
								mDynamicItemsTextLayout.setVisibility(View.GONE);
								mSplitOK = true;
								mTotalPrice = 0;
								// Each remaining serial finds its row views by offset, so serial
								// 4001 gives item name 4501 and quantity 5001. Entries are parsed
								// through their string form, so a non-numeric entry throws
								// NumberFormatException.
								for (int i = 0; i < mSnoDataList.size(); i++) {
									mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
											.valueOf(
													String.valueOf(mSnoDataList
															.get(i)))
											.intValue() + 500);
									mDynamicQuantityText = (EditText) findViewById(Integer
											.valueOf(
													String.valueOf(mSnoDataList
															.get(i)))
											.intValue() + 1000);
									mDynamicQuantityText
											.setFocusableInTouchMode(false);
									mDynamicQuantityText
											.setFocusable(false);
									mDynamicItemNameText
											.setFocusableInTouchMode(false);
									mDynamicItemNameText
											.setFocusable(false);
								}
								// Blank discount, paid and credit fields are written back as "0",
								// so the screen and the stored snapshot show the same values.
								String amtpay1, dis1;
								if (mChildDiscountPriceEdit.getText()
										.toString().trim().length() > 0) {
									dis1 = mChildDiscountPriceEdit.getText()
											.toString();
									CommonMethods
											.prtMsg("mChildDiscountPriceEdit.setText  if");
								} else {
									mChildDiscountPriceEdit.setText("0");
									dis1 = "0";
									CommonMethods
											.prtMsg("mChildDiscountPriceEdit.setText");
								}
								if (mChildAmountPaidEdit.getText().toString()
										.trim().length() > 0) {
									amtpay1 = mChildAmountPaidEdit.getText()
											.toString();
									CommonMethods
											.prtMsg("mChildAmountPaidEdit.setText  if");
								} else {
									mChildAmountPaidEdit.setText("0");
									amtpay1 = "0";
									CommonMethods
											.prtMsg("mChildAmountPaidEdit.setText");
								}
								String cr1, tot1;
								if (mChildCurrentcreditEdit.getText()
										.toString().trim().length() > 0) {
									cr1 = mChildCurrentcreditEdit.getText()
											.toString();
									CommonMethods
											.prtMsg("mChildAmountPaidEdit.setText  if");
								} else {
									mChildCurrentcreditEdit.setText("0");
									cr1 = "0";
									CommonMethods
											.prtMsg("mChildAmountPaidEdit.setText");
								}
								if (mChildTotalcreditEdit.getText().toString()
										.trim().length() > 0) {
									tot1 = mChildTotalcreditEdit.getText()
											.toString();
									CommonMethods
											.prtMsg("mChildAmountPaidEdit.setText  if");
								} else {
									mChildTotalcreditEdit.setText("0");
									tot1 = "0";
									CommonMethods
											.prtMsg("mChildAmountPaidEdit.setText");
								}

								// Only the net amount is trimmed; VAT, other tax and total price
								// are stored exactly as typed.
								String  net, vat, othertax, totpr;
								net = mChildNetamountEdit.getText()
										.toString().trim();
								vat = mChildVatEdit.getText().toString();
								othertax = mChildOtherTaxEdit
										.getText().toString();
								totpr = mChildTotalPriceEdit.getText()
										.toString();

								CommonMethods.prtMsg("check final"
										+ dis + amtpay1);

								MainPriceDto mp = new MainPriceDto();
								mp.setAmountpaid(amtpay1);
								mp.setDiscount(dis1);
								mp.setNetamount(net);
								mp.setOthertax(othertax);
								mp.setTotalprz(totpr);
								mp.setVat(vat);
								mp.setCurrentcredit(cr1);
								mp.setTotalcredit(tot1);
								// childnet is static on BillingConstant, so it outlives this
								// screen and grows by one entry per split. The snapshot is added
								// before addRow runs.
								BillingConstant.childnet.add(mp);
								CommonMethods.prtMsg("child ::"
										+ BillingConstant.childnet.size());

								addRow();

							}
						}

						dialog.cancel();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();

		// show alert
		alertDialog.show();

	}

	public void onBackPressed() {
		// Back is ignored while the print button is disabled. Otherwise the user must confirm
		// before MenuScreen opens and this screen finishes.
		if (mPrintBut.isEnabled()) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder.setTitle("ECPL");
			alertDialogBuilder
					.setMessage("Do you want to go Back ?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									startActivity(new Intent(
											StockRouteTransfer.this,
											MenuScreen.class));
									finish();
									dialog.cancel();
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();

			alertDialog.show();
		}
	}


	
	/**
	 * Hides the bill row whose quantity field id is mQuantityPos and recomputes that row's child
	 * bill. For serial id s the row uses name s+500, quantity s+1000, price s+1500, layout s+4000
	 * and conversion s+5000. So a serial id of 1000 gives quantity 2000 and price 2500.
	 */
	public void refferenceDelete(){

		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos+3000);
		mDynamicItemNameText=(AutoCompleteTextView) findViewById(mQuantityPos-500);
		mDynamicConversionText=(AutoCompleteTextView) findViewById(mQuantityPos+4000);
		mDynamicQuantityText=(EditText) findViewById(mQuantityPos);
		mDynamicPriceText=(TextView) findViewById(mQuantityPos+500);
		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos+3000);
		mDynamicItemNameText=(AutoCompleteTextView) findViewById(mQuantityPos-500);
		mDynamicConversionText=(AutoCompleteTextView) findViewById(mQuantityPos+4000);
		mDynamicQuantityText=(EditText) findViewById(mQuantityPos);
		mDynamicPriceText=(TextView) findViewById(mQuantityPos+500);
		
		
		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos+3000);
		mDynamicItemNameText=(AutoCompleteTextView) findViewById(mQuantityPos-500);
		mDynamicConversionText=(AutoCompleteTextView) findViewById(mQuantityPos+4000);
		mDynamicQuantityText=(EditText) findViewById(mQuantityPos);
		mDynamicPriceText=(TextView) findViewById(mQuantityPos+500);
		
		
		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos+3000);
		mDynamicItemNameText=(AutoCompleteTextView) findViewById(mQuantityPos-500);
		mDynamicConversionText=(AutoCompleteTextView) findViewById(mQuantityPos+4000);
		mDynamicQuantityText=(EditText) findViewById(mQuantityPos);
		mDynamicPriceText=(TextView) findViewById(mQuantityPos+500);
		
		
		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos+3000);
		mDynamicItemNameText=(AutoCompleteTextView) findViewById(mQuantityPos-500);
		mDynamicConversionText=(AutoCompleteTextView) findViewById(mQuantityPos+4000);
		mDynamicQuantityText=(EditText) findViewById(mQuantityPos);
		mDynamicPriceText=(TextView) findViewById(mQuantityPos+500);
		
		
		

	// The quantity is zeroed before the row is hidden, so the hidden row counts as zero quantity.
	mDynamicQuantityText.setText("0.0");
		mDynamicItemsTextLayout.setVisibility(View.GONE);



		items=new ArrayList<>();
		 price=new ArrayList<>();
		 itemqty=new ArrayList<>();
		arraysecondaryprice=new ArrayList<>();
		arraysecondaryqty=new ArrayList<>();
		
		for(int x=0;x<mRefferecnceItem.size();x++){
			// Items already removed are left out of the name dropdowns. The match compares the
			// item name as a string.
			if(!mRemovedItem.contains(String.valueOf(mRefferecnceItem.get(x)))){


				items.add(String.valueOf(mRefferecnceItem.get(x)));
				 price.add(String.valueOf(mRefferecncePrice.get(x)));
				 itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
				 arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
				 arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));


			}
		}

		for(int i=0;i<mSnoDataList.size();i++) {
			mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
			adaptor = new ArrayAdapter<String>(this, R.layout.dropdown, R.id.textAutoComplete1, items);
			mDynamicItemNameText.setAdapter(adaptor);

		}
		if(childshop) {
			
			shopid=mChildShopName.getId();
			CommonMethods.prtMsg("child arress"+shopid);
			mChildShopName=(AutoCompleteTextView)findViewById(shopid);
			retailernameadapter=new ArrayAdapter<String>(StockRouteTransfer.this,android.R.layout.simple_spinner_item,rt);
			retailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
			mChildShopName.setAdapter(retailernameadapter);
			mChildShopName.setTextColor(Color.BLACK);
			mChildShopName.setEnabled(true);
		}
		//uom conversion
		conversionadapter=new ArrayAdapter<String>(this,R.layout.route_adapter,priconversion);
		mDynamicConversionText.setAdapter(conversionadapter);

		// Takes the removed row's serial id out of mSnoDataList, then renumbers the remaining rows
		// 1..n in list order. mSnoValue ends as the new count.
		for(int i=0;i<mSnoDataList.size();i++){
			if(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))==mQuantityPos-1000) {
				mSnoDataList.remove(i);
				for (int j = 0; j < mSnoDataList.size(); j++) {
					mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))));
					mSnoValue = j + 1;
					mDynamicSnoText.setText(String.valueOf(j + 1));

				}
			}

		}

		mPriceList=new ArrayList<>();
		mTotalPrice=0;mVatTax=0;mOtherTax=0;
		for(int i=0;i<mSnoDataList.size()-1;i++){
			mDynamicPriceText=(TextView)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1500);
			mDynamicItemNameText=(AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
			if(mDynamicPriceText.getText().toString().length()>0){
				mPriceList.add(mDynamicPriceText.getText().toString());
				for(int x=0;x<mTaxid.size();x++){
					// Tax ids are keyed as "vat" or "other" plus the item name, compared without
					// case. Tax is rate × price / 100, so a rate of 5 on a price of 200 adds 10.
					if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())){
						if(mDynamicPriceText.getText().toString().length()>0){
							mVatTax+=Double.parseDouble(String.valueOf(mTaxValue.get(x)))* Double.parseDouble(mDynamicPriceText.getText().toString())/100;
						}
					}
					else if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())) {
						if (mDynamicPriceText.getText().toString().length() > 0) {
							mOtherTax += Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString()) / 100;
						}
					}
				}
			}
		}



		int idvalue=0;
		 // If several entries match, the last one wins. If none match, idvalue stays 0.
		 for(int j=0;j<mRefferenceItemID.size();j++){
			if(String.valueOf(mQuantityPos-500).equalsIgnoreCase(String.valueOf(mRefferenceItemID.get(j)))){
				idvalue= Integer.valueOf(String.valueOf(mRefferenceVatID.get(j)));
			}
		}
		CommonMethods.prtMsg("dddddddddddd"+idvalue);
		mRefferenceValue=idvalue;
		// A child bill's fields sit at the VAT field id v: other tax at v+1000, total at v+2000,
		// net amount at v+4000.
		mChildVatEdit=(EditText) findViewById(idvalue);
		mChildOtherTaxEdit=(EditText) findViewById(idvalue+1000);
		mChildTotalPriceEdit=(EditText) findViewById(idvalue+2000);
		mChildNetamountEdit=(EditText) findViewById(idvalue+4000);
		mChildVatEdit.setText(String.format("%.2f", (mVatTax)));
		mChildOtherTaxEdit.setText(String.format("%.2f", (mOtherTax)));

		int j=0;
		// mRefferencePoint is indexed by VAT field id minus 22001. A VAT id of 22001 maps to index
		// 0, and 22003 maps to index 2.
		int calc=mRefferenceValue-22000-1;
		mRefferenceValue+=2000;
		mChildTotalPriceEdit=(EditText) findViewById(mRefferenceValue);
		mChildTotalPriceEdit.setText("0");
		// Holds the 1-based position in mPriceList where this child bill's rows start.
		int size=Integer.valueOf(String.valueOf(mRefferencePoint.get(calc)));
		int sizePlus;

		// The next child's start point moves back by one because a row was removed. For the last
		// child, the end is one past the price list.
		if(mRefferencePoint.size() >calc+1){
			CommonMethods.prtMsg("tttttttt"+mRefferencePoint.get(calc + 1));
			mRefferencePoint.set(calc+1,Integer.valueOf(String.valueOf(mRefferencePoint.get(calc+1)))-1);
			CommonMethods.prtMsg("tttttttt"+mRefferencePoint.get(calc+1));
			sizePlus=Integer.valueOf(String.valueOf(mRefferencePoint.get(calc+1)));
		}
		else{
			sizePlus=mPriceList.size()+1;
		}

		CommonMethods.prtMsg("wwwwwwwwwwwwwww"+size + mPriceList + j +
		mPriceList.size()+String.valueOf(size-1)+sizePlus);

		mTotalPrice=0;
		 // Sums prices at indices size-1 up to sizePlus-2. A start of 3 with a next start of 6,
		 // decremented to 5, sums indices 2 and 3.
		 for(j=Integer.valueOf(String.valueOf(size-1));j<mPriceList.size()&&j<sizePlus-1;j++){
			CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"+mTotalPrice);
			mTotalPrice+=Double.parseDouble(String.valueOf(mPriceList.get(j)));
			CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"+size + mPriceList + j +
					Double.parseDouble(String.valueOf(
							mPriceList.get(j))));
			CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"+mTotalPrice);
			mChildTotalPriceEdit.setText(String.format("%.2f", (mTotalPrice)));

		}

		mVatTax=0;
		mOtherTax=0;
		// VAT and other tax are rebuilt from this child's first row to the end of the serial list.
		// The fields are refreshed on each step.
		for(int i=size-1;i<mSnoDataList.size();i++){
			mDynamicPriceText=(TextView)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1500);
			mDynamicItemNameText=(AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
			if(mDynamicPriceText.getText().toString().length()>0){
				CommonMethods.prtMsg("llll"+mTaxid);
				for(int x=0;x<mTaxid.size();x++){
					if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())){
						CommonMethods.prtMsg("llll"+mTaxid);
						if(mDynamicPriceText.getText().toString().length()>0){
							CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
							mVatTax+=Double.parseDouble(String.valueOf(mTaxValue.get(x)))* Double.parseDouble(mDynamicPriceText.getText().toString())/100;

						}
					}
					else if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())){
						if(mDynamicPriceText.getText().toString().length()>0) {
							mOtherTax += Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString()) / 100;
						}
					}
				}
			}

			mChildVatEdit.setText(String.format("%.2f", (mVatTax)));
			mChildOtherTaxEdit.setText(String.format("%.2f", (mOtherTax)));


			// Net is total + VAT + other tax − discount, shown to two decimals. For example, 100 +
			// 5 + 2 − 10 = 97.00. Without a discount the total is rewritten as a plain double,
			// such as "100.0".
			if(mChildTotalPriceEdit.getText().toString().length()>0){
				if(mChildDiscountPriceEdit.getText().toString().length()>0) {
					mChildNetamountEdit.setText(String.format("%.2f", (Double.parseDouble(mChildTotalPriceEdit.getText().toString())+mVatTax+mOtherTax-Double.parseDouble(mChildDiscountPriceEdit.getText().toString()))));
					mChildTotalPriceEdit.setText(String.format("%.2f", (Double.parseDouble(mChildTotalPriceEdit.getText().toString()))));
				}
				else
				{
					mChildNetamountEdit.setText(String.format("%.2f", (Double.parseDouble(mChildTotalPriceEdit.getText().toString())+mVatTax+mOtherTax)));
					if(mChildTotalPriceEdit.getText().toString().length()>0){
						mChildTotalPriceEdit.setText(String.valueOf(Double.parseDouble(mChildTotalPriceEdit.getText().toString())));
					}

				}

			}



		}

		// With a single serial entry left, the child bill resets to zero. Its tax fields are
		// cleared, the credit shows oamt, and the button reads "Transfer".
		if(mSnoDataList.size()==1){
			mChildTotalPriceEdit.setText(String.valueOf("0"));
			mChildAmountPaidEdit.setText("0");
			int idvalues=0;
			for(int js=0;js<mRefferenceItemID.size();js++){
				if(String.valueOf(mQuantityPos-500).equalsIgnoreCase(String.valueOf(mRefferenceItemID.get(js)))){
					idvalues= Integer.valueOf(String.valueOf(mRefferenceVatID.get(js)));
				}
			}
			mChildVatEdit=(EditText) findViewById(idvalues);
			mChildOtherTaxEdit=(EditText) findViewById(idvalues+1000);
			mChildVatEdit.setText(String.valueOf(""));
			mChildOtherTaxEdit.setText(String.valueOf(""));
			mChildNetamountEdit.setText(String.valueOf("0"));
			mChildTotalcreditEdit.setText(String.format("%.2f", (oamt)));
			mChildCurrentcreditEdit.setText("0");
			mPrintBut.setText("Transfer");
			mChildDiscountPriceEdit.setText("0");
			mAmountRecivedLayout.setVisibility(View.VISIBLE);
		}

	}


	/**
	 * Reads every discount band row. Afterwards d_id, d_from, d_to and d_dis hold only the last
	 * row's values, and on an empty table they keep their earlier values.
	 */
	private void discount() {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			Cursor c = db.open().getDatabaseObj().query("discount", null, null, null, null, null, null);


			int id_index = c.getColumnIndex("id");
			int from_index = c.getColumnIndex("fromamt");
			int to_index = c.getColumnIndex("toamt");
			int dis_index = c.getColumnIndex("discount");
			int count = c.getCount();
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::" + count);
			while (c.moveToNext()) {
				d_id = c.getString(id_index);
				d_from = c.getString(from_index);
				d_to = c.getString(to_index);
				d_dis = c.getString(dis_index);

				CommonMethods.prtMsg("The dis_list.get(k).d_id +d_dissize is :::::::::::" + d_id + d_dis);
				CommonMethods.prtMsg("The dis_list.get(k).d_from()size is :::::::::::" + d_from);
				CommonMethods.prtMsg("The dis_list.get(k).d_to()); size is :::::::::::" + d_to);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is :in discount:::" + e.toString());
		} finally {
			// The database is closed in finally, so it is released even when the query throws
			// SQLException.
			db.close();
		}
	}




	/**
	 * Copies the list into routeid in list order. Index i lines up with acv_route[i] because both
	 * lists are filled in the same loop pass.
	 */
	public void setrouteid(List<String> data){

		routeid = new String[data.size()];
		routeid = data.toArray(routeid);
		CommonMethods.prtMsg("array routeid data :::::"+ Arrays.toString(routeid));

	}

	public void setroutename(List<String> data){
		acv_route = new String[data.size()];
		acv_route = data.toArray(acv_route);
		CommonMethods.prtMsg("array acv_route:::::"+Arrays.toString(acv_route));
		CommonMethods.prtMsg("Entered Setting data::::"+data);
	}


	/**
	 * Loads route ids and names from billRouteList into parallel lists.
	 */
	private void fromroutename() {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			Cursor c = db.open().getDatabaseObj().query("billRouteList", null, null, null, null, null, null);


			int id_index = c.getColumnIndex("route_id");
			int name_index = c.getColumnIndex("route_name");
			int count = c.getCount();
			// The lists are cleared first so that repeated loads do not append duplicate routes.
			arrayrouteid.clear();
			arrayroutename.clear();
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::" + count);
		 	while (c.moveToNext()) {
				r_id = c.getString(id_index);
				r_name = c.getString(name_index);
 				arrayroutename.add(r_name);
				 arrayrouteid.add(r_id);
 				CommonMethods.prtMsg("database array::::"+arrayroutename);
 				CommonMethods.prtMsg("database arrayareaid::::"+ arrayrouteid);
 			}
			// Arrays are only replaced after a full read. If the query throws, the previous
			// routeid and acv_route stay as they were.
			setroutename(arrayroutename);
			setrouteid(arrayrouteid);
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
		} finally {
			db.close();
		}
	}


	/*
	list item details
	 */
	private void itemdetails(String qry)
	{
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		int id_index,qty_index,sec_qty_index,sm_pri_index,
		sm_sec_index,conv_index,lotno_index,route_index,price_index, price_index_old, stock_item_name, hsn_value,stock_id_index;
		try{
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST qryyyyy ::::::::"+qry);
			c= db.open().getDatabaseObj().rawQuery(qry, null);
			id_index =c.getColumnIndex("item_id");
			stock_item_name =c.getColumnIndex("stock_item");
			qty_index =c.getColumnIndex("stock_qty");
			sec_qty_index =c.getColumnIndex("secondaryqty");
			sm_pri_index = c.getColumnIndex("pri_unit");
			sm_sec_index = c.getColumnIndex("sec_unit");
			conv_index = c.getColumnIndex("conversion");
			lotno_index =c.getColumnIndex("lotno");
			route_index = c.getColumnIndex("route_id");
			price_index = c.getColumnIndex("unitPriceBasedOnState");
			price_index_old = c.getColumnIndex("stock_transfer_price");
			hsn_value = c.getColumnIndex("item_hsn");
			stock_id_index = c.getColumnIndex("stock_id");
			int count =c.getCount();
			priconversion.clear();
			arrayroutename.clear();
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::" + count);
			// Each row overwrites the same fields, so after the loop they hold only the last row's
			// values. An empty result leaves the values from any earlier call in place.
			while (c.moveToNext())
			{
				primaryunit = c.getString(sm_pri_index);
				secondaryunit = c.getString(sm_sec_index);
				db_itemlotno = c.getString(lotno_index);
				db_itemconversion = c.getString(conv_index);
				db_routeid = c.getString(route_index);
				db_item_id=c.getString(id_index);
				db_current_qty = c.getString(qty_index);
				db_sec_qty = c.getString(sec_qty_index);
				// The price comes from stock_transfer_price. A null or non-numeric value throws
				// here, and since only SQLException is caught, it leaves the method after finally
				// closes the cursor and database.
				db_price = Double.valueOf(c.getString(price_index_old));
				c_qty =  c.getDouble(qty_index);
				s_qty = c.getDouble(sec_qty_index);
				mHSNCode = c.getString(hsn_value);
				mStockID = c.getString(stock_id_index);
				CommonMethods.prtMsg("primaryunit::secondaryunit::"+primaryunit+secondaryunit);
				CommonMethods.prtMsg("db_price::"+db_price+"db_itemlotno::"+"db_itemconversion:"+db_itemlotno+"::::::::"+db_itemconversion+":::::::::::"+db_routeid+":::::::::"+db_item_id+"       "
						+db_current_qty+"             "+db_sec_qty+"        "+c_qty+"       "+s_qty);
			}
		}
		catch (SQLException e)
		{
			CommonMethods.prtMsg("SQLite exception is ::::"+e.toString());
		}finally
		{
			// The cursor is closed before the database that owns it.
			if(c!=null)
				c.close();
			if(db!=null)
				db.close();
		}
	}

	/**
	 * This reads the field db, so a KeralaBillingdb must already be assigned to it before the
	 * call; insertReportDB assigns one.
	 */
	public void updateStock(String qry)
	{
		try
		{
			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			// rawQuery runs its statement lazily, and getCount forces it to run, so without this
			// call the update query would never execute. Any SQLException is swallowed, and the
			// service below still starts.
			CommonMethods.prtMsg("No of updated rows in db ::in stock transfer:::"+c.getCount());
		}
		catch (SQLException e) {

		}catch (Throwable e)
		{
			throw e;
		}
		db.close();
		Intent stockupdate = new Intent(this, StockUpdateService.class);
		startService(stockupdate);
	}

	/*
	to set employee rout names list
	 */
	public void setemproutename(List<String> data)
	{
		CommonMethods.prtMsg("Calling emproutename::::::::::::::");
		// The names are copied into an array, so clearing emproutename later does not change the
		// array already handed to the adapter.
		acv_toroute = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_toroute:::::"+Arrays.toString(acv_toroute));
		CommonMethods.prtMsg("Entered Setting data::acv_toroute::"+data);
	}

	/*
	query db
	 */
	public void queryDB()
	{
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		Cursor c = null;
		int  role_index,state_index,country_index, imei_index,emp_id_index, emp_code_index,emp_name_index;
		try
		{

			c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
			role_index =c.getColumnIndex("role");
			state_index =c.getColumnIndex("state");
			country_index = c.getColumnIndex("country");
			imei_index =c.getColumnIndex("imei_no");
			emp_id_index =c.getColumnIndex("emp_id");
			emp_code_index =c.getColumnIndex("emp_code");
			emp_name_index =c.getColumnIndex("emp_name");

			// Every user row overwrites the shared Constant fields, so only the last row's values
			// remain.
			while (c.moveToNext())
			{
				Constant.emp_code=c.getString(emp_code_index);
				Constant.Emp_Id =c.getString(emp_id_index);
				Constant.Emp_Name =c.getString(emp_name_index);
				CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::"+country_index+"emp_id:::::::"+Constant.Emp_Id+"Constant.emp_code ::"+Constant.emp_code);
			}
		}
		catch (SQLException e)
		{
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		}
		finally
		{
			if(c!=null)
				c.close();
			db.close();
		}
	}

	/*
	 * insert stock transfer details
	 */
	private void insertReportDB(ContentValues cv)
	{
		db = new KeralaBillingdb(getApplicationContext());
		try
		{
			try
			{
				// insert returns -1 when the row is not written. The field db is replaced here,
				// and updateStock later works through this instance.
				int rowId =(int) db.open().getDatabaseObj().insert("stocktransfer",null, cv);
				CommonMethods.prtMsg("No of inserted rows in TABLE_STOCKTRANSFER_REPORT details :::::::::"+rowId);
			}catch (SQLException e)
			{
				CommonMethods.prtMsg("Sql exception in TABLE_STOCKTRANSFER_REPORT details ::::::"+e.toString());
			}
		}catch (Throwable e)
		{
			throw e;
		}

	}

	/**
	 * to write text to log
	 * @param data_cancel
	 *            - text to log
	 */
	public void writeText_LogStockTransfer(String data_cancel) {
		try {
			// Entries carry the day only, with no time of day.
			DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
			Calendar cal = Calendar.getInstance();
			String date_time = dateFormat.format(cal.getTime());
			String text = "\n"+data_cancel +"  &&  "+date_time;
			File myFile = new File("/sdcard/ecpl_cancel_log.txt");
			if (!myFile.exists()) {
				myFile.createNewFile();
			} // end if file not exist

			String[] srcFiles = { "/sdcard/ecpl_cancel_log.txt" };
			Compress c = new Compress(srcFiles, "/sdcard/ecplzip_cancel.zip");
			// The zip is made before the new text is appended below, so the archive holds the log
			// as it was before this entry.
			c.zip();

			FileWriter fWriter; // to open the file for writing.
			BufferedWriter writer; // to write text to the file.

			// Passing true opens the file in append mode, so earlier entries are kept.
			fWriter = new FileWriter(myFile.getAbsoluteFile(), true);
			writer = new BufferedWriter(fWriter); // writer writes into
			// fWriter...
			writer.write(text);
			writer.append("\n\r");
			writer.close();
		}
		catch (Exception e)
		{
		}
	}

	/*
	fetch the routes available for the employee
	 */

	private class getCodeTransfer extends AsyncTask<String, String, String>
	{
		@Override
		protected String doInBackground(String... params)
		{

			try
			{
				//logic to post data to server

				HttpConfig ht = new HttpConfig();
				res = ht.doPostEcpl(employeedata, WebConfig.ROUTEREQUEST_TRANSFER);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>"+employeedata);

			}catch (Exception e)
			{
			}
			String result =res.toString();
			CommonMethods.prtMsg("after posting the result is:::::"+result.toString());
			return result;
		}
		@Override
		protected void onPostExecute(String result)
		{super.onPostExecute(result);
			preloaderStop();
			// JSON validity is checked before the HTTP status, so an invalid body is reported as a
			// network problem whatever the status code was.
			json_valid=CommonMethods.isJSONValid(result);
			CommonMethods.prtMsg("The login result is :for sync :::::::"+"json_valid"+json_valid);
			if(json_valid)
			{
				//check the http status code for success and failure
				if(BillingConstant.statuscodehttp ==200)
				{
					CommonMethods.prtMsg("The transfer result is ::::::::"+result);
					if(result!=null&&result.length()>0)
					{
						Gson g = new Gson();
						JSONObject jObj = null;
						try
						{
							jObj = new JSONObject(result);
						} catch (JSONException e)
						{
							e.printStackTrace();
						}
						String actualData = new String(jObj.toString().trim());
						EmployeeRouteResponse route_response = g.fromJson(actualData, EmployeeRouteResponse.class);
						CommonMethods.prtMsg("Testing for is success ::::::route_response::"+route_response.getStatus());
						if(route_response.getStatus()!= null&&route_response.getStatus().length()>0)
						{

							CommonMethods.prtMsg("getSuccess"+route_response.getStatus());
							status=route_response.getStatus();
							if(route_response.getRoutes()!= null&&route_response.getRoutes().size()>0)
							{
								CommonMethods.prtMsg("getRoute"+route_response.getRoutes());

								List<Route> route_list = new ArrayList<Route>();
								route_list= route_response.getRoutes();
								emproutename.clear();
								// Only the names go into the dropdown list; emp_route_id and
								// emp_route_name end up holding the last route's values.
								for(int k=0;k<route_list.size();k++)
								{
									emp_route_id=route_list.get(k).getRoute_id();
									emp_route_name=route_list.get(k).getRoute_name();

									emproutename.add(emp_route_name);
								}
								setemproutename(emproutename);
							}

							to_route.setEnabled(true);
							to_route.requestFocus();
							to_route.showDropDown();

							to_route.setOnTouchListener
									(new View.OnTouchListener()
							{
								@Override
								public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
								{
									// Clearing the text on each touch makes the dropdown list
									// every route instead of filtering by the previous choice.
									to_route.setText("");
									to_route.setEnabled(true);
									to_route.showDropDown();
									to_route.requestFocus();
									// Returning false lets the view's own touch handling run as
									// well, so the field still receives focus.
									return false;
								}
							});

							// acv_toroute keeps the array from an earlier response when this one
							// has no routes, so the toast shows only if routes were never
							// received.
							if (acv_toroute!= null)
							{
								ArrayAdapter<String> toroutenameadapter = new ArrayAdapter<String>(
										StockRouteTransfer.this,R.layout.route_adapter, acv_toroute);
								toroutenameadapter.setDropDownViewResource
								(android.R.layout.simple_spinner_item);
								to_route.setAdapter(toroutenameadapter);
								to_route.setTextColor(Color.BLACK);
								to_route.setEnabled(true);
								to_route.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {

										String to_route_name=to_route.getText().toString();
										CommonMethods.prtMsg("to_route_name::::::::"+to_route_name);
										// Item entry stays disabled until a destination route is
										// picked.
										mDynamicItemLayout.setEnabled(true);
										mDynamicItemsTextLayout.setEnabled(true);
										mChildDynamicItemLayout.setEnabled(true);
										mDynamicItemNameText.setEnabled(true);
									}
								});
							}
							else
								Toast.makeText(getApplicationContext(), "No routes available for this employee", Toast.LENGTH_LONG).show();

						}
						else
						{
							CommonMethods.prtMsg("getFailure"+route_response.getStatus()+"Employee code is wrong or may be no route is available for this employee");
							Toast.makeText(getApplicationContext(), "Sorry !!!!Error Occurred, Try again", Toast.LENGTH_LONG).show();
						}

					}
					else
					{
						CommonMethods.prtMsg("Server down while login::::::");
					}
				}
				else
				{
					//reset the web service http status code
					BillingConstant.statuscodehttp=null;
					//show the alert message to user
					AlertDialog.Builder  alertDialogBuilder = new AlertDialog.Builder(StockRouteTransfer.this);
					alertDialogBuilder.setTitle("ECPL Alert");
					alertDialogBuilder.setIcon(R.drawable.alert);
					alertDialogBuilder
							.setMessage("Server Down")
							.setCancelable(false)
							.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.cancel();
								}
							});
					AlertDialog alertDialog = alertDialogBuilder.create();
					// show alert
					alertDialog.show();
				}

			}
			else
			{
				CommonMethods.prtMsg("json is not valid::::::");
				Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();

			}
		}

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
		} 
	}

	/*
	perform transfer
	 */
	private class getTransfer extends AsyncTask<String, String, String>
	{
		@Override
		protected String doInBackground(String... params)
		{
			String data_cancel="";
			try
			{
				// The request is logged before posting, so it is recorded even when the post
				// fails.
				data_cancel ="Stock Transfer Req :  " + new Gson().toJson(data);
				writeText_LogStockTransfer(data_cancel);
			} catch (Exception e)
			{
			}
			try
			{
				//logic to post data to server                                     
				HttpConfig ht = new HttpConfig();
				res = ht.doPostEcpl(data, WebConfig.ROUTE_TRANSFER);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>"+data);
			}catch (Exception e)
			{
			}
			String result =res.toString();
			CommonMethods.prtMsg("after posting the result is:::::"+result.toString());
			return result;
		}
		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			preloaderStop();
			// The raw response is mailed before any status check, so failed responses are sent as
			// well.
			CommonMail.dataSend("stockrouterespo", result,Constant.emp_code+Constant.Emp_Id, "stocktran");
			//check the http status code for success and failure
			if(BillingConstant.statuscodehttp ==200)
			{CommonMethods.prtMsg("The transfer result is ::::::::"+result);
			if(result!=null&&result.length()>0)
			{
				Gson g = new Gson();
				JSONObject jObj = null;
				try
				{
					jObj = new JSONObject(result);
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
				String actualData = new String(jObj.toString().trim());
				RouteVanResponse transfer_response = g.fromJson(actualData, RouteVanResponse.class);
				CommonMethods.prtMsg("Testing for is success ::::::::"+transfer_response.getSuccess());
				if(transfer_response.getSuccess()!= null&&transfer_response.getSuccess().length()>0)
				{CommonMethods.prtMsg("getSuccess"+transfer_response.getSuccess());
					try {
						String data_cancel ="Stock Transfer  :  Success";
						writeText_LogStockTransfer(data_cancel);
					} catch (Exception e) {
					}

					updateTransferStock();
					Toast.makeText(getApplicationContext(), "Successfully Transferred", Toast.LENGTH_LONG).show();

					ContentValues cv = new ContentValues();


					// The transferred items are stored as one JSON string in item_details.
					String item_details = new Gson().toJson (finalrouteitemlist);
					cv.put("item_details", item_details);
					cv.put("from_route", from_route.getText().toString().trim());
					cv.put("to_route", to_route.getText().toString().trim());
					cv.put("empcode", toemp_id.getText().toString().trim());
					SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
					cv.put("date", dat.format(new Date()));
					// The bill number is left empty; dummy_bill is the only number stored for this
					// row.
					cv.put("billno", "");

					// The counter defaults to 0 when unset, so the first stored transfer gets
					// dummy_bill "1". The row is inserted before the new value is committed, so if
					// the process stops between the two steps, the next transfer reuses the same
					// number.
					int mDummyBill = pref.getInt("dummy_bill",0);
					mDummyBill++;
					cv.put("dummy_bill", String.valueOf(mDummyBill));
					insertReportDB(cv);
					SharedPreferences.Editor editor = pref.edit();
					//saving the dummy bill no in to shared preference
					editor.putInt("dummy_bill",mDummyBill);
					// commit writes synchronously, so the counter is saved before the screen
					// finishes.
					editor.commit();
					Intent in =new Intent(StockRouteTransfer.this, MenuScreen.class);
					startActivity(in);
					// Finishing removes this screen, so Back from the menu does not return to a
					// completed transfer.
					finish();


				}
				else
				{
					// These buttons are re-enabled so the user can try again after a rejected
					// transfer.
					mPrintBut.setEnabled(true);
					mCancelBut.setEnabled(true);
					CommonMethods.prtMsg("getFailure"+transfer_response.getFailure());
					Toast.makeText(getApplicationContext(), "Sorry !!!!Not Transferred", Toast.LENGTH_LONG).show();
					try {
						String data_cancel ="Stock Transfer  :  Failure";
						writeText_LogStockTransfer(data_cancel);
					} catch (Exception e) {
					}

				}

			}else
			{
				CommonMethods.prtMsg("Server down while login::::::");
				try {
					String data_cancel ="Stock Transfer  :  Failure";
					writeText_LogStockTransfer(data_cancel);
				} catch (Exception e) {
				}
			}


			}
			else
			{
				// These buttons are re-enabled so the user can try again after a non-200 response.
				mPrintBut.setEnabled(true);
				mCancelBut.setEnabled(true);
				//reset the web service http status code
				BillingConstant.statuscodehttp=null;
				//show the alert message to user
				AlertDialog.Builder  alertDialogBuilder = new AlertDialog.Builder(StockRouteTransfer.this);
				alertDialogBuilder.setTitle("ECPL Alert");
				alertDialogBuilder.setIcon(R.drawable.alert);
				alertDialogBuilder
						.setMessage("Server Down")
						.setCancelable(false)
						.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
							}
						});
				AlertDialog alertDialog = alertDialogBuilder.create();
				// show alert
				alertDialog.show();
				//write text log if result is failed
				try {
					String data_cancel ="Stock Transfer  :  Failure";
					writeText_LogStockTransfer(data_cancel);
				} catch (Exception e) {
				}
			}
		}
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

		}
	}




    /**
     * Builds one RouteVanRequest from the filled item rows, publishes it through Constant, and
     * sends it as JSON. It does nothing when there is no connection, though the animation is still
     * started.
     */
    class startpreLoader implements Runnable {


        @Override
        public void run() {
            circleAnimation.start();

            // Cleared first so each run holds exactly one request.
            finalsto.clear();
            List<RouteVanRequestItemDto> routeitemlist = new ArrayList<RouteVanRequestItemDto>();
            CommonMethods.prtMsg("data is ::::::::::::::" + data);
            if (Connectivity.isConnected(StockRouteTransfer.this))

            {
                // Nothing in this runnable enables these buttons again.
                mPrintBut.setEnabled(false);
                mCancelBut.setEnabled(false);
                BillingConstant.conversionlist = new ArrayList<>();

                CommonMethods.prtMsg("sno:::;" + mSnoDataList.size());
                CommonMethods.prtMsg("child ::" + BillingConstant.childnet.size());

                RouteVanRequestItemDto ritem;
                routeitemlist.clear();
                finalrouteitemlist.clear();
                // Stops one short, so the last serial in mSnoDataList is never read here.
                for (int j = 0; j < mSnoDataList.size() - 1; j++) {
                    ritem = new RouteVanRequestItemDto();
                    // Row views are found by the row's serial number plus an offset: +500 item, +1000 quantity, +5000 unit
                    mDynamicItemNameText = (AutoCompleteTextView) findViewById((Integer.valueOf(String.valueOf(mSnoDataList.get(j)))).intValue() + 500);
                    mDynamicQuantityText = (EditText) findViewById((Integer.valueOf(String.valueOf(mSnoDataList.get(j)))).intValue() + 1000);
                    mDynamicConversionText = (AutoCompleteTextView) findViewById((Integer.valueOf(String.valueOf(mSnoDataList.get(j)))).intValue() + 5000);

                    mDynamicItemNameText = (AutoCompleteTextView) findViewById((Integer.valueOf(String.valueOf(mSnoDataList.get(j)))).intValue() + 500);
                    mDynamicQuantityText = (EditText) findViewById((Integer.valueOf(String.valueOf(mSnoDataList.get(j)))).intValue() + 1000);


                    // Only rows with some item or quantity text are checked against the reference
                    // list.
                    if (!mDynamicItemNameText.getText().toString().trim().equalsIgnoreCase("") || !mDynamicQuantityText.getText().toString().trim().equalsIgnoreCase("")) {

                        if (!mRefferecnceItem.contains(mDynamicItemNameText.getText().toString()))
                        {
                            CommonMethods.prtMsg("qqqqqqqq" + mDynamicItemNameText.getText().toString() + offeritems + mDynamicItemNameText.getId() + j + mRemovedItem);
                            // Setting j to the size ends the loop after this pass. The rest of the
                            // body still runs for the current row.
                            j = mSnoDataList.size();
                            newpos = mDynamicItemNameText.getId();
                            mItemPos = mDynamicItemNameText.getId();

                            // Row serial 0 has item view id 0 + 500 = 500, which equals
                            // mItemNameID, so that row never opens the item dialog.
                            if (newpos != mItemNameID) {
                                if (!closeBtnCheck) {
                                    Toast.makeText(getApplicationContext(), "A", Toast.LENGTH_LONG).show();
                                    openDialogforItem();
                                }
                                // A set closeBtnCheck suppresses exactly one dialog and is then
                                // reset.
                                if (closeBtnCheck) {
                                    closeBtnCheck = false;
                                }
                            }
                        } else if (mDynamicQuantityText.getText().toString().length() < 0) {
                            // open quantity alert here
                            CommonMethods.prtMsg("qty::::;");
                            newquanpos = (Integer.valueOf(String.valueOf(mSnoDataList.get(j)))).intValue() + 1000;
                            j = mSnoDataList.size();
                            openDialogforQantity();

                        }
                    }
                    // Cleared for every row, so the inner loop below runs at most once and adds
                    // one entry per row.
                    arrayitem.clear();
                    arrayquan.clear();
                    arraystatus.clear();
                    // Rows with an empty quantity are left out of the request.
                    if (mDynamicQuantityText.getText().toString().length() != 0) {


                        enteredItemName = mDynamicItemNameText.getText().toString().trim();
                        arrayitem.add(enteredItemName);

                        enteredQty = mDynamicQuantityText.getText().toString().trim();
                        arrayquan.add(enteredQty);

                        enteredConversion = mDynamicConversionText.getText().toString().trim();
                        arraystatus.add(enteredConversion);

                        // These keep the values read on the last row with a quantity; the request
                        // below uses them.
                        enteredEmpId = toemp_id.getText().toString().trim();
                        enteredFromRoute = from_route.getText().toString().trim();
                        enteredToRoute = to_route.getText().toString().trim();


                        CommonMethods.prtMsg("item::::::" + enteredItemName + "      " + enteredItemName.toString().trim() + "arrayitem::" + arrayitem.size());
                        CommonMethods.prtMsg("quantity::::::" + enteredQty + "  " + arrayquan.toString());
                        CommonMethods.prtMsg("unit::::::" + enteredConversion);

                        CommonMethods.prtMsg("fromRoute::::::" + enteredFromRoute);
                        CommonMethods.prtMsg("EmpId::::::" + enteredEmpId);
                        CommonMethods.prtMsg("ToRoute::::::" + enteredToRoute);
                        CommonMethods.prtMsg("item:::::idddddddddd:" + db_item_id);

                        enteredItemName.toString().trim();
                        CommonMethods.prtMsg("item name is::size:" + arrayitem.size() + " routeitemlist" + routeitemlist.size());

                        for (int i = 0; i < arrayitem.size(); i++) {
                            String item_name1 = arrayitem.get(i).toString();
                            // Quotes in the item name are doubled so the SQL literal stays intact
                            String item = "SELECT * FROM ECPLStockdetails WHERE available_item = '" + item_name1.replace("'", "''") + "' AND route_id ='" + BillingConstant.getRouteId + "' AND stock_id not like 'ST%'";
                            CommonMethods.prtMsg("item query::::::::::" + item + "   " + enteredItemName.toString().trim() + "  " + routeitemlist.size());

                            // db_item_id, db_itemlotno, mHSNCode and mStockID are dereferenced
                            // below, so they must be non-null after this call.
                            itemdetails(item);


                            String qty = arrayquan.get(i).toString();
                            CommonMethods.prtMsg("qty ina rray is:::" + arrayquan.get(i).toString());
                            String status = arraystatus.get(i).toString();
                            CommonMethods.prtMsg("status" + arraystatus.get(i).toString());

                            ritem.setItemId(db_item_id.toString());
                            ritem.setQuantity(qty.toString());
                            ritem.setStatusMeasure(status.toString());
                            ritem.setLotNo(db_itemlotno.toString());
                            ritem.setPrice(db_price);
                            CommonMethods.prtMsg("rtiem" + ritem.getQuantity() + "  " + ritem.getStatusMeasure() + " rit" + ritem.getItemId() + "  " + ritem.getLotNo());
                            ritem.setHsnCode(mHSNCode.trim());
                            ritem.setStockId(mStockID.trim());
                            routeitemlist.add(ritem);
                        }
                    }

                }
                // finalrouteitemlist was cleared before the loop, so a repeated run does not
                // duplicate items.
                finalrouteitemlist.addAll(routeitemlist);
                CommonMethods.prtMsg("routeitemlist size is:::" + finalrouteitemlist.size() + "  " + finalrouteitemlist.toString() + "finalrouteitemlist::" + finalrouteitemlist.size() + "  " + finalrouteitemlist.toString() + "item name is:::");
                for (int k = 0; k < finalrouteitemlist.size(); k++) {
                    CommonMethods.prtMsg("finalrouteitemlist.add item::::::index :::::" + finalrouteitemlist.get(k).getItemId() + ":::::::::::" + finalrouteitemlist.get(k).getQuantity() + finalrouteitemlist.get(k).getLotNo() + "  " + finalrouteitemlist.size());
                }


                // Defaults to null when no login user is stored.
                mEmpCode1 = pref.getString("presentloginuser", null);
                RouteVanRequest dto = new RouteVanRequest();
                dto.setFromemp_id(mEmpCode1);
                dto.setToemp_id(enteredEmpId.toString().toUpperCase());
                dto.setFromroutename(enteredFromRoute.toString().toUpperCase());
                dto.setToroutename(enteredToRoute.toString().toUpperCase());
                dto.setRouteVanRequestItemDtos(finalrouteitemlist);
                // The bill date is epoch milliseconds taken at send time.
                dto.setBillDate(System.currentTimeMillis());

                dto.setBillStatus("withoutbill");
                CommonMethods.prtMsg("dto::" + dto.toString());

                finalsto.add(dto);

                // These are the same list instances, not copies, so later changes to finalsto or
                // finalrouteitemlist show through Constant.
                Constant.finalsto = finalsto;
                Constant.finalrouteitemlist = finalrouteitemlist;
                // data must be set before the mail call below, which sends this JSON.
                data = new Gson().toJson(dto);
                CommonMethods.prtMsg("Dataaaaaa  " + dto.toString());
                CommonMethods.prtMsg("finalsto::::" + finalsto.size());
                mPrintBut.setEnabled(false);
                for (int k = 0; k < finalrouteitemlist.size(); k++) {
                    CommonMethods.prtMsg("finalrouteitemlist.add item:::::::::::" + finalrouteitemlist.get(k).getItemId() + ":::::::::::" + finalrouteitemlist.get(k).getQuantity() + finalrouteitemlist.get(k).getLotNo() + "  " + finalrouteitemlist.size());
                }

                new getTransfer().execute();
                CommonMail.dataSend("stocktranpos", data, (Constant.emp_code + Constant.Emp_Id), "stocktrans");

            }
        }
    }


    /**
     * Clears the item table when it holds at least two rows, then loads the stock list for the
     * route.
     */
    class routestartpreLoader implements Runnable {


        @Override
        public void run() {
            circleAnimation.start();
            if (table_count >= 2) {

                if (mCheckItem.size() > 0) {

                    int pos = 0;
                    // pos ends at the last matching index. If nothing matches, it stays 0 and the
                    // first entry is removed.
                    for (int i = 0; i < mCheckItem.size(); i++) {
                        if (mCheckItem.get(i).toString().equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            pos = i;
                            CommonMethods.prtMsg("position of selected Item::::::::" + pos);
                        }
                    }
                    mCheckItem.remove(pos);
                }

                // Row layouts use ids from 4001. For example, table_count 3 hides 4001 and 4002. 8
                // is View.GONE.
                for (int i = 0; i < table_count - 1; i++) {

                    int b = (i) + 4001;
                    CommonMethods.prtMsg("valeeee:::::::::" + b);
                    mDynamicItemsTextLayout = (LinearLayout) findViewById(b);
                    mDynamicItemsTextLayout.setVisibility(8);
                }
                // The serial text view uses the id equal to table_count.
                mDynamicSnoText = (TextView) findViewById(table_count);
                mDynamicSnoText.setText("1");
                mSnoValue = 1;
                mVatEdit.setText("");
                mOtherTaxEdit.setText("");
                mPriceEdit.setText("");
                mDiscountEdit.setText("");
                mAmountPaidEdit.setText("");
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
                // After the reset, the list holds only serial mSnoID, so row numbering starts
                // again from that serial.
                mSnoDataList.add(mSnoID);
                d_name = "";
                CommonMethods.prtMsg("called inside lopppioi");

            }
            from_route_name = from_route.getText().toString();
            CommonMethods.prtMsg("from_route::::::::" + from_route);
            // Not filtered by route. It takes every stock row with a nonzero quantity whose
            // stock_id does not start with ST.
            String s = "SELECT * FROM ECPLStockdetails WHERE  current_qty <> '0.0' AND stock_id not like 'ST%'";
            stock_items = queryItems(s);
            toemp_id.requestFocus();

            // Item entry stays disabled after the route is loaded.
            mDynamicItemsTextLayout.setEnabled(false);
            mChildDynamicItemLayout.setEnabled(false);
            mDynamicItemNameText.setEnabled(false);

            // Runs whether or not the table was reset.
            routePreloaderStop();
        }
    }
}
