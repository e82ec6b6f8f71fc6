package com.velvirex.billing;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillScreen extends Add {
    TextView totqty, totprice, amtpay, tot_tax, totvat, dealername, invoice, mChildSalesOfficeredit;
    TextView name, sno, price;
    TextView qty, discount, dis_tin_text_final;
    TextView tin, form, test, tax;
    List<BillingDto> finalscreenbill = new ArrayList<>();
    ArrayList<PrintDto> printListParentData = new ArrayList<>();
    HashMap<Integer, ArrayList<PrintDto>> mChildPrintData = new HashMap<>();
    String sno_st, qty_st, prz_st, name_st, offsno_st, offname_st, offqty_st;
    String disresult;
    public String mVersion = null;
    String s;
    String hfdistri, hfphno, hfaddress, agencyName;
    String print_time, print_date;
    String tot_price, tot_net;
    boolean parentBill = false;
    String tag = null;
    String offs = "";
    double totaldis;

    int value = 0;

    void sendData1() throws IOException {
        getDetails();
        // These fields default to empty so the header never prints the word null.
        if (agencyName == null) {
            agencyName = "";
        }
        if (hfaddress == null) {
            hfaddress = "";
        }
        if (hfphno == null) {
            hfphno = "";
        }
        String b_dealeragencyaddr = "\n     Agency Name: " + agencyName;
        String b_dealeraddr0 = "\n     Agency Address: " + hfaddress;
        String b_dealeraddr1 = "\n     " + hfdistri;
        String b_dealeraddr4 = "\n     Phone no: " + hfphno + "\n";
        String b_dealeraddr2 = "\n     Area Name: " + BillingConstant.area;
        String b_dealeraddr3 = "\n     Route Name: " + BillingConstant.distributor;

        String d_name = dealername.getText().toString();
        String b_invoice = invoice.getText().toString();
        String b_dealerstr = "\n     " + d_name + "  ";
        String b_billstr = "\n     " + b_invoice;
        String addrs, anem, headername;

        // The free-text address replaces r_shop only when it holds characters other than
        // whitespace. The shop name below follows the same rule against r_dealer.
        if (BillingConstant.freetext_addr.toString().trim() != null
                && !BillingConstant.freetext_addr.toString().trim().isEmpty()
                && BillingConstant.freetext_addr.length() > 0) {
            addrs = BillingConstant.freetext_addr;
            CommonMethods.prtMsg("if:::" + " in print addre" + addrs);
        } else {
            addrs = BillingConstant.r_shop;
            CommonMethods.prtMsg("else:::" + " in print addre" + addrs);
        }
        if (BillingConstant.freetext_shop.toString().trim() != null
                && !BillingConstant.freetext_shop.toString().trim().isEmpty()
                && BillingConstant.freetext_shop.length() > 0) {
            anem = BillingConstant.freetext_shop;
            CommonMethods.prtMsg("if:::" + " in print name" + anem);
        } else {
            anem = BillingConstant.r_dealer;
            CommonMethods.prtMsg("else:::" + " in print addre" + "\n" + "    " + "Address:" + addrs);
        }
        headername = "value ::in billscreen::" + "while print:" + addrs + "    " + "name" + anem;
        CommonMethods.prtMsg(headername);
        String b_shopname = "\n     Shop Name: " + anem + "\n     Address:" + addrs +
                 "\n     Version: " + mVersion;
        String b_pincode = "\n     " + BillingConstant.r_pincode;
        String b_dategenerated = "\n     Date : " + print_date;
        String b_time = "\n     Time : " + print_time;
        CommonMethods.prtMsg("shop :::::::::" + b_dealeraddr2 + d_name + b_invoice
                + b_dealerstr + b_billstr + ("b_shopname") + b_shopname + b_pincode + b_dategenerated + b_time);
        String b_tqty = "        " + String.format(" %-10s %10s\n", "Total Qty(KG) ", totqty.getText().toString());
        // Header totals are read at value as it stands on entry, before the loop below advances
        // it. Each of these strings must parse as a number, otherwise NumberFormatException is
        // thrown.
        String total_vattax = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(value).getVat()));
        String total_othertax = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(value).getOthertax()));
        double mTotalvattax = Double.valueOf(total_vattax);
        String total_vattaxx = String.format("%.2f", mTotalvattax);
        CommonMethods.prtMsg("total_vattax :::::" + total_vattax + total_othertax + mTotalvattax + total_vattaxx + "   " + BillingConstant.childnet.get(value).getOthertax());
        String total_vattax_str = "       " + String.format(" %-15s %15s\n", "CGST Tax(Rs)    ", total_vattax);
        CommonMethods.prtMsg("total_othertax_str::::::::" + total_vattax_str + total_vattaxx + total_vattaxx);
        double mTotalothertax = Double.valueOf(total_othertax);
        CommonMethods.prtMsg("mTotalothertax::::" + mTotalothertax);
        String total_othrtax = String.format("%.2f", mTotalothertax);
        CommonMethods.prtMsg("total_othrtax::::" + total_othrtax);
        String total_othertax_str = "      " + String.format(" %-15s %15s\n", "SGST/UGST Tax(Rs) ", total_othrtax);
        CommonMethods.prtMsg("total_othertax_str::::::::" + total_othertax_str + total_othrtax + mTotalothertax);
        String total_price_txt = (BillingConstant.childnet.get(value).getTotalprz()).toString();
        CommonMethods.prtMsg("total_price_txt::::" + total_price_txt);
        String total_price = (BillingConstant.childnet.get(value).getTotalprz()).toString();
        CommonMethods.prtMsg("total_price::::" + total_price);
        double mTotalprice = Double.valueOf(total_price);
        String total_pricee = String.format("%.2f", mTotalprice);
        String total_price_str = " " + String.format(" %-15s %15s\n", "Total Price(Rs)", total_pricee);
        CommonMethods.prtMsg("mTotalprice::::" + mTotalprice + total_pricee + total_price_str);
        String total_dis_txt = (discount.getText().toString());
        String total_dis = (BillingConstant.childnet.get(value).getDiscount()).toString();
        CommonMethods.prtMsg("total_dis_txt:::::::" + total_dis_txt + total_dis);
        double mTotaldis = Double.valueOf(total_dis);
        String total_discount = String.format("%.2f", mTotaldis);
        String total_dis_str = " " + String.format(" %-15s %15s\n", "Discount(Rs)   ", total_discount);
        CommonMethods.prtMsg("mTotaldis:::::::" + mTotaldis + total_discount + total_dis_str);
        // The header's additional discount line always shows 0. The real figure appears only in
        // the parent footer.
        String total_disprz = "        " + String.format(" %-15s %15s\n", "Add.Discount(Rs)", 0);
        double mTotalnetamt = Double.valueOf(((BillingConstant.childnet.get(value).getNetamount().toString().trim())));
        String total_netamt = String.format("%.2f", mTotalnetamt);
        String priv_net_str = " " + String.format(" %-15s %15s\n", "NetAmount(Rs)   ", total_netamt);
        CommonMethods.prtMsg("mTotalnetamt:::::::" + mTotalnetamt + total_netamt + priv_net_str);

        String total_amtpay_txt = (amtpay.getText().toString());
        String total_amtpay = (BillingConstant.childnet.get(value).getAmountpaid()).toString();
        double mTotalamtpay = Double.valueOf(total_amtpay);
        String total_amttpay = String.format("%.2f", mTotalamtpay);
        String total_amtpay_str = " " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", total_amttpay);
        CommonMethods.prtMsg("total_amtpay_txt:::::::" + total_amtpay_txt + total_amtpay + mTotalamtpay + total_amttpay + total_amtpay_str);

        double mTotalcredit = Double.valueOf(((BillingConstant.childnet.get(value).getTotalcredit().toString().trim())));
        String total_credit = String.format("%.2f", mTotalcredit);
        String priv_credit_str = " " + String.format(" %-15s %15s", "Total Credit(Rs)", total_credit);

        double mTotalcurcredit = Double.valueOf(((BillingConstant.childnet.get(value).getCurrentcredit().toString().trim())));
        String total_curcredit = String.format("%.2f", mTotalcurcredit);
        String priv_act_str = " " + String.format(" %-15s %15s\n", "Current Credit(Rs)", total_curcredit);

        CommonMethods.prtMsg("priv_act_str::::::nextt::" + priv_act_str + priv_credit_str
                + total_amtpay_str + total_amtpay + priv_net_str + total_dis);

        String tax_invoice_text = "\n                   TAX INVOICE";
        String empty_space = "                         ";
        String declaration_text2 = "\n   Certified that  particulars given above\n   are true and Correct \n"
                + empty_space
                + "\n   SAMPLE TRADING(P) LTD";
        String declaration_authorized = "\n" + empty_space + "\n   Authorized Signatory";
        String seal_text = "\n   Name & Designation";
        // The label is written to the view and read back, so b_tin comes out as "Shop GSTin No : "
        // followed by tinno.
        tin.setText("Shop GSTin No :");
        String checktin = (BillingConstant.tinno);
        String b_tin = tin.getText().toString().trim() + " " + BillingConstant.tinno;
        String tin_str = "\n     " + b_tin;

        String d_tin = dis_tin_text_final.getText().toString().trim();
        String d_tin_str = "\n     " + d_tin;

        String form_tin = form.getText().toString().trim();
        String form_str = "\n                   " + form_tin;
        // Column labels are set on the views and read back, and b_head below uses them in the same
        // order as the item rows.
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
        String b_shopstr = "" + b_shopname;
        String b_phno = "\n     " + BillingConstant.r_phno;
        // ESC ! 0: printer command selecting the normal print mode
        byte[] bs = {27, 33, 0};
        byte[] format = new byte[3];
        format[0] = 27;
        format[1] = 33;
        format[2] = 0;

        String b_head = "\n   " + b_sno + "  " + b_name+ "  HSN  "
                + b_qty+ " CGST SGST/UGST  "+ b_price + " " + b_tax;
        String off_head = "\n      " + offb_sno + "      " + offb_name + "             " + offb_qty;

        String empprintcode = "\n     Emp Name:" + Constant.Emp_Name;
        String empid = "                  Emp ID:" + Constant.Emp_Id;
        CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

        String company_title = "\n                 " + "SAMPLE";
        String offer = "\n                  " + "OFFER";
        String mOriginal = "\n           " + "ORIGINAL FOR RECEIPIENT";
        String line = "\n  ---------------------------------------------";
        CommonMethods.prtMsg("empty_space:::::::::::" + empty_space + company_title + offer + line);

        // The order of the addData calls is the order in which lines are printed.
        addData(empty_space);
        addData(company_title);
        addData(tax_invoice_text);
        addData(mOriginal);
        addData(empty_space);
        addData(b_dealeragencyaddr);
        addData(b_dealeraddr0);
        addData(b_dealeraddr2);
        addData(b_dealeraddr3);
        addData(b_shopstr);
        // This is the same test that picked the shop name above. A free-text shop prints the TIN
        // label with no number, while a listed dealer prints tinno only when it is not empty, "0"
        // or "null".
        if (BillingConstant.freetext_shop.toString().trim() != null && !BillingConstant.freetext_shop.toString().trim().isEmpty() &&
                BillingConstant.freetext_shop.length() > 0) {
            CommonMethods.prtMsg("if:tin:: in print name" + BillingConstant.freetext_shop.toString().trim());
            CommonMethods.prtMsg("tinnnn:::::::" + checktin);
            String tin_str1 = "\n     TIN No :" ;
            CommonMethods.prtMsg("tin_str1" + tin_str1);
            addData(tin_str1);
        } else {
            CommonMethods.prtMsg("else::tin: in print addre"  + BillingConstant.r_dealer);
            // the TIN line is printed only when a TIN is set
            if (!checktin.equalsIgnoreCase(null) && !checktin.equalsIgnoreCase("")
                    && !checktin.equalsIgnoreCase("0") && !checktin.equalsIgnoreCase("0")
                    && !checktin.isEmpty()
                    && !checktin.equalsIgnoreCase("null")) {
                CommonMethods.prtMsg("tinnnn:::::::" + checktin);
                addData(tin_str);
            }
        }
        addData(d_tin_str);
        CommonMethods.prtMsg("final billllllllllll::::::::::" + finalscreenbill.size() + BillingConstant.salesnew.size());
        // The invoice number, date and column headings are added once, before any bill rows.
        String header = b_billstr + b_dategenerated + empty_space + line + b_head + line;
        addData(header);
        for (int i = 0; i < finalscreenbill.size(); i++) {
            CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::::::" + finalscreenbill.get(i).getItemList().toString());
            // Only the first entry of finalscreenbill is the parent bill, with items, offers and
            // the full footer.
            if (i == 0) {
                int j;
                for (j = 0; j < finalscreenbill.get(i).getItemList().size(); j++) {
                    CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::entered::::" + finalscreenbill.get(i).getItemList().toString());
                    parentBill = false;
                    // Serial numbers start at 1 and are padded to three characters.
                    sno_st = String.format("%-3s", j + 1);
                    CommonMethods.prtMsg("sno::::::::" + j + 1);
                    // The printed name leaves out the lot number. name_st keeps it because it also
                    // serves as the tax-id suffix.
                    String printerrName = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemName() + "-" + ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice());
                    name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemName() + "-" + ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice() + "-" + ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getLotNo());
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    // The quantity is padded, then parsed back. Double.valueOf ignores the
                    // padding, so "2" becomes "2 ", then 2.0, and prints as "2.0". A non-numeric
                    // quantity throws.
                    qty_st = String.format("%-2s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getQuantity());
                    qty_st = String.format("%-3s", (Double.valueOf(qty_st)));
                    // Item rows read printListParentData at the same index j as the item list, so
                    // it must hold at least as many entries as the first bill's items.
                    Double mWithoutDiscountPrice = (Double.valueOf(printListParentData.get(j).getPrice()));
                    prz_st = String.format("%.2f", mWithoutDiscountPrice);
                    String mCGST = "";
                    String mSGST = "";
                    double gstvat_amount;
                    // mCGST and mSGST hold the rate percentages as text, not amounts.
                    for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                        // Tax ids are matched as "vat" or "other" plus the padded name_st, so the
                        // ids in mTaxid must carry the same 20-character padding. For example,
                        // item Rice, price 40, lot L1 gives name_st "Rice-40-L1" plus ten spaces,
                        // and its CGST id must be "vat" followed by exactly that. If no id
                        // matches, the rate stays empty and the row prints a bare "%". If several
                        // ids match, the last one wins.
                        if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + name_st)) {
                            mCGST = BillingConstant.mTaxValue.get(x).toString();
                            gstvat_amount = (Double.valueOf(BillingConstant.mTaxValue.get(x).toString()) * (Double.parseDouble(String.format("%.2f", Double.valueOf(prz_st))))) / 100;
                        }
                        if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + name_st)) {
                            mSGST = BillingConstant.mTaxValue.get(x).toString();
                            gstvat_amount = (Double.valueOf(BillingConstant.mTaxValue.get(x).toString()) * (Double.parseDouble(String.format("%.2f", Double.valueOf(prz_st))))) / 100;
                        }
                    }

                    Double getVat;
                    // A missing per-item tax counts as 0, so the row's tax column is CGST plus
                    // SGST/UGST with nulls treated as zero.
                    if (printListParentData.get(j).getVat_tax() == null) {
                        getVat = 0.0;

                    } else {
                        getVat = Double.parseDouble(printListParentData.get(j).getVat_tax());
                    }
                    Double getOthers;
                    if (printListParentData.get(j).getOther_tax() == null) {
                        getOthers = 0.0;

                    } else {
                        getOthers = Double.parseDouble(printListParentData.get(j).getOther_tax());
                    }

                    double totvat, totother, getTotTax;
                    totvat = getVat;
                    totother = getOthers;
                    getTotTax = (totvat + totother);
                    CommonMethods.prtMsg("Quantity .... Net amt " + printListParentData.get(j).getPrice()+ "  " + tax + "  "  + ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice());
                    String hsnNo = ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getHsnNumber();
                    String FINAL_ITEMNAME_PRINT;

                    // Names over 34 characters put a 15-space gap after the first 33 characters,
                    // and the text from index 34 onward follows it.
                    if (printerrName.length() > 34) {
                        FINAL_ITEMNAME_PRINT = printerrName.substring(0, 33) + "               " + printerrName.substring(34);
                    } else {
                        FINAL_ITEMNAME_PRINT = printerrName;
                    }
                    s = "\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT +"  "+hsnNo
                            +"   " + qty_st + "\n      " +  mCGST + "%   " + mSGST + "%    " + String.format("%.2f", Double.valueOf(prz_st)) +"  "+
                            String.format("%.2f", getTotTax)+"" + "\n";

                    Log.e(tag, "parent printer::::" + s);
                    Log.e(tag, "parent printer::::" + s);
                    addData(s);
                }
                // Whether the offer section prints depends on BillingConstant.offerName, but its
                // rows come from the first bill's offer list.
                if (BillingConstant.offerName.size() > 0) {
                    String offer_header = line + offer + empty_space + off_head + line;
                    addData(offer_header);
                    for (int k = 0; k < finalscreenbill.get(i).getOfferList().size(); k++) {
                        format[2] = 0;
                        offsno_st = String.format("%-3s", k + 1);
                        CommonMethods.prtMsg("sno::::::::" + i + 1);
                        offname_st = String.format("%-20s", ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferitemName() + "-" + ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferItemPrice() + "-" + ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getLotNo());
                        String printtter_Name = String.format("%-20s", ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferitemName() + "-" + ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferItemPrice());
                        CommonMethods.prtMsg("sno stored in file" + sno_st);
                        offqty_st = String.format("%-3s", ((OfferResponseDto) finalscreenbill.get(i).getOfferList().get(k)).getOfferQuantity());
                        String FINAL_OFFERITEMNAME_PRINT;
                        // Offer names over 28 characters put an 11-space gap after the first 28
                        // characters, and the text from index 29 onward follows it.
                        if (printtter_Name.length() > 28) {
                            FINAL_OFFERITEMNAME_PRINT = printtter_Name.substring(0, 28) + "           " + printtter_Name.substring(29);
                        } else {
                            FINAL_OFFERITEMNAME_PRINT = printtter_Name;
                        }
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT
                                + "\n                                    " + offqty_st + "\n";
                        addData(offs);
                    }
                }
                String disrs = BillingConstant.childnet.get(value).getDiscountrs();
                String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();
                double parent_discount;
                if (BillingConstant.childnet.get(value).getDiscount() != null && !BillingConstant.childnet.get(value).getDiscount().isEmpty()) {
                    // When discountrs is "%", the discount is a percentage of total price, rounded
                    // to two decimals. For example, totalprz 500 and discount 10 give 50.00. Any
                    // other unit takes the value as rupees. A null or empty discount counts as 0.
                    if (disrs.equalsIgnoreCase("%")) {
                        double Dis = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
                        double resultt = ((Double.parseDouble(BillingConstant.childnet.get(value).getDiscount())) * Dis) / 100;
                        CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + resultt);
                        disresult = String.format("%.2f", Double.valueOf(resultt));
                        CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                        parent_discount = Double.parseDouble(disresult);
                        CommonMethods.prtMsg("Disc" + totaldis);
                    } else {
                        parent_discount = Double.parseDouble((BillingConstant.childnet.get(value).getDiscount()));
                    }
                } else {
                    parent_discount = 0;
                    CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" +BillingConstant.childnet.get(value).getDiscount() +"         " +totaldis);
                }
                double parent_adddiscount;
                if (BillingConstant.childnet.get(value).getOtherdiscount() != null && !BillingConstant.childnet.get(value).getOtherdiscount().isEmpty()) {
                    // The additional percentage applies to the total price after the first
                    // discount. With 500, a first discount of 50 and 5 %, it comes to 5 % of 450,
                    // which is 22.50.
                    if (adddisrs.equalsIgnoreCase("%")) {
                        double Dis = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz()) - parent_discount;
                        double resultt = ((Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount())) * Dis) / 100;
                        CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + resultt);
                        String disresult = String.format("%.2f", Double.valueOf(resultt));
                        CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                        parent_adddiscount = Double.parseDouble(disresult);
                        CommonMethods.prtMsg("Disc" + totaldis);
                    } else {
                        parent_adddiscount = Double.parseDouble((BillingConstant.childnet.get(value).getOtherdiscount()));
                    }
                } else {
                    parent_adddiscount = 0;
                    CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" +BillingConstant.childnet.get(value).getDiscount() +"         " +totaldis);
                }
                double totalqtycount = 0;
                for(int l = 0; l <finalscreenbill.get(0).getItemList().size(); l++) {

                    totalqtycount = (totalqtycount +(Double.valueOf(((ItemResponseDto) finalscreenbill.get(0).getItemList().get(l)).getQuantity())));
                }
                CommonMethods.prtMsg("test dissss "+ parent_discount);
                String tot_price = String.format("%.2f", Double.valueOf(Double.parseDouble(totprice.getText().toString())));
                // Gross amount adds the parent discount back onto the shown total. A total of
                // 450.00 with a discount of 50 prints 500.00. The totprice text must parse as a
                // number, otherwise NumberFormatException is thrown.
                String gross_amt = String.format("%.2f", (Double.valueOf(Double.parseDouble(totprice.getText().toString()) + parent_discount)));
                // The "##" pattern prints no decimals and rounds half-even. 1234.56 prints as
                // 1235, and both 449.5 and 450.5 print as 450.
                DecimalFormat f = new DecimalFormat("##");
                CommonMethods.prtMsg("test dissss 111" + tot_price);
                double tot_net = (Double.valueOf(BillingConstant.childnet.get(value).getNetamount().toString()));
                double tot_paidAmt = (Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString()));
                double tot_tax = (Double.valueOf(BillingConstant.childnet.get(value).getVat()))
                        + (Double.valueOf(BillingConstant.childnet.get(value).getOthertax()));
                CommonMethods.prtMsg("child frorororoo" +  "  " +   f.format(tot_paidAmt)  +  "    " + f.format(tot_net));

                // Discount and additional discount are formatted from doubles, so 50 prints as
                // 50.0. CGST and SGST print the stored strings as they are.
                String parent_footer_printer = "\n      " + String.format(" %-15s %15s\n", "Total Qty(KG)   ", totqty.getText().toString())
                        + "      " + String.format(" %-15s %15s\n", "Total Price(Rs) ", tot_price)
                        + "      " + String.format(" %-15s %15s\n", "Gross Amount(Rs)", gross_amt)
                        + "      " + String.format(" %-15s %15s\n", "Discount(Rs)   ", parent_discount)
                        + "      " + String.format(" %-14s %14s\n", "Add.Discount(Rs)", parent_adddiscount)
                        + "      " + String.format(" %-15s %15s\n", "CGST Tax(Rs)    ", BillingConstant.childnet.get(value).getVat())
                        + "      " + String.format(" %-15s %15s\n", "SGST/UGST Tax(Rs)   ", BillingConstant.childnet.get(value).getOthertax())
                        + "      " + String.format(" %-15s %15s\n", "Total Tax(Rs)   ", String.format("%.2f", Double.valueOf(tot_tax)))
                        + "      " + String.format(" %-15s %15s\n", "NetAmount(Rs)  ", f.format(tot_net));
                String parent_footer_printer1 =
                        "      " + String.format(" %-15s %15s\n", "Amount Paid(Rs)",  f.format(tot_paidAmt));
                String parent_footer_printer2 = "      " + String.format(" %-12s %12s\n", "Current Credit(Rs) ", BillingConstant.childnet.get(value).getCurrentcredit().toString().trim())
                        + "      " + String.format(" %-14s %14s\n", "Total Credit(Rs) ", BillingConstant.childnet.get(value).getTotalcredit().toString().trim())
                        + "      " + String.format(" %-14s %14s", "SO Name", mChildSalesOfficeredit.getText().toString().trim());
                CommonMethods.prtMsg("parent_footer_printer::" + parent_footer_printer);

                String footer = line + parent_footer_printer + parent_footer_printer1 + parent_footer_printer2
                        + line + empprintcode + b_dealeraddr4
                        + empty_space
                        + line
                        + declaration_text2
                        + declaration_authorized
                        + empty_space
                        + empty_space
                        + seal_text;
                addData(footer);
                addData(empty_space);
            } else {
                // every later bill is a child bill, printed from its own entry in mChildPrintData
                value++;

                ArrayList<PrintDto> tempChildList = new ArrayList<>();
                // A bill with no entry in mChildPrintData prints nothing but the blank spacer
                // below. childsendData1 receives a new list holding the entries, not the list
                // stored in the map.
                if (mChildPrintData.containsKey(value)) {
                    tempChildList.addAll(mChildPrintData.get(value));
                    System.out.println("ajksdfhasjlf1111" + tempChildList.size());
                    childsendData1(tempChildList);
                } else {
                    System.out.println("ajksdfhasjlf22222" + tempChildList.size());
                }
                addData(empty_space);
            }
        }
        // After all bills, trailing blank lines and a rule end the print. The app then opens
        // MenuScreen and closes this screen, so Back does not return to it.
        String final_footer = empty_space + empty_space + empty_space + empty_space + line;
        addData(final_footer);
        test.setText("Data Sent");
        Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
        Intent i = new Intent(BillScreen.this, MenuScreen.class);
        startActivity(i);
        finish();
    }
}
