package com.velvirex.billing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// This file is an excerpt of the ManualBillScreen class. It shows the part that builds the
// manual bill payload: it gathers the sale and offer lines, fills the item and offer lists,
// computes the totals and taxes, and serialises the sync request to JSON.
// Members used here but declared elsewhere in the class:
//   private Long convertLongDate(String date)
//   private void getItemid()
//   private void getofferItemid()
public class ManualBillScreen extends Add {
    /**
     * This is set to true by formjson when the queued shop list and the parent id disagree.
     * formjson never clears it.
     */
    boolean isDataNotFine = false;
    EditText mMailIDEdit, mDateEdit;
    RadioButton mMailYesRB;
    TextView mPaymentTextValue;
    TextView dealername, shopname, sno, invoice, tax, totprice,
            totvat, totcst, addr, tottax;
    EditText invoiceEdit;
    String logout_emp_code, logout_emp_id;

    String con_st;
    String name_st;
    String tax_st;
    String sno_st;
    String qty_st;
    String prz_st;
    String dealer;
    String shop;
    String address;
    String report_billno;
    int prevbillno;
    String billno;
    String conv_st_offer;
    String name_st_offer;
    String qty_st_offer;
    String tot_price;
    String ofname;
    String ofprice;
    String ofqty;
    String ofstock;
    String oflot;
    String ofconv;
    String item_name;
    String item_qty;
    String item_price;
    String totalvat;
    double intdisresult;
    String totalother, tottaxstring, tottaxstring1;

    long billdate;
    String disresult;
    String ed_name;
    String version_no;

    List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> finalscreenofferitem = new ArrayList<>();

    List<String> arraysno = new ArrayList<String>();
    List<String> arrayqty = new ArrayList<String>();
    List<String> arrayprz = new ArrayList<String>();
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayconvers = new ArrayList<String>();
    List<String> arraytax = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    List<String> arrayofqty = new ArrayList<String>();
    List<String> arrayofConv = new ArrayList<String>();

    String datas;
    List<String> arraynameid = new ArrayList<String>();
    List<String> arrayitemname = new ArrayList<String>();
    List<String> arraystockitemid = new ArrayList<String>();
    List<String> arrayitemlot = new ArrayList<String>();
    List<String> arrayofferHsnList = new ArrayList<String>();
    List<String> arrayHsnList = new ArrayList<String>();

    List<String> arrayconv_value = new ArrayList<String>();
    List<String> arraynameofferid = new ArrayList<String>();
    List<String> arrayitemsellingprice = new ArrayList<String>();
    List<String> arrayofferstock = new ArrayList<String>();
    List<String> arrayofferitemname = new ArrayList<String>();
    List<String> arrayconv_valueoffer = new ArrayList<String>();
    List<String> arrayofferlot = new ArrayList<String>();

    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
    ShopDetailsDto finalshop;
    /**
     * "0" means no existing parent shop, and the shop details are queued instead.
     */
    String mShopParentId = "0";
    List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
    TotalParentDto finalparent = new TotalParentDto();

    double latitude = 0.0, longitude = 0.0;
    String mAddress = "";

    List<String> arrayvattax = new ArrayList<String>();
    List<String> arraycsttax = new ArrayList<String>();

    RequestSyncDto syncpost = new RequestSyncDto();
    List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
    List<PrintDto> printlist = new ArrayList<PrintDto>();
    List<String> arraypriceoffer = new ArrayList<String>();
    /**
     * mPrintDiscount holds the discount exactly as reported in the payload, after small
     * differences are dropped.
     */
    double mTotalVatPercentage = 0d, mTotalOtherPercentage = 0d, mPrintDiscount = 0d;
    /**
     * Builds the manual bill sync request as JSON. As side effects it fills the per-line field
     * lists, may set BillingConstant.discount and checkList, and may set isDataNotFine.
     */
    private String formjson() {


        // arrayconvers is cleared so that index i lines up with arraynameid in the item loop.
        arrayconvers.clear();

        dealer = dealername.getText().toString().trim();
        shop = shopname.getText().toString().trim();
        address = addr.getText().toString().trim();

        totalvat = totvat.getText().toString().trim();
        totalother = totcst.getText().toString().trim();

        // The bill number is the invoice prefix text followed by the typed part. Only the prefix
        // is trimmed, and the whole value is upper-cased when set on the bill.
        billno = invoice.getText().toString().trim() + invoiceEdit.getText().toString();
        // Both texts must be numeric, or Double.valueOf throws NumberFormatException. For example,
        // "12.5" + "3.25" gives "15.75".
        tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totvat.getText().toString()))
                + Double.valueOf(String.valueOf(totcst.getText().toString())));
        // This round-trips through a two-decimal string and relies on the default locale writing a
        // dot as the decimal separator.
        tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::before:::" + tottaxstring + "   " + tottaxstring1);

        billdate = System.currentTimeMillis();

        CommonMethods.prtMsg("BillingConstant.discount:::::::::::::" + BillingConstant.discount);
        // Null is replaced with 0.0 in the shared BillingConstant, so later unboxing comparisons
        // do not throw.
        if (BillingConstant.discount == null) {
            BillingConstant.discount = 0.0;
        }

        // In "%" mode the discount is a percentage of price plus tax. For example, tot_price 200,
        // tax 20 and discount 5 give 5 × 220 / 100 = 11.00. Otherwise the discount is a flat
        // amount, rounded to two decimals.
        if (BillingConstant.distext.equalsIgnoreCase("%")) {
            double net = Double.parseDouble(tot_price) + Double.parseDouble(tottaxstring);

            double fin = (BillingConstant.discount * net);
            double result = fin / 100;

            CommonMethods.prtMsg("in result befoore::::::" + result);
            disresult = Double.toString(result);
            intdisresult = Double.parseDouble(String.format("%.2f", result));

            CommonMethods.prtMsg("intdisresult::::::::::::::if " + intdisresult + "nert:::" + net + "Double.parseDouble(tot_price) "
                    + Double.parseDouble(tot_price) + "  " + Double.parseDouble(tottaxstring) + "fin" + fin);
            CommonMethods.prtMsg("intdisresult:::::::::::::: " + intdisresult);

        } else {
            disresult = Double.toString(BillingConstant.discount);
            intdisresult = Double.parseDouble(String.format("%.2f", Double.parseDouble(disresult)));
            CommonMethods.prtMsg("intdisresult::::::::::::::else " + intdisresult);


        }
        Double.toString(BillingConstant.discount);

        // When extras are present they must carry a "button" string, because a null value throws
        // on equalsIgnoreCase. "print" reads BillingConstant.sales, and every other value reads
        // BillingConstant.list. Each source line adds to the parallel lists at the same index.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {
                // This flag is set only on the "print" path in this method. The default offer
                // branch below reads it.
                BillingConstant.checkList = true;
                // The VAT and other-tax lists are replaced rather than cleared, so they hold only
                // the lines read in this call.
                arrayvattax = new ArrayList<String>();
                arraycsttax = new ArrayList<String>();

                CommonMethods.prtMsg("print loooop:::::::::::::");

                for (int i = 0; i < BillingConstant.sales.size(); i++) {
                    sno_st = BillingConstant.sales.get(i).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    name_st = BillingConstant.sales.get(i).getName();
                    arrayname.add(name_st);
                    con_st = BillingConstant.sales.get(i).getConv();
                    arrayconvers.add(con_st);
                    qty_st = BillingConstant.sales.get(i).getQuantity();
                    CommonMethods.prtMsg("size offer bill quan::" + BillingConstant.offerQuan.size());

                    arrayqty.add(qty_st);
                    prz_st = BillingConstant.sales.get(i).getPrice();
                    arrayprz.add(prz_st);
                    CommonMethods.prtMsg("prz_st::" + prz_st);
                    tax_st = BillingConstant.sales.get(i).getTax();
                    arraytax.add(tax_st);
                    String vat = BillingConstant.sales.get(i).getVat_tax();
                    arrayvattax.add(vat);
                    String other = BillingConstant.sales.get(i).getOther_tax();
                    arraycsttax.add(other);
                }

                for (int j = 0; j < BillingConstant.offerlist.size(); j++) {

                    if (BillingConstant.offerlist.size() != 0) {
                        conv_st_offer = BillingConstant.offerlist.get(j).getConv();

                        arrayofConv.add(conv_st_offer);
                        CommonMethods.prtMsg("name conv_st_offer::::::::::" + conv_st_offer);
                        qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
                        arrayofqty.add(qty_st_offer);
                        name_st_offer = BillingConstant.offerlist.get(j).getOffname();


                        CommonMethods.prtMsg("name tedst offetr:" + name_st_offer);
                        arrayofname.add(name_st_offer);

                        CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer + "     " + qty_st_offer);
                    }
                }
            } else if (datas.equalsIgnoreCase("printsplit")) {
                CommonMethods.prtMsg("printsplit loooop:::::::::::::");
                CommonMethods.prtMsg("printsplit looopppppp:::::::::" + BillingConstant.list.size());

                arrayvattax = new ArrayList<String>();
                arraycsttax = new ArrayList<String>();

                for (int i = 0; i < BillingConstant.list.size(); i++) {
                    sno_st = BillingConstant.list.get(i).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    name_st = BillingConstant.list.get(i).getName();
                    arrayname.add(name_st);
                    con_st = BillingConstant.list.get(i).getConv();
                    CommonMethods.prtMsg("conversion valuessss111::::::::" + con_st);
                    arrayconvers.add(con_st);
                    qty_st = BillingConstant.list.get(i).getQuantity();
                    arrayqty.add(qty_st);
                    prz_st = BillingConstant.list.get(i).getPrice();
                    arrayprz.add(prz_st);
                    CommonMethods.prtMsg("prz_st::" + prz_st);
                    tax_st = BillingConstant.list.get(i).getTax();
                    arraytax.add(tax_st);
                    String vat = BillingConstant.list.get(i).getVat_tax();
                    arrayvattax.add(vat);
                    String other = BillingConstant.list.get(i).getOther_tax();
                    arraycsttax.add(other);
                }

                for (int j = 0; j < BillingConstant.offerlist.size(); j++) {

                    if (BillingConstant.offerlist.size() != 0) {
                        conv_st_offer = BillingConstant.offerlist.get(j).getConv();
                        arrayofConv.add(conv_st_offer);
                        qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
                        arrayofqty.add(qty_st_offer);
                        name_st_offer = BillingConstant.offerlist.get(j).getOffname();
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("qty_st_offer::::::::in mi::::" + qty_st_offer);

                    }
                }

            } else {
                CommonMethods.prtMsg("else looopppppp:::::::::");


                CommonMethods.prtMsg("else looopppppp:::::::::" + BillingConstant.list.size());

                arrayvattax = new ArrayList<String>();
                arraycsttax = new ArrayList<String>();

                for (int i = 0; i < BillingConstant.list.size(); i++) {
                    sno_st = BillingConstant.list.get(i).getSno();
                    arraysno.add(sno_st);
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    name_st = BillingConstant.list.get(i).getName();
                    arrayname.add(name_st);
                    con_st = BillingConstant.list.get(i).getConv();
                    CommonMethods.prtMsg("conversion valuessss::::::::" + con_st);
                    arrayconvers.add(con_st);
                    qty_st = BillingConstant.list.get(i).getQuantity();
                    arrayqty.add(qty_st);
                    prz_st = BillingConstant.list.get(i).getPrice();
                    arrayprz.add(prz_st);
                    tax_st = BillingConstant.list.get(i).getTax();
                    arraytax.add(tax_st);
                    String vat = BillingConstant.list.get(i).getVat_tax();
                    arrayvattax.add(vat);
                    String other = BillingConstant.list.get(i).getOther_tax();
                    arraycsttax.add(other);
                }

                for (int j = 0; j < BillingConstant.offerlist.size(); j++) {

                    if (BillingConstant.offerlist.size() != 0) {
                        conv_st_offer = BillingConstant.offerlist.get(j).getConv();
                        arrayofConv.add(conv_st_offer);
                        qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
                        arrayofqty.add(qty_st_offer);
                        name_st_offer = BillingConstant.offerlist.get(j).getOffname();
                        arrayofname.add(name_st_offer);
                        CommonMethods.prtMsg("qty_st_offer::::::::in last::::" + qty_st_offer);
                    }
                }
            }
        }

        // These lists are cleared so that after getItemid() they hold nothing from an earlier
        // call. The offer lists before getofferItemid() are cleared the same way.
        arraynameid.clear();
        arraystockitemid.clear();
        arrayitemlot.clear();
        arrayitemsellingprice.clear();
        arrayitemname.clear();
        arrayconv_value.clear();
        getItemid();
        CommonMethods.prtMsg("arrayitemsellingprice :::::::::::::::::" + arrayitemsellingprice);
        arraynameofferid.clear();
        arrayofferlot.clear();
        arrayofferstock.clear();
        arrayofferitemname.clear();
        arraypriceoffer.clear();
        getofferItemid();
        CommonMethods.prtMsg("arraynameofferid:::::::::::before jsonform:::::" + arraynameofferid.size());
        CommonMethods.prtMsg("arrayitemsellingprice::::i:::arrayconvers::::::::::" + arrayconvers);
        CommonMethods.prtMsg("qty::::arrayconv_value:" + arrayconv_value);
        CommonMethods.prtMsg("arrayvattax.size()::::i:::out::::::::::" + arrayvattax);

        int billlinenumber = 1;

        CommonMethods.prtMsg("arraynameid.size()::::i:::out::::::::::" + arraynameid.size());
        // These totals are fields added to across all items, so they are reset before each build.
        mTotalVatPercentage = 0d;
        mTotalOtherPercentage = 0d;
        // Index i must be valid in every per-line list read below: arraystockitemid,
        // arrayitemname, arrayvattax, arrayitemsellingprice, arrayconvers, arrayqty,
        // arrayconv_value, arrayprz, arrayname, arrayitemlot, arraytax, arrayHsnList and
        // BillingConstant.sales. It must also be valid in mSalePrintablePrice when there is a
        // discount. A shorter list throws IndexOutOfBoundsException.
        for (int i = 0; i < arraynameid.size(); i++) {
            ItemResponseDto si = new ItemResponseDto();
            CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::" + arrayitemsellingprice.get(i));
            String sno = arraynameid.get(i);
            String stock_id = arraystockitemid.get(i);

            String item_name = arrayitemname.get(i);
            String item_vat = null;
            if (BillingConstant.discount == null || (BillingConstant.discount != null && BillingConstant.discount == 0)) {
                item_vat = arrayvattax.get(i);
                CommonMethods.prtMsg("inserting data if   " + item_vat);
            } else {
                if (BillingConstant.mSalePrintableOtherTax.size() > 0)
                    item_vat = String.valueOf((BillingConstant.mSalePrintableVatTax.get(i).toString()));
                CommonMethods.prtMsg("inserting data  else " + item_vat);
            }
            CommonMethods.prtMsg("item vaaaaaat  " + item_vat + "     " + BillingConstant.discount + "   " + arrayvattax.get(i) + "     ");
            if (BillingConstant.mSalePrintableOtherTax.size() > 0)
                String.valueOf((BillingConstant.mSalePrintableOtherTax.get(i).toString()));
            String sell_price = arrayitemsellingprice.get(i);
            String convesion = arrayconvers.get(i);
            // "EA" quantities are divided by the conversion value, so qty 24 with conversion 12
            // gives "2.0". This is double division, so a conversion of 0 gives Infinity or NaN
            // rather than an exception.
            if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
                item_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))) / Double.valueOf(String.valueOf(arrayconv_value.get(i))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
            } else {
                item_qty = arrayqty.get(i);
                BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
            }

            System.out.println("sizeeeeeeeeeeee " + BillingConstant.mSalePrintablePrice + "  siz " + arrayprz);
            String item_price;
            // With a discount, the line price comes from the discounted printable prices. Without
            // one, it comes from the entered price.
            if (BillingConstant.discount != null && BillingConstant.discount != 0) {
                item_price = String.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
            } else {
                item_price = String.valueOf(arrayprz.get(i).toString());
            }

            double tax = 0d, vat_tax = 0d, other_tax = 0d;

            // To Calculate VAT and OTHER TAX For Printing

            String ed_name = arrayname.get(i).toString();

            // Tax rates are looked up by id "vat" plus the item name and "other" plus the item
            // name, compared case-insensitively, with mTaxValue as the parallel list of rates.
            // vat_tax and other_tax keep the last match, while tax adds up every match. The
            // bill-level percentages add the rates of all items, so two items at 6% VAT give a
            // TaxXPercentage of 12.00.
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + ed_name)) {
                    tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    vat_tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    mTotalVatPercentage = mTotalVatPercentage + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + ed_name)) {
                    mTotalOtherPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    other_tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

            final String lotno = arrayitemlot.get(i);
            final String conv_value = arrayconv_value.get(i);
            CommonMethods.prtMsg("arrayconv_value::::i:::::::::::::" + arrayconv_value.get(i));
            String tax_value = arraytax.get(i);
            // sno must be an integer string, or parseInt throws NumberFormatException.
            si.setId(Integer.parseInt(sno));
            si.setLotNo(lotno);
            // A stock id of null or "0" shows a toast, mails a report and opens MenuScreen, but
            // finish() does not return from this method. The loop goes on, this line is left
            // without setStockId, and the JSON is still built and returned. The "0".equals test
            // comes first and is null-safe, so the null check after it never sees a null it could
            // not handle.
            if (!"0".equals(stock_id) && stock_id != null) {
                si.setStockId(String.valueOf(stock_id));

            } else {
                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                Intent i1 = new Intent(this, MenuScreen.class);
                startActivity(i1);
                finish();
            }


            si.setItemName(item_name);
            si.setHsnNumber(arrayHsnList.get(i));
            si.setDescription("itemdesc");
            si.setQuantity(arrayqty.get(i));
            // Item lines are numbered from 1 to n. Offer lines continue from n + 1 through
            // prevbillno, so 3 items and 2 offers give offer lines 4 and 5.
            si.setBillLineNumber(i + 1);
            // The price is rounded to two decimals by formatting and then parsing it back.
            si.setPrice(Double.valueOf(String.format("%.2f", Double.parseDouble(item_price))));
            double totalll_vat = 0d;
            // Tax amounts come from BillingConstant.sales at index i. A null or empty string
            // counts as 0.
            if (BillingConstant.sales.get(i).getVat_tax() != null && BillingConstant.sales.get(i).getVat_tax().length() > 0) {
                totalll_vat = Double.parseDouble(BillingConstant.sales.get(i).getVat_tax());
            }


            CommonMethods.prtMsg("totalll_vat        I" + i + "    " + totalll_vat + "BillingConstant.sales.get(i).getOther_tax()::" + BillingConstant.sales.get(i).getOther_tax());
            double totalll_cst = 0d;
            if (BillingConstant.sales.get(i).getOther_tax() != null && BillingConstant.sales.get(i).getOther_tax().length() > 0) {
                totalll_cst = Double.parseDouble(BillingConstant.sales.get(i).getOther_tax());
            }

            si.setItemUnitPrice(Double.parseDouble(arrayitemsellingprice.get(i)));
            si.setStatus_measure("KG");

            si.setConversion(Double.parseDouble(conv_value));
            CommonMethods.prtMsg("inserting data   " + item_vat);
            si.setItemTaxX(String.format("%.2f", totalll_vat));
            si.setItemTaxY(String.format("%.2f", totalll_cst));
            si.setItemTaxXPercentage(String.format("%.2f", vat_tax));
            si.setItemTaxYPercentage(String.format("%.2f", other_tax));
            si.setItemTotalPercentage(String.format("%.2f", vat_tax + other_tax));

            CommonMethods.prtMsg("printlist size in json        I" + i + "    " + printlist.size());
            double totalll_vat1 = 0d;
            if (BillingConstant.sales.get(i).getVat_tax() != null && BillingConstant.sales.get(i).getVat_tax().length() > 0) {
                totalll_vat1 = Double.parseDouble(BillingConstant.sales.get(i).getVat_tax());
            }


            CommonMethods.prtMsg("totalll_vat        I" + i + "    " + totalll_vat1 + "BillingConstant.sales.get(i).getOther_tax()::" + BillingConstant.sales.get(i).getOther_tax());
            double totalll_cst1 = 0d;
            if (BillingConstant.sales.get(i).getOther_tax() != null && BillingConstant.sales.get(i).getOther_tax().length() > 0) {
                totalll_cst1 = Double.parseDouble(BillingConstant.sales.get(i).getOther_tax());
            }

            CommonMethods.prtMsg("totalll_cst        I" + i + "    " + totalll_cst1);
            // The net amount is the two-decimal price plus VAT plus other tax. For example,
            // 100.456 rounds to 100.46, and adding 6.03 and 6.03 gives 112.52.
            double totalll1 = totalll_cst1 + totalll_vat1;
            si.setItemTotalTax(String.format("%.2f", totalll1));
            si.setNetamt(Double.parseDouble(String.format("%.2f", Double.parseDouble(item_price))) + totalll1);
            CommonMethods.prtMsg("setNetamt" + Double.parseDouble(item_price) + Double.parseDouble(item_vat));

            CommonMethods.prtMsg("setConversion is::value:::::::::" + new Gson().toJson(si));
            finalscreenitem.add(si);
            CommonMethods.prtMsg("item of list::finalscreen::::;;" + finalscreenitem.get(i).toString());
            billlinenumber = billlinenumber + 1;
        }

        // prevbillno holds the item line count and is the base for offer line numbers.
        prevbillno = arraynameid.size();
        // One offer entry is always added for each element of arraynameofferid. "print" gives real
        // offer lines when offerlist is non-empty. "printsplit" always gives placeholders. Any
        // other button gives real lines only when checkList is true and offerlist is non-empty. A
        // placeholder has every field set to "0" or 0, including bill line number 0.
        if (extras != null) {
            String datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {
                for (int j = 0; j < arraynameofferid.size(); j++) {
                    OfferResponseDto oi = new OfferResponseDto();
                    CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::before::::" + BillingConstant.offerlist.size() + "    array size is::::::::" + arraynameofferid.size());

                    if (BillingConstant.offerlist.size() != 0) {
                        CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::::::" + BillingConstant.offerlist.size() + "j:::::::" + j + "    array size is::::::::" + arraynameofferid.size());
                        ofname = arrayofferitemname.get(j).toString();
                        ofqty = arrayofqty.get(j).toString();
                        ofstock = arrayofferstock.get(j);
                        oflot = arrayofferlot.get(j);
                        ofconv = arrayofConv.get(j);
                        ofprice = arraypriceoffer.get(j);
                        String offer_id = arraynameofferid.get(j);
                        CommonMethods.prtMsg("array of name::ofname:::::" + ofname);
                        CommonMethods.prtMsg("array of name::ofconv:::::" + ofconv);

                        CommonMethods.prtMsg("array of name::inside:::::" + ofname);
                        CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
                        CommonMethods.prtMsg("array of name:::::::" + ofname);
                        oi.setOfferitemName(ofname);
                        oi.setHsnNumber(arrayofferHsnList.get(j));
                        CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
                        CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
                        {
                            ofqty = arrayofqty.get(j);
                            BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
                        }
                        oi.setOfferQuantity(ofqty);
                        oi.setOfferitemid(Integer.parseInt(offer_id));
                        oi.setLotNo(oflot);
                        // Same handling as for item lines. finish() does not stop the loop, so the
                        // offer is added without a stock id and the payload is still returned.
                        if (!"0".equals(ofstock) && ofstock != null) {
                            oi.setStockId(String.valueOf(ofstock));

                        } else {
                            Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                            CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                            Intent i = new Intent(this, MenuScreen.class);
                            startActivity(i);
                            finish();
                        }

                        oi.setStatus_measure(ofconv);
                        oi.setBillLineNumber(prevbillno + j + 1);

                        oi.setOfferItemPrice(Double.parseDouble(ofprice));
                        CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id));

                    } else {
                        oi.setOfferitemName("0");
                        oi.setHsnNumber("0");
                        oi.setOfferQuantity("0");
                        oi.setOfferitemid(0);
                        oi.setStockId("0");
                        oi.setLotNo("0");
                        oi.setBillLineNumber(0);

                        oi.setOfferItemPrice(0.0);
                        oi.setStatus_measure("0");
                    }

                    finalscreenofferitem.add(oi);
                }

            } else if (datas.equalsIgnoreCase("printsplit")) {

                for (int j = 0; j < arraynameofferid.size(); j++) {
                    OfferResponseDto oi = new OfferResponseDto();
                    oi.setOfferitemName("0");
                    oi.setHsnNumber("0");
                    oi.setOfferQuantity("0");
                    oi.setOfferitemid(0);
                    oi.setStockId("0");
                    oi.setLotNo("0");
                    oi.setBillLineNumber(0);
                    oi.setStatus_measure("0");
                    oi.setOfferItemPrice(0.0);
                    finalscreenofferitem.add(oi);
                }


            } else {
                for (int j = 0; j < arraynameofferid.size(); j++) {
                    OfferResponseDto oi = new OfferResponseDto();
                    if (BillingConstant.checkList) {
                        if (BillingConstant.offerlist.size() != 0) {
                            ofname = arrayofferitemname.get(j).toString();
                            ofqty = arrayofqty.get(j).toString();
                            ofstock = arrayofferstock.get(j);
                            ofconv = arrayofConv.get(j).toString();
                            oflot = arrayofferlot.get(j);
                            String offer_id = arraynameofferid.get(j);
                            ofprice = arraypriceoffer.get(j);
                            CommonMethods.prtMsg("array of name::inside:::::" + ofname);
                            CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
                            CommonMethods.prtMsg("array of name:::::::" + ofname);
                            oi.setOfferitemName(ofname);
                            oi.setHsnNumber(arrayofferHsnList.get(j));
                            CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());
                            CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
                            // "EA" offer quantities are divided by the offer conversion value. For
                            // example, 24 with conversion 12 gives "2.0".
                            if (arrayofConv.get(j).equalsIgnoreCase("EA")) {
                                ofqty = String.valueOf(Double.valueOf(String.valueOf(arrayofqty.get(j))) / Double.valueOf(String.valueOf(arrayconv_valueoffer.get(j))));
                                BillingCommonMethods.prtMsg("Hiiiiiiiii::::ofqty::::" + ofqty);
                            } else {
                                ofqty = arrayofqty.get(j);
                                BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
                            }
                            oi.setOfferQuantity(ofqty);
                            oi.setOfferitemid(Integer.parseInt(offer_id));
                            oi.setLotNo(oflot);
                            oi.setStatus_measure(ofconv);
                            if (!"0".equals(ofstock) && ofstock != null) {
                                oi.setStockId(String.valueOf(ofstock));

                            } else {
                                Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                                CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                                Intent i = new Intent(this, MenuScreen.class);
                                startActivity(i);
                                finish();
                            }

                            oi.setBillLineNumber(prevbillno + j + 1);
                            oi.setOfferItemPrice(Double.parseDouble(ofprice));
                            CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id));
                        } else {
                            oi.setOfferitemName("0");
                            oi.setHsnNumber("0");
                            oi.setOfferQuantity("0");
                            oi.setOfferitemid(0);
                            oi.setStockId("0");
                            oi.setLotNo("0");
                            oi.setBillLineNumber(0);
                            oi.setOfferItemPrice(0.0);
                            oi.setStatus_measure("0");
                        }
                    } else {
                        oi.setOfferitemName("0");
                        oi.setHsnNumber("0");
                        oi.setOfferQuantity("0");
                        oi.setOfferitemid(0);
                        oi.setStockId("0");
                        oi.setLotNo("0");
                        oi.setBillLineNumber(0);
                        oi.setOfferItemPrice(0.0);
                        oi.setStatus_measure("0");
                    }
                    finalscreenofferitem.add(oi);
                }
            }
        }


        for (int i = 0; i < finalscreenitem.size(); i++) {
            CommonMethods.prtMsg("item of list::::::;;" + finalscreenitem.get(i).getItemName());
        }
        finalshop = null;

        // finalshop is null when no temporary shop data is held.
        if (BillingConstant.tempShopData != null) {
            finalshop = BillingConstant.tempShopData;
        } else {
            finalshop = null;
        }

        CommonMethods.prtMsg("The shop data is :::::" + finalshop);
        CommonMethods.prtMsg("role::::::::;" + Constant.role);
        CommonMethods.prtMsg("size of list:::::::;" + finalscreenitem.size());

        // This sums the discounted printable line prices. The sum is used as Sumamt when a
        // discount applies.
        double tott_price = 0d;
        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
            tott_price += Double.valueOf(String.valueOf(BillingConstant.mSalePrintablePrice.get(i)));
        }
        TotalParentDto p = new TotalParentDto();
        p.setSumadddis("0.0");
        if (BillingConstant.discount != null && BillingConstant.discount != 0) {
            p.setSumamt(String.format("%.2f", tott_price));
        } else {
            p.setSumamt(String.format("%.2f", Double.parseDouble(totprice.getText().toString())));
        }

        // payableamt and retailer_credit must be numeric strings, or parsing throws.
        p.setSumcash(String.format("%.2f", Double.parseDouble(BillingConstant.payableamt)));
        p.setSumcredit(String.format("%.2f", Double.parseDouble(BillingConstant.retailer_credit)));

        // With a discount, the reported discount is the pre-discount total minus the sum of
        // discounted line prices. Otherwise it is BillingConstant.discount, which is 0 at this
        // point because null was replaced at the top.
        double sum_dis = 0;
        if (BillingConstant.discount != null && BillingConstant.discount != 0) {
            sum_dis = BillingConstant.mTotalPriceWithoutDiscount - tott_price;
        } else
            sum_dis = BillingConstant.discount;

        System.out.println("tottalllll Test ::::::: " + sum_dis + " " + BillingConstant.mTotalPriceWithoutDiscount + " " + tott_price);
        // Differences of 0.9 or less are reported as no discount. For example, 500.00 - 499.40 =
        // 0.60 becomes 0, while 500.00 - 490.00 = 10.0 is kept.
        if (sum_dis > 0.9) {

        } else
            sum_dis = 0d;
        mPrintDiscount = sum_dis;
        p.setSumdis(String.valueOf(sum_dis));

        // This rebuilds the total tax from the texts captured at the start, before totalvat is
        // replaced below. Sumtax and TotalTax therefore keep the displayed VAT plus other tax.
        tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totalvat))
                + Double.valueOf(String.valueOf(totalother)));
        tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:" + tottaxstring1);
        double ttotalvat = 0;
        // Without a discount, totalvat is replaced by the sum of the per-line VAT amounts. For
        // example, "6.03" and "4.50" give 10.53, which goes into SumtaxX and TaxX. Sumtax above
        // still uses the displayed totals.
        if (BillingConstant.discount == null || (BillingConstant.discount != null && BillingConstant.discount == 0)) {
            for (int j = 0; j < arrayvattax.size(); j++) {
                ttotalvat += Double.valueOf(arrayvattax.get(j).toString());
                CommonMethods.prtMsg("inserting data if   " + ttotalvat);
            }

            totalvat = String.valueOf(ttotalvat);

        }

        CommonMethods.prtMsg("vattttttt " + mTotalVatPercentage + "   " + mTotalOtherPercentage);
        p.setSumtax(String.format("%.2f", Double.parseDouble(tottaxstring1)));
        p.setSumtaxX(String.format("%.2f", Double.parseDouble(totalvat)));
        p.setSumtaxY(String.format("%.2f", Double.parseDouble(totalother)));
        p.setTaxXPercentage(String.format("%.2f", mTotalVatPercentage));
        p.setTaxYPercentage(String.format("%.2f", mTotalOtherPercentage));
        p.setTotalTaxPercentage(String.format("%.2f", (mTotalVatPercentage + mTotalOtherPercentage)));
        double netamt = Double.parseDouble(tottax.getText().toString());
        p.setNetamount(String.format("%.2f", netamt));


        finalparent = p;
        BillingDto b = new BillingDto();

        // This new local list is separate from the field of the same name, so the payload carries
        // only this bill.
        List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();

        b.setImei_no(Constant.Imei_no);

        CommonMethods.prtMsg("manual bill test :::::::: " + billno + "    " + report_billno);

        b.setBillNo(billno.toUpperCase());
        b.setItemCount(finalscreenitem.size());
        b.setDiscount(String.valueOf(sum_dis));
        b.setEmpCode(Constant.emp_code);
        b.setEmp_id(Constant.Emp_Id);
        CommonMethods.prtMsg("order date ::::::::: " + System.currentTimeMillis());

        Calendar c = Calendar.getInstance();
        CommonMethods.prtMsg("Current time => " + c.getTime());

        // The order date is the date typed in mDateEdit plus the current time as HH:mm:ss, such as
        // " 14:05:09". convertLongDate has to accept that combined text.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        String formattedDate = df.format(c.getTime());

        b.setOrderDate(convertLongDate(mDateEdit.getText().toString() + " " + formattedDate));
        b.setBillType("manual");
        b.setReturnValue(String.valueOf(0));
        // A GST number that is non-empty and not "0" selects "form8", and any other value selects
        // "form8b".
        if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
            b.setTintype("form8");
        } else {
            b.setTintype("form8b");
        }
        // Constant.role and version_no (used below) must be integer strings, or parsing throws.
        Integer rol = Integer.parseInt(Constant.role);
        b.setRoll(rol);

        // A non-empty re_id without "TMP" refers to an existing shop, so it becomes the shop id
        // and parent id. Otherwise the shop id is "0" and the shop details are queued with the
        // payload, even when finalshop is null.
        if (BillingConstant.re_id != null && BillingConstant.re_id.length() > 0 && !BillingConstant.re_id.contains("TMP")) {

            b.setShopId(BillingConstant.re_id);

            mShopParentId = BillingConstant.re_id;
        } else {
            b.setShopId("0");

            finalscreenshop.add(finalshop);

        }
        b.setReturnreason("0");
        b.setTaxX(String.format("%.2f", Double.parseDouble(totalvat)));
        b.setTaxY(String.format("%.2f", Double.parseDouble(totalother)));
        b.setTotalAmount(Double.parseDouble(tot_price));
        b.setUnitSellingPrice(123);
        b.setCurrentCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit))));
        b.setPreviousCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(BillingConstant.outamt))));
        b.setTotalCredit(Double.valueOf(String.format("%.2f", Double.parseDouble(BillingConstant.retailer_credit))));
        b.setCash(Double.parseDouble(BillingConstant.payableamt));
        b.setState(Constant.state);
        b.setTotalTax(String.format("%.2f", Double.parseDouble(tottaxstring1)));

        b.setRouteId(BillingConstant.mMainRouteId);
        b.setSubRouteId(BillingConstant.mSubRouteId);

        b.setReturnValue("0");
        b.setItemList(finalscreenitem);
        b.setOfferList(finalscreenofferitem);
        b.setLati(String.valueOf(latitude));
        b.setLongi(String.valueOf(longitude));
        b.setGeoAddress(String.valueOf(mAddress));
        b.setReprintType("manual");
        double tottax_amount = Double.parseDouble(tottax.getText().toString());

        b.setNet_amount(String.format("%.2f", netamt));
        b.setItem_amount(String.format("%.2f", Double.parseDouble(tot_price)));

        b.setShopDetailsDtos(finalshop);


        // A mail id is sent only when mailing is chosen. Otherwise it is null.
        if (mMailYesRB.isChecked()) {
            b.setMailStatus(true);
            b.setMailId(mMailIDEdit.getText().toString().trim());

        } else {
            b.setMailStatus(false);

            b.setMailId(null);

        }

        b.setAdditionalDiscount("0.0");
        b.setRefBillNo("0");
        b.setChild_address("0");
        b.setChild_name("0");


        if (BillingConstant.mSaleOfficerName != null) {
            b.setSalesOfficerName(BillingConstant.mSaleOfficerName);

        }
        b.setTotal(p);
        b.setSaleType(mPaymentTextValue.getText().toString());

        b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
        b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
        b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage + mTotalOtherPercentage));

        finalscreenbill.add(b);

        for (int i = 0; i < finalscreenbill.size(); i++) {
        }

        syncpost.setEmp_id(Constant.Emp_Id);
        syncpost.setImei_no(Constant.Imei_no);
        syncpost.setVersion_no(Integer.valueOf(version_no));
        syncpost.setRole(Integer.valueOf(Constant.role));
        syncpost.setLatitude(String.valueOf(latitude));
        syncpost.setLongitude(String.valueOf(longitude));
        syncpost.setShopDetailsDtos(finalscreenshop);
        syncpost.setBillingDtos(finalscreenbill);
        syncpost.setBillCancelDtos(finalscreencancel);
        syncpost.setDate(System.currentTimeMillis());
        syncpost.setSub_emp_id(logout_emp_id);
        finalscreensync.add(syncpost);

        CommonMethods.prtMsg("MMMMMMMMMM :::::::: " + finalscreenshop.size() + "   " + mShopParentId);

        // The shop data is consistent in exactly two cases. Either no new shop was queued and the
        // parent id is set (an existing shop), or a new shop was queued and the parent id is still
        // "0". For example, re_id "R12" gives an empty list and parent "R12", and re_id "TMP5"
        // gives one queued shop and parent "0". Anything else sets isDataNotFine. Both sides use
        // non-short-circuit & and |, so every comparison is evaluated.
        if (((finalscreenshop.size() == 0) & (!mShopParentId.equalsIgnoreCase("0"))) | (finalscreenshop.size() > 0 & mShopParentId.equalsIgnoreCase("0"))) {

        } else
            isDataNotFine = true;

        // The serialised object is the syncpost field, which has also just been appended to
        // finalscreensync.
        String d = new Gson().toJson(syncpost);
        CommonMethods.prtMsg("final Details ::::" + d.toString());
        return d.toString();

    }

}
