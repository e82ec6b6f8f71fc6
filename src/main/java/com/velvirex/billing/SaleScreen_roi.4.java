package com.velvirex.billing;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

public class SaleScreen_roi extends Add {

	int width, height, widthfordrop;
	int heightfordrop;
	LinearLayout mAreaLayout;
	TextView mAreaText;
	InstantAutoComplete mAreaEdit, mShopNameEdit;

	LinearLayout mRouteLayout;
	TextView mRouteText;
	InstantAutoComplete mRouteEdit;

	LinearLayout mShopAddressLayout;
	TextView mShopAddressEdit;

	LinearLayout mHedderLayout,
	mItemHedderLayout,mVatLayout, mOtherTaxLayout, mPriceLayout, mDiscountLayout, mAmountRecivedLayout, mDiscountradioLayout, mAmountPaidLayout,mNetAmountLayout,
	mTotalCreditLayout, mCurrentCreditLayout, mPaymentLayout, mChildSalesOfficerLayout, mButtonLayout;
	;

	TextView mItemSnoText, mItemNameText, mItemQuantityText, mItemPriceText,mOfferSNoText,mOfferHedderText,mOfferQuantityText,mOfferConversionText,mOfferNameText,
	mItemConversionText;

	TextView mVatText, mOtherTaxText, mPriceText,mCurrentCreditText ,mTotalCreditText,mChildSalesOfficer,
	mDiscountText, mAmountPaidText,mNetAmountText,mAmountRecivedText,mPaymentTextview;
	public static TextView mVatEdit,mOtherTaxEdit,mTotalCreditEdit;
	TextView mPriceEdit;
	static TextView mNetAmountEdit;
	EditText mDiscountEdit,mAmountPaidEdit;
	TextView mCurrentCreditEdit;
	EditText mDiscountinvEdit,mAmountRecivedEdit,mChildSalesOfficeredit;
	Spinner mPaymentSpinner;

	Button mCancelBut,mOfferButton;

	Button mPrintBut;

	Button mSplitBut;

	RadioButton per_radio, rupee_radio;
	ToggleButton voiceEnable;
	View line;
	
	
	/**
	 * Sizes every view on this screen as a percentage of the display's pixel size, then sets text
	 * sizes by width band. Every field used here must already be bound before this runs, or the
	 * first unbound one throws a NullPointerException. addRow and newrow run last, after all
	 * sizing is done.
	 */
	public void screenArrangement() {

		// for detecting screen dimiensions
		DisplayMetrics metrics = new DisplayMetrics();
		// These are pixel values for the current orientation, so width and height swap when the
		// device rotates and this method runs again. Every percentage below multiplies before
		// dividing, so integer division truncates only once. For example, width 480 gives 480 * 20
		// / 100 = 96.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;

		// These copies keep the full screen size in their own fields.
		widthfordrop = width;
		heightfordrop = height;

		// /////////////Hedder layout for showing the total layout and setting
		// height and width

		LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		HedderParams.width = width ;
		// A zero height with no weight makes the header take no vertical space while staying in
		// the view tree.
		HedderParams.height = 0;
		mHedderLayout.setLayoutParams(HedderParams);
		//End of the lauout settings

		
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		lineParams.width = width ;
		// Only this line uses floating point, and the result is truncated to int. Height 800 gives
		// 2 px, and any height under 400 gives 0 px, so the line disappears.
		lineParams.height = (int)(height*0.25/100);
		lineParams.topMargin = height * 2 /100;
		line.setLayoutParams(lineParams);
		//End of the lauout settings
		
	
		
		LinearLayout.LayoutParams lineParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// The offer header is one row 4% of the screen tall, with a bottom margin based on width
		// rather than height.
		lineParams1.width = width ;
		lineParams1.height = height * 4 /100;
		lineParams1.gravity =Gravity.CENTER_VERTICAL;
		lineParams1.bottomMargin = width * 1 / 100;
		mOfferHedderText.setLayoutParams(lineParams1);
		//End of the lauout settings
		
				
		LinearLayout.LayoutParams AreaLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// One params object is shared by both the area and route layouts. Changing it later
		// changes both rows.
		AreaLayoutParams.gravity = Gravity.CENTER;
		mAreaLayout.setLayoutParams(AreaLayoutParams);
		mRouteLayout.setLayoutParams(AreaLayoutParams);
		
		
		LinearLayout.LayoutParams AreaTextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Label at 20% plus field at 65% fills 85% of the width, and this holds for both the area
		// and route rows.
		AreaTextParams.width= width * 20 / 100;
		AreaTextParams.height =LayoutParams.WRAP_CONTENT;
		AreaTextParams.gravity =Gravity.CENTER_VERTICAL;
		mAreaText.setLayoutParams(AreaTextParams);
		mRouteText.setLayoutParams(AreaTextParams);

		
		LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		AreaEditParams.width = width * 65 / 100;
		AreaEditParams.height =LayoutParams.WRAP_CONTENT;
		AreaEditParams.gravity =Gravity.CENTER_VERTICAL;
		mAreaEdit.setLayoutParams(AreaEditParams);
		mRouteEdit.setLayoutParams(AreaEditParams);

	
		// The drop-down list is wider than its 65% field, at 90% of the screen, so suggestions
		// have room to show.
		mRouteEdit.setDropDownWidth(width*90/100);
		
		
		LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams.topMargin = height * 1 /100;
		ShopAddressLayoutParams.gravity =Gravity.CENTER;
		
		// These twelve layouts share one params instance, so an edit to ShopAddressLayoutParams
		// after this point reaches all of them.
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
		mChildSalesOfficerLayout.setLayoutParams(ShopAddressLayoutParams);
		
		LinearLayout.LayoutParams ShopAddressLayoutParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams1.topMargin = height * 2 /100;
		ShopAddressLayoutParams1.gravity =Gravity.CENTER;
		// The VAT row alone gets a 2% top margin, to stand apart from the rows above it.
		mVatLayout.setLayoutParams(ShopAddressLayoutParams1);
		
		LinearLayout.LayoutParams ShopAddressLayoutParams2 = new LinearLayout.LayoutParams(
		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams2.bottomMargin = height * 1 /100;
		ShopAddressLayoutParams2.topMargin = height * 1 /100;
		ShopAddressLayoutParams2.gravity =Gravity.CENTER;
		mAmountRecivedLayout.setLayoutParams(ShopAddressLayoutParams2);
		
		LinearLayout.LayoutParams ShopNametParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Shop name at 40%, plus address at 50%, plus a 4% gap, takes 94% of the row.
		ShopNametParams.width = width * 40 / 100;
		ShopNametParams.height =LayoutParams.WRAP_CONTENT;
		ShopNametParams.gravity =Gravity.CENTER_VERTICAL;
		mShopNameEdit.setLayoutParams(ShopNametParams);
		mShopNameEdit.setDropDownWidth(width*90/100);
		LinearLayout.LayoutParams ShopAddresstParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		ShopAddresstParams.width = width * 50 / 100;
		ShopAddresstParams.height =LayoutParams.WRAP_CONTENT;
		ShopAddresstParams.leftMargin =width*4/100;
		ShopAddresstParams.gravity =Gravity.CENTER_VERTICAL;
		mShopAddressEdit.setLayoutParams(ShopAddresstParams);
		
		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Item header columns are serial number 8%, name 35%, quantity 12%, conversion 12% and
		// price 30%, which is 97% plus 3 px margins. At width 480 that is 38 + 168 + 57 + 57 + 144
		// = 464 px, plus 12 px of margins.
		ItemSnoParams.width = width*8/100;
		ItemSnoParams.height = height*6/100;
		ItemSnoParams.gravity=Gravity.CENTER;
		mItemSnoText.setLayoutParams(ItemSnoParams);
		mOfferSNoText.setLayoutParams(ItemSnoParams);
		
		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = width*35/100;
		ItemNameParams.height = height*6/100;
		ItemNameParams.gravity=Gravity.CENTER;
		ItemNameParams.leftMargin=3;
		mItemNameText.setLayoutParams(ItemNameParams);
		
		
		
		// Offer rows use a wider name column at 55%, alongside quantity 12% and conversion 24%.
		LinearLayout.LayoutParams ItemNameParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams1.width = width*55/100;
		ItemNameParams1.height = height*6/100;
		ItemNameParams1.gravity=Gravity.CENTER;
		ItemNameParams1.leftMargin=3;
		mOfferNameText.setLayoutParams(ItemNameParams1);
		
		
		LinearLayout.LayoutParams ItemNameParams34 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams34.width = width*12/100;
		ItemNameParams34.height = height*6/100;
		ItemNameParams34.gravity=Gravity.CENTER;
		ItemNameParams34.leftMargin=3;
		mOfferQuantityText.setLayoutParams(ItemNameParams34);
		
		
		LinearLayout.LayoutParams  ItemquantityParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = width*12/100;
		ItemquantityParams.height = height*6/100;
		ItemquantityParams.leftMargin=3;
		ItemquantityParams.gravity=Gravity.CENTER;
		mItemQuantityText.setLayoutParams(ItemquantityParams);
		
		
		LinearLayout.LayoutParams ItemConParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemConParams.width = width*12/100;
		ItemConParams.height = height*6/100;
		ItemConParams.leftMargin=3;
		ItemConParams.gravity=Gravity.CENTER;
		mItemConversionText.setLayoutParams(ItemConParams);
		
	
		LinearLayout.LayoutParams ItemConParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemConParams1.width = width*24/100;
		ItemConParams1.height = height*6/100;
		ItemConParams1.leftMargin=3;
		ItemConParams1.gravity=Gravity.CENTER;
		mOfferConversionText.setLayoutParams(ItemConParams1);
		
		LinearLayout.LayoutParams  ItemPriceParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = width*30/100;
		ItemPriceParams.height = height*6/100;
		ItemPriceParams.gravity=Gravity.CENTER;
		ItemPriceParams.leftMargin=3;
		mItemPriceText.setLayoutParams(ItemPriceParams);
		
		
		
		// All eleven labels share this object, and each is 35% wide and 6% of the height tall.
		LinearLayout.LayoutParams TextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		TextParams.width = width*35/100;
		TextParams.height = height*6/100;
	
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
		
		LinearLayout.LayoutParams  radioTextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Each radio is 17% wide, so the two side by side fill 34%, close to one label column.
		radioTextParams.width = width*17/100;
		radioTextParams.height = height*6/100;
	
		radioTextParams.gravity=Gravity.CENTER_VERTICAL;
        per_radio.setLayoutParams(radioTextParams);
        rupee_radio.setLayoutParams(radioTextParams);
      
        // All value views share this object, including the spinner. Label 35% plus value 50% fills
        // 85% of the row.
        LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        
		EditParams.width = width*50/100;
		EditParams.height = height*6/100;
	
		EditParams.gravity=Gravity.CENTER_VERTICAL;
		mVatEdit.setLayoutParams(EditParams);
		mOtherTaxEdit.setLayoutParams(EditParams);
		
        mPriceEdit.setLayoutParams(EditParams);
        mDiscountEdit.setLayoutParams(EditParams);
        mDiscountinvEdit.setLayoutParams(EditParams);
        // INVISIBLE still reserves the 50% slot, so the row layout stays the same. GONE would give
        // the space back.
        mDiscountinvEdit.setVisibility(View.INVISIBLE);
        mAmountPaidEdit.setLayoutParams(EditParams);
        mNetAmountEdit.setLayoutParams(EditParams);
        mCurrentCreditEdit.setLayoutParams(EditParams);
        mTotalCreditEdit.setLayoutParams(EditParams);
        mAmountRecivedEdit.setLayoutParams(EditParams);
        mPaymentSpinner.setLayoutParams(EditParams);
        mChildSalesOfficeredit.setLayoutParams(EditParams);
        
        
        LinearLayout.LayoutParams ButtonLayout = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ButtonLayout.height = height*6/100;
        ButtonLayout.topMargin =10;
        ButtonLayout.bottomMargin=10;
        ButtonLayout.gravity=Gravity.CENTER;
        mButtonLayout.setLayoutParams(ButtonLayout);
        
        
        
        LinearLayout.LayoutParams ButtonParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ButtonParams.height = height*6/100;
        ButtonParams.width =width/3;
         ButtonParams.topMargin =height*10/100;
        ButtonParams.bottomMargin=height*5/100;
        // setMargins writes all four margins at once. After this call the shared params hold left
        // 3 and zero for top, right and bottom.
        ButtonParams.setMargins(3, 0, 0, 0);
   
        mSplitBut.setLayoutParams(ButtonParams);
        mCancelBut.setLayoutParams(ButtonParams);
        mPrintBut.setLayoutParams(ButtonParams);
        
        LinearLayout.LayoutParams ButtonParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ButtonParams1.height = height*10/100;
        ButtonParams1.width =width*20/100;
        ButtonParams1.leftMargin =width*82/100;
        mOfferButton.setLayoutParams(ButtonParams1);
      
        
 
        // These are FrameLayout params, so they match only a FrameLayout parent. The toggle is
        // pinned to the right, 15% in from the edge.
        FrameLayout.LayoutParams voiceEnableParam = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        
        voiceEnableParam.height = height*3/100;
        voiceEnableParam.width =width*11/100;
        voiceEnableParam.topMargin =3;
        voiceEnableParam.gravity=Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        voiceEnableParam.rightMargin=width*15/100;
        voiceEnable.setLayoutParams(voiceEnableParam);
        
         // Text sizes here are in scaled pixels, chosen by pixel width in four bands: 16 at 600
         // and above, 15 above 501 and below 600, 14 above 260 and below 500, and 13 at 260 and
         // below. mItemSnoText gets the band size, but mOfferSNoText, mOfferNameText and the other
         // offer column texts keep their default sizes.
         if(width >= 600)
		{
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
		
        
        
       
		else  if(width > 501 && width < 600)
		{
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
		 else  if(width > 260 && width < 500)
		{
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
		
		 else  if(width <=260)
		{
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
		
 // Row creation runs after every params object is assigned, so these calls see the final field
 // sizes.
 addRow();
 newrow();
	}
	
	
}
