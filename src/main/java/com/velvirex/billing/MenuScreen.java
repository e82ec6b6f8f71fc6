package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing menu. Every billing screen comes back here, and Back goes on to SaleandShop. Each button
 * opens its screen by class name and closes this menu.
 */
public class MenuScreen extends Add {

	private static final String PACKAGE = "com.velvirex.billing.";

	SharedPreferences pref;
	Button mSaleBut, mIGSTSaleBut, mSplitBillBut, mManualBillBut, mQRCodeBut, mReturnBut,
			mBillCancelBut, mReprintBut, mStockTransferBut, mStockAvailabilityBut, mReportsBut, mPrinterBut;
	Button mEwayReportBut, mTransferReportBut;

	// DeviceListActivity's request code, as the bill screens' onActivityResult take it
	private static final int REQUEST_CONNECT_DEVICE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.menu_screen, vg);
		head.setText("Menu");
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		initialize();

		// A Kerala login (the state Login keeps under "ecpl_login_key") sells on SaleScreen, which
		// splits a bill as it grows and prints it from BillScreen; the rest of India on
		// SaleScreen_roi (BillScreen_roi)
		mSaleBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setBillType(null);
				String state = pref.getString("ecpl_login_key", "");
				openSale(state.equalsIgnoreCase(Constant.CONST_KERALA) ? "SaleScreen" : "SaleScreen_roi");
			}
		});

		mIGSTSaleBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setBillType(null);
				openSale("IGSTSale");
			}
		});

		// Kerala splits on SaleScreen; the rest of India makes a "splitbilling" bill on
		// SaleScreen_roi, which its Print sends on to SplitList
		mSplitBillBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pref.getString("ecpl_login_key", "").equalsIgnoreCase(Constant.CONST_KERALA)) {
					openSale("SaleScreen");
				} else {
					setBillType("splitbilling");
					openSale("SaleScreen_roi");
				}
			}
		});

		// The sale screen sends a bill of type "manualbilling" on to ManualBillScreen; the other
		// ways into a sale screen (Sale, IGST Sale, QR code) clear the type
		mManualBillBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setBillType("manualbilling");
				openSale("SaleScreen_roi");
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

		// the e-way bill report and the route transfer report, which no other screen opens
		mEwayReportBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen("EwayReport", null, null);
			}
		});

		mTransferReportBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen("StockRouteTransferReport", "", "Cheque");
			}
		});

		// The printer the bill and report screens connect to when they start: one of the paired
		// devices, picked in DeviceListActivity
		mPrinterBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MenuScreen.this, DeviceListActivity.class), REQUEST_CONNECT_DEVICE);
			}
		});
	}

	/**
	 * Keeps the picked printer: its address under Variables.PRINTERADD in the "name" preferences
	 * (read by the bill, report and stock screens and PrintingService) and its name as
	 * "bill_device" in the "Surface" preferences (the stock screen looks the paired device up by
	 * it).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_CONNECT_DEVICE || resultCode != Activity.RESULT_OK || data == null)
			return;
		String address = data.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
		if (address == null)
			return;
		getSharedPreferences("name", MODE_PRIVATE).edit().putString(Variables.PRINTERADD, address).commit();
		String name = address;
		try {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			for (BluetoothDevice device : adapter.getBondedDevices()) {
				if (address.equals(device.getAddress()) && device.getName() != null)
					name = device.getName();
			}
		} catch (Exception e) {
			// no name to be had: the address stands for it
		}
		getSharedPreferences("Surface", MODE_PRIVATE).edit().putString("bill_device", name).commit();
		Toast.makeText(this, "Printer: " + name, Toast.LENGTH_SHORT).show();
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
		mPrinterBut = (Button) findViewById(R.id.menu_printer);
		mEwayReportBut = (Button) findViewById(R.id.menu_eway_report);
		mTransferReportBut = (Button) findViewById(R.id.menu_transfer_report);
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
	 * The sale screens bill on the route in Constant.Route_Name, with the route ids in
	 * BillingConstant (main: the first route, sub: the one billed on, as the sale screens set them
	 * when a route is picked), and take a shop already chosen from Constant.Shop_Name (the QR code
	 * screen sets all of them). From this menu no shop is chosen; the route is the van's only one,
	 * or the one picked from the routes the login loaded (billRouteList).
	 */
	private void openSale(final String screen) {
		Constant.Shop_Name = null;
		Constant.Shop_Address = null;
		final List<String> routes = new ArrayList<String>();
		final List<Integer> ids = new ArrayList<Integer>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery("SELECT route_id, route_name FROM billRouteList", null);
			while (c.moveToNext()) {
				if (!routes.contains(c.getString(1))) {
					ids.add(Integer.valueOf(c.getString(0).trim()));
					routes.add(c.getString(1));
				}
			}
		} catch (Exception e) {
			// no route table yet: the sale screen tells the user there is no data
		} finally {
			if (c != null)
				c.close();
			db.close();
		}
		if (routes.size() <= 1) {
			Constant.Route_Name = routes.isEmpty() ? null : routes.get(0);
			if (!ids.isEmpty()) {
				BillingConstant.mMainRouteId = ids.get(0);
				BillingConstant.mSubRouteId = ids.get(0);
			}
			openScreen(screen, null, null);
			return;
		}
		new AlertDialog.Builder(this).setTitle("Select Route")
				.setItems(routes.toArray(new String[routes.size()]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Constant.Route_Name = routes.get(which);
						BillingConstant.mMainRouteId = ids.get(0);
						BillingConstant.mSubRouteId = ids.get(which);
						openScreen(screen, null, null);
					}
				}).show();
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
