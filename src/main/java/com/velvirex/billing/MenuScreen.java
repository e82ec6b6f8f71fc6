package com.velvirex.billing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.brivofen.wifin.BillEASY.R;

/**
 * Billing menu. Every billing screen comes back here, and Back goes on to SaleandShop. Each button
 * opens its screen by class name and closes this menu.
 */
public class MenuScreen extends Add {

	private static final String PACKAGE = "com.velvirex.billing.";

	SharedPreferences pref;
	Button mSaleBut, mIGSTSaleBut, mSplitBillBut, mManualBillBut, mQRCodeBut, mReturnBut,
			mBillCancelBut, mReprintBut, mStockTransferBut, mStockAvailabilityBut, mReportsBut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.menu_screen, vg);
		head.setText("Menu");
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		initialize();

		mSaleBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setBillType(null);
				openScreen("SaleScreen_roi", null, null);
			}
		});

		mIGSTSaleBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setBillType(null);
				openScreen("IGSTSale", null, null);
			}
		});

		mSplitBillBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen("SaleScreen", null, null);
			}
		});

		// The sale screen sends a bill of type "manualbilling" on to ManualBillScreen; the other
		// ways into a sale screen (Sale, IGST Sale, QR code) clear the type
		mManualBillBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setBillType("manualbilling");
				openScreen("SaleScreen_roi", null, null);
			}
		});

		mQRCodeBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setBillType(null);
				openScreen("QRCodeScreen", null, null);
			}
		});

		mReturnBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen("ReturnScreen", null, null);
			}
		});

		mBillCancelBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen("Billcancel", null, null);
			}
		});

		// PrintBillMenu reads its mode from the extra under the key "" (PrintBillMenu.header):
		// "Reprint" gives the reprint menu, anything else the stock transfer menu (with bill:
		// StockTransferInvoice, without bill: StockRouteTransfer)
		mReprintBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen("PrintBillMenu", "", "Reprint");
			}
		});

		mStockTransferBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen("PrintBillMenu", "", "StockTransfer");
			}
		});

		mStockAvailabilityBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen("StockAvailability", null, null);
			}
		});

		mReportsBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen("BillingReport", null, null);
			}
		});
	}

	private void initialize() {
		mSaleBut = (Button) findViewById(R.id.menu_sale);
		mIGSTSaleBut = (Button) findViewById(R.id.menu_igst_sale);
		mSplitBillBut = (Button) findViewById(R.id.menu_split_bill);
		mManualBillBut = (Button) findViewById(R.id.menu_manual_bill);
		mQRCodeBut = (Button) findViewById(R.id.menu_qrcode);
		mReturnBut = (Button) findViewById(R.id.menu_return);
		mBillCancelBut = (Button) findViewById(R.id.menu_bill_cancel);
		mReprintBut = (Button) findViewById(R.id.menu_reprint);
		mStockTransferBut = (Button) findViewById(R.id.menu_stock_transfer);
		mStockAvailabilityBut = (Button) findViewById(R.id.menu_stock_availability);
		mReportsBut = (Button) findViewById(R.id.menu_reports);
	}

	/**
	 * The sale screens read "bill_type"; null removes it, which they take as a normal sale.
	 */
	private void setBillType(String type) {
		SharedPreferences.Editor e = pref.edit();
		if (type == null)
			e.remove("bill_type");
		else
			e.putString("bill_type", type);
		e.commit();
	}

	/**
	 * Opens the billing screen of that simple class name, with one string extra when key is not
	 * null, and closes this menu. A screen that is not installed only shows a toast.
	 */
	private void openScreen(String screen, String key, String value) {
		Intent in = new Intent();
		in.setClassName(this, PACKAGE + screen);
		if (key != null)
			in.putExtra(key, value);
		try {
			startActivity(in);
			finish();
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "Not available", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onBackPressed() {
		openScreen("SaleandShop", null, null);
	}
}
