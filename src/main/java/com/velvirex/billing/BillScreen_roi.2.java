package com.velvirex.billing;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.velvirex.billing.adapter.OfferAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Bill screen. onCreate fills the views from stored preferences and constants,
 * builds the bill number, and wires the print and cancel buttons.
 */
public class BillScreen_roi extends Add {

    ImageView hideimage,offimg;
    String incBillNo="";
    SharedPreferences my_Preferences;
    KeralaBillingdb db;
    Calendar cal = Calendar.getInstance();
    Button print, cancel;
    CommonMethods commonMethods;
    String mEmpCode;
    String mEmpCode1;
    String billll, report_billno;
    String shop, datas, mGross_amt;
    String ed_date;
    SharedPreferences pref;

    LinearLayout offlayout,offmaintext;
    ListView offsecndlist;
    View offvw;

    String getsubrouteid, tot_price, out_stand_amt,dis_tinno;
    String printer_addr, print_date, print_time, s;
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    TextView tin, date, totpay, form, mPaymentTextValue, totprice, totcst, totvat, tottax, grossAmt_Val,
            totdis, totout,totoutcurrent, discount, shopname, areaname, dealername, invoice, addr, mChildSalesOfficeredit, dis_tin_text_final;

    LinearLayout paylay;
    int counter,b_key, formb_key,mBillCount,mBillFormBCount;
    String dealer,bill_employee_code,b_device;
    double latitude = 0.0;
    double longitude = 0.0;

    BluetoothAdapter mBluetoothAdapter;

    private BluetoothAdapter mBluetoothAdapter1 = null;
    String printadd = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
        View.inflate(BillScreen_roi.this, R.layout.activity_bill_screen_roi, vg);
        getIMEINo();
        View v1 = vg.getRootView();
        View v2 = getWindow().getDecorView().getRootView();
        Variables.counter = 0;
        commonMethods = new CommonMethods(this);
        my_Preferences = this.getSharedPreferences("name", 0);
        pref = PreferenceManager.getDefaultSharedPreferences(BillScreen_roi.this);
        //get ble address

        try {

            mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();

            printadd= my_Preferences.getString(Variables.PRINTERADD, "");


            // If the adapter is null, then Bluetooth is not supported
            if (mBluetoothAdapter1 == null) {
                Toast.makeText(BillScreen_roi.this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
                return;
            }

            // If BT is not on, enable it.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Bluetooth is switched on without asking the user, so that it is on by the time
            // printing starts.
            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }

            my_Preferences = this.getSharedPreferences("name", 0);
            pref = PreferenceManager.getDefaultSharedPreferences(BillScreen_roi.this);
            mEmpCode1 = pref.getString("presentloginuser", null);
            CommonMethods.prtMsg("EMP Code :::::" + mEmpCode1);
            CommonMethods.prtMsg("Billl Gst numberrrr.......111" + BillingConstant.GST_NUMBER);
            CommonMethods.prtMsg("sizeeee split list::::::::::::" + BillingConstant.mTotal);
            head.setText("Print bill");
            CommonMethods.prtMsg("siz of billingconstant.salesnew 4545454545 " + new Gson().toJson(BillingConstant.sales));
            CommonMethods.prtMsg("BillingConstant.mShortItemName  " + BillingConstant.mShortItemName.size() + "   " + BillingConstant.mOriginalItemName.size());
            CommonMethods.prtMsg("BillingConstant.mainRouteId" + BillingConstant.mainRouteId);
            initailize();
            hideimage.setVisibility(View.GONE);
            screenArrange();
            arrayname.clear();
            arrayofname.clear();
            queryDB();
            getLocationData();

            // payment method text
            mPaymentTextValue.setText(Constant.mSalePayment.trim());
            CommonMethods.prtMsg("siz of priceeeeeeeee " + BillingConstant.mSalePrintablePrice);
            CommonMethods.prtMsg("locsation is::lat::::" + latitude);
            CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);
            CommonMethods.prtMsg("th imeiii no:::::" + Constant.Imei_no);
            CommonMethods.prtMsg("the role is" + Constant.role);
            mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);
            // These values are one past the stored counters. Nothing here saves them back to the
            // preferences.
            b_key = pref.getInt("bill_key", 0);
            formb_key = pref.getInt("form_bill_key", 0);

            mBillCount = b_key;
            mBillFormBCount = formb_key;

            mBillCount++;
            mBillFormBCount++;
            bill_employee_code = pref.getString("multiple_route_login", "");

            // The device name comes from the "Surface" preferences and falls back to
            // "DefaultValue" when it is missing.
            SharedPreferences sharedPreferences = getApplication().getSharedPreferences("Surface",0);

            b_device = sharedPreferences.getString("bill_device", "DefaultValue");


            CommonMethods.prtMsg("the bill_device in bill screen on create is" + b_device);


            dis_tinno = pref .getString("dis_tinno","");

            // An empty value, the literal "null", or any text containing "null" counts as no
            // distributor GSTIN and prints 0.
            if(dis_tinno!=null&&!dis_tinno.isEmpty()&&!dis_tinno.equalsIgnoreCase("null")&&!dis_tinno.contains("null")) {
                dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
            }
            else
            {
                dis_tin_text_final.setText("Distributor GSTin No: 0");
            }



            CommonMethods.prtMsg("the key in bill screen on create is" + b_key+ "formb_key"+formb_key +"bill_employee_code"+bill_employee_code);


            String area = "<b>Area Name: </b> <br>" + BillingConstant.area + "</br>"; //displaying area name
            areaname.setText(Html.fromHtml(area));
            // The same "null" test applies here. Without a distributor, the area name is shown as
            // the route name.
            if (BillingConstant.distributor == null || BillingConstant.distributor.isEmpty() || BillingConstant.distributor.equalsIgnoreCase("null") || BillingConstant.distributor.contains("null")) {
                String route = "<b>Route Name: </b> <br>" + BillingConstant.area + "</br>"; //displaying route name
                dealername.setText(Html.fromHtml(route));
            } else {
                String route = "<b>Route Name: </b> <br>" + BillingConstant.distributor + "</br>"; //displaying route name
                dealername.setText(Html.fromHtml(route));
            }
            String sh = "<b>Shop Name : </b> <br>" + BillingConstant.r_dealer + "</br>"; //shop name
            shopname.setText(Html.fromHtml(sh));
            String addre = "<b>Address : </b> " + BillingConstant.r_shop + "<br>" + BillingConstant.r_pincode +
                    "</br><br>" + BillingConstant.r_phno + "</br>";    //shop address,pincode and phone no
            printer_addr = BillingConstant.r_shop + "," + BillingConstant.r_pincode;
            addr.setText(Html.fromHtml(addre));
            // A GST number that is present and not "0" gives Form 8. A null or "0" gives Form 8B.
            if (BillingConstant.GST_NUMBER != null && !BillingConstant.GST_NUMBER.equals("0")) {
                CommonMethods.prtMsg("the BillingConstant.GST_NUMBER in bill screen on create else is" + BillingConstant.GST_NUMBER);
                form.setText("Form : 8");
            } else { // BillingConstant.GST_NUMBER == null BillingConstant.GST_NUMBER == 0

                CommonMethods.prtMsg("the BillingConstant.GST_NUMBER in bill screen on create if is" + BillingConstant.GST_NUMBER);
                form.setText("Form : 8B");
            }
            tin.setText("Shop GSTin No : " + BillingConstant.GST_NUMBER + "                                      ");// shop gstin number
            // A null discount is shown as "0.0", which is what Double.toString(0) gives.
            if (BillingConstant.discount == null){
                totdis.setText(Double.toString(0));
            } else {
                totdis.setText(Double.toString(BillingConstant.discount));
            }
            CommonMethods.prtMsg("type of sale::" + BillingConstant.salestype);
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                discount.setText("Discount Price(%)      ");
            }

            paylay.setVisibility(View.VISIBLE);
            totpay.setText(BillingConstant.payableamt);


            CommonMethods.prtMsg("sizee:::::::::" + BillingConstant.offerName.size());
            // The offers panel shows only when offerName has entries. The list itself is filled
            // from offerlist, and its height is set to fit every row.
            if (BillingConstant.offerName.size() != 0) {

                offvw.setVisibility(View.VISIBLE);
                offimg.setVisibility(View.VISIBLE);
                offlayout.setVisibility(View.VISIBLE);
                offmaintext.setVisibility(View.VISIBLE);
                offsecndlist.setAdapter(new OfferAdapter(BillScreen_roi.this, BillingConstant.offerlist, offsecndlist));
                ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
            }

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                datas = extras.getString("button");
                mGross_amt = extras.getString("gross_amt");
                CommonMethods.prtMsg("Gross amt " + mGross_amt);
                grossAmt_Val.setText("" + mGross_amt);
                if (datas.equalsIgnoreCase("print")) {
                    // With a non-zero discount, the total is the sum of the per-item printable
                    // prices, e.g. 10.5 + 4.25 shows "14.75". Otherwise the precomputed mTotal
                    // string is shown as is. discount is a boxed value, so the null check must
                    // come before the comparison with 0.
                    if (BillingConstant.discount != null && BillingConstant.discount != 0) {
                        CommonMethods.prtMsg("tooototot elsr" + BillingConstant.discount);
                        double tot_prc = 0;
                        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
                            tot_prc += Double.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
                        }
                        totprice.setText(String.format("%.2f", tot_prc));


                    } else {
                        totprice.setText(BillingConstant.mTotal);
                        CommonMethods.prtMsg("tooototot if");
                    }
                    // r_total_price is parsed back from the displayed text, so it holds the
                    // rounded value when a discount applies and must parse as a number in the
                    // other case.
                    tot_price = totprice.getText().toString();
                    BillingConstant.r_total_price = Double.parseDouble(tot_price);
                    tottax.setText(String.format("%.2f",BillingConstant.settotprice));
                    // The CST, VAT, credit and outstanding values are kept as strings and must
                    // parse as numbers. An unparsable or null value throws here, and the catch
                    // below then skips the rest of the setup.
                    totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.setcsttax)));
                    totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.setvattax)));
                    totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
                    totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
                    // The outstanding amount is stored as the two-decimal text shown on screen,
                    // e.g. "120.00", not as a number.
                    out_stand_amt = totout.getText().toString().trim();
                    BillingConstant.r_out_standing_amount = out_stand_amt;
                    CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
                    CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);
                    if (BillingConstant.offerName.size() != 0) {

                        offvw.setVisibility(View.VISIBLE);
                        offimg.setVisibility(View.VISIBLE);
                        offlayout.setVisibility(View.VISIBLE);
                        offmaintext.setVisibility(View.VISIBLE);
                        offsecndlist.setAdapter(new OfferAdapter(BillScreen_roi.this, BillingConstant.offerlist, offsecndlist));
                        ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);

                    }
                } else if (datas.equalsIgnoreCase("printsplit")) {
                    totprice.setText(BillingConstant.mTotal);
                    tottax.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splittax)));
                    tot_price = totprice.getText().toString();
                    totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitcsttax)));
                    totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitvattax)));
                    totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
                    totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
                    BillingConstant.r_total_price = Double.parseDouble(tot_price);
                    out_stand_amt = totout.getText().toString().trim();
                    BillingConstant.r_out_standing_amount = out_stand_amt;
                    CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);

                    CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);
                } else {
                    if (BillingConstant.discount != null && BillingConstant.discount != 0) {
                        CommonMethods.prtMsg("tooototot111 else");
                        double tot_prc = 0;
                        for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
                            tot_prc += Double.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
                            totprice.setText(String.format("%.2f", tot_prc));
                        }
                    } else {
                        totprice.setText(BillingConstant.mTotal);
                        CommonMethods.prtMsg("tooototot111 if");
                    }
                    // Like "printsplit", this default branch takes tax, CST and VAT from the split
                    // fields.
                    tottax.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splittax)));
                    tot_price = totprice.getText().toString();
                    totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitcsttax)));
                    totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitvattax)));
                    totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
                    totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
                    BillingConstant.r_total_price = Double.parseDouble(tot_price);
                    out_stand_amt = totout.getText().toString().trim();
                    BillingConstant.r_out_standing_amount = out_stand_amt;
                    CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);

                    CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);
                    // In this branch checkList decides whether the offers panel, already made
                    // visible above when offers exist, stays visible or is hidden again.
                    if (BillingConstant.checkList) {
                        if (BillingConstant.offerName.size() != 0) {

                            offvw.setVisibility(View.VISIBLE);
                            offimg.setVisibility(View.VISIBLE);
                            offlayout.setVisibility(View.VISIBLE);
                            offmaintext.setVisibility(View.VISIBLE);
                            offsecndlist.setAdapter(new OfferAdapter(BillScreen_roi.this, BillingConstant.offerlist, offsecndlist));
                            ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);

                        }
                    }
                    else
                    {
                        if (BillingConstant.offerName.size() != 0) {
                            offvw.setVisibility(View.GONE);
                            offimg.setVisibility(View.GONE);
                            offlayout.setVisibility(View.GONE);
                            offmaintext.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // When there is no discount, this VAT sum from vat_taxlist replaces whatever VAT the
            // branches above displayed. Example: entries 1.5 and 2.25 show "3.75". A null discount
            // is treated the same as 0.
            double vat_taxx = 0;
            if (BillingConstant.discount == null || BillingConstant.discount == 0){

                for (int j = 0; j < BillingConstant.vat_taxlist.size(); j++) {

                    vat_taxx += Double.valueOf(BillingConstant.vat_taxlist.get(j).toString());


                }
                totvat.setText(String.format("%.2f", vat_taxx));
            }

        /*
         * json form
         */
            jsonForm();
            db = new KeralaBillingdb(getApplicationContext());
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            CommonMethods.prtMsg("sdf:::::::::" + sdf.toString());
            String strDate = sdf.format(cal.getTime());
            CommonMethods.prtMsg("Current date in String Format: " + strDate);

        /*
         * date and time
         */
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            Calendar c = Calendar.getInstance();
            // The non-breaking spaces pad the date and time lines, because HTML collapses ordinary
            // runs of spaces.
            String datetime = "<b>Date : </b> " + dateFormat.format(c.getTime()) +
                    "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;" +
                    "<br><b>Time :</b>" + timeFormat.format(c.getTime()) + "</br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                    "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
            date.setText(Html.fromHtml(datetime));
            // The day, month and year for the bill number come from the field cal, which is
            // captured when this activity object is created. The printed date and time come from
            // c, taken just above.
            int date = cal.get(Calendar.DATE);
            int mon = cal.get(Calendar.MONTH);
            // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for
            // December. The April test below relies on this.
            mon = mon + 1;
            print_date = dateFormat.format(c.getTime());
            print_time = timeFormat.format(c.getTime());
            Date currentTimestamp = new Timestamp(cal.getTime().getTime());
            int hrs = currentTimestamp.getHours(); //For hours
            CommonMethods.prtMsg("hrs:::::: " + hrs);
            int min = currentTimestamp.getMinutes(); //For minutes
            int sec = currentTimestamp.getSeconds(); //For seconds
            CommonMethods.prtMsg("min::::::sec " + sec);
            CommonMethods.prtMsg("mnt:::::::::" + mon);
            if (mon < 10) {
                String a = "0" + mon;
            } else {
                String a = String.valueOf(mon);
            }
            CommonMethods.prtMsg("mnt:::::::::" + mon);
            int year = cal.get(Calendar.YEAR);
            CommonMethods.prtMsg("year:::::::::" + year);
            // This picks the April-to-March year for the bill number. January to March keep the
            // calendar year, and April onward uses the next year. Example: May 2024 gives 2025,
            // and a February date in 2025 also gives 2025.
            if (mon < 4) {

                CommonMethods.prtMsg("year:::::::::below april" + year);

            } else {
                year = year + 1;
                CommonMethods.prtMsg("year:::::::::after april" + year);
            }


            // This turns the four-digit year into the short suffix, e.g. 2025 becomes "25".
            // replace removes every "20" in the string, not only the leading one.
            String ye = String.valueOf(year).replace("20", "");

            dealer = dealername.getText().toString().trim();
            shop = shopname.getText().toString().trim();
            CommonMethods.prtMsg("daqte issssssssssssssss:::::::::::::::::::::" + date + "-" + mon + "-"
                    + year + "tine uissssssssssssssssssssssssssssssssssss" + hrs + ":" + min + ":" + sec);
            String a = String.format("%05d", BillingConstant.bill);

            CommonMethods.prtMsg("BillingConstant.area_id " + BillingConstant.area_id);
            String area_id = BillingConstant.area_id;
            int routebillid = BillingConstant.getRouteId;
            CommonMethods.prtMsg("routebillid::::::::::::" + routebillid + "BillingConstant.getRouteId" + BillingConstant.getRouteId);
            // With exactly one subroute the route id itself is used. Otherwise getSubroute looks
            // it up from the distributor name.
            if (BillingConstant.subroute_count==1) {
                getsubrouteid=String.valueOf(BillingConstant.getRouteId);
                CommonMethods.prtMsg("BillingConstant.distributor:::::in area route same::::::::::" + getsubrouteid);
            } else {
                getSubroute(BillingConstant.distributor);

                CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::n area route same not same::" + getsubrouteid);
            }
            String re_id = BillingConstant.re_id;
            // mEmpCode is filled by queryDB. It is queried again here if the first query left it
            // null, because the bill number below calls methods on it.
            if (mEmpCode == null){
                queryDB();
            }
            if (mEmpCode.trim()!=mEmpCode1.trim()) {
                CommonMethods.prtMsg("mEmpCode mEmpCode1 " + mEmpCode1);
                mEmpCode=mEmpCode1;
            }
            CommonMethods.prtMsg("Billl Gst numberrrr......." + BillingConstant.GST_NUMBER);
            // GST and non-GST bills draw from separate counters, "bill_key" and
            // "non_gst_bill_key". A GST number of "0" counts as no GST. Both counters are only
            // read and incremented here, never written back, so the stored value stays one behind
            // the number shown.
            if (BillingConstant.GST_NUMBER.length()>0&&!BillingConstant.GST_NUMBER.equals("0"))
            {
                int mTempBillNum = pref.getInt("bill_key", 0);
                CommonMethods.prtMsg("bill if:::::::::::::::1111:::::::" + mTempBillNum);
                mTempBillNum++;
                // Example: a stored counter of 41 becomes 42, and "%05d" pads it to "00042". The
                // bill number is then the uppercased employee code, "_", Constant.GST_AVAILABLE,
                // the two-digit year and "00042".
                String mTempbillid = String.format("%05d", mTempBillNum);

                // billll carries the bold HTML label for the screen, while report_billno holds the
                // same number as plain text for the duplicate check.
                billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + mTempbillid;
                CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mTempbillid);
                report_billno=mEmpCode.toUpperCase()+"_"+Constant.GST_AVAILABLE+ye+""+mTempbillid;
                incBillNo=mTempbillid;
            } else {
                int mTempBillNum = pref.getInt("non_gst_bill_key", 0);
                CommonMethods.prtMsg("bill if:::::::::::::::2222:::::::" + mTempBillNum);
                mTempBillNum++;
                String mTempbillid = String.format("%05d", mTempBillNum);

                billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + mTempbillid;
                CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mTempbillid);
                report_billno=mEmpCode.toUpperCase()+"_"+Constant.GST_NOT_AVAILABLE+ye+""+mTempbillid;
                incBillNo=mTempbillid;
            }
            CommonMethods.prtMsg("Login test billmissing 0000 "+report_billno+"   "+incBillNo);

            boolean isPresentBill;
            // This loop ends only when queryCheckBillDuplicate reports report_billno as absent.
            // Each repeat depends on setBillNoByOne(incBillNo, ye) moving report_billno to a
            // different number, or the same number is checked again.
            do
            {
                isPresentBill = queryCheckBillDuplicate(report_billno);
                CommonMethods.prtMsg("Login test billmissing 111    "+isPresentBill+"   "+incBillNo);
                if (!isPresentBill) {
                    CommonMethods.prtMsg("Login test billmissing 222 ");
                    break;

                } else {
                    setBillNoByOne(incBillNo,ye);
                }

            } while (isPresentBill);

            CommonMethods.prtMsg("Login test billmissing 333 "+report_billno+"   "+incBillNo);


            invoice.setText(Html.fromHtml(billll));


            SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
            ed_date = dat.format(new Date());
            CommonMethods.prtMsg("date:::::::::" + ed_date);
            // r_date uses the same dd-MM-yyyy form as the printed date.
            BillingConstant.r_date = ed_date;

        }

        catch (Exception e1)
        {

        }

        print.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button is disabled before the popup opens so that a second tap cannot start
                // another print. Nothing in this screen turns it back on.
                print.setEnabled(false);
                showPopupWindow();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BillScreen_roi.this);

                alertDialogBuilder.setTitle("ACME");

                alertDialogBuilder
                        .setMessage("Are you sure want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",new DialogInterface.OnClickListener() {


                            public void onClick(DialogInterface dialog, int id) {

                                Bundle extras = getIntent().getExtras();
                                if(extras != null) {
                                    String datareport = extras.getString("button");


                                    // Cancelling a plain print clears the shared discount, tax and
                                    // credit values so the next sale does not inherit them. Other
                                    // flows reset the split rows and go back to SplitList instead.
                                    if (datareport.equalsIgnoreCase("print")) {


                                        //Clearing all the values
                                        BillingConstant.discount = null;
                                        BillingConstant.setPercentage = 0.0;
                                        BillingConstant.settotprice=null;
                                        BillingConstant.currentcrdit=null;
                                        BillingConstant.outamtaftercredit=null;
                                        BillingConstant.setPercentage = 0.0;



                                        finish();
                                    }else{
                                        SplitList s = new SplitList();
                                        CommonMethods.prtMsg("inside test up");

                                        s.deleteDynamicRowspl();
                                        Bundle b1 = new Bundle();
                                        // "cancel_from_bill" tells SplitList that it was reopened
                                        // because this bill was cancelled.
                                        b1.putString("bill","cancel_from_bill");

                                        // The static reference to the sale screen is set to null
                                        // after finishing it, so it is not finished twice and the
                                        // finished activity is not kept alive.
                                        if(SaleScreen_roi.fa != null) {

                                            SaleScreen_roi.fa.finish();
                                            SaleScreen_roi.fa = null;
                                        }
                                        Intent i1 = new Intent(BillScreen_roi.this,SplitList.class);
                                        i1.putExtras(b1);
                                        startActivity(i1);

                                        finish();
                                    }

                                }

                                dialog.cancel();

                            }


                        })

                        .setNegativeButton("No",new DialogInterface.OnClickListener() {


                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();

                            }


                        });



                AlertDialog alertDialog = alertDialogBuilder.create();


                alertDialog.show();

            }
        });

    }



}
