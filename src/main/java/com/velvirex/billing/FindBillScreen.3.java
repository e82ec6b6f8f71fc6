package com.velvirex.billing;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.DateResponseDto;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.ItemDateResponse;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that reads stored bills back from the local "printer" table and turns each row into a
 * DateResponseDto for reprinting. The result is published through
 * BillingConstant.ReprintOnlineDataList.
 */
public class FindBillScreen extends Add {
    KeralaBillingdb db;
    TextView form;
    AutoCompleteTextView retailerName;
    AutoCompleteTextView date;
    ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
    List<DateResponseDto> date_response = new ArrayList<DateResponseDto>();
    ArrayList<String> retailer_list = new ArrayList<>();
    ArrayList<String> billNumberList = new ArrayList<>();
    /**
     * Increased once per bill number in mNewMethod and never reset there, so it counts across
     * every call on this instance.
     */
    int key = 0;

    /**
     * Rebuilds the reprint list from every entry in billNumberList. Earlier results are dropped
     * first, so calling it twice gives the same list rather than duplicates.
     */
    protected void mNewMethod() {
        // Only the first record collected is marked as the parent (0); every later one is a child (1).
        boolean child_status = true;
        bill_list.clear();
        BillingConstant.allBillItemDetails.clear();
        // Until the loop finishes, the shared list is an empty list of its own. date_response is
        // only published at the end.
        BillingConstant.ReprintOnlineDataList = new ArrayList<DateResponseDto>();
        date_response = new ArrayList<DateResponseDto>();
        CommonMethods.prtMsg("billNumberList ::::" + billNumberList);
        // child_status is declared outside this loop, so only the very first stored row across all
        // bill numbers gets 0, not the first row of each bill.
        for (int i = 0; i < billNumberList.size(); i++) {
            key++;
            // The bill number is bound as a parameter rather than concatenated into the SQL.
            String query = "select * from printer WHERE BILL_NO = ?";
            CommonMethods.prtMsg("queryyyyyy iin retailer::" + query);
            // Any exception in this block ends the remaining rows of the current bill number only.
            // Rows already added stay in date_response, and the loop goes on to the next bill
            // number.
            try {
                Cursor c = db.open().getDatabaseObj().rawQuery(query, new String[]{billNumberList.get(i)});
                // Column indexes are looked up only when the bill has at least one row.
                if (c.getCount() > 0) {
                    CommonMethods.prtMsg("queryyyyyy iin retailer::" + c.getCount());
                    int billid_index = c.getColumnIndex("BILL_NO");
                    int itemname_index = c.getColumnIndex("ITEM_NAME");
                    int paidamt_index = c.getColumnIndex("AMT_PAID");
                    int current_index = c.getColumnIndex("RETAILER_ID");
                    int shopaddr_index = c.getColumnIndex("SHOP_ADDR");
                    int tot_credit = c.getColumnIndex("CREDIT");
                    int netamt_index = c.getColumnIndex("NET_AMT");
                    int shpname_index = c.getColumnIndex("DEALER_NAME");
                    int area_name = c.getColumnIndex("AREA_NAME");
                    c.getColumnIndex("DISCOUNT_STATUS");
                    int dis_index = c.getColumnIndex("DISCOUNT");
                    int add_dis_index = c.getColumnIndex("ADDITIONAL_DISCOUNT");
                    int totother_index = c.getColumnIndex("OTHER_TAX");
                    int totvat_index = c.getColumnIndex("VATTAX");
                    int tot_price = c.getColumnIndex("TOTAL_PRICE");
                    int form = c.getColumnIndex("FORM");
                    int phneno_index = c.getColumnIndex("PHONENO");
                    int date = c.getColumnIndex("DATE");
                    int route_name_index = c.getColumnIndex("ROUTE_NAME");
                    int tinno_index = c.getColumnIndex("tinno");
                    int saletype_index = c.getColumnIndex("SALE_TYPE");
                    int salesofficer_index = c.getColumnIndex("QUANTITY");
                    int mailid_index = c.getColumnIndex("maild_id");
                    int billtype_index = c.getColumnIndex("reprintType");
                    // A fresh cursor sits before the first row, so moveToNext visits every row,
                    // including the first.
                    while (c.moveToNext()) {
                        List<ItemResponseDto> item_list = new ArrayList<ItemResponseDto>();
                        // Rows whose ITEM_NAME is null, empty or the text "null" in any case are
                        // skipped entirely. They produce no DTO and leave child_status unchanged.
                        if ((c.getString(itemname_index) != null) && (c.getString(itemname_index).length() > 0) && (!c.getString(itemname_index).equalsIgnoreCase("null"))) {
                            List<ItemDateResponse> itemDateResponse = new ArrayList<ItemDateResponse>();
                            Gson g = new Gson();
                            // ITEM_NAME holds a JSON array of ItemResponseDto. The bytes and the
                            // reader both use the platform default charset, so the text comes back
                            // unchanged.
                            InputStream is = new ByteArrayInputStream(c.getString(itemname_index).getBytes());
                            Reader reader = new InputStreamReader(is);
                            Type fooType = new TypeToken<List<ItemResponseDto>>() {
                            }.getType();
                            item_list = g.fromJson(reader, fooType);
                            DateResponseDto dr = new DateResponseDto();
                            for (int j = 0; j < item_list.size(); j++) {
                                ItemDateResponse id = new ItemDateResponse();
                                id.setItemName(item_list.get(j).getItemName());
                                // Going through toString lets any numeric type of quantity become
                                // a Double. A null quantity throws here.
                                id.setQuantity(Double.valueOf(item_list.get(j).getQuantity().toString()));
                                id.setPrice(item_list.get(j).getPrice());
                                id.setStatusMeasure(item_list.get(j).getStatus_measure());
                                id.setTaxXPercentage(item_list.get(j).getItemTaxXPercentage());
                                id.setTaxXAmount(item_list.get(j).getItemTaxX());
                                id.setTaxYPercentage(item_list.get(j).getItemTaxYPercentage());
                                id.setTaxYAmount(item_list.get(j).getItemTaxY());
                                id.setUnitPrice(item_list.get(j).getItemUnitPrice());
                                id.setLotNumber(item_list.get(j).getLotNo());
                                id.setHsnCode(item_list.get(j).getHsnNumber());
                                itemDateResponse.add(id);
                                CommonMethods.prtMsg("item_listitem_list   " + new Gson().toJson(itemDateResponse));
                            }
                            dr.setAreaname(c.getString(area_name));
                            dr.setBillNo(c.getString(billid_index));
                            // Money columns are stored as text. A null or non-numeric value
                            // throws, which abandons this bill number in the catch below.
                            dr.setCashAmount(Double.valueOf(c.getString(paidamt_index)));
                            if (child_status) {
                                dr.setChild_status(0);
                            } else {
                                dr.setChild_status(1);
                            }
                            CommonMethods.prtMsg("check   " + c.getString(phneno_index));
                            dr.setContactNumber(c.getString(phneno_index));
                            CommonMethods.prtMsg("check1   " + c.getString(tot_credit));
                            dr.setCreditAmount(Double.valueOf(c.getString(tot_credit)));
                            CommonMethods.prtMsg("check2   " + c.getString(current_index));
                            dr.setCurrentCredit(Double.valueOf(c.getString(current_index)));
                            CommonMethods.prtMsg("check3  " + c.getString(dis_index));
                            dr.setDiscount(c.getString(dis_index));
                            CommonMethods.prtMsg("check4   " + new Gson().toJson(itemDateResponse));
                            dr.setItemDateResponse(itemDateResponse);
                            CommonMethods.prtMsg("check5   " + c.getString(netamt_index));
                            dr.setNetAmount(Double.valueOf(c.getString(netamt_index)));
                            CommonMethods.prtMsg("check mNewMethod:::::::::::: " + c.getString(date));
                            // DATE must hold integer text that fits in a long, or parsing throws.
                            dr.setOrderDate(Long.parseLong(c.getString(date)));
                            CommonMethods.prtMsg("check6   " + c.getString(shopaddr_index));
                            dr.setRetaileraddress(c.getString(shopaddr_index));
                            CommonMethods.prtMsg("check7   " + c.getString(shpname_index));
                            dr.setRetailername(c.getString(shpname_index));
                            CommonMethods.prtMsg("check8   " + c.getString(route_name_index));
                            dr.setRoutename(c.getString(route_name_index));
                            CommonMethods.prtMsg("check9   " + c.getString(totvat_index));
                            dr.setTaxX(c.getString(totvat_index));
                            CommonMethods.prtMsg("check10   " + c.getString(totother_index));
                            dr.setTaxY(c.getString(totother_index));
                            CommonMethods.prtMsg("check11   " + c.getString(tinno_index));
                            dr.setTinno(c.getString(tinno_index));
                            CommonMethods.prtMsg("check12   " + c.getString(tot_price));
                            dr.setTotalAmount(Double.valueOf(c.getString(tot_price)));
                            dr.setFormType(c.getString(form));
                            dr.setAdditionalDiscount(c.getString(add_dis_index));
                            CommonMethods.prtMsg("check13   " + c.getString(saletype_index));
                            dr.setSaleType(c.getString(saletype_index));
                            dr.setSalesOfficerName(c.getString(salesofficer_index));
                            dr.setMailId(c.getString(mailid_index));
                            dr.setReprintType(c.getString(billtype_index));
                            date_response.add(dr);
                            CommonMethods.prtMsg("check mNewMethod:::::::::::: " + new Gson().toJson(date_response));
                            // Flipped only after a DTO has been added, so skipped rows never use
                            // up the parent slot.
                            child_status = false;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        CommonMethods.prtMsg("check mNewsdasadMethod:::::::::::: " + new Gson().toJson(date_response));
        // The shared field now refers to date_response itself. Later additions to date_response,
        // for example from oldBillDetailsForParentWithoutChild, show up there as well.
        BillingConstant.ReprintOnlineDataList = date_response;


    }

    /**
     * Binds retailer_list to the retailer field. With a threshold of 1, suggestions appear after
     * the first typed character.
     */
    private void retailerDetails() {
        ArrayAdapter<String> retailer_adapter = new ArrayAdapter<String>
                (this, R.layout.dropdown, R.id.textAutoComplete1, retailer_list);
        retailerName.setThreshold(1);
        retailerName.setAdapter(retailer_adapter);

    }

    /**
     * Opens the reprint details screen with the given data. finish() removes this screen, so Back
     * from the details screen does not return here.
     */
    protected void setReprintAdapter(String passingData) {

        Intent i = new Intent(this, ReprintDetailsActivity.class);
        i.putExtra("",passingData);

        startActivity(i);
        finish();

    }

    /**
     * Loads a single bill into the reprint list. Unlike mNewMethod, it does not reset
     * date_response, so its rows are appended after whatever the list already holds.
     */
    protected void oldBillDetailsForParentWithoutChild(String list_item2) {
        BillingConstant.allBillItemDetails.clear();
        bill_list.clear();
        CommonMethods.prtMsg("Calling getretailerColmn");
        String query = "select * from printer Where BILL_NO = ?";
        CommonMethods.prtMsg("BBBBILLLLLLLLLL " + query);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(query, new String[]{list_item2});
            // Local to this call, so the first row of this bill gets child status 0 even when
            // date_response already contains entries.
            boolean child_status = true;
            if (c.getCount() > 0) {

                int billid_index = c.getColumnIndex("BILL_NO");
                int itemname_index = c.getColumnIndex("ITEM_NAME");
                int paidamt_index = c.getColumnIndex("AMT_PAID");
                int current_index = c.getColumnIndex("RETAILER_ID");
                int shopaddr_index = c.getColumnIndex("SHOP_ADDR");
                int tot_credit = c.getColumnIndex("CREDIT");
                int netamt_index = c.getColumnIndex("NET_AMT");
                int shpname_index = c.getColumnIndex("DEALER_NAME");
                int area_name = c.getColumnIndex("AREA_NAME");
                c.getColumnIndex("DISCOUNT_STATUS");
                int dis_index = c.getColumnIndex("DISCOUNT");
                int add_dis_index = c.getColumnIndex("ADDITIONAL_DISCOUNT");
                int totother_index = c.getColumnIndex("OTHER_TAX");
                int totvat_index = c.getColumnIndex("VATTAX");
                int tot_price = c.getColumnIndex("TOTAL_PRICE");
                int form = c.getColumnIndex("FORM");
                int phneno_index = c.getColumnIndex("PHONENO");
                int date = c.getColumnIndex("DATE");
                int route_name_index = c.getColumnIndex("ROUTE_NAME");
                int tinno_index = c.getColumnIndex("tinno");
                int saletype_index = c.getColumnIndex("SALE_TYPE");
                int salesofficer_index = c.getColumnIndex("QUANTITY");
                int mailid_index = c.getColumnIndex("maild_id");
                int billtype_index = c.getColumnIndex("reprintType");

                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        List<ItemResponseDto> item_list = new ArrayList<ItemResponseDto>();
                        // Same filter as in mNewMethod: rows with a null, empty or "null"
                        // ITEM_NAME add nothing.
                        if ((c.getString(itemname_index) != null) && (c.getString(itemname_index).length() > 0) && (!c.getString(itemname_index).equalsIgnoreCase("null"))) {
                            List<ItemDateResponse> itemDateResponse = new ArrayList<ItemDateResponse>();
                            Gson g = new Gson();
                            InputStream is = new ByteArrayInputStream(c.getString(itemname_index).getBytes());
                            Reader reader = new InputStreamReader(is);
                            Type fooType = new TypeToken<List<ItemResponseDto>>() {
                            }.getType();
                            // Parses the same JSON item-array format as mNewMethod.
                            item_list = g.fromJson(reader, fooType);
                            DateResponseDto dr = new DateResponseDto();
                            for (int j = 0; j < item_list.size(); j++) {
                                ItemDateResponse id = new ItemDateResponse();
                                id.setItemName(item_list.get(j).getItemName());
                                id.setQuantity(Double.valueOf(item_list.get(j).getQuantity().toString()));
                                id.setPrice(item_list.get(j).getPrice());
                                id.setStatusMeasure(item_list.get(j).getStatus_measure());
                                id.setTaxXPercentage(item_list.get(j).getItemTaxXPercentage());
                                id.setTaxXAmount(item_list.get(j).getItemTaxX());
                                id.setTaxYPercentage(item_list.get(j).getItemTaxYPercentage());
                                id.setTaxYAmount(item_list.get(j).getItemTaxY());
                                id.setUnitPrice(item_list.get(j).getItemUnitPrice());
                                id.setLotNumber(item_list.get(j).getLotNo());
                                id.setHsnCode(item_list.get(j).getHsnNumber());
                                itemDateResponse.add(id);
                                CommonMethods.prtMsg("item_listitem_list   " + new Gson().toJson(itemDateResponse));
                            }
                            dr.setAreaname(c.getString(area_name));
                            dr.setBillNo(c.getString(billid_index));
                            // A null or non-numeric amount throws here. The catch below keeps the
                            // rows added so far and stops processing the rest of this bill.
                            dr.setCashAmount(Double.valueOf(c.getString(paidamt_index)));
                            if (child_status) {
                                dr.setChild_status(0);
                            } else {
                                dr.setChild_status(1);
                            }
                            CommonMethods.prtMsg("check   " + c.getString(phneno_index));
                            dr.setContactNumber(c.getString(phneno_index));
                            CommonMethods.prtMsg("check1   " + c.getString(tot_credit));
                            dr.setCreditAmount(Double.valueOf(c.getString(tot_credit)));
                            CommonMethods.prtMsg("check2   " + c.getString(current_index));
                            dr.setCurrentCredit(Double.valueOf(c.getString(current_index)));
                            CommonMethods.prtMsg("check3  " + c.getString(dis_index));
                            dr.setDiscount(c.getString(dis_index));
                            CommonMethods.prtMsg("check4   " + new Gson().toJson(itemDateResponse));
                            dr.setItemDateResponse(itemDateResponse);
                            CommonMethods.prtMsg("check5   " + c.getString(netamt_index));
                            dr.setNetAmount(Double.valueOf(c.getString(netamt_index)));
                            CommonMethods.prtMsg("check mNewMethod:::::::::::: " + c.getString(date));
                            // DATE must be integer text within long range.
                            dr.setOrderDate(Long.parseLong(c.getString(date)));
                            CommonMethods.prtMsg("check6   " + c.getString(shopaddr_index));
                            dr.setRetaileraddress(c.getString(shopaddr_index));
                            CommonMethods.prtMsg("check7   " + c.getString(shpname_index));
                            dr.setRetailername(c.getString(shpname_index));
                            CommonMethods.prtMsg("check8   " + c.getString(route_name_index));
                            dr.setRoutename(c.getString(route_name_index));
                            CommonMethods.prtMsg("check9   " + c.getString(totvat_index));
                            dr.setTaxX(c.getString(totvat_index));
                            CommonMethods.prtMsg("check10   " + c.getString(totother_index));
                            dr.setTaxY(c.getString(totother_index));
                            CommonMethods.prtMsg("check11   " + c.getString(tinno_index));
                            dr.setTinno(c.getString(tinno_index));
                            CommonMethods.prtMsg("check12   " + c.getString(tot_price));
                            dr.setTotalAmount(Double.valueOf(c.getString(tot_price)));
                            dr.setFormType(c.getString(form));
                            dr.setAdditionalDiscount(c.getString(add_dis_index));
                            CommonMethods.prtMsg("check131   " + c.getString(saletype_index));
                            dr.setSaleType(c.getString(saletype_index));
                            dr.setSalesOfficerName(c.getString(salesofficer_index));
                            dr.setMailId(c.getString(mailid_index));
                            dr.setReprintType(c.getString(billtype_index));
                            date_response.add(dr);
                            CommonMethods.prtMsg("check mNewMethod:::::::::::: " + new Gson().toJson(date_response));
                            // Only rows that produced a DTO clear the parent flag.
                            child_status = false;
                        }
                    }
                }
            }

        } catch (Exception e) {

        }

        // Runs even after an exception, so the shared list is always set to date_response,
        // including any partial result.
        CommonMethods.prtMsg("check mNewMetdsadsadhod:::::::::::: " + new Gson().toJson(date_response));
        // Same reference assignment as in mNewMethod. The shared list and date_response remain one
        // object.
        BillingConstant.ReprintOnlineDataList = date_response;
    }
}
