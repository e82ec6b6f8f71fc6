package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.database.KeralaBillingdb;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Return entry screen, built as a table of rows created at run time. A row's views are found by
 * numeric ID, not held in lists. The mDynamic* fields point at whichever row was looked up last,
 * so every handler fetches the views it needs by ID before using them. Loops over rows leave those
 * fields on the last row they visited.
 */
public class ReturnScreen extends Add {

	// all fields related to the table
	/* dynamic views */
	String route_name, d_name;

	LinearLayout mDynamicItemsTextLayout, mAmountRecivedLayout;
	LinearLayout mDynamicItemsTextLayout1, mDynamicItemLayout;
	InstantAutoComplete mDynamicItemNameText;
	EditText mDynamicItemlotText;
	EditText mDynamicPriceText;
	AutoCompleteTextView mDynamicConversionText;
	EditText mDynamicItemtypeText;
	EditText mDynamicQuantityText;
	TextView mDynamicSnoText;
	ImageView mDynamicCloseImg;
	TextView mPriceEdit;
	TextView mNetAmountEdit;
	InstantAutoComplete mRouteEdit;
	InstantAutoComplete mShopNameEdit;
	EditText mDiscountEdit;
	Button mPrintBut;
	Button mSplitBut;
	double oamt;
	TextView mTotalCreditEdit;
	EditText mAmountPaidEdit;
	TextView mVatEdit;
	TextView mOtherTaxEdit;
	TextView mCurrentCreditEdit;
	int preClick = 0;

	boolean move = false;

	/**
	 * Per-row view IDs. Every counter goes up once per row, so row n gets sno n, name n+500,
	 * quantity n+1000, price n+1500, close n+3000, top layout n+4000, unit n+5000, grams n+6000,
	 * lot n+7000 and second layout n+10000. Row 1 is therefore 1, 501, 1001, 1501, 3001, 4001,
	 * 5001, 6001, 7001 and 10001. Handlers move between a row's views using the fixed differences
	 * between these bases (quantity = name + 500, unit = name + 4500, name = close - 2500 and so
	 * on), so changing one base means changing every such offset. IDs stay distinct for at most
	 * 500 rows; after that the sno IDs reach the name range.
	 */
	int mSnoID = 0, mItemNameID = 500, mQuantityID = 1000, mPriceID = 1500;
	int mOfferNameID = 2000, mOfferQuantityID = 2500, mCloseBtnID = 3000;
	int LotID = 7000, mItemtypeID = 6000;
	/**
	 * mRowID starts equal to the first quantity ID and moves with mQuantityID, so it always names
	 * the newest row's quantity field. Focusing that field appends the next row.
	 */
	int mRowID = 1000, mItemID = 4000;
	int mItem1ID = 10000, mOfferID = 4500, mConversionId = 5000;
	int height, width;
	/**
	 * 501 is the name field of row 1.
	 */
	int newpos = 501, newquanpos = 0;
	int mPriceEditPosition = 0;
	int mSnoValue = 0;
	int widthfordrop;
	int table_count = 0;
	int mPricepos, mPriceTextPos, mQuantityPos, mItemPos;
	int mDilogCancelPos, mConvertedpos;

	boolean mOfferHide = false, closeBtnCheck = false, closeBtnQuantityCheck = false;
	double mTotalPrice = 0.0;
	double mVatTax = 0.0, mOtherTax = 0.0;

	AlertDialog alertDialog;
	double cutrrentQty = 0.0;
	String[] routt = new String[0];
	/**
	 * Holds the sno IDs of the rows still shown, in display order, as strings. Each entry plus the
	 * offsets above gives that row's other views.
	 */
	ArrayList mSnoDataList = new ArrayList<String>();
	ArrayList mPriceList = new ArrayList<String>();
	/**
	 * mTaxid and mTaxValue are parallel. An entry "vat" + item name or "other" + item name in
	 * mTaxid pairs with a percentage at the same index in mTaxValue. Matching ignores case.
	 */
	ArrayList mTaxid = new ArrayList<String>();
	ArrayList mTaxValue = new ArrayList<String>();

	/**
	 * The mRemoved* lists hold items taken out of the choice lists because some row already names
	 * them. They are parallel to each other, just as items, price, item_primaryconversion and
	 * item_secondaryconversion are. Every add or remove must touch all four lists at the same
	 * index, or names and prices drift apart.
	 */
	ArrayList mRemovedItem = new ArrayList<String>();
	ArrayList mRemovedPrice = new ArrayList<String>();
	List<String> priconversion = new ArrayList<String>();
	double update_each_value;
	String[] rt = new String[0];

	ArrayAdapter adaptor;
	List items, price, itemqty, item_primaryconversion,
			item_secondaryconversion;
	String itemname, itemnametype, conversionvalue;
	KeralaBillingdb db;
	ArrayAdapter conversionadapter;
	ArrayList mRemovedPrimaryConversion = new ArrayList<String>();
	ArrayList mRemovedSecondaryConversion = new ArrayList<String>();

	/* create new row in dynamic table */
	public void addRow() {

		// Every counter advances before any view is created, so all views of the new row share the
		// same row number n.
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

		// The total loops walk this list, so a row counts from here on.
		mSnoDataList.add(String.valueOf(mSnoID));

		ScrollView scroll = (ScrollView) findViewById(R.id.r_scroll);
		ViewTreeObserver vto = scroll.getViewTreeObserver();
		vto.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				// While a finger is down on the scroll view, any scroll moves focus to the
				// discount field and off whichever row field had it.
				if (move) {
					mDiscountEdit.requestFocus();
				}
			}
		});

		// Returns false so the scroll view still receives the touch and scrolls. Every touch hides
		// the soft keyboard, using the window of whatever quantity field mDynamicQuantityText
		// points at then.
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
		// mSnoValue is the visible serial and is separate from mSnoID. After a delete the serials
		// are renumbered 1..n while the IDs keep growing.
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
		// The drop-down is 90% of widthfordrop; 720 gives 648.
		mDynamicItemNameText.setDropDownWidth((widthfordrop * 90) / 100);

		// Dynamic item Lot number creation --starts here--
		mDynamicItemlotText = new EditText(ReturnScreen.this);
		mDynamicItemlotText.setTextColor(Color.BLACK);
		mDynamicItemlotText.setBackgroundResource(R.drawable.image_border);
		mDynamicItemlotText.setHint("Lot");
		mDynamicItemlotText.setPadding(3, 0, 0, 0);
		mDynamicItemlotText.setId(LotID);
		mDynamicItemlotText.setInputType(InputType.TYPE_CLASS_TEXT);
		// Lot, quantity, price and unit start unfocusable. Picking an item from the name list is
		// what enables them, so a row takes no numbers before it has an item.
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

		mDynamicItemtypeText = new EditText(ReturnScreen.this);
		mDynamicItemtypeText.setTextColor(Color.BLACK);
		mDynamicItemtypeText.setBackgroundResource(R.drawable.image_border);
		mDynamicItemtypeText.setHint("g");
		mDynamicItemtypeText.setPadding(3, 0, 0, 0);
		mDynamicItemtypeText.setId(mItemtypeID);
		mDynamicItemtypeText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
		mDynamicItemtypeText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
		// INVISIBLE rather than GONE keeps this field's space, so the lot field beside it stays in
		// place. Only price-pack item types make it visible.
		mDynamicItemtypeText.setVisibility(View.INVISIBLE);
		// Dynamic Quantity field creation --ends here--
		mDynamicConversionText = new InstantAutoComplete(ReturnScreen.this);
		mDynamicConversionText.setTextColor(Color.BLACK);
		mDynamicConversionText
				.setBackgroundResource(R.drawable.image_border);
		mDynamicConversionText.setText("KG");
		mDynamicConversionText.setPadding(3, 0, 0, 0);
		mDynamicConversionText.setId(mConversionId);
		mDynamicConversionText.setInputType(InputType.TYPE_CLASS_TEXT);
		mDynamicConversionText.setFocusableInTouchMode(false);
		mDynamicConversionText.setFocusable(false);
		// The unit was just set to KG, so this test is false at creation and quantity accepts
		// decimals and a sign. EA rows are held to whole numbers later, by the watchers.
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
		// Column widths are integer percentages of the screen width: 8 serial, 35 name, 12 unit,
		// 12 quantity, 23 price, and 8 close plus a 1% margin, which is 99% before the 3-pixel
		// margins. At width 720 that gives 57, 252, 86, 86, 165 and 57.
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
		// The grams field is indented by 35% of the width, and the lot field follows it on the
		// second line.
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
		mDynamicItemsTextLayout.addView(mDynamicQuantityText); // Adding
		// quantity
		// in table
		mDynamicItemsTextLayout.addView(mDynamicPriceText); // Adding Price in
		// table
		mDynamicItemsTextLayout.addView(mDynamicCloseImg); // Adding delete in
		// table

		mDynamicItemsTextLayout1.addView(mDynamicItemtypeText);
		mDynamicItemsTextLayout1.addView(mDynamicItemlotText);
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
		// 499 and 12 at 260 or below.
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
		} else if (width > 260 && width < 500) {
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
		conversionadapter = new ArrayAdapter(ReturnScreen.this,
				android.R.layout.simple_spinner_item, priconversion);

		mDynamicConversionText.setAdapter(conversionadapter);
		adaptor = new ArrayAdapter(ReturnScreen.this, R.layout.dropdown,
				R.id.textAutoComplete1, items);
		mDynamicItemNameText.setAdapter(adaptor);

		mDynamicItemNameText.setTextColor(Color.BLACK);
		mDynamicItemNameText.setTextColor(Color.BLACK);

		// Rebuilds the adapter from the current items list on every touch, because that list
		// changes as other rows take names or give them back. Returns false so normal touch
		// handling still runs.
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

		// Touching the lot field lets quantity take focus only when it already holds a value. An
		// empty quantity is made unfocusable again.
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
				// Points back at the row whose name last had focus. mItemPos is that name ID, and
				// quantity, price, unit and lot sit 500, 1000, 4500 and 6500 above it.
				mDynamicQuantityText = (EditText) findViewById(mItemPos + 500);
				mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
				mDynamicPriceText = (EditText) findViewById(mItemPos + 1000);
				mDynamicItemlotText = (EditText) findViewById(mItemPos + 6500);
				// Any lot change clears the discount, so the discount has to be entered again.
				mDiscountEdit.setText("");

				if (mDynamicPriceText.getText().toString().length() == 0) {
					Toast.makeText(getApplicationContext(),
							"Please enter the Price", Toast.LENGTH_SHORT)
							.show();
					mDynamicPriceText.requestFocus();
				}

			}
		});

		mDynamicItemNameText.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, View view,
									final int position, long id) {

				CommonMethods.prtMsg("routttt:::"
						+ Arrays.asList(routt).toString() + route_name
						+ Arrays.asList(rt).toString() + d_name);

				// An item can be picked only after the route and the second header value match
				// entries in routt and rt. Otherwise the name in row 1 (ID 501) is cleared,
				// whichever row was used. The dialog then sends focus to the route field if it is
				// empty, else to the shop field.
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
					// Fills itemnametype and conversionvalue. conversionvalue must hold a number
					// for every item type, since it is parsed before the type is checked.
					queryinputtype(itemname);
					String ItemCategory = itemnametype;
					double conversion_value = Double
							.parseDouble(conversionvalue);
					CommonMethods.prtMsg("item type::::check::::::::::::::::"
							+ itemnametype);
					CommonMethods.prtMsg("conversionvalue::::check::::::::::::::::"
							+ conversionvalue);
					// Price-pack types leave the grams field empty and visible for entry. Other
					// types fill it with conversion × 1000, so a conversion of 0.5 shows 500.0.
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

					// Quantity ends up focusable whatever the checks above decided, because it is
					// fetched again and enabled just before focus moves to it.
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

			// Looks up the item's type and conversion in ECPLReturndetails by stock_item, passing
			// the name as a bound argument. When several rows match, the last one read wins. When
			// none match, both fields keep the values from the previous lookup. The database is
			// closed after each lookup.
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

		mDynamicConversionText
				.setOnFocusChangeListener(new AutoCompleteTextView.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						mDynamicConversionText.setEnabled(true);

						if (hasFocus) {

							// Focusing a unit field points the row fields at its row (name -4500,
							// quantity -4000, price -3500) and empties the unit so a fresh choice
							// can be made. mConvertedpos keeps this ID for the unit watcher and
							// the click handler.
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

		mDynamicItemNameText
				.setOnFocusChangeListener(new OnFocusChangeListener() {

					public void onFocusChange(View v, boolean hasFocus) {

						if (hasFocus) {
							// preClick counts how many times a name field has gained focus since a
							// quantity field last had focus; that is where it is reset.
							preClick++;
							CommonMethods.prtMsg("value::::::" + preClick + "id::::" + v.getId());
							// When the quantity awaiting entry belongs to this row, or from the
							// second name focus on, the rows are scanned for an empty quantity.
							// The scan leaves out the last entry of mSnoDataList. newquanpos ends
							// on the last empty quantity found, and the quantity dialog opens for
							// it.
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
							// mItemPos now holds this row's name ID, and other handlers derive the
							// row's fields from it.
							mItemPos = v.getId();
							mDynamicSnoText = (TextView) findViewById(v.getId() - 500);
							mDynamicItemNameText = (InstantAutoComplete) findViewById(v
									.getId());
							mDynamicQuantityText = (EditText) findViewById(v
									.getId() + 500);
							// mDilogCancelPos is the name ID of the row whose quantity dialog was
							// opened. Returning to that name closes the dialog.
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
							// Every name already entered in a row is taken out of the choice
							// lists, together with its price and conversions, so one item cannot
							// be chosen in two rows.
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
							// Gives this row's own name back to the choice lists, so its drop-down
							// still offers it.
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

							// Leaving a name field whose text is not an available item opens the
							// item dialog. This does not happen on the newest row, or once right
							// after a close click, where closeBtnCheck absorbs the focus change
							// the click causes.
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

		// Only empty text, KG or EA (in any case) is kept. One character, or more than two, is
		// cleared as it is typed; any other two-letter text is cleared afterwards. Clearing runs
		// the watcher again with empty text, which passes, so it stops there. Exceptions are
		// ignored.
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

		mDynamicPriceText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Records the ID on both gain and loss of focus. The price watcher uses it to
				// point the fields back when it finishes.
				mPriceEditPosition = v.getId();
			}
		});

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
					// With exactly two rows counted, the split button is hidden and the main
					// button reads Print.
					if (table_count == 2) {
						mSplitBut.setVisibility(View.GONE);
						mPrintBut.setText("Print");
					}

					mDynamicQuantityText = (EditText) findViewById(v.getId());
					// From a quantity ID, the name is -500, the price +500 and the unit +4000.
					mItemPos = v.getId() - 500;
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v
							.getId() - 500);

					// Gives this row's item back to the choice lists while its quantity is edited.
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
					mPriceTextPos = v.getId() + 500;
					mQuantityPos = v.getId();
					// The dialog-cancel position is this row's name ID.
					mDilogCancelPos = mQuantityPos - 500;

					// Focusing the newest row's quantity appends a row, so there is always an
					// empty row at the end of the table.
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
					if (cutrrentQty < 0) {
						newquanpos = v.getId();
						CommonMethods.prtMsg("cal3");
						openDialogforQantity();
						CommonMethods.prtMsg("ttt");
					} else {
						if (!(mDynamicQuantityText.getText().toString()
								.length() > 0)) {
							CommonMethods.prtMsg("hhhh");
							mQuantityPos = v.getId();
							newquanpos = v.getId();
							CommonMethods.prtMsg("ooooooooo");
							mDilogCancelPos = mQuantityPos - 500;
							mOfferHide = false;
							// An empty quantity opens the quantity dialog when it loses focus,
							// unless the loss came from a close click. closeBtnQuantityCheck
							// absorbs exactly one such loss.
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
							// mOfferHide records that the row just left had a quantity; the name
							// focus handler reads it.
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

		mDynamicQuantityText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Works on the field at mQuantityPos, which is set when a quantity gains focus.
				// Price is at mPriceTextPos (+500) and unit at +4000.
				mDynamicPriceText = (EditText) findViewById(mPriceTextPos);
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos - 500);
				mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
				mDynamicConversionText = (AutoCompleteTextView) findViewById(mQuantityPos + 4000);
				// EA quantities must be whole numbers, so a value with a dot is replaced by 0.
				// Setting "0" runs this watcher again, where a lone 0 is rejected below. The field
				// therefore ends up empty and shows the Type a Valid Number message.
				if((mDynamicConversionText.getText().toString()).equalsIgnoreCase("EA") && (mDynamicQuantityText.getText().toString()).contains(".")){
					mDynamicQuantityText.getText().clear();
					mDynamicQuantityText.requestFocus();
					mDynamicQuantityText.setText("0");
				}
				if (String.valueOf(s).length() > 0) {
					if (String.valueOf(s).length() >= 1) {

						// A lone -, 0 or + is not a quantity and is cleared. A leading dot becomes
						// "0." with the cursor after the dot, and that text passes the checks when
						// the watcher runs again for it.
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
							// Totals are rebuilt from every row in mSnoDataList, not updated step
							// by step. A row counts only when both price and quantity are filled.
							// The line amount is price × quantity. VAT and other tax add
							// percentage × unit price / 100 for each matching mTaxid entry, so tax
							// does not grow with quantity. Price 40, quantity 3 and VAT 5 give a
							// line of 120.00 and VAT of 2.00.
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

							// The total field is written only when some row counted. When none
							// did, it keeps its previous text, and the net step below reads that.
							for (int j = 0; j < mPriceList.size(); j++) {
								mTotalPrice = mTotalPrice
										+ Double.parseDouble(String
										.valueOf(mPriceList.get(j)));
								mPriceEdit.setText(String.format("%.2f",
										mTotalPrice));
							}

							if (mPriceEdit.getText().toString().length() > 0) {
								// Net = total + VAT + other tax - discount, and the total field is
								// then rewritten to include the taxes. Total 120, VAT 2, other 0
								// and discount 10 give a net of 112.00 and a total of 122.00.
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

					// Runs after the branch above on every non-empty quantity change and rebuilds
					// the same totals from scratch. What this pass writes is what stays on screen.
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
				// Any quantity edit re-enables discount and amount paid, hides the amount-received
				// row and clears the discount. A discount therefore has to be entered once the
				// quantities are final.
				mDiscountEdit.setEnabled(true);
				mAmountPaidEdit.setEnabled(true);
				mAmountRecivedLayout.setVisibility(View.GONE);

				mDynamicPriceText.setFocusableInTouchMode(true);
				mDynamicPriceText.setFocusable(true);
				mDiscountEdit.setText("");
			}
		});

		update_each_value = 0.0;
		mDynamicConversionText
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						// Picking a unit sends focus to the row's quantity. For EA it replaces a
						// fractional quantity, the same way the quantity watcher does.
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
					// A lone -, 0, +, . or = is rejected and the field is cleared.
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
							// A discount larger than the total plus taxes is dropped rather than
							// left to produce a negative net.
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
				// This pass runs on every price change, after the branches above, and overwrites
				// what they wrote. The total field ends as the plain sum of price × quantity, and
				// net as that sum plus the tax totals, with no discount. Rows 40 × 3 and 25 × 2
				// with VAT 2.00 end as a total of 170.00 and a net of 172.00.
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

				// Leaves the fields on the price field that has focus and on its quantity, 500
				// below it.
				mDynamicPriceText = (EditText) findViewById(mPriceEditPosition);
				mDynamicQuantityText = (EditText) findViewById(mPriceEditPosition - 500);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				mDiscountEdit.setText("");
			}
		});

		// Deleting rows when the close button is clicked starts here ------
		mDynamicCloseImg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// closeBtnCheck and closeBtnQuantityCheck are set first, so the focus loss this
				// click causes on a name or quantity field does not open the item or quantity
				// dialog.
				table_count--;
				mRowID = mQuantityID;
				closeBtnCheck = true;
				closeBtnQuantityCheck = true;

				// The newest row is never removed; its close button only clears the name.
				if (v.getId() == mCloseBtnID) {
					closeBtnCheck = false;
					closeBtnQuantityCheck = false;
					mDynamicItemNameText = (InstantAutoComplete) findViewById(v
							.getId() - 2500);
					mDynamicItemNameText.setText("");

				} else {
					// From a close ID, the top layout is +1000, the second layout +7000, the name
					// -2500, the quantity -2000 and the serial -3000.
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

					// Gives the row's item back to the choice lists, touching all four lists at
					// the same index.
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
					// Rows are hidden, not removed, so their IDs stay taken and the counters never
					// hand them out again.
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
					// Drops the row from mSnoDataList and renumbers the shown serials 1..n, so
					// deleting row 2 of 4 leaves 1, 2, 3. mSnoValue ends at the number of rows
					// left, and the next row continues from there.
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
					mPriceList = new ArrayList<String>();
					mTotalPrice = 0.0;
					mVatTax = 0.0;
					mOtherTax = 0.0;
					// The last entry of mSnoDataList is left out of this pass.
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
					// Only the trailing row is left, so the totals reset. Total credit shows oamt
					// to two places, current credit is 0, the button reads Submit and the
					// amount-received row comes back.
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
				// With two rows counted, the split button is hidden.
				if (mSnoDataList.size() == 2) {
					mSplitBut.setVisibility(View.GONE);
				}
				mDiscountEdit.setText("");
				// Focus ends on the newest row's name field.
				mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemNameID);
				mDynamicQuantityText = (EditText) findViewById(mQuantityID);
				mDynamicItemNameText.requestFocus();

			}
		});
		// Deleting rows when the close button is clicked ends here ------
	}
}
