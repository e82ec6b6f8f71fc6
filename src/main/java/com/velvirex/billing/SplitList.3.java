package com.velvirex.billing;
import android.annotation.SuppressLint;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.text.NumberFormat;

/**
 * This is the activity which deals with splitting of the bill.
 */

@SuppressLint({"NewApi", "InflateParams", "DefaultLocale"})
@SuppressWarnings("SameParameterValue")
public class SplitList extends Add {
    // Set to 0 when a line is added and lowered by one when a line is removed.
    static int listClickCount = 0;
    Double dis;
    // Shared by all the static methods below. They must be bound to views before any changeText
    // call, or the first getText throws.
    static TextView totalcst, cst_prnct, disc_edit1_cst, totaltax, discount_edit1;
    static TextView totalvat, vat_prnt, disc_edit1_vat;
    static TextView totalprice;
    static EditText amnt_dis;
    static String vattax_value, price_value, othertax_value, cst_amt;
    static String other_tax = "0";
    static double deleted_taxprice = 0, split1_csttaxprice = 0;
    double getvat, vat, getother, other;

    @SuppressWarnings({"unused", "ConstantConditions"})
    private void gettotalcredit() {
        Cursor c = null;
        String credit, o_amt;
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        credit = "SELECT * FROM EcplBillingDealer WHERE retailer_name  = ?";
        CommonMethods.prtMsg("crdeit query:::::::" + credit);
        CommonMethods.prtMsg("BillingConstant.setShopName::::" + BillingConstant.setShopName);

        try {
            c = db.open().getDatabaseObj().rawQuery(credit,
                    new String[]{String.valueOf(BillingConstant.setShopName)});
            // Looked up once, outside the loop. Every row reads the same column.
            int o_amt1 = c.getColumnIndex("outstandingamt");
            if (c.getCount() > 0) {
                // With several matching rows, the last one read sets the outstanding amount.
                while (c.moveToNext()) {
                    o_amt = c.getString(o_amt1);
                    BillingConstant.outamt = o_amt;
                    CommonMethods.prtMsg("The BillingConstant.outamt::::::::" + BillingConstant.outamt);
                }
            }
        } catch (Exception e) {
            // the outstanding amount keeps its previous value
        } finally {
            // The cursor and the database are closed on every path, including after an exception.
            if (c != null) {
                c.close();
            }
            db.close();
        }

    }

    // Recomputes the item total and the grand total after the price list changes, then applies the
    // discount to the grand total.
    public static void changeText(String val) {
        CommonMethods.prtMsg("calling changeText");
        String dis;
        double netchg, updated_price, getTotal_price, get;
        price_value = val;
        listClickCount = 0;
        getTotal_price = Double.parseDouble(totalprice.getText().toString().trim());
        updated_price = 0.0;
        for (int i = 0; i < BillingConstant.pricelist.size(); i++) {

            // Each entry goes through String.valueOf, so a null entry becomes the text "null" and
            // parseDouble throws.
            updated_price = updated_price + Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(i)));
        }

        CommonMethods.prtMsg("the price after deletion is" + updated_price
                + " and the percentage is" + BillingConstant.setPercentage);

        CommonMethods.prtMsg("the updated price is" + updated_price);
        // Grand total is other tax + item prices + VAT, read from the fields as they stand before
        // this call.
        getTotal_price = Double.parseDouble(totalcst.getText().toString().trim()) + updated_price
                + Double.parseDouble(totalvat.getText().toString().trim());

        totalprice.setText(String.valueOf(String.format("%.2f", updated_price)));

        // Only the exact text "0.0" skips the discount. "0" goes through the discount branch and
        // gives the same total, and text that is not a number makes parseDouble throw before
        // totaltax is written.
        if (amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0")) {

            totaltax.setText(String.valueOf(String.format("%.2f", getTotal_price)));

        } else {
            dis = amnt_dis.getText().toString().trim();
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                get = Double.parseDouble(amnt_dis.getText().toString());
                // Percent discount on the grand total. For example, a total of 1000 with "10" in
                // amnt_dis gives 1000 - 100 = 900.00.
                Double get_percent = getTotal_price * get;
                Double calc1 = get_percent / 100;
                double tot = getTotal_price - calc1;
                String tots = Double.toString(tot);
                totaltax.setText(String.format("%.2f", Double.parseDouble(tots)));

            } else {

                // Flat discount in rupees. For example, 1000 - "50" gives 950.00.
                netchg = getTotal_price - Double.parseDouble(dis);
                totaltax.setText(String.valueOf(String.format("%.2f", netchg)));
            }

        }
    }

    // Adds the other tax of one line to totalcst and updates the shown ratio of tax to price.
    public static void changeText1(String val, String price) {
        double getcst, getcstTaxValue = 0.0, getcstTaxprice = 0.0, getprice = 0;
        NumberFormat.getNumberInstance();
        othertax_value = val;
        price_value = price;
        listClickCount = 0;
        CommonMethods.prtMsg("val of other::::::;" + val);
        CommonMethods.prtMsg("changeText1::::::;" + BillingConstant.other_taxlist.size());
        CommonMethods.prtMsg("changeText1pricelist::::::;" + BillingConstant.pricelist.size());
        for (int i = 0; i < BillingConstant.other_taxlist.size(); i++) {
            CommonMethods.prtMsg("change cst Text1::::::;" + BillingConstant.other_taxlist.get(i));
            String other_tax;
            if (BillingConstant.other_taxlist.get(i) == null) {
                other_tax = "0";
            } else {
                other_tax = BillingConstant.other_taxlist.get(i).toString();
            }
            // Only the last price is kept after this loop.
            for (int j = 0; j < BillingConstant.pricelist.size(); j++) {
                getprice = Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));

            }
            CommonMethods.prtMsg("price::::" + getprice);
            CommonMethods.prtMsg("other::::" + other_tax);

            getcst = Double.parseDouble(totalcst.getText().toString());
            // Tax on the new line is rate × price / 100. For example, rate "5" and price "200"
            // give 10.0, and with totalcst at 30.00 the result is 40.00.
            double other = Double.parseDouble(othertax_value)
                    * Double.parseDouble(price_value);
            other = other / 100;
            CommonMethods.prtMsg("calculatedother::::" + other);
            // Each pass starts again from the unchanged totalcst text, so the tax is added once
            // however many entries the list holds. If the list is empty, totalcst becomes 0.00.
            getcstTaxValue = other + getcst;

            CommonMethods.prtMsg("percnt of cst getcstTaxValue::::;;"
                    + getcstTaxValue);
            if (BillingConstant.other_taxlist.get(i) != "0") {
                for (int j = 0; j < BillingConstant.pricelist.size(); j++) {

                    getcstTaxprice = Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));
                    CommonMethods.prtMsg("percnt of cst getcstTaxprice::::;;"
                            + getcstTaxprice);

                }

            }
        }

        double getcstTaxpernt = getcstTaxValue / getcstTaxprice;
        CommonMethods.prtMsg("percnt of cst split::::;;" + getcstTaxpernt);

        CommonMethods.prtMsg("changeText1 getcstTaxValue::::::;" + getcstTaxValue);

        totalcst.setText(String.format("%.2f", getcstTaxValue));
        cst_prnct.setText(String.format("%.2f", getcstTaxpernt));

    }

    // VAT counterpart of changeText1. It adds one line's VAT to totalvat.
    public static void changeText2(String val, String price) {
        double getvat, getvatTaxValue = 0, getvatTaxprice = 0, getprice = 0;
        vattax_value = val;
        price_value = price;
        listClickCount = 0;
        CommonMethods.prtMsg("val of vat:::" + val);
        CommonMethods.prtMsg("changeText2:::::::::;" + BillingConstant.vat_taxlist.size());
        for (int i = 0; i < BillingConstant.vat_taxlist.size(); i++) {
            String vat_tax;
            if (BillingConstant.vat_taxlist.get(i) == null) {
                vat_tax = "0";
            } else {
                vat_tax = BillingConstant.vat_taxlist.get(i).toString();
            }
            for (int j = 0; j < BillingConstant.pricelist.size(); j++) {

                getprice = Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));

            }
            CommonMethods.prtMsg("price::::" + getprice);
            CommonMethods.prtMsg("vat::::" + vat_tax);

            getvat = Double.parseDouble(totalvat.getText().toString());
            double getvat1 = Double.parseDouble(vattax_value)
                    * Double.parseDouble(price_value);
            getvat1 = getvat1 / 100;
            CommonMethods.prtMsg("calculatedvat::::" + getvat1);
            // As in changeText1, this adds the VAT once over the value shown in totalvat. With an
            // empty list it stays 0.
            getvatTaxValue = getvat1 + getvat;

            if (BillingConstant.vat_taxlist.get(i) != "0") {
                for (int j = 0; j < BillingConstant.pricelist.size(); j++) {

                    getvatTaxprice += Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));
                    CommonMethods.prtMsg("percnt of cst getvatTaxprice::::;;"
                            + getvatTaxprice);

                }

            }
        }
        double getvatTaxpernt = getvatTaxValue / getvatTaxprice;
        CommonMethods.prtMsg("percnt of cst split::::;;" + getvatTaxpernt);

        CommonMethods.prtMsg("changeText1 getvatTaxValue::::::;" + getvatTaxValue);

        double final_vat_price = getvatTaxValue - Double.parseDouble(val);
        NumberFormat.getNumberInstance();
        totalvat.setText(String.format("%.2f", getvatTaxValue));
        // Unlike cst_prnct, this ratio is shown without rounding to two places.
        vat_prnt.setText(String.valueOf(getvatTaxpernt));

    }

    // Item and grand totals after a line is removed. Also stores the removed price for the tax
    // removal that follows.
    public static void changeTextMinus(String val) {
        CommonMethods.prtMsg("the total price for design" + val);
        double updated_price;
        String dis;
        double get, netchg, tot_pri, getTotalPrice;
        CommonMethods.prtMsg("calling changeTextMinus");

        price_value = val;

        listClickCount -= 1;

        deleted_taxprice = 0;
        // changeTextMinus1 and changeTextMinus2 subtract this from the stored tax base, so
        // changeTextMinus has to run before them when an item is removed.
        deleted_taxprice = Double.valueOf(val);

        updated_price = 0.0;
        for (int i = 0; i < BillingConstant.pricelist.size(); i++) {

            updated_price = updated_price
                    + Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(i)));

        }
        CommonMethods.prtMsg("the price after up split deletion is"
                + updated_price + " and the percentage is" + BillingConstant.setPercentage);

        getTotalPrice = Double.parseDouble(totalvat.getText().toString().trim())
                + Double.parseDouble(totalcst.getText().toString().trim());
        CommonMethods.prtMsg("the tax prices are" + getTotalPrice);

        double reduced_price = updated_price - Double.parseDouble(val);

        tot_pri = updated_price + getTotalPrice;

        totalprice.setText(String.valueOf(String.format("%.2f", updated_price)));
        CommonMethods.prtMsg("the percentage from myadaptor is" + BillingConstant.setPercentage);
        CommonMethods.prtMsg("discoutn outp::" + BillingConstant.discount_rupees + "" + BillingConstant.discount
                + tot_pri);
        CommonMethods.prtMsg("othertax minused value" + other_tax);
        CommonMethods.prtMsg("true::" + BillingConstant.booleandis);

        if (amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0")) {
            totaltax.setText(String.valueOf(String.format("%.2f", tot_pri)));

        } else {
            dis = amnt_dis.getText().toString().trim();
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                get = Double.parseDouble(amnt_dis.getText().toString());
                Double get_percent = tot_pri * get;
                Double calc = get_percent / 100;
                double tot = tot_pri - calc;
                String tots = Double.toString(tot);
                totaltax.setText(String.format("%.2f", Double.parseDouble(tots)));

            } else {
                netchg = tot_pri - Double.parseDouble(dis);
                totaltax.setText(String.valueOf(String.format("%.2f", netchg)));
            }

        }

        CommonMethods.prtMsg("total tax of split" + totaltax);

    }

    // Takes one line's other tax off totalcst.
    public static void changeTextMinus1(String val, String price) {

        CommonMethods.prtMsg("the total price for design1  " + val);

        double getcstTaxValue = 0;
        listClickCount -= 1;
        String other_1;
        // The literal text "null" (any case) counts as a zero rate. A Java null here would throw.
        if (val.equalsIgnoreCase("null")) {
            other_1 = "0";
        } else {
            other_1 = val;
        }
        othertax_value = other_1;
        price_value = price;

        CommonMethods.prtMsg("the total price for design1  " + BillingConstant.other_taxlist.size());
        for (int i = 0; i < BillingConstant.other_taxlist.size(); i++) {
            String other_tax;
            if (BillingConstant.other_taxlist.get(i) == null) {
                other_tax = "0";
            } else {
                other_tax = BillingConstant.other_taxlist.get(i).toString();
            }
            for (int j = 0; j < BillingConstant.pricelist.size(); j++) {
                Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));
            }

            String getcst1 = totalcst.getText().toString();
            CommonMethods.prtMsg("getcst::::" + getcst1);
            double getcst2 = Double.parseDouble(othertax_value)
                    * Double.parseDouble(price_value);
            getcst2 = getcst2 / 100;
            CommonMethods.prtMsg("getcstother::::" + getcst2);
            // A zero total stays zero rather than going negative. Otherwise the line's tax is
            // taken off, so 40.00 with rate 5 and price 200 gives 30.00.
            if (Double.parseDouble(getcst1) == 0) {
                getcstTaxValue = 0;
            } else {
                getcstTaxValue = Double.parseDouble(getcst1) - getcst2;
                CommonMethods.prtMsg("othertaxget getcstTaxValue minused getcst::::;"
                        + getcstTaxValue);
            }

            CommonMethods.prtMsg("othertaxget getcstTaxValue minused getcst::::;"
                    + getcstTaxValue);

        }
        // A missing tax base is treated as zero before it is parsed.
        if (BillingConstant.csttot_price == null) {
            BillingConstant.csttot_price = "0";
        }
        // The percentage is refreshed only when the removed line carried other tax. Its base is
        // csttot_price less the price saved by changeTextMinus.
        if (Double.parseDouble(other_1) != 0) {
            double getcstTotPrice1 = Double.valueOf(BillingConstant.csttot_price)
                    - deleted_taxprice;
            CommonMethods.prtMsg("othertaxget getcstTaxValue minused value::::;"
                    + getcstTotPrice1);
            double getcstTaxpernt1 = getcstTaxValue / getcstTotPrice1;

            CommonMethods.prtMsg("othertaxget getcstTaxValue minused value::::;"
                    + getcstTaxValue);
            NumberFormat.getNumberInstance();
            cst_prnct.setText(String.valueOf(getcstTaxpernt1));
        }
        double getcsttaxfinal1 = getcstTaxValue - Double.parseDouble(other_1);
        CommonMethods.prtMsg("othertaxget csttaxfinal minused value::::;"
                + getcsttaxfinal1);
        // With an empty other_taxlist this writes 0.00.
        totalcst.setText(String.format("%.2f", getcstTaxValue));

    }

    // VAT counterpart of changeTextMinus1.
    public static void changeTextMinus2(String val, String price) {

        CommonMethods.prtMsg("the total price for design2   " + val);
        double getvatTaxValue = 0;
        listClickCount -= 1;
        String vat_1;
        // The text "null" counts as a zero VAT rate.
        if (val.equalsIgnoreCase("null")) {
            vat_1 = "0";
        } else {
            vat_1 = val;
        }
        vattax_value = vat_1;

        price_value = price;

        CommonMethods.prtMsg("the total price for design2  " + BillingConstant.vat_taxlist.size());
        for (int i = 0; i < BillingConstant.vat_taxlist.size(); i++) {
            String vat;
            if (BillingConstant.vat_taxlist.get(i) == null) {
                vat = "0";
            } else {
                vat = BillingConstant.vat_taxlist.get(i).toString();
            }
            for (int j = 0; j < BillingConstant.pricelist.size(); j++) {
                Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));
            }
            String getvat1 = totalvat.getText().toString();

            double vat1 = Double.parseDouble(price_value)
                    * Double.parseDouble(vattax_value);
            vat1 = vat1 / 100;
            // Same rule as the other-tax path: zero stays zero, otherwise rate × price / 100 is
            // subtracted.
            if (Double.parseDouble(getvat1) == 0) {
                getvatTaxValue = 0;
            } else {
                getvatTaxValue = Double.parseDouble(getvat1) - vat1;
                CommonMethods.prtMsg("othertaxget getcstTaxValue minused getcst::::;"
                        + getvatTaxValue);
            }

        }
        if (BillingConstant.vattot_price == null) {
            BillingConstant.vattot_price = "0";
        }
        // The VAT percentage is refreshed only for a nonzero rate, against vattot_price less the
        // removed price.
        if (Double.parseDouble(vat_1) != 0) {
            double getvatTotPrice1 = Double.valueOf(BillingConstant.vattot_price)
                    - deleted_taxprice;
            CommonMethods.prtMsg("othertaxget getcstTaxValue minused value::::;"
                    + getvatTotPrice1);

            double getvatTaxpernt1 = getvatTaxValue / getvatTotPrice1;
            CommonMethods.prtMsg("othertaxget getvatTaxValue minused value::::;"
                    + getvatTaxValue);
            NumberFormat.getNumberInstance();

            vat_prnt.setText(String.valueOf(getvatTaxpernt1));
        }

        double getvatTaxfinal1 = getvatTaxValue - Double.parseDouble(vat_1);
        CommonMethods.prtMsg("othertaxget getvatTaxfinal minused value::::;"
                + getvatTaxfinal1);
        totalvat.setText(String.format("%.2f", getvatTaxValue));

    }

    // Same removal as changeTextMinus1, but on the split list's other-tax field and entries.
    public static void changeTextDynamic1(String val, String price) {
        CommonMethods.prtMsg("the total price for dynamic1" + val);

        double getcstTaxValue = 0, getcstTaxpernt = 0;
        double getcstTaxValueprnt = 0;
        othertax_value = val;
        price_value = price;

        listClickCount = 0;
        // The parsed value is dropped. A non-numeric discount still throws here, before any tax
        // field is written.
        Double.parseDouble(discount_edit1.getText().toString().trim());
        for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {

            String other_tax;
            if (BillingConstant.splitlist2.get(i).getOther_tax() == null) {
                other_tax = "0";
            } else {
                other_tax = BillingConstant.splitlist2.get(i).getOther_tax().toString();
            }
            BillingConstant.splitlist2.get(i).getPrice();

            String getother = disc_edit1_cst.getText().toString();

            double updated_cst = Double.parseDouble(othertax_value)
                    * Double.parseDouble(price_value);
            updated_cst = updated_cst / 100;
            // The split other-tax field is reduced by rate × price / 100 unless it already reads
            // zero.
            if (Double.parseDouble(getother) == 0) {
                getcstTaxValue = 0;
            } else {
                getcstTaxValue = Double.parseDouble(getother) - updated_cst;
                CommonMethods.prtMsg("othertaxget getcstTaxValue minused getcst::::;"
                        + getcstTaxValue);
            }

            if (BillingConstant.splitlist2.get(i).getOther_tax() != "0") {
                getcstTaxValueprnt = Double.parseDouble(String.valueOf(BillingConstant.splitlist2.get(i).getPrice()));
                CommonMethods.prtMsg("percnt of cst getcstTaxprice::::;;"
                        + getcstTaxValueprnt);

            }
        }

        if (val.equalsIgnoreCase("null")) {
            val = "0";
        }

        // The split's tax on the base split1_csttaxprice at this rate. It feeds cst_amt only,
        // while the field shows getcstTaxValue.
        String other_tax1 = String.valueOf(split1_csttaxprice * (Double.parseDouble(val)));
        double getcsttaxfinal1 = getcstTaxValue - Double.parseDouble(other_tax1);

        NumberFormat.getNumberInstance();

        if (Double.parseDouble(val) != 0) {
            getcstTaxpernt = getcstTaxValueprnt - split1_csttaxprice;

        }

        cst_amt = String.valueOf(getcsttaxfinal1);
        disc_edit1_cst.setText(String.format("%.2f", getcstTaxValue));

    }

    // VAT counterpart of changeTextDynamic1 on the split list.
    public static void changeTextDynamic2(String val, String price) {
        CommonMethods.prtMsg("the total price for dyna mic2" + val);
        double getvatTaxValue = 0;
        double getvattTaxValueprnt = 0;
        vattax_value = val;
        price_value = price;
        listClickCount = 0;
        // The parsed value is dropped. A non-numeric discount still throws here, before the VAT
        // field is written.
        Double.parseDouble(discount_edit1.getText().toString().trim());
        for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {
            String vat;
            if (BillingConstant.splitlist2.get(i).getVat_tax() == null) {
                vat = "0";
            } else {
                vat = BillingConstant.splitlist2.get(i).getVat_tax().toString();
            }
            BillingConstant.splitlist2.get(i).getPrice();
            String getvat_value = disc_edit1_vat.getText().toString();
            CommonMethods.prtMsg("getvat_value:::" + getvat_value);
            double update_vat = Double.parseDouble(vattax_value)
                    * Double.parseDouble(price_value);
            update_vat = update_vat / 100;
            CommonMethods.prtMsg("update_vat:::" + update_vat);
            // The split VAT field is reduced by rate × price / 100 unless it already reads zero.
            if (Double.parseDouble(getvat_value) == 0) {
                getvatTaxValue = 0;
            } else {
                getvatTaxValue = Double.parseDouble(getvat_value) - update_vat;
                CommonMethods.prtMsg("othertaxget getcstTaxValue minused getcst::::;"
                        + getvatTaxValue);
            }

            if (BillingConstant.splitlist2.get(i).getVat_tax() != "0") {
                getvattTaxValueprnt = Double.parseDouble(String.valueOf(BillingConstant.splitlist2.get(i).getPrice()));
                CommonMethods.prtMsg("percnt of cst getcstTaxprice::::;;"
                        + getvattTaxValueprnt);

            }
        }
        NumberFormat.getNumberInstance();
        if (val.equalsIgnoreCase("null")) {
            val = "0";
        }
        double vat_settax = split1_csttaxprice * (Double.parseDouble(val));
        String vat_tax = String.valueOf(vat_settax);
        double getvatTaxfinal1 = getvatTaxValue - Double.parseDouble(vat_tax);
        if (Double.parseDouble(val) != 0) {
            double getvatTaxpernt1 = getvattTaxValueprnt - split1_csttaxprice;
            double getvatTaxpernt2 = getvatTaxfinal1 / getvatTaxpernt1;

        }

        disc_edit1_vat.setText(String.format("%.2f", getvatTaxValue));

    }


}
