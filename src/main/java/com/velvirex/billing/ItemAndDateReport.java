package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirex.billing.adapter.BillListAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Activity that lists report rows for a chosen date, optionally narrowed to the item typed in the
 * item field, with running totals below the list.
 */
public class ItemAndDateReport extends Activity {
    public static final String header = "";
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    private static final boolean startBlutoothService = true;
    private static final int REQUEST_CONNECT_DEVICE = 2;
    private static final int REQUEST_ENABLE_BT = 3;
    static String METHOD_TYPE1, METHOD_TYPE2;
    static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID2 = 1;
    static final int TO_DATE_DIALOG_ID = 3;
    static final int DATE_DIALOG_ID_CANCELLBILL = 2;
    public static BillListAdapter adapter;
    public int year;
    public int month;
    public int day;
    ProgressDialog pDialog;
    InstantAutoComplete dealer, route, credit, cash;
    LinearLayout main, bottom, top_layout, tax_lay;
    ListView lv;
    String prz_st, qty_st, name_st, ret_name;
    int re_id;
    Button ok, date_btn;
    TextView totalPrice, totalrow, date_pick1, date_pick2, retailer_text,
            s_no_text, item_text, amtpaid_text, date_text, out_standing_text,
            total_text, billno_text, totPrice_text2, out_standing_text1,
            mCancelledBillText, tot_tax, osa_text, route_name, test,
            price_text1, header_text, sub_head_text;
    String date_value, date_st, sno_st, auto_text, retailer_name,
            previous_days, checkpassretailerid, passretailerid, hfphno,
            hfaddress, hfdistri, agencyName, returnpassretailerid,
            route_text, today_date, total_price, passreturnretailerid,
            printer_amtpaid, printer_dealer, printer_credit, printer_totAmt,
            printer_vat, printer_other, printer_discount, printer_billno,
            inch, s, date_pick_value1, date_pick_value2, head, printer_areaname;
    TextView cancelBillDatePicker, pop_txt, date_textview;
    TextView price_text, mToDatePicker;
    LinearLayout route_lay;
    SharedPreferences pref;
    KeralaBillingdb db;
    AutoCompleteTextView item;
    TextView qty_text;
    int width, height, widthfordrop;
    LinearLayout popup;
    Context mParentAct;
    TextView popup_text;
    AnimationDrawable circleAnimation;
    ImageView ime_perloader;
    Button prbutton;
    View mRetailerView;
    View mDateView;
    View mItemView;
    View mQtyView;
    View mPriceView;
    View mAmtPaidView;
    View mTotalPriceView;
    View mOutStandingView, mcancelbillView, mBillNumbView;
    SharedPreferences my_Preferences;
    byte[] readBuffer;
    int readBufferPosition;
    byte cmdforcharge;
    String b_device;
    Thread workerThread;
    String mSelectedPrinter, mPrintingData;
    BluetoothAdapter mBluetoothAdapter;
    private BluetoothAdapter mBluetoothAdapter1 = null;
    BluetoothDevice mmDevice;
    BluetoothSocket mmSocket;
    OutputStream mmOutputStream;
    InputStream mmInputStream;
    TextView text3, text4, text5;
    LinearLayout pick;
    private StringBuffer mOutStringBuffer;
    private String mConnectedDeviceName = null;
    public BluetoothChatService mChatService = null;
    String receivedmsg = "", printmsg = "", printadd = "", printcharge = "",
            savefile = "", datafile = "", prevCmd = "", readData = "";
    boolean ifbattery = false;
    int datasize;
    // Shows the picked date (zero-padded dd-MM-yyyy) in date_pick2 and reloads the report for it
    private DatePickerDialog.OnDateSetListener mmDateSetListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int yearSelected,
                              int monthOfYear, int dayOfMonth) {
            CommonMethods.prtMsg("check::::::::::::");
            year = yearSelected;
            month = monthOfYear;
            day = dayOfMonth;
            CommonMethods.prtMsg("mmdate ::: >>>>>>>");

            // DatePicker months are 0-based, so month + 1 is the calendar month. The branches pad
            // whichever of day and month is a single digit. For example, day 5 with monthOfYear 2
            // becomes "05-03-" plus the year. Every branch appends a trailing space.
            if ((month + 1) > 9 && (day > 9)) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                date_pick2.setText(day + "-" + (month + 1) + "-" + year + " ");
            } else if ((month + 1) > 9 && (day < 9)) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                date_pick2.setText("0" + day + "-" + (month + 1) + "-" + year
                        + " ");
            } else if ((month + 1) < 9 && (day > 9)) {
                CommonMethods.prtMsg("HIIIIIIII 111111");
                date_pick2.setText(day + "-" + "0" + (month + 1) + "-" + year
                        + " ");
                CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
                        + date_pick1.getText().toString());
            } else if ((month + 1) == 9 && (day > 9)) {
                date_pick2.setText(day + "-" + "0" + (month + 1) + "-" + year
                        + " ");
                CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
                        + date_pick1.getText().toString());
            } else if ((month + 1) > 9 && (day == 9)) {
                date_pick2.setText("0" + day + "-" + (month + 1) + "-" + year
                        + " ");
            } else {

                CommonMethods.prtMsg("HIIIIIIII");
                date_pick2.setText("0" + day + "-" + "0" + (month + 1) + "-"
                        + year + " ");
                CommonMethods.prtMsg("date format"
                        + date_pick1.getText().toString());
                CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"
                        + date_pick1.getText().toString());

            }
            // Offer rows are gathered separately from bildata and merged into it only after the
            // empty check below.
            ArrayList<ReportPojo> mOfferList = new ArrayList<ReportPojo>();

            // trim() drops the trailing space added by the branches above, so the queries get
            // plain dd-MM-yyyy.
            date_pick_value2 = date_pick2.getText().toString().trim();
            // An empty item field means all items for the date. Otherwise the queries are narrowed
            // to the typed item name.
            if (item.getText().toString().trim().length() == 0) {
                getColumn("ITEM_NAME");
                getNewSelectedItemDate();
                getReturnColumn("ITEM_NAME");
                getNewSelectedItemDateReturn();
                mOfferList.addAll(offerItem);
                mOfferList = getDateFilterOfferItem_Date(date_pick_value2);
            } else {
                // Cleared so rows from an earlier pick do not remain when the item-specific
                // queries refill the list.
                bildata.clear();
                CommonMethods.prtMsg("Diiiiiii   "
                        + item.getText().toString().trim() + "  "
                        + date_pick2.getText().toString().trim());
                getNewSelectedItemWithDate(item.getText().toString().trim(),
                        date_pick2.getText().toString().trim());
                CommonMethods.prtMsg("picker2 date::::::::" + date_pick_value2);
                getNewSelectedItemWithDateReturn(item.getText().toString()
                        .trim(), date_pick2.getText().toString().trim());
                mOfferList = OfferBillDetails_Item_Date(item.getText()
                        .toString().trim(), date_pick2.getText().toString()
                        .trim());
            }
            CommonMethods.prtMsg("list size ::::>>>>>>>>>>" + bildata.size());

            // With no regular rows the list, bottom bar and print button are hidden. Any offer
            // rows are then dropped rather than shown on their own.
            if (bildata.size() == 0) {
                out_standing_text.setVisibility(View.GONE);
                out_standing_text1.setVisibility(View.GONE);
                top_layout.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
                main.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.GONE);
                popup.setVisibility(View.GONE);
                prbutton.setVisibility(View.GONE);
            } else {
                lv.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.VISIBLE);
                prbutton.setVisibility(View.VISIBLE);
                if (mOfferList.size() > 0) {
                    bildata.addAll(mOfferList);
                }
                // The totals are fields that persist across picks, so they must be zeroed before
                // each recount or the sums would grow with every date chosen.
                price_value = 0;
                total_tax = 0;
                for (int i = 0; i < bildata.size(); i++) {
                    // Double.parseDouble throws NumberFormatException if a quantity or price
                    // string is not numeric, which ends this handler before the list is refreshed.
                    price_value += Double.parseDouble(String.valueOf(bildata
                            .get(i).getQuantity()));
                    // Rows whose price reads "ooo" (any case) are left out of the second sum but
                    // still counted in the first.
                    if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo")) {
                        total_tax += Double.parseDouble(String.valueOf(bildata
                                .get(i).getPrice()));
                    }
                }
                totPrice_text2.setText("Total Price  ");
                // The quantity sum is shown with two decimals in the default locale. For example,
                // quantities 3 and 2.5 show as "5.50".
                totalPrice.setText(String.format("%.2f", price_value));

                // The "##" pattern shows no decimals and rounds half-even. For example, 12.5 shows
                // as "12" and 13.5 shows as "14".
                DecimalFormat f = new DecimalFormat("##");
                totalrow.setText(String.valueOf(f.format(total_tax)));
                BillListAdapter itm_adapter = new BillListAdapter(
                        ItemAndDateReport.this, R.layout.report_adapterview,
                        bildata);
                lv.setAdapter(itm_adapter);
                ListViewWrap.setListViewHeightBasedOnChildren(lv);
            }
        }

    };
    /**
     * Rows currently shown in the list. They are rebuilt on every date pick and also receive the
     * offer rows.
     */
    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
    private ArrayList<ReportPojo> listItem = new ArrayList<ReportPojo>();
    private ArrayList<ReportPojo> offerItem = new ArrayList<ReportPojo>();
    private ArrayList<ReportPojo> offerItem_filter = new ArrayList<ReportPojo>();
    int count = 0;
    ArrayList<String> column_list = new ArrayList<String>();
    ArrayList<String> date_list = new ArrayList<String>();
    ArrayList<String> retailer_list = new ArrayList<String>();
    ArrayList<String> return_column_list = new ArrayList<String>();
    ArrayList<String> return_retailer_list = new ArrayList<String>();
    ArrayList<String> return_retailer_list1 = new ArrayList<String>();
    ArrayList<String> route_list = new ArrayList<String>();
    ArrayList<ReportPojo> list = new ArrayList<ReportPojo>();
    int cur = 0;
    /**
     * Recomputed from bildata on each date pick. They only hold valid values after a pick that
     * found rows.
     */
    double price_value = 0.00, total_tax = 0.00, total_osa = 0.00;
    String Credit_type = "Credit";
    String Cash_type = "Cash";
    ArrayList<String> cancel_bill = new ArrayList<String>();
    AlertDialog levelDialog = null;

}
