package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.RouteVanResponse;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Compress;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirmation screen for a stock transfer: it builds the bill data, prints it, then posts the
 * same data to the route transfer service.
 */
public class StockTransferConfirmation extends Add {
    Button print, cancel;
    TextView totoutcurrent;
    /**
     * Shared by every instance of this screen. It must be non-null before addData_sec writes to
     * it.
     */
    public static BluetoothChatService mChatService = null;
    String mSelectedPrinter;
    String data,ed_dealer,out_stand_amt,res,s;
    List<BillingDto> finalscreenbill=new ArrayList<BillingDto>();
    List<ShopDetailsDto> finalscreenshop=new ArrayList<ShopDetailsDto>();
    List<BillCancelDto> finalscreencancel=new ArrayList<BillCancelDto>();
    List<RequestSyncDto> finalscreensync=new ArrayList<RequestSyncDto>();

    SharedPreferences pref;
    Calendar cal=Calendar.getInstance();
    String inch,logout_emp_code;

    ImageView ime_perloader; AnimationDrawable circleAnimation; Runnable run;

    // Sends printer control codes and a line feed, then the text itself
    private void addData_sec(final String data2) {
        mChatService.write(new byte[] {27, 40});
        mChatService.write(new byte[] {27, 19, 50});
        byte[] cmdPrint = new byte[] {10};
        mChatService.write(cmdPrint);
        // Uses the platform default charset, which is UTF-8 on Android.
        byte[] b = data2.getBytes();
        mChatService.write(b);

    }

    public String getAPKVersion()
    {
        PackageInfo pInfo = null;

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    /**
     * Appends one line with the current day to the cancel log on external storage. All errors are
     * swallowed, so logging never interrupts the caller.
     */
    public void writeText_LogStockTransfer(String data_cancel) {

        try {
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            Calendar cal = Calendar.getInstance();

            String date_time = df.format(cal.getTime());

            // The entry becomes a newline, the message, two spaces, "&&", two spaces and the day
            // as dd-MM-yyyy, followed by "\n\r" after the write.
            data_cancel = "\n" + data_cancel + "  &&  " + date_time;
            File myFile = new File("/sdcard/ecpl_cancel_log.txt");
            if (!myFile.exists()) {
                myFile.createNewFile();
            }
            String[] s = { "/sdcard/ecpl_cancel_log.txt" };
            Compress c = new Compress(s, "/sdcard/ecplzip_cancel.zip");
            // The zip is made before this entry is appended, so the archive holds the log without
            // the line being written now.
            c.zip();

            // Append mode keeps earlier entries; without true each call would erase the log.
            FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(data_cancel);
            bw.append("\n\r");
            bw.close();

        } catch (Exception e) {

        }

    }

    /**
     * Reads the outstanding amount, forms and mails the bill JSON, prints it, stores it and marks
     * the route as started.
     */
    class startpreLoader implements Runnable
    {
        @Override
        public void run()
        {
            circleAnimation.start();
            Bundle extras = getIntent().getExtras();
            CommonMethods.prtMsg("print button clicked::::::::");
            CommonMethods.prtMsg("BillingConstant.offerName.size()"+BillingConstant.offerName.size()+"BillingConstant.offerqty.size()"+BillingConstant.offerQuan.size());
            out_stand_amt=totoutcurrent.getText().toString().trim();
            BillingConstant.r_out_standing_amount=out_stand_amt;
            ed_dealer=BillingConstant.r_dealer;
            CommonMethods.prtMsg("ed_dealer::::::::ed_dealer::::"+ed_dealer);
            CommonMethods.prtMsg("OutStandingAmount::::::::::::"+out_stand_amt);
            String credit="UPDATE EcplBillingDealer SET outstandingamt = '"+out_stand_amt+"' WHERE retailer_name  = ?";
            CommonMethods.prtMsg("credit /jwdcuduiwc"+credit);
            finalscreenbill.clear();
            finalscreenshop.clear();
            finalscreensync.clear();
            finalscreencancel.clear();
            data=formjson();
            CommonMail.dataSend("billsaledata", data,logout_emp_code,"bill_roi");
            // Disabled so the bill cannot be submitted twice. Only the failure branch in
            // getTransfer turns it back on.
            print.setEnabled(false);
            load();
            circleAnimation.stop();
            ime_perloader.setVisibility(View.GONE);
            ime_perloader.setVisibility(View.VISIBLE);
            circleAnimation.start();
            getIntent().getExtras();
            // Dot matrix printing runs on its own thread. storeData below does not wait for it, so
            // storing can finish before printing does.
            if("Dot Matrix".equals(mSelectedPrinter))
            {
                CommonMethods.prtMsg("DOTTMATTRIXXXX ::::::::::"+mSelectedPrinter);
                Thread thread = new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try {
                            dotMatrix_Parent();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();
            }
            else
            {
                try {
                    // Only a value containing "Two Inch" takes the dotMatrix_Parent layout. Every
                    // other value uses sendData_New.
                    if(!inch.equals("Two Inch") && !inch.contains("Two Inch"))
                    {
                        CommonMethods.prtMsg("checkprinter is::::::::else::::::"+inch);
                        CommonMethods.prtMsg("new printer format is printed,. 3 inch"+inch);
                        sendData_New();
                    }
                    else
                    {
                        CommonMethods.prtMsg("checkprinter is:::::if:::::::::"+inch);
                        CommonMethods.prtMsg("old printer format is printed,. 2 inch"+inch);
                        dotMatrix_Parent();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");
            storeData();
            if(extras!=null && extras.getString("button").equalsIgnoreCase("print"))
            {
            }
            firsttimeRoute(true);
            CommonMethods.prtMsg("first time route is:::true");
        }
    }

    /**
     * Posts data to the route transfer service in the background. The outcome is handled in
     * onPostExecute.
     */
    public class getTransfer extends	AsyncTask<String, String, String>

    {

        @Override
        protected String doInBackground(String... params)
        {
            try {
                // toJson of a String logs it as a quoted, escaped JSON string, not as a JSON
                // object.
                writeText_LogStockTransfer("Stock Transfer Req :  " + new Gson().toJson(data));

            } catch (Exception e) {

            }
            try
            {

                HttpConfig ht=new HttpConfig();

                // If the post throws, res keeps whatever value it held from an earlier call.
                res= ht.doPostEcpl(data, WebConfig.ROUTE_TRANSFER);
                CommonMethods.prtMsg("RESPONSE CODE conf==========================>"+data+"  -----  "+res);

            }
            catch (Exception e)
            {
            }
            String result=res.toString();
            CommonMethods.prtMsg("after posting the result is:::::"+result.toString());
            return result;


        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            // For any status other than 200 only a failure is logged. No message is shown and the
            // buttons keep their current state.
            if(BillingConstant.statuscodehttp==200)
            {
                CommonMethods.prtMsg("The transfer result is ::::::::"+result);
                pref.edit();
                if(result!=null && result.length()>0)
                {
                    new Gson();
                    JSONObject jObj = null;
                    try {
                        jObj = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String actualData = new String(jObj.toString().trim());

                    Gson g = new Gson();
                    RouteVanResponse transfer_response=g.fromJson(actualData, RouteVanResponse.class);
                    CommonMethods.prtMsg("Testing for is success ::::::::"+transfer_response.getSuccess());

                    // Any non-empty success value counts as a transfer, whatever its text.
                    if(transfer_response.getSuccess()!=null && transfer_response.getSuccess().length()>0)
                    {

                        CommonMethods.prtMsg("getSuccess"+transfer_response.getSuccess());

                        // The bill counter rises by one per successful transfer and starts from 0
                        // when it is missing. A stored 41 becomes 42, and the first success stores
                        // 1.
                        int mTempBillNum1;
                        SharedPreferences.Editor editor1 = pref.edit();
                        mTempBillNum1=pref.getInt("form_bill_key", 0);
                        mTempBillNum1++;
                        editor1.putInt("form_bill_key", mTempBillNum1);
                        CommonMethods.prtMsg(":bill_key:in editor after print is clicked:n sale:"+mTempBillNum1);
                        CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is"+BillingConstant.tinno);
                        // commit writes synchronously, so the new number is saved before this
                        // screen finishes.
                        editor1.commit();

                                    updateTransferStock();
                        try {
                            writeText_LogStockTransfer("Stock Transfer  :  Success");
                        } catch (Exception e) {}
                        // A duration of 1 is Toast.LENGTH_LONG.
                        Toast.makeText(getApplicationContext(), "Successfully Transferred",	1).show();
                        Intent in= new Intent(StockTransferConfirmation.this,MenuScreen.class);
                        startActivity(in);
                        finish();
                    }
                    else
                    {
                        // Both buttons are re-enabled so the user can try the transfer again.
                        print.setEnabled(true);
                        cancel.setEnabled(true);
                        CommonMethods.prtMsg("getFailure"+transfer_response.getFailure());
                        Toast.makeText(getApplicationContext(), "Sorry !!!!Not Transferred",	1).show();
                        try {
                            writeText_LogStockTransfer("Stock Transfer  :  Failure");
                        } catch (Exception e) {}
                    }
                }
                else
                {
                    // The status is cleared so a later check cannot reuse this 200.
                    BillingConstant.statuscodehttp=null;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StockTransferConfirmation.this);
                    // set title
                    alertDialogBuilder.setTitle("ECPL Alert");
                    alertDialogBuilder.setIcon(R.drawable.alert);
                    // set dialog message
                    alertDialogBuilder.setMessage("Server Down").setCancelable(false).setPositiveButton("Ok",new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog,int id)
                        {dialog.cancel();}
                    });
                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                    try {
                        writeText_LogStockTransfer("Stock Transfer  :  Failure");
                    } catch (Exception e) {}
                }
            }
            else
            {
                try {
                    writeText_LogStockTransfer("Stock Transfer  :  Failure");
                } catch (Exception e) {}
            }

        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

        }

    }
}
