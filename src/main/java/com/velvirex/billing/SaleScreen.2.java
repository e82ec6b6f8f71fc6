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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.velvirex.billing.httpconnection.HttpConfig;
import com.velvirex.billing.pojo.MainPriceDto;
import com.velvirex.billing.pojo.OfferDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.pojo.TransactionsPostDto;
import com.velvirex.billing.pojo.TransactionsResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sale screen. It builds bill rows, splits them between child shops, works out tax, discount and
 * credit, and leaves the results in BillingConstant for BillScreen. It can also post an amount
 * received against the outstanding.
 */
public class SaleScreen extends Add {

	/**
	 * Set to the running instance in onCreate.
	 */
	public static Activity fa;
	/**
	 * Rebuilt on each print click with every child's gross text, in child order.
	 */
	public static ArrayList mChildGrossAmtList = new ArrayList();
	String[] acv_area;
	String addtx;
	AlertDialog alertDialog;
	String area_name;
	RadioButton chrbttonpr;
	RadioButton chrbttonpr1;
	RadioGroup chrg;
	RadioGroup chrg1;
	List conversion_factor;
	String cr1;
	double creditlimit;
	String d_name;
	String data;
	KeralaBillingdb db;
	double dis;
	String dis1;
	double getDiscount;
	String getTax;
	List itemlist_forconversion;
	List items;
	EditText mAmountPaidEdit;
	EditText mAmountRecivedEdit;
	InstantAutoComplete mAreaEdit;
	Button mCancelBut;
	EditText mChildAdditionalEdit;
	EditText mChildAddressEdit;
	EditText mChildAmountPaidEdit;
	LinearLayout mChildAmountReceiveLayout;
	EditText mChildAmountreceivededit;
	TextView mChildCurrentcreditEdit;
	EditText mChildDiscountPriceEdit;
	TextView mChildNetamountEdit;
	TextView mChildOtherTaxEdit;
	EditText mChildSalesOfficeredit;
	InstantAutoComplete mChildShopName;
	TextView mChildTotalPriceEdit;
	TextView mChildTotalcreditEdit;
	TextView mChildVatEdit;
	TextView mCurrentCreditEdit;
	EditText mDiscountEdit;
	InstantAutoComplete mDynamicConversionText;
	InstantAutoComplete mDynamicConversionTextforOffer;
	InstantAutoComplete mDynamicItemNameText;
	InstantAutoComplete mDynamicItemNameTextforOffer;
	LinearLayout mDynamicItemsTextLayout;
	LinearLayout mDynamicOfferItemLayout;
	Spinner mDynamicPaymentEdit;
	TextView mDynamicPriceText;
	EditText mDynamicQuantityText;
	EditText mDynamicQuantityTextforOffer;
	TextView mDynamicSnoText;
	String mHSNItemCode;
	int mItemPos;
	TextView mNetAmountEdit;
	Button mOfferButton;
	LinearLayout mOfferHedderLayout;
	TextView mOfferHedderText;
	TextView mOtherTaxEdit;
	TextView mPriceEdit;
	Button mPrintBut;
	InstantAutoComplete mRouteEdit;
	TextView mShopAddressEdit;
	InstantAutoComplete mShopNameEdit;
	Button mSplitBut;
	TextView mTotalCreditEdit;
	TextView mVatEdit;
	ImageView menuhomeimage;
	EditText mfreetext_addr;
	EditText mfreetext_shop;
	List offeritems;
	String otrdis;
	String out;
	String out_stand_amt;
	String pay;
	SharedPreferences pref;
	RadioButton radiobutton;
	RadioButton radiobutton1;
	String re_id;
	String remaining_credit;
	String remaining_credit_amount;
	String res;
	String return_amount;
	String route_name;
	List<RouteDto> routedto;
	String split_routeValue;
	String tot1;
	boolean move = false;
	boolean alert = false;
	int s_n = 0;
	int mSnoID = 0;
	/**
	 * Item view id of the row with sno id 0; the item checks skip rows with this id.
	 */
	int mItemNameID = 500;
	/**
	 * Offer rows whose item view id equals this skip the offer item check.
	 */
	int mOfferNameID = 2000;
	int newpos = 501;
	int newquanpos = 0;
	int mSnoValue = 0;
	int table_count = 0;
	double mTotalPrice = 0;
	double mVatTax = 0;
	double mOtherTax = 0;
	boolean closeBtnCheck = false;
	boolean closeBtnCheckforOffer = false;
	String[] routt = new String[]{};
	/**
	 * sales holds the rows from the second print pass or from split; salesnew holds the per-child
	 * rows from the first print pass.
	 */
	ArrayList<PrintDto> sales = new ArrayList<>();
	ArrayList<PrintDto> salesnew = new ArrayList<>();
	ArrayList<OfferDto> salesoffer = new ArrayList<OfferDto>();
	ArrayList mSnoDataList = new ArrayList();
	ArrayList mPriceList = new ArrayList();
	ArrayList<String> lst = new ArrayList<String>();
	List<TransactionsPostDto> transact = new ArrayList<TransactionsPostDto>();
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	ArrayList<String> report_lst = new ArrayList<String>();
	ArrayList mTaxid = new ArrayList();
	ArrayList mTaxValue = new ArrayList();
	ArrayList mRemovedItem = new ArrayList();
	ArrayList mCheckItem = new ArrayList();
	ArrayList mRefferecnceItem = new ArrayList();
	ArrayList mEntireList = new ArrayList();
	List<String> arraytax = new ArrayList<String>();
	List<String> arraytaxtype = new ArrayList<String>();
	List<String> arraytaxitemname = new ArrayList<String>();
	List<String> arrayareaname = new ArrayList<String>();
	String offer_type = "%";
	String offer_type1 = "%";
	boolean areaarray = false;
	String[] rt = new String[]{};
	boolean offerVisible = false;
	ArrayList mTotalPriceWithoutRound = new ArrayList();
	/**
	 * Set when a child's paid amount fails a check, and it blocks printing. It is cleared only
	 * when the held paid field is filled and not above the net.
	 */
	boolean amtpaid = false;

	/**
	 * Builds the screen, resets the bill state held in BillingConstant, loads routes and wires the
	 * print, split and cancel buttons.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.newbilling_sale, vg);
		db = new KeralaBillingdb(getApplicationContext());

		// To enable the Bluetooth
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// This assumes Bluetooth hardware; getDefaultAdapter() returns null without it.
		if (!mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.enable();
		}

		// Clearing the billing constant values
		BillingConstant.mTaxid.clear();
		BillingConstant.mTaxValue.clear();
		BillingConstant.mHSNItemCode.clear();

		// BillingConstant is static and outlives this screen, so these are reset before a new bill
		// starts.
		BillingConstant.mPrintablePriceId = 0;
		BillingConstant.mPrintablePriceIdWithVATTax = 0;
		BillingConstant.mPrintablePriceIdWithOtherTax = 0;
		BillingConstant.mSaleOfficerName = "";
		BillingConstant.mShortItemName.clear();
		BillingConstant.mOriginalItemName.clear();

		intVariable();
		screenArrangement();
		valuesforarea();
		mSplitRefferList.add("0");
		head.setText("Make Split");
		mDynamicConversionText.setEnabled(false);
		mDynamicConversionTextforOffer.setEnabled(false);

		pref = PreferenceManager.getDefaultSharedPreferences(SaleScreen.this);
		discount();

		fa = this;
		mOfferButton.setVisibility(View.GONE); // hiding the offer button
		mAreaEdit.setText(acv_area[0]);
		mAreaEdit.setBackgroundDrawable(null);
		BillingConstant.discount_percent = false;
		BillingConstant.discount_rupees = false;
		BillingConstant.freetext_addr = null;
		BillingConstant.freetext_shop = null;
		chrbttonpr.setChecked(true);
		chrbttonpr1.setChecked(true);
		mfreetext_addr.setEnabled(false);
		mfreetext_shop.setEnabled(false);
		mChildAmountReceiveLayout.setVisibility(View.VISIBLE);
		mChildDiscountPriceEdit.setEnabled(false);
		mChildAdditionalEdit.setEnabled(false);
		mChildAmountPaidEdit.setEnabled(false);
		mDynamicItemNameText.setFocusableInTouchMode(false);
		mDynamicItemNameText.setFocusable(false);

		BillingConstant.childnet.clear();

		menuhomeimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(SaleScreen.this, SaleandShop.class);
				startActivity(in);
			}
		});

		mRouteEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				CommonMethods.prtMsg("m focus:::::::::::::::");
			}
		});

		mOfferButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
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
		// Any null area name shows a dialog that sends the user to the menu.
		if (!areaarray) {
			for (String i : arrayareaname) {
				if (i == null) {
					areaarray = true;
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
					alertDialogBuilder.setTitle("Acme");
					alertDialogBuilder
							.setMessage("Sorry There is no Area ")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int id) {
											Intent in = new Intent(SaleScreen.this, MenuScreen.class);
											startActivity(in);
											dialog.cancel();
										}
									});
					// creating alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// showing the dialog
					alertDialog.show();
				}
			}
		}

		mShopNameEdit.setEnabled(false);
		mRouteEdit.setEnabled(true);
		CommonMethods.prtMsg("shop and & Route   " + Constant.Shop_Name + "   " + Constant.Route_Name);
		mChildAmountreceivededit.setEnabled(false);

		// The shop name stays disabled until touched. Touching clears it, opens its list and
		// enables the free-text shop and address fields.
		mShopNameEdit.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
				mShopNameEdit.setEnabled(true);
				mShopNameEdit.setText("");
				mShopNameEdit.showDropDown();
				mShopNameEdit.requestFocus();
				mfreetext_addr.setEnabled(true);
				mfreetext_shop.setEnabled(true);
				return false;
			}
		});

		// Touching the route clears the route, shop and address. While the view is disabled this
		// listener does not fire, as Android skips touch listeners on disabled views.
		mRouteEdit.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
				CommonMethods.prtMsg("enabled route::::::::::::::::::::::");
				mRouteEdit.setText("");
				mShopNameEdit.setText("");
				mShopNameEdit.dismissDropDown();
				mShopAddressEdit.setText("");
				mRouteEdit.setEnabled(true);
				mRouteEdit.showDropDown();
				return false;
			}
		});

		area_name = mAreaEdit.getText().toString();
		CommonMethods.prtMsg("selection:::area_name:::::::::" + area_name);

		String q = "SELECT * FROM billRouteList";
		routedto = new ArrayList<RouteDto>();
		routedto = queryrouteDB(q);
		routt = new String[routedto.size()];

		// The route list must not be empty; otherwise a dialog sends the user to the menu.
		if (routedto != null && routedto.size() != 0 && !routedto.contains("0")) {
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
				@Override
				public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

					mShopNameEdit.setText("");
					mShopAddressEdit.setText("");

					CommonMethods.prtMsg("tablee:::::" + table_count);
					CommonMethods.prtMsg("table:::::" + mSnoDataList.size());

					// Picking a route with two or more rows resets the bill. It hides row layouts
					// 4001 to 4000 + table_count - 1, sets the serial in view table_count to 1,
					// clears totals and lists, and leaves mSnoDataList holding only mSnoID.
					if (table_count >= 2) {
						// Removes one entry from mCheckItem: the last one matching the current
						// item name, or index 0 when none matches.
						if (mCheckItem.size() > 0) {
							int pos = 0;
							for (int i = 0; i < mCheckItem.size(); i++) {
								if (mCheckItem.get(i).toString().equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
									pos = i;
									CommonMethods.prtMsg("position of selected Item::::::::" + pos);
								}
							}
							mCheckItem.remove(pos);
						}
						for (int i = 0; i < table_count - 1; i++) {
							int b = i + 4001;
							CommonMethods.prtMsg("valeeee:::::::::" + b);
							mDynamicItemsTextLayout = (LinearLayout) findViewById(b);
							mDynamicItemsTextLayout.setVisibility(View.GONE);
						}
						mDynamicSnoText = (TextView) findViewById(table_count);
						mDynamicSnoText.setText("1");
						mSnoValue = 1;

						mVatEdit.setText("");
						mOtherTaxEdit.setText("");
						mPriceEdit.setText("");
						mDiscountEdit.setText("");
						mAmountPaidEdit.setText("0");
						mNetAmountEdit.setText("");
						mCurrentCreditEdit.setText("");
						mTotalCreditEdit.setText("");
						mAmountRecivedEdit.setText("");
						CommonMethods.prtMsg("mtotal prc: before:" + mTotalPrice);
						mTotalPrice = 0;
						mSnoDataList.clear();
						mPriceList.clear();
						mTaxid.clear();
						mTaxValue.clear();
						mSnoDataList.add(mSnoID);
						d_name = "";
						CommonMethods.prtMsg("called inside lopppioi");
					}
					preloader_ShopDetails();

					try {
						// The main route id always comes from the first route. The sub route id is
						// the clicked route's when there are several. Failures are ignored and the
						// old ids stay.
						BillingConstant.mMainRouteId = routedto.get(0).getRoute_id();
						if (routedto.size() > 1) {
							BillingConstant.mSubRouteId = routedto.get(position).getRoute_id();
						} else {
							BillingConstant.mSubRouteId = routedto.get(0).getRoute_id();
						}
					} catch (Exception F) {
					}
				}
			});
		} else {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setTitle("Acme");
			alertDialogBuilder
					.setMessage("No data found!!")
					.setCancelable(false)
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
									Intent in = new Intent(SaleScreen.this, MenuScreen.class);
									startActivity(in);
								}
							});
			// creating alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// showing the dialog
			alertDialog.show();
		}

		preloaderStart1();
		mRouteEdit.dismissDropDown();
		mRouteEdit.setEnabled(true);
		splitroute = pref.getBoolean("split_route", false);
		firstRouteValue(routt[0]);
		CommonMethods.prtMsg("sale route in sale screen roi is::::::" + splitroute + "sale_routeValue::" + split_routeValue);

		split_routeValue = pref.getString("split_route_value", "");
		CommonMethods.prtMsg("sale route in sale screen roi is::::::" + splitroute + "sale_routeValue::" + split_routeValue);
		CommonMethods.prtMsg("sale route while chosing route is:::::::" + splitroute);
		// The route is fixed to Constant.Route_Name and locked.
		mRouteEdit.setText(Constant.Route_Name);
		CommonMethods.prtMsg("sale route while chosing route is:::in if::::" + splitroute);
		CommonMethods.prtMsg("route ::::::::::::is::::::" + routt[0]);
		mRouteEdit.dismissDropDown();
		mRouteEdit.setEnabled(false);

		mPrintBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without saved shop details the user is asked to pick the shop again.
				if (getTempShopDetails()) {
					// Both route ids must be nonzero; they are set when a route is picked.
					if (BillingConstant.mMainRouteId != 0 && BillingConstant.mSubRouteId != 0) {
						boolean canMove = false;
						boolean move = false;
						mclicked = false;
						BillingConstant.conversionlist = new ArrayList<String>();
						CommonMethods.prtMsg("sno:::;" + mSnoDataList.size());
						BillingConstant.childnet.clear();
						CommonMethods.prtMsg("anna Test1333::::::" + BillingConstant.currentcrdit + "     " + BillingConstant.newcurrentcrdit + "     " + BillingConstant.newtotalcrdit);
						// Reads the first child's credit views (29001 and 30001). newcurrentcrdit
						// and newtotalcrdit keep these values; later they are given to child 1
						// only.
						mChildCurrentcreditEdit = (TextView) findViewById(29001);
						mChildTotalcreditEdit = (TextView) findViewById(30001);
						BillingConstant.currentcrdit = mChildCurrentcreditEdit.getText().toString().trim();
						BillingConstant.newcurrentcrdit = mChildCurrentcreditEdit.getText().toString().trim();
						BillingConstant.newtotalcrdit = mChildTotalcreditEdit.getText().toString().trim();
						// When a second child exists, currentcrdit is read from child 2's views
						// instead.
						if (mChildTotalCreditEditID > 30001) {
							mChildCurrentcreditEdit = (TextView) findViewById(29002);
							mChildTotalcreditEdit = (TextView) findViewById(30002);
						}
						BillingConstant.currentcrdit = mChildCurrentcreditEdit.getText().toString().trim();
						CommonMethods.prtMsg("anna Test1333::::::" + BillingConstant.currentcrdit);

						CommonMethods.prtMsg("child ::" + mRefferencePoint.size());

						if (mChildSalesOfficeredit.getText().toString().trim().length() > 0) {
							BillingConstant.mSaleOfficerName = mChildSalesOfficeredit.getText().toString().trim();
						} else {
							BillingConstant.mSaleOfficerName = "";
						}

						// Compares whatever paid and net views the fields hold right now. A larger
						// amount only shows a toast and does not set amtpaid.
						if (mChildAmountPaidEdit.getText().toString().trim().length() > 0) {
							double amtpaid_value = Double.valueOf(mChildAmountPaidEdit.getText().toString());
							double net_amt = Double.valueOf(mChildNetamountEdit.getText().toString());
							if (amtpaid_value <= net_amt) {
								amtpaid = false;
							} else {
								Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
							}
						}
						mChildGrossAmtList = new ArrayList();
						if (mSnoDataList.size() > 1) {
							// Runs only when mSnoDataList has more than one entry. Children are
							// checked in order until the first failure. amtpaid then stays true,
							// which skips the remaining children and blocks the print flow below.
							// An empty amount only prompts; an amount above net clears the field
							// and prompts.
							for (int j = 1; j <= mRefferencePoint.size(); j++) {
								if (!amtpaid) {
									// Child j's paid amount is at j + 27000, its net at j + 26000
									// and its gross at j + 24000.
									mChildAmountPaidEdit = (EditText) findViewById(j + 27000);
									mChildNetamountEdit = (TextView) findViewById(j + 26000);
									mChildTotalPriceEdit = (TextView) findViewById(j + 24000);
									mChildGrossAmtList.add(mChildTotalPriceEdit.getText().toString());
									String amtpid = mChildAmountPaidEdit.getText().toString();
									String netpid = mChildNetamountEdit.getText().toString();
									CommonMethods.prtMsg("anna check on print:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());
									Double nt = 0.0;
									if (!netpid.equalsIgnoreCase("")) {
										nt = Double.valueOf(netpid);
									}
									Double at = 0.0;
									if (amtpid.equalsIgnoreCase("")) {
										amtpid = "";
									} else {
										at = Double.valueOf(amtpid);
									}

									if (amtpid.length() == 0) {
										amtpaid = true;
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
										alertDialogBuilder.setMessage("Please Enter the Amount To Be Paid");
										alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface arg0, int arg1) {
												mChildAmountPaidEdit.requestFocus();
											}
										});

										AlertDialog alertDialogs = alertDialogBuilder.create();
										alertDialogs.setCanceledOnTouchOutside(false);
										alertDialogs.show();
									} else if (at > nt) {
										amtpaid = true;
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
										alertDialogBuilder.setMessage("Please Enter the Amount Less Than Net Amount");
										alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface arg0, int arg1) {
												mChildAmountPaidEdit.setText("");
												mChildAmountPaidEdit.requestFocus();
											}
										});

										AlertDialog alertDialogs = alertDialogBuilder.create();
										alertDialogs.setCanceledOnTouchOutside(false);
										alertDialogs.show();
									}
								}
							}
						}

						// Checking item name and quantity of each entered row
						for (int j = 0; j < mSnoDataList.size() - 1; j++) {
							// Row view ids come from the row's sno id: +0 serial text, +500 item
							// name, +1000 quantity, +1500 price, +5000 unit. For example, the row
							// with sno id 3 has its quantity view at 1003.
							mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(j).toString()) + 500);
							mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(j).toString()) + 1000);

							mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(j).toString()) + 500);
							mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(j).toString()) + 1000);

							if (!mDynamicItemNameText.getText().toString().trim().equalsIgnoreCase("") || !mDynamicQuantityText.getText().toString().trim().equalsIgnoreCase("")) {
								if (!mRefferecnceItem.contains(mDynamicItemNameText.getText().toString())) {
									CommonMethods.prtMsg("qqqqqqqq"
											+ mDynamicItemNameText.getText().toString()
											+ offeritems
											+ mDynamicItemNameText.getId()
											+ j + mRemovedItem);

									j = mSnoDataList.size();

									newpos = mDynamicItemNameText.getId();
									mItemPos = mDynamicItemNameText.getId();

									// A row whose sno id is 0 has item view id 500, which equals
									// mItemNameID, so it never opens the prompt. closeBtnCheck
									// suppresses exactly one prompt and is then cleared.
									if (newpos != mItemNameID) {
										if (!closeBtnCheck) {
											canMove = true;
											openDialogforItem();
										}
										if (closeBtnCheck) {
											closeBtnCheck = false;
										}
									}
								} else if (mDynamicQuantityText.getText().toString().length() < 0) {
									// for quantity Msg
									CommonMethods.prtMsg("qty::::;");
									newquanpos = Integer.valueOf(mSnoDataList.get(j).toString()) + 1000;
									j = mSnoDataList.size();
									canMove = true;
									CommonMethods.prtMsg("GGGGGGGGGGGGGGGGGGP11");
									if (mDynamicQuantityText.isShown()) {
										openDialogforQantity();
									}
									move = true;
								} else if (mDynamicConversionText.getText().toString().length() < 0) {
									Toast.makeText(SaleScreen.this, "Please Enter the Unit", Toast.LENGTH_LONG).show();
									return;
								}
							}
						}
						CommonMethods.prtMsg("anna check on print11:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());
						for (int j = 0; j < mSnoDataListforOffer.size() - 1; j++) {
							mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(j).toString()) + 500);
							mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(j).toString()) + 1000);

							if (!mDynamicItemNameTextforOffer.getText().toString().trim().equalsIgnoreCase("")
									|| !mDynamicQuantityTextforOffer.getText().toString().trim().equalsIgnoreCase("")) {
								if (!mRefferecnceItem.contains(mDynamicItemNameTextforOffer.getText().toString())) {
									CommonMethods.prtMsg("qqqqqqqq"
											+ mDynamicItemNameTextforOffer.getText().toString()
											+ offeritems
											+ mDynamicItemNameTextforOffer.getId()
											+ j + mRemovedItem);
									j = mSnoDataListforOffer.size();

									newpos = mDynamicItemNameTextforOffer.getId();
									mItemPos = mDynamicItemNameTextforOffer.getId();

									if (newpos != mOfferNameID) {
										if (!closeBtnCheckforOffer) {
											canMove = true;
											openDialogforOfferItem();
										}
										if (closeBtnCheckforOffer) {
											closeBtnCheckforOffer = false;
										}
									}
								} else if (mDynamicQuantityTextforOffer.getText().toString().length() < 0) {
									CommonMethods.prtMsg("qty::::;");
									newquanpos = Integer.valueOf(mSnoDataListforOffer.get(j).toString()) + 1000;
									j = mSnoDataListforOffer.size();
									canMove = true;
									openDialogforOfferQuantity();
									move = true;
								}
							}
						}
						CommonMethods.prtMsg("anna check on print22:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());
						if (!amtpaid) {
							CommonMethods.prtMsg("anna check on print22:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());
							// Any prompt opened above sets canMove and stops the print flow.
							if (canMove == false) {
								// The route must be one of the loaded route names and d_name one
								// of rt. r_dealer is the part of d_name before the first "-":
								// "A-B" gives "A".
								if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
									// Right route details
									BillingConstant.r_dealer = d_name.split("-")[0];
									if (BillingConstant.hiddennameclick == false
											&& BillingConstant.hiddenqtyclick == false) {

										String item = mDynamicItemNameText.getText().toString().trim();
										String qtypr = mDynamicQuantityText.getText().toString().trim();
										// Payment-only mode: at most one row, an empty quantity
										// and an item not in items. The amount received is paid
										// against the outstanding instead of billing goods.
										if (table_count <= 1 && qtypr.equalsIgnoreCase("") && (items.contains(item) != true)) {

											mChildAmountreceivededit.requestFocus();
											String amnt = mChildAmountreceivededit.getText().toString().trim();
											if (!amnt.equalsIgnoreCase("")) {
												return_amount = mChildAmountreceivededit.getText().toString();
												// The received amount may not exceed
												// BillingConstant.outamt.
												if (Double.parseDouble(return_amount) > Double.parseDouble(BillingConstant.outamt)) {
													mChildAmountreceivededit.setText("");
													Toast.makeText(getApplicationContext(), "Enter the Amount Within Total Credit", Toast.LENGTH_SHORT).show();
												} else if (Connectivity.isConnected(SaleScreen.this)) {
													// The dialog only shows here, so the local updates
													// below run before the user taps Ok. Their order
													// matters: getOldCredit sets remaining_credit from
													// the current sum, getId fills lst for
													// updateReportCredit, and getReportId fills
													// report_lst for updateReport.
													ShowpopUpForAmount();
													CommonMethods.prtMsg("amount::::::::::;" + return_amount);
													CommonMethods.prtMsg("amount:::::BillingConstant.re_id:::::;" + BillingConstant.re_id);
													getOldCredit(BillingConstant.re_id);
													getId(BillingConstant.re_id);
													updateReportCredit(remaining_credit_amount);
													getReportId(BillingConstant.re_id);
													updateReport(remaining_credit);
													CommonMethods.prtMsg("t::::::::;;" + remaining_credit_amount);
													CommonMethods.prtMsg("remaining amt::::::::;;" + remaining_credit);
												} else {
													Toast.makeText(SaleScreen.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
												}
											} else {
												Toast.makeText(getApplicationContext(), "Enter the Amount You are Paying and Click Submit", Toast.LENGTH_SHORT).show();
											}

										} else if (mDynamicQuantityText.getText().toString().length() > 0) {

											// booleandis is true when the discount is blank or
											// "0".
											if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("0")) {
												BillingConstant.booleandis = true;
											} else if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("")) {
												BillingConstant.booleandis = true;
											} else {
												BillingConstant.booleandis = false;
											}

											// Each list is replaced by a new one, so a screen
											// still holding an old list keeps its contents. The
											// clear calls then empty the new lists, and
											// BillingConstant.sales and offerlist are emptied in
											// place.
											BillingConstant.offerName = new ArrayList();
											BillingConstant.offerQuan = new ArrayList();
											BillingConstant.offersecQuan = new ArrayList();
											BillingConstant.offermeasure = new ArrayList();
											BillingConstant.snolist = new ArrayList();
											BillingConstant.salesnew = new ArrayList();
											BillingConstant.salesnewdown = new ArrayList();
											BillingConstant.salesnewupper = new ArrayList();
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
											BillingConstant.newChild = new ArrayList();
											BillingConstant.mainlist = new ArrayList();
											BillingConstant.sales.clear();
											BillingConstant.salesnew.clear();
											BillingConstant.salesnewdown.clear();
											BillingConstant.salesnewupper.clear();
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
											BillingConstant.entered_qtyList_offer.clear();
											sales.clear();
											salesnew.clear();
											BillingConstant.newChild.clear();
											BillingConstant.mainlist.clear();

											// newChild receives the child start positions.
											BillingConstant.newChild.addAll(mRefferencePoint);
											CommonMethods.prtMsg("snodata list siz::;" + mSnoDataList.size() + " " + mRefferencePoint.size() + mRefferencePoint);
											CommonMethods.prtMsg("snodata list main::;" + BillingConstant.newChild.size() + BillingConstant.newChild);
											CommonMethods.prtMsg("anna check on print44:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());
											for (int y = 0; y < mSnoDataList.size(); y++) {
												mDynamicPriceText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(y).toString()) + 1500);
												String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
												mEntireList.add(getPrice_of_item);
												CommonMethods.prtMsg("mEntireList:::>>>>>" + mEntireList.size() + "mEntireList::" + mEntireList + "mSnoDataList:::" + mSnoDataList.size());
											}

											// One pass per child shop. j + 1 selects that child's
											// discount views and radio groups below, so each
											// child's rows use their own discount.
											for (int j = 0; j < mRefferencePoint.size(); j++) {
												int a = Integer.valueOf(mRefferencePoint.get(j).toString());
												Integer b = 0;
												if (mRefferencePoint.size() > j + 1) {
													b = Integer.valueOf(mRefferencePoint.get(j + 1).toString());
												} else {
													b = mSnoDataList.size();
												}

												CommonMethods.prtMsg("aaa" + a + "b:::bb" + b);
												CommonMethods.prtMsg(" mSnoDataList.size()::" + mSnoDataList.size() + "mRefferencePoint.size():" + mRefferencePoint.size());
												mPricePos = 0;

												// Rows of one child shop. mRefferencePoint holds
												// 1-based start positions. A child's rows run from
												// its start to just before the next child's start.
												// The last child stops before the final entry of
												// mSnoDataList. Example: points [1, 4] with six
												// entries give indexes 0 to 2 for the first child
												// and 3 to 4 for the second; index 5 is never read.
												for (int i = a - 1; i < (b - 1); i++) {

													CommonMethods.prtMsg("  i:::value omar:::" + i);
													mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000);
													BillingConstant.conversionlist.add(mDynamicConversionText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.conversionlist" + BillingConstant.conversionlist);

													mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 500);
													BillingConstant.namelist.add(mDynamicItemNameText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg  referen" + BillingConstant.namelist);

													mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
													BillingConstant.entered_qtyList.add(mDynamicQuantityText.getText().toString());
													BillingConstant.qtylist.add(mDynamicQuantityText.getText().toString());
													CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist);

													mDynamicPriceText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1500);
													BillingConstant.pricelist.add(mDynamicPriceText.getText().toString());
													CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist);

													mDynamicSnoText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 0);
													BillingConstant.snolist.add(mDynamicSnoText.getText().toString());
													PrintDto sp = new PrintDto();
													s_n = ++s_n;

													mDynamicSnoText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 0);

													// getting the sno values
													String getSno_of_item = mDynamicSnoText.getText().toString();
													sp.setSno(getSno_of_item);

													mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
													// An empty quantity counts as "5" here. This only
													// makes the zero test below false, so the row uses
													// its own views.
													String entered_qty = "5";
													if (mDynamicQuantityText.getText().toString().length() > 0) {
														entered_qty = mDynamicQuantityText.getText().toString();
													}

													// a zero quantity row takes its values from the previous row
													if (Double.valueOf(entered_qty) == 0) {
														int id1 = Integer.valueOf(mSnoDataList.get(i).toString());
														int reduced_id = id1 - 1;
														mDynamicItemNameText = (InstantAutoComplete) findViewById(reduced_id + 500);
													} else {
														mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 500);
													}
													String getName_of_item = mDynamicItemNameText.getText().toString().trim();
													CommonMethods.prtMsg(getName_of_item);
													sp.setName(getName_of_item);

													if (Double.valueOf(entered_qty) == 0) {
														int id1 = Integer.valueOf(mSnoDataList.get(i).toString());
														int reduced_id = id1 - 1;
														mDynamicConversionText = (InstantAutoComplete) findViewById(reduced_id + 5000);
													} else {
														mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000);
													}
													// A blank unit is written back into the view as
													// "KG", so the screen shows it too.
													if (mDynamicConversionText.getText().toString().length() == 0) {
														mDynamicConversionText.setText("KG");
													}
													String getConv = mDynamicConversionText.getText().toString().trim();
													CommonMethods.prtMsg(getConv);
													sp.setConv(getConv);

													// For "EA", the quantity is multiplied by the factor
													// at the same index in conversion_factor. Matching
													// is on item name, ignoring case. Example: factor 12
													// and quantity 2 give "24.0". An empty quantity view
													// sets null; no name match leaves the quantity
													// unset.
													if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
														mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
														for (int k = 0; k < itemlist_forconversion.size(); k++) {
															if (String.valueOf(itemlist_forconversion.get(k))
																	.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
																CommonMethods.prtMsg("val::::::" + mDynamicItemNameText.getText().toString());
																CommonMethods.prtMsg("idddd:::::::" + entered_qty);

																if (Double.valueOf(entered_qty) == 0) {
																	int id1 = Integer.valueOf(mSnoDataList.get(i).toString());
																	int reduced_id = id1 - 1;
																	mDynamicQuantityText = (EditText) findViewById(reduced_id + 1000);
																	CommonMethods.prtMsg("idddd:::::::" + mSnoDataList.get(i - 1));
																}
																String getQuan_of_item = null;
																if (mDynamicQuantityText.getText().toString().length() > 0) {
																	getQuan_of_item = String.valueOf((Double.valueOf(String.valueOf(conversion_factor.get(k)))
																			* Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))));
																	CommonMethods.prtMsg("val::::::" + getQuan_of_item);
																	CommonMethods.prtMsg(getQuan_of_item);
																}
																sp.setQuantity(getQuan_of_item);
															}
														}
													} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
														mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
														if (Double.valueOf(entered_qty) == 0) {
															int id1 = Integer.valueOf(mSnoDataList.get(i).toString());
															int reduced_id = id1 - 1;
															mDynamicQuantityText = (EditText) findViewById(reduced_id + 1000);
															CommonMethods.prtMsg("idddd:::::::" + reduced_id);
														}

														String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
														CommonMethods.prtMsg(getQuan_of_item);
														sp.setQuantity(getQuan_of_item);
													}

													if (Double.valueOf(entered_qty) == 0) {
														int id1 = Integer.valueOf(mSnoDataList.get(i).toString());
														int reduced_id = id1 - 1;
														mDynamicPriceText = (TextView) findViewById(reduced_id + 1500);
													} else {
														// getting price
														mDynamicPriceText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1500);
													}
													String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
													CommonMethods.prtMsg("check value is:price   :" + getPrice_of_item);

													// Getting price according to size of quantity entered by cashier and displaying on print Screen
													Iterator<Map.Entry<Integer, ArrayList<String>>> IT = BillingConstant.mPrintablePrice
															.entrySet().iterator();
													ArrayList mTempPriceList = new ArrayList();
													while (IT.hasNext()) {
														Map.Entry<Integer, ArrayList<String>> entry = IT.next();
														Integer key = entry.getKey();
														List<String> values = entry.getValue();
														mTempPriceList.addAll(values);
														CommonMethods.prtMsg("GGGGGGGGGGGGGG!!!!!!!!!!!!" + mTempPriceList);
													}
													// This loop only logs.
													Iterator<Map.Entry<Integer, ArrayList<String>>> IT1 = BillingConstant.mPrintablePriceWithVATTax
															.entrySet().iterator();
													while (IT1.hasNext()) {
														Map.Entry<Integer, ArrayList<String>> entry = IT1.next();
														Integer key = entry.getKey();
														List<String> values = entry.getValue();
														CommonMethods.prtMsg("valuessssss ::111::: " + values);
													}
													CommonMethods.prtMsg("PricePOS::: " + mPricePos + "   " + mTempPriceList.size());
													sp.setPrice(String.valueOf(mTempPriceList.get(mPricePos)));
													mPricePos = mPricePos + 1;

													// Taking vat or other tax id and tax value.
													double mTempDiscount = 0;
													double mTempFirstDiscount = 0;
													double mTempSecondDiscount = 0;

													CommonMethods.prtMsg("i value is:::" + i + "jj " + j + 25000);
													int be = j + 1;
													CommonMethods.prtMsg("be value is:::" + be + "jjjjj " + j + 25000);
													mChildDiscountPriceEdit = (EditText) findViewById(be + 25000);
													mChildAdditionalEdit = (EditText) findViewById(be + 25500);

													// The discount type is the text of the checked
													// button in group 60000 plus the child number: "%"
													// means a percent, anything else a rupee amount.
													// Both groups need a checked button; with none,
													// getCheckedRadioButtonId() returns -1 and the
													// lookup returns null.
													chrg = (RadioGroup) findViewById(60000 + be);
													chrg1 = (RadioGroup) findViewById(65000 + be);
													int selectedId = chrg.getCheckedRadioButtonId();
													int selectedId1 = chrg1.getCheckedRadioButtonId();
													radiobutton = (RadioButton) findViewById(selectedId);
													offer_type = radiobutton.getText().toString();
													radiobutton1 = (RadioButton) findViewById(selectedId1);
													offer_type1 = radiobutton1.getText().toString();

													CommonMethods.prtMsg("mChildDiscountPriceEdit dis::" + mChildDiscountPriceEdit.getText().toString() + "      mChildDiscountPriceEditID" + mChildDiscountPriceEditID + "mChildAdditionalEdit dis::" + mChildAdditionalEdit.getText().toString() + "      mChildAdditionalEditId" + mChildAdditionalEditID);
													CommonMethods.prtMsg("mTaxCalculation dis::" + mChildDiscountPriceEdit.getText().toString() + "add" + mChildAdditionalEdit.getText().toString() + "price::" + mChildTotalPriceEdit.getText().toString());
													// The four branches depend only on offer_type. A
													// rupee discount becomes a percent of the gross: 50
													// on a gross of 500 gives 10.
													if (offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
														CommonMethods.prtMsg("mTaxCalculation 1st::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
														if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
															mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
														}
														mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;

														CommonMethods.prtMsg("mtempdisc in 1st::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
													} else if (offer_type.equalsIgnoreCase("%") == false && offer_type1.equalsIgnoreCase("%") == true) {
														CommonMethods.prtMsg("mTaxCalculation 2nd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
														if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
															mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
															// The gross divisor comes from the view
															// mChildTotalPriceEdit already holds; that field is
															// not re-bound per child above.
															mTempFirstDiscount = (mTempFirstDiscount * 100) / Double.valueOf(mChildTotalPriceEdit.getText().toString());
														}
														mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
														CommonMethods.prtMsg("mtempdisc in 2ndL:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
													} else if (offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%") == false) {
														CommonMethods.prtMsg("mTaxCalculation 3rd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
														if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
															mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
														}
														mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
														CommonMethods.prtMsg("mtempdisc in 3rd:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
													} else if (offer_type.equalsIgnoreCase("%") == false && offer_type1.equalsIgnoreCase("%") == false) {
														CommonMethods.prtMsg("mTaxCalculation 4th::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
														if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
															mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
															mTempFirstDiscount = (mTempFirstDiscount * 100) / Double.valueOf(mChildTotalPriceEdit.getText().toString());
														}
														mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
														CommonMethods.prtMsg("mtempdisc in 4thL:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
													}

													CommonMethods.prtMsg("mTempDiscount::" + mTempDiscount + "mTempSecondDiscount" + mTempSecondDiscount + "mTempFirstDiscount::" + mTempFirstDiscount + "mTotalPriceWithoutRound::" + mTotalPriceWithoutRound.size() + mTotalPriceWithoutRound + "mpriceList:::" + mPriceList.size() + "mPriceListva" + mPriceList + "price is::::" + BillingConstant.pricelist + "size is::" + BillingConstant.pricelist.size() + "mEntireList:" + mEntireList.size());

													List<String> tax = new ArrayList<String>();
													List<String> taxtype = new ArrayList<String>();
													List<String> taxitemname = new ArrayList<String>();

													mTotalVatTaxPercentage = 0;
													mTotalOtherTaxPercentage = 0;

													// arraytaxitemname, arraytaxtype and arraytax are
													// parallel lists: index k gives an item name, a type
													// ("vat" or "other") and a rate. Every matching
													// index is applied, so an item listed under both
													// types gets both taxes.
													for (int k = 0; k < arraytaxitemname.size(); k++) {

														CommonMethods.prtMsg("offertypeee  " + offer_type);
														if (offer_type.equalsIgnoreCase("%")) {
															if (getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))) {
																int get_index = k;
																String getTaxId = String.valueOf(arraytaxtype.get(get_index));
																if (getTaxId.equalsIgnoreCase("vat")) {
																	String getTax = String.valueOf(arraytax.get(get_index));

																	CommonMethods.prtMsg(" discount With Tax Testing ::::::: " + getTax);

																	double taxValue = 0;

																	CommonMethods.prtMsg("price omar::" + mEntireList.get(i).toString() + "mTempDiscount" + mTempDiscount + "taxValue::" + taxValue);
																	// With a discount d, the tax is taken on the
																	// discounted price. Price 200, d 10 and rate 5 give
																	// a base of 180 and a tax of 9. Without a discount
																	// the tax is 200 × 5 / 100 = 10.
																	if (mTempDiscount > 0) {
																		taxValue = (Double.valueOf(getPrice_of_item) * Double.valueOf(mTempDiscount));
																		CommonMethods.prtMsg("price omar::" + mEntireList.get(i).toString() + "mTempDiscount" + mTempDiscount + "taxValue::" + taxValue + "   " + getPrice_of_item);
																		taxValue /= 100;

																		CommonMethods.prtMsg("price omar::taxValue" + taxValue);

																		taxValue = (Double.valueOf(getPrice_of_item) - taxValue);

																		// VAT
																		taxValue = ((Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																				* taxValue / 100));
																		CommonMethods.prtMsg("price omar::final taxValue" + taxValue);

																		mVatTax += ((Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																				* taxValue / 100));
																		CommonMethods.prtMsg("vat is: in1st" + arraytax.get(get_index));
																	} else {
																		taxValue = (Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																				* Double.valueOf(getPrice_of_item) / 100);
																		CommonMethods.prtMsg("vat is:taxValue:in %%%:" + taxValue + "tax::" + String.valueOf(arraytax.get(get_index)) + "getPrice_of_item:" + getPrice_of_item);
																	}
																	sp.setVat_tax(String.valueOf(taxValue));
																	CommonMethods.prtMsg("check valuuuuu::111" + taxValue);

																	CommonMethods.prtMsg(" discount With Tax Testing taxValue::::::: " + taxValue);

																	// A missing rate is stored as "0".
																	// mTotalVatTaxPercentage sums rates for the current
																	// row only, because it is reset before each row's
																	// tax loop.
																	if (getTax == null || getTax.equals("null") || getTax.equalsIgnoreCase("")) {
																		getTax = "0";
																	}
																	sp.setVat_tax_per(getTax);
																	Double.valueOf(Double.parseDouble((getTax)) + 0.0);
																	mTotalVatTaxPercentage = mTotalVatTaxPercentage + Double.valueOf(getTax);
																}
																if (getTaxId.equalsIgnoreCase("other")) {
																	String getTax = String.valueOf(arraytax.get(get_index));
																	if (offer_type.equalsIgnoreCase("%")) {
																		double othertaxvalue;
																		if (mTempDiscount > 0) {
																			othertaxvalue = (Double.valueOf(getPrice_of_item) * Double.valueOf(mTempDiscount) / 100);

																			othertaxvalue = (Double.valueOf(getPrice_of_item) - othertaxvalue);

																			othertaxvalue = (Double.parseDouble((String.valueOf(arraytax.get(get_index)))) * othertaxvalue / 100);

																			mOtherTax += ((Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																					* othertaxvalue / 100));
																		} else {
																			othertaxvalue = (Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																					* Double.valueOf(getPrice_of_item) / 100);
																		}

																		System.out.println("mszckscflksflkafsnja" + othertaxvalue);
																		sp.setOther_tax(String.valueOf(othertaxvalue));
																		CommonMethods.prtMsg(getTax);
																		if (getTax == null || getTax.equals("null") || getTax.equalsIgnoreCase("")) {
																			getTax = "0";
																		}
																		sp.setOther_tax_per(getTax);
																		mTotalOtherTaxPercentage = mTotalOtherTaxPercentage + Double.valueOf(getTax);
																		Double.valueOf(Double.parseDouble((getTax)) + 0.0);
																	}
																	CommonMethods.prtMsg(getTax);
																	Double.valueOf(Double.parseDouble((getTax)) + 0.0);
																}
															}

														} else if (getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))) {
															int get_index = k;
															String getTaxId = String.valueOf(arraytaxtype.get(get_index));

															CommonMethods.prtMsg(" discount With Tax Testing ::::::: " + getTaxId);
															if (getTaxId.equalsIgnoreCase("vat")) {
																String getTax = String.valueOf(arraytax.get(get_index));

																CommonMethods.prtMsg("test vat:: slae " + getTax);
																double taxValue;
																if (mTempDiscount > 0) {
																	taxValue = (Double.valueOf(getPrice_of_item) * mTempDiscount / 100);
																	taxValue = (Double.valueOf(getPrice_of_item) - taxValue);

																	taxValue = (Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																			* taxValue / 100);
																	mVatTax += ((Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																			* taxValue / 100));
																	CommonMethods.prtMsg("vat is: in 2nd:" + arraytax.get(get_index));
																} else {
																	taxValue = (Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																			* Double.valueOf(getPrice_of_item) / 100);

																	CommonMethods.prtMsg("vat is:taxValue::" + taxValue + "tax::" + String.valueOf(arraytax.get(get_index)) + "getPrice_of_item:" + getPrice_of_item);
																}
																sp.setVat_tax(String.valueOf(taxValue));
																CommonMethods.prtMsg("check valuuuuu:: 123" + taxValue);

																Double.valueOf(Double.parseDouble((getTax)) + 0.0);
																sp.setVat_tax_per(getTax);
															} else {
																double taxValue;

																if (mTempDiscount > 0) {
																	taxValue = (Double.valueOf(getPrice_of_item) * mTempDiscount / 100);

																	taxValue = (Double.valueOf(getPrice_of_item) - taxValue);

																	taxValue = (Double.parseDouble((String.valueOf(arraytax.get(get_index)))) * taxValue / 100);

																	mOtherTax += ((Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																			* taxValue / 100));
																} else {
																	taxValue = (Double.parseDouble((String.valueOf(arraytax.get(get_index))))
																			* Double.valueOf(getPrice_of_item) / 100);
																}
																sp.setOther_tax(String.valueOf(taxValue));
																// The rate text is stored unchanged, without the "0"
																// default.
																sp.setOther_tax_per(arraytax.get(get_index));
															}
														}
													}

													salesnew.add(sp);
													CommonMethods.prtMsg("b:::bb" + b + "b siE" + mSnoDataList.size());
													BillingConstant.salesnew = salesnew;

													CommonMethods.prtMsg("BillingConstant.salesnew size in sale is?:" + BillingConstant.salesnew.size());
												}
											}
											// Second pass. It fills sales, which is also
											// BillingConstant.sales, with every row except the
											// last entry across all children. Prices start again
											// from the first entry.
											mPricePos = 0;
											for (int i = 0; i < mSnoDataList.size() - 1; i++) {

												// Id 1001 is the quantity of the row with sno id 1;
												// its text is only logged.
												mDynamicQuantityText = (EditText) findViewById(1001);
												String getQuan_of_itemw = mDynamicQuantityText.getText().toString().trim();
												CommonMethods.prtMsg(getQuan_of_itemw);
												CommonMethods.prtMsg("itemmm qty first::::::" + getQuan_of_itemw);

												mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000);
												BillingConstant.conversionlist.add(mDynamicConversionText.getText().toString());
												CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.conversionlist" + BillingConstant.conversionlist);

												mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 500);
												BillingConstant.namelist.add(mDynamicItemNameText.getText().toString());
												CommonMethods.prtMsg("gggggggggggggggggggggggggg" + BillingConstant.namelist);

												mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
												BillingConstant.entered_qtyList.add(mDynamicQuantityText.getText().toString());
												BillingConstant.qtylist.add(mDynamicQuantityText.getText().toString());
												CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist);

												mDynamicPriceText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1500);
												BillingConstant.pricelist.add(mDynamicPriceText.getText().toString());
												CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist);

												mDynamicSnoText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 0);
												BillingConstant.snolist.add(mDynamicSnoText.getText().toString());
												PrintDto sp = new PrintDto();
												s_n = ++s_n;

												mDynamicSnoText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 0);

												// getting the sno value
												String getSno_of_item = mDynamicSnoText.getText().toString();
												sp.setSno(getSno_of_item);

												mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 500);

												// getting the item name
												String getName_of_item = mDynamicItemNameText.getText().toString().trim();
												CommonMethods.prtMsg(getName_of_item);
												sp.setName(getName_of_item);
												CommonMethods.prtMsg("itemmm Name::::::" + getName_of_item);
												// getting the qty
												if (mDynamicConversionText.getText().toString().length() == 0) {
													mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000);
													mDynamicConversionText.setText("KG");
												}
												mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000);
												String getConv = mDynamicConversionText.getText().toString().trim();
												CommonMethods.prtMsg(getConv);
												sp.setConv(getConv);
												if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
													mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);

													for (int j = 0; j < itemlist_forconversion.size(); j++) {
														if (String.valueOf(itemlist_forconversion.get(j))
																.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
															CommonMethods.prtMsg("val::::::" + mDynamicItemNameText.getText().toString());
															String entered_qty = mDynamicQuantityText.getText().toString();
															CommonMethods.prtMsg("idddd:::::::" + entered_qty);

															// An "EA" row with quantity 0 takes the quantity of
															// the previous entry in mSnoDataList, not of sno id
															// minus one. For the first row, i - 1 is -1 and get
															// throws.
															if (Double.valueOf(entered_qty) == 0) {
																mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i - 1).toString()) + 1000);
																CommonMethods.prtMsg("idddd:::::::" + mSnoDataList.get(i - 1));
																CommonMethods.prtMsg("itemmm qty second::::::" + getQuan_of_itemw);
															}
															String getQuan_of_item = String.valueOf((Double.valueOf(String.valueOf(conversion_factor.get(j)))
																	* (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())))));
															CommonMethods.prtMsg("val::::::" + getQuan_of_item);
															CommonMethods.prtMsg(getQuan_of_item);
															CommonMethods.prtMsg("itemmm qty::::::" + getQuan_of_item);
															sp.setQuantity(getQuan_of_item);
														}
													}
												} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
													mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
													CommonMethods.prtMsg("itemmm qty id::::::" + mSnoDataList.get(i));
													CommonMethods.prtMsg("itemmm qty text::::::" + mDynamicQuantityText.getText().toString().trim());
													String entered_qty = "5";
													if (mDynamicQuantityText.getText().toString().length() > 0) {
														entered_qty = mDynamicQuantityText.getText().toString();
													}
													CommonMethods.prtMsg("idddd:::::::" + entered_qty);

													if (Double.valueOf(entered_qty) == 0) {
														int id1 = Integer.valueOf(mSnoDataList.get(i).toString());
														int reduced_id = id1 - 1;
														mDynamicQuantityText = (EditText) findViewById(reduced_id + 1000);
														CommonMethods.prtMsg("idddd:::::::" + reduced_id);
														CommonMethods.prtMsg("itemmm qty second::::::" + getQuan_of_itemw);
													}
													String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
													CommonMethods.prtMsg(getQuan_of_item);
													CommonMethods.prtMsg("itemmm qty::::::" + getQuan_of_item);
													sp.setQuantity(getQuan_of_item);
												}

												// getting the price
												mDynamicPriceText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1500);

												String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
												CommonMethods.prtMsg(getPrice_of_item);
												CommonMethods.prtMsg("itemmm price::::::" + getPrice_of_item);

												// Getting price according to size of quantity entered by cashier and displaying on print Screen.
												Set<Map.Entry<Integer, ArrayList<String>>> set = BillingConstant.mPrintablePrice.entrySet();
												Iterator<Map.Entry<Integer, ArrayList<String>>> IT = set.iterator();
												ArrayList mTempPriceList = new ArrayList();
												while (IT.hasNext()) {
													Map.Entry<Integer, ArrayList<String>> entry = IT.next();
													Integer key = entry.getKey();
													List<String> values = entry.getValue();
													mTempPriceList.addAll(values);
													CommonMethods.prtMsg("valuessssss ::::: " + values);
												}

												// A missing price index leaves the row's price unset
												// instead of stopping the bill.
												try {
													sp.setPrice(String.valueOf(mTempPriceList.get(mPricePos)));
												} catch (Exception r) {
												}
												mPricePos = mPricePos + 1;

												// Taking vat or other tax id and tax value.
												for (int k = 0; k < arraytaxitemname.size(); k++) {

													if (getName_of_item.equalsIgnoreCase(arraytaxitemname.get(k))) {
														int get_index = k;
														String getTaxId = String.valueOf(arraytaxtype.get(get_index));
														if (getTaxId.equalsIgnoreCase("vat")) {
															String getTax = String.valueOf(arraytax.get(get_index));
															if (getTax == null) {
																getTax = "0.0";
															}
															CommonMethods.prtMsg("test vat:: getTax::::::::checked 2nd" + getTax);
															sp.setVat_tax(getTax);
															CommonMethods.prtMsg("test vat:: setvat_tax:::::::::::2nd" + getTax);
															Double.valueOf(Double.parseDouble((getTax)) + 0.0);
														}
														if (getTaxId.equalsIgnoreCase("other")) {
															String getTax = String.valueOf(arraytax.get(get_index));
															if (getTax == null) {
																getTax = "0.0";
															}
															CommonMethods.prtMsg("getTax:other:::::::checked 2nd" + getTax);
															sp.setOther_tax(getTax);
															CommonMethods.prtMsg("setOther_tax::::::::::2nd:::::" + getTax);
															Double.valueOf(Double.parseDouble((getTax)) + 0.0);
														}
													}
												}

												BillingConstant.sales = sales;
											}

											// Offer rows use the same id offsets and skip the last
											// entry of mSnoDataListforOffer.
											for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
												OfferDto op = new OfferDto();

												mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 500);
												BillingConstant.offerName.add(mDynamicItemNameTextforOffer.getText().toString());

												mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 1000);
												BillingConstant.entered_qtyList_offer.add(mDynamicQuantityTextforOffer.getText().toString());
												BillingConstant.offerQuan.add(mDynamicQuantityTextforOffer.getText().toString());
												mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 500);

												// getting the item name
												String getName_of_item = mDynamicItemNameTextforOffer.getText().toString().trim();
												op.setOffname(getName_of_item);

												mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 5000);
												BillingConstant.offconversion.add(mDynamicConversionTextforOffer.getText().toString());

												String offconv = mDynamicConversionTextforOffer.getText().toString().trim();
												CommonMethods.prtMsg("offerCoversion:::::::: " + mDynamicConversionTextforOffer.getText().toString().trim());
												op.setConv(offconv);
												if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
													mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 1000);

													for (int j = 0; j < itemlist_forconversion.size(); j++) {
														// Offer items match by substring, not equality.
														// Every matching entry overwrites the offer
														// quantity, so the last match wins.
														if (String.valueOf(itemlist_forconversion.get(j))
																.contains(mDynamicItemNameTextforOffer.getText().toString())) {
															CommonMethods.prtMsg("val::::::"
																	+ itemlist_forconversion.get(j) + "  item::;" + mDynamicItemNameTextforOffer.getText().toString());

															String getQuan_of_item = String.valueOf((Double.valueOf(String.valueOf(conversion_factor.get(j)))
																	* (Double.valueOf(String.valueOf(mDynamicQuantityTextforOffer.getText().toString())))));
															CommonMethods.prtMsg("val::::::" + getQuan_of_item);
															CommonMethods.prtMsg(getQuan_of_item);
															op.setOffqty(getQuan_of_item);
														}
													}
												}

												// Offer units are not defaulted to "KG". A unit
												// other than "EA" or "KG" leaves the offer quantity
												// unset.
												if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
													mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 1000);

													String getOffqty = mDynamicQuantityTextforOffer.getText().toString().trim();

													op.setOffqty(getOffqty);
												}
												CommonMethods.prtMsg("offconv" + offconv);

												salesoffer.add(op);
												BillingConstant.offerlist = salesoffer;
											}

											// BillingConstant.sales is the same list as sales at
											// this point. A null tax becomes "0", so vat_taxlist
											// and other_taxlist keep one entry per row, aligned
											// with sales.
											for (int i = 0; i < BillingConstant.sales.size(); i++) {

												String getVat = sales.get(i).getVat_tax();
												CommonMethods.prtMsg("the value is got" + getVat);
												if (getVat != null) {
													BillingConstant.vat_taxlist.add(getVat);
												} else {
													BillingConstant.vat_taxlist.add("0");
												}

												String getothers = sales.get(i).getOther_tax();
												if (getothers != null) {
													BillingConstant.other_taxlist.add(getothers);
												} else {
													BillingConstant.other_taxlist.add("0");
												}
											}

											String shopname = mShopNameEdit.getText().toString().trim();
											String shopadd = mShopAddressEdit.getText().toString().trim();
											if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("")) {
												getDiscount = Double.parseDouble("0.0");
												dis = Double.parseDouble("0.0");
											} else {
												dis = Double.parseDouble(mChildDiscountPriceEdit.getText().toString().trim());
												getDiscount = Double.parseDouble(mChildDiscountPriceEdit.getText().toString().trim());
											}
											Double shopprice = Double.parseDouble(mChildTotalPriceEdit.getText().toString().trim());
											CommonMethods.prtMsg("anna check on print55:::::" + mChildAmountPaidEdit.getText().toString() + "   " + mChildNetamountEdit.getText().toString());
											// shoptax holds the net amount text. This and the two
											// tax texts below count as "0.0" when blank.
											String shoptax = mChildNetamountEdit.getText().toString().trim();
											if (shoptax.equalsIgnoreCase("")) {
												shoptax = "0.0";
											}
											String shopcsttax = mChildOtherTaxEdit.getText().toString().trim();
											if (shopcsttax.equalsIgnoreCase("")) {
												shopcsttax = "0.0";
											}
											String shopvattax = mChildVatEdit.getText().toString().trim();
											if (shopvattax.equalsIgnoreCase("")) {
												shopvattax = "0.0";
											}

											pay = mChildAmountPaidEdit.getText().toString().trim();
											CommonMethods.prtMsg("anna check on print pay:::::" + pay + "   " + mChildNetamountEdit.getText().toString());
											String tot_price = mChildTotalPriceEdit.getText().toString();
											BillingConstant.discount = dis;
											BillingConstant.setShopName = shopname;
											BillingConstant.setShopAdd = shopadd;
											BillingConstant.settax = shoptax;
											BillingConstant.setcsttax = shopcsttax;
											BillingConstant.setvattax = shopvattax;
											BillingConstant.setPrice = tot_price;

											final String getDis = mChildDiscountPriceEdit.getText().toString().trim();

											// Checks in order: an empty paid amount stops first,
											// then a gross of "0" or "0.0", then a paid amount
											// above the net.
											if (pay.equalsIgnoreCase("")) {
												Toast.makeText(getApplicationContext(), "Please Enter Amount to be payable", Toast.LENGTH_SHORT).show();
											} else if (!tot_price.equalsIgnoreCase("0") && !tot_price.equalsIgnoreCase("0.0")) {
												if (Double.parseDouble(pay) > Double.parseDouble(shoptax)) {
													Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
													mChildAmountPaidEdit.setText("");
												} else {
													BillingConstant.childnet.clear();
													CommonMethods.prtMsg("offer print::" + offer_type);
													if (offer_type.equalsIgnoreCase("%")) {
														BillingConstant.setPercentage = getDiscount;
														BillingConstant.discount = getDiscount;
														CommonMethods.prtMsg("the percentage from rupees is" + getDiscount);

														Double getPercentage = shopprice * getDiscount;
														Double calc1 = getPercentage / 100;

														BillingConstant.settotprice = Double.parseDouble(shoptax);
														if (Double.parseDouble(pay) > BillingConstant.settotprice) {
															Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
															mChildAmountPaidEdit.setText("");
														} else {
															// Credit after this bill is the net minus the paid
															// amount, added to the shop's earlier outstanding.
															// Net 1000, paid 600 and outamt 1500 give a current
															// credit of 400 and an outstanding of 1900.
															Double outstand = BillingConstant.settotprice - Double.parseDouble(pay);
															String out = BillingConstant.outamt;
															CommonMethods.prtMsg("omt123:::" + outstand);
															BillingConstant.currentcrdit = Double.toString(outstand);
															BillingConstant.outamtaftercredit = Double.toString(Double.parseDouble(out) + outstand);
															BillingConstant.payableamt = pay;
															// A credit limit of 0 means no limit check.
															if (BillingConstant.creditlimit != 0) {
																// Over the limit, total credit shows the old
																// outstanding, current credit shows 0, the paid
																// amount is cleared and the bill screen does not
																// open.
																if (Double.parseDouble(BillingConstant.outamtaftercredit) > BillingConstant.creditlimit) {

																	// A negative outstanding is stored as "0".
																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	CommonMethods.prtMsg("anna check out233:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																	mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
																	mChildCurrentcreditEdit.setText("0");
																	mChildAmountPaidEdit.setText("");
																	Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();
																} else {
																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	CommonMethods.prtMsg("anna check out12233:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																	mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
																	mChildCurrentcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
																	BillingConstant.distext = offer_type;
																	BillingConstant.otherdistext = offer_type1;

																	boolean splitchildshop = false;

																	CommonMethods.prtMsg("mrefe size:" + mRefferencePoint.size());
																	// With one child the bill screen opens directly.
																	// Otherwise every child from 2 onward needs both a
																	// shop name and an address.
																	if (mRefferencePoint.size() == 1) {
																		Intent in = new Intent(SaleScreen.this, BillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	} else {
																		// The first child missing a name or address ends the
																		// loop by setting j to the size. mChildAddressEdit
																		// then still points at that child's address view,
																		// which is enabled and shown below.
																		for (int j = 2; j <= mRefferencePoint.size(); j++) {

																			mChildShopName = (InstantAutoComplete) findViewById(j + 20000);
																			mChildAddressEdit = (EditText) findViewById(70000 + j);
																			CommonMethods.prtMsg("child name and adrresssss:222222222" + j + "j" + mChildShopName.getText().toString() + " add:" + mChildAddressEdit.getText().toString());

																			if (mChildShopName.getText().toString() != null && mChildShopName.getText().toString().length() > 0 && mChildAddressEdit.getText().toString() != null && mChildAddressEdit.getText().toString().length() > 0) {
																				splitchildshop = true;
																			} else {
																				splitchildshop = false;
																				j = mRefferencePoint.size();
																			}
																		}
																		if (splitchildshop) {
																			Intent in = new Intent(SaleScreen.this, BillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button", "print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		} else {
																			CommonMethods.prtMsg("split child 11111::");
																			Toast.makeText(getApplicationContext(), "Please enter child details" + mChildAddressIDEdit + mChildAddressID, Toast.LENGTH_SHORT).show();
																			mChildAddressEdit.setFocusable(true);
																			mChildAddressEdit.setFocusableInTouchMode(true);
																			mChildAddressEdit.setClickable(true);
																			mChildAddressEdit.setEnabled(true);
																			mChildAddressEdit.setVisibility(View.VISIBLE);
																		}
																	}
																}
															} else {
																if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
																	BillingConstant.outamtaftercredit = "0";
																}
																CommonMethods.prtMsg("anna check out32445:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																// Without a limit, current credit is recomputed from
																// child 1's net (26001) and paid amount (27001),
																// replacing the value set above. Net 800 and paid
																// 300 give 500.
																mChildAmountPaidEdit = (EditText) findViewById(27001);
																mChildNetamountEdit = (TextView) findViewById(26001);
																Double net = Double.valueOf(mChildNetamountEdit.getText().toString().trim());
																Double paid = Double.valueOf(mChildAmountPaidEdit.getText().toString().trim());
																BillingConstant.currentcrdit = String.valueOf(net - paid);
																CommonMethods.prtMsg("anna Test amt:::::" + BillingConstant.currentcrdit);
																BillingConstant.outamtaftercredit = String.valueOf((Double.valueOf(BillingConstant.outamt) + Double.valueOf(BillingConstant.currentcrdit)));
																mChildCurrentcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));

																mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
																BillingConstant.distext = offer_type;
																BillingConstant.otherdistext = offer_type1;

																boolean splitchildshop = false;

																CommonMethods.prtMsg("mrefe size:" + mRefferencePoint.size());
																if (mRefferencePoint.size() == 1) {
																	Intent in = new Intent(SaleScreen.this, BillScreen.class);
																	Bundle bun = new Bundle();
																	bun.putString("button", "print");
																	bun.putString("gross_amt", mPriceEdit.getText().toString());
																	in.putExtras(bun);
																	startActivity(in);
																} else {
																	for (int j = 2; j <= mRefferencePoint.size(); j++) {

																		mChildShopName = (InstantAutoComplete) findViewById(j + 20000);
																		mChildAddressEdit = (EditText) findViewById(70000 + j);
																		CommonMethods.prtMsg("child name and adrresssss:222222222" + j + "j" + mChildShopName.getText().toString() + " add:" + mChildAddressEdit.getText().toString());

																		if (mChildShopName.getText().toString() != null && mChildShopName.getText().toString().length() > 0 && mChildAddressEdit.getText().toString() != null && mChildAddressEdit.getText().toString().length() > 0) {
																			splitchildshop = true;
																		} else {
																			splitchildshop = false;
																			j = mRefferencePoint.size();
																		}
																	}
																	if (splitchildshop) {
																		Intent in = new Intent(SaleScreen.this, BillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	} else {
																		CommonMethods.prtMsg("split child 11111::");
																		Toast.makeText(getApplicationContext(), "Please enter child details" + mChildAddressIDEdit + mChildAddressID, Toast.LENGTH_SHORT).show();
																		mChildAddressEdit.setFocusable(true);
																		mChildAddressEdit.setFocusableInTouchMode(true);
																		mChildAddressEdit.setClickable(true);
																		mChildAddressEdit.setEnabled(true);
																		mChildAddressEdit.setVisibility(View.VISIBLE);
																	}
																}
															}
														}
													} else {
														// A rupee discount becomes a percent of the gross:
														// 50 on 1000 gives 5. A discount of exactly "0"
														// leaves setPercentage as it was.
														if (!getDis.equalsIgnoreCase("0")) {
															Double calc = getDiscount / shopprice;
															Double calc1 = calc * 100;
															BillingConstant.setPercentage = calc1;
															BillingConstant.discount = getDiscount;
															CommonMethods.prtMsg("the percentage from rupees is" + calc1);
														}
														// In the rupee path the net is read straight from
														// the net view.
														BillingConstant.settotprice = Double.parseDouble(mChildNetamountEdit.getText().toString());
														if (Double.parseDouble(pay) > BillingConstant.settotprice) {
															Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Net Amount", Toast.LENGTH_SHORT).show();
															mChildAmountPaidEdit.setText("");
														} else {
															Double outstand = BillingConstant.settotprice - Double.parseDouble(pay);
															out = BillingConstant.outamt;
															// A blank outamt counts as 0.0.
															if (out.equalsIgnoreCase("")) {
																out = "0.0";
															}

															CommonMethods.prtMsg("omt:::" + outstand);

															BillingConstant.currentcrdit = Double.toString(outstand);
															CommonMethods.prtMsg("anna Test222::::::" + BillingConstant.currentcrdit);
															BillingConstant.outamtaftercredit = Double.toString(Double.parseDouble(out) + outstand);
															BillingConstant.payableamt = pay;

															if (BillingConstant.creditlimit != 0) {
																if (Double.parseDouble(BillingConstant.outamtaftercredit) > BillingConstant.creditlimit) {

																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	CommonMethods.prtMsg("anna check out555:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																	mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamt))));
																	mChildCurrentcreditEdit.setText("0");
																	mChildAmountPaidEdit.setText("");
																	Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();
																} else {
																	if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
																		BillingConstant.outamtaftercredit = "0";
																	}
																	CommonMethods.prtMsg("anna check outgbgb::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																	mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
																	mChildCurrentcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
																	BillingConstant.distext = offer_type;
																	BillingConstant.otherdistext = offer_type1;

																	boolean splitchildshop = false;

																	CommonMethods.prtMsg("mrefe size:" + mRefferencePoint.size());
																	if (mRefferencePoint.size() == 1) {
																		Intent in = new Intent(SaleScreen.this, BillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	} else {
																		for (int j = 2; j <= mRefferencePoint.size(); j++) {

																			mChildShopName = (InstantAutoComplete) findViewById(j + 20000);
																			mChildAddressEdit = (EditText) findViewById(70000 + j);
																			CommonMethods.prtMsg("child name and adrresssss:222222222" + j + "j" + mChildShopName.getText().toString() + " add:" + mChildAddressEdit.getText().toString());

																			if (mChildShopName.getText().toString() != null && mChildShopName.getText().toString().length() > 0 && mChildAddressEdit.getText().toString() != null && mChildAddressEdit.getText().toString().length() > 0) {
																				splitchildshop = true;
																			} else {
																				splitchildshop = false;
																				j = mRefferencePoint.size();
																			}
																		}
																		if (splitchildshop) {
																			Intent in = new Intent(SaleScreen.this, BillScreen.class);
																			Bundle bun = new Bundle();
																			bun.putString("button", "print");
																			bun.putString("gross_amt", mPriceEdit.getText().toString());
																			in.putExtras(bun);
																			startActivity(in);
																		} else {
																			CommonMethods.prtMsg("split child 11111::");
																			Toast.makeText(getApplicationContext(), "Please enter child details" + mChildAddressIDEdit + mChildAddressID, Toast.LENGTH_SHORT).show();
																			mChildAddressEdit.setFocusable(true);
																			mChildAddressEdit.setFocusableInTouchMode(true);
																			mChildAddressEdit.setClickable(true);
																			mChildAddressEdit.setEnabled(true);
																			mChildAddressEdit.setVisibility(View.VISIBLE);
																		}
																	}
																}
															} else {
																if (Double.valueOf(BillingConstant.outamtaftercredit) < 0) {
																	BillingConstant.outamtaftercredit = "0";
																}
																CommonMethods.prtMsg("anna Test::::::" + BillingConstant.currentcrdit);
																CommonMethods.prtMsg("anna check outjmjmmj:::::;" + BillingConstant.outamtaftercredit + "  " + BillingConstant.outamt);
																mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.outamtaftercredit))));
																mChildCurrentcreditEdit.setText(String.format("%.2f", Double.valueOf(Double.parseDouble(BillingConstant.currentcrdit))));
																BillingConstant.distext = offer_type;
																BillingConstant.otherdistext = offer_type1;
																boolean splitchildshop = false;

																CommonMethods.prtMsg("mrefe size:" + mRefferencePoint.size());
																if (mRefferencePoint.size() == 1) {
																	Intent in = new Intent(SaleScreen.this, BillScreen.class);
																	Bundle bun = new Bundle();
																	bun.putString("button", "print");
																	bun.putString("gross_amt", mPriceEdit.getText().toString());
																	in.putExtras(bun);
																	startActivity(in);
																} else {
																	for (int j = 2; j <= mRefferencePoint.size(); j++) {

																		mChildShopName = (InstantAutoComplete) findViewById(j + 20000);
																		mChildAddressEdit = (EditText) findViewById(70000 + j);
																		CommonMethods.prtMsg("child name and adrresssss:222222222" + j + "j" + mChildShopName.getText().toString() + " add:" + mChildAddressEdit.getText().toString());

																		if (mChildShopName.getText().toString() != null && mChildShopName.getText().toString().length() > 0 && mChildAddressEdit.getText().toString() != null && mChildAddressEdit.getText().toString().length() > 0) {
																			splitchildshop = true;
																		} else {
																			splitchildshop = false;
																			j = mRefferencePoint.size();
																		}
																	}
																	if (splitchildshop) {
																		Intent in = new Intent(SaleScreen.this, BillScreen.class);
																		Bundle bun = new Bundle();
																		bun.putString("button", "print");
																		bun.putString("gross_amt", mPriceEdit.getText().toString());
																		in.putExtras(bun);
																		startActivity(in);
																	} else {
																		CommonMethods.prtMsg("split child 11111::");
																		Toast.makeText(getApplicationContext(), "Please enter child details", Toast.LENGTH_SHORT).show();
																		mChildAddressEdit.setFocusable(true);
																		mChildAddressEdit.setFocusableInTouchMode(true);
																		mChildAddressEdit.setClickable(true);
																		mChildAddressEdit.setEnabled(true);
																		mChildAddressEdit.setVisibility(View.VISIBLE);
																	}
																}
															}
														}
													}

													CommonMethods.prtMsg("mRefferencePoint" + mRefferencePoint.size());

													CommonMethods.prtMsg("sizee childnet::::" + BillingConstant.childnet.size());
													CommonMethods.prtMsg("sizee childnet1::::" + BillingConstant.childnet.size());
													// collect the values of every child shop
													for (int j = 1; j <= mRefferencePoint.size(); j++) {
														CommonMethods.prtMsg("j value is:::" + j + " " + mChildShopNameID);
														int b = j + 20000;
														CommonMethods.prtMsg("b value is:::" + b);
														mChildShopName = (InstantAutoComplete) findViewById(b);
														CommonMethods.prtMsg("mchild shop name::" + mChildShopName.getText().toString() + " " + b);
														mChildDiscountPriceEdit = (EditText) findViewById(j + 25000);
														mChildCurrentcreditEdit = (TextView) findViewById(j + 29000);
														mChildTotalcreditEdit = (TextView) findViewById(j + 30000);
														mChildAdditionalEdit = (EditText) findViewById(j + 25500);
														mDynamicPaymentEdit = (Spinner) findViewById(35000 + j);
														int n = j + 26000;
														mChildNetamountEdit = (TextView) findViewById(n);
														CommonMethods.prtMsg("n value is::" + n + "mChildNetamountEdit get id is::" + mChildNetamountEdit.getId());
														int m = j + 27000;
														mChildAmountPaidEdit = (EditText) findViewById(m);
														CommonMethods.prtMsg("m value is::" + m + "mChildAmountPaidEdit get id is::" + mChildAmountPaidEdit.getId());
														mChildVatEdit = (TextView) findViewById(j + 22000);
														mChildOtherTaxEdit = (TextView) findViewById(j + 23000);
														mChildTotalPriceEdit = (TextView) findViewById(j + 24000);
														mChildAddressEdit = (EditText) findViewById(70000 + j);

														chrg = (RadioGroup) findViewById(60000 + j);
														chrg1 = (RadioGroup) findViewById(65000 + j);

														CommonMethods.prtMsg("omar test value is:::" + j + "   mChildDiscountPriceEdit" + mChildDiscountPriceEdit.getText().toString() + "     mChildAmountPaidEdit" + mChildAmountPaidEditID + "     " + mChildAmountPaidEdit.getText().toString() + "     mChildAdditionalEdit" + mChildAdditionalEditID + "     " + mChildAdditionalEdit.getText().toString() + "     mChildTotalPriceEdit" + mChildTotalPriceEditID + "     " + mChildTotalPriceEdit.getText().toString() + "     mChildVatEdit" + mChildVatEditID + "     " + mChildVatEdit.getText().toString() + "     mother" + mChildOtherTaxEditID + "     " + mChildOtherTaxEdit.getText().toString());

														CommonMethods.prtMsg("The total price is 1111111::::::" + mChildTotalPriceEdit.getText().toString() + " and location is ::::" + j + "amt paid::::" + mChildAmountPaidEdit.getText().toString());
														String totpr = mChildTotalPriceEdit.getText().toString();
														String net = mChildNetamountEdit.getText().toString().trim();
														String vat = mChildVatEdit.getText().toString();
														String othertax = mChildOtherTaxEdit.getText().toString();
														String amt_paid = mChildAmountPaidEdit.getText().toString();

														if (mChildDiscountPriceEdit.getText().toString().trim().length() > 0) {
															dis1 = mChildDiscountPriceEdit.getText().toString();
														} else {
															dis1 = "0";
														}

														if (mChildCurrentcreditEdit.getText().toString().trim().length() > 0) {
															cr1 = mChildCurrentcreditEdit.getText().toString();
														} else {
															mChildCurrentcreditEdit.setText("0");
															cr1 = "0";
														}

														if (mChildTotalcreditEdit.getText().toString().trim().length() > 0) {
															tot1 = mChildTotalcreditEdit.getText().toString();
														} else {
															mChildTotalcreditEdit.setText("0");
															tot1 = "0";
														}

														if (mChildAdditionalEdit.getText().toString().trim().length() > 0) {
															otrdis = mChildAdditionalEdit.getText().toString();
														} else {
															otrdis = "0";
														}

														// When this child's address is blank, addtx keeps
														// the previous child's address.
														if (mChildAddressEdit.getText().toString().trim().length() > 0) {
															addtx = mChildAddressEdit.getText().toString();
														}

														int selectedId = chrg.getCheckedRadioButtonId();
														radiobutton = (RadioButton) findViewById(selectedId);
														int selectedId1 = chrg1.getCheckedRadioButtonId();
														radiobutton1 = (RadioButton) findViewById(selectedId1);

														CommonMethods.prtMsg("The total price is 222222::::::" + mChildTotalPriceEdit.getText().toString() + " and location is ::::" + j);
														CommonMethods.prtMsg("The total price is 33333::::::" + totpr + " and location is ::::" + j);
														String payment = mDynamicPaymentEdit.getSelectedItem().toString();

														mChildAdditionalEdit.getText().toString();
														mChildAmountPaidEdit.getText().toString();
														mChildDiscountPriceEdit.getText().toString();
														String shp = mChildShopName.getText().toString();
														String disrs = radiobutton.getText().toString();
														String adddisrs = radiobutton1.getText().toString();
														CommonMethods.prtMsg("net is::" + net + " totpr" + totpr + "amt paid:::" + amt_paid);

														// Only child 1 carries credit. It gets the values
														// captured at the start of the click; every other
														// child gets "0".
														if (j == 1) {
															cr1 = BillingConstant.newcurrentcrdit;
															tot1 = BillingConstant.newtotalcrdit;
														} else {
															cr1 = "0";
															tot1 = "0";
														}
														MainPriceDto mp = new MainPriceDto();
														mp.setAmountpaid(amt_paid);

														mp.setDiscount(dis1);
														mp.setNetamount(net);
														mp.setOthertax(othertax);
														mp.setTotalprz(totpr);
														CommonMethods.prtMsg("child vat and other " + vat + "    " + othertax + "    " + mTotalVatTaxPercentage + "    " + mTotalOtherTaxPercentage);
														mp.setVat(vat);
														mp.setCurrentcredit(cr1);
														mp.setTotalcredit(tot1);
														mp.setPaymentby(payment);
														mp.setOtherdiscount(otrdis);
														mp.setAddress(addtx);
														mp.setShop(shp);
														mp.setDiscountrs(disrs);
														mp.setAdddiscountrs(adddisrs);
														// These two fields hold the rate sums of the last
														// row handled in the first pass, so every child gets
														// the same figure.
														mp.setVat_per(String.valueOf(mTotalVatTaxPercentage));
														mp.setOther_per(String.valueOf(mTotalOtherTaxPercentage));

														BillingConstant.childnet.add(mp);
													}
												}
											} else {
												Toast.makeText(getApplicationContext(), "Please Buy Some Item For Payment", Toast.LENGTH_SHORT).show();
											}

											// Read after the credit views were updated, so it is
											// the new total credit.
											out_stand_amt = mChildTotalcreditEdit.getText().toString().trim();
											BillingConstant.r_out_standing_amount = out_stand_amt;
											CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
											CommonMethods.prtMsg("mfreetext_addr" + mfreetext_addr.getText().toString() + "mfreetext_shop" + mfreetext_shop.getText().toString());
											BillingConstant.freetext_addr = mfreetext_addr.getText().toString().trim();
											BillingConstant.freetext_shop = mfreetext_shop.getText().toString().trim();
											CommonMethods.prtMsg("BillingConstant.freetext_addr::::in sale:::" + BillingConstant.freetext_addr + "BillingConstant.freetext_shop " + BillingConstant.freetext_shop + " BillingConstant.r_dealer" + BillingConstant.r_dealer + "BillingConstant.r_shop" + BillingConstant.r_shop);
										}
									} else {
										Toast.makeText(getApplicationContext(), "Please fill the  details", Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), "Wrong Route", Toast.LENGTH_SHORT).show();
								}
							}
						}
						// Focus is left alone when a quantity prompt was opened.
						if (move == false) {
							mDynamicQuantityText.clearFocus();
						}
						// When both free-text shop and address are filled, they replace the dealer
						// and shop name on the bill and the GST number is blank. Otherwise the
						// saved GST number is restored. This runs after startActivity in the same
						// click; the next screen is created only after this handler returns, so it
						// sees these values.
						if (mfreetext_shop.getText().toString().length() > 0 && mfreetext_addr.getText().toString().length() > 0) {
							BillingConstant.GST_NUMBER = "";
							BillingConstant.r_dealer = mfreetext_shop.getText().toString();
							BillingConstant.r_shop = mfreetext_addr.getText().toString();
						} else {
							BillingConstant.GST_NUMBER = BillingConstant.TEMP_GST_NUMBER;
						}
					} else {
						Toast.makeText(SaleScreen.this, "Bill generation failed , Please try again!", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(SaleScreen.this, "Please Re-Select the shop again...", Toast.LENGTH_LONG).show();
				}
			}

			// Collects the retailer row ids for BillingConstant.re_id. Rows are read only when
			// more than one matches; a single match leaves lst empty. db is closed in finally and
			// reopened by the next open().
			protected ArrayList<String> getId(String re_id2) {

				lst.clear();
				CommonMethods.prtMsg("calling idddddddddddd");
				Cursor c = null;
				String qry = "select id from retailer  WHERE RETAILER_ID = "
						+ DatabaseUtils.sqlEscapeString(String.valueOf(BillingConstant.re_id));
				try {
					c = db.open().getDatabaseObj().rawQuery(qry, null);
					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

					if (c.getCount() > 1) {
						while (c.moveToNext()) {
							lst.add(c.getString(0));
							CommonMethods.prtMsg("credit::::::::::::::" + lst.size());
						}
					}
				} catch (Exception e) {
				} finally {
					if (c != null)
						c.close();
					if (db != null)
						db.close();
				}
				return lst;
			}

			// Same as getId, but for the report table, filling report_lst.
			protected ArrayList<String> getReportId(String re_id2) {

				report_lst.clear();
				Cursor c = null;
				String qry = "select id from report  WHERE RETAILER_ID = "
						+ DatabaseUtils.sqlEscapeString(String.valueOf(BillingConstant.re_id));
				try {
					c = db.open().getDatabaseObj().rawQuery(qry, null);

					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

					if (c.getCount() > 1) {
						while (c.moveToNext()) {
							report_lst.add(c.getString(0));
							CommonMethods.prtMsg("creditrepporet::::::::::::::" + lst.size());
						}
					}
				} catch (Exception e) {
				} finally {
					if (c != null)
						c.close();
					if (db != null)
						db.close();
				}
				return report_lst;
			}

			// Puts the credit on the first retailer row and clears the others
			protected void updateReportCredit(String str) {
				CommonMethods.prtMsg("caling reportcredit");

				Cursor c = null;
				CommonMethods.prtMsg("caling size of list::::;;" + lst.size());
				for (int j = 0; j < lst.size(); j++) {
					CommonMethods.prtMsg("caling reportcredit forloop");
					// Afterwards the first id holds CREDIT_AMT str and the others '0', so
					// SUM(CREDIT_AMT) for the retailer equals str.
					if (j == 0) {
						String qry = "UPDATE retailer SET CREDIT_AMT = " + DatabaseUtils.sqlEscapeString(String.valueOf(str))
								+ "  WHERE RETAILER_ID =  " + DatabaseUtils.sqlEscapeString(String.valueOf(BillingConstant.re_id))
								+ " AND id= " + lst.get(j);

						CommonMethods.prtMsg("qry report::::::::::;" + qry);
						try {
							// rawQuery only prepares the statement; getCount() makes the cursor
							// run it.
							c = db.open().getDatabaseObj().rawQuery(qry, null);
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						} finally {
							if (c != null)
								c.close();
							if (db != null)
								db.close();
						}
					} else {
						String qry1 = "UPDATE retailer SET CREDIT_AMT = '0'  WHERE RETAILER_ID = "
								+ DatabaseUtils.sqlEscapeString(String.valueOf(BillingConstant.re_id)) + " AND  id= "
								+ lst.get(j);

						CommonMethods.prtMsg("qry1::::::::::;" + qry1);
						try {
							c = db.open().getDatabaseObj().rawQuery(qry1, null);
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						} finally {
							if (c != null)
								c.close();
							if (db != null)
								db.close();
						}
					}
				}
				CommonMethods.prtMsg("remaining_credit_amount");
			}

			// Puts the remaining credit on the first report row and clears the others
			protected void updateReport(String str) {
				// Same scheme for CREDIT in report: the first id gets str and the rest '0'. db is
				// not closed here.
				for (int i = 0; i < report_lst.size(); i++) {
					Cursor c;
					if (i == 0) {
						String qry = "UPDATE report SET CREDIT = " + DatabaseUtils.sqlEscapeString(String.valueOf(str))
								+ "  WHERE RETAILER_ID =  " + DatabaseUtils.sqlEscapeString(String.valueOf(BillingConstant.re_id))
								+ " AND id= " + report_lst.get(i);

						CommonMethods.prtMsg("qry::::::::::;" + qry);
						try {
							c = db.open().getDatabaseObj().rawQuery(qry, null);
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						}
					} else {
						String qry1 = "UPDATE report SET CREDIT = '0'  WHERE RETAILER_ID = "
								+ DatabaseUtils.sqlEscapeString(String.valueOf(BillingConstant.re_id)) + " AND  id= "
								+ report_lst.get(i);

						CommonMethods.prtMsg("qry1::::::::::;" + qry1);
						try {
							c = db.open().getDatabaseObj().rawQuery(qry1, null);
							CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
						} catch (Exception e) {
						}
					}
				}
			}

			// Computes the remaining credit after the received amount
			protected ArrayList<ReportPojo> getOldCredit(String re_id) {
				bildata.clear();
				CommonMethods.prtMsg("total retailer_id is:::::" + re_id);

				String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = "
						+ DatabaseUtils.sqlEscapeString(String.valueOf(re_id));

				CommonMethods.prtMsg("total retailer_id query:::::" + queryout_amt);
				String s = "select id from retailer  WHERE RETAILER_ID = "
						+ DatabaseUtils.sqlEscapeString(String.valueOf(re_id));

				ReportPojo r = new ReportPojo();
				r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
				CommonMethods.prtMsg("total qty getOut_amt is:::::" + r.getOut_amt());
				bildata.add(r);
				String value = r.getOut_amt();
				CommonMethods.prtMsg("list size is ::::::" + bildata.size());
				CommonMethods.prtMsg("list size value ::::::" + value);
				// The remaining credit is the current sum minus the received amount: 1500 and 500
				// give 1000. return_amount must be set before this call.
				remaining_credit = String.valueOf(Double.parseDouble(value) - Double.parseDouble(return_amount));
				remaining_credit_amount = remaining_credit;
				CommonMethods.prtMsg("list size remaining_credit_amount ::::::" + remaining_credit_amount);
				CommonMethods.prtMsg("list size remaining_credit ::::::" + remaining_credit);

				return bildata;
			}

			// Returns the first column of the last row as a double. With no rows, or on any
			// exception, it returns 0.0. A SUM over no rows is SQL NULL; parsing it throws and is
			// caught, so the result is 0.0.
			public double qryPrice(String q) {
				double a = 0.0;

				try {
					Cursor c = db.open().getDatabaseObj().rawQuery(q, null);
					CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
					if (c.getCount() > 0) {
						while (c.moveToNext()) {
							CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
							a = Double.parseDouble(c.getString(0));
						}
					}
				} catch (Exception e) {
				}
				return a;
			}

			// On Ok, the payment JSON is built and posted when the device is online. Offline, the
			// progress stops and a toast is shown.
			public void ShowpopUpForAmount() {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
				alertDialogBuilder.setTitle("Acme Alert");
				alertDialogBuilder.setIcon(R.drawable.alert);
				alertDialogBuilder.setMessage("Your Amount Received Successfully").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						preloaderStart();
						data = formjson();
						load();
					}

					private void load() {
						if (Connectivity.isConnected(SaleScreen.this)) {
							new postAmount().execute();
						} else {
							preloaderStop();
							Toast.makeText(SaleScreen.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
						}
					}

					// Constant.Emp_Id and re_id must be integer text, or Integer.parseInt throws.
					// transact keeps every posted dto.
					private String formjson() {
						mShopNameEdit.getText().toString().trim();
						String distributorname = mRouteEdit.getText().toString().trim();
						double amount = Double.parseDouble(mChildAmountreceivededit.getText().toString().trim());
						TransactionsPostDto s1 = new TransactionsPostDto();
						s1.setAmount(amount);
						s1.setDistName(Integer.parseInt(Constant.Emp_Id));
						s1.setRouteName(distributorname);
						s1.setShopId(Integer.parseInt(re_id));
						transact.add(s1);
						CommonMethods.prtMsg("shop id::" + re_id);
						String d = new Gson().toJson(s1);
						CommonMethods.prtMsg("final Details ::::" + d.toString());
						return d;
					}
				});

				// Showing Alert Message
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

			// Posts data, built by formjson, to WebConfig.TRANSACTION off the main thread.
			class postAmount extends AsyncTask<String, String, String> {

				@Override
				protected String doInBackground(String... params) {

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
					CommonMethods.prtMsg("Acme:::::: after posting the result is:::::" + result.toString());

					return result;
				}

				// After the post finishes the progress dialog is dismissed
				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					preloaderStop();
					CommonMethods.prtMsg("Acme::: The login result is ::::::::" + result);
					// Success needs valid JSON, statuscodehttp 200 and a non-empty isSuccess. Only
					// then is the local outstanding lowered.
					json_valid = CommonMethods.isJSONValid(result);
					CommonMethods.prtMsg("The login result is :for sale split :::::::json_valid" + json_valid);
					if (json_valid) {
						if (BillingConstant.statuscodehttp == 200) {
							Gson gsonObj = new Gson();
							JSONObject jObj = null;

							try {
								jObj = new JSONObject(result);
							} catch (JSONException e) {
								e.printStackTrace();
							}

							String actualData = new String(jObj.toString().trim());
							Gson g = new Gson();
							TransactionsResponseDto trans_response = g.fromJson(actualData,
									TransactionsResponseDto.class);
							if (trans_response.getIsSuccess() != null && trans_response.getIsSuccess().length() > 0) {
								CommonMethods.prtMsg("omar test tranaction from server  ::::" + trans_response.getIsSuccess());
								Toast.makeText(SaleScreen.this, "Amount Received Successfully", Toast.LENGTH_SHORT).show();
								String creditretailerupdate = BillingConstant.r_dealer;
								CommonMethods.prtMsg("BillingConstant.r_dealer::::::::::" + BillingConstant.r_dealer);
								double amount = Double.parseDouble(mChildAmountreceivededit.getText().toString().trim());
								double totalcredit = Double.parseDouble(BillingConstant.outamt);
								CommonMethods.prtMsg("OAmt::totalcredit:::.outamt ::::::::" + BillingConstant.outamt);
								CommonMethods.prtMsg("amount:" + amount);
								// The dealer named r_dealer gets outamt minus the amount: 1500 and
								// 500 store 1000.
								double uptcredit = totalcredit - amount;
								CommonMethods.prtMsg("uptcredit::::::::::" + uptcredit);
								String credit = "UPDATE EcplBillingDealer SET outstandingamt = '" + uptcredit + "' WHERE retailer_name  = "
										+ DatabaseUtils.sqlEscapeString(String.valueOf(creditretailerupdate)) + " ";
								updatecredit(credit);

								Intent in = new Intent(SaleScreen.this, MenuScreen.class);
								startActivity(in);
							} else {
								CommonMethods.prtMsg("PROcurement Server down while login::::::");
							}
						} else {
							// statuscodehttp is cleared to null before returning to the menu.
							BillingConstant.statuscodehttp = null;
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
							alertDialogBuilder.setTitle("Acme Alert");
							alertDialogBuilder.setIcon(R.drawable.alert);
							alertDialogBuilder.setMessage("Server Down While Posting,Please Try After Some Time").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
									Intent in = new Intent(SaleScreen.this, MenuScreen.class);

									startActivity(in);
									finish();
								}
							});

							// Showing Alert Message
							AlertDialog alertDialog = alertDialogBuilder.create();
							alertDialog.show();
						}
					} else {
						CommonMethods.prtMsg("json is not valid::::::");
						Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}
			}
		});

		mCancelBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(SaleScreen.this, MenuScreen.class);
				startActivity(in);
				SaleScreen.this.finish();
			}
		});

		mSplitBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				boolean canMovesp = false;
				boolean move = false;

				BillingConstant.conversionlist = new ArrayList<String>();
				// The split check tests offeritems, not mRefferecnceItem, and treats an empty
				// quantity as missing.
				for (int j = 0; j < mSnoDataList.size() - 1; j++) {
					mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(j).toString()) + 500);
					mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(j).toString()) + 1000);

					if (!offeritems.contains(mDynamicItemNameText.getText().toString())) {
						CommonMethods.prtMsg("qqqqqqqq"
								+ mDynamicItemNameText.getText().toString()
								+ offeritems
								+ mDynamicItemNameText.getId()
								+ j + mRemovedItem);
						j = mSnoDataList.size();
						newpos = mDynamicItemNameText.getId();
						mItemPos = mDynamicItemNameText.getId();
						if (newpos != mItemNameID) {
							if (!closeBtnCheck) {
								canMovesp = true;
								openDialogforItem();
							}
							if (closeBtnCheck) {
								closeBtnCheck = false;
							}
						}
					} else if (mDynamicQuantityText.getText().toString().length() <= 0) {
						// for quantity Msg
						newquanpos = Integer.valueOf(mSnoDataList.get(j).toString()) + 1000;
						j = mSnoDataList.size();
						canMovesp = true;
						CommonMethods.prtMsg("GGGGGGGGGGGGGGGGGGP12");
						if (mDynamicQuantityText.isShown()) {
							openDialogforQantity();
						}
						move = true;
					}
				}
				if (canMovesp == false) {

					new ArrayList();
					BillingConstant.offerQuan = new ArrayList();
					BillingConstant.offerName = new ArrayList();
					BillingConstant.snolist = new ArrayList();
					BillingConstant.namelist = new ArrayList();
					BillingConstant.qtylist = new ArrayList();
					BillingConstant.taxlist = new ArrayList();
					BillingConstant.pricelist = new ArrayList();
					BillingConstant.cst_taxlist = new ArrayList();
					BillingConstant.vat_taxlist = new ArrayList();
					BillingConstant.measurelist = new ArrayList();
					BillingConstant.other_taxlist = new ArrayList();
					BillingConstant.offermeasure = new ArrayList();
					BillingConstant.offconversion = new ArrayList();
					BillingConstant.entered_qtyList = new ArrayList();
					BillingConstant.entered_qtyList_offer = new ArrayList();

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

					sales.clear();
					mPricePos = 0;
					// Split rows fill sales, with tax totals taken from mTaxid and mTaxValue.
					for (int i = 0; i < mSnoDataList.size() - 1; i++) {

						mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 500);
						BillingConstant.namelist.add(mDynamicItemNameText.getText().toString());
						CommonMethods.prtMsg("gggggggggggggggggggggggggg" + BillingConstant.namelist);

						mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000);

						if (mDynamicConversionText.getText().toString().length() == 0) {
							mDynamicConversionText.setText("KG");
						}

						mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
						BillingConstant.entered_qtyList.add(mDynamicQuantityText.getText().toString());

						BillingConstant.conversionlist.add(mDynamicConversionText.getText().toString());
						// An "EA" quantity goes into qtylist converted. With no matching item
						// nothing is added, so qtylist can be shorter than namelist.
						if (mDynamicConversionText.getText().toString().trim().equalsIgnoreCase("EA")) {
							for (int j = 0; j < itemlist_forconversion.size(); j++) {
								if (String.valueOf(itemlist_forconversion.get(j))
										.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
									CommonMethods.prtMsg("val::::::" + mDynamicItemNameText.getText().toString());

									String getQuan_of_item = String.valueOf((Double.valueOf(String.valueOf(conversion_factor.get(j)))
											* (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())))));
									BillingConstant.qtylist.add(getQuan_of_item);
									CommonMethods.prtMsg("val::::::" + getQuan_of_item);
									CommonMethods.prtMsg(getQuan_of_item);
								}
							}
						} else {
							BillingConstant.qtylist.add(mDynamicQuantityText.getText().toString());
						}

						CommonMethods.prtMsg("gggggggggggggggggggggggggg BillingConstant.conversionlist" + BillingConstant.conversionlist);
						CommonMethods.prtMsg("ggggggggggggggggggggggggggqty" + BillingConstant.qtylist);

						mDynamicPriceText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1500);
						BillingConstant.pricelist.add(mDynamicPriceText.getText().toString());
						CommonMethods.prtMsg("gggggggggggggggggggggggggg prc" + BillingConstant.pricelist);

						mDynamicSnoText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 0);
						BillingConstant.snolist.add(mDynamicSnoText.getText().toString());
						PrintDto sp = new PrintDto();
						new OfferDto();
						s_n = ++s_n;
						mDynamicSnoText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 0);

						// getting the sno value
						String getSno_of_item = mDynamicSnoText.getText().toString();
						sp.setSno(getSno_of_item);

						mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 500);

						// getting the item name
						String getName_of_item = mDynamicItemNameText.getText().toString().trim();
						CommonMethods.prtMsg(getName_of_item);
						sp.setName(getName_of_item);

						mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000);
						String getConv = mDynamicConversionText.getText().toString().trim();
						CommonMethods.prtMsg(getConv);
						sp.setConv(getConv);
						// getting the qty

						mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);
						mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000);

						String getQuan_of_item = mDynamicQuantityText.getText().toString().trim();
						CommonMethods.prtMsg(getQuan_of_item);
						sp.setQuantity(getQuan_of_item);

						// getting the price
						mDynamicPriceText = (TextView) findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1500);
						String getPrice_of_item = mDynamicPriceText.getText().toString().trim();
						CommonMethods.prtMsg(getPrice_of_item);

						// getting price according to size of quantity entered by cashier and displaying on print Screen
						Set<Map.Entry<Integer, ArrayList<String>>> set = BillingConstant.mPrintablePrice.entrySet();
						Iterator<Map.Entry<Integer, ArrayList<String>>> IT = set.iterator();
						ArrayList mTempPriceList = new ArrayList();
						while (IT.hasNext()) {
							Map.Entry<Integer, ArrayList<String>> entry = IT.next();
							Integer key = entry.getKey();
							List<String> values = entry.getValue();
							mTempPriceList.addAll(values);
							CommonMethods.prtMsg("valuessssss ::::: " + values);
						}

						sp.setPrice(String.valueOf(mTempPriceList.get(mPricePos)));
						mPricePos = mPricePos + 1;
						mVatTax = 0;
						mOtherTax = 0;
						// mTaxid and mTaxValue are parallel lists. Ids are "vat" or "other" joined
						// to the item name, compared ignoring case, and every match is summed.
						// Both totals are reset for each row.
						for (int x = 0; x < mTaxid.size(); x++) {

							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
								CommonMethods.prtMsg("llll" + mTaxid);
								CommonMethods.prtMsg("taxval" + String.valueOf(mTaxValue.get(x)));
								mVatTax += Double.parseDouble(String.valueOf(mTaxValue.get(x)));
							}

							if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
								mOtherTax += Double.parseDouble(String.valueOf(mTaxValue.get(x)));
							}
						}
						CommonMethods.prtMsg("test vat::" + mVatTax + "other::" + mOtherTax);
						sp.setVat_tax(String.valueOf(mVatTax));
						sp.setOther_tax(String.valueOf(mOtherTax));
						sales.add(sp);
						BillingConstant.sales = sales;
						CommonMethods.prtMsg("sale:::::::::size of \tBillingConstant.pricelist::::::::" + BillingConstant.pricelist.size());
						CommonMethods.prtMsg("sale:::::::::size of \tBillingConstant.pricelist::::list::::" + BillingConstant.pricelist);
						CommonMethods.prtMsg("sale:::::::::size of listvataxlist:::::::::::::" + BillingConstant.taxlist.size());
						CommonMethods.prtMsg("sale:::::size of listother_taxlist:::::::::::::" + BillingConstant.other_taxlist.size());
						CommonMethods.prtMsg("sale:::::::::size of listvataxlist:::::::::::::" + BillingConstant.vat_taxlist.size());
					}

					for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
						OfferDto op = new OfferDto();

						mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 500);
						BillingConstant.offerName.add(mDynamicItemNameTextforOffer.getText().toString());
						mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 1000);
						BillingConstant.entered_qtyList_offer.add(mDynamicQuantityTextforOffer.getText().toString());
						BillingConstant.offerQuan.add(mDynamicQuantityTextforOffer.getText().toString());
						mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 500);

						// getting the item name
						String getName_of_item = mDynamicItemNameTextforOffer.getText().toString().trim();
						op.setOffname(getName_of_item);

						mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 5000);
						BillingConstant.offconversion.add(mDynamicConversionTextforOffer.getText().toString());

						String offconv = mDynamicConversionTextforOffer.getText().toString().trim();

						op.setConv(offconv);
						if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
							mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 1000);

							for (int j = 0; j < itemlist_forconversion.size(); j++) {
								if (String.valueOf(itemlist_forconversion.get(j))
										.contains(mDynamicItemNameTextforOffer.getText().toString())) {
									CommonMethods.prtMsg("val::::::" + itemlist_forconversion.get(j) + "  item::;"
											+ mDynamicItemNameTextforOffer.getText().toString());
									String getQuan_of_item = String.valueOf((Double.valueOf(String.valueOf(conversion_factor.get(j)))
											* (Double.valueOf(String.valueOf(mDynamicQuantityTextforOffer.getText().toString())))));
									CommonMethods.prtMsg("val::::::" + getQuan_of_item);
									CommonMethods.prtMsg(getQuan_of_item);
									op.setOffqty(getQuan_of_item);
								}
							}
						}

						if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
							mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(i).toString()) + 1000);
							String getOffqty = mDynamicQuantityTextforOffer.getText().toString().trim();
							op.setOffqty(getOffqty);
						}

						CommonMethods.prtMsg("offconv" + offconv);
						salesoffer.add(op);
						BillingConstant.offerlist = salesoffer;
					}

					if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {

						if (BillingConstant.hiddennameclick == false
								&& BillingConstant.hiddenqtyclick == false) {

							double itemtot = Double.parseDouble(mChildTotalPriceEdit.getText().toString().trim());

							if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("0")) {
								BillingConstant.booleandis = true;
							} else if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("")) {
								// A blank discount is written back as "0" on screen.
								mChildDiscountPriceEdit.setText("0");
								BillingConstant.booleandis = true;
							} else {
								BillingConstant.booleandis = false;
							}

							BillingConstant.sales = sales;

							// vat and other taxes
							for (int i = 0; i < BillingConstant.sales.size(); i++) {
								CommonMethods.prtMsg("the size of vat pojo" + sales.get(i).getVat_tax());
								CommonMethods.prtMsg("the size of others pojo" + sales.get(i).getOther_tax());

								String getVat = sales.get(i).getVat_tax();
								CommonMethods.prtMsg("the value is got" + getVat);
								if (getVat != null) {
									BillingConstant.vat_taxlist.add(getVat);
								} else {
									BillingConstant.vat_taxlist.add("0");
								}

								String getothers = sales.get(i).getOther_tax();
								if (getothers != null) {
									BillingConstant.other_taxlist.add(getothers);
								} else {
									BillingConstant.other_taxlist.add("0");
								}
							}
							for (int i = 0; i < BillingConstant.vat_taxlist.size(); i++) {
								CommonMethods.prtMsg("the size of vat list" + BillingConstant.vat_taxlist.get(i));
								CommonMethods.prtMsg("the size of others list" + BillingConstant.other_taxlist.get(i));
							}

							String shopname = mShopNameEdit.getText().toString().trim();
							String shopadd = mShopAddressEdit.getText().toString().trim();

							Double shopprice = Double.parseDouble(mChildTotalPriceEdit.getText().toString().trim());
							String shoptax = mChildNetamountEdit.getText().toString().trim();
							if (mChildDiscountPriceEdit.getText().toString().trim().equalsIgnoreCase("")) {
								getDiscount = Double.parseDouble("0");
								mChildDiscountPriceEdit.setText("0");
							} else {
								getDiscount = Double.parseDouble(mChildDiscountPriceEdit.getText().toString().trim());
							}
							String shopcsttax = mChildOtherTaxEdit.getText().toString().trim();
							String shopvattax = mChildVatEdit.getText().toString().trim();

							final String getDis = mChildDiscountPriceEdit.getText().toString().trim();

							BillingConstant.distext = offer_type;
							BillingConstant.otherdistext = offer_type1;
							BillingConstant.discount = getDiscount;

							// With "%", settotprice is the net minus the percent of the gross: net
							// 1050, gross 1000 and 5 give 1000. With rupees, it is the gross minus
							// the amount, and the percent is amount / gross × 100: 50 on 1000
							// gives 5 and a settotprice of 950.
							if (offer_type.equalsIgnoreCase("%")) {
								BillingConstant.discount_percent = true;
								if (!getDis.equalsIgnoreCase("0")) {
									BillingConstant.setPercentage = getDiscount;
									BillingConstant.discount = getDiscount;
									CommonMethods.prtMsg("the percentage from rupees is" + getDiscount);
									Double getPercentage = shopprice * getDiscount;
									Double calc1 = getPercentage / 100;
									BillingConstant.settotprice = Double.valueOf(shoptax) - calc1;

									String out = BillingConstant.outamt;
									BillingConstant.outamtaftercredit = out;
								} else {
									BillingConstant.settotprice = Double.valueOf(shoptax);
									// Without a percent discount, the outstanding comes from the
									// total credit view. Every other case takes
									// BillingConstant.outamt.
									String out = mChildTotalcreditEdit.getText().toString().trim();
									BillingConstant.outamtaftercredit = out;
								}
							} else {
								BillingConstant.discount_rupees = true;
								if (!getDis.equalsIgnoreCase("0")) {
									Double calc = getDiscount / shopprice;
									Double calc1 = calc * 100;
									BillingConstant.setPercentage = calc1;
									CommonMethods.prtMsg("the percentage from rupees is" + BillingConstant.setPercentage);
									BillingConstant.discount = getDiscount;
									BillingConstant.settotprice = shopprice - getDiscount;

									String out = BillingConstant.outamt;
									BillingConstant.outamtaftercredit = out;
								} else {
									BillingConstant.settotprice = shopprice;
									String out = BillingConstant.outamt;
									BillingConstant.outamtaftercredit = out;
								}
							}

							BillingConstant.setShopName = shopname;
							BillingConstant.setShopAdd = shopadd;
							BillingConstant.settax = shoptax;
							BillingConstant.setcsttax = shopcsttax;
							BillingConstant.setvattax = shopvattax;
							CommonMethods.prtMsg("cst::::::::;;" + BillingConstant.csttot_price);
							CommonMethods.prtMsg("vat::::::::;;" + BillingConstant.vattot_price);

							for (int i = 0; i < BillingConstant.other_taxlist.size(); i++) {
								CommonMethods.prtMsg("the values of other taxes asre" + BillingConstant.other_taxlist);
							}
							for (int i = 0; i < BillingConstant.vat_taxlist.size(); i++) {
								CommonMethods.prtMsg("the values of vat taxes asre" + BillingConstant.vat_taxlist);
							}
						} else {
							Toast.makeText(getApplicationContext(), "Please fill the details", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(getApplicationContext(), "Wrong Route", Toast.LENGTH_SHORT).show();
					}
				}

				// Focus is left alone when a quantity prompt was opened.
				if (move == false) {
					mDynamicQuantityText.clearFocus();
				}
			}
		});

		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, Payment);

		mDynamicPaymentEdit.setBackgroundResource(R.drawable.spinner_border);

		mDynamicPaymentEdit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		mDynamicPaymentEdit.setAdapter(arrayAdapter);
		mRouteEdit.clearFocus();
		mRouteEdit.dismissDropDown();
		mRouteEdit.setEnabled(false);
	}
}
