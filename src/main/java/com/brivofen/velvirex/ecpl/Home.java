package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

/**
 * Shop survey menu. Shop screens return here; Back to SaleandShop if that opened Home. Each button
 * opens its screen by class name; all but the messages screen close this menu, because those
 * screens open Home again when they end. Shops opens PendingShopList, which lists both the shops
 * not sent yet and the shops the server has (AvailableShopsService keeps those).
 */
public class Home extends Activity {

	private static final String PACKAGE = "com.brivofen.velvirex.ecpl.";

	Button mNewShopBut, mDraftListBut, mPendingShopsBut, mPushMessagesBut, mLogoutBut;
	Button mShopReportBut, mStockReportBut, mOutOfStockBut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		initialize();

		mNewShopBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getResources().getBoolean(R.bool.isTablet))
					openScreen(PACKAGE + "TabNewShopDetails", true);
				else
					openScreen(PACKAGE + "NewShopDetails", true);
			}
		});

		mDraftListBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen(PACKAGE + "DraftList", true);
			}
		});

		mPendingShopsBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen(PACKAGE + "PendingShopList", true);
			}
		});

		mPushMessagesBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen(PACKAGE + "PushMessageActivity", false);
			}
		});

		// the hierarchy's shop and stock reports, which no other screen opens; Back returns here
		mShopReportBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen("com.brivofen.velvirex.hierarchy.ecpl.ShopReport", false);
			}
		});

		mStockReportBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen("com.brivofen.velvirex.hierarchy.ecpl.StockReport", false);
			}
		});

		mOutOfStockBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen("com.brivofen.velvirex.hierarchy.ecpl.OutOfStockReport", false);
			}
		});

		// LogoutService posts the pending data, and on success clears the local data and opens
		// Login
		mLogoutBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent service = new Intent();
				service.setClassName(Home.this, PACKAGE + "services.LogoutService");
				startService(service);
				Toast.makeText(Home.this, "Logging out...", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void initialize() {
		mNewShopBut = (Button) findViewById(R.id.home_new_shop);
		mDraftListBut = (Button) findViewById(R.id.home_draft_list);
		mPendingShopsBut = (Button) findViewById(R.id.home_pending_shops);
		mPushMessagesBut = (Button) findViewById(R.id.home_push_messages);
		mLogoutBut = (Button) findViewById(R.id.home_logout);
		mShopReportBut = (Button) findViewById(R.id.home_shop_report);
		mStockReportBut = (Button) findViewById(R.id.home_stock_report);
		mOutOfStockBut = (Button) findViewById(R.id.home_out_of_stock);
	}

	/**
	 * Opens the screen of that full class name, closing this menu when close is true. A screen
	 * that is not installed only shows a toast.
	 */
	private void openScreen(String className, boolean close) {
		Intent in = new Intent();
		in.setClassName(this, className);
		try {
			startActivity(in);
			if (close)
				finish();
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "Not available", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onBackPressed() {
		// SaleandShop opened Home for all roles but those Login sends here (3, 4 and 5)
		if (String.valueOf(Constant.role).matches("[345]"))
			super.onBackPressed();
		else
			openScreen("com.velvirex.billing.SaleandShop", true);
	}
}
