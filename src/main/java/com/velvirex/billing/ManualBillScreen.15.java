package com.velvirex.billing;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.widget.Toast;
import com.google.gson.Gson;
import com.velvirex.billing.pojo.ResponseSyscDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Map;

public class ManualBillScreen extends Add {

    ArrayList<String> billNumberList = new ArrayList<String>();
    ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();
    String logout_emp_code;
    /**
     * Static, so every instance shares one service; it must be set before addData_sec runs.
     */
    public static BluetoothChatService mChatService = null;
    String data;

    /**
     * The order matters: control sequences, then a line feed, then the text. getBytes uses the
     * platform default charset.
     */
    private void addData_sec(String data) {

        // printer ESC control sequences, then a line feed, then the text itself
        mChatService.write(new byte[] {27,40});
        mChatService.write(new byte[] {27,19,50});

        byte[] cmdPrint = new byte[]
                {
                        0x0A,
                };
        mChatService.write(cmdPrint);

        byte[] send = data.getBytes();
        mChatService.write(send);
    }

    public void getResponse(final String response) {
        // Runs off the UI thread, so the Toast below has to be posted through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SaleScreen_roi.fa.finish();
                CommonMethods.prtMsg("responseeeeeeee "+response);

                Gson g = new Gson();
                ResponseSyscDto sync_response = new ResponseSyscDto();

                if (response.toString() != null && response.toString().length() > 0) {

                    sync_response = g.fromJson(response.toString().trim(), ResponseSyscDto.class);
                    if (sync_response.getStatus() != null)
                    {
                        CommonMethods.prtMsg("sync bill data::::::success:::::::::");
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Successfully send!!!!", Toast.LENGTH_LONG).show();

                            }
                        });

                        Bundle extras = getIntent().getExtras();

                        if (extras != null) {

                            String datassp = extras.getString("button");

                            // The "button" extra picks the next screen. "printsplit" and
                            // "printsplitupper" (the latter when checkList is false) reopen
                            // SplitList with a cancel marker; otherwise SaleScreen_roi.fa is
                            // finished.
                            if (datassp.equalsIgnoreCase("printsplit")) {

                                Bundle b = new Bundle();
                                b.putString("bill", "cancel_from_bill_split");
                                Intent i = new Intent(ManualBillScreen.this, SplitList.class);
                                i.putExtras(b);
                                startActivity(i);
                                finish();

                            } else if (datassp.equalsIgnoreCase("printsplitupper")) {
                                if (BillingConstant.checkList)
                                {
                                    Intent menu_Bill = new Intent(ManualBillScreen.this, MenuScreen.class);



                                    SaleScreen_roi.fa.finish();

                                } else {
                                    Bundle b = new Bundle();
                                    b.putString("bill", "cancel_from_bill");
                                    Intent i = new Intent(ManualBillScreen.this, SplitList.class);
                                    i.putExtras(b);
                                    startActivity(i);
                                    finish();
                                }
                            } else {
                                Intent menu_Bill = new Intent(ManualBillScreen.this, MenuScreen.class);



                                SaleScreen_roi.fa.finish();
                            }
                        }
                    }
                    else {
                        CommonMethods.prtMsg("sync data::::noty:success:::::::::");
                    }
                    // The database cleanup needs "Success" in the status (case-sensitive). Any
                    // non-null status is enough for the navigation above.
                    if (sync_response.getStatus() != null && sync_response.getStatus().contains("Success")) {

                        if(sync_response.getTempShop()!=null&&sync_response.getTempShop().size()>0){

                            // Each key is an old shop id and its value the new one. Both ids get
                            // rewritten in shop_details and in EcplBillingDealer, one entry at a
                            // time.
                            for(Map.Entry m:sync_response.getTempShop().entrySet()){
                                CommonMethods.prtMsg("The returning shop ids :::::" + m.getKey()+" "+m.getValue());

                                // sqlEscapeString wraps the value in single quotes and escapes
                                // embedded quotes, so no extra quoting is added in the queries.
                                String newId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getValue()));
                                String oldId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getKey()));
                                String qry = "UPDATE shop_details SET shop_id="+newId+" WHERE shop_id="+oldId;
                                String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID="+newId+" WHERE RETAILER_ID="+oldId;

                                CommonManager com1 = new CommonManager(getApplicationContext());
                                com1.updateShopID(qry);
                                updateRetailerID(qry1);
                            }
                        }else {
                            CommonMethods.prtMsg("tempshop s not get");
                        }
                        if (sync_response.getBillStatusMap() != null && sync_response.getBillStatusMap().size() > 0) {
                            // Each bill number and its status go into the two lists at the same
                            // index, so billNumberList.get(i) belongs to
                            // billNumberStatusList.get(i).
                            for (Map.Entry<String, Integer> m : sync_response.getBillStatusMap().entrySet()) {
                                String billNumber = m.getKey();
                                int billNumberStatus = m.getValue();
                                CommonMethods.prtMsg("response billnumber " + billNumber + "    " + billNumberStatus);
                                billNumberList.add(billNumber);
                                billNumberStatusList.add(billNumberStatus);
                            }
                        }
                            // Only bills with status 1 are deleted locally. Any other status keeps
                            // the bill.
                            for (int i = 0; i < billNumberStatusList.size(); i++) {
                                if (billNumberStatusList.get(i) == 1) {
                                    // This query string is only logged. The deletion itself goes
                                    // through deletebillDBResponse with the bill number.
                                    String query = "delete from billitems where bill_id ='" + billNumberList.get(i).toString() + "'";
                                    CommonMethods.prtMsg("delete query 11111:::::::: " + query + "  " + billNumberList.get(i).toString() + billNumberList);
                                    deletebillDBResponse(billNumberList.get(i).toString());
                                }
                            }
                    }
                } else {

                    // An empty response is reported by mail with the field data and the employee
                    // code.
                    CommonMail.dataSend("billscreensale_null_response", data, logout_emp_code, "billsale_null_response");
                }
            }
        }).start();
    }

    public String getAPKVersion() {

        PackageInfo pInfo = null;
        try {
            // Flag 0 asks for no extra package details, only what versionName needs.
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }


}
