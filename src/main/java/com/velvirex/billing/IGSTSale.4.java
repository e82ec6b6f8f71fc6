package com.velvirex.billing;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * Sale screen whose views are sized in proportion to the screen's pixel size rather than fixed
 * dimensions, so the same layout fits phones and tablets.
 */
public class IGSTSale extends Add {

    //linearlayouts
    LinearLayout mHedderLayout, mButtonLayout, mIGSTTaxLayout, mItemHedderLayout, mOtherTaxLayout, mShopAddressLayout, mAreaLayout, mRouteLayout, mVatLayout, mPriceLayout, mDiscountLayout, mAmountPaidLayout, mNetAmountLayout, mCurrentCreditLayout, mTotalCreditLayout, mAmountRecivedLayout, mDiscountradioLayout, mPaymentLayout, mChildSalesOfficerLayout;

    //TextViews
    TextView mOfferHedderText, mItemSnoText, mItemNameText, mItemQuantityText, mItemConversionText, mItemPriceText;
    TextView mVatText, mOtherTaxText, mIGSTTaxText;
    TextView mPriceText, mDiscountText, mAmountPaidText, mNetAmountText, mCurrentCreditText, mTotalCreditText, mAmountRecivedText;
    TextView mPaymentTextview, mChildSalesOfficer;
    TextView mShopAddressEdit, mPriceEdit, mCurrentCreditEdit;

    //Rediobuttons
    RadioButton per_radio, rupee_radio;

    //buttons
    Button mSplitBut, mCancelBut, mPrintBut, mOfferButton;

    //create variables for screen hight and width
    int height, width;
    /**
     * Copies of the screen size kept apart from height and width; screenArrangement fills both
     * pairs with the same values.
     */
    int heightfordrop, widthfordrop;

    //offer, area and route views
    TextView mOfferNameText, mOfferSNoText, mOfferQuantityText, mOfferConversionText, mAreaText, mRouteText;
    View line;
    ToggleButton voiceEnable;

    //auto complete fields for area, route and shop name
    InstantAutoComplete mAreaEdit, mRouteEdit, mShopNameEdit;

    //editable fields
    EditText mDiscountEdit, mDiscountinvEdit, mAmountPaidEdit, mAmountRecivedEdit, mChildSalesOfficeredit;
    Spinner mPaymentSpinner;

    //initialize editabletext
    public static TextView mVatEdit, mOtherTaxEdit, mIGSTTaxEdit, mTotalCreditEdit;
    static TextView mNetAmountEdit;

    /**
     * Every view field is dereferenced here, so all of them must already be bound before this
     * runs, or it throws a NullPointerException. Each LayoutParams type must match its view's
     * parent (LinearLayout here, FrameLayout for voiceEnable), or layout fails with a
     * ClassCastException.
     */
    public void screenArrangement() {
        //get the screen height and width by using DisplayMetrics
        DisplayMetrics metrics = new DisplayMetrics();
        // All later sizes are percentages of these raw pixel values, not dp, so the same fractions
        // apply on every density.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        //setting the current screen height & width
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        // Taken from the same metrics, so they always equal width and height after this method.
        widthfordrop = width;
        heightfordrop = height;

        //LayoutParameters for hedder linear layout
        LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        HedderParams.width = width;
        // A height of 0 collapses the header so it takes no vertical space while keeping the full
        // width.
        HedderParams.height = 0;
        mHedderLayout.setLayoutParams(HedderParams);

        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams.width = width;
        // Integer percentages would round 0.25% to zero, so the double keeps the fraction before
        // the cast truncates. With a height of 1280 this gives 3 px; below 400 px it truncates to
        // 0 and the line is not drawn.
        double d = (double) 0.25;
        lineParams.height = (int) (height * d / 100);
        // Multiplying before dividing keeps precision in integer math: a height of 1280 gives 25
        // px here, while 2 / 100 first would give 0.
        lineParams.topMargin = height * 2 / 100;
        line.setLayoutParams(lineParams);

        //LinearLayout.LayoutParams for the offer headder TextView
        LinearLayout.LayoutParams lineParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams1.width = width;
        lineParams1.height = height * 4 / 100;
        lineParams1.gravity = Gravity.CENTER_VERTICAL;
        lineParams1.bottomMargin = width * 1 / 100;
        mOfferHedderText.setLayoutParams(lineParams1);

        //Linear Layout Production For Area
        LinearLayout.LayoutParams AreaLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AreaLayoutParams.gravity = Gravity.CENTER;
        mAreaLayout.setLayoutParams(AreaLayoutParams);
        // One LayoutParams object is shared by both layouts, so a later change to it affects area
        // and route together.
        mRouteLayout.setLayoutParams(AreaLayoutParams);

        LinearLayout.LayoutParams AreaTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AreaTextParams.width = width * 20 / 100;
        AreaTextParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        AreaTextParams.gravity = Gravity.CENTER_VERTICAL;
        mAreaText.setLayoutParams(AreaTextParams);
        mRouteText.setLayoutParams(AreaTextParams);

        LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AreaEditParams.width = width * 65 / 100;
        AreaEditParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        AreaEditParams.gravity = Gravity.CENTER_VERTICAL;
        mAreaEdit.setLayoutParams(AreaEditParams);
        mRouteEdit.setLayoutParams(AreaEditParams);
        // The drop-down list is wider than the 65% field so long entries stay readable.
        mRouteEdit.setDropDownWidth(width * 90 / 100);

        //Linear Layout Production For ShopName And Shop Address
        LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams.topMargin = height * 1 / 100;
        ShopAddressLayoutParams.gravity = Gravity.CENTER;
        mShopAddressLayout.setLayoutParams(ShopAddressLayoutParams);
        // This one params object is shared by many layouts below; editing it for one row changes
        // the spacing of all of them.
        mItemHedderLayout.setLayoutParams(ShopAddressLayoutParams);

        mOtherTaxLayout.setLayoutParams(ShopAddressLayoutParams);
        mIGSTTaxLayout.setLayoutParams(ShopAddressLayoutParams);
        mPriceLayout.setLayoutParams(ShopAddressLayoutParams);
        mDiscountLayout.setLayoutParams(ShopAddressLayoutParams);
        mDiscountradioLayout.setLayoutParams(ShopAddressLayoutParams);
        mAmountPaidLayout.setLayoutParams(ShopAddressLayoutParams);
        mNetAmountLayout.setLayoutParams(ShopAddressLayoutParams);
        mCurrentCreditLayout.setLayoutParams(ShopAddressLayoutParams);
        mTotalCreditLayout.setLayoutParams(ShopAddressLayoutParams);
        mPaymentLayout.setLayoutParams(ShopAddressLayoutParams);
        mChildSalesOfficerLayout.setLayoutParams(ShopAddressLayoutParams);

        LinearLayout.LayoutParams ShopAddressLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams1.topMargin = height * 2 / 100;
        ShopAddressLayoutParams1.gravity = Gravity.CENTER;
        // The VAT row gets twice the top gap of the other rows, which sets it apart from the rows
        // above.
        mVatLayout.setLayoutParams(ShopAddressLayoutParams1);

        LinearLayout.LayoutParams ShopAddressLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddressLayoutParams2.bottomMargin = height * 1 / 100;
        ShopAddressLayoutParams2.topMargin = height * 1 / 100;
        ShopAddressLayoutParams2.gravity = Gravity.CENTER;
        mAmountRecivedLayout.setLayoutParams(ShopAddressLayoutParams2);

        //LinearLayout Production For ShopName Edit
        LinearLayout.LayoutParams ShopNametParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopNametParams.width = width * 40 / 100;
        ShopNametParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        ShopNametParams.gravity = Gravity.CENTER_VERTICAL;
        mShopNameEdit.setLayoutParams(ShopNametParams);
        mShopNameEdit.setDropDownWidth(width * 90 / 100);

        //LinearLayout Production For ShopAddress Edit
        LinearLayout.LayoutParams ShopAddresstParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ShopAddresstParams.width = width * 50 / 100;
        ShopAddresstParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // With the 40% shop-name field plus this 4% gap and 50% width, the row uses 94% of the
        // screen.
        ShopAddresstParams.leftMargin = width * 4 / 100;
        ShopAddresstParams.gravity = Gravity.CENTER_VERTICAL;
        mShopAddressEdit.setLayoutParams(ShopAddresstParams);

        //LinearLayout production for Bill Items Headder TextViews
        LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bill header columns add up to 8 + 35 + 12 + 12 + 30 = 97% of the width, plus 3 px
        // left margins on four of them. At a width of 720 px that is 57 + 252 + 86 + 86 + 216 px.
        ItemSnoParams.width = width * 8 / 100;
        ItemSnoParams.height = height * 6 / 100;
        ItemSnoParams.gravity = Gravity.CENTER;
        mItemSnoText.setLayoutParams(ItemSnoParams);
        mOfferSNoText.setLayoutParams(ItemSnoParams);

        LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemNameParams.width = width * 35 / 100;
        ItemNameParams.height = height * 6 / 100;
        ItemNameParams.gravity = Gravity.CENTER;
        ItemNameParams.leftMargin = 3;
        mItemNameText.setLayoutParams(ItemNameParams);

        // for offer
        LinearLayout.LayoutParams ItemNameParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemNameParams1.width = width * 55 / 100;
        ItemNameParams1.height = height * 6 / 100;
        ItemNameParams1.gravity = Gravity.CENTER;
        ItemNameParams1.leftMargin = 3;
        mOfferNameText.setLayoutParams(ItemNameParams1);

        LinearLayout.LayoutParams ItemNameParams34 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemNameParams34.width = width * 12 / 100;
        ItemNameParams34.height = height * 6 / 100;
        ItemNameParams34.gravity = Gravity.CENTER;
        ItemNameParams34.leftMargin = 3;
        mOfferQuantityText.setLayoutParams(ItemNameParams34);

        LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemquantityParams.width = width * 12 / 100;
        ItemquantityParams.height = height * 6 / 100;
        ItemquantityParams.leftMargin = 3;
        ItemquantityParams.gravity = Gravity.CENTER;
        mItemQuantityText.setLayoutParams(ItemquantityParams);

        LinearLayout.LayoutParams ItemConParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemConParams.width = width * 12 / 100;
        ItemConParams.height = height * 6 / 100;
        ItemConParams.leftMargin = 3;
        ItemConParams.gravity = Gravity.CENTER;
        mItemConversionText.setLayoutParams(ItemConParams);

        LinearLayout.LayoutParams ItemConParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemConParams1.width = width * 24 / 100;
        ItemConParams1.height = height * 6 / 100;
        ItemConParams1.leftMargin = 3;
        ItemConParams1.gravity = Gravity.CENTER;
        mOfferConversionText.setLayoutParams(ItemConParams1);

        LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ItemPriceParams.width = width * 30 / 100;
        ItemPriceParams.height = height * 6 / 100;
        ItemPriceParams.gravity = Gravity.CENTER;
        ItemPriceParams.leftMargin = 3;
        mItemPriceText.setLayoutParams(ItemPriceParams);

        //LinearLayout production for vat, other taxes, price, discount textviews
        LinearLayout.LayoutParams TextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextParams.width = width * 35 / 100;
        TextParams.height = height * 6 / 100;
        TextParams.gravity = Gravity.CENTER_VERTICAL;
        mVatText.setLayoutParams(TextParams);
        mOtherTaxText.setLayoutParams(TextParams);
        mIGSTTaxText.setLayoutParams(TextParams);
        mPriceText.setLayoutParams(TextParams);
        mDiscountText.setLayoutParams(TextParams);
        mAmountPaidText.setLayoutParams(TextParams);
        mNetAmountText.setLayoutParams(TextParams);
        mCurrentCreditText.setLayoutParams(TextParams);
        mTotalCreditText.setLayoutParams(TextParams);
        mAmountRecivedText.setLayoutParams(TextParams);
        mPaymentTextview.setLayoutParams(TextParams);
        mChildSalesOfficer.setLayoutParams(TextParams);

        LinearLayout.LayoutParams radioTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Two 17% radio buttons fill 34%, about the same space as one 35% label.
        radioTextParams.width = width * 17 / 100;
        radioTextParams.height = height * 6 / 100;
        radioTextParams.gravity = Gravity.CENTER_VERTICAL;
        per_radio.setLayoutParams(radioTextParams);
        rupee_radio.setLayoutParams(radioTextParams);

        //Linear Layout Production for Vat, Other taxes , price, discount edittexts
        LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        EditParams.width = width * 50 / 100;
        EditParams.height = height * 6 / 100;
        EditParams.gravity = Gravity.CENTER_VERTICAL;
        mVatEdit.setLayoutParams(EditParams);
        mOtherTaxEdit.setLayoutParams(EditParams);
        mIGSTTaxEdit.setLayoutParams(EditParams);
        mPriceEdit.setLayoutParams(EditParams);
        mDiscountEdit.setLayoutParams(EditParams);
        mDiscountinvEdit.setLayoutParams(EditParams);
        // INVISIBLE rather than GONE, so this field keeps its space in the row and the layout does
        // not shift when it is shown.
        mDiscountinvEdit.setVisibility(View.INVISIBLE);
        mAmountPaidEdit.setLayoutParams(EditParams);
        mNetAmountEdit.setLayoutParams(EditParams);
        mCurrentCreditEdit.setLayoutParams(EditParams);
        mTotalCreditEdit.setLayoutParams(EditParams);
        mAmountRecivedEdit.setLayoutParams(EditParams);
        mPaymentSpinner.setLayoutParams(EditParams);
        mChildSalesOfficeredit.setLayoutParams(EditParams);

        //LayoutParameters for Buttons LinearLayout
        LinearLayout.LayoutParams ButtonLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ButtonLayout.height = height * 6 / 100;
        ButtonLayout.topMargin = 10;
        ButtonLayout.bottomMargin = 10;
        ButtonLayout.gravity = Gravity.CENTER;
        mButtonLayout.setLayoutParams(ButtonLayout);

        //LayoutParameters for buttons
        LinearLayout.LayoutParams ButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ButtonParams.height = height * 6 / 100;
        // Each of the three buttons gets a third of the width; at 720 px that is 240 px each,
        // before their 3 px left margins.
        ButtonParams.width = width / 3;
        ButtonParams.topMargin = height * 10 / 100;
        ButtonParams.bottomMargin = height * 5 / 100;
        ButtonParams.setMargins(3, 0, 0, 0);
        mSplitBut.setLayoutParams(ButtonParams);
        mCancelBut.setLayoutParams(ButtonParams);
        mPrintBut.setLayoutParams(ButtonParams);

        //LayoutParameters for the offer button
        LinearLayout.LayoutParams ButtonParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ButtonParams1.height = height * 10 / 100;
        ButtonParams1.width = width * 20 / 100;
        ButtonParams1.leftMargin = width * 82 / 100;
        mOfferButton.setLayoutParams(ButtonParams1);

        // FrameLayout params because this toggle's parent is a FrameLayout; gravity and margins
        // position it on the right of the bar.
        FrameLayout.LayoutParams voiceEnableParam = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        voiceEnableParam.height = height * 3 / 100;
        voiceEnableParam.width = width * 11 / 100;

        voiceEnableParam.topMargin = 3;
        voiceEnableParam.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        // The right margin of 15% keeps the toggle clear of the right edge; at 720 px that is 108
        // px.
        voiceEnableParam.rightMargin = width * 15 / 100;
        voiceEnable.setLayoutParams(voiceEnableParam);

        // Thresholds compare raw pixel width, not dp. setTextSize(float) takes sp, so text still
        // scales with the user's font setting. Each step down in width lowers every label and
        // field by 1 sp, from 16 to 13.
        if (width >= 600) {

            mItemSnoText.setTextSize(16);
            mItemNameText.setTextSize(16);
            mItemQuantityText.setTextSize(16);
            mItemPriceText.setTextSize(16);
            mItemConversionText.setTextSize(16);

            mVatText.setTextSize(16);
            mOtherTaxText.setTextSize(16);
            mIGSTTaxText.setTextSize(16);
            mPriceText.setTextSize(16);
            mDiscountText.setTextSize(16);
            per_radio.setTextSize(16);
            rupee_radio.setTextSize(16);
            mAmountPaidText.setTextSize(16);
            mNetAmountText.setTextSize(16);
            mCurrentCreditText.setTextSize(16);
            mTotalCreditText.setTextSize(16);
            mAmountRecivedText.setTextSize(16);
            mOfferHedderText.setTextSize(16);

            mVatEdit.setTextSize(16);
            mOtherTaxEdit.setTextSize(16);
            mIGSTTaxEdit.setTextSize(16);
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
            mIGSTTaxText.setTextSize(15);
            mPriceText.setTextSize(15);
            mDiscountText.setTextSize(15);
            per_radio.setTextSize(15);
            rupee_radio.setTextSize(15);
            mAmountPaidText.setTextSize(15);
            mNetAmountText.setTextSize(15);
            mCurrentCreditText.setTextSize(15);
            mTotalCreditText.setTextSize(15);
            mAmountRecivedText.setTextSize(15);
            mOfferHedderText.setTextSize(15);

            mVatEdit.setTextSize(15);
            mOtherTaxEdit.setTextSize(15);
            mIGSTTaxEdit.setTextSize(15);
            mPriceEdit.setTextSize(15);
            mDiscountEdit.setTextSize(15);
            mAmountPaidEdit.setTextSize(15);
            mNetAmountEdit.setTextSize(15);
            mCurrentCreditEdit.setTextSize(15);
            mTotalCreditEdit.setTextSize(15);
            mAmountRecivedEdit.setTextSize(15);

        } else if (width > 260 && width < 500) {
            mItemSnoText.setTextSize(14);
            mItemNameText.setTextSize(14);
            mItemQuantityText.setTextSize(14);
            mItemPriceText.setTextSize(14);
            mItemConversionText.setTextSize(14);

            mVatText.setTextSize(14);
            mOtherTaxText.setTextSize(14);
            mIGSTTaxText.setTextSize(14);
            mPriceText.setTextSize(14);
            mDiscountText.setTextSize(14);
            per_radio.setTextSize(14);
            rupee_radio.setTextSize(14);
            mAmountPaidText.setTextSize(14);
            mNetAmountText.setTextSize(14);
            mCurrentCreditText.setTextSize(14);
            mTotalCreditText.setTextSize(14);
            mAmountRecivedText.setTextSize(14);
            mOfferHedderText.setTextSize(14);

            mVatEdit.setTextSize(14);
            mOtherTaxEdit.setTextSize(14);
            mIGSTTaxEdit.setTextSize(14);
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
            mIGSTTaxText.setTextSize(13);
            mPriceText.setTextSize(13);
            mDiscountText.setTextSize(13);
            per_radio.setTextSize(13);
            rupee_radio.setTextSize(13);
            mAmountPaidText.setTextSize(13);
            mNetAmountText.setTextSize(13);
            mCurrentCreditText.setTextSize(13);
            mTotalCreditText.setTextSize(13);
            mAmountRecivedText.setTextSize(13);
            mOfferHedderText.setTextSize(13);

            mVatEdit.setTextSize(13);
            mOtherTaxEdit.setTextSize(13);
            mIGSTTaxEdit.setTextSize(13);
            mPriceEdit.setTextSize(13);
            mDiscountEdit.setTextSize(13);
            mAmountPaidEdit.setTextSize(13);
            mNetAmountEdit.setTextSize(13);
            mCurrentCreditEdit.setTextSize(13);
            mTotalCreditEdit.setTextSize(13);
            mAmountRecivedEdit.setTextSize(13);
        }

        // Runs last, after every view above has its size and text size.
        addRow();
        newrow();
    }

}
