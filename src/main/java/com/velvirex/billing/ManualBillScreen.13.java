package com.velvirex.billing;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Validation;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

/**
 * Bill screen built on Add. It shows the mail and printer confirmation popup and keeps a Bluetooth
 * printer link through the static mChatService.
 */
public class ManualBillScreen extends Add {
	private static final int REQUEST_CONNECT_DEVICE = 2;
	private static final int REQUEST_ENABLE_BT = 3;
	/**
	 * Static, so one service is shared by every instance of this screen. onStart clears it and
	 * builds a new one.
	 */
	public static BluetoothChatService mChatService = null;
	TextView mMailInvoiceConfirmatioLabel, mPrinterConfirmationLabel;
	EditText mMailIDEdit;
	RadioGroup mMailRG, mPrinterRG;
	LinearLayout mMainPopupLayout;
	Button mSubmitBtn;
	RadioButton mMailYesRB, mMailNoRB, mDotmatrixRB, mThermalRB, mA4PrinterRB;
	public String mVersion = null;
	private StringBuffer mOutStringBuffer;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	KeralaBillingdb db;
	SharedPreferences pref, my_Preferences;
	String s;
	String mSelectedPrinter;
	String printadd = "";
	boolean isA4PrinterSelected = false;
	String address;
	String mPrinterItemNameCheck;
	String inch;

	// Reads the item short name returned by the given query
	private void getItemShortname(String qry) {
		CommonMethods.prtMsg("qry::::" + qry);
		// Opens a new database helper on each call. Only the first column of the last row is kept.
		// If there are no rows, the earlier value stays, and errors are only logged.
		db = new KeralaBillingdb(getApplicationContext());
		try {
			// Open the database and execute the query
			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("short item name qry:::qqq11111"
					+ c.getCount());

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					mPrinterItemNameCheck = String.valueOf(c.getString(0));
					CommonMethods.prtMsg("short item name qry:::"
							+ mPrinterItemNameCheck);
				}
			}

		} catch (Exception e) {
			CommonMethods.prtMsg("short item name qry:::nnnn " + e.toString());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// If Bluetooth is not on, enable it directly.

		mChatService = null;

		// mChatService was cleared just above, so both branches always create a new service and
		// try to reconnect on every start.
		if (!mBluetoothAdapter1.isEnabled()) {
			// setupChat runs as soon as enable() returns. Any exception thrown while connecting is
			// swallowed inside setupChat.
			mBluetoothAdapter1.enable();

			setupChat();

		}
		// Otherwise, setup the chat session
		else {
			if (mChatService == null)
				setupChat();
		}
	}

	private void setupChat() {
		if (mChatService == null) {
			mChatService = new BluetoothChatService(this, mHandler);
		}
		mOutStringBuffer = new StringBuffer("");
		// The saved printer address defaults to an empty string when none is stored.
		printadd = my_Preferences.getString(Variables.PRINTERADD, "");

		// If the address is unset or malformed, getRemoteDevice throws IllegalArgumentException.
		// This catch stops that from failing the start, and the service stays created but
		// unconnected.
		try {
			connectDevice(printadd);
		} catch (Exception e) {
		}

	}

	/**
	 * Expects a colon-separated uppercase MAC such as 00:11:22:AA:BB:CC. mChatService must already
	 * exist.
	 */
	private void connectDevice(String data) {
		// Get the device MAC address
		String address = data;
		// Get the BLuetoothDevice object
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(address);
		// Attempt to connect to the device
		mChatService.connect(device);
	}

	// Component event call
	@Override
	public synchronized void onResume() {
		super.onResume();
		mVersion = "mb_" + getAPKVersion();

		// The service is started again only when getState() reports 0. Any other state is left
		// untouched.
		if (mChatService != null && mChatService.getState() == 0) {
			// Start the Bluetooth chat services
			mChatService.start();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// A device picked in DeviceListActivity is connected for this session only. Its address is
		// not written back to preferences here.
		case REQUEST_CONNECT_DEVICE:
			// When DeviceListActivity returns with a device to connect
			if (resultCode == Activity.RESULT_OK) {
				// Get the device MAC address
				String address = data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				// Attempt to connect to the device
				connectDevice(address);
			}
			break;

		case REQUEST_ENABLE_BT:
			if (resultCode == Activity.RESULT_OK)
				setupChat();

			break;
		}
	}

	// Printing data
	private void addData(String message) {

		CommonMethods.prtMsg("testing data :::::::: " + message);

		// getBytes() uses the platform default charset, so the printer receives the text in that
		// encoding.
		byte[] send = message.getBytes();
		mChatService.write(send);

	}

	// Call for popuup window
	protected void showPopupWindow() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mail_confirmation_bill);
		dialog.setCancelable(true);

		mMainPopupLayout = (LinearLayout) dialog
				.findViewById(R.id.main_cofirmation_layout);
		mMailInvoiceConfirmatioLabel = (TextView) dialog
				.findViewById(R.id.mail_text);
		mPrinterConfirmationLabel = (TextView) dialog
				.findViewById(R.id.printer_text);
		mMailIDEdit = (EditText) dialog.findViewById(R.id.mailId_edit);
		mMailRG = (RadioGroup) dialog.findViewById(R.id.rb_mailinvoice);
		mMailYesRB = (RadioButton) dialog.findViewById(R.id.rb_radio_yes);
		mMailNoRB = (RadioButton) dialog.findViewById(R.id.rb_radio_no);
		mPrinterRG = (RadioGroup) dialog.findViewById(R.id.rb_printer);
		mDotmatrixRB = (RadioButton) dialog.findViewById(R.id.rb_dotmatrix);
		mThermalRB = (RadioButton) dialog.findViewById(R.id.rb_thermal);
		mA4PrinterRB = (RadioButton) dialog.findViewById(R.id.rb_a4print);
		mSubmitBtn = (Button) dialog.findViewById(R.id.submit_btn);

		// Screen Resolution based layout changed
		popupDisplayMetrix();

		if (BillingConstant.mUpdateShopMail != null) {
			mMailIDEdit.setText(BillingConstant.mUpdateShopMail);
		}

		// based on the login state
		String logState = pref.getString("ecpl_login_key", null);

		// Kerala logins get Dot Matrix and no Thermal option; every other login gets Thermal only.
		// A4 is always hidden, so the user's choice ends as Dot Matrix or Thermal.
		if (logState.equalsIgnoreCase(Constant.CONST_KERALA)) {
			mDotmatrixRB.setChecked(true);
			mThermalRB.setVisibility(View.GONE);
		} else {
			mDotmatrixRB.setVisibility(View.GONE);
			mThermalRB.setChecked(true);
		}
		mA4PrinterRB.setVisibility(View.GONE);

		mMailNoRB.setChecked(true);

		mMailYesRB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mMailIDEdit.setVisibility(View.VISIBLE);
			}
		});
		mMailNoRB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mMailIDEdit.setVisibility(View.GONE);
			}
		});

		mSubmitBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Submit needs an employee code and id that are non-null, not the literal text
				// "null", and non-empty. Otherwise a toast is shown and the dialog stays open.
				if (Constant.emp_code != null && Constant.Emp_Id != null) {
					if (Constant.emp_code.equalsIgnoreCase("null")
							|| Constant.Emp_Id.equalsIgnoreCase("null")) {
						Toast.makeText(ManualBillScreen.this,
								"Bill generation failed , Please try again!",
								Toast.LENGTH_LONG).show();
					} else {
						if (Constant.emp_code.length() > 0
								&& Constant.Emp_Id.length() > 0) {
							if (mMailYesRB.isChecked()) {
								// With mail chosen, an invalid address keeps the dialog open and
								// nothing below runs.
								if (Validation.isEmailAddress(mMailIDEdit,
										true)) {
									dialog.dismiss();
									inch = pref.getString("inchsize", "");
									CommonMethods
											.prtMsg("inch in shrprffffffffff::::::::::::"
													+ inch);
									CommonMethods cm = new CommonMethods(
											getApplicationContext());
									// Adds one to the stored count on each accepted submit, for
									// example 4 becomes 5. The result of the second queryCountDB
									// is not used.
									int cnt = cm.queryCountDB();
									cnt = cnt + 1;
									cm.insertCountDB(cnt);
									cm.queryCountDB();
									if (mDotmatrixRB.isChecked()) {
										mSelectedPrinter = "Dot Matrix";
									} else if (mA4PrinterRB.isChecked()) {
										isA4PrinterSelected = true;
									} else {
										mSelectedPrinter = "Thermal";
									}
									// inch and mSelectedPrinter are set before this call, so they
									// hold the choices from this submit.
									preloaderStart();
								}
							} else {
								{
									dialog.dismiss();
									inch = pref.getString("inchsize", "");
									CommonMethods
											.prtMsg("inch in shrprffffffffff::::::::::::"
													+ inch);
									CommonMethods cm = new CommonMethods(
											getApplicationContext());
									int cnt = cm.queryCountDB();
									cnt = cnt + 1;
									cm.insertCountDB(cnt);
									cm.queryCountDB();
									if (mDotmatrixRB.isChecked()) {
										mSelectedPrinter = "Dot Matrix";
									} else if (mA4PrinterRB.isChecked()) {
										isA4PrinterSelected = true;
									} else {
										mSelectedPrinter = "Thermal";
									}
									preloaderStart();
								}
							}
						} else {
							Toast.makeText(
									ManualBillScreen.this,
									"Bill generation failed , Please try again!",
									Toast.LENGTH_LONG).show();
						}
					}
				} else {
					Toast.makeText(ManualBillScreen.this,
							"Bill generation failed , Please try again!",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		dialog.show();
	}

	// Screen resolution based layout changes
	@SuppressWarnings("deprecation")
	private void popupDisplayMetrix() {
		// Sizes are whole-number percentages of the screen, truncated. For a 720x1280 screen the
		// popup is 576x896, labels are 504x76, the mail field is 504x128, and the button is
		// 252x102.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		LayoutParams mainLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mainLayoutParams.width = (width * 80) / 100;
		mainLayoutParams.height = (height * 70) / 100;

		mMainPopupLayout.setLayoutParams(mainLayoutParams);

		mMainPopupLayout.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);

		LayoutParams headerLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		headerLayoutParams.width = (width * 70) / 100;
		headerLayoutParams.setMargins(10, 0, 10, 0);
		headerLayoutParams.height = (height * 6) / 100;

		mMailInvoiceConfirmatioLabel.setLayoutParams(headerLayoutParams);
		mPrinterConfirmationLabel.setLayoutParams(headerLayoutParams);

		LayoutParams emailparams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		emailparams.width = (width * 70) / 100;
		emailparams.setMargins(10, 0, 10, 0);
		emailparams.height = (height * 10) / 100;

		mMailIDEdit.setLayoutParams(emailparams);

		LayoutParams rbmailparams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		rbmailparams.width = (width * 30) / 100;
		rbmailparams.setMargins(10, 0, 10, 0);
		rbmailparams.height = (height * 10) / 100;

		mMailNoRB.setLayoutParams(rbmailparams);
		mMailYesRB.setLayoutParams(rbmailparams);

		LayoutParams rbprinterparams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		rbprinterparams.width = (width * 60) / 100;
		rbprinterparams.setMargins(10, 0, 10, 0);
		rbprinterparams.height = (height * 10) / 100;

		mDotmatrixRB.setLayoutParams(rbprinterparams);
		mThermalRB.setLayoutParams(rbprinterparams);
		mA4PrinterRB.setLayoutParams(rbprinterparams);

		LayoutParams submitbtnparams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		submitbtnparams.width = (width * 35) / 100;
		submitbtnparams.setMargins(10, 0, 10, 0);
		submitbtnparams.height = (height * 8) / 100;

		mSubmitBtn.setLayoutParams(submitbtnparams);
		mSubmitBtn.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);

		// Text sizes by width in pixels: 600 and up is 16, 502 to 599 is 15, 261 to 499 is 14, and
		// 260 or less is 13.
		if (width >= 600) {

			mMailInvoiceConfirmatioLabel.setTextSize(16);
			mPrinterConfirmationLabel.setTextSize(16);
			mSubmitBtn.setTextSize(16);
			mMailNoRB.setTextSize(16);
			mMailYesRB.setTextSize(16);
			mDotmatrixRB.setTextSize(16);
			mThermalRB.setTextSize(16);
			mA4PrinterRB.setTextSize(16);
			mMailIDEdit.setTextSize(16);

		} else if (width > 501 && width < 600) {

			mMailInvoiceConfirmatioLabel.setTextSize(15);
			mPrinterConfirmationLabel.setTextSize(15);
			mSubmitBtn.setTextSize(15);
			mMailNoRB.setTextSize(15);
			mMailYesRB.setTextSize(15);
			mDotmatrixRB.setTextSize(15);
			mThermalRB.setTextSize(15);
			mA4PrinterRB.setTextSize(15);
			mMailIDEdit.setTextSize(15);

		} else if (width > 260 && width < 500) {

			mMailInvoiceConfirmatioLabel.setTextSize(14);
			mPrinterConfirmationLabel.setTextSize(14);
			mSubmitBtn.setTextSize(14);
			mMailNoRB.setTextSize(14);
			mMailYesRB.setTextSize(14);
			mDotmatrixRB.setTextSize(14);
			mThermalRB.setTextSize(14);
			mA4PrinterRB.setTextSize(14);
			mMailIDEdit.setTextSize(14);

		} else if (width <= 260) {

			mMailInvoiceConfirmatioLabel.setTextSize(13);
			mPrinterConfirmationLabel.setTextSize(13);
			mSubmitBtn.setTextSize(13);
			mMailNoRB.setTextSize(13);
			mMailYesRB.setTextSize(13);
			mDotmatrixRB.setTextSize(13);
			mThermalRB.setTextSize(13);
			mA4PrinterRB.setTextSize(13);
			mMailIDEdit.setTextSize(13);
		}
	}

}
