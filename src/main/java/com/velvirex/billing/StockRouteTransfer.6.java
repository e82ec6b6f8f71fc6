package com.velvirex.billing;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import java.util.List;

/**
 * A screen where the user builds transfer rows, each with an item, a unit (KG or EA) and a
 * quantity, while a running stock per item is kept in memory. Quantities and prices are stored as
 * Strings in parallel lists and parsed with Double.valueOf every time they are used, so each entry
 * must stay a parseable number.
 */
public class StockRouteTransfer extends Add {

    /**
     * itemsforOffer, priceforOffer and itemqtyforOffer are index-aligned, so entry i of each
     * describes the same item. conversion_factor is read with the master index, not with i.
     */
    List itemsforOffer; List priceforOffer; List itemqtyforOffer; List conversion_factor; List item_primaryconversion; List item_secondaryconversion;
    ArrayAdapter adaptorforOffer;

    AutoCompleteTextView mDynamicItemNameTextforOffer,mDynamicConversionTextforOffer,mDynamicItemNameText,mDynamicConversionText;
    TextView mDynamicPriceTextforOffer,mDynamicSnoTextforOffer;
    EditText mDynamicQuantityTextforOffer,mDynamicQuantityText;
    ImageView mDynamicCloseImgforOffer;
    LinearLayout mDynamicItemsTextLayoutforOffer,mAmountRecivedLayout;
    LinearLayout mDynamicOfferItemLayout;
    Button mPrintBut,mSplitBut;
    EditText mChildAmountPaidEdit,mChildDiscountPriceEdit;
    int height,width,widthfordrop;
    boolean mOfferHide = false;
    boolean closeBtnCheckforOffer = false;
    boolean closeBtnQuantityCheckforOffer = false;
    AlertDialog alertDialog;
    double cutrrentQtyforOffer = 0;
    ArrayList mRemovedItem = new ArrayList();
    ArrayList RemovedQty = new ArrayList();
    ArrayList mRemovedSecondaryPrice = new ArrayList();
    ArrayList RemovedSecondaryQty = new ArrayList();
    /**
     * The mRefferecnce lists are the master stock: entry x of the item, price, quantity, secondary
     * price and secondary quantity lists belong together. The per-row lists are rebuilt from
     * these, so each stock change is also written back here; otherwise the next rebuild would lose
     * it.
     */
    ArrayList mRefferecnceItem = new ArrayList();
    ArrayList mRefferecncePrice = new ArrayList();
    ArrayList mRefferecnceQty = new ArrayList();
    ArrayList mRefferecnceSecondaryPrice = new ArrayList();
    ArrayList mRefferecnceSecondaryQty = new ArrayList();

    /**
     * The removed-for-offer lists run parallel by index, together with mRemovedPrimaryConversion
     * and mRemovedSecondaryConversion. Every add or remove must touch all of them at the same
     * index. Otherwise later get(i) calls read another item's values or throw
     * IndexOutOfBoundsException.
     */
    ArrayList mRemovedItemforOffer = new ArrayList();
    ArrayList mRemovedPriceforOffer = new ArrayList();
    ArrayList RemovedQtyforOffer = new ArrayList();
    ArrayList mRemovedSecondaryPriceforOffer = new ArrayList();
    ArrayList RemovedSecondaryQtyforOffer = new ArrayList();
    /**
     * This list backs the unit dropdown of every row; each new adapter is given this same list.
     */
    List<String> priconversion = new ArrayList<String>();

    /**
     * Both hold view IDs, not list indexes. A quantity field sets them when it gains focus, and
     * its TextWatcher uses them to find the row being typed in.
     */
    int mPriceTextPosforOffer,mQuantityPosforOffer;
    /**
     * mItemPosforOffer holds the name ID of the focused row, mConvertedpos the conversion ID and
     * mDilogCancelPosforOffer a name ID. The rest of the row is reached from these through the
     * fixed offsets.
     */
    int mDilogCancelPosforOffer,mItemPosforOffer,mConvertedpos;
    /**
     * Counts name focus gains since the last quantity focus; at 2 or more, the name handler may
     * open the quantity dialog again.
     */
    int preClickOffer = 0;

    List Secondaryitemqty,price,itemqty,SecondarypriceforOffer,SecondaryitemqtyforOffer;
    List items;
    List<String> arraysecondaryqty = new ArrayList<String>();
    List<String> arraysecondaryprice = new ArrayList<String>();
    ArrayAdapter conversionadapterforOffer;
    ArrayList mRemovedPrimaryConversion = new ArrayList();
    ArrayList mRemovedSecondaryConversion = new ArrayList();

    // The views of one offer row share a row index; their view IDs differ by fixed offsets.
    int mSnoIDforOffer = 10000,mItemNameIDforOffer = 10500,mQuantityIDforOffer = 11000,mPriceIDforOffer = 11500,mOfferNameIDforOffer = 12000,mOfferQuantityIDforOffer= 12500,mCloseBtnIDforOffer = 13000,
            mRowIDforOffer = 11000,mItemIDforOffer = 14000,mOfferIDforOffer = 14500,mConversionIdforOffer = 15000,newposforOffer = 10501,newquanposforOffer = 10000,mSnoValueforOffer = 0,
            table_countforOffer = 10000;
    /**
     * Holds the serial-number view ID of each row still on screen, as a String, in display order,
     * and the last entry is the newest row. Adding 500 to an entry gives that row's name ID, and
     * adding 1000 gives its quantity ID.
     */
    ArrayList mSnoDataListforOffer = new ArrayList();
    /**
     * openqtyforofffer gates the quantity dialog. Most checks open it only while the value is 0,
     * and one check only while it is below 0.
     */
    int openqty=0,openqtyforofffer=0;
    double update_each_value=0;

    /**
     * Appends one transfer row and wires its listeners. Before the first call, width, height,
     * widthfordrop, mDynamicOfferItemLayout, priconversion and the mRefferecnce lists must already
     * be set, because they are read here with no null check. Every ID base goes up by 1 per call,
     * so row k (counting from 1) gets these IDs: serial 10000+k, name 10500+k, quantity 11000+k,
     * price 11500+k, close 13000+k, layout 14000+k and conversion 15000+k. For the third row that
     * is 10003, 10503, 11003, 11503, 13003, 14003 and 15003. The listeners below rely on those
     * gaps: name = conversion - 4500 = close - 2500, quantity = name + 500 = close - 2000,
     * conversion = quantity + 4000 = close + 2000, serial = close - 3000 and layout = close +
     * 1000.
     */
    public void newrow() {
        StockRouteTransfer offerAdd = this;
        // The bases are only 500 apart. From the 501st call on, a new serial ID equals the first
        // row's name ID (10501), so lookups by offset can reach a view of another row.
        offerAdd.table_countforOffer++;
        offerAdd.mSnoIDforOffer++;
        offerAdd.mItemNameIDforOffer++;
        offerAdd.mQuantityIDforOffer++;
        offerAdd.mPriceIDforOffer++;
        offerAdd.mDynamicQuantityTextforOffer = (EditText) findViewById(offerAdd.mQuantityIDforOffer);
        offerAdd.mOfferNameIDforOffer++;
        offerAdd.mOfferQuantityIDforOffer++;
        offerAdd.mCloseBtnIDforOffer++;
        // mRowIDforOffer starts equal to mQuantityIDforOffer and is moved or reset along with it,
        // so it holds the newest row's quantity ID.
        offerAdd.mRowIDforOffer++;
        offerAdd.mSnoValueforOffer++;
        offerAdd.mItemIDforOffer++;
        offerAdd.mOfferIDforOffer++;
        offerAdd.mConversionIdforOffer++;
        // This runs after the increment, so the stored ID belongs to the row being built.
        offerAdd.mSnoDataListforOffer.add(String.valueOf(offerAdd.mSnoIDforOffer));
        ScrollView scroll = (ScrollView) findViewById(com.hp.mss.hpprint.R.id.scrollView);
        // The available lists are rebuilt from the master lists, leaving out every name in
        // mRemovedItemforOffer, and the five lists are filled in step so index i matches across
        // them. Once a name is skipped, i no longer matches the master index x. For example, with
        // master [A, B, C] and B removed, C is at i = 1 here but at x = 2 there. That is why the
        // conversion factor is always looked up by name. These are new list objects, so adapters
        // made for earlier rows keep their old lists until they are rebound.
        itemsforOffer = new ArrayList();
        priceforOffer = new ArrayList();
        itemqtyforOffer = new ArrayList();
        SecondarypriceforOffer = new ArrayList();
        arraysecondaryqty = new ArrayList();
        for(int x=0;x<mRefferecnceItem.size();x++)
        {
            if(!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x))))
            {
                itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
                priceforOffer.add(String.valueOf(mRefferecncePrice.get(x)));
                itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
                SecondarypriceforOffer.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
                arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
            }
        }
        // Returning false leaves the touch to the ScrollView. Each new row replaces the previous
        // listener.
        scroll.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View paramView, MotionEvent event) {
                Log.i("TouchemDynamicQuantityText", "mDynamicQuantityTextScrollView ACTION_UP");
                boolean move = false;
                return false;
            }
        });
        offerAdd.mDynamicItemsTextLayoutforOffer = new LinearLayout(offerAdd);
        offerAdd.mDynamicItemsTextLayoutforOffer.setOrientation(LinearLayout.HORIZONTAL);
        offerAdd.mDynamicItemsTextLayoutforOffer.setId(offerAdd.mItemIDforOffer);
        offerAdd.mDynamicSnoTextforOffer = new TextView(offerAdd);
        offerAdd.mDynamicSnoTextforOffer.setTextColor(Color.BLACK);
        offerAdd.mDynamicSnoTextforOffer.setBackgroundResource(R.drawable.image_border);
        offerAdd.mDynamicSnoTextforOffer.setGravity(Gravity.CENTER);
        offerAdd.mDynamicSnoTextforOffer.setText(String.valueOf(offerAdd.mSnoValueforOffer));
        offerAdd.mDynamicSnoTextforOffer.setPadding(3, 0, 0, 0);
        offerAdd.mDynamicSnoTextforOffer.setId(offerAdd.mSnoIDforOffer);
        offerAdd.mDynamicItemNameTextforOffer = new InstantAutoComplete(offerAdd);
        offerAdd.mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        offerAdd.mDynamicItemNameTextforOffer.setBackgroundResource(R.drawable.image_border);
        offerAdd.mDynamicItemNameTextforOffer.setPadding(3, 0, 0, 0);
        offerAdd.mDynamicItemNameTextforOffer.setHint("Name");
        offerAdd.mDynamicItemNameTextforOffer.setId(offerAdd.mItemNameIDforOffer);
        // The dropdown spans 90% of widthfordrop, so 800 gives 720 px; the integer math rounds
        // down.
        offerAdd.mDynamicItemNameTextforOffer.setDropDownWidth((widthfordrop*90)/100);
        offerAdd.mDynamicQuantityTextforOffer = new EditText(offerAdd);
        offerAdd.mDynamicQuantityTextforOffer.setTextColor(Color.BLACK);
        offerAdd.mDynamicQuantityTextforOffer.setBackgroundResource(R.drawable.image_border);
        offerAdd.mDynamicQuantityTextforOffer.setHint("Qty");
        offerAdd.mDynamicQuantityTextforOffer.setPadding(3, 0, 0, 0);
        offerAdd.mDynamicQuantityTextforOffer.setId(offerAdd.mQuantityIDforOffer);
        // Signed decimal input lets "-", "+" and "." be typed. The quantity TextWatcher handles a
        // lone sign and a leading ".".
        offerAdd.mDynamicQuantityTextforOffer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // Quantity and unit start out unable to take focus. The unit field becomes focusable once
        // this row's quantity gains focus.
        offerAdd.mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
        offerAdd.mDynamicQuantityTextforOffer.setFocusable(false);
        offerAdd.mDynamicConversionTextforOffer = new InstantAutoComplete(offerAdd);
        offerAdd.mDynamicConversionTextforOffer.setTextColor(Color.BLACK);
        offerAdd.mDynamicConversionTextforOffer.setBackgroundResource(R.drawable.image_border);
        // A new row starts in KG, so its stock math uses the primary quantity until EA is picked.
        offerAdd.mDynamicConversionTextforOffer.setText("KG");
        offerAdd.mDynamicConversionTextforOffer.setPadding(3, 0, 0, 0);
        offerAdd.mDynamicConversionTextforOffer.setId(offerAdd.mConversionIdforOffer);
        offerAdd.mDynamicConversionTextforOffer.setFocusableInTouchMode(false);
        offerAdd.mDynamicConversionTextforOffer.setFocusable(false);
        offerAdd.mDynamicPriceTextforOffer = new TextView(offerAdd);
        offerAdd.mDynamicPriceTextforOffer.setTextColor(Color.BLACK);
        offerAdd.mDynamicPriceTextforOffer.setBackgroundResource(R.drawable.image_border);
        offerAdd.mDynamicPriceTextforOffer.setGravity(Gravity.CENTER);
        offerAdd.mDynamicPriceTextforOffer.setHint("Price");
        offerAdd.mDynamicPriceTextforOffer.setId(offerAdd.mPriceIDforOffer);
        offerAdd.mDynamicCloseImgforOffer = new ImageView(offerAdd);
        offerAdd.mDynamicCloseImgforOffer.setImageResource(R.drawable.close);
        offerAdd.mDynamicCloseImgforOffer.setId(offerAdd.mCloseBtnIDforOffer);
        LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams.topMargin = 2;
        ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        offerAdd.mDynamicItemsTextLayoutforOffer.setLayoutParams(ShopAddressLayoutParams);
        LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Column widths as a percent of width: serial 8, name 55, unit 12, quantity 12, close 8,
        // with 3 px gaps and a 1% gap before close. At width 720 that is 57, 396, 86, 86 and 57
        // px, and every cell is 8% of height tall.
        ItemSnoParams.width = (width * 8 / 100);
        ItemSnoParams.height = (height * 8 / 100);
        ItemSnoParams.leftMargin = 3;
        ItemSnoParams.gravity = Gravity.CENTER;
        offerAdd.mDynamicSnoTextforOffer.setLayoutParams(ItemSnoParams);
        LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemNameParams.width = (offerAdd.width * 55 / 100);
        ItemNameParams.height = (height * 8 / 100);
        ItemNameParams.gravity = Gravity.CENTER;
        ItemNameParams.leftMargin = 3;
        offerAdd.mDynamicItemNameTextforOffer.setLayoutParams(ItemNameParams);
        LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemquantityParams.width = (offerAdd.width * 12 / 100);
        ItemquantityParams.height = (height * 8 / 100);
        ItemquantityParams.leftMargin = 3;
        ItemquantityParams.gravity = Gravity.CENTER;
        offerAdd.mDynamicQuantityTextforOffer.setLayoutParams(ItemquantityParams);
        LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemconParams.width = (offerAdd.width * 12 / 100);
        ItemconParams.height = (height * 8 / 100);
        ItemconParams.leftMargin = 3;
        ItemconParams.gravity = Gravity.CENTER;
        offerAdd.mDynamicConversionTextforOffer.setLayoutParams(ItemconParams);
        LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemPriceParams.width = (offerAdd.width * 23 / 100);
        ItemPriceParams.height = (height * 8 / 100);
        ItemPriceParams.gravity = Gravity.CENTER;
        ItemPriceParams.leftMargin = 3;
        offerAdd.mDynamicPriceTextforOffer.setLayoutParams(ItemPriceParams);
        LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemCloseParams.width = (offerAdd.width * 8 / 100);
        ItemCloseParams.height = (height * 8 / 100);
        ItemCloseParams.leftMargin = (offerAdd.width * 1 / 100);
        ItemCloseParams.gravity = Gravity.CENTER;
        offerAdd.mDynamicCloseImgforOffer.setLayoutParams(ItemCloseParams);
        // The order of the addView calls sets the column order on screen: serial, name, unit,
        // quantity, close.
        offerAdd.mDynamicItemsTextLayoutforOffer.addView(offerAdd.mDynamicSnoTextforOffer);
        offerAdd.mDynamicItemsTextLayoutforOffer.addView(offerAdd.mDynamicItemNameTextforOffer);
        offerAdd.mDynamicItemsTextLayoutforOffer.addView(offerAdd.mDynamicConversionTextforOffer);
        offerAdd.mDynamicItemsTextLayoutforOffer.addView(offerAdd.mDynamicQuantityTextforOffer);
        offerAdd.mDynamicItemsTextLayoutforOffer.addView(offerAdd.mDynamicCloseImgforOffer);
        offerAdd.mDynamicOfferItemLayout.addView(offerAdd.mDynamicItemsTextLayoutforOffer);
        final ImageView mDynamicOfferImgforOffer = new ImageView(this);
        mDynamicOfferImgforOffer.setImageResource(R.drawable.offer);
        // A touch opens the full dropdown even when the text is empty, and returning false lets
        // the field still take the touch. A view keeps only one touch listener, so the identical
        // one set below replaces this one.
        offerAdd.mDynamicItemNameTextforOffer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                mDynamicItemNameTextforOffer.showDropDown();
                mDynamicItemNameTextforOffer.requestFocus();
                return false;
            }
        });
        LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DynamicOfferImgParams.width = (offerAdd.width * 8 / 100);
        DynamicOfferImgParams.height = (height * 8 / 100);
        DynamicOfferImgParams.gravity = Gravity.CENTER;
        mDynamicOfferImgforOffer.setLayoutParams(DynamicOfferImgParams);
        // Text size steps with width in pixels: 600 and up gets 15, 502–599 gets 14, 261–499 gets
        // 13, and 260 or below gets 12.
        if (offerAdd.width >= 600) {
            offerAdd.mDynamicSnoTextforOffer.setTextSize(15);
            offerAdd.mDynamicItemNameTextforOffer.setTextSize(15);
            offerAdd.mDynamicQuantityTextforOffer.setTextSize(15);
            offerAdd.mDynamicConversionTextforOffer.setTextSize(15);
            offerAdd.mDynamicPriceTextforOffer.setTextSize(15);
        } else if ((offerAdd.width > 501) && (offerAdd.width < 600)) {
            offerAdd.mDynamicSnoTextforOffer.setTextSize(14);
            offerAdd.mDynamicItemNameTextforOffer.setTextSize(14);
            offerAdd.mDynamicQuantityTextforOffer.setTextSize(14);
            offerAdd.mDynamicConversionTextforOffer.setTextSize(14);
            offerAdd.mDynamicPriceTextforOffer.setTextSize(14);
        } else if ((offerAdd.width > 260) && (offerAdd.width < 500)) {
            offerAdd.mDynamicSnoTextforOffer.setTextSize(13);
            offerAdd.mDynamicItemNameTextforOffer.setTextSize(13);
            offerAdd.mDynamicQuantityTextforOffer.setTextSize(13);
            offerAdd.mDynamicConversionTextforOffer.setTextSize(13);
            offerAdd.mDynamicPriceTextforOffer.setTextSize(13);
        } else if (offerAdd.width <= 260) {
            offerAdd.mDynamicSnoTextforOffer.setTextSize(12);
            offerAdd.mDynamicItemNameTextforOffer.setTextSize(12);
            offerAdd.mDynamicQuantityTextforOffer.setTextSize(12);
            offerAdd.mDynamicConversionTextforOffer.setTextSize(12);
            offerAdd.mDynamicPriceTextforOffer.setTextSize(12);
        }
        offerAdd.conversionadapterforOffer = new ArrayAdapter(offerAdd, android.R.layout.simple_spinner_item, priconversion);
        offerAdd.mDynamicConversionTextforOffer.setAdapter(offerAdd.conversionadapterforOffer);
        // The adapter wraps itemsforOffer as it is now. When that list object is replaced, the
        // handlers below build a new adapter.
        offerAdd.adaptorforOffer = new ArrayAdapter(offerAdd, R.layout.dropdown, R.id.textAutoComplete1, offerAdd.itemsforOffer);
        offerAdd.mDynamicItemNameTextforOffer.setAdapter(offerAdd.adaptorforOffer);
        offerAdd.mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        offerAdd.mDynamicItemNameTextforOffer.setTextColor(Color.BLACK);
        offerAdd.mDynamicItemNameTextforOffer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                mDynamicItemNameTextforOffer.showDropDown();
                mDynamicItemNameTextforOffer.requestFocus();
                return false;
            }
        });
        // The row's views are looked up again from mConvertedpos, which the unit focus listener
        // sets. The shared fields point at whichever row was touched last, not necessarily this
        // one.
        offerAdd.mDynamicConversionTextforOffer.addTextChangedListener(new TextWatcher() {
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
                    CommonMethods.prtMsg(""+mDynamicQuantityTextforOffer.getText().toString());
                    // Only empty text, "EA" or "KG" (in any case) is kept; any other text is
                    // cleared with a toast. Clearing fires this watcher again with empty text,
                    // which passes the check, so there is no loop.
                    if ( !(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("")) && !(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) && !(mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) ){
                        Toast.makeText(getApplicationContext(), "Please Enter valid data", Toast.LENGTH_SHORT).show();
                        mDynamicConversionTextforOffer.getText().clear();
                        mDynamicConversionTextforOffer.requestFocus();
                    }
            }
        });
        // When the unit field gains focus, the row's typed quantity is added back to stock in both
        // units. The unit pick that follows clears the quantity, and the focus-loss handler of the
        // quantity field then subtracts the newly typed amount, so the amount is not taken off
        // twice.
        offerAdd.mDynamicConversionTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View paramView, boolean paramBoolean) {
                // This runs on every focus change, whether focus is gained or lost.
                mDynamicConversionTextforOffer.setEnabled(true);
                if (paramBoolean) {
                        offerAdd.mConvertedpos = paramView.getId();
                        CommonMethods.prtMsg("ifddddddddddddfocus  " + mConvertedpos);
                        mDynamicConversionTextforOffer = (AutoCompleteTextView) findViewById(mConvertedpos);
                        mDynamicItemNameTextforOffer = (AutoCompleteTextView) findViewById(mConvertedpos - 4500);
                        mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                        mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);

                        CommonMethods.prtMsg("hhhh");
                        offerAdd.mItemPosforOffer = paramView.getId()-4500;
                        offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 4500);
                        offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId() - 4000);
                        offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId());
                        for (int i = 0; i < offerAdd.itemsforOffer.size(); i++) {
                            // This only acts when the row's name is an available item and its
                            // quantity is not empty; otherwise stock is left as it is.
                            if (((String.valueOf(offerAdd.itemsforOffer.get(i))).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString()))&&offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0)
                            {

                                // KG adds the typed quantity to the primary stock and quantity /
                                // factor to the secondary stock. With factor 0.5 and 2 KG typed,
                                // primary goes up by 2 and secondary by 4.00. These are double
                                // divisions, so a factor of 0 gives Infinity rather than an
                                // exception.
                                if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                    offerAdd.cutrrentQtyforOffer = Double.valueOf((String.valueOf(offerAdd.itemqtyforOffer.get(i)))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                    double value = 0;
                                    for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                    {
                                        if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                        {
                                            // The factor is taken from conversion_factor at the
                                            // master index of the matching name, so that list must
                                            // stay aligned with mRefferecnceItem. If several
                                            // entries match, the last one wins; if none match, the
                                            // secondary change stays 0.
                                            value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u)))) * 1000;
                                            value= 1000 / value * Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                                    value=value+Double.valueOf(offerAdd.arraysecondaryqty.get(i));
                                    // Secondary quantities are stored with two decimals via
                                    // String.format, while primary quantities keep full double
                                    // precision.
                                    offerAdd.arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", value)));
                                    // The same totals go into the master lists, so a later rebuild
                                    // of the available lists keeps them.
                                    for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                        if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                            offerAdd.mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }
                                }
                                else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                    // EA adds the typed quantity to the secondary stock and
                                    // quantity × factor to the primary stock. With factor 0.5 and
                                    // 4 EA typed, secondary goes up by 4 and primary by 2.00.
                                    offerAdd.cutrrentQtyforOffer = Double.valueOf((String.valueOf(offerAdd.arraysecondaryqty.get(i)))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                    double value = 0;
                                    for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                    {
                                        if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                        {

                                            value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u))));
                                            value=value*1000;
                                            value=(value*Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString()))/1000;
                                        }
                                    }
                                    value=value+Double.valueOf((String.valueOf(offerAdd.itemqtyforOffer.get(i))));
                                    offerAdd.itemqtyforOffer.set(i, String.valueOf(String.format("%.2f", value)));
                                    offerAdd.arraysecondaryqty.set(i,String.valueOf(offerAdd.cutrrentQtyforOffer));
                                    for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                        if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                            offerAdd.mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
                                            offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        }
                                    }
                                }
                                else {
                                    // Any unit text other than KG or EA is handled exactly like
                                    // KG.
                                    offerAdd.cutrrentQtyforOffer = Double.valueOf((String.valueOf(offerAdd.itemqtyforOffer.get(i)))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                    double value = 0;
                                    for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                    {
                                        if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                        {
                                            value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u)))) * 1000;
                                            value= 1000 / value * Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                        }
                                    }
                                    offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                                    value=value+Double.valueOf(offerAdd.arraysecondaryqty.get(i));
                                    offerAdd.arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", value)));
                                    for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                        if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                            offerAdd.mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                            offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        }
                                    }
                                }
                            }
                        }
                }
                else {

                    // On focus loss, only the conversion ID is remembered; stock stays as the
                    // focus-gain branch left it.
                    offerAdd.mConvertedpos = paramView.getId();
                    mDynamicConversionTextforOffer = (AutoCompleteTextView) findViewById(mConvertedpos);
                }
            }
        });
        // On name focus, this may open the quantity dialog for an earlier row with no quantity,
        // brings back any removed item whose name is typed, and rebinds the dropdown.
        offerAdd.mDynamicItemNameTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View paramView, boolean paramBoolean) {
                if (paramBoolean) {
                    boolean move=false;
                    offerAdd.preClickOffer=offerAdd.preClickOffer+1;
                    if (!move){
                        // Every row except the newest is scanned for an empty quantity. Setting i
                        // to the last index stops the scan at the first empty row, so
                        // newquanposforOffer points to the topmost one. For example, with serial
                        // IDs 10001, 10002 and 10003 and row 2 empty, newquanposforOffer becomes
                        // 11002.
                        for (int i=0;i<offerAdd.mSnoDataListforOffer.size()-1;i++) {
                            CommonMethods.prtMsg("ttttttt");
                            offerAdd.mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i).toString())) + 1000);
                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                offerAdd.newquanposforOffer = Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i).toString())) + 1000;
                                move=true;
                                i=offerAdd.mSnoDataListforOffer.size()-1;
                                CommonMethods.prtMsg("ggggggggggggg" + offerAdd.newquanposforOffer);
                            }
                        }
                        if(move) {
                            // This first check opens the quantity dialog only while
                            // openqtyforofffer is below 0.
                            if(offerAdd.openqtyforofffer<0) {
                                openDialogforOfferQuantity();
                            }
                        }
                    }
                    // newquanposforOffer equals name ID + 500 only when the pending empty quantity
                    // belongs to this row, so the dialog opens again when focus comes back to that
                    // row.
                    if (offerAdd.newquanposforOffer == (paramView.getId() + 500)) {

                        boolean move1=false;
                        for (int i=0;i<offerAdd.mSnoDataListforOffer.size()-1;i++) {
                            CommonMethods.prtMsg("ttttttt");
                            offerAdd.mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i).toString())) + 1000);
                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                offerAdd.newquanposforOffer = Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i).toString())) + 1000;
                                move1=true;
                                i=offerAdd.mSnoDataListforOffer.size()-1;
                            }
                        }
                        if(move1) {
                                CommonMethods.prtMsg("ggggggggggggg" + offerAdd.openqty);
                            CommonMethods.prtMsg("wwwwwww" + offerAdd.newquanposforOffer);
                            openDialogforOfferQuantity();
                        }
                    }
                    // From the second name focus with no quantity focus in between, the dialog may
                    // open again. This scan does not stop early, so here the last empty row wins.
                    if (offerAdd.preClickOffer >= 2) {

                        boolean move2=false;
                        for (int i=0;i<offerAdd.mSnoDataListforOffer.size()-1;i++) {
                            CommonMethods.prtMsg("ttttttt");
                            offerAdd.mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i).toString())) + 1000);
                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                                offerAdd.newquanposforOffer = Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i).toString())) + 1000;
                                move2=true;
                                    CommonMethods.prtMsg("ggggggggggggg" + offerAdd.newquanposforOffer);
                            }
                        }

                        if(move2){
                            if(offerAdd.openqtyforofffer == 0){
                                openDialogforOfferQuantity();
                            }
                        }
                    }
                    // The row's views come from this field's ID: serial is -500, quantity +500.
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) findViewById(paramView.getId() + 500);
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) findViewById(paramView.getId());
                    offerAdd.mItemPosforOffer = paramView.getId();
                    offerAdd.mDynamicSnoTextforOffer = (TextView) findViewById(paramView.getId() - 500);

                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) findViewById(paramView.getId());
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) findViewById(paramView.getId() + 500);
                    // When focus returns to the row whose quantity dialog is open, the dialog is
                    // closed and focus stays on the name.
                    if ((offerAdd.alertDialog != null) && (offerAdd.mDilogCancelPosforOffer == paramView.getId())) {
                        offerAdd.alertDialog.cancel();
                        offerAdd.mDynamicItemNameTextforOffer.requestFocus();
                    } else if (offerAdd.mDilogCancelPosforOffer == paramView.getId()) {
                    }
                    if ((!offerAdd.mDynamicSnoTextforOffer.getText().toString().equalsIgnoreCase("1")) &&
                            (offerAdd.mOfferHide == true))
                        for (int i = 0; i < offerAdd.mSnoDataListforOffer.size(); i++) {
                            offerAdd.mDynamicSnoTextforOffer = (TextView) offerAdd.findViewById(Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i))).intValue());
                        }
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId());
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId() + 500);
                    // If the typed name is in the removed lists, it is moved back to the available
                    // lists, so it shows in the dropdown again.
                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().length() > 0) {
                        for (int i = 0; i < offerAdd.mRemovedItemforOffer.size(); i++)
                            if (((String.valueOf(offerAdd.mRemovedItemforOffer.get(i))).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString()))) {
                                CommonMethods.prtMsg("kkkkkkkk" + offerAdd.mRemovedItemforOffer);
                                offerAdd.itemsforOffer.add(String.valueOf(offerAdd.mRemovedItemforOffer.get(i)));
                                offerAdd.priceforOffer.add(String.valueOf(offerAdd.mRemovedPriceforOffer.get(i)));
                                offerAdd.SecondarypriceforOffer.add(String.valueOf(offerAdd.mRemovedSecondaryPrice.get(i)));
                                offerAdd.item_primaryconversion.add(String.valueOf(offerAdd.mRemovedPrimaryConversion.get(i)));
                                offerAdd.item_secondaryconversion.add(String.valueOf(offerAdd.mRemovedSecondaryConversion.get(i)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + offerAdd.mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + offerAdd.mRemovedSecondaryConversion);

                                offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(offerAdd.mItemPosforOffer);
                                if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    offerAdd.itemqtyforOffer.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedQtyforOffer.get(i)))));
                                    offerAdd.arraysecondaryqty.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedSecondaryQtyforOffer.get(i)))));
                                    if (paramView.getId() != offerAdd.mItemNameIDforOffer) {
                                    }
                                } else {
                                    offerAdd.itemqtyforOffer.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedQtyforOffer.get(i)))));
                                    offerAdd.arraysecondaryqty.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedSecondaryQtyforOffer.get(i)))));
                                }
                                // Removing at i shifts all later entries down by one, so all seven
                                // removed lists must drop the same index.
                                offerAdd.mRemovedItemforOffer.remove(i);
                                offerAdd.mRemovedPriceforOffer.remove(i);
                                offerAdd.RemovedQtyforOffer.remove(i);
                                offerAdd.mRemovedSecondaryPriceforOffer.remove(i);
                                offerAdd.RemovedSecondaryQtyforOffer.remove(i);
                                offerAdd.mRemovedPrimaryConversion.remove(i);
                                offerAdd.mRemovedSecondaryConversion.remove(i);
                                CommonMethods.prtMsg("kkkkkkkk" + offerAdd.items + offerAdd.price + offerAdd.itemqty);
                            }

                    }
                    // For every visible row, each removed item whose name differs from that row's
                    // text is moved back to the available lists.
                    for (int i = 0; i < offerAdd.mSnoDataListforOffer.size(); i++) {
                        offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i))).intValue() + 500);
                        for (int j = 0; j < offerAdd.mRemovedItemforOffer.size(); j++)
                            if (!(String.valueOf(offerAdd.mRemovedItemforOffer.get(j)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString()))) {
                                offerAdd.itemsforOffer.add(String.valueOf(offerAdd.mRemovedItemforOffer.get(j)));
                                offerAdd.priceforOffer.add(String.valueOf(offerAdd.mRemovedPriceforOffer.get(j)));
                                offerAdd.SecondarypriceforOffer.add(String.valueOf(offerAdd.mRemovedSecondaryPriceforOffer.get(j)));
                                offerAdd.item_primaryconversion.add(String.valueOf(offerAdd.mRemovedPrimaryConversion.get(j)));
                                offerAdd.item_secondaryconversion.add(String.valueOf(offerAdd.mRemovedSecondaryConversion.get(j)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + offerAdd.mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + offerAdd.mRemovedSecondaryConversion);

                                offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(offerAdd.mItemPosforOffer);
                                if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    offerAdd.itemqtyforOffer.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedQtyforOffer.get(j)))));
                                    offerAdd.arraysecondaryqty.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedSecondaryQtyforOffer.get(j)))));
                                    if (paramView.getId() != offerAdd.mItemNameIDforOffer) {
                                    }
                                } else {
                                    offerAdd.itemqtyforOffer.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedQtyforOffer.get(j)))));
                                    offerAdd.arraysecondaryqty.add(String.valueOf((double) Double.valueOf(String.valueOf(offerAdd.RemovedSecondaryQtyforOffer.get(j)))));
                                }
                                offerAdd.mRemovedItemforOffer.remove(j);
                                offerAdd.mRemovedPriceforOffer.remove(j);
                                offerAdd.RemovedQtyforOffer.remove(j);
                                offerAdd.mRemovedSecondaryPriceforOffer.remove(j);
                                offerAdd.RemovedSecondaryQtyforOffer.remove(j);
                                offerAdd.mRemovedPrimaryConversion.remove(j);
                                offerAdd.mRemovedSecondaryConversion.remove(j);
                                CommonMethods.prtMsg("kkkkkkkk" + offerAdd.items + offerAdd.price + offerAdd.itemqty);
                            }

                    }

                    // Rebinding makes this field's dropdown show the list as it is after the
                    // restores above.
                    offerAdd.adaptorforOffer = new ArrayAdapter(offerAdd, R.layout.dropdown, R.id.textAutoComplete1, offerAdd.itemsforOffer);
                    offerAdd.mDynamicItemNameTextforOffer.setAdapter(offerAdd.adaptorforOffer);
                    CommonMethods.prtMsg("llll" + offerAdd.items + offerAdd.itemqty);
                } else {
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) findViewById(paramView.getId());
                    CommonMethods.prtMsg("aaa" + offerAdd.items + offerAdd.itemqty);
                    // Leaving a name that is not an available item opens the item dialog, except
                    // on the newest row or right after a close tap.
                    if (!(offerAdd.itemsforOffer.contains(offerAdd.mDynamicItemNameTextforOffer.getText().toString()))) {
                        offerAdd.newposforOffer = paramView.getId();
                        offerAdd.mItemPosforOffer = offerAdd.mDynamicItemNameTextforOffer.getId();
                        if (offerAdd.newposforOffer != offerAdd.mItemNameIDforOffer)
                            if (offerAdd.closeBtnCheckforOffer == false) {
                                offerAdd.newposforOffer = paramView.getId();
                                Toast.makeText(getApplicationContext(), "C", Toast.LENGTH_LONG).show();
                                openDialogforOfferItem();
                            }
                        // closeBtnCheckforOffer suppresses only one dialog; it is cleared at the
                        // next such focus loss.
                        if (offerAdd.closeBtnCheckforOffer == true)
                            offerAdd.closeBtnCheckforOffer = false;
                    }
                    // The price view is the name ID + 1000.
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) findViewById(paramView.getId() + 500);
                    offerAdd. mDynamicPriceTextforOffer = (TextView) findViewById(paramView.getId() + 1000);
                }
            }
        });
        // On quantity focus, the row's unit is enabled, a removed item with this name is restored,
        // and the stock left for the chosen unit is shown as the field's error text.
        offerAdd.mDynamicQuantityTextforOffer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View paramView, boolean paramBoolean) {
                if (paramBoolean) {
                    // mItemPosforOffer was set by the name focus handler, so adding 4500 gives
                    // this row's conversion ID, for example 10503 → 15003. The unit can only be
                    // picked after this point.
                    mDynamicConversionTextforOffer = (AutoCompleteTextView) findViewById(mItemPosforOffer+4500);
                    mDynamicConversionTextforOffer.setFocusableInTouchMode(true);
                    mDynamicConversionTextforOffer.setFocusable(true);
                    // This resets the name focus counter, so the repeated dialog in the name
                    // handler waits for two new name focuses.
                    preClickOffer = 0;
                    closeBtnQuantityCheckforOffer = false;
                    // When the counter equals 2, the split button appears and the print button
                    // reads "Transfer".
                    if (table_countforOffer == 2) {
                        mSplitBut.setVisibility(View.VISIBLE);
                        mPrintBut.setText("Transfer");
                    }
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId());
                    offerAdd.mItemPosforOffer = paramView.getId() - 500;
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 500);
                    for (int i = 0; i < offerAdd.mRemovedItemforOffer.size(); i++)
                        if ((String.valueOf(offerAdd.mRemovedItemforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString()))) {
                            offerAdd.itemsforOffer.add(String.valueOf(offerAdd.mRemovedItemforOffer.get(i)));
                            offerAdd.priceforOffer.add(String.valueOf(offerAdd.mRemovedPriceforOffer.get(i)) );
                            offerAdd.itemqtyforOffer.add(String.valueOf(offerAdd.RemovedQtyforOffer.get(i)) );
                            offerAdd.SecondarypriceforOffer.add(String.valueOf(offerAdd.mRemovedSecondaryPriceforOffer.get(i)));
                            offerAdd.arraysecondaryqty.add(String.valueOf(offerAdd.RemovedSecondaryQtyforOffer.get(i)) );
                            offerAdd.item_primaryconversion.add(String.valueOf(offerAdd.mRemovedPrimaryConversion.get(i)));
                            offerAdd.item_secondaryconversion.add(String.valueOf(offerAdd.mRemovedSecondaryConversion.get(i)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + offerAdd.mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + offerAdd.mRemovedSecondaryConversion);
                            offerAdd.mRemovedPrimaryConversion.remove(i);
                            offerAdd.mRemovedSecondaryConversion.remove(i);
                            offerAdd.mRemovedItemforOffer.remove(i);
                            offerAdd.mRemovedPriceforOffer.remove(i);
                            offerAdd.RemovedQtyforOffer.remove(i);
                            offerAdd.mRemovedSecondaryPriceforOffer.remove(i);
                            offerAdd.RemovedSecondaryQtyforOffer.remove(i);
                            CommonMethods.prtMsg("hit" + offerAdd.items + offerAdd.itemqty);
                        }
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 500);
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId());
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+4000);
                    // The error popup shows the stock left for the row's unit with three decimals,
                    // for example "8.000". KG and any other text use the primary stock; EA uses
                    // the secondary stock.
                    for (int i = 0; i < offerAdd.itemsforOffer.size(); i++) {
                        if (String.valueOf(offerAdd.itemsforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString())) {
                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                    offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.itemqtyforOffer.get(i)));
                                    offerAdd.itemqtyforOffer.set(i,String.valueOf(offerAdd.cutrrentQtyforOffer));
                                    offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(offerAdd.itemqtyforOffer.get(i).toString())));
                                }
                                else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                    offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.arraysecondaryqty.get(i)));
                                    offerAdd.arraysecondaryqty.set(i,String.valueOf(offerAdd.cutrrentQtyforOffer));
                                    offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(offerAdd.arraysecondaryqty.get(i).toString())));
                                }
                                else {
                                    offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.itemqtyforOffer.get(i)));
                                    offerAdd.itemqtyforOffer.set(i,String.valueOf(offerAdd.cutrrentQtyforOffer));
                                    offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(offerAdd.itemqtyforOffer.get(i).toString())));
                                }
                                CommonMethods.prtMsg("cal" + offerAdd.itemqty + i);
                            } else {
                                CommonMethods.prtMsg("hhhhhhhhhhh" + offerAdd.items + offerAdd.itemqty + i);
                                if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                    offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(offerAdd.itemqtyforOffer.get(i).toString())));
                                }
                                else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){

                                    // An EA stock of "NaN" is shown as "0" instead of being
                                    // formatted.
                                    if(String.valueOf(offerAdd.arraysecondaryqty.get(i)).equalsIgnoreCase("NaN")){
                                        mDynamicQuantityText.setError("0");
                                    }
                                    else {
                                        offerAdd.mDynamicQuantityText.setError(String.format("%.3f", Double.parseDouble(offerAdd.arraysecondaryqty.get(i).toString())));
                                    }
                                }
                                else {
                                    offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(offerAdd.itemqtyforOffer.get(i).toString())));
                                }

                            }
                        }
                    }
                    // The last computed remaining quantity is written back into the list for the
                    // chosen unit, both for available and for removed items.
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+4000);
                    for (int i = 0; i < offerAdd.itemsforOffer.size(); i++) {
                        if ((String.valueOf(offerAdd.itemsforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameText.getText().toString())) && offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {

                            if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                            }
                            else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                offerAdd.SecondaryitemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                            }
                            else {
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                            }

                        }
                    }

                    for (int i = 0; i < offerAdd.mRemovedItemforOffer.size(); i++) {
                        if (((String.valueOf(offerAdd.mRemovedItemforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameText.getText().toString())) && offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0)) {

                            if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                offerAdd.RemovedQtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                            }
                            else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                offerAdd.RemovedSecondaryQtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                            }
                            else {
                                offerAdd.RemovedQtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                            }

                        }
                    }
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId());
                    // The price ID is quantity + 500, and the dialog-cancel position is the name
                    // ID, quantity - 500. The TextWatcher reads mQuantityPosforOffer to know which
                    // row it is editing, so it must be set before any typing.
                    offerAdd.mPriceTextPosforOffer = paramView.getId() + 500;
                    offerAdd.mQuantityPosforOffer = paramView.getId();
                    offerAdd.mDilogCancelPosforOffer = offerAdd.mQuantityPosforOffer - 500;
                    if (paramView.getId() == offerAdd.mRowIDforOffer) {
                    }
                }
                else {
                    // On quantity focus loss, the typed amount is taken off stock in both units,
                    // the result is written into the master lists, and then it is checked.
                    CommonMethods.prtMsg("hhhh");
                    offerAdd.mItemPosforOffer = paramView.getId() - 500;
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 500);
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId());
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+4000);
                    for (int i = 0; i < offerAdd.itemsforOffer.size(); i++) {
                        if (String.valueOf(offerAdd.itemsforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString())&&offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            // When the quantity field loses focus, the row's quantity is taken off
                            // stock in both units. For KG: primary = stock - quantity and
                            // secondary = stock - quantity / factor. With primary 10, secondary
                            // 20, factor 0.5 and 2 KG typed, the result is primary 8 and secondary
                            // 16.00.
                            if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.itemqty.get(i))) - Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                double value = 0;
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))){

                                        value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u)))) * 1000;
                                        value= 1000 / value * Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                }
                                value = Double.valueOf(offerAdd.arraysecondaryqty.get(i)) - value;
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                                offerAdd.arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", value)));
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                        offerAdd.mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        // The master lists get the same new totals, so the next
                                        // rebuild keeps them.
                                        offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                    }
                                }
                            }
                            else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                // For EA: secondary = stock - quantity and primary = stock -
                                // quantity × factor. With the same stock and 4 EA typed, the
                                // result is secondary 16 and primary 8.00.
                                offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.arraysecondaryqty.get(i))) - Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                double value = 0;
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                    {

                                        value = Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u)))) * 1000;
                                        value = (value*Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString()))/1000;
                                    }
                                }
                                value = Double.valueOf(String.valueOf(offerAdd.itemqtyforOffer.get(i))) - value;
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(String.format("%.2f", value)));
                                offerAdd.arraysecondaryqty.set(i,String.valueOf(offerAdd.cutrrentQtyforOffer));
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                        offerAdd.mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                    }
                                }
                            }
                            else {
                                offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.itemqty.get(i))) - Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                double value = 0;
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                    {
                                        value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u)))) * 1000;
                                        value= 1000 / value * Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                }
                                value = Double.valueOf(offerAdd.arraysecondaryqty.get(i)) - value;
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                                offerAdd.arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", value)));
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                        offerAdd.mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                    }
                                }
                            }
                        }
                    }
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+4000);
                    for (int i = 0; i < offerAdd.itemsforOffer.size(); i++) {
                        if (String.valueOf(offerAdd.itemsforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString())&&offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                            else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                offerAdd.SecondaryitemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                            else
                            {
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                        }
                    }
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+4000);
                    for (int i = 0; i < offerAdd.mRemovedItemforOffer.size(); i++) {
                        if (String.valueOf(offerAdd.mRemovedItemforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString())&&offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                            if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                offerAdd.RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                            else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                offerAdd.RemovedSecondaryQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                            else
                            {
                                offerAdd.RemovedQtyforOffer.set(i, String.valueOf(cutrrentQtyforOffer));
                            }
                        }
                    }
                    // Clears the stock hint that was shown while the field had focus.
                    offerAdd.mDynamicQuantityTextforOffer.setError(null);
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId());
                    // A negative result opens the quantity dialog for this row again; until the
                    // amount is changed, the lists keep the negative value.
                    if (offerAdd.cutrrentQtyforOffer < 0.0D) {
                        offerAdd.newquanposforOffer = paramView.getId();
                        openDialogforOfferQuantity();
                        CommonMethods.prtMsg("ttt");
                    } else if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() <= 0) {
                        CommonMethods.prtMsg("hhhh");
                        offerAdd.mQuantityPosforOffer = paramView.getId();
                        offerAdd.newquanposforOffer = paramView.getId();
                        CommonMethods.prtMsg("ooooooooo");
                        offerAdd.mDilogCancelPosforOffer = (offerAdd.mQuantityPosforOffer - 500);
                        offerAdd.mOfferHide = false;
                        if (offerAdd.closeBtnQuantityCheckforOffer == true) {
                            CommonMethods.prtMsg("qqq");
                            offerAdd.closeBtnQuantityCheckforOffer = false;
                            CommonMethods.prtMsg("kkkkkkkk");
                        } else {
                            CommonMethods.prtMsg("yyyyyyy");
                            offerAdd.newquanposforOffer = paramView.getId();
                            openDialogforOfferQuantity();
                        }
                    } else {
                        // A filled, non-negative quantity sets mOfferHide.
                        offerAdd.mOfferHide = true;
                        offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 500);
                        offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId());
                    }
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId());
                }
            }
        });
        // Any change to the quantity unlocks the discount and amount-paid fields and hides the
        // amount-received layout.
        offerAdd.mDynamicQuantityTextforOffer.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable paramEditable) {
                mChildDiscountPriceEdit.setEnabled(true);
                mChildAmountPaidEdit.setEnabled(true);
                mAmountRecivedLayout.setVisibility(View.GONE);
            }

            public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The row is found again from mQuantityPosforOffer, not from this watcher's own
                // field, so the IDs set when a field gains focus decide which row gets checked.
                mDynamicPriceTextforOffer = (TextView) offerAdd.findViewById(offerAdd.mPriceTextPosforOffer);
                offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(offerAdd.mQuantityPosforOffer - 500);
                offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(offerAdd.mQuantityPosforOffer);
                offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(offerAdd.mQuantityPosforOffer+4000);
                if (String.valueOf(charSequence).length() > 0) {
                    if (String.valueOf(charSequence).length() >= 1){
                        // A lone "-", "+" or "0" is cleared with a toast. setText("") calls this
                        // watcher again with empty text, and that call does nothing. As a result,
                        // a quantity below 1 has to be typed starting with ".".
                        if ((!(String.valueOf(charSequence).equalsIgnoreCase("-")))  &&(!(String.valueOf(charSequence).equalsIgnoreCase("0")))  && (!(String.valueOf(charSequence).equalsIgnoreCase("+"))) ) {
                            // A leading "." is replaced by "0." with the cursor after it. The
                            // nested call sees "0." and runs the stock check, so typing ".5" ends
                            // as "0.5".
                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().startsWith(".")) {
                                offerAdd.mDynamicQuantityTextforOffer.setText("0.");
                                offerAdd.mDynamicQuantityTextforOffer.setSelection(2);
                            }
                            else {
                                CommonMethods.prtMsg("before calling conversion onclick::::::::::");
                                for (int i = 0; i < offerAdd.itemsforOffer.size(); i++) {
                                    if (String.valueOf(offerAdd.items.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString())) {
                                        if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0){
                                                // Remaining stock = stock - typed amount, checked on
                                                // every keystroke and shown with three decimals.
                                                // With stock 10 and 12 typed, "-2.000" is shown and
                                                // the dialog opens if openqtyforofffer is 0.
                                                offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.itemqtyforOffer.get(i))) - Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                                if (offerAdd.cutrrentQtyforOffer < 0.0D) {
                                                    offerAdd.newquanposforOffer = offerAdd.mQuantityPosforOffer;
                                                    if (offerAdd.openqtyforofffer == 0) {
                                                        openDialogforOfferQuantity();
                                                    }
                                                }
                                            }
                                            offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(String.valueOf(offerAdd.cutrrentQtyforOffer))));
                                            CommonMethods.prtMsg("gggggggggg" + offerAdd.itemqty + i);
                                        }
                                        else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0){
                                                offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.arraysecondaryqty.get(i))) - Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                                if (offerAdd.cutrrentQtyforOffer < 0.0D) {
                                                    offerAdd.newquanposforOffer = offerAdd.mQuantityPosforOffer;
                                                    if (offerAdd.openqtyforofffer == 0) {
                                                        openDialogforOfferQuantity();
                                                    }
                                                }
                                            }
                                            offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(String.valueOf(offerAdd.cutrrentQtyforOffer))));
                                            CommonMethods.prtMsg("gggggggggg" + offerAdd.itemqty + i);
                                        }
                                        else {
                                            if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0){
                                                offerAdd.cutrrentQtyforOffer = Double.valueOf(String.valueOf(offerAdd.itemqtyforOffer.get(i))) - Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());                              if (offerAdd.cutrrentQtyforOffer < 0.0D) {
                                                offerAdd.newquanposforOffer = offerAdd.mQuantityPosforOffer;                              if (offerAdd.openqtyforofffer == 0) {
                                                    openDialogforOfferQuantity();
                                                }
                                            }
                                            }
                                            offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(String.valueOf(offerAdd.cutrrentQtyforOffer))));
                                            CommonMethods.prtMsg("gggggggggg" + offerAdd.itemqty + i);
                                        }
                                    }
                                }
                            }
                        } else {
                            CommonMethods.prtMsg("point methos:::");
                            Toast.makeText(getApplicationContext(), "Type a Valid Number", Toast.LENGTH_SHORT).show();
                            offerAdd.mDynamicQuantityTextforOffer.setText("");
                        }
                    } else {
                        CommonMethods.prtMsg("before calling conversion onclick::::::::::");
                        offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(offerAdd.mQuantityPosforOffer+4000);
                        for (int i = 0;i < itemsforOffer.size(); i++) {
                            if (String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString())) {
                                if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0){
                                if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                    offerAdd.cutrrentQtyforOffer =  Double.valueOf(String.valueOf(offerAdd.itemqtyforOffer.get(i)))-Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                }
                                else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                    offerAdd.cutrrentQtyforOffer =  Double.valueOf(String.valueOf(offerAdd.arraysecondaryqty.get(i)))-Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                }
                                else {
                                    offerAdd.cutrrentQtyforOffer =  Double.valueOf(String.valueOf(offerAdd.itemqty.get(i)))-Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                }
                                if (offerAdd.cutrrentQtyforOffer < 0) {
                                    offerAdd.newquanposforOffer = offerAdd.mQuantityPosforOffer;
                                    openDialogforOfferQuantity();
                                }
                            }
                                offerAdd.mDynamicQuantityTextforOffer.setError(String.format("%.3f", Double.parseDouble(String.valueOf(offerAdd.cutrrentQtyforOffer))));
                                CommonMethods.prtMsg("gggggggggg" + offerAdd.itemqty + i);

                            }
                        }
                    }
                }
            }
        });
        offerAdd.update_each_value=0;
        // Picking a unit clears the quantity and moves focus to it, so the amount is typed again
        // in the new unit.
        offerAdd.mDynamicConversionTextforOffer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
                mDynamicConversionTextforOffer.setEnabled(true);
                CommonMethods.prtMsg("ifdddddddddddd" + mConvertedpos);

                    mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos);
                    mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                    mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                    mDynamicPriceTextforOffer = (TextView) findViewById(mConvertedpos - 3500);
                    mDynamicQuantityTextforOffer.getText().clear();
                    mDynamicQuantityTextforOffer.requestFocus();
                if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                    CommonMethods.prtMsg("Calling conversionitemclick:::::::::::::::::::");

                    // For EA, a quantity containing "." is cleared and focused again, so EA
                    // quantities stay free of decimals.
                    if((mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) && (mDynamicQuantityTextforOffer.getText().toString().contains(".")))
                    {
                        mDynamicQuantityTextforOffer.getText().clear();
                        mDynamicQuantityTextforOffer = (EditText) findViewById(mConvertedpos - 4000);
                        mDynamicQuantityTextforOffer.setFocusable(true);
                        mDynamicQuantityTextforOffer.requestFocus();
                    }
                    if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                    }
                }
           }
        });


        // Close on any row except the newest returns the row's quantity to stock, hides the row
        // and renumbers the others. On the newest row, only the name is cleared.
        offerAdd.mDynamicCloseImgforOffer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {

                int i = 0;
                // The counter goes down on every tap, including taps on the newest row.
                offerAdd.table_countforOffer--;
                offerAdd.mRowIDforOffer = offerAdd.mQuantityIDforOffer;
                offerAdd.closeBtnCheckforOffer = true;
                offerAdd.closeBtnQuantityCheckforOffer = true;
                // The newest row stays; its name is cleared and both suppression flags are reset.
                if (paramView.getId() == offerAdd.mCloseBtnIDforOffer) {
                    offerAdd.closeBtnCheckforOffer = false;
                    offerAdd.closeBtnQuantityCheckforOffer = false;
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 2500);
                    offerAdd.mDynamicItemNameTextforOffer.setText("");
                } else {
                    // These are offsets from the close button ID: layout +1000, name -2500,
                    // conversion +2000, quantity -2000. For close ID 13002 that gives 14002,
                    // 10502, 15002 and 11002.
                    offerAdd.mDynamicItemsTextLayoutforOffer = (LinearLayout) offerAdd.findViewById(paramView.getId() + 1000);
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 2500);
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+2000);
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId() - 2000);
                    CommonMethods.prtMsg("yyyyyyyyyyyy" + offerAdd.items + offerAdd.mRemovedItem + offerAdd.mDynamicItemNameText);
                    for (i = 0; i < offerAdd.itemsforOffer.size(); i++) {
                        if (((String.valueOf(offerAdd.itemsforOffer.get(i))).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString()))&&offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0)
                        {

                            // This is the same add-back as in the unit focus handler: KG adds the
                            // amount to primary and amount / factor to secondary, and EA does the
                            // reverse using × factor.
                            if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                offerAdd.cutrrentQtyforOffer = Double.valueOf((String.valueOf(offerAdd.itemqty.get(i)))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                double value = 0;
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                    {
                                        value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u)))) * 1000;
                                        value= 1000 / value * Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                }
                                value=value+Double.valueOf(offerAdd.arraysecondaryqty.get(i));
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                                offerAdd.arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", value)));
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                        offerAdd.mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                    }
                                }
                            }
                            else if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                offerAdd.cutrrentQtyforOffer = Double.valueOf((String.valueOf(offerAdd.arraysecondaryqty.get(i)))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                double value = 0;
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                    {

                                        value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u))));
                                        value=value*1000;
                                        value=(value*Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString()))/1000;
                                    }
                                }
                                value=value+Double.valueOf((String.valueOf(offerAdd.itemqtyforOffer.get(i))));
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(String.format("%.2f", value)));
                                offerAdd.arraysecondaryqty.set(i,String.valueOf(offerAdd.cutrrentQtyforOffer));
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                        offerAdd.mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
                                        offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                    }
                                }
                            }
                            else {
                                offerAdd.cutrrentQtyforOffer = Double.valueOf((String.valueOf(offerAdd.itemqty.get(i)))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                double value = 0;
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++)
                                {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u))))
                                    {
                                        value= Double.valueOf((String.valueOf(offerAdd.conversion_factor.get(u)))) * 1000;
                                        value= 1000 / value * Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString());
                                    }
                                }
                                value=value+Double.valueOf(offerAdd.arraysecondaryqty.get(i));
                                offerAdd.itemqtyforOffer.set(i, String.valueOf(offerAdd.cutrrentQtyforOffer));
                                offerAdd.arraysecondaryqty.set(i,String.valueOf(String.format("%.2f", value)));
                                for(int u = 0; u < offerAdd.mRefferecnceQty.size();u++) {
                                    if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().equalsIgnoreCase(String.valueOf(offerAdd.mRefferecnceItem.get(u)))) {
                                        offerAdd.mRefferecnceQty.set(u, String.valueOf(cutrrentQtyforOffer));
                                        offerAdd.mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
                                    }
                                }
                            }
                        }
                    }
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 2500);
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+2000);
                    // Removed names that match this row go back to the available lists, with all
                    // parallel removed lists dropping the same index.
                    for (int i4 = 0; i4 < offerAdd.mRemovedItemforOffer.size(); i4++) {
                        if (String.valueOf(offerAdd.mRemovedItemforOffer.get(i4)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString())){
                            offerAdd.itemsforOffer.add(String.valueOf(offerAdd.mRemovedItemforOffer.get(i4)) );
                            offerAdd.priceforOffer.add(String.valueOf(offerAdd.mRemovedPriceforOffer.get(i4)) );
                            offerAdd.arraysecondaryprice.add(String.valueOf(offerAdd.mRemovedSecondaryPriceforOffer.get(i4)) );
                            offerAdd.item_primaryconversion.add(String.valueOf(offerAdd.mRemovedPrimaryConversion.get(i4)));
                            offerAdd.item_secondaryconversion.add(String.valueOf(offerAdd.mRemovedSecondaryConversion.get(i4)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + offerAdd.mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + offerAdd.mRemovedSecondaryConversion);
                            if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().length() > 0){
                                if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0) {
                                    double s = Double.valueOf(String.valueOf(offerAdd.RemovedQtyforOffer.get(i4)));
                                    double s1 = Double.valueOf((offerAdd.mDynamicQuantityTextforOffer.getText().toString()));
                                    double x = s + s1;
                                    double ss = Double.valueOf(String.valueOf(offerAdd.RemovedSecondaryQtyforOffer.get(i4)));
                                    double s1s = Double.valueOf((offerAdd.mDynamicQuantityTextforOffer.getText().toString()));
                                    double xs = ss + s1s;
                                    offerAdd.itemqtyforOffer.add(String.valueOf(x));
                                    offerAdd.arraysecondaryqty.add(String.valueOf(xs));
                                } else {
                                    offerAdd.itemqtyforOffer.add(String.valueOf(offerAdd.RemovedQtyforOffer.get(i4)));
                                    offerAdd.arraysecondaryqty.add(String.valueOf(offerAdd.RemovedSecondaryQty.get(i4)));
                                }
                            }
                            else {
                                offerAdd.itemqtyforOffer.add(String.valueOf(offerAdd.RemovedQtyforOffer.get(i4)));
                                offerAdd.arraysecondaryqty.add(String.valueOf(offerAdd.RemovedSecondaryQtyforOffer.get(i4)));
                            }
                            offerAdd.mRemovedItemforOffer.remove(i4);
                            offerAdd.mRemovedPriceforOffer.remove(i4);
                            offerAdd.RemovedQtyforOffer.remove(i4);
                            offerAdd.mRemovedSecondaryPriceforOffer.remove(i4);
                            offerAdd.RemovedSecondaryQtyforOffer.remove(i4);
                            offerAdd.mRemovedPrimaryConversion.remove(i4);
                            offerAdd.mRemovedSecondaryConversion.remove(i4);
                        }
                    }
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+2000);
                    // Only a non-empty name and a non-empty quantity change itemqty or
                    // Secondaryitemqty; the other branches write back the value that is already
                    // there.
                    for (int i5 = 0; i5 < offerAdd.items.size(); i5++){
                        if (String.valueOf(offerAdd.items.get(i5)).equalsIgnoreCase(offerAdd.mDynamicItemNameText.getText().toString())) {
                            if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().length() > 0){
                                if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0){
                                    if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        offerAdd.itemqty.set(i5, String.valueOf(Double.valueOf(String.valueOf(offerAdd.itemqty.get(i5))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString())));
                                    }
                                    else  if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                        offerAdd.Secondaryitemqty.set(i5, String.valueOf(Double.valueOf(String.valueOf(offerAdd.Secondaryitemqty.get(i5))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString())));
                                    }
                                }
                                else {
                                    if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                        offerAdd.itemqty.set(i5, String.valueOf(offerAdd.itemqty.get(i5)));
                                    }
                                    else  if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                        offerAdd.Secondaryitemqty.set(i5, String.valueOf(offerAdd.Secondaryitemqty.get(i5)));
                                    }
                                }
                            }
                            else {
                                if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                    offerAdd.itemqty.set(i5, String.valueOf(offerAdd.itemqty.get(i5)));
                                }
                                else  if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                    offerAdd.Secondaryitemqty.set(i5, String.valueOf(offerAdd.Secondaryitemqty.get(i5)));
                                }
                            }
                        }
                    }
                    offerAdd.mDynamicConversionTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId()+2000);
                    // The non-offer removed lists also get the returned amount, in the list for
                    // the row's unit.
                    for (i = 0; i < offerAdd.mRemovedItem.size(); i++)
                        if ((String.valueOf(offerAdd.mRemovedItem.get(i)).equalsIgnoreCase(offerAdd.mDynamicItemNameTextforOffer.getText().toString()))) {
                            if (offerAdd.mDynamicItemNameTextforOffer.getText().toString().length() > 0){
                                if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                    if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0){
                                        offerAdd.RemovedQty.set(i, String.valueOf(Double.valueOf(String.valueOf(offerAdd.RemovedQty.get(i))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString())));
                                    }
                                    else {
                                        offerAdd.RemovedQty.set(i, String.valueOf(offerAdd.RemovedQty.get(i)));
                                    }
                                }
                                else  if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                    if (offerAdd.mDynamicQuantityTextforOffer.getText().toString().length() > 0){
                                        offerAdd.RemovedSecondaryQty.set(i, String.valueOf(Double.valueOf(String.valueOf(offerAdd.RemovedSecondaryQty.get(i))) + Double.valueOf(offerAdd.mDynamicQuantityTextforOffer.getText().toString())));
                                    }
                                    else {
                                        offerAdd.RemovedSecondaryQty.set(i, String.valueOf(offerAdd.RemovedSecondaryQty.get(i)));
                                    }
                                }
                            }
                            else {
                                if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
                                    offerAdd.RemovedQty.set(i, String.valueOf(offerAdd.RemovedQty.get(i)));
                                }
                                else  if(offerAdd.mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
                                    offerAdd.RemovedSecondaryQty.set(i, String.valueOf(offerAdd.RemovedSecondaryQty.get(i)));
                                }
                            }
                        }
                    for (int i2 = 0; i2 < offerAdd.items.size(); i2++) {
                    }
                    for (int i3 = 0; i3 < offerAdd.mRemovedItem.size(); i3++) {
                    }
                    // The quantity is set to "0.0" and the row is hidden with GONE instead of
                    // being removed, so findViewById still finds its views through their IDs.
                    offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(paramView.getId() - 2000);
                    offerAdd.mDynamicQuantityTextforOffer.setText("0.0");
                    offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(paramView.getId() - 2500);
                    offerAdd.mDynamicItemsTextLayoutforOffer.setVisibility(View.GONE);
                    // The available lists are rebuilt from the master lists, which already hold
                    // the returned quantity. Every visible row's name field then gets a new
                    // adapter over the new lists.
                    offerAdd.itemsforOffer = new ArrayList();
                    offerAdd.priceforOffer = new ArrayList();
                    offerAdd.itemqtyforOffer = new ArrayList();
                    offerAdd.arraysecondaryprice = new ArrayList();
                    offerAdd.arraysecondaryqty = new ArrayList();
                    for(int x=0;x<mRefferecnceItem.size();x++)
                    {
                        if(!mRemovedItemforOffer.contains(String.valueOf(mRefferecnceItem.get(x))))
                        {
                            offerAdd.itemsforOffer.add(String.valueOf(mRefferecnceItem.get(x)));
                            offerAdd.priceforOffer.add(String.valueOf(mRefferecncePrice.get(x)));
                            offerAdd.itemqtyforOffer.add(String.valueOf(mRefferecnceQty.get(x)));
                            offerAdd.arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
                            offerAdd.arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
                        }
                    }
                    for (i = 0; i < offerAdd.mSnoDataListforOffer.size(); i++) {
                        offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i))).intValue() + 500);
                        offerAdd.adaptorforOffer = new ArrayAdapter(offerAdd, R.layout.dropdown, R.id.textAutoComplete1, offerAdd.itemsforOffer);
                        offerAdd.mDynamicItemNameTextforOffer.setAdapter(offerAdd.adaptorforOffer);
                    }
                    offerAdd.conversionadapterforOffer = new ArrayAdapter(offerAdd, android.R.layout.simple_spinner_item, offerAdd.priconversion);
                    offerAdd.mDynamicConversionTextforOffer.setAdapter(offerAdd.conversionadapterforOffer);
                    // The closed row's serial ID is its close ID - 3000. After that ID is dropped,
                    // the remaining rows are renumbered 1..n in display order and
                    // mSnoValueforOffer is set to n, so the next row continues from there. Closing
                    // row 2 of rows 1, 2, 3 leaves 1, 2, and the next new row shows 3.
                    for (i = 0; i < offerAdd.mSnoDataListforOffer.size(); i++)
                        if (Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(i))).intValue() == paramView.getId() - 3000) {
                            offerAdd.mSnoDataListforOffer.remove(i);
                            for (int j = 0; j < offerAdd.mSnoDataListforOffer.size(); j++) {
                                offerAdd.mDynamicSnoTextforOffer = (TextView) offerAdd.findViewById(Integer.valueOf(String.valueOf(offerAdd.mSnoDataListforOffer.get(j))).intValue());
                                offerAdd.mSnoValueforOffer = j + 1;
                                offerAdd.mDynamicSnoTextforOffer.setText(String.valueOf(j + 1));
                            }
                        }
                }
                // Focus goes back to the newest row's name, and that row's quantity is made unable
                // to take focus again, with its stock hint cleared.
                offerAdd.mDynamicItemNameTextforOffer = (AutoCompleteTextView) offerAdd.findViewById(offerAdd.mItemNameIDforOffer);
                offerAdd.mDynamicQuantityTextforOffer = (EditText) offerAdd.findViewById(offerAdd.mQuantityIDforOffer);
                offerAdd.mDynamicQuantityTextforOffer.setFocusableInTouchMode(false);
                offerAdd.mDynamicQuantityTextforOffer.setFocusable(false);
                offerAdd.mDynamicQuantityTextforOffer.setError(null);
                offerAdd.mDynamicItemNameTextforOffer.requestFocus();
                CommonMethods.prtMsg("hhhhhhhhhhhh" + offerAdd.items + offerAdd.mRemovedItem);
            }
        });
    }
}
