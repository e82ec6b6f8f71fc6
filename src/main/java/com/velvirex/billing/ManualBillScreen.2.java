package com.velvirex.billing;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.adapter.OfferAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressWarnings("deprecation")
public class ManualBillScreen extends Add {
	TextView shopname, dealername, areaname, addr, invoice, dis_tin_text_final,
			grossAmt, mPaymentTextValue, totoutcurrent, totout, totpay, totdis,
			totcst, totvat, totprice, tottax, discount, form, tin, mTimeText;
	EditText mDateEdit, invoiceEdit;
	Button print, cancel;
	KeralaBillingdb db;
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayofname = new ArrayList<String>();

	int b_key, formb_key, counter;
	Calendar cal = Calendar.getInstance();
	String datas, s, dealer, shop, mEcplState, print_date, print_time, printer_addr,
			report_billno, tot_price;
	LinearLayout paylay, offlayout, offmaintext;
	ListView offsecndlist;
	ImageView offimg, hideimage;
	String bill_employee_code, mEmpCode,
			b_device, out_stand_amt, mGross_amt, mBillType;
	int billNumLengthBeforeUserEnter;
	double latitude = 0.0, longitude = 0.0;
	View offvw;
	SharedPreferences pref, my_Preferences;
	int mBillCount, mBillFormBCount;
	String ed_date, getsubrouteid, dis_tinno;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	String printadd = "";
	TextView mChildSalesOfficeredit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.activity_manualbill_load, vg);
		vg.getRootView();
		getWindow().getDecorView()
				.getRootView();
		// The shared counter restarts for every bill screen.
		Variables.counter = 0;
		my_Preferences = getSharedPreferences(
				"name", 0);
		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			// With no Bluetooth adapter, onCreate stops here. The layout is inflated, but no
			// fields, totals or button listeners are set up.
			if (mBluetoothAdapter1 == null) {
				Toast.makeText(this, "Bluetooth is not available",
						Toast.LENGTH_LONG).show();
				return;
			}

		} catch (Exception e) {
		}
		CommonMethods.prtMsg("sizeeee split list::::::::::::"
				+ BillingConstant.mTotal);
		head.setText("Print bill");
		CommonMethods.prtMsg("siz of billingconstant.salesnew "
				+ Constant.emp_code);

		CommonMethods.prtMsg("BillingConstant.mainRouteId"+BillingConstant.mainRouteId);
		initailize();
		invoice.setEnabled(false);
		hideimage.setVisibility(View.GONE);
		screenArrange();
		arrayname.clear();
		arrayofname.clear();
		queryDB();
		getLocationData();
		CommonMethods.prtMsg("siz of priceeeeeeeee "
				+ BillingConstant.mSalePrintablePrice);
		mPaymentTextValue.setText(Constant.mSalePayment);
		CommonMethods.prtMsg("locsation is::lat::::" + latitude);
		CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);
		CommonMethods.prtMsg("th imeiii no:::::"
				+ Constant.Imei_no);
		CommonMethods.prtMsg("the role is" + Constant.role);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		mEcplState = pref.getString("ecpl_login_key", null);
		mBillType = pref.getString("bill_type", "");

		mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);

		b_key = pref.getInt("bill_key", 0);
		formb_key = pref.getInt("form_bill_key", 0);

		// The next bill counters are the stored keys plus one. For example, a stored bill_key of
		// 41 gives 42. They are not written back to preferences here.
		mBillCount = b_key;
		mBillFormBCount = formb_key;

		mBillCount = mBillCount + 1;
		mBillFormBCount = mBillFormBCount + 1;

		bill_employee_code = pref.getString("multiple_route_login", "");
		android.content.SharedPreferences sharedPreferences;
		sharedPreferences = getApplication().getSharedPreferences(
				"Surface", 0);
		b_device = sharedPreferences.getString("bill_device", "DefaultValue");
		CommonMethods.prtMsg("the bill_device in bill screen on create is"
				+ b_device);
		dis_tinno = pref.getString("dis_tinno", "");
		// A missing value, or one holding the text "null" anywhere, is shown as "0" rather than
		// printed as-is.
		if (dis_tinno != null && !dis_tinno.isEmpty() && !dis_tinno.equalsIgnoreCase("null") && !dis_tinno.contains("null")) {
			dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
		} else {
			dis_tin_text_final.setText("Distributor GSTin No: " + "0");
		}
		CommonMethods.prtMsg("the key in bill screen on create is"
				+ b_key + "formb_key" + formb_key
				+ "bill_employee_code" + bill_employee_code);
		String area = "<b>Area Name: </b> <br>" + BillingConstant.area
				+ "</br>";
		areaname.setText(Html.fromHtml(area));
		// fall back to the area name when no distributor is known
		if (BillingConstant.distributor == null
				|| BillingConstant.distributor.isEmpty() || BillingConstant.distributor.equalsIgnoreCase("null") || BillingConstant.distributor.contains("null")) {
			String route = "<b>Route Name: </b> <br>" + BillingConstant.area
					+ "</br>";
			dealername.setText(Html.fromHtml(route));
		} else {
			String route = "<b>Route Name: </b> <br>" + BillingConstant.distributor
					+ "</br>";
			dealername.setText(Html.fromHtml(route));
		}

		String sh = "<b>Shop Name : </b> <br>" + BillingConstant.r_dealer
				+ "</br>";
		shopname.setText(Html.fromHtml(sh));

		String addre = "<b>Address : </b> " + BillingConstant.r_shop + "<br>"
				+ BillingConstant.r_pincode + "</br>" + "<br>"
				+ "" + BillingConstant.r_phno + "" + "</br>";
		printer_addr = BillingConstant.r_shop + ","
				+ BillingConstant.r_pincode;
		addr.setText(Html.fromHtml(addre));

		CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create is"
				+ BillingConstant.tinno);
		// A null or "0" shop number is normalised to "0" and selects Form 8B. Any other value
		// selects Form 8 and, further down, the GST-available bill prefix.
		if (BillingConstant.tinno == null
				|| BillingConstant.tinno.equals("0")) {
			BillingConstant.tinno = "0";
			CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is"
					+ BillingConstant.tinno);
			form.setText("Form : 8B");
		} else {
			CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create else is"
					+ BillingConstant.tinno);
			form.setText("Form : 8");
		}
		// The trailing spaces pad the printed line.
		tin.setText("Shop GSTin No : " + BillingConstant.tinno + "                                      ");

		// setting up discount price
		if (BillingConstant.discount == null) {
			totdis.setText(Double.toString(0));
		} else {
			totdis.setText(Double.toString(BillingConstant.discount));
		}
		CommonMethods.prtMsg("type of sale::"
				+ BillingConstant.salestype);
		// distext must be non-null here. Only the "%" type changes the label.
		if (BillingConstant.distext.equalsIgnoreCase("%")) {
			discount.setText("Discount Price(%)      ");
		}
		paylay.setVisibility(View.VISIBLE);
		totpay.setText(BillingConstant.payableamt);

		CommonMethods.prtMsg("sizee:::::::::"
				+ BillingConstant.offerName.size());
		if (BillingConstant.offerName.size() != 0) {
			offvw.setVisibility(View.VISIBLE);
			offimg.setVisibility(View.VISIBLE);
			offlayout.setVisibility(View.VISIBLE);
			offmaintext.setVisibility(View.VISIBLE);
			offsecndlist.setAdapter(new OfferAdapter(this,
					BillingConstant.offerlist, offsecndlist));
			ListViewWrap
					.setListViewHeightBasedOnChildren(offsecndlist);
		}

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			datas = extras.getString("button");
			// When extras are present, the "button" extra must also be present, or
			// equalsIgnoreCase throws on null.
			if (datas.equalsIgnoreCase("print")) {

				mGross_amt = extras.getString("gross_amt");
				grossAmt.setText("" + mGross_amt);
				// With no discount, mTotal is shown unchanged. With a discount, the total is the
				// sum of the printable per-line prices rounded to two decimals. For example, 10.5
				// and 4.25 give "14.75".
				if (BillingConstant.discount == null || BillingConstant.discount == 0) {
					totprice.setText(BillingConstant.mTotal);
					CommonMethods.prtMsg("tooototot if");
				} else {
					double tot_prc = 0;
					CommonMethods.prtMsg("tooototot elsr" + BillingConstant.discount);
					for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
						tot_prc = tot_prc
								+ Double.valueOf(BillingConstant.mSalePrintablePrice.get(i)
								.toString());

					}
					totprice.setText(String.format("%.2f", (tot_prc)));
				}
				tot_price = totprice.getText().toString();
				// The stored total is parsed back from the displayed text, so mTotal must hold a
				// plain number or parseDouble throws.
				BillingConstant.r_total_price = Double.parseDouble(tot_price);
				// Each of these BillingConstant strings must be a numeric string. A null or
				// non-numeric value throws here and the screen fails to open.
				tottax.setText(String.format("%.2f", BillingConstant.settotprice));
				totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.setcsttax)));
				totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.setvattax)));
				totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
				totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));
				out_stand_amt = totout.getText().toString().trim();
				BillingConstant.r_out_standing_amount = out_stand_amt;
				CommonMethods.prtMsg("OutStandingAmount::::::::::::"
						+ out_stand_amt);
				CommonMethods.prtMsg("dis Amount::::::::::::"
						+ BillingConstant.discount);
				if (BillingConstant.offerName.size() != 0) {
					offvw.setVisibility(View.VISIBLE);
					offimg.setVisibility(View.VISIBLE);
					offlayout.setVisibility(View.VISIBLE);
					offmaintext.setVisibility(View.VISIBLE);
					offsecndlist.setAdapter(new OfferAdapter(this,
							BillingConstant.offerlist, offsecndlist));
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
				CommonMethods.prtMsg("OutStandingAmount::::::::::::"
						+ out_stand_amt);
				CommonMethods.prtMsg("dis Amount::::::::::::"
						+ BillingConstant.discount);
			} else {
				if (BillingConstant.discount == null || BillingConstant.discount == 0) {
					CommonMethods.prtMsg("tooototot111 if");
					totprice.setText(BillingConstant.mTotal);
				} else {
					CommonMethods.prtMsg("tooototot111 else");
					double tot_prc = 0;
					for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
						tot_prc = tot_prc + Double.valueOf(BillingConstant.mSalePrintablePrice.get(i)
								.toString());
						totprice.setText(String.format("%.2f", (tot_prc)));
					}
				}
				tottax.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splittax)));
				tot_price = totprice.getText().toString();
				totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitcsttax)));
				totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitvattax)));
				totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
				totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));

				BillingConstant.r_total_price = Double.parseDouble(tot_price);
				out_stand_amt = totout.getText().toString().trim();
				BillingConstant.r_out_standing_amount = out_stand_amt;
				CommonMethods.prtMsg("OutStandingAmount::::::::::::"
						+ out_stand_amt);
				CommonMethods.prtMsg("dis Amount::::::::::::"
						+ BillingConstant.discount);

				// On the plain path, checkList decides whether offers are shown; when it is false,
				// any offer views are hidden.
				if (BillingConstant.checkList) {
					if (BillingConstant.offerName.size() != 0) {
						offvw.setVisibility(View.VISIBLE);
						offimg.setVisibility(View.VISIBLE);
						offlayout.setVisibility(View.VISIBLE);
						offmaintext.setVisibility(View.VISIBLE);
						offsecndlist.setAdapter(new OfferAdapter(this,
								BillingConstant.offerlist, offsecndlist));
						ListViewWrap
								.setListViewHeightBasedOnChildren(offsecndlist);
					}
				} else {
					if (BillingConstant.offerName.size() != 0) {
						offvw.setVisibility(View.GONE);
						offimg.setVisibility(View.GONE);
						offlayout.setVisibility(View.GONE);
						offmaintext.setVisibility(View.GONE);
					}
				}
			}
		}

		// no discount vat tax addition
		double vat_taxx = 0;
		// This replaces the VAT figure set in the branches above with the sum of the per-line VAT
		// list, but only when there is no discount.
		if (BillingConstant.discount == null || BillingConstant.discount == 0) {
			for (int j = 0; j < BillingConstant.vat_taxlist.size(); j++) {
				vat_taxx = vat_taxx
						+ Double.valueOf(BillingConstant.vat_taxlist.get(j)
						.toString());

			}

			totvat.setText(String.format("%.2f", vat_taxx));
		}

		jsonForm();
		db = new KeralaBillingdb(
				getApplicationContext());

		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		CommonMethods.prtMsg("sdf:::::::::"
				+ sdf.toString());

		String strDate = sdf.format(cal.getTime());

		CommonMethods.prtMsg("Current date in String Format: " + strDate);

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		Calendar c = Calendar.getInstance();
		String datetime = dateFormat.format(c.getTime());
		mDateEdit.setText(Html.fromHtml(datetime));
		// The non-breaking spaces pad the time line to a fixed width on screen.
		String timeText = "<b>Time :</b>" + timeFormat.format(c.getTime()) + "</br>"
				+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp" + "&nbsp;&nbsp;"
				+ "&nbsp&nbsp;&nbsp;" + "&nbsp;&nbsp;&nbsp;";
		mTimeText.setText(Html.fromHtml(timeText));

		int date = cal.get(Calendar.DATE);
		int mon = cal.get(Calendar.MONTH) + 1;
		// This reads back the date just written, so the print date starts as today unless the user
		// edits it.
		print_date = mDateEdit.getText().toString().trim();
		print_time = timeFormat.format(c.getTime());
		Timestamp currentTimestamp = new java.sql.Timestamp(cal.getTime()
				.getTime());
		int hrs = currentTimestamp.getHours();
		CommonMethods.prtMsg("hrs:::::: " + hrs);
		int min = currentTimestamp.getMinutes();
		int sec = currentTimestamp.getSeconds();
		CommonMethods.prtMsg("min::::::sec " + sec);
		CommonMethods.prtMsg("mnt:::::::::" + mon);
		String mt;
		if (mon < 10) {
			mt = "0" + mon;
		} else {
			mt = String.valueOf(mon);
		}
		CommonMethods.prtMsg("mnt:::::::::" + mon);
		int year = cal.get(Calendar.YEAR);

		CommonMethods.prtMsg("year:::::::::" + year);
		// Financial-year suffix: January to March keep the calendar year, April onward use the
		// next one. For example, May 2025 gives 2026, and removing "20" leaves "26".
		if (mon < 4) {
			CommonMethods.prtMsg("year:::::::::below april" + year);
		} else {
			year = year + 1;
			CommonMethods.prtMsg("year:::::::::after april" + year);
		}
		String ye = String.valueOf(year).replace("20", "");

		dealer = dealername.getText().toString().trim();
		shop = shopname.getText().toString().trim();

		CommonMethods.prtMsg("daqte issssssssssssssss:::::::::::::::::::::" + date
				+ "-" + mon + "-" + year
				+ "tine uissssssssssssssssssssssssssssssssssss"
				+ hrs + ":" + min + ":" + sec);

		// Zero-padded to five digits, so 42 becomes "00042". In this method it is only logged.
		String billid = String.format("%05d", BillingConstant.bill);

		CommonMethods.prtMsg("BillingConstant.area_id "
				+ BillingConstant.area_id);

		String area_id = BillingConstant.area_id;

		int routebillid = BillingConstant.getRouteId;
		CommonMethods.prtMsg("routebillid::::::::::::"
				+ routebillid + "BillingConstant.getRouteId"
				+ BillingConstant.getRouteId);
		// With a single subroute, the route id is used directly; otherwise it is looked up from
		// the distributor name.
		if (BillingConstant.subroute_count == 1) {

			getsubrouteid = String.valueOf(BillingConstant.getRouteId);
			CommonMethods.prtMsg("BillingConstant.distributor:::::in area route same::::::::::"
					+ getsubrouteid);

		} else {
			getSubroute(BillingConstant.distributor);
			CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::n area route same not same::"
					+ getsubrouteid);
		}

		String re_id = BillingConstant.re_id;
		String billll;
		if (BillingConstant.tinno != null
				&& !BillingConstant.tinno.equals("0")) {
			// mEmpCode must already be set here; toUpperCase on null throws. The suffix depends on
			// whether the shop has a GST number.
			billll = "M_" + mEmpCode.toUpperCase()
					+ "_" + Constant.GST_AVAILABLE;
			CommonMethods.prtMsg("bill if::::::::::::::::::::::"
					+ billid);
			report_billno = "M_" + mEmpCode.toUpperCase()
					+ "_" + Constant.GST_AVAILABLE;
		} else {
			BillingConstant.tinno = "0";
			billll = "M_" + mEmpCode.toUpperCase()
					+ "_" + Constant.GST_NOT_AVAILABLE;
			CommonMethods.prtMsg("bill if::::::::::::::::::::::"
					+ billid);
			report_billno = "M_" + mEmpCode.toUpperCase()
					+ "_" + Constant.GST_NOT_AVAILABLE;
		}
		invoice.setText(Html.fromHtml(billll));
		invoiceEdit.setText(ye);

		// The edit box is prefilled with the year suffix and the cursor is put after it, so the
		// user types the bill number after the suffix.
		billNumLengthBeforeUserEnter = invoiceEdit.length();

		invoiceEdit.setSelection(billNumLengthBeforeUserEnter);

		// Prefix length plus five digits. For example, a suffix of "26" (length 2) gives 7. Here
		// the value is only logged by the watcher below.
		billNumLengthBeforeUserEnter = billNumLengthBeforeUserEnter + 5;

		invoiceEdit.requestFocus();
		SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
		Date countryCode = new Date();
		ed_date = dat.format(countryCode);
		CommonMethods.prtMsg("date:::::::::" + ed_date);

		// r_date is always the device date, not the date typed into the date box.
		BillingConstant.r_date = ed_date;

		// edit text biill
		invoiceEdit.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// The report bill number is rebuilt on every keystroke as the fixed prefix plus
				// the whole edit text, so it always matches what is on screen.
				report_billno = invoice.getText().toString()
						+ invoiceEdit.getText().toString();
				CommonMethods.prtMsg("billNumberTest111 :::::"
						+ billNumLengthBeforeUserEnter + "       "
						+ mBillCount);
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			public void afterTextChanged(Editable s) {

			}
		});

		print.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (Connectivity.isConnected(ManualBillScreen.this)) {

					if (invoiceEdit.getText().toString().trim().length() > 0
							&& mDateEdit.getText().toString().trim().length() > 0) {

						DateFormat dateFormat = new SimpleDateFormat(
								"dd-MM-yyyy");

						Calendar c = Calendar.getInstance();

						// The cutoff is midnight seven days ago, because the formatted date drops
						// the time. A date exactly seven days back is still accepted, because
						// before() is strict.
						c.add(Calendar.DATE, -7);
						String beforeSeven = dateFormat.format(c.getTime());
						Date dateBefSeven = null;
						CommonMethods.prtMsg("Date validation for roi...."
								+ beforeSeven);
						try {
							dateBefSeven = dateFormat.parse(beforeSeven);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// validateDate runs before parsing, so an unparseable date should not
						// reach the comparisons below.
						if (validateDate(mDateEdit.getText().toString())) {

							String dateStr = mDateEdit.getText().toString();
							SimpleDateFormat dateFormat1 = new SimpleDateFormat(
									"dd-MM-yyyy");
							Date date2 = null;
							try {
								date2 = dateFormat1.parse(dateStr);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							Date todayDate = new Date();
							// The entered date parses to midnight, so today's date passes this
							// check and any later date is rejected. The seven-day limit applies
							// only to the ROI login state.
							if (todayDate.after(date2)) {
								if (mEcplState.equalsIgnoreCase(Constant.CONST_ROI) && date2.before(dateBefSeven)) {
									Toast.makeText(getApplicationContext(),
											"Your can't enter date before seven days",
											Toast.LENGTH_SHORT).show();
								} else {
									new manualBillVerification().execute();
								}
							} else {
								Toast.makeText(getApplicationContext(),
										"Your can't enter future date",
										Toast.LENGTH_SHORT).show();

							}
						} else {
							Toast.makeText(getApplicationContext(),
									"Date format should be DD-MM-YEAR",
									Toast.LENGTH_SHORT).show();
						}

					} else {
						Toast.makeText(getApplicationContext(),
								"Please fill the bill and date",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Please Check Your Network Connection",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Bundle extras = getIntent().getExtras();
				if (extras != null) {
					String datas = extras.getString("button");
					if (datas.equalsIgnoreCase("print")) {
						// The print path clears the discount and credit values so the next bill
						// does not inherit them.
						BillingConstant.discount = null;
						BillingConstant.setPercentage = 0.0;
						BillingConstant.settotprice = null;
						BillingConstant.currentcrdit = null;
						BillingConstant.outamtaftercredit = null;
						BillingConstant.setPercentage = 0;
						finish();
					} else if (datas.equalsIgnoreCase("printsplit")) {
						// The split paths clear the dynamic rows and return to SplitList with a
						// tag telling it which cancel path was taken.
						SplitList s = new SplitList();
						CommonMethods.prtMsg("inside test split");
						s.deleteDynamicRowspl();
						Bundle b = new Bundle();
						b.putString("bill", "cancel_from_bill_split");
						Intent i = new Intent(ManualBillScreen.this, SplitList.class);
						i.putExtras(b);
						startActivity(i);
						finish();
					} else {
						SplitList s = new SplitList();
						CommonMethods.prtMsg("inside test up");
						s.deleteDynamicRowspl();
						Bundle b = new Bundle();
						b.putString("bill", "cancel_from_bill");
						Intent i = new Intent(ManualBillScreen.this, SplitList.class);
						i.putExtras(b);
						startActivity(i);
						finish();
					}
				}
			}
		});

	}

}
