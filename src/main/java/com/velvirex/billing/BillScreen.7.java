package com.velvirex.billing;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a bill's header, item and offer lists and totals. It posts the bill as JSON and removes
 * local bill rows.
 */
public class BillScreen extends Add {
    AnimationDrawable circleAnimation;
    KeralaBillingdb db;
    TextView invoice, name, cur_cre, tot_cred, price, qty, gross_amount, date, areaname, dealername, shopname, addr, totprice, totvat, grossAmt_Val, totl_price, test, discount, otherdiscount, totcst,
            tot_cst, tottax, tot_vat, tot_tax, totqty, totl_qty, sno, tax, tin, amtpay,
            paytext, form, dis_tin_text_final;
    Button cancel, print, cancelparent, printparent, printallparent;
    TextView payedit;
    View line, offvw;
    ListView frstlist, offsecndlist;
    TextView mChildSalesOfficeredit, mChildSalesOfficer;
    LinearLayout mChildSalesOfficerLayout, mlay, headlay, listlay, butlay, paylay, offlayout,
            text, butlayparent, right, left, child_lay, offmaintext;
    TextView totdis, tototherdis, totpay;

    String offeritem, offeritemid, offerlotstock, offerlotid, itemconvvalueoffer, offerprice;
    /**
     * Names that getofferItemid looks up. A "0" marks an entry with no offer item.
     */
    List<String> arrayofname = new ArrayList<String>();
    List<String> arraynameofferid = new ArrayList<String>();
    List<String> arrayofferstock = new ArrayList<String>();
    List<String> arrayofferitemname = new ArrayList<String>();
    List<String> arrayconv_valueoffer = new ArrayList<String>();
    List<String> arraypriceoffer = new ArrayList<String>();
    List<String> arrayofferlot = new ArrayList<String>();
    TextView totout, totoutcurrent;
    /**
     * JSON text posted by callPostBillUsingVolley and handed to CommonMail when the post fails.
     */
    String data;
    String logout_emp_code;
    ImageView ime_perloader, offimg;
    TextView offsno_t, offname_t, offqty_t;

    /**
     * Expands each entry of arrayofname into offer rows from ECPLStockdetails. A "0" entry adds a
     * single "0" to arraynameofferid and nothing to the other five lists. Any other entry adds one
     * item to all six lists per matching row, nothing when no row matches, and several items when
     * several rows match. The lists are only appended to here and never cleared.
     */
    private void getofferItemid() {
        CommonMethods.prtMsg("arrayofname is ::::::" + arrayofname.size());
        for (int i = 0; i < arrayofname.size(); i++) {
            CommonMethods.prtMsg("arrayofname:" + i + ":::" + arrayofname.get(i).toString());
            String mnnamem = arrayofname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::" + mnnamem);
            // Only "0" is skipped, compared ignoring case. The name is trimmed only for the query,
            // so " 0" is looked up as a name.
            if (!mnnamem.equalsIgnoreCase("0")) {
                String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
                CommonMethods.prtMsg("qry::::" + qry3);
                try {
                    // The database is opened for each name and closed in the finally block, so a
                    // query that throws SQLException still releases it. Other exceptions are not
                    // caught here.
                    Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{mnnamem.trim()});
                    int col_index = c.getColumnIndex("item_id");
                    int offer_stock_id = c.getColumnIndex("stock_id");
                    int offer_lot_id = c.getColumnIndex("lotno");
                    int offer_item_name = c.getColumnIndex("stock_item");
                    int col_conv_value = c.getColumnIndex("conversion");
                    int offer_price = c.getColumnIndex("stock_price");
                    int count = c.getCount();
                    CommonMethods.prtMsg("The database count is ::offer:::::" + count + "   " + offer_price);
                    // The single-value offer fields are overwritten for every row and keep the
                    // values of the last row read.
                    while (c.moveToNext()) {
                        offeritem = c.getString(offer_item_name);
                        offeritemid = c.getString(col_index);
                        offerlotid = c.getString(offer_lot_id);
                        offerlotstock = c.getString(offer_stock_id);
                        itemconvvalueoffer = c.getString(col_conv_value);
                        offerprice = c.getString(offer_price);
                        CommonMethods.prtMsg("itemid::::::offer::::::::" + offeritemid + "offerprice::" + offerprice);
                        CommonMethods.prtMsg("offerlotid:::::offer::::::::" + offerlotid);
                        CommonMethods.prtMsg("offerlotstock::offer::::::::" + offerlotstock);
                        arraynameofferid.add(offeritemid);
                        arrayofferlot.add(offerlotid);
                        arrayofferstock.add(offerlotstock);
                        arrayofferitemname.add(offeritem);
                        arrayconv_valueoffer.add(itemconvvalueoffer);
                        arraypriceoffer.add(offerprice);
                    }
                } catch (final SQLException e) {
                    CommonMethods.prtMsg("Json exception is ::::" + e.toString());
                } finally {
                    db.close();
                }
            } else {
                arraynameofferid.add("0");
            }
        }
    }

    public void load() {
        // Without a connection the loader is stopped and a toast is shown. No request is queued
        // and data is left unchanged.
        if (Connectivity.isConnected(BillScreen.this)) {
            callPostBillUsingVolley();
        } else {
            preloaderStop();
            Toast.makeText(BillScreen.this, "Please check your network connection",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void callPostBillUsingVolley() {
        try {
            URLEncoder.encode(data, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String url = WebConfig.SYNC_POST;

        JSONObject jsonObj = null;

        try {
            // If data is not valid JSON, jsonObj stays null and the request below is still built
            // and queued with it.
            jsonObj = new JSONObject(data);
        } catch (JSONException e) {
            CommonMethods.prtMsg("error  >>>>>>> " + e);
            e.printStackTrace();
        }

        CommonMethods.prtMsg("sending dataaa " + data);
        CommonMethods.prtMsg("sending dataaa jsonobj " + jsonObj);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                com.android.volley.Request.Method.POST, url, jsonObj,
                new Response.Listener<JSONObject>() {
                    // Only a 2xx reply whose body parses as a JSON object reaches getResponse.
                    // Everything else goes to onErrorResponse.
                    public void onResponse(JSONObject response) {
                        getResponse(response.toString());
                    }
                }, new Response.ErrorListener() {
            // On failure the payload, the employee code and the error go to CommonMail.dataSend,
            // SaleScreen.fa is finished, and this screen is replaced by MenuScreen. The post is
            // not repeated from here.
            public void onErrorResponse(VolleyError error) {
                SaleScreen.fa.finish();
                CommonMethods.prtMsg("responseeeeeeee error " + error);
                CommonMail.dataSend("billsplit_Error", data, logout_emp_code, "bill_split_error" + error);
                Intent i = new Intent(BillScreen.this,
                        MenuScreen.class);
                startActivity(i);
                finish();
            }
        });
        // A zero timeout and a retry count of -1 make Volley send the bill exactly once.
        // HttpURLConnection treats a zero timeout as no limit, and the first failure already
        // exceeds the retry count, so a slow or failed post is never resent.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new queue is created for every post and holds only this request.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(jsonObjReq);
        queue.getCache().remove(url);
    }

    /**
     * Runs qry, then deletes the billitems rows whose bill_id matches billId under SQL LIKE. A %
     * or _ in billId therefore acts as a wildcard, and ASCII letters match regardless of case. Any
     * exception is only logged, and the cursor and database are closed either way.
     */
    protected void deletebillDB(String billId, String qry) {
        Cursor c = null;
        try {
            c = db.open().getDatabaseObj().rawQuery(qry, null);
            int count = db.open().getDatabaseObj().delete("billitems", "bill_id  like ?", new String[]{billId});
            // An Android cursor runs its query lazily, so c.getCount() reflects the table after
            // the delete above, not before it.
            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + count + "   " + c.getCount() + " " + billId);
        } catch (Exception e) {
            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + e.toString());
        }

        if (c != null) {
            c.close();
        }
        if (db != null) {
            db.close();
        }
    }

    /**
     * Must run after the activity's layout is set, since findViewById returns null before that. It
     * must also run before screenArrange, which sizes these views.
     */
    private void initailize() {
        mChildSalesOfficeredit = (TextView) findViewById(R.id.sales_officer_edit);
        mChildSalesOfficer = (TextView) findViewById(R.id.sale_officer_label);
        mChildSalesOfficerLayout = (LinearLayout) findViewById(R.id.salesofficer_layout_mak);

        areaname = (TextView) findViewById(R.id.area_text_final);
        dealername = (TextView) findViewById(R.id.dealer_text_final);
        shopname = (TextView) findViewById(R.id.shopname_text_final);
        addr = (TextView) findViewById(R.id.addr_text_final);
        sno = (TextView) findViewById(R.id.sno_text_final);
        name = (TextView) findViewById(R.id.name_text_final);
        qty = (TextView) findViewById(R.id.qty_text_final);
        //offer
        offsno_t = (TextView) findViewById(R.id.offsno__textbill);
        offname_t = (TextView) findViewById(R.id.offname__textbill);
        offqty_t = (TextView) findViewById(R.id.offqty__textbill);

        dis_tin_text_final = (TextView) findViewById(R.id.dis_tin_text_final);
        cancel = (Button) findViewById(R.id.cancel_but_final);
        print = (Button) findViewById(R.id.print_but_final);

        totqty = (TextView) findViewById(R.id.total__qty_final);
        totl_qty = (TextView) findViewById(R.id.totalqty_txtView);

        cancelparent = (Button) findViewById(R.id.cancel_but_parent);
        printparent = (Button) findViewById(R.id.print_but_parent);
        printallparent = (Button) findViewById(R.id.printall_but_parent);
        grossAmt_Val = (TextView) findViewById(R.id.grossAmt_value);
        frstlist = (ListView) findViewById(R.id.print_list_final);
        mlay = (LinearLayout) findViewById(R.id.text_layout_final);
        headlay = (LinearLayout) findViewById(R.id.text_layout_final_head);
        listlay = (LinearLayout) findViewById(R.id.list_layout_final);
        butlay = (LinearLayout) findViewById(R.id.button_layout_final);
        butlayparent = (LinearLayout) findViewById(R.id.button_layout_parent);
        text = (LinearLayout) findViewById(R.id.edit__layout_final);
        invoice = (TextView) findViewById(R.id.invoiseno_text_final);
        date = (TextView) findViewById(R.id.date_text_final);
        right = (LinearLayout) findViewById(R.id.text_layout_final_head_right);
        tax = (TextView) findViewById(R.id.tax_text_final);
        tin = (TextView) findViewById(R.id.tin_text_final);
        form = (TextView) findViewById(R.id.form_text_final);
        totprice = (TextView) findViewById(R.id.total__price_final);
        gross_amount = (TextView) findViewById(R.id.grossAmt_txtView);
        price = (TextView) findViewById(R.id.price_text_final);
        tottax = (TextView) findViewById(R.id.total__tax_final);
        totvat = (TextView) findViewById(R.id.total__vat_final);
        tot_vat = (TextView) findViewById(R.id.totalvat_txtView);
        paytext = (TextView) findViewById(R.id.totalpayment_txtView);
        payedit = (TextView) findViewById(R.id.total__payment_final);
        totcst = (TextView) findViewById(R.id.total__cst_final);
        tot_cst = (TextView) findViewById(R.id.totalcst_txtView);
        test = (TextView) findViewById(R.id.print_test);
        totout = (TextView) findViewById(R.id.total__outstanding);
        totoutcurrent = (TextView) findViewById(R.id.total__outstandingcurrent);

        left = (LinearLayout) findViewById(R.id.text_layout_final_head_left);
        totdis = (TextView) findViewById(R.id.discount__text_final);
        tototherdis = (TextView) findViewById(R.id.otherdiscount__text_final);
        paylay = (LinearLayout) findViewById(R.id.payable_bill_lay);

        totpay = (TextView) findViewById(R.id.total__payable);
        tot_tax = (TextView) findViewById(R.id.totaltax_txtView);
        totl_price = (TextView) findViewById(R.id.totalprice_txtView);
        discount = (TextView) findViewById(R.id.discount_txtview);
        otherdiscount = (TextView) findViewById(R.id.otherdiscount_txtview);
        amtpay = (TextView) findViewById(R.id.textViewpay);
        cur_cre = (TextView) findViewById(R.id.textViewout);
        tot_cred = (TextView) findViewById(R.id.textViewoutcurrent);
        line = (View) findViewById(R.id.billscreen_seperateline);

        offvw = (View) findViewById(R.id.offbill_seperateline);
        offimg = (ImageView) findViewById(R.id.adap_offer_btnbill);

        offmaintext = (LinearLayout) findViewById(R.id.offtext__layoutbill);
        offlayout = (LinearLayout) findViewById(R.id.listview_offerlayoutbill);
        offsecndlist = (ListView) findViewById(R.id.secondListViewofferbill);

        ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
        // R.drawable.preloader has to be an animation-list, because getBackground is cast to
        // AnimationDrawable and the cast would throw otherwise. setCallback lets each frame
        // invalidate ime_perloader.
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        circleAnimation.setCallback(ime_perloader);

        child_lay = (LinearLayout) findViewById(R.id.child_list_layout_final);

    }

    /**
     * Sizes views as percentages of the display in pixels, using integer division. On a 1080 x
     * 1920 screen the divider is 4 px high (1920 x 0.25 / 100 = 4.8, truncated), with 38 px above
     * it and 57 px below. The sno column is 151 px wide (14 x 1080 / 100 = 151.2).
     */
    private void screenArrange() {

        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // Kept in static fields of BillingConstant, so any later reader sees the size measured by
        // the last call.
        BillingConstant.screenWidth = width;
        BillingConstant.screenHeight = height;

        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams.width = width;
        lineParams.height = (int) (((double) height * 0.25) / 100);
        lineParams.topMargin = (2 * height) / 100;
        lineParams.bottomMargin = (3 * height) / 100;
        // line and offvw share one LayoutParams object, so a later change to lineParams applies to
        // both.
        line.setLayoutParams(lineParams);
        offvw.setLayoutParams(lineParams);

        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mainParams.rightMargin = 10;
        mainParams.width = width;
        mainParams.height = (5 * height) / 100;
        sno.setWidth((14 * width) / 100);
        sno.setHeight((5 * height) / 100);
        sno.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        name.setWidth((32 * width) / 100);
        name.setHeight((5 * height) / 100);
        name.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        qty.setWidth((14 * width) / 100);
        qty.setHeight((5 * height) / 100);
        qty.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        tax.setWidth((14 * width) / 100);
        tax.setHeight((5 * height) / 100);
        tax.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        price.setWidth((30 * width) / 100);
        price.setHeight((5 * height) / 100);
        price.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        // mlay and offmaintext share mainParams, and listlay and offlayout share one object below.
        // To change a single view, give it its own params.
        mlay.setLayoutParams(mainParams);

        //offer
        offsno_t.setWidth((17 * width) / 100);
        offsno_t.setHeight((5 * height) / 100);
        offsno_t.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        offname_t.setWidth((60 * width) / 100);
        offname_t.setHeight((5 * height) / 100);
        offname_t.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        offqty_t.setWidth((30 * width) / 100);
        offqty_t.setHeight((5 * height) / 100);
        offqty_t.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        offmaintext.setLayoutParams(mainParams);

        LinearLayout.LayoutParams taxiButtonParamslist1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist1.width = width;
        taxiButtonParamslist1.bottomMargin = (height * 1) / 100;
        taxiButtonParamslist1.setMargins(0, 5, 0, 0);
        listlay.setLayoutParams(taxiButtonParamslist1);
        //offer list
        offlayout.setLayoutParams(taxiButtonParamslist1);

        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headParams.leftMargin = 15;
        headParams.rightMargin = 10;
        headParams.width = width;
        headParams.height = (32 * height) / 100;
        headlay.setLayoutParams(headParams);

        LinearLayout.LayoutParams headrightParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headParams.leftMargin = 15;
        headrightParams.width = (45 * width) / 100;
        headrightParams.height = (height);
        right.setLayoutParams(headrightParams);

        LinearLayout.LayoutParams headrightParamsleft = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headrightParamsleft.width = (52 * width) / 100;
        headrightParamsleft.height = (height);
        left.setLayoutParams(headrightParamsleft);

        LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParams2.height = (height * 10) / 100;
        taxiButtonParams2.width = width;
        taxiButtonParams2.leftMargin = 1;
        taxiButtonParams2.rightMargin = 1;
        taxiButtonParams2.topMargin = 20;
        cancel.setWidth(width / 2);
        cancel.setHeight(height / 4);
        print.setWidth(width / 2);
        print.setHeight(height / 4);
        butlay.setLayoutParams(taxiButtonParams2);

        // parent button row: cancel, print and print all
        LinearLayout.LayoutParams taxiButtonParams2parent = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParams2parent.height = (height * 10) / 100;
        taxiButtonParams2parent.width = width;
        taxiButtonParams2parent.leftMargin = 1;
        taxiButtonParams2parent.rightMargin = 1;
        taxiButtonParams2parent.topMargin = 20;
        // Each of the three parent buttons gets a third of the width, for example 360 px of 1080.
        cancelparent.setWidth(width / 3);
        cancelparent.setHeight(height / 4);
        printparent.setWidth(width / 3);
        printparent.setHeight(height / 4);
        printallparent.setWidth(width / 3);
        printallparent.setHeight(height / 4);
        butlayparent.setLayoutParams(taxiButtonParams2parent);

        LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        EditParams.width = width;
        EditParams.height = (6 * height) / 100;

        LinearLayout.LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamstext1.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        taxiButtonParamstext1.width = width;

        totprice.setPadding(5, 5, 0, 0);
        // All total rows share EditParams, each 6% of screen height, for example 115 px on a 1920
        // px screen.
        totprice.setLayoutParams(EditParams);
        grossAmt_Val.setPadding(5, 5, 0, 0);
        grossAmt_Val.setLayoutParams(EditParams);
        totqty.setPadding(5, 5, 0, 0);
        totqty.setLayoutParams(EditParams);
        tottax.setPadding(5, 5, 0, 0);
        tottax.setLayoutParams(EditParams);
        totvat.setPadding(5, 5, 0, 0);
        totvat.setLayoutParams(EditParams);
        totcst.setPadding(5, 5, 0, 0);
        totcst.setLayoutParams(EditParams);
        totout.setPadding(5, 5, 0, 0);
        totout.setLayoutParams(EditParams);
        totoutcurrent.setPadding(5, 5, 0, 0);
        totoutcurrent.setLayoutParams(EditParams);
        totdis.setPadding(5, 5, 0, 0);
        totdis.setLayoutParams(EditParams);
        tototherdis.setPadding(5, 5, 0, 0);
        tototherdis.setLayoutParams(EditParams);
        totpay.setPadding(5, 5, 0, 0);
        totpay.setLayoutParams(EditParams);
        payedit.setPadding(5, 5, 0, 0);
        payedit.setLayoutParams(EditParams);
        text.setLayoutParams(taxiButtonParamstext1);

    }

}
