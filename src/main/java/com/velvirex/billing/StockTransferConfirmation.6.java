package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class StockTransferConfirmation extends Add {
    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
    ListView frstlist;
    LinearLayout left;
    LinearLayout right;
    LinearLayout mlay, listlay;
    AnimationDrawable circleAnimation;
    ImageView ime_perloader;
    TextView sno, name, qty, tax, price;

    View line, offvw;
    Button print, cancel;
    String s, datas;
    TextView offsno_t, offname_t, offqty_t, tot_tax, totl_price, tot_vat, tot_cst, discount, totl_qty,
            amtpay;
    LinearLayout headlay, offlayout, text, butlay, offmaintext;
    SharedPreferences pref;
    TextView mPaymentTextLabel, mPaymentTextValue, mcur_creditLabel, mtotalCreditLabel;

    String mEmpCode, itemid, hfaddress, hfphno, hfdistri, logout_emp_code, logout_emp_id,
            version_no, agencyName, privious_credit, retailer_credit;
    int b_key;
    KeralaBillingdb db;
    TextView totprice, totqty, tottax, totvat, totcst, totout, totoutcurrent, totdis, totpay;

    @Override
    public void onBackPressed() {
        // While print is disabled, the back press is ignored entirely, since super.onBackPressed
        // is never called.
        if (print.isEnabled() == true) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    this);
            alertDialogBuilder.setTitle("ECPL");
            alertDialogBuilder
                    .setMessage("Are you sure want to exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {

                                    Bundle extras = getIntent().getExtras();
                                    if (extras != null) {
                                        // "print" just closes the screen. Any other button value
                                        // clears the split rows and reopens SplitList with bill
                                        // set to "cancel_from_bill". With no extras, the dialog
                                        // only closes and the screen stays.
                                        if (extras.getString("button")
                                                .equalsIgnoreCase("print")) {
                                            CommonMethods.prtMsg("print called::::::::::::");
                                            finish();

                                        } else {
                                            CommonMethods.prtMsg("print else::::::::::::");
                                            SplitList t = new SplitList();
                                            CommonMethods.prtMsg(
                                                    "inside test up");
                                            t.deleteDynamicRowspl();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("bill", "cancel_from_bill");
                                            Intent in = new Intent(StockTransferConfirmation.this, SplitList.class);
                                            in.putExtras(bundle);
                                            startActivity(in);
                                            finish();
                                        }
                                    }


                                    dialog.cancel();
                                }
                            })
                    .setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.cancel();

                                }
                            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    private void screenArrange() {
        //resolution
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // The measured size is stored in BillingConstant as well as used below.
        BillingConstant.screenWidth = width;
        BillingConstant.screenHeight = height;
        LinearLayout.LayoutParams taxiButtonParamslist = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist.width = width;
        // The cast comes before the division, so the line is a fraction of a percent tall. A 1280
        // px screen gives (int) 320.0 / 100 = 3 px.
        taxiButtonParamslist.height = (int) (height * 0.25) / 100;
        taxiButtonParamslist.topMargin = height * 2 / 100;
        taxiButtonParamslist.bottomMargin = height * 3 / 100;
        // line and offvw share one params object, so a later change to it moves both.
        line.setLayoutParams(taxiButtonParamslist);
        offvw.setLayoutParams(taxiButtonParamslist);

        // MainText
        LinearLayout.LayoutParams taxiButtonParamslist1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist1.rightMargin = 10;
        taxiButtonParamslist1.width = width;
        taxiButtonParamslist1.height = height * 5 / 100;
        sno.setWidth(width * 10 / 100);
        sno.setHeight(height * 5 / 100);
        sno.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        name.setWidth(width * 37 / 100);
        name.setHeight(height * 5 / 100);
        name.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        qty.setWidth(width * 15 / 100);
        qty.setHeight(height * 5 / 100);
        qty.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);

        tax.setWidth(width * 15 / 100);
        tax.setHeight(height * 5 / 100);
        tax.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        price.setWidth(width * 35 / 100);
        price.setHeight(height * 5 / 100);
        price.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        mlay.setLayoutParams(taxiButtonParamslist1);

        // offerTextmain
        offsno_t.setWidth(width * 17 / 100);
        offsno_t.setHeight(height * 5 / 100);
        offsno_t.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        offname_t.setWidth(width * 60 / 100);
        offname_t.setHeight(height * 5 / 100);
        offname_t.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        offqty_t.setWidth(width * 30 / 100);
        offqty_t.setHeight(height * 5 / 100);
        offqty_t.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);

        // offmaintext reuses the header row params set on mlay, so both rows are 5% of the height.
        offmaintext.setLayoutParams(taxiButtonParamslist1);

        LinearLayout.LayoutParams taxiButtonParamslist8 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist8.width = width;
        taxiButtonParamslist8.bottomMargin = height * 1 / 100;
        taxiButtonParamslist8.setMargins(0, 5, 0, 0);
        listlay.setLayoutParams(taxiButtonParamslist8);
        // listlay and offlayout share these params, and a change to them affects both lists.
        offlayout.setLayoutParams(taxiButtonParamslist8);

        LinearLayout.LayoutParams taxiButtonParamsheader = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        taxiButtonParamsheader.leftMargin = 15;
        taxiButtonParamsheader.rightMargin = 10;
        taxiButtonParamsheader.width = width;
        taxiButtonParamsheader.height = height * 32 / 100;

        headlay.setLayoutParams(taxiButtonParamsheader);

        LinearLayout.LayoutParams headerext = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamsheader.leftMargin = 15;
        headerext.width = width * 45 / 100;
        headerext.height = height;
        right.setLayoutParams(headerext);

        LinearLayout.LayoutParams headert = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        headert.width = width * 52 / 100;
        headert.height = height;
        left.setLayoutParams(headert);

        LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParams2.height = height * 10 / 100;
        taxiButtonParams2.width = width;

        taxiButtonParams2.leftMargin = 1;
        taxiButtonParams2.rightMargin = 1;
        taxiButtonParams2.topMargin = 20;
        // Each button gets half the width and a quarter of the height. On a 720 x 1280 screen that
        // is 360 x 320 px.
        cancel.setWidth(width / 2);
        cancel.setHeight(height / 4);
        print.setWidth(width / 2);
        print.setHeight(height / 4);

        butlay.setLayoutParams(taxiButtonParams2);

        LinearLayout.LayoutParams taxiButtonParamstext = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamstext.width = width;
        taxiButtonParamstext.height = height * 6 / 100;

        LinearLayout.LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamstext1.width = width;

        totprice.setPadding(5, 5, 0, 0);
        // The total value views share taxiButtonParamstext, each 6% of the screen height.
        totprice.setLayoutParams(taxiButtonParamstext);
        totqty.setPadding(5, 5, 0, 0);
        totqty.setLayoutParams(taxiButtonParamstext);
        tottax.setPadding(5, 5, 0, 0);
        tottax.setLayoutParams(taxiButtonParamstext);
        totvat.setPadding(5, 5, 0, 0);
        totvat.setLayoutParams(taxiButtonParamstext);
        totcst.setPadding(5, 5, 0, 0);
        totcst.setLayoutParams(taxiButtonParamstext);
        totout.setPadding(5, 5, 0, 0);
        totout.setLayoutParams(taxiButtonParamstext);
        totoutcurrent.setPadding(5, 5, 0, 0);
        totoutcurrent.setLayoutParams(taxiButtonParamstext);
        totdis.setPadding(5, 5, 0, 0);
        totdis.setLayoutParams(taxiButtonParamstext);

        totpay.setPadding(5, 5, 0, 0);
        totpay.setLayoutParams(taxiButtonParamstext);

        text.setLayoutParams(taxiButtonParamstext1);

        LinearLayout.LayoutParams Text = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        Text.height = height * 7 / 100;
        Text.width = width * 47 / 100;
        Text.leftMargin = width * 5 / 100;

        // These labels all share the Text params, so one change affects every label in the totals
        // block. On a 720 px wide screen they are 338 px wide with a 36 px left margin.
        totl_price.setLayoutParams(Text);
        tot_vat.setLayoutParams(Text);
        tot_cst.setLayoutParams(Text);
        discount.setLayoutParams(Text);
        tot_tax.setLayoutParams(Text);
        amtpay.setLayoutParams(Text);
        mcur_creditLabel.setLayoutParams(Text);
        mtotalCreditLabel.setLayoutParams(Text);
        mPaymentTextLabel.setLayoutParams(Text);
        mPaymentTextValue.setLayoutParams(Text);

        totl_qty.setLayoutParams(Text);

    }

    private void jsonForm() {
        // This is set before the extras check, so it is "sale" even when no extras arrive.
        BillingConstant.billscreen = "sale";
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // This local hides the datas field, which is left unset here.
            String datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {
                CommonMethods.prtMsg("json size:::" + BillingConstant.sales.size());
                frstlist.setAdapter(new FinalPrintAdapter(StockTransferConfirmation.this,
                        BillingConstant.sales));

                // The total is the item quantities plus the offer quantities. For example, "2" and
                // "1.5" with an offer of "1" shows "4.50". Every string must parse as a double; a
                // null or non-numeric one throws, and nothing here catches it.
                double q = 0.0;
                for (int i = 0; i < BillingConstant.sales.size(); i++) {
                    String d = BillingConstant.sales.get(i).getQuantity();
                    q = q + Double.valueOf(d);
                    CommonMethods.prtMsg("toital qty is ::" + q + "i::" + i);

                }
                for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
                    String d = BillingConstant.offerlist.get(i).getOffqty();
                    q = q + Double.valueOf(d);
                    CommonMethods.prtMsg("toital qty is ::" + q + "i::" + i);

                }
                totqty.setText(String.valueOf(String.format("%.2f", q)));
                CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());

                ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
            } else {
                if (datas
                        .equalsIgnoreCase("printsplit")) {

                    frstlist.setAdapter(new FinalPrintAdapter(StockTransferConfirmation.this,
                            BillingConstant.splitlist2));

                    double q = 0.0;
                    for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {
                        String d = BillingConstant.splitlist2.get(i)
                                .getQuantity();
                        q = q + Double.valueOf(d);
                        CommonMethods.prtMsg("toital qty is ::" + q + "i::" + i);

                    }
                    for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
                        String d = BillingConstant.offerlist.get(i).getOffqty();
                        q = q + Double.valueOf(d);
                        CommonMethods.prtMsg("toital qty is ::" + q + "i::" + i);

                    }
                    totqty.setText(String
                            .valueOf(String.format("%.2f", q)));
                    CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());

                    ListViewWrap
                            .setListViewHeightBasedOnChildren(frstlist);
                } else {


                    // Any button value other than "print" or "printsplit" falls back to the four
                    // lists. The total below is taken from qtylist alone.
                    frstlist.setAdapter(new FInalPrintAdapterSPlit(
                            StockTransferConfirmation.this, BillingConstant.snolist,
                            BillingConstant.namelist, BillingConstant.qtylist,
                            BillingConstant.pricelist));
                    double q = 0.0;
                    for (int i = 0; i < BillingConstant.qtylist.size(); i++) {
                        // Each element goes through String.valueOf, so its text form must parse as
                        // a double.
                        String d = String.valueOf(BillingConstant.qtylist.get(i));
                        q = q + Double.valueOf(d);
                        CommonMethods.prtMsg("toital qty is ::" + q + "i::" + i);

                    }
                    for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
                        String d = BillingConstant.offerlist.get(i).getOffqty();
                        q = q + Double.valueOf(d);
                        CommonMethods.prtMsg("toital qty is ::" + q + "i::" + i);

                    }
                    totqty.setText(String
                            .valueOf(String.format("%.2f", q)));
                    CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());

                    ListViewWrap
                            .setListViewHeightBasedOnChildren(frstlist);
                }

            }
        }
    }

    public void updateCredentials() {
        CommonMethods.prtMsg("Update credentials called c::::::::::");
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("login", false);
        // commit writes to storage before returning, unlike apply.
        editor.commit(); // commit changes

    }

    public void preloaderStart() {
        ime_perloader.setVisibility(View.VISIBLE);
        // The runnable is queued on the view's message queue, so it runs on the UI thread after
        // the view is made visible.
        ime_perloader.post(new startpreLoader());
    }

    public void preloaderStop() {

        // circleAnimation must already be assigned when this runs, or the call throws.
        circleAnimation.stop();
        ime_perloader.setVisibility(View.GONE);
    }

    public void insertDB(ContentValues itemlist) {

        CommonMethods.prtMsg("Prabha the insert values are :::::::" + itemlist);
        try {

            // The keys in itemlist must match the columns of billitems. The returned value is cast
            // to int before logging.
            int Count = (int) db.open()
                    .getDatabaseObj().insert("billitems", null, itemlist);
            BillingCommonMethods
                    .prtMsg("No of inserted rows in ecpl details ::::::bill items:::" + Count);
        } catch (SQLException e) {
            BillingCommonMethods
                    .prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }

    }


    public void updateStock(String qry) {

        try {
            Cursor cur = db.open().getDatabaseObj()
                    .rawQuery(qry, null);

            // A cursor from rawQuery runs its statement lazily, and getCount is the call that
            // executes it here. Dropping this log call would leave the statement unexecuted.
            CommonMethods
                    .prtMsg("No of updated rows in db"
                            + " :::::" + cur.getCount());
        } catch (SQLException e) {

        }
        // The stock service starts even when the query above threw, because the SQLException is
        // swallowed.
        Intent i = new Intent(StockTransferConfirmation.this, StockUpdateService.class);
        startService(i);
    }

    public void updatecredit(String qry, String dealer) {

        try {
            Cursor cur = db.open().getDatabaseObj()
                    .rawQuery(qry, new String[]{dealer});

            // getCount is also what executes this statement. qry must hold exactly one ?
            // placeholder, and it is bound to dealer.
            CommonMethods
                    .prtMsg("No of updated credit"
                            + " in db :::::" + cur.getCount());
        } catch (SQLException e) {

        }

    }

    private ArrayList<ReportPojo> getRetaileroutAmt(String dealer) {
        CommonMethods.prtMsg("retailer:::::::::::" + dealer);
        // SUM over no matching rows yields one row holding NULL. qryPrice then fails to parse it
        // and returns 0.0, so an unknown dealer gives a previous credit of "0.0".
        String out = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = ?";
        CommonMethods.prtMsg("total out amt:::::::::::" + out);
        ReportPojo report = new ReportPojo();
        // String.valueOf keeps Java's double format, not two decimals. For example, 1250.5 becomes
        // "1250.5" and 1250 becomes "1250.0".
        report.setPrice(String.valueOf(qryPrice(out, dealer)));
        // bildata is a field, so every call appends another entry. The returned list holds every
        // amount fetched so far.
        bildata.add(report);
        CommonMethods.prtMsg("total out amt:::::::::::" + report.getPrice());
        // the last collected amount becomes the previous credit
        for(int i=0;i<bildata.size();i++){
            privious_credit=String.valueOf(bildata.get(i).getPrice());
        }
        return bildata;

    }

    public double qryPrice(String qryCheck, String dealer)

    {
        // Returns the first column of the last row read. It returns 0.0 when there are no rows or
        // on any exception, including a NULL or non-numeric value.
        double count = 0.0;
        try {
            Cursor curcheck = db.open().getDatabaseObj()
                    .rawQuery(qryCheck, new String[]{dealer});


            CommonMethods.prtMsg
                    ("The selected elist activity count is ::::::" + curcheck.getCount());


            if (curcheck.getCount() > 0) {
                while (curcheck.moveToNext()) {

                    CommonMethods.prtMsg("price::::::::::::::" + curcheck.getString(0));
                    count = Double.parseDouble(curcheck.getString(0));
                }
            }
        } catch (Exception e) {


        }

        return count;
    }


    public void checkRetailerDb() {
        CommonMethods.prtMsg("check retailer db called ::::::");
        Cursor cursor1 = db.open().getDatabaseObj()
                .query("retailer", null, null, null, null, null, null);
        // getColumnIndex gives -1 when a column is absent. This method only logs the rows and
        // changes nothing.
        int credit_amt_index = cursor1.getColumnIndex("CREDIT_AMT");
        int dealer_nameindx = cursor1.getColumnIndex("DEALER_NAME");

        if (cursor1.getCount() > 0) {
            while (cursor1.moveToNext()) {
                CommonMethods.prtMsg("prabha::::::::::::::" + cursor1.getString(credit_amt_index));
                CommonMethods.prtMsg("prabha dealer::::::::::::::" + cursor1.getString(dealer_nameindx));
            }
        }


    }

    public void savebillid() {
        SharedPreferences.Editor editor = pref.edit();
        // Each call resets tinno to "0" and advances the bill key by one, so 41 becomes 42. The
        // new key is mirrored into BillingConstant.bill.
        BillingConstant.tinno = "0";
        b_key = b_key + 1;

        editor.putInt("form_bill_key", b_key);

        CommonMethods.prtMsg(":bill_key:in editor after print is clicked:n sale:" + b_key);

        BillingConstant.bill = b_key;
        CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is" + BillingConstant.tinno);
        CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::" + BillingConstant.bill);
    }

    public void getupdatedcredit(String retailerId) {
        // The argument is matched against retailer_name, not an id column.
        final String credit_qry = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = ?";
        CommonMethods.prtMsg("credit Query::::::::::::::::::"
                + credit_qry);
        try {

            CommonMethods.prtMsg("try tax:::::::::");

            Cursor cur = db.open().getDatabaseObj()
                    .rawQuery(credit_qry, new String[]{retailerId});
            int valindx = cur.getColumnIndex("outstandingamt");

            int i = cur.getCount();
            CommonMethods.prtMsg("count is::::::::::::::::::::::::::::updated credit" + i);
            while (cur.moveToNext()) {
                CommonMethods.prtMsg("itemid::::::::::::::" + itemid);

                retailer_credit = cur.getString(valindx);
                CommonMethods.prtMsg("credit of retailer::::" + retailer_credit);
                // The value is formatted to two decimals, so "1500" becomes "1500.00". A NULL
                // outstandingamt makes parseDouble throw, and that is swallowed.
                // BillingConstant.retailer_credit then keeps its earlier value while
                // retailer_credit is already null. With several rows, the last one wins.
                BillingConstant.retailer_credit = String.format("%.2f", Double.parseDouble(retailer_credit));

            }

        } catch (Exception e) {

        }

    }

    public void getDetails() {
        final String credit_qry = "SELECT * FROM headerfooter WHERE employeeId  = ?";
        CommonMethods.prtMsg("getDetails"
                + credit_qry);
        try {

            CommonMethods.prtMsg("try tax:::::::::");

            // Constant.Emp_Id is assigned in queryDB, so queryDB has to run first for this lookup
            // to match. With no rows the header fields keep their earlier values; with several
            // rows, the last one wins.
            Cursor cur = db.open().getDatabaseObj()
                    .rawQuery(credit_qry, new String[]{Constant.Emp_Id});
            int Agecy_ID = cur.getColumnIndex("agencyName");
            int Address = cur.getColumnIndex("address");
            int Dstr_name = cur.getColumnIndex("employeeName");
            int Phone_No = cur.getColumnIndex("phoneNum");

            int i = cur.getCount();
            CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails" + i);
            while (cur.moveToNext()) {
                agencyName = cur.getString(Agecy_ID);
                hfaddress = cur.getString(Address);
                hfdistri = cur.getString(Dstr_name);
                hfphno = cur.getString(Phone_No);
            }


        } catch (Exception e) {

        }

    }

    public void deletebill(String qry) {
        KeralaDatabaseHelper KelShopDb = new KeralaDatabaseHelper(
                getApplicationContext());
        try {
            Cursor cur = KelShopDb.open().getDatabaseObj()
                    .rawQuery(qry, null);
            // This statement likewise runs only when getCount steps the cursor. It goes through
            // its own KeralaDatabaseHelper, not db.
            CommonMethods
                    .prtMsg("No of updated shopsssssss in db delete::billllllscreen:::"
                            + cur.getCount());
        } catch (SQLException e) {

        }
    }


    public void queryDB() {
        KeralaDatabaseHelper KelShopDb = new KeralaDatabaseHelper(
                getApplicationContext());
        try {
            Cursor cur1 = KelShopDb.open().getDatabaseObj()
                    .query("user", null, null, null,
                            null, null, null);
            int Role = cur1.getColumnIndex("role");
            int State = cur1.getColumnIndex("state");
            int country_id = cur1.getColumnIndex("country");
            int Imei = cur1.getColumnIndex("imei_no");
            int Emp_Id = cur1.getColumnIndex("emp_id");

            int Version_No = cur1.getColumnIndex("version_no");
            int Empcode = cur1.getColumnIndex("emp_code");
            int Logoutempcode = cur1.getColumnIndex("logout_emp_code");
            int logoutempid = cur1.getColumnIndex("logout_emp_id");
            int empname = cur1.getColumnIndex("emp_name");
            int territoryid = cur1.getColumnIndex("territory_id");
            // Every row overwrites the same fields and Constant values, so only the last row of
            // user takes effect. An empty table changes nothing.
            while (cur1.moveToNext()) {

                version_no = cur1.getString(Version_No);
                Constant.role = cur1.getString(Role);
                Constant.state = cur1.getString(State);
                Constant.Imei_no = cur1.getString(Imei);
                Constant.Emp_Id = cur1.getString(Emp_Id);
                Constant.emp_code = cur1.getString(Empcode);
                logout_emp_code = cur1.getString(Logoutempcode);
                // mEmpCode and logout_emp_code both come from the logout_emp_code column.
                mEmpCode = cur1.getString(Logoutempcode);
                logout_emp_id = cur1.getString(logoutempid);
                Constant.Emp_Name = cur1.getString(empname);
                Constant.territory_id = cur1.getString(territoryid);
                CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::" + logoutempid + "logout_emp_code:::" + logout_emp_code);
                // country_id holds the column index, so this log shows the index, not a country
                // value.
                CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::" + country_id + "emp_id:::::::" + Constant.Emp_Id);

            }
        } catch (SQLException e) {
            CommonMethods.prtMsg("SQL exception in splash activity ::::");
        }
    }


}
