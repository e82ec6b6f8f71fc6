package com.velvirex.billing;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.velvirex.billing.adapter.OfferAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Screen that shows the finished bill, its labels and bill number, before it is printed.
 */
public class BillScreen extends Add {


    String shop;
    String print_date, print_time, printer_addr;
    int formb_key, b_key;
    SharedPreferences my_Preferences;
    SharedPreferences pref;
    TextView areaname, dealername, shopname, addr, grossAmt_Val, totdis, totpay, date, invoice, tin, mChildSalesOfficeredit, dis_tin_text_final;
    Button cancel, printallparent, print;
    String b_device, mEmpCode, billid, dis_tinno, bill_employee_code, ye, dealer, ed_date, report_billno;
    LinearLayout paylay, offmaintext, offlayout;
    ImageView offimg;
    ListView offsecndlist;
    View offvw;
    TextView discount;
    ProgressDialog pDialog;
    KeralaBillingdb db;
    private BluetoothAdapter mBluetoothAdapter1 = null;
    Calendar cal = Calendar.getInstance();
    double latitude = 0.0, longitude = 0.0;
    String mAddress, printadd = "";
    int mBillNumber = 0, mBillNumber_Temp = 0, mBillNumber_TempNonGST = 0;
    int mBill_NonGst = 0, mBill_NonGst_set = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
        View.inflate(this, R.layout.billing_billscreen, vg);
        vg.getRootView();
        CommonMethods.prtMsg("testing fretest shop ::::::: elsbillingConstant.tinnoe " + BillingConstant.GST_NUMBER.length() + "   List " + BillingConstant.GST_NUMBER);
        my_Preferences = BillScreen.this.getSharedPreferences("name", Context.MODE_PRIVATE);
        pref = PreferenceManager.getDefaultSharedPreferences(BillScreen.this);
        mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
        try {


            mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
            printadd = my_Preferences.getString(Variables.PRINTERADD, "");
            // Without a Bluetooth adapter the bill cannot be printed, so the screen closes and the
            // rest of onCreate is skipped.
            if (mBluetoothAdapter1 == null) {

                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
                finish();
                return;
            }

        } catch (Exception e) {

        }
        // A non-empty free-text shop name takes precedence over the stored shop, and its GSTin is
        // then shown as 0.
        if ((BillingConstant.freetext_shop.toString().trim() != null
                && !BillingConstant.freetext_shop.toString().trim().isEmpty())
                && (BillingConstant.freetext_shop.length() > 0)) {

            CommonMethods.prtMsg("testing fretest shop :::::::: if");
            BillingConstant.tinno = "0";
        } else {

            CommonMethods.prtMsg("testing fretest shop ::::::: else ");
            BillingConstant.tinno = BillingConstant.shop_tinno;
        }
        try {
            my_Preferences = BillScreen.this.getSharedPreferences("name", Context.MODE_PRIVATE);
            pref = PreferenceManager.getDefaultSharedPreferences(BillScreen.this);
        } catch (Exception e) {
        }
        // This is null when the key was never stored.
        Constant.territory_id = pref.getString("kerala_territory_id", null);
        head.setText("Print bill");

        initailize();
        screenArrange();


        queryDB();

        // Location arrives through an asynchronous callback that cannot run before onCreate
        // returns, so latitude and longitude are still 0.0 in the log lines below and mAddress is
        // still null.
        getLocationData();


        // Requires at least one entry in SaleScreen.mChildGrossAmtList, because an empty list
        // throws here.
        grossAmt_Val.setText("" + SaleScreen.mChildGrossAmtList.get(0).toString());

        CommonMethods.prtMsg("siz of billingconstant.salesnew " + Constant.emp_code);


        mBill_NonGst = pref.getInt("non_gst_bill_key", 0);
        mBill_NonGst_set = pref.getInt("non_gst_bill_key", 0);

        // The stored counter picked here must match the branch at the bill number below. A
        // non-empty GST number other than "0" uses bill_key, and anything else uses
        // non_gst_bill_key. Neither stored value is written back on this screen.
        if ((BillingConstant.GST_NUMBER.length() > 0) && (!BillingConstant.GST_NUMBER.equals("0"))) {
            mBillNumber = pref.getInt("bill_key", 0);

        } else {
            mBillNumber = pref.getInt("non_gst_bill_key", 0);
            mBill_NonGst++;
            mBill_NonGst_set++;

        }
        mBillNumber_Temp = pref.getInt("bill_key", 0);
        mBillNumber_TempNonGST = pref.getInt("non_gst_bill_key", 0);


        CommonMethods.prtMsg("Billlllll " + mBillNumber + "  " + BillingConstant.GST_NUMBER);


        for (int i = 0; i < BillingConstant.childnet.size(); i++) {

            CommonMethods.prtMsg("payment method::" + BillingConstant.childnet.get(i).getPaymentby());
        }


        CommonMethods.prtMsg("BillingConstant.freetext_addr::::in billscreen:::" + BillingConstant.freetext_addr + "BillingConstant.freetext_shop " + BillingConstant.freetext_shop);


        mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);


        // The free-text address and shop name take precedence when non-empty. Otherwise the stored
        // route values are used.
        String addrs = (BillingConstant.freetext_addr.toString().trim() != null && !BillingConstant.freetext_addr.toString().trim().isEmpty() && BillingConstant.freetext_addr.length() > 0) ? BillingConstant.freetext_addr : BillingConstant.r_dealer;
        String anem = (BillingConstant.freetext_shop.toString().trim() != null && !BillingConstant.freetext_shop.toString().trim().isEmpty() && BillingConstant.freetext_shop.length() > 0) ? BillingConstant.freetext_shop : BillingConstant.r_shop;
        CommonMethods.prtMsg("value ::in billscreen:::" + addrs + " BillingConstant.r_dealer" + BillingConstant.r_dealer + "name" + anem + "     BillingConstant.r_shop" + BillingConstant.r_shop + "");
        CommonMethods.prtMsg("locsation is::lat::::" + latitude);
        CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);


        CommonMethods.prtMsg("th imeiii no:::::" + Constant.Imei_no);
        CommonMethods.prtMsg("the role is" + Constant.role);
        b_key = pref.getInt("bill_key", 0);

        formb_key = pref.getInt("form_bill_key", 0);

        // This relies on tinno having been set near the top of onCreate. A free-text shop forces
        // tinno to "0", so it always draws from bill_key, while a shop with a GSTin other than "0"
        // uses form_bill_key. Only the local copy is incremented.
        if ((BillingConstant.tinno != null) && (!BillingConstant.tinno.equals("0"))) {
            formb_key++;
            BillingConstant.bill = formb_key;
        } else {
            b_key++;
            BillingConstant.bill = b_key;
        }

        bill_employee_code = pref.getString("multiple_route_login", "");

        SharedPreferences prefs = getApplication().getSharedPreferences("Surface", Context.MODE_PRIVATE);
        // "DefaultValue" marks a bill device that was never saved.
        b_device = prefs.getString("bill_device", "DefaultValue");
        CommonMethods.prtMsg("the bill_device in bill screen on create is" + b_device);
        dis_tinno = pref.getString("dis_tinno", "");

        // A missing distributor GSTin, or one stored as text containing "null", is shown as 0.
        if (dis_tinno == null || dis_tinno.isEmpty() || dis_tinno.equalsIgnoreCase("null") || dis_tinno.contains("null")) {
            dis_tin_text_final.setText("Distributor GSTin No: 0");
        } else {
            dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
        }


        CommonMethods.prtMsg("the key in bill screen on create is" + b_key + "bill_employee_code" + bill_employee_code);


        String area = "<b>Area Name: </b> " + BillingConstant.area;
        areaname.setText(Html.fromHtml(area));
        String route = "<b>Route Name: </b> " + BillingConstant.distributor;
        dealername.setText(Html.fromHtml(route));
        String sh = "<b>Shop Name : </b> " + BillingConstant.r_dealer;
        shopname.setText(Html.fromHtml(sh));
        String addre = "<b>Address : </b> " + BillingConstant.r_shop + "<br>" + BillingConstant.r_pincode + "</br>" + "<br>" + BillingConstant.r_phno + "</br>";

        // Plain-text form of the address with a newline, for the printer rather than the HTML
        // label.
        printer_addr = BillingConstant.r_shop + ",\n" + BillingConstant.r_pincode;

        addr.setText(Html.fromHtml(addre));


        CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create is" + BillingConstant.tinno);
        CommonMethods.prtMsg("savebillid:" + formb_key);

        tin.setText("Shop GSTin No : " + BillingConstant.tinno);
        // A null discount is shown as 0.0.
        if (BillingConstant.discount == null) {
            totdis.setText(Double.toString(0));
        } else {
            totdis.setText(Double.toString(BillingConstant.discount));
        }
        CommonMethods.prtMsg("type of sale::" + BillingConstant.salestype);
        paylay.setVisibility(View.VISIBLE);
        totpay.setText(BillingConstant.payableamt);
        if (BillingConstant.offerName != null && BillingConstant.offerName.size() != 0) {

            offvw.setVisibility(View.VISIBLE);
            offimg.setVisibility(View.VISIBLE);
            offlayout.setVisibility(View.VISIBLE);
            offmaintext.setVisibility(View.VISIBLE);

            OfferAdapter adapter = new OfferAdapter(BillScreen.this, BillingConstant.offerlist, offsecndlist);
            offsecndlist.setAdapter(adapter);
            ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
        }
        db = new KeralaBillingdb(getApplicationContext());

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        CommonMethods.prtMsg("sdf:::::::::" + sdf.toString());
        String strDate = sdf.format(cal.getTime());
        CommonMethods.prtMsg("Current date in String Format: " + strDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        Calendar c = Calendar.getInstance();
        String datetime = "<b>Date : </b> " + dateFormat.format(c.getTime()) + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;" + "<br><b>Time :</b>" + timeFormat.format(c.getTime()) + "</br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        date.setText(Html.fromHtml(datetime));
        print_date = dateFormat.format(c.getTime());
        print_time = timeFormat.format(c.getTime());


        int current_date = cal.get(cal.DATE);
        int mnt = cal.get(cal.MONTH) + 1;
        Timestamp currentTimestamp = new Timestamp(cal.getTime().getTime());
        int hrs = currentTimestamp.getHours();
        CommonMethods.prtMsg("hrs:::::: " + hrs);
        int min = currentTimestamp.getMinutes();
        int sec = currentTimestamp.getSeconds();
        CommonMethods.prtMsg("min::::::sec " + sec);
        CommonMethods.prtMsg("mnt:::::::::" + mnt);
        CommonMethods.prtMsg("mnt:::::::::" + mnt);
        int year = cal.get(cal.YEAR);
        // the bill year rolls over to the next one from April on
        if (mnt < 4) {

            CommonMethods.prtMsg("year:::::::::below april" + year);
        } else {
            year++;
            CommonMethods.prtMsg("year:::::::::after april" + year);
        }

        CommonMethods.prtMsg("year:::::::::" + year);
        // Keeps the short form of the bill year. For example, 2025 becomes "25".
        ye = String.valueOf(year).replace("20", "");
        dealer = dealername.getText().toString().trim();
        shop = shopname.getText().toString().trim();

        // Pads to five digits, so 42 gives "00042". Larger values keep all their digits.
        billid = String.format("%05d", BillingConstant.bill);

        CommonMethods.prtMsg("BillingConstant.area_id " + BillingConstant.area_id);

        // The shown number is one past the stored counter. For example, a stored 41 becomes 42 and
        // is printed as 00042.
        mBillNumber++;

        CommonMethods.prtMsg("Billlllll1111111111 " + mBillNumber + "  " + BillingConstant.GST_NUMBER);

        String billll;
        if ((BillingConstant.GST_NUMBER.length() > 0) && (!BillingConstant.GST_NUMBER.equals("0"))) {
            // Bill number layout is the upper-cased employee code, "_", the GST marker, the
            // two-digit year, then the counter padded to five digits. For example, counter 42 in
            // bill year 2025 ends in 2500042. mEmpCode must be set by this point, or toUpperCase
            // throws.
            billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase()
                    + "_" + Constant.GST_AVAILABLE + ye + String.format("%05d", mBillNumber);


            CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mBillNumber);
            report_billno = mEmpCode.toUpperCase()
                    + "_" + Constant.GST_AVAILABLE + ye + String.format("%05d", mBillNumber);
        } else {
            billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase()
                    + "_" + Constant.GST_NOT_AVAILABLE + ye + String.format("%05d", mBillNumber);

            CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mBillNumber);
            report_billno = mEmpCode.toUpperCase()
                    + "_" + Constant.GST_NOT_AVAILABLE + ye + String.format("%05d", mBillNumber);
        }


        CommonMethods.prtMsg("date::::mBillNumber::::: >>>>>" + billll);


        jsonForm();
        String area_id = BillingConstant.area_id;



        int getRouteId = BillingConstant.getRouteId;
        String re_id = BillingConstant.re_id;
        Log.d("", "shopid:::::" + BillingConstant.re_id);

        invoice.setText(Html.fromHtml(billll));
        SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
        // Stored in shared state as the bill date in dd-MM-yyyy form.
        ed_date = dat.format(new java.util.Date());

        CommonMethods.prtMsg("date:::::::::" + ed_date);

        BillingConstant.r_date = ed_date;

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                printallparent.setEnabled(false);

                showPopupWindow();

            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While the progress dialog shows, printing is running and cancel only shows a
                // message. pDialog must be created before this click, or isShowing throws.
                if (!pDialog.isShowing()) {

                    cancel.setEnabled(false);


                    CommonMethods.prtMsg("before calling printoldbill:::::::");
                    Bundle extras = getIntent().getExtras();

                    if (extras != null) {
                        // Only a screen opened with the "button" extra set to "print" resets the
                        // bill state and closes. When any extras exist, "button" must be among
                        // them, or this throws.
                        if (getIntent().getExtras().getString("button").equalsIgnoreCase("print")) {

                            CommonMethods.prtMsg("before cancel in billscreen for billlllllllll:::::::");


                            // Clears the shared bill totals so the next bill does not start with
                            // this one's discount, price or credit values.
                            BillingConstant.discount = null;
                            BillingConstant.setPercentage = 0.0;
                            BillingConstant.settotprice = null;
                            BillingConstant.currentcrdit = null;
                            BillingConstant.outamtaftercredit = null;

                            BillingConstant.setPercentage = 0.0;
                            finish();
                            // finish() does not end this method, so childnet is still cleared.
                            BillingConstant.childnet.clear();
                        }
                    }


                } else {

                    Toast.makeText(getApplicationContext(), "Please wait printing is in progress..", Toast.LENGTH_LONG).show();
                }


            }


        });

    }


    /**
     * Starts the location lookup and returns before any location is known.
     */
    public void getLocationData() {

        setLatLongData();


    }

    /**
     * Fetches the last known location and reverse-geocodes it into mAddress. Without location
     * permission the SecurityException is caught and the coordinates stay 0.0. A null location
     * leaves them unchanged.
     */
    public void setLatLongData() {
        try {
            FusedLocationProviderClient fusedLocationProviderClient = new FusedLocationProviderClient(this);
            fusedLocationProviderClient.getLastLocation()
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            e.printStackTrace();
                        }
                    }) .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {

                            if (location != null) {
                                longitude = location.getLongitude();
                                latitude = location.getLatitude();
                                try {
                                    Geocoder geocoder;


                                    geocoder = new Geocoder(BillScreen.this, Locale.getDefault());

                                    // An empty result makes get(0) throw, and the catch below then
                                    // leaves mAddress as it was.
                                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                                    mAddress = addresses.get(0).getAddressLine(0);
                                    String city = addresses.get(0).getLocality();
                                    String state = addresses.get(0).getAdminArea();
                                    String country = addresses.get(0).getCountryName();
                                    String postalCode = addresses.get(0).getPostalCode();
                                    String features = addresses.get(0).getFeatureName();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                CommonMethods.prtMsg("LONgggggg " + location.getLongitude() + "    " + location.getLatitude());


                            }

                        }
                    });

        } catch (SecurityException e) {

            e.printStackTrace();
        }


    }
}
