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

/**
 * Sale entry screen that binds the billing form's views and fills item name and quantity fields
 * from speech recognition results.
 */
public class SaleScreen_roi extends Add
{
	Button mSplitBut,mCancelBut,mPrintBut,mOfferButton;
	 LinearLayout mHedderLayout ,mAreaLayout,mRouteLayout,mShopAddressLayout,mItemHedderLayout,mDynamicItemLayout,
	 		mVatLayout,mOtherTaxLayout,mPriceLayout,mDiscountLayout,mNetAmountLayout,
	 		mCurrentCreditLayout,mTotalCreditLayout,mAmountPaidLayout,mAmountRecivedLayout,mButtonLayout,
	 		mOfferHedderLayout,mDynamicOfferItemLayout,mDiscountradioLayout,mPaymentLayout,mChildSalesOfficerLayout;
	 
	 TextView mHedderText, mAreaText ,mRouteText,mItemSnoText, mItemNameText, mItemQuantityText,mItemPriceText,
	 		mVatText,mOtherTaxText,mPriceText,mDiscountText,mNetAmountText,mItemConversionText,
	 		mCurrentCreditText,mTotalCreditText,mAmountPaidText,mAmountRecivedText,mChildSalesOfficer,
	 		mOfferSNoText,mOfferNameText,mOfferQuantityText,mOfferConversionText,mOfferHedderText,mPaymentTextview;
	 InstantAutoComplete mAreaEdit,mRouteEdit,mShopNameEdit;
	 TextView mShopAddressEdit;
	 /**
	  * Static, so these references are shared by every instance and hold whichever screen last ran
	  * intVariable().
	  */
	 public static TextView mVatEdit,mOtherTaxEdit;
	 TextView mPriceEdit;
	 static TextView mNetAmountEdit;
	 EditText mDiscountEdit,mDiscountinvEdit,mAmountPaidEdit,mAmountRecivedEdit,mChildSalesOfficeredit;
	 TextView mCurrentCreditEdit;
	 public static TextView mTotalCreditEdit;
	 InstantAutoComplete mDynamicItemNameText;
	 Spinner mPaymentSpinner;
	 ImageView menuhomeimage;
	 RadioGroup dis_type;
	 RadioButton per_radio,rupee_radio;
	 ToggleButton voiceEnable;
	 /**
	  * Each entry is compared through toString(), so any element type works for voice matching.
	  */
	 ArrayList mRefferecnceItem = new ArrayList<>();
	 protected boolean isQrcode = false;
/***************************************************************************/	
	 	int mItemNameID = 500;
	/***************************************************************************/	 
	 	/******************* voice ime++++++++++++++++++++++++ */
	 	AnimationDrawable circleAnimation;
		ImageView ime_perloader;
		View line;
		
		/************************* voice ime++++++++++++++++++++++ */
	    private int REQ_CODE_SPEECH_INPUT = 100;
	    /**
	     * Row position used to derive the quantity field's view id as mItemPos + 500.
	     */
	    int mItemPos;
	    EditText mDynamicQuantityText;
		/*
		 * Showing google speech input dialog
		 * */
		private void promptSpeechInput(String msg) {
			
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			// Recognition uses the device's current locale, not a fixed language.
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, msg);
			intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
			try {
				// Results come back to onActivityResult under request code 100.
				startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
			} catch (ActivityNotFoundException e) {
				// Thrown when no app can handle the recognition intent; a toast is shown instead
				// of letting the screen crash.
				Toast.makeText(getApplicationContext(),
						"Your device is not supporting voice detection",
						Toast.LENGTH_SHORT).show();
			}
		}
		
		/**
		 * Receiving speech input
		 * */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			switch (requestCode) {
			case 100: {
				// A cancelled dialog or a missing intent leaves every field unchanged.
				if (resultCode == RESULT_OK && null != data) {
	                
					ArrayList<String> result = data
							.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					for(int i=0;i<result.size();i++)
					{
						for(int j=0;j<mRefferecnceItem.size();j++)
						{
							// Case-insensitive test of whether a reference item's text contains
							// the spoken phrase. The field receives the spoken phrase, not the
							// matched item. The break ends only the inner loop, so a later
							// alternative that also matches overwrites an earlier one.
							if(mRefferecnceItem.get(j).toString().toLowerCase().contains((String) result.get(i).toString().toLowerCase()))
							{
								// The item name field is looked up by the numeric id mItemNameID
								// (500), not by a resource id.
								mDynamicItemNameText=(InstantAutoComplete)findViewById(mItemNameID);
								mDynamicItemNameText.setText((String) result.get(i).toString());
								mDynamicItemNameText.setSelection(mDynamicItemNameText.length());
								break;
							}
						}
					}
	                
				}
				break;
			}
			// Results for request code 101 fill the quantity field of the row held in mItemPos.
			case 101: {
				
				if (resultCode == RESULT_OK && null != data) {
	                
					ArrayList<String> result = data
							.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					for(int i=0;i<result.size();i++)
					{
						// Accepts only plain digits with an optional decimal part. "12" and "12.5"
						// pass; "12.", "-3" and "1,5" do not. Each passing alternative overwrites
						// the previous one, so the last one wins.
						if (result.get(i).matches("\\d+(?:\\.\\d+)?")) {
							// Is a number 
							System.out.println("lkjsafdlkajfla111"+result);
							// With mItemPos = 3 the quantity field id is 503.
							mDynamicQuantityText=(EditText)findViewById(mItemPos+500);
							// The field is made focusable before the text is set, so the cursor
							// can then be moved to the end.
							mDynamicQuantityText.setFocusable(true);
							mDynamicQuantityText.setFocusableInTouchMode(true);
							mDynamicQuantityText.setText((String) result.get(i));
							mDynamicQuantityText.setSelection(mDynamicQuantityText.length());
							  
						}
					}
	                
				}
				break;
			}
			
			}
			
		}
		
		/**************************** voice ime +++++++++++++++++++++++************************************/

		public void preloader_ShopDetails() {
			ime_perloader.setVisibility(View.VISIBLE);
			
			CommonMethods.prtMsg("preloaderStart1");
			// Posting defers the work until after the current UI pass, so the loader can appear
			// before the task runs.
			ime_perloader.post(new ShopDetails());
		}
		
		
	public void preloaderStart1() {
			
			ime_perloader.setVisibility(View.VISIBLE);
			
			CommonMethods.prtMsg("preloaderStart1");
			ime_perloader.post(new startpreLoader1());
		}
	
	public void preloaderStop1() {
		// The animation is stopped before the view is hidden, so frames do not keep advancing on a
		// view that is gone.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
		CommonMethods.prtMsg("preloaderStop1");
	}
		/***************************************************************************/

	 	public void intVariable() {
	 		mChildSalesOfficeredit=(EditText) findViewById(R.id.sales_officer_edit);
			mChildSalesOfficer=(TextView) findViewById(R.id.sale_officer_label);
			mChildSalesOfficerLayout=(LinearLayout) findViewById(R.id.salesofficer_layout_mak);
			mHedderLayout = (LinearLayout) findViewById(R.id.hedder_layout);
			mAreaLayout = (LinearLayout) findViewById(R.id.area_layout);
			mRouteLayout = (LinearLayout) findViewById(R.id.route_layout);
			mShopAddressLayout = (LinearLayout) findViewById(R.id.shop_address_layout);
			mItemHedderLayout = (LinearLayout) findViewById(R.id.items_hedder_layout);
			mDynamicItemLayout = (LinearLayout) findViewById(R.id.dynamic_items_layout);
			mVatLayout = (LinearLayout) findViewById(R.id.vat_layout);
			mOtherTaxLayout = (LinearLayout) findViewById(R.id.other_tax_layout);
			mPriceLayout = (LinearLayout) findViewById(R.id.price_layout);
			mDiscountLayout = (LinearLayout) findViewById(R.id.discount_layout);
			mDiscountradioLayout = (LinearLayout) findViewById(R.id.discount_radiolayout);
			mAmountPaidLayout = (LinearLayout) findViewById(R.id.amount_paid_layout);
			mNetAmountLayout = (LinearLayout) findViewById(R.id.net_amount_layout);
			mCurrentCreditLayout = (LinearLayout) findViewById(R.id.current_credit_layout);
			mTotalCreditLayout = (LinearLayout) findViewById(R.id.total_credit_layout);
			mAmountRecivedLayout = (LinearLayout) findViewById(R.id.amount_recived_layout);
			mDynamicOfferItemLayout = (LinearLayout) findViewById(R.id.dynamic__offer_items_layout);
			mOfferHedderLayout=(LinearLayout) findViewById(R.id.offer_hedder_layout);
			 menuhomeimage=(ImageView) findViewById(R.id.findbillsaleshophome);
				
				mButtonLayout = (LinearLayout) findViewById(R.id.button_layout_mak);
		
			mSplitBut = (Button) findViewById(R.id.split_but_mak);
			mCancelBut = (Button) findViewById(R.id.cancel_but_mak);
			mPrintBut = (Button) findViewById(R.id.print_but_mak);
			mOfferButton=(Button) findViewById(R.id.offer_btn);
			mHedderText = (TextView) findViewById(R.id.hedder_text);
			mAreaText = (TextView) findViewById(R.id.area_text);
			mRouteText = (TextView) findViewById(R.id.route_text);
			mItemSnoText=(TextView) findViewById(R.id.item_sno_text);
			mItemNameText = (TextView) findViewById(R.id.item_name_text);
			mItemQuantityText = (TextView) findViewById(R.id.item_quantity_text);
			mItemPriceText = (TextView) findViewById(R.id.item_price_text);
			mOfferSNoText = (TextView) findViewById(R.id.offer_sno_text);
			mOfferNameText = (TextView) findViewById(R.id.offer_name_text);
			mOfferQuantityText = (TextView) findViewById(R.id.offer_quantity_text);
			mOfferConversionText = (TextView) findViewById(R.id.offer_conversion_text);
			mOfferHedderText=(TextView) findViewById(R.id.offer_hedder_text);
			mVatText = (TextView) findViewById(R.id.vat_text);
			mOtherTaxText = (TextView) findViewById(R.id.other_tax_text);
			mPriceText = (TextView) findViewById(R.id.price_text);
			mDiscountText = (TextView) findViewById(R.id.discount_text);
			mNetAmountText = (TextView) findViewById(R.id.net_amount_text);
			mAmountPaidText = (TextView) findViewById(R.id.amount_paid_text);
			mCurrentCreditText = (TextView) findViewById(R.id.current_credit_text);
			mTotalCreditText = (TextView) findViewById(R.id.total_credit_text);
			mAmountRecivedText = (TextView) findViewById(R.id.amount_recived_text);
			mItemConversionText=(TextView) findViewById(R.id.item_conversion_text);
			
			mAreaEdit = (InstantAutoComplete) findViewById(R.id.area_edit);
			
			mRouteEdit = (InstantAutoComplete) findViewById(R.id.route_edit);
			mShopNameEdit = (InstantAutoComplete) findViewById(R.id.shop_name_edit);
			// isQrcode is read only here, so it must be set before intVariable() runs for the shop
			// name field to be locked.
			if(isQrcode)
			{
			      mShopNameEdit.setEnabled(false);

			}


			mShopAddressEdit = (TextView) findViewById(R.id.shop_address_edit);
		
			mVatEdit = (TextView) findViewById(R.id.vat_edit);
			mOtherTaxEdit = (TextView) findViewById(R.id.other_tax_edit);
			
			mPriceEdit = (TextView) findViewById(R.id.price_edit);
			mDiscountEdit = (EditText) findViewById(R.id.discount_edit);
			mDiscountinvEdit=(EditText) findViewById(R.id.invis_discount_edit);
			mNetAmountEdit = (TextView) findViewById(R.id.net_amount_edit);
			
			mAmountPaidEdit = (EditText) findViewById(R.id.amount_paid_edit);
			mCurrentCreditEdit = (TextView) findViewById(R.id.current_credit_edit);
			mTotalCreditEdit = (TextView) findViewById(R.id.total_credit_edit);
			mAmountRecivedEdit = (EditText) findViewById(R.id.amount_recived_edit);
			
			ime_perloader = (ImageView) findViewById(R.id.sale_imageView_preLoader);
			
			// The cast on the next line works only while the preloader drawable is an
			// AnimationDrawable.
			ime_perloader.setBackgroundResource(R.drawable.preloader);
			circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
			// Binds the animation to the loader view so each frame change redraws that view.
			circleAnimation.setCallback(ime_perloader);
			dis_type=(RadioGroup) findViewById(R.id.radiodis);
			per_radio=(RadioButton) findViewById(R.id.radio_percentage);
			rupee_radio=(RadioButton)findViewById(R.id.radio_rs);
			line=findViewById(R.id.sale_seperateline);
			mPaymentLayout=(LinearLayout) findViewById(R.id.total_payment_layout);
			mPaymentTextview=(TextView) findViewById(R.id.total_payment_text);
			mPaymentSpinner=(Spinner) findViewById(R.id.total_payment_spin);
			voiceEnable=(ToggleButton) findViewById(R.id.voice_enable);
			voiceEnable.setVisibility(View.VISIBLE);
			// Runs last because it needs ime_perloader and circleAnimation, which are assigned
			// above.
			preloaderStop();
		}
}
