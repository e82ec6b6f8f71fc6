package com.velvirex.billing;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

/**
 * Screen for entering a sale. It binds the layout's views to fields and shows a loading animation
 * while the screen fills.
 */
public class SaleScreen extends Add{
    /**
     * Call only after this screen's layout is set. Otherwise every lookup returns null and the
     * ime_perloader call below throws a NullPointerException.
     */
    public void intVariable() {
       
        mChildSalesOfficeredit=(EditText) findViewById(R.id.sales_officer_edit);
        mChildSalesOfficer=(TextView) findViewById(R.id.sale_officer_label);
        mChildSalesOfficerLayout=(LinearLayout)findViewById(R.id.salesofficer_layout_mak);
         mHedderLayout=(LinearLayout)findViewById(R.id.hedder_layout);
          mAreaLayout=(LinearLayout)findViewById(R.id.area_layout);
          mRouteLayout=(LinearLayout)findViewById(R.id.route_layout);
          mShopAddressLayout=(LinearLayout)findViewById(R.id.shop_address_layout);
          mItemHedderLayout=(LinearLayout)findViewById(R.id.items_hedder_layout);
          mDynamicItemLayout=(LinearLayout)findViewById(R.id.dynamic_items_layout);
        	  mVatLayout=(LinearLayout)findViewById(R.id.vat_layout);
        	  mOtherTaxLayout=(LinearLayout)findViewById(R.id.other_tax_layout);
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
        	  mChildLayout=(LinearLayout) findViewById(R.id.dynamic__child_items_layout);    
        	  menuhomeimage =(ImageView) findViewById(R.id.findbillsaleshophome);
          mButtonLayout=(LinearLayout)findViewById(R.id.button_layout_mak);
          mSplitBut=(Button)findViewById(R.id.split_but_mak);
           mCancelBut=(Button)findViewById(R.id.cancel_but_mak);
           mPrintBut=(Button)findViewById(R.id.print_but_mak);
           mOfferButton=(Button) findViewById(R.id.offer_btn);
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
         mOfferHedderText=(TextView) findViewById(R.id.offer_hedder_text);
          mVatText=(TextView)findViewById(R.id.vat_text);
          mOtherTaxText=(TextView)findViewById(R.id.other_tax_text);
          mPriceText=(TextView)findViewById(R.id.price_text);
          mDiscountText=(TextView)findViewById(R.id.discount_text);
          mNetAmountText=(TextView)findViewById(R.id.net_amount_text);
          mAmountPaidText=(TextView)findViewById(R.id.amount_paid_text);
          mCurrentCreditText=(TextView)findViewById(R.id.current_credit_text);
          mTotalCreditText=(TextView)findViewById(R.id.total_credit_text);
          mAmountRecivedText=(TextView)findViewById(R.id.amount_recived_text);
          mItemConversionText=(TextView)findViewById(R.id.item_conversion_text);
          // Each of these ids must be an InstantAutoComplete in the layout, or the cast throws a
          // ClassCastException when the screen is set up.
          mAreaEdit=(InstantAutoComplete)findViewById(R.id.area_edit);
          mRouteEdit=(InstantAutoComplete)findViewById(R.id.route_edit);
          mShopNameEdit =(InstantAutoComplete)findViewById(R.id.shop_name_edit);
          // These "Edit" fields are declared as TextView, so the layout only has to supply some
          // TextView subclass for each of these ids.
          mShopAddressEdit=(TextView)findViewById(R.id.shop_address_edit);
          mVatEdit=(TextView) findViewById(R.id.vat_edit);
          mOtherTaxEdit=(TextView) findViewById(R.id.other_tax_edit);
          mPriceEdit=(TextView)findViewById(R.id.price_edit);
         mDiscountEdit =(EditText)findViewById(R.id.discount_edit);
          mDiscountinvEdit =(EditText)findViewById(R.id.invis_discount_edit);
          mNetAmountEdit =(TextView)findViewById(R.id.net_amount_edit);
         mAmountPaidEdit =(EditText)findViewById(R.id.amount_paid_edit);
          mCurrentCreditEdit=(TextView) findViewById(R.id.current_credit_edit);
          mTotalCreditEdit=(TextView) findViewById(R.id.total_credit_edit);
          mAmountRecivedEdit=(EditText)findViewById(R.id.amount_recived_edit);
          ime_perloader=(ImageView) findViewById(R.id.sale_imageView_preLoader);
  		ime_perloader.setBackgroundResource(R.drawable.preloader);
  		// The cast holds only while R.drawable.preloader is an animation drawable, and the
  		// background must be set on the line above before it is read back here.
  		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
  		// The drawable redraws its frames through ime_perloader.
  		circleAnimation.setCallback(ime_perloader);
  		dis_type=(RadioGroup) findViewById(R.id.radiodis);
  		per_radio=(RadioButton) findViewById(R.id.radio_percentage);
  		rupee_radio=(RadioButton) findViewById(R.id.radio_rs);
  	  line=(View) findViewById(R.id.sale_seperateline);
  		mfreetext_shop=(EditText) findViewById(R.id.freetext_name_edit);
  		mfreetext_addr=(EditText) findViewById(R.id.freetext_address_edit);
  	    mfreeAddressLayout=(LinearLayout)findViewById(R.id.freetext_address_layout);
  	    
  	  // These steps run last, after every field above is bound, so the loader starts with all
  	  // views in place.
  	  ime_perloader.setVisibility(View.VISIBLE);
  	 preloaderStart();
	}

	/**
	 * Clears the local report table. The retailer table is left as it is.
	 */
	private void deletereportDB() {
		try {
			 KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			 // A null where-clause removes every row of the report table.
			 db.open().getDatabaseObj().delete("report", null, null);
			 CommonMethods.prtMsg("Cleared report table ::::");
			db.close();
	    	} catch (Exception e) {
	    			e.printStackTrace();
	    		   }

        }
	/**
	 * Clears the local retailer table. The report table is left as it is.
	 */
	public void deleteretailertDB() {
		try {
			 KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			 // A null where-clause removes every row of the retailer table.
			 db.open().getDatabaseObj().delete("retailer", null, null);
			 CommonMethods.prtMsg("Cleared retailer table ::::");
			db.close();
	    	} catch (Exception e) {
	    			e.printStackTrace();
	    		   }
    }
    
    TextView mShopAddressEdit,mPriceEdit,
    						mVatEdit,mOtherTaxEdit,mNetAmountEdit,
    						mCurrentCreditEdit, mTotalCreditEdit;
    EditText mDiscountEdit, mAmountPaidEdit, mAmountRecivedEdit,mDiscountinvEdit;
     InstantAutoComplete mAreaEdit,mRouteEdit,mShopNameEdit;
    TextView mHedderText,mAreaText,mRouteText,mItemSnoText,
    						 mItemNameText, mItemConversionText,mItemQuantityText, mItemPriceText,
    						 mOfferSNoText, mOfferNameText, mOfferQuantityText,mOfferHedderText,
    						 mOfferConversionText,mVatText,mOtherTaxText,mPriceText,
    						 mDiscountText,mNetAmountText,mAmountPaidText,
    						 mCurrentCreditText,mTotalCreditText,mAmountRecivedText;
    EditText					mChildSalesOfficeredit;
    TextView 				mChildSalesOfficer;
    LinearLayout				mHedderLayout,mAreaLayout,
    						mRouteLayout,mShopAddressLayout,
    						mAmountPaidLayout,mAmountRecivedLayout,
    						mItemHedderLayout,mDynamicItemLayout,mDynamicOfferItemLayout,
    						mVatLayout,mOtherTaxLayout,mPriceLayout,
    						mDiscountLayout,mNetAmountLayout,mCurrentCreditLayout,
    						mTotalCreditLayout,mOfferHedderLayout,mChildSalesOfficerLayout,
    						mDiscountradioLayout;
    Button						mSplitBut,mCancelBut,
    							mPrintBut,mOfferButton;
    LinearLayout 			mButtonLayout,mChildLayout;
    /**
     * The delete methods open their own local instance and never read this field.
     */
    KeralaBillingdb db;
    ImageView menuhomeimage;
   ImageView ime_perloader;
   View line;
	AnimationDrawable circleAnimation;
	RadioGroup dis_type;
	RadioButton per_radio, rupee_radio;
	EditText mfreetext_shop, mfreetext_addr;
	LinearLayout mfreeAddressLayout;
    
}
