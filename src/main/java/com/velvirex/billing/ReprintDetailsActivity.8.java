package com.velvirex.billing;

import android.widget.AutoCompleteTextView;

import com.google.gson.Gson;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReprintDetailsActivity extends Add {

    /**
     * These fields hold the values of the bill being printed and are overwritten on every
     * iteration.
     */
    String sno_st, name_st, qty_st, prz_st;
    double total_qty = 0;

    String offsno_st, offname_st, offqty_st, offs;

    String printer_formm;

    String printer_discount;
    String printer_vat;
    String printer_tinno;
    String printer_netamt;
    String printer_other;
    String printer_presentroute;
    String printer_amtpaid;
    String printer_credit;

    String printer_totcredit;
    String printer_totqty;
    String printer_date, printer_dealer;
    String printer_areaname;
    String printer_shop;
    String printer_shopaddr;
    String printer_totAmt;
    String printer_phoneno;
    String printer_billno;
    String printer_additionaldiscount;

    AutoCompleteTextView date;
    String address;
    String hfaddress, hfphno;
    String dis_tinno, hfdistri;
    String agencyName;

    OutputStream mmOutputStream;


    // Prints every bill of the reprint list to the printer stream using ESC/POS font commands.
    void sendOldData1() throws IOException {
        CommonMethods.prtMsg("send old data ::::::::::::::"+ BillingConstant.ReprintOnlineDataList.size());

        // Each pass prints one bill from the shared reprint list, in list order.
        for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
            CommonMethods.prtMsg("send old data ::::::::inside loop::::::"+ BillingConstant.ReprintOnlineDataList.size() + "  "+ (new Gson().toJson(BillingConstant.ReprintOnlineDataList)));
            int key_value = i;

            // Dealer, shop and shop-address fields are all filled from the retailer name. The
            // printed shop address comes from the retailer address below instead.
            printer_dealer = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_totAmt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount());
            printer_totqty = "5";
            printer_amtpaid = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount());
            printer_areaname = BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
            printer_shop = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_shopaddr = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            printer_phoneno = BillingConstant.ReprintOnlineDataList.get(i).getContactNumber();
            // The order date goes to the Date constructor and is formatted as
            // day-month-two-digit-year in the device's default time zone.
            Date date = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate());
            SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy");
            printer_date = df2.format(date);
            printer_discount = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
            printer_totcredit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount());
            printer_vat = BillingConstant.ReprintOnlineDataList.get(i).getTaxX();
            printer_other = BillingConstant.ReprintOnlineDataList.get(i).getTaxY();
            printer_billno = BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
            printer_credit = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().toString());
            printer_tinno = BillingConstant.ReprintOnlineDataList.get(i).getTinno();
            printer_netamt = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount());
            printer_presentroute = BillingConstant.ReprintOnlineDataList.get(i).getRoutename();
            BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            String address = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            // Only the text before the first comma is printed, so "12 Main Rd, Town" prints "12
            // Main Rd". An address without a comma prints whole. This local address shadows the
            // field of the same name.
            String shopaddress[] = address.split(",");
            String part1 = shopaddress[0];
            address = part1;
            printer_formm = "";
            CommonMethods.prtMsg("send old data ::::::::inside loop111::::::"+ printer_dealer + "    " + printer_totAmt + "        " + printer_amtpaid + "        " + printer_areaname + "           " + printer_shop + "         " + printer_shopaddr + "       " + printer_phoneno + " " + printer_credit + "       " + printer_vat);


            // Anything that throws from here on is logged, and the loop moves to the next bill.
            // Bytes already written for this bill stay on the paper, so one bad field can leave a
            // partly printed bill. Failures in the lines above this try, such as a null address or
            // a null credit amount, are not caught and stop the whole reprint.
            try {


                // Empty strings replace null so that the header never prints the word "null" for
                // these fields.
                if (agencyName == null)
                    agencyName = "";
                if (hfaddress == null)
                    hfaddress = "";
                if (hfphno == null)
                    hfphno = "";
                hfaddress = "RIVERSIDE";
                String b_address = "\n Agency Name: " + agencyName;
                String hf_address = "\n Agency Address: " + hfaddress;
                String hf_dis = "\n     " + hfdistri;
                String hf_phnno = "\n Phone no: " + hfphno;
                String bill_str = "\n Bill No. : " + printer_billno;
                String b_shopname = "Shop Name: " + printer_dealer + "" + "\n Shop Address: " + (address);
                CommonMethods.prtMsg("b_shopname::"+ b_shopname + "printer_shopaddr" + printer_shopaddr + "printer_shop" + printer_shop);
                String FINAL_Date_PRINT = printer_date;
                String b_date = "\n Date : " + FINAL_Date_PRINT;
                String b_tin = "Shop GSTin No : " + printer_tinno;
                String d_tin = "Distributor Tin No : " + dis_tinno;
                String tin_str = "\n " + b_tin;
                String d_tin_str = "\n " + d_tin;
                String form_str;
                printer_formm.toString().trim();
                String form_tin = "";
                // A shop with a non-null tin other than "0" gets Form 8, the tax-invoice title and
                // the four-copy note. Otherwise it gets Form 8B, the retail-invoice title, the
                // for-customers text and the two-copy note. The same test is repeated below and
                // must stay consistent with this one.
                if (printer_tinno != null && !printer_tinno.equals("0"))
                    form_tin = "Form : 8";
                else
                    form_tin = "Form : 8B";
                form_str = "\n        " + form_tin;

                String total_tax_print = "";

                // A null vat string throws a NullPointerException, and a non-numeric one throws a
                // NumberFormatException. Both are caught below, so that bill is skipped. The same
                // applies to every Double.valueOf on the amount strings in this block.
                double mTotalTax = Double.valueOf(Double.parseDouble(printer_vat));
                total_tax_print = String.format("%.2f", mTotalTax);

                CommonMethods.prtMsg("send old data ::::::::inside loop1::::::"+ mTotalTax);
                // The label is left-aligned in at least 10 columns and the value right-aligned in
                // 10. The labels are 15 characters, so they are never cut. For example, 152.5
                // formatted as "152.50" is printed after four padding spaces.
                String total_tax_str = "  " + String.format(" %-10s %10s\n", "Total VatTax  ", total_tax_print);

                double mTotalPrice = Double.valueOf(printer_totAmt);
                String total_price = String.format("%.2f", mTotalPrice);

                CommonMethods.prtMsg("send old data ::::::::inside loop2::::::"+ mTotalTax);
                String total_price_str = "  " + String.format(" %-10s %10s\n", "Total Price    ", total_price);
                CommonMethods.prtMsg("send old data ::::::::inside loop3::::::"+ mTotalTax);
                double qtyy = 0;

                // Total quantity is the sum over all item lines, printed through
                // String.valueOf(double). Items of 2 and 3.5 print "5.5", and a whole sum such as
                // 5 prints "5.0".
                for (int p = 0; p < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); p++) {
                    qtyy = qtyy + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(p).getQuantity();
                }
                String total_qty = String.valueOf(qtyy);
                String total_qty_str = "\n" + "   " + String.format(" %-10s %10s\n", "Total Qty(KG)  ", total_qty);

                CommonMethods.prtMsg("send old data ::::::::inside loop4::::::"+ mTotalTax);
                double mDiscount = Double.valueOf(printer_discount);
                String total_dis =  String.format("%.2f",mDiscount);

                CommonMethods.prtMsg("send old data ::::::::inside loop5::::::"+ mTotalTax);
                String total_dis_str = "  " + String.format(" %-10s %10s\n", "Discount       ", total_dis);

                CommonMethods.prtMsg("send old data ::::::::inside loop6::::::"+ mTotalTax);
                String total_adddis = "";

                // A missing additional discount is treated as "0", so it prints as 0.00 instead of
                // throwing during parsing.
                if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null)
                    printer_additionaldiscount = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                else
                    printer_additionaldiscount = "0";


                double maddDiscount = Double.valueOf(printer_additionaldiscount);
                total_adddis = String.format("%.2f",maddDiscount);

                CommonMethods.prtMsg("send old data ::::::::inside loop7::::::"+ mTotalTax);
                String total_adddis_str = "  " + String.format(" %-10s %10s\n", "Add.Discount   ", total_adddis);

                CommonMethods.prtMsg("send old data ::::::::inside loop77::::::"+ printer_amtpaid);

                String form_first_8 = "\n     THE KERALA VALUE ADDED " + "\n          TAX RULES,2005";

                String rule_text = "\n        [See Rule 58(10)]";
                String tax_invoice_text = "\n         TAX INVOICE";
                String declaration_text = "\n         DECLARATION";
                String declaration_text1 = "\n(To be furnished by the seller)";
                String declaration_text2 = "\n Certified that all the" + "\n  particulars shown in the above" + "\n  Tax Invoice are true and " + "\n  correct and that my/our" + "\n  Registration under KVAT Act" + "\n  2003 is valid as on the date" + "\n  of this Bill.";
                String declaration_authorized = "\n      Authorized Signatory";

                String seal_text = "\n     [With Status & Seal]";
                String final_text = "\n *Original for the buyer for" + "\n the purpose of claiming Input" + "\n Tax Credit,Duplicate for the" + "\n Transport Copy,Triplicate for" + "\n filing at the Check Post" + "\n / Extra Copy & Quadruplicate" + "\n to be retained with the seller";

                String retailer_invoice = "\n         RETAIL INVOICE";
                String for_customer_text = "\n (For Customers when input  " + "\n tax credit is not required)";
                String description_text_8b = "\n *Original for the Buyer and " + "\n Duplicate to be retained with" + "\n the seller";

                double mAmntPaid = Double.valueOf(printer_amtpaid);
                double roundOff_amtpaid = mAmntPaid;
                // The "##" pattern prints whole numbers only, using the default half-even
                // rounding: 152.5 gives "152" and 153.5 gives "154". Only Amount Paid and
                // NetAmount use it. The other totals keep two decimals.
                DecimalFormat f = new DecimalFormat("##");
                CommonMethods.prtMsg("send old data ::::::::inside loop88::::::"+ f.format(roundOff_amtpaid));
                CommonMethods.prtMsg("send old data ::::::::inside loop8::::::"+ mTotalTax);
                String total_amtpay_str = "   " + String.format(" %-10s %10s\n", "Amount Paid    ", f.format(roundOff_amtpaid));

                double mCredit = Double.valueOf(printer_credit);
                String print_credit = String.format("%.2f", mCredit);
                CommonMethods.prtMsg("send old data ::::::::inside loop9::::::"+ mTotalTax);
                String priv_credit_str = "   " + String.format(" %-10s %10s\n", "Current Credit ", print_credit);
                CommonMethods.prtMsg("send old data ::::::::inside loop10::::::"+ mTotalTax);

                double mtotalother = Double.valueOf(printer_other);
                String total_other = String.format("%.2f", mtotalother);
                CommonMethods.prtMsg("send old data ::::::::inside loop11::::::"+ mTotalTax);
                String total_other_str = "   " + String.format(" %-10s %10s\n", "Total OtherTax ", total_other);
                CommonMethods.prtMsg("send old data ::::::::inside loop12::::::"+ mTotalTax);

                double mnetamt = Double.valueOf(printer_netamt);
                double roundOff_net = mnetamt;
                CommonMethods.prtMsg("send old data ::::::::inside loop13::::::"+ mTotalTax);
                String total_netAmt_str = "   " + String.format(" %-10s %10s\n", "NetAmount     ", f.format(roundOff_net));
                CommonMethods.prtMsg("send old data ::::::::inside loop14::::::"+ mTotalTax);

                double mtotalCredit = Double.valueOf(printer_totcredit);
                String total_totalcredit = String.format("%.2f", mtotalCredit);
                CommonMethods.prtMsg("send old data ::::::::inside loop15::::::"+ mTotalTax);
                String total_totalcredit_str = "   " + String.format(" %-10s %10s\n", "Total Credit ", total_totalcredit);

                String b_sno = "No.";
                String b_name = "NAME";
                String b_qty = "QTY";
                String b_tax = "Tax";
                String b_price = "PRICE";
                String b_head;

                String s = "\n      Phone No :  " + printer_phoneno;

                String b_shopstr = "\n" + b_shopname;
                b_head = "\n  " + b_sno + "   " + b_name + "    " + b_qty + "   " + b_price + "  " + b_tax + "";
                CommonMethods.prtMsg("send old data ::::::::inside loop16::::::"+ mTotalTax);
                String powered = "\n   Powered by EXAMPLE TECHNOLOGIES  \n";
                String empty_space = "                                ";
                String eastern = "\n      " + Constant.Emp_Name;

                String line = "\n -----------------------------";
                String empprintcode = "\n    Emp Name:" + Constant.Emp_Name;
                String empprintcode2 = "     Emp ID:" + Constant.Emp_Id;


                CommonMethods.prtMsg("send old data ::::::::inside loop2222::::::"+ mTotalTax + "    " + mTotalPrice + "        " + mDiscount + "        " + maddDiscount + "           " + mAmntPaid + "         " + mCredit + "       " + mtotalother + " " + mnetamt + "       " + mtotalCredit);
                CommonMethods.prtMsg("send old data ::::::::inside loop17::::::"+ mTotalTax);

                mmOutputStream.write(empty_space.getBytes());

                // ESC ! n sets the print mode for everything that follows until the next ESC !
                // command. Every later block reuses this one array and rewrites byte 2 before each
                // write, so moving a write changes the style of the text after it.
                byte[] normalFont = new byte[]{0x1B, '!', 0x00};
                byte[] boldFont =   new byte[]{ 0x1B, '!', 0x00};
                // 0x08 is the emphasized (bold) bit of ESC !, so this array now selects bold.
                boldFont[2] = (byte)(normalFont[2] | 0x08);

                // The agency header, statute heading, form label and invoice title are printed
                // only before the first bill. Later bills start directly at the shop block, so the
                // whole list comes out as one continuous printout.
                if(key_value == 0) {

                    mmOutputStream.write(boldFont);//eastern
                    mmOutputStream.write(eastern.getBytes());

                    boldFont[2] = (byte) (normalFont[2] | 0x00);
                    mmOutputStream.write(boldFont);//hf_address
                    mmOutputStream.write(hf_address.getBytes());

                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    mmOutputStream.write(boldFont);//form_first_8
                    mmOutputStream.write(form_first_8.getBytes());

                    mmOutputStream.write(d_tin_str.getBytes());//d_tin_str
                    mmOutputStream.write(hf_phnno.getBytes());//hf_phnno

                    boldFont[0] = (byte) 0x1B;
                    boldFont[1] = (byte) '!';
                    boldFont[2] = (byte) 0x00;
                    mmOutputStream.write(boldFont);//form_str
                    mmOutputStream.write(form_str.getBytes());//form_str

                    if (printer_tinno != null && !printer_tinno.equals("0"))
                        form_str = "";
                    else
                        mmOutputStream.write(for_customer_text.getBytes());//for_customer_text

                    mmOutputStream.write(rule_text.getBytes());//rule_text

                    if (printer_tinno != null && !printer_tinno.equals("0"))
                        mmOutputStream.write(tax_invoice_text.getBytes());//tax_invoice_text
                    else
                        mmOutputStream.write(retailer_invoice.getBytes());//retailer_invoice

                }

                // Text is encoded with the platform default charset, so non-ASCII names are sent
                // as multi-byte sequences.
                mmOutputStream.write(b_shopstr.getBytes());//b_shopstr
                mmOutputStream.write(tin_str.getBytes());//tin_str
                mmOutputStream.write(bill_str.getBytes());//bill_str
                mmOutputStream.write(b_date.getBytes());//b_date
                mmOutputStream.write(line.getBytes());//line
                // The item header row is printed bold, then byte 2 is cleared so that the
                // separator and items print normal.
                boldFont[0] = (byte) 0x1B;
                boldFont[1] = (byte) '!';
                boldFont[2] = (byte) (normalFont[2] | 0x08);
                mmOutputStream.write(boldFont);//b_head
                mmOutputStream.write(b_head.getBytes());

                boldFont[2] = (byte) 0x00;
                mmOutputStream.write(boldFont);
                mmOutputStream.write(line.getBytes());//line

                for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {
                    // Item numbers start at 1 and are left-padded to three columns.
                    sno_st = String.format("%-3s", j + 1);
                    // The line is built from item name, unit price and lot number joined by "-",
                    // padded to at least 20 characters.
                    name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName()+"-"+BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice()+"-"+BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getLotNumber());
                    qty_st = String.format("%-3s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity());
                    String tax = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount();
                    String tax_per = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXPercentage();

                    String FINAL_ITEMNAME_PRINT = "";
                    // Names longer than 25 characters continue on a second, indented line.
                    if (name_st.length() > 25) {
                        FINAL_ITEMNAME_PRINT = name_st.substring(0, 25) + "\n    " + name_st.substring(26);
                    } else {
                        FINAL_ITEMNAME_PRINT = name_st;
                    }

                    prz_st = String.format("%-5s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice());
                    // Each item line resets the mode to normal, so an item line never inherits
                    // bold from the header row.
                    boldFont[2] = (byte) 0x00;
                    mmOutputStream.write(boldFont);//s1
                    // prz_st carries trailing padding from %-5s. Double.valueOf trims surrounding
                    // whitespace, so it still parses. The tax percentage and tax amount must be
                    // numeric strings, or this bill stops here.
                    String s1 = "\n  " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "-tax " + String.format("%.2f", Double.valueOf(tax_per)) + "%" + "\n       " + qty_st + "   " + String.format("%.2f", Double.valueOf(prz_st)) + "   " + String.format("%.2f", Double.valueOf(tax)) + "\n";

                    mmOutputStream.write(s1.getBytes());//s1

                }

                // The offer list comes from a shared static, not from the current bill. When it is
                // non-empty, the same offer lines are printed under every bill of the reprint.
                if (BillingConstant.offer_bill_list.size() > 0) {

                    mmOutputStream.write(line.getBytes());
                    mmOutputStream.write(empty_space.getBytes());

                    // Bold is selected and then cleared at once, with nothing written in between,
                    // so the offer lines print in normal mode.
                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    mmOutputStream.write(boldFont);
                    boldFont[2] = (byte) 0x00;
                    mmOutputStream.write(boldFont);
                    mmOutputStream.write(line.getBytes());//line

                    for (int g = 0; g < BillingConstant.offer_bill_list.size(); g++) {
                        offsno_st = String.format("%-3s", g + 1);
                        offname_st = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());
                        offqty_st = String.format("%-3s", BillingConstant.offer_bill_list.get(g).getQuantity());
                        String FINAL_OFFERITEMNAME_PRINT = "";
                        if (offname_st.length() > 25) {
                            FINAL_OFFERITEMNAME_PRINT = offname_st.substring(0, 25) + "\n        " + offname_st.substring(26);
                        } else {
                            FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }
                        boldFont[2] = (byte) 0x00;
                        mmOutputStream.write(boldFont);//offs
                        offs = "\n   " + offsno_st + "  " + FINAL_OFFERITEMNAME_PRINT + "\n        " + offqty_st;
                        mmOutputStream.write(offs.getBytes());//offs
                    }
                }

                // The totals are printed in a fixed order: quantity, price, discount, additional
                // discount, vat, other tax, then net amount.
                mmOutputStream.write(line.getBytes());//line
                mmOutputStream.write(total_qty_str.getBytes());//total_qty_str
                mmOutputStream.write(total_price_str.getBytes());//total_price_str
                mmOutputStream.write(total_dis_str.getBytes());//total_dis_str
                mmOutputStream.write(total_adddis_str.getBytes());//total_adddis_str
                mmOutputStream.write(total_tax_str.getBytes());//total_tax_str
                mmOutputStream.write(total_other_str.getBytes());//total_other_str
                mmOutputStream.write(total_netAmt_str.getBytes());//total_netAmt_str
                boldFont[0] = (byte) 0x1B;
                boldFont[1] = (byte) '!';
                boldFont[2] = (byte) (normalFont[2] | 0x08);
                // Only the last assignment before a write reaches the printer, so the amount-paid
                // line goes out with mode byte 0x10 (double height) and without the 0x08 bold bit.
                boldFont[2] = (byte) (normalFont[2] | 0x10);
                boldFont[2] = (byte) (normalFont[2] | 0x10);
                mmOutputStream.write(boldFont);//total_amtpay_str
                // Writes the full encoded byte array of the line. This is the same output a plain
                // write of those bytes would give.
                mmOutputStream.write(total_amtpay_str.getBytes(), 0, total_amtpay_str.getBytes().length);//total_amtpay_str
                // Returns to normal mode, so the credit lines after the enlarged amount print at
                // regular size.
                boldFont[2] = (byte) 0x00;
                mmOutputStream.write(boldFont);
                mmOutputStream.write(priv_credit_str.getBytes());//priv_credit_str
                mmOutputStream.write(total_totalcredit_str.getBytes());//total_totalcredit_str

                mmOutputStream.write(line.getBytes());//line

                {
                    CommonMethods.prtMsg("keyvalllueee ::::::>>>>>>>>> "+key_value+"  "+BillingConstant.ReprintOnlineDataList.size());
                    mmOutputStream.write(empprintcode.getBytes());
                    mmOutputStream.write(empty_space.getBytes());

                    // Selects bold for the DECLARATION title. The repeated assignments all give
                    // 0x08.
                    boldFont[0] = (byte) 0x1B;
                    boldFont[1] = (byte) '!';
                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    boldFont [2] = (byte)(normalFont[2] | 0x08);
                    mmOutputStream.write(boldFont);

                    mmOutputStream.write(declaration_text.getBytes());
                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    // Byte 2 is set three times, and only the final 0x08 is sent.
                    boldFont[2] = (byte) (normalFont[2] | 0x04);
                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    mmOutputStream.write(boldFont);

                    mmOutputStream.write(declaration_text1.getBytes());
                    mmOutputStream.write(declaration_text2.getBytes());
                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    boldFont[2] = (byte) (normalFont[2] | 0x04);
                    boldFont[2] = (byte) (normalFont[2] | 0x08);
                    mmOutputStream.write(boldFont);

                    mmOutputStream.write(declaration_authorized.getBytes());
                    mmOutputStream.write(empty_space.getBytes());
                    mmOutputStream.write(empty_space.getBytes());
                    mmOutputStream.write(seal_text.getBytes());

                    if (printer_tinno != null && !printer_tinno.equals("0"))
                        mmOutputStream.write(final_text.getBytes());
                    else
                        mmOutputStream.write(description_text_8b.getBytes());

                    mmOutputStream.write(empty_space.getBytes());
                    // Only the powered-by line is bold. The next write returns to normal for the
                    // trailing blank lines.
                    boldFont [2] = (byte)(normalFont[2] | 0x08);
                    mmOutputStream.write(boldFont);
                    mmOutputStream.write(powered.getBytes());
                    boldFont[2] = (byte)(normalFont[2] | 0x00);
                    mmOutputStream.write(boldFont);
                    mmOutputStream.write(empty_space.getBytes());
                    mmOutputStream.write(empty_space.getBytes());
                    mmOutputStream.write(empty_space.getBytes());
                    mmOutputStream.write(empty_space.getBytes());
                    mmOutputStream.write(line.getBytes());
                }

            } catch (NullPointerException e) {
                CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());
            } catch (Exception e) {
                CommonMethods.prtMsg("jdhfgqwewe::::::::::" + e.toString());
            }

            CommonMethods.prtMsg("jdhfgqwewe::::::::::" + printer_shopaddr);
        }
    }

}
