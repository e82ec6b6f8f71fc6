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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ScrollView;
import android.database.SQLException;
import java.util.Arrays;
import java.util.Collections;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import android.database.sqlite.SQLiteDatabase;
import com.velvirex.billing.pojo.EmployeeRouteRequest;
import com.velvirex.billing.pojo.EmployeeRouteResponse;
import com.velvirex.billing.pojo.Route;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import java.math.BigDecimal;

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



	// Row views are looked up by their serial number plus a fixed offset:
	// +0 serial, +500 item name, +1000 quantity, +1500 price, +5000 conversion unit.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
		// Tax and item-name lists are static and shared across screens. They are cleared before
		// this screen fills them.
		BillingConstant.mTaxid.clear();
		BillingConstant.mTaxValue.clear();
		BillingConstant.mHSNItemCode.clear();
		valuesforarea();
		queryDB();
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this,R.layout.stock_transfer_preview,vg);

        BillingConstant.outamt="0.0";
        BillingConstant.creditlimit=0.0;
	   // Any exception in this block skips the rest of it, including database creation and view
	   // setup, because the catch is empty.
	   try {

            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // The adapter is only switched on. Nothing here waits for it to become enabled.
            if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {

                mBluetoothAdapter.enable();
            }

			db=new KeralaBillingdb(getApplicationContext());
			BillingConstant.getRouteId=0;
			BillingConstant.mainRouteId=0;
			BillingConstant.mShortItemName.clear();
			BillingConstant.mOriginalItemName.clear();

			intVariable();
			screenArrangement();

			mDiscountradioLayout.setVisibility(View.GONE);
			mDiscountLayout.setVisibility(View.GONE);
			fa = this;
			pref = PreferenceManager
					.getDefaultSharedPreferences(StockTransferInvoice.this);
			mBillType = pref.getString("bill_type", "");
			mHedderText.setText("Stock Transfer");
			// Item names stay disabled until a destination route is picked, which enables them
			// again.
			mDynamicConversionText.setEnabled(false);
			mDynamicItemNameText.setFocusableInTouchMode(false);
			mDynamicItemNameText.setFocusable(false);
			mDynamicItemNameText.setEnabled(false);
			BillingConstant.mTaxid.clear();
			BillingConstant.mTaxValue.clear();
			ArrayAdapter<String> paymentAdapter = new ArrayAdapter<String> (this, android.R.layout.simple_dropdown_item_1line, payment);
			mPaymentSpinner.setBackgroundResource(R.drawable.spinner_border);
			mPaymentSpinner.setAdapter(paymentAdapter);
            fromroutename();
            // The source route offers only the first route name.
            String[] routeName = new String[] { acv_route[0]};
            ArrayAdapter<String> routenameadapter=new ArrayAdapter <String>(this,R.layout.route_adapter,routeName);
            routenameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            from_route.setAdapter(routenameadapter);
            from_route.setTextColor(Color.BLACK);
            from_route.setEnabled(true);

        } catch (Exception e){

        }
        from_route.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

            }
        });
        gosearch.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                CommonMethods.prtMsg("emp id_route::::::::" + toemp_id.getText().toString().toUpperCase() + Constant.emp_code);

                preloaderStart();
                // The target employee code must differ from the user's own code, compared
                // case-insensitively. The loader started above is stopped on rejection.
                if ((!toemp_id.getText().toString().toUpperCase().equals(Constant.emp_code.toUpperCase())) &&
                        toemp_id.getText().toString() != null && (!toemp_id.equals("null"))) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    sendEmpdetails();
                }
                else{
                    preloaderStop();
                    Toast.makeText(StockTransferInvoice.this, "Please Enter Employee code", Toast.LENGTH_SHORT).show();
                }
            }
        });
        from_route.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                from_route.setEnabled(true);
                from_route.showDropDown();
                from_route.requestFocus();
                from_route.setBackgroundResource(R.drawable.spinner_border);
                // Touching clears the text so the full dropdown shows. Returning false lets normal
                // touch handling continue.
                from_route.setText("");
                return false;
            }
        });
        to_route.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
				to_route.setText("");
				to_route.setEnabled(true);
				to_route.showDropDown();
				to_route.requestFocus();
				return false;
			}
		});
        to_route.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                String to_route_name=to_route.getText().toString();
                CommonMethods.prtMsg("to_route_name::::::::"+to_route_name);
                mDynamicItemLayout.setEnabled(true);
                mDynamicItemsTextLayout.setEnabled(true);
                mDynamicItemNameText.setEnabled(true);
                mDynamicItemNameText.setFocusableInTouchMode(true);
                mDynamicItemNameText.setFocusable(true);
                mDynamicItemNameText.setFocusableInTouchMode(true);
                mDynamicItemNameText.setFocusable(true);
            }
        });
        menuhomeimage.setOnClickListener(  new View.OnClickListener(){
            public void onClick(View arg0) {
                Intent in=new Intent(StockTransferInvoice.this, SaleandShop.class);
                startActivity(in);
            }
        });
        mAreaEdit.setText(acv_area[0]);
        mAreaEdit.setBackgroundDrawable(null);

		BillingConstant.discount_percent=false;
        BillingConstant.discount_rupees=false;
        mDiscountEdit.setEnabled(false);
        mAmountPaidEdit.setEnabled(false);
		BillingConstant.mIsOffer=0;
		// The "no area" dialog is shown at most once, at the first null area name.
		if(!areaarray){
		for (String s : arrayareaname) {
            if (s==null) {
            	areaarray=true;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        this);
                alertDialogBuilder.setTitle("ECPL");
                alertDialogBuilder.setMessage("Sorry There is no Area ")
                        .setCancelable(false).setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                Intent in = new Intent(StockTransferInvoice.this,
                                        MenuScreen.class);
                                startActivity(in);
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
    	}
		}
		mAmountRecivedEdit.setEnabled(false);
        area_name=mAreaEdit.getText().toString();
        CommonMethods.prtMsg("selection:::area_name:::::::::"+area_name);
        // The route list is found by area id, and that id is looked up from the area name shown in
        // the field.
        String q="SELECT * FROM billRouteList WHERE area_Id = "+DatabaseUtils.sqlEscapeString(String.valueOf(queryAreaId("SELECT * FROM Ecplarealist WHERE area_Name="+DatabaseUtils.sqlEscapeString(String.valueOf(area_name)))));
        routedto =	queryrouteDB(q);
		routt = new String[routedto.size()];
		if(routedto!=null&&routedto.size()!=0&&!routedto.contains("0")){
		 for (int i = 0; i < routedto.size(); i++) {
			 routt[i] = routedto.get(i).getRoute_name();
			 CommonMethods.prtMsg("The getRoute_name() size is ::::::::"
									+ routt[i]);
			 ArrayAdapter<String> routeAdapter = new ArrayAdapter<String>(this,R.layout.route_adapter,routt);
			 routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
			 mAreaEdit.setEnabled(false);
			 CommonMethods.prtMsg("shop name before:::route on itemcli:::::::");
			}}else{

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						 this);
				alertDialogBuilder.setTitle("ECPL");
				 alertDialogBuilder.setMessage("No data found!!")
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {

                                        dialog.cancel();
										Intent in = new Intent(StockTransferInvoice.this,
												MenuScreen.class);
				    					startActivity(in);
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

		preloaderStart1();
		// Without the sale_route preference, the first route is applied at once.
		saleroute = pref.getBoolean("sale_route", false);
		if(!saleroute){
		if(routt.length>0){
			firstRouteValue(routt[0]);
		}
		CommonMethods.prtMsg("sale route in sale screen roi is::::::"+saleroute+"sale_routeValue::"+sale_routeValue);
		}else{
		CommonMethods.prtMsg("sale route in sale screen roi is::in else::::"+saleroute+"sale_routeValue::"+sale_routeValue);
		}
		sale_routeValue=pref.getString("sale_route_value","");
		CommonMethods.prtMsg("sale route in sale screen roi is::::::"+saleroute+"sale_routeValue::"+sale_routeValue);

		CommonMethods.prtMsg("sale route while chosing route is:::::::"+saleroute);

		if(!saleroute){
			CommonMethods.prtMsg("sale route while chosing route is:::in if::::"+saleroute);

		}else{
			  String myString = sale_routeValue;
			  CommonMethods.prtMsg("myString:::::::"+myString+routt);
			  new ArrayAdapter<String>(this,R.layout.route_adapter,routt);
			CommonMethods.prtMsg("sale route while chosing route is::in elkse:::::"+saleroute);
		}

		if(routt.length>0){
        CommonMethods.prtMsg("route ::::::::::::is::::::"+routt[0]);
		}

	    mAmountPaidEdit.addTextChangedListener(new TextWatcher() {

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
				// An empty net amount counts as 0, so any positive payment is then rejected as
				// exceeding it.
				if(mNetAmountEdit.getText().toString().equalsIgnoreCase("")){
					BillingConstant.settotprice=0.0;
				}else {

					BillingConstant.settotprice=Double.parseDouble(mNetAmountEdit.getText().toString());
				}

				if (String.valueOf(s).length() > 0) {
					try {
						// A lone "-" or "+" fails to parse and counts as 0. The branch below then
						// clears the field.
						mAmountPaindCheck = Double.parseDouble(String.valueOf(s));
					} catch (NumberFormatException e) {
						mAmountPaindCheck = 0.0;
					}
					if (String.valueOf(s).length() >= 1) {
						if (String.valueOf(s).equalsIgnoreCase("-")|| String.valueOf(s).equalsIgnoreCase("+")) {
							CommonMethods.prtMsg("point methos:::");

							Toast.makeText(getApplicationContext(),
									"Type a Valid Number", Toast.LENGTH_SHORT)
									.show();
							mAmountPaidEdit.setText("");
						} else if (mAmountPaidEdit.getText().toString().startsWith(".")) {
							mAmountPaidEdit.setText("0.");
							mAmountPaidEdit.setSelection(2);
						} else if (mAmountPaidEdit.length() <=0) {
							// A negative outstanding is shown as 0 and stored as "0".
							if (Double.valueOf(BillingConstant.outamt) < 0) {
								BillingConstant.outamt = "0";
							}

							mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
							mCurrentCreditEdit.setText("0");
						} else if (mAmountPaidEdit.getText().toString().equalsIgnoreCase("0")) {
							if (Double.valueOf(BillingConstant.outamt) < 0) {
								BillingConstant.outamt = "0";
							}
							mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
							mCurrentCreditEdit.setText("0");
						} else {
							String payable = mAmountPaidEdit.getText().toString();
							// Clearing the field re-enters this watcher with empty text. That pass
							// restores the credit display to the old balance.
							if (Double.parseDouble(payable) > BillingConstant.settotprice) {
								Toast.makeText(getApplicationContext(),"Sorry You Are Exceeding Net Amount",
												Toast.LENGTH_SHORT).show();
								mAmountPaidEdit.setText("");
							} else{
								Double outstand = BillingConstant.settotprice- Double.parseDouble(payable);
								String out = BillingConstant.outamt;
								CommonMethods.prtMsg("omt:::" + outstand);

								BillingConstant.currentcrdit = Double.toString(outstand);
								// Example: net 500 with 200 paid gives a current credit of 300.
								// With 1000 already outstanding, the total is 1300.
								BillingConstant.outamtaftercredit = Double.toString((Double.parseDouble(out) + outstand));
								BillingConstant.payableamt = payable;

								// A creditlimit of 0 disables the limit check. Above the limit,
								// the field is cleared and the old balance shown.
								if(BillingConstant.creditlimit!=0){
									if((Double.parseDouble(BillingConstant.outamtaftercredit)>(BillingConstant.creditlimit))){
										if (Double.valueOf(BillingConstant.outamt) < 0) {
											BillingConstant.outamt = "0";
										}
										mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
										mCurrentCreditEdit.setText("0");
										mAmountPaidEdit.setText("");
										Toast.makeText(getApplicationContext(),  "You are Crossing Credit Limit",  Toast.LENGTH_SHORT).show();
									}else{
										if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
											BillingConstant.outamtaftercredit = "0";
										}
										mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
										mCurrentCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
                                        BillingConstant.distext=offer_type;
									}
								}else{
									if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
										BillingConstant.outamtaftercredit = "0";
									}
									mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
									mCurrentCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
                                    BillingConstant.distext=offer_type;
								}
							}
						}
					}else{
						if (mAmountPaidEdit.length() <=0) {
							if (Double.valueOf(BillingConstant.outamt) < 0) {
								BillingConstant.outamt = "0";
							}

							mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
							mCurrentCreditEdit.setText("0");
						} else if (mAmountPaidEdit.getText().toString().equalsIgnoreCase("0")) {
							if (Double.valueOf(BillingConstant.outamt) < 0) {
								BillingConstant.outamt = "0";
							}

							mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
							mCurrentCreditEdit.setText("0");
						} else {
							String payable = mAmountPaidEdit.getText().toString();
							if (Double.parseDouble(payable) > BillingConstant.settotprice) {
								Toast.makeText(getApplicationContext(),"Sorry You Are Exceeding Net Amount",
												Toast.LENGTH_SHORT).show();
								mAmountPaidEdit.setText("");
							} else {
								Double outstand = BillingConstant.settotprice
										- Double.parseDouble(payable);
								String out = BillingConstant.outamt;
								CommonMethods.prtMsg("omt:::" + outstand);

								BillingConstant.currentcrdit = Double.toString(outstand);
								BillingConstant.outamtaftercredit = Double.toString((Double.parseDouble(out) + outstand));
								BillingConstant.payableamt = payable;

								if(BillingConstant.creditlimit!=0){
									if((Double.parseDouble(BillingConstant.outamtaftercredit)>(BillingConstant.creditlimit))){
										if (Double.valueOf(BillingConstant.outamt) < 0) {
											BillingConstant.outamt = "0";
										}
										mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
										mCurrentCreditEdit.setText("0");
										mAmountPaidEdit.setText("");
										Toast.makeText(getApplicationContext(),  "You are Crossing Credit Limit",  Toast.LENGTH_SHORT).show();
									}else{
										if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
											BillingConstant.outamtaftercredit = "0";
										}
										mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
										mCurrentCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
                                        BillingConstant.distext=offer_type;
									}
								}else{
									if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
										BillingConstant.outamtaftercredit = "0";
									}
									mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
									mCurrentCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
                                    BillingConstant.distext=offer_type;
								}
							}
						}
					}

				} else {
					if (Double.valueOf(BillingConstant.outamt) < 0) {
						BillingConstant.outamt = "0";
					}

					mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
					mCurrentCreditEdit.setText("0");
				}

		}}
	    );

		dis_type
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// find which radio button is selected
						RadioButton radioSexButton;
						// -1 means no button is checked. offer_type then keeps its previous value,
						// with "Rs." as the starting value.
						if (dis_type.getCheckedRadioButtonId() == -1) {
							Toast.makeText(getApplicationContext(),"Select option", Toast.LENGTH_SHORT).show();

						} else {
							radioSexButton = (RadioButton) findViewById(checkedId);
							 offer_type = radioSexButton.getText().toString();
							CommonMethods.prtMsg("the selected type is " + offer_type);
						}
						// Only "%" switches to percentage mode. Any other label is handled as a
						// flat rupee discount.
						if (offer_type.equalsIgnoreCase("%")){
								dis_clicked =true;
								CommonMethods.prtMsg("check 2");
                                if(mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0")){
                                    mDiscountEdit.setText("0");
                                }
						}else{
							dis_clicked =false;
							CommonMethods.prtMsg("check 1");
						}
					}
				});

		mPrintBut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

			// The chosen payment label is kept in a shared static field for later screens.
			Constant.mSalePayment=mPaymentSpinner.getSelectedItem().toString();
			boolean canMove=false,move=false;
			BillingConstant.conversionlist=new ArrayList<String>();
			CommonMethods.prtMsg("sno:::;"+mSnoDataList.size());
                BillingConstant.mTotalPriceWithoutDiscount=0.0;
			if(mPriceEdit.getText().toString().trim().length()> 0){

					 BillingConstant.mTotalPriceWithoutDiscount = Double.valueOf(mPriceEdit.getText().toString());
					 BillingConstant.mTotal = mPriceEdit.getText().toString();
				}

				if(mChildSalesOfficeredit.getText().toString().trim().length()> 0){

					 BillingConstant.mSaleOfficerName = mChildSalesOfficeredit.getText().toString().trim();
				}else{
					 BillingConstant.mSaleOfficerName = "";
				}
			// The last entry of mSnoDataList is never read here or in the loops below. Only rows
			// before it are validated and billed.
			for(int j=0;j<mSnoDataList.size()-1;j++){
				mDynamicItemNameText=(InstantAutoComplete)findViewById(Integer
						.valueOf(String.valueOf(mSnoDataList.get(j)))+500);
                mDynamicQuantityText=(EditText)findViewById(Integer
						.valueOf(String.valueOf(mSnoDataList.get(j)))+1000);
				mDynamicItemNameText=(InstantAutoComplete)findViewById(Integer
							.valueOf(String.valueOf(mSnoDataList.get(j)))+500);
				mDynamicQuantityText=(EditText)findViewById(Integer
							.valueOf(String.valueOf(mSnoDataList.get(j)))+1000);
					if(!mDynamicItemNameText.getText().toString().trim().equalsIgnoreCase("")
							 || !mDynamicQuantityText.getText().toString().trim().equalsIgnoreCase("")){
                      if(!mRefferecnceItem.contains(mDynamicItemNameText.getText().toString())){
                          CommonMethods.prtMsg("qqqqqqqq"+mDynamicItemNameText.getText().toString()+offeritems+mDynamicItemNameText.getId()+j+mRemovedItem);

						// Setting j past the end ends the scan at the first row whose name is not
						// a reference item. Only one item dialog opens per press.
						j=mSnoDataList.size();
						newpos=mDynamicItemNameText.getId();
						mItemPos=mDynamicItemNameText.getId();

							// No dialog opens when the first unknown row is the row that last
							// raised the dialog (mItemNameID). closeBtnCheck suppresses the dialog
							// exactly once and is then reset.
							if(newpos!=mItemNameID){
								if(!closeBtnCheck){
								canMove=true;
								openDialogforItem();
								}if(closeBtnCheck){
									closeBtnCheck=false;
								}
						    }}
                      else{
                           // Known item with an empty quantity: remember the quantity view id
                           // (serial + 1000) for the dialog and stop scanning. move keeps that
                           // field focused at the end of the click.
                           if( mDynamicQuantityText.getText().toString().length()<=0){
	                          CommonMethods.prtMsg("qty::::;");
	  						newquanpos=(Integer.valueOf(String.valueOf(mSnoDataList.get(j)))+1000);
	  						j=mSnoDataList.size();
							canMove=true;
							if(mDynamicQuantityText.isShown()){
	                         openDialogforQantity();
							}
							move=true;
						}}}
				}

			// Offer rows use the same id offsets (+500 name, +1000 quantity) but take their
			// serials from mSnoDataListforOffer. The last offer entry is skipped here too.
			for(int j=0;j<mSnoDataListforOffer.size()-1;j++){
				mDynamicItemNameTextforOffer=(InstantAutoComplete)findViewById(Integer
						.valueOf(String.valueOf(mSnoDataListforOffer.get(j)))+500);
                mDynamicQuantityTextforOffer=(EditText)findViewById(Integer
						.valueOf(String.valueOf(mSnoDataListforOffer.get(j)))+1000);
					if(!mDynamicItemNameTextforOffer.getText().toString().trim().equalsIgnoreCase("")
							 || !mDynamicQuantityTextforOffer.getText().toString().trim().equalsIgnoreCase("")){
                      if(!mRefferecnceItem.contains(mDynamicItemNameTextforOffer.getText().toString())){
                          CommonMethods.prtMsg("qqqqqqqq"+mDynamicItemNameTextforOffer.getText().toString()+offeritems+mDynamicItemNameTextforOffer.getId()+j+mRemovedItem);

						j=mSnoDataListforOffer.size();
						newposforOffer=mDynamicItemNameTextforOffer.getId();
						mItemPos=mDynamicItemNameTextforOffer.getId();

							if(newposforOffer!=mItemIDforOffer){
								if(!closeBtnCheckforOffer){
								canMove=true;
								openDialogforOfferItem();
								}if(closeBtnCheckforOffer){
									closeBtnCheckforOffer=false;
								}
						    }}
                      else{
                           if( mDynamicQuantityTextforOffer.getText().toString().length()<=0){
	                          CommonMethods.prtMsg("qty::::;");
	  						newquanposforOffer=(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j)))+1000);
	  						j=mSnoDataListforOffer.size();
							canMove=true;
							CommonMethods.prtMsg("oPeNqUaNtItY ::::::::88888 "+newquanposforOffer+"    "+mSnoDataListforOffer.size());
	                        openDialogforOfferQuantity();
							move=true;
						}}}
				}

             // canMove means a correction dialog was opened. Then nothing is built or sent on this
             // press.
             if(!canMove){
            	 if(!BillingConstant.hiddennameclick&&!BillingConstant.hiddenqtyclick){
   				String item = mDynamicItemNameText.getText().toString().trim();
			    String qtypr = mDynamicQuantityText.getText().toString().trim();
			    // At most one row with no quantity and no recognised item means this press is a
			    // payment against existing credit, not a transfer.
			    if((table_count<=1)&&(qtypr.equalsIgnoreCase("")&&!items.contains(item))){
			    	mAmountRecivedEdit.requestFocus();
			    	String amnt=mAmountRecivedEdit.getText().toString().trim();
			    	if(!amnt.equalsIgnoreCase("")){
			    	  return_amount=mAmountRecivedEdit.getText().toString();

			    	  // The received amount may not exceed the current total credit in
			    	  // BillingConstant.outamt. If it does, the field is cleared.
			    	  if (Double.parseDouble(return_amount) > Double.parseDouble(BillingConstant.outamt))
			    	  {
			    		  mAmountRecivedEdit.setText("");
			    		  Toast.makeText(getApplicationContext(), "Enter the Amount Within Total Credit", Toast.LENGTH_SHORT).show();
			    	  }
			    	  else
			    	  {
			    		  if (Connectivity.isConnected(StockTransferInvoice.this)) {

			    			  // The dialog is only queued here. The local credit updates below run
			    			  // at once, before any server reply. The network post starts only
			    			  // when the user presses Ok.
			    			  ShowpopUpForAmount();
			    			  CommonMethods.prtMsg("amount::::::::::;"+return_amount);
			    			  CommonMethods.prtMsg("amount:::::BillingConstant.re_id:::::;"+BillingConstant.re_id);
			    			   // These steps must run in this order. getOldCredit sets
			    			   // remaining_credit and remaining_credit_amount from return_amount,
			    			   // and getId fills lst before updateReportCredit walks it. The same
			    			   // pairing holds for getReportId and report_lst before updateReport.
			    			   // Example: retailer rows holding 600 and 400 with 300 received give
			    			   // a sum of 1000 and a remaining 700. The 700 goes to the first row
			    			   // and the others become 0.
			    			   getOldCredit(BillingConstant.re_id);
			    			   getId(BillingConstant.re_id);
							   updateReportCredit(remaining_credit_amount);
							   getReportId(BillingConstant.re_id);
						       updateReport(remaining_credit);
						       CommonMethods.prtMsg("t::::::::;;"+remaining_credit_amount);
						       CommonMethods.prtMsg("remaining amt::::::::;;"+remaining_credit);
						} else {
								Toast.makeText(StockTransferInvoice.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
                                          }
						   }
			    	}
			    	else{
					Toast.makeText(getApplicationContext(), "Enter the Amount You are Paying and Click Submit", Toast.LENGTH_SHORT).show();}
			    }else if(mDynamicQuantityText.getText().toString().length() > 0){

						// An empty or "0" discount marks the bill as undiscounted for later
						// screens.
						if(mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0")){
			                BillingConstant.booleandis = true;}
			            else if(mDiscountEdit.getText().toString().trim().equalsIgnoreCase("")){
			                BillingConstant.booleandis = true;
						}else{
							BillingConstant.booleandis = false;
						}

						BillingConstant.offerName = new ArrayList<String>();
						BillingConstant.offerQuan = new ArrayList<String>();
						BillingConstant.offersecQuan= new ArrayList<String>();
						BillingConstant.offermeasure= new ArrayList<String>();
						  BillingConstant.sales.clear();
				        BillingConstant.snolist=new ArrayList<String>();
						BillingConstant.namelist = new ArrayList<String>();
						BillingConstant.qtylist = new ArrayList<String>();
				     	BillingConstant.taxlist = new ArrayList<String>();
						BillingConstant.pricelist = new ArrayList<String>();
						BillingConstant.measurelist=new ArrayList<String>();
						BillingConstant.secondaryprice=new ArrayList<String>();
						BillingConstant.secondaryqty=new ArrayList<String>();
						BillingConstant.cst_taxlist = new ArrayList<String>();
						BillingConstant.vat_taxlist = new ArrayList<String>();
						BillingConstant.other_taxlist = new ArrayList<String>();
						BillingConstant.offconversion=new ArrayList<String>();
						BillingConstant.entered_qtyList=new ArrayList<String>();
						BillingConstant.entered_qtyList_offer=new ArrayList<String>();
						BillingConstant.entered_qtyListsplit=new ArrayList<String>();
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
						unitPriceList = new ArrayList<String>();
						for(int i=0;i<mSnoDataList.size()-1;i++){
							   mDynamicConversionText=(InstantAutoComplete)findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))+5000);

						   BillingConstant.conversionlist.add(mDynamicConversionText.getText().toString());
							CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.conversionlist"+BillingConstant.conversionlist);
							  mDynamicItemNameText=(InstantAutoComplete)findViewById(Integer
										.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
							BillingConstant.namelist.add(mDynamicItemNameText.getText().toString());
							CommonMethods.prtMsg("gggggggggggggggggggggggggg"+BillingConstant.namelist);
							  mDynamicQuantityText=(EditText)findViewById(Integer
										.valueOf(String.valueOf(mSnoDataList.get(i)))+1000);
							BillingConstant.entered_qtyList.add(mDynamicQuantityText.getText().toString());
							BillingConstant.qtylist.add(mDynamicQuantityText.getText().toString());
							CommonMethods.prtMsg("ggggggggggggggggggggggggggqty"+BillingConstant.qtylist);
							mDynamicPriceText = (TextView) findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))+1500);
						    BillingConstant.pricelist.add(mDynamicPriceText.getText().toString());
							CommonMethods.prtMsg("gggggggggggggggggggggggggg prc"+BillingConstant.pricelist);
							mDynamicSnoText = (TextView) findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))+0);
						    BillingConstant.snolist.add(mDynamicSnoText.getText().toString());

						    PrintDto sp=new PrintDto();
							s_n++;
							mDynamicSnoText = (TextView) findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))+0);
							String getSno_of_item = mDynamicSnoText.getText().toString();
							sp.setSno(getSno_of_item);

							mDynamicItemNameText=(InstantAutoComplete)findViewById(Integer
										.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
							String getName_of_item = mDynamicItemNameText.getText().toString().trim();
							CommonMethods.prtMsg(getName_of_item);
							sp.setName(getName_of_item);

							  // An empty unit is filled with "KG" on screen before it is read. The
							  // printed line and conversionlist differ here: conversionlist above
							  // still records the empty value.
							  if(mDynamicConversionText.getText().toString().length()==0){
									mDynamicConversionText=(InstantAutoComplete)findViewById(Integer
											.valueOf(String.valueOf(mSnoDataList.get(i)))+5000);
									mDynamicConversionText.setText("KG");
								}
							  mDynamicConversionText=(InstantAutoComplete)findViewById(Integer
										.valueOf(String.valueOf(mSnoDataList.get(i)))+5000);
							String getConv = mDynamicConversionText.getText().toString().trim();
							CommonMethods.prtMsg(getConv);
							sp.setConv(getConv);

							// For EA rows the printed quantity is the conversion factor times the
							// entered count. Example: factor 12 with 2 entered gives "24.0". When
							// several list entries match the name, the last one wins. With no
							// match, the quantity stays unset.
							if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
							mDynamicQuantityText=(EditText)findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))+1000);
									for(int j=0;j<itemlist_forconversion.size();j++){
									if((String.valueOf(itemlist_forconversion.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString()))){
										CommonMethods.prtMsg("val::::::"+mDynamicItemNameText.getText().toString());
										String getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(j)))*Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())));
										CommonMethods.prtMsg("val::::::"+getQuan_of_item);
										CommonMethods.prtMsg(getQuan_of_item);
										sp.setQuantity(getQuan_of_item);}}
							}
							else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
								mDynamicQuantityText=(EditText)findViewById(Integer
										.valueOf(String.valueOf(mSnoDataList.get(i)))+1000);
									String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
									CommonMethods.prtMsg(getQuan_of_item);
									sp.setQuantity(getQuan_of_item);}

							mDynamicPriceText = (TextView) findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))+1500);

							String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
							CommonMethods.prtMsg(getPrice_of_item);
                            System.out.println("priceeeeeeeeeeeeeeee   "+BillingConstant.mSalePrintablePrice);
							// Discounted printable prices are used only when that list is
							// non-empty and a discount is typed. The list is read at the row index
							// i, so it must line up with mSnoDataList.
							if(BillingConstant.mSalePrintablePrice.size()>0 && mDiscountEdit.getText().toString().trim().length()>0) {
								sp.setPrice(String.format("%.2f", Double.parseDouble(BillingConstant.mSalePrintablePrice.get(i).toString())));
							}else{
								sp.setPrice(getPrice_of_item);
							}

							// This inner scan over all rows sets the unit price of the current
							// line from whichever rows match reference items. It also appends one
							// entry per matching row to unitPriceList on every outer pass.
							for (int k = 0; k < mSnoDataList.size(); k++) {
								mDynamicItemNameText=(InstantAutoComplete)findViewById(Integer
										.valueOf(mSnoDataList.get(k).toString())+500);
								mDynamicQuantityText=(EditText)findViewById(Integer
										.valueOf(mSnoDataList.get(k).toString())+1000);
								mDynamicConversionText=(InstantAutoComplete)findViewById(Integer
										.valueOf(mSnoDataList.get(k).toString())+5000);

									for (int i1 = 0; i1 < mRefferecncePrice.size(); i1++) {
														if(String.valueOf(mRefferecnceItem.get(i1)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
                                                          CommonMethods.prtMsg("STOck Transfer 000: "+getName_of_item+"   "+mRefferecnceItem.get(i1));
					                                      if (mDynamicQuantityText.getText().toString().length() > 0 && (!mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0"))) {
						                                       // KG rows take the reference price. EA rows take
						                                       // arraysecondaryprice at the same index, so that
						                                       // list must stay aligned with mRefferecncePrice. Any
						                                       // other unit falls back to the reference price.
						                                       if ((mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))) {
																	sp.setUnit_price(String.valueOf(mRefferecncePrice.get(i1).toString()));
															   	    unitPriceList.add(String.valueOf(mRefferecncePrice.get(i1).toString()));
                                                                    CommonMethods.prtMsg("STOck Transfer 111: "+mRefferecncePrice.get(i1).toString());
						                                       } else if ((mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))) {
																	sp.setUnit_price(String.valueOf(arraysecondaryprice.get(i1).toString()));
															   	    unitPriceList.add(String.valueOf(arraysecondaryprice.get(i1).toString()));
						                                       } else{ //any other unit uses the primary price
																	sp.setUnit_price(String.valueOf(mRefferecncePrice.get(i1).toString()));
																	unitPriceList.add(String.valueOf(mRefferecncePrice.get(i1).toString()));
						                                       }

					}}}}

								for(int k=0;k<arraytaxitemname.size();k++){
                                    CommonMethods.prtMsg("priya discount rupees test ::::: "+offer_type);
									// Percentage discount: tax is worked on the line total after
									// the discount. Example: line 200 with 10% off gives a base of
									// 180, and VAT at 5% gives 9.0.
									if(offer_type.equalsIgnoreCase("%")){
										if(getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))){
											Double mTaxDis =0.0;int get_index=k;
											String getTaxId = String.valueOf(arraytaxtype.get(get_index));
											 if(getTaxId.equalsIgnoreCase("vat")){
												String getTax = String.valueOf(arraytax.get(get_index));
													double taxValue;
													if(mDiscountEdit.getText().toString().length() > 0){
														 taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString())*Double.valueOf(mDiscountEdit.getText().toString())/100;
														 taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString())-taxValue;
                                                         CommonMethods.prtMsg("tax Test :::::: "+taxValue+"   "+mTotalPriceWithoutRound.get(i).toString());
														 taxValue =(Double.parseDouble(String.valueOf(arraytax.get(get_index)))*taxValue)/100;
														CommonMethods.prtMsg("tax Test :::::: 111111"+taxValue+"   "+arraytax.get(get_index));
														mVatTax =mVatTax +(Double.parseDouble(String.valueOf(arraytax.get(get_index)))*taxValue)/100;
														CommonMethods.prtMsg("vat is: in1st"+arraytax.get(get_index));

													}else{

														CommonMethods.prtMsg("vat is: in1st tyutut"+arraytax.get(get_index)+"    "+mTotalPriceWithoutRound.size());
														// Without a discount, VAT is the rate times the
														// unrounded line total. Example: 5% of 200 is 10.0.
														// An empty total list yields 0.
														if(mTotalPriceWithoutRound.size()>0){
														 taxValue = (Double.parseDouble(String.valueOf(arraytax.get(get_index)))*Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))/100;
														 CommonMethods.prtMsg("vat is: in1st tyutut11111"+arraytax.get(get_index)+"   "+mTotalPriceWithoutRound.get(i).toString());

												}else
													taxValue = 0.0;
													}
												sp.setVat_tax( String.valueOf(taxValue));
											    CommonMethods.prtMsg(getTax);
												mTaxDis = mTaxDis+Double.parseDouble(getTax);
											}

											 if(getTaxId.equalsIgnoreCase("other")){
												String getTax = String.valueOf(arraytax.get(get_index));
												 if(offer_type.equalsIgnoreCase("%"))
													{
                                                		 double othertaxvalue;
														if(mDiscountEdit.getText().toString().length() > 0){
															 othertaxvalue = (Double.valueOf(mTotalPriceWithoutRound.get(i).toString())*Double.valueOf(mDiscountEdit.getText().toString())/100);
															 othertaxvalue = (Double.valueOf(mTotalPriceWithoutRound.get(i).toString())-othertaxvalue);

															 mOtherTax =mOtherTax +(Double.parseDouble(String.valueOf(arraytax.get(get_index)))*othertaxvalue)/100;

														}else{
															 othertaxvalue = (Double.parseDouble(String.valueOf(arraytax.get(get_index)))*Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))/100;
														}
											sp.setOther_tax( String.valueOf(othertaxvalue));
										    CommonMethods.prtMsg(getTax);
										    mTaxDis = mTaxDis+Double.parseDouble(getTax);

											}
										         sp.setOther_tax( getTax);
											    CommonMethods.prtMsg(getTax);
											    mTaxDis = mTaxDis+Double.parseDouble(getTax);
								}	}
									}else{
										CommonMethods.prtMsg("priya discount rupees test :::::1 "+offer_type);

										  // Rupee discount: the flat discount is first turned into
										  // a percentage of the whole bill price, then applied to
										  // this line. Example: 50 off a bill of 1000 is 5%. A
										  // line of 200 becomes 190, and VAT at 12% gives 22.8.
										  if(getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))){
												Double mTaxDis =0.0;int get_index=k;
												String getTaxId = String.valueOf(arraytaxtype.get(get_index));
												 if(getTaxId.equalsIgnoreCase("vat")){
													 double taxValue;
													String getTax = String.valueOf(arraytax.get(get_index));
													// The last matching item's rate is kept in this
													// field and is printed on every following line as
													// well.
													mTotalVatTaxPercentage = Double.valueOf(getTax);
													if(mDiscountEdit.getText().toString().length() > 0){
														  taxValue = (((100*(Double.valueOf(mDiscountEdit.getText().toString())))/(Double.valueOf(mPriceEdit.getText().toString()))));
														CommonMethods.prtMsg("mDsicount Test :::::: "+mDiscountEdit.getText().toString()+"   "+mPriceEdit.getText().toString()+"   "+taxValue);
														 taxValue = taxValue*Double.valueOf(mTotalPriceWithoutRound.get(i).toString());
														CommonMethods.prtMsg("mDsicount Test ::::::11111 "+taxValue+"   "+mTotalPriceWithoutRound.get(i).toString());
														 taxValue =taxValue/100;
														 taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString())-taxValue;
														 CommonMethods.prtMsg("mDsicount Test ::::::22222 "+taxValue+"   "+mTotalPriceWithoutRound.get(i).toString());
														 taxValue =(Double.parseDouble(String.valueOf(arraytax.get(get_index)))*taxValue)/100;
														CommonMethods.prtMsg("mDsicount Test ::::::22222 "+arraytax.get(get_index)+"   "+taxValue);
														mVatTax =mVatTax +(Double.parseDouble(String.valueOf(arraytax.get(get_index)))*taxValue)/100;
														CommonMethods.prtMsg("vat is: in 2nd:"+arraytax.get(get_index));

													}else{
														taxValue = (Double.parseDouble(String.valueOf(arraytax.get(get_index)))*Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))/100;
														 CommonMethods.prtMsg("mDsicount Test ::::::22222 "+arraytax.get(get_index)+"   "+taxValue+"    "+mTotalPriceWithoutRound.get(i).toString() );
													}
												sp.setVat_tax( String.valueOf(taxValue));
											    CommonMethods.prtMsg(getTax);
												mTaxDis = mTaxDis+Double.parseDouble(getTax);
											}

											else{
												 double taxValue;
												 if(mDiscountEdit.getText().toString().length() > 0){
															taxValue = (((100*(Double.valueOf(mDiscountEdit.getText().toString())))/(Double.valueOf(mPriceEdit.getText().toString()))));
															taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString())-taxValue;
															mTotalOtherTaxPercentage = Double.valueOf(arraytax.get(get_index));
														mOtherTax =mOtherTax +(Double.parseDouble(String.valueOf(arraytax.get(get_index)))*taxValue)/100;

													}else{
														taxValue = (Double.parseDouble(String.valueOf(arraytax.get(get_index)))*Double.valueOf(mTotalPriceWithoutRound.get(i).toString()))/100;
													}
												 sp.setOther_tax( String.valueOf(taxValue));

											}
									}
									}
								}

								// The rate fields are activity-wide and never reset in this loop.
								// A line without its own tax row prints the rate of the last item
								// that had one.
								sp.setVat_tax_per( String.valueOf(mTotalVatTaxPercentage));
								sp.setOther_tax_per( String.valueOf(mTotalOtherTaxPercentage));
								CommonMethods.prtMsg("vaaaaaaaaaaatttttttttt taxxxxxx 123  "+mTotalOtherTaxPercentage+"   "+mTotalVatTaxPercentage);
								sales.add(sp);
							BillingConstant.sales=sales;
						}

                        // Offer lines are collected only while the offer header is shown.
                        if(mOfferHedderLayout.getVisibility()==View.VISIBLE){
							for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++)
							{
								OfferDto op=new OfferDto();
								mDynamicItemNameTextforOffer=(InstantAutoComplete)findViewById(Integer
										.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))+500);
								BillingConstant.offerName
									.add(mDynamicItemNameTextforOffer.getText().toString());
								mDynamicQuantityTextforOffer=(EditText)findViewById(Integer
										.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))+1000);

								BillingConstant.entered_qtyList_offer.add(mDynamicQuantityTextforOffer.getText().toString());
								BillingConstant.offerQuan
										.add(mDynamicQuantityTextforOffer.getText().toString());

								mDynamicItemNameTextforOffer=(InstantAutoComplete)findViewById(Integer
										.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))+500);
								String getName_of_item = mDynamicItemNameTextforOffer.getText().toString().trim();
								op.setOffname(getName_of_item);

								mDynamicConversionTextforOffer=(InstantAutoComplete)findViewById(Integer
										.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))+5000);
								 BillingConstant.offconversion.add(mDynamicConversionTextforOffer.getText().toString());
									String offconv = mDynamicConversionTextforOffer.getText().toString().trim();
									CommonMethods.prtMsg("offerCoversion:::::::: "+mDynamicConversionTextforOffer.getText().toString().trim());
									op.setConv(offconv);

									if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
									mDynamicQuantityTextforOffer=(EditText)findViewById(Integer
											.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))+1000);
											for(int j=0;j<itemlist_forconversion.size();j++){
											// Offer items are matched by substring, not by
											// equality, so any conversion entry whose name
											// contains the offer name can supply the factor. The
											// last match wins.
											if((String.valueOf(itemlist_forconversion.get(j)).contains(mDynamicItemNameTextforOffer.getText().toString()))){
												CommonMethods.prtMsg("val::::::"+itemlist_forconversion.get(j)+"  item::;"+ mDynamicItemNameTextforOffer.getText().toString());
												String getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(j)))*Double.valueOf(String.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
												CommonMethods.prtMsg("val::::::"+getQuan_of_item);
												CommonMethods.prtMsg(getQuan_of_item);
												op.setOffqty(getQuan_of_item);}}}
									// Only EA and KG units give an offer quantity. Any other unit
									// leaves it unset.
									if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
										mDynamicQuantityTextforOffer=(EditText)findViewById(Integer
												.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))+1000);
											String getOffqty = mDynamicQuantityTextforOffer.getText().toString().trim();
											op.setOffqty(getOffqty); }

									CommonMethods.prtMsg("offconv"+offconv);

		                    		  salesoffer.add(op);
		                    		  BillingConstant.offerlist=salesoffer;

		                     	 }}

						 // One VAT and one other-tax entry is added per sales line, with "0" for a
						 // missing value. The tax lists therefore stay index-aligned with
						 // BillingConstant.sales.
						 for(int i=0;i<BillingConstant.sales.size();i++){
		                	String getVat =sales.get(i).getVat_tax();
		    				CommonMethods.prtMsg("the value is got"+getVat);
		    				if(getVat!=null)
		                		BillingConstant.vat_taxlist.add(getVat);
		                	else
		                		BillingConstant.vat_taxlist.add("0");
		                	String getothers = sales.get(i).getOther_tax();
		                	 if(getothers!=null)
		                 		BillingConstant.other_taxlist.add(getothers);
		                 	else
		                 		BillingConstant.other_taxlist.add("0");
		                }

                        // An empty discount counts as 0 for both dis and getDiscount.
                        String getDis; if(mDiscountEdit.getText().toString().trim().equalsIgnoreCase("")){
                        	getDis = "0";
                        	dis=0.0;
                        	getDiscount =0.0;
                        }else{
                        	dis =Double.parseDouble(mDiscountEdit.getText().toString().trim());
                        	getDiscount =Double.parseDouble(mDiscountEdit.getText().toString().trim());
                        	getDis = mDiscountEdit.getText().toString().trim();
                        }
                        Double shopprice = Double.parseDouble(mPriceEdit.getText()
								.toString().trim());

						CommonMethods.prtMsg("mNetAmountEditmNetAmountEdit "+mNetAmountEdit.getText().toString().trim());
						String shoptax = mNetAmountEdit.getText().toString().trim();
						if(shoptax.equalsIgnoreCase("")){
							 shoptax = "0.0";
						}
						String shopcsttax = mOtherTaxEdit.getText().toString()
								.trim();
						if(shopcsttax.equalsIgnoreCase("")){
							 shopcsttax = "0.0";
						}
						String shopvattax = mVatEdit.getText().toString()
								.trim();
						if(shopvattax.equalsIgnoreCase("")){
							shopvattax = "0.0";
						}

						pay = mAmountPaidEdit.getText().toString().trim();
						String tot_price =mPriceEdit.getText().toString();
                        BillingConstant.discount=dis;
                        BillingConstant.settax=shoptax;
                        BillingConstant.setcsttax=shopcsttax;
                        BillingConstant.setvattax=shopvattax;
                        BillingConstant.setPrice=tot_price;
						if (pay.equalsIgnoreCase("")) {
							Toast.makeText(getApplicationContext(),
									"Please Enter Amount to be payable",
									Toast.LENGTH_SHORT).show();
						} else {
						// A total of "0" or "0.0" means no priced item, so nothing is sent. Other
						// zero spellings such as "0.00" pass this test.
						if (!tot_price.equalsIgnoreCase("0") && !tot_price.equalsIgnoreCase("0.0")) {

								// The paid amount may not exceed the net amount, which includes
								// tax.
								if (Double.parseDouble(pay) > Double
										.parseDouble(shoptax)) {
									Toast.makeText(
											getApplicationContext(),
											"Sorry You Are Exceeding Net Amount",
											Toast.LENGTH_SHORT).show();
									mAmountPaidEdit.setText("");
								} else {

									CommonMethods.prtMsg("offer print::"+offer_type);
									if(offer_type.equalsIgnoreCase("%"))
									{
										 BillingConstant.setPercentage=getDiscount;
										 BillingConstant.discount=getDiscount;
										CommonMethods.prtMsg("the percentage from rupees is"+ getDiscount);
										// In percentage mode the net amount already has the
										// discount applied. Only the net amount is used as the
										// bill total from here on.
										Double getPercentage = (shopprice * getDiscount);
										getPercentage =getPercentage/100;
											BillingConstant.settotprice = (Double.parseDouble(shoptax));

											if (Double.parseDouble(pay) > BillingConstant.settotprice) {
											Toast.makeText( getApplicationContext(),"Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
											mAmountPaidEdit.setText("");
										}
											else {
													Double outstand = BillingConstant.settotprice- Double.parseDouble(pay);
													String out = BillingConstant.outamt;
													CommonMethods.prtMsg("omt:::"+ outstand);

													BillingConstant.currentcrdit = Double.toString(outstand);
													// Example: net 500 with 200 paid leaves a current
													// credit of 300. With 1000 already outstanding, the
													// total becomes 1300. A creditlimit of 0 means no
													// limit is checked.
													BillingConstant.outamtaftercredit = Double.toString((Double.parseDouble(out) + outstand));
													BillingConstant.payableamt = pay;

													if (BillingConstant.creditlimit !=0 )
													  {
													    // Over the limit: the display shows the old balance,
													    // the paid field is cleared, and the confirmation
													    // screen is not opened.
													    if(Double.parseDouble(BillingConstant.outamtaftercredit) > (BillingConstant.creditlimit))
													      {
														      if (Double.valueOf(BillingConstant.outamt) < 0) {
																			BillingConstant.outamt = "0";
											                                      	           }
														           mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
													            	mCurrentCreditEdit.setText("0");
																mAmountPaidEdit.setText("");
																Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();

															 }
														else
														        {

															if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
															BillingConstant.outamtaftercredit = "0";
												             				}
													mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
										                    mCurrentCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
										           BillingConstant.distext=offer_type;
                                         // The confirmation screen reads everything from the
                                         // shared BillingConstant fields set above. Only the
                                         // "button" flag travels in the Intent.
                                         Intent in = new Intent(
									                                            StockTransferInvoice.this,
									                                            StockTransferConfirmation.class);
									                                         	Bundle bun = new Bundle();
																	              bun.putString("button", "print");
																				in.putExtras(bun);
																				startActivity(in);
									                 	 }
										            }
													else
													{

													if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
																	BillingConstant.outamtaftercredit = "0";
													                                     	  }

										                    mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
										                    mCurrentCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
									                    BillingConstant.distext=offer_type;
                                     					Intent in = new Intent(
									                                            StockTransferInvoice.this,
									                                            StockTransferConfirmation.class);
									                                         	Bundle bun = new Bundle();
														bun.putString("button", "print");

														in.putExtras(bun);
								                          startActivity(in);
												}
										}
									}
									else
									{

										if (!getDis.equalsIgnoreCase("0")) {
										// The flat discount is stored as a percentage of the bill
										// price. Example: 50 off 1000 gives 5.0.
										Double calc1 = Double.valueOf(getDiscount/shopprice)*100;
										BillingConstant.setPercentage=calc1;
										BillingConstant.discount=getDiscount;
									CommonMethods.prtMsg("the percentage from rupees is"+ calc1);
										}
										BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText()
												.toString());
										if (Double.parseDouble(pay) > BillingConstant.settotprice)
									{
										  Toast.makeText( getApplicationContext(),"Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
											mAmountPaidEdit.setText("");
									}

										else
										{
											Double outstand = BillingConstant.settotprice- Double.parseDouble(pay);
												out = BillingConstant.outamt;
												// An empty outstanding value is read as 0.0 so the
												// sum below can parse.
												if(out.equalsIgnoreCase("")){ out = "0.0";}
												CommonMethods.prtMsg("omt:::"+ outstand);

												BillingConstant.currentcrdit = Double.toString(outstand);
												BillingConstant.outamtaftercredit = Double.toString((Double.parseDouble(out) + outstand));
												BillingConstant.payableamt = pay;

												if (BillingConstant.creditlimit !=0 )
												{
														if((Double.parseDouble(BillingConstant.outamtaftercredit)>(BillingConstant.creditlimit))){
														if (Double.valueOf(BillingConstant.outamt) < 0) {
																		BillingConstant.outamt = "0";
										                                      	}
												    mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
									                               mCurrentCreditEdit.setText("0");
																    mAmountPaidEdit.setText("");
																    Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();

																}
														else
										                        {
															if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
																	BillingConstant.outamtaftercredit = "0";
										                                     	  }
											    mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
													 mCurrentCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
									                    BillingConstant.distext=offer_type;
                                                       	Intent in = new Intent(
									                                            StockTransferInvoice.this,
									                                            StockTransferConfirmation.class);
									                                         	Bundle bun = new Bundle();
																	            bun.putString("button", "print");
																				in.putExtras(bun);
																				startActivity(in);
									                 	 }
										            }
													else {

															if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
															BillingConstant.outamtaftercredit = "0";
												                                     	  }

										mTotalCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
													 mCurrentCreditEdit.setText(String.format("%.2f",Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
									                    BillingConstant.distext=offer_type;
                                     					Intent in = new Intent(
									                                            StockTransferInvoice.this,
									                                            StockTransferConfirmation.class);
									                                         	Bundle bun = new Bundle();
																	            bun.putString("button", "print");
																				in.putExtras(bun);
																				startActivity(in);
												}
											}
									}
								}
							}
								else{
									Toast.makeText(getApplicationContext(),
											"Please Buy Some Item For Payment",
											Toast.LENGTH_SHORT).show();
								}
						}

                        // The shown total credit is captured whether or not the bill went through,
                        // because it runs after every branch above.
                        out_stand_amt = mTotalCreditEdit.getText().toString().trim();
						BillingConstant.r_out_standing_amount=out_stand_amt;

						CommonMethods.prtMsg("OutStandingAmount::::::::::::" +out_stand_amt);
						}}else{
                                Toast.makeText(getApplicationContext(), "Please fill the  details", Toast.LENGTH_SHORT).show();
                }}
			 // Focus is cleared unless a quantity dialog was opened. move here is the click's
			 // local flag, not the field.
			 if(!move){
			 mDynamicQuantityText.clearFocus();}
			}

			// Collects the local row ids of the retailer's credit rows into lst, the list that
			// updateReportCredit walks. The query binds BillingConstant.re_id, not the re_id
			// parameter. Every exception is swallowed, and the database is closed in finally.
			protected ArrayList<String> getId(String re_id) {
				lst.clear();
                CommonMethods.prtMsg("calling idddddddddddd");
				Cursor c = null;
				String qry = "select id from retailer  WHERE RETAILER_ID = ?";
				try {
										c = db.open().getDatabaseObj().rawQuery(qry, new String[] { String.valueOf(BillingConstant.re_id) });
										CommonMethods
												.prtMsg("The selected elist activity count is ::::::"
														+ c.getCount());

										// Rows are collected only when the query returns more than
										// one row.
										if (c.getCount() > 1) {
											while (c.moveToNext()) {
												lst.add(c.getString(0));
												CommonMethods
														.prtMsg("credit::::::::::::::"
																+ lst.size());
											}
										}

								}
				                catch (Exception e) {

								}
				                finally
								{
									if (c != null)
										c.close();
									if (db != null)
										db.close();
								}
								return lst;
			}

			// Same shape as getId, but for the report table, filling report_lst for updateReport.
			// Exceptions are swallowed, and the database is closed afterwards.
			protected ArrayList<String> getReportId(String re_id) {
				report_lst.clear();
				Cursor c = null;
				String qry = "select id from report  WHERE RETAILER_ID = ?";
				try {
										c = db.open().getDatabaseObj().rawQuery(qry, new String[] { String.valueOf(BillingConstant.re_id) });
										CommonMethods
												.prtMsg("The selected elist activity count is ::::::"
														+ c.getCount());

										if (c.getCount() > 1) {
											while (c.moveToNext()) {
												report_lst.add(c.getString(0));
												CommonMethods
														.prtMsg("creditrepporet::::::::::::::"
																+ lst.size());
											}
										}

								}
				                catch (Exception e) {

								}
				                finally
								{
									if (c != null)
										c.close();
									if (db != null)
										db.close();
								}
								return report_lst;
			}

            // Writes str as CREDIT_AMT to the first id in lst and '0' to the rest. lst must
            // already be filled by getId. With an empty lst, nothing is written.
            protected void updateReportCredit(String str) {
                CommonMethods.prtMsg("caling reportcredit");
                Cursor c = null;
                CommonMethods.prtMsg("caling size of list::::;;"+lst.size());
                for (int j = 0; j < lst.size(); j++) {
                    CommonMethods.prtMsg("caling reportcredit forloop");
                    if (j == 0) {
                        String qry = "UPDATE retailer SET CREDIT_AMT = ?  WHERE RETAILER_ID =  ? AND id= ?";
                        CommonMethods.prtMsg("qry report::::::::::;"+qry);
                        try {
                            // Android's rawQuery only runs a statement once its cursor is read.
                            // The getCount() call on the next line is what executes this UPDATE,
                            // so it must stay even though it looks like logging only.
                            c = db.open().getDatabaseObj().rawQuery(qry, new String[] { String.valueOf(str), String.valueOf(BillingConstant.re_id), lst.get(j) });
                            CommonMethods
                                    .prtMsg("The selected elist activity count is ::::::"
                                            + c.getCount());
                        } catch (Exception e) {} finally {
                            if (c != null)
                                c.close();
                            if (db != null)
                                db.close();
                        }
                    } else {
                        String qry = "UPDATE retailer SET CREDIT_AMT = '0'  WHERE RETAILER_ID = ? AND  id= ?";
                        CommonMethods.prtMsg("qry1::::::::::;" + qry);
                        try {
                        	// This UPDATE also runs only because getCount() reads the cursor
                        	// below. Every row for the retailer after the first has its credit set
                        	// to '0', so the first row holds the whole remaining balance.
                        	c = db.open().getDatabaseObj().rawQuery(qry, new String[] { String.valueOf(BillingConstant.re_id), lst.get(j) });
                        	CommonMethods
                        	.prtMsg("The selected elist activity count is ::::::"
                        			+ c.getCount());
                        } catch (Exception e) {
                        }
                        finally {
                        	if (c != null)
                        		c.close();
                        	if (db != null)
                        		db.close();
                        }
                    }
                }
                CommonMethods.prtMsg("remaining_credit_amount");
            }

            // Writes str as CREDIT to the first id in report_lst and '0' to the others. report_lst
            // must already be filled by getReportId.
            protected void updateReport(String str) {
				Cursor c = null;

						for (int i = 0; i < report_lst.size(); i++) {
							if (i == 0) {
								String qry = "UPDATE report SET CREDIT = ?  WHERE RETAILER_ID =  ? AND id= ?";
								CommonMethods.prtMsg("qry::::::::::;"+qry);
								try {
									// As with the retailer update, the getCount() below forces
									// this UPDATE to execute. The first report row gets the
									// remaining credit, and the later rows are zeroed.
									c = db.open().getDatabaseObj().rawQuery(qry, new String[] { String.valueOf(str), String.valueOf(BillingConstant.re_id), report_lst.get(i) });
									CommonMethods
											.prtMsg("The selected elist activity count is ::::::"
													+ c.getCount());
								} catch (Exception e) {
								} finally {
									if (c != null)
										c.close();
									if (db != null)
										db.close();
								}
							} else {
								String qry = "UPDATE report SET CREDIT = '0'  WHERE RETAILER_ID = ? AND  id= ?";
								CommonMethods.prtMsg("qry1::::::::::;"+qry);
								try {
									// Later report rows are zeroed. This update is executed by the
									// getCount() read that follows.
									c = db.open().getDatabaseObj().rawQuery(qry, new String[] { String.valueOf(BillingConstant.re_id), report_lst.get(i) });
									CommonMethods
											.prtMsg("The selected elist activity count is ::::::"
													+ c.getCount());
								} catch (Exception e) {
								}
								finally {
									if (c != null)
										c.close();
									if (db != null)
										db.close();
								}
							}
						}
			}

			protected ArrayList<ReportPojo> getOldCredit(String re_id) {
				bildata.clear();
				CommonMethods.prtMsg("total retailer_id is:::::"+re_id);
				String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = "
						+ DatabaseUtils.sqlEscapeString(String.valueOf(re_id));
				CommonMethods.prtMsg("total retailer_id query:::::"+queryout_amt);
				String s = "select id from retailer  WHERE RETAILER_ID = "+DatabaseUtils.sqlEscapeString(String.valueOf(re_id));

				ReportPojo r = new ReportPojo();

					r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
					CommonMethods.prtMsg("total qty getOut_amt is:::::"+r.getOut_amt());
					bildata.add(r);
					String value = r.getOut_amt();

							CommonMethods.prtMsg("list size is ::::::"+bildata.size());
							CommonMethods.prtMsg("list size value ::::::"+value);
							// return_amount must already hold the amount typed in the received
							// field (set just before this call), or parseDouble throws. Example:
							// SUM 1000 minus 300 received gives "700.0".
							remaining_credit = String.valueOf(Double.parseDouble(value)-Double.parseDouble(return_amount));
							remaining_credit_amount = remaining_credit;
							CommonMethods.prtMsg("list size remaining_credit_amount ::::::"+remaining_credit_amount);
							CommonMethods.prtMsg("list size remaining_credit ::::::"+remaining_credit);
					return bildata;
				}

				// Returns the first column of the last row read, or 0.0 when there are no rows or
				// anything throws. A SUM over no rows yields null, which fails to parse and so
				// falls back to 0.0. The database is closed in finally, so every caller reopens it
				// through db.open().
				public double qryPrice(String q) {

					double price =0.0;

					Cursor c = null;
					try {
						c = db.open().getDatabaseObj().rawQuery(q, null);
						CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());

						if (c.getCount() >0) {
							while (c.moveToNext())
							{
								CommonMethods.prtMsg("price::::::::::::::"+ c.getString(0));
								// Each row overwrites price, so with several rows only the last
								// one counts.
								price =Double.parseDouble(c.getString(0));

							}
							}

					} catch (Exception e) {}

					  finally {
						if (c != null)
							c.close();
						if (db != null)
							db.close();

					}

					return price;
				}

		    public void ShowpopUpForAmount() {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						StockTransferInvoice.this);
				alertDialogBuilder.setTitle("ECPL Alert");
				alertDialogBuilder.setIcon(R.drawable.alert);
				alertDialogBuilder.setMessage("Your Amount Received Successfully")
						.setCancelable(false)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								preloaderStart();

								data = formjson();
								load();

							}

							private void load() {
								if (Connectivity.isConnected(StockTransferInvoice.this)) {
									new postAmount().execute();
								} else {
									preloaderStop();
									Toast.makeText(StockTransferInvoice.this, "Please check your network connection", Toast.LENGTH_SHORT).show();

								}
							}

							// The amount posted is the balance left after this payment, not the
							// payment itself. Example: outamt 1000 with 300 received sends 700.0.
							// Emp_Id and re_id must parse as integers, or parseInt throws inside
							// the dialog callback.
							private String formjson() {
								double amount = Double.parseDouble(mAmountRecivedEdit.getText().toString().trim());
								double totalcredit = Double.parseDouble(BillingConstant.outamt);
								double send = totalcredit - amount;
								CommonMethods.prtMsg("send::::::" + send);
								TransactionsPostDto s = new TransactionsPostDto();
								s.setAmount(send);
								s.setDistName(Integer.parseInt(Constant.Emp_Id));
								s.setShopId(Integer.parseInt(re_id));
								// Every post also appends the DTO to transact, so the list grows
								// for the life of the activity.
								transact.add(s);
								CommonMethods.prtMsg("shop id::" + re_id);
								Gson gson = new Gson();
								String d = gson.toJson(s);
								CommonMethods.prtMsg("final Details ::::" + d.toString());
								return d;
							}

						});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

			 // Posts data, the JSON built by formjson, to the transaction endpoint off the main
			 // thread. A missing response becomes an empty string, so onPostExecute always
			 // receives a non-null result.
			 class postAmount extends AsyncTask<String, String, String> {

			        @Override
			        protected void onPreExecute() {
			            super.onPreExecute();
			        }

			        @Override
			        protected String doInBackground(String... params) {
			            try {
			                HttpConfig ht=new HttpConfig();
			                CommonMethods.prtMsg("data:::"+data);
			                res=ht.doPostEcpl(data,WebConfig.TRANSACTION);
			                CommonMethods.prtMsg("respo::::"+res);
			                CommonMethods.prtMsg("RESPONSE CODE Innn==========================>"+data);

			            } catch (Exception e) {
			                e.printStackTrace();
			            }

			            String result = res != null ? res.toString() : "";

			            CommonMethods.prtMsg("ECPL:::::: after posting the result is:::::"+ result.toString());
			            return result;
			        }

			        @Override
			        protected void onPostExecute(String result) {
			            super.onPostExecute(result);
			            preloaderStop();
			            CommonMethods.prtMsg("ECPl::: The login result is ::::::::"+result);
			            json_valid =CommonMethods.isJSONValid(result);
						CommonMethods.prtMsg("The login result is :for sale screen tran :::::::json_valid"+json_valid);
						if(json_valid){

							// Success is judged by the shared BillingConstant.statuscodehttp
							// together with a non-empty isSuccess field in the parsed body.
							if (BillingConstant.statuscodehttp.intValue() == 200) {
			            	Gson gson = new Gson();
			                JSONObject jObj = null;
							try {
								jObj = new JSONObject(result);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							String actualData = new String(jObj.toString().trim());
							Gson g = new Gson();
							TransactionsResponseDto trans_response =  g.fromJson(actualData,TransactionsResponseDto.class);
							if(trans_response.getIsSuccess()!=null && trans_response.getIsSuccess().length()>0){

								CommonMethods.prtMsg("vino test tranaction from server  ::::"+trans_response.getIsSuccess());
								Toast.makeText(StockTransferInvoice.this, "Amount Received Successfully", Toast.LENGTH_SHORT).show();
								String creditretailerupdate = BillingConstant.r_dealer;
								CommonMethods.prtMsg("BillingConstant.r_dealer::::::::::"+BillingConstant.r_dealer);
								// The local dealer outstanding is reduced by the same figure that
								// was posted. Example: outamt 1000 with 300 received stores 700.0.
								// The row is matched by retailer name taken from
								// BillingConstant.r_dealer.
								double amount = Double.parseDouble(mAmountRecivedEdit.getText().toString().trim());
								double totalcredit = Double.parseDouble(BillingConstant.outamt);
								CommonMethods.prtMsg("OAmt::totalcredit:::.outamt ::::::::"+BillingConstant.outamt);
								CommonMethods.prtMsg("amount:"+amount);
								double uptcredit = totalcredit - amount;
								CommonMethods.prtMsg("uptcredit::::::::::"+uptcredit);
								String credit = "UPDATE EcplBillingDealer" +
		    							" SET outstandingamt = '"+uptcredit+"'" +
		    							" WHERE retailer_name  = "+DatabaseUtils.sqlEscapeString(String.valueOf(creditretailerupdate)) +
		    									" ";
								updatecredit(credit);
								Intent in = new Intent(StockTransferInvoice.this, MenuScreen.class);
								startActivity(in);
							}else{
								CommonMethods.prtMsg("PROcurement Server down while login::::::");
							}

						}else{

		         	   // The shared status code is reset so a stale 200 is not read by the next
		         	   // post.
		         	   BillingConstant.statuscodehttp = null;
		        		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StockTransferInvoice.this);
		        		alertDialogBuilder.setTitle("ECPL Alert");
		        		alertDialogBuilder.setIcon(R.drawable.alert);
		        		alertDialogBuilder
		        		.setMessage("Server Down While Posting,Please Try After Some Time")
		        		.setCancelable(false)
		        		.setPositiveButton("Ok",
		        				new DialogInterface.OnClickListener() {
		        			public void onClick(DialogInterface dialog, int id) {
		        				 dialog.cancel();
									Intent in = new Intent(StockTransferInvoice.this, MenuScreen.class);
			    					startActivity(in);
			    					StockTransferInvoice.this.finish();
		        			}
		        		});
		        		AlertDialog alertDialog = alertDialogBuilder.create();
		        		alertDialog.show();
		             }

		        }else{
		        	CommonMethods.prtMsg("json is not valid::::::");
					Toast.makeText(getApplicationContext(),"Please check your Network Connection", Toast.LENGTH_SHORT).show();
						}	}
										}
					});

		mCancelBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				 Intent in = new Intent(StockTransferInvoice.this, MenuScreen.class);

                  startActivity(in);
                 StockTransferInvoice.this.finish();
			}
		});

		mSplitBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				boolean canMove=false;
				boolean move=false;
				BillingConstant.conversionlist=new ArrayList<String>();
				for(int j=0;j<mSnoDataList.size()-1;j++){
					  mDynamicItemNameText=(InstantAutoComplete)findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList.get(j)))+500);
						mDynamicQuantityText=(EditText)findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList.get(j)))+1000);
					// Split validates names against offeritems, while Print checks
					// mRefferecnceItem, so the two buttons can accept different rows.
					if(!offeritems.contains(mDynamicItemNameText.getText().toString())){
                        CommonMethods.prtMsg("qqqqqqqq"+mDynamicItemNameText.getText().toString()+offeritems+mDynamicItemNameText.getId()+j+mRemovedItem);

						j=mSnoDataList.size();
						newpos=mDynamicItemNameText.getId();
						mItemPos=mDynamicItemNameText.getId();

							if(newpos!=mItemNameID){
								if(!closeBtnCheck){
								canMove=true;
								openDialogforItem();
								}if(closeBtnCheck){
									closeBtnCheck=false;
								}
						    }}
                    else{
                        if( mDynamicQuantityText.getText().toString().length()<=0){
	  						newquanpos=(Integer.valueOf(String.valueOf(mSnoDataList.get(j)))+1000);
	  						j=mSnoDataList.size();
							canMove=true;
							if(mDynamicQuantityText.isShown()){
	                           openDialogforQantity();
							}
							move=true;

						}}}
				if(!canMove){
							ArrayList<String> conv= new ArrayList<String>();
                            BillingConstant.offerQuan=new ArrayList<String>();
                            BillingConstant.offerName=new ArrayList<String>();
                            BillingConstant.snolist=new ArrayList<String>();
                            BillingConstant.namelist=new ArrayList<String>();
                            BillingConstant.qtylist=new ArrayList<String>();
                            BillingConstant.taxlist=new ArrayList<String>();
                            BillingConstant.pricelist=new ArrayList<String>();
                            BillingConstant.cst_taxlist=new ArrayList<String>();
                            BillingConstant.vat_taxlist=new ArrayList<String>();
                            BillingConstant.measurelist=new ArrayList<String>();
                            BillingConstant.other_taxlist=new ArrayList<String>();
                            BillingConstant.offermeasure=new ArrayList<String>();
                            BillingConstant.offconversion=new ArrayList<String>();
                            BillingConstant.entered_qtyList=new ArrayList<String>();
							BillingConstant.entered_qtyList_offer=new ArrayList<String>();
                            BillingConstant.entered_qtyListsplit=new ArrayList<String>();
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
                            BillingConstant.entered_qtyList_offer.clear();
                            BillingConstant.entered_qtyList.clear();

                            sales.clear();
                            for(int i=0;i<mSnoDataList.size()-1;i++){
                                mDynamicItemNameText=(InstantAutoComplete)findViewById(Integer
										.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
                            	BillingConstant.namelist.add(mDynamicItemNameText.getText().toString());
                            	CommonMethods.prtMsg("gggggggggggggggggggggggggg"+BillingConstant.namelist);
                            mDynamicConversionText=(InstantAutoComplete)findViewById(Integer
										.valueOf(String.valueOf(mSnoDataList.get(i)))+5000);
                            	if(mDynamicConversionText.getText().toString().length()==0){
                            	    mDynamicConversionText.setText("KG");}
                            mDynamicQuantityText=(EditText)findViewById(Integer
										.valueOf(String.valueOf(mSnoDataList.get(i)))+1000);
                                BillingConstant.entered_qtyList.add(mDynamicQuantityText.getText().toString());
                            	BillingConstant.conversionlist.add(mDynamicConversionText.getText().toString());
                                // In split mode, qtylist holds the converted quantity for EA rows,
                                // while the printed line below keeps the entered count. Example:
                                // factor 12 with 2 entered puts "24.0" in qtylist and "2" on the
                                // line.
                                if( mDynamicConversionText.getText().toString().trim().equalsIgnoreCase("EA"))
                                {
                                    for(int j=0;j<itemlist_forconversion.size();j++)
                                    {
                                        if((String.valueOf(itemlist_forconversion.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())))
                                        {
                                            CommonMethods.prtMsg("val::::::"+mDynamicItemNameText.getText().toString());
                                            String getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(j)))*Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())));
                                            BillingConstant.qtylist.add(getQuan_of_item);
                                            CommonMethods.prtMsg("val::::::"+getQuan_of_item);
                                            CommonMethods.prtMsg(getQuan_of_item);
                                        }
                                    }
                                }
                                else
                                    {
                                    BillingConstant.qtylist.add(mDynamicQuantityText.getText().toString());
                                    }

                            	CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.conversionlist"+BillingConstant.conversionlist);
								CommonMethods.prtMsg("ggggggggggggggggggggggggggqty"+BillingConstant.qtylist);
                                mDynamicPriceText = (TextView) findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))+1500);
                            BillingConstant.pricelist.add(mDynamicPriceText.getText().toString());
                            CommonMethods.prtMsg("gggggggggggggggggggggggggg prc"+BillingConstant.pricelist);
                            mDynamicSnoText = (TextView) findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))+0);
							BillingConstant.snolist.add(mDynamicSnoText.getText().toString());
							PrintDto sp=new PrintDto();
							OfferDto op = new OfferDto();
							s_n++;
							 mDynamicSnoText = (TextView) findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))+0);
							String getSno_of_item = mDynamicSnoText.getText().toString();
							sp.setSno(getSno_of_item);

							mDynamicItemNameText=(InstantAutoComplete)findViewById(Integer
										.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
							String getName_of_item = mDynamicItemNameText.getText().toString().trim();
							CommonMethods.prtMsg(getName_of_item);
							sp.setName(getName_of_item);

							mDynamicConversionText=(InstantAutoComplete)findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))+5000);

							String getConv = mDynamicConversionText.getText().toString().trim();
							CommonMethods.prtMsg(getConv);
							sp.setConv(getConv);

							mDynamicQuantityText=(EditText)findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))+1000);
									mDynamicQuantityText=(EditText)findViewById(Integer
											.valueOf(String.valueOf(mSnoDataList.get(i)))+1000);
									String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
									CommonMethods.prtMsg(getQuan_of_item);
									sp.setQuantity(getQuan_of_item);

                            mDynamicPriceText = (TextView) findViewById(Integer
                                    .valueOf(String.valueOf(mSnoDataList.get(i)))+1500);
                            String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
                            CommonMethods.prtMsg(getPrice_of_item);
                            sp.setPrice(getPrice_of_item);
                            // Tax totals restart for each line here, unlike the Print path, which
                            // keeps adding into the fields.
                            mVatTax =0.0;
                            mOtherTax=0.0;
                            for(int x=0;x<mTaxid.size();x++){
                            	// Tax rows are keyed by the type prefix joined to the item name,
                            	// for example "vat" followed by the name.
                            	if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())){
                            		CommonMethods.prtMsg("llll"+mTaxid);
                            		CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
                            		mTotalVatTaxPercentage =  Double.valueOf(mTaxValue.get(x).toString());
		                            mVatTax = mVatTax+Double.parseDouble(String.valueOf(mTaxValue.get(x)));
		                            // With a discount, the discounted line base is also recorded
		                            // in mTempTotalPriceWithoutRound. Example: 200 with 10% off is
		                            // 180.
		                            if(mDiscountEdit.getText().toString().length() > 0){
								double taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString())*Double.valueOf(mDiscountEdit.getText().toString())/100;
								taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString())-taxValue;
									mTempTotalPriceWithoutRound.add(taxValue);
								mVatTax =mVatTax +(Double.parseDouble(String.valueOf(mTaxValue.get(x)))*taxValue)/100;
									}
                            	}else if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())){
                            	mTotalOtherTaxPercentage =  Double.valueOf(mTaxValue.get(x).toString());
                            	mOtherTax = mOtherTax+Double.parseDouble(String.valueOf(mTaxValue.get(x)));}
							}
                            sp.setVat_tax( String.valueOf(mVatTax));
                            sp.setOther_tax( String.valueOf(mOtherTax));

                            sp.setVat_tax_per( String.valueOf(mTotalVatTaxPercentage));
							sp.setOther_tax_per( String.valueOf(mTotalOtherTaxPercentage));
							CommonMethods.prtMsg("vaaaaaaaaaaatttttttttt taxxxxxx   "+mTotalOtherTaxPercentage+"   "+mTotalVatTaxPercentage);
                            sales.add(sp);
							BillingConstant.sales=sales;

                            CommonMethods.prtMsg("sale:::::::::size of \tBillingConstant.pricelist::::::::"+BillingConstant.pricelist.size());
							CommonMethods.prtMsg("sale:::::::::size of \tBillingConstant.pricelist::::list::::"+BillingConstant.pricelist);
                            CommonMethods.prtMsg("sale:::::::::size of "+"listvataxlist:::::::::::::"+BillingConstant.taxlist.size());
                            CommonMethods.prtMsg("sale:::::size of "+"listother_taxlist:::::::::::::"+BillingConstant.other_taxlist.size());
                            CommonMethods.prtMsg("sale:::::::::size of "+"listvataxlist:::::::::::::"+BillingConstant.vat_taxlist.size());
                            }

					if(mOfferHedderLayout.getVisibility()==View.VISIBLE){
						for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++)
						{
							OfferDto op=new OfferDto();
							mDynamicItemNameTextforOffer=(InstantAutoComplete)findViewById(Integer
									.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))+500);
							BillingConstant.offerName
								.add(mDynamicItemNameTextforOffer.getText().toString());
							mDynamicQuantityTextforOffer=(EditText)findViewById(Integer
									.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))+1000);

								BillingConstant.entered_qtyList_offer.add(mDynamicQuantityTextforOffer.getText().toString());
								BillingConstant.offerQuan
										.add(mDynamicQuantityTextforOffer.getText().toString());

							mDynamicItemNameTextforOffer=(InstantAutoComplete)findViewById(Integer
									.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))+500);
							String getName_of_item = mDynamicItemNameTextforOffer.getText().toString().trim();
							op.setOffname(getName_of_item);

							mDynamicConversionTextforOffer=(InstantAutoComplete)findViewById(Integer
									.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))+5000);
							 BillingConstant.offconversion.add(mDynamicConversionTextforOffer.getText().toString());
								String offconv = mDynamicConversionTextforOffer.getText().toString().trim();
								op.setConv(offconv);

								if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
								mDynamicQuantityTextforOffer=(EditText)findViewById(Integer
										.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))+1000);
                                    for(int j=0;j<itemlist_forconversion.size();j++){
                                        if((String.valueOf(itemlist_forconversion.get(j)).contains(mDynamicItemNameTextforOffer.getText().toString()))){
                                            CommonMethods.prtMsg("val::::::"+itemlist_forconversion.get(j)+"  item::;"+ mDynamicItemNameTextforOffer.getText().toString());
                                            String getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(j)))*Double.valueOf(String.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
                                            CommonMethods.prtMsg("val::::::"+getQuan_of_item);
                                            CommonMethods.prtMsg(getQuan_of_item);
                                            op.setOffqty(getQuan_of_item);}}}
								if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
									mDynamicQuantityTextforOffer=(EditText)findViewById(Integer
											.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))+1000);
										String getOffqty = mDynamicQuantityTextforOffer.getText().toString().trim();
										op.setOffqty(getOffqty); }

								CommonMethods.prtMsg("offconv"+offconv);

   		                      salesoffer.add(op);
   		                      BillingConstant.offerlist=salesoffer;
   				}
					}

					if(!BillingConstant.hiddennameclick&&!BillingConstant.hiddenqtyclick){
						Double shopprice = Double.parseDouble(mPriceEdit.getText()
								.toString().trim());
						if(mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0")){
			                BillingConstant.booleandis = true;}
			            else if(mDiscountEdit.getText().toString().trim().equalsIgnoreCase("")){
			                BillingConstant.booleandis = true;
						}else{
							BillingConstant.booleandis = false;
						}
						BillingConstant.sales=sales;
						for(int i =0;i<BillingConstant.sales.size();i++){
							CommonMethods.prtMsg("the size of vat pojo"+sales.get(i).getVat_tax());
							CommonMethods.prtMsg("the size of others pojo"+sales.get(i).getOther_tax());
							 String getVat =sales.get(i).getVat_tax();
				                CommonMethods.prtMsg("the value is got"+getVat);
				                if(getVat!=null)
				            		BillingConstant.vat_taxlist.add(getVat);
				            	else
				            		BillingConstant.vat_taxlist.add("0");
				            	String getothers = sales.get(i).getOther_tax();
				            	 if(getothers!=null)
				             		BillingConstant.other_taxlist.add(getothers);
				             	else
				             		BillingConstant.other_taxlist.add("0");}
						for(int i =0;i< BillingConstant.vat_taxlist.size();i++){
							CommonMethods.prtMsg("the size of vat list"+ BillingConstant.vat_taxlist.get(i));
							CommonMethods.prtMsg("the size of others list"+ BillingConstant.other_taxlist.get(i));

							}
						String shoptax = mNetAmountEdit.getText().toString().trim();
						String getDis; if(mDiscountEdit.getText().toString().trim().equalsIgnoreCase("")){
                        	getDiscount =0.0;
                        	getDis = "0";
                        }else{
                        	getDiscount =Double.parseDouble(mDiscountEdit.getText().toString().trim());
                        	getDis = mDiscountEdit.getText().toString().trim();}
						String shopcsttax = mOtherTaxEdit.getText().toString()
								.trim();
						String shopvattax = mVatEdit.getText().toString()
								.trim();

						BillingConstant.distext=offer_type;
                        BillingConstant.discount=getDiscount;
								// Percentage split: total = net minus the percentage of the bill
								// price. Example: net 1180, price 1000 and 10% give 1080. A zero
								// discount keeps the net amount and the credit shown on screen.
								if(offer_type.equalsIgnoreCase("%"))
								{
                                    BillingConstant.discount_percent=true;
									if(!getDis.equalsIgnoreCase("0")){
									 BillingConstant.setPercentage=getDiscount;
									 BillingConstant.discount=getDiscount;
								CommonMethods.prtMsg("the percentage from rupees is"+ getDiscount);
								Double getPercentage = (shopprice * getDiscount);
								Double calc1 = getPercentage/100;
								BillingConstant.settotprice = Double.valueOf(shoptax) - calc1;
								String out = BillingConstant.outamt;
								BillingConstant.outamtaftercredit=out;}
								else{
									BillingConstant.settotprice = Double.valueOf(shoptax);
									BillingConstant.outamtaftercredit= mTotalCreditEdit.getText().toString().trim();}
								}else{
                                    // Rupee split: total = bill price minus the flat discount,
                                    // without tax. Example: 1000 - 50 = 950. discount_percent and
                                    // discount_rupees tell the split screen which mode applied.
                                    BillingConstant.discount_rupees=true;
									if(!getDis.equalsIgnoreCase("0")){
								double getdiscount = 0.0;
								getdiscount = Double.valueOf(getDiscount/shopprice)*100;
                                BillingConstant.setPercentage=getdiscount;
								CommonMethods.prtMsg("the percentage from rupees is"+ getdiscount);
								BillingConstant.discount=getDiscount;
								BillingConstant.settotprice = shopprice -getDiscount;
								BillingConstant.outamtaftercredit= BillingConstant.outamt;}
								else{
									BillingConstant.settotprice=shopprice;
									BillingConstant.outamtaftercredit= BillingConstant.outamt;
								}
								}
								BillingConstant.settax=shoptax;
								BillingConstant.setcsttax=shopcsttax;
								BillingConstant.setvattax=shopvattax;

                                CommonMethods.prtMsg("cst::::::::;;"+BillingConstant.csttot_price);
                                CommonMethods.prtMsg("vat::::::::;;"+BillingConstant.vattot_price);
                                // SplitList reads the lists and totals from BillingConstant. They
                                // must all be set before this start.
                                Intent in= new Intent(StockTransferInvoice.this,SplitList.class);
								startActivity(in);
								for(int i =0;i< BillingConstant.other_taxlist.size();i++){
									CommonMethods.prtMsg("the values of other taxes asre"+ BillingConstant.other_taxlist);
								}
								for(int i =0;i< BillingConstant.vat_taxlist.size();i++){
									CommonMethods.prtMsg("the values of vat taxes asre"+ BillingConstant.vat_taxlist);
								}
                            }else{
							 Toast.makeText(getApplicationContext(), "Please fill the details", Toast.LENGTH_SHORT).show();}
			}
					// Same focus rule as Print: keep focus only when a quantity dialog was opened.
					if(!move){
					 mDynamicQuantityText.clearFocus();}}
		});

}



    /** Runs the preloader animation while the stock items are loaded, then stops it. */
    class startpreLoader1 implements Runnable {
        /**
         * Runs on the UI thread, since preloaderStart1 posts it through a View. The animation
         * start, the item query and the stop all happen in this one call.
         */
        public void run() {
            circleAnimation.start();
            Handler handler = new Handler();
            // This delayed task only logs. preloaderStop1 below does not wait for it, so the
            // animation can stop well before the two seconds pass.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CommonMethods.prtMsg("startpreLoader1");
                }
            }, 2000);
            // Skips rows whose current_qty equals '0.001' and rows whose stock_id starts with
            // "ST". DISTINCT spans every selected column, so rows that differ only in lotno or
            // route_id still appear separately.
            String qry = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty,stock_price,stock_transfer_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty,secondaryprice,lotno,route_id,short_item_name,item_hsn,unitPriceBasedOnState FROM ECPLStockdetails WHERE  current_qty <> '0.001' AND stock_id not like 'ST%'";
            // Replaces any items loaded earlier, rather than adding to them.
            stock_items = queryItems(qry);
            if(Constant.Shop_Name != null)
            {
            	CommonMethods.prtMsg("Testing 1111");
            }
            // Stopped in the same run that started it, so the preloader is hidden as soon as
            // queryItems returns.
            preloaderStop1();
        }
    }

    /**
     * The view is made visible first. The posted runnable then runs after the current UI work, not
     * inside this call.
     */
    public void preloaderStart1() {
        ime_perloader.setVisibility(View.VISIBLE);
        CommonMethods.prtMsg("preloaderStart1");
        ime_perloader.post(new startpreLoader1());
    }
    /**
     * Safe to call when the animation is not running. It still hides the view.
     */
    public void preloaderStop1() {
           	circleAnimation.stop();
            ime_perloader.setVisibility(View.GONE);
            CommonMethods.prtMsg("preloaderStop1");
    }

   
    public void intVariable() {
    	toemp_id = (EditText) findViewById(R.id.sr_toemp_rv_route_edit);
    	from_route = (InstantAutoComplete) findViewById(R.id.sr_from_rv_route_edit);
    	to_route=(InstantAutoComplete)findViewById(R.id.sr_rv_toroute_edit);
    	 mFromLayout = (LinearLayout) findViewById(R.id.sr_from_rv_route_layout);
    	 mEmpLayout = (LinearLayout) findViewById(R.id.sr_toemp_rv_route_layout);
    	 mToLayout=(LinearLayout)findViewById(R.id.sr_rv_toroute_layout); 
    	 gosearch=(ImageView)findViewById(R.id.go_transfer);
    	 
    	 mChildSalesOfficeredit = (EditText) findViewById(R.id.sales_officer_edit);
    	 mChildSalesOfficer=(TextView)findViewById(R.id.sale_officer_label);
    	 mChildSalesOfficerLayout=(LinearLayout)findViewById(R.id.salesofficer_layout_mak);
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
        mDiscountradioLayout=(LinearLayout)findViewById(R.id.discount_radiolayout);
        mAmountPaidLayout = (LinearLayout) findViewById(R.id.amount_paid_layout);
        mNetAmountLayout = (LinearLayout) findViewById(R.id.net_amount_layout);
        mCurrentCreditLayout = (LinearLayout) findViewById(R.id.current_credit_layout);
        mTotalCreditLayout = (LinearLayout) findViewById(R.id.total_credit_layout);
        mAmountRecivedLayout=(LinearLayout)findViewById(R.id.amount_recived_layout);

        mDynamicOfferItemLayout = (LinearLayout) findViewById(R.id.dynamic__offer_items_layout);
        mOfferHedderLayout = (LinearLayout) findViewById(R.id.offer_hedder_layout);
        menuhomeimage = (ImageView)findViewById(R.id.findbillsaleshophome);
        mButtonLayout = (LinearLayout) findViewById(R.id.button_layout_mak);
        mSplitBut=(Button)findViewById(R.id.split_but_mak);
        mCancelBut=(Button)findViewById(R.id.cancel_but_mak);
        mPrintBut=(Button)findViewById(R.id.print_but_mak);

        mOfferButton = (Button) findViewById(R.id.offer_btn);

        mHedderText = (TextView) findViewById(R.id.hedder_text);
        mAreaText = (TextView) findViewById(R.id.area_text);
        mRouteText = (TextView) findViewById(R.id.route_text);
        mItemSnoText = (TextView) findViewById(R.id.item_sno_text);
        mItemNameText = (TextView) findViewById(R.id.item_name_text);
        mItemQuantityText = (TextView) findViewById(R.id.item_quantity_text);
        mItemPriceText = (TextView) findViewById(R.id.item_price_text);
        mOfferSNoText = (TextView) findViewById(R.id.offer_sno_text);
        mOfferNameText = (TextView) findViewById(R.id.offer_name_text);
        mOfferQuantityText = (TextView) findViewById(R.id.offer_quantity_text);
        mOfferConversionText = (TextView) findViewById(R.id.offer_conversion_text);
        mOfferHedderText = (TextView) findViewById(R.id.offer_hedder_text);
        mVatText = (TextView) findViewById(R.id.vat_text);
        mOtherTaxText = (TextView) findViewById(R.id.other_tax_text);
        mPriceText = (TextView) findViewById(R.id.price_text);
        mDiscountText = (TextView) findViewById(R.id.discount_text);
        mNetAmountText = (TextView) findViewById(R.id.net_amount_text);
        mAmountPaidText = (TextView) findViewById(R.id.amount_paid_text);
        mCurrentCreditText = (TextView) findViewById(R.id.current_credit_text);
        mTotalCreditText = (TextView) findViewById(R.id.total_credit_text);
        mAmountRecivedText = (TextView) findViewById(R.id.amount_recived_text);
        mItemConversionText=(TextView)findViewById(R.id.item_conversion_text);

        mAreaEdit = (InstantAutoComplete) findViewById(R.id.area_edit);

        mVatEdit = (TextView) findViewById(R.id.vat_edit);
        mOtherTaxEdit = (TextView) findViewById(R.id.other_tax_edit);
        mPriceEdit = (TextView) findViewById(R.id.price_edit);
        mDiscountEdit = (EditText) findViewById(R.id.discount_edit);
        mDiscountinvEdit= (EditText) findViewById(R.id.invis_discount_edit);
        mNetAmountEdit = (TextView) findViewById(R.id.net_amount_edit);
        mAmountPaidEdit = (EditText) findViewById(R.id.amount_paid_edit);
        mCurrentCreditEdit = (TextView) findViewById(R.id.current_credit_edit);
        mTotalCreditEdit=(TextView) findViewById(R.id.total_credit_edit);
        mAmountRecivedEdit = (EditText) findViewById(R.id.amount_recived_edit);
        
        ime_perloader=(ImageView)findViewById(R.id.sale_imageView_preLoader);
        // The cast below needs R.drawable.preloader to be an animation drawable. Any other
        // background type throws ClassCastException.
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation=(AnimationDrawable)ime_perloader.getBackground();
        // Without the callback, the drawable would not redraw ime_perloader on each frame, so the
        // animation would not visibly advance.
        circleAnimation.setCallback(ime_perloader);

        dis_type=(RadioGroup)findViewById(R.id.radiodis);

        per_radio=(RadioButton)findViewById(R.id.radio_percentage);
        rupee_radio=(RadioButton)findViewById(R.id.radio_rs);
        line=(View)findViewById(R.id.sale_seperateline);
        
        mPaymentLayout = (LinearLayout) findViewById(R.id.total_payment_layout);
        mPaymentTextview = (TextView) findViewById(R.id.total_payment_text);
        mPaymentSpinner = (Spinner) findViewById(R.id.total_payment_spin);
        
        mEmployeeIDText = (TextView) findViewById(R.id.sr_toemp_itemname_txtView);
        mFromRouteText = (TextView) findViewById(R.id.sr_from_routename_txtView);
        mToRouteText = (TextView) findViewById(R.id.sr_to_itemname_txtView);
        preloaderStop();
    }


        /**
         * Gives each view layout params derived from the screen size, sets text sizes by width
         * band, then calls addRow and newrow. Every view field used here must already be assigned,
         * or the first call on an unassigned one throws a NullPointerException.
         */
        public void screenArrangement() {

            DisplayMetrics dm = new DisplayMetrics();
            // getMetrics fills dm in place, so height and width are the pixel size of the display
            // in its current orientation.
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            height = dm.heightPixels;

            width = dm.widthPixels;
            widthfordrop=width;
            heightfordrop=height;

            // The -2 passed to the constructor is WRAP_CONTENT, but both dimensions are replaced
            // right after. A height of 0 keeps the header attached while it takes no vertical
            // space.
            LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(-2, -2);
            HedderParams.width=width;
            HedderParams.height=0;
            mHedderLayout.setLayoutParams(HedderParams);
            {

                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-2, -2);
                lineParams.width=width;
                // A quarter of a percent needs floating-point math, since in integer math 25/10000
                // of the height rounds to 0. For example, a height of 1280 gives 3.2, which is
                // truncated to 3 px.
                lineParams.height=(int)(height*0.25/100);
                // Multiplying before dividing keeps the precision, so 1280*2/100 gives 25.
                // Dividing first, as in 2/100*1280, would give 0.
                lineParams.topMargin=height*2/100;
                line.setLayoutParams(lineParams);
            }
            {
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-2, -2);
                lineParams.width=width;
                lineParams.height=height*4/100;
                lineParams.gravity=Gravity.CENTER_VERTICAL;
                // The bottom margin is taken from the width, not the height.
                lineParams.bottomMargin=width*1/100;
                mOfferHedderText.setLayoutParams(lineParams);
            }
            // One params object is shared by both layouts. Changing a field on it later resizes
            // both at the next layout pass.
            LinearLayout.LayoutParams AreaLayoutParams = new LinearLayout.LayoutParams(-2, -2);
            AreaLayoutParams.gravity=Gravity.CENTER;
            mAreaLayout.setLayoutParams(AreaLayoutParams);
            mRouteLayout.setLayoutParams(AreaLayoutParams);
            LinearLayout.LayoutParams AreaTextParams = new LinearLayout.LayoutParams(-2, -2);
            AreaTextParams.width=width*20/100;
            AreaTextParams.height=-2;
            AreaTextParams.gravity=Gravity.CENTER_VERTICAL;
            mAreaText.setLayoutParams(AreaTextParams);
            mRouteText.setLayoutParams(AreaTextParams);
            LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(-2, -2);
            AreaEditParams.width=width*65/100;
            AreaEditParams.height=-2;
            AreaEditParams.gravity=Gravity.CENTER_VERTICAL;
            mAreaEdit.setLayoutParams(AreaEditParams);

            // This object is shared by the eleven row layouts below, so every row gets the same 1%
            // top margin and centering.
            LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(-2, -2);

            ShopAddressLayoutParams.topMargin=height*1/100;
            ShopAddressLayoutParams.gravity=Gravity.CENTER;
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

            // Width and height both come from the screen width, which keeps the search icon square
            // in either orientation.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-2, -2);
            buttonParams.width=width*8/100;
            buttonParams.height=width*8/100;
            buttonParams.leftMargin=width*5/100;
            buttonParams.topMargin=width*3/100;
            gosearch.setLayoutParams(buttonParams);

            LinearLayout.LayoutParams AreaTextParams1 = new LinearLayout.LayoutParams(-2, -2);
            AreaTextParams1.height=height*12/100;

            mFromLayout.setLayoutParams(AreaTextParams1);
            mEmpLayout.setLayoutParams(AreaTextParams1);
            mToLayout.setLayoutParams(AreaTextParams1);
            LinearLayout.LayoutParams AreaTextParams2 = new LinearLayout.LayoutParams(-2, -2);
            AreaTextParams2.width=width*25/100;
            AreaTextParams2.height=height*8/100;
            AreaTextParams2.topMargin=width*2/100;
            mEmployeeIDText.setLayoutParams(AreaTextParams2);
            mToRouteText.setLayoutParams(AreaTextParams2);
            mFromRouteText.setLayoutParams(AreaTextParams2);

            LinearLayout.LayoutParams AreaEditParams1 = new LinearLayout.LayoutParams(-2, -2);
            AreaEditParams1.width=width*50/100;
            AreaEditParams1.height=height*8/100;
            AreaEditParams1.leftMargin=width*2/100;
            AreaEditParams1.topMargin=width*2/100;
            to_route.setLayoutParams(AreaEditParams1);
            toemp_id.setLayoutParams(AreaEditParams1);
            from_route.setLayoutParams(AreaEditParams1);
            // The suggestion list is 90% of the screen width, wider than the 50% field it drops
            // from, so long entries are less likely to be cut off.
            from_route.setDropDownWidth(width*90/100);
            to_route.setDropDownWidth(width*90/100);
            LinearLayout.LayoutParams ShopAddressLayoutParams1 = new LinearLayout.LayoutParams(-2, -2);

            ShopAddressLayoutParams1.topMargin=height*2/100;
            ShopAddressLayoutParams1.gravity=Gravity.CENTER;
            mVatLayout.setLayoutParams(ShopAddressLayoutParams1);
            LinearLayout.LayoutParams ShopAddressLayoutParams2 = new LinearLayout.LayoutParams(-2, -2);

            ShopAddressLayoutParams2.bottomMargin=height*1/100;
            ShopAddressLayoutParams2.topMargin=height*1/100;
            ShopAddressLayoutParams2.gravity=Gravity.CENTER;
            mAmountRecivedLayout.setLayoutParams(ShopAddressLayoutParams2);
            LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(-2, -2);
            ItemSnoParams.width=width*8/100;
            ItemSnoParams.height=height*6/100;
            ItemSnoParams.gravity=Gravity.CENTER;
            mItemSnoText.setLayoutParams(ItemSnoParams);

            mOfferSNoText.setLayoutParams(ItemSnoParams);
            LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(-2, -2);
            ItemNameParams.width=width*35/100;
            ItemNameParams.height=height*6/100;
            ItemNameParams.gravity=Gravity.CENTER;
            // The 3 is raw pixels, not a share of the screen, so this gap does not grow on larger
            // displays.
            ItemNameParams.leftMargin=3;
            mItemNameText.setLayoutParams(ItemNameParams);
            // A fresh object is needed here. The previous one is still attached to mItemNameText,
            // and changing its width would resize that column as well.
            ItemNameParams = new LinearLayout.LayoutParams(-2, -2);
            ItemNameParams.width=width*55/100;
            ItemNameParams.height=height*6/100;
            ItemNameParams.gravity=Gravity.CENTER;
            ItemNameParams.leftMargin=3;
            mOfferNameText.setLayoutParams(ItemNameParams);
            ItemNameParams = new LinearLayout.LayoutParams(-2, -2);
            ItemNameParams.width=width*12/100;
            ItemNameParams.height=height*6/100;
            ItemNameParams.gravity=Gravity.CENTER;
            ItemNameParams.leftMargin=3;
            mOfferQuantityText.setLayoutParams(ItemNameParams);
            // The quantity and conversion columns use 12% of the width each. With the 35% name
            // column and the 8% serial column, they make up the item header row.
            LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(-2, -2);
            ItemquantityParams.width=width*12/100;
            ItemquantityParams.height=height*6/100;
            ItemquantityParams.leftMargin=3;
            ItemquantityParams.gravity=Gravity.CENTER;
            mItemQuantityText.setLayoutParams(ItemquantityParams);
            LinearLayout.LayoutParams ItemConParams = new LinearLayout.LayoutParams(-2, -2);
            ItemConParams.width=width*12/100;
            ItemConParams.height=height*6/100;
            ItemConParams.leftMargin=3;
            ItemConParams.gravity=Gravity.CENTER;
            mItemConversionText.setLayoutParams(ItemConParams);
            LinearLayout.LayoutParams ItemConParams1 = new LinearLayout.LayoutParams(-2, -2);
            ItemConParams1.width=width*24/100;
            ItemConParams1.height=height*6/100;
            ItemConParams1.leftMargin=3;
            ItemConParams1.gravity=Gravity.CENTER;
            mOfferConversionText.setLayoutParams(ItemConParams1);
            LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(-2, -2);
            ItemPriceParams.width=width*30/100;
            ItemPriceParams.height=height*6/100;
            ItemPriceParams.gravity=Gravity.CENTER;
            ItemPriceParams.leftMargin=3;
            mItemPriceText.setLayoutParams(ItemPriceParams);
            // All the label texts share one params object, so they line up in a single 35% wide
            // column.
            LinearLayout.LayoutParams TextParams = new LinearLayout.LayoutParams(-2, -2);
            TextParams.width=width*35/100;
            TextParams.height=height*6/100;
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
            LinearLayout.LayoutParams radioTextParams = new LinearLayout.LayoutParams(-2, -2);
            radioTextParams.width=width*17/100;
            radioTextParams.height=height*6/100;
            radioTextParams.gravity=Gravity.CENTER_VERTICAL;
            per_radio.setLayoutParams(radioTextParams);
            rupee_radio.setLayoutParams(radioTextParams);
            // All the value fields share one 50% wide params object. This includes TextViews and
            // the payment spinner.
            LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(-2, -2);
            EditParams.width=width*50/100;
            EditParams.height=height*6/100;
            EditParams.gravity=Gravity.CENTER_VERTICAL;
            mVatEdit.setLayoutParams(EditParams);
            mOtherTaxEdit.setLayoutParams(EditParams);
            mPriceEdit.setLayoutParams(EditParams);
            mDiscountEdit.setLayoutParams(EditParams);
            mDiscountinvEdit.setLayoutParams(EditParams);
            // INVISIBLE hides the field but keeps its space, so the discount row keeps its width
            // and alignment.
            mDiscountinvEdit.setVisibility(View.INVISIBLE);
            mAmountPaidEdit.setLayoutParams(EditParams);
            mNetAmountEdit.setLayoutParams(EditParams);
            mCurrentCreditEdit.setLayoutParams(EditParams);
            mTotalCreditEdit.setLayoutParams(EditParams);
            mAmountRecivedEdit.setLayoutParams(EditParams);
            mPaymentSpinner.setLayoutParams(EditParams);
            mChildSalesOfficeredit.setLayoutParams(EditParams);
            LinearLayout.LayoutParams ButtonLayout = new LinearLayout.LayoutParams(-2, -2);
            ButtonLayout.height=height*6/100;

            ButtonLayout.gravity=Gravity.CENTER;
            mButtonLayout.setLayoutParams(ButtonLayout);
            LinearLayout.LayoutParams ButtonParams = new LinearLayout.LayoutParams(-2, -2);
            ButtonParams.height=height*6/100;
            // Each of the three buttons gets a third of the screen width.
            ButtonParams.width=width/3;
            ButtonParams.topMargin=height*10/100;
            ButtonParams.bottomMargin=height*5/100;
            ButtonParams.setMargins(3,0,0,0);
            mSplitBut.setLayoutParams(ButtonParams);
            mCancelBut.setLayoutParams(ButtonParams);
            mPrintBut.setLayoutParams(ButtonParams);

            LinearLayout.LayoutParams ButtonParams1 = new LinearLayout.LayoutParams(-2, -2);
            ButtonParams1.height=height*10/100;
            ButtonParams1.width=width*20/100;
            ButtonParams1.leftMargin=width*82/100;
            mOfferButton.setLayoutParams(ButtonParams1);
            // Text size scales with the screen width in pixels
            if (width>=600) {
                // Widths of 600 px and above get 16 sp.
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
            else if(width>501&&width<600){
                // Widths from 502 to 599 px get 15 sp.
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
            else if(width>260&&width<=501){
                // Widths from 261 to 501 px get 14 sp.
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
            else if(width<=260){
                // Widths of 260 px and below get 13 sp.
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
            // Runs only after every params object above has been applied.
            addRow();
            newrow();
        }



	/** Creating Dynamic Layout and set corresponding Ids */
	public void addRow() {

		// table_count goes up per added row and down per close. It decides when the split button
		// is hidden.
		table_count++;
		mSnoID++; mItemNameID++; mQuantityID++; mPriceID++; mDynamicQuantityText = (EditText) findViewById(mQuantityID);
		mOfferNameID++; mOfferQuantityID++;
		mCloseBtnID++; mRowID++; mSnoValue++; mItemID++; mOfferID++; mConversionId++;

		// mSnoDataList holds the serial IDs of live rows in screen order. Every row loop adds an
		// offset to these IDs.
		mSnoDataList.add(String.valueOf(mSnoID));

		final ScrollView scroll = (ScrollView) findViewById(com.hp.mss.hpprint.R.id.scrollView);

		// The lists offered in the name dropdown are rebuilt from the reference lists. Items in
		// mRemovedItem are left out, and the five lists stay index-aligned.
		items = new ArrayList();
		price = new ArrayList();
		itemqty = new ArrayList();
		arraysecondaryprice = new ArrayList();
		arraysecondaryqty = new ArrayList();
		for (int x = 0; x < mRefferecnceItem.size(); x++) {
			if (mRemovedItem
					.contains(String.valueOf(mRefferecnceItem.get(x)))) {
			} else {
				items.add(String.valueOf(mRefferecnceItem.get(x)));
				price.add(String.valueOf(mRefferecncePrice.get(x)));
				itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
				arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
				arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
			}
		}
		// While a drag is in progress, scrolling moves focus to the discount field. This takes
		// focus off any row field, so its focus-loss handling runs.
		scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				if( move == true ){
					mDiscountEdit.requestFocus();
				}
			}
		});
		scroll.setOnTouchListener(
				new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						Log.i("TouchemDynamicQuantityText", "mDynamicQuantityTextScrollView ACTION_UP");
						// Any touch on the scroll view hides the keyboard for the current quantity
						// fields.
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(mDynamicQuantityText.getWindowToken(), 0);
						imm.hideSoftInputFromWindow(mDynamicQuantityTextforOffer.getWindowToken(), 0);
						final int action = event.getActionMasked();
						switch (action) {
						case MotionEvent.ACTION_DOWN: {
							move = true;
							break;
						}

						case MotionEvent.ACTION_UP: {
							move = false;
							break;
						}
						}
						// Returning false lets the ScrollView still scroll on the touch.
						return false;
					}
				}
				);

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
		// The name dropdown takes 90% of widthfordrop.
		mDynamicItemNameText.setDropDownWidth(widthfordrop*90/100);

		/* Creating Dynamic Quantity EditText */
		mDynamicQuantityText = new EditText(this);
		mDynamicQuantityText.setTextColor(Color.BLACK);
		mDynamicQuantityText.setBackgroundResource(R.drawable.image_border);
		mDynamicQuantityText.setHint("Qty");
		mDynamicQuantityText.setPadding(3, 0, 0, 0);
		mDynamicQuantityText.setId(mQuantityID);
		// The quantity stays unreachable until an item is picked, so a quantity cannot be entered
		// without an item.
		mDynamicQuantityText.setFocusableInTouchMode(false);
		mDynamicQuantityText.setFocusable(false);

		// The quantity filter takes 3 decimals, and the price filter (214) takes 2.
		mDynamicQuantityText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});

		mDynamicConversionText = new InstantAutoComplete(this);
		mDynamicConversionText.setTextColor(Color.BLACK);
		mDynamicConversionText.setBackgroundResource(R.drawable.image_border);
		// Every new row starts in KG. Rows whose unit is later cleared also fall back to KG (618,
		// 949).
		mDynamicConversionText.setText("KG");
		mDynamicConversionText.setPadding(3, 0, 0, 0);
		mDynamicConversionText.setId(mConversionId);
		mDynamicConversionText.setFocusableInTouchMode(false);
		mDynamicConversionText.setFocusable(false);
		mDynamicConversionText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

		// The unit was just set to KG, so new rows take the decimal, signed input type. Whole EA
		// counts are enforced by the quantity watcher (1697) instead.
		if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
			mDynamicQuantityText.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else {
			mDynamicQuantityText.setInputType(InputType.TYPE_CLASS_NUMBER
					| InputType.TYPE_NUMBER_FLAG_DECIMAL
					| InputType.TYPE_NUMBER_FLAG_SIGNED
					| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		}

		/* Creating Dynamic Price TextView */
		mDynamicPriceText = new TextView(this);
		mDynamicPriceText.setTextColor(Color.BLACK);
		mDynamicPriceText.setBackgroundResource(R.drawable.image_border);
		mDynamicPriceText.setGravity(Gravity.CENTER);
		mDynamicPriceText.setHint("Price");
		mDynamicPriceText.setId(mPriceID);
		mDynamicPriceText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

		/* Creating Dynamic Close ImageView */
		mDynamicCloseImg = new ImageView(this);
		mDynamicCloseImg.setImageResource(R.drawable.close);
		mDynamicCloseImg.setId(mCloseBtnID);

		/* Set Layout Parameters */
		LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams.topMargin = 2;
		ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		mDynamicItemsTextLayout.setLayoutParams(ShopAddressLayoutParams);

		/* Item Sno TextView Layout Parameters */
		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The six cells take 8 + 35 + 12 + 12 + 23 + 8 = 98% of the width, and the 3-pixel and 1%
		// margins fill the rest. All cells are 12% of the height.
		ItemSnoParams.width = width * 8 / 100;
		ItemSnoParams.height = height*12/100;
		ItemSnoParams.leftMargin = 3;
		ItemSnoParams.gravity = Gravity.CENTER;
		mDynamicSnoText.setLayoutParams(ItemSnoParams);

		/* Item Name TextView Layout Parameters */
		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = width * 35 / 100;
		ItemNameParams.height = height*12/100;
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mDynamicItemNameText.setLayoutParams(ItemNameParams);

		/* Item Quantity TextView Layout Parameters */
		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = width * 12/100;
		ItemquantityParams.height = height*12/100;
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mDynamicQuantityText.setLayoutParams(ItemquantityParams);

		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemconParams.width = width*12/100;
		ItemconParams.height = height*12/100;
		ItemconParams.leftMargin = 3;
		ItemconParams.gravity = Gravity.CENTER;
		mDynamicConversionText.setLayoutParams(ItemconParams);
		mDynamicConversionText.setDropDownWidth((width*15/100));

		/* Item Price TextView Layout Parameters */
		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = width * 23/100;
		ItemPriceParams.height = height*12/100;
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mDynamicPriceText.setLayoutParams(ItemPriceParams);

		/* Item Close ImageView Layout Parameters */
		LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemCloseParams.width = width * 8 / 100;
		ItemCloseParams.height = height * 12 / 100;
		ItemCloseParams.leftMargin = width * 1 / 100;
		ItemCloseParams.gravity = Gravity.CENTER;
		mDynamicCloseImg.setLayoutParams(ItemCloseParams);

		mDynamicItemsTextLayout.addView(mDynamicSnoText);
		mDynamicItemsTextLayout.addView(mDynamicItemNameText);
		mDynamicItemsTextLayout.addView(mDynamicQuantityText);
		mDynamicItemsTextLayout.addView(mDynamicConversionText);
		mDynamicItemsTextLayout.addView(mDynamicPriceText);
		mDynamicItemsTextLayout.addView(mDynamicCloseImg);

		mDynamicItemLayout.addView(mDynamicItemsTextLayout);

		/* Creating Offer ImageView */
		final ImageView mDynamicOfferImg = new ImageView(this);
		mDynamicOfferImg.setImageResource(R.drawable.offer);

		/* Offer ImageView Layout Parameters */
		LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		DynamicOfferImgParams.width = width * 8 / 100;
		DynamicOfferImgParams.height = height * 8 / 100;
		DynamicOfferImgParams.gravity = Gravity.CENTER;
		mDynamicOfferImg.setLayoutParams(DynamicOfferImgParams);

		/* Offer Item Name TextView Layout Parameters */
		LinearLayout.LayoutParams DynamicOfferItemTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		DynamicOfferItemTextParams.width = width * 35 / 100;
		DynamicOfferItemTextParams.height = height * 8 / 100;
		DynamicOfferItemTextParams.gravity = Gravity.CENTER;

		/* Offer Item Quantity TextView Layout Parameters */
		LinearLayout.LayoutParams DynamicOfferItemQuantityTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		DynamicOfferItemQuantityTextParams.width = width * 12 / 100;
		DynamicOfferItemQuantityTextParams.height = height * 8 / 100;
		DynamicOfferItemQuantityTextParams.gravity = Gravity.CENTER;
		DynamicOfferItemQuantityTextParams.leftMargin = 3;

		CommonMethods.prtMsg("mHeight :::::: "+width);

		// The text size steps down with the screen width, and item names are kept 3 points smaller
		// than the other cells.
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

		conversionadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, priconversion);
		mDynamicConversionText.setAdapter(conversionadapter);

		// ArrayAdapter keeps a reference to the items list passed in. When items is replaced by a
		// new list, every name field needs a new adapter (771, 2772).
		adaptor = new ArrayAdapter<String>(this, R.layout.dropdown,
				R.id.textAutoComplete1, items);
		mDynamicItemNameText.setAdapter(adaptor);
		mDynamicItemNameText.setTextColor(Color.BLACK);
		mDynamicItemNameText.setTextColor(Color.BLACK);
		// Returning false leaves the name field's default touch handling untouched.
		mDynamicItemNameText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
				return false;
			}
		});

		mDynamicConversionText.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean flag = false;
				if(event.getAction() == MotionEvent.ACTION_UP){
					// ACTION_UP is consumed, so the default tap handling does not run. Clearing
					// the text for a named row leaves it blank, which the watchers accept, so a
					// unit can be picked again.
					mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId());
					// Conversion ID −4500 is the same row's name field.
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId()- 4500);

					if(mDynamicItemNameText.getText().toString().length() > 0){
						mDynamicConversionText.requestFocus();
						mDynamicConversionText.setText("");
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					// The keyboard is hidden because the unit comes from the list, not from
					// typing.
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					flag = true;
				}

				return flag;
			}
		});

		/** Item Name OnItemClickListener */
		mDynamicItemNameText.setOnItemClickListener( new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A pick allows movement on, and mCheckItem is rebuilt from the other rows' names
				// each time.
				mMoveAlow = true;
				mCheckItem.clear();

				mDynamicConversionText.setEnabled(true);
				// The last serial ID is skipped in loops like this one. That is the newest,
				// still-empty trailing row.
				for(int i =0; i < mSnoDataList.size()-1 ; i++ ){
					mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer.valueOf(String.valueOf(mSnoDataList.get(i))))+500);
					mCheckItem.add(mDynamicItemNameText.getText().toString());
				}
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);

				CommonMethods.prtMsg("chc::"+mCheckItem+"stt"+mDynamicItemNameText.getText().toString());

				// The picked name already sits in another row. The current pick is cleared, and
				// focus moves to the existing row's quantity so that row is edited instead.
				if (mCheckItem.contains(mDynamicItemNameText.getText().toString())) {
					String item = mDynamicItemNameText.getText().toString();

					for(int i =0; i < mSnoDataList.size()-1 ; i ++){
						mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer.valueOf(String.valueOf(mSnoDataList.get(i))))+500);
						mCheckItem.add(mDynamicItemNameText.getText().toString());

						if(item.equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
							Toast.makeText(getApplicationContext(),"id::::"+(Integer.valueOf(String.valueOf(mSnoDataList.get(i))))+500+"   "+mItemPos, Toast.LENGTH_SHORT).show();
							mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
							mDynamicItemNameText.getText().clear();

							mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer.valueOf(String.valueOf(mSnoDataList.get(i))))+500);
							mDynamicQuantityText = (EditText) findViewById((Integer.valueOf(String.valueOf(mSnoDataList.get(i))))+1000);
							mDynamicQuantityText.requestFocus();
							mDynamicQuantityText.setText("");
						}
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							StockTransferInvoice.this);
					alertDialogBuilder.setTitle("Acme");

					alertDialogBuilder.setMessage("Item is Already Selected")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}

				// A new row's quantity is not focusable (183) until an item is picked. This turns
				// it on.
				mDynamicQuantityText.setFocusable(true);
				mDynamicQuantityText.setFocusableInTouchMode(true);
				// From the name ID, quantity is +500, price +1000 and conversion +4500.
				mDynamicQuantityText = (EditText) findViewById(mItemPos + 500);
				mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos+4500);
				mDynamicPriceText = (TextView) findViewById(mItemPos+1000);

				mDynamicConversionText.setFocusable(true);
				mDynamicConversionText.setFocusable(true);

				mPriceTextPos = mItemPos + 1000;
				mPricepos = position;

				itemname = mDynamicItemNameText.getText().toString().trim();
				// Prices and totals are recomputed here only when the row already holds a
				// quantity, as when an item is changed on an edited row.
				if (mDynamicQuantityText.getText().toString().length() > 0) {

					for (int i = 0; i < price.size(); i++) {
						if (String.valueOf(items.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString())) {

							if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){

								// The KG price is the primary unit price × quantity, shown with
								// two decimals. A price of 40 and 2.5 KG give 100.00.
								mDynamicPriceText.setText(String.format("%.2f",
										Double.valueOf((Double.valueOf(String.valueOf(price.get(i).toString())).doubleValue())
												* (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())).doubleValue()))));
							}

							else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
								CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
								// The EA price is the count × the secondary unit price. Three
								// items at 12.5 give 37.50.
								mDynamicPriceText.setText(String.format("%.2f",
										Double.valueOf((Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())).doubleValue()) *
												(Double.valueOf(String.valueOf(arraysecondaryprice.get(i).toString())).doubleValue()))));
								CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::"+item_secondaryconversion.get(i)+"value:::"+mDynamicQuantityText.getText().toString()+"value1::::::::"+price.get(i));
							}

							else{
								mDynamicPriceText.setText(String.format("%.2f",
										Double.valueOf((Double.valueOf(String.valueOf(price.get(i).toString())).doubleValue())
												* (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())).doubleValue()))));
							}
						}
					}

					// The totals are rebuilt from zero from every row's price text, so a removed
					// or changed row cannot leave a stale amount behind.
					mPriceList = new ArrayList();
					mTotalPrice = 0;
					mVatTax = 0;
					mOtherTax = 0;

					for (int i = 0; i < mSnoDataList.size(); i++) {

						mDynamicPriceText = (TextView) findViewById((Integer
								.valueOf(String.valueOf(mSnoDataList.get(i)))) + 1500);
						mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
								.valueOf(String.valueOf(mSnoDataList.get(i)))) + 500);
						if (mDynamicPriceText.getText().toString().length() > 0) {
							mPriceList.add(mDynamicPriceText.getText().toString());
							CommonMethods.prtMsg("llll Carol444444444"+mTaxid+"   "+mTaxid.size());
							// Tax rates are found by the key "vat" or "other" followed by the item
							// name in mTaxid. The percentage sits at the same index in mTaxValue.
							// A row priced 200.00 with a rate of 5 adds 10.00.
							for(int x =0; x < mTaxid.size(); x++) {
								if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())) {

									if (mDynamicPriceText.getText().toString().length() > 0) {
										mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString())/100);
									}
								} else if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())) {
									if (mDynamicPriceText.getText().toString().length() > 0) {
										mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString())/100);
									}
								}
							}
						}
						// The tax fields are rewritten on every row pass, and the final pass
						// leaves the full sums.
						mVatEdit.setText(String.format("%.2f", mVatTax));
						mOtherTaxEdit.setText(String.format("%.2f", mOtherTax));
					}

					for (int j = 0; j < mPriceList.size(); j++) {
						mTotalPrice += (Double.parseDouble(String.valueOf(mPriceList.get(j))));
						mPriceEdit.setText(String.format("%.2f", mTotalPrice));
					}

					if (mPriceEdit.getText().toString().length() > 0) {

						if (mDiscountEdit.getText().toString().length() > 0) {
							// Net and amount paid are price + VAT + other tax − discount. Price
							// 200.00, VAT 10.00 and discount 5 give 205.00.
							mNetAmountEdit.setText(String.format("%.2f",
									Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
											- Double.parseDouble(mDiscountEdit
													.getText().toString())));
							mAmountPaidEdit.setText(String.format("%.2f",
									Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
											- Double.parseDouble(mDiscountEdit
													.getText().toString())));
							// The price total is re-parsed and reformatted so it always shows two
							// decimals.
							mPriceEdit.setText(String.format("%.2f", Double
									.parseDouble(mPriceEdit.getText().toString())));
						} else {
							mNetAmountEdit.setText(String.format("%.2f",
									Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
							mAmountPaidEdit.setText(String.format("%.2f",
									Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
							mPriceEdit.setText(String.format("%.2f",
									Double.parseDouble(mPriceEdit.getText().toString())));
						}
					}

				}
				// Focus ends on this row's quantity so it is typed next. Both focusable flags are
				// set because the row was created without them.
				mDynamicQuantityText = (EditText) findViewById(mItemPos+500);
				mDynamicQuantityText.setFocusableInTouchMode(true);
				mDynamicQuantityText.setFocusable(true);
				mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos+4500);
				mDynamicQuantityText.setFocusable(true);
				mDynamicQuantityText.setFocusableInTouchMode(true);
				mDynamicQuantityText.requestFocus();

			}

		});

		mDynamicConversionText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// The watcher finds its row through mConvertedpos, the last conversion field to
				// change focus, not through the field it was attached to.
				mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos-4500);
				mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
				mDynamicPriceText = (TextView) findViewById(mConvertedpos -3500);

				// Only blank or exactly two-character text survives, which leaves room for the
				// unit codes alone. Partial or longer input is cleared as it is typed.
				if(mDynamicConversionText.getText().toString().trim().length() == 1 || mDynamicConversionText.getText().toString().trim().length() > 2){
					mDynamicConversionText.getText().clear();
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos-4500);
				mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
				mDynamicPriceText = (TextView) findViewById(mConvertedpos -3500);

				// After editing, anything but KG or EA (any case) is cleared. The conversion field
				// therefore only ever holds "", "KG" or "EA".
				if(mDynamicConversionText.getText().toString().trim().length() == 1
						|| mDynamicConversionText.getText().toString().trim().length() > 2){
					mDynamicConversionText.getText().clear();
				}

				else if(mDynamicConversionText.getText().toString().trim().equalsIgnoreCase("KG") || mDynamicConversionText.getText().toString().trim().equalsIgnoreCase("EA")){

				} else {
					mDynamicConversionText.getText().clear();
				}

			}

		});

		mDynamicConversionText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {

				mDynamicConversionText.setEnabled(true);

				if(arg1) {
					CommonMethods.prtMsg("current::: Refconvfocus:::::::::"+mRefferecnceQty);
					CommonMethods.prtMsg("current::: itemqtyconvfocus:::::::::"+itemqty);
					// The conversion ID is recorded so the watchers and item click act on this
					// row. Name is −4500, quantity −4000 and price −3500 from it.
					mConvertedpos = arg0.getId();
					CommonMethods.prtMsg("mConvertedpos iffff:::::::::"+mConvertedpos);

					mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
					mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos-4500);
					mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
					mDynamicPriceText = (TextView) findViewById(mConvertedpos -3500);

					CommonMethods.prtMsg("hhhh");
					mItemPos = arg0.getId() - 4500;
					mDynamicItemNameText = (InstantAutoComplete) findViewById(arg0.getId() - 4500);
					mDynamicQuantityText = (EditText) findViewById(arg0.getId()- 4000);
					mDynamicConversionText = (InstantAutoComplete) findViewById(arg0.getId());
					mDynamicPriceText = (TextView) findViewById(mConvertedpos -3500);
				} else {
					// The ID is recorded on focus loss too, so a clear triggered right after
					// leaving still targets this field.
					mConvertedpos = arg0.getId();
					mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
				}
			}
		});

		// Focus changes on a name field check other rows for blank units and empty quantities,
		// restore removed items, and reprice KG rows.
		mDynamicItemNameText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				// The handler reads the view by its own ID, because the shared field references
				// may point at another row.
				mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());
				mDynamicItemNameText.setEnabled(true);

				// Rows left without a conversion fall back to KG
				for (int k = 0; k < mSnoDataList.size()-1; k++) {
					mDynamicConversionText = (InstantAutoComplete) findViewById((Integer
							.valueOf(String.valueOf(mSnoDataList.get(k)))) + 5000);
					if (mDynamicConversionText.getText().toString().length() == 0) {
						Toast.makeText(getApplicationContext(), "Please Enter Conversion", Toast.LENGTH_SHORT).show();
						mDynamicConversionText.setText("KG");
					}
				}

				if (hasFocus) {
					// preClick counts name-field focus gains since the last quantity focus (reset
					// at 1078). From the second one, empty quantities open the quantity dialog.
					preClick = preClick + 1;
					boolean exit = false;
					if (!exit) {
						boolean move = false;
						for (int i = 0; i < mSnoDataList.size()-1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityText = (EditText) findViewById((Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))) + 1000);
							if (mDynamicQuantityText.getText().toString().length() <= 0) {
								newquanpos = (Integer.valueOf(String.valueOf(mSnoDataList.get(i)))) + 1000;
								move = true;
								// Setting i to the end stops at the first row with an empty
								// quantity. newquanpos then holds that row's quantity ID.
								i = mSnoDataList.size()-1;
								CommonMethods.prtMsg("ggggggggggggg"+newquanpos);
							}
						}
						if (move && openqty < 0 && mDynamicQuantityText.isShown()) {
							openDialogforQantity();
						}
					}
					// newquanpos equal to this name ID + 500 means the pending empty quantity
					// belongs to this row.
					if (newquanpos == v.getId() + 500) {
						boolean move = false;
						for (int i = 0; i < mSnoDataList.size()-1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityText = (EditText) findViewById((Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))) + 1000);
							if (mDynamicQuantityText.getText().toString().length() <= 0) {
								newquanpos = (Integer.valueOf(String.valueOf(mSnoDataList.get(i)))) + 1000;
								move = true;
								i = mSnoDataList.size()-1;
							}
						}
						if (move) {
							CommonMethods.prtMsg("ggggggggggggg"+openqty);
							CommonMethods.prtMsg("wwwwwww"+newquanpos);
							if (mDynamicQuantityText.isShown()) {
								openDialogforQantity();
							}
						}
					}
					if (preClick >= 2) {
						boolean move1 = false;
						for (int i = 0; i < mSnoDataList.size()-1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityText = (EditText) findViewById((Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))) + 1000);
							if (mDynamicQuantityText.getText().toString().length() <= 0) {
								newquanpos = (Integer.valueOf(String.valueOf(mSnoDataList.get(i)))) + 1000;
								// This loop does not stop early, so newquanpos ends on the last
								// empty quantity before the newest row.
								move1 = true;
								CommonMethods.prtMsg("ggggggggggggg"+newquanpos);
							}
						}
						if (move1 && openqty == 0 && mDynamicQuantityText.isShown()) {
							openDialogforQantity();
						}
					}

					// From this point the shared references point at the focused row: serial −500,
					// quantity +500.
					mDynamicQuantityText = (EditText) findViewById(v.getId() + 500);
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());
					mItemPos = v.getId();
					mDynamicSnoText = (TextView) findViewById(v.getId() - 500);
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());
					mDynamicQuantityText = (EditText) findViewById(v.getId() + 500);

					// mDilogCancelPos holds the name ID of the row whose dialog may be open.
					// Refocusing that name cancels it.
					if (alertDialog != null && mDilogCancelPos == v.getId()) {
						alertDialog.cancel();
						mDynamicItemNameText.requestFocus();
					}

					if (!mDynamicSnoText.getText().toString().equalsIgnoreCase("1") && mOfferHide) {
						for (int i = 0; i < mSnoDataList.size(); i++) {
							mDynamicSnoText = (TextView) findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(i))));
						}
					}

					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());
					mDynamicQuantityText = (EditText) findViewById(v.getId() + 500);

					// A name that matches a removed entry goes back into the available lists. All
					// seven removed lists are shrunk at the same index to stay aligned.
					if (mDynamicItemNameText.getText().toString().length() > 0) {
						for (int i = 0; i < mRemovedItem.size(); i++) {
							if (String.valueOf(mRemovedItem.get(i)).equalsIgnoreCase(
									mDynamicItemNameText.getText().toString())) {
								CommonMethods.prtMsg("kkkkkkkk"+mRemovedItem);
								items.add(String.valueOf(mRemovedItem.get(i)));
								price.add(String.valueOf(mRemovedPrice.get(i)));
								arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(i)));
								item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
								item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
								CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
								CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);
								mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
								if (mDynamicQuantityText.getText().toString().length() > 0) {
									itemqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(i)))));
									arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(i)))));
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
								CommonMethods.prtMsg("kkkkkkkk"+items+price+itemqty);
							}
						}
					}

					for (int i1 = 0; i1 < mSnoDataList.size(); i1++) {
						mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
								.valueOf(String.valueOf(mSnoDataList.get(i1)))) + 500);
						// Removed entries whose names differ from a row's name are also put back
						// into the available lists.
						for (int j = 0; j < mRemovedItem.size(); j++) {
							if (!String.valueOf(mRemovedItem.get(j)).equalsIgnoreCase(
									mDynamicItemNameText.getText().toString())) {
								items.add(String.valueOf(mRemovedItem.get(j)));
								price.add(String.valueOf(mRemovedPrice.get(j)));
								arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(j)));
								item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
								item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
								CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
								CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);
								mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
								if (mDynamicQuantityText.getText().toString().length() > 0) {
									itemqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(j)))));
									arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(j)))));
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
								CommonMethods.prtMsg("kkkkkkkk"+items+price+itemqty);
							}
						}
					}

					adaptor = new ArrayAdapter<String>(StockTransferInvoice.this, R.layout.dropdown,
							R.id.textAutoComplete1, items);
					mDynamicItemNameText.setAdapter(adaptor);
					CommonMethods.prtMsg("llll"+items+itemqty);
				} else {
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());
					CommonMethods.prtMsg("aaa"+items+itemqty);
					// Text that is not an available item, on any row but the newest, opens the
					// item dialog when the field loses focus.
					if (!items.contains(mDynamicItemNameText.getText().toString())) {
						newpos = v.getId();
						mItemPos = mDynamicItemNameText.getId();
						if (newpos != mItemNameID) {
							// After a close click, closeBtnCheck suppresses the dialog once and is
							// then reset.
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

				// KG rows are repriced from the reference price × quantity. Rows with an empty or
				// "0.0" quantity keep their price text.
				for (int i1 = 0; i1 < mSnoDataList.size()-1; i1++) {
					for (int i = 0; i < mRefferecncePrice.size(); i++) {
						mDynamicPriceText = (TextView) findViewById((Integer
								.valueOf(String.valueOf(mSnoDataList.get(i1)))) + 1500);
						mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
								.valueOf(String.valueOf(mSnoDataList.get(i1)))) + 500);
						mDynamicConversionText = (InstantAutoComplete) findViewById((Integer
								.valueOf(mSnoDataList.get(i1).toString())) + 5000);
						mDynamicQuantityText = (EditText) findViewById((Integer
								.valueOf(String.valueOf(mSnoDataList.get(i1)))) + 1000);
						if (mDynamicItemNameText.getText().toString().length() > 0
								&& String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
							if (mDynamicQuantityText.getText().toString().length() > 0
									&& !mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0")
									&& mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
								mDynamicPriceText.setText(String.format("%.2f",
										Double.valueOf((Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString())).doubleValue())
												* (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())).doubleValue()))));
								CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
								CommonMethods.prtMsg("priceeeeeeeeee::::::::::delta8"+mDynamicPriceText.getText().toString()+"p  "+mRefferecncePrice.get(i).toString());
							}
							// Setting i past the end stops at the first matching reference entry.
							i = mRefferecncePrice.size();
						}
					}
				}

				mPriceList = new ArrayList();
				mTotalPrice = 0;
				mVatTax = 0;
				mOtherTax = 0;

				for (int i = 0; i < mSnoDataList.size()-1; i++) {

					mDynamicPriceText = (TextView) findViewById((Integer
							.valueOf(String.valueOf(mSnoDataList.get(i)))) + 1500);
					mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
							.valueOf(String.valueOf(mSnoDataList.get(i)))) + 500);
					mDynamicConversionText = (InstantAutoComplete) findViewById((Integer
							.valueOf(mSnoDataList.get(i).toString())) + 5000);
					if (mDynamicPriceText.getText().toString().length() > 0) {
						mPriceList.add(mDynamicPriceText.getText().toString());
						CommonMethods.prtMsg("llll Carol777777777"+mTaxid+"   "+mTaxid.size());
						for(int x =0; x < mTaxid.size(); x++) {
							if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())) {
								CommonMethods.prtMsg("llll"+mTaxid);
								if (mDynamicPriceText.getText().toString().length() > 0) {
									CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
									mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString())/100);
								}
							} else if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())) {
								if (mDynamicPriceText.getText().toString().length() > 0) {
									mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString())/100);
								}
							}
						}
					}

					mVatEdit.setText(String.format("%.2f", mVatTax));
					mOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

				}

				for (int j = 0; j < mPriceList.size(); j++) {
					mTotalPrice += (Double.parseDouble(String.valueOf(mPriceList.get(j))));
					mPriceEdit.setText(String.format("%.2f", mTotalPrice));
				}

				CommonMethods.prtMsg("totototototot check for ZB144 11"+mPriceEdit.getText().toString() + "mVatTax    "+mVatTax+" mOtherTax       "+mOtherTax);

				if (mPriceEdit.getText().toString().length() > 0) {
					CommonMethods.prtMsg("totototototot check for ZB144 22"+mPriceEdit.getText().toString() + "mVatTax    "+mVatTax+" mOtherTax       "+mOtherTax);
					if (mDiscountEdit.getText().toString().length() > 0) {
						CommonMethods.prtMsg("totototototot check for ZB144 33"+mPriceEdit.getText().toString() + "mVatTax    "+mVatTax+" mOtherTax       "+mOtherTax);
						mNetAmountEdit.setText(String.format("%.2f",
								Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
										- Double.parseDouble(mDiscountEdit
												.getText().toString())));
						mAmountPaidEdit.setText(String.format("%.2f",
								Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
										- Double.parseDouble(mDiscountEdit
												.getText().toString())));
						mPriceEdit.setText(String.format("%.2f", Double
								.parseDouble(mPriceEdit.getText().toString())));
					} else {
						CommonMethods.prtMsg("totototototot check for ZB144 "+mPriceEdit.getText().toString() + "mVatTax    "+mVatTax+" mOtherTax       "+mOtherTax);
						mNetAmountEdit.setText(String.format("%.2f",
								Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
						mAmountPaidEdit.setText(String.format("%.2f",
								Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
						mPriceEdit.setText(String.format("%.2f",
								Double.parseDouble(mPriceEdit.getText().toString())));
					}
				}

				// mTotalPriceWithoutRound gets one full-precision product per priced row, in row
				// order. The later tax and total passes read it by that order.
				mTotalPriceWithoutRound = new ArrayList();

				for (int k = 0; k < mSnoDataList.size()-1; k++) {
					mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
							.valueOf(mSnoDataList.get(k).toString()))+500);
					mDynamicQuantityText = (EditText) findViewById((Integer
							.valueOf(mSnoDataList.get(k).toString()))+1000);
					mDynamicConversionText = (InstantAutoComplete) findViewById((Integer
							.valueOf(mSnoDataList.get(k).toString()))+5000);
					for (int i = 0; i < mRefferecncePrice.size(); i++) {
						if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString()) && mDynamicQuantityText.getText().toString().length() > 0 && !mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0")) {

							if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("KG")) {
								CommonMethods.prtMsg("check ZB144  "+mRefferecncePrice.get(i).toString()
										+ "   " + mDynamicQuantityText.getText().toString() + "   " + i);
								mTotalPriceWithoutRound.add(String.valueOf((Double
										.valueOf(String.valueOf(mRefferecncePrice
												.get(i).toString())).doubleValue()) * (Double
										.valueOf(String.valueOf(mDynamicQuantityText
												.getText().toString())).doubleValue())));

							}else if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("EA")) {
								CommonMethods.prtMsg("sixeeeeeeequantity::::::::::d10 zb144"+mDynamicConversionText.getText().toString()+"price;;"+arraysecondaryprice);
								mTotalPriceWithoutRound.add(String.valueOf((Double
										.valueOf(String.valueOf(mDynamicQuantityText
												.getText().toString())).doubleValue()) * (Double
										.valueOf(String.valueOf(arraysecondaryprice
												.get(i).toString())).doubleValue())));

							} else {
								CommonMethods.prtMsg("check ZB1445  "+mRefferecncePrice.get(i).toString()
										+ "   " + mDynamicQuantityText.getText().toString() + "   " + i);
								mTotalPriceWithoutRound.add(String.valueOf((Double
										.valueOf(String.valueOf(mRefferecncePrice
												.get(i).toString())).doubleValue()) * (Double
										.valueOf(String.valueOf(mDynamicQuantityText
												.getText().toString())).doubleValue())));
							}
						}
					}
				}
			}
		});

		mDynamicQuantityText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(final View v, boolean hasFocus) {

				if (hasFocus) {
					// Editing a quantity clears any discount, so the totals computed from here on
					// leave it out.
					mDiscountEdit.setText("");

					mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
					// Later conversion changes act on this row, because mConvertedpos is set to
					// its conversion ID.
					mConvertedpos = mItemPos + 4500;
					mDynamicConversionText.setFocusableInTouchMode(true);
					mDynamicConversionText.setFocusable(true);

					// A blank unit becomes KG, and the row is repriced and retotalled right away.
					if (mDynamicConversionText.getText().toString().length() == 0) {
						mDynamicConversionText.setText("KG");

						for (int i = 0; i < mRefferecncePrice.size(); i++) {

							mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
							mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos-4500);
							mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
							mDynamicPriceText = (TextView) findViewById(mConvertedpos -3500);

							CommonMethods.prtMsg("delta inside mRefferecncePrice.size():::"
									+ mRefferecncePrice.size() +
									"mConvertedpos"+mConvertedpos+
									" mDynamicConversionText.getText().toString()"+mDynamicConversionText.getText().toString()+
									" mDynamicPriceText.getText().toString()"+mDynamicPriceText.getText().toString());

							if (String.valueOf(mRefferecnceItem.get(i))
									.equalsIgnoreCase(
											mDynamicItemNameText.getText()
													.toString())) {

								if (mDynamicQuantityText.getText().toString().length() > 0
										&& !mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0")
										&& mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {

									mDynamicPriceText.setText(String.format("%.2f",
											Double.valueOf((Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString())).doubleValue())
													* (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())).doubleValue()))));

									CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
									CommonMethods.prtMsg("priceeeeeeeeee::::::::::delta8"+mDynamicPriceText.getText().toString()+"p  "+mRefferecncePrice.get(i).toString());
								}
								i = mRefferecncePrice.size();
							}
						}

						mPriceList = new ArrayList();
						mTotalPrice = 0;
						mVatTax = 0;
						mOtherTax = 0;

						for (int i = 0; i < mSnoDataList.size(); i++) {

							mDynamicPriceText = (TextView) findViewById((Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))) + 1500);
							mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
									.valueOf(String.valueOf(mSnoDataList.get(i)))) + 500);
							mDynamicConversionText = (InstantAutoComplete) findViewById((Integer
									.valueOf(mSnoDataList.get(i).toString())) + 5000);
							if (mDynamicPriceText.getText().toString().length() > 0) {
								mPriceList.add(mDynamicPriceText.getText().toString());
								CommonMethods.prtMsg("llll Carol777777777"+mTaxid+"   "+mTaxid.size());
								for(int x =0; x < mTaxid.size(); x++) {
									if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())) {
										CommonMethods.prtMsg("llll"+mTaxid);
										if (mDynamicPriceText.getText().toString().length() > 0) {
											CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
											mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString())/100);
										}
									} else if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())) {
										if (mDynamicPriceText.getText().toString().length() > 0) {
											mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString())/100);
										}
									}
								}
							}

							mVatEdit.setText(String.format("%.2f", mVatTax));
							mOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

						}

						for (int j = 0; j < mPriceList.size(); j++) {
							mTotalPrice += (Double.parseDouble(String.valueOf(mPriceList.get(j))));
							mPriceEdit.setText(String.format("%.2f", mTotalPrice));
						}

						CommonMethods.prtMsg("totototototot check for ZB144 11"+mPriceEdit.getText().toString() + "mVatTax    "+mVatTax+" mOtherTax       "+mOtherTax);

						if (mPriceEdit.getText().toString().length() > 0) {
							CommonMethods.prtMsg("totototototot check for ZB144 22"+mPriceEdit.getText().toString() + "mVatTax    "+mVatTax+" mOtherTax       "+mOtherTax);
							if (mDiscountEdit.getText().toString().length() > 0) {
								CommonMethods.prtMsg("totototototot check for ZB144 33"+mPriceEdit.getText().toString() + "mVatTax    "+mVatTax+" mOtherTax       "+mOtherTax);
								mNetAmountEdit.setText(String.format("%.2f",
										Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
												- Double.parseDouble(mDiscountEdit
														.getText().toString())));
								mAmountPaidEdit.setText(String.format("%.2f",
										Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
												- Double.parseDouble(mDiscountEdit
														.getText().toString())));
								mPriceEdit.setText(String.format("%.2f", Double
										.parseDouble(mPriceEdit.getText().toString())));
							} else {
								CommonMethods.prtMsg("totototototot check for ZB144 "+mPriceEdit.getText().toString() + "mVatTax    "+mVatTax+" mOtherTax       "+mOtherTax);
								mNetAmountEdit.setText(String.format("%.2f",
										Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
								mAmountPaidEdit.setText(String.format("%.2f",
										Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
								mPriceEdit.setText(String.format("%.2f",
										Double.parseDouble(mPriceEdit.getText().toString())));
							}
						}
						mTotalPriceWithoutRound = new ArrayList();

						// In this pass only KG rows with a real quantity add an unrounded product.
						for (int k = 0; k < mSnoDataList.size(); k++) {
							mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
									.valueOf(mSnoDataList.get(k).toString()))+500);
							mDynamicQuantityText = (EditText) findViewById((Integer
									.valueOf(mSnoDataList.get(k).toString()))+1000);
							mDynamicConversionText = (InstantAutoComplete) findViewById((Integer
									.valueOf(mSnoDataList.get(k).toString()))+5000);
							for (int i = 0; i < mRefferecncePrice.size(); i++) {
								if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(
										mDynamicItemNameText.getText().toString()) && mDynamicQuantityText.getText().toString().length() > 0
										&& !mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0")
										&& mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
									CommonMethods.prtMsg("check ZB144  "+mRefferecncePrice.get(i).toString()
											+ "   " + mDynamicQuantityText.getText().toString() + "   " + i);
									mTotalPriceWithoutRound.add(String.valueOf((Double
											.valueOf(String.valueOf(mRefferecncePrice
													.get(i).toString())).doubleValue()) * (Double
											.valueOf(String.valueOf(mDynamicQuantityText
													.getText().toString())).doubleValue())));
								}
							}
						}
					}

					// preClick is reset, so the name-focus check counts again from zero.
					preClick = 0;

					closeBtnQuantityCheck = false;

					CommonMethods.prtMsg("row count:::::::"+table_count);

					// With only two rows counted, the split button is hidden and the action button
					// reads Print.
					if (table_count == 2) {
						mSplitBut.setVisibility(View.GONE);
						mPrintBut.setText("Print");
					}

					// The focused quantity ID −500 is the name, and +4000 is the conversion.
					mDynamicQuantityText = (EditText) findViewById(v.getId());

					mItemPos = v.getId() - 500;
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);

					// When the focused row's item is in the removed lists, it returns to the
					// available lists before the stock figures are taken.
					for (int i = 0; i < mRemovedItem.size(); i++) {
						if (String.valueOf(mRemovedItem.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString())) {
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
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);
					mDynamicQuantityText = (EditText) findViewById(v.getId());
					mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId()+4000);

					// Only the first reference entry with this name is used, because i jumps to
					// the end at 1417.
					for (int i = 0; i < mRefferecnceItem.size(); i++) {
						if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString())){

							mItemValue=mDynamicItemNameText.getText().toString();
							if(mDynamicQuantityText.getText().toString().length() > 0){

								if (mDynamicConversionText.getText()
										.toString().equalsIgnoreCase("KG")) {
									CommonMethods.prtMsg("UUUUUUUUu"+mRefferecnceQty.get(i).toString());
									CommonMethods.prtMsg("Alpha1"+arraysecondaryqty.get(i).toString());
									CommonMethods.prtMsg("Bravo1"+mRefferecnceQty.get(i).toString());

									cutrrentQty = Double.valueOf(String
											.valueOf(mRefferecnceQty.get(i)));

									cutrrentQty = 0;

									for(int z = 0; z <mSnoDataList.size()-1 ; z ++){

										mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
												.valueOf(mSnoDataList.get(z).toString()))+500);
										mDynamicQuantityText = (EditText) findViewById((Integer
												.valueOf(mSnoDataList.get(z).toString()))+1000);
										mDynamicConversionText = (InstantAutoComplete) findViewById((Integer
												.valueOf(mSnoDataList.get(z).toString()))+5000);
										if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
											if(mDynamicQuantityText.getText().length() == 0){
											}else{
												cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
											}
										}else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
											if(mDynamicQuantityText.getText().length() == 0){
											}else{
												cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()));
											} }
									}

									// Offer rows for the same item count against the stock too,
									// with EA converted by the same factor.
									for(int z = 0; z <mSnoDataListforOffer.size()-1 ; z ++){

										mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById((Integer
												.valueOf(mSnoDataListforOffer.get(z).toString()))+500);
										mDynamicQuantityTextforOffer = (EditText) findViewById((Integer
												.valueOf(mSnoDataListforOffer.get(z).toString()))+1000);
										mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById((Integer
												.valueOf(mSnoDataListforOffer.get(z).toString()))+5000);

										if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
											if(mDynamicQuantityTextforOffer.getText().length() == 0){

											}else{
												cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											}

										}else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
											if(mDynamicQuantityTextforOffer.getText().length() == 0){

											}else{
												cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()));
											}

										}

									}

									mDynamicQuantityText = (EditText) findViewById(v.getId());
									CommonMethods.prtMsg("qqqqqqqqqqqq"+cutrrentQty);

									// This is the stock available to this row: the opening primary
									// amount, minus what every row and offer row of the item uses
									// (EA rows counted as qty×factor), plus this row's own
									// quantity. Example: opening 10 KG, this row 3 KG, another row
									// 2 EA at factor 0.5. The sum is 3 + 1 = 4, so the result is
									// 10 − 4 + 3 = 9.
									cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())  - cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());

									CommonMethods.prtMsg("ooooooooooooo"+i+cutrrentQty);
									double s = 0.0;
									for(int u=0 ; u < mRefferecnceQty.size() ;u++){
										if(mDynamicItemNameText
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))){
											// Converts the row's KG quantity into EA units. The
											// first step gives cf×1000 and the second gives
											// 1000/(cf×1000)×qty, which is qty/cf. With a factor
											// of 0.5 and 2 KG, s = 1000/500×2 = 4 EA. This is
											// added to the secondary stock because the row's
											// quantity is being handed back while it is edited.
											s = (Double.valueOf(String.valueOf(conversion_factor.get(u)))*1000);
											s = (1000/s)*(Double.valueOf(mDynamicQuantityText.getText().toString()));
										}
									}
									double x = 0.0;
									x = (Double.valueOf(arraysecondaryqty.get(i)) + s);
									// While a quantity has focus, the stock lists hold what is
									// left after every other row. Focus loss (from 1496) subtracts
									// this row again, so the two handlers must stay paired.
									mRefferecnceQty.set(i,String.valueOf(cutrrentQty));
									arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", x)));
									CommonMethods.prtMsg("Alpha"+x);

									for(int u=0 ; u < mRefferecnceQty.size() ;u++){
										// All reference entries with the same name get the same
										// value, so duplicate names in the reference list never
										// disagree.
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))||mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))){
											mRefferecnceQty.set(u,String.valueOf(cutrrentQty));
											mRefferecnceSecondaryQty.set(u,String.valueOf(String.format("%.2f", x)));
										}
									}

									// The error bubble is used to show the stock available to this
									// row, not an error. Three decimals are passed here.
									mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
									CommonMethods.prtMsg("Alpha2"+arraysecondaryqty.get(i).toString());
									CommonMethods.prtMsg("Bravo2"+mRefferecnceQty.get(i).toString());
								}

								else if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("EA")) {

									CommonMethods.prtMsg("Alpha8"+arraysecondaryqty.get(i).toString());
									CommonMethods.prtMsg("Bravo3"+mRefferecnceQty.get(i).toString());
									if(mDynamicQuantityText.getText().length() == 0){
									}else{
										cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) + Double.valueOf(mDynamicQuantityText
												.getText().toString());
										CommonMethods.prtMsg("TTTTTT"+cutrrentQty);
									}
									double s1 = 0.0;
									for(int u=0 ; u < mRefferecnceQty.size() ;u++){
										if(mDynamicItemNameText
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))){
											// Converts the row's EA quantity into KG:
											// cf×1000×qty/1000, which is cf×qty. With a factor of
											// 0.5 and 4 EA, s1 = 500×4/1000 = 2 KG.
											s1 = (Double.valueOf(String.valueOf(conversion_factor.get(u)))*1000);
											s1 = (s1*(Double.valueOf(mDynamicQuantityText.getText().toString()))/ 1000);
											double check = 0;
											check = Double.valueOf(String.valueOf(arraysecondaryqty.get(u)));
											check = (check + ((Double.valueOf(mRefferecnceQty.get(u).toString()))/(Double.valueOf(String.valueOf(conversion_factor.get(u))))));
											cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(u))) + Double.valueOf(mDynamicQuantityText.getText().toString())/(Double.valueOf(String.valueOf(conversion_factor.get(u))));
											check = Double.valueOf(mRefferecnceQty.get(u).toString());
											check = check + Double.valueOf(conversion_factor.get(u).toString())*Double.valueOf(mDynamicQuantityText.getText().toString());
											check = check/(Double.valueOf(String.valueOf(conversion_factor.get(u))));
											check = Double.valueOf(String.valueOf(mRefferecnceQtyCheck.get(u))) - check ;
											check = check + cutrrentQty;

											CommonMethods.prtMsg("PPPPPP"+check+"  "+cutrrentQty+"  "+mRefferecnceQtyCheck.get(u).toString()+" "+mRefferecnceQty.get(i).toString()+"  "+String.valueOf(arraysecondaryqty.get(u))+"  "+conversion_factor.get(u).toString());

											if(Double.valueOf(mRefferecnceQtyCheck.get(u).toString()) < check){
												cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) + Double.valueOf(mDynamicQuantityText.getText().toString());
											}
										}
									}
									cutrrentQty = 0.0;
									for(int z = 0; z <mSnoDataList.size()-1 ; z ++){
										mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
												.valueOf(mSnoDataList.get(z).toString()))+500);
										mDynamicQuantityText = (EditText) findViewById((Integer
												.valueOf(mSnoDataList.get(z).toString()))+1000);
										mDynamicConversionText = (InstantAutoComplete) findViewById((Integer
												.valueOf(mSnoDataList.get(z).toString()))+5000);

										if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
											if(mDynamicQuantityText.getText().length() == 0){
											}else{
												cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
											}
										}else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
											if(mDynamicQuantityText.getText().length() == 0){
											}else{
												cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString())/Double.valueOf(conversion_factor.get(i).toString()));
											}
										}
									}
									for(int z = 0; z <mSnoDataListforOffer.size()-1 ; z ++){

										mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById((Integer
												.valueOf(mSnoDataListforOffer.get(z).toString()))+500);
										mDynamicQuantityTextforOffer = (EditText) findViewById((Integer
												.valueOf(mSnoDataListforOffer.get(z).toString()))+1000);
										mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById((Integer
												.valueOf(mSnoDataListforOffer.get(z).toString()))+5000);

										if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
											if(mDynamicQuantityTextforOffer.getText().length() == 0){

											}else{
												cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											}

										} else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
											if(mDynamicQuantityTextforOffer.getText().length() == 0){

											}else{
												cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())/Double.valueOf(conversion_factor.get(i).toString()));
											}
										}

									}

									mDynamicQuantityText = (EditText) findViewById(v.getId());
									// This is the EA counterpart of the baseline, using
									// mRefferecnceQtyCheck as the opening EA amount and converting
									// KG rows with qty/factor. Example: baseline 20 EA, this row 4
									// EA, another row 2 KG at factor 0.5. The sum is 4 + 4 = 8, so
									// the result is 20 − 8 + 4 = 16.
									cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString())  - cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString()) ;

									double x = 0.0;
									// Primary stock gets this row's EA quantity back in KG (s1 =
									// factor × qty), and is kept with two decimals.
									x = (Double.valueOf(String.valueOf(mRefferecnceQty.get(i))) + s1);
									mRefferecnceQty.set(i,String.valueOf(String.format("%.2f", x)));
									arraysecondaryqty.set(i,String.valueOf(cutrrentQty));

									for(int u=0 ; u < mRefferecnceQty.size() ;u++){
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))||mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))){
											mRefferecnceQty.set(u,String.valueOf(String.format("%.2f", x)));
											mRefferecnceSecondaryQty.set(u,String.valueOf(cutrrentQty));
										}
									}
									CommonMethods.prtMsg("alpha"+cutrrentQty);
									CommonMethods.prtMsg("Alpha9"+arraysecondaryqty.get(i).toString());
									mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
									CommonMethods.prtMsg("Alpha4"+arraysecondaryqty.get(i).toString())	;
									CommonMethods.prtMsg("Bravo4"+mRefferecnceQty.get(i).toString());
								}else {

									// This branch handles units other than KG and EA, in practice
									// a blank unit.
									if(mDynamicQuantityText.getText().length() == 0){
									}else{
										cutrrentQty = Double.valueOf(String
												.valueOf(mRefferecnceQty.get(i))) + Double.valueOf(mDynamicQuantityText
												.getText().toString());
									}
									double x = 0.0;
									double s = 0.0;
									for(int u=0 ; u < mRefferecnceQty.size() ;u++){
										if(mDynamicItemNameText
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))){
											s = (Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000));
											s = (1000/s)*(Double.valueOf(mDynamicQuantityText
													.getText().toString()));
										}
									}
									x = (Double.valueOf(arraysecondaryqty.get(i)) + s);
									mRefferecnceQty.set(i,String.valueOf(cutrrentQty));
									arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", x)));
									for(int u=0 ; u < mRefferecnceQty.size() ;u++){
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))||mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))){
											mRefferecnceQty.set(u,String.valueOf(cutrrentQty));
											mRefferecnceSecondaryQty.set(u,String.valueOf(String.format("%.2f", x)));
										}
									}
								}
							} else {
								mDynamicQuantityText = (EditText) findViewById(v.getId());
								mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);
								mItemValue = mDynamicItemNameText.getText().toString();
								CommonMethods.prtMsg("hhhhhhhhhhh"+items+mRefferecnceQty+i);
								// With no quantity typed, the hint shows what is left after every
								// row and offer row of the item: the opening amount minus their KG
								// total.
								if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
									CommonMethods.prtMsg("current QtyKG::::::::"+mRefferecnceQty);
									cutrrentQty = 0.0;
									for(int z = 0; z <mSnoDataList.size() ; z ++){
										mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
												.valueOf(mSnoDataList.get(z).toString()))+500);
										mDynamicQuantityText = (EditText) findViewById((Integer
												.valueOf(mSnoDataList.get(z).toString()))+1000);
										mDynamicConversionText = (InstantAutoComplete) findViewById((Integer
												.valueOf(mSnoDataList.get(z).toString()))+5000);
										if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
											if(mDynamicQuantityText.getText().length() != 0){
												cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
											}
										}else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")
												&& mDynamicQuantityText.getText().length() != 0){
											cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()));
										}
									}
									for(int z = 0; z <mSnoDataListforOffer.size() ; z ++){
										mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById((Integer
												.valueOf(mSnoDataListforOffer.get(z).toString()))+500);
										mDynamicQuantityTextforOffer = (EditText) findViewById((Integer
												.valueOf(mSnoDataListforOffer.get(z).toString()))+1000);
										mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById((Integer
												.valueOf(mSnoDataListforOffer.get(z).toString()))+5000);
										if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
											if(mDynamicItemNameTextforOffer.getText().length() != 0){
												cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											}
										}else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")
												&& mDynamicItemNameTextforOffer.getText().length() != 0) {
											cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()));
										}
									}
									mDynamicQuantityText = (EditText) findViewById(v.getId());
									CommonMethods.prtMsg("qqqqqqqqqqqq"+cutrrentQty);
									cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty;
									mRefferecnceQty.set(i,String.valueOf(cutrrentQty));
									CommonMethods.prtMsg("qqqqqqqqqqqq"+cutrrentQty);
									mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
								} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
									// String.valueOf of a NaN double is "NaN". Such a stock value
									// is shown as 0.
									if(String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN")) {
										mDynamicQuantityText.setError("0");
									} else {
										CommonMethods.prtMsg("current QtyEA::::::::"+mRefferecnceQty);
										mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
									}
								} else {
									mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
								}
							}
							i = mRefferecnceItem.size();
						}
					}

					CommonMethods.prtMsg("Testing Quantity :::::::: "+DecimalValidationWithoutRounding(cutrrentQty,3));

					mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId()+4000);
					// The offer lists mirror the new stock figure, KG in the primary list and EA
					// in the secondary list.
					for (int i = 0; i < itemsforOffer.size(); i++) {
						if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString()) && mDynamicQuantityText.getText().toString().length() > 0) {

							if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("KG")) {
								itemqtyforOffer.set(i, String.valueOf((cutrrentQty)));
							}else if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("EA")) {
								SecondaryitemqtyforOffer.set(i, String.valueOf((cutrrentQty)));
							}
							else {
								itemqtyforOffer.set(i, String.valueOf((cutrrentQty)));
							}
						}
					}

					for (int i = 0; i < mRemovedItemforOffer.size(); i++) {
						if (String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString()) && mDynamicQuantityText.getText().toString().length() > 0) {
							if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("KG")) {
								RemovedQtyforOffer.set(i, String.valueOf((cutrrentQty)));

							} else if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("EA")) {

								RemovedSecondaryQtyforOffer.set(i, String.valueOf((cutrrentQty)));
							} else {

								RemovedQtyforOffer.set(i, String.valueOf((cutrrentQty)));
							}
						}
					}

					mDynamicQuantityText = (EditText) findViewById(v.getId());

					// mPriceTextPos (price = quantity +500), mQuantityPos and mDilogCancelPos
					// (name) tell the quantity watcher and the dialogs which row to use.
					mPriceTextPos = v.getId()+500;

					mQuantityPos = v.getId();

					mDilogCancelPos = mQuantityPos - 500;
					// Focusing the quantity of the row whose quantity ID equals mRowID appends a
					// new row. This is how a trailing empty row is always kept.
					if (v.getId() == mRowID) {
						addRow();
					}

				}

				else{
					CommonMethods.prtMsg("hhhh");
					mItemPos = v.getId() - 500;
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);
					mDynamicQuantityText = (EditText) findViewById(v.getId());
					mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId()+ 4000);

					CommonMethods.prtMsg("mDynamicQuantityText.getText().toString():::::::::in has focus:::"+mDynamicQuantityText.getText().toString());

					// "0." is completed to "0.0" so it parses. "0.0" counts as no quantity in
					// every pricing loop.
					if (mDynamicQuantityText.getText().toString().equals("0.")) {
						mDynamicQuantityText.setText("0.0");
					}

					for (int i = 0; i < mRefferecnceItem.size(); i++) {
						if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString()) && mDynamicQuantityText.getText().toString().length() > 0) {
							if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("KG")) {
								CommonMethods.prtMsg("Alpha6"+arraysecondaryqty.get(i).toString());
								CommonMethods.prtMsg("Bravo5"+mRefferecnceQty.get(i).toString());

								// mMoveAlow stays true only when the quantity is empty. A typed
								// quantity sets it false.
								mMoveAlow = true;
								if(mDynamicQuantityText.getText().length() == 0){
								} else{
									// On leaving the field, the row's KG quantity is taken out of
									// the remaining primary stock. With 9 remaining and 3 entered,
									// 6 is left. The secondary drops by 3/0.5 = 6 EA at factor
									// 0.5.
									cutrrentQty = Double.valueOf(String
											.valueOf(mRefferecnceQty.get(i))) - Double.valueOf(mDynamicQuantityText
													.getText().toString());
									mMoveAlow = false;
								}

								double x = 0.00,  s=0.00;

								for(int u=0 ; u < mRefferecnceQty.size() ;u++){
									if(mDynamicItemNameText
											.getText()
											.toString()
											.equalsIgnoreCase(
													String.valueOf(mRefferecnceItem
															.get(u)))){
										s = (Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000));
										s = (1000/s)*(Double.valueOf(mDynamicQuantityText
												.getText().toString()));
									}
								}
								x = (Double.valueOf(arraysecondaryqty.get(i)) - s);
								mRefferecnceQty.set(i,String.valueOf(cutrrentQty));
								arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", x)));
								for(int u=0 ; u < mRefferecnceQty.size() ;u++){
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))){
										mRefferecnceQty.set(u,String.valueOf(cutrrentQty));
										mRefferecnceSecondaryQty.set(u,String.valueOf(String.format("%.2f", x)));
									}
								}

								CommonMethods.prtMsg("Alpha7"+arraysecondaryqty.get(i).toString());
								CommonMethods.prtMsg("Bravo6"+mRefferecnceQty.get(i).toString());

							} else if (mDynamicConversionText.getText()
									.toString()
									.equalsIgnoreCase("EA")) {

								CommonMethods.prtMsg("Alpha8"+arraysecondaryqty.get(i).toString());
								CommonMethods.prtMsg("Bravo7"+mRefferecnceQty.get(i).toString());

								if(mDynamicQuantityText.getText().length() == 0){
								}else{
									// For EA, the entered count comes off the secondary stock, and
									// factor×count KG comes off the primary. With 10 EA, 4 entered
									// and factor 0.5, the secondary becomes 6 and the primary
									// drops by 2.
									cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) - Double.valueOf(mDynamicQuantityText
											.getText().toString());
									CommonMethods.prtMsg("TTTTTT"+cutrrentQty);
								}
								double s1 = 0.0;
								for(int u=0 ; u < mRefferecnceQty.size() ;u++){
									if(mDynamicItemNameText
											.getText()
											.toString()
											.equalsIgnoreCase(
													String.valueOf(mRefferecnceItem
															.get(u)))){
										s1 = (Double.valueOf(String.valueOf(conversion_factor.get(u)))*1000);
										s1 = (s1*(Double.valueOf(mDynamicQuantityText.getText().toString()))/ 1000);
									}
								}
								double x = 0.0;
								x = (Double.valueOf(String.valueOf(mRefferecnceQty.get(i))) - s1);
								mRefferecnceQty.set(i,String.valueOf(String.format("%.2f", x)));
								arraysecondaryqty.set(i,String.valueOf(cutrrentQty));

								for(int u=0 ; u < mRefferecnceQty.size() ;u++){
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))){
										mRefferecnceQty.set(u,String.valueOf(String.format("%.2f", x)));
										mRefferecnceSecondaryQty.set(u,String.valueOf(cutrrentQty));
									}
								}

								CommonMethods.prtMsg("alpha"+cutrrentQty);
								CommonMethods.prtMsg("Alpha9"+arraysecondaryqty.get(i).toString());
								CommonMethods.prtMsg("Bravo8"+mRefferecnceQty.get(i).toString());

							} else {
								cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(i))) - Double.valueOf(mDynamicQuantityText.getText().toString());

								double x1 = 0.00,  s=0.00;

								for(int u=0 ; u < mRefferecnceQty.size() ;u++){
									if(mDynamicItemNameText
											.getText()
											.toString()
											.equalsIgnoreCase(
													String.valueOf(mRefferecnceItem
															.get(u)))){
										s = (Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000));
										s = (1000/s)*(Double.valueOf(mDynamicQuantityText
												.getText().toString()));
									}
								}

								x1 = (Double.valueOf(arraysecondaryqty.get(i)) - s);

								mRefferecnceQty.set(i,String.valueOf(cutrrentQty));
								arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", x1)));
								for(int u=0 ; u < mRefferecnceQty.size() ;u++){
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))){
										mRefferecnceQty.set(u,String.valueOf(cutrrentQty));
										mRefferecnceSecondaryQty.set(u,String.valueOf(String.format("%.2f", x1)));
									}
								}

							}
						}
					}

					mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId()+4000);
					for (int i = 0; i < itemsforOffer.size(); i++) {
						if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString()) && mDynamicQuantityText.getText().toString().length() > 0) {

							if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("KG")) {
								itemqtyforOffer.set(i, String.valueOf((cutrrentQty)));
							}else if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("EA")) {
								SecondaryitemqtyforOffer.set(i, String.valueOf((cutrrentQty)));
							}
							else {
								itemqtyforOffer.set(i, String.valueOf((cutrrentQty)));
							}
						}
					}

					mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId()+4000);

					for (int i = 0; i < mRemovedItemforOffer.size(); i++) {
						if (String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString()) && mDynamicQuantityText.getText().toString().length() > 0) {
							if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("KG")) {
								RemovedQtyforOffer.set(i, String.valueOf((cutrrentQty)));

							} else if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("EA")) {

								RemovedSecondaryQtyforOffer.set(i, String.valueOf((cutrrentQty)));
							} else {

								RemovedQtyforOffer.set(i, String.valueOf((cutrrentQty)));
							}
						}
					}

					// The stock hint is removed when the field loses focus.
					mDynamicQuantityText.setError(null);
					mDynamicQuantityText = (EditText) findViewById(v.getId());

					// A negative remainder means the row asks for more than is in stock. The
					// quantity dialog opens only while the field is on screen.
					if(cutrrentQty < 0.0) {
						newquanpos = v.getId();
						if(mDynamicQuantityText.isShown())	{
							openDialogforQantity();					}
						CommonMethods.prtMsg("ttt");
					} else {
						// A row left with a quantity sets mOfferHide. An empty one points
						// newquanpos at itself and opens the quantity dialog, unless a close
						// caused the focus loss.
						if(mDynamicQuantityText.getText().toString().length() > 0 ) {

							mOfferHide = true;
							mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);

							mDynamicQuantityText = (EditText) findViewById(v.getId());

						} else {

							CommonMethods.prtMsg("hhhh");
							mQuantityPos = v.getId();
							newquanpos = v.getId();
							CommonMethods.prtMsg("ooooooooo");
							mDilogCancelPos = mQuantityPos - 500;
							mOfferHide = false;
							// A close click sets this flag so that the empty quantity it leaves
							// behind does not open the quantity dialog once. The flag is reset
							// here.
							if(closeBtnQuantityCheck){
								CommonMethods.prtMsg("qqq");
								closeBtnQuantityCheck = false;
								CommonMethods.prtMsg("kkkkkkkk");
							} else {

								CommonMethods.prtMsg("yyyyyyy");
								newquanpos = v.getId();
								if(mDynamicQuantityText.isShown())	{
									openDialogforQantity();	}

							}

						}
					}

					mDynamicQuantityText = (EditText) findViewById(v.getId());
				}
			}
		});

		mDynamicQuantityText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,int before, int count) {

				// The watcher acts on the row whose quantity last gained focus (mQuantityPos,
				// mPriceTextPos), not on the field that fired it.
				mDynamicPriceText = (TextView) findViewById(mPriceTextPos);
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos - 500);
				mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
				mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos+4000);

				if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
					// EA counts are whole numbers. Any decimal point resets the field to "0".
					if(mDynamicQuantityText.getText().toString().contains(".")) {
						mDynamicQuantityText.getText().clear();
						mDynamicQuantityText.requestFocus();
						mDynamicQuantityText.setText("0");

					}
				}

				if (String.valueOf(s).length() > 0) {
					if (String.valueOf(s).length() >= 1) {
						// A lone "-", "+" or "0" is rejected and cleared, so a quantity cannot
						// start with a sign or a zero digit.
						if (String.valueOf(s).equalsIgnoreCase("-") || String.valueOf(s).equalsIgnoreCase("0") || String.valueOf(s).equalsIgnoreCase("+") ) {

							CommonMethods.prtMsg("point methos:::");
							Toast.makeText(getApplicationContext(), "Type a Valid Number", Toast.LENGTH_SHORT).show();
							mDynamicQuantityText.setText("");

						} else {
							// A leading "." becomes "0.".
							if (mDynamicQuantityText.getText().toString().startsWith(".")) {
								mDynamicQuantityText.setText("0.");

							}else {
								if (mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.")) {
									// The cursor moves after "0." so typing continues after the
									// dot.
									mDynamicQuantityText.setSelection(2);
								}

								// The row price follows each keystroke, KG by the reference price
								// and EA by the secondary price.
								for (int i = 0; i < mRefferecncePrice.size(); i++) {
									if (String.valueOf(mRefferecnceItem.get(i))
											.equalsIgnoreCase(
													mDynamicItemNameText.getText()
															.toString())
											&& mDynamicQuantityText.getText().toString().length() > 0
											&& !mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0")) {
										if (mDynamicConversionText.getText().toString()
												.equalsIgnoreCase("KG")) {
											mDynamicPriceText.setText(String.format("%.2f",
													Double.valueOf((Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString())).doubleValue())
															* (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())).doubleValue()))));
											CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
										} else if (mDynamicConversionText.getText()
												.toString()
												.equalsIgnoreCase("EA")) {
											CommonMethods
													.prtMsg("sixeeeeeeequantity::::::::::");
											mDynamicPriceText.setText(String.format("%.2f",
													Double.valueOf((Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())).doubleValue())
															* (Double.valueOf(String.valueOf(arraysecondaryprice.get(i).toString())).doubleValue()))));
											CommonMethods
													.prtMsg("sixeeeeeeeeevalue::::::::"
															+ item_secondaryconversion
																	.get(i)
															+ "value:::"
															+ mDynamicQuantityText
																	.getText()
																	.toString()
															+ "value1::::::::"
															+ price.get(i));

											CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
										} else {
											mDynamicPriceText.setText(String.format("%.2f",
													Double.valueOf((Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString())).doubleValue())
															* (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())).doubleValue()))));
											CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
										}
									}
								}

								CommonMethods.prtMsg("before calling conversion onclick::::::::::");
								for (int i = 0; i < mRefferecnceItem.size(); i++) {
									if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
										if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {

											if (mDynamicQuantityText.getText().toString().length() > 0) {

												CommonMethods.prtMsg("current::: Ref:::::::::"+mRefferecnceQty);
												CommonMethods.prtMsg("current::: itemqty:::::::::"+itemqty);

												if(mDynamicQuantityText.getText().length() == 0){
												}else{
													// On focus gain, this row's quantity was added back
													// (1208). Remaining minus typed is therefore the
													// true stock left, and a negative value opens the
													// quantity dialog.
													cutrrentQty = Double.valueOf(String
															.valueOf(mRefferecnceQty.get(i))) - Double.valueOf(mDynamicQuantityText
															.getText().toString());
												}

												if(cutrrentQty < 0.0) {
													newquanpos = mQuantityPos;

													// openqty == 0 must hold before the dialog opens
													// here, which keeps it from being raised again on
													// every keystroke.
													if(openqty == 0) {
														if(mDynamicQuantityText.isShown())	{
															openDialogforQantity(); }

													}
												}

											}

											mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
											CommonMethods.prtMsg("gggggggggg"+itemqty+i);

										} else if (mDynamicConversionText.getText().toString()
												.equalsIgnoreCase("EA")) {

											if (mDynamicQuantityText.getText().toString().length() > 0) {
												if(mDynamicQuantityText.getText().length() == 0){
												}else{
													cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) - Double.valueOf(mDynamicQuantityText
															.getText().toString());
												}
												if(cutrrentQty < 0.0) {
													newquanpos = mQuantityPos;
													if(openqty == 0){
														if(mDynamicQuantityText.isShown())	{
															openDialogforQantity(); 	}
													}

												}
											}
											mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
											CommonMethods.prtMsg("gggggggggg"+itemqty+i);
										}

										else {

											if (mDynamicQuantityText.getText().toString().length() > 0) {
												if(mDynamicQuantityText.getText().length() == 0){
												}else{
													cutrrentQty = Double.valueOf(String
															.valueOf(mRefferecnceQty.get(i)))-Double.valueOf(mDynamicQuantityText
															.getText().toString());
												}
												if(cutrrentQty < 0.0) {

													newquanpos = mQuantityPos;

													if(openqty == 0 ){
														if(mDynamicQuantityText.isShown())	{
															openDialogforQantity(); }
													}

												}
											}

											mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
											CommonMethods.prtMsg("gggggggggg"+itemqty+i);

										}
									}
								}

								mPriceList = new ArrayList();
								mTotalPrice = 0;
								mVatTax = 0;
								mOtherTax = 0;

								CommonMethods.prtMsg("llll Carol555555555 mSnoDataList" +mSnoDataList.size());
								for (int i = 0; i < mSnoDataList.size(); i++) {

									mDynamicPriceText = (TextView) findViewById((Integer
											.valueOf(String.valueOf(mSnoDataList.get(i)))) + 1500);
									mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
											.valueOf(String.valueOf(mSnoDataList.get(i)))) + 500);
									if (mDynamicPriceText.getText().toString().length() > 0) {
										mPriceList.add(mDynamicPriceText.getText().toString());
										CommonMethods.prtMsg("llll Carol555555555" +mTaxid+"   "+mTaxid.size());
										for(int x =0; x < mTaxid.size(); x++) {
											if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())) {
												CommonMethods.prtMsg("llll Carol555555555 inside condition" +mTaxid);
												if (mDynamicPriceText.getText().toString().length() > 0) {
													CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
													mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString())/100);
												}
											} else if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())) {
												if (mDynamicPriceText.getText().toString().length() > 0) {
													mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString())/100);
												}
											}
										}
									}

									mVatEdit.setText(String.format("%.2f", mVatTax));
									mOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

								}

								for (int j = 0; j < mPriceList.size(); j++) {
									mTotalPrice += (Double.parseDouble(String.valueOf(mPriceList.get(j))));
									mPriceEdit.setText(String.format("%.2f", mTotalPrice));
								}

								if (mPriceEdit.getText().toString().length() > 0) {

									if (mDiscountEdit.getText().toString().length() > 0) {
										mNetAmountEdit.setText(String.format("%.2f",
												Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
														- Double.parseDouble(mDiscountEdit
																.getText().toString())));
										mAmountPaidEdit.setText(String.format("%.2f",
												Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
														- Double.parseDouble(mDiscountEdit
																.getText().toString())));
										mPriceEdit.setText(String.format("%.2f", Double
												.parseDouble(mPriceEdit.getText().toString())));
									} else {
										mNetAmountEdit.setText(String.format("%.2f",
												Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
										mAmountPaidEdit.setText(String.format("%.2f",
												Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
										mPriceEdit.setText(String.format("%.2f",
												Double.parseDouble(mPriceEdit.getText().toString())));
									}

								}

								mTotalPriceWithoutRound = new ArrayList();

								for (int k = 0; k < mSnoDataList.size(); k++) {
									mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
											.valueOf(mSnoDataList.get(k).toString()))+500);
									mDynamicQuantityText = (EditText) findViewById((Integer
											.valueOf(mSnoDataList.get(k).toString()))+1000);
									mDynamicConversionText = (InstantAutoComplete) findViewById((Integer
											.valueOf(mSnoDataList.get(k).toString()))+5000);
									for (int i = 0; i < mRefferecncePrice.size(); i++) {
										if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(
												mDynamicItemNameText.getText().toString()) && mDynamicQuantityText.getText().toString().length() > 0 && !mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0")) {

											if (mDynamicConversionText.getText().toString()
													.equalsIgnoreCase("KG")) {
												CommonMethods.prtMsg("check ZB144  "+mRefferecncePrice.get(i).toString()
														+ "   " + mDynamicQuantityText.getText().toString() + "   " + i);
												mTotalPriceWithoutRound.add(String.valueOf((Double
														.valueOf(String.valueOf(mRefferecncePrice
																.get(i).toString())).doubleValue()) * (Double
														.valueOf(String.valueOf(mDynamicQuantityText
																.getText().toString())).doubleValue())));

												CommonMethods.prtMsg("check ZB144  "+mRefferecncePrice.get(i).toString()
														+ "   " + mDynamicQuantityText.getText().toString() + "   " + i);

											}else if (mDynamicConversionText.getText()
													.toString()
													.equalsIgnoreCase("EA")) {
												CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
												CommonMethods.prtMsg("check ZB1441  "+mRefferecncePrice.get(i).toString()
														+ "   " + mDynamicQuantityText.getText().toString() + "   " + i);

												mTotalPriceWithoutRound.add(String.valueOf((Double
														.valueOf(String.valueOf(mDynamicQuantityText
																.getText().toString())).doubleValue()) * (Double
														.valueOf(String.valueOf(arraysecondaryprice
																.get(i).toString())).doubleValue())));
											} else {
												CommonMethods.prtMsg("check ZB1442  "+mRefferecncePrice.get(i).toString()
														+ "   " + mDynamicQuantityText.getText().toString() + "   " + i);

												mTotalPriceWithoutRound.add(String.valueOf((Double
														.valueOf(String.valueOf(mRefferecncePrice
																.get(i).toString())).doubleValue()) * (Double
														.valueOf(String.valueOf(mDynamicQuantityText
																.getText().toString())).doubleValue())));
											}

										}
									}
								}

								// The totals and printable lists are rebuilt from zero on every
								// keystroke, so no value from an earlier keystroke is carried
								// over.
								mPriceList = new ArrayList();
								mTotalPrice = 0;
								mVatTax = 0;
								mOtherTax = 0;
								mTotalVatTaxWithoutRound = new ArrayList();
								mTotalOtherTaxWithoutRound = new ArrayList();
								BillingConstant.mSalePrintablePrice = new ArrayList();
								BillingConstant.mSalePrintableVatTax = new ArrayList();
								BillingConstant.mSalePrintableOtherTax = new ArrayList();

								CommonMethods.prtMsg("llll Carol66666666666 mTotalPriceWithoutRound"+mTotalPriceWithoutRound.size());

								// This second pass pairs the i-th unrounded product with the i-th
								// row in mSnoDataList. That pairing holds only while each earlier
								// row contributed one product.
								for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {

									CommonMethods.prtMsg("loop Count Test :::::: "+mTotalPriceWithoutRound.size()+"   "+i);

									mDynamicPriceText = (TextView) findViewById((Integer
											.valueOf(String.valueOf(mSnoDataList.get(i)))) + 1500);
									mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
											.valueOf(String.valueOf(mSnoDataList.get(i)))) + 500);

									if (mDynamicPriceText.getText().toString().length() > 0) {

										mPriceList.add(mDynamicPriceText.getText().toString());
										CommonMethods.prtMsg("llll Carol66666666666" +mTaxid+"   "+mTaxid.size());
										for(int x =0; x < mTaxid.size(); x++) {
											if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())) {
												CommonMethods.prtMsg("llll"+mTaxid);
												if (mDynamicPriceText.getText().toString().length() > 0) {
													CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
													mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString())/100);
													// Tax is taken on the unrounded product, not on the
													// 2-decimal price text. A product of 10.125 at 5
													// gives 0.50625.
													mTotalVatTaxWithoutRound.add(String.valueOf((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mTotalPriceWithoutRound.get(i).toString())/100)));
													BillingConstant.mSalePrintableVatTax.add((String.valueOf((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mTotalPriceWithoutRound.get(i).toString())/100))));
													// Each tax entry adds its value to one printable
													// list and "0" to the other. This keeps index k of
													// both lists on the same entry.
													BillingConstant.mSalePrintableOtherTax.add("0");
												}
											} else if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())) {
												if (mDynamicPriceText.getText().toString().length() > 0) {
													mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString())/100);
													mTotalOtherTaxWithoutRound.add(String.valueOf((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mTotalPriceWithoutRound.get(i).toString())/100)));
													BillingConstant.mSalePrintableOtherTax.add((String.valueOf((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mTotalPriceWithoutRound.get(i).toString())/100))));
													BillingConstant.mSalePrintableVatTax.add("0");
												}
											}
										}
									}

									mVatEdit.setText(String.format("%.2f", mVatTax));
									mOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

								}

								for (int j = 0; j < mPriceList.size(); j++) {
									mTotalPrice += (Double.parseDouble(String.valueOf(mPriceList.get(j))));
									mPriceEdit.setText(String.format("%.2f", mTotalPrice));
								}

								if (mPriceEdit.getText().toString().length() > 0) {

									if (mDiscountEdit.getText().toString().length() > 0) {
										mNetAmountEdit.setText(String.format("%.2f",
												Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
														- Double.parseDouble(mDiscountEdit
																.getText().toString())));
										mAmountPaidEdit.setText(String.format("%.2f",
												Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
														- Double.parseDouble(mDiscountEdit
																.getText().toString())));
										mPriceEdit.setText(String.format("%.2f", Double
												.parseDouble(mPriceEdit.getText().toString())));
									} else {
										mNetAmountEdit.setText(String.format("%.2f",
												Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
										mAmountPaidEdit.setText(String.format("%.2f",
												Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
										mPriceEdit.setText(String.format("%.2f",
												Double.parseDouble(mPriceEdit.getText().toString())));
									}

								}

								double mPriceCheck = 0, mVatCheck = 0, mOtherCheck = 0;
								// The printable price list and this field now refer to the same
								// list object. The field is later rebound to a new ArrayList, not
								// cleared, so the printable list keeps these values.
								BillingConstant.mSalePrintablePrice = mTotalPriceWithoutRound;

								for(int j=0;j<mTotalPriceWithoutRound.size();j++){
									mPriceCheck = mPriceCheck+Double.valueOf(mTotalPriceWithoutRound.get(j).toString());
								}
								for(int j=0;j<mTotalVatTaxWithoutRound.size();j++){
									mVatCheck = mVatCheck+Double.valueOf(mTotalVatTaxWithoutRound.get(j).toString());
								}
								for(int j=0;j<mTotalOtherTaxWithoutRound.size();j++){
									mOtherCheck = mOtherCheck+Double.valueOf(mTotalOtherTaxWithoutRound.get(j).toString());
								}

								// The shown totals are replaced by sums of the unrounded products,
								// so rounding happens once, on the total. Two rows of 10.125 show
								// 10.13 each, but the price total reads 20.25, not 20.26.
								mPriceEdit.setText(String.format("%.2f", mPriceCheck));
								mVatEdit.setText(String.format("%.2f", mVatCheck));
								mOtherTaxEdit.setText(String.format("%.2f", mOtherCheck));
								// No discount term is used here. A quantity gaining focus clears
								// the discount field (942), so there is nothing to subtract while
								// typing.
								mNetAmountEdit.setText(String.format("%.2f", (mPriceCheck+mVatCheck+mOtherCheck)));
								mAmountPaidEdit.setText(String.format("%.2f", (mPriceCheck+mVatCheck+mOtherCheck)));
							}
						}
					} else {
						for (int i = 0; i < price.size(); i++) {
							if (String.valueOf(items.get(i)).equalsIgnoreCase(
									mDynamicItemNameText.getText().toString())) {
								if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("KG")) {
									mDynamicPriceText.setText(String.format("%.2f",
											Double.valueOf((Double.valueOf(String.valueOf(price.get(i).toString())).doubleValue())
													* (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())).doubleValue()))));
									CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
								} else if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("EA")) {
									CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
									mDynamicPriceText.setText(String.format("%.2f",
											Double.valueOf((Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())).doubleValue())
													* (Double.valueOf(String.valueOf(arraysecondaryprice.get(i).toString())).doubleValue()))));
									CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::"+item_secondaryconversion.get(i)+"value:::"
											+mDynamicQuantityText.getText().toString()+"value1::::::::"+price.get(i));
									CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
								} else {
									mDynamicPriceText.setText(String.format("%.2f",
											Double.valueOf((Double.valueOf(String.valueOf(price.get(i).toString())).doubleValue())
													* (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())).doubleValue()))));
									CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
								}
							}
						}
						CommonMethods.prtMsg("before calling conversion onclick::::::::::");
						mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos+4000);
						for (int i = 0; i < items.size(); i++) {
							if (String.valueOf(items.get(i)).equalsIgnoreCase(
									mDynamicItemNameText.getText().toString())) {
								if (mDynamicQuantityText.getText().toString().length() > 0) {
									if (mDynamicConversionText.getText().toString()
											.equalsIgnoreCase("KG")) {
										if (mDynamicQuantityText.getText().length() != 0) {
											cutrrentQty = Double.valueOf(String.valueOf(itemqty.get(i))) - Double.valueOf(mDynamicQuantityText.getText().toString());
										}
									} else if (mDynamicConversionText.getText().toString()
											.equalsIgnoreCase("EA")) {
										if (mDynamicQuantityText.getText().length() != 0) {
											cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) - Double.valueOf(mDynamicQuantityText.getText().toString());
										}
									} else if (mDynamicQuantityText.getText().length() != 0) {
										cutrrentQty = Double.valueOf(String.valueOf(itemqty.get(i))) - Double.valueOf(mDynamicQuantityText.getText().toString());
									}
									if (cutrrentQty < 0.0) {
										newquanpos = mQuantityPos;
										if (mDynamicQuantityText.isShown()) {
											openDialogforQantity();
										}
									}
								}
								mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
								CommonMethods.prtMsg("gggggggggg"+itemqty+i);
							}
						}
					}

				} else{

					// With the field empty, the hint shows the stock left for the item in the
					// row's unit: three decimals, except EA with a quantity typed, which uses two.
					mDynamicPriceText = (TextView) findViewById(mPriceTextPos);
					mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos - 500);
					mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
					mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos+4000);

					for (int i = 0; i < mRefferecnceItem.size(); i++) {
						if (String.valueOf(items.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString())) {
							if (mDynamicQuantityText.getText().toString().length() > 0) {
								if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("KG")) {
									mDynamicQuantityText.setError(String
											.valueOf(DecimalValidationWithoutRounding(
													Double.valueOf((String) mRefferecnceQty.get(i)),3)));
								} else if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("EA")) {
									mDynamicQuantityText.setError(String.format("%.2f", (Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))))));
								} else {
									mDynamicQuantityText.setError(String
											.valueOf(DecimalValidationWithoutRounding(
													Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))),3)));
								}
								CommonMethods.prtMsg("cal"+mRefferecnceQty+i);
							} else {

								if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("KG")) {
									mDynamicQuantityText.setError(String
											.valueOf(DecimalValidationWithoutRounding(
													Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))),3)));
								} else if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("EA")){
									if(String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN")) {
										mDynamicQuantityText.setError("0");}
									else {
										mDynamicQuantityText.setError(String
												.valueOf(DecimalValidationWithoutRounding(
														Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))),3)));
									}
								} else {
									mDynamicQuantityText.setError(String
											.valueOf(DecimalValidationWithoutRounding(
													Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))),3)));
								}
							}
						}
					}

				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any quantity edit re-enables discount and amount paid and hides the
				// amount-received section.
				mDiscountEdit.setEnabled(true);
				mAmountPaidEdit.setEnabled(true);
				mAmountRecivedLayout.setVisibility(View.GONE);
			}
		});

		// update_each_value is reset each time a row is added.
		update_each_value=0;

		mDynamicConversionText.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				mDynamicConversionText.setEnabled(true);

				// The unit picked applies to the row of mConvertedpos.
				mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
				mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
				mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);

				// The discount is reset to 0 on a unit change.
				mDiscountEdit.setText("0");

				CommonMethods
						.prtMsg("ROI current::: Refconv::::::::: inroi  "
								+ mConvertedpos
								+ "   "
								+ mDynamicQuantityText
										.getId());

				CommonMethods.prtMsg("current::: itemqtyconv:::::::::"
						+ itemqty + "mDynamicConversionText"+mDynamicConversionText.getText().toString()+"price::"+mDynamicPriceText.getText().toString());

				for (int i = 0; i < mRefferecnceItem.size(); i++) {

					mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
					mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
					mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
					mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);
					CommonMethods.prtMsg("Testing ID ::::::::::"+mDynamicQuantityText.getId()+"   "+mDynamicPriceText.getId()+"   "+mDynamicConversionText.getId());
					if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

						if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {

							// Switching to EA drops any fraction already typed. The quantity
							// becomes "0".
							if(mDynamicQuantityText.getText().toString().contains(".")) {
								mDynamicQuantityText.getText().clear();
								mDynamicQuantityText.requestFocus();
								mDynamicQuantityText.setText("0");
							}

							for (int u = 0; u < mRefferecnceQty.size(); u++) {
								if (mDynamicItemNameText.getText().toString()
										.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {

									qty = mDynamicQuantityText.getText().toString().trim();

									qty1 = arraysecondaryqty.get(u).toString();

									CommonMethods.prtMsg("entered1:::::" + qty
											+ "list1:::::" + qty1 + "curent" +cutrrentQty);

									// A negative EA stock empties the quantity.
									if(Double.valueOf(qty1) < 0.0) {
										mDynamicQuantityText.setText("");
									}

									if(qty.length() == 0|| qty1.length() == 0) {
									} else if (Double.valueOf(qty) > Double
											.valueOf(qty1)) {

										CommonMethods.prtMsg("called:::::::::" +cutrrentQty);

										// An EA count larger than the EA stock marks this row's
										// quantity as pending in newquanpos.
										newquanpos = mConvertedpos - 4000;

									}
								}
							}

						}

						if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
							for (int u = 0; u < mRefferecnceQty.size(); u++) {
								if (mDynamicItemNameText.getText().toString()
										.equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {

									qty = mDynamicQuantityText.getText().toString().trim();
									qty1 = mRefferecnceQty.get(u).toString();

									CommonMethods.prtMsg("entered:::::" + qty
											+ "list:::::" + qty1 + "curent" +cutrrentQty);

									if(qty.length() == 0 || qty1.length() == 0) {
									} else if (Double.valueOf(qty) >= Double
											.valueOf(qty1)) {
										// A KG quantity equal to or above the KG stock opens the
										// quantity dialog.
										newquanpos = mConvertedpos - 4000;

										if(mDynamicQuantityText.isShown())	{
											openDialogforQantity();
										}

									} else {
										cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
										arraysecondaryqty.set(i,String.valueOf(cutrrentQty));
										CommonMethods.prtMsg("nnnn" +cutrrentQty);
									}
								}
							}
						}

					}
				}

				CommonMethods.prtMsg("delta mRefferecncePrice.size():::"
						+ mRefferecncePrice.size() + " mDynamicConversionText.getText().toString()"+mDynamicConversionText.getText().toString());

				// The row is repriced for the new unit: KG by the reference price, EA by the
				// reference secondary price.
				for (int i = 0; i < mRefferecncePrice.size(); i++) {
					mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
					mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
					mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
					mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);

					CommonMethods.prtMsg("delta inside mRefferecncePrice.size():::"
							+ mRefferecncePrice.size() +
							"mConvertedpos"+mConvertedpos+
							" mDynamicConversionText.getText().toString()"+mDynamicConversionText.getText().toString()+
							" mDynamicPriceText.getText().toString()"+mDynamicPriceText.getText().toString());

					if (String.valueOf(mRefferecnceItem.get(i))
							.equalsIgnoreCase(
									mDynamicItemNameText.getText()
											.toString())) {

						if (mDynamicQuantityText.getText().toString().length() > 0
								&& !mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0")){
							if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("KG")) {
								mDynamicPriceText.setText(String.format("%.2f",
										Double.valueOf((Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString())).doubleValue())
												* (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())).doubleValue()))));
								CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
								CommonMethods.prtMsg("priceeeeeeeeee::::::::::delta8"+mDynamicPriceText.getText().toString()+"p  "+mRefferecncePrice.get(i).toString());
							} else if (mDynamicConversionText.getText()
									.toString()
									.equalsIgnoreCase("EA")) {
								CommonMethods
										.prtMsg("sixeeeeeeequantity::::::::::");
								mDynamicPriceText.setText(String.format("%.2f",
										Double.valueOf((Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())).doubleValue())
												* (Double.valueOf(String.valueOf(mRefferecnceSecondaryPrice.get(i).toString())).doubleValue()))));

								CommonMethods
										.prtMsg("sixeeeeeeeeevalue::::::::"
												+ item_secondaryconversion
														.get(i)
												+ "value:::"
												+ mDynamicQuantityText
														.getText()
														.toString()
												+ "value1::::::::"
												+ price.get(i));

								CommonMethods.prtMsg("priceeeeeeeeee::::::::::delta 9"+mRefferecnceSecondaryPrice
										.get(i)
										.toString()+"    p  "+mDynamicPriceText.getText().toString());
							} else {
								mDynamicPriceText.setText(String.format("%.2f",
										Double.valueOf((Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString())).doubleValue())
												* (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())).doubleValue()))));
								CommonMethods.prtMsg("priceeeeeeeeee::::::::::delta10"+mDynamicPriceText.getText().toString()+"p  "+mRefferecncePrice.get(i).toString());
							}
						}

						// Only the first reference entry with this name is repriced.
						i = mRefferecncePrice.size();
					}
				}

				mPriceList = new ArrayList();
				mTotalPrice = 0;
				mVatTax = 0;
				mOtherTax = 0;

				for (int i = 0; i < mSnoDataList.size(); i++) {
					mDynamicPriceText = (TextView) findViewById((Integer
							.valueOf(String.valueOf(mSnoDataList.get(i)))) + 1500);
					mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
							.valueOf(String.valueOf(mSnoDataList.get(i)))) + 500);
					mDynamicConversionText = (InstantAutoComplete) findViewById((Integer
							.valueOf(mSnoDataList.get(i).toString())) + 5000);
					if (mDynamicPriceText.getText().toString().length() > 0) {
						mPriceList.add(mDynamicPriceText.getText().toString());
						CommonMethods.prtMsg("llll Carol777777777"+mTaxid+"   "+mTaxid.size());
						for(int x =0; x < mTaxid.size(); x++) {
							if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())) {
								CommonMethods.prtMsg("llll"+mTaxid);
								if (mDynamicPriceText.getText().toString().length() > 0) {
									CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
									mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString())/100);
								}
							} else if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())) {
								if (mDynamicPriceText.getText().toString().length() > 0) {
									mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString())/100);
								}
							}
						}
					}

					mVatEdit.setText(String.format("%.2f", mVatTax));
					mOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

				}

				for (int j = 0; j < mPriceList.size(); j++) {
					mTotalPrice += (Double.parseDouble(String.valueOf(mPriceList.get(j))));
					mPriceEdit.setText(String.format("%.2f", mTotalPrice));
				}
				CommonMethods.prtMsg("totototototot check for ZB144 11"+mPriceEdit.getText().toString() + "mVatTax    "+mVatTax+" mOtherTax       "+mOtherTax);
				if (mPriceEdit.getText().toString().length() > 0) {
					CommonMethods.prtMsg("totototototot check for ZB144 22"+mPriceEdit.getText().toString() + "mVatTax    "+mVatTax+" mOtherTax       "+mOtherTax);
					if (mDiscountEdit.getText().toString().length() > 0) {
						CommonMethods.prtMsg("totototototot check for ZB144 33"+mPriceEdit.getText().toString() + "mVatTax    "+mVatTax+" mOtherTax       "+mOtherTax);
						mNetAmountEdit.setText(String.format("%.2f",
								Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
										- Double.parseDouble(mDiscountEdit
												.getText().toString())));
						mAmountPaidEdit.setText(String.format("%.2f",
								Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
										- Double.parseDouble(mDiscountEdit
												.getText().toString())));
						mPriceEdit.setText(String.format("%.2f", Double
								.parseDouble(mPriceEdit.getText().toString())));
					} else {
						CommonMethods.prtMsg("totototototot check for ZB144 "+mPriceEdit.getText().toString() + "mVatTax    "+mVatTax+" mOtherTax       "+mOtherTax);
						mNetAmountEdit.setText(String.format("%.2f",
								Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
						mAmountPaidEdit.setText(String.format("%.2f",
								Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
						mPriceEdit.setText(String.format("%.2f",
								Double.parseDouble(mPriceEdit.getText().toString())));
					}

				}

				mTotalPriceWithoutRound = new ArrayList();

				for (int k = 0; k < mSnoDataList.size(); k++) {
					mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
							.valueOf(mSnoDataList.get(k).toString()))+500);
					mDynamicQuantityText = (EditText) findViewById((Integer
							.valueOf(mSnoDataList.get(k).toString()))+1000);
					mDynamicConversionText = (InstantAutoComplete) findViewById((Integer
							.valueOf(mSnoDataList.get(k).toString()))+5000);
					for (int i = 0; i < mRefferecncePrice.size(); i++) {
						if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString()) && mDynamicQuantityText.getText().toString().length() > 0 && !mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0")) {

							if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("KG")) {
								CommonMethods.prtMsg("check ZB144  "+mRefferecncePrice.get(i).toString()
										+ "   " + mDynamicQuantityText.getText().toString() + "   " + i);
								mTotalPriceWithoutRound.add(String.valueOf((Double
										.valueOf(String.valueOf(mRefferecncePrice
												.get(i).toString())).doubleValue()) * (Double
										.valueOf(String.valueOf(mDynamicQuantityText
												.getText().toString())).doubleValue())));

							}else if (mDynamicConversionText.getText().toString()
									.equalsIgnoreCase("EA")) {
								CommonMethods.prtMsg("sixeeeeeeequantity::::::::::d10 zb144"+mDynamicConversionText.getText().toString()+"price;;"+arraysecondaryprice);
								mTotalPriceWithoutRound.add(String.valueOf((Double
										.valueOf(String.valueOf(mDynamicQuantityText
												.getText().toString())).doubleValue()) * (Double
										.valueOf(String.valueOf(arraysecondaryprice
												.get(i).toString())).doubleValue())));

							} else {

								CommonMethods.prtMsg("check ZB1445  "+mRefferecncePrice.get(i).toString()
										+ "   " + mDynamicQuantityText.getText().toString() + "   " + i);
								mTotalPriceWithoutRound.add(String.valueOf((Double
										.valueOf(String.valueOf(mRefferecncePrice
												.get(i).toString())).doubleValue()) * (Double
										.valueOf(String.valueOf(mDynamicQuantityText
												.getText().toString())).doubleValue())));
							}

						}
					}
				}

			}
		});

		mDynamicCloseImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A close hands the row's stock back, restores removed items, hides the row and
				// renumbers the rest.
				table_count--;

				// After a close, mRowID points at the newest row's quantity again. Focusing that
				// quantity still adds the next row.
				mRowID = mQuantityID;

				closeBtnCheck = true;
				closeBtnQuantityCheck = true;

				// The newest row is never removed. Its close only clears the name, and both flags
				// are reset so no dialog is skipped later.
				if(v.getId() == mCloseBtnID){
					closeBtnCheck = false;
					closeBtnQuantityCheck = false;
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 2500);
					mDynamicItemNameText.setText("");

				} else {
					// Clearing focus first lets the field's focus-loss handling run before the row
					// is taken apart.
					mDynamicQuantityText.clearFocus();
					// From the close ID, layout is +1000, name −2500, quantity −2000, conversion
					// +2000 and serial −3000.
					mDynamicItemsTextLayout = (LinearLayout) findViewById(v.getId()+1000);
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 2500);
					mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 2000);
					mDynamicQuantityText = (EditText) findViewById(v.getId() - 2000);

					CommonMethods.prtMsg("yyyyyyyyyyyy"+items+mRemovedItem+mDynamicItemNameText);

					int pos = 0;

					// The closed row's name is taken out of mCheckItem, so the same item can be
					// picked again without the duplicate warning.
					if(mCheckItem.size() > 0) {

						for(int i =0 ; i < mCheckItem.size(); i++){
							if(mCheckItem.get(i).toString().equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
								pos = i;
								CommonMethods.prtMsg("position of selected Item::::::::"+pos);
							}
						}

						mCheckItem.remove(pos);

					}

					for (int i = 0; i < mRefferecnceItem.size(); i++) {
						if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString())) {
							if (mDynamicQuantityText.getText().toString().length() > 0) {
								if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("KG")) {
									// The row's quantity goes back into stock. A KG row of 3 with
									// 7 remaining gives 10, and the EA stock gains 3/factor.
									cutrrentQty = (Double.valueOf(String
											.valueOf(mRefferecnceQty.get(i)))
											+ Double.valueOf(mDynamicQuantityText.getText()
													.toString()));

									double x = 0.00,  s=0.00;

									for(int u=0 ; u < mRefferecnceQty.size() ;u++){
										if(mDynamicItemNameText
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))){
											s = (Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000));
											s = (1000/s)*(Double.valueOf(mDynamicQuantityText
													.getText().toString()));
										}
									}

									x = (Double.valueOf(arraysecondaryqty.get(i)) + s);

									mRefferecnceQty.set(i,String.valueOf(cutrrentQty));
									arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", x)));
									for(int u=0 ; u < mRefferecnceQty.size() ;u++){
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))){
											mRefferecnceQty.set(u,String.valueOf(cutrrentQty));
											mRefferecnceSecondaryQty.set(u,String.valueOf(String.format("%.2f", x)));
										}
									}

								} else if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("EA")) {
									if(mDynamicQuantityText.getText().length() == 0){
									}else{
										// An EA row's count goes back to the EA stock, and factor
										// × count goes back to the KG stock.
										cutrrentQty = (Double.valueOf(String
												.valueOf(arraysecondaryqty.get(i))) + Double.valueOf(mDynamicQuantityText.getText()
														.toString()));
									}
									double s1 = 0.0;
									for(int u=0 ; u < mRefferecnceQty.size() ;u++){
										if(mDynamicItemNameText
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))){
											s1 = (Double.valueOf(String.valueOf(conversion_factor.get(u)))*1000);
											s1 = (s1*(Double.valueOf(mDynamicQuantityText.getText().toString()))/ 1000);
										}
									}
									double x = 0.0;
									x = (Double.valueOf(String.valueOf(mRefferecnceQty.get(i))) + s1);
									mRefferecnceQty.set(i,String.valueOf(String.format("%.2f", x)));
									arraysecondaryqty.set(i,String.valueOf(cutrrentQty));

									for(int u=0 ; u < mRefferecnceQty.size() ;u++){
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))){
											mRefferecnceQty.set(u,String.valueOf(String.format("%.2f", x)));
											mRefferecnceSecondaryQty.set(u,String.valueOf(cutrrentQty));
										}
									}

								} else {
									cutrrentQty = (Double.valueOf(String
											.valueOf(mRefferecnceQty.get(i))) + Double.valueOf(mDynamicQuantityText.getText()
													.toString()));

									double x = 0.00,  s=0.00;

									for(int u=0 ; u < mRefferecnceQty.size() ;u++){
										if(mDynamicItemNameText
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))){
											s = (Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000));
											s = (1000/s)*(Double.valueOf(mDynamicQuantityText
													.getText().toString()));
										}
									}

									x = (Double.valueOf(arraysecondaryqty.get(i)) + s);

									mRefferecnceQty.set(i,String.valueOf(cutrrentQty));
									arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", x)));

									for(int u=0 ; u < mRefferecnceQty.size() ;u++){
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))){
											mRefferecnceQty.set(u,String.valueOf(cutrrentQty));
											mRefferecnceSecondaryQty.set(u,String.valueOf(String.format("%.2f", x)));
										}
									}

								}
							}
						}
					}

					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 2500);
					mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 2000);
					// A removed entry with the closed row's name returns to the available lists,
					// and all seven removed lists drop the same index.
					for (int j = 0; j < mRemovedItem.size(); j++) {
						if (String.valueOf(mRemovedItem.get(j)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString())) {
							items.add(String.valueOf(mRemovedItem.get(j)));
							price.add(String.valueOf(mRemovedPrice.get(j)));
							arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(j)));
							item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
							item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
							CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
							CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);

							if(mDynamicItemNameText.getText().toString().length() > 0) {
								if (mDynamicQuantityText.getText().toString().length() > 0) {
									double s = Double.valueOf(String.valueOf(RemovedQty.get(j)));
									double s1 = (Double.valueOf(mDynamicQuantityText.getText().toString()));
									double x = (s + s1);

									double ss = Double.valueOf(String.valueOf(RemovedSecondaryQty.get(j)));
									double s1s = (Double.valueOf(mDynamicQuantityText.getText().toString()));
									double xs = (ss + s1s);

									itemqty.add(String.valueOf(x));
									arraysecondaryqty.add(String.valueOf(xs));

								} else {
									itemqty.add(String.valueOf(RemovedQty.get(j)));
									arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(j)));
								}

							} else {
								itemqty.add(String.valueOf(RemovedQty.get(j)));
								arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(j)));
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

					mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 2000);
					// The offer quantities get the closed row's amount back in the unit it was
					// entered in.
					for (int j = 0; j < itemsforOffer.size(); j++) {
						if (String.valueOf(itemsforOffer.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
							if(mDynamicItemNameText.getText().toString().length() > 0) {
								if (mDynamicQuantityText.getText().toString().length() > 0) {
									if (mDynamicConversionText.getText().toString()
											.equalsIgnoreCase("KG")) {

										itemqtyforOffer.set(j, String.valueOf(Double.valueOf(String.valueOf(itemqtyforOffer.get(j)))+
												Double.valueOf(mDynamicQuantityText.getText().toString())));

									}else if (mDynamicConversionText.getText().toString()
											.equalsIgnoreCase("EA")) {

										SecondaryitemqtyforOffer.set(j, String.valueOf(Double.valueOf(String.valueOf(SecondaryitemqtyforOffer.get(j)))+
												Double.valueOf(mDynamicQuantityText.getText().toString())));
									}

								} else {
									if (mDynamicConversionText.getText().toString()
											.equalsIgnoreCase("KG")) {
										itemqtyforOffer.set(j, String.valueOf(itemqtyforOffer.get(j)));
									}else if (mDynamicConversionText.getText().toString()
											.equalsIgnoreCase("EA")) {

										SecondaryitemqtyforOffer.set(j, String.valueOf(SecondaryitemqtyforOffer.get(j))) ;
									}
								}
							} else {
								if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("KG")) {
									itemqtyforOffer.set(j, String.valueOf(itemqtyforOffer.get(j)));
								}else if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("EA")) {

									SecondaryitemqtyforOffer.set(j, String.valueOf(SecondaryitemqtyforOffer.get(j)));
								}
							}

						}
					}

					mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 2000);
					for (int j = 0; j < mRemovedItemforOffer.size(); j++) {
						if (String.valueOf(mRemovedItemforOffer.get(j)).equalsIgnoreCase(	mDynamicItemNameText.getText().toString())) {
							if(mDynamicItemNameText.getText().toString().length() > 0) {
								if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("KG")) {
									if (mDynamicQuantityText.getText().toString().length() > 0) {
										RemovedQtyforOffer.set(j, String.valueOf((Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)))+Double.valueOf(mDynamicQuantityText.getText().toString()))));
									}
									else{
										RemovedQtyforOffer.set(j, String.valueOf(RemovedQtyforOffer.get(j)));
									}
								} else if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("EA")) {

									if (mDynamicQuantityText.getText().toString().length() > 0) {
										RemovedSecondaryQtyforOffer.set(j, String.valueOf((Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)))+Double.valueOf(mDynamicQuantityText.getText().toString()))));
									}else{
										RemovedSecondaryQtyforOffer.set(j, String.valueOf(RemovedSecondaryQtyforOffer.get(j)));
									}
								}
							}else{
								if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("KG")) {
									RemovedQtyforOffer.set(j, String.valueOf(RemovedQtyforOffer.get(j)));
								}else if (mDynamicConversionText.getText().toString()
										.equalsIgnoreCase("EA")) {

									RemovedSecondaryQtyforOffer.set(j, String.valueOf(RemovedSecondaryQtyforOffer.get(j)));
								}}

						}
					}

					mDynamicQuantityText = (EditText) findViewById(v.getId() - 2000);
					// "0.0" counts as no quantity in every pricing loop, so the hidden row adds
					// nothing to later totals.
					mDynamicQuantityText.setText("0.0");

					mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 2500);

					// The row is hidden, not removed, so its views stay in the tree and
					// findViewById still finds them.
					mDynamicItemsTextLayout.setVisibility(View.GONE);

					// The available lists are rebuilt, and every row gets a new adapter on the new
					// list.
					items = new ArrayList();
					price = new ArrayList();
					itemqty = new ArrayList();
					arraysecondaryprice = new ArrayList();
					arraysecondaryqty = new ArrayList();
					for (int x = 0; x < mRefferecnceItem.size(); x++) {
						if(mRemovedItem.contains(String.valueOf(mRefferecnceItem.get(x))))
						{
						} else {
							items.add(String.valueOf(mRefferecnceItem.get(x)));
							price.add(String.valueOf(mRefferecncePrice.get(x)));
							itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
							arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
							arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
						}
					}
					for (int i = 0; i < mSnoDataList.size(); i++) {

						mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
								.valueOf(String.valueOf(mSnoDataList.get(i)))) + 500);

						adaptor = new ArrayAdapter<String>(StockTransferInvoice.this, R.layout.dropdown,
								R.id.textAutoComplete1, items);
						mDynamicItemNameText.setAdapter(adaptor);

					}

					conversionadapter = new ArrayAdapter<String>(StockTransferInvoice.this, android.R.layout.simple_spinner_item, priconversion);
					mDynamicConversionText.setAdapter(conversionadapter);

					for (int i = 0; i < mSnoDataList.size(); i++) {
						// The closed row's serial ID (close −3000) leaves mSnoDataList. The
						// remaining rows are renumbered 1..n, and mSnoValue ends at n.
						if (Integer.valueOf(String.valueOf(mSnoDataList.get(i))) == (v.getId() - 3000)) {
							mSnoDataList.remove(i);

							for (int j = 0; j < mSnoDataList.size(); j++) {
								mDynamicSnoText = (TextView) findViewById(Integer
										.valueOf(String.valueOf(mSnoDataList.get(j))));
								mSnoValue = j+1;
								mDynamicSnoText.setText(String.valueOf(j + 1));
							}
						}
					}

					// The discount is cleared so the rebuilt totals hold no leftover discount.
					mDiscountEdit.setText("");
					mPriceList = new ArrayList();
					mTotalPrice = 0;
					mVatTax = 0;
					mOtherTax = 0;

					mTotalVatTaxWithoutRound = new ArrayList();
					mTotalOtherTaxWithoutRound = new ArrayList();

					for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {

						CommonMethods.prtMsg("mTotalPriceValue::::::::: "+mTotalPriceWithoutRound);
						mDynamicPriceText = (TextView) findViewById((Integer
								.valueOf(String.valueOf(mSnoDataList.get(i)))) + 1500);
						mDynamicItemNameText = (InstantAutoComplete) findViewById((Integer
								.valueOf(String.valueOf(mSnoDataList.get(i)))) + 500);

						if (mDynamicPriceText.getText().toString().length() > 0) {

							mPriceList.add(mDynamicPriceText.getText().toString());

							CommonMethods.prtMsg("llll Carol8888888888" +mTaxid+"   "+mTaxid.size());
							for(int x =0; x < mTaxid.size(); x++) {
								if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())) {
									CommonMethods.prtMsg("llll"+mTaxid);
									if (mDynamicPriceText.getText().toString().length() > 0) {
										CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
										mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString())/100);
										mTotalVatTaxWithoutRound.add(String.valueOf((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mTotalPriceWithoutRound.get(i).toString())/100)));
									}
								} else if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())) {
									if (mDynamicPriceText.getText().toString().length() > 0) {
										mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString())/100);
										mTotalOtherTaxWithoutRound.add(String.valueOf((Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mTotalPriceWithoutRound.get(i).toString())/100)));
									}
								}
							}
						}

						mVatEdit.setText(String.format("%.2f", mVatTax));
						mOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

					}

					CommonMethods.prtMsg("mTotalPriceValue::::::::: 1212121 "+mTotalPriceWithoutRound);

					for (int j = 0; j < mPriceList.size(); j++) {
						mTotalPrice += (Double.parseDouble(String.valueOf(mPriceList.get(j))));
						mPriceEdit.setText(String.format("%.2f", mTotalPrice));
					}

					if (mPriceEdit.getText().toString().length() > 0) {

						if (mDiscountEdit.getText().toString().length() > 0) {
							mNetAmountEdit.setText(String.format("%.2f",
									Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
											- Double.parseDouble(mDiscountEdit
													.getText().toString())));
							mAmountPaidEdit.setText(String.format("%.2f",
									Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
											- Double.parseDouble(mDiscountEdit
													.getText().toString())));
							mPriceEdit.setText(String.format("%.2f", Double
									.parseDouble(mPriceEdit.getText().toString())));
						} else {
							mNetAmountEdit.setText(String.format("%.2f",
									Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
							mAmountPaidEdit.setText(String.format("%.2f",
									Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
							mPriceEdit.setText(String.format("%.2f",
									Double.parseDouble(mPriceEdit.getText().toString())));
						}

					}

					// As in the quantity watcher, the shown totals come from the unrounded sums.
					double mPriceCheck = 0, mVatCheck = 0, mOtherCheck = 0;

					CommonMethods.prtMsg("mTotalPriceValue::::::::: 131313131 "+mTotalPriceWithoutRound);
					for(int j=0;j<mTotalPriceWithoutRound.size();j++){
						mPriceCheck = mPriceCheck+Double.valueOf(mTotalPriceWithoutRound.get(j).toString());
					}
					for(int j=0;j<mTotalVatTaxWithoutRound.size();j++){
						mVatCheck = mVatCheck+Double.valueOf(mTotalVatTaxWithoutRound.get(j).toString());
					}
					for(int j=0;j<mTotalOtherTaxWithoutRound.size();j++){
						mOtherCheck = mOtherCheck+Double.valueOf(mTotalOtherTaxWithoutRound.get(j).toString());
					}

					mPriceEdit.setText(String.format("%.2f", mPriceCheck));
					mVatEdit.setText(String.format("%.2f", mVatCheck));
					mOtherTaxEdit.setText(String.format("%.2f", mOtherCheck));
					mNetAmountEdit.setText(String.format("%.2f", (mPriceCheck+mVatCheck+mOtherCheck)));
					mAmountPaidEdit.setText(String.format("%.2f", (mPriceCheck+mVatCheck+mOtherCheck)));

					// Only the trailing empty row is left. The totals reset to zero, a negative
					// oamt is clamped to 0, and the screen returns to its Submit state with the
					// amount-received section shown.
					if (mSnoDataList.size() == 1) {
						mPriceEdit.setText(String.valueOf("0"));
						mAmountPaidEdit.setText("0");
						mVatEdit.setText("");
						mOtherTaxEdit.setText("");
						mNetAmountEdit.setText(String.valueOf("0"));
						if (oamt < 0) {
							oamt = 0;
						}
						mTotalCreditEdit.setText(String.format("%.2f", oamt));
						mCurrentCreditEdit.setText("0");

						mPrintBut.setText("Submit");
						mDiscountEdit.setText("0");
						mAmountRecivedLayout.setVisibility(View.VISIBLE);
					}

				}
				CommonMethods.prtMsg("aaa"+items+itemqty);
				// With two serials left, one real row plus the trailing one, splitting is not
				// offered.
				if (mSnoDataList.size() == 2) {
					mSplitBut.setVisibility(View.GONE);
				}

				// Focus returns to the newest row's name. Its quantity is locked again until an
				// item is picked.
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemNameID);
				mDynamicQuantityText = (EditText) findViewById(mQuantityID);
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
     * Appends one offer row (serial number, item name, quantity, unit and close icon) and wires
     * its listeners. Every id counter goes up by one per call, so row n gets: sno 10000+n, name
     * 10500+n, quantity 11000+n, price 11500+n, close 13000+n, row layout 14000+n and unit
     * 15000+n. Handlers reach a row's other views by these fixed gaps: name = sno + 500, quantity
     * = name + 500, price = quantity + 500, close = quantity + 2000, unit = quantity + 4000,
     * layout = close + 1000. The ranges stay apart only for at most 500 rows, and closed rows
     * still count toward that because ids are never reused. Before the call,
     * mDynamicOfferItemLayout must be assigned, width, height and widthfordrop set, and the
     * index-aligned reference lists filled.
     */
    public void newrow() {

        //Method to create new field, dynamically

        //Assigning Unique Id for all Controllers
        table_countforOffer++;

        //assigning value to ids num for offer items
        mSnoIDforOffer++;
        mItemNameIDforOffer++;
        mQuantityIDforOffer++;
        mPriceIDforOffer++;
        mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityIDforOffer);
        mOfferNameIDforOffer++;
        mOfferQuantityIDforOffer++;
        mCloseBtnIDforOffer++;
        // mRowIDforOffer starts at the same 11000 as mQuantityIDforOffer and rises with it, so it
        // always holds the newest row's quantity id. The quantity focus handler compares against
        // it to append the next row.
        mRowIDforOffer++;
        mSnoValueforOffer++;
        mItemIDforOffer++;
        mOfferIDforOffer++;
        mConversionIdforOffer++;
        // Sno ids are stored as strings in screen order, and the last entry is always the newest
        // row. Handlers parse them back and add 500 (name), 1000 (quantity) or 5000 (unit) to
        // reach a row's views.
        mSnoDataListforOffer.add(String.valueOf(mSnoIDforOffer));
        // Each new row rebuilds the dropdown lists. These fields now point to new list objects,
        // while adapters built for earlier rows were given the old ones.
        itemsforOffer = new ArrayList();
        priceforOffer = new ArrayList();
        itemqtyforOffer = new ArrayList();
        SecondarypriceforOffer = new ArrayList();
        arraysecondaryqty = new ArrayList();

        // The reference lists are index-aligned. Names found in mRemovedItemforOffer are skipped,
        // so an item's index here can be lower than its index in mRefferecnceItem. Example: with
        // references A, B, C and B removed, C is offer index 1 but reference index 2. Later code
        // links the two only by matching names.
        for (int x = 0; x < mRefferecnceItem.size(); x++) {

            if (!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x)))) {
                itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
                priceforOffer.add(String.valueOf(mRefferecncePrice.get(x)));
                itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
                SecondarypriceforOffer.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
                arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
            }
        }

        // Row layout and its views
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
        // The item dropdown is 90% of widthfordrop, e.g. 720 gives 648 px.
        mDynamicItemNameTextforOffer.setDropDownWidth(widthfordrop * 90 / 100);


        mDynamicQuantityTextforOffer = new EditText(this);
        mDynamicQuantityTextforOffer.setTextColor(Color.BLACK);
        mDynamicQuantityTextforOffer.setBackgroundResource(R.drawable.image_border);
        mDynamicQuantityTextforOffer.setHint("Qty");
        mDynamicQuantityTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicQuantityTextforOffer.setId(mQuantityIDforOffer);
        // Signed decimal input lets "-", "+" and "." be typed. The quantity watcher rejects a lone
        // sign or "0" and turns a leading "." into "0.".
        mDynamicQuantityTextforOffer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // The quantity cannot take focus until an item is picked; the item click handler turns
        // this on, and the close handler turns it off again for the newest row.
        mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
        mDynamicQuantityTextforOffer.setFocusable(false);

        mDynamicConversionTextforOffer = new InstantAutoComplete(this);
        mDynamicConversionTextforOffer.setTextColor(Color.BLACK);
        mDynamicConversionTextforOffer.setBackgroundResource(R.drawable.image_border);
        // The unit starts as "KG". The unit watcher keeps only "KG" or "EA", so any other starting
        // text would be cleared on the next change.
        mDynamicConversionTextforOffer.setText("KG");
        mDynamicConversionTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicConversionTextforOffer.setId(mConversionIdforOffer);
        // The unit becomes plain focusable when an item is picked, and focusable in touch mode
        // only when the row's quantity gains focus.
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

        // Column widths are percentages of width, and every height is 8% of height: sno 8, name
        // 55, quantity 12, unit 12, close 8, which is 95% plus the 3 px left margins and a 1%
        // margin before the close icon. Integer division truncates, so on width 480 these are 38,
        // 264, 57, 57 and 38 px.
        LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams.topMargin = 2;
        ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        mDynamicItemsTextLayoutforOffer.setLayoutParams(ShopAddressLayoutParams);

        LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemSnoParams.width = (width * 8 / 100);
        ItemSnoParams.height = (height * 8 / 100);
        ItemSnoParams.leftMargin = 3;
        ItemSnoParams.gravity = Gravity.CENTER;
        mDynamicSnoTextforOffer.setLayoutParams(ItemSnoParams);


        LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemNameParams.width = (width * 55 / 100);
        ItemNameParams.height = (height * 8 / 100);
        ItemNameParams.gravity = Gravity.CENTER;
        ItemNameParams.leftMargin = 3;
        mDynamicItemNameTextforOffer.setLayoutParams(ItemNameParams);

        LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemquantityParams.width = (width * 12 / 100);
        ItemquantityParams.height = (height * 8 / 100);
        ItemquantityParams.leftMargin = 3;
        ItemquantityParams.gravity = Gravity.CENTER;
        mDynamicQuantityTextforOffer.setLayoutParams(ItemquantityParams);

        LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemconParams.width = (width * 12 / 100);
        ItemconParams.height = (height * 8 / 100);
        ItemconParams.leftMargin = 3;
        ItemconParams.gravity = Gravity.CENTER;
        mDynamicConversionTextforOffer.setLayoutParams(ItemconParams);
        mDynamicConversionTextforOffer.setDropDownWidth(width * 15 / 100);


        LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemPriceParams.width = (width * 23 / 100);
        ItemPriceParams.height = (height * 8 / 100);
        ItemPriceParams.gravity = Gravity.CENTER;
        ItemPriceParams.leftMargin = 3;
        mDynamicPriceTextforOffer.setLayoutParams(ItemPriceParams);


        LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemCloseParams.width = (width * 8 / 100);
        ItemCloseParams.height = (height * 8 / 100);
        ItemCloseParams.leftMargin = (width * 1 / 100);
        ItemCloseParams.gravity = Gravity.CENTER;
        mDynamicCloseImgforOffer.setLayoutParams(ItemCloseParams);


        //Add Controller to Parent View
        mDynamicItemsTextLayoutforOffer.addView(mDynamicSnoTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicItemNameTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicQuantityTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicConversionTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicCloseImgforOffer);
        // Each row goes to the bottom of mDynamicOfferItemLayout, matching the order of
        // mSnoDataListforOffer.
        mDynamicOfferItemLayout.addView(mDynamicItemsTextLayoutforOffer);
        ImageView mDynamicOfferImgforOffer = new ImageView(this);
        mDynamicOfferImgforOffer.setImageResource(R.drawable.offer);


        // The listeners below belong to this row's views, but they read and write the shared
        // mDynamic*forOffer fields, which by then may point at another row. That is why each
        // handler first finds its views again from v.getId() or a stored position.
        mDynamicItemNameTextforOffer.setOnTouchListener(new View.OnTouchListener() {
                                                            @Override
                                                            public boolean onTouch(View v, MotionEvent event) {
                                                                // Returning true on ACTION_UP consumes the tap, so
                                                                // the view's own click handling does not run; the
                                                                // dropdown and soft keyboard are shown here instead.
                                                                // Other actions return false and keep their default
                                                                // handling.
                                                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                                                    // Points the shared field at the touched row,
                                                                    // because the item click handler calls showDropDown
                                                                    // on this field.
                                                                    mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(v.getId()));
                                                                    mDynamicItemNameTextforOffer.showDropDown();
                                                                    mDynamicItemNameTextforOffer.requestFocus(); // Requesting focus on dropdown
                                                                    InputMethodManager imm = (InputMethodManager) getSystemService(
                                                                            Context.INPUT_METHOD_SERVICE);
                                                                    imm.toggleSoftInputFromWindow(
                                                                            mDynamicItemNameTextforOffer.getApplicationWindowToken(),
                                                                            InputMethodManager.SHOW_FORCED, 0);

                                                                    return true;
                                                                }
                                                                return false;

                                                            }

                                                        }
        );


        mDynamicConversionTextforOffer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On a unit tap, the unit is cleared and focused only when the quantity field now
                // held in mDynamicQuantityTextforOffer has text, so a unit can be picked afresh
                // from the dropdown opened on focus. Otherwise the tap is swallowed and the unit
                // stays.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(v.getId()));


                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                        mDynamicConversionTextforOffer.requestFocus();
                        mDynamicConversionTextforOffer.setText("");
                    }

                    return true;
                }
                return false;
            }
        });

        LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DynamicOfferImgParams.width = (width * 8 / 100);
        DynamicOfferImgParams.height = (height * 8 / 100);
        DynamicOfferImgParams.gravity = Gravity.CENTER;
        mDynamicOfferImgforOffer.setLayoutParams(DynamicOfferImgParams);


        // Text size by width: 600 or more gives 15, 502 to 599 gives 14, 261 to 501 gives 13, 260
        // or less gives 12.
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
        // Unit choices come from priconversion. The unit watcher clears anything except "KG" and
        // "EA", so other entries cannot stay selected.
        conversionadapterforOffer = new ArrayAdapter(this, android.R.layout.simple_spinner_item, priconversion);
        mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);
        adaptorforOffer = new ArrayAdapter(this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);

        mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
        mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        // Item picked from the dropdown. The row is found through mItemPosforOffer, which the name
        // focus handler set to this name's id, and its quantity is made focusable and focused.
        // Focusing the newest row's quantity appends a new row through the quantity focus handler.
        mDynamicItemNameTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInputFromWindow(
                        mDynamicItemNameTextforOffer.getApplicationWindowToken(),
                        InputMethodManager.SHOW_FORCED, 0);

                CommonMethods.prtMsg("itemid:::::::::" + mDynamicItemNameTextforOffer.getId());
                mDynamicItemNameTextforOffer.showDropDown();

                //Focus to data field when item selected from list
                mDynamicQuantityTextforOffer.setFocusable(true);
                mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);

                // Gaps from the name id: quantity +500, unit +4500, price +1000.
                mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
                mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
                mDynamicPriceTextforOffer = (TextView) findViewById(mItemPosforOffer + 1000);
                mDynamicConversionTextforOffer.setFocusable(true);
                mDynamicConversionTextforOffer.setFocusable(true);
                mPriceTextPosforOffer = (mItemPosforOffer + 1000);
                // position indexes the dropdown's current, possibly filtered, entries. It equals
                // an index in itemsforOffer only when the typed text did not narrow the list.
                mPriceposforOffer = position;
                itemname = mDynamicItemNameTextforOffer.getText().toString().trim();

                mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
                mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                mDynamicQuantityTextforOffer.setFocusable(true);

                mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
                mDynamicQuantityTextforOffer.setFocusable(true);
                mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                mDynamicQuantityTextforOffer.requestFocus();
            }
        });


        mDynamicConversionTextforOffer.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text can change through setText on any row. mConvertedpos, the unit id from the
                // last unit focus change, decides which row is loaded; the name, quantity and
                // price ids sit 4500, 4000 and 3500 below it.
                mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos));
                mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos - 4500));
                mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos));
                mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos - 4500));
                mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);
                // Only "KG" or "EA" are kept as units
                if (mDynamicConversionTextforOffer.getText().toString().trim().length() == 1 || mDynamicConversionTextforOffer.getText().toString().trim().length() > 2) {
                    mDynamicConversionTextforOffer.getText().clear();

                } else if (mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("KG") || mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("EA")) {
                } else {
                    mDynamicConversionTextforOffer.getText().clear();
                }
            }
        });


        // When a unit gains focus, its id goes into mConvertedpos for the unit watcher and the
        // unit item click, and the unit dropdown opens. If the row has a quantity, that quantity
        // goes back into the remaining stock in both units. This mirrors the subtraction made when
        // the quantity loses focus, so the next loss of focus deducts it again in whatever unit is
        // picked now.
        mDynamicConversionTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                mDynamicConversionTextforOffer.setEnabled(true);

                if (arg1) {
                    mConvertedpos = arg0.getId();
                    CommonMethods.prtMsg("ifddddddddddddfocus  " + mConvertedpos);
                    mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos));
                    mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos - 4500));
                    mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                    mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);

                    CommonMethods.prtMsg("hhhh");
                    mDynamicConversionTextforOffer.showDropDown();
                    mItemPosforOffer = (arg0.getId()) - 4500;
                    mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(arg0.getId() - 4500));
                    mDynamicQuantityTextforOffer = (EditText) findViewById(arg0.getId() - 4000);
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(arg0.getId());
                    // i is the item's index in the offer lists and u its index in the reference
                    // lists. The two can differ, so each write to the reference lists is matched
                    // by name.
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                // KG: the quantity is added to the primary stock and qty / factor
                                // to the secondary, since value = 1000 / (factor × 1000) × qty.
                                // With factor 0.5 and 2 KG, value is 4, so 2 KG and 4 EA go back.
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

                                    }
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = 1000 / value;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    value = value + Double.valueOf(arraysecondaryqty.get(i));
                                    // The secondary stock is stored rounded to two places, and the
                                    // reference lists get the same string. Example: 1 KG at factor
                                    // 3 gives 0.333…, stored as "0.33".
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
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            value = value / 1000;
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
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

                                    }
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = 1000 / value;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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
                } else {
                    // Losing focus only records the position; no stock changes.
                    mConvertedpos = arg0.getId();
                    mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos));
                }
            }
        });


        // Focus handling for the item name view
        mDynamicItemNameTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // When a name gains focus, earlier rows are checked for missing units and
                // quantities before this row becomes the current one.
                if (hasFocus) {

                    // In every row but the newest, an empty unit becomes "KG", so the stock sums,
                    // which only count rows whose unit is "KG" or "EA", include that row.
                    for (int y = 0; y < mSnoDataListforOffer.size() - 1; y++) {
                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000);
                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 5000);

                        if(mDynamicConversionTextforOffer.getText()
                                .toString().length()==0)
                        {
                            mDynamicConversionTextforOffer.setText("KG");
                        }

                    }

                    // preClickOffer counts name focuses since a quantity last had focus, because
                    // the quantity focus handler sets it to 0. Two or more means the user moved
                    // between names without reaching any quantity.
                    preClickOffer = preClickOffer + 1;
                    boolean exit = false;
                    // exit is never set, so this block always runs. It opens the quantity dialog
                    // only while openqtyforofffer is negative.
                    if (!exit) {
                        boolean move = false;

                        // Finds the first earlier row with an empty quantity; setting y to size −
                        // 1 ends the loop. The newest row is never checked.
                        for (int y = 0; y < mSnoDataListforOffer.size() - 1; y++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000);
                            if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000;
                                move = true;
                                y = mSnoDataListforOffer.size() - 1;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);

                            }
                        }

                        if ((move == true) && (openqtyforofffer < 0)) {

                            CommonMethods.prtMsg("oPeNqUaNtItY :::::::: " +newquanposforOffer + "    " + mSnoDataListforOffer.size());
                            openDialogforOfferQuantity();

                        }
                    }

                    // Runs when this row's quantity (name id + 500) is the one last recorded in
                    // newquanposforOffer. The scan is repeated and the quantity dialog opens for
                    // the first empty quantity, whatever openqtyforofffer holds.
                    if (newquanposforOffer == (v.getId() + 500)) {

                        boolean move = false;

                        for (int y = 0; y < mSnoDataListforOffer.size() - 1; y++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000);
                            if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000;
                                move = true;
                                y = mSnoDataListforOffer.size() - 1;

                            }
                        }

                        if (move == true) {
                            CommonMethods.prtMsg("ggggggggggggg" + openqty);
                            CommonMethods.prtMsg("wwwwwww" + newquanposforOffer);
                            CommonMethods.prtMsg("oPeNqUaNtItY ::::::::99999 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                            openDialogforOfferQuantity();

                        }
                    }

                    if (preClickOffer >= 2) {
                        boolean move = false;

                        // Unlike the scans above, this one does not stop, so newquanposforOffer
                        // ends on the last empty quantity among the earlier rows.
                        for (int y = 0; y < mSnoDataListforOffer.size() - 1; y++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000);
                            if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000;
                                move = true;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
                            }
                        }

                        if ((move == true) && (openqtyforofffer == 0)) {
                            CommonMethods.prtMsg("oPeNqUaNtItY 11111:::::::: " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                            openDialogforOfferQuantity();

                        }
                    }

                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    // mItemPosforOffer now holds this name's id; the item click and quantity focus
                    // handlers find the row's other views from it.
                    mItemPosforOffer = v.getId();
                    mDynamicSnoTextforOffer = (TextView) findViewById(v.getId() - 500);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);


                    // mDilogCancelPosforOffer holds the name id of the row whose quantity last had
                    // focus, so returning to that row's name closes an open dialog.
                    if (alertDialog != null && mDilogCancelPosforOffer == v.getId()) {
                        alertDialog.cancel();
                        mDynamicItemNameTextforOffer.requestFocus();
                    } else if (mDilogCancelPosforOffer == v.getId()) {
                    }
                    if (mDynamicSnoTextforOffer.getText().toString().equalsIgnoreCase("1")) {

                    } else {
                        if (mOfferHide == true) {

                            for (int y = 0; y < mSnoDataListforOffer.size(); y++) {
                                mDynamicSnoTextforOffer = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))));
                            }
                        }
                    }
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);
                    // If this row's name is an item set aside in the removed lists, it goes back
                    // into the available lists and leaves the removed lists. The seven removed
                    // lists are index-aligned, so the same w is removed from each.
                    if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                        for (int w = 0; w < mRemovedItemforOffer.size(); w++) {
                            if (String.valueOf(mRemovedItemforOffer.get(w)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                                CommonMethods.prtMsg("kkkkkkkk" + mRemovedItemforOffer);
                                itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(w)));
                                priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(w)));
                                SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPrice.get(w)));
                                item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(w)));
                                item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(w)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                                mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(mItemPosforOffer));
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                                    itemqtyforOffer.add(String.valueOf((Double.valueOf(String.valueOf(RemovedQtyforOffer.get(w))))));

                                    arraysecondaryqty.add(String.valueOf((Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(w))))));

                                    if (v.getId() == mItemNameIDforOffer) {

                                    } else {


                                    }
                                } else {

                                    itemqtyforOffer.add(String.valueOf((Double.valueOf(String.valueOf(RemovedQtyforOffer.get(w))))));
                                    arraysecondaryqty.add(String.valueOf((Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(w))))));
                                }

                                mRemovedItemforOffer.remove(w);
                                mRemovedPriceforOffer.remove(w);
                                RemovedQtyforOffer.remove(w);
                                mRemovedSecondaryPriceforOffer.remove(w);
                                RemovedSecondaryQtyforOffer.remove(w);
                                mRemovedPrimaryConversion.remove(w);
                                mRemovedSecondaryConversion.remove(w);

                                CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);
                            }
                        }
                    }

                    // For every row, removed items whose name differs from that row's name (sno +
                    // 500) go back to the available lists.
                    for (int q = 0; q < mSnoDataListforOffer.size(); q++) {

                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(q))) + 500);
                        for (int w = 0; w < mRemovedItemforOffer.size(); w++) {
                            if (!String.valueOf(mRemovedItemforOffer.get(w)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                                itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(w)));
                                priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(w)));
                                SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(w)));

                                item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(w)));
                                item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(w)));

                                CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);

                                mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(mItemPosforOffer));
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                                    itemqtyforOffer.add(String.valueOf((Double.valueOf(String.valueOf(RemovedQtyforOffer.get(w))))));
                                    arraysecondaryqty.add(String.valueOf((Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(w))))));

                                    if (v.getId() == mItemNameIDforOffer) {

                                    } else {

                                    }
                                } else {

                                    itemqtyforOffer.add(String.valueOf((Double.valueOf(String.valueOf(RemovedQtyforOffer.get(w))))));
                                    arraysecondaryqty.add(String.valueOf((Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(w))))));
                                }
                                mRemovedItemforOffer.remove(w);
                                mRemovedPriceforOffer.remove(w);
                                RemovedQtyforOffer.remove(w);

                                mRemovedSecondaryPriceforOffer.remove(w);
                                RemovedSecondaryQtyforOffer.remove(w);

                                mRemovedPrimaryConversion.remove(w);
                                mRemovedSecondaryConversion.remove(w);

                                CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);
                            }
                        }
                    }

                    // A new adapter is built over itemsforOffer so the dropdown shows the lists as
                    // changed above.
                    adaptorforOffer = new ArrayAdapter(StockTransferInvoice.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);
                    mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);

                    CommonMethods.prtMsg("llll"+items+ itemqty);
                } else {

                    mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(v.getId()));
                    CommonMethods.prtMsg("aaa"+items+ itemqty);
                    // contains() compares exactly, so a name typed in a different case from the
                    // list entry counts as unavailable here, unlike the case-insensitive matches
                    // elsewhere.
                    if (itemsforOffer.contains(mDynamicItemNameTextforOffer.getText().toString())) {

                    } else {
                        newposforOffer = v.getId();
                        mItemPosforOffer = mDynamicItemNameTextforOffer.getId();

                        // The newest row's name may stay empty or unknown. For any other row an
                        // unknown name opens the item dialog, unless the close button has just set
                        // closeBtnCheckforOffer; that flag is reset, so only one loss of focus is
                        // skipped.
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

                    mDynamicQuantityTextforOffer = ((EditText) findViewById(v.getId() + 500));
                    mDynamicPriceTextforOffer = ((TextView) findViewById(v.getId() + 1000));
                }

            }
        });


        mDynamicQuantityTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                //If focus is true, it goes to this loop.
                //otherwise focus immediate change occur


                if (hasFocus) {
                    // This relies on mItemPosforOffer still holding this row's name id, set when
                    // the name gained focus or an item was picked; the unit is name + 4500. Only
                    // now does the unit become focusable in touch mode, so it can be tapped once
                    // the quantity has been reached.
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
                    mDynamicConversionTextforOffer.setFocusableInTouchMode(true);
                    mDynamicConversionTextforOffer.setFocusable(true);


                    if (mDynamicConversionTextforOffer.getText().toString().length() == 0) {
                        mDynamicConversionTextforOffer.setText("KG");
                    }


                    // Resets the name-focus counter used by the name focus handler.
                    preClickOffer = 0;

                    closeBtnQuantityCheckforOffer = false;
                    if (table_countforOffer == 2) {
                        mSplitBut.setVisibility(View.GONE);
                        mPrintBut.setText("Print");
                    }
                    // From the quantity id: name −500, unit +4000.
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    mItemPosforOffer = v.getId() - 500;
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                    // If the row's item is in the removed lists, it is put back in the available
                    // lists before the stock is shown.
                    for (int w = 0; w < mRemovedItemforOffer.size(); w++) {
                        if (String.valueOf(mRemovedItemforOffer.get(w)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(w)));
                            priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(w)));
                            itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(w)));
                            SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(w)));
                            arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(w)));
                            item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(w)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(w)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);

                            mRemovedPrimaryConversion.remove(w);
                            mRemovedSecondaryConversion.remove(w);
                            mRemovedItemforOffer.remove(w);
                            mRemovedPriceforOffer.remove(w);
                            RemovedQtyforOffer.remove(w);
                            mRemovedSecondaryPriceforOffer.remove(w);
                            RemovedSecondaryQtyforOffer.remove(w);
                            CommonMethods.prtMsg("hit" + items + itemqty);
                        }
                    }
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                mItemValue = mDynamicItemNameTextforOffer.getText().toString();
                                // KG: shows how much this row may still take. cutrrentQty sums
                                // this item's KG over the invoice rows in mSnoDataList and the
                                // offer rows, turning EA into KG by × factor. The remaining stock
                                // is mRefferecncePrimeryQtyCheck − sum + this row's own quantity,
                                // because that quantity is already in the sum. Example: check 10,
                                // other rows 3 KG, this row 2 KG gives sum 5, so 10 − 5 + 2 = 7.
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
                                    }

                                    cutrrentQty = 0.00;
                                    // Both loops stop one short, so the newest row of each list is
                                    // left out of the sum.
                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 1000);
                                        mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                    }
                                    for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 1000);
                                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                    }
                                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                                    cutrrentQty = (Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())) - cutrrentQty;
                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQty));

                                    // setError is used to show the remaining stock beside the
                                    // field, passed through DecimalValidationWithoutRounding with
                                    // 3.
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));

                                    cutrrentQty = 0.00;
                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 1000);
                                        mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                    }
                                    for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 1000);
                                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                    }
                                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQty = (Double.valueOf(mRefferecnceQtyCheck.get(i).toString())) - cutrrentQty;
                                        cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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
                                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                                mItemValue = mDynamicItemNameTextforOffer.getText().toString();
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(itemqtyforOffer.get(i))), 3)));
                                    cutrrentQty = 0.00;
                                    for (int z = 0; z < mSnoDataList.size(); z++) {
                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 1000);
                                        mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                        CommonMethods.prtMsg("ccccc" + cutrrentQty);
                                    }


                                    for (int z = 0; z < mSnoDataListforOffer.size(); z++) {
                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 1000);
                                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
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
                                    // A stored "NaN" is shown as 0 instead of being parsed.
                                    if (String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN")) {
                                        mDynamicQuantityText.setError("0");
                                    } else {
                                        mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))), 3)));
                                        cutrrentQty = 0.00;
                                        for (int z = 0; z < mSnoDataList.size(); z++) {
                                            mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 500);
                                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 1000);
                                            mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 5000);
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                }
                                            } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                                }
                                            }
                                        }
                                        for (int z = 0; z < mSnoDataListforOffer.size(); z++) {
                                            mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 500);
                                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 1000);
                                            mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 5000);
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))) {
                                                if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                                }
                                            } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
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
                    // Positions kept for the text watcher and the dialogs: price = quantity + 500,
                    // and the dialog-cancel position is this row's name id.
                    mPriceTextPosforOffer = (v.getId() + 500);
                    mQuantityPosforOffer = v.getId();
                    mDilogCancelPosforOffer = (mQuantityPosforOffer - 500);

                    // Focus on the last row's quantity adds a new row
                    if (v.getId() == mRowIDforOffer) {
                        // newrow() leaves the shared fields pointing at the new row's views.
                        newrow();
                    }

                } else {

                    CommonMethods.prtMsg("hhhh");

                    // Losing focus takes the typed quantity out of the remaining stock in both
                    // units and in the reference lists.
                    mItemPosforOffer = (v.getId() - 500);

                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);

                    CommonMethods.prtMsg("mDynamicQuantityTextforOffer.getText().toString()::::::ROIIIIII:::in has focus:::"+mDynamicQuantityTextforOffer.getText().toString());
                    // A bare "0.", left when the watcher turns "." into "0.", is completed to
                    // "0.0". This setText runs the quantity watcher again.
                    if(mDynamicQuantityTextforOffer.getText().toString().equals("0.")){

                        mDynamicQuantityTextforOffer.setText("0.0");

                    }
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                // KG: the primary stock drops by qty and the secondary by qty /
                                // factor. With factor 0.5, 3 KG takes away 3 KG and 6 EA.
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        CommonMethods.prtMsg("QtY TeST ::::::::11111"+cutrrentQtyforOffer);
                                    }
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = 1000 / value;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            value = value / 1000;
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
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = 1000 / value;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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
                    }

                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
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


                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    // The row's item may also sit in the removed lists. Its stored quantity there
                    // gets the same reduced value, so a later restore brings back the reduced
                    // stock.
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


                    // Hides the remaining-stock hint once the field is left.
                    mDynamicQuantityTextforOffer.setError(null);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());

                    // cutrrentQty holds the remaining stock from the last check. Below zero, this
                    // quantity is only recorded as the one to return to. An empty quantity opens
                    // the quantity dialog, unless the close button has just set
                    // closeBtnQuantityCheckforOffer; the flag is then reset, so only one loss of
                    // focus is skipped. A filled quantity sets mOfferHide.
                    if (cutrrentQty < 0) {
                        newquanposforOffer = v.getId();
                        CommonMethods.prtMsg("oPeNqUaNtItY ::::::::2222 " + mDynamicItemNameTextforOffer.getText().toString() + "   " + v.getId() + "    " + mSnoDataListforOffer.size() + "   " + cutrrentQty);
                        CommonMethods.prtMsg("ttt");
                    } else if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                        CommonMethods.prtMsg("hhhh");
                        mQuantityPosforOffer = v.getId();
                        newquanposforOffer = v.getId();

                        CommonMethods.prtMsg("ooooooooo");
                        mDilogCancelPosforOffer = (mQuantityPosforOffer - 500);
                        mOfferHide = false;
                        if (closeBtnQuantityCheckforOffer == true) {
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
                        mOfferHide = true;

                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                        mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());

                    }

                    mDynamicQuantityTextforOffer = ((EditText) findViewById(v.getId()));

                }

            }
        });



        // This watcher runs for edits to this row's quantity, but it finds the row from
        // mQuantityPosforOffer, the quantity that last gained focus. So a setText on another row's
        // quantity, as the close button does, is checked against the focused row.
        mDynamicQuantityTextforOffer.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                mDynamicPriceTextforOffer = (TextView) findViewById(mPriceTextPosforOffer);


                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer - 500);
                mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
                mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer + 4000);

                mItemValue = mDynamicItemNameTextforOffer.getText().toString();

                // "EA" quantities are whole numbers
                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA") && (mDynamicQuantityTextforOffer.getText().toString().contains("."))) {
                    // Clearing and then setting "0" re-enter this watcher. The empty text takes
                    // the empty path, then "0" is rejected below with a toast and cleared, so a
                    // "." typed in EA ends as an empty field.
                    mDynamicQuantityTextforOffer.getText().clear();
                    mDynamicQuantityTextforOffer.requestFocus();
                    mDynamicQuantityTextforOffer.setText("0");
                }
                if (String.valueOf(s).length() > 0) {
                    if (String.valueOf(s).length() >= 1) {

                        // Only the exact texts "-", "+" and "0" are rejected; "00", "-1" and "0.5"
                        // pass. The setText("") re-enters this watcher with empty text.
                        if (String.valueOf(s).equalsIgnoreCase("-") || String.valueOf(s).equalsIgnoreCase("0") || String.valueOf(s).equalsIgnoreCase("+")) {
                            CommonMethods.prtMsg("point methos:::");
                            Toast.makeText(getApplicationContext(), "Type a Valid Number", Toast.LENGTH_SHORT).show();
                            mDynamicQuantityTextforOffer.setText("");


                        } else if (mDynamicQuantityTextforOffer.getText().toString().startsWith((".")) ) {
                            mDynamicQuantityTextforOffer.setText("0.");
                            mDynamicQuantityTextforOffer.setSelection(2);


                        } else {
                            CommonMethods.prtMsg("before calling conversion onclick::::::::::");
                            for (int i = 0; i < itemsforOffer.size(); i++) {
                                if (String.valueOf(items.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                                    // KG: cutrrentQty is the stock left to this row, as in the
                                    // quantity focus handler. Subtracting this row's quantity
                                    // gives what is left after all rows. Below zero the rows ask
                                    // for more than the stock, and the quantity dialog opens if
                                    // openqtyforofffer is 0. Example: check 10, other rows 6 KG,
                                    // this row 5: the sum is 11, this row is left 10 − 11 + 5 = 4,
                                    // and after it 4 − 5 = −1.
                                    if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }

                                            cutrrentQty = 0.00;
                                            for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                                mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 500);
                                                mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 1000);
                                                mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 5000);
                                                if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))) {
                                                    if (mDynamicQuantityText.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                    }
                                                } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                    if (mDynamicQuantityText.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));
                                                    }
                                                }
                                            }
                                            for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 500);
                                                mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 1000);
                                                mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 5000);
                                                if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))) {
                                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                                    }
                                                } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));
                                                    }
                                                }
                                            }


                                            mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
                                            cutrrentQty = (Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())) - cutrrentQty;
                                            cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());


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
                                        CommonMethods.prtMsg("gggggggggg" + itemqty + i+newquanposforOffer);
                                        CommonMethods.prtMsg("LLLLL"+cutrrentQtyforOffer);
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
                                        cutrrentQty = 0.00;
                                        for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                            mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 500);
                                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 1000);
                                            mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 5000);
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                }
                                            } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) && (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }

                                        for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                            mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 500);
                                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 1000);
                                            mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 5000);
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) && (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
                                        cutrrentQty = (Double.valueOf(mRefferecnceQtyCheck.get(i).toString())) - cutrrentQty;
                                        cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

                                        cutrrentQtyforOffer = cutrrentQty - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

                                        mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(cutrrentQtyforOffer)), 3)));
                                        CommonMethods.prtMsg("gggggggggg" + itemqty + i);
                                    } else {
                                        if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                                            cutrrentQtyforOffer = (Double.valueOf(String.valueOf(itemqtyforOffer.get(i)))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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
                    } else {
                        CommonMethods.prtMsg("before calling conversion onclick::::::::::");
                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer + 4000);
                        for (int i = 0; i < itemsforOffer.size(); i++) {
                            if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    } else {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                    if (cutrrentQtyforOffer < 0) {
                                        newquanposforOffer = mQuantityPosforOffer;
                                        CommonMethods.prtMsg("oPeNqUaNtItY ::::::::77777 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                                        openDialogforOfferQuantity();
                                    }
                                }
                                mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(cutrrentQtyforOffer)), 3)));
                                CommonMethods.prtMsg("gggggggggg" + itemqty + i);
                                CommonMethods.prtMsg("LLLLL" + cutrrentQtyforOffer);
                            }
                        }
                    }


                }

                }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Any quantity edit re-enables the discount and amount paid fields and hides the
            // amount received layout.
            @Override
            public void afterTextChanged(Editable arg0) {
                mDiscountEdit.setEnabled(true);
                mAmountPaidEdit.setEnabled(true);
                mAmountRecivedLayout.setVisibility(View.GONE);
            }
        });
        update_each_value = 0;

        //KG,EA list and calculation AS per spinner selection

        mDynamicConversionTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDynamicConversionTextforOffer.setEnabled(true);

                CommonMethods.prtMsg("ifdddddddddddd"+mConvertedpos);
                mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos));
                mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos - 4500));
                mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);
                for (int i = 0; i < mRefferecnceItem.size(); i++) {
                    if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                        // EA: a decimal quantity is reset as in the quantity watcher. A negative
                        // secondary stock empties the quantity, and a quantity over the stock only
                        // records newquanpos; no dialog opens here.
                        if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {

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


                                        if (Double.valueOf(qty1) < 0) {
                                            mDynamicQuantityTextforOffer.setText("");
                                            mDynamicQuantityTextforOffer.requestFocus();
                                        }

                                        if (Double.valueOf(qty) <= Double.valueOf(qty1)) {


                                        } else {

                                            newquanpos = mConvertedpos - 4000;
                                        }
                                    }
                                }

                            }
                        }
                        // KG: within stock nothing changes, since the secondary value is written
                        // back as it is. Over stock a dialog opens, and its Ok clears the quantity
                        // at newquanpos, shows the stock as the hint and focuses the field again.
                        if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                            for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                    qty = mDynamicQuantityTextforOffer.getText().toString().trim();
                                    qty1 = mRefferecnceQty.get(u).toString();
                                    CommonMethods.prtMsg("hgdfb:::;;" + qty1);

                                    // qty1 is the item's primary stock from mRefferecnceQty.
                                    // Example: stock "5.0" and quantity "6" open the dialog.
                                    if (Double.valueOf(qty) <= Double.valueOf(qty1)) {

                                        cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
                                        arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
                                        CommonMethods.prtMsg("nnnn" + cutrrentQty);

                                    } else {


                                        newquanpos = mConvertedpos - 4000;

                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StockTransferInvoice.this);
                                        alertDialogBuilder.setMessage("Please Enter correct Quantity");
                                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                mDynamicQuantityTextforOffer = (EditText) findViewById(newquanpos);
                                                mDynamicQuantityTextforOffer.getText().clear();
                                                mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(qty1), 3)));
                                                mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                                                mDynamicQuantityTextforOffer.setFocusable(true);
                                                mDynamicQuantityTextforOffer.requestFocus();
                                                alertDialog.cancel();

                                            }
                                        });
                                        // Kept in alertDialog so the name focus handler can cancel
                                        // it. A touch outside does not close it.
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

        // The close button hides a row, never removing its views, and gives its quantity back to
        // stock. table_countforOffer goes down, but the id counters do not, so ids are never
        // reused.
        mDynamicCloseImgforOffer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                table_countforOffer--;

                // mRowIDforOffer is set back to the newest row's quantity id, so that quantity
                // stays the one that appends a row.
                mRowIDforOffer = mQuantityIDforOffer;

                // Closing moves focus, which fires the name and quantity focus-loss handlers.
                // These flags make each of them skip its dialog once, and those handlers reset
                // them.
                closeBtnCheckforOffer = true;
                closeBtnQuantityCheckforOffer = true;
                // Gaps from the close id: name −2500, quantity −2000, unit +2000, row layout
                // +1000, sno −3000.
                if (v.getId() == mCloseBtnIDforOffer) {
                    // Last row only gets its item name cleared
                    closeBtnCheckforOffer = false;
                    // The newest row stays on screen, so no focus-loss dialog needs to be skipped.
                    closeBtnQuantityCheckforOffer = false;
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicItemNameTextforOffer.setText("");
                } else {
                    mDynamicItemsTextLayoutforOffer = (LinearLayout) findViewById(v.getId() + 1000);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() - 2000);
                    CommonMethods.prtMsg("yyyyyyyyyyyy" + items + mRemovedItem + mDynamicItemNameText);

                    // The closed row's quantity is given back, mirroring the subtraction on
                    // quantity focus loss. KG adds qty and qty / factor, EA adds qty and qty ×
                    // factor, rounded to two places where computed. With factor 0.5, closing a 3
                    // KG row returns 3 KG and 6 EA.
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {


                                    cutrrentQtyforOffer = (Double.valueOf(String.valueOf(itemqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()));
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = 1000 / value;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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

                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    cutrrentQtyforOffer = (Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()));
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            value = value / 1000;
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
                                    cutrrentQtyforOffer = (Double.valueOf(String.valueOf(itemqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()));
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = 1000 / value;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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

                    //Removed item list table manage
                    for (int w = 0; w < mRemovedItemforOffer.size(); w++) {

                        if (String.valueOf(mRemovedItemforOffer.get(w)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                            itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(w)));
                            item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(w)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(w)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {

                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    double s = Double.valueOf(String.valueOf(RemovedQtyforOffer.get(w)));
                                    double s1 = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double x = s + s1;

                                    double ss = Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(w)));
                                    double s1s = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double xs = ss + s1s;

                                    itemqtyforOffer.add(String.valueOf(x));
                                    arraysecondaryqty.add(String.valueOf(xs));
                                } else {

                                    itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(w)));
                                    arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(w)));

                                }

                            } else {
                                itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(w)));
                                arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(w)));
                            }
                            mRemovedItemforOffer.remove(w);
                            RemovedQtyforOffer.remove(w);
                            RemovedSecondaryQtyforOffer.remove(w);
                            mRemovedPrimaryConversion.remove(w);
                            mRemovedSecondaryConversion.remove(w);


                        }
                    }


                    //Removed item list table manage
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    // The item's stock in itemqty, or in Secondaryitemqty for EA, grows by the
                    // closed quantity.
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

                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    //Removed item list table manage
                    for (int w = 0; w < mRemovedItem.size(); w++) {

                        if (String.valueOf(mRemovedItem.get(w)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {

                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        RemovedQty.set(w, String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(w))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
                                    } else {
                                        RemovedQty.set(w, String.valueOf(RemovedQty.get(w)));
                                    }
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        RemovedSecondaryQty.set(w, String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(w))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
                                    } else {
                                        RemovedSecondaryQty.set(w, String.valueOf(RemovedSecondaryQty.get(w)));

                                    }
                                }
                            } else {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    RemovedQty.set(w, String.valueOf(RemovedQty.get(w)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    RemovedSecondaryQty.set(w, String.valueOf(RemovedSecondaryQty.get(w)));

                                }

                            }
                        }
                    }


                    for (int i = 0; i < items.size(); i++) {
                    }

                    for (int w = 0; w < mRemovedItem.size(); w++) {
                    }
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() - 2000);
                    // The hidden row keeps its views and ids, and its quantity becomes "0.0". This
                    // setText runs the quantity watcher against the focused row's position.
                    mDynamicQuantityTextforOffer.setText("0.0");
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicItemsTextLayoutforOffer.setVisibility(View.GONE);
                    // The offer lists are rebuilt from the reference lists, minus names in
                    // mRemovedItemforOffer, and every row's name dropdown gets a new adapter over
                    // them.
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


                        adaptorforOffer = new ArrayAdapter(StockTransferInvoice.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);

                        //Set Adapter
                        mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);


                    }
                    conversionadapterforOffer = new ArrayAdapter(StockTransferInvoice.this, android.R.layout.simple_spinner_item, priconversion);
                    mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);
                    for (int i = 0; i < mSnoDataListforOffer.size(); i++) {

                        // The sno id is the close id − 3000. That row leaves mSnoDataListforOffer
                        // and the rest are renumbered 1..n; mSnoValueforOffer ends at n, so
                        // newrow() numbers the next row n + 1. Closing the second of four rows
                        // gives 1, 2, 3, and the next new row is 4.
                        if (Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) == (v.getId() - 3000)) {

                            mSnoDataListforOffer.remove(i);
                            // Renumber the remaining rows
                            for (int j = 0; j < mSnoDataListforOffer.size(); j++) {
                                mDynamicSnoTextforOffer = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))));
                                mSnoValueforOffer = j + 1;
                                mDynamicSnoTextforOffer.setText(String.valueOf(j + 1));
                            }

                        }
                    }


                }

                // Either way focus ends on the newest row's name, and its quantity is locked until
                // an item is picked, as when the row was built. requestFocus runs the name focus
                // handler.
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


	
	
	
	
	/**
	 * Open dialogfo q antity.
	 */
	public void openDialogforQantity() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Please Enter correct Quantity");
			alertDialogBuilder.setPositiveButton("Ok", new  android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
			// openqty goes back to 0 only when Ok is pressed, so it stays at 1 while this dialog
			// is open.
			openqty = 0;
			mDynamicQuantityText = ((EditText) findViewById(newquanpos));
			// Only rows whose quantity parses above zero are kept. A null or non-numeric quantity
			// throws, and only SQLException is caught below.
			if(mDynamicQuantityText.isShown()){
				mDynamicQuantityText.getText().clear();
				// The cancel position is kept 500 below the quantity view id. For example, id
				// 10000 gives 9500.
				mDilogCancelPos = newquanpos - 500;
				
				mDynamicQuantityText.setFocusableInTouchMode(true);
				mDynamicQuantityText.setFocusable(true);
				mDynamicQuantityText.requestFocus();
			}
			// alertDialog holds whichever dialog was created last, so this cancels that one.
			alertDialog.cancel();
				}
			});
			alertDialog = alertDialogBuilder.create();
			// Touching outside does not dismiss the dialog, so the Ok handler always runs to reset
			// the counter and focus.
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
			// The counter goes up after show, and the Ok handler sets it back to 0.
			openqty++;
		}
	
	

	/**
	 * Open dialogfo r item.
	 */
	public void openDialogforItem() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Please Enter Correct Item");
			alertDialogBuilder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {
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
			alertDialogBuilder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(newposforOffer);
					mDynamicItemNameTextforOffer.setFocusableInTouchMode(true);
					mDynamicItemNameTextforOffer.setFocusable(true);
					mDynamicItemNameTextforOffer.requestFocus();
					CommonMethods.prtMsg("opendialg fOr Offer::::::::::::::::"+newposforOffer);
		}
			});
			// A local dialog is used here, so the alertDialog field still refers to the previous
			// dialog.
			AlertDialog alert = alertDialogBuilder.create();
			alert.setCanceledOnTouchOutside(false);
			alert.show();
}
	
	
	/**
	 * Open dialogfo r quantity.
	 */
	public void openDialogforOfferQuantity() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Please Enter Correct Quantity");
			alertDialogBuilder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
			openqtyforofffer = 0;
			offerVisible = true;
			// Visibility 0 is View.VISIBLE. The offer header and item rows are shown before the
			// offer quantity field gets focus.
			mOfferHedderText.setVisibility(0);
			mOfferHedderLayout.setVisibility(0);
			mDynamicOfferItemLayout.setVisibility(0);
			mDynamicQuantityTextforOffer = (EditText) findViewById(newquanposforOffer);
			mDynamicQuantityTextforOffer.getText().clear();
			mDynamicQuantityTextforOffer.setError(null);
			// The offer cancel position follows the same 500 offset. For example, 10000 gives
			// 9500.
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
			// openqtyforofffer is 1 while this dialog is showing and goes back to 0 on Ok.
			openqtyforofffer++;
		}
	

	
	/**
	 * Query items.
	 *
	 * @param qry the qry
	 * @return the list
	 */
	public List<StockDto> queryItems(String qry) {	
		CommonMethods.prtMsg("Time check....2111");
		List<StockDto> li = new ArrayList<StockDto>();
		li.clear();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		// items, price and itemqty must already be non-null, because they are cleared before being
		// replaced.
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
		// Fresh lists are assigned so that any reference taken from an earlier call keeps its old
		// contents rather than being emptied again.
		itemsforOffer =new ArrayList<String>();
		itemqtyforOffer =new ArrayList<String>();
		priceforOffer=new ArrayList<String>();
		arraysecondaryqty = new ArrayList<String>();
		arraysecondaryprice = new ArrayList<String>();
		mRefferecnceSecondaryQty= new ArrayList<String>();
		mRefferecnceSecondaryPrice = new ArrayList<String>();
		SecondaryitemqtyforOffer = new ArrayList<String>();
		SecondarypriceforOffer = new ArrayList<String>();
		items = new ArrayList<String>();
		itemqty = new ArrayList<String>();
		price = new ArrayList<String>();
		itemlist_forconversion = new ArrayList<String>();
		try {
			// The query must return every column read below. getColumnIndex gives -1 for a missing
			// column, and reading that index throws.
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("Time check....2222");
			CommonMethods.prtMsg("The StockDto count is ::::::::"+c.getCount());
			int item_index = c.getColumnIndex("available_item");
			int item_avail=c.getColumnIndex("available_qty");
			int qty_index = c.getColumnIndex("current_qty");
			int price_index = c.getColumnIndex("unitPriceBasedOnState");
			int id_index = c.getColumnIndex("stock_id");
			int id_tax = c.getColumnIndex("stock_tax");
			int primary_unit= c.getColumnIndex("pri_unit");
			int secondary_unit = c.getColumnIndex("sec_unit");
			int conversion = c.getColumnIndex("conversion");
			int secondary_qty= c.getColumnIndex("secondaryqty");
			int secondary_price = c.getColumnIndex("secondaryprice");
			int lotno = c.getColumnIndex("lotno");
			int route_id = c.getColumnIndex("route_id");
			int short_item_index = c.getColumnIndex("short_item_name");
			int  hsn_tem_index= c.getColumnIndex("item_hsn");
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
			// On an empty result the cursor is already after the last row, so the loop is skipped
			// and the "No items found" dialog is shown.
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

				// quantities in exponent notation are skipped
				if(!quan.contains("E")){

				if (Double.valueOf(quan) > 0) {
					// This is overwritten for every kept row, so the route id of the last kept row
					// is the one left. The route id must be an integer string or parseInt throws.
					BillingConstant.mainRouteId = Integer.parseInt(mainRouteId);
					arrayitemname.add(item_name);
					arrayofferitemname.add(item_name);
					arrayid.add(item_id);
					
					arrayqty.add(quan);
					// A secondary quantity of "0" or the text "null" is stored as "0", so both
					// lists get exactly one entry per kept row.
					if (!secqty.equalsIgnoreCase("null")
							&& !secqty.equalsIgnoreCase("0")	&& secqty!=null) {
						arraysecondaryqty.add(secqty);
						Secondaryitemqty.add(secqty);
					} else {
						arraysecondaryqty.add("0");
						Secondaryitemqty.add("0");
					}

					// The secondary price is kept unless it is the text "null" or the secondary
					// quantity is "0.0".
					if (!secprice.equalsIgnoreCase("null")
							&& !secqty.equalsIgnoreCase("0.0")) {
						arraysecondaryprice.add(secprice);
					} else {
						arraysecondaryprice.add("0.0");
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
					
					// These lists and the BillingConstant lists are not cleared in this method, so
					// each call appends to what earlier calls left.
					mRefferecncePrimeryQtyCheck.add(quan);
					BillingConstant.mShortItemName.add(mShortItem);
					BillingConstant.mOriginalItemName.add(item_name);
					
					mRefferecnceSecondaryItem.add(item_name);
					// This test uses "0.0" rather than "0", so a secondary quantity of "0" is
					// stored as it is in these lists.
					if (!secqty.equalsIgnoreCase("null")

							&& !secqty.equalsIgnoreCase("0.0")) {
						mRefferecnceSecondaryQty.add(secqty);
						SecondaryitemqtyforOffer.add(secqty);
						mRefferecnceQtyCheck.add(secqty);
	        			


					} else {
						mRefferecnceSecondaryQty.add("0.0");
						SecondaryitemqtyforOffer.add("0.0");	
						mRefferecnceQtyCheck.add("0.0");
					}
					

					if (!secprice.equalsIgnoreCase("null")

							&& !secqty.equalsIgnoreCase("0.0")) {
						SecondarypriceforOffer.add(secprice);
						mRefferecnceSecondaryPrice.add(secprice);
					} else {
						mRefferecnceSecondaryPrice.add("0.0");
						SecondarypriceforOffer.add("0.0");
					}

					arrayprice.add(item_price);
					arrayprimaryunit.add(item_price);
					arraysecondaryunit.add(item_conversion);
					arrayconversion.add(item_conversion);

					BillingConstant.mHSNItemCode.add(mHSNItemCode);
					

				}
				}
				c.moveToNext();
			}
			
			
				getTax("");
				
	
			

			CommonMethods.prtMsg("Time check....24444");
			CommonMethods.prtMsg("item List :::::::::"+items);
			// The setters below still run when no row qualified, so they receive empty lists.
			if (items== null || items.size() == 0) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				
				
					alertDialogBuilder.setTitle("Billing App");
					
					CommonMethods.prtMsg("The entered is ::items::::::"+items);

					alertDialogBuilder
							.setMessage("No items found!!").setCancelable(false)
							.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int id) {
									// if this button is clicked, just close
									dialog.cancel();
								}
							});
					AlertDialog alert = alertDialogBuilder.create();
					alert.show();
					
				
			}
			// The lists passed here are filled in step, one entry per kept row, so the same index
			// refers to the same stock item in each.
			setitemid(arrayid);
			setitemname(arrayitemname);
			setconversion(arrayconversion);
			setprimaryconversion(arrayprimaryunit);
			setsecondaryconversion(arraysecondaryunit);
			setsecondaryqty(arraysecondaryqty);
			setsecondaryprice(arraysecondaryprice);
			
CommonMethods.prtMsg("r_id :::::::"+r_id);
			
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is ::::"+e.toString());
		} finally {
			// The cursor and database are closed here even when the query throws.
			if (c != null)c.close();
			if (db != null)db.close();
		}
		
		CommonMethods.prtMsg("stock list is::::query items::::::::::"+li.size());

		return li;
	}



	/**
	 * Reads every row of tax, whatever item is passed, and appends to the instance and
	 * BillingConstant tax lists without clearing them, so each call adds all rows again.
	 */
	private void getTax(String item) {
		Cursor c = null;
		String qry1 = "SELECT item_name, tax_type,tax_percent FROM tax";
		CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);
        // Reset before reading, so vattax stays "0" unless something later sets it.
        BillingConstant.vattax="0";
		
		try {
			CommonMethods.prtMsg("try tax:::::::::");

			c = db.open().getDatabaseObj().rawQuery(qry1, null);
			int tax_type = c.getColumnIndex("tax_type");
			
			int tax_percent = c.getColumnIndex("tax_percent");
			int itemnamey = c.getColumnIndex("item_name");

			while (c.moveToNext()) {
				
					CommonMethods.prtMsg("itemid::::::::::::::"+itemid);
					
					
					taxItemNameSec = c.getString(itemnamey);
					
					taxitemname = taxItemNameSec;
					taxtype = c.getString(tax_type);
					taxpercent = c.getString(tax_percent);
				
					arraytaxitemname.add(taxitemname);
				
					// Matched without case, so "Value Added Tax" also counts as vat; any other
					// type falls into "other".
					if(taxtype.equalsIgnoreCase("VALUE ADDED TAX"))
					{
						// Ids are the prefix plus the item name, e.g. "vat" + "Rice" gives
						// "vatRice"; mTaxid and mTaxValue stay index-aligned.
						mTaxid.add("vat"+taxitemname);
						BillingConstant.mTaxid.add("vat"+taxitemname);
						mTaxValue.add(taxpercent);
						BillingConstant.mTaxValue.add(taxpercent);
						
						arraytaxtype.add("vat");
						arraytax.add(taxpercent);
					}
					else
					{
						mTaxid.add("other"+taxitemname);
						BillingConstant.mTaxid.add("other"+taxitemname);
						mTaxValue.add(taxpercent);
						BillingConstant.mTaxValue.add(taxpercent);
						
						arraytaxtype.add("other");
						arraytax.add(taxpercent);
					}
				
				

			}
		

		} catch (Exception e) {

		} finally {
			// The shared db field is closed here, so a later caller must open it again before use.
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}

	}
	

	/**
	 * Ignores data and points item_primaryconversion at arrayprimaryunit itself, so later changes
	 * to either list show in both.
	 */
	private void setsecondaryconversion(List<String> data) {
		item_primaryconversion = arrayprimaryunit;
		CommonMethods.prtMsg("array primary data :::::" + item_primaryconversion);
		CommonMethods.prtMsg("convprimary :::::" + item_primaryconversion.size());
	}

	private void setsecondaryqty(List<String> data) {
		secondqty = arraysecondaryqty;
		CommonMethods.prtMsg("in1:::::::" + arrayqty);
		CommonMethods.prtMsg("in::::::" + arrayitemname);
		CommonMethods.prtMsg("in2:::::" + arraysecondaryqty);
		CommonMethods.prtMsg("arraysecondaryqty:::::" + arraysecondaryqty.size());
	}

	private void setsecondaryprice(List<String> data) {
		secondprice = arraysecondaryprice;
		CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice);
		CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice.size());
	}

	/**
	 * Ignores data; item_secondaryconversion and conversion_factor both become the same list as
	 * arraysecondaryunit.
	 */
	private void setprimaryconversion(List<String> data) {
		item_secondaryconversion = arraysecondaryunit;
		conversion_factor = arraysecondaryunit;
		CommonMethods.prtMsg("array secondary data :::::" + item_secondaryconversion);
		CommonMethods.prtMsg("convsecondary :::::" + item_secondaryconversion.size());
		
	}

	/**
	 * Every call appends "KG" and "EA" again, so priconversion grows by two per call.
	 */
	private void setconversion(List<String> data) {
		
		CommonMethods.prtMsg("Calling setconversion::::::::::::::");
	    CommonMethods.prtMsg("Calling setconversion::::::primaryunit::::::::"+primaryunit);
	    CommonMethods.prtMsg("Calling setconversion::::::secondaryunit::::::::"+secondaryunit);
		priconversion.add("KG");
		priconversion.add("EA");
		itemconversion =arrayconversion;
		itemconversionforOffer = arrayconversion;
		CommonMethods.prtMsg("Size array conversion:::::::::" + itemconversion);

		
	}

	public void setitemname(List<String> data) {
		CommonMethods.prtMsg("Calling setitemname::::::::::::::");
		offeritems = arrayofferitemname;
		offeritemsforOffer = arrayofferitemname;
		// offeritems, offeritemsforOffer and arrayofferitemname are one list, so this sort
		// reorders all three.
		Collections.sort(offeritemsforOffer);
		CommonMethods.prtMsg("Entered Setting data::::" + data);
	}

	

	public void setqty(List<String> data) {

		itemqty = arrayqty;
		// Removes nulls from arrayqty itself, since itemqty is that same list.
		itemqty.removeAll(Collections.singleton(null));
		CommonMethods.prtMsg("array acv_qty data :::::" + itemqty);

	}

	public void setitemid(List<String> data) {
		acv_item_id = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_item_id data :::::"
				+ Arrays.toString(acv_item_id));
	}

	

	public void settax(List<String> data) {

		// From here on mTaxid is arraytax, so adding to one adds to the other.
		mTaxid = (ArrayList) arraytax;
		CommonMethods.prtMsg("array mTaxid data :::::" + mTaxid);

	}
	

	public void setprice(List<String> data) {
		price = arrayprice;
		CommonMethods.prtMsg("array itemprice arrayitemname :::::" + arrayitemname);
		CommonMethods.prtMsg("array itemprice data :::::" + price);

	}

	public void settaxtype(List<String> data) {

		// mTaxValue becomes arraytaxtype, so it then holds "vat"/"other" labels rather than
		// percentages.
		mTaxValue = (ArrayList) arraytaxtype;
		CommonMethods.prtMsg("array 		mTaxValue data :::::" + mTaxValue);

	}

	/**
	 * Unlike getTax, this clears the three per-row lists first, but mTaxid, mTaxValue and the
	 * BillingConstant lists still accumulate.
	 */
	private void valuesfortax() {
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().query("tax", null, null, null, null, null, null);
			int item_name_index = c.getColumnIndex("item_name");
			int tax_type = c.getColumnIndex("tax_type");
			int tax_percent = c.getColumnIndex("tax_percent");
		
			
			int count = c.getCount();

			arraytaxitemname.clear();
			arraytaxtype.clear();
			arraytax.clear();

			CommonMethods.prtMsg("The database count is ::::in  stocklist:::" + count);
			while (c.moveToNext()) { // Move to next row
				CommonMethods.prtMsg("itemid::::::::::::::"+itemid);
				
				taxitemname = c.getString(item_name_index);
				taxtype = c.getString(tax_type);
				taxpercent = c.getString(tax_percent);
			
				arraytaxitemname.add(taxitemname);
			
				if(taxtype.equalsIgnoreCase("VALUE ADDED TAX"))
				{
					mTaxid.add("vat"+taxitemname);
					BillingConstant.mTaxid.add("vat"+taxitemname);
					mTaxValue.add(taxpercent);
					BillingConstant.mTaxValue.add(taxpercent);
					
					arraytaxtype.add("vat");
					arraytax.add(taxpercent);
					CommonMethods.prtMsg("vat::::::::::"+mTaxid);
					CommonMethods.prtMsg("percent:::::::::"+mTaxValue);
				}
				else
				{
					
					mTaxid.add("other"+taxitemname);
					BillingConstant.mTaxid.add("other"+taxitemname);
					mTaxValue.add(taxpercent);
					BillingConstant.mTaxValue.add(taxpercent);
					
					arraytaxtype.add("other");
					arraytax.add(taxpercent);
					CommonMethods.prtMsg("taxxxxxxxxxx:::::::::::::::"+tax_percent);
					CommonMethods.prtMsg("vat::other::::::::"+mTaxid);
					CommonMethods.prtMsg("percent::::in other:::::"+mTaxValue);
				}
				
			}
		
			CommonMethods.prtMsg("r_id :::::::" + r_id);

		} catch (android.database.SQLException e) {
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
        // A local instance, separate from the db field, so closing it leaves that field untouched.
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().query("Ecplarealist", null, null, null, null, null, null);
			int id_index = c.getColumnIndex("area_Id");
			int name_index = c.getColumnIndex("area_Name");
			
			int count = c.getCount();
			arrayareaid.clear();
			arrayareaname.clear();

			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::" + count);
			while (c.moveToNext()) { // Move to next row

				 a_id = c.getString(id_index);
				 a_name = c.getString(name_index);

				arrayareaname.add(a_name);
				arrayareaid.add(a_id);

				CommonMethods.prtMsg("database array::::" + arrayareaname);
				CommonMethods.prtMsg("database arrayareaid::::" + arrayareaid);
				
			}
			 // Called after the loop so acv_area and areaid are built from complete lists in the
			 // same row order.
			 setsareaname(arrayareaname);
			setareaid(arrayareaid);
			
		} catch (android.database.SQLException e) {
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
//area id

	public void setareaid(List<String> data) {
		areaid = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array routeid data :::::" + Arrays.toString(areaid));
	}
	
	public void setsareaname(List<String> data) {
		acv_area =  data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_area:::::" + Arrays.toString(acv_area));
		CommonMethods.prtMsg("Entered Setting data::::" + data);
	}
	
	/**
	 * Returns the area_Id of the last row, or null when there are no rows or the query fails;
	 * BillingConstant.area_id is overwritten on each row.
	 */
	public String queryAreaId(String qry) {
	    
	  		CommonMethods.prtMsg("area area_Id qry is ::::" + qry);
	   		int count;
			String areaRid = null;
			KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
			Cursor c = null;
			try {

				c = d.open().getDatabaseObj().rawQuery(qry, null);
				count = c.getCount();
				CommonMethods.prtMsg("The area_Id count is ::::" + count);
				 int id_index = c.getColumnIndex("area_Id");
				 if (count > 0) {
					 
					 while (c.moveToNext()) {
						 areaRid = c.getString(id_index); 
						 CommonMethods.prtMsg("area_Id iks :::::::::::::" + c.getString(id_index));
					    BillingConstant.area_id = areaRid;
					    CommonMethods.prtMsg("BillingConstant.area_id "+ BillingConstant.area_id);
	  }
	}

			} catch (android.database.SQLException e) {
	
				
			} finally {
				if (c != null) {
	
					c.close();
		}
		if (d != null) {
			d.close();
		}
	}
			return areaRid;

	}
	
	/**
	 * Rows are read until the first failure, e.g. a route_id that does not parse as an int; that
	 * exception is swallowed and the rows read so far are still sorted and returned.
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
            c.getColumnIndex("flag");
            
            if (c.getCount() > 0) {
                 
                 while (c.moveToNext()) {
                     RouteDto s = new RouteDto();
                     
                     s.setRoute_id(Integer.parseInt(c.getString(id_index).toString()));
                     s.setRoute_name(c.getString(name_index).toString());
                     CommonMethods.prtMsg("The setRoute_id is ::::::::" + Integer.parseInt(c.getString(id_index).toString()));
                     CommonMethods.prtMsg("The setRoute_name is ::::::::" + c.getString(name_index).toString());
                     li.add(s);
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
                CommonMethods.prtMsg("The return RouteDto list is ::::::::" + li.size());
         // Sorting happens after the cursor is closed, so an empty list is also returned sorted.
         Collections.sort(li, RouteDto.stockNameCompare);
            return li;
}
	/**
	 * Returns the last route_id, or null on no rows or SQLException.
	 */
	public String queryRouteId(String qry) {
	   
		CommonMethods.prtMsg("route_id qry is ::::" + qry);
		int count;
		String routeRid = null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

			c = d.open().getDatabaseObj().rawQuery(qry, null);
			count = c.getCount();
			CommonMethods.prtMsg("The route_id count is ::::" + count);
			 int id_index = c.getColumnIndex("route_id");
			 if (count > 0) { 

				 while (c.moveToNext()) {
	        	        	routeRid = c.getString(id_index); 
			    // route_id must parse as an int; a NumberFormatException is not caught here and
			    // reaches the caller.
			    BillingConstant.getRouteId = Integer.parseInt(routeRid);
	        	        	CommonMethods.prtMsg("route_id iks :::::::::::::" + c.getString(id_index));
}
}

		} catch (android.database.SQLException e) {


		} finally {
			if (c != null) {

				c.close();
			}
			if (d != null) {
				d.close();
			}
		}
		return routeRid;

	}


	
	
	/**
	 * Posted to the image view so the animation starts once the view can run it, not during setup.
	 */
	class startpreLoader implements Runnable {
		public void run() {
			circleAnimation.start();
		}
	}
	
	 /**
	  * Runs the given query and maps each row to a RetailerDto, sorted with
	  * RetailerDto.stockNameCompare. An empty result shows a dialog and returns an empty list. Any
	  * exception is swallowed, and the rows read so far are returned.
	  */
	 public List<RetailerDto> queryretailerDB(String qry) {
	  CommonMethods.prtMsg("The queryretailerDB  ::::::::"+qry);
	  List<RetailerDto> li = new ArrayList<RetailerDto>();
		// Opens its own database handle, separate from the field db, and closes it in the finally
		// block.
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
	     Cursor c = null;
	  int name_index=0;
	  int id_index=0;
	  int addr_index=0;
	  int o_amt=0;
	  int pin=0;
	  int contactno=0;
	  int creditlimit = 0;
	  int tin_index = 0;
	  try {
	   c = db.open().getDatabaseObj().rawQuery(qry, null);
	   CommonMethods.prtMsg("The RetailerDto count is ::::::::"+c.getCount());
	   // Column indexes are looked up once by name before the loop; a column the query does not
	   // return gives -1.
	   name_index=c.getColumnIndex("retailer_name");
	   addr_index=c.getColumnIndex("retailer_addr");
	   id_index=c.getColumnIndex("retailer_id");
	   o_amt=c.getColumnIndex("outstandingamt");
	   pin=c.getColumnIndex("pincode");
	   contactno=c.getColumnIndex("contactno");
	   creditlimit =  c.getColumnIndex("creditlimit");
	   tin_index = c.getColumnIndex("tinno");
		        if (c.getCount() > 0) {
		         
	   while(c.moveToNext())
	   {
	    RetailerDto s=new RetailerDto();
	    ShopDetailsDto shop = new ShopDetailsDto();

	    s.setRetailerId(c.getString(id_index).toString());
	    s.setRetailerName(c.getString(name_index).toString());
	    s.setRetailerAddress(c.getString(addr_index).toString());
	    // A null outstanding amount or credit limit becomes 0, and a null TIN becomes "0".
	    if(c.getString(o_amt)!=null){
	     s.setRetailerOutStandingAmount(Double.parseDouble(c.getString(o_amt)));
	    }
	    else{
	     s.setRetailerOutStandingAmount(0);
	    }
	    
	    s.setRetailerContactNumber(c.getString(contactno).toString());
	    s.setRetailerPincode(c.getString(pin).toString());
	    if (c.getString(tin_index) != null) {
	     s.setTinno(c.getString(tin_index).toString());
	    } else {
	     s.setTinno("0");
	    }
	    if (c.getString(creditlimit) != null) {
	     s.setRetailerCreditLimit(Double.parseDouble(c.getString(creditlimit)));
	    } else {
	     s.setRetailerCreditLimit(0);
	    }
	    
	    CommonMethods.prtMsg("The name_index is ::::::::"+c.getString(name_index).toString());
	    CommonMethods.prtMsg("The id_index is ::::::::"+c.getString(id_index).toString());
	    CommonMethods.prtMsg("The addr_index is ::::::::"+c.getString(addr_index).toString());
	    CommonMethods.prtMsg("The o_amt is ::::::::"+Double.parseDouble(c.getString(o_amt)));
	    CommonMethods.prtMsg("The con no is ::::::::"+c.getString(contactno).toString().toString());
	    CommonMethods.prtMsg("The pin_index is ::::::::"+c.getString(pin).toString());
	    CommonMethods.prtMsg("The setRetailerCreditLimit is ::::::::"+Double.parseDouble(c.getString(creditlimit)));
	    CommonMethods.prtMsg("The tin_indexis ::::::::"+c.getString(tin_index).toString());
	    li.add(s);
	   }
	        } else {
	         CommonMethods.prtMsg("The RetailerDto count is ::::::: in else:"+c.getCount());
	         
	         
	         AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StockTransferInvoice .this);

	         alertDialogBuilder.setTitle("Acme");

	          alertDialogBuilder.setMessage("No shop available, Please choose other").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	            dialog.cancel();
	           }
	          });
	          
	          // create alert dialog
	          AlertDialog alertDialog = alertDialogBuilder.create();

	          // show it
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
	  
	  CommonMethods.prtMsg("Anita temp shop is :::::::::"+BillingConstant.tempshop);
	  
	  CommonMethods.prtMsg("The return list is ::::::::"+li.size());
	  Collections.sort(li, RetailerDto.stockNameCompare);
	  return li;
	 }
	
	/**
	 * Shows the loader view, then starts its animation through a post.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}

	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
	
	 /**
	  * Runs the given SQL through rawQuery. The statement only executes once the cursor is
	  * touched, which getCount does. Afterwards it closes the shared db, so the next caller must
	  * open it again.
	  */
	 public void updatecredit(String credit) {
	     Cursor c = null;
	     try {
	    
	      c = db.open().getDatabaseObj().rawQuery(credit, null);
	     
	      CommonMethods.prtMsg("No of updated credit in db :::::" + c.getCount());
	      } catch (SQLException e) {
	      // An SQLException is dropped; the finally block still closes the cursor and db.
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
	 
		@Override
		public void onBackPressed() {
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					StockTransferInvoice.this);
			alertDialogBuilder.setTitle("Acme");
			alertDialogBuilder.setMessage("Do you want to go Back ?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									// Yes opens the menu screen and finishes this activity. No
									// only closes the dialog.
									startActivity(new Intent(
											StockTransferInvoice.this,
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
		
		
		/**
		 * Recomputes every total from the row views. It rebuilds the unrounded per-row lists and
		 * writes the price, VAT, other tax, net and amount-paid fields.
		 */
		public void mDefaultPrice(){
			mTotalPriceWithoutRound=new ArrayList();
			// Row views are looked up by the row's serial number plus a fixed offset per column
			 for(int k=0;k<mSnoDataList.size();k++){
			   mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
			     .valueOf(mSnoDataList.get(k).toString()) + 500);
			    mDynamicQuantityText = (EditText) findViewById(Integer
			      .valueOf(mSnoDataList.get(k).toString()) + 1000);
			    mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
			      .valueOf(String.valueOf(mSnoDataList.get(k)
			        .toString())) + 5000);
			    
			    CommonMethods.prtMsg("kiran get id:::::::::::mDefaultPrice"+mDynamicConversionText.getText().toString() +" mDynamicItemNameText"+mDynamicItemNameText.getText().toString()); 
			   
			   // Matches the row's item name to the reference list, ignoring case. A row with an
			   // empty quantity or exactly "0.0" adds nothing.
			   for(int i=0;i<mRefferecncePrice.size();i++){
			    if(String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
			     if(mDynamicQuantityText.getText().toString().length()>0 && !(mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0"))){
			      // KG and any unit other than EA use the reference price; EA uses the secondary
			      // price. Example: price 40, quantity 2.5 KG adds "100.0".
			      if((mDynamicConversionText.getText().toString()).equalsIgnoreCase("KG")){
			       CommonMethods.prtMsg("check ZB1446  "+mRefferecncePrice.get(i).toString() +"   "+ mDynamicQuantityText.getText().toString() +"   "+i);
			                mTotalPriceWithoutRound.add(String.valueOf(Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString()))
			          * (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())))));
			       }else if((mDynamicConversionText.getText().toString()).equalsIgnoreCase("EA")){
			        
			       CommonMethods.prtMsg("sixeeeeeeequantity::::::::::mDefaultPrice"+mDynamicConversionText.getText().toString());
			       mTotalPriceWithoutRound.add(String.valueOf(Double.valueOf(Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))
			          * Double.valueOf(String.valueOf(arraysecondaryprice.get(i).toString())))));   

			       }else{
			          CommonMethods.prtMsg("check ZB1447  "+mRefferecncePrice.get(i).toString() +"   "+ mDynamicQuantityText.getText().toString() +"   "+i);
			               mTotalPriceWithoutRound.add(String.valueOf(Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString()))
			          * (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())))));         
			         
			       }
			        
			     }
			    }
			    
			            
			            CommonMethods.prtMsg("value kiran::mTotalPriceWithoutRound"+mTotalPriceWithoutRound);
			  
			   }
			 }
			
			
			 
			 mPriceList = new ArrayList(); 
			 mTotalPrice = 0.0;
			 mVatTax = 0.0;
			 mOtherTax = 0.0;
			 int x;
			 mTotalVatTaxWithoutRound=new ArrayList();
			 mTotalOtherTaxWithoutRound=new ArrayList();
			 CommonMethods.prtMsg("value kiran::final mTotalPriceWithoutRound"+mTotalPriceWithoutRound); 
			 for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {
			  mDynamicPriceText = (TextView) findViewById(Integer
			    .valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
			  mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
			    .valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
			    mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
			        .valueOf(String.valueOf(mSnoDataList.get(i)
			          .toString())) + 5000);
			  // Rows whose price field is empty add nothing to mPriceList or to the taxes.
			  if (mDynamicPriceText.getText().toString().length() > 0) {
			   mPriceList.add(mDynamicPriceText.getText().toString());
			   CommonMethods.prtMsg("llll" + mTaxid);
			   for (x = 0; x < mTaxid.size(); x++) {
			    // Tax ids have the form "vat" or "other" followed by the item name, ignoring case.
			    // mTaxValue at the same index is a percentage.
			    if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase(
			      "vat"
			        + mDynamicItemNameText.getText()
			          .toString())) {
			     CommonMethods.prtMsg("llll Latha99999999999" + mTaxid
			       + "   " + mTaxid.size());
			     if (mDynamicPriceText.getText().toString().length() > 0) {
			      CommonMethods.prtMsg("vat::: taxval"
			        + mTaxValue.get(x));
			      
			      // The running tax uses the price text shown on the row. The per-row list below
			      // uses the unrounded total. Example: 5 percent of 100.0 gives 5.0.
			      mVatTax += (Double.parseDouble(String
					        .valueOf(mTaxValue.get(x))) * Double
					        .parseDouble(mDynamicPriceText.getText()
					          .toString())) / 100;

					      mTotalVatTaxWithoutRound.add(String.valueOf(Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double
					        .parseDouble(String.valueOf(mTotalPriceWithoutRound.get(i).toString())) / 100));
			      
			      
			      CommonMethods.prtMsg("mtotaolvat::"+mTaxValue.get(x)+"price::"+mTotalPriceWithoutRound.get(i).toString()+"mTotalVatTaxWithoutRound"+mTotalVatTaxWithoutRound.size()+"mTotalVatTaxWithoutRound"+mTotalVatTaxWithoutRound);
			     }
			    } else if (String.valueOf(
			      mTaxid.get(x))
			      .equalsIgnoreCase(
			        "other"
			          + mDynamicItemNameText
			            .getText()
			            .toString())) {
			     if (mDynamicPriceText.getText()
			       .toString().length() > 0) {
			      mOtherTax += (Double
			        .parseDouble(String
			          .valueOf(mTaxValue
			            .get(x))) * Double
			        .parseDouble(mDynamicPriceText
			          .getText().toString())) / 100;
			      
			      mTotalOtherTaxWithoutRound.add(String.valueOf(Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double
					        .parseDouble(String.valueOf(mTotalPriceWithoutRound.get(i).toString())) / 100));
			      
			      
			      
			     }
			    }
			   }
			  }

			   mVatEdit.setText(String.format("%.2f", mVatTax));
			   mOtherTaxEdit.setText(String.format("%.2f",
			     mOtherTax));
			     CommonMethods.prtMsg("kiran mVatTax::"+mVatTax+"mOtherTax:::"+mOtherTax);


			 }
			 for (int j = 0; j < mPriceList.size(); j++) {
			  {
			   mTotalPrice += Double.parseDouble(String.valueOf(mPriceList
			     .get(j)));
			   mPriceEdit.setText(String.format("%.2f", mTotalPrice));
			  }
			 }

			 // A non-empty discount is subtracted from price plus both taxes. Net and amount paid
			 // get the same value.
			 if (mPriceEdit.getText().toString().length() > 0) {
			  if (mDiscountEdit.getText().toString().length() > 0) {

			   mNetAmountEdit
			     .setText(String
			       .format("%.2f",
			         Double.parseDouble(mPriceEdit
			           .getText().toString())
			           + mVatTax
			           + mOtherTax
			           - Double.parseDouble(mDiscountEdit
			             .getText().toString())));
			   
			   mAmountPaidEdit
			     .setText(String
			       .format("%.2f",
			         Double.parseDouble(mPriceEdit
			           .getText().toString())
			           + mVatTax
			           + mOtherTax
			           - Double.parseDouble(mDiscountEdit
			             .getText().toString())));
			   

			   mPriceEdit
			     .setText(String.format(
			       "%.2f",
			       Double.parseDouble(mPriceEdit.getText()
			         .toString()))); // correction for having 2
			         // decimals
			   }

			  else {
			   mNetAmountEdit.setText(String.format("%.2f", Double
			     .parseDouble(mPriceEdit.getText().toString())
			     + mVatTax + mOtherTax));
			   
			   mAmountPaidEdit.setText(String.format("%.2f", Double
			     .parseDouble(mPriceEdit.getText().toString())
			     + mVatTax + mOtherTax));
			   
			   mPriceEdit
			     .setText(String.format("%.2f", Double
			       .parseDouble(mPriceEdit.getText()
			         .toString()))); // correction for having 2
			         // decimals

			  }

			 }
			 
			 // These writes replace the field values set above. The shown totals become the sums
			 // of the unrounded per-row lists, rounded once to two places. Example: rows 33.335
			 // and 66.665 show 100.00.
			 int j;
			    Double mPriceCheck = 0.0, mVatCheck = 0.0, mOtherCheck = 0.0;
			    for (j = 0; j < mTotalPriceWithoutRound.size(); j++) {
			     mPriceCheck += Double.valueOf(mTotalPriceWithoutRound.get(j).toString());
			    }
			    for (j = 0; j < mTotalVatTaxWithoutRound.size(); j++) {
			     mVatCheck += Double
			       .valueOf(mTotalVatTaxWithoutRound.get(j).toString());
			    }
			    for (j = 0; j < mTotalOtherTaxWithoutRound.size(); j++) {
			     mOtherCheck += Double.valueOf(mTotalOtherTaxWithoutRound
			       .get(j).toString());
			    }
			    CommonMethods.prtMsg("kiran mVatCheck::"+mVatCheck+"mOtherCheck:::"+mOtherCheck);
			    mPriceEdit.setText(String.format("%.2f", mPriceCheck));
			    mVatEdit.setText(String.format("%.2f", mVatCheck));
			    mOtherTaxEdit.setText(String.format("%.2f", mOtherCheck));
			    // Amount paid starts equal to the net amount.
			    mNetAmountEdit.setText(String.format("%.2f", (mPriceCheck + mVatCheck + mOtherCheck)));
			   
			    mAmountPaidEdit.setText(String.format("%.2f", (mPriceCheck + mVatCheck + mOtherCheck)));
		}




    /**
     * Saves the route under "sale_route_value". pref must already be assigned. commit() writes
     * synchronously on the calling thread.
     */
    private void firstRouteValue(String prod_name){
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("sale_route_value", prod_name);
        editor.commit();
        CommonMethods.prtMsg("value in first route value is::"+prod_name);
    }

    /**
     * Truncates toward zero to decimal_num places. ROUND_DOWN for positives and ROUND_CEILING for
     * zero or negatives both drop the extra digits without rounding up in magnitude. For example,
     * 2.789 at 2 places gives 2.78, and -2.789 gives -2.78. Going through String.valueOf keeps the
     * double's short decimal form, so 0.1 stays 0.1 instead of its long binary expansion.
     */
    public BigDecimal DecimalValidationWithoutRounding(double quantity,int decimal_num){
        BigDecimal VALUE_UPDATION=null;
        if (quantity > 0) {
            CommonMethods.prtMsg("Deciamal Check :::::::::::: "+new BigDecimal(String.valueOf(quantity)).setScale(decimal_num, BigDecimal.ROUND_DOWN));
            VALUE_UPDATION = new BigDecimal(String.valueOf(quantity)).setScale(decimal_num, BigDecimal.ROUND_DOWN);
        } else {
            VALUE_UPDATION = new BigDecimal(String.valueOf(quantity)).setScale(decimal_num, BigDecimal.ROUND_CEILING);
        }
        return VALUE_UPDATION;
    }

    /**
     * Rebuilds the route id and name arrays from billRouteList. Both lists are cleared first, so
     * repeated calls replace the contents rather than append to them.
     */
    private void fromroutename(){

        KeralaBillingdb routedb = new KeralaBillingdb(getApplicationContext());
        SQLiteDatabase routedatabaseobj;
        Cursor cursorroute = null;
        try{
            routedatabaseobj = routedb.open().getDatabaseObj();
            cursorroute = routedatabaseobj.query("billRouteList", null, null, null, null, null, null);

            // getColumnIndex returns -1 when the table lacks that column.
            int rid_routeidIndex = cursorroute.getColumnIndex("route_id");
            int rid_routenameIndex = cursorroute.getColumnIndex("route_name");

            int routedb_count = cursorroute.getCount();
            arrayrouteid.clear();
            arrayroutename.clear();
            CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::"+routedb_count);
            while (cursorroute.moveToNext()) {
                r_id = cursorroute.getString(rid_routeidIndex);
                r_name = cursorroute.getString(rid_routenameIndex);
                arrayroutename.add(r_name);
                arrayrouteid.add(r_id);

                CommonMethods.prtMsg("database array::::"+arrayroutename);
                CommonMethods.prtMsg("database arrayareaid::::"+arrayrouteid);
            }

            // The names and ids are added in the same row order, so index i of acv_route and
            // routeid refers to the same route. If a SQLException is thrown, both arrays keep
            // their previous contents.
            setroutename(arrayroutename);
            setrouteid(arrayrouteid);

        }catch (SQLException e) {
            CommonMethods.prtMsg("SQLite exception is ::::"+e.toString());
        } finally {
            routedb.close();
        }
    }


    public void setrouteid(List<String> data){
        routeid = data.toArray(new String[data.size()]);
        CommonMethods.prtMsg("array routeid data :::::"+Arrays.toString(routeid));
    }

    public void setroutename(List<String> data){
        acv_route = data.toArray(new String[data.size()]);
        CommonMethods.prtMsg("array acv_route:::::"+Arrays.toString(acv_route));
        CommonMethods.prtMsg("Entered Setting data::::"+data);
    }


    /**
     * Posts the employee request and fills the to-route dropdown. doInBackground runs off the UI
     * thread. onPostExecute runs on the UI thread, which is why all widget calls are made there.
     */
    private class getCodeTransfer extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpConfig ht=new HttpConfig();
                res = ht.doPostEcpl(employeedata,WebConfig.ROUTEREQUEST_TRANSFER);
                CommonMethods.prtMsg("RESPONSE CODE Inn11==========================>"+employeedata);
            } catch (Exception ex) {
            }
            String result = res.toString();
            CommonMethods.prtMsg("after posting the result is:::::" + result.toString());
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            preloaderStop();
            // JSON validity is checked before the HTTP status. An unparseable result always shows
            // the network toast, whatever the status code.
            json_valid = CommonMethods.isJSONValid(result);

            CommonMethods.prtMsg("The login result is :for sync :::::::json_valid" + json_valid);
            if (json_valid) {
                // Only an exact 200 takes the success path. Every other code shows the "Server
                // Down" alert.
                if (BillingConstant.statuscodehttp == 200) {
                    CommonMethods.prtMsg("The transfer result is ::::::::" + result);
                    if (result != null && result.length() > 0) {
                        Gson g = new Gson();
                        JSONObject jObj = null;
                        try
                        {
                            jObj = new JSONObject(result); //Here is your json in the String format
                        }
                        catch(JSONException e)
                        {
                            e.printStackTrace();
                        }
                        String actualData=new String(jObj.toString().trim());
                        g = new Gson();
                        EmployeeRouteResponse route_response = g.fromJson(actualData,EmployeeRouteResponse.class);
                        CommonMethods.prtMsg("Testing for is success ::::::route_response::" + route_response.getStatus());

                        if (route_response.getStatus() != null && route_response.getStatus().length() > 0) {
                            CommonMethods.prtMsg("getSuccess" + route_response.getStatus());
                            status = route_response.getStatus();
                            if (route_response.getRoutes() != null && route_response.getRoutes().size() > 0) {
                                CommonMethods.prtMsg("getRoute" + route_response.getRoutes());

                                List<Route> route_list = new ArrayList<Route>();
                                route_list = route_response.getRoutes();
                                // Cleared so that each lookup replaces the previous employee's
                                // route names.
                                emproutename.clear();
                                for (int i = 0; i <route_list.size(); i++) {

                                    // Only the names feed the dropdown. emp_route_id ends up
                                    // holding the id of the last route in the list.
                                    emp_route_id=route_list.get(i).getRoute_id();
                                    emp_route_name=route_list.get(i).getRoute_name();
                                    emproutename.add(emp_route_name);
                                }
                                setemproutename(emproutename);
                            }

                            to_route.setEnabled(true);
                            to_route.requestFocus();
                            to_route.showDropDown();
                            // acv_toroute stays null until a response that contains at least one
                            // route has been processed.
                            if(acv_toroute != null ) {
                                ArrayAdapter<String> toroutenameadapter = new ArrayAdapter<String>(StockTransferInvoice.this, R.layout.route_adapter, acv_toroute);
                                // The closed field uses route_adapter, while the opened list rows
                                // use the platform spinner item layout.
                                toroutenameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                                to_route.setAdapter(toroutenameadapter);
                                to_route.setTextColor(Color.BLACK);
                                to_route.setEnabled(true);
                            }else{
                                Toast.makeText(getApplicationContext(), "No routes available for this employee",
                                        Toast.LENGTH_LONG).show();
                            }

                        } else {
                            CommonMethods.prtMsg("getFailure" +
                                    route_response.getStatus()+"Employee code is wrong or may be no route is available for this employee");
                            Toast.makeText(getApplicationContext(), "Sorry !!!!Error Occurred, Try again",
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        CommonMethods.prtMsg("Server down while login::::::");
                    }
                } else {
                    // Cleared before the alert, so this code is not seen by the next response
                    // check.
                    BillingConstant.statuscodehttp = null;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StockTransferInvoice.this);
                    alertDialogBuilder.setTitle("ECPL Alert");
                    alertDialogBuilder.setIcon(R.drawable.alert);
                    alertDialogBuilder.setMessage("Server Down").setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // if this button is clicked, just close
                                    // the dialog box and do nothing
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            } else {
                CommonMethods.prtMsg("json is not valid::::::");
                Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setemproutename(List<String> data){
        CommonMethods.prtMsg("Calling emproutename::::::::::::::");
        // This copy is what the dropdown adapter is built from. Later changes to emproutename do
        // not reach it until this method is called again.
        acv_toroute = data.toArray(new String[data.size()]);
        CommonMethods.prtMsg("array acv_toroute:::::" + Arrays.toString(acv_toroute));

        CommonMethods.prtMsg("Entered Setting data::acv_toroute::"+data);
    }


    /**
     * employeedata must be set before the task runs, because doInBackground posts that field.
     */
    private void sendEmpdetails(){
        employeedata=sendEmpCode();
        boolean isConnected = Connectivity.isConnected(StockTransferInvoice.this);
        if (isConnected) {
            new getCodeTransfer().execute();
            if(status == "success") {

                to_route.setEnabled(true);
                to_route.requestFocus();

                mDynamicItemLayout.setEnabled(true);
                mDynamicItemsTextLayout.setEnabled(true);
                mDynamicItemNameText.setEnabled(true);

            }
            preloaderStop();
        }else{
            preloaderStop();
            Toast.makeText(StockTransferInvoice.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends only the target employee code, taken as typed. Empty text is still sent, as an empty
     * string.
     */
    private String sendEmpCode() {

        EmployeeRouteRequest te=new EmployeeRouteRequest();
        te.setToemp_code(toemp_id.getText().toString());
        Gson gson = new Gson();
        String temp_orderToInvoiceRequest = gson.toJson(te);
        CommonMethods.prtMsg(" te:::::::::: "+te.toString());
        return temp_orderToInvoiceRequest;
    }

    /**
     * Loads employee details from the user table into the shared Constant fields. With several
     * rows, the last row wins. With no rows, the Constant fields are left unchanged.
     */
    public void queryDB(){

        int COL_country;

        KeralaDatabaseHelper cusDbHelper = new KeralaDatabaseHelper(getApplicationContext());
        SQLiteDatabase cusDB;
        Cursor searchcursor = null;
        try{
            cusDB = cusDbHelper.open().getDatabaseObj();

            searchcursor = cusDB.query("user",null,null,null,null,null,null);
            // These index lookups are not used afterwards.
            searchcursor.getColumnIndex("role");
            searchcursor.getColumnIndex("state");
            COL_country = searchcursor.getColumnIndex("country");
            searchcursor.getColumnIndex("imei_no");
            int COL_emp_id = searchcursor.getColumnIndex("emp_id");
            int COL_emp_code = searchcursor.getColumnIndex("emp_code");
            int COL_emp_name = searchcursor.getColumnIndex("emp_name");

            while(searchcursor.moveToNext()) {
                Constant.emp_code = searchcursor.getString(COL_emp_code);
                Constant.Emp_Id = searchcursor.getString(COL_emp_id);
                Constant.Emp_Name = searchcursor.getString(COL_emp_name);

                CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::"+COL_country+
                        "emp_id:::::::"+Constant.Emp_Id+"Constant.emp_code ::"+ Constant.emp_code);
            }
        }catch (SQLException e){
            CommonMethods.prtMsg("SQL exception in splash activity ::::");
        }finally{
            if (searchcursor != null) {
                searchcursor.close();
            }
            cusDbHelper.close();
        }
    }


}
