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
 * Sale screen that shows VAT, other tax and their sum as IGST. It supports a percent or rupee
 * discount, an optional offer section, and either printing a bill or taking a payment against
 * existing credit.
 */
public class IGSTSale extends Add {
	public static Activity fa;
	public static TextView mIGSTTaxEdit;
	static TextView mNetAmountEdit;
	public static TextView mOtherTaxEdit;
	public static TextView mTotalCreditEdit;
	public static TextView mVatEdit;
	public static double mAmountPaindCheck = 0.0;
	String[] acv_area;
	AlertDialog alertDialog;
	String area_name;
	List conversion_factor;
	double creditlimit;
	String d_name;
	String data;
	KeralaBillingdb db;
	double dis;
	RadioGroup dis_type;
	double getDiscount;
	double getGrand;
	String getTax;
	List itemlist_forconversion;
	List items;
	EditText mAmountPaidEdit;
	EditText mAmountRecivedEdit;
	InstantAutoComplete mAreaEdit;
	String mBillType;
	Button mCancelBut;
	EditText mChildSalesOfficeredit;
	TextView mCurrentCreditEdit;
	EditText mDiscountEdit;
	InstantAutoComplete mDynamicConversionText;
	InstantAutoComplete mDynamicConversionTextforOffer;
	InstantAutoComplete mDynamicItemNameText;
	InstantAutoComplete mDynamicItemNameTextforOffer;
	LinearLayout mDynamicItemsTextLayout;
	LinearLayout mDynamicOfferItemLayout;
	TextView mDynamicPriceText;
	EditText mDynamicQuantityText;
	EditText mDynamicQuantityTextforOffer;
	TextView mDynamicSnoText;
	String mHSNItemCode;
	TextView mHedderText;
	int mItemPos;
	Button mOfferButton;
	LinearLayout mOfferHedderLayout;
	TextView mOfferHedderText;
	Spinner mPaymentSpinner;
	TextView mPriceEdit;
	Button mPrintBut;
	InstantAutoComplete mRouteEdit;
	TextView mShopAddressEdit;
	InstantAutoComplete mShopNameEdit;
	String mainRouteId;
	ImageView menuhomeimage;
	String nprice;
	List offeritems;
	String out;
	String out_stand_amt;
	String pay;
	RadioButton per_radio;
	SharedPreferences pref;
	double prnprice;
	String re_id;
	String remaining_credit;
	String remaining_credit_amount;
	String res;
	String return_amount;
	String route_name;
	List<RouteDto> routedto;
	RadioButton rupee_radio;
	String sale_routeValue;
	ToggleButton voiceEnable;
	boolean move = false;
	boolean mShopFromOnCreat = true;
	int s_n = 0;
	int mSnoID = 0;
	/**
	 * Id of the first item-name field: row base 0 + 500.
	 */
	int mItemNameID = 500;
	int newpos = 501;
	int newquanpos = 0;
	int mSnoValue = 0;
	int table_count = 0;
	double mTotalPrice = 0.0;
	double mVatTax = 0.0;
	boolean mDiscountTouch = false;
	double mDiscountAppliedTaxValue = 0.0;
	double mOtherTax = 0.0;
	boolean closeBtnCheck = false;
	boolean closeBtnCheckforOffer = false;
	boolean dis_clicked = false;
	boolean isToggleChecked = false;
	String[] routt = new String[0];
	ArrayList<PrintDto> sales = new ArrayList<>();
	ArrayList<OfferDto> salesoffer = new ArrayList<>();
	ArrayList mCheckItem = new ArrayList<>();
	ArrayList mSnoDataList = new ArrayList<>();
	ArrayList mPriceList = new ArrayList<>();
	ArrayList<String> lst = new ArrayList<>();
	List<TransactionsPostDto> transact = new ArrayList<>();
	private ArrayList<ReportPojo> bildata = new ArrayList<>();
	ArrayList<String> report_lst = new ArrayList<>();
	ArrayList mTaxid = new ArrayList<>();
	ArrayList mTaxValue = new ArrayList<>();
	ArrayList mRemovedItem = new ArrayList<>();
	ArrayList mRefferecnceItem = new ArrayList<>();
	ArrayList mRefferecnceSecondaryPrice = new ArrayList<>();
	List<String> arraytax = new ArrayList<>();
	List<String> arraytaxtype = new ArrayList<>();
	List<String> arraytaxitemname = new ArrayList<>();
	List<String> arrayareaname = new ArrayList<>();
	/**
	 * Replaced in onCreate by the checked radio button's text.
	 */
	String offer_type = "Rs.";
	boolean areaarray = false;
	String[] rt = new String[0];
	boolean offerVisible = false;
	ArrayList mTotalPriceWithoutRound = new ArrayList<>();
	ArrayList mTempTotalPriceWithoutRound = new ArrayList<>();
	ArrayList mTotalVatTaxWithoutRound = new ArrayList<>();
	ArrayList mTotalOtherTaxWithoutRound = new ArrayList<>();
	boolean saleroute = false;
	boolean json_valid = false;
	double mTotalVatTaxPercentage = 0.0;
	double mTotalOtherTaxPercentage = 0.0;
	/**
	 * Order of the payment spinner. " Cash" keeps its leading space, and that text is what is
	 * saved.
	 */
	String[] payment = { " Cash", "Credit", "CashCredit", "Cheque", "Complementary" };
	protected boolean isQrcode = false;
	/**
	 * Offer-row counterpart of mItemNameID, used the same way in the print check.
	 */
	int mItemIDforOffer = 14000;
	int newposforOffer = 10501;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		/** Calling BILLING constant List Clear **/
		BillingConstant.mTaxid.clear();
		// These BillingConstant lists are static and outlive a single screen, so they are emptied
		// before a new sale starts.
		BillingConstant.mTaxValue.clear();
		BillingConstant.mHSNItemCode.clear();

		/** Initializing BLUETOOTH ***/
		// sets the bluetooth manager object bluetooth.
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// function to enable bluetooth.
		if (!mBluetoothAdapter.isEnabled()) {
			// Switches the adapter on without asking whenever it is off.
			mBluetoothAdapter.enable();
		}
		// BLUETOOTH END
		/** QRCODE ****/
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			String data = extras.getString("qrcode", null);
			// Only the exact extra "isThere", in any case, marks a QR-code start. When set,
			// touching the shop field keeps it disabled.
			if (data != null && data.equalsIgnoreCase("isThere")) {
				isQrcode = true;
			}
		}
		CommonMethods.prtMsg("Qrcode available : " + isQrcode);
		/** QRCODE END ****/
		valuesforarea();

		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		// The sale layout is placed inside the parent's view_content container.
		View.inflate(this, R.layout.gst_layout, vg);
		try {
			/** KeralaBillingdb Obj **/
			db = new KeralaBillingdb(getApplicationContext());
			// Route ids start at 0 and are filled by a route selection. Print refuses to run while
			// either is 0.
			BillingConstant.getRouteId = 0;
			BillingConstant.mainRouteId = 0;
			BillingConstant.mShortItemName.clear();
			BillingConstant.mOriginalItemName.clear();
			/** ASSIGNING TEXT VIEW INSTANCE VALUE FROM XML ( LISTING ) **/
			intVariable();
			/** ASSIGNING OTHER SCREEN LISTING EVENT FOR PROJECT ( LISTING ) **/
			screenArrangement();
			fa = this;
			pref = PreferenceManager.getDefaultSharedPreferences(this);
			mBillType = pref.getString("bill_type", "");
			// Only the header text differs for manual billing.
			if (mBillType.equalsIgnoreCase("manualbilling"))
				mHedderText.setText("Make A Manual Bill");
			else
				mHedderText.setText("Make A Sale");
			mDynamicConversionText.setEnabled(false);

			mDynamicItemNameText.setFocusableInTouchMode(false);
			mDynamicItemNameText.setFocusable(false);
			mDynamicItemNameText.setEnabled(false);

			BillingConstant.mTaxid.clear();
			BillingConstant.mTaxValue.clear();
			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, payment);
			mPaymentSpinner.setBackgroundResource(R.drawable.spinner_border);
			mPaymentSpinner.setAdapter(arrayAdapter);
		} catch (Exception e) {
		}
		menuhomeimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(IGSTSale.this, SaleandShop.class);
				startActivity(in);
			}
		});

		mAreaEdit.setText(acv_area[0]);
		mAreaEdit.setBackgroundDrawable(null);

		BillingConstant.discount_percent = false;
		BillingConstant.discount_rupees = false;

		rupee_radio.setChecked(false);
		// Percent starts checked, and offer_type is read from the checked button below.
		per_radio.setChecked(true);

		int selected = dis_type.getCheckedRadioButtonId();
		offer_type = ((RadioButton) findViewById(selected)).getText().toString();
		mDiscountEdit.setEnabled(false);
		mAmountPaidEdit.setEnabled(false);

		BillingConstant.mIsOffer = 0;
		mRouteEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				CommonMethods.prtMsg("m focus:::::::::::::::");
			}
		});
		per_radio.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				{
					// The discount type may change only after a listed route and a shop found in
					// rt are chosen.
					if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
						if (mPriceEdit.getText().toString().equalsIgnoreCase("")) {
							prnprice = 0;
						} else {
							// prnprice = gross + VAT + other tax. An empty gross gives 0.
							prnprice = Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax;
						}
						mDiscountEdit.setText("");
						mDefaultPrice();
						mTaxCalculation();

					} else {
						AlertDialog.Builder exit = new AlertDialog.Builder(IGSTSale.this);
						exit.setTitle("Alert");
						exit.setIcon(R.drawable.alert);
						exit.setCancelable(false);
						exit.setMessage("Please Select the above fields");
						exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// After the alert, rupee is checked again, and focus goes to
								// whichever of route or shop is still missing.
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
			}
		});
		rupee_radio.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
					if (mPriceEdit.getText().toString().equalsIgnoreCase("")) {
						prnprice = 0;
					} else {
						prnprice = Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax;
					}
					mDiscountEdit.setText("");
					mDefaultPrice();
					mTaxCalculation();

				} else {
					AlertDialog.Builder exit = new AlertDialog.Builder(IGSTSale.this);
					exit.setTitle("Alert");
					exit.setIcon(R.drawable.alert);
					exit.setCancelable(false);
					exit.setMessage("Please Select the above fields");
					exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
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

		mOfferButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Toggles the offer header, offer heading and offer rows together. Print reads
				// offer rows only while the header is visible.
				if (!offerVisible) {
					offerVisible = true;
					mOfferHedderText.setVisibility(View.VISIBLE);
					mOfferHedderLayout.setVisibility(View.VISIBLE);
					mDynamicOfferItemLayout.setVisibility(View.VISIBLE);
				} else {
					offerVisible = false;
					mOfferHedderText.setVisibility(View.GONE);
					mOfferHedderLayout.setVisibility(View.GONE);
					mDynamicOfferItemLayout.setVisibility(View.GONE);
				}
			}
		});
		// area
		if (!areaarray) {
			// Any null area name shows a "no area" alert whose button goes to the menu.
			for (String area : arrayareaname) {
				if (area == null) {
					areaarray = true;
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IGSTSale.this);
					alertDialogBuilder.setTitle("ECPL");
					alertDialogBuilder.setMessage("Sorry There is no Area ").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							Intent in = new Intent(IGSTSale.this, MenuScreen.class);
							startActivity(in);
							dialog.cancel();

						}

					});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			}
		}

		mShopNameEdit.setEnabled(false);
		mRouteEdit.setEnabled(true);
		mAmountRecivedEdit.setEnabled(false);

		mShopNameEdit.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (isQrcode) {
					mShopNameEdit.setEnabled(false);
				} else {
					mShopNameEdit.setEnabled(true);
				}
				// Each touch clears the shop name and address, so a shop must be picked again from
				// the list.
				mShopNameEdit.setText("");
				mShopAddressEdit.setText("");

				mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
				mShopNameEdit.showDropDown();
				mShopNameEdit.requestFocus();
				mDynamicItemNameText.setEnabled(true);
				return false;
			}
		});

		mRouteEdit.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				CommonMethods.prtMsg("enabled route::::::::::::::::::::::");
				mRouteEdit.setText("");
				mShopNameEdit.setText("");
				mShopAddressEdit.setText("");
				mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
				mRouteEdit.dismissDropDown();
				mShopNameEdit.dismissDropDown();
				mRouteEdit.showDropDown();
				mRouteEdit.requestFocus();
				// Shops are reloaded only while mRefferecnceItem is empty.
				if (mRefferecnceItem.size() > 0) {

				} else {
					mShopFromOnCreat = false;
					preloaderStart1();
				}
				return false;
			}
		});

		area_name = mAreaEdit.getText().toString();
		String q = "SELECT * FROM billRouteList";
		routedto = new ArrayList<RouteDto>();
		routedto = queryrouteDB(q);
		routt = new String[routedto.size()];
		// Routes come from billRouteList. With none, an alert sends the user to the menu.
		if (routedto != null && routedto.size() != 0 && (!routedto.contains("0"))) {
			for (int i = 0; i < routedto.size(); i++) {
				routt[i] = routedto.get(i).getRoute_name();
				CommonMethods.prtMsg("The getRoute_name() size is ::::::::" + routt[i]);
			}
			ArrayAdapter<String> routenameadapter = new ArrayAdapter<String>(this, R.layout.route_adapter, routt);
			routenameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
			mRouteEdit.setAdapter(routenameadapter);
			mRouteEdit.setTextColor(Color.BLACK);
			mAreaEdit.setEnabled(false);
			CommonMethods.prtMsg("shop name before:::route on itemcli:::::::");
			mRouteEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					mShopNameEdit.setText("");
					mShopAddressEdit.setText("");

					CommonMethods.prtMsg("tablee:::::" + table_count);
					CommonMethods.prtMsg("table:::::" + mSnoDataList.size());
					// Changing route after rows were added hides the extra row layouts, starts
					// numbering at 1 again, and clears all totals and lists.
					if (table_count >= 2) {
						int pos = 0;
						if (mCheckItem.size() > 0) {
							for (int i = 0; i < mCheckItem.size(); i++) {
								if (mCheckItem.get(i).toString().equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
									pos = i;
									CommonMethods.prtMsg("position of selected Item::::::::" + pos);
								}
							}
							mCheckItem.remove(pos);
						}
						for (int i = 0; i < table_count - 1; i++) {
							// Row layout ids start at 4001. For example, a table_count of 3 hides
							// 4001 and 4002.
							int lab = 4000 + 1;
							lab = lab + i;
							CommonMethods.prtMsg("valeeee:::::::::" + lab);
							mDynamicItemsTextLayout = (LinearLayout) findViewById(lab);
							mDynamicItemsTextLayout.setVisibility(View.GONE);

						}

						// The serial view used here is the one whose id equals table_count.
						mDynamicSnoText = (TextView) findViewById(table_count);
						mDynamicSnoText.setText("1");
						mSnoValue = 1;
						mVatEdit.setText("");

						mOtherTaxEdit.setText("");
						mIGSTTaxEdit.setText("");
						mPriceEdit.setText("");

						mDiscountEdit.setText("");
						mAmountPaidEdit.setText("0");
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

						// mSnoDataList starts again with only mSnoID.
						mSnoDataList.add(mSnoID);

						d_name = "";
						CommonMethods.prtMsg("called inside lopppioi");
					}

					mShopFromOnCreat = false;
					preloader_ShopDetails();
					try {
						// The main route is always the first loaded route. The sub route is the
						// clicked one when more than one route exists.
						BillingConstant.mMainRouteId = routedto.get(0).getRoute_id();
						if (routedto.size() > 1)
							BillingConstant.mSubRouteId = routedto.get(position).getRoute_id();
						else
							BillingConstant.mSubRouteId = routedto.get(0).getRoute_id();
					} catch (Exception e) {
					}

				}
			});

		} else {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IGSTSale.this);
			alertDialogBuilder.setTitle("ECPL");
			alertDialogBuilder.setMessage("No data found!!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					Intent in = new Intent(IGSTSale.this, MenuScreen.class);
					startActivity(in);

				}

			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}

		mShopNameEdit.setText("");
		mShopAddressEdit.setText("");

		mShopFromOnCreat = true;
		preloaderStart1();

		saleroute = pref.getBoolean("sale_route", false);

		// Uses the first loaded route name.
		firstRouteValue(routt[0]);

		CommonMethods.prtMsg("sale route in sale screen roi is::::::" + saleroute + "sale_routeValue::" + sale_routeValue);

		// Read after firstRouteValue, so that call sees the earlier value of sale_routeValue.
		sale_routeValue = pref.getString("sale_route_value", "");
		CommonMethods.prtMsg("sale route in sale screen roi is::::::" + saleroute + "sale_routeValue::" + sale_routeValue);
		CommonMethods.prtMsg("sale route while chosing route is:::::::" + saleroute);
		// The route field shows Constant.Route_Name, whatever route was loaded above.
		mRouteEdit.setText(Constant.Route_Name);

		CommonMethods.prtMsg("sale route while chosing route is:::in if::::" + saleroute);
		CommonMethods.prtMsg("route ::::::::::::is::::::" + routt[0]);

		// Recomputes the tax and net fields whenever the discount changes. Every setText on
		// mDiscountEdit inside this method runs it again, and every setText on mAmountPaidEdit
		// runs the amount-paid watcher, which refreshes the credit fields.
		mDiscountEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence string, int start, int size, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				CommonMethods.prtMsg("AAAAAAAAAA  " + mDiscountTouch);
				// Nothing is recalculated until mDiscountTouch is set, so programmatic text
				// changes made before then are ignored.
				if (mDiscountTouch) {
					// Clearing the paid amount first makes the credit fields fall back to the
					// whole net amount until a new paid value is written below.
					mAmountPaidEdit.setText("");
					if (mPriceEdit.getText().toString().equalsIgnoreCase("")) {
						nprice = "0.0";

					} else {
						nprice = String.valueOf(Double.parseDouble(mPriceEdit.getText().toString()));
					}

					CommonMethods.prtMsg("vino nprice 111" + nprice + " offertype " + offer_type);
					// offer_type holds the checked radio button's text. "%" means a percent
					// discount, and anything else is treated as rupees.
					if (offer_type.equalsIgnoreCase("%")) {

						if (String.valueOf(s).length() >= 0) {
							if (String.valueOf(s).length() >= 0) {
								// A discount of exactly "0", or a lone "+" or "-", is cleared
								// instead of parsed.
								if (!String.valueOf(s).equalsIgnoreCase("-") && !String.valueOf(s).equalsIgnoreCase("0") && !String.valueOf(s).equalsIgnoreCase("+")) {

									// A lone leading point becomes "0." with the cursor after it,
									// so typing continues after the decimal point.
									if (mDiscountEdit.getText().toString().startsWith(".")) {
										mDiscountEdit.setText("0.");
										mDiscountEdit.setSelection(2);
									} else {
										if (mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0") || mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0.0")
												|| mDiscountEdit.length() <= 0) {
											if (mDiscountEdit.length() <= 0) {
												double net_value = Double.parseDouble(nprice) + mVatTax + mOtherTax;
												mNetAmountEdit.setText("" + String.format("%.2f", net_value));
												mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
											} else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
												double net_value = Double.parseDouble(nprice) + mVatTax + mOtherTax;
												mNetAmountEdit.setText("" + String.format("%.2f", net_value));
												mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
											}
										} else if (Double.parseDouble(mDiscountEdit.getText().toString()) > (100)) {
											// A percent over 100 is refused. The field is cleared
											// and the net is reset to price plus taxes.
											Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", 0).show();
											mDiscountEdit.setText("");
											double net_value = Double.parseDouble(nprice) + mVatTax + mOtherTax;
											mNetAmountEdit.setText("" + String.format("%.2f", net_value));
											mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
											mDefaultPrice();
											mTaxCalculation();
										} else {
											// Whole-bill figure from grandTotal(). The per-line
											// pass below replaces it.
											double net_value = Double.parseDouble(grandTotal()) + mVatTax + mOtherTax;
											mNetAmountEdit.setText("" + String.format("%.2f", net_value));
											mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
											BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString().trim());
										}
									}

								} else {
									CommonMethods.prtMsg("point methos:::");
									mDiscountEdit.setText("");
								}
								// Second pass, which runs after the whole-bill figure above. It
								// resets the tax totals and recomputes VAT, other tax and the net
								// amount line by line, so these per-line results overwrite the net
								// and paid values set just before.
								mPriceList = new ArrayList<String>();
								mTotalPrice = 0.0;
								mVatTax = 0.0;
								mOtherTax = 0.0;
								mTempTotalPriceWithoutRound = new ArrayList();
								for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {

									// Each row's views are found by offset from its base id in
									// mSnoDataList: +0 serial, +500 item name, +1000 quantity,
									// +1500 price, +5000 conversion unit. A row is skipped only if
									// its price text is empty.
									mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);

									mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
									mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i).toString())) + 5000);

									CommonMethods.prtMsg("vino:: price::size" + mTotalPriceWithoutRound.size() + "iiiii" + i + "price::::::"
											+ mDynamicPriceText.getText().toString());
									if (mDynamicPriceText.getText().toString().length() > 0) {

										mPriceList.add("" + mDynamicPriceText.getText().toString());
										CommonMethods.prtMsg("llll Priya3333333" + mTaxid + "   " + mTaxid.size());
										boolean mProcess = false;
										// mTaxid and mTaxValue are parallel lists. Keys are "vat"
										// or "other" followed by the item name, and the value at
										// the same index is that tax's rate in percent.
										for (int x = 0; x < mTaxid.size(); x++) {
											if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
												CommonMethods.prtMsg("llll" + mTaxid);
												CommonMethods.prtMsg("TEST TAX VALUE   " + mTaxid);
												if (mDynamicPriceText.getText().toString().length() > 0) {
													CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
													CommonMethods.prtMsg("TEST TAX VALUE1   " + mTaxValue.get(x));
													if (String.valueOf(s).equalsIgnoreCase("0") && String.valueOf(s).length() <= 0) {
														CommonMethods.prtMsg("string length::::in else %%%%%%" + String.valueOf(s).length());
														mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
														mDiscountEdit.setText("");
														CommonMethods.prtMsg("in 2ndelse mtotaolvat::" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price" + mDynamicPriceText.getText().toString());
													} else {
														CommonMethods.prtMsg("string length::::in %%%%%%" + String.valueOf(s).length());
														if (mDiscountEdit.getText().toString().length() > 0) {
															// With a percent discount, the tax is charged on the
															// discounted line. For example, a line of 100 at 10%
															// becomes 90, and a 5% rate on 90 adds 4.5.
															double taxValue = ((Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) * Double.valueOf(mDiscountEdit.getText().toString())) / 100);
															taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - taxValue;
															CommonMethods.prtMsg("discount Price ::::::::::: " + taxValue + "   " + mTotalPriceWithoutRound.get(i).toString());
															CommonMethods.prtMsg("tax Test ::::::  Price  " + taxValue + "   " + mDiscountEdit.getText().toString() + "     "
																	+ mTotalPriceWithoutRound.get(i).toString());

															mDiscountAppliedTaxValue = taxValue;
															CommonMethods.prtMsg("TEST TAX VALUE2   " + mTotalPriceWithoutRound.get(i).toString() + "      " + taxValue + "    " + mTotalPriceWithoutRound.get(i));

															mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100);

															mProcess = true;
														} else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
															mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
															CommonMethods.prtMsg("vinooo in else if mtotaolvat::%%" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price" + mDynamicPriceText.getText().toString());
														} else {
															mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
															CommonMethods.prtMsg("vinooo in else if mtotaolvat::%%%%%%%" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price" + mDynamicPriceText.getText().toString());
														}
													}
												}

											} else if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
												if (mDynamicPriceText.getText().toString().length() > 0) {
													if (mDiscountEdit.getText().toString().trim().length() > 0) {
														double taxValue = ((Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) * Double.valueOf(mDiscountEdit.getText().toString())) / 100);
														taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - taxValue;
														mDiscountAppliedTaxValue = taxValue;
														mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100);
														mProcess = true;
													} else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
														mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
														CommonMethods.prtMsg("vinooo in else if mtotaolvat::%% other " + mTaxValue.get(x) + "mOtherTax::" + mOtherTax + "price"
																+ mDynamicPriceText.getText().toString());
													} else {
														mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
														CommonMethods.prtMsg("vinooo in else if mtotaolvat::%%%%%%%" + mTaxValue.get(x) + "mOtherTax::" + mOtherTax + "price"
																+ mDynamicPriceText.getText().toString());
													}

												}
											} else if (x == mTaxid.size() - 1) {
												// Only on the last tax entry, and only if no
												// discounted tax was applied to this row: the
												// undiscounted line total is kept as the row's
												// printable price.
												if (!mProcess) {
													mTempTotalPriceWithoutRound.add((mTotalPriceWithoutRound.get(i).toString()));
												}
											}
										}
									}
									// mDiscountAppliedTaxValue keeps the last discounted line
									// price computed, and it is appended once per row whether or
									// not this row set it.
									mTempTotalPriceWithoutRound.add(mDiscountAppliedTaxValue);
								}
								mVatEdit.setText("" + String.format("%.2f", mVatTax));
								mOtherTaxEdit.setText("" + String.format("%.2f", mOtherTax));
								double mTempAmt = mVatTax + mOtherTax;
								// The IGST field shows VAT plus other tax. For example, 9.00 +
								// 3.00 shows 12.00.
								mIGSTTaxEdit.setText("" + String.format("%.2f", mTempAmt));
								CommonMethods.prtMsg("vinooo in else if mtotaolvat::%%12122" + mOtherTax);
								double mPriceCheck = 0;

								// BillingConstant.mSalePrintablePrice shares this list, not a
								// copy. The print loop reads it by row index when a discount is
								// entered.
								BillingConstant.mSalePrintablePrice = mTempTotalPriceWithoutRound;
								// With a discount, the discounted row prices are summed. Without
								// one, the undiscounted line totals are summed.
								if (mDiscountEdit.getText().toString().trim().length() > 0) {
									for (int j = 0; j < mTempTotalPriceWithoutRound.size(); j++) {
										mPriceCheck = mPriceCheck + Double.valueOf(mTempTotalPriceWithoutRound.get(j).toString());
									}
								} else {
									for (int j = 0; j < mTotalPriceWithoutRound.size(); j++) {
										mPriceCheck = mPriceCheck + Double.valueOf(mTotalPriceWithoutRound.get(j).toString());
									}
								}

								CommonMethods.prtMsg("GGGGGG" + mPriceCheck);

								// Net = VAT + other tax + line sum. The amount paid is pre-filled
								// with the same net value.
								mNetAmountEdit.setText("" + String.format("%.2f", mVatTax + mOtherTax + mPriceCheck));
								mAmountPaidEdit.setText("" + String.format("%.2f", mVatTax + mOtherTax + mPriceCheck));

							}

						} else {
							mDefaultPrice();
							mTaxCalculation();
						}

					} else {
						CommonMethods.prtMsg("vino nprice 111 entered in RS>>> rupees offertype " + nprice);
						CommonMethods.prtMsg("vino nprice 111" + nprice);
						if (String.valueOf(s).length() >= 0) {
							if (String.valueOf(s).length() >= 0) {
								if (!String.valueOf(s).equalsIgnoreCase("-") && !String.valueOf(s).equalsIgnoreCase("0") && !String.valueOf(s).equalsIgnoreCase("+")) {

									if (mDiscountEdit.getText().toString().startsWith(".")) {
										mDiscountEdit.setText("0.");
										mDiscountEdit.setSelection(2);
									} else {
										if (mDiscountEdit.getText().toString().trim().equalsIgnoreCase("") || mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0.0")
												|| mDiscountEdit.length() <= 0) {
											if (mDiscountEdit.length() <= 0) {
												double net_value = Double.parseDouble(nprice) + mVatTax + mOtherTax;
												mNetAmountEdit.setText("" + String.format("%.2f", net_value));
												mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
												CommonMethods.prtMsg("vino mNetAmountEdit 333" + mNetAmountEdit.getText().toString());
											} else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
												double net_value = Double.parseDouble(nprice) + mVatTax + mOtherTax;
												mNetAmountEdit.setText("" + String.format("%.2f", net_value));
												mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
												CommonMethods.prtMsg("vino mNetAmountEdit 444" + mNetAmountEdit.getText().toString());

											}
										} else if (Double.parseDouble(mDiscountEdit.getText().toString()) > Double.parseDouble(nprice)) {
											CommonMethods.prtMsg("vino nprice 222" + nprice + "dis::" + mDiscountEdit.getText().toString() + "mVatTax::" + mVatTax + "mOtherTax::" + mOtherTax);
											// A rupee discount larger than the gross price is
											// refused, and the net goes back to price plus taxes.
											Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", 0).show();
											mDiscountEdit.setText("");
											double net_value = Double.parseDouble(nprice) + mVatTax + mOtherTax;
											mNetAmountEdit.setText("" + String.format("%.2f", net_value));
											mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
											mDefaultPrice();
											mTaxCalculation();
											CommonMethods.prtMsg("vino mNetAmountEdit 111" + mNetAmountEdit.getText().toString());
											CommonMethods.prtMsg("vino nprice 222 after" + nprice + "dis::" + mDiscountEdit.getText().toString() + "mVatTax::" + mVatTax + "mOtherTax::"
													+ mOtherTax);
										} else {
											CommonMethods.prtMsg("vino nprice 111 else discount rupees " + nprice);
											// Whole-bill figure from grandTotalRs(). The per-line
											// pass below replaces it.
											double net_value = Double.parseDouble(grandTotalRs()) + mVatTax + mOtherTax;
											mNetAmountEdit.setText("" + String.format("%.2f", net_value));
											mAmountPaidEdit.setText("" + String.format("%.2f", net_value));
											CommonMethods.prtMsg("vino nprice 111 else net" + net_value);
											BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString().trim());
											CommonMethods.prtMsg("vino mNetAmountEdit 22" + mNetAmountEdit.getText().toString());
										}
									}

								} else {
									CommonMethods.prtMsg("point methos:::");
									mDiscountEdit.setText("");
								}
								mPriceList = new ArrayList<String>();
								mTotalPrice = 0.0;
								mVatTax = 0.0;
								mOtherTax = 0.0;
								mTempTotalPriceWithoutRound = new ArrayList();
								for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {
									CommonMethods.prtMsg("vino mTotalPriceWithoutRound::in disocunt" + mTotalPriceWithoutRound.size() + "mTempTotalPriceWithoutRound:" + mTempTotalPriceWithoutRound);

									mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);

									mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
									mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i).toString())) + 5000);

									CommonMethods.prtMsg("vino mDynamicPriceText::" + i + "  " + mDynamicPriceText.getText().toString());
									if (mDynamicPriceText.getText().toString().length() > 0) {

										mPriceList.add("" + mDynamicPriceText.getText().toString());
										CommonMethods.prtMsg("vino nprice 111 else price" + mPriceList);
										CommonMethods.prtMsg("llll Priya44444444" + mTaxid + "   " + mTaxid.size());
										boolean mProcess = false;
										for (int x = 0; x < mTaxid.size(); x++) {
											if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
												CommonMethods.prtMsg("llll" + mTaxid);
												if (mDynamicPriceText.getText().toString().length() > 0) {
													CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
													if (String.valueOf(s).equalsIgnoreCase("0") && String.valueOf(s).length() <= 0) {
														CommonMethods.prtMsg("string length::::in else" + String.valueOf(s).length());
														mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
														// Every tax entry adds to both printable tax lists,
														// its value to its own list and "0" to the other.
														// This keeps mSalePrintableVatTax and
														// mSalePrintableOtherTax the same length.
														BillingConstant.mSalePrintableVatTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100));
														BillingConstant.mSalePrintableOtherTax.add("0");
														CommonMethods.prtMsg("in 2ndelse mtotaolvat::" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price" + mDynamicPriceText.getText().toString());
													} else {
														CommonMethods.prtMsg("string length::::" + String.valueOf(s).length());
														if (mDiscountEdit.getText().toString().length() > 0) {
															CommonMethods.prtMsg("string length::::enterd in discount" + String.valueOf(s).length() + "d::" + mDiscountEdit.getText().toString().length());
															// A rupee discount is first turned into a percent of
															// the gross price and then applied to each line. KG
															// lines use the shown line price, and EA lines use
															// mTotalPriceWithoutRound at the same index. Any
															// other unit gets no discounted tax here.
															if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {

																// For example, 25 off a gross of 200 is 12.5%. A
																// line of 80 then loses 10 and becomes 70, and a 5%
																// rate on 70 adds 3.5.
																double taxValue = (100 * Double.valueOf(mDiscountEdit.getText().toString()) / Double.valueOf(mPriceEdit.getText()
																		.toString()));
																CommonMethods.prtMsg("vino KG dis::" + mDiscountEdit.getText().toString() + "price::"
																		+ mPriceEdit.getText().toString() + "taxvalue::" + taxValue);

																taxValue = taxValue * Double.valueOf(mDynamicPriceText.getText().toString());

																CommonMethods.prtMsg("vino KG dis::mTotalPriceWithoutRound"
																		+ mDynamicPriceText.getText().toString() + "taxvalue::" + taxValue);

																taxValue = taxValue / 100;
																CommonMethods.prtMsg("vino KG taxvalue::" + taxValue);
																CommonMethods.prtMsg("vino nprice 111 else before vat mTempTotalPriceWithoutRound" + taxValue);

																taxValue = Double.valueOf(mDynamicPriceText.getText().toString()) - taxValue;
																CommonMethods.prtMsg("vino KG dis2nd ::mTotalPriceWithoutRound" + mDynamicPriceText.getText().toString()
																		+ "taxvalue::" + taxValue);
																mDiscountAppliedTaxValue = taxValue;
																CommonMethods.prtMsg("vino nprice 111 else vat mTempTotalPriceWithoutRound" + taxValue + "   "
																		+ mDynamicPriceText.getText().toString());
																mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100);
																CommonMethods.prtMsg("vino nprice 111 else vat taxxx mTempTotalPriceWithoutRound" + taxValue + "   " + mTaxValue.get(x));

																BillingConstant.mSalePrintableVatTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100));
																BillingConstant.mSalePrintableOtherTax.add("0");

																mProcess = true;
																CommonMethods.prtMsg("vino KG mTempTotalPriceWithoutRound::: vino::" + mTotalPriceWithoutRound
																		+ "   mTotalPriceWithoutRound" + mTempTotalPriceWithoutRound + "mVatTax.getText().toString()::" + mVatTax + "tax::"
																		+ mTaxValue.get(x));
															} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {

																// Divides by the gross price field, so an empty or
																// zero gross makes the percent unusable.
																double taxValue = (100 * Double.valueOf(mDiscountEdit.getText().toString())) / Double.valueOf(mPriceEdit.getText().toString());
																CommonMethods.prtMsg("vino EA dis::" + mDiscountEdit.getText().toString() + "price::" + mPriceEdit.getText().toString()
																		+ "taxvalue::" + taxValue);
																taxValue = taxValue * Double.valueOf(mTotalPriceWithoutRound.get(i).toString());
																CommonMethods.prtMsg("vino EA dis::mRefferecnceSecondaryPrice" + mRefferecnceSecondaryPrice.get(i).toString()
																		+ "taxvalue::" + taxValue);
																taxValue = taxValue / 100;

																CommonMethods.prtMsg("vino EA dis taxvalue::" + taxValue);
																taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - taxValue;

																CommonMethods.prtMsg("vino EA dis2nd ::arraysecondaryprice" + mRefferecnceSecondaryPrice.get(i).toString()
																		+ "taxvalue::" + taxValue);

																mDiscountAppliedTaxValue = taxValue;
																mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100);
																BillingConstant.mSalePrintableVatTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100));

																BillingConstant.mSalePrintableOtherTax.add("0");
																mProcess = true;
																CommonMethods.prtMsg("vino EA mTempTotalPriceWithoutRound::: vino::" + mTotalPriceWithoutRound
																		+ "mTotalPriceWithoutRound" + mTempTotalPriceWithoutRound + "mVatTax.getText().toString()::" + mVatTax + "tax::"
																		+ mTaxValue.get(x));
															}

														} else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
															mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
															BillingConstant.mSalePrintableVatTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100));
															BillingConstant.mSalePrintableOtherTax.add("0");
															CommonMethods.prtMsg("vinooo in else if mtotaolvat::" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price" + mDynamicPriceText.getText().toString());
														} else {
															mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
															BillingConstant.mSalePrintableVatTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100));
															BillingConstant.mSalePrintableOtherTax.add("0");
															CommonMethods.prtMsg("in else mtotaolvat::" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price"
																	+ mDynamicPriceText.getText().toString());
														}
													}
												}

											}
											// A separate check from the VAT one above. A key
											// matches at most one of "vat" or "other" for this
											// item name.
											if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
												if (mDynamicPriceText.getText().toString().length() > 0) {
													if (String.valueOf(s).equalsIgnoreCase("0") && String.valueOf(s).length() <= 0) {
														mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
														BillingConstant.mSalePrintableOtherTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100));
														BillingConstant.mSalePrintableVatTax.add("0");
													} else if (mDiscountEdit.getText().toString().length() > 0) {

														if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {

															double taxValue = (100 * Double.valueOf(mDiscountEdit.getText().toString()) / Double.valueOf(mPriceEdit.getText()
																	.toString()));
															CommonMethods.prtMsg("vino KG dis::" + mDiscountEdit.getText().toString() + "price::"
																	+ mPriceEdit.getText().toString() + "taxvalue::" + taxValue);

															taxValue = taxValue * Double.valueOf(mDynamicPriceText.getText().toString());

															CommonMethods.prtMsg("vino KG dis::mTotalPriceWithoutRound"
																	+ mDynamicPriceText.getText().toString() + "taxvalue::" + taxValue);

															taxValue = taxValue / 100;
															CommonMethods.prtMsg("vino KG taxvalue::" + taxValue);
															CommonMethods.prtMsg("vino nprice 111 else before vat mTempTotalPriceWithoutRound" + taxValue);

															taxValue = Double.valueOf(mDynamicPriceText.getText().toString()) - taxValue;
															CommonMethods.prtMsg("vino KG dis2nd ::mTotalPriceWithoutRound" + mDynamicPriceText.getText().toString()
																	+ "taxvalue::" + taxValue);
															mDiscountAppliedTaxValue = taxValue;
															CommonMethods.prtMsg("vino nprice 111 else vat mTempTotalPriceWithoutRound" + taxValue + "   "
																	+ mDynamicPriceText.getText().toString());
															mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100);
															CommonMethods.prtMsg("vino nprice 111 else vat taxxx mTempTotalPriceWithoutRound" + taxValue + "   " + mTaxValue.get(x));

															BillingConstant.mSalePrintableOtherTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100));
															BillingConstant.mSalePrintableVatTax.add("0");
															mProcess = true;
															CommonMethods.prtMsg("vino KG mTempTotalPriceWithoutRound::: vino::" + mTotalPriceWithoutRound
																	+ "   mTotalPriceWithoutRound" + mTempTotalPriceWithoutRound + "mVatTax.getText().toString()::" + mVatTax + "tax::"
																	+ mTaxValue.get(x));
														} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {

															double taxValue = (100 * Double.valueOf(mDiscountEdit.getText().toString())) / Double.valueOf(mPriceEdit.getText().toString());
															CommonMethods.prtMsg("vino EA dis::" + mDiscountEdit.getText().toString() + "price::" + mPriceEdit.getText().toString()
																	+ "taxvalue::" + taxValue);
															taxValue = taxValue * Double.valueOf(mTotalPriceWithoutRound.get(i).toString());
															CommonMethods.prtMsg("vino EA dis::mRefferecnceSecondaryPrice" + mRefferecnceSecondaryPrice.get(i).toString()
																	+ "taxvalue::" + taxValue);
															taxValue = taxValue / 100;

															CommonMethods.prtMsg("vino EA dis taxvalue::" + taxValue);
															taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - taxValue;

															CommonMethods.prtMsg("vino EA dis2nd ::arraysecondaryprice" + mRefferecnceSecondaryPrice.get(i).toString()
																	+ "taxvalue::" + taxValue);
															mDiscountAppliedTaxValue = taxValue;
															mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100);
															BillingConstant.mSalePrintableOtherTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * taxValue) / 100));

															BillingConstant.mSalePrintableVatTax.add("0");
															mProcess = true;
															CommonMethods.prtMsg("vino EA mTempTotalPriceWithoutRound::: vino::" + mTotalPriceWithoutRound
																	+ "mTotalPriceWithoutRound" + mTempTotalPriceWithoutRound + "mVatTax.getText().toString()::" + mVatTax + "tax::"
																	+ mTaxValue.get(x));
														}

													} else if (mDiscountEdit.getText().toString().equalsIgnoreCase("0")) {
														mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
														BillingConstant.mSalePrintableOtherTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100));
														BillingConstant.mSalePrintableVatTax.add("0");
														CommonMethods.prtMsg("vinooo in else if mtotaolvat::" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price" + mDynamicPriceText.getText().toString());
													} else {
														mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
														BillingConstant.mSalePrintableOtherTax.add(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100));
														BillingConstant.mSalePrintableVatTax.add("0");
														CommonMethods.prtMsg("in else mtotaolvat::" + mTaxValue.get(x) + "mVatTax::" + mVatTax + "price" + mDynamicPriceText.getText().toString());
													}
												}
											} else if (x == mTaxid.size() - 1) {
												// Same fallback as in the percent pass: a row with
												// no discounted tax keeps its undiscounted line
												// total.
												if (!mProcess) {
													CommonMethods.prtMsg("TTEEEEEESSSSSSSSSSTTTTTTTT " + mTotalPriceWithoutRound.get(i).toString());
													CommonMethods.prtMsg("vino nprice 111 else other priceround tax" + mTotalPriceWithoutRound.get(i).toString());
													mTempTotalPriceWithoutRound.add((mTotalPriceWithoutRound.get(i).toString()));
												}
											}

											if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())
													|| String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
											} else {
											}

										}
									}
									CommonMethods.prtMsg("vino mDynamicPriceText::" + i + "  " + mDynamicPriceText.getText().toString());

									CommonMethods.prtMsg("value vino qwe111:::" + mTempTotalPriceWithoutRound + "mTotalPriceWithoutRound" + mTotalPriceWithoutRound + "final vat::" + mVatTax);

									mTempTotalPriceWithoutRound.add(mDiscountAppliedTaxValue);
								}
								mVatEdit.setText("" + String.format("%.2f", mVatTax));
								mOtherTaxEdit.setText("" + String.format("%.2f", mOtherTax));
								double mTempAmt = mVatTax + mOtherTax;
								mIGSTTaxEdit.setText("" + String.format("%.2f", mTempAmt));
								double mPriceCheck = 0;
								if (mDiscountEdit.getText().toString().trim().length() > 0) {
									for (int j = 0; j < mTempTotalPriceWithoutRound.size(); j++) {
										mPriceCheck = mPriceCheck + Double.valueOf(mTempTotalPriceWithoutRound.get(j).toString());
										CommonMethods.prtMsg("TTTTTTTTTTTTTTTP mPriceCheck +" + mPriceCheck + "mTempTotalPriceWithoutRound" + mTempTotalPriceWithoutRound);
									}

								} else {
									for (int j = 0; j < mTotalPriceWithoutRound.size(); j++) {
										mPriceCheck = mPriceCheck + Double.valueOf(mTotalPriceWithoutRound.get(j).toString());
										CommonMethods.prtMsg("TTTTTTTTTTTTTTTP mPriceCheck +" + mPriceCheck + "mTempTotalPriceWithoutRound" + mTempTotalPriceWithoutRound);
									}
								}

								CommonMethods.prtMsg("TTTTTTTTTTTTTTTP" + mPriceCheck);
								// Here the printable prices are published after the sum. The print
								// loop reads them by row index, so their order must follow
								// mSnoDataList.
								BillingConstant.mSalePrintablePrice = mTempTotalPriceWithoutRound;
								double k = mVatTax + mOtherTax + mPriceCheck;
								mNetAmountEdit.setText("" + String.format("%.2f", k));
								mAmountPaidEdit.setText("" + String.format("%.2f", k));
								CommonMethods.prtMsg("vino nprice 111 else other final net priceround" + k + "   " + mVatTax);

								CommonMethods.prtMsg("vino mNetAmountEdit 555" + mNetAmountEdit.getText().toString() + " paid_amt " + mAmountPaidEdit.getText().toString()
										+ " vat " + mVatEdit.getText().toString() + " other  " + mOtherTaxEdit.getText().toString());
							}

						} else {
							mDefaultPrice();
							mTaxCalculation();
						}

					}
				}

			}

			// Rupee discount: gross minus the entered amount. For example, 200 - 25 gives 175.0.
			// An empty discount field makes parseDouble throw.
			private String grandTotalRs() {
				getGrand = Double.parseDouble(mDiscountEdit.getText().toString());
				double tot = Double.parseDouble(nprice) - getGrand;
				String tots = Double.toString(tot);
				return tots;

			}

			// Percent discount: gross minus gross × percent / 100. For example, 200 at 10% gives
			// 180.0.
			private String grandTotal() {
				getGrand = Double.parseDouble(mDiscountEdit.getText().toString());
				CommonMethods.prtMsg("tax Test ::::::  disaddtext " + getGrand);
				Double getPercentage = Double.parseDouble(nprice) * getGrand;
				Double calc1 = getPercentage / 100;
				double tot = Double.parseDouble(nprice) - calc1;
				String tots = Double.toString(tot);
				CommonMethods.prtMsg("tax Test ::::::  disaddtext1111 " + tots + "        " + nprice);
				return tots;

			}
		});

		// Keeps the credit fields in step with the amount paid. The current credit is the unpaid
		// part of this bill, and the total credit is the old outstanding plus that part.
		mAmountPaidEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The net amount is read on every edit, so the paid check always compares against
				// the latest net. An empty net counts as 0.
				if (mNetAmountEdit.getText().toString().equalsIgnoreCase("")) {
					BillingConstant.settotprice = 0;
				} else {
					BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString());
				}
				if (String.valueOf(s).length() > 0) {
					// Parsed before the "+", "-" and "." checks below. A lone sign or point
					// therefore throws here before those branches are reached.
					mAmountPaindCheck = Double.parseDouble(String.valueOf(s));
					if (String.valueOf(s).length() >= 1) {
						if (!String.valueOf(s).equalsIgnoreCase("-") && !String.valueOf(s).equalsIgnoreCase("+")) {
							if (mAmountPaidEdit.getText().toString().startsWith(".")) {
								mAmountPaidEdit.setText("0.");
								mAmountPaidEdit.setSelection(2);
							} else {
								if (mAmountPaidEdit.length() <= 0) {
									// A negative old outstanding is shown as 0 and also stored
									// back as "0".
									if (Double.valueOf(BillingConstant.outamt) < 0.0) {
										BillingConstant.outamt = "0";
									}
									mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamt)));
									mCurrentCreditEdit.setText("0");
								} else if (mAmountPaidEdit.getText().toString().equalsIgnoreCase("0")) {
									if (Double.valueOf(BillingConstant.outamt) < 0.0) {
										BillingConstant.outamt = "0";
									}
									mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamt)));
									mCurrentCreditEdit.setText("0");
								} else {
									String payable = mAmountPaidEdit.getText().toString();

									// Paying more than the net amount is refused, and the field is
									// cleared.
									if (Double.parseDouble(payable) > BillingConstant.settotprice) {
										Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", 0).show();
										mAmountPaidEdit.setText("");
									} else {
										// For example, a net of 500 and a payment of 300 leave 200
										// as current credit. With an old outstanding of 1000, the
										// total becomes 1200.
										Double outstand = BillingConstant.settotprice - Double.parseDouble(payable);
										String out = BillingConstant.outamt;
										CommonMethods.prtMsg("omt:::" + outstand);
										BillingConstant.currentcrdit = Double.toString(outstand);
										BillingConstant.outamtaftercredit = Double.toString((Double.parseDouble(out) + outstand));
										BillingConstant.payableamt = payable;

										// A credit limit of 0 means no limit is checked. Otherwise
										// a total above the limit clears the paid amount and shows
										// only the old outstanding. For example, 1200 against a
										// limit of 1100 is refused.
										if (BillingConstant.creditlimit != 0) {
											if (Double.parseDouble(BillingConstant.outamtaftercredit) > BillingConstant.creditlimit) {
												if (Double.valueOf(BillingConstant.outamt) < 0.0) {
													BillingConstant.outamt = "0";
												}
												mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamt)));
												mCurrentCreditEdit.setText("0");
												mAmountPaidEdit.setText("");
												Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", 0).show();

											} else {
												if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
													BillingConstant.outamtaftercredit = "0";
												}
												mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
												mCurrentCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
												BillingConstant.distext = offer_type;
											}
										} else {
											if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
												BillingConstant.outamtaftercredit = "0";
											}
											mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
											mCurrentCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
											BillingConstant.distext = offer_type;
										}
									}
								}
							}
						} else {
							CommonMethods.prtMsg("point methos:::");
							Toast.makeText(getApplicationContext(), "Type a Valid Number", 0).show();
							mAmountPaidEdit.setText("");
						}
					}
				} else {
					// No amount paid: the whole net is added to credit. For example, outstanding
					// 1000 and net 500 show 1500 total and 500 current.
					if (Double.valueOf(BillingConstant.outamt) < 0.0) {
						BillingConstant.outamt = "0";
					}
					try {
						if (mNetAmountEdit.getText().toString().length() > 0) {
							double mTotalCredit = Double.parseDouble(BillingConstant.outamt) + Double.parseDouble(mNetAmountEdit.getText().toString());
							mTotalCreditEdit.setText("" + String.format("%.2f", mTotalCredit));
							mCurrentCreditEdit.setText(mNetAmountEdit.getText().toString());
						} else {
							double mTotalCredit = Double.parseDouble(BillingConstant.outamt);
							mTotalCreditEdit.setText("" + String.format("%.2f", mTotalCredit));
							mCurrentCreditEdit.setText("0");
						}
					} catch (Exception ex) {
					}
				}
			}
		});

		// Only updates offer_type and dis_clicked. Discount figures are recalculated when the
		// discount text changes, not when this selection changes.
		dis_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (dis_type.getCheckedRadioButtonId() == -1) {
					Toast.makeText(getApplicationContext(), "Select option", 0).show();
				} else {
					RadioButton radioSexButton = (RadioButton) findViewById(checkedId);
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
			public void onClick(View arg0) {

				// Print requires, in order: a shop from getTempShopDetails(), a non-empty shop
				// name, and non-zero main and sub route ids. Each failure shows its own message.
				if (getTempShopDetails()) {
					if (mShopNameEdit.getText().toString().trim().length() > 0) {

						if (BillingConstant.mMainRouteId != 0 && BillingConstant.mSubRouteId != 0) {

							// Stored exactly as the spinner text, including the leading space in "
							// Cash".
							Constant.mSalePayment = mPaymentSpinner.getSelectedItem().toString();
							boolean canMove = false;

							boolean move = false;
							BillingConstant.conversionlist = new ArrayList<String>();

							CommonMethods.prtMsg("sno:::;" + mSnoDataList.size());
							BillingConstant.mTotalPriceWithoutDiscount = 0;
							if (mPriceEdit.getText().toString().trim().length() > 0) {
								BillingConstant.mTotalPriceWithoutDiscount = Double.valueOf(mPriceEdit.getText().toString());
								BillingConstant.mTotal = mPriceEdit.getText().toString();
							}
							if (mChildSalesOfficeredit.getText().toString().trim().length() > 0) {
								BillingConstant.mSaleOfficerName = mChildSalesOfficeredit.getText().toString().trim();
							} else {
								BillingConstant.mSaleOfficerName = "";
							}
							// Checks every row except the last one listed. The first row whose
							// item is not in mRefferecnceItem opens the item dialog. The first
							// listed item with an empty quantity opens the quantity dialog.
							for (int j = 0; j < mSnoDataList.size() - 1; j++) {
								mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 500);
								mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 1000);
								mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 500);
								mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 1000);

								if (!mDynamicItemNameText.getText().toString().trim().equalsIgnoreCase("")
										|| !mDynamicQuantityText.getText().toString().trim().equalsIgnoreCase("")) {
									if (!mRefferecnceItem.contains(mDynamicItemNameText.getText().toString())) {
										CommonMethods.prtMsg("qqqqqqqq" + mDynamicItemNameText.getText().toString() + offeritems + mDynamicItemNameText.getId() + j + mRemovedItem);

										// Setting j past the end stops the loop after the first
										// problem, so only one dialog opens per tap.
										j = mSnoDataList.size();
										newpos = mDynamicItemNameText.getId();
										mItemPos = mDynamicItemNameText.getId();
										// The row whose name field has id mItemNameID (500) is
										// never sent to the item dialog.
										if (newpos != mItemNameID) {
											if (!closeBtnCheck) {
												canMove = true;
												openDialogforItem();
											}
											// closeBtnCheck suppresses the dialog for one tap only
											// and is reset afterwards.
											if (closeBtnCheck) {
												closeBtnCheck = false;
											}
										}
									} else {
										if (mDynamicQuantityText.getText().toString().length() <= 0) {
											CommonMethods.prtMsg("qty::::;");
											// The quantity field id is the row base + 1000. It is
											// kept in newquanpos for the quantity dialog.
											newquanpos = Integer.valueOf(String.valueOf(mSnoDataList.get(j))) + 1000;
											j = mSnoDataList.size();
											canMove = true;
											if (mDynamicQuantityText.isShown())
												openDialogforQantity();
											move = true;
										}
									}
								}
							}

							// Same checks for the offer rows, using the same +500 and +1000
							// offsets on mSnoDataListforOffer. mItemIDforOffer is the id that is
							// never sent to the offer item dialog.
							for (int j = 0; j < mSnoDataListforOffer.size() - 1; j++) {
								mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))) + 500);
								mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))) + 1000);
								if (!mDynamicItemNameTextforOffer.getText().toString().trim().equalsIgnoreCase("")
										|| !mDynamicQuantityTextforOffer.getText().toString().trim().equalsIgnoreCase("")) {
									if (!mRefferecnceItem.contains(mDynamicItemNameTextforOffer.getText().toString())) {
										CommonMethods.prtMsg("qqqqqqqq" + mDynamicItemNameTextforOffer.getText().toString() + offeritems + mDynamicItemNameTextforOffer.getId() + j + mRemovedItem);

										j = mSnoDataListforOffer.size();
										newposforOffer = mDynamicItemNameTextforOffer.getId();
										mItemPos = mDynamicItemNameTextforOffer.getId();
										if (newposforOffer != mItemIDforOffer) {
											if (!closeBtnCheckforOffer) {
												canMove = true;
												openDialogforOfferItem();
											}
											if (closeBtnCheckforOffer) {
												closeBtnCheckforOffer = false;
											}
										}
									} else {
										if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
											CommonMethods.prtMsg("qty::::;");
											newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))) + 1000;
											j = mSnoDataListforOffer.size();
											canMove = true;
											CommonMethods.prtMsg("oPeNqUaNtItY ::::::::88888 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());

											openDialogforOfferQuantity();
											move = true;
										}
									}
								}
							}

							// The bill is built only when no validation dialog was opened above.
							if (!canMove) {
								CommonMethods.prtMsg("Hiiii mPrintBut " + route_name + "    " + d_name);
								// The route name must be one of the loaded routes, and d_name must
								// be in rt. Otherwise the message is "Wrong Route".
								if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
									if (!BillingConstant.hiddennameclick && !BillingConstant.hiddenqtyclick) {
										String item = mDynamicItemNameText.getText().toString().trim();
										String qtypr = mDynamicQuantityText.getText().toString().trim();
										String shop = d_name.split("-")[0];
										BillingConstant.r_dealer = shop;

										// With at most one row, no quantity, and an item name not
										// found in items, the tap is handled as a payment against
										// existing credit, not as a sale.
										if (table_count <= 1 && qtypr.equalsIgnoreCase("") && !items.contains(item)) {
											mAmountRecivedEdit.requestFocus();

											String amnt = mAmountRecivedEdit.getText().toString().trim();

											if (!amnt.equalsIgnoreCase("")) {
												return_amount = mAmountRecivedEdit.getText().toString();
												// A received amount above the old outstanding is
												// refused.
												if (Double.parseDouble(return_amount) > Double.parseDouble(BillingConstant.outamt)) {
													mAmountRecivedEdit.setText("");
													Toast.makeText(getApplicationContext(), "Enter the Amount Within Total Credit", 0).show();
												} else {
													if (Connectivity.isConnected(IGSTSale.this)) {
														// The dialog returns at once and does not wait for
														// the user. So the local credit updates below run
														// before "Ok" is tapped and before anything is
														// posted to the server.
														ShowpopUpForAmount();

														CommonMethods.prtMsg("amount::::::::::;" + return_amount);

														CommonMethods.prtMsg("amount:::::BillingConstant.re_id:::::;" + BillingConstant.re_id);
														// Order matters here. getOldCredit sets
														// remaining_credit and remaining_credit_amount.
														// getId fills lst, which updateReportCredit walks.
														// getReportId fills report_lst, which updateReport
														// walks. Moving a call ahead of the one that fills
														// its input makes it work on stale or empty data.
														getOldCredit(BillingConstant.re_id);
														getId(BillingConstant.re_id);
														updateReportCredit(remaining_credit_amount);
														getReportId(BillingConstant.re_id);
														updateReport(remaining_credit);
														CommonMethods.prtMsg("t::::::::;;" + remaining_credit_amount);
														CommonMethods.prtMsg("remaining amt::::::::;;" + remaining_credit);
													} else {
														Toast.makeText(IGSTSale.this, "Please check your network connection", 0).show();
													}
												}

											} else
												Toast.makeText(getApplicationContext(), "Enter the Amount You are Paying and Click Submit", 0).show();

										} else {
											if (mDynamicQuantityText.getText().toString().length() > 0) {
												// booleandis is true when the discount is empty or
												// "0", and false for any other entered value.
												if (mDiscountEdit.getText().toString().trim().equalsIgnoreCase("0")) {
													BillingConstant.booleandis = true;
												} else if (mDiscountEdit.getText().toString().trim().equalsIgnoreCase("")) {
													BillingConstant.booleandis = true;
												} else {
													BillingConstant.booleandis = false;
												}
												// The static bill lists are replaced with new empty
												// lists, so nothing from an earlier bill reaches the
												// print screen.
												BillingConstant.offerName = new ArrayList<String>();
												BillingConstant.offerQuan = new ArrayList<String>();
												BillingConstant.offersecQuan = new ArrayList<String>();
												BillingConstant.offermeasure = new ArrayList<String>();
												BillingConstant.sales.clear();
												BillingConstant.snolist = new ArrayList<String>();
												BillingConstant.namelist = new ArrayList<String>();
												BillingConstant.qtylist = new ArrayList<String>();
												BillingConstant.taxlist = new ArrayList<String>();
												BillingConstant.pricelist = new ArrayList<String>();
												BillingConstant.measurelist = new ArrayList<String>();
												// SECONDARY
												BillingConstant.secondaryprice = new ArrayList<String>();
												BillingConstant.secondaryqty = new ArrayList<String>();
												// CST
												BillingConstant.cst_taxlist = new ArrayList<String>();
												BillingConstant.vat_taxlist = new ArrayList<String>();
												BillingConstant.other_taxlist = new ArrayList<String>();
												BillingConstant.offconversion = new ArrayList<String>();
												BillingConstant.entered_qtyList = new ArrayList<String>();
												BillingConstant.entered_qtyList_offer = new ArrayList<String>();
												BillingConstant.entered_qtyListsplit = new ArrayList<String>();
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

												CommonMethods.prtMsg("snodata list siz::;" + mSnoDataList.size());

												// Builds one PrintDto per row, skipping the last row
												// listed. The index i must match the index used in
												// mTotalPriceWithoutRound and mSalePrintablePrice.
												for (int i = 0; i < mSnoDataList.size() - 1; i++) {
													mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
													BillingConstant.conversionlist.add(mDynamicConversionText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.conversionlist" + BillingConstant.conversionlist);

													mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
													BillingConstant.namelist.add(mDynamicItemNameText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg" + BillingConstant.namelist);

													mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
													BillingConstant.entered_qtyList.add(mDynamicQuantityText.getText().toString());
													BillingConstant.qtylist.add(mDynamicQuantityText.getText().toString());
													CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist);

													mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
													BillingConstant.pricelist.add(mDynamicPriceText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist);

													mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
													BillingConstant.snolist.add(mDynamicSnoText.getText().toString());

													/**
													 * PRINT
													 */
													PrintDto sp = new PrintDto();

													s_n = s_n + 1;
													mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 0);
													String getSno_of_item = mDynamicSnoText.getText().toString();
													sp.setSno(getSno_of_item);

													mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
													String getName_of_item = mDynamicItemNameText.getText().toString().trim();
													CommonMethods.prtMsg("" + getName_of_item);
													sp.setName(getName_of_item);
													CommonMethods.prtMsg("gokul codee......" + mDynamicConversionText.getText().toString().length());
													// A row with no unit is given "KG", and that value
													// is written into the field itself.
													if (mDynamicConversionText.getText().toString().length() == 0) {
														mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
														mDynamicConversionText.setText("KG");
														CommonMethods.prtMsg("gokul codee......111" + mDynamicConversionText.getText().toString());
													}

													mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);

													String getConv = mDynamicConversionText.getText().toString().trim();
													CommonMethods.prtMsg("" + getConv);

													sp.setConv(getConv);

													if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
														mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);

														// EA quantity = conversion factor × entered
														// quantity, matched by item name at the same index
														// in itemlist_forconversion. For example, a factor
														// of 12 and a quantity of 2 give "24.0".
														for (int idx = 0; idx < itemlist_forconversion.size(); idx++) {
															if (String.valueOf(itemlist_forconversion.get(idx)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
																CommonMethods.prtMsg("val::::::" + mDynamicItemNameText.getText().toString());
																String getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(idx))) * (Double.valueOf(String.valueOf(mDynamicQuantityText.getText()
																		.toString()))));
																CommonMethods.prtMsg("val::::::" + getQuan_of_item);
																CommonMethods.prtMsg("" + getQuan_of_item);
																sp.setQuantity(getQuan_of_item);
															}
														}

													} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
														mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
														String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
														CommonMethods.prtMsg("" + getQuan_of_item);
														sp.setQuantity(getQuan_of_item);
													}

													mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
													String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
													CommonMethods.prtMsg("" + getPrice_of_item);
													System.out.println("priceeeeeeeeeeeeeeee   " + BillingConstant.mSalePrintablePrice);

													// With a discount, the printed price is the
													// discounted row price to two decimals. Otherwise it
													// is the shown line price.
													if (BillingConstant.mSalePrintablePrice.size() > 0 && mDiscountEdit.getText().toString().trim().length() > 0) {
														sp.setPrice(String.format("%.2f", (Double.parseDouble(BillingConstant.mSalePrintablePrice.get(i).toString()))));
													} else {
														sp.setPrice(getPrice_of_item);
													}
													for (int k = 0; k < arraytaxitemname.size(); k++) {
														CommonMethods.prtMsg("priya discount rupees test ::::: " + offer_type);
														// The per-item tax for printing follows the same
														// percent and rupee formulas as the discount
														// watcher.
														if (offer_type.equalsIgnoreCase("%")) {
															if (getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))) {
																Double tax_value = 0.0;
																int get_index = k;
																String getTaxId = String.valueOf(arraytaxtype.get(get_index));
																if (getTaxId.equalsIgnoreCase("vat")) {
																	String getTax = String.valueOf(arraytax.get(get_index));
																	double taxValue;
																	if (mDiscountEdit.getText().toString().length() > 0) {
																		// For example, a line of 100 at a 10% discount
																		// becomes 90. A 5% rate then gives 4.5 as the
																		// printed VAT.
																		taxValue = ((Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) * Double
																				.valueOf(mDiscountEdit.getText().toString())) / 100);
																		taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - taxValue;
																		CommonMethods.prtMsg("tax Test :::::: " + taxValue + "   " + mTotalPriceWithoutRound.get(i).toString());
																		taxValue = ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue) / 100);
																		CommonMethods.prtMsg("tax Test :::::: 111111" + taxValue + "   " + arraytax.get(get_index));

																		mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue) / 100);
																		CommonMethods.prtMsg("vat is: in1st" + arraytax.get(get_index));
																	} else {
																		CommonMethods.prtMsg("vat is: in1st tyutut" + arraytax.get(get_index) + "    " + mTotalPriceWithoutRound.size());

																		if (mTotalPriceWithoutRound.size() > 0) {
																			taxValue = ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * Double
																					.valueOf(mTotalPriceWithoutRound.get(i).toString())) / 100);
																			CommonMethods.prtMsg("vat is: in1st tyutut11111" + arraytax.get(get_index) + "   "
																					+ mTotalPriceWithoutRound.get(i).toString());
																		} else {
																			taxValue = 0.0;
																		}
																	}
																	sp.setVat_tax(String.valueOf(taxValue));
																	CommonMethods.prtMsg("" + getTax);
																	tax_value = 0.0 + Double.parseDouble(getTax);
																}
																// For other taxes in Second Screen
																if (getTaxId.equalsIgnoreCase("other")) {
																	String getTax = String.valueOf(arraytax.get(get_index));
																	if (offer_type.equalsIgnoreCase("%")) {
																		Double tax_value1 = 0.0;
																		double othertaxvalue;
																		if (mDiscountEdit.getText().toString().length() > 0) {
																			othertaxvalue = ((Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) * Double
																					.valueOf(mDiscountEdit.getText().toString())) / 100);
																			othertaxvalue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - othertaxvalue;
																			CommonMethods.prtMsg("tax Test :::::: " + othertaxvalue + "   " + mTotalPriceWithoutRound.get(i).toString());
																			othertaxvalue = Double.parseDouble(String.valueOf(arraytax.get(get_index))) * othertaxvalue / 100;
																			CommonMethods.prtMsg("tax Test :::::: 111111" + othertaxvalue + "   " + arraytax.get(get_index));

																			mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * othertaxvalue) / 100);
																		} else {
																			if (mTotalPriceWithoutRound.size() > 0) {
																				othertaxvalue = ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * Double
																						.valueOf(mTotalPriceWithoutRound.get(i).toString())) / 100);
																				CommonMethods.prtMsg("vat is: in1st tyutut11111" + arraytax.get(get_index) + "   "
																						+ mTotalPriceWithoutRound.get(i).toString());
																			} else {
																				othertaxvalue = 0.0;
																			}
																		}

																		sp.setOther_tax(String.valueOf(othertaxvalue));

																		CommonMethods.prtMsg("" + getTax);
																		tax_value1 = 0.0 + Double.parseDouble(getTax);
																	}

																	CommonMethods.prtMsg("" + getTax);
																	tax_value = 0.0 + Double.parseDouble(getTax);

																}
															}
														} else {
															CommonMethods.prtMsg("priya discount rupees test :::::1 " + offer_type);
															if (getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))) {

																Double tax_value = 0.0;
																int get_index = k;
																String getTaxId = String.valueOf(arraytaxtype.get(get_index));
																// For vat taxes in First Screen
																if (getTaxId.equalsIgnoreCase("vat")) {
																	String getTax = String.valueOf(arraytax.get(get_index));
																	mTotalVatTaxPercentage = Double.valueOf(getTax);
																	double taxValue;
																	if (mDiscountEdit.getText().toString().length() > 0) {
																		// For example, 25 off a gross of 200 is 12.5%, so a
																		// line of 80 becomes 70. A 5% rate then prints 3.5.
																		taxValue = (100 * Double.valueOf(mDiscountEdit.getText().toString()) / Double
																				.valueOf(mPriceEdit.getText().toString()));
																		CommonMethods.prtMsg("mDsicount Test :::::: " + mDiscountEdit.getText().toString() + "   "
																				+ mPriceEdit.getText().toString() + "   " + taxValue);
																		taxValue = taxValue * Double.valueOf(mTotalPriceWithoutRound.get(i).toString());
																		CommonMethods.prtMsg("mDsicount Test ::::::11111 " + taxValue + "   " + mTotalPriceWithoutRound.get(i).toString());

																		taxValue = taxValue / 100;
																		taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - taxValue;

																		CommonMethods.prtMsg("mDsicount Test ::::::22222 " + taxValue + "   " + mTotalPriceWithoutRound.get(i).toString());
																		taxValue = Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue / 100;
																		CommonMethods.prtMsg("mDsicount Test ::::::22222 " + arraytax.get(get_index) + "   " + taxValue);
																		mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue) / 100);
																		CommonMethods.prtMsg("vat is: in 2nd:" + arraytax.get(get_index));
																	} else {
																		taxValue = Double.parseDouble(String.valueOf(arraytax.get(get_index)))
																				* (Double.valueOf(mTotalPriceWithoutRound.get(i).toString())) / 100;
																		CommonMethods.prtMsg("mDsicount Test ::::::22222 " + arraytax.get(get_index) + "   " + taxValue + "    "
																				+ mTotalPriceWithoutRound.get(i).toString());
																	}
																	sp.setVat_tax(String.valueOf(taxValue));
																	CommonMethods.prtMsg("" + getTax);
																	tax_value = 0.0 + Double.parseDouble(getTax);

																} else {
																	// other taxes in first screen
																	double taxValue;
																	if (mDiscountEdit.getText().toString().length() > 0) {
																		taxValue = (100 * Double.valueOf(mDiscountEdit.getText().toString()) / Double
																				.valueOf(mPriceEdit.getText().toString()));
																		CommonMethods.prtMsg("mDsicount Test :::::: " + mDiscountEdit.getText().toString() + "   "
																				+ mPriceEdit.getText().toString() + "   " + taxValue);
																		taxValue = taxValue * Double.valueOf(mTotalPriceWithoutRound.get(i).toString());
																		CommonMethods.prtMsg("mDsicount Test ::::::11111 " + taxValue + "   " + mTotalPriceWithoutRound.get(i).toString());

																		taxValue = taxValue / 100;
																		taxValue = Double.valueOf(mTotalPriceWithoutRound.get(i).toString()) - taxValue;

																		CommonMethods.prtMsg("mDsicount Test ::::::22222 " + taxValue + "   " + mTotalPriceWithoutRound.get(i).toString());
																		taxValue = Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue / 100;
																		CommonMethods.prtMsg("mDsicount Test ::::::22222 " + arraytax.get(get_index) + "   " + taxValue);
																		mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(arraytax.get(get_index))) * taxValue) / 100);
																		CommonMethods.prtMsg("vat is: in 2nd:" + arraytax.get(get_index));
																	} else {
																		taxValue = (Double.parseDouble(String.valueOf(arraytax.get(get_index))) * (Double.valueOf(mTotalPriceWithoutRound
																				.get(i).toString()))) / 100;
																	}
																	sp.setOther_tax(String.valueOf(taxValue));
																}
															}
														}
													}
													// The same percentage values are put on every row.
													sp.setVat_tax_per(String.valueOf(mTotalVatTaxPercentage));
													sp.setOther_tax_per(String.valueOf(mTotalOtherTaxPercentage));

													CommonMethods.prtMsg("vaaaaaaaaaaatttttttttt taxxxxxx 123  " + mTotalOtherTaxPercentage + "   " + mTotalVatTaxPercentage);
													sales.add(sp);
													BillingConstant.sales = sales;
													for (int l = 0; l < BillingConstant.sales.size(); l++) {
														CommonMethods.prtMsg("Billllll " + BillingConstant.sales.get(l).getOther_tax());
													}
												}
												// Offer rows go to the bill only while the offer
												// section is visible.
												if (mOfferHedderLayout.getVisibility() == View.VISIBLE) {
													for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
														OfferDto op = new OfferDto();
														mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer
																.get(i))) + 500);
														BillingConstant.offerName.add(mDynamicItemNameTextforOffer.getText().toString());
														mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
														BillingConstant.entered_qtyList_offer.add(mDynamicQuantityTextforOffer.getText().toString());
														BillingConstant.offerQuan.add(mDynamicQuantityTextforOffer.getText().toString());
														mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer
																.get(i))) + 500);

														String getName_of_item = mDynamicItemNameTextforOffer.getText().toString().trim();
														op.setOffname(getName_of_item);

														mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer
																.get(i))) + 5000);
														BillingConstant.offconversion.add(mDynamicConversionTextforOffer.getText().toString());

														String offconv = mDynamicConversionTextforOffer.getText().toString().trim();

														CommonMethods.prtMsg("offerCoversion:::::::: " + mDynamicConversionTextforOffer.getText().toString().trim());
														op.setConv(offconv);

														if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
															mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))
																	+ 1000);

															for (int idx = 0; idx < itemlist_forconversion.size(); idx++) {
																// Offer items match by contains(), not by equality,
																// so a name that is part of a longer listed name
																// also matches. The last match wins.
																if (String.valueOf(itemlist_forconversion.get(idx)).contains(mDynamicItemNameTextforOffer.getText().toString())) {
																	CommonMethods.prtMsg("val::::::" + itemlist_forconversion.get(idx) + "  item::;"
																			+ mDynamicItemNameTextforOffer.getText().toString());
																	String getQuan_of_item = String.valueOf(Double.valueOf(String.valueOf(conversion_factor.get(idx)))
																			* (Double.valueOf(String.valueOf(mDynamicQuantityTextforOffer.getText().toString()))));
																	CommonMethods.prtMsg("val::::::" + getQuan_of_item);
																	CommonMethods.prtMsg("" + getQuan_of_item);
																	op.setOffqty(getQuan_of_item);
																}
															}
														}

														if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
															mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i)))
																	+ 1000);
															String getOffqty = mDynamicQuantityTextforOffer.getText().toString().trim();
															op.setOffqty(getOffqty);
														}

														CommonMethods.prtMsg("offconv" + offconv);
														salesoffer.add(op);
														BillingConstant.offerlist = salesoffer;
													}
												}

												// Copies the per-row VAT and other-tax figures. A
												// null entry is stored as "0".
												for (int idx = 0; idx < mTotalVatTaxWithoutRound.size(); idx++) {
													String getVat = mTotalVatTaxWithoutRound.get(idx).toString();
													CommonMethods.prtMsg("the value is got" + getVat);
													if (getVat != null) {
														BillingConstant.vat_taxlist.add(getVat);
													} else {
														BillingConstant.vat_taxlist.add("0");
													}

												}

												for (int idx = 0; idx < mTotalOtherTaxWithoutRound.size(); idx++) {
													String getothers = mTotalOtherTaxWithoutRound.get(idx).toString();
													if (getothers != null) {
														BillingConstant.other_taxlist.add(getothers);
													} else {
														BillingConstant.other_taxlist.add("0");
													}
												}

												String shopname = mShopNameEdit.getText().toString().trim();
												String shopadd = mShopAddressEdit.getText().toString().trim();
												String getDis;
												// An empty discount is recorded as 0.
												if (mDiscountEdit.getText().toString().trim().equalsIgnoreCase("")) {
													getDiscount = 0;
													dis = 0;
													getDis = "0";
												} else {
													dis = Double.parseDouble(mDiscountEdit.getText().toString().trim());
													getDiscount = Double.parseDouble(mDiscountEdit.getText().toString().trim());
													getDis = mDiscountEdit.getText().toString().trim();
												}
												Double shopprice = Double.parseDouble(mPriceEdit.getText().toString().trim());
												CommonMethods.prtMsg("mNetAmountEditmNetAmountEdit " + mNetAmountEdit.getText().toString().trim());
												String shoptax = mNetAmountEdit.getText().toString().trim();
												if (shoptax.equalsIgnoreCase(""))
													shoptax = "0.0";
												String shopcsttax = mOtherTaxEdit.getText().toString().trim();
												if (shopcsttax.equalsIgnoreCase(""))
													shopcsttax = "0.0";
												String shopvattax = mVatEdit.getText().toString().trim();
												if (shopvattax.equalsIgnoreCase(""))
													shopvattax = "0.0";
												pay = mAmountPaidEdit.getText().toString().trim();
												String tot_price = mPriceEdit.getText().toString();
												BillingConstant.discount = dis;
												BillingConstant.setShopName = shopname;
												BillingConstant.setShopAdd = shopadd;
												BillingConstant.settax = shoptax;
												BillingConstant.setcsttax = shopcsttax;
												BillingConstant.setvattax = shopvattax;
												BillingConstant.setPrice = tot_price;

												// An empty paid amount stops the bill here.
												if (pay.equalsIgnoreCase("")) {
													Toast.makeText(getApplicationContext(), "Please Enter Amount to be payable", 0).show();
												} else if (!(tot_price.equalsIgnoreCase("0") || tot_price.equalsIgnoreCase("0.0"))) {
													// A gross of "0" or "0.0" shows "Please Buy Some
													// Item For Payment" instead. Otherwise paying more
													// than the net is refused.
													if (Double.parseDouble(pay) > Double.parseDouble(shoptax)) {
														Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", 0).show();
														mAmountPaidEdit.setText("");
													} else {

														CommonMethods.prtMsg("offer print::" + offer_type);

														if (offer_type.equalsIgnoreCase("%")) {

															// For a percent discount, the entered percent is
															// stored directly as setPercentage.
															BillingConstant.setPercentage = getDiscount;
															BillingConstant.discount = getDiscount;
															CommonMethods.prtMsg("the percentage from rupees is" + getDiscount);
															Double getPercentage = shopprice * getDiscount;
															Double calc1 = getPercentage / 100;
															BillingConstant.settotprice = Double.parseDouble(shoptax);
															if (Double.parseDouble(pay) > BillingConstant.settotprice) {
																Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", 0).show();
																mAmountPaidEdit.setText("");

															} else {
																Double outstand = BillingConstant.settotprice - Double.parseDouble(pay);
																String out = BillingConstant.outamt;
																CommonMethods.prtMsg("omt:::" + outstand);
																BillingConstant.currentcrdit = Double.toString(outstand);
																BillingConstant.outamtaftercredit = Double.toString((Double.parseDouble(out) + outstand));
																BillingConstant.payableamt = pay;

																// Same credit-limit rule as the amount-paid watcher.
																// The bill screen opens only when the limit is 0 or
																// not exceeded.
																if (BillingConstant.creditlimit != 0) {
																	if (Double.parseDouble(BillingConstant.outamtaftercredit) > BillingConstant.creditlimit) {

																		if (Double.valueOf(BillingConstant.outamt) < 0.0) {
																			BillingConstant.outamt = "0";
																		}
																		mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamt)));
																		mCurrentCreditEdit.setText("0");
																		mAmountPaidEdit.setText("");
																		Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", 0).show();
																	} else {
																		if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
																			BillingConstant.outamtaftercredit = "0";
																		}
																		mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
																		mCurrentCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
																		BillingConstant.distext = offer_type;
																		// Manual and normal bills open the same screen with
																		// the same extras.
																		if (mBillType.equalsIgnoreCase("manualbilling")) {

																			Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button", "print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);

																		} else {
																			Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button", "print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		}

																	}

																} else {
																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
																	mCurrentCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
																	BillingConstant.distext = offer_type;
																	if (mBillType.equalsIgnoreCase("manualbilling")) {

																		Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);

																	} else {
																		Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	}
																}

															}

														} else {
															if (!getDis.equalsIgnoreCase("0")) {

																// A rupee discount is stored as a percent of gross.
																// For example, 25 off 200 gives 12.5.
																Double getPercentage = (getDiscount / shopprice);
																Double calc1 = Double.valueOf(getPercentage) * 100;

																BillingConstant.setPercentage = calc1;
																BillingConstant.discount = getDiscount;
																CommonMethods.prtMsg("the percentage from rupees is" + calc1);
															}
															BillingConstant.settotprice = Double.parseDouble(mNetAmountEdit.getText().toString());
															if (Double.parseDouble(pay) > BillingConstant.settotprice) {
																Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", 0).show();
																mAmountPaidEdit.setText("");

															} else {
																Double outstand = BillingConstant.settotprice - Double.parseDouble(pay);
																out = BillingConstant.outamt;
																// An empty old outstanding counts as 0.0 here.
																if (out.equalsIgnoreCase("")) {
																	out = "0.0";
																}
																CommonMethods.prtMsg("omt:::" + outstand);
																BillingConstant.currentcrdit = Double.toString(outstand);
																BillingConstant.outamtaftercredit = Double.toString((Double.parseDouble(out) + outstand));
																BillingConstant.payableamt = pay;

																if (BillingConstant.creditlimit != 0) {
																	if (Double.parseDouble(BillingConstant.outamtaftercredit) > BillingConstant.creditlimit) {

																		if (Double.valueOf(BillingConstant.outamt) < 0.0) {
																			BillingConstant.outamt = "0";
																		}
																		mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamt)));
																		mCurrentCreditEdit.setText("0");
																		mAmountPaidEdit.setText("");
																		Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", 0).show();
																	} else {
																		if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
																			BillingConstant.outamtaftercredit = "0";
																		}
																		mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
																		mCurrentCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
																		BillingConstant.distext = offer_type;
																		if (mBillType.equalsIgnoreCase("manualbilling")) {
																			Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button", "print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		} else {
																			CommonMethods.prtMsg("Gross sale 11" + mPriceEdit.getText().toString());
																			Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button", "print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		}

																	}

																} else {
																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0.0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	mTotalCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
																	mCurrentCreditEdit.setText("" + String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
																	BillingConstant.distext = offer_type;
																	if (mBillType.equalsIgnoreCase("manualbilling")) {
																		Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	} else {
																		CommonMethods.prtMsg("Gross sale 22" + mPriceEdit.getText().toString());

																		Intent in = new Intent(IGSTSale.this, IGSTBillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		bun.putString("button", "print");
																		in.putExtras(bun);
																		startActivity(in);
																	}

																}

															}

														}
													}
												} else {
													Toast.makeText(getApplicationContext(), "Please Buy Some Item For Payment", 0).show();

												}

												// Reads the total credit field as it stands after
												// the checks above, including the reset value shown
												// when the limit was crossed.
												out_stand_amt = mTotalCreditEdit.getText().toString().trim();
												BillingConstant.r_out_standing_amount = out_stand_amt;

												CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);

											}
										}
									} else {
										Toast.makeText(getApplicationContext(), "Please fill the  details", 0).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), "Wrong Route", 0).show();
								}

							}
							// Quantity focus is cleared only when no quantity dialog was opened.
							if (!move) {
								mDynamicQuantityText.clearFocus();
							}

						} else {
							Toast.makeText(IGSTSale.this, "Bill generation failed , Please try again!", 1).show();
						}
					} else {
						Toast.makeText(getApplicationContext(), "Please Enter Shop Details", 0).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Please Select Shop Again...", 0).show();
				}
			}

			// **CREDIT **//
			protected ArrayList<String> getId(String retailerId) {
				// The query binds BillingConstant.re_id, not the retailerId argument.
				lst.clear();
				Cursor c = null;
				CommonMethods.prtMsg("calling idddddddddddd");
				String qry = "select id from retailer  WHERE RETAILER_ID = ?";
				try {
					c = db.open().getDatabaseObj().rawQuery(qry, new String[] { BillingConstant.re_id });
					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
					if (c.getCount() > 1) {
						while (c.moveToNext()) {
							lst.add(c.getString(0));
							CommonMethods.prtMsg("credit::::::::::::::" + lst.size());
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
				return lst;
			}

			// **CREDIT **//
			protected ArrayList<String> getReportId(String retailerId) {
				// Like getId, this binds BillingConstant.re_id rather than the argument, and it
				// refills report_lst for updateReport.
				report_lst.clear();
				Cursor c = null;
				String qry = "select id from report  WHERE RETAILER_ID = ?";
				try {
					c = db.open().getDatabaseObj().rawQuery(qry, new String[] { BillingConstant.re_id });
					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
					if (c.getCount() > 1) {
						while (c.moveToNext()) {
							report_lst.add(c.getString(0));
							CommonMethods.prtMsg("creditrepporet::::::::::::::" + lst.size());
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
				return report_lst;
			}

			// **CREDIT **//
			protected void updateReportCredit(String creditAmount) {
				// Writes creditAmount to the first retailer row listed in lst and '0' to every
				// other row. The retailer's SUM(CREDIT_AMT) then equals creditAmount. For example,
				// rows of 1000 and 500 with creditAmount 1100 become 1100 and 0.
				CommonMethods.prtMsg("caling reportcredit");
				Cursor c = null;

				CommonMethods.prtMsg("caling size of list::::;;" + lst.size());
				for (int j = 0; j < lst.size(); j++) {
					CommonMethods.prtMsg("caling reportcredit forloop");
					if (j == 0) {

						String qry = "UPDATE retailer SET CREDIT_AMT = ?  WHERE RETAILER_ID =  ? AND id= ?";
						CommonMethods.prtMsg("qry report::::::::::;" + qry);

						try {
							c = db.open().getDatabaseObj().rawQuery(qry, new String[] { creditAmount, BillingConstant.re_id, String.valueOf(lst.get(j)) });
							// rawQuery only prepares the statement. getCount() steps the cursor,
							// and that is what actually runs the UPDATE, so keep this call even
							// though the count itself is only logged.
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						} finally {
							if (c != null) {
								c.close();
							}
							if (db != null) {
								db.close();
							}
						}
					} else {
						String qry1 = "UPDATE retailer SET CREDIT_AMT = '0'  WHERE RETAILER_ID = ? AND  id= ?";

						CommonMethods.prtMsg("qry1::::::::::;" + qry1);

						try {
							c = db.open().getDatabaseObj().rawQuery(qry1, new String[] { BillingConstant.re_id, String.valueOf(lst.get(j)) });
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						} finally {
							if (c != null) {
								c.close();
							}
							if (db != null) {
								db.close();
							}
						}
					}
				}
				CommonMethods.prtMsg("remaining_credit_amount");
			}

			// **CREDIT **//
			protected void updateReport(String credit) {

				Cursor c = null;

				// Same scheme as updateReportCredit, but for the report table and report_lst. The
				// first row gets credit and the rest get '0', so the rows add up to credit.
				for (int i = 0; i < report_lst.size(); i++) {
					if (i == 0) {
						String qry = "UPDATE report SET CREDIT = ?  WHERE RETAILER_ID =  ? AND id= ?";
						CommonMethods.prtMsg("qry::::::::::;" + qry);

						try {
							c = db.open().getDatabaseObj().rawQuery(qry, new String[] { credit, BillingConstant.re_id, String.valueOf(report_lst.get(i)) });
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						} finally {
							if (c != null) {
								c.close();
							}
							if (db != null) {
								db.close();
							}
						}
					} else {
						String qry1 = "UPDATE report SET CREDIT = '0'  WHERE RETAILER_ID = ? AND  id= ?";

						CommonMethods.prtMsg("qry1::::::::::;" + qry1);

						try {
							c = db.open().getDatabaseObj().rawQuery(qry1, new String[] { BillingConstant.re_id, String.valueOf(report_lst.get(i)) });
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						} finally {
							if (c != null) {
								c.close();
							}
							if (db != null) {
								db.close();
							}
						}
					}
				}

			}

			// **CREDIT **//
			protected ArrayList<ReportPojo> getOldCredit(String re_id) {
				bildata.clear();
				CommonMethods.prtMsg("total retailer_id is:::::" + re_id);
				String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = ?";
				CommonMethods.prtMsg("total retailer_id query:::::" + queryout_amt);
				String idQuery = "select id from retailer  WHERE RETAILER_ID = ?";
				ReportPojo r = new ReportPojo();
				r.setOut_amt(String.valueOf(qryPrice(queryout_amt, new String[] { re_id })));
				CommonMethods.prtMsg("total qty getOut_amt is:::::" + r.getOut_amt());
				bildata.add(r);

				String value = r.getOut_amt();
				CommonMethods.prtMsg("list size is ::::::" + bildata.size());

				CommonMethods.prtMsg("list size value ::::::" + value);
				// New balance = summed credit minus the amount received. For example, 1500 - 400
				// gives 1100, which is then written back to the tables.
				remaining_credit = String.valueOf(Double.parseDouble(value) - Double.parseDouble(return_amount));
				remaining_credit_amount = remaining_credit;
				CommonMethods.prtMsg("list size remaining_credit_amount ::::::" + remaining_credit_amount);

				CommonMethods.prtMsg("list size remaining_credit ::::::" + remaining_credit);
				return bildata;

			}

			public double qryPrice(String q) {
				return qryPrice(q, null);
			}

			// Returns the first column of the last row read, or 0. A NULL SUM (no rows for the
			// retailer) makes parseDouble throw, and the catch leaves the price at 0. The database
			// is closed afterwards, so every call opens it again.
			private double qryPrice(String q, String[] args) {
				double price = 0;
				Cursor c = null;
				try {
					c = db.open().getDatabaseObj().rawQuery(q, args);
					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
					if (c.getCount() > 0) {
						while (c.moveToNext()) {
							CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
							price = Double.parseDouble(c.getString(0));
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
				return price;
			}

			/* Pop_Up_For_Amount. */

			public void ShowpopUpForAmount() {
				// Confirms a credit payment. Tapping "Ok" shows the loader, builds the JSON and
				// posts it when a network is available. Without a network it stops the loader and
				// shows a message.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IGSTSale.this);
				alertDialogBuilder.setTitle("ECPL Alert");
				alertDialogBuilder.setIcon(R.drawable.alert);
				alertDialogBuilder.setMessage("Your Amount Received Successfully").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						preloaderStart();
						// Builds the JSON into the data field before the task starts, because
						// doInBackground reads data rather than taking a parameter.
						data = formjson();
						load();
					}

					private void load() {
						if (Connectivity.isConnected(IGSTSale.this)) {
							new postAmount().execute();
						} else {
							preloaderStop();
							Toast.makeText(IGSTSale.this, "Please check your network connection", 0).show();
						}
					}

					private String formjson() {
						String retailername = mShopNameEdit.getText().toString().trim();
						String distributorname = mRouteEdit.getText().toString().trim();
						double amount = Double.parseDouble(mAmountRecivedEdit.getText().toString().trim());
						double totalcredit = Double.parseDouble(BillingConstant.outamt);
						// The posted amount is the balance left after this payment, not the
						// payment itself. For example, outamt 1500 and received 400 send 1100.
						double send = totalcredit - amount;

						CommonMethods.prtMsg("send::::::" + send);
						TransactionsPostDto s1 = new TransactionsPostDto();
						s1.setAmount(send);
						s1.setDistName(Integer.parseInt(Constant.Emp_Id));
						s1.setRouteName(distributorname);
						// Uses the activity's re_id field, which is a separate variable from
						// BillingConstant.re_id used by the local updates.
						s1.setShopId(Integer.parseInt(re_id));

						transact.add(s1);

						CommonMethods.prtMsg("shop id::" + re_id);
						String d = new Gson().toJson(s1);
						CommonMethods.prtMsg("final Details ::::" + d.toString());
						return d;
					}
				});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

			// posting codes

			class postAmount extends AsyncTask<String, String, String> {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();

				}

				@Override
				protected String doInBackground(String... params) {
					// Posts data to the TRANSACTION endpoint, and the response body becomes the
					// result passed to onPostExecute.
					try {
						HttpConfig ht = new HttpConfig();
						CommonMethods.prtMsg("data:::" + data);
						res = ht.doPostEcpl(data, WebConfig.TRANSACTION);
						CommonMethods.prtMsg("respo::::" + res);

						CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);

					} catch (Exception e) {
						e.printStackTrace();
					}

					String result = res.toString();
					CommonMethods.prtMsg("ECPL:::::: after posting the result is:::::" + result.toString());
					return result;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					preloaderStop();
					CommonMethods.prtMsg("ECPl::: The login result is ::::::::" + result);

					json_valid = CommonMethods.isJSONValid(result);
					CommonMethods.prtMsg("The login result is :for sale screen tran :::::::json_valid" + json_valid);
					if (json_valid) {
						// The response counts as handled only when it is valid JSON and
						// BillingConstant.statuscodehttp is 200. A non-empty isSuccess then
						// updates the dealer's outstanding amount and returns to the menu.
						if (BillingConstant.statuscodehttp == 200) {
							Gson g = new Gson();
							JSONObject jObj = null;
							try {
								jObj = new JSONObject(result);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							String actualData = new String(jObj.toString().trim());
							g = new Gson();
							TransactionsResponseDto trans_response = g.fromJson(actualData, TransactionsResponseDto.class);

							if (trans_response.getIsSuccess() != null && trans_response.getIsSuccess().length() > 0) {
								CommonMethods.prtMsg("vino test tranaction from server  ::::" + trans_response.getIsSuccess());
								Toast.makeText(IGSTSale.this, "Amount Received Successfully", 0).show();

								String creditretailerupdate = BillingConstant.r_dealer;
								CommonMethods.prtMsg("BillingConstant.r_dealer::::::::::" + BillingConstant.r_dealer);
								double amount = Double.parseDouble(mAmountRecivedEdit.getText().toString().trim());
								double totalcredit = Double.parseDouble(BillingConstant.outamt);

								CommonMethods.prtMsg("OAmt::totalcredit:::.outamt ::::::::" + BillingConstant.outamt);
								CommonMethods.prtMsg("amount:" + amount);
								double uptcredit = totalcredit - amount;
								CommonMethods.prtMsg("uptcredit::::::::::" + uptcredit);
								// The retailer name is escaped with DatabaseUtils.sqlEscapeString.
								// The new amount is outamt minus the received amount, matching
								// what formjson posted.
								String credit = "UPDATE EcplBillingDealer SET outstandingamt = '" + uptcredit + "' WHERE retailer_name  = " + DatabaseUtils.sqlEscapeString(creditretailerupdate) + " ";
								updatecredit(credit);

								Intent in = new Intent(IGSTSale.this, MenuScreen.class);
								startActivity(in);
							} else {
								CommonMethods.prtMsg("PROcurement Server down while login::::::");

							}

						} else {
							BillingConstant.statuscodehttp = null;
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IGSTSale.this);
							alertDialogBuilder.setTitle("ECPL Alert");
							alertDialogBuilder.setIcon(R.drawable.alert);

							alertDialogBuilder.setMessage("Server Down While Posting,Please Try After Some Time").setCancelable(false)
									.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											dialog.cancel();
											Intent in = new Intent(IGSTSale.this, MenuScreen.class);
											startActivity(in);
											finish();
										}
									});
							AlertDialog alertDialog = alertDialogBuilder.create();
							alertDialog.show();
						}

					} else {
						CommonMethods.prtMsg("json is not valid::::::");
						Toast.makeText(getApplicationContext(), "Please check your Network Connection", 0).show();
					}
				}
			}
		});

		mCancelBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Leaves the sale for the menu and closes this screen.
				Intent in = new Intent(IGSTSale.this, MenuScreen.class);
				startActivity(in);
				finish();
			}

		});

		mRouteEdit.clearFocus();
		mRouteEdit.dismissDropDown();

		voiceEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The voice toggle can be turned on only while connected. Otherwise it is
				// unchecked again, which runs this listener once more with isChecked false.
				if (Connectivity.isConnected(IGSTSale.this)) {
					if (isChecked) {
						isToggleChecked = true;
					} else {
						isToggleChecked = false;
					}
				} else {
					if (isChecked)
						voiceEnable.setChecked(false);
					Toast.makeText(IGSTSale.this, "Please check your internet connection.", 1).show();
				}
			}
		});
	}
}
