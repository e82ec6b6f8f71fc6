package com.velvirex.billing;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.Locale;

public class IGSTSale extends Add {

	/**
	 * These views are static, so they hold the views of the most recently initialised instance and
	 * are shared by every instance.
	 */
	public static TextView mIGSTTaxEdit,mOtherTaxEdit,mTotalCreditEdit,mVatEdit;
	static TextView mNetAmountEdit;

	TextView mAreaText,mRouteText,mShopAddressEdit,mPriceEdit,mCurrentCreditEdit,mHedderText;
	TextView mItemSnoText,mItemNameText,mItemQuantityText,mItemPriceText,mOfferSNoText,mOfferNameText;
	TextView mOfferQuantityText,mOfferConversionText,mVatText, mOfferHedderText;
	TextView mOtherTaxText,mIGSTTaxText,mPriceText,mDiscountText,mNetAmountText,mAmountPaidText;
	TextView mCurrentCreditText,mTotalCreditText,mAmountRecivedText,mItemConversionText;
	TextView mChildSalesOfficer,mPaymentTextview;

	EditText mDiscountEdit,mAmountRecivedEdit,mAmountPaidEdit,mChildSalesOfficeredit;
	EditText mDynamicQuantityText,mDiscountinvEdit;

	Button mCancelBut,mPrintBut,mSplitBut,mOfferButton;

	InstantAutoComplete mShopNameEdit,mAreaEdit,mRouteEdit,mDynamicItemNameText;

	LinearLayout mHedderLayout,mAreaLayout,mRouteLayout,mChildSalesOfficerLayout,mShopAddressLayout;

    RadioGroup dis_type ;
    RadioButton per_radio,rupee_radio;

  LinearLayout mVatLayout,mOtherTaxLayout,mOfferHedderLayout;

	LinearLayout mNetAmountLayout,mCurrentCreditLayout,mAmountRecivedLayout,mAmountPaidLayout;
	LinearLayout mTotalCreditLayout;
    LinearLayout  mPaymentLayout;
	LinearLayout mIGSTTaxLayout;
	LinearLayout mButtonLayout,mItemHedderLayout,mDynamicItemLayout,mDynamicOfferItemLayout;
	LinearLayout mPriceLayout,mDiscountLayout,mDiscountradioLayout;

    Spinner mPaymentSpinner;

    ImageView menuhomeimage;
    ImageView ime_perloader;
    AnimationDrawable circleAnimation;
    View line;
    ToggleButton voiceEnable;

     int mItemNameID = 500 ;
     /**
      * This must stay equal to the case 100 label in onActivityResult, because both are literals.
      */
     private int REQ_CODE_SPEECH_INPUT = 100;
     ArrayList mRefferecnceItem = new ArrayList<>();
     protected boolean isQrcode = false;

	 private void promptSpeechInput(String msg) {
		Intent intent = new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		// The recognizer language follows the device locale.
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT,msg);
		intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
		
		try {
			// When the device has no speech recognizer, this shows a toast instead of crashing.
			startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
		} catch (ActivityNotFoundException a) {
			Toast.makeText(getApplicationContext(),
					"Your device is not supporting voice detection",
					Toast.LENGTH_SHORT).show();
		}
	}
	 int mItemPos ;

	/*------speech results: 100 fills the item name, 101 fills the quantity------*/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Calling super first lets Add handle its own request codes as well.
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 100:
			if (resultCode == RESULT_OK && null != data) {
				ArrayList<String> result = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);


                    // A spoken phrase matches when some reference item contains it, ignoring case.
                    // The break leaves only the inner loop, so a later alternative that also
                    // matches overwrites the name.
                    for (int i = 0; i < result.size(); i++) {
						for (int j = 0; j < mRefferecnceItem.size(); j++) {
							if (mRefferecnceItem.get(j)
									.toString()
									.toLowerCase()
									.contains(
											result.get(i).toString()
													.toLowerCase())) {

										// The name field is looked up by mItemNameID, which starts
										// at 500. It must point at an existing
										// InstantAutoComplete, or the cast or setText fails.
										mDynamicItemNameText = (InstantAutoComplete) findViewById(mItemNameID);

										mDynamicItemNameText.setText(result.get(i).toString());

										// set the cursor to end of the edit
										// text
										mDynamicItemNameText.setSelection(
												mDynamicItemNameText.length());

										break;
									}

								}
							}
					}
			break;

		case 101:
			if (resultCode == RESULT_OK && null != data) {
				ArrayList<String> result = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				for (int i = 0; i < result.size(); i++) {
					// Only plain decimals pass: "12" and "2.5" match, while "2.", ".5" and "-1" do
					// not. Every matching alternative is written in turn, so the last match stays
					// in the field.
					if (result.get(i)
							.matches("\\d+(?:\\.\\d+)?")) {
						System.out
								.println("lkjsafdlkajfla111"
										+ result);
						// The quantity field's id is the row position plus 500, so mItemPos 3
						// looks up id 503. A view with that id must exist, or setFocusable is
						// called on null.
						mDynamicQuantityText = (EditText) findViewById(mItemPos + 500);
						mDynamicQuantityText
						.setFocusable(true);
						mDynamicQuantityText
						.setFocusableInTouchMode(true);
						mDynamicQuantityText.setText(result
								.get(i));
						mDynamicQuantityText
								.setSelection(mDynamicQuantityText
										.length());

					}

				}
			}
			break;

		default:
			break;
		}
	}

	/*------shows the preloader and loads the shop details------*/
	public void preloader_ShopDetails() {
		ime_perloader.setVisibility(View.VISIBLE);
		CommonMethods.prtMsg("preloaderStart1");
		// post queues the loader on the UI thread, so the VISIBLE change can draw before the work
		// runs.
		ime_perloader.post(new ShopDetails());

	}




	/*------which is used on preloader start------*/
	public void preloaderStart1() {
		ime_perloader.setVisibility(View.VISIBLE);
		CommonMethods.prtMsg("preloaderStart1");
		// This is queued the same way as in preloader_ShopDetails, so the loader image shows
		// before startpreLoader1 runs.
		ime_perloader.post(new startpreLoader1());

	}

	/*------which is used on preloader Stop------*/
	public void preloaderStop1(){
		// The animation is stopped before the image is hidden, so it does not keep cycling on a
		// gone view.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
		CommonMethods.prtMsg("preloaderStop1");
	}




	/**
	 * This must run after the layout holding these ids is set, since findViewById returns null
	 * before that.
	 */
	public void intVariable(){
		mChildSalesOfficeredit =(EditText)findViewById(R.id.sales_officer_edit);
		mChildSalesOfficer =(TextView)findViewById(R.id.sale_officer_label);
		mChildSalesOfficerLayout =(LinearLayout)findViewById(R.id.salesofficer_layout_mak);
		mHedderLayout=(LinearLayout)findViewById(R.id.hedder_layout);
	 	mAreaLayout=(LinearLayout)findViewById(R.id.area_layout);
	 	mRouteLayout=(LinearLayout)findViewById(R.id.route_layout);
	 	mShopAddressLayout=(LinearLayout)findViewById(R.id.shop_address_layout);

	 	mItemHedderLayout=(LinearLayout)findViewById(R.id.items_hedder_layout);
	 	mDynamicItemLayout=(LinearLayout)findViewById(R.id.dynamic_items_layout);

		mVatLayout=(LinearLayout)findViewById(R.id.vat_layout);
		mOtherTaxLayout=(LinearLayout)findViewById(R.id.other_tax_layout);
		mIGSTTaxLayout=(LinearLayout)findViewById(R.id.igst_tax_layout);

		mPriceLayout=(LinearLayout)findViewById(R.id.price_layout);
		mDiscountLayout=(LinearLayout)findViewById(R.id.discount_layout);
		mDiscountradioLayout=(LinearLayout)findViewById(R.id.discount_radiolayout);
		mAmountPaidLayout=(LinearLayout)findViewById(R.id.amount_paid_layout);
		mNetAmountLayout=(LinearLayout)findViewById(R.id.net_amount_layout);
		mCurrentCreditLayout=(LinearLayout)findViewById(R.id.current_credit_layout);
		mTotalCreditLayout=(LinearLayout)findViewById(R.id.total_credit_layout);
		mAmountRecivedLayout=(LinearLayout)findViewById(R.id.amount_recived_layout);
		mDynamicOfferItemLayout=(LinearLayout)findViewById(R.id.dynamic__offer_items_layout);
		mOfferHedderLayout=(LinearLayout)findViewById(R.id.offer_hedder_layout);

		menuhomeimage=(ImageView)findViewById(R.id.findbillsaleshophome);

      mButtonLayout=(LinearLayout)findViewById(R.id.button_layout_mak);

      mSplitBut =(Button)findViewById(R.id.split_but_mak);
	  mCancelBut =(Button)findViewById(R.id.cancel_but_mak);
		mPrintBut=(Button)findViewById(R.id.print_but_mak);
		mOfferButton=(Button)findViewById(R.id.offer_btn);
		mHedderText=(TextView)findViewById(R.id.hedder_text);
	 	mAreaText=(TextView)findViewById(R.id.area_text);
	 	mRouteText=(TextView)findViewById(R.id.route_text);

		mItemSnoText=(TextView)findViewById(R.id.item_sno_text);
		mItemNameText=(TextView)findViewById(R.id.item_name_text);
		mItemQuantityText=(TextView)findViewById(R.id.item_quantity_text);
		mItemPriceText=(TextView)findViewById(R.id.item_price_text);

		mOfferSNoText=(TextView)findViewById(R.id.offer_sno_text);
		mOfferNameText=(TextView)findViewById(R.id.offer_name_text);
		mOfferQuantityText=(TextView)findViewById(R.id.offer_quantity_text);
		mOfferConversionText=(TextView)findViewById(R.id.offer_conversion_text);
		mOfferHedderText=(TextView)findViewById(R.id.offer_hedder_text);

		mVatText=(TextView)findViewById(R.id.vat_text);
		mOtherTaxText=(TextView)findViewById(R.id.other_tax_text);
		mIGSTTaxText=(TextView)findViewById(R.id.igst_tax_text);
		mPriceText=(TextView)findViewById(R.id.price_text);
		mDiscountText=(TextView)findViewById(R.id.discount_text);
		mNetAmountText=(TextView)findViewById(R.id.net_amount_text);
		mAmountPaidText=(TextView)findViewById(R.id.amount_paid_text);
		mCurrentCreditText=(TextView)findViewById(R.id.current_credit_text);
		mTotalCreditText=(TextView)findViewById(R.id.total_credit_text);
		mAmountRecivedText=(TextView)findViewById(R.id.amount_recived_text);
		mItemConversionText=(TextView)findViewById(R.id.item_conversion_text);

		mAreaEdit=(InstantAutoComplete)findViewById(R.id.area_edit);
		mRouteEdit=(InstantAutoComplete)findViewById(R.id.route_edit);
		mShopNameEdit=(InstantAutoComplete)findViewById(R.id.shop_name_edit);
		// isQrcode must already be set when this runs. Changing it later does not lock the shop
		// name field.
		if(isQrcode){
			mShopNameEdit.setEnabled(false);
		}
		mShopAddressEdit=(TextView)findViewById(R.id.shop_address_edit);
		mVatEdit=(TextView)findViewById(R.id.vat_edit);
		mOtherTaxEdit=(TextView)findViewById(R.id.other_tax_edit);
		mIGSTTaxEdit=(TextView)findViewById(R.id.igst_tax_edit);
		mPriceEdit=(TextView)findViewById(R.id.price_edit);
		mDiscountEdit=(EditText)findViewById(R.id.discount_edit);
		mDiscountinvEdit=(EditText)findViewById(R.id.invis_discount_edit);
		mNetAmountEdit=(TextView)findViewById(R.id.net_amount_edit);
		mAmountPaidEdit=(EditText)findViewById(R.id.amount_paid_edit);
		mCurrentCreditEdit=(TextView)findViewById(R.id.current_credit_edit);
		mTotalCreditEdit=(TextView)findViewById(R.id.total_credit_edit);
		mAmountRecivedEdit=(EditText)findViewById(R.id.amount_recived_edit);

		ime_perloader=(ImageView)findViewById(R.id.sale_imageView_preLoader);
		// R.drawable.preloader must be an animation list, because the next line casts the
		// background to AnimationDrawable.
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation=(AnimationDrawable)ime_perloader.getBackground();
		// The callback ties frame updates to ime_perloader so the view redraws as frames change.
		circleAnimation.setCallback(ime_perloader);

		dis_type=(RadioGroup)findViewById(R.id.radiodis);
		per_radio=(RadioButton)findViewById(R.id.radio_percentage);
		rupee_radio=(RadioButton)findViewById(R.id.radio_rs);
		line=findViewById(R.id.sale_seperateline);

		mPaymentLayout=(LinearLayout)findViewById(R.id.total_payment_layout);
		mPaymentTextview=(TextView)findViewById(R.id.total_payment_text);
		mPaymentSpinner=(Spinner)findViewById(R.id.total_payment_spin);

		voiceEnable=(ToggleButton)findViewById(R.id.voice_enable);
		voiceEnable.setVisibility(View.VISIBLE);
		preloaderStop();

	}


}
