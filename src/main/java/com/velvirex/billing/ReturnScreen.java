/*
 * Runs a return-sale entry screen. The user picks a route within the first stored area, then a
 * shop on that route, then fills item rows (name, unit, quantity, price, lot), while summary
 * fields keep a running price total, per-item VAT and other tax, and a percent or fixed discount.
 * onCreate loads areas and routes from the local SQLite store, binds and sizes the views, and
 * creates the first item row; startpreLoader1 then loads the route's shops and return items. Each
 * row's views are created in code with ids of a fixed base plus the row number, and every handler
 * finds a row's other views by adding or subtracting those bases. Print and Split check the rows,
 * copy all but the newest into the shared BillingConstant lists, and start ReturnBillScreen or
 * ReturnSplitList.
 */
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
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.Toast;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.util.Arrays;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View.OnFocusChangeListener;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ScrollView;
import java.util.HashSet;
import android.database.sqlite.SQLiteDatabase;
import java.util.Collections;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;

/**
 * Holds the state of the return screen: views, adapters, item and tax lists,
 * counters and flags.
 */
public class ReturnScreen extends Add{

    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static Activity fa;

    RadioButton per_radio, rupee_radio;
    /**
     * queryItems copies the value held here into the price and primary-unit lists for every stock
     * row it reads, so all entries in those lists carry this one value.
     */
    String item_price = null;

    EditText mReasonDesc;

    TextView amnt_out;
    /**
     * Outstanding amount of the chosen shop, set when a shop is picked from the dropdown; it is
     * shown in the total credit field and written back there when closing rows leaves only the
     * newest one.
     */
    double oamt;
    RadioGroup dis_type;
    String res;
    String out;
    String pay;
    /**
     * Pre-discount amount read from the price total field when a discount radio button is clicked;
     * it is 0 when that field is empty, and the net field is reset to it.
     */
    double prnprice;

    String getTax;

    /**
     * Raw discount number parsed from the discount field by grandTotal and grandTotalRs; it is a
     * percentage in percent mode and a money amount otherwise.
     */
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
    /**
     * Free-text reason typed in the description box; print and split copy it into
     * BillingConstant.reasontext when the reason is "Others".
     */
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
    /**
     * itemnametype holds the item type read by queryinputtype for the picked item; two price-pack
     * types make the row's hidden weight field visible instead of filling it.
     */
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
    /**
     * Conversion column text of the last item looked up by queryinputtype; it is parsed as a
     * double and multiplied by 1000 into the row's type field.
     */
    String conversionvalue;
    String tax_percent;
    /**
     * Text of the selected reason; print and split compare it with "Others" to decide whether the
     * typed description is used.
     */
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

    /**
     * Routes of the first area in query order; entry 0 always supplies
     * BillingConstant.mMainRouteId, and the clicked entry supplies the sub route id when there is
     * more than one.
     */
    List<RouteDto> routedto;
    List<AreaDto> areadto;

    /**
     * Shops of the current route as read by queryretailerDB; it runs parallel to rt, so the same
     * index finds a shop's details when a name is picked.
     */
    List<RetailerDto> reta_name;

    String route_name;
    String area_name;
    /**
     * acv_area holds the area names filled by valuesforarea; element 0 is what the area field
     * shows and what the route query filters on.
     */
    String[] acv_item_id, acv_qty, acv_area, acv_itemoffer, acv_item_tax;
    /**
     * Replaced with an empty list by each queryItems call; the quantity watcher subtracts the
     * entered quantity from the entry at the matched item index to get cutrrentQty.
     */
    List itemqty;
    List itemconversion;
    List item_lotno;
    List price;
    List primary_unit;
    List secondary_unit;
    /**
     * Names offered in each row's item dropdown. After setitemname it is the same list object as
     * arrayitemname, so changes made through either name show in both.
     */
    List items;
    List item_type;

    /**
     * item_primaryconversion and item_secondaryconversion run parallel to items and price by
     * index; focus and close handlers move entries between these lists and the mRemoved lists
     * together so the indexes stay aligned.
     */
    List item_primaryconversion;
    List item_secondaryconversion;
    /**
     * Every stock name from the last queryItems call, duplicates kept and sorted; print and split
     * stop at the first row whose name is not in it.
     */
    List offeritems;

    List<StockDto> stock_items;

    ArrayAdapter adaptor;
    ArrayAdapter conversionadapter;
    ArrayAdapter lotadaptor;
    ArrayAdapter offeradaptor;
    AutoCompleteTextView tv_item2;

    /**
     * Database helper created in onCreate; queryinputtype and valuesfortax open it, read, and
     * close it again within each call.
     */
    KeralaBillingdb db;
    SharedPreferences pref;

    // Base ids for the dynamically created item-row views
    int mSnoID = 0;
    /**
     * Item name fields get 500 plus the row number, so row 3's name is 503. From a name id the
     * row's quantity is +500, price +1000, unit +4500 and lot +6500.
     */
    int mItemNameID = 500;
    /**
     * Quantity fields get 1000 plus the row number; from a quantity id the item name is -500, the
     * price +500 and the unit +4000.
     */
    int mQuantityID = 1000;
    /**
     * Price fields get 1500 plus the row number; the price watcher goes back 500 from
     * mPriceEditPosition to reach the same row's quantity.
     */
    int mPriceID = 1500;
    int mOfferNameID = 2000;
    int mOfferQuantityID = 2500;
    /**
     * Close icons get 3000 plus the row number; the close handler goes -3000 to the sno cell,
     * -2500 to the name, -2000 to the quantity, +1000 to the first row layout and +7000 to the
     * second.
     */
    int mCloseBtnID = 3000;
    /**
     * Lot fields get 7000 plus the row number and sit in the row's second layout.
     */
    int LotID=7000;
    /**
     * Hidden item type (weight) fields get 6000 plus the row number; print reads them and divides
     * by 1000.
     */
    int mItemtypeID=6000;
    /**
     * Starts at 1000 and rises with every addRow, so it equals the newest row's quantity id; when
     * the quantity with this id gains focus a new row is appended. A close click sets it to
     * mQuantityID.
     */
    int mRowID = 1000;
    /**
     * First horizontal layout of each row, 4000 plus the row number; a route pick hides earlier
     * rows through this id.
     */
    int mItemID = 4000;
    /**
     * Second horizontal layout of each row, 10000 plus the row number, holding the type and lot
     * fields.
     */
    int mItem1ID = 10000;
    int mOfferID = 4500;
    /**
     * Unit fields get 5000 plus the row number; the unit handlers subtract 4500, 4000 and 3500 to
     * reach the name, quantity and price.
     */
    int mConversionId = 5000;
    /**
     * Item name id that the "enter correct item" dialog returns focus to; 501 is the first row's
     * name.
     */
    int newpos = 501;
    /**
     * Quantity id that the "enter correct quantity" dialog clears and refocuses.
     */
    int newquanpos = 0;
    int newconvpos = 0;
    int newlotpos = 0;
    int mPricepos;
    /**
     * Id of the price field that last gained or lost focus; the price watcher ends by pointing the
     * shared row fields back at that row.
     */
    int  mPriceEditPosition =0;
    /**
     * Number shown in the sno cell of the next row created; renumbering after a close resets it to
     * the count of rows still shown.
     */
    int mSnoValue = 0;
    /**
     * Rows created minus rows closed, so the first row makes it 1; the route handler and the
     * quantity focus handler branch on it.
     */
    int table_count=0;
    /**
     * Id of the unit field that last gained or lost focus; the unit watcher and click handler
     * derive the row's other views from it.
     */
    int mConvertedpos;
    /**
     * Item name id of the row whose quantity dialog is open; focusing that name cancels the dialog
     * held in alertDialog.
     */
    int mDilogCancelPos;
    /**
     * Item name id of the row being edited; the lot watcher and item click add fixed offsets to it
     * to reach that row's other fields.
     */
    int mItemPos;
    int mOfferPos;
    int mOfferQuantityPos;
    /**
     * Price field id used by the quantity and price watchers, set to the item name id plus 1000 or
     * the quantity id plus 500, which both land on 1500 plus the row number.
     */
    int mPriceTextPos;
    int mQuantityPos;

    /**
     * Running totals are rebuilt from zero by every recompute pass in the watchers and the close
     * handler, never updated incrementally.
     */
    double mTotalPrice = 0.0;
    double mVatTax = 0.0;
    double mOtherTax = 0.0;
    double mNetAmoun = 0.0;

    /**
     * Set by a close click so that the next item-name check skips the "enter correct item" dialog
     * once; the check then resets it to false.
     */
    boolean closeBtnCheck = false;
    /**
     * Set by a close click so that the next quantity focus loss on an empty quantity skips the
     * quantity dialog once; focus gain on a quantity resets it.
     */
    boolean closeBtnQuantityCheck = false;
    boolean dis_clicked = false;
    double dis;

    /**
     * Available quantity minus the entered one for the matched item; a negative value opens the
     * quantity dialog, both in the quantity watcher and on quantity focus loss.
     */
    double cutrrentQty =0.0;

    int width;
    int height;
    int widthfordrop;
    int heightfordrop;
    /**
     * The last quantity or item dialog shown; the item-name focus handler cancels it when the user
     * returns to the row it concerns.
     */
    AlertDialog alertDialog;
    /**
     * PrintDto rows appended by print and split and handed to BillingConstant.sales_return by
     * reference, so later changes to either name affect the same list.
     */
    ArrayList<PrintDto> sales = new ArrayList<PrintDto>();
    String remaining_credit_amount;
    String remaining_credit;

    String return_amount;
    /**
     * Route name saved in the preferences under "return_route_value", looked up in the route list
     * when the return_route flag is set.
     */
    String return_routeValue;

    /**
     * True while onCreate runs and set true again at its end; queryretailerDB only shows the "No
     * shop available" dialog when it is false, which a route pick from the dropdown sets.
     */
    boolean mShopFromOnCreat = true;
    /**
     * Counts item-name focus gains since the last quantity focus; at 2 or more, gaining focus on a
     * name scans all rows for an empty quantity.
     */
    int preClick = 0;
    /**
     * True between a touch down and a touch up on the scroll view; scroll changes during that time
     * move focus to the discount field.
     */
    boolean move = false;
    int s_n = 0;
    /**
     * Set true when a quantity loses focus holding text and false when it loses focus empty.
     */
    boolean mOfferHide = false;
    /**
     * Route names of the area, parallel to routedto; many handlers require route_name to be one of
     * them before they act.
     */
    String[] routt = new String[0];
    /**
     * Sno ids, stored as strings, of the rows still shown, in creation order, so the newest row is
     * last; loops that stop at size() - 1 leave that newest row out.
     */
    ArrayList mSnoDataList = new ArrayList<>();
    /**
     * Price times quantity for each filled row, rebuilt by every recompute pass and summed into
     * mTotalPrice.
     */
    ArrayList mPriceList = new ArrayList<>();
    ArrayList<String> lst = new ArrayList<>();
    List<TransactionsPostDto> transact = new ArrayList<>();
    private ArrayList<ReportPojo> bildata = new ArrayList<>();
    ArrayList<String> report_lst = new ArrayList<>();
    /**
     * mTaxid and mTaxValue are parallel: a key of "vat" or "other" plus an item name, and at the
     * same index the percentage the totals code multiplies by the unit price and divides by 100.
     */
    ArrayList mTaxid = new ArrayList<>();
    ArrayList mTaxValue = new ArrayList<>();
    /**
     * Names taken out of items while some row shows them, with the price and both conversions at
     * the same index in the other mRemoved lists; they go back into items when their row is closed
     * or refocused.
     */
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
    /**
     * Set once a null area name is found; it is only checked before the scan starts, so the scan
     * itself still visits every name.
     */
    boolean areaarray = false;
    /**
     * Shop entries of the route as "name-id"; d_name must equal one of them for print, split, the
     * radio buttons and item picks to proceed.
     */
    String[] rt = new String[0];
    boolean comefroqty = false;
    /**
     * Options of the reason spinner; choosing "Others" shows the description box and print and
     * split then use the typed text.
     */
    String[] returnreason = {" Expired items", "Damaged items", "Others"};
    List<String> arrayprimaryunit = new ArrayList<>();
    List<String> arraysecondaryunit = new ArrayList<>();
    ArrayList mRemovedPrimaryConversion = new ArrayList<>();
    ArrayList mRemovedSecondaryConversion = new ArrayList<>();
    /**
     * Preference flag "return_route"; when false the first route is shown and saved, when true the
     * saved route name is looked up and shown.
     */
    boolean returnroute = false;
    int mTotalPriceEdit = 0;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Discount amount shared with the bill screen is reset each time the screen opens, so a
		// new return starts without the previous one's discount.
		BillingConstant.disreturn = 0;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Runs before the layout is inflated because it only reads the database; the acv_area
		// array it fills is read a few steps below.
		valuesforarea();

		fa = this;

		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		// Inflates the return layout into the parent screen's view_content container, so the
		// findViewById calls that follow reach views from both layouts.
		View.inflate(this, R.layout.newbilling_return, vg);

		db = new KeralaBillingdb(getApplicationContext());


		// intVariable has to run first: screenArrangement and every listener below use the fields
		// it binds, and screenArrangement ends with addRow, creating row one (ids 1, 501, 1001 and
		// so on), which later statements use.
		intVariable();
		screenArrangement();

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// getDefaultAdapter returns null on devices without Bluetooth, hence the null check; when
		// present and on, the adapter is switched off.
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.disable();
		}



		// The home icon opens SaleandShop without finishing this screen.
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

		// Needs at least one stored area, since acv_area[0] is read directly; the field then has
		// its background removed and is disabled once routes load.
		mAreaEdit.setText(acv_area[0]);

		mAreaEdit.setBackgroundDrawable(null);


		// The first row's name stays locked until a shop is picked, whose handler makes id 501
		// focusable.
		mDynamicItemNameText.setFocusableInTouchMode(false);
		mDynamicItemNameText.setFocusable(false);

		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line,returnreason);

		mReasonEdit.setBackgroundResource(R.drawable.spinner_border);
		// others is read again by print and split; "Others" reveals the description box and every
		// other choice hides it.
		mReasonEdit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				mReasonEdit.setBackgroundResource(R.drawable.spinner_border);

				others = mReasonEdit.getSelectedItem().toString();
				mRouteEdit.setEnabled(true);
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

		// Rupee is checked first, then offer_type is read from the checked button's text; the
		// discount watcher treats the text "%" as percent mode and anything else as a fixed
		// amount.
		rupee_radio.setChecked(true);

		int selected = dis_type.getCheckedRadioButtonId();
		offer_type = ((RadioButton) findViewById(selected)).getText().toString();

		mRouteEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				CommonMethods.prtMsg("m focus:::::::::::::::");


			}
		});

		// Discount and amount paid stay disabled until a quantity is typed, because the quantity
		// watcher's afterTextChanged is what enables them.
		mDiscountEdit.setEnabled(false);
		mAmountPaidEdit.setEnabled(false);


		// Each null area name found opens a dialog whose OK opens MenuScreen.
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

		// The shop field stays disabled until touched; its touch handler enables it and opens the
		// dropdown.
		mShopNameEdit.setEnabled(false);
		mRouteEdit.setEnabled(true);
		mAmountRecivedEdit.setEnabled(false);
		// Touching the shop clears the name and address, so the user must pick again from the
		// dropdown, which is what sets d_name; returning false lets the normal touch handling
		// still run.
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

		// Touching the route clears route, shop and address and opens the route dropdown, so a new
		// route pick always reloads the shops.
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





		// area_name is the first area shown above; its quotes are doubled when it is placed in the
		// area query below.
		area_name = mAreaEdit.getText().toString();
		CommonMethods.prtMsg("selection:::area_name:::::::::" + area_name);

		// quotes in the area name are doubled so they stay inside the SQL literal
		String q = "SELECT * FROM billRouteList WHERE area_Id = '"
				+ queryAreaId("SELECT * FROM Ecplarealist WHERE area_Name='" + area_name.replace("'", "''") + "'") + "'";

		// queryrouteDB swallows exceptions and returns whatever rows it read before one occurred,
		// possibly none.
		routedto = queryrouteDB(q);
		CommonMethods.prtMsg("The routedtosize is ::::::::" + routedto.size());
		if (routedto != null && routedto.size() != 0 && !routedto.contains("0")) {
			// routt is sized to the routes and filled one name per pass.
			routt = new String[routedto.size()];
			for (int i = 0; i < routedto.size(); i++) {

				routt[i] = routedto.get(i).getRoute_name();
				CommonMethods.prtMsg("The getRoute_name() size is ::::::::" + routt[i]);

				// The adapter is rebuilt on every pass over the same array; after the final pass
				// it shows all route names.
				ArrayAdapter<String> routenameadapter = new ArrayAdapter<String>(ReturnScreen.this, R.layout.route_adapter, routt);
				routenameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
				mRouteEdit.setAdapter(routenameadapter);
				mRouteEdit.setTextColor(Color.BLACK);
				mAreaEdit.setEnabled(false);
				mRouteEdit.setEnabled(true);

				mRouteEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {

						mShopNameEdit.setText("");
						mShopAddressEdit.setText("");

						mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);

						// When more than one row exists, rows 1 up to table_count - 1 are hidden
						// through ids 4000 + i and 10000 + i, and the sno cell whose id equals
						// table_count is relabelled "1". With table_count 3, layouts 4001, 10001,
						// 4002 and 10002 are hidden and sno 3 shows "1".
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

							mDynamicSnoText = (TextView) findViewById(table_count);
							mDynamicSnoText.setText("1");
							mSnoValue = 1;


							// All summary fields are blanked because the hidden rows no longer
							// count.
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
						// From here on an empty shop list for a route shows the "No shop
						// available" dialog.
						mShopFromOnCreat = false;



						// Reloads shops and items for the newly picked route through the deferred
						// preloader task.
						preloaderStart1();

						try {
							// The main route id is always the first route's; the sub route id is
							// the clicked route's when there are several, else the first. Any
							// exception is swallowed, leaving the ids as they were.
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
			// With no routes for the area, the dialog's OK opens MenuScreen.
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
		// The shop load posted here runs on the UI thread after onCreate returns, so the
		// route_name it reads is the route text set further down.
		mShopNameEdit.setText("");
		mShopAddressEdit.setText("");
		preloaderStart1();






		// When the return_route flag is off, the first route name is saved as the default route
		// value before being shown.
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
		if(!returnroute){
			// Both the main and sub route ids come from the first route here, whichever branch
			// runs.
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
			// With the flag on, the saved route name is searched in a fresh adapter over routt and
			// the name at the found position is shown.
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



		// Recomputes the net amount from nprice, which is the price total plus VAT and other tax,
		// each time the discount text changes; setText calls inside re-enter this watcher with the
		// new text.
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

				// An empty price total counts as "0.0"; otherwise nprice adds both tax totals to
				// it, e.g. 170 + 2 + 0 gives "172.0".
				if (mPriceEdit.getText().toString().equalsIgnoreCase("")) {
					nprice = "0.0";
				} else {

					nprice = String.valueOf(Double.parseDouble(mPriceEdit.getText()
							.toString())+mVatTax+mOtherTax);
				}
				// Percent mode: the discount is a percentage of nprice and may not exceed 100.
				if (offer_type.equalsIgnoreCase("%")) {



					if (String.valueOf(s).length() > 0) {
						if (String.valueOf(s).length() >= 1) {
							// A lone "-", "0" or "+" is cleared; the re-entered watcher then sees
							// empty text and shows nprice unchanged.
							if (String.valueOf(s).equalsIgnoreCase("-")
									|| String.valueOf(s).equalsIgnoreCase("0")
									|| String.valueOf(s).equalsIgnoreCase("+")) {
								CommonMethods.prtMsg("point methos:::");
								mDiscountEdit.setText("");
							} else {

								// A leading dot becomes "0." and the caret is put after it so
								// typing continues in place.
								if (mDiscountEdit.getText().toString().startsWith(".")) {
									mDiscountEdit.setText("0.");
									mDiscountEdit.setSelection(2);
								} else {

									if (!mDiscountEdit.getText().toString().trim()
											.equalsIgnoreCase("0")
											&& !mDiscountEdit.getText().toString()
											.trim().equalsIgnoreCase("0.0")
											&& mDiscountEdit.length() > 0) {
										// Over 100 percent shows a toast, clears the field and
										// restores the undiscounted nprice, formatted to two
										// places.
										if (Double.parseDouble(mDiscountEdit.getText().toString()) > 100) {
											Toast.makeText(getApplicationContext(),"Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
											mDiscountEdit.setText("");
											mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
										} else {

											// grandTotal gives nprice minus the percent share,
											// e.g. nprice 200 and 10 give 180.00; that net is also
											// stored in BillingConstant.settotprice.
											mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(grandTotal())));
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
						// With an empty discount the net shows nprice as Double text, e.g.
						// "200.0", without two-place formatting.
						mNetAmountEdit.setText(nprice);
					}


				} else {


					// Fixed-amount mode: the discount is a money amount and may not exceed nprice.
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
										// A discount larger than nprice, e.g. 250 against 200,
										// shows a toast, clears the field and restores nprice.
										if (Double.parseDouble(mDiscountEdit.getText().toString()) > Double.parseDouble(nprice)) {
											Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
											mDiscountEdit.setText("");
											mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(nprice)));
										} else {
											// grandTotalRs subtracts the amount, e.g. nprice 200
											// minus 15 gives 185.00, which also goes to
											// BillingConstant.settotprice.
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

			// Also stores the discount amount in BillingConstant.disreturn, so the bill screen
			// gets the money taken off.
			private String grandTotalRs() {

				getGrand = Double.parseDouble(mDiscountEdit.getText().toString());
				BillingConstant.disreturn = getGrand;
				double tot = (Double.parseDouble(nprice) - getGrand);
				String tots = Double.toString(tot);
				return tots;
			}

			// disreturn gets the money value of the percentage, e.g. 10 percent of 200 stores
			// 20.0, and the method returns 180.0 as text.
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

		// With a valid route and shop, switching to percent clears the discount and resets the net
		// to the price total; otherwise an alert's OK re-checks rupee and focuses the route or
		// shop field, whichever is still empty.
		per_radio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The same guard appears throughout: the current route must be in routt and the
				// chosen shop entry must be in rt.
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

		// Same reset as the percent button but the alert's OK leaves the radio choice as it is.
		rupee_radio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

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



		// offer_type always follows the checked button's text; percent mode sets dis_clicked, any
		// other choice clears it.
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


		// Print checks the rows, copies them into the BillingConstant return lists and PrintDto
		// rows, checks the totals, lot and unit, then opens ReturnBillScreen.
		mPrintBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// call print screen class

				if (mNetAmountEdit.getText().toString().trim().length() > 0) {
					BillingConstant.netreturn = Double.valueOf(mNetAmountEdit.getText().toString());

				}

				if (mDiscountEdit.getText().toString().trim().length() <= 0) {
					BillingConstant.disreturn = 0;
				}

				// An "Others" reason is sent as "Others " followed by the typed description; any
				// other reason is the spinner text.
				if (others.equals("Others")) {
					reasontext = mReasonDesc.getText().toString().trim();
					CommonMethods.prtMsg("others reasontext::::::::::" + reasontext);
					BillingConstant.reasontext = "Others "+ reasontext;
				} else {
					String sendothers = mReasonEdit.getSelectedItem().toString();
					CommonMethods.prtMsg("others reasontext:::::sendothers:::::" + sendothers);
					BillingConstant.reasontext = sendothers;
				}


				// canMove true blocks the copy; this local move shadows the field and decides at
				// the end whether the current quantity loses focus.
				boolean canMove = false;
				boolean move = false;


				// Checks every row except the newest. The first name not found in offeritems stops
				// the scan; for any row but the newest it opens the item dialog unless a close
				// click just happened. Otherwise the first empty quantity stops the scan and
				// blocks printing.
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


							// The close-click flag is consumed here so only one check is skipped.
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
					String reasonselectvalue = mReasonEdit.getSelectedItem().toString();
					// With "Others" a description is required; the toast "Enter Description" is
					// shown otherwise.
					if (reasonselectvalue.equalsIgnoreCase("Others")) {
						BillingConstant.radiotype = offer_type;


						if (mReasonDesc.getText().toString().length() > 0) {
							// Besides route and shop, a lot field must exist; row one's creation
							// in onCreate already sets this field.
							if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)&& mDynamicItemlotText != null) {

								// The dealer is the shop entry's text before its first hyphen,
								// e.g. "Shop A-12" gives "Shop A"; a name holding a hyphen keeps
								// only its first part.
								String shop = d_name.split("-")[0];
								BillingConstant.r_dealer = shop;


								// Fresh lists are made and cleared. sales_return refers to this
								// screen's sales list after an earlier print, so clearing it also
								// empties sales before the rows are added again.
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
								for (int i = 0; i < mSnoDataList.size() - 1; i++) {

									// An empty type field is set to "0" first; the list receives
									// the value divided by 1000, e.g. "500" gives 0.5.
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
									// An empty price is written back as "0" before copying, so the
									// price list never holds empty text in this path.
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
										// A filled type field is sent divided by 1000 as well,
										// e.g. "250.0" becomes "0.25".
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

									// An empty price is sent to the print row as "0".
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
								// The filled sales list itself is handed over.
								BillingConstant.sales_return = sales;


								String shopname = mShopNameEdit.getText().toString().trim();


								String shopadd = mShopAddressEdit.getText().toString().trim();

								CommonMethods.prtMsg("Lot validation.... 08 "+mPriceEdit.getText().toString());
								// A price total that is empty or zero blocks printing with a
								// toast.
								if (mPriceEdit.getText().toString().equalsIgnoreCase("")
										|| mPriceEdit.getText().toString().length() == 0 || Double.parseDouble(mPriceEdit.getText().toString()) ==0) {

									Toast.makeText(getApplicationContext(),"Please Enter the price",Toast.LENGTH_SHORT).show();
								}  else {

									Double shopprice = Double.parseDouble(mPriceEdit.getText().toString().trim());
									BillingConstant.setShopName = shopname;
									BillingConstant.setShopAdd = shopadd;
									// In this path settotprice is the price total, replacing any
									// discounted value the discount watcher stored.
									BillingConstant.settotprice = shopprice;
									// The lot and unit fields checked here are those of the last
									// row copied, because the loop leaves the shared fields
									// pointing at it.
									if(mDynamicItemlotText.getText().toString().equalsIgnoreCase("")){

										Toast.makeText(getApplicationContext(),"Please Enter the lot", Toast.LENGTH_SHORT).show();
										CommonMethods.prtMsg("Lot validation.... 0");
									} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("")) {

										Toast.makeText(getApplicationContext(),"Please Enter the Unit", Toast.LENGTH_SHORT).show();

									} else {
										// The bill screen is told which button started it through
										// the "button" extra "printreturn".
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

						// Reasons other than "Others" need only the route and shop guard.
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
								// Here the price is copied as typed into the price list; only the
								// print row gets "0" for an empty price.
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
							// An empty price total blocks printing with a toast.
							if (mPriceEdit.getText().toString().equalsIgnoreCase("")) {

								Toast.makeText(getApplicationContext(),"Please enter the above details", Toast.LENGTH_SHORT).show();


							} else {

								Double shopprice = Double.parseDouble(mPriceEdit.getText().toString().trim());
								// Price total and net are both parsed from their fields and stored
								// for the bill screen.
								Double net = Double.parseDouble(mNetAmountEdit.getText().toString().trim());
								BillingConstant.setShopName = shopname;
								BillingConstant.setShopAdd = shopadd;
								BillingConstant.settotprice = shopprice;
								BillingConstant.netreturn = net;


								// An empty discount is set to "0.0", which the discount watcher
								// then processes before the screen moves on.
								if (mDiscountEdit.getText().toString().equalsIgnoreCase("") || mDiscountEdit.getText().toString().trim().length() == 0) {
									mDiscountEdit.setText("0.0");
								}else {
									Double mDiscount = Double.parseDouble(mDiscountEdit.getText().toString().trim());

								}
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

				// Unless an empty quantity stopped the scan, the current quantity field loses
				// focus.
				if (!move) {
					mDynamicQuantityText.clearFocus();
				}

			}

		});

		// Cancel always returns to MenuScreen and finishes this screen.
		mCancelBut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(ReturnScreen.this,MenuScreen.class);
				startActivity(in);
				finish();

			}

		});

		// Split sends the rows to ReturnSplitList. Unlike print, an "Others" reason is the
		// description alone.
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


				// Same row scan as print: a name missing from offeritems or an empty quantity
				// stops it and blocks the split.
				boolean canMovesp = false;
				boolean move = false;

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




				// Return lists are recreated except typelist_return, which split does not touch;
				// sales_return is cleared for the same reason as in print.
				if (!canMovesp) {

					BillingConstant.snolist_return = new ArrayList<>();
					BillingConstant.namelist_return = new ArrayList<>();
					BillingConstant.qtylist_return = new ArrayList<>();
					BillingConstant.taxlist_return = new ArrayList<>();
					BillingConstant.pricelist_return = new ArrayList<>();
					BillingConstant.measurelist_return = new ArrayList<>();
					BillingConstant.lotlist_return = new ArrayList<>();

					BillingConstant.sales_return.clear();
					BillingConstant.snolist_return.clear();
					BillingConstant.namelist_return.clear();
					BillingConstant.qtylist_return.clear();
					BillingConstant.taxlist_return.clear();
					BillingConstant.pricelist_return.clear();


					// With a valid route and shop, every row but the newest is copied; prices go
					// in as typed.
					if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {

						for (int i = 0; i < mSnoDataList.size() - 1; i++) {

							mDynamicItemlotText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 7000);
							BillingConstant.lotlist_return.add(mDynamicItemlotText.getText().toString());
							mDynamicConversionText = (AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 5000);
							BillingConstant.measurelist_return.add(mDynamicConversionText.getText().toString());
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

						// The price total must parse as a number here, since split has no empty
						// check before this step.
						Double shopprice = Double.parseDouble(mPriceEdit.getText().toString().trim());


						// Split sends dis, the net amount, the dealer name before its first hyphen
						// and the shop details, then opens ReturnSplitList.
						BillingConstant.discount = dis;
						BillingConstant.settotprice = shopprice;
						BillingConstant.netreturn = Double.parseDouble(mNetAmountEdit.getText().toString().trim());
						BillingConstant.r_dealer = d_name.split("-")[0];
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

		// Reset to true at the end; the deferred first shop load runs after this and so does not
		// show the empty-shop dialog.
		mShopFromOnCreat = true;

	}




// Binds the view fields to their layout widgets and sets up the preloader animation.
public void intVariable (){

	mHedderLayout=(LinearLayout)findViewById(R.id.r_hedder_layout);
	mAreaLayout=(LinearLayout)findViewById(R.id.r_area_layout);
	mReasonLayout=(LinearLayout)findViewById(R.id.r_reason_layout);
	
	mRouteLayout=(LinearLayout)findViewById(R.id.r_route_layout);
	mShopAddressLayout=(LinearLayout)findViewById(R.id.r_shop_address_layout);
	mItemHedderLayout=(LinearLayout)findViewById(R.id.r_items_hedder_layout);
	mDynamicItemLayout=(LinearLayout)findViewById(R.id.r_dynamic_items_layout);
	mVatLayout=(LinearLayout)findViewById(R.id.r_vat_layout);
	mOtherTaxLayout=(LinearLayout)findViewById(R.id.r_other_tax_layout);
	mPriceLayout=(LinearLayout)findViewById(R.id.r_price_layout);
	mDiscountLayout=(LinearLayout)findViewById(R.id.r_discount_layout);
	mDiscountradioLayout=(LinearLayout)findViewById(R.id.r_discount_radiolayout);
	mAmountPaidLayout=(LinearLayout)findViewById(R.id.r_amount_paid_layout);
	mNetAmountLayout=(LinearLayout)findViewById(R.id.r_net_amount_layout);
	mCurrentCreditLayout=(LinearLayout)findViewById(R.id.r_current_credit_layout);
	mTotalCreditLayout=(LinearLayout)findViewById(R.id.r_total_credit_layout);
	mAmountRecivedLayout=(LinearLayout)findViewById(R.id.r_amount_recived_layout);
	
	menuhomeimage=(ImageView)findViewById(R.id.findbillsaleshophome);
	mButtonLayout=(LinearLayout)findViewById(R.id.r_button_layout_mak);
	mSplitBut=(Button)findViewById(R.id.r_split_but_mak);
	mCancelBut=(Button)findViewById(R.id.r_cancel_but_mak);
	mPrintBut=(Button)findViewById(R.id.r_print_but_mak);
	
	mHedderText=(TextView)findViewById(R.id.r_hedder_text);
	mAreaText=(TextView)findViewById(R.id.r_area_text);
	mReasonText=(TextView)findViewById(R.id.r_reason_text);
	mRouteText=(TextView)findViewById(R.id.r_route_text);

	mItemSnoText=(TextView)findViewById(R.id.r_item_sno_text);
	mItemNameText=(TextView)findViewById(R.id.r_item_name_text);
	mItemlotnoText=(TextView)findViewById(R.id.r_item_lotno_text);
	mItemQuantityText=(TextView)findViewById(R.id.r_item_quantity_text);
	mItemPriceText=(TextView)findViewById(R.id.r_item_price_text);
	
	mVatText=(TextView)findViewById(R.id.r_vat_text);
	mOtherTaxText=(TextView)findViewById(R.id.r_other_tax_text);
	mPriceText=(TextView)findViewById(R.id.r_price_text);
	mDiscountText=(TextView)findViewById(R.id.r_discount_text);
	mAmountPaidText=(TextView)findViewById(R.id.r_amount_paid_text);
	mNetAmountText=(TextView)findViewById(R.id.r_net_amount_text);
	mCurrentCreditText=(TextView)findViewById(R.id.r_current_credit_text);
	mTotalCreditText=(TextView)findViewById(R.id.r_total_credit_text);
	mAmountRecivedText=(TextView)findViewById(R.id.r_amount_recived_text);
	
	mItemConversionText=(TextView)findViewById(R.id.r_item_conversion_text);
	

	mAreaEdit=(AutoCompleteTextView)findViewById(R.id.r_area_edit);
	// Route and shop fields are InstantAutoComplete views, cast from the layout.
	mRouteEdit=(InstantAutoComplete)findViewById(R.id.r_route_edit);
	mReasonEdit=(Spinner)findViewById(R.id.r_reason_edit);
	mShopNameEdit=(InstantAutoComplete)findViewById(R.id.r_shop_name_edit);
	mShopAddressEdit=(TextView)findViewById(R.id.r_shop_address_edit);
	mVatEdit=(TextView)findViewById(R.id.r_vat_edit);
	
	mOtherTaxEdit=(TextView)findViewById(R.id.r_other_tax_edit);
	mPriceEdit=(TextView)findViewById(R.id.r_price_edit);
	mDiscountEdit=(EditText) findViewById(R.id.r_discount_edit);
	mDiscountinvEdit=(EditText) findViewById(R.id.r_invis_discount_edit);
	
	mReasonDesc=(EditText)findViewById(R.id.r_reasondesc_text);
	
	mheadcontent=(TextView)findViewById(R.id.header_name);
	
	mAmountPaidEdit=(EditText)findViewById(R.id.r_amount_paid_edit);
	mNetAmountEdit=(TextView)findViewById(R.id.r_net_amount_edit);
	mCurrentCreditEdit=(TextView)findViewById(R.id.r_current_credit_edit);
	mTotalCreditEdit=(TextView)findViewById(R.id.r_total_credit_edit);
	mAmountRecivedEdit=(EditText)findViewById(R.id.r_amount_recived_edit);
	
	ime_perloader=(ImageView)findViewById(R.id.sale_imageView_preLoader);
	
	// The preloader drawable is set as the image view's background and read back as an
	// AnimationDrawable; the callback lets its frames redraw that view.
	ime_perloader.setBackgroundResource(R.drawable.preloader);
 circleAnimation = (AnimationDrawable) ime_perloader.getBackground();

 circleAnimation.setCallback(ime_perloader);
	// dis_type groups the percent and rupee buttons that decide how the discount is read.
	dis_type=(RadioGroup) findViewById(R.id.r_radiodis);
	per_radio=(RadioButton) findViewById(R.id.r_radio_percentage);
	rupee_radio=(RadioButton) findViewById(R.id.r_radio_rs);
}


 /* This part of the program shows how the screen is aligned - sizes of all the views 
    and their text sizes are set in proportion to the screen size.*/

	public void screenArrangement() {
		// Metrics are in pixels; every size below is a percentage of them.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;
		// widthfordrop is used by addRow to size each row's item dropdown.
		widthfordrop = width;
		/**
		 * HedderLayout(Linear)
		 */
		LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		HedderParams.width = width;
		// Height 0 collapses the header row.
		HedderParams.height = 0;
		mHedderLayout.setLayoutParams(HedderParams);

		/**
		 * AreaLayouts(Linear)
		 */
		LinearLayout.LayoutParams AreaLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// 1 percent of the height as top margin, e.g. 12 pixels on a 1280-pixel screen.
		AreaLayoutParams.topMargin = (height * 1 / 100);
		AreaLayoutParams.gravity = Gravity.CENTER;
		mReasonLayout.setLayoutParams(AreaLayoutParams);
		mAreaLayout.setLayoutParams(AreaLayoutParams);
		mRouteLayout.setLayoutParams(AreaLayoutParams);
	
		/**
		 * AreaLayout Text
		 */
		LinearLayout.LayoutParams AreaTextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Labels take 20 percent of the width, e.g. 144 pixels on a 720-pixel screen.
		AreaTextParams.width = width * 20 / 100;
		AreaTextParams.height = LayoutParams.WRAP_CONTENT;
		AreaTextParams.gravity = Gravity.CENTER_VERTICAL;
		mAreaText.setLayoutParams(AreaTextParams);
		mRouteText.setLayoutParams(AreaTextParams);
		mReasonText.setLayoutParams(AreaTextParams);

		/**
		 * Reason description
		 */	
		LinearLayout.LayoutParams reasonParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		reasonParams.width = width * 95 / 100;
		reasonParams.height = LayoutParams.WRAP_CONTENT;
		reasonParams.gravity = Gravity.CENTER;
		mReasonDesc.setLayoutParams(reasonParams);
		/**
		 * AreaLayout Edit
		 */
		LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Fields take 65 percent of the width, e.g. 468 of 720, and the route dropdown 90 percent,
		// e.g. 648.
		AreaEditParams.width = width * 65 / 100;
		AreaEditParams.height = LayoutParams.WRAP_CONTENT;
		AreaEditParams.gravity = Gravity.CENTER_VERTICAL;
		mAreaEdit.setLayoutParams(AreaEditParams);
		mRouteEdit.setLayoutParams(AreaEditParams);
		mRouteEdit.setDropDownWidth(width * 90 / 100);
		mReasonEdit.setLayoutParams(AreaEditParams);

		/**
		 * ShopLayout
		 */
		LinearLayout.LayoutParams ShopLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopLayoutParams.topMargin = (height * 1 / 100);
		ShopLayoutParams.gravity = Gravity.CENTER;
		mShopAddressLayout.setLayoutParams(ShopLayoutParams);
		/**
		 * Prices Layout
		 */
		LinearLayout.LayoutParams pricesLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pricesLayoutParams.topMargin = (height * 1 / 100);
		pricesLayoutParams.gravity = Gravity.CENTER;
		mItemHedderLayout.setLayoutParams(pricesLayoutParams);
		mPriceLayout.setLayoutParams(pricesLayoutParams);
		/**
		 * Totals layouts
		 */
		LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams.topMargin = (height * 1 / 100);
		ShopAddressLayoutParams.gravity = Gravity.CENTER;
		// Summary rows are 7 percent of the height, e.g. 1280 * 7 / 100 = 89 pixels with integer
		// division.
		ShopAddressLayoutParams.height = (height * 7 / 100);
		mOtherTaxLayout.setLayoutParams(ShopAddressLayoutParams);
		mDiscountLayout.setLayoutParams(ShopAddressLayoutParams);
		mDiscountradioLayout.setLayoutParams(ShopAddressLayoutParams);
		mAmountPaidLayout.setLayoutParams(ShopAddressLayoutParams);
		mNetAmountLayout.setLayoutParams(ShopAddressLayoutParams);
		mCurrentCreditLayout.setLayoutParams(ShopAddressLayoutParams);
		mTotalCreditLayout.setLayoutParams(ShopAddressLayoutParams);
		// Only discount, discount type and net amount rows are shown; tax, paid and credit rows
		// are hidden.
		mOtherTaxLayout.setVisibility(View.GONE);
		mDiscountLayout.setVisibility(View.VISIBLE);
		mDiscountradioLayout.setVisibility(View.VISIBLE);
		mAmountPaidLayout.setVisibility(View.GONE);
		mNetAmountLayout.setVisibility(View.VISIBLE);
		mCurrentCreditLayout.setVisibility(View.GONE);
		mTotalCreditLayout.setVisibility(View.GONE);

		LinearLayout.LayoutParams ShopAddressLayoutParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams1.topMargin = (height * 2 / 100);
		ShopAddressLayoutParams1.gravity = Gravity.CENTER;
		// The VAT row has zero height and is invisible, so tax totals are computed but not shown.
		ShopAddressLayoutParams1.height = (height * 0 / 100);
		mVatLayout.setLayoutParams(ShopAddressLayoutParams1);
		mVatLayout.setVisibility(View.INVISIBLE);
		LinearLayout.LayoutParams ShopAddressLayoutParams2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams2.bottomMargin = (height * 1 / 100);
		ShopAddressLayoutParams2.topMargin = (height * 1 / 100);
		ShopAddressLayoutParams2.gravity = Gravity.CENTER;
		// The amount-received row also has zero height; closing down to one row makes it visible.
		ShopAddressLayoutParams2.height = (height * 0 / 100);
		mAmountRecivedLayout.setLayoutParams(ShopAddressLayoutParams2);
		mAmountRecivedLayout.setVisibility(View.INVISIBLE);

		/**
		 * ShopEditLayout
		 */

		LinearLayout.LayoutParams ShopNametParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The shop name takes 40 percent of the width and its dropdown 90 percent.
		ShopNametParams.width = width * 40 / 100;
		ShopNametParams.height = LayoutParams.WRAP_CONTENT;
		ShopNametParams.gravity = Gravity.CENTER_VERTICAL;
		mShopNameEdit.setLayoutParams(ShopNametParams);
		mShopNameEdit.setDropDownWidth(width * 90 / 100);
		/**
		 * ShopAddressLayout
		 */
		LinearLayout.LayoutParams ShopAddresstParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddresstParams.width = width * 50 / 100;
		ShopAddresstParams.height = LayoutParams.WRAP_CONTENT;
		ShopAddresstParams.leftMargin = width * 4 / 100;
		ShopAddresstParams.gravity = Gravity.CENTER_VERTICAL;
		mShopAddressEdit.setLayoutParams(ShopAddresstParams);

	
		/**
		 * ItemSno
		 */

		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemSnoParams.width = width * 8 / 100;
		ItemSnoParams.height = height * 6 / 100;
		ItemSnoParams.gravity = Gravity.CENTER;
		mItemSnoText.setLayoutParams(ItemSnoParams);

		/**
		 * ItemName
		 */

		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = width * 35 / 100;
		ItemNameParams.height = height * 6 / 100;
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mItemNameText.setLayoutParams(ItemNameParams);

		/**
		 * ItemLotno
		 */

		LinearLayout.LayoutParams ItemLotnoParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemLotnoParams.width = width * 10 / 100;
		ItemLotnoParams.height = height * 6 / 100;
		ItemLotnoParams.gravity = Gravity.CENTER;
		ItemLotnoParams.leftMargin = 3;
		mItemlotnoText.setLayoutParams(ItemLotnoParams);
		/**
		 * ItemQuantity
		 */

		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = width * 12 / 100;
		ItemquantityParams.height = height * 6 / 100;
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mItemQuantityText.setLayoutParams(ItemquantityParams);

		/**
		 * ItemConversion
		 */

		LinearLayout.LayoutParams ItemConParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemConParams.width = width * 12 / 100;
		ItemConParams.height = height * 6 / 100;
		ItemConParams.leftMargin = 3;
		ItemConParams.gravity = Gravity.CENTER;
		mItemConversionText.setLayoutParams(ItemConParams);

		/**
		 * ItemPrice
		 */
		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = width * 30 / 100;
		ItemPriceParams.height = height * 6 / 100;
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mItemPriceText.setLayoutParams(ItemPriceParams);
		/**
		 * TotalLayout Text
		 */
		LinearLayout.LayoutParams TextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		TextParams.width = width * 35 / 100;
		TextParams.height = height * 6 / 100;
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
	
		/**
		 * TotalLayout Radio Text
		 */
		LinearLayout.LayoutParams radioTextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		radioTextParams.width = width * 17 / 100;
		radioTextParams.height = height * 7 / 100;
		radioTextParams.gravity = Gravity.CENTER_VERTICAL;
		per_radio.setLayoutParams(radioTextParams);
		rupee_radio.setLayoutParams(radioTextParams);

		/**
		 * TotalLayout Edit
		 */
		LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		EditParams.width = width * 50 / 100;
		EditParams.height = height * 6 / 100;
		EditParams.gravity = Gravity.CENTER_VERTICAL;
		mVatEdit.setLayoutParams(EditParams);
		mOtherTaxEdit.setLayoutParams(EditParams);
		mPriceEdit.setLayoutParams(EditParams);
		mDiscountEdit.setLayoutParams(EditParams);
		mDiscountinvEdit.setLayoutParams(EditParams);
		mDiscountinvEdit.setVisibility(View.INVISIBLE);
		mAmountPaidEdit.setLayoutParams(EditParams);
		mNetAmountEdit.setLayoutParams(EditParams);
		mCurrentCreditEdit.setLayoutParams(EditParams);
		mTotalCreditEdit.setLayoutParams(EditParams);
		mAmountRecivedEdit.setLayoutParams(EditParams);

		

		/**
		 * ButtonLayout
		 */
		LinearLayout.LayoutParams ButtonLayout = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ButtonLayout.height = (height * 6 / 100);
		ButtonLayout.setMargins(0, 3, 3, 3);
		ButtonLayout.gravity = Gravity.CENTER;
		mButtonLayout.setLayoutParams(ButtonLayout);
		/**
		 * Button
		 */
		LinearLayout.LayoutParams ButtonParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ButtonParams.height = (height * 6 / 100);
		// Each button is a third of the width.
		ButtonParams.width = (width / 3);
		ButtonParams.setMargins(3, 0, 0, 0);
		mSplitBut.setLayoutParams(ButtonParams);
		mCancelBut.setLayoutParams(ButtonParams);
		mPrintBut.setLayoutParams(ButtonParams);
		

		/**
		 * TextSize
		 */

		if (width >= 600) {
			// Text sizes in sp go by pixel width. 600 and up gets 16, 502 to 599 gets 15, 261 to
			// 501 gets 14, and 260 or less gets 13. The item lot number text is not in any of
			// these lists.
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
		// addRow runs last because row sizes use width, height and widthfordrop set above; it
		// creates row one.
		addRow();

	}



	/* create new row in dynamic table */
	public void addRow() {

		// Every base counter rises by one together, so row n gets n in every base. The first call
		// gives sno 1, name 501, quantity 1001, price 1501, close 3001, layout 4001, unit 5001,
		// type 6001, lot 7001 and layout 10001.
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
		LotID++;
		mSnoValue++;
		mItemID++;
		mItem1ID++;
		mOfferID++;
		mConversionId++;
		mItemtypeID++;

		// The new row's sno id joins the list of live rows as the newest entry.
		mSnoDataList.add(String.valueOf(mSnoID));

		ScrollView scroll = (ScrollView) findViewById(R.id.r_scroll);
		ViewTreeObserver vto = scroll.getViewTreeObserver();
		// Each call adds another scroll listener to the same scroll view; all of them only move
		// focus to the discount field while a touch is down.
		vto.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				if (move) {
					mDiscountEdit.requestFocus();
				}
			}
		});

		// Touching the scroll view hides the keyboard for the current quantity field and tracks
		// down and up in move; returning false keeps scrolling working.
		scroll.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.i("TouchemDynamicQuantityText", "mDynamicQuantityTextScrollView ACTION_UP");
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mDynamicQuantityText.getWindowToken(), 0);
				int action = event.getActionMasked();
				switch (action) {
					case MotionEvent.ACTION_DOWN:
						move = true;
						break;
					case MotionEvent.ACTION_UP:
						move = false;
						break;
				}
				return false;
			}
		});

		// Dynamic snoID creation --starts here--
		mDynamicItemsTextLayout = new LinearLayout(ReturnScreen.this);
		mDynamicItemsTextLayout.setOrientation(LinearLayout.HORIZONTAL);
		mDynamicItemsTextLayout.setId(mItemID);
		mDynamicSnoText = new TextView(ReturnScreen.this);
		mDynamicSnoText.setTextColor(Color.BLACK);
		mDynamicSnoText.setBackgroundResource(R.drawable.image_border);
		mDynamicSnoText.setGravity(Gravity.CENTER);
		mDynamicSnoText.setText(String.valueOf(mSnoValue));
		mDynamicSnoText.setPadding(3, 0, 0, 0);
		mDynamicSnoText.setId(mSnoID);
		// Dynamic snoID creation --ends here--

		// Dynamic item description type creation --starts here--
		mDynamicItemNameText = new InstantAutoComplete(ReturnScreen.this);
		mDynamicItemNameText.setTextColor(Color.BLACK);
		mDynamicItemNameText.setBackgroundResource(R.drawable.image_border);
		mDynamicItemNameText.setPadding(3, 0, 0, 0);
		mDynamicItemNameText.setHint("Name");
		mDynamicItemNameText.setId(mItemNameID);
		mDynamicItemNameText.setDropDownWidth((widthfordrop * 90) / 100);

		// Dynamic item Lot number creation --starts here--
		mDynamicItemlotText = new EditText(ReturnScreen.this);
		mDynamicItemlotText.setTextColor(Color.BLACK);
		mDynamicItemlotText.setBackgroundResource(R.drawable.image_border);
		mDynamicItemlotText.setHint("Lot");
		mDynamicItemlotText.setPadding(3, 0, 0, 0);
		mDynamicItemlotText.setId(LotID);
		mDynamicItemlotText.setInputType(InputType.TYPE_CLASS_TEXT);
		mDynamicItemlotText.setFocusableInTouchMode(false);
		mDynamicItemlotText.setFocusable(false);

		// Dynamic item description type creation --ends here--

		mDynamicItemsTextLayout1 = new LinearLayout(ReturnScreen.this);
		mDynamicItemsTextLayout1.setOrientation(LinearLayout.HORIZONTAL);
		mDynamicItemsTextLayout1.setId(mItem1ID);
		// Dynamic Quantity field creation --starts here--
		mDynamicQuantityText = new EditText(ReturnScreen.this);
		mDynamicQuantityText.setTextColor(Color.BLACK);
		mDynamicQuantityText.setBackgroundResource(R.drawable.image_border);
		mDynamicQuantityText.setHint("Qty");
		mDynamicQuantityText.setPadding(3, 0, 0, 0);
		mDynamicQuantityText.setId(mQuantityID);
		mDynamicQuantityText.setFocusableInTouchMode(false);
		mDynamicQuantityText.setFocusable(false);
		mDynamicQuantityText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

		// The type field is invisible unless the picked item is a price-pack type.
		mDynamicItemtypeText = new EditText(ReturnScreen.this);
		mDynamicItemtypeText.setTextColor(Color.BLACK);
		mDynamicItemtypeText.setBackgroundResource(R.drawable.image_border);
		mDynamicItemtypeText.setHint("g");
		mDynamicItemtypeText.setPadding(3, 0, 0, 0);
		mDynamicItemtypeText.setId(mItemtypeID);
		mDynamicItemtypeText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
		mDynamicItemtypeText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
		mDynamicItemtypeText.setVisibility(View.INVISIBLE);
		// Dynamic Quantity field creation --ends here--
		mDynamicConversionText = new InstantAutoComplete(ReturnScreen.this);
		mDynamicConversionText.setTextColor(Color.BLACK);
		mDynamicConversionText
				.setBackgroundResource(R.drawable.image_border);
		// New rows start with the unit "KG", so the check below always gives the quantity the
		// decimal input type.
		mDynamicConversionText.setText("KG");
		mDynamicConversionText.setPadding(3, 0, 0, 0);
		mDynamicConversionText.setId(mConversionId);
		mDynamicConversionText.setInputType(InputType.TYPE_CLASS_TEXT);
		mDynamicConversionText.setFocusableInTouchMode(false);
		mDynamicConversionText.setFocusable(false);
		if ((mDynamicConversionText.getText().toString()).equalsIgnoreCase("EA")) {
			mDynamicQuantityText.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else {
			mDynamicQuantityText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
					| InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		}

		// / Dynamic price field creation --starts here--
		mDynamicPriceText = new EditText(ReturnScreen.this);
		mDynamicPriceText.setTextColor(Color.BLACK);
		mDynamicPriceText.setBackgroundResource(R.drawable.image_border);
		mDynamicPriceText.setGravity(Gravity.CENTER);
		mDynamicPriceText.setHint("Price");
		mDynamicPriceText.setId(mPriceID);
		mDynamicPriceText
				.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
		mDynamicPriceText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL
				| InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
		mDynamicPriceText.setFocusableInTouchMode(false);
		mDynamicPriceText.setFocusable(false);

		// Dynamic close image creation --starts here--
		mDynamicCloseImg = new ImageView(ReturnScreen.this);
		mDynamicCloseImg.setImageResource(R.drawable.close);
		mDynamicCloseImg.setId(mCloseBtnID);
		// Dynamic close image creation --ends here--

		// Inflate the table layout for description of item and the addition of
		// quantity and offer starts here ------------
		LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams.topMargin = 2;
		ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		mDynamicItemsTextLayout.setLayoutParams(ShopAddressLayoutParams);
		//
		// Inflate the snoID width starts here
		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemSnoParams.width = width * 8 / 100;
		ItemSnoParams.height = height * 8 / 100;
		ItemSnoParams.leftMargin = 3;
		ItemSnoParams.gravity = Gravity.CENTER;
		mDynamicSnoText.setLayoutParams(ItemSnoParams);
		// Inflate the sno width ends here

		// Inflate the description type width starts here
		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = width * 35 / 100;
		ItemNameParams.height = height * 8 / 100;
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mDynamicItemNameText.setLayoutParams(ItemNameParams);
		// Inflate the description type width ends here

		// Inflate the lot width starts here
		LinearLayout.LayoutParams ItemlotParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemlotParams.width = width * 35 / 100;
		ItemlotParams.height = height * 8 / 100;
		ItemlotParams.gravity = Gravity.CENTER;
		ItemlotParams.leftMargin = 3;
		ItemlotParams.topMargin = 1;
		mDynamicItemlotText.setLayoutParams(ItemlotParams);
		// Inflate the lot width ends here

		// Inflate the quantity width starts here
		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = width * 12 / 100;
		ItemquantityParams.height = height * 8 / 100;
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mDynamicQuantityText.setLayoutParams(ItemquantityParams);

		LinearLayout.LayoutParams ItemtypeParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemtypeParams.width = width * 20 / 100;
		ItemtypeParams.height = height * 8 / 100;
		ItemtypeParams.leftMargin = width * 35 / 100;
		ItemtypeParams.topMargin = 1;
		ItemtypeParams.gravity = Gravity.CENTER;
		mDynamicItemtypeText.setLayoutParams(ItemtypeParams);

		// Inflate the quantity width ends here
		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemconParams.width = width * 12 / 100;
		ItemconParams.height = height * 8 / 100;
		ItemconParams.gravity = Gravity.CENTER;
		ItemconParams.leftMargin = 3;
		mDynamicConversionText.setLayoutParams(ItemconParams);

		// Inflate the price width starts here
		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = width * 23 / 100;
		ItemPriceParams.height = height * 8 / 100;
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mDynamicPriceText.setLayoutParams(ItemPriceParams);

		LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemCloseParams.width = width * 8 / 100;
		ItemCloseParams.height = height * 8 / 100;
		ItemCloseParams.leftMargin = width * 1 / 100;
		ItemCloseParams.gravity = Gravity.CENTER;
		mDynamicCloseImg.setLayoutParams(ItemCloseParams);
		// -------------STARTS Here-----------------
		mDynamicItemsTextLayout.addView(mDynamicSnoText); // Adding snoID in
		// table
		mDynamicItemsTextLayout.addView(mDynamicItemNameText); // Adding item
		// description
		// type
		// in
		// table
		mDynamicItemsTextLayout.addView(mDynamicConversionText);
		// The first layout holds sno, name, unit, quantity, price and close; the second holds type
		// and lot.
		mDynamicItemsTextLayout.addView(mDynamicQuantityText); // Adding
		// quantity
		// in table
		mDynamicItemsTextLayout.addView(mDynamicPriceText); // Adding Price in
		// table
		mDynamicItemsTextLayout.addView(mDynamicCloseImg); // Adding delete in
		// table

		mDynamicItemsTextLayout1.addView(mDynamicItemtypeText);
		mDynamicItemsTextLayout1.addView(mDynamicItemlotText);
		// Both layouts are appended to the rows container, below any earlier rows.
		mDynamicItemLayout.addView(mDynamicItemsTextLayout);
		mDynamicItemLayout.addView(mDynamicItemsTextLayout1);
		// Table layout for description of item and the addition of quantity
		// and offer ends here ------------

		// --------------ENDS HERE-------------------------------------

		// Layout parameters for the offer views under the items
		ImageView mDynamicOfferImg = new ImageView(ReturnScreen.this);
		mDynamicOfferImg.setImageResource(R.drawable.offer);

		LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		DynamicOfferImgParams.width = width * 8 / 100;
		DynamicOfferImgParams.height = height * 8 / 100;
		DynamicOfferImgParams.gravity = Gravity.CENTER;
		mDynamicOfferImg.setLayoutParams(DynamicOfferImgParams);

		LinearLayout.LayoutParams DynamicOfferItemTextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		DynamicOfferItemTextParams.width = width * 35 / 100;
		DynamicOfferItemTextParams.height = height * 8 / 100;
		DynamicOfferItemTextParams.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams DynamicOfferItemQuantityTextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		DynamicOfferItemQuantityTextParams.width = width * 12 / 100;
		DynamicOfferItemQuantityTextParams.height = height * 8 / 100;
		DynamicOfferItemQuantityTextParams.gravity = Gravity.CENTER;
		DynamicOfferItemQuantityTextParams.leftMargin = 3;

		// Text size steps down with screen width: 15 from 600 up, 14 for 502 to 599, 13 for 261 to
		// 501 and 12 at 260 or below.
		if (width >= 600) {
			mDynamicSnoText.setTextSize(15);
			mDynamicItemNameText.setTextSize(15);
			mDynamicQuantityText.setTextSize(15);
			mDynamicConversionText
					.setTextSize(15);
			mDynamicPriceText.setTextSize(15);
			mDynamicItemlotText.setTextSize(15);
		} else if (width > 501 && width < 600) {
			mDynamicSnoText.setTextSize(14);
			mDynamicItemNameText.setTextSize(14);
			mDynamicQuantityText.setTextSize(14);
			mDynamicConversionText
					.setTextSize(14);
			mDynamicPriceText.setTextSize(14);
			mDynamicItemlotText.setTextSize(14);
		} else if (width > 260 && width <= 501) {
			mDynamicSnoText.setTextSize(13);
			mDynamicItemNameText.setTextSize(13);
			mDynamicQuantityText.setTextSize(13);
			mDynamicConversionText
					.setTextSize(13);
			mDynamicPriceText.setTextSize(13);
			mDynamicItemlotText.setTextSize(13);
		} else if (width <= 260) {
			mDynamicSnoText.setTextSize(12);
			mDynamicItemNameText.setTextSize(12);
			mDynamicQuantityText.setTextSize(12);
			mDynamicConversionText
					.setTextSize(12);
			mDynamicPriceText.setTextSize(12);
			mDynamicItemlotText.setTextSize(12);
		}
		// The unit dropdown shows priconversion, filled by setconversion; the name dropdown shows
		// items.
		conversionadapter = new ArrayAdapter(ReturnScreen.this,
				android.R.layout.simple_spinner_item, priconversion);

		mDynamicConversionText.setAdapter(conversionadapter);
		adaptor = new ArrayAdapter(ReturnScreen.this, R.layout.dropdown,
				R.id.textAutoComplete1, items);
		mDynamicItemNameText.setAdapter(adaptor);

		mDynamicItemNameText.setTextColor(Color.BLACK);
		mDynamicItemNameText.setTextColor(Color.BLACK);

		// Touching a name rebinds it to the current items list and opens the dropdown; returning
		// false lets the touch continue.
		mDynamicItemNameText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent touchevent) {

				CommonMethods.prtMsg("posItem:::::::::" + view.getId());
				mDynamicItemNameText = (InstantAutoComplete) findViewById(view
						.getId());

				CommonMethods.prtMsg("posItem::::::::: array count::"
						+ items.size());

				adaptor = new ArrayAdapter(ReturnScreen.this,
						R.layout.dropdown, R.id.textAutoComplete1, items);
				mDynamicItemNameText.setAdapter(adaptor);

				CommonMethods.prtMsg("posItem::::::adaptor::: array count::"
						+ adaptor.getCount());
				mDynamicItemNameText.showDropDown();
				mDynamicItemNameText.requestFocus();

				return false;
			}
		});

		// Touching the lot makes the row's quantity focusable only when it already has text.
		mDynamicItemlotText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent touchevent) {

				if (mDynamicQuantityText.getText().toString().length() > 0) {
					mDynamicQuantityText.setFocusable(true);
				} else {
					mDynamicQuantityText.clearFocus();
					mDynamicQuantityText.setFocusable(false);
					mDynamicQuantityText.setFocusableInTouchMode(false);
				}
				return false;
			}
		});

		// After a lot change, the shared fields point at the row in mItemPos, the discount is
		// cleared so the net is recomputed, and an empty price prompts for one.
		mDynamicItemlotText.addTextChangedListener(new TextWatcher() {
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
				mDynamicQuantityText = (EditText) findViewById(mItemPos + 500);
				mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
				mDynamicPriceText = (EditText) findViewById(mItemPos + 1000);
				mDynamicItemlotText = (EditText) findViewById(mItemPos + 6500);
				mDiscountEdit.setText("");

				if (mDynamicPriceText.getText().toString().length() == 0) {
					Toast.makeText(getApplicationContext(),
							"Please enter the Price", Toast.LENGTH_SHORT)
							.show();
					mDynamicPriceText.requestFocus();
				}

			}
		});

		// Picking an item needs a valid route and shop; otherwise the first row's name is cleared
		// and an alert focuses the missing field.
		mDynamicItemNameText.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, View view,
									final int position, long id) {

				CommonMethods.prtMsg("routttt:::"
						+ Arrays.asList(routt).toString() + route_name
						+ Arrays.asList(rt).toString() + d_name);

				if (!Arrays.asList(routt).contains(route_name) || !Arrays.asList(rt)
						.contains(d_name)) {
					mDynamicItemNameText = (InstantAutoComplete) findViewById(501);

					mDynamicItemNameText.setText("");

					AlertDialog.Builder exit = new AlertDialog.Builder(
							ReturnScreen.this);
					exit.setTitle("Alert");
					exit.setIcon(R.drawable.alert);
					exit.setCancelable(false);
					exit.setMessage("Please Select the above fields first!!!");

					exit.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									if (mRouteEdit.getText().toString()
											.equalsIgnoreCase("")) {
										mRouteEdit.requestFocus();

									} else {
										mShopNameEdit.requestFocus();

									}

								}
							});
					exit.show();

				} else {
					// The row's lot, quantity, price and unit are unlocked, and the shared fields
					// move to the row in mItemPos through its offsets.
					mDynamicItemNameText.showDropDown();
					mRouteEdit.setEnabled(true);
					mDynamicItemlotText.setFocusableInTouchMode(true);
					mDynamicItemlotText.setFocusable(true);
					mDynamicQuantityText.setFocusable(true);
					mDynamicQuantityText.setFocusableInTouchMode(true);
					mDynamicPriceText.setFocusable(true);
					mDynamicPriceText.setFocusableInTouchMode(true);
					mDynamicQuantityText = (EditText) findViewById(mItemPos + 500);
					mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
					mDynamicPriceText = (EditText) findViewById(mItemPos + 1000);
					mDynamicConversionText.setFocusable(true);
					mDynamicConversionText.setFocusable(true);
					mPriceTextPos = mItemPos + 1000;
					mPricepos = position;
					itemname = mDynamicItemNameText.getText().toString()
							.trim();
					// queryinputtype fills itemnametype and conversionvalue for the picked name;
					// conversionvalue is parsed before the branch.
					queryinputtype(itemname);
					String ItemCategory = itemnametype;
					double conversion_value = Double
							.parseDouble(conversionvalue);
					CommonMethods.prtMsg("item type::::check::::::::::::::::"
							+ itemnametype);
					CommonMethods.prtMsg("conversionvalue::::check::::::::::::::::"
							+ conversionvalue);
					// Price-pack items show the type field empty for the user to fill; other items
					// get the conversion times 1000, e.g. "0.25" gives "250.0", which print
					// divides by 1000 back to 0.25.
					if (itemnametype.equals("FINISHED GOODS PRICE PACK")
							|| itemnametype.equals("TRADED ITEMS PRICE PACK")) {
						CommonMethods.prtMsg("item type::::check::::::inside::::::::::"
								+ itemnametype);
						mDynamicItemtypeText.setVisibility(View.VISIBLE);
						mDynamicItemtypeText.setText("");
					} else {
						CommonMethods
								.prtMsg("conversionvalue:::check::::::::::::::::" + conversionvalue);
						conversion_value = Double.parseDouble(conversionvalue) * 1000;
						mDynamicItemtypeText.setText(String
								.valueOf(conversion_value));
					}
					// Quantity and price stay focusable only when they already hold text.
					if (mDynamicQuantityText.getText().toString().length() > 0) {
						mDynamicQuantityText.setFocusable(true);
						mDynamicQuantityText.setFocusableInTouchMode(true);
					} else {
						mDynamicQuantityText.setFocusable(false);
						mDynamicQuantityText.setFocusableInTouchMode(false);
					}
					if (mDynamicPriceText.getText().toString().length() > 0) {
						mDynamicPriceText.setFocusableInTouchMode(true);
						mDynamicPriceText.setFocusable(true);
					} else {
						mDynamicPriceText.setFocusableInTouchMode(false);
						mDynamicPriceText.setFocusable(false);
					}

					// The quantity is finally made focusable and focused so entry continues there.
					mDynamicQuantityText = (EditText) findViewById(mItemPos + 500);
					mDynamicQuantityText.setFocusable(true);
					mDynamicQuantityText.setFocusableInTouchMode(true);

					mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
					mDynamicItemlotText = (EditText) findViewById(mItemPos + 6500);
					mDynamicItemlotText.setFocusable(true);
					mDynamicItemlotText.setFocusableInTouchMode(true);

					mDynamicQuantityText.requestFocus();
				}
			}

			// Uses a bound parameter for the name; when several rows match, the last row's type
			// and conversion win, and when none match the fields keep their previous values.
			private void queryinputtype(String stock_item) {
				Cursor c = null;

				new HashSet<String>();
				CommonMethods.prtMsg("itemname:::::::::::" + itemname);

				String qry3 = "SELECT * FROM ECPLReturndetails WHERE stock_item = ?";
				CommonMethods.prtMsg("qry::::" + qry3);

				try {
					c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{itemname.trim()});
					CommonMethods.prtMsg(" itemnametype::::::::::" + qry3);
					int col_index = c.getColumnIndex("itemtype");

					int col_conversion = c.getColumnIndex("conversion");
					while (c.moveToNext()) {
						itemnametype = c.getString(col_index);
						conversionvalue = c.getString(col_conversion);
						CommonMethods.prtMsg(" itemnametype:::true:::::::"
								+ itemnametype);
						CommonMethods
								.prtMsg(" conversionvalue::true:::::::" + conversionvalue);
					}

				} catch (SQLException e) {
					CommonMethods
							.prtMsg("Json exception is ::::" + e.toString());
				} finally {
					c.close();
					db.close();

				}
			}

		});

		// On focus gain the row's views are looked up from the unit id and the unit text is
		// cleared, so a value must be picked again.
		mDynamicConversionText
				.setOnFocusChangeListener(new AutoCompleteTextView.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						mDynamicConversionText.setEnabled(true);

						if (hasFocus) {

							mConvertedpos = v.getId();
							mDynamicConversionText = (AutoCompleteTextView) findViewById(mConvertedpos);
							mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
							mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
							mDynamicPriceText = (EditText) findViewById(mConvertedpos - 3500);

							mDynamicConversionText.setText("");

						} else {
							mConvertedpos = v.getId();
							mDynamicConversionText = (AutoCompleteTextView) findViewById(mConvertedpos);

						}
					}
				});

		update_each_value = 0.0;
		mDynamicConversionText
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						mDynamicConversionText.showDropDown();
						CommonMethods.prtMsg("Calling conversionitemclick:::::::::::::::::::");
						mDynamicConversionText.setEnabled(true);
						mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
						mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
						mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
						mDynamicPriceText = (EditText) findViewById(mConvertedpos - 3500);
						CommonMethods
								.prtMsg("oyiyiy" + mDynamicConversionText.getText().toString());
					}
				});

		// Handles item-name focus: gain checks pending quantities, hides chosen names from the
		// dropdown and reloads items; loss opens the item dialog when the typed name is not
		// offered.
		mDynamicItemNameText
				.setOnFocusChangeListener(new OnFocusChangeListener() {

					public void onFocusChange(View v, boolean hasFocus) {

						if (hasFocus) {
							// Quantity focus resets this count, so two name focuses in a row
							// trigger the empty-quantity scan.
							preClick++;
							CommonMethods.prtMsg("value::::::" + preClick + "id::::" + v.getId());
							// If the pending quantity is this row's, or names were focused twice,
							// every row but the newest is scanned; the last empty quantity found
							// gets the quantity dialog.
							if (newquanpos == (v.getId() + 500)) {
								CommonMethods.prtMsg("value::::::" + preClick + "id::::" + newquanpos);
								boolean move = false;
								for (int i = 0; i < mSnoDataList.size() - 1; i++) {
									CommonMethods.prtMsg("ttttttt");
									mDynamicQuantityText = (EditText) findViewById(Integer
											.valueOf(String.valueOf(mSnoDataList
													.get(i))) + 1000);
									if (!(mDynamicQuantityText.getText()
											.toString().length() > 0)) {
										newquanpos = Integer
												.valueOf(String
														.valueOf(mSnoDataList
																.get(i))) + 1000;
										move = true;
										CommonMethods.prtMsg("ggggggggggggg" + newquanpos);
									}
								}
								if (move) {
									CommonMethods.prtMsg("cal1");
									openDialogforQantity();
								}
							} else if (preClick >= 2) {
								boolean move = false;
								for (int i = 0; i < mSnoDataList.size() - 1; i++) {
									CommonMethods.prtMsg("ttttttt");
									mDynamicQuantityText = (EditText) findViewById(Integer
											.valueOf(String.valueOf(mSnoDataList
													.get(i))) + 1000);
									if (!(mDynamicQuantityText.getText()
											.toString().length() > 0)) {
										newquanpos = Integer
												.valueOf(String
														.valueOf(mSnoDataList
																.get(i))) + 1000;
										move = true;
										CommonMethods.prtMsg("ggggggggggggg" + newquanpos);
									}
								}
								if (move) {
									CommonMethods.prtMsg("cal2");
									openDialogforQantity();
								}
							}
							mDynamicQuantityText = (EditText) findViewById(v
									.getId() + 500);
							mDynamicItemNameText = (InstantAutoComplete) findViewById(v
									.getId());
							mItemPos = v.getId();
							mDynamicSnoText = (TextView) findViewById(v.getId() - 500);
							mDynamicItemNameText = (InstantAutoComplete) findViewById(v
									.getId());
							mDynamicQuantityText = (EditText) findViewById(v
									.getId() + 500);
							// Returning to the row whose quantity dialog is open cancels that
							// dialog.
							if (alertDialog != null
									&& mDilogCancelPos == v.getId()) {
								alertDialog.cancel();
								mDynamicItemNameText.requestFocus();
							} else if (mDilogCancelPos == v.getId()) {

							}
							if (!mDynamicSnoText.getText().toString()
									.equalsIgnoreCase("1") && mOfferHide) {
								for (int i = 0; i < mSnoDataList.size(); i++) {
									mDynamicSnoText = (TextView) findViewById(Integer
											.valueOf(String
													.valueOf(mSnoDataList
															.get(i))));
								}
							}
							// For each live row, its name is moved from items, price and both
							// conversion lists into the mRemoved lists at the same index, so
							// chosen names leave the dropdown.
							for (int i = 0; i < mSnoDataList.size(); i++) {
								mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
										.valueOf(String.valueOf(mSnoDataList
												.get(i))) + 500);
								for (int j = 0; j < items.size(); j++) {
									if (String
											.valueOf(items.get(j))
											.equalsIgnoreCase(
													mDynamicItemNameText
															.getText()
															.toString())) {
										mRemovedItem.add(String.valueOf(items
												.get(j)));
										mRemovedPrice.add(String.valueOf(price
												.get(j)));
										mRemovedPrimaryConversion.add(String
												.valueOf(item_primaryconversion
														.get(j)));
										mRemovedSecondaryConversion
												.add(String
														.valueOf(item_secondaryconversion
																.get(j)));
										CommonMethods
												.prtMsg("removed Primary Items::::::::"
														+ mRemovedPrimaryConversion);
										CommonMethods
												.prtMsg("removed Secondary Items::::::::"
														+ mRemovedSecondaryConversion);
										item_primaryconversion.remove(j);
										item_secondaryconversion.remove(j);
										items.remove(j);
										price.remove(j);
									}
								}

								adaptor = new ArrayAdapter(ReturnScreen.this,
										R.layout.dropdown,
										R.id.textAutoComplete1, items);
								mDynamicItemNameText.setAdapter(adaptor);
								conversionadapter = new ArrayAdapter<String>(
										ReturnScreen.this,
										android.R.layout.simple_spinner_item,
										priconversion);

								mDynamicConversionText
										.setAdapter(conversionadapter);

							}

							mDynamicItemNameText = (InstantAutoComplete) findViewById(v
									.getId());
							mDynamicQuantityText = (EditText) findViewById(v
									.getId() + 500);
							// The focused row's own name is moved back from the mRemoved lists, so
							// it can be picked again in this row.
							if (mDynamicItemNameText.getText().toString()
									.trim().length() > 0) {
								for (int i = 0; i < mRemovedItem.size(); i++) {
									if (String
											.valueOf(mRemovedItem.get(i))
											.equalsIgnoreCase(
													mDynamicItemNameText
															.getText()
															.toString())) {
										CommonMethods
												.prtMsg("kkkkkkkk" + mRemovedItem);
										items.add(String.valueOf(mRemovedItem
												.get(i)));
										price.add(String.valueOf(mRemovedPrice
												.get(i)));
										item_primaryconversion
												.add(String
														.valueOf(mRemovedPrimaryConversion
																.get(i)));
										item_secondaryconversion
												.add(String
														.valueOf(mRemovedSecondaryConversion
																.get(i)));
										CommonMethods
												.prtMsg("removed Primary Items::::::::"
														+ mRemovedPrimaryConversion);
										CommonMethods
												.prtMsg("removed Secondary Items::::::::"
														+ mRemovedSecondaryConversion);

										mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
										if (mDynamicQuantityText.getText()
												.toString().length() > 0) {
											if (!(v.getId() == mItemNameID)) {

											}
										}
										mRemovedItem.remove(i);
										mRemovedPrice.remove(i);
										mRemovedPrimaryConversion.remove(i);
										mRemovedSecondaryConversion.remove(i);
										CommonMethods.prtMsg("kkkkkkkk" + items
												+ price + itemqty);
									}
								}

							}

							// Items are then reloaded from the database for the current route and
							// the dropdown is rebuilt from that list.
							String qry = "SELECT * FROM ECPLReturndetails WHERE route_id = '"
									+ queryRouteId("SELECT * FROM billRouteList WHERE route_name='"
									+ route_name + "'") + "'";

							queryItems(qry);

							adaptor = new ArrayAdapter(ReturnScreen.this,
									R.layout.dropdown, R.id.textAutoComplete1,
									items);
							mDynamicItemNameText.setAdapter(adaptor);
							CommonMethods.prtMsg("llll" + items + itemqty);

						} else {

							mDynamicItemNameText = (InstantAutoComplete) findViewById(v
									.getId());
							CommonMethods.prtMsg("aaa" + items + itemqty);

							// On focus loss, a name not in items opens the item dialog, unless it
							// is the newest row or a close click just happened.
							if (!items.contains(mDynamicItemNameText.getText()
									.toString())) {

								newpos = v.getId();
								mItemPos = mDynamicItemNameText.getId();

								if ((newpos != mItemNameID)) {

									if (!closeBtnCheck) {
										newpos = v.getId();
										Toast.makeText(getApplicationContext(),
												"C", Toast.LENGTH_LONG).show();
										openDialogforItem();
									}
									if (closeBtnCheck) {
										closeBtnCheck = false;
									}
								}
							}
							mDynamicQuantityText = (EditText) findViewById(v
									.getId() + 500);
							mDynamicPriceText = (EditText) findViewById(v
									.getId() + 1000);

						}
					}
				});

		// Only "KG" or "EA" can stay in a unit field: text of 1 or more than 2 characters is
		// cleared as typed, and any other 2-character text is cleared after the change, so "K",
		// "KGS" and "AB" are all removed.
		mDynamicConversionText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				try {
					mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
					mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
					mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
					mDynamicPriceText = (EditText) findViewById(mConvertedpos - 3500);

					if (mDynamicConversionText.getText().toString().trim()
							.length() == 1
							|| mDynamicConversionText.getText().toString()
							.trim().length() > 2) {
						mDynamicConversionText.getText().clear();
					}
				} catch (Exception e) {

				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
					mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
					mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
					mDynamicPriceText = (EditText) findViewById(mConvertedpos - 3500);
					// A unit change clears the discount so the net is recomputed.
					mDiscountEdit.setText("");
					if ((mDynamicConversionText.getText().toString().trim()
							.length() == 1)
							|| (mDynamicConversionText.getText().toString()
							.trim().length() > 2)) {
						mDynamicConversionText.getText().clear();
					} else if (!mDynamicConversionText.getText().toString()
							.trim().equalsIgnoreCase("KG")
							&& !mDynamicConversionText.getText().toString()
							.trim().equalsIgnoreCase("EA")) {
						mDynamicConversionText.getText().clear();
					}
				} catch (Exception e) {

				}

			}

		});

		// Records which price field was last focused or left, for the price watcher.
		mDynamicPriceText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				mPriceEditPosition = v.getId();
			}
		});

		// On quantity focus the row's unit and price are unlocked, its name is taken back from the
		// removed lists, and focusing the newest quantity appends a row; on loss it checks stock
		// and emptiness.
		mDynamicQuantityText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mDynamicConversionText = (AutoCompleteTextView) findViewById(mItemPos + 4500);
					mDynamicConversionText.setFocusableInTouchMode(true);
					mDynamicConversionText.setFocusable(true);

					mDynamicPriceText.setFocusableInTouchMode(true);
					mDynamicPriceText.setFocusable(true);
					preClick = 0;

					closeBtnQuantityCheck = false;
					// With exactly two rows counted, split is hidden and the print button reads
					// "Print".
					if (table_count == 2) {
						mSplitBut.setVisibility(View.GONE);
						mPrintBut.setText("Print");
					}

					mDynamicQuantityText = (EditText) findViewById(v.getId());
					mItemPos = v.getId() - 500;
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v
							.getId() - 500);

					for (int i = 0; i < mRemovedItem.size(); i++) {

						if (String
								.valueOf(mRemovedItem.get(i))
								.equalsIgnoreCase(
										mDynamicItemNameText.getText()
												.toString())) {
							items.add(String.valueOf(mRemovedItem.get(i)));
							price.add(String.valueOf(mRemovedPrice.get(i)));
							item_primaryconversion.add(String
									.valueOf(mRemovedPrimaryConversion.get(i)));
							item_secondaryconversion.add(String
									.valueOf(mRemovedSecondaryConversion
											.get(i)));
							CommonMethods
									.prtMsg("removed Primary Items::::::::"
											+ mRemovedPrimaryConversion);
							CommonMethods
									.prtMsg("removed Secondary Items::::::::"
											+ mRemovedSecondaryConversion);
							mRemovedPrimaryConversion.remove(i);
							mRemovedSecondaryConversion.remove(i);
							mRemovedItem.remove(i);
							mRemovedPrice.remove(i);
							CommonMethods.prtMsg("hit" + items + itemqty);
						}
					}
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v
							.getId() - 500);
					mDynamicQuantityText = (EditText) findViewById(v.getId());
					for (int i = 0; i < items.size(); i++) {
						if (String.valueOf(items.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString())) {

							if (!(mDynamicQuantityText.getText().toString()
									.length() > 0)) {
								CommonMethods.prtMsg("hhhhhhhhhhh" + items + itemqty + i);
							}

						}
					}

					mDynamicQuantityText = (EditText) findViewById(v.getId());
					// Positions of this row are recorded: price is the quantity id plus 500, the
					// dialog row is the quantity id minus 500.
					mPriceTextPos = v.getId() + 500;
					mQuantityPos = v.getId();
					mDilogCancelPos = mQuantityPos - 500;

					// Focusing the newest row's quantity appends a new empty row, so one blank row
					// is always below the last used one.
					if (v.getId() == mRowID) {
						addRow();
					}
				} else {
					CommonMethods.prtMsg("hhhh");
					mItemPos = v.getId() - 500;
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v
							.getId() - 500);
					mDynamicQuantityText = (EditText) findViewById(v.getId());

					for (int i = 0; i < items.size(); i++) {
						if (String.valueOf(items.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString())) {

							if (mDynamicQuantityText.getText().toString()
									.length() > 0) {
							}
						}
					}
					mDynamicQuantityText = (EditText) findViewById(v.getId());
					// A negative cutrrentQty from the quantity watcher reopens the quantity dialog
					// for this field.
					if (cutrrentQty < 0) {
						newquanpos = v.getId();
						CommonMethods.prtMsg("cal3");
						openDialogforQantity();
						CommonMethods.prtMsg("ttt");
					} else {
						// An empty quantity opens the dialog unless a close click just happened,
						// in which case the flag is cleared instead.
						if (!(mDynamicQuantityText.getText().toString()
								.length() > 0)) {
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
								CommonMethods.prtMsg("cal4");
								openDialogforQantity();

							}
						} else {
							mOfferHide = true;

							mDynamicItemNameText = (InstantAutoComplete) findViewById(v
									.getId() - 500);
							mDynamicQuantityText = (EditText) findViewById(v
									.getId());
						}
					}

					mDynamicQuantityText = (EditText) findViewById(v.getId());
				}
			}
		});

		// Recomputes price, taxes and net whenever a quantity changes, after rejecting input that
		// does not fit the row's unit.
		mDynamicQuantityText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				mDynamicPriceText = (EditText) findViewById(mPriceTextPos);
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos - 500);
				mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
				mDynamicConversionText = (AutoCompleteTextView) findViewById(mQuantityPos + 4000);
				// Quantities in "EA" must be whole: any dot clears the field and puts "0", and the
				// re-entered watcher then clears a lone "0" with a toast.
				if((mDynamicConversionText.getText().toString()).equalsIgnoreCase("EA") && (mDynamicQuantityText.getText().toString()).contains(".")){
					mDynamicQuantityText.getText().clear();
					mDynamicQuantityText.requestFocus();
					mDynamicQuantityText.setText("0");
				}
				if (String.valueOf(s).length() > 0) {
					if (String.valueOf(s).length() >= 1) {

						// A lone "-", "0" or "+" is rejected with a toast and cleared.
						if (String.valueOf(s).equalsIgnoreCase("-")
								|| String.valueOf(s).equalsIgnoreCase("0")
								|| String.valueOf(s).equalsIgnoreCase("+")) {
							CommonMethods.prtMsg("point methos:::");
							Toast.makeText(getApplicationContext(),
									"Type a Valid Number", Toast.LENGTH_SHORT)
									.show();
							mDynamicQuantityText.setText("");
						} else if (mDynamicQuantityText.getText().toString()
								.startsWith(".")) {
							// a leading dot becomes "0."
							mDynamicQuantityText.setText("0.");
							if (mDynamicQuantityText.getText().toString().length() > 1) {
								mDynamicQuantityText.setSelection(2);
							}
						} else {
							CommonMethods.prtMsg("before calling conversion onclick::::::::::");
							if (((mDynamicPriceText.getText().toString()
									.trim().length() > 0))) {
							}
							for (int i = 0; i < items.size(); i++) {
								if (String.valueOf(items.get(i))
										.equalsIgnoreCase(
												mDynamicItemNameText.getText()
														.toString())) {
									if (mDynamicQuantityText.getText().toString().length() > 0) {
									}
									CommonMethods.prtMsg("gggggggggg" + itemqty + i);

								}
							}
							// Totals restart from zero and every live row is summed again.
							mPriceList = new ArrayList<String>();
							mTotalPrice = 0.0;
							mVatTax = 0.0;
							mOtherTax = 0.0;
							for (int i = 0; i < mSnoDataList.size(); i++) {
								mDynamicPriceText = (EditText) findViewById(Integer
										.valueOf(String.valueOf(mSnoDataList
												.get(i))) + 1500);
								mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
										.valueOf(String.valueOf(mSnoDataList
												.get(i))) + 500);
								mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
										.parseInt(mSnoDataList.get(i)
												.toString()) + 500);
								mDynamicQuantityText = (EditText) findViewById(Integer
										.parseInt(mSnoDataList.get(i)
												.toString()) + 1000);
								mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
										.parseInt(mSnoDataList.get(i)
												.toString()) + 5000);
								mDynamicPriceText = (EditText) findViewById(Integer
										.parseInt(mSnoDataList.get(i)
												.toString()) + 1500);

								// Only rows with both price and quantity count; each adds price
								// times quantity, e.g. 40 and 3 give 120.0.
								if ((mDynamicPriceText.getText().toString()
										.trim().length() > 0)
										&& (mDynamicQuantityText.getText()
										.toString().trim().length() > 0)) {

									mPriceList
											.add(String.valueOf(Double
													.valueOf(Double
															.valueOf(mDynamicPriceText
																	.getText()
																	.toString())
															* Double.valueOf(mDynamicQuantityText
															.getText()
															.toString()))));

									CommonMethods.prtMsg("llll" + mTaxid);
									// Tax uses the row's unit price, not price times quantity: a 5
									// percent VAT entry on price 40 adds 2.0 whatever the
									// quantity; "other" entries add to mOtherTax the same way.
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
														+ ((Double.parseDouble(String.valueOf(mTaxValue
														.get(x)))
														* Double.parseDouble(mDynamicPriceText
														.getText()
														.toString())) / 100);

											}

										} else {
											if (String.valueOf(mTaxid.get(x))
													.equalsIgnoreCase(
															"other"
																	+ mDynamicItemNameText
																	.getText()
																	.toString())) {
												if (mDynamicPriceText.getText()
														.toString().length() > 0) {
													mOtherTax += ((Double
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
								}
								mVatEdit.setText(String.format("%.2f", mVatTax));
								mOtherTaxEdit.setText(String.format("%.2f",
										mOtherTax));
							}

							// The price total is the sum of mPriceList, e.g. 120 + 50 gives
							// 170.00.
							for (int j = 0; j < mPriceList.size(); j++) {
								mTotalPrice = mTotalPrice
										+ Double.parseDouble(String
										.valueOf(mPriceList.get(j)));
								mPriceEdit.setText(String.format("%.2f",
										mTotalPrice));
							}

							// Net is price total plus both taxes minus the discount, and the price
							// field is then rewritten as total plus taxes, e.g. 170 + 2 gives
							// 172.00.
							if (mPriceEdit.getText().toString().length() > 0) {
								if (mDiscountEdit.getText().toString().length() > 0) {
									mNetAmountEdit
											.setText(String
													.format("%.2f",
															(Double.parseDouble(mPriceEdit
																	.getText()
																	.toString())
																	+ mVatTax
																	+ mOtherTax - Double
																	.parseDouble(mDiscountEdit
																			.getText()
																			.toString()))));
									mPriceEdit
											.setText(String
													.format("%.2f",
															(Double.parseDouble(mPriceEdit
																	.getText()
																	.toString())
																	+ mVatTax + mOtherTax)));

								} else {
									mNetAmountEdit.setText(String
											.format("%.2f",
													(Double.parseDouble(mPriceEdit
															.getText()
															.toString())
															+ mVatTax + mOtherTax)));
									mPriceEdit
											.setText(String
													.format("%.2f",
															(Double.parseDouble(mPriceEdit
																	.getText()
																	.toString())
																	+ mVatTax + mOtherTax)));
								}
							}
						}
					} else {
						for (int i = 0; i < price.size(); i++) {
							if (String.valueOf(items.get(i)).equalsIgnoreCase(
									mDynamicItemNameText.getText().toString()
											.trim())
									&& !mDynamicConversionText
									.getText()
									.toString()
									.equalsIgnoreCase("KG")
									&& mDynamicConversionText
									.getText()
									.toString()
									.equalsIgnoreCase("EA")) {
								CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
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
							}
						}
						CommonMethods.prtMsg("before calling conversion onclick::::::::::");
						for (int i = 0; i < items.size(); i++) {
							if (String
									.valueOf(items.get(i))
									.equalsIgnoreCase(
											mDynamicItemNameText.getText()
													.toString().trim())) {

								if (mDynamicQuantityText.getText().toString()
										.length() > 0) {
									// Stock check: the available quantity of the matched item
									// minus the entered quantity; below zero the quantity dialog
									// opens for mQuantityPos.
									cutrrentQty = Double.valueOf(String
											.valueOf(itemqty.get(i)))
											- Double.valueOf(mDynamicQuantityText
											.getText().toString());
									if (cutrrentQty < 0) {
										newquanpos = mQuantityPos;
										CommonMethods.prtMsg("cal5");
										openDialogforQantity();

									}
								}
								CommonMethods.prtMsg("gggggggggg" + itemqty + i);
							}
						}
					}

					// A second full pass recomputes totals for every row and overwrites the fields
					// set above.
					mPriceList = new ArrayList<String>();
					mTotalPrice = 0.0;
					mVatTax = 0.0;
					mOtherTax = 0.0;

					CommonMethods.prtMsg("returnnnn " + mSnoDataList.size());
					for (int i = 0; i < mSnoDataList.size(); i++) {
						mDynamicPriceText = (EditText) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
						mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
						mDynamicQuantityText = (EditText) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);

						if ((mDynamicPriceText.getText().toString().length() > 0)
								&& (mDynamicQuantityText.getText().toString()
								.length() > 0)) {

							mPriceList.add(String.valueOf(Double.valueOf(Double
									.valueOf(mDynamicPriceText.getText()
											.toString()))
									* Double.valueOf(mDynamicQuantityText
									.getText().toString())));

							CommonMethods.prtMsg("llll" + mTaxid);
							for (int x = 0; x < mTaxid.size(); x++) {
								if (String.valueOf(mTaxid.get(x))
										.equalsIgnoreCase(
												"vat"
														+ mDynamicItemNameText
														.getText()
														.toString())) {
									CommonMethods.prtMsg("llll" + mTaxid);
									if (mDynamicPriceText.getText().toString()
											.length() > 0) {

										CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
										mVatTax = mVatTax
												+ ((Double.parseDouble(String
												.valueOf(mTaxValue
														.get(x))) * Double
												.parseDouble(mDynamicPriceText
														.getText()
														.toString())) / 100);
									}

								} else {
									if (String.valueOf(mTaxid.get(x))
											.equalsIgnoreCase(
													"other"
															+ mDynamicItemNameText
															.getText()
															.toString())) {
										if (mDynamicPriceText.getText()
												.toString().length() > 0) {
											mOtherTax += ((Double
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
						}
						mVatEdit.setText(String.format("%.2f", mVatTax));
						mOtherTaxEdit.setText(String.format("%.2f", mOtherTax));
					}
					mTotalPrice = 0.0;
					for (int j = 0; j < mPriceList.size(); j++) {
						CommonMethods.prtMsg("returnnnn 233" + mSnoDataList.size());
						mTotalPrice = mTotalPrice
								+ Double.parseDouble(String.valueOf(mPriceList
								.get(j)));
						mPriceEdit.setText(String.format("%.2f", mTotalPrice));
					}

					if ((mPriceEdit.getText().toString().length() > 0)) {
						if (mDiscountEdit.getText().toString().length() > 0) {
							mNetAmountEdit.setText(String.format(
									"%.2f",
									(Double.parseDouble(mPriceEdit.getText()
											.toString())
											+ mVatTax + mOtherTax - Double
											.parseDouble(mDiscountEdit
													.getText().toString()))));
							mPriceEdit.setText(String
									.format("%.2f",
											(Double.parseDouble(mPriceEdit
													.getText().toString())
													+ mVatTax + mOtherTax)));
						} else {
							mNetAmountEdit.setText(String.format(
									"%.2f",
									(Double.parseDouble(mPriceEdit.getText()
											.toString())
											+ mVatTax + mOtherTax)));
							mPriceEdit.setText(String
									.format("%.2f",
											(Double.parseDouble(mPriceEdit
													.getText().toString())
													+ mVatTax + mOtherTax)));
						}
					}

				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// After a quantity change the discount and paid fields are enabled, received is
				// hidden, price unlocked and the discount cleared for recompute.
				mDiscountEdit.setEnabled(true);
				mAmountPaidEdit.setEnabled(true);
				mAmountRecivedLayout.setVisibility(View.GONE);

				mDynamicPriceText.setFocusableInTouchMode(true);
				mDynamicPriceText.setFocusable(true);
				mDiscountEdit.setText("");
			}
		});

		update_each_value = 0.0;
		// Picking a unit moves focus to the row's quantity and clears a decimal quantity when the
		// unit is "EA".
		mDynamicConversionText
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						mDynamicConversionText.setEnabled(true);
						mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
						mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
						mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
						mDynamicPriceText = (EditText) findViewById(mConvertedpos - 3500);
						mDynamicQuantityText.requestFocus();
						CommonMethods.prtMsg("Calling conversionitemclick:::::::::::::::::::");
						if ((mDynamicConversionText.getText().toString()).equalsIgnoreCase("EA") && (mDynamicQuantityText.getText().toString()).contains(".")) {
							mDynamicQuantityText.getText().clear();
							mDynamicQuantityText.requestFocus();
							mDynamicQuantityText.setText("0");
						}
					}
				});

		// Recomputes totals whenever a price changes, rejecting input made only of a sign, dot,
		// equals or zero.
		mDynamicPriceText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				CommonMethods.prtMsg("count::::::::::::0" + count);
				CommonMethods.prtMsg("count::::::::::::0" + mPriceTextPos);
				CommonMethods.prtMsg("count::::::::::::0" + before);
				CommonMethods.prtMsg("return screen value is before::"
						+ mPriceEdit.getText().toString() + " " + mDynamicPriceText.getText().toString());
				mPriceList = new ArrayList<String>();
				mTotalPrice = 0.0;
				mVatTax = 0.0;
				mOtherTax = 0.0;
				mDynamicPriceText = (EditText) findViewById(mPriceTextPos);
				if (mDynamicPriceText.getText().toString().trim().length() > 0) {
					// A lone "-", "0", "+", "." or "=" is cleared with a toast.
					if (String.valueOf(s).equalsIgnoreCase("-")
							|| String.valueOf(s).equalsIgnoreCase("0")
							|| String.valueOf(s).equalsIgnoreCase("+")
							|| String.valueOf(s).equalsIgnoreCase(".")
							|| String.valueOf(s).equalsIgnoreCase("=")) {

						CommonMethods.prtMsg("point methos:::");
						Toast.makeText(getApplicationContext(),
								"Type a Valid Number", Toast.LENGTH_SHORT)
								.show();
						mDynamicPriceText.setText("");

					} else {

						CommonMethods.prtMsg("return screen value is front::"
								+ mPriceEdit.getText().toString() + " " + mDynamicPriceText.getText().toString());
						for (int i = 0; i < mSnoDataList.size(); i++) {
							mDynamicPriceText = (EditText) findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
							mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
									.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);

							if ((mDynamicPriceText.getText().toString().trim()
									.length() > 0)
									&& (mDynamicQuantityText.getText()
									.toString().trim().length() > 0)) {

								mPriceList
										.add(String.valueOf(Double
												.valueOf(Double
														.valueOf(mDynamicPriceText
																.getText()
																.toString())
														* Double.valueOf(mDynamicQuantityText
														.getText()
														.toString()))));

								CommonMethods.prtMsg("llll" + mTaxid);
								for (int x = 0; x < mTaxid.size(); x++) {
									if (String
											.valueOf(mTaxid.get(x))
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
																	.get(x))) * Double
													.parseDouble(mDynamicPriceText
															.getText()
															.toString())) / 100);

										}

									} else {
										if (String
												.valueOf(mTaxid.get(x))
												.equalsIgnoreCase(
														"other"
																+ mDynamicItemNameText
																.getText()
																.toString())) {
											if (mDynamicPriceText.getText()
													.toString().length() > 0) {
												mOtherTax += ((Double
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
							}
							mVatEdit.setText(String.format("%.2f", mVatTax));
							mOtherTaxEdit.setText(String.format("%.2f",
									mOtherTax));
						}

						// The price total is rebuilt as the sum of price times quantity.
						for (int j = 0; j < mPriceList.size(); j++) {
							CommonMethods
									.prtMsg("The price is 11111111111::::::::::::::"
											+ mPriceList.size());
							mTotalPrice = mTotalPrice
									+ Double.parseDouble(String
									.valueOf(mPriceList.get(j)));
							mPriceEdit.setText(String.format("%.2f",
									mTotalPrice));
						}

					}
					if (mPriceEdit.getText().toString().length() > 0) {
						if (mDiscountEdit.getText().toString().length() > 0) {
							mNetAmountEdit
									.setText(String
											.format("%.2f",
													(Double.parseDouble(mPriceEdit
															.getText()
															.toString())
															+ mVatTax
															+ mOtherTax - Double
															.parseDouble(mDiscountEdit
																	.getText()
																	.toString()))));
							// A net below zero clears the discount, which re-runs the discount
							// watcher.
							if(Double.valueOf(mNetAmountEdit.getText().toString()) < 0){
								mDiscountEdit.setText("");
							}
							mPriceEdit
									.setText(String
											.format("%.2f",
													(Double.parseDouble(mPriceEdit
															.getText()
															.toString())
															+ mVatTax + mOtherTax)));

						} else {
							mNetAmountEdit.setText(String.format(
									"%.2f",
									(Double.parseDouble(mPriceEdit.getText()
											.toString())
											+ mVatTax + mOtherTax)));
							mPriceEdit.setText(String
									.format("%.2f",
											(Double.parseDouble(mPriceEdit
													.getText().toString())
													+ mVatTax + mOtherTax)));

						}
					} else {
						CommonMethods.prtMsg("price is 0000 front" + mPriceEdit.getText().toString() + " " + mDynamicPriceText.getText().toString());
					}
				} else {
					// With the price field empty, the total is summed without tax and net adds the
					// current tax totals.
					double check = 0.0;
					for (int i = 0; i < mSnoDataList.size(); i++) {
						mDynamicPriceText = (EditText) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
						mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
						mDynamicQuantityText = (EditText) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
						if ((mDynamicPriceText.getText().toString().length() > 0)
								&& (mDynamicQuantityText.getText().toString()
								.length() > 0)) {

							check = check
									+ (((Double.valueOf(mDynamicPriceText
									.getText().toString())) * Double
									.valueOf(mDynamicQuantityText.getText()
											.toString())));
						}
						mPriceEdit.setText(String.format("%.2f", check));
						mNetAmountEdit
								.setText(String.format(
										"%.2f",
										(Double.parseDouble(mPriceEdit
												.getText().toString())
												+ mVatTax + mOtherTax)));
					}
				}
				// This final pass always runs, so the price field ends as the pre-tax sum and net
				// as that sum plus both taxes, e.g. 170.00 and 172.00.
				double check = 0.0;
				for (int i = 0; i < mSnoDataList.size(); i++) {
					mDynamicPriceText = (EditText) findViewById(Integer
							.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
					mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
							.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
					mDynamicQuantityText = (EditText) findViewById(Integer
							.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
					if ((mDynamicPriceText.getText().toString().length() > 0)
							&& (mDynamicQuantityText.getText().toString()
							.length() > 0)) {

						check = check
								+ (((Double.valueOf(mDynamicPriceText
								.getText().toString())) * Double
								.valueOf(mDynamicQuantityText.getText()
										.toString())));
					}
					mPriceEdit.setText(String.format("%.2f", check));
					mNetAmountEdit.setText(String.format(
							"%.2f",
							(Double.parseDouble(mPriceEdit.getText()
									.toString())
									+ mVatTax + mOtherTax)));
				}

				// The shared fields end pointing at the last focused price and its quantity, 500
				// below it.
				mDynamicPriceText = (EditText) findViewById(mPriceEditPosition);
				mDynamicQuantityText = (EditText) findViewById(mPriceEditPosition - 500);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			// Any price change clears the discount so it must be entered again against the new
			// total.
			@Override
			public void afterTextChanged(Editable s) {
				mDiscountEdit.setText("");
			}
		});

		// Deleting rows when the close button is clicked starts here ------
		mDynamicCloseImg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A close click lowers the row count, makes the newest quantity the row-adding
				// trigger and sets both skip flags.
				table_count--;
				mRowID = mQuantityID;
				closeBtnCheck = true;
				closeBtnQuantityCheck = true;

				// The newest row is never removed; its close only clears the name, and the skip
				// flags are cleared.
				if (v.getId() == mCloseBtnID) {
					closeBtnCheck = false;
					closeBtnQuantityCheck = false;
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v
							.getId() - 2500);
					mDynamicItemNameText.setText("");

				} else {
					// For other rows, the two layouts, name and quantity are found from the close
					// id offsets.
					mDynamicItemsTextLayout = (LinearLayout) findViewById(v
							.getId() + 1000);
					mDynamicItemsTextLayout1 = (LinearLayout) findViewById(v.getId() + 7000);
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v
							.getId() - 2500);

					mDynamicQuantityText = (EditText) findViewById(v
							.getId() - 2000);

					CommonMethods.prtMsg("yyyyyyyyyyyy" + items
							+ mRemovedItem + mDynamicItemNameText);

					for (int i = 0; i < items.size(); i++) {
						if (String.valueOf(items.get(i)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString())
								&& mDynamicItemNameText.getText().toString()
								.trim().length() > 0) {
						}
					}
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v
							.getId() - 2500);

					CommonMethods
							.prtMsg("Haiiiii delete ::::: " + mRemovedItem);

					// If the row's name is in the removed lists, it and its price and conversions
					// go back into items at the end.
					for (int j = 0; j < mRemovedItem.size(); j++) {
						if (String
								.valueOf(mRemovedItem.get(j))
								.equalsIgnoreCase(
										mDynamicItemNameText.getText()
												.toString().trim())) {
							items.add(String.valueOf(mRemovedItem.get(j)));
							price.add(String.valueOf(mRemovedPrice.get(j)));
							item_primaryconversion.add(String
									.valueOf(mRemovedPrimaryConversion
											.get(j)));
							item_secondaryconversion.add(String
									.valueOf(mRemovedSecondaryConversion
											.get(j)));
							CommonMethods
									.prtMsg("removed Primary Items::::::::"
											+ mRemovedPrimaryConversion);
							CommonMethods
									.prtMsg("removed Secondary Items::::::::"
											+ mRemovedSecondaryConversion);
							if (mDynamicItemNameText.getText().toString()
									.length() > 0
									&& mDynamicQuantityText.getText()
									.toString().length() > 0) {
							}
							mRemovedItem.remove(j);
							mRemovedPrice.remove(j);
							mRemovedPrimaryConversion.remove(j);
							mRemovedSecondaryConversion.remove(j);

							CommonMethods.prtMsg("Testing Removed Item :::::: "
									+ mRemovedItem
									+ "   "
									+ mRemovedPrice
									+ "   "
									+ mRemovedPrimaryConversion
									+ "     "
									+ mRemovedSecondaryConversion);
						}

					}

					for (int j = 0; j < items.size(); j++) {

					}
					for (int j = 0; j < mRemovedItem.size(); j++) {

					}

					mDynamicQuantityText = (EditText) findViewById(v
							.getId() - 2000);
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v
							.getId() - 2500);
					// The row is hidden, not removed, so its ids stay taken and later rows keep
					// theirs.
					mDynamicItemsTextLayout.setVisibility(View.GONE);
					mDynamicItemsTextLayout1.setVisibility(View.GONE);

					adaptor = new ArrayAdapter(ReturnScreen.this,
							R.layout.dropdown, R.id.textAutoComplete1,
							items);
					mDynamicItemNameText.setAdapter(adaptor);
					conversionadapter = new ArrayAdapter<String>(
							ReturnScreen.this,
							android.R.layout.simple_spinner_item,
							priconversion);

					mDynamicConversionText.setAdapter(conversionadapter);
					// The row's sno id leaves the live list and the remaining rows are numbered
					// from 1; closing row 2 of rows 1 to 4 leaves rows 1, 3 and 4 labelled 1, 2
					// and 3.
					for (int i = 0; i < mSnoDataList.size(); i++) {
						if (Integer
								.valueOf(String.valueOf(mSnoDataList.get(i))) == (v
								.getId() - 3000)) {
							mSnoDataList.remove(i);
							for (int j = 0; j < mSnoDataList.size(); j++) {
								mDynamicSnoText = (TextView) findViewById(Integer
										.valueOf(String
												.valueOf(mSnoDataList
														.get(j))));
								mSnoValue = j + 1;
								mDynamicSnoText.setText(String
										.valueOf(j + 1));
							}
						}
					}
					// Totals are recomputed over the remaining rows except the newest.
					mPriceList = new ArrayList<String>();
					mTotalPrice = 0.0;
					mVatTax = 0.0;
					mOtherTax = 0.0;
					for (int i = 0; i < mSnoDataList.size() - 1; i++) {
						mDynamicPriceText = (EditText) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList
										.get(i))) + 1500);
						mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList
										.get(i))) + 500);
						mDynamicQuantityText = (EditText) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList
										.get(i))) + 1000);
						if (((mDynamicPriceText.getText().toString().trim()
								.length() > 0))
								&& (mDynamicQuantityText.getText()
								.toString().trim().length() > 0)) {

							CommonMethods
									.prtMsg("Haiiiii delete :::::11111 "
											+ mDynamicPriceText.getText()
											.toString().trim()
											+ "    "
											+ mDynamicPriceText.getId()
											+ "   "
											+ mDynamicQuantityText.getText()
											.toString());
							mPriceList
									.add(String.valueOf(Double.valueOf(Double
											.valueOf(mDynamicPriceText
													.getText().toString()))
											* Double
											.valueOf(mDynamicQuantityText
													.getText().toString())));
							for (int x = 0; x < mTaxid.size(); x++) {
								if (String.valueOf(mTaxid.get(x))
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

								} else {
									if (String
											.valueOf(mTaxid.get(x))
											.equalsIgnoreCase(
													"other"
															+ mDynamicItemNameText
															.getText()
															.toString())) {
										if (mDynamicPriceText.getText()
												.toString().length() > 0) {
											mOtherTax += ((Double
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
						}
						CommonMethods.prtMsg("Haiiiii delete :::::1111122222 "
								+ mPriceEdit.getText().toString()
								+ "    "
								+ mDynamicPriceText.getId()
								+ "     "
								+ mPriceList);
						mVatEdit.setText(String.format("%.2f", mVatTax));
						mOtherTaxEdit.setText(String
								.format("%.2f", mOtherTax));
						if (mPriceEdit.getText().toString().length() > 0) {
							mNetAmountEdit
									.setText(String
											.format("%.2f",
													(mVatTax
															+ mOtherTax + Double
															.valueOf(mPriceEdit
																	.getText()
																	.toString()))));
							mPriceEdit
									.setText(String
											.format("%.2f",
													(mVatTax
															+ mOtherTax + Double
															.valueOf(mPriceEdit
																	.getText()
																	.toString()))));
						}
					}
					for (int j = 0; j < mPriceList.size(); j++) {
						mTotalPrice = mTotalPrice
								+ Double.parseDouble(String
								.valueOf(mPriceList.get(j)));
						mPriceEdit.setText(String.format("%.2f",
								mTotalPrice));
					}
					if (mPriceEdit.getText().toString().length() > 0) {
						if (mDiscountEdit.getText().toString().length() > 0) {
							mNetAmountEdit
									.setText(String
											.format("%.2f",
													(Double.parseDouble(mPriceEdit
															.getText()
															.toString())
															+ mVatTax
															+ mOtherTax - Double
															.parseDouble(mDiscountEdit
																	.getText()
																	.toString()))));
							mPriceEdit
									.setText(String
											.format("%.2f",
													(Double.parseDouble(mPriceEdit
															.getText()
															.toString())
															+ mVatTax + mOtherTax)));
						} else {
							mNetAmountEdit
									.setText(String
											.format("%.2f",
													(Double.parseDouble(mPriceEdit
															.getText()
															.toString())
															+ mVatTax + mOtherTax)));
							mPriceEdit
									.setText(String
											.format("%.2f",
													(Double.parseDouble(mPriceEdit
															.getText()
															.toString())
															+ mVatTax + mOtherTax)));
						}
					}
					// With only the newest row left, totals reset to zero, the credit shows oamt,
					// print reads "Submit" and the received row appears.
					if (mSnoDataList.size() == 1) {
						mPriceEdit.setText(String.valueOf("0"));
						mAmountPaidEdit.setText("0");
						mVatEdit.setText(String.valueOf(""));
						mOtherTaxEdit.setText(String.valueOf(""));
						mNetAmountEdit.setText(String.valueOf("0"));
						mTotalCreditEdit.setText(String.format("%.2f",
								oamt));
						mCurrentCreditEdit.setText("0");
						mPrintBut.setText("Submit");
						mDiscountEdit.setText("0");
						mAmountRecivedLayout.setVisibility(View.VISIBLE);

					}
				}

				CommonMethods.prtMsg("aaa" + items + itemqty);
				// With two live rows left split is hidden, then focus goes to the newest row's
				// name.
				if (mSnoDataList.size() == 2) {
					mSplitBut.setVisibility(View.GONE);
				}
				mDiscountEdit.setText("");
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemNameID);
				mDynamicQuantityText = (EditText) findViewById(mQuantityID);
				mDynamicItemNameText.requestFocus();

			}
		});
		// Deleting rows when the close button is clicked ends here ------
	}


	/**
	 * The OK button clears the quantity at newquanpos, records its row for cancelling and
	 * refocuses it; the dialog is kept in alertDialog so a name focus can cancel it.
	 */
	public void openDialogforQantity() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReturnScreen.this);
		alertDialogBuilder.setMessage("Please Enter correct Quantity");
		alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface arg0, int arg1) {
				mDynamicQuantityText = (EditText)findViewById(newquanpos);
				mDynamicQuantityText.setText("");
				mDilogCancelPos = newquanpos - 500;
				mDynamicQuantityText.setFocusableInTouchMode(true);
				mDynamicQuantityText.setFocusable(true);
				mDynamicQuantityText.requestFocus();
				alertDialog.cancel();
			}
		});
		alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	/**
	 * The OK button makes the item name at newpos focusable and focuses it; the dialog replaces
	 * any previous one in alertDialog.
	 */
	public void openDialogforItem() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReturnScreen.this);
		alertDialogBuilder.setMessage("Please Enter Correct Item");
		alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface arg0, int arg1) {
				mDynamicItemNameText = (InstantAutoComplete)findViewById(newpos);
				mDynamicItemNameText.setFocusableInTouchMode(true);
				mDynamicItemNameText.setFocusable(true);
				mDynamicItemNameText.requestFocus();
			}
		});
		alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	// Runs the stock query and fills the item, price, conversion, lot and type lists.
	public List<StockDto> queryItems(String qry) {
		CommonMethods.prtMsg("The queryItems  ::::::::" + qry);
		// The set collects every name seen during the loop, so arrayitemname ends holding each
		// name once; rows A, B, A give two names in set order, while arrayofferitemname keeps A,
		// B, A.
		HashSet hs = new HashSet();
		List<StockDto> li = new ArrayList<StockDto>();
		li.clear();
		KeralaBillingdb d=new KeralaBillingdb(getApplicationContext());
		// items, itemqty and price are replaced by new empty lists before reading.
		items = new ArrayList<String>();
		itemqty = new ArrayList<String>();
		price = new ArrayList<String>();
		try {
			SQLiteDatabase db = d.open().getDatabaseObj();
			Cursor c = db.rawQuery(qry, null);
			CommonMethods.prtMsg("The StockDto count is ::::::::" + c.getCount());
			int item_index = c.getColumnIndex("stock_item");
			int id_index = c.getColumnIndex("stock_id");
			int primary_unit = c.getColumnIndex("pri_unit");
			int secondary_unit = c.getColumnIndex("sec_unit");
			int conversion = c.getColumnIndex("conversion");
			int item_type = c.getColumnIndex("itemtype");
			int count = c.getCount();
			// These lists are cleared, but arrayprimaryunit, arraysecondaryunit and
			// arrayconversion are not, so they keep entries from earlier calls.
			arrayitemname.clear();
			arrayofferitemname.clear();
			arrayprice.clear();
			arrayid.clear();
			priconversion.clear();
			arraylotno.clear();
			arrayreturnitemtype.clear();
			CommonMethods.prtMsg("The database count is ::::in  stocklist:::" + count);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					item_name = c.getString(item_index);
					item_id = c.getString(id_index);
					primaryunit = c.getString(primary_unit);
					secondaryunit = c.getString(secondary_unit);
					item_conversion = c.getString(conversion);	
					itemtype = c.getString(item_type);
					arrayprimaryunit.add(item_price);
					arraysecondaryunit.add(item_conversion);
					arrayreturnitemtype.add(itemtype);
					CommonMethods.prtMsg("itemtype::::" + itemtype);
					CommonMethods.prtMsg("conver::::::::::::::::::::" + item_conversion);
					CommonMethods.prtMsg("primaryunit::::::::::::::::::::" + primaryunit);
					CommonMethods.prtMsg("secondaryunit::::::::::::::::::::"+ secondaryunit);
					arrayitemname.add(item_name);
					hs.addAll(arrayitemname);
					arrayitemname.clear();
					arrayitemname.addAll(hs);
					arrayofferitemname.add(item_name);			
					arrayid.add(item_id);
					arrayprice.add(item_price);

					arraylotno.add(lotnumber);
					price.add(item_price);	
					arrayconversion.add(item_conversion);
					CommonMethods.prtMsg("database arrayitemname::::" + arrayitemname);
					CommonMethods.prtMsg("arrayreturnitemtype::::" + arrayreturnitemtype);

				}
				// item_name holds the last row read; an empty or null last name shows "No items
				// found!!" and the dialog clears the route.
				if (item_name == null || item_name.length() == 0) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							ReturnScreen.this);
					alertDialogBuilder.setTitle("ECPL");
					CommonMethods.prtMsg("The entered is ::items::::::" + item_name);
					alertDialogBuilder.setMessage("No items found!!").setCancelable(false).setPositiveButton("Ok",
									new DialogInterface.OnClickListener() 
									{
								public void onClick(DialogInterface dialog,	int id) {
									dialog.cancel();
									mRouteEdit.setText("");
								}
							});
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
				// The setters point the shared item fields at the lists just filled.
				setitemid(arrayid);
				setitemname(arrayitemname);
				setprice(arrayprice);
				setconversion(arrayconversion);
				setprimaryconversion(arrayprimaryunit);
				setsecondaryconversion(arraysecondaryunit);
				setLotno(arraylotno);
				setItemtype(arrayreturnitemtype);
				CommonMethods.prtMsg("r_id :::::::" + r_id);
			} else {
				// With no rows the same dialog shows and its OK clears the route.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReturnScreen.this);
				alertDialogBuilder.setTitle("ECPL");
				CommonMethods.prtMsg("The entered is ::items::::::" + item_name);
				alertDialogBuilder.setMessage("No items found!!").setCancelable(false)
				.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,	int id) {
						dialog.cancel();
						mRouteEdit.setText("");
					}
				});
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
		}
		finally {
			d.close();
		}
		// Returns a new list that this method does not add rows to; the results live in the fields
		// set above.
		CommonMethods.prtMsg("stock list is::::query items::::::::::" + li.size());
		return li;
	}
	private void setLotno(List<String> data) {
		item_lotno = arraylotno;
		CommonMethods.prtMsg("arraylotnoa :::::" + item_lotno);
		CommonMethods.prtMsg("arraylotno:::" + item_lotno.size());
	}
	private void setItemtype(List<String> data) {
		item_type = arrayreturnitemtype;
		CommonMethods.prtMsg("arrayreturnitemtype :::::" + item_type);
		CommonMethods.prtMsg("arrayreturnitemtype:::" + item_type.size());
		
	}

	/**
	 * Points item_primaryconversion at arrayprimaryunit.
	 */
	private void setsecondaryconversion(List<String> data) {
		item_primaryconversion = arrayprimaryunit;
		CommonMethods.prtMsg("array primary data :::::" + item_primaryconversion);
		CommonMethods.prtMsg("convprimary :::::" + item_primaryconversion.size());
		
	}

	/**
	 * Points item_secondaryconversion at arraysecondaryunit.
	 */
	private void setprimaryconversion(List<String> data) {
		item_secondaryconversion = arraysecondaryunit;
		CommonMethods.prtMsg("array secondary data :::::" + item_secondaryconversion);
		CommonMethods.prtMsg("convsecondary :::::" + item_secondaryconversion.size());
		
	}
	/**
	 * Adds the last row's primary and secondary unit to priconversion, which queryItems cleared
	 * first; a last row with units KG and EA leaves the unit list as KG, EA.
	 */
	private void setconversion(List<String> data) {
		CommonMethods.prtMsg("Calling setconversion::::::::::::::");
		CommonMethods.prtMsg("Calling setconversion::::::primaryunit::::::::" + primaryunit);
		CommonMethods.prtMsg("Calling setconversion::::::secondaryunit::::::::" + secondaryunit);
		priconversion.add(primaryunit);
		priconversion.add(secondaryunit);
		itemconversion = arrayconversion;
		CommonMethods.prtMsg("Size array conversion:::::::::" + itemconversion);
		}
	/**
	 * items and offeritems are sorted in place, so the dropdown lists names alphabetically.
	 */
	public void setitemname(List<String> data) {
		CommonMethods.prtMsg("Calling setitemname::::::::::::::");
		items = arrayitemname;
		offeritems = arrayofferitemname;
		Collections.sort(items);
		Collections.sort(offeritems);
		CommonMethods.prtMsg("Entered Setting data::::"+ data);
	}
	
	public void setqty(List<String> data) {
		}
		/**
		 * Copies the item ids into an array in query order.
		 */
		public void setitemid(List<String> data) {
			acv_item_id = data.toArray(new String[data.size()]);
			CommonMethods.prtMsg("array acv_item_id data :::::" + Arrays.toString(acv_item_id));


		}
		public void settax(List<String> data) {
			mTaxid = (ArrayList) arraytax;
			CommonMethods.prtMsg("array mTaxid data :::::" + mTaxid);
		}
		public void setprice(List<String> data) {
			price = arrayprice;
			CommonMethods.prtMsg("array itemprice data :::::" + price);


		}
		public void settaxtype(List<String> data) {
			mTaxValue = (ArrayList) arraytaxtype;
			CommonMethods.prtMsg("array \t\tmTaxValue data :::::" + mTaxValue);
		}
		/**
		 * Reads the tax table and appends entries to mTaxid and mTaxValue without clearing them
		 * first. VAT rows get the key "vat" plus the item name; every other type gets "other" plus
		 * item_name.
		 */
		private void valuesfortax() 
		{
			try {
				Cursor c = db.open().getDatabaseObj().query("tax", null, null, null, null, null, null);
				int item_name_index = c.getColumnIndex("item_name");
				int tax_type = c.getColumnIndex("tax_type");
				int tax_percent = c.getColumnIndex("tax_percent");
				int count = c.getCount();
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
					if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) 
						{
						mTaxid.add("vat" + taxitemname);
						mTaxValue.add(Integer.valueOf(tax_percent));
						arraytaxtype.add("vat");
						arraytax.add(taxpercent);
						CommonMethods.prtMsg("vat::::::::::" + mTaxid);
						CommonMethods.prtMsg("percent:::::::::" + mTaxValue);
					} 
					else 
					{
						mTaxid.add("other" + item_name);
						mTaxValue.add(Integer.valueOf(tax_percent));
						arraytaxtype.add("other");
						arraytax.add(taxpercent);
						CommonMethods.prtMsg("taxxxxxxxxxx:::::::::::::::"	+ tax_percent);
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
		/**
		 * Reads all areas in table order into arrayareaname and arrayareaid, then into the
		 * acv_area and areaid arrays; an SQL error leaves whatever rows were read.
		 */
		private void valuesforarea()
		{
			KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
			try {
				SQLiteDatabase db = d.open().getDatabaseObj();
				Cursor c = db.query("Ecplarealist", null, null,
						null, null, null, null);

				int id_index = c.getColumnIndex("area_Id");
				int name_index = c
						.getColumnIndex("area_Name");
			
				int count = c.getCount();
				arrayareaid.clear();

				arrayareaname.clear();
				CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::" + count);

				while (c.moveToNext()) {
					a_id = c.getString(id_index);
					a_name = c.getString(name_index);
					arrayareaname.add(a_name);
					arrayareaid.add(a_id);
					CommonMethods.prtMsg("database array::::" + arrayareaname);
					CommonMethods.prtMsg("database arrayareaid::::" + arrayareaid);
				}
				setsareaname(arrayareaname);
				setareaid(arrayareaid);
			}
			catch (SQLException e) {
				CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());

			} finally {
				d.close();
			}
		}
		//Called from database values after get tha values from database
		public void setareaid(List<String> data) 
		{
			areaid = data.toArray(new String[data.size()]);
			CommonMethods.prtMsg("array routeid data :::::"+ Arrays.toString(areaid));
		}
		public void setsareaname(List<String> data) 
		{
			acv_area = data.toArray(new String[data.size()]);
			CommonMethods.prtMsg("array acv_area:::::"+ Arrays.toString(acv_area));
			CommonMethods.prtMsg("Entered Setting data::::"+ data);
		}
		/**
		 * Returns the area id of the last matching row, or null when none matches, and also stores
		 * it in BillingConstant.area_id; SQL errors are swallowed.
		 */
		public String queryAreaId(String qry) {
			CommonMethods.prtMsg("area area_Id qry is ::::" + qry);

			SQLiteDatabase db;
			String id = null;
			KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
			try {
				db = d.open().getDatabaseObj();
				Cursor c = db.rawQuery(qry, null);
				CommonMethods.prtMsg("The area_Id count is ::::" + c.getCount());
				int id_index = c.getColumnIndex("area_Id");
				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						id = c.getString(id_index);
						CommonMethods.prtMsg("area_Id iks :::::::::::::"+ c.getString(id_index));
						BillingConstant.area_id = id;
						CommonMethods.prtMsg("BillingConstant.area_id "+ BillingConstant.area_id);
					}
				}
			} catch (SQLException e) {
			}

			d.close();
			return id;
		}



	/**
	 * Builds one RouteDto per row with the id parsed as an int; any exception ends the read and
	 * the rows read so far are returned.
	 */
	public List<RouteDto> queryrouteDB(String qry) {
		CommonMethods.prtMsg("The queryrouteDB  ::::::::" + qry);

		List<RouteDto> li = new ArrayList<RouteDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RouteDto count is ::::::::"
					+ c.getCount());
			int id_index = c.getColumnIndex("route_id");
			int name_index = c.getColumnIndex("route_name");

			if (c.getCount() > 0) {

				while (c.moveToNext()) {

					RouteDto s = new RouteDto();
					s.setRoute_id(Integer.parseInt(c.getString(id_index)
							.toString()));
					s.setRoute_name(c.getString(name_index).toString());
					CommonMethods.prtMsg("The setRoute_id is ::::::::"
							+ Integer.parseInt(c.getString(id_index)
									.toString()));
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
		CommonMethods.prtMsg("The return RouteDto list is ::::::::"
				+ li.size());
		return li;
	}

	/**
	 * Returns the route id of the last matching row, or null, and also stores it parsed as an int
	 * in BillingConstant.getRouteId.
	 */
	public String queryRouteId(String qry) {
		CommonMethods.prtMsg("route_id qry is ::::" + qry);
		String id = null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		try {
			Cursor c = d.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The route_id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");
			if (c.getCount() > 0) {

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

	/**
	 * Builds one RetailerDto per row, with "0" as the tin when the column is null; an empty result
	 * after a route pick disables the shop field and the dialog clears the route. Exceptions are
	 * swallowed.
	 */
	public List<RetailerDto> queryretailerDB(String qry) {
		CommonMethods.prtMsg("The queryretailerDB  ::::::::" + qry);

		List<RetailerDto> li = new ArrayList<RetailerDto>();
		li.clear();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RetailerDto count is ::::::::"
					+ c.getCount());
			int name_index = c.getColumnIndex("retailer_name");
			int addr_index = c.getColumnIndex("retailer_addr");
			int id_index = c.getColumnIndex("retailer_id");
			int pin = c.getColumnIndex("pincode");
			int contactno = c.getColumnIndex("contactno");
			int tin_index = c.getColumnIndex("tinno");

			if (c.getCount() > 0) {

				while (c.moveToNext()) {

					RetailerDto s = new RetailerDto();
					s.setRetailerId((c.getString(id_index).toString()));

					s.setRetailerName(c.getString(name_index).toString());
					s.setRetailerAddress(c.getString(addr_index).toString());
					s.setRetailerContactNumber(c.getString(contactno)
							.toString());
					s.setRetailerPincode((c.getString(pin).toString()));
					if (c.getString(tin_index) != null) {

						s.setTinno((c.getString(tin_index).toString()));

					} else {
						s.setTinno("0");
					}
					CommonMethods.prtMsg("The name_index is ::::::::"
							+ c.getString(name_index).toString());
					CommonMethods.prtMsg("The id_index is ::::::::"
							+ c.getString(id_index).toString());
					CommonMethods.prtMsg("The addr_index is ::::::::"
							+ c.getString(addr_index).toString());
					CommonMethods.prtMsg("The con no is ::::::::"
							+ c.getString(contactno).toString().toString());
					CommonMethods.prtMsg("The pin_index is ::::::::"
							+ c.getString(pin).toString());
					CommonMethods.prtMsg("The tin_indexis ::::::::"
							+ s.getTinno());
					li.add(s);
				}
			} else {
				if (!mShopFromOnCreat) {
					CommonMethods
							.prtMsg("The RetailerDto count is ::::::: in else:"
									+ c.getCount());
					mShopNameEdit.setEnabled(false);

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							ReturnScreen.this);
					alertDialogBuilder
							.setTitle("ECPL")
							.setMessage("No shop available, Please choose other")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											mRouteEdit.setText("");
											dialog.cancel();
										}
									});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
					}

			}
		} catch (Exception e) {
		} finally {

			c.close();
			db.close();
		}
		CommonMethods.prtMsg("The return list is ::::::::" + li.size());
		return li;
	}

	public void preloaderStart() {
		// The animation is started through post, which is how an AnimationDrawable is usually
		// started once its view can draw.
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}

	class startpreLoader implements Runnable {
		public void run() {
			circleAnimation.start();
		}
	}

	public void preloaderStop() {

		// Stops the animation and hides the image.
		circleAnimation.stop();

		ime_perloader.setVisibility(View.GONE);

	}

	@Override
	public void onBackPressed() {
		// Going back asks for confirmation; "Yes" opens MenuScreen and finishes this screen.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				ReturnScreen.this);
		alertDialogBuilder
				.setTitle("ECPL")
				.setMessage("Do you want to go Back ?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								startActivity(new Intent(ReturnScreen.this,
										MenuScreen.class));
								finish();
								dialog.cancel();
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/* For shop Seection */

	public void preloaderStart1() {
		// Shows the preloader and posts startpreLoader1, so the shop and item load runs on the UI
		// thread after the current work finishes.
		ime_perloader.setVisibility(View.VISIBLE);
		CommonMethods.prtMsg("preloaderStart1");

		ime_perloader.post(new startpreLoader1());

	}

	// Loads the shops and return items of the chosen route and fills the shop list
	class startpreLoader1 implements Runnable {
		public void run() {
			// Runs on the UI thread, so the animation starts but the queries below finish before
			// it is drawn; preloaderStop1 at the end then hides it.
			circleAnimation.start();

			// The delayed task only logs after 10 seconds.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					CommonMethods.prtMsg("startpreLoader1");

				}
			}, 10000);
			// route_name is read when the task runs, not when it is posted.
			route_name = mRouteEdit.getText().toString();
			// Quotes in the route name are doubled so they stay inside the SQL literal; both
			// queries look up the same route id.
			String QUERY = "SELECT * FROM EcplBillingDealer WHERE route_id = '"
					+ queryRouteId("SELECT * FROM billRouteList WHERE route_name='"
							+ route_name.replace("'", "''") + "'") + "'";
			String QRY = "SELECT * FROM ECPLReturndetails WHERE route_id = '"
					+ queryRouteId("SELECT * FROM billRouteList WHERE route_name='"
							+ route_name.replace("'", "''") + "'") + "'";
			reta_name = queryretailerDB(QUERY);
			stock_items = queryItems(QRY);

			// rt holds "name-id" per shop, e.g. "Shop A-12"; with no shops the loop does not run
			// and the shop adapter is not replaced.
			rt = new String[reta_name.size()];
			for (int i = 0; i < reta_name.size(); i++) {

				rt[i] = reta_name.get(i).getRetailerName() + "-"
						+ reta_name.get(i).getRetailerId();
				CommonMethods.prtMsg("The getRetailerName() size is ::::::::"
						+ rt[i]);
				if (rt.equals(null)) {
					CommonMethods
							.prtMsg("selection::::::rt equals::::::"
									+ reta_name.size());
					android.app.AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							ReturnScreen.this);
					alertDialogBuilder
							.setTitle("ECPL")
							.setMessage("No Shop Name,  ")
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
				} else {
					// The shop adapter and click listener are set on every pass over the same
					// array; after the final pass the dropdown shows all shops.
					ArrayAdapter<String> retailernameadapter = new ArrayAdapter<String>(
							ReturnScreen.this, R.layout.route_adapter, rt);
					retailernameadapter
							.setDropDownViewResource(android.R.layout.simple_spinner_item);

					mShopNameEdit.setAdapter(retailernameadapter);
					mShopNameEdit.setTextColor(Color.BLACK);
					mRouteEdit.setEnabled(true);
					mShopNameEdit.setEnabled(true);

					mShopNameEdit
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {

									// d_name is the picked "name-id" text; the loop finds its
									// index in rt to read that shop's details from reta_name.
									d_name = mShopNameEdit.getText().toString();

									String selection = (String) parent
											.getItemAtPosition(position);

									CommonMethods
									.prtMsg("selection::::::::::::"
											+ selection);
									for (int i = 0; i < rt.length; i++) {
										CommonMethods
												.prtMsg("selection:::::: rt.length::"
														+ rt.length);

										if (selection
												.equalsIgnoreCase(rt[i]
														.toString())) {

											re_id = reta_name.get(i)
													.getRetailerId();
											// GST number comes from the tin, or is empty when
											// there is none; BillingConstant.tinno uses "0" for a
											// missing tin.
											if (reta_name.get(i).getTinno() != null
													&& reta_name.get(i)
															.getTinno()
															.length() > 0) {
												BillingConstant.GST_NUMBER = reta_name
														.get(i).getTinno();
											} else {
												BillingConstant.GST_NUMBER = "";
											}

											String add = reta_name.get(i)
													.getRetailerAddress()
													.toString().toUpperCase();
											String con_no = reta_name.get(i)
													.getRetailerContactNumber()
													.toString().toUpperCase();
											String pin = reta_name.get(i)
													.getRetailerPincode()
													.toString().toUpperCase();

											String tin = reta_name.get(i)
													.getTinno().toString();
											if (tin != null && !tin.isEmpty()
													&& tin.length() != 0) {
												BillingConstant.tinno = tin;

												CommonMethods
														.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is"
																+ BillingConstant.tinno);

											} else {
												BillingConstant.tinno = "0";
												CommonMethods
														.prtMsg("the BillingConstant.tinno in if in sale screen on create is"
																+ BillingConstant.tinno);
											}
											CommonMethods
													.prtMsg("the BillingConstant.tinno in sale screen on create is"
															+ BillingConstant.tinno);

											// The outstanding amount feeds BillingConstant.outamt
											// and the total credit field; current credit starts at
											// "0.0".
											oamt = reta_name
													.get(i)
													.getRetailerOutStandingAmount();

											BillingConstant.outamt = Double
													.toString(oamt);

											CommonMethods
													.prtMsg("checking oamt amount::: "
															+ oamt);

											mTotalCreditEdit.setText(String
													.valueOf(oamt));
											mCurrentCreditEdit.setText("0.0");

											creditlimit = reta_name
													.get(i)
													.getRetailerCreditLimit();
											CommonMethods
													.prtMsg("credit check::::::::"
															+ creditlimit);
											BillingConstant.creditlimit = creditlimit;

											CommonMethods
													.prtMsg("con_no::::::::"
															+ con_no);
											CommonMethods.prtMsg("pin::::::::"
													+ pin);

											CommonMethods
													.prtMsg("retaileraddr::::::::"
															+ add);

											CommonMethods
													.prtMsg("creditlimit::::::::"
															+ creditlimit);

											// The address field shows the address, pin code and
											// phone on separate text lines, then is made
											// single-line with a marquee.
											mShopAddressEdit.setText(add
													+ "\n" + "PIN CODE: " + pin
													+ "\n" + "PHONE NO:"
													+ con_no);

											d_shop = add;
											// Dealer, shop, pin, phone, distributor route, shop id
											// and area are stored in BillingConstant for the bill
											// screens.
											BillingConstant.r_dealer = d_name;
											BillingConstant.r_shop = d_shop;
											BillingConstant.r_pincode = "Pin code:"
													+ pin;
											BillingConstant.r_phno = "Phone no:"
													+ con_no;
											CommonMethods
													.prtMsg("passadr:::::sh::::::::"
															+ BillingConstant.r_shop);
											CommonMethods.prtMsg("passadr:::pin:::"
													+ BillingConstant.r_pincode);
											CommonMethods.prtMsg("passadr::nol::::"
													+ BillingConstant.r_phno);
											BillingConstant.distributor = route_name;
											BillingConstant.re_id = re_id;
											BillingConstant.tempshop = re_id;
											CommonMethods
													.prtMsg("The new shop id while return data ::::::"
															+ BillingConstant.re_id);
											BillingConstant.area = area_name;

											// A marquee scrolls only while the view is selected,
											// so the field is selected and focused after its text
											// is set.
											mShopAddressEdit
													.setEllipsize(TextUtils.TruncateAt.MARQUEE);
											mShopAddressEdit
													.setSingleLine();
											mShopAddressEdit
													.setSelected(true);
											mShopAddressEdit
													.setFocusable(true);
											mShopAddressEdit
													.setHorizontallyScrolling(true);
											mShopAddressEdit
													.setFocusableInTouchMode(true);
											mShopAddressEdit
													.requestFocus();
											mShopAddressEdit
													.setTypeface(Typeface.SERIF);

											mShopNameEdit
													.setEnabled(true);
											// Picking a shop unlocks the first row's item name, id
											// 501, so item entry can start.
											mDynamicItemNameText = (InstantAutoComplete) findViewById(501);
											mAmountRecivedEdit
													.setEnabled(true);
											mDynamicItemNameText
													.setFocusableInTouchMode(true);
											mDynamicItemNameText
													.setFocusable(true);
										}
									}

								}
							});

				}
			}

			// Hides the preloader once shops and items are loaded.
			preloaderStop1();

		}
	}

	public void preloaderStop1() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
		CommonMethods.prtMsg("preloaderStop1");
	}
	private void firstRouteValue(String string) {
		// commit writes the preference synchronously, so the saved route is in place when the next
		// screen reads it.
		SharedPreferences.Editor e = pref.edit();
		e.putString("return_route_value", string);
		e.commit();
		CommonMethods.prtMsg("value in first route value is::"+string);
	}
}
