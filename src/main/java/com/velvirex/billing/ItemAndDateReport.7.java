package com.velvirex.billing;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Report screen that sums quantities and prices per item and per date from the
 * local report table and formats the result for printing.
 */
public class ItemAndDateReport extends Activity {
    private ArrayList<ReportPojo> bildata = new ArrayList<>();
    ArrayList<String> column_list = new ArrayList<>();
    ArrayList<String> date_list = new ArrayList<>();

    public static final String header = "";

    static String METHOD_TYPE1;
    static String METHOD_TYPE2;

    String date_st;
    String sno_st;
    String name_st;
    String qty_st;
    String prz_st;
    String s;

    KeralaBillingdb db;

    /**
     * Runs a query that returns one value and parses the first column of the last row. It returns
     * 0 when there are no rows, when the value is NULL, or on any exception. The db connection is
     * opened per call and closed in finally.
     */
    public double qryQty(String q) {
        Cursor c = null;
        double a = 0;

        try {
            // open the database connection and read the data from the db.
            SQLiteDatabase database = db.open().getDatabaseObj();

            c = database.rawQuery(q, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
                    a = Double.valueOf(c.getString(0));
                }
            }
        } catch (Exception e) {

        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }
        }
        return a;
    }

    /**
     * Same contract as qryQty: the last row's first column as a double, or 0 when the result is
     * empty, NULL or fails.
     */
    public double qryPrice(String q) {
        double a = 0;
        Cursor c = null;
        try {
            SQLiteDatabase database = db.open().getDatabaseObj();

            c = database.rawQuery(q, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
                    a = Double.parseDouble(c.getString(0));
                }
            }
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }
        }
        return a;
    }

    public void queryDateNewReport() {
        bildata = new ArrayList<>();
        // Marks the current report type as date-based in the static fields shared across the
        // class.
        METHOD_TYPE1 = "DATE";
        METHOD_TYPE2 = "";

        // Opening the shared database through its singleton here leaves the db field used by
        // qryQty and qryPrice untouched.
        new KeralaBillingdb(getApplicationContext());
        KeralaBillingdb.Mydatabase mydata = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext());
        SQLiteDatabase s = mydata.getWritableDatabase();
        s.beginTransaction();
        Cursor c = null;
        Cursor c1 = null;
        Cursor c2 = null;
        Cursor c3 = null;
        try {
            HashSet hs = new HashSet();
            try {
                String query = "SELECT ITEM_NAME from report";
                c = s.rawQuery(query, null);
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        column_list.add(c.getString(0));
                    }
                    // Passing through a HashSet removes duplicate names, so the list order after
                    // this is unspecified. Entries left over from an earlier call are merged
                    // rather than repeated.
                    hs.addAll(column_list);
                    column_list.clear();
                    column_list.addAll(hs);

                }
            } catch (Exception e) {
            } finally {
                c.close();
            }

            HashSet hs1 = new HashSet();
            String query1 = "select DATE  from report";
            try {

                c1 = s.rawQuery(query1, null);
                if (c1.getCount() > 0) {
                    while (c1.moveToNext()) {
                        date_list.add(c1.getString(0));
                    }
                    // Dates are deduplicated the same way, so report rows are not in date order.
                    hs1.addAll(date_list);
                    date_list.clear();
                    date_list.addAll(hs1);
                }
            } catch (Exception e) {
            } finally {
                c1.close();
            }
            int k = 0;
            for (int i = 0; i < date_list.size(); i++) {
                CommonMethods.prtMsg("query ::::::: " + date_list.get(i));
                for (int j = 0; j < column_list.size(); j++) {
                    // quotes are doubled so values with apostrophes stay valid SQL
                    String itemValue = String.valueOf(column_list.get(j)).replace("'", "''");
                    String dateValue = String.valueOf(date_list.get(i)).replace("'", "''");
                    String query2 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + itemValue + "' AND DATE = '" +
                            dateValue + "'";
                    String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + itemValue + "' AND DATE = '" +
                            dateValue + "'";
                    CommonMethods.prtMsg("price    Querrrrryyy " + queryPrice);
                    double a = 0;
                    try {
                        c2 = s.rawQuery(query2, null);
                        if (c2.getCount() > 0) {
                            while (c2.moveToNext()) {
                                a = Double.valueOf(c2.getString(0));
                            }
                        }
                    } catch (Exception e) {
                    } finally {
                        c2.close();
                    }

                    // A pair with no matching rows gives a NULL SUM, so parsing throws and a stays
                    // 0. That pair is skipped, as is one whose quantities net to zero. The price
                    // query runs only for pairs that are kept.
                    if (a != 0) {
                        // k counts only the rows added, so serial numbers run 1..n with no gaps
                        // even when pairs are skipped.
                        k++;

                        ReportPojo r = new ReportPojo();
                        r.setSno(String.valueOf(k));
                        r.setName(column_list.get(j));
                        r.setQuantity(String.valueOf(a));
                        double b = 0;
                        try {
                            c3 = s.rawQuery(queryPrice, null);
                            if (c3.getCount() > 0) {
                                while (c3.moveToNext()) {
                                    b = Double.parseDouble(c3.getString(0));
                                }
                            }
                        } catch (Exception e) {
                        } finally {
                            c3.close();
                        }

                        r.setPrice(String.valueOf(b));
                        // Unit price is total price over total quantity, e.g. a SUM(PRICE) of 150
                        // over a SUM(QUANTITY) of 3 stores "50.0". The a != 0 check above keeps
                        // the divisor non-zero. In this report setPrice holds the total and
                        // setShop holds the unit price.
                        r.setShop(String.valueOf(Double.valueOf(b / Double.valueOf(a))));
                        r.setDate(String.valueOf(date_list.get(i)));
                        bildata.add(r);
                    }
                }
            }
        } catch (SQLException ignore) {

        } catch (IllegalStateException ignore) {

        }
        CommonMethods.prtMsg("bill data is :::::" + bildata.size());
        // Only reads happen inside this transaction, so it is always marked successful, including
        // after a caught SQLException.
        s.setTransactionSuccessful();
        s.endTransaction();
        s.close();

    }

    public void queryItemNewReport() {
        new KeralaBillingdb(getApplicationContext());
        KeralaBillingdb.Mydatabase mydata = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext());
        SQLiteDatabase s = mydata.getWritableDatabase();
        s.beginTransaction();
        Cursor c = null;
        try {
            // The name list is cleared before refilling, so a repeat call does not merge names
            // from an earlier one.
            column_list.clear();
            HashSet hs = new HashSet();
            String query = "SELECT ITEM_NAME from report";
            c = s.rawQuery(query, null);
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    column_list.add(c.getString(0));
                }
                hs.addAll(column_list);
                column_list.clear();
                column_list.addAll(hs);
            }

            // Rows from an earlier run are dropped before the per-item loop fills the list again.
            bildata.clear();

            for (int i = 0; i < column_list.size(); i++) {
                // quotes are doubled so item names with apostrophes stay valid SQL
                String itemValue = String.valueOf(column_list.get(i)).replace("'", "''");
                // Names come from ITEM_NAME but the sums match on the itemalone column, so a name
                // is listed only when rows whose itemalone equals it have a non-zero quantity sum.
                String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE itemalone = '" + itemValue + "'";
                String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE itemalone = '" + itemValue + "'";

                double a = 0;
                try {
                    Cursor c1 = s.rawQuery(query1, null);
                    if (c1.getCount() > 0) {
                        while (c1.moveToNext()) {

                            a = Double.valueOf(c1.getString(0));
                        }
                    }
                } catch (Exception e) {

                }

                if (a != 0) {
                    ReportPojo r = new ReportPojo();
                    // The serial number is the position in the distinct name list, so skipped
                    // names leave gaps in the numbering.
                    r.setSno(String.valueOf(i + 1));
                    r.setName(column_list.get(i));
                    // Quantity is read again through qryQty on the db connection rather than
                    // reusing a. If that read fails it prints 0 while the row is still kept.
                    r.setQuantity(String.valueOf(qryQty(query1)));
                    double b = 0;
                    try {
                        Cursor c2 = s.rawQuery(queryPrice, null);
                        if (c2.getCount() > 0) {
                            while (c2.moveToNext()) {
                                b = Double.parseDouble(c2.getString(0));
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Here setPrice holds the unit price (SUM(PRICE) 200 over SUM(QUANTITY) 4
                    // gives "50.0") and setTotal_price holds the total. This is the reverse of the
                    // date report, where setPrice is the total.
                    r.setPrice(String.valueOf(Double.valueOf(b / Double.valueOf(a))));
                    r.setTotal_price(String.valueOf(qryPrice(queryPrice)));

                    bildata.add(r);
                }
            }
        } catch (SQLException ignore) {

        } catch (IllegalStateException ignore) {

        }
        s.setTransactionSuccessful();
        s.endTransaction();
        s.close();
    }

    ListView lv;
    InstantAutoComplete dealer;
    InstantAutoComplete cash;
    AutoCompleteTextView item;

    TextView header_text;
    TextView sub_head_text;
    TextView date_pick1;
    TextView mToDatePicker;
    TextView date_pick2;
    TextView cancelBillDatePicker;
    Button date_btn;
    Button ok;
    Button prbutton;
    TextView totalPrice;
    TextView totalrow;
    LinearLayout bottom;
    TextView price_text1;
    TextView totPrice_text2;
    TextView date_textview;
    LinearLayout top_layout;
    TextView out_standing_text;
    TextView out_standing_text1;
    LinearLayout main, popup;
    TextView s_no_text;
    TextView item_text;
    TextView qty_text;
    TextView amtpaid_text;
    TextView price_text;
    TextView retailer_text;
    TextView total_text;
    TextView date_text;
    TextView osa_text;
    TextView billno_text;
    TextView popup_text, mCancelledBillText;
    View mRetailerView, mItemView, mQtyView, mPriceView, mTotalPriceView,
            mDateView, mAmtPaidView, mOutStandingView, mBillNumbView, mcancelbillView;


    LinearLayout route_lay;
    InstantAutoComplete route;
    TextView route_name;

    String head, retailer_name;

    //preloader
    AnimationDrawable circleAnimation;
    ImageView ime_perloader;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(ItemAndDateReport.this, BillingReport.class));
        finish();
    }
    private void init() {
        lv = (ListView) findViewById(R.id.list_one);

        dealer = (InstantAutoComplete) findViewById(R.id.dealer_name);
        cash = (InstantAutoComplete) findViewById(R.id.daily_date);
        item = (AutoCompleteTextView) findViewById(R.id.item_name);
        header_text = (TextView) findViewById(R.id.shop_header);
        sub_head_text = (TextView) findViewById(R.id.sub_name);
        date_pick1 = (TextView) findViewById(R.id.datepicker1);
        mToDatePicker = (TextView) findViewById(R.id.to_date_picker);
        date_pick2 = (TextView) findViewById(R.id.datepicker3);
        cancelBillDatePicker = (TextView) findViewById(R.id.datepicker_cancelbill);
        date_btn = (Button) findViewById(R.id.datepicker_btn);
        ok = (Button) findViewById(R.id.button1);
        prbutton = (Button) findViewById(R.id.buttonprt);
        totalPrice = (TextView) findViewById(R.id.text_price);
        totalrow = (TextView) findViewById(R.id.text_totalrow);
        bottom = (LinearLayout) findViewById(R.id.bottom_layout);
        price_text1 = (TextView) findViewById(R.id.report_textView1);
        totPrice_text2 = (TextView) findViewById(R.id.report_textView2);
        date_textview = (TextView) findViewById(R.id.date_txt);
        top_layout = (LinearLayout) findViewById(R.id.report_top_layout);
        out_standing_text = (TextView) findViewById(R.id.out_amount_txtview);
        out_standing_text1 = (TextView) findViewById(R.id.out_amount_txtview1);
        main = (LinearLayout) findViewById(R.id.main_layout);
        popup = (LinearLayout) findViewById(R.id.pop_up_layout);
        s_no_text = (TextView) findViewById(R.id.txt8);
        item_text = (TextView) findViewById(R.id.txt7);
        qty_text = (TextView) findViewById(R.id.txt6);
        amtpaid_text = (TextView) findViewById(R.id.txt5);
        price_text = (TextView) findViewById(R.id.txt4);
        retailer_text = (TextView) findViewById(R.id.txt3);
        total_text = (TextView) findViewById(R.id.txt2);
        date_text = (TextView) findViewById(R.id.txt1);
        osa_text = (TextView) findViewById(R.id.txt10);
        billno_text = (TextView) findViewById(R.id.txt11);
        popup_text = (TextView) findViewById(R.id.text_popup);
        mCancelledBillText = (TextView) findViewById(R.id.cancelbilltext);
        mRetailerView = (View) findViewById(R.id.viewretailer);
        mItemView = (View) findViewById(R.id.viewitem);
        mQtyView = (View) findViewById(R.id.viewqty);
        mPriceView = (View) findViewById(R.id.viewprice);
        mTotalPriceView = (View) findViewById(R.id.viewtotalprice);
        mDateView = (View) findViewById(R.id.viewdate);
        mAmtPaidView = (View) findViewById(R.id.viewamtpaid);
        mOutStandingView = (View) findViewById(R.id.viewosa);
        mBillNumbView = (View) findViewById(R.id.viewbillno);
        mcancelbillView = (View) findViewById(R.id.viewbillcancel);


        //////////////////Preloader/////////////////
        ime_perloader = (ImageView) findViewById(R.id.sale_imageView_preLoader);
        // setting animation list to imageview in java code
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        // getting instance for circleAnimation animation drawable
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        // The callback lets each animation frame redraw the image view.
        circleAnimation.setCallback(ime_perloader);

        route_lay = (LinearLayout) findViewById(R.id.routelayout);
        route = (InstantAutoComplete) findViewById(R.id.route_name);
        route_name = (TextView) findViewById(R.id.subroute_name);
    }

    /**
     * The start is posted to the view's queue instead of run at once. An AnimationDrawable does
     * not animate before its view is attached to a window.
     */
    public void preloaderStart() {
        ime_perloader.setVisibility(View.VISIBLE);
        //start the loading.
        ime_perloader.post(new startpreLoader());
    }

    /**
     * Stopping the animation before hiding the view halts frame updates while it is gone.
     */
    public void preloaderStop() {
        circleAnimation.stop();
        ime_perloader.setVisibility(View.GONE);
    }

    void sendData() throws IOException {
        String retailer_name, amtpaid_txt;
        try {
            retailer_name = "Retailer";
            amtpaid_txt = "Cancel Bill";
            s_no_text.setText("S.No");
            item_text.setText("Name");
            qty_text.setText("Qty");
            total_text.setText("Price");

            String b_sno = s_no_text.getText().toString();
            String b_name = item_text.getText().toString();
            String b_qty = qty_text.getText().toString();
            String b_price = total_text.getText().toString();
            String b_head;
            // head selects the layout, compared without case. "Date" and "Item" print item rows;
            // any other value prints the retailer layout. A null head ends in the
            // NullPointerException catch, so nothing is printed and the screen stays open.
            if (!head.equalsIgnoreCase("Date") && !head.equalsIgnoreCase("Item")) {
                b_head = "\n   " + b_sno + "    " + retailer_name + "    " + b_price + "    " + amtpaid_txt;
            } else {
                // The Date and Item layouts share one header: S.No, Name, Qty, Price and Date.
                b_head = "\n   " + b_sno + "     " + b_name + "     " + b_qty + "     " + b_price + "   Date";
            }
            String empprintcode = "Emp Name:" + Constant.Emp_Name;
            String powered = "\n           Powered by Example Soft";
            CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
            String empty_space1 = "                                ";
            String eastern = "\n                  " + Constant.Emp_Name;
            String line1 = "\n------------------------------------------------";
            CommonMethods.prtMsg("test headerrrrrrr  " + head);
            // The header is the employee name between padding and a rule, then the column titles
            // between two rules.
            String header = empty_space1 + eastern + line1 + b_head + line1;
            addData(header);
            if (head.equalsIgnoreCase("Date")) {
                double tot_qty = 0.0;
                try {
                    for (int i = 0; i < bildata.size(); i++) {
                        sno_st = String.format("%-3s", (i + 1));
                        CommonMethods.prtMsg("sno::::::::1111111" + i + 1);
                        // %-15s pads names to 15 columns but never cuts longer ones, e.g. "Tea"
                        // becomes "Tea" followed by 12 spaces.
                        name_st = String.format("%-15s", bildata.get(i).getName());
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                        // A price equal to "ooo" in any case is printed as 0. Any other text must
                        // parse as a number, or the loop stops.
                        if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo"))
                            prz_st = String.format("%-5s", bildata.get(i).getPrice());
                        else
                            prz_st = "0";
                        CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                        date_st = String.format("%-5s", bildata.get(i).getDate());

                        // prz_st carries trailing pad spaces, which Double.valueOf ignores, so
                        // "12.5 " prints as 12.50.
                        s = "\n " + sno_st + "   " + name_st + "\n            " + qty_st + "     "  + String.format("%.2f", Double.valueOf(prz_st)) + "       " + date_st;
                        CommonMethods.prtMsg("/s::::::::" + s);
                        // Quantities are summed from the report rows, so the printed total always
                        // matches the rows above it.
                        tot_qty = tot_qty + Double.valueOf(bildata.get(i).getQuantity().toString());

                        addData(s);
                    }
                    addData(line1);

                    String qty = String.valueOf(tot_qty);
                    // The total price printed is whatever totalrow shows, so it must hold a plain
                    // number. Otherwise the exception is caught here, and the rows already added
                    // stay without totals while the footer still prints.
                    String price = totalrow.getText().toString();
                    addData("\n Total Qty                   "  + String.format("%.2f", Double.valueOf(qty)));
                    addData("\n Total Price                 "  + String.format("%.2f", Double.valueOf(price)));
                } catch (Exception e) {
                    CommonMethods.prtMsg("Thermall Date..." + e.toString());
                }


            } else if (head.equalsIgnoreCase("Item")) {
                double tot_qty = 0.0;
                try {
                    for (int i = 0; i < bildata.size(); i++) {
                        sno_st = String.format("%-3s", (i + 1));
                        CommonMethods.prtMsg("sno::::::::22222222222" + i + 1);
                        name_st = String.format("%-15s", bildata.get(i).getName());
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                        if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo"))
                            prz_st = String.format("%-5s", bildata.get(i).getPrice());
                        else
                            prz_st = "0";
                        CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                        date_st = String.format("%-5s", bildata.get(i).getDate());

                        s = "\n    " + sno_st + "   " + name_st + "\n                " + qty_st + "     "  + String.format("%.2f", Double.valueOf(prz_st)) + "       " + date_st ;
                        tot_qty = tot_qty + Double.valueOf(bildata.get(i).getQuantity().toString());

                        CommonMethods.prtMsg("/s::::::::" + s);
                        addData(s);
                    }
                    addData(line1);

                    String qty = String.valueOf(tot_qty);
                    String price = totalrow.getText().toString();
                    addData("\n Total Qty                   "  + String.format("%.2f", Double.valueOf(qty)));
                    addData("\n Total Price                 "  + String.format("%.2f", Double.valueOf(price)));

                } catch (Exception e) {
                    CommonMethods.prtMsg("Thermall Item..." + e.toString());
                }
            } else {

                double tot_price = 0.0;
                // Unlike the Date and Item branches, this loop has no try of its own. A parse
                // failure jumps to the outer catch, skipping the footer and the return to
                // BillingReport.
                for (int i = 0; i < bildata.size(); i++) {
                    sno_st = String.format("%-3s", (i + 1));
                    CommonMethods.prtMsg("sno::::::::33333333333" + i + 1);
                    name_st = String.format("%-15s", bildata.get(i).getDealer());
                    CommonMethods.prtMsg("sno stored in file" + sno_st);

                    // In this layout the name column is the dealer and qty_st holds the total
                    // price, which is printed on the second line before prz_st.
                    qty_st = String.format("%-3s", bildata.get(i).getTotal_price());
                    CommonMethods.prtMsg("/name ::::::::" + name_st);
                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo"))
                        prz_st = String.format("%-5s", bildata.get(i).getPrice());
                    else
                        prz_st = "0";
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                    date_st = String.format("%-5s", bildata.get(i).getDate());
                    String price = String.format("%.2f", Double.valueOf(qty_st));
                    s = "\n    " + sno_st + "   " + name_st + "\n       " + price + "     " + prz_st;

                    CommonMethods.prtMsg("/s::::::::" + s);
                    addData(s);
                    // The grand total is the sum of each row's total price.
                    tot_price = tot_price + Double.valueOf(bildata.get(i).getTotal_price());
                }
                addData(line1);
                addData("\nTotal Price    " + String.valueOf(tot_price));
            }
            // The footer is the same rule, the powered-by line and padding, then a closing rule.
            String footer = line1 + powered + empty_space1 + line1;
            addData(footer);
            // Only after every line is added does the screen return to BillingReport and finish.
            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
            startActivity(new Intent(ItemAndDateReport.this, BillingReport.class));
            finish();
        } catch (NullPointerException e) {
            CommonMethods.prtMsg("sno::::::::222222222222222222222222" + e.toString());
        } catch (Exception e) {
            CommonMethods.prtMsg("sno::::::::222222222222222222222222sss" + e.toString());
        }
    }
}
