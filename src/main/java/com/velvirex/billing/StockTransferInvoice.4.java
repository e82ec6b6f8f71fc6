package com.velvirex.billing;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

    /**
     * Activity screen for a stock transfer invoice. It sizes its views in code as percentages of
     * the display's pixel size rather than relying on fixed sizes from layout resources.
     */
    public class StockTransferInvoice extends Add {
        Button mSplitBut,mOfferButton,mCancelBut,mPrintBut;
        RadioButton rupee_radio,per_radio;
        EditText mDiscountinvEdit;
        LinearLayout mButtonLayout,mPaymentLayout,mTotalCreditLayout,mCurrentCreditLayout,mNetAmountLayout,mAmountPaidLayout,mAmountRecivedLayout,mDiscountradioLayout,mDiscountLayout,mPriceLayout,mOtherTaxLayout,mVatLayout,mShopAddressLayout,mHedderLayout,mItemHedderLayout
                ,mAreaLayout,mFromLayout,mEmpLayout,mToLayout,mRouteLayout;
        EditText mDiscountEdit,mAmountPaidEdit,mAmountRecivedEdit,mChildSalesOfficeredit;
        TextView mDiscountText,mAreaText,mToRouteText,mFromRouteText,mEmployeeIDText,mAmountPaidText,mAmountRecivedText,mCurrentCreditText,mTotalCreditText,mNetAmountText,mChildSalesOfficer,mPaymentTextview,mRouteText;
        Spinner mPaymentSpinner;
        InstantAutoComplete mAreaEdit;
        TextView mItemNameText,mOfferHedderText,mOtherTaxText,mItemPriceText,mItemQuantityText,mItemConversionText,mOfferSNoText,mOfferNameText,mOfferQuantityText,mOfferConversionText,mPriceText,mCurrentCreditEdit,
                mVatText, mItemSnoText;
        View line;
        /**
         * These are static, so every instance shares one set of these views. Whichever instance
         * assigned them last is the one other code reaches.
         */
        public static TextView mVatEdit ,mOtherTaxEdit ,mPriceEdit,mTotalCreditEdit,mNetAmountEdit;
        public static InstantAutoComplete to_route,from_route;
       public static EditText toemp_id;
        /**
         * Display height and width in pixels, filled in by screenArrangement.
         */
        int height;
        int width;
        int widthfordrop;
        int heightfordrop;
        ImageView gosearch;
        /**
         * Gives each view layout params derived from the screen size, sets text sizes by width
         * band, then calls addRow and newrow. Every view field used here must already be assigned,
         * or the first call on an unassigned one throws a NullPointerException.
         */
        public void screenArrangement() {

            DisplayMetrics dm = new DisplayMetrics();
            // getMetrics fills dm in place, so height and width are the pixel size of the display
            // in its current orientation.
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            height = dm.heightPixels;

            width = dm.widthPixels;
            widthfordrop=width;
            heightfordrop=height;

            // The -2 passed to the constructor is WRAP_CONTENT, but both dimensions are replaced
            // right after. A height of 0 keeps the header attached while it takes no vertical
            // space.
            LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(-2, -2);
            HedderParams.width=width;
            HedderParams.height=0;
            mHedderLayout.setLayoutParams(HedderParams);
            {

                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-2, -2);
                lineParams.width=width;
                // A quarter of a percent needs floating-point math, since in integer math 25/10000
                // of the height rounds to 0. For example, a height of 1280 gives 3.2, which is
                // truncated to 3 px.
                lineParams.height=(int)(height*0.25/100);
                // Multiplying before dividing keeps the precision, so 1280*2/100 gives 25.
                // Dividing first, as in 2/100*1280, would give 0.
                lineParams.topMargin=height*2/100;
                line.setLayoutParams(lineParams);
            }
            {
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-2, -2);
                lineParams.width=width;
                lineParams.height=height*4/100;
                lineParams.gravity=Gravity.CENTER_VERTICAL;
                // The bottom margin is taken from the width, not the height.
                lineParams.bottomMargin=width*1/100;
                mOfferHedderText.setLayoutParams(lineParams);
            }
            // One params object is shared by both layouts. Changing a field on it later resizes
            // both at the next layout pass.
            LinearLayout.LayoutParams AreaLayoutParams = new LinearLayout.LayoutParams(-2, -2);
            AreaLayoutParams.gravity=Gravity.CENTER;
            mAreaLayout.setLayoutParams(AreaLayoutParams);
            mRouteLayout.setLayoutParams(AreaLayoutParams);
            LinearLayout.LayoutParams AreaTextParams = new LinearLayout.LayoutParams(-2, -2);
            AreaTextParams.width=width*20/100;
            AreaTextParams.height=-2;
            AreaTextParams.gravity=Gravity.CENTER_VERTICAL;
            mAreaText.setLayoutParams(AreaTextParams);
            mRouteText.setLayoutParams(AreaTextParams);
            LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(-2, -2);
            AreaEditParams.width=width*65/100;
            AreaEditParams.height=-2;
            AreaEditParams.gravity=Gravity.CENTER_VERTICAL;
            mAreaEdit.setLayoutParams(AreaEditParams);

            // This object is shared by the eleven row layouts below, so every row gets the same 1%
            // top margin and centering.
            LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(-2, -2);

            ShopAddressLayoutParams.topMargin=height*1/100;
            ShopAddressLayoutParams.gravity=Gravity.CENTER;
            mShopAddressLayout.setLayoutParams(ShopAddressLayoutParams);
            mItemHedderLayout.setLayoutParams(ShopAddressLayoutParams);
            mOtherTaxLayout.setLayoutParams(ShopAddressLayoutParams);
            mPriceLayout.setLayoutParams(ShopAddressLayoutParams);
            mDiscountLayout.setLayoutParams(ShopAddressLayoutParams);
            mDiscountradioLayout.setLayoutParams(ShopAddressLayoutParams);
            mAmountPaidLayout.setLayoutParams(ShopAddressLayoutParams);
            mNetAmountLayout.setLayoutParams(ShopAddressLayoutParams);
            mCurrentCreditLayout.setLayoutParams(ShopAddressLayoutParams);
            mTotalCreditLayout.setLayoutParams(ShopAddressLayoutParams);
            mPaymentLayout.setLayoutParams(ShopAddressLayoutParams);

            // Width and height both come from the screen width, which keeps the search icon square
            // in either orientation.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-2, -2);
            buttonParams.width=width*8/100;
            buttonParams.height=width*8/100;
            buttonParams.leftMargin=width*5/100;
            buttonParams.topMargin=width*3/100;
            gosearch.setLayoutParams(buttonParams);

            LinearLayout.LayoutParams AreaTextParams1 = new LinearLayout.LayoutParams(-2, -2);
            AreaTextParams1.height=height*12/100;

            mFromLayout.setLayoutParams(AreaTextParams1);
            mEmpLayout.setLayoutParams(AreaTextParams1);
            mToLayout.setLayoutParams(AreaTextParams1);
            LinearLayout.LayoutParams AreaTextParams2 = new LinearLayout.LayoutParams(-2, -2);
            AreaTextParams2.width=width*25/100;
            AreaTextParams2.height=height*8/100;
            AreaTextParams2.topMargin=width*2/100;
            mEmployeeIDText.setLayoutParams(AreaTextParams2);
            mToRouteText.setLayoutParams(AreaTextParams2);
            mFromRouteText.setLayoutParams(AreaTextParams2);

            LinearLayout.LayoutParams AreaEditParams1 = new LinearLayout.LayoutParams(-2, -2);
            AreaEditParams1.width=width*50/100;
            AreaEditParams1.height=height*8/100;
            AreaEditParams1.leftMargin=width*2/100;
            AreaEditParams1.topMargin=width*2/100;
            to_route.setLayoutParams(AreaEditParams1);
            toemp_id.setLayoutParams(AreaEditParams1);
            from_route.setLayoutParams(AreaEditParams1);
            // The suggestion list is 90% of the screen width, wider than the 50% field it drops
            // from, so long entries are less likely to be cut off.
            from_route.setDropDownWidth(width*90/100);
            to_route.setDropDownWidth(width*90/100);
            LinearLayout.LayoutParams ShopAddressLayoutParams1 = new LinearLayout.LayoutParams(-2, -2);

            ShopAddressLayoutParams1.topMargin=height*2/100;
            ShopAddressLayoutParams1.gravity=Gravity.CENTER;
            mVatLayout.setLayoutParams(ShopAddressLayoutParams1);
            LinearLayout.LayoutParams ShopAddressLayoutParams2 = new LinearLayout.LayoutParams(-2, -2);

            ShopAddressLayoutParams2.bottomMargin=height*1/100;
            ShopAddressLayoutParams2.topMargin=height*1/100;
            ShopAddressLayoutParams2.gravity=Gravity.CENTER;
            mAmountRecivedLayout.setLayoutParams(ShopAddressLayoutParams2);
            LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(-2, -2);
            ItemSnoParams.width=width*8/100;
            ItemSnoParams.height=height*6/100;
            ItemSnoParams.gravity=Gravity.CENTER;
            mItemSnoText.setLayoutParams(ItemSnoParams);

            mOfferSNoText.setLayoutParams(ItemSnoParams);
            LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(-2, -2);
            ItemNameParams.width=width*35/100;
            ItemNameParams.height=height*6/100;
            ItemNameParams.gravity=Gravity.CENTER;
            // The 3 is raw pixels, not a share of the screen, so this gap does not grow on larger
            // displays.
            ItemNameParams.leftMargin=3;
            mItemNameText.setLayoutParams(ItemNameParams);
            // A fresh object is needed here. The previous one is still attached to mItemNameText,
            // and changing its width would resize that column as well.
            ItemNameParams = new LinearLayout.LayoutParams(-2, -2);
            ItemNameParams.width=width*55/100;
            ItemNameParams.height=height*6/100;
            ItemNameParams.gravity=Gravity.CENTER;
            ItemNameParams.leftMargin=3;
            mOfferNameText.setLayoutParams(ItemNameParams);
            ItemNameParams = new LinearLayout.LayoutParams(-2, -2);
            ItemNameParams.width=width*12/100;
            ItemNameParams.height=height*6/100;
            ItemNameParams.gravity=Gravity.CENTER;
            ItemNameParams.leftMargin=3;
            mOfferQuantityText.setLayoutParams(ItemNameParams);
            // The quantity and conversion columns use 12% of the width each. With the 35% name
            // column and the 8% serial column, they make up the item header row.
            LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(-2, -2);
            ItemquantityParams.width=width*12/100;
            ItemquantityParams.height=height*6/100;
            ItemquantityParams.leftMargin=3;
            ItemquantityParams.gravity=Gravity.CENTER;
            mItemQuantityText.setLayoutParams(ItemquantityParams);
            LinearLayout.LayoutParams ItemConParams = new LinearLayout.LayoutParams(-2, -2);
            ItemConParams.width=width*12/100;
            ItemConParams.height=height*6/100;
            ItemConParams.leftMargin=3;
            ItemConParams.gravity=Gravity.CENTER;
            mItemConversionText.setLayoutParams(ItemConParams);
            LinearLayout.LayoutParams ItemConParams1 = new LinearLayout.LayoutParams(-2, -2);
            ItemConParams1.width=width*24/100;
            ItemConParams1.height=height*6/100;
            ItemConParams1.leftMargin=3;
            ItemConParams1.gravity=Gravity.CENTER;
            mOfferConversionText.setLayoutParams(ItemConParams1);
            LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(-2, -2);
            ItemPriceParams.width=width*30/100;
            ItemPriceParams.height=height*6/100;
            ItemPriceParams.gravity=Gravity.CENTER;
            ItemPriceParams.leftMargin=3;
            mItemPriceText.setLayoutParams(ItemPriceParams);
            // All the label texts share one params object, so they line up in a single 35% wide
            // column.
            LinearLayout.LayoutParams TextParams = new LinearLayout.LayoutParams(-2, -2);
            TextParams.width=width*35/100;
            TextParams.height=height*6/100;
            TextParams.gravity=Gravity.CENTER_VERTICAL;
            mVatText.setLayoutParams(TextParams);
            mOtherTaxText.setLayoutParams(TextParams);
            mPriceText.setLayoutParams(TextParams);
            mDiscountText.setLayoutParams(TextParams);
            mAmountPaidText.setLayoutParams(TextParams);
            mNetAmountText.setLayoutParams(TextParams);
            mCurrentCreditText.setLayoutParams(TextParams);
            mTotalCreditText.setLayoutParams(TextParams);
            mAmountRecivedText.setLayoutParams(TextParams);
            mPaymentTextview.setLayoutParams(TextParams);
            mChildSalesOfficer.setLayoutParams(TextParams);
            LinearLayout.LayoutParams radioTextParams = new LinearLayout.LayoutParams(-2, -2);
            radioTextParams.width=width*17/100;
            radioTextParams.height=height*6/100;
            radioTextParams.gravity=Gravity.CENTER_VERTICAL;
            per_radio.setLayoutParams(radioTextParams);
            rupee_radio.setLayoutParams(radioTextParams);
            // All the value fields share one 50% wide params object. This includes TextViews and
            // the payment spinner.
            LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(-2, -2);
            EditParams.width=width*50/100;
            EditParams.height=height*6/100;
            EditParams.gravity=Gravity.CENTER_VERTICAL;
            mVatEdit.setLayoutParams(EditParams);
            mOtherTaxEdit.setLayoutParams(EditParams);
            mPriceEdit.setLayoutParams(EditParams);
            mDiscountEdit.setLayoutParams(EditParams);
            mDiscountinvEdit.setLayoutParams(EditParams);
            // INVISIBLE hides the field but keeps its space, so the discount row keeps its width
            // and alignment.
            mDiscountinvEdit.setVisibility(View.INVISIBLE);
            mAmountPaidEdit.setLayoutParams(EditParams);
            mNetAmountEdit.setLayoutParams(EditParams);
            mCurrentCreditEdit.setLayoutParams(EditParams);
            mTotalCreditEdit.setLayoutParams(EditParams);
            mAmountRecivedEdit.setLayoutParams(EditParams);
            mPaymentSpinner.setLayoutParams(EditParams);
            mChildSalesOfficeredit.setLayoutParams(EditParams);
            LinearLayout.LayoutParams ButtonLayout = new LinearLayout.LayoutParams(-2, -2);
            ButtonLayout.height=height*6/100;

            ButtonLayout.gravity=Gravity.CENTER;
            mButtonLayout.setLayoutParams(ButtonLayout);
            LinearLayout.LayoutParams ButtonParams = new LinearLayout.LayoutParams(-2, -2);
            ButtonParams.height=height*6/100;
            // Each of the three buttons gets a third of the screen width.
            ButtonParams.width=width/3;
            ButtonParams.topMargin=height*10/100;
            ButtonParams.bottomMargin=height*5/100;
            ButtonParams.setMargins(3,0,0,0);
            mSplitBut.setLayoutParams(ButtonParams);
            mCancelBut.setLayoutParams(ButtonParams);
            mPrintBut.setLayoutParams(ButtonParams);

            LinearLayout.LayoutParams ButtonParams1 = new LinearLayout.LayoutParams(-2, -2);
            ButtonParams1.height=height*10/100;
            ButtonParams1.width=width*20/100;
            ButtonParams1.leftMargin=width*82/100;
            mOfferButton.setLayoutParams(ButtonParams1);
            // Text size scales with the screen width in pixels
            if (width>=600) {
                // Widths of 600 px and above get 16 sp.
                mItemSnoText.setTextSize(16);
                mItemNameText.setTextSize(16);
                mItemQuantityText.setTextSize(16);
                mItemPriceText.setTextSize(16);
                mItemConversionText.setTextSize(16);

                mVatText.setTextSize(16);
                mOtherTaxText.setTextSize(16);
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
                mPriceEdit.setTextSize(16);
                mDiscountEdit.setTextSize(16);
                mAmountPaidEdit.setTextSize(16);
                mNetAmountEdit.setTextSize(16);
                mCurrentCreditEdit.setTextSize(16);
                mTotalCreditEdit.setTextSize(16);
                mAmountRecivedEdit.setTextSize(16);


            }
            else if(width>501&&width<600){
                // Widths from 502 to 599 px get 15 sp.
                mItemSnoText.setTextSize(15);
                mItemNameText.setTextSize(15);
                mItemQuantityText.setTextSize(15);
                mItemPriceText.setTextSize(15);
                mItemConversionText.setTextSize(15);

                mVatText.setTextSize(15);
                mOtherTaxText.setTextSize(15);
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
                mPriceEdit.setTextSize(15);
                mDiscountEdit.setTextSize(15);
                mAmountPaidEdit.setTextSize(15);
                mNetAmountEdit.setTextSize(15);
                mCurrentCreditEdit.setTextSize(15);
                mTotalCreditEdit.setTextSize(15);
                mAmountRecivedEdit.setTextSize(15);

            }
            else if(width>260&&width<500){
                // Widths from 261 to 499 px get 14 sp.
                mItemSnoText.setTextSize(14);
                mItemNameText.setTextSize(14);
                mItemQuantityText.setTextSize(14);
                mItemPriceText.setTextSize(14);
                mItemConversionText.setTextSize(14);

                mVatText.setTextSize(14);
                mOtherTaxText.setTextSize(14);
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
                mPriceEdit.setTextSize(14);
                mDiscountEdit.setTextSize(14);
                mAmountPaidEdit.setTextSize(14);
                mNetAmountEdit.setTextSize(14);
                mCurrentCreditEdit.setTextSize(14);
                mTotalCreditEdit.setTextSize(14);
                mAmountRecivedEdit.setTextSize(14);

            }
            else if(width<=260){
                // Widths of 260 px and below get 13 sp.
                mItemSnoText.setTextSize(13);
                mItemNameText.setTextSize(13);
                mItemQuantityText.setTextSize(13);
                mItemPriceText.setTextSize(13);
                mItemConversionText.setTextSize(13);

                mVatText.setTextSize(13);
                mOtherTaxText.setTextSize(13);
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
                mPriceEdit.setTextSize(13);
                mDiscountEdit.setTextSize(13);
                mAmountPaidEdit.setTextSize(13);
                mNetAmountEdit.setTextSize(13);
                mCurrentCreditEdit.setTextSize(13);
                mTotalCreditEdit.setTextSize(13);
                mAmountRecivedEdit.setTextSize(13);

            }
            // Runs only after every params object above has been applied.
            addRow();
            newrow();
        }

    }
