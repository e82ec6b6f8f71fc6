package com.velvirex.billing;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Reuses the Add form and collapses its price, tax, discount, credit and amount views to zero
 * size. The route and employee fields and the item header stay visible.
 */
public class StockRouteTransfer extends Add {
	InstantAutoComplete from_route, to_route;
	EditText toemp_id;
	int height, width,heightfordrop,widthfordrop;
	TextView mItemSnoText, mItemQuantityText, mItemNameText,
	mItemPriceText, mItemConversionText, mOfferHedderText;
	ImageView gosearch;
	EditText mDiscountEdit,
	mAmountPaidEdit, mAmountRecivedEdit,
	mDiscountinvEdit;
	TextView mVatEdit, mOtherTaxEdit, mPriceEdit,
	mNetAmountEdit, mCurrentCreditEdit, mTotalCreditEdit;
	TextView mVatText, mOtherTaxText, mPriceText, mDiscountText,
	mAmountPaidText, mNetAmountText, mEmployeeIDText,
	mCurrentCreditText, mTotalCreditText, mAmountRecivedText,
	mFromRouteText, mToRouteText;
	Button mOfferButton, mCancelBut, mPrintBut, mSplitBut;
	LinearLayout mHedderLayout, mOtherTaxLayout, mPriceLayout,
	mDiscountLayout, mAmountPaidLayout, mNetAmountLayout,  mEmpLayout,
	mCurrentCreditLayout, mTotalCreditLayout, mAmountRecivedLayout,
	mButtonLayout,mFromLayout, mToLayout,mDiscountradioLayout, mVatLayout, mItemHedderLayout;
	View line;
	RadioButton  per_radio, rupee_radio;
	/**
	 * Sizes every view as a share of the display's pixel size, so every field used below must
	 * already be bound; any still null throws a NullPointerException. Integer math truncates: at
	 * width 720, 8/100 gives 57, not 57.6.
	 */
	public void screenArrangement() {
		DisplayMetrics displaysize = new DisplayMetrics();
		// The metrics reflect the orientation at call time. The values are computed once here, so
		// a later rotation does not resize anything until this runs again.
		getWindowManager().getDefaultDisplay().getMetrics(displaysize);
		height = displaysize.heightPixels;
		width = displaysize.widthPixels;	
		widthfordrop =width;
		heightfordrop =height;
		LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		HedderParams.width = width;
		HedderParams.height = 0;
		mHedderLayout.setLayoutParams(HedderParams);
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lineParams.width = width;
		// A hairline divider. At height 1920 this is 4.8, which the cast truncates to 4 px.
		lineParams.height =  (int) (height * 0.25 / 100);
		lineParams.topMargin = height * 2 / 100;
		line.setLayoutParams(lineParams);
		LinearLayout.LayoutParams lineParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lineParams1.width = width;
		lineParams1.height = height *4 / 100;
		lineParams1.gravity = Gravity.CENTER_VERTICAL;
		// The bottom margin scales with width, not height.
		lineParams1.bottomMargin = width * 1 / 100;
		mOfferHedderText.setLayoutParams(lineParams1);
 
			LinearLayout.LayoutParams buttonParams= new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			buttonParams.width = width * 8 / 100;
			buttonParams.height =width * 8 / 100;
			buttonParams.leftMargin = width * 5 / 100;
			buttonParams.topMargin = width * 3 / 100;
			gosearch.setLayoutParams(buttonParams);
 
		LinearLayout.LayoutParams AreaTextParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// One params object is shared by the three rows, so all of them keep the same 12% height.
		AreaTextParams1.height = height * 12 / 100;
		mFromLayout.setLayoutParams(AreaTextParams1);
		mEmpLayout.setLayoutParams(AreaTextParams1);
		mToLayout.setLayoutParams(AreaTextParams1);
		LinearLayout.LayoutParams AreaTextParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		AreaTextParams.width = width * 25 / 100;
		AreaTextParams.height = height * 8 / 100;
		AreaTextParams.topMargin = width * 2 / 100;
		mEmployeeIDText.setLayoutParams(AreaTextParams);
		mToRouteText.setLayoutParams(AreaTextParams);
		mFromRouteText.setLayoutParams(AreaTextParams);

		LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		AreaEditParams.width = width * 50 / 100;
		AreaEditParams.height = height * 8 / 100;
		AreaEditParams.leftMargin = width * 2 / 100;
		AreaEditParams.topMargin = width * 2 / 100;
		// to_route, toemp_id and from_route share one params object. A change to it applies to all
		// three fields.
		to_route.setLayoutParams(AreaEditParams);;
		toemp_id.setLayoutParams(AreaEditParams);
		from_route.setLayoutParams(AreaEditParams);
		// The dropdown is wider than its 50% field so longer route entries fit. At width 720 the
		// field is 360 px and the list is 648 px.
		from_route.setDropDownWidth(width * 90/100);
		to_route.setDropDownWidth(width * 90/100);

				LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// A LinearLayout still counts the margins of a zero-size child, so each hidden
				// layout here keeps this 2% top gap.
				ShopAddressLayoutParams.topMargin = height * 2 / 100;
				// Zero width and height hide each layout below while keeping it in the hierarchy.
				// The same params object is shared by all of them, so changing a field on it
				// changes every one.
				ShopAddressLayoutParams.height = 0;
				ShopAddressLayoutParams.width = 0;
				ShopAddressLayoutParams.gravity = Gravity.CENTER;
		mVatLayout.setLayoutParams(ShopAddressLayoutParams);
		
		mItemHedderLayout.setLayoutParams(ShopAddressLayoutParams);
		mOtherTaxLayout
		.setLayoutParams(ShopAddressLayoutParams);
		mPriceLayout.setLayoutParams(ShopAddressLayoutParams);
		mDiscountLayout.setLayoutParams(ShopAddressLayoutParams);
		mDiscountradioLayout.setLayoutParams(ShopAddressLayoutParams);
		mAmountPaidLayout.setLayoutParams(ShopAddressLayoutParams);
		mNetAmountLayout.setLayoutParams(ShopAddressLayoutParams);
		mCurrentCreditLayout.setLayoutParams(ShopAddressLayoutParams);
		mTotalCreditLayout.setLayoutParams(ShopAddressLayoutParams);

		LinearLayout.LayoutParams ShopAddressLayoutParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams1.topMargin = height * 1 / 100;
		ShopAddressLayoutParams1.gravity = Gravity.CENTER;
		// This replaces the zero-size params given to mItemHedderLayout above; the last
		// setLayoutParams call wins. Reordering these would hide the item header.
		mItemHedderLayout.setLayoutParams(ShopAddressLayoutParams1);

		LinearLayout.LayoutParams ShopAddressLayoutParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams2.bottomMargin = height * 1 / 100;
		ShopAddressLayoutParams2.topMargin = height * 1 / 100;
		ShopAddressLayoutParams2.gravity = Gravity.CENTER;
		ShopAddressLayoutParams2.height = 0;
		ShopAddressLayoutParams2.width = 0;
		mAmountRecivedLayout.setLayoutParams(ShopAddressLayoutParams2);

				LinearLayout.LayoutParams ShopNametParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				ShopNametParams.width = width * 40 / 100;
				ShopNametParams.height =  LinearLayout.LayoutParams.WRAP_CONTENT;
				ShopNametParams.gravity = Gravity.CENTER_VERTICAL;

				LinearLayout.LayoutParams ShopAddresstParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				ShopAddresstParams.width = width * 50/100;
				ShopAddresstParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				ShopAddresstParams.leftMargin = width * 4 / 100;
				ShopAddresstParams.gravity = Gravity.CENTER_VERTICAL;

				LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				ItemSnoParams.width = width * 8 / 100;
				ItemSnoParams.height =  height * 6/100;
				ItemSnoParams.gravity = Gravity.CENTER;
				mItemSnoText.setLayoutParams(ItemSnoParams);

				LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				ItemNameParams.width = width * 50 / 100;
				ItemNameParams.height = height * 6/100;
				ItemNameParams.gravity = Gravity.CENTER;
				ItemNameParams.leftMargin = 3;
				mItemNameText.setLayoutParams(ItemNameParams);

				LinearLayout.LayoutParams ItemNameParams1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				ItemNameParams1.width = width * 55 / 100;
				ItemNameParams1.height = height * 6/100;;
				ItemNameParams1.gravity = Gravity.CENTER;
				ItemNameParams1.leftMargin = 3;

				LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				ItemquantityParams.width = width * 17 / 100;
				ItemquantityParams.height = height * 6/100;
				ItemquantityParams.leftMargin = 3;
				ItemquantityParams.gravity = Gravity.CENTER;
				mItemQuantityText.setLayoutParams(ItemquantityParams);

				LinearLayout.LayoutParams ItemConParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				ItemConParams.width = width * 10 / 100;
				ItemConParams.height = height * 5/100 ;
				ItemConParams.leftMargin = 3;
				ItemConParams.gravity = Gravity.CENTER;
				mItemConversionText.setLayoutParams(ItemConParams);

				LinearLayout.LayoutParams ItemConParams1= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				ItemConParams1.width = width * 24 / 100;
				ItemConParams1.height = height * 6/100;;
				ItemConParams1.leftMargin = 3;
				ItemConParams1.gravity = Gravity.CENTER;

				LinearLayout.LayoutParams ItemPriceParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				// The price column header is hidden by zero size. Its 3 px left margin still
				// applies.
				ItemPriceParams.width = 0;
				ItemPriceParams.height = 0 ;
				ItemPriceParams.gravity = Gravity.CENTER;
				ItemPriceParams.leftMargin = 3;
				mItemPriceText.setLayoutParams(ItemPriceParams);

				LinearLayout.LayoutParams TextParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Every label in this group collapses together; they all share this one object.
				TextParams.width = 0;
				TextParams.height =0;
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
				
				LinearLayout.LayoutParams radioTextParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Both discount-mode radios are hidden the same way.
				radioTextParams.width = 0;
				radioTextParams.height =0;
				radioTextParams.gravity = Gravity.CENTER_VERTICAL;
				per_radio.setLayoutParams(radioTextParams);
				rupee_radio.setLayoutParams(radioTextParams);

				LinearLayout.LayoutParams EditParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				EditParams.width = 0;
				EditParams.height =0;
				EditParams.gravity = Gravity.CENTER_VERTICAL;
				mVatEdit.setLayoutParams(EditParams);
				mOtherTaxEdit.setLayoutParams(EditParams);
				mPriceEdit.setLayoutParams(EditParams);
				mDiscountEdit.setLayoutParams(EditParams);
				mDiscountinvEdit.setLayoutParams(EditParams);
				// The view also gets zero-size params, so it takes no space whether visible or
				// not.
				mDiscountinvEdit.setVisibility(View.INVISIBLE);
				mAmountPaidEdit.setLayoutParams(EditParams);
				mNetAmountEdit.setLayoutParams(EditParams);
				mCurrentCreditEdit.setLayoutParams(EditParams);
				mTotalCreditEdit.setLayoutParams(EditParams);
				mAmountRecivedEdit.setLayoutParams(EditParams);

				LinearLayout.LayoutParams ButtonLayout = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				ButtonLayout.height = height * 6 / 100;
				ButtonLayout.gravity = Gravity.CENTER;
				ButtonLayout.topMargin = height * 6 / 100;
				mButtonLayout.setLayoutParams(ButtonLayout);

				LinearLayout.LayoutParams ButtonParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				ButtonParams.height = height * 6 / 100;
				// Cancel and print each take a third of the width, e.g. 240 px at width 720.
				ButtonParams.width = width / 3;
				ButtonParams.topMargin = height * 10 / 100;
				ButtonParams.bottomMargin = height * 5 / 100;
				// setMargins sets all four margins, so this leaves top and bottom at 0 and left at
				// 3 px. The topMargin and bottomMargin values above have no effect.
				ButtonParams.setMargins(3, 0, 0, 0);
				mCancelBut.setLayoutParams(ButtonParams);
				mPrintBut.setLayoutParams(ButtonParams);

				LinearLayout.LayoutParams ButtonParams2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				ButtonParams2.height = 0;
				ButtonParams2.width = 0;
				ButtonParams2.topMargin = height * 10 / 100;
				ButtonParams2.bottomMargin = height * 5 / 100;
				// As with the buttons above, this resets top and bottom margins to 0.
				ButtonParams2.setMargins(3, 0, 0, 0);
				mSplitBut.setLayoutParams(ButtonParams2);

				LinearLayout.LayoutParams ButtonParams1= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				ButtonParams1.height  =0;
				ButtonParams1.width = 0;
				// The button is zero-size, but this margin still takes up 82% of the width in a
				// LinearLayout parent.
				ButtonParams1.leftMargin = width * 82/100;
				mOfferButton.setLayoutParams(ButtonParams1);
				
				// text size by screen width in pixels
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


				} else if (width > 260 && width < 500) {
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

				}
				// These run last, after every header and field above has its params and text size.
				addRow();
				newrow();
	}
}
