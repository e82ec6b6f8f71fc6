package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Return sale screen. It picks an area, route and shop and collects the returned item rows. It
 * applies a rupee or percent discount, then passes the result through static BillingConstant
 * fields to ReturnBillScreen for printing or to ReturnSplitList for splitting.
 */
public class ReturnScreen extends Add {

	/**
	 * Static handle to the running instance, assigned in onCreate.
	 */
	public static Activity fa;
	List offeritems;


	AlertDialog alertDialog;
	KeralaBillingdb db;
	boolean mShopFromOnCreat = true;
	boolean move = false;
	Button mPrintBut;
	Button mSplitBut;
	Button mCancelBut;
	TextView mNetAmountEdit;
	TextView mOtherTaxEdit;
	TextView mVatEdit;
	TextView mShopAddressEdit;
	TextView mPriceEdit;
	EditText mDiscountEdit;
	EditText mAmountPaidEdit;
	EditText mAmountRecivedEdit;
	TextView mheadcontent;
	InstantAutoComplete mShopNameEdit;
	InstantAutoComplete mRouteEdit;
	AutoCompleteTextView mAreaEdit;
	TextView mCurrentCreditEdit;
	TextView mTotalCreditEdit;
	int s_n = 0;
	/**
	 * Compared with a row's item name view id; a row whose name id equals this never opens the
	 * item dialog during validation.
	 */
	int mItemNameID = 500;
	int newpos = 501;
	int newquanpos = 0;
	int mSnoValue = 0;
	int table_count = 0;
	double mVatTax = 0;
	double mOtherTax = 0;
	boolean closeBtnCheck = false;
	AutoCompleteTextView mDynamicConversionText;
	TextView mDynamicSnoText;
	InstantAutoComplete mDynamicItemNameText;
	EditText mDynamicQuantityText;
	LinearLayout mDynamicItemsTextLayout;
	LinearLayout mDynamicItemsTextLayout1;
	RadioGroup dis_type;
	EditText mDynamicPriceText;
	EditText mDynamicItemlotText;
	EditText mDynamicItemtypeText;
	SharedPreferences pref;
	String d_name;
	String route_name;
	String return_routeValue;
	boolean returnroute = false;
	List<RouteDto> routedto;


	String reasontext;
	boolean dis_clicked = false;
	String offer_type;
	double getGrand;
	RadioButton rupee_radio;
	RadioButton per_radio;
	String[] routt = {};
	String[] rt = {};
	String nprice;
	String[] acv_area;
	String area_name;
	List<String> arrayareaname = new ArrayList<>();
	boolean areaarray = false;
	ArrayList<PrintDto> sales = new ArrayList<PrintDto>();

	/**
	 * Base view ids of the item rows. Each row's views sit at fixed offsets from its base: +0
	 * serial number, +500 item name, +1000 quantity, +1500 price, +5000 unit, +6000 type, +7000
	 * lot. Every loop over this list stops at size() - 1, so the last entry is never read.
	 */
	ArrayList mSnoDataList = new ArrayList();
	ArrayList mRemovedItem = new ArrayList();

	/**
	 * The listeners and buttons compare the selection with the literal "Others", so that entry
	 * must keep this exact text.
	 */
	String[] returnreason = {" Expired items", "Damaged items", "Others"};

	EditText mReasonDesc;
	Spinner mReasonEdit;
	int mItemPos;
	String others;
	double dis ;
	double prnprice;
	ImageView menuhomeimage;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// disreturn is static and set by the discount watcher, so it is reset here to keep an
		// earlier return's discount out of this one.
		BillingConstant.disreturn = 0;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		valuesforarea();

		fa = this;

		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.newbilling_return, vg);

		db = new KeralaBillingdb(getApplicationContext());


		intVariable();
		screenArrangement();

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// Bluetooth is switched off whenever this screen opens.
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.disable();
		}



		// The home image opens SaleandShop without finishing this screen.
		menuhomeimage.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(ReturnScreen.this,SaleandShop.class);
				startActivity(in);

			}
		});



		mRouteEdit.setEnabled(true);


		mReasonEdit.setFocusable(true);

		// The first area is the default; its name drives the route query below.
		mAreaEdit.setText(acv_area[0]);

		mAreaEdit.setBackgroundDrawable(null);


		// With focus switched off, the keyboard cannot open on this item name field.
		mDynamicItemNameText.setFocusableInTouchMode(false);
		mDynamicItemNameText.setFocusable(false);

		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line,returnreason);

		mReasonEdit.setBackgroundResource(R.drawable.spinner_border);
		// others is assigned only in this listener, and the print and split handlers read it.
		mReasonEdit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				mReasonEdit.setBackgroundResource(R.drawable.spinner_border);

				others = mReasonEdit.getSelectedItem().toString();
				mRouteEdit.setEnabled(true);
				// "Others" shows the free-text description field; the other choices hide it.
				if (others.equals("Others")) {
					CommonMethods.prtMsg("others" + arg0.getItemAtPosition(arg2));
					mReasonDesc.setVisibility(View.VISIBLE);
				}
				else if(others.equals("Billing mistake")) {
					mReasonDesc.setVisibility(View.GONE);
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReturnScreen.this);

					// set title
					alertDialogBuilder.setTitle("Billing App");

					// set dialog message
					alertDialogBuilder.setMessage("You should enter the correct lotno")
							.setCancelable(false)
							.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {

									dialog.cancel();
								}
							});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();


				} else {
					CommonMethods.prtMsg("fdvgdfvfdv"+arg0.getItemAtPosition(arg2));

					mReasonDesc.setVisibility(View.GONE);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		mReasonEdit.setAdapter(arrayAdapter);


		mheadcontent.setText("Return Sale");

		// A button must be checked before the next line reads the checked id. With none checked
		// the id is -1 and no view would be found.
		rupee_radio.setChecked(true);

		int selected = dis_type.getCheckedRadioButtonId();
		// offer_type is the label of the checked button: "%" means a percentage discount, anything
		// else a rupee amount.
		offer_type = ((RadioButton) findViewById(selected)).getText().toString();

		mRouteEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				CommonMethods.prtMsg("m focus:::::::::::::::");


			}
		});

		mDiscountEdit.setEnabled(false);
		mAmountPaidEdit.setEnabled(false);


		// Any null area name counts as no area. The dialog cannot be cancelled and its button
		// opens MenuScreen.
		if (!areaarray) {
			for (String s : arrayareaname) {
				if (s == null) {
					areaarray = true;
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReturnScreen.this);

					// set title
					alertDialogBuilder.setTitle("Billing App");

					// set dialog message
					alertDialogBuilder.setMessage("Sorry There is no Area ")
							.setCancelable(false)
							.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									Intent in = new Intent(ReturnScreen.this, MenuScreen.class);
									startActivity(in);
									dialog.cancel();
								}
							});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();
				}
			} // end of array for
		}

		mShopNameEdit.setEnabled(false);
		mRouteEdit.setEnabled(true);
		mAmountRecivedEdit.setEnabled(false);
		// Touching the shop field clears shop and address before showing the list. Returning false
		// leaves the touch unconsumed, so the field's own handling still runs.
		mShopNameEdit.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {

				mShopNameEdit.setEnabled(true);

				mShopNameEdit.showDropDown();
				mShopNameEdit.requestFocus();

				mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);

				mShopNameEdit.setText("");
				mShopAddressEdit.setText("");


				return false;
			}
		});

		// Touching the route field clears route, shop and address before showing the list; the
		// touch is not consumed.
		mRouteEdit.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {


				CommonMethods.prtMsg("enabled route::::::::::::::::::::::");

				mRouteEdit.setText("");
				mShopNameEdit.setText("");
				mShopAddressEdit.setText("");

				mRouteEdit.setEnabled(true);
				mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);

				mRouteEdit.showDropDown();
				mRouteEdit.requestFocus();

				return false;
			}
		});


		mRouteEdit.setEnabled(true);





		// The area name selects the area id, which in turn selects that area's routes; their names
		// fill routt for the route dropdown.
		area_name = mAreaEdit.getText().toString();
		CommonMethods.prtMsg("selection:::area_name:::::::::" + area_name);

		// quotes in the area name are doubled so they stay inside the SQL literal
		String q = "SELECT * FROM billRouteList WHERE area_Id = '"
				+ queryAreaId("SELECT * FROM Ecplarealist WHERE area_Name='" + area_name.replace("'", "''") + "'") + "'";

		routedto = queryrouteDB(q);
		CommonMethods.prtMsg("The routedtosize is ::::::::" + routedto.size());
		if (routedto != null && routedto.size() != 0 && !routedto.contains("0")) {
			routt = new String[routedto.size()];
			for (int i = 0; i < routedto.size(); i++) {

				routt[i] = routedto.get(i).getRoute_name();
				CommonMethods.prtMsg("The getRoute_name() size is ::::::::" + routt[i]);

				ArrayAdapter<String> routenameadapter = new ArrayAdapter<String>(ReturnScreen.this, R.layout.route_adapter, routt);
				routenameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
				mRouteEdit.setAdapter(routenameadapter);
				mRouteEdit.setTextColor(Color.BLACK);
				// The area is fixed once routes are loaded.
				mAreaEdit.setEnabled(false);
				mRouteEdit.setEnabled(true);

				mRouteEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {

						mShopNameEdit.setText("");
						mShopAddressEdit.setText("");

						mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);

						// With two or more rows, choosing a route hides rows 1 to table_count - 1
						// and clears every total. Row layouts are found at i + 4000 and i + 10000.
						// For table_count 3, layouts 4001, 4002, 10001 and 10002 are hidden.
						if (table_count >= 2) {
							for (int i = 1; i < table_count; i++) {

								int b = i + 4000;
								CommonMethods.prtMsg("valeeee:::::::::" + b);
								mDynamicItemsTextLayout = (LinearLayout) findViewById(b);
								mDynamicItemsTextLayout.setVisibility(View.GONE);

								int p = i + 10000;
								mDynamicItemsTextLayout1 = (LinearLayout) findViewById(p);
								mDynamicItemsTextLayout1.setVisibility(View.GONE);
							}

							// The row whose serial view has id table_count is renumbered 1.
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

							for (int i = 0; i < mSnoDataList.size() - 1; i++) {

								mSnoDataList.remove(i);
							}
							CommonMethods.prtMsg("called inside lopppioi");
						}
						mShopFromOnCreat = false;



						preloaderStart1();

						// The main route id is always the first route's. The sub route id is the
						// clicked route's when the area has more than one route, else the first's.
						// Any exception is swallowed and leaves the previous ids in place.
						try {
							BillingConstant.mMainRouteId = routedto.get(0).getRoute_id();
							if (routedto.size() > 1) {
								BillingConstant.mSubRouteId = routedto.get(position).getRoute_id();
							} else {
								BillingConstant.mSubRouteId = routedto.get(0).getRoute_id();
							}
						} catch (Exception e) {
						}

					}
				});
			}   //end of single for.....
		}   // end of if null
		else {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReturnScreen.this);

			// set title
			alertDialogBuilder.setTitle("Billing App");
			CommonMethods.prtMsg("The entered is ::::::::"+routedto.size());

			// set dialog message
			alertDialogBuilder.setMessage("No data found!!")
					.setCancelable(false)
					.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							dialog.cancel();
							Intent in = new Intent(ReturnScreen.this, MenuScreen.class);
							startActivity(in);
						}
					});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
		}    //end of else
		mShopNameEdit.setText("");
		mShopAddressEdit.setText("");
		preloaderStart1();






		// When return_route is false the first route is the default. Otherwise the route saved
		// under return_route_value is restored by its position in the adapter.
		returnroute = pref.getBoolean("return_route", false);
		if(!returnroute){
			firstRouteValue(routt[0]);
			CommonMethods.prtMsg("returnroute route in sale screen roi is::::::" + returnroute + "return_routeValue::" + return_routeValue);
		} else {
			CommonMethods.prtMsg("returnroute route in sale screen roi is::in else::::" + returnroute + "return_routeValue::" + return_routeValue);
		}



		return_routeValue = pref.getString("return_route_value","");
		CommonMethods.prtMsg("returnroute route in sale screen roi is::::::" + returnroute + "return_routeValue::" + return_routeValue);


		CommonMethods.prtMsg("returnroute route while chosing route is:::::::" + returnroute);
		// On both branches below, main and sub route ids come from the first route, whatever route
		// is shown.
		if(!returnroute){
			mRouteEdit.setText(routt[0]);
			try {
				BillingConstant.mMainRouteId = routedto.get(0).getRoute_id();
				if (routedto.size() > 1) {
					BillingConstant.mSubRouteId  = routedto.get(0).getRoute_id();
				} else {
					BillingConstant.mSubRouteId = routedto.get(0).getRoute_id();
				}
			} catch (Exception e) {
			}


			CommonMethods.prtMsg("returnroute route while chosing route is:::in if::::" + returnroute);
		} else {

			String myString = return_routeValue;
			CommonMethods.prtMsg("myString:::::::" +myString + routt);
			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(ReturnScreen.this, R.layout.route_adapter, routt);
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mRouteEdit.setAdapter(spinnerArrayAdapter);
			ArrayAdapter myAdap = (ArrayAdapter) mRouteEdit.getAdapter();
			int spinnerPosition = myAdap.getPosition(myString);

			//set the default according to value
			CommonMethods.prtMsg("myAdap.getPosition(myString):"+ myString + "spinnerPosition" + spinnerPosition +  routt + myAdap.getPosition(myString));

			mRouteEdit.setText(routt[spinnerPosition]);

			try {
				BillingConstant.mMainRouteId = routedto.get(0).getRoute_id();
				if (routedto.size() > 1) {
					BillingConstant.mSubRouteId  = routedto.get(0).getRoute_id();
				} else {
					BillingConstant.mSubRouteId = routedto.get(0) .getRoute_id();
				}
			} catch (Exception e) {
			}
			CommonMethods.prtMsg("myAdap.getPosition(myString):" + myString + routt + myAdap.getPosition(myString));
			CommonMethods.prtMsg("returnroute route while chosing route is::in elkse:::::" + returnroute);
		}

		CommonMethods.prtMsg("route ::::::::::::is::::::"+routt[0]);



		// Recomputes the net amount on every discount edit. The base nprice is the price plus
		// mVatTax and mOtherTax; an empty price counts as 0.0. Each mDiscountEdit.setText inside
		// this method fires the watcher again with the new text.
		mDiscountEdit.addTextChangedListener(new TextWatcher() {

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

				if (mPriceEdit.getText().toString().equalsIgnoreCase("")) {
					nprice = "0.0";
				} else {

					nprice = String.valueOf(Double.parseDouble(mPriceEdit.getText()
							.toString())+mVatTax+mOtherTax);
				}
				// Percent mode rejects values above 100 with a toast, clears the field and falls
				// back to nprice. Example: nprice 200 with 10 gives a discount of 20 and a net of
				// 180.00.
				if (offer_type.equalsIgnoreCase("%")) {



					if (String.valueOf(s).length() > 0) {
						if (String.valueOf(s).length() >= 1) {
							// A lone "-", "0" or "+" is cleared rather than parsed.
							if (String.valueOf(s).equalsIgnoreCase("-")
									|| String.valueOf(s).equalsIgnoreCase("0")
									|| String.valueOf(s).equalsIgnoreCase("+")) {
								CommonMethods.prtMsg("point methos:::");
								mDiscountEdit.setText("");
							} else {

								// A leading "." becomes "0." with the cursor after it, so the text
								// parses as a number.
								if (mDiscountEdit.getText().toString().startsWith(".")) {
									mDiscountEdit.setText("0.");
									mDiscountEdit.setSelection(2);
								} else {

									if (!mDiscountEdit.getText().toString().trim()
											.equalsIgnoreCase("0")
											&& !mDiscountEdit.getText().toString()
											.trim().equalsIgnoreCase("0.0")
											&& mDiscountEdit.length() > 0) {
										if (Double.parseDouble(mDiscountEdit.getText().toString()) > 100) {
											Toast.makeText(getApplicationContext(),"Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
											mDiscountEdit.setText("");
											mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
										} else {

											mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(grandTotal())));
											// settotprice follows the discounted net here; the
											// print handler later overwrites it with the
											// undiscounted price.
											BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString().trim());
										}

									} else if (mDiscountEdit.length() <= 0) {
										mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
									}else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
										mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
									}

									if (!mDiscountEdit.getText().toString().trim()
											.equalsIgnoreCase("0")
											&& !mDiscountEdit.getText().toString()
											.trim().equalsIgnoreCase("0.0")
											&& mDiscountEdit.length() > 0) {
										if (Double.parseDouble(mDiscountEdit.getText().toString()) > 100) {
											Toast.makeText(getApplicationContext(),"Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
											mDiscountEdit.setText("");
											mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
										} else {

											mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(grandTotal())));
											BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString().trim());
										}

									} else if (mDiscountEdit.length() <= 0) {
										mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
									}else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
										mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
									}
								}
							}

						} else {
							if (!mDiscountEdit.getText().toString().trim()
									.equalsIgnoreCase("0")
									&& !mDiscountEdit.getText().toString().trim()
									.equalsIgnoreCase("0.0")
									&& mDiscountEdit.length() > 0) {
								if (Double.parseDouble(mDiscountEdit.getText().toString()) > 100){
									Toast.makeText(getApplicationContext(),"Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
									mDiscountEdit.setText("");
									mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
								} else {

									mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(grandTotal())));
									BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString().trim());
								}

							} else if (mDiscountEdit.length() <= 0) {
								mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
							}else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
								mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
							}
						}
					} else {
						// An empty discount shows nprice as it is, without two-decimal formatting.
						mNetAmountEdit.setText(nprice);
					}


				} else {


					// Rupee mode rejects a discount larger than nprice. Example: nprice 200 with
					// 15 gives 185.00; 250 is rejected.
					if (String.valueOf(s).length() > 0) {
						if (String.valueOf(s).length() >= 1) {
							if (String.valueOf(s).equalsIgnoreCase("-")
									|| String.valueOf(s).equalsIgnoreCase("0")
									|| String.valueOf(s).equalsIgnoreCase("+")) {
								CommonMethods.prtMsg("point methos:::");
								mDiscountEdit.setText("");
							} else {

								if (mDiscountEdit.getText().toString().startsWith(".")) {
									mDiscountEdit.setText("0.");
									mDiscountEdit.setSelection(2);
								} else {
									if (!mDiscountEdit.getText().toString().trim().equalsIgnoreCase("") && !mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0.0") && mDiscountEdit.length() > 0){
										if (Double.parseDouble(mDiscountEdit.getText().toString()) > Double.parseDouble(nprice)) {
											Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
											mDiscountEdit.setText("");
											mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
										} else {
											mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(grandTotalRs())));
											BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString().trim());
										}

									}else if (mDiscountEdit.length() <= 0) {
										mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
									}else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
										mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
									}
								}
							}
						} else {

							if (!mDiscountEdit.getText().toString().trim().equalsIgnoreCase("") && !mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0.0") && mDiscountEdit.length() > 0){
								if (Double.parseDouble(mDiscountEdit.getText().toString()) > Double.parseDouble(nprice)) {
									Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
									mDiscountEdit.setText("");
									mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
								} else {
									mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(grandTotalRs())));
									BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString().trim());
								}

							}else if (mDiscountEdit.length() <= 0) {
								mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
							}else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
								mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
							}
						}

					} else {
						mNetAmountEdit.setText(nprice);
					}

				}

			}

			// Subtracts the rupee discount from nprice and records it in
			// BillingConstant.disreturn. Throws NumberFormatException when the field does not hold
			// a number.
			private String grandTotalRs() {

				getGrand = Double.parseDouble(mDiscountEdit.getText().toString());
				BillingConstant.disreturn = getGrand;
				double tot = (Double.parseDouble(nprice) - getGrand);
				String tots = Double.toString(tot);
				return tots;
			}

			// disreturn gets nprice * percent / 100 and the net is nprice minus that. Example: 250
			// at 4 gives disreturn 10.0 and a net of 240.0.
			private String grandTotal() {

				getGrand = Double.parseDouble(mDiscountEdit.getText().toString());
				Double getPercentage = (Double.parseDouble(nprice) * getGrand);
				Double calc1 = getPercentage / 100;
				BillingConstant.disreturn = calc1;
				double tot = (Double.parseDouble(nprice) - calc1);
				String tots = Double.toString(tot);
				return tots;

			}
		});

		// Switching to percent needs a route in routt and a shop in rt. The discount is then
		// cleared and the net reset to the bare price, without mVatTax and mOtherTax. Without
		// them, the dialog rechecks the rupee button and moves focus to the route or shop field.
		per_radio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)){


					if (mPriceEdit.getText().toString().equalsIgnoreCase("")) {
						prnprice = 0;
					} else {
						prnprice =  Double.parseDouble(mPriceEdit.getText().toString());
					}
					mDiscountEdit.setText("");
					mNetAmountEdit.setText(Double.toString(prnprice));



				} else{
					AlertDialog.Builder exit =new AlertDialog.Builder(ReturnScreen.this);
					exit.setTitle("Alert");
					exit.setIcon(R.drawable.alert);
					exit.setCancelable(false);
					exit.setMessage("Please Select the above fields");
					exit.setPositiveButton("Ok",new DialogInterface.OnClickListener()
					{

						@Override
						public void onClick(DialogInterface arg0,int arg1) {
							rupee_radio.setChecked(true);
							if (mRouteEdit.getText().toString().equalsIgnoreCase("")) {
								mRouteEdit.requestFocus();
							} else {
								mShopNameEdit.requestFocus();
							}
						}
					});

					exit.show();
				}
			}

		});

		rupee_radio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same checks as the percent button, but a failed check leaves the radio selection
				// as it is.
				if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)){


					if (mPriceEdit.getText().toString().equalsIgnoreCase("")) {
						prnprice = 0;
					} else {
						prnprice = Double.parseDouble(mPriceEdit.getText().toString());
					}
					mDiscountEdit.setText("");

					mNetAmountEdit.setText(Double.toString(prnprice));

				} else{
					AlertDialog.Builder exit =new AlertDialog.Builder(ReturnScreen.this);
					exit.setTitle("Alert");
					exit.setIcon(R.drawable.alert);
					exit.setCancelable(false);
					exit.setMessage("Please Select the above fields");
					exit.setPositiveButton("Ok",new DialogInterface.OnClickListener()
					{

						@Override
						public void onClick(DialogInterface arg0,int arg1) {

							if (mRouteEdit.getText().toString().equalsIgnoreCase("")) {
								mRouteEdit.requestFocus();
							} else {
								mShopNameEdit.requestFocus();
							}
						}
					});

					exit.show();
				}

			}

		});



		// Keeps offer_type in step with the checked button; the discount watcher reads it on each
		// edit.
		dis_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// find which radio button is selected
				if (dis_type.getCheckedRadioButtonId() == -1) {
					Toast.makeText(getApplicationContext(), "Select option",Toast.LENGTH_SHORT).show();
				} else {
					int selectedId = checkedId;
					RadioButton radioSexButton = (RadioButton) findViewById(selectedId);
					offer_type = radioSexButton.getText().toString();
					CommonMethods.prtMsg("the selected type is " + offer_type);
				}

				if (offer_type.equalsIgnoreCase("%")) {
					dis_clicked = true;
					CommonMethods.prtMsg("check 2");
					if (mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0")) {
						mDiscountEdit.setText("0");
					}

				} else {
					dis_clicked = false;
					CommonMethods.prtMsg("check 1");
				}
			}

		});


		mPrintBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// call print screen class

				if (mNetAmountEdit.getText().toString().trim().length() > 0) {
					// Net and discount reach BillingConstant before validation, so they are set
					// even when printing is refused below.
					BillingConstant.netreturn = Double.valueOf(mNetAmountEdit.getText().toString());

				}

				if (mDiscountEdit.getText().toString().trim().length() <= 0) {
					BillingConstant.disreturn = 0;
				}

				// With "Others" the stored reason is "Others " plus the description; otherwise it
				// is the spinner text.
				if (others.equals("Others")) {
					reasontext = mReasonDesc.getText().toString().trim();
					CommonMethods.prtMsg("others reasontext::::::::::" + reasontext);
					BillingConstant.reasontext = "Others "+ reasontext;
				} else {
					String sendothers = mReasonEdit.getSelectedItem().toString();
					CommonMethods.prtMsg("others reasontext:::::sendothers:::::" + sendothers);
					BillingConstant.reasontext = sendothers;
				}


				boolean canMove = false;
				// This local move shadows the field; it alone decides whether focus is cleared at
				// the end.
				boolean move = false;


				// Validation pass over every row but the last. The first row whose name is not in
				// offeritems opens the item dialog, unless closeBtnCheck is set; that flag is then
				// reset. Otherwise the first row with an empty quantity keeps its quantity view id
				// in newquanpos. Either case sets canMove, which blocks printing, and ends the
				// loop by moving j past the end.
				for (int j = 0; j < mSnoDataList.size() - 1; j++) {
					// find item id using the loop value

					int mItemNameView = Integer.valueOf(String.valueOf(mSnoDataList.get(j)));
					mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemNameView + 500);
					mDynamicQuantityText = (EditText) findViewById(mItemNameView + 1000);


					if (!offeritems.contains(mDynamicItemNameText.getText().toString().trim())) {

						CommonMethods.prtMsg("qqqqqqqq" +mDynamicItemNameText.getText().toString() +  offeritems + mDynamicItemNameText.getId() + j + mRemovedItem);
						j = mSnoDataList.size();
						newpos = mDynamicItemNameText.getId();
						mItemPos =  mDynamicItemNameText.getId();
						if (newpos != mItemNameID) {

							if (!closeBtnCheck) {
								canMove = true;
								openDialogforItem();
							}


							if (closeBtnCheck) {
								closeBtnCheck = false;
							}

						}

					}

					else {

						if (mDynamicQuantityText.getText().toString().length() <= 0) {
							newquanpos = mItemNameView +1000;
							j = mSnoDataList.size();
							canMove = true;
							move = true;
						}

					}
				}


				if (!canMove) {
					BillingConstant.radiotype = offer_type;
					// The reason is read again from the spinner; "Others" needs a description
					// before anything is built.
					String reasonselectvalue = mReasonEdit.getSelectedItem().toString();
					if (reasonselectvalue.equalsIgnoreCase("Others")) {
						BillingConstant.radiotype = offer_type;


						if (mReasonDesc.getText().toString().length() > 0) {
							if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)&& mDynamicItemlotText != null) {

								// The dealer is the shop text before the first hyphen, e.g.
								// "S12-Main Road" gives "S12".
								String shop = d_name.split("-")[0];
								BillingConstant.r_dealer = shop;


								// Fresh lists are made for every row field. sales_return is
								// cleared instead. After one print it is the same list as sales,
								// so clearing it also empties sales and a second press does not
								// add the rows twice.
								BillingConstant.snolist_return = new ArrayList<>();
								BillingConstant.namelist_return = new ArrayList<>();
								BillingConstant.qtylist_return = new ArrayList<>();
								BillingConstant.taxlist_return = new ArrayList<>();
								BillingConstant.pricelist_return = new ArrayList<>();
								BillingConstant.measurelist_return = new ArrayList<>();
								BillingConstant.lotlist_return = new ArrayList<>();
								BillingConstant.typelist_return = new ArrayList<>();


								BillingConstant.sales_return.clear();
								BillingConstant.snolist_return.clear();
								BillingConstant.namelist_return.clear();
								BillingConstant.qtylist_return.clear();
								BillingConstant.taxlist_return.clear();
								BillingConstant.pricelist_return.clear();
								BillingConstant.measurelist_return.clear();
								BillingConstant.lotlist_return.clear();
								BillingConstant.typelist_return.clear();
								// Builds the per-row lists and one PrintDto per row, all in row
								// order.
								for (int i = 0; i < mSnoDataList.size() - 1; i++) {

									mDynamicItemtypeText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 6000);
									// A blank type is written back as "0" so it parses. The stored
									// value is the entry divided by 1000, e.g. 250 becomes 0.25.
									if (mDynamicItemtypeText.getText().toString().length() == 0) {
										mDynamicItemtypeText.setText("0");
									}
									BillingConstant.typelist_return.add(Double.parseDouble(mDynamicItemtypeText.getText().toString()) / 1000);
									CommonMethods.prtMsg("gggggggggggggggggggggggggg typelist_return" + BillingConstant.typelist_return);

									mDynamicItemlotText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 7000);
									BillingConstant.lotlist_return.add(mDynamicItemlotText.getText().toString());
									CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.lotlist_return" + BillingConstant.lotlist_return);

									mDynamicConversionText = (AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
									BillingConstant.measurelist_return.add(mDynamicConversionText.getText().toString());
									CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.measurelist_return" + BillingConstant.measurelist_return);

									mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
									BillingConstant.namelist_return.add(mDynamicItemNameText.getText().toString().trim());
									CommonMethods.prtMsg("gggggggggggggggggggggggggg" + BillingConstant.namelist_return);

									mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
									BillingConstant.qtylist_return.add(mDynamicQuantityText.getText().toString());
									CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist_return);

									mDynamicPriceText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
									// A blank price is written back as "0" before it is listed.
									if (mDynamicPriceText.getText().toString().length() == 0) {
										mDynamicPriceText.setText("0");
									}
									if (mDynamicPriceText != null) {
										BillingConstant.pricelist_return.add(mDynamicPriceText.getText().toString());
									} else {
										BillingConstant.pricelist_return.add(0);
									}

									CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist_return);

									mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
									BillingConstant.snolist_return.add(mDynamicSnoText.getText().toString());


									PrintDto sp = new PrintDto();
									s_n = s_n + 1;

									mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
									String getSno_of_item = mDynamicSnoText.getText().toString();
									sp.setSno(getSno_of_item);

									mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
									String getName_of_item = mDynamicItemNameText.getText().toString().trim();
									CommonMethods.prtMsg(getName_of_item);
									sp.setName(getName_of_item);

									mDynamicItemlotText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 7000);
									String getlot_of_item = mDynamicItemlotText.getText().toString().trim();

									CommonMethods.prtMsg("lot::::::" + getlot_of_item);
									if (getlot_of_item == null) {
										Toast.makeText(getApplicationContext(), "Please Enter the lot no",
												Toast.LENGTH_SHORT).show();
										CommonMethods.prtMsg("Lot validation.... 3");
									} else {


										sp.setLot(getlot_of_item);


									}

									mDynamicItemtypeText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 6000);
									double gettype_of_item;
									if (mDynamicItemtypeText.getText().toString().length() == 0) {
										gettype_of_item = 0;

										CommonMethods.prtMsg("gettype_of_item::::::" + gettype_of_item);
										sp.setTypevalue(String.valueOf(gettype_of_item));
									} else {
										gettype_of_item = Double.parseDouble(mDynamicItemtypeText.getText().toString()) / 1000;

										sp.setTypevalue(String.valueOf(gettype_of_item));

									}
									CommonMethods.prtMsg("gettype_of_item::::::" + gettype_of_item);

									CommonMethods.prtMsg("gettype_of_item::::::" + gettype_of_item);
									mDynamicConversionText = (AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
									String getConv = mDynamicConversionText.getText().toString().trim();
									CommonMethods.prtMsg(getConv);

									sp.setConv(getConv);

									mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
									String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
									CommonMethods.prtMsg(getQuan_of_item);
									sp.setQuantity(getQuan_of_item);

									mDynamicPriceText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);

									if (mDynamicPriceText.getText().toString().trim().length() == 0) {
										String getPrice_of_item = "0";
										CommonMethods.prtMsg(getPrice_of_item);
										sp.setPrice(getPrice_of_item);
									} else {
										String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
										CommonMethods.prtMsg(getPrice_of_item);
										sp.setPrice(getPrice_of_item);
									}


									sales.add(sp);

								}


								if (BillingConstant.rbill == 0) {
								}
								BillingConstant.sales_return = sales;


								String shopname = mShopNameEdit.getText().toString().trim();


								String shopadd = mShopAddressEdit.getText().toString().trim();

								CommonMethods.prtMsg("Lot validation.... 08 "+mPriceEdit.getText().toString());
								// The emptiness checks come first so parseDouble never sees an
								// empty price; a zero price is refused too.
								if (mPriceEdit.getText().toString().equalsIgnoreCase("")
										|| mPriceEdit.getText().toString().length() == 0 || Double.parseDouble(mPriceEdit.getText().toString()) ==0) {

									Toast.makeText(getApplicationContext(),"Please Enter the price",Toast.LENGTH_SHORT).show();
								}  else {

									Double shopprice = Double.parseDouble(mPriceEdit.getText().toString().trim());
									BillingConstant.setShopName = shopname;
									BillingConstant.setShopAdd = shopadd;
									BillingConstant.settotprice = shopprice;
									// These views still point at the last row read in the loop, so
									// only that row's lot and unit are checked.
									if(mDynamicItemlotText.getText().toString().equalsIgnoreCase("")){

										Toast.makeText(getApplicationContext(),"Please Enter the lot", Toast.LENGTH_SHORT).show();
										CommonMethods.prtMsg("Lot validation.... 0");
									} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("")) {

										Toast.makeText(getApplicationContext(),"Please Enter the Unit", Toast.LENGTH_SHORT).show();

									} else {
										// ReturnBillScreen starts only after route, shop,
										// description, price, lot and unit have all passed.
										Intent in = new Intent(ReturnScreen.this, ReturnBillScreen.class);
										Bundle bun = new Bundle();
										bun.putString("button", "printreturn");
										in.putExtras(bun);

										startActivity(in);
									}

								}
							} else {

								Toast.makeText(getApplicationContext(), "Wrong Route", Toast.LENGTH_SHORT).show();
							}
						} else {

							Toast.makeText(getApplicationContext(), "Enter Description", Toast.LENGTH_SHORT).show();
						}
					} else {

						if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {

							String shop = d_name.split("-")[0];
							BillingConstant.r_dealer = shop;

							BillingConstant.snolist_return = new ArrayList<>();
							BillingConstant.namelist_return = new ArrayList<>();
							BillingConstant.qtylist_return = new ArrayList<>();
							BillingConstant.taxlist_return = new ArrayList<>();
							BillingConstant.pricelist_return = new ArrayList<>();
							BillingConstant.measurelist_return = new ArrayList<>();
							BillingConstant.lotlist_return = new ArrayList<>();
							BillingConstant.typelist_return = new ArrayList<>();


							BillingConstant.sales_return.clear();
							BillingConstant.snolist_return.clear();
							BillingConstant.namelist_return.clear();
							BillingConstant.qtylist_return.clear();
							BillingConstant.taxlist_return.clear();
							BillingConstant.pricelist_return.clear();
							BillingConstant.measurelist_return.clear();
							BillingConstant.lotlist_return.clear();
							BillingConstant.typelist_return.clear();


							// Same as the "Others" path, except a blank price goes into
							// pricelist_return as empty text while the PrintDto gets "0".
							for (int i = 0; i < mSnoDataList.size() - 1; i++) {

								mDynamicItemtypeText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 6000);
								if (mDynamicItemtypeText.getText().toString().length() == 0) {
									mDynamicItemtypeText.setText("0");
								}
								BillingConstant.typelist_return.add(Double.parseDouble(mDynamicItemtypeText.getText().toString()) / 1000);
								CommonMethods.prtMsg("gggggggggggggggggggggggggg typelist_return" + BillingConstant.typelist_return);

								mDynamicItemlotText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 7000);
								BillingConstant.lotlist_return.add(mDynamicItemlotText.getText().toString());
								CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.lotlist_return" + BillingConstant.lotlist_return);

								mDynamicConversionText = (AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
								BillingConstant.measurelist_return.add(mDynamicConversionText.getText().toString());
								CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.measurelist_return" + BillingConstant.measurelist_return);

								mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
								BillingConstant.namelist_return.add(mDynamicItemNameText.getText().toString().trim());
								CommonMethods.prtMsg("gggggggggggggggggggggggggg" + BillingConstant.namelist_return);

								mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
								BillingConstant.qtylist_return.add(mDynamicQuantityText.getText().toString());
								CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist_return);

								mDynamicPriceText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
								BillingConstant.pricelist_return.add(mDynamicPriceText.getText().toString());
								CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist_return);

								mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
								BillingConstant.snolist_return.add(mDynamicSnoText.getText().toString());


								PrintDto sp = new PrintDto();
								s_n = s_n + 1;

								mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
								String getSno_of_item = mDynamicSnoText.getText().toString();
								sp.setSno(getSno_of_item);

								mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
								String getName_of_item = mDynamicItemNameText.getText().toString().trim();
								CommonMethods.prtMsg(getName_of_item);
								sp.setName(getName_of_item);

								mDynamicItemlotText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 7000);
								String getlot_of_item = mDynamicItemlotText.getText().toString().trim();

								CommonMethods.prtMsg("lot::::::" + getlot_of_item);
								if (getlot_of_item == null) {

									Toast.makeText(getApplicationContext(), "Please Enter the lot no",
											Toast.LENGTH_SHORT).show();
									CommonMethods.prtMsg("Lot validation.... 1");

								} else {


									sp.setLot(getlot_of_item);
								}

								mDynamicItemtypeText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 6000);
								double gettype_of_item;
								if (mDynamicItemtypeText.getText().toString().length() == 0) {
									gettype_of_item = 0;

									CommonMethods.prtMsg("gettype_of_item::::::" + gettype_of_item);
									sp.setTypevalue(String.valueOf(gettype_of_item));
								} else {
									gettype_of_item = Double.parseDouble(mDynamicItemtypeText.getText().toString()) / 1000;
									CommonMethods.prtMsg("gettype_of_item::::::" + gettype_of_item);

									sp.setTypevalue(String.valueOf(gettype_of_item));

									CommonMethods.prtMsg("gettype_of_item::::::" + gettype_of_item);

								}
								mDynamicConversionText = (AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
								String getConv = mDynamicConversionText.getText().toString().trim();
								CommonMethods.prtMsg(getConv);

								sp.setConv(getConv);

								mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
								String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
								CommonMethods.prtMsg(getQuan_of_item);
								sp.setQuantity(getQuan_of_item);

								mDynamicPriceText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
								if (mDynamicPriceText.getText().toString().length() == 0) {
									String getPrice_of_item = "0";
									CommonMethods.prtMsg(getPrice_of_item);
									sp.setPrice(getPrice_of_item);
								} else {
									String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
									CommonMethods.prtMsg(getPrice_of_item);
									sp.setPrice(getPrice_of_item);
								}


								sales.add(sp);

							}


							if (BillingConstant.rbill == 0) {
							}
							BillingConstant.sales_return = sales;


							String shopname = mShopNameEdit.getText().toString().trim();


							String shopadd = mShopAddressEdit.getText().toString().trim();
							String offer_type1 = offer_type;
							BillingConstant.radiotype = offer_type;
							// On this path only an empty price is refused; a zero price goes
							// through.
							if (mPriceEdit.getText().toString().equalsIgnoreCase("")) {

								Toast.makeText(getApplicationContext(),"Please enter the above details", Toast.LENGTH_SHORT).show();


							} else {

								Double shopprice = Double.parseDouble(mPriceEdit.getText().toString().trim());
								// parseDouble throws on an empty net amount, so the net field must
								// hold a number here.
								Double net = Double.parseDouble(mNetAmountEdit.getText().toString().trim());
								BillingConstant.setShopName = shopname;
								BillingConstant.setShopAdd = shopadd;
								BillingConstant.settotprice = shopprice;
								BillingConstant.netreturn = net;


								// An empty discount is written as "0.0"; the watcher leaves the
								// net amount unchanged for that text.
								if (mDiscountEdit.getText().toString().equalsIgnoreCase("") || mDiscountEdit.getText().toString().trim().length() == 0) {
									mDiscountEdit.setText("0.0");
								}else {
									Double mDiscount = Double.parseDouble(mDiscountEdit.getText().toString().trim());

								}
								// As above, this checks the lot and unit of the last row read.
								if(mDynamicItemlotText.getText().toString().equalsIgnoreCase("")){

									Toast.makeText(getApplicationContext(),"Please Enter the lot", Toast.LENGTH_SHORT).show();
									CommonMethods.prtMsg("Lot validation.... 2");

								} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("")) {

									Toast.makeText(getApplicationContext(),"Please Enter the Unit", Toast.LENGTH_SHORT).show();

								} else {
									Intent in = new Intent(ReturnScreen.this, ReturnBillScreen.class);
									Bundle bun = new Bundle();
									bun.putString("button", "printreturn");
									in.putExtras(bun);

									startActivity(in);
								}

							}
						} else {
							Toast.makeText(getApplicationContext(), "Please Enter Correct Above Details",
									Toast.LENGTH_SHORT).show();

						}
					}
				}

				// Focus leaves the quantity field unless validation stopped on an empty quantity.
				if (!move) {
					mDynamicQuantityText.clearFocus();
				}

			}

		});

		// Finishing this screen after opening MenuScreen means Back does not return here.
		mCancelBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(ReturnScreen.this,MenuScreen.class);
				startActivity(in);
				finish();

			}

		});

		// Split sends the rows to ReturnSplitList. Unlike print, an "Others" reason is the
		// description alone, and only the serial, name, quantity and price lists are filled.
		mSplitBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {


				if (others.equals("Others")) {
					reasontext = mReasonDesc.getText().toString().trim();
					CommonMethods.prtMsg("others reasontext::::::::::" + reasontext);
					BillingConstant.reasontext = reasontext;

				} else {

					String sendothers = mReasonEdit.getSelectedItem().toString();
					CommonMethods.prtMsg("others reasontext:::::sendothers:::::" + sendothers);
					BillingConstant.reasontext = sendothers;

				}


				boolean canMovesp = false;
				boolean move = false;

				// Same validation pass as the print button, with canMovesp blocking the split.
				for (int j = 0; j < mSnoDataList.size() - 1; j++) {
					// find item id using the loop value

					int mItemNameView = Integer.valueOf(String.valueOf(mSnoDataList.get(j)));
					mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemNameView + 500);
					mDynamicQuantityText = (EditText) findViewById(mItemNameView + 1000);


					if (!offeritems.contains(mDynamicItemNameText.getText().toString().trim())) {

						CommonMethods.prtMsg("qqqqqqqq" +mDynamicItemNameText.getText().toString() +  offeritems + mDynamicItemNameText.getId() + j + mRemovedItem);
						j = mSnoDataList.size();
						newpos = mDynamicItemNameText.getId();
						mItemPos =  mDynamicItemNameText.getId();
						if (newpos != mItemNameID) {

							if (!closeBtnCheck) {
								canMovesp = true;
								openDialogforItem();
							}


							if (closeBtnCheck) {
								closeBtnCheck = false;
							}

						}

					}

					else {

						if (mDynamicQuantityText.getText().toString().length() <= 0) {
							newquanpos = mItemNameView +1000;
							j = mSnoDataList.size();
							canMovesp = true;
							move = true;
						}

					}
				}




				if (!canMovesp) {

					BillingConstant.snolist_return = new ArrayList<>();
					BillingConstant.namelist_return = new ArrayList<>();
					BillingConstant.qtylist_return = new ArrayList<>();
					BillingConstant.taxlist_return = new ArrayList<>();
					BillingConstant.pricelist_return = new ArrayList<>();

					// As in print, clearing sales_return also empties sales once they are the same
					// list.
					BillingConstant.sales_return.clear();
					BillingConstant.snolist_return.clear();
					BillingConstant.namelist_return.clear();
					BillingConstant.qtylist_return.clear();
					BillingConstant.taxlist_return.clear();
					BillingConstant.pricelist_return.clear();


					if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {

						for (int i = 0; i < mSnoDataList.size() - 1; i++) {

							mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
							BillingConstant.namelist_return.add(mDynamicItemNameText.getText().toString().trim());
							CommonMethods.prtMsg("gggggggggggggggggggggggggg" + BillingConstant.namelist);

							mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
							BillingConstant.qtylist_return.add(mDynamicQuantityText.getText().toString());
							CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist);

							mDynamicPriceText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
							BillingConstant.pricelist_return.add(mDynamicPriceText.getText().toString());
							CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist);

							mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
							BillingConstant.snolist_return.add(mDynamicSnoText.getText().toString());


							PrintDto sp = new PrintDto();
							s_n = s_n + 1;

							mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
							String getSno_of_item = mDynamicSnoText.getText().toString();
							sp.setSno(getSno_of_item);

							mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
							String getName_of_item = mDynamicItemNameText.getText().toString().trim();
							CommonMethods.prtMsg(getName_of_item);
							sp.setName(getName_of_item);

							mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
							String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
							CommonMethods.prtMsg(getQuan_of_item);
							sp.setQuantity(getQuan_of_item);

							mDynamicPriceText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
							String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
							CommonMethods.prtMsg(getPrice_of_item);

							sp.setPrice(getPrice_of_item);

							sales.add(sp);

						}

						BillingConstant.sales_return = sales;


						String shopname = mShopNameEdit.getText().toString().trim();


						String shopadd = mShopAddressEdit.getText().toString().trim();

						// The price must be non-empty here; parseDouble throws on an empty string.
						Double shopprice = Double.parseDouble(mPriceEdit.getText().toString().trim());


						BillingConstant.discount = dis;
						BillingConstant.settotprice = shopprice;
						BillingConstant.setShopName = shopname;
						BillingConstant.setShopAdd = shopadd;
						Intent in = new Intent(ReturnScreen.this, ReturnSplitList.class);
						startActivity(in);

					} else {
						Toast.makeText(getApplicationContext(), "Wrong Route", Toast.LENGTH_SHORT).show();
					}
				}

				if (!move) {
					mDynamicQuantityText.clearFocus();
				}

			}

		});

		// mShopFromOnCreat is true when onCreate ends; only a route pick sets it false.
		mShopFromOnCreat = true;

	}


}
