package com.velvirex.billing;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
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

public class ManualBillScreen extends Add {

    KeralaBillingdb db;

    EditText mDateEdit, invoiceEdit;
    String ed_name, ed_quant, ed_date, ed_dealer, total_price, route_name, ed_shop, retailer_id, sale_type, amt_paid;
    String sno_st, name_st, qty_st, prz_st, offsno_st, offname_st, offqty_st;
    TextView test, name, qty, price, sno, totprice, totout, totpay;
    TextView tax, tottax, totqty, totdis, totoutcurrent, invoice, tin, dis_tin_text_final;
    String s;
    View line;
    String previous, item_sno, item_qty, itemed_name;
    String agencyName, hfaddress, hfphno, billno, totalvat, totalother, pricedata, out_amount;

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
    double mPrintDiscount = 0.0;
    String offs = "";




    /**
     * Builds the manual bill as text and queues it with addData in order: header, optional GSTIN,
     * item rows, optional offers, footer and declaration. Any exception is logged and ends
     * printing at that point.
     */
    void sendData_New() {
        try {


            // getDetails runs first because the agency fields below are read after it.
            getDetails();

            // Missing agency details print as blank values rather than "null".
            if (agencyName == null) {
                agencyName = "";
            }
            if (hfaddress == null) {
                hfaddress = "";
            }
            if (hfphno == null) {
                hfphno = "";
            }

          String empty_space = "                         ";
          String agency_name = "\n      Agency Name: " + agencyName;
            String hf_address = "\n      Agency Address: " + hfaddress;
            String area_name = "\n      Area Name: " + BillingConstant.area;

             String declaration_text = "\n   Certified that  particulars given above\n   are true and Correct \n" + empty_space + "\n   EASTERN CONDIMENTS(P) LTD" + empty_space + "\n   Authorized Signatory \n\n   Name and Designation \n \n";

            String hf_phnno = "\n      Phone no: " + hfphno;

            String routename = "Route Name: " + BillingConstant.distributor;
            String mname = routename;


            // The bill number is the invoice prefix view text followed by the typed number.
            String b_invoice = "Bill No : " + invoice.getText().toString() +  invoiceEdit.getText().toString();

            String dealer_str = "\n      " + mname.toString() + " ";

            String bill_str = "\n      " + b_invoice.toString();


            String b_shopname = "\n      Shop Name: " + BillingConstant.r_dealer + "\n      Address:" + BillingConstant.r_shop;

            String b_date = "\n      Date : " + ed_date + "\n";

            String total_qty_str = "        " + String.format(" %-15s %15s\n", "Total Qty(KG)  ", totqty.getText().toString());

            // All totals are parsed before the first addData call. A non-numeric or null total
            // therefore aborts before anything is queued, while a failure inside the item loop
            // leaves a partial bill queued.
            String total_vattax = String.valueOf(Double.parseDouble(totalvat));

            String total_othertax = String.valueOf(Double.parseDouble(totalother));

            double mTotalvattax = Double.valueOf(total_vattax);
            String total_vattaxx = String.format("%.2f", mTotalvattax);
            String total_vattax_str = "        " + String.format(" %-15s %15s\n", "CGST Tax(Rs)   ", total_vattaxx);
            double mTotalothertax = Double.valueOf(total_othertax);
            String total_othrtax = String.format("%.2f", mTotalothertax);
            String total_othertax_str = "        " + String.format(" %-15s %15s\n", "SGST/UGST Tax(Rs) ", total_othrtax);
            double tot_Tax = mTotalvattax+mTotalothertax;
            String totTaxStr = String.format("%.2f", tot_Tax);
            String total_tottax_str = "        " + String.format(" %-15s %15s\n", "Total Tax(Rs) ", totTaxStr);

            String total_price = totprice.getText().toString();
            double mTotalprice = Double.valueOf(total_price);
            String total_pricee = String.format("%.2f", mTotalprice);
            String total_price_str = "        " + String.format(" %-15s %15s\n", "Total Price(Rs)", total_pricee);

            String total_dis = totdis.getText().toString();
            double dis_cal = Double.valueOf(total_dis);
            String total_dis_str;
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs) ", String.format("%.2f", mPrintDiscount)) ;
            } else {
                total_dis_str = "        " + String.format(" %-15s %15s\n", "Discount(Rs)", String.format("%.2f", mPrintDiscount));
            }
            // Gross is the price total plus the discount, e.g. 950.00 + 50.00 gives 1000.00.
            String gross_amt_str = "        " + String.format(" %-15s %15s\n", "Gross Amount(Rs)", String.format("%.2f", mPrintDiscount+mTotalprice));

            double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
            // The "##" pattern prints whole rupees using DecimalFormat's default half-even
            // rounding, e.g. 152.50 prints "152" and 153.50 prints "154".
            DecimalFormat f = new DecimalFormat("##");
           CommonMethods.prtMsg("roundOff  "+mTotalnetamt);
            String priv_net_str = "        " + String.format(" %-15s %15s\n", "NetAmount(Rs)", f.format(mTotalnetamt));

            double mTotalamtpay = Double.valueOf(totpay.getText().toString());
            String total_amtpay_str = "        " + String.format(" %-15s %15s\n", "Amount Paid(Rs)", f.format(mTotalamtpay));

            double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
            String total_credit = String.format("%.2f", mTotalcredit);
             String priv_credit_str = "        " + String.format(" %-15s %15s\n", "TotalCredit(Rs)", total_credit);

            double mTotalcurcredit = Double.valueOf(totout.getText().toString().trim());
             String total_curcredit= String.format("%.2f", mTotalcurcredit);
            // The 20-character label overruns the 15 width, so a 10-wide value column keeps the
            // line at 32 characters like the other rows.
            String priv_act_str = "        " + String.format(" %-15s %10s\n", "Current Credit(Rs)  ", total_curcredit);



            String mSaleOfficerName;
            if (BillingConstant.mSaleOfficerName != null) {
                mSaleOfficerName = BillingConstant.mSaleOfficerName;
            } else {
                mSaleOfficerName = "";
            }
            String salesofficer_str = "        " + String.format(" %-15s %15s\n", "SO Name        ", mSaleOfficerName);

            // Header captions are written to the views and read back, so these views must be set
            // up before printing.
            tin.setText("Shop GSTinNo :");

                String checktin = BillingConstant.tinno;

                String b_tin = tin.getText().toString().trim() + " " + BillingConstant.tinno;

                String d_tin = dis_tin_text_final.getText().toString().trim();
                String d_tin_str = "\n      " + d_tin.toString();

                String tin_str = "\n      " + b_tin.toString();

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
            String s = "\n     " + BillingConstant.r_phno;

                // ESC ! n: printer print mode command
                byte[] format = {27, 33, 0};

                String b_head = "\n   " + b_sno + "  " + b_name + "  HSN  " + b_qty + " CGST SGST/UGST  " + b_price + " " + b_tax;

                String off_head = "\n      " + offb_sno + "      " + offb_name + "             " + offb_qty;

            String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
                CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
            String eastern = "\n                   EASTERN";
            String offer = "\n                     OFFER";
            String line = "\n   ---------------------------------------------";

                // Set the bold flag of the print mode
                format[2] = (byte) (format[2] | 0x08);

                // Reset to the normal print mode
                format[0] = 27;
                format[1] = 33;
                format[2] = 0;

                String invoice_print = "\n               TAX INVOICE";
                String mOriginal = "\n           ORIGINAL FOR RECEIPIENT";

                String invoiceData = empty_space + eastern + invoice_print + mOriginal + agency_name + hf_address + area_name + dealer_str + b_shopstr;
                addData(invoiceData);
                // The GSTIN line is printed only when the number is not empty, "0" or the text
                // "null".
                if (!checktin.equalsIgnoreCase(null) && !checktin.equalsIgnoreCase("") && !checktin.equalsIgnoreCase("0") && !checktin.equalsIgnoreCase("0") && !checktin.isEmpty() && !checktin.equalsIgnoreCase("null")) {
                    CommonMethods.prtMsg("tinnnn:::::::" + checktin);
                    addData(tin_str);
                }
                invoiceData = d_tin_str + bill_str + b_date + line + b_head + line;
                addData(invoiceData);
            // The loop is bounded by arraynameid, but it reads arrayname, arrayqty, arrayprz,
            // arrayvattax and arraycsttax at the same index. Those lists must be at least as long,
            // or the catch below ends the bill after the rows already queued.
            for (int i = 0; i < arraynameid.size(); i++) {
                format[2] = 0;
                sno_st = String.format("%-3s", (i + 1));
                CommonMethods.prtMsg("sno::::::::" + i + 1);

                String printName= arrayname.get(i);
                String[] parts = arrayname.get(i).split("-");

                // Drop the last "-" suffix from the item name for printing
                printName=printName.replace("-"+parts[parts.length-1],"");
                CommonMethods.prtMsg("Nameeeee ::::::::" + printName);

                printName = String.format("%-20s", printName);
                name_st = String.format("%-20s", arrayname.get(i));
                CommonMethods.prtMsg("sno stored in file" + sno_st);
                qty_st = String.format("%-3s", arrayqty.get(i));
                String FINAL_ITEMNAME_PRINT;
                CommonMethods.prtMsg("/name ::::::::" + name_st);
                // Names are padded to at least 20 characters. Longer than 35, the name is split
                // after 33 characters with a space gap, and the character at index 33 is not
                // printed.
                if (printName.length() > 35) {
                    FINAL_ITEMNAME_PRINT = printName.substring(0, 33) + "               " + printName.substring(34);
                } else {
                    FINAL_ITEMNAME_PRINT = printName;
                }

                String mCGST = "";
                String mSGST = "";
                String mHSNCode = "";

                prz_st = String.format("%-5s", arrayprz.get(i));


                // prz_st carries trailing padding; Double.valueOf ignores surrounding whitespace,
                // so "12.5 " prints as "12.50".
                String pricee = String.format("%.2f", Double.valueOf(prz_st));
                 double vat_per = Double.valueOf(arrayvattax.get(i).toString());
                  double other_per = Double.valueOf(arraycsttax.get(i).toString());
                 String total_tax_per = String.format("%.2f", vat_per+other_per);


                String ftaxPrice = String.format("%-5s", total_tax_per);
                double tax =0.0;
                for(int x=0;x< BillingConstant.mTaxid.size();x++)
                {
                    // name_st is space-padded to 20 characters and is not trimmed here, so an id
                    // only matches if it carries the same padding. tax sums all matches, while
                    // mCGST and mSGST keep the last one.
                    if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st)) {
                        tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                        mCGST = BillingConstant.mTaxValue.get(x).toString();
                    }
                    if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st)) {
                        tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                        mSGST = BillingConstant.mTaxValue.get(x).toString();
                    }
                }
                for(int j=0;j<BillingConstant.mOriginalItemName.size();j++)
                {
                    // The HSN lookup compares the trimmed name, and the last match wins. With no
                    // match, the HSN column prints empty.
                    if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())) {
                        mHSNCode = BillingConstant.mHSNItemCode.get(j).toString();
                    }
                }



                this.s = "\n      " + sno_st + "    " + FINAL_ITEMNAME_PRINT + "  " + mHSNCode + "   " + qty_st + "\n      " + mCGST + "%   " + mSGST +"%    " + pricee + "  " + total_tax_per + "\n";
                addData(this.s);
            }

            // The offer section is printed only when checkList is set and there is at least one
            // offer. Offer rows are bounded by arraynameofferid, which arrayofname and arrayofqty
            // must match.
            if(BillingConstant.checkList)
            {
            if (arraynameofferid.size() > 0) {
                CommonMethods.prtMsg("list of printer::::::::" + this.s);

                String offer_header = line + offer + empty_space + off_head + line;
                addData(offer_header);

                for (int i = 0; i < arraynameofferid.size(); i++) {
                    format[2] = 0;
                    offsno_st = String.format("%-3s", (i + 1));
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    offname_st = String.format("%-20s", arrayofname.get(i));
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    offqty_st = String.format("%-3s", arrayofqty.get(i));
                    String FINAL_OFFERITEMNAME_PRINT;
                    // Same 35-character split as item names, dropping the character at index 33.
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

                // Footer order fixes the printed order: quantity, price, gross, discount, taxes,
                // net, paid, credits, officer, then employee and phone.
                String footer = line + total_qty_str + total_price_str + gross_amt_str + total_dis_str + total_vattax_str + total_othertax_str + total_tottax_str + priv_net_str + total_amtpay_str + priv_act_str + priv_credit_str + salesofficer_str + line + empprintcode + hf_phnno + empty_space + empty_space  + line;

                addData(footer);
                addData(declaration_text);


            // Trailing blank lines feed paper past the tear edge.
            addData(empty_space);
            addData(empty_space);
            addData(empty_space);

            test.setText("Data Sent");

            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
        } catch (NullPointerException e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        } catch (Exception e) {
            CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
        }

    }

    /**
     * Writes one report row per bill item, tagged "manual" for reprinting. Prices are stored with
     * tax applied.
     */
    protected void storeData() {

        getIntent().getExtras();



        // previous must hold a number before this runs; getOutAmt sets it to the dealer's report
        // row count. Above zero means the dealer already has rows, so CREDIT takes totout;
        // otherwise it takes totoutcurrent.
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
        for (int i = 0; i < arraysno.size(); i++) {
            ed_name = String.valueOf(arrayname.get(i));
            itemed_name = String.valueOf(arrayitemname.get(i));

            String popup_qty;

            // Only EA quantities are converted for itempopup_qty; other units keep the entered
            // quantity.
            if(arrayconvers.get(i).equalsIgnoreCase("EA")){

                // EA quantities are converted by the row's conversion value, e.g. 24 / 12 gives
                // "2.0". Division is in double, so a zero conversion value gives "Infinity" rather
                // than an exception.
                popup_qty =String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))) / Double.valueOf(String.valueOf(arrayconv_value.get(i))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::"+item_qty);
            }
            else{
                popup_qty = arrayqty.get(i);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::"+item_qty);
            }

            if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
            }
            if (arrayconvers.get(i).equalsIgnoreCase("KG")) {
            }
            ed_quant = String.valueOf(arrayqty.get(i));
            pricedata = String.valueOf(arrayprz.get(i));
            item_sno = String.valueOf(arraysno.get(i));
            ed_date = String.valueOf(BillingConstant.r_date);
            ed_dealer = BillingConstant.r_dealer;
            total_price = Double.toString(BillingConstant.r_total_price);
            route_name = BillingConstant.distributor;
            ed_shop = BillingConstant.r_shop;
            retailer_id = String.valueOf(BillingConstant.re_id);

            sale_type = String.valueOf(BillingConstant.salestype);
            // Only Cash sales record the payable amount as paid; other sale types record "0".
            if (sale_type.equalsIgnoreCase("Cash")) {
                amt_paid = BillingConstant.payableamt;
            } else {
                amt_paid = "0";
            }

            double tax=0.0;
            double tax1=0.0;
            for(int x=0;x< BillingConstant.mTaxid.size();x++)
            {
                if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+ed_name)) {
                    // The last matching id wins here, while the print loop adds up every match.
                    tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }

            }
            for(int x=0;x< BillingConstant.mTaxid.size();x++)
            {
                if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+ed_name)) {
                    tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }

            }
            tax = tax + tax1;
            // Stored PRICE includes both tax rates, e.g. 100 with 9 and 9 gives 18 tax and
            // "118.0".
            double mTaxPrice = (Double.valueOf(pricedata.toString()) * tax) / 100;
            double mTaxAppliedPrice = mTaxPrice + Double.valueOf(pricedata.toString());
            pricedata = String.valueOf(mTaxAppliedPrice);
            CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> "+tax+"     "+mTaxAppliedPrice+"      "+pricedata);


            CommonMethods.prtMsg("sno is:::::::" + item_sno);
            CommonMethods.prtMsg("qty edit text value is::::::::::" + ed_quant);
            CommonMethods.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
            CommonMethods.prtMsg("name of item::::::::" + ed_name);
            CommonMethods.prtMsg("price of the item:::::::" + pricedata);
            CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
            CommonMethods.prtMsg("date:::::::" + ed_date);
            CommonMethods.prtMsg("shop:::::::::" + ed_shop);
            CommonMethods.prtMsg("saleTypyyyyeee:::::::::" + sale_type);
            CommonMethods.prtMsg("out amt:::::::::" + out_amount);
            CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
            CommonMethods.prtMsg("Route Name:::::::"+itemed_name+"   "+ed_name);

            ContentValues cv = new ContentValues();
            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            CommonMethods.prtMsg("priceeeeeeeeeeeee "+pricedata+"   "+ total_price);
            cv.put("PRICE", pricedata);
            cv.put("TOTAL_PRICE", total_price);
            cv.put("ROUTE", route_name);
            cv.put("itemalone", itemed_name);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("OUT_STANDING_AMT", amt_paid);
            cv.put("SALE_TYPE", sale_type);
            cv.put("DATE", mDateEdit.getText().toString());
            cv.put("RETAILER_ID", retailer_id);
            cv.put("BILL_NO", billno);
            cv.put("itempopup_qty", popup_qty);
            cv.put("CREDIT",out_amount);
            cv.put("reprintType","manual");
            insertReportDB(cv);

            // Only the first stored row carries TOTAL_PRICE, the Cash amount paid and CREDIT.
            // Later rows get "0.0", "0" and "0", so summing these columns over a bill's rows
            // counts each total once.
            BillingConstant.r_total_price = 0;
            out_amount = "0";
            BillingConstant.payableamt = "0";

        }

    }

    /**
     * Returns the number of report rows for the current dealer as a string, not a credit amount.
     * It returns "0" when the query throws.
     */
    private String getOutAmt() {
        String query;
        CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
        previous = "0";
        query = "SELECT CREDIT FROM report WHERE DEALER_NAME = ?";
        CommonMethods.prtMsg("credit Query::::::" + query);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(query, new String[]{BillingConstant.r_dealer});
            CommonMethods.prtMsg("The selected elist activity count is ::::::"
                    + c.getCount());

            previous = String.valueOf(c.getCount());
                CommonMethods.prtMsg("gfdsg"+previous);
        } catch (Exception e) {
        }
        return previous;
    }






}
