package com.velvirex.billing;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ManualBillScreen extends Add {

    TextView sno, name, qty, price, test, form, tin, discount, totdis, amtpay,
            tax, invoice, totqty, totprice, totpay, totoutcurrent, tottax, totout, dis_tin_text_final;

    EditText invoiceEdit;
    View line;

    String totalvat, totalother, total_price;
    String print_date, print_time;
    String s, sno_st, name_st, qty_st, prz_st, offsno_st, offname_st, offqty_st;

    List<String> arrayqty = new ArrayList<>();
    List<String> arrayname = new ArrayList<>();
    List<String> arrayofname = new ArrayList<>();
    List<String> arrayofqty = new ArrayList<>();
    List<String> arraynameid = new ArrayList<>();
    List<String> arraynameofferid = new ArrayList<>();
    List<String> arrayitemsellingprice = new ArrayList<>();
    List<String> arrayvattax = new ArrayList<>();
    List<String> arraycsttax = new ArrayList<>();

    double mPrintDiscount = 0;

    String agencyName, hfphno, hfaddress;

    String offs = "";

    /**
     * Builds the printable bill text from the screen's totals, taxes and item lists
     * and passes it piece by piece to addData.
     */
    void sendData() throws IOException {
        // An exception stops the build midway, and any addData calls already made have run. The
        // inner catch swallows NullPointerException without logging; everything else is only
        // logged below.
        try {

            int b;
            try {

                // The null defaults below run after this call, so they also cover any of the three
                // values it leaves null.
                getDetails();


                // An empty string keeps the text "null" out of the printed header.
                if (agencyName == null) {
                    agencyName = "";
                }
                if (hfaddress == null) {
                    hfaddress = "";
                }
                if (hfphno == null) {
                    hfphno = "";
                }

                CommonMethods.prtMsg("testtttttttinggggg");
                String hf_address = "\n      Agency Address: " + hfaddress;

                CommonMethods.prtMsg("testtttttttinggggg1");
                String hf_phnno = "\n      Phone no: " + hfphno;


                String b_invoice = invoice.getText().toString() + invoiceEdit.getText().toString();
                String bill_str = "\n      Bill No : " + b_invoice;

                String b_shopname = "\n      Shop Name: " + BillingConstant.r_dealer + "\n      Address:" + BillingConstant.r_shop;

                String b_date = "\n      Date : " + print_date;
                String b_time = "\n      Time : " + print_time;

                // Each label is left-padded to 15 columns and each value right-aligned in 15.
                // Non-numeric text in a total view throws NumberFormatException, which ends the
                // bill.
                String total_qty_str = "        " + String.format(" %-15s %15s\n", "Total Qty(KG) ", String.format("%.2f", Double.valueOf(totqty.getText().toString())));

                // Double.parseDouble(null) throws NullPointerException, so a null totalvat or
                // totalother ends the bill silently through the inner catch.
                String total_vattax = String.valueOf(Double.parseDouble(totalvat));
                String total_othertax = String.valueOf(Double.parseDouble(totalother));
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
                // The discount is added back to totprice, so this line shows the price before
                // discount. For example, totprice 450 with mPrintDiscount 50 gives "500.00".
                String total_pricee = String.format("%.2f", Double.valueOf(mPrintDiscount + mTotalprice));
                // Double.valueOf turns the two-decimal text back into a double, so the printed
                // value uses Double's own text, e.g. 500.0.
                String total_price_str = "        " + String.format(" %-15s %15s\n", "Total Price(Rs)", Double.valueOf(total_pricee));

                String total_discount = discount.getText().toString();
                String total_dis = totdis.getText().toString();
                CommonMethods.prtMsg("testtttttttinggggg4");
                double mTotaldis = Double.valueOf(total_dis);
                CommonMethods.prtMsg("testtttttttinggggg5");
                String total_disc = String.format("%.2f", Double.valueOf(mTotaldis));
                String total_dis_str;
                // Both branches print mPrintDiscount to two decimals. Only the label's trailing
                // space differs.
                if (BillingConstant.distext.equalsIgnoreCase("%")) {
                    CommonMethods.prtMsg("testtttttttinggggg6" + mPrintDiscount);
                    total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs) ", String.format("%.2f", Double.valueOf(mPrintDiscount)));
                } else {
                    CommonMethods.prtMsg("testtttttttinggggg7");
                    total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs)", String.format("%.2f", Double.valueOf(mPrintDiscount)));
                }

                CommonMethods.prtMsg("testtttttttinggggg8");
                // The "##" pattern prints no fraction digits and rounds half-even. For example,
                // 1234.5 prints as 1234 and 1235.5 as 1236. It is used for NetAmount and Amount
                // Paid.
                DecimalFormat f = new DecimalFormat("##");
                String totaltax = tottax.getText().toString().trim();

                double mTotalnetamt = Double.valueOf(totaltax);
                double tot_net = mTotalnetamt;

                CommonMethods.prtMsg("testtttttttinggggg9");
                String net_amt = f.format(tot_net);
                String priv_net_str = "        " + String.format(" %-15s %15s\n", "NetAmount(Rs)", net_amt);

                CommonMethods.prtMsg("testtttttttinggggg10");
                String total_payment = amtpay.getText().toString();
                double mTotalamtpay = Double.valueOf(totpay.getText().toString());
                String total_amtpay = String.format("%.2f", Double.valueOf(mTotalamtpay));
                CommonMethods.prtMsg("testtttttttinggggg11");
                String total_amtpay_str = "        " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(mTotalamtpay));

                double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
                CommonMethods.prtMsg("testtttttttinggggg12");
                String total_credit = String.format("%.2f", Double.valueOf(mTotalcredit));
                // There is no trailing newline here, but the separator that follows in the footer
                // starts with one.
                String priv_credit_str = "        " + String.format(" %-15s %15s", "TotalCredit(Rs)", total_credit);
                CommonMethods.prtMsg("testtttttttinggggg13");

                double mTotalcurcredit = Double.valueOf(totout.getText().toString().trim());
                String total_curcredit = String.format("%.2f", Double.valueOf(mTotalcurcredit));
                // The label is longer than 10 characters, so no padding applies and the value
                // follows after a single space.
                String priv_act_str = "        " + String.format(" %-10s %10s\n", "Current Credit(Rs)", total_curcredit);
                CommonMethods.prtMsg("testtttttttinggggg14");

                // The label is written to the view and read back, so the printed text is always
                // this fixed string. The column headers below work the same way.
                tin.setText("Shop GSTin No :");
                String checktin = BillingConstant.tinno;
                String b_tin = tin.getText().toString().trim() + " " + BillingConstant.tinno;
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

                price.setText("PRICE (Rs)");
                String b_price = price.getText().toString();

                String b_shopstr = "   " + b_shopname;

                String b_phnno_str = "\n     " + BillingConstant.r_phno;
                CommonMethods.prtMsg("Haiiiiiiiii");
                byte[] format1 = {27, 33, 0};
                byte[] format2 = {27, 33, 0};

                String b_head = "\n    " + b_sno + "    " + b_name + "     " + b_qty + "     " + b_price + "   " + b_tax;

                String off_head = "\n      " + offb_sno + "      " + offb_name + "             " + offb_qty;

                String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
                String empprintid = "                  Emp ID:" + Constant.Emp_Id;
                String powered = "\n          Powered by ACME SOFTWARE\n";
                CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

                String empty_space = "                               ";
                String eastern = "\n                 " + Constant.Emp_Name;
                String offer = "\n                     OFFER";
                String line = "\n   ---------------------------------------------";

                String header = empty_space + eastern + hf_address + form_first_8 + d_tin_str + hf_phnno + form_str;
                addData(header);
                // A tinno that is null or "0" selects the retail layout: the customer note, the
                // RETAIL INVOICE heading and the short footer below. Any other value selects the
                // tax invoice layout.
                if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                    addData(for_customer_text);
                }
                addData(rule_text);

                if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
                    addData(tax_invoice_text);
                } else {
                    addData(retailer_invoice);
                }

                addData(b_shopstr);
                if (!checktin.equalsIgnoreCase(null) || !checktin.equalsIgnoreCase("") || !checktin.equalsIgnoreCase("0") || !checktin.equalsIgnoreCase("0") || !checktin.isEmpty() || !checktin.equalsIgnoreCase("null")) {
                    CommonMethods.prtMsg("tinnnn:::::::" + checktin);
                    addData(tin_str);
                }
                header = bill_str + b_date + b_time + line + b_head + line;
                addData(header);


                // The loop runs over arraynameid, so arrayname, arrayqty, arrayitemsellingprice,
                // arrayvattax and arraycsttax need at least as many entries. A shorter list throws
                // IndexOutOfBoundsException, the outer catch takes it, and the rest of the bill is
                // not sent.
                for (b = 0; b < arraynameid.size(); b++) {

                    sno_st = String.format("%-3s", b + 1);
                    CommonMethods.prtMsg("sno::::::::" + b + 1);
                    name_st = String.format("%-20s", arrayname.get(b));
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    // The quantity is padded with trailing spaces to 3 characters. Double.valueOf
                    // ignores surrounding whitespace, so "2  " still parses as 2.0 below.
                    qty_st = String.format("%-3s", arrayqty.get(b));

                    CommonMethods.prtMsg("/name ::::::::" + name_st);

                    String FINAL_ITEMNAME_PRINT = "";
                    String THREE_SPACES = "               ";
                    // Names longer than 35 characters are broken after the 33rd character with 15
                    // spaces inserted, and printing resumes at index 34.
                    if (name_st.length() > 35) {

                        FINAL_ITEMNAME_PRINT = name_st.substring(0, 33) + THREE_SPACES + name_st.substring(34);

                    } else {
                        FINAL_ITEMNAME_PRINT = name_st;
                    }


                    // This is the line total before discount, quantity times unit selling price.
                    // For example, 3 × 40.5 gives 121.5, printed as "121.50".
                    Double mWithoutDiscountPrice = Double.valueOf(qty_st) * Double.valueOf(arrayitemsellingprice.get(b));
                    prz_st = String.format("%-5s", mWithoutDiscountPrice);
                    String pricee = String.format("%.2f", Double.valueOf(prz_st));

                    CommonMethods.prtMsg("vattt :::::: : " + arrayvattax.get(b) + " " + arraycsttax.get(b));
                    double vat_per = Double.valueOf(arrayvattax.get(b).toString());
                    double other_per = Double.valueOf(arraycsttax.get(b).toString());

                    String total_tax_per = String.format("%.2f", Double.valueOf(vat_per + other_per));
                    String tax_per_count_str = String.format("%-5s", total_tax_per);

                    double tax = 0;
                    double tax1 = 0;

                    // Tax keys are matched against name_st, which is already padded to 20
                    // characters, so for shorter names a key only matches if it carries the same
                    // trailing spaces. The match ignores case, the last matching entry wins, and
                    // with no match the rate stays 0.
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

                    // String.valueOf of a double always keeps a fraction, so 5 + 0 prints as "-tax
                    // 5.0%".
                    String tax_per = String.valueOf(tax + tax1);


                    s = "\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "-tax " + tax_per + "%" + "\n                    " + qty_st + "     " + pricee + "    " + total_tax_per + "\n";
                    addData(s);
                }

                // The offer block is added only when checkList is set and there is at least one
                // offer id. arrayofname and arrayofqty must be at least as long as
                // arraynameofferid.
                if (BillingConstant.checkList && arraynameofferid.size() > 0) {
                    CommonMethods.prtMsg("list of printer::::::::" + s);

                    String offer_header = line + offer + empty_space + off_head + line;
                    addData(offer_header);
                    for (b = 0; b < arraynameofferid.size(); b++) {
                        offsno_st = String.format("%-3s", b + 1);
                        CommonMethods.prtMsg("sno::::::::" + b + 1);
                        offname_st = String.format("%-20s", arrayofname.get(b));
                        CommonMethods.prtMsg("sno stored in file" + sno_st);
                        offqty_st = String.format("%-3s", arrayofqty.get(b));

                        String FINAL_OFFERITEMNAME_PRINT = "";
                        String THREE_SPACES = "               ";

                        if (offname_st.length() > 35) {

                            FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33) + THREE_SPACES + offname_st.substring(34);
                        } else {
                            FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }

                        CommonMethods.prtMsg("/name ::::::::" + name_st);

                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT + "\n                                    " + offqty_st + "\n";
                        addData(offs);
                    }

                }


                // The footer order here is the printed order of the totals, followed by the
                // declaration and signature lines.
                String footer2 = line + total_qty_str + total_price_str + total_dis_str + total_vattax_str + total_othertax_str + priv_net_str + total_amtpay_str + priv_act_str
                        + priv_credit_str + line + empprintcode
                        + declaration_text + declaration_text1 + declaration_text2 + declaration_authorized + empty_space + empty_space + seal_text;
                addData(footer2);
                if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {

                    addData(description_text_8b);
                } else {
                    addData(final_text);
                }

                String footer4 = empty_space + powered + empty_space + empty_space + empty_space + empty_space + line;
                addData(footer4);
                // This line and the toast are reached only when every addData call above ran
                // without an exception.
                test.setText("Data Sent");
                Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();


            } catch (NullPointerException ex) {

            }

        } catch (Exception e) {
            // An IOException from addData is caught here as well, so this body never passes it to
            // the caller.
            CommonMethods.prtMsg("testttttt  " + e.toString());
        }

    }
}
