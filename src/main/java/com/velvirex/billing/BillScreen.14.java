package com.velvirex.billing;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillScreen extends Add {

    List<BillingDto> finalscreenbill = new ArrayList<>();
    double totaldis;
    String disresult;
    TextView dis_tin_text_final, totvat, form, mChildSalesOfficeredit;
    View line;
    String name_st, sno_st, qty_st, prz_st, hfaddress, hfphno, print_date, print_time, child_bill, agencyName, tot_net;
    String tag = null;
    int value = 0;
    SharedPreferences pref;
    KeralaBillingdb db;

    void childsendData1(ArrayList<PrintDto> tempChildList) throws IOException {


        int j;
        double child_price = 0.0, child_discount = 0, child_totalqty = 0.0, child_vat = 0.0, child_other = 0.0, child_adddiscount = 0.0;
        String b_sno = "S.No";
        String b_name = "NAME";
        String b_qty = "QTY";
        String b_price = "PRICE";
        String b_tax = "TAX";
        String b_head = "\n" + "   " + b_sno + "  " + b_name + "  HSN  " + b_qty + " CGST SGST/UGST  " + b_price + " " + b_tax;


        try {


            if (agencyName == null) {
                agencyName = "";
            }
            if (hfaddress == null) {
                hfaddress = "";
            }

            if (hfphno == null) {
                hfphno = "";
            }

            final String tax_invoice_text = "\n               TAX INVOICE", empty_space = "                         ";

            final String declaration_text2 = "\n   Certified that  particulars given above\n   are true and Correct \n" + empty_space + "\n   EASTERN CONDIMENTS(P) LTD";

            final String declaration_authorized = "\n" + empty_space + "\n   Authorized Signatory";

            final String seal_text = "\n   Name & Designation";

            final String agency_name = "\n     Agency Name: " + agencyName;
            final String hf_address = "\n     Agency Address: " + hfaddress;
            final String area_name = "\n     Area Name: " + BillingConstant.area;

            String d_tin = dis_tin_text_final.getText().toString().trim();

            String d_tin_str = "\n     " + d_tin;

            final String child_header_printer = "\n     Shop Name : " + finalscreenbill.get(value).getChild_name() + d_tin_str +
                    "\n     Address : " + finalscreenbill.get(value).getChild_address() +
                    "\n     BILL No: " + finalscreenbill.get(value).getBillNo();


            final String line = "\n  ---------------------------------------------";
            final String empprintcode = "\n     Emp Name:" + Constant.Emp_Name;

            String form_tin = form.getText().toString().trim();

            String firmadd_tin = "\n                   " + form_tin;

            final String hf_phnno = "\n     Phone no: " + hfphno;

            final String b_date = "\n     Date : " + print_date;
            final String s1 = "\n     Time : " + print_time;

            final String eastern = "\n                 EASTERN";
            final String mOriginal = "\n           ORIGINAL FOR RECEIPIENT";
            final String route = "\n     Route Name: " + BillingConstant.distributor;

            addData(empty_space);
            addData(eastern);
            addData(tax_invoice_text);
            addData(mOriginal);
            addData(empty_space);
            addData(agency_name);
            addData(hf_address);
            addData(area_name);
            addData(route);
            addData(child_header_printer);


            String childheadre2 = b_date + line + b_head + line;
            addData(childheadre2);


            CommonMethods.prtMsg("Chillllddd ... " + finalscreenbill.get(value).getItemList().size() + "    " + value + "   " +
                    tempChildList.size());
            for (j = 0; j < finalscreenbill.get(value).getItemList().size(); j++) {


                CommonMethods.prtMsg("Chillllddd ... 1111111111" + finalscreenbill.get(value).getItemList().size() + "    " + value);
                sno_st = String.format("%-3s", j + 1);

                CommonMethods.prtMsg("Chillllddd ... 222222" + finalscreenbill.get(value).getItemList().size() + "    " + value);


                name_st = String.format("%-20s",
                        finalscreenbill.get(value).getItemList().get(j).getItemName() + "-" +
                                finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice() + "-" +
                                finalscreenbill.get(value).getItemList().get(j).getLotNo());
                String printerName = String.format("%-20s",
                        finalscreenbill.get(value).getItemList().get(j).getItemName() + "-" +
                                finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice());

                CommonMethods.prtMsg("Chillllddd ... 33333" + finalscreenbill.get(value).getItemList().size() + "    " + value);
                try {
                    qty_st = tempChildList.get(j).getQuantity();

                } catch (Exception e) {
                    System.out.println("jkasdfhasjkh" + e.toString());
                }


                CommonMethods.prtMsg("Chillllddd ... 4444" + finalscreenbill.get(value).getItemList().size() + "    " + value);

                double price = tempChildList.get(j).getPrice();

                Double mWithoutDiscountPrice = price;
                prz_st = String.format("%.2f", mWithoutDiscountPrice);

                CommonMethods.prtMsg("Chillllddd ... 55555" + finalscreenbill.get(value).getItemList().size() + "    " + value);

                String hsnNo = finalscreenbill.get(value).getItemList().get(j).getHsnNumber();
                String mCGST = "";
                String mSGST = "";
                double b;
                for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {

                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + name_st)) {


                        mCGST = BillingConstant.mTaxValue.get(x).toString();
                        b = Double.valueOf(BillingConstant.mTaxValue.get(x).toString()) *
                                Double.parseDouble(String.format("%.2f", Double.valueOf(prz_st))) / 100;


                    }

                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + name_st)) {
                        mSGST = BillingConstant.mTaxValue.get(x).toString();


                        b = Double.valueOf(BillingConstant.mTaxValue.get(x).toString()) *
                                Double.parseDouble(String.format("%.2f", Double.valueOf(prz_st))) / 100;

                    }
                }


                Double getVat = 0.0;

                if(tempChildList.get(j).getVat_tax() == null){
                    getVat=0.0;
                } else{
                    getVat=Double.parseDouble(tempChildList.get(j).getVat_tax());
                }

                Double getOthers = 0.0;
                if(tempChildList.get(j).getOther_tax() == null){
                    getOthers=0.0;
                } else{
                    getOthers=Double.parseDouble(tempChildList.get(j).getOther_tax());
                }

                double totvat = getVat;
                double totother = getOthers;

                double getTotTax = totvat + totother;


                String FINAL_CHILDNAME_PRINT = null;


                // Long item names are split with padding so they wrap on the printer
                if (printerName.length() > 34) {


                    FINAL_CHILDNAME_PRINT = printerName.substring(0, 33) + "              " +
                            printerName.substring(34);


                } else {


                    FINAL_CHILDNAME_PRINT = printerName;

                }

                child_bill = "\n      " + sno_st + "    " + FINAL_CHILDNAME_PRINT + "  " + hsnNo + "   " + qty_st + "\n      "
                        + mCGST + "%   " + mSGST + "%    " + String.format("%.2f", Double.valueOf(prz_st)) +
                        "  " + String.format("%.2f", Double.valueOf(getTotTax)) + "\n";
                addData(child_bill);
                CommonMethods.prtMsg("child_bill::::::::" + child_bill);


                child_totalqty = child_totalqty + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getQuantity());
                child_price = child_price + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getPrice());
                child_vat = child_vat + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxX());
                child_other = child_other + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxY());

            }
            double totaldisc = Double.valueOf(finalscreenbill.get(value).getAdditionalDiscount());

            String disrs = BillingConstant.childnet.get(value).getDiscountrs();
            String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();

            if (BillingConstant.childnet.get(value).getDiscount() != null && BillingConstant.childnet.get(value).getDiscount().isEmpty() == false) {

                if (disrs.equalsIgnoreCase("%")) {

                    double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
                    double result = ((net * Double.parseDouble(BillingConstant.childnet.get(value).getDiscount()) / 100));
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    this.disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    child_discount = child_discount + Double.parseDouble(disresult);


                    CommonMethods.prtMsg("Disc" + totaldis);

                } else {
                    child_discount = child_discount + Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
                }
            } else {
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " +
                        totaldis);
            }

            if (BillingConstant.childnet.get(value).getOtherdiscount() != null && BillingConstant.childnet.get(value).getOtherdiscount().isEmpty() == false) {

                if (adddisrs.equalsIgnoreCase("%")) {
                    // Additional discount applies to the amount left after the first discount
                    double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz()) - child_discount;

                    double fin = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount()) * net;

                    double result = fin / 100;
                    CommonMethods.prtMsg("add in result befoore:::discount:jjjjjjj::" + result + "   " + net + "   " + fin + "    " + child_discount);
                    this.disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    child_adddiscount = child_adddiscount + Double.parseDouble(disresult);


                    CommonMethods.prtMsg("Disc" + totaldis);

                } else {
                    child_adddiscount = child_adddiscount + Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
                }
            } else {
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " +
                        totaldis);
            }


            DecimalFormat decimalFormat = new DecimalFormat("##");
            double tot_net = Double.valueOf(finalscreenbill.get(value).getNet_amount().toString());
            double tot_paid = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());

            CommonMethods.prtMsg("child frorororoo  " + decimalFormat.format(tot_paid) + "    " + decimalFormat.format(tot_net));

            double mTotalTaxValue = child_vat + child_other;
            String child_footer_printer = "\n      " + String.format(" %-15s %15s\n", "Total Qty(KG)  ", String.format("%.2f",
                    Double.valueOf(child_totalqty))) +
                    "      " + String.format(" %-14s %14s\n", "Total Price(Rs) ", String.format("%.2f",
                    Double.valueOf(child_price))) +
                    "      " + String.format(" %-14s %14s\n", "Gross Amount(Rs) ", String.format("%.2f",
                    Double.valueOf(child_price + child_discount))) +
                    "      " + String.format(" %-15s %15s\n", "Discount(Rs)  ", String.format("%.2f", Double.valueOf(child_discount))) +
                    "      " + String.format(" %-14s %14s\n", "Add.Discount(Rs)", String.format("%.2f", Double.valueOf(child_adddiscount))) +
                    "      " + String.format(" %-15s %15s\n", "CGST Tax(Rs)   ", String.format("%.2f", Double.valueOf(child_vat))) +
                    "      " + String.format(" %-15s %15s\n", "SGST/UGST Tax(Rs) ", String.format("%.2f", Double.valueOf(child_other))) +
                    "      " + String.format(" %-15s %15s\n", "Total Tax(Rs)   ", String.format(
                    "%.2f", Double.valueOf(mTotalTaxValue))


            ) + "      " + String.format(" %-15s %15s\n", "Net Amount(Rs) ", decimalFormat.format(tot_net));
            String child_footer_printer1 = "      " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", decimalFormat.format(tot_paid));

            String child_footer_printer2 = "      " + String.format(" %-12s %12s\n", "Current Credit(Rs)", String.valueOf(finalscreenbill.get(value).getCurrentCredit())) +
                    "      " + String.format(" %-14s %14s\n", "Total Credit(Rs)", String.valueOf(finalscreenbill.get(value).getTotalCredit())) +
                    "      " + String.format(" %-14s %14s", "SO Name", mChildSalesOfficeredit.getText().toString().trim());
            byte[] printMode = {'\u001b', '\u0021', '\u0000'};
            // Set the mask
            final byte[] mask = {'\u001b', '\u0021', '\u0000'};
            mask[2] = (byte) (printMode[2] | (1 << 3));
            mask[2] = (byte) (printMode[2] | (1 << 4));
            mask[2] = (byte) (printMode[2] | (1 << 4));

            String child_footer = line + child_footer_printer + child_footer_printer1 + child_footer_printer2 + line;


            addData(child_footer);

            String footer = empprintcode + hf_phnno + empty_space + line + declaration_text2 + declaration_authorized + empty_space + empty_space + seal_text;
            addData(footer);
            addData(empty_space);

            Log.e(tag, "parent printer::::" + child_bill);

        } catch (NullPointerException e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        } catch (Exception e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        }
    }


    public void firsttimeRoute(boolean b) {
        SharedPreferences.Editor e = pref.edit();
        e.putBoolean("split_route", true);
        e.putString("split_route_value", BillingConstant.distributor);
        e.commit();
        CommonMethods.prtMsg("first time route is:::::::::::::true");
    }




    public void deleteBillCancel() {

        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            SQLiteDatabase database = db.open().getDatabaseObj();
            database.delete("cancelbill", null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void deleteBillcanceloffer() {

        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            SQLiteDatabase database = db.open().getDatabaseObj();
            database.delete("offercancel", null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public void deleteSyncBillCancel() {

        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            SQLiteDatabase database = db.open().getDatabaseObj();
            database.delete("cancelsync", null, null);
            CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
