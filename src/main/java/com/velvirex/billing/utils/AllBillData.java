/*
 * Reads every row of the local "billitems" table and turns each one into a BillingDto for upload.
 * Plain columns are copied or parsed straight into fields. JSON text columns are decoded with Gson
 * into the item list, the offer list, the shop details and the bill totals, and each decoded
 * object is copied field by field into a fresh DTO. collectData returns the finished list.
 * clearData empties the same table, so any row deleted before it is collected is lost.
 */
package com.velvirex.billing.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Context that both methods use to open a new KeralaBillingdb connection. Each method
 * opens and closes its own connection, so no database handle lasts between calls.
 */
public class AllBillData {
    DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    Context shop_data_context;

    public AllBillData(Context c) {
        this.shop_data_context = c;
    }

    /**
     * Builds one BillingDto per table row, in cursor order. Only android.database.SQLException is
     * caught, and the catch is empty. If one is thrown, the list returned holds only the bills
     * added before it. Any other runtime exception, such as a parse of a null or non-numeric
     * column, leaves the method and no list is returned.
     */
    public List<BillingDto> collectData() {
        List<BillingDto> billlist = new ArrayList();
        try {
            KeralaBillingdb db = new KeralaBillingdb(this.shop_data_context);
            // A query with every argument null selects all columns and all rows, with no filter
            // and no set order.
            Cursor c = db.open().getDatabaseObj().query("billitems", null, null, null, null, null, null);
            // Each index is looked up once, before the loop, by column name. getColumnIndex
            // returns -1 when the name is not in the result.
            int billid_index = c.getColumnIndex("bill_id");
            int imei_index = c.getColumnIndex("imei_no");
            int itemname_index = c.getColumnIndex("itemname");
            int offitemname_index = c.getColumnIndex("offeritemname");
            int empid_index = c.getColumnIndex("empid");
            int paidamt_index = c.getColumnIndex("totalprice");
            int current_index = c.getColumnIndex("currentcredit");
            int prev_index = c.getColumnIndex("previouscredit");
            int tot_credit = c.getColumnIndex("totalcre");
            int rout_index = c.getColumnIndex("routeid");
            int shpid_index = c.getColumnIndex("shopid");
            int ret_index = c.getColumnIndex("returnvalue");
            int dis_index = c.getColumnIndex("discount");
            int tottx_index = c.getColumnIndex("totaltax");
            int emp_index = c.getColumnIndex("empcode");
            int rll_index = c.getColumnIndex("roll");
            int cash_index = c.getColumnIndex("cash");
            int order_index = c.getColumnIndex("orderdate");
            int state_index = c.getColumnIndex("state");
            int tottx_index1 = c.getColumnIndex("taxx");
            int tottx_index2 = c.getColumnIndex("taxy");
            int tottx_index3 = c.getColumnIndex("unitsellingprice");
            int returnreason = c.getColumnIndex("returnreason");
            int billlat = c.getColumnIndex("bill_lat");
            int billlong = c.getColumnIndex("bill_long");
            int shopdetails = c.getColumnIndex("shopdetails");
            int adddis = c.getColumnIndex("adddis");
            int refBillno = c.getColumnIndex("refBillno");
            int childname = c.getColumnIndex("childname");
            int childaddr = c.getColumnIndex("childaddr");
            int totalparent = c.getColumnIndex("totalparent");
            int tintype = c.getColumnIndex("tintype");
            int cancelbillno  = c.getColumnIndex("cancelbillno");
            int cancelrouteid  = c.getColumnIndex("cancelrouteid");
            int cancelempid  = c.getColumnIndex("cancelempid");
            int net_amount = c.getColumnIndex("netamt");
            int item_amount = c.getColumnIndex("itemamt");
            int subroute_id = c.getColumnIndex("sub_routeid");
            int logout_emp_code = c.getColumnIndex("logout_emp_code");
            int logout_emp_id = c.getColumnIndex("logout_emp_id");
            int sale_type = c.getColumnIndex("saletype");
            int taxx_per = c.getColumnIndex("taxx_percentage");
            int taxy_per = c.getColumnIndex("taxy_percentage");
            int sales_person = c.getColumnIndex("sales_officer");
            int billmode = c.getColumnIndex("billmode");
            int apkVersion = c.getColumnIndex("apk_version");
            int mailId = c.getColumnIndex("maild_id");
            int mailStatus = c.getColumnIndex("mail_status");
            int billType = c.getColumnIndex("reprintType");
            int billGeoAddress = c.getColumnIndex("geoAddress");

            CommonMethods.prtMsg("The bill count is ::::::" + c.getCount());
            // The cursor starts before the first row, so each moveToNext call moves to the next
            // row until the rows run out. With zero rows the loop is skipped and an empty list is
            // returned.
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    // New lists are made for each row so that no two bills share item or offer
                    // lists. shoplist is not used below.
                    List<ItemResponseDto> finalscreenitem =new ArrayList<>();
                    List<OfferResponseDto> finalscreenofferitem =new ArrayList<>();
                    List<BillingDto> shoplist =new ArrayList<>();


                    // The item JSON is decoded only when the column is not SQL NULL, not empty and
                    // not the literal text "null" in any case. Otherwise the bill keeps an empty
                    // item list and its item count is 0.
                    if (!(c.getString(itemname_index) == null || c.getString(itemname_index).length() <= 0 || c.getString(itemname_index).equalsIgnoreCase("null"))) {
                        CommonMethods.prtMsg("The inserted bill items is :::::::" + c.getString(itemname_index));
                        List<ItemResponseDto > item_list=new ArrayList<>();
                        Gson g = new Gson();
                        // getBytes and InputStreamReader both use the platform default charset, so
                        // the text reaches Gson as it was stored.
                        InputStream is = new ByteArrayInputStream(c.getString(itemname_index).getBytes());
                        Reader reader = new InputStreamReader(is);
                        // The anonymous TypeToken subclass keeps the generic type
                        // List<ItemResponseDto>, so Gson builds ItemResponseDto objects and not
                        // plain maps.
                        Type fooType = new TypeToken<List<ItemResponseDto>>() {
                        }.getType();
                         item_list = g.fromJson(reader, fooType);

                        // Each decoded item is copied into a new ItemResponseDto. Only the
                        // nineteen fields set here reach the bill, so a field added to the class
                        // later must also be copied here.
                        for (int i = 0; i < item_list.size(); i++) {
                            ItemResponseDto item = new ItemResponseDto();
                            item.setId(item_list.get(i).getId());
                            item.setItemName(item_list.get(i).getItemName());
                            item.setHsnNumber(item_list.get(i).getHsnNumber());
                            item.setQuantity(item_list.get(i).getQuantity());
                            item.setPrice(item_list.get(i).getPrice());
                            item.setItemUnitPrice(item_list.get(i).getItemUnitPrice());
                            item.setDescription(item_list.get(i).getDescription());
                            item.setStockId(item_list.get(i).getStockId());
                            item.setLotNo(item_list.get(i).getLotNo());
                            item.setStatus_measure(item_list.get(i).getStatus_measure());
                            item.setConversion(item_list.get(i).getConversion());
                            item.setItemTaxX(item_list.get(i).getItemTaxX());
                            item.setItemTaxY(item_list.get(i).getItemTaxY());
                            item.setItemTotalTax(item_list.get(i).getItemTotalTax());
                            item.setNetamt(item_list.get(i).getNetamt());
                            item.setBillLineNumber(item_list.get(i).getBillLineNumber());
                            item.setItemTaxXPercentage(item_list.get(i).getItemTaxXPercentage());
                            item.setItemTaxYPercentage(item_list.get(i).getItemTaxYPercentage());
                            item.setItemTotalPercentage(item_list.get(i).getItemTotalPercentage());
                            finalscreenitem.add(item);

                        }
                    }
                    // Offer items follow the same rule as the item column. Null, empty or "null"
                    // text leaves the bill with an empty offer list.
                    if (!(c.getString(offitemname_index) == null || c.getString(offitemname_index).length() <= 0 || c.getString(offitemname_index).equalsIgnoreCase("null"))) {
                        CommonMethods.prtMsg("The inserted offer bill items is :::::::" + c.getString(offitemname_index));
                        List<OfferResponseDto > offitem_list=new ArrayList<>();
                        Gson g = new Gson();
                        InputStream is = new ByteArrayInputStream(c.getString(offitemname_index).getBytes());
                        Reader reader = new InputStreamReader(is);
                        Type fooType = new TypeToken<List<OfferResponseDto>>() {
                        }.getType();
                        offitem_list = g.fromJson(reader, fooType);

                        // Ten fields are copied from each decoded offer into a new
                        // OfferResponseDto. Any other field in the JSON is dropped.
                        for (int i = 0; i < offitem_list.size(); i++) {

                            OfferResponseDto offitem = new OfferResponseDto();
                            offitem.setOfferitemName(offitem_list.get(i).getOfferitemName());
                            offitem.setHsnNumber(offitem_list.get(i).getHsnNumber());
                            offitem.setOfferQuantity(offitem_list.get(i).getOfferQuantity());
                            offitem.setOfferitemid(offitem_list.get(i).getOfferitemid());
                            offitem.setStockId(offitem_list.get(i).getStockId());
                            offitem.setLotNo(offitem_list.get(i).getLotNo());
                            offitem.setStatus_measure(offitem_list.get(i).getStatus_measure());
                            offitem.setConversion(offitem_list.get(i).getConversion());
                            offitem.setBillLineNumber(offitem_list.get(i).getBillLineNumber());
                            offitem.setOfferItemPrice(offitem_list.get(i).getOfferItemPrice());
                            finalscreenofferitem.add(offitem);

                        }

                        CommonMethods.prtMsg("The insertedfinalscreenofferitemis :::::::" + finalscreenofferitem);

                    }
                    // The shop object is always created, so every bill gets a non-null
                    // ShopDetailsDto. When the column is blank or "null", all of its fields stay
                    // at their defaults.
                    ShopDetailsDto shop=new ShopDetailsDto();
                    if (!(c.getString(shopdetails) == null || c.getString(shopdetails).length() <= 0 || c.getString(shopdetails).equalsIgnoreCase("null"))) {

                        CommonMethods.prtMsg("The inserted shop items is :::::::" + c.getString(shopdetails));

                        Gson g = new Gson();
                        InputStream is = new ByteArrayInputStream(c.getString(shopdetails).getBytes());
                        Reader reader = new InputStreamReader(is);
                        Type fooType = new TypeToken<ShopDetailsDto>() {
                        }.getType();
                        // The shop column holds a single JSON object, not an array, so it is
                        // decoded straight to one ShopDetailsDto.
                        ShopDetailsDto shop_list = g.fromJson(reader, fooType);

                        shop.setEmp_id(shop_list.getEmp_id());
                        shop.setEmp_code(shop_list.getEmp_code());
                        shop.setShop_name(shop_list.getShop_name());
                        shop.setOwner_name(shop_list.getOwner_name());
                        shop.setShopId(shop_list.getShopId());
                        shop.setShopcode(shop_list.getShopcode());
                        shop.setShop_address(shop_list.getShop_address());
                        shop.setCity(shop_list.getCity());
                        shop.setShopPincode(shop_list.getShopPincode());
                        shop.setState(shop_list.getState());
                        shop.setCountry(shop_list.getCountry());
                        shop.setContact_number(shop_list.getContact_number());
                        shop.setRoute_name(shop_list.getRoute_name());
                        shop.setRoute_id(shop_list.getRoute_id());
                        shop.setPhoto_string(shop_list.getPhoto_string());
                        CommonMethods.prtMsg("SHoppppp  22 " + shop_list.getPhoto_string());
                        shop.setTime(shop_list.getTime());
                        shop.setTerritory_id(shop_list.getTerritory_id());
                        shop.setShop_lati(shop_list.getShop_lati());
                        shop.setShop_longi(shop_list.getShop_longi());
                        shop.setDescription(shop_list.getDescription());
                        shop.setImei_no(shop_list.getImei_no());
                        shop.setChain_value(shop_list.getChain_value());
                        shop.setAreaId(shop_list.getAreaId());
                        shop.setTinno(shop_list.getTinno());
                        shop.setSubdistributorEmpCode(shop_list.getSubdistributorEmpCode());
                        shop.setSubdistributorId(shop_list.getSubdistributorId());
                        shop.setMailId(shop_list.getMailId());
                        shop.setShopCategory(shop_list.getShopCategory());


                        CommonMethods.prtMsg("The inserted totalparent ishop_list.getMailId()s :::::::"+shop_list.getMailId()+"   "+shop_list.getContact_number());


                    }
                    // The totals have three outcomes. SQL NULL gives null. Empty text, "null" or
                    // "0" also gives null; for example, a stored "0" reaches the else branch, so
                    // getTotal() returns null. Any other text is decoded and its twelve sum and
                    // percentage fields are copied into the new TotalParentDto.
                    TotalParentDto parent=new TotalParentDto();
                    if (c.getString(totalparent) == null) {
                        parent=null;
                    }else if (!(c.getString(totalparent) == null || c.getString(totalparent).length() <= 0  || c.getString(totalparent).isEmpty() ||
                            c.getString(totalparent).equalsIgnoreCase("null") || c.getString(totalparent).equalsIgnoreCase("0"))){

                        CommonMethods.prtMsg("The inserted totalparent is :::::::" + c.getString(totalparent));

                        Gson g = new Gson();
                        InputStream is = new ByteArrayInputStream(c.getString(totalparent).getBytes());
                        Reader reader = new InputStreamReader(is);
                        Type fooType = new TypeToken<TotalParentDto>() {
                        }.getType();
                        TotalParentDto parent_list = g.fromJson(reader, fooType);

                        CommonMethods.prtMsg("The inserted totalparent is :::::::1"+ parent_list.getNetamount());
                        parent.setSumadddis(parent_list.getSumadddis());
                        parent.setSumamt(parent_list.getSumamt());
                        parent.setSumcash(parent_list.getSumcash());
                        parent.setSumcredit(parent_list.getSumcredit());
                        parent.setSumdis(parent_list.getSumdis());
                        parent.setSumtax(parent_list.getSumtax());
                        parent.setSumtaxX(parent_list.getSumtaxX());
                        parent.setSumtaxY(parent_list.getSumtaxY());
                        parent.setNetamount(parent_list.getNetamount());
                        parent.setTaxXPercentage(parent_list.getTaxXPercentage());
                        parent.setTaxYPercentage(parent_list.getTaxYPercentage());
                        parent.setTotalTaxPercentage(parent_list.getTotalTaxPercentage());

                    }else {
                        parent=null;
                    }

                    // Scalar columns are copied below as strings or parsed to numbers. Each parse
                    // throws if its column is SQL NULL or not numeric.
                    BillingDto  b = new BillingDto();
                    CommonMethods.prtMsg("Total credit is ::::" + c.getString(tot_credit));

                    b.setApkVersion(c.getString(apkVersion));
                    b.setMailId(c.getString(mailId));
                    // Boolean.valueOf gives true only for "true" in any letter case. NULL or any
                    // other text gives false.
                    b.setMailStatus(Boolean.valueOf(c.getString(mailStatus)));
                    b.setImei_no(c.getString(imei_index));
                    b.setBillNo(c.getString(billid_index));
                    // The item count comes from the decoded list, not from a stored column. It is
                    // 0 when the item JSON was skipped.
                    b.setItemCount(finalscreenitem.size());
                    b.setItemList(finalscreenitem);
                    b.setOfferList(finalscreenofferitem);
                    b.setNet_amount(c.getString(net_amount));
                    b.setItem_amount(c.getString(item_amount));
                    // The paid total is parsed from text; for example, "125.50" becomes 125.5.
                    // Current credit is parsed in the same way on the line below.
                    b.setTotalAmount(Double.parseDouble(c.getString(paidamt_index)));
                    b.setShopId(c.getString(shpid_index));
                    b.setCurrentCredit(Double.parseDouble(c.getString(current_index)));
                    CommonMethods.prtMsg("payment :::::::: " + c.getString(sale_type));
                    b.setSaleType(c.getString(sale_type));
                    // Total credit is the only numeric column with a null fallback. SQL NULL
                    // becomes 0.0 instead of failing the parse.
                    if (c.getString(tot_credit) != null) {
                        b.setTotalCredit(Double.parseDouble(c.getString(tot_credit)));
                    } else {
                        b.setTotalCredit(0.0d);
                    }
                    b.setPreviousCredit(Double.parseDouble(c.getString(prev_index)));
                    // The route id must be integer text. A decimal such as "3.0" makes parseInt
                    // throw NumberFormatException.
                    b.setRouteId(Integer.parseInt(c.getString(rout_index)));
                    b.setReturnValue(c.getString(ret_index));
                    b.setDiscount(c.getString(dis_index));
                    b.setTotalTax(c.getString(tottx_index));
                    CommonMethods.prtMsg("ttooottaall ttax Sync  " + c.getString(tottx_index));
                    b.setEmpCode(c.getString(emp_index));
                    b.setRoll(Integer.parseInt(c.getString(rll_index)));
                    b.setCash(Double.parseDouble(c.getString(cash_index)));
                    // The order date is stored as numeric text and parsed to a long.
                    b.setOrderDate(Long.parseLong(c.getString(order_index)));
                    // The bill type is fixed at "auto" for every row, whatever the stored reprint
                    // type is.
                    b.setBillType("auto");
                    b.setState(c.getString(state_index));
                    b.setTaxX(c.getString(tottx_index1));
                    b.setTaxY(c.getString(tottx_index2));
                    b.setTaxXPercentage(c.getString(taxx_per));
                    b.setTaxYPercentage(c.getString(taxy_per));
                    // The total tax percentage is the sum of the two stored percentages, written
                    // back as text. For example, "9" and "9" give 18.0, so the stored text is
                    // "18.0".
                    b.setTotalTaxPercentage(String.valueOf(Double.valueOf(c.getString(taxx_per)).doubleValue() + Double.valueOf(c.getString(taxy_per)).doubleValue()));
                    b.setUnitSellingPrice(tottx_index3);
                    b.setEmp_id(c.getString(empid_index));
                    b.setReturnreason(c.getString(returnreason));
                    b.setLati(c.getString(billlat));
                    b.setLongi(c.getString(billlong));
                    b.setGeoAddress(c.getString(billGeoAddress));
                    b.setReprintType(c.getString(billType));
                    b.setShopDetailsDtos(shop);
                    b.setAdditionalDiscount(c.getString(adddis));
                    // The totals may be null here, as worked out above. Callers of getTotal() must
                    // allow for that.
                    b.setTotal(parent);
                    b.setChild_address(c.getString(childaddr));
                    b.setChild_name(c.getString(childname));
                    b.setRefBillNo(c.getString(refBillno));
                    b.setTintype(c.getString(tintype));
                    // The sub-route id must also be integer text, or parseInt throws.
                    b.setSubRouteId(Integer.parseInt(c.getString(subroute_id)));
                    b.setSalesOfficerName(c.getString(sales_person));
                    // The bill is appended only after every field has been set, so a row that
                    // throws part-way is never added.
                    billlist.add(b);
                    CommonMethods.prtMsg("b is in bill no ssssssssssssssssss" + c.getString(billid_index));
                    CommonMethods.prtMsg("DAte is in bill data ssssssssssssssssss" + billlist);
                }
            }
            // The cursor and database are closed only on the normal path. An exception inside the
            // loop skips both calls.
            c.close();
            db.close();
        }catch (SQLException s){
            }
        CommonMethods.prtMsg("The bill list size is :::in all bill data:::" + billlist.size());
        return billlist;
    }
    /**
     * A delete with a null where clause removes every row of "billitems" and returns how many were
     * removed. Any exception is printed and swallowed, so the caller cannot tell whether the
     * delete failed.
     */
    public void clearData() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(this.shop_data_context);
            int deletedRows = db.open().getDatabaseObj().delete("billitems", null, null);
            BillingCommonMethods.prtMsg("No of cleared rows from shop data :::" + deletedRows);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
