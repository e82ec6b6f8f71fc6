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
 * Print screen for GST bills: fills in the bill header, totals, offers and bill number.
 */
public class IGSTBillScreen extends Add {

	TextView grossAmt_Val, mChildSalesOfficeredit, date, areaname, dealername, shopname, invoice, tin, totprice, tottax, totvat,
			discount, addr, totdis, totpay, totigst, totcst, totout;
	Button print, cancel;
	KeralaBillingdb db;
	int b_key, formb_key, mBillCount, mBillFormBCount;
	String b_device, bill_employee_code, dealer, shop, ed_date, s, printer_addr, out_stand_amt, dis_tinno;
	String getsubrouteid, mEmpCode, mEmpCode1;
	SharedPreferences my_Preferences;
	SharedPreferences pref;
	BluetoothAdapter mBluetoothAdapter;
	ListView offsecndlist;
	String mGross_amt;
	LinearLayout offmaintext, paylay, offlayout;
	ImageView offimg, hideimage;
	View offvw;
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayofname = new ArrayList<String>();
	String print_date, print_time;

	int counter;
	String datas;

	Calendar cal = Calendar.getInstance();
	String tot_price;

	TextView mPaymentTextValue, totoutcurrent, form, dis_tin_text_final;

	String report_billno, billll;
	double latitude = 0, longitude = 0;

	private BluetoothAdapter mBluetoothAdapter1 = null;
	String printadd = "";
	String incBillNo = "";

	/**
	 * Builds the whole bill in one pass. Any exception inside the try stops the filling at that
	 * point and is swallowed, so later fields and the bill number keep their layout defaults.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.gst_bill_layout, vg);
		getIMEINo();
		vg.getRootView();
		getWindow().getDecorView().getRootView();
		Variables.counter = 0;
		// "name" preferences hold the printer address. Default preferences hold the login user,
		// the bill counters and the distributor GSTIN.
		my_Preferences = getSharedPreferences("name", 0);
		pref = PreferenceManager.getDefaultSharedPreferences(this);

		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");

			if (mBluetoothAdapter1 == null) {
				Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
				// Returning here skips everything below, including the print and cancel listeners.
				// With no adapter, the screen shows only the inflated layout.
				return;
			}
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			// Turns Bluetooth on without asking, so the printer can be reached later.
			if (mBluetoothAdapter.isEnabled() == false) {
				mBluetoothAdapter.enable();
			}
			my_Preferences = getSharedPreferences("name", 0);
			pref = PreferenceManager.getDefaultSharedPreferences(this);
			mEmpCode1 = pref.getString("presentloginuser", null);

			CommonMethods.prtMsg("EMP Code :::::" + mEmpCode1);

			CommonMethods.prtMsg("Billl Gst numberrrr.......111" + BillingConstant.GST_NUMBER);

			CommonMethods.prtMsg("sizeeee split list::::::::::::" + BillingConstant.mTotal);

			head.setText("Print bill");

			CommonMethods.prtMsg("siz of billingconstant.salesnew 4545454545 " + new Gson().toJson(BillingConstant.sales));
			CommonMethods.prtMsg("BillingConstant.mShortItemName  " + BillingConstant.mShortItemName.size() + "   "
					+ BillingConstant.mOriginalItemName.size());

			CommonMethods.prtMsg("BillingConstant.mainRouteId" + BillingConstant.mainRouteId);

			initailize();
			hideimage.setVisibility(View.GONE);

			screenArrange();
			arrayname.clear();
			arrayofname.clear();

			queryDB();
			getLocationData();
			mPaymentTextValue.setText(Constant.mSalePayment.trim());

			CommonMethods.prtMsg("siz of priceeeeeeeee " + BillingConstant.mSalePrintablePrice);

			CommonMethods.prtMsg("locsation is::lat::::" + latitude);
			CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);
			CommonMethods.prtMsg("th imeiii no:::::" + Constant.Imei_no);

			CommonMethods.prtMsg("the role is" + Constant.role);

			mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);

			b_key = pref.getInt("bill_key", 0);
			formb_key = pref.getInt("form_bill_key", 0);

			// These copies hold the next number for each series, one past the stored keys.
			mBillCount = b_key;
			mBillFormBCount = formb_key;
			mBillCount++;
			mBillFormBCount++;
			bill_employee_code = pref.getString("multiple_route_login", "");
			// The bill device comes from the "Surface" preferences, defaulting to "DefaultValue".
			SharedPreferences getPrefs = getApplication().getSharedPreferences("Surface", 0);
			b_device = getPrefs.getString("bill_device", "DefaultValue");
			CommonMethods.prtMsg("the bill_device in bill screen on create is" + b_device);

			dis_tinno = pref.getString("dis_tinno", "");
			// The stored value may hold the text "null". Both that and an empty value print as 0.
			if (dis_tinno != null) {
				if (dis_tinno.isEmpty() || dis_tinno.equalsIgnoreCase("null") || dis_tinno.contains("null")) {
					dis_tin_text_final.setText("Distributor GSTin No: 0");
				} else {
					dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
				}
			} else {
				dis_tin_text_final.setText("Distributor GSTin No: 0");
			}

			CommonMethods.prtMsg("the key in bill screen on create is" + b_key + "formb_key" + formb_key + "bill_employee_code"
					+ bill_employee_code);

			String area = "<b>Area Name: </b> <br>" + BillingConstant.area + "</br>";
			areaname.setText(Html.fromHtml(area));

			if (BillingConstant.distributor == null || BillingConstant.distributor.isEmpty()
					|| BillingConstant.distributor.equalsIgnoreCase("null") || BillingConstant.distributor.contains("null")) {
				String dis = "<b>Route Name: </b> <br>" + BillingConstant.area + "</br>";
				dealername.setText(Html.fromHtml(dis));
			}
			String dis = "<b>Route Name: </b> <br>" + BillingConstant.distributor + "</br>";

			dealername.setText(Html.fromHtml(dis));

			String sh = "<b>Shop Name : </b> <br>" + BillingConstant.r_dealer + "</br>";
			shopname.setText(Html.fromHtml(sh));

			String addre = "<b>Address : </b> " + BillingConstant.r_shop + "<br>" + BillingConstant.r_pincode + "</br>"
					+ "<br>" + BillingConstant.r_phno + "</br>";
			// Printer address is plain text: shop and pincode only, without the phone number.
			printer_addr = BillingConstant.r_shop + "," + BillingConstant.r_pincode;

			addr.setText(Html.fromHtml(addre));

			// A missing or "0" shop GST number marks the bill as Form 8B; any other value gives
			// Form 8.
			if (BillingConstant.GST_NUMBER == null || BillingConstant.GST_NUMBER.equals("0")) {

				CommonMethods.prtMsg("the BillingConstant.GST_NUMBER in bill screen on create if is" + BillingConstant.GST_NUMBER);

				form.setText("Form : 8B");

			} else {

				CommonMethods.prtMsg("the BillingConstant.GST_NUMBER in bill screen on create else is" + BillingConstant.GST_NUMBER);

				form.setText("Form : 8");
			}

			tin.setText("Shop GSTin No : " + BillingConstant.GST_NUMBER + "                                      ");

			// No discount shows "0.0", from Double.toString.
			if (BillingConstant.discount == null) {
				totdis.setText(Double.toString(0.00));
			} else {
				totdis.setText((Double.toString(BillingConstant.discount)));
			}
			CommonMethods.prtMsg("type of sale::" + BillingConstant.salestype);
			if (BillingConstant.distext.equalsIgnoreCase("%")) {
				discount.setText("Discount Price(%)      ");
			}
			paylay.setVisibility(View.VISIBLE);

			totpay.setText(BillingConstant.payableamt);

			CommonMethods.prtMsg("sizee:::::::::" + BillingConstant.offerName.size());
			// Offers are shown only when at least one offer name exists. The list height is set
			// from its rows so it does not scroll inside the page.
			if (BillingConstant.offerName.size() != 0) {
				offvw.setVisibility(View.VISIBLE);
				offimg.setVisibility(View.VISIBLE);
				offlayout.setVisibility(View.VISIBLE);
				offmaintext.setVisibility(View.VISIBLE);
				offsecndlist.setAdapter(new OfferAdapter(this, BillingConstant.offerlist, offsecndlist));

				ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
			}

			// Without extras, none of the price, tax or outstanding totals are filled.
			Bundle extras = getIntent().getExtras();

			if (extras != null) {

				datas = extras.getString("button");
				mGross_amt = extras.getString("gross_amt");
				CommonMethods.prtMsg("Gross amt " + mGross_amt);
				grossAmt_Val.setText("" + mGross_amt);

				// "print" uses the set* tax values. "printsplit" and any other button value use
				// the split* tax values.
				if (datas.equalsIgnoreCase("print")) {

					if (BillingConstant.discount == null || BillingConstant.discount == 0.00) {

						totprice.setText(BillingConstant.mTotal);

						CommonMethods.prtMsg("tooototot if");

					} else {
						CommonMethods.prtMsg("tooototot elsr" + BillingConstant.discount);

						// With a discount, the total is rebuilt from the per-line printable prices
						// instead of mTotal. For example, 10.5 + 4.25 shows "14.75".
						double tot_prc = 0.00;
						for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
							tot_prc += Double.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());

						}
						totprice.setText(String.format("%.2f", tot_prc));

					}

					// The total is read back from the shown text, so r_total_price is the figure
					// as displayed. With a discount, that is the two-decimal sum.
					tot_price = totprice.getText().toString();

					BillingConstant.r_total_price = Double.parseDouble(tot_price);

					tottax.setText(String.format("%.2f", BillingConstant.settotprice));
					totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.setcsttax)));
					totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.setvattax)));

					// IGST shown is the CST and VAT parts added. For example, 9.00 + 9.00 gives
					// "18.00".
					double mTempTax = (Double.parseDouble(BillingConstant.setcsttax) + Double.parseDouble(BillingConstant.setvattax));

					totigst.setText(String.format("%.2f", mTempTax));
					totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
					totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));

					// The outstanding amount handed on is the formatted current credit, with two
					// decimals.
					out_stand_amt = totout.getText().toString().trim();

					BillingConstant.r_out_standing_amount = out_stand_amt;

					CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
					CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);

					if (BillingConstant.offerName.size() != 0) {
						offvw.setVisibility(View.VISIBLE);
						offimg.setVisibility(View.VISIBLE);
						offlayout.setVisibility(View.VISIBLE);
						offmaintext.setVisibility(View.VISIBLE);
						offsecndlist.setAdapter(new OfferAdapter(this, BillingConstant.offerlist, offsecndlist));

						ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
					}

				} else if (datas.equalsIgnoreCase("printsplit")) {

					totprice.setText(BillingConstant.mTotal);
					tottax.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splittax)));

					tot_price = totprice.getText().toString();

					totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitcsttax)));
					totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitvattax)));

					double mTempTax = (Double.parseDouble(BillingConstant.splitcsttax) + Double
							.parseDouble(BillingConstant.splitvattax));

					totigst.setText(String.format("%.2f", mTempTax));
					totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
					totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));

					BillingConstant.r_total_price = Double.parseDouble(tot_price);

					out_stand_amt = totout.getText().toString().trim();

					BillingConstant.r_out_standing_amount = out_stand_amt;

					CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
					CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);

				} else {

					if (BillingConstant.discount == null || BillingConstant.discount == 0.00) {
						totprice.setText(BillingConstant.mTotal);
						CommonMethods.prtMsg("tooototot111 if");

					} else {
						CommonMethods.prtMsg("tooototot111 else");

						double tot_prc = 0.00;
						for (int i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
							tot_prc += Double.valueOf(BillingConstant.mSalePrintablePrice.get(i).toString());
							totprice.setText((String.format("%.2f", tot_prc)));

						}
					}

					tottax.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splittax)));

					tot_price = totprice.getText().toString();

					totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitcsttax)));
					totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.splitvattax)));

					double mTempTax = (Double.parseDouble(BillingConstant.splitcsttax) + Double
							.parseDouble(BillingConstant.splitvattax));

					totigst.setText(String.format("%.2f", mTempTax));
					totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.currentcrdit)));
					totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.outamtaftercredit)));

					BillingConstant.r_total_price = Double.parseDouble(tot_price);

					out_stand_amt = totout.getText().toString().trim();

					BillingConstant.r_out_standing_amount = out_stand_amt;

					CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);
					CommonMethods.prtMsg("dis Amount::::::::::::" + BillingConstant.discount);
					// Only in this mode does checkList decide whether the offer section stays
					// shown or is hidden.
					if (BillingConstant.checkList == true) {

						if (BillingConstant.offerName.size() != 0) {
							offvw.setVisibility(View.VISIBLE);
							offimg.setVisibility(View.VISIBLE);
							offlayout.setVisibility(View.VISIBLE);
							offmaintext.setVisibility(View.VISIBLE);
							offsecndlist.setAdapter(new OfferAdapter(this, BillingConstant.offerlist, offsecndlist));

							ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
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

			// With no discount, the VAT total is recomputed from vat_taxlist. This overwrites
			// whatever the branch above put in totvat.
			double vat_taxx = 0.00;
			if (BillingConstant.discount == null || BillingConstant.discount == 0.00) {
				for (int j = 0; j < BillingConstant.vat_taxlist.size(); j++) {
					vat_taxx += Double.valueOf(BillingConstant.vat_taxlist.get(j).toString());

				}

				totvat.setText(String.format("%.2f", vat_taxx));

			}
			jsonForm();

			db = new KeralaBillingdb(getApplicationContext());

			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

			CommonMethods.prtMsg("sdf:::::::::" + sdf.toString());

			String strDate = sdf.format(cal.getTime());

			CommonMethods.prtMsg("Current date in String Format: " + strDate);

			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

			SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

			Calendar c = Calendar.getInstance();
			// The non-breaking spaces pad the date and time lines so they line up in the printed
			// layout.
			String datetime = "<b>Date : </b> " + dateFormat.format(c.getTime())
					+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;<br><b>Time :</b>"
					+ timeFormat.format(c.getTime())
					+ "</br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
			date.setText(Html.fromHtml(datetime));

			int date = cal.get(Calendar.DAY_OF_MONTH);
			int mon = cal.get(Calendar.MONTH) + 1;
			print_date = dateFormat.format(c.getTime());

			print_time = timeFormat.format(c.getTime());
			// Hours, minutes and seconds are taken from the same calendar instance as the date, so
			// they match.
			Date currentTimestamp = new Timestamp(cal.getTime().getTime());// get current timestamp
			int hrs = currentTimestamp.getHours();
			CommonMethods.prtMsg("hrs:::::: " + hrs);
			int min = currentTimestamp.getMinutes();
			int sec = currentTimestamp.getSeconds();
			CommonMethods.prtMsg("min::::::sec " + sec);
			CommonMethods.prtMsg("mnt:::::::::" + mon);

			String mnt;
			if (mon < 10) {
				mnt = "0" + mon;

			} else {
				mnt = String.valueOf(mon);
			}
			CommonMethods.prtMsg("mnt:::::::::" + mon);

			int year = cal.get(Calendar.YEAR);

			CommonMethods.prtMsg("year:::::::::" + year);
			// Months from April on count toward the next year. May 2024 gives 2025; March 2024
			// stays 2024.
			if (mon < 4) {

				CommonMethods.prtMsg("year:::::::::below april" + year);
			} else {
				year = year + 1;

				CommonMethods.prtMsg("year:::::::::after april" + year);

			}

			// Strips "20" to get the short year. 2025 becomes "25".
			String ye = String.valueOf(year).replace("20", "");

			dealer = dealername.getText().toString().trim();

			shop = shopname.getText().toString().trim();

			CommonMethods
					.prtMsg("daqte issssssssssssssss:::::::::::::::::::::" + date + "-" + mon + "-" + year + "tine uissssssssssssssssssssssssssssssssssss"
							+ hrs + ":" + min + ":" + sec);

			String.format("%05d", BillingConstant.bill);

			// get the area id

			CommonMethods.prtMsg("BillingConstant.area_id " + BillingConstant.area_id);

			String area_id = BillingConstant.area_id;

			int routebillid = 0;

			routebillid = BillingConstant.getRouteId;

			CommonMethods.prtMsg("routebillid::::::::::::" + routebillid + "BillingConstant.getRouteId" + BillingConstant.getRouteId);

			// With a single subroute, the route id is used directly. Otherwise the subroute is
			// looked up by distributor name.
			if (BillingConstant.subroute_count == 1) {
				getsubrouteid = String.valueOf(BillingConstant.getRouteId);

				CommonMethods.prtMsg("BillingConstant.distributor:::::in area route same::::::::::" + getsubrouteid);

			} else {

				getSubroute(BillingConstant.distributor);
				CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::n area route same not same::" + getsubrouteid);

			}

			String re_id = BillingConstant.re_id;

			// The bill number below uppercases mEmpCode, so it must be set by this point.
			if (mEmpCode == null)

			{
				queryDB();
			}

			// The login user from default preferences replaces the stored employee code whenever
			// the two differ.
			if (mEmpCode.trim() != mEmpCode1.trim()) {

				CommonMethods.prtMsg("mEmpCode mEmpCode1 " + mEmpCode1);
				mEmpCode = mEmpCode1;
			}

			CommonMethods.prtMsg("Billl Gst numberrrr......." + BillingConstant.GST_NUMBER);

			// A GST number that is non-empty and not "0" uses the "bill_key" counter. Otherwise
			// the separate "non_gst_bill_key" counter is used, so the two series number
			// independently.
			if ((BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0"))) {

				// code for bill number Gst Available

				int mTempBillNum = pref.getInt("bill_key", 0);

				CommonMethods.prtMsg("bill if:::::::::::::::1111:::::::" + mTempBillNum);

				mTempBillNum = mTempBillNum + 1;

				// The bill number is the stored counter plus one, zero-padded to five digits. For
				// example, 41 stored gives "00042". The counter is only read here, never written
				// back.
				String mTempbillid = String.format("%05d", mTempBillNum);

				// Bill number layout: employee code in upper case, "_", the series constant, the
				// two-digit year, then the padded counter.
				billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + mTempbillid;

				CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mTempbillid);

				report_billno = mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + mTempbillid;

				incBillNo = mTempbillid;

			} else {
				// code for bill number GSt not Available

				int mTempBillNum = pref.getInt("non_gst_bill_key", 0);

				CommonMethods.prtMsg("bill if:::::::::::::::2222:::::::" + mTempBillNum);

				mTempBillNum = mTempBillNum + 1;

				String mTempbillid = String.format("%05d", mTempBillNum);

				billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + mTempbillid;

				CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mTempbillid);

				report_billno = mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + mTempbillid;

				incBillNo = mTempbillid;

			}

			CommonMethods.prtMsg("Login test billmissing 0000 " + report_billno + "   " + incBillNo);

			// Loops until report_billno is not already in the database. Each hit must make
			// setBillNoByOne change report_billno, or the same number is checked forever.
			boolean isPresentBill = true;
			do {
				isPresentBill = queryCheckBillDuplicate(report_billno);

				CommonMethods.prtMsg("Login test billmissing 111    " + isPresentBill + "   " + incBillNo);

				if (isPresentBill) {
					setBillNoByOne(incBillNo, ye);

				} else {
					CommonMethods.prtMsg("Login test billmissing 222 ");
					break;
				}
			} while (isPresentBill);

			CommonMethods.prtMsg("Login test billmissing 333 " + report_billno + "   " + incBillNo);

			invoice.setText(Html.fromHtml(billll));

			SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");

			// Only the day is kept for the report date; the time is held separately in print_time.
			ed_date = dat.format(new Date());

			CommonMethods.prtMsg("date:::::::::" + ed_date);

			BillingConstant.r_date = ed_date;

		} catch (Exception e) {

		}

		print.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabled before the popup so repeated taps cannot start a second print.
				print.setEnabled(false);

				showPopupWindow();

			}

		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IGSTBillScreen.this);

				// set title
				alertDialogBuilder.setTitle("ECPL");

				// set dialog message
				alertDialogBuilder
						.setMessage("Are you sure want to exit?")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {

								Bundle extras = getIntent().getExtras();

								if (extras != null) {

									String dta = extras.getString("button");

									// A plain print clears the discount, tax and credit figures
									// held in BillingConstant, so the next bill starts from them
									// empty.
									if (dta.equalsIgnoreCase("print")) {
										BillingConstant.discount = null;
										BillingConstant.setPercentage = 0.00;
										BillingConstant.settotprice = null;
										BillingConstant.currentcrdit = null;
										BillingConstant.outamtaftercredit = null;

										BillingConstant.setPercentage = 0.00;

										IGSTBillScreen.this.finish();

									} else {

										// A split bill clears its dynamic rows and returns to
										// SplitList with "cancel_from_bill". The open sale screen
										// is closed first so it is not left behind.
										SplitList s = new SplitList();
										CommonMethods.prtMsg("inside test up");
										s.deleteDynamicRowspl();

										Bundle b = new Bundle();
										b.putString("bill", "cancel_from_bill");

										// fa is nulled after finishing so a later cancel does not
										// finish it twice.
										if (IGSTSale.fa != null) {
											IGSTSale.fa.finish();
											IGSTSale.fa = null;
										}
										Intent i = new Intent(IGSTBillScreen.this, SplitList.class);
										i.putExtras(b);
										startActivity(i);

										IGSTBillScreen.this.finish();
									}
								}
								dialog.cancel();
							}

						})

						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// if this button is clicked, just close
								// the dialog box and do nothing
								dialog.cancel();
							}
						});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
			}

		});

	}

}
