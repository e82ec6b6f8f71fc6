package com.velvirex.billing;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Validation;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

/**
 * Reprint screen that connects to the stored Bluetooth printer and uses a popup to ask whether to
 * mail the invoice and which printer type to use.
 */
public class ReprintDetailsActivity extends Add {

	SharedPreferences my_Preferences;
	private BluetoothAdapter mBluetoothAdapter1 = null;

	public BluetoothChatService mChatService = null;
	public static String str_head = "";

	/**
	 * APK version label, set in onResume.
	 */
	public String mVersion = null;

	private StringBuffer mOutStringBuffer;


	String address;

	String printadd = "";
	KeralaBillingdb db;

	SharedPreferences pref;
	ProgressDialog pDialog;
	String mPrinterItemNameCheck = null;
	String mPrinterItemHSNCode = null;
	LinearLayout mMainPopupLayout;
	TextView mMailInvoiceConfirmatioLabel;
	TextView mPrinterConfirmationLabel;
	EditText mMailIDEdit;
	RadioGroup mMailRG;
	RadioButton mMailYesRB;
	RadioButton mMailNoRB;
	RadioGroup mPrinterRG;
	RadioButton mDotmatrixRB;
	RadioButton mThermalRB;
	RadioButton mA4PrinterRB;
	Button mSubmitBtn;
	
	boolean isA4PrinterSelected = false;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		System.out.println("test back prsee header bundle:==== " + str_head);
		// The flag is set and the shared bill item list cleared before FindBillScreen is started,
		// so both are already in place when that screen is created.
		BillingConstant.mFromReprintDetails = true;
		BillingConstant.allBillItemDetails.clear();
		Intent i = new Intent(ReprintDetailsActivity.this, FindBillScreen.class);
		// str_head goes under an empty extra key, so the receiving screen must read it with that
		// same key.
		i.putExtra("", str_head);
		startActivity(i);
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Clearing the service first means the else branch always reaches setupChat, which then
		// builds a new service tied to mHandler.
		mChatService = null;
		if (!mBluetoothAdapter1.isEnabled()) {
			mBluetoothAdapter1.enable();
			setupChat();
		} else {
			if (mChatService == null) {

				try {
					setupChat();
				} catch (Exception e) {
				}
			}

		}
	}

	private void setupChat() {

		// Initialize the BluetoothChatService to perform bluetooth connections
		if (mChatService == null) {
			mChatService = new BluetoothChatService(ReprintDetailsActivity.this, mHandler);
		}

		// Initialize the buffer for outgoing messages
		mOutStringBuffer = new StringBuffer("");

		// An empty or malformed stored address makes getRemoteDevice throw; the catch below
		// ignores that, and the screen stays unconnected.
		printadd = my_Preferences
				.getString(Variables.PRINTERADD, "");
		try {
			System.out.println("hai bluertooth ::::::::::printadd " + printadd);
			connectDevice(printadd);
		} catch (Exception ex) {
		}

	}

	private void connectDevice(String data) {
		// Get the device MAC address
		String address = data;

		// Get the BluetoothDevice object
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(address);
		System.out.println("hai bluertooth :::::::::: " + device);
		// Attempt to connect to the device

		mChatService.connect(device);
	}

	@Override
	public synchronized void onResume() {
		super.onResume();
		// Gives a label such as "Rp_" followed by the APK version.
		mVersion = "Rp_" + getAPKVersion();
		pDialog = new ProgressDialog(ReprintDetailsActivity.this);
		// The service exists here only if setupChat already ran in onStart.
		if (mChatService != null) {
			// Only if the state is 0 (not started yet) start the service
			if (mChatService.getState() == 0) {
				// Start the Bluetooth chat services
				mChatService.start();
			}
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Code 2 is the device picker result and 3 is the enable-Bluetooth request; these must
		// match the codes used when those requests are started.
		switch (requestCode) {

		case 2:
			// When DeviceListActivity returns with a device to connect
			if (resultCode == Activity.RESULT_OK) {
				// Get the device MAC address
				String address = data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				// Get the BLuetoothDevice object
				connectDevice(address);
			}
			break;

		case 3:
			// When the request to enable Bluetooth returns
			if (resultCode == Activity.RESULT_OK) {
				// Bluetooth is now enabled, so set up a chat session
				setupChat();
			}
			break;

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		// Stops only a service that was built; onStart may have failed before creating one.
		if (mChatService != null)
			mChatService.stop();
	}

	/**
	 * Reads the item name and HSN code returned by the given query, if available.
	 * @param q
	 */
	private void getItemShortname(String q) {
		Cursor c = null;
		CommonMethods.prtMsg("qry::::" + q);
		// A new database helper is opened on every call and closed in the finally block.
		db = new KeralaBillingdb(getApplicationContext());
		try {
			c = db.open().getDatabaseObj().rawQuery(q, null);
			CommonMethods.prtMsg("short item name qry:::qqq11111"
					+ c.getCount());

			if (c.getCount() > 0) {
				// Each row overwrites both fields, so they end up holding the last row's name and
				// HSN code; with no rows they keep their earlier values.
				while (c.moveToNext()) {

					if (String.valueOf(c.getString(0)) != null) {
						mPrinterItemNameCheck = (String.valueOf(c
								.getString(0)));

						CommonMethods.prtMsg("short item name qry:::"
								+ mPrinterItemNameCheck);
					}

					if (String.valueOf(c.getString(1)) != null) {
						mPrinterItemHSNCode = (String.valueOf(c
								.getString(1)));

						CommonMethods.prtMsg("short item name qry:::"
								+ mPrinterItemHSNCode);
					}

				}
			}

		} catch (Exception e) {
			CommonMethods.prtMsg("short item name qry:::nnnn " + e.toString());
		} finally {
			if (db != null)
				db.close();
			if (c != null)
				c.close();

		}
	}

	/*
	 * Add data to bluetooth devices
	 */
	private void addData(String data) {

		System.out.println("testing data ::::: " + data);
		// Get the message bytes and tell the BluetoothChatService to write
		byte[] send = data.getBytes();

		mChatService.write(send);
	}

	
	 /**
	  * Builds the mail and printer choice dialog, sizes it to the screen and wires its buttons;
	  * submitting leads on to mAlertForBillType.
	  */
	 protected void showPopupWindow() {
	
	    Dialog dialog = new Dialog(ReprintDetailsActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mail_confirmation_bill);//your custom content view
	    dialog.setCancelable(true);
	    
	    mMainPopupLayout = (LinearLayout) dialog.findViewById(R.id.main_cofirmation_layout);
	    mMailInvoiceConfirmatioLabel = (TextView) dialog.findViewById(R.id.mail_text);
	    mPrinterConfirmationLabel = (TextView) dialog.findViewById(R.id.printer_text);
	    mMailIDEdit = (EditText) dialog.findViewById(R.id.mailId_edit);
	    mMailRG = (RadioGroup) dialog.findViewById(R.id.rb_mailinvoice);
	    mMailYesRB = (RadioButton) dialog.findViewById(R.id.rb_radio_yes);
	    mMailNoRB = (RadioButton) dialog.findViewById(R.id.rb_radio_no);
	    mPrinterRG = (RadioGroup) dialog.findViewById(R.id.rb_printer);
	    mDotmatrixRB = (RadioButton) dialog.findViewById(R.id.rb_dotmatrix);
	    mThermalRB = (RadioButton) dialog.findViewById(R.id.rb_thermal);
	    mA4PrinterRB = (RadioButton) dialog.findViewById(R.id.rb_a4print);
	    mSubmitBtn = (Button) dialog.findViewById(R.id.submit_btn);
	    
	    popupDisplayMetrix();
	    
	    // The stored login key picks the default printer. Kerala preselects dot matrix and hides
	    // thermal; any other value preselects thermal and hides dot matrix. A4 stays visible
	    // either way.
	    String state = pref.getString("ecpl_login_key", null);
	    if (state.equalsIgnoreCase(Constant.CONST_KERALA)) {
	    	mDotmatrixRB.setChecked(true);
	    	mThermalRB.setVisibility(View.GONE);
	    } else {
	    	mDotmatrixRB.setVisibility(View.GONE);
	    	mThermalRB.setChecked(true);
	    }
	    
	    // Mail defaults to No. The first reprint record's mail id is filled in beforehand so it is
	    // ready if Yes is chosen; get(0) needs the list to hold at least one entry.
	    mMailNoRB.setChecked(true);
	    
	    if (BillingConstant.ReprintOnlineDataList.get(0).getMailId() != null) {
	    	mMailIDEdit.setText(BillingConstant.ReprintOnlineDataList.get(0).getMailId());
	    }
	    
	    mMailYesRB.setOnClickListener(new View.OnClickListener() {
	    	
			@Override
			public void onClick(View v) {
				mMailIDEdit.setVisibility(View.VISIBLE);
			}
		});
	    
	    mMailNoRB.setOnClickListener(new View.OnClickListener() {
	    	
			@Override
			public void onClick(View v) {
				mMailIDEdit.setVisibility(View.GONE);
			}
		});
	    
	    mSubmitBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// With mail Yes, the dialog stays open until the address passes validation;
					// with No there is no check. The shown code only ever sets isA4PrinterSelected
					// to true.
					if (mMailYesRB.isChecked()) {
						if (Validation.isEmailAddress(mMailIDEdit, true)) {
							dialog.dismiss();
							if (mA4PrinterRB.isChecked()) {
								isA4PrinterSelected  = true;
							}
							mAlertForBillType();
						}
					} else {
						dialog.dismiss();
						
						if (mA4PrinterRB.isChecked()) {
							isA4PrinterSelected = true;
						}
						mAlertForBillType();
					}
					
					
				}
			});
	    
	    
	    dialog.show();
	}

	/**
	 * Sizes popup parts as integer percentages of the screen's pixel size. For example, on
	 * 720x1280 the popup is 576x896, the labels are 504x76 and the submit button is 252x102.
	 */
	private void popupDisplayMetrix() {
		// get screen height and width
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		
		LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// The FILL_PARENT and WRAP_CONTENT values given to the constructor are replaced by these
		// pixel sizes.
		mainLayoutParams.width = width * 80 / 100;
		mainLayoutParams.height = height * 70 / 100;

		mMainPopupLayout.setLayoutParams(mainLayoutParams);
		mMainPopupLayout.setGravity(Gravity.CENTER);

		// set layout parameter for the mail and printer confirmation labels
		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		labelParams.width = width * 70 / 100;
		labelParams.setMargins(10, 0, 10, 0);
		labelParams.height = height * 6 / 100;

		mMailInvoiceConfirmatioLabel.setLayoutParams(labelParams);
		mPrinterConfirmationLabel.setLayoutParams(labelParams);
		
		LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		editParams.width = width * 70 / 100;
		editParams.setMargins(10, 0, 10, 0);
		editParams.height = height * 10 / 100;
		
		mMailIDEdit.setLayoutParams(editParams);

		// set layout parameter for the mail yes/no radio buttons

		LinearLayout.LayoutParams mailRBParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		mailRBParams.width = width * 30 / 100;
		mailRBParams.setMargins(10, 0, 10, 0);
		mailRBParams.height = height * 10 / 100;

		mMailNoRB.setLayoutParams(mailRBParams);
		mMailYesRB.setLayoutParams(mailRBParams);

		// set layout parameter for the printer radio buttons

		LinearLayout.LayoutParams printerRBParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		printerRBParams.width = width * 60 / 100;
		printerRBParams.setMargins(10, 0, 10, 0);
		printerRBParams.height = height * 10 / 100;

		mDotmatrixRB.setLayoutParams(printerRBParams);
		mThermalRB.setLayoutParams(printerRBParams);
		mA4PrinterRB.setLayoutParams(printerRBParams);

		// submit button layout set
		LinearLayout.LayoutParams submitBtnParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		submitBtnParams.width = width * 35 / 100;
		submitBtnParams.setMargins(10, 0, 10, 0);
		submitBtnParams.height = height * 8 / 100;

		mSubmitBtn.setLayoutParams(submitBtnParams);
		mSubmitBtn.setGravity(Gravity.CENTER);
		
		// Text size in sp is chosen from the pixel width: 600 or more gives 16, 502 to 599 gives
		// 15, 261 to 499 gives 14, and 260 or less gives 13.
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
