package com.velvirex.billing;
import android.content.Intent;
import android.database.Cursor;
import android.widget.AutoCompleteTextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ItemDateResponse;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * Reprints stored bills for the current employee. The print text is passed to addData piece by
 * piece, in print order.
 */
public class ReprintDetailsActivity extends Add {
    KeralaBillingdb db;
    AutoCompleteTextView date;
    String mSelectedPrinter;
    String offqty_st, offname_st, offsno_st, offs, sno_st, name_st, qty_st, prz_st;
    String agencyName;
    String hfaddress, hfdistri, dis_tinno, hfphno;
    /**
     * For each bill in BillingConstant.ReprintOnlineDataList, this adds a header, the item lines,
     * the offer lines and a footer. It then opens MenuScreen and finishes. A failure inside one
     * bill ends that bill's output where it stopped, and the loop moves on to the next bill.
     */
    void childPrintDataIGST()
    {
        double child_totalqty, child_price;
        double child_vat;
        double child_other;
        double totvat, totother;
        double getTotTax;
        double getOthers, getVat;
        String declaration_text2;

        String b_sno = "S.No", b_name = "NAME", b_qty = "QTY", b_price = "PRICE", b_tax = "TAX";
        String b_head = "\n   " + b_sno + "  " + b_name + "  " + "HSN" + "  " + b_qty + " " + "IGST" + "       " + b_price + "  "
                + b_tax;
        String tax_invoice_text = "";
        String b_date = "";
        // Loads the agency header fields once, before the loop. Every bill uses the same values.
        getDetails();

        CommonMethods.prtMsg("Reprint size..." + Constant.Emp_Id);
        for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
            // Totals are per bill, so they are reset for each one.
            child_totalqty = 0.0;
            child_price = 0.0;
            child_vat = 0.0;
            child_other = 0.0;
            CommonMethods.prtMsg("Reprint size...1" + BillingConstant.ReprintOnlineDataList.size() + "    " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());
            try {

                // Java string concatenation prints a null as "null". Blanking these fields prints
                // an empty value in the header instead.
                if(agencyName==null){
                    agencyName ="";
                }
                if(hfaddress==null){
                    hfaddress ="";
                }

                if(hfphno==null){
                    hfphno ="";
                }
                tax_invoice_text = "\n                 TAX INVOICE";
                String empty_space = "                         ";

                declaration_text2 = "\n   Certified that  particulars given above\n   are true and Correct \n" + empty_space + "\n   ACME FOODS COMPANY" + empty_space + "\n   Authorized Signatory \n\n   Name and Designation \n \n \n";

                String agency_name = "\n     Agency Name: " + agencyName;
                String hf_address = "\n     Agency Address: " + hfaddress;
                String area_name = "\n     Area Name: " + BillingConstant.ReprintOnlineDataList.get(i).getAreaname();

                String d_tin_str = "\n     Distributor GSTin No: " + dis_tinno;
                String child_header_printer = "\n     Shop Name : " + BillingConstant.ReprintOnlineDataList.get(i).getRetailername() + d_tin_str + "\n     Address : " + BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress() + "\n     Shop GSTin No : " + BillingConstant.ReprintOnlineDataList.get(i).getTinno() + "\n     BILL No: " + BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
                String child_header_printer_child = "\n     Shop Name : " + BillingConstant.ReprintOnlineDataList.get(i).getRetailername() + d_tin_str + "\n     Address : " + BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress() + "\n     BILL No: " + BillingConstant.ReprintOnlineDataList.get(i).getBillNo();

                String line = "\n  ---------------------------------------------";

                String empprintcode = "\n     Emp Name:" + Constant.Emp_Name;
                String hf_phnno = "\n     Phone no: " + hfphno;

                long date = BillingConstant.ReprintOnlineDataList.get(i).getOrderDate();
                SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy");
                // The order date is epoch milliseconds. It is printed with a two-digit year.
                String dateTe = df2.format(Long.valueOf(date));
                b_date = "\n     Date : " + dateTe;

                String brand = "\n                 ACME";
                String offer = "\n                     OFFER";
                String off_head = "\n      " + b_sno + "      " + b_name + "             " + b_qty;

                String mOriginal;
                // Any other value, including null, prints the supplier copy label.
                if (mSelectedPrinter == "Original for Receipient")
                    mOriginal = "\n           ORIGINAL FOR RECEIPIENT";
                else if (mSelectedPrinter == "Duplicate for Transport")
                    mOriginal = "\n           DUPLICATE FOR TRANSPORT";
                else
                    mOriginal = "\n           TRIPLICATE FOR SUPPLIER";

                String route = "\n     Route Name: " + BillingConstant.ReprintOnlineDataList.get(i).getRoutename();

                addData(empty_space);
                addData(brand);
                addData(tax_invoice_text);
                addData(mOriginal);
                addData(empty_space);
                addData(agency_name);
                addData(hf_address);
                addData(area_name);
                addData(route);

                // the GSTIN of the shop is printed on the first bill only
                if (i == 0)
                    addData(child_header_printer);
                else
                    addData(child_header_printer_child);

                String child_headre_2 = b_date + line + b_head + line;

                addData(child_headre_2);

                for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {
                    // Left-aligned in three characters, so 1 becomes "1  ".
                    sno_st = String.format("%-3s", j + 1);
                    // This pads the name to at least 20 characters. Longer names are never cut
                    // here; line 146 handles them.
                    String printerItemName = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice());
                    name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getUnitPrice() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getLotNumber());
                    try {
                        qty_st = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity());
                    } catch (Exception e)
                    {
                        System.out.println("jkasdfhasjkh" + e.toString());
                    }
                    Double mWithoutDiscountPrice = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice().doubleValue();
                    prz_st = String.format("%.2f", mWithoutDiscountPrice);

                    String hsnNo = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getHsnCode();
                    String mCGST = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXPercentage();
                    BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYPercentage();

                    // A missing tax amount counts as zero. Non-numeric text throws, and the
                    // handler at the end of the bill catches it.
                    if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount() == null)
                        getVat = 0.0;
                    else
                        getVat = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxXAmount());

                    if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYAmount() == null)
                        getOthers = 0.0;
                    else
                        getOthers = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getTaxYAmount());
                    totvat = getVat;
                    totother = getOthers;
                    getTotTax = totvat + totother;

                    String FINAL_CHILDNAME_PRINT;

                    // A 40-character name prints its first 33 characters, then 13 spaces, then
                    // everything from index 34 on.
                    if (printerItemName.length() > 34) {
                        FINAL_CHILDNAME_PRINT = printerItemName.substring(0, 33) + "             " + printerItemName.substring(34);

                    } else {
                        FINAL_CHILDNAME_PRINT = printerItemName;
                    }
                    // The printed rate is the X percentage doubled. For example, "9" prints as
                    // "18.0%". A null percentage throws here and ends this bill.
                    String mTotalPer = String.valueOf(Double.valueOf(mCGST) + Double.valueOf(mCGST));
                    // Each item takes two lines. The first holds the number, name, HSN and
                    // quantity. The second holds the rate, price and tax.
                    String child_bill = "\n      " + sno_st + "    " + FINAL_CHILDNAME_PRINT + "  " + hsnNo + "   " + qty_st + "\n      " + mTotalPer + "%   " + String.format("%.2f", Double.valueOf(prz_st)) + "  " + String.format("%.2f", Double.valueOf(getTotTax)) + "\n";

                    addData(child_bill);
                    CommonMethods.prtMsg("child_bill::::::::" + child_bill);
                    // Offer quantities are added to this same total at line 178. Total Qty
                    // therefore includes offer items, while Total Price counts sale items only.
                    child_totalqty = child_totalqty + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity());
                    child_price = child_price + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice());

                    child_vat = child_vat + getVat;
                    child_other = child_other + getOthers;
                }
                // The offer list is global, not per bill. Every bill in the loop prints the same
                // offer section.
                if (BillingConstant.offer_bill_list.size() > 0) {
                    String offer_header = line + offer + empty_space + off_head + line;

                    addData(offer_header);
                    for (int g = 0; g < BillingConstant.offer_bill_list.size(); g++) {
                        offsno_st = String.format("%-3s", g + 1);
                        String printName = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());
                        // Example: "Milk-500ml-12" splits into "Milk", "500ml" and "12" plus
                        // padding. The replace then leaves "Milk-500ml". A name with no "-" never
                        // matches and stays unchanged.
                        String[] parts1 = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name()).split("-");
                        // drop the last "-" separated part of the offer item name
                        String printerItemName = printName.replace("-" + parts1[parts1.length - 1], "");
                        CommonMethods.prtMsg("Nameeeee ::::::::" + printerItemName);
                        printerItemName = String.format("%-20s", printerItemName);
                        offname_st = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());
                        offqty_st = String.format("%-3s", BillingConstant.offer_bill_list.get(g).getQuantity());

                        // Double.valueOf ignores surrounding whitespace, so the padded "5  " still
                        // parses as 5.0.
                        child_totalqty = child_totalqty + Double.valueOf(String.format("%-3s", BillingConstant.offer_bill_list.get(g).getQuantity()));

                        String FINAL_OFFERITEMNAME_PRINT;
                        // Names over 25 characters wrap. Index 25 is left out, and the rest goes
                        // on an indented new line. Shorter names print offname_st, the full name
                        // with its last segment kept.
                        if (printerItemName.length() > 25) {
                            FINAL_OFFERITEMNAME_PRINT = printerItemName.substring(0, 25) + "\n        " + printerItemName.substring(26);

                        } else {
                            FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }
                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT
                                + "\n                                    " + offqty_st + "\n";
                        addData(offs);
                    }
                }

                double discountAmount = 0;
                double child_adddiscount = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                String disrs = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
                String adddisrs = "Rs";

                // A "%" discount, or a null or empty one, counts as zero rupees.
                if ((BillingConstant.ReprintOnlineDataList.get(i).getDiscount() != null) && (!BillingConstant.ReprintOnlineDataList.get(i).getDiscount().isEmpty())) {
                    if (disrs.equalsIgnoreCase("%"))
                        discountAmount = 0.0;
                    else
                        discountAmount = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
                } else
                    discountAmount = 0.0;

                if ((BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) && (!BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount().isEmpty())) {
                    // adddisrs is always "Rs". Any non-empty additional discount is therefore
                    // parsed as a rupee amount.
                    if (adddisrs.equalsIgnoreCase("%"))
                        child_adddiscount = 0.0;
                    else
                        child_adddiscount = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                } else
                    child_adddiscount = 0.0;

                // Prints whole numbers using half-even rounding. For example, 152.5 prints as
                // "152" and 153.5 as "154". Net and paid amounts have no decimals, while the other
                // footer lines show two.
                DecimalFormat f = new DecimalFormat("##");

                double tot_net = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount().toString());

                double tot_paid = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount().toString());
                CommonMethods.prtMsg("child frorororoo  " + f.format(tot_paid) + "    " + f.format(tot_net));

                String child_footer_printer = "\n      " + String.format(" %-15s %15s\n", "Total Qty(KG)  ", String.format("%.2f", Double.valueOf(child_totalqty))) +
                        "      " + String.format(" %-14s %14s\n", "Total Price(Rs)  ", String.format("%.2f", Double.valueOf(child_price))) +
                        "      " + String.format(" %-14s %14s\n", "Gross Amount(Rs) ", String.format("%.2f", Double.valueOf(child_price + discountAmount))) +
                        "      " + String.format(" %-15s %15s\n", "Discount(Rs)  ", String.format("%.2f", Double.valueOf(discountAmount))) +
                        "      " + String.format(" %-14s %14s\n", "Add.Discount(Rs)", String.format("%.2f", Double.valueOf(child_adddiscount))) +
                        "      " + String.format(" %-15s %15s\n", "Total IGST(Rs) ", String.format("%.2f", Double.valueOf(child_other + child_vat))) +
                        "      " + String.format(" %-15s %15s\n", "Net Amount(Rs) ", f.format(tot_net));
                String child_footer_printer1 = "      " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(tot_paid));

                String child_footer_printer2 = "      " + String.format(" %-14s %14s\n", "Total Credit(Rs)", String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount())) +
                        "      " + String.format(" %-14s %14s\n", "SO Name", (BillingConstant.ReprintOnlineDataList.get(i).getSalesOfficerName() != null) ? BillingConstant.ReprintOnlineDataList.get(i).getSalesOfficerName() : "");

                byte[] cc = new byte[]{0x1B, 0x21, 0x00};  // 0- normal size text
                byte[] format = new byte[]{0x1B, 0x21, 0x00};  // ESC ! n print mode command
                format[2] = (byte) (cc[2] | 0x08);
                format[2] = (byte) (cc[2] | 0x10);
                format[2] = (byte) (cc[2] | 0x10);

                String child_footer = line + child_footer_printer + child_footer_printer1 + child_footer_printer2 + line;

                addData(child_footer);

                String footer = empprintcode + hf_phnno + empty_space + line + declaration_text2 + empty_space;

                addData(footer);
            } catch (NullPointerException e) {
                CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
            } catch (Exception e) {
                CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
            }
        }
        // This runs after every bill has been attempted, whether or not any of them failed.
        Intent i = new Intent(ReprintDetailsActivity.this,MenuScreen.class);
        startActivity(i);
        finish();
    }

    /**
     * Reads the headerfooter row for Constant.Emp_Id. If there are several rows, the last one
     * wins. If there are none, the fields keep their earlier values. Any exception is swallowed,
     * with the same result.
     */
    public void getDetails() {


        String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = ? ";

        CommonMethods.prtMsg("getDetails" + qry1);

        try {
            Cursor c;
            CommonMethods.prtMsg("try tax:::::::::");
            c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{String.valueOf(Constant.Emp_Id)});
            // getColumnIndex returns -1 for a missing column. getString(-1) then throws, and the
            // empty catch below absorbs it.
            final int col_index = c.getColumnIndex("agencyName");
            final int col_index1 = c.getColumnIndex("address");
            c.getColumnIndex("employeeName");
            final int phoneNum = c.getColumnIndex("phoneNum");
            c.getColumnIndex("fssaiNumber");
            final int gstinNum = c.getColumnIndex("gstinNum");
            int count = c.getCount();
            CommonMethods.prtMsg(""+"count is::::::::::::::::::::::::::::getDetails" + count);
            while (c.moveToNext()) {
                agencyName = c.getString(col_index);
                hfaddress = c.getString(col_index1);
                hfdistri = c.getString(gstinNum);
                hfphno = c.getString(phoneNum);
            }
        } catch (Exception e) {
        }
    }
}
