package com.velvirex.billing;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Bill screen for IGST sales: a confirmation dialog picks the printer and mail option, then
 * insertToPrinter writes one "printer" row for the bill plus one "cancelbill" row per item.
 */
public class IGSTBillScreen extends Add {

    TextView totqty, totprice, totcst, totdis, totvat,
            totoutcurrent, tottax, totout, totpay, form,
            date, mPaymentTextValue, mPrinterConfirmationLabel, mMailInvoiceConfirmatioLabel;
    String total_price, printer_form, printer_vat, printer_other, printer_discount, printer_billno, printer_dealer, amt_paid, out_amount,
            item_sno,
            ed_name, ed_quant, ed_dealer, ed_date, ed_shop,
            sale_type, pricedata;
    LinearLayout mMainPopupLayout;
    String report_billno;
    List<ItemResponseDto> finalscreenitem = new ArrayList<>();
    /**
     * arrayqty, arrayprz, arrayname, arrayconvers and arrayconv_value are parallel lists read by
     * the same index, so they must stay equal in length and order.
     */
    List<String> arrayqty = new ArrayList<>();
    List<String> arrayprz = new ArrayList<>();
    List<String> arrayname = new ArrayList<>();
    List<String> arrayconvers = new ArrayList<>();
    List<String> arrayconv_value = new ArrayList<>();
    double total_qty = 0;
    double mPrintDiscount = 0;
    KeralaBillingdb db;
    String mSelectedPrinter = "Dot Matrix", printer_addr;
    Button mSubmitBtn;
    String billno;
    RadioButton mMailYesRB, mMailNoRB;
    RadioButton mDotmatrixRB, mThermalRB;
    EditText mMailIDEdit;
    String retailer_id, mEmpCode;
    RadioGroup mMailRG, mPrinterRG;
    String s, billll, getsubrouteid;
    SharedPreferences pref;
    String inch;
    /**
     * Holds only the zero-padded running number from setBillNoByOne, not the full bill number.
     */
    String incBillNo = "";

    protected void showPopupWindow() {
        final Dialog dialog = new Dialog(IGSTBillScreen.this);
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
        mSubmitBtn = (Button) dialog.findViewById(R.id.submit_btn);

        // Must run after every findViewById above, because it sets layout params and text sizes on
        // those views.
        popupDisplayMetrix();

        if (BillingConstant.mUpdateShopMail != null) {
            mMailIDEdit.setText(BillingConstant.mUpdateShopMail);
        }

        // Get ECPL type
        String mychoices = pref.getString("ecpl_login_key", null);
        // A Kerala login offers only the dot matrix printer; any other login offers only thermal.
        // The hidden option is never checked, so the printer chosen on submit follows the login
        // type.
        if (mychoices.equalsIgnoreCase(Constant.CONST_KERALA)) {
            mDotmatrixRB.setChecked(true);
            mThermalRB.setVisibility(View.GONE);
        } else {
            mDotmatrixRB.setVisibility(View.GONE);
            mThermalRB.setChecked(true);
        }

        // Mail defaults to "no"; the address field is shown only after "yes" is clicked.
        mMailNoRB.setChecked(true);

        mMailYesRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMailIDEdit.setVisibility(View.VISIBLE);
            }
        });

        mMailNoRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMailIDEdit.setVisibility(View.GONE);
            }
        });

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A bill is made only when both employee ids are set, are not the literal text
                // "null", and are not empty; every other case shows the same failure toast and
                // leaves the dialog open.
                if (Constant.emp_code == null || Constant.Emp_Id == null) {
                    Toast.makeText(IGSTBillScreen.this, "Bill generation failed , Please try again!", Toast.LENGTH_LONG).show();
                } else if (Constant.emp_code.equalsIgnoreCase("null") || Constant.Emp_Id.equalsIgnoreCase("null")) {
                    Toast.makeText(IGSTBillScreen.this, "Bill generation failed , Please try again!", Toast.LENGTH_LONG).show();
                } else if (Constant.emp_code.length() > 0 && Constant.Emp_Id.length() > 0) {
                    if (mMailYesRB.isChecked()) {

                        // With mail chosen, an invalid address keeps the dialog open and nothing
                        // is counted or started.
                        if (Validation.isEmailAddress(mMailIDEdit, true)) {
                            dialog.dismiss();

                            inch = pref.getString("inchsize", "");
                            CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                            CommonMethods s = new CommonMethods(getApplicationContext());
                            // Raises the stored count by one before the bill is started, so every
                            // confirmed submit is counted once.
                            s.insertCountDB(s.queryCountDB() + 1);
                            s.queryCountDB();

                            if (mDotmatrixRB.isChecked()) {
                                mSelectedPrinter = "Dot Matrix";
                            } else {
                                mSelectedPrinter = "Thermal";
                            }
                            preloaderStart();
                        }

                    } else {
                        dialog.dismiss();

                        inch = pref.getString("inchsize", "");
                        CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                        CommonMethods s = new CommonMethods(getApplicationContext());
                        s.insertCountDB(s.queryCountDB() + 1);
                        s.queryCountDB();
                        if (mDotmatrixRB.isChecked()) {
                            mSelectedPrinter = "Dot Matrix";
                        } else {
                            mSelectedPrinter = "Thermal";
                        }

                        preloaderStart();
                    }
                } else {
                    Toast.makeText(IGSTBillScreen.this, "Bill generation failed , Please try again!", Toast.LENGTH_LONG).show();
                }

            }
        });

        dialog.show();

    }

    /**
     * Returns true when at least one report row matches billNo. If the query throws, numRows stays
     * 0 and the method returns false.
     */
    public boolean queryCheckBillDuplicate(String billNo) {
        boolean isBillnumAvailable = true;
        long numRows = 0;
        try {
            numRows = DatabaseUtils.longForQuery(
                    db.open().getDatabaseObj(),
                    "select count(*) from report where BILL_NO like ?", new String[]{billNo});
            CommonMethods.prtMsg("Checking bill exits or not..... ::::::" + numRows);
        } catch (Exception e) {
            CommonMethods.prtMsg("Checking bill exits or not.....  ::::::" + e.toString());
        }
        if (numRows <= 0) {
            isBillnumAvailable = false;
        }
        return isBillnumAvailable;
    }

    /**
     * Returns the next running number from val, zero-padded to five digits, and also sets billll
     * (HTML label) and report_billno. val must be an integer string, or parseInt throws
     * NumberFormatException. Example: val "41", ye "24", mEmpCode "ab1" gives "00042" and
     * report_billno "AB1_" + GST_AVAILABLE + "24" + "00042". %05d sets only a minimum width, so
     * 99999 becomes "100000".
     */
    private String setBillNoByOne(String val, String ye) {
        int mTempBillNum = Integer.parseInt(val);
        mTempBillNum++;
        String mTempbillid;
        // Only a non-empty GST number other than "0" takes the GST_AVAILABLE prefix.
        if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
            mTempbillid = String.format("%05d", mTempBillNum);
            billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + mTempbillid;
            CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mTempbillid);
            report_billno = mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + mTempbillid;
            incBillNo = mTempbillid;
        } else {
            mTempbillid = String.format("%05d", mTempBillNum);
            billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + mTempbillid;
            report_billno = mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + mTempbillid;
            incBillNo = mTempbillid;
        }

        return incBillNo;
    }

    /**
     * Sizes are percentages of the screen in pixels. Example: 720x1280 gives a 576x896 popup,
     * 504-wide labels 76 high, and a 252x102 submit button.
     */
    private void popupDisplayMetrix() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mainLayoutParams.width = (width * 80) / 100;
        mainLayoutParams.height = (height * 70) / 100;
        mMainPopupLayout.setLayoutParams(mainLayoutParams);
        mMainPopupLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.width = (width * 70) / 100;
        labelParams.setMargins(10, 0, 10, 0);
        labelParams.height = (height * 6) / 100;
        mMailInvoiceConfirmatioLabel.setLayoutParams(labelParams);
        // Both labels share one params object, so a change to labelParams resizes both.
        mPrinterConfirmationLabel.setLayoutParams(labelParams);

        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editParams.width = (width * 70) / 100;
        editParams.setMargins(10, 0, 10, 0);
        editParams.height = (height * 10) / 100;
        mMailIDEdit.setLayoutParams(editParams);

        LinearLayout.LayoutParams mailRBParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mailRBParams.width = (width * 30) / 100;
        mailRBParams.setMargins(10, 0, 10, 0);
        mailRBParams.height = (height * 10) / 100;
        mMailNoRB.setLayoutParams(mailRBParams);
        mMailYesRB.setLayoutParams(mailRBParams);

        LinearLayout.LayoutParams printerRBParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        printerRBParams.width = (width * 60) / 100;
        printerRBParams.setMargins(10, 0, 10, 0);
        printerRBParams.height = (height * 10) / 100;
        mDotmatrixRB.setLayoutParams(printerRBParams);
        mThermalRB.setLayoutParams(printerRBParams);

        LinearLayout.LayoutParams submitBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        submitBtnParams.width = (width * 35) / 100;
        submitBtnParams.setMargins(10, 0, 10, 0);
        submitBtnParams.height = (height * 8) / 100;
        mSubmitBtn.setLayoutParams(submitBtnParams);
        mSubmitBtn.setGravity(Gravity.CENTER);


        // Text size steps down with screen width in pixels: 16 from 600 up, 15, 14, then 13 at 260
        // or less.
        if (width >= 600) {
            mMailInvoiceConfirmatioLabel.setTextSize(16);
            mPrinterConfirmationLabel.setTextSize(16);
            mSubmitBtn.setTextSize(16);
            mMailNoRB.setTextSize(16);
            mMailYesRB.setTextSize(16);
            mDotmatrixRB.setTextSize(16);
            mThermalRB.setTextSize(16);
            mMailIDEdit.setTextSize(16);
        } else if (width > 501 && width < 600) {
            mMailInvoiceConfirmatioLabel.setTextSize(15);
            mPrinterConfirmationLabel.setTextSize(15);
            mSubmitBtn.setTextSize(15);
            mMailNoRB.setTextSize(15);
            mMailYesRB.setTextSize(15);
            mDotmatrixRB.setTextSize(15);
            mThermalRB.setTextSize(15);
            mMailIDEdit.setTextSize(15);
        } else if (width > 260 && width < 500) {
            mMailInvoiceConfirmatioLabel.setTextSize(14);
            mPrinterConfirmationLabel.setTextSize(14);
            mSubmitBtn.setTextSize(14);
            mMailNoRB.setTextSize(14);
            mMailYesRB.setTextSize(14);
            mDotmatrixRB.setTextSize(14);
            mThermalRB.setTextSize(14);
            mMailIDEdit.setTextSize(14);
        } else if (width <= 260) {
            mMailInvoiceConfirmatioLabel.setTextSize(13);
            mPrinterConfirmationLabel.setTextSize(13);
            mSubmitBtn.setTextSize(13);
            mMailNoRB.setTextSize(13);
            mMailYesRB.setTextSize(13);
            mDotmatrixRB.setTextSize(13);
            mThermalRB.setTextSize(13);
            mMailIDEdit.setTextSize(13);
        }

    }

    /**
     * Keeps the subrouteid of the last matching row in getsubrouteid. When nothing matches, the
     * previous value stays.
     */
    private void getSubroute(String dealer) {
        CommonMethods.prtMsg("getsubrouteid");
        CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::" + BillingConstant.distributor);

        String qry3 = "SELECT * FROM subroute WHERE subroute = ?";

        CommonMethods.prtMsg("qry::::" + qry3);
        String subrouteid = "subrouteid";
        try {
            Cursor c = null;
            c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{String.valueOf(dealer)});
            int col_index = c.getColumnIndex(subrouteid);

            int count = c.getCount();
            CommonMethods.prtMsg("The database count is ::::subrouteid::::" + count);

            if (c.getCount() > 0) {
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

        // The loop body runs exactly once.
        for (int i = 0; i < 1; i++) {
            Gson gson = new Gson();

            // All bill items go into a single column as one JSON array.
            String insert_item = gson.toJson(finalscreenitem);
            billno = report_billno;
            CommonMethods.prtMsg("setConversion is::value:::::::::1 " + insert_item);
            CommonMethods.prtMsg("Quantity:::::::::::" + ed_quant);

            // The totals are read from the screen's text views as shown, so the stored row matches
            // the printed figures.
            total_price = totprice.getText().toString();
            printer_form = form.getText().toString();
            printer_vat = totvat.getText().toString();
            printer_other = totcst.getText().toString();

            printer_discount = totdis.getText().toString();
            // Despite its name, printer_billno holds the tottax text and is stored as NET_AMT.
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
            // Column names do not match their contents here: RETAILER_ID gets the outstanding
            // total text and QUANTITY gets the sales officer name. Anything reading these columns
            // expects that.
            cv.put("RETAILER_ID", cur_credit);
            cv.put("QUANTITY", BillingConstant.mSaleOfficerName);
            cv.put("ITEM_NAME", insert_item);
            // Uses the double field total_qty; the String local of the same name is declared only
            // further down.
            cv.put("TOTAL_QTY", total_qty);
            cv.put("TOTAL_PRICE", total_price);
            cv.put("FORM", printer_form);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("AMT_PAID", amt_paid);
            CommonMethods.prtMsg("date is in printer:::::::::::::::::::::" + date.getText().toString().trim());
            cv.put("SALE_TYPE", mPaymentTextValue.getText().toString().trim());
            // DATE stores epoch milliseconds as text, not the date shown on screen.
            cv.put("DATE", String.valueOf(System.currentTimeMillis()));
            // The bill row is its own parent, so PARENT_BILLNO equals BILL_NO here.
            cv.put("BILL_NO", billno.toUpperCase());
            cv.put("PARENT_BILLNO", billno.toUpperCase());
            cv.put("CREDIT", out_amount);
            cv.put("AREA_NAME", BillingConstant.area);
            cv.put("ROUTE_NAME", BillingConstant.distributor);

            String total_qty = totqty.getText().toString().trim();

            CommonMethods.prtMsg("total qty:: in cv insert::" + total_qty + "  " + totqty.getText().toString().trim());
            cv.put("VATTAX", printer_vat);
            cv.put("OTHER_TAX", printer_other);

            // Any discount mark other than "%" is stored as "Rs".
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                cv.put("DISCOUNT_STATUS", "%");
            } else {
                cv.put("DISCOUNT_STATUS", "Rs");
            }

            cv.put("DISCOUNT", String.valueOf(mPrintDiscount));
            cv.put("NET_AMT", printer_billno);
            cv.put("SHOP_ADDR", printer_dealer);
            cv.put("PHONENO", BillingConstant.r_phno);
            cv.put("maild_id", BillingConstant.mUpdateShopMail);
            CommonMethods.prtMsg("printer_form     >>>>>" + printer_form);

            // A null, empty, "0" or "null" GST number is stored as "0".
            if (BillingConstant.GST_NUMBER == null || BillingConstant.GST_NUMBER.isEmpty() ||
                    BillingConstant.GST_NUMBER.equalsIgnoreCase("0") ||
                    BillingConstant.GST_NUMBER.equalsIgnoreCase("null")) {
                cv.put("tinno", "0");
            } else {
                cv.put("tinno", BillingConstant.GST_NUMBER);
            }
            cv.put("ADDITIONAL_DISCOUNT", "0");
            // Tags the row so a reprint uses the IGST layout.
            cv.put("reprintType", "igst");

            insertPrinterDB(cv);
            CommonMethods.prtMsg("inserted printed for table printer cv:" + cv);


            // Writes one cancelbill row per item name. Each other list must have at least as many
            // entries, or get(j) throws IndexOutOfBoundsException.
            for (int j = 0; j < arrayname.size(); j++) {

                ed_name = String.valueOf(arrayname.get(j));
                ed_quant = String.valueOf(arrayqty.get(j));
                pricedata = String.valueOf(arrayprz.get(j));
                String conversion_value = String.valueOf(arrayconvers.get(j));
                String conversion_facter = String.valueOf(arrayconv_value.get(j));

                ContentValues cv1 = new ContentValues();
                cv1.put("cancelbill", billno);
                cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
                cv1.put("cancelitem", ed_name);
                cv1.put("cancelpqty", ed_quant);
                cv1.put("cancelmeasure", conversion_value);
                cv1.put("cancelconver", conversion_facter);
                cv1.put("date", ed_date);
                cv1.put("cancelcredit", cur_credit);
                cv1.put("cancelretailerid", BillingConstant.re_id);
                // "0" marks a row that refers to no earlier bill.
                cv1.put("refbillno", "0");

                insertCancelBillDB(cv1);
            }


        }

    }

    /**
     * Replaces the db field with a new helper on every call. SQLiteDatabase.insert returns the new
     * row id, or -1 when the row is not written, and the logged value is that id rather than a row
     * count.
     */
    private void insertPrinterDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj().insert("printer", null, cv);

            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + a);

        } catch (SQLException e) {

            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }

    }

    /**
     * Same pattern as insertPrinterDB, writing to the cancelbill table; -1 in the log means the
     * row was not written.
     */
    private void insertCancelBillDB(ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj().insert("cancelbill", null, cv);

            CommonMethods.prtMsg("No of inserted insertCancelBillDB :::::::::" + a);

        } catch (SQLException e) {

            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }

    }


}
