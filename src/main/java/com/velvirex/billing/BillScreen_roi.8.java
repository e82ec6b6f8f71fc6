package com.velvirex.billing;
import android.database.Cursor;
import android.database.SQLException;
import android.widget.TextView;
import android.widget.Toast;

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
 * Looks up stock and shop rows for the items on a bill and posts the bill JSON in data to the sync
 * endpoint.
 */
public class BillScreen_roi extends Add
{
    /**
     * data holds the bill as JSON text; logout_emp_code goes into the error mail when the post
     * fails.
     */
    String data,logout_emp_code;
    KeralaBillingdb db;
    //FETCH ITEM ID AND ITEM NAME
    String itemid, stock_item_id, lot_item_id, itemname, unit_sellingprice,itemconvvalue,itemconvvalueoffer,offerprice,mOfferConversionValue,hsncode;
    String offeritemid, offerlotid, offeritem, offerlotstock;
    /**
     * arrayname and arrayofname hold item names matched against ECPLStockdetails.available_item;
     * the lists below are filled from those lookups in the same order.
     */
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    List<String> arraynameid = new ArrayList<String>();
    List<String> arrayitemname = new ArrayList<String>();
    List<String> arraystockitemid = new ArrayList<String>();
    List<String> arrayitemlot = new ArrayList<String>();
    List<String> arrayHsnList = new ArrayList<String>();
    List<String> arrayconv_value = new ArrayList<String>();
    List<String> arraynameofferid = new ArrayList<String>();
    List<String> arrayitemsellingprice = new ArrayList<String>();
    List<String> arrayofferstock = new ArrayList<String>();
    List<String> arrayofferitemname = new ArrayList<String>();
    List<String> arrayconv_valueoffer = new ArrayList<String>();
    List<String> mOfferConversionList = new ArrayList<String>();

    List<String> arrayofferlot = new ArrayList<String>();
    List<String> arrayofferHsnList = new ArrayList<String>();
    List<String> arraypriceoffer = new ArrayList<String>();
    TextView name;
    String  shop_name;


    //COLLECTTING SHOP DETAILS VALUES IN GLOBAL VARIABLE
    public ShopDetailsDto collectData(String q)
    {

        // If the query returns no rows, or any step throws, the returned object is not null but
        // keeps only the fields set so far.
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
            int logout_emp_id_index=c.getColumnIndex("logout_emp_id");
            int logout_emp_code_index=c.getColumnIndex("logout_emp_code");
            int shop_category_index=c.getColumnIndex("category");
            int mail_id_index=c.getColumnIndex("mailid");
            CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss" + shop_id_str_index);
            CommonMethods.prtMsg("count in shop bill is:::::::::::::" + c.getCount());

            // Every row overwrites the previous values, so with several rows the last one wins.
            while (c.moveToNext()) {

                s.setShop_name(c.getString(shop_nameIndex));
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
                s.setTerritory_id(Constant.territory_id);
                s.setContact_number(c.getString(contactNumIndex));
                s.setEmp_id(Constant.Emp_Id);
                s.setEmp_code(Constant.emp_code);
                s.setDescription(c.getString(descriptionIndex));
                s.setImei_no(Constant.Imei_no);
                s.setChain_value(c.getString(chain_str_index));
                // A null or empty tinno is stored as "0".
                if (c.getString(tinIndex) != null && !c.getString(tinIndex).isEmpty() && c.getString(tinIndex).length() >= 1) {
                    s.setTinno(c.getString(tinIndex));
                } else {
                    s.setTinno("0");
                }
                s.setShopId(c.getString(shop_id_str_index));
                CommonMethods.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
                // parseInt throws on a null or non-numeric area_Id; the catch below then returns
                // the object with the fields after this line unset.
                s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
                s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
                s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
                s.setShopCategory(c.getString(shop_category_index));
                s.setMailId(c.getString(mail_id_index));


            }


        } catch (Exception e) {
            CommonMethods.prtMsg("EEEEEE  "+e.toString());
        }

        return s;

    }

    //GET ITEM ID FROM DATABASE
    private void getItemid()
    {
        CommonMethods.prtMsg("getItemIdddddddddd");
        new HashSet<String>();
        CommonMethods.prtMsg("Array size is ::::::"+arrayname.size());
        // Only arraynameid is reset here; the other item lists keep entries from earlier calls.
        arraynameid.clear();
        for(int i =0;i <arrayname.size();i++)
        {
            CommonMethods.prtMsg("aray name :::"+i+":::"+arrayname.get(i).toString());
            String name = arrayname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::"+name);
            int setCount = 0;
            String qry3 = "SELECT * FROM " + "ECPLStockdetails" + " WHERE " + "available_item" + " = ?";
            CommonMethods.prtMsg("qry::::"+qry3);
            try {
                // The name is trimmed so surrounding spaces do not stop the match.
                Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});
                int col_index = c.getColumnIndex("item_id");
                int col_stock_id = c.getColumnIndex("stock_id");
                int col_lot_id = c.getColumnIndex("lotno");
                int col_unit_price = c.getColumnIndex("stock_price");
                int col_item_name = c.getColumnIndex("stock_item");
                int col_conv_value = c.getColumnIndex("conversion");
                int col_hsn_value = c.getColumnIndex("item_hsn");
                int count = c.getCount();

                CommonMethods.prtMsg("The database count is ::::::::"+count);
                // A name with no stock row adds nothing, so positions in these lists line up with
                // arrayname only while every name is found.
                if (c.getCount() > 0) {

                    while (c.moveToNext()) {
                        // only the first matching stock row is used
                        if(setCount == 0)
                        {

                            itemname = c.getString(col_item_name);
                            itemid = c.getString(col_index);
                            stock_item_id = c.getString(col_stock_id);
                            lot_item_id = c.getString(col_lot_id);
                            unit_sellingprice = c.getString(col_unit_price);
                            itemconvvalue = c.getString(col_conv_value);
                            hsncode  = c.getString(col_hsn_value);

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
                            arrayHsnList.add(hsncode);
                            CommonMethods.prtMsg("arrayconv_value::itemconvvalue:::"+itemconvvalue);
                            CommonMethods.prtMsg("arrayconv_value::itemconvvaluelist:::"+arrayconv_value);


                        }
                        else
                        {
                            CommonMethods.prtMsg("I am in else condition for getting item id ::::::");
                        }
                        // Counting every row means rows after the first are skipped and only
                        // logged.
                        setCount = setCount + 1;

                    }
                }
            }
            catch (SQLException e)
            {
                CommonMethods.prtMsg("Json exception is ::::"+e.toString());
            }
        }




    }

    private void getofferItemid()
    {
        new HashSet<String>();
        CommonMethods.prtMsg("arrayofname is ::::::"+arrayofname.size());

        for(int i =0;i <arrayofname.size();i++)
        {
            CommonMethods.prtMsg("arrayofname:"+i+":::"+arrayofname.get(i).toString());
            String name = arrayofname.get(i).toString();
            CommonMethods.prtMsg("mnnamem::::"+name);
            // "0" marks a line with no offer item; it is not looked up.
            if(!name.equalsIgnoreCase("0"))
            {
                String qry3 = "SELECT * FROM " + "ECPLStockdetails" + " WHERE " + "available_item" + " = ?";
                CommonMethods.prtMsg("qry::::"+qry3);
                try {
                    Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});
                    int col_index = c.getColumnIndex("item_id");
                    int offer_stock_id = c.getColumnIndex("stock_id");
                    int offer_lot_id = c.getColumnIndex("lotno");
                    int offer_item_name = c.getColumnIndex("stock_item");
                    int col_conv_value = c.getColumnIndex("conversion");
                    int offer_price = c.getColumnIndex("stock_price");
                    int conversion = c.getColumnIndex("conversion");
                    int col_hsn_value = c.getColumnIndex("item_hsn");


                    int count = c.getCount();
                    CommonMethods.prtMsg("The database count is ::offer:::::"+count);

                    // Unlike getItemid, every matching row is added, so one name can add several
                    // entries.
                    while (c.moveToNext()) {

                        offeritem = c.getString(offer_item_name);
                        offeritemid = c.getString(col_index);
                        offerlotid = c.getString(offer_lot_id);
                        offerlotstock = c.getString(offer_stock_id);
                        itemconvvalueoffer = c.getString(col_conv_value);
                        offerprice = c.getString(offer_price);
                        mOfferConversionValue = c.getString(conversion);
                        // This writes the same hsncode field that getItemid uses, so after this
                        // call it holds the last offer row's value.
                        hsncode = c.getString(col_hsn_value);

                        CommonMethods.prtMsg("itemid::::::offer::::::::" + mOfferConversionValue + "offerprice::" + offerprice);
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
                }
                catch (SQLException e)
                {
                    CommonMethods.prtMsg("Json exception is ::::"+e.toString());
                }

            }
            else
            {
                // The placeholder goes only into arraynameofferid, keeping that list aligned with
                // arrayofname; the other offer lists get nothing for this line.
                arraynameofferid.add("0");
            }


        }


    }


    public void load() {

        // The sale screen is closed before posting and the reference cleared, so a second call
        // does not finish it again.
        if(SaleScreen_roi.fa!=null)
        {
            SaleScreen_roi.fa.finish();
            SaleScreen_roi.fa=null;
        }

        // With no connection the bill is not queued for later; only the toast is shown.
        if(Connectivity.isConnected(this)) {

            callPostBillUsingVolley();

        }
        else {
            Toast.makeText(this,"Please check your network connection",Toast.LENGTH_SHORT).show();
        }


    }



    private void callPostBillUsingVolley() {
        String url = WebConfig.SYNC_POST;

        JSONObject jsonObj = null;
        CommonMethods.prtMsg("dasdasdsad    "+data);
        try {
            // If data is not valid JSON, jsonObj stays null and the POST is still sent, with no
            // body.
            jsonObj = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, jsonObj,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        getVolleyResponse(response.toString());

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed post is mailed with the full payload and the error text, so the bill
                // data is not lost only in the log.
                CommonMail.dataSend("billsale_Error", data, logout_emp_code, "bill_sale_error"+ error);

                CommonMethods.prtMsg("responseeeeeeee error "+error);


            }
        });





        // Adding request to request queue
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new queue is created on every call.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(jsonObjReq);
        // Removes any cached entry stored under this url.
        queue.getCache().remove(url);



    }

    protected void deletebillDBResponse(String query) {

        try {
            // bill_id is matched with LIKE, so % or _ in query can match and delete more than one
            // bill's items. Errors are only logged, and the caller cannot tell how many rows were
            // removed.
            int affectedRows = db.open().getDatabaseObj().delete("billitems","bill_id" + "  like ?", new String[]{query});

            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + affectedRows);
        } catch (Exception e) {
            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + e.toString());
        }


    }



}
