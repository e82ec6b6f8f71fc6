package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking a route and shop. Whenever a shop is picked, its details are copied into the
 * BillingConstant static fields.
 */
public class SaleScreen extends Add{

    double oamt;
    double con_no, creditlimit, pin;
    String d_shop, d_name, re_id, route_name, area_name;

    EditText mChildAmountreceivededit, mfreetext_addr, mfreetext_shop;
    TextView mChildCurrentcreditEdit, mShopAddressEdit, mChildTotalcreditEdit;
    InstantAutoComplete mAreaEdit, mRouteEdit, mShopNameEdit, mChildShopName, mDynamicItemNameText;
    SharedPreferences pref;
    List<StockDto> stock_items;
    List<RetailerDto> reta_name;
    ArrayAdapter<String> retailernameadapter;
    String[] rt = {};

    ImageView ime_perloader;

    AnimationDrawable circleAnimation;


    /**
     * Starts the loader animation. circleAnimation must already be set when this runs.
     */
    class startpreLoader implements Runnable {
        @Override
        public void run() {
            circleAnimation.start();
        }
    }

    // Loads stock and shop lists for the selected route and wires up shop selection
    class startpreLoader1 implements Runnable {
        /**
         * Runs the route's stock and shop lookup and then sets up the shop pickers. Any exception
         * is caught and discarded, and the finally step still stops the loader.
         */
        @Override
        public void run() {
            try {
                ime_perloader.setVisibility(View.VISIBLE);
                circleAnimation.start();
                route_name = mRouteEdit.getText().toString();
                // The login key decides the filter. A Kerala login filters stock by the route
                // field text. Any other login uses the trimmed area field text for stock and
                // Constant.Route_Name for shops.
                String mState = pref.getString("ecpl_login_key","");
                CommonMethods.prtMsg("Time check....2");
                String stock_qry,retailer_qry;
                if (mState.equalsIgnoreCase(Constant.CONST_KERALA)) {
                    // Single quotes are doubled so a name with an apostrophe stays inside the SQL
                    // literal, for example O'Neil becomes O''Neil. Stock ids starting with ST are
                    // left out.
                    stock_qry  = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty," +
                                    "stock_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty," +
                                    "secondaryprice,lotno,route_id,short_item_name,item_hsn FROM " +
                                    "ECPLStockdetails WHERE route_name='"+route_name.replace("'", "''")+"' AND current_qty <> '0.001' " +
                                    "AND stock_id not like 'ST%'";
                    // The inner query looks up the route id by route name, and shops are then
                    // filtered by that id. The id is quote-escaped the same way.
                    retailer_qry = "SELECT * FROM EcplBillingDealer WHERE route_id = '"+String.valueOf(queryRouteId("SELECT "+
                                                                    "* FROM billRouteList WHERE route_name='"+route_name.replace("'", "''")+"'")).replace("'", "''")+ "'";
                } else {
                    stock_qry  = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty," +
                                    "stock_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty," +
                                    "secondaryprice,lotno,route_id,short_item_name,item_hsn FROM " +
                                    "ECPLStockdetails WHERE route_name='"+mAreaEdit.getText().toString().trim().replace("'", "''")+"' " +
                                    "AND current_qty <> '0.001' AND stock_id not like 'ST%'";

                    retailer_qry = "SELECT * FROM EcplBillingDealer WHERE route_id = '"+String.valueOf(queryRouteId("SELECT * " +
                                        "FROM billRouteList WHERE route_name='"+String.valueOf(Constant.Route_Name).replace("'", "''")+"'")).replace("'", "''")+ "'";
                }
                stock_items = queryItems(stock_qry);
                reta_name = queryretailerDB(retailer_qry);

                // rt is built fresh on each run in the same order as reta_name, so rt[i] always
                // belongs to reta_name.get(i). For example, name Ravi Stores with id R12 gives
                // "Ravi Stores-R12".
                rt = new String[reta_name.size()];

                // If no shops come back, this loop never runs. The adapters and listener are then
                // not set, and the route field stays enabled.
                for (int i = 0; i < reta_name.size(); i++) {
                    rt[i] = reta_name.get(i).getRetailerName() + "-" + reta_name.get(i).getRetailerId();
                    CommonMethods.prtMsg("The getRetailerName() size is ::::::::" + rt[i]);
                    if (rt.equals(null)) {
                        CommonMethods.prtMsg("selection::::::rt equals::::::" + reta_name.size());
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
                        alertDialogBuilder.setTitle("ECPL");
                        alertDialogBuilder.setMessage("No Shop Name,  ").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert = alertDialogBuilder.create();
                        alert.show();
                    } else {
                        CommonMethods.prtMsg("rt is :::::::::" + rt);

                        // This block runs once per shop. Each pass replaces the adapter and
                        // listener with new ones over the whole rt array.
                        mRouteEdit.dismissDropDown();
                        mRouteEdit.setEnabled(false);

                        retailernameadapter = new ArrayAdapter<>(SaleScreen.this, R.layout.route_adapter, rt);
                        retailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                        mShopNameEdit.setAdapter(retailernameadapter);
                        ArrayList<String> child = new ArrayList<>();
                        // The child shop picker is given an empty list here.
                        ArrayAdapter<String> childretailernameadapter = new ArrayAdapter<>(SaleScreen.this, R.layout.route_adapter, child);
                        childretailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                        mChildShopName.setAdapter(childretailernameadapter);
                        mChildShopName.setTextColor(Color.BLACK);
                        mChildShopName.setEnabled(true);
                        mShopNameEdit.setTextColor(Color.BLACK);
                        mRouteEdit.setEnabled(false);
                        mShopNameEdit.setEnabled(true);
                        // The chosen entry is matched against rt ignoring case. The break keeps
                        // the first match, so two identical "name-id" entries always resolve to
                        // the lower index.
                        mShopNameEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                d_name = mShopNameEdit.getText().toString();
                                String selection = (String) parent.getItemAtPosition(position);
                                CommonMethods.prtMsg("selection::::::::::::" + selection);
                                for (int i = 0; i < rt.length; i++) {
                                    CommonMethods.prtMsg("selection:::::: rt.length::" + rt.length);
                                    if (selection.equalsIgnoreCase(rt[i].toString())) {


                                        re_id = reta_name.get(i).getRetailerId();
                                        // Both GST fields are reset to empty when the shop has
                                        // none, so the previous shop's number does not stay in the
                                        // static fields.
                                        if (reta_name.get(i).getTinno() != null
                                                && reta_name.get(i).getTinno().length() > 0) {
                                            BillingConstant.GST_NUMBER = reta_name.get(i).getTinno();
                                            BillingConstant.TEMP_GST_NUMBER = reta_name.get(i).getTinno();
                                        } else {
                                            BillingConstant.GST_NUMBER = "";
                                            BillingConstant.TEMP_GST_NUMBER = "";
                                        }
                                        // These locals hide the double fields con_no and pin, so
                                        // those fields are not changed here.
                                        String add = reta_name.get(i).getRetailerAddress().toString();
                                        String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                                        String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                                        String tin = reta_name.get(i).getTinno().toString();

                                        CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());

                                        // A missing tin is stored as "0" in tinno and shop_tinno,
                                        // while the GST fields above hold "" for the same case.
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
                                        BillingConstant.outamt=Double.toString(oamt);
                                        CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::"+BillingConstant.outamt);
                                        CommonMethods.prtMsg("checking oamt amount::: " + oamt);
                                        mChildTotalcreditEdit.setText(String.valueOf(oamt));
                                        // This replaces the previous text with two decimals, for
                                        // example 1234.5 shows as 1234.50. String.format uses the
                                        // device's default locale.
                                        mChildTotalcreditEdit.setText(String.format("%.2f", oamt));
                                        // The current credit is reset to 0.0 on every shop
                                        // selection.
                                        mChildCurrentcreditEdit.setText("0.0");
                                        creditlimit = reta_name.get(i).getRetailerCreditLimit();
                                        CommonMethods.prtMsg("credit check::::::::" + creditlimit);
                                        BillingConstant.creditlimit=creditlimit;
                                        CommonMethods.prtMsg("con_no::::::::" + con_no);
                                        CommonMethods.prtMsg("pin::::::::" + pin);
                                        CommonMethods.prtMsg("retaileraddr::::::::" + add);
                                        CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);
                                        // Three lines are built here, but setSingleLine below
                                        // turns the line breaks into spaces on screen.
                                        mShopAddressEdit.setText(add + "\nPIN CODE: " + pin + "\nPHONE NO:" + con_no);
                                        d_shop = add;
                                        BillingConstant.r_dealer = d_name;
                                        BillingConstant.r_shop = d_shop;
                                        // The pincode and phone statics keep their label prefixes.
                                        BillingConstant.r_pincode = "Pin code:" + pin;
                                        BillingConstant.r_phno = "Phone no:" + con_no;
                                        CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
                                        CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
                                        CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);
                                        BillingConstant.distributor = route_name;
                                        BillingConstant.re_id = re_id;
                                        BillingConstant.tempshop = re_id;
                                        BillingConstant.area = area_name;
                                        CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);

                                        // The marquee scrolls only on a single line and while the
                                        // view has focus, so focus is requested last. It repeats
                                        // at most 10 times.
                                        mShopAddressEdit.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                        mShopAddressEdit.setSingleLine();
                                        mShopAddressEdit.setMarqueeRepeatLimit(10);
                                        mShopAddressEdit.setFocusable(true);
                                        mShopAddressEdit.setHorizontallyScrolling(true);
                                        mShopAddressEdit.setFocusableInTouchMode(true);
                                        mShopAddressEdit.requestFocus();

                                        // Amount entry and item entry are enabled only after a
                                        // shop is matched.
                                        mChildAmountreceivededit.setEnabled(true);
                                        mDynamicItemNameText.setFocusableInTouchMode(true);
                                        mDynamicItemNameText.setFocusable(true);
                                        break;
                                    }
                                }
                            }
                        });
                    }
                }
                // This is the preselected shop path. The fields are filled from Constant and the
                // shop is matched without a tap. Unlike the tap listener, this path does not
                // change the GST fields.
                if (Constant.Shop_Name != null) {
                    mfreetext_addr.setEnabled(true);
                    mfreetext_shop.setEnabled(true);
                    String add;
                    mShopNameEdit.setText(Constant.Shop_Name);
                    mShopAddressEdit.setText(Constant.Shop_Address);
                    mRouteEdit.setText(Constant.Route_Name);
                    d_name = mShopNameEdit.getText().toString();
                    // Shop_Name must equal a "name-id" entry, ignoring case and outer spaces. If
                    // nothing matches, only Constant.Shop_Address is shown and no retailer data is
                    // copied.
                    for (int i = 0; i < rt.length; i++) {
                        CommonMethods.prtMsg("selection:::::: rt.length::" + rt.length);
                        if (mShopNameEdit.getText().toString().trim().equalsIgnoreCase(rt[i].toString().trim())) {
                            re_id = reta_name.get(i).getRetailerId();
                            add = reta_name.get(i).getRetailerAddress().toString();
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
                            BillingConstant.outamt = Double.toString(oamt);
                            CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);
                            CommonMethods.prtMsg("checking oamt amount::: " + oamt);
                            mChildTotalcreditEdit.setText(String.valueOf(oamt));
                            // The two-decimal text replaces the plain value set just above.
                            mChildTotalcreditEdit.setText(String.format("%.2f", oamt));
                            mChildCurrentcreditEdit.setText("0.0");
                            creditlimit = reta_name.get(i).getRetailerCreditLimit();
                            CommonMethods.prtMsg("credit check::::::::" + creditlimit);
                            BillingConstant.creditlimit = creditlimit;
                            CommonMethods.prtMsg("con_no::::::::" + con_no);
                            CommonMethods.prtMsg("pin::::::::" + pin);
                            CommonMethods.prtMsg("retaileraddr::::::::" + add);
                            CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);
                            mShopAddressEdit.setText(add + "\nPIN CODE: " + pin + "\nPHONE NO:" + con_no);
                            d_shop = add;
                            BillingConstant.r_dealer = d_name;
                            BillingConstant.r_shop = d_shop;
                            BillingConstant.r_pincode = "Pin code:" + pin;
                            BillingConstant.r_phno = "Phone no:" + con_no;
                            CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
                            CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
                            CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);
                            BillingConstant.distributor = route_name;
                            BillingConstant.re_id = re_id;
                            BillingConstant.tempshop = re_id;
                            BillingConstant.area = area_name;
                            CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);

                            mShopAddressEdit.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            mShopAddressEdit.setSingleLine();
                            mShopAddressEdit.setMarqueeRepeatLimit(10);
                            mShopAddressEdit.setFocusable(true);
                            mShopAddressEdit.setHorizontallyScrolling(true);
                            mShopAddressEdit.setFocusableInTouchMode(true);
                            mShopAddressEdit.requestFocus();

                            mChildAmountreceivededit.setEnabled(true);
                            mDynamicItemNameText.setFocusableInTouchMode(true);
                            mDynamicItemNameText.setFocusable(true);


                        }
                    }
                }
            } catch (Exception e) {

            } finally {
                // Runs on success and on failure, so the loader started at the top is always
                // stopped.
                preloaderStop1();
            }

        }
    }
}
