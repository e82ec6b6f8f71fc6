/*
 * Shows one of three billing reports, chosen by the header string passed in the launching intent:
 * a per-retailer summary of sales and returns with a drill-down to items, the cancelled bills (all
 * of them, or those of a picked day), or today's credit bills. onCreate loads the employee name
 * and id, deletes report and retailer rows whose DATE contains the date exactly 30 days back,
 * binds and sizes the views, and then lets getHeader fill bildata from the local SQLite tables and
 * hand it to a BillListAdapter. Most query helpers fill shared list fields instead of returning
 * fresh lists, so call order matters: ids are collected first, names are looked up from those ids,
 * and then rows are built and totals recomputed over all of bildata. Return rows are appended
 * after sale rows with a "-" in front of their text values, so the sums subtract them. On a device
 * with Bluetooth, a printer session is rebuilt in onStart and carries the report text to the saved
 * printer address when the print button is used.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.adapter.BillListAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;

/**
 * Keeps every report's state in instance fields and always leaves through BillingReport:
 * onBackPressed, the OK button and both print paths start that screen and finish this one instead
 * of going back to an earlier state of this screen.
 */
public class BillingListview extends Activity {

    /**
     * Rows the list currently shows. Every loader appends to it and every totals loop sums all of
     * it, so code that wants a fresh view clears it first. getHeader and the dealer text watcher
     * also replace it with a sorted, renumbered copy.
     */
    private ArrayList<ReportPojo> bildata = new ArrayList<>();
    private ArrayList<ReportPojo> retailer = new ArrayList<>();
    /**
     * Target of the sorted, renumbered copy of bildata. After each copy, bildata points at this
     * same list object until the text watcher assigns a new list here.
     */
    private ArrayList<ReportPojo> listItem = new ArrayList<>();
    int count = 0;
    TextView item_text, qty_text, s_no_text, price_text, total_text, date_text, text3, text4, text5;
    ListView lv;
    public static BillListAdapter adapter;
    LinearLayout top_layout, main, pick, bottom, popup, tax_lay;
    /**
     * Key of the intent extra that holds the report header. The screen that opens this activity
     * has to put the header under this same constant, because getHeader reads it back with it.
     */
    public static final String header = "";
    private PopupWindow pwindo;
    InstantAutoComplete dealer, route, cash, credit;
    AutoCompleteTextView item;
    TextView header_text, sub_head_text;
    TextView date_pick1, date_pick2;
    Button date_btn, ok, prbutton;
    /**
     * Shared scratch list whose content depends on the last method that filled it: distinct
     * RETAILER_IDs from getRetailerid or getRouteRetailerid, which getRetailerColumn,
     * getRetailerRouteColumn and getAllecpl then walk, or distinct item names from qryName and
     * queryDateNewReport.
     */
    ArrayList<String> column_list = new ArrayList<>();
    /**
     * Distinct DATE values from report, gathered by queryDateNewReport as the outer loop of its
     * date-by-item totals.
     */
    ArrayList<String> date_list = new ArrayList<>();
    /**
     * Dealer names offered by the dealer drop-down. dealerAdapter wraps this list, and return-only
     * names from return_column_list are merged into it.
     */
    ArrayList<String> retailer_list = new ArrayList<>();
    /**
     * Dealer names from returnretailer, filled by getReturnRetailerColumn or
     * getReturnRetailerRouteColumn and walked by the route return loaders. getReturnColumn also
     * adds item names from returnreport, which getReturnData walks.
     */
    ArrayList<String> return_column_list = new ArrayList<>();
    /**
     * Distinct RETAILER_IDs from returnretailer, read by getReturnRetailerRouteColumn and
     * getReturnAllecpl.
     */
    ArrayList<String> return_retailer_list = new ArrayList<>();
    /**
     * Collects each name that appears only in return_column_list when it is merged into
     * retailer_list. In this class it is only appended to and logged.
     */
    ArrayList<String> return_retailer_list1 = new ArrayList<>();
    /**
     * Distinct ROUTE values from report and returnreport, accumulated by getRouteName and
     * getReturnRouteName for the route drop-down.
     */
    ArrayList<String> route_list = new ArrayList<>();
    ArrayList<ReportPojo> list = new ArrayList<>();
    /**
     * head is the report header from the intent and decides the mode in getHeader, sendData and
     * dotMatrixSendData. route_text is the value bound to ROUTE in every route query.
     */
    String head, route_text;
    int cur = 0;
    int width, height, widthfordrop, re_id;
    String auto_text, name_st, sno_st, qty_st, prz_st, date_st, s, total_price;
    TextView totalrow, totalPrice, tot_tax, totPrice_text2, price_text1, out_standing_text, out_standing_text1,
            osa_text, test, amtpaid_text, billno_text, date_textview, retailer_text, popup_text, pop_txt;
    /**
     * today_date and date_value hold today as dd-MM-yyyy, and the credit report matches DATE
     * against date_value. previous_days holds the day 30 days back in the same pattern for the
     * purges in onCreate. date_pick_value2 holds the trimmed day picked for cancelled bills.
     */
    String date_pick_value1, date_pick_value2, date_value, today_date, previous_days;
    String prevCmd = "", readData = "", receivedmsg = "";
    /**
     * Running totals shared by all loaders, whatever their names say: price_value sums quantities
     * and ends in totalPrice, total_tax sums amounts and ends in totalrow, and total_osa sums
     * outstanding amounts for out_standing_text1. Each loader zeroes the ones it uses before
     * summing.
     */
    double price_value = 0.0, total_tax = 0.0, total_osa = 0.0;
    /**
     * Credit_type is both the header that selects the credit report and the SALE_TYPE value that
     * report filters on. The strings ending in retailerid are out-values: getQuery,
     * getReturnretailerdata, checkreturndata and getreturnretailerQuery each store the last
     * matching RETAILER_ID in one of them, and the caller reads it right after.
     */
    String Credit_type = "Credit", Cash_type = "Cash", retailer_name, agencyName,
            hfdistri, hfphno, hfaddress, b_device, ret_name, checkpassretailerid, returnpassretailerid,
            passretailerid, passreturnretailerid;
    String datafile = "", savefile = "", printmsg = "";
    TextView cancelBillDatePicker;
    /**
     * Day shown when the cancel-bill picker opens. currentDate seeds it with today and each pick
     * overwrites it. month is zero-based as in Calendar.MONTH, so the displayed text adds 1.
     */
    public int year, month, day;
    boolean ifbattery = false;
    Thread workerThread;
    byte[] readBuffer;
    int readBufferPosition;
    volatile boolean stopWorker;
    byte cmdforcharge;
    KeralaBillingdb db;
    /**
     * cancel_bill column values whose report rows make up the cancelled-bill list.
     * getCancelledBill or getCancelledBillDetails fill it, and cancelBillDetails reads it.
     */
    ArrayList<String> cancel_bill = new ArrayList<>();
    /**
     * Dialog ids for showDialog. onCreateDialog builds a dialog only for
     * DATE_DIALOG_ID_CANCELLBILL.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID2 = 1;
    static final int DATE_DIALOG_ID_CANCELLBILL = 2;
    /**
     * Views paired with the column headers. Each mode hides or shows them together with the header
     * text of the same column.
     */
    View mDateView, mAmtPaidView, mRetailerView, mItemView, mQtyView, mPriceView, mTotalPriceView, mOutStandingView, mBillNumbView, mcancelbillView;
    /**
     * Values of msg.what that mHandler switches on, for messages from the BluetoothChatService it
     * is handed to.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    /**
     * Bundle keys that mHandler reads for MESSAGE_DEVICE_NAME and MESSAGE_TOAST.
     */
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    /**
     * Request codes that onActivityResult tells apart.
     */
    private static final int REQUEST_CONNECT_DEVICE = 2;
    private static final int REQUEST_ENABLE_BT = 3;
    /**
     * These are static, so the last value set by any loader survives across instances. In this
     * class they are only logged, in onBackPressed.
     */
    static String METHOD_TYPE1;
    static String METHOD_TYPE2;
    int datasize;
    /**
     * Printer address read from my_Preferences in onCreate. setupChat connects to it on every
     * onStart.
     */
    String printadd = "", printcharge = "", mPrintingData;
    BluetoothAdapter mBluetoothAdapter;
    BluetoothSocket mmSocket;
    BluetoothDevice mmDevice;
    OutputStream mmOutputStream;
    InputStream mmInputStream;
    /**
     * Default Bluetooth adapter. null means the device has no Bluetooth; onCreate then stops early
     * and onStart skips the printer session.
     */
    private BluetoothAdapter mBluetoothAdapter1 = null;
    private String mConnectedDeviceName = null;
    /**
     * Printer session. It is replaced in each onStart, started in onResume, written by addData and
     * dotMatrixSendData, and stopped in onDestroy.
     */
    public BluetoothChatService mChatService = null;
    private StringBuffer mOutStringBuffer;
    private static final boolean startBlutoothService = true;
    AnimationDrawable circleAnimation;
    ImageView ime_perloader;
    /**
     * Default preferences: "ecpl_login_key" picks the printer choice offered and "inchsize" picks
     * the print layout, both in startpreLoader.
     */
    SharedPreferences pref;
    TextView mCancelledBillText;
    String printer_dealer, printer_billno, printer_totAmt, printer_areaname, printer_other, printer_credit, printer_amtpaid, printer_discount, printer_vat;
    SearchView sv;
    String inch;

    /**
     * Preferences file "name", holding the printer address and, after a charge reply, the printer
     * charge text.
     */
    SharedPreferences my_Preferences;
    LinearLayout route_lay;
    TextView route_name;

    /**
     * Setup order matters. my_Preferences is read before the Bluetooth block needs printadd, the
     * dates are set before the purges use previous_days, init runs before any view is touched, and
     * getHeader runs before dealerAdapter and the route adapter wrap the lists it fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed on entry, even though the dealer field can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.ecplbilling_reportlist);
        my_Preferences = getSharedPreferences("name", MODE_PRIVATE);

        mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();


        try {

            mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();

            // Address of the saved printer
            printadd = my_Preferences.getString(Variables.PRINTERADD, "");

            // If the adapter is null, then Bluetooth is not supported
            if (mBluetoothAdapter1 == null) {
                // The return below skips all remaining setup. On a device without Bluetooth the
                // screen shows only the inflated layout, with no data and no listeners.
                Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
                return;
            }

        } catch (Exception ex) {
        }


        // Screen size goes into BillingConstant first because the header column widths set in
        // getHeader and in the listeners are percentages of it. displayMetrix stores the same
        // values again.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        BillingConstant.screenWidth = width;
        BillingConstant.screenHeight = height;
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Helper for the report tables. The query methods open it and close it again in their own
        // finally blocks.
        db = new KeralaBillingdb(getApplicationContext());

        // Loads the employee name and id into Constant for the print headers.
        queryDB();

        currentDate();
        prevoiusDate();
        // Read only for the log line below.
        b_device = getApplication().getSharedPreferences("Surface", 0).getString("bill_device", "DefaultValue");
        CommonMethods.prtMsg("the bill_device in bill screen on create is" + b_device);
        // Both purges match DATE with LIKE on the date 30 days back, so only rows of that one day
        // are deleted. A day that passes while this screen is never opened is not matched by later
        // runs, which look at other days.
        deleteOldCases(previous_days);
        deleteOldretailerdetails(previous_days);
        // Binds the view fields. Every later step that touches a view depends on it.
        init();
        displayMetrix();
        // Picks the report mode from the intent header and loads its data.
        getHeader();
        // The loader animation stays hidden until the print button starts it.
        preloaderStop();

        ListViewWrap.setListViewHeightBasedOnChildren(lv);
        // Binds the dealer drop-down to retailer_list as getHeader left it.
        dealerAdapter();

        // Makes the dealer field focusable on the first touch. Returning false lets the touch
        // still reach the field's normal handling, so the text cursor and the drop-down work as
        // usual.
        dealer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });

        // getHeader fills route_list only in Retailer mode; in the other modes the route drop-down
        // starts empty.
        ArrayAdapter<String> route_adapter = new ArrayAdapter<String>(BillingListview.this, R.layout.dropdown, R.id.textAutoComplete1, route_list);
        // A threshold of 1 offers suggestions after the first typed character.
        route.setThreshold(1);
        route.setAdapter(route_adapter);


        // Returns to BillingReport and finishes, the same way onBackPressed does.
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent stock_intent = new Intent(BillingListview.this, BillingReport.class);
                startActivity(stock_intent);
                finish();
            }

        });

        // The button is disabled here and enabled again in startpreLoader once the printer dialog
        // is up, so a second tap cannot post a second dialog while the first one is pending.
        prbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                prbutton.setEnabled(false);
                preloaderStart();

            }
        });


        // showDialog calls onCreateDialog only the first time for this id and reuses that dialog
        // afterwards. Later openings therefore start from the last picked day and not from the
        // year, month and day fields.
        cancelBillDatePicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                showDialog(DATE_DIALOG_ID_CANCELLBILL);

            }
        });


        // Selecting a dealer rebuilds bildata for that dealer alone. With no route it loads the
        // dealer's sales row and return row; with a route it loads the route-filtered rows. The
        // list is shown only if something was found.
        dealer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parrent, View v, int position,
                                    long id) {
                // getSelectedRetailerRouteData and getSelectedReturnRetailerRouteData also read
                // auto_text, so it must be set before they run.
                auto_text = dealer.getText().toString();
                // Cleared because each loader appends and each totals loop sums all of bildata.
                bildata.clear();
                dealer.showDropDown();


                /**
                 * CASE: 1 Only the Dealer Name is selected, then the sale and return totals of that Retailer are loaded**/

                if (route.getText().toString().trim().length() == 0) {
                    CommonMethods.prtMsg("retailllllllllllller11111111110000000");
                    getRetailerData(auto_text);
                    getReturnRetailerData(auto_text);
                }

                /**
                 * CASE: 2 A Route is given along with the Dealer Name, then the totals of the
                 * Retailer are loaded through the Route**/

                if (route.getText().toString().trim().length() != 0) {

                    CommonMethods.prtMsg("retailllllllllllller1111111111");

                    // The route loaders append to these lists, so they are emptied before ids and
                    // names are collected again.
                    column_list.clear();
                    retailer_list.clear();
                    return_retailer_list.clear();
                    return_column_list.clear();

                    /**
                     * Getting the Retailer ID through Route
                     */
                    getRouteRetailerid("RETAILER_ID");

                    //Dealer_list
                    getRetailerRouteColumn("DEALER_NAME");

                    /**
                     * Return Retailer ID through Route,
                     */
                    getReturnRetailerRouteid("RETAILER_ID");
                    //Dealer_list
                    getReturnRetailerRouteColumn("DEALER_NAME");


                    // Both read auto_text, so together they add at most one sale row and one
                    // return row for the chosen dealer.
                    getSelectedRetailerRouteData(route_text);
                    getSelectedReturnRetailerRouteData(route_text);


                    // Adds return-only dealer names to retailer_list so that the drop-down,
                    // rebound by dealerAdapter below, also offers them. Names already present are
                    // skipped, so no duplicates appear.
                    for (int i = 0; i < return_column_list.size(); i++) {
                        String itm = return_column_list.get(i).toString();

                        if (retailer_list.contains(itm)) {
                            CommonMethods.prtMsg("sys twesst::::::;" + retailer_list);
                        } else {
                            retailer_list.add(itm);
                            CommonMethods.prtMsg("sys twesst::::::;" + retailer_list);
                            CommonMethods.prtMsg("valhgf::::::;" + return_retailer_list1);
                        }

                    }

                }


                /**  No rows were found, so the list is hidden and only the Dealer Adapter is refreshed.
                 */


                if (bildata.size() == 0) {

                    dealerAdapter();

                    out_standing_text.setVisibility(View.GONE);
                    out_standing_text1.setVisibility(View.GONE);
                    top_layout.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                    main.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.GONE);
                    popup.setVisibility(View.GONE);


                } else {

                    qty_text.setVisibility(View.VISIBLE);
                    total_text.setVisibility(View.VISIBLE);
                    osa_text.setVisibility(View.VISIBLE);
                    item_text.setVisibility(View.GONE);
                    mItemView.setVisibility(View.GONE);


                    // Column widths are percentages of the screen width. With the item column
                    // hidden, the visible ones add up to 25 + 13 + 12 + 25 + 25 = 100 percent
                    // (total, quantity, number, retailer, outstanding).
                    total_text.setWidth(BillingConstant.screenWidth * 25 / 100);
                    total_text.setHeight(BillingConstant.screenHeight * 8 / 100);

                    item_text.setWidth(BillingConstant.screenWidth * 25 / 100);
                    item_text.setHeight(BillingConstant.screenHeight * 8 / 100);

                    qty_text.setWidth(BillingConstant.screenWidth * 13 / 100);
                    qty_text.setHeight(BillingConstant.screenHeight * 8 / 100);

                    s_no_text.setWidth(BillingConstant.screenWidth * 12 / 100);
                    s_no_text.setHeight(BillingConstant.screenHeight * 8 / 100);

                    retailer_text.setWidth(BillingConstant.screenWidth * 25 / 100);
                    retailer_text.setHeight(BillingConstant.screenHeight * 8 / 100);

                    osa_text.setWidth(BillingConstant.screenWidth * 25 / 100);
                    osa_text.setHeight(BillingConstant.screenHeight * 8 / 100);


                    // Rebinds the drop-down so it reflects retailer_list after the merge above.
                    dealerAdapter();

                    out_standing_text.setVisibility(View.VISIBLE);
                    out_standing_text1.setVisibility(View.VISIBLE);

                    bottom.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.VISIBLE);

                    // A new local adapter over the current bildata. It is not stored in the static
                    // adapter field.
                    BillListAdapter adapter = new BillListAdapter(BillingListview.this, R.layout.retailer_report_adapter, bildata);
                    lv.setAdapter(adapter);
                    ListViewWrap.setListViewHeightBasedOnChildren(lv);

                }

            }
        });

        // Every edit of the dealer field reloads the report, so clearing the field brings back a
        // summary instead of the single dealer.
        dealer.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

                CommonMethods.prtMsg("test test ::::::::: retailer  ");
                // Opens the suggestion list on each change, including when the field is emptied.
                dealer.showDropDown();

                /** Dealer Name is empty and a Route is given, then the Retailers of that Route are loaded **/
                if (dealer.getText().toString().trim().length() == 0 && route.getText().toString().trim().length() > 0) {
                    CommonMethods.prtMsg("test test ::::::::: retailer1  ");
                    // Dealer empty with a route: every list is emptied, then ids, names, sale rows
                    // and return rows are reloaded for route_text. They load in that order because
                    // each step walks the list the previous step filled.
                    bildata.clear();
                    column_list.clear();
                    retailer_list.clear();
                    return_retailer_list.clear();
                    return_column_list.clear();

                    getRouteRetailerid("RETAILER_ID");
                    //Dealer_list
                    getRetailerRouteColumn("DEALER_NAME");
                    /**Return Details**/
                    getReturnRetailerRouteid("RETAILER_ID");
                    //Dealer_list
                    getReturnRetailerRouteColumn("DEALER_NAME");

                    getRetailerRouteData(route_text);
                    getReturnRetailerRouteData(route_text);

                    // Same merge of return-only names into retailer_list as in the item-click
                    // listener.
                    if (return_column_list.size() > 0) {
                        CommonMethods.prtMsg("valhgf::::::;" + column_list);
                        CommonMethods.prtMsg("valhgf::::::;" + return_column_list);
                        for (int i = 0; i < return_column_list.size(); i++) {
                            String itm = return_column_list.get(i).toString();


                            if (retailer_list.contains(itm)) {
                                CommonMethods.prtMsg("sys twesst::::::;");
                            } else {
                                retailer_list.add(itm);
                                return_retailer_list1.add(itm);
                                CommonMethods.prtMsg("valhgf::::::;" + return_retailer_list1);
                            }

                        }

                    }


                }
                /** Retrieving the full Details of the Agency only , if Route is Empty and Dealer Name is Empty**/
                if (dealer.getText().toString().trim().length() == 0 && route.getText().toString().trim().length() == 0) {

                    // This branch and the else below make the same calls. The else pairs with this
                    // if only, so it also runs right after the route block above, and its
                    // bildata.clear() drops those route rows. Any edit that leaves the dealer or
                    // the route filled therefore ends with the whole-agency summary.
                    CommonMethods.prtMsg("test test ::::::::: retailer2 ");
                    bildata.clear();
                    retailer_list.clear();
                    column_list.clear();
                    // Distinct retailer ids come first, because getRetailerColumn and getAllecpl
                    // both walk column_list.
                    getRetailerid("RETAILER_ID");
                    //Dealer_list
                    getRetailerColumn("DEALER_NAME");

                    // Sale rows go in first. getReturnAllecpl appends the return rows after them,
                    // so returns follow in numbering until the sort below renumbers everything.
                    getAllecpl();

                    return_column_list.clear();
                    return_retailer_list.clear();

                    // Refreshes the route suggestions from both tables. route_list is not cleared,
                    // so old routes remain and the HashSet step removes repeats.
                    getRouteName("ROUTE");
                    getReturnRouteName("ROUTE");

                    /**Return Details**/
                    getReturnRetailerid("RETAILER_ID");
                    //Dealer_list
                    getReturnRetailerColumn("DEALER_NAME");

                    // Appends negative return rows after the sale rows and recomputes the totals
                    // over both.
                    getReturnAllecpl();
                    CommonMethods.prtMsg("sys::::::;" + return_column_list.size());
                    CommonMethods.prtMsg("sys::::::;" + column_list.size());

                    if (return_column_list.size() > 0) {
                        CommonMethods.prtMsg("valhgf::::::;" + column_list);
                        CommonMethods.prtMsg("valhgf::::::;" + return_column_list);
                        for (int i = 0; i < return_column_list.size(); i++) {
                            String itm = return_column_list.get(i).toString();


                            if (retailer_list.contains(itm)) {
                                CommonMethods.prtMsg("sys twesst::::::;");
                            } else {
                                retailer_list.add(itm);
                                return_retailer_list1.add(itm);
                                CommonMethods.prtMsg("valhgf::::::;" + return_retailer_list1);
                            }

                        }

                    }
                } else { /** Otherwise the full Details of the Agency are loaded as well**/

                    CommonMethods.prtMsg("test test ::::::::: retailer2 ");
                    bildata.clear();
                    retailer_list.clear();
                    column_list.clear();

                    getRetailerid("RETAILER_ID");
                    //Dealer_list
                    getRetailerColumn("DEALER_NAME");
                    getAllecpl();

                    return_column_list.clear();
                    return_retailer_list.clear();

                    getRouteName("ROUTE");
                    getReturnRouteName("ROUTE");

                    /**Return Details**/
                    getReturnRetailerid("RETAILER_ID");
                    //Dealer_list
                    getReturnRetailerColumn("DEALER_NAME");

                    getReturnAllecpl();
                    CommonMethods.prtMsg("sys::::::;" + return_column_list.size());
                    CommonMethods.prtMsg("sys::::::;" + column_list.size());

                    if (return_column_list.size() > 0) {
                        CommonMethods.prtMsg("valhgf::::::;" + column_list);
                        CommonMethods.prtMsg("valhgf::::::;" + return_column_list);
                        for (int i = 0; i < return_column_list.size(); i++) {
                            String itm = return_column_list.get(i).toString();


                            if (retailer_list.contains(itm)) {
                                CommonMethods.prtMsg("sys twesst::::::;");
                            } else {
                                retailer_list.add(itm);
                                return_retailer_list1.add(itm);
                                CommonMethods.prtMsg("valhgf::::::;" + return_retailer_list1);
                            }

                        }

                    }
                }


                /**Bill List is Empty, then the list is hidden **/
                if (bildata.size() == 0) {

                    CommonMethods.prtMsg("test test ::::::::: retailer3  ");
                    // Empty result: the same hidden layout as in the item-click listener.
                    dealerAdapter();
                    out_standing_text.setVisibility(View.GONE);
                    out_standing_text1.setVisibility(View.GONE);
                    top_layout.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                    main.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.GONE);
                    popup.setVisibility(View.GONE);
                }

                /**Bill List will be Displayed by Adapter**/
                else {

                    CommonMethods.prtMsg("test test ::::::::: retailer4  ");
                    bottom.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.VISIBLE);
                    out_standing_text.setVisibility(View.VISIBLE);
                    out_standing_text1.setVisibility(View.VISIBLE);
                    dealerAdapter();

                    // Sorts sale and return rows together with ReportPojo.RetailerNameComparator1.
                    // The numbers each loader gave are then out of order, and the copy below
                    // replaces them.
                    Collections.sort(bildata, ReportPojo.RetailerNameComparator1);

                    // A new list is needed here. After getHeader, listItem is the same object as
                    // bildata, and without a new list the loop below would add to the very list it
                    // reads.
                    listItem = new ArrayList<ReportPojo>();

                    for (int i = 0; i < bildata.size(); i++) {

                        ReportPojo list = new ReportPojo();

                        // Numbers the rows 1..n in sorted order, replacing the separate sale and
                        // return numbering.
                        list.setSno(String.valueOf(i + 1));

                        CommonMethods.prtMsg("test test ::::::::: retailer4  " + bildata.get(i).getSale_type() + "  " + bildata.get(i).getDealer() + new Gson().toJson(bildata));
                        list.setSale_type(String.valueOf(bildata.get(i).getSale_type()));
                        list.setDealer(String.valueOf(bildata.get(i).getDealer()));
                        list.setTotal_item_quantity(String.valueOf(bildata.get(i).getTotal_item_quantity()));
                        list.setTotal_price(String.valueOf(bildata.get(i).getTotal_price()));
                        list.setOut_amt(String.valueOf(bildata.get(i).getOut_amt()));
                        list.setNet_amt(String.valueOf(bildata.get(i).getNet_amt()));

                        listItem.add(list);

                    }

                    // Empties the list just copied; bildata then takes the renumbered copy.
                    bildata.clear();
                    bildata = listItem;

                    // Re-applies the Retailer header layout from getHeader, because the item
                    // drill-down may have changed column visibility and widths.
                    prbutton.setVisibility(View.GONE);
                    item.setVisibility(View.GONE);
                    dealer.setVisibility(View.VISIBLE);
                    popup.setVisibility(View.GONE);
                    bottom.setVisibility(View.VISIBLE);

                    cash.setVisibility(View.GONE);

                    out_standing_text.setVisibility(View.VISIBLE);
                    out_standing_text1.setVisibility(View.VISIBLE);

                    sub_head_text.setText(head + " Name");
                    item_text.setVisibility(View.GONE);
                    amtpaid_text.setVisibility(View.GONE);
                    price_text.setVisibility(View.GONE);
                    date_text.setVisibility(View.GONE);

                    osa_text.setVisibility(View.VISIBLE);
                    mRetailerView.setVisibility(View.VISIBLE);
                    mItemView.setVisibility(View.GONE);
                    mPriceView.setVisibility(View.GONE);
                    mDateView.setVisibility(View.GONE);
                    mAmtPaidView.setVisibility(View.GONE);
                    mTotalPriceView.setVisibility(View.VISIBLE);
                    billno_text.setVisibility(View.GONE);
                    mBillNumbView.setVisibility(View.GONE);
                    total_text.setVisibility(View.VISIBLE);
                    retailer_text.setVisibility(View.VISIBLE);
                    // Visible columns take 25 + 13 + 26 + 12 + 24 = 100 percent of the screen
                    // width.
                    retailer_text.setWidth(BillingConstant.screenWidth * 25 / 100);
                    retailer_text.setHeight(BillingConstant.screenHeight * 8 / 100);
                    qty_text.setWidth(BillingConstant.screenWidth * 13 / 100);
                    qty_text.setHeight(BillingConstant.screenHeight * 8 / 100);
                    total_text.setWidth(BillingConstant.screenWidth * 26 / 100);
                    total_text.setHeight(BillingConstant.screenHeight * 8 / 100);

                    s_no_text.setWidth(BillingConstant.screenWidth * 12 / 100);
                    s_no_text.setHeight(BillingConstant.screenHeight * 8 / 100);

                    osa_text.setWidth(BillingConstant.screenWidth * 24 / 100);
                    osa_text.setHeight(BillingConstant.screenHeight * 8 / 100);

                    // The summary uses retailer_report_adapter rows; the drill-down after a row
                    // tap switches to selected_retailer_list.
                    BillListAdapter adapter = new BillListAdapter(BillingListview.this, R.layout.retailer_report_adapter, bildata);
                    lv.setAdapter(adapter);
                    ListViewWrap.setListViewHeightBasedOnChildren(lv);

                }
            }


        });

    }

    /**
     * Builds a new adapter on each call so the drop-down shows retailer_list as it is now.
     */
    private void dealerAdapter() {
        ArrayAdapter<String> dealer_adapter = new ArrayAdapter<String>(BillingListview.this, R.layout.dropdown, R.id.textAutoComplete1, retailer_list);
        dealer.setThreshold(1);
        dealer.setAdapter(dealer_adapter);
    }

    /**
     * Runs a raw query and returns the first column of the last row as text, or null when there
     * are no rows or the query throws. A NULL column comes back as the text "null" through
     * String.valueOf.
     */
    private String qrydate(String dateqry) {

        String a = null;
        Cursor c = null;
        SQLiteDatabase qs;
        try {

            qs = db.open().getDatabaseObj();
            c = qs.rawQuery(dateqry, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
                    a = String.valueOf(c.getString(0));

                }

            }

        } catch (Exception ex) {


        } finally {
            if (db != null) {
                db.close();
            }

        }
        return a;

    }

    /**
     * Method Name:getRetailerData()
     * Method Description:get the sale totals of the given retailer
     */

    protected ArrayList<ReportPojo> getRetailerData(String str) {
        METHOD_TYPE2 = "Retailer2";
        int a = 0;

        // Reset so that a dealer with no retailer row does not reuse the id left by an earlier
        // lookup.
        passretailerid = "";

        // Stores in passretailerid the last RETAILER_ID whose DEALER_NAME equals str. When several
        // rows match, the last row the cursor returns wins.
        getQuery(str);


        // Each query sums one column over all report rows of this retailer. SUM over no rows gives
        // NULL, which qryQty and qryPrice turn into 0.0.
        String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '" + passretailerid + "'";
        CommonMethods.prtMsg("totquantity is:::::" + query1);

        String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '" + passretailerid + "'";

        String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '" + passretailerid + "'";

        String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '" + passretailerid + "'";

        String querysale = "select  SALE_TYPE  from retailer where RETAILER_ID = '" + passretailerid + "'";

        // A zero quantity, including the case of no rows at all, adds no row. For example, no
        // report rows give a NULL SUM, qryQty returns 0.0, and bildata stays as it was.
        if (qryQty(query1) != 0.0) {
            a++;
            ReportPojo r = new ReportPojo();
            // The number is always 1 because this method adds at most one row. Return rows added
            // afterwards are numbered on from bildata.size().
            r.setSno(String.valueOf(1));
            r.setDealer(String.valueOf(str));
            r.setSale_type(String.valueOf(qryretailer(querysale)));
            r.setTotal_item_quantity(String.valueOf(qryQty(query1)));
            // Total_price holds SUM(PRICE), Net_amt holds SUM(TOTAL_PRICE), and Out_amt holds the
            // CREDIT_AMT sum from the retailer table.
            r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
            r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));
            r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
            CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());
            bildata.add(r);
            CommonMethods.prtMsg("list size is ::::::" + bildata.size());
        }


        // Totals cover all of bildata, not only the row just added. For example, rows with
        // quantities 3.0 and 2.0 and prices 100.0 and 50.0 give totalPrice 5.00 and totalrow
        // 150.00.
        price_value = 0.0;
        total_tax = 0.0;

        for (int i = 0; i < bildata.size(); i++) {

            price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_item_quantity()));
            total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));

        }


        String qty = String.valueOf(price_value);
        String price = String.valueOf(total_tax);
        // totalPrice shows the quantity sum and totalrow the amount sum.
        totalPrice.setText(String.format("%.2f", Double.valueOf(qty)));
        totPrice_text2.setText("Total Price");
        totalrow.setText(String.format("%.2f", Double.valueOf(price)));


        return bildata;

    }


    /*Through Route and Dealer name, gets the Retailer ID and shows the totals of that Retailer*/

    protected ArrayList<ReportPojo> getSelectedRetailerRouteData(String str) {
        // Looks up the retailer on route str whose DEALER_NAME is auto_text and adds at most one
        // sale row for it, numbered 1.
        METHOD_TYPE2 = "Retailer2";
        int a = 0;

        CommonMethods.prtMsg("1133333331111");
        String query = "select   RETAILER_ID   from retailer where ROUTE =  ? AND DEALER_NAME = ?";
        CommonMethods.prtMsg("query is:::::" + query);

        // The last matching id is used. When nothing matches, null is concatenated into the
        // queries below as the text null.
        String retailerId = qryRatailerName(query, new String[]{str, auto_text});

        String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '" + retailerId + "'";
        CommonMethods.prtMsg("totquantity is:::::" + query1);

        String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '" + retailerId + "'";

        String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '" + retailerId + "'";

        String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '" + retailerId + "'";

        String querysale = "select  SALE_TYPE  from retailer where RETAILER_ID = '" + retailerId + "'";


        if (qryQty(query1) != 0.0) {
            a++;
            ReportPojo r = new ReportPojo();
            r.setSno(String.valueOf(a));
            r.setDealer(String.valueOf(auto_text));
            r.setSale_type(String.valueOf(qryretailer(querysale)));
            r.setTotal_item_quantity(String.valueOf(qryQty(query1)));
            r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
            r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));
            r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
            CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());
            bildata.add(r);
            CommonMethods.prtMsg("list size is ::::::" + bildata.size());
        }

        // Sums Net_amt here, so totalrow shows the TOTAL_PRICE sums and the label reads Net Amt.
        price_value = 0.0;
        total_tax = 0.0;

        for (int i = 0; i < bildata.size(); i++) {
            price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_item_quantity()));
            total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getNet_amt()));
        }


        String qty = String.valueOf(price_value);
        String price = String.valueOf(total_tax);
        totalPrice.setText(String.format("%.2f", Double.valueOf(qty)));
        totPrice_text2.setText("Net Amt");
        totalrow.setText(String.format("%.2f", Double.valueOf(price)));


        return bildata;

    }

    /**
     * Adds one sale row for each dealer name in retailer_list that has a retailer on route str
     * with a non-zero quantity. retailer_list must already hold the route's names.
     */
    protected ArrayList<ReportPojo> getRetailerRouteData(String str) {
        METHOD_TYPE2 = "Retailer2";
        int a = 0;

        for (int i = 0; i < retailer_list.size(); i++) {
            String query = "select   RETAILER_ID   from retailer where ROUTE =  ? AND DEALER_NAME = ?";
            CommonMethods.prtMsg("query is:::::" + query);

            // Each name costs one id lookup plus up to six sum and name queries, each run through
            // a helper that opens the database.
            String retailerId = qryRatailerName(query, new String[]{str, retailer_list.get(i)});

            String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '" + retailerId + "'";
            CommonMethods.prtMsg("totquantity is:::::" + query1);

            String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '" + retailerId + "'";

            String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '" + retailerId + "'";

            String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '" + retailerId + "'";

            String querysale = "select  SALE_TYPE  from retailer where RETAILER_ID = '" + retailerId + "'";

            // a counts only the rows kept, so numbers stay consecutive when a name has no sales.
            if (qryQty(query1) != 0.0) {
                a++;
                ReportPojo r = new ReportPojo();
                r.setSno(String.valueOf(a));
                r.setDealer(String.valueOf(retailer_list.get(i)));
                r.setSale_type(String.valueOf(qryretailer(querysale)));
                r.setTotal_item_quantity(String.valueOf(qryQty(query1)));
                r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
                r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));
                r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
                CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());
                bildata.add(r);
                CommonMethods.prtMsg("list size is ::::::" + bildata.size());
            }

        }

        // Same totals as in getSelectedRetailerRouteData.
        price_value = 0.0;
        total_tax = 0.0;

        for (int i = 0; i < bildata.size(); i++) {
            price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_item_quantity()));
            total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getNet_amt()));
        }


        String qty = String.valueOf(price_value);
        String price = String.valueOf(total_tax);
        totalPrice.setText(String.format("%.2f", Double.valueOf(qty)));
        totPrice_text2.setText("Net Amt");
        totalrow.setText(String.format("%.2f", Double.valueOf(price)));


        return bildata;

    }

    /**
     * Adds at most one return row for the chosen dealer, numbered after the rows already in
     * bildata.
     */
    protected ArrayList<ReportPojo> getSelectedReturnRetailerRouteData(String str) {
        METHOD_TYPE2 = "Retailer2";
        CommonMethods.prtMsg("1324234111111");

        passreturnretailerid = "";
        // Starting from bildata.size() continues the numbering. For example, with two sale rows
        // already present the return row gets number 3.
        int b = bildata.size();
        ret_name = auto_text;
        CommonMethods.prtMsg("ret_name is:::::" + ret_name);

        CommonMethods.prtMsg("getSelectedReturnRetailerRouteData routename is:::::" + str);


        // Fills passreturnretailerid. The reset above keeps an earlier id from being used when
        // nothing matches.
        getreturnretailerQuery(ret_name, str);

        String query1 = "SELECT SUM(QUANTITY)  FROM returnreport WHERE RETAILER_ID = '" + passreturnretailerid + "'";
        CommonMethods.prtMsg("totquantity is:::::" + query1);

        String queryPrice = "SELECT SUM(PRICE)  FROM returnreport WHERE RETAILER_ID = '" + passreturnretailerid + "'";

        String s = "SELECT SUM(TOTAL_PRICE)  FROM returnreport WHERE RETAILER_ID = '" + passreturnretailerid + "'";

        String s1 = "SELECT SUM(CREDIT_AMT)  FROM returnretailer WHERE RETAILER_ID = '" + passreturnretailerid + "'";

        String querysale = "select  SALE_TYPE  from returnretailer where RETAILER_ID = '" + passreturnretailerid + "'";


        if (qryQty(query1) != 0.0) {
            b++;
            ReportPojo r = new ReportPojo();
            r.setSno(String.valueOf(b));
            r.setDealer(String.valueOf(auto_text));
            r.setSale_type(String.valueOf(qryretailer(querysale)));
            // The "-" prefix makes the text parse as a negative number, so the totals subtract
            // returns. For example, a sale row of 10.0 and a return of "-4.0" give totalPrice
            // 6.00.
            r.setTotal_item_quantity(String.valueOf("-" + qryQty(query1)));
            r.setTotal_price(String.valueOf("-" + qryPrice(queryPrice)));
            // Net_amt uses the negated return PRICE sum.
            r.setNet_amt(String.valueOf("-" + qryPrice(queryPrice)));
            // Returns carry no outstanding amount; "-0" parses to -0.0 and adds nothing.
            r.setOut_amt(String.valueOf("-0"));
            CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());
            bildata.add(r);
            CommonMethods.prtMsg("list size is ::::::" + bildata.size());
        }

        price_value = 0.0;
        total_tax = 0.0;

        for (int i = 0; i < bildata.size(); i++) {
            price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_item_quantity()));
            total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getNet_amt()));
        }


        String qty = String.valueOf(price_value);
        String price = String.valueOf(total_tax);
        totalPrice.setText(String.format("%.2f", Double.valueOf(qty)));
        totPrice_text2.setText("Net Amt");
        totalrow.setText(String.format("%.2f", Double.valueOf(price)));

        return bildata;

    }

    /**
     * Adds one return row for each name in return_column_list that has a return retailer on route
     * str with a non-zero quantity.
     */
    protected ArrayList<ReportPojo> getReturnRetailerRouteData(String str) {
        METHOD_TYPE2 = "Retailer2";
        int b = bildata.size();


        // return_column_list must hold the route's return dealer names, as
        // getReturnRetailerRouteColumn leaves them.
        for (int i = 0; i < return_column_list.size(); i++) {

            String query = "select   RETAILER_ID   from returnretailer where ROUTE =  ? AND DEALER_NAME = ?";
            CommonMethods.prtMsg("query is:::::" + query);

            String retailerId = qryRatailerName(query, new String[]{str, return_column_list.get(i)});

            String query1 = "SELECT SUM(QUANTITY)  FROM returnreport WHERE RETAILER_ID = '" + retailerId + "'";
            CommonMethods.prtMsg("totquantity is:::::" + query1);

            String queryPrice = "SELECT SUM(PRICE)  FROM returnreport WHERE RETAILER_ID = '" + retailerId + "'";

            String s = "SELECT SUM(TOTAL_PRICE)  FROM returnreport WHERE RETAILER_ID = '" + retailerId + "'";

            String s1 = "SELECT SUM(CREDIT_AMT)  FROM returnretailer WHERE RETAILER_ID = '" + retailerId + "'";

            String querysale = "select  SALE_TYPE  from returnretailer where RETAILER_ID = '" + retailerId + "'";

            // b advances only for rows kept, continuing after the sale rows.
            if (qryQty(query1) != 0.0) {
                b++;
                ReportPojo r = new ReportPojo();
                r.setSno(String.valueOf(b));
                r.setDealer(String.valueOf(return_column_list.get(i)));
                r.setSale_type(String.valueOf(qryretailer(querysale)));
                r.setTotal_item_quantity(String.valueOf("-" + qryQty(query1)));
                r.setTotal_price(String.valueOf("-" + qryPrice(queryPrice)));
                r.setNet_amt(String.valueOf("-" + qryPrice(queryPrice)));
                r.setOut_amt(String.valueOf("-0"));
                CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());
                bildata.add(r);
                CommonMethods.prtMsg("list size is ::::::" + bildata.size());
            }

        }
        price_value = 0.0;
        total_tax = 0.0;

        for (int i = 0; i < bildata.size(); i++) {
            price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_item_quantity()));
            total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getNet_amt()));
        }


        String qty = String.valueOf(price_value);
        String price = String.valueOf(total_tax);
        totalPrice.setText(String.format("%.2f", Double.valueOf(qty)));
        totPrice_text2.setText("Net Amt");
        totalrow.setText(String.format("%.2f", Double.valueOf(price)));


        return bildata;

    }

    /**
     * Adds at most one return row for the named dealer without any route filter, numbered after
     * the rows in bildata.
     */
    protected ArrayList<ReportPojo> getReturnRetailerData(String str) {
        METHOD_TYPE2 = "Retailer2";
        int b = bildata.size();

        // Reset for the same reason as passretailerid in getRetailerData.
        returnpassretailerid = "";

        // Stores the last returnretailer RETAILER_ID whose DEALER_NAME is str.
        getReturnretailerdata(str);

        String query1 = "SELECT SUM(QUANTITY)  FROM returnreport WHERE RETAILER_ID = '" + returnpassretailerid + "'";
        CommonMethods.prtMsg("totquantity is:::::" + query1);

        String queryPrice = "SELECT SUM(PRICE)  FROM returnreport WHERE RETAILER_ID = '" + returnpassretailerid + "'";

        String s = "SELECT SUM(TOTAL_PRICE)  FROM returnreport WHERE RETAILER_ID = '" + returnpassretailerid + "'";

        String s1 = "SELECT SUM(CREDIT_AMT)  FROM returnretailer WHERE RETAILER_ID = '" + returnpassretailerid + "'";

        String querysale = "select  SALE_TYPE  from returnretailer where RETAILER_ID = '" + returnpassretailerid + "'";


        if (qryQty(query1) != 0.0) {
            b++;
            ReportPojo r = new ReportPojo();
            r.setSno(String.valueOf(b));
            r.setDealer(String.valueOf(str));
            r.setSale_type(String.valueOf(qryretailer(querysale)));
            r.setTotal_item_quantity(String.valueOf("-" + qryQty(query1)));
            // Total_price is the PRICE sum times the quantity sum, rounded to two decimals without
            // trailing zeros. For example, a PRICE sum of 12.5 and a quantity of 4.0 give 50.0,
            // formatted "50" and stored as "-50".
            r.setTotal_price(String.valueOf("-" + new DecimalFormat("#.##").format(qryPrice(queryPrice) * Double.valueOf(qryQty(query1)))));
            // Net_amt keeps the unmultiplied PRICE sum, so here it differs from Total_price.
            r.setNet_amt(String.valueOf("-" + qryPrice(queryPrice)));
            r.setOut_amt(String.valueOf("-0"));
            CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());
            bildata.add(r);
            CommonMethods.prtMsg("list size is ::::::" + bildata.size());
        }
        price_value = 0.0;
        total_tax = 0.0;

        // Sums Total_price, so totalrow uses the multiplied return amounts and the label reads
        // Total Price.
        for (int i = 0; i < bildata.size(); i++) {

            price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_item_quantity()));
            total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));


        }


        String qty = String.valueOf(price_value);
        String price = String.valueOf(total_tax);

        totalPrice.setText(String.format("%.2f", Double.valueOf(qty)));
        totPrice_text2.setText("Total Price");
        totalrow.setText(String.format("%.2f", Double.valueOf(price)));

        return bildata;

    }


    /**
     * delete the retailer details in db which are dated 30 days back
     **/
    private boolean deleteOldretailerdetails(String str) {

        Cursor c = null;

        // LIKE with % on both sides matches any DATE text that contains the given date string.
        String deleteQuery = "DELETE FROM retailer WHERE  DATE  LIKE  " + "'%" + str + "%'";

        try {

            Log.d("Delete Query: ", deleteQuery);
            CommonMethods.prtMsg("delete:;;;;;;;;;;;" + deleteQuery);
            // rawQuery runs the statement lazily; the getCount call that follows is what makes it
            // execute.
            c = db.open().getDatabaseObj().rawQuery(deleteQuery, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
        } catch (Exception ex) {

        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }
        }
        // Returns true in every case; exceptions end in the empty catch above.
        return true;
    }

    /**
     * Stores in previous_days the date 30 days before now. Calendar.add rolls the month and year
     * back as needed.
     */
    private void prevoiusDate() {

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -30);
        CommonMethods.prtMsg("date => " + c.getTime());

        // Uses the same pattern as currentDate, because the LIKE purge has to match the stored
        // DATE text.
        SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
        String previous = df1.format(c.getTime());
        CommonMethods.prtMsg("delete date => " + previous);
        previous_days = df1.format(c.getTime());

    }


    /**
     * delete the bill items in db which are dated 30 days back
     **/
    public boolean deleteOldCases(String str) {

        Cursor c = null;

        // Same purge as deleteOldretailerdetails, applied to the report table.
        String deleteQuery = "DELETE FROM report WHERE  DATE  LIKE  " + "'%" + str + "%'";

        try {

            Log.d("Delete Query: ", deleteQuery);
            CommonMethods.prtMsg("delete:;;;;;;;;;;;" + deleteQuery);
            c = db.open().getDatabaseObj().rawQuery(deleteQuery, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
        } catch (Exception ex) {

        } finally {
            if (db != null) {
                db.close();
            }

            if (c != null) {
                c.close();
            }
        }
        return true;
    }

    /**
     * @param q
     * @return -- list
     */
    public ArrayList<String> qryName(String q) {

        // Clears column_list and refills it with the distinct first-column values of q. It returns
        // that same list object, not a copy.
        column_list.clear();
        Cursor c = null;
        HashSet<String> hs = new HashSet();
        SQLiteDatabase qs;

        try {

            qs = db.open().getDatabaseObj();
            c = qs.rawQuery(q, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    column_list.add(c.getString(0));
                    CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
                }

                // The HashSet removes duplicates but loses the query order, so getData and
                // getRouteData sort column_list afterwards.
                hs.addAll(column_list);
                column_list.clear();
                column_list.addAll(hs);
                CommonMethods.prtMsg("filtered item list::::;;" + column_list.size());

                for (int i = 0; i < column_list.size(); i++) {

                    CommonMethods.prtMsg("query is:::::" + (String) column_list.get(i));

                }

            }
        } catch (Exception ex) {
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }
        return column_list;
    }

    /**
     * Sizes views as percentages of the screen. For example, on a 720-pixel-wide screen the print
     * button is 720 * 35 / 100 = 252 pixels wide.
     */
    private void displayMetrix() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        BillingConstant.screenWidth = width;
        BillingConstant.screenHeight = height;


        LinearLayout.LayoutParams popup_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The popup text spans the full width at 6 percent of the screen height, 15 percent of the
        // height below the row above it.
        popup_params.width = width;
        popup_params.height = (height * 6) / 100;
        popup_params.topMargin = (height * 15) / 100;
        popup_params.gravity = Gravity.CENTER;
        popup_text.setLayoutParams(popup_params);

        LinearLayout.LayoutParams btn_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        btn_params.width = (width * 35) / 100;
        btn_params.height = (height * 6) / 100;
        btn_params.topMargin = (height * 5) / 100;
        btn_params.bottomMargin = (width * 2) / 100;
        btn_params.gravity = Gravity.CENTER;
        prbutton.setLayoutParams(btn_params);


        LinearLayout.LayoutParams distanceViewLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        distanceViewLayout.width = (width * 39) / 100;
        distanceViewLayout.height = (height * 8) / 100;
        distanceViewLayout.leftMargin = (width * 2) / 100;
        distanceViewLayout.topMargin = (height * 2) / 100;

        // sub_head_text and route_name share this one LayoutParams instance, so a later change to
        // it affects both.
        sub_head_text.setLayoutParams(distanceViewLayout);
        route_name.setLayoutParams(distanceViewLayout);

        LinearLayout.LayoutParams auto_complete_text = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        auto_complete_text.width = (width * 50) / 100;
        auto_complete_text.height = (height * 8) / 100;
        auto_complete_text.topMargin = (height * 3) / 100;
        auto_complete_text.leftMargin = (width * 3) / 100;
        auto_complete_text.bottomMargin = (height * 2) / 100;
        // Drop-down lists are 90 percent of the screen width, wider than the 50 percent fields
        // themselves.
        dealer.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
        auto_complete_text.gravity = Gravity.CENTER;
        // dealer, cash, item and route all share auto_complete_text.
        dealer.setLayoutParams(auto_complete_text);
        dealer.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
        dealer.setPadding(10, 0, 0, 0);
        cash.setLayoutParams(auto_complete_text);
        cash.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
        cash.setPadding(10, 0, 0, 0);
        item.setLayoutParams(auto_complete_text);
        item.setPadding(10, 0, 0, 0);
        item.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);
        route.setLayoutParams(auto_complete_text);
        route.setPadding(10, 0, 0, 0);
        route.setDropDownWidth(BillingConstant.screenWidth * 90 / 100);

/**Date picker button**/
        LinearLayout.LayoutParams date_img = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        date_img.width = (width * 8) / 100;
        date_img.height = (height * 8) / 100;
        date_img.leftMargin = (width * 5) / 100;
        date_img.topMargin = (height * 2) / 100;
        date_btn.setLayoutParams(date_img);
        /**OK BUTTON**/
        LinearLayout.LayoutParams ok_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ok_params.width = (width * 20) / 100;
        ok_params.height = (height * 6) / 100;
        ok_params.topMargin = (height * 2) / 100;
        ok.setLayoutParams(ok_params);


        LinearLayout.LayoutParams out_amount_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        out_amount_params.width = (width * 6) / 100;
        out_amount_params.height = (height * 5) / 100;
        out_amount_params.leftMargin = (width * 35) / 100;
        out_amount_params.topMargin = (height * 1) / 100;
        out_standing_text.setLayoutParams(out_amount_params);

        LinearLayout.LayoutParams out_amount_params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        out_amount_params1.width = (width * 48) / 100;
        out_amount_params1.height = (height * 7) / 100;
        out_amount_params1.topMargin = (height * 1) / 100;
        out_standing_text1.setLayoutParams(out_amount_params1);

        LinearLayout.LayoutParams top_layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // top_layout and main both span the full width at 10 percent of the screen height.
        top_layoutParams.width = width;
        top_layoutParams.height = (height * 10) / 100;
        top_layoutParams.gravity = Gravity.CENTER;
        top_layout.setLayoutParams(top_layoutParams);


        LinearLayout.LayoutParams main_layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        main_layoutParams.width = width;
        main_layoutParams.height = (height * 10) / 100;
        main_layoutParams.topMargin = (height * 2) / 100;
        main.setLayoutParams(main_layoutParams);

        LinearLayout.LayoutParams date_layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        date_layoutParams.width = (width * 30) / 100;
        date_layoutParams.height = (height * 8) / 100;
        date_layoutParams.topMargin = (height * 2) / 100;
        date_layoutParams.leftMargin = (width * 3) / 100;
        date_pick1.setLayoutParams(date_layoutParams);
        date_pick2.setLayoutParams(date_layoutParams);

        LinearLayout.LayoutParams price_layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        price_layoutParams.topMargin = (height * 5) / 100;
        price_layoutParams.bottomMargin = (height * 3) / 100;
        price_layoutParams.leftMargin = (width * 2) / 100;
        price_layoutParams.width = (width * 20) / 100;
        price_layoutParams.height = (height * 6) / 100;
        price_layoutParams.gravity = Gravity.CENTER;
        // totalrow and totalPrice share price_layoutParams.
        totalrow.setLayoutParams(price_layoutParams);
        totalPrice.setLayoutParams(price_layoutParams);

        LinearLayout.LayoutParams price_layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        price_layoutParams1.topMargin = (height * 5) / 100;
        price_layoutParams1.bottomMargin = (height * 3) / 100;
        price_layoutParams1.width = (width * 18) / 100;
        price_layoutParams1.height = (height * 6) / 100;
        price_layoutParams1.gravity = Gravity.CENTER;

        LinearLayout.LayoutParams price_layout_textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        price_layout_textParams.topMargin = (height * 6) / 100;
        price_layout_textParams.leftMargin = (width * 2) / 100;
        price_layout_textParams.height = (height * 6) / 100;
        price_layout_textParams.width = (width * 20) / 100;
        price_layout_textParams.bottomMargin = (height * 3) / 100;
        price_layout_textParams.gravity = Gravity.CENTER;
        price_text1.setLayoutParams(price_layout_textParams);
        totPrice_text2.setLayoutParams(price_layout_textParams);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.width = (width * 9) / 100;
        buttonParams.height = (height * 7) / 100;
        buttonParams.leftMargin = (width * 1) / 100;

        LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams1.width = (width * 15) / 100;
        buttonParams1.height = (height * 10) / 100;

        LinearLayout.LayoutParams buttonParams3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams3.width = (width * 22) / 100;
        buttonParams3.height = (height * 10) / 100;
        buttonParams3.leftMargin = (width * 5) / 100;

        LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams2.width = (width * 21) / 100;
        buttonParams2.height = (height * 10) / 100;
        buttonParams2.leftMargin = (width * 1) / 100;

        LinearLayout.LayoutParams listview_Params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        listview_Params.width = width;
        // The list is given 60 percent of the screen height here.
        listview_Params.height = (height * 60) / 100;
        lv.setLayoutParams(listview_Params);

        LinearLayout.LayoutParams osa_layout_text = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        osa_layout_text.topMargin = 5;
        osa_layout_text.height = (height * 7) / 100;
        osa_layout_text.width = width;
        osa_layout_text.gravity = Gravity.CENTER;


        LinearLayout.LayoutParams row_layout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        row_layout.width = (width * 30) / 100;
        row_layout.height = (height * 8) / 100;
        row_layout.topMargin = 2;


        // Text size steps with the pixel width. For example, width 540 falls in the 500 to 599
        // band and gets size 20, width 600 or more gets 22, and under 300 gets 14.
        if (width >= 600) {
            popup_text.setTextSize(22);
            ok.setTextSize(22);
            prbutton.setTextSize(22);
        } else if (width < 600 && width >= 500) {
            popup_text.setTextSize(20);
            ok.setTextSize(20);
            prbutton.setTextSize(20);
        } else if (width < 500 && width >= 400) {
            popup_text.setTextSize(18);
            ok.setTextSize(18);
            prbutton.setTextSize(18);
        } else if (width < 400 && width >= 300) {
            popup_text.setTextSize(16);
            ok.setTextSize(16);
            prbutton.setTextSize(16);

        } else {
            popup_text.setTextSize(14);
            ok.setTextSize(14);
            prbutton.setTextSize(14);
        }


        LinearLayout.LayoutParams cancelDateParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cancelDateParams.topMargin = (height * 3) / 100;
        cancelDateParams.bottomMargin = (height * 2) / 100;
        cancelDateParams.width = (width * 40) / 100;
        cancelDateParams.height = (height * 6) / 100;
        cancelDateParams.gravity = Gravity.CENTER;
        cancelBillDatePicker.setLayoutParams(price_layoutParams);
        cancelBillDatePicker.setGravity(Gravity.CENTER);


    }

    /**
     * Stores today as dd-MM-yyyy in today_date and date_value and seeds the picker date.
     * date_value must equal the stored DATE text for the credit query to match.
     */
    private void currentDate() {
        Calendar c = Calendar.getInstance();

        CommonMethods.prtMsg("Current time => " + c.getTime());

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c.getTime());
        CommonMethods.prtMsg("Current time =>1   " + formattedDate);
        today_date = formattedDate;
        date_value = df.format(c.getTime());

        // month is zero-based here, which is what DatePickerDialog expects.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        CommonMethods.prtMsg("year  " + year + "month  " + month + "day  " + day);
    }

    /**
     * Only the cancel-bill id creates a dialog; any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        DatePickerDialog dd = null;
        switch (id) {

            case DATE_DIALOG_ID_CANCELLBILL:
                cur = 2;
                dd = new DatePickerDialog(BillingListview.this, mCancelBillDateSetListener, year, month, day);
                break;
        }
        return dd;
    }


    /**
     * Rebuilds the cancelled-bill list for the picked day: it formats the date, collects that
     * day's cancel_bill values, then loads their report rows.
     */
    private DatePickerDialog.OnDateSetListener mCancelBillDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int yearSelected,
                              int monthOfYear, int dayOfMonth) {
            // Stored back into the fields the dialog was created from.
            year = yearSelected;
            month = monthOfYear;
            day = dayOfMonth;

            CommonMethods.prtMsg("mmdate ::: >>>>>>>");
            // Together the branches pad any one-digit day or month with a leading zero to match
            // dd-MM-yyyy. For example, day 5 and monthOfYear 2 give month+1 = 3, which falls
            // through to the last branch and produces "05-03-" plus the year and a trailing space.
            if (month + 1 > 9 && day > 9) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                cancelBillDatePicker.setText(new StringBuilder().append(day).append("-").append(month + 1).append("-")
                        .append(year).append(" "));
            } else if ((month + 1) > 9 && (day < 9)) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                cancelBillDatePicker.setText(new StringBuilder().append("0" + day).append("-").append(month + 1)
                        .append("-").append(year).append(" "));
            } else if ((month + 1) < 9 && (day > 9)) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                cancelBillDatePicker.setText(new StringBuilder().append(day).append("-").append("0" + (month + 1))
                        .append("-").append(year).append(" "));
                CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::" + date_pick1.getText().toString());
            } else if ((month + 1) == 9 && (day > 9)) {

                cancelBillDatePicker.setText(new StringBuilder().append(day).append("-").append("0" + (month + 1))
                        .append("-").append(year).append(" "));

                CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::" + date_pick1.getText().toString());
            } else if ((month + 1) > 9 && (day == 9)) {

                cancelBillDatePicker.setText(new StringBuilder().append("0" + day).append("-").append(month + 1)
                        .append("-").append(year).append(" "));
            } else {
                CommonMethods.prtMsg("HIIIIIIII");
                cancelBillDatePicker.setText(new StringBuilder().append("0" + day).append("-").append("0" + (month + 1))
                        .append("-").append(year).append(" "));
                CommonMethods.prtMsg("date format" + cancelBillDatePicker.getText().toString());
                CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::" + date_pick1.getText().toString());

            }

            // trim drops the trailing space the builders append, so the value can match DATE
            // exactly.
            date_pick_value2 = cancelBillDatePicker.getText().toString().trim();
            boolean cancelLoop = false;
            // Emptied first because getCancelledBillDetails appends to it.
            cancel_bill.clear();

            if (!cancelLoop) {
                getCancelledBillDetails(date_pick_value2);

            }
            // Reads cancel_bill and rebuilds bildata and the total.
            cancelBillDetails();

            if (bildata.size() != 0 && bildata != null && !bildata.isEmpty()) {

                BillListAdapter adaptercash = new BillListAdapter(BillingListview.this, R.layout.cancelled_bill_report, bildata);
                lv.setAdapter(adaptercash);
                ListViewWrap.setListViewHeightBasedOnChildren(lv);
            } else {

                // No cancelled bills that day: every report part is hidden. popup is set GONE and
                // then VISIBLE, so it is the one part left showing.
                top_layout.setVisibility(View.GONE);
                lv.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                out_standing_text.setVisibility(View.GONE);
                out_standing_text1.setVisibility(View.GONE);
                prbutton.setVisibility(View.GONE);
                cancelBillDatePicker.setVisibility(View.GONE);
                popup.setVisibility(View.GONE);
                main.setVisibility(View.GONE);
                popup.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * get the Header of the report
     **/

    private void getHeader() {
        // head decides the whole screen, ignoring case: "Retailer" loads the sales and returns summary,
        // "CancelBill" the cancelled bills, "Credit" the day's credit bills; any other value only the title.
        // The extra must be present, or head is null and the comparisons below throw.
        head = getIntent().getStringExtra(BillingListview.header);
        CommonMethods.prtMsg("header::::::" + head);

        // The header string is shown as the screen title before the mode is chosen.
        header_text.setText(head);


        // Retailer mode: header columns for number, retailer, quantity, total and outstanding,
        // then the full sales-and-returns summary.
        if (head.equalsIgnoreCase("Retailer")) {
            mCancelledBillText.setVisibility(View.GONE);
            cancelBillDatePicker.setVisibility(View.GONE);
            prbutton.setVisibility(View.GONE);
            item.setVisibility(View.GONE);
            dealer.setVisibility(View.VISIBLE);
            popup.setVisibility(View.GONE);
            bottom.setVisibility(View.VISIBLE);
            cash.setVisibility(View.GONE);

            out_standing_text.setVisibility(View.VISIBLE);
            out_standing_text1.setVisibility(View.VISIBLE);
            sub_head_text.setText(head + " Name");
            item_text.setVisibility(View.GONE);
            amtpaid_text.setVisibility(View.GONE);
            price_text.setVisibility(View.GONE);
            date_text.setVisibility(View.GONE);

            osa_text.setVisibility(View.VISIBLE);
            mRetailerView.setVisibility(View.VISIBLE);
            mItemView.setVisibility(View.GONE);
            mPriceView.setVisibility(View.GONE);
            mDateView.setVisibility(View.GONE);
            mAmtPaidView.setVisibility(View.GONE);
            mTotalPriceView.setVisibility(View.VISIBLE);
            billno_text.setVisibility(View.GONE);
            mBillNumbView.setVisibility(View.GONE);
            total_text.setVisibility(View.VISIBLE);
            retailer_text.setVisibility(View.VISIBLE);
            retailer_text.setWidth(BillingConstant.screenWidth * 25 / 100);
            retailer_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            qty_text.setWidth(BillingConstant.screenWidth * 13 / 100);
            qty_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            total_text.setWidth(BillingConstant.screenWidth * 26 / 100);
            total_text.setHeight(BillingConstant.screenHeight * 8 / 100);

            s_no_text.setWidth(BillingConstant.screenWidth * 12 / 100);
            s_no_text.setHeight(BillingConstant.screenHeight * 8 / 100);

            osa_text.setWidth(BillingConstant.screenWidth * 24 / 100);
            osa_text.setHeight(BillingConstant.screenHeight * 8 / 100);


            // Load order: distinct retailer ids, their dealer names, sale rows for those ids,
            // route names, then return ids and return names.
            getRetailerid("RETAILER_ID");
            //Dealer_list
            getRetailerColumn("DEALER_NAME");

            getAllecpl();

            // Emptied before the return names are appended to it.
            return_column_list.clear();
            return_retailer_list.clear();
            getRouteName("ROUTE");
            getReturnRouteName("ROUTE");


            /**Return Details**/
            getReturnRetailerid("RETAILER_ID");
            //Dealer_list
            getReturnRetailerColumn("DEALER_NAME");
            CommonMethods.prtMsg("sys::::::;" + return_column_list.size());
            CommonMethods.prtMsg("sys::::::;" + column_list.size());


            // Merges return-only names into retailer_list for the dealer drop-down.
            if (return_column_list.size() > 0) {
                CommonMethods.prtMsg("valhgf::::::;" + column_list);
                CommonMethods.prtMsg("valhgf::::::;" + return_column_list);
                for (int i = 0; i < return_column_list.size(); i++) {
                    String itm = return_column_list.get(i).toString();


                    if (retailer_list.contains(itm)) {
                        CommonMethods.prtMsg("sys twesst::::::;");
                    } else {
                        retailer_list.add(itm);
                        return_retailer_list1.add(itm);
                        CommonMethods.prtMsg("valhgf::::::;" + return_retailer_list1);
                    }

                }

            }

            // Return rows come after the merge and after the sale rows, numbered from
            // bildata.size().
            getReturnAllecpl();

            // Sale and return rows are sorted together and renumbered below.
            Collections.sort(bildata, ReportPojo.RetailerNameComparator1);

            // listItem starts empty here. After the copy, bildata and listItem are the same
            // object.
            listItem.clear();

            for (int i = 0; i < bildata.size(); i++) {

                ReportPojo list = new ReportPojo();

                list.setSno(String.valueOf(i + 1));
                list.setSale_type(String.valueOf(bildata.get(i).getSale_type()));
                list.setDealer(String.valueOf(bildata.get(i).getDealer()));
                list.setTotal_item_quantity(String.valueOf(bildata.get(i).getTotal_item_quantity()));
                list.setTotal_price(String.valueOf(bildata.get(i).getTotal_price()));
                list.setOut_amt(String.valueOf(bildata.get(i).getOut_amt()));
                list.setNet_amt(String.valueOf(bildata.get(i).getNet_amt()));


                listItem.add(list);

            }

            // Clears the old list; bildata then takes the renumbered copy.
            bildata.clear();
            bildata = listItem;

            // The date controls have no role in this mode.
            date_pick1.setVisibility(View.GONE);
            date_pick2.setVisibility(View.GONE);
            date_btn.setVisibility(View.GONE);
            // No rows: only the popup is left visible.
            if (bildata.size() == 0) {

                out_standing_text.setVisibility(View.GONE);
                out_standing_text1.setVisibility(View.GONE);
                cancelBillDatePicker.setVisibility(View.GONE);
                top_layout.setVisibility(View.GONE);
                lv.setVisibility(View.GONE);
                main.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                prbutton.setVisibility(View.GONE);
                popup.setVisibility(View.VISIBLE);

            } else {


                BillListAdapter adapter = new BillListAdapter(BillingListview.this, R.layout.retailer_report_adapter, bildata);
                lv.setAdapter(adapter);

                // Tapping a summary row replaces the list with the item-level sales and returns of
                // that dealer.
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int position, long arg3) {

                        // Read from bildata at tap time. After the first tap bildata holds item
                        // rows whose dealer is this same name, so a later tap reloads the same
                        // retailer.
                        retailer_name = bildata.get(position).getDealer();
                        CommonMethods.prtMsg("retailer name is::::::::::::::::::" + retailer_name);

                        // Cleared so that the item rows replace the summary instead of following
                        // it.
                        bildata.clear();

                        osa_text.setVisibility(View.GONE);
                        item_text.setVisibility(View.VISIBLE);
                        total_text.setVisibility(View.VISIBLE);
                        price_text.setVisibility(View.GONE);
                        out_standing_text.setVisibility(View.VISIBLE);
                        out_standing_text1.setVisibility(View.VISIBLE);
                        mDateView.setVisibility(View.GONE);
                        mAmtPaidView.setVisibility(View.GONE);
                        mItemView.setVisibility(View.VISIBLE);
                        mOutStandingView.setVisibility(View.GONE);
                        mPriceView.setVisibility(View.VISIBLE);
                        mTotalPriceView.setVisibility(View.GONE);
                        mOutStandingView.setVisibility(View.VISIBLE);

                        // Row heights grow to 10 percent of the screen height for the item view.
                        total_text.setWidth(BillingConstant.screenWidth * 25 / 100);
                        total_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        item_text.setWidth(BillingConstant.screenWidth * 25 / 100);
                        item_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        qty_text.setWidth(BillingConstant.screenWidth * 13 / 100);
                        qty_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        s_no_text.setWidth(BillingConstant.screenWidth * 12 / 100);
                        s_no_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        retailer_text.setWidth(BillingConstant.screenWidth * 25 / 100);
                        retailer_text.setHeight(BillingConstant.screenHeight * 10 / 100);
                        CommonMethods.prtMsg("auto_text:::::::::: " + retailer_name);

                        // Both branches make the same calls, so the route field does not change
                        // the drill-down.
                        if (route.getText().toString().length() > 0) {
                            // Sale item rows for the dealer, with their totals and the outstanding
                            // amount.
                            getData(retailer_name);
                            column_list.clear();
                            // Adds every item name in returnreport to return_column_list.
                            // getReturnData then keeps only names with a non-zero return quantity
                            // for this retailer.
                            getReturnColumn("ITEM_NAME");
                            // Return item rows follow the sale rows, numbered from bildata.size().
                            getReturnData(retailer_name);
                        } else {

                            getData(retailer_name);
                            column_list.clear();
                            getReturnColumn("ITEM_NAME");
                            getReturnData(retailer_name);
                        }
                        BillListAdapter adapter = new BillListAdapter(BillingListview.this, R.layout.selected_retailer_list, bildata);
                        lv.setAdapter(adapter);
                        ListViewWrap.setListViewHeightBasedOnChildren(lv);


                    }

                });

            }
        }

        /**CANCEL BILL HEADER NAME***/
        else if (head.equalsIgnoreCase("CancelBill")) {

            // CancelBill mode: the print button shows, and the list holds every cancelled-bill row
            // in the report table.
            prbutton.setVisibility(View.VISIBLE);

            METHOD_TYPE2 = "CancelBill";
            mCancelledBillText.setVisibility(View.VISIBLE);
            out_standing_text1.setVisibility(View.GONE);
            out_standing_text.setVisibility(View.GONE);
            item.setVisibility(View.GONE);
            dealer.setVisibility(View.GONE);
            popup.setVisibility(View.GONE);
            date_pick1.setVisibility(View.GONE);
            date_pick2.setVisibility(View.GONE);
            date_btn.setVisibility(View.GONE);
            amtpaid_text.setVisibility(View.GONE);
            osa_text.setVisibility(View.GONE);
            retailer_text.setVisibility(View.VISIBLE);
            total_text.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.VISIBLE);
            billno_text.setVisibility(View.GONE);
            item_text.setVisibility(View.GONE);
            qty_text.setVisibility(View.GONE);
            top_layout.setVisibility(View.GONE);
            date_text.setVisibility(View.GONE);
            price_text.setVisibility(View.GONE);

            mRetailerView.setVisibility(View.VISIBLE);
            mItemView.setVisibility(View.GONE);
            mQtyView.setVisibility(View.GONE);
            mPriceView.setVisibility(View.GONE);
            mTotalPriceView.setVisibility(View.VISIBLE);
            mDateView.setVisibility(View.GONE);
            mAmtPaidView.setVisibility(View.GONE);
            mOutStandingView.setVisibility(View.GONE);
            mBillNumbView.setVisibility(View.GONE);

            // CancelBill columns: number at 10 percent, retailer and total at 30 percent each, and
            // the cancelled-bill title at 40 percent of the width.
            s_no_text.setWidth(BillingConstant.screenWidth * 10 / 100);
            s_no_text.setHeight(BillingConstant.screenHeight * 8 / 100);

            mCancelledBillText.setWidth(BillingConstant.screenWidth * 40 / 100);
            mCancelledBillText.setHeight(BillingConstant.screenHeight * 8 / 100);

            retailer_text.setWidth(BillingConstant.screenWidth * 30 / 100);
            retailer_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            total_text.setWidth(BillingConstant.screenWidth * 30 / 100);
            total_text.setHeight(BillingConstant.screenHeight * 8 / 100);
            boolean cancelLoop = false;
            if (!cancelLoop) {
                // Collects every distinct cancel_bill value in report into cancel_bill.
                getCancelledBill();
            }
            cancelLoop = !cancelLoop;

            // Removes the null entry that report rows without a cancel_bill value produce. Sorting
            // by natural order would throw NullPointerException on it.
            cancel_bill.removeAll(Collections.singleton(null));

            CommonMethods.prtMsg("getCancelledBill List :::::: " + cancel_bill);

            // Sorts as strings, so "12" comes before "3".
            Collections.sort(cancel_bill);

            // Builds one list row per report row of each bill, with the sum in totalrow.
            cancelBillDetails();

            if (bildata.size() != 0 && bildata != null && !bildata.isEmpty()) {
                CommonMethods.prtMsg("Cancel Bill Details ::::::::: " + new Gson().toJson(bildata));

                BillListAdapter adaptercash = new BillListAdapter(BillingListview.this, R.layout.cancelled_bill_report, bildata);
                lv.setAdapter(adaptercash);
            } else {

                top_layout.setVisibility(View.GONE);
                lv.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                out_standing_text.setVisibility(View.GONE);
                out_standing_text1.setVisibility(View.GONE);
                prbutton.setVisibility(View.GONE);
                cancelBillDatePicker.setVisibility(View.GONE);
                popup.setVisibility(View.GONE);
                main.setVisibility(View.GONE);
                popup.setVisibility(View.VISIBLE);

            }
        }

        /** CREDIT: the day's credit bills (retailer rows), with total, amount paid and credit **/
        else if (head.equalsIgnoreCase(Credit_type)) {
            // Credit mode: the loop hides the item, quantity, price, date and cancelled-bill parts
            // that this report does not use.
            for (View v : new View[]{top_layout, out_standing_text, out_standing_text1, mcancelbillView, mCancelledBillText, mItemView, item_text,
                    mQtyView, qty_text, mPriceView, price_text, mDateView, date_text, price_text1, totalPrice})
                v.setVisibility(View.GONE);
            // The parameters bind the sale type and today's date, so only rows whose DATE text
            // equals date_value exactly are listed.
            Cursor c = db.open().getDatabaseObj().rawQuery("select BILL_NO, DEALER_NAME, TOTAL_PRICE, CASH_AMT, CREDIT_AMT from retailer where SALE_TYPE = ? AND DATE = ?",
                    new String[]{Credit_type, date_value});
            total_tax = 0.0;
            while (c.moveToNext()) {
                ReportPojo r = new ReportPojo();
                // Numbers follow the cursor position, so the first row is 1.
                r.setSno(String.valueOf(c.getPosition() + 1));
                // The bill number fills both name and bill_no, so a row layout reading either
                // field shows it.
                r.setName(c.getString(0));
                r.setBill_no(c.getString(0));
                r.setDealer(c.getString(1));
                r.setTotal_price(c.getString(2));
                r.setCash_amt(c.getString(3));
                r.setCredit_amt(c.getString(4));
                // Sums TOTAL_PRICE over every row for totalrow. For example, rows of 250.0 and
                // 120.5 give 370.50.
                total_tax = total_tax + Double.parseDouble(c.getString(2));
                bildata.add(r);
            }
            c.close();
            db.close();
            totalrow.setText(String.format("%.2f", total_tax));
            lv.setAdapter(new BillListAdapter(BillingListview.this, R.layout.report_credit_adapter, bildata));
            // With no credit bills today, only the popup remains.
            if (bildata.isEmpty()) {
                main.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                prbutton.setVisibility(View.GONE);
                popup.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * This Method is used for get the each bill details based on bill no
     **/

    private void cancelBillDetails() {

        // a numbers rows across all bills, so numbering runs on from one bill to the next.
        int a = 0;
        // Starts from an empty list; every row here comes from cancel_bill.
        bildata.clear();

        Cursor c = null;
        for (int i = 0; i < cancel_bill.size(); i++) {

            // A bill that spans several report rows gives one list row per report row.
            String query = "select TOTAL_PRICE,DEALER_NAME from report where cancel_bill = '" + cancel_bill.get(i) + "'";

            CommonMethods.prtMsg("cancel bill details :::::::::: " + query);
            try {
                c = db.open().getDatabaseObj().rawQuery(query, null);


                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        a++;
                        ReportPojo r = new ReportPojo();

                        // Runs once with j = 0, so column 0 is TOTAL_PRICE and column 1 is
                        // DEALER_NAME.
                        for (int j = 0; j < 1; j++) {
                            r.setSno(String.valueOf(a));
                            CommonMethods.prtMsg("cancel bill details inside:::::::::: " + c.getString(j) + "  " + c.getString(j + 1) + "   " + cancel_bill.get(i));
                            r.setBill_no(cancel_bill.get(i));
                            r.setTotal_price(c.getString(j));
                            r.setDealer(c.getString(j + 1));
                            CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
                            CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
                            bildata.add(r);
                        }

                    }
                }
            } catch (Exception ex) {

                CommonMethods.prtMsg("cancel bill details Exeception:::::::::: " + ex.toString());
            } finally {
                if (db != null) {
                    db.close();
                }
                if (c != null) {
                    c.close();
                }
            }

            // The total is recomputed after every bill, so the last pass leaves the sum over all
            // rows. With an empty cancel_bill the outer loop never runs and totalrow keeps its old
            // text. For example, one bill with a row of 100.0 and another with rows of 40.0 and
            // 60.0 end at 200.00.
            total_tax = 0.0;

            for (int k = 0; k < bildata.size(); k++) {

                total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(k).getTotal_price()));


            }

            // This mode shows one total only, so the quantity total and its label are hidden.
            totalPrice.setVisibility(View.GONE);
            price_text1.setVisibility(View.GONE);
            totPrice_text2.setText("Total Price  ");
            String price = String.valueOf(total_tax);
            totalrow.setText(String.format("%.2f", Double.valueOf(price)));

        }
    }

    /**
     * @param date This Method is used for get the each bill no. in the particular date based on the selected date
     **/
    private ArrayList<String> getCancelledBillDetails(String date) {

        // bildata is cleared because cancelBillDetails rebuilds it from cancel_bill. cancel_bill
        // itself is only appended to here, and the date listener empties it first.
        CommonMethods.prtMsg("inside CancelledBillDetails Method::::::");
        bildata.clear();


        String a = null;
        Cursor c = null;
        SQLiteDatabase qs;
        // DISTINCT gives each cancel_bill value once, including a single null if some rows for
        // that day have none.
        String query = "select DISTINCT cancel_bill  from  report where DATE = '" + date + "'";
        CommonMethods.prtMsg("query::::::::" + query);
        try {

            qs = db.open().getDatabaseObj();
            c = qs.rawQuery(query, null);


            if (c.getCount() > 0) {
                while (c.moveToNext()) {

                    a = c.getString(0);
                    CommonMethods.prtMsg("qty234::::::::::::::" + a);
                    cancel_bill.add(a);

                    CommonMethods.prtMsg("cancelbilsize::::::::::::::" + cancel_bill);
                }
            }
        } catch (Exception ex) {

        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }
        }
        // Returns the shared cancel_bill list, not a copy.
        return cancel_bill;
    }


    /**
     * @return This Method is used for get the each bill no. in the a report
     **/
    private ArrayList<String> getCancelledBill() {

        // Same as getCancelledBillDetails without the date filter. getHeader removes the null and
        // sorts afterwards.
        CommonMethods.prtMsg("inside CancelledBillDetails Method::::::");
        bildata.clear();


        String a = null;
        Cursor c = null;
        SQLiteDatabase qs;
        String query = "select DISTINCT cancel_bill  from  report";
        CommonMethods.prtMsg("query::::::::" + query);
        try {

            qs = db.open().getDatabaseObj();
            c = qs.rawQuery(query, null);


            if (c.getCount() > 0) {
                while (c.moveToNext()) {

                    a = c.getString(0);
                    CommonMethods.prtMsg("qty234::::::::::::::" + a);
                    cancel_bill.add(a);

                    CommonMethods.prtMsg("cancelbilsize::::::::::::::" + cancel_bill);
                }
            }
        } catch (Exception ex) {

        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }
        }
        return cancel_bill;
    }

    /**
     * @param q
     * @return -- string
     */
    public String qryRatailerName(String q) {
        // Same lookup without bind arguments, for queries whose values are already in the text.
        return qryRatailerName(q, null);
    }

    /**
     * Runs q with args bound to its ? marks and returns the first column of the last row, or null
     * when nothing matches or the query throws.
     */
    private String qryRatailerName(String q, String[] args) {

        Cursor c = null;
        String a = null;
        try {

            c = db.open().getDatabaseObj().rawQuery(q, args);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("item::::::::::::::" + c.getString(0));
                    a = String.valueOf(c.getString(0));

                }

            }

        } catch (Exception ex) {


        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }
        return a;

    }

    /**
     * @param args
     **/
    public void getQuery(String args) {
        // Leaves passretailerid untouched when no retailer has this name, so callers reset it
        // first.
        Cursor c = null;
        String query = "select   RETAILER_ID   from retailer WHERE DEALER_NAME  = ?";

        CommonMethods.prtMsg("query is:::getQuery::" + query);
        try {

            c = db.open().getDatabaseObj().rawQuery(query, new String[]{args});
            CommonMethods.prtMsg("The selected elist activity count is ::::getQuery::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("item:::::::::getQuery:::::" + c.getString(0));
                    // When several rows share the same name, the last one wins.
                    passretailerid = String.valueOf(c.getString(0));
                    CommonMethods.prtMsg("item:::::::::getQuery::passretailerid:::" + passretailerid);
                }

            }

        } catch (Exception ex) {


        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }

    }

    /**
     * @param args
     **/
    public void getreturnretailerQuery(String retname, String args) {
        // Binds retname to ROUTE and args to DEALER_NAME, and keeps the last match in
        // passreturnretailerid.
        Cursor c = null;
        String query = "select   RETAILER_ID   from returnretailer where ROUTE =  ? AND DEALER_NAME = ?";

        CommonMethods.prtMsg("query is:::getreturnretailerQuery::" + query);
        try {

            c = db.open().getDatabaseObj().rawQuery(query, new String[]{retname, args});
            CommonMethods.prtMsg("The selected elist activity count is ::::getreturnretailerQuery::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("item:::::::::getreturnretailerQuery:::::" + c.getString(0));
                    passreturnretailerid = String.valueOf(c.getString(0));
                    CommonMethods.prtMsg("item:::::::::getreturnretailerQuerylerid:::" + passreturnretailerid);
                }

            }

        } catch (Exception ex) {


        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }

    }

    /**
     * @param args
     **/
    public void getReturnretailerdata(String args) {
        // Keeps the last returnretailer id for the dealer name in returnpassretailerid, and leaves
        // it unchanged when nothing matches.
        Cursor c = null;
        String query = "select   RETAILER_ID   from returnretailer WHERE DEALER_NAME  = ?";

        CommonMethods.prtMsg("query is:::getReturnretailerdata::" + query);
        try {

            c = db.open().getDatabaseObj().rawQuery(query, new String[]{args});
            CommonMethods.prtMsg("The selected elist activity count is ::::getReturnretailerdata::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("item:::::::::getReturnretailerdata:::::" + c.getString(0));
                    returnpassretailerid = String.valueOf(c.getString(0));
                    CommonMethods.prtMsg("item:::::::::getQuery::getReturnretailerdata:::" + returnpassretailerid);
                }

            }

        } catch (Exception ex) {


        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }

    }

    /**
     * @param args
     **/
    public void checkreturndata(String args) {

        // Same lookup as getReturnretailerdata, storing into checkpassretailerid for
        // getReturnData.
        Cursor c = null;
        String query = "select   RETAILER_ID   from returnretailer where DEALER_NAME = ?";

        CommonMethods.prtMsg("query is:::::" + query);


        CommonMethods.prtMsg("query is:::getReturnretailerdata::" + query);
        try {

            c = db.open().getDatabaseObj().rawQuery(query, new String[]{args});
            CommonMethods.prtMsg("The selected elist activity count is ::::getReturnretailerdata::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("item:::::::::getReturnretailerdata:::::" + c.getString(0));
                    checkpassretailerid = String.valueOf(c.getString(0));
                    CommonMethods.prtMsg("item:::::::::getQuery::getReturnretailerdata:::" + checkpassretailerid);
                }

            }

        } catch (Exception ex) {


        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }

    }

    /**
     * Appends column a of every retailer row to column_list, removes duplicates and returns that
     * shared list. Callers clear column_list first when they want only this result.
     */
    private ArrayList<String> getRetailerid(String a) {

        CommonMethods.prtMsg("Calling getColmn");
        HashSet<String> hs = new HashSet();
        Cursor c = null;
        // The column name is spliced into the SQL text, so only column-name literals are passed
        // in.
        String query = "select " + a + "  from retailer";
        CommonMethods.prtMsg("query is:::::" + query);
        try {

            c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    column_list.add(String.valueOf(c.getString(0)));
                    CommonMethods.prtMsg("selected data::::::::::" + column_list.size());
                    CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
                }

                hs.addAll(column_list);
                column_list.clear();
                column_list.addAll(hs);
                CommonMethods.prtMsg("filtered item list::::;;" + column_list.size());

            }
        } catch (Exception ex) {
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }
        return column_list;
    }

    /**
     * @param a column to read for the current route
     * @return list
     */
    private ArrayList<String> getRouteRetailerid(String a) {


        // Route-filtered form of getRetailerid, binding route_text to ROUTE.
        CommonMethods.prtMsg("Calling getColmn");
        HashSet<String> hs = new HashSet();
        Cursor c = null;
        String query = "select " + a + "  from retailer where  ROUTE = ?";
        CommonMethods.prtMsg("query is:::::" + query);
        try {

            c = db.open().getDatabaseObj().rawQuery(query, new String[]{route_text});
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    column_list.add(String.valueOf(c.getString(0)));
                    CommonMethods.prtMsg("selected data::::::::::" + column_list.size());
                    CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
                }

                hs.addAll(column_list);
                column_list.clear();
                column_list.addAll(hs);
                CommonMethods.prtMsg("filtered item list::::;;" + column_list.size());

            }
        } catch (Exception ex) {
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }
        return column_list;
    }

    /**
     * @param a column to read for the current route
     * @return list
     */
    private ArrayList<String> getReturnRetailerRouteid(String a) {


        // Appends the given column of returnretailer rows on route_text to return_retailer_list,
        // with duplicates removed.
        CommonMethods.prtMsg("Calling getColmn");
        HashSet<String> hs = new HashSet();
        Cursor c = null;
        String query = "select " + a + "  from returnretailer where  ROUTE = ?";
        CommonMethods.prtMsg("query is:::::" + query);

        try {

            c = db.open().getDatabaseObj().rawQuery(query, new String[]{route_text});
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    return_retailer_list.add(String.valueOf(c.getString(0)));
                    CommonMethods.prtMsg("selected data::::::::::" + return_retailer_list.size());
                    CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
                }

                hs.addAll(return_retailer_list);
                return_retailer_list.clear();
                return_retailer_list.addAll(hs);
                CommonMethods.prtMsg("filtered item list::::;;" + return_retailer_list.size());

            }
        } catch (Exception ex) {
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }
        return return_retailer_list;
    }

    /**
     * Appends column a of every returnretailer row to return_retailer_list, with duplicates
     * removed.
     */
    private ArrayList<String> getReturnRetailerid(String a) {
        CommonMethods.prtMsg("Calling idddddd");
        HashSet<String> hs = new HashSet();
        Cursor c = null;
        String query = "select " + a + "  from returnretailer";
        CommonMethods.prtMsg("query is:::::" + query);

        try {

            c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    return_retailer_list.add(String.valueOf(c.getString(0)));
                    CommonMethods.prtMsg("selected data::::::::::" + return_retailer_list.size());
                    CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
                }

                hs.addAll(return_retailer_list);
                return_retailer_list.clear();
                return_retailer_list.addAll(hs);
                CommonMethods.prtMsg("filtered item list::::;;" + return_retailer_list);

            }
        } catch (Exception ex) {
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }
        return return_retailer_list;
    }

    /**
     * For each id in column_list, appends the named column of that retailer to retailer_list. It
     * runs one query per id, so it must come after the id list is filled.
     */
    private ArrayList<String> getRetailerColumn(String string) {


        CommonMethods.prtMsg("Calling getretailerColmn");
        HashSet<String> hs = new HashSet();
        Cursor c = null;

        for (int i = 0; i < column_list.size(); i++) {

            String query = "select " + string + " from retailer where RETAILER_ID = '" + (String) column_list.get(i) + "'";
            CommonMethods.prtMsg("query is:::::" + query);

            try {

                c = db.open().getDatabaseObj().rawQuery(query, null);
                CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
                if (c.getCount() > 0) {
                    CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                    while (c.moveToNext()) {
                        retailer_list.add(String.valueOf(c.getString(0)));
                        CommonMethods.prtMsg("selected data::::::::::" + retailer_list.size());
                        CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
                    }

                    // hs keeps growing across ids, so each pass rebuilds retailer_list from all
                    // names seen so far, without duplicates and in HashSet order.
                    hs.addAll(retailer_list);
                    retailer_list.clear();
                    retailer_list.addAll(hs);
                    CommonMethods.prtMsg("filtered item list::::;;" + retailer_list.size());

                }
            } catch (Exception ex) {
            } finally {
                if (db != null) {
                    db.close();
                }
                if (c != null) {
                    c.close();
                }

            }
        }
        return retailer_list;
    }

    /**
     * @param string
     * @return list
     */
    private ArrayList<String> getRetailerRouteColumn(String string) {


        // Like getRetailerColumn, but also requires ROUTE = route_text.
        CommonMethods.prtMsg("Calling getretailerColmn");
        HashSet<String> hs = new HashSet();
        Cursor c = null;

        for (int i = 0; i < column_list.size(); i++) {

            String query = "select " + string + " from retailer where RETAILER_ID = ? AND ROUTE = ?";
            CommonMethods.prtMsg("query is:::::" + query);

            try {

                c = db.open().getDatabaseObj().rawQuery(query, new String[]{column_list.get(i), route_text});
                CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
                if (c.getCount() > 0) {
                    CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                    while (c.moveToNext()) {
                        retailer_list.add(String.valueOf(c.getString(0)));
                        CommonMethods.prtMsg("selected data::::::::::" + retailer_list.size());
                        CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
                    }

                    hs.addAll(retailer_list);
                    retailer_list.clear();
                    retailer_list.addAll(hs);
                    CommonMethods.prtMsg("filtered item list::::;;" + retailer_list.size());

                }
            } catch (Exception ex) {
            } finally {
                if (db != null) {
                    db.close();
                }
                if (c != null) {
                    c.close();
                }

            }
        }
        return retailer_list;
    }

    /**
     * @param string
     * @return list
     */
    private ArrayList<String> getReturnRetailerRouteColumn(String string) {


        // For each id in return_retailer_list, appends the named column of the returnretailer row
        // on route_text to return_column_list.
        CommonMethods.prtMsg("Calling getretailerColmn");
        HashSet<String> hs = new HashSet();
        Cursor c = null;

        for (int i = 0; i < return_retailer_list.size(); i++) {

            String query = "select " + string + " from returnretailer where RETAILER_ID = ? AND ROUTE = ?";
            CommonMethods.prtMsg("query is:::::" + query);

            try {

                c = db.open().getDatabaseObj().rawQuery(query, new String[]{return_retailer_list.get(i), route_text});
                CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
                if (c.getCount() > 0) {
                    CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                    while (c.moveToNext()) {
                        return_column_list.add(String.valueOf(c.getString(0)));
                        CommonMethods.prtMsg("selected data::::::::::" + return_column_list.size());
                        CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
                    }

                    hs.addAll(return_column_list);
                    return_column_list.clear();
                    return_column_list.addAll(hs);
                    CommonMethods.prtMsg("filtered item list::::;;" + return_column_list);

                }
            } catch (Exception ex) {
            } finally {
                if (db != null) {
                    db.close();
                }
                if (c != null) {
                    c.close();
                }

            }
        }
        return return_column_list;
    }

    /**
     * Appends the named column of every returnretailer row to return_column_list, with duplicates
     * removed.
     */
    private ArrayList<String> getReturnRetailerColumn(String string) {


        CommonMethods.prtMsg("Calling getretailerColmn");
        HashSet<String> hs = new HashSet();
        Cursor c = null;
        String query = "select " + string + " from returnretailer";
        CommonMethods.prtMsg("query is:::::" + query);

        try {

            c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    return_column_list.add(String.valueOf(c.getString(0)));
                    CommonMethods.prtMsg("selected data::::::::::" + return_column_list.size());
                    CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
                }

                hs.addAll(return_column_list);
                return_column_list.clear();
                return_column_list.addAll(hs);
                CommonMethods.prtMsg("filtered item list::::;;" + return_column_list);

            }
        } catch (Exception ex) {
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }
        return return_column_list;

    }

    /**
     * Appends column str of every returnreport row to return_column_list, with duplicates removed.
     * str is spliced into the SQL text.
     */
    private ArrayList<String> getReturnColumn(String str) {

        CommonMethods.prtMsg("Calling getColmn");
        HashSet<String> hs = new HashSet();
        Cursor c = null;
        String query = "select " + str + "  from returnreport";
        CommonMethods.prtMsg("query is:::::" + query);

        try {

            c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    return_column_list.add(c.getString(0));
                    CommonMethods.prtMsg("selected data::::::::::" + return_column_list.size());
                }

                hs.addAll(return_column_list);
                return_column_list.clear();
                return_column_list.addAll(hs);
                CommonMethods.prtMsg("filtered item list::::;;" + return_column_list);

            }
        } catch (Exception ex) {
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }
        return return_column_list;

    }


    /**
     * @param q
     * @return -- double
     */
    public double qryQty(String q) {
        // Runs q and returns the first column of the last row as a double. SUM over no rows yields
        // NULL, Double.valueOf(null) throws, and the catch leaves 0.0, so "no rows" and a zero sum
        // both read as 0.0.
        double a = 0.0;
        Cursor c = null;

        try {


            c = db.open().getDatabaseObj().rawQuery(q, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
                    a = Double.valueOf(c.getString(0));

                }

            }

        } catch (Exception ex) {


        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }
        return a;

    }


    /**
     * @param q
     * @return --double
     */
    public double qryPrice(String q) {

        // Same as qryQty but with parseDouble; NULL or non-numeric text also gives 0.0.
        Cursor c = null;
        double a = 0.0;
        try {
            c = db.open().getDatabaseObj().rawQuery(q, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
                    a = Double.parseDouble(c.getString(0));

                }

            }

        } catch (Exception ex) {


        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }
        return a;

    }


    /**
     * This Method is used for displaying item details based on date.
     **/
    public void queryDateNewReport() {

        // Builds one row per date and item with a non-zero quantity, holding the quantity, the
        // PRICE sum and the PRICE sum per unit.
        bildata = new ArrayList<>();
        METHOD_TYPE1 = "DATE";
        METHOD_TYPE2 = "";

        new KeralaBillingdb(getApplicationContext());
        KeralaBillingdb.Mydatabase mydata = KeralaBillingdb.mydata;

        // Uses its own writable handle from Mydatabase and wraps all reads in one transaction,
        // instead of the open and close per query used elsewhere.
        KeralaBillingdb.Mydatabase m = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext());
        SQLiteDatabase s = m.getWritableDatabase();
        s.beginTransaction();

        Cursor c = null;
        Cursor c1 = null;
        try {
            Cursor c2 = null;
            Cursor c3 = null;
            String query = "";
            String query1 = "";
            String query2 = "";
            double a;
            double b;
            String queryPrice = "";
            HashSet<String> hs = new HashSet();

            try {
                query = "SELECT ITEM_NAME from report";
                c = s.rawQuery(query, null);
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {

                        column_list.add(c.getString(0));

                    }

                    // column_list is not cleared first, so anything already in it is merged with
                    // these names.
                    hs.addAll(column_list);
                    column_list.clear();
                    column_list.addAll(hs);

                }
            } catch (Exception ex) {


            } finally {
                c.close();

            }

            HashSet<String> hs1 = new HashSet();

            query1 = "select DATE  from report";

            try {

                c1 = s.rawQuery(query1, null);
                if (c1.getCount() > 0) {
                    while (c1.moveToNext()) {
                        date_list.add(c1.getString(0));

                    }
                    hs1.addAll(date_list);
                    date_list.clear();
                    date_list.addAll(hs1);
                }
            } catch (Exception ex) {

            } finally {
                c1.close();
            }
            int k = 0;
            // Runs one quantity query for every date and item pair. For example, 3 dates and 4
            // items make 12 queries, plus one price query for each pair with sales.
            for (int i = 0; i < date_list.size(); i++) {
                CommonMethods.prtMsg("query ::::::: " + date_list.get(i));
                for (int j = 0; j < column_list.size(); j++) {

                    query2 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + column_list.get(j) + "' AND DATE = '" + (String) date_list.get(i) + "'";
                    queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + column_list.get(j) + "' AND DATE = '" + (String) date_list.get(i) + "'";
                    CommonMethods.prtMsg("price    Querrrrryyy " + queryPrice);
                    a = 0.0;
                    try {
                        c2 = s.rawQuery(query2, null);
                        if (c2.getCount() > 0) {
                            while (c2.moveToNext()) {
                                a = Double.valueOf(c2.getString(0));
                            }
                        }
                    } catch (Exception ex) {
                    } finally {
                        c2.close();
                    }

                    // Pairs with no sales add no row, and k numbers only the rows kept.
                    if (a != 0.0) {

                        k++;
                        ReportPojo r = new ReportPojo();
                        r.setSno(String.valueOf(k));
                        r.setName(column_list.get(j));
                        r.setQuantity(String.valueOf(a));
                        b = 0.0;
                        try {
                            c3 = s.rawQuery(queryPrice, null);
                            if (c3.getCount() > 0) {
                                while (c3.moveToNext()) {
                                    b = Double.parseDouble(c3.getString(0));

                                }
                            }

                        } catch (Exception ex) {


                        } finally {
                            c3.close();
                        }
                        r.setPrice(String.valueOf(b));
                        // Unit price is the PRICE sum divided by the quantity. For example, 100.0
                        // over 4.0 gives 25.0.
                        r.setShop(String.valueOf(b / Double.valueOf(a)));
                        r.setDate(String.valueOf(date_list.get(i)));
                        bildata.add(r);


                    }


                }

            }


            price_value = 0.0;
            total_tax = 0.0;

            for (int i = 0; i < bildata.size(); i++) {

                price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
                total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));


            }

            totPrice_text2.setText("Total Price  ");
            // "##" prints the total as a whole number. For example, 149.6 becomes 150.
            DecimalFormat f = new DecimalFormat("##");
            totalrow.setText(String.valueOf(f.format(total_tax)));
            String qty = String.valueOf(price_value);
            totalPrice.setText(String.format("%.2f", Double.valueOf(qty)));

        } catch (SQLException ex) {
        } catch (IllegalStateException e) {
        }
        CommonMethods.prtMsg("bill data is :::::" + bildata.size());
        // Reached after a normal run and also after either caught exception; the transaction is
        // then committed and the handle closed.
        s.setTransactionSuccessful();
        s.endTransaction();
        s.close();

    }

    /**
     * This Method is used for displaying item details based on selected retailer
     **/

    protected ArrayList<ReportPojo> getRouteData(String str) {
        // Item rows for the retailer whose DEALER_NAME is str: one row per distinct item in its
        // report rows, with sums per item.
        METHOD_TYPE2 = "Retailer2";

        String query = "select   RETAILER_ID   from retailer where DEALER_NAME =  ?";
        CommonMethods.prtMsg("query is:::::" + query);

        String retailerId = qryRatailerName(query, new String[]{str});

        String query2 = "SELECT ITEM_NAME  FROM report WHERE RETAILER_ID = '" + retailerId + "'";
        qryName(query2);

        // Sorted so items appear in name order after the HashSet step in qryName.
        Collections.sort(column_list);

        // There is no zero check here: every item the retailer has in report gets a row.
        for (int i = 0; i < column_list.size(); i++) {


            String query4 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + (String) column_list.get(i) + "'AND RETAILER_ID = '" + retailerId + "'";

            String queryout_amt = "select SUM(CREDIT) from report WHERE ITEM_NAME = '" + (String) column_list.get(i) + "'AND RETAILER_ID = '" + retailerId + "'";

            CommonMethods.prtMsg("credit amt" + queryout_amt);

            String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + (String) column_list.get(i) + "' AND RETAILER_ID = '" + retailerId + "'";

            String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE ITEM_NAME = '" + (String) column_list.get(i) + "' AND RETAILER_ID = '" + retailerId + "'";

            CommonMethods.prtMsg("totprice is:::::" + queryPrice);


            CommonMethods.prtMsg("quantity:::::::::totprice is:::::" + query4);

            ReportPojo r = new ReportPojo();
            r.setSno(String.valueOf(i + 1));
            r.setName(String.valueOf(column_list.get(i)));
            r.setDealer(String.valueOf(str));
            r.setQuantity(String.valueOf(qryQty(query4)));
            // Price is the PRICE sum rounded to two decimals for display; Total_price keeps the
            // raw sum.
            r.setPrice(String.valueOf(new DecimalFormat("#.##").format(qryPrice(queryPrice))));
            r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
            r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
            r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));

            bildata.add(r);
            CommonMethods.prtMsg("query is:::::" + bildata.size());
        }

        // totalrow sums Net_amt (the TOTAL_PRICE sums), and out_standing_text1 sums the CREDIT
        // sums.
        price_value = 0.0;
        total_tax = 0.0;
        total_osa = 0.0;

        for (int i = 0; i < bildata.size(); i++) {

            price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
            total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getNet_amt()));
            total_osa = total_osa + Double.parseDouble(String.valueOf(bildata.get(i).getOut_amt()));

        }
        // The label is set again below, and that later "Total Price" is what shows.
        totPrice_text2.setText("Net Amt");

        String qty = String.valueOf(price_value);
        String price = String.valueOf(total_tax);
        String out = String.valueOf(total_osa);
        totalPrice.setText(String.format("%.2f", Double.valueOf(qty)));
        totPrice_text2.setText("Total Price");
        totalrow.setText(String.format("%.2f", Double.valueOf(price)));
        out_standing_text1.setText("OutStandingAmt : " + String.format("%.2f", Double.valueOf(out)));

        return bildata;

    }

    /**
     * This Method is used for displaying item details based on selected retailer
     **/
    protected ArrayList<ReportPojo> getData(String str) {
        // Same item rows as getRouteData, but the retailer is found through getQuery, and totalrow
        // here sums Total_price, the PRICE sums.
        METHOD_TYPE2 = "Retailer2";

        passretailerid = "";

        getQuery(str);


        String query2 = "SELECT ITEM_NAME  FROM report WHERE RETAILER_ID = '" + passretailerid + "'";
        // Fills column_list with the retailer's distinct item names.
        qryName(query2);

        Collections.sort(column_list);

        for (int i = 0; i < column_list.size(); i++) {


            String query4 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + (String) column_list.get(i) + "'AND RETAILER_ID = '" + passretailerid + "'";

            String queryout_amt = "select SUM(CREDIT) from report WHERE ITEM_NAME = '" + (String) column_list.get(i) + "'AND RETAILER_ID = '" + passretailerid + "'";

            CommonMethods.prtMsg("credit amt" + queryout_amt);


            String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + (String) column_list.get(i) + "' AND RETAILER_ID = '" + passretailerid + "'";

            String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE ITEM_NAME = '" + (String) column_list.get(i) + "' AND RETAILER_ID = '" + passretailerid + "'";

            CommonMethods.prtMsg("totprice is:::::" + queryPrice);


            CommonMethods.prtMsg("quantity:::::::::totprice is:::::" + query4);

            ReportPojo r = new ReportPojo();
            r.setSno(String.valueOf(i + 1));
            r.setName(String.valueOf(column_list.get(i)));
            r.setDealer(String.valueOf(str));
            r.setQuantity(String.valueOf(qryQty(query4)));
            r.setPrice(String.valueOf(new DecimalFormat("#.##").format(qryPrice(queryPrice))));
            r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
            r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
            r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));

            bildata.add(r);
            CommonMethods.prtMsg("query is:::::" + bildata.size());
        }

        // For example, items with PRICE sums 60.0 and 40.0 and CREDIT sums 10.0 and 0.0 give
        // totalrow 100.00 and "OutStandingAmt : 10.00".
        price_value = 0.0;
        total_tax = 0.0;
        total_osa = 0.0;

        for (int i = 0; i < bildata.size(); i++) {

            price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
            total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));
            total_osa = total_osa + Double.parseDouble(String.valueOf(bildata.get(i).getOut_amt()));


        }


        String qty = String.valueOf(price_value);
        String price = String.valueOf(total_tax);
        String out = String.valueOf(total_osa);
        totalPrice.setText(String.format("%.2f", Double.valueOf(qty)));
        totPrice_text2.setText("Total Price");
        totalrow.setText(String.format("%.2f", Double.valueOf(price)));
        out_standing_text1.setText("OutStandingAmt : " + String.format("%.2f", Double.valueOf(out)));


        return bildata;

    }

    /**
     * This Method is used for displaying item details based on selected return retailer.
     */
    protected ArrayList<ReportPojo> getReturnData(String str) {
        // Return item rows for the named retailer, appended after the sale rows already in
        // bildata.
        METHOD_TYPE2 = "Retailer2";
        int a = bildata.size();

        checkpassretailerid = "";
        // Fills checkpassretailerid with the last returnretailer id of this dealer.
        checkreturndata(str);

        String s = "SELECT ITEM_NAME  FROM returnreport WHERE RETAILER_ID = '" + checkpassretailerid + "'";
        CommonMethods.prtMsg("dataa:::::::::" + return_column_list);
        // Walks return_column_list as getReturnColumn left it, in sorted order.
        Collections.sort(return_column_list);

        for (int i = 0; i < return_column_list.size(); i++) {


            String query4 = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = '" + return_column_list.get(i) + "'AND RETAILER_ID = '" + checkpassretailerid + "'";


            String queryout_amt = "select SUM(CREDIT) from returnreport WHERE ITEM_NAME = '" + return_column_list.get(i) + "'AND RETAILER_ID = '" + checkpassretailerid + "'";

            CommonMethods.prtMsg("credit amt" + queryout_amt);


            String queryPrice = "SELECT SUM(PRICE)  FROM returnreport WHERE ITEM_NAME = '" + return_column_list.get(i) + "' AND RETAILER_ID = '" + checkpassretailerid + "'";

            String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM returnreport WHERE ITEM_NAME = '" + return_column_list.get(i) + "' AND RETAILER_ID = '" + checkpassretailerid + "'";

            CommonMethods.prtMsg("totprice is:::::" + queryPrice);


            CommonMethods.prtMsg("quantity:::::::::totprice is:::::" + query4);

            // Names with no returned quantity for this retailer are skipped.
            if (qryQty(query4) != 0.0) {
                a++;
                ReportPojo r = new ReportPojo();
                r.setSno(String.valueOf(a));
                r.setName(String.valueOf(return_column_list.get(i)));
                r.setDealer(String.valueOf(str));
                r.setQuantity(String.valueOf("-" + qryQty(query4)));
                // Price and Total_price are both the PRICE sum times the quantity sum, negated.
                // For example, a PRICE sum of 15.0 and a quantity of 2.0 give "-30".
                r.setPrice(String.valueOf("-" + new DecimalFormat("#.##").format(qryPrice(queryPrice) * Double.valueOf(qryQty(query4)))));
                r.setTotal_price(String.valueOf("-" + new DecimalFormat("#.##").format(qryPrice(queryPrice) * Double.valueOf(qryQty(query4)))));
                r.setOut_amt(String.valueOf("-0"));
                // Net_amt holds only the negated PRICE sum.
                r.setNet_amt(String.valueOf("-" + qryPrice(queryPrice)));

                bildata.add(r);
                CommonMethods.prtMsg("query is:::::" + bildata.size());


            }

        }

        // Totals run over sale and return rows together. For example, a sale item total of 100.0
        // and a return of "-30" give totalrow 70.00.
        price_value = 0.0;
        total_tax = 0.0;
        total_osa = 0.0;

        for (int i = 0; i < bildata.size(); i++) {

            price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
            total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));
            total_osa = total_osa + Double.parseDouble(String.valueOf(bildata.get(i).getOut_amt()));


        }


        String qty = String.valueOf(price_value);
        String price = String.valueOf(total_tax);
        String out = String.valueOf(total_osa);
        totalPrice.setText(String.format("%.2f", Double.valueOf(qty)));
        totPrice_text2.setText("Total Price");
        totalrow.setText(String.format("%.2f", Double.valueOf(price)));
        out_standing_text1.setText("OutStandingAmt : " + String.format("%.2f", Double.valueOf(out)));


        return bildata;

    }


    /**
     * Binds the view fields from the inflated layout. It must run before any method that touches
     * these fields.
     */
    private void init() {
        lv = (ListView) findViewById(R.id.list_one);

        dealer = (InstantAutoComplete) findViewById(R.id.dealer_name);
        cash = (InstantAutoComplete) findViewById(R.id.daily_date);
        item = (AutoCompleteTextView) findViewById(R.id.item_name);
        header_text = (TextView) findViewById(R.id.shop_header);
        sub_head_text = (TextView) findViewById(R.id.sub_name);
        date_pick1 = (TextView) findViewById(R.id.datepicker1);
        date_pick2 = (TextView) findViewById(R.id.datepicker3);
        cancelBillDatePicker = (TextView) findViewById(R.id.datepicker_cancelbill);
        date_btn = (Button) findViewById(R.id.datepicker_btn);
        ok = (Button) findViewById(R.id.button1);
        prbutton = (Button) findViewById(R.id.buttonprt);
        totalPrice = (TextView) findViewById(R.id.text_price);
        totalrow = (TextView) findViewById(R.id.text_totalrow);
        bottom = (LinearLayout) findViewById(R.id.bottom_layout);
        price_text1 = (TextView) findViewById(R.id.report_textView1);
        totPrice_text2 = (TextView) findViewById(R.id.report_textView2);
        date_textview = (TextView) findViewById(R.id.date_txt);
        top_layout = (LinearLayout) findViewById(R.id.report_top_layout);
        out_standing_text = (TextView) findViewById(R.id.out_amount_txtview);
        out_standing_text1 = (TextView) findViewById(R.id.out_amount_txtview1);
        main = (LinearLayout) findViewById(R.id.main_layout);
        popup = (LinearLayout) findViewById(R.id.pop_up_layout);
        s_no_text = (TextView) findViewById(R.id.txt8);
        item_text = (TextView) findViewById(R.id.txt7);
        qty_text = (TextView) findViewById(R.id.txt6);
        amtpaid_text = (TextView) findViewById(R.id.txt5);
        price_text = (TextView) findViewById(R.id.txt4);
        retailer_text = (TextView) findViewById(R.id.txt3);
        total_text = (TextView) findViewById(R.id.txt2);
        date_text = (TextView) findViewById(R.id.txt1);
        osa_text = (TextView) findViewById(R.id.txt10);
        billno_text = (TextView) findViewById(R.id.txt11);
        popup_text = (TextView) findViewById(R.id.text_popup);
        mCancelledBillText = (TextView) findViewById(R.id.cancelbilltext);

        mRetailerView = findViewById(R.id.viewretailer);
        mItemView = findViewById(R.id.viewitem);
        mQtyView = findViewById(R.id.viewqty);
        mPriceView = findViewById(R.id.viewprice);
        mTotalPriceView = findViewById(R.id.viewtotalprice);
        mDateView = findViewById(R.id.viewdate);
        mAmtPaidView = findViewById(R.id.viewamtpaid);
        mOutStandingView = findViewById(R.id.viewosa);
        mBillNumbView = findViewById(R.id.viewbillno);
        mcancelbillView = findViewById(R.id.viewbillcancel);

        // The loader image uses an AnimationDrawable background, and setCallback lets the drawable
        // redraw the image while it runs.
        ime_perloader = (ImageView) findViewById(R.id.sale_imageView_preLoader);
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        circleAnimation.setCallback(ime_perloader);

        route_lay = (LinearLayout) findViewById(R.id.routelayout);
        route = (InstantAutoComplete) findViewById(R.id.route_name);
        route_name = (TextView) findViewById(R.id.subroute_name);


    }

    /**
     * Adds one sale row per retailer id in column_list with a non-zero quantity, carrying its
     * dealer name, sale type, quantity, PRICE and TOTAL_PRICE sums and CREDIT_AMT sum, then totals
     * over bildata.
     */
    private ArrayList<ReportPojo> getAllecpl() {
        CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
        METHOD_TYPE1 = "RETAILER";
        METHOD_TYPE2 = "";
        int a = 0;

        for (int i = 0; i < column_list.size(); i++) {
            String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE RETAILER_ID = '" + (String) column_list.get(i) + "'";
            CommonMethods.prtMsg("totquantity is:::::" + query1);

            String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE RETAILER_ID = '" + (String) column_list.get(i) + "'";

            String queryPrice1 = "SELECT SUM(TOTAL_PRICE)  FROM report WHERE RETAILER_ID = '" + (String) column_list.get(i) + "'";

            String queryout_amt = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE RETAILER_ID = '" + (String) column_list.get(i) + "'";

            String query = "select  DEALER_NAME  from retailer where RETAILER_ID = '" + (String) column_list.get(i) + "'";

            String querysale = "select  SALE_TYPE  from retailer where RETAILER_ID = '" + (String) column_list.get(i) + "'";
            // The quantity check runs before the other queries, so an id without sales costs only
            // this one query.
            if (qryQty(query1) != 0.0) {
                a++;
                ReportPojo r = new ReportPojo();
                r.setSno(String.valueOf(a));
                // qryretailer returns null when the id has no row, and String.valueOf shows that
                // as "null".
                r.setDealer(String.valueOf(qryretailer(query)));
                r.setSale_type(String.valueOf(qryretailer(querysale)));
                CommonMethods.prtMsg("caling quantity");
                r.setTotal_item_quantity(String.valueOf(qryQty(query1)));
                r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
                r.setOut_amt(String.valueOf(qryPrice(queryout_amt)));
                r.setNet_amt(String.valueOf(qryPrice(queryPrice1)));
                CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());
                bildata.add(r);
                CommonMethods.prtMsg("list size is ::::::" + bildata.size());
            }
        }

        price_value = 0.0;
        total_tax = 0.0;

        for (int i = 0; i < bildata.size(); i++) {

            price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_item_quantity()));
            total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));


        }

        String qty = String.valueOf(price_value);
        String price = String.valueOf(total_tax);
        totalPrice.setText(String.format("%.2f", Double.valueOf(qty)));
        totPrice_text2.setText("Total Price");
        totalrow.setText(String.format("%.2f", Double.valueOf(price)));
        return bildata;
    }

    /**
     * Adds one return row per id in return_retailer_list with a non-zero quantity, numbered after
     * the rows already in bildata.
     */
    private ArrayList<ReportPojo> getReturnAllecpl() {
        CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
        METHOD_TYPE1 = "RETAILER";
        METHOD_TYPE2 = "";
        int a = bildata.size();


        for (int i = 0; i < return_retailer_list.size(); i++) {
            String query1 = "SELECT SUM(QUANTITY)  FROM returnreport WHERE RETAILER_ID = '" + (String) return_retailer_list.get(i) + "'";
            CommonMethods.prtMsg("totquantity is:::::" + query1);

            // This is not a SUM: qryPrice keeps the PRICE of the last row the cursor returns.
            String queryPrice = "SELECT PRICE  FROM returnreport WHERE RETAILER_ID = '" + (String) return_retailer_list.get(i) + "'";

            String s = "SELECT SUM(TOTAL_PRICE)  FROM returnreport WHERE RETAILER_ID = '" + (String) return_retailer_list.get(i) + "'";

            String s1 = "SELECT SUM(CREDIT_AMT)  FROM returnretailer WHERE RETAILER_ID = '" + (String) return_retailer_list.get(i) + "'";

            String query = "select  DEALER_NAME  from returnretailer where RETAILER_ID = '" + (String) return_retailer_list.get(i) + "'";

            String querysale = "select  SALE_TYPE  from returnretailer where RETAILER_ID = '" + (String) return_retailer_list.get(i) + "'";
            if (qryQty(query1) != 0.0) {
                a++;
                ReportPojo r = new ReportPojo();
                r.setSno(String.valueOf(a));
                r.setDealer(String.valueOf(qryretailer(query)));
                r.setSale_type(String.valueOf(qryretailer(querysale)));
                CommonMethods.prtMsg("caling quantity");
                r.setTotal_item_quantity(String.valueOf("-" + qryQty(query1)));
                // For example, a retailer whose last return row has PRICE 10.0 and whose
                // quantities sum to 5.0 gets Total_price "-50" and Net_amt "-10.0".
                r.setTotal_price("-" + new DecimalFormat("#.##").format(qryPrice(queryPrice) * Double.valueOf(qryQty(query1))));
                CommonMethods.prtMsg("testing retailer ::::::::::::: ?????  " + qryPrice(queryPrice) + "        " + qryQty(query1));
                r.setOut_amt(String.valueOf("-0"));
                r.setNet_amt(String.valueOf("-" + qryPrice(queryPrice)));
                CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());
                bildata.add(r);
                CommonMethods.prtMsg("list size is ::::::" + bildata.size());
            }
        }
        price_value = 0.0;
        total_tax = 0.0;

        for (int i = 0; i < bildata.size(); i++) {

            price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_item_quantity()));
            total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getTotal_price()));


        }

        String qty = String.valueOf(price_value);
        String price = String.valueOf(total_tax);
        totalPrice.setText(String.format("%.2f", Double.valueOf(qty)));
        totPrice_text2.setText("Total Price");
        totalrow.setText(String.format("%.2f", Double.valueOf(price)));
        return bildata;
    }

    /**
     * @param q
     * @return --string
     */
    public String qryretailer(String q) {

        // Returns the first column of the last row as text, or null when there are no rows or an
        // error occurs.
        Cursor c = null;
        String a = null;
        try {

            c = db.open().getDatabaseObj().rawQuery(q, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
                    a = String.valueOf(c.getString(0));

                }

            }

        } catch (Exception ex) {

        }
        return a;

    }


    /**
     * Back always goes to BillingReport and closes this screen, whatever mode or drill-down is
     * showing.
     */
    @Override
    public void onBackPressed() {

        CommonMethods.prtMsg("On back pressed :::::::::::" + METHOD_TYPE2);
        CommonMethods.prtMsg("On back pressed :::::::::::2");

        Intent list_sale = new Intent(BillingListview.this, BillingReport.class);
        startActivity(list_sale);
        finish();
    }

    /**
     * Appends the ROUTE of every report row to route_list and removes duplicates, keeping routes
     * from earlier calls.
     */
    private ArrayList<String> getRouteName(String string) {
        CommonMethods.prtMsg("Calling getretailerColmn");
        HashSet<String> hs = new HashSet();
        Cursor c = null;
        String query = "select " + string + " from report";
        CommonMethods.prtMsg("query is:::::" + query);

        try {

            c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    route_list.add(String.valueOf(c.getString(0)));
                    CommonMethods.prtMsg("selected data::::::::::" + route_list.size());
                    CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
                }

                hs.addAll(route_list);
                route_list.clear();
                route_list.addAll(hs);
                CommonMethods.prtMsg("filtered item list::::;;" + route_list.size());

            }
        } catch (Exception ex) {
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }
        return route_list;
    }

    /**
     * Same as getRouteName for returnreport. Together the two give the union of routes from both
     * tables.
     */
    private ArrayList<String> getReturnRouteName(String string) {
        CommonMethods.prtMsg("Calling getretailerColmn");
        HashSet<String> hs = new HashSet();
        Cursor c = null;
        String query = "select " + string + " from returnreport";
        CommonMethods.prtMsg("query is:::::" + query);
        try {

            c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
                while (c.moveToNext()) {
                    route_list.add(String.valueOf(c.getString(0)));
                    CommonMethods.prtMsg("selected data::::::::::" + route_list.size());
                    CommonMethods.prtMsg("selected data::::::::::" + c.getString(0));
                }

                hs.addAll(route_list);
                route_list.clear();
                route_list.addAll(hs);
                CommonMethods.prtMsg("filtered item list::::;;" + route_list);

            }
        } catch (Exception ex) {
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }

        }
        return route_list;
    }

    /**
     * Shows the loader and posts the printer dialog to the image's message queue, so the dialog is
     * built after the current click handling finishes.
     */
    public void preloaderStart() {
        ime_perloader.setVisibility(View.VISIBLE);
        ime_perloader.post(new startpreLoader());
    }

    /**
     * Runs on the UI thread through View.post. It starts the animation, asks for the printer type,
     * and stops the loader and re-enables the print button as soon as the dialog is shown.
     */
    class startpreLoader implements Runnable {
        @Override
        public void run() {
            circleAnimation.start();

            // The stored login state decides the single choice offered: Constant.CONST_KERALA
            // gives "Dot Matrix", anything else gives "Thermal".
            String state = pref.getString("ecpl_login_key", null);
            if (state.equalsIgnoreCase(Constant.CONST_KERALA)) {
                items = new CharSequence[]{"Dot Matrix"};
            } else {
                items = new CharSequence[]{"Thermal"};
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(BillingListview.this);
            builder.setTitle("Select the Printer");
            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    CharSequence printer = items[item];
                    mSelectedPrinter = printer.toString();
                    // The == test compares references. It holds because items contains this same
                    // string literal and String.toString returns the string itself.
                    if (mSelectedPrinter == "Dot Matrix") {
                        try {
                            dotMatrixSendData();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Read on every print, so a changed layout setting applies to the next
                        // print.
                        inch = pref.getString("inchsize", "");
                        CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                        dialog.cancel();
                        BillingCommonMethods.prtMsg("find BT:::::::::::::::::::");
                        try {
                            // "Two Inch" leads to the dot-matrix layout; any other value leads to
                            // sendData.
                            if (inch.equals("Two Inch") || inch.contains("Two Inch")) {
                                CommonMethods.prtMsg("checkprinter is:::::if:::::::::" + inch);
                                CommonMethods.prtMsg("old printer format is printed,. 2 inch" + inch);
                                dotMatrixSendData();
                            } else {
                                CommonMethods.prtMsg("checkprinter is::::::::else::::::" + inch);
                                CommonMethods.prtMsg("new printer format is printed,. 3 inch" + inch);
                                sendData();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Closes the choice dialog whichever printer was picked.
                    levelDialog.dismiss();
                }
            });
            levelDialog = builder.create();
            levelDialog.show();
            preloaderStop();
            prbutton.setEnabled(true);
        }
    }

    /**
     * Stops the animation and hides the image. onCreate also calls it, so the loader starts
     * hidden.
     */
    public void preloaderStop() {
        circleAnimation.stop();
        ime_perloader.setVisibility(View.GONE);
    }

    /**
     * The printer-choice dialog and its choices, kept in fields so the click listener inside
     * startpreLoader can read them.
     */
    AlertDialog levelDialog = null;
    CharSequence[] items = null;
    String mSelectedPrinter;

    /**
     * Sends the report as plain text, one addData call per part, with a 48-character rule. The row
     * format depends on head; the default format prints dealer, total and bill number, as carried
     * by the CancelBill and Credit rows. Afterwards the screen returns to BillingReport.
     */
    void sendData() throws IOException {
        try {

            String retailer_name = "Retailer", bill_no = "Cancel Bill", total_price, total_qty, s_no;

            total_price = totPrice_text2.getText().toString();
            total_price = totalrow.getText().toString();
            total_price = "\nTotal Price              " + total_price;

            total_qty = totalPrice.getText().toString();
            total_qty = "\nTotal Qty              " + total_qty;

            // Writing the labels into the on-screen header views also changes the column titles
            // the user sees.
            s_no_text.setText("S.No");
            s_no = s_no_text.getText().toString();


            item_text.setText("Name");
            String name = item_text.getText().toString();
            qty_text.setText("Qty");
            String qty = qty_text.getText().toString();
            total_text.setText("Price");
            String price = total_text.getText().toString();
            String date = "Date", b_head;
            // "Date" and "Item" heads print name, quantity, price and date columns; any other head
            // prints retailer, price and bill columns.
            if (head.equalsIgnoreCase("Date") || head.equalsIgnoreCase("Item")) {
                b_head = "\n   " + s_no + "     " + name + "     " + qty + "     " + price + "   " + date;
            } else {
                b_head = "\n   " + s_no + "    " + retailer_name + "    " + price + "    " + bill_no;


            }
            // The employee name and id come from queryDB.
            String empprintcode = "Emp Name:" + Constant.Emp_Name;
            String s3 = "                  Emp ID:" + Constant.Emp_Id;
            String powered = "\n           Powered by Acme Solutions";
            CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
            String space = "                                ";
            String empprintName = "\n                  " + Constant.Emp_Name;

            String newSplit = "\n------------------------------------------------";
            CommonMethods.prtMsg("test headerrrrrrr  " + head);
            // Header block: rule, employee name, rule, column titles, rule.
            String header = newSplit + space + empprintName + newSplit + b_head + newSplit;
            addData(header);


            if (head.equalsIgnoreCase("Date")) {


                double tot_qty = 0.0;

                for (int i = 0; i < bildata.size(); i++) {
                    // "%-3s" sets a minimum width: "7" becomes "7  ", and longer text stays whole.
                    sno_st = String.format("%-3s", i + 1);
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-15s", bildata.get(i).getName());
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                    CommonMethods.prtMsg("/name ::::::::" + name_st);
                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    prz_st = String.format("%-5s", bildata.get(i).getPrice());
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);
                    date_st = String.format("%-5s", bildata.get(i).getDate());
                    // The price is reformatted to two decimals, and Double.valueOf ignores the
                    // padding spaces.
                    s = "\n " + sno_st + "   " + name_st + "\n            " + qty_st + "     " + String.format("%.2f", Double.valueOf(prz_st)) + "       " + date_st;
                    CommonMethods.prtMsg("/s::::::::" + s);

                    tot_qty = tot_qty + Double.valueOf(bildata.get(i).getQuantity().toString());


                    addData(s);
                }
                addData(newSplit);
                addData("\n Total Qty                   " + tot_qty);
                DecimalFormat f = new DecimalFormat("##");

                addData("\n Total Price                 " + totalrow.getText().toString());

            } else if (head.equalsIgnoreCase("Item")) {
                for (int i = 0; i < bildata.size(); i++) {
                    sno_st = String.format("%-3s", i + 1);
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-15s", bildata.get(i).getName());
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                    CommonMethods.prtMsg("/name ::::::::" + name_st);
                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    prz_st = String.format("%-5s", bildata.get(i).getPrice());
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);
                    date_st = String.format("%-5s", bildata.get(i).getDate());
                    s = "\n    " + sno_st + "   " + name_st + "\n                " + qty_st + "     " + String.format("%.2f", Double.valueOf(prz_st)) + "       " + date_st;
                    CommonMethods.prtMsg("/s::::::::" + s);

                    addData(s);

                }
            } else {
                // Default layout: the dealer name, then the total and bill number on the next
                // line, and the sum of all rows after the last rule.
                double tot_price = 0.0;

                for (int i = 0; i < bildata.size(); i++) {
                    sno_st = String.format("%-3s", i + 1);
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-15s", bildata.get(i).getDealer());
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%-3s", bildata.get(i).getTotal_price());
                    CommonMethods.prtMsg("/name ::::::::" + name_st);
                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    prz_st = String.format("%-5s", bildata.get(i).getBill_no());

                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);
                    date_st = String.format("%-5s", bildata.get(i).getDate());

                    // For example, a Total_price of "80.5" prints as 80.50.
                    String tot_creidt = String.format("%.2f", Double.valueOf(qty_st));
                    s = "\n    " + sno_st + "   " + name_st + "\n       " + tot_creidt + "     " + prz_st;


                    CommonMethods.prtMsg("/s::::::::" + s);
                    addData(s);

                    tot_price = tot_price + Double.valueOf(bildata.get(i).getTotal_price());

                }
                addData(newSplit);

                addData("\nTotal Price    " + String.valueOf(tot_price));

            }

            // Prints the footer, then closes the screen to BillingReport. An exception above skips
            // both and only prints its stack trace.
            String footer = newSplit + powered + space + newSplit;
            addData(footer);
            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
            Intent stock_intent = new Intent(BillingListview.this, BillingReport.class);
            startActivity(stock_intent);
            finish();

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads the headerfooter row for the current employee into agencyName, hfaddress, hfdistri and
     * hfphno. When several rows match, the last one wins.
     */
    public void getDetails() {
        String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = " + "'" + Constant.Emp_Id + "' ";
        CommonMethods.prtMsg("getDetails" + qry1);
        try {

            Cursor c = null;
            CommonMethods.prtMsg("try tax:::::::::");
            c = db.open().getDatabaseObj().rawQuery(qry1, null);
            int col_index = c.getColumnIndex("agencyName");
            int col_index1 = c.getColumnIndex("address");
            int employeeName_index = c.getColumnIndex("employeeName");
            int phoneNum_index = c.getColumnIndex("phoneNum");
            int count = c.getCount();
            CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails" + count);
            while (c.moveToNext()) {
                agencyName = c.getString(col_index);
                hfaddress = c.getString(col_index1);
                hfdistri = c.getString(employeeName_index);
                hfphno = c.getString(phoneNum_index);

            }

        } catch (Exception ex) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Dot-matrix form of sendData. Two raw command bytes and then one more byte go out first, then
     * lines laid out with a 32-dash rule instead of 48, and then the same return to BillingReport.
     */
    void dotMatrixSendData() throws IOException {
        byte[] format = new byte[]{27, 40};
        mChatService.write(format);
        byte[] cmdPrint = new byte[1];
        cmdPrint[0] = (byte) 0x0A;
        mChatService.write(cmdPrint);

        try {

            String bill_no = "CancelBill", retailer_name = "Retailer", total_price, total_qty;

            total_price = totPrice_text2.getText().toString();
            total_price = totalrow.getText().toString();
            new StringBuilder().append("Total Price              ").append(total_price).append("\n").toString();

            total_qty = totalPrice.getText().toString();
            new StringBuilder().append("Total Qty              ").append(total_qty).append("\n").toString();

            s_no_text.setText("S.No");
            String sno = s_no_text.getText().toString();


            item_text.setText("Name");
            String name = item_text.getText().toString();
            qty_text.setText("Qty");
            String qty = qty_text.getText().toString();
            total_text.setText("Price");
            String price = total_text.getText().toString();
            String date = "Date", b_head;
            if (head.equalsIgnoreCase("Date") || head.equalsIgnoreCase("Item")) {
                b_head = sno + "  " + name + "   " + qty + "   " + price + "   " + date;

            } else {
                b_head = "\n" + sno + " " + retailer_name + " " + price + " " + bill_no;


            }
            String empprintcode = "Emp Name:" + Constant.Emp_Name;
            String s3 = "         Emp ID:" + Constant.Emp_Id;
            String powered = "\n       Powered by \n   Acme Solutions";
            CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
            String space = "\n                       ";
            String empprintName = "\n        " + Constant.Emp_Name;

            String newSplit = "\n--------------------------------";
            // Each header part is a separate write, in order: rule, spacing, employee name, rule,
            // titles, rule.
            addData(newSplit);
            addData(space);
            addData(empprintName);
            addData(newSplit);
            addData(b_head);
            addData(newSplit);


            if (head.equalsIgnoreCase("Date")) {


                double tot_qty = 0.0, tot_price = 0.0;

                CommonMethods.prtMsg("testing date Report ::::::: " + bildata.size() + "   " + head);

                for (int i = 0; i < bildata.size(); i++) {
                    sno_st = String.format("%-3s", i + 1);
                    CommonMethods.prtMsg("sno::::::::11111" + i + 1);
                    name_st = String.format("%-15s", bildata.get(i).getName());
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                    CommonMethods.prtMsg("/name ::::::::" + name_st);
                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    prz_st = String.format("%-5s", bildata.get(i).getPrice());
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);
                    date_st = String.format("%-5s", bildata.get(i).getDate());

                    String dateData = sno_st + " " + name_st + "\n   " + qty_st + "  " + prz_st + "  " + date_st + "\n";
                    addData(dateData);

                    CommonMethods.prtMsg("/s::::::::" + s);

                    tot_qty = tot_qty + Double.valueOf(bildata.get(i).getQuantity().toString());

                    DecimalFormat f = new DecimalFormat("##");
                    tot_price = tot_price + Double.valueOf(f.format(Double.valueOf(bildata.get(i).getPrice().toString())));


                }
                addData(newSplit);
                // The quantity total is summed from the rows, while the price total is copied from
                // totalrow.
                String totalPriceCount = "\n Total Qty         " + tot_qty;
                addData(totalPriceCount);
                DecimalFormat f = new DecimalFormat("##");


                String totalQty = "\n Total Price      " + totalrow.getText().toString();
                addData(totalQty);


            } else if (head.equalsIgnoreCase("Item")) {
                for (int i = 0; i < bildata.size(); i++) {
                    sno_st = String.format("%-3s", i + 1);
                    CommonMethods.prtMsg("sno::::::::22222222" + i + 1);
                    name_st = String.format("%-15s", bildata.get(i).getName());
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                    CommonMethods.prtMsg("/name ::::::::" + name_st);
                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    prz_st = String.format("%-5s", bildata.get(i).getPrice());
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);
                    date_st = String.format("%-5s", bildata.get(i).getDate());
                    String itemData = sno_st + " " + name_st + "\n   " + qty_st + "  " + prz_st + "  " + date_st + "\n";
                    addData(itemData);

                    CommonMethods.prtMsg("/s::::::::" + s);

                }
            } else {
                double tot_price = 0.0;

                for (int i = 0; i < bildata.size(); i++) {
                    sno_st = String.format("%-3s", i + 1);
                    CommonMethods.prtMsg("sno::::::::33333333" + i + 1);
                    name_st = String.format("%-15s", bildata.get(i).getDealer());
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%-3s", bildata.get(i).getTotal_price());
                    CommonMethods.prtMsg("/name ::::::::" + name_st);
                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    prz_st = String.format("%-5s", bildata.get(i).getBill_no());
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);
                    date_st = String.format("%-5s", bildata.get(i).getTotal_price());

                    String tot_creidt = String.format("%-5s", bildata.get(i).getCredit_amt());
                    // The total is printed with two decimals; for example, "80.5" prints as 80.50.
                    String tot_cash = String.format("%.2f", Double.valueOf(qty_st));

                    String cashSaleData = "\n" + sno_st + " " + name_st + "\n  " + tot_cash + "  " + prz_st;

                    addData(cashSaleData);
                    // The sum printed after the rule adds each row's Total_price.
                    tot_price = tot_price + Double.valueOf(bildata.get(i).getTotal_price());

                }
                addData(newSplit);

                String totalQty = "\nTotal Price  :" + String.valueOf(tot_price);
                addData(totalQty);

            }

            addData(space);
            addData(powered);
            addData(newSplit);
            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
            Intent stock_intent = new Intent(BillingListview.this, BillingReport.class);
            startActivity(stock_intent);
            finish();

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads the user table and keeps the last row's emp_id and emp_name in Constant for the print
     * headers.
     */
    public void queryDB() {

        // A local helper for the user table, separate from the db field used by the report
        // queries.
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        Cursor c = null;

        try {
            int role_index = 0, state_index, country_index, imei_index, emp_id_index, emp_code_index, logout_empcode_index, logout_empid_index, emp_name_index;
            // If a column is missing, getColumnIndex returns -1, getString then throws, and the
            // empty catch leaves Constant as it was.
            c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
            role_index = c.getColumnIndex("role");
            state_index = c.getColumnIndex("state");
            country_index = c.getColumnIndex("country");
            imei_index = c.getColumnIndex("imei_no");
            emp_id_index = c.getColumnIndex("emp_id");
            emp_code_index = c.getColumnIndex("emp_code");
            logout_empcode_index = c.getColumnIndex("logout_emp_code");
            logout_empid_index = c.getColumnIndex("logout_emp_id");
            emp_name_index = c.getColumnIndex("emp_name");


            // Each row overwrites the values, so the last user row wins.
            while (c.moveToNext()) {
                Constant.Emp_Id = c.getString(emp_id_index);
                Constant.Emp_Name = c.getString(emp_name_index);
                CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::" + country_index + "emp_id:::::::" + Constant.Emp_Id);
            }

        } catch (Exception ex) {

        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }
        }
    }


    /**
     * Rebuilds the printer session on every start: the old service is stopped and dropped, and
     * then setupChat creates and connects a new one.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mBluetoothAdapter1 == null) {
            return;
        }
        if (mChatService != null) {
            mChatService.stop();
        }
        mChatService = null;
        // enable() only starts switching Bluetooth on and returns at once; setupChat runs straight
        // after it.
        if (!mBluetoothAdapter1.isEnabled()) {
            mBluetoothAdapter1.enable();
            setupChat();
        } else {
            // mChatService was set to null just above, so setupChat always runs on this path too.
            if (mChatService == null) setupChat();
        }
    }

    /**
     * Creates the service with mHandler as its message target, then tries to connect to printadd.
     */
    private void setupChat() {
        if (mChatService == null) {
            mChatService = new BluetoothChatService(this, mHandler);
        }
        mOutStringBuffer = new StringBuffer("");

        try {
            // getRemoteDevice throws IllegalArgumentException for an address it rejects. The empty
            // catch then leaves the service created but not connected.
            connectDevice(printadd);
        } catch (Exception ex) {
        }

    }

    /**
     * A Handler made with no Looper binds to the thread that creates the activity, which is the
     * main thread, so the toasts and preference writes below run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    switch (msg.arg1) {

                        // connecting
                        case 2:

                            Toast.makeText(getApplicationContext(), " Connecting...", Toast.LENGTH_SHORT).show();
                            break;
                        // connected
                        case 3:

                            // Shows whatever name MESSAGE_DEVICE_NAME last stored, or null if that
                            // message has not arrived yet.
                            Toast.makeText(getApplicationContext(), " Connected to" + mConnectedDeviceName, Toast.LENGTH_SHORT).show();

                            Constant.mConnectedDeviceName = mConnectedDeviceName;
                            break;
                    }
                    break;
                case MESSAGE_READ:
                    byte[] readBuf = (byte[]) msg.obj;
                    System.out.println("myresp" + readBuf);

                    // construct a string from the valid bytes in the buffer
                    String readMessage = new String(readBuf, 0, msg.arg1);
                    System.out.println("myread:" + readMessage);
                    Log.e("", "READ MESSEGE OUT :" + readMessage);
                    // Only replies of five or more characters are read as charge reports. For
                    // example, "BL=85\n" is trimmed to "BL=85" and stripped to "85".
                    if (readMessage.length() >= 5) {

                        readMessage = readMessage.trim().replace("BL=", "");

                        System.out.println("chargeinfo " + readMessage);
                        Log.e("", "READ MESSEGE :" + readMessage);
                        boolean chargesPrinter = true;
                        try {
                            // The parse only tells numeric replies from text; its value is not
                            // used.
                            int chargeStatus = Integer.parseInt(readMessage);
                            chargesPrinter = false;
                        } catch (Exception ex) {
                            chargesPrinter = true;
                        }

                        if (readMessage.equals("Truncating Files...")) {
                            System.out.println("truncs");

                        }
                        // For example, "BL=0\r\n" becomes "0", parses, and shows the no-charge
                        // toast. Any other reply, numeric or text, takes the else branch, which
                        // sets ifbattery.
                        if (readMessage.equals("0")) {
                            if (chargesPrinter == false) {
                                System.out.println("chargeinfo nocharge");

                                Toast.makeText(getApplicationContext(), "No Charge in Printer ", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            System.out.println("chargeinfo charge yes");
                            ifbattery = true;

                            Toast toast = Toast.makeText(getApplicationContext(), "Cleared", 2000);
                            toast.show();
                        }
                        // The cleaned reply is saved as the printer charge, whatever its content.
                        SharedPreferences.Editor edit = my_Preferences.edit();
                        edit.putString(Variables.PRINTERCHARGE, readMessage);

                        edit.commit();
                    }

                    break;
                case MESSAGE_WRITE:
                    try {

                        byte[] writeBuf = (byte[]) msg.obj;
                        String writeMessage = new String(writeBuf);

                        System.out.println("mywrite:" + writeMessage);
                    } catch (Exception ex) {
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);

                    // The name is also stored in the static Constant.mConnectedDeviceName.
                    Toast.makeText(getApplicationContext(), "Connected to " + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    Constant.mConnectedDeviceName = mConnectedDeviceName;
                    break;
                case MESSAGE_TOAST:
                    // Shows the text the service put under TOAST.
                    Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * mChatService must exist before this is called; setupChat creates it first.
     */
    private void connectDevice(String data) {
        // Get the BluetoothDevice object
        BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
        // Attempt to connect to the device
        mChatService.connect(device);
    }

    /**
     * onResume follows onStart, so on a device with Bluetooth it sees the service onStart just
     * created.
     */
    @Override
    public synchronized void onResume() {
        super.onResume();

        if (mChatService != null) {
            // Only if the state is none (0) has the service not been started yet
            if (mChatService.getState() == 0) {
                // Start the Bluetooth services
                mChatService.start();
            }
        }
    }

    /**
     * Both cases act only on RESULT_OK; other results leave the session as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // Get the device MAC address
                    String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);

                    // Attempt to connect to the device
                    connectDevice(address);
                }
                break;
            case REQUEST_ENABLE_BT:
                // when the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth is now enabled, so set up a session
                    setupChat();
                }
                break;
        }
    }

    /**
     * Stops the printer session so its connection does not outlive the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonMethods.prtMsg("The on destroy method called ::::::::");
        if (mChatService != null) mChatService.stop();
    }

    /**
     * Sends one text part to the printer; every printed line goes through here.
     */
    private void addData(String data) {
        CommonMethods.prtMsg("rePort TEST ::::::::>>>>>> " + data);
        byte[] send;
        // getBytes uses the platform default charset, which is UTF-8 on Android, so a non-ASCII
        // character takes more than one byte.
        send = data.getBytes();
        mChatService.write(send);
    }
}
