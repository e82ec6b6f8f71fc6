package com.velvirex.billing;
import android.content.ContentValues;
import android.database.SQLException;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the bill text and sends it to the printer piece by piece through addData. It also records
 * each offer item in the offerprinter and offercancel tables.
 */
public class BillScreen_roi extends Add {

    String prz_st, name_st, qty_st, sno_st;
    TextView name, price, qty, sno, totprice, totdis, totqty,
            discount, tottax, totvat, totcst, totout;
    String pricedata;

    String ed_quant, ed_name, ed_date, ed_dealer, ed_shop,
            item_sno, amt_paid;
    TextView amtpay;
    TextView test;
    String totalvat, totalother, out_amount;
    TextView invoice;
    TextView tin, form, dis_tin_text_final;
    TextView totpay, totoutcurrent;
    TextView tax;

    String report_billno;
    View line;
    String hfphno;
    String print_date, print_time, billno;
    String printer_addr, printer_billno, printer_dealer, printer_vat,
            printer_other, printer_discount, total_price;
    String retailer_id, s, sale_type;
    List<String> arrayqty = new ArrayList<>();
    List<String> arrayname = new ArrayList<>();
    List<String> arraynameid = new ArrayList<>();
    List<String> arraynameofferid = new ArrayList<>();
    List<String> arrayitemsellingprice = new ArrayList<>();
    List<String> arrayofname = new ArrayList<>();
    List<String> arrayofqty = new ArrayList<>();
    List<String> arrayvattax = new ArrayList<>();
    List<String> arraycsttax = new ArrayList<>();
    List<String> arrayconv_valueoffer = new ArrayList<>();
    String offsno_st, offname_st, offqty_st;
    String agencyName;
    String hfaddress;
    double mPrintDiscount = 0;
    String offs = "";
    KeralaBillingdb db;

    /**
     * Writes one offerprinter row and one offercancel row for each entry in
     * BillingConstant.offerlist. An empty list writes nothing. The same index i reads
     * arrayconv_valueoffer, so that list needs at least as many entries as offerlist, or
     * IndexOutOfBoundsException ends the loop partway. Totals are read again from the TextViews on
     * every pass, so every row of one bill carries the same totals.
     */
    protected void insertToOfferPrinter() {
        for (int i = 0; i < BillingConstant.offerlist.size(); i++) {


            // report_billno has to be set before this runs, because both rows store it as the bill
            // number.
            billno = report_billno;
            ed_name = (String.valueOf(BillingConstant.offerlist.get(i).getOffname()));
            ed_quant = (String.valueOf(BillingConstant.offerlist.get(i).getOffqty()));
            String conversion_value = (String.valueOf(BillingConstant.offerlist.get(i).getConv()));
            String conversion_facter = (String.valueOf(arrayconv_valueoffer.get(i)));
            ed_date = (String.valueOf(BillingConstant.r_date));
            ed_dealer = (BillingConstant.r_dealer);
            total_price = totprice.getText().toString();
            printer_vat = totvat.getText().toString();
            printer_other = totcst.getText().toString();
            printer_discount = totdis.getText().toString();
            printer_billno = tottax.getText().toString();
            printer_dealer = printer_addr;
            ed_shop = BillingConstant.r_shop;
            retailer_id = String.valueOf(BillingConstant.re_id);
            sale_type = String.valueOf(BillingConstant.salestype);
            out_amount = totoutcurrent.getText().toString();
            String cur_credit = totout.getText().toString();
            amt_paid = totpay.getText().toString().trim();
            CommonMethods.prtMsg("sno is offer:::::::" + item_sno);
            CommonMethods.prtMsg("qty edit text value is offer::::::::::"
                    + ed_quant);
            CommonMethods.prtMsg("Retailer Idddd offer:::::::::::" + retailer_id);
            CommonMethods.prtMsg("name of item offer::::::::" + ed_name);
            CommonMethods.prtMsg("price of the item offer:::::::" + pricedata);
            CommonMethods.prtMsg("dealer offer:::::::" + ed_dealer);
            CommonMethods.prtMsg("date offer:::::::" + billno);
            CommonMethods.prtMsg("shop: offer::::::::" + ed_shop);
            CommonMethods.prtMsg("saleTypyyyyeee: offer::::::::" + sale_type);
            CommonMethods.prtMsg("out amt offer:::::::::" + out_amount);
            CommonMethods.prtMsg("paid amt offer:::::::::" + amt_paid);
            CommonMethods.prtMsg("totPrice offer:::::::" + total_price);
            CommonMethods.prtMsg("totPrice: offer::::::" + printer_vat);
            CommonMethods.prtMsg("printer_vat: offer::::::" + printer_other);
            CommonMethods.prtMsg("printer_discount: offer::::::" + printer_discount);
            CommonMethods.prtMsg("printer_billno: offer::::::" + printer_billno);
            CommonMethods.prtMsg("printer_dealer offer:::::::" + printer_dealer);
            CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);
            // Each key names a column of offerprinter. Every value goes in as the text shown on
            // screen, so the TextView formatting is stored unchanged.
            ContentValues cv = new ContentValues();
            cv.put("RETAILER_ID", cur_credit);
            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            cv.put("PRICE", pricedata);
            cv.put("TOTAL_PRICE", total_price);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("AMT_PAID", amt_paid);
            cv.put("DATE", ed_date);
            cv.put("BILL_NO", billno);
            cv.put("CREDIT", out_amount);
            cv.put("AREA_NAME", BillingConstant.area);
            cv.put("VATTAX", printer_vat);
            cv.put("OTHER_TAX", printer_other);
            cv.put("DISCOUNT", printer_discount);
            cv.put("NET_AMT", printer_billno);
            cv.put("SHOP_ADDR", printer_dealer);
            cv.put("PHONENO", BillingConstant.r_phno);

            // The offerprinter row goes in first and the offercancel row second. A failure in one
            // does not stop the other, because each helper logs the error and returns.
            insertOfferPrinterDB(cv);
            ContentValues cv1 = new ContentValues();
            cv1.put("cancelbill", billno);
            cv1.put("offercancelbill", billno);
            cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
            cv1.put("offercancelitem", ed_name);
            cv1.put("offercancelpqty", ed_quant);
            cv1.put("cancelcredit", cur_credit);
            cv1.put("offercancelmeasure", String.valueOf(conversion_value));
            cv1.put("offercancelconver", String.valueOf(conversion_facter));
            cv1.put("date", ed_date);
            insertCancelBillOfferDB(cv1);
            CommonMethods.prtMsg("cv offer::" + cv1);
        }

    }

    private void insertCancelBillOfferDB(ContentValues cv) {
        try {
            // The returned row id is only logged. A caught SQLException is logged and not
            // rethrown, so the loop moves on to the next offer.
            int a = (int) db.open().getDatabaseObj().insert("offercancel", null, cv);
            CommonMethods.prtMsg("No of inserted insertCancelBillOfferDB :::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }

    private void insertOfferPrinterDB(ContentValues cv) {
        try {
            int a = (int) db.open().getDatabaseObj().insert("offerprinter", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details offer:::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }

    /**
     * Passes the receipt to addData in print order: header, invoice type, shop, GST line, item
     * rows, offer rows, totals, declaration, closing footer. A NullPointerException anywhere is
     * swallowed without a log. Any other exception is logged by the outer catch. Either way, the
     * parts already passed to addData stay sent.
     */
    void sendData() throws IOException {
        try {
            // get data to print
            try {
                getDetails();
                // Null pieces become "" so the concatenations below do not print the word "null".
                if (agencyName == null) {
                    agencyName = "";

                }
                if (hfaddress == null) {
                    hfaddress = "";

                }

                if (hfphno == null) {
                    hfphno = "";

                }

                // The address is blanked whatever getDetails set, so "Agency Address:" prints with
                // no value.
                hfaddress = "";

                CommonMethods.prtMsg("testtttttttinggggg");
                String hf_address = "\n      Agency Address: " + hfaddress;
                CommonMethods.prtMsg("testtttttttinggggg1");
                String hf_phnno = "\n      Phone no: " + hfphno;
                String b_invoice = invoice.getText().toString();
                String bill_str = "\n      " + b_invoice;
                String b_shopname = "\n      Shop Name: "
                        + BillingConstant.r_dealer + "\n      Address:"
                        + BillingConstant.r_shop;
                String b_date = "\n      Date : " + print_date;
                String b_time = "\n      Time : " + print_time;
                // " %-15s %15s" left-aligns the label in 15 columns and right-aligns the value in
                // 15. For example, 12.5 becomes "12.50" at the right edge. Labels longer than 15
                // characters are not cut, so they push the value further right.
                String total_qty_str = "        "
                        + String.format(" %-15s %15s\n", "Total Qty(KG) ", String.format("%.2f", Double.valueOf(totqty.getText().toString())));

                // totalvat and totalother must hold numeric text. A null throws
                // NullPointerException, which is swallowed below. Non-numeric text throws
                // NumberFormatException, which the outer catch logs.
                String total_vattax = String.valueOf(Double.parseDouble(totalvat));
                String total_othertax = String.valueOf(Double.parseDouble(totalother));
                CommonMethods.prtMsg("testtttttttinggggg2");
                double mTotalvattax = Double.valueOf(total_vattax);
                String total_vattaxx = String.format("%.2f", mTotalvattax);
                CommonMethods.prtMsg("testtttttttinggggg3");
                String total_vattax_str = "        "
                        + String.format(" %-15s %15s\n", "Vat Tax(Rs)    ", total_vattaxx);

                double mTotalothertax = Double.valueOf(total_othertax);
                String total_othrtax = String.format("%.2f", mTotalothertax);
                String total_othertax_str = "        "
                        + String.format(" %-15s %15s\n", "Other Tax(Rs) ", total_othrtax);

                String total_price = totprice.getText().toString();
                double mTotalprice = Double.valueOf(total_price);
                // The printed price adds mPrintDiscount back onto the on-screen total. For
                // example, 900.00 plus 100.00 gives "1000.00". It is then printed through
                // Double.valueOf, so the line shows "1000.0".
                String total_pricee = String.format("%.2f", mPrintDiscount + mTotalprice);
                String total_price_str = "        "
                        + String.format(" %-15s %15s\n", "Total Price(Rs)", Double.valueOf(total_pricee));
                String gross_amt_str = "        "
                        + String.format(" %-15s %15s\n", "Total Gross Amount(Rs)", Double.valueOf(total_pricee));

                discount.getText().toString();
                String total_dis = totdis.getText().toString();
                CommonMethods.prtMsg("testtttttttinggggg4");
                double mTotaldis = Double.valueOf(total_dis);
                CommonMethods.prtMsg("testtttttttinggggg5");
                String tot_dis = String.format("%.2f", mTotaldis);
                String total_dis_str;
                // Both branches print the same value. Only the label differs, by one trailing
                // space.
                if (BillingConstant.distext.equalsIgnoreCase("%")) {
                    CommonMethods.prtMsg("testtttttttinggggg6" + mPrintDiscount);
                    total_dis_str = "        "
                            + String.format(" %-15s %15s\n", "Discount(Rs) ", String.format("%.2f", mPrintDiscount));
                } else {
                    CommonMethods.prtMsg("testtttttttinggggg7");
                    total_dis_str = "        "
                            + String.format(" %-15s %15s\n", "Discount(Rs)", String.format("%.2f", mPrintDiscount));
                }
                CommonMethods.prtMsg("testtttttttinggggg8");
                // Pattern "##" prints no decimals and rounds half-even. A net of 1234.5 prints
                // "1234", and 1235.5 prints "1236". Amount Paid uses the same format.
                DecimalFormat f = new DecimalFormat("##");
                double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
                double tot_net = mTotalnetamt;
                CommonMethods.prtMsg("testtttttttinggggg9");
                String priv_net_str = "        "
                        + String.format(" %-15s %15s\n", "NetAmount(Rs)", f.format(tot_net));
                CommonMethods.prtMsg("testtttttttinggggg10");
                amtpay.getText().toString();
                double mTotalamtpay = Double.valueOf(totpay.getText().toString());
                String tot_amtpay = String.format("%.2f", mTotalamtpay);
                CommonMethods.prtMsg("testtttttttinggggg11");
                String total_amtpay_str = "        "
                        + String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(mTotalamtpay));

                double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
                CommonMethods.prtMsg("testtttttttinggggg12");
                String total_credit = String.format("%.2f", mTotalcredit);
                // This string has no trailing newline. In the footer it is followed by line, which
                // starts with one.
                String priv_credit_str = "        "
                        + String.format(" %-15s %15s",
                        "TotalCredit(Rs)", total_credit);

                CommonMethods.prtMsg("testtttttttinggggg13");
                double mTotalcurcredit = Double.valueOf(totout.getText().toString().trim());
                String total_curcredit = String.format("%.2f", mTotalcurcredit);
                // The narrower 10-column format does not cut the 18-character label, so the value
                // follows it directly.
                String priv_act_str = "        "
                        + String.format(" %-10s %10s\n",
                        "Current Credit(Rs)", total_curcredit);

                CommonMethods.prtMsg("testtttttttinggggg14");
                tin.setText("Shop GSTin No :");
                String checktin = (BillingConstant.GST_NUMBER);
                String b_tin = tin.getText().toString().trim() + " " + BillingConstant.GST_NUMBER;
                String tin_str = "\n      " + b_tin;
                String d_tin = dis_tin_text_final.getText().toString()
                        .trim();
                CommonMethods.prtMsg("testtttttttinggggg15");
                String d_tin_str = "\n      " + d_tin;

                String form_tin = form.getText().toString().trim();
                String form_str = "\n                " + form_tin;
                CommonMethods.prtMsg("testtttttttinggggg16");
                String form_first_8 = "\n     THE KERALA VALUE ADDED TAX RULES,2005";

                String rule_text = "\n               [See Rule 58(10)]";
                String tax_invoice_text = "\n                 TAX INVOICE";
                String declaration_text = "\n                 DECLARATION";
                String declaration_text1 = "\n      (To be furnished by the seller)";
                String declaration_text2 = "\n   Certified that all the particulars"
                        + "\n   shown in the above Tax Invoice are true"
                        + "\n   and correct and that my/our Registration"
                        + "\n   under KVAT Act 2003 is valid as on"
                        + "\n   the date of this Bill.";
                String declaration_authorized = "\n                       Authorized Signatory";
                String seal_text = "\n                       [With Status & Seal]";
                String final_text = "\n  * Original for the buyer for the purpose"
                        + "\n    of claiming Input Tax Credit,Duplicate"
                        + "\n    for the Transport Copy,Triplicate for"
                        + "\n    filing at the Check Post / Extra Copy &"
                        + "\n    Quadruplicate to be retained with the seller";
                String retailer_invoice = "\n                RETAIL INVOICE";
                String for_customer_text = "\n    (For Customers when input tax credit \n     is not required)";
                String description_text_8b = "\n  *Original for the Buyer and Duplicate \n  to be retained with the seller";

                sno.setText("No.");
                String b_sno = sno.getText().toString();
                String offb_sno = sno.getText().toString();
                name.setText("NAME");
                String b_name = name.getText().toString();
                String offb_name = name.getText().toString();
                qty.setText("QTY");
                String b_qty = qty.getText().toString();
                String offb_qty = qty.getText().toString();
                tax.setText("TAX");
                String b_tax = tax.getText().toString();
                price.setText("PRICE");
                String b_price = price.getText().toString();
                String b_shopstr = "   " + b_shopname;
                String b_phno = "\n     " + BillingConstant.r_phno;
                CommonMethods.prtMsg("Haiiiiiiiii");

                byte[] double_height_print = {0x1B, 0x21, 0x00};
                byte[] de_print = {0x1B, 0x21, 0x00};
                String b_head = "\n    " + b_sno + "    " + b_name
                        + "     " + b_qty + "     " + b_price + "   " + b_tax;

                String off_head = "\n      " + offb_sno + "      " + offb_name
                        + "             " + offb_qty;
                String empprintcode = "\n      Emp Name:"
                        + Constant.Emp_Name;
                String emp_id = "                  Emp ID:"
                        + Constant.Emp_Id;
                String powered = "\n          Powered by NORTHWIND LABS\n";
                CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
                String empty_space = "                               ";

                String eastern = "\n                 " + Constant.Emp_Name;
                String offer = "\n                     OFFER";
                String line = "\n   ---------------------------------------------";
                String header = empty_space + eastern + hf_address + form_first_8
                        + d_tin_str + hf_phnno + form_str;

                addData(header);

                // A null or "0" GST_NUMBER selects the retail invoice path: the customer note, the
                // retail heading, and the closing description_text_8b. Anything else selects the
                // tax invoice heading and final_text. The same test appears again below, and all
                // copies must stay in step.
                if (BillingConstant.GST_NUMBER == null
                        || BillingConstant.GST_NUMBER.equals("0")) {
                    addData(for_customer_text);
                }
                addData(rule_text);

                if (BillingConstant.GST_NUMBER == null
                        || BillingConstant.GST_NUMBER.equals("0")) {
                    addData(retailer_invoice);
                } else {
                    addData(tax_invoice_text);
                }

                addData(b_shopstr);
                // print the GST number line only when a real number is set
                if (checktin != null
                        && !checktin.equalsIgnoreCase("")
                        && !checktin.equalsIgnoreCase("0")
                        && !checktin.equalsIgnoreCase("null")) {
                    CommonMethods.prtMsg("tinnnn:::::::" + checktin);
                    addData(tin_str);
                }

                String header1 = bill_str + b_date + b_time + line + b_head
                        + line;
                addData(header1);

                // arraynameid sets the row count. arrayname, arrayqty, arrayitemsellingprice,
                // arrayvattax and arraycsttax each need at least that many entries.
                for (int i = 0; i < arraynameid.size(); i++) {

                    sno_st = String.format("%-3s", (i + 1));
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-20s", arrayname.get(i));
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%-3s", arrayqty.get(i));
                    CommonMethods.prtMsg("/name ::::::::" + name_st);

                    String FINAL_ITEMNAME_PRINT = "";
                    // Names are padded to at least 20 characters. Only names longer than 35 are
                    // split, and the remainder goes on an indented continuation.
                    if (name_st.length() > 35)
                        FINAL_ITEMNAME_PRINT = name_st.substring(0, 33)
                                + "               " + name_st.substring(34);
                    else
                        FINAL_ITEMNAME_PRINT = name_st;

                    // qty_st is padded to 3 characters. Double.valueOf ignores the surrounding
                    // spaces, so "5  " parses as 5. The line price is selling price times
                    // quantity, for example 42.50 × 3 = "127.50".
                    double doubleValue = Double.valueOf(qty_st);
                    Double mWithoutDiscountPrice = Double.valueOf(arrayitemsellingprice
                            .get(i))
                            * doubleValue;
                    prz_st = String.format("%.2f", mWithoutDiscountPrice);
                    String pricee = String.format("%.2f", Double.valueOf(prz_st));
                    CommonMethods.prtMsg("vattt :::::: : " + arrayvattax.get(i) + " "
                            + arraycsttax.get(i));
                    double vat_per = Double.valueOf(arrayvattax.get(i).toString());
                    double other_per = Double.valueOf(arraycsttax.get(i).toString());
                    // The tax column is the VAT percent plus the other percent. For example, 5 and
                    // 2 print "7.00".
                    String total_tax_per = String.format("%.2f", vat_per + other_per);
                    String tax_per_str = String.format("%-5s", total_tax_per);

                    double tax = 0.0, tax1 = 0.0;
                    // mTaxid and mTaxValue are parallel lists. The key is "vat" or "other"
                    // followed by the padded name_st, so a stored key must include that padding to
                    // match. When several entries match, the last one wins. With no match, the
                    // value stays 0.0.
                    for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {


                        if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + name_st)) {
                            tax = Double.valueOf(BillingConstant.mTaxValue.get(x)
                                    .toString());

                        }
                    }
                    for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                        if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + name_st)) {
                            tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x)
                                    .toString());

                        }
                    }

                    // This sum is printed after "-tax" on the name line. It is separate from the
                    // percent column built from arrayvattax and arraycsttax.
                    String tax_per = String
                            .valueOf((double) (tax + tax1));

                    s = "\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT
                            + "-tax " + tax_per + "%\n" + "                    "
                            + qty_st + "     " + pricee + "    "
                            + total_tax_per + "\n";


                    addData(s);
                }
                // Offer rows print only when checkList is set and at least one offer id exists.
                // arrayofname and arrayofqty need as many entries as arraynameofferid.
                if (BillingConstant.checkList) {

                    if (arraynameofferid.size() > 0) {
                        CommonMethods.prtMsg("list of printer::::::::" + s);
                        String offer_header = line + offer + empty_space
                                + off_head + line;
                        addData(offer_header);
                        for (int i = 0; i < arraynameofferid.size(); i++) {

                            offsno_st = String.format("%-3s", (i + 1));
                            CommonMethods.prtMsg("sno::::::::" + i + 1);
                            offname_st = String.format("%-20s", arrayofname.get(i));
                            CommonMethods.prtMsg("sno stored in file" + sno_st);
                            offqty_st = String.format("%-3s", arrayofqty.get(i));
                            String FINAL_OFFERITEMNAME_PRINT = "";
                            if (offname_st.length() > 35)
                                FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33)
                                        + "               " + offname_st.substring(34);
                            else
                                FINAL_OFFERITEMNAME_PRINT = offname_st;

                            CommonMethods.prtMsg("/name ::::::::" + name_st);

                            offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT + "\n                                    " + offqty_st
                                    + "\n";
                            addData(offs);
                        }
                    }
                }
                // priv_act_str (current credit) comes before priv_credit_str (total credit) in the
                // printed order.
                String footer = line + total_qty_str + total_price_str + gross_amt_str
                        + total_dis_str + total_vattax_str + total_othertax_str
                        + priv_net_str + total_amtpay_str + priv_act_str
                        + priv_credit_str + line + empprintcode + declaration_text
                        + declaration_text1 + declaration_text2 + declaration_authorized
                        + empty_space + empty_space + seal_text;
                addData(footer);
                if (BillingConstant.GST_NUMBER == null
                        || BillingConstant.GST_NUMBER.equals("0")) {
                    addData(description_text_8b);
                } else {
                    addData(final_text);
                }
                String final_footer = empty_space + powered + empty_space
                        + empty_space + empty_space + empty_space + line;
                addData(final_footer);

                // Reached only when every part went through addData without an exception.
                test.setText("Data Sent");

                Toast.makeText(getApplicationContext(), "Take a print out!!!!",
                        Toast.LENGTH_LONG).show();
            } catch (NullPointerException e) {
            }

        } catch (Exception e) {

            CommonMethods.prtMsg("testttttt  " + e.toString());
        }

    }


}
