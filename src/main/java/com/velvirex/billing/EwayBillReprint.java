/*
 * Lets the user pick a from-date and a to-date, fetches e-way bill records for the stored
 * distributor and route over that range by HTTP, and lists them by delivery chalan number.
 * onCreate builds the screen and seeds the shared year, month and day fields. Each date listener
 * writes its picker text and a month/day/year query value, and may start getEwayReport. That task
 * passes the response body to setChalanAdapter, which rebuilds the list and the chalan-to-record
 * map. Tapping a row puts the matching record in the static EBILL_OBJ_STATIC and opens
 * EwayReprint, which can read it there.
 */
package com.velvirex.billing;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.EBillWiseBillingDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The parent Add supplies the view_content container and the head title view that onCreate uses
 * before anything of this screen exists.
 */
public class EwayBillReprint extends Add {

    TextView date_pick1;
    String itemname, bill_no[];
    static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID2 = 1;
    ListView lv;
    String route_id;
    ImageView offimg;
    KeralaBillingdb db;
    ArrayList<String> date_list = new ArrayList<String>();
    String cancelbill, billno, bill, childbillno;
    InstantAutoComplete mbillno;
    List<BillCancelDto> finalBillCancel = new ArrayList<BillCancelDto>();
    ImageView menuhomeimage;
    TextView mTvHeader;
    int flag;
    String date;
    SharedPreferences pref;
    boolean credit = false;
    boolean json_valid = false;


    // Member Variables.
    public int year;
    public int month;
    public int day;
    /**
     * Set to the id of whichever date dialog onCreateDialog built last.
     */
    int cur = 0;

    static final int TO_DATE_DIALOG_ID = 3;

    AnimationDrawable circleAnimation;
    ImageView ime_perloader;
    ProgressDialog progressDialog;
    String res;
    /**
     * Filled from the JSON array in setChalanAdapter, and replaced with fresh objects on each call
     * rather than cleared.
     */
    List<EBillWiseBillingDto> objectsList = new ArrayList<>();
    List<String> mChalanList = new ArrayList<>();
    /**
     * Keyed by delivery chalan number; if two records share a chalan number, the later one in the
     * array wins.
     */
    HashMap<String, EBillWiseBillingDto> mEbillHashData = new HashMap<>();
    /**
     * Static, so the chosen record stays reachable by EwayReprint after startActivity, and
     * outlives this activity instance.
     */
    public static EBillWiseBillingDto EBILL_OBJ_STATIC = new EBillWiseBillingDto();
    // Member Variables.
    TextView mToDatePicker;
    /**
     * mToDate and mFromDate hold the query form month/day/year with two-digit month and day; both
     * are null until their dialog has been used.
     */
    public String mToDate = null;
    public String mFromDate = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(3);

        // This screen's layout is inflated into the container owned by the parent layout, so
        // findViewById in intVariable only works after this step.
        final ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
        View.inflate(this, R.layout.activity_eway_reprint, vg);
        vg.getRootView();
        db = new KeralaBillingdb(this.getApplicationContext());

        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // Screen size is published to the static BillingConstant fields; displayMatrix writes the
        // same values again.
        BillingConstant.screenWidth = width;
        BillingConstant.screenHeight = height;

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to an empty employee id when the preference has never been saved.
        Constant.Emp_Id = pref.getString("employee_id", "");
        head.setText("WayBill Reprint");

        // intVariable must run before displayMatrix and before the listeners are set, because both
        // dereference the views it looks up.
        intVariable();
        displayMatrix();
        currentDate();

        // Shown by getEwayReport before the request and dismissed when it finishes; it cannot be
        // cancelled, so the user cannot act on the screen while a fetch runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setProgressDrawable(new ColorDrawable(android.graphics.Color.BLUE));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        menuhomeimage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent in = new Intent(EwayBillReprint.this, SaleandShop.class);
                startActivity(in);
            }
        });

        mToDatePicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(TO_DATE_DIALOG_ID);

            }
        });

        date_pick1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // Each row's text is a chalan number, which is the key into mEbillHashData built
                // from the same response.
                String chalan = (String) lv.getItemAtPosition(position);
                CommonMethods.prtMsg("Eway Reprintttttttt clicked...." + chalan);

                EBILL_OBJ_STATIC = mEbillHashData.get(chalan);
                startActivity(new Intent(EwayBillReprint.this, EwayReprint.class));
            }
        });

    }

    /**
     * Builds the from-date or to-date picker and starts it at the shared year, month and day; any
     * other id gets null. With managed dialogs, showDialog calls this only the first time for each
     * id and reuses that dialog afterwards.
     */
    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        switch (id) {

            case DATE_DIALOG_ID:
                cur = DATE_DIALOG_ID;
                return new DatePickerDialog(this, mDateSetListener, year, month, day);
            case TO_DATE_DIALOG_ID:
                cur = TO_DATE_DIALOG_ID;
                return new DatePickerDialog(this, mToDateSetListener, year, month, day);

        }
        return null;
    }

    // size and place the two date pickers relative to the screen.
    public void displayMatrix() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        BillingConstant.screenWidth = width;
        BillingConstant.screenHeight = height;

        LinearLayout.LayoutParams date_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        date_layoutParams.width = (width * 30) / 100;
        date_layoutParams.height = (height * 8) / 100;
        date_layoutParams.topMargin = (height * 2) / 100;
        date_layoutParams.leftMargin = (width * 3) / 100;
        mToDatePicker.setLayoutParams(date_layoutParams);

        LinearLayout.LayoutParams date1_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        date1_layoutParams.width = (width * 30) / 100;
        date1_layoutParams.height = (height * 8) / 100;
        date1_layoutParams.topMargin = (height * 2) / 100;
        date1_layoutParams.leftMargin = (width * 17) / 100;
        date_pick1.setLayoutParams(date1_layoutParams);

    }

    /**
     * Looks up the views and starts the preloader image's frame animation as its background, with
     * the image itself as the drawable's callback.
     */
    private void intVariable() {
        lv = (ListView) findViewById(R.id.list_billcancel);
        mbillno = (InstantAutoComplete) findViewById(R.id.billcancel_edit);
        ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        circleAnimation.setCallback(ime_perloader);

        menuhomeimage = (ImageView) findViewById(R.id.findbillsaleshophome);

        date_pick1 = (TextView) findViewById(R.id.datepicker1);
        mToDatePicker = (TextView) findViewById(R.id.to_date_picker);


    }

    /**
     * Rebuilds the list rows and the chalan-to-record map from the JSON array in result. If the
     * array is empty or cannot be read, the list is cleared and "No data found" is shown.
     */
    public void setChalanAdapter(String result) {

        try {
            Type typeOfObjectsList = new TypeToken<ArrayList<EBillWiseBillingDto>>() {
            }.getType();
            // Gson expects the whole body to be a JSON array; a body that is not one throws and
            // lands in the catch, and a body that parses to null makes the loop throw, with the
            // same result.
            objectsList = new Gson().fromJson(result, typeOfObjectsList);
            mChalanList = new ArrayList<>();
            mEbillHashData = new HashMap<>();

            // The list keeps every record in order, including duplicate chalan numbers, while the
            // map keeps one record per number.
            for (EBillWiseBillingDto mObj : objectsList) {
                mChalanList.add(mObj.getDeliveryChalanNo());
                mEbillHashData.put(mObj.getDeliveryChalanNo(), mObj);
            }


            if (mChalanList.size() > 0) {

                ArrayAdapter<String> billinlist = new ArrayAdapter<String>(this, R.layout.bill_cancel, mChalanList);
                lv.setAdapter(billinlist);

            } else {
                // An adapter over the empty list is still set so that rows from an earlier search
                // disappear.
                lv.setAdapter(new ArrayAdapter<String>(this, R.layout.bill_cancel, mChalanList));
                Toast.makeText(EwayBillReprint.this, "No data found", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            CommonMethods.prtMsg("Eway Reprintttttttt  EEEE" + e.toString());
            mChalanList = new ArrayList<>();
            mEbillHashData = new HashMap<>();
            lv.setAdapter(new ArrayAdapter<String>(this, R.layout.bill_cancel, mChalanList));
            Toast.makeText(EwayBillReprint.this, "No data found", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Seeds the dialogs with today; Calendar.MONTH is zero-based, so the listeners add one before
     * showing it. formattedDate1 is only logged.
     */
    private void currentDate() {
        Calendar c = Calendar.getInstance();
        CommonMethods.prtMsg("Current time => " + c.getTime());

        SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate1 = df1.format(c.getTime());
        CommonMethods.prtMsg("Current time =>1   " + formattedDate1);

        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        CommonMethods.prtMsg("year  "+year + "month  "+ month + "day  "+ day);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MenuScreen.class);
        startActivity(intent);
        finish();

    }

    // Date Listener...
    // to-date listener
    private DatePickerDialog.OnDateSetListener mToDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @SuppressLint("SimpleDateFormat")
        @SuppressWarnings({"deprecation", "unused"})
        public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
            CommonMethods.prtMsg("check::::::::::::11111");
            year = yearSelected;
            month = monthOfYear;
            day = dayOfMonth;
            CommonMethods.prtMsg("month:::::::" + month);
            CommonMethods.prtMsg("day:::::::" + day);

            // update the date in the text box
            if (month + 1 > 9 && day > 9) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                mToDatePicker.setText(new StringBuilder().append(day).append("-").append(month + 1).append("-").append(year).append(" "));
                mToDate = month + 1 + "/" + day + "/" + year;

            } else if (month + 1 > 9 && day < 9) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                mToDatePicker.setText(new StringBuilder().append("0" + day).append("-").append((month + 1)).append("-").append(year).append(" "));
                mToDate = (month + 1) + "/" + ("0" + day) + "/" + year;
            } else if (month + 1 < 9 && day > 9) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                mToDatePicker.setText(new StringBuilder().append(day).append("-").append(("0" + (month + 1))).append("-").append(year).append(" "));
                mToDate = ("0" + (month + 1)) + "/" + day + "/" + year;
                CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::" + date_pick1.getText().toString());
            } else if (month + 1 == 9 && day > 9) {
                mToDatePicker.setText(new StringBuilder().append(day).append("-").append(("0" + (month + 1))).append("-").append(year).append(" "));
                mToDate = ("0" + (month + 1)) + "/" + day + "/" + year;
                CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::" + date_pick1.getText().toString());
            } else if (month + 1 > 9 && day == 9) {
                mToDatePicker.setText(new StringBuilder().append("0" + day).append("-").append((month + 1)).append("-").append(year).append(" "));
                mToDate = (month + 1) + "/" + ("0" + day) + "/" + year;
            } else {
                CommonMethods.prtMsg("HIIIIIIII");
                mToDatePicker.setText(new StringBuilder().append("0" + day).append("-").append(("0" + (month + 1))).append("-").append(year).append(" "));
                mToDate = (("0" + (month + 1)) + "/" + ("0" + day)) + "/" + year;
                CommonMethods.prtMsg("date format" + date_pick1.getText().toString());
                CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::" + date_pick1.getText().toString());
            }

            CommonMethods.prtMsg("dateeeeeeeee check::::::::::" + date_pick1.getText().toString());

            String date_pick_value1 = mToDatePicker.getText().toString();
            if (date_pick_value1 == null) {

                Toast.makeText(EwayBillReprint.this, "Please Select Date", Toast.LENGTH_LONG).show();

            } else {

                // The fetch starts only once the from-date text no longer reads SelectDate,
                // ignoring case and the trailing space; otherwise the user is asked to pick a
                // date.
                if (date_pick1.getText().toString().trim().equalsIgnoreCase("SelectDate") && date_pick_value1 != null) {

                    Toast.makeText(EwayBillReprint.this, "Please Select Date", Toast.LENGTH_LONG).show();

                } else if (!(date_pick1.getText().toString().trim().equalsIgnoreCase("SelectDate")) && date_pick_value1 != null) {

                    new getEwayReport().execute();

                }
                CommonMethods.prtMsg("picker1 date::::::::" + date_pick_value1);
            }

        }
    };

    // from-date listener
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @SuppressLint("SimpleDateFormat")
        @SuppressWarnings({"deprecation", "unused"})
        public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
            CommonMethods.prtMsg("check::::::::::::11111");
            year = yearSelected;
            month = monthOfYear;
            day = dayOfMonth;
            CommonMethods.prtMsg("month:::::::" + month);
            CommonMethods.prtMsg("day:::::::" + day);

            // update the date in the text box
            if (month + 1 > 9 && day > 9) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                date_pick1.setText(new StringBuilder().append(day).append("-").append(month + 1).append("-").append(year).append(" "));
                mFromDate = month + 1 + "/" + day + "/" + year;

            } else if (month + 1 > 9 && day < 9) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                date_pick1.setText(new StringBuilder().append("0" + day).append("-").append((month + 1)).append("-").append(year).append(" "));
                mFromDate = (month + 1) + "/" + ("0" + day) + "/" + year;
            } else if (month + 1 < 9 && day > 9) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                date_pick1.setText(new StringBuilder().append(day).append("-").append(("0" + (month + 1))).append("-").append(year).append(" "));
                mFromDate = ("0" + (month + 1)) + "/" + day + "/" + year;
                CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::" + date_pick1.getText().toString());
            } else if (month + 1 == 9 && day > 9) {
                date_pick1.setText(new StringBuilder().append(day).append("-").append(("0" + (month + 1))).append("-").append(year).append(" "));
                mFromDate = ("0" + (month + 1)) + "/" + day + "/" + year;
                CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::" + date_pick1.getText().toString());
            } else if (month + 1 > 9 && day == 9) {
                date_pick1.setText(new StringBuilder().append("0" + day).append("-").append((month + 1)).append("-").append(year).append(" "));
                mFromDate = (month + 1) + "/" + ("0" + day) + "/" + year;
            } else {
                CommonMethods.prtMsg("HIIIIIIII");
                date_pick1.setText(new StringBuilder().append("0" + day).append("-").append(("0" + (month + 1))).append("-").append(year).append(" "));
                mFromDate = (("0" + (month + 1)) + "/" + ("0" + day)) + "/" + year;
                CommonMethods.prtMsg("date format" + date_pick1.getText().toString());
                CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::" + date_pick1.getText().toString());
            }

            CommonMethods.prtMsg("dateeeeeeeee check::::::::::" + date_pick1.getText().toString());

            String date_pick_value1 = date_pick1.getText().toString();
            if (date_pick_value1 == null) {
                Toast.makeText(EwayBillReprint.this, "Please Select Date", Toast.LENGTH_LONG).show();
            } else if (!mToDatePicker.getText().toString().trim().equalsIgnoreCase("ToDate") || date_pick_value1 == null) {
                new getEwayReport().execute();
            }
            CommonMethods.prtMsg("picker1 date::::::::" + date_pick_value1);

        }
    };


    /**
     * Runs the report request off the UI thread; onPreExecute and onPostExecute run on the UI
     * thread around it, so the list and dialog are only touched there.
     */
    private class getEwayReport extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            String result = "";
            BufferedReader br = null;

            SharedPreferences mSharedPrefsObj = PreferenceManager.getDefaultSharedPreferences(EwayBillReprint.this);
            // Both ids fall back to empty strings when unset, and are sent as they are.
            String distributorid = mSharedPrefsObj.getString("distributorid", "");
            String rootid = mSharedPrefsObj.getString("rootid", "");

            try {

                String result1 = "";

                try {

                    String KEY_STARTDATE = "startDate";
                    String KEY_ENDDATE = "endDate";
                    String KEY_DISTID = "distributorId";
                    String KEY_ROUTID = "routeId";

                    // The endpoint gets distributor, route and both dates as query parameters; the
                    // dates go in their month/day/year form.
                    Uri.Builder builder = Uri.parse(WebConfig.EWAY_REPRINT).buildUpon()
                            .appendQueryParameter(KEY_DISTID, distributorid)
                            .appendQueryParameter(KEY_ROUTID, rootid)
                            .appendQueryParameter(KEY_STARTDATE, mFromDate)
                            .appendQueryParameter(KEY_ENDDATE, mToDate);

                    String url = builder.build().toString();
                    CommonMethods.prtMsg("Eway Reprintttttttt  urii " + url);
                    URL urii = new URL(url);
                    String charset = "UTF-8";
                    URLConnection urlconn;


                    urlconn = urii.openConnection();
                    urlconn.setRequestProperty("Accept-Charset", charset);
                    InputStream res = urlconn.getInputStream();
                    CommonMethods.prtMsg("Eway Reprintttttttt  resss");

                    br = new BufferedReader(new InputStreamReader(res));
                    String line;
                    StringBuilder sb = new StringBuilder();
                    CommonMethods.prtMsg("Eway Reprintttttttt  000");

                    // Every line is re-terminated with a newline, so the body handed on always
                    // ends in one; Gson ignores that whitespace.
                    while ((line = br.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    CommonMethods.prtMsg("Eway Reprintttttttt  111");

                    result1 = sb.toString();
                } catch (Exception e) {

                    CommonMethods.prtMsg("Eway Reprintttttttt  eee000 " + e.toString());
                } finally {
                    try {
                        // If the connection failed before br was created, br is null and the
                        // resulting exception is swallowed here along with any close failure.
                        br.close();
                    } catch (Exception ignore) {
                    }
                }
                result = result1;

                CommonMethods.prtMsg("Eway Reprintttttttt  " + result);
            } catch (Exception e) {
                CommonMethods.prtMsg("Eway Reprintttttttt  eeelll " + e.toString());

            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();

            if (result != null && !result.isEmpty()) {
                setChalanAdapter(result);
            } else {
                lv.setAdapter(null);
                Toast.makeText(EwayBillReprint.this, "No data found", Toast.LENGTH_LONG).show();

            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }
    }

}
