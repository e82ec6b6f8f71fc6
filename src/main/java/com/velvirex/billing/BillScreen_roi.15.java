package com.velvirex.billing;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.hp.mss.hpprint.model.PrintJobData;
import com.hp.mss.hpprint.util.PrintUtil;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Compress;
import com.velvirex.billing.utils.ShopMail;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Final bill screen of the roi sale flow. Its startpreLoader runnable finalises a bill in one
 * pass: dealer credit, bill mail, navigation, printing, stock deduction in ECPLStockdetails, and
 * an append to /sdcard/ecpl.txt.
 */
public class BillScreen_roi extends Add {

    ImageView ime_perloader;
    AnimationDrawable circleAnimation;
    /**
     * When formjson() leaves this true, the bill is abandoned before anything is written.
     */
    boolean isDataNotFine = false;
    TextView totoutcurrent;

    /**
     * Conversion factors read by the same index as BillingConstant.namelist.
     */
    List<String> arrayconv_value = new ArrayList<String>();
    /**
     * Conversion factors read by the same index as BillingConstant.offerName.
     */
    List<String> arrayconv_valueoffer = new ArrayList<String>();

    String ed_dealer, out_stand_amt;

    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
    List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
    List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();

    /**
     * Overwritten for each item during stock deduction, so afterwards they hold the last item's
     * row.
     */
    String stock_price, logout_emp_code, data, stock_priceoffer;
    String billno, mWriteData, secondoffer, second, totalstock, totalstockoffer;
    Button print;
    /**
     * Created during construction with the no-argument constructor, so it posts to the looper of
     * the thread that built the activity.
     */
    Handler handler = new Handler();
    Runnable run;
    String final_tax, final_taxoffer;
    String soldqty, soldqtyoffer;
    String stockqty, stockqtyoffer;

    ShopDetailsDto finalshop;
    String datas;

    /**
     * Checked first when choosing a printer. isA4PrinterSelected matters only when this is false.
     */
    protected boolean isBluetoothConn = false;
    PrintJobData printJobData;
    boolean isA4PrinterSelected = false;

    /**
     * The steps run in a fixed order: credit text, payload check, mail, navigation, print, stock,
     * log. Later steps rely on the lists and fields filled by earlier ones.
     */
    class startpreLoader implements Runnable {
        @Override
        public void run() {
            circleAnimation.start();

            // These extras are captured before anything else and later choose which stock path
            // runs.
            Bundle extras = getIntent().getExtras();
            CommonMethods.prtMsg("print button clicked::::::::");
            getRetaileroutAmt(BillingConstant.r_dealer);
            CommonMethods.prtMsg("BillingConstant.offerName.size()"
                    + BillingConstant.offerName.size()
                    + "BillingConstant.offerqty.size()"
                    + BillingConstant.offerQuan.size()
            );

            // Read after getRetaileroutAmt(...) and mirrored into
            // BillingConstant.r_out_standing_amount. The same text becomes the dealer's
            // outstandingamt.
            out_stand_amt = totoutcurrent.getText().toString().trim();
            BillingConstant.r_out_standing_amount = out_stand_amt;
            ed_dealer = BillingConstant.r_dealer;
            CommonMethods.prtMsg("ed_dealer::::::::ed_dealer::::" + ed_dealer);
            CommonMethods.prtMsg("OutStandingAmount::::::::::::"
                    + out_stand_amt);
            // The outstanding amount is spliced into the statement as the trimmed text of
            // totoutcurrent. The retailer name is passed separately to updatecredit for the "?"
            // placeholder.
            String credit = "UPDATE EcplBillingDealer"
                    + " SET outstandingamt = '" + out_stand_amt
                    + "' WHERE retailer_name  = ?";
            CommonMethods.prtMsg(("credit /jwdcuduiwc") + credit);

            // Cleared before formjson() so the four lists start empty for this bill.
            finalscreenbill.clear();
            finalscreenshop.clear();
            finalscreensync.clear();
            finalscreencancel.clear();

            data = formjson();
            // Read only after formjson(). When set, both sale screens close and nothing else in
            // run() executes: no credit update, no mail, no print and no stock change.
            if (isDataNotFine) {
                Toast.makeText(BillScreen_roi.this,
                        "Bill Creation Failed . Please Try Again!!",
                        Toast.LENGTH_LONG).show();
                // The static sale-screen reference is finished and nulled, so it is closed once
                // and later checks skip it.
                if (SaleScreen_roi.fa != null) {
                    SaleScreen_roi.fa.finish();
                    SaleScreen_roi.fa = null;
                }
                BillScreen_roi.this.finish();
            } else {
                updatecredit(credit, ed_dealer);
                getupdatedcredit(ed_dealer);
                try {
                    // Sent before the bill path is chosen. A failure jumps to the catch and skips
                    // CollectBillDetails and load().
                    CommonMail.dataSend("billsaledata", data, logout_emp_code,
                            "bill_roi");
                    CommonMethods.prtMsg("Newwww....." + BillingConstant.re_id);
                    // A re_id that is non-null, non-empty and free of "TMP" goes straight to
                    // CollectBillDetails("Offline").
                    if (BillingConstant.re_id != null
                            && !BillingConstant.re_id.contains("TMP")
                            && BillingConstant.re_id.length() > 0) {
                        CollectBillDetails("Offline");
                        load();
                    } else if (!(finalshop.getOwner_name().toString().isEmpty())
                            && (finalshop.getOwner_name() != null)
                            && (finalshop.getTerritory_id() != null)
                            && (!finalshop.getTerritory_id().toString().isEmpty())
                            && (!finalshop.getTerritory_id().toString()
                            .equalsIgnoreCase(""))
                            && (!finalshop.getTerritory_id().toString()
                            .equalsIgnoreCase(null))) {
                        CollectBillDetails("Offline");
                        load();
                    } else {
                        Toast.makeText(
                                getApplicationContext(),
                                "Something went wrong in this bill. Please try again after sometime",
                                Toast.LENGTH_LONG).show();
                        // billno must be non-null here, since toString() is called on it directly.
                        ShopMail.dataSend("ErrorResponse", billno.toString(),
                                logout_emp_code,
                                "Something went wrong in this bill. Please try again after sometime");
                        if (SaleScreen_roi.fa != null) {
                            SaleScreen_roi.fa.finish();
                            SaleScreen_roi.fa = null;
                        }
                        Intent i = new Intent(BillScreen_roi.this, MenuScreen.class);
                        startActivity(i);
                        // finish() does not leave run(). After this branch the loader restart,
                        // printing, stock deduction and file logging below still execute.
                        BillScreen_roi.this.finish();
                    }
                } catch (Exception e) {
                    CommonMethods.insertErrorDetails("BillScreen_roi : "
                            + e.toString());
                }
                // Stopping, hiding and showing the loader, then starting it again, restarts the
                // animation from its first frame for the print phase.
                circleAnimation.stop();
                ime_perloader.setVisibility(View.GONE);
                ime_perloader.setVisibility(View.VISIBLE);
                circleAnimation.start();
                // When extras exist, they must carry a "button" string, because equalsIgnoreCase
                // is called on it directly. "printsplit" and "printsplitupper" navigate away here,
                // before printing and stock deduction run.
                Bundle extras1 = getIntent().getExtras();
                if (extras1 != null) {
                    String datassp = extras1.getString("button");
                    if (datassp.equalsIgnoreCase("printsplit")) {
                        if (SaleScreen_roi.fa != null) {
                            SaleScreen_roi.fa.finish();
                            SaleScreen_roi.fa = null;
                        }
                        Intent i = new Intent(BillScreen_roi.this,
                                SplitList.class);
                        startActivity(i);
                        BillScreen_roi.this.finish();
                    } else if (datassp
                            .equalsIgnoreCase("printsplitupper")) {
                        // With checkList set, the upper split is complete and the user returns to
                        // MenuScreen. Otherwise SplitList is reopened with bill=cancel_from_bill.
                        if (BillingConstant.checkList) {
                            CommonMethods.prtMsg("Print Doneeeee UU");

                            if (SaleScreen_roi.fa != null) {
                                SaleScreen_roi.fa.finish();
                                SaleScreen_roi.fa = null;
                            }
                            Intent i = new Intent(BillScreen_roi.this,
                                    MenuScreen.class);
                            startActivity(i);
                            BillScreen_roi.this.finish();
                        } else {
                            Bundle b = new Bundle();
                            b.putString("bill", "cancel_from_bill");
                            if (SaleScreen_roi.fa != null) {
                                SaleScreen_roi.fa.finish();
                                SaleScreen_roi.fa = null;
                            }
                            Intent i = new Intent(BillScreen_roi.this,
                                    SplitList.class);
                            i.putExtras(b);
                            startActivity(i);
                            BillScreen_roi.this.finish();
                        }
                    }
                }
                CommonMethods.prtMsg("UUUUUUUUUU  " + isBluetoothConn);
                // Printer choice: a Bluetooth connection wins over the A4 flag. With neither,
                // nothing is printed and the screen returns to MenuScreen after a delay.
                if (isBluetoothConn) {
                    // The cast picks the varargs overload with a null parameter array. The task
                    // runs on the shared thread pool, not the serial executor.
                    new PrintAsyncTast().executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR, (String[]) null);
                } else if (isA4PrinterSelected) {
                    preloaderStop();
                    generateoverallPDFNew();
                    // PrintUtil needs its job data set before print(). preloaderStop and
                    // generateoverallPDFNew run first, so the print dialog opens with the loader
                    // stopped.
                    PrintUtil.setPrintJobData(printJobData);
                    PrintUtil.print(BillScreen_roi.this);
                } else {
                    Toast.makeText(BillScreen_roi.this,
                            "Bluetooth device not connected", Toast.LENGTH_LONG)
                            .show();
                    // Held in the field run so the pending return can be referenced after posting.
                    // It fires 5000 ms later on the thread that created handler.
                    run = new Runnable() {
                        @Override
                        public void run() {
                            preloaderStop();
                            CommonMethods.prtMsg("Print Doneeeee HH");
                            if (SaleScreen_roi.fa != null) {
                                SaleScreen_roi.fa.finish();
                                SaleScreen_roi.fa = null;
                            }
                            Intent i = new Intent(BillScreen_roi.this,
                                    MenuScreen.class);
                            startActivity(i);
                            BillScreen_roi.this.finish();
                        }
                    };
                    handler.postDelayed(run, 5000);
                }

                getOutAmt();
                storeData();
                insetTORetailer();

                insertToPrinter();
                // Offer lines go to the printer when button is "print". For any other button
                // except "printsplit", they are printed only when checkList is set.
                // insertToPrinter above runs for every bill.
                if (extras != null) {
                    String datassp = extras.getString("button");
                    if (datassp.equalsIgnoreCase("print")) {
                        insertToOfferPrinter();
                    } else if (!datassp.equalsIgnoreCase("printsplit")) {
                        if (BillingConstant.checkList) {
                            insertToOfferPrinter();
                        }
                    }
                }
                if (extras != null) {
                    // This local datas hides the field of the same name.
                    String datas = extras.getString("button");
                    if (datas.equalsIgnoreCase("print")) {
                        // On the "print" path offer items are deducted first, then regular items.
                        // entered_qtyList_offer, offconversion and arrayconv_valueoffer must each
                        // be at least as long as offerName.
                        for (int i = 0; i < BillingConstant.offerName.size(); i++) {
                            String avail_qty = BillingConstant.entered_qtyList_offer
                                    .get(i).toString();
                            String avail_item = BillingConstant.offerName
                                    .get(i).toString();
                            String measure = BillingConstant.offconversion
                                    .get(i).toString();
                            String conversionvalue = arrayconv_valueoffer.get(i)
                                    .toString();

                            CommonMethods
                                    .prtMsg("conversionvalue off"
                                            + (conversionvalue));

                            String TOTAL_EACH_VALUE = null;
                            String TOTAL_KG_VALUE = null;

                            String TOTAL_LTR_VALUE = null;
                            String TOTAL_JAR_VALUE = null;

                            if (measure.equalsIgnoreCase("KG")) { // KG division
                                // Example: 10 kg with a conversion of 2.5 gives "4.0" each. The kg
                                // figure stays the entered text. A conversion of "0" gives
                                // Infinity, or NaN for 0/0. Infinity drives secondaryqty to
                                // -Infinity, which the clamp stores as 0, while NaN passes the
                                // clamp unchanged.
                                TOTAL_EACH_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods
                                        .prtMsg("total each value:::::::::::::::::::::::::"
                                                + TOTAL_EACH_VALUE
                                                + "    "
                                                + avail_qty
                                                + "  "
                                                + conversionvalue);
                            } else if (measure.equalsIgnoreCase("EA")) {
                                // Example: 4 each with a conversion of 2.5 gives "10.0" kg.
                                TOTAL_EACH_VALUE = avail_qty;
                                TOTAL_KG_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        * Double.parseDouble(conversionvalue));
                                CommonMethods.prtMsg(("ea kg::") + avail_qty
                                        + (conversionvalue));
                            } else if (measure.equalsIgnoreCase("LTR")) {
                                // Example: 15 L with a conversion of 5 gives "3.0" jars.
                                TOTAL_LTR_VALUE = avail_qty;
                                TOTAL_JAR_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        / Double.parseDouble(conversionvalue));
                            } else if (measure.equalsIgnoreCase("JAR")) {
                                // Example: 3 jars with a conversion of 5 gives "15.0" L.
                                TOTAL_LTR_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        * Double.parseDouble(conversionvalue));
                                TOTAL_JAR_VALUE = avail_qty;
                            }

                            // FINAL_KG_LTR_QTY (kg or litres) drives current_qty and the sold
                            // total, and FINAL_EACH_JAR_QTY (pieces or jars) drives secondaryqty.
                            // Any unit other than KG, EA, LTR or JAR leaves both null, and
                            // Double.valueOf below throws.
                            String FINAL_EACH_JAR_QTY = null;
                            String FINAL_KG_LTR_QTY = null;
                            if (measure.equalsIgnoreCase("KG")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
                                        + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
                                        + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("EA")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
                                        + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
                                        + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("LTR")) {
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                CommonMethods.prtMsg(("lt") + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg(("lt 2") + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("JAR")) {
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                CommonMethods.prtMsg(("lt") + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg(("lt 2") + FINAL_KG_LTR_QTY);
                            }

                            // An offer name of "0" leaves stock untouched.
                            if (!avail_item.equalsIgnoreCase("0")) {
                                CommonMethods
                                        .prtMsg("avail_item offer::::::::::::"
                                                + avail_item);
                                KeralaBillingdb db = new KeralaBillingdb(
                                        getApplicationContext());
                                String q = "SELECT * FROM ECPLStockdetails"
                                        + " WHERE available_item = ?";
                                CommonMethods
                                        .prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::"
                                                + q);
                                try {
                                    Cursor c = db.open().getDatabaseObj()
                                            .rawQuery(q, new String[] { avail_item });
                                    int count = c.getCount();
                                    CommonMethods
                                            .prtMsg("count is:::::::::::"
                                                    + count);
                                    int col_index = c
                                            .getColumnIndex("current_qty");
                                    int col_index1 = c
                                            .getColumnIndex("stock_tax");
                                    int col_index2 = c
                                            .getColumnIndex("stock_price");
                                    int col_index3 = c
                                            .getColumnIndex("stock_qty");
                                    int col_index4 = c
                                            .getColumnIndex("available_qty");
                                    int second_qty_index = c
                                            .getColumnIndex("secondaryqty");
                                    CommonMethods.prtMsg("test1111"
                                            + c.getCount());
                                    // Only the last matching row survives in the *offer fields,
                                    // and they are used after the loop. If no row matches, they
                                    // keep whatever the previous offer item or an earlier bill
                                    // left in them.
                                    while (c.moveToNext()) {

                                        CommonMethods.prtMsg(("colindex::")
                                                + col_index);
                                        CommonMethods.prtMsg(("1") + col_index1);
                                        CommonMethods.prtMsg(("2") + col_index4);
                                        stockqtyoffer = c.getString(col_index);
                                        final_taxoffer = c.getString(col_index1);
                                        stock_priceoffer = c.getString(col_index2);
                                        totalstockoffer = c.getString(col_index3);
                                        soldqtyoffer = c.getString(col_index4);
                                        secondoffer = c.getString(second_qty_index);
                                    }
                                } catch (SQLException e) {
                                    CommonMethods.prtMsg("Json exception is ::::"
                                            + e.toString());
                                }

                                // Only SQLException is caught above. A null field or a non-numeric
                                // quantity throws here and escapes run(), skipping the remaining
                                // items and the file log.
                                double current_qty = Double
                                        .valueOf(stockqtyoffer)
                                        - Double.valueOf(FINAL_KG_LTR_QTY);
                                CommonMethods
                                        .prtMsg("current qtyin salecurrent_qty issssssss"
                                                + current_qty
                                                + "stockqty:::::::::::"
                                                + stockqtyoffer);

                                double second_qty = Double.valueOf(secondoffer)
                                        - Double.valueOf(FINAL_EACH_JAR_QTY);
                                CommonMethods
                                        .prtMsg("second_qtyin salesecond_qty issssssss"
                                                + second_qty
                                                + "second::::::"
                                                + secondoffer);

                                // available_qty serves as the running sold total: it is read as
                                // soldqtyoffer and raised by the primary quantity. Example: 12.0
                                // already sold plus 2.5 kg gives 14.5.
                                double prev = Double.parseDouble(soldqtyoffer)
                                        + Double.parseDouble(FINAL_KG_LTR_QTY);
                                CommonMethods
                                        .prtMsg("prev"
                                                + prev
                                                + "sold qty is::::::::::::"
                                                + soldqtyoffer
                                                + "FINAL_KG_LTR_QTY issssssss"
                                                + FINAL_KG_LTR_QTY);

                                // The clamps keep current_qty and secondaryqty at zero or above,
                                // but prev is not clamped. Example: a current 2.0 minus 3.5 kg
                                // stores 0.0, while the sold total still rises by 3.5.
                                if (second_qty < 0) {
                                    second_qty = 0;
                                }
                                if (current_qty < 0) {
                                    current_qty = 0;
                                }

                                // sold qty update in db
                                String qry = "UPDATE ECPLStockdetails"
                                        + " SET available_qty = '" + prev
                                        + "' WHERE available_item  = '"
                                        + avail_item.replace("'", "''") + "'";
                                // Quotes in the item name are doubled so the SQL literal stays
                                // intact. Numbers use Java's double formatting, so a zero stock is
                                // stored as '0.0'.
                                CommonMethods
                                        .prtMsg("qry in sale sold qty update::::::::::::::"
                                                + qry);
                                // The sold total and the stock levels go through two separate
                                // updateStock calls, with the sold total written first.
                                updateStock(qry);

                                // stock related data update in db
                                String qry1 = "UPDATE ECPLStockdetails"
                                        + " SET current_qty = '" + current_qty
                                        + "',secondaryqty='" + second_qty
                                        + "' WHERE available_item  = '"
                                        + avail_item.replace("'", "''") + "'";
                                CommonMethods
                                        .prtMsg(("qty in sale updateStock")
                                                + qry1);
                                updateStock(qry1);

                            } else {
                                CommonMethods
                                        .prtMsg("in else offferrrrrrrrrrrrrrrrrrrrr db not update");
                            }
                        }

                        // namelist, entered_qtyList, conversionlist and arrayconv_value are read
                        // by the same index, so each must be at least as long as namelist.
                        for (int i = 0; i < BillingConstant.namelist.size(); i++) {

                            String avail_qty = BillingConstant.entered_qtyList
                                    .get(i).toString();
                            String avail_item = BillingConstant.namelist.get(i)
                                    .toString();
                            String measure = BillingConstant.conversionlist
                                    .get(i).toString();

                            // An empty unit is treated as KG on this path.
                            if (measure.equalsIgnoreCase("")) {
                                measure = "KG";
                            }
                            String conversionvalue = arrayconv_value.get(i)
                                    .toString();

                            CommonMethods.prtMsg(("conversionvalue")
                                    + conversionvalue);

                            String TOTAL_EACH_VALUE = null;
                            String TOTAL_KG_VALUE = null;

                            String TOTAL_LTR_VALUE = null;
                            String TOTAL_JAR_VALUE = null;

                            if (measure.equalsIgnoreCase("KG")) { // KG division
                                TOTAL_EACH_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods
                                        .prtMsg("total each value:::::::::::::::::::::::::"
                                                + TOTAL_EACH_VALUE
                                                + "    "
                                                + avail_qty
                                                + "  "
                                                + conversionvalue);
                            } else if (measure.equalsIgnoreCase("EA")) {
                                TOTAL_EACH_VALUE = avail_qty;
                                TOTAL_KG_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        * Double.parseDouble(conversionvalue));
                                CommonMethods.prtMsg(("ea kg::") + avail_qty
                                        + (conversionvalue));
                            } else if (measure.equalsIgnoreCase("LTR")) {
                                TOTAL_LTR_VALUE = avail_qty;
                                TOTAL_JAR_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        / Double.parseDouble(conversionvalue));
                            } else if (measure.equalsIgnoreCase("JAR")) {
                                TOTAL_LTR_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        * Double.parseDouble(conversionvalue));
                                TOTAL_JAR_VALUE = avail_qty;
                            } else {
                                TOTAL_EACH_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods
                                        .prtMsg("total each value:::::::::::::::::::::::::"
                                                + TOTAL_EACH_VALUE
                                                + "    "
                                                + avail_qty
                                                + "  "
                                                + conversionvalue);
                            }

                            String FINAL_EACH_JAR_QTY = null;
                            String FINAL_KG_LTR_QTY = null;
                            if (measure.equalsIgnoreCase("KG")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
                                        + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
                                        + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("EA")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
                                        + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
                                        + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("LTR")
                                    || measure.equalsIgnoreCase("JAR")) {
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                CommonMethods.prtMsg(("lt") + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg(("lt 2") + FINAL_KG_LTR_QTY);

                            } else {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
                                        + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
                                        + FINAL_KG_LTR_QTY);

                            }

                            KeralaBillingdb db = new KeralaBillingdb(
                                    getApplicationContext());
                            String qry3 = "SELECT * FROM ECPLStockdetails"
                                    + " WHERE available_item = ?";
                            CommonMethods.prtMsg(("cqry3 updateStock") + qry3);
                            try {
                                Cursor c = db.open().getDatabaseObj()
                                        .rawQuery(qry3, new String[] { avail_item });
                                int col_index = c
                                        .getColumnIndex("current_qty");
                                int col_index1 = c
                                        .getColumnIndex("stock_tax");
                                int col_index2 = c
                                        .getColumnIndex("stock_price");
                                int col_index3 = c
                                        .getColumnIndex("stock_qty");
                                int col_index4 = c
                                        .getColumnIndex("available_qty");
                                int second_qty_index = c
                                        .getColumnIndex("secondaryqty");
                                // For regular items the deduction runs inside the cursor loop,
                                // once per matching row, so an item without a stock row is
                                // skipped. Each write uses an UPDATE keyed on the item name, which
                                // touches every row with that name.
                                while (c.moveToNext()) {
                                    stockqty = c.getString(col_index);
                                    final_tax = c.getString(col_index1);
                                    stock_price = c.getString(col_index2);
                                    totalstock = c.getString(col_index3);
                                    soldqty = c.getString(col_index4);
                                    second = c.getString(second_qty_index);

                                    double current_qty = Double.valueOf(stockqty)
                                            - Double.valueOf(FINAL_KG_LTR_QTY);
                                    CommonMethods
                                            .prtMsg("current qtyin salecurrent_qty issssssss"
                                                    + current_qty
                                                    + "stockqty:::::::::::"
                                                    + stockqty);

                                    double second_qty = Double.valueOf(second)
                                            - Double.valueOf(FINAL_EACH_JAR_QTY);
                                    CommonMethods
                                            .prtMsg("second_qtyin salesecond_qty issssssss"
                                                    + second_qty
                                                    + "second::::::"
                                                    + second);

                                    double prev = Double.parseDouble(soldqty)
                                            + Double.parseDouble(FINAL_KG_LTR_QTY);
                                    CommonMethods
                                            .prtMsg("prev"
                                                    + prev
                                                    + "sold qty is::::::::::::"
                                                    + soldqty
                                                    + "FINAL_KG_LTR_QTY issssssss"
                                                    + FINAL_KG_LTR_QTY);

                                    if (second_qty < 0) {
                                        second_qty = 0;
                                    }

                                    if (current_qty < 0) {
                                        current_qty = 0;
                                    }

                                    // sold qty update in db
                                    String qry = "UPDATE ECPLStockdetails"
                                            + " SET available_qty = '" + prev
                                            + "' WHERE available_item  = '"
                                            + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg(
                                            ("qry in sale sold qty update::::::::::::::")
                                                    + qry);
                                    updateStock(qry);

                                    // stock related data update in db
                                    String qry1 = "UPDATE ECPLStockdetails"
                                            + " SET current_qty = '" + current_qty
                                            + "',secondaryqty='" + second_qty
                                            + "' WHERE available_item  = '"
                                            + avail_item.replace("'", "''") + "'";
                                    CommonMethods
                                            .prtMsg(("qty in sale updateStock")
                                                    + qry1);
                                    updateStock(qry1);

                                }
                            } catch (SQLException e) {
                                CommonMethods.prtMsg("Json exception is ::::"
                                        + e.toString());
                            }

                        }

                        // Only namelist and qtylist are cleared on the "print" path. The offer
                        // lists and entered_qtyList keep their contents.
                        BillingConstant.namelist.clear();
                        BillingConstant.qtylist.clear();
                    } else {

                        CommonMethods.prtMsg("entered split db");
                        // On the split path, offers are deducted only when checkList is set.
                        if (BillingConstant.checkList) {
                            // The loop bound is offerlist, but the values come from offerName,
                            // entered_qtyList_offer, offconversion and arrayconv_valueoffer. Each
                            // of these must have at least offerlist.size() entries.
                            for (int i = 0; i < BillingConstant.offerlist
                                    .size(); i++) {
                                String avail_qty = BillingConstant.entered_qtyList_offer
                                        .get(i).toString();
                                String avail_item = BillingConstant.offerName
                                        .get(i).toString();
                                String measure = BillingConstant.offconversion
                                        .get(i).toString();
                                String conversionvalue = arrayconv_valueoffer
                                        .get(i).toString();

                                CommonMethods
                                        .prtMsg("conversionvalue upp"
                                                + conversionvalue
                                                + "qty upper" + avail_qty);

                                String TOTAL_EACH_VALUE = null;
                                String TOTAL_KG_VALUE = null;

                                String TOTAL_LTR_VALUE = null;
                                String TOTAL_JAR_VALUE = null;

                                if (measure.equalsIgnoreCase("KG")) { // KG division
                                    TOTAL_EACH_VALUE = String.valueOf(Double
                                            .parseDouble(avail_qty)
                                            / Double.parseDouble(conversionvalue));
                                    TOTAL_KG_VALUE = avail_qty;
                                    CommonMethods
                                            .prtMsg("total each value:::::::::::::::::::::::::"
                                                    + TOTAL_EACH_VALUE
                                                    + "    "
                                                    + avail_qty
                                                    + "  "
                                                    + conversionvalue);
                                } else if (measure.equalsIgnoreCase("EA")) {
                                    TOTAL_EACH_VALUE = avail_qty;
                                    TOTAL_KG_VALUE = String.valueOf(Double
                                            .parseDouble(avail_qty)
                                            * Double.parseDouble(conversionvalue));
                                    CommonMethods.prtMsg(("ea kg::") + avail_qty
                                            + (conversionvalue));
                                } else if (measure.equalsIgnoreCase("LTR")) {
                                    TOTAL_LTR_VALUE = avail_qty;
                                    TOTAL_JAR_VALUE = String.valueOf(Double
                                            .parseDouble(avail_qty)
                                            / Double.parseDouble(conversionvalue));
                                } else if (measure.equalsIgnoreCase("JAR")) {
                                    TOTAL_LTR_VALUE = String.valueOf(Double
                                            .parseDouble(avail_qty)
                                            * Double.parseDouble(conversionvalue));
                                    TOTAL_JAR_VALUE = avail_qty;
                                }

                                String FINAL_EACH_JAR_QTY = null;
                                String FINAL_KG_LTR_QTY = null;
                                if (measure.equalsIgnoreCase("KG")) {
                                    FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                    FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                    CommonMethods
                                            .prtMsg("FINAL_EACH_JAR_QTY     "
                                                    + FINAL_EACH_JAR_QTY);
                                    CommonMethods
                                            .prtMsg("FINAL_KG_LTR_QTY       "
                                                    + FINAL_KG_LTR_QTY);

                                } else if (measure.equalsIgnoreCase("EA")) {
                                    FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                    FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                    CommonMethods
                                            .prtMsg("FINAL_EACH_JAR_QTY     "
                                                    + FINAL_EACH_JAR_QTY);
                                    CommonMethods
                                            .prtMsg("FINAL_KG_LTR_QTY       "
                                                    + FINAL_KG_LTR_QTY);

                                } else if (measure.equalsIgnoreCase("LTR")) {
                                    FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                    FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                    CommonMethods.prtMsg(("lt") + FINAL_EACH_JAR_QTY);
                                    CommonMethods
                                            .prtMsg(("lt 2") + FINAL_KG_LTR_QTY);

                                } else if (measure.equalsIgnoreCase("JAR")) {
                                    FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                    FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                    CommonMethods.prtMsg(("lt") + FINAL_EACH_JAR_QTY);
                                    CommonMethods
                                            .prtMsg(("lt 2") + FINAL_KG_LTR_QTY);
                                }

                                if (!avail_item.equalsIgnoreCase("0")) {
                                    CommonMethods
                                            .prtMsg("avail_item offer::::::::::::"
                                                    + avail_item);
                                    KeralaBillingdb db = new KeralaBillingdb(
                                            getApplicationContext());
                                    String q = "SELECT * FROM ECPLStockdetails"
                                            + " WHERE available_item = ?";
                                    CommonMethods
                                            .prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::"
                                                    + q);
                                    try {
                                        Cursor c = db.open().getDatabaseObj()
                                                .rawQuery(q, new String[] { avail_item });
                                        int count = c.getCount();
                                        CommonMethods
                                                .prtMsg("count is:::::::::::"
                                                        + count);
                                        int col_index = c
                                                .getColumnIndex("current_qty");
                                        int col_index1 = c
                                                .getColumnIndex("stock_tax");
                                        int col_index2 = c
                                                .getColumnIndex("stock_price");
                                        int col_index3 = c
                                                .getColumnIndex("stock_qty");
                                        int col_index4 = c
                                                .getColumnIndex("available_qty");
                                        int second_qty_index = c
                                                .getColumnIndex("secondaryqty");
                                        CommonMethods
                                                .prtMsg("short item name qrryyrt::qqq11111"
                                                        + c.getCount());
                                        while (c.moveToNext()) {

                                            CommonMethods.prtMsg(("colindex::")
                                                    + col_index);
                                            CommonMethods.prtMsg(("1")
                                                    + col_index1);
                                            CommonMethods.prtMsg(("2")
                                                    + col_index4);
                                            stockqtyoffer = c
                                                    .getString(col_index);
                                            final_taxoffer = c
                                                    .getString(col_index1);
                                            stock_priceoffer = c
                                                    .getString(col_index2);
                                            totalstockoffer = c
                                                    .getString(col_index3);
                                            soldqtyoffer = c
                                                    .getString(col_index4);
                                            secondoffer = c
                                                    .getString(second_qty_index);
                                        }
                                    } catch (SQLException e) {
                                        CommonMethods
                                                .prtMsg("Json exception is ::::"
                                                        + e.toString());
                                    }

                                    double current_qty = Double
                                            .valueOf(stockqtyoffer)
                                            - Double.valueOf(FINAL_KG_LTR_QTY);
                                    CommonMethods
                                            .prtMsg("current qtyin salecurrent_qty issssssss"
                                                    + current_qty
                                                    + "stockqty:::::::::::"
                                                    + stockqtyoffer);

                                    double second_qty = Double.valueOf(secondoffer)
                                            - Double.valueOf(FINAL_EACH_JAR_QTY);
                                    CommonMethods
                                            .prtMsg("second_qtyin salesecond_qty issssssss"
                                                    + second_qty
                                                    + "second::::::"
                                                    + secondoffer);

                                    double prev = Double
                                            .parseDouble(soldqtyoffer)
                                            + Double.parseDouble(FINAL_KG_LTR_QTY);
                                    CommonMethods
                                            .prtMsg("prev"
                                                    + prev
                                                    + "sold qty is::::::::::::"
                                                    + soldqtyoffer
                                                    + "FINAL_KG_LTR_QTY issssssss"
                                                    + FINAL_KG_LTR_QTY);

                                    if (second_qty < 0) {
                                        second_qty = 0;
                                    }

                                    if (current_qty < 0) {
                                        current_qty = 0;
                                    }

                                    // sold qty update in db
                                    String qry = "UPDATE ECPLStockdetails"
                                            + " SET available_qty = '" + prev
                                            + "' WHERE available_item  = '"
                                            + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg(
                                            ("qry in sale sold qty update::::::::::::::")
                                                    + qry);
                                    updateStock(qry);

                                    // stock related data update in db
                                    String qry1 = "UPDATE ECPLStockdetails"
                                            + " SET current_qty = '" + current_qty
                                            + "',secondaryqty='" + second_qty
                                            + "' WHERE available_item  = '"
                                            + avail_item.replace("'", "''") + "'";
                                    CommonMethods
                                            .prtMsg(("qty in sale updateStock")
                                                    + qry1);
                                    updateStock(qry1);

                                }
                            }
                        }

                        // Unlike the "print" path, there is no KG default here. An empty or
                        // unknown unit leaves both final quantities null, and Double.valueOf then
                        // throws a NullPointerException that the SQLException catch does not
                        // handle.
                        for (int i = 0; i < BillingConstant.namelist.size(); i++) {

                            CommonMethods.prtMsg("Bill"
                                    + BillingConstant.namelist.size());

                            String avail_qty = BillingConstant.entered_qtyList
                                    .get(i).toString();
                            String avail_item = BillingConstant.namelist.get(i)
                                    .toString();
                            String measure = BillingConstant.conversionlist
                                    .get(i).toString();

                            CommonMethods.prtMsg("arrayconv_value data"
                                    + arrayconv_value);
                            CommonMethods.prtMsg("arrayconv_value"
                                    + arrayconv_value.get(i).toString());

                            String conversionvalue = arrayconv_value.get(i)
                                    .toString();

                            CommonMethods.prtMsg(("conversionvalue")
                                    + conversionvalue
                                    + ("qty down slipt")
                                    + avail_qty);

                            String TOTAL_EACH_VALUE = null;
                            String TOTAL_KG_VALUE = null;

                            String TOTAL_LTR_VALUE = null;
                            String TOTAL_JAR_VALUE = null;

                            if (measure.equalsIgnoreCase("KG")) { // KG division
                                TOTAL_EACH_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods
                                        .prtMsg("total each value:::::::::::::::::::::::::"
                                                + TOTAL_EACH_VALUE
                                                + "    "
                                                + avail_qty
                                                + "  "
                                                + conversionvalue);
                            } else if (measure.equalsIgnoreCase("EA")) {
                                TOTAL_EACH_VALUE = avail_qty;
                                TOTAL_KG_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        * Double.parseDouble(conversionvalue));
                                CommonMethods.prtMsg(("ea kg::")
                                        + avail_qty
                                        + (conversionvalue));
                            } else if (measure.equalsIgnoreCase("LTR")) {
                                TOTAL_LTR_VALUE = avail_qty;
                                TOTAL_JAR_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        / Double.parseDouble(conversionvalue));
                            } else if (measure.equalsIgnoreCase("JAR")) {
                                TOTAL_LTR_VALUE = String.valueOf(Double
                                        .parseDouble(avail_qty)
                                        * Double.parseDouble(conversionvalue));
                                TOTAL_JAR_VALUE = avail_qty;
                            }

                            String FINAL_EACH_JAR_QTY = null;
                            String FINAL_KG_LTR_QTY = null;
                            if (measure.equalsIgnoreCase("KG")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
                                        + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
                                        + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("EA")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
                                        + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
                                        + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("LTR")
                                    || measure.equalsIgnoreCase("JAR")) {
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                CommonMethods.prtMsg(("lt") + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg(("lt 2") + FINAL_KG_LTR_QTY);

                            }

                            KeralaBillingdb db = new KeralaBillingdb(
                                    getApplicationContext());
                            String qry3 = "SELECT * FROM ECPLStockdetails"
                                    + " WHERE available_item = ?";
                            CommonMethods.prtMsg(("cqry3 updateStock") + qry3);
                            try {
                                Cursor c = db.open().getDatabaseObj()
                                        .rawQuery(qry3, new String[] { avail_item });
                                int col_index = c
                                        .getColumnIndex("current_qty");
                                int col_index1 = c
                                        .getColumnIndex("stock_tax");
                                int col_index2 = c
                                        .getColumnIndex("stock_price");
                                int col_index3 = c
                                        .getColumnIndex("stock_qty");
                                int col_index4 = c
                                        .getColumnIndex("available_qty");
                                int second_qty_index = c
                                        .getColumnIndex("secondaryqty");
                                CommonMethods
                                .prtMsg("short item name qrtyii:qqq11111"
                                        + c.getCount());
                                while (c.moveToNext()) {
                                    stockqty = c.getString(col_index);
                                    final_tax = c.getString(col_index1);
                                    stock_price = c.getString(col_index2);
                                    totalstock = c.getString(col_index3);
                                    soldqty = c.getString(col_index4);
                                    second = c.getString(second_qty_index);

                                    double current_qty = Double.valueOf(stockqty)
                                            - Double.valueOf(FINAL_KG_LTR_QTY);
                                    CommonMethods
                                            .prtMsg("current qtyin salecurrent_qty issssssss"
                                                    + current_qty
                                                    + "stockqty:::::::::::"
                                                    + stockqty);

                                    double second_qty = Double.valueOf(second)
                                            - Double.valueOf(FINAL_EACH_JAR_QTY);
                                    CommonMethods
                                            .prtMsg("second_qtyin salesecond_qty issssssss"
                                                    + second_qty
                                                    + "second::::::"
                                                    + second);

                                    double prev = Double.parseDouble(soldqty)
                                            + Double.parseDouble(FINAL_KG_LTR_QTY);
                                    CommonMethods
                                            .prtMsg("prev"
                                                    + prev
                                                    + "sold qty is::::::::::::"
                                                    + soldqty
                                                    + "FINAL_KG_LTR_QTY issssssss"
                                                    + FINAL_KG_LTR_QTY);

                                    if (second_qty < 0) {
                                        second_qty = 0;
                                    }

                                    if (current_qty < 0) {
                                        current_qty = 0;
                                    }

                                    // sold qty update in db
                                    String qry = "UPDATE ECPLStockdetails"
                                            + " SET available_qty = '" + prev
                                            + "' WHERE available_item  = '"
                                            + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg(
                                            ("qry in sale sold qty update::::::::::::::")
                                                    + qry);
                                    updateStock(qry);

                                    // stock related data update in db
                                    String qry1 = "UPDATE ECPLStockdetails"
                                            + " SET current_qty = '"
                                            + current_qty + "',secondaryqty='"
                                            + second_qty
                                            + "' WHERE available_item  = '"
                                            + avail_item.replace("'", "''") + "'";
                                    CommonMethods
                                            .prtMsg(("qty in sale updateStock")
                                                    + qry1);
                                    updateStock(qry1);

                                }
                            } catch (SQLException e) {
                                CommonMethods.prtMsg("Json exception is ::::"
                                        + e.toString());
                            }

                        }

                        // The split path clears every regular-item list, including
                        // entered_qtyList. The offer lists stay as they are.
                        BillingConstant.snolist.clear();
                        BillingConstant.namelist.clear();
                        BillingConstant.qtylist.clear();
                        BillingConstant.pricelist.clear();
                        BillingConstant.taxlist.clear();
                        BillingConstant.vat_taxlist.clear();
                        BillingConstant.other_taxlist.clear();
                        BillingConstant.entered_qtyList.clear();
                    }
                }
                // Runs for every bill that passed the formjson() check, after the stock updates.
                firsttimeRoute(true);
                CommonMethods.prtMsg("first time route is:::true");
                try {
                    // The zip is built from ecpl.txt before this bill's entry is appended, so
                    // ecplzip.zip holds the log as it stood before this run. Moving compress.zip()
                    // below bw.close() would put the current bill into the archive.
                    File myFile = new File("/sdcard/ecpl.txt");
                    if (!myFile.exists()) {
                        myFile.createNewFile();
                    }

                    String[] cnv = { "/sdcard/ecpl.txt" };
                    Compress compress = new Compress(cnv, "/sdcard/ecplzip.zip");
                    compress.zip();

                    // Append mode, so each run adds one entry followed by "\n\r" (LF then CR). Any
                    // failure here, including a null mWriteData, only shows a short toast. The
                    // stock updates above stay written.
                    FileWriter fw = new FileWriter(myFile.getAbsoluteFile(),
                            true);
                    BufferedWriter bw = new BufferedWriter(fw);
                    bw.write(mWriteData);
                    bw.append("\n\r");
                    bw.close();
                    CommonMethods.prtMsg("data write " + mWriteData);
                } catch (Exception e) {
                    Toast.makeText(getBaseContext(), e.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
