package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sale screen made of item rows that are added at run time. Each row's views are found again by
 * numeric ID offsets rather than held in objects. Stock, price and tax totals are rebuilt from
 * parallel lists indexed per item. The IGST field shows VAT plus other tax.
 */
public class IGSTSale extends Add {
    public static TextView mIGSTTaxEdit;
    static TextView mNetAmountEdit;
    public static TextView mOtherTaxEdit;
    public static TextView mTotalCreditEdit;
    public static TextView mVatEdit;
    List SecondaryitemqtyforOffer;
    ArrayAdapter adaptor;
    AlertDialog alertDialog;
    List conversion_factor;
    ArrayAdapter conversionadapter;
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
    TextView mCurrentCreditEdit;
    int mDilogCancelPos;
    EditText mDiscountEdit;
    ImageView mDynamicCloseImg;
    InstantAutoComplete mDynamicConversionText;
    InstantAutoComplete mDynamicConversionTextforOffer;
    LinearLayout mDynamicItemLayout;
    InstantAutoComplete mDynamicItemNameText;
    InstantAutoComplete mDynamicItemNameTextforOffer;
    LinearLayout mDynamicItemsTextLayout;
    TextView mDynamicPriceText;
    EditText mDynamicQuantityText;
    EditText mDynamicQuantityTextforOffer;
    TextView mDynamicSnoText;
    int mItemPos;
    TextView mPriceEdit;
    int mPriceTextPos;
    int mPricepos;
    Button mPrintBut;
    int mQuantityPos;
    InstantAutoComplete mRouteEdit;
    InstantAutoComplete mShopNameEdit;
    Button mSplitBut;
    double oamt;
    List price;
    String route_name;
    double update_each_value;
    int width;
    int widthfordrop;
    boolean move = false;
    /**
     * Each row takes one number k from every counter below, so its views sit at fixed offsets:
     * S.No. k, item name 500+k, quantity 1000+k, price 1500+k, offer name 2000+k, offer quantity
     * 2500+k, close button 3000+k, row layout 4000+k, offer 4500+k, conversion 5000+k. For row 3
     * that gives 3, 503, 1003, 1503, 3003, 4003 and 5003. Every findViewById offset in this class
     * depends on these gaps. The counters must always move together, and k must stay below 500 or
     * one range runs into the next.
     */
    int mSnoID = 0;
    int mItemNameID = 500;
    int mQuantityID = 1000;
    int mPriceID = 1500;
    int mOfferNameID = 2000;
    int mOfferQuantityID = 2500;
    int mCloseBtnID = 3000;
    /**
     * Starts equal to mQuantityID and is raised with it, so it holds the quantity ID of the newest
     * row.
     */
    int mRowID = 1000;
    int mItemID = 4000;
    int mOfferID = 4500;
    int mConversionId = 5000;
    int newpos = 501;
    /**
     * Quantity field ID that the next openDialogforQantity call is meant for.
     */
    int newquanpos = 0;
    /**
     * The serial number shown on the newest row. After a delete it is reset to the row count, so
     * numbering continues without gaps.
     */
    int mSnoValue = 0;
    /**
     * Rows added minus rows closed. At 2 the split button is hidden.
     */
    int table_count = 0;
    boolean mOfferHide = false;
    double mTotalPrice = 0.0;
    double mVatTax = 0.0;
    /**
     * 100 tags a speech request from an item name field and 101 one from a quantity field. The
     * value is set just before each prompt.
     */
    private int REQ_CODE_SPEECH_INPUT = 100;
    boolean mDiscountTouch = false;
    double mOtherTax = 0.0;
    boolean closeBtnCheck = false;
    boolean closeBtnQuantityCheck = false;
    double cutrrentQty = 0.0;
    boolean isToggleChecked = false;
    /**
     * Picking an item is refused unless route_name is in routt and d_name is in rt. Both start
     * empty, so item selection stays blocked until they are filled.
     */
    String[] routt = new String[0];
    /**
     * Names on the other rows, rebuilt on each item pick to catch a repeat.
     */
    ArrayList mCheckItem = new ArrayList<>();
    /**
     * S.No. IDs of live rows in display order, held as strings. The last entry is the newest row,
     * which loops bounded by size() - 1 leave out.
     */
    ArrayList mSnoDataList = new ArrayList<>();
    ArrayList mPriceList = new ArrayList<>();
    ArrayList mTaxid = new ArrayList<>();
    ArrayList mTaxValue = new ArrayList<>();
    /**
     * mRemovedItem and the Removed* lists below are parallel: index i in each describes the same
     * item. Every add or remove must touch all of them at the same index.
     */
    ArrayList mRemovedItem = new ArrayList<>();
    ArrayList mRemovedPrice = new ArrayList<>();
    ArrayList RemovedQty = new ArrayList<>();
    ArrayList mRemovedSecondaryPrice = new ArrayList<>();
    ArrayList RemovedSecondaryQty = new ArrayList<>();
    /**
     * The mRefferecnce* lists are parallel per item, sharing index x: name, unit price, stock
     * left, stock check values, secondary price and secondary quantity.
     */
    ArrayList mRefferecnceItem = new ArrayList<>();
    ArrayList mRefferecncePrice = new ArrayList<>();
    ArrayList mRefferecnceQty = new ArrayList<>();
    ArrayList mRefferecnceQtyCheck = new ArrayList<>();
    ArrayList mRefferecncePrimeryQtyCheck = new ArrayList<>();
    ArrayList mRefferecnceSecondaryPrice = new ArrayList<>();
    ArrayList mRefferecnceSecondaryQty = new ArrayList<>();
    ArrayList mRemovedItemforOffer = new ArrayList<>();
    ArrayList RemovedQtyforOffer = new ArrayList<>();
    ArrayList RemovedSecondaryQtyforOffer = new ArrayList<>();
    List<String> priconversion = new ArrayList<>();
    String[] rt = new String[0];
    int preClick = 0;
    List<String> arraysecondaryqty = new ArrayList<>();
    List<String> arraysecondaryprice = new ArrayList<>();
    ArrayList mRemovedPrimaryConversion = new ArrayList<>();
    ArrayList mRemovedSecondaryConversion = new ArrayList<>();
    String mItemValue = "";
    String qty = "";
    String qty1 = "";
    /**
     * Unrounded per-row amounts. After a delete, the summary is rebuilt from their sums rather
     * than from the rounded labels.
     */
    ArrayList mTotalPriceWithoutRound = new ArrayList<>();
    ArrayList mTotalVatTaxWithoutRound = new ArrayList<>();
    ArrayList mTotalOtherTaxWithoutRound = new ArrayList<>();
    boolean mMoveAlow = false;
    /**
     * Offer row IDs. Their quantities count against the same stock as the regular rows.
     */
    ArrayList mSnoDataListforOffer = new ArrayList<>();
    /**
     * Gates the quantity dialog. The first check below needs it below 0 and the repeated-click
     * check needs it equal to 0.
     */
    int openqty = 0;

    /**
     * Appends one item row. It advances every ID counter by one, rebuilds the dropdown lists from
     * the items not marked removed, creates the S.No., item name, quantity, conversion, price and
     * close views, and wires their listeners. The listeners share the m* view fields, so each one
     * looks its row up again by ID before reading or writing.
     */
    public void addRow() {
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
        // Registers the new row so other handlers can walk the rows by S.No. ID.
        mSnoDataList.add(String.valueOf(mSnoID));

        /*Attach Auto complete for Item Name*/
        ScrollView scroll = (ScrollView) findViewById(com.hp.mss.hpprint.R.id.scrollView);
        items = new ArrayList<String>();
        price = new ArrayList<String>();
        itemqty = new ArrayList<String>();
        arraysecondaryprice = new ArrayList<String>();
        arraysecondaryqty = new ArrayList<String>();

        // Only items not in mRemovedItem go into the dropdown. The five lists are filled in step,
        // so index n refers to the same item in each.
        for (int x = 0; x < mRefferecnceItem.size(); x++) {
            if (!mRemovedItem.contains(String.valueOf(mRefferecnceItem.get(x)))) {
                items.add(String.valueOf(mRefferecnceItem.get(x)));
                price.add(String.valueOf(mRefferecncePrice.get(x)));
                itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
                arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
                arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
            }
        }

        // Fires on any scroll, but focus moves to discount only while a finger is down. Scrolling
        // with no touch leaves focus where it is.
        scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {
                CommonMethods.prtMsg("AAAAAAAAAA  0000 " + move);
                // while the user is touching the scroll view, move focus to the discount field
                if (move) {
                    mDiscountEdit.requestFocus();
                }
            }
        });

        // Hides the keyboard for both quantity fields on every touch and tracks finger down/up for
        // the scroll listener. Returning false lets the scroll view still handle the gesture.
        // mDynamicQuantityTextforOffer must be set before the first touch.
        scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mDynamicQuantityText.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(mDynamicQuantityTextforOffer.getWindowToken(), 0);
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

        /*Row layout holding the item fields*/
        mDynamicItemsTextLayout = new LinearLayout(this);
        mDynamicItemsTextLayout.setOrientation(LinearLayout.HORIZONTAL);
        mDynamicItemsTextLayout.setId(mItemID);

        /*S.No. Id Numbers are Created Dynamically for Table Layout*/
        mDynamicSnoText = new TextView(this);
        mDynamicSnoText.setTextColor(Color.BLACK);

        mDynamicSnoText.setBackgroundResource(R.drawable.image_border);
        mDynamicSnoText.setGravity(Gravity.CENTER);
        mDynamicSnoText.setText(String.valueOf(mSnoValue));
        mDynamicSnoText.setPadding(3, 0, 0, 0);
        mDynamicSnoText.setId(mSnoID);

        /*
         * Item Name Fec fields dynamically created
        */

        mDynamicItemNameText = new InstantAutoComplete(this);
        mDynamicItemNameText.setTextColor(Color.BLACK);

        mDynamicItemNameText.setBackgroundResource(R.drawable.image_border);
        mDynamicItemNameText.setPadding(3, 0, 0, 0);
        mDynamicItemNameText.setHint("Name");
        mDynamicItemNameText.setId(mItemNameID);
        // The dropdown is 90 percent of widthfordrop, so 720 gives 648.
        mDynamicItemNameText.setDropDownWidth(widthfordrop * 90 / 100);


        /*
         * Fec fields dynamically created for Quantity
        */

        mDynamicQuantityText = new EditText(this);
        mDynamicQuantityText.setTextColor(Color.BLACK);
        mDynamicQuantityText.setBackgroundResource(R.drawable.image_border);
        mDynamicQuantityText.setHint("Qty");
        mDynamicQuantityText.setPadding(3, 0, 0, 0);

        mDynamicQuantityText.setId(mQuantityID);
        // The quantity field stays unfocusable until an item is picked for the row. The item-click
        // handler turns focus on.
        mDynamicQuantityText.setFocusableInTouchMode(false);
        mDynamicQuantityText.setFocusable(false);

        mDynamicQuantityText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});

        /*
         * Fec fields dynamically created for the conversion unit
        */

        mDynamicConversionText = new InstantAutoComplete(this);
        mDynamicConversionText.setTextColor(Color.BLACK);
        mDynamicConversionText.setBackgroundResource(R.drawable.image_border);
        mDynamicConversionText.setText("KG");
        mDynamicConversionText.setPadding(3, 0, 0, 0);
        mDynamicConversionText.setId(mConversionId);

        mDynamicConversionText.setFocusableInTouchMode(false);
        mDynamicConversionText.setFocusable(false);
        mDynamicConversionText.setInputType(524288);

        // The field was just set to KG, so a new row always gets the decimal, signed input type
        // here.
        if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
            mDynamicQuantityText.setInputType(InputType.TYPE_CLASS_NUMBER);

        } else {
            mDynamicQuantityText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }


        /*
         *
         * Price Fec fields dynamically created for Price
         *
         */
        mDynamicPriceText = new TextView(this);
        mDynamicPriceText.setTextColor(Color.BLACK);
        mDynamicPriceText.setBackgroundResource(R.drawable.image_border);
        mDynamicPriceText.setGravity(Gravity.CENTER);
        mDynamicPriceText.setHint("Price");
        mDynamicPriceText.setId(mPriceID);
        mDynamicPriceText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        /*Image View Close Button generated Dynamically*/
        mDynamicCloseImg = new ImageView(this);
        mDynamicCloseImg.setImageResource(R.drawable.close);
        mDynamicCloseImg.setId(mCloseBtnID);


        /*Set the Params for all Components*/
        LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams.topMargin = 2;
        ShopAddressLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        mDynamicItemsTextLayout.setLayoutParams(ShopAddressLayoutParams);

        LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Column widths are percentages of the screen width: 8 + 35 + 12 + 12 + 23 + 8 = 98
        // percent, before margins. At width 720 that is 57, 252, 86, 86, 165 and 57 px. Heights
        // are 12 percent of height.
        ItemSnoParams.width = ((width * 8) / 100);
        ItemSnoParams.height = ((height * 12) / 100);
        ItemSnoParams.leftMargin = 3;
        ItemSnoParams.gravity = Gravity.CENTER;
        mDynamicSnoText.setLayoutParams(ItemSnoParams);

        LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemNameParams.width = ((width * 35) / 100);
        ItemNameParams.height = ((height * 12) / 100);
        ItemNameParams.gravity = Gravity.CENTER;
        ItemNameParams.leftMargin = 3;
        mDynamicItemNameText.setLayoutParams(ItemNameParams);

        LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemquantityParams.width = ((width * 12) / 100);
        ItemquantityParams.height = ((height * 12) / 100);
        ItemquantityParams.leftMargin = 3;
        ItemquantityParams.gravity = Gravity.CENTER;
        mDynamicQuantityText.setLayoutParams(ItemquantityParams);

        LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemconParams.width = ((width * 12) / 100);
        ItemconParams.height = ((height * 12) / 100);
        ItemconParams.leftMargin = 3;
        ItemconParams.gravity = Gravity.CENTER;
        mDynamicConversionText.setLayoutParams(ItemconParams);
        mDynamicConversionText.setDropDownWidth(width * 15 / 100);


        LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemPriceParams.width = ((width * 23) / 100);
        ItemPriceParams.height = ((height * 12) / 100);
        ItemPriceParams.gravity = Gravity.CENTER;
        ItemPriceParams.leftMargin = 3;
        mDynamicPriceText.setLayoutParams(ItemPriceParams);

        LinearLayout.LayoutParams ItemCloseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemCloseParams.width = ((width * 8) / 100);
        ItemCloseParams.height = ((height * 12) / 100);
        ItemCloseParams.leftMargin = (width * 1) / 100;
        ItemCloseParams.gravity = Gravity.CENTER;
        mDynamicCloseImg.setLayoutParams(ItemCloseParams);

        mDynamicItemsTextLayout.addView(mDynamicSnoText);
        mDynamicItemsTextLayout.addView(mDynamicItemNameText);
        mDynamicItemsTextLayout.addView(mDynamicQuantityText);
        mDynamicItemsTextLayout.addView(mDynamicConversionText);
        mDynamicItemsTextLayout.addView(mDynamicPriceText);
        mDynamicItemsTextLayout.addView(mDynamicCloseImg);
        mDynamicItemLayout.addView(mDynamicItemsTextLayout);


        ImageView mDynamicOfferImg = new ImageView(this);
        mDynamicOfferImg.setImageResource(R.drawable.offer);


        LinearLayout.LayoutParams DynamicOfferImgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DynamicOfferImgParams.width = ((width * 8) / 100);
        DynamicOfferImgParams.height = ((height * 8) / 100);
        DynamicOfferImgParams.gravity = Gravity.CENTER;
        mDynamicOfferImg.setLayoutParams(DynamicOfferImgParams);


        LinearLayout.LayoutParams DynamicOfferItemTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DynamicOfferItemTextParams.width = ((width * 35) / 100);
        DynamicOfferItemTextParams.height = ((height * 8) / 100);
        DynamicOfferItemTextParams.gravity = Gravity.CENTER;

        LinearLayout.LayoutParams DynamicOfferItemQuantityTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DynamicOfferItemQuantityTextParams.width = ((width * 12) / 100);
        DynamicOfferItemQuantityTextParams.height = ((height * 8) / 100);
        DynamicOfferItemQuantityTextParams.gravity = Gravity.CENTER;
        DynamicOfferItemQuantityTextParams.leftMargin = 3;

        CommonMethods.prtMsg("mHeight :::::: " + width);

        // Text sizes step by width band: 600 and up, 502 to 599, 261 to 499, and 260 and below.
        // Widths of exactly 500 and 501 match no band and keep the default size.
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

        /*Attach Auto complete for Converted Values */
        conversionadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, priconversion);

        mDynamicConversionText.setAdapter(conversionadapter);

        /*Attach Auto complete for Item Name*/
        adaptor = new ArrayAdapter<String>(this, R.layout.dropdown, R.id.textAutoComplete1, items);
        mDynamicItemNameText.setAdapter(adaptor);
        mDynamicItemNameText.setTextColor(Color.BLACK);
        mDynamicItemNameText.setTextColor(Color.BLACK);

        mDynamicItemNameText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                // On ACTION_DOWN the name field takes focus and the speech request is tagged as
                // item name. Speech is prompted only when the toggle is on and a network is up.
                // Returning false lets the normal touch handling run.
                switch (paramMotionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        paramView.requestFocus();
                        paramView.setFocusable(true);
                        paramView.setFocusableInTouchMode(true);
                        REQ_CODE_SPEECH_INPUT = 100;

                        if (isToggleChecked) {

                            if (Connectivity.isConnected(IGSTSale.this)) {
                                promptSpeechInput("Tell item name");

                            }

                        }

                        break;
                }

                return false;
            }
        });

        // setOnFocusChangeListener replaces any earlier one, so each new row rebinds this same
        // discount listener.
        mDiscountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View paramView, boolean paramBoolean) {
                CommonMethods.prtMsg("AAAAAAAA  111 " + mDiscountTouch);

                mDiscountTouch = true;

            }
        });

        // Every touch phase marks the discount as touched. Returning false keeps normal editing.
        mDiscountEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                switch (paramMotionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDiscountTouch = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        mDiscountTouch = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mDiscountTouch = true;
                        break;
                }

                return false;
            }
        });

        mDynamicConversionText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP acts. For a row with an item name, the unit is cleared so it must
                // be chosen again. The event is consumed and the keyboard hidden. v.getId() - 4500
                // is the same row's item name, so 5003 gives 503.
                if (event.getAction() == MotionEvent.ACTION_UP) {


                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId());
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 4500);

                    if (mDynamicItemNameText.getText().toString().length() > 0) {
                        mDynamicConversionText.requestFocus();
                        mDynamicConversionText.setText("");

                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                } else {
                    return false;
                }
            }
        });

        /*get the selected Item From the Dropdown*/

        mDynamicItemNameText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mMoveAlow = true;

                if (Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)) {
                    mCheckItem.clear();

                    mDynamicConversionText.setEnabled(true);
                    mRouteEdit.setEnabled(false);
                    // Collects the names on all other rows except the newest, skipping the row
                    // being edited in mItemPos.
                    for (int i = 0; i < mSnoDataList.size() - 1; i++) {

                        if (mItemPos != (Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500)) {
                            mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
                            mCheckItem.add(mDynamicItemNameText.getText().toString());


                        }


                    }
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);

                    CommonMethods.prtMsg("chc::" + mCheckItem + "stt111" + mDynamicItemNameText.getText().toString());

                    // On a repeat pick, the current row's name is cleared, focus moves to the
                    // quantity of the row already holding that item, and that quantity is emptied
                    // for re-entry. A dialog then reports the repeat.
                    if (mCheckItem.contains(mDynamicItemNameText.getText().toString())) {
                        String item = mDynamicItemNameText.getText().toString();
                        for (int i = 0; i < mSnoDataList.size() - 1; i++) {
                            mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
                            mCheckItem.add(mDynamicItemNameText.getText().toString());
                            if (item.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                                Toast.makeText(getApplicationContext(), "id::::" + Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + "500   " + mItemPos, Toast.LENGTH_SHORT).show();
                                mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
                                mDynamicItemNameText.getText().clear();

                                mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
                                mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);

                                mDynamicQuantityText.requestFocus();
                                mDynamicQuantityText.setText("");
                            }

                        }
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                IGSTSale.this);

                        alertDialogBuilder.setTitle("Acme");
                        // set dialog message
                        alertDialogBuilder
                                .setMessage("Item is Already Selected")
                                .setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();


                    }

                    mDynamicQuantityText.setFocusable(true);
                    mDynamicQuantityText.setFocusableInTouchMode(true);
                    // Unlocks the picked row's fields relative to its item name ID n: quantity
                    // n+500, price n+1000, conversion n+4500. position indexes the filtered items
                    // list, not mRefferecnceItem.
                    mDynamicQuantityText = (EditText) findViewById(mItemPos + 500);
                    mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
                    mDynamicPriceText = (TextView) findViewById(mItemPos + 1000);
                    mDynamicConversionText.setFocusable(true);
                    mDynamicConversionText.setFocusable(true);
                    mPriceTextPos = mItemPos + 1000;
                    mPricepos = position;

                    itemname = mDynamicItemNameText.getText().toString().trim();
                    mDynamicQuantityText = (EditText) findViewById(mItemPos + 500);
                    mDynamicQuantityText.setFocusableInTouchMode(true);
                    mDynamicQuantityText.setFocusable(true);

                    mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
                    mDynamicQuantityText.setFocusable(true);
                    mDynamicQuantityText.setFocusableInTouchMode(true);
                    mDynamicQuantityText.requestFocus();

                } else {


                    // Without a route and shop the pick is undone. OK sends focus to route if it
                    // is empty, otherwise to shop name.
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
                    mDynamicItemNameText.setText("");
                    AlertDialog.Builder exit = new AlertDialog.Builder(IGSTSale.this);
                    exit.setTitle("Alert");
                    exit.setIcon(R.drawable.alert);
                    exit.setCancelable(false);
                    exit.setMessage("Please Select the above fields");

                    exit.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0,
                                                    int arg1) {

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

        mDynamicConversionText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This watcher acts on the row in mConvertedpos, which is set when a conversion
                // field gains focus, not on the field it is attached to. From conversion ID c the
                // row's views are item name c-4500, quantity c-4000 and price c-3500, so 5003
                // gives 503, 1003 and 1503.
                mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);

                // Text of length 1 or longer than 2 is wiped while typing, such as "K" or "KGS".
                if (mDynamicConversionText.getText().toString().trim().length() == 1 || mDynamicConversionText.getText().toString().trim().length() > 2) {
                    mDynamicConversionText.getText().clear();

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);

                // Only "", "KG" and "EA" survive, in any case. Two-letter text other than these is
                // cleared as well, such as "KE".
                if (mDynamicConversionText.getText().toString().trim().length() == 1 || mDynamicConversionText.getText().toString().trim().length() > 2) {
                    mDynamicConversionText.getText().clear();

                } else {
                    if (mDynamicConversionText.getText().toString().trim().equalsIgnoreCase("KG") || mDynamicConversionText.getText().toString().trim().equalsIgnoreCase("EA")) {

                    } else {
                        mDynamicConversionText.getText().clear();
                    }
                }

            }
        });
        mDynamicConversionText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                mDynamicConversionText.setEnabled(true);
                if (arg1) {

                    CommonMethods.prtMsg("current::: Refconvfocus:::::::::" + mRefferecnceQty);

                    CommonMethods.prtMsg("current::: itemqtyconvfocus:::::::::" + itemqty);

                    // Makes this row the target of the conversion watcher and item click, and
                    // points mItemPos at its item name (5003 gives 503).
                    mConvertedpos = arg0.getId();
                    CommonMethods.prtMsg("mConvertedpos iffff:::::::::" + mConvertedpos);
                    mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                    mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
                    mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);
                    CommonMethods.prtMsg("hhhh");
                    mItemPos = arg0.getId() - 4500;
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(arg0.getId() - 4500);
                    mDynamicQuantityText = (EditText) findViewById(arg0.getId() - 4000);
                    mDynamicConversionText = (InstantAutoComplete) findViewById(arg0.getId());
                    mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);


                } else {
                    mConvertedpos = arg0.getId();
                    mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                }
            }

        });

        /*Focus listener for Item Name*/
        mDynamicItemNameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, final boolean hasFocus) {

                // mDiscountTouch mirrors whether the discount field holds text.
                if (mDiscountEdit.getText().toString().length() > 0) {
                    mDiscountTouch = true;
                } else {
                    mDiscountTouch = false;
                }
                mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());
                mDynamicItemNameText.setEnabled(true);

                // For every row but the newest, an empty unit is set back to KG with a toast, so
                // the price and stock math below always finds a unit.
                for (int k = 0; k < mSnoDataList.size() - 1; k++) {
                    mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(k))) + 5000);
                    if (mDynamicConversionText.getText().toString().length() == 0) {
                        Toast.makeText(getApplicationContext(), "Please Enter Conversion", Toast.LENGTH_SHORT).show();
                        mDynamicConversionText.setText("KG");
                    }

                }

                if (hasFocus) {
                    // Gaining focus empties discount and counts the click. The quantity field
                    // resets preClick to 0, so preClick >= 2 means two item-name focuses in a row
                    // with no quantity visit between.
                    mDiscountEdit.setText("");
                    preClick += 1;
                    boolean exit = false;

                    if (!exit) {
                        boolean move = false;
                        // Finds the first row, except the newest, whose quantity is empty. Setting
                        // i to the bound ends the loop after that match. The dialog opens only
                        // when openqty < 0 and the field is shown.
                        for (int i = 0; i < mSnoDataList.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
                            if (!(mDynamicQuantityText.getText().toString().length() > 0)) {
                                newquanpos = Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000;
                                move = true;
                                i = mSnoDataList.size() - 1;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanpos);
                            }

                        }
                        if (move) {


                            if (openqty < 0) {
                                if (mDynamicQuantityText.isShown()) {
                                    openDialogforQantity();
                                }
                            }


                        }
                    }


                    // Runs when the empty quantity found belongs to this row, whose quantity ID is
                    // its name ID + 500.
                    if (newquanpos == (v.getId() + 500)) {
                        boolean move = false;

                        for (int i = 0; i < mSnoDataList.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
                            if (!(mDynamicQuantityText.getText().toString().length() > 0)) {
                                newquanpos = Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000;
                                move = true;
                                i = mSnoDataList.size() - 1;
                            }

                        }
                        if (move) {
                            CommonMethods.prtMsg("ggggggggggggg" + openqty);
                            CommonMethods.prtMsg("wwwwwww" + newquanpos);
                            if (mDynamicQuantityText.isShown()) {
                                openDialogforQantity();
                            }

                        }


                    }


                    if (preClick >= 2) {
                        boolean move = false;

                        // Unlike the loops above, this one has no early exit, so newquanpos ends
                        // at the last empty quantity. The dialog opens only when openqty == 0.
                        for (int i = 0; i < mSnoDataList.size() - 1; i++) {
                            CommonMethods.prtMsg("ttttttt");
                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
                            if (!(mDynamicQuantityText.getText().toString().length() > 0)) {
                                newquanpos = Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000;
                                move = true;
                                CommonMethods.prtMsg("ggggggggggggg" + newquanpos);
                            }

                        }

                        if (move) {

                            if (openqty == 0) {
                                if (mDynamicQuantityText.isShown()) {
                                    openDialogforQantity();
                                }
                            }

                        }


                    }

                    mDynamicQuantityText = (EditText) findViewById(v.getId() + 500);

                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());


                    mItemPos = v.getId();

                    mDynamicSnoText = (TextView) findViewById(v.getId() - 500);
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());

                    mDynamicQuantityText = (EditText) findViewById(v.getId() + 500);
                    // A dialog opened for this row is dismissed when the user comes back to its
                    // name. mDilogCancelPos holds the row's item name ID.
                    if (alertDialog != null) {
                        if (mDilogCancelPos == v.getId()) {
                            alertDialog.cancel();

                            mDynamicItemNameText.requestFocus();
                        }
                    }


                    if (!(mDynamicSnoText.getText().toString().equalsIgnoreCase("1"))) {

                        if (mOfferHide) {


                            for (int i = 0; i < mSnoDataList.size(); i++) {


                                mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))));

                            }
                        }

                    }
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());
                    mDynamicQuantityText = (EditText) findViewById(v.getId() + 500);
                    // If this row's name is in the removed lists, it rejoins the end of items,
                    // price and the other dropdown lists. Its entry then leaves all seven removed
                    // lists at index i so they stay aligned.
                    if (mDynamicItemNameText.getText().toString().length() > 0) {
                        for (int i = 0; i < mRemovedItem.size(); i++) {


                            if (String.valueOf(mRemovedItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                                CommonMethods.prtMsg("kkkkkkkk" + mRemovedItem);
                                items.add(String.valueOf(mRemovedItem.get(i)));
                                price.add(String.valueOf(mRemovedPrice.get(i)));
                                arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(i)));
                                item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
                                item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                                mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
                                if (mDynamicQuantityText.getText().toString().length() > 0) {
                                    itemqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(i)))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(i)))));
                                    if (v.getId() == mItemNameID) {

                                    } else {

                                    }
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

                                CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);

                            }


                        }

                    }

                    // For each row, removed items whose name differs from that row's name are put
                    // back into the dropdown lists as well.
                    for (int i = 0; i < mSnoDataList.size(); i++) {
                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
                        for (int j = 0; j < mRemovedItem.size(); j++) {
                            if (!(String.valueOf(mRemovedItem.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString()))) {

                                items.add(String.valueOf(mRemovedItem.get(j)));
                                price.add(String.valueOf(mRemovedPrice.get(j)));
                                arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(j)));
                                item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
                                item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
                                CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                                CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                                mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemPos);
                                if (mDynamicQuantityText.getText().toString().length() > 0) {
                                    itemqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(j)))));
                                    arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(j)))));
                                    if (v.getId() == mItemNameID) {

                                    } else {

                                    }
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

                                CommonMethods.prtMsg("kkkkkkkk" + items + price + itemqty);

                            }

                        }

                    }


                    adaptor = new ArrayAdapter<String>(IGSTSale.this, R.layout.dropdown, R.id.textAutoComplete1, items);
                    mDynamicItemNameText.setAdapter(adaptor);
                    CommonMethods.prtMsg("llll" + items + itemqty);


                } else {
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId());

                    CommonMethods.prtMsg("aaa" + items + itemqty);
                    // Losing focus with a name not found in the dropdown list opens the item
                    // dialog. This is skipped for the newest row and once after a close-button
                    // press. closeBtnCheck is cleared after that one skip.
                    if (!items.contains(mDynamicItemNameText.getText().toString())) {


                        newpos = v.getId();
                        mItemPos = mDynamicItemNameText.getId();


                        if (newpos != mItemNameID) {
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

                // Recomputes KG prices for every row but the newest as unit price * quantity to
                // two decimals, such as 42 * 1.5 = 63.00. Rows with an empty or "0.0" quantity
                // keep their price. Setting j to the end stops at the first name match.
                for (int i = 0; i < mSnoDataList.size() - 1; i++) {


                    for (int j = 0; j < mRefferecncePrice.size(); j++) {

                        mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
                        mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf((mSnoDataList.get(i).toString())) + 5000);
                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1000);
                        if (mDynamicItemNameText.getText().toString().length() > 0) {

                            if (String.valueOf(mRefferecnceItem.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

                                if (mDynamicQuantityText.getText().toString().length() > 0 && !(mDynamicQuantityText.getText().toString()).equalsIgnoreCase("0.0")) {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                        mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(mRefferecncePrice.get(j).toString())) * Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString())))));
                                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText.getText().toString());
                                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::sanu8" + mDynamicPriceText.getText().toString() + "p  " + mRefferecncePrice.get(j).toString());

                                    }
                                }
                                j = mRefferecncePrice.size();
                            }


                        }


                    }

                }
            }
        });

        mDynamicQuantityText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, final boolean hasFocus) {


                if (hasFocus) {

                    mDiscountTouch = false;

                    mDiscountEdit.setText("");
                    // An empty unit defaults to KG and the KG price is recomputed, using the row
                    // held in mItemPos.
                    mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
                    mConvertedpos = mItemPos + 4500;
                    mDynamicConversionText.setFocusableInTouchMode(true);
                    mDynamicConversionText.setFocusable(true);
                    if (mDynamicConversionText.getText().toString().length() == 0) {
                        mDynamicConversionText.setText("KG");

                        for (int j = 0; j < mRefferecncePrice.size(); j++) {


                            mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                            mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                            mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
                            mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);
                            CommonMethods.prtMsg("sanu inside mRefferecncePrice.size():::" + mRefferecncePrice.size() + "mConvertedpos" + mConvertedpos + " mDynamicConversionText.getText().toString()" + mDynamicConversionText.getText().toString() + " mDynamicPriceText.getText().toString()" + mDynamicPriceText.getText().toString());


                            if (String.valueOf(mRefferecnceItem.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

                                if (mDynamicQuantityText.getText().toString().length() > 0 && !(mDynamicQuantityText.getText().toString()).equalsIgnoreCase("0.0")) {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                        mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(mRefferecncePrice.get(j).toString())) * Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString())))));
                                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText.getText().toString());
                                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::sanu8" + mDynamicPriceText.getText().toString() + "p  " + mRefferecncePrice.get(j).toString());

                                    }
                                }
                                j = mRefferecncePrice.size();
                            }

                        }


                    }
                    mDefaultPrice();
                    mTaxCalculation();

                    // Visiting a quantity ends the item-name click run and drops the one-shot
                    // close-button skip.
                    preClick = 0;
                    closeBtnQuantityCheck = false;
                    CommonMethods.prtMsg("row count:::::::" + table_count);
                    // When table_count reaches 2, the split button is hidden and the print button
                    // reads Print.
                    if (table_count == 2) {
                        mSplitBut.setVisibility(View.GONE);
                        mPrintBut.setText("Print");
                    }

                    mDynamicQuantityText = (EditText) findViewById(v.getId());


                    mItemPos = v.getId() - 500;


                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);
                    for (int i = 0; i < mRemovedItem.size(); i++) {


                        if (String.valueOf(mRemovedItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            items.add(String.valueOf(mRemovedItem.get(i)));
                            price.add(String.valueOf(mRemovedPrice.get(i)));
                            itemqty.add(String.valueOf(RemovedQty.get(i)));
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


                            CommonMethods.prtMsg("hit" + items + itemqty);

                        }


                    }
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);
                    mDynamicQuantityText = (EditText) findViewById(v.getId());
                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    // Rows are matched to stock by name, ignoring case. x then indexes every
                    // parallel list.
                    for (int x = 0; x < mRefferecnceItem.size(); x++) {
                        if (String.valueOf(mRefferecnceItem.get(x)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            mItemValue = mDynamicItemNameText.getText().toString();

                            if (mDynamicQuantityText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {

                                    CommonMethods.prtMsg("UUUUUUUUu" + mRefferecnceQty.get(x).toString());

                                    CommonMethods.prtMsg("Tarun1" + arraysecondaryqty.get(x).toString());
                                    CommonMethods.prtMsg("Mohan1" + mRefferecnceQty.get(x).toString());

                                    cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(x)));
                                    cutrrentQty = 0.0;
                                    // This is the KG stock shown when focus reaches a quantity
                                    // field. The used amount is the sum over every row but the
                                    // newest, plus the offer rows, for this item name: KG amounts
                                    // as typed and EA amounts times conversion_factor[x].
                                    for (int z = 0; z < mSnoDataList.size() - 1; z++) {


                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) &&
                                                mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            if ((mDynamicQuantityText.getText().length() != 0)) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else {
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) &&
                                                    mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                if ((mDynamicQuantityText.getText().length() != 0)) {

                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(x).toString()));
                                                }
                                            }
                                        }
                                    }
                                    for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {


                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) &&
                                                mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                            if ((mDynamicQuantityTextforOffer.getText().length() != 0)) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else {
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) &&
                                                    mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                if ((mDynamicQuantityTextforOffer.getText().length() != 0)) {

                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) * Double.valueOf(conversion_factor.get(x).toString()));
                                                }
                                            }
                                        }
                                    }
                                    mDynamicQuantityText = (EditText) findViewById(v.getId());
                                    CommonMethods.prtMsg("qqqqqqqqqqqq" + cutrrentQty);
                                    // Available = primary check value - used + this row's own
                                    // quantity, so the row sees what it may take including what it
                                    // already holds. Example: check 10, this row 2 KG and another
                                    // row 3 EA at factor 0.5 gives used 2 + 1.5 = 3.5 and
                                    // available 10 - 3.5 + 2 = 8.5.
                                    cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(x).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                    CommonMethods.prtMsg("ooooooooooooo" + x + cutrrentQty);
                                    double value = 0;
                                    // The secondary amount is (1000 / (factor * 1000)) * qty,
                                    // which is qty / factor. Factor 0.5 and qty 2 gives 4, which
                                    // is added to arraysecondaryqty[x] and stored with two
                                    // decimals. A factor of zero makes this Infinity.
                                    for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                        if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                            value = (1000 / value) * Double.valueOf(mDynamicQuantityText.getText().toString());
                                        }

                                    }
                                    value = value + Double.valueOf(arraysecondaryqty.get(x));
                                    // The new figures go to every reference entry with the same
                                    // name, so that entries sharing a name stay equal.
                                    mRefferecnceQty.set(x, String.valueOf(cutrrentQty));
                                    arraysecondaryqty.set(x, String.valueOf((String.format("%.2f", value))));
                                    CommonMethods.prtMsg("Tarun" + value);
                                    for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                        if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {

                                            mRefferecnceQty.set(y, String.valueOf(cutrrentQty));
                                            mRefferecnceSecondaryQty.set(y, String.valueOf((String.format("%.2f", value))));
                                        }

                                    }

                                    mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                    CommonMethods.prtMsg("Tarun2" + arraysecondaryqty.get(x).toString());
                                    CommonMethods.prtMsg("Mohan2" + mRefferecnceQty.get(x).toString());

                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        CommonMethods.prtMsg("Tarun8" + arraysecondaryqty.get(x).toString());
                                        CommonMethods.prtMsg("Mohan3" + mRefferecnceQty.get(x).toString());
                                        if ((mDynamicQuantityText.getText().length() != 0)) {

                                            cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(x))) + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            CommonMethods.prtMsg("TTTTTT" + cutrrentQty);
                                        }
                                        double value = 0;
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                                value = ((value * Double.valueOf(mDynamicQuantityText.getText().toString())) / 1000);
                                                double check = Double.valueOf(String.valueOf(arraysecondaryqty.get(y)));
                                                check = check + (Double.valueOf(mRefferecnceQty.get(y).toString()) / Double.valueOf(String.valueOf(conversion_factor.get(y))));
                                                cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(y))) + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(String.valueOf(conversion_factor.get(y))));
                                                check = Double.valueOf(mRefferecnceQty.get(y).toString());
                                                check = check + (Double.valueOf(conversion_factor.get(y).toString()) * Double.valueOf(mDynamicQuantityText.getText().toString()));
                                                check = check / Double.valueOf(String.valueOf(conversion_factor.get(y)));
                                                check = Double.valueOf(String.valueOf(mRefferecnceQtyCheck.get(y))) - check;
                                                check = check + cutrrentQty;

                                                CommonMethods.prtMsg("PPPPPP" + check + "  " + cutrrentQty + "  " + mRefferecnceQtyCheck.get(y).toString() + " " + mRefferecnceQty.get(x).toString() + "  " + String.valueOf(arraysecondaryqty.get(y)) + "  " + conversion_factor.get(y).toString());
                                                if (Double.valueOf(mRefferecnceQtyCheck.get(y).toString()) < check) {
                                                    cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(x))) + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                }


                                            }


                                        }
                                        // This is the EA stock. The used amount is EA amounts as
                                        // typed plus KG amounts divided by conversion_factor[x],
                                        // over rows and offer rows. Available =
                                        // mRefferecnceQtyCheck[x] - used + this row's quantity.
                                        cutrrentQty = 0.0;
                                        for (int z = 0; z < mSnoDataList.size() - 1; z++) {


                                            mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                            mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                            mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);

                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) &&
                                                    mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                if ((mDynamicQuantityText.getText().length() != 0)) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                                }
                                            } else {
                                                if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) &&
                                                        mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                                    if ((mDynamicQuantityText.getText().length() != 0)) {

                                                        cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) / Double.valueOf(conversion_factor.get(x).toString()));
                                                    }
                                                }
                                            }
                                        }
                                        for (int z = 0; z < mSnoDataListforOffer.size() - 1; z++) {


                                            mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                            mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                            mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);

                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) &&
                                                    mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                if ((mDynamicQuantityTextforOffer.getText().length() != 0)) {
                                                    cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                                }
                                            } else {
                                                if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) &&
                                                        mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                                    if ((mDynamicQuantityTextforOffer.getText().length() != 0)) {

                                                        cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) / Double.valueOf(conversion_factor.get(x).toString()));
                                                    }
                                                }
                                            }
                                        }
                                        mDynamicQuantityText = (EditText) findViewById(v.getId());

                                        cutrrentQty = Double.valueOf(mRefferecnceQtyCheck.get(x).toString()) - cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());


                                        // In the EA case the primary stock grows by factor * qty.
                                        // For example, 4 EA at factor 0.5 adds 2, stored with two
                                        // decimals.
                                        value = value + Double.valueOf(String.valueOf(mRefferecnceQty.get(x)));
                                        mRefferecnceQty.set(x, String.valueOf(String.format("%.2f", value)));
                                        arraysecondaryqty.set(x, String.valueOf((cutrrentQty)));
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                mRefferecnceQty.set(y, String.valueOf((String.format("%.2f", value))));
                                                mRefferecnceSecondaryQty.set(y, String.valueOf(cutrrentQty));
                                            }

                                        }
                                        CommonMethods.prtMsg("tarun" + cutrrentQty);
                                        CommonMethods.prtMsg("Tarun9" + arraysecondaryqty.get(x).toString());

                                        mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                        CommonMethods.prtMsg("Tarun4" + arraysecondaryqty.get(x).toString());
                                        CommonMethods.prtMsg("Mohan4" + mRefferecnceQty.get(x).toString());
                                    } else {
                                        // Any unit other than KG or EA adds the typed amount to
                                        // the primary stock directly.
                                        if ((mDynamicQuantityText.getText().length() != 0)) {
                                            cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(x))) + Double.valueOf(mDynamicQuantityText.getText().toString());
                                        }

                                        double value = 0;
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                                value = (1000 / value) * Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }

                                        }
                                        value = value + Double.valueOf(arraysecondaryqty.get(x));
                                        mRefferecnceQty.set(x, String.valueOf(cutrrentQty));
                                        arraysecondaryqty.set(x, String.valueOf((String.format("%.2f", value))));
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                mRefferecnceQty.set(y, String.valueOf(cutrrentQty));
                                                mRefferecnceSecondaryQty.set(y, String.valueOf((String.format("%.2f", value))));
                                            }

                                        }


                                    }

                                }


                            } else {
                                // With an empty quantity, KG shows the primary check value minus
                                // everything used, with all rows counted including the newest. EA
                                // shows "0" when the secondary stock is NaN, otherwise the last
                                // computed figure.
                                mDynamicQuantityText = (EditText) findViewById(v.getId());

                                mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);

                                mItemValue = mDynamicItemNameText.getText().toString();
                                CommonMethods.prtMsg("hhhhhhhhhhh" + items + mRefferecnceQty + x);
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    CommonMethods.prtMsg("current QtyKG::::::::" + mRefferecnceQty);


                                    cutrrentQty = 0.0;
                                    for (int z = 0; z < mSnoDataList.size(); z++) {

                                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 500);
                                        mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 1000);
                                        mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(z).toString()) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) &&
                                                mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                            if ((mDynamicQuantityText.getText().length() != 0)) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }
                                        } else {
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString()) &&
                                                    mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                if ((mDynamicQuantityText.getText().length() != 0)) {

                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(conversion_factor.get(x).toString()));
                                                }
                                            }
                                        }
                                    }
                                    for (int z = 0; z < mSnoDataListforOffer.size(); z++) {

                                        mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 500);
                                        mDynamicQuantityTextforOffer = (EditText) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 1000);
                                        mDynamicConversionTextforOffer = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataListforOffer.get(z).toString()) + 5000);
                                        if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) &&
                                                mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")) {
                                            if ((mDynamicItemNameTextforOffer.getText().length() != 0)) {
                                                cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
                                            }
                                        } else {
                                            if (mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString()) &&
                                                    mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")) {
                                                if ((mDynamicItemNameTextforOffer.getText().length() != 0)) {

                                                    cutrrentQty = cutrrentQty + (Double.valueOf(mDynamicQuantityTextforOffer.getText().toString()) * Double.valueOf(conversion_factor.get(x).toString()));
                                                }
                                            }
                                        }
                                    }
                                    mDynamicQuantityText = (EditText) findViewById(v.getId());
                                    CommonMethods.prtMsg("qqqqqqqqqqqq" + cutrrentQty);
                                    cutrrentQty = Double.valueOf(mRefferecncePrimeryQtyCheck.get(x).toString()) - cutrrentQty;
                                    mRefferecnceQty.set(x, String.valueOf(cutrrentQty));
                                    CommonMethods.prtMsg("qqqqqqqqqqqq" + cutrrentQty);
                                    mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));


                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        if (String.valueOf(arraysecondaryqty.get(x)).equalsIgnoreCase("NaN")) {
                                            mDynamicQuantityText.setError("0");
                                        } else {
                                            CommonMethods.prtMsg("current QtyEA::::::::" + mRefferecnceQty);
                                            mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                        }


                                    } else {
                                        mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
                                    }
                                }
                            }
                            // Stops after the first name match.
                            x = mRefferecnceItem.size();
                        }
                    }
                    CommonMethods.prtMsg("Testing Quantity :::::::: " + DecimalValidationWithoutRounding(cutrrentQty, 3));
                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    // The offer stock for this item takes the new figure. KG and unknown units go
                    // to itemqtyforOffer, EA to SecondaryitemqtyforOffer. The removed offer lists
                    // below follow the same rule.
                    for (int y = 0; y < itemsforOffer.size(); y++) {


                        if (String.valueOf(itemsforOffer.get(y)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            if (mDynamicQuantityText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    itemqtyforOffer.set(y, String.valueOf(cutrrentQty));

                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        SecondaryitemqtyforOffer.set(y, String.valueOf(cutrrentQty));
                                    } else {
                                        itemqtyforOffer.set(y, String.valueOf(cutrrentQty));
                                    }


                                }
                            }


                        }
                    }


                    for (int y = 0; y < mRemovedItemforOffer.size(); y++) {


                        if (String.valueOf(mRemovedItemforOffer.get(y)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            if (mDynamicQuantityText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    RemovedQtyforOffer.set(y, String.valueOf(cutrrentQty));
                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        RemovedSecondaryQtyforOffer.set(y, String.valueOf(cutrrentQty));
                                    } else {
                                        RemovedQtyforOffer.set(y, String.valueOf(cutrrentQty));
                                    }


                                }
                            }


                        }

                    }
                    mDynamicQuantityText = (EditText) findViewById(v.getId());
                    // Positions for the quantity watcher: price is q + 500 and item name is q -
                    // 500, so 1003 gives 1503 and 503. mDilogCancelPos holds the item name ID.
                    mPriceTextPos = (v.getId()) + 500;
                    mQuantityPos = v.getId();
                    mDilogCancelPos = mQuantityPos - 500;


                    // Focusing the newest row's quantity is what appends the next blank row. After
                    // that, mRowID points at the new row's quantity.
                    if (v.getId() == mRowID) {

                        addRow();
                    }

                    REQ_CODE_SPEECH_INPUT = 101;
                    if (isToggleChecked) {

                        if (Connectivity.isConnected(IGSTSale.this)) {
                            promptSpeechInput("Tell quantity");

                        }

                    }


                } else {

                    CommonMethods.prtMsg("hhhh");

                    mItemPos = v.getId() - 500;


                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);
                    mDynamicQuantityText = (EditText) findViewById(v.getId());
                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 4000);

                    CommonMethods.prtMsg("mDynamicQuantityText.getText().toString():::::::::in has focus:::" + mDynamicQuantityText.getText().toString());

                    // "0." becomes "0.0" so it parses. "0.0" is also the value that the price
                    // updates skip.
                    if (mDynamicQuantityText.getText().toString().equals("0.")) {

                        mDynamicQuantityText.setText("0.0");
                    }

                    // Losing focus takes the row's quantity out of stock again, undoing the
                    // add-back done when the field gained focus. For KG the primary drops by qty
                    // and the secondary by qty / factor. Example: primary 8.5, qty 2, factor 0.5
                    // gives 6.5, and the secondary drops by 4.
                    for (int x = 0; x < mRefferecnceItem.size(); x++) {
                        if (String.valueOf(mRefferecnceItem.get(x)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            if (mDynamicQuantityText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {

                                    CommonMethods.prtMsg("Tarun6" + arraysecondaryqty.get(x).toString());
                                    CommonMethods.prtMsg("Mohan5" + mRefferecnceQty.get(x).toString());
                                    mMoveAlow = true;
                                    if ((mDynamicQuantityText.getText().length() != 0)) {
                                        cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(x))) - Double.valueOf(mDynamicQuantityText.getText().toString());
                                        mMoveAlow = false;
                                    }

                                    double value = 0;
                                    for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                        if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                            value = (1000 / value) * Double.valueOf(mDynamicQuantityText.getText().toString());
                                        }

                                    }
                                    value = Double.valueOf(arraysecondaryqty.get(x)) - value;
                                    mRefferecnceQty.set(x, String.valueOf(cutrrentQty));
                                    arraysecondaryqty.set(x, String.valueOf((String.format("%.2f", value))));

                                    for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                        if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                            mRefferecnceQty.set(y, String.valueOf(cutrrentQty));
                                            mRefferecnceSecondaryQty.set(y, String.valueOf((String.format("%.2f", value))));
                                        }

                                    }
                                    CommonMethods.prtMsg("Tarun7" + arraysecondaryqty.get(x).toString());
                                    CommonMethods.prtMsg("Mohan6" + mRefferecnceQty.get(x).toString());
                                } else {
                                    // For EA the secondary stock drops by the typed count and the
                                    // primary drops by factor * count. For example, 4 EA at factor
                                    // 0.5 removes 2 from the primary.
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        CommonMethods.prtMsg("Tarun8" + arraysecondaryqty.get(x).toString());
                                        CommonMethods.prtMsg("Mohan7" + mRefferecnceQty.get(x).toString());
                                        if ((mDynamicQuantityText.getText().length() != 0)) {

                                            cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(x))) - Double.valueOf(mDynamicQuantityText.getText().toString());

                                            CommonMethods.prtMsg("TTTTTT" + cutrrentQty);
                                        }
                                        double value = 0;
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                                value = ((value * Double.valueOf(mDynamicQuantityText.getText().toString())) / 1000);
                                            }

                                        }
                                        value = Double.valueOf(String.valueOf(mRefferecnceQty.get(x))) - value;

                                        mRefferecnceQty.set(x, String.valueOf((String.format("%.2f", value))));
                                        arraysecondaryqty.set(x, String.valueOf(cutrrentQty));

                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                mRefferecnceQty.set(y, String.valueOf((String.format("%.2f", value))));
                                                mRefferecnceSecondaryQty.set(y, String.valueOf(cutrrentQty));
                                            }

                                        }
                                        CommonMethods.prtMsg("tarun" + cutrrentQty);
                                        CommonMethods.prtMsg("Tarun9" + arraysecondaryqty.get(x).toString());
                                        CommonMethods.prtMsg("Mohan8" + mRefferecnceQty.get(x).toString());
                                    } else {
                                        // Any unit other than KG or EA is taken from the primary
                                        // stock directly.
                                        cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(x))) - Double.valueOf(mDynamicQuantityText.getText().toString());
                                        double value = 0;
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                                value = (1000 / value) * Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }

                                        }
                                        value = Double.valueOf(arraysecondaryqty.get(x)) - value;
                                        mRefferecnceQty.set(x, String.valueOf(cutrrentQty));
                                        arraysecondaryqty.set(x, String.valueOf((String.format("%.2f", value))));

                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                mRefferecnceQty.set(y, String.valueOf(cutrrentQty));
                                                mRefferecnceSecondaryQty.set(y, String.valueOf((String.format("%.2f", value))));
                                            }

                                        }
                                    }
                                }


                            }
                        }
                    }


                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    for (int y = 0; y < itemsforOffer.size(); y++) {
                        if (String.valueOf(itemsforOffer.get(y)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            if (mDynamicQuantityText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    itemqtyforOffer.set(y, String.valueOf(cutrrentQty));
                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        SecondaryitemqtyforOffer.set(y, String.valueOf(cutrrentQty));

                                    } else {
                                        itemqtyforOffer.set(y, String.valueOf(cutrrentQty));
                                    }


                                }
                            }


                        }
                    }


                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 4000);
                    for (int y = 0; y < mRemovedItemforOffer.size(); y++) {


                        if (String.valueOf(mRemovedItemforOffer.get(y)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            if (mDynamicQuantityText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    RemovedQtyforOffer.set(y, String.valueOf(cutrrentQty));
                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        RemovedSecondaryQtyforOffer.set(y, String.valueOf(cutrrentQty));
                                    } else {
                                        RemovedQtyforOffer.set(y, String.valueOf(cutrrentQty));
                                    }


                                }
                            }


                        }

                    }
                    mDynamicQuantityText.setError(null);
                    mDynamicQuantityText = (EditText) findViewById(v.getId());

                    // A negative remainder means more was entered than is left, so the quantity
                    // dialog reopens for this field. An empty quantity also reopens it, except
                    // once after a close-button press has set closeBtnQuantityCheck. mOfferHide
                    // records whether the row ended with a quantity.
                    if (cutrrentQty < 0) {
                        newquanpos = v.getId();
                        if (mDynamicQuantityText.isShown()) {
                            openDialogforQantity();
                        }
                        CommonMethods.prtMsg("ttt");
                    } else {

                        if (!(mDynamicQuantityText.getText().toString().length() > 0)) {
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
                                if (mDynamicQuantityText.isShown()) {
                                    openDialogforQantity();
                                }

                            }

                        } else {


                            mOfferHide = true;
                            mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 500);
                            mDynamicQuantityText = (EditText) findViewById(v.getId());


                        }

                    }

                    mDynamicQuantityText = (EditText) findViewById(v.getId());
                }


            }
        });

        mDynamicQuantityText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {


                    // The watcher uses mQuantityPos and mPriceTextPos from the last focused
                    // quantity field, not necessarily the one it is attached to. Each setText
                    // below runs this watcher again.
                    mDynamicPriceText = (TextView) findViewById(mPriceTextPos);
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos - 500);
                    mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
                    mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);
                    // EA counts whole units, so any text containing a point is replaced by "0".
                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                        if (mDynamicQuantityText.getText().toString().contains(".")) {

                            mDynamicQuantityText.getText().clear();
                            mDynamicQuantityText.requestFocus();
                            mDynamicQuantityText.setText("0");
                        }

                    }

                    if (String.valueOf(s).length() > 0) {


                        if (String.valueOf(s).length() >= 1) {

                            // A lone "-", "+" or "0" is refused and cleared. Only the whole string
                            // is compared, so "0.5" and "10" pass.
                            if (String.valueOf(s).equalsIgnoreCase("-") || String.valueOf(s).equalsIgnoreCase("0") || String.valueOf(s).equalsIgnoreCase("+")) {
                                CommonMethods.prtMsg("point methos:::");


                                Toast.makeText(getApplicationContext(), "Type a Valid Number", Toast.LENGTH_SHORT).show();
                                mDynamicQuantityText.setText("");

                            } else {

                                // A leading point becomes "0.", and the cursor is then placed
                                // after those two characters.
                                if (mDynamicQuantityText.getText().toString().startsWith(".")) {

                                    mDynamicQuantityText.setText("0.");
                                } else {
                                    if (mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.")) {
                                        mDynamicQuantityText.setSelection(2);
                                    }
                                    // The row price depends on the unit. KG uses unit price * qty,
                                    // EA uses qty * arraysecondaryprice[x], and any other unit
                                    // uses the unit price. Example for EA: 4 * 12.50 = 50.00.
                                    for (int x = 0; x < mRefferecncePrice.size(); x++) {
                                        if (String.valueOf(mRefferecnceItem.get(x)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                                            if (mDynamicQuantityText.getText().toString().length() > 0 && !(mDynamicQuantityText.getText().toString()).equalsIgnoreCase("0.0")) {
                                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                                    mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(mRefferecncePrice.get(x).toString())) * Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString())))));
                                                    CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText.getText().toString());
                                                } else {
                                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                                        CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
                                                        mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString()))) * Double.valueOf(String.valueOf(arraysecondaryprice.get(x).toString()))));
                                                        CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::" + item_secondaryconversion.get(x) + "value:::" + mDynamicQuantityText.getText().toString() + "value1::::::::" + price.get(x));
                                                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText.getText().toString());
                                                    } else {
                                                        mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(mRefferecncePrice.get(x).toString())) * Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString())))));
                                                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText.getText().toString());
                                                    }
                                                }
                                            }

                                        }


                                    }

                                    mDefaultPrice();
                                    mTaxCalculation();

                                    mQuantityCalculation();


                                }


                            }
                        }

                    } else {
                        // An emptied quantity only refreshes the stock display.
                        mShowCurrentQuantity();
                    }
                } catch (NumberFormatException e) {

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any quantity edit re-enables discount and amount paid and hides the
                // amount-received layout.
                mDiscountEdit.setEnabled(true);
                mAmountPaidEdit.setEnabled(true);
                mAmountRecivedLayout.setVisibility(View.GONE);
            }
        });

        update_each_value = 0;
        mDynamicConversionText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {


                mDynamicConversionText.setEnabled(true);

                mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
                mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);
                mDiscountTouch = false;

                // Changing the unit resets discount to "0" and acts on the row in mConvertedpos.
                mDiscountEdit.setText("0");


                CommonMethods.prtMsg("ROI current::: Refconv::::::::: inroi  " + mConvertedpos + "   " + mDynamicQuantityText.getId());

                CommonMethods.prtMsg("current::: itemqtyconv:::::::::" + itemqty + "mDynamicConversionText" + mDynamicConversionText.getText().toString() + "price::" + mDynamicPriceText.getText().toString());
                for (int j = 0; j < mRefferecnceItem.size(); j++) {


                    mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                    mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
                    mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);

                    CommonMethods.prtMsg("Testing ID ::::::::::" + mDynamicQuantityText.getId() + "   " + mDynamicPriceText.getId() + "   " + mDynamicConversionText.getId());
                    if (String.valueOf(mRefferecnceItem.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {


                        // Switching to EA resets a decimal quantity to "0", empties the quantity
                        // when the secondary stock is negative, and marks the field in newquanpos
                        // when the count exceeds that stock, without opening the dialog.
                        if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                            if (mDynamicQuantityText.getText().toString().contains(".")) {

                                mDynamicQuantityText.getText().clear();
                                mDynamicQuantityText.requestFocus();
                                mDynamicQuantityText.setText("0");
                            }
                            for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                    qty = mDynamicQuantityText.getText().toString().trim();
                                    qty1 = arraysecondaryqty.get(y).toString();
                                    CommonMethods.prtMsg("entered1:::::" + qty + "list1:::::" + qty1 + "curent" + cutrrentQty);
                                    if (Double.valueOf(qty1) < 0.0) {
                                        mDynamicQuantityText.setText("");
                                    }
                                    if (qty.length() != 0 && qty1.length() != 0 && Double.valueOf(qty) > Double.valueOf(qty1)) {
                                        CommonMethods.prtMsg("called:::::::::" + cutrrentQty);
                                        newquanpos = (mConvertedpos - 4000);


                                    }
                                }
                            }

                        }


                        // For KG, a quantity equal to or above the primary stock opens the dialog,
                        // so taking exactly all that is left is also refused here.
                        if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {

                            for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                    qty = mDynamicQuantityText.getText().toString().trim();
                                    qty1 = mRefferecnceQty.get(y).toString();
                                    CommonMethods.prtMsg("entered:::::" + qty + "list:::::" + qty1 + "curent" + cutrrentQty);
                                    if (qty.length() != 0 && qty1.length() != 0) {
                                        if (Double.valueOf(qty) >= Double.valueOf(qty1)) {
                                            newquanpos = (mConvertedpos - 4000);
                                            if (mDynamicQuantityText.isShown()) {
                                                openDialogforQantity();
                                            }


                                        } else {
                                            cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(j)));
                                            arraysecondaryqty.set(j, String.valueOf(cutrrentQty));
                                            CommonMethods.prtMsg("nnnn" + cutrrentQty);
                                        }
                                    }


                                }
                            }
                        }

                    }


                }

                CommonMethods.prtMsg("sanu mRefferecncePrice.size():::" + mRefferecncePrice.size() + " mDynamicConversionText.getText().toString()" + mDynamicConversionText.getText().toString());

                // The price follows the new unit. EA uses mRefferecnceSecondaryPrice[j], and the
                // other units use the primary unit price.
                for (int j = 0; j < mRefferecncePrice.size(); j++) {


                    mDynamicConversionText = (InstantAutoComplete) findViewById(mConvertedpos);
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(mConvertedpos - 4500);
                    mDynamicQuantityText = (EditText) findViewById(mConvertedpos - 4000);
                    mDynamicPriceText = (TextView) findViewById(mConvertedpos - 3500);
                    CommonMethods.prtMsg("sanu inside mRefferecncePrice.size():::" + mRefferecncePrice.size() + "mConvertedpos" + mConvertedpos + " mDynamicConversionText.getText().toString()" + mDynamicConversionText.getText().toString() + " mDynamicPriceText.getText().toString()" + mDynamicPriceText.getText().toString());


                    if (String.valueOf(mRefferecnceItem.get(j)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

                        if (mDynamicQuantityText.getText().toString().length() > 0 && !(mDynamicQuantityText.getText().toString()).equalsIgnoreCase("0.0")) {
                            if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(mRefferecncePrice.get(j).toString())) * Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString())))));
                                CommonMethods.prtMsg("priceeeeeeeeee::::::::::" + mDynamicPriceText.getText().toString());
                                CommonMethods.prtMsg("priceeeeeeeeee::::::::::sanu8" + mDynamicPriceText.getText().toString() + "p  " + mRefferecncePrice.get(j).toString());

                            } else {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                    CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
                                    mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString()))) * Double.valueOf(String.valueOf(mRefferecnceSecondaryPrice.get(j).toString()))));
                                    CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::" + item_secondaryconversion.get(j) + "value:::" + mDynamicQuantityText.getText().toString() + "value1::::::::" + price.get(j));
                                    CommonMethods.prtMsg("priceeeeeeeeee::::::::::sanu 9" + mRefferecnceSecondaryPrice.get(j).toString() + "    p  " + mDynamicPriceText.getText().toString());
                                } else {
                                    mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(mRefferecncePrice.get(j).toString())) * Double.valueOf(String.valueOf((mDynamicQuantityText.getText().toString())))));
                                    CommonMethods.prtMsg("priceeeeeeeeee::::::::::sanu10" + mDynamicPriceText.getText().toString() + "p  " + mRefferecncePrice.get(j).toString());
                                }
                            }
                        }
                        j = mRefferecncePrice.size();

                    }


                }

                mDefaultPrice();
                mTaxCalculation();
            }
        });

        /*Delete Row Click Event*/
        mDynamicCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The two flags stop the item and quantity dialogs that the focus changes below
                // would otherwise open. They stay set only when a row other than the newest is
                // deleted.
                table_count -= 1;
                mRowID = mQuantityID;
                closeBtnCheck = true;
                closeBtnQuantityCheck = true;
                // The newest row is never removed; only its name is cleared.
                if (v.getId() == mCloseBtnID) {
                    closeBtnCheck = false;
                    closeBtnQuantityCheck = false;
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicItemNameText.setText("");
                } else {

                    // Clearing focus first lets the focused quantity's lose-focus handler settle
                    // its stock before this row's amount is returned below.
                    mDynamicQuantityText.clearFocus();
                    // The close button ID c locates the rest of its row: layout c+1000, item name
                    // c-2500, conversion c+2000, quantity c-2000. For close 3003 that is 4003,
                    // 503, 5003 and 1003.
                    mDynamicItemsTextLayout = (LinearLayout) findViewById(v.getId() + 1000);


                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    mDynamicQuantityText = (EditText) findViewById(v.getId() - 2000);
                    CommonMethods.prtMsg("yyyyyyyyyyyy" + items + mRemovedItem + mDynamicItemNameText);


                    if (mCheckItem.size() > 0) {


                        // Removes one matching name from mCheckItem. If none matches, pos stays 0
                        // and the first entry is removed.
                        int pos = 0;
                        for (int i = 0; i < mCheckItem.size(); i++) {


                            if ((mCheckItem.get(i).toString()).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {


                                pos = i;


                                CommonMethods.prtMsg("position of selected Item::::::::" + pos);

                            }

                        }


                        mCheckItem.remove(pos);


                    }

                    // Deleting a row gives its quantity back to stock. For KG the primary grows by
                    // qty and the secondary by qty / factor. For EA the secondary grows by qty and
                    // the primary by factor * qty. Example: 2 KG at factor 0.5 adds 2 to the
                    // primary and 4 to the secondary.
                    for (int x = 0; x < mRefferecnceItem.size(); x++) {
                        if (String.valueOf(mRefferecnceItem.get(x)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            if (mDynamicQuantityText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(x))) + Double.valueOf(mDynamicQuantityText.getText().toString());
                                    double value = 0;
                                    for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                        if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                            value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                            value = (1000 / value) * Double.valueOf(mDynamicQuantityText.getText().toString());

                                        }

                                    }
                                    value = value + Double.valueOf(arraysecondaryqty.get(x));
                                    mRefferecnceQty.set(x, String.valueOf(cutrrentQty));
                                    arraysecondaryqty.set(x, String.valueOf((String.format("%.2f", value))));

                                    for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                        if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                            mRefferecnceQty.set(y, String.valueOf(cutrrentQty));
                                            mRefferecnceSecondaryQty.set(y, String.valueOf((String.format("%.2f", value))));
                                        }

                                    }
                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        if ((mDynamicQuantityText.getText().length() != 0)) {

                                            cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(x))) + Double.valueOf(mDynamicQuantityText.getText().toString());

                                        }
                                        double value = 0;
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {

                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                                value = ((value * Double.valueOf(mDynamicQuantityText.getText().toString())) / 1000);

                                            }

                                        }
                                        value = value + Double.valueOf(String.valueOf(mRefferecnceQty.get(x)));
                                        mRefferecnceQty.set(x, String.valueOf((String.format("%.2f", value))));
                                        arraysecondaryqty.set(x, String.valueOf(cutrrentQty));

                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                mRefferecnceQty.set(y, String.valueOf((String.format("%.2f", value))));
                                                mRefferecnceSecondaryQty.set(y, String.valueOf(cutrrentQty));
                                            }

                                        }
                                    } else {
                                        cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(x))) + Double.valueOf(mDynamicQuantityText.getText().toString());
                                        double value = 0;
                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                value = Double.valueOf(String.valueOf(conversion_factor.get(y))) * 1000;
                                                value = (1000 / value) * Double.valueOf(mDynamicQuantityText.getText().toString());
                                            }

                                        }
                                        value = value + Double.valueOf(arraysecondaryqty.get(x));
                                        mRefferecnceQty.set(x, String.valueOf(cutrrentQty));
                                        arraysecondaryqty.set(x, String.valueOf((String.format("%.2f", value))));

                                        for (int y = 0; y < mRefferecnceQty.size(); y++) {
                                            if (mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(y)))) {
                                                mRefferecnceQty.set(y, String.valueOf(cutrrentQty));
                                                mRefferecnceSecondaryQty.set(y, String.valueOf((String.format("%.2f", value))));
                                            }

                                        }
                                    }
                                }


                            }
                        }
                    }
                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 2000);

                    // If the name was removed from the dropdown it rejoins it, with quantity =
                    // removed amount + this row's quantity.
                    for (int y = 0; y < mRemovedItem.size(); y++) {


                        if (String.valueOf(mRemovedItem.get(y)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            items.add(String.valueOf(mRemovedItem.get(y)));
                            price.add(String.valueOf(mRemovedPrice.get(y)));
                            arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(y)));
                            item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(y)));
                            item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(y)));
                            CommonMethods.prtMsg("removed Primary Items::::::::" + mRemovedPrimaryConversion);
                            CommonMethods.prtMsg("removed Secondary Items::::::::" + mRemovedSecondaryConversion);
                            if (mDynamicItemNameText.getText().toString().length() > 0) {
                                if (mDynamicQuantityText.getText().toString().length() > 0) {
                                    double s = Double.valueOf(String.valueOf(RemovedQty.get(y)));
                                    double s1 = Double.valueOf(mDynamicQuantityText.getText().toString());
                                    double x = s + s1;

                                    double ss = Double.valueOf(String.valueOf(RemovedSecondaryQty.get(y)));
                                    double s1s = Double.valueOf(mDynamicQuantityText.getText().toString());
                                    double xs = ss + s1s;
                                    itemqty.add(String.valueOf(x));
                                    arraysecondaryqty.add(String.valueOf(xs));
                                } else {
                                    itemqty.add(String.valueOf(RemovedQty.get(y)));
                                    arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(y)));
                                }
                            } else {
                                itemqty.add(String.valueOf(RemovedQty.get(y)));
                                arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(y)));
                            }

                            mRemovedItem.remove(y);
                            mRemovedPrice.remove(y);
                            RemovedQty.remove(y);
                            mRemovedSecondaryPrice.remove(y);
                            RemovedSecondaryQty.remove(y);
                            mRemovedPrimaryConversion.remove(y);
                            mRemovedSecondaryConversion.remove(y);

                        }


                    }

                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 2000);

                    // The offer stock takes the row's quantity back by unit. Branches that set a
                    // value to itself leave it unchanged.
                    for (int y = 0; y < itemsforOffer.size(); y++) {


                        if (String.valueOf(itemsforOffer.get(y)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

                            if (mDynamicItemNameText.getText().toString().length() > 0) {
                                if (mDynamicQuantityText.getText().toString().length() > 0) {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                        itemqtyforOffer.set(y, String.valueOf(Double.valueOf(String.valueOf(itemqtyforOffer.get(y))) + Double.valueOf(mDynamicQuantityText.getText().toString())));


                                    } else {
                                        if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            SecondaryitemqtyforOffer.set(y, String.valueOf(Double.valueOf(String.valueOf(SecondaryitemqtyforOffer.get(y))) + Double.valueOf(mDynamicQuantityText.getText().toString())));
                                        }
                                    }
                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                        itemqtyforOffer.set(y, String.valueOf(itemqtyforOffer.get(y)));
                                    } else {
                                        if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                            SecondaryitemqtyforOffer.set(y, String.valueOf(SecondaryitemqtyforOffer.get(y)));
                                        }
                                    }
                                }
                            } else {

                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    itemqtyforOffer.set(y, String.valueOf(itemqtyforOffer.get(y)));


                                } else {
                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        SecondaryitemqtyforOffer.set(y, String.valueOf(SecondaryitemqtyforOffer.get(y)));

                                    }
                                }
                            }


                        }
                    }

                    mDynamicConversionText = (InstantAutoComplete) findViewById(v.getId() + 2000);
                    for (int y = 0; y < mRemovedItemforOffer.size(); y++) {


                        if (String.valueOf(mRemovedItemforOffer.get(y)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

                            if (mDynamicItemNameText.getText().toString().length() > 0) {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    if (mDynamicQuantityText.getText().toString().length() > 0) {
                                        RemovedQtyforOffer.set(y, String.valueOf(Double.valueOf(String.valueOf(RemovedQtyforOffer.get(y))) + Double.valueOf(mDynamicQuantityText.getText().toString())));


                                    } else {

                                        RemovedQtyforOffer.set(y, String.valueOf(RemovedQtyforOffer.get(y)));


                                    }

                                } else {

                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        if (mDynamicQuantityText.getText().toString().length() > 0) {
                                            RemovedSecondaryQtyforOffer.set(y, String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQtyforOffer.get(y))) + Double.valueOf(mDynamicQuantityText.getText().toString())));
                                        } else {
                                            RemovedSecondaryQtyforOffer.set(y, String.valueOf(RemovedSecondaryQtyforOffer.get(y)));
                                        }
                                    }
                                }
                            } else {
                                if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
                                    RemovedQtyforOffer.set(y, String.valueOf(RemovedQtyforOffer.get(y)));
                                } else {

                                    if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
                                        RemovedSecondaryQtyforOffer.set(y, String.valueOf(RemovedSecondaryQtyforOffer.get(y)));
                                    }

                                }
                            }


                        }


                    }

                    mDynamicQuantityText = (EditText) findViewById(v.getId() - 2000);
                    // The quantity reads "0.0" before the row is hidden. Hidden views stay in the
                    // layout with their IDs, and the counters only grow, so those IDs are not
                    // handed out again.
                    mDynamicQuantityText.setText("0.0");

                    mDynamicItemNameText = (InstantAutoComplete) findViewById(v.getId() - 2500);
                    mDynamicItemsTextLayout.setVisibility(View.GONE);
                    items = new ArrayList<String>();
                    price = new ArrayList<String>();
                    itemqty = new ArrayList<String>();
                    arraysecondaryprice = new ArrayList<String>();
                    arraysecondaryqty = new ArrayList<String>();
                    // Dropdown lists are rebuilt from the reference lists, and every row gets a
                    // fresh adapter over them.
                    for (int x = 0; x < mRefferecnceItem.size(); x++) {
                        if (!mRemovedItem.contains(String.valueOf(mRefferecnceItem.get(x)))) {
                            items.add(String.valueOf(mRefferecnceItem.get(x)));
                            price.add(String.valueOf(mRefferecncePrice.get(x)));
                            itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
                            arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
                            arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
                        }

                    }

                    for (int i = 0; i < mSnoDataList.size(); i++) {
                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
                        adaptor = new ArrayAdapter<String>(IGSTSale.this, R.layout.dropdown, R.id.textAutoComplete1, items);
                        mDynamicItemNameText.setAdapter(adaptor);
                    }

                    conversionadapter = new ArrayAdapter<String>(IGSTSale.this, android.R.layout.simple_spinner_item, priconversion);

                    mDynamicConversionText.setAdapter(conversionadapter);


                    // Drops the row's S.No. ID (close ID - 3000) and renumbers the labels.
                    // Deleting row 2 of 1, 2, 3, 4 leaves 1, 2, 3 and sets mSnoValue to 3, so the
                    // next row is 4.
                    for (int i = 0; i < mSnoDataList.size(); i++) {

                        if (Integer.valueOf(String.valueOf(mSnoDataList.get(i))) == (v.getId() - 3000)) {
                            mSnoDataList.remove(i);


                            /*Update S.no for all Rows After Delete*/
                            for (int j = 0; j < mSnoDataList.size(); j++) {

                                mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))));
                                mSnoValue = j + 1;
                                mDynamicSnoText.setText(String.valueOf(j + 1));

                            }


                        }
                    }

                    // Discount is emptied and every total is rebuilt from the remaining rows.
                    mDiscountEdit.setText("");

                    mPriceList = new ArrayList<>();
                    mTotalPrice = 0.0;

                    mVatTax = 0.0;
                    mOtherTax = 0.0;
                    mTotalVatTaxWithoutRound = new ArrayList<String>();
                    mTotalOtherTaxWithoutRound = new ArrayList<String>();

                    // Tax rates are looked up in mTaxid under "vat" + name and "other" + name,
                    // with the percent in mTaxValue at the same index. For example, 200.00 at 5
                    // gives 10.00. The loop is bounded by mTotalPriceWithoutRound but reads
                    // mSnoDataList at the same index, so mSnoDataList needs at least that many
                    // entries.
                    for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {
                        CommonMethods.prtMsg("mTotalPriceValue::::::::: " + mTotalPriceWithoutRound);
                        mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
                        mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);

                        if (mDynamicPriceText.getText().toString().length() > 0) {
                            mPriceList.add(mDynamicPriceText.getText().toString());
                            CommonMethods.prtMsg("llll Lata8888888888" + mTaxid + "   " + mTaxid.size());

                            for (int x = 0; x < mTaxid.size(); x++) {
                                if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {

                                    CommonMethods.prtMsg("llll" + mTaxid);
                                    if (mDynamicPriceText.getText().toString().length() > 0) {
                                        CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
                                        mVatTax = mVatTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
                                        mTotalVatTaxWithoutRound.add(String.valueOf((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mTotalPriceWithoutRound.get(i).toString())) / 100));
                                    }

                                }

                                if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
                                    if (mDynamicPriceText.getText().toString().length() > 0) {
                                        mOtherTax = mOtherTax + ((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
                                        mTotalOtherTaxWithoutRound.add(String.valueOf((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mTotalPriceWithoutRound.get(i).toString())) / 100));

                                    }

                                }
                            }
                        }

                        mVatEdit.setText(String.format("%.2f", mVatTax));
                        mOtherTaxEdit.setText(String.format("%.2f", mOtherTax));
                        // The IGST field shows VAT plus other tax.
                        double mTempAmt = mVatTax + mOtherTax;
                        mIGSTTaxEdit.setText(String.format("%.2f", mTempAmt));
                    }
                    CommonMethods.prtMsg("mTotalPriceValue::::::::: 1212121 " + mTotalPriceWithoutRound);

                    for (int i = 0; i < mPriceList.size(); i++) {

                        mTotalPrice = mTotalPrice + Double.parseDouble(String.valueOf(mPriceList.get(i)));
                        mPriceEdit.setText(String.format("%.2f", mTotalPrice));
                    }

                    // With discount emptied above, the net here is price + VAT + other tax.
                    if (mPriceEdit.getText().toString().length() > 0) {
                        if (mDiscountEdit.getText().toString().length() > 0) {
                            mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
                                    - Double.parseDouble(mDiscountEdit.getText().toString())));

                            mAmountPaidEdit.setText(String.format("%.2f", Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax
                                    - Double.parseDouble(mDiscountEdit.getText().toString())));

                            mPriceEdit.setText(String.format("%.2f", Double.parseDouble(mPriceEdit.getText().toString())));

                        } else {

                            mNetAmountEdit.setText(String.format("%.2f", Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
                            mAmountPaidEdit.setText(String.format("%.2f", Double.parseDouble(mPriceEdit.getText().toString()) + mVatTax + mOtherTax));
                            mPriceEdit.setText(String.format("%.2f", Double.parseDouble(mPriceEdit.getText().toString())));

                        }
                    }

                    // The final figures come from unrounded per-row sums and replace the ones
                    // shown above. Summing first and rounding once keeps totals from drifting:
                    // three rows of 0.333 show 1.00 here, while the rounded labels would add to
                    // 0.99. Discount is not applied in these lines.
                    double mPriceCheck = 0.0;
                    double mVatCheck = 0.0;
                    double mOtherCheck = 0.0;
                    CommonMethods.prtMsg("mTotalPriceValue::::::::: 131313131 " + mTotalPriceWithoutRound);
                    for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {
                        mPriceCheck = mPriceCheck + Double.valueOf(mTotalPriceWithoutRound.get(i).toString());
                    }

                    for (int i = 0; i < mTotalVatTaxWithoutRound.size(); i++) {
                        mVatCheck = mVatCheck + Double.valueOf(mTotalVatTaxWithoutRound.get(i).toString());
                    }

                    for (int i = 0; i < mTotalOtherTaxWithoutRound.size(); i++) {
                        mOtherCheck = mOtherCheck + Double.valueOf(mTotalOtherTaxWithoutRound.get(i).toString());
                    }

                    mPriceEdit.setText(String.format("%.2f", mPriceCheck));
                    mVatEdit.setText(String.format("%.2f", mVatCheck));
                    mOtherTaxEdit.setText(String.format("%.2f", mOtherCheck));
                    double mTempAmt = mVatCheck + mOtherCheck;
                    mIGSTTaxEdit.setText(String.format("%.2f", mTempAmt));
                    mNetAmountEdit.setText(String.format("%.2f", mPriceCheck + mVatCheck + mOtherCheck));
                    mAmountPaidEdit.setText(String.format("%.2f", mPriceCheck + mVatCheck + mOtherCheck));
                    // When only the newest blank row is left, the summary is reset. Credit shows
                    // oamt floored at 0, the button reads Submit and the amount-received layout is
                    // shown again.
                    if (mSnoDataList.size() == 1) {
                        mPriceEdit.setText(String.valueOf("0"));
                        mAmountPaidEdit.setText("0");
                        mVatEdit.setText(String.valueOf(""));
                        mOtherTaxEdit.setText(String.valueOf(""));
                        mIGSTTaxEdit.setText(String.valueOf(""));
                        mNetAmountEdit.setText(String.valueOf("0"));
                        if (oamt < 0) {
                            oamt = 0;
                        }
                        mTotalCreditEdit.setText(String.format("%.2f", oamt));
                        mCurrentCreditEdit.setText("0");
                        mPrintBut.setText("Submit");
                        mDiscountTouch = false;
                        mDiscountEdit.setText("0");
                        mAmountRecivedLayout.setVisibility(View.VISIBLE);

                    }


                }
                CommonMethods.prtMsg("aaa" + items + itemqty);
                // At two rows the split button is hidden.
                if (mSnoDataList.size() == 2) {
                    mSplitBut.setVisibility(View.GONE);
                }


                /*Move focus back to the last row's item name*/
                mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemNameID);
                mDynamicQuantityText = (EditText) findViewById(mQuantityID);

                mDynamicQuantityText.setFocusableInTouchMode(false);
                mDynamicQuantityText.setFocusable(false);
                mDynamicQuantityText.setError(null);
                mDynamicItemNameText.requestFocus();
                CommonMethods.prtMsg("hhhhhhhhhhhh" + items + mRemovedItem);
                CommonMethods.prtMsg("mTotalPriceValue::::::::: 11111 " + mTotalPriceWithoutRound);
            }

        });
    }


}
