package com.velvirex.billing;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

/**
 * Stock transfer invoice screen. intVariable must run before the preloader methods, because they
 * use ime_perloader and circleAnimation, which only intVariable sets.
 */
public class StockTransferInvoice extends Add {
    LinearLayout mFromLayout, mToLayout, mEmpLayout, mHedderLayout, mAreaLayout, mRouteLayout;
    InstantAutoComplete mAreaEdit;
    LinearLayout mShopAddressLayout, mItemHedderLayout, mDynamicItemLayout ,mVatLayout, mOtherTaxLayout, mPriceLayout;
    LinearLayout mPaymentLayout;
    Spinner mPaymentSpinner;
    TextView mAreaText, mEmployeeIDText, mFromRouteText, mToRouteText,mTotalCreditText,mAmountRecivedText;

    ImageView menuhomeimage;
    ImageView gosearch;
    
    AnimationDrawable circleAnimation;
    ImageView ime_perloader;

    /** Runs the preloader animation while the stock items are loaded, then stops it. */
    class startpreLoader1 implements Runnable {
        /**
         * Runs on the UI thread, since preloaderStart1 posts it through a View. The animation
         * start, the item query and the stop all happen in this one call.
         */
        public void run() {
            circleAnimation.start();
            Handler handler = new Handler();
            // This delayed task only logs. preloaderStop1 below does not wait for it, so the
            // animation can stop well before the two seconds pass.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CommonMethods.prtMsg("startpreLoader1");
                }
            }, 2000);
            // Skips rows whose current_qty equals '0.001' and rows whose stock_id starts with
            // "ST". DISTINCT spans every selected column, so rows that differ only in lotno or
            // route_id still appear separately.
            String qry = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty,stock_price,stock_transfer_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty,secondaryprice,lotno,route_id,short_item_name,item_hsn,unitPriceBasedOnState FROM ECPLStockdetails WHERE  current_qty <> '0.001' AND stock_id not like 'ST%'";
            // Replaces any items loaded earlier, rather than adding to them.
            stock_items = queryItems(qry);
            if(Constant.Shop_Name != null)
            {
            	CommonMethods.prtMsg("Testing 1111");
            }
            // Stopped in the same run that started it, so the preloader is hidden as soon as
            // queryItems returns.
            preloaderStop1();
        }
    }

    /**
     * The view is made visible first. The posted runnable then runs after the current UI work, not
     * inside this call.
     */
    public void preloaderStart1() {
        ime_perloader.setVisibility(View.VISIBLE);
        CommonMethods.prtMsg("preloaderStart1");
        ime_perloader.post(new startpreLoader1());
    }
    /**
     * Safe to call when the animation is not running. It still hides the view.
     */
    public void preloaderStop1() {
           	circleAnimation.stop();
            ime_perloader.setVisibility(View.GONE);
            CommonMethods.prtMsg("preloaderStop1");
    }
    LinearLayout mAmountRecivedLayout;

    LinearLayout mDiscountLayout, mNetAmountLayout, mCurrentCreditLayout, mTotalCreditLayout,mAmountPaidLayout,mDiscountradioLayout,mChildSalesOfficerLayout;
    LinearLayout mDynamicOfferItemLayout, mOfferHedderLayout,mButtonLayout;

    TextView mHedderText, mRouteText,mChildSalesOfficer,
            mItemSnoText, mItemNameText, mItemQuantityText, mItemPriceText, mItemConversionText,
            mOfferSNoText, mOfferNameText, mOfferQuantityText, mOfferConversionText, mOfferHedderText,
            mVatText, mOtherTaxText, mPriceText, mDiscountText, mNetAmountText, mAmountPaidText,
            mCurrentCreditText;
    /**
     * Static, so other classes can reach these views. Each intVariable call overwrites them with
     * the latest instance's views.
     */
    public static InstantAutoComplete from_route,to_route;
    public static EditText toemp_id;
    EditText mChildSalesOfficeredit,mDiscountinvEdit;
    /**
     * Static for the same reason. They always point at the views bound by the most recent
     * intVariable call.
     */
    public static TextView mVatEdit, mOtherTaxEdit, mPriceEdit, mTotalCreditEdit, mNetAmountEdit;
    TextView mCurrentCreditEdit;
    EditText   mDiscountEdit, mAmountPaidEdit, mAmountRecivedEdit;
    RadioButton per_radio, rupee_radio;
    RadioGroup dis_type;

    Button mOfferButton, mCancelBut, mSplitBut, mPrintBut;


    View line;

   
    public void intVariable() {
    	toemp_id = (EditText) findViewById(R.id.sr_toemp_rv_route_edit);
    	from_route = (InstantAutoComplete) findViewById(R.id.sr_from_rv_route_edit);
    	to_route=(InstantAutoComplete)findViewById(R.id.sr_rv_toroute_edit);
    	 mFromLayout = (LinearLayout) findViewById(R.id.sr_from_rv_route_layout);
    	 mEmpLayout = (LinearLayout) findViewById(R.id.sr_toemp_rv_route_layout);
    	 mToLayout=(LinearLayout)findViewById(R.id.sr_rv_toroute_layout); 
    	 gosearch=(ImageView)findViewById(R.id.go_transfer);
    	 
    	 mChildSalesOfficeredit = (EditText) findViewById(R.id.sales_officer_edit);
    	 mChildSalesOfficer=(TextView)findViewById(R.id.sale_officer_label);
    	 mChildSalesOfficerLayout=(LinearLayout)findViewById(R.id.salesofficer_layout_mak);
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
        mDiscountradioLayout=(LinearLayout)findViewById(R.id.discount_radiolayout);
        mAmountPaidLayout = (LinearLayout) findViewById(R.id.amount_paid_layout);
        mNetAmountLayout = (LinearLayout) findViewById(R.id.net_amount_layout);
        mCurrentCreditLayout = (LinearLayout) findViewById(R.id.current_credit_layout);
        mTotalCreditLayout = (LinearLayout) findViewById(R.id.total_credit_layout);
        mAmountRecivedLayout=(LinearLayout)findViewById(R.id.amount_recived_layout);

        mDynamicOfferItemLayout = (LinearLayout) findViewById(R.id.dynamic__offer_items_layout);
        mOfferHedderLayout = (LinearLayout) findViewById(R.id.offer_hedder_layout);
        menuhomeimage = (ImageView)findViewById(R.id.findbillsaleshophome);
        mButtonLayout = (LinearLayout) findViewById(R.id.button_layout_mak);
        mSplitBut=(Button)findViewById(R.id.split_but_mak);
        mCancelBut=(Button)findViewById(R.id.cancel_but_mak);
        mPrintBut=(Button)findViewById(R.id.print_but_mak);

        mOfferButton = (Button) findViewById(R.id.offer_btn);

        mHedderText = (TextView) findViewById(R.id.hedder_text);
        mAreaText = (TextView) findViewById(R.id.area_text);
        mRouteText = (TextView) findViewById(R.id.route_text);
        mItemSnoText = (TextView) findViewById(R.id.item_sno_text);
        mItemNameText = (TextView) findViewById(R.id.item_name_text);
        mItemQuantityText = (TextView) findViewById(R.id.item_quantity_text);
        mItemPriceText = (TextView) findViewById(R.id.item_price_text);
        mOfferSNoText = (TextView) findViewById(R.id.offer_sno_text);
        mOfferNameText = (TextView) findViewById(R.id.offer_name_text);
        mOfferQuantityText = (TextView) findViewById(R.id.offer_quantity_text);
        mOfferConversionText = (TextView) findViewById(R.id.offer_conversion_text);
        mOfferHedderText = (TextView) findViewById(R.id.offer_hedder_text);
        mVatText = (TextView) findViewById(R.id.vat_text);
        mOtherTaxText = (TextView) findViewById(R.id.other_tax_text);
        mPriceText = (TextView) findViewById(R.id.price_text);
        mDiscountText = (TextView) findViewById(R.id.discount_text);
        mNetAmountText = (TextView) findViewById(R.id.net_amount_text);
        mAmountPaidText = (TextView) findViewById(R.id.amount_paid_text);
        mCurrentCreditText = (TextView) findViewById(R.id.current_credit_text);
        mTotalCreditText = (TextView) findViewById(R.id.total_credit_text);
        mAmountRecivedText = (TextView) findViewById(R.id.amount_recived_text);
        mItemConversionText=(TextView)findViewById(R.id.item_conversion_text);

        mAreaEdit = (InstantAutoComplete) findViewById(R.id.area_edit);

        mVatEdit = (TextView) findViewById(R.id.vat_edit);
        mOtherTaxEdit = (TextView) findViewById(R.id.other_tax_edit);
        mPriceEdit = (TextView) findViewById(R.id.price_edit);
        mDiscountEdit = (EditText) findViewById(R.id.discount_edit);
        mDiscountinvEdit= (EditText) findViewById(R.id.invis_discount_edit);
        mNetAmountEdit = (TextView) findViewById(R.id.net_amount_edit);
        mAmountPaidEdit = (EditText) findViewById(R.id.amount_paid_edit);
        mCurrentCreditEdit = (TextView) findViewById(R.id.current_credit_edit);
        mTotalCreditEdit=(TextView) findViewById(R.id.total_credit_edit);
        mAmountRecivedEdit = (EditText) findViewById(R.id.amount_recived_edit);
        
        ime_perloader=(ImageView)findViewById(R.id.sale_imageView_preLoader);
        // The cast below needs R.drawable.preloader to be an animation drawable. Any other
        // background type throws ClassCastException.
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation=(AnimationDrawable)ime_perloader.getBackground();
        // Without the callback, the drawable would not redraw ime_perloader on each frame, so the
        // animation would not visibly advance.
        circleAnimation.setCallback(ime_perloader);

        dis_type=(RadioGroup)findViewById(R.id.radiodis);

        per_radio=(RadioButton)findViewById(R.id.radio_percentage);
        rupee_radio=(RadioButton)findViewById(R.id.radio_rs);
        line=(View)findViewById(R.id.sale_seperateline);
        
        mPaymentLayout = (LinearLayout) findViewById(R.id.total_payment_layout);
        mPaymentTextview = (TextView) findViewById(R.id.total_payment_text);
        mPaymentSpinner = (Spinner) findViewById(R.id.total_payment_spin);
        
        mEmployeeIDText = (TextView) findViewById(R.id.sr_toemp_itemname_txtView);
        mFromRouteText = (TextView) findViewById(R.id.sr_from_routename_txtView);
        mToRouteText = (TextView) findViewById(R.id.sr_to_itemname_txtView);
        preloaderStop();
    }


    TextView mPaymentTextview;
}
