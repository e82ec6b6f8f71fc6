package com.velvirex.billing;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.gson.Gson;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Final bill screen. It sizes its views as fractions of the display, then builds and stores the
 * sale row for the bill and advances the saved bill counter.
 */
public class BillScreen_roi extends Add {
    ImageView ime_perloader;
    AnimationDrawable circleAnimation;
    TextView areaname, dealername, shopname, sno, name, qty, totqty, invoice, date, addr, tax, tin, form,
            price, totprice,tottax, totvat, tot_vat, totcst, tot_cst
            ,
            dis_tin_text_final, grossAmt_Val,
            gross_amount, discount, amtpay, test;
    SharedPreferences pref;
    Button cancel, print;

    String item_price, dbbillno, dbdealer, dbshop, dbaddress, dbtottaxstring;
    long dbbilldate;

    LinearLayout mlay, headlay, listlay, butlay, text, left, right, paylay;
    ListView frstlist;
    TextView totout, totpay, totoutcurrent,
            tot_tax;
    String tot_price;
    String totalvat, totalother;

    String report_billno;

    TextView mtotalCreditLabel,mChildSalesOfficer;
    LinearLayout mChildSalesOfficerLayout;
    EditText mMailIDEdit;
    TextView mChildSalesOfficeredit;
    TextView totl_qty;
    RadioButton mMailYesRB;
    TextView mPaymentTextLabel;

    TextView mPaymentTextValue;
    String tottaxstring;
    String tottaxstring2;





    /**
     * These lists and the parent total are serialized to JSON columns when the bill is stored.
     */
    List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    TotalParentDto finalparent = new TotalParentDto();
    TextView totl_price, totdis;
    ShopDetailsDto finalshop;
    /**
     * Stored as text in bill_lat and bill_long, so 0.0 is written if these are never assigned.
     */
    double latitude = 0.0, longitude = 0.0;
    String mAddress = "";
    RequestSyncDto syncpost = new RequestSyncDto();
    /**
     * Written as text to taxx_percentage and taxy_percentage.
     */
    double mTotalVatPercentage = 0.00, mTotalOtherPercentage = 0.00;
    /**
     * This value, not BillingConstant.discount, fills the discount column.
     */
    double mPrintDiscount = 0.00;
    int mBillFormBCount;
    String incBillNo = "";
    /*
	 * variable for offer details starts
	 */

    LinearLayout offlayout, offmaintext;
    ListView offsecndlist;
    TextView offsno_t, offname_t, offqty_t,mcur_creditLabel;

    View line, offvw;
    ImageView hideimage, offimg;


    private void initailize() {


        mChildSalesOfficeredit = (TextView) findViewById(R.id.sales_officer_edit);
        mChildSalesOfficer = (TextView) findViewById(R.id.sale_officer_label);
        mChildSalesOfficerLayout = (LinearLayout) findViewById(R.id.salesofficer_layout_mak);
        mcur_creditLabel= (TextView) findViewById(R.id.textViewout);

        mtotalCreditLabel= (TextView) findViewById(R.id.textViewoutcurrent);

        areaname = (TextView) findViewById(R.id.area_text_final);
        dealername = (TextView) findViewById(R.id.dealer_text_final);
        shopname = (TextView) findViewById(R.id.shopname_text_final);
        addr = (TextView) findViewById(R.id.addr_text_final);
        sno = (TextView) findViewById(R.id.sno_text_final);
        name = (TextView) findViewById(R.id.name_text_final);
        qty = (TextView) findViewById(R.id.qty_text_final);
        totqty = (TextView) findViewById(R.id.total__qty_final);
        totl_qty = (TextView) findViewById(R.id.totalqty_txtView);

        dis_tin_text_final = (TextView) findViewById(R.id.dis_tin_text_final);
        offsno_t = (TextView) findViewById(R.id.offsno__textbill);
        offname_t = (TextView) findViewById(R.id.offname__textbill);
        offqty_t = (TextView) findViewById(R.id.offqty__textbill);


        hideimage = (ImageView) findViewById(R.id.findbillsaleshophome);

        cancel = (Button) findViewById(R.id.cancel_but_final);
        print = (Button) findViewById(R.id.print_but_final);
        frstlist = (ListView) findViewById(R.id.print_list_final);
        mlay = (LinearLayout) findViewById(R.id.text_layout_final);
        headlay = (LinearLayout) findViewById(R.id.text_layout_final_head);
        listlay = (LinearLayout) findViewById(R.id.list_layout_final);
        butlay = (LinearLayout) findViewById(R.id.button_layout_final);
        text = (LinearLayout) findViewById(R.id.edit__layout_final);
        invoice = (TextView) findViewById(R.id.invoiseno_text_final);
        date = (TextView) findViewById(R.id.date_text_final);
        right = (LinearLayout) findViewById(R.id.text_layout_final_head_right);
        tax = (TextView) findViewById(R.id.tax_text_final);
        tin = (TextView) findViewById(R.id.tin_text_final);
        form = (TextView) findViewById(R.id.form_text_final);
        totprice = (TextView) findViewById(R.id.total__price_final);
        grossAmt_Val = (TextView) findViewById(R.id.grossAmt_value);

        price = (TextView) findViewById(R.id.price_text_final);
        tottax = (TextView) findViewById(R.id.total__tax_final);
        totvat = (TextView) findViewById(R.id.total__vat_final);
        tot_vat = (TextView) findViewById(R.id.totalvat_txtView);
        totcst = (TextView) findViewById(R.id.total__cst_final);
        tot_cst = (TextView) findViewById(R.id.totalcst_txtView);
        test = (TextView) findViewById(R.id.print_test);
        totout = (TextView) findViewById(R.id.total__outstanding);
        totoutcurrent = (TextView) findViewById(R.id.total__outstandingcurrent);
        left = (LinearLayout) findViewById(R.id.text_layout_final_head_left);
        totdis = (TextView) findViewById(R.id.discount__text_final);
        paylay = (LinearLayout) findViewById(R.id.payable_bill_lay);
        totpay = (TextView) findViewById(R.id.total__payable);
        tot_tax = (TextView) findViewById(R.id.totaltax_txtView);
        totl_price = (TextView) findViewById(R.id.totalprice_txtView);
        gross_amount = (TextView) findViewById(R.id.grossAmt_txtView);
        discount = (TextView) findViewById(R.id.discount_txtview);
        amtpay = (TextView) findViewById(R.id.textViewpay);
        line = findViewById(R.id.billscreen_seperateline);
        offvw = findViewById(R.id.offbill_seperateline);
        offimg = (ImageView) findViewById(R.id.adap_offer_btnbill);
        offmaintext = (LinearLayout) findViewById(R.id.offtext__layoutbill);
        offlayout = (LinearLayout) findViewById(R.id.listview_offerlayoutbill);
        offsecndlist = (ListView) findViewById(R.id.secondListViewofferbill);

        mPaymentTextLabel = (TextView) findViewById(R.id.payment_txtView);
        mPaymentTextValue = (TextView) findViewById(R.id.payment_final);

        ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
        // The preloader drawable must be an animation list, because the next line casts the
        // background to AnimationDrawable.
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        // The image view becomes the drawable callback so each frame change redraws it.
        circleAnimation.setCallback(ime_perloader);


    }

    private void screenArrange() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // The display size is published in shared static fields for use outside this screen.
        BillingConstant.screenWidth = width;
        BillingConstant.screenHeight = height;
        // One params object is shared by both separator views, so a later change to it applies to
        // both.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lineParams.width = width;
        // Separator height is a quarter of one percent of the screen height; 1280 px gives 3.2,
        // truncated to 3 px.
        lineParams.height = (int) (0.25 * height / 100);
        // Integer arithmetic truncates here: a height of 1280 gives a top margin of 25 px and a
        // bottom margin of 38 px.
        lineParams.topMargin = (int) (height * 2 / 100);
        lineParams.bottomMargin = (int) (height * 3 / 100);


        line.setLayoutParams(lineParams);
        offvw.setLayoutParams(lineParams);

        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mainParams.rightMargin = 10;
        mainParams.width = width;
        mainParams.height = (int) (height * 5 / 100);


        // Column widths and heights are percentages of the display; 720 px wide gives a 72 px
        // serial column.
        sno.setWidth((int) (width * 10 / 100));
        sno.setHeight((int) (height * 5 / 100));
        sno.setGravity(Gravity.CENTER);

        name.setWidth((int) (width * 37 / 100));
        name.setHeight((int) (height * 5 / 100));
        name.setGravity(Gravity.CENTER);

        qty.setWidth((int) (width * 15 / 100));
        qty.setHeight((int) (height * 5 / 100));
        qty.setGravity(Gravity.CENTER);

        tax.setWidth((int) (width * 15 / 100));
        tax.setHeight((int) (height * 5 / 100));
        tax.setGravity(Gravity.CENTER);

        price.setWidth((int) (width * 35 / 100));
        price.setHeight((int) (height * 5 / 100));
        price.setGravity(Gravity.CENTER);

        mlay.setLayoutParams(mainParams);
        /**
         * offer part starts
         */
        offsno_t.setWidth((int) (width * 17 / 100));
        offsno_t.setHeight((int) (height * 5 / 100));
        offsno_t.setGravity(Gravity.CENTER);

        offname_t.setWidth((int) (width * 60 / 100));
        offname_t.setHeight((int) (height * 5 / 100));
        offname_t.setGravity(Gravity.CENTER);


        offqty_t.setWidth((int) (width * 30 / 100));
        offqty_t.setHeight((int) (height * 5 / 100));
        offqty_t.setGravity(Gravity.CENTER);

        offmaintext.setLayoutParams(mainParams);


        LinearLayout.LayoutParams taxiButtonParamslist1 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist1.width = width;
        taxiButtonParamslist1.bottomMargin = (int) (height * 1 / 100);
        taxiButtonParamslist1.setMargins(0, 5, 0, 0);

        listlay.setLayoutParams(taxiButtonParamslist1);
        offlayout.setLayoutParams(taxiButtonParamslist1);

        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headParams.leftMargin = 15;
        headParams.rightMargin = 10;
        headParams.width = width;
        headParams.height = (int) (height * 32 / 100);


        headlay.setLayoutParams(headParams);

        LinearLayout.LayoutParams headrightParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headParams.leftMargin = 15;
        headrightParams.width = (int) (width * 45 / 100);
        headrightParams.height = height;

        right.setLayoutParams(headrightParams);
        LinearLayout.LayoutParams headrightParamsleft = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headrightParamsleft.width = (int) (width * 52 / 100);
        headrightParamsleft.height = height;

        left.setLayoutParams(headrightParamsleft);

        LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        taxiButtonParams2.height = (int) (height * 10 / 100);
        taxiButtonParams2.width = (int) (width);
        taxiButtonParams2.leftMargin = 1;
        taxiButtonParams2.rightMargin = 1;
        taxiButtonParams2.topMargin = 20;

        // Each button takes half the screen width and a quarter of its height.
        cancel.setWidth(width / 2);
        cancel.setHeight(height / 4);
        print.setWidth(width / 2);
        print.setHeight(height / 4);

        butlay.setLayoutParams(taxiButtonParams2);

        // One params object, 6 percent of the height, is shared by every value view below.
        LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        EditParams.width = width;
        EditParams.height = (int) (height * 6 / 100);

        LinearLayout.LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        taxiButtonParamstext1.width = width;


        totprice.setPadding(5, 5, 0, 0);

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

        totpay.setPadding(5, 5, 0, 0);
        totpay.setLayoutParams(EditParams);

        mPaymentTextValue.setPadding(5, 5, 0, 0);
        mPaymentTextValue.setLayoutParams(EditParams);

        text.setLayoutParams(taxiButtonParamstext1);

        // Labels share one params object: 47 percent of the width plus a 5 percent left margin.
        LinearLayout.LayoutParams textviewParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textviewParams.height = (int) (height * 7 / 100);
        textviewParams.width = (int) (width * 47 / 100);

        textviewParams.leftMargin = (int) (width * 5 / 100);
        totl_price.setLayoutParams(textviewParams);
        gross_amount.setLayoutParams(textviewParams);
        tot_vat.setLayoutParams(textviewParams);
        tot_cst.setLayoutParams(textviewParams);
        discount.setLayoutParams(textviewParams);
        tot_tax.setLayoutParams(textviewParams);
        amtpay.setLayoutParams(textviewParams);
        mcur_creditLabel.setLayoutParams(textviewParams);
        mtotalCreditLabel.setLayoutParams(textviewParams);
        mPaymentTextLabel.setLayoutParams(textviewParams);
        totl_qty.setLayoutParams(textviewParams);



    }

    /**
     * Collects the on-screen totals and shared billing state into one row, stores it with
     * insertDB, then saves incBillNo as the next bill counter.
     */
    public void CollectBillDetails(String mBillNo) {
        SharedPreferences.Editor edit;
        edit = pref.edit();

        Log.d("Insert: ", "Inserting ..");
        // Dealer, shop and address are read from their views and trimmed before use.
        dbdealer = dealername.getText().toString().trim();
        dbshop = shopname.getText().toString().trim();
        dbaddress = addr.getText().toString().trim();
        dbbillno = report_billno;
        dbtottaxstring = tottax.getText().toString().trim();

        dbbilldate = System.currentTimeMillis();

        String dbdiscount = Double.toString(BillingConstant.discount);

        Bundle bl = getIntent().getExtras();

        CommonMethods.prtMsg("role::::::::;" + Constant.role);
        CommonMethods.prtMsg("size of list:::finalscreenitem::::;"+finalscreenitem.size());
        // These strings come from shared constants and must parse as numbers. A non-numeric value
        // throws NumberFormatException before any column is filled.
        Double dbpreviouscredit = Double.parseDouble(BillingConstant.outamt);

        // tot_price is parsed here and also written unparsed to itemamt, so both columns derive
        // from the same text.
        Double dbtotalprice = Double.parseDouble(tot_price);

        Double dbcurrentcredit = Double.parseDouble(BillingConstant.currentcrdit);
        Double dbtotalcredit = Double.parseDouble(BillingConstant.retailer_credit);
        Integer dbroll = Integer.parseInt(Constant.role);
        String dbtotalpayableamount = BillingConstant.payableamt;
        // Order date is the current time in epoch milliseconds.
        long dbsysdate = System.currentTimeMillis();
        // A sale row stores "0" for the return reason, return value and unit selling price.
        String dbreturnvalue = "0";
        ContentValues cv = new ContentValues();
        CommonMethods.prtMsg("::SB222itemname::test:::::::::" + item_price);
        // Gson writes empty lists as "[]" and a null shop as "null", so these columns always get a
        // string.
        String insert_item = new Gson().toJson(finalscreenitem);
        String offer_insert_item = new Gson().toJson(finalscreenofferitem);
        String shop_details = new Gson().toJson(finalshop);

        String totalparent = new Gson().toJson(finalparent);
        CommonMethods.prtMsg("totalparent:::::" + new Gson().toJson(finalparent));

        CommonMethods.prtMsg("inserted______________tesm::::::::::::::::::" + insert_item);
        cv.put("imei_no", Constant.Imei_no);
        cv.put("bill_id", report_billno);
        cv.put("itemname", insert_item);
        cv.put("returnreason", dbreturnvalue);
        cv.put("offeritemname", offer_insert_item);
        cv.put("totalprice", dbtotalprice);
        cv.put("routeid", "" + BillingConstant.mMainRouteId);
        cv.put("sub_routeid", "" + BillingConstant.mSubRouteId);
        CommonMethods.prtMsg(
                "finalscreenbill.get(0" + finalscreenbill.size() + "syncpost::" + syncpost);
        CommonMethods.prtMsg("finalscreenbill.get(0).gesyncpostsyncpostsyncpostsyncpostsyncpostsyncpostsyncposttShopId()::::::::::" + syncpost.getBillingDtos().get(0).getShopId());
        // Only the first entry of syncpost's billing list supplies the shop id, so that list must
        // hold at least one entry before this runs, or get(0) throws.
        cv.put("shopid", syncpost.getBillingDtos().get(0).getShopId());

        cv.put("previouscredit", dbpreviouscredit);
        cv.put("currentcredit", dbcurrentcredit);
        cv.put("totalcre", dbtotalcredit);
        cv.put("returnvalue", dbreturnvalue);
        cv.put("discount", mPrintDiscount);
        cv.put("billmode", "sale");
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version name of this app's own package goes into apk_version.
        String version = pInfo.versionName;
        cv.put("apk_version", version);
        cv.put("TAXX", totalvat);
        cv.put("TAXY", totalother);

        // Tax total is the sum of the VAT and CST view texts, and both must hold plain numbers.
        // For example, 0.1 and 0.2 give "0.30000000000000004" here, which is kept raw for
        // itemTotalTax.
        tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totvat.getText().toString())) +
                Double.valueOf(String.valueOf(totcst.getText().toString())));
         // Two-decimal copy for the totaltax column; the 0.1 + 0.2 case becomes "0.30". Formatting
         // follows the default locale.
         tottaxstring2 = String.format("%.2f", Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:::in offline" + tottaxstring+"   "+tottaxstring);
        cv.put("totaltax", tottaxstring2);

        cv.put("empcode", Constant.emp_code);
        cv.put("empid", Constant.Emp_Id);
        cv.put("roll", Constant.role);
        cv.put("cash", dbtotalpayableamount);
        cv.put("orderdate", dbsysdate);
        cv.put("state", Constant.state);
        cv.put("unitsellingprice", dbreturnvalue);
        cv.put("bill_lat", String.valueOf(latitude));
        cv.put("bill_long", String.valueOf(longitude));
        cv.put("geoAddress", String.valueOf(mAddress));
        cv.put("shopdetails", shop_details);
        cv.put("adddis", "0");
        cv.put("refBillno", 0);
        cv.put("childaddr", 0);
        cv.put("childname", 0);
        cv.put("totalparent", totalparent);
        // netamt takes the text of the tottax view through a parse and back, so "120" is stored as
        // "120.0".
        cv.put("netamt", (String.valueOf(Double.parseDouble(tottax.getText().toString()))));
        cv.put("itemamt", tot_price);
        cv.put("itemTotalTax", tottaxstring);

        // A GST number that is non-empty and not "0" marks the bill as form8; anything else is
        // form8b.
        if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
            cv.put("tintype", "form8");

        } else {
            cv.put("tintype", "form8b");

        }

        cv.put("flag", "1");
        cv.put("saletype", mPaymentTextValue.getText().toString());
        cv.put("taxx_percentage", String.valueOf(mTotalVatPercentage));
        cv.put("taxy_percentage", String.valueOf(mTotalOtherPercentage));

        // When mail is not chosen, the literal text "null" is stored rather than a missing value.
        if (mMailYesRB.isChecked()) {

            cv.put("maild_id", mMailIDEdit.getText().toString().trim());
            cv.put("mail_status", "true");
        } else {
            cv.put("maild_id", "null");
            cv.put("mail_status", "false");
        }
        // A missing sales officer name is stored as an empty string, so the column is never null.
        if (BillingConstant.mSaleOfficerName != null) {
            cv.put("sales_officer", BillingConstant.mSaleOfficerName);
        } else {
            cv.put("sales_officer", "");
        }
        cv.put("reprintType", "sale");
        insertDB(cv);
        CommonMethods.prtMsg("BillNumber :::: " + incBillNo + "   " + mBillFormBCount + " :::::" + dbbillno.trim());
        edit = pref.edit();
        // Same GST test as the tintype choice above, so the bill counter is saved under the key
        // that matches the form written in the row. Keep both conditions in step.
        if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
            // The counter is stored only after insertDB returns. incBillNo starts as "" and must
            // be set to a whole number first, or parseInt throws NumberFormatException.
            edit.putInt("bill_key", Integer.parseInt(incBillNo));
            edit.commit();

        } else {
            edit.putInt("non_gst_bill_key", Integer.parseInt(incBillNo));
            edit.commit();
        }



        CommonMethods.prtMsg("cv::in bill::" + cv);

    }

}
