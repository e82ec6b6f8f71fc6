package com.velvirex.billing;

import android.widget.AutoCompleteTextView;

import com.google.gson.Gson;
import com.velvirex.billing.pojo.ItemDateResponse;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Builds the duplicate-invoice text for every bill in BillingConstant.ReprintOnlineDataList and
 * hands it to addData piece by piece, so the order of addData calls is the order of the printed
 * output.
 */
public class ReprintDetailsActivity extends Add {

    public static final String header = "";

    String sno_st, name_st, qty_st, prz_st, address, dis_tinno, agencyName, hfaddress, hfdistri, hfphno;
    String offsno_st, offname_st, offqty_st, offs;
    double total_qty = 0;
    AutoCompleteTextView date;

    String printer_dealer;
    String printer_formm;
    String printer_totAmt;
    String printer_totqty;
    String printer_amtpaid;
    String printer_areaname;
    String printer_shop;
    String printer_shopaddr;
    String printer_phoneno;
    String printer_date;
    String printer_discount;
    String printer_additionaldiscount;
    String printer_credit;
    String printer_vat;
    String printer_other;
    String printer_presentroute;
    String printer_billno;
    String printer_tinno;
    String printer_totcredit;
    String printer_netamt;


    /**
     * Output per bill: shop header (first bill only), bill header, item rows, offer rows, totals
     * and declaration, form note, then the closing footer (last bill only). An empty list adds
     * nothing at all.
     */
    void sendOldData() throws IOException {
        CommonMethods.prtMsg("send old data ::::::::::::::" + BillingConstant.ReprintOnlineDataList.size());

        for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
            CommonMethods.prtMsg("send old data ::::::::inside loop::::::" + BillingConstant.ReprintOnlineDataList.size() + "  " + new Gson().toJson(BillingConstant.ReprintOnlineDataList));
            // Copy of the loop index, used below to find the first and last bill.
            final int key_value = i;
            // Everything from here up to the try runs unguarded, so a null order date, credit
            // amount or retailer address aborts the whole reprint. Failures inside the try only
            // cut short the current bill.
            printer_dealer = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_totAmt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount());
            printer_totqty = "5";
            printer_amtpaid = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount());
            printer_areaname = BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
            printer_shop = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_shopaddr = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_phoneno = BillingConstant.ReprintOnlineDataList.get(i).getContactNumber();

            // The order date is read as epoch milliseconds and shown as dd-MM-yy in the device's
            // default time zone.
            Date date = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate().longValue());
            SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy");
            printer_date = df2.format(date);


            printer_discount = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
            printer_credit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCurrentCredit());


            printer_vat = BillingConstant.ReprintOnlineDataList.get(i).getTaxX();
            printer_other = BillingConstant.ReprintOnlineDataList.get(i).getTaxY();
            printer_billno = BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
            printer_totcredit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().toString());

            printer_tinno = BillingConstant.ReprintOnlineDataList.get(i).getTinno();
            printer_netamt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount());
            printer_presentroute = BillingConstant.ReprintOnlineDataList.get(i).getRoutename();

            BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            String dazzle = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            String part1;

            // Only the text before the first comma is printed as the shop address, e.g. "12 Main
            // Rd, Town" gives "12 Main Rd". An address with no comma is printed whole.
            String[] name1 = dazzle.split(",");
            part1 = name1[0];
            String address = part1;


            printer_formm = "";

            CommonMethods.prtMsg("testttt   " + dazzle);

            CommonMethods.prtMsg("send old data ::::::::inside loop111::::::"+printer_dealer
                    +"    "+printer_totAmt+"        "+printer_amtpaid+"        "+printer_areaname+
                    "           "+printer_shop+"         "+printer_shopaddr+"       "+printer_phoneno+" "+printer_credit+"       "+printer_vat);


            try {

                double mTotalTax, mTotalPrice, mDiscount, mItemCost, mPrintPrice, mAmntPaid,mtotalCredit,mtotalother,mnetamt,roundOff_amtpaid, roundOff_net, mAddDisc, mCredit;

                // Null parts default to empty so the header reads "Agency Name: " rather than
                // "Agency Name: null".
                if (agencyName == null) {
                    agencyName = "";
                }
                if (hfaddress == null) {
                    hfaddress = "";
                }
                if (hfphno == null) {
                    hfphno = "";
                }
                hfaddress = "";

                String s = "\n      Agency Name: " + agencyName;
                String hf_address = "\n      Agency Address: " + hfaddress;
                String s1 = "\n     " + hfdistri;
                String hf_phnno = "\n      Phone no: " + hfphno;

                String bill_str = "\n      Bill No. : " + printer_billno;

                String b_shopname = "Shop Name: " + printer_dealer + "\n      Shop Address: " + address;

                CommonMethods.prtMsg("b_shopname::" + b_shopname + "printer_shopaddr" + printer_shopaddr + "printer_shop" + printer_shop);

                String FINAL_Date_PRINT = printer_date;

                String b_date = "\n      Date : " + FINAL_Date_PRINT;

                String b_tin = "Shop GSTin No : " + printer_tinno;
                String d_tin = "Distributor Tin No : " + dis_tinno;
                String tin_str = "\n      " + b_tin;
                String d_tin_str = "\n      " + d_tin;

                String form_str;
                String form_tin;
                printer_formm.toString().trim();
                // A shop tin that is present, not "0" and not empty selects Form 8, the tax
                // invoice title and final_text. Anything else selects Form 8B, the retail invoice
                // and the customer notes. The same test is repeated below and all copies must
                // agree.
                if (printer_tinno != null && !printer_tinno.equals("0") && !printer_tinno.equals("")) {

                    form_tin = "Form : 8";
                } else {

                    form_tin = "Form : 8B";
                }


                form_str = "\n                  " + form_tin;


                String b_sno, b_name, b_qty, b_price, b_shopstr, b_head, b_tax;


                // A non-numeric or null tax string throws here and is caught below, which skips
                // the rest of this bill.
                mTotalTax = Double.valueOf(String.valueOf(Double.parseDouble(printer_vat)));
                String total_tax_print = String.format("%.2f", mTotalTax);

                CommonMethods.prtMsg("send old data ::::::::inside loop1::::::"+mTotalTax);

                String total_tax_str;
                // Every totals row is an 8-space indent, the label left-aligned in 15 columns and
                // the value right-aligned in 15.
                total_tax_str = "        " + String.format(" %-15s %15s\n", "Total VatTax  ", total_tax_print);



                // Total Price is the total amount plus the discount, e.g. 950 + 50 prints
                // "1000.00".
                mTotalPrice = Double.valueOf(String.valueOf(Double.valueOf(printer_totAmt) + Double.valueOf(printer_discount)));
                String total_price = String.format("%.2f", mTotalPrice);

                CommonMethods.prtMsg("send old data ::::::::inside loop2::::::"+mTotalTax);



                String total_price_str;
                total_price_str = "        " + String.format(" %-15s %15s\n", "Total Price    ", total_price);

                CommonMethods.prtMsg("send old data ::::::::inside loop3::::::"+mTotalTax);

                // Total quantity is the sum of this bill's item quantities plus every offer in
                // offer_bill_list. That list is not indexed by bill, so the same offers count
                // toward every bill. Example: items 2 and 3 plus an offer of 1 print "6.0".
                double qtyy = 0;
                for (int p = 0; p < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); p++) {
                    qtyy += ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(p)).getQuantity();
                }

                for (int g = 0; g < BillingConstant.offer_bill_list.size(); g++) {
                    qtyy += Double.valueOf(BillingConstant.offer_bill_list.get(g).getQuantity());
                }

                String total_qty = String.valueOf(qtyy);

                String total_qty_str;
                total_qty_str = "        " + String.format(" %-15s %15s\n", "Total Qty(KG)  ", total_qty);

                CommonMethods.prtMsg("send old data ::::::::inside loop4::::::"+mTotalTax);


                mDiscount = Double.valueOf(printer_discount);
                String total_dis = String.format("%.2f", mDiscount);

                CommonMethods.prtMsg("send old data ::::::::inside loop5::::::"+mTotalTax);


                String total_dis_str;
                total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount       ", total_dis);

                CommonMethods.prtMsg("send old data ::::::::inside loop6::::::"+mTotalTax);


                String total_adddis_str;
                // A missing additional discount prints as "0.00".
                if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) {
                    printer_additionaldiscount = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                } else {
                    printer_additionaldiscount = "0";
                }
                mAddDisc = Double.valueOf(printer_additionaldiscount);
                String total_adddis = String.format("%.2f", mAddDisc);

                CommonMethods.prtMsg("send old data ::::::::inside loop7::::::"+mTotalTax);

                total_adddis_str = "        " + String.format(" %-15s %15s\n", "Add.Discount   ", total_adddis);


                CommonMethods.prtMsg("send old data ::::::::inside loop77::::::"+printer_amtpaid);

                String form_first_8 = "\n     THE KERALA VALUE ADDED TAX RULES,2005";
                String rule_text = "\n               [See Rule 58(10)]";
                String tax_invoice_text = "\n                 TAX INVOICE";
                String declaration_text = "\n                 DECLARATION";
                String declaration_text1 = "\n      (To be furnished by the seller)";
                String declaration_text2 = "\n   Certified that all the particulars\n   shown in the above Tax Invoice are true\n   and correct and that my/our Registration\n   under KVAT Act 2003 is valid as on\n   the date of this Bill.";
                String declaration_authorized = "\n                       Authorized Signatory";
                String seal_text = "\n                       [With Status & Seal]";
                String final_text = "\n  * Original for the buyer for the purpose\n    of claiming Input Tax Credit,Duplicate\n    for the Transport Copy,Triplicate for\n    filing at the Check Post / Extra Copy &\n    Quadruplicate to be retained with the seller";

                String retailer_invoice = "\n                 RETAIL INVOICE";
                String for_customer_text = "\n    (For Customers when input tax credit \n     is not required)";
                String description_text_8b = "\n  *Original for the Buyer and Duplicate \n  to be retained with the seller";
                String total_amtpay_str;

                roundOff_amtpaid = mAmntPaid = Double.valueOf(printer_amtpaid);
                // The "##" pattern prints no decimals and rounds half-even, so 120.5 prints "120"
                // and 121.5 prints "122". Amount paid and net amount use it. The other totals keep
                // two decimals.
                DecimalFormat f = new DecimalFormat("##");
                CommonMethods.prtMsg("send old data ::::::::inside loop88::::::" + f.format(roundOff_amtpaid));

                CommonMethods.prtMsg("send old data ::::::::inside loop8::::::"+mTotalTax);


                total_amtpay_str = "        " + String.format(" %-15s %15s\n", "Amount Paid    ", f.format(roundOff_amtpaid));

                String priv_credit_str;

                mCredit = Double.valueOf(printer_credit);
                String print_credit = String.format("%.2f", mCredit);

                CommonMethods.prtMsg("send old data ::::::::inside loop9::::::"+mTotalTax);


                priv_credit_str = "        " + String.format(" %-15s %15s", "Current Credit ", print_credit);


                CommonMethods.prtMsg("send old data ::::::::inside loop10::::::"+mTotalTax);

                mtotalother = Double.valueOf(printer_other);
                String total_other = String.format("%.2f", mtotalother);

                CommonMethods.prtMsg("send old data ::::::::inside loop11::::::"+mTotalTax);

                String total_other_str;
                total_other_str = "        " + String.format(" %-15s %15s\n", "Total OtherTax ", total_other);

                CommonMethods.prtMsg("send old data ::::::::inside loop12::::::"+mTotalTax);

                mnetamt = Double.valueOf(printer_netamt);
                roundOff_net = mnetamt;

                CommonMethods.prtMsg("send old data ::::::::inside loop13::::::"+mTotalTax);


                String total_netAmt_str;
                total_netAmt_str = "        " + String.format(" %-15s %15s\n", "NetAmount     ", f.format(roundOff_net));

                CommonMethods.prtMsg("send old data ::::::::inside loop14::::::"+mTotalTax);



                String total_totalcredit_str;
                mtotalCredit = Double.valueOf(printer_totcredit);
                String total_totalcredit = String.format("%.2f", mtotalCredit);

                CommonMethods.prtMsg("send old data ::::::::inside loop15::::::"+mTotalTax);

                total_totalcredit_str = "                " + String.format(" %-15s %15s\n", "Total Credit ", total_totalcredit);


                b_sno = "No.";
                b_name = "NAME";
                b_qty = "QTY";
                b_tax = "Tax";
                b_price = "PRICE (Rs)";
                String s3 = "\n      Phone No :  " + printer_phoneno;


                b_shopstr = "\n      " + b_shopname;
                b_head = "\n  " + b_sno + "    " + b_name + "       " + b_qty + "    " + b_price + "   " + b_tax;

                CommonMethods.prtMsg("send old data ::::::::inside loop16::::::"+mTotalTax);

                String powered = "\n            Powered by WIFIN TECHNOLOGIES  \n";

                String empty_space = "                                ";
                String eastern = "\n               " + Constant.Emp_Name;
                String line = "\n   ---------------------------------------------";
                String empprintcode = "\n            Emp Name:" + Constant.Emp_Name;
                String s4 = "                  Emp ID:" + Constant.Emp_Id;

                String offer = "\n                     OFFER";
                String off_head = "\n      " + b_sno + "      " + b_name + "             " + b_qty;


                CommonMethods.prtMsg("send old data ::::::::inside loop2222::::::"+mTotalTax + "    " + mTotalPrice + "        " + mDiscount + "        " + mAddDisc + "           " + mAmntPaid + "         " + mCredit + "       " + mtotalother + " " + mnetamt + "       " + mtotalCredit);

                CommonMethods.prtMsg("send old data ::::::::inside loop17::::::"+mTotalTax);

                addData(empty_space);

                final byte[] format = {27, 33, 0};
                format[2] |= 8;

                // The shop header is printed only once, before the first bill
                if (key_value == 0) {
                    String DUPLICATE = "Duplicate Invoice";
                    addData(DUPLICATE);

                    String header = eastern + hf_address + form_first_8 + d_tin_str + hf_phnno + form_str;
                    addData(header);
                    if (printer_tinno != null && !printer_tinno.equals("0") && !printer_tinno.equals("")) {


                    } else {

                        addData(for_customer_text);
                    }
                    addData(rule_text);
                    if (printer_tinno != null && !printer_tinno.equals("0") && !printer_tinno.equals("")) {

                        addData(tax_invoice_text);
                    } else {
                        addData(retailer_invoice);
                    }
                }


                // Each bill gets its own shop name, tin, bill number, date and column heading.
                String header1 = b_shopstr + tin_str + bill_str + b_date + line + b_head + line + empty_space;
                addData(header1);

                CommonMethods.prtMsg("reprint size ::::: " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
                for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {

                    sno_st = String.format("%-3s", (j + 1));

                    // The item label is "name-unitPrice-lot", padded to at least 20 characters.
                    name_st = String.format("%-20s", ((((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getItemName() + "-" + ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getUnitPrice() + "-" + ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getLotNumber())));
                    CommonMethods.prtMsg("reprint size ::::: " + name_st);
                    // The quantity is padded to 3 characters for the column. Double.valueOf
                    // ignores the padding spaces when it is parsed again below.
                    qty_st = String.format("%-3s", ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getQuantity());
                    // Each tax amount is rounded to two decimals before the two are added. The sum
                    // is printed as a plain double, so 1.5 shows as "1.5", not "1.50".
                    String tax_x = String.format("%.2f", ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getTaxXAmount());
                    String tax_y = String.format("%.2f", ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getTaxYAmount());
                    double tax = Double.parseDouble(tax_x) + Double.parseDouble(tax_y);
                    // The percentage column shows only the TaxX percentage.
                    String tax_per = String.format("%.2f", ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getTaxXPercentage());

                    String FINAL_ITEMNAME_PRINT;
                    // A label over 35 characters keeps its first 32 characters, then 15 spaces,
                    // then the text from index 33 onward.
                    if (name_st.length() > 35) {
                        FINAL_ITEMNAME_PRINT = name_st.substring(0, 32) + "               " + name_st.substring(33);
                    } else {
                        FINAL_ITEMNAME_PRINT = name_st;
                    }

                    double mQty;
                    mQty = Double.valueOf(qty_st);


                    // Line price is unit price times quantity, e.g. 45.5 x 2 prints "91.00".
                    mItemCost = Double.valueOf(((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getUnitPrice().toString()) * mQty;
                    mPrintPrice = mItemCost;


                    prz_st = String.format("%.2f", mPrintPrice);


                    String s11;

                    format[2] = 0x00;

                    s11 = "\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "- tax " + tax_per + "%\n"+ "                      " + qty_st + "    "+String.format("%.2f",Double.valueOf(prz_st)) + "   " + tax + "\n";
                    CommonMethods.prtMsg("reprint size :::::111 "+tax+tax_per+((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j)).getPrice().toString());

                    addData(s11);


                }


                // The offer block appears only when offer_bill_list has entries. It then follows
                // every bill's items.
                if (BillingConstant.offer_bill_list.size() > 0) {



                    String offer_header = line +offer + empty_space + off_head + line;
                    addData(offer_header);

                    for (int g = 0; g < BillingConstant.offer_bill_list.size(); g++) {
                        offsno_st = String.format("%-3s", (g + 1));
                        offname_st = String.format("%-20s", (BillingConstant.offer_bill_list.get(g).getItem_name()));
                        offqty_st = String.format("%-3s", (BillingConstant.offer_bill_list.get(g).getQuantity()));

                        String FINAL_OFFERITEMNAME_PRINT;
                        // Same split as for item labels, but kept up to index 33 and resumed from
                        // index 34.
                        if (offname_st.length() > 35) {
                            FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 33) + "               " + offname_st.substring(34);
                        } else {
                            FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }


                        format[2] = 0x00;
                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT+"\n                                     " + offqty_st ;

                        addData(offs);
                    }
                }

                // The totals must stay in this order: quantity, price, discount, additional
                // discount, VAT, other tax, net, paid, current credit, total credit. After them
                // come the employee line and the declaration.
                String footer = line + total_qty_str
                        + total_price_str + total_dis_str + total_adddis_str + total_tax_str
                        + total_other_str + total_netAmt_str + total_amtpay_str + priv_credit_str + total_totalcredit_str
                        + line + empprintcode + empty_space + declaration_text + declaration_text1 + declaration_text2 + declaration_authorized
                        + empty_space + empty_space + seal_text;


                addData(footer);


                // The closing note follows the same tin test as the header, with final_text for
                // Form 8 and description_text_8b for Form 8B.
                if (printer_tinno != null && !printer_tinno.equals("0") && !printer_tinno.equals("")) {

                    addData(final_text);
                } else {
                    addData(description_text_8b);
                }
                // The closing footer is printed only once, after the last bill
                if (key_value == (BillingConstant.ReprintOnlineDataList.size() - 1)) {
                    String footer1 = empty_space + powered + empty_space + empty_space + empty_space + empty_space + line;

                    addData(footer1);
                }
            }  catch (NullPointerException e) {
                CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());
            } catch (Exception e) {
                CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());
            }


            CommonMethods.prtMsg("jdhfgqwewe::::::::::" + printer_shopaddr);
        }
    }
}
