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

public class SaleScreen_roi extends Add {
    String area_name;
    SharedPreferences pref;
    protected boolean isQrcode = false;

    InstantAutoComplete mDynamicItemNameText;

    List<StockDto> stock_items;
    String route_name;
    String d_name;
    String re_id;
    String d_shop;
    double oamt, con_no;
    public static TextView mTotalCreditEdit;
    double creditlimit;
    List<RetailerDto> reta_name;
    String[] rt = new String[0];

    EditText mAmountRecivedEdit;
    double pin;

    InstantAutoComplete mRouteEdit, mShopNameEdit;
    TextView mShopAddressEdit;

    AnimationDrawable circleAnimation;

    class startpreLoader implements Runnable {
        @Override
        public void run() {
            circleAnimation.start();

        }
    }

    // Loads the stock items and the route's retailers, then fills the shop fields.
    class startpreLoader1 implements Runnable {
        @Override
        public void run() {
            // This runnable touches views throughout, so it has to run on the UI thread.
            circleAnimation.start();

            CommonMethods.prtMsg("Time check....1");
            route_name = mRouteEdit.getText().toString();
            CommonMethods.prtMsg("routebm" + route_name);
            route_name.toString().trim();
            CommonMethods.prtMsg("route_id iks ::::::::::ins saleeeeeeeeeeee:::" + BillingConstant.getRouteId);
            // The shop fields are cleared first so a previous route's shop does not stay on
            // screen. The preselect block below may fill them again.
            mShopNameEdit.setText("");
            mShopAddressEdit.setText("");
            String routeId = "";
            String qry = null, strQry = null;
            String mState = pref.getString("ecpl_login_key", "");
            CommonMethods.prtMsg("Time check....2");
            // For the Kerala login the route comes from the text typed in mRouteEdit. Every other
            // state uses Constant.Route_Name, so typing a route there has no effect on which
            // retailers load.
            if (mState.equalsIgnoreCase(Constant.CONST_KERALA)) {
                // Both branches build the same stock query. It keeps rows whose current_qty is not
                // '0.001' and whose stock_id does not begin with "ST"; only the route lookup
                // differs between branches.
                strQry = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty,stock_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty,secondaryprice,lotno,route_id,short_item_name,item_hsn FROM ECPLStockdetails WHERE current_qty <> '0.001' AND stock_id not like 'ST%'";
                // Single quotes in the route name are doubled so it fits inside the SQL literal;
                // for example "Main's Road" becomes "Main''s Road".
                routeId = queryRouteId("SELECT * FROM billRouteList WHERE route_name='" + route_name.replace("'", "''") + "'");
                qry = "SELECT * FROM EcplBillingDealer WHERE route_id = '" + routeId + "'";
            } else {
                strQry = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty,stock_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty,secondaryprice,lotno,route_id,short_item_name,item_hsn FROM ECPLStockdetails WHERE current_qty <> '0.001' AND stock_id not like 'ST%'";
                routeId = queryRouteId("SELECT * FROM billRouteList WHERE route_name='" + String.valueOf(Constant.Route_Name).replace("'", "''") + "'");
                qry = "SELECT * FROM EcplBillingDealer WHERE route_id = '" + routeId + "'";
            }
            CommonMethods.prtMsg("Time check....3");
            CommonMethods.prtMsg("qqqqqqqqqqqqqqqq is::::::::::" + qry + "    " + route_name);


            stock_items = queryItems(strQry);


            CommonMethods.prtMsg("Time check....4");


            reta_name = queryretailerDB(qry);

            // rt is built index-for-index with reta_name, and the lookups below depend on that:
            // rt[i] and reta_name.get(i) must describe the same retailer. If no retailers come
            // back, rt is empty, the loop never runs, and the shop field keeps whatever adapter it
            // had before.
            rt = new String[reta_name.size()];

            CommonMethods.prtMsg("Time check....5");
            for (int i = 0; i < reta_name.size(); i++) {
                // Each entry reads "name-id", for example "Main Stores-R12". Shops with the same
                // name therefore stay distinct, because matching below compares the whole string.
                rt[i] = reta_name.get(i).getRetailerName() + "-" + reta_name.get(i).getRetailerId();
                CommonMethods.prtMsg("The getRetailerName() size is ::::::::" + rt[i]);

                if (rt.equals(null)) {
                    CommonMethods.prtMsg("selection::::::rt equals::::::" + reta_name.size());
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen_roi.this);
                    alertDialogBuilder.setTitle("ECPL");
                    alertDialogBuilder
                            .setMessage("No Shop Name,  ")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();

                                        }
                                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else {
                    // The adapter and click listener are reinstalled on every pass. Only the ones
                    // from the last pass remain, and by then every rt entry is filled.
                    CommonMethods.prtMsg("rt is :::::::::" + rt.toString());
                    ArrayAdapter<String> retailernameadapter = new ArrayAdapter<String>
                            (SaleScreen_roi.this, R.layout.route_adapter, rt);

                    retailernameadapter
                            .setDropDownViewResource(android.R.layout.simple_spinner_item);
                    mShopNameEdit.setAdapter(retailernameadapter);
                    mShopNameEdit.setTextColor(Color.BLACK);
                    CommonMethods.prtMsg("shop name before::::::::::");

                    if (isQrcode) {
                        mShopNameEdit.setEnabled(false);
                    } else {
                        mShopNameEdit.setEnabled(true);
                    }

                    mShopNameEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
                            d_name = mShopNameEdit.getText().toString();

                            String selection = (String) parent.getItemAtPosition(position);
                            CommonMethods.prtMsg("selection::::::::::::" + selection);

                            for (int i = 0; i < rt.length; i++) {
                                CommonMethods.prtMsg("selection:::::: rt.length::" + rt.length);

                                // The comparison ignores case, and the break stops at the first
                                // hit. If two entries differ only in case, the earlier retailer
                                // wins.
                                if (selection.equalsIgnoreCase(rt[i].toString())) {
                                    re_id = reta_name.get(i).getRetailerId();
                                    // GST_NUMBER is cleared when the retailer has no tin, so a
                                    // previous shop's number is not carried into this bill.
                                    if (reta_name.get(i).getTinno() != null
                                            && reta_name.get(i).getTinno().length() > 0) {
                                        BillingConstant.GST_NUMBER = reta_name.get(i).getTinno();
                                    } else {
                                        BillingConstant.GST_NUMBER = "";
                                    }

                                    String add = reta_name.get(i).getRetailerAddress().toString();
                                    BillingConstant.SHOPPHONENO = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                                    // These locals shadow the double fields con_no and pin, so
                                    // those fields are never changed here.
                                    String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                                    String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                                    String tin = reta_name.get(i).getTinno().toString();

                                    CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());

                                    // An empty tin is stored as "0" in tinno, while GST_NUMBER
                                    // above is stored as "".
                                    if (tin == null || tin.isEmpty() || tin.length() == 0) {

                                        tin = "0";
                                        BillingConstant.tinno = tin;

                                        CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is" + tin);
                                    } else {
                                        BillingConstant.tinno = tin;

                                        CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + tin);

                                    }

                                    CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is" + tin);

                                    oamt = reta_name.get(i).getRetailerOutStandingAmount();

                                    CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                                    // outamt is stored before the clamp below, so it keeps the
                                    // signed value. An outstanding of -150.5 is saved as "-150.5"
                                    // but shown as "0.00".
                                    BillingConstant.outamt = Double.toString(oamt);
                                    CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);
                                    CommonMethods.prtMsg("checking oamt amount::: " + oamt);

                                    if (oamt < 0) {
                                        oamt = 0.0;
                                    }
                                    mTotalCreditEdit.setText(String.valueOf(oamt));
                                    // This overrides the line above with two decimals, for example
                                    // 1234.5 shows as "1234.50". String.format uses the default
                                    // locale, so the decimal separator can vary.
                                    mTotalCreditEdit.setText(String.format("%.2f", oamt));
                                    creditlimit = reta_name.get(i).getRetailerCreditLimit();
                                    CommonMethods.prtMsg("credit check::::::::" + creditlimit);
                                    BillingConstant.creditlimit = creditlimit;
                                    CommonMethods.prtMsg("con_no::::::::" + con_no);
                                    CommonMethods.prtMsg("pin::::::::" + pin);
                                    CommonMethods.prtMsg("retaileraddr::::::::" + add);
                                    CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);


                                    mShopAddressEdit.setText(add + "\n" + "PIN CODE: " + pin + "\nPHONE NO:" + con_no);

                                    d_shop = add;

                                    BillingConstant.r_dealer = d_name;
                                    BillingConstant.r_shop = d_shop;
                                    // The pin and phone are saved with their labels already
                                    // attached, so readers of r_pincode and r_phno get "Pin
                                    // code:..." and "Phone no:...".
                                    BillingConstant.r_pincode = "Pin code:" + pin;
                                    BillingConstant.r_phno = "Phone no:" + con_no;
                                    CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
                                    CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
                                    CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);

                                    // distributor takes the route text read at the start of this
                                    // run. In the non-Kerala branch that text may differ from the
                                    // route the retailers came from.
                                    BillingConstant.distributor = route_name;
                                    BillingConstant.re_id = re_id;
                                    BillingConstant.tempshop = re_id;
                                    BillingConstant.area = area_name;

                                    CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);
                                    // The amount and item fields open up only after a shop has
                                    // been matched and its details stored.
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
            // Preselect the shop already stored in Constant.Shop_Name
            if (Constant.Shop_Name != null) {
                CommonMethods.prtMsg("Testing 1111");
                mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
                mShopNameEdit.setText(Constant.Shop_Name);
                mShopAddressEdit.setText(Constant.Shop_Address);
                // The route text is set after the retailers are loaded, so it does not cause a
                // reload.
                mRouteEdit.setText(Constant.Route_Name);

                d_name = mShopNameEdit.getText().toString();
                CommonMethods.prtMsg("Testing 1111yyy " + rt);

                for (int i = 0; i < rt.length; i++) {
                    CommonMethods.prtMsg("selection:::::: rt.length::" + rt[i].toString());

                    if (mShopNameEdit.getText().toString().trim().equalsIgnoreCase(rt[i].toString().trim())) {
                        re_id = reta_name.get(i).getRetailerId();
                        CommonMethods.prtMsg("Testing 1111yyy " + re_id);
                        String add = reta_name.get(i).getRetailerAddress().toString();
                        CommonMethods.prtMsg("Testing 1111yyy " + add);

                        BillingConstant.SHOPPHONENO = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                        String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                        String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                        String tin = reta_name.get(i).getTinno().toString();

                        CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());

                        if (tin == null || tin.isEmpty() || tin.length() == 0) {

                            tin = "0";
                            BillingConstant.tinno = tin;

                            CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is" + tin);
                        } else {
                            BillingConstant.tinno = tin;

                            CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + tin);

                        }

                        CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is" + tin);

                        oamt = reta_name.get(i).getRetailerOutStandingAmount();
                        CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                        BillingConstant.outamt = Double.toString(oamt);
                        CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);
                        CommonMethods.prtMsg("checking oamt amount::: " + oamt);

                        if (oamt < 0) {
                            oamt = 0.0;
                        }
                        mTotalCreditEdit.setText(String.valueOf(oamt));
                        mTotalCreditEdit.setText(String.format("%.2f", oamt));
                        creditlimit = reta_name.get(i).getRetailerCreditLimit();
                        CommonMethods.prtMsg("credit check::::::::" + creditlimit);
                        BillingConstant.creditlimit = creditlimit;
                        CommonMethods.prtMsg("con_no::::::::" + con_no);
                        CommonMethods.prtMsg("pin::::::::" + pin);
                        CommonMethods.prtMsg("retaileraddr::::::::" + add);
                        CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);


                        mShopAddressEdit.setText(add + "\n" + "PIN CODE: " + pin + "\nPHONE NO:" + con_no);

                        d_shop = add;

                        BillingConstant.r_dealer = d_name;
                        BillingConstant.r_shop = d_shop;
                        BillingConstant.r_pincode = "Pin code:" + pin;
                        BillingConstant.r_phno = "Phone no:" + con_no;
                        CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
                        CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
                        CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);

                        BillingConstant.distributor = route_name;
                        // The stored re_id is replaced only when it is already non-empty. If it is
                        // null, the exception is caught and the value stays null.
                        try {
                            if (BillingConstant.re_id.length() > 0) {
                                BillingConstant.re_id = re_id;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        BillingConstant.tempshop = re_id;
                        BillingConstant.area = area_name;

                        CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);
                        mAmountRecivedEdit.setEnabled(true);
                        mDynamicItemNameText.setFocusableInTouchMode(true);
                        mDynamicItemNameText.setFocusable(true);
                        // Focus moves to the item field so entry can start straight away on the
                        // preselected shop.
                        mDynamicItemNameText.requestFocus();
                    }
                }
            }
            // The loader stops only after both queries and the shop fill have finished.
            preloaderStop1();
        }
    }


}
