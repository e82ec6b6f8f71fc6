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
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sale screen whose shown code manages a growing table of offer rows. Each row is a horizontal
 * layout of serial number, item name, quantity, unit and close views. All the view IDs of a row
 * advance together, so the handlers reach any field of a row by a fixed offset from another
 * field's ID instead of holding references.
 */
public class IGSTSale extends Add {
    List SecondaryitemqtyforOffer;
    List SecondarypriceforOffer;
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
    List itemqtyforOffer;
    List items;
    List itemsforOffer;
    EditText mAmountPaidEdit;
    LinearLayout mAmountRecivedLayout;
    int mConvertedpos;
    int mDilogCancelPosforOffer;
    EditText mDiscountEdit;
    ImageView mDynamicCloseImgforOffer;
    InstantAutoComplete mDynamicConversionText;
    InstantAutoComplete mDynamicConversionTextforOffer;
    InstantAutoComplete mDynamicItemNameText;
    InstantAutoComplete mDynamicItemNameTextforOffer;
    LinearLayout mDynamicItemsTextLayoutforOffer;
    LinearLayout mDynamicOfferItemLayout;
    TextView mDynamicPriceTextforOffer;
    EditText mDynamicQuantityText;
    EditText mDynamicQuantityTextforOffer;
    TextView mDynamicSnoTextforOffer;
    int mItemPosforOffer;
    int mPriceTextPosforOffer;
    int mPriceposforOffer;
    Button mPrintBut;
    int mQuantityPosforOffer;
    InstantAutoComplete mRouteEdit;
    InstantAutoComplete mShopNameEdit;
    Button mSplitBut;
    List price;
    List priceforOffer;
    String route_name;
    double update_each_value;
    int width;
    int widthfordrop;
    boolean move = false;
    int newquanpos = 0;
    boolean mOfferHide = false;
    boolean mDiscountTouch = false;
    boolean closeBtnCheckforOffer = false;
    boolean closeBtnQuantityCheckforOffer = false;
    /**
     * Scratch value shared by several handlers. The quantity focus-loss check reads whatever the
     * last calculation left here.
     */
    double cutrrentQty = 0.0;
    double cutrrentQtyforOffer = 0.0;
    String[] routt = new String[0];
    ArrayList mSnoDataList = new ArrayList<>();
    ArrayList mRemovedItem = new ArrayList<>();
    ArrayList RemovedQty = new ArrayList<>();
    ArrayList mRemovedSecondaryPrice = new ArrayList<>();
    ArrayList RemovedSecondaryQty = new ArrayList<>();
    ArrayList mRefferecnceItem = new ArrayList<>();
    ArrayList mRefferecncePrice = new ArrayList<>();
    ArrayList mRefferecnceQty = new ArrayList<>();
    ArrayList mRefferecnceQtyCheck = new ArrayList<>();
    ArrayList mRefferecncePrimeryQtyCheck = new ArrayList<>();
    ArrayList mRefferecnceSecondaryPrice = new ArrayList<>();
    ArrayList mRefferecnceSecondaryQty = new ArrayList<>();
    ArrayList mRemovedItemforOffer = new ArrayList<>();
    ArrayList mRemovedPriceforOffer = new ArrayList<>();
    ArrayList RemovedQtyforOffer = new ArrayList<>();
    ArrayList mRemovedSecondaryPriceforOffer = new ArrayList<>();
    ArrayList RemovedSecondaryQtyforOffer = new ArrayList<>();
    List<String> priconversion = new ArrayList<>();
    String[] rt = new String[0];
    /**
     * Counts name-field focus gains since a quantity field last gained focus. It drives the repeat
     * prompt for empty quantities.
     */
    int preClickOffer = 0;
    List<String> arraysecondaryqty = new ArrayList<>();
    ArrayList mRemovedPrimaryConversion = new ArrayList<>();
    ArrayList mRemovedSecondaryConversion = new ArrayList<>();
    String mItemValue = "";
    List<String> Secondaryitemqty = new ArrayList<>();
    String qty = "";
    String qty1 = "";
    /**
     * Offer-row ID bases. newrow() increments every base before it creates views, so row k
     * (counting from 1) gets serial 10000+k, name 10500+k, quantity 11000+k, price 11500+k, close
     * 13000+k, layout 14000+k and unit 15000+k. The handlers depend on these fixed gaps: name =
     * serial + 500, quantity = name + 500, price = name + 1000, close = name + 2500 and unit =
     * name + 4500. Changing one base breaks every lookup by offset.
     */
    int mSnoIDforOffer = 10000;
    int mItemNameIDforOffer = 10500;
    int mQuantityIDforOffer = 11000;
    int mPriceIDforOffer = 11500;
    int mOfferNameIDforOffer = 12000;
    int mOfferQuantityIDforOffer = 12500;
    int mCloseBtnIDforOffer = 13000;
    /**
     * Holds the quantity ID of the newest row. It starts equal to the quantity base, so after each
     * newrow() it matches that row's quantity field. Focusing that field adds the next row.
     */
    int mRowIDforOffer = 11000;
    int mItemIDforOffer = 14000;
    int mOfferIDforOffer = 14500;
    int mConversionIdforOffer = 15000;
    int newposforOffer = 10501;
    int newquanposforOffer = 10000;
    /**
     * Visible serial number of the newest row. Renumbering after a close resets it to the number
     * of rows left, so the next row continues the sequence.
     */
    int mSnoValueforOffer = 0;
    int table_countforOffer = 10000;
    /**
     * Serial-number IDs, stored as strings, of the rows still shown, in display order. A closed
     * row is dropped from this list but its views stay in the layout, so every row scan must walk
     * this list. Loops that stop at size() - 1 leave out the newest row, which is still blank.
     */
    ArrayList mSnoDataListforOffer = new ArrayList<>();
    int openqty = 0;
    int openqtyforofffer = 0;

    /**
     * Appends one blank offer row under mDynamicOfferItemLayout, which must already be set up, and
     * wires all its listeners. The quantity focus handler calls this again whenever the newest
     * row's quantity gains focus, so one empty row always stays at the bottom.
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
        // Registered before any view exists. Row scans and renumbering find this row only through
        // this list.
        mSnoDataListforOffer.add(String.valueOf(mSnoIDforOffer));
        itemsforOffer = new ArrayList();
        priceforOffer = new ArrayList();
        itemqtyforOffer = new ArrayList();
        SecondarypriceforOffer = new ArrayList();
        arraysecondaryqty = new ArrayList();
        // The offer drop-down lists are rebuilt from the reference lists, skipping items listed as
        // removed for offers. Positions in itemsforOffer therefore need not match positions in
        // mRefferecnceItem, which is why the stock updates look the item up again by name in the
        // reference lists.
        for (int x = 0; x < mRefferecnceItem.size(); x++) {
            if (!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x)))) {
                itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
                priceforOffer.add(String.valueOf(mRefferecncePrice.get(x)));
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
        // The drop-down is 90% of widthfordrop; 720 gives 648.
        mDynamicItemNameTextforOffer.setDropDownWidth(widthfordrop * 90 / 100);
        mDynamicQuantityTextforOffer = new EditText(this);
        mDynamicQuantityTextforOffer.setTextColor(Color.BLACK);
        mDynamicQuantityTextforOffer.setBackgroundResource(R.drawable.image_border);
        mDynamicQuantityTextforOffer.setHint("Qty");
        mDynamicQuantityTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicQuantityTextforOffer.setId(mQuantityIDforOffer);
        mDynamicQuantityTextforOffer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // The quantity stays locked until an item is picked from the name drop-down.
        mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
        mDynamicQuantityTextforOffer.setFocusable(false);
        mDynamicConversionTextforOffer = new InstantAutoComplete(this);
        mDynamicConversionTextforOffer.setTextColor(Color.BLACK);
        mDynamicConversionTextforOffer.setBackgroundResource(R.drawable.image_border);
        // New rows start in KG.
        mDynamicConversionTextforOffer.setText("KG");
        mDynamicConversionTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicConversionTextforOffer.setId(mConversionIdforOffer);

        // The unit stays locked until the row's quantity field gains focus.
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
        LayoutParams ShopAddressLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams.topMargin = 2;
        ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        mDynamicItemsTextLayoutforOffer.setLayoutParams(ShopAddressLayoutParams);
        LayoutParams ItemSnoParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Column widths are percentages of width with integer division: 8 + 55 + 12 + 12 + 8, plus
        // a 1% margin before the close image, comes to 96%, plus four 3 px margins. At width 1000
        // that is 80, 550, 120, 120 and 80 px.
        ItemSnoParams.width = width * 8 / 100;
        ItemSnoParams.height = height * 8 / 100;
        ItemSnoParams.leftMargin = 3;
        ItemSnoParams.gravity = Gravity.CENTER;
        mDynamicSnoTextforOffer.setLayoutParams(ItemSnoParams);
        LayoutParams ItemNameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ItemNameParams.width = width * 55 / 100;
        ItemNameParams.height = height * 8 / 100;
        ItemNameParams.gravity = Gravity.CENTER;
        ItemNameParams.leftMargin = 3;
        mDynamicItemNameTextforOffer.setLayoutParams(ItemNameParams);
        LayoutParams ItemquantityParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ItemquantityParams.width = width * 12 / 100;
        ItemquantityParams.height = height * 8 / 100;
        ItemquantityParams.leftMargin = 3;
        ItemquantityParams.gravity = Gravity.CENTER;
        mDynamicQuantityTextforOffer.setLayoutParams(ItemquantityParams);
        LayoutParams ItemconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ItemconParams.width = width * 12 / 100;
        ItemconParams.height = height * 8 / 100;
        ItemconParams.leftMargin = 3;
        ItemconParams.gravity = Gravity.CENTER;
        mDynamicConversionTextforOffer.setLayoutParams(ItemconParams);
        mDynamicConversionTextforOffer.setDropDownWidth(width * 15 / 100);
        LayoutParams ItemPriceParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ItemPriceParams.width = width * 23 / 100;
        ItemPriceParams.height = height * 8 / 100;
        ItemPriceParams.gravity = Gravity.CENTER;
        ItemPriceParams.leftMargin = 3;
        mDynamicPriceTextforOffer.setLayoutParams(ItemPriceParams);
        LayoutParams ItemCloseParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ItemCloseParams.width = width * 8 / 100;
        ItemCloseParams.height = height * 8 / 100;
        ItemCloseParams.leftMargin = width * 1 / 100;
        ItemCloseParams.gravity = Gravity.CENTER;
        mDynamicCloseImgforOffer.setLayoutParams(ItemCloseParams);
        // Adding TextViews and EditTexts to LinearLayout
        mDynamicItemsTextLayoutforOffer.addView(mDynamicSnoTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicItemNameTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicQuantityTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicConversionTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicCloseImgforOffer);

        // A row is only ever hidden later, never taken out of this layout.
        mDynamicOfferItemLayout.addView(mDynamicItemsTextLayoutforOffer);
        ImageView mDynamicOfferImgforOffer = new ImageView(this);
        mDynamicOfferImgforOffer.setImageResource(R.drawable.offer);
        // Consuming ACTION_UP replaces the default tap handling: the drop-down opens and the
        // keyboard is forced up on every tap. Other actions fall through to normal handling.
        mDynamicItemNameTextforOffer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // One listener field is shared by all rows, so the tapped view is fetched by
                    // its own ID first.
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
        mDynamicConversionTextforOffer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    // Before a quantity is entered the tap does nothing. After that, the unit text
                    // is cleared so a unit can be picked again.
                    if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                    } else {
                        mDynamicConversionTextforOffer.requestFocus();
                        mDynamicConversionTextforOffer.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        LayoutParams DynamicOfferImgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        DynamicOfferImgParams.width = width * 8 / 100;
        DynamicOfferImgParams.height = height * 8 / 100;
        DynamicOfferImgParams.gravity = Gravity.CENTER;
        mDynamicOfferImgforOffer.setLayoutParams(DynamicOfferImgParams);
        // Text size follows width bands: 15 from 600, 14 above 501 and below 600, 13 above 260 and
        // below 500, 12 at 260 or less.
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
        // Every row's units come from the shared priconversion list.
        conversionadapterforOffer = new ArrayAdapter(this, android.R.layout.simple_spinner_item, priconversion);
        mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);
        // Each row's adapter holds the itemsforOffer list built for it. That list is replaced
        // rather than cleared later, so older rows keep their own snapshot until their adapter is
        // reset.
        adaptorforOffer = new ArrayAdapter(IGSTSale.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);
        mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
        mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        // A pick is accepted only when both route_name and d_name are among the known values in
        // routt and rt. Otherwise the name is cleared and the user is sent back to those fields.
        mDynamicItemNameTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInputFromWindow(mDynamicItemNameTextforOffer.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                CommonMethods.prtMsg("itemid:::::::::" + mDynamicItemNameTextforOffer.getId());
                mDiscountTouch = false;
                mDiscountEdit.setText("");
                // contains uses equals, so the match is exact and case-sensitive.
                if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
                    mDynamicItemNameTextforOffer.showDropDown();
                    mDynamicQuantityTextforOffer.setFocusable(true);
                    mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);

                    // Views are resolved from mItemPosforOffer, set by the name focus handler:
                    // quantity +500, price +1000, unit +4500.
                    mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
                    mDynamicPriceTextforOffer = (TextView) findViewById(mItemPosforOffer + 1000);
                    mDynamicConversionTextforOffer.setFocusable(true);
                    mDynamicConversionTextforOffer.setFocusable(true);
                    mPriceTextPosforOffer = mItemPosforOffer + 1000;
                    // This is a position within the filtered drop-down, not necessarily within
                    // itemsforOffer.
                    mPriceposforOffer = position;
                    itemname = mDynamicItemNameTextforOffer.getText().toString().trim();
                    mDynamicQuantityTextforOffer = (EditText) findViewById(mItemPosforOffer + 500);
                    mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                    mDynamicQuantityTextforOffer.setFocusable(true);
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
                    mDynamicQuantityTextforOffer.setFocusable(true);
                    mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                    mDynamicQuantityTextforOffer.requestFocus();
                } else {
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer);
                    mDynamicItemNameTextforOffer.setText("");
                    AlertDialog.Builder exit = new AlertDialog.Builder(IGSTSale.this);
                    exit.setTitle("Alert");
                    exit.setIcon(R.drawable.alert);
                    exit.setCancelable(false);
                    exit.setMessage("Please Select the above fields");
                    exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            // OK focuses the route field when it is empty, otherwise the shop name
                            // field.
                            if (mRouteEdit.getText().toString().equalsIgnoreCase("")) {
                                mRouteEdit.requestFocus();
                            } else {
                                mShopNameEdit.requestFocus();
                            }

                        }
                    });
                    exit.show();
                }//end of else
            }
        });
        // The unit watcher acts on the row whose unit field last gained or lost focus
        // (mConvertedpos), not on the field that owns the watcher. Offsets from the unit ID are
        // name -4500, quantity -4000 and price -3500.
        mDynamicConversionTextforOffer.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);

                // only "KG" or "EA" are accepted as units
                if (mDynamicConversionTextforOffer.getText().toString().trim().length() == 1 || mDynamicConversionTextforOffer.getText().toString().trim().length() > 2) {
                    mDynamicConversionTextforOffer.getText().clear();
                } else {
                    // Two-letter text other than KG or EA, in any letter case, is cleared. An
                    // empty field passes both tests and stays blank until a focus handler puts KG
                    // back. Clearing re-runs this watcher with empty text, which passes, so it
                    // does not loop.
                    if (mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("KG") || mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("EA")) {

                    } else {
                        mDynamicConversionTextforOffer.getText().clear();
                    }
                }
            }
        });
        // When a unit field gains focus, the row's current quantity goes back into the stock lists
        // in the old unit. The amount is then taken out again in the new unit when the quantity
        // field loses focus.
        mDynamicConversionTextforOffer.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                mDynamicConversionTextforOffer.setEnabled(true);
                if (arg1) {
                    // mConvertedpos is how the unit watcher and the unit item-click handler find
                    // their row.
                    mConvertedpos = arg0.getId();
                    CommonMethods.prtMsg("ifddddddddddddfocus  " + mConvertedpos);

                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                    mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);
                    CommonMethods.prtMsg("hhhh");
                    mDynamicConversionTextforOffer.showDropDown();
                    // Moves mItemPosforOffer to this row's name, which the name item-click handler
                    // relies on.
                    mItemPosforOffer = arg0.getId() - 4500;
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(arg0.getId() - 4500);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(arg0.getId() - 4000);
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(arg0.getId());
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            // Giving back in KG, the EA stock grows by quantity /
                                            // factor. With factor 0.25 and a row of 2 KG, 1000 /
                                            // 250 * 2 = 8 EA are added. If the name matches more
                                            // than one reference entry, the last match's factor
                                            // wins.
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (double) 1000 / value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    // Offer lists and reference lists are updated together, so
                                    // rows rebuilt later from the reference lists see the new
                                    // stock.
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    value = value + Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
                                    // Secondary amounts are stored rounded to two places by
                                    // String.format, while KG amounts keep full double precision.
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
                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            // Giving back in EA, the KG stock grows by quantity ×
                                            // factor. With factor 0.25 and a row of 8 EA, 0.25 *
                                            // 1000 * 8 / 1000 = 2 KG are added.
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())) / (double) 1000;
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
                                    // A unit other than KG or EA is handled like KG.
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (double) 1000 / value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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

                } else // lost focus
                {
                    // The position is also recorded on focus loss, so the watcher and item-click
                    // handler keep acting on this row.
                    mConvertedpos = arg0.getId();
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
                }
            }
        });
        // Name focus: fills blank units, prompts for earlier empty quantities, restores removed
        // items and refreshes the drop-down.
        mDynamicItemNameTextforOffer.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Every row except the newest gets KG back in a blank unit field.
                    for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 5000);
                        if (mDynamicConversionTextforOffer.getText().toString().length() == 0) {
                            mDynamicConversionTextforOffer.setText("KG");
                        }
                    }

                    preClickOffer = preClickOffer + 1;
                    // exit is never set, so this block always runs.
                    boolean exit = false;
                    if (!exit) {
                        boolean move = false;
                        // Finds the first row, newest excluded, with an empty quantity. Setting i
                        // to the end stops the loop after the first hit.
                        for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
                            if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000;
                                move = true;
                                i = mSnoDataListforOffer.size() - 1;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
                            }
                        }
                        // This prompt fires only when openqtyforofffer is negative.
                        if (move && openqtyforofffer < 0) {
                            CommonMethods.prtMsg("oPeNqUaNtItY :::::::: " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                            openDialogforOfferQuantity();
                        }
                    }

                    // When the first empty quantity belongs to the row just focused (name ID +
                    // 500), the empty-quantity prompt opens whatever openqtyforofffer holds.
                    if (newquanposforOffer == (v.getId() + 500)) {
                        boolean move = false;
                        for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
                            if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000;
                                move = true;
                                i = mSnoDataListforOffer.size() - 1;
                            }
                        }

                        if (move) {
                            CommonMethods.prtMsg("ggggggggggggg" + openqty);
                            CommonMethods.prtMsg("wwwwwww" + newquanposforOffer);

                            CommonMethods.prtMsg("oPeNqUaNtItY ::::::::99999 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                            openDialogforOfferQuantity();
                        }
                    }
                    // From the second name focus without a quantity focus in between, the prompt
                    // opens if openqtyforofffer is 0. This scan does not stop early, so the last
                    // empty row is the one remembered.
                    if (preClickOffer >= 2) {
                        boolean move = false;
                        for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);
                            if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000;
                                move = true;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
                            }
                        }
                        if (move && openqtyforofffer == 0) {
                            CommonMethods.prtMsg("oPeNqUaNtItY 11111:::::::: " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                            openDialogforOfferQuantity();
                        }

                    }
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    mItemPosforOffer = v.getId();
                    mDynamicSnoTextforOffer = (TextView) findViewById(v.getId() - 500);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);

                    // mDilogCancelPosforOffer holds the name ID of the row whose quantity was last
                    // focused. If a dialog exists and focus returns to that row's name, the dialog
                    // is cancelled.
                    if (alertDialog != null && mDilogCancelPosforOffer == v.getId()) {
                        alertDialog.cancel();
                        mDynamicItemNameTextforOffer.requestFocus();
                    } else if (mDilogCancelPosforOffer == v.getId()) {

                    }
                    if (!mDynamicSnoTextforOffer.getText().toString().equalsIgnoreCase("1")) {
                        if (mOfferHide) {
                            for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
                                mDynamicSnoTextforOffer = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))));
                            }
                        }
                    }
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);
                    // A focused name that matches an item removed for offers is put back into
                    // every parallel offer list with its stored amounts. It is then dropped from
                    // all removed lists at the same index so those lists stay aligned.
                    if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                        for (int i = 0; i < mRemovedItemforOffer.size(); i++) {
                            if (String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                                CommonMethods.prtMsg("kkkkkkkk" + mRemovedItemforOffer);
                                itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(i)));
                                priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(i)));
                                SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPrice.get(i)));
                                item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
                                item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer);
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf((String.valueOf(RemovedQtyforOffer.get(i))))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf((String.valueOf(RemovedSecondaryQtyforOffer.get(i))))));
                                    if (v.getId() != mItemNameIDforOffer) {
                                    }

                                } else {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf((String.valueOf(RemovedQtyforOffer.get(i))))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf((String.valueOf(RemovedSecondaryQtyforOffer.get(i))))));
                                }

                                mRemovedItemforOffer.remove(i);
                                mRemovedPriceforOffer.remove(i);
                                RemovedQtyforOffer.remove(i);
                                mRemovedSecondaryPriceforOffer.remove(i);
                                RemovedSecondaryQtyforOffer.remove(i);
                                mRemovedPrimaryConversion.remove(i);
                                mRemovedSecondaryConversion.remove(i);
                                CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);
                            }
                        }
                    }
                    // For each shown row, removed items whose name differs from that row's name
                    // are put back into the offer lists and dropped from the removed lists.
                    for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 500);
                        for (int j = 0; j < mRemovedItemforOffer.size(); j++) {

                            if (!String.valueOf(mRemovedItemforOffer.get(j)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                                itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
                                priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(j)));
                                SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(j)));
                                item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
                                item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer);
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf((String.valueOf(RemovedQtyforOffer.get(j))))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf((String.valueOf(RemovedSecondaryQtyforOffer.get(j))))));
                                    if (v.getId() != mItemNameIDforOffer) {
                                    }

                                } else {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf((String.valueOf(RemovedQtyforOffer.get(j))))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf((String.valueOf(RemovedSecondaryQtyforOffer.get(j))))));
                                }


                                mRemovedItemforOffer.remove(j);
                                mRemovedPriceforOffer.remove(j);
                                RemovedQtyforOffer.remove(j);
                                mRemovedSecondaryPriceforOffer.remove(j);
                                RemovedSecondaryQtyforOffer.remove(j);
                                mRemovedPrimaryConversion.remove(j);
                                mRemovedSecondaryConversion.remove(j);
                                CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);
                            }
                        }
                    }
                    // The adapter is rebuilt so restored items appear. It is set on the name field
                    // the code above resolved last.
                    adaptorforOffer = new ArrayAdapter(IGSTSale.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);
                    mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
                    CommonMethods.prtMsg("llll" + items + itemqty);

                } else {

                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId());
                    CommonMethods.prtMsg("aaa" + items + itemqty);
                    // Matching here is exact and case-sensitive, unlike the equalsIgnoreCase
                    // matches elsewhere.
                    if (!itemsforOffer.contains(mDynamicItemNameTextforOffer.getText().toString())) {
                        newposforOffer = v.getId();
                        mItemPosforOffer = mDynamicItemNameTextforOffer.getId();
                        if (newposforOffer != mItemNameIDforOffer) {
                            if (!closeBtnCheckforOffer) {
                                newposforOffer = v.getId();
                                CommonMethods.prtMsg("offer Empty close::::::::::");
                                openDialogforOfferItem();
                            }
                            if (closeBtnCheckforOffer) {
                                closeBtnCheckforOffer = false;
                            }
                        }
                    }
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() + 500);
                    mDynamicPriceTextforOffer = (TextView) findViewById(v.getId() + 1000);
                }
            }
        });
        // Gaining focus on a quantity field unlocks the unit, puts items back that were removed
        // for offers, and shows the free stock for the row's item as error text.
        mDynamicQuantityTextforOffer.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                if (hasFocus) {
                    // The unit field is found at name + 4500 (quantity + 4000), unlocked, and
                    // given KG if blank.
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mItemPosforOffer + 4500);
                    mDynamicConversionTextforOffer.setFocusableInTouchMode(true);
                    mDynamicConversionTextforOffer.setFocusable(true);
                    if (mDynamicConversionTextforOffer.getText().toString().length() == 0) {
                        mDynamicConversionTextforOffer.setText("KG");
                    }
                    // Resets the name-focus counter and the close-button flag for quantities.
                    preClickOffer = 0;
                    closeBtnQuantityCheckforOffer = false;

                    // With table_countforOffer at 2, the split button is hidden and the print
                    // button is relabelled.
                    if (table_countforOffer == 2) {
                        mSplitBut.setVisibility(View.GONE);
                        mPrintBut.setText("Print");
                    }


                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    mItemPosforOffer = v.getId() - 500;
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);

                    // The same restore as in the name focus handler, applied to this row's item.
                    for (int i = 0; i < mRemovedItemforOffer.size(); i++) {
                        if (String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(i)));
                            priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(i)));
                            itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(i)));
                            SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(i)));
                            arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(i)));
                            item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                            mRemovedPrimaryConversion.remove(i);
                            mRemovedSecondaryConversion.remove(i);
                            mRemovedItemforOffer.remove(i);
                            mRemovedPriceforOffer.remove(i);
                            RemovedQtyforOffer.remove(i);
                            mRemovedSecondaryPriceforOffer.remove(i);
                            RemovedSecondaryQtyforOffer.remove(i);
                            CommonMethods.prtMsg("hit" + items + itemqty);
                        }
                    }


                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(v.getId() + 4000));
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                mItemValue = mDynamicItemNameTextforOffer.getText().toString();

                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
                                    }
                                    cutrrentQty = 0;
                                    // Sums this item's quantity in KG over the main sale rows
                                    // (mSnoDataList, using the same +500, +1000 and +5000 offsets)
                                    // and over the offer rows, leaving out the newest row of each.
                                    // EA rows count as quantity × factor.
                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));

                                            }
                                        }
                                    }
                                    for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));

                                            }
                                        }
                                    }
                                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                                    // Free KG = reference KG - all counted rows + this row,
                                    // because this row was also counted in the sum. Example:
                                    // reference 10 KG, main rows of 2 KG and 4 EA at factor 0.5 (2
                                    // KG), and this row at 1 KG give 10 - (2 + 2 + 1) + 1 = 6.
                                    // That value is passed through
                                    // DecimalValidationWithoutRounding with 3 and shown as the
                                    // field's error text.
                                    cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    // The same calculation in EA, with KG rows counted as quantity
                                    // / factor. Reference 20 EA, one KG row of 2 at factor 0.5 (4
                                    // EA) and this row at 3 EA give 20 - (4 + 3) + 3 = 16.
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
                                    cutrrentQty = 0;
                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                    }
                                    for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                    }
                                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                    arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                } else {
                                    // Other units only show the stored primary stock.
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
                                    cutrrentQty = 0;

                                    for (int z = 0; z < mSnoDataList.size(); z++) {
                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));

                                            }
                                        }
                                        CommonMethods.prtMsg("ccccc" + cutrrentQty);
                                    }

                                    for (int z = 0; z < mSnoDataListforOffer.size(); z++) {
                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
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
                                    // The stored text is "NaN" when a conversion divided zero by
                                    // zero. For example, a zero factor makes 1000 / 0 infinite,
                                    // and that times a zero quantity is NaN. The hint then shows
                                    // 0.
                                    if (String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN")) {
                                        mDynamicQuantityText.setError("0");
                                    } else {
                                        mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))), 3)));
                                        cutrrentQty = 0;

                                        for (int z = 0; z < mSnoDataList.size(); z++) {
                                            mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                            mDynamicConversionText = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000));
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                }
                                            } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                                }
                                            }
                                        }
                                        for (int z = 0; z < mSnoDataListforOffer.size(); z++) {
                                            mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                            mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000));
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                                }
                                            } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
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
                    // Price = quantity + 500, and the dialog position is this row's name ID. The
                    // watcher and the name handler read these values.
                    mPriceTextPosforOffer = v.getId() + 500;
                    mQuantityPosforOffer = v.getId();
                    mDilogCancelPosforOffer = mQuantityPosforOffer - 500;
                    // Focusing the newest row's quantity appends the next blank row.
                    if (v.getId() == mRowIDforOffer) {
                        newrow();
                    }

                } else {
                    CommonMethods.prtMsg("hhhh");
                    mItemPosforOffer = v.getId() - 500;
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    CommonMethods.prtMsg("mDynamicQuantityTextforOffer.getText().toString()::::::ROIIIIII:::in has focus:::" + mDynamicQuantityTextforOffer.getText().toString());
                    // "0." left by the watcher's leading-dot rule is completed to "0.0".
                    if (mDynamicQuantityTextforOffer.getText().toString().equals("0.")) {
                        mDynamicQuantityTextforOffer.setText("0.0");
                    }
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                    // Taking out in KG lowers KG by the entry and EA by entry /
                                    // factor. With factor 0.5 and 3 KG entered, EA drops by 6.
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    CommonMethods.prtMsg("QtY TeST ::::::::11111" + cutrrentQtyforOffer);
                                }
                                double value = 0;
                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                        value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                        value = (double) 1000 / value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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
                                    // Taking out in EA lowers EA by the entry and KG by entry ×
                                    // factor.
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    CommonMethods.prtMsg("QtY TeST ::::::::" + cutrrentQtyforOffer);
                                }
                                double value = 0;
                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                        value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                        value = (value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())) / (double) 1000;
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
                                double value = 0;
                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                        value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                        value = (double) 1000 / value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                SecondaryitemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            } else {
                                itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                        }
                    }
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    // The remaining amount is also written to the removed-for-offer lists when the
                    // item is there, so a later restore brings back the reduced amount.
                    for (int i = 0; i < mRemovedItemforOffer.size(); i++) {
                        if (String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                RemovedSecondaryQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            } else {
                                RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                        }
                    }
                    // Clears the free-stock hint that was shown while editing.
                    mDynamicQuantityTextforOffer.setError(null);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    // A negative result from the last calculation only records this row's
                    // position. An empty quantity opens the quantity prompt, unless the close
                    // button has just set closeBtnQuantityCheckforOffer, in which case the flag is
                    // consumed instead.
                    if (cutrrentQty < 0.0) {
                        newquanposforOffer = v.getId();
                        CommonMethods.prtMsg("oPeNqUaNtItY ::::::::2222 " + mDynamicItemNameTextforOffer.getText().toString() + "   " + v.getId() + "    " + mSnoDataListforOffer.size() + "   " + cutrrentQty);
                        CommonMethods.prtMsg("ttt");
                    } else if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                        CommonMethods.prtMsg("hhhh");
                        mQuantityPosforOffer = v.getId();
                        newquanposforOffer = v.getId();
                        CommonMethods.prtMsg("ooooooooo");
                        mDilogCancelPosforOffer = mQuantityPosforOffer - 500;
                        mOfferHide = false;
                        if (closeBtnQuantityCheckforOffer) {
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
                        // mOfferHide marks that the quantity field just left was filled.
                        mOfferHide = true;
                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 500);
                        mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                    }
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId());
                }


            }
        });
        // The watcher acts on the row recorded by the quantity focus handler (quantity at
        // mQuantityPosforOffer, price at mPriceTextPosforOffer), which need not be the field that
        // fired. Each setText call inside fires this watcher again.
        mDynamicQuantityTextforOffer.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDynamicPriceTextforOffer = (TextView) findViewById(mPriceTextPosforOffer);
                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mQuantityPosforOffer - 500);
                mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
                mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(mQuantityPosforOffer + 4000));
                mItemValue = mDynamicItemNameTextforOffer.getText().toString();
                // "EA" quantities must be whole numbers
                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                    // A decimal point in an EA quantity replaces the entry with "0". The next pass
                    // refuses a lone zero and clears it, so the field ends empty with a toast.
                    if (mDynamicQuantityTextforOffer.getText().toString().contains(".")) {
                        mDynamicQuantityTextforOffer.getText().clear();
                        mDynamicQuantityTextforOffer.requestFocus();
                        mDynamicQuantityTextforOffer.setText("0");
                    }
                }


                // Empty text skips every check and the price and tax recalculation.
                if (String.valueOf(s).length() == 0 || String.valueOf(s).length() < 1) {


                } else if (String.valueOf(s).equalsIgnoreCase("-")
                        || (String.valueOf(s).equalsIgnoreCase("0"))
                        || (String.valueOf(s).equalsIgnoreCase("+"))) {
                    // A lone "-", "+" or "0" is refused and cleared, and price and tax are
                    // recalculated. Because a leading zero is refused, values below one are typed
                    // starting with ".", which turns into "0." below.
                    CommonMethods.prtMsg("point methos:::");
                    Toast.makeText(getApplicationContext(), "Type a Valid Number",
                            Toast.LENGTH_SHORT).show();
                    mDynamicQuantityTextforOffer.setText("");

                    mDefaultPrice();
                    mTaxCalculation();
                } else {

                    // A leading dot becomes "0." with the cursor after it. The setText re-enters
                    // this watcher with "0.", which then goes through the stock check as zero.
                    if (mDynamicQuantityTextforOffer.getText().toString().startsWith(".")) {
                        mDynamicQuantityTextforOffer.setText("0.");
                        mDynamicQuantityTextforOffer.setSelection(2);
                    } else {
                        CommonMethods.prtMsg("before calling conversion onclick::::::::::");
                        for (int i = 0; i < itemsforOffer.size(); i++) {
                            if (String.valueOf(items.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                            cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                        cutrrentQty = 0;

                                        for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                            mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                            mDynamicConversionText = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000));
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                }
                                            } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));

                                                }
                                            }
                                        }

                                        for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                            mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                            mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000));
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                                if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                                }
                                            } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) * Double.valueOf(conversion_factor.get(i).toString()));

                                                }
                                            }
                                        }
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
                                        // Free KG after this entry. The sum includes this row, so
                                        // adding it back and subtracting it again leaves reference
                                        // minus all rows. Reference 10 with rows totalling 9, this
                                        // row's 4 included, gives 10 - 9 + 4 = 5 and then 5 - 4 =
                                        // 1. A negative result opens the quantity prompt only
                                        // while openqtyforofffer is 0.
                                        cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        cutrrentQtyforOffer = (cutrrentQty - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()));
                                        if (cutrrentQtyforOffer < 0) {
                                            newquanposforOffer = mQuantityPosforOffer;
                                            if (openqtyforofffer == 0) {
                                                CommonMethods.prtMsg("oPeNqUaNtItY ::::::::44444 " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                                                openDialogforOfferQuantity();
                                            }

                                        }
                                    }
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(cutrrentQtyforOffer)), 3)));
                                    CommonMethods.prtMsg("gggggggggg" + itemqty + i + newquanposforOffer);
                                    CommonMethods.prtMsg("LLLLL" + cutrrentQtyforOffer);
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
                                    cutrrentQty = 0;

                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            if (mDynamicQuantityText.getText().length() != 0) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                        }
                                    }
                                    for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = ((InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000));
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                            cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                            cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                        }
                                    }
                                    mDynamicQuantityTextforOffer = (EditText) findViewById(mQuantityPosforOffer);
                                    // The same as the KG case, in EA, with KG rows divided by the
                                    // factor.
                                    cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    cutrrentQtyforOffer = (cutrrentQty - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()));
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(cutrrentQtyforOffer)), 3)));
                                    CommonMethods.prtMsg("gggggggggg" + itemqty + i);
                                } else {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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

                    // Price and tax are recalculated after every accepted non-empty change.
                    mDefaultPrice();
                    mTaxCalculation();
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any quantity change re-enables discount and amount paid and hides the
            // amount-received block.
            @Override
            public void afterTextChanged(Editable s) {
                mDiscountEdit.setEnabled(true);
                mAmountPaidEdit.setEnabled(true);
                mAmountRecivedLayout.setVisibility(View.GONE);
            }
        });

        // Reset every time a row is added.
        update_each_value = 0.0;

        // Picking a unit checks the quantity against the stock in that unit.
        mDynamicConversionTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int ppos, long id) {
                mDynamicConversionTextforOffer.setEnabled(true);


                CommonMethods.prtMsg("ifdddddddddddd" + mConvertedpos);
                mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
                mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);


                for (int i = 0; i < mRefferecnceItem.size(); i++) {
                    if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                        if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                            // Switching to EA with a decimal quantity resets it to "0", which the
                            // quantity watcher then refuses and clears.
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
                                        // With negative EA stock, the quantity is cleared and
                                        // refocused. Going over the EA stock only records the
                                        // position here and opens no dialog.
                                        if (Double.valueOf(qty1) < 0) {
                                            mDynamicQuantityTextforOffer.setText("");
                                            mDynamicQuantityTextforOffer.requestFocus();
                                        }
                                        if (!(Double.valueOf(qty) <= Double.valueOf(qty1))) {
                                            newquanpos = mConvertedpos - 4000;
                                        }
                                    }
                                }
                            }
                        }
                        if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                            for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                    qty = mDynamicQuantityTextforOffer.getText().toString().trim();
                                    qty1 = (mRefferecnceQty.get(u).toString());
                                    CommonMethods.prtMsg("hgdfb:::;;" + qty1);

                                    // A KG amount within the stored KG stock is kept. Otherwise a
                                    // dialog asks again.
                                    if (Double.valueOf(qty) <= Double.valueOf(qty1)) {
                                        cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
                                        arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
                                        CommonMethods.prtMsg("nnnn" + cutrrentQty);


                                    } else {
                                        newquanpos = mConvertedpos - 4000;

                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IGSTSale.this);

                                        // set dialog message
                                        alertDialogBuilder.setMessage("Please Enter correct Quantity");
                                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                // The handler reads newquanpos and qty1 when OK is
                                                // pressed. It clears the quantity, shows the stored
                                                // stock as the hint and refocuses. alertDialog is
                                                // kept in a field so the name focus handler can
                                                // cancel it.
                                                mDynamicQuantityTextforOffer = (EditText) findViewById(newquanpos);
                                                mDynamicQuantityTextforOffer.getText().clear();
                                                mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(qty1), 3)));
                                                mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                                                mDynamicQuantityTextforOffer.setFocusable(true);
                                                mDynamicQuantityTextforOffer.requestFocus();
                                                alertDialog.cancel();
                                            }
                                        });

                                        // create alert dialog
                                        alertDialog = alertDialogBuilder.create();
                                        // show it
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.show();
                                    }
                                }

                            }

                        }
                    }
                }
            }//end of on item click
        });
        // Closing a row gives its quantity back, hides the row, rebuilds the offer lists and
        // renumbers the rest.
        mDynamicCloseImgforOffer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count and the row trigger change on every close, including a close of the
                // newest row.
                table_countforOffer--;
                mRowIDforOffer = mQuantityIDforOffer;
                closeBtnCheckforOffer = true;
                closeBtnQuantityCheckforOffer = true;
                // Closing the newest row only clears its name, so a blank row always remains. Both
                // flags are reset so no prompt is suppressed.
                if (v.getId() == mCloseBtnIDforOffer) {
                    closeBtnCheckforOffer = false;
                    closeBtnQuantityCheckforOffer = false;

                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicItemNameTextforOffer.setText("");


                } else {

                    // Offsets from the close ID: layout +1000, name -2500, quantity -2000, unit
                    // +2000. The serial is at -3000.
                    mDynamicItemsTextLayoutforOffer = (LinearLayout) findViewById(v.getId() + 1000);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() - 2000);
                    CommonMethods.prtMsg("yyyyyyyyyyyy" + items + mRemovedItem + mDynamicItemNameText);

                    for (int i = 0; i < itemsforOffer.size(); i++) {

                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                // The row's quantity goes back into stock in its unit, with the
                                // same arithmetic as the unit focus handler.
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (double) 1000 / value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    value = value + Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                                    arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())) / (double) 1000;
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
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (double) 1000 / value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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

                    // A removed item is restored. With a quantity entered, the entry is added
                    // unchanged to both stored amounts: stored 5 and 3 with an entry of 2 become 7
                    // and 5.
                    for (int j = 0; j < mRemovedItemforOffer.size(); j++) {
                        if (String.valueOf(mRemovedItemforOffer.get(j)).equalsIgnoreCase((mDynamicItemNameTextforOffer.getText().toString()))) {
                            itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
                            item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    double s = Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)));
                                    double s1 = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double x = s + s1;

                                    double ss = Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)));
                                    double s1s = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double xs = ss + s1s;

                                    itemqtyforOffer.add(String.valueOf(x));
                                    arraysecondaryqty.add(String.valueOf(xs));
                                } else {
                                    itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(j)));
                                    arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(j)));
                                }
                            } else {
                                itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(j)));
                                arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(j)));
                            }

                            mRemovedItemforOffer.remove(j);
                            RemovedQtyforOffer.remove(j);
                            RemovedSecondaryQtyforOffer.remove(j);
                            mRemovedPrimaryConversion.remove(j);
                            mRemovedSecondaryConversion.remove(j);

                        }
                    }
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    // The main sale lists get the quantity back too: itemqty for KG,
                    // Secondaryitemqty for EA. Other units leave them unchanged.
                    for (int j = 0; j < items.size(); j++) {
                        if (String.valueOf(items.get(j)).equalsIgnoreCase((mDynamicItemNameTextforOffer.getText().toString()))) {

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        itemqty.set(j, String.valueOf(Double.valueOf(String.valueOf(itemqty.get(j))).doubleValue() + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()).doubleValue()));
                                    } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                        Secondaryitemqty.set(j, String.valueOf(Double.valueOf(String.valueOf(Secondaryitemqty.get(j))).doubleValue() + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()).doubleValue()));
                                    }
                                } else {
                                    if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        itemqty.set(j, String.valueOf(itemqty.get(j)));
                                    } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                        Secondaryitemqty.set(j, String.valueOf(Secondaryitemqty.get(j)));
                                    }
                                }
                            } else {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    itemqty.set(j, String.valueOf(itemqty.get(j)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    Secondaryitemqty.set(j, String.valueOf(Secondaryitemqty.get(j)));
                                }
                            }

                        }
                    }
                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    // The same applies to items in the main removed lists.
                    for (int j = 0; j < mRemovedItem.size(); j++) {
                        if (String.valueOf(mRemovedItem.get(j)).equalsIgnoreCase((mDynamicItemNameTextforOffer.getText().toString()))) {

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        RemovedQty.set(j, String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(j))).doubleValue() + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()).doubleValue()));
                                    } else {
                                        RemovedQty.set(j, String.valueOf(RemovedQty.get(j)));
                                    }
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        RemovedSecondaryQty.set(j, String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(j))).doubleValue() + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()).doubleValue()));
                                    } else {
                                        RemovedSecondaryQty.set(j, String.valueOf(RemovedSecondaryQty.get(j)));
                                    }
                                }
                            } else {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    RemovedQty.set(j, String.valueOf(RemovedQty.get(j)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    RemovedSecondaryQty.set(j, String.valueOf(RemovedSecondaryQty.get(j)));
                                }

                            }

                        }
                    }


                    // The hidden row's quantity becomes "0.0", so any later read of it gives zero.
                    mDynamicQuantityTextforOffer = (EditText) findViewById(v.getId() - 2000);
                    mDynamicQuantityTextforOffer.setText("0.0");
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(v.getId() - 2500);


                    // The row is hidden, not removed, so no other row's ID offsets change and
                    // findViewById still finds this row.
                    mDynamicItemsTextLayoutforOffer.setVisibility(View.GONE);


                    // The offer lists are rebuilt from the reference lists and every shown row
                    // gets a new name adapter, so the item can be picked again.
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
                        adaptorforOffer = new ArrayAdapter(IGSTSale.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);
                        mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);


                    }

                    // Only the closed row's unit field gets a new unit adapter.
                    conversionadapterforOffer = new ArrayAdapter(IGSTSale.this, android.R.layout.simple_spinner_item, priconversion);
                    mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);


                    // drop the closed row and renumber the remaining rows
                    for (int i = 0; i < mSnoDataListforOffer.size(); i++) {

                        // The closed row is matched by its serial ID (close ID - 3000). The
                        // remaining rows are renumbered 1 to n in list order.
                        if (Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) == (v.getId() - 3000)) {

                            mSnoDataListforOffer.remove(i);
                            for (int j = 0; j < mSnoDataListforOffer.size(); j++) {

                                mDynamicSnoTextforOffer = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))));
                                mSnoValueforOffer = j + 1;
                                mDynamicSnoTextforOffer.setText(String.valueOf(j + 1));
                            }
                        }
                    }


                }
                // Focus returns to the newest row's name. Its quantity is locked again and its
                // hint cleared, so it needs a fresh item pick.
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
