package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Sale screen where a route and then a shop are picked. The chosen shop's details are copied into
 * static BillingConstant fields, which are read outside this class.
 */
public class SaleScreen extends Add {
    TextView  mShopAddressEdit,mChildTotalcreditEdit,mChildCurrentcreditEdit;
    EditText mChildAmountreceivededit;
    InstantAutoComplete mChildShopName;
    List<RetailerDto> reta_name;
    KeralaBillingdb db;
    InstantAutoComplete mRouteEdit,mShopNameEdit;
    String[] rt = new String[]{};
    ArrayAdapter<String> retailernameadapter;
    String route_name, re_id, d_name,d_shop, area_name;
    double oamt,  pin, creditlimit,con_no;
    AlertDialog alertDialog;
    InstantAutoComplete mDynamicItemNameText;
    ImageView ime_perloader;
    AnimationDrawable circleAnimation;

    //Loads the shop details returned by the given query into BillingConstant.tempShopData
    public boolean collectData(String q) {
        boolean res = false;
        // A fresh DTO is put in place before the query runs. An empty result or a failed query
        // therefore never leaves the previous shop's details behind.
        BillingConstant.tempShopData = new ShopDetailsDto();
        try {
            KeralaDatabaseHelper db = new KeralaDatabaseHelper(this);
            SQLiteDatabase dbobj = db.open().getDatabaseObj();
            Cursor c = dbobj.rawQuery(q, null);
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
            int shop_category_index = c.getColumnIndex("category");
            int mail_id_index = c.getColumnIndex("mailid");

            CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss" + shop_id_str_index);
            CommonMethods.prtMsg("count in shop bill is:::::::::::::" + c.getCount());
            // Every row is copied into the same DTO, so if the query returns several rows, the
            // last one wins.
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    BillingConstant.tempShopData.setShop_name(c.getString(shop_nameIndex));
                    BillingConstant.tempShopData.setOwner_name(c.getString(owner_nameIndex));
                    BillingConstant.tempShopData.setShop_address(c.getString(shop_addressIndex));
                    BillingConstant.tempShopData.setPhoto_string(c.getString(photo_stringIndex));
                    BillingConstant.tempShopData.setShopPincode(c.getString(pincodeIndex));
                    BillingConstant.tempShopData.setShop_lati(c.getString(shop_latiIndex));
                    BillingConstant.tempShopData.setShop_longi(c.getString(shop_longiIndex));
                    BillingConstant.tempShopData.setTime(c.getString(timeIndex));
                    BillingConstant.tempShopData.setCity(c.getString(cityIndex));
                    BillingConstant.tempShopData.setState(c.getString(stateIndex));
                    BillingConstant.tempShopData.setCountry(c.getString(countryIndex));
                    BillingConstant.tempShopData.setRoute_name(c.getString(routeNameIndex));
                    BillingConstant.tempShopData.setRoute_id(c.getString(routeId_str_index));
                    // Territory, employee and IMEI come from the session values in Constant, not
                    // from the shop row.
                    BillingConstant.tempShopData.setTerritory_id(Constant.territory_id);
                    BillingConstant.tempShopData.setContact_number(c.getString(contactNumIndex));
                    BillingConstant.tempShopData.setEmp_id(Constant.Emp_Id);
                    BillingConstant.tempShopData.setEmp_code(Constant.emp_code);
                    BillingConstant.tempShopData.setDescription(c.getString(descriptionIndex));
                    BillingConstant.tempShopData.setImei_no(Constant.Imei_no);
                    BillingConstant.tempShopData.setChain_value(c.getString(chain_str_index));
                    // A null or blank tinno is stored as "0" rather than empty.
                    if (c.getString(tinIndex) == null || c.getString(tinIndex).isEmpty() || c.getString(tinIndex).length() < 1) {
                        BillingConstant.tempShopData.setTinno("0");
                    } else {

                        BillingConstant.tempShopData.setTinno(c.getString(tinIndex));
                    }

                    BillingConstant.tempShopData.setShopId(c.getString(shop_id_str_index));
                    CommonMethods.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
                    // parseInt throws on a null or non-numeric area_Id or logout_emp_id. The catch
                    // below then returns false, but fields already set on the DTO stay set.
                    BillingConstant.tempShopData.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
                    BillingConstant.tempShopData.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
                    BillingConstant.tempShopData.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
                    BillingConstant.tempShopData.setShopCategory(c.getString(shop_category_index));
                    BillingConstant.tempShopData.setMailId(c.getString(mail_id_index));

                }
                res = true;

            } else {
                // No matching row means no temporary shop, so the temp shop id is cleared as well.
                BillingConstant.tempshop=null;
                res = false;
            }

        } catch (Exception e) {
            res = false;
            CommonMethods.prtMsg("EEEEEE  " + e.toString());
        }
        return res;
    }

    //Regular retailer ids need no lookup; temporary (TMP) shops are read from shop_details
    public boolean getTempShopDetails() {
        String q;

        // The result depends on re_id. A regular id returns true with no query. A TMP id loads
        // shop_details by tempshop. A null or empty id returns false.
        CommonMethods.prtMsg("Temp  shop id is:::::::" + BillingConstant.tempshop + " --- " + BillingConstant.re_id);
        // Regular retailers already have their details from EcplBillingDealer, so there is no
        // temporary shop to keep.
        if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
            BillingConstant.tempshop=null;
            return true;
        }
        if (BillingConstant.re_id != null && BillingConstant.re_id.contains("TMP")) {
            // The lookup uses tempshop, not re_id. Selecting a shop sets both to the same value.
            q = "SELECT * FROM shop_details WHERE shop_id = '" + BillingConstant.tempshop + "'";
            CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqqq shop id is:::::::" + q);
            return collectData(q);
        } else return false;
    }
    //Loads the retailers of the selected route into the shop name list
    class ShopDetails implements Runnable {
        @Override
        public void run() {
            ime_perloader.setVisibility(View.VISIBLE);
            SaleScreen.this.circleAnimation.start();
            route_name = mRouteEdit.getText().toString();
            // The route name comes from user input and is quoted through sqlEscapeString. The
            // resulting route_id then filters the dealer table.
            String route_id = queryRouteId("SELECT * FROM billRouteList WHERE route_name=" + DatabaseUtils.sqlEscapeString(route_name));
            String q = "SELECT * FROM EcplBillingDealer WHERE route_id = '" + route_id + "'";
            reta_name = queryretailerDB(q);
            // rt is rebuilt to the size of the new list, so no entries from a previously loaded
            // route remain.
            rt = new String[reta_name.size()];
            for (int i = 0; i < reta_name.size(); i++) {
                // Each entry is "name-id", for example "Ravi Stores-R12". Its index must match
                // reta_name, because a selection is mapped back by position.
                rt[i] = reta_name.get(i).getRetailerName() + "-" + reta_name.get(i).getRetailerId();
                CommonMethods.prtMsg("The getRetailerName() size is ::::::::" + rt[i]);
                if(rt.equals(null)){
                    CommonMethods.prtMsg("selection::::::rt equals::::::"+reta_name.size());
                    android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(SaleScreen.this);
                    alertDialogBuilder.setTitle("ECPL");
                    alertDialogBuilder.setMessage("No Shop Name,  ")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                }else {
                    CommonMethods.prtMsg("rt is :::::::::" + rt);
                    // The route is locked once its shops are loaded, so the shop list cannot fall
                    // out of step with the route field.
                    mRouteEdit.dismissDropDown();
                    mRouteEdit.setEnabled(false);
                    retailernameadapter = new ArrayAdapter<String>(SaleScreen.this, R.layout.route_adapter, rt);
                    retailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                    mShopNameEdit.setAdapter(retailernameadapter);
                    ArrayList<String> areaList = new ArrayList<String>();
                    // The child shop list starts empty for each route.
                    ArrayAdapter<String> childretailernameadapter = new ArrayAdapter<String>(SaleScreen.this, R.layout.route_adapter, areaList);
                    childretailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                    mChildShopName.setAdapter(childretailernameadapter);
                    mChildShopName.setTextColor(Color.BLACK);
                    mChildShopName.setEnabled(true);
                    mShopNameEdit.setTextColor(Color.BLACK);
                    mRouteEdit.setEnabled(false);
                    mShopNameEdit.setEnabled(true);
                    mShopNameEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            d_name = mShopNameEdit.getText().toString();
                            String selection = (String) parent.getItemAtPosition(position);
                            CommonMethods.prtMsg("selection::::::::::::" + selection);
                            for (int i = 0; i < rt.length; i++) {
                                CommonMethods.prtMsg("selection:::::: rt.length::" + rt.length);
                                // The match ignores case. The matching index i is then used to
                                // read the same retailer from reta_name.
                                if (selection.equalsIgnoreCase(rt[i].toString())) {
                                    re_id = reta_name.get(i).getRetailerId();
                                    if (reta_name.get(i).getTinno() != null && reta_name.get(i).getTinno().length() > 0) {
                                        // A missing GST number is stored as "", while tinno below
                                        // is stored as "0" in the same case.
                                        BillingConstant.GST_NUMBER = reta_name.get(i).getTinno();
                                        BillingConstant.TEMP_GST_NUMBER = reta_name.get(i).getTinno();

                                    } else {
                                        BillingConstant.GST_NUMBER = "";
                                        BillingConstant.TEMP_GST_NUMBER = "";

                                    }
                                    // These local con_no and pin strings shadow the double fields
                                    // of the same name. Only the locals are used for display here.
                                    String add = reta_name.get(i).getRetailerAddress().toString();
                                    String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                                    String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                                    String tin = reta_name.get(i).getTinno().toString();
                                    CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());


                                    if (tin == null || tin.isEmpty() || tin.length() == 0) {

                                        BillingConstant.tinno = "0";
                                        BillingConstant.shop_tinno = "0";
                                        CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is" + BillingConstant.tinno);

                                    } else {

                                        BillingConstant.tinno = tin;
                                        BillingConstant.shop_tinno = tin;
                                        CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + BillingConstant.tinno);
                                    }

                                    CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is" + BillingConstant.tinno);
                                    oamt = reta_name.get(i).getRetailerOutStandingAmount();
                                    CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                                    // The outstanding amount is kept both as a double and as text
                                    // in BillingConstant.outamt.
                                    BillingConstant.outamt = Double.toString(oamt);
                                    CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);
                                    CommonMethods.prtMsg("checking oamt amount::: " + oamt);
                                    mChildTotalcreditEdit.setText(String.valueOf(oamt));
                                    // This overwrites the previous setText with a two-decimal
                                    // value, for example 1234.5 shown as "1234.50".
                                    mChildTotalcreditEdit.setText(String.format("%.2f", oamt));
                                    // The current credit starts at 0.0 for every newly selected
                                    // shop.
                                    mChildCurrentcreditEdit.setText("0.0");
                                    creditlimit = reta_name.get(i).getRetailerCreditLimit();
                                    CommonMethods.prtMsg("credit check::::::::" + creditlimit);
                                    // The credit limit is published for use outside this screen.
                                    BillingConstant.creditlimit = creditlimit;
                                    CommonMethods.prtMsg("con_no::::::::" + con_no);
                                    CommonMethods.prtMsg("pin::::::::" + pin);
                                    CommonMethods.prtMsg("retaileraddr::::::::" + add);
                                    CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);
                                    // The address is displayed as three lines, for example "Main
                                    // Rd\nPIN CODE: 682001\nPHONE NO:9800000000".
                                    mShopAddressEdit.setText(add + "\nPIN CODE: " + pin + "\nPHONE NO:" + con_no);
                                    d_shop = add;
                                    BillingConstant.r_dealer = d_name;
                                    BillingConstant.r_shop = d_shop;
                                    // These copies carry the "Pin code:" and "Phone no:" prefixes,
                                    // unlike the text shown on screen.
                                    BillingConstant.r_pincode = "Pin code:" + pin;
                                    BillingConstant.r_phno = "Phone no:" + con_no;
                                    CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
                                    CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
                                    CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);
                                    BillingConstant.distributor = route_name;
                                    BillingConstant.re_id = re_id;
                                    // tempshop is set to the selected id, so a later
                                    // getTempShopDetails call can look it up when the id contains
                                    // "TMP".
                                    BillingConstant.tempshop = re_id;
                                    BillingConstant.area = area_name;
                                    CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);
                                    // The marquee only scrolls on a single-line, horizontally
                                    // scrolling view that has focus. That is why focus is
                                    // requested last.
                                    mShopAddressEdit.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                    mShopAddressEdit.setSingleLine();
                                    mShopAddressEdit.setMarqueeRepeatLimit(10);
                                    mShopAddressEdit.setFocusable(true);
                                    mShopAddressEdit.setHorizontallyScrolling(true);
                                    mShopAddressEdit.setFocusableInTouchMode(true);
                                    mShopAddressEdit.requestFocus();
                                    // Amount received and item entry become usable only after a
                                    // shop has been matched.
                                    mChildAmountreceivededit.setEnabled(true);
                                    mDynamicItemNameText.setFocusableInTouchMode(true);
                                    mDynamicItemNameText.setFocusable(true);
                                    // Stops at the first match, so if two entries are identical,
                                    // the earlier one is used.
                                    break;
                                }
                            }
                        }
                    });
                }
            }
            preloaderStop1();
        }
    }
}
