/*
 * Two-option menu whose labels and targets depend on a mode string passed under the header key. It
 * builds on Add: super.onCreate sets the frame and header views, then this screen inflates its own
 * content into view_content, binds views, switches Bluetooth off if on, and sizes the option
 * panels. Mode Reprint, in any case, leads to FindBillScreen for the last or an old bill; any
 * other value makes it a stock transfer menu leading to StockTransferInvoice or
 * StockRouteTransfer.
 */
package com.velvirex.billing;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

public class PrintBillMenu extends Add{

	LinearLayout lastbilllay,oldmenulay,print_lay;
	ImageView oldbill_text,lastbill_text,menuhomeimage;
	int x,y;
	String mBundleHead;
	TextView mLastBillText,mOldBillText;
	public static final String header="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		// initialize must come after this inflation for its lookups to find these views.
		View.inflate(this, R.layout.ecpl_print_menu, vg);
		// The launching intent must supply this extra; equalsIgnoreCase is called on it below, so
		// a missing extra throws NullPointerException.
		mBundleHead=getIntent().getStringExtra(header);
		CommonMethods.prtMsg("header::::::"+head);
		initialize();

		// --------------------------- Bluetooth Adapter ------------------------

		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.disable();
		}

		menuhomeimage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Unlike the option buttons, this does not finish, so Back returns to this menu.
				Intent in=new Intent(PrintBillMenu.this,SaleandShop.class);
				startActivity(in);
			}
		});
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// x holds the height and y the width, in pixels.
		x=metrics.heightPixels;
		y=metrics.widthPixels;

		
		if(mBundleHead.equalsIgnoreCase("Reprint")){
			head.setText("Print Menu");
			mLastBillText.setText("Last Bill");
			mOldBillText.setText("Old Bill");
		}else{
			head.setText("Stock Transfer Menu");
			mLastBillText.setText("With Bill");
			mOldBillText.setText("Without Bill");
		}

		displayMetrix();

		lastbill_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The mode is checked again at click time: Reprint sends lastbill to
				// FindBillScreen, any other mode opens the stock transfer invoice.
				if(mBundleHead.equalsIgnoreCase("Reprint")){
				Intent i=new Intent(PrintBillMenu.this,FindBillScreen.class);
				i.putExtra(header,"lastbill");
				startActivity(i);
				finish();
				}else{
					 Intent i=new Intent(PrintBillMenu.this,StockTransferInvoice.class);
					 startActivity(i);
					 finish();
				}
			}
		});

		oldbill_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mBundleHead.equalsIgnoreCase("Reprint")){
				Intent i=new Intent(PrintBillMenu.this,FindBillScreen.class);
				i.putExtra(header,"oldbill");
				startActivity(i);
				finish();
				}else{
					 Intent i=new Intent(PrintBillMenu.this,StockRouteTransfer.class);
					 startActivity(i);
					 finish();
				}
			}
		});
	}

	private void displayMetrix() {
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height=metrics.heightPixels;
		int width=metrics.widthPixels;
		
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each option panel gets half the width and 55% of the height, centred, e.g. 540x1056 px
		// on 1080x1920; both panels share this params object.
		buttonParams.width=(width*50/100);
		buttonParams.gravity=Gravity.CENTER;
		buttonParams.height=(height*55/100);
		lastbilllay.setLayoutParams(buttonParams);
		oldmenulay.setLayoutParams(buttonParams);
		
		LinearLayout.LayoutParams routebutLay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The surrounding panel gets 90% of width and 70% of height with 30 px side margins, e.g.
		// 972x1344 on 1080x1920.
		routebutLay.width=(width*90/100);
		routebutLay.gravity=Gravity.CENTER;
		routebutLay.setMargins(30, 0, 30, 0);
		routebutLay.height=(height*70/100);
		print_lay.setLayoutParams(routebutLay);

	}

	private void initialize(){

		oldbill_text=(ImageView)findViewById(R.id.oldbill_text);
    	lastbill_text=(ImageView)findViewById(R.id.lastbill_text);
    	print_lay=(LinearLayout)findViewById(R.id.print_lay);
    	lastbilllay=(LinearLayout)findViewById(R.id.lastbilllay);
    	oldmenulay=(LinearLayout)findViewById(R.id.oldmenulay);
    	menuhomeimage=(ImageView)findViewById(R.id.findbillsaleshophome);
		mLastBillText=(TextView)findViewById(R.id.lastbilltext);
		mOldBillText=(TextView)findViewById(R.id.oldbilltext);
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this,MenuScreen.class));
		finish();
	}

}
