/*
 * Shows saved bills from the local SQLite database as a numbered list. The list can be narrowed by
 * sale type and by a single date or a date range; the screen shows the summed amount and can print
 * the list on a Bluetooth printer. onCreate loads the bill rows once into the master list
 * mAuditReportdataIntial. The filters then refill the shown list mAuditReportdata from that master
 * copy in memory, renumber it and rewrite the total, and settingAdapter rebinds the ListView to
 * it. Some filter paths also append rows read from the returnretailer table as negative amounts.
 * Printing uses the BluetoothChatService that onStart builds and connects to the address saved in
 * preferences; the print layouts send text through addData, and mHandler turns the service's
 * messages into toasts and saved printer state.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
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
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Keeps all list, date and printer state in instance fields that its UI callbacks and lifecycle
 * methods read and write, so the order in which the user picks filters decides what the shown list
 * holds.
 */
public class AuditReport extends Activity {

	/**
	 * View references filled by variableInitialization; screenArrangement and the listeners
	 * dereference them, so that lookup has to run right after setContentView.
	 */
	TextView mPaymentLabel, mFromDateFilter, mToDateFilter, mSnoText,
			mBillNumberText, mRetailerNameText, mTotalAmountText,
			mPaidAmoutText, mOSAText, mTotalAmtText;
	/**
	 * Despite its name, its dropdown offers the payment types added in onCreate, and the filters
	 * match its text against each row's sale type.
	 */
	InstantAutoComplete mRetailerFilter;
	ListView mAuditReportList;
	Button mPrintBtn;

	/**
	 * Rows currently shown and printed; the filters clear and refill it, settingAdapter binds it,
	 * and both print layouts walk it in order.
	 */
	private ArrayList<ReportPojo> mAuditReportdata = new ArrayList<ReportPojo>();
	/**
	 * Master copy loaded once by getAuditReport and never narrowed; the shown list holds the same
	 * ReportPojo objects, so renumbering a filtered row with setSno also changes its number here.
	 */
	private ArrayList<ReportPojo> mAuditReportdataIntial = new ArrayList<ReportPojo>();
	ArrayList<String> mRetailerIDList = new ArrayList<String>();
	ArrayList<String> mReturnRetailerIDList = new ArrayList<String>();
	ArrayList<String> mPaymentList = new ArrayList<String>();
	ArrayList<String> mReturnRetailerNameList = new ArrayList<String>();

	/**
	 * Shared by both date pickers: currentDate seeds them with today (month zero-based, as
	 * Calendar gives it) and each picker overwrites them with the chosen date.
	 */
	public int year, month, day;
	static final int DATE_DIALOG_ID = 0;
	static final int TODATE_DIALOG_ID = 1;
	/**
	 * mDateText keeps the trimmed text of the date field changed last; mReailerName keeps the sale
	 * type chosen in the filter box.
	 */
	String mDateText, mReailerName;
	/**
	 * Default preferences, read for the login key that decides the printer option and for the
	 * saved paper size; my_Preferences is a separate file.
	 */
	SharedPreferences pref;
	KeralaBillingdb db;

	private String mConnectedDeviceName = null;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	/**
	 * Created in setupChat and replaced on each onStart; both print paths and addData write
	 * through it.
	 */
	public BluetoothChatService mChatService = null;
	private StringBuffer mOutStringBuffer;
	/**
	 * Paper size read from the default preferences when the thermal option is picked; text
	 * containing "Two Inch" selects the compact layout.
	 */
	String inch;
	/**
	 * Text of the option picked in the printer dialog.
	 */
	String mSelectedPrinter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audit_report);
		// The helper is opened and closed around each database read by the methods that query it.
		db = new KeralaBillingdb(getApplicationContext());
		pref = PreferenceManager.getDefaultSharedPreferences(AuditReport.this);

		// Views must be looked up first because screenArrangement sets layout params on them.
		variableInitialization();
		screenArrangement();
		// Seeds year, month and day so the date pickers first open on today.
		currentDate();

		// Separate preferences file "name", holding the printer address read here and the charge
		// reply that mHandler saves later.
		my_Preferences = getSharedPreferences("name", 0);
		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");

			// Without an adapter the method returns here, so no data is loaded and none of the
			// listeners below is attached.
			if (mBluetoothAdapter1 == null) {

				Toast.makeText(this, "Bluetooth is not available",
						Toast.LENGTH_LONG).show();
				return;
			}
		} catch (Exception e) {

		}

		// Fills the master list and replaces mAuditReportdata with a separate list holding the
		// same rows, so the screen starts unfiltered.
		settingAdapterFirst();

		// With no rows the user can only leave: the dialog cannot be cancelled and its button
		// opens MenuScreen and finishes this screen.
		if (mAuditReportdata.size() == 0) {
			// exit dialog
			AlertDialog.Builder exit = new AlertDialog.Builder(this);
			exit.setTitle("Alert");
			exit.setIcon(R.drawable.alert);
			exit.setCancelable(false);
			exit.setMessage("Sorry , No data found ");
			exit.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							startActivity(new Intent(AuditReport.this,
									MenuScreen.class));
							finish();
						}
					});
			exit.show();
		} else {

			// The dropdown choices are added only when data was found; the filters compare the
			// chosen text with each row's sale type, ignoring case.
			mPaymentList.add("Cash");
			mPaymentList.add("Credit");
			mPaymentList.add("CashCredit");
			mPaymentList.add("Cheque");
			mPaymentList.add("Complementary");

			ArrayAdapter<String> route_adapter = new ArrayAdapter<String>(this,
					R.layout.dropdown, R.id.textAutoComplete1, mPaymentList);
			// A threshold of 1 shows matching choices after the first typed character.
			mRetailerFilter.setThreshold(1);
			mRetailerFilter.setAdapter(route_adapter);

			CommonMethods.prtMsg("qty::::::::::::::top ::::: "
					+ mAuditReportdata.size());
			// Initial binding of the unfiltered rows; ListViewWrap then sets the list height from
			// its children.
			BillListAdapter adaptercash = new BillListAdapter(this,
					R.layout.report_credit_adapter, mAuditReportdata);
			mAuditReportList.setAdapter(adaptercash);
			ListViewWrap.setListViewHeightBasedOnChildren(mAuditReportList);

		}

		// Builds a one-option printer dialog on each press; tapping the option decides which
		// layout is sent.
		mPrintBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The offered option depends on the login key: a match with Constant.CONST_KERALA
				// offers only "Dot Matrix", anything else only "Thermal".
				String state = pref.getString("ecpl_login_key", null);
				if (state.equalsIgnoreCase(Constant.CONST_KERALA)) {
					items = new CharSequence[] { "Dot Matrix" };
				} else {

					items = new CharSequence[] { "Thermal" };
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(
						AuditReport.this);
				builder.setTitle("Select the Printer");
				// An index of -1 leaves no option checked, so the listener fires only when the
				// user taps the single entry.
				builder.setSingleChoiceItems(items, -1,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int item) {
								CharSequence printer = items[item];
								mSelectedPrinter = printer.toString();
								// This path writes one 0x0A byte before calling dotMatrixSendData,
								// which writes another of its own, so two such bytes precede the
								// report.
								if (mSelectedPrinter == "Dot Matrix") {
									byte[] cmd1 = new byte[1];
									cmd1[0] = 0x0A;
									mChatService.write(cmd1);
									dotMatrixSendData();

								} else {

									// An empty string is used when no paper size was saved; it
									// does not contain "Two Inch", so it falls through to
									// sendData.
									inch = pref.getString("inchsize", "");

									CommonMethods
											.prtMsg("inch in shrprffffffffff::::::::::::"
													+ inch);
									dialog.cancel();

									BillingCommonMethods
											.prtMsg("find BT:::::::::::::::::::");
									try {

										// Example: "Two Inch", or any text containing it such as
										// "Two Inch Printer", sends the compact layout; "Three
										// Inch" or an empty value sends the wider layout of
										// sendData.
										if (inch.equals("Two Inch")
												|| inch.contains("Two Inch")) {
											CommonMethods
													.prtMsg("checkprinter is:::::if:::::::::"
															+ inch);
											CommonMethods
													.prtMsg("old printer format is printed,. 2 inch"
															+ inch);
											byte[] cmd1 = new byte[1];
											cmd1[0] = 0x0A;
											mChatService.write(cmd1);
											dotMatrixSendData();
										}

										else {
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

								// Both paths end by dismissing the stored dialog; after a
								// successful send the print methods have already started
								// BillingReport and finished this screen.
								levelDialog.dismiss();

							}

							// Compact layout that builds the whole report in one string and sends
							// it with a single addData call, so a failure while building rows
							// sends nothing beyond the leading byte.
							private void dotMatrixSendData() {
								{

									final byte[] cmd1 = new byte[1];
									cmd1[0] = 0x0A;
									mChatService.write(cmd1);

									String doMaxtData = "";
									try {

										// printing the receipt
										// header
										String s_no = "SNo";
										String bill_no = "BillNo";
										String retailer_name = "Retailer";
										String total_txt = "Total";
										String status_txt = "Status";
										String osa_text = "OSA";

										String empprintcode = "EmpName:"
												+ Constant.Emp_Name;
										String s = "                  Emp ID:"
												+ Constant.Emp_Id;
										String powered = "\n Powered by Brightline\n      Systems";
										CommonMethods.prtMsg("emcdoe:::::::::::::"
												+ empprintcode);
										String empty_space = "                     ";
										String eastern = "\n   "
												+ Constant.Emp_Name;
										String line1 = "\n-------------------------";
										// Column labels are joined with single spaces, unlike the
										// three-space gaps in sendData.
										String head = ("\n" + s_no + " "
												+ bill_no + " " + retailer_name
												+ " " + total_txt + " "
												+ status_txt + " " + osa_text);
										String header = ("\n" + empty_space
												+ eastern + line1 + head + line1);
										doMaxtData += header;

										double tot_price = 0;

										// Each row takes two printed lines: serial, bill number
										// and dealer, then amount, sale type and outstanding
										// amount. The serial is the list position plus one, not
										// the stored Sno.
										for (int i = 0; i < mAuditReportdata
												.size(); i++) {
											String sNum = String.valueOf(i + 1);
											// %-25s pads to at least 25 characters and never cuts
											// longer values, so a longer bill number or dealer
											// name makes the line longer.
											String billNum = String.format(
													"%-25s",
													mAuditReportdata.get(i)
															.getName());
											String shopeName = String.format(
													"%-25s",
													mAuditReportdata.get(i)
															.getDealer());
											String totalPrice = String.format(
													"%-10s",
													mAuditReportdata.get(i)
															.getCash_amt());
											String statusText = String.format(
													"%-15s",
													mAuditReportdata.get(i)
															.getTotal_price());
											String osAText = String.format(
													"%-10s",
													mAuditReportdata.get(i)
															.getCredit_amt());
											String itemDetails = ("\n" + sNum
													+ " " + billNum + " "
													+ shopeName + "\n "
													+ totalPrice + " "
													+ statusText + " " + osAText);
											doMaxtData += itemDetails;
											// Return rows are added as negative amounts; a
											// non-numeric amount throws, lands in the generic
											// catch and ends the print with nothing sent.
											tot_price += Double.valueOf(mAuditReportdata
													.get(i).getCash_amt());
										}

										doMaxtData += line1;

										// The pattern "##" rounds to a whole number with half-even
										// rounding: a total of 12.5 prints as 12 and 13.5 as 14.
										DecimalFormat f = new DecimalFormat(
												"##");
										String totalPriceValue = "\nTot.Price  "
												+ f.format(tot_price);
										String footer = (totalPriceValue
												+ empty_space + line1 + powered
												+ empty_space + line1);
										doMaxtData += footer;
										// The report goes out as one write, after the footer has
										// been appended.
										addData(doMaxtData);
										Toast.makeText(
												getApplicationContext(),
												"Take a print out!!!!",
												Toast.LENGTH_LONG).show();

										// Only a send that reached this point moves on to
										// BillingReport and closes the screen; on an exception the
										// screen stays open.
										startActivity(new Intent(
												AuditReport.this,
												BillingReport.class));
										finish();
									}

									catch (NullPointerException e) {
										e.printStackTrace();
										CommonMethods
												.prtMsg("Printer Exeception  "
														+ e.toString());
									} catch (Exception e) {
										e.printStackTrace();
										CommonMethods
												.prtMsg("Printer Exeception1  "
														+ e.toString());
									}

								}

							}
						});

				// Kept in levelDialog so the option listener can dismiss it.
				levelDialog = builder.create();
				levelDialog.show();

				// Re-enables the button; nothing in this listener disables it.
				mPrintBtn.setEnabled(true);
			
			}
		});

		// Choosing a sale type re-runs the filter with whatever dates are set: both dates give a
		// range filter, one date gives a single-day filter, and neither gives a type-only filter.
		mRetailerFilter.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				mReailerName = mRetailerFilter.getText().toString();
				// The get…Data methods that start a filter clear it again, so no rows from the
				// previous filter survive.
				mAuditReportdata.clear();
				// The from-date field counts as set when its text is non-empty and not the "From
				// Date" placeholder.
				if (mFromDateFilter.getText().toString() != null
						&& !mFromDateFilter.getText().toString()
								.equalsIgnoreCase("") &&	mFromDateFilter.getText().toString().length() > 0 &&
								mFromDateFilter.getText().toString() != "" && 
								!mFromDateFilter.getText().toString().trim().equalsIgnoreCase("From Date")) {

					CommonMethods
							.prtMsg("dateeeeeeeee check2222222::::::::::"
									+ mFromDateFilter.getText().toString());
					// With a from date set, a to date that is non-blank and not "To Date" widens
					// the match to the inclusive range between them.
					if (mToDateFilter.getText().toString().trim().length() > 0
							&& !mToDateFilter.getText().toString().trim()
									.equalsIgnoreCase("To Date")) {
						getBetweenDateAndRetailerFilteredCashData(mFromDateFilter
								.getText().toString().trim(), mToDateFilter
								.getText().toString().trim(), mRetailerFilter
								.getText().toString().trim());
					} else {
						getDateAndRetailerFilteredCashData(mFromDateFilter
								.getText().toString().trim(),mRetailerFilter
								.getText().toString().trim());
					}
				}
				else if (mToDateFilter.getText().toString() != null
						&& !mToDateFilter.getText().toString()
								.equalsIgnoreCase("") &&	mToDateFilter.getText().toString().length() > 0 &&
								mToDateFilter.getText().toString() != "" && 
								!mToDateFilter.getText().toString().trim().equalsIgnoreCase("To Date")) {

					CommonMethods
							.prtMsg("dateeeeeeeee check2222222::::::::::11111"
									+ mToDateFilter.getText().toString());
					// Only the to date is set, so it serves as the single day.
					getDateAndRetailerFilteredCashData(mToDateFilter
							.getText().toString().trim(),mRetailerFilter
							.getText().toString().trim());
				}
				else if (mToDateFilter.getText().toString() != null
						&& !mToDateFilter.getText().toString()
								.equalsIgnoreCase("") &&	mToDateFilter.getText().toString().length() > 0 &&
								mToDateFilter.getText().toString() != "" && 
								!mToDateFilter.getText().toString().trim().equalsIgnoreCase("To Date") && 
								mFromDateFilter.getText().toString() != null
								&& !mFromDateFilter.getText().toString()
										.equalsIgnoreCase("") &&	mFromDateFilter.getText().toString().length() > 0 &&
										mFromDateFilter.getText().toString() != "" && 
										!mFromDateFilter.getText().toString().trim().equalsIgnoreCase("From Date")) {

					CommonMethods
							.prtMsg("dateeeeeeeee check2222222::::::::::22222"
									+ mToDateFilter.getText().toString());
					getBetweenDateAndRetailerFilteredCashData(mFromDateFilter
							.getText().toString().trim(), mToDateFilter
							.getText().toString().trim(),mRetailerFilter
							.getText().toString().trim());
				}
				
				else{
					CommonMethods
					.prtMsg("dateeeeeeeee check2222222::::::::::33333"
							+ mFromDateFilter.getText().toString());
				// Neither date is set: match on sale type alone.
				getFilteredCashData(mReailerName);

				}
				
				CommonMethods.prtMsg("size of List ::::: "
						+ mAuditReportdata.size());
				// The adapter is rebound on both branches so an empty result clears the list; the
				// total and the print button are hidden when nothing matched.
				if (mAuditReportdata.size() > 0) {
					settingAdapter();
					mTotalAmtText.setVisibility(View.VISIBLE);
					mPrintBtn.setVisibility(View.VISIBLE);
				} else {

					settingAdapter();
					mTotalAmtText.setVisibility(View.GONE);
					mPrintBtn.setVisibility(View.GONE);
				}

			}
		});

		// showDialog builds each picker once through onCreateDialog and then reuses it, so year,
		// month and day only decide the date a picker first opens on.
		mFromDateFilter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		mToDateFilter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(TODATE_DIALOG_ID);
			}
		});

	}

	/**
	 * Used by the print listener: levelDialog is the printer dialog and items holds its options.
	 */
	AlertDialog levelDialog = null;
	CharSequence[] items = null;

	/**
	 * Appends return rows for one exact date and sale type to the shown list without clearing it.
	 * The new rows are numbered after the rows already there, and the total is recomputed over the
	 * whole list.
	 */
	protected ArrayList<ReportPojo> getReturnDateAndRetailerFilteredCashData(
			String str, String retailerName) {
		int num = mAuditReportdata.size();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::" + str);
		Cursor c = null;
		String query = "select *  from  returnretailer WHERE DATE  = ? AND SALE_TYPE  = ?";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::" + query);

		try {
			c = db.open().getDatabaseObj()
					.rawQuery(query, new String[] { str, retailerName });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					num++;
					CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f = new DecimalFormat("##");
					// Return amounts are stored as text with a leading minus, so every total
					// treats them as deductions; 150.4 is stored as "-150".
					r.setCash_amt("-"
							+ f.format(Double.valueOf(c.getString(8))));
					r.setTotal_price("Return");
					r.setCredit_amt("-0");

					mAuditReportdata.add(r);
				}
			}
			double totalAmt = 0.00;
			for (int j = 0; j < mAuditReportdata.size(); j++) {
				totalAmt = totalAmt
						+ Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f = new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : " + f.format(totalAmt));
		} catch (Exception e) {

		} finally {
			// The helper is closed in finally whether or not the query worked; any exception is
			// swallowed, leaving the list with the rows appended so far.
			if (db != null) {
				db.close();
			}
		}

		return mAuditReportdata;
	}
	
	
	/**
	 * Wide layout that sends the header, each row and the footer as separate addData writes. If a
	 * row fails partway, the lines already written stay sent and the screen stays open.
	 */
	void sendData() throws IOException {

		try {

			// printing the receipt header
			String s_no = "S.No";
			String bill_no = "Bill No";
			String retailer_name = "Retailer";
			String total_txt = "Total";
			String status_txt = "Status";
			String osa_text = "OSA";
			String empprintcode = "Emp Name:" + Constant.Emp_Name;
			String s = "                  Emp ID:" + Constant.Emp_Id;
			String powered = "\n           Powered by Brightline Systems";
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
			String empty_space = "                                ";
			String eastern = "\n                  " + Constant.Emp_Name;
			String line1 = "\n------------------------------------------------";
			String head = ("\n" + s_no + "   " + bill_no + "   "
					+ retailer_name + "   " + total_txt + "   " + status_txt
					+ "   " + osa_text);
			String header = ("\n" + empty_space + eastern + line1 + head + line1);
			addData(header);

			double tot_price = 0;

			for (int i = 0; i < mAuditReportdata.size(); i++) {
				String sNum = String.valueOf(i + 1);
				String billNum = String.format("%-25s", mAuditReportdata.get(i)
						.getName());
				String shopeName = String.format("%-25s", mAuditReportdata
						.get(i).getDealer());
				String totalPrice = String.format("%-15s",
						mAuditReportdata.get(i).getCash_amt());
				String statusText = String.format("%-15s",
						mAuditReportdata.get(i).getTotal_price());
				String osAText = String.format("%-15s",
						mAuditReportdata.get(i).getCredit_amt());
				// Same two-line row as the compact layout, with 15-character amount columns and
				// wider gaps.
				String itemDetails = ("\n" + sNum + "  " + billNum + " "
						+ shopeName + "\n       " + totalPrice + "   "
						+ statusText + "  " + osAText);
				addData(itemDetails);
				tot_price += Double
						.valueOf(mAuditReportdata.get(i).getCash_amt());
			}

			DecimalFormat f = new DecimalFormat("##");
			String totalPriceValue = "\nTotal Price                    "
					+ f.format(tot_price);
			// The footer places a divider before the total, which the compact layout does not.
			String footer = (line1 + totalPriceValue + empty_space + line1
					+ powered + empty_space + line1);
			addData(footer);
			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();

			startActivity(new Intent(AuditReport.this, BillingReport.class));
			finish();
		}

		catch (NullPointerException e) {
			e.printStackTrace();
			CommonMethods.prtMsg("Printer Exeception  " + e.toString());
		} catch (Exception e) {
			e.printStackTrace();
			CommonMethods.prtMsg("Printer Exeception1  " + e.toString());
		}

	}

	/**
	 * Sizes the filter fields, header cells, list, total and print button as percentages of the
	 * screen in pixels, and stores the screen size in BillingConstant's static fields.
	 */
	private void screenArrangement() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;

		LinearLayout.LayoutParams popup_params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Integer arithmetic multiplies first, so a 720-pixel-wide screen gives 40 * 720 / 100 =
		// 288 pixels; the three filter fields share this one params object.
		popup_params.width = 40 * width / 100;
		popup_params.height = 6 * height / 100;
		popup_params.topMargin = 2 * height / 100;
		popup_params.gravity = Gravity.CENTER;
		popup_params.bottomMargin = 2 * width / 100;
		// 6.5 * width is a double that is cast back to int: 6.5 * 720 / 100 = 46.8 becomes 46.
		popup_params.leftMargin = (int) (6.5 * width / 100);
		mRetailerFilter.setGravity(Gravity.CENTER);
		mFromDateFilter.setGravity(Gravity.CENTER);
		mToDateFilter.setGravity(Gravity.CENTER);

		mRetailerFilter.setLayoutParams(popup_params);
		mFromDateFilter.setLayoutParams(popup_params);
		mToDateFilter.setLayoutParams(popup_params);

		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The total, paid and outstanding headers each take 16.5 percent of the width, 118 pixels
		// at 720 wide; together with the 10 percent serial cell and the two 20 percent cells the
		// header row spans 99.5 percent.
		headerParams.width = (int) (16.5 * width / 100);
		headerParams.height = 7 * height / 100;
		headerParams.gravity = Gravity.CENTER;
		mTotalAmountText.setLayoutParams(headerParams);
		mPaidAmoutText.setLayoutParams(headerParams);
		mOSAText.setLayoutParams(headerParams);
		mTotalAmountText.setGravity(Gravity.CENTER);
		mPaidAmoutText.setGravity(Gravity.CENTER);
		mOSAText.setGravity(Gravity.CENTER);

		LinearLayout.LayoutParams headerSnoParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		headerSnoParams.width = 10 * width / 100;
		headerSnoParams.height = 7 * height / 100;
		headerSnoParams.gravity = Gravity.CENTER;
		mSnoText.setLayoutParams(headerSnoParams);
		mSnoText.setGravity(Gravity.CENTER);

		LinearLayout.LayoutParams headerBillParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		headerBillParams.width = 20 * width / 100;
		headerBillParams.height = 7 * height / 100;
		headerBillParams.gravity = Gravity.CENTER;
		mBillNumberText.setLayoutParams(headerBillParams);
		mRetailerNameText.setLayoutParams(headerBillParams);
		mBillNumberText.setGravity(Gravity.CENTER);
		mRetailerNameText.setGravity(Gravity.CENTER);

		LinearLayout.LayoutParams headerListParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		headerListParams.width = width;
		// The list starts at the full width and 55 percent of the height.
		headerListParams.height = 55 * height / 100;
		headerListParams.gravity = Gravity.CENTER;
		mAuditReportList.setLayoutParams(headerListParams);

		LinearLayout.LayoutParams footerAmtParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		footerAmtParams.width = 50 * width / 100;
		footerAmtParams.height = 6 * height / 100;
		// Vertical margins here and on the payment label and print button are taken from the
		// width, so they follow screen width, not height.
		footerAmtParams.topMargin = 3 * width / 100;
		footerAmtParams.bottomMargin = 3 * width / 100;
		footerAmtParams.gravity = Gravity.CENTER;
		mTotalAmtText.setGravity(Gravity.CENTER);
		mTotalAmtText.setLayoutParams(footerAmtParams);

		LinearLayout.LayoutParams headerpaymtParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		headerpaymtParams.width = 40 * width / 100;
		headerpaymtParams.height = 6 * height / 100;
		headerpaymtParams.leftMargin = 3 * width / 100;
		headerpaymtParams.topMargin = 2 * width / 100;
		headerpaymtParams.gravity = Gravity.CENTER;
		mPaymentLabel.setGravity(Gravity.CENTER);
		mPaymentLabel.setLayoutParams(headerpaymtParams);

		LinearLayout.LayoutParams printBtnParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		printBtnParams.width = 35 * width / 100;
		printBtnParams.height = 6 * height / 100;
		printBtnParams.bottomMargin = 3 * width / 100;
		printBtnParams.topMargin = 2 * width / 100;
		printBtnParams.gravity = Gravity.CENTER;
		mPrintBtn.setGravity(Gravity.CENTER);
		mPrintBtn.setLayoutParams(printBtnParams);

		// Button text size steps down with width: 22 at 600 pixels or more, then 20, 18 and 16 for
		// each 100-pixel band below that, and 14 below 300; a 480-pixel screen gets 18.
		if (width >= 600) {
			mPrintBtn.setTextSize(22);
		} else if (width < 600 && width >= 500) {
			mPrintBtn.setTextSize(20);
		} else if (width < 500 && width >= 400) {
			mPrintBtn.setTextSize(18);
		} else if (width < 400 && width >= 300) {
			mPrintBtn.setTextSize(16);
		} else {
			mPrintBtn.setTextSize(14);
		}
	}

	/**
	 * Values of msg.what that mHandler dispatches on.
	 */
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;

	/**
	 * Bundle keys from which mHandler reads the device name and the toast text.
	 */
	public static final String DEVICE_NAME = "device_name";
	public static final String TOAST = "toast";

	/**
	 * Request codes matched in onActivityResult.
	 */
	private static final int REQUEST_CONNECT_DEVICE = 2;
	private static final int REQUEST_ENABLE_BT = 3;

	/**
	 * Called by showDialog with one of the two picker ids; any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, year, month, day);
			
		case TODATE_DIALOG_ID:
			return new DatePickerDialog(this, mToDateSetListener, year, month, day);
		}
		return null;
	}
	/**
	 * Formats the picked date as dd-MM-yyyy into the from field, re-runs the filter with the sale
	 * type text and the to field, and then rebinds the list.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth) {
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;
			CommonMethods.prtMsg("month:::::::" + month);
			CommonMethods.prtMsg("day:::::::" + day);
			// The branches zero-pad the day and month to two digits. The last branch is reached
			// only when month + 1 and day are both at most 9; day 5 with monthOfYear 2 gives
			// "05-03-" plus the year. Each result ends with a space that later trim calls drop.
			if (month + 1 > 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mFromDateFilter.setText(new StringBuilder().append(day)
						.append("-").append(month + 1).append("-").append(year)
						.append(" "));
			} else if (month + 1 > 9 && day < 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mFromDateFilter.setText(new StringBuilder().append("0" + day)
						.append("-").append(month + 1).append("-").append(year)
						.append(" "));
			} else if (month + 1 < 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mFromDateFilter.setText(new StringBuilder().append(day)
						.append("-").append("0" + (month + 1)).append("-")
						.append(year).append(" "));
				CommonMethods
						.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
								+ mFromDateFilter.getText().toString());
			} else if (month + 1 == 9 && day > 9) {
				mFromDateFilter.setText(new StringBuilder().append(day)
						.append("-").append("0" + (month + 1)).append("-")
						.append(year).append(" "));
				CommonMethods
						.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
								+ mFromDateFilter.getText().toString());
			} else if (month + 1 > 9 && day == 9) {
				mFromDateFilter.setText(new StringBuilder().append("0" + day)
						.append("-").append(month + 1).append("-").append(year)
						.append(" "));
			} else {
				CommonMethods.prtMsg("HIIIIIIII");
				mFromDateFilter.setText(new StringBuilder().append("0" + day)
						.append("-").append("0" + (month + 1)).append("-")
						.append(year).append(" "));
				CommonMethods.prtMsg("date format"
						+ mFromDateFilter.getText().toString());
			}
			// Trimming drops the trailing space, so the filters can parse mDateText with
			// dd-MM-yyyy.
			mDateText = mFromDateFilter.getText().toString().trim();
			
			// The sale type filter counts as set when its text is non-empty; the to field is
			// treated as unset only while it still reads exactly "To Date".
			if (mRetailerFilter.getText().toString() != null
					&& !mRetailerFilter.getText().toString()
							.equalsIgnoreCase("") &&	mRetailerFilter.getText().toString().length() > 0 &&
							mRetailerFilter.getText().toString() != "") {
				CommonMethods
						.prtMsg("dateeeeeeeee check2222222::::::::::"
								+ mFromDateFilter.getText() + "     "+ mToDateFilter.getText());
				// A to date already chosen makes this a range query that starts at the new date.
				if (!mToDateFilter.getText().toString()
						.equalsIgnoreCase("To Date")) {
					getBetweenDateAndRetailerFilteredCashData(mDateText,
							mToDateFilter.getText().toString().trim(), mRetailerFilter
									.getText().toString().trim());
				} else {
					getDateAndRetailerFilteredCashData(mDateText,
							mRetailerFilter.getText().toString().trim());
				}
			}
			
			else {
				CommonMethods
						.prtMsg("dateeeeeeeee check2222222111::::::::::"
								+ mFromDateFilter.getText().toString());
				// Without a sale type, the same choice between a range and a single day applies,
				// on dates only.
				if (!mToDateFilter.getText().toString()
						.equalsIgnoreCase("To Date")) {
					getBetweenDateFilteredCashData(mDateText, mToDateFilter
							.getText().toString().trim());
				} else {
					getDateFilteredCashData(mDateText);
				}
			}
			CommonMethods.prtMsg("size of List ::::: "
					+ mAuditReportdata.size());

			
			if (mAuditReportdata.size() > 0) {
				settingAdapter();
				mTotalAmtText.setVisibility(View.VISIBLE);
				mPrintBtn.setVisibility(View.VISIBLE);
			} else {

				settingAdapter();
				mTotalAmtText.setVisibility(View.GONE);
				mPrintBtn.setVisibility(View.GONE);
			}
		}
	};
	
	/**
	 * Mirrors mDateSetListener for the to field: same formatting, then a range query when a from
	 * date is set and a single-day query on the to date otherwise.
	 */
	private DatePickerDialog.OnDateSetListener mToDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth) {
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;
			CommonMethods.prtMsg("month:::::::" + month);
			CommonMethods.prtMsg("day:::::::" + day);
			if (month + 1 > 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mToDateFilter.setText(new StringBuilder().append(day)
						.append("-").append(month + 1).append("-").append(year)
						.append(" "));
			} else if (month + 1 > 9 && day < 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mToDateFilter.setText(new StringBuilder().append("0" + day)
						.append("-").append(month + 1).append("-").append(year)
						.append(" "));
			} else if (month + 1 < 9 && day > 9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mToDateFilter.setText(new StringBuilder().append(day)
						.append("-").append("0" + (month + 1)).append("-")
						.append(year).append(" "));
				CommonMethods
						.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
								+ mToDateFilter.getText().toString());
			} else if (month + 1 == 9 && day > 9) {
				mToDateFilter.setText(new StringBuilder().append(day)
						.append("-").append("0" + (month + 1)).append("-")
						.append(year).append(" "));
				CommonMethods
						.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"
								+ mToDateFilter.getText().toString());
			} else if (month + 1 > 9 && day == 9) {
				mToDateFilter.setText(new StringBuilder().append("0" + day)
						.append("-").append(month + 1).append("-").append(year)
						.append(" "));
			} else {
				CommonMethods.prtMsg("HIIIIIIII");
				mToDateFilter.setText(new StringBuilder().append("0" + day)
						.append("-").append("0" + (month + 1)).append("-")
						.append(year).append(" "));
				CommonMethods.prtMsg("date format"
						+ mToDateFilter.getText().toString());
			}
			// After this, mDateText holds the to date and no longer holds any from date stored
			// there.
			mDateText = mToDateFilter.getText().toString().trim();
			
			if (mRetailerFilter.getText().toString() != null
					&& !mRetailerFilter.getText().toString()
							.equalsIgnoreCase("") &&	mRetailerFilter.getText().toString().length() > 0 &&
							mRetailerFilter.getText().toString() != "") {
				CommonMethods
						.prtMsg("dateeeeeeeee check2222222::::::::::"
								+ mToDateFilter.getText().toString());
				if (!mFromDateFilter.getText().toString()
						.equalsIgnoreCase("From Date")) {
					getBetweenDateAndRetailerFilteredCashData(mFromDateFilter.getText().toString().trim(), mDateText,
							mRetailerFilter
									.getText().toString().trim());
				} else {
					getDateAndRetailerFilteredCashData(mDateText,
							mRetailerFilter.getText().toString().trim());
				}
			}
			
			else {
				CommonMethods
						.prtMsg("dateeeeeeeee check2222222111::::::::::"
								+ mToDateFilter.getText().toString());
				if (!mFromDateFilter.getText().toString()
						.equalsIgnoreCase("From Date")) {
					getBetweenDateFilteredCashData(mFromDateFilter.getText().toString().trim(), mDateText);
					// This range path, taken when no sale type is chosen, also appends return
					// rows; they are numbered after the bill rows and counted in the total.
					getBetweenReturnDateFilteredCashData(mFromDateFilter.getText().toString().trim(), mDateText);
				} else {
					getDateFilteredCashData(mDateText);
				}
			}
			CommonMethods.prtMsg("size of List ::::: "
					+ mAuditReportdata.size());

			
			if (mAuditReportdata.size() > 0) {
				settingAdapter();
				mTotalAmtText.setVisibility(View.VISIBLE);
				mPrintBtn.setVisibility(View.VISIBLE);
			} else {

				settingAdapter();
				mTotalAmtText.setVisibility(View.GONE);
				mPrintBtn.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Created on the UI thread, so messages from the chat service are handled there and can show
	 * toasts and update fields directly.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_STATE_CHANGE:

				// arg1 carries the new connection state; only 3 and 2 show a toast, and only 3
				// copies the device name into Constant.
				switch (msg.arg1) {
				case 3:
					// connected
					Toast.makeText(getApplicationContext(), " Connected to"
							+ mConnectedDeviceName, Toast.LENGTH_SHORT).show();
					Constant.mConnectedDeviceName = mConnectedDeviceName;
					break;
				case 2:
					// connecting
					Toast.makeText(getApplicationContext(), " Connecting...",
							Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}

				break;
			case MESSAGE_WRITE:
				try {
					// Written bytes are only echoed to standard output; a bad payload is ignored.
					byte[] writeBuf = (byte[]) msg.obj;
					String writeMessage = new String(writeBuf);
					System.out.println("mywrite:" + writeMessage);
				} catch (Exception e) {
					
				}
				break;
			case MESSAGE_DEVICE_NAME:
				// Stores the name for the later connected toast and shares it through
				// Constant.mConnectedDeviceName.
				mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
				Toast.makeText(getApplicationContext(),
						"Connected to " + mConnectedDeviceName,
						Toast.LENGTH_SHORT).show();
				Constant.mConnectedDeviceName = mConnectedDeviceName;

				break;
			case MESSAGE_TOAST:
				Toast.makeText(getApplicationContext(),
						msg.getData().getString(TOAST), Toast.LENGTH_SHORT)
						.show();
				break;
			case MESSAGE_READ:
				byte[] readBuf = (byte[]) msg.obj;
				System.out.println("myresp" + readBuf);
				// Only the first arg1 bytes of the buffer hold the reply.
				String readMessage = new String(readBuf, 0, msg.arg1);
				System.out.println("myread:" + readMessage);
				Log.e("", "READ MESSEGE OUT :" + readMessage);
				// Replies shorter than five characters are ignored. Example: "BL=0 " trims to
				// "BL=0" and becomes "0", the no-charge case, while "BL=42" becomes "42", sets
				// ifbattery and shows "Cleared".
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
						Toast.makeText(getApplicationContext(), "Cleared", 2000)
								.show();
					}
					// Whatever passed the length check is saved as the printer charge, including
					// text that is not a number.
					SharedPreferences.Editor editor = my_Preferences.edit();
					editor.putString(Variables.PRINTERCHARGE, readMessage);
					editor.commit();
				}
				break;
			}
		}
	};

	/**
	 * Set by any reply other than "0"; nothing in this class resets it.
	 */
	boolean ifbattery = false;
	String receivedmsg = "", printmsg = "", printadd = "", printcharge = "",
			prevCmd = "", readData = "";

	SharedPreferences my_Preferences;

	String savefile = "";
	String datafile = "";
	 byte cmdforcharge;

	/**
	 * Loads today's date into year, month and day; the formatted dd-MM-yyyy string is only logged.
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
		CommonMethods.prtMsg("year  " + year + "month  " + month + "day  "
				+ day);

	}

	/**
	 * Clears the shown list and refills it from the master list with the rows that have this exact
	 * date and sale type.
	 */
	protected ArrayList<ReportPojo> getDateAndRetailerFilteredCashData(
			String str, String retailerName) {
		mAuditReportdata.clear();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::" + str);
		String query = "select BILL_NO, DEALER_NAME, NET_AMT,  SALE_TYPE, OUT_STANDING_AMT  from  printer prt inner join cancelbill cnl on prt.BILL_NO=cnl.cancelbill WHERE prt.DATE = '"
				+ str + "' AND prt.SALE_TYPE  = '" + retailerName + "'";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::" + query);
		filterLoopOneDateType(str, retailerName);
		return mAuditReportdata;
	}

	/**
	 * Single-day filter on the master list, ignoring sale type.
	 */
	protected ArrayList<ReportPojo> getDateFilteredCashData(String str) {
		mAuditReportdata.clear();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::" + str);
		String query = "select BILL_NO, DEALER_NAME, NET_AMT,  SALE_TYPE, OUT_STANDING_AMT  from  printer prt inner join cancelbill cnl on prt.BILL_NO=cnl.cancelbill WHERE prt.DATE  = '"
				+ str + "'";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::" + query);
			filterLoopDate(str);

		return mAuditReportdata;
	}

	/**
	 * Inclusive date range plus sale type, filtered in memory by filterLoopThree.
	 */
	protected ArrayList<ReportPojo> getBetweenDateAndRetailerFilteredCashData(
			String fromDate, String toDate, String retailerName) {
		mAuditReportdata.clear();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::" + "between "
				+ fromDate + "   " + toDate);
		String query = "select BILL_NO, DEALER_NAME, NET_AMT,  SALE_TYPE, OUT_STANDING_AMT  from  printer prt inner join cancelbill cnl on prt.BILL_NO=cnl.cancelbill WHERE prt.DATE BETWEEN '"
				+ fromDate + "' AND '" + toDate + "' AND prt.SALE_TYPE  = '" + retailerName
				+ "'";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::" + query);
		filterLoopThree(fromDate, toDate, retailerName);
		return mAuditReportdata;
	}

	/**
	 * Walks the master list and appends each row whose sale type equals retailerName, ignoring
	 * case, and whose date lies from fromDate to toDate inclusive. Rows are numbered from 1, and
	 * the total is rewritten at the end.
	 */
	public void filterLoopThree(String fromDate, String toDate,
			String retailerName) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		
		CommonMethods.prtMsg("Internalll...." +fromDate+"  "+retailerName+"  "+toDate+"  "+mAuditReportdataIntial.size());
		int i=1;

		for (int ji = 0; ji < mAuditReportdataIntial.size(); ji++) {
			ReportPojo rObj = mAuditReportdataIntial.get(ji);
			
				try {
					// Both bounds are parsed again for every row; an unparsable bound or row date
					// throws ParseException, which is logged and skips that row only.
					Date date1 = sdf.parse(fromDate);
					Date date2 = sdf.parse(toDate);
					Date rDate = sdf.parse(rObj.getDate());
				
				
				if (retailerName.equalsIgnoreCase(""+rObj.getTotal_price().toString())) {
					
				// The first test keeps dates strictly inside the range and the second keeps the
				// two end dates, so the range is inclusive. With bounds on days 1 and 5 of one
				// month, day 3 passes the first test, days 1 and 5 pass the second, and day 6
				// passes neither.
				if (((rDate.compareTo(date1) > 0) & (rDate.compareTo(date2) < 0))) {
					rObj.setSno(""+i);
					mAuditReportdata.add(rObj);
					i++;
				}
				else if(date1.compareTo(rDate) == 0 || date2.compareTo(rDate) == 0){
					rObj.setSno(""+i);
					mAuditReportdata.add(rObj);
					i++;
				}
				
				}
				} catch (ParseException e) {
					CommonMethods.prtMsg("Internalll...." +e.toString());
				}
			
		}
		 
		double totalAmt = 0.00;
		// A non-numeric amount stops the sum with NumberFormatException, and the previous total
		// text stays on screen.
		try {
			for (int j = 0; j < mAuditReportdata.size(); j++) {
				totalAmt = totalAmt
						+ Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f = new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : " + f.format(totalAmt));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inclusive date range without a sale type, filtered in memory by filterLoopTwoDates.
	 */
	protected ArrayList<ReportPojo> getBetweenDateFilteredCashData(
			String fromDate, String toDate) {
		mAuditReportdata.clear();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::" + "between "
				+ fromDate + "   " + toDate);
		String query = "select *  from  retailer WHERE DATE BETWEEN '" + fromDate + "' AND '"
				+ toDate + "'";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::" + query);
		filterLoopTwoDates(fromDate,toDate);
		return mAuditReportdata;
	}
	
	/**
	 * Same inclusive range test as filterLoopThree without the sale type check; a row whose date
	 * does not parse is skipped with a stack trace.
	 */
	public void filterLoopTwoDates(String fromDate , String toDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		int i=1;
		for (int ji = 0; ji < mAuditReportdataIntial.size(); ji++) {
			ReportPojo rObj = mAuditReportdataIntial.get(ji);
			
				try {
					Date date1 = sdf.parse(fromDate);
					Date date2 = sdf.parse(toDate);
					Date rDate = sdf.parse(rObj.getDate());
				

					if (((rDate.compareTo(date1) > 0) & (rDate.compareTo(date2) < 0))) {
						rObj.setSno(""+i);
						mAuditReportdata.add(rObj);
						i++;
					}
					else if(date1.compareTo(rDate) == 0 || date2.compareTo(rDate) == 0){
						rObj.setSno(""+i);
						mAuditReportdata.add(rObj);
						i++;
					}
				
				
				
				CommonMethods.prtMsg("Internalll...." +rObj.getSno());
				} catch (ParseException e) {
					e.printStackTrace();
				}
			
		}
		 
		double totalAmt = 0.00;
		try {
			for (int j = 0; j < mAuditReportdata.size(); j++) {
				totalAmt = totalAmt
						+ Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f = new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : " + f.format(totalAmt));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Appends return rows dated within the range without clearing the shown list, then recomputes
	 * the total over all rows.
	 */
	protected ArrayList<ReportPojo> getBetweenReturnDateFilteredCashData(
			String fromDate, String toDate) {
		// Starting from the current size continues the serials of the rows already shown: after 4
		// bill rows the first return row gets 5.
		int num = mAuditReportdata.size();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::" + fromDate
				+ "   " + toDate);
		Cursor c = null;
		// The SQL rebuilds each stored dd-MM-yyyy DATE as yyyyMMdd, and the arguments below are
		// rearranged the same way, so plain string comparison follows calendar order; "05-03-"
		// plus a year YYYY becomes "YYYY0305".
		String query = "select *  from  returnretailer WHERE substr(DATE,7,4)||substr(DATE,4,2)||substr(DATE,1,2) BETWEEN ? AND ?";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::" + query);
		
		try {
			// The substrings need both bounds exactly in dd-MM-yyyy form; a shorter string throws
			// inside the try, and the catch leaves the list unchanged.
			c = db.open().getDatabaseObj().rawQuery(query, new String[] {
					fromDate.substring(6, 10) + fromDate.substring(3, 5) + fromDate.substring(0, 2),
					toDate.substring(6, 10) + toDate.substring(3, 5) + toDate.substring(0, 2) });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					num++;
					CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f = new DecimalFormat("##");
					// Column 2 becomes the bill number, column 4 the dealer and column 8 the
					// negated amount, as in the other returnretailer readers.
					r.setCash_amt("-"
							+ f.format(Double.valueOf(c.getString(8))));
					r.setTotal_price("Return");
					r.setCredit_amt("-0");

					mAuditReportdata.add(r);
					CommonMethods.prtMsg("qty:::::Date :::Filter ::::::"
							+ new Gson().toJson(mAuditReportdata));
				}
			}
			
			double totalAmt = 0.00;
			for (int j = 0; j <mAuditReportdata.size(); j++) {
				totalAmt = totalAmt
						+ Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f = new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : " + f.format(totalAmt));
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
			// Both the helper and the cursor are closed here, whatever happened above.
			if (c != null) {
				c.close();
			}
		}
		return mAuditReportdata;
	}
	
	/**
	 * Range plus sale type on returnretailer, appended without clearing; the bounds reach SQL as
	 * given and are compared as text against DATE.
	 */
	protected ArrayList<ReportPojo> getBetweenReturnDateAndRetailerFilteredCashData(
			String fromDate, String toDate, String retailerName) {
		int num = mAuditReportdata.size();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::" + fromDate
				+ "     " + toDate);
		Cursor c = null;
		String query = "select *  from  returnretailer WHERE DATE BETWEEN ? AND ? AND SALE_TYPE  = ?";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::" + query);
		
		try {
			c = db.open().getDatabaseObj().rawQuery(query,
					new String[] { fromDate, toDate, retailerName });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					num++;
					CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f = new DecimalFormat("##");
					r.setCash_amt("-"
							+ f.format(Double.valueOf(c.getString(8))));
					r.setTotal_price("Return");
					r.setCredit_amt("-0");

					mAuditReportdata.add(r);
				}
			}
			double totalAmt = 0.00;
			for (int j = 0; j <mAuditReportdata.size(); j++) {
				totalAmt = totalAmt
						+ Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f = new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : " + f.format(totalAmt));
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
		}
		return mAuditReportdata;
	}

	/**
	 * Type-only filter that clears the shown list and refills it through filterLoopType.
	 */
	protected ArrayList<ReportPojo> getFilteredCashData(String str) {
		mAuditReportdata.clear();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::" + str);
		String query = "select BILL_NO, DEALER_NAME, NET_AMT,  SALE_TYPE, OUT_STANDING_AMT  from  printer prt inner join cancelbill cnl on prt.BILL_NO=cnl.cancelbill WHERE prt.SALE_TYPE  = '"
				+ str + "'";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::" + query);
			filterLoopType(str);

		return mAuditReportdata;
	}

	/**
	 * Appends every returnretailer row; these rows get "-Return" as their sale type, not the
	 * "Return" used by the other return readers.
	 */
	private ArrayList<ReportPojo> getReturnCashData() {
		CommonMethods.prtMsg("qty::::::::::::::" + mAuditReportdata.size());
		int i = mAuditReportdata.size();
		Cursor c = null;
		String query = "select *  from  returnretailer";
		CommonMethods.prtMsg("query:::::::" + query);

		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					i++;
					CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0)
							+ "getReturnCashData" + c.getString(2));
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(i));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f = new DecimalFormat("##");
					r.setCash_amt("-"
							+ f.format(Double.valueOf(c.getString(8))));
					r.setTotal_price("-Return");
					r.setCredit_amt("-0");

					mAuditReportdata.add(r);
				}
			}
			double totalAmt = 0.00;
			for (int j = 0; j < mAuditReportdata.size(); j++) {
				totalAmt = totalAmt
						+ Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f = new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : " + f.format(totalAmt));
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return mAuditReportdata;
	}

	/**
	 * Rebuilds the shown list from the whole retailer table, numbering from 1; column 3 becomes
	 * the sale type and column 5 the outstanding amount.
	 */
	private ArrayList<ReportPojo> getCashData() {
		mAuditReportdata.clear();
		int i = 0;
		Cursor c = null;
		String query = "select *  from  retailer";
		CommonMethods.prtMsg("query:::cashsale::::" + query);

		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					i++;
					CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0)
							+ "cash data bill::" + c.getString(2));
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(i));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f = new DecimalFormat("##");
					r.setCash_amt(String.valueOf(f.format(Double.valueOf(c
							.getString(8)))));
					r.setTotal_price(String.valueOf(c.getString(3)));
					// "%.2f" keeps two decimals, so an outstanding amount of 12.5 is shown as
					// 12.50.
					r.setCredit_amt(String.format("%.2f",
							Double.valueOf(c.getString(5))));
					mAuditReportdata.add(r);
					CommonMethods.prtMsg("size of auditreport:::::: "
							+ mAuditReportdata.size());
				}
			}
		} catch (Exception e) {
			CommonMethods.prtMsg("size of auditreport:::::: exception  "
					+ e.toString());
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return mAuditReportdata;
	}

	/**
	 * Appends the master rows of one date to the shown list without clearing it first.
	 */
	protected ArrayList<ReportPojo> getReturnDateFilteredCashData(String str) {
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::" + str);
		String query = "select BILL_NO, DEALER_NAME, NET_AMT,  SALE_TYPE, OUT_STANDING_AMT  from  printer prt inner join cancelbill cnl on prt.BILL_NO=cnl.cancelbill WHERE prt.DATE  = '"
				+ str + "'";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::" + query);
			filterLoopDate(str);

		return mAuditReportdata;
	}

	/**
	 * Appends the returnretailer rows of one sale type, numbered after the rows already shown, and
	 * recomputes the total.
	 */
	protected ArrayList<ReportPojo> getReturnFilteredCashData(String str) {
		int num = mAuditReportdata.size();
		Cursor c = null;
		String query = "select *  from  returnretailer WHERE SALE_TYPE  = ?";
		CommonMethods.prtMsg("query:::::::" + query);

		try {
			c = db.open()
					.getDatabaseObj()
					.rawQuery(query, new String[] { str });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					num++;
					CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f = new DecimalFormat("##");
					r.setCash_amt("-"
							+ f.format(Double.valueOf(c.getString(8))));
					r.setTotal_price("Return");
					r.setCredit_amt("-0");

					mAuditReportdata.add(r);
				}
			}
			double totalAmt = 0.00;
			for (int j = 0; j < mAuditReportdata.size(); j++) {
				totalAmt = totalAmt
						+ Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f = new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : " + f.format(totalAmt));
		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
		}
		return mAuditReportdata;
	}

	/**
	 * Binds each view field to the layout set in onCreate; the cast needs the retailer_name view
	 * to be an InstantAutoComplete.
	 */
	private void variableInitialization() {
		mPaymentLabel = (TextView) findViewById(R.id.payment_label_text);
		mRetailerFilter = (InstantAutoComplete) findViewById(R.id.retailer_name);
		mFromDateFilter = (TextView) findViewById(R.id.from_date_filter_text);
		mToDateFilter = (TextView) findViewById(R.id.to_date_filter_text);
		mSnoText = (TextView) findViewById(R.id.sno_text);
		mBillNumberText = (TextView) findViewById(R.id.billno_text);
		mRetailerNameText = (TextView) findViewById(R.id.retailer_text);
		mTotalAmountText = (TextView) findViewById(R.id.total_text);
		mPaidAmoutText = (TextView) findViewById(R.id.amtpaid_text);
		mOSAText = (TextView) findViewById(R.id.osa_text);
		mAuditReportList = (ListView) findViewById(R.id.audit_report_list);
		mTotalAmtText = (TextView) findViewById(R.id.total_amt_text);
		mPrintBtn = (Button) findViewById(R.id.print_btn);
	}

	/**
	 * A new adapter over mAuditReportdata is set on every call, and ListViewWrap then sizes the
	 * list to its rows.
	 */
	private void settingAdapter() {
		CommonMethods.prtMsg("Calleedddd Onceeee " + mAuditReportdata.size());
		BillListAdapter adaptercash = new BillListAdapter(this,
				R.layout.report_credit_adapter, mAuditReportdata);
		mAuditReportList.setAdapter(adaptercash);
		ListViewWrap.setListViewHeightBasedOnChildren(mAuditReportList);

	}

	/**
	 * Loads the unfiltered master rows by passing three empty strings to getAuditReport.
	 */
	private void settingAdapterFirst() {
		CommonMethods.prtMsg("Calleedddd Onceeee");
		currentDate();
		String s = ("02" + "-0" + (month + 1) + "-" + year);
		String s1 = day + "-0" + (month + 1) + "-" + year;
		
		mAuditReportdata = getAuditReport("","","");

	}
	
	/**
	 * Runs the join of printer and cancelbill and turns each row into a ReportPojo in
	 * mAuditReportdataIntial. It then writes the total of all rows and returns a new list that
	 * holds the same objects.
	 */
	public ArrayList<ReportPojo> getAuditReport(String fromDate, String toDate, String saleType) {
		int num = 0;
		// Clearing first makes a repeated call replace the master list instead of extending it.
		mAuditReportdataIntial.clear();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::" + "between "
				+ fromDate + "   " + toDate);
		Cursor c = null;
		String query= null;
		
		// Only the unfiltered query is supported; other combinations leave the query null
		if (fromDate.equalsIgnoreCase("") & toDate.equalsIgnoreCase("") & saleType.equalsIgnoreCase("")) {
			query = "select DISTINCT BILL_NO, DEALER_NAME, NET_AMT,  SALE_TYPE, OUT_STANDING_AMT, prt.DATE  from  printer prt inner join cancelbill cnl on prt.BILL_NO=cnl.cancelbill";
			
		}
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::" + query);
		
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("The selected elist activity count is 111::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					num++;
					// num is raised before this check, so a row without a bill number still uses
					// up a serial.
					if (c.getString(0) != null) {
					CommonMethods.prtMsg("qty::::::::::::::111" + c.getString(3)+ c.getString(4) + c.getString(2) +"---"+ c.getString(5));
					ReportPojo r = new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(c.getString(0));
					r.setDealer(c.getString(1));
					DecimalFormat f = new DecimalFormat("##");
					// NET_AMT is rounded to a whole number with half-even rounding, so 99.5 is
					// stored as "100" and 98.5 as "98".
					r.setCash_amt(String.valueOf(f.format(Double.valueOf(c.getString(2)))));
					// The sale type is kept in the total_price field; the type filters compare
					// against it and the print layouts show it in the status column.
					r.setTotal_price( c.getString(3));
					// A null or empty outstanding amount becomes "0.00".
					if (c.getString(4) != null && c.getString(4).length()>0 ) {
						r.setCredit_amt(c.getString(4));
					}
					else{
						r.setCredit_amt("0.00");
					}
					// DATE column holds epoch milliseconds
					Timestamp stamp = new Timestamp(Long.parseLong(c.getString(5)));
					// Turns the milliseconds into dd-MM-yyyy in the device time zone, the form the
					// pickers produce, so the filters compare by day; a non-numeric value throws
					// and ends the whole load at that row.
					Date date = new Date(stamp.getTime());
					SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy");
					String datee = DATE_FORMAT.format(date);
					r.setDate(datee);
					CommonMethods.prtMsg("qty::::::::::::::111" + datee);
					mAuditReportdataIntial.add(r);
				
				}
				}
			}
			double totalAmt = 0.00;
			for (int j = 0; j < mAuditReportdataIntial.size(); j++) {
				totalAmt = totalAmt
						+ Double.valueOf(mAuditReportdataIntial.get(j).getCash_amt());
			}
			DecimalFormat f = new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : " + f.format(totalAmt));
		} catch (Exception e) {
			CommonMethods.prtMsg("error::::::::::::::111" + e.toString());
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		// Because this list is separate, later clears of the shown list do not empty the master
		// list.
		ArrayList<ReportPojo> mAuditReportdataIntial_dup = new ArrayList<ReportPojo>();
		mAuditReportdataIntial_dup.addAll(mAuditReportdataIntial);
		return mAuditReportdataIntial_dup;
	}
	
	/**
	 * Single-day filter with sale type: appends each master row whose type matches, ignoring case,
	 * and whose date equals datee, numbered from 1.
	 */
	public void filterLoopOneDateType(String datee , String type) {
		CommonMethods.prtMsg("Internalll...." +datee+"  "+type+"  "+mAuditReportdataIntial.size());
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		int i=1;
		for (int ji = 0; ji < mAuditReportdataIntial.size(); ji++) {
			ReportPojo rObj = mAuditReportdataIntial.get(ji);
			
				try {
					Date date1 = sdf.parse(datee);
					Date rDate = sdf.parse(rObj.getDate());
				

				if (type.equalsIgnoreCase(rObj.getTotal_price().toString())
						&& date1.compareTo(rDate) == 0) {
					rObj.setSno("" + i);
					CommonMethods.prtMsg("Internalll...." + rObj.getSno());
					mAuditReportdata.add(rObj);
					i++;
				}
				} catch (ParseException e) {
					CommonMethods.prtMsg("Internalll...." +e.toString());
				}
			}
			 
		
		double totalAmt = 0.00;
		try {
			for (int j = 0; j < mAuditReportdata.size(); j++) {
				totalAmt = totalAmt
						+ Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f = new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : " + f.format(totalAmt));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Appends the master rows dated exactly datee, numbered from 1, and then rewrites the total.
	 */
	public void filterLoopDate(String datee) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		CommonMethods.prtMsg("Internalll...." +datee+"  "+mAuditReportdataIntial.size());
		int i=1;

		for (int ji = 0; ji < mAuditReportdataIntial.size(); ji++) {
			ReportPojo rObj = mAuditReportdataIntial.get(ji);
			try {
				Date date1 = sdf.parse(datee);
				Date rDate = sdf.parse(rObj.getDate());
					// Parsed dates fall at midnight, so compareTo returns 0 exactly when day,
					// month and year match.
					if (date1.compareTo(rDate) == 0) {
						rObj.setSno(""+i);
						CommonMethods.prtMsg("Internalll...." +i+"  "+rObj.getSno());
						mAuditReportdata.add(rObj);
						i++;
					}
				
			} catch (ParseException e) {
				CommonMethods.prtMsg("Internalll...." +e.toString());
			}
		}
		double totalAmt = 0.00;
		try {
			for (int j = 0; j < mAuditReportdata.size(); j++) {
				totalAmt = totalAmt
						+ Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f = new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : " + f.format(totalAmt));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Appends each master row whose sale type matches, ignoring case; an exception on a row is
	 * logged and that row is skipped.
	 */
	public void filterLoopType(String type) {
		CommonMethods.prtMsg("Internalll...." +type+"  "+mAuditReportdataIntial.size());
		int i=1;

		for (int ji = 0; ji < mAuditReportdataIntial.size(); ji++) {
			ReportPojo rObj = mAuditReportdataIntial.get(ji);
			try {
				if (type.equalsIgnoreCase(rObj.getTotal_price().toString())) {
					rObj.setSno(""+i);
					CommonMethods.prtMsg("Internalll...." +rObj.getSno());
					mAuditReportdata.add(rObj);
					i++;
				}
			} catch (Exception e) {
				CommonMethods.prtMsg("Internalll...." +e.toString());
			}
		}
		double totalAmt = 0.00;
		try {
			for (int j = 0; j < mAuditReportdata.size(); j++) {
				totalAmt = totalAmt
						+ Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f = new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : " + f.format(totalAmt));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Back also opens BillingReport and finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startActivity(new Intent(this, BillingReport.class));
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// All Bluetooth setup is skipped when onCreate found no adapter.
		if (mBluetoothAdapter1 == null) {
			return;
		}
		// Stopping and clearing the service on every start makes setupChat build a new one and
		// connect again to printadd.
		if (mChatService != null) {
			mChatService.stop();
		}
		mChatService = null;
		// Turn Bluetooth on directly if it is off, then set up the chat session
		if (!mBluetoothAdapter1.isEnabled()) {
			// enable() turns the radio on without asking the user, and setupChat runs right away
			// without waiting for the radio to come up.
			mBluetoothAdapter1.enable();
			setupChat();
		} else if (mChatService == null) {
			// mChatService was set to null just above, so this branch always runs when Bluetooth
			// is already on.
			setupChat();
		}

	}

	/**
	 * Builds the service bound to mHandler and tries to connect to the saved printer address. A
	 * failure, such as an empty or malformed address that getRemoteDevice rejects, is silently
	 * ignored.
	 */
	private void setupChat() {

		// Initialize the BluetoothChatService to perform bluetooth connections
		if (mChatService == null) {
			mChatService = new BluetoothChatService(this, mHandler);
		}
		// Initialize the buffer for outgoing messages
		mOutStringBuffer = new StringBuffer("");
		
		try {
			connectDevice(printadd);
		} catch (Exception e) {
		}

	}

	/**
	 * getRemoteDevice accepts only a valid hardware address string, and mChatService must already
	 * exist.
	 */
	private void connectDevice(String data) {
		// Get the BluetoothDevice object
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
		// Attempt to connect to the device
		mChatService.connect(device);

	}

	/**
	 * onStart runs before this, so the service created by setupChat is in place when its state is
	 * checked.
	 */
	@Override
	public synchronized void onResume() {
		super.onResume();

		if (mChatService != null) {
			// State 0: the service has not been started yet
			if (mChatService.getState() == 0) {
				// Start the Bluetooth chat services
				mChatService.start();
			}
		}
	}

	/**
	 * A device chosen in the picker is connected directly, and a granted enable request rebuilds
	 * the chat session.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CONNECT_DEVICE:
			// When DeviceListActivity returns with a device to connect
			if (resultCode == Activity.RESULT_OK) {
				// Get the device MAC address
				String address = data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				// Attempt to connect to the device
				connectDevice(address);
			}
			break;

		case REQUEST_ENABLE_BT:
			// When the request to enable Bluetooth returns
			if (resultCode == Activity.RESULT_OK) {
				// Bluetooth is now enabled, so set up a chat session
				setupChat();
			}
		}
	}

	/**
	 * Always true, so onDestroy stops the service whenever one exists.
	 */
	private static final boolean startBlutoothService = true;

	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		if (startBlutoothService) {
			if (mChatService != null) {
				mChatService.stop();
			}
		}
	}

	/**
	 * Encodes the text with the platform default charset and writes the bytes through
	 * mChatService, which setupChat must have created first.
	 */
	private void addData(final String rePort) {
		CommonMethods.prtMsg("rePort TEST ::::::::>>>>>> " + rePort);
		final byte[] send = rePort.getBytes();
		mChatService.write(send);
	}

}
