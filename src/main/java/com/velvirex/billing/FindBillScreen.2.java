package com.velvirex.billing;

import static com.brivofen.velvirex.ecpl.utils.CommonMethods.prtMsg;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.wifin.BillEASY.R;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * Reprint screen. getHeader picks one of four modes: retailer list, bill numbers, date, or last
 * bill. Each tab and each list tap then moves the screen between states named by Method.
 */
public class FindBillScreen extends Add {

	ListView list, offerList;
	Button date_btn, billno_btn;
	TextView date_pick,noData;
	AutoCompleteTextView retailerName, date, billno;
	EditText billno_edit;
	TextView retailer_text, date_text, billno_text, d_tinText;
	/**
	 * bill_list holds whatever the list shows: retailer names, bill numbers or bill rows. Adapters
	 * are built on the object the field holds at that moment, so code that replaces the field must
	 * also install a new adapter.
	 */
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	ArrayList<String> billno_list = new ArrayList<String>();
	ArrayList<String> retailer_list = new ArrayList<String>();
	ArrayList<FindBillPojo> reprint_item = new ArrayList<FindBillPojo>();
	/**
	 * Method is the screen's state, and the list-tap handler reads it to decide what a tap means.
	 * It is static, so one value is shared by every instance of this screen and outlives a single
	 * activity.
	 */
	public static String Method;
	TextView bill_head;
	TextView reprintsearchtext;
	LinearLayout printbilllayout,actv_layout,select_top,select_bottom,main_layout,main_header,select_head,offerLayout;
	String autocomplete_text = null;
	String datedata = null;
	/**
	 * clicked is true in bill number mode. A tap on a bill row then loads its offers through
	 * retailerOfferBillDetails rather than oldBillOfferDetails.
	 */
	boolean clicked = false;
	boolean retailer_clicked = false;
	int noOfTimesCalled = 0;

	String dis_tinno;
	String last_print_id;
	boolean mClickList=false;
	ArrayList<String> billNumberList=new ArrayList<String>();

	KeralaBillingdb db;

	SharedPreferences pref;
	String b_device;
	ImageView menuhomeimage,offer_img;

	String heading,list_item;
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// The soft keyboard stays hidden when the screen opens.
getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    	ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.ecpl_find_bill, vg);
    	head.setText("Reprint");

		queryDB();
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();
		// When Bluetooth is off, it is switched on directly without asking the user.
		if (!mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.enable();
		}
		getWindow().getDecorView().getRootView();
		
		
		db = new KeralaBillingdb(getApplicationContext());
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		// Screen size is written to static BillingConstant fields, replacing any earlier values.
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		initialization();
		
		 menuhomeimage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent in = new Intent(FindBillScreen.this, SaleandShop.class);
					FindBillScreen .this.startActivity(in);
				}
			});
		 
		displayMetrix();
		
		SharedPreferences app_preferences = getApplication().getSharedPreferences("Surface", 0);
		b_device = app_preferences.getString("bill_device","DefaultValue");
		prtMsg("the bill_device in bill screen on create is" +b_device);
		dis_tinno= pref.getString("dis_tinno", "");
		// A stored value that is empty, equals "null" in any letter case, or contains "null" shows
		// as 0 instead.
		if (dis_tinno != null && !dis_tinno.isEmpty() && !dis_tinno.equalsIgnoreCase("null") && !dis_tinno.contains("null")) {
			d_tinText.setText("Distributor Tin No: "+dis_tinno);
		}
		else{
			d_tinText.setText("Distributor Tin No: 0");
		}
		
		getHeader();
		currentDate();

		prtMsg("headerrrrrrr  "+heading);

         // Date_online is folded into oldbill here, so every later heading check that tests only
         // for oldbill treats both the same.
         if (heading.equalsIgnoreCase("oldbill") || heading.equalsIgnoreCase("Date_online")) {
        	 Method = "Retailer_Textclicked";
        	 retailer_text.setBackgroundResource(R.color.clicked);
        	 heading = "oldbill";
 	      	 getShopName("DEALER_NAME");
 	      	 
 	      	prtMsg("before calling printoldbill:::::::"+retailer_list);
 	     	// Each entry of retailer_list becomes one row. The entry goes into the bill number
 	     	// field and s_no is its 1-based position, so ["A", "B"] gives rows 1:A and 2:B. The
 	     	// same mapping is used wherever names, numbers or dates are listed.
 	     	for (int i = 0; i < retailer_list.size(); i++) {
 	    		FindBillPojo f = new FindBillPojo();
 	    		f.setBill_no(retailer_list.get(i));
 	    		prtMsg("vbhfdg:::::::"+retailer_list.get(i));
 	    		f.setS_no(String.valueOf(i + 1));
 	    		bill_list.add(f);   		
 	    	}
 	     	mClickList=false;
 	    	FindBillScreenAdapter adapter1 = new FindBillScreenAdapter(this, R.layout.findbillscreenadapter,
 	    			bill_list );
 	    	list.setAdapter(adapter1);
 	    	// ListViewWrap sets the list height from its rows. It is repeated after every adapter
 	    	// change so the new row count is reflected.
 	    	ListViewWrap.setListViewHeightBasedOnChildren(list);
		}
		else if (heading.equalsIgnoreCase("BillNumber")) {
			autocomplete_text = null;
			Method = "bill_Textclicked";
			date_pick.setText("Select Date");
			billno.setVisibility(View.GONE);
			billno_btn.setVisibility(View.VISIBLE);
			billno_edit.setVisibility(View.VISIBLE);
			bill_head.setText("Bill Numbers");
			bill_head.setVisibility(View.VISIBLE);
			bill_list.clear();
			clicked = true;
			noData.setVisibility(View.GONE);
			billno_text.setBackgroundResource(R.color.clicked);
			date_text.setBackgroundResource(R.color.main);
			retailer_text.setBackgroundResource(R.color.main);
			printbilllayout.setVisibility(View.GONE);
			actv_layout.setVisibility(View.GONE);
			date_pick.setVisibility(View.GONE);
			date_btn.setVisibility(View.GONE);
			select_bottom.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_head.setVisibility(View.GONE);
			reprintsearchtext.setVisibility(View.VISIBLE);
			retailerName.setVisibility(View.GONE);
			date.setVisibility(View.GONE);
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
			retailer_list = new ArrayList<String>();
			getBillNo("PARENT_BILLNO");
			bill_list = new ArrayList<FindBillPojo>();

			for (int i = 0; i < retailer_list.size(); i++) {
				FindBillPojo f = new FindBillPojo();
				f.setBill_no(retailer_list.get(i));
				f.setS_no(String.valueOf(i + 1));
				bill_list.add(f);
			}
			 mClickList=false;
			FindBillScreenAdapter retailer = new FindBillScreenAdapter(this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(retailer);
			
			ListViewWrap.setListViewHeightBasedOnChildren(list);
		}
		 else if (heading.equalsIgnoreCase("Date")) {
			autocomplete_text = null;
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
			noData.setVisibility(View.GONE);
			billno_edit.setVisibility(View.GONE);
			billno_btn.setVisibility(View.GONE);
			Method = "date_Textclicked";
			bill_list.clear();
			clicked = false;
			bill_head.setText("Bill Numbers");
			bill_head.setVisibility(View.VISIBLE);
			date_text.setBackgroundResource(R.color.clicked);
			retailer_text.setBackgroundResource(R.color.main);
			billno_text.setBackgroundResource(R.color.main);
			retailerName.setVisibility(View.GONE);
			reprintsearchtext.setVisibility(View.VISIBLE);
			actv_layout.setVisibility(View.VISIBLE);
			date.setVisibility(View.GONE);
			date_pick.setVisibility(View.VISIBLE);
			date_btn.setVisibility(View.GONE);
			printbilllayout.setVisibility(View.GONE);
			select_bottom.setVisibility(View.GONE);
			select_top.setVisibility(View.GONE);
			select_head.setVisibility(View.GONE);
			billno.setVisibility(View.GONE);
			// retailer_list is emptied first, so no entries from an earlier mode remain before the
			// date and bill number lookups run.
			retailer_list.clear();
			getBillDate("DATE");
			getBillNo("PARENT_BILLNO");
			// k always equals i + 1, so numbering is 1-based like the other lists.
			int k = 0;
			bill_list = new ArrayList<FindBillPojo>();
			for (int i = 0; i < retailer_list.size(); i++) {

				k++;
				FindBillPojo f = new FindBillPojo();
				f.setBill_no(retailer_list.get(i));
				f.setS_no(String.valueOf(k));
				bill_list.add(f);

			}
			 mClickList=false;
			FindBillScreenAdapter retailer = new FindBillScreenAdapter(this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(retailer);
			
			ListViewWrap.setListViewHeightBasedOnChildren(list);
		} else {//lastbill
			 Method = "Lastbil";
			clicked = false;
			actv_layout.setVisibility(View.GONE);
			main_layout.setVisibility(View.GONE);
			main_header.setVisibility(View.VISIBLE);
			getMaxBill();
			// The condition text is built from last_print_id as it stands at this call, so
			// whatever sets it must run first. getMaxBill is called just ahead of it, and each
			// getMaxid call below precedes its detail lookup for the same reason.
			getLastPrintBillDetails("id = " +last_print_id);
			bill_head.setText("Last Bill");
			 mClickList=false;
			FindBillScreenAdapter date_adap = new FindBillScreenAdapter(this, R.layout.findbillscreenadapter,
					bill_list);
			list.setAdapter(date_adap);

			ListViewWrap.setListViewHeightBasedOnChildren(list);
		}

		retailerDetails();
		// Both dropdowns are built on the retailer_list object that is current here. ArrayAdapter
		// keeps that list, so a later clear() on it empties their data, while a later reassignment
		// of the field leaves them on the old list. Threshold 1 shows suggestions after the first
		// typed character.
		ArrayAdapter<String> date_adapter = new ArrayAdapter<String>(this, R.layout.dropdown, R.id.textAutoComplete1,
				retailer_list);
		date.setThreshold(1);
		date.setAdapter(date_adapter);
		ArrayAdapter<String> billno_adapter = new ArrayAdapter<String>(this, R.layout.dropdown, R.id.textAutoComplete1,
				retailer_list);
		billno.setThreshold(1);
		billno.setAdapter(billno_adapter);
		billno_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				date_pick.setVisibility(View.GONE);
				date_btn.setVisibility(View.GONE);
				billno_text.setBackgroundResource(R.color.clicked);
				// Only input that is non-blank after trimming starts a search. The list is
				// disabled either way, so row taps stay off until another path re-enables it.
				if (billno_edit.getText().toString().trim().length() != 0) {
					bill_list.clear();
					reprint_item.clear();
					Method = "response_billSearch";
					autocomplete_text = billno_edit.getText().toString();
					prtMsg("hfgdfjkghg:::::::;;"+autocomplete_text);
					try {
						datedata = formbilljson();
					} catch (ParseException e) {
						e.printStackTrace();
					}
					// Method and datedata are set before the task starts, so the task runs with
					// the search state already in place.
					new getDate().execute();
				} 
				list.setEnabled(false);
			}
		});
		retailerName.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				
				Method = "Retailer_clicked";
				retailer_clicked = true;
				list.setEnabled(true);
				billno_list.clear();
				autocomplete_text = retailerName.getText().toString();
				bill_list.clear();
				// The oldbill heading lists every bill of the dealer. Other headings show only the
				// dealer's latest bill, found through getMaxid.
				if (heading.equalsIgnoreCase("oldbill")) {
					bill_head.setText("Bills of " + autocomplete_text);
					getPrintBillDetails("DEALER_NAME", autocomplete_text);
				} else {
					bill_head.setText("LastBill of " + autocomplete_text);
					// sqlEscapeString wraps the value in single quotes and doubles any quote
					// inside, so A'B becomes 'A''B' in the condition.
					getMaxid("DEALER_NAME = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
					getLastPrintBillDetails("id = " + last_print_id + " AND DEALER_NAME = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
				}
				 mClickList=false;
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
						R.layout.findbillscreenadapter, bill_list);
				list.setAdapter(retailer);
				
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}

		});
		retailerName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {


			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {


			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clearing the retailer field returns the screen to the full retailer name list,
				// the same state the retailer tab sets.
				if (retailerName.getText().toString().equalsIgnoreCase("")) {
					retailer_clicked = true;
					autocomplete_text = null;
					bill_head.setText("Retailer Names");
					bill_head.setVisibility(View.VISIBLE);
					bill_list.clear();
					clicked = false;
					retailer_text.setBackgroundResource(R.color.clicked);
					billno_text.setBackgroundResource(R.color.main);
					date_text.setBackgroundResource(R.color.main);
					actv_layout.setVisibility(View.VISIBLE);
					printbilllayout.setVisibility(View.GONE);
					select_bottom.setVisibility(View.GONE);
					select_top.setVisibility(View.GONE);
					select_head.setVisibility(View.GONE);
					reprintsearchtext.setVisibility(View.VISIBLE);
					retailerName.setVisibility(View.VISIBLE);
					date.setVisibility(View.GONE);
					billno.setVisibility(View.GONE);
					date_pick.setVisibility(View.GONE);
					date_btn.setVisibility(View.GONE);
					noData.setVisibility(View.GONE);
					Method = "Retailer_Textclicked";
					getShopName("DEALER_NAME");

					for (int i = 0; i < retailer_list.size(); i++) {
						FindBillPojo f = new FindBillPojo();
						f.setBill_no(retailer_list.get(i));
						f.setS_no(String.valueOf(i + 1));
						bill_list.add(f);
					}
				} else {

					Method = "Retailer_clicked";
					String s1 = "DEALER_NAME LIKE '%" + retailerName.getText().toString().trim() + "%'";
					billno_list.clear();
					bill_list.clear();
					bill_list = getPrintBillDetails("DEALER_NAME", autocomplete_text);
				}
				 mClickList=false;
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
						R.layout.findbillscreenadapter, bill_list);
				list.setAdapter(retailer);
				
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}

		});

		date.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				Method = "date";
				autocomplete_text = date.getText().toString();
				bill_list.clear();
				list.setEnabled(true);
				billno_list.clear();
				if (heading.equalsIgnoreCase("oldbill")) {
					getPrintBillDetails("DATE", autocomplete_text);
					bill_head.setText(autocomplete_text + "'s Bills");
				} else {
					bill_head.setText(autocomplete_text + "'s LastBill");
					getMaxid("DATE = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
					getLastPrintBillDetails("id = " + last_print_id + " AND DATE = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
				}
				 mClickList=false;
				FindBillScreenAdapter date_adap = new FindBillScreenAdapter(FindBillScreen.this,
						R.layout.findbillscreenadapter, bill_list);
				list.setAdapter(date_adap);
				
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
		});

		billno.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				
				Method = "bill_clicked";
				autocomplete_text = billno.getText().toString();
				list.setEnabled(true);
				bill_list.clear();
				billno_list.clear();
				if (heading.equalsIgnoreCase("oldbill")) {
					// The argument starts with the comparison operator, and the quoted bill number
					// follows it.
					getPrintBillRetailerDetails(" = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
					bill_head.setText("Retailer Name of " + autocomplete_text);
				} else {
					getMaxid("BILL_NO = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
					getLastRetailerBillDetails("id = " + last_print_id + " AND BILL_NO = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
				}
				 mClickList=false;
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
						R.layout.findbillscreenadapter, bill_list);
				list.setAdapter(retailer);
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
		});

		billno_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				System.out.println("dhkfsfsdjl" +mClickList );
				// A tap is handled only while mClickList is false. It is set true at once, so a
				// second tap arriving before the list is rebuilt is dropped, and that dropped tap
				// sets it back to false. Every path that installs a new adapter resets it to
				// false, so the first tap on fresh rows is always handled.
				if(!mClickList)
				{
					mClickList=true;
					offer_img.setVisibility(View.GONE);
					offerLayout.setVisibility(View.GONE);
			
					list_item = bill_list.get(position).getBill_no();
					if (Connectivity.isConnected(FindBillScreen.this)) {
						prtMsg("date Picker:::::::::;"+date_pick.getText().toString());
						// "Select Date" is the placeholder text. Any other text means a date was
						// picked, and then a tap fetches the bill online instead of drilling down
						// locally. The tabs put the placeholder back when they switch mode.
						if (!date_pick.getText().toString().equalsIgnoreCase("Select Date")) {
							preloaderStart();
							prtMsg("cliclke 11111");
							Method = "response_bill";
							autocomplete_text = list_item;
							try {
								datedata = formbilljson();
							} catch (ParseException e) {
								e.printStackTrace();
							}
							new getDate().execute();
						} else {
							prtMsg("cliclke 1111221");
							billno_edit.setVisibility(View.GONE);
							billno_btn.setVisibility(View.GONE);
							list_item = bill_list.get(position).getBill_no();
							// The state before the tap chooses the drill-down. Retailer names lead
							// to that dealer's bills, and bill numbers lead to the bill's
							// retailer. A date's bill numbers, or any list of bills, lead to the
							// bill itself.
							if (Method.equalsIgnoreCase("Retailer_Textclicked")) {
								prtMsg("cliclke 111ccc11");
								bill_list.clear();
								Method = "Retailer_clicked";
								retailer_clicked = true;
								list.setEnabled(true);
								billno_list.clear();
								autocomplete_text =list_item;
								bill_list.clear();
								if (heading.equalsIgnoreCase("oldbill")) {
									bill_head.setText("Bills of " + list_item);
									prtMsg("cliclke 111322211");
									getPrintBillDetails("DEALER_NAME ", list_item);
								} else {
									bill_head.setText("LastBill of " + autocomplete_text);
									prtMsg("cliclke 11frtg111");
									getMaxid("DEALER_NAME = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
									getLastPrintBillDetails("id = " + last_print_id + " AND DEALER_NAME = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
								}
								 mClickList=false;
								FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
										R.layout.findbillscreenadapter, bill_list);
								list.setAdapter(retailer);
								
								ListViewWrap.setListViewHeightBasedOnChildren(list);
							}
							else if(Method.equalsIgnoreCase("bill_Textclicked")||Method.equalsIgnoreCase("response_billSearch_Back")){
								prtMsg("cliclke 1cdfg1111");
								Method = "bill_clicked";
								autocomplete_text = list_item;
								list.setEnabled(true);
								bill_list.clear();
								billno_list.clear();
								if (heading.equalsIgnoreCase("oldbill") || heading.equalsIgnoreCase("BillNumber")) {
									prtMsg("cliclke 111555511");
									getPrintBillRetailerDetails(" = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
									bill_head.setText("Retailer Name of " + autocomplete_text);
								} else {
									getMaxid("BILL_NO = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
									prtMsg("cliclke 166661111");
									getLastRetailerBillDetails("id = " + last_print_id + " AND BILL_NO = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
								}
								 mClickList=false;
								FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
										R.layout.findbillscreenadapter, bill_list);
								list.setAdapter(retailer);
								ListViewWrap.setListViewHeightBasedOnChildren(list);
							}
							else if (Method.equalsIgnoreCase("date_Textclicked")) {
								Method = "date_Itemclicked";
								prtMsg("cliclke 111777711");
								autocomplete_text = list_item;
								list.setEnabled(true);

								getBillnumberForParentBillNumber();
								// A bill tapped in a date's list always goes through mNewMethod,
								// without the child-bill check made in the retailer path.
								mNewMethod();
								oldBillOfferDetails(list_item);
								setReprintAdapter("Date_online");

							} else {
								prtMsg("cliclke 1111vvvvvv1");
								list.setEnabled(false);
								if (clicked) {
									prtMsg("cliclke 1111billlvvvvvv1");
									getBillnumberForParentBillNumber();
									prtMsg("Billnumbers " +billNumberList);
									mNewMethod();
									retailerOfferBillDetails(list_item);
									Method = "bill_listclicked";
									list.setEnabled(false);
									prtMsg("vino::offer :::");
									setReprintAdapter("Date_online");
								} else {
									prtMsg("cliclke 1111reteailervvvvvv1");
									autocomplete_text = list_item;
									getBillnumberForParentBillNumber();
									prtMsg("billNumber SizEEEEE " +billNumberList.size());
									// A non-empty billNumberList takes the tapped bill as a parent
									// with child bills, handled by mNewMethod. With none, the
									// parent alone is loaded and the list height is redone for its
									// rows.
									if (billNumberList.size() > 0) {
										mNewMethod();
									} else {
										oldBillDetailsForParentWithoutChild(list_item);
										prtMsg("bill_list   " + bill_list.size());
										ListViewWrap.setListViewHeightBasedOnChildren(list);
									}
									oldBillOfferDetails(list_item);
									setReprintAdapter("Date_online");
									// After the detail is shown, Method records where the tap came
									// from: the last bill, a date list, or otherwise a retailer
									// list.
									if (Method.equalsIgnoreCase("Lastbil")) {
										Method = "LastbillClicked";
									}

									else if (Method.equalsIgnoreCase("date") || Method.equalsIgnoreCase("date_clicked")) {
										Method = "date_listclicked";
									} else {
										Method = "Retailer_listclicked";
									}
								}
							}
						}
					} else {
						// Offline, the same drill-downs run against the local data after a toast.
						// The online fetch for a picked date is never attempted on this path.
						Toast.makeText(FindBillScreen.this, "Please check your network connection",
								Toast.LENGTH_SHORT).show();
						// list_item is read before any branch clears bill_list, so position still
						// refers to the rows as they were when tapped.
						list_item = bill_list.get(position).getBill_no();
						if (Method.equalsIgnoreCase("Retailer_Textclicked")) {
							prtMsg("cliclke 111121111121");
							bill_list.clear();
							Method = "Retailer_clicked";
							retailer_clicked = true;
							list.setEnabled(true);
							billno_list.clear();
							autocomplete_text = list_item;
							bill_list.clear();
							if (heading.equalsIgnoreCase("oldbill")) {
								bill_head.setText("Bills of " + list_item);
								getPrintBillDetails("DEALER_NAME ", list_item);
							} else {
								bill_head.setText("LastBill of " + autocomplete_text);
								getMaxid("DEALER_NAME = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
								getLastPrintBillDetails("id = " + last_print_id + " AND DEALER_NAME = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
							}
							FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
									R.layout.findbillscreenadapter, bill_list);
							list.setAdapter(retailer);
				
							ListViewWrap.setListViewHeightBasedOnChildren(list);
						} else if (Method.equalsIgnoreCase("bill_Textclicked")) {
							Method = "bill_clicked";
							prtMsg("cliclke 111145451");
							autocomplete_text = list_item;
							list.setEnabled(true);
							bill_list.clear();
							billno_list.clear();
							if (heading.equalsIgnoreCase("oldbill")) {
								getPrintBillRetailerDetails(" = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
								bill_head.setText("Retailer Name of " + autocomplete_text);
							} else {
								getMaxid("BILL_NO = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
								getLastRetailerBillDetails("id = " + last_print_id + " AND BILL_NO = " + DatabaseUtils.sqlEscapeString(autocomplete_text));
							}
							 mClickList=false;
							FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
									R.layout.findbillscreenadapter, bill_list);
							list.setAdapter(retailer);
							
							ListViewWrap.setListViewHeightBasedOnChildren(list);

						} else if (Method.equalsIgnoreCase("date_Textclicked")) {
							Method = "date_Itemclicked";
							prtMsg("cliclke 11113455551");
							autocomplete_text = list_item;
							list.setEnabled(true);

							getBillnumberForParentBillNumber();
							mNewMethod();
							oldBillOfferDetails(list_item);
							setReprintAdapter("Date_online");
						} else {
							prtMsg("cliclke 1118888811");
							list.setEnabled(true);
							if (clicked) {
								prtMsg("cliclke 11188888111111");

								getBillnumberForParentBillNumber();
								prtMsg("Billnumbers " +billNumberList);
								mNewMethod();
								retailerOfferBillDetails(list_item);
								Method = "bill_listclicked";
								setReprintAdapter("Date_online");
							} else {
								prtMsg("cliclke 11188888111111111");
								autocomplete_text = list_item;
								getBillnumberForParentBillNumber();
								prtMsg("billNumber SizEEEEE " +billNumberList.size());
								if (billNumberList.size() > 0) {
									prtMsg("cliclke 1118888811222222");
									mNewMethod();
								} else {
									prtMsg("cliclke 111888881133333333");

									oldBillDetailsForParentWithoutChild(list_item);
									prtMsg("bill_list   " + bill_list.size());
									ListViewWrap.setListViewHeightBasedOnChildren(list);
								}
								oldBillOfferDetails(list_item);
								setReprintAdapter("Date_online");
								if (Method.equalsIgnoreCase("Lastbil")) {
									Method = "LastbillClicked";
								} else if (Method.equalsIgnoreCase("date") || Method.equalsIgnoreCase("date_clicked")) {
									Method = "date_listclicked";
								} else {
									Method = "Retailer_listclicked";
								}
							}
						}
					}
				}
				else{
					// A tap arriving while the previous one is still marked as handled does
					// nothing except clear the mark.
					mClickList=false;
					System.out.println("dhkfsfsdjl" +mClickList );
				}
			}
		});
		
		

		retailer_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				retailer_clicked = true;
				autocomplete_text = null;
				bill_head.setText("Retailer Names");
				bill_head.setVisibility(View.VISIBLE);
				bill_list.clear();
				clicked = false;
				date_pick.setText("Select Date");
				billno_edit.setVisibility(View.GONE);
				billno_btn.setVisibility(View.GONE);
				retailer_text.setBackgroundResource(R.color.clicked);
				billno_text.setBackgroundResource(R.color.main);
				date_text.setBackgroundResource(R.color.main);
				actv_layout.setVisibility(View.VISIBLE);
				printbilllayout.setVisibility(View.GONE);
				select_bottom.setVisibility(View.GONE);
				select_top.setVisibility(View.GONE);
				select_head.setVisibility(View.GONE);
				reprintsearchtext.setVisibility(View.VISIBLE);
				retailerName.setVisibility(View.VISIBLE);
				date.setVisibility(View.GONE);
				billno.setVisibility(View.GONE);
				date_pick.setVisibility(View.GONE);
				date_btn.setVisibility(View.GONE);
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				noData.setVisibility(View.GONE);
				Method = "Retailer_Textclicked";
				retailer_list.clear();
				getShopName("DEALER_NAME");

				for (int i = 0; i < retailer_list.size(); i++) {
					FindBillPojo f = new FindBillPojo();
					f.setBill_no(retailer_list.get(i));
					f.setS_no(String.valueOf(i + 1));
					bill_list.add(f);
				}
				 mClickList=false;
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
						R.layout.findbillscreenadapter, bill_list);
				list.setAdapter(retailer);
				
				ListViewWrap.setListViewHeightBasedOnChildren(list);

				retailerDetails();
			}
		});

		billno_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Online, bill number mode offers the free-text box and the search button. Offline
				// it shows the autocomplete field over the numbers from getBillNo instead.
				if (Connectivity.isConnected(FindBillScreen.this)) {
					autocomplete_text = null;
					Method = "bill_Textclicked";
					date_pick.setText("Select Date");
					billno.setVisibility(View.GONE);
					billno_btn.setVisibility(View.VISIBLE);
					billno_edit.setVisibility(View.VISIBLE);
					bill_head.setText("Bill Numbers");
					bill_head.setVisibility(View.VISIBLE);
					bill_list.clear();
					clicked = true;
					noData.setVisibility(View.GONE);
					billno_text.setBackgroundResource(R.color.clicked);
					date_text.setBackgroundResource(R.color.main);
					retailer_text.setBackgroundResource(R.color.main);
					printbilllayout.setVisibility(View.GONE);
					actv_layout.setVisibility(View.GONE);
					date_pick.setVisibility(View.GONE);
					date_btn.setVisibility(View.GONE);
					select_bottom.setVisibility(View.GONE);
					select_top.setVisibility(View.GONE);
					select_head.setVisibility(View.GONE);
					reprintsearchtext.setVisibility(View.GONE);
					retailerName.setVisibility(View.GONE);
					date.setVisibility(View.GONE);
					offer_img.setVisibility(View.GONE);
					offerLayout.setVisibility(View.GONE);
					offerList.setVisibility(View.GONE);
					getBillNo("PARENT_BILLNO");

					for (int i = 0; i < retailer_list.size(); i++) {
						FindBillPojo f = new FindBillPojo();
						f.setBill_no(retailer_list.get(i));
						f.setS_no(String.valueOf(i + 1));
						bill_list.add(f);
					}
					 mClickList=false;
					FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
							R.layout.findbillscreenadapter, bill_list);
					list.setAdapter(retailer);
				
					ListViewWrap.setListViewHeightBasedOnChildren(list);
				} else {
					autocomplete_text = null;
					Method = "bill_Textclicked";
					bill_head.setText("Bill Numbers");
					bill_head.setVisibility(View.VISIBLE);
					bill_list.clear();
					clicked = true;
					noData.setVisibility(View.GONE);
					billno_text.setBackgroundResource(R.color.clicked);
					date_text.setBackgroundResource(R.color.main);
					retailer_text.setBackgroundResource(R.color.main);
					printbilllayout.setVisibility(View.GONE);
					actv_layout.setVisibility(View.VISIBLE);
					billno.setVisibility(View.VISIBLE);
					date_pick.setVisibility(View.GONE);
					date_btn.setVisibility(View.GONE);
					select_bottom.setVisibility(View.GONE);
					select_top.setVisibility(View.GONE);
					select_head.setVisibility(View.GONE);
					reprintsearchtext.setVisibility(View.VISIBLE);
					retailerName.setVisibility(View.GONE);
					date.setVisibility(View.GONE);

					getBillNo("PARENT_BILLNO");

					for (int i = 0; i < retailer_list.size(); i++) {
						FindBillPojo f = new FindBillPojo();
						f.setBill_no(retailer_list.get(i));
						f.setS_no(String.valueOf(i + 1));
						bill_list.add(f);
					}
					 mClickList=false;
					FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
							R.layout.findbillscreenadapter, bill_list);
					list.setAdapter(retailer);
				
					ListViewWrap.setListViewHeightBasedOnChildren(list);
				}

			}
		});

		date_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				autocomplete_text = null;
				offer_img.setVisibility(View.GONE);
				offerLayout.setVisibility(View.GONE);
				offerList.setVisibility(View.GONE);
				noData.setVisibility(View.GONE);
				billno_edit.setVisibility(View.GONE);
				billno_btn.setVisibility(View.GONE);
				Method = "date_Textclicked";
				bill_list.clear();
				clicked = false;
				bill_head.setText("Bill Numbers");
				bill_head.setVisibility(View.VISIBLE);
				date_text.setBackgroundResource(R.color.clicked);
				retailer_text.setBackgroundResource(R.color.main);
				billno_text.setBackgroundResource(R.color.main);
				retailerName.setVisibility(View.GONE);
				reprintsearchtext.setVisibility(View.VISIBLE);
				actv_layout.setVisibility(View.VISIBLE);
				date.setVisibility(View.GONE);
				date_pick.setVisibility(View.VISIBLE);
				date_btn.setVisibility(View.GONE);
				printbilllayout.setVisibility(View.GONE);
				select_bottom.setVisibility(View.GONE);
				select_top.setVisibility(View.GONE);
				select_head.setVisibility(View.GONE);
				billno.setVisibility(View.GONE);
				date_pick.setText("Select Date");
				// Emptied for the same reason as on opening: only the two lookups below should
				// feed the rows.
				retailer_list.clear();
				getBillDate("DATE");
				getBillNo("PARENT_BILLNO");
				int k = 0;
				for (int i = 0; i < retailer_list.size(); i++) {

					k++;
					FindBillPojo f = new FindBillPojo();
					f.setBill_no(retailer_list.get(i));
					f.setS_no(String.valueOf(k));
					bill_list.add(f);
				}
				 mClickList=false;
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(FindBillScreen.this,
						R.layout.findbillscreenadapter, bill_list);
				list.setAdapter(retailer);
				
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
		});

		date_pick.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				noOfTimesCalled = 1;
				showDialog(0);
			}

		});

		date_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Method = "date_clicked";
				autocomplete_text = date_pick.getText().toString();
				bill_list.clear();

				list.setEnabled(true);
				if (heading.equalsIgnoreCase("oldbill")) {
					getPrintBillDetails("DATE LIKE '%", autocomplete_text + "%'");
					bill_head.setText(autocomplete_text + "'s Bills");
				} else {
					bill_head.setText(autocomplete_text + "'s LastBill");
					// The wildcards are added before escaping, so they end up inside the quoted
					// pattern. An input of x becomes '%x%', which matches any DATE that contains
					// the picked text.
					getMaxid("DATE LIKE " + DatabaseUtils.sqlEscapeString("%" + autocomplete_text + "%"));
					getLastPrintBillDetails("id = " + last_print_id + " AND DATE LIKE " + DatabaseUtils.sqlEscapeString("%" + autocomplete_text + "%"));
				}
				 mClickList=false;
				FindBillScreenAdapter date_adap = new FindBillScreenAdapter(FindBillScreen.this,
						R.layout.findbillscreenadapter, bill_list);
				list.setAdapter(date_adap);
				
				ListViewWrap.setListViewHeightBasedOnChildren(list);
			}
		});
	}

}
