package com.velvirex.billing;

import android.app.AlertDialog;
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
 * Sale screen with a second table of offer rows built in code. Each offer row has a serial number,
 * an item name picked from a dropdown, a quantity and a unit (KG or EA). Remaining stock per item
 * is kept as number strings in parallel lists and is checked against what both the main sale rows
 * and the other offer rows already take.
 */
public class SaleScreen_roi extends Add {

    List SecondaryitemqtyforOffer;
    List SecondarypriceforOffer;
    ArrayAdapter adaptorforOffer;
    /**
     * Kept so that the dialog's own OK button, and a later focus on the same row's name, can
     * cancel it.
     */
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
    /**
     * Id of the unit field that last gained focus. The unit watcher and the unit item click
     * rebuild the row from it: name = −4500, quantity = −4000, price = −3500.
     */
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
     * Scratch values shared by all handlers. cutrrentQty keeps the last cumulative result and is
     * read again when a quantity field loses focus, where a negative value marks the row as over
     * the limit.
     */
    double cutrrentQty = 0;
    double cutrrentQtyforOffer = 0;
    String[] routt = new String[0];
    /**
     * Serial-number ids of the main sale rows. Their views use the same offsets (+500 name, +1000
     * quantity, +5000 unit), which the cumulative checks rely on.
     */
    ArrayList mSnoDataList = new ArrayList<>();
    ArrayList mRemovedItem = new ArrayList<>();
    ArrayList RemovedQty = new ArrayList<>();
    ArrayList mRemovedSecondaryPrice = new ArrayList<>();
    ArrayList RemovedSecondaryQty = new ArrayList<>();
    /**
     * Reference lists for every sellable item, kept in step by index: entry x of each list belongs
     * to the same item. The offer lists are rebuilt from them, so any add or remove here must
     * touch all of them at the same index.
     */
    ArrayList mRefferecnceItem = new ArrayList<>();
    ArrayList mRefferecncePrice = new ArrayList<>();
    ArrayList mRefferecnceQty = new ArrayList<>();
    /**
     * mRefferecnceQtyCheck (EA) and mRefferecncePrimeryQtyCheck (KG) are the ceilings that the
     * cumulative checks subtract every row's quantity from. mRefferecnceQty and
     * mRefferecnceSecondaryQty are the running KG and EA amounts that focus changes add to and
     * take from.
     */
    ArrayList mRefferecnceQtyCheck = new ArrayList<>();
    ArrayList mRefferecncePrimeryQtyCheck = new ArrayList<>();
    ArrayList mRefferecnceSecondaryPrice = new ArrayList<>();
    ArrayList mRefferecnceSecondaryQty = new ArrayList<>();
    /**
     * Offer items taken out of the dropdown. These lists are parallel by index, together with
     * mRemovedPrimaryConversion and mRemovedSecondaryConversion; whenever an entry is moved back,
     * the same index is removed from every one of them.
     */
    ArrayList mRemovedItemforOffer = new ArrayList<>();
    ArrayList mRemovedPriceforOffer = new ArrayList<>();
    ArrayList RemovedQtyforOffer = new ArrayList<>();
    ArrayList mRemovedSecondaryPriceforOffer = new ArrayList<>();
    ArrayList RemovedSecondaryQtyforOffer = new ArrayList<>();
    List<String> priconversion = new ArrayList<>();
    String[] rt = new String[0];
    int preClickOffer = 0;
    List<String> arraysecondaryqty = new ArrayList<>();
    ArrayList mRemovedPrimaryConversion = new ArrayList<>();
    ArrayList mRemovedSecondaryConversion = new ArrayList<>();
    String mItemValue = "";
    List<String> Secondaryitemqty = new ArrayList<>();
    /**
     * qty and qty1 are fields, not locals, because the OK button of the quantity alert reads qty1
     * after the item-click handler has returned. newquanpos is a field for the same reason.
     */
    String qty = "";
    String qty1 = "";
    // Each offer row's views share an index; the columns are told apart by fixed id offsets
    int mSnoIDforOffer = 10000;
    int mItemNameIDforOffer = 10500;
    int mQuantityIDforOffer = 11000;
    int mPriceIDforOffer = 11500;
    int mOfferNameIDforOffer = 12000;
    int mOfferQuantityIDforOffer = 12500;
    int mCloseBtnIDforOffer = 13000;
    /**
     * Starts equal to the quantity base and is raised with it, so it always names the quantity
     * field of the newest row. Focusing that field is what appends the next row.
     */
    int mRowIDforOffer = 11000;
    int mItemIDforOffer = 14000;
    int mOfferIDforOffer = 14500;
    int mConversionIdforOffer = 15000;
    int newposforOffer = 10501;
    /**
     * Id of the quantity field that still needs a value. It is set when an earlier row is found
     * empty or over its limit.
     */
    int newquanposforOffer = 10000;
    int mSnoValueforOffer = 0;
    /**
     * Raised by newrow and lowered by each close.
     */
    int table_countforOffer = 10000;
    /**
     * Serial-number ids of the offer rows, as strings, in display order. The newest row, which is
     * always the blank one, is last; this is why most scans stop at size() − 1.
     */
    ArrayList mSnoDataListforOffer = new ArrayList<>();
    int openqty = 0;
    int openqtyforofffer = 0;

    /**
     * Appends one blank offer row and makes it the newest. Every id counter moves up by one per
     * call, so row n gets serial 10000+n, name 10500+n, quantity 11000+n, price 11500+n, close
     * 13000+n, row layout 14000+n and unit 15000+n. All handlers find a row's other views from one
     * id by these fixed distances: quantity = name + 500, unit = name + 4500 = quantity + 4000,
     * serial = close − 3000. From the 501st row on, name ids reach the quantity range (10500 + 501
     * = 11001).
     */
    public void newrow() {
        table_countforOffer = table_countforOffer + 1;
        mSnoIDforOffer = mSnoIDforOffer + 1;
        mItemNameIDforOffer = mItemNameIDforOffer + 1;
        mQuantityIDforOffer = mQuantityIDforOffer + 1;
        mPriceIDforOffer = mPriceIDforOffer + 1;
        mDynamicQuantityTextforOffer = findViewById(mQuantityIDforOffer);
        mOfferNameIDforOffer = mOfferNameIDforOffer + 1;
        mOfferQuantityIDforOffer = mOfferQuantityIDforOffer + 1;
        mCloseBtnIDforOffer = mCloseBtnIDforOffer + 1;
        mRowIDforOffer = mRowIDforOffer + 1;
        mSnoValueforOffer = mSnoValueforOffer + 1;
        mItemIDforOffer = mItemIDforOffer + 1;
        mOfferIDforOffer = mOfferIDforOffer + 1;
        mConversionIdforOffer = mConversionIdforOffer + 1;
        // The order of this list is the display order; the close handler removes an entry here and
        // renumbers the rest.
        mSnoDataListforOffer.add(String.valueOf(mSnoIDforOffer));
        // Fresh list objects. Adapters built earlier keep the lists they were given, so rows
        // created before this call keep their old dropdown data until an adapter is rebuilt for
        // them.
        itemsforOffer = new ArrayList<>();
        priceforOffer = new ArrayList<>();
        itemqtyforOffer = new ArrayList<>();
        SecondarypriceforOffer = new ArrayList<>();
        arraysecondaryqty = new ArrayList<>();
        // Rebuild the offer lists from the reference items that are not removed
        for (int x = 0; x < mRefferecnceItem.size(); x++) {
            // Matching uses the String form of the name. An item stays out of the offer lists
            // while it is in mRemovedItemforOffer.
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
        //Item Name EditText Layout
        mDynamicItemNameTextforOffer = new InstantAutoComplete(this);
        mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        mDynamicItemNameTextforOffer.setBackgroundResource(R.drawable.image_border);
        mDynamicItemNameTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicItemNameTextforOffer.setHint("Name");
        mDynamicItemNameTextforOffer.setId(mItemNameIDforOffer);
        // Integer math multiplies first: with widthfordrop 800, 800 * 90 / 100 = 720.
        mDynamicItemNameTextforOffer.setDropDownWidth(widthfordrop * 90 / 100);
        //Quantity EditText Layout
        mDynamicQuantityTextforOffer = new EditText(this);
        mDynamicQuantityTextforOffer.setTextColor(Color.BLACK);
        mDynamicQuantityTextforOffer.setBackgroundResource(R.drawable.image_border);
        mDynamicQuantityTextforOffer.setHint("Qty");
        mDynamicQuantityTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicQuantityTextforOffer.setId(mQuantityIDforOffer);
        mDynamicQuantityTextforOffer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        // The quantity stays locked until an item is picked from the dropdown, which makes it
        // focusable again.
        mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
        mDynamicQuantityTextforOffer.setFocusable(false);

        //conversion Layout
        mDynamicConversionTextforOffer = new InstantAutoComplete(this);
        mDynamicConversionTextforOffer.setTextColor(Color.BLACK);
        mDynamicConversionTextforOffer.setBackgroundResource(R.drawable.image_border);
        // New rows start in KG, and the unit watcher accepts only KG or EA.
        mDynamicConversionTextforOffer.setText("KG");
        mDynamicConversionTextforOffer.setPadding(3, 0, 0, 0);
        mDynamicConversionTextforOffer.setId(mConversionIdforOffer);

        // The unit can only be reached after a quantity has been entered; see the touch listener
        // below.
        mDynamicConversionTextforOffer.setFocusableInTouchMode(false);
        mDynamicConversionTextforOffer.setFocusable(false);

        mDynamicConversionTextforOffer.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        //Price Text Layout
        mDynamicPriceTextforOffer = new TextView(this);
        mDynamicPriceTextforOffer.setTextColor(Color.BLACK);
        mDynamicPriceTextforOffer.setBackgroundResource(R.drawable.image_border);
        mDynamicPriceTextforOffer.setGravity(Gravity.CENTER);
        mDynamicPriceTextforOffer.setHint("Price");
        mDynamicPriceTextforOffer.setId(mPriceIDforOffer);


        //Close Image Layout
        mDynamicCloseImgforOffer = new ImageView(this);
        mDynamicCloseImgforOffer.setImageResource(R.drawable.close);
        mDynamicCloseImgforOffer.setId(mCloseBtnIDforOffer);

        //newrow layout
        LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams.topMargin = 2;
        ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        mDynamicItemsTextLayoutforOffer.setLayoutParams(ShopAddressLayoutParams);

        LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Column widths are percentages of the screen width, multiplied before dividing to keep
        // integer precision. With width 720 the name column is 720 * 55 / 100 = 396 px, while 720
        // / 100 * 55 would give 385.
        ItemSnoParams.width = width * 8 / 100;
        ItemSnoParams.height = height * 8 / 100;
        ItemSnoParams.leftMargin = 3;
        ItemSnoParams.gravity = Gravity.CENTER;
        mDynamicSnoTextforOffer.setLayoutParams(ItemSnoParams);

        LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemNameParams.width = width * 55 / 100;
        ItemNameParams.height = height * 8 / 100;
        ItemNameParams.gravity = Gravity.CENTER;
        ItemNameParams.leftMargin = 3;
        mDynamicItemNameTextforOffer.setLayoutParams(ItemNameParams);

        LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemquantityParams.width = width * 12 / 100;
        ItemquantityParams.height = height * 8 / 100;
        ItemquantityParams.leftMargin = 3;
        ItemquantityParams.gravity = Gravity.CENTER;
        mDynamicQuantityTextforOffer.setLayoutParams(ItemquantityParams);

        LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemconParams.width = width * 12 / 100;
        ItemconParams.height = height * 8 / 100;
        ItemconParams.leftMargin = 3;
        ItemconParams.gravity = Gravity.CENTER;
        mDynamicConversionTextforOffer.setLayoutParams(ItemconParams);
        // The unit dropdown is 15% of the screen width, which is 108 px at width 720.
        mDynamicConversionTextforOffer.setDropDownWidth(width * 15 / 100);

        LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemPriceParams.width = width * 23 / 100;
        ItemPriceParams.height = height * 8 / 100;
        ItemPriceParams.gravity = Gravity.CENTER;
        ItemPriceParams.leftMargin = 3;
        mDynamicPriceTextforOffer.setLayoutParams(ItemPriceParams);

        LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemCloseParams.width = width * 8 / 100;
        ItemCloseParams.height = height * 8 / 100;
        // For width 720 the row takes 57 + 396 + 86 + 86 + 57 px plus margins 3 * 4 + 7, which is
        // 701 px and fits on screen.
        ItemCloseParams.leftMargin = width * 1 / 100;
        ItemCloseParams.gravity = Gravity.CENTER;
        mDynamicCloseImgforOffer.setLayoutParams(ItemCloseParams);


        //Addview code-----------------
        mDynamicItemsTextLayoutforOffer.addView(mDynamicSnoTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicItemNameTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicQuantityTextforOffer);
        mDynamicItemsTextLayoutforOffer.addView(mDynamicConversionTextforOffer);

        mDynamicItemsTextLayoutforOffer.addView(mDynamicCloseImgforOffer);

        mDynamicOfferItemLayout.addView(mDynamicItemsTextLayoutforOffer);


        ImageView mDynamicOfferImgforOffer = new ImageView(this);
        mDynamicOfferImgforOffer.setImageResource(R.drawable.offer);

        // All rows share the mDynamic*forOffer fields, and any handler may overwrite them. A
        // listener therefore first points them back at its own row by id before using them. Acting
        // only on ACTION_UP and returning true there keeps the default tap handling from running,
        // so each tap reopens the dropdown even when the field already has focus.
        mDynamicItemNameTextforOffer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mDynamicItemNameTextforOffer = findViewById(v.getId());
                    mDynamicItemNameTextforOffer.showDropDown();
                    mDynamicItemNameTextforOffer.requestFocus();
                    //open soft keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // toggleSoftInputFromWindow flips the keyboard state rather than only showing
                    // it; the call in onItemClick below flips it again.
                    imm.toggleSoftInputFromWindow(mDynamicItemNameTextforOffer.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                    handled = true;
                }
                return handled;
            }
        });

        // Taps on the unit do nothing until the row has a quantity.
        mDynamicConversionTextforOffer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mDynamicConversionTextforOffer = findViewById(v.getId());
                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                        // Focus is requested before the text is wiped. The focus listener adds
                        // this row's quantity back to the remaining totals using the unit still
                        // shown, and only then is the unit cleared, so a new one must be picked.
                        mDynamicConversionTextforOffer.requestFocus();

                        mDynamicConversionTextforOffer.setText("");
                    }

                    handled = true;
                }
                return handled;
            }
        });

        LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DynamicOfferImgParams.width = width * 8 / 100;
        DynamicOfferImgParams.height = height * 8 / 100;
        DynamicOfferImgParams.gravity = Gravity.CENTER;
        mDynamicOfferImgforOffer.setLayoutParams(DynamicOfferImgParams);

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

        // ArrayAdapter uses the given list as its data, so items added to itemsforOffer later show
        // up in this dropdown. Replacing itemsforOffer with a new list needs a new adapter, which
        // the focus and close handlers build.
        conversionadapterforOffer = new ArrayAdapter<>(SaleScreen_roi.this, android.R.layout.simple_spinner_item, priconversion);
        mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);
        adaptorforOffer = new ArrayAdapter<>(SaleScreen_roi.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);


        mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
        mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);

        mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);

        mDynamicItemNameTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Works on the shared name field, which at this point is the row whose name was
                // touched or focused.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInputFromWindow(mDynamicItemNameTextforOffer.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                CommonMethods.prtMsg("itemid:::::::::" + mDynamicItemNameTextforOffer.getId());
                // Picking an item clears the discount entry and resets mDiscountTouch.
                mDiscountTouch = false;

                mDiscountEdit.setText("");
                // A pick only counts when route_name is in routt and d_name is in rt. While either
                // array is still the empty one set at declaration, every pick is rejected.
                if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
                    mDynamicItemNameTextforOffer.showDropDown();

                    mDynamicQuantityTextforOffer.setFocusable(true);
                    mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                    // mItemPosforOffer is the name id set when this name field gained focus. The
                    // row's quantity is therefore at +500, the unit at +4500 and the price at
                    // +1000.
                    mDynamicQuantityTextforOffer = findViewById(mItemPosforOffer + 500);
                    mDynamicConversionTextforOffer = findViewById(mItemPosforOffer + 4500);
                    mDynamicPriceTextforOffer = findViewById(mItemPosforOffer + 1000);

                    mDynamicConversionTextforOffer.setFocusable(true);
                    mDynamicConversionTextforOffer.setFocusable(true);
                    mPriceTextPosforOffer = mItemPosforOffer + 1000;
                    mPriceposforOffer = position;
                    itemname = mDynamicItemNameTextforOffer.getText().toString().trim();
                    mDynamicQuantityTextforOffer = findViewById(mItemPosforOffer + 500);
                    mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                    mDynamicQuantityTextforOffer.setFocusable(true);
                    mDynamicConversionTextforOffer = findViewById(mItemPosforOffer + 4500);
                    mDynamicQuantityTextforOffer.setFocusable(true);
                    mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                    mDynamicQuantityTextforOffer.requestFocus();

                } else {


                    // On rejection the name is wiped. Focus then goes to the route field if it is
                    // empty, otherwise to the shop field.
                    mDynamicItemNameTextforOffer = findViewById(mItemPosforOffer);
                    mDynamicItemNameTextforOffer.setText("");
                    AlertDialog.Builder exit = new AlertDialog.Builder(SaleScreen_roi.this);
                    exit.setTitle("Alert");
                    exit.setIcon(R.drawable.alert);
                    exit.setCancelable(false);
                    exit.setMessage("Please Select the above fields");
                    exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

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

        // Keeps the unit field to KG or EA, in any case. It checks the field named by
        // mConvertedpos, the unit that last gained focus, which need not be the field whose text
        // changed.
        mDynamicConversionTextforOffer.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDynamicConversionTextforOffer = findViewById(mConvertedpos);
                mDynamicItemNameTextforOffer = findViewById(mConvertedpos - 4500);
                mDynamicQuantityTextforOffer = findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = findViewById(mConvertedpos - 3500);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mDynamicConversionTextforOffer = findViewById(mConvertedpos);
                mDynamicItemNameTextforOffer = findViewById(mConvertedpos - 4500);
                mDynamicQuantityTextforOffer = findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = findViewById(mConvertedpos - 3500);

                // only "KG" or "EA" are kept as unit
                if (mDynamicConversionTextforOffer.getText().toString().trim().length() == 1 ||mDynamicConversionTextforOffer.getText().toString().trim().length() >2) {

                    mDynamicConversionTextforOffer.getText().clear();

                }else{
                    // Two-letter text other than KG or EA is cleared as well. Empty text also
                    // lands here and stays empty.
                    if (!mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("KG")&& !mDynamicConversionTextforOffer.getText().toString().trim().equalsIgnoreCase("EA")) {

                        mDynamicConversionTextforOffer.getText().clear();


                    }

                }
            }
        });
        // On gaining focus, adds this row's quantity back to the remaining totals for its item, in
        // the row's current unit, and adds the converted amount to the other unit. The quantity
        // field takes it out again in whatever unit is chosen when it next loses focus, so
        // switching units does not count the row twice.
        mDynamicConversionTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                mDynamicConversionTextforOffer.setEnabled(true);
                if (hasFocus) {
                    // mConvertedpos is kept for the watcher and the unit item click, which have no
                    // unit view argument of their own.
                    mConvertedpos = v.getId();
                    CommonMethods.prtMsg("ifddddddddddddfocus  " + mConvertedpos);


                    mDynamicConversionTextforOffer = findViewById(mConvertedpos);
                    mDynamicItemNameTextforOffer = findViewById(mConvertedpos - 4500);
                    mDynamicQuantityTextforOffer = findViewById(mConvertedpos - 4000);
                    mDynamicPriceTextforOffer = findViewById(mConvertedpos - 3500);
                    CommonMethods.prtMsg("hhhh");

                    mDynamicConversionTextforOffer.showDropDown();

                    mItemPosforOffer = v.getId() - 4500;

                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 4500);
                    mDynamicQuantityTextforOffer = findViewById(v.getId() - 4000);
                    mDynamicConversionTextforOffer = findViewById(v.getId());
                    for (int i = 0; i < itemsforOffer.size(); i++) {

                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                                // KG row: value = 1000 / (factor * 1000) * qty = qty / factor.
                                // With factor 0.5 and 2 KG, the KG total rises by 2 and the EA
                                // total by 4, stored as "4.00".
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)))
                                                + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }

                                    double value = 0;
                                    // If several reference entries match the name (case ignored),
                                    // the last one decides the factor.
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            // A factor of 0 gives 1000 / 0 = Infinity in double
                                            // math, not an exception, and that result is then
                                            // stored as text.
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (1000 / value) * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));

                                    value = Double.valueOf(arraysecondaryqty.get(i)) + value;
                                    // %.2f rounds to two places, so 6.666 becomes "6.67". These
                                    // strings are read back with Double.valueOf, so each entry
                                    // must stay a plain number string.
                                    arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));

                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }

                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))
                                                + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                    double value = 0;

                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / 1000;
                                        }
                                    }

                                    value = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) + value;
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
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)))
                                                + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }

                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (1000 / value) * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));

                                    value = Double.valueOf(arraysecondaryqty.get(i)) + value;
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
                    mConvertedpos = v.getId();
                    mDynamicConversionTextforOffer = findViewById(mConvertedpos);
                }
            }
        });

        // Name field focus. On gaining focus, earlier rows get a missing unit set to KG, empty
        // quantities in earlier rows may bring up the offer quantity dialog, and removed items
        // named in this row are moved back into the dropdown. On losing focus, text that is not an
        // offered item brings up the item dialog.
        mDynamicItemNameTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                boolean exit = false;

                if (hasFocus) {

                    // size() − 1 leaves out the newest row, which is the blank one being filled.
                    for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                        mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);

                        // The unit id is the serial id + 5000, and the quantity id is the serial
                        // id + 1000.
                        mDynamicConversionTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 5000);
                        if(mDynamicConversionTextforOffer.getText().toString().length() == 0)
                        mDynamicConversionTextforOffer.setText("KG");


                    }
                    // Counts name focuses since a quantity field last gained focus, which resets
                    // it to 0. From the second one on, an empty earlier quantity brings up the
                    // dialog while openqtyforofffer is 0.
                    preClickOffer = preClickOffer + 1;
                    if (!exit) {
                        boolean move = false;
                        for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);

                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            } else {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000;
                                move = true;
                                // Setting i to the end stops the scan, so the first empty row
                                // wins. The scan under preClickOffer below has no such stop, so
                                // there the last empty row wins.
                                i = mSnoDataListforOffer.size() - 1;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
                            }
                        }
                        if (move) {
                            // The dialog opens here only when openqtyforofffer is negative.
                            if (openqtyforofffer < 0) {
                                CommonMethods.prtMsg("oPeNqUaNtItY :::::::: " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                                openDialogforOfferQuantity();
                            }

                        }
                    }

                    // Repeats the scan when the pending quantity is this row's own quantity field
                    // (name + 500).
                    if (newquanposforOffer == v.getId() + 500) {
                        boolean move = false;
                        for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);

                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            } else {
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

                    if (preClickOffer >= 2) {
                        boolean move = false;
                        for (int i = 0; i < mSnoDataListforOffer.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000);

                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            } else {
                                newquanposforOffer = Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 1000;
                                move = true;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanposforOffer);
                            }
                        }
                        if (move) {
                            if (openqtyforofffer == 0) {
                                CommonMethods.prtMsg("oPeNqUaNtItY 11111:::::::: " + newquanposforOffer + "    " + mSnoDataListforOffer.size());
                                openDialogforOfferQuantity();
                            }

                        }
                    }
                    mDynamicQuantityTextforOffer = findViewById(v.getId() + 500);
                    mDynamicItemNameTextforOffer = findViewById(v.getId());
                    mItemPosforOffer = v.getId();
                    mDynamicSnoTextforOffer = findViewById(v.getId() - 500);

                    mDynamicItemNameTextforOffer = findViewById(v.getId());
                    mDynamicQuantityTextforOffer = findViewById(v.getId() + 500);


                    // mDilogCancelPosforOffer is the name id of the row whose quantity last gained
                    // focus. Coming back to that name closes the quantity alert still open for it.
                    if (alertDialog != null && mDilogCancelPosforOffer == v.getId()) {
                        alertDialog.cancel();
                        mDynamicItemNameTextforOffer.requestFocus();
                    } else {
                        if (mDilogCancelPosforOffer == v.getId()) {
                        }

                    }

                    if (!mDynamicSnoTextforOffer.getText().toString().equalsIgnoreCase("1") && mOfferHide) {
                        for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
                            mDynamicSnoTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))));
                        }
                    }
                    mDynamicItemNameTextforOffer = findViewById(v.getId());
                    mDynamicQuantityTextforOffer = findViewById(v.getId() + 500);
                    if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                        // A removed item typed into this row is moved back into the offer lists
                        // with its saved quantities, and it is dropped from every removed list at
                        // the same index.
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


                                mDynamicItemNameTextforOffer = findViewById(mItemPosforOffer);


                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(i)))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(i)))));
                                    if (v.getId() != mItemNameIDforOffer) {
                                    }
                                } else {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(i)))));

                                    arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(i)))));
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
                    // For each row, every removed item whose name differs from that row's name is
                    // moved back into the offer lists in the same way.
                    for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
                        mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 500);
                        for (int j = 0; j < mRemovedItemforOffer.size(); j++) {
                            if (!String.valueOf(mRemovedItemforOffer.get(j)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                                itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(j)));
                                priceforOffer.add(String.valueOf(mRemovedPriceforOffer.get(j)));
                                SecondarypriceforOffer.add(String.valueOf(mRemovedSecondaryPriceforOffer.get(j)));
                                item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
                                item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);


                                mDynamicItemNameTextforOffer = findViewById(mItemPosforOffer);


                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    itemqtyforOffer.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(j)))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(j)))));
                                    if (v.getId() != mItemNameIDforOffer) {
                                    }
                                } else {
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
                                CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);
                            }
                        }
                    }
                    // A new adapter binds the current itemsforOffer list, which other handlers may
                    // have replaced.
                    adaptorforOffer = new ArrayAdapter<>(SaleScreen_roi.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);
                    mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
                    CommonMethods.prtMsg("llll" + items + itemqty);
                } else {
                    mDynamicItemNameTextforOffer = findViewById(v.getId());

                    CommonMethods.prtMsg("aaa" + items + itemqty);
                    // Text that exactly matches an offered item is accepted. List.contains
                    // compares case-sensitively, unlike the equalsIgnoreCase checks elsewhere;
                    // anything else brings up the item dialog.
                    if (itemsforOffer.contains(mDynamicItemNameTextforOffer.getText().toString())) {

                    } else {
                        newposforOffer = v.getId();
                        mItemPosforOffer = mDynamicItemNameTextforOffer.getId();

                        // The newest row is left alone. A focus loss caused by a close button is
                        // skipped once, and closeBtnCheckforOffer is consumed here.
                        if (newposforOffer != mItemNameIDforOffer) {
                            if (closeBtnCheckforOffer) {

                            } else {
                                newposforOffer = v.getId();
                                CommonMethods.prtMsg("offer Empty close::::::::::");
                                openDialogforOfferItem();

                            }
                            if (closeBtnCheckforOffer) {
                                closeBtnCheckforOffer = false;
                            }
                        }
                    }

                    mDynamicQuantityTextforOffer = findViewById(v.getId() + 500);
                    mDynamicPriceTextforOffer = findViewById(v.getId() + 1000);
                }

            }
        });

        // Quantity field focus. Gaining focus unlocks the unit, restores removed items named in
        // this row, shows the amount still available for the row via setError and, on the newest
        // row, appends the next row. Losing focus takes the entered amount out of the remaining
        // totals and checks that the row is filled in.
        mDynamicQuantityTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    mDynamicConversionTextforOffer = findViewById(mItemPosforOffer + 4500);
                    mDynamicConversionTextforOffer.setFocusableInTouchMode(true);
                    mDynamicConversionTextforOffer.setFocusable(true);
                    // A row that reached its quantity without a unit gets KG.
                    if(mDynamicConversionTextforOffer.getText().toString().length() == 0)
                        mDynamicConversionTextforOffer.setText("KG");

                    // Resets the name-focus counter used by the name listener.
                    preClickOffer = 0;
                    closeBtnQuantityCheckforOffer = false;

                    if (table_countforOffer == 2) {
                        mSplitBut.setVisibility(View.GONE);
                        mPrintBut.setText("Print");
                    }
                    mDynamicQuantityTextforOffer = findViewById(v.getId());

                    mItemPosforOffer = v.getId() - 500;

                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 500);
                    //check existed items are removed or not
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

                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 500);
                    mDynamicQuantityTextforOffer = findViewById(v.getId());
                    // The unit id is the quantity id + 4000.
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 4000);
                    for (int i = 0; i < itemsforOffer.size(); i++) {

                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                mItemValue = mDynamicItemNameTextforOffer.getText().toString();

                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i)));
                                    }
                                    // Cumulative check in KG: sums this item's quantity over all
                                    // main sale rows and all offer rows except the newest, with EA
                                    // rows converted as qty * factor.
                                    cutrrentQty = 0;
                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                        mDynamicItemNameText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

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
                                        mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);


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
                                    //Cumulative check

                                    mDynamicQuantityTextforOffer = findViewById(v.getId());

                                    // Available for this row = KG ceiling − everything taken +
                                    // this row's own amount, because the sum above already counted
                                    // the row. Example: ceiling 10, main rows 2 KG and 4 EA at
                                    // factor 0.5 (2 KG), this row 1 KG gives 10 − 5 + 1 = 6, which
                                    // is shown as the error text.
                                    cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());




                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
                                    // setError is used to show the figure next to the field; it
                                    // does not block input.
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));

                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    // Same check in EA, with KG rows converted as qty / factor:
                                    // with factor 0.5, a 2 KG row counts as 4 EA. The ceiling here
                                    // is mRefferecnceQtyCheck.
                                    cutrrentQtyforOffer = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
                                    cutrrentQty = 0;
                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                        mDynamicItemNameText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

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
                                        mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);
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

                                    mDynamicQuantityTextforOffer = findViewById(v.getId());
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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
                                mDynamicItemNameTextforOffer = findViewById(v.getId() - 500);
                                mItemValue = mDynamicItemNameTextforOffer.getText().toString();
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(itemqtyforOffer.get(i))), 3)));
                                    cutrrentQty = 0;


                                    for (int z = 0; z < mSnoDataList.size(); z++) {
                                        mDynamicItemNameText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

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
                                        mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);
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
                                    mDynamicQuantityTextforOffer = findViewById(v.getId());
                                    // With the row still empty it adds nothing, so available =
                                    // ceiling − everything taken. These scans run over all rows,
                                    // the newest included.
                                    cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty;
                                    itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
                                    mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {

                                    // Double arithmetic can leave the text "NaN" in the list, for
                                    // example from 0 * Infinity; in that case 0 is shown instead.
                                    if (String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN")) {

                                        mDynamicQuantityText.setError("0");
                                    } else {
                                        mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))), 3)));
                                        cutrrentQty = 0;

                                        for (int z = 0; z < mSnoDataList.size(); z++) {
                                            mDynamicItemNameText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                            mDynamicQuantityText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                            mDynamicConversionText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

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
                                            mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                            mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                            mDynamicConversionTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);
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
                                        mDynamicQuantityTextforOffer = findViewById(v.getId());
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


                    // The price is at quantity + 500. mDilogCancelPosforOffer gets this row's name
                    // id (quantity − 500).
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 4000);
                    mDynamicQuantityTextforOffer = findViewById(v.getId());
                    mPriceTextPosforOffer = v.getId() + 500;
                    mQuantityPosforOffer = v.getId();

                    mDilogCancelPosforOffer = mQuantityPosforOffer - 500;
                    // Focusing the quantity of the newest row appends the next blank row, so one
                    // empty row always stays at the bottom of the table.
                    if (v.getId() == mRowIDforOffer) {
                        newrow();
                    }
                } else {

                    CommonMethods.prtMsg("hhhh");
                    mItemPosforOffer = v.getId() - 500;
                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 500);
                    mDynamicQuantityTextforOffer = findViewById(v.getId());
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 4000);
                    CommonMethods.prtMsg("mDynamicQuantityTextforOffer.getText().toString()::::::ROIIIIII:::in has focus:::" + mDynamicQuantityTextforOffer.getText().toString());
                    // A value left as "0." by the leading-dot rule in the watcher is completed to
                    // "0.0".
                    if (mDynamicQuantityTextforOffer.getText().toString().equals("0.")) {
                        mDynamicQuantityTextforOffer.setText("0.0");
                    }
                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                            if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                                // Leaving the field takes the entered amount out of the remaining
                                // totals. KG rows reduce the KG total by qty and the EA total by
                                // qty / factor; EA rows reduce EA by qty and KG by qty * factor.
                                // With factor 0.5, leaving a row at 3 KG takes 3 KG and 6 EA.
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                        cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        CommonMethods.prtMsg("QtY TeST ::::::::11111" + cutrrentQtyforOffer);
                                    }

                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                            value = (1000 / value) * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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
                                    double value = 0;
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            value = (Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000);
                                            value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / 1000;
                                        }
                                    }
                                    // For EA, the KG total loses qty * factor and is stored with
                                    // two decimals.
                                    value = (Double.valueOf((String.valueOf(itemqtyforOffer.get(i))))) - value;
                                    itemqtyforOffer.set(i, String.valueOf((String.format("%.2f", value))));
                                    arraysecondaryqty.set(i, String.valueOf(cutrrentQtyforOffer));
                                    for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                        if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                            mRefferecnceQty.set(u, String.valueOf((String.format("%.2f", value))));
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
                                            value = (1000 / value) * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    // Any other unit text is handled as KG.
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

                    mDynamicConversionTextforOffer = findViewById(v.getId() + 4000);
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
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 4000);
                    // Entries for this item that are still in the removed lists get the same
                    // remaining amount.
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

                    // The available-amount hint shown while editing is cleared when the field is
                    // left.
                    mDynamicQuantityTextforOffer.setError(null);
                    mDynamicQuantityTextforOffer = findViewById(v.getId());
                    // Over the limit (negative from the last cumulative check): only the pending
                    // position is recorded.
                    if (cutrrentQty < 0) {
                        newquanposforOffer = v.getId();
                        CommonMethods.prtMsg("oPeNqUaNtItY ::::::::2222 " + mDynamicItemNameTextforOffer.getText().toString() + "   " + v.getId() + "    " + mSnoDataListforOffer.size() + "   " + cutrrentQty);

                        CommonMethods.prtMsg("ttt");

                    } else if (mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {


                        // An empty quantity brings up the quantity dialog unless the focus loss
                        // came from a close button; closeBtnQuantityCheckforOffer is consumed
                        // here.
                        CommonMethods.prtMsg("hhhh");
                        mQuantityPosforOffer = v.getId();
                        newquanposforOffer = v.getId();
                        CommonMethods.prtMsg("ooooooooo");
                        mDilogCancelPosforOffer = mQuantityPosforOffer - 500;
                        //hide offer value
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
                        // mOfferHide records that the row was left with a quantity; the name
                        // listener reads it.
                        mOfferHide = true;
                        mDynamicItemNameTextforOffer = findViewById(v.getId() - 500);
                        mDynamicQuantityTextforOffer = findViewById(v.getId());

                    }

                    mDynamicQuantityTextforOffer = findViewById(v.getId());
                }
            }
        });

        // Runs on every keystroke in an offer quantity. The setText calls inside re-enter this
        // watcher before it returns.
        mDynamicQuantityTextforOffer.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
// calculation in on text change

                mDynamicPriceTextforOffer = findViewById(mPriceTextPosforOffer);
                // The row views come from mQuantityPosforOffer, which is set when the quantity
                // gained focus, not from s.
                mDynamicItemNameTextforOffer = findViewById(mQuantityPosforOffer - 500);
                mDynamicQuantityTextforOffer = findViewById(mQuantityPosforOffer);
                mDynamicConversionTextforOffer = findViewById(mQuantityPosforOffer + 4000);
                mItemValue = mDynamicItemNameTextforOffer.getText().toString();

                // EA quantities must be whole, so a dot clears the field to "0". Because setText
                // re-enters this watcher, that "0" is then caught by the lone-sign-or-zero rule
                // below, and the field ends empty with a toast.
                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA") && mDynamicQuantityTextforOffer.getText().toString().contains(".")) {

                    mDynamicQuantityTextforOffer.getText().clear();
                    mDynamicQuantityTextforOffer.requestFocus();
                    mDynamicQuantityTextforOffer.setText("0");

                }

                if (String.valueOf(s).length() > 0 && String.valueOf(s).length() >= 1) {
                    // A lone "-", "+" or "0" is cleared with a toast. A leading "." becomes "0."
                    // with the cursor after the dot (index 2), so typing continues as decimals.
                    if (!String.valueOf(s).equalsIgnoreCase("-") && !String.valueOf(s).equalsIgnoreCase("0") && !String.valueOf(s).equalsIgnoreCase("+")) {
                        if (!mDynamicQuantityTextforOffer.getText().toString().startsWith(".")) {
                            CommonMethods.prtMsg("before calling conversion onclick::::::::::");


                            for (int i = 0; i < itemsforOffer.size(); i++) {
                                if (String.valueOf(items.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {
                                    if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                            if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }

                                            cutrrentQty = 0;
                                            // Same cumulative KG sum as on focus, over all rows
                                            // except the newest in each table.
                                            for (int z = 0; z < mSnoDataList.size() - 1; z++) {
                                                mDynamicItemNameText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                                mDynamicQuantityText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                                mDynamicConversionText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

                                                if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                                    if (mDynamicQuantityText.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                    }
                                                } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                    if (mDynamicQuantityText.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + ((Double.valueOf(mDynamicQuantityText.getText().toString())) * Double.valueOf(conversion_factor.get(i).toString()));
                                                    }
                                                }
                                            }

                                            for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                                mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                                mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                                mDynamicConversionTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

                                                if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                                    }
                                                } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                    if (mDynamicQuantityTextforOffer.getText().length() != 0) {
                                                        cutrrentQty = cutrrentQty + ((Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())) * Double.valueOf(conversion_factor.get(i).toString()));
                                                    }
                                                }
                                            }
                                            mDynamicQuantityTextforOffer = findViewById(mQuantityPosforOffer);
                                            // cutrrentQty is what the row may hold (ceiling −
                                            // other rows); cutrrentQtyforOffer is what would be
                                            // left after this row. Example: ceiling 10, other rows
                                            // 4 KG, this row 3 KG gives sum 7, so 10 − 7 + 3 = 6
                                            // may be held and 3 is left. A negative remainder
                                            // marks this row as pending and opens the dialog while
                                            // openqtyforofffer is 0.
                                            cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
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
                                        CommonMethods.prtMsg("gggggggggg" + itemqty + i + newquanposforOffer);
                                        CommonMethods.prtMsg("LLLLL" + cutrrentQtyforOffer);

                                    } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                        if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                                            // For EA, this early remainder comes from
                                            // arraysecondaryqty and is replaced by the cumulative
                                            // figure below before it is shown.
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
                                            mDynamicItemNameText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                            mDynamicQuantityText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                            mDynamicConversionText = findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                if (mDynamicQuantityText.getText().length() != 0) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                }
                                            } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                        for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {
                                            mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                            mDynamicQuantityTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                            mDynamicConversionTextforOffer = findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            } else if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                                cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / Double.valueOf(conversion_factor.get(i).toString()));
                                            }
                                        }
                                        mDynamicQuantityTextforOffer = findViewById(mQuantityPosforOffer);
                                        // EA version: the ceiling comes from mRefferecnceQtyCheck,
                                        // and KG rows are divided by the factor.
                                        cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(i).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                        cutrrentQtyforOffer = cutrrentQty - Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());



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
                        } else {
                            mDynamicQuantityTextforOffer.setText("0.");
                            mDynamicQuantityTextforOffer.setSelection(2);
                        }

                    } else {
                        CommonMethods.prtMsg("point methos:::");
                        Toast.makeText(getApplicationContext(), "Type a Valid Number", Toast.LENGTH_SHORT).show();
                        mDynamicQuantityTextforOffer.setText("");
                    }

                    // Price and tax are recomputed after every non-empty change, including the
                    // rejected inputs above.
                    mDefaultPrice();

                    mTaxCalculation();


                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to an offer quantity hides the amount-received section and unlocks
                // discount and amount paid again.
                mDiscountEdit.setEnabled(true);
                mAmountPaidEdit.setEnabled(true);
                mAmountRecivedLayout.setVisibility(View.GONE);

            }
        });


        update_each_value = 0;
        // Picking a unit from the dropdown checks the row's quantity against what is left in that
        // unit.
        mDynamicConversionTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDynamicConversionTextforOffer.setEnabled(true);
                CommonMethods.prtMsg("ifdddddddddddd" + mConvertedpos);


                mDynamicConversionTextforOffer = findViewById(mConvertedpos);
                mDynamicItemNameTextforOffer = findViewById(mConvertedpos - 4500);
                mDynamicQuantityTextforOffer = findViewById(mConvertedpos - 4000);
                mDynamicPriceTextforOffer = findViewById(mConvertedpos - 3500);


                for (int i = 0; i < mRefferecnceItem.size(); i++) {

                    if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {


                        // EA quantities must be whole numbers, so a decimal is replaced by "0".
                        if(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                            if(mDynamicQuantityTextforOffer.getText().toString().contains(".")){

                                mDynamicQuantityTextforOffer.getText().clear();
                                mDynamicQuantityTextforOffer.requestFocus();
                                mDynamicQuantityTextforOffer.setText("0");

                            }
                            if(mDynamicQuantityTextforOffer.getText().toString().trim().length() > 0) {


                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {

                                        qty = mDynamicQuantityTextforOffer.getText().toString().trim();
                                        qty1 = arraysecondaryqty.get(u).toString();
                                        // A negative EA total for the item empties the quantity
                                        // and sends focus back to it.
                                        if(Double.valueOf(qty1) < 0 ) {

                                            mDynamicQuantityTextforOffer.setText("");
                                            mDynamicQuantityTextforOffer.requestFocus();
                                        }

                                        // A quantity above what is left records its field as the
                                        // pending one.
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
                                    qty1 = mRefferecnceQty.get(u).toString();
                                    CommonMethods.prtMsg("hgdfb:::;;"+qty1);

                                    // For KG, a quantity is accepted up to the running KG amount
                                    // in mRefferecnceQty. Above that, an alert clears the quantity
                                    // and shows the amount still left as the error text.
                                    if (Double.valueOf(qty) <= Double.valueOf(qty1)) {


                                        cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)));
                                        arraysecondaryqty.set(i,String.valueOf(cutrrentQty));
                                        CommonMethods.prtMsg("nnnn"+cutrrentQty);

                                    } else {


                                        newquanpos = mConvertedpos - 4000;
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen_roi.this);
                                        alertDialogBuilder.setMessage("Please Enter correct Quantity");
                                        alertDialogBuilder.setPositiveButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface arg0, int arg1) {

                                                        // Uses newquanpos, the quantity field recorded when
                                                        // the alert was built, because the shared fields may
                                                        // point at another row by the time OK is pressed.
                                                        mDynamicQuantityTextforOffer = findViewById(newquanpos);
                                                        mDynamicQuantityTextforOffer.getText().clear();
                                                        mDynamicQuantityTextforOffer.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf(qty1), 3)));
                                                        mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                                                        mDynamicQuantityTextforOffer.setFocusable(true);
                                                        mDynamicQuantityTextforOffer.requestFocus();
                                                        alertDialog.cancel();


                                                    }
                                                });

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

        // Close button. The newest row is only cleared, never hidden, so one blank row always
        // remains. Any other row gives its quantity back to both the offer and the sale totals, is
        // hidden, and the remaining rows are renumbered.
        mDynamicCloseImgforOffer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                table_countforOffer = table_countforOffer - 1;
                // Points the append trigger at the newest quantity field again.
                mRowIDforOffer = mQuantityIDforOffer;
                // These flags make the focus loss caused by this tap skip the item and quantity
                // dialogs once; the focus listeners reset them.
                closeBtnCheckforOffer = true;
                closeBtnQuantityCheckforOffer = true;
                if (v.getId() == mCloseBtnIDforOffer) {
                    closeBtnCheckforOffer = false;
                    closeBtnQuantityCheckforOffer = false;
                    // Offsets from the close id: name −2500, quantity −2000, unit +2000, row
                    // layout +1000, serial −3000.
                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 2500);
                    mDynamicItemNameTextforOffer.setText("");

                } else {
                    // The row layout id is the close id + 1000.
                    mDynamicItemsTextLayoutforOffer = findViewById(v.getId() + 1000);

                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 2500);
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 2000);
                    mDynamicQuantityTextforOffer = findViewById(v.getId() - 2000);
                    CommonMethods.prtMsg("yyyyyyyyyyyy" + items + mRemovedItem + mDynamicItemNameText);

                    for (int i = 0; i < itemsforOffer.size(); i++) {
                        if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) && mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            // Same add-back as in the unit focus listener: KG rows add qty to the
                            // KG total and qty / factor to the EA total; EA rows add qty to EA and
                            // qty * factor to KG.
                            if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {

                                cutrrentQtyforOffer = Double.valueOf(String.valueOf(itemqty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());

                                double value = 0;
                                for (int u = 0; u < mRefferecnceQty.size(); u++) {
                                    if (mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u)))) {
                                        value = Double.valueOf(String.valueOf(conversion_factor.get(u))) * 1000;
                                        value = (1000 / value) * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                }
                                value = Double.valueOf(arraysecondaryqty.get(i)) + value;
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
                                        value = value * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / 1000;
                                    }
                                }

                                value = Double.valueOf(String.valueOf(itemqtyforOffer.get(i))) + value;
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
                                        value = (1000 / value) * Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                }
                                value = Double.valueOf(arraysecondaryqty.get(i)) + value;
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


                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 2500);
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 2000);
                    // A removed offer item named in this row is moved back, with the row's
                    // quantity added to its saved amounts.
                    for (int i = 0; i < mRemovedItemforOffer.size(); i++) {

                        if (String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                            itemsforOffer.add(String.valueOf(mRemovedItemforOffer.get(i)));
                            item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));

                            CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                                    double s = Double.valueOf(String.valueOf(RemovedQtyforOffer.get(i)));
                                    double s1 = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double x = s + s1;
                                    double ss = Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(i)));
                                    double s1s = Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                    double xs = ss + s1s;
                                    itemqtyforOffer.add(String.valueOf(x));
                                    arraysecondaryqty.add(String.valueOf(xs));

                                } else {
                                    itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(i)));
                                    arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(i)));
                                }
                            } else {
                                itemqtyforOffer.add(String.valueOf(RemovedQtyforOffer.get(i)));
                                arraysecondaryqty.add(String.valueOf(RemovedSecondaryQtyforOffer.get(i)));
                            }


                            mRemovedItemforOffer.remove(i);
                            RemovedQtyforOffer.remove(i);
                            RemovedSecondaryQtyforOffer.remove(i);


                            mRemovedPrimaryConversion.remove(i);
                            mRemovedSecondaryConversion.remove(i);


                        }

                    }
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 2000);
                    // The row's quantity is also returned to the main sale totals, in the row's
                    // unit.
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
                    mDynamicConversionTextforOffer = findViewById(v.getId() + 2000);
                    // The same applies to the main sale's removed items that match this row's
                    // name.
                    for (int i = 0; i < mRemovedItem.size(); i++) {
                        if (String.valueOf(mRemovedItem.get(i)).equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())) {

                            if (mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        RemovedQty.set(i, String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
                                    } else {

                                        RemovedQty.set(i, String.valueOf(RemovedQty.get(i)));
                                    }
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                    if (mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                        RemovedSecondaryQty.set(i, String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(i))) + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())));
                                    } else {

                                        RemovedSecondaryQty.set(i, String.valueOf(RemovedSecondaryQty.get(i)));
                                    }
                                }
                            } else {
                                if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {

                                    RemovedQty.set(i, String.valueOf(RemovedQty.get(i)));
                                } else if (mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {

                                    RemovedSecondaryQty.set(i, String.valueOf(RemovedSecondaryQty.get(i)));
                                }
                            }

                        }
                    }
                    // The row is only set to GONE, not detached, so its views still resolve by id.
                    // Its quantity is set to "0.0" so the text left in it no longer holds the old
                    // amount.
                    mDynamicQuantityTextforOffer = findViewById(v.getId() - 2000);
                    mDynamicQuantityTextforOffer.setText("0.0");
                    mDynamicItemNameTextforOffer = findViewById(v.getId() - 2500);


                    mDynamicItemsTextLayoutforOffer.setVisibility(View.GONE);

                    // The offer lists are rebuilt from the reference lists, leaving out removed
                    // items.
                    itemsforOffer = new ArrayList<>();
                    priceforOffer = new ArrayList<>();
                    itemqtyforOffer = new ArrayList<>();
                    arraysecondaryqty = new ArrayList<>();
                    for (int x = 0; x < mRefferecnceItem.size(); x++) {
                        if (!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x)))) {
                            itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
                            itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
                            arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
                        }
                    }

                    // Each remaining row gets a new adapter because the old adapters still hold
                    // the lists that were just replaced.
                    for (int i = 0; i < mSnoDataListforOffer.size(); i++) {
                        mDynamicItemNameTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) + 500);

                        adaptorforOffer = new ArrayAdapter<>(SaleScreen_roi.this, R.layout.dropdown, R.id.textAutoComplete1, itemsforOffer);
                        mDynamicItemNameTextforOffer.setAdapter(adaptorforOffer);
                    }
                    conversionadapterforOffer = new ArrayAdapter<>(SaleScreen_roi.this, android.R.layout.simple_spinner_item, priconversion);

                    mDynamicConversionTextforOffer.setAdapter(conversionadapterforOffer);
                    // renumber the remaining rows after removing the closed one
                    for (int i = 0; i < mSnoDataListforOffer.size(); i++) {

                        if (Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(i))) == (v.getId() - 3000)) {

                            // The closed row's serial id (close id − 3000) leaves the list, and
                            // the rest are renumbered 1..n. mSnoValueforOffer is set to n, so the
                            // next row continues from there: closing row 2 of 4 leaves 1, 2, 3,
                            // and the next new row is 4.
                            mSnoDataListforOffer.remove(i);
                            for (int j = 0; j < mSnoDataListforOffer.size(); j++) {

                                mDynamicSnoTextforOffer = findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(j))));
                                mSnoValueforOffer = j + 1;
                                mDynamicSnoTextforOffer.setText(String.valueOf(j + 1));
                            }
                        }
                    }

                }

                // Focus returns to the newest row's name, with its quantity locked again until an
                // item is picked.
                mDynamicItemNameTextforOffer = findViewById(mItemNameIDforOffer);
                mDynamicQuantityTextforOffer = findViewById(mQuantityIDforOffer);

                mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
                mDynamicQuantityTextforOffer.setFocusable(false);
                mDynamicQuantityTextforOffer.setError(null);
                mDynamicItemNameTextforOffer.requestFocus();

                CommonMethods.prtMsg("hhhhhhhhhhhh" + items + mRemovedItem);

            }
        });


    }


}
