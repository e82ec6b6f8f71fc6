package com.velvirex.billing;

import android.content.ContentValues;
import android.database.SQLException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * This class builds the offer rows for a bill and prints a bill's receipt as raw text to
 * mmOutputStream.
 */
public class BillScreen extends Add {
    KeralaBillingdb db;
    /**
     * This list holds one entry per bill, and value selects which bill childsendData prints.
     */
    List<BillingDto> finalscreenbill = new ArrayList<>();
    List<String> arrayconv_valueoffer = new ArrayList<>();
    String item_sno,billno,ed_name,ed_quant,
            retailer_id,sale_type,ed_date,out_amount,amt_paid,pricedata,total_price,ed_dealer,printer_vat,printer_other
            ,ed_shop,printer_discount,printer_billno,printer_dealer,print_time,print_date,report_billno;

    String agencyName,hfaddress,hfphno,name_st,tot_net,disresult;
    TextView form;
    String tag = null;
    int value = 0;

    protected void insertToOfferPrinter() {
        // offerQuan, offconversion and arrayconv_valueoffer are read at the same index, so each
        // must hold at least as many entries as offerName.
        for(int p=0;p<BillingConstant.offerName.size();p++)
        {

            CommonMethods.prtMsg("name:::"+BillingConstant.offerName.size()+"qtyy::"+BillingConstant.offerQuan.size()+
                    "con:::"+BillingConstant.offconversion);

            billno=report_billno;
            ed_name=BillingConstant.offerName.get(p).toString();
            ed_quant=BillingConstant.offerQuan.get(p).toString();
            String offer_convv=BillingConstant.offconversion.get(p).toString();
            CommonMethods.prtMsg("offer_Convvvv:::::::::"+offer_convv);
            String offer_convFactor=arrayconv_valueoffer.get(p).toString();
            CommonMethods.prtMsg("offer_Convvvvrtrt:::::::::"+offer_convFactor+"  "+offer_convv+"  "+ed_name+"  "+ed_quant);
            if((String.valueOf(BillingConstant.r_date)).equalsIgnoreCase("null")){
                ed_date=String.valueOf(BillingConstant.r_date);
            }else{
                ed_date="0";
            }
            BillingConstant.salestype="sale";
            CommonMethods.prtMsg("sno is offer:::::::"+item_sno);
            CommonMethods.prtMsg("qty edit text value is offer::::::::::"+ed_quant);
            CommonMethods.prtMsg("Retailer Idddd offer:::::::::::"+retailer_id);
            CommonMethods.prtMsg("name of item offer::::::::"+ed_name);
            CommonMethods.prtMsg("price of the item offer:::::::"+pricedata);
            CommonMethods.prtMsg("dealer offer:::::::"+ed_dealer);
            CommonMethods.prtMsg("date offer:::::::"+billno);
            CommonMethods.prtMsg("shop: offer::::::::"+ed_shop);
            CommonMethods.prtMsg("saleTypyyyyeee: offer::::::::"+sale_type);
            CommonMethods.prtMsg("out amt offer:::::::::"+out_amount);
            CommonMethods.prtMsg("paid amt offer:::::::::"+amt_paid);
            CommonMethods.prtMsg("totPrice offer:::::::"+total_price);
            CommonMethods.prtMsg("totPrice: offer::::::"+printer_vat);
            CommonMethods.prtMsg("printer_vat: offer::::::"+printer_other);
            CommonMethods.prtMsg("offer_Convvvv:::::::::"+offer_convv);
            CommonMethods.prtMsg("printer_discount: offer::::::"+printer_discount);
            CommonMethods.prtMsg("printer_billno: offer::::::"+printer_billno);
            CommonMethods.prtMsg("printer_dealer offer:::::::"+printer_dealer);
            CommonMethods.prtMsg("areaname:::::::"+BillingConstant.area);




            // Each offer line is written twice: once to the offerprinter table and once as a
            // cancel record with the same bill number and date.
            ContentValues cv = new ContentValues();
            cv.put("ITEM_NAME", ed_name);
            cv.put("QUANTITY", ed_quant);
            cv.put("DEALER_NAME", BillingConstant.r_dealer);
            cv.put("DATE", ed_date);
            cv.put("BILL_NO", billno);
            cv.put("CONVERSION", offer_convv);
            cv.put("CONVERSION_FACTOR", offer_convFactor);

            insertOfferPrinterDB(cv);
            CommonMethods.prtMsg("cv offer::" + cv);


            CommonMethods.prtMsg("cancel:::>>>>" + billno + "  " + BillingConstant.getRouteId + "  " + ed_name + "  " + ed_quant + "  "+offer_convv+"   "+offer_convFactor+"  "+ed_date);
            ContentValues cv1 = new ContentValues();
            cv1.put("cancelbill", billno);
            cv1.put("offercancelbill", billno);
            cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
            cv1.put("offercancelitem", ed_name);
            cv1.put("offercancelpqty", ed_quant);
            cv1.put("offercancelmeasure", offer_convv);
            cv1.put("offercancelconver", offer_convFactor);
            cv1.put("date", ed_date);
            CommonMethods.prtMsg("offer_conversion:"+offer_convv+"offer_convFactor"+offer_convFactor);

            CommonMethods.prtMsg("cv offer::" + cv1);
            insertCancelofferBillDB(cv1);

        }

    }
    /**
     * The database is opened on every call and closed in finally, even after a failed insert. A
     * SQLException is only logged, so the offer loop goes on with the next line.
     */
    private void insertOfferPrinterDB(ContentValues cv) {
        try {

            // The value returned by insert is only logged.
            int a = (int) db.open().getDatabaseObj().insert("offerprinter", null,
                    cv);

            CommonMethods.prtMsg("No of inserted rows in ecpl details offer:::::::::" + a);

        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        } finally {
            db.close();
        }

    }
    OutputStream mmOutputStream;
    String  sno_st, qty_st, prz_st, child_bill;
    TextView dis_tin_text_final;
    double totaldis;
    TextView tax, totvat;
    View line;


    /**
     * This prints the receipt for the bill at index value. Both finalscreenbill and
     * BillingConstant.childnet need an entry at that index.
     */
    void childsendData() throws IOException {
            double child_price = 0.0;
            double child_totalqty = 0.0;
            double child_vat = 0.0;
            double child_other= 0.0;
            double child_discount = 0.0;
            double child_adddiscount = 0.0;
            String b_sno = "S.No";
            String b_name = "NAME";
            String b_qty = "QTY";
            String b_price = "PRICE";
            String b_tax = "TAX";

            // This column header matches the item lines below: serial, name, then quantity, price
            // and tax on the next line.
            String b_head = "\n  " + b_sno + " " + b_name + " " + b_qty + "  " + b_price + " " +b_tax+"";
            // Every exception is caught here, IOException from the writes included. A failure
            // leaves the receipt cut off where it stopped and nothing reaches the caller.
            try {
                if(agencyName == null)
                {
                    agencyName = "";
                }
                if(hfaddress == null)
                {
                    hfaddress = "";
                }
                if(hfphno ==null)
                {
                    hfphno = "";
                }
                // This overwrites any address just checked, so the Agency Address line always
                // prints with an empty value.
                hfaddress = "";


                String form_first_8 = "\n THE KERALA VALUE ADDED\n          TAX RULES,2005";
                String rule_text = "\n        [See Rule 58(10)]";
                String tax_invoice_text = "\n         TAX INVOICE";

                String retailer_invoice = "\n         RETAIL INVOICE";
                String for_customer_text = "\n (For Customers when input  \n tax credit is not required)";


                String s = "\n  Agency Name: "+ agencyName ;
                String hf_address = "\n  Agency Address: "+ hfaddress ;

                String child_header_printer = "\n"+" Shop Name : "+finalscreenbill.get(value).getChild_name()+"\n Address : "+finalscreenbill.get(value).getChild_address()+
                        "\n"+ " BILL No: "+finalscreenbill.get(value).getBillNo();


                String line = "\n  ------------------------------";
                String d_tin =dis_tin_text_final.getText().toString().trim();
                String d_tin_str ="\n "+ d_tin ;
                String form_tin =form.getText().toString().trim();
                String form_str ="\n        "+ form_tin ;

                String hf_phnno =  "\n Phone no: "+ hfphno ;

                String b_date = "\n Date : "+print_date;
                String b_time = "\n Time : "+print_time;

                mmOutputStream.write(line.getBytes());
                mmOutputStream.write(hf_address.getBytes());


                mmOutputStream.write(form_first_8.getBytes());
                mmOutputStream.write(d_tin_str.getBytes());

                mmOutputStream.write(hf_phnno.getBytes());
                mmOutputStream.write(form_str.getBytes());

                // The customer note and the retail invoice title go out only when tinno is null or
                // "0". Any other TIN prints the tax invoice title instead.
                if(null == BillingConstant.tinno || BillingConstant.tinno.equals("0"))
                {
                    mmOutputStream.write(for_customer_text.getBytes());
                }
                mmOutputStream.write(rule_text.getBytes());
                if(null != BillingConstant.tinno &&
                        !(BillingConstant.tinno).equals("0"))
                {
                    mmOutputStream.write(tax_invoice_text.getBytes());
                }
                else
                {
                    mmOutputStream.write(retailer_invoice.getBytes());
                }
                mmOutputStream.write(child_header_printer.getBytes());
                mmOutputStream.write(b_date.getBytes());
                mmOutputStream.write(b_time.getBytes());
                mmOutputStream.write(line.getBytes());
                mmOutputStream.write(b_head.getBytes());
                mmOutputStream.write(line.getBytes());


                for (int j = 0; j < finalscreenbill.get(value).getItemList().size(); j++) {

                    // "%-3s" pads on the right only, so serial 1 becomes "1  ". Wider values are
                    // never cut.
                    sno_st = String.format("%-3s", (+ j + 1));
                    CommonMethods.prtMsg("sno::::::::" + value+"1");
                    name_st = String.format("%-20s", finalscreenbill.get(value).getItemList().get(j).getItemName() +"-"+( finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice())+"-"+(finalscreenbill.get(value).getItemList().get(j).getLotNo()));
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%-2s", (finalscreenbill.get(value).getItemList().get(j).getQuantity()));
                    CommonMethods.prtMsg("/name ::::::::" + name_st + qty_st);
                    prz_st = String.format("%-5s", finalscreenbill.get(value).getItemList().get(j).getPrice());

                    // prz_st carries trailing padding, and Double.valueOf ignores surrounding
                    // whitespace. For example "12.5 " parses to 12.5 and prints as "12.50".
                    String pricee = String.format("%.2f", Double.valueOf(prz_st));

                    // ------------------- Tax Calculation Start -------------------

                    double tax=0.0;
                    Double getVat;
                    Double getOthers;
                    for (int x=0;x<BillingConstant.mTaxid.size();x++)
                    {

                        // Tax ids are matched against "vat" plus the padded name_st, which
                        // includes the unit price, the lot number and the trailing spaces. Any
                        // matching rates are summed and printed with a "%" sign.
                        if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st)){
                            tax+=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());

                            CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(x).toString()+"  vat"+name_st+"   "+BillingConstant.mTaxValue.get(x).toString()+"  "+tax);

                        }}
                    for (int x=0;x<BillingConstant.mTaxid.size();x++)
                    {

                        if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st))
                        {
                            tax+=Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                        }
                    }

                    // A missing tax counts as 0 in the per-line total only.
                    if(finalscreenbill.get(value).getItemList().get(j).getItemTaxX() == null)
                    {
                        getVat = 0.0;
                    }
                    else
                    {
                        getVat =Double.parseDouble( finalscreenbill.get(value).getItemList().get(j).getItemTaxX());

                    }
                    if(finalscreenbill.get(value).getItemList().get(j).getItemTaxY() == null)
                    {
                        getOthers = 0.0;
                    }
                    else
                    {
                        getOthers = Double.parseDouble( finalscreenbill.get(value).getItemList().get(j).getItemTaxY());

                    }
                    double totvat = getVat;
                    double totother= getOthers;
                    double getTotTax = totvat + totother;
                    CommonMethods.prtMsg("total tax"+getTotTax);
                    CommonMethods.prtMsg("prz_st" + prz_st + qty_st);
                    String FINAL_CHILDNAME_PRINT;
                    // Names longer than 25 characters wrap onto an indented second line. The
                    // 20-character format pads names but never shortens them.
                    if (name_st.length() > 25) {
                        FINAL_CHILDNAME_PRINT = name_st.substring(0, 25) + "\n     " + (name_st.substring(26));
                    } else {
                        FINAL_CHILDNAME_PRINT = name_st;
                    }

                    child_bill = "\n  " + sno_st + " " + FINAL_CHILDNAME_PRINT + "-tax "+String.valueOf(tax)+"%" +"\n         " + qty_st + " " + pricee + " " + String.valueOf(getTotTax)+"\n";
                    CommonMethods.prtMsg("child_bill::::::::" + child_bill);

                    // These running sums feed the footer totals. Quantity and price must parse as
                    // numbers.
                    child_totalqty +=Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getQuantity());
                    child_price +=Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getPrice());
                    // Both item taxes must be numeric strings here, unlike the null-to-zero
                    // defaults above. A null or bad value ends the receipt before this item's line
                    // is written, because the catch below swallows it.
                    child_vat +=Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxX());
                    child_other +=Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxY());

                    mmOutputStream.write(child_bill.getBytes());
                }




                // parsed only so that an invalid additional discount stops the footer
                Double.valueOf(finalscreenbill.get(value).getAdditionalDiscount());

                String disrs = BillingConstant.childnet.get(value).getDiscountrs();
                String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();

                // An empty or null discount prints as 0 without looking at the unit.
                if(BillingConstant.childnet.get(value).getDiscount() ==null ||BillingConstant.childnet.get(value).getDiscount().isEmpty() )
                {
                    child_discount =0;
                    CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee"+BillingConstant.childnet.get(value).getDiscount()+"         "+totaldis);
                }
                else
                if (disrs.equalsIgnoreCase("%")) {

                    double discountperc1 = Double.parseDouble(String.valueOf(BillingConstant.childnet.get(value).getTotalprz()));
                    double result1=discountperc1 * Double.parseDouble( BillingConstant.childnet.get(value).getDiscount())/100.00;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result1);
                    disresult=String.format("%.2f",result1);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if "+disresult);
                    child_discount =Double.parseDouble( disresult);

                    CommonMethods.prtMsg("Disc"+totaldis);
                }
                else
                        child_discount =Double.parseDouble( BillingConstant.childnet.get(value).getDiscount());


                if(BillingConstant.childnet.get(value).getDiscount() ==null ||BillingConstant.childnet.get(value).getOtherdiscount().isEmpty() )
                {
                    child_adddiscount =0;
                    CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee"+BillingConstant.childnet.get(value).getDiscount()+"         "+totaldis);
                }
                else
                if (adddisrs.equalsIgnoreCase("%")) {

                    // The additional percentage applies to the total left after the first
                    // discount. For example 1250 minus 50 is 1200, and 2% of that gives 24.00.
                    double discountperc1 = Double.parseDouble(String.valueOf(BillingConstant.childnet.get(value).getTotalprz()))-(Double.parseDouble( String.valueOf( child_discount)));
                    double result1=discountperc1 * Double.parseDouble( BillingConstant.childnet.get(value).getOtherdiscount())/100.00;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result1);
                    disresult=String.format("%.2f",result1);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if "+disresult);
                    child_adddiscount =Double.parseDouble( disresult);

                    CommonMethods.prtMsg("Disc"+totaldis);
                }
                else
                    child_adddiscount =Double.parseDouble( BillingConstant.childnet.get(value).getOtherdiscount());


                // The "##" pattern prints whole rupees with half-even rounding. For example 1175.5
                // prints as "1176" and 1174.5 as "1174".
                DecimalFormat f = new DecimalFormat("##");
                // Both net and paid amounts must be numeric text. Otherwise the catch ends the
                // receipt after the item lines.
                double tot_net=Double.valueOf(finalscreenbill.get(value).getNet_amount().toString());
                double tot_paid=Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());

                CommonMethods.prtMsg("child frorororoo  "+f.format(tot_paid)+"    "+f.format(tot_net));
                // Fixed widths keep the label and value columns aligned. A label longer than its
                // width pushes the value to the right.
                String child_footer_printer ="\n  " +String.format(" %-10s %10s\n","Total Qty(KG)  ",String.format("%.2f",(child_totalqty)))+"  "
                        +String.format(" %-10s %10s\n","Total Price(Rs) ",String.format("%.2f",(child_price)))+"  "
                        +String.format(" %-10s %10s\n","Discount(Rs)  ",String.valueOf(child_discount))+"  "
                        +String.format(" %-9s %9s\n","Add.Discount(Rs)",String.valueOf(child_adddiscount))+"  "
                        +String.format(" %-10s %10s\n","Vat Tax(Rs)    ",String.format("%.2f",(child_vat)))+"  "
                        +String.format(" %-10s %10s\n","Other Tax(Rs)  ",String.valueOf(child_other))+"  "
                        +String.format(" %-10s %10s\n","Net Amount(Rs) ",f.format(tot_net));


                String child_footer_printer1 ="  " +String.format(" %-10s %10s\n","Amount Paid(Rs)",f.format(tot_paid));
                String child_footer_printer2 = "  "+String.format(" %-9s %9s\n","Current Credit(Rs)",String.valueOf(finalscreenbill.get(value).getCurrentCredit()))+"  "+String.format(" %-10s %10s\n","Total Credit(Rs)",String.valueOf(finalscreenbill.get(value).getTotalCredit()));

                mmOutputStream.write(line.getBytes());
                mmOutputStream.write(child_footer_printer.getBytes());

                // ESC ! n print mode command; each assignment starts again from the normal mode byte
                byte[] normalMode=new byte[]{
                        27,33,0};
                byte[] printMode=new byte[]{
                        27,33,0};
                // The mode byte ends up as 0 | 0x10 = 16, the double-height bit of ESC !. Only the
                // Amount Paid line is printed in that mode.
                printMode[2] = (byte) (normalMode[2] | 8);
                printMode[2] = (byte) (normalMode[2] | 0x10);
                printMode[2] = (byte) (normalMode[2] | 0x10);
                mmOutputStream.write(printMode);
                mmOutputStream.write(child_footer_printer1.getBytes(), 0, child_footer_printer1.getBytes().length);
                // This resets the mode to 0 so the credit lines and the closing rule print
                // normally.
                printMode[2] = 0;
                mmOutputStream.write(printMode);
                mmOutputStream.write(child_footer_printer2.getBytes());
                mmOutputStream.write(line.getBytes());




                // This logs only the last item line that was built.
                Log.e(tag, "parent printer::::" +child_bill);
            }
            catch (NullPointerException e)
            {
            }
            catch (Exception e)
            {
            }
        }

}
