package com.velvirex.billing;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class IGSTBillScreen extends Add {

	ProgressDialog pDialog;
	OutputStream mOutputStrm = null;
	String mSelectedPrinter = "Dot Matrix";
	String inch;

	SharedPreferences pref;
	List<String> arraynameofferid = new ArrayList<>();

    /**
     * Sends the bill to the printer in the background, then returns to the menu screen.
     */
    public class PrintAsyncTast extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            try {
                mOutputStrm.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }

            pDialog = new ProgressDialog(IGSTBillScreen.this);
            pDialog.setMessage("Please wait printing is in progress...");
            // Not cancelable, so the user cannot leave the screen while data is still being
            // written.
            pDialog.setCancelable(false);
            pDialog.show();
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {

            if (mSelectedPrinter == "Dot Matrix") {
                CommonMethods.prtMsg("Print Doneeeee 00" + mSelectedPrinter);
                try {
                    dotMatrixPrinterData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A "Two Inch" printer gets the same layout as dot matrix. Any other width
                    // uses sendData_New, whose failures are only logged.
                    if (inch.equals("Two Inch") || inch.contains("Two Inch")) {
                        CommonMethods.prtMsg("checkprinter is:::::if:::::::::" + inch);
                        CommonMethods.prtMsg("old printer format is printed,. 2 inch" + inch);
                        dotMatrixPrinterData();
                    } else {
                        CommonMethods.prtMsg("checkprinter is::::::::else::::::" + inch);
                        CommonMethods.prtMsg("new printer format is printed,. 3 inch" + inch);
                        try {
                            sendData_New();
                        } catch (Exception ex) {
                            CommonMethods.prtMsg("yyyyyyyyyyyyy 222" + ex.toString());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            String state = pref.getString("ecpl_login_key", null);

            // Offer details print only when there is at least one offer id and the stored login
            // key matches the Kerala constant. Otherwise only the carriage return is sent.
            if (arraynameofferid.size() > 0 && state.equalsIgnoreCase(Constant.CONST_KERALA)) {
                try {
                    // Holds the background thread for 65 seconds before the offer details print.
                    // The non-cancelable dialog stays on screen for the whole wait.
                    Thread.sleep(65000);

                    dotMatrix_OfferDetails();

                    // Both branches end the print data with a carriage return (0x0D). A line feed
                    // (0x0A) follows in onPostExecute.
                    byte[] cmdPrinst = {0x0D};
                    mOutputStrm.write(cmdPrinst);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                byte[] cmdPrinst = {0x0D};
                try {
                    mOutputStrm.write(cmdPrinst);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                byte[] cmdPrint = {0x0A};
                mOutputStrm.write(cmdPrint);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (pDialog != null) {
                pDialog.dismiss();
            }
            preloaderStop();
            CommonMethods.prtMsg("Print Doneeeee EE");
            // Closes the sale screen and clears its static reference so it is finished only once.
            // The menu then replaces this screen.
            if (IGSTSale.fa != null) {
                IGSTSale.fa.finish();
                IGSTSale.fa = null;
            }
            Intent i = new Intent(IGSTBillScreen.this, MenuScreen.class);
            startActivity(i);
            finish();
            super.onPostExecute(result);
        }

    }

}
