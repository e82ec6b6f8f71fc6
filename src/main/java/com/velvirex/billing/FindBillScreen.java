package com.velvirex.billing;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.adapter.FindBillOfferAdapter;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.DatePostDto;
import com.velvirex.billing.pojo.DateResponseDto;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.pojo.ReprintTotalData;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.wifin.BillEASY.R;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class FindBillScreen extends Add {
	public static String str_head;
	public static final String header = "", extra_header = "";
	public static String Method;
	LinearLayout actv_layout;
	AutoCompleteTextView date;
	TextView date_text;
	/**
	 * These hold the last values from the date picker. month is zero-based, as DatePicker delivers
	 * it.
	 */
	public int year, month, day;
	static final int DATE_DIALOG_ID = 0;
	List<DateResponseDto> date_response = new ArrayList<DateResponseDto>();
	TextView addrText;
	String address;
	TextView addressText;
	TextView addressedit;
	TextView addresstext;
	String agencyName;
	TextView amnt_payabale_dynamic;
	TextView amnt_payabale_dynamic2;
	TextView amnt_payabale_dynamic3;
	TextView amtPaidText;
	TextView amtPaid_Text;
	TextView amtpay;
	TextView areaText;
	TextView areanametext;
	TextView areanamevalue;
	String b_device;
	TextView billText;
	TextView bill_head;
	AutoCompleteTextView billno;
	Button billno_btn;
	EditText billno_edit;
	TextView billno_text;
	TextView billnotext;
	TextView billnovalue;
	Button cancel;
	LinearLayout child_lay;
	AnimationDrawable circleAnimation;
	int counter;
	TextView curCreditText;
	TextView curCredit_Text;
	TextView cur_cre;
	TextView d_tinText;
	TextView dateText;
	Button date_btn;
	TextView date_head;
	LinearLayout date_lay;
	TextView date_pick;
	KeralaBillingdb db;
	String dealer;
	TextView disText;
	TextView dis_Text;
	TextView dis_tin_text_final;
	String dis_tinno;
	TextView disc_edit1_cst;
	TextView disc_edit1_qty;
	TextView disc_edit1_vat;
	TextView discount;
	TextView discount_edit1;
	TextView discount_edit3;
	TextView discount_edittx;
	TextView discount_edittxother;
	TextView discount_text;
	TextView discount_textother;
	TextView form;
	TextView formText;
	String heading;
	String hfaddress;
	String hfdistri;
	String hfphno;
	String hftinno;
	ImageView ime_perloader;
	String inch;
	TextView itemText;
	String last_print_id;
	ListView list;
	String list_item;
	String logout_emp_code;
	String logout_emp_id;
	TextView mAdditionalDiscountText;
	TextView mAddtionalDiscount;
	BluetoothAdapter mBluetoothAdapter;
	TextView mChildConvertionTextbill;
	LinearLayout mChildHedderLayoutbill;
	LinearLayout mChildHedderShop;
	LinearLayout mChildHedderView;
	LinearLayout mChildHedderadd;
	LinearLayout mChildHedderarea;
	LinearLayout mChildHedderbill;
	LinearLayout mChildHedderroute;
	TextView mChildItemNameTextbill;
	LinearLayout mChildLayoutbill;
	TextView mChildPayEdit;
	TextView mChildPriceTextbill;
	TextView mChildQuantityTextbill;
	TextView mChildSnoTextbill;
	ListView mChildlistLayoutbill;
	TextView mLinebill;
	LinearLayout main_header;
	LinearLayout main_layout;
	ImageView menuhomeimage;
	BluetoothDevice mmDevice;
	InputStream mmInputStream;
	OutputStream mmOutputStream;
	BluetoothSocket mmSocket;
	String name_final;
	String name_st;
	TextView netText;
	TextView net_Text;
	TextView noData;
	TextView offerItemname;
	LinearLayout offerLayout;
	ListView offerList;
	TextView offerQty;
	TextView offerSno;
	FindBillOfferAdapter offer_adapter;
	ImageView offer_img;
	String offname_st;
	String offqty_st;
	String offs;
	String offsno_st;
	TextView otherText;
	TextView other_Text;
	TextView otherdiscount;
	ProgressDialog pDialog;
	TextView paytext;
	TextView phnotext;
	TextView phnovalue;
	String postamtpaid;
	String postarea;
	String postbillno;
	String postcontactno;
	String postcurrentcredit;
	String postdiscount;
	String postitemname;
	String postitemprice;
	String postitemqty;
	String postnetamt;
	String postofferitemname;
	String postofferqty;
	String postoffersno;
	String postorderdate;
	String postother;
	String postpincode;
	String postretaileraddre;
	String postretailername;
	String postroute;
	String postsno;
	String posttino;
	String posttotalprice;
	String posttotalvat;
	String postttotalcredit;
	SharedPreferences pref;
	TextView priceText;
	Button print;
	LinearLayout printbilllayout;
	String printer_additionaldiscount;
	String printer_amtpaid;
	String printer_areaname;
	String printer_billno;
	String printer_credit;
	String printer_date;
	String printer_dealer;
	String printer_discount;
	String printer_formm;
	String printer_netamt;
	String printer_other;
	String printer_phoneno;
	String printer_presentroute;
	String printer_route;
	String printer_shop;
	String printer_shopaddr;
	String printer_tinno;
	String printer_totAmt;
	String printer_totcredit;
	String printer_totqty;
	String printer_vat;
	String prz_st;
	TextView qtyText;
	String qty_st;
	byte[] readBuffer;
	int readBufferPosition;
	TextView reprintsearchtext;
	AutoCompleteTextView retailerName;
	TextView retailer_head;
	TextView retailer_text;
	TextView routeText;
	TextView routenametext;
	TextView routenamevalue;
	LinearLayout select_bottom;
	LinearLayout select_head;
	LinearLayout select_top;
	String shop;
	View shopView;
	String shop_Address;
	TextView shopnameedit;
	TextView shopnametext;
	TextView snoText;
	TextView sno_head;
	String sno_st;
	/**
	 * Marked volatile so that a stop request written on one thread is seen by workerThread without
	 * other synchronisation.
	 */
	volatile boolean stopWorker;
	TextView tinText;
	TextView totCreditText;
	TextView tot_cred;
	TextView tot_cst;
	TextView tot_priceText;
	TextView tot_qtyText;
	TextView tot_tax;
	TextView tot_vat;
	TextView totalText;
	TextView totalqty;
	TextView totcredit_Text;
	TextView totl_price;
	TextView totl_qty;
	TextView totoutcurrent;
	TextView totqty;
	TextView totqtytx;
	TextView vatText;
	TextView vat_Text;
	Thread workerThread;
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	ArrayList<ReprintTotalData> reprint_deatils = new ArrayList<ReprintTotalData>();
	ArrayList<String> billno_list = new ArrayList<String>();
	ArrayList<String> retailer_list = new ArrayList<String>();
	ArrayList<String> date_list = new ArrayList<String>();
	ArrayList<String> responsebil_no = new ArrayList<String>();
	ArrayList<FindBillPojo> reprint_item = new ArrayList<FindBillPojo>();
	String autocomplete_text = null;
	String postdate = null;
	String datedata = null;
	String res = null;
	boolean clicked = false;
	boolean retailer_clicked = false;
	int cur = 0;
	ArrayList<DatePostDto> date_PostList = new ArrayList<DatePostDto>();
	/**
	 * Counts calls to mDateSetListener. Only the value 1 triggers setDate() and the server lookup.
	 */
	int noOfTimesCalled = 0;
	Boolean MethodCalled = true;
	double total_qty = 0.0;
	boolean mClickList = false;
	ArrayList<String> billNumberList = new ArrayList<String>();
	ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<OfferPrinterDto>();
	int key = 0;
	/**
	 * Runs on every date pick. It formats the date, clears the previous results and reloads bills
	 * for that date, from local storage when offline and from the server on the one call where the
	 * counter is 1.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int yearSelected,
							  int monthOfYear, int dayOfMonth) {
			CommonMethods.prtMsg("bngjvhurtyy7");
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;
			CommonMethods.prtMsg("hiiiii1:::::::;;;" + noOfTimesCalled);
			// Set selected date into textview
			if (month + 1 > 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick.setText(new StringBuilder().append(day).append("-")
						.append(month + 1).append("-").append(year).append(" "));
			} else if (month + 1 > 9 && day < 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick.setText(new StringBuilder().append("0" + day)
						.append("-").append(month + 1).append("-").append(year)
						.append(" "));
			} else if (month + 1 < 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick.setText(new StringBuilder().append(day).append("-")
						.append("0" + (month + 1)).append("-").append(year)
						.append(" "));
				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
						+ date_pick.getText().toString());
			} else if (month + 1 == 9 && day > 9) {
				date_pick.setText(new StringBuilder().append(day).append("-")
						.append("0" + (month + 1)).append("-").append(year)
						.append(" "));
				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
						+ date_pick.getText().toString());
			} else if (month + 1 > 9 && day == 9) {
				date_pick.setText(new StringBuilder().append("0" + day)
						.append("-").append(month + 1).append("-").append(year)
						.append(" "));
			} else {
				CommonMethods.prtMsg("HIIIIIIII");
				date_pick.setText(new StringBuilder().append("0" + day)
						.append("-").append("0" + (month + 1)).append("-")
						.append(year).append(" "));
				CommonMethods.prtMsg("date format"
						+ date_pick.getText().toString());
				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"
						+ date_pick.getText().toString());
			}

			// This counter starts at 0 and is raised at the end of every call, so setDate() runs
			// only on the second pick handled by this listener.
			if (noOfTimesCalled == 1) {
				CommonMethods.prtMsg("hiiiii:::::::;;;" + noOfTimesCalled);
				setDate();
			}
			CommonMethods.prtMsg("hiiiii2:::::::;;;" + noOfTimesCalled);

			Method = "date_clicked";
			// The trailing space from the formatting above is kept here. It becomes part of the
			// LIKE pattern, so a row matches only if its DATE has a space right after the year.
			autocomplete_text = date_pick.getText().toString();
			postdate = date_pick.getText().toString();
			// Cleared before reloading so that rows from an earlier date never mix with the new
			// results.
			bill_list.clear();
			retailer_list.clear();
			list.setEnabled(true);
			// The offline path runs on every pick, not just when the counter is 1. It fills
			// bill_list from local storage and rebinds the list.
			if (!Connectivity.isConnected(FindBillScreen.this)) {
				Method = "date_clicked";
				getLastPrintBillDetails("DATE LIKE '%" + autocomplete_text
						+ "%'");
				mClickList = false;
				FindBillScreenAdapter date_adap = new FindBillScreenAdapter(
						FindBillScreen.this, R.layout.findbillscreenadapter,
						bill_list);
				list.setAdapter(date_adap);
				// Called after setAdapter because the height is worked out from the rows the new
				// adapter supplies.
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
			try {
				// Like setDate(), the server fetch runs only when the counter is exactly 1. If the
				// device is offline at that point, the internet dialog is shown after the local
				// results have already been listed.
				if (noOfTimesCalled == 1) {
					if (Connectivity.isConnected(FindBillScreen.this)) {
						date();
					} else {
						displayInternetDialog();
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Raised last so that every check above sees the count from before this call.
			noOfTimesCalled++;
		}
	};

}
