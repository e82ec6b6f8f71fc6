package com.velvirex.billing;
import android.graphics.drawable.AnimationDrawable;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.brivofen.wifin.BillEASY.R;

/**
 * Return screen built on Add; every view field below stays null until intVariable binds it.
 */
public class ReturnScreen extends Add {

LinearLayout mHedderLayout;

LinearLayout mAreaLayout;

LinearLayout mReasonLayout;

LinearLayout mRouteLayout;

LinearLayout mShopAddressLayout;

LinearLayout mItemHedderLayout;

LinearLayout mDynamicItemLayout;

LinearLayout mVatLayout;

LinearLayout mOtherTaxLayout;

LinearLayout mPriceLayout;

LinearLayout mDiscountLayout;

LinearLayout mDiscountradioLayout;

LinearLayout mAmountPaidLayout;

LinearLayout mNetAmountLayout;

LinearLayout mCurrentCreditLayout;

LinearLayout mTotalCreditLayout;

LinearLayout mAmountRecivedLayout;

ImageView menuhomeimage;

LinearLayout mButtonLayout;

Button mSplitBut;

Button mCancelBut;

Button mPrintBut;

TextView mHedderText;

TextView mAreaText;

TextView mReasonText;

TextView mRouteText;

TextView mItemSnoText;

TextView mItemNameText;

TextView mItemlotnoText;

TextView mItemQuantityText;

TextView mItemPriceText;

TextView mItemConversionText;

TextView mVatText;

TextView mOtherTaxText;

TextView mPriceText;

TextView mDiscountText;

TextView mAmountPaidText;

TextView mNetAmountText;

TextView mCurrentCreditText;

TextView mTotalCreditText;

TextView mAmountRecivedText;


/*Edit */
AutoCompleteTextView mAreaEdit;

InstantAutoComplete mRouteEdit;

Spinner mReasonEdit;

InstantAutoComplete mShopNameEdit;

/**
 * Several fields named Edit are declared as TextView, so only TextView methods are available on
 * them without a further cast.
 */
TextView mShopAddressEdit;

TextView mVatEdit;

TextView mOtherTaxEdit;

TextView mPriceEdit;

EditText mDiscountEdit;

EditText mDiscountinvEdit;

EditText mAmountPaidEdit;

TextView mNetAmountEdit;

TextView mCurrentCreditEdit;

TextView mTotalCreditEdit;

EditText mAmountRecivedEdit;

EditText mReasonDesc;

TextView mheadcontent;


ImageView ime_perloader;
AnimationDrawable circleAnimation;

RadioGroup dis_type;
RadioButton per_radio,rupee_radio;


// Binds the view fields to their layout widgets and sets up the preloader animation.
public void intVariable (){

	mHedderLayout=(LinearLayout)findViewById(R.id.r_hedder_layout);
	mAreaLayout=(LinearLayout)findViewById(R.id.r_area_layout);
	mReasonLayout=(LinearLayout)findViewById(R.id.r_reason_layout);
	
	mRouteLayout=(LinearLayout)findViewById(R.id.r_route_layout);
	mShopAddressLayout=(LinearLayout)findViewById(R.id.r_shop_address_layout);
	mItemHedderLayout=(LinearLayout)findViewById(R.id.r_items_hedder_layout);
	mDynamicItemLayout=(LinearLayout)findViewById(R.id.r_dynamic_items_layout);
	mVatLayout=(LinearLayout)findViewById(R.id.r_vat_layout);
	mOtherTaxLayout=(LinearLayout)findViewById(R.id.r_other_tax_layout);
	mPriceLayout=(LinearLayout)findViewById(R.id.r_price_layout);
	mDiscountLayout=(LinearLayout)findViewById(R.id.r_discount_layout);
	mDiscountradioLayout=(LinearLayout)findViewById(R.id.r_discount_radiolayout);
	mAmountPaidLayout=(LinearLayout)findViewById(R.id.r_amount_paid_layout);
	mNetAmountLayout=(LinearLayout)findViewById(R.id.r_net_amount_layout);
	mCurrentCreditLayout=(LinearLayout)findViewById(R.id.r_current_credit_layout);
	mTotalCreditLayout=(LinearLayout)findViewById(R.id.r_total_credit_layout);
	mAmountRecivedLayout=(LinearLayout)findViewById(R.id.r_amount_recived_layout);
	
	menuhomeimage=(ImageView)findViewById(R.id.findbillsaleshophome);
	mButtonLayout=(LinearLayout)findViewById(R.id.r_button_layout_mak);
	mSplitBut=(Button)findViewById(R.id.r_split_but_mak);
	mCancelBut=(Button)findViewById(R.id.r_cancel_but_mak);
	mPrintBut=(Button)findViewById(R.id.r_print_but_mak);
	
	mHedderText=(TextView)findViewById(R.id.r_hedder_text);
	mAreaText=(TextView)findViewById(R.id.r_area_text);
	mReasonText=(TextView)findViewById(R.id.r_reason_text);
	mRouteText=(TextView)findViewById(R.id.r_route_text);

	mItemSnoText=(TextView)findViewById(R.id.r_item_sno_text);
	mItemNameText=(TextView)findViewById(R.id.r_item_name_text);
	mItemlotnoText=(TextView)findViewById(R.id.r_item_lotno_text);
	mItemQuantityText=(TextView)findViewById(R.id.r_item_quantity_text);
	mItemPriceText=(TextView)findViewById(R.id.r_item_price_text);
	
	mVatText=(TextView)findViewById(R.id.r_vat_text);
	mOtherTaxText=(TextView)findViewById(R.id.r_other_tax_text);
	mPriceText=(TextView)findViewById(R.id.r_price_text);
	mDiscountText=(TextView)findViewById(R.id.r_discount_text);
	mAmountPaidText=(TextView)findViewById(R.id.r_amount_paid_text);
	mNetAmountText=(TextView)findViewById(R.id.r_net_amount_text);
	mCurrentCreditText=(TextView)findViewById(R.id.r_current_credit_text);
	mTotalCreditText=(TextView)findViewById(R.id.r_total_credit_text);
	mAmountRecivedText=(TextView)findViewById(R.id.r_amount_recived_text);
	
	mItemConversionText=(TextView)findViewById(R.id.r_item_conversion_text);
	

	// Each cast must match the widget type declared in the layout; a mismatch fails at runtime
	// with ClassCastException, not at compile time. The route and shop name views must be
	// InstantAutoComplete in the layout.
	mAreaEdit=(AutoCompleteTextView)findViewById(R.id.r_area_edit);
	mRouteEdit=(InstantAutoComplete)findViewById(R.id.r_route_edit);
	mReasonEdit=(Spinner)findViewById(R.id.r_reason_edit);
	mShopNameEdit=(InstantAutoComplete)findViewById(R.id.r_shop_name_edit);
	mShopAddressEdit=(TextView)findViewById(R.id.r_shop_address_edit);
	mVatEdit=(TextView)findViewById(R.id.r_vat_edit);
	
	mOtherTaxEdit=(TextView)findViewById(R.id.r_other_tax_edit);
	mPriceEdit=(TextView)findViewById(R.id.r_price_edit);
	mDiscountEdit=(EditText) findViewById(R.id.r_discount_edit);
	mDiscountinvEdit=(EditText) findViewById(R.id.r_invis_discount_edit);
	
	mReasonDesc=(EditText)findViewById(R.id.r_reasondesc_text);
	
	mheadcontent=(TextView)findViewById(R.id.header_name);
	
	mAmountPaidEdit=(EditText)findViewById(R.id.r_amount_paid_edit);
	mNetAmountEdit=(TextView)findViewById(R.id.r_net_amount_edit);
	mCurrentCreditEdit=(TextView)findViewById(R.id.r_current_credit_edit);
	mTotalCreditEdit=(TextView)findViewById(R.id.r_total_credit_edit);
	mAmountRecivedEdit=(EditText)findViewById(R.id.r_amount_recived_edit);
	
	ime_perloader=(ImageView)findViewById(R.id.sale_imageView_preLoader);
	
	// ime_perloader is dereferenced here, so intVariable must run after the content view holding
	// sale_imageView_preLoader is set; otherwise findViewById returns null and this line throws
	// NullPointerException.
	ime_perloader.setBackgroundResource(R.drawable.preloader);
 // The cast holds only while R.drawable.preloader is an animation drawable; any other drawable
 // type throws ClassCastException here. It must follow setBackgroundResource, because
 // getBackground returns the drawable that call just set.
 circleAnimation = (AnimationDrawable) ime_perloader.getBackground();

 // Registers the image view as the drawable's callback so each frame change invalidates and
 // redraws it. The animation is not started here; circleAnimation is kept for that.
 circleAnimation.setCallback(ime_perloader);
	dis_type=(RadioGroup) findViewById(R.id.r_radiodis);
	per_radio=(RadioButton) findViewById(R.id.r_radio_percentage);
	rupee_radio=(RadioButton) findViewById(R.id.r_radio_rs);
}

}
