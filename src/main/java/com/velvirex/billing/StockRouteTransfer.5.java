package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen for moving stock between routes. Item rows are built at runtime by addRow. Every row
 * reads and writes the same shared view fields, so each listener first finds the views of its own
 * row by id. Stock per item is kept in parallel string lists. A row's quantity is given back to
 * the stock when its quantity field gains focus and taken out again when the field loses focus.
 */
public class StockRouteTransfer extends Add {
	// Base ids of the views of a row; every new row takes the next id of each kind,
	// so the views of one row are found from each other by fixed offsets.
	int mSnoID = 0, mItemNameID = 500, mQuantityID = 1000, mPriceID = 1500,
			mOfferNameID = 2000, mOfferQuantityID = 2500, mCloseBtnID = 3000,
			mRowID = 1000, mItemID = 4000, mOfferID = 4500, mConversionId = 5000, newpos = 501,
			newquanpos = 0, mSnoValue = 0, table_count = 0;
	boolean mOfferHide = false;
	InstantAutoComplete from_route, to_route;
	EditText toemp_id;
	int width, height, widthfordrop;
	Button mSplitBut, mPrintBut;
	LinearLayout mDynamicItemsTextLayout, mAmountRecivedLayout;
	ImageView mDynamicCloseImg;
	/**
	 * These fields point at whichever row was touched last, and nothing keeps them on one row.
	 * Code that needs a particular row looks the views up by id first.
	 */
	TextView mDynamicSnoText, mDynamicPriceText, mVatEdit, mOtherTaxEdit,
			mPriceEdit, mNetAmountEdit;
	EditText mDynamicQuantityText, mDynamicQuantityTextforOffer, mDiscountEdit;
	AutoCompleteTextView mDynamicItemNameText,
			mDynamicItemNameTextforOffer,
			mDynamicConversionText,
			mDynamicConversionTextforOffer,
			mChildShopName;
	/**
	 * Running totals. Each is set to 0 before every summation pass, so its value only holds until
	 * the next pass.
	 */
	double mTotalPrice = 0, mVatTax = 0, mOtherTax = 0;
	/**
	 * mItemPos holds the item-name id of the active row, mQuantityPos its quantity id,
	 * mPriceTextPos its price id and mConvertedpos its conversion id. mDilogCancelPos holds the
	 * item-name id whose open dialog gets cancelled.
	 */
	int mItemPos, mQuantityPos, mDilogCancelPos, mPriceTextPos, mPricepos,
			mConvertedpos;
	AlertDialog alertDialog;
	/**
	 * Set by the close button to skip the next item dialog and the next quantity dialog once. Each
	 * flag is cleared when it is consumed.
	 */
	boolean closeBtnCheck = false, mMoveAlow = false;
	boolean closeBtnQuantityCheck = false;
	/**
	 * The mRefferecnce* lists are indexed alike, one entry per item. The mRemoved* lists are
	 * parallel to each other as well, and every removal must hit all of them at the same index.
	 */
	ArrayList mSnoDataList = new ArrayList(), mPriceList = new ArrayList(),
			mTaxid = new ArrayList(), mTaxValue = new ArrayList(),
			mRemovedItem = new ArrayList(), mRemovedPrice = new ArrayList(),
			RemovedQty = new ArrayList(),
			mRefferecncePrimeryQtyCheck = new ArrayList(),
			mCheckItem = new ArrayList(), mRemovedSecondaryPrice = new ArrayList(),
			RemovedSecondaryQty = new ArrayList(),
			mRefferecnceItem = new ArrayList(), mRefferecncePrice = new ArrayList(),
			mRefferecnceQty = new ArrayList(),
			mRefferecnceSecondaryPrice = new ArrayList(),
			mRefferecnceSecondaryQty = new ArrayList(),
			mRemovedItemforOffer = new ArrayList(),
			RemovedQtyforOffer = new ArrayList(), RemovedSecondaryQtyforOffer = new ArrayList();
	/**
	 * Working copies rebuilt from the reference lists, leaving out removed names. Their indexes
	 * follow the filtered order, not the reference order.
	 */
	List items, itemqty, price, conversion_factor, itemsforOffer,
			itemqtyforOffer,
			item_secondaryconversion, SecondaryitemqtyforOffer,
			item_primaryconversion;

	/**
	 * Units offered in the conversion drop-down of every row.
	 */
	List<String> priconversion = new ArrayList<String>();
	ArrayAdapter<String> retailernameadapter;
	ArrayAdapter adaptor;
	ArrayAdapter conversionadapter;
	String itemname;
	double cutrrentQty = 0;
	double oamt;
	double update_each_value;

	String mItemValue = "", qty, qty1;
	boolean childshop = false;
	int shopid;
	String[] rt = {};
	/**
	 * Counts focus gains on item-name fields since a quantity field last had focus. Two or more
	 * can reopen the quantity dialog.
	 */
	int preClick = 0;
	List<String> arraysecondaryqty = new ArrayList<String>(),
			arraysecondaryprice = new ArrayList<String>();
	ArrayList mRemovedPrimaryConversion = new ArrayList(),
			mRemovedSecondaryConversion = new ArrayList(),
			mRefferecnceQtyCheck = new ArrayList();
	/**
	 * Ids of the fields of a group. From a group's vat id, +1000 is other tax, +2000 is total
	 * price and +4000 is net amount.
	 */
	int mChildShopNameID = 20000, mChildAddressID = 21000, mChildVatEditID = 22000,
			mChildOtherTaxEditID = 23000, mChildTotalPriceEditID = 24000, mChildDiscountPriceEditID = 25000;

	LinearLayout mChildDynamicItemLayout;
	EditText mChildTotalPriceEdit, mChildDiscountPriceEdit, mChildAmountPaidEdit,
			mChildCurrentcreditEdit, mChildTotalcreditEdit, mChildNetamountEdit;
	EditText mChildVatEdit, mChildOtherTaxEdit;
	/**
	 * Holds a group's vat id, and then its total-price id after 2000 is added.
	 */
	int mRefferenceValue;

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
		} else if (width > 260 && width < 500) {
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
}
