package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.OfferDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.pojo.TransactionsPostDto;
import com.velvirex.billing.pojo.TransactionsResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sale entry screen. Picks route and shop, collects item and offer lines, applies a percent or
 * rupee discount, recomputes VAT and other tax per line and checks the amount paid against the
 * credit limit. It then hands the bill to a print screen through BillingConstant statics. With no
 * sale lines it records a credit payment, locally and by posting it.
 */
public class SaleScreen_roi extends Add {

	/**
	 * Static fields outlive this instance and are shared by every instance. fa and mPrintAct point
	 * at this activity once onCreate has run.
	 */
	public static Activity  fa;
	static TextView mNetAmountEdit;
	public static TextView mVatEdit,mOtherTaxEdit,mTotalCreditEdit;
	public static Activity mPrintAct;
	/**
	 * Last amount paid that parsed as a number; the paid-amount watcher updates it.
	 */
	public static double mAmountPaindCheck=0;

	String  acv_area[];
	AlertDialog alertDialog;
	String area_name,route_name;
	List conversion_factor;
	double creditlimit;
	String d_name;
	String data;
	KeralaBillingdb db;
	double getDiscount,getGrand,dis;
	RadioGroup dis_type;
	String getTax;
	List itemlist_forconversion;
	List items,offeritems;
	EditText mChildSalesOfficeredit,mAmountRecivedEdit;
	EditText mDiscountEdit,mAmountPaidEdit;
	InstantAutoComplete mAreaEdit;
	String mBillType;
	Button mCancelBut,mOfferButton;
	TextView mCurrentCreditEdit;
	InstantAutoComplete mRouteEdit,mShopNameEdit;
	InstantAutoComplete mDynamicItemNameText,mDynamicConversionText,mDynamicItemNameTextforOffer,mDynamicConversionTextforOffer;
	LinearLayout mDynamicOfferItemLayout,mOfferHedderLayout,mDynamicItemsTextLayout;
	TextView mDynamicPriceText,mDynamicSnoText,mOfferHedderText,mHedderText;
	EditText mDynamicQuantityText,mDynamicQuantityTextforOffer;
	String mHSNItemCode;
	int mItemPos;
	Spinner mPaymentSpinner;
	TextView mPriceEdit;
	Button mPrintBut;
	TextView mShopAddressEdit;
	String mainRouteId;
	ImageView menuhomeimage;
	String nprice;
	String return_amount, out_stand_amt,pay,out;
	RadioButton per_radio,rupee_radio;
	SharedPreferences pref;
	double prnprice;
	String re_id;
	String remaining_credit,res;
	String remaining_credit_amount;
	List<RouteDto> routedto;
	String sale_routeValue;
	ToggleButton voiceEnable;
	boolean move=false;
	boolean mShopFromOnCreat=true;
	int s_n=0;
	/**
	 * mSnoID is the base id of the first row; mItemNameID 500 is that row's item field (base +
	 * 500).
	 */
	int mSnoID=0;
	int mItemNameID=500;
	int newpos=501;
	int newquanpos=0;
	int mSnoValue=0;
	int table_count=0;
	double mTotalPrice=0;
	double mVatTax=0;
	boolean mDiscountTouch=false;
	double mDiscountAppliedTaxValue=0;
	double mOtherTax=0;
	boolean closeBtnCheck=false,closeBtnCheckforOffer=false;
	boolean dis_clicked=false;
	boolean isToggleChecked=false;
	String[] routt = {};
	/**
	 * Reused on every print press and cleared before each bill is built.
	 */
	ArrayList<PrintDto> sales=new ArrayList<PrintDto>();
	ArrayList<OfferDto> salesoffer=new ArrayList<OfferDto>();
	ArrayList mCheckItem=new ArrayList();
	ArrayList mSnoDataList=new ArrayList();
	ArrayList mPriceList=new ArrayList();
	ArrayList<String> lst=new ArrayList<String>();
	List<TransactionsPostDto> transact=new ArrayList<TransactionsPostDto>();
	private ArrayList<ReportPojo> bildata=new ArrayList<ReportPojo>();
	ArrayList<String> report_lst=new ArrayList<String>();
	ArrayList mTaxid=new ArrayList();
	ArrayList mTaxValue=new ArrayList();
	ArrayList mRemovedItem=new ArrayList();
	ArrayList mRefferecnceItem=new ArrayList();
	ArrayList mRefferecnceSecondaryPrice=new ArrayList();
	List<String> arraytax=new ArrayList<String>();
	List<String> arraytaxtype=new ArrayList<String>();
	List<String> arraytaxitemname=new ArrayList<String>();
	List<String> arrayareaname=new ArrayList<String>();
	String offer_type="Rs.";
	boolean areaarray=false;
	String[] rt = {};
	boolean offerVisible=false;
	/**
	 * Undiscounted line totals by row index; the discount and tax maths read them in mSnoDataList
	 * order.
	 */
	ArrayList mTotalPriceWithoutRound=new ArrayList();
	ArrayList mTempTotalPriceWithoutRound=new ArrayList();
	ArrayList mTotalVatTaxWithoutRound=new ArrayList();
	ArrayList mTotalOtherTaxWithoutRound=new ArrayList();
	boolean saleroute=false;
	boolean json_valid=false;
	double mTotalVatTaxPercentage=0;
	double mTotalOtherTaxPercentage=0;
	/**
	 * The selected label is stored as the payment mode, exactly as written here.
	 */
	String[] payment={" Cash","Credit","CashCredit","Cheque","Complementary"};
	protected boolean isQrcode=false;
	int mItemIDforOffer=14000;
	int newposforOffer=10501;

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
		if(!mBluetoothAdapter.isEnabled())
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

					BillingConstant.settotprice = 0;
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
	}//end-of-oncreate

}
