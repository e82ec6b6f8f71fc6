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
 * Builds the printed bill as a sequence of text blocks passed to addData, and records each offer
 * item in the offerprinter and offercancel tables.
 */
public class IGSTBillScreen extends Add {
    KeralaBillingdb db;
    TextView amtpay, dis_tin_text_final, discount, form, invoice, name, price, qty, sno, tax, test, tin;
    TextView totcst, totdis, totout, totoutcurrent, totpay, totprice, totqty, tottax, totvat;
    View line;
    /**
     * The item lists are parallel. arraynameid sets the item count, so arrayname, arrayqty,
     * arrayitemsellingprice, arrayvattax and arraycsttax each need at least that many entries.
     */
    List<String> arrayqty = new ArrayList<String>();
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    List<String> arrayofqty = new ArrayList<String>();
    List<String> arraynameid = new ArrayList<String>();
    /**
     * arraynameofferid sets the printed offer count, so arrayofname and arrayofqty need at least
     * that many entries.
     */
    List<String> arraynameofferid = new ArrayList<String>();
    List<String> arrayitemsellingprice = new ArrayList<String>();
    List<String> arrayconv_valueoffer = new ArrayList<String>();
    List<String> arrayvattax = new ArrayList<String>();
    List<String> arraycsttax = new ArrayList<String>();
    String agencyName;
    String hfaddress;
    String hfphno;
    /**
     * This is the discount amount that gets printed. It is also added back to the total price to
     * show the gross amount.
     */
    double mPrintDiscount = 0;
    String offs = "";
    private void insertCancelBillOfferDB(ContentValues contentValues) {
        try {
            int rows = (int) db.open().getDatabaseObj().insert("offercancel", null, contentValues);
            CommonMethods.prtMsg("No of inserted insertCancelBillOfferDB :::::::::" + rows);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }

    }

    private void insertOfferPrinterDB(ContentValues contentValues) {
        try {
            int rows = (int) db.open().getDatabaseObj().insert("offerprinter", null, contentValues);
            CommonMethods.prtMsg("No of inserted rows in ecpl details offer:::::::::" + rows);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        }
    }

    /**
     * Writes one row per entry of BillingConstant.offerlist to each table. arrayconv_valueoffer is
     * read at the same index, so it must be at least as long as offerlist. Every row repeats the
     * bill-level totals read from the TextViews.
     */
    protected void insertToOfferPrinter() {
        int ITEM_OFFER_SIZE = BillingConstant.offerlist.size();
        for (int i = 0; i < ITEM_OFFER_SIZE; i++) {
            // The same bill number goes into BILL_NO and into both cancel bill columns, which
            // links the two rows for one offer.
            billno = report_billno;

            ed_name = String.valueOf(BillingConstant.offerlist.get(i).getOffname());
            ed_quant = String.valueOf(BillingConstant.offerlist.get(i).getOffqty());
            String conversion_value = String.valueOf(BillingConstant.offerlist.get(i).getConv());
            String conversion_facter = String.valueOf(arrayconv_valueoffer.get(i));
            ed_date = String.valueOf(BillingConstant.r_date);
            ed_dealer = BillingConstant.r_dealer;
            total_price = totprice.getText().toString();
            printer_vat = totvat.getText().toString();
            printer_other = totcst.getText().toString();
            printer_discount = totdis.getText().toString();
            // printer_billno holds the tottax text. It is stored below as NET_AMT.
            printer_billno = tottax.getText().toString();
            printer_dealer = printer_addr;
            ed_shop = BillingConstant.r_shop;
            retailer_id = String.valueOf(BillingConstant.re_id);
            sale_type = String.valueOf(BillingConstant.salestype);
            out_amount = totoutcurrent.getText().toString();

            String cur_credit = totout.getText().toString();
            amt_paid = totpay.getText().toString().trim();

            CommonMethods.prtMsg("sno is offer:::::::" + item_sno);
            CommonMethods.prtMsg("qty edit text value is offer::::::::::" + ed_quant);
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
            ContentValues cv = new ContentValues();
            cv.put("RETAILER_ID", cur_credit);
            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            // pricedata is not assigned in this method, so every offer row stores whatever value
            // the field already holds.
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
            // A failed insert is only logged. The matching cancel row is still written.
            insertOfferPrinterDB(cv);

            // Record the offer item in the offer cancel table

            ContentValues cv1 = new ContentValues();
            cv1.put("cancelbill", billno);
            cv1.put("offercancelbill", billno);
            // A route id that is not numeric throws NumberFormatException here. That stops the
            // loop, so the later offers are not written.
            cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
            cv1.put("offercancelitem", ed_name);
            cv1.put("offercancelpqty", ed_quant);
            cv1.put("cancelcredit", cur_credit);
            cv1.put("offercancelmeasure", conversion_value);
            cv1.put("offercancelconver", conversion_facter);
            cv1.put("date", ed_date);
            insertCancelBillOfferDB(cv1);
            CommonMethods.prtMsg("cv offer::" + cv1);
        }
    }

    String sno_st, billno, item_sno, report_billno, qty_st, name_st, prz_st, ed_name, ed_quant, pricedata, ed_dealer, ed_date, ed_shop, retailer_id, total_price, printer_vat, printer_other, printer_discount, printer_billno, printer_dealer, sale_type, out_amount, amt_paid, offsno_st, offqty_st, offname_st;
    String printer_addr;
    String print_date, print_time;

    String s;
    String totalvat, totalother;

    /**
     * Sections are handed to addData in print order. NullPointerException is swallowed silently
     * and other exceptions are only logged. After a failure, the blocks already passed to addData
     * stay sent and "Data Sent" is not set.
     */
    void sendData() throws IOException {
        try {
            getDetails();

            if (agencyName == null) {
                agencyName = "";
            }

            if (hfaddress == null) {
                hfaddress = "";
            }
            if (hfphno == null) {
                hfphno = "";
            }
            // This runs after the null check, so the address line always prints an empty value.
            hfaddress = "";
            CommonMethods.prtMsg("testtttttttinggggg");
            String hf_address = "\n      Agency Address: " + hfaddress;
            CommonMethods.prtMsg("testtttttttinggggg1");
            String hf_phnno = "\n      Phone no: " + hfphno;
            String b_invoice = invoice.getText().toString(); //for tax invoice
            String bill_str = "\n      " + b_invoice;
            String b_shopname = "\n      Shop Name: " + BillingConstant.r_dealer + "\n      " + "Address" + ":" + BillingConstant.r_shop;
            String b_date = "\n      Date : " + print_date;
            String b_time = "\n      Time : " + print_time;
            // Each total line pads its label to 15 characters on the left and right-aligns the
            // value in 15. For example, "12.5" in totqty prints as "12.50". Text that does not
            // parse ends the whole print.
            String total_qty_str = "        " + String.format(" %-15s %15s\n", "Total Qty(KG) ", String.format("%.2f", Double.valueOf(totqty.getText().toString())));
            // totalvat and totalother must be set before this call. If either is null, parseDouble
            // throws NullPointerException, which is swallowed silently.
            String total_vattax = String.valueOf(Double.parseDouble(totalvat)); //vat
            String total_othertax = String.valueOf(Double.parseDouble(totalother)); //other tax
            CommonMethods.prtMsg("testtttttttinggggg2");
            double mTotalvattax = Double.valueOf(total_vattax);
            String total_vattaxx = String.format("%.2f", Double.valueOf(mTotalvattax));
            CommonMethods.prtMsg("testtttttttinggggg3");
            String total_vattax_str = "        " + String.format(" %-15s %15s\n", "Vat Tax(Rs)    ", total_vattaxx);
            double mTotalothertax = Double.valueOf(total_othertax);
            String total_othrtax = String.format("%.2f", Double.valueOf(mTotalothertax));
            String total_othertax_str = "        " + String.format(" %-15s %15s\n", "Other Tax(Rs) ", total_othrtax);
            String total_price = totprice.getText().toString();
            double mTotalprice = Double.valueOf(total_price);
            // Gross equals the printed discount plus the total price. For example, 950 + 50 gives
            // "1000.00".
            String total_pricee = String.format("%.2f", Double.valueOf(mPrintDiscount + mTotalprice));
            // Passing a Double through %s drops trailing zeros, so "1000.00" prints as "1000.0".
            String total_price_str = "        " + String.format(" %-15s %15s\n", "Total Price(Rs)", Double.valueOf(total_pricee));
            // This label is 22 characters. %-15s never truncates, so the value column shifts right
            // on this line.
            String gross_amt_str = "        " + String.format(" %-15s %15s\n", "Total Gross Amount(Rs)", Double.valueOf(total_pricee));
            String dis = discount.getText().toString();
            String total_dis = totdis.getText().toString();
            CommonMethods.prtMsg("testtttttttinggggg4");
            double mTotaldis = Double.valueOf(total_dis);
            CommonMethods.prtMsg("testtttttttinggggg5");
            String total_diss = String.format("%.2f", Double.valueOf(mTotaldis));
            String total_dis_str;
            // Both branches print mPrintDiscount. The text in totdis does not reach the printed
            // discount line.
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                CommonMethods.prtMsg("testtttttttinggggg6" + mPrintDiscount);
                total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs) ", String.format("%.2f", Double.valueOf(mPrintDiscount)));
            } else {
                CommonMethods.prtMsg("testtttttttinggggg7");
                total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs)", String.format("%.2f", Double.valueOf(mPrintDiscount)));
            }
            CommonMethods.prtMsg("testtttttttinggggg8");
            // "##" prints no fraction digits and rounds half-even: 1234.5 becomes "1234" and
            // 1235.5 becomes "1236". Net amount and amount paid print as whole rupees, while the
            // other totals keep two decimals.
            DecimalFormat f = new DecimalFormat("##");
            double tot_net = 0, mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
            tot_net = mTotalnetamt;
            CommonMethods.prtMsg("testtttttttinggggg9");
            String priv_net_str = "        " + String.format(" %-15s %15s\n", "NetAmount(Rs)", f.format(tot_net));
            CommonMethods.prtMsg("testtttttttinggggg10");
            String amtpay = this.amtpay.getText().toString();
            double mTotalamtpay = Double.valueOf(totpay.getText().toString());
            String total_amtpaay = String.format("%.2f", Double.valueOf(mTotalamtpay));
            CommonMethods.prtMsg("testtttttttinggggg11");
            String total_amtpay_str = "        " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(mTotalamtpay));
            double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
            CommonMethods.prtMsg("testtttttttinggggg12");
            String total_credit = String.format("%.2f", Double.valueOf(mTotalcredit));
            String priv_credit_str = "        " + String.format(" %-15s %15s", "TotalCredit(Rs)", total_credit);
            CommonMethods.prtMsg("testtttttttinggggg13");
            double mTotalcurcredit = Double.valueOf(totout.getText().toString().trim());
            String total_curcredit = String.format("%.2f", Double.valueOf(mTotalcurcredit));
            // A narrower 10/10 layout. The 18-character label overflows it.
            String priv_act_str = "        " + String.format(" %-10s %10s\n", "Current Credit(Rs)", total_curcredit);
            CommonMethods.prtMsg("testtttttttinggggg14");
            String checktin;
            // The label is set before it is read, so the GSTin line always starts with "Shop GSTin
            // No :".
            tin.setText("Shop GSTin No :");
            checktin = BillingConstant.GST_NUMBER;
            String b_tin = tin.getText().toString().trim() + " " + BillingConstant.GST_NUMBER;
            String tin_str = "\n      " + b_tin;
            String d_tin = dis_tin_text_final.getText().toString().trim();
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
            String declaration_text2 = "\n   Certified that all the particulars\n   shown in the above Tax Invoice are true\n   and correct and that my/our Registration\n   under KVAT Act 2003 is valid as on\n   the date of this Bill.";
            String declaration_authorized = "\n                       Authorized Signatory";
            String seal_text = "\n                       [With Status & Seal]";
            String final_text = "\n  * Original for the buyer for the purpose\n    of claiming Input Tax Credit,Duplicate\n    for the Transport Copy,Triplicate for\n    filing at the Check Post / Extra Copy &\n    Quadruplicate to be retained with the seller";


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
            String phoneLine = "\n     " + BillingConstant.r_phno;

            CommonMethods.prtMsg("Haiiiiiiiii");
            final byte[] UNDERLINE1 = {27, 33, 0};

            byte[] BOLD = new byte[]{27, 33, 0};
            String line = "\n   ---------------------------------------------";
            String b_head = "\n    " + b_sno + "    " + b_name + "     " + b_qty + "     " + b_price + "   " + b_tax;
            String off_head = "\n      " + offb_sno + "      " + offb_name + "             " + offb_qty;
            String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
            String empIdLine = "                  Emp ID:" + Constant.Emp_Id;
            String powered = "\n          Powered by WIFIN TECHNOLOGIES\n";
            CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

            String empty_space = "                               ";
            String eastern = "\n                 " + Constant.Emp_Name;
            String offer = "\n                     OFFER";

            // The header starts with the agency block and the tax rule title, before any
            // invoice-type text.
            String header = empty_space + eastern + hf_address + form_first_8 + d_tin_str + hf_phnno + form_str;
            addData(header);

            //for retail invoice
            if (BillingConstant.GST_NUMBER == null || BillingConstant.GST_NUMBER.equals("0")) {
                // A GST number that is null or "0" marks a retail sale. The same test chooses the
                // retail heading and the retail closing note further down.
                addData(for_customer_text);


            }


            addData(rule_text);
            //for retail
            if (BillingConstant.GST_NUMBER == null || BillingConstant.GST_NUMBER.equals("0")) {
                addData(retailer_invoice);

            } else {
                addData(tax_invoice_text);
            }


            // The GSTin check below is stricter than the retail test. An empty or "null" GST
            // number still gets the tax invoice heading and footer, but no GSTin line.
            addData(b_shopstr);

            // Print the GST line only when a real GST number is set
            if (checktin != null && !checktin.isEmpty() && !checktin.equals("0") && !checktin.equalsIgnoreCase("null")) {

                CommonMethods.prtMsg("tinnnn:::::::" + checktin);
                addData(tin_str);
            }

            String header1 = bill_str + b_date + b_time + line + b_head + line;
            addData(header1);

            // Item numbers start at 1. The offer section is printed only after all item lines.
            for (int j = 0; j < arraynameid.size(); j++) {

// values initialization

                sno_st = String.format("%-3s", (j + 1));
                // String concatenation makes j = 0 log as "01".
                CommonMethods.prtMsg("sno::::::::" + j + 1);
                // Padding sets a minimum width of 20 and never truncates.
                name_st = String.format("%-20s", arrayname.get(j));
                CommonMethods.prtMsg("sno stored in file" + sno_st);
                // Quantity is padded with trailing spaces, for example "5" becomes "5  ".
                // Double.valueOf trims whitespace, so parsing below still works.
                qty_st = String.format("%-3s", arrayqty.get(j));
                CommonMethods.prtMsg("/name ::::::::" + name_st);
                String FINAL_ITEMNAME_PRINT;
                // For names longer than 35 characters, the first 33 characters are kept, 15 spaces
                // are inserted, and printing resumes at index 34. The character at index 33 is not
                // printed.
                if (name_st.length() > 35) {
                    FINAL_ITEMNAME_PRINT = name_st.substring(0, 33) + "               " + name_st.substring(34);
                } else {
                    FINAL_ITEMNAME_PRINT = name_st;
                }
                double doubleValue = Double.valueOf(qty_st);
                // The price is before discount. For example, 42.50 × 3 gives "127.50".
                Double mWithoutDiscountPrice = Double.valueOf(arrayitemsellingprice.get(j)) * doubleValue;
                prz_st = String.format("%.2f", mWithoutDiscountPrice);
                String pricee = String.format("%.2f", Double.valueOf(prz_st));
                CommonMethods.prtMsg("vattt :::::: : " + arrayvattax.get(j) + " " + arraycsttax.get(j));
                double vat_per = Double.valueOf(arrayvattax.get(j).toString());
                double other_per = Double.valueOf(arraycsttax.get(j).toString());

                // The TAX column sums the two percentages from the parallel lists. For example, 5
                // and 2.5 give "7.50".
                double total_tax = vat_per + other_per;
                String total_tax_per = String.format("%.2f", Double.valueOf(total_tax));
                String total_tax_string = String.format("%-5s", total_tax_per);

                double tax = 0;
                double tax1 = 0;
                // The lookup keys include the padded 20-character name and match ignoring case.
                // The last match wins, and no match leaves 0.
                for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + name_st)) {
                        tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    }
                }
                for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + name_st)) {
                        tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    }
                }
                // String.valueOf keeps the raw double form, so 7.5 prints as "7.5" here but as
                // "7.50" in the TAX column.
                String tax_per = String.valueOf(tax + tax1);

                // Each item takes two lines: number, name and rate on the first, then quantity,
                // price and total tax percent.
                this.s = "\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "-tax " + tax_per + "%" + "\n                    " + qty_st + "     " + pricee + "    " + total_tax_per + "\n";
                addData(this.s);
            }
            // The offer block prints only when checkList is set and at least one offer id exists.
            if (BillingConstant.checkList == true) {
                if (arraynameofferid.size() > 0) {
                    CommonMethods.prtMsg("list of printer::::::::" + this.s);
                    String offer_header = line + offer + empty_space + off_head + line;
                    addData(offer_header);

                    for (int k = 0; k < arraynameofferid.size(); k++) {

// values initialization

                        offsno_st = String.format("%-3s", (k + 1));
                        CommonMethods.prtMsg("sno::::::::" + k + 1);

                        offname_st = String.format("%-20s", arrayofname.get(k));

                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        offqty_st = String.format("%-3s", arrayofqty.get(k));
                        String FINAL_OFFERITEMNAME_PRINT;
                        if (offname_st.length() > 35) {
                            FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33) + "               " + offname_st.substring(34);
                        } else {
                            FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }
                        CommonMethods.prtMsg("/name ::::::::" + name_st);

                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT + "\n                                    " + offqty_st + "\n";

                        addData(offs);
                    }

                }
            }


            // Totals print in a fixed order, then the credit lines, employee name and the seller
            // declaration.
            String footer = line + total_qty_str + total_price_str + gross_amt_str + total_dis_str + total_vattax_str + total_othertax_str + priv_net_str + total_amtpay_str + priv_act_str
                    + priv_credit_str + line + empprintcode + declaration_text + declaration_text1 + declaration_text2 + declaration_authorized + empty_space + empty_space + seal_text;
            addData(footer);


            //for retail invoice

            if (BillingConstant.GST_NUMBER == null || BillingConstant.GST_NUMBER.equals("0")) {

                // Retail bills get the two-copy note. Bills with a GST number get the
                // copy-distribution note instead.
                addData(description_text_8b);

            } else {
                addData(final_text);
            }
            String final_footer = empty_space + powered + empty_space + empty_space + empty_space + empty_space + line;
            addData(final_footer);

            // This is reached only when every section was built and sent without an exception.
            test.setText("Data Sent");

            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
        } catch (NullPointerException e) {
        } catch (Exception e) {
            // NumberFormatException from a blank or non-numeric total view ends up here, after
            // part of the bill may already have been sent.
            CommonMethods.prtMsg("testttttt  " + e.toString());
        }
    }
}
