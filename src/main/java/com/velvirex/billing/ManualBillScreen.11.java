package com.velvirex.billing;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen that prints a manual bill over mmOutputStream and clears the bill-cancel tables.
 */
public class ManualBillScreen extends Add {

    KeralaBillingdb db;
    View line;
    TextView name, sno, qty, price, invoice, tin, amtpay, totprice, tottax, tax, totout, totoutcurrent, totl_price, form, test, totqty, totpay, dealername, discount, totdis, dis_tin_text_final;
    EditText invoiceEdit;

    /**
     * These lists are parallel: index i in each list describes the same item row.
     */
    List<String> arrayqty = new ArrayList<>();
    List<String> arrayprz = new ArrayList<>();

    List<String> arrayname = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    List<String> arrayofqty = new ArrayList<String>();
    List<String> arraynameid = new ArrayList<String>();
    List<String> arraynameofferid = new ArrayList<String>();
    List<String> arrayvattax = new ArrayList<String>();
    List<String> arraycsttax = new ArrayList<String>();
    String sno_st, name_st, qty_st, prz_st, totalvat, totalother;
    String offsno_st, offname_st, offqty_st;

    String total_price;
    OutputStream mmOutputStream;
    SharedPreferences pref;

    /**
     * This value is what the discount line prints. It stays at 0.00 unless something sets it.
     */
    double mPrintDiscount = 0.00d;
    String s;
    String offs = "";
    String agencyName;
    String hfaddress,hfdistri,hfphno;
    String print_date, print_time;


    /**
     * Builds the receipt from view text, the item lists and BillingConstant values, and streams it
     * to mmOutputStream with ESC ! mode bytes between sections. Every exception raised in the
     * body, IOException included, is caught and logged, so callers never see a failure. The test
     * view reads "Data Sent" only after every write has completed.
     */
    void sendData1() throws IOException {
        try {


            // The defaults below run after this call, so they only replace values that are still
            // null afterwards.
            getDetails();


            if (agencyName == null) agencyName = "";
            if (hfaddress == null) hfaddress = "";
            if (hfphno == null) hfphno = "";


            hfaddress = "ANYTOWN";
            CommonMethods.prtMsg("testtttttttinggggg");
            String header_addre = "\n  Agency Name: " + agencyName;

            String agencyAddress = "\n  Agency Address: " + hfaddress;

            String hearts = "\n  Area Name: " + BillingConstant.area;

            CommonMethods.prtMsg("testtttttttinggggg1");

            String distri = "\n     " + hfdistri;

            String hf_phnno = "\n  Phone no: " + hfphno;

            String busi_gst = dealername.getText().toString();
            String b_invoice = invoice.getText().toString() + invoiceEdit.getText().toString();

            String route = "\n  Route Name: " + BillingConstant.distributor + " ";


            String bill_str = "\n  " + b_invoice;

            String b_shopname = "\n  Shop Name: " + BillingConstant.r_dealer + "\n  Address:" + BillingConstant.r_shop;
            String b_pincode = "\n      " + BillingConstant.r_pincode;


            String b_date = "\n  Date : " + print_date;

            String b_time = "\n  Time : " + print_time;

            String priv_tqty = totqty.getText().toString();
            double mTotalqty = Double.valueOf(priv_tqty);
            String total_qty = String.format("%.2f", mTotalqty);
            // "%-10s %10s" left-pads the label to 10 columns and right-aligns the value in 10.
            // Longer labels such as "Total Qty(KG) " are not cut, so they push the value right.
            String total_qty_str = "\n  " + String.format(" %-10s %10s\n", "Total Qty(KG) ", total_qty);


            // Any value that is null or not numeric throws here or in the parses above and below,
            // and the catch blocks then log it. No byte has been written before line 257, so a bad
            // total aborts with no printout at all. A failure inside the item loop leaves a partly
            // printed receipt.
            String priv_vattax = String.valueOf(Double.parseDouble(totalvat));
            String priv_othertax = String.valueOf(Double.parseDouble(totalother));

            CommonMethods.prtMsg("testtttttttinggggg2");
            double mTotalvattax = Double.valueOf(priv_vattax);
            String total_ttax = String.format("%.2f", mTotalvattax);

            CommonMethods.prtMsg("testtttttttinggggg3");
            String total_vattax_str = "  " + String.format(" %-10s %10s\n", "Vat Tax(Rs)    ", total_ttax);

            double mTotalothertax = Double.valueOf(priv_othertax);
            String total_ottax = String.format("%.2f", mTotalothertax);
            String total_othertax_str = "  " + String.format(" %-10s %10s\n", "Other Tax(Rs) ", total_ottax);


            String priv_price = totl_price.getText().toString();
            priv_price = totprice.getText().toString();

            double mTotalprice = Double.valueOf(priv_price);
            String total_price = String.format("%.2f", mTotalprice);
            String total_price_str = "  " + String.format(" %-10s %10s\n", "Total Price(Rs) ", total_price);


            priv_price = discount.getText().toString();
            priv_price = totdis.getText().toString();

            CommonMethods.prtMsg("testtttttttinggggg4");
            double mTotaldis = Double.valueOf(priv_price);
            CommonMethods.prtMsg("testtttttttinggggg5");
            String total_dis = String.format("%.2f", mTotaldis);
            String total_dis_str = "";
            // Both branches print mPrintDiscount. They differ only in how the label is padded.
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                CommonMethods.prtMsg("testtttttttinggggg6");
                total_dis_str = "  " + String.format(" %-10s %10s\n", "Discount(Rs)    ", String.format("%.2f", mPrintDiscount));
            } else {
                CommonMethods.prtMsg("testtttttttinggggg7");
                total_dis_str = "  " + String.format(" %-10s %10s\n", "Discount(Rs)", String.format("%.2f", mPrintDiscount));
            }
            CommonMethods.prtMsg("testtttttttinggggg8");


            double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
            String tot_net = String.format("%.2f", mTotalnetamt);

            DecimalFormat f = new DecimalFormat("##");

            CommonMethods.prtMsg("testtttttttinggggg9");
            // The "##" pattern prints no fraction digits and rounds half to even. For example,
            // 123.5 prints as 124 and 122.5 as 122. The other totals keep two decimals.
            String priv_net_str = "  " + String.format(" %-10s %10s\n", "NetAmount(Rs)", f.format(mTotalnetamt));

            CommonMethods.prtMsg("testtttttttinggggg10");


            String priv_amtpay = amtpay.getText().toString();

            priv_amtpay = totpay.getText().toString();
            double mTotalamtpay = Double.valueOf(priv_amtpay);
            String total_amtpay = String.format("%.2f", mTotalamtpay);

            CommonMethods.prtMsg("testtttttttinggggg11");
            String total_amtpay_str = "  " + String.format(" %-9s %9s\n", "Amount Paid(Rs)", f.format(mTotalamtpay));


            String priv_credit = totoutcurrent.getText().toString().trim();


            double mTotalcredit = Double.valueOf(priv_credit);
            CommonMethods.prtMsg("testtttttttinggggg12");
            String total_credit = String.format("%.2f", mTotalcredit);
            String priv_credit_str = "   " + String.format(" %-9s %9s\n", "TotalCredit(Rs)", total_credit);
            CommonMethods.prtMsg("testtttttttinggggg13");
            String priv_act = totout.getText().toString().trim();
            double mTotalcurcredit = Double.valueOf(priv_act);
            String total_curcredit = String.format("%.2f", mTotalcurcredit);

            String priv_act_str = "  " + String.format(" %-10s %10s\n", "Current Credit(Rs)", total_curcredit);

            CommonMethods.prtMsg("testtttttttinggggg14");
            tin.setText("Shop GSTin No :");
            String checktin = BillingConstant.tinno;

            String b_tin = tin.getText().toString().trim() + " " + BillingConstant.tinno;

            String tin_str = "\n  " + b_tin;

            String d_tin_first = dis_tin_text_final.getText().toString().trim();

            String d_tin_str = "\n  " + d_tin_first;
            String form_tin = form.getText().toString().trim();
            String form_str = "\n      " + form_tin;

            CommonMethods.prtMsg("testtttttttinggggg15");


            CommonMethods.prtMsg("testtttttttinggggg16");


            String form_first_8 = "\n     THE KERALA VALUE ADDED \n          TAX RULES,2005";
            String rule_text = "\n        [See Rule 58(10)]";
            String tax_invoice_text = "\n         TAX INVOICE";
            String declaration_text = "\n         DECLARATION";
            String declaration_text1 = "\n(To be furnished by the seller)";
            String declaration_text2 = "\n Certified that all the\n  particulars shown in the above\n  Tax Invoice are true and \n  correct and that my/our\n  Registration under KVAT Act\n  2003 is valid as on the date\n  of this Bill.";
            String declaration_authorized = "\n      Authorized Signatory";
            String seal_text = "\n     [With Status & Seal]";

            String final_text = "\n *Original for the buyer for\n the purpose of claiming Input\n Tax Credit,Duplicate for the\n Transport Copy,Triplicate for\n filing at the Check Post\n / Extra Copy & Quadruplicate\n to be retained with the seller";
            String retailer_invoice = "\n         RETAIL INVOICE";
            String for_customer_text = "\n (For Customers when input\n  tax credit is not required)";
            String description_text_8b = "\n *Original for the Buyer and \n Duplicate to be retained with\n the seller";

            String b_sno = sno.getText().toString();
            // Header labels are set on the views and then read back. After printing, these views
            // keep the new text.
            sno.setText("No.");
            b_sno = sno.getText().toString();

            // The offer header reuses the same "No.", "NAME" and "QTY" labels.
            String offb_sno = sno.getText().toString();
            String b_name = name.getText().toString();
            name.setText("NAME");
            b_name = name.getText().toString();

            String offb_name = name.getText().toString();
            String b_qty = qty.getText().toString();
            qty.setText("QTY");
            b_qty = qty.getText().toString();

            String offb_qty = qty.getText().toString();
            String b_tax = tax.getText().toString();
            tax.setText("TAX");
            b_tax = tax.getText().toString();


            String b_price = price.getText().toString();
            price.setText("PRICE");
            b_price = price.getText().toString();


            String b_shopstr = "   " + b_shopname;

            b_pincode = "\n     " + BillingConstant.r_phno;

            // ESC ! n printer mode commands; the last byte holds the mode bits
            byte[] cc = new byte[]{0x1B, 0x21, 0x00};
            byte[] bb = new byte[]{0x1B, 0x21, 0x08};
            byte[] bb2 = new byte[]{0x1B, 0x21, 0x20};


            String b_head = "\n   " + b_sno + "   " + b_name + "   " + b_qty + "   " + b_price + "  " + b_tax;
            String off_head = "\n   " + offb_sno + "   " + offb_name + "      " + offb_qty;

            String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
            String printshopidprint = "                  Emp ID:" + Constant.Emp_Id;
            String powered = "\n   Powered by EXAMPLE SOFTWARE LABS\n";
            CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
            String empty_space = "                               ";
            String eastern = "\n   "+Constant.Emp_Name;
            String offer = "\n         OFFER";
            String line = "\n   -------------------------------";

            mmOutputStream.write(empty_space.getBytes());

            // cc starts at 0x00, so this sets 0x08 (bold) for the employee name.
            cc[2] = (byte) (cc[2] | bb[2]);

            mmOutputStream.write(cc);
            mmOutputStream.write(eastern.getBytes(), 0, eastern.getBytes().length);
            mmOutputStream.write(cc);
            //Bolding the text
            cc[2] = (byte) (cc[2] | 0x08);
            mmOutputStream.write(cc);
            mmOutputStream.write(agencyAddress.getBytes());

            mmOutputStream.write(form_first_8.getBytes());
            cc[2] = (byte) (cc[2] | 0x08);
            mmOutputStream.write(d_tin_str.getBytes());
            mmOutputStream.write(hf_phnno.getBytes());
            cc = new byte[]{0x1B, 0x21, 0x00};
            mmOutputStream.write(cc);


            mmOutputStream.write(form_str.getBytes());

            // A null or "0" tinno selects the retail layout. The checks here and at the other two
            // places using this test must agree, or a receipt would mix retail and tax-invoice
            // text.
            if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                mmOutputStream.write(for_customer_text.getBytes());
            }

            mmOutputStream.write(rule_text.getBytes());


            if (BillingConstant.tinno==null || BillingConstant.tinno.equals("0")) {
                mmOutputStream.write(retailer_invoice.getBytes());
            }
            else {
                mmOutputStream.write(tax_invoice_text.getBytes());
            }
            mmOutputStream.write(b_shopstr.getBytes());

            // The GSTIN line is printed only when checktin is not empty, "0" or the text "null".
            if(checktin.equalsIgnoreCase(null) || checktin.equalsIgnoreCase("")|| checktin.equalsIgnoreCase("0") ||
                    checktin.equalsIgnoreCase("0")|| checktin.isEmpty() || checktin.equalsIgnoreCase("null")) {

            }
            else {
                CommonMethods.prtMsg("tinnnn:::::::" + checktin);
                mmOutputStream.write(tin_str.getBytes());
            }
            mmOutputStream.write(bill_str.getBytes());
            mmOutputStream.write(b_date.getBytes());
            mmOutputStream.write(b_time.getBytes());
            //Bolding the text
            cc[2] = (byte) (cc[2] | 0x08);
            mmOutputStream.write(cc);

            mmOutputStream.write(line.getBytes());
            //Bolding the text
            cc[2] = (byte) (cc[2] | 0x08);
            mmOutputStream.write(cc);

            mmOutputStream.write(b_head.getBytes());
            // The mode returns to normal before the closing separator.
            cc[2] = 0x00;
            mmOutputStream.write(cc);
            mmOutputStream.write(line.getBytes());


            //alignment part formatting
            for (int i = 0; i < arraynameid.size(); i++) {
                // Each item row starts from normal mode regardless of the previous row.
                cc[2] = 0x00;
                mmOutputStream.write(cc);
                // Serial numbers start at 1 and are padded to 3 columns.
                sno_st = String.format("%-3s", i + 1);
                CommonMethods.prtMsg("sno::::::::" + i + 1);
                name_st = String.format("%-20s", arrayname.get(i));
                CommonMethods.prtMsg("sno stored in file" + sno_st);
                qty_st = String.format("%-3s", arrayqty.get(i));
                CommonMethods.prtMsg("/name ::::::::" + name_st);
                String FINAL_ITEMNAME_PRINT="";
                // name_st is already padded to 20 columns, so only names longer than 25 characters
                // are wrapped. The continuation line is indented by eight spaces.
                if (name_st.length()>25){

                    String name_length_first = name_st.substring(0,25);
                    String name_length_second = name_st.substring(26);
                    FINAL_ITEMNAME_PRINT=name_length_first+"\n        "+name_length_second;

                }
                else {
                    FINAL_ITEMNAME_PRINT=name_st;
                }


                // The loop length comes from arraynameid. arrayname, arrayqty, arrayprz,
                // arrayvattax and arraycsttax must each hold at least that many entries, or the
                // index error is caught after earlier rows have printed.
                prz_st = String.format("%-5s", arrayprz.get(i));
                // prz_st carries trailing pad spaces, which Double.valueOf ignores. For example,
                // "12   " becomes 12.00.
                String pricee = String.format("%.2f", Double.valueOf(prz_st));


                CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(i)+" "+arraycsttax.get(i));
                double vad_val= Double.valueOf(arrayvattax.get(i).toString());
                double other_val=Double.valueOf(arraycsttax.get(i).toString());
                // This is the per-item tax amount, VAT plus other. For example, 2.5 and 1.25 print
                // as "3.75".
                String tax_total_val= String.format("%.2f",(vad_val+other_val));


                String cvcv=String.format("%-5s",tax_total_val);
                double total_tax_vat = 0, total_tax_other=0;
                for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                    // Entries are matched case-insensitively against "vat" followed by name_st,
                    // the 20-column padded name. If several match, the last one wins. If none
                    // match, the rate stays 0.
                    if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat"+name_st)) {
                        total_tax_vat = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());

                    }


                }

                for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                    if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other"+name_st)) {
                        total_tax_other = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());

                    }


                }

                // The printed rate is the VAT percent plus the other percent. For example, 5.0 and
                // 0.0 give the text "5.0".
                String tax_per_value=String.valueOf(total_tax_vat+total_tax_other);


                s = "\n   " + sno_st +"   "+FINAL_ITEMNAME_PRINT+"-tax "+tax_per_value+"%"+"\n            " + qty_st+"  "+pricee+" "+tax_total_val+"\n";

                mmOutputStream.write(s.getBytes());

            }



            // The offer section prints only when checkList is set and there are offers.
            // arrayofname and arrayofqty must be at least as long as arraynameofferid.
            if (BillingConstant.checkList) {
                if (arraynameofferid.size()>0) {
                    CommonMethods.prtMsg("list of printer::::::::" + s);

                    mmOutputStream.write(line.getBytes());
                    mmOutputStream.write(offer.getBytes());
                    mmOutputStream.write(empty_space.getBytes());
                    cc = new byte[]{0x1B, 0x21, 0x00};

                    bb2 = new byte[]{0x1B, 0x21, 0x00 | 0x08};
                    bb2 = new byte[]{0x1B, 0x21, 0x00 | 0x10};
                    // Only this last assignment is sent, so the offer header prints in double
                    // width (0x20).
                    bb2 = new byte[]{0x1B, 0x21, 0x00 | 0x20};

                    mmOutputStream.write(bb2);
                    mmOutputStream.write(off_head.getBytes());
                    cc = new byte[]{0x1B, 0x21, 0x00};

                    mmOutputStream.write(cc);
                    mmOutputStream.write(line.getBytes());


                    for (int i = 0; i < arraynameofferid.size(); i++) {
                        cc[2] = 0x00;
                        mmOutputStream.write(cc);
                        offsno_st = String.format("%-3s", i + 1);
                        CommonMethods.prtMsg("sno::::::::" + i + 1);
                        offname_st = String.format("%-20s", arrayofname.get(i));
                        CommonMethods.prtMsg("sno stored in file" + sno_st);
                        offqty_st = String.format("%-3s", arrayofqty.get(i));

                        String FINAL_OFFERITEMNAME_PRINT="";
                        if (offname_st.length()>25){
                            String name_length_first = offname_st.substring(0,25);
                            String name_length_second = offname_st.substring(26);
                            FINAL_OFFERITEMNAME_PRINT=name_length_first+"        "+name_length_second;
                        }
                        else {
                            FINAL_OFFERITEMNAME_PRINT=offname_st;
                        }

                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        offs = "\n  " + offsno_st + "    "+FINAL_OFFERITEMNAME_PRINT+"\n              " + offqty_st + "\n";

                        mmOutputStream.write(offs.getBytes());


                    }
                }
            }

            String disstr = "        " + String.format(" %-15s %15s\n", "Add.Discount", 0);

            mmOutputStream.write(line.getBytes());
            mmOutputStream.write(total_qty_str.getBytes());

            mmOutputStream.write(total_price_str.getBytes());
            mmOutputStream.write(total_dis_str.getBytes());


            mmOutputStream.write(total_vattax_str.getBytes());

            mmOutputStream.write(total_othertax_str.getBytes());

            mmOutputStream.write(priv_net_str.getBytes());

            // larger text for the amount paid
            cc[2] = (byte) (0x00 | 0x08);
            cc[2] = (byte) (0x00 | 0x10);
            cc[2] = (byte) (0x00 | 0x10);
            // Of the three assignments above, only the last one, 0x10 (double height), is sent.
            mmOutputStream.write(cc);


            mmOutputStream.write(total_amtpay_str.getBytes(), 0, total_amtpay_str.getBytes().length);
            // Normal mode is restored so that only the amount paid is enlarged.
            cc[2] = 0x00;
            mmOutputStream.write(cc);
            mmOutputStream.write(priv_act_str.getBytes());

            mmOutputStream.write(priv_credit_str.getBytes());

            mmOutputStream.write(line.getBytes());

            cc[2] = (byte) (cc[2] | 0x08);
            cc[2] = (byte) (cc[2] | 0x08);
            cc[2] = (byte) (cc[2] | 0x08);
            // The employee line is written before cc is sent, so it prints in the previous normal
            // mode. Bold takes effect from the declaration heading onward. Repeating the OR with
            // 0x08 leaves the value 0x08.
            mmOutputStream.write(empprintcode.getBytes());

            cc[2] = (byte) (cc[2] | 0x08);
            cc[2] = (byte) (cc[2] | 0x08);
            cc[2] = (byte) (cc[2] | 0x08);
            mmOutputStream.write(cc);
            mmOutputStream.write((declaration_text.getBytes()));

            // Only the final value, 0x08 (bold), reaches the printer.
            cc[2] = (byte) (0x00 | 0x08);
            cc[2] = (byte) (0x00 | 0x04);
            cc[2] = (byte) (0x00 | 0x08);
            mmOutputStream.write(cc);
            mmOutputStream.write(declaration_text1.getBytes());

            mmOutputStream.write(declaration_text2.getBytes());

            cc[2] = (byte) (0x00 | 0x08);
            cc[2] = (byte) (0x00 | 0x04);
            cc[2] = (byte) (0x00 | 0x08);
            mmOutputStream.write(cc);
            mmOutputStream.write(declaration_authorized.getBytes());

            mmOutputStream.write(empty_space.getBytes());
            mmOutputStream.write(empty_space.getBytes());

            mmOutputStream.write(seal_text.getBytes());


            if (BillingConstant.tinno == null || BillingConstant.tinno.equals("0")) {
                mmOutputStream.write(description_text_8b.getBytes());
            } else {
                mmOutputStream.write(final_text.getBytes());
            }


            mmOutputStream.write(empty_space.getBytes());

            cc[2] = (byte) (cc[2] | 0x08);
            mmOutputStream.write(cc);
            mmOutputStream.write(powered.getBytes());
            // This clears only bit 0x08 and keeps any other mode bits. For example, 0x08 & 0xF7
            // gives 0x00.
            cc[2] = (byte) (cc[2] & (0xff - 0x08));
            mmOutputStream.write(cc);

            mmOutputStream.write(empty_space.getBytes());
            mmOutputStream.write(empty_space.getBytes());
            mmOutputStream.write(empty_space.getBytes());
            mmOutputStream.write(empty_space.getBytes());

            mmOutputStream.write(line.getBytes());
            test.setText("Data Sent");
            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
        } catch (NullPointerException e) {

            CommonMethods.prtMsg("testttttt  " + e.toString());

        } catch (Exception e) {

            CommonMethods.prtMsg("testttttt  " + e.toString());
        }
    }

    /**
     * The check argument is not read, and true is always stored. commit() writes synchronously on
     * the calling thread, and its result is ignored. pref must already be set.
     */
    public void firsttimeRoute(boolean check) {
        SharedPreferences.Editor ed = pref.edit();
        ed.putBoolean("sale_route", true);
        ed.putString("sale_route_value", BillingConstant.distributor);
        ed.commit();
        CommonMethods.prtMsg("first time route is:::::::::::::true");

    }



    /**
     * A null where-clause deletes every row in cancelbill. Each call opens its own
     * KeralaBillingdb, which shadows the field, and errors are only printed.
     */
    public void deleteBillCancel() {

        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            SQLiteDatabase dbb = db.open().getDatabaseObj();
            dbb.delete("cancelbill",
                    null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
            db.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This follows the same pattern as deleteBillCancel, applied to offercancel.
     */
    public void deleteBillcanceloffer() {

        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            SQLiteDatabase dbb = db.open().getDatabaseObj();
            dbb.delete("offercancel",
                    null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");
            db.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * This follows the same pattern as deleteBillCancel, applied to cancelsync.
     */
    public void deleteSyncBillCancel() {

        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            SQLiteDatabase dbb = db.open().getDatabaseObj();
            dbb.delete("cancelsync",
                    null, null);
            CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
            db.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
