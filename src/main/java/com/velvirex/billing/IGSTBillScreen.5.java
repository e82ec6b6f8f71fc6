package com.velvirex.billing;
import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IGSTBillScreen extends Add {
    String itemed_name;
    TextView totprice, totdis, totpay, totout, tottax;
    String previous;
    String out_amount, pricedata;
    String amt_paid, route_name, ed_shop, total_price;
    double mPrintDiscount = 0.0;
    String retailer_id, sale_type;
    KeralaBillingdb db;
    View line;
    TextView invoice, totoutcurrent;
    TextView tax;
    TextView totqty;
    String s;
    String offs = "";
    String item_qty;
    public String mVersion = null;
    String agencyName, hfaddress, hfphno;
    String sno_st, name_st, qty_st, prz_st, offsno_st, offname_st, offqty_st;
    TextView dis_tin_text_final;
    List<String> arraysno = new ArrayList<String>();
    List<String> arrayqty = new ArrayList<String>();
    List<String> arrayprz = new ArrayList<String>();
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayconvers = new ArrayList<String>();

    List<String> arrayofname = new ArrayList<String>();
    List<String> arrayofqty = new ArrayList<String>();
    List<String> arraynameid = new ArrayList<String>();
    List<String> arrayitemname = new ArrayList<String>();
    List<String> arrayconv_value = new ArrayList<String>();
    List<String> arraynameofferid = new ArrayList<String>();
    List<String> arrayvattax = new ArrayList<String>();
    List<String> arraycsttax = new ArrayList<String>();
    String totalvat, totalother;
    String item_sno;
    String ed_name;
    String ed_quant;
    String ed_dealer;
    String ed_date;
    String billno;

    /**
     * Builds the receipt text and passes it to addData piece by piece. Any exception is only
     * logged, so the toast is skipped and pieces already added stay.
     */
    void sendData_New() {
        try {
            getDetails();
            // Null parts are replaced because string concatenation would print the word "null" on
            // the receipt.
            if (agencyName == null) {
                agencyName = "";
            }
            if (hfaddress == null) {
                hfaddress = "";
            }
            if (hfphno == null) {
                hfphno = "";
            }
            String agency_name = "\n      " + "Agency Name: " + agencyName;
            String hf_address = "\n      " + "Agency Address: " + hfaddress;
            String area_name = "\n      " + "Area Name: " + BillingConstant.area;
            String empty_space = "                         ";
            String declaration_text2 = "\n   " + "Certified that  particulars given above" + "\n"
                    + "   " + "are true and Correct " + "\n"
                    + empty_space + "\n   " + "ACME FOODS COMPANY" + empty_space +
                    "\n   " + "Authorized Signatory " + "\n" + "\n" + "   " + "Name and Designation " + "\n "
                    + "\n " + "\n";
            String hf_phnno = "\n      " + "Phone no: " + hfphno;

            String route = "Route Name: " + BillingConstant.distributor;
            String d_name = route.toString();
            String b_invoice = invoice.getText().toString();

            String dealer_str = "\n      " + d_name + " ";
            String bill_str = "\n      " + b_invoice;
            String b_shopname = "\n      " + "Shop Name: " + BillingConstant.r_dealer + "\n      " + "Address:" + BillingConstant.r_shop + "\n      " + "Version:" + mVersion;
            String b_date = "\n      " + "Date : " + ed_date + "\n";


            String total_qty_str = "        " + String.format(" %-15s %15s\n", "Total Qty(KG)  ", totqty.getText().toString());

            String total_vattax = String.valueOf(Double.parseDouble(totalvat));

            String total_othertax = String.valueOf(Double.parseDouble(totalother));

            double mTotalvattax = 0.0;
            mTotalvattax = Double.valueOf(total_vattax);
            String total_othertaxFinal = String.format("%.2f", mTotalvattax);

            double mTotalothertax = 0.0;
            mTotalothertax = Double.valueOf(total_othertax);
            String mTotalothertaxFinal = String.format("%.2f", mTotalothertax);

            // Total IGST is the sum of both tax totals, so 9.00 and 9.00 print 18.00.
            double tot_Tax = mTotalvattax + mTotalothertax;
            String totTaxStr;
            totTaxStr = String.format("%.2f", tot_Tax);

            String total_tottax_str = "        " + String.format(" %-15s %15s\n", "Total IGST(Rs) ", totTaxStr);

            String total_tax_str = "        " + String.format(" %-15s %15s\n", "Total Tax(Rs) ", totTaxStr);

            String total_price = totprice.getText().toString();
            double mTotalprice = 0.0;
            mTotalprice = Double.valueOf(total_price);
            String total_pricee = String.format("%.2f", mTotalprice);
            String total_price_str = "        " + String.format(" %-15s %16s\n", "Total Price(Rs)", total_pricee);
            String total_dis = totdis.getText().toString();
            double mTotaldis = 0.0;
            mTotaldis = Double.valueOf(total_dis);
            String total_dis_str;

            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs) ", String.format("%.2f", mPrintDiscount));
            } else {
                total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs)", String.format("%.2f", mPrintDiscount));
            }

            // Gross is the total price plus mPrintDiscount, so 950.00 and 50.00 print 1000.00. The
            // value parsed from totdis is not used here.
            String gross_amt_str = "        " + String.format(" %-15s %15s\n", "Gross Amount(Rs)", String.format("%.2f", mTotalprice + mPrintDiscount));

            String total_tottaxx = tottax.getText().toString().trim();
            double mTotalnetamt = 0.0;
            mTotalnetamt = Double.valueOf(total_tottaxx);
            // Pattern "##" prints no decimals and rounds half-even, so a net amount of 152.50
            // prints 152 and 153.50 prints 154. The other totals keep two decimals.
            DecimalFormat f = new DecimalFormat("##");
            CommonMethods.prtMsg("roundOff  " + mTotalnetamt);
            String total_tax_str_Net = "        " + String.format(" %-15s %15s\n", "NetAmount(Rs)", f.format(mTotalnetamt));

            String total_amtpaid = totpay.getText().toString();
            double mTotalamtpay = 0.0;
            mTotalamtpay = Double.valueOf(total_amtpaid);
            String total_amtpay_str = "        " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(mTotalamtpay));

            String total_credit = totoutcurrent.getText().toString().trim();
            double mTotalcredit = 0.0;
            mTotalcredit = Double.valueOf(total_credit);
            total_credit = String.format("%.2f", mTotalcredit);
            String total_credit_str = "        " + String.format(" %-15s %15s\n", "TotalCredit(Rs)", total_credit);

            String total_curcredit = totout.getText().toString().trim();
            double mTotalcurcredit = 0.0;
            mTotalcurcredit = Double.valueOf(total_curcredit);
            total_curcredit = String.format("%.2f", mTotalcurcredit);
            // The label is 20 characters and %-15s never truncates, so a 10-wide value keeps this
            // row the same width as the rows with 15-wide labels and values.
            String total_curcredit_str = "        " + String.format(" %-15s %10s\n", "Current Credit(Rs)  ", total_curcredit);

            String mSONAme = "";
            if (BillingConstant.mSaleOfficerName != null) {
                mSONAme = BillingConstant.mSaleOfficerName;
            }
            String salesofficer_str = "        " + String.format(" %-15s %15s\n", "SO Name        ", mSONAme);

            String checktin = BillingConstant.tinno;
            String b_tin = "Shop GSTinNo : " + BillingConstant.tinno;
            String d_tin = dis_tin_text_final.getText().toString().trim();
            String d_tin_str = "\n      " + d_tin;
            String tin_str = "\n      " + b_tin;


            String b_sno = "No.";
            String offb_sno = "No.";
            String b_name = "NAME";
            String offb_name = "NAME";
            String b_qty = "QTY";
            String offb_qty = "QTY";
            String b_tax = "TAX";
            String b_price = "PRICE  ";

            String b_shopstr = "   " + b_shopname;
            String b_storestr = "\n     " + BillingConstant.r_phno;
            byte[] bb = new byte[]{0x1B, 0X21, 0X00};
            String b_head = "\n   " + b_sno + "  " + b_name + "  "
                    + "HSN  " + b_qty + " IGST     " + b_price + " " + b_tax;

            String off_head = "\n      " + offb_sno + "      " + offb_name + "             " + offb_qty;

            String empprintcode = "\n      " + "Emp Name:" + Constant.Emp_Name;

            CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
            String eastern = "\n                   ACME";
            String offer = "\n                     OFFER";
            String line = "\n   ---------------------------------------------";

            bb[2] |= 8;

            bb = new byte[]{0x1B, 0X21, 0X00};
            String invoiceText = "\n               TAX INVOICE";
            String mOriginal = "\n           ORIGINAL FOR RECEIPIENT";
            String header = empty_space + eastern
                    + invoiceText + mOriginal +
                    agency_name + hf_address
                    + area_name + dealer_str + b_shopstr;


            // The addData calls run in print order: header, optional shop GST number, column
            // heads, items, offers, totals, declaration, then three blank lines.
            addData(header);
            // The shop's GST number is printed only when one is set
            if (checktin.equalsIgnoreCase(null) || checktin.equalsIgnoreCase("") || checktin.equalsIgnoreCase("0") || checktin.equalsIgnoreCase("0") || checktin.isEmpty() || checktin.equalsIgnoreCase("null")) {
            } else {
                CommonMethods.prtMsg("tinnnn:::::::" + checktin);
                addData(tin_str);
            }

            String header1 = d_tin_str + bill_str + b_date + line
                    + b_head + line;

            addData(header1);

            // Every list read below by index a must be at least as long as arraynameid and aligned
            // with it. A shorter one throws, the catch only logs it, and the receipt keeps only
            // the lines already added.
            for (int a = 0; a < arraynameid.size(); a++) {
                bb[2] = 0x00;

                sno_st = String.format("%-3s", a + 1);

                CommonMethods.prtMsg("sno::::::::" + a + 1);
                String printName = arrayname.get(a);
                String b = arrayname.get(a).toString();
                String p = "-";
                // The last "-" segment is cut from the name, so "Rice-Premium-5KG" prints as
                // "Rice-Premium". A name without "-" is left unchanged.
                String[] str = b.split(p);
                String str1 = str[str.length - 1];
                String result = printName.replace("-" + str1, "");
                CommonMethods.prtMsg("Nameeeee ::::::::" + result);
                result = String.format("%-20s", result);
                name_st = String.format("%-20s", arrayname.get(a));

                CommonMethods.prtMsg("sno stored in file" + sno_st);

                qty_st = String.format("%-3s", arrayqty.get(a));
                String FINAL_ITEMNAME_PRINT = "";
                // Only names over 35 characters are split. Characters 0 to 32 are kept, 15 spaces
                // follow, then the text from index 34, so the character at index 33 is not
                // printed.
                if (result.length() > 35) {

                    FINAL_ITEMNAME_PRINT = result.substring(0, 33) + "               " + result.substring(34);
                } else {
                    FINAL_ITEMNAME_PRINT = result;
                }
                String mCGST = "";
                String mSGST = "";
                String mHSNCode = "";

                prz_st = String.format("%-5s", arrayprz.get(a));
                // The padded price still parses because Double.valueOf ignores surrounding
                // whitespace.
                String pricee = String.format("%.2f", Double.valueOf(prz_st));

                double vat_per = 0.0;
                vat_per = Double.valueOf(arrayvattax.get(a).toString());
                double other_per = 0.0;
                other_per = Double.valueOf(arraycsttax.get(a).toString());

                double total_tax_per = vat_per + other_per;
                String tax_per = String.format("%.2f", total_tax_per);
                String.format("%-5s", tax_per);

                double tax = 0.0;
                for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {

                    // These keys are compared against "vat" or "other" plus the 20-character
                    // padded name, while the HSN lookup below trims the name.
                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + name_st)) {
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                        // If a key appears twice, tax adds both values but mCGST keeps only the
                        // last one.
                        mCGST = BillingConstant.mTaxValue.get(x).toString();
                    }

                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + name_st)) {
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                        mSGST = BillingConstant.mTaxValue.get(x).toString();
                    }
                }
                for (int j = 0; j < BillingConstant.mOriginalItemName.size(); j++) {
                    // The HSN code stays empty when no original name matches, and the last match
                    // wins.
                    if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())) {
                        mHSNCode = (BillingConstant.mHSNItemCode.get(j).toString());
                    }
                }

                double mTotalT = tax;
                String mTotalPrice = String.valueOf(mTotalT);
                // mCGST and mSGST stay empty unless both the "vat" and "other" keys for this item
                // are found. An empty one fails to parse, which ends the receipt at this item.
                double mTotalIGST = Double.valueOf(mCGST).doubleValue() + Double.valueOf(mSGST).doubleValue();

                s = "\n     " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "  " + mHSNCode + "   " + qty_st + "\n      " + mTotalIGST + "%    " + pricee + "  "
                        + tax_per + "\n";

                addData(s);
            }

            // The offer block prints only when checkList is set and there is at least one offer.
            // arrayofname and arrayofqty must be as long as arraynameofferid.
            if (BillingConstant.checkList) {
                if (arraynameofferid.size() > 0) {
                    CommonMethods.prtMsg("list of printer::::::::" + s);

                    String offer_header = line + offer + empty_space + off_head + line;

                    addData(offer_header);
                    for (int a = 0; a < arraynameofferid.size(); a++) {
                        bb[2] = 0x00;

                        offsno_st = String.format("%-3s", a + 1);

                        CommonMethods.prtMsg("sno::::::::" + a + 1);
                        offname_st = String.format("%-20s", arrayofname.get(a));
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        offqty_st = String.format("%-3s", arrayofqty.get(a));
                        String FINAL_OFFERITEMNAME_PRINT = "";
                        // Offer names are padded to 20 first, so only names over 35 characters are
                        // split, the same way as item names.
                        if (offname_st.length() > 35) {
                            FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33) + "               " + offname_st.substring(34);
                        } else {
                            FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT + "\n                                    "
                                + offqty_st + "\n";

                        addData(offs);
                    }
                }
            }
            String footer = line + total_qty_str + total_price_str + gross_amt_str
                    + total_dis_str + total_tottax_str + total_tax_str_Net
                    + total_amtpay_str + total_curcredit_str + total_credit_str +
                    salesofficer_str + line
                    + empprintcode + hf_phnno + empty_space + empty_space + line;

            addData(footer);
            addData(declaration_text2);
            addData("" + empty_space);
            addData("" + empty_space);
            addData("" + empty_space);
            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();

        } catch (NullPointerException e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        } catch (Exception e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        }
    }

    /**
     * Inserts one report row per item, each marked with reprintType "igst". previous must hold a
     * number before this is called.
     */
    protected void storeData() {
        getIntent().getExtras();
        // getOutAmt sets previous to the count of earlier report rows for the dealer. With any
        // such rows CREDIT takes totout, otherwise totoutcurrent. A null previous becomes "null"
        // and fails to parse, and nothing here catches that.
        if (Double.valueOf(String.valueOf(previous)) > 0) {
            CommonMethods.prtMsg("privioussss:::::::" + previous);
            out_amount = totout.getText().toString().trim();
            CommonMethods.prtMsg("privioussss1111:::::::" + previous);
            CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
        } else {
            out_amount = totoutcurrent.getText().toString();
            CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);

        }
        BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());
        for (int sid = 0; sid < arraysno.size(); sid++) {
            ed_name = String.valueOf(arrayname.get(sid));
            itemed_name = String.valueOf(arrayitemname.get(sid));
            String popup_qty;
            // EA items store the quantity in conversion units, so 24 with a conversion value of 12
            // gives "2.0". A zero conversion value gives "Infinity" or "NaN" rather than an
            // exception, because this is double division.
            if (arrayconvers.get(sid).equalsIgnoreCase("EA")) {

                double conv_qty = Double.valueOf(String.valueOf(arrayqty.get(sid))).doubleValue();
                double convers_val = Double.valueOf(String.valueOf(arrayconv_value.get(sid))).doubleValue();
                popup_qty = String.valueOf(conv_qty / convers_val);
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
            } else {
                popup_qty = arrayqty.get(sid);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
            }
            if (arrayconvers.get(sid).equalsIgnoreCase("EA")) {
            } else {
            }
            if (arrayconvers.get(sid).equalsIgnoreCase("KG")) {
            } else {

            }
            ed_quant = String.valueOf(arrayqty.get(sid));
            pricedata = String.valueOf(arrayprz.get(sid));
            item_sno = String.valueOf(arraysno.get(sid));
            ed_date = String.valueOf(BillingConstant.r_date);
            ed_dealer = BillingConstant.r_dealer;
            total_price = Double.toString(BillingConstant.r_total_price);
            route_name = BillingConstant.distributor;
            ed_shop = BillingConstant.r_shop;
            retailer_id = String.valueOf(BillingConstant.re_id);
            sale_type = String.valueOf(BillingConstant.salestype);


            // Only cash sales record the payable amount, and it goes into the OUT_STANDING_AMT
            // column. Other sale types store 0.
            if (sale_type.equalsIgnoreCase("Cash")) {
                amt_paid = BillingConstant.payableamt;
            } else {
                amt_paid = "0";
            }
            double tax = 0.0;
            double tax1 = 0.0;

            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {

                // Unlike the print loop, these keys use the unpadded name. If a key repeats, the
                // last match wins.
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + ed_name)) {
                    tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }

            }
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {

                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + ed_name)) {
                    tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }
            tax = tax + tax1;

            // PRICE is stored tax-inclusive, so 100 with 9 plus 9 becomes 118.0.
            double mTaxPrice = Double.valueOf(pricedata.toString()) * tax / 100;
            double mTaxAppliedPrice = mTaxPrice + Double.valueOf(pricedata.toString());
            pricedata = String.valueOf(mTaxAppliedPrice);
            CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> " + tax + "     " + mTaxAppliedPrice + "      " + pricedata);

            CommonMethods.prtMsg("sno is:::::::" + item_sno);
            CommonMethods.prtMsg("qty edit text value is::::::::::" + ed_quant);
            CommonMethods.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
            CommonMethods.prtMsg("name of item::::::::" + ed_name);
            CommonMethods.prtMsg("price of the item:::::::" + pricedata);
            CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
            CommonMethods.prtMsg("date:::::::" + ed_date);
            CommonMethods.prtMsg("shop:::::::::" + ed_shop);
            CommonMethods.prtMsg("saleTypyyyyeee:::::::::111" + sale_type);
            CommonMethods.prtMsg("out amt:::::::::" + out_amount);
            CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
            CommonMethods.prtMsg("Route Name:::::::" + itemed_name + "   " + ed_name);

            ContentValues cv = new ContentValues();
            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            CommonMethods.prtMsg("priceeeeeeeeeeeee " + pricedata + "   " + total_price);
            cv.put("PRICE", pricedata);
            cv.put("TOTAL_PRICE", total_price);
            cv.put("ROUTE", route_name);
            cv.put("itemalone", itemed_name);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("OUT_STANDING_AMT", amt_paid);
            cv.put("SALE_TYPE", sale_type);
            cv.put("DATE", ed_date);
            cv.put("RETAILER_ID", retailer_id);
            cv.put("BILL_NO", billno);
            cv.put("itempopup_qty", popup_qty);
            cv.put("CREDIT", out_amount);
            cv.put("reprintType", "igst");

            insertReportDB(cv);

            // After the first item's row is inserted, the bill total, the credit and the payable
            // amount are reset. Only the first row carries TOTAL_PRICE, CREDIT and a cash
            // OUT_STANDING_AMT, and later rows store 0.0, 0 and 0.
            BillingConstant.r_total_price = 0.0;
            out_amount = "0";
            BillingConstant.payableamt = "0";

        }

    }

    // Returns the number of earlier report rows for the current dealer
    private String getOutAmt() {
        CommonMethods.prtMsg("Get all ecpl method called ::::::::::");

        previous = "0";
        String distname_qry = "SELECT CREDIT FROM report WHERE DEALER_NAME = ?";
        String ele = distname_qry;
        CommonMethods.prtMsg("credit Query::::::" + distname_qry);
        try {
            // A null dealer is bound as the string "null".
            Cursor c = db.open().getDatabaseObj().rawQuery(ele, new String[]{String.valueOf(BillingConstant.r_dealer)});
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

            // This is the number of rows, not a sum of their CREDIT values. If the query fails,
            // previous stays "0".
            previous = String.valueOf(c.getCount());

            CommonMethods.prtMsg("gfdsg" + previous);

        } catch (Exception e) {
        }
        return previous;
    }


}
