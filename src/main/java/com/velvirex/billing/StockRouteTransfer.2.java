package com.velvirex.billing;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.EmployeeRouteRequest;
import com.velvirex.billing.pojo.RouteVanRequest;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.Validation;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class StockRouteTransfer extends Add
{
	String[] acv_route;
	AlertDialog alertDialog;
	AnimationDrawable circleAnimation;
	KeralaBillingdb db;
	SharedPreferences pref;
	String employeedata;
	String status;
	InstantAutoComplete from_route,to_route;
	EditText toemp_id;
	ImageView gosearch, ime_perloader;
	View line;
	LinearLayout mEmpLayout, mFromLayout, mToLayout, mHedderLayout,mOfferHedderLayout,mButtonLayout,mPaymentLayout, mVatLayout,mOtherTaxLayout,mPriceLayout,mCurrentCreditLayout,mAmountPaidLayout,
					mDiscountLayout,mAmountRecivedLayout,mItemHedderLayout,mTotalCreditLayout,mNetAmountLayout,mDiscountradioLayout,
					mChildDynamicItemLayout,mChildLayout,mDynamicItemLayout,mDynamicItemsTextLayout,mDynamicOfferItemLayout;
	
	TextView mEmployeeIDText, mFromRouteText, mToRouteText, mHedderText, mItemSnoText, mItemNameText, mItemQuantityText, mItemPriceText, mItemConversionText, mOfferSNoText,
 mOfferNameText, mOfferQuantityText,mOfferConversionText,mOfferHedderText,
				mVatText,mOtherTaxText,mPriceText,mCurrentCreditText,mNetAmountText,mAmountPaidText,mDiscountText,mAmountRecivedText,mVatEdit,mOtherTaxEdit,mPriceEdit,
				mCurrentCreditEdit,mTotalCreditText, mTotalCreditEdit,mNetAmountEdit,mPaymentText;
	EditText mDiscountEdit,mAmountPaidEdit,mAmountRecivedEdit,mDiscountinvEdit;
	AutoCompleteTextView mDynamicItemNameText, mDynamicConversionText;
	EditText mDynamicQuantityText;
	Button mCancelBut, mOfferButton, mPrintBut, mSplitBut;
	Spinner mPaymentEdit;
	RadioGroup dis_type;
	RadioButton per_radio, rupee_radio;
	int newquanpos = 0;
	ArrayList mSnoDataList = new ArrayList<>();
	ArrayList<RouteVanRequest> finalsto = new ArrayList<>();
	boolean methodCalled = false;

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
		if (mBluetoothAdapter.isEnabled()) {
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

}
