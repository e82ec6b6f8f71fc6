package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.util.List;

/**
 * Display Sale bill List for billing screen
 */
@SuppressWarnings("deprecation")
public class IGSTSale extends Add {

    // Components used in Billing screen
    InstantAutoComplete mRouteEdit,mShopNameEdit,mDynamicItemNameText;
    TextView mShopAddressEdit;
    EditText mAmountRecivedEdit;
    public static TextView mTotalCreditEdit;
    List<StockDto> stock_items;
    String[] rt = new String[]{};
    List<RetailerDto> reta_name;
    double creditlimit, oamt, pin, con_no;
    String route_name,  d_name, d_shop, re_id, area_name;
    SharedPreferences pref;
    AnimationDrawable circleAnimation;

    /**
     * When this is true, the shop name field is disabled after its list is filled.
     */
    protected boolean isQrcode=false;

    /**
     * This only starts the loading animation and does not load any data.
     */
    class startpreLoader implements Runnable

    {
        @Override
        public void run()
        {
            circleAnimation.start();
        }
    };

    // Loads the stock items and the retailers of the route, then fills the shop name list
    class startpreLoader1 implements Runnable

    {
        /**
         * This touches views and builds dialogs, so it has to run on the main thread.
         */
        @Override
        public void run()
        {
            circleAnimation.start();
            CommonMethods.prtMsg("Time check....1");

            route_name = mRouteEdit.getText().toString();
            CommonMethods.prtMsg("routebm"+route_name);

            route_name.toString().trim();
            CommonMethods.prtMsg("route_id iks ::::::::::ins saleeeeeeeeeeee:::" + BillingConstant.getRouteId);

            mShopNameEdit.setText("");
            mShopAddressEdit.setText("");

            // The stored login state decides where the route name comes from. Kerala uses the text
            // in the route field, and any other state uses Constant.Route_Name. The stock query is
            // the same in both branches.
            String mState = pref.getString("ecpl_login_key", "");
            CommonMethods.prtMsg("Time check....2");
            String s1;
            String s2;
            if (mState.equalsIgnoreCase(Constant.CONST_KERALA)) {
                 // Stock rows whose current_qty equals '0.001' and rows whose stock_id begins with
                 // "ST" are left out of the item list.
                 s1 = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty,stock_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty,secondaryprice,lotno,route_id,short_item_name,item_hsn FROM ECPLStockdetails WHERE current_qty <> '0.001' AND stock_id not like 'ST%'";

                // Single quotes in the route name are doubled so that an apostrophe stays inside
                // the SQL string literal.
                String route_id = queryRouteId("SELECT * FROM billRouteList WHERE route_name='" + route_name.replace("'", "''") + "'");

                s2 = "SELECT * FROM EcplBillingDealer WHERE route_id = '" + route_id + "'";

            }
            else
            {
                 s1 = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty,stock_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty,secondaryprice,lotno,route_id,short_item_name,item_hsn FROM ECPLStockdetails WHERE current_qty <> '0.001' AND stock_id not like 'ST%'";

                String route_id = queryRouteId("SELECT * FROM billRouteList WHERE route_name='" + String.valueOf(Constant.Route_Name).replace("'", "''") + "'");

                s2 = "SELECT * FROM EcplBillingDealer WHERE route_id = '" + route_id + "'";


            }
            CommonMethods.prtMsg("Time check....3");

            CommonMethods.prtMsg("qqqqqqqqqqqqqqqq is::::::::::" + s2 + "    " + route_name);

            stock_items = queryItems(s1);
            CommonMethods.prtMsg("Time check....4");

            reta_name = queryretailerDB(s2);

            // rt is filled in the same order as reta_name, so rt[i] and reta_name.get(i) always
            // describe the same retailer; both selection loops depend on this to map a chosen
            // label back to its record. With no retailers the array is empty, the loop body never
            // runs and no new adapter is set.
            rt = new String[reta_name.size()];

            CommonMethods.prtMsg("Time check....5");

            for (int i = 0; i < reta_name.size(); i++) {

                // Each entry is the name and id joined by a dash, for example name "Stores" and id
                // "R12" give "Stores-R12". The id suffix keeps shops with the same name apart when
                // a label is matched later.
                rt[i] = reta_name.get(i).getRetailerName() + "-" + reta_name.get(i).getRetailerId();

                CommonMethods.prtMsg("The getRetailerName() size is ::::::::" + rt[i]);

                if (rt.equals(null)) {
                    CommonMethods.prtMsg("selection::::::rt equals::::::" + reta_name.size());

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            IGSTSale.this);

                    alertDialogBuilder.setTitle("ECPL");
                    alertDialogBuilder
                            .setMessage("No Shop Name,  ")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.cancel();

                                        }
                                    });
                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show it
                    alertDialog.show();
                }

                else {
                    CommonMethods.prtMsg("rt is :::::::::" + rt.toString());
                    final ArrayAdapter<String> retailernameadapter = new ArrayAdapter<>(
                            IGSTSale.this, R.layout.route_adapter, rt);
                    retailernameadapter
                            .setDropDownViewResource(android.R.layout.simple_spinner_item);
                    mShopNameEdit.setAdapter(retailernameadapter);
                    mShopNameEdit.setTextColor(Color.BLACK);

                    CommonMethods.prtMsg("shop name before::::::::::");

                    // In the QR code flow, the shop field stays locked so the user cannot pick
                    // another retailer.
                    if(isQrcode){
                        mShopNameEdit.setEnabled(false);
                    }else {
                        mShopNameEdit.setEnabled(true);
                    }
                    mShopNameEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {

                            mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);

                            d_name = mShopNameEdit.getText().toString();

                            String selection = (String)parent.getItemAtPosition(position);
                            CommonMethods.prtMsg("selection::::::::::::" + selection);
                            for (int i = 0; i < rt.length; i++) {
                                CommonMethods.prtMsg("selection:::::: rt.length::" + rt.length);

                                // The whole "name-id" label is compared without regard to case.
                                // The first match wins, and the break stops the scan.
                                if (selection.equalsIgnoreCase(rt[i].toString())) {

                                    re_id = reta_name.get(i).getRetailerId();

                                    // GST_NUMBER becomes empty when the retailer has no TIN, while
                                    // tinno below uses "0" for the same case.
                                    if (reta_name.get(i).getTinno() != null
                                            && reta_name.get(i).getTinno().length() > 0) {
                                        BillingConstant.GST_NUMBER = reta_name.get(i)
                                                .getTinno();
                                    } else {
                                        BillingConstant.GST_NUMBER = "";
                                    }
                                    String add = reta_name.get(i).getRetailerAddress().toString();
                                    String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                                    String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                                    String tin = reta_name.get(i).getTinno().toString();

                                    CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());

                                    if (tin != null && !tin.isEmpty() && tin.length() != 0)
                                    {
                                        BillingConstant.tinno = tin;
                                        CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + BillingConstant.tinno);
                                    } else
                                    {
                                        BillingConstant.tinno = "0";
                                        CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is" + BillingConstant.tinno);
                                    }

                                    CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is" + BillingConstant.tinno);
                                   
                                    oamt = reta_name.get(i).getRetailerOutStandingAmount();
                                    CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                                    BillingConstant.outamt = Double.toString(oamt);
                                    CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);

                                    CommonMethods.prtMsg("checking oamt amount::: " + oamt);

                                    // BillingConstant.outamt is set above from the raw signed
                                    // value, so only the on-screen figure is clamped. For example,
                                    // -150.5 is stored as "-150.5" but shown as "0.00".
                                    if (oamt < 0) {
                                        oamt = 0;
                                    }
                                    mTotalCreditEdit.setText(String.valueOf(oamt));
                                    // Two decimals, so 1234.5 is shown as "1234.50". The decimal
                                    // mark follows the default locale.
                                    mTotalCreditEdit.setText(String.format("%.2f", oamt));
                                    creditlimit = reta_name.get(i)
                                            .getRetailerCreditLimit();
                                    CommonMethods.prtMsg("credit check::::::::" + creditlimit);

                                    BillingConstant.creditlimit = creditlimit;

                                    CommonMethods.prtMsg("con_no::::::::" + con_no);

                                    CommonMethods.prtMsg("pin::::::::" + pin);

                                    CommonMethods.prtMsg("retaileraddr::::::::" + add);

                                    CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);

                                    // The address field shows three lines: the address, then the
                                    // pin code, then the phone number.
                                    mShopAddressEdit.setText(add + "\nPIN CODE: " + pin + "\nPHONE NO:" + con_no);
                                    d_shop = add;

                                    // These BillingConstant fields are static, so the selected
                                    // retailer's details stay in place after this listener
                                    // returns.
                                    BillingConstant.r_dealer = d_name;
                                    BillingConstant.r_shop = d_shop;
                                    // The stored pin and phone carry their own prefixes, which
                                    // differ from the labels used in the on-screen address.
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
                                    mAmountRecivedEdit.setEnabled(true);
                                    mDynamicItemNameText.setFocusableInTouchMode(true);
                                    mDynamicItemNameText.setFocusable(true);


                                    mDynamicItemNameText.setFocusableInTouchMode(true);
                                    mDynamicItemNameText.setFocusable(true);

                                    break;
                                }

                            }
                        }
                    });
                }

            }


            CommonMethods.prtMsg("Time check....6");

            // A preselected shop fills the fields without a tap. This must run after rt and
            // reta_name are built, because the match below reads them. The match trims both sides
            // and ignores case, so Constant.Shop_Name only finds a retailer when it uses the same
            // "name-id" form.
            if (Constant.Shop_Name != null){
                CommonMethods.prtMsg("Testing 1111");

                mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
                mShopNameEdit.setText(Constant.Shop_Name);

                mShopAddressEdit.setText(Constant.Shop_Address);
                // The route field is overwritten only after the queries above have already used
                // its earlier value.
                mRouteEdit.setText(Constant.Route_Name);

                d_name = mShopNameEdit.getText().toString();

                CommonMethods.prtMsg("Testing 1111yyy " + rt);

                // There is no break here, unlike the click handler, so if several labels match,
                // the last one leaves its values in the fields.
                for (int i = 0; i < rt.length; i++) {
                    CommonMethods.prtMsg("selection:::::: rt.length::" + rt[i].toString());

                    if (mShopNameEdit.getText().toString().trim().equalsIgnoreCase(rt[i].toString().trim())) {

                        re_id = reta_name.get(i).getRetailerId();

                        CommonMethods.prtMsg("Testing 1111yyy "+ re_id);
                        String add = reta_name.get(i).getRetailerAddress().toString();

                        CommonMethods.prtMsg("Testing 1111yyy "+ add);
                        String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                        String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                        String tin = reta_name.get(i).getTinno().toString();

                        CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());

                        if (tin != null && !tin.isEmpty() && tin.length() != 0) {
                            BillingConstant.tinno = tin;
                            CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + BillingConstant.tinno);
                        } else {
                            BillingConstant.tinno = "0";
                            CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is" + BillingConstant.tinno);
                        }

                        CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is" + BillingConstant.tinno);

                        oamt = reta_name.get(i).getRetailerOutStandingAmount();
                        CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                        BillingConstant.outamt = Double.toString(oamt);
                        CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);

                        CommonMethods.prtMsg("checking oamt amount::: " + oamt);

                        if (oamt < 0) {
                            oamt = 0;
                        }
                        mTotalCreditEdit.setText(String.valueOf(oamt));
                        mTotalCreditEdit.setText(String.format("%.2f", oamt));

                        creditlimit = reta_name.get(i)
                                .getRetailerCreditLimit();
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

                        try {
                            if (BillingConstant.re_id.length() > 0 ){
                                BillingConstant.re_id = re_id;
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        BillingConstant.tempshop = re_id;
                        BillingConstant.area = area_name;

                        CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);
                        mAmountRecivedEdit.setEnabled(true);

                        mDynamicItemNameText.setFocusableInTouchMode(true);
                        mDynamicItemNameText.setFocusable(true);


                        mDynamicItemNameText.setFocusableInTouchMode(true);
                        mDynamicItemNameText.setFocusable(true);
                        mDynamicItemNameText.requestFocus();
                  
                    }
                }
            }

            preloaderStop1();
        }

    };

}
