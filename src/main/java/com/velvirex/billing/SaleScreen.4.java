package com.velvirex.billing;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Sale entry screen. Every view is sized as a share of the display's pixel width or height instead
 * of fixed units.
 */
public class SaleScreen extends Add {

    TextView mRouteText;
    InstantAutoComplete mAreaEdit, mRouteEdit, mShopNameEdit;
    TextView mShopAddressEdit;
    TextView mAreaText;
    LinearLayout mAreaLayout, mRouteLayout;
    LinearLayout mShopAddressLayout, mDiscountLayout, mNetAmountLayout,
            mAmountPaidLayout,mCurrentCreditLayout,mAmountRecivedLayout,mTotalCreditLayout,
            mfreeAddressLayout,mItemHedderLayout,mPriceLayout,mVatLayout,mOtherTaxLayout,mDiscountradioLayout,mHedderLayout ;
    EditText mfreetext_shop,mfreetext_addr ;
    int height, width, heightfordrop, widthfordrop;
    LinearLayout mButtonLayout;
    Button mSplitBut, mCancelBut, mPrintBut,mOfferButton;
    TextView mItemSnoText,mOfferSNoText, mItemNameText,mOfferNameText,
    		 mVatText,mOtherTaxText,mPriceText, mItemQuantityText,mOfferQuantityText, mItemPriceText,
    		 mItemConversionText,mOfferConversionText, mDiscountText, mAmountPaidText, mNetAmountText,
    		 mCurrentCreditText,mAmountRecivedText,mTotalCreditText,mOfferHedderText;
    TextView mVatEdit,mOtherTaxEdit,mPriceEdit;
    EditText mDiscountEdit,mDiscountinvEdit, mAmountPaidEdit,mAmountRecivedEdit;
    TextView mNetAmountEdit;
    TextView mCurrentCreditEdit,mTotalCreditEdit;
    View line;
    RadioButton per_radio,rupee_radio;
    LinearLayout mDynamicOfferItemLayout;

	/**
	 * Reads the display size once and assigns layout params and text sizes to every view. Each
	 * view field must already point to a view before this runs, or the first setLayoutParams on a
	 * null field throws.
	 */
	public void screenArrangement() {
		DisplayMetrics metrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(metrics);
		 height = metrics.heightPixels;
		 width = metrics.widthPixels;
		 // Copies kept in separate fields. The code here only writes them.
		 widthfordrop=width;
		 heightfordrop=height;
		 LinearLayout.LayoutParams lineParams12 = new LinearLayout.LayoutParams(
	                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		 // Integer math multiplies before dividing so small shares are not lost: 1280 * 8 / 100 =
		 // 102 px.
		 lineParams12.bottomMargin=height*8/100;

	        mDynamicOfferItemLayout.setLayoutParams(lineParams12);
	        
		 LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(
	                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        HedderParams.width=width;
	        // Zero height means the header takes no vertical space while its width still spans the
	        // screen.
	        HedderParams.height=0;
	        mHedderLayout.setLayoutParams(HedderParams);
		 
		 LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
	                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        lineParams.width = width ;
	        // Done in floating point, then truncated: a 1280 px screen gives 3.2, so 3 px. Any
	        // height under 400 px gives a 0 px line.
	        lineParams.height = (int) (height * .25 /100);
	        lineParams.topMargin = height*2/100;

	        line.setLayoutParams(lineParams);
	        
	        LinearLayout.LayoutParams lineParams1 = new LinearLayout.LayoutParams(
	                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	         lineParams1.width=width ;
	         lineParams1.height=height *4/100;
	         lineParams1.gravity=Gravity.CENTER_VERTICAL;
	         // This margin is taken from the width, not the height: a 720 px wide screen gives 7
	         // px.
	         lineParams1.bottomMargin=width *1/100;
	         mOfferHedderText.setLayoutParams(lineParams1);
	        
	    	LinearLayout.LayoutParams AreaLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            AreaLayoutParams.gravity = Gravity.CENTER;
            mAreaLayout.setLayoutParams(AreaLayoutParams);
            // Area and route rows share one params object.
            mRouteLayout.setLayoutParams(AreaLayoutParams);

            LinearLayout.LayoutParams AreaTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
           
            // Label 20% plus field 65% leaves 15% of the row empty: on 720 px that is 144 + 468 =
            // 612 px.
            AreaTextParams.width =width *20/100;
            AreaTextParams.height = LayoutParams.WRAP_CONTENT;
            AreaTextParams.gravity = Gravity.CENTER_VERTICAL;
            mAreaText.setLayoutParams(AreaTextParams);
            mRouteText.setLayoutParams(AreaTextParams);

            LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
           
            AreaEditParams.width = width *65/100;
            AreaEditParams.height = LayoutParams.WRAP_CONTENT;
            AreaEditParams.gravity = Gravity.CENTER_VERTICAL;
            mAreaEdit.setLayoutParams(AreaEditParams);
            mRouteEdit.setLayoutParams(AreaEditParams);
            // The suggestion list is wider than the field it drops from: 90% against 65%, so 648
            // px against 468 px at 720 px.
            mRouteEdit.setDropDownWidth(width * 90 / 100);
            
            LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ShopAddressLayoutParams.topMargin=height*1/100;
            ShopAddressLayoutParams.gravity = Gravity.CENTER;
            mShopAddressLayout.setLayoutParams(ShopAddressLayoutParams);
            mfreeAddressLayout.setLayoutParams(ShopAddressLayoutParams);
            // This one params object is shared by every layout below. Changing a field on it later
            // changes all of them at their next layout pass, so give a view its own params before
            // tuning it alone.
            mItemHedderLayout.setLayoutParams(ShopAddressLayoutParams);
            mOtherTaxLayout.setLayoutParams(ShopAddressLayoutParams);
            mPriceLayout.setLayoutParams(ShopAddressLayoutParams);
            mDiscountLayout.setLayoutParams(ShopAddressLayoutParams);
            mDiscountradioLayout.setLayoutParams(ShopAddressLayoutParams);
            mAmountPaidLayout.setLayoutParams(ShopAddressLayoutParams);
            mNetAmountLayout.setLayoutParams(ShopAddressLayoutParams);
            mCurrentCreditLayout.setLayoutParams(ShopAddressLayoutParams);
           mTotalCreditLayout.setLayoutParams(ShopAddressLayoutParams);
            
            LinearLayout.LayoutParams ShopAddressLayoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ShopAddressLayoutParams1.topMargin=height*2/100;
            ShopAddressLayoutParams1.gravity = Gravity.CENTER;
            // The VAT row gets a 2% top gap, twice the 1% used by the other summary rows.
            mVatLayout.setLayoutParams(ShopAddressLayoutParams1);
           
            LinearLayout.LayoutParams ShopAddressLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ShopAddressLayoutParams2.bottomMargin=height*1/100;
            ShopAddressLayoutParams2.topMargin=height*1/100;
            ShopAddressLayoutParams2.gravity = Gravity.CENTER;
            mAmountRecivedLayout.setLayoutParams(ShopAddressLayoutParams2);
        

            LinearLayout.LayoutParams ShopNametParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Shop name 40% plus address 50% plus the 4% gap before the address comes to 94% of
            // the width.
            ShopNametParams.width = width *40/100;
            ShopNametParams.height = height * 8/100;
            ShopNametParams.gravity = Gravity.CENTER_VERTICAL;
            mShopNameEdit.setLayoutParams(ShopNametParams);
            // The drop-down is 90% wide, more than twice the 40% field.
            mShopNameEdit.setDropDownWidth(width * 90 / 100);
           // The free-text shop field reuses the same params, so it keeps the same size as the
           // auto-complete field it sits beside.
           mfreetext_shop.setLayoutParams(ShopNametParams);


            LinearLayout.LayoutParams ShopAddresstParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ShopAddresstParams.width = width *50/100;
            ShopAddresstParams.height = height * 8/100;
            ShopAddresstParams.leftMargin = width *4/100;
            ShopAddresstParams.gravity = Gravity.CENTER_VERTICAL;
            mShopAddressEdit.setLayoutParams(ShopAddresstParams);
            mfreetext_addr.setLayoutParams(ShopAddresstParams);


            LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Item header columns: serial 8, name 35, quantity 12, conversion 12, price 30, for
            // 97% of the width plus three 3 px gaps. At 720 px that is 57 + 252 + 86 + 86 + 216 +
            // 9 = 706 px.
            ItemSnoParams.width = width * 8 / 100;
            ItemSnoParams.height = height * 6 / 100;
            ItemSnoParams.gravity = Gravity.CENTER;
            mItemSnoText.setLayoutParams(ItemSnoParams);
            mOfferSNoText.setLayoutParams(ItemSnoParams);

            LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ItemNameParams.width = width * 35 / 100;
            ItemNameParams.height = height * 6 / 100;
            ItemNameParams.gravity = Gravity.CENTER;
            ItemNameParams.leftMargin=3;
            mItemNameText.setLayoutParams(ItemNameParams);

            LinearLayout.LayoutParams ItemNameParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Offer header columns: serial 8, name 55, quantity 12, conversion 24, for 99% of the
            // width plus three 3 px gaps.
            ItemNameParams1.width = width * 55 / 100;
            ItemNameParams1.height = height * 6 / 100;
            ItemNameParams1.gravity = Gravity.CENTER;
            ItemNameParams1.leftMargin=3;
            mOfferNameText.setLayoutParams(ItemNameParams1);


            LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ItemquantityParams.width = width *12/100;
            ItemquantityParams.height = height * 6/100;
            ItemquantityParams.leftMargin=3;
            ItemquantityParams.gravity=Gravity.CENTER;
            mItemQuantityText.setLayoutParams(ItemquantityParams);
            mOfferQuantityText.setLayoutParams(ItemquantityParams);


            LinearLayout.LayoutParams ItemConParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ItemConParams.width= width *12/100 ;
            ItemConParams.height = height * 6/100;
            ItemConParams.leftMargin=3;
            ItemConParams.gravity=Gravity.CENTER;
            mItemConversionText.setLayoutParams(ItemConParams);

            LinearLayout.LayoutParams ItemConParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ItemConParams1.width= width *24/100 ;
            ItemConParams1.height = height * 6/100;
            ItemConParams1.leftMargin=3;
            ItemConParams1.gravity=Gravity.CENTER;
            mOfferConversionText.setLayoutParams(ItemConParams1);

            LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ItemPriceParams.width = width *30/100;
            ItemPriceParams.height = height * 6/100;
            ItemPriceParams.gravity=Gravity.CENTER;
            ItemPriceParams.leftMargin=3;
            mItemPriceText.setLayoutParams(ItemPriceParams);


            
            
            
               LinearLayout.LayoutParams TextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Summary labels take 35% and their values 50% (EditParams), leaving 15% of each row
            // unused.
            TextParams.width = width * 35 / 100;
            TextParams.height = height * 6/100;
            TextParams.gravity = Gravity.CENTER_VERTICAL;
            mVatText.setLayoutParams(TextParams);

            mOtherTaxText.setLayoutParams(TextParams);
            
            mPriceText.setLayoutParams(TextParams);
            
            mDiscountText.setLayoutParams(TextParams);

            mAmountPaidText.setLayoutParams(TextParams);

            mNetAmountText.setLayoutParams(TextParams);
            
            mCurrentCreditText.setLayoutParams(TextParams);
            
            mTotalCreditText.setLayoutParams(TextParams);
            
            mAmountRecivedText.setLayoutParams(TextParams);
            

            
            LinearLayout.LayoutParams radioTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Each of the two discount-mode radios gets 17% of the width.
            radioTextParams.width = width *17/100;
            radioTextParams.height = height * 6/100;
            radioTextParams.gravity = Gravity.CENTER_VERTICAL;
           per_radio.setLayoutParams(radioTextParams);
           
           rupee_radio.setLayoutParams(radioTextParams);

            LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            EditParams.width = width *50/100;
            EditParams.height = height * 6/100;
            EditParams.gravity = Gravity.CENTER_VERTICAL;
            mVatEdit.setLayoutParams(EditParams);
            mOtherTaxEdit.setLayoutParams(EditParams);
            mPriceEdit.setLayoutParams(EditParams);
            mDiscountEdit.setLayoutParams(EditParams);
            mDiscountinvEdit.setLayoutParams(EditParams);
            // INVISIBLE keeps the view's measured space in the row, unlike GONE, so the row keeps
            // the same height whether or not it is shown.
            mDiscountinvEdit.setVisibility(View.INVISIBLE);
            mAmountPaidEdit.setLayoutParams(EditParams);
            mNetAmountEdit.setLayoutParams(EditParams);
            mCurrentCreditEdit.setLayoutParams(EditParams);
            mTotalCreditEdit.setLayoutParams(EditParams);
            mAmountRecivedEdit.setLayoutParams(EditParams);

            LinearLayout.LayoutParams ButtonLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            // The height is fixed at 6% and the width stays WRAP_CONTENT from the constructor, so
            // the row grows with its buttons.
            ButtonLayout.height = height * 6 / 100;

            ButtonLayout.gravity = Gravity.CENTER;
            ButtonLayout.setMargins(width * 2 / 100, height * 2 / 100, width * 2 / 100, height * 2 / 100);

            mButtonLayout.setLayoutParams(ButtonLayout);

            LinearLayout.LayoutParams ButtonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            ButtonParams.height = height * 6 / 100;

            // Each of the three buttons gets a third of the width: 240 px on a 720 px screen.
            ButtonParams.width =  width/3;
            ButtonParams.topMargin = height * 10 / 100;
            ButtonParams.bottomMargin = height * 5 / 100;
            // setMargins replaces all four margins, so the top and bottom margins set just above
            // end as 0; only a 3 px left margin reaches these buttons.
            ButtonParams.setMargins(3, 0, 0, 0);
            mSplitBut.setLayoutParams(ButtonParams);
            mCancelBut.setLayoutParams(ButtonParams);
            mPrintBut.setLayoutParams(ButtonParams);

            LinearLayout.LayoutParams ButtonParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            ButtonParams1.height = height * 10 / 100;

            ButtonParams1.width =  width * 20 / 100;
 

            ButtonParams1.leftMargin =  width * 82 / 100;

           
            mOfferButton.setLayoutParams(ButtonParams1);

		// Text sizes step by raw pixel width: 600 and up gives 16, 502 to 599 gives 15, 261 to 501
		// gives 14, 260 and below gives 13. A width of exactly 501 falls in the 14 band, and the
		// four bands together cover every int. setTextSize(float) takes scaled pixels, so only the
		// band choice depends on pixels.
		if (width >= 600) {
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
			mfreetext_addr.setTextSize(16);
			mfreetext_shop.setTextSize(16);
		} else if (width > 501 && width < 600) {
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
			mfreetext_addr.setTextSize(15);
			mfreetext_shop.setTextSize(15);

		} else if (width > 260 && width <= 501) {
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
			mfreetext_addr.setTextSize(14);
			mfreetext_shop.setTextSize(14);
		} else if (width <= 260) {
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
			mfreetext_addr.setTextSize(13);
			mfreetext_shop.setTextSize(13);
		}

		// Called last, after width and height are set, so both fields already hold the display
		// size when these run.
		addRow();
		newrow();

	}



}
