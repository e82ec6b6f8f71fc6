package com.velvirex.billing;

import android.database.Cursor;
import android.database.SQLException;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bill screen for IGST sales. It looks up item and offer details by name in the local stock table
 * and posts the bill JSON held in `data` to the sync endpoint.
 */
public class IGSTBillScreen extends Add {

    KeralaBillingdb db;

    List<String> arrayname = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    List<String> arraynameid = new ArrayList<String>();
    List<String> arrayitemname = new ArrayList<String>();
    List<String> arraystockitemid = new ArrayList<String>();
    List<String> arrayitemlot = new ArrayList<String>();
    List<String> arrayHsnList = new ArrayList<String>();
    List<String> arrayconv_value = new ArrayList<String>();
    String itemid;
    String logout_emp_code;
    String itemname;
    String stock_item_id;
    String lot_item_id;
    String unit_sellingprice;


    String hsncode;
    String itemconvvalue;
    String itemconvvalueoffer;
    String offeritem;
    String offeritemid;
    String offerlotid;
    String offerlotstock;
    String mOfferConversionValue;
    String offerprice;


    String shop_name;

    TextView name;

    String data;

    public ShopDetailsDto collectData(String q) {
        ShopDetailsDto s = new ShopDetailsDto();
        try {
            KeralaDatabaseHelper db = new KeralaDatabaseHelper(this);

            Cursor c = db.open().getDatabaseObj().rawQuery(q, null);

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
            c.getColumnIndex("area_Name");
            int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
            int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
            int shop_category_index = c.getColumnIndex("category");
            int mail_id_index = c.getColumnIndex("mailid");

            CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss" +shop_id_str_index );
            CommonMethods.prtMsg("count in shop bill is:::::::::::::" +c.getCount() );
            // Every row overwrites the same DTO, so the last row wins; an empty result returns a
            // DTO with only its defaults.
            while (c.moveToNext()) {
                s.setShop_name(c.getString(shop_nameIndex));
                shop_name =  c.getString(shop_nameIndex);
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
                s.setTerritory_id(Constant.territory_id);
                s.setContact_number(c.getString(contactNumIndex));
                s.setEmp_id(Constant.Emp_Id);
                s.setEmp_code(Constant.emp_code);
                s.setDescription(c.getString(descriptionIndex));
                s.setImei_no(Constant.Imei_no);
                s.setChain_value(c.getString(chain_str_index));

                // A null or empty TIN is stored as "0" rather than left empty.
                if (c.getString(tinIndex) != null && !c.getString(tinIndex).isEmpty()
                        && c.getString(tinIndex).length() >= 1) {
                    s.setTinno(c.getString(tinIndex));
                } else
                    s.setTinno("0");
                s.setShopId(c.getString(shop_id_str_index));
                CommonMethods.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
                // A null or non-numeric area id throws here, and the catch below returns the DTO
                // with the sub-distributor, category and mail fields still unset.
                s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
                s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
                s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
                s.setShopCategory(c.getString(shop_category_index));
                s.setMailId(c.getString(mail_id_index));

            }
        } catch (Exception e) {
            CommonMethods.prtMsg("EEEEEE  " + e.toString());
        }
        return s;
    }


    private void getItemid() {
        CommonMethods.prtMsg("getItemIdddddddddd");
        new HashSet<String>();

        CommonMethods.prtMsg("Array size is ::::::" +arrayname.size());
        // Only the id list is cleared; the other lists keep whatever earlier calls added and new
        // entries are appended after them.
        arraynameid.clear();
        for (int i = 0; i < arrayname.size(); i++) {
            CommonMethods.prtMsg("aray name :::" + i+ ":::" +arrayname.get(i).toString());
            String name= arrayname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::"+name);
            int setCount =0;
            String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
            CommonMethods.prtMsg("qry::::"+qry3);
            try {
                Cursor c = null;
                try {

                    // The name is trimmed before matching, so stray spaces around it still find
                    // the stock row.
                    c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});

                    int col_index = c.getColumnIndex("item_id");
                    int col_stock_id = c.getColumnIndex("stock_id");
                    int col_lot_id= c.getColumnIndex("lotno");
                    int col_unit_price = c.getColumnIndex("stock_price");
                    int col_item_name = c.getColumnIndex("stock_item");
                    int col_conv_value = c.getColumnIndex("conversion");
                    int col_hsn_value = c.getColumnIndex("item_hsn");

                    int count = c.getCount();
                    CommonMethods.prtMsg("The database count is ::::::::" + count);

                    if (c.getCount() > 0) {
                        while (c.moveToNext()) {
                            // only the first matching stock row is used for each item name
                            if(setCount==0){
                                itemname = c.getString(col_item_name);
                                itemid = c.getString(col_index);
                                stock_item_id = c.getString(col_stock_id);
                                lot_item_id = c.getString(col_lot_id);
                                unit_sellingprice = c.getString(col_unit_price);
                                itemconvvalue = c.getString(col_conv_value);
                                hsncode = c.getString(col_hsn_value);
                                CommonMethods.prtMsg("lot_item_id:::::::::::::::" + lot_item_id);
                                CommonMethods.prtMsg("itemid:::::::::::::::" + itemid);
                                CommonMethods.prtMsg("unit_sellingprice:::::::::::::::" + unit_sellingprice);
                                CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);
                                CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);

                                // These lists are read by index together. A name with no stock row
                                // adds nothing, so they can end up shorter than `arrayname` and
                                // their positions can stop matching it.
                                arraynameid.add(itemid);
                                arrayitemname.add(itemname);
                                arrayitemsellingprice.add(unit_sellingprice);
                                arraystockitemid.add(stock_item_id);
                                arrayitemlot.add(lot_item_id);
                                arrayconv_value.add(itemconvvalue);
                                arrayHsnList.add(hsncode);

                                CommonMethods.prtMsg("arrayconv_value::itemconvvalue:::" + itemconvvalue);
                                CommonMethods.prtMsg("arrayconv_value::itemconvvaluelist:::" + arrayconv_value);
                            }else {
                                CommonMethods.prtMsg("I am in else condition for getting item id ::::::");
                            }

                            setCount = setCount+1;

                        }
                    }

                } catch (SQLException e) {
                    CommonMethods.prtMsg("Json exception is ::::" + e.toString());

                }
            } catch (Throwable e) {
                throw e;

            }
        }

    }


    private void getofferItemid() {
        new HashSet<String>();
        CommonMethods.prtMsg("arrayofname is ::::::" +arrayofname.size());
        for (int i = 0; i < arrayofname.size(); i++) {
            CommonMethods.prtMsg("arrayofname:" + i+ ":::" +arrayofname.get(i).toString());
            String name= arrayofname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::"+name);
           if(!name.equalsIgnoreCase("0")){
               String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
               CommonMethods.prtMsg("qry::::"+qry3);
               try {
                   Cursor c = null;
                   try {

                       c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});

                       int col_index = c.getColumnIndex("item_id");
                       int offer_stock_id = c.getColumnIndex("stock_id");
                       int offer_lot_id = c.getColumnIndex("lotno");
                       int offer_item_name = c.getColumnIndex("stock_item");
                       int col_conv_value = c.getColumnIndex("conversion");
                       int offer_price = c.getColumnIndex("stock_price");
                       // This reads the same "conversion" column as `col_conv_value`, so
                       // `itemconvvalueoffer` and `mOfferConversionValue` always hold the same
                       // value.
                       int conversion = c.getColumnIndex("conversion");
                       int col_hsn_value = c.getColumnIndex("item_hsn");

                       int count = c.getCount();
                       CommonMethods.prtMsg("The database count is ::offer:::::" + count);

                       // Unlike the sale items, every matching stock row is appended, so one offer
                       // name with two stock rows adds two entries to each offer list.
                       while (c.moveToNext()) {
                           offeritem = c.getString(offer_item_name);
                           offeritemid = c.getString(col_index);
                           offerlotid = c.getString(offer_lot_id);
                           offerlotstock = c.getString(offer_stock_id);
                           itemconvvalueoffer = c.getString(col_conv_value);
                           offerprice = c.getString(offer_price);
                           mOfferConversionValue = c.getString(conversion);
                           // This overwrites the `hsncode` left by `getItemid`, so after this runs
                           // the field holds the HSN of the last offer row read.
                           hsncode = c.getString(col_hsn_value);

                           CommonMethods.prtMsg("itemid::::::offer::::::::"+ mOfferConversionValue+"offerprice::"+offerprice);
                           CommonMethods.prtMsg("itemid::::::offer::::::::" + offeritemid);
                           CommonMethods.prtMsg("offerlotid:::::offer::::::::" + offerlotid);
                           CommonMethods.prtMsg("offerlotstock::offer::::::::" + offerlotstock);

                           arraynameofferid.add(offeritemid);
                           arrayofferlot.add(offerlotid);
                           arrayofferstock.add(offerlotstock);
                           arrayofferitemname.add(offeritem);
                           arrayconv_valueoffer.add(itemconvvalueoffer);
                           arraypriceoffer.add(offerprice);
                           mOfferConversionList.add(mOfferConversionValue);
                           arrayofferHsnList.add(hsncode);
                       }

                   } catch (SQLException e) {
                       CommonMethods.prtMsg("Json exception is ::::" + e.toString());

                   }
               } catch (Throwable e) {
                   throw e;

               }
           }else {
               // "0" marks a line without an offer item
               arraynameofferid.add("0");
           }

        }

    }



    /**
     * These offer lists are filled by `getofferItemid` and are never cleared in this class, so
     * each call appends to earlier results.
     */
    List<String> arraynameofferid = new ArrayList<String>();
    List<String> arrayitemsellingprice = new ArrayList<String>();
    List<String> arrayofferstock = new ArrayList<String>();
    List<String> arrayofferitemname = new ArrayList<String>();
    List<String> arrayconv_valueoffer = new ArrayList<String>();
    List<String> mOfferConversionList = new ArrayList<String>();
    List<String> arrayofferlot = new ArrayList<String>();
    List<String> arrayofferHsnList = new ArrayList<String>();
    List<String> arraypriceoffer = new ArrayList<String>();


    public void load() {

        // Closes the sale screen that is still open and clears the static reference, so this runs
        // at most once per sale and the finished activity is not kept alive.
        if (IGSTSale.fa != null) {
            IGSTSale.fa.finish();
            IGSTSale.fa = null;
        }
        if (Connectivity.isConnected(IGSTBillScreen.this)) {
            callPostBillUsingVolley();

        } else {
            Toast.makeText(IGSTBillScreen.this,
                    "Please check your network connection", Toast.LENGTH_SHORT)
                    .show();

        }

    }

    private void callPostBillUsingVolley() {
        String data = this.data;
        String url = WebConfig.SYNC_POST;
        JSONObject jsonObj = null;

        CommonMethods.prtMsg("    " + this.data);

        try {
            // If `data` is not valid JSON, `jsonObj` stays null and the request is still sent,
            // posting with no body.
            jsonObj = new JSONObject(this.data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url,
                jsonObj, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                // The SMS goes out before the response body is handled, and it goes out for any
                // successful HTTP reply, whatever that reply says.
                smsSender();
                getVolleyResponse(response.toString());
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the bill payload is only mailed with the error text; it is not queued
                // or posted again from here.
                CommonMail.dataSend("billsale_Error", IGSTBillScreen.this.data, logout_emp_code, "bill_sale_error" + error);
                CommonMethods.prtMsg("responseeeeeeee error " + error);

            }
        });

        // A zero initial timeout and a retry count of -1 mean Volley never retries this request,
        // so a slow or failed post does not send the same bill a second time.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));

        // A new request queue is built on every call, so no other pending requests share it.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(jsonObjReq);

        Cache cache = queue.getCache();

        // Drops any cached entry stored under the sync URL key so that later reads through this
        // queue do not return an old response.
        cache.remove(url);
    }



    /**
     * Deletes the bill item rows whose bill id matches with LIKE, so any % or _ in the argument
     * acts as a wildcard. Errors are only logged, and the caller is not told how many rows were
     * removed.
     */
    protected void deletebillDBResponse(String query) {
        try {

            int affectedRows = db.open().getDatabaseObj().delete("billitems",
                    "bill_id  like ?",
                    new String[]{query});


            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + affectedRows);
        } catch (Exception e) {
            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + e.toString());
        }
    }

}
