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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import java.util.List;

/**
 * Confirmation screen for a bill that asks whether to mail the invoice and which printer type to
 * use, and sends print data to a Bluetooth printer through BluetoothChatService.
 */
public class BillScreen extends Add {

    //*------------ Variables -----------*
    SharedPreferences my_Preferences;
    SharedPreferences pref;
    ProgressDialog pDialog;
    private BluetoothAdapter mBluetoothAdapter1 = null;
    public BluetoothChatService mChatService = null;
    public String mVersion = null;
    String printadd = "";
    // Member fields
    private StringBuffer mOutStringBuffer;
    TextView mMailInvoiceConfirmatioLabel, mPrinterConfirmationLabel;
    EditText mMailIDEdit;
    RadioGroup mMailRG, mPrinterRG;
    RadioButton mMailYesRB, mMailNoRB, mDotmatrixRB, mThermalRB, mA4PrinterRB;
    Button mSubmitBtn;
    String mSelectedPrinter;
    LinearLayout mMainPopupLayout;
    
    String mPrinterItemNameCheck;
    Button cancel;

    KeralaBillingdb db;
    Button print;

    String address;
    String data;
    Runnable run;
    String s;

    // Keeps the first column of the last row returned by the query
    private void getItemShortname(String query) {
        Cursor c = null;
        CommonMethods.prtMsg("qry::::" + query);
        db = new KeralaBillingdb(getApplicationContext());
        try {
            c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("short item name qry:::qqq11111" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    // Each row overwrites the field, so only the last row's first column survives;
                    // with no rows or on an exception the previous value stays.
                    mPrinterItemNameCheck = String.valueOf(c.getString(0));
                    CommonMethods.prtMsg("short item name qry:::" + mPrinterItemNameCheck);
                }
            }
        } catch (Exception e) {
            CommonMethods.prtMsg("short item name qry:::nnnn " + e.toString());
            // Returning here still runs the finally block, so the database and cursor are closed
            // on failure too.
            return;
        } finally {
            // The database is closed before the cursor.
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }
        }
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // If the adapter is off, enable() is requested and setupChat runs straight after it. A
        // connect attempt that fails at this point is caught and only logged in connectDevice.
        if (!mBluetoothAdapter1.isEnabled()) {
            mBluetoothAdapter1.enable();
            setupChat();

        } else {
            // With the adapter already on, the chat service is set up only once per activity
            // instance.
            if (mChatService == null)
                setupChat();
        }
    }

    private void setupChat() {
        if (mChatService == null) {
            mChatService = new BluetoothChatService(this, mHandler);
        }
        // The output buffer is reset on every setup.
        mOutStringBuffer = new StringBuffer("");
        // The saved printer address defaults to an empty string. An address that getRemoteDevice
        // rejects throws, and connectDevice catches and logs it.
        printadd = my_Preferences.getString(Variables.PRINTERADD, "");
        try {
            CommonMethods.prtMsg("hai bluertooth ::::::::::printadd " + printadd);

            connectDevice(printadd);

        } catch (Exception e) {
        }

    }

    private void connectDevice(String data) {
        try {
            // Get the BluetoothDevice object
            BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
            // Attempt to connect to the device

            mChatService.connect(device);
            CommonMethods.prtMsg("hai bluertooth :::::::::: "+device);


        } catch (Exception e) {
            CommonMethods.prtMsg("hai bluertooth :::::::::: error "+e.toString());
        }
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        pDialog = new ProgressDialog(this);
        // The version string is rebuilt on every resume with an "sp_" prefix.
        mVersion = "sp_" + getAPKVersion();

        if (mChatService != null) {
            // onResume runs after onStart, so a service created there is started here, but only
            // while its state reports 0.
            if (mChatService.getState() == 0) {
                mChatService.start();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            // Request code 2 returns a device address in the
            // DeviceListActivity.EXTRA_DEVICE_ADDRESS extra, and code 3 returns from the
            // enable-Bluetooth request. Other codes and non-OK results are ignored.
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
                    // Bluetooth is now enabled, so set up a session
                    setupChat();
                }
                break;
            default:
                break;
        }
    }

    private void addData(final String data) {
        CommonMethods.prtMsg("testing data " + data);
        // getBytes() uses the platform default charset.
        byte[] send = data.getBytes();
        mChatService.write(send);
    }

    private void addData(final List<String> data) {
        CommonMethods.prtMsg("testing data " + data.size());
        // Writes run on a separate thread, so the long pauses between strings do not block the UI
        // thread.
        Thread t = new Thread(new Runnable() {
            public void run() {
                for (String childData : data) {
                    // Every string is preceded by these two fixed byte sequences.
                    mChatService.write(new byte[]{27, 40});
                    mChatService.write(new byte[]{27, 0x13, 'F'});
                    byte[] send = childData.getBytes();
                    mChatService.write(send);
                    try {
                        CommonMethods.prtMsg("testing data 111");
                        // Waits 56 seconds after each string, so three strings take about 168
                        // seconds in all. An interrupt only logs and moves on to the next string.
                        Thread.sleep(56000);
                        CommonMethods.prtMsg("testing data 2222" );
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        t.start();
    }


    //*----------- Mail/Printer Confirmation Popup -------------*
    protected void showPopupWindow() {
        final Dialog dialog = new Dialog(BillScreen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mail_confirmation_bill);
        dialog.setCancelable(true);


        //*---------- Intializing variables ------------*
        mMainPopupLayout = (LinearLayout) dialog
                .findViewById(R.id.main_cofirmation_layout);

        mMailInvoiceConfirmatioLabel = (TextView) dialog
                .findViewById(R.id.mail_text);
        mPrinterConfirmationLabel = (TextView) dialog
                .findViewById(R.id.printer_text);
        mMailIDEdit = (EditText) dialog
                .findViewById(R.id.mailId_edit);
        mMailRG = (RadioGroup) dialog
                .findViewById(R.id.rb_mailinvoice);
        mMailYesRB = (RadioButton) dialog
                .findViewById(R.id.rb_radio_yes);
        mMailNoRB = (RadioButton) dialog
                .findViewById(R.id.rb_radio_no);

        mPrinterRG = (RadioGroup) dialog
                .findViewById(R.id.rb_printer);
        mDotmatrixRB = (RadioButton) dialog
                .findViewById(R.id.rb_dotmatrix);
        mThermalRB = (RadioButton) dialog
                .findViewById(R.id.rb_thermal);
        mA4PrinterRB = (RadioButton) dialog
                .findViewById(R.id.rb_a4print);

        mSubmitBtn = (Button) dialog
                .findViewById(R.id.submit_btn);

        //*----------- Setting Popup Layers -----------*
        popupDisplayMetrix();


        //*----------- Setting Mail Address -------------*
        if (BillingConstant.mUpdateShopMail != null) {
            mMailIDEdit.setText(BillingConstant.mUpdateShopMail);
        }
        // The A4 option is always hidden in this popup.
        mA4PrinterRB.setVisibility(View.GONE);


        // The login key must be stored before this popup opens. Without it, state is null and the
        // check below throws.
        String state = pref.getString("ecpl_login_key",
                null);
        // Kerala shows only the dot-matrix option, checked. Any other state shows only the thermal
        // option, checked.
        if (state.equalsIgnoreCase(Constant.CONST_KERALA)) {
            mDotmatrixRB.setChecked(true);
            mThermalRB.setVisibility(View.GONE);
        } else {
            mDotmatrixRB.setVisibility(View.GONE);
            mThermalRB.setChecked(true);
        }
        // Mailing defaults to No, and the Yes/No listeners below only toggle the mail field's
        // visibility.
        mMailNoRB.setChecked(true);

        //*---------- Mail Radiogroup Selected Action ----------*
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


        //*-------------- Submit Button Action --------------*
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Default selection, replaced below once the checks pass.
                mSelectedPrinter = "Dot Matrix";

                // Employee code and id must be non-null, not the text "null" and non-empty. Any
                // failure shows the same toast and leaves the dialog open.
                if (Constant.emp_code != null && Constant.Emp_Id != null) {
                    if (!Constant.emp_code.equalsIgnoreCase("null")
                            && !Constant.Emp_Id.equalsIgnoreCase("null")) {
                        if (Constant.emp_code.length() > 0 && Constant.Emp_Id.length() > 0) {

                            if (mMailYesRB.isChecked()) {
                                // An invalid address keeps the dialog open with nothing changed.
                                if (Validation.isEmailAddress(mMailIDEdit, true)) {
                                    dialog.dismiss();
                                    // Print and cancel are disabled only after validation passes,
                                    // and nothing in this class enables them again. Both buttons
                                    // must be assigned before Submit is pressed.
                                    print.setEnabled(false);
                                    cancel.setEnabled(false);
                                    CommonMethods s = new CommonMethods(getApplicationContext());
                                    // Increments the stored count by one, for example 4 becomes 5.
                                    s.insertCountDB(s.queryCountDB() + 1);
                                    s.queryCountDB();

                                    // Only one printer option is visible, so this picks the one
                                    // set up from the login state.
                                    if (mDotmatrixRB.isChecked())
                                        mSelectedPrinter = "Dot Matrix";
                                   else
                                        mSelectedPrinter = "Thermal";
                                    preloaderStart();
                                }
                            } else {
                                dialog.dismiss();
                                print.setEnabled(false);
                                cancel.setEnabled(false);
                                CommonMethods s = new CommonMethods(getApplicationContext());
                                s.insertCountDB(s.queryCountDB() + 1);
                                s.queryCountDB();

                                if (mDotmatrixRB.isChecked())
                                    mSelectedPrinter = "Dot Matrix";
                                else
                                    mSelectedPrinter = "Thermal";
                                preloaderStart();
                            }
                        } else
                            Toast.makeText(BillScreen.this,
                                    "Bill generation failed , Please try again!",
                                    Toast.LENGTH_LONG).show();
                    } else
                        Toast.makeText(BillScreen.this,
                                "Bill generation failed , Please try again!",
                                Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(BillScreen.this,
                            "Bill generation failed , Please try again!",
                            Toast.LENGTH_LONG).show();

            }

        });


        dialog.show();
    }

    /*
        * Display metrix for Popup Confirmation Screen
                                      */
    private void popupDisplayMetrix() {
        // Popup sizes are fractions of the screen in pixels. On a 720x1280 screen, the main layout
        // is 576x896, labels are 504 wide and 76 high (1280*6/100 truncates 76.8), and the submit
        // button is 252x102.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Integer arithmetic truncates, for example 1080*80/100 = 864 and 1079*80/100 = 863.
        mainLayoutParams.width = (int) (width * (80) / 100);
        mainLayoutParams.height = (int) (height * (70) / 100);
        mMainPopupLayout.setLayoutParams(mainLayoutParams);
        mMainPopupLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        labelParams.width = (int) (width * (70) / 100);
        // Margins are raw pixels, not density-independent units.
        labelParams.setMargins(10, 0, 10, 0);
        labelParams.height = (int) (height * (6) / 100);
        mMailInvoiceConfirmatioLabel.setLayoutParams(labelParams);
        mPrinterConfirmationLabel.setLayoutParams(labelParams);

        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editParams.width = (int) (width * (70) / 100);
        editParams.setMargins(10, 0, 10, 0);
        editParams.height = (int) (height * (10) / 100);
        mMailIDEdit.setLayoutParams(editParams);

        LinearLayout.LayoutParams mailRBParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mailRBParams.width = (int) (width * (30) / 100);
        mailRBParams.setMargins(10, 0, 10, 0);
        mailRBParams.height = (int) (height * (10) / 100);
        mMailNoRB.setLayoutParams(mailRBParams);
        mMailYesRB.setLayoutParams(mailRBParams);

        LinearLayout.LayoutParams printerRBParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        printerRBParams.width = (int) (width * (60) / 100);
        printerRBParams.setMargins(10, 0, 10, 0);
        printerRBParams.height = (int) (height * (10) / 100);
        mDotmatrixRB.setLayoutParams(printerRBParams);
        mThermalRB.setLayoutParams(printerRBParams);
        mA4PrinterRB.setLayoutParams(printerRBParams);

        LinearLayout.LayoutParams submitBtnParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        submitBtnParams.width = (int) (width * (35) / 100);
        submitBtnParams.setMargins(10, 0, 10, 0);
        submitBtnParams.height = (int) (height * (8) / 100);
        mSubmitBtn.setLayoutParams(submitBtnParams);
        mSubmitBtn.setGravity(Gravity.CENTER);



        // Text size is picked from the screen width in pixels: 600 and above gives 16, 502–599
        // gives 15, 261–499 gives 14, and 260 or less gives 13. For example, a 480-pixel-wide
        // screen gets 14.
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
