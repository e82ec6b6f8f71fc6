package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for building a stock transfer bill from dynamic item rows, or for taking a payment
 * against existing credit when no items are entered. Almost all results are handed on through
 * static BillingConstant fields, so the order of writes before each screen change matters.
 */
public class StockTransferInvoice extends Add {

	public static InstantAutoComplete from_route;
	public static InstantAutoComplete to_route;
	EditText mAmountRecivedEdit,mAmountPaidEdit;
	InstantAutoComplete mAreaEdit;
	public static TextView mNetAmountEdit;
	public static EditText toemp_id;
	public static TextView mTotalCreditEdit,mPriceEdit,mVatEdit,mOtherTaxEdit;
	TextView mCurrentCreditEdit;
	EditText mChildSalesOfficeredit;
	TextView mHedderText;

	Button mCancelBut,mPrintBut,mSplitBut;
	String[] routt=new String[0];
	Spinner mPaymentSpinner;
	public static double mAmountPaindCheck=0.0;
	RadioGroup dis_type;
	public static ArrayList<String> unitPriceList = new ArrayList<String>();
	EditText mDiscountEdit; ImageView gosearch;
	LinearLayout mDiscountLayout,mDiscountradioLayout,mOfferHedderLayout;
	ImageView menuhomeimage;

	LinearLayout mDynamicItemLayout,mDynamicItemsTextLayout;
	InstantAutoComplete mDynamicConversionText,mDynamicItemNameText;
	EditText mDynamicQuantityText;
	TextView mDynamicPriceText, mDynamicSnoText;
	InstantAutoComplete mDynamicItemNameTextforOffer,mDynamicConversionTextforOffer;
	EditText mDynamicQuantityTextforOffer;

	AlertDialog alertDialog;
	boolean move=false;
	int s_n=0,mItemNameID=500,newpos=501,newquanpos=0,table_count=0;
	double mVatTax =0.0,mOtherTax=0.0;
	boolean closeBtnCheck=false,closeBtnCheckforOffer=false,dis_clicked=false;
	int mItemIDforOffer=14000,newposforOffer=10501,newquanposforOffer=10000;
	String mHSNItemCode;
	int mItemPos;
	ArrayList mSnoDataList=new ArrayList();
	ArrayList mSnoDataListforOffer=new ArrayList();
	ArrayList<String> lst = new ArrayList<String>();
	ArrayList<String> report_lst = new ArrayList<String>();
	List itemlist_forconversion ;
	List conversion_factor ;
	ArrayList mTaxid = new ArrayList();
	ArrayList mTaxValue =new ArrayList();
	ArrayList mRemovedItem = new ArrayList();
	ArrayList mRefferecnceItem=new ArrayList(), mRefferecncePrice=new ArrayList();
	List items;
	List offeritems;
	KeralaBillingdb db;
	List<String> arraytax = new ArrayList<String>();
	List<String> arraytaxtype = new ArrayList<String>();
	List<String> arraytaxitemname = new ArrayList<String>();
	List<String> arrayareaname = new ArrayList<String>();
	String offer_type = "Rs.";
	String res;
	boolean areaarray = false;
	List<String> arraysecondaryprice = new ArrayList<String>();
	ArrayList mTotalPriceWithoutRound = new ArrayList();
	ArrayList mTempTotalPriceWithoutRound = new ArrayList();
	String[] acv_route,acv_area;
	List<RouteDto> routedto;
	String area_name,mainRouteId;
	ArrayList<PrintDto> sales = new ArrayList<PrintDto>();
	ArrayList<OfferDto> salesoffer = new ArrayList<OfferDto>();

	boolean saleroute = false;
	SharedPreferences pref;
	String sale_routeValue;
	boolean json_valid = false;

	double getDiscount;
	String data;

	double mTotalVatTaxPercentage=0.0,mTotalOtherTaxPercentage=0.0,  dis,creditlimit;
	String out,out_stand_amt,re_id,getTax,pay,remaining_credit_amount,remaining_credit,mBillType,return_amount;
	public static Activity fa;
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	String[] payment= {" Cash","Credit","CashCredit","Cheque","Complementary"};

	List<TransactionsPostDto> transact = new ArrayList<TransactionsPostDto>();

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
            if (!mBluetoothAdapter.isEnabled()) {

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

}
