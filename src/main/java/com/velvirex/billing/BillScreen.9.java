package com.velvirex.billing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;

/**
 * Bill screen built on Add. It handles the exit prompt, looks up retailer credit, steps back the
 * stored bill number and clears local billing tables.
 */
public class BillScreen extends Add
{


    Button print, cancel;
    String ed_dealer;

    /**
     * This is the bill number kept in preferences under "bill_key" and mirrored in
     * BillingConstant.bill by decBill().
     */
    int b_key;
    SharedPreferences pref;
    ProgressDialog pDialog;
    String privious_credit, retailer_credit;
    String version_no, logout_emp_code, logout_emp_id;
    String mEmpCode;
    // Member object for the chat services
    public BluetoothChatService mChatService = null;
    /**
     * This list is never cleared here, so every call to getRetaileroutAmt() adds one more entry.
     */
    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
    KeralaBillingdb db;
    String itemid;

    @Override
    public void onBackPressed() {

        // The back press is swallowed while the progress dialog shows, and also whenever print is
        // disabled, because super.onBackPressed() is never called.
        if(!pDialog.isShowing()){
            if (print.isEnabled()) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        this);

                alertDialogBuilder.setTitle("ECPL");

                alertDialogBuilder
                        .setMessage("Are you sure want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {

                                        Bundle b = getIntent().getExtras();

                                        if (b != null) {

                                            String btnValue = b
                                                    .getString("button");

                                            // The screen closes only when it was opened with
                                            // "button" set to "print", ignoring case. With any
                                            // other value, "Yes" just closes the dialog.
                                            if (btnValue
                                                    .equalsIgnoreCase("print")) {

                                                CommonMethods
                                                        .prtMsg("before cancel in billscreen for billlllllllll:::::::");

                                                finish();
                                                // The shared childnet list is emptied only on this
                                                // exit path.
                                                BillingConstant.childnet
                                                        .clear();
                                            }
                                        }
                                        dialog.cancel();
                                    }
                                });
                alertDialogBuilder
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

            }
        } else {
            Toast.makeText(getApplicationContext(),
                    "Please wait printing is in progress..", Toast.LENGTH_LONG)
                    .show();
        }
    }




    private ArrayList<ReportPojo> getRetaileroutAmt(String dealerName) {
        CommonMethods.prtMsg("retailer:::::::::::" + dealerName);

        // sqlEscapeString wraps the name in quotes and doubles any inner quotes. A null name
        // becomes the text "null".
        String query = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = "
                + DatabaseUtils.sqlEscapeString(String.valueOf(dealerName));
        CommonMethods.prtMsg("total out amt:::::::::::" + query);
        ReportPojo r = new ReportPojo();
        // SUM gives NULL when no retailer row matches. qryPrice() then returns 0 and the price is
        // stored as "0.0". A sum of 1250 is stored as "1250.0".
        r.setPrice(String.valueOf(qryPrice(query)));
        bildata.add(r);
        CommonMethods.prtMsg("total out amt:::::::::::" + r.getPrice());

        // The loop leaves privious_credit set to the last entry, which is the price just added.
        for (int i = 0; i < bildata.size(); i++) {
            privious_credit = String.valueOf(bildata.get(i).getPrice());
        }

        return bildata;
    }

    /**
     * Runs a single-column query and returns the value in the last row. It returns 0 when there
     * are no rows, when the value is NULL or not numeric, or when any exception occurs.
     */
    public double qryPrice(String query) {
        double price = 0;
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::"
                    + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods
                            .prtMsg("price::::::::::::::" + c.getString(0));
                    price = Double.parseDouble(c.getString(0));
                }
            }
        } catch (Exception e) {

        }
        return price;
    }

    // Steps the stored bill number back by one
    public void decBill() {

        SharedPreferences.Editor editor = pref.edit();
        // The TIN is reset along with the bill number.
        BillingConstant.tinno = "0";
        // Each call lowers the number by one. For example, 15 becomes 14, and 14 is written to
        // "bill_key".
        b_key = b_key - 1;
        editor.putInt("bill_key", b_key);
        // commit() writes synchronously, so the lowered value is stored before
        // BillingConstant.bill is updated.
        editor.commit();
        CommonMethods.prtMsg(":bill_key:in editor after cancel is clicked:n sale:"
                + b_key);
        BillingConstant.bill = b_key;

        CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is"
                + BillingConstant.tinno);
        CommonMethods
                .prtMsg(":\tBillingConstant.bill = b_key;:n sale::"
                        + BillingConstant.bill);

    }

    /**
     * Reads the dealer's outstanding amount. If several rows match, the last one wins. If none
     * match, or the query fails, retailer_credit and BillingConstant.retailer_credit keep their
     * earlier values.
     */
    public void getupdatedcredit() {
        String qry1 = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = "
                + DatabaseUtils.sqlEscapeString(String.valueOf(ed_dealer)) + " ";
        CommonMethods.prtMsg("credit Query::::::::::::::::::" + qry1);
        try {

            CommonMethods.prtMsg("try tax:::::::::");
            Cursor c = db.open().getDatabaseObj().rawQuery(qry1, null);
            int credit = c.getColumnIndex("outstandingamt");
            int count = c.getCount();

            CommonMethods
                    .prtMsg("count is::::::::::::::::::::::::::::updated credit"
                            + count);

            while (c.moveToNext()) {
                CommonMethods.prtMsg("itemid::::::::::::::" + itemid);

                retailer_credit = c.getString(credit);

                CommonMethods.prtMsg("credit of retailer::::" + retailer_credit);

                BillingConstant.retailer_credit = retailer_credit;

            }

        } catch (Exception e) {

        }
    }

    // Loads the logged-in user's details from the user table
    public void queryDB() {

        // This local helper hides the db field. It is opened and closed within this method.
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(
                getApplicationContext());
        Cursor c = null;
        try {
            String tableName = "user";
            String where = null;
            String whereArgs[] = null;
            String groupBy = null;
            String having = null;
            String order = null;
            c = db.open().getDatabaseObj().query(tableName, null, where, whereArgs, groupBy, having, order);

            int role_index, state_index, country_index, imei_no_index, emp_id_index, emp_code_index, logout_emp_code_index, logout_emp_id_index, emp_name_index, territory_id_index, version_no_index;

            role_index = c.getColumnIndex("role");
            state_index = c.getColumnIndex("state");
            country_index = c.getColumnIndex("country");
            imei_no_index = c.getColumnIndex("imei_no");
            emp_id_index = c.getColumnIndex("emp_id");
            emp_code_index = c.getColumnIndex("emp_code");
            version_no_index = c.getColumnIndex("version_no");
            logout_emp_code_index = c.getColumnIndex("logout_emp_code");
            logout_emp_id_index = c.getColumnIndex("logout_emp_id");

            emp_name_index = c.getColumnIndex("emp_name");
            territory_id_index = c.getColumnIndex("territory_id");

            // Every row of the user table is read, so the values left in place come from the last
            // row.
            while (c.moveToNext()) {

                version_no = c.getString(version_no_index);
                Constant.role = c.getString(role_index);
                Constant.state = c.getString(state_index);
                Constant.Imei_no = c.getString(imei_no_index);
                Constant.Emp_Id = c.getString(emp_id_index);
                Constant.emp_code = c.getString(emp_code_index);

                Constant.Emp_Name = c.getString(emp_name_index);
                logout_emp_code = c.getString(logout_emp_code_index);
                // mEmpCode comes from the logout_emp_code column, the same as logout_emp_code.
                mEmpCode = c.getString(logout_emp_code_index);
                logout_emp_id = c.getString(logout_emp_id_index);

                Constant.territory_id = c.getString(territory_id_index);

                CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::" + logout_emp_id_index
                        + "logout_emp_code:::" + logout_emp_code);

                // Only the index of the country column is logged; its value is never read.
                CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::" + country_index + "emp_id:::::::" + Constant.Emp_Id);


            }

        } catch (SQLException e) {
            CommonMethods.prtMsg("SQL exception in splash activity ::::");
            // The finally block still closes the cursor and the database before returning.
            return;
        } finally {

            c.close();
            db.close();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommonMethods.prtMsg("The on pause method called ::::::::");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CommonMethods.prtMsg("The on restart method called ::::::::");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonMethods.prtMsg("The on destroy method called ::::::::");
        // The dialog is dismissed so that it does not outlive the activity's window.
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        if (mChatService != null) {
            // Stops the Bluetooth printing service so it does not keep running after the screen is
            // gone.
            mChatService.stop();
        }
    }

    // runs the given update query for a new shop
    public void updateRetailerID(String qry) {

        CommonMethods.prtMsg("The update qry for new shop is :::::" + qry);
        KeralaBillingdb db = new KeralaBillingdb(this);
        Cursor c = null;
        try {
            // rawQuery does not run the statement until the cursor is stepped. getCount() forces
            // that step, so the update only takes effect through the count call below.
            c = db.open().getDatabaseObj().rawQuery(qry, null);
            CommonMethods
                    .prtMsg("updated shop id table ::in billscreeen::"
                            + c.getCount());

        } catch (SQLException e) {
            return;
        } finally {

            c.close();
            db.close();
        }
    }

    // update blocked value as true to shared preferences
    public void updateBlockedCredentials() {

        // Sets the "blocked" flag to true. It is written synchronously with commit().
        SharedPreferences.Editor e = pref.edit();
        e.putBoolean("blocked", true);
        e.commit();
    }

    public void deleteDealerDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            // A null where clause deletes every row in the table. Errors are printed and not
            // passed on, and each delete method opens and closes its own instance.
            db.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
            CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // deletes area details
    public void deleteAreaDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            db.open().getDatabaseObj().delete("Ecplarealist", null, null);
            CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // delete stock table details
    public void deleteStockDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
            CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // delete tax table details
    public void deletetaxDB() {
        try {

            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            db.open().getDatabaseObj().delete("tax", null, null);
            CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // delete bill table details
    public void deletebillDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            db.open().getDatabaseObj().delete("billitems", null, null);
            CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // deletes return table details
    public void deleteReturnDB() {
        try {

            KeralaBillingdb db = new KeralaBillingdb(
                    getApplicationContext());
            db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
            CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
