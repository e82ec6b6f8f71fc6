package com.velvirex.billing;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.RouteVanRequest;
import com.velvirex.billing.pojo.RouteVanRequestItemDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Confirmation screen for a stock transfer between routes. It builds the transfer request from the
 * BillingConstant sale lists and the local stock table.
 */
public class StockTransferConfirmation extends Add {

    String mEmpCode1,itemconvvalue,mHSNCode;
    TextView totcst;
    TextView tottax;
    String billno,itemid,itemname,stock_item_id,report_billno;
    TextView totvat;
    int prevbillno;
    String tot_price;
    KeralaBillingdb db;
    TextView sno,name,tax;
    String qty_st,name_st,sno_st,tax_st,prz_st,con_st,item_qty,item_price;
    String datas;
    ShopDetailsDto finalshop;


    ArrayList<RouteVanRequestItemDto> mRouteVanItemDetails = new ArrayList<>();
    ArrayList<RouteVanRequest> mRouteVanDetails = new ArrayList<>();
    List<String> arraysno=new ArrayList<String>();
    List<String> arrayqty=new ArrayList<String>();
    List<String> arrayprz=new ArrayList<String>();
    List<String> arrayname=new ArrayList<String>();
    List<String> arrayconvers=new ArrayList<String>();
    List<String> arraytax=new ArrayList<String>();

    List<String>arrayofname=new ArrayList<String>();
    List<String>arrayofqty=new ArrayList<String>();
    List<String>arrayofConv=new ArrayList<String>();
    String conv_st_offer,name_st_offer,qty_st_offer;

    List<String>arraynameid=new ArrayList<>();
    List<String>arrayitemname=new ArrayList<>();
    List<String>arraystockitemid=new ArrayList<>();
    List<String>arrayitemlot=new ArrayList<>();
    List<String> arrayconv_value=new ArrayList<String>();
    List<String> arrayitemsellingprice=new ArrayList<String>();
    List<String> arrayvattax=new ArrayList<String>();
    List<String> arraycsttax=new ArrayList<String>();

    String tottaxstring,tottaxstring1;

    String ed_name,unit_sellingprice,lot_item_id,shop_name;
    double mTotalVatPercentage=0,mTotalOtherPercentage=0;

    ArrayList<String> mHSNCodeList = new ArrayList<String>();


    /**
     * Builds the stock transfer request as JSON. It holds one item per sale line, joined with its
     * stock row and given per-item tax amounts and percentages. A header carries the routes,
     * employees and totals.
     */
    private String formjson() {

        arrayconvers.clear();

        billno = report_billno;

        // Total tax is the VAT view plus the CST view, also kept formatted to two decimals. Both
        // views must hold numbers.
        tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totvat.getText().toString())) + Double.valueOf(String.valueOf(totcst.getText().toString())));
        tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::before:::" + tottaxstring + "   " + tottaxstring1);

        CommonMethods.prtMsg("BillingConstant.discount:::::::::::::" + BillingConstant.discount);
        Bundle extras = getIntent().getExtras();
        // Sale lines are copied into the parallel lists only when the activity was started with
        // the "button" extra set to "print". Otherwise the item loop works from whatever the lists
        // already hold.
        if (extras != null) {
            String datas = extras.getString("button");
            if (datas.equalsIgnoreCase("print")) {
                BillingConstant.checkList = true;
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


                    // vat_taxlist and other_taxlist are read by the sale index, so each must have
                    // at least as many entries as BillingConstant.sales.
                    String vat=BillingConstant.vat_taxlist.get(i).toString();
                    arrayvattax.add(vat);


                    String other=BillingConstant.other_taxlist.get(i).toString();
                    arraycsttax.add(other);
                }

                // Offer lines are collected into their own lists and do not become request items.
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


            }
        }

        // The stock-side lists are cleared before getItemid refills them in sale order.
        arraynameid.clear();
        arraystockitemid.clear();
        arrayitemlot.clear();
        arrayitemsellingprice.clear();
        arrayitemname.clear();
        arrayconv_value.clear();
        getItemid();

        // The header percentages are sums over all items, not averages: two items at 5% VAT give a
        // total of 10. They are reset here so that a repeated call starts from zero.
        mTotalVatPercentage=0;
        mTotalOtherPercentage=0;



        List<RouteVanRequestItemDto> routeitemlist = new ArrayList<>();


        // Index i must line up across arraynameid, the lists filled from BillingConstant.sales,
        // mHSNCodeList and BillingConstant.sales itself. That holds only when getItemid found a
        // stock row for every sale name, because a name with no match adds nothing to arraynameid.
        for (int i = 0; i < arraynameid.size(); i++) {
            RouteVanRequestItemDto si = new RouteVanRequestItemDto();

            CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::" + arrayitemsellingprice.get(i));

            String sno = arraynameid.get(i);

            if (arrayconvers.get(i).equalsIgnoreCase("EA")) {

                item_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))) / Double.valueOf(String.valueOf(arrayconv_value.get(i))));
                BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
            } else {
                    item_qty = arrayqty.get(i);
                    BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);

            }

            System.out.println("sizeeeeeeeeeeee "+String.valueOf(BillingConstant.mSalePrintablePrice)+"  siz "+String.valueOf(arrayprz));

            // With a discount the printable (discounted) price of each item is sent
            String item_price;
            if(BillingConstant.discount!= null && BillingConstant.discount!=0)
            {
                item_price = String.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
            }
            else
            {
                item_price = String.valueOf(arrayprz.get(i).toString());
            }


            double tax = 0, vat_tax = 0, other_tax = 0;
            String ed_name = arrayname.get(i).toString();

            //Total VAT Tax
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                // Tax entries are keyed by "vat" or "other" plus the item name, compared ignoring
                // case. Every matching entry is added, so two "vat" entries of 2.5 give 5.0 for
                // this item.
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + ed_name)) {
                    tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    vat_tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    mTotalVatPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

            //Total Other Tax
            for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + ed_name)) {
                    mTotalOtherPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    other_tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                }
            }

            String lotno = arrayitemlot.get(i);
            String s = arrayconv_value.get(i);
            CommonMethods.prtMsg("arrayconv_value::::i:::::::::::::" + arrayconv_value.get(i));

            String s1 = arraytax.get(i);

            si.setItemId(String.valueOf(sno));
            si.setStockId(arraystockitemid.get(i));
            si.setLotNo(lotno);
            si.setQuantity(arrayqty.get(i));
            si.setHsnCode(mHSNCodeList.get(i));

            // This price is the stock_price of the matched stock row, while the taxable amount
            // below comes from the sale price or the discounted price.
            si.setPrice(Double.valueOf(arrayitemsellingprice.get(i)));

            double totalll_vat , totalll_cst ;


            // A missing or empty tax amount on the sale line counts as zero; a non-numeric one
            // throws.
            if(BillingConstant.sales.get(i).getVat_tax()!=null&&BillingConstant.sales.get(i).getVat_tax().length()>0)
            {
                totalll_vat = Double.parseDouble( BillingConstant.sales.get(i).getVat_tax());
            }
            else
            {
                totalll_vat=0;
            }

            CommonMethods.prtMsg("totalll_vat        I"+i+"    "+totalll_vat+"BillingConstant.sales.get(i).getOther_tax()::"+BillingConstant.sales.get(i).getOther_tax());

            if(BillingConstant.sales.get(i).getOther_tax()!=null&&BillingConstant.sales.get(i).getOther_tax().length()>0)
            {
                totalll_cst = Double.parseDouble(BillingConstant.sales.get(i).getOther_tax());
            }
            else
            {
                totalll_cst=0;
            }


            // The measure is always sent as "KG", whatever the item's conversion.
            si.setStatusMeasure("KG");
            si.setItemTaxXAmount(Double.valueOf(String.format("%.2f", totalll_vat)));
            si.setItemTaxYAmount(Double.valueOf(String.format("%.2f", totalll_cst)));
            si.setItemTaxXPercentage(Double.valueOf(String.format("%.2f", vat_tax)));
            si.setItemTaxYPercentage(Double.valueOf(String.format("%.2f", other_tax)));
            // Each part is rounded to two places before adding, so a VAT of 1.234 and other tax of
            // 0.456 give 1.23 + 0.46 = 1.69.
            double tot_tax = Double.valueOf(String.format("%.2f", totalll_vat)) + Double.valueOf(String.format("%.2f", totalll_cst));
            double tot_tax_per = Double.valueOf(String.format("%.2f", vat_tax)) + Double.valueOf(String.format("%.2f", other_tax));
            si.setItemTotalTaxAmount(String.format("%.2f", tot_tax));
            si.setItemTotalTaxPercentage(String.format("%.2f", tot_tax_per));

            si.setItemTaxableAmount(String.format("%.2f", Double.parseDouble(item_price)));
            // The line total is the rounded taxable price plus that tax: 100.456 becomes 100.46,
            // plus 1.69 gives 102.15. It is sent as the plain double string, without further
            // rounding.
            double tot_amount = (Double.parseDouble(String.format("%.2f",Double.parseDouble(item_price)))+tot_tax);
            si.setItemTotalAmount(String.valueOf(tot_amount));

            CommonMethods.prtMsg("setConversion is::value:::::::::" + new Gson().toJson(si));
            routeitemlist.add(si);

        }


        // prevbillno records how many items were built.
        prevbillno = arraynameid.size();

        CommonMethods.prtMsg("The shop data is :::::" + finalshop);
        CommonMethods.prtMsg("role::::::::;" + Constant.role);
        CommonMethods.prtMsg("size of list:::::::;" + mRouteVanItemDetails.size());

        ArrayList<String> taxvalue=new ArrayList<>();

        double tott_price=0;

        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {

            tott_price=tott_price+Double.valueOf(String.valueOf(BillingConstant.mSalePrintablePrice.get(i)));

        }


        double mTempPriceCheck=0,mTempVatTaxCheck=0,mTempOtherTaxCheck=0;

        for(int i=0;i<BillingConstant.mSalePrintablePrice.size();i++)
        {
            mTempPriceCheck += Double.parseDouble(BillingConstant.mSalePrintablePrice.get(i).toString());
        }

        // Header tax amounts come from the invoice screen's edit fields; an empty field sends 0.
        if(StockTransferInvoice.mVatEdit.getText().toString()!=null&&StockTransferInvoice.mVatEdit.getText().length()>0)
        {
            mTempVatTaxCheck = Double.parseDouble(StockTransferInvoice.mVatEdit.getText().toString());
        }
        if(StockTransferInvoice.mOtherTaxEdit.getText().toString()!=null&&StockTransferInvoice.mOtherTaxEdit.getText().length()>0)
        {
            mTempOtherTaxCheck = Double.parseDouble(StockTransferInvoice.mOtherTaxEdit.getText().toString());
        }


        mRouteVanItemDetails.addAll(routeitemlist);
        RouteVanRequest b = new RouteVanRequest();
        // report_billno must be set before this runs; the bill number is sent in upper case.
        b.setBillNo(billno.toUpperCase());
        b.setFromemp_id(mEmpCode1);
        b.setFromroutename(StockTransferInvoice.from_route.getText().toString().trim());
        b.setToemp_id(StockTransferInvoice.toemp_id.getText().toString().trim());
        b.setToroutename(StockTransferInvoice.to_route.getText().toString());
        b.setBillDate(System.currentTimeMillis());
        b.setTotalTaxXAmount(Double.valueOf(String.format("%.2f", mTempVatTaxCheck)));
        b.setTotalTaxYAmount(Double.valueOf(String.format("%.2f", mTempOtherTaxCheck)));
        b.setTaxableAmount(Double.parseDouble(tot_price));
        // Net amount is read from the tottax view and rounded to two places. Taxable and gross
        // amounts both come from tot_price.
        double netamt1 = Double.parseDouble(tottax.getText().toString());
        b.setNetAmount(Double.valueOf(String.format("%.2f", netamt1)));
        b.setTotalTaxXPercentage(Double.valueOf(String.valueOf(mTotalVatPercentage)));
        b.setTotalTaxYPercentage(Double.valueOf(String.valueOf(mTotalOtherPercentage)));
        b.setGrossAmount(Double.parseDouble(tot_price));

        b.setRouteVanRequestItemDtos(mRouteVanItemDetails);
        b.setBillStatus("Withbill");

        mRouteVanDetails.add(b);
        // The same request object is kept in mRouteVanDetails and returned as JSON.
        String d = new Gson().toJson(b);
        CommonMethods.prtMsg("final Details ::::" + d.toString());

        return d;


    }


    /**
     * GetShop Details
     *
     * @param qry
     */
    public ShopDetailsDto collectData(String qry) {
        // Runs qry as given, with no bound arguments. If it returns several rows, each one
        // overwrites the same object, so the last row wins. With no rows, an empty object is
        // returned.
        ShopDetailsDto s = new ShopDetailsDto();

        try {
            KeralaDatabaseHelper db = new KeralaDatabaseHelper(StockTransferConfirmation.this);
            Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
            int shop_nameIndex = c.getColumnIndex("shop_name");
            int owner_nameIndex = c.getColumnIndex("owner_name");
            int shop_addressIndex = c.getColumnIndex("shop_address");
            int photo_stringIndex = c.getColumnIndex("photo_string");
            int shop_latiIndex = c.getColumnIndex("shop_lati");
            int shop_longiIndex = c.getColumnIndex("shop_longi");
            int timeIndex = c.getColumnIndex("time");
            int countryIndex = c.getColumnIndex("country");
            int stateIndex = c.getColumnIndex("state");
            int cityIndex = c.getColumnIndex("city");
            int routeNameIndex = c.getColumnIndex("route_name");
            int contactNumIndex = c.getColumnIndex("contact_num");
            int pincodeIndex = c.getColumnIndex("pincode");
            int tinIndex = c.getColumnIndex("tinno");
            int descriptionIndex = c.getColumnIndex("shop_desc");
            int routeId_str_index = c.getColumnIndex("route_id");
            int chain_str_index = c.getColumnIndex("chain");
            int shop_id_str_index = c.getColumnIndex("shop_id");
            int area_id_str_index = c.getColumnIndex("area_Id");
            int area_name_str_index = c.getColumnIndex("area_Name");
            int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
            int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
            CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss" + shop_id_str_index);

            CommonMethods.prtMsg("count in shop bill is:::::::::::::" + c.getCount());
            while (c.moveToNext()) {
                s.setShop_name(c.getString(shop_nameIndex));
                // The shop name is also kept in the activity field.
                shop_name = c.getString(shop_nameIndex);
                s.setOwner_name(c.getString(owner_nameIndex));
                s.setShop_address(c.getString(shop_addressIndex));
                s.setPhoto_string(c.getString(photo_stringIndex));
                s.setShopPincode(c.getString(pincodeIndex));
                s.setShop_lati(c.getString(shop_latiIndex));
                s.setShop_longi(c.getString(shop_longiIndex));
                s.setTime(c.getString(timeIndex));
                s.setCity(c.getString(cityIndex));
                s.setState(c.getString(stateIndex));
                s.setCountry(c.getString(countryIndex));
                s.setRoute_name(c.getString(routeNameIndex));
                s.setRoute_id(c.getString(routeId_str_index));
                // Territory, employee and IMEI fields come from the session constants, not from
                // the row.
                s.setTerritory_id(Constant.territory_id);
                s.setContact_number(c.getString(contactNumIndex));
                s.setEmp_id(Constant.Emp_Id);
                s.setEmp_code(Constant.emp_code);
                s.setDescription(c.getString(descriptionIndex));
                s.setImei_no(Constant.Imei_no);
                s.setChain_value(c.getString(chain_str_index));
                // A missing or empty TIN is stored as "0".
                if (c.getString(tinIndex) == null || c.getString(tinIndex).isEmpty() || c.getString(tinIndex).length() < 1)
                    s.setTinno("0");
                else
                    s.setTinno(c.getString(tinIndex));
                s.setShopId(c.getString(shop_id_str_index));
                CommonMethods.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
                // area_Id and logout_emp_id must be numeric. Otherwise the exception is caught
                // below and the partly filled object is returned.
                s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
                s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
                s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));

            }
        } catch (Exception e) {
            // Any failure is only logged; the caller gets back whatever fields were set before it.
            e.printStackTrace();
        }
        return s;
    }


    /**
     * For each sale name, finds its stock row. It appends item id, name, price, stock id, lot,
     * conversion and HSN code to the parallel lists, in sale order.
     */
    private void getItemid() {


        CommonMethods.prtMsg("getItemIdddddddddd");
        new HashSet<String>();
        CommonMethods.prtMsg("Array size is ::::::" + arrayname.size());

        arraynameid.clear();



        for (int i = 0; i < arrayname.size(); i++) {
            CommonMethods.prtMsg("aray name :::" + i + ":::" + arrayname.get(i).toString());
            String name = arrayname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::" + name);

            int setCount = 0;

            String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";

            CommonMethods.prtMsg("qry::::" + qry3);

            try {


                // The name is trimmed and bound as a parameter, and must match available_item
                // exactly. A name with no stock row adds no entry to any list.
                Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});

                int col_index = c.getColumnIndex("item_id");
                int col_stock_id = c.getColumnIndex("stock_id");
                int col_lot_id = c.getColumnIndex("lotno");
                int col_unit_price = c.getColumnIndex("stock_price");
                int col_item_name = c.getColumnIndex("stock_item");
                int col_conv_value = c.getColumnIndex("conversion");
                int hsn_value = c.getColumnIndex("item_hsn");

                int count = c.getCount();
                CommonMethods.prtMsg("The database count is ::::::::" + count);

                if (c.getCount() > 0) {
                    while (c.moveToNext()) {

                        // Only the first matching stock row is used
                        if (setCount == 0) {

                            itemname = c.getString(col_item_name);
                            itemid = c.getString(col_index);
                            stock_item_id = c.getString(col_stock_id);
                            lot_item_id = c.getString(col_lot_id);
                            unit_sellingprice = c.getString(col_unit_price);
                            itemconvvalue = c.getString(col_conv_value);
                            mHSNCode = c.getString(hsn_value);


                            CommonMethods.prtMsg("lot_item_id:::::::::::::::" + lot_item_id);
                            CommonMethods.prtMsg("itemid:::::::::::::::" + itemid);
                            CommonMethods.prtMsg("unit_sellingprice:::::::::::::::" + unit_sellingprice);
                            CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);
                            CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);


                            arraynameid.add(itemid);
                            arrayitemname.add(itemname);
                            arrayitemsellingprice.add(unit_sellingprice);
                            arraystockitemid.add(stock_item_id);
                            arrayitemlot.add(lot_item_id);
                            arrayconv_value.add(itemconvvalue);
                            mHSNCodeList.add(mHSNCode);
                            CommonMethods.prtMsg("arrayconv_value::itemconvvalue:::" + itemconvvalue);

                            CommonMethods.prtMsg("arrayconv_value::itemconvvaluelist:::" + arrayconv_value);

                        } else {
                            CommonMethods.prtMsg("I am in else condition for getting item id ::::::");

                        }
                        setCount = setCount + 1;
                    }


                }
            } catch (SQLException e) {
                // Only SQLException is caught here; any other exception leaves the loop.
                CommonMethods.prtMsg("Json exception is ::::" + e.toString());
            }


        }
    }

}
