package com.velvirex.billing;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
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
import java.util.Locale;
import java.util.Map;

public class IGSTBillScreen extends Add   {

    String address;
    String data;
    String logout_emp_code;
    /**
     * The M out string buffer.
     */
    private StringBuffer mOutStringBuffer;
    SharedPreferences my_Preferences;
    String name_st;
    String qty_st;
    Runnable run;
    String s;
    String shop;
    String sno_st;
    List<String> arrayofname = new ArrayList<String>();
    List<String> arrayofqty = new ArrayList<String>();
    List<String> arraynameofferid = new ArrayList<String>();
    Calendar cal = Calendar.getInstance();
    double latitude = 0.0;
    double longitude = 0.0;
    String mAddress = "";
    OutputStream mOutputStrm = null;
    ArrayList<String> billNumberList = new ArrayList<String>();
    ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
    private BluetoothAdapter mBluetoothAdapter1 = null;
    public BluetoothChatService mChatService = null;
    String printadd = "";
    /**
     * The M printer data count.
     */
    int mPrinterDataCount = 0;
    public String mVersion = null;
    double mCheckSize = 0.0;


    @Override
    protected void onStart() {
        super.onStart();
        CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111222222" + printadd);
        // Intially we make them null..
        mChatService = null;
        // check the bluetooth is enabled or not..
        if (!mBluetoothAdapter1.isEnabled()) {
            // if bluetooth adpater is in the disabled mode we enable it.
            mBluetoothAdapter1.enable();
            CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 111133333" + printadd);
            setupChat();

        }

        // Otherwise, setup the chat session
        else if (mChatService == null) {
            System.out.println("hai bluertooth ::::::::::printadd 111133333444444" + printadd);
            setupChat();
        }
    }

    private void setupChat() {
        // create the chat service if it does not exist yet
        if (mChatService == null) {
            mChatService = new BluetoothChatService(this, mHandler);
        }

        // Initialize the buffer for outgoing messages
        mOutStringBuffer = new StringBuffer("");
        printadd = my_Preferences.getString(Variables.PRINTERADD, "");
        CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111" + printadd);
        // connection errors (e.g. an invalid stored address) are ignored
        try {
            CommonMethods.prtMsg("hai bluertooth ::::::::::printadd " + printadd);
            // connect bluetooth device
            connectDevice(printadd);
        } catch (Exception e) {
        }
    }

    private void connectDevice(String data) {
        // Get the device MAC address
        BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);

        // Attempt to connect to the device
        mChatService.connect(device);
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        mVersion = "" + getAPKVersion();
        if (mChatService != null) {
            // Only if the state is none (0), do we know that we haven't started already
            if (mChatService.getState() == 0) {
                // Start the Bluetooth chat services
                mChatService.start();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // Get the device MAC address
                    String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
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


    private void addData(String data) {
        mCheckSize = mCheckSize + data.getBytes().length;
        CommonMethods.prtMsg("testing sizeee  " + mCheckSize);
        CommonMethods.prtMsg("testing data ::::: " + data);
        byte[] send = data.getBytes();

        try {
            mOutputStrm.write(send);
        } catch (Exception e) {
        }

    }

    private void addData_sec(String data) {
        try {
            mOutputStrm.write(new byte[]{});
            mOutputStrm.write(new byte[]{});
            byte[] cmdPrint = new byte[1];
            cmdPrint[0] = 10;
            mOutputStrm.write(cmdPrint);

            mCheckSize = mCheckSize + data.getBytes().length;
            CommonMethods.prtMsg("testing sizeee  " + mCheckSize);
            CommonMethods.prtMsg("testing data ::::: " + data);
            byte[] send = data.getBytes();
            mOutputStrm.write(send);

        } catch (Exception e) {
        }
    }

    /**
     * Package Name: com.velvirex.billing.
     * class Name: IGSTBillScreen.
     * Method Name: dotMatrix_OfferDetails. This method is used
     * to print the offer items on the dot matrix printer.
     */
    void dotMatrix_OfferDetails() {
        mPrinterDataCount = 0;
        try {
            mOutputStrm.write(new byte[]{});
            mOutputStrm.write(new byte[]{});
            byte[] cmdPrint = new byte[1];
            cmdPrint[0] = 10;
            mOutputStrm.write(cmdPrint);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String b_invoice, nextLine = "", bill_str = "";
        String mTotDatMat = "", mLine = "", ItemHead = "", header1 = "";

        String mParentData = "";
        String thirty_line = "                              ";
        System.out.println("");
        b_invoice = "\n \n OFFER";
        bill_str = b_invoice;
        nextLine = " ";
        System.out.println("");


        header1 = "  " + bill_str;
        if (nextLine.length() < 39) {
            int mLength = 39 - nextLine.length();
            for (int i = 0; i < mLength; i++) {
                nextLine += " ";
            }
        }
        if (header1.length() < 26) {
            int mLength = 26 - header1.length();
            for (int i = 0; i < mLength; i++) {
                header1 += " ";
            }
        }

        ItemHead = " S.No    ItemName        Qty";
        if (ItemHead.length() < 30) {
            int mLength = 30 - ItemHead.length();
            for (int i = 0; i < mLength; i++) {
                ItemHead += " ";
            }
        }
        System.out.println("");
        mLine = "-------------";
        if (mLine.length() < 30) {
            int mLength = 30 - mLine.length();
            for (int i = 0; i < mLength; i++) {
                mLine += "-";
            }
        }
        thirty_line = "                              ";
        System.out.println("");
        mPrinterDataCount = 0;
        CommonMethods.prtMsg("testing data 111test count" + mPrinterDataCount + "    " + nextLine.length());
        mTotDatMat = "";
        mTotDatMat = mTotDatMat + header1;
        mTotDatMat = mTotDatMat + thirty_line + thirty_line;
        mPrinterDataCount += header1.length();
        CommonMethods.prtMsg("testing data 111test count1" + mPrinterDataCount + "    " + header1.length());

        mPrinterDataCount += nextLine.length();

        mTotDatMat = mTotDatMat + nextLine;


        mPrinterDataCount += ItemHead.length();
        mTotDatMat = mTotDatMat + ItemHead;

        mPrinterDataCount += nextLine.length();
        CommonMethods.prtMsg("testing data 111test count3" + mPrinterDataCount + "    " + nextLine.length());

        mTotDatMat = mTotDatMat + mLine;
        addData(mTotDatMat);

        for (int j = 0; j < arraynameofferid.size(); j++) {
            System.out.println("" + BillingConstant.offer_bill_list.size());

            try {
                mPrinterDataCount += nextLine.length();
                CommonMethods.prtMsg("testing data 111test count4" + mPrinterDataCount + "    " + nextLine.length());
                System.out.println("");
                System.out.println("");
                sno_st = String.valueOf(j + 1);
                String printerSno = "";
                if (sno_st.length() > 1) {
                    printerSno = printerSno + sno_st + " ";
                } else {
                    printerSno = printerSno + "0" + sno_st + " ";
                }

                name_st = String.format("", arrayofname.get(j));
                String printoutName = String.format("", arrayofname.get(j));
                String printerItemName = name_st;
                if (printerItemName.length() > 20) {
                    printerItemName = printerItemName.substring(0, 18) + " ";
                } else {
                    int mLength = 20 - printerItemName.length();
                    for (int i = 0; i < mLength; i++) {
                        printerItemName += " ";
                    }
                }

                if (printerItemName.length() < 19) {
                    int mLength = 19 - printerItemName.length();
                    for (int i = 0; i < mLength; i++) {
                        printerItemName += " ";
                    }
                }
                CommonMethods.prtMsg("sno stored in file" + sno_st);
                qty_st = String.format("", Double.valueOf(arrayofqty.get(j)));

                String printerQuantity = "";

                if (qty_st.length() > 1) {
                    printerQuantity = printerQuantity + "" + qty_st;
                } else {
                    printerQuantity = printerQuantity + qty_st + " ";
                }
                System.out.println("" + "");
                if (printerQuantity.length() < 5) {
                    int mLength = 5 - printerQuantity.length();
                    for (int i = 0; i < mLength; i++) {
                        printerQuantity += " ";
                    }
                }
                CommonMethods.prtMsg("/name ::::::::" + name_st);

                if (printoutName.length() > 20) {
                    String s = printoutName.substring(0, 18);
                    String s1 = printoutName.substring(19);
                    printoutName = s + "    " + s1;
                }
                mParentData = "  " + printerSno + printerItemName + printerQuantity;

                if (mParentData.length() < 30) {
                    int mLength = 30 - mParentData.length();
                    for (int i = 0; i < mLength; i++) {
                        mParentData += " ";
                    }
                }
                addData(mParentData);
                System.out.println("" + mParentData.length());

                mPrinterDataCount += mParentData.length();
                System.out.println("");
                CommonMethods.prtMsg("" + mTotDatMat);


            } catch (Exception e) {
                CommonMethods.prtMsg("" + e.toString());

            }

        }
        System.out.println("" + mTotDatMat + "    " + mParentData);

    }

    /**
     * Get volley response.
     *
     * @param response the response
     */
    public void getVolleyResponse(final String response) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonMethods.prtMsg("responseeeeeeee " + response);
                ResponseSyscDto sync_response = new ResponseSyscDto();
                Gson g = new Gson();
                if (response.toString() != null && response.toString().length() > 0) {
                    sync_response = g.fromJson(response.toString().trim(), ResponseSyscDto.class);
                    if (sync_response.getStatus() != null) {
                        CommonMethods.prtMsg("sync bill data::::::success:::::::::");
                        runOnUiThread(new Runnable() {
                            @Override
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
                                if (IGSTSale.fa != null) {
                                    IGSTSale.fa.finish();
                                    IGSTSale.fa = null;
                                }
                                Intent i = new Intent(IGSTBillScreen.this, SplitList.class);
                                i.putExtras(b);
                                startActivity(i);
                                finish();
                            } else if (datassp.equalsIgnoreCase("printsplitupper")) {
                                if (BillingConstant.checkList) {
                                    finish();
                                } else {
                                    Bundle b = new Bundle();
                                    b.putString("bill", "cancel_from_bill");
                                    if (IGSTSale.fa != null) {
                                        IGSTSale.fa.finish();
                                        IGSTSale.fa = null;
                                    }
                                    Intent i = new Intent(IGSTBillScreen.this, SplitList.class);
                                    i.putExtras(b);
                                    startActivity(i);
                                    finish();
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
                                String newId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getValue()));
                                String oldId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getKey()));
                                String qry = "UPDATE shop_details SET shop_id=" + newId + " WHERE shop_id=" + oldId;
                                String qry1 = "UPDATE " + "EcplBillingDealer" + " SET RETAILER_ID=" + newId + " WHERE RETAILER_ID=" + oldId;
                                CommonManager com = new CommonManager(getApplicationContext());
                                com.updateShopID(qry);
                                updateRetailerID(qry1);
                                ShopData shop = new ShopData(getApplicationContext());
                                shop.clearData_One(m.getKey().toString());

                            }
                        } else {
                            CommonMethods.prtMsg("tempshopcleardataaaaa.....");
                            new ShopData(getApplicationContext());
                        }


                        ///billstatus
                        CommonMethods.prtMsg("sync data::::noty:success:::::::::000"
                                + (sync_response.getBillStatusMap() != null ? sync_response.getBillStatusMap().size() : 0));
                        if (sync_response.getBillStatusMap() != null && sync_response.getBillStatusMap().size() > 0) {
                            for (Map.Entry<String, Integer> m : sync_response.getBillStatusMap().entrySet()) {
                                String billNumber = m.getKey();
                                int billNumberStatus = m.getValue();

                                CommonMethods.prtMsg("response billnumber " + billNumber + "    " + billNumberStatus);
                                billNumberList.add(billNumber);
                                billNumberStatusList.add(billNumberStatus);
                            }
                        }


                        for (int y = 0; y < billNumberStatusList.size(); y++) {
                            if (billNumberStatusList.get(y) == 1) {
                                String query = "delete from billitems where bill_id ='" + billNumberList.get(y).toString() + "'";
                                CommonMethods.prtMsg("delete query 11111:::::::: " + query + "  " + billNumberList.get(y).toString() + billNumberList);
                                deletebillDBResponse(billNumberList.get(y).toString());
                            }
                        }

                    }

                } else {
                    CommonMail.dataSend("billscreensale_null_response", data, logout_emp_code, "billsale_null_response");
                }

            }
        }).start();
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
        } catch (Exception e) {
        }
        CommonMethods.prtMsg("Imei number is :::::::" + tempString);
        Constant.Imei_no = tempString;
        return tempString;
    }

    /**
     * Package Name: com.velvirex.billing.
     * class Name: IGSTBillScreen.
     * Method Name: writeText_LogPrint. This
     * method appends the given print info with the current date
     * to the print log file on the device.
     *
     * @param data_cancel the data cancel
     */
    public void writeText_LogPrint(String data_cancel) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            final Calendar cal = Calendar.getInstance();
            String date_time = dateFormat.format(cal.getTime());
            String s = "" + "\n" + data_cancel + "  &&  " + date_time;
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

    public void deleteLogContent()
    {
        try{
            PrintWriter writer = null;
            writer = new PrintWriter("/sdcard/ecpl_upload.txt");
            writer.close();

        } catch (Exception e){
            e.printStackTrace();
        }
    }
    public void smsSender(){
        CommonMethods.prtMsg("Shop NOOOOOOO "+BillingConstant.mUpdateShopCondectNum);
        if(hasSmsPermission()){
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage("", null, "Hellio", null, null);
            Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
        }
        else{
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SmsManager smsManager = SmsManager.getDefault();
                    smsManager.sendTextMessage("", null, "Hellio", null, null);
                    Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(getApplicationContext(), "SMS faild, please try again.", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
    public boolean hasSmsPermission(){
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED;
    }
    public void setLatLongData(){
        try {
            FusedLocationProviderClient fusedLocationProviderClient = new FusedLocationProviderClient(this);
            fusedLocationProviderClient.getLastLocation()
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null)
                            {
                                longitude = location.getLongitude();
                                latitude  = location.getLatitude();
                                try {
                                    Geocoder geocoder;
                                    List<Address> addresses;
                                    geocoder = new Geocoder(IGSTBillScreen.this, Locale.getDefault());

                                    addresses = geocoder.getFromLocation(latitude, longitude, 1);

                                    String address   = addresses.get(0).getAddressLine(0);
                                    mAddress = address;
                                    String city      = addresses.get(0).getLocality();
                                    String state     = addresses.get(0).getAdminArea();
                                    String country   = addresses.get(0).getCountryName();
                                    String postalCode= addresses.get(0).getPostalCode();
                                    String knownName = addresses.get(0).getFeatureName();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                CommonMethods.prtMsg(""+location.getLongitude()+"    "+location.getLatitude());
                            }
                        }
                    });
        } catch (SecurityException  e) { e.printStackTrace(); }
    }
}
