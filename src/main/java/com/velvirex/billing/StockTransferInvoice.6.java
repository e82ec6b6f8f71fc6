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
import java.util.List;

/*
 * Stock transfer invoice screen. The offer rows are built here: their views are created,
 * their listeners wired, and the item, quantity and conversion lists kept in step with
 * the user's entries.
 */
public class StockTransferInvoice extends Add {

    LinearLayout mDynamicOfferItemLayout;
    /**
     * The mDynamic*forOffer fields hold whichever row's views were looked up last, not a fixed
     * row. Every handler finds its own views again by id before it reads them.
     */
    InstantAutoComplete mDynamicItemNameText, mDynamicConversionText, mDynamicItemNameTextforOffer, mDynamicConversionTextforOffer;
    EditText mDynamicQuantityText, mDynamicQuantityTextforOffer;
    ImageView mDynamicCloseImgforOffer;
    TextView mDynamicSnoTextforOffer, mDynamicPriceTextforOffer;
    LinearLayout mDynamicItemsTextLayoutforOffer;
    EditText mAmountPaidEdit, mDiscountEdit;
    LinearLayout mAmountRecivedLayout;
    int width, height, widthfordrop;
    boolean move = false;
    int newquanpos = 0;
    Button mSplitBut, mPrintBut;
    /**
     * mItemPosforOffer holds a row's name id and mQuantityPosforOffer a quantity id; a row's other
     * views are reached from these by the fixed gaps listed at newrow().
     */
    int mItemPosforOffer, mQuantityPosforOffer;
    String itemname;
    int mPriceposforOffer;       //pricepos
    int mPriceTextPosforOffer;       //textpricepos
    boolean mOfferHide = false;
    int mDilogCancelPosforOffer;
    AlertDialog alertDialog;
    double update_each_value;

    /**
     * Set by the close button so that the next loss of focus on a name or quantity skips its
     * dialog once.
     */
    boolean closeBtnCheckforOffer = false;
    boolean closeBtnQuantityCheckforOffer = false;

    /**
     * cutrrentQty is the remaining stock from the last check; cutrrentQtyforOffer is the stock
     * left after the row's own quantity.
     */
    double cutrrentQty = 0.0, cutrrentQtyforOffer = 0.0;

    ArrayList mSnoDataList = new ArrayList();
    ArrayList mRemovedItem = new ArrayList();
    ArrayList RemovedQty = new ArrayList();
    ArrayList mRemovedSecondaryPrice = new ArrayList();
    ArrayList RemovedSecondaryQty = new ArrayList();
    ArrayList mRefferecnceItem = new ArrayList();
    ArrayList mRefferecncePrice = new ArrayList();
    ArrayList mRefferecnceQty = new ArrayList();
    ArrayList mRefferecnceQtyCheck = new ArrayList();
    ArrayList mRefferecncePrimeryQtyCheck = new ArrayList();
    ArrayList mRefferecnceSecondaryPrice = new ArrayList();
    ArrayList mRefferecnceSecondaryQty = new ArrayList();
    ArrayList mRemovedItemforOffer = new ArrayList();
    ArrayList mRemovedPriceforOffer = new ArrayList();
    ArrayList RemovedQtyforOffer = new ArrayList();
    ArrayList mRemovedSecondaryPriceforOffer = new ArrayList();
    ArrayList RemovedSecondaryQtyforOffer = new ArrayList();

    ArrayAdapter adaptorforOffer;
    ArrayAdapter conversionadapterforOffer;
    /**
     * The item lists are index-aligned, with quantities kept as strings and parsed with
     * Double.valueOf.
     */
    List items, price, itemqty, conversion_factor, item_primaryconversion, item_secondaryconversion;
    List itemsforOffer, priceforOffer, itemqtyforOffer, SecondarypriceforOffer, SecondaryitemqtyforOffer;

    List<String> priconversion = new ArrayList();
    int preClickOffer = 0;

    List<String> arraysecondaryqty = new ArrayList<String>();
    ArrayList mRemovedPrimaryConversion = new ArrayList();
    ArrayList mRemovedSecondaryConversion = new ArrayList();
    /**
     * The quantity id the quantity dialog returns to; the start value 10000 matches no row's
     * quantity.
     */
    int newquanposforOffer = 10000;
    /**
     * Starts at 10501, the first row's name id.
     */
    int newposforOffer = 10501;
    String mItemValue = "";
    List<String> Secondaryitemqty = new ArrayList<String>();

    /**
     * Starting values only: each newrow() adds one to every counter, so the first row gets start +
     * 1.
     */
    int mSnoIDforOffer = 10000;
    int mItemNameIDforOffer = 10500;
    int mQuantityIDforOffer = 11000;
    int mPriceIDforOffer = 11500;
    int mOfferNameIDforOffer = 12000;
    int mOfferQuantityIDforOffer = 12500;
    int mCloseBtnIDforOffer = 13000;
    int mRowIDforOffer = 11000;
    int mItemIDforOffer = 14000;
    int mOfferIDforOffer = 14500;
    int mConversionIdforOffer = 15000;

    String qty="",qty1="";
    int mSnoValueforOffer = 0;
    /**
     * Goes up by one per created row and down by one per close.
     */
    int table_countforOffer = 10000;
    ArrayList mSnoDataListforOffer = new ArrayList();
    /**
     * The unit id from the last unit focus change.
     */
    int mConvertedpos;
    int openqty = 0;
    int openqtyforofffer = 0;

    /**
     * Appends one offer row (serial number, item name, quantity, unit and close icon) and wires
     * its listeners. Every id counter goes up by one per call, so row n gets: sno 10000+n, name
     * 10500+n, quantity 11000+n, price 11500+n, close 13000+n, row layout 14000+n and unit
     * 15000+n. Handlers reach a row's other views by these fixed gaps: name = sno + 500, quantity
     * = name + 500, price = quantity + 500, close = quantity + 2000, unit = quantity + 4000,
     * layout = close + 1000. The ranges stay apart only for at most 500 rows, and closed rows
     * still count toward that because ids are never reused. Before the call,
     * mDynamicOfferItemLayout must be assigned, width, height and widthfordrop set, and the
     * index-aligned reference lists filled.
     */
    public void newrow() {

        //Method to create new field, dynamically

        //Assigning Unique Id for all Controllers
        table_countforOffer++;

        //assigning value to ids num for offer items
        mSnoIDforOffer++;
        mItemNameIDforOffer++;
        mQuantityIDforOffer++;
        mPriceIDforOffer++;
        mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityIDforOffer);
        mOfferNameIDforOffer++;
        mOfferQuantityIDforOffer++;
        mCloseBtnIDforOffer++;
        // mRowIDforOffer starts at the same 11000 as mQuantityIDforOffer and rises with it, so it
        // always holds the newest row's quantity id. The quantity focus handler compares against
        // it to append the next row.
        mRowIDforOffer++;
        mSnoValueforOffer++;
        mItemIDforOffer++;
        mOfferIDforOffer++;
        mConversionIdforOffer++;
        // Sno ids are stored as strings in screen order, and the last entry is always the newest
        // row. Handlers parse them back and add 500 (name), 1000 (quantity) or 5000 (unit) to
        // reach a row's views.
        mSnoDataListforOffer.add(String.valueOf(mSnoIDforOffer));
        // Each new row rebuilds the dropdown lists. These fields now point to new list objects,
        // while adapters built for earlier rows were given the old ones.
        itemsforOffer = new ArrayList();
        priceforOffer = new ArrayList();
        itemqtyforOffer = new ArrayList();
        SecondarypriceforOffer = new ArrayList();
        arraysecondaryqty = new ArrayList();

        // The reference lists are index-aligned. Names found in mRemovedItemforOffer are skipped,
        // so an item's index here can be lower than its index in mRefferecnceItem. Example: with
        // references A, B, C and B removed, C is offer index 1 but reference index 2. Later code
        // links the two only by matching names.
        for (int x = 0; x < mRefferecnceItem.size(); x++) {

            if (!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x)))) {
                itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
                priceforOffer.add(String.valueOf(mRefferecncePrice.get(x)));
                itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
                SecondarypriceforOffer.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
                arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
            }
        }

        // Row layout and its views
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
        // The item dropdown is 90% of widthfordrop, e.g. 720 gives 648 px.
        mDynamicItemNameTextforOffer.setDropDownWidth(widthfordrop * 90 / 100);


        mDynamicQuantityTextforOffer = new EditText(this);
        mDynamicQuantityTextforOffer.setTextColor(Color.BLACK);
        mDynamicQuantityTextforOffer.setBackgroundResource(R.drawable.image_border);
        mDynamicQuantityTextforOffer.setHint("Qty");
        mDynamicQuantityTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicQuantityTextforOffer.setId(mQuantityIDforOffer);
        // Signed decimal input lets "-", "+" and "." be typed. The quantity watcher rejects a lone
        // sign or "0" and turns a leading "." into "0.".
        mDynamicQuantityTextforOffer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // The quantity cannot take focus until an item is picked; the item click handler turns
        // this on, and the close handler turns it off again for the newest row.
        mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
        mDynamicQuantityTextforOffer.setFocusable(false);

        mDynamicConversionTextforOffer = new InstantAutoComplete(this);
        mDynamicConversionTextforOffer.setTextColor(Color.BLACK);
        mDynamicConversionTextforOffer.setBackgroundResource(R.drawable.image_border);
        // The unit starts as "KG". The unit watcher keeps only "KG" or "EA", so any other starting
        // text would be cleared on the next change.
        mDynamicConversionTextforOffer.setText("KG");
        mDynamicConversionTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicConversionTextforOffer.setId(mConversionIdforOffer);
        // The unit becomes plain focusable when an item is picked, and focusable in touch mode
        // only when the row's quantity gains focus.
        mDynamicConversionTextforOffer.setFocusableInTouchMode(false);
        mDynamicConversionTextforOffer.setFocusable(false);
        mDynamicConversionTextforOffer.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        mDynamicPriceTextforOffer = new TextView(this);
        mDynamicPriceTextforOffer.setTextColor(Color.BLACK);
        mDynamicPriceTextforOffer.setBackgroundResource(R.drawable.image_border);
        mDynamicPriceTextforOffer.setGravity(Gravity.CENTER);
        mDynamicPriceTextforOffer.setHint("Price");
        mDynamicPriceTextforOffer.setId(mPriceIDforOffer);

        mDynamicCloseImgforOffer = new ImageView(this);
        mDynamicCloseImgforOffer.setImageResource(R.drawable.close);
        mDynamicCloseImgforOffer.setId(mCloseBtnIDforOffer);

        // Column widths are percentages of width, and every height is 8% of height: sno 8, name
        // 55, quantity 12, unit 12, close 8, which is 95% plus the 3 px left margins and a 1%
        // margin before the close icon. Integer division truncates, so on width 480 these are 38,
        // 264, 57, 57 and 38 px.
        LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams.topMargin = 2;
        ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        mDynamicItemsTextLayoutforOffer.setLayoutParams(ShopAddressLayoutParams);

        LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemSnoParams.width = (width * 8 / 100);
        ItemSnoParams.height = (height * 8 / 100);
        ItemSnoParams.leftMargin = 3;
        ItemSnoParams.gravity = Gravity.CENTER;
        mDynamicSnoTextforOffer.setLayoutParams(ItemSnoParams);


        LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemNameParams.width = (width * 55 / 100);
        ItemNameParams.height = (height * 8 / 100);
        ItemNameParams.gravity = Gravity.CENTER;
        ItemNameParams.leftMargin = 3;
        mDynamicItemNameTextforOffer.setLayoutParams(ItemNameParams);

        LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemquantityParams.width = (width * 12 / 100);
        ItemquantityParams.height = (height * 8 / 100);
        ItemquantityParams.leftMargin = 3;
        ItemquantityParams.gravity = Gravity.CENTER;
        mDynamicQuantityTextforOffer.setLayoutParams(ItemquantityParams);

        LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemconParams.width = (width * 12 / 100);
        ItemconParams.height = (height * 8 / 100);
        ItemconParams.leftMargin = 3;
        ItemconParams.gravity = Gravity.CENTER;
        mDynamicConversionTextforOffer.setLayoutParams(ItemconParams);
        mDynamicConversionTextforOffer.setDropDownWidth(width * 15 / 100);


        LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemPriceParams.width = (width * 23 / 100);
        ItemPriceParams.height = (height * 8 / 100);
        ItemPriceParams.gravity = Gravity.CENTER;
        ItemPriceParams.leftMargin = 3;
        mDynamicPriceTextforOffer.setLayoutParams(ItemPriceParams);


        LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemCloseParams.width = (width * 8 / 100);
        ItemCloseParams.height = (height * 8 / 100);
        ItemCloseParams.leftMargin = (width * 1 / 100);
        ItemCloseParams.gravity = Gravity.CENTER;
        mDynamicCloseImgforOffer.setLayoutParams(ItemCloseParams);


        //Add Controller to Parent View
        mDynamicItemsTextLayoutforOffer.addView(mDynamicSnoTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicItemNameTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicQuantityTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicConversionTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicCloseImgforOffer);
        // Each row goes to the bottom of mDynamicOfferItemLayout, matching the order of
        // mSnoDataListforOffer.
        mDynamicOfferItemLayout.addView(mDynamicItemsTextLayoutforOffer);
        ImageView mDynamicOfferImgforOffer = new ImageView(this);
        mDynamicOfferImgforOffer.setImageResource(R.drawable.offer);


        // The listeners below belong to this row's views, but they read and write the shared
        // mDynamic*forOffer fields, which by then may point at another row. That is why each
        // handler first finds its views again from v.getId() or a stored position.
        mDynamicItemNameTextforOffer.setOnTouchListener(new View.OnTouchListener() {
                                                            @Override
                                                            public boolean onTouch(View v, MotionEvent event) {
                                                                // Returning true on ACTION_UP consumes the tap, so
                                                                // the view's own click handling does not run; the
                                                                // dropdown and soft keyboard are shown here instead.
                                                                // Other actions return false and keep their default
                                                                // handling.
                                                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                                                    // Points the shared field at the touched row,
                                                                    // because the item click handler calls showDropDown
                                                                    // on this field.
                                                                    mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(v.getId()));
                                                                    mDynamicItemNameTextforOffer.showDropDown();
                                                                    mDynamicItemNameTextforOffer.requestFocus(); // Requesting focus on dropdown
                                                                    InputMethodManager imm = (InputMethodManager) getSystemService(
                                                                            Context.INPUT_METHOD_SERVICE);
                                                                    imm.toggleSoftInputFromWindow(
                                                                            mDynamicItemNameTextforOffer.getApplicationWindowToken(),
                                                                            InputMethodManager.SHOW_FORCED, 0);

                                                                    return true;
                                                                }
                                                                return false;

                                                            }

                                                        }
        );


        mDynamicConversionTextforOffer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On a unit tap, the unit is cleared and focused only when the quantity field now
                // held in mDynamicQuantityTextforOffer has text, so a unit can be picked afresh
                // from the dropdown opened on focus. Otherwise the tap is swallowed and the unit
                // stays.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(v.getId()));


                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                        mDynamicConversionTextforOffer.requestFocus();
                        mDynamicConversionTextforOffer.setText("");
                    }

                    return true;
                }
                return false;
            }
        });

        LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DynamicOfferImgParams.width = (width * 8 / 100);
        DynamicOfferImgParams.height = (height * 8 / 100);
        DynamicOfferImgParams.gravity = Gravity.CENTER;
        mDynamicOfferImgforOffer.setLayoutParams(DynamicOfferImgParams);


        // Text size by width: 600 or more gives 15, 502 to 599 gives 14, 261 to 499 gives 13, 260
        // or less gives 12. A width of exactly 500 or 501 matches no branch and keeps the default
        // size.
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
        // Unit choices come from priconversion. The unit watcher clears anything except "KG" and
        // "EA", so other entries cannot stay selected.
        conversionadapterforOffer = new ArrayAdapter(this, android.R.layout.simple_spinner_item, priconversion);
        mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);
        adaptorforOffer = new ArrayAdapter(this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);

        mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
        mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        // Item picked from the dropdown. The row is found through mItemPosforOffer, which the name
        // focus handler set to this name's id, and its quantity is made focusable and focused.
        // Focusing the newest row's quantity appends a new row through the quantity focus handler.
        mDynamicItemNameTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInputFromWindow(
                        mDynamicItemNameTextforOffer.getApplicationWindowToken(),
                        InputMethodManager.SHOW_FORCED, 0);

                CommonMethods.prtMsg("itemid:::::::::" + mDynamicItemNameTextforOffer.getId());
                mDynamicItemNameTextforOffer.showDropDown();

                //Focus to data field when item selected from list
                mDynamicQuantityTextforOffer.setFocusable(true);
                mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);

                // Gaps from the name id: quantity +500, unit +4500, price +1000.
                mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
                mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
                mDynamicPriceTextforOffer = (TextView) findViewById(mItemPosforOffer + 1000);
                mDynamicConversionTextforOffer.setFocusable(true);
                mDynamicConversionTextforOffer.setFocusable(true);
                mPriceTextPosforOffer = (mItemPosforOffer + 1000);
                // position indexes the dropdown's current, possibly filtered, entries. It equals
                // an index in itemsforOffer only when the typed text did not narrow the list.
                mPriceposforOffer = position;
                itemname = mDynamicItemNameTextforOffer.getText().toString().trim();

                mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
                mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                mDynamicQuantityTextforOffer.setFocusable(true);

                mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
                mDynamicQuantityTextforOffer.setFocusable(true);
                mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                mDynamicQuantityTextforOffer.requestFocus();
            }
        });


        mDynamicConversionTextforOffer.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text can change through setText on any row. mConvertedpos, the unit id from the
                // last unit focus change, decides which row is loaded; the name, quantity and
                // price ids sit 4500, 4000 and 3500 below it.
                mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos));
                mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos - 4500));
                mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos));
                mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos - 4500));
                mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);
                // Only "KG" or "EA" are kept as units
                if (mDynamicConversionTextforOffer.getText().toString().trim().length() == 1 || mDynamicConversionTextforOffer.getText().toString().trim().length() > 2) {
                    mDynamicConversionTextforOffer.getText().clear();

                } else if (mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("KG") || mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("EA")) {
                } else {
                    mDynamicConversionTextforOffer.getText().clear();
                }
            }
        });


        // When a unit gains focus, its id goes into mConvertedpos for the unit watcher and the
        // unit item click, and the unit dropdown opens. If the row has a quantity, that quantity
        // goes back into the remaining stock in both units. This mirrors the subtraction made when
        // the quantity loses focus, so the next loss of focus deducts it again in whatever unit is
        // picked now.
        mDynamicConversionTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                mDynamicConversionTextforOffer.setEnabled(true);

                if (arg1) {
                    mConvertedpos = arg0.getId();
                    CommonMethods.prtMsg("ifddddddddddddfocus  " + mConvertedpos);
                    mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos));
                    mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos - 4500));
                    mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                    mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);

                    CommonMethods.prtMsg("hhhh");
                    mDynamicConversionTextforOffer.showDropDown();
                    mItemPosforOffer = (arg0.getId()) - 4500;
                    mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(arg0.getId() - 4500));
                    mDynamicQuantityTextforOffer = (EditText) findViewById(arg0.getId() - 4000);
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(arg0.getId());
                    // i is the item's index in the offer lists and u its index in the reference
                    // lists. The two can differ, so each write to the reference lists is matched
                    // by name.
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                // KG: the quantity is added to the primary stock and qty / factor
                                // to the secondary, since value = 1000 / (factor × 1000) × qty.
                                // With factor 0.5 and 2 KG, value is 4, so 2 KG and 4 EA go back.
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

                                    }
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = 1000 / value;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    value = value + Double.valueOf(arraysecondaryqty.get(i));
                                    // The secondary stock is stored rounded to two places, and the
                                    // reference lists get the same string. Example: 1 KG at factor
                                    // 3 gives 0.333…, stored as "0.33".
                                    arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));

                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            value = value / 1000;
                                        }
                                    }
                                    value = value + Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
                                    itemqtyforOffer.set(i, String.valueOf(String.format("%.2f", value)));
                                    arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));

                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        }
                                    }

                                } else {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

                                    }
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = 1000 / value;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    value = value + Double.valueOf(arraysecondaryqty.get(i));
                                    arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));

                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }
                                }

                            }
                        }
                    }
                } else {
                    // Losing focus only records the position; no stock changes.
                    mConvertedpos = arg0.getId();
                    mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos));
                }
            }
        });


        // Focus handling for the item name view
        mDynamicItemNameTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // When a name gains focus, earlier rows are checked for missing units and
                // quantities before this row becomes the current one.
                if (hasFocus) {

                    // In every row but the newest, an empty unit becomes "KG", so the stock sums,
                    // which only count rows whose unit is "KG" or "EA", include that row.
                    for (int y = 0; y < mSnoDataListforOffer.size() - 1; y++) {
                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000);
                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 5000);

                        if(mDynamicConversionTextforOffer.getText()
                                .toString().length()==0)
                        {
                            mDynamicConversionTextforOffer.setText("KG");
                        }

                    }

                    // preClickOffer counts name focuses since a quantity last had focus, because
                    // the quantity focus handler sets it to 0. Two or more means the user moved
                    // between names without reaching any quantity.
                    preClickOffer = preClickOffer + 1;
                    boolean exit = false;
                    // exit is never set, so this block always runs. It opens the quantity dialog
                    // only while openqtyforofffer is negative.
                    if (!exit) {
                        boolean move = false;

                        // Finds the first earlier row with an empty quantity; setting y to size −
                        // 1 ends the loop. The newest row is never checked.
                        for (int y = 0; y < mSnoDataListforOffer.size() - 1; y++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000);
                            if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000;
                                move = true;
                                y = mSnoDataListforOffer.size() - 1;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);

                            }
                        }

                        if ((move == true) && (openqtyforofffer < 0)) {

                            CommonMethods.prtMsg("oPeNqUaNtItY :::::::: " +newquanposforOffer + "    " + mSnoDataListforOffer.size());
                            openDialogforOfferQuantity();

                        }
                    }

                    // Runs when this row's quantity (name id + 500) is the one last recorded in
                    // newquanposforOffer. The scan is repeated and the quantity dialog opens for
                    // the first empty quantity, whatever openqtyforofffer holds.
                    if (newquanposforOffer == (v.getId() + 500)) {

                        boolean move = false;

                        for (int y = 0; y < mSnoDataListforOffer.size() - 1; y++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000);
                            if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000;
                                move = true;
                                y = mSnoDataListforOffer.size() - 1;

                            }
                        }

                        if (move == true) {
                            CommonMethods.prtMsg("ggggggggggggg" + openqty);
                            CommonMethods.prtMsg("wwwwwww" + newquanposforOffer);
                            CommonMethods.prtMsg("oPeNqUaNtItY ::::::::99999 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                            openDialogforOfferQuantity();

                        }
                    }

                    if (preClickOffer >= 2) {
                        boolean move = false;

                        // Unlike the scans above, this one does not stop, so newquanposforOffer
                        // ends on the last empty quantity among the earlier rows.
                        for (int y = 0; y < mSnoDataListforOffer.size() - 1; y++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000);
                            if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))) + 1000;
                                move = true;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
                            }
                        }

                        if ((move == true) && (openqtyforofffer == 0)) {
                            CommonMethods.prtMsg("oPeNqUaNtItY 11111:::::::: " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                            openDialogforOfferQuantity();

                        }
                    }

                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    // mItemPosforOffer now holds this name's id; the item click and quantity focus
                    // handlers find the row's other views from it.
                    mItemPosforOffer = v.getId();
                    mDynamicSnoTextforOffer = (TextView) findViewById(v.getId() - 500);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);


                    // mDilogCancelPosforOffer holds the name id of the row whose quantity last had
                    // focus, so returning to that row's name closes an open dialog.
                    if (alertDialog != null && mDilogCancelPosforOffer == v.getId()) {
                        alertDialog.cancel();
                        mDynamicItemNameTextforOffer.requestFocus();
                    } else if (mDilogCancelPosforOffer == v.getId()) {
                    }
                    if (mDynamicSnoTextforOffer.getText().toString().equalsIgnoreCase("1")) {

                    } else {
                        if (mOfferHide == true) {

                            for (int y = 0; y < mSnoDataListforOffer.size(); y++) {
                                mDynamicSnoTextforOffer = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(y))));
                            }
                        }
                    }
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);
                    // If this row's name is an item set aside in the removed lists, it goes back
                    // into the available lists and leaves the removed lists. The seven removed
                    // lists are index-aligned, so the same w is removed from each.
                    if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                        for (int w = 0; w < mRemovedItemforOffer.size(); w++) {
                            if (String.valueOf(mRemovedItemforOffer.get(w)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                                CommonMethods.prtMsg("kkkkkkkk" + mRemovedItemforOffer);
                                itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(w)));
                                priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(w)));
                                SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPrice.get(w)));
                                item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(w)));
                                item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(w)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                                mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(mItemPosforOffer));
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                                    itemqtyforOffer.add(String.valueOf((Double.valueOf(String.valueOf(RemovedQtyforOffer.get(w))))));

                                    arraysecondaryqty.add(String.valueOf((Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(w))))));

                                    if (v.getId() == mItemNameIDforOffer) {

                                    } else {


                                    }
                                } else {

                                    itemqtyforOffer.add(String.valueOf((Double.valueOf(String.valueOf(RemovedQtyforOffer.get(w))))));
                                    arraysecondaryqty.add(String.valueOf((Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(w))))));
                                }

                                mRemovedItemforOffer.remove(w);
                                mRemovedPriceforOffer.remove(w);
                                RemovedQtyforOffer.remove(w);
                                mRemovedSecondaryPriceforOffer.remove(w);
                                RemovedSecondaryQtyforOffer.remove(w);
                                mRemovedPrimaryConversion.remove(w);
                                mRemovedSecondaryConversion.remove(w);

                                CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);
                            }
                        }
                    }

                    // For every row, removed items whose name differs from that row's name (sno +
                    // 500) go back to the available lists.
                    for (int q = 0; q < mSnoDataListforOffer.size(); q++) {

                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(q))) + 500);
                        for (int w = 0; w < mRemovedItemforOffer.size(); w++) {
                            if (!String.valueOf(mRemovedItemforOffer.get(w)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                                itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(w)));
                                priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(w)));
                                SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(w)));

                                item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(w)));
                                item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(w)));

                                CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);

                                mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(mItemPosforOffer));
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                                    itemqtyforOffer.add(String.valueOf((Double.valueOf(String.valueOf(RemovedQtyforOffer.get(w))))));
                                    arraysecondaryqty.add(String.valueOf((Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(w))))));

                                    if (v.getId() == mItemNameIDforOffer) {

                                    } else {

                                    }
                                } else {

                                    itemqtyforOffer.add(String.valueOf((Double.valueOf(String.valueOf(RemovedQtyforOffer.get(w))))));
                                    arraysecondaryqty.add(String.valueOf((Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(w))))));
                                }
                                mRemovedItemforOffer.remove(w);
                                mRemovedPriceforOffer.remove(w);
                                RemovedQtyforOffer.remove(w);

                                mRemovedSecondaryPriceforOffer.remove(w);
                                RemovedSecondaryQtyforOffer.remove(w);

                                mRemovedPrimaryConversion.remove(w);
                                mRemovedSecondaryConversion.remove(w);

                                CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);
                            }
                        }
                    }

                    // A new adapter is built over itemsforOffer so the dropdown shows the lists as
                    // changed above.
                    adaptorforOffer = new ArrayAdapter(StockTransferInvoice.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);
                    mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);

                    CommonMethods.prtMsg("llll"+items+ itemqty);
                } else {

                    mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(v.getId()));
                    CommonMethods.prtMsg("aaa"+items+ itemqty);
                    // contains() compares exactly, so a name typed in a different case from the
                    // list entry counts as unavailable here, unlike the case-insensitive matches
                    // elsewhere.
                    if (itemsforOffer.contains(mDynamicItemNameTextforOffer.getText().toString())) {

                    } else {
                        newposforOffer = v.getId();
                        mItemPosforOffer = mDynamicItemNameTextforOffer.getId();

                        // The newest row's name may stay empty or unknown. For any other row an
                        // unknown name opens the item dialog, unless the close button has just set
                        // closeBtnCheckforOffer; that flag is reset, so only one loss of focus is
                        // skipped.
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

                    mDynamicQuantityTextforOffer = ((EditText) findViewById(v.getId() + 500));
                    mDynamicPriceTextforOffer = ((TextView) findViewById(v.getId() + 1000));
                }

            }
        });


        mDynamicQuantityTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                //If focus is true, it goes to this loop.
                //otherwise focus immediate change occur


                if (hasFocus) {
                    // This relies on mItemPosforOffer still holding this row's name id, set when
                    // the name gained focus or an item was picked; the unit is name + 4500. Only
                    // now does the unit become focusable in touch mode, so it can be tapped once
                    // the quantity has been reached.
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
                    mDynamicConversionTextforOffer.setFocusableInTouchMode(true);
                    mDynamicConversionTextforOffer.setFocusable(true);


                    if (mDynamicConversionTextforOffer.getText().toString().length() == 0) {
                        mDynamicConversionTextforOffer.setText("KG");
                    }


                    // Resets the name-focus counter used by the name focus handler.
                    preClickOffer = 0;

                    closeBtnQuantityCheckforOffer = false;
                    if (table_countforOffer == 2) {
                        mSplitBut.setVisibility(View.GONE);
                        mPrintBut.setText("Print");
                    }
                    // From the quantity id: name −500, unit +4000.
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    mItemPosforOffer = v.getId() - 500;
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                    // If the row's item is in the removed lists, it is put back in the available
                    // lists before the stock is shown.
                    for (int w = 0; w < mRemovedItemforOffer.size(); w++) {
                        if (String.valueOf(mRemovedItemforOffer.get(w)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(w)));
                            priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(w)));
                            itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(w)));
                            SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(w)));
                            arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(w)));
                            item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(w)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(w)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);

                            mRemovedPrimaryConversion.remove(w);
                            mRemovedSecondaryConversion.remove(w);
                            mRemovedItemforOffer.remove(w);
                            mRemovedPriceforOffer.remove(w);
                            RemovedQtyforOffer.remove(w);
                            mRemovedSecondaryPriceforOffer.remove(w);
                            RemovedSecondaryQtyforOffer.remove(w);
                            CommonMethods.prtMsg("hit" + items + itemqty);
                        }
                    }
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                mItemValue = mDynamicItemNameTextforOffer.getText().toString();
                                // KG: shows how much this row may still take. cutrrentQty sums
                                // this item's KG over the invoice rows in mSnoDataList and the
                                // offer rows, turning EA into KG by × factor. The remaining stock
                                // is mRefferecncePrimeryQtyCheck − sum + this row's own quantity,
                                // because that quantity is already in the sum. Example: check 10,
                                // other rows 3 KG, this row 2 KG gives sum 5, so 10 − 5 + 2 = 7.
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
                                    }

                                    cutrrentQty = 0.00;
                                    // Both loops stop one short, so the newest row of each list is
                                    // left out of the sum.
                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 1000);
                                        mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                    }
                                    for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 1000);
                                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                    }
                                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                                    cutrrentQty = (Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())) - cutrrentQty;
                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQty));

                                    // setError is used to show the remaining stock beside the
                                    // field, passed through DecimalValidationWithoutRounding with
                                    // 3.
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));

                                    cutrrentQty = 0.00;
                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 1000);
                                        mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                    }
                                    for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 1000);
                                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                    }
                                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQty = (Double.valueOf(mRefferecnceQtyCheck.get(i).toString())) - cutrrentQty;
                                        cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                    arraysecondaryqty.set(i, String.valueOf(cutrrentQty));

                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                } else {
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(itemqtyforOffer.get(i))), 3)));
                                }
                                CommonMethods.prtMsg("cal" + itemqty + i);

                            } else {
                                CommonMethods.prtMsg("hhhhhhhhhhh" + items + itemqty + i);
                                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                                mItemValue = mDynamicItemNameTextforOffer.getText().toString();
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(itemqtyforOffer.get(i))), 3)));
                                    cutrrentQty = 0.00;
                                    for (int z = 0; z < mSnoDataList.size(); z++) {
                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 1000);
                                        mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                        CommonMethods.prtMsg("ccccc" + cutrrentQty);
                                    }


                                    for (int z = 0; z < mSnoDataListforOffer.size(); z++) {
                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 1000);
                                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                        CommonMethods.prtMsg("vvvvv" + cutrrentQty);
                                    }
                                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                                    cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty;

                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    // A stored "NaN" is shown as 0 instead of being parsed.
                                    if (String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN")) {
                                        mDynamicQuantityText.setError("0");
                                    } else {
                                        mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))), 3)));
                                        cutrrentQty = 0.00;
                                        for (int z = 0; z < mSnoDataList.size(); z++) {
                                            mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 500);
                                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 1000);
                                            mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 5000);
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                }
                                            } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                                }
                                            }
                                        }
                                        for (int z = 0; z < mSnoDataListforOffer.size(); z++) {
                                            mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 500);
                                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 1000);
                                            mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 5000);
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))) {
                                                if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                                }
                                            } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                                if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                                }
                                            }
                                        }
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                                        cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString()) - cutrrentQty;
                                        itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
                                        mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                    }
                                } else {
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(itemqtyforOffer.get(i))), 3)));
                                }
                            }
                        }
                    }
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    // Positions kept for the text watcher and the dialogs: price = quantity + 500,
                    // and the dialog-cancel position is this row's name id.
                    mPriceTextPosforOffer = (v.getId() + 500);
                    mQuantityPosforOffer = v.getId();
                    mDilogCancelPosforOffer = (mQuantityPosforOffer - 500);

                    // Focus on the last row's quantity adds a new row
                    if (v.getId() == mRowIDforOffer) {
                        // newrow() leaves the shared fields pointing at the new row's views.
                        newrow();
                    }

                } else {

                    CommonMethods.prtMsg("hhhh");

                    // Losing focus takes the typed quantity out of the remaining stock in both
                    // units and in the reference lists.
                    mItemPosforOffer = (v.getId() - 500);

                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);

                    CommonMethods.prtMsg("mDynamicQuantityTextforOffer.getText().toString()::::::ROIIIIII:::in has focus:::"+mDynamicQuantityTextforOffer.getText().toString());
                    // A bare "0.", left when the watcher turns "." into "0.", is completed to
                    // "0.0". This setText runs the quantity watcher again.
                    if(mDynamicQuantityTextforOffer.getText().toString().equals("0.")){

                        mDynamicQuantityTextforOffer.setText("0.0");

                    }
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                // KG: the primary stock drops by qty and the secondary by qty /
                                // factor. With factor 0.5, 3 KG takes away 3 KG and 6 EA.
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        CommonMethods.prtMsg("QtY TeST ::::::::11111"+cutrrentQtyforOffer);
                                    }
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = 1000 / value;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    value = Double.valueOf(arraysecondaryqty.get(i)) - value;
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        CommonMethods.prtMsg("QtY TeST ::::::::" + cutrrentQtyforOffer);
                                    }
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            value = value / 1000;
                                        }
                                    }

                                    value = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) - value;
                                    itemqtyforOffer.set(i, String.valueOf(String.format("%.2f", value)));
                                    arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        }
                                    }
                                } else {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = 1000 / value;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    value = Double.valueOf(arraysecondaryqty.get(i)) - value;
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }
                                }

                            }
                        }
                    }

                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    SecondaryitemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                } else {
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                }
                            }

                        }
                    }


                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    // The row's item may also sit in the removed lists. Its stored quantity there
                    // gets the same reduced value, so a later restore brings back the reduced
                    // stock.
                    for (int i = 0; i < mRemovedItemforOffer.size(); i++) {
                        if (String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    RemovedSecondaryQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                } else {
                                    RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                }
                            }

                        }
                    }


                    // Hides the remaining-stock hint once the field is left.
                    mDynamicQuantityTextforOffer.setError(null);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());

                    // cutrrentQty holds the remaining stock from the last check. Below zero, this
                    // quantity is only recorded as the one to return to. An empty quantity opens
                    // the quantity dialog, unless the close button has just set
                    // closeBtnQuantityCheckforOffer; the flag is then reset, so only one loss of
                    // focus is skipped. A filled quantity sets mOfferHide.
                    if (cutrrentQty < 0) {
                        newquanposforOffer = v.getId();
                        CommonMethods.prtMsg("oPeNqUaNtItY ::::::::2222 " + mDynamicItemNameTextforOffer.getText().toString() + "   " + v.getId() + "    " + mSnoDataListforOffer.size() + "   " + cutrrentQty);
                        CommonMethods.prtMsg("ttt");
                    } else if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                        CommonMethods.prtMsg("hhhh");
                        mQuantityPosforOffer = v.getId();
                        newquanposforOffer = v.getId();

                        CommonMethods.prtMsg("ooooooooo");
                        mDilogCancelPosforOffer = (mQuantityPosforOffer - 500);
                        mOfferHide = false;
                        if (closeBtnQuantityCheckforOffer == true) {
                            CommonMethods.prtMsg("qqq");
                            closeBtnQuantityCheckforOffer = false;

                            CommonMethods.prtMsg("kkkkkkkk");
                        } else {
                            CommonMethods.prtMsg("yyyyyyy");

                            newquanposforOffer = v.getId();
                            CommonMethods.prtMsg("oPeNqUaNtItY ::::::::33333 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                              openDialogforOfferQuantity();
                        }
                    } else {
                        mOfferHide = true;

                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                        mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());

                    }

                    mDynamicQuantityTextforOffer = ((EditText) findViewById(v.getId()));

                }

            }
        });



        // This watcher runs for edits to this row's quantity, but it finds the row from
        // mQuantityPosforOffer, the quantity that last gained focus. So a setText on another row's
        // quantity, as the close button does, is checked against the focused row.
        mDynamicQuantityTextforOffer.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                mDynamicPriceTextforOffer = (TextView) findViewById(mPriceTextPosforOffer);


                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer - 500);
                mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
                mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer + 4000);

                mItemValue = mDynamicItemNameTextforOffer.getText().toString();

                // "EA" quantities are whole numbers
                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA") && (mDynamicQuantityTextforOffer.getText().toString().contains("."))) {
                    // Clearing and then setting "0" re-enter this watcher. The empty text takes
                    // the empty path, then "0" is rejected below with a toast and cleared, so a
                    // "." typed in EA ends as an empty field.
                    mDynamicQuantityTextforOffer.getText().clear();
                    mDynamicQuantityTextforOffer.requestFocus();
                    mDynamicQuantityTextforOffer.setText("0");
                }
                if (String.valueOf(s).length() > 0) {
                    if (String.valueOf(s).length() >= 1) {

                        // Only the exact texts "-", "+" and "0" are rejected; "00", "-1" and "0.5"
                        // pass. The setText("") re-enters this watcher with empty text.
                        if (String.valueOf(s).equalsIgnoreCase("-") || String.valueOf(s).equalsIgnoreCase("0") || String.valueOf(s).equalsIgnoreCase("+")) {
                            CommonMethods.prtMsg("point methos:::");
                            Toast.makeText(getApplicationContext(), "Type a Valid Number", Toast.LENGTH_SHORT).show();
                            mDynamicQuantityTextforOffer.setText("");


                        } else if (mDynamicQuantityTextforOffer.getText().toString().startsWith((".")) ) {
                            mDynamicQuantityTextforOffer.setText("0.");
                            mDynamicQuantityTextforOffer.setSelection(2);


                        } else {
                            CommonMethods.prtMsg("before calling conversion onclick::::::::::");
                            for (int i = 0; i < itemsforOffer.size(); i++) {
                                if (String.valueOf(items.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                                    // KG: cutrrentQty is the stock left to this row, as in the
                                    // quantity focus handler. Subtracting this row's quantity
                                    // gives what is left after all rows. Below zero the rows ask
                                    // for more than the stock, and the quantity dialog opens if
                                    // openqtyforofffer is 0. Example: check 10, other rows 6 KG,
                                    // this row 5: the sum is 11, this row is left 10 − 11 + 5 = 4,
                                    // and after it 4 − 5 = −1.
                                    if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }

                                            cutrrentQty = 0.00;
                                            for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                                mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 500);
                                                mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 1000);
                                                mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 5000);
                                                if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))) {
                                                    if (mDynamicQuantityText.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                    }
                                                } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                    if (mDynamicQuantityText.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));
                                                    }
                                                }
                                            }
                                            for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 500);
                                                mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 1000);
                                                mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 5000);
                                                if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))) {
                                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                                    }
                                                } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));
                                                    }
                                                }
                                            }


                                            mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
                                            cutrrentQty = (Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())) - cutrrentQty;
                                            cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());


                                            cutrrentQtyforOffer = cutrrentQty - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

                                            if (cutrrentQtyforOffer < 0) {
                                                newquanposforOffer = mQuantityPosforOffer;
                                                if (openqtyforofffer == 0) {
                                                    CommonMethods.prtMsg("oPeNqUaNtItY ::::::::44444 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());

                                                    openDialogforOfferQuantity();
                                                }
                                            }
                                        }
                                        mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(cutrrentQtyforOffer)), 3)));
                                        CommonMethods.prtMsg("gggggggggg" + itemqty + i+newquanposforOffer);
                                        CommonMethods.prtMsg("LLLLL"+cutrrentQtyforOffer);
                                    } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                        if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                            cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            if (cutrrentQtyforOffer < 0) {
                                                newquanposforOffer = mQuantityPosforOffer;

                                                if (openqtyforofffer == 0) {
                                                    CommonMethods.prtMsg("oPeNqUaNtItY ::::::::55555 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                                                    openDialogforOfferQuantity();
                                                }
                                            }
                                        }
                                        cutrrentQty = 0.00;
                                        for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                            mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 500);
                                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 1000);
                                            mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z))) + 5000);
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                }
                                            } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) && (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }

                                        for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                            mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 500);
                                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 1000);
                                            mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z))) + 5000);
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA"))) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            } else if ((mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) && (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG"))) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
                                        cutrrentQty = (Double.valueOf(mRefferecnceQtyCheck.get(i).toString())) - cutrrentQty;
                                        cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

                                        cutrrentQtyforOffer = cutrrentQty - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

                                        mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(cutrrentQtyforOffer)), 3)));
                                        CommonMethods.prtMsg("gggggggggg" + itemqty + i);
                                    } else {
                                        if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                                            cutrrentQtyforOffer = (Double.valueOf(String.valueOf(itemqtyforOffer.get(i)))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            if (cutrrentQtyforOffer < 0) {
                                                newquanposforOffer = mQuantityPosforOffer;

                                                if (openqtyforofffer == 0) {
                                                    CommonMethods.prtMsg("oPeNqUaNtItY ::::::::66666 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                                                    openDialogforOfferQuantity();
                                                }
                                            }


                                        }
                                        mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(cutrrentQtyforOffer)), 3)));
                                        CommonMethods.prtMsg("gggggggggg" + itemqty + i);
                                    }

                                }
                            }
                        }
                    } else {
                        CommonMethods.prtMsg("before calling conversion onclick::::::::::");
                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer + 4000);
                        for (int i = 0; i < itemsforOffer.size(); i++) {
                            if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    } else {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                    if (cutrrentQtyforOffer < 0) {
                                        newquanposforOffer = mQuantityPosforOffer;
                                        CommonMethods.prtMsg("oPeNqUaNtItY ::::::::77777 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                                        openDialogforOfferQuantity();
                                    }
                                }
                                mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(cutrrentQtyforOffer)), 3)));
                                CommonMethods.prtMsg("gggggggggg" + itemqty + i);
                                CommonMethods.prtMsg("LLLLL" + cutrrentQtyforOffer);
                            }
                        }
                    }


                }

                }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Any quantity edit re-enables the discount and amount paid fields and hides the
            // amount received layout.
            @Override
            public void afterTextChanged(Editable arg0) {
                mDiscountEdit.setEnabled(true);
                mAmountPaidEdit.setEnabled(true);
                mAmountRecivedLayout.setVisibility(View.GONE);
            }
        });
        update_each_value = 0;

        //KG,EA list and calculation AS per spinner selection

        mDynamicConversionTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDynamicConversionTextforOffer.setEnabled(true);

                CommonMethods.prtMsg("ifdddddddddddd"+mConvertedpos);
                mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos));
                mDynamicItemNameTextforOffer = ((InstantAutoComplete) findViewById(mConvertedpos - 4500));
                mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);
                for (int i = 0; i < mRefferecnceItem.size(); i++) {
                    if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                        // EA: a decimal quantity is reset as in the quantity watcher. A negative
                        // secondary stock empties the quantity, and a quantity over the stock only
                        // records newquanpos; no dialog opens here.
                        if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {

                            if (mDynamicQuantityTextforOffer.getText().toString().contains(".")) {
                                mDynamicQuantityTextforOffer.getText().clear();
                                mDynamicQuantityTextforOffer.requestFocus();
                                mDynamicQuantityTextforOffer.setText("0");
                            }
                            if (mDynamicQuantityTextforOffer.getText().toString().trim().length() > 0) {

                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                        qty = mDynamicQuantityTextforOffer.getText().toString().trim();
                                        qty1 = arraysecondaryqty.get(u).toString();


                                        if (Double.valueOf(qty1) < 0) {
                                            mDynamicQuantityTextforOffer.setText("");
                                            mDynamicQuantityTextforOffer.requestFocus();
                                        }

                                        if (Double.valueOf(qty) <= Double.valueOf(qty1)) {


                                        } else {

                                            newquanpos = mConvertedpos - 4000;
                                        }
                                    }
                                }

                            }
                        }
                        // KG: within stock nothing changes, since the secondary value is written
                        // back as it is. Over stock a dialog opens, and its Ok clears the quantity
                        // at newquanpos, shows the stock as the hint and focuses the field again.
                        if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                            for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                    qty = mDynamicQuantityTextforOffer.getText().toString().trim();
                                    qty1 = mRefferecnceQty.get(u).toString();
                                    CommonMethods.prtMsg("hgdfb:::;;" + qty1);

                                    // qty1 is the item's primary stock from mRefferecnceQty.
                                    // Example: stock "5.0" and quantity "6" open the dialog.
                                    if (Double.valueOf(qty) <= Double.valueOf(qty1)) {

                                        cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
                                        arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
                                        CommonMethods.prtMsg("nnnn" + cutrrentQty);

                                    } else {


                                        newquanpos = mConvertedpos - 4000;

                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StockTransferInvoice.this);
                                        alertDialogBuilder.setMessage("Please Enter correct Quantity");
                                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                mDynamicQuantityTextforOffer = (EditText) findViewById(newquanpos);
                                                mDynamicQuantityTextforOffer.getText().clear();
                                                mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(qty1), 3)));
                                                mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                                                mDynamicQuantityTextforOffer.setFocusable(true);
                                                mDynamicQuantityTextforOffer.requestFocus();
                                                alertDialog.cancel();

                                            }
                                        });
                                        // Kept in alertDialog so the name focus handler can cancel
                                        // it. A touch outside does not close it.
                                        alertDialog = alertDialogBuilder.create();
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.show();
                                    }
                                }
                            }
                        }

                    }
                }
            }
        });

        // The close button hides a row, never removing its views, and gives its quantity back to
        // stock. table_countforOffer goes down, but the id counters do not, so ids are never
        // reused.
        mDynamicCloseImgforOffer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                table_countforOffer--;

                // mRowIDforOffer is set back to the newest row's quantity id, so that quantity
                // stays the one that appends a row.
                mRowIDforOffer = mQuantityIDforOffer;

                // Closing moves focus, which fires the name and quantity focus-loss handlers.
                // These flags make each of them skip its dialog once, and those handlers reset
                // them.
                closeBtnCheckforOffer = true;
                closeBtnQuantityCheckforOffer = true;
                // Gaps from the close id: name −2500, quantity −2000, unit +2000, row layout
                // +1000, sno −3000.
                if (v.getId() == mCloseBtnIDforOffer) {
                    // Last row only gets its item name cleared
                    closeBtnCheckforOffer = false;
                    // The newest row stays on screen, so no focus-loss dialog needs to be skipped.
                    closeBtnQuantityCheckforOffer = false;
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicItemNameTextforOffer.setText("");
                } else {
                    mDynamicItemsTextLayoutforOffer = (LinearLayout) findViewById(v.getId() + 1000);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() - 2000);
                    CommonMethods.prtMsg("yyyyyyyyyyyy" + items + mRemovedItem + mDynamicItemNameText);

                    // The closed row's quantity is given back, mirroring the subtraction on
                    // quantity focus loss. KG adds qty and qty / factor, EA adds qty and qty ×
                    // factor, rounded to two places where computed. With factor 0.5, closing a 3
                    // KG row returns 3 KG and 6 EA.
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {


                                    cutrrentQtyforOffer = (Double.valueOf(String.valueOf(itemqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()));
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = 1000 / value;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    value = value + Double.valueOf(arraysecondaryqty.get(i));

                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));

                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }

                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    cutrrentQtyforOffer = (Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()));
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            value = value / 1000;
                                        }
                                    }

                                    value = value + Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
                                    itemqtyforOffer.set(i, String.valueOf(String.format("%.2f", value)));
                                    arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        }
                                    }

                                } else {
                                    cutrrentQtyforOffer = (Double.valueOf(String.valueOf(itemqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()));
                                    double value = 0.00;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = 1000 / value;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    value = value + Double.valueOf(arraysecondaryqty.get(i));
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));

                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }

                                }

                            }
                        }
                    }


                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 2000);

                    //Removed item list table manage
                    for (int w = 0; w < mRemovedItemforOffer.size(); w++) {

                        if (String.valueOf(mRemovedItemforOffer.get(w)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                            itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(w)));
                            item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(w)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(w)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {

                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    double s = Double.valueOf(String.valueOf(RemovedQtyforOffer.get(w)));
                                    double s1 = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double x = s + s1;

                                    double ss = Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(w)));
                                    double s1s = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double xs = ss + s1s;

                                    itemqtyforOffer.add(String.valueOf(x));
                                    arraysecondaryqty.add(String.valueOf(xs));
                                } else {

                                    itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(w)));
                                    arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(w)));

                                }

                            } else {
                                itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(w)));
                                arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(w)));
                            }
                            mRemovedItemforOffer.remove(w);
                            RemovedQtyforOffer.remove(w);
                            RemovedSecondaryQtyforOffer.remove(w);
                            mRemovedPrimaryConversion.remove(w);
                            mRemovedSecondaryConversion.remove(w);


                        }
                    }


                    //Removed item list table manage
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    // The item's stock in itemqty, or in Secondaryitemqty for EA, grows by the
                    // closed quantity.
                    for (int i = 0; i < items.size(); i++) {

                        if (String.valueOf(items.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {

                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                                    if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        itemqty.set(i, String.valueOf(Double.valueOf(String.valueOf(itemqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
                                    } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                        Secondaryitemqty.set(i, String.valueOf(Double.valueOf(String.valueOf(Secondaryitemqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
                                    }

                                } else {
                                    if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        itemqty.set(i, String.valueOf(itemqty.get(i)));
                                    } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {

                                        Secondaryitemqty.set(i, String.valueOf(Secondaryitemqty.get(i)));

                                    }

                                }


                            } else {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    itemqty.set(i, String.valueOf(itemqty.get(i)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {

                                    Secondaryitemqty.set(i, String.valueOf(Secondaryitemqty.get(i)));

                                }

                            }
                        }

                    }

                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    //Removed item list table manage
                    for (int w = 0; w < mRemovedItem.size(); w++) {

                        if (String.valueOf(mRemovedItem.get(w)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {

                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        RemovedQty.set(w, String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(w))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
                                    } else {
                                        RemovedQty.set(w, String.valueOf(RemovedQty.get(w)));
                                    }
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        RemovedSecondaryQty.set(w, String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(w))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
                                    } else {
                                        RemovedSecondaryQty.set(w, String.valueOf(RemovedSecondaryQty.get(w)));

                                    }
                                }
                            } else {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    RemovedQty.set(w, String.valueOf(RemovedQty.get(w)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    RemovedSecondaryQty.set(w, String.valueOf(RemovedSecondaryQty.get(w)));

                                }

                            }
                        }
                    }


                    for (int i = 0; i < items.size(); i++) {
                    }

                    for (int w = 0; w < mRemovedItem.size(); w++) {
                    }
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() - 2000);
                    // The hidden row keeps its views and ids, and its quantity becomes "0.0". This
                    // setText runs the quantity watcher against the focused row's position.
                    mDynamicQuantityTextforOffer.setText("0.0");
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicItemsTextLayoutforOffer.setVisibility(View.GONE);
                    // The offer lists are rebuilt from the reference lists, minus names in
                    // mRemovedItemforOffer, and every row's name dropdown gets a new adapter over
                    // them.
                    itemsforOffer = new ArrayList();
                    priceforOffer = new ArrayList();
                    itemqtyforOffer = new ArrayList();
                    arraysecondaryqty = new ArrayList();
                    for (int x = 0; x < mRefferecnceItem.size(); x++) {
                        if (!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x)))) {

                            itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));

                            itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));

                            arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
                        }
                    }

                    for (int i = 0; i < mSnoDataListforOffer.size(); i++) {

                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 500);


                        adaptorforOffer = new ArrayAdapter(StockTransferInvoice.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);

                        //Set Adapter
                        mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);


                    }
                    conversionadapterforOffer = new ArrayAdapter(StockTransferInvoice.this, android.R.layout.simple_spinner_item, priconversion);
                    mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);
                    for (int i = 0; i < mSnoDataListforOffer.size(); i++) {

                        // The sno id is the close id − 3000. That row leaves mSnoDataListforOffer
                        // and the rest are renumbered 1..n; mSnoValueforOffer ends at n, so
                        // newrow() numbers the next row n + 1. Closing the second of four rows
                        // gives 1, 2, 3, and the next new row is 4.
                        if (Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) == (v.getId() - 3000)) {

                            mSnoDataListforOffer.remove(i);
                            // Renumber the remaining rows
                            for (int j = 0; j < mSnoDataListforOffer.size(); j++) {
                                mDynamicSnoTextforOffer = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))));
                                mSnoValueforOffer = j + 1;
                                mDynamicSnoTextforOffer.setText(String.valueOf(j + 1));
                            }

                        }
                    }


                }

                // Either way focus ends on the newest row's name, and its quantity is locked until
                // an item is picked, as when the row was built. requestFocus runs the name focus
                // handler.
                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemNameIDforOffer);
                mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityIDforOffer);
                mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
                mDynamicQuantityTextforOffer.setFocusable(false);
                mDynamicQuantityTextforOffer.setError(null);


                mDynamicItemNameTextforOffer.requestFocus();


                CommonMethods.prtMsg("hhhhhhhhhhhh" + items + mRemovedItem);
            }
        });
    }



}
