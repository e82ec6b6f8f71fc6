package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.Context;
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
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Stock transfer invoice screen. Each row has a serial, item, quantity, unit (KG or EA), price and
 * close button. Prices, taxes, totals and remaining stock are recomputed on every focus change and
 * quantity edit.
 */
public class StockTransferInvoice extends Add {

	public static TextView mPriceEdit, mVatEdit, mNetAmountEdit, mTotalCreditEdit, mOtherTaxEdit;
	TextView mDynamicSnoText, mCurrentCreditEdit, mDynamicPriceText;
	Button mPrintBut, mSplitBut;

	InstantAutoComplete  mDynamicItemNameText,  mDynamicConversionText, mDynamicItemNameTextforOffer, mDynamicConversionTextforOffer;
	EditText  mDynamicQuantityText, mAmountPaidEdit, mDiscountEdit, mDynamicQuantityTextforOffer;
	ImageView  mDynamicCloseImg;
	LinearLayout mDynamicItemLayout, mDynamicItemsTextLayout, mAmountRecivedLayout;

	/**
	 * These untyped lists hold String values and stay index-aligned with items: price, quantity,
	 * and the secondary price and quantity at the same index.
	 */
	List items, price, itemqty, itemsforOffer, itemqtyforOffer, SecondaryitemqtyforOffer;
	List conversion_factor, item_primaryconversion, item_secondaryconversion;
	String itemname;
	int width, height, widthfordrop, mPricepos;
	double oamt, update_each_value;
	boolean move = false;

	/**
	 * Each row's views take their IDs from these bases plus the row counter, so any view of a row
	 * can be found from another by a fixed offset: serial n, name 500+n, quantity 1000+n, price
	 * 1500+n, close 3000+n, row layout 4000+n, conversion 5000+n. For row 3 the IDs are 3, 503,
	 * 1003, 1503, 3003, 4003 and 5003. The handlers below hard-code the gaps (name +500 is
	 * quantity, conversion −4000 is quantity, close −2500 is name), so changing one base means
	 * changing every offset. The kinds stay apart only while the counter stays below 500.
	 */
	int mSnoID = 0, mItemNameID = 500, mOfferNameID = 2000, mOfferQuantityID = 2500, mQuantityID = 1000, mRowID = 1000, mPriceID = 1500, mCloseBtnID = 3000, mItemID = 4000, mOfferID = 4500, mConversionId = 5000;
	int newpos  = 501;
	int newquanpos = 0;

	int mSnoValue = 0, table_count = 0;
	boolean mOfferHide = false;
	double mTotalPrice = 0, mVatTax = 0, mOtherTax = 0;
	boolean closeBtnCheck = false, closeBtnQuantityCheck = false;
	double cutrrentQty = 0;
	ArrayList mCheckItem = new ArrayList();

	ArrayList mSnoDataList = new ArrayList(), mPriceList = new ArrayList(), mTaxid = new ArrayList();
	ArrayList mTaxValue = new ArrayList(), mRemovedItem = new ArrayList(), mRemovedPrice = new ArrayList();
	ArrayList RemovedQty = new ArrayList(), mRemovedSecondaryPrice = new ArrayList(), RemovedSecondaryQty = new ArrayList();

	/**
	 * The reference lists are index-aligned per item and hold the remaining stock. The two Check
	 * lists hold the starting amounts that the baseline at 1191 and 1310 subtracts from.
	 */
	ArrayList mRefferecnceItem = new ArrayList(), mRefferecncePrice = new ArrayList(), mRefferecnceQty = new ArrayList();
	ArrayList mRefferecnceQtyCheck = new ArrayList();
	ArrayList mRefferecncePrimeryQtyCheck = new ArrayList();
	ArrayList mRefferecnceSecondaryPrice = new ArrayList(), mRefferecnceSecondaryQty = new ArrayList();

	ArrayList mRemovedItemforOffer = new ArrayList(), RemovedQtyforOffer = new ArrayList(), RemovedSecondaryQtyforOffer = new ArrayList();

	List <String> priconversion = new ArrayList<String>();
	AlertDialog alertDialog;
	int mItemPos, mPriceTextPos, mQuantityPos, mDilogCancelPos, mConvertedpos;
	ArrayAdapter adaptor, conversionadapter;
	int preClick = 0;
	List <String> arraysecondaryqty = new ArrayList<String>();
	List <String> arraysecondaryprice = new ArrayList<String>();

	ArrayList mRemovedPrimaryConversion = new ArrayList(), mRemovedSecondaryConversion = new ArrayList();
	String mItemValue = "";
	String qty= "";
	String qty1= "";

	/**
	 * Full-precision per-row products and taxes, summed before rounding so the totals round once.
	 */
	ArrayList mTotalPriceWithoutRound = new ArrayList(), mTotalVatTaxWithoutRound = new ArrayList(), mTotalOtherTaxWithoutRound = new ArrayList();
	boolean mMoveAlow = false;

	ArrayList mSnoDataListforOffer = new ArrayList();
	int openqty = 0;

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
		} else if (width > 260 && width < 500) {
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

}
