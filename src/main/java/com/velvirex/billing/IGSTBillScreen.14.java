package com.velvirex.billing;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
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

public class IGSTBillScreen extends Add {
    /**
     * Decides whether the print task runs or the delayed return to the menu is scheduled.
     */
    protected boolean isBluetoothConn = false;
    KeralaBillingdb db;
    TextView   totoutcurrent;

    String     ed_dealer,logout_emp_code,stockqty,final_tax,stock_price,totalstock,soldqty,second;
    String     stockqtyoffer,final_taxoffer,stock_priceoffer,totalstockoffer,soldqtyoffer,secondoffer;

    String mWriteData;
    AnimationDrawable circleAnimation;
    ImageView ime_perloader;
    /**
     * Conversion values by index, parallel to BillingConstant.namelist. The list below is parallel
     * to offerName.
     */
    List<String> arrayconv_value=new ArrayList<String>();
    List<String> arrayconv_valueoffer=new ArrayList<String>();

    String data,datas;
    String out_stand_amt,billno;
    boolean isDataNotFine = false;

    ShopDetailsDto finalshop;
    /**
     * Holds the delayed return to the menu that is used when no printer is connected.
     */
    Runnable run;
    Handler handler = new Handler();

    List<BillingDto> finalscreenbill = new ArrayList<>();
    List<ShopDetailsDto> finalscreenshop = new ArrayList<>();
    List<BillCancelDto> finalscreencancel = new ArrayList<>();
    List<RequestSyncDto> finalscreensync = new ArrayList<>();

    /**
     * Runs the whole print flow in a fixed order: outstanding amount, bill data check, credit
     * update, sending, navigation, printing, local storage, stock adjustment, and file append.
     */
    class startpreLoader implements Runnable {
        public void run() {
            circleAnimation.start();

            Bundle b = getIntent().getExtras();
            CommonMethods.prtMsg("print button clicked::::::::");
            getRetaileroutAmt(BillingConstant.r_dealer);
            CommonMethods.prtMsg("BillingConstant.offerName.size()"+BillingConstant.offerName.size()+"BillingConstant.offerqty.size()"+BillingConstant.offerQuan.size());

            // Read after getRetaileroutAmt(...) for the same dealer. The value stored is whatever
            // the view shows at this point.
            out_stand_amt=totoutcurrent.getText().toString().trim();
            BillingConstant.r_out_standing_amount=out_stand_amt;
            ed_dealer=BillingConstant.r_dealer;
            CommonMethods.prtMsg("ed_dealer::::::::" + "ed_dealer::::" + ed_dealer);
            CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
            // The outstanding amount is placed in the SQL text and the retailer name is passed as
            // the bind argument. The statement runs only on the success path.
            String credit = "UPDATE EcplBillingDealer SET outstandingamt = '" + out_stand_amt + "' WHERE retailer_name  = ?";
            CommonMethods.prtMsg("credit /jwdcuduiwc" + credit);

            // The four lists are emptied before formjson() so each run starts from empty lists.
            finalscreenbill.clear();
            finalscreenshop.clear();
            finalscreensync.clear();
            finalscreencancel.clear();

            data = formjson();
            // When the data check fails, no credit, stock or file writes happen, and both the sale
            // screen and this screen close.
            if (isDataNotFine) {
                Toast.makeText(IGSTBillScreen.this, "Bill Creation Failed . Please Try Again!!", Toast.LENGTH_LONG).show();
                // The sale screen is held in a static field. It is nulled after finishing so later
                // branches see null and skip it.
                if (IGSTSale.fa != null) {
                    IGSTSale.fa.finish();
                    IGSTSale.fa = null;
                }
                finish();
            }
            else {
                // The credit update runs only after formjson() succeeds, and it is followed
                // straight away by reading the updated credit for the same dealer.
                updatecredit(credit, ed_dealer);
                getupdatedcredit(ed_dealer);
                 /*************Send the bill sale data*****************/
                try {
                    CommonMail.dataSend("billsaledata", data, logout_emp_code, "bill_roi");

                    CommonMethods.prtMsg("Newwww....." + BillingConstant.re_id);
                    // A non-empty id without "TMP" goes straight to collecting the bill. Otherwise
                    // the shop must have an owner name and a territory before the bill is
                    // collected.
                    if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
                        CollectBillDetails("Offline");
                        load();
                    }
                    else {
                        if (finalshop.getOwner_name().toString().isEmpty() || finalshop.getOwner_name() == null ||
                                finalshop.getTerritory_id() == null || finalshop.getTerritory_id().toString().isEmpty() ||
                                finalshop.getTerritory_id().toString().equalsIgnoreCase("") || finalshop.getTerritory_id().toString().equalsIgnoreCase(null)) {
                            // Before leaving for the menu, the failure is reported together with
                            // the bill number.
                            Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                            ShopMail.dataSend("ErrorResponse", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                            if (IGSTSale.fa != null) {
                                IGSTSale.fa.finish();
                                IGSTSale.fa = null;
                            }
                            Intent intent = new Intent(IGSTBillScreen.this, MenuScreen.class);
                            startActivity(intent);
                            finish();
                        }
                        else {
                            CollectBillDetails("Offline");
                            load();
                        }
                    }
                }
                catch (Exception e) {
                    // A failure while sending or collecting is only logged. The credit update has
                    // already run, and the printing, stock and file steps below still run.
                    CommonMethods.insertErrorDetails("BillScreen_roi : "+e.toString());
                }
                circleAnimation.stop();
                ime_perloader.setVisibility(View.GONE);
                ime_perloader.setVisibility(View.VISIBLE);
                circleAnimation.start();
                Bundle bundle = getIntent().getExtras();
                // finish() does not end this method. Whichever screen is started here, the print,
                // store, stock and file steps below still run in order.
                if (bundle != null) {
                    String datassp = bundle.getString("button");
                    // "printsplit" always returns to SplitList. "printsplitupper" goes to the menu
                    // when checkList is set, and otherwise returns to SplitList marked
                    // "cancel_from_bill". "print" does not navigate here.
                    if (datassp.equalsIgnoreCase("printsplit")) {
                        if (IGSTSale.fa != null)
                        {
                            IGSTSale.fa.finish();
                            IGSTSale.fa=null;
                        }
                        Intent i = new Intent(IGSTBillScreen.this, SplitList.class);
                        startActivity(i);
                        finish();
                    } else {
                        if (datassp.equalsIgnoreCase("printsplitupper")) {
                            if (BillingConstant.checkList) {
                                CommonMethods.prtMsg("Print Doneeeee UU");
                                if (IGSTSale.fa != null)
                                {
                                    IGSTSale.fa.finish();
                                    IGSTSale.fa=null;

                                }
                                Intent i = new Intent(IGSTBillScreen.this, MenuScreen.class);
                                startActivity(i);
                                finish();
                            } else {
                                Bundle bill = new Bundle();
                                bill.putString("bill","cancel_from_bill");
                                if (IGSTSale.fa != null)
                                {
                                    IGSTSale.fa.finish();
                                    IGSTSale.fa=null;
                                }
                                Intent i = new Intent(IGSTBillScreen.this,SplitList.class);
                                i.putExtras(bill);
                                startActivity(i);
                                finish();
                            }
                        }
                    }
                }

                CommonMethods.prtMsg("UUUUUUUUUU  " + isBluetoothConn);
                // With a printer connected, printing runs on the thread pool. Without one, the
                // user sees a notice and is sent to the menu after the delay.
                if (isBluetoothConn) {
                    //call printing task
                    new PrintAsyncTast().executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR, null);
                } else
                {
                    // The loader keeps running until the delayed task stops it.
                    Toast.makeText(IGSTBillScreen.this, "Bluetooth device not connected", Toast.LENGTH_LONG).show();
                    run = new Runnable()
                    {
                        public void run() {
                            // Stops the loader before leaving so the animation is not left
                            // running.
                            preloaderStop();

                            CommonMethods.prtMsg("Print Doneeeee HH");
                            if (IGSTSale.fa != null)
                            {
                                IGSTSale.fa.finish();
                                IGSTSale.fa=null;
                            }
                            Intent i = new Intent(IGSTBillScreen.this,MenuScreen.class);
                            startActivity(i);
                            finish();

                        }
                    };
                    // 5000 ms, so the notice stays readable before the screen changes.
                    handler.postDelayed(run, 5000);
                }
                getOutAmt();

                storeData();
                insetTORetailer();
                insertToPrinter();
                // Offer lines go to the printer always for "print", never for "printsplit", and
                // for other buttons only when checkList is set.
                if(b!=null) {
                    String data = b.getString("button");
                    if (data.
                            equalsIgnoreCase("print")) {
                        insertToOfferPrinter();
                    } else {
                        if (data.
                                equalsIgnoreCase("printsplit")) {
                        }
                        else
                        {
                            if(BillingConstant.checkList)
                            {
                                insertToOfferPrinter();
                            }
                        }
                    }
                }

                if(b!=null) {
                    String datas = b.getString("button");

                    //Sold  Qty   update
                    if (datas.equalsIgnoreCase("print")) {
                        // The offer lists are read by the same index: entered_qtyList_offer,
                        // offconversion and arrayconv_valueoffer must each be at least as long as
                        // offerName.
                        for (int i = 0; i < BillingConstant.offerName.size(); i++) {
                            String avail_qty = BillingConstant.entered_qtyList_offer.get(i).toString();
                            String avail_item = BillingConstant.offerName.get(i).toString();
                            String measure = BillingConstant.offconversion.get(i).toString();
                            String conversionvalue = arrayconv_valueoffer.get(i).toString();

                            CommonMethods.prtMsg("conversionvalue off" + conversionvalue);

                            // Convert the entered quantity into primary (KG/LTR) and secondary (EA/JAR) units
                            String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;
                            if (measure.equalsIgnoreCase("KG")) {
                                // Converts the entered quantity into both units of the item. For
                                // KG, the each count is quantity divided by the conversion value:
                                // 12 KG with conversion 3 gives "4.0" EA, and 10 KG gives
                                // "3.3333333333333335", so fractions are kept.
                                TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    " + avail_qty + "  " + conversionvalue);
                            } else if (measure.equalsIgnoreCase("EA")) {
                                TOTAL_EACH_VALUE = avail_qty;
                                // For EA the weight is count times the conversion value: 4 EA with
                                // conversion 3 gives "12.0" KG. The entered quantity itself is
                                // kept as the each value.
                                TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
                            } else if (measure.equalsIgnoreCase("LTR")) {
                                TOTAL_LTR_VALUE = avail_qty;
                                // Liquids follow the same rule: LTR divides by the conversion
                                // value to get jars, and JAR multiplies to get litres. 20 LTR with
                                // conversion 5 gives "4.0" JAR.
                                TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                            } else if (measure.equalsIgnoreCase("JAR")) {
                                TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                TOTAL_JAR_VALUE = avail_qty;
                            }

                            String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

                            // Only KG, EA, LTR and JAR fill the FINAL values. Any other measure
                            // leaves both null, so the stock arithmetic below needs one of these
                            // four units.
                            if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
                            }

                            // An offer name of "0" means the row has no offer item, so stock is
                            // not touched for it.
                            if (!avail_item.equalsIgnoreCase("0")) {
                                CommonMethods.prtMsg("avail_item offer::::::::::::" + avail_item);
                                KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
                                String q = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
                                CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::" + q);
                                try {
                                    Cursor c = db.open().getDatabaseObj().rawQuery(q, new String[]{avail_item});
                                    int count = c.getCount();
                                    CommonMethods.prtMsg("count is:::::::::::" + count);
                                    int col_index = c.getColumnIndex("current_qty");
                                    int col_index1 = c.getColumnIndex("stock_tax");
                                    int col_index2 = c.getColumnIndex("stock_price");
                                    int col_index3 = c.getColumnIndex("stock_qty");
                                    int col_index4 = c.getColumnIndex("available_qty");
                                    int second_qty_index = c.getColumnIndex("secondaryqty");
                                    CommonMethods.prtMsg("test1111" + c.getCount());
                                    // The offer fields keep the values of the last row read. If
                                    // several stock rows share the item name, the last one wins.
                                    // If none match, the fields still hold whatever an earlier
                                    // read left in them.
                                    while (c.moveToNext()) {
                                        CommonMethods.prtMsg("colindex::" + col_index);
                                        CommonMethods.prtMsg("1" + col_index1);
                                        CommonMethods.prtMsg("2" + col_index4);
                                        stockqtyoffer = c.getString(col_index);
                                        final_taxoffer = c.getString(col_index1);
                                        stock_priceoffer = c.getString(col_index2);
                                        totalstockoffer = c.getString(col_index3);
                                        soldqtyoffer = c.getString(col_index4);
                                        secondoffer = c.getString(second_qty_index);

                                    }
                                } catch (SQLException j) {
                                    CommonMethods.prtMsg("Json exception is ::::" + j.toString());
                                }

                                // Worked example with 12 KG sold and conversion 3: current_qty 50
                                // becomes 38, secondaryqty 20 becomes 16, and available_qty 5
                                // becomes 17. Here available_qty is the column this code adds the
                                // sold primary quantity to.
                                double current_qty = Double.valueOf(stockqtyoffer) - Double.valueOf(FINAL_KG_LTR_QTY);
                                CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqtyoffer);

                                double second_qty = Double.valueOf(secondoffer) - Double.valueOf(FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + secondoffer);

                                double prev = Double.parseDouble(soldqtyoffer) + Double.parseDouble(FINAL_KG_LTR_QTY);
                                CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqtyoffer + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

                                // Current and secondary stock are clamped at zero, but the sold
                                // total is not. Selling 12 against a current_qty of 8 stores 0 and
                                // still adds 12 to available_qty.
                                if(second_qty<0){
                                    second_qty=0;
                                }
                                if(current_qty<0){
                                    current_qty=0;
                                }
                                // Single quotes in the item name are doubled so the name stays one
                                // SQL string literal.
                                String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
                                // Sold total and remaining stock are written as two separate
                                // updates on the same item. The second update does not depend on
                                // the first.
                                updateStock(qry);


                                String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='" + second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                CommonMethods.prtMsg("qty in sale updateStock" + qry1);
                                updateStock(qry1);
                            } else {
                                CommonMethods.prtMsg("in else offferrrrrrrrrrrrrrrrrrrrr db not update");
                            }
                        }

                        for (int i = 0; i < BillingConstant.namelist.size(); i++) {
                            String avail_qty = BillingConstant.entered_qtyList.get(i).toString();
                            String avail_item = BillingConstant.namelist.get(i).toString();
                            String measure = BillingConstant.conversionlist.get(i).toString();
                            // Only this loop maps an empty measure to KG. The split loop below
                            // passes an empty measure through unchanged.
                            if (measure.equalsIgnoreCase("")) {
                                measure = "KG";
                            }
                            String conversionvalue = arrayconv_value.get(i).toString();
                            CommonMethods.prtMsg("conversionvalue" + conversionvalue);

                            String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;
                            if (measure.equalsIgnoreCase("KG")) {
                                TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    " + avail_qty + "  " + conversionvalue);
                            } else if (measure.equalsIgnoreCase("EA")) {
                                TOTAL_EACH_VALUE = avail_qty;
                                TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
                            } else if (measure.equalsIgnoreCase("LTR")) {
                                TOTAL_LTR_VALUE = avail_qty;
                                TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                            } else if (measure.equalsIgnoreCase("JAR")) {
                                TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                TOTAL_JAR_VALUE = avail_qty;
                            } else
                            {
                                TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    " + avail_qty + "  " + conversionvalue);
                            }


                            String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;
                            if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
                            } else {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);
                            }


                            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
                            String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
                            CommonMethods.prtMsg("cqry3 updateStock" + qry3);
                            try {
                                Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{avail_item});
                                int col_index = c.getColumnIndex("current_qty");
                                int col_index1 = c.getColumnIndex("stock_tax");
                                int col_index2 = c.getColumnIndex("stock_price");
                                int col_index3 = c.getColumnIndex("stock_qty");
                                int col_index4 = c.getColumnIndex("available_qty");
                                int second_qty_index = c.getColumnIndex("secondaryqty");
                                // For main items the arithmetic and both updates run inside the
                                // row loop. An item with no stock row is left untouched, and each
                                // matching row rewrites every row with that name.
                                while (c.moveToNext()) {
                                    stockqty = c.getString(col_index);
                                    final_tax = c.getString(col_index1);
                                    stock_price = c.getString(col_index2);
                                    totalstock = c.getString(col_index3);
                                    soldqty = c.getString(col_index4);
                                    second = c.getString(second_qty_index);


                                    double current_qty = Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY);
                                    CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

                                    double second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);
                                    CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + second);

                                    double prev = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);
                                    CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

                                    if(second_qty<0){
                                        second_qty=0;
                                    }
                                    if(current_qty<0){
                                        current_qty=0;
                                    }

                                    String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
                                    updateStock(qry);
                                    String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='" + second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg("qty in sale updateStock" + qry1);
                                    updateStock(qry1);
                                }
                            } catch (SQLException j) {
                                CommonMethods.prtMsg("Json exception is ::::" + j.toString());
                            }
                        }
                        // The print path clears only the name and quantity lists. The split path
                        // below also clears serial, price, tax and entered-quantity lists.
                        BillingConstant.namelist.clear();
                        BillingConstant.qtylist.clear();
                    } else
                    {
                        CommonMethods.prtMsg("entered split db");

                        if (BillingConstant.checkList)
                        {
                            // This loop is bounded by offerlist but indexes offerName and its
                            // parallel lists, so those must be at least offerlist's length.
                            for (int i = 0; i < BillingConstant.offerlist.size(); i++) {
                                String avail_qty = BillingConstant.entered_qtyList_offer.get(i).toString();
                                String avail_item = BillingConstant.offerName.get(i).toString();
                                String measure = BillingConstant.offconversion.get(i).toString();
                                String conversionvalue = arrayconv_valueoffer.get(i).toString();

                                CommonMethods.prtMsg("conversionvalue upp" + conversionvalue+"qty upper"+avail_qty);
                                String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;
                                if (measure.equalsIgnoreCase("KG")) {
                                    TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                                    TOTAL_KG_VALUE = avail_qty;
                                    CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    " + avail_qty + "  " + conversionvalue);
                                } else if (measure.equalsIgnoreCase("EA")) {
                                    TOTAL_EACH_VALUE = avail_qty;
                                    TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                    CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
                                } else if (measure.equalsIgnoreCase("LTR")) {
                                    TOTAL_LTR_VALUE = avail_qty;
                                    TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                                }
                                else if (measure.equalsIgnoreCase("JAR")) {
                                    TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                    TOTAL_JAR_VALUE = avail_qty;
                                }

                                String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;

                                if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
                                    FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                    FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                    CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
                                    CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

                                } else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
                                    FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                    FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                    CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
                                    CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
                                }

                                // Same "0" rule as in the print path: rows with no offer item skip
                                // the stock update.
                                if (!avail_item.equalsIgnoreCase("0")) {
                                    CommonMethods.prtMsg("avail_item offer::::::::::::" + avail_item);
                                    KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
                                    String q = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
                                    CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::" + q);
                                    try {
                                        Cursor c = db.open().getDatabaseObj().rawQuery(q, new String[]{avail_item});
                                        int count = c.getCount();
                                        CommonMethods.prtMsg("count is:::::::::::" + count);
                                        int col_index = c.getColumnIndex("current_qty");
                                        int col_index1 = c.getColumnIndex("stock_tax");
                                        int col_index2 = c.getColumnIndex("stock_price");
                                        int col_index3 = c.getColumnIndex("stock_qty");
                                        int col_index4 = c.getColumnIndex("available_qty");
                                        int second_qty_index = c.getColumnIndex("secondaryqty");
                                        CommonMethods.prtMsg("short item name qrryyrt::qqq11111" + c.getCount());
                                        while (c.moveToNext()) {
                                            CommonMethods.prtMsg("colindex::" + col_index);
                                            CommonMethods.prtMsg("1" + col_index1);
                                            CommonMethods.prtMsg("2" + col_index4);
                                            stockqtyoffer = c.getString(col_index);
                                            final_taxoffer = c.getString(col_index1);
                                            stock_priceoffer = c.getString(col_index2);
                                            totalstockoffer = c.getString(col_index3);
                                            soldqtyoffer = c.getString(col_index4);
                                            secondoffer = c.getString(second_qty_index);

                                        }
                                    } catch (SQLException j) {
                                        CommonMethods.prtMsg("Json exception is ::::" + j.toString());
                                    }

                                    double current_qty = Double.valueOf(stockqtyoffer) - Double.valueOf(FINAL_KG_LTR_QTY);
                                    CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqtyoffer);

                                    double second_qty = Double.valueOf(secondoffer) - Double.valueOf(FINAL_EACH_JAR_QTY);
                                    CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + secondoffer);

                                    double prev = Double.parseDouble(soldqtyoffer) + Double.parseDouble(FINAL_KG_LTR_QTY);
                                    CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqtyoffer + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

                                    if(second_qty<0){
                                        second_qty=0;
                                    }
                                    if(current_qty<0){
                                        current_qty=0;
                                    }
                                    String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
                                    updateStock(qry);


                                    String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='" + second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg("qty in sale updateStock" + qry1);
                                    updateStock(qry1);
                                }
                            }
                        }

                        // namelist, entered_qtyList, conversionlist and arrayconv_value are
                        // parallel by index.
                        for (int i = 0; i < BillingConstant.namelist.size(); i++) {
                            CommonMethods.prtMsg("Bill" + BillingConstant.namelist.size());
                            String avail_qty = BillingConstant.entered_qtyList.get(i).toString();
                            String avail_item = BillingConstant.namelist.get(i).toString();
                            String measure = BillingConstant.conversionlist.get(i).toString();
                            CommonMethods.prtMsg("arrayconv_value data" + arrayconv_value);
                            CommonMethods.prtMsg("arrayconv_value" + arrayconv_value.get(i).toString());
                            String conversionvalue = arrayconv_value.get(i).toString();
                            CommonMethods.prtMsg("conversionvalue" + conversionvalue+"qty down slipt"+avail_qty);
                            String TOTAL_EACH_VALUE = null, TOTAL_KG_VALUE = null, TOTAL_LTR_VALUE = null, TOTAL_JAR_VALUE = null;
                            if (measure.equalsIgnoreCase("KG")) {
                                TOTAL_EACH_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                                TOTAL_KG_VALUE = avail_qty;
                                CommonMethods.prtMsg("total each value:::::::::::::::::::::::::" + TOTAL_EACH_VALUE + "    " + avail_qty + "  " + conversionvalue);
                            } else if (measure.equalsIgnoreCase("EA")) {
                                TOTAL_EACH_VALUE = avail_qty;
                                TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                CommonMethods.prtMsg("ea kg::" + avail_qty + conversionvalue);
                            } else if (measure.equalsIgnoreCase("LTR")) {
                                TOTAL_LTR_VALUE = avail_qty;
                                TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
                            } else if (measure.equalsIgnoreCase("JAR")) {
                                TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty) * Double.parseDouble(conversionvalue));
                                TOTAL_JAR_VALUE = avail_qty;
                            }

                            String FINAL_EACH_JAR_QTY = null, FINAL_KG_LTR_QTY = null;
                            if (measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")) {
                                FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
                                CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

                            } else if (measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")) {
                                FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
                                FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
                                CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
                                CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
                            }


                            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
                            String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
                            CommonMethods.prtMsg("cqry3 updateStock" + qry3);
                            try {
                                Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{avail_item});
                                int col_index = c.getColumnIndex("current_qty");
                                int col_index1 = c.getColumnIndex("stock_tax");
                                int col_index2 = c.getColumnIndex("stock_price");
                                int col_index3 = c.getColumnIndex("stock_qty");
                                int col_index4 = c.getColumnIndex("available_qty");
                                int second_qty_index = c.getColumnIndex("secondaryqty");
                                CommonMethods.prtMsg("short item name qrtyii:qqq11111" + c.getCount());
                                while (c.moveToNext()) {
                                    stockqty = c.getString(col_index);
                                    final_tax = c.getString(col_index1);
                                    stock_price = c.getString(col_index2);
                                    totalstock = c.getString(col_index3);
                                    soldqty = c.getString(col_index4);
                                    second = c.getString(second_qty_index);


                                    double current_qty = Double.valueOf(stockqty) - Double.valueOf(FINAL_KG_LTR_QTY);
                                    CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss" + current_qty + "stockqty:::::::::::" + stockqty);

                                    double second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);
                                    CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss" + second_qty + "second::::::" + second);

                                    double prev = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);
                                    CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::" + soldqty + "FINAL_KG_LTR_QTY issssssss" + FINAL_KG_LTR_QTY);

                                    if(second_qty<0){
                                        second_qty=0;
                                    }
                                    if(current_qty<0){
                                        current_qty=0;
                                    }

                                    String qry = "UPDATE ECPLStockdetails SET available_qty = '" + prev + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::" + qry);
                                    updateStock(qry);
                                    String qry1 = "UPDATE ECPLStockdetails SET current_qty = '" + current_qty + "',secondaryqty='" + second_qty + "' WHERE available_item  = '" + avail_item.replace("'", "''") + "'";
                                    CommonMethods.prtMsg("qty in sale updateStock" + qry1);
                                    updateStock(qry1);
                                }
                            } catch (SQLException j) {
                                CommonMethods.prtMsg("Json exception is ::::" + j.toString());
                            }
                        }
                        // The lists are cleared after the stock loop, so nothing may read them for
                        // this bill after this point.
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
                // Called on every successful bill, after the stock updates.
                firsttimeRoute(true);
                CommonMethods.prtMsg("first time route is:::true");

                //Write Data to SD CARD

                try {
                    File myFile = new File("/sdcard/ecpl.txt");
                    if(!myFile.exists())
                        myFile.createNewFile();
                    String []s={"/sdcard/ecpl.txt"};
                    // The archive is taken before this bill is appended, so it holds the file as
                    // it was before this run.
                    new Compress(s,"/sdcard/ecplzip.zip").zip();
                    // Opened in append mode so earlier bills stay in the file. Each entry ends
                    // with "\n\r".
                    FileWriter fw = new FileWriter(myFile.getAbsoluteFile(),true);
                    BufferedWriter bw = new BufferedWriter(fw);

                    bw.write(mWriteData); // write a long string of characters to the file
                    bw.append("\n\r");//apend new data

                    bw.close();
                    CommonMethods.prtMsg("data write " + mWriteData);
                }
                catch (Exception e) {
                    // A file or zip error is only shown briefly and does not undo the stock or
                    // credit changes made above.
                    Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show(); //displays the message of the error in a Toast
                }
            }

        }
    }

}
