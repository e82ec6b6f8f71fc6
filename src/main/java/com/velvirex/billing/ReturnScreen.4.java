package com.velvirex.billing;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Return screen. Lays out the screen: sizes and positions the views and sets
 * their text sizes by screen width.
 */
public class ReturnScreen extends Add {
	EditText mAmountRecivedEdit, mDiscountEdit, mAmountPaidEdit,mDiscountinvEdit;
	LinearLayout mReasonLayout,mAmountRecivedLayout, mDiscountLayout,mDiscountradioLayout,mAmountPaidLayout, mNetAmountLayout, mCurrentCreditLayout, mTotalCreditLayout,
			mButtonLayout, mHedderLayout, mAreaLayout, mRouteLayout, mShopAddressLayout,
	 mVatLayout,mOtherTaxLayout,mPriceLayout;
	TextView mVatEdit, mOtherTaxEdit, mPriceEdit,mTotalCreditText,
			mTotalCreditEdit, mCurrentCreditText, mCurrentCreditEdit,mNetAmountText,
			mNetAmountEdit, mShopAddressEdit, mVatText, mOtherTaxText, mPriceText, mDiscountText, mAmountPaidText;
	InstantAutoComplete mShopNameEdit, mRouteEdit;
	AutoCompleteTextView mAreaEdit;
	Spinner mReasonEdit;
	RadioButton per_radio, rupee_radio;
	TextView mAreaText, mRouteText,mReasonText,mAmountRecivedText;
	EditText mReasonDesc;
	TextView mItemSnoText, mItemNameText, mItemlotnoText, mItemQuantityText, mItemConversionText,
			mItemPriceText;
	LinearLayout mItemHedderLayout;
	Button mSplitBut, mCancelBut, mPrintBut;
	/**
	 * These hold the pixel size from the last screenArrangement call. widthfordrop copies the
	 * width.
	 */
	int height, width, widthfordrop;
 /* This part of the program shows how the screen is aligned - sizes of all the views 
    and their text sizes are set in proportion to the screen size.*/

	public void screenArrangement() {
		// All sizes below are whole pixels of the display, taken once per call. They only follow a
		// new screen size if this method runs again.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;
		widthfordrop = width;
		/**
		 * HedderLayout(Linear)
		 */
		LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The header gets full width but zero height, so it takes no vertical space whatever its
		// children hold.
		HedderParams.width = width;
		HedderParams.height = 0;
		mHedderLayout.setLayoutParams(HedderParams);

		/**
		 * AreaLayouts(Linear)
		 */
		LinearLayout.LayoutParams AreaLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// This params object is shared by the reason, area and route rows, so editing it for one
		// row changes all three.
		AreaLayoutParams.topMargin = (height * 1 / 100);
		AreaLayoutParams.gravity = Gravity.CENTER;
		mReasonLayout.setLayoutParams(AreaLayoutParams);
		mAreaLayout.setLayoutParams(AreaLayoutParams);
		mRouteLayout.setLayoutParams(AreaLayoutParams);
	
		/**
		 * AreaLayout Text
		 */
		LinearLayout.LayoutParams AreaTextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Labels take 20% of the width, truncated by integer division. At 720 px wide that is 144
		// px.
		AreaTextParams.width = width * 20 / 100;
		AreaTextParams.height = LayoutParams.WRAP_CONTENT;
		AreaTextParams.gravity = Gravity.CENTER_VERTICAL;
		mAreaText.setLayoutParams(AreaTextParams);
		mRouteText.setLayoutParams(AreaTextParams);
		mReasonText.setLayoutParams(AreaTextParams);

		/**
		 * Reason description
		 */	
		LinearLayout.LayoutParams reasonParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The reason description takes 95% of the width, 684 px at 720 px wide.
		reasonParams.width = width * 95 / 100;
		reasonParams.height = LayoutParams.WRAP_CONTENT;
		reasonParams.gravity = Gravity.CENTER;
		mReasonDesc.setLayoutParams(reasonParams);
		/**
		 * AreaLayout Edit
		 */
		LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The edit fields take 65%, 468 px at 720 px wide. Together with the 20% label that is 85%
		// of the row.
		AreaEditParams.width = width * 65 / 100;
		AreaEditParams.height = LayoutParams.WRAP_CONTENT;
		AreaEditParams.gravity = Gravity.CENTER_VERTICAL;
		mAreaEdit.setLayoutParams(AreaEditParams);
		mRouteEdit.setLayoutParams(AreaEditParams);
		// The route dropdown is wider than its field, 90% against 65%, so the suggestions are not
		// cut to the field's width.
		mRouteEdit.setDropDownWidth(width * 90 / 100);
		mReasonEdit.setLayoutParams(AreaEditParams);

		/**
		 * ShopLayout
		 */
		LinearLayout.LayoutParams ShopLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopLayoutParams.topMargin = (height * 1 / 100);
		ShopLayoutParams.gravity = Gravity.CENTER;
		mShopAddressLayout.setLayoutParams(ShopLayoutParams);
		/**
		 * Prices Layout
		 */
		LinearLayout.LayoutParams pricesLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pricesLayoutParams.topMargin = (height * 1 / 100);
		pricesLayoutParams.gravity = Gravity.CENTER;
		mItemHedderLayout.setLayoutParams(pricesLayoutParams);
		mPriceLayout.setLayoutParams(pricesLayoutParams);
		/**
		 * Totals layouts
		 */
		LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// One params object is shared by all seven totals rows, so any later change to it, such as
		// a different margin, reaches every one of them. Each row is 7% of the screen height,
		// truncated; at 1280 px high that is 89 px, with a 12 px top margin.
		ShopAddressLayoutParams.topMargin = (height * 1 / 100);
		ShopAddressLayoutParams.gravity = Gravity.CENTER;
		ShopAddressLayoutParams.height = (height * 7 / 100);
		mOtherTaxLayout.setLayoutParams(ShopAddressLayoutParams);
		mDiscountLayout.setLayoutParams(ShopAddressLayoutParams);
		mDiscountradioLayout.setLayoutParams(ShopAddressLayoutParams);
		mAmountPaidLayout.setLayoutParams(ShopAddressLayoutParams);
		mNetAmountLayout.setLayoutParams(ShopAddressLayoutParams);
		mCurrentCreditLayout.setLayoutParams(ShopAddressLayoutParams);
		mTotalCreditLayout.setLayoutParams(ShopAddressLayoutParams);
		// Of the totals rows, only discount, the discount radios and net amount are shown. The
		// others take no space.
		mOtherTaxLayout.setVisibility(View.GONE);
		mDiscountLayout.setVisibility(View.VISIBLE);
		mDiscountradioLayout.setVisibility(View.VISIBLE);
		mAmountPaidLayout.setVisibility(View.GONE);
		mNetAmountLayout.setVisibility(View.VISIBLE);
		mCurrentCreditLayout.setVisibility(View.GONE);
		mTotalCreditLayout.setVisibility(View.GONE);

		LinearLayout.LayoutParams ShopAddressLayoutParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams1.topMargin = (height * 2 / 100);
		ShopAddressLayoutParams1.gravity = Gravity.CENTER;
		// This row is given zero height, but its 2% top margin still takes space. On a 1280 px
		// screen that is 25 px of blank gap.
		ShopAddressLayoutParams1.height = (height * 0 / 100);
		mVatLayout.setLayoutParams(ShopAddressLayoutParams1);
		// INVISIBLE keeps the row in the layout, so its margin still counts. GONE would remove the
		// margin as well.
		mVatLayout.setVisibility(View.INVISIBLE);
		LinearLayout.LayoutParams ShopAddressLayoutParams2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams2.bottomMargin = (height * 1 / 100);
		ShopAddressLayoutParams2.topMargin = (height * 1 / 100);
		ShopAddressLayoutParams2.gravity = Gravity.CENTER;
		// Same as the VAT row: zero height, but the 1% top and bottom margins still take space.
		ShopAddressLayoutParams2.height = (height * 0 / 100);
		mAmountRecivedLayout.setLayoutParams(ShopAddressLayoutParams2);
		mAmountRecivedLayout.setVisibility(View.INVISIBLE);

		/**
		 * ShopEditLayout
		 */

		LinearLayout.LayoutParams ShopNametParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopNametParams.width = width * 40 / 100;
		ShopNametParams.height = LayoutParams.WRAP_CONTENT;
		ShopNametParams.gravity = Gravity.CENTER_VERTICAL;
		mShopNameEdit.setLayoutParams(ShopNametParams);
		// The shop name field is 40% wide, but its dropdown list is 90% wide.
		mShopNameEdit.setDropDownWidth(width * 90 / 100);
		/**
		 * ShopAddressLayout
		 */
		LinearLayout.LayoutParams ShopAddresstParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddresstParams.width = width * 50 / 100;
		ShopAddresstParams.height = LayoutParams.WRAP_CONTENT;
		// The address box is 50% wide with a 4% left margin, which makes 54% of the row next to
		// the 40% shop name.
		ShopAddresstParams.leftMargin = width * 4 / 100;
		ShopAddresstParams.gravity = Gravity.CENTER_VERTICAL;
		mShopAddressEdit.setLayoutParams(ShopAddresstParams);

	
		/**
		 * ItemSno
		 */

		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The item header columns all have the same height, 6% of the screen, so their text lines
		// up. Widths are 8, 35, 10, 12, 12 and 30 percent.
		ItemSnoParams.width = width * 8 / 100;
		ItemSnoParams.height = height * 6 / 100;
		ItemSnoParams.gravity = Gravity.CENTER;
		mItemSnoText.setLayoutParams(ItemSnoParams);

		/**
		 * ItemName
		 */

		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = width * 35 / 100;
		ItemNameParams.height = height * 6 / 100;
		ItemNameParams.gravity = Gravity.CENTER;
		// The 3 px gap is raw pixels, not a percentage, so it does not grow with the screen.
		ItemNameParams.leftMargin = 3;
		mItemNameText.setLayoutParams(ItemNameParams);

		/**
		 * ItemLotno
		 */

		LinearLayout.LayoutParams ItemLotnoParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemLotnoParams.width = width * 10 / 100;
		ItemLotnoParams.height = height * 6 / 100;
		ItemLotnoParams.gravity = Gravity.CENTER;
		ItemLotnoParams.leftMargin = 3;
		mItemlotnoText.setLayoutParams(ItemLotnoParams);
		/**
		 * ItemQuantity
		 */

		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width = width * 12 / 100;
		ItemquantityParams.height = height * 6 / 100;
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mItemQuantityText.setLayoutParams(ItemquantityParams);

		/**
		 * ItemConversion
		 */

		LinearLayout.LayoutParams ItemConParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemConParams.width = width * 12 / 100;
		ItemConParams.height = height * 6 / 100;
		ItemConParams.leftMargin = 3;
		ItemConParams.gravity = Gravity.CENTER;
		mItemConversionText.setLayoutParams(ItemConParams);

		/**
		 * ItemPrice
		 */
		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = width * 30 / 100;
		ItemPriceParams.height = height * 6 / 100;
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mItemPriceText.setLayoutParams(ItemPriceParams);
		/**
		 * TotalLayout Text
		 */
		LinearLayout.LayoutParams TextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// One params object for every totals label, at 35% wide and 6% high, shared across the
		// rows.
		TextParams.width = width * 35 / 100;
		TextParams.height = height * 6 / 100;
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
	
		/**
		 * TotalLayout Radio Text
		 */
		LinearLayout.LayoutParams radioTextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The two radio buttons each take 17% and share one params object. Their 7% height matches
		// the totals row height.
		radioTextParams.width = width * 17 / 100;
		radioTextParams.height = height * 7 / 100;
		radioTextParams.gravity = Gravity.CENTER_VERTICAL;
		per_radio.setLayoutParams(radioTextParams);
		rupee_radio.setLayoutParams(radioTextParams);

		/**
		 * TotalLayout Edit
		 */
		LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The edit fields are 50% wide, so a 35% label and a 50% edit fill 85% of a totals row.
		EditParams.width = width * 50 / 100;
		EditParams.height = height * 6 / 100;
		EditParams.gravity = Gravity.CENTER_VERTICAL;
		mVatEdit.setLayoutParams(EditParams);
		mOtherTaxEdit.setLayoutParams(EditParams);
		mPriceEdit.setLayoutParams(EditParams);
		mDiscountEdit.setLayoutParams(EditParams);
		mDiscountinvEdit.setLayoutParams(EditParams);
		// This field gets the same size as the discount edit. INVISIBLE keeps its space in its
		// row.
		mDiscountinvEdit.setVisibility(View.INVISIBLE);
		mAmountPaidEdit.setLayoutParams(EditParams);
		mNetAmountEdit.setLayoutParams(EditParams);
		mCurrentCreditEdit.setLayoutParams(EditParams);
		mTotalCreditEdit.setLayoutParams(EditParams);
		mAmountRecivedEdit.setLayoutParams(EditParams);

		

		/**
		 * ButtonLayout
		 */
		LinearLayout.LayoutParams ButtonLayout = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The button bar height matches the buttons, 6% of the height. It has a 3 px margin on the
		// top, right and bottom.
		ButtonLayout.height = (height * 6 / 100);
		ButtonLayout.setMargins(0, 3, 3, 3);
		ButtonLayout.gravity = Gravity.CENTER;
		mButtonLayout.setLayoutParams(ButtonLayout);
		/**
		 * Button
		 */
		LinearLayout.LayoutParams ButtonParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ButtonParams.height = (height * 6 / 100);
		// Each button is a third of the width, truncated; at 720 px that is 240 px. Each also has
		// a 3 px left margin.
		ButtonParams.width = (width / 3);
		ButtonParams.setMargins(3, 0, 0, 0);
		mSplitBut.setLayoutParams(ButtonParams);
		mCancelBut.setLayoutParams(ButtonParams);
		mPrintBut.setLayoutParams(ButtonParams);
		

		/**
		 * TextSize
		 */

		if (width >= 600) {
			// Text sizes in sp go by pixel width. 600 and up gets 16, 502 to 599 gets 15, 261 to
			// 499 gets 14, and 260 or less gets 13. The item lot number text is not in any of
			// these lists.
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
		// This runs last, after every view above has its params and text size.
		addRow();

	}


	
}
