/*
 * Report menu screen that sends each button to a report activity and sizes its rows from the
 * screen's pixel size. onCreate loads the layout, opens KeralaBillingdb, binds views in init,
 * switches Bluetooth on if an adapter exists and is off, wires the home and report buttons, then
 * scales the rows in displayMetrix. Every report button shows the animated preloader, starts its
 * target and finishes this screen; most pass a mode string under the header key. init must run
 * before anything else touches the view fields, since they stay null until then.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;

public class BillingReport extends Activity {

	Button dealer, date, item, credit, cash,cancelledbil,mProductivityTracker,mEwayBillReportBtn,mStockTransferReportBtn;
	LinearLayout mRetailerLayout, mDateLayout, mItemLayout, mCreditLayout,
			mCashLayout, lay,cancelbill_layout,pt_layout,mEwayBillLayout,mStockTransferlayout;
	ImageView mRetailerimg, mDateimg, mItemimg, mCreditimg, mCashimg,ime_perloader,menuhomeimage,cancelbill_img5,pt_img,mEwayBillImg,mStockTransferImg;
	AnimationDrawable circleAnimation;
	/**
	 * Key under which the report buttons pass their mode string to the target activity.
	 */
	public static final String header="";
	KeralaBillingdb db;
	ArrayList<ReportPojo> bildata=new ArrayList<ReportPojo>();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecplbilling_reportmenu);
        db=new KeralaBillingdb(getApplicationContext());
        // Must come before the listener setup and displayMetrix below, which dereference the
        // fields init assigns; reversing the order would throw NullPointerException.
        init();

     // --------------------------- Bluetooth Adapter ------------------------

     		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
     		// getDefaultAdapter returns null on devices without Bluetooth, so the null check
     		// guards enable(); an adapter that is already on is left alone.
     		if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
     			mBluetoothAdapter.enable();
     		}

     		// Opens the same list screen as the retailer and credit buttons; only the mode string
     		// tells them apart.
     		cancelledbil.setOnClickListener(new View.OnClickListener() {

     			@Override
     			public void onClick(View v) {
     				preloaderStart();
     				Intent i = new Intent(BillingReport.this,
     						BillingListview.class);
     				i.putExtra(header, "CancelBill");
     				startActivity(i);
     				// Removes this menu from the back stack, so Back on the report does not return
     				// here.
     				finish();
     			}
     		});
        menuhomeimage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Goes to SaleandShop and closes this menu, without showing the preloader.
				Intent in=new Intent(BillingReport.this,SaleandShop.class);
				startActivity(in);
				finish();
			}
		});
        
        // Runs after init so every layout, button and image it resizes is already bound.
        displayMetrix();

        dealer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				preloaderStart();
				Intent i = new Intent(BillingReport.this,
						BillingListview.class);
				i.putExtra(header, "Retailer");
				startActivity(i);
				finish();
			}
		});

		item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				preloaderStart();
				// Item and date reports share ItemAndDateReport; the extra picks Item or Date.
				Intent i = new Intent(BillingReport.this,
						ItemAndDateReport.class);
				i.putExtra(header, "Item");
				startActivity(i);
				finish();

			}
		});

		date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				preloaderStart();
				Intent i = new Intent(BillingReport.this,
						ItemAndDateReport.class);
				i.putExtra(header, "Date");
				startActivity(i);
				finish();
			}
		});

		credit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				preloaderStart();
				Intent i = new Intent(BillingReport.this,
						BillingListview.class);
				i.putExtra(header, "Credit");
				startActivity(i);
				finish();
			}
		});

		cash.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				preloaderStart();
				// Cash Sale opens AuditReport rather than the list screen.
				Intent i = new Intent(BillingReport.this,
						AuditReport.class);
				i.putExtra(header, "Cash Sale");
				startActivity(i);
				finish();
			}
		});
		
		mProductivityTracker.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				preloaderStart();
				Intent i = new Intent(BillingReport.this,
						ProductivityReport.class);
				i.putExtra(header, "Cheque");
				startActivity(i);
				finish();
			}
		});
		
		//EWAY BILL
		mEwayBillReportBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				preloaderStart();
				// The e-way bill reprint is started without any header extra.
				Intent i = new Intent(BillingReport.this,
						EwayBillReprint.class);
				startActivity(i);
				finish();
			}
		});				
		//END EWAY BILL
		
		//STOCK TRANSFER
		mStockTransferReportBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				preloaderStart();
				Intent i = new Intent(BillingReport.this,
						StockTransferReportDetails.class);
				i.putExtra(header, "Cheque");
				startActivity(i);
				finish();
			}
		});				
		//END STOCK TRANSFER
    }

    /**
     * Sizes rows from the live screen pixels: most rows get full width and 10% of height, e.g. a
     * 1080x1920 display gives 1080x192 rows with a 10 px bottom margin, and each button gets 60 px
     * left padding.
     */
    private void displayMetrix() {
    	DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height=metrics.heightPixels;
		int width=metrics.widthPixels;
		
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams.setMargins(0, 0, 0, 10);
		buttonParams.width=(width);
		buttonParams.height=(height*10/100);
		dealer.setPadding(60, 0, 0, 0);
		mRetailerLayout.setLayoutParams(buttonParams);
		
		LinearLayout.LayoutParams buttonParams5 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams5.setMargins(0, 0, 0, 10);
		buttonParams5.width=(width);
		buttonParams5.height=(height*10/100);
		date.setPadding(60, 0, 0, 0);
		mDateLayout.setLayoutParams(buttonParams5);
		
		LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The item row is shorter (9% of height) and has a top margin of 12% of height; integer
		// division truncates, e.g. 1920*12/100 = 230 px.
		buttonParams2.setMargins(0, height*12/100, 0, 10);
		buttonParams2.width=(width);
		buttonParams2.height=(height*9/100);
		item.setPadding(60, 0, 0, 0);
		mItemLayout.setLayoutParams(buttonParams2);
		
		LinearLayout.LayoutParams buttonParams3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams3.setMargins(0, 0, 0, 10);
		buttonParams3.width=(width);
		buttonParams3.height=(height*10/100);
		credit.setPadding(60, 0, 0, 0);
		mCreditLayout.setLayoutParams(buttonParams3);
		
		LinearLayout.LayoutParams buttonParams4 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams4.setMargins(0, 0, 0, 10);
		buttonParams4.width=(width);
		buttonParams4.height=(height*10/100);
		cash.setPadding(60, 0, 0, 0);
		cancelledbil.setPadding(60, 0, 0, 0);
		mEwayBillReportBtn.setPadding(60, 0, 0, 0);
		mStockTransferReportBtn.setPadding(60, 0, 0, 0);
		mProductivityTracker.setPadding(60, 0, 0, 0);
		mStockTransferReportBtn.setPadding(60, 0, 0, 0);
		// One params object is shared by the cash and cancelled-bill rows, and buttonParams5 by
		// the date, productivity and e-way rows, so a later change to either object alters every
		// row using it.
		mCashLayout.setLayoutParams(buttonParams4);
		cancelbill_layout.setLayoutParams(buttonParams4);
		pt_layout.setLayoutParams(buttonParams5);
		mEwayBillLayout.setLayoutParams(buttonParams5);
		
		LinearLayout.LayoutParams buttonParams6 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The stock transfer row gets full width and 10% height but no margins, unlike the other
		// full-width rows.
		buttonParams6.width=(width);
		buttonParams6.height=(height*10/100);
		mStockTransferlayout.setLayoutParams(buttonParams6);
		
		LinearLayout.LayoutParams buttonParams32 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Icon size for four row images: 10% of width by 7% of height with a left margin of 3% of
		// width, e.g. 108x134 px and a 32 px margin on 1080x1920.
		buttonParams32.width=(width*10/100);
		buttonParams32.height=(height*7/100);
		buttonParams32.setMargins(width*3/100, 0, 0, 0);
		
		cancelbill_img5.setLayoutParams(buttonParams32);
		pt_img.setLayoutParams(buttonParams32);
		mEwayBillImg.setLayoutParams(buttonParams32);
		mStockTransferImg.setLayoutParams(buttonParams32);
	}
	
	/**
	 * Binds every button, icon and row layout from ecplbilling_reportmenu and prepares the
	 * preloader animation.
	 */
	private void init(){
        dealer = (Button) findViewById(R.id.shop_btn1);
		date = (Button) findViewById(R.id.shop_btn2);
		item = (Button) findViewById(R.id.shop_btn3);
		credit = (Button) findViewById(R.id.shop_btn4);
		cash = (Button) findViewById(R.id.shop_btn5);
		cancelledbil = (Button) findViewById(R.id.billcancel_btn);
		mProductivityTracker = (Button) findViewById(R.id.pt_btn3);
		mEwayBillReportBtn= (Button) findViewById(R.id.pt_btn3_ewaybtn);
		mStockTransferReportBtn = (Button) findViewById(R.id.stock_transfer_btn);
		
		
		mRetailerimg = (ImageView) findViewById(R.id.dealer_img);
		mDateimg = (ImageView) findViewById(R.id.date_img);
		mItemimg = (ImageView) findViewById(R.id.item_img2);
		mCreditimg = (ImageView) findViewById(R.id.credit_img3);
		mCashimg = (ImageView) findViewById(R.id.cash_img4);
		cancelbill_img5=(ImageView)findViewById(R.id.bilcancel_img);
		pt_img = (ImageView) findViewById(R.id.pt_img2);
		mEwayBillImg = (ImageView) findViewById(R.id.pt_img2_ewayimg);
		mStockTransferImg = (ImageView) findViewById(R.id.stock_transfer_img);

		mRetailerLayout = (LinearLayout) findViewById(R.id.retailer_layout);
		mDateLayout = (LinearLayout) findViewById(R.id.date_layout);
		mItemLayout = (LinearLayout) findViewById(R.id.item_layout);
		mCreditLayout = (LinearLayout) findViewById(R.id.credit_layout);
		mCashLayout = (LinearLayout) findViewById(R.id.cash_layout);
		lay = (LinearLayout) findViewById(R.id.report_layout);
		cancelbill_layout = (LinearLayout) findViewById(R.id.cancel_report_layout);
		pt_layout = (LinearLayout) findViewById(R.id.layoutpt);
		mEwayBillLayout = (LinearLayout) findViewById(R.id.layoutpt_eway);
		mStockTransferlayout = (LinearLayout) findViewById(R.id.layout_stock_transfer);
		
		ime_perloader = (ImageView) findViewById(R.id.sale_imageView_preLoader);
		// The preloader drawable must be an animation-list, since the background is cast to
		// AnimationDrawable; setCallback ties frame redraws to this image view.
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
		menuhomeimage=(ImageView)findViewById(R.id.reportsaleshophome);
	}

	/**
	 * Runnable that starts the preloader animation, so the start can be posted to the view's
	 * queue.
	 */
	class startpreLoader implements Runnable {
		@Override
		public void run() {
			circleAnimation.start();
		}
	}

	@Override
	public void onBackPressed() {
		// Back always opens MenuScreen and closes this screen, rather than returning to whatever
		// screen lay below.
		startActivity(new Intent(this,MenuScreen.class));
		finish();
	}

	/**
	 * Shows the loader, then posts the animation start to the view's queue so it runs on the UI
	 * thread after the current click handling, once the view is visible.
	 */
	public void preloaderStart() {

		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}

	/**
	 * Stops the animation and hides the loader with GONE, so it takes no layout space.
	 */
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
}
