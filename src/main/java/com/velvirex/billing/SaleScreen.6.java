package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen that builds offer rows at runtime. Each row is a horizontal layout, and its views get IDs
 * from parallel counters. For row n, counting from 1, the IDs are: serial 10000+n, name 10500+n,
 * quantity 11000+n, price 11500+n, close 13000+n, row layout 14000+n, unit 15000+n. Every handler
 * reaches a row's other views by adding or subtracting these gaps. The bases must therefore keep
 * their spacing and must not meet any other ID that findViewById could return. Example: row 3 has
 * name 10503, quantity 11003 and unit 15003.
 */
public class SaleScreen extends Add {

	ArrayAdapter adaptorforOffer;
	AlertDialog alertDialog;
	List conversion_factor;
	ArrayAdapter conversionadapterforOffer;
	String d_name;
	int height;
	List item_primaryconversion;
	List item_secondaryconversion;
	String itemname;
	List itemqty;
	List items;
	EditText mAmountPaidEdit;
	LinearLayout mAmountRecivedLayout;
	int mConvertedpos;
	int mDilogCancelPosforOffer;
	EditText mDiscountEdit;
	InstantAutoComplete mDynamicConversionText;
	InstantAutoComplete mDynamicItemNameText;
	LinearLayout mDynamicOfferItemLayout;
	EditText mDynamicQuantityText;
	int mPriceTextPosforOffer;
	int mPriceposforOffer;
	Button mPrintBut;
	InstantAutoComplete mRouteEdit;
	InstantAutoComplete mShopNameEdit;
	Button mSplitBut;
	List price;
	String qty;
	String qty1;
	String route_name;
	double update_each_value;
	int width;
	int widthfordrop;
	boolean move = false;
	boolean alert = false;
	int newquanpos = 0;
	boolean mOfferHide = false;
	boolean closeBtnCheckforOffer = false;
	boolean closeBtnQuantityCheckforOffer = false;
	double cutrrentQty = 0.0;
	double cutrrentQtyforOffer = 0.0;
	String[] routt = new String[0];
	
	/**
	 * Serial IDs of further rows, with the same +500 / +1000 / +5000 offsets. Their quantities are
	 * counted together with the offer rows when the remaining stock is worked out.
	 */
	ArrayList mSnoDataList = new ArrayList();
	
	ArrayList mRemovedItem = new ArrayList();
	
	ArrayList RemovedQty = new ArrayList();
	ArrayList mRefferecnceQtyCheck = new ArrayList();
	ArrayList mRefferecncePrimeryQtyCheck=new ArrayList();
	ArrayList mRemovedSecondaryPrice = new ArrayList();
	ArrayList RemovedSecondaryQty = new ArrayList();
	/**
	 * The reference lists line up by index with each other and with conversion_factor. The lookups
	 * below find the name at index u and read factor u.
	 */
	ArrayList mRefferecnceItem = new ArrayList();
	ArrayList mRefferecncePrice = new ArrayList();
	ArrayList mRefferecnceQty = new ArrayList();
	ArrayList mRefferecnceSecondaryPrice = new ArrayList();
	ArrayList mRefferecnceSecondaryQty = new ArrayList();
	/**
	 * The five removed-for-offer lists, together with mRemovedPrimaryConversion and
	 * mRemovedSecondaryConversion, are parallel. Index j names the same item in all of them, so an
	 * item put back must be removed at the same j from all seven.
	 */
	ArrayList mRemovedItemforOffer = new ArrayList();
	ArrayList mRemovedPriceforOffer = new ArrayList();
	ArrayList RemovedQtyforOffer = new ArrayList();
	ArrayList mRemovedSecondaryPriceforOffer = new ArrayList();

	ArrayList RemovedSecondaryQtyforOffer=new ArrayList();
	
	List<String> priconversion = new ArrayList<String>();
	String[] rt = {};
	int preClickOffer = 0;
	List<String> arraysecondaryqty=new ArrayList<String>();
	List<String> arraysecondaryprice=new ArrayList<String>();
	ArrayList mRemovedPrimaryConversion = new ArrayList();
	ArrayList mRemovedSecondaryConversion=new ArrayList();
	

	String mItemValue="";
	/**
	 * Each counter starts one below the first row's ID, because newrow increments before use. The
	 * first row therefore gets 10001, 10501, 11001 and so on.
	 */
	int mSnoIDforOffer = 10000;
	int mItemNameIDforOffer = 10500;
	int mQuantityIDforOffer = 11000;
	int mPriceIDforOffer = 11500;
	int mOfferNameIDforOffer = 12000;
	int mOfferQuantityIDforOffer = 12500;
	int mCloseBtnIDforOffer = 13000;
	/**
	 * Starts equal to mQuantityIDforOffer and advances with it in newrow, so it names the quantity
	 * field of the newest row.
	 */
	int mRowIDforOffer = 11000;
	int mItemIDforOffer = 14000;
	int mOfferIDforOffer = 14500;
	int mConversionIdforOffer=15000;
	/**
	 * Preset to the name ID of the first row (10500 + 1).
	 */
	int newposforOffer = 10501;
	int newquanposforOffer = 10000;
	int mSnoValueforOffer = 0;

	/**
	 * Goes up by one in newrow and down by one on each close click.
	 */
	int table_countforOffer = 10000;
	/**
	 * The mDynamic...forOffer view fields are shared by all rows and point at whichever row was
	 * last looked up. Handlers fetch them again by ID before use. The summing loops leave them on
	 * some other row, so read them only after looking them up again.
	 */
	TextView mDynamicSnoTextforOffer;

	InstantAutoComplete mDynamicItemNameTextforOffer;
	List itemsforOffer, priceforOffer,SecondarypriceforOffer;
	List itemqtyforOffer;
	List SecondaryitemqtyforOffer;
	EditText mDynamicQuantityTextforOffer;
	InstantAutoComplete mDynamicConversionTextforOffer;
	TextView mDynamicPriceTextforOffer;
	ImageView mDynamicCloseImgforOffer;
	LinearLayout mDynamicItemsTextLayoutforOffer;
	int mItemPosforOffer;
	int mQuantityPosforOffer;
	/**
	 * Serial IDs of the live offer rows, as strings, in screen order. Add 500 for the name, 1000
	 * for the quantity and 5000 for the unit. Loops bounded by size() - 1 leave out the newest
	 * entry.
	 */
	ArrayList mSnoDataListforOffer = new ArrayList();
	int openqty = 0;
	int openqtyforofffer = 0;
	
	/**
	 * Appends one offer row. It advances every ID counter, rebuilds the offer item lists from the
	 * reference lists while skipping names held in mRemovedItemforOffer, creates the views and
	 * attaches the listeners. The listeners sit on this row's views but act on whatever row the
	 * saved positions point at.
	 */
	public void newrow() {

		table_countforOffer++;
		mSnoIDforOffer++;
		mItemNameIDforOffer++;
		mQuantityIDforOffer++;
		mPriceIDforOffer++;
		mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityIDforOffer);
		mOfferNameIDforOffer++;
		mOfferQuantityIDforOffer++;
		mCloseBtnIDforOffer++;
		mRowIDforOffer++;
		mSnoValueforOffer++;
		mItemIDforOffer++;
		mOfferIDforOffer++;
		mConversionIdforOffer++;
		
		
		
		// Only the serial ID is stored; every other view of the row is found from it by offset.
		mSnoDataListforOffer.add(String.valueOf(mSnoIDforOffer));

		// The offer lists are replaced, not cleared, and filled in step. Index i in priceforOffer,
		// itemqtyforOffer, SecondarypriceforOffer and arraysecondaryqty belongs to
		// itemsforOffer.get(i).
		itemsforOffer = new ArrayList();
		

		priceforOffer = new ArrayList();
		itemqtyforOffer = new ArrayList();
		SecondarypriceforOffer=new ArrayList();
		arraysecondaryqty=new ArrayList();
		
		
		for (int x = 0; x < mRefferecnceItem.size(); x++) {
			if (!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem
					.get(x)))) {
				itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
				priceforOffer
						.add(String.valueOf(mRefferecncePrice.get(x)));
				itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
				SecondarypriceforOffer.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
				arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
				

			}
		}
		mDynamicItemsTextLayoutforOffer = new LinearLayout(this);
		mDynamicItemsTextLayoutforOffer.setOrientation(LinearLayout.HORIZONTAL);
		mDynamicItemsTextLayoutforOffer.setId(mItemIDforOffer);

		mDynamicSnoTextforOffer = new TextView(this);
		mDynamicSnoTextforOffer.setTextColor(Color.BLACK);
		mDynamicSnoTextforOffer.setBackgroundResource(R.drawable.image_border);
		mDynamicSnoTextforOffer.setGravity(Gravity.CENTER);
		mDynamicSnoTextforOffer.setText(String.valueOf(mSnoValueforOffer));
		mDynamicSnoTextforOffer.setPadding(3, 0, 0, 0);
		mDynamicSnoTextforOffer.setId(mSnoIDforOffer);

		mDynamicItemNameTextforOffer = new InstantAutoComplete(this);
		mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
		mDynamicItemNameTextforOffer.setBackgroundResource(R.drawable.image_border);
		mDynamicItemNameTextforOffer.setPadding(3, 0, 0, 0);
		mDynamicItemNameTextforOffer.setHint("Name");
		mDynamicItemNameTextforOffer.setId(mItemNameIDforOffer);
		mDynamicItemNameTextforOffer.setDropDownWidth(widthfordrop*90/100);

		mDynamicQuantityTextforOffer = new EditText(this);
		mDynamicQuantityTextforOffer.setTextColor(Color.BLACK);
		mDynamicQuantityTextforOffer.setBackgroundResource(R.drawable.image_border);
		mDynamicQuantityTextforOffer.setHint("Qty");
		mDynamicQuantityTextforOffer.setPadding(3, 0, 0, 0);
		mDynamicQuantityTextforOffer.setId(mQuantityIDforOffer);
		mDynamicQuantityTextforOffer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// The quantity starts locked. A valid name pick in the item click listener unlocks it, so
		// no quantity can be typed before a name is chosen.
		mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
		mDynamicQuantityTextforOffer.setFocusable(false);
		
		mDynamicConversionTextforOffer=new InstantAutoComplete(this);
		mDynamicConversionTextforOffer.setTextColor(Color.BLACK);
		mDynamicConversionTextforOffer.setBackgroundResource(R.drawable.image_border);
		// Default unit. The unit watcher keeps only "KG", "EA" or empty text.
		mDynamicConversionTextforOffer.setText("KG");
		mDynamicConversionTextforOffer.setPadding(3, 0, 0, 0);
		mDynamicConversionTextforOffer.setId(mConversionIdforOffer);
		// The unit stays locked until a name pick, or until the quantity field gains focus and
		// enables it.
		mDynamicConversionTextforOffer.setFocusableInTouchMode(false);
		mDynamicConversionTextforOffer.setFocusable(false);

		mDynamicPriceTextforOffer = new TextView(this);
		mDynamicPriceTextforOffer.setTextColor(Color.BLACK);
		mDynamicPriceTextforOffer.setBackgroundResource(R.drawable.image_border);
		mDynamicPriceTextforOffer.setGravity(Gravity.CENTER);
		mDynamicPriceTextforOffer.setHint("Price");
		mDynamicPriceTextforOffer.setId(mPriceIDforOffer);
		
		
		// On release the unit field is focused and emptied, so a unit has to be picked again from
		// the list that the focus listener opens. Returning true consumes the release.
		mDynamicConversionTextforOffer.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				 
		        if(event.getAction() == MotionEvent.ACTION_UP) {
		        	
		        	mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId());
					mDynamicConversionTextforOffer.requestFocus();
					mDynamicConversionTextforOffer.setText("");
		        	
		            return true; 
		        }
		        return false;
		    
		}
		});


		ImageView mDynamicOfferImgforOffer = new ImageView(this);
		mDynamicOfferImgforOffer.setImageResource(R.drawable.offer);

		mDynamicCloseImgforOffer = new ImageView(this);
		mDynamicCloseImgforOffer.setImageResource(R.drawable.close);
		mDynamicCloseImgforOffer.setId(mCloseBtnIDforOffer);

		LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams.topMargin = 2;
		ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		mDynamicItemsTextLayoutforOffer.setLayoutParams(ShopAddressLayoutParams);

		LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Sizes are shares of the screen, truncated by integer division. Example: at width 720 the
		// serial is 57 px (720*8/100 = 57), name 396, quantity 86, unit 86 and close 57 with a 7
		// px margin. Adding the 3 px margins gives 701 px, which fits on one line.
		DynamicOfferImgParams.width = (width * 8) / 100;
		DynamicOfferImgParams.height = (height * 8) / 100;
		DynamicOfferImgParams.gravity = Gravity.CENTER;
		mDynamicOfferImgforOffer.setLayoutParams(DynamicOfferImgParams);

		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemSnoParams.width = (width * 8) / 100;
		ItemSnoParams.height = (height * 8) / 100;
		ItemSnoParams.leftMargin = 3;
		ItemSnoParams.gravity = Gravity.CENTER;
		mDynamicSnoTextforOffer.setLayoutParams(ItemSnoParams);

		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = (width * 55) / 100;
		ItemNameParams.height = (height * 8) / 100;
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mDynamicItemNameTextforOffer.setLayoutParams(ItemNameParams);

		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = (width * 12) / 100;
		ItemquantityParams.height = (height * 8) / 100;
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mDynamicQuantityTextforOffer.setLayoutParams(ItemquantityParams);
		
		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemconParams.width = (width * 12) / 100;
		ItemconParams.height = (height * 8) / 100;
		ItemconParams.leftMargin = 3;
		ItemconParams.gravity = Gravity.CENTER;
		mDynamicConversionTextforOffer.setLayoutParams(ItemconParams);

		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = (width * 23) / 100;
		ItemPriceParams.height = (height * 8) / 100;
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mDynamicPriceTextforOffer.setLayoutParams(ItemPriceParams);

		LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ItemCloseParams.width = (width * 8) / 100;
		ItemCloseParams.height = (height * 8) / 100;
		ItemCloseParams.leftMargin = (width * 1) / 100;
		ItemCloseParams.gravity = Gravity.CENTER;
		mDynamicCloseImgforOffer.setLayoutParams(ItemCloseParams);

		mDynamicItemsTextLayoutforOffer.addView(mDynamicSnoTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicItemNameTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicQuantityTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicConversionTextforOffer);
		mDynamicItemsTextLayoutforOffer.addView(mDynamicCloseImgforOffer);

		mDynamicOfferItemLayout.addView(mDynamicItemsTextLayoutforOffer);

		if (width >= 600) {

			mDynamicSnoTextforOffer.setTextSize(15);

			mDynamicItemNameTextforOffer.setTextSize(15);

			mDynamicQuantityTextforOffer.setTextSize(15);
			mDynamicConversionTextforOffer.setTextSize(15);

			mDynamicPriceTextforOffer.setTextSize(15);
		} else if (width > 501 && width < 600) {
			mDynamicSnoTextforOffer.setTextSize(14);
			
			mDynamicItemNameTextforOffer.setTextSize(14);
			
			mDynamicQuantityTextforOffer.setTextSize(14);
			mDynamicConversionTextforOffer.setTextSize(14);

			mDynamicPriceTextforOffer.setTextSize(14);
		} else if (width > 260 && width < 500) {
			mDynamicSnoTextforOffer.setTextSize(13);
			
			mDynamicItemNameTextforOffer.setTextSize(13);
			
			mDynamicQuantityTextforOffer.setTextSize(13);
			mDynamicConversionTextforOffer.setTextSize(13);

			mDynamicPriceTextforOffer.setTextSize(13);
		} else if (width <= 260) {
			mDynamicSnoTextforOffer.setTextSize(12);

			mDynamicItemNameTextforOffer.setTextSize(12);
			
			mDynamicQuantityTextforOffer.setTextSize(12);
			mDynamicConversionTextforOffer.setTextSize(12);

			mDynamicPriceTextforOffer.setTextSize(12);
		}

		conversionadapterforOffer = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,priconversion);
		mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);
		
		adaptorforOffer = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1,
				itemsforOffer);

		mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
		mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
		mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
		
		

		// On release the dropdown opens, the field takes focus and the keyboard is forced up.
		// Returning true stops the default touch handling.
		mDynamicItemNameTextforOffer.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				 
		        if(event.getAction() == MotionEvent.ACTION_UP) {
		        	
		        	mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
					mDynamicItemNameTextforOffer.showDropDown();
					mDynamicItemNameTextforOffer.requestFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInputFromWindow(mDynamicItemNameTextforOffer.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
		        	
		            return true; 
		        }
		        return false;
		    
		}
		});
		
		// A pick counts only when route_name is in routt and d_name is in rt; an empty array fails
		// the check. On failure the name is cleared, and the alert's OK sends focus to the route
		// field if it is empty, otherwise to the shop field.
		mDynamicItemNameTextforOffer
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// This call toggles the keyboard: it hides it if shown and shows it
						// otherwise.
						final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						imm.toggleSoftInputFromWindow(
								mDynamicItemNameTextforOffer
										.getApplicationWindowToken(),
								InputMethodManager.SHOW_FORCED, 0);
						CommonMethods.prtMsg("itemid:::::::::"
								+ mDynamicItemNameTextforOffer.getId());
						
						if (Arrays.asList(routt).contains(route_name)
								&& Arrays.asList(rt).contains(d_name)) {
							mDynamicItemNameTextforOffer.showDropDown();
							mDynamicQuantityTextforOffer.setFocusable(true);
							mDynamicQuantityTextforOffer
									.setFocusableInTouchMode(true);
							// mItemPosforOffer is the name ID saved when the name field gained
							// focus. From it, +500 is the quantity, +4500 the unit and +1000 the
							// price of the same row.
							mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
							mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer+4500);
							mDynamicPriceTextforOffer = (TextView) findViewById(mItemPosforOffer + 1000);
							mDynamicConversionTextforOffer.setFocusable(true);
							
							mDynamicConversionTextforOffer.setFocusable(true);
							
							mDynamicConversionTextforOffer.setEnabled(true);
							
							mPriceTextPosforOffer = mItemPosforOffer + 1000;
							mPriceposforOffer = position;
							itemname = mDynamicItemNameTextforOffer.getText()
									.toString().trim();

							mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
							mDynamicQuantityTextforOffer
									.setFocusableInTouchMode(true);
							mDynamicQuantityTextforOffer.setFocusable(true);
							
							mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer+4500);
							mDynamicQuantityTextforOffer.setFocusable(true);
							mDynamicQuantityTextforOffer
									.setFocusableInTouchMode(true);

							mDynamicQuantityTextforOffer.requestFocus();

							
						} else {
							mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer);
							mDynamicItemNameTextforOffer.setText("");
							AlertDialog.Builder exit = new AlertDialog.Builder(
									SaleScreen.this);
							exit.setTitle("Alert");
							exit.setIcon(R.drawable.alert);
							exit.setCancelable(false);
							exit.setMessage("Please Select the above fields");
							exit.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface arg0, int arg1) {
											if (mRouteEdit.getText().toString()
													.equalsIgnoreCase("")) {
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

		// Every callback finds the row from mConvertedpos, the unit field that last gained or lost
		// focus. The checks below read that field, which need not be the one whose text changed.
		mDynamicConversionTextforOffer.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos-4500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos-4000);
				mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos-3500);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {

				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos-4500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos-4000);
				mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos-3500);
				
				// only "KG" or "EA" are kept as unit text
				if(mDynamicConversionTextforOffer.getText().toString().trim().length()==1)
				{
					
					
					mDynamicConversionTextforOffer.getText().clear();
				}
				else if(mDynamicConversionTextforOffer.getText().toString().trim().length()<=2)
				{
					if(mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("KG") || mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("EA"))
					{
						
					}
					else
					{
						mDynamicConversionTextforOffer.getText().clear();
					}
					
				}
				else
				{
					mDynamicConversionTextforOffer.getText().clear();
				}
			}
		});
		
		// Gaining focus adds this row's quantity back into its item's stock (the additions below).
		// The quantity focus-loss handler can then subtract it again in whichever unit is chosen.
		// Losing focus only records mConvertedpos.
		mDynamicConversionTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				
				
				mDynamicConversionTextforOffer.setEnabled(true);
				if(arg1)
				{
					mConvertedpos = arg0.getId();
					CommonMethods.prtMsg("ifddddddddddddfocus  "+mConvertedpos);
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos-4500);
					mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos-4000);
					mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos-3500);
					CommonMethods.prtMsg("hhhh");
					
					mDynamicConversionTextforOffer.showDropDown();
					// Offsets from the unit ID: name is -4500, quantity -4000, price -3500.
					// Example: unit 15003 gives name 10503, quantity 11003 and price 11503.
					mItemPosforOffer = arg0.getId()-4500;
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(arg0
							.getId() - 4500);
					mDynamicQuantityTextforOffer = (EditText) findViewById(arg0
							.getId() - 4000);
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(arg0
							.getId());
					for (int i = 0; i < itemsforOffer.size(); i++) {
						if (String.valueOf(itemsforOffer.get(i))
								.equalsIgnoreCase(
										mDynamicItemNameTextforOffer
												.getText().toString())
								&& mDynamicQuantityTextforOffer.getText()
										.toString().length() > 0) {
							
							if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
							{
								
									if (mDynamicQuantityTextforOffer
											.getText().length() != 0) {
										cutrrentQtyforOffer = Double
												.valueOf(String.valueOf(itemqtyforOffer
														.get(i)))
												+ Double.valueOf(mDynamicQuantityTextforOffer
														.getText()
														.toString());
										
									}
									
									
									double value = 0;
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if (mDynamicItemNameTextforOffer
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))) {
											// KG to EA: value = 1000 / (factor * 1000) * qty,
											// which is qty / factor. Example: factor 0.5 and 2 KG
											// give 4 EA. A factor of 0 gives 1000 / 0.0 = Infinity
											// with no exception.
											value = Double
													.valueOf(String
															.valueOf(conversion_factor
																	.get(u))) * 1000;
											value = (1000 / value)
													* Double.valueOf(mDynamicQuantityTextforOffer
																	.getText()
																	.toString());
											
										}
									}
									
									
										// The KG amount goes to the primary list and the converted
										// amount to the secondary list. Both are written back to
										// every reference entry with the same name.
										itemqtyforOffer
												.set(i,
														String.valueOf(cutrrentQtyforOffer));
									
										value=value+Double.valueOf(arraysecondaryqty.get(i));
										// Stored with three decimals in the default locale's
										// format, e.g. 2 / 0.3 = 6.666... is stored as "6.667".
										// Later Double.valueOf calls read these back and need '.'
										// as the decimal separator.
										arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
										
										for(int u=0;u<mRefferecnceQty.size();u++)
										{
											if (mDynamicItemNameTextforOffer
													.getText()
													.toString()
													.equalsIgnoreCase(
															String.valueOf(mRefferecnceItem
																	.get(u)))) {
												mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
												mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));
											}
										}
									
									
							}
							else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
								{
								if (mDynamicQuantityTextforOffer
										.getText().length() != 0) {
									cutrrentQtyforOffer = Double
											.valueOf(String.valueOf(arraysecondaryqty
													.get(i)))
											+ Double.valueOf(mDynamicQuantityTextforOffer
													.getText()
													.toString());
								}
								double value = 0;
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if (mDynamicItemNameTextforOffer
											.getText()
											.toString()
											.equalsIgnoreCase(
													String.valueOf(mRefferecnceItem
															.get(u)))) {
										// EA to KG: value = factor * 1000 * qty / 1000, which is
										// factor * qty. Example: factor 0.5 and 4 EA give 2 KG.
										value = Double
												.valueOf(String
														.valueOf(conversion_factor
																.get(u))) * 1000;
										value = (value
												* Double.valueOf(mDynamicQuantityTextforOffer
																.getText()
																.toString()))/1000;
									}
								}
								
									
										value = value + Double.valueOf(String.valueOf(itemqtyforOffer
									.get(i)));
									itemqtyforOffer
									.set(i,
											String.valueOf(String.format("%.3f", value)));
									// Here the EA amount goes to the secondary list and the
									// converted amount to the primary list, the reverse of the KG
									// branch.
									arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
									
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if (mDynamicItemNameTextforOffer
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))) {
											mRefferecnceQty.set(u, String.valueOf(String.format("%.3f", value)));
											mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
										}
									}
								
								}
							else
							{
								


// Any unit other than KG or EA is handled the same way as KG.
if (mDynamicQuantityTextforOffer.getText().length() != 0) {
									
									cutrrentQtyforOffer = Double
											.valueOf(String.valueOf(itemqtyforOffer
													.get(i)))
											+ Double.valueOf(mDynamicQuantityTextforOffer
													.getText()
													.toString());
							    }
								double value = 0;
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if (mDynamicItemNameTextforOffer
											.getText()
											.toString()
											.equalsIgnoreCase(
													String.valueOf(mRefferecnceItem
															.get(u)))) {
										value = Double
												.valueOf(String
														.valueOf(conversion_factor
																.get(u))) * 1000;
										value = (1000 / value)
												* Double.valueOf(mDynamicQuantityTextforOffer
																.getText()
																.toString());
									}
								}
								
								
									
										itemqtyforOffer
												.set(i,
														String.valueOf(cutrrentQtyforOffer));
									
										value=value+Double.valueOf(arraysecondaryqty.get(i));
										arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
										
										for(int u=0;u<mRefferecnceQty.size();u++)
										{
											if (mDynamicItemNameTextforOffer
													.getText()
													.toString()
													.equalsIgnoreCase(
															String.valueOf(mRefferecnceItem
																	.get(u)))) {
												mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
												mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));
											}
										}
							}

							
							
							
						}
					}
				}
				else
				{
					mConvertedpos = arg0.getId();
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
				}				
				
			}
		});
		
		mDynamicItemNameTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus == true) {
					// Counts name-field focuses since a quantity field last took focus; quantity
					// focus resets it to 0. A second one while an earlier row still has no
					// quantity opens the quantity dialog below.
					preClickOffer = preClickOffer + 1;
					boolean exit = false;
					if (exit == false) {
						boolean move = false;
						// Finds the first listed row, newest excluded, whose quantity is empty.
						// Serial ID + 1000 is its quantity ID, and setting i to size() - 1 ends
						// the loop at the first hit.
						for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityTextforOffer = (EditText) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataListforOffer
													.get(i))) + 1000);
							if (mDynamicQuantityTextforOffer.getText()
									.toString().length() <= 0) {
								newquanposforOffer = Integer
										.valueOf(String
												.valueOf(mSnoDataListforOffer
														.get(i))) + 1000;
								move = true;
								i = mSnoDataListforOffer.size() - 1;
								CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
							}
						}
						if (move == true && openqtyforofffer < 0) {
							openDialogforOfferQuantity();
						}
					}
					// This row's quantity ID is its name ID + 500. A match means the pending
					// quantity dialog was aimed at this row.
					if (newquanposforOffer == v.getId() + 500) {
						boolean move = false;
						for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityTextforOffer = (EditText) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataListforOffer
													.get(i))) + 1000);
							if (mDynamicQuantityTextforOffer.getText()
									.toString().length() <= 0) {
								newquanposforOffer = Integer
										.valueOf(String
												.valueOf(mSnoDataListforOffer
														.get(i))) + 1000;
								move = true;
								i = mSnoDataListforOffer.size() - 1;
							}
						}
						if (move) {
							CommonMethods.prtMsg("ggggggggggggg" + openqty);
							CommonMethods.prtMsg("wwwwwww" + newquanposforOffer);
							openDialogforOfferQuantity();
						}

					}

					if (preClickOffer >= 2) {
						boolean move = false;
						// This loop has no early exit, so newquanposforOffer ends on the last
						// empty row rather than the first.
						for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
							CommonMethods.prtMsg("ttttttt");
							mDynamicQuantityTextforOffer = (EditText) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataListforOffer
													.get(i))) + 1000);
							if (mDynamicQuantityTextforOffer.getText()
									.toString().length() <= 0) {
								newquanposforOffer = Integer
										.valueOf(String
												.valueOf(mSnoDataListforOffer
														.get(i))) + 1000;
								move = true;
								CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
							}
						}
						if (move == true && openqtyforofffer == 0) {
							openDialogforOfferQuantity();
						}

					}

					mDynamicQuantityTextforOffer = (EditText) findViewById(v
							.getId() + 500);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId());
					mItemPosforOffer = v.getId();
					mDynamicSnoTextforOffer = (TextView) findViewById(v
							.getId() - 500);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId());
					mDynamicQuantityTextforOffer = (EditText) findViewById(v
							.getId() + 500);

					// mDilogCancelPosforOffer holds a name ID (quantity ID - 500). Coming back to
					// that row's name dismisses an open dialog.
					if (alertDialog != null
							&& mDilogCancelPosforOffer == v.getId()) {
						alertDialog.cancel();
						mDynamicItemNameTextforOffer.requestFocus();
					} else if (mDilogCancelPosforOffer == v.getId()) {

					}

					if (!mDynamicSnoTextforOffer.getText().toString()
							.equalsIgnoreCase("1") && mOfferHide) {
						for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
							mDynamicSnoTextforOffer = (TextView) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataListforOffer
													.get(i))));

						}
					}
					
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId());
					mDynamicQuantityTextforOffer = (EditText) findViewById(v
							.getId() + 500);
					
					
					// If this row's name is a withdrawn item, the item goes back into the offer
					// lists with its stored quantities. Its entry then leaves all seven removed
					// lists at the same index.
					if(mDynamicItemNameTextforOffer.getText().toString().length()>0)
					{
					for(int j=0;j<mRemovedItemforOffer.size();j++)
					{
						if(String.valueOf(mRemovedItemforOffer.get(j)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()))
						{
							CommonMethods.prtMsg("kkkkkkkk"+mRemovedItemforOffer);
							itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
							priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(j)));
							SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPrice.get(j)));
							item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
                                               item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
                                               
                                               CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
       										CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);

							  mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer);
							if(mDynamicQuantityTextforOffer.getText().toString().length()>0)
							{
								itemqtyforOffer.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)))));
									arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)))));
									if(v.getId()==mItemNameIDforOffer)
									{
										
									}
								
							}
							else
							{
								itemqtyforOffer.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)))));
								arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)))));
							}
							
							mRemovedItemforOffer.remove(j);
							mRemovedPriceforOffer.remove(j);
							RemovedQtyforOffer.remove(j);
							mRemovedSecondaryPriceforOffer.remove(j);
							RemovedSecondaryQtyforOffer.remove(j);
							mRemovedPrimaryConversion.remove(j);
							mRemovedSecondaryConversion.remove(j);
							
							
							
							CommonMethods.prtMsg("kkkkkkkk"+items+price+itemqty);
						}
					}
					
					
					}
					
					
					
					// For each listed row, withdrawn items whose name differs from that row's name
					// are put back into the offer lists.
					for(int i=0;i<mSnoDataListforOffer.size();i++)
					{
						  mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer
									.valueOf(String
											.valueOf(mSnoDataListforOffer
													.get(i))) + 500);
						for(int j=0;j<mRemovedItemforOffer.size();j++)
						{
							if(!String.valueOf(mRemovedItemforOffer.get(j)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()))
							{
								itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
								priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(j)));
								SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(j)));
								 item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
                                     item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
                                     
                                     CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
      								CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);

								  mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer);
								if(mDynamicQuantityTextforOffer.getText().toString().length()>0)
								{
									itemqtyforOffer.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)))));
										arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)))));
										if(v.getId()==mItemNameIDforOffer)
										{
											
										}
									
								}
								else
								{
									itemqtyforOffer.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)))));
                                  arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)))));
                                  
								}
								

								mRemovedItemforOffer.remove(j);
								mRemovedPriceforOffer.remove(j);
								RemovedQtyforOffer.remove(j);
								mRemovedSecondaryPriceforOffer.remove(j);
								RemovedSecondaryQtyforOffer.remove(j);
								mRemovedPrimaryConversion.remove(j);
								mRemovedSecondaryConversion.remove(j);
								
						
								CommonMethods.prtMsg("kkkkkkkk"+items+price+itemqty);
							}
						}
					}
					

					
					// A fresh adapter, so the dropdown shows the lists as they now stand.
					adaptorforOffer = new ArrayAdapter<String>(SaleScreen.this,
							R.layout.dropdown, R.id.textAutoComplete1,
							itemsforOffer);
					mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
					CommonMethods.prtMsg("llll"+items+itemqty);
					

				} else {
					
					// When the field loses focus with a name not in itemsforOffer, the item dialog
					// opens for every row except the newest. A close click suppresses it by
					// setting closeBtnCheckforOffer, which is reset here after one use.
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId());
					CommonMethods.prtMsg("aaa"+items+itemqty);
					if (!itemsforOffer.contains(mDynamicItemNameTextforOffer
							.getText().toString())) {
						newposforOffer = v.getId();

						mItemPosforOffer = mDynamicItemNameTextforOffer.getId();
						if (newposforOffer != mItemNameIDforOffer) {

							if (closeBtnCheckforOffer == false) {
								newposforOffer = v.getId();
								CommonMethods.prtMsg("offer Empty close::::::::::");
								openDialogforOfferItem();

							}
							if (closeBtnCheckforOffer == true) {
								closeBtnCheckforOffer = false;
							}
						}
					}

					mDynamicQuantityTextforOffer = (EditText) findViewById(v
							.getId() + 500);
					mDynamicPriceTextforOffer = (TextView) findViewById(v
							.getId() + 1000);

				}
			}

		});

		mDynamicQuantityTextforOffer
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus == true) {
							
								
								mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer+4500);
								mDynamicConversionTextforOffer.setFocusableInTouchMode(true);
								mDynamicConversionTextforOffer.setFocusable(true);
								
								
								
									// An empty unit becomes "KG" so the branches below always have
									// a unit to test.
									if(mDynamicConversionTextforOffer.getText().toString().length()==0)
									{
										mDynamicConversionTextforOffer.setText("KG");
									}
								
							preClickOffer = 0;
							closeBtnQuantityCheckforOffer = false;
							// Reaching a count of 2 shows the split button and labels the print
							// button "Print".
							if (table_countforOffer == 2) {
								 mSplitBut.setVisibility(View.VISIBLE);
								 mPrintBut.setText("Print");
							}
							mDynamicQuantityTextforOffer = (EditText) findViewById(v
									.getId());
							mItemPosforOffer = v.getId() - 500;
							mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
									.getId() - 500);
							

							// Puts this row's item back if it was withdrawn, removing index i from
							// all seven removed lists together.
							for (int i = 0; i < mRemovedItemforOffer.size(); i++) {
								if (String.valueOf(mRemovedItemforOffer.get(i))
										.equalsIgnoreCase(
												mDynamicItemNameTextforOffer
														.getText().toString())) {
									
									itemsforOffer.add(String
											.valueOf(mRemovedItemforOffer.get(i)));
									priceforOffer.add(String
											.valueOf(mRemovedPriceforOffer.get(i)));
									itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer
											.get(i)));
									SecondarypriceforOffer.add(String
											.valueOf(mRemovedSecondaryPriceforOffer.get(i)));
									arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer
											.get(i)));
									item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
                                    item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
                                    
                                    CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
  									CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);

									
									mRemovedPrimaryConversion.remove(i);
                                     mRemovedSecondaryConversion.remove(i);
                                     mRemovedItemforOffer.remove(i);
                                     mRemovedPriceforOffer.remove(i);
                                     RemovedQtyforOffer.remove(i);
                                     mRemovedSecondaryPriceforOffer.remove(i);
                                     RemovedSecondaryQtyforOffer.remove(i);
									
									CommonMethods.prtMsg("hit"+items + itemqty);
								}
							}

							mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
									.getId() - 500);
							mDynamicQuantityTextforOffer = (EditText) findViewById(v
									.getId());
							mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v
									.getId()+4000);

							for (int i = 0; i < itemsforOffer.size(); i++) {
								if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(
										mDynamicItemNameTextforOffer.getText().toString())) {

									if (mDynamicQuantityTextforOffer.getText().toString()
											.length() > 0) {
										
										
										
										// The name is copied first because the loops below point
										// the shared name, quantity and unit fields at other rows.
										mItemValue=mDynamicItemNameTextforOffer.getText().toString();
										if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
										{
											
												if (mDynamicQuantityTextforOffer
														.getText().length() != 0) {
													cutrrentQtyforOffer = Double
															.valueOf(String.valueOf(itemqtyforOffer
																	.get(i)));
												}
											// Sums, in KG, what every listed row (newest of each
											// list excluded) takes of this item. EA rows are
											// converted with the factor, e.g. 4 EA at 0.5 adds 2.
											cutrrentQty=0;
											for (int z = 0; z < mSnoDataList.size()-1; z++) {
												
												// From the serial ID: +500 is the name, +1000 the
												// quantity, +5000 the unit.
												mDynamicItemNameText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+500);
												mDynamicQuantityText= (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+1000);
												mDynamicConversionText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+5000);
												
												if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
												{
												
												   	  if(mDynamicQuantityText.getText().length()!=0)
												   	  {
												   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
												   	  }
												   }
												else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
											   {
												  
													  if(mDynamicQuantityText.getText().length()!=0)
												   	  {
													    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityText.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()) );
												   	}
											   }
												
												
											}	
												
											for (int z = 0; z < mSnoDataListforOffer.size()-1; z++) {
												mDynamicItemNameTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+500);
												mDynamicQuantityTextforOffer= (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+1000);
												mDynamicConversionTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+5000);
												
												if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
												{
												
												   	  if(mDynamicQuantityTextforOffer.getText().length()!=0)
												   	  {
												   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
												   	  }
												   }
												else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
											   {
												  
													  if(mDynamicQuantityTextforOffer.getText().length()!=0)
												   	  {
													    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()) );
												   	}
											   }
											}
											// Looked up again, since the loops left the field on
											// another row.
											mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
											// Remaining KG = the mRefferecncePrimeryQtyCheck entry
											// - the rows' total + this row's own quantity, so the
											// row is not counted against itself. Example: 10 - 7 +
											// 3 = 6, shown as the field's error text.
											cutrrentQty=Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())-cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											itemqtyforOffer
											.set(i,
													String.valueOf(cutrrentQty)
															 );
											
											mDynamicQuantityTextforOffer
											.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
											
										}
										
										else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
										{
											
											if (mDynamicQuantityTextforOffer.getText().length() != 0) {
												cutrrentQtyforOffer = Double
														.valueOf(String.valueOf(arraysecondaryqty
																.get(i)));
											}
											// EA version of the sum: KG rows are divided by the
											// factor (1 KG at 0.5 adds 2 EA), and the base is the
											// mRefferecnceQtyCheck entry.
											cutrrentQty=0;
											
											for (int z = 0; z < mSnoDataList.size()-1; z++) {
												
												mDynamicItemNameText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+500);
												mDynamicQuantityText= (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+1000);
												mDynamicConversionText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+5000);
												
												if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
												{
												
												   	  if(mDynamicQuantityText.getText().length()!=0)
												   	  {
												   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
												   	  }
												   }
												else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
											   {
												  
													  if(mDynamicQuantityText.getText().length()!=0)
												   	  {
													    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityText.getText().toString())/Double.valueOf(conversion_factor.get(i).toString()) );
												   	}
											   }
												
												
											}	
												
											for (int z = 0; z < mSnoDataListforOffer.size()-1; z++) {
												mDynamicItemNameTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+500);
												mDynamicQuantityTextforOffer= (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+1000);
												mDynamicConversionTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+5000);
												
												if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
												{
												
												   	  if(mDynamicQuantityTextforOffer.getText().length()!=0)
												   	  {
												   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
												   	  }
												   }
												else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
											   {
												  
													  if(mDynamicQuantityTextforOffer.getText().length()!=0)
												   	  {
													    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())/Double.valueOf(conversion_factor.get(i).toString()) );
												   	}
											   }
											}
											mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
											if(mDynamicQuantityTextforOffer.getText().length()!=0)
											{
											    cutrrentQty=Double.valueOf(mRefferecnceQtyCheck.get(i).toString())-cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											}
											arraysecondaryqty.set(i,String.valueOf(cutrrentQty + ""));
											
											
											mDynamicQuantityTextforOffer
											.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
											
										}
									else
									{
										// For other units the stored primary amount is shown
										// unchanged.
										cutrrentQtyforOffer = Double.valueOf(String
												.valueOf(itemqtyforOffer.get(i)));
										
										itemqtyforOffer
										.set(i,
												String.valueOf(cutrrentQtyforOffer + "")
														 );
										
										mDynamicQuantityTextforOffer
												.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(itemqtyforOffer
														.get(i))),3)));
									}
										CommonMethods.prtMsg("cal" + itemqty +i);
										
										
									}
									else {
										
										
										
										
										// With an empty quantity there is nothing of the row's own
										// to add back. The remaining amount is the check entry
										// minus the rows' total.
										CommonMethods.prtMsg("hhhhhhhhhhh"+items + itemqty +i);
										mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
												.getId() - 500);
										
										mItemValue=mDynamicItemNameTextforOffer.getText().toString();
                                         if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
											{
												if (mDynamicQuantityTextforOffer
														.getText().length() != 0) {
													mDynamicQuantityTextforOffer
															.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(itemqtyforOffer
																	.get(i))),3)));
												}
												cutrrentQty=0;
												for (int z = 0; z < mSnoDataList.size(); z++) {
													
													mDynamicItemNameText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+500);
													mDynamicQuantityText= (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+1000);
													mDynamicConversionText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+5000);
													
													if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
													{
													
													   	  if(mDynamicQuantityText.getText().length()!=0)
													   	  {
													   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
													   	  }
													   }
													else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
												   {
													  
														  if(mDynamicQuantityText.getText().length()!=0)
													   	  {
														    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityText.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()) );
													   	}
												   }
													
													CommonMethods.prtMsg("ccccc"+cutrrentQty);
												}	
													
												for (int z = 0; z < mSnoDataListforOffer.size(); z++) {
													mDynamicItemNameTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+500);
													mDynamicQuantityTextforOffer= (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+1000);
													mDynamicConversionTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+5000);
													
													if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
													{
													
													   	  if(mDynamicQuantityTextforOffer.getText().length()!=0)
													   	  {
													   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
													   	  }
													   }
													else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
												   {
													  
														  if(mDynamicQuantityTextforOffer.getText().length()!=0)
													   	  {
														    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()) );
													   	}
												   }
													CommonMethods.prtMsg("vvvvv"+cutrrentQty);
												}
												mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
												
												
																					
										          cutrrentQty=Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())-cutrrentQty;
														itemqtyforOffer
														.set(i,
																String.valueOf(cutrrentQty)
																		 );
														
												mDynamicQuantityTextforOffer
												.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
											}
                                         	else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
											{
												if (mDynamicQuantityTextforOffer
														.getText().length() != 0) {
													
													// A stored "NaN" is shown as 0 instead of being
													// formatted.
													if(String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN"))
													{
														mDynamicQuantityText
														.setError("0");
													}
													else
													{
													mDynamicQuantityText
													.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(arraysecondaryqty
															.get(i))),3)));
													}
													cutrrentQty=0;
													for (int z = 0; z < mSnoDataList.size(); z++) {
														
														mDynamicItemNameText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+500);
														mDynamicQuantityText= (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+1000);
														mDynamicConversionText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+5000);
														
														if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
														{
														
														   	  if(mDynamicQuantityText.getText().length()!=0)
														   	  {
														   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
														   	  }
														   }
														else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
													   {
														  
															  if(mDynamicQuantityText.getText().length()!=0)
														   	  {
															    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityText.getText().toString())/Double.valueOf(conversion_factor.get(i).toString()) );
														   	}
													   }
													}	
														
													for (int z = 0; z < mSnoDataListforOffer.size(); z++) {
														mDynamicItemNameTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+500);
														mDynamicQuantityTextforOffer= (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+1000);
														mDynamicConversionTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+5000);
														
														if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
														{
														
														   	  if(mDynamicQuantityTextforOffer.getText().length()!=0)
														   	  {
														   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
														   	  }
														   }
														else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
													   {
														  
															  if(mDynamicQuantityTextforOffer.getText().length()!=0)
														   	  {
															    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())/Double.valueOf(conversion_factor.get(i).toString()) );
														   	}
													   }
													}
													mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
													cutrrentQty=Double.valueOf(mRefferecnceQtyCheck.get(i).toString())-cutrrentQty;
													itemqtyforOffer.set(i,String.valueOf(cutrrentQty));
													
													mDynamicQuantityText
													.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(cutrrentQty),3)));
												}
												
                                         	}
                                         	
											
											else 
											{
												mDynamicQuantityTextforOffer
														.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(itemqtyforOffer
																.get(i))),3)));
											
											
										}
									}

								}
							}

						

							

							// Offsets from the quantity ID: +4000 is the unit, +500 the price,
							// -500 the name.
							mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId()+4000);
							mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
							mPriceTextPosforOffer = v.getId() + 500;
							mQuantityPosforOffer = v.getId();
							mDilogCancelPosforOffer = mQuantityPosforOffer - 500;
							// Focusing the quantity of the newest row appends the next row, so
							// there is always a spare row below the one being filled.
							if (v.getId() == mRowIDforOffer) {
								newrow();
								
							}
						} 
						else
						{
							// Losing focus takes the typed quantity out of the item's stock in the
							// chosen unit and moves the other unit by the converted amount.
							CommonMethods.prtMsg("hhhh");
							mItemPosforOffer = v.getId() - 500;
							mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
									.getId() - 500);
							mDynamicQuantityTextforOffer = (EditText) findViewById(v
									.getId());
							mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v
									.getId()+4000);
							CommonMethods.prtMsg("mDynamicQuantityTextforOffer.getText().toString()::::::ROIIIIII:::in has focus:::"+mDynamicQuantityTextforOffer.getText().toString());
							// A bare "0." left by the leading-dot rule in the watcher becomes
							// "0.0".
							if(mDynamicQuantityTextforOffer.getText().toString().equals("0."))
							{
								mDynamicQuantityTextforOffer.setText("0.0");
							}
							for (int i = 0; i < itemsforOffer.size(); i++) {
								if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(
										mDynamicItemNameTextforOffer.getText().toString())) {
									if (mDynamicQuantityTextforOffer.getText().toString()
											.length() > 0) {
										
										if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
										{
											if (mDynamicQuantityTextforOffer
													.getText().length() != 0) {
												cutrrentQtyforOffer = Double
														.valueOf(String
																.valueOf(itemqty
																		.get(i)))
														- Double.valueOf(mDynamicQuantityTextforOffer
																.getText()
																.toString());
											}
											
											double value = 0;
											for(int u=0;u<mRefferecnceQty.size();u++)
											{
												if (mDynamicItemNameTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase(
																String.valueOf(mRefferecnceItem
																		.get(u)))) {
													value = Double
															.valueOf(String
																	.valueOf(conversion_factor
																			.get(u))) * 1000;
													value = (1000 / value)
															* Double.valueOf(mDynamicQuantityTextforOffer
																			.getText()
																			.toString());
												}
											}
											// The secondary amount drops by the converted
											// quantity, mirroring the primary subtraction above.
											value = Double.valueOf(arraysecondaryqty
													.get(i))
													- value;
											
											
												
												itemqtyforOffer
														.set(i,
																String.valueOf(cutrrentQtyforOffer));
											
												arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
												for(int u=0;u<mRefferecnceQty.size();u++)
												{
													if (mDynamicItemNameTextforOffer
															.getText()
															.toString()
															.equalsIgnoreCase(
																	String.valueOf(mRefferecnceItem
																			.get(u)))) {
														mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
														mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));
													}
												}
											
										}
										else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
										{
											if (mDynamicQuantityTextforOffer
													.getText().length() != 0) {
												cutrrentQtyforOffer = Double
														.valueOf(String.valueOf(arraysecondaryqty
																.get(i)))
														- Double.valueOf(mDynamicQuantityTextforOffer
																.getText()
																.toString());
											}
											double value = 0;
											for(int u=0;u<mRefferecnceQty.size();u++)
											{
												if (mDynamicItemNameTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase(
																String.valueOf(mRefferecnceItem
																		.get(u)))) {
													value = Double
															.valueOf(String
																	.valueOf(conversion_factor
																			.get(u))) * 1000;
													value = (value
															* Double.valueOf(mDynamicQuantityTextforOffer
																			.getText()
																			.toString()))/1000;
												}
											}
											value = Double.valueOf(String.valueOf(itemqtyforOffer
							.get(i)))
							- value;
										
												
												itemqtyforOffer
														.set(i,
																String.valueOf(String.format("%.3f", value)));
											
												arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
												
												for(int u=0;u<mRefferecnceQty.size();u++)
												{
													if (mDynamicItemNameTextforOffer
															.getText()
															.toString()
															.equalsIgnoreCase(
																	String.valueOf(mRefferecnceItem
																			.get(u)))) {
														mRefferecnceQty.set(u, String.valueOf(String.format("%.3f", value)));
														mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
													}
												}
										}
										else
										{
											if (mDynamicQuantityTextforOffer
													.getText().length() != 0) {
												cutrrentQtyforOffer = Double
														.valueOf(String.valueOf(itemqty
																.get(i)))
														- Double.valueOf(mDynamicQuantityTextforOffer
																.getText()
																.toString());
											}
											double value = 0;
											for(int u=0;u<mRefferecnceQty.size();u++)
											{
												if (mDynamicItemNameTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase(
																String.valueOf(mRefferecnceItem
																		.get(u)))) {
													value = Double
															.valueOf(String
																	.valueOf(conversion_factor
																			.get(u))) * 1000;
													value = (1000 / value)
															* Double.valueOf(mDynamicQuantityTextforOffer
																			.getText()
																			.toString());
												}
											}
											value = Double.valueOf(arraysecondaryqty
													.get(i))
													- value;
											
											
												
												itemqtyforOffer
														.set(i,
																String.valueOf(cutrrentQtyforOffer));
												
												arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
												
												for(int u=0;u<mRefferecnceQty.size();u++)
												{
													if (mDynamicItemNameTextforOffer
															.getText()
															.toString()
															.equalsIgnoreCase(
																	String.valueOf(mRefferecnceItem
																			.get(u)))) {
														mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
														mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));
													}
												}
											
										}

										
										
										
									}
								}
							

							}
							
							mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId()+4000);
							for (int i = 0; i < itemsforOffer.size(); i++) {
								if (String.valueOf(itemsforOffer.get(i))
										.equalsIgnoreCase(
												mDynamicItemNameTextforOffer
														.getText().toString())
										&& mDynamicQuantityTextforOffer.getText()
												.toString().length() > 0) {
									

									if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
									{
										
									   if (mDynamicQuantityTextforOffer.getText().length() != 0) 
									     {
										
											
										   itemqtyforOffer.set(i,String.valueOf(cutrrentQtyforOffer));
										    
									      }
										
									}
										
									else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
									{
										
										   if (mDynamicQuantityTextforOffer.getText().length() != 0) 
										    {
										
												
											SecondaryitemqtyforOffer.set(i,String.valueOf(cutrrentQtyforOffer));
										
									          
										    }
											
									}
									else
									{
										itemqtyforOffer.set(i,String.valueOf(cutrrentQtyforOffer));
										
									}
								}
							}
							
							mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId()+4000);
							for (int i = 0; i < mRemovedItemforOffer.size(); i++) {
								if (String.valueOf(mRemovedItemforOffer.get(i))
										.equalsIgnoreCase(
												mDynamicItemNameTextforOffer
														.getText().toString())
										&& mDynamicQuantityTextforOffer.getText()
												.toString().length() > 0) {
									
									if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
									{
										
									   if (mDynamicQuantityTextforOffer.getText().length() != 0) 
									     {
										
											
										   RemovedQtyforOffer.set(i,String.valueOf(cutrrentQtyforOffer));
										    
									      }
										
									}
										
									else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
									{
										
										   if (mDynamicQuantityTextforOffer.getText().length() != 0) 
										    {
										
												
											   RemovedSecondaryQtyforOffer.set(i,String.valueOf(cutrrentQtyforOffer));
										
									          
										    }
											
									}
									else
									{
										RemovedQtyforOffer.set(i,String.valueOf(cutrrentQtyforOffer));
									}
								}
							}

							mDynamicQuantityTextforOffer.setError(null);
							mDynamicQuantityTextforOffer = (EditText) findViewById(v
									.getId());
							// cutrrentQty still holds the amount worked out when a quantity field
							// last gained focus. Below zero means the rows ask for more than is
							// available, so the dialog reopens on this field.
							if (cutrrentQty < 0) {

								newquanposforOffer = v.getId();
								openDialogforOfferQuantity();
								CommonMethods.prtMsg("ttt");
							} else if (mDynamicQuantityTextforOffer.getText()
									.toString().length() <= 0) {
								// An empty quantity aims the dialog at this row. If a close click
								// caused the focus loss, closeBtnQuantityCheckforOffer skips the
								// dialog and is reset after one use.
								CommonMethods.prtMsg("hhhh");
								mQuantityPosforOffer = v.getId();
								newquanposforOffer = v.getId();
								CommonMethods.prtMsg("ooooooooo");

								mDilogCancelPosforOffer = mQuantityPosforOffer - 500;

								mOfferHide = false;

								if (closeBtnQuantityCheckforOffer == true) {
									CommonMethods.prtMsg("qqq");
									closeBtnQuantityCheckforOffer = false;
									CommonMethods.prtMsg("kkkkkkkk");
								} else {
									CommonMethods.prtMsg("yyyyyyy");
									newquanposforOffer = v.getId();
									openDialogforOfferQuantity();
								}

							} else {

								// Records that the last quantity field left held a value.
								mOfferHide = true;
								mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
										.getId() - 500);
								mDynamicQuantityTextforOffer = (EditText) findViewById(v
										.getId());

							}

							mDynamicQuantityTextforOffer = (EditText) findViewById(v
									.getId());
						}

					}
				});

		mDynamicQuantityTextforOffer.addTextChangedListener(new TextWatcher() {
			

			public void afterTextChanged(Editable s) {
				
				// Any quantity change unlocks discount and amount paid and hides the
				// amount-received layout, so those figures are entered again after a row changes.
				mDiscountEdit.setEnabled(true);
				mAmountPaidEdit.setEnabled(true);
				
				mAmountRecivedLayout.setVisibility(View.GONE);

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The row comes from mQuantityPosforOffer, set when a quantity field gained focus:
				// price is +500, name -500, unit +4000.
				mDynamicPriceTextforOffer = (TextView) findViewById(mPriceTextPosforOffer);
				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer - 500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer + 4000);
				
				mItemValue=mDynamicItemNameTextforOffer.getText().toString();
				
				// "EA" quantities are whole numbers only
				if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
				{
					if (mDynamicQuantityTextforOffer.getText()
							.toString().contains("."))
						{
							mDynamicQuantityTextforOffer.getText()
								.clear();
					
						mDynamicQuantityTextforOffer.requestFocus();
						mDynamicQuantityTextforOffer.setText("0");
						
						}
					
				}
				
				if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
				{
					if (mDynamicQuantityTextforOffer.getText()
							.toString().contains("."))
					{
						mDynamicQuantityTextforOffer.getText()
							.clear();
					
					mDynamicQuantityTextforOffer.requestFocus();
					mDynamicQuantityTextforOffer.setText("0");
					
					}
				}
				
				if (String.valueOf(s).length() > 0) {
					
					if (String.valueOf(s).length() >= 1) {
						// A lone sign or a lone "0" is not accepted. The input type allows signed
						// numbers, so the signs can be typed.
						if (String.valueOf(s).equalsIgnoreCase("-")
								|| String.valueOf(s).equalsIgnoreCase("0")
								|| String.valueOf(s).equalsIgnoreCase("+")) {
							CommonMethods.prtMsg("point methos:::");
							Toast.makeText(getApplicationContext(),
									"Type a Valid Number", Toast.LENGTH_SHORT).show();
								mDynamicQuantityTextforOffer.setText("");
							
						} else {
							if (mDynamicQuantityTextforOffer.getText()
									.toString().startsWith(".")) {

								
								// A leading "." becomes "0." with the cursor after the dot, at
								// index 2.
								mDynamicQuantityTextforOffer.setText("0.");
								mDynamicQuantityTextforOffer.setSelection(2);
							} else {
								CommonMethods.prtMsg("before calling conversion onclick::::::::::");
								for (int i = 0; i < itemsforOffer.size(); i++) {
									if (String.valueOf(items.get(i)).equalsIgnoreCase(
											mDynamicItemNameTextforOffer.getText().toString())) {
										
										
										if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
										{
											
											if (mDynamicQuantityTextforOffer.getText()
													.toString().length() > 0) {
												
												if (mDynamicQuantityTextforOffer
														.getText().length() != 0) {
													cutrrentQtyforOffer = Double
															.valueOf(String
																	.valueOf(itemqtyforOffer
																			.get(i)))
															- Double.valueOf(mDynamicQuantityTextforOffer
																	.getText()
																	.toString());
												}
												cutrrentQty=0;
												for (int z = 0; z < mSnoDataList.size()-1; z++) {
													
													mDynamicItemNameText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+500);
													mDynamicQuantityText= (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+1000);
													mDynamicConversionText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+5000);
													
													if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
													{
													
													   	  if(mDynamicQuantityText.getText().length()!=0)
													   	  {
													   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
													   	  }
													   }
													else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
												   {
													  
														  if(mDynamicQuantityText.getText().length()!=0)
													   	  {
														    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityText.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()) );
													   	}
												   }
													
													
												}	
													
												for (int z = 0; z < mSnoDataListforOffer.size()-1; z++) {
													mDynamicItemNameTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+500);
													mDynamicQuantityTextforOffer= (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+1000);
													mDynamicConversionTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+5000);
													
													if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
													{
													
													   	  if(mDynamicQuantityTextforOffer.getText().length()!=0)
													   	  {
													   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
													   	  }
													   }
													else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
												   {
													  
														  if(mDynamicQuantityTextforOffer.getText().length()!=0)
													   	  {
														    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())*Double.valueOf(conversion_factor.get(i).toString()) );
													   	}
												   }
												}
												
												mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
												
												// Remaining = check entry - rows' total + this
												// entry. Subtracting the entry again leaves check
												// entry - rows' total, so below zero means too much
												// is asked. Example: check 5, rows 7 gives -2.
												cutrrentQty=Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())-cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
												
												cutrrentQtyforOffer= cutrrentQty - Double.valueOf(mDynamicQuantityTextforOffer
														.getText()
														.toString());
														
												
													
													if (cutrrentQtyforOffer < 0) {

														newquanposforOffer = mQuantityPosforOffer;
														// The dialog opens only while openqtyforofffer is 0.
														if( openqtyforofffer==0)
														{
															
														openDialogforOfferQuantity();
														}

													}
												
											}
											mDynamicQuantityTextforOffer
											.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(String.valueOf(cutrrentQtyforOffer)),3)));
									   
											CommonMethods.prtMsg("gggggggggg" + itemqty + i + newquanposforOffer);
											 CommonMethods.prtMsg("LLLLL"+cutrrentQtyforOffer);
											
										}
										else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
										{
											if (mDynamicQuantityTextforOffer.getText()
													.toString().length() > 0) {
												
												
												cutrrentQtyforOffer = Double
														.valueOf(String.valueOf(arraysecondaryqty
																.get(i)))
														- Double.valueOf(mDynamicQuantityTextforOffer
																.getText()
																.toString());
												if (cutrrentQtyforOffer < 0) {

													newquanposforOffer = mQuantityPosforOffer;
													if(openqtyforofffer==0)
													{
													openDialogforOfferQuantity();
													}
												}
											}
											cutrrentQty=0;
											for (int z = 0; z < mSnoDataList.size()-1; z++) {
												
												mDynamicItemNameText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+500);
												mDynamicQuantityText= (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+1000);
												mDynamicConversionText= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString())+5000);
												
												if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
												{
												
												   	  if(mDynamicQuantityText.getText().length()!=0)
												   	  {
												   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
												   	  }
												   }
												else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
											   {
												  
													  
												    // Unlike the KG sum, KG rows here are converted even
												    // when their quantity is empty.
												    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityText.getText().toString())/Double.valueOf(conversion_factor.get(i).toString()) );
												   	
											   }
												
											}	
												
											for (int z = 0; z < mSnoDataListforOffer.size()-1; z++) {
												mDynamicItemNameTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+500);
												mDynamicQuantityTextforOffer= (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+1000);
												mDynamicConversionTextforOffer= (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString())+5000);
												
												if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
												{
												
												   		 cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
												   	 
												   }
												else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
											   {
												  
													  
												    cutrrentQty=cutrrentQty+(Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())/Double.valueOf(conversion_factor.get(i).toString()) );
												   	
											   }
											}
											mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
											cutrrentQty=Double.valueOf(mRefferecnceQtyCheck.get(i).toString())-cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											
											cutrrentQtyforOffer= cutrrentQty - Double.valueOf(mDynamicQuantityTextforOffer
													.getText()
													.toString());
											
											mDynamicQuantityTextforOffer
											.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQtyforOffer,3)));
									   
											CommonMethods.prtMsg("gggggggggg" + itemqty + i );
											
										}
										else 
										{
											
											if (mDynamicQuantityTextforOffer.getText()
													.toString().length() > 0) {
												cutrrentQtyforOffer = Double
														.valueOf(String.valueOf(itemqtyforOffer
																.get(i)))
														- Double.valueOf(mDynamicQuantityTextforOffer
																.getText()
																.toString());
												if (cutrrentQtyforOffer < 0) {

													newquanposforOffer = mQuantityPosforOffer;
													if(openqtyforofffer==0)
												{
													
												openDialogforOfferQuantity();
												}
											}
										}
									mDynamicQuantityTextforOffer
									.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQtyforOffer,3)));
							   
									CommonMethods.prtMsg("gggggggggg" + itemqty + i );
											
										}
									}
									
										
									
									
								
								}
							}

						}
					} else {
						CommonMethods.prtMsg("before calling conversion onclick::::::::::");
						mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer+4000);
						for (int i = 0; i < itemsforOffer.size(); i++) {
							if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(
									mDynamicItemNameTextforOffer.getText().toString())) {
								if (mDynamicQuantityTextforOffer.getText().toString()
										.length() > 0) {
									if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
									{
										cutrrentQtyforOffer = Double
												.valueOf(String
														.valueOf(itemqtyforOffer
																.get(i)))
												- Double.valueOf(mDynamicQuantityTextforOffer
														.getText()
														.toString());
									}
									else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
									{
										cutrrentQtyforOffer = Double
												.valueOf(String
														.valueOf(arraysecondaryqty
																.get(i)))
												- Double.valueOf(mDynamicQuantityTextforOffer
														.getText()
														.toString());
									}
									else
									{
										cutrrentQtyforOffer = Double
												.valueOf(String
														.valueOf(itemqty
																.get(i)))
												- Double.valueOf(mDynamicQuantityTextforOffer
														.getText()
														.toString());
									}
									
									

									// In this path the dialog opens whatever openqtyforofffer
									// holds.
									if (cutrrentQtyforOffer < 0) {

										newquanposforOffer = mQuantityPosforOffer;
										openDialogforOfferQuantity();

									}
								}
								mDynamicQuantityTextforOffer
										.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQtyforOffer,3)));
								CommonMethods.prtMsg("gggggggggg" + itemqty + i );
								 CommonMethods.prtMsg("LLLLL"+cutrrentQtyforOffer);
								
								

							}
							

							
						}
					}

				}

			}
		});

		update_each_value = 0;
		// Choosing a unit compares the row's quantity with the stock in that unit. If the quantity
		// is higher, a dialog opens; its OK focuses the quantity and shows the available amount as
		// error text. For EA a decimal quantity is first reset to "0".
		mDynamicConversionTextforOffer
		.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mDynamicConversionTextforOffer.setEnabled(true);
				CommonMethods.prtMsg("ifdddddddddddd"+mConvertedpos);
				mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
				mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos-4500);
				mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos-4000);
				mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos-3500);
				
				for(int i=0;i<mRefferecnceItem.size();i++)
				{ 
					
					
					if(String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()))
					{
						if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
						{
							if(mDynamicQuantityTextforOffer.getText().toString().contains("."))
							{
								mDynamicQuantityTextforOffer.getText()
									.clear();
						
								mDynamicQuantityTextforOffer.requestFocus();
								mDynamicQuantityTextforOffer.setText("0");
							}
							
							for(int u=0;u<mRefferecnceQty.size();u++)
							{
								if (mDynamicItemNameTextforOffer
										.getText()
										.toString()
										.equalsIgnoreCase(
												String.valueOf(mRefferecnceItem
														.get(u)))) {
									qty = mDynamicQuantityTextforOffer.getText().toString().trim();
	 								qty1 = arraysecondaryqty.get(u).toString();
	 								
	 								if(!(Double.valueOf(qty)<=Double.valueOf(qty1)))
									{ 
										// Quantity ID = unit ID - 4000; kept for the dialog's OK
										// button.
										newquanpos=mConvertedpos-4000;
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
												SaleScreen.this);

										// set dialog message
										alertDialogBuilder
												.setMessage("Please Enter correct Quantity");
										alertDialogBuilder
												.setPositiveButton(
														"Ok",
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(
																	DialogInterface arg0,
																	int arg1) {
																mDynamicQuantityTextforOffer = (EditText) findViewById(newquanpos);
																mDynamicQuantityTextforOffer
																.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(qty1),3)));
																mDynamicQuantityTextforOffer
																		.setFocusableInTouchMode(true);

																mDynamicQuantityTextforOffer
																		.setFocusable(true);
																mDynamicQuantityTextforOffer
																		.requestFocus();

																alertDialog.cancel();
															}
														});

										// create alert dialog
										alertDialog = alertDialogBuilder.create();
										// Touching outside does not dismiss the dialog, so focus
										// moves only through its OK.
										alertDialog.setCanceledOnTouchOutside(false);
										// show it
										alertDialog.show();
										
									}
								}
							}
						}
						if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
						{
							for(int u=0;u<mRefferecnceQty.size();u++)
							{
								if (mDynamicItemNameTextforOffer
										.getText()
										.toString()
										.equalsIgnoreCase(
												String.valueOf(mRefferecnceItem
														.get(u)))) {
									qty = mDynamicQuantityTextforOffer.getText().toString().trim();
	 								qty1 = mRefferecnceQty.get(u).toString();
	 								CommonMethods.prtMsg("hgdfb:::;;"+qty1);
	 								
	 								if(Double.valueOf(qty)<=Double.valueOf(qty1))
									{
										cutrrentQty = Double.valueOf(String
												.valueOf(arraysecondaryqty.get(i)));
										arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
										CommonMethods.prtMsg("nnnn"+cutrrentQty);
									}
									else
									{
										newquanpos=mConvertedpos-4000;
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
												SaleScreen.this);

										// set dialog message
										alertDialogBuilder
												.setMessage("Please Enter correct Quantity");
										alertDialogBuilder
												.setPositiveButton(
														"Ok",
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(
																	DialogInterface arg0,
																	int arg1) {
																mDynamicQuantityTextforOffer = (EditText) findViewById(newquanpos);
																// The KG dialog also empties the quantity; the EA
																// dialog leaves it as typed.
																mDynamicQuantityTextforOffer
																		.getText().clear();
																mDynamicQuantityTextforOffer
																.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(qty1),3)));
																mDynamicQuantityTextforOffer
																		.setFocusableInTouchMode(true);

																mDynamicQuantityTextforOffer
																		.setFocusable(true);
																mDynamicQuantityTextforOffer
																		.requestFocus();

																alertDialog.cancel();
															}
														});

										// create alert dialog
										alertDialog = alertDialogBuilder.create();
										alertDialog.setCanceledOnTouchOutside(false);
										// show it
										
										alertDialog.show();
										
									}
								
								}
							}
						}
					}
					
					
				}

			}
		});

		
		// Closing a row returns its quantity to stock, puts back a withdrawn item of that name,
		// hides the row, rebuilds the offer lists and dropdowns and renumbers the serials. On the
		// newest row (ID equal to mCloseBtnIDforOffer) only the name is cleared, so the newest row
		// is never hidden.
		mDynamicCloseImgforOffer.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {
				table_countforOffer--;
				

				// Points the add-a-row trigger back at the newest row's quantity.
				mRowIDforOffer = mQuantityIDforOffer;
				// These flags tell the name and quantity focus-loss handlers that the coming focus
				// change comes from a close click, so they skip their dialogs. The newest-row
				// branch clears them because nothing is hidden there.
				closeBtnCheckforOffer = true;
				closeBtnQuantityCheckforOffer = true;

				if (v.getId() == mCloseBtnIDforOffer) {
					closeBtnCheckforOffer = false;
					closeBtnQuantityCheckforOffer = false;

					
					// Offsets from the close button ID: name is -2500, quantity -2000, unit +2000,
					// row layout +1000, serial -3000. Example: close 13003 gives name 10503,
					// quantity 11003, unit 15003, row layout 14003 and serial 10003.
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId() - 2500);
					mDynamicItemNameTextforOffer.setText("");
				} else {

					mDynamicItemsTextLayoutforOffer = (LinearLayout) findViewById(v
							.getId() + 1000);
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId() - 2500);
					
					
						
						mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v
					                .getId() + 2000);

						mDynamicQuantityTextforOffer = (EditText) findViewById(v
								.getId() - 2000);

						CommonMethods.prtMsg("yyyyyyyyyyyy"+items+mRemovedItem+mDynamicItemNameText);
					for (int i = 0; i < itemsforOffer.size(); i++) {
						if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(
								mDynamicItemNameTextforOffer.getText().toString())) {
							if (mDynamicQuantityTextforOffer.getText().toString()
									.length() > 0) {
								
								
								if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
								{
									
									
									if (mDynamicQuantityTextforOffer.getText().length() != 0) {
										// Adds the row's quantity back to stock, the reverse of
										// the subtraction on quantity focus loss.
										cutrrentQtyforOffer = Double.valueOf(String
												.valueOf(itemqty.get(i)))
												+ Double.valueOf(mDynamicQuantityTextforOffer
														.getText().toString());
									}
									
									double value = 0;
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if (mDynamicItemNameTextforOffer
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))) {
											value = Double
													.valueOf(String
															.valueOf(conversion_factor
																	.get(u))) * 1000;
											value = (1000 / value)
													* Double.valueOf(mDynamicQuantityTextforOffer
																	.getText()
																	.toString());
										}
									}
									value = Double.valueOf(arraysecondaryqty
											.get(i))
											+ value;	
									
										itemqtyforOffer
												.set(i,
														String.valueOf(cutrrentQtyforOffer));
									
										arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
										
										for(int u=0;u<mRefferecnceQty.size();u++)
										{
											if (mDynamicItemNameTextforOffer
													.getText()
													.toString()
													.equalsIgnoreCase(
															String.valueOf(mRefferecnceItem
																	.get(u)))) {
												mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
												mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));
											}
										}
									
								}
								else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
									{
									if (mDynamicQuantityTextforOffer.getText().length() != 0) {
										cutrrentQtyforOffer = Double.valueOf(String
												.valueOf(arraysecondaryqty.get(i)))
												+ Double.valueOf(mDynamicQuantityTextforOffer
														.getText().toString());
									}
									double value = 0;
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if (mDynamicItemNameTextforOffer
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))) {
											value = Double
													.valueOf(String
															.valueOf(conversion_factor
																	.get(u))) * 1000;
											value = (value
													* Double.valueOf(mDynamicQuantityTextforOffer
																	.getText()
																	.toString()))/1000;
										}
									}
									
										
											value = value + Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
											itemqtyforOffer
											.set(i,
													String.valueOf(String.format("%.3f", value)));
											arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
											

											for(int u=0;u<mRefferecnceQty.size();u++)
											{
												if (mDynamicItemNameTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase(
																String.valueOf(mRefferecnceItem
																		.get(u)))) {
													mRefferecnceQty.set(u, String.valueOf(String.format("%.3f", value)));
													mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
												}
											}
									}	
								else
								{
									cutrrentQtyforOffer = Double.valueOf(String
											.valueOf(itemqty.get(i)))
											+ Double.valueOf(mDynamicQuantityTextforOffer
													.getText().toString());

									

									double value = 0;
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if (mDynamicItemNameTextforOffer
												.getText()
												.toString()
												.equalsIgnoreCase(
														String.valueOf(mRefferecnceItem
																.get(u)))) {
											value = Double
													.valueOf(String
															.valueOf(conversion_factor
																	.get(u))) * 1000;
											value = (1000 / value)
													* Double.valueOf(mDynamicQuantityTextforOffer
																	.getText()
																	.toString());
										}
									}
									
									value = Double.valueOf(arraysecondaryqty
											.get(i))
											+ value;
									
									
										
											itemqtyforOffer
													.set(i,
															String.valueOf(cutrrentQtyforOffer));
										
											arraysecondaryqty.set(i, String.valueOf(String.format("%.3f", value)));
											
											for(int u=0;u<mRefferecnceQty.size();u++)
											{
												if (mDynamicItemNameTextforOffer
														.getText()
														.toString()
														.equalsIgnoreCase(
																String.valueOf(mRefferecnceItem
																		.get(u)))) {
													mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
													mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.3f", value)));
												}
											}
										
								}
								

						
							}
						}
					}

					
					
					
					
					
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId() - 2500);
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v
			                .getId() + 2000);
					
					for(int j=0;j<mRemovedItemforOffer.size();j++)
					{
						if(String.valueOf(mRemovedItemforOffer.get(j)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()))
						{
							
							itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
							priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(j)));
							arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(j)));
							item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
                            
                            CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
    						CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);
                            
							
							if(mDynamicItemNameTextforOffer.getText().toString().length()>0)
							{
							if(mDynamicQuantityTextforOffer.getText().toString().length()>0)
							{
								// Puts the item back with its stored amounts plus this row's
								// quantity, added to both the primary and the secondary figure.
								double s=Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)));
								double s1=Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								
								
								double x=s+s1;
								double ss=Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)));
								double s1s=Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
								double xs=ss+s1s;
								itemqtyforOffer.add(String.valueOf(x));
								arraysecondaryqty.add(String.valueOf(xs));
							}
							else
							{
								itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(j)));
								arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(j)));
							}
							}
							else
							{
								itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(j)));
								arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(j)));
							}
							

							mRemovedItemforOffer.remove(j);
							mRemovedPriceforOffer.remove(j);
							RemovedQtyforOffer.remove(j);
							mRemovedSecondaryPriceforOffer.remove(j);
							RemovedSecondaryQtyforOffer.remove(j);
							mRemovedPrimaryConversion.remove(j);
							mRemovedSecondaryConversion.remove(j);
						}
					}

					
					
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v
			                .getId() + 2000);
					for (int j = 0; j < items.size(); j++) {
						if (String.valueOf(items.get(j)).equalsIgnoreCase(
								mDynamicItemNameText.getText().toString())) {
							if(mDynamicItemNameTextforOffer.getText().toString().length()>0)
							{
								if(mDynamicQuantityTextforOffer.getText().toString().length()>0)
								{
									if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
									{
										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
											itemqty.set(
													j,
													String.valueOf(Double
															.valueOf(String.valueOf(itemqty
																	.get(j)))
															+ Double.valueOf(mDynamicQuantityTextforOffer
																	.getText().toString())));
										}
									}
									else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
									{
										CommonMethods.prtMsg("shfg"+SecondaryitemqtyforOffer.size());
										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
											SecondaryitemqtyforOffer.set(
													j,
													String.valueOf(Double
															.valueOf(String.valueOf(SecondaryitemqtyforOffer
																	.get(j)))
															+ Double.valueOf(mDynamicQuantityTextforOffer
																	.getText().toString())));
										}
									}
								}
								else
								{
									if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
									{
										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
											itemqty.set(j, String.valueOf(itemqty.get(j)));
										}
									}
									else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
									{
										if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
											SecondaryitemqtyforOffer.set(j, String.valueOf(SecondaryitemqtyforOffer.get(j)));
										}
									}
								}
							}
							else
							{
								if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
								{
									if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
										itemqty.set(j, String.valueOf(itemqty.get(j)));
									}
								}
								else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
								{
									if (mDynamicQuantityTextforOffer.getText().toString().length() != 0) {
										SecondaryitemqtyforOffer.set(j, String.valueOf(SecondaryitemqtyforOffer.get(j)));
									}
								}
							}
						}
					}
					
					
					mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v
			                .getId() + 2000);
					for (int j = 0; j < mRemovedItem.size(); j++) {
						if (String.valueOf(mRemovedItem.get(j)).equalsIgnoreCase(
								mDynamicItemNameTextforOffer.getText().toString())) {
							if(mDynamicItemNameTextforOffer.getText().toString().length()>0)
							{
							if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
							{
								if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
								
									RemovedQty.set(
											j,String.valueOf(Double
															.valueOf(String.valueOf(RemovedQty.get(j)))
															+ Double.valueOf(mDynamicQuantityTextforOffer
																	.getText().toString())));
									
								}
								else
								{
									RemovedQty.set(j, String.valueOf(RemovedQty.get(j)));
								}
							}
							else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
							{
								if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
									
									RemovedSecondaryQty.set(
											j,String.valueOf(Double
															.valueOf(String.valueOf(RemovedSecondaryQty.get(j)))
															+ Double.valueOf(mDynamicQuantityTextforOffer
																	.getText().toString())));
									
								}
								else
								{
									RemovedSecondaryQty.set(j, String.valueOf(RemovedSecondaryQty.get(j)));
								}
							}
							}
							else
							{
								if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))
								{
									RemovedQty.set(j, String.valueOf(RemovedQty.get(j)));
								}
								else if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))
								{
									RemovedSecondaryQty.set(j, String.valueOf(RemovedSecondaryQty.get(j)));
								}
							}

						}
					}
					
					
					for(int j=0;j< items.size();j++)
					{
					}
					
					for(int j=0;j< mRemovedItem.size();j++)
					{
					}


					mDynamicQuantityTextforOffer = (EditText) findViewById(v
							.getId() - 2000);
					
					// The row is only hidden; its views stay in the layout with their IDs, and the
					// quantity is left at "0.0".
					mDynamicQuantityTextforOffer.setText("0.0");
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v
							.getId() - 2500);
					mDynamicItemsTextLayoutforOffer.setVisibility(View.GONE);

					// Rebuilt as in newrow, from the reference lists minus withdrawn names.
					itemsforOffer = new ArrayList();
					priceforOffer = new ArrayList();
					itemqtyforOffer = new ArrayList();
					arraysecondaryprice=new ArrayList();
					arraysecondaryqty=new ArrayList();
					
					for (int x = 0; x < mRefferecnceItem.size(); x++) {
						if (!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem
								.get(x)))) {
							itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
							priceforOffer
									.add(String.valueOf(mRefferecncePrice.get(x)));
							itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
							arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
							arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
							
							

						}
					}

					for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
						mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer
								.valueOf(String
										.valueOf(mSnoDataListforOffer
												.get(i))) + 500);
						// Each remaining row gets a new adapter over the rebuilt list.
						adaptorforOffer = new ArrayAdapter<String>(SaleScreen.this,
								R.layout.dropdown, R.id.textAutoComplete1,
								itemsforOffer);
						mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
						
					}
					
					conversionadapterforOffer = new ArrayAdapter<String>(SaleScreen.this,android.R.layout.simple_spinner_item,priconversion);
					mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);

					// drop the closed row and renumber the remaining rows
					for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
						if (Integer.valueOf(String.valueOf(mSnoDataListforOffer
								.get(i))) == v.getId() - 3000) {
							mSnoDataListforOffer.remove(i);
							for (int j = 0; j < mSnoDataListforOffer.size(); j++) {
								mDynamicSnoTextforOffer = (TextView) findViewById(Integer
										.valueOf(String
												.valueOf(mSnoDataListforOffer
														.get(j))));
								// Serials become position + 1 and mSnoValueforOffer the count.
								// Example: rows 1, 2, 3 with row 2 closed become 1, 2, so newrow
								// labels the next row 3.
								mSnoValueforOffer = j + 1;
								mDynamicSnoTextforOffer.setText(String.valueOf(j + 1));
							}
						}
					}
				}

					// Focus returns to the newest row's name with its quantity locked again, as
					// for a fresh row.
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemNameIDforOffer);
					mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityIDforOffer);
					mDynamicQuantityTextforOffer
							.setFocusableInTouchMode(false);
					mDynamicQuantityTextforOffer.setFocusable(false);
					mDynamicQuantityTextforOffer.setError(null);
					mDynamicItemNameTextforOffer.requestFocus();
					CommonMethods.prtMsg("hhhhhhhhhhhh"+items+mRemovedItem);

			}
		});
	}

}
