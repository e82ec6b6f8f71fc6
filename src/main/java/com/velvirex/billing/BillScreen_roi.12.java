package com.velvirex.billing;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.velvirex.billing.pojo.ResponseSyscDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class BillScreen_roi extends Add {

    List<String> arrayofname = new ArrayList<String>();
    List<String> arrayofqty = new ArrayList<String>();
    List<String> arraynameofferid = new ArrayList<String>();
    Button print;
    SharedPreferences my_Preferences;
    TextView totpay, invoice;
    String sno_st, qty_st;
    Calendar cal = Calendar.getInstance();
    OutputStream mOutputStrm = null;
    SharedPreferences pref;
    ArrayList<String> billNumberList = new ArrayList<>();
    ArrayList<Integer> billNumberStatusList = new ArrayList<>();

    private StringBuffer mOutStringBuffer;
    private BluetoothAdapter mBluetoothAdapter1 = null;
    public BluetoothChatService mChatService = null;
    String address, s, name_st, shop, logout_emp_code, data;
    String printadd = "";
    int mPrinterDataCount = 0;
    public String mVersion = null;
    Runnable run;
    double mCheckSize = 0;

    @Override
    protected void onStart() {
        super.onStart();

        CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111222222" + printadd);
        mChatService = null;
        // If BT is not on, enable it and set up the session right away.
        if (!mBluetoothAdapter1.isEnabled()) {
            mBluetoothAdapter1.enable();
            CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 111133333" + printadd);
            setupChat();
            // Otherwise, setup the session
        } else {
            if (mChatService == null) {
                System.out.println("hai bluertooth ::::::::::printadd 111133333444444" + printadd);
                setupChat();
            }
        }
    }

    private void setupChat() {
        // Initialize the BluetoothChatService to perform bluetooth connections
        if (mChatService == null)
            mChatService = new BluetoothChatService(this, mHandler);

        // Initialize the buffer for outgoing messages
        mOutStringBuffer = new StringBuffer("");
        printadd = my_Preferences.getString(Variables.PRINTERADD, "");
        CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111" + printadd);

        try {
            CommonMethods.prtMsg("hai bluertooth ::::::::::printadd " + printadd);
            connectDevice(printadd);
        } catch (Exception e) {
        }
    }

    private void connectDevice(String data) {

        BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);

        mChatService.connect(device);

    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        mVersion = getAPKVersion() + "";
        if (mChatService != null) {
            // state 0: service is idle
            if (mChatService.getState() == 0) {
                mChatService.start();
            }
        }
        if (!print.isEnabled()) {
            Intent i = new Intent(BillScreen_roi.this, MenuScreen.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // Get the device MAC address
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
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


    private void addData(String cmdPrint) {

        mCheckSize = mCheckSize + cmdPrint.getBytes().length;

        CommonMethods.prtMsg("testing sizeee  " + mCheckSize);
        CommonMethods.prtMsg("testing data ::::: " + cmdPrint);
        byte[] send = cmdPrint.getBytes();

        try {


            mOutputStrm.write(send);
        } catch (Exception e) {

        }
    }

    private void addData_sec(String cmdPrint) {
        try {
            byte[] send_small = new byte[]{};

            mOutputStrm.write(send_small);

            byte[] cmdPrint_std = {};
            mOutputStrm.write(cmdPrint_std);

            byte[] cmdPrint_enter = {(byte) 0x0a};
            mOutputStrm.write(cmdPrint_enter);

            mCheckSize = mCheckSize + cmdPrint.getBytes().length;

            CommonMethods.prtMsg("testing sizeee  " + mCheckSize);
            CommonMethods.prtMsg("testing data ::::: " + cmdPrint);
            byte[] send = cmdPrint.getBytes();

            mOutputStrm.write(send);
        } catch (Exception e) {

        }
    }

    void dotMatrix_OfferDetails() {

        mPrinterDataCount = 0;
        try {
            byte[] send_small = new byte[]{};

            mOutputStrm.write(send_small);

            byte[] cmdPrint_std = {};
            mOutputStrm.write(cmdPrint_std);

            byte[] cmdPrint_enter = {(byte) 0x0a};
            mOutputStrm.write(cmdPrint_enter);

        } catch (IOException e) {
            e.printStackTrace();
        }

        String mParentData = "";

        String h = "";

        System.out.println("");

        String b_invoice = "\n \n OFFER";
        String bill_str = b_invoice;
        String nextLine = " ";
        System.out.println("");
        String header1 = "  " + bill_str;
        if (nextLine.length() < 39) {

            int spaceLength = 39 - nextLine.length();

            for (int j = 0; j < spaceLength; j++) {
                nextLine = nextLine + " ";
            }
        }


        if ((header1.length()) < 26) {

            int spaceLength = 26 - (header1.length());

            for (int j = 0; j < spaceLength; j++) {
                header1 = header1 + " ";
            }
        }

        String ItemHead = " S.No    ItemName        Qty";
        if (ItemHead.length() < 30) {

            int spaceLength = 30 - ItemHead.length();

            for (int j = 0; j < spaceLength; j++) {
                ItemHead = ItemHead + " ";
            }
        }

        System.out.println("");

        String mLine = "-------------";
        if (mLine.length() < 30) {

            int spaceLength = 30 - mLine.length();

            for (int j = 0; j < spaceLength; j++) {
                mLine = mLine + "-";
            }
        }

        String thirty_line = "                              ";
        System.out.println("");


        mPrinterDataCount = 0;
        CommonMethods.prtMsg("testing data 111test count" + mPrinterDataCount + "    " + nextLine.length());
        String mTotDatMat = "";
        mTotDatMat += header1;
        mTotDatMat += thirty_line + thirty_line;
        mPrinterDataCount += header1.length();
        CommonMethods.prtMsg("testing data 111test count1" + mPrinterDataCount + "    " + header1.length());
        mPrinterDataCount += nextLine.length();
        mTotDatMat += nextLine;
        mPrinterDataCount += ItemHead.length();
        mTotDatMat += ItemHead;
        mPrinterDataCount += nextLine.length();
        CommonMethods.prtMsg("testing data 111test count3" + mPrinterDataCount + "    " + nextLine.length());
        mTotDatMat += mLine;

        addData(mTotDatMat);

        for (int i = 0; i < arraynameofferid.size(); i++) {

            System.out.println(BillingConstant.offer_bill_list.size() + "");


            try {
                sno_st = (i + 1) + "";

                mPrinterDataCount += nextLine.length();
                CommonMethods.prtMsg("testing data 111test count4" + mPrinterDataCount + "    "
                        + nextLine.length());
                System.out.println("");

                System.out.println("");


                String printerSno;

                if (sno_st.length() > 1) {

                    printerSno = sno_st + " ";

                } else {
                    printerSno = "0" + sno_st + " ";
                }

                name_st = String.format("", arrayofname.get(i));

                String printoutName = String.format("", arrayofname.get(i));


                String printerItemName = name_st;


                if (printerItemName.length() > 20) {

                    printerItemName = printerItemName.substring(0, 18) + " ";
                } else {

                    int spaceLength = 20 - printerItemName.length();

                    for (int j = 0; j < spaceLength; j++) {
                        printerItemName = printerItemName + " ";
                    }
                }
                if (printerItemName.length() < 19) {

                    int spaceLength = 19 - printerItemName.length();

                    for (int j = 0; j < spaceLength; j++) {
                        printerItemName = printerItemName + " ";
                    }
                }

                CommonMethods.prtMsg("sno stored in file" + sno_st);

                qty_st = String.format("", Double.valueOf(arrayofqty.get(i)));

                String printerQuantity;

                if (qty_st.length() > 1) {
                    printerQuantity = "" + qty_st;
                } else {

                    printerQuantity = qty_st + " ";
                }

                System.out.println("");

                if (printerQuantity.length() < 5) {

                    int spaceLength = 5 - printerQuantity.length();

                    for (int j = 0; j < spaceLength; j++) {
                        printerQuantity = printerQuantity + " ";
                    }
                }

                CommonMethods.prtMsg("/name ::::::::" + name_st);

                if (printoutName.length() > 20) {
                    printoutName = printoutName.substring(0, 18) + "    " + printoutName.substring(19);
                }

                h = "  " + printerSno + printerItemName + printerQuantity;
                if (h.length() < 30) {

                    int spaceLength = 30 - h.length();

                    for (int j = 0; j < spaceLength; j++) {
                        h = h + " ";
                    }
                }

                addData(h);
                System.out.println("" + h.length());
                mPrinterDataCount += h.length();


                System.out.println("");


                mParentData = h;
                CommonMethods.prtMsg("" + mTotDatMat);
            } catch (Exception e) {
                CommonMethods.prtMsg("" + e.toString());
            }

        }

        System.out.println("" + mTotDatMat + "    " + mParentData);
    }


    public void getVolleyResponse(final String response) {
        Thread t = new Thread() {
            public void run() {
                CommonMethods.prtMsg("responseeeeeeee " + response);

                ResponseSyscDto sync_response = new ResponseSyscDto();
                Gson g = new Gson();
                if (response.toString() != null && response.toString().length() > 0) {
                    sync_response = g.fromJson(response.toString().trim(),
                            ResponseSyscDto.class);

                    if (sync_response.getStatus() != null) {

                        CommonMethods.prtMsg("sync bill data::::::success:::::::::");

                        BillScreen_roi.this.runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Successfully send!!!!", Toast.LENGTH_LONG).show();
                            }
                        });


                        Bundle extras = getIntent().getExtras();

                        if (extras != null) {

                            String datassp = extras.getString("button");
                            if (datassp.equalsIgnoreCase("printsplit")) {

                                Bundle b = new Bundle();
                                b.putString("bill", "cancel_from_bill_split");

                                if (SaleScreen_roi.fa != null) {
                                    SaleScreen_roi.fa.finish();
                                    SaleScreen_roi.fa = null;
                                }
                                Intent i = new Intent(BillScreen_roi.this, SplitList.class);
                                i.putExtras(b);
                                BillScreen_roi.this.startActivity(i);
                                BillScreen_roi.this.finish();
                            } else if (datassp.equalsIgnoreCase("printsplitupper")) {

                                if (BillingConstant.checkList) {
                                    BillScreen_roi.this.finish();
                                } else {
                                    Bundle b = new Bundle();
                                    b.putString("bill", "cancel_from_bill");

                                    if (SaleScreen_roi.fa != null) {
                                        SaleScreen_roi.fa.finish();
                                        SaleScreen_roi.fa = null;
                                    }
                                    Intent i = new Intent(BillScreen_roi.this, SplitList.class);
                                    i.putExtras(b);
                                    BillScreen_roi.this.startActivity(i);
                                    BillScreen_roi.this.finish();
                                }
                            }
                        }
                    } else {

                        CommonMethods.prtMsg("sync data::::noty:success:::::::::");

                    }

                    CommonMethods.prtMsg("" + sync_response.getTempShop());

                    if (sync_response.getStatus() != null && sync_response.getStatus().contains("Success")) {

                        if (sync_response.getTempShop() != null && sync_response.getTempShop().size() > 0) {

                            for (Map.Entry m : sync_response.getTempShop().entrySet()) {
                                CommonMethods.prtMsg("The returning shop ids :::::" + m.getKey() + " " + m.getValue());

                                if (!m.getKey().toString().equalsIgnoreCase(BillingConstant.tempshop)) {
                                    BillingConstant.tempshop = m.getValue().toString();
                                }
                                System.out.println("" + m.getValue() + "    " + m.getKey());
                                String newShopId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getValue()));
                                String oldShopId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getKey()));
                                String qry = "UPDATE shop_details SET shop_id=" + newShopId + " WHERE shop_id=" + oldShopId;
                                String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID=" + newShopId + " WHERE RETAILER_ID=" + oldShopId;
                                CommonManager com1 = new CommonManager(getApplicationContext());
                                com1.updateShopID(qry);
                                updateRetailerID(qry1);

                                ShopData shop = new ShopData(getApplicationContext());
                                shop.clearData_One(m.getKey().toString()); // clear temp shop data


                            }

                        } else {
                            CommonMethods.prtMsg("tempshopcleardataaaaa.....");
                            new ShopData(getApplicationContext());
                        }
                        CommonMethods.prtMsg("sync data::::noty:success:::::::::000"
                                + (sync_response.getBillStatusMap() != null ? sync_response.getBillStatusMap().size() : 0));

                        /* check for Billnumbers with status = 1 to delete the corresponding bill
                        from table.
                         */
                        if (sync_response.getBillStatusMap() != null && sync_response.getBillStatusMap().size() > 0) {

                            for (Map.Entry<String, Integer> m : sync_response.getBillStatusMap().entrySet()) {


                                String billNumber = m.getKey();
                                int billNumberStatus = (int) m.getValue();

                                CommonMethods.prtMsg("response billnumber " + billNumber + "    " + billNumberStatus);

                                billNumberList.add(billNumber);
                                billNumberStatusList.add(billNumberStatus);
                            }
                        }
                        for (int i = 0; i < billNumberStatusList.size(); i++) {
                            if (billNumberStatusList.get(i) == 1) {

                                String query = "delete from billitems where bill_id ='"
                                        + billNumberList.get(i).toString() + "'";
                                CommonMethods.prtMsg("delete query 11111:::::::: " + query + "  "
                                        + billNumberList.get(i).toString() + billNumberList);

                                deletebillDBResponse(billNumberList.get(i).toString());

                            }
                        }
                    }
                } else {


                    CommonMail.dataSend("billscreensale_null_response", data, logout_emp_code, "billsale_null_response");
                }


            }
        };
        t.start();

    }


    public String getAPKVersion() {
        PackageInfo pInfo = null;
        try {

            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pInfo.versionName;
    }

    private String getIMEINo() {
        String tempString = "";

        try {
            TelephonyManager telemgr = (TelephonyManager) getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            tempString = telemgr.getDeviceId();
        } catch (Exception ex) {

        }
        CommonMethods.prtMsg("Imei number is :::::::" + tempString);
        Constant.Imei_no = tempString;
        return tempString;
    }

    public void writeText_LogPrint(String data_cancel) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

            Calendar cal = Calendar.getInstance();

            String date_time = dateFormat.format(cal.getTime());
            String s = "\n" + data_cancel + "  &&  " + date_time;

            File myFile = new File("/sdcard/ecpl_print_log.txt");
            if (!myFile.exists()) {
                myFile.createNewFile();
            }
            FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
            BufferedWriter bw = new BufferedWriter(fw);

            bw.write(s);
            bw.append("\n\r");

            bw.close();

        } catch (Exception e) {

        }
    }

    public void writeUploadDataLog(String data) {

        try {
            File myFile = new File("/sdcard/ecpl_upload.txt");
            if (!myFile.exists()) {
                myFile.createNewFile();
            }
            FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
            BufferedWriter bw = new BufferedWriter(fw);

            bw.write(data);
            bw.append("\n\r");

            bw.close();

        } catch (Exception e) {
            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public JsonArray getLogFileData() {

        JsonParser parser = new JsonParser();
        JsonArray a = null;

        try {
            a = (JsonArray) parser.parse(new FileReader("/sdcard/ecpl_upload.txt"));


        } catch (Exception e) {
            e.printStackTrace();
        }
        return a;
    }

    public void deleteLogContent() {

        try {
            PrintWriter writer = new PrintWriter("/sdcard/ecpl_upload.txt");
            writer.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void smsSender() {

        CommonMethods.prtMsg("Shop NOOOOOOO " + BillingConstant.mUpdateShopCondectNum);

        String state = pref.getString("ecpl_login_key", null);

        if (!state.equalsIgnoreCase(Constant.CONST_KERALA)) {

            if (hasSmsPermission()) {

                String smsData = " Bill No - " + invoice.getText().toString() + " Shop Name - " + BillingConstant.r_dealer + " Total Payable - " + totpay.getText().toString();
                SmsManager smsManager = SmsManager.getDefault();

                smsManager.sendTextMessage(BillingConstant.SHOPPHONENO, null, smsData, null, null);
                Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
            } else {

                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.SEND_SMS}, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    String state = pref.getString("ecpl_login_key", null);

                    if (!state.equalsIgnoreCase(Constant.CONST_KERALA)) {

                        if (hasSmsPermission()) {

                            String smsData = " Bill No - " + invoice.getText().toString() + " Shop Name - " + BillingConstant.r_dealer + " Total Payable - " + totpay.getText().toString();
                            SmsManager smsManager = SmsManager.getDefault();

                            smsManager.sendTextMessage(BillingConstant.SHOPPHONENO, null, smsData, null, null);
                            Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
                        } else {

                            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.SEND_SMS}, 0);
                        }
                    }
                } else {

                    Toast.makeText(getApplicationContext(), "SMS faild, please try again.", Toast.LENGTH_LONG).show();
                }
                return;
            }

        }
    }

    public boolean hasSmsPermission() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {

            return ActivityCompat.checkSelfPermission(this, android.Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED;
        } else {

            return true;
        }
    }

}
