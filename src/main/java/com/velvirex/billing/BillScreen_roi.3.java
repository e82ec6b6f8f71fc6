package com.velvirex.billing;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.Validation;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Bill confirmation screen: asks whether to mail the invoice and which printer to use, builds the
 * bill number, and writes the bill to the printer table with one cancelbill row per item.
 */
public class BillScreen_roi extends Add {

    SharedPreferences pref;
    String printer_dealer, retailer_id, item_sno, pricedata;
    TextView form, tottax, totcst, totvat, totdis, totqty, totprice,
            totpay, totout, totoutcurrent, date;
    String ed_name, ed_quant, ed_dealer, ed_date, ed_shop;
    String getsubrouteid;
    String mEmpCode;
    String printer_form, printer_vat, printer_other, printer_discount,
            printer_billno, total_price;
    KeralaBillingdb db;
    String amt_paid, out_amount;
    String billno;

    String printer_addr;
    String s;

    String sale_type;
    String report_billno;
    RadioButton mA4PrinterRB, mDotmatrixRB, mMailNoRB, mMailYesRB, mThermalRB;
    EditText mMailIDEdit;
    TextView mMailInvoiceConfirmatioLabel, mPrinterConfirmationLabel, mPaymentTextValue;
    RadioGroup mMailRG, mPrinterRG;
    LinearLayout mMainPopupLayout;
    Button mSubmitBtn;
    List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
    List<String> arrayqty = new ArrayList<String>();
    List<String> arrayprz = new ArrayList<String>();
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayconvers = new ArrayList<String>();
    List<String> arrayconv_value = new ArrayList<String>();
    String billll;
    double total_qty = 0.0;
    double mPrintDiscount = 0.0;
    String mSelectedPrinter = "Dot Matrix";

    String incBillNo = "";
    String inch;

    boolean isA4PrinterSelected = false;

    @SuppressWarnings("deprecation")
    protected void showPopupWindow() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mail_confirmation_bill);
        dialog.setCancelable(true);

        mMainPopupLayout = (LinearLayout) dialog.findViewById(R.id.main_cofirmation_layout);
        mMailInvoiceConfirmatioLabel = (TextView) dialog.findViewById(R.id.mail_text);
        mPrinterConfirmationLabel = (TextView) dialog.findViewById(R.id.printer_text);
        mMailIDEdit = (EditText) dialog.findViewById(R.id.mailId_edit);
        mMailRG = (RadioGroup) dialog.findViewById(R.id.rb_mailinvoice);
        mMailYesRB = (RadioButton) dialog.findViewById(R.id.rb_radio_yes);
        mMailNoRB = (RadioButton) dialog.findViewById(R.id.rb_radio_no);
        mPrinterRG = (RadioGroup) dialog.findViewById(R.id.rb_printer);
        mDotmatrixRB = (RadioButton) dialog.findViewById(R.id.rb_dotmatrix);
        mThermalRB = (RadioButton) dialog.findViewById(R.id.rb_thermal);
        mA4PrinterRB = (RadioButton) dialog.findViewById(R.id.rb_a4print);
        mSubmitBtn = (Button) dialog.findViewById(R.id.submit_btn);

        /** Call the to set the dimentions to XML elements*/
        popupDisplayMetrix();

        if (BillingConstant.mUpdateShopMail != null) {
            mMailIDEdit.setText(BillingConstant.mUpdateShopMail);
        }
        // The printer defaults depend on the login state. Kerala keeps dot matrix and hides
        // thermal; every other state hides dot matrix and defaults to thermal. The A4 option stays
        // visible in both.
        String state = pref.getString("ecpl_login_key", null);
        if (state.equalsIgnoreCase(Constant.CONST_KERALA)) {
            mDotmatrixRB.setChecked(true);
            mThermalRB.setVisibility(View.GONE);
        } else {
            mDotmatrixRB.setVisibility(View.GONE);
            mThermalRB.setChecked(true);
        }
        // setChecked does not fire the click listeners below, so this does not change the mail
        // field's visibility.
        mMailNoRB.setChecked(true);
        /** Click on YES for Invoice email**/
        mMailYesRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                mMailIDEdit.setVisibility(View.VISIBLE);
            }
        });

        /** Click on No for Invoice email **/

        mMailNoRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                mMailIDEdit.setVisibility(View.GONE);
            }
        });


        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The employee identity must be non-null, not the literal text "null", and
                // non-empty; otherwise no bill is produced and the dialog stays open.
                if (Constant.emp_code == null || Constant.Emp_Id == null) {
                    Toast.makeText(BillScreen_roi.this, "Bill generation failed , Please try again!", Toast.LENGTH_LONG).show();

                } else if (Constant.emp_code.equalsIgnoreCase("null") || Constant.Emp_Id.equalsIgnoreCase("null")) {

                    Toast.makeText(BillScreen_roi.this, "Bill generation failed , Please try again!", Toast.LENGTH_LONG).show();

                } else {
                    if (Constant.emp_code.length() > 0 && Constant.Emp_Id.length() > 0) {

                        if (mMailYesRB.isChecked()) {
                            // With mail selected, an invalid address keeps the dialog open and
                            // skips everything below.
                            if (Validation.isEmailAddress(mMailIDEdit, true)) {
                                dialog.dismiss();
                                inch = pref.getString("inchsize", "");
                                CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                                CommonMethods cmn = new CommonMethods(getApplicationContext());
                                // The stored counter is read, incremented by one and written back
                                // before printing starts, so each successful submit advances it
                                // once.
                                int count = cmn.queryCountDB();
                                count = count + 1;
                                cmn.insertCountDB(count);
                                count = 0;
                                count = cmn.queryCountDB();
                                if (mDotmatrixRB.isChecked()) {
                                    mSelectedPrinter = "Dot Matrix";

                                } else if (mA4PrinterRB.isChecked()) {
                                    // A4 only sets the flag and leaves mSelectedPrinter at its
                                    // previous value, "Dot Matrix" by default. The flag is only
                                    // ever set to true in this class.
                                    isA4PrinterSelected = true;
                                } else {

                                    mSelectedPrinter = "Thermal";
                                }
                                preloaderStart();
                            }

                        } else {
                            dialog.dismiss();
                            inch = pref.getString("inchsize", "");
                            CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                            CommonMethods cmn = new CommonMethods(getApplicationContext());
                            int count = cmn.queryCountDB();
                            count = count + 1;
                            cmn.insertCountDB(count);
                            count = 0;
                            count = cmn.queryCountDB();
                            if (mDotmatrixRB.isChecked()) {
                                mSelectedPrinter = "Dot Matrix";
                            } else if (mA4PrinterRB.isChecked()) {
                                isA4PrinterSelected = true;
                            } else {
                                mSelectedPrinter = "Thermal";
                            }
                            preloaderStart();
                            // The SMS is sent only on the no-mail path.
                            smsSender();
                        }


                    } else {
                        Toast.makeText(BillScreen_roi.this, "Bill generation failed , Please try again!", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        dialog.show();
    }

    public boolean queryCheckBillDuplicate(String billNo) {
        long childCount = 0;
        SQLiteDatabase sqlite = null;
        // LIKE treats "_" and "%" in billNo as wildcards and ignores ASCII case, so any "_" in the
        // bill number matches any single character.
        String query = "select count(*) from report where BILL_NO like ?";
        try {
            sqlite = db.open().getDatabaseObj();
            childCount = DatabaseUtils.longForQuery(sqlite, query, new String[]{billNo});
            CommonMethods.prtMsg("Checking bill exits or not..... ::::::" + childCount);
        } catch (Exception e) {
            // On any failure the count stays 0, so the bill is reported as not existing.
            CommonMethods.prtMsg("Checking bill exits or not.....  ::::::" + e.toString());
        }
        if (childCount > 0) {
            return true;
        }
        return false;
    }

    /*Increment the given bill number and build the bill number strings with the given prefix part*/

    private String setBillNoByOne(String val, String ye) {


        String mTempbillid = "";
        // Only the running counter is incremented, e.g. val "41" gives 42 and then "00042". A
        // non-numeric val throws NumberFormatException before any field is touched.
        int mTempBillNum = Integer.parseInt(val);
        mTempBillNum++;
//		 to check GST Available or not
        if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {

            // %05d pads to at least five digits; 100000 and above print in full, so the number
            // gets longer instead of wrapping.
            mTempbillid = String.format("%05d", mTempBillNum);
            billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + mTempbillid;
            CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mTempbillid);
            // Example: emp code "ab1", prefix year part "24" and counter 42 give "AB1_" +
            // GST_AVAILABLE + "2400042". Only the emp code is upper-cased here.
            report_billno = mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + mTempbillid;
            incBillNo = mTempbillid;

        } else {

            mTempbillid = String.format("%05d", mTempBillNum);
            billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + mTempbillid;

            report_billno = mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + mTempbillid;
            incBillNo = mTempbillid;
        }
        // Returns only the padded counter; the full number is left in report_billno and the HTML
        // label in billll.
        return incBillNo;
    }

    /* Method to set the dimentions to XML elements*/
    @SuppressWarnings("deprecation")
    private void popupDisplayMetrix() {
        // get screen dimensions


        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // set dimentions to the parent layout
        LayoutParams lp = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // Multiplying before dividing keeps integer precision, e.g. a 720x1280 screen gives a
        // 576x896 popup.
        lp.width = width * 80 / 100;
        lp.height = height * 70 / 100;
        mMainPopupLayout.setLayoutParams(lp);
        mMainPopupLayout.setGravity(Gravity.CENTER);
        // set dimentions to text view-1
        lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.width = width * 70 / 100;
        // The same LayoutParams object is shared by both labels, so both get identical size and
        // margins.
        lp.setMargins(10, 0, 10, 0);
        lp.height = height * 6 / 100;
        mMailInvoiceConfirmatioLabel.setLayoutParams(lp);
        mPrinterConfirmationLabel.setLayoutParams(lp);
        // set dimentions to edit teaxt view
        lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.width = width * 70 / 100;
        lp.setMargins(10, 0, 10, 0);
        lp.height = height * 10 / 100;
        mMailIDEdit.setLayoutParams(lp);

        // set dimentions to Radio button of yes & NO
        lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.width = width * 30 / 100;
        lp.setMargins(10, 0, 10, 0);
        lp.height = height * 10 / 100;
        mMailNoRB.setLayoutParams(lp);
        mMailYesRB.setLayoutParams(lp);

        // set dimentions to Radio button of DOT-matrix and Thermal printer
        lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.width = width * 60 / 100;
        lp.setMargins(10, 0, 10, 0);
        lp.height = height * 10 / 100;
        mDotmatrixRB.setLayoutParams(lp);
        mThermalRB.setLayoutParams(lp);
        mA4PrinterRB.setLayoutParams(lp);

        lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.width = width * 35 / 100;
        lp.setMargins(10, 0, 10, 0);
        lp.height = height * 8 / 100;
        mSubmitBtn.setLayoutParams(lp);
        mSubmitBtn.setGravity(Gravity.CENTER);

        /**Based on screen widht assign the text size*/
        if (width >= 600) {
            mMailInvoiceConfirmatioLabel.setTextSize(16);
            mPrinterConfirmationLabel.setTextSize(16);
            mSubmitBtn.setTextSize(16);
            mMailNoRB.setTextSize(16);
            mMailYesRB.setTextSize(16);
            mDotmatrixRB.setTextSize(16);
            mThermalRB.setTextSize(16);
            mA4PrinterRB.setTextSize(16);
            mMailIDEdit.setTextSize(16);

        } else if (width > 501 && width < 600) {
            mMailInvoiceConfirmatioLabel.setTextSize(15);
            mPrinterConfirmationLabel.setTextSize(15);
            mSubmitBtn.setTextSize(15);
            mMailNoRB.setTextSize(15);
            mMailYesRB.setTextSize(15);
            mDotmatrixRB.setTextSize(15);
            mThermalRB.setTextSize(15);
            mA4PrinterRB.setTextSize(15);
            mMailIDEdit.setTextSize(15);

        } else if (width > 260 && width < 500) {
            mMailInvoiceConfirmatioLabel.setTextSize(14);
            mPrinterConfirmationLabel.setTextSize(14);
            mSubmitBtn.setTextSize(14);
            mMailNoRB.setTextSize(14);
            mMailYesRB.setTextSize(14);
            mDotmatrixRB.setTextSize(14);
            mThermalRB.setTextSize(14);
            mA4PrinterRB.setTextSize(14);
            mMailIDEdit.setTextSize(14);

        } else if (width <= 260) {
            mMailInvoiceConfirmatioLabel.setTextSize(13);
            mPrinterConfirmationLabel.setTextSize(13);
            mSubmitBtn.setTextSize(13);
            mMailNoRB.setTextSize(13);
            mMailYesRB.setTextSize(13);
            mDotmatrixRB.setTextSize(13);
            mThermalRB.setTextSize(13);
            mA4PrinterRB.setTextSize(13);
            mMailIDEdit.setTextSize(13);

        }

    }

    // Query the db to get the subroute id of the given subroute
    private void getSubroute(String dealer) {
        CommonMethods.prtMsg("getsubrouteid");
        Cursor c = null;
        CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::" + BillingConstant.distributor);
        String qry3 = "SELECT * FROM subroute WHERE subroute = ?";
        CommonMethods.prtMsg("qry::::" + qry3);
        try {
            // The parameter is bound as a selection argument rather than concatenated into the
            // SQL.
            c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{String.valueOf(dealer)});
            int col_index = c.getColumnIndex("subrouteid");
            int count = c.getCount();
            CommonMethods.prtMsg("The database count is ::::subrouteid::::" + count);
            if (c.getCount() > 0) {
                // If several rows match, the last one wins. If none match, getsubrouteid keeps its
                // earlier value.
                while (c.moveToNext()) {

                    getsubrouteid = c.getString(col_index);
                    CommonMethods.prtMsg("The getsubrouteid count is ::::subrouteid::::" + getsubrouteid);
                }
            }

        } catch (SQLException e) {
            CommonMethods.prtMsg("Json exception is ::::" + e.toString());
        }

    }

    public void getLocationData() {

        setLatLongData();
    }

    protected void insertToPrinter() {

        // This runs exactly once; it only scopes the locals below.
        for (int i = 0; i < 1; i++) {
            Gson gson = new Gson();
            // All items are stored as one JSON array in ITEM_NAME, not as separate rows.
            String insert_item = gson.toJson(finalscreenitem);
            billno = report_billno;
            CommonMethods.prtMsg("setConversion is::value:::::::::" + "1" + " " + insert_item);
            CommonMethods.prtMsg("Quantity:::::::::::" + ed_quant);

            total_price = totprice.getText().toString();
            printer_form = form.getText().toString();
            printer_vat = totvat.getText().toString();
            printer_other = totcst.getText().toString();
            printer_discount = totdis.getText().toString();
            printer_billno = tottax.getText().toString();
            printer_dealer = printer_addr;
            ed_shop = BillingConstant.r_shop;
            retailer_id = String.valueOf(BillingConstant.re_id);
            sale_type = mPaymentTextValue.getText().toString().trim();
            out_amount = totoutcurrent.getText().toString();
            String cur_credit = totout.getText().toString();

            Log.d("", "cur_credit" + cur_credit);
            Log.d("", "out_amount" + out_amount);
            amt_paid = totpay.getText().toString().trim();
            CommonMethods.prtMsg("sno is:::::::" + item_sno);

            CommonMethods.prtMsg("qty edit text value is::::::::::" + ed_quant);
            CommonMethods.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
            CommonMethods.prtMsg("name of item::::::::" + ed_name);
            CommonMethods.prtMsg("price of the item:::::::" + pricedata);
            CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
            CommonMethods.prtMsg("date:::::::" + ed_date);
            CommonMethods.prtMsg("shop:::::::::" + ed_shop);
            CommonMethods.prtMsg("saleTypyyyyeee:::::::::" + sale_type);
            CommonMethods.prtMsg("out amt:::::::::" + out_amount);
            CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
            CommonMethods.prtMsg("totPrice:::::::" + total_price);
            CommonMethods.prtMsg("totPrice:::::::" + printer_vat);

            CommonMethods.prtMsg("printer_vat:::::::" + printer_other);
            CommonMethods.prtMsg("printer_discount:::::::" + printer_discount);
            CommonMethods.prtMsg("printer_billno:::::::" + printer_billno);
            CommonMethods.prtMsg("printer_dealer:::::::" + printer_dealer);

            CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);
            ContentValues cv = new ContentValues();

            // Column contents follow this mapping, not the column names. RETAILER_ID holds the
            // totout text, QUANTITY the sales officer name and NET_AMT the tottax text. Readers of
            // the printer table must use the same mapping.
            cv.put("RETAILER_ID", cur_credit);
            cv.put("QUANTITY", BillingConstant.mSaleOfficerName);
            cv.put("ITEM_NAME", insert_item);
            // This is the double field, because the local String total_qty is declared only
            // further down.
            cv.put("TOTAL_QTY", total_qty);

            cv.put("TOTAL_PRICE", total_price);
            cv.put("FORM", printer_form);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("AMT_PAID", amt_paid);
            CommonMethods.prtMsg("date is in printer:::::::::::::::::::::" + date.getText().toString().trim());

            cv.put("SALE_TYPE", mPaymentTextValue.getText().toString().trim());
            // DATE holds epoch milliseconds as text, not the date shown on screen.
            cv.put("DATE", String.valueOf(System.currentTimeMillis()));
            // BILL_NO and PARENT_BILLNO are the same upper-cased value. The cancelbill rows below
            // use billno unchanged.
            cv.put("BILL_NO", billno.toUpperCase());
            cv.put("PARENT_BILLNO", billno.toUpperCase());

            cv.put("CREDIT", out_amount);
            cv.put("AREA_NAME", BillingConstant.area);
            cv.put("ROUTE_NAME", BillingConstant.distributor);
            String total_qty = totqty.getText().toString().trim();
            CommonMethods.prtMsg("total qty:: in cv insert::" + total_qty + "  " + (totqty.getText().toString().trim()));

            cv.put("VATTAX", printer_vat);
            cv.put("OTHER_TAX", printer_other);
            // Any discount text other than "%" (case-insensitive) is recorded as rupees.
            if (BillingConstant.distext.equalsIgnoreCase("%")) {

                cv.put("DISCOUNT_STATUS", "%");
            } else {
                cv.put("DISCOUNT_STATUS", "Rs");
            }
            // The stored discount comes from mPrintDiscount, not from the totdis text read above.
            cv.put("DISCOUNT", String.valueOf(mPrintDiscount));

            cv.put("NET_AMT", printer_billno);
            cv.put("SHOP_ADDR", printer_dealer);
            cv.put("PHONENO", BillingConstant.r_phno);
            cv.put("maild_id", BillingConstant.mUpdateShopMail);
            CommonMethods.prtMsg("printer_form     >>>>>" + printer_form);
            // Null, empty, "0" and "null" all collapse to the tinno "0".
            if (BillingConstant.GST_NUMBER == null || BillingConstant.GST_NUMBER.isEmpty() || BillingConstant.GST_NUMBER.equalsIgnoreCase("0") || BillingConstant.GST_NUMBER.equalsIgnoreCase("null")) {
                cv.put("tinno", "0");
            } else {
                cv.put("tinno", BillingConstant.GST_NUMBER);
            }
            cv.put("ADDITIONAL_DISCOUNT", "0");
            insertPrinterDB(cv);
            CommonMethods.prtMsg("inserted printed for table printer cv:" + cv);

            // The five item lists are parallel and indexed by arrayname. Each of the others must
            // be at least as long or this throws IndexOutOfBoundsException.
            for (int j = 0; j < arrayname.size(); j++) {
                ed_name = String.valueOf(arrayname.get(j));
                ed_quant = String.valueOf(arrayqty.get(j));
                pricedata = String.valueOf(arrayprz.get(j));
                String conversion_value = String.valueOf(arrayconvers.get(j));
                String conversion_facter = String.valueOf(arrayconv_value.get(j));
/*
					for cancelbill table  insert values*/

                ContentValues cv1 = new ContentValues();
                cv1.put("cancelbill", billno);
                cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
                cv1.put("cancelitem", ed_name);
                cv1.put("cancelpqty", ed_quant);
                cv1.put("cancelmeasure", conversion_value);
                cv1.put("cancelconver", conversion_facter);
                // ed_date is whatever the field holds at this point; it is not read from the
                // screen here.
                cv1.put("date", ed_date);
                cv1.put("cancelcredit", cur_credit);
                cv1.put("cancelretailerid", BillingConstant.re_id);
                cv1.put("refbillno", "0");
                insertCancelBillDB(cv1);
            }
        }
    }

    // Insert to printer table

    private void insertPrinterDB(ContentValues cv) {
        // Each insert replaces the db field with a fresh KeralaBillingdb.
        db = new KeralaBillingdb(getApplicationContext());
        try {
            SQLiteDatabase sqlite = db.open().getDatabaseObj();
            // insert reports failure by returning -1 instead of throwing, so a failed row shows up
            // only as -1 in the logged count.
            int insertedRow = (int) sqlite.insert("printer", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + insertedRow);
        } catch (SQLException e) {

            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }

    private void insertCancelBillDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());
        try {
            SQLiteDatabase sqlite = db.open().getDatabaseObj();
            int insertedRow = (int) sqlite.insert("cancelbill", null, cv);
            CommonMethods.prtMsg("No of inserted insertCancelBillDB :::::::::" + insertedRow);
        } catch (SQLException e) {

            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }
}
