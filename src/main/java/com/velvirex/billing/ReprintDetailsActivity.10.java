package com.velvirex.billing;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * Reprint screen that turns each bill in BillingConstant.ReprintOnlineDataList into printer text
 * through addData.
 */
public class ReprintDetailsActivity extends Add {
    String sno_st, name_st, prz_st, qty_st,offsno_st,offname_st,offqty_st,offs;

    AutoCompleteTextView date;
    String hfphno, hfaddress,dis_tinno,agencyName;

    String mSelectedPrinter;

    /**
     * Builds the reprint bill text for each entry in the reprint list,
     * then opens the menu screen.
     */
    void childPrintData() {
        getDetails();

        CommonMethods.prtMsg("Reprint size..." + Constant.Emp_Id);
        for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {

            CommonMethods.prtMsg("Reprint size...1" + BillingConstant.ReprintOnlineDataList.size() + "    " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());

            // Totals start from zero for each bill, so one bill's footer never includes another
            // bill's items.
            double child_price = 0.0, child_totalqty = 0.0, child_vat = 0.0, child_other = 0.0;

            String b_sno = "S.No";

            String b_name = "NAME";
            String b_qty = "QTY";
            String b_price = "PRICE";
            String b_tax = "TAX";
            String b_head = "\n   " + b_sno + "  " + b_name + "  HSN  " + b_qty + " CGST SGST/UGST  " + b_price + " " + b_tax;
            double getTotTax, getVat, getOthers;
            try {
                // Concatenating null prints "null", so missing agency details become empty strings
                // before the header lines are built. These fields keep their new value for later
                // bills.
                if (agencyName == null)
                    agencyName = "";
                if (hfaddress == null)
                    hfaddress = "";
                if (hfphno == null)
                    hfphno = "";
                String tax_invoice_text, declaration_text2, agency_name, hf_address, hf_phnno,
                        empty_space, child_footer_printer1, child_footer_printer2, child_footer_printer, child_footer, child_headre_2,
                        line, empprintcode,
                        child_header_printer_child, child_header_printer,
                        child_headre, child_bill, route_name,
                        area_name, d_tin_str;
                tax_invoice_text = "\n                 TAX INVOICE";
                empty_space = "                         ";
                declaration_text2 = "\n   Certified that  particulars given above\n   are true and Correct \n" + empty_space + "\n   SAMPLE FOODS(P) LTD"
                        + empty_space + "\n   Authorized Signatory \n\n   Name and Designation \n \n \n";
                agency_name = "\n     Agency Name: " + agencyName;
                hf_address = "\n     Agency Address: " + hfaddress;
                area_name = "\n     Area Name: " + BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
                d_tin_str = "\n     Distributor GSTin No: " + dis_tinno;
                child_header_printer = "\n     Shop Name : " + BillingConstant.ReprintOnlineDataList.get(i).getRetailername() + d_tin_str +
                        "\n     Address : " + BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress() +
                        "\n     Shop GSTin No : " + BillingConstant.ReprintOnlineDataList.get(i).getTinno() +
                         "\n     BILL No: " + BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
                child_header_printer_child = "\n     Shop Name : " + BillingConstant.ReprintOnlineDataList.get(i).getRetailername() + d_tin_str +
                        "\n     Address : " + BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress() +
                        "\n     BILL No: " + BillingConstant.ReprintOnlineDataList.get(i).getBillNo();

                line = "\n  ---------------------------------------------";
                empprintcode = "\n     Emp Name:" + Constant.Emp_Name;
                hf_phnno = "\n     Phone no: " + hfphno;
                // The order date is epoch milliseconds. SimpleDateFormat formats a Number as a
                // millisecond instant in the device's default time zone, with a two-digit year.
                long date = BillingConstant.ReprintOnlineDataList.get(i).getOrderDate();
                SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy");
                String dateTe = df2.format(date);
                String b_date = "\n     Date : " + dateTe;



                String eastern = "\n                 SAMPLE";
                String offer = "\n                     OFFER";
                String off_head = "\n      " + b_sno + "      " + b_name + "             " + b_qty;
                String mOriginal;
                if (mSelectedPrinter=="Original for Receipient") {
                    mOriginal = "\n           ORIGINAL FOR RECEIPIENT";
                }else if (mSelectedPrinter=="Duplicate for Transport") {
                    mOriginal = "\n           DUPLICATE FOR TRANSPORT";
                } else
                mOriginal = "\n           TRIPLICATE FOR SUPPLIER";
                route_name = "\n     Route Name: " + BillingConstant.ReprintOnlineDataList.get(i).getRoutename();

                // Header order on paper: company, invoice title, copy type, agency, area and
                // route, then shop details.
                addData(empty_space);
                addData(eastern);
                addData(tax_invoice_text);
                addData(mOriginal);
                addData(empty_space);
                addData(agency_name);
                addData(hf_address);
                addData(area_name);
                addData(route_name);

                // The first bill also shows the shop's GSTin number
                if (i == 0) {

                    child_headre = b_date + line + b_head + line;
                    addData(child_header_printer);
                } else {

                    child_headre = b_date + line + b_head + line;

                    addData(child_header_printer_child);


                }

                child_headre_2 = child_headre;
                addData(child_headre_2);
                for (int j1 = 0; j1 < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j1++) {

                    // The serial is left-aligned in three characters, so 7 becomes "7  " and
                    // column widths stay the same up to 999 items.
                    sno_st = String.format("%-3s", (j1 + 1));

                    String printerItemName = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getItemName()  + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getUnitPrice());

                    name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getItemName()
                            + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getUnitPrice() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getLotNumber());
                    // qty_st is a field, so if this read fails it keeps the quantity of the
                    // previous item or bill.
                    try {
                        qty_st = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getQuantity());
                    } catch (Exception e) {
                        System.out.println("jkasdfhasjkh" + e.toString());

                    }
                    Double mWithoutDiscountPrice = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getPrice().doubleValue();
                    prz_st = String.format("%.2f", mWithoutDiscountPrice);


                    String hsnNo = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getHsnCode();
                    String mCGST = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getTaxXPercentage();
                    String mSGST = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getTaxYPercentage();



                    // A null tax amount counts as 0. A non-numeric one throws, and the catch below
                    // abandons the rest of this bill.
                    if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1 ).getTaxXAmount() == null)
                        getVat = 0.0;
                    else
                        getVat = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getTaxXAmount());

                    if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getTaxYAmount() ==null)
                        getOthers = 0.0;
                    else
                        getOthers = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getTaxYAmount());

                    double totvat =  getVat;
                    double totother =  getOthers;

                    getTotTax = totvat + totother;

                    String FINAL_CHILDNAME_PRINT = "";
                    // Names over 34 characters keep their first 33 characters, then a 13-space
                    // gap, then the rest from index 34 onward.
                    if (printerItemName.length() > 34) {
                        FINAL_CHILDNAME_PRINT = printerItemName.substring(0, 33) + "             "
                                + printerItemName.substring(34, printerItemName.length());
                    } else {
                        FINAL_CHILDNAME_PRINT = printerItemName;
                    }



                    child_bill = "\n      " + sno_st + "    " + FINAL_CHILDNAME_PRINT + "  " + hsnNo +"   "+ qty_st + "\n      " + mCGST +
                            "%   " + mSGST + "%    " + String.format("%.2f", Double.valueOf(prz_st)) +
                            "  " + String.format("%.2f", Double.valueOf(getTotTax)) + "\n";
                    addData(child_bill);

                    CommonMethods.prtMsg("child_bill::::::::" + child_bill);
                    child_totalqty += BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getQuantity().doubleValue();

                    child_price += BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j1).getPrice().doubleValue();

                    child_vat += getVat;

                    child_other += getOthers;

                }
                // offer_bill_list is not tied to bill i, so the same offer block and its
                // quantities are added to every bill in the reprint list.
                if (BillingConstant.offer_bill_list.size() > 0) {
                    String FINAL_OFFERITEMNAME_PRINT;
                    String offer_header = line + offer + empty_space + off_head + line;
                    addData(offer_header);

                    for (int g = 0; g < BillingConstant.offer_bill_list.size(); g++) {
                        offsno_st = String.format("%-3s", (g + 1));
                        String printName = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());
                        // Drops the last "-" part of the name, so "Rice-1kg-L12" becomes
                        // "Rice-1kg". A name with no "-" splits into one part that never matches
                        // "-" + part, so it stays unchanged.
                        String[] parts1 = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name()).split("-");
                        // Drop the last "-" suffix from the item name
                        String printerItemName = printName.replace("-" + parts1[parts1.length - 1], "");
                        CommonMethods.prtMsg("Nameeeee ::::::::" + printerItemName);
                        printerItemName = String.format("%-20s", printerItemName);
                        offname_st = String.format("%-20s", BillingConstant.offer_bill_list.get(g).getItem_name());
                        offqty_st = String.format("%-3s", BillingConstant.offer_bill_list.get(g).getQuantity());


                        // The quantity is padded to three characters and parsed back;
                        // Double.valueOf trims the padding, so "5  " becomes 5.0. Offer quantities
                        // count towards this bill's Total Qty.
                        child_totalqty += Double.valueOf(String.format("%-3s", BillingConstant.offer_bill_list.get(g).getQuantity()));
                        // Stripped names over 25 characters print the first 25 characters, then a
                        // new indented line starting at index 26. Shorter names print offname_st,
                        // the full name with its suffix.
                        if (printerItemName.length() > 25) {
                              FINAL_OFFERITEMNAME_PRINT = printerItemName.substring(0, 25) + "\n        "
                                    + printerItemName.substring(26, printerItemName.length());
                        } else {
                              FINAL_OFFERITEMNAME_PRINT = offname_st;
                        }

                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT + "\n                                    "+ offqty_st + "\n";
                        addData(offs);

                    }
                }


                double child_discount = 0.0, child_adddiscount = 0.0;


                String disrs = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
                String adddisrs = "Rs";
                if (BillingConstant.ReprintOnlineDataList.get(i).getDiscount() != null && !BillingConstant.ReprintOnlineDataList.get(i).getDiscount().isEmpty()) {

                    // A discount of "%" leaves child_discount at 0. Any other non-empty value must
                    // parse as a number, or the rest of this bill is skipped.
                    if (!disrs.equalsIgnoreCase("%"))
                        child_discount = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
                } else {

                    child_discount = 0.0;
                }

                if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null && !BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount().isEmpty()) {
                    if (!adddisrs.equalsIgnoreCase("%"))
                        child_adddiscount = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                } else {
                    child_adddiscount = 0.0;
                }

                // The "##" pattern prints no decimals and rounds half-even, so 152.5 prints as
                // "152" and 153.5 as "154". Net and paid amounts therefore show whole rupees while
                // the other totals show two decimals.
                DecimalFormat f = new DecimalFormat("##");

                // Net and cash amounts go through toString, so a null value throws and is caught
                // per bill.
                double tot_net = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount().toString());
                double tot_paid = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount().toString());
                CommonMethods.prtMsg("child frorororoo  " + f.format(tot_paid) + "    " + f.format(tot_net));
                // Gross Amount is total price plus discount: a price of 950.00 and a discount of
                // 50 prints 1000.00. Total Tax is the summed CGST plus SGST/UGST amounts.
                child_footer_printer = "\n      " + String.format(" %-15s %15s\n", "Total Qty(KG)  ", String.format("%.2f", (child_totalqty))) + "      " +
                        String.format(" %-14s %14s\n", "Total Price(Rs)  ", String.format("%.2f", (child_price))) + "      " +
                        String.format(" %-14s %14s\n", "Gross Amount(Rs) " , String.format("%.2f", (child_price+child_discount))) + "      " +
                        String.format(" %-15s %15s\n", "Discount(Rs)  ", String.format("%.2f", child_discount)) + "      " +
                        String.format(" %-14s %14s\n", "Add.Discount(Rs)", String.format("%.2f", child_adddiscount)) + "      " +
                        String.format(" %-15s %15s\n", "CGST Tax(Rs)    ", String.format("%.2f", child_vat)) + "      " +
                        String.format(" %-15s %15s\n", "SGST/UGST Tax(Rs) ", String.format("%.2f", child_other)) + "      " +
                        String.format(" %-15s %15s\n", "Total Tax(Rs) ", String.format("%.2f", (child_other + child_vat))) + "      " +
                        String.format(" %-15s %15s\n", "Net Amount(Rs) ", f.format(tot_net));
                child_footer_printer1 = "      " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(tot_paid));
                // A null sales officer name prints as blank rather than "null".
                child_footer_printer2 = "      " + String.format(" %-14s %14s\n", "Total Credit(Rs)", String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount())) + "      " +
                        String.format(" %-14s %14s\n", "SO Name", BillingConstant.ReprintOnlineDataList.get(i).getSalesOfficerName() != null ? BillingConstant.ReprintOnlineDataList.get(i).getSalesOfficerName() : "");



                byte[] arrayOfByte1 = {27, 33, 0};
                byte[] arrayOfByte = new byte[]{0x1b, 0x21, 0x00};
                arrayOfByte[2] = ((byte) (arrayOfByte1[2] | 0x8));

                arrayOfByte[2] = ((byte) (arrayOfByte1[2] | 0x10));
                arrayOfByte[2] = ((byte) (arrayOfByte1[2] | 0x10));

                child_footer = line + child_footer_printer + child_footer_printer1 + child_footer_printer2 + line;
                addData(child_footer);
                String footer = empprintcode + hf_phnno + empty_space  + line + declaration_text2 + empty_space;
                addData(footer);

            } catch (NullPointerException e) {
                CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
            } catch (Exception e) {
                CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
            }
        }

        // The menu opens and this screen finishes once every bill has been tried, even if some of
        // them failed.
        Intent i = new Intent(ReprintDetailsActivity.this, MenuScreen.class);
        startActivity(i);
        finish();
    }

}
