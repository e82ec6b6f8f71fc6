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
import android.widget.Toast;
import java.util.Collections;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.utils.Constant;
import android.database.DatabaseUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import android.app.Dialog;
import android.view.Gravity;
import android.os.AsyncTask;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import java.io.IOException;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import android.content.DialogInterface;
import com.velvirex.billing.utils.BillingCommonMethods;
import java.util.List;

public class ItemAndDateReport extends Activity {
    public static final String header = "";
    /**
     * mHandler switches on the literal numbers 1 to 5 rather than on these constants, so the two
     * only line up while both keep the same values.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    /**
     * mHandler reads its bundle entries with the literal keys "device_name" and "toast", which
     * carry the same text as these two constants.
     */
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    private static final boolean startBlutoothService = true;
    /**
     * onActivityResult uses the literal case labels 2 and 3, which equal these two request codes.
     */
    private static final int REQUEST_CONNECT_DEVICE = 2;
    private static final int REQUEST_ENABLE_BT = 3;
    /**
     * Static, so one value is shared by every instance; the query methods set them to "DATE",
     * "item2" or an empty string.
     */
    static String METHOD_TYPE1, METHOD_TYPE2;
    /**
     * showDialog is called with the literal ids 0, 1 and 3, which match DATE_DIALOG_ID,
     * DATE_DIALOG_ID2 and TO_DATE_DIALOG_ID; onCreateDialog has no case for 2 and returns null for
     * it.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID2 = 1;
    static final int TO_DATE_DIALOG_ID = 3;
    static final int DATE_DIALOG_ID_CANCELLBILL = 2;
    public static BillListAdapter adapter;
    /**
     * Year, zero-based month and day shared by all three date listeners and by currentDate. A
     * DatePickerDialog built after another pick therefore starts at that picked day rather than
     * today.
     */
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
    /**
     * date_pick_value1 holds the text of whichever range picker, from or to, was set last, and
     * getDateFilter and getReturnDateFilter query it. date_pick_value2 holds the trimmed item-mode
     * picker text. head holds the report mode read from the intent, and previous_days the day
     * thirty days back that deleteOldCases prunes.
     */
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
    /**
     * Set in onCreate. When the device has no Bluetooth it stays null: onCreate then returns
     * before any view is bound, and onStart returns at once.
     */
    private BluetoothAdapter mBluetoothAdapter1 = null;
    BluetoothDevice mmDevice;
    BluetoothSocket mmSocket;
    OutputStream mmOutputStream;
    InputStream mmInputStream;
    TextView text3, text4, text5;
    LinearLayout pick;
    private StringBuffer mOutStringBuffer;
    private String mConnectedDeviceName = null;
    /**
     * Created by setupChat with mHandler. addData, dotMatrixSendData and PrintAsyncTast all write
     * through it, so printing needs a setupChat call first or they throw on null.
     */
    public BluetoothChatService mChatService = null;
    /**
     * printadd is the stored printer address that setupChat connects to; a value that is not a
     * valid Bluetooth address makes getRemoteDevice throw, and setupChat swallows that exception.
     */
    String receivedmsg = "", printmsg = "", printadd = "", printcharge = "",
            savefile = "", datafile = "", prevCmd = "", readData = "";
    /**
     * Set to true by mHandler when the printer's reply, after "BL=" is stripped, is anything other
     * than "0".
     */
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

            // The six branches together cover every day and month pair and always give two-digit
            // parts; month is zero-based and shown plus one. dayOfMonth 5 with monthOfYear 10
            // (shown as 11) takes the second branch and pads only the day. dayOfMonth 12 with
            // monthOfYear 2 (shown as 03) takes the third and pads only the month, and any pair
            // with both shown parts at most 9 lands in the last branch. Each text ends in a space,
            // which is why every reader trims it.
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
            // Collects the offer rows for the same filter; they are appended only after the sale
            // and return rows have been counted.
            ArrayList<ReportPojo> mOfferList = new ArrayList<ReportPojo>();

            // Trimmed copy that getNewSelectedItemDate and getNewSelectedItemDateReturn put into
            // their DATE = clauses.
            date_pick_value2 = date_pick2.getText().toString().trim();
            // With no item typed, every item sold or returned on this day is listed. getColumn and
            // getReturnColumn must fill the name lists first, because the two per-item loops only
            // query names found there. The return loop must follow the sale loop, because it
            // numbers its rows after bildata.size().
            if (item.getText().toString().trim().length() == 0) {
                getColumn("ITEM_NAME");
                getNewSelectedItemDate();
                getReturnColumn("ITEM_NAME");
                getNewSelectedItemDateReturn();
                mOfferList.addAll(offerItem);
                // mOfferList becomes the shared offerItem_filter list, which holds the loaded
                // offer entries whose DATE equals the picked text, ignoring case.
                mOfferList = getDateFilterOfferItem_Date(date_pick_value2);
            } else {
                // An item is typed, so only its summed sale row (DATE containing the text) and its
                // summed return row (DATE equal to it) are loaded, both named from auto_text.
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

            // No sale or return row was found, so the list, totals and print button are hidden.
            // Offer rows are only added in the other branch, so a day with offers alone still
            // shows this empty state.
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
                // price_value sums quantities and total_tax sums prices, skipping offer rows whose
                // price is the "ooo" marker while still counting their quantity. Example: a sale
                // row 4.0 at 20.0, a return row -1.0 at -5.0 and an offer of 2 give price_value
                // 5.0 and total_tax 15.0.
                price_value = 0;
                total_tax = 0;
                for (int i = 0; i < bildata.size(); i++) {
                    price_value += Double.parseDouble(String.valueOf(bildata
                            .get(i).getQuantity()));
                    if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo")) {
                        total_tax += Double.parseDouble(String.valueOf(bildata
                                .get(i).getPrice()));
                    }
                }
                totPrice_text2.setText("Total Price  ");
                // totalPrice shows the quantity sum with two decimals. totalrow shows the price
                // sum through DecimalFormat("##"), which drops the fraction with half-even
                // rounding, so 15.5 shows as 16 and 14.5 as 14.
                totalPrice.setText(String.format("%.2f", price_value));

                DecimalFormat f = new DecimalFormat("##");
                totalrow.setText(String.valueOf(f.format(total_tax)));
                // Item-style rows use report_adapterview; the range listeners, the date button and
                // the Date-mode task use date_report_adapter.
                BillListAdapter itm_adapter = new BillListAdapter(
                        ItemAndDateReport.this, R.layout.report_adapterview,
                        bildata);
                lv.setAdapter(itm_adapter);
                ListViewWrap.setListViewHeightBasedOnChildren(lv);
            }
        }

    };
    /**
     * The rows on screen and on paper. Some helpers clear it and append, getDate and
     * queryDateNewReport assign a new list, and the listeners point it at listItem, so code must
     * read the field each time instead of keeping an earlier reference.
     */
    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
    /**
     * Renumbered copy built after sorting; once bildata is pointed at it, both fields name the
     * same list until the next rebuild.
     */
    private ArrayList<ReportPojo> listItem = new ArrayList<ReportPojo>();
    /**
     * All offerprinter rows, loaded by retailerOfferBillDetails in onCreate with the price "ooo";
     * a second load would append duplicates.
     */
    private ArrayList<ReportPojo> offerItem = new ArrayList<ReportPojo>();
    /**
     * Shared result buffer of the three offer filters. Each filter clears it first, so a caller
     * must use what it returns before the next filter call.
     */
    private ArrayList<ReportPojo> offerItem_filter = new ArrayList<ReportPojo>();
    int count = 0;
    /**
     * Distinct item names from the report table. getColumn and queryDateNewReport add to it and
     * then rebuild it from a HashSet, so its order is unspecified and older entries survive unless
     * the caller clears it first.
     */
    ArrayList<String> column_list = new ArrayList<String>();
    /**
     * Distinct DATE texts to query, filled by queryDateNewReport and getReturnFilterDate. Both
     * append, so without a clear in between, the two tables' dates merge.
     */
    ArrayList<String> date_list = new ArrayList<String>();
    ArrayList<String> retailer_list = new ArrayList<String>();
    /**
     * Distinct item names from returnreport, filled by getReturnColumn, which appends and
     * deduplicates; the return loops iterate over it.
     */
    ArrayList<String> return_column_list = new ArrayList<String>();
    ArrayList<String> return_retailer_list = new ArrayList<String>();
    ArrayList<String> return_retailer_list1 = new ArrayList<String>();
    ArrayList<String> route_list = new ArrayList<String>();
    ArrayList<ReportPojo> list = new ArrayList<ReportPojo>();
    int cur = 0;
    /**
     * price_value accumulates quantities and total_tax accumulates prices; each rebuild zeroes
     * both before summing.
     */
    double price_value = 0.00, total_tax = 0.00, total_osa = 0.00;
    String Credit_type = "Credit";
    String Cash_type = "Cash";
    ArrayList<String> cancel_bill = new ArrayList<String>();
    /**
     * Printer chooser built in startpreLoader and dismissed from its own click handler once a
     * choice is made.
     */
    AlertDialog levelDialog = null;



	// Sets the to-date and reloads the report for the single date or the chosen range
	private DatePickerDialog.OnDateSetListener mToDateSetListener
            = new DatePickerDialog.OnDateSetListener()
	{

		// The padding branches work as in mmDateSetListener but write into mToDatePicker. The text
		// then becomes date_pick_value1, so a from-date held there is overwritten by the to-date.
		@Override
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth)
		{
			CommonMethods.prtMsg("check::::::::::::11111");
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;
			CommonMethods.prtMsg("month:::::::"+month);
			CommonMethods.prtMsg("day:::::::"+day);

			if(month+1 > 9 && day > 9)
			{
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mToDatePicker.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append(day).append("-").append(month + 1).append("-")
						.append(year).append(" "));

			} else if(month+1 > 9 && day < 9)
			{
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mToDatePicker.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append("0" + day).append("-").append(month + 1)
						.append("-").append(year).append(" "));

			}else if(month+1 < 9 && day > 9)
			{
				CommonMethods.prtMsg("HIIIIIIII 111111");

				mToDatePicker.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append(day).append("-").append("0" + (month + 1))
						.append("-").append(year).append(" "));

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"+date_pick1.getText().toString());
			} else if(month+1 == 9 && day > 9)
			{

				mToDatePicker.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append(day).append("-").append("0" + (month + 1))
						.append("-").append(year).append(" "));

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"+date_pick1.getText().toString());
			}else if(month+1 > 9 && day == 9)
			{

				mToDatePicker.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append("0"+day).append("-").append(month + 1)
						.append("-").append(year).append(" "));
			}
			else
			{
				CommonMethods.prtMsg("HIIIIIIII");
				mToDatePicker.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append("0"+ day).append("-").append("0"+(month + 1))
						.append("-").append(year).append(" "));

				CommonMethods.prtMsg("date format"+date_pick1.getText().toString());
				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"+date_pick1.getText().toString());

			}

			CommonMethods.prtMsg("dateeeeeeeee check::::::::::"+date_pick1.getText().toString());


			ArrayList<ReportPojo> mOfferList = new ArrayList<ReportPojo>();

			date_pick_value1 = mToDatePicker.getText().toString();


			// Emptied here because getDateFilter and getBetweenDateFilter append to bildata
			// without clearing it.
			bildata.clear();

			if(date_pick_value1 == null)
			{
				Toast.makeText(ItemAndDateReport.this,"Please Select Date",Toast.LENGTH_LONG).show();

			}else
			{

				// While the from-picker still shows its "SelectDate" placeholder, the report
				// covers the to-date alone; once both pickers hold a day, it covers the range
				// between them.
				if(date_pick1.getText().toString().trim().equalsIgnoreCase("SelectDate") && date_pick_value1 != null)
				{
					// getColumn must run before getDateFilter, which loops over column_list.
					// column_list is emptied afterwards; the return part does not need it, because
					// getReturnDateFilter loops over return_column_list and numbers its rows after
					// the sale rows.
					getColumn("ITEM_NAME");
					getDateFilter();

					column_list.clear();

					getReturnColumn("ITEM_NAME");

					getReturnDateFilter();

					mOfferList = getDateFilterOfferList(date_pick_value1.trim());


				}else if(!date_pick1.getText().toString().trim().equalsIgnoreCase("SelectDate") && date_pick_value1 != null)
				{
					getColumn("ITEM_NAME");

					// Range case: both texts go through dateKey, which needs the dd-MM-yyyy form.
					// The else-if guarantees the from-picker holds a day, and this listener has
					// just set the to-picker.
					getBetweenDateFilter(date_pick1.getText().toString().trim(), mToDatePicker.getText().toString().trim());

					column_list.clear();


					getReturnColumn("ITEM_NAME");
					getReturnBetweenDateFilter(date_pick1.getText().toString().trim(), mToDatePicker.getText().toString().trim());

					mOfferList = OfferBillDetails_BetweenDates(date_pick1.getText().toString().trim(),mToDatePicker.getText().toString().trim());


				}

				// Nothing was sold or returned, so the list and totals are hidden and the popup
				// message is shown; offer rows alone do not fill the list.
				if ((bildata.size() == 0))
				{
					CommonMethods.prtMsg("calledddddddddddddddddddddd dateddddddddddddd");

					top_layout.setVisibility(View.VISIBLE);

					lv.setVisibility(View.GONE);
					bottom.setVisibility(View.GONE);

					out_standing_text.setVisibility(View.GONE);
					out_standing_text1.setVisibility(View.GONE);

					popup.setVisibility(View.VISIBLE);
					main.setVisibility(View.VISIBLE);
					prbutton.setVisibility(View.GONE);

				}
				else
				{
					CommonMethods.prtMsg("Calling Dateee:::::::::");

					top_layout.setVisibility(View.VISIBLE);
					main.setVisibility(View.VISIBLE);
					lv.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.VISIBLE);


					// Sorting comes before renumbering, so S.No follows the sorted order.
					Collections.sort(bildata, ReportPojo.NameComparator1);

					listItem = new ArrayList<ReportPojo>();

					popup.setVisibility(View.GONE);
					prbutton.setVisibility(View.VISIBLE);


					// Each row is copied with S.No 1..n and its price cut to a whole number by
					// DecimalFormat("##"); a return price "-13.5" becomes "-14" under half-even
					// rounding. Offer rows are appended only after this loop, because
					// Double.valueOf on their "ooo" price would throw NumberFormatException.
					for (int i = 0; i < bildata.size(); i++)
					{
						ReportPojo list1 = new ReportPojo();
						list1.setSno(String.valueOf((i+1)));
						list1.setName(String.valueOf(bildata.get(i).getName()));
						list1.setQuantity(String.valueOf(bildata.get(i).getQuantity()));

						//for removing the decimal points.
						DecimalFormat f = new DecimalFormat("##");

						double tot_net = Double.valueOf(bildata.get(i).getPrice());
						list1.setPrice(f.format(tot_net));
						list1.setShop(String.valueOf(bildata.get(i).getShop()));
						list1.setDate(String.valueOf(bildata.get(i).getDate()));


						listItem.add(list1);
					}
					bildata.clear();

					bildata = listItem;

					if(mOfferList.size() > 0)
					{
						bildata.addAll(mOfferList);

					}

					// Totals follow the same rule as in mmDateSetListener, but the price sum now
					// uses the whole-number prices from the copy: 50.0 in sales and a -13.5 return
					// give 36.
					price_value = 0.0;
					total_tax = 0.0;

					for (int i = 0; i < bildata.size(); i++)
					{
						price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
						if(!bildata.get(i).getPrice().equalsIgnoreCase("ooo"))
						{
							total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
						}
					}

					totPrice_text2.setText("Total Price  ");
					totalPrice.setText(String.format("%.2f", price_value));
					DecimalFormat f = new DecimalFormat("##");
					totalrow.setText(String.valueOf(f.format(total_tax)));

					BillListAdapter adapter1 = new BillListAdapter(ItemAndDateReport.this, R.layout.date_report_adapter, bildata);
					lv.setAdapter(adapter1);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				}
			}

			CommonMethods.prtMsg("picker1 date::::::::" + date_pick_value1);

		}
	};

	// Sets the from-date and reloads the report for the single date or the chosen range
	private DatePickerDialog.OnDateSetListener mDateSetListener
            = new DatePickerDialog.OnDateSetListener()
	{

		// Mirror of mToDateSetListener with the roles swapped: this listener writes date_pick1,
		// and the range runs from here to whatever mToDatePicker holds.
		@Override
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth)
		{
			 CommonMethods.prtMsg("check::::::::::::11111");
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;
			CommonMethods.prtMsg("month:::::::"+month);
			CommonMethods.prtMsg("day:::::::"+day);

			if(month+1 > 9 && day > 9)
			{
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick1.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append(day).append("-").append(month + 1).append("-")
						.append(year).append(" "));

			} else if(month+1 > 9 && day < 9)
			{
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick1.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append("0" + day).append("-").append(month + 1)
						.append("-").append(year).append(" "));

			}else if(month+1 < 9 && day > 9)
			{
				CommonMethods.prtMsg("HIIIIIIII 111111");

				date_pick1.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append(day).append("-").append("0" + (month + 1))
						.append("-").append(year).append(" "));

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"+date_pick1.getText().toString());
			} else if(month+1 == 9 && day > 9)
			{

				date_pick1.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append(day).append("-").append("0" + (month + 1))
						.append("-").append(year).append(" "));

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"+date_pick1.getText().toString());
			}else if(month+1 > 9 && day == 9)
			{

				date_pick1.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append("0"+day).append("-").append(month + 1)
						.append("-").append(year).append(" "));
			}
			else
			{
				CommonMethods.prtMsg("HIIIIIIII");
				date_pick1.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append("0"+ day).append("-").append("0"+(month + 1))
						.append("-").append(year).append(" "));

				CommonMethods.prtMsg("date format"+date_pick1.getText().toString());
				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"+date_pick1.getText().toString());

			}

			CommonMethods.prtMsg("dateeeeeeeee check::::::::::"+date_pick1.getText().toString());


			date_pick_value1 = date_pick1.getText().toString();
			bildata.clear();
			ArrayList<ReportPojo> mOfferList = new ArrayList<ReportPojo>();

			if(date_pick_value1 == null)
			{
				Toast.makeText(ItemAndDateReport.this,"Please Select Date",Toast.LENGTH_LONG).show();

			}else
			{

				// While the to-picker still shows its "ToDate" placeholder, only the from-date is
				// reported; otherwise the inclusive range from the from-date to the to-date is
				// reported.
				if(mToDatePicker.getText().toString().trim().equalsIgnoreCase("ToDate") && date_pick_value1 != null)
				{
					getColumn("ITEM_NAME");
					getDateFilter();

					column_list.clear();

					getReturnColumn("ITEM_NAME");

					getReturnDateFilter();

					mOfferList = getDateFilterOfferList(date_pick_value1.trim());

				}else if(!mToDatePicker.getText().toString().trim().equalsIgnoreCase("ToDate") && date_pick_value1 != null)
				{
					getColumn("ITEM_NAME");

					getBetweenDateFilter(date_pick_value1.trim(), mToDatePicker.getText().toString().trim());

					column_list.clear();


					getReturnColumn("ITEM_NAME");
					getReturnBetweenDateFilter(date_pick_value1.trim(), mToDatePicker.getText().toString().trim());


					mOfferList = OfferBillDetails_BetweenDates(date_pick_value1.trim(),mToDatePicker.getText().toString().trim());

				}

				if ((bildata.size() == 0))
				{
					CommonMethods.prtMsg("calledddddddddddddddddddddd dateddddddddddddd");

					top_layout.setVisibility(View.VISIBLE);

					lv.setVisibility(View.GONE);
					bottom.setVisibility(View.GONE);
					bottom.setVisibility(View.GONE);

					out_standing_text.setVisibility(View.GONE);
					out_standing_text1.setVisibility(View.GONE);

					popup.setVisibility(View.VISIBLE);
					main.setVisibility(View.VISIBLE);
					prbutton.setVisibility(View.GONE);

				}
				else
				{
					CommonMethods.prtMsg("Calling Dateee:::::::::");

					top_layout.setVisibility(View.VISIBLE);
					main.setVisibility(View.VISIBLE);
					lv.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.VISIBLE);


					Collections.sort(bildata, ReportPojo.NameComparator1);

					listItem = new ArrayList<ReportPojo>();

					popup.setVisibility(View.GONE);
					prbutton.setVisibility(View.VISIBLE);


					for (int i = 0; i < bildata.size(); i++)
					{
						ReportPojo list1 = new ReportPojo();
						list1.setSno(String.valueOf((i+1)));
						list1.setName(String.valueOf(bildata.get(i).getName()));
						list1.setQuantity(String.valueOf(bildata.get(i).getQuantity()));

						//for removing the decimal points.
						DecimalFormat f = new DecimalFormat("##");

						double tot_net = Double.valueOf(bildata.get(i).getPrice());
						list1.setPrice(f.format(tot_net));
						list1.setShop(String.valueOf(bildata.get(i).getShop()));
						list1.setDate(String.valueOf(bildata.get(i).getDate()));


						listItem.add(list1);
					}
					bildata.clear();

					bildata = listItem;

					if(mOfferList.size() > 0)
					{
						bildata.addAll(mOfferList);

					}

					price_value = 0.0;
					total_tax = 0.0;

					for (int i = 0; i < bildata.size(); i++)
					{
						price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
						if(!bildata.get(i).getPrice().equalsIgnoreCase("ooo"))
						{
							total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
						}
					}

					totPrice_text2.setText("Total Price  ");
					totalPrice.setText(String.format("%.2f", price_value));
					DecimalFormat f = new DecimalFormat("##");
					totalrow.setText(String.valueOf(f.format(total_tax)));

					BillListAdapter adapter1 = new BillListAdapter(ItemAndDateReport.this, R.layout.date_report_adapter, bildata);
					lv.setAdapter(adapter1);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				}}

			CommonMethods.prtMsg("picker1 date::::::::" + date_pick_value1);

		}
	};


	/**
	 * Choices for the printer chooser; startpreLoader sets it to a single entry that depends on
	 * the login key preference.
	 */
	CharSequence[] items = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mParentAct = this;
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.ecplbilling_reportlist);
		// The "name" preferences file holds the printer address read here and the charge value
		// that mHandler stores.
		my_Preferences = getSharedPreferences("name",
				MODE_PRIVATE);
		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			// Without a Bluetooth adapter, onCreate returns here and skips every later step,
			// including init, so no view is bound and no report is loaded.
			if (mBluetoothAdapter1 == null) {
				Toast.makeText(this, "Bluetooth is not available",
						Toast.LENGTH_LONG).show();
				return;
			}
		} catch (Exception e) {
		}

		// The screen size is stored in BillingConstant before getHeader, which sizes the column
		// headers from it.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The query helpers reopen this helper through db.open() and close it after each query.
		db = new KeralaBillingdb(getApplicationContext());
		// Offers must be loaded before getHeader, because both modes append offerItem to the rows
		// they build.
		retailerOfferBillDetails("");
		// queryDB copies the employee id and name into Constant; the print headers and getDetails
		// read them.
		queryDB();
		currentDate();
		// prevoiusDate must run before deleteOldCases, which reads the previous_days it sets.
		prevoiusDate();
		SharedPreferences prefs = getApplication().getSharedPreferences(
				"Surface", Context.MODE_PRIVATE);
		b_device = prefs.getString("bill_device", "DefaultValue");
		CommonMethods.prtMsg("the bill_device in bill screen on create is"
				+ b_device);
		deleteOldCases(previous_days);
		// init binds the views. displayMetrix, getHeader and preloaderStop all use them, so init
		// must come first.
		init();
		displayMetrix();
		getHeader();
		preloaderStop();
		ListViewWrap.setListViewHeightBasedOnChildren(lv);
		// Runs after getHeader so that, in Item mode, the names getHeader has just loaded into
		// column_list and return_column_list become the suggestions.
		itemAdapter();

		ArrayAdapter<String> route_adapter = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1, route_list);
		route.setThreshold(1);
		route.setAdapter(route_adapter);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ItemAndDateReport.this,
						BillingReport.class));
				finish();
			}
		});
		// The button stays disabled until startpreLoader shows the chooser and re-enables it, so a
		// second tap cannot queue a second chooser.
		prbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				prbutton.setEnabled(false);
				preloaderStart();

			}
		});

		// onCreateDialog maps the three ids to listeners: 3 to mToDateSetListener, 0 to
		// mDateSetListener and 1 to mmDateSetListener.
		mToDatePicker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showDialog(3);

			}
		});

		date_pick1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(0);
			}
		});

		date_pick2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonMethods.prtMsg("date btnnnnnn");
				showDialog(1);
			}
		});

		// Reloads the sale rows for date_pick_value1 alone, without returns. bildata is set to
		// what getDateFilter returns, which is the same bildata object, and getColumn here adds to
		// whatever column_list already holds.
		date_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CommonMethods.prtMsg("date btnnnnnn11111");

				bildata.clear();

				if (date_pick_value1 == null) {
					Toast.makeText(ItemAndDateReport.this,
							"Please Select Date", Toast.LENGTH_LONG)
							.show();
				} else {
					getColumn("ITEM_NAME");
					bildata = getDateFilter();
					// Offer rows are appended as loaded, still carrying the "ooo" price that the
					// totals loop below skips.
					bildata.addAll(getDateFilterOfferList(date_pick_value1.trim()
							));
					price_value = 0;
					total_tax = 0;
					for (int i = 0; i < bildata.size(); i++) {

						price_value = price_value
								+ Double.parseDouble(String.valueOf(bildata
										.get(i).getQuantity()));
						if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo")) {
							total_tax = total_tax
									+ Double.parseDouble(String.valueOf((bildata
											.get(i).getPrice())));
						}

					}
					totPrice_text2.setText("Total Price  ");
					totalPrice.setText(String.format("%.2f", price_value));
					DecimalFormat f = new DecimalFormat("##");
					totalrow.setText(String.valueOf(f.format(total_tax)));

					BillListAdapter Adapter1 = new BillListAdapter(ItemAndDateReport.this, R.layout.date_report_adapter, bildata);
					lv.setAdapter(Adapter1);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				}

			}
		});

		// Forces the soft keyboard open, drops null names and opens the full suggestion list
		// (threshold 0). Returning false lets the view's own touch handling continue, so focus and
		// typing still work.
		item.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
						INPUT_METHOD_SERVICE);
				inputMethodManager.showSoftInput(item,
						InputMethodManager.SHOW_FORCED);
				column_list.removeAll(Collections.singleton(null));
				CommonMethods.prtMsg("Lissssssssssss  " + column_list);
				item.setEnabled(true);
				item.setFocusableInTouchMode(true);
				item.showDropDown();
				return false;
			}
		});
		item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				item.setEnabled(true);
				// Every row built below is labelled with auto_text, because getSelectedItem and
				// the getNewSelectedItem methods read this field instead of taking the name as an
				// argument.
				auto_text = item.getText().toString();
				bildata.clear();
				CommonMethods.prtMsg("auto_text:::::::::: " + auto_text);
				String qry = "";
				ArrayList<String> a1 = new ArrayList<String>();
				// Adds a summed row for the item, matched on the itemalone column. In the dated
				// branch, getNewSelectedItemWithDate clears bildata first, so this row survives
				// only in the undated branch.
				getSelectedItem(auto_text);
				ArrayList<ReportPojo> mOfferList;
				String return_query = "";
				// "Date" is date_pick2's placeholder. Until a day is picked, every report and
				// returnreport row of the item is listed one by one instead of summed.
				if (date_pick2.getText().toString()
						.equalsIgnoreCase("Date")) {
					CommonMethods.prtMsg( "called" );
					// single quotes in the item name are doubled for SQL
					qry = ("select * from report where  ITEM_NAME = '"+ auto_text.replace("'", "''") + "'");
					getNewSelectedItem(qry);
					return_query = ("select * from returnreport where  ITEM_NAME = '"+ auto_text.replace("'", "''") + "'");
					getNewSelectedItemReturn(return_query);
					mOfferList = getDateFilterOffer_Item(auto_text.trim());
				} else {
					CommonMethods.prtMsg( "called dateeee");
					getNewSelectedItemWithDate(auto_text, date_pick2.getText().toString()
							.trim());
					getNewSelectedItemWithDateReturn(auto_text, date_pick2.getText().toString()
							.trim());
					mOfferList = OfferBillDetails_Item_Date(auto_text,date_pick2.getText().toString().trim());
				}

				// No sale or return row was found, so the list and totals are hidden; unlike the
				// date listeners, this branch leaves the print button as it was.
				if (bildata.size() == 0) {
					out_standing_text.setVisibility(View.GONE);
					out_standing_text1.setVisibility(View.GONE);
					top_layout.setVisibility(LinearLayout.VISIBLE);
					lv.setVisibility(View.GONE);
					main.setVisibility(LinearLayout.VISIBLE);
					bottom.setVisibility(LinearLayout.GONE);
					popup.setVisibility(LinearLayout.GONE);

				} else {
					lv.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.VISIBLE);
					if (mOfferList.size() > 0){
						bildata.addAll(mOfferList);
					}
					price_value = 0;
					total_tax = 0;
					for (int i = 0; i < bildata.size(); i++) {

						price_value = price_value
								+ Double.parseDouble(String.valueOf(bildata
										.get(i).getQuantity()));
						if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo")) {
							total_tax = total_tax
									+ Double.parseDouble(String.valueOf((bildata
											.get(i).getPrice())));
						}

					}
					totPrice_text2.setText("Total Price  ");
					totalPrice.setText(String.format("%.2f", price_value));
					DecimalFormat f = new DecimalFormat("##");
					totalrow.setText(String.valueOf(f.format(total_tax)));
					BillListAdapter itm_adapter = new BillListAdapter(ItemAndDateReport.this, R.layout.report_adapterview, bildata);
					lv.setAdapter(itm_adapter);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				}
			}
		});
	}
	// Handles printer connection state, read, write, device name and toast messages
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.what follows the MESSAGE_ constants: 1 state change, 2 read, 3 write, 4 device
			// name, 5 toast.
			switch (msg.what) {
			case 1: // state change
				switch (msg.arg1) {
				case 3: // connected
					Toast.makeText(getApplicationContext(), " Connected to"
							+ mConnectedDeviceName, Toast.LENGTH_SHORT).show();
					Constant.mConnectedDeviceName = mConnectedDeviceName;
					break;
				case 2: // connecting

					Toast.makeText(getApplicationContext(), " Connecting...",
							Toast.LENGTH_SHORT).show();
					break;
				}
				break;
			case 3: // write
				try {
					byte[] writeBuf = (byte[]) msg.obj;
					String writeMessage = new String(writeBuf);
					System.out.println("mywrite:" + writeMessage);
				} catch (Exception e) {
				}
				break;
			case 2: // read
				// arg1 carries the byte count, so only the first arg1 bytes of the buffer form the
				// message.
				byte[] readBuf = (byte[]) msg.obj;
				System.out.println("myresp" + readBuf);
				// construct a string from the valid bytes in the buffer
				String readMessage = new String(readBuf, 0, msg.arg1);
				System.out.println("myread:" + readMessage);
				Log.e("", "READ MESSEGE OUT :" + readMessage);
				// Replies shorter than five characters are ignored. Longer ones lose "BL=" and are
				// stored under PRINTERCHARGE; "0" shows the no-charge toast, and any other text
				// sets ifbattery and shows "Cleared".
				if (readMessage.length() >= 5) {
					readMessage = readMessage.trim().replace("BL=", "");
					System.out.println("chargeinfo " + readMessage);
					Log.e("", "READ MESSEGE :" + readMessage);
					try {
						Integer.parseInt(readMessage);
					} catch (Exception e) {
					}
					if (readMessage.equals("Truncating Files...")) {
						System.out.println("truncs");
					}
					if (readMessage.equals("0")) {
						System.out.println("chargeinfo nocharge");
						Toast.makeText(getApplicationContext(),
								"No Charge in Printer ", Toast.LENGTH_SHORT)
								.show();
					} else {
						System.out.println("chargeinfo charge yes");
						ifbattery = true;
						Toast.makeText(getApplicationContext(), "Cleared",
								2000).show();
					}
					SharedPreferences.Editor edi = my_Preferences.edit();
					edi.putString(Variables.PRINTERCHARGE, readMessage);
					edi.commit();
				}
				break;
			case 4: // device name
				// save the connected device's name
				mConnectedDeviceName = msg.getData().getString("device_name");
				Toast.makeText(getApplicationContext(),
						"Connected to " + mConnectedDeviceName,
						Toast.LENGTH_SHORT).show();
				Constant.mConnectedDeviceName = mConnectedDeviceName;
				break;
			case 5: // toast
				Toast.makeText(getApplicationContext(),
						msg.getData().getString("toast"), Toast.LENGTH_SHORT)
						.show();
				break;
			}
		}
	};

	/**
	 * Builds one summed sale row for item on date and replaces bildata with it. DATE LIKE '%date%'
	 * matches any stored DATE that contains the text. When nothing matches, qryQty yields 0, so no
	 * row is added. The row is named from auto_text, not from item.
	 */
	protected ArrayList<ReportPojo> getNewSelectedItemWithDate(String item, String date) {
		METHOD_TYPE2 = "item2";
		bildata.clear();
		int num = 0;
		try {
			CommonMethods.prtMsg("list sizeeeeeee::::::;" + column_list.size());
			// single quotes in the item name are doubled for SQL
			String safeItem = item == null ? null : item.replace("'", "''");
			String query1 = "SELECT SUM(QUANTITY)  " + "FROM " + "report"+ " " + "WHERE ITEM_NAME = '" + safeItem+"'and DATE LIKE '%" + date + "%'";
			CommonMethods.prtMsg( "totquantity is:::::" + query1 );
			String queryPrice = "SELECT SUM(PRICE)  " + "FROM " + "report"+ " " + "WHERE ITEM_NAME = '" + safeItem+"'and DATE LIKE '%" + date + "%'";
			CommonMethods.prtMsg( "totprice is:::::" + queryPrice );
			// The quantity query runs twice, once for this check and again for the value, and each
			// run opens and closes db.
			if (qryQty(query1) != 0) {
				num++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(num));
				r.setName(String.valueOf(auto_text));
				r.setQuantity(String.format("%.2f",qryQty(query1)));
				r.setPrice(String.format("%.2f", qryPrice(queryPrice)));
				r.setDate(String.valueOf(date));
				CommonMethods.prtMsg( "single qty price is:::::" + r.getPrice()  );
				CommonMethods.prtMsg( "total qty price is:::::"+ r.getTotal_price() );
				bildata.add(r);

			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close (); 
				}
		}
		return bildata;
	}

	/**
	 * Appends one summed return row after the existing rows, numbered from bildata.size()+1. DATE
	 * must equal the trimmed text exactly. The price is the PRICE of the last returned row times
	 * the summed quantity, negated: quantity 3 at 4.5 gives quantity "-3.00" and price "-13.5".
	 * There is no try block here, so a null date throws.
	 */
	protected ArrayList<ReportPojo> getNewSelectedItemWithDateReturn(String item, String date) {
		METHOD_TYPE2 = "item2";
		int num = bildata.size();
		CommonMethods.prtMsg("list sizeeeeeee return::::::;" + column_list.size());
		// single quotes in the item name are doubled for SQL
		String safeItem = item == null ? null : item.replace("'", "''");
		String query1 = "SELECT SUM(QUANTITY)  " + "FROM " + "returnreport"+ " "+ "WHERE ITEM_NAME = '"+ safeItem +"'and DATE = '"+ date.trim()+ "'";
		CommonMethods.prtMsg( "totquantity is return:::::123" + query1 );
		String queryPrice = "SELECT PRICE  " + "FROM " + "returnreport"+ " " + "WHERE ITEM_NAME = '" + safeItem+"'and DATE = '" + date.trim() + "'";
		CommonMethods.prtMsg( "totprice is return:::::" + queryPrice );
		if (qryQty(query1) != 0) {
			num++;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(num));
			r.setName(String.valueOf(auto_text));
			r.setQuantity("-"+String.format("%.2f",qryQty(query1)));
			r.setPrice("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*Double.valueOf(qryQty(query1))));
			r.setDate(String.valueOf(date));
			CommonMethods.prtMsg( "single qty price is return:::::"+ r.getPrice() );
			CommonMethods.prtMsg( "total qty price is return:::::"+ r.getTotal_price() );
			bildata.add(r);
		}
		CommonMethods.prtMsg( "The return list size is ::::::"+ bildata.size() );
		return bildata;
	}


	/**
	 * Lists each row of the given select-all query on report as its own entry, reading quantity,
	 * price and date by position (columns 8, 9 and 12). The log line reads columns 0 to 14, so the
	 * query must return at least fifteen columns; otherwise getString throws and the catch drops
	 * every row. Numbering starts at 1 regardless of rows already in bildata.
	 */
	protected void getNewSelectedItem(String qry) {
		METHOD_TYPE2 = "item2";
		int num = 0;
		CommonMethods.prtMsg("queryy :::::::: " +qry);
		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg( "The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					CommonMethods.prtMsg( "price::::::::::::::123123123"+ c.getString(0) 
							          + "  " + c.getString(1) 
							          + "  " + c.getString(2) 
							          + "  " + c.getString(3) 
							          + "  " + c.getString(4) 
							          + "  " + c.getString(5) 
							          + "  " + c.getString(6) 
							          + "  " + c.getString(7) 
							          + "  " + c.getString(8) 
							          + "  " + c.getString(9) 
							          + "  " + c.getString(10) 
							          + "  " + c.getString(11) 
							          + "  " + c.getString(12)
							          + "  " + c.getString(13) + "  "+ c.getString(14) );
					num++;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(String.valueOf(auto_text));
					r.setQuantity(String.format("%.2f",Double.valueOf(c.getString(8))));
					r.setPrice(String.format("%.2f",Double.valueOf(c.getString(9))));
					r.setDate(String.valueOf(c.getString(12)));
					CommonMethods.prtMsg( "single qty price is:::::" + r.getPrice() );
					CommonMethods.prtMsg( "total qty price is:::::123123123"+ r.getDate() );
					bildata.add(r);
				}
			}
		} catch (Exception ex) {
		} finally {
			if (db != null) { 
				db.close (); 
				}
		}

	}

	/**
	 * Return counterpart of getNewSelectedItem. Numbering continues after bildata.size(), and each
	 * entry's price is that row's PRICE times its QUANTITY, negated: 2 at 7.25 gives "-2.00" and
	 * "-14.50".
	 */
	protected void getNewSelectedItemReturn(String return_query) {
		METHOD_TYPE2 = "item2";
		int num = bildata.size();
		Cursor c= null;
		CommonMethods.prtMsg("queryy :::::::: " + return_query);
		try {

			c = db.open().getDatabaseObj().rawQuery(return_query,
					null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					num++;
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(String.valueOf(auto_text));
					r.setQuantity("-"+String.format("%.2f",Double.valueOf(c.getString(8))));
					r.setPrice("-"+String.format("%.2f",Double.valueOf(Double.valueOf(c.getString(9))*Double.valueOf(c.getString(8)))));
					r.setDate(String.valueOf(c.getString(12)));
					bildata.add(r);
				}
			}
		} catch (Exception ex) {
		}
		if (c != null) {
			c.close();
		}
		if (db != null) { 
			db.close (); 
			}
	}



	/**
	 * Builds the item suggestions from report and return names. The removeAll(singleton(null))
	 * below drops every null, including any the index loop passed over. The HashSet pass removes
	 * duplicates and leaves the order unspecified.
	 */
	private void itemAdapter() {
		for (int i = 0; i < column_list.size(); i++) {
			String name = column_list.get(i);
			CommonMethods.prtMsg("query is:::r::" + name);
			if (name == null) {
				column_list.remove(i);
			}
		}
		column_list.addAll(return_column_list);
		// drop duplicates and nulls before filling the suggestions
		HashSet hs = new HashSet();
		hs.addAll(column_list);
		column_list.clear();
		column_list.addAll(hs);
		column_list.removeAll(Collections.singleton(null));
		ArrayAdapter<String> item_adapter = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1, column_list);
		item.setThreshold(0);
		item.setAdapter(item_adapter);
	}

	/**
	 * Builds one summed sale row per name in column_list for the single day in date_pick_value1,
	 * so getColumn must have filled column_list and date_pick_value1 must be set. Only names with
	 * a non-zero quantity count toward S.No. A kept name costs six queries, each of which reopens
	 * db.
	 */
	protected ArrayList<ReportPojo> getDateFilter() {

		CommonMethods.prtMsg("222222222222222jkl");
		int k = 0;

		for (int j = 0; j < column_list.size(); j++) {
			String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = "
					+ quoted(column_list.get(j)) + " AND DATE = "
					+ quoted(date_pick_value1.trim());
			CommonMethods.prtMsg("totquantity is:::::" + query);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = "
					+ quoted(column_list.get(j))
					+ " AND DATE ="
					+ quoted(date_pick_value1.trim());
			String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = "
					+ quoted(column_list.get(j)) + " AND DATE = "
					+ quoted(date_pick_value1.trim());
			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if(qryQty(query) != 0)
			{
			k++;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(k));
			r.setName(column_list.get(j));

			// Quantity and price are raw double strings such as "4.0" and "10.0"; the listeners
			// reformat them after sorting.
			r.setQuantity(String.valueOf(qryQty(query)));
			r.setPrice(String.valueOf(qryPrice(queryPrice)));

			// Shop gets the average unit price, so 10.0 over 4.0 gives "2.5". The quantity check
			// above keeps the divisor non-zero.
			r.setShop(String.valueOf(new DecimalFormat("#.##").format(qryPrice(queryPrice)/Double.valueOf(qryQty(query)))));

			r.setDate(String.valueOf(qrydate(dateqry)));
			CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
			CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
			bildata.add(r);
			}
			else
			{
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;"
						+ bildata.size());
			}
		}
		// With no rows, the whole report area is hidden and the popup shown; the date listeners
		// then apply their own visibility and make top_layout and main visible again.
		if (bildata.size() == 0) {
			top_layout.setVisibility(View.GONE);
			lv.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.GONE);
			popup.setVisibility(View.VISIBLE);
			main.setVisibility(View.GONE);
		}
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}
	/**
	 * Range form of getDateFilter. Both ends become yyyyMMdd keys compared with DATE_KEY using
	 * BETWEEN, which includes both ends; equal-length digit strings compare in calendar order. The
	 * date column shows the DATE of the last matching row the cursor returns, not the range.
	 */
	protected ArrayList<ReportPojo> getBetweenDateFilter(String mFromDateText,String mToDateText ) {
		mFromDateText = dateKey(mFromDateText);
		mToDateText = dateKey(mToDateText);

		CommonMethods.prtMsg("222222222222222vbf");
		int k = 0;

		for (int j = 0; j < column_list.size(); j++) {
			String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = "
					+ quoted(column_list.get(j)) + " AND " + DATE_KEY + " BETWEEN "
					+ quoted(mFromDateText.trim()) + " AND " + quoted(mToDateText.trim());
			CommonMethods.prtMsg("totquantity is:::::" + query);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = "
					+ quoted(column_list.get(j))
					+ " AND " + DATE_KEY + " BETWEEN "
					+ quoted(mFromDateText.trim()) + " AND " + quoted(mToDateText.trim());
			String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = "
					+ quoted(column_list.get(j)) + " AND " + DATE_KEY + " BETWEEN "
				    + quoted(mFromDateText.trim()) + " AND " + quoted(mToDateText.trim());
			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if(qryQty(query) != 0)
			{
			k++;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(k));
			r.setName(column_list.get(j));

			r.setQuantity(String.valueOf(qryQty(query)));
			r.setPrice(String.valueOf(qryPrice(queryPrice)));

			r.setShop(String.valueOf(new DecimalFormat("#.##").format(qryPrice(queryPrice)/Double.valueOf(qryQty(query)))));

			r.setDate(String.valueOf(qrydate(dateqry)));
			CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
			CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
			bildata.add(r);
			}
			else
			{
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;"
						+ bildata.size());
			}
		}
		if (bildata.size() == 0) {
			top_layout.setVisibility(View.GONE);
			lv.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.GONE);
			popup.setVisibility(View.VISIBLE);
			main.setVisibility(View.GONE);
		}
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}
	/**
	 * Adds one summed return row per name in return_column_list for date_pick_value1, numbered
	 * after the rows already in bildata, so it must run after the sale filter. Price and shop both
	 * hold the negated product of the last row's PRICE and the summed quantity: 2.0 at 6.0 gives
	 * quantity "-2.0" and price "-12".
	 */
	protected ArrayList<ReportPojo> getReturnDateFilter() {

		CommonMethods.prtMsg("val::::::::;" + column_list.size());
		CommonMethods.prtMsg("val:::::bill:::;" + bildata.size());
		// return rows continue the serial numbers after the rows already listed
		int k = bildata.size();

		for (int j = 0; j < return_column_list.size(); j++) {

			String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = "
					+ quoted(return_column_list.get(j))
					+ " AND DATE = "
					+ quoted(date_pick_value1.trim());
			CommonMethods.prtMsg("totquantity is:::::" + query);

			String queryPrice = "SELECT PRICE  FROM returnreport WHERE ITEM_NAME = "
				+ quoted(return_column_list.get(j))
				+ " AND DATE = "
				+ quoted(date_pick_value1.trim());
			String dateqry = "SELECT  DATE FROM  returnreport WHERE ITEM_NAME = "
					+ quoted(return_column_list.get(j))
					+ " AND DATE = "
					+ quoted(date_pick_value1.trim());
			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if(qryQty(query) != 0)
			{
			k++;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(k));
			r.setName(return_column_list.get(j));
			r.setQuantity(String.valueOf("-" +qryQty(query)));
			r.setPrice(String.valueOf("-" +new DecimalFormat("#.##").format(qryPrice(queryPrice)* Double.valueOf(qryQty(query)))));
			r.setShop(String.valueOf("-" +new DecimalFormat("#.##").format(qryPrice(queryPrice)* Double.valueOf(qryQty(query)))));
			r.setDate(String.valueOf(qrydate(dateqry)));
			CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
			CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
			bildata.add(r);
			CommonMethods.prtMsg(":Calli condition::::::;;;;;;"
					+ bildata.size());
			}
			else
			{
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;"
						+ bildata.size());
			}
		}
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}
	/**
	 * Route-filtered variant. It sums returnreport rows for each report item name whose DATE
	 * contains date_pick_value1 and whose ROUTE equals route_text. Shop holds the negated summed
	 * PRICE as a raw double string, while price holds the negated product of that sum and the
	 * quantity.
	 */
	protected ArrayList<ReportPojo> getReturnRouteDateFilter() {

		CommonMethods.prtMsg("val::::::::;" + column_list.size());
		int k = bildata.size();

		for (int j = 0; j < column_list.size(); j++) {

			String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = "
					+ quoted(column_list.get(j))
					+ " AND DATE LIKE "
					+ quoted("%" + date_pick_value1 + "%") + " AND ROUTE = "+quoted(route_text);
			CommonMethods.prtMsg("totquantity is:::::" + query);

			String queryPrice = "SELECT SUM(PRICE)  FROM returnreport WHERE ITEM_NAME = "
				+ quoted(column_list.get(j))
				+ " AND DATE LIKE "
				+ quoted("%" + date_pick_value1 + "%") + " AND ROUTE = "+quoted(route_text);
			String dateqry = "SELECT  DATE FROM  returnreport WHERE ITEM_NAME = "
				+ quoted(column_list.get(j))
				+ " AND DATE LIKE "
				+ quoted("%" + date_pick_value1 + "%") + " AND ROUTE = "+quoted(route_text);
			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if(qryQty(query) != 0)
			{
			k++;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(k));
			r.setName(column_list.get(j));

			r.setQuantity(String.valueOf("-" +qryQty(query)));
			r.setPrice(String.valueOf("-" +new DecimalFormat("#.##").format(qryPrice(queryPrice)* Double.valueOf(qryQty(query)))));
			r.setShop(String.valueOf("-" +qryPrice(queryPrice)));
			r.setDate(String.valueOf(qrydate(dateqry)));
			CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
			CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
			bildata.add(r);
			}
			else
			{
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;"
						+ bildata.size());
			}
		}
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}

	/**
	 * Returns the DATE of the last matching row, or null when none match or the query fails;
	 * callers wrap it in String.valueOf, which turns null into "null".
	 */
	private String qrydate(String dateqry) {
		String a = null;

		Cursor c = null;
		try {

			c = db.open().getDatabaseObj()
					.rawQuery(dateqry, null);

			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
					a = String.valueOf(c.getString(0));

				}

			}

		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
		}

		return a;
	}

	/**
	 * sqlEscapeString wraps the text in single quotes and doubles any quotes inside it.
	 * String.valueOf turns a null into the text "null", so the query never receives a bare null.
	 */
	private static String quoted(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	// DATE holds dd-MM-yyyy text, which does not sort by date; ranges compare it as yyyyMMdd
	private static final String DATE_KEY = "substr(DATE,7,4)||substr(DATE,4,2)||substr(DATE,1,2)";

	/**
	 * Turns dd-MM-yyyy into the yyyyMMdd key that DATE_KEY builds in SQL. The trim removes the
	 * pickers' trailing space, and any text shorter than ten characters throws
	 * StringIndexOutOfBoundsException.
	 */
	private static String dateKey(String date) {
		String d = String.valueOf(date).trim();
		return d.substring(6, 10) + d.substring(3, 5) + d.substring(0, 2);
	}

	/**
	 * Sets previous_days to the day thirty days before today, in dd-MM-yyyy; Calendar.add carries
	 * the change across month and year ends.
	 */
	private void prevoiusDate() {
		int n = 30;
		Calendar c = Calendar.getInstance();

		c.add(Calendar.DAY_OF_MONTH, -n);

		CommonMethods.prtMsg("date => " + c.getTime());
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String previous = df1.format(c.getTime());
		CommonMethods.prtMsg("delete date => " + previous);
		previous_days = df1.format(c.getTime());

	}
/*
 * Deletes the report rows whose date contains the given text
 */
	
	public boolean deleteOldCases(String str) {

		Cursor c = null;

		// Deletes report rows whose DATE contains previous_days, so only that one day is pruned on
		// each start. rawQuery only prepares the statement; the getCount call below steps it,
		// which is when the DELETE actually runs. The method returns true on every path.
		String currentDate = "DELETE FROM report WHERE  DATE  LIKE  "
				+ quoted("%" + str + "%");
		try {
			Log.d("Delete Query: ", currentDate);

			CommonMethods.prtMsg("delete:;;;;;;;;;;;" + currentDate);

			c = db.open().getDatabaseObj()
					.rawQuery(currentDate, null);

			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());

		} catch (Exception e) {
			return true;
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
	 * Runs q and replaces column_list with the distinct values of its first column; the list is
	 * cleared even when the query returns nothing or fails.
	 */
	public ArrayList<String> qryName(String q) {
		column_list.clear();
		Cursor pqtyCursor = null;
		HashSet hs = new HashSet();
		try
		{
			pqtyCursor = db.open().getDatabaseObj()

					.rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ pqtyCursor.getCount());
			if (pqtyCursor.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (pqtyCursor.moveToNext()) {

					column_list.add(pqtyCursor.getString(0));
					CommonMethods.prtMsg("selected data::::::::::"
							+ pqtyCursor.getString(0));
				}
				hs.addAll(column_list);
				 column_list.clear();
				  column_list.addAll( hs );
				CommonMethods.prtMsg("filtered item list::::;;"+column_list.size());
				for(int i=0;i<column_list.size();i++)
				{
					CommonMethods.prtMsg("query is:::::"+column_list.get(i));
				}
				
						
				
			}
		}
		catch(Exception e)
		{
			
		}
		finally
		{
			if (db != null) {
				db.close();
			}
			if (pqtyCursor != null) {
				pqtyCursor.close();
			}
		}
		return column_list;
	}
	/**
	 * Adds one summed row for the item, matched on itemalone and named from auto_text. The
	 * quantity has two decimals, the price is the average unit price (10.0 over 4.0 gives "2.50")
	 * and the total price is the raw sum.
	 */
	private ArrayList<ReportPojo> getSelectedItem(String string) {
		METHOD_TYPE2 = "item2";
		int k = 0;
		CommonMethods.prtMsg("list sizeeeeeee::::::;"+column_list.size());

			String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE itemalone = "
					+ quoted(string);
			CommonMethods.prtMsg("totquantity is:::::" + query1);

			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE itemalone = "
				+ quoted(string);
			CommonMethods.prtMsg("totprice is:::::" + queryPrice);
			if(qryQty(query1) != 0)
			{
			k++;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(k));
			r.setName(String.valueOf(auto_text));

			r.setQuantity(String.format("%.2f", qryQty(query1)));

			r.setPrice(String.format("%.2f",qryPrice(queryPrice)/ Double.valueOf(qryQty(query1))));
			r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
			CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
			CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());
			bildata.add(r);
			}
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}
	/**
	 * Copies the rows of bildata whose date text is contained in date_pick_value1 into a new list
	 * numbered 1..n, leaving bildata untouched. An empty result hides the report area and shows
	 * the popup.
	 */
	protected ArrayList<ReportPojo> getPickerDate() {
		int k = 0;
		CommonMethods.prtMsg("The bill list size is ::::::" + bildata.size());
		ArrayList<ReportPojo> list = new ArrayList<ReportPojo>();
		for (int i = 0; i < bildata.size(); i++) {
			CommonMethods.prtMsg("HIIIII ::::::" + i);

			CommonMethods.prtMsg("The date in list is :::::::"
					+ bildata.get(i).getDate() + " And date picker date is ::::"
					+ date_pick_value1);

			if (date_pick_value1.trim().contains(
					bildata.get(i).getDate().trim())) {
				CommonMethods
						.prtMsg("Calling else condition::::::::::::::::::::");
				CommonMethods
						.prtMsg("The bill list size is after else cndn ::::::"
								+ bildata.size());
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setDate(bildata.get(i).getDate());
				r.setName(bildata.get(i).getName());
				r.setQuantity(bildata.get(i).getQuantity());
				r.setShop(bildata.get(i).getShop());
				r.setPrice(bildata.get(i).getPrice());
				list.add(r);
			} else {
				CommonMethods.prtMsg("HIII SUCCESSS");
				CommonMethods
						.prtMsg("The bill list size is after remove ::::::"
								+ bildata.size());
			}
		}
		if (list.size() == 0) {
			top_layout.setVisibility(View.GONE);
			lv.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.GONE);
			popup.setVisibility(View.VISIBLE);
			main.setVisibility(View.GONE);
		}
		CommonMethods.prtMsg("HIIIII ::::::loop exit and return list size isv :::::::::"+list.size());
		return list;
	}



	/**
	 * Sizes the views as integer percentages of the screen, truncated. On a 720 by 1280 display
	 * the print button is 252 by 76 pixels, and the popup text is 720 by 76 with a 192 top margin.
	 */
	private void displayMetrix()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		int width = dm.widthPixels;


		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;
		
		
		/////////////////////popup///////////////////
		LinearLayout.LayoutParams popup_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popup_params.width = width ;
		popup_params.height = height*6/100;
		popup_params.topMargin = height*15/100;

		popup_params.gravity = Gravity.CENTER;

		popup_text.setLayoutParams(popup_params);

		LinearLayout.LayoutParams btn_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// setting button width height dynamically
		btn_params.width = width*35/100;
		btn_params.height = height*6/100;
		btn_params.topMargin = height*5/100;
		btn_params.bottomMargin  =  width*2/100;

		btn_params.gravity = Gravity.CENTER;

		prbutton.setLayoutParams(btn_params);

		////////////////sub head and route name//////////

		LinearLayout.LayoutParams distanceViewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		distanceViewLayout.width = width*39/100;
		distanceViewLayout.height = height*8/100;
		distanceViewLayout.leftMargin = width*2/100;
		distanceViewLayout.topMargin = height * 2/100;
		
		sub_head_text.setLayoutParams(distanceViewLayout);
		route_name.setLayoutParams(distanceViewLayout);
		
		/////////auto complete////////////; 
		LinearLayout.LayoutParams auto_complete_text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// setting auto complete width height dynamically
		auto_complete_text.width = width*50/100;
		auto_complete_text.height = height*8/100;
		auto_complete_text.topMargin = height*3/100;
		auto_complete_text.leftMargin = width*3/100;
		auto_complete_text.bottomMargin = height * 2/100;
		dealer.setDropDownWidth(BillingConstant.screenWidth*90/100);

		auto_complete_text.gravity = Gravity.CENTER;


		dealer.setLayoutParams(auto_complete_text);
		dealer.setDropDownWidth(BillingConstant.screenWidth*90/100);
		dealer.setPadding(10,0,0,0);

		cash.setLayoutParams(auto_complete_text);
		cash.setDropDownWidth(BillingConstant.screenWidth*90/100);
		cash.setPadding(10,0,0,0);

		item.setLayoutParams(auto_complete_text);
		item.setPadding(10,0,0,0);
		item.setDropDownWidth(BillingConstant.screenWidth*90/100);

		route.setLayoutParams(auto_complete_text);
		route.setPadding(10,0,0,0);
		route.setDropDownWidth(BillingConstant.screenWidth*90/100);
		
		
		
		LinearLayout.LayoutParams date_img = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// setting image width height dynamically
		date_img.width = width*8/100;
		date_img.height = height*8/100;

		date_img.leftMargin = width*5/100;
		date_img.topMargin = height*2/100;


		date_btn.setLayoutParams(date_img);

		//////////buttons/////////////////////
		
		
		
		LinearLayout.LayoutParams ok_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// setting button width height dynamically
		ok_params.width = width*20/100;
		ok_params.height = height*6/100;
	
		ok_params.topMargin = height*2/100;

		ok.setLayoutParams(ok_params);
		
		//////////////Outstanding amount header/////////////////////////
		LinearLayout.LayoutParams out_amount_params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);


		out_amount_params.width = width*6/100;
		out_amount_params.height = height*5/100;
		
		
		out_amount_params.leftMargin = width*35/100;
		out_amount_params.topMargin = height*1/100;

		out_standing_text.setLayoutParams(out_amount_params);
		
		LinearLayout.LayoutParams out_amount_params1= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);


		out_amount_params1.width = width*48/100;
		out_amount_params1.height = height*7/100;

		out_amount_params1.topMargin = height*1/100;

		out_standing_text1.setLayoutParams(out_amount_params1);
		
		//////////////top layout/////////////////////////
		LinearLayout.LayoutParams top_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		top_layoutParams.width = width;
		top_layoutParams.height = height*10/100;
		top_layoutParams.gravity = Gravity.CENTER;

		top_layout.setLayoutParams(top_layoutParams);
		//////////////sub layout/////////////////////////
		LinearLayout.LayoutParams main_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		main_layoutParams.width = width;
		main_layoutParams.height = height*10/100;
		main_layoutParams.topMargin = height*2/100;

		main.setLayoutParams(main_layoutParams);
		////////////////////////date layout////////////////////////////
		LinearLayout.LayoutParams date_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		date_layoutParams.width = width*30/100;
		date_layoutParams.height = height*8/100;
		date_layoutParams.topMargin = height*2/100;
		date_layoutParams.leftMargin = width*3/100;

		date_pick2.setLayoutParams(date_layoutParams);
		mToDatePicker.setLayoutParams(date_layoutParams);

		LinearLayout.LayoutParams date1_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		date1_layoutParams.width = width*30/100;
		date1_layoutParams.height = height*8/100;
		date1_layoutParams.topMargin = height*2/100;
		date1_layoutParams.leftMargin = width*17/100;


		date_pick1.setLayoutParams(date1_layoutParams);

		/////////////////price text//////////////////
		LinearLayout.LayoutParams price_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		price_layoutParams.topMargin = height*5/100;
		price_layoutParams.bottomMargin = height*3/100;
		price_layoutParams.leftMargin = width*2/100;
		price_layoutParams.width = width*20/100;
		price_layoutParams.height = height*6/100;
		price_layoutParams.gravity = Gravity.CENTER;


		totalrow.setLayoutParams(price_layoutParams);
		totalPrice.setLayoutParams(price_layoutParams);

		LinearLayout.LayoutParams price_layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		price_layoutParams1.topMargin = height*5/100;
		price_layoutParams1.bottomMargin = height*3/100;
		price_layoutParams1.width = width*18/100;
		price_layoutParams1.height = height*6/100;
		price_layoutParams1.gravity = Gravity.CENTER;


		LinearLayout.LayoutParams price_layout_textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		price_layout_textParams.topMargin = height*6/100;
		price_layout_textParams.leftMargin = width*2/100;
		price_layout_textParams.height = height*6/100;
		price_layout_textParams.width = width*20/100;
		price_layout_textParams.bottomMargin = height*3/100;
		price_layout_textParams.gravity = Gravity.CENTER;

		price_text1.setLayoutParams(price_layout_textParams);
		totPrice_text2.setLayoutParams(price_layout_textParams);

		///////////////////////////table layout//////////////
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		buttonParams.width = width*9/100;
		buttonParams.height = height*7/100;
		buttonParams.leftMargin = width*1/100;

		LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		buttonParams1.width = width*15/100;
		buttonParams1.height = height*10/100;

		LinearLayout.LayoutParams buttonParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		buttonParams3.width = width*22/100;
		buttonParams3.height = height*10/100;
		buttonParams3.leftMargin = width*5/100;

		LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		buttonParams2.width = width*21/100;
		buttonParams2.height = height*10/100;
		buttonParams2.leftMargin = width*1/100;

		//////lIST VIEW//////

		LinearLayout.LayoutParams listview_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// setting list width height dynamically
		listview_Params.width = width;
		listview_Params.height = height*60/100;


		lv.setLayoutParams(listview_Params);

		LinearLayout.LayoutParams osa_layout_text= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		osa_layout_text.topMargin = 5;
		osa_layout_text.height = height*7/100;
		osa_layout_text.width = width;
		osa_layout_text.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams row_layout= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		row_layout.width = width*30/100;
		row_layout.height = height*8/100;
		row_layout.topMargin = 2;

		////////////cancel bill date//////////////
		LinearLayout.LayoutParams cancelDateParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		cancelDateParams.topMargin = height*3/100;
		cancelDateParams.bottomMargin  =  height*2/100;
		cancelDateParams.width = width*40/100;
		cancelDateParams.height = height*6/100;

		cancelDateParams.gravity = Gravity.CENTER;

		cancelBillDatePicker.setLayoutParams(price_layoutParams);
		cancelBillDatePicker.setGravity(Gravity.CENTER);

		////////////text size//////////

		if(width >= 600)
		{
			popup_text.setTextSize(22);
			ok.setTextSize(22);
			prbutton.setTextSize(22);

		}
		else if(width < 600 && width >= 500)
		{
			popup_text.setTextSize(20);
			ok.setTextSize(20);
			prbutton.setTextSize(20);


		}
		else if(width < 500 && width >= 400)
		{
			popup_text.setTextSize(18);
			ok.setTextSize(18);
			prbutton.setTextSize(18);

		}
		else if(width < 400 && width >= 300)
		{
			popup_text.setTextSize(16);
			ok.setTextSize(16);
			prbutton.setTextSize(16);


		}
		else 
		{
			popup_text.setTextSize(14);
			ok.setTextSize(14);
			prbutton.setTextSize(14);


		}

	}


	/**
	 * Stores today as dd-MM-yyyy text in today_date and date_value, and as year, zero-based month
	 * and day for the first DatePickerDialog, which takes a zero-based month.
	 */
	private void currentDate()
	{
		Calendar c = Calendar.getInstance();
		CommonMethods.prtMsg("Current time => "+c.getTime());

		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate1 = df1.format(c.getTime());
		CommonMethods.prtMsg("Current time =>1   "+formattedDate1);

		today_date = formattedDate1;

		date_value = df1.format(c.getTime());



		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		CommonMethods.prtMsg("year  "+year+"month  "+month+"day  "+day);
	}

	// doubles single quotes so a value can sit inside an SQL string literal
	private static String escapeSqlLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	////////////////sending return query/////////////////////

	protected ArrayList<ReportPojo> getReturnDate()
	{
		// Appends one summed return row for every pair of a date in date_list and a name in
		// return_column_list with a non-zero quantity, numbered after the rows already in bildata.
		// The cost grows with both lists: 10 dates and 20 names mean 200 quantity queries before
		// any row is kept.
		METHOD_TYPE1 = "DATE";
		METHOD_TYPE2 = "";
		int k = bildata.size();
		for (int i = 0; i < date_list.size(); i++) 
		{
			CommonMethods.prtMsg("The date in list is :::::::::"+date_list.get(i));
			for (int j = 0; j < return_column_list.size(); j++) 
			{

				String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = "+"'"+escapeSqlLiteral(return_column_list.get(j))+"'"+" AND DATE = '"+escapeSqlLiteral(date_list.get(i))+"'";
				CommonMethods.prtMsg("totquantity is:::::"+query);
				String queryPrice = "SELECT PRICE  FROM returnreport WHERE ITEM_NAME = "+"'"+escapeSqlLiteral(return_column_list.get(j))+"'"+" AND DATE = '"+escapeSqlLiteral(date_list.get(i))+"'";
				CommonMethods.prtMsg("totprice is query:::::"+queryPrice);
				CommonMethods.prtMsg("query is query:::::"+query);

				if (qryQty(query) != 0) 
				{
					k=k+1;

					ReportPojo r = new ReportPojo();
					
					r.setSno(String.valueOf(k));
					r.setName(return_column_list.get(j));
					r.setQuantity(String.valueOf("-"+qryQty(query)));
					// Price and shop are both the negated product of the last row's PRICE and the
					// summed quantity, so 3.0 at 4.5 gives "-13.5" in each.
					r.setPrice(String.valueOf("-"+new DecimalFormat("#.##").format((qryPrice(queryPrice)*(Double.valueOf(qryQty(query))))))); 
					r.setShop(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*((Double.valueOf(qryQty(query)))))));
					r.setDate(String.valueOf(date_list.get(i)));
					
					
					CommonMethods.prtMsg("single qty price is:::::"+r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::"+r.getShop());
					bildata.add(r);
					
				}
			}
			CommonMethods.prtMsg(":Calling if condition::::::;;;;;;");
		}
		CommonMethods.prtMsg("The return list size is ::::::"+bildata.size());
		return bildata;
	}


	////////////////sending query/////////////////////

	protected ArrayList<ReportPojo> getDate() 
	{
		// Replaces bildata with a new list, then adds one summed sale row for every date and name
		// pair with a non-zero quantity. Here price holds the average unit price and shop the
		// summed price: 4.0 items for 10.0 give price "2.5" and shop "10.0", the reverse of
		// queryDateNewReport.
		bildata = new ArrayList<ReportPojo>();
		METHOD_TYPE1 = "DATE";
		METHOD_TYPE2 = "";
		int k = 0;
		
		for (int i = 0; i < date_list.size(); i++) 
		{
			CommonMethods.prtMsg("The date in list is :::::::::"+date_list.get(i));
			for (int j = 0; j < column_list.size(); j++) 
			{

				String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = "+"'"+escapeSqlLiteral(column_list.get(j))+"'"+" AND DATE = '"+escapeSqlLiteral(date_list.get(i))+"'";
				CommonMethods.prtMsg("totquantity is:::::"+query);

				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = "+"'"+escapeSqlLiteral(column_list.get(j))+"'"+" AND DATE = '"+escapeSqlLiteral(date_list.get(i))+"'";
				CommonMethods.prtMsg("totprice is query:::::"+queryPrice);
				CommonMethods.prtMsg("query is query:::::"+query);


				if (qryQty(query) != 0) 
				{
					k=k+1;

					ReportPojo r = new ReportPojo();
					
					r.setSno(String.valueOf(k));
					r.setName(column_list.get(j));
					r.setQuantity(String.valueOf(qryQty(query)));
					r.setPrice(String.valueOf(new DecimalFormat("#.##").format(qryPrice(queryPrice)/((Double.valueOf(qryQty(query))))))); 
					r.setShop(String.valueOf(qryPrice(queryPrice)));
					r.setDate(String.valueOf(date_list.get(i)));
					
					CommonMethods.prtMsg("single qty price is:::::"+r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::"+r.getShop());
					bildata.add(r);
				}

			}
			CommonMethods.prtMsg(":Calling if condition::::::;;;;;;");
		}
		CommonMethods.prtMsg("The return list size is ::::::"+bildata.size());
		return bildata;
	}

	
	///////////////////date picker dialogs////////////////////////
	@Override
	protected Dialog onCreateDialog(int id) {
		// Activity.showDialog calls this only the first time an id is used and reuses that dialog
		// afterwards, so year, month and day set each picker's starting day only once. Ids other
		// than 0, 1 and 3 get null.
		switch (id) {
		case 0:
			cur = 0;
			return new DatePickerDialog(this,
					mDateSetListener,
					year, month, day);

		case 1:
			cur = 0;
			return new DatePickerDialog(this,
					mmDateSetListener,
					year, month, day);
			
		case 3:
			cur = 3;
			return new DatePickerDialog(this,
					mToDateSetListener,
					year, month, day);
		}

		return null;
	}




	/**
	 * Reads the report mode from the launching intent into head and sets up the screen for it.
	 * head must not be null, or the first equalsIgnoreCase throws; any text other than "Date" or
	 * "Item" only sets the header.
	 */
	private void getHeader() {
		head = getIntent().getStringExtra("");

		CommonMethods.prtMsg("header::::::" + head);
		header_text.setText(head);
		// Date mode: shows the from and to pickers, hides the item box and loads the full
		// date-wise report on a background task.
		if (head.equalsIgnoreCase("Date")) {
			sub_head_text.setVisibility(View.GONE);

			header_text.setText("Sale");
			mCancelledBillText.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.VISIBLE);
			cancelBillDatePicker.setVisibility(View.GONE);
			dealer.setVisibility(View.GONE);
			item.setVisibility(View.GONE);
			popup.setVisibility(View.GONE);
			cash.setVisibility(View.GONE);

			date_pick1.setVisibility(View.VISIBLE);
			mToDatePicker.setVisibility(View.VISIBLE);
			date_pick2.setVisibility(View.GONE);
			date_btn.setVisibility(View.GONE);
			bildata.clear();
			date_text.setVisibility(View.VISIBLE);
			amtpaid_text.setVisibility(View.GONE);
			retailer_text.setVisibility(View.GONE);

			total_text.setVisibility(View.VISIBLE);
			osa_text.setVisibility(View.GONE);

			billno_text.setVisibility(View.GONE);
			mBillNumbView.setVisibility(View.GONE);

			price_text.setVisibility(View.GONE);
			mItemView.setVisibility(View.VISIBLE);

			mPriceView.setVisibility(View.GONE);
			mRetailerView.setVisibility(View.GONE);
			mDateView.setVisibility(View.VISIBLE);
			mAmtPaidView.setVisibility(View.GONE);
			bottom.setVisibility(View.VISIBLE);

			item_text.setWidth((BillingConstant.screenWidth * 20) / 100);
			item_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			qty_text.setWidth((BillingConstant.screenWidth * 15) / 100);
			qty_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			s_no_text.setWidth((BillingConstant.screenWidth * 15) / 100);
			s_no_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			total_text.setWidth((BillingConstant.screenWidth * 20) / 100);
			total_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			date_text.setWidth((BillingConstant.screenWidth * 30) / 100);
			date_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			// bildata was just cleared, so the list stays empty until SetListDataAsyncTask
			// finishes and fills it.
			new SetListDataAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		} else if (head.equalsIgnoreCase("Item")) {
			mCancelledBillText.setVisibility(View.GONE);
			date_pick2.setVisibility(View.VISIBLE);
			cancelBillDatePicker.setVisibility(View.GONE);
			item.setVisibility(View.VISIBLE);
			dealer.setVisibility(View.GONE);
			osa_text.setVisibility(View.GONE);
			popup.setVisibility(View.GONE);
			cash.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			date_text.setVisibility(View.VISIBLE);
			sub_head_text.setText(head+" Name");
			sub_head_text.setVisibility(View.GONE);
			date_pick1.setVisibility(View.GONE);
			mToDatePicker.setVisibility(View.GONE);
			amtpaid_text.setVisibility(View.GONE);
			price_text.setVisibility(View.GONE);
			retailer_text.setVisibility(View.GONE);
			mRetailerView.setVisibility(View.GONE);
			billno_text.setVisibility(View.GONE);
			bottom.setVisibility(View.VISIBLE);
			mBillNumbView.setVisibility(View.GONE);
			mPriceView.setVisibility(View.GONE);
			prbutton.setVisibility(View.VISIBLE);
			bildata.clear();
			date_text.setWidth((BillingConstant.screenWidth * 30) / 100);
			date_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			item_text.setWidth((BillingConstant.screenWidth * 20) / 100);
			item_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			qty_text.setWidth((BillingConstant.screenWidth * 15) / 100);
			qty_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			s_no_text.setWidth((BillingConstant.screenWidth * 15) / 100);
			s_no_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			total_text.setWidth((BillingConstant.screenWidth * 20) / 100);
			total_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			// Item mode loads on the UI thread. queryDateNewReport replaces whatever getDate built
			// with a fresh bildata. The name and date lists are then cleared so that
			// getReturnFilterDate and getReturnDate use only returnreport dates. getColumn refills
			// column_list for the suggestions that itemAdapter builds next.
			getDate();
		    date_list.clear();
		    column_list.clear();
		    queryDateNewReport();
			date_list.clear();
			column_list.clear();

			getReturnFilterDate("DATE");

			getReturnColumn("ITEM_NAME");

			getReturnDate();

			getColumn("ITEM_NAME");

			if(bildata.size() !=0 && bildata !=null && !bildata.isEmpty())
			{
				Collections.sort(bildata, ReportPojo.NameComparator1);

				listItem = new ArrayList<ReportPojo>();

				for(int i=0;i<bildata.size();i++){

					ReportPojo list=new ReportPojo();
					list.setSno(String.valueOf(i+1));
					list.setName(String.valueOf(bildata.get(i).getName()));
					// Rows are copied with two-decimal quantity and price. Offer rows come only
					// afterwards, since formatting their "ooo" price would throw.
					list.setQuantity(String.format("%.2f", Double.valueOf(bildata.get(i).getQuantity().toString())));
					list.setPrice(String.format("%.2f", Double.valueOf(bildata.get(i).getPrice())));
					list.setShop(String.valueOf(bildata.get(i).getShop()));
					list.setDate(String.valueOf(bildata.get(i).getDate()));
					listItem.add(list);

				}
				bildata.clear();

				bildata=listItem;
				CommonMethods.prtMsg("Offer items list size....111" + offerItem.size()+"  "+listItem.size()+" "+bildata.size());

				// Every loaded offer row is added, whatever its date.
				bildata.addAll(offerItem);


				price_value = 0.0;
				total_tax = 0.0;
				for (int i =0 ;i < bildata.size();i++) {
					price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

					if(!bildata.get(i).getPrice().equalsIgnoreCase("ooo"))
					{
						total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
					}

				}
				totPrice_text2.setText("Total Price  ");
				totalPrice.setText(String.format(("%.2f"),price_value));
				DecimalFormat f = new DecimalFormat("##");

				totalrow.setText(String.valueOf(f.format(total_tax)));

				CommonMethods.prtMsg("Offer items list size....000" + offerItem.size()+"  "+listItem.size()+" "+bildata.size());

				BillListAdapter adapter2 = new BillListAdapter(ItemAndDateReport.this, R.layout.report_adapterview, bildata);
				lv.setAdapter(adapter2);

			}

			else
			{
				// Nothing to list: everything is hidden except the popup, whose last visibility
				// call wins over the GONE above.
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

		}


	/**
	 * Range form of getReturnDateFilter: the ends become yyyyMMdd keys compared with BETWEEN
	 * through DATE_KEY, and names have their quotes doubled. Each row is numbered after
	 * bildata.size(). Its price and shop are the negated product of the last row's PRICE and the
	 * summed quantity, and its date is the last matching DATE.
	 */
	protected ArrayList<ReportPojo> getReturnBetweenDateFilter(String mFromDateText,String mToDateText) {
		mFromDateText = dateKey(mFromDateText);
		mToDateText = dateKey(mToDateText);

		CommonMethods.prtMsg("val::::::::;"+column_list.size());

		CommonMethods.prtMsg("val:::::bill:::;"+bildata.size());

		int k=bildata.size();

		for(int j = 0;j<return_column_list.size();j++){

			// quotes in the item name are doubled for the SQL literal
			String itemName = String.valueOf(return_column_list.get(j)).replace("'", "''");

			String query = "SELECT SUM(QUANTITY)  FROM returnreport" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND " + DATE_KEY + " BETWEEN '" + mFromDateText + "' AND '" + mToDateText + "'";
			CommonMethods.prtMsg("totquantity is:::::" + query);

			String queryPrice = "SELECT PRICE  FROM returnreport" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND " + DATE_KEY + " BETWEEN '" + mFromDateText + "' AND '" + mToDateText + "'";

			String dateqry="SELECT  DATE FROM  returnreport" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND " + DATE_KEY + " BETWEEN '" + mFromDateText + "' AND '" + mToDateText + "'";

			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);

			if (qryQty(query) != 0.00) {
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(return_column_list.get(j));
				r.setQuantity(String.valueOf("-"+qryQty(query)));

				r.setPrice(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*Double.valueOf(qryQty(query)))));

				r.setShop(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*Double.valueOf(qryQty(query)))));

				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());

				bildata.add(r);

				CommonMethods.prtMsg(":Calli condition::::::;;;;;;" + bildata.size());

			} else {

				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());
			}

		}
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}



	/**
	 * Clears bildata and adds one summed sale row per name in column_list for date_pick_value2.
	 * Price holds the summed price and shop the average unit price, so 10.0 over 4.0 gives shop
	 * "2.5".
	 */
	protected ArrayList<ReportPojo> getNewSelectedItemDate() {

		bildata.clear();

		int k=0;

		for(int j = 0;j<column_list.size();j++){

			// quotes in the item name are doubled for the SQL literal
			String itemName = String.valueOf(column_list.get(j)).replace("'", "''");

			String query = "SELECT SUM(QUANTITY)  FROM report" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE = '" + date_pick_value2.trim()+"'";
			CommonMethods.prtMsg("totquantity is:::::" + query);

			String queryPrice = "SELECT SUM(PRICE)  FROM report" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE ='" + date_pick_value2.trim()+"'";

			String dateqry="SELECT  DATE FROM  report" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE = '" + date_pick_value2.trim()+"'";

			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);

			if (qryQty(query) != 0.00) {
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(column_list.get(j));
				r.setQuantity(String.valueOf(qryQty(query)));

				r.setPrice(String.valueOf(qryPrice(queryPrice)));

				r.setShop(String.valueOf(new DecimalFormat("#.##").format(qryPrice(queryPrice)/Double.valueOf(qryQty(query)))));

				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());

				bildata.add(r);

			} else {

				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());
			}

		}


		return bildata;
	}



	/**
	 * Adds return rows for date_pick_value2 after the sale rows. Here price holds the negated
	 * PRICE of the last row and shop the negated product with the quantity: 3.0 at 4.5 gives price
	 * "-4.5" and shop "-13.5". The item-mode listener's total sums the price field.
	 */
	protected ArrayList<ReportPojo> getNewSelectedItemDateReturn() {

		int k=bildata.size();

		for(int j = 0;j<return_column_list.size();j++){

			// quotes in the item name are doubled for the SQL literal
			String itemName = String.valueOf(return_column_list.get(j)).replace("'", "''");

			String query = "SELECT SUM(QUANTITY)  FROM returnreport" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE = '" + date_pick_value2.trim()+"'";
			CommonMethods.prtMsg("totquantity is:::::" + query);

			String queryPrice = "SELECT PRICE  FROM returnreport" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE ='" + date_pick_value2.trim()+"'";

			String dateqry="SELECT  DATE FROM  returnreport" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE = '" + date_pick_value2.trim()+"'";

			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);

			if (qryQty(query) != 0.00) {
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(return_column_list.get(j));
				r.setQuantity("-"+String.valueOf(qryQty(query)));

				r.setPrice("-"+String.valueOf(qryPrice(queryPrice)));

				r.setShop("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*Double.valueOf(qryQty(query))));

				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());

				bildata.add(r);

			} else {

				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());
			}

		}


		return bildata;
	}



	/**
	 * Adds every DATE from returnreport to date_list and deduplicates through a HashSet. date_list
	 * is not cleared first, so dates already there stay.
	 */
	private ArrayList<String> getReturnFilterDate(String columnName) {
		CommonMethods.prtMsg("Calling getColmn");
		String query;
		HashSet hs = new HashSet();
		Cursor c = null;

		query = "select " + columnName + "  from returnreport";
		CommonMethods.prtMsg("query is:::::" + query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + (c.getCount()));
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					date_list.add(c.getString(0));

					CommonMethods.prtMsg("selected data::::::::::" + date_list.size());

				}

				hs.addAll(date_list);
				date_list.clear();
				date_list.addAll(hs);
				CommonMethods.prtMsg("filtered date::::;;" + date_list.size());

			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return date_list;
	}


	/**
	 * Returns the first column of the last row of q, or null if q yields no row or fails.
	 */
	public String qryRatailerName(String q) {

		String retailerName = null;
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + (c.getCount()));
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("item::::::::::::::" + c.getString(0));
					retailerName = String.valueOf(c.getString(0));
				}

			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}

		return retailerName;
	}


	/**
	 * Looks up RETAILER_ID by dealer name with a bound parameter. passretailerid gets the last
	 * match and keeps its earlier value when nothing matches.
	 */
	public void getQuery(String args) {

		Cursor c = null;
		String query = "select   RETAILER_ID   from retailer WHERE DEALER_NAME  = ?";

		CommonMethods.prtMsg("query is:::getQuery::" + query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query, new String[]{args});
			CommonMethods.prtMsg("The selected elist activity count is ::::getQuery::" + (c.getCount()));
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("item:::::::::getQuery:::::" + c.getString(0));
					passretailerid = String.valueOf(c.getString(0));
					CommonMethods.prtMsg("item:::::::::getQuery::passretailerid:::" + passretailerid);
				}

			}
		} catch (Exception e) {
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
	 * Same lookup against returnretailer, storing the last match in checkpassretailerid and
	 * leaving it unchanged when nothing matches.
	 */
	public void checkreturndata(String args) {

		Cursor c = null;
		String query = "select   RETAILER_ID   from returnretailer where DEALER_NAME = ?";

		CommonMethods.prtMsg("query is:::::" + query);
		CommonMethods.prtMsg("query is:::getReturnretailerdata::" + query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query, new String[]{args});
			CommonMethods.prtMsg("The selected elist activity count is ::::getReturnretailerdata::" + (c.getCount()));
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("item:::::::::getReturnretailerdata:::::" + c.getString(0));
					checkpassretailerid = String.valueOf(c.getString(0));
					CommonMethods.prtMsg("item:::::::::getQuery::getReturnretailerdata:::" + checkpassretailerid);
				}

			}
		} catch (Exception e) {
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
	 * Adds every value of the named column of report to column_list and deduplicates. The column
	 * name is concatenated into the SQL, so it must be a real column; the callers pass
	 * "ITEM_NAME".
	 */
	private ArrayList<String> getColumn(String columnName) {
		CommonMethods.prtMsg("Calling getColmn");
		String query;
		HashSet hs = new HashSet();
		Cursor c = null;

		query = "select " + columnName + "  from report";
		CommonMethods.prtMsg("query is:::::" + query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					column_list.add(c.getString(0));

					CommonMethods.prtMsg("selected data::::::::::" + column_list.size());

				}

				hs.addAll(column_list);
				column_list.clear();
				column_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;" + column_list.size());

			}
		} catch (Exception e) {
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
	 * Same as getColumn for returnreport, filling return_column_list; it also appends without
	 * clearing.
	 */
	private ArrayList<String> getReturnColumn(String columnName) {
		CommonMethods.prtMsg("Calling getColmn");
		String query;
		HashSet hs = new HashSet();
		Cursor c = null;

		query = "select " + columnName + "  from returnreport";
		CommonMethods.prtMsg("query is:::::" + query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + (c.getCount()));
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
		} catch (Exception e) {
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
     * Returns the first column of the last row as a double, or 0. An aggregate over no matching
     * rows yields one NULL; Double.valueOf then throws and the catch leaves 0, which is how
     * callers detect that nothing was sold. db is closed after every call.
     */
    public double qryQty(String q) {
        Cursor c = null;
        double a = 0;

        try {
            // open the database connection and read the data from the db.
            SQLiteDatabase database = db.open().getDatabaseObj();

            c = database.rawQuery(q, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
                    a = Double.valueOf(c.getString(0));
                }
            }
        } catch (Exception e) {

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
     * Same as qryQty for prices. When SELECT PRICE returns several rows, the last row's price
     * wins.
     */
    public double qryPrice(String q) {
        double a = 0;
        Cursor c = null;
        try {
            SQLiteDatabase database = db.open().getDatabaseObj();

            c = database.rawQuery(q, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
                    a = Double.parseDouble(c.getString(0));
                }
            }
        } catch (Exception e) {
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
     * Rebuilds the date-wise sale report in one transaction on the shared writable database. It
     * reads the distinct item names and dates from report, then adds one summed row per date and
     * name pair with a non-zero quantity. bildata becomes a fresh list, while column_list and
     * date_list are appended to. The transaction is marked successful even after a failed query,
     * since failures are caught.
     */
    public void queryDateNewReport() {
        bildata = new ArrayList<>();
        METHOD_TYPE1 = "DATE";
        METHOD_TYPE2 = "";

        new KeralaBillingdb(getApplicationContext());
        KeralaBillingdb.Mydatabase mydata = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext());
        SQLiteDatabase s = mydata.getWritableDatabase();
        s.beginTransaction();
        Cursor c = null;
        Cursor c1 = null;
        Cursor c2 = null;
        Cursor c3 = null;
        try {
            HashSet hs = new HashSet();
            try {
                String query = "SELECT ITEM_NAME from report";
                c = s.rawQuery(query, null);
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        column_list.add(c.getString(0));
                    }
                    hs.addAll(column_list);
                    column_list.clear();
                    column_list.addAll(hs);

                }
            } catch (Exception e) {
            } finally {
                c.close();
            }

            HashSet hs1 = new HashSet();
            String query1 = "select DATE  from report";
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
            } catch (Exception e) {
            } finally {
                c1.close();
            }
            int k = 0;
            for (int i = 0; i < date_list.size(); i++) {
                CommonMethods.prtMsg("query ::::::: " + date_list.get(i));
                for (int j = 0; j < column_list.size(); j++) {
                    // quotes are doubled so values with apostrophes stay valid SQL
                    String itemValue = String.valueOf(column_list.get(j)).replace("'", "''");
                    String dateValue = String.valueOf(date_list.get(i)).replace("'", "''");
                    String query2 = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = '" + itemValue + "' AND DATE = '" +
                            dateValue + "'";
                    String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '" + itemValue + "' AND DATE = '" +
                            dateValue + "'";
                    CommonMethods.prtMsg("price    Querrrrryyy " + queryPrice);
                    double a = 0;
                    try {
                        c2 = s.rawQuery(query2, null);
                        if (c2.getCount() > 0) {
                            while (c2.moveToNext()) {
                                a = Double.valueOf(c2.getString(0));
                            }
                        }
                    } catch (Exception e) {
                    } finally {
                        c2.close();
                    }

                    // Any non-zero sum is kept, including a negative one.
                    if (a != 0) {
                        k++;

                        ReportPojo r = new ReportPojo();
                        r.setSno(String.valueOf(k));
                        r.setName(column_list.get(j));
                        r.setQuantity(String.valueOf(a));
                        double b = 0;
                        try {
                            c3 = s.rawQuery(queryPrice, null);
                            if (c3.getCount() > 0) {
                                while (c3.moveToNext()) {
                                    b = Double.parseDouble(c3.getString(0));
                                }
                            }
                        } catch (Exception e) {
                        } finally {
                            c3.close();
                        }

                        // Price holds the summed price and shop the average as a raw double, so
                        // 25.0 over 4.0 gives "25.0" and "6.25".
                        r.setPrice(String.valueOf(b));
                        r.setShop(String.valueOf(Double.valueOf(b / Double.valueOf(a))));
                        r.setDate(String.valueOf(date_list.get(i)));
                        bildata.add(r);
                    }
                }
            }
        } catch (SQLException ignore) {

        } catch (IllegalStateException ignore) {

        }
        CommonMethods.prtMsg("bill data is :::::" + bildata.size());
        s.setTransactionSuccessful();
        s.endTransaction();
        s.close();

    }

    /**
     * Item-wise totals over the itemalone column. It clears column_list and bildata, then adds a
     * row per name with a non-zero quantity. S.No is the name's position, so skipped names leave
     * gaps: kept names at positions 1 and 3 are numbered 1 and 3.
     */
    public void queryItemNewReport() {
        new KeralaBillingdb(getApplicationContext());
        KeralaBillingdb.Mydatabase mydata = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext());
        SQLiteDatabase s = mydata.getWritableDatabase();
        s.beginTransaction();
        Cursor c = null;
        try {
            column_list.clear();
            HashSet hs = new HashSet();
            String query = "SELECT ITEM_NAME from report";
            c = s.rawQuery(query, null);
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    column_list.add(c.getString(0));
                }
                hs.addAll(column_list);
                column_list.clear();
                column_list.addAll(hs);
            }

            bildata.clear();

            for (int i = 0; i < column_list.size(); i++) {
                // quotes are doubled so item names with apostrophes stay valid SQL
                String itemValue = String.valueOf(column_list.get(i)).replace("'", "''");
                String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE itemalone = '" + itemValue + "'";
                String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE itemalone = '" + itemValue + "'";

                double a = 0;
                try {
                    Cursor c1 = s.rawQuery(query1, null);
                    if (c1.getCount() > 0) {
                        while (c1.moveToNext()) {

                            a = Double.valueOf(c1.getString(0));
                        }
                    }
                } catch (Exception e) {

                }

                if (a != 0) {
                    ReportPojo r = new ReportPojo();
                    r.setSno(String.valueOf(i + 1));
                    r.setName(column_list.get(i));
                    r.setQuantity(String.valueOf(qryQty(query1)));
                    double b = 0;
                    try {
                        Cursor c2 = s.rawQuery(queryPrice, null);
                        if (c2.getCount() > 0) {
                            while (c2.moveToNext()) {
                                b = Double.parseDouble(c2.getString(0));
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Price is the average unit price from this transaction's sums; the total
                    // price is re-read through qryPrice on the other database helper.
                    r.setPrice(String.valueOf(Double.valueOf(b / Double.valueOf(a))));
                    r.setTotal_price(String.valueOf(qryPrice(queryPrice)));

                    bildata.add(r);
                }
            }
        } catch (SQLException ignore) {

        } catch (IllegalStateException ignore) {

        }
        s.setTransactionSuccessful();
        s.endTransaction();
        s.close();
    }

    /**
     * Back always returns to BillingReport and closes this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(ItemAndDateReport.this, BillingReport.class));
        finish();
    }
    private void init() {
        lv = (ListView) findViewById(R.id.list_one);

        dealer = (InstantAutoComplete) findViewById(R.id.dealer_name);
        cash = (InstantAutoComplete) findViewById(R.id.daily_date);
        item = (AutoCompleteTextView) findViewById(R.id.item_name);
        header_text = (TextView) findViewById(R.id.shop_header);
        sub_head_text = (TextView) findViewById(R.id.sub_name);
        date_pick1 = (TextView) findViewById(R.id.datepicker1);
        mToDatePicker = (TextView) findViewById(R.id.to_date_picker);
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
        mRetailerView = (View) findViewById(R.id.viewretailer);
        mItemView = (View) findViewById(R.id.viewitem);
        mQtyView = (View) findViewById(R.id.viewqty);
        mPriceView = (View) findViewById(R.id.viewprice);
        mTotalPriceView = (View) findViewById(R.id.viewtotalprice);
        mDateView = (View) findViewById(R.id.viewdate);
        mAmtPaidView = (View) findViewById(R.id.viewamtpaid);
        mOutStandingView = (View) findViewById(R.id.viewosa);
        mBillNumbView = (View) findViewById(R.id.viewbillno);
        mcancelbillView = (View) findViewById(R.id.viewbillcancel);


        //////////////////Preloader/////////////////
        ime_perloader = (ImageView) findViewById(R.id.sale_imageView_preLoader);
        // setting animation list to imageview in java code
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        // getting instance for circleAnimation animation drawable
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        circleAnimation.setCallback(ime_perloader);

        route_lay = (LinearLayout) findViewById(R.id.routelayout);
        route = (InstantAutoComplete) findViewById(R.id.route_name);
        route_name = (TextView) findViewById(R.id.subroute_name);
    }

    /**
     * View.post runs startpreLoader on the UI thread after this click handler returns.
     */
    public void preloaderStart() {
        ime_perloader.setVisibility(View.VISIBLE);
        //start the loading.
        ime_perloader.post(new startpreLoader());
    }

    /**
     * Stops the animation and hides the loader; it is called once in onCreate and again when the
     * chooser opens.
     */
    public void preloaderStop() {
        circleAnimation.stop();
        ime_perloader.setVisibility(View.GONE);
    }

    /**
     * Thermal layout, run on the UI thread from the chooser. It writes a header, one two-line
     * entry per bildata row and the totals, then returns to BillingReport. The fixed-width fields
     * come from %-3s, %-15s and %-5s, which left-align and pad with spaces. Any exception is only
     * logged, so a failure stops printing part way and skips the screen change.
     */
    void sendData() throws IOException {
        String retailer_name, amtpaid_txt;
        try {
            retailer_name = "Retailer";
            amtpaid_txt = "Cancel Bill";
            s_no_text.setText("S.No");
            item_text.setText("Name");
            qty_text.setText("Qty");
            total_text.setText("Price");

            String b_sno = s_no_text.getText().toString();
            String b_name = item_text.getText().toString();
            String b_qty = qty_text.getText().toString();
            String b_price = total_text.getText().toString();
            String b_head;
            // Heads other than "Date" and "Item" get a retailer-style header, with rows built from
            // dealer and total price.
            if (!head.equalsIgnoreCase("Date") && !head.equalsIgnoreCase("Item")) {
                b_head = "\n   " + b_sno + "    " + retailer_name + "    " + b_price + "    " + amtpaid_txt;
            } else {
                b_head = "\n   " + b_sno + "     " + b_name + "     " + b_qty + "     " + b_price + "   Date";
            }
            String empprintcode = "Emp Name:" + Constant.Emp_Name;
            String powered = "\n           Powered by Example Soft";
            CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
            String empty_space1 = "                                ";
            String eastern = "\n                  " + Constant.Emp_Name;
            String line1 = "\n------------------------------------------------";
            CommonMethods.prtMsg("test headerrrrrrr  " + head);
            String header = empty_space1 + eastern + line1 + b_head + line1;
            addData(header);
            if (head.equalsIgnoreCase("Date")) {
                double tot_qty = 0.0;
                try {
                    for (int i = 0; i < bildata.size(); i++) {
                        sno_st = String.format("%-3s", (i + 1));
                        CommonMethods.prtMsg("sno::::::::1111111" + i + 1);
                        name_st = String.format("%-15s", bildata.get(i).getName());
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                        if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo"))
                            prz_st = String.format("%-5s", bildata.get(i).getPrice());
                        else
                            prz_st = "0";
                        CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                        date_st = String.format("%-5s", bildata.get(i).getDate());

                        // Double.valueOf ignores the padding spaces, so a price padded to "36   "
                        // still prints as 36.00; offer rows print 0.00.
                        s = "\n " + sno_st + "   " + name_st + "\n            " + qty_st + "     "  + String.format("%.2f", Double.valueOf(prz_st)) + "       " + date_st;
                        CommonMethods.prtMsg("/s::::::::" + s);
                        tot_qty = tot_qty + Double.valueOf(bildata.get(i).getQuantity().toString());

                        addData(s);
                    }
                    addData(line1);

                    String qty = String.valueOf(tot_qty);
                    // The total price is read back from totalrow's text, so it matches the screen;
                    // the quantity total is summed again here.
                    String price = totalrow.getText().toString();
                    addData("\n Total Qty                   "  + String.format("%.2f", Double.valueOf(qty)));
                    addData("\n Total Price                 "  + String.format("%.2f", Double.valueOf(price)));
                } catch (Exception e) {
                    CommonMethods.prtMsg("Thermall Date..." + e.toString());
                }


            } else if (head.equalsIgnoreCase("Item")) {
                double tot_qty = 0.0;
                try {
                    for (int i = 0; i < bildata.size(); i++) {
                        sno_st = String.format("%-3s", (i + 1));
                        CommonMethods.prtMsg("sno::::::::22222222222" + i + 1);
                        name_st = String.format("%-15s", bildata.get(i).getName());
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                        if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo"))
                            prz_st = String.format("%-5s", bildata.get(i).getPrice());
                        else
                            prz_st = "0";
                        CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                        date_st = String.format("%-5s", bildata.get(i).getDate());

                        s = "\n    " + sno_st + "   " + name_st + "\n                " + qty_st + "     "  + String.format("%.2f", Double.valueOf(prz_st)) + "       " + date_st ;
                        tot_qty = tot_qty + Double.valueOf(bildata.get(i).getQuantity().toString());

                        CommonMethods.prtMsg("/s::::::::" + s);
                        addData(s);
                    }
                    addData(line1);

                    String qty = String.valueOf(tot_qty);
                    String price = totalrow.getText().toString();
                    addData("\n Total Qty                   "  + String.format("%.2f", Double.valueOf(qty)));
                    addData("\n Total Price                 "  + String.format("%.2f", Double.valueOf(price)));

                } catch (Exception e) {
                    CommonMethods.prtMsg("Thermall Item..." + e.toString());
                }
            } else {

                double tot_price = 0.0;
                for (int i = 0; i < bildata.size(); i++) {
                    sno_st = String.format("%-3s", (i + 1));
                    CommonMethods.prtMsg("sno::::::::33333333333" + i + 1);
                    name_st = String.format("%-15s", bildata.get(i).getDealer());
                    CommonMethods.prtMsg("sno stored in file" + sno_st);

                    qty_st = String.format("%-3s", bildata.get(i).getTotal_price());
                    CommonMethods.prtMsg("/name ::::::::" + name_st);
                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo"))
                        prz_st = String.format("%-5s", bildata.get(i).getPrice());
                    else
                        prz_st = "0";
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                    date_st = String.format("%-5s", bildata.get(i).getDate());
                    String price = String.format("%.2f", Double.valueOf(qty_st));
                    s = "\n    " + sno_st + "   " + name_st + "\n       " + price + "     " + prz_st;

                    CommonMethods.prtMsg("/s::::::::" + s);
                    addData(s);
                    tot_price = tot_price + Double.valueOf(bildata.get(i).getTotal_price());
                }
                addData(line1);
                addData("\nTotal Price    " + String.valueOf(tot_price));
            }
            String footer = line1 + powered + empty_space1 + line1;
            addData(footer);
            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
            startActivity(new Intent(ItemAndDateReport.this, BillingReport.class));
            finish();
        } catch (NullPointerException e) {
            CommonMethods.prtMsg("sno::::::::222222222222222222222222" + e.toString());
        } catch (Exception e) {
            CommonMethods.prtMsg("sno::::::::222222222222222222222222sss" + e.toString());
        }
    }



    /**
     * Loads the header/footer details (agency name, address, employee name and phone number)
     * of the current employee, used when printing the report.
     */
    public void getDetails() {

        // Reads agency name, address, employee name and phone for Constant.Emp_Id. With several
        // rows the last one wins, and any failure leaves the fields as they were.
        String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = ? ";
        CommonMethods.prtMsg(("getDetails" + qry1));
        try {

            CommonMethods.prtMsg("try tax:::::::::");

            Cursor c = db.open()
                    .getDatabaseObj().rawQuery(qry1, new String[]{String.valueOf(Constant.Emp_Id)});

            int col_index = c.getColumnIndex("agencyName");
            int col_index1 = c.getColumnIndex("address");
            int col_index3 = c.getColumnIndex("employeeName");
            int col_index4 = c.getColumnIndex("phoneNum");
            int count = c.getCount();
            CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails" + count);
            while (c.moveToNext()) {

                agencyName = c.getString(col_index);
                hfaddress = c.getString(col_index1);
                hfdistri = c.getString(col_index3);
                hfphno = c.getString(col_index4);

            }
        } catch (Exception e) {
            return;
        } finally {
            if (db != null) {

                db.close();
            }
        }
    }

    /**
     * Copies emp_id and emp_name of the last row in user into the static Constant fields. The
     * local helper here hides the db field, so only the local one is closed.
     */
    public void queryDB() {
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        Cursor c = null;
        try {
            c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
            int emp_id_index = c.getColumnIndex("emp_id");

            int emp_name_index = c.getColumnIndex("emp_name");
            while (c.moveToNext()) {
                Constant.Emp_Id = c.getString(emp_id_index);
                Constant.Emp_Name = c.getString(emp_name_index);
                CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::emp_id:::::::" + Constant.Emp_Id);
            }
        } catch (Exception e) {
            return;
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
     * Sends the report to the Bluetooth dot-matrix printer: header, report rows,
     * totals and footer.
     *
     * @throws IOException
     */
    void dotMatrixSendData() throws IOException {

        // Writes the two command bytes {27, 40} and then a single 0xA byte before any text. It is
        // meant to run off the UI thread, inside PrintAsyncTast, because it can sleep.
        byte[] cc = new byte[]{27, 40};
        mChatService.write(cc);
        byte[] cmdPrint = new byte[]{0xA};
        mChatService.write(cmdPrint);
        try {
            String bill_no = "CancelBill", b_date = "Date", retailer_name = "Retailer";
            String b_sno = s_no_text.getText().toString();
            String b_name = item_text.getText().toString();
            String b_qty = qty_text.getText().toString();
            String b_price = total_text.getText().toString();
            String b_head;
            // Date and Item reports share a five-column header; any other head gets the retailer
            // header.
            if (head.equalsIgnoreCase("Date") || head.equalsIgnoreCase("Item"))
                b_head = (b_sno + "  " + b_name + "   " + b_qty + "   " + b_price + "   " + b_date);
            else
                b_head = ("\n" + b_sno + " " + retailer_name + " " + b_price + " " + bill_no);

            String empName = "Emp Name:" + Constant.Emp_Name;
            String powered = "\n       Powered by " + "\n   Wifin Technologies";
            CommonMethods.prtMsg("emcdoe:::::::::::::" + head);
            String neweasternOyster = "\n                       ", eastern = "\n   " + Constant.Emp_Name;
            String line = "\n------------------------";
            addData(line);
            addData(neweasternOyster);
            addData(eastern);
            addData(line);
            addData(b_head);
            addData(line);

            if (head.equalsIgnoreCase("Date")) {

                double tot_qty = 0;
                CommonMethods.prtMsg("testing date Report ::::::: " + bildata.size() + "   " + head);

                for (int i = 0; i < bildata.size(); i++) {
                    sno_st = String.format("%-3s", String.valueOf(i + 1));
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-15s", bildata.get(i).getName());
                    CommonMethods.prtMsg("sno stored in file" + sno_st);

                    qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                    CommonMethods.prtMsg("/name ::::::::" + name_st);

                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo")) {
                        prz_st = String.format("%-5s", bildata.get(i).getPrice());
                    } else {
                        prz_st = "0";
                    }
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                    date_st = String.format("%-5s", bildata.get(i).getDate());

                    String dateData = sno_st + " " + name_st + "\n   " + qty_st + "  " + prz_st + "  " + date_st + "\n";

                    addData(dateData);
                    CommonMethods.prtMsg("/s::::::::" + s);
                    tot_qty += Double.valueOf(bildata.get(i).getQuantity().toString());
                    // Every 50 rows: pause, then re-send the printer commands
                    if (i > 0) {
                        if (i % 50 == 0) {

                            CommonMethods.prtMsg("eeeellllllseeeeeee..............1888");
                            // Sleeps 134000 ms whenever i is a positive multiple of 50, that is
                            // after the 51st, 101st and later rows, then resends the same command
                            // bytes.
                            java.lang.Thread.sleep(134000);
                            byte[] ccc = new byte[]{27, 40};
                            mChatService.write(ccc);
                            byte[] cmd = new byte[]{0xA};
                            mChatService.write(cmd);
                        }
                    }
                    CommonMethods.prtMsg("eeeellllllseeeeeee.............00888" + i + "  " + sno_st);
                }

                addData(line);
                // The total lines reuse the screen values: totalPrice holds the quantity sum and
                // totalrow the price sum.
                addData("\n TotalQty      " + totalPrice.getText().toString());
                addData("\n Total Price   " + totalrow.getText().toString());
            } else if (head.equalsIgnoreCase("Item")) {
                double tot_qty = 0;

                for (int i = 0; i < bildata.size(); i++) {
                    sno_st = String.format("%-3s", String.valueOf(i + 1));
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-15s", bildata.get(i).getName());
                    CommonMethods.prtMsg("sno stored in file" + sno_st);

                    qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                    CommonMethods.prtMsg("/name ::::::::" + name_st);

                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo")) {
                        prz_st = String.format("%-5s", bildata.get(i).getPrice());
                    } else {
                        prz_st = "0";
                    }
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                    date_st = String.format("%-5s", bildata.get(i).getDate());

                    String itemData = sno_st + " " + name_st + "\n   " + qty_st + "  " + prz_st + "  " + date_st + "\n";
                    addData(itemData);
                    tot_qty += Double.valueOf(bildata.get(i).getQuantity().toString());
                    CommonMethods.prtMsg("/s::::::::" + s);
                    if (i > 0) {
                        if (i % 50 == 0) {

                            CommonMethods.prtMsg("eeeellllllseeeeeee..............1777");
                            java.lang.Thread.sleep(134000);
                            byte[] ccc = new byte[]{27, 40};
                            mChatService.write(ccc);
                            byte[] cmd = new byte[]{0xA};
                            mChatService.write(cmd);
                        }
                    }
                    CommonMethods.prtMsg("eeeellllllseeeeeee.............00777" + i + "  " + sno_st);
                }

                addData(line);
                addData("\n TotalQty      " + totalPrice.getText().toString());
                addData("\n Total Price   " + totalrow.getText().toString());

            } else {
                double tot_price = 0;
                for (int i = 0; i < bildata.size(); i++) {
                    sno_st = String.format("%-3s", String.valueOf(i + 1));
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-15s", bildata.get(i).getDealer());

                    qty_st = String.format("%-3s", bildata.get(i).getTotal_price());
                    CommonMethods.prtMsg("/name ::::::::" + name_st);

                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo")) {
                        prz_st = String.format("%-5s", bildata.get(i).getPrice());
                    } else {
                        prz_st = "0";
                    }
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                    date_st = String.format("%-5s", bildata.get(i).getTotal_price());
                    String price = String.format("%.2f", Double.valueOf(qty_st));
                    String cashSaleData = "\n" + sno_st + " " + name_st + "\n  " + price + "  " + prz_st;
                    addData(cashSaleData);
                    tot_price += Double.valueOf(bildata.get(i).getTotal_price());

                    if (i > 0) {
                        if (i % 50 == 0) {

                            CommonMethods.prtMsg("eeeellllllseeeeeee..............1");
                            java.lang.Thread.sleep(134000);
                            byte[] ccc = new byte[]{27, 40};
                            mChatService.write(ccc);
                            byte[] cmd = new byte[]{0xA};
                            mChatService.write(cmd);
                        }
                    }
                    CommonMethods.prtMsg("eeeellllllseeeeeee.............00" + i + "  " + sno_st);
                }

                addData(line);
                addData("\nTotal Price     " + totalrow.getText().toString());
            }

            addData(neweasternOyster);
            addData(powered);
            addData(line);

        } catch (NullPointerException en) {
            // Exceptions are logged and swallowed, so PrintAsyncTast still finishes and closes the
            // screen.
            CommonMethods.prtMsg("finally block is always executed 111 " + en.toString());
        } catch (Exception xe) {
            CommonMethods.prtMsg("finally block is always executed 00 " + xe.toString());
        } finally {
            CommonMethods.prtMsg("finally block is always executed");
        }

    }

    /**
     * Every start drops any previous chat service and connects afresh to printadd, first enabling
     * the adapter if it is off.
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
        if (!mBluetoothAdapter1.isEnabled()) {
            mBluetoothAdapter1.enable();
            setupChat();
        } else {

            if (mChatService == null)
                setupChat();
        }


    }

    /**
     * The service reports back through mHandler, so connection state and printer replies arrive in
     * handleMessage. Failures thrown while connecting, such as an invalid printadd, are swallowed.
     */
    private void setupChat() {
        if (mChatService == null) {
            mChatService = new BluetoothChatService(this, mHandler);
        }
        mOutStringBuffer = new StringBuffer("");

        try {

            connectDevice(printadd);
        } catch (Exception io) {
        }
    }

    private void connectDevice(String data) {

        // getRemoteDevice needs a valid Bluetooth address string and throws
        // IllegalArgumentException otherwise.
        BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
        mChatService.connect(device);
    }

    @Override
    public synchronized void onResume() {
        super.onResume();

        if (mChatService != null) {

            // Starts the chat service again whenever it reports state 0.
            if (mChatService.getState() == 0) {

                mChatService.start();

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2 connects to the address a device list returned; code 3 sets up the service after
        // Bluetooth was enabled. Other codes are ignored.
        switch (requestCode) {

            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    connectDevice(address);
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    setupChat();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the service here ends its connection together with the screen.
        super.onDestroy();
        CommonMethods.prtMsg("The on destroy method called ::::::::");
        if (mChatService != null)

            mChatService.stop();
    }

    private void addData(String data) {
        CommonMethods.prtMsg("rePort TEST ::::::::>>>>>> " + data);
        // Encodes with the platform default charset and writes through mChatService, which must
        // already exist.
        byte[] send = data.getBytes();
        mChatService.write(send);
    }


    /**
     * Loads item name, quantity and date of all rows of the offerprinter table
     * and appends them to the offer list.
     * @param args
     * @return the offer list
     ****/
    protected ArrayList<ReportPojo> retailerOfferBillDetails(String args) {
        // Called once from onCreate. Each call appends another copy of every offerprinter row to
        // offerItem, numbered 1..n and priced "ooo", a marker the total loops and printers skip.
        int k = 0;

        String query;
        CommonMethods.prtMsg("Calling getretailerColmn offer");
        query = "select ITEM_NAME,QUANTITY,DATE from offerprinter";
        CommonMethods.prtMsg("query ofeer:" + query);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::offer" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    k++;
                    ReportPojo obj = new ReportPojo();
                    obj.setSno(String.valueOf(k));
                    obj.setName(String.valueOf(c.getString(c.getColumnIndex("ITEM_NAME"))));
                    obj.setQuantity(String.valueOf(c.getString(c.getColumnIndex("QUANTITY"))));
                    obj.setDate(String.valueOf(c.getString(c.getColumnIndex("DATE"))));
                    obj.setPrice("ooo");
                    CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::" + c.getString(c.getColumnIndex("ITEM_NAME")));
                    offerItem.add(obj);
                }
            }
        } catch (Exception e) {
            CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::" + e.toString());
        }
        return offerItem;
    }


    /**
     * Loads item name, quantity and date of the offerprinter rows whose date lies
     * between the two given dates.
     * @param mFromDateText
     * @param mToDateText
     * @return
     ****/
    protected ArrayList<ReportPojo> OfferBillDetails_BetweenDates(String mFromDateText, String mToDateText) {
        // Fills a new local list, leaving the field of the same name untouched, with the offer
        // rows in the inclusive range. It compares yyyyMMdd keys through bound parameters.
        mFromDateText = dateKey(mFromDateText);
        mToDateText = dateKey(mToDateText);
        int k = 0;

        String query;
        CommonMethods.prtMsg("Calling getretailerColmn offer");
        ArrayList<ReportPojo> offerItem = new ArrayList<>();
        query = "select ITEM_NAME,QUANTITY,DATE from offerprinter WHERE " + DATE_KEY + " BETWEEN ? AND ?";
        CommonMethods.prtMsg("query ofeer:" + query);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(query,
                    new String[]{String.valueOf(mFromDateText), String.valueOf(mToDateText)});
            CommonMethods.prtMsg("The selected elist activity count is ::::::offer" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    k++;
                    ReportPojo obj = new ReportPojo();
                    obj.setSno(String.valueOf(k));
                    obj.setName(String.valueOf(c.getString(c.getColumnIndex("ITEM_NAME"))));
                    obj.setQuantity(String.valueOf(c.getString(c.getColumnIndex("QUANTITY"))));
                    obj.setDate(String.valueOf(c.getString(c.getColumnIndex("DATE"))));
                    obj.setPrice("ooo");
                    CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::" + c.getString(c.getColumnIndex("ITEM_NAME")));
                    offerItem.add(obj);
                }
            }
        } catch (Exception e) {
            CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::" + e.toString());
        }
        return offerItem;
    }

    /**
     * Loads item name, quantity and date of the offerprinter rows for the given item
     * on the given date.
     * @param Item
     * @param mToDateText
     * @return
     ****/
    protected ArrayList<ReportPojo> OfferBillDetails_Item_Date(String Item, String mToDateText) {
        // Matches the item and the trimmed date exactly through bound parameters and returns a new
        // list numbered 1..n.
        int k = 0;

        String query;
        CommonMethods.prtMsg("Calling getretailerColmn offer");
        ArrayList<ReportPojo> offerItem = new ArrayList<>();
        String toDate = mToDateText.trim();
        query = "select ITEM_NAME,QUANTITY,DATE from offerprinter WHERE ITEM_NAME = ? and DATE = ?";
        CommonMethods.prtMsg("query ofeer:" + query);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(query,
                    new String[]{String.valueOf(Item), toDate});
            CommonMethods.prtMsg("The selected elist activity count is ::::::offer" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    k++;
                    ReportPojo obj = new ReportPojo();
                    obj.setSno(String.valueOf(k));
                    obj.setName(String.valueOf(c.getString(c.getColumnIndex("ITEM_NAME"))));
                    obj.setQuantity(String.valueOf(c.getString(c.getColumnIndex("QUANTITY"))));
                    obj.setDate(String.valueOf(c.getString(c.getColumnIndex("DATE"))));
                    obj.setPrice("ooo");
                    CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::" + c.getString(c.getColumnIndex("ITEM_NAME")));
                    offerItem.add(obj);
                }
            }
        } catch (Exception e) {
            CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::" + e.toString());
        }
        return offerItem;
    }


    /**
     * This method used for filter based on Date to Offer details
     *
     * @param dateText
     * @return
     */
    public ArrayList<ReportPojo> getDateFilterOfferList(String dateText) {
        // The returned entries are the same objects as in offerItem, so the S.No set here also
        // changes them there. That S.No is the index joined with "1" as text, so index 0 gives
        // "01" and index 2 gives "21".
        offerItem_filter.clear();

        for (int i = 0; i < offerItem.size(); i++) {

            if (offerItem.get(i).getDate().equalsIgnoreCase(dateText)) {
                ReportPojo pojo = offerItem.get(i);
                pojo.setSno(i + "1");
                offerItem_filter.add(pojo);
            }
        }

        return offerItem_filter;
    }

    /**
     * Filters the offer list by the given date.
     * @param dateText
     * @return
     */

    public ArrayList<ReportPojo> getDateFilterOfferItem_Date(String dateText) {
        // Same filter as getDateFilterOfferList; the item-mode date picker uses it.
        offerItem_filter.clear();
        for (int i = 0; i < offerItem.size(); i++) {

            if (offerItem.get(i).getDate().equalsIgnoreCase(dateText)) {
                ReportPojo pojo = offerItem.get(i);
                pojo.setSno(i + "1");
                offerItem_filter.add(pojo);
            }
        }
        return offerItem_filter;
    }
    /**
     * Filters the offer list by the given text, compared with each entry's date.
     * @param itemText
     * @return
     */
    public ArrayList<ReportPojo> getDateFilterOffer_Item(String itemText) {
        // The trimmed item text is compared, ignoring case, with each offer's date.
        offerItem_filter.clear();

        for (int i = 0; i < offerItem.size(); i++) {

            if (offerItem.get(i).getDate().equalsIgnoreCase(itemText.trim())) {
                ReportPojo pojo = offerItem.get(i);
                pojo.setSno(i + "1");
                offerItem_filter.add(pojo);
            }
        }
        return offerItem_filter;
    }



    /**
     * Runs dotMatrixSendData on the serial executor behind a non-cancelable progress dialog.
     * Afterwards it writes one more 0xA byte, tells the user to take the print and returns to
     * BillingReport, whether or not the print succeeded.
     */
    public class PrintAsyncTast extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {


            pDialog = new ProgressDialog(ItemAndDateReport.this);
            pDialog.setMessage("Please wait printing is in progress...");
            pDialog.setCancelable(false);
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                dotMatrixSendData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            byte[] cmdPrint = new byte[]{0xA};
            mChatService.write(cmdPrint);
            pDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
            startActivity(new Intent(ItemAndDateReport.this, BillingReport.class));
            ItemAndDateReport.this.finish();
            super.onPostExecute(result);
        }
    }



	/**
	 * Posted from the print button. It starts the loader animation and offers one printer type
	 * based on the ecpl_login_key preference, which must be set or equalsIgnoreCase throws. As
	 * soon as the chooser is shown, it stops the loader and re-enables the button.
	 */
	class startpreLoader implements Runnable {

		@Override
		public void run() {
			circleAnimation.start();

			String state = pref.getString("ecpl_login_key",
					null);
			if (state.equalsIgnoreCase(Constant.CONST_KERALA)) {

				items = new CharSequence[] {"Dot Matrix"};

			} else {
				items = new CharSequence[] {"Thermal"};
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(
					ItemAndDateReport.this);
			builder.setTitle("Select the Printer");
			builder.setSingleChoiceItems(items, -1,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							CharSequence printer = items[item];
							mSelectedPrinter = printer.toString();

							// The == check holds because mSelectedPrinter is the very "Dot Matrix"
							// literal stored in items; a label built any other way would fail it
							// and fall to the thermal branch.
							if (mSelectedPrinter == "Dot Matrix") {

								try {

									new PrintAsyncTast().executeOnExecutor(
											AsyncTask.SERIAL_EXECUTOR, null);

								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {

								// For the thermal choice the inchsize preference decides: a value
								// containing "Two Inch" prints through PrintAsyncTast, and
								// anything else through sendData on the UI thread.
								inch = pref.getString(
										"inchsize",
										"");

								CommonMethods
										.prtMsg("inch in shrprffffffffff::::::::::::"
												+ inch);
								dialog.cancel();

								BillingCommonMethods.prtMsg("find BT:::::::::::::::::::");
								try {
									// Two inch printers use the old print task, others the new format
									if (inch.equals("Two Inch") || inch.contains("Two Inch") ) {
										CommonMethods
												.prtMsg("checkprinter is:::::if:::::::::"
														+ inch);
										CommonMethods
												.prtMsg("old printer format is printed,. 2 inch"
														+ inch);
										new PrintAsyncTast().executeOnExecutor(
												AsyncTask.SERIAL_EXECUTOR, null);
									} else {
										CommonMethods
												.prtMsg("checkprinter is::::::::else::::::"
														+ inch);
										CommonMethods
												.prtMsg("new printer format is printed,. 3 inch"
														+ inch);
										sendData();
									}
								} catch (IOException e) {
									e.printStackTrace();
								}

							}
							// Dismisses the chooser once either print path has been started.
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
	 * Loads the Date-mode report off the UI thread and shows it afterwards. doInBackground writes
	 * the shared fields bildata, column_list, date_list and return_column_list, and onPostExecute
	 * reads them on the UI thread only after that work ends.
	 */
	class SetListDataAsyncTask extends
			AsyncTask<String, Void, List<ReportPojo>> {
		private ProgressDialog dialogs;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialogs = new ProgressDialog(mParentAct);
			dialogs.setMessage("Loading...");
			dialogs.show();
		}

		@Override
		protected List<ReportPojo> doInBackground(String... params) {
			// queryDateNewReport replaces the list that getDate built. date_list is not cleared
			// after it, so getReturnFilterDate merges the return dates into the sale dates, and
			// getReturnDate tries every merged date for each returned name.
			getDate();
			date_list.clear();
			column_list.clear();
			queryDateNewReport();
			getReturnFilterDate("DATE");
			getReturnColumn("ITEM_NAME");
			if (return_column_list.size() > 0) {
				getReturnDate();
			}
			return bildata;
		}

		@Override
		protected void onPostExecute(List<ReportPojo> lists) {
			dialogs.dismiss();

			// lists is the bildata object returned above, so both checks look at the same rows.
			if (lists != null && lists.size() > 0) {
				if (bildata.size() != 0 && bildata != null && !bildata.isEmpty()) {

					Collections.sort(bildata, ReportPojo.NameComparator1);
					listItem = new ArrayList<ReportPojo>();
					// Same copy as in the range listeners: S.No 1..n after sorting and
					// whole-number prices. Every loaded offer row is appended afterwards, whatever
					// its date.
					for (int index = 0; index < bildata.size(); index++) {

						ReportPojo list1 = new ReportPojo();
						list1.setSno("" + (index + 1));
						list1.setName("" + bildata.get(index).getName());
						list1.setQuantity("" + bildata.get(index).getQuantity());
						DecimalFormat f = new DecimalFormat("##");
						double tot_net = Double.valueOf(bildata.get(index)
								.getPrice());
						list1.setPrice(f.format(tot_net));
						list1.setShop(bildata.get(index).getShop() + "");
						list1.setDate(bildata.get(index).getDate() + "");

						listItem.add(list1);
					}
					bildata.clear();
					bildata = listItem;
					CommonMethods.prtMsg("Offer items list size....11122"
							+ offerItem.size() + "  " + listItem.size() + " "
							+ bildata.size());

					// Adding Offer Items Into The Same List For Displaying In
					// The Bill Print View
					bildata.addAll(offerItem);
					// The totals use the whole-number prices, so a sale of 50.0 and a return of
					// -13.5 give 36.
					price_value = 0.0;
					total_tax = 0.0;
					for (int i = 0; i < bildata.size(); i++) {
						price_value += Double.parseDouble(bildata.get(i)
								.getQuantity() + "");

						// prices marked "ooo" are left out of the total
						if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo")) {
							total_tax += Double.parseDouble(bildata.get(i)
									.getPrice() + "");
						}
					}

					totPrice_text2.setText("Total Price  ");
					totalPrice.setText(String.format("%.2f", price_value));
					DecimalFormat f = new DecimalFormat("##");
					totalrow.setText(f.format(total_tax) + "");

					CommonMethods.prtMsg("Offer items list size....00022"
							+ offerItem.size() + "  " + listItem.size() + " "
							+ bildata.size());
					BillListAdapter adap = new BillListAdapter(
							ItemAndDateReport.this,
							R.layout.date_report_adapter, bildata);
					lv.setAdapter(adap);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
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
			super.onPostExecute(lists);
		}
	}
}
