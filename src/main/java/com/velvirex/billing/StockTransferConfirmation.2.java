package com.velvirex.billing;

import android.annotation.SuppressLint;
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
import com.velvirex.billing.utils.BillingCommonMethods;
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

@SuppressWarnings("deprecation")
@SuppressLint("SimpleDateFormat")
public class StockTransferConfirmation extends Add {

	TextView areaname, dealername, shopname, addr, form, tin, dis_tin_text_final;
	TextView invoice, date;
	TextView totprice, tottax, totvat, totcst, totpay, totdis, totout, totoutcurrent, discount,
			amtpay, mPaymentTextLabel, mPaymentTextValue, mcur_creditLabel,
			mtotalCreditLabel, mChildSalesOfficeredit;
	Button print, cancel;
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayofname = new ArrayList<String>();
	KeralaBillingdb db;
	Calendar cal = Calendar.getInstance();
	double latitude = 0;
	double longitude = 0;
	AlertDialog levelDialog = null;

	String print_date, print_time, ed_date, b_device, bill_employee_code;
	int b_key, formb_key, counter;
	String tot_price, inch;
	BluetoothAdapter mBluetoothAdapter;
	String dis_tinno;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	String mEmpCode, mEmpCode1;
	String printadd = "";
	int mBillCount, mBillFormBCount;

	String datas, dealer, shop, getsubrouteid, mSelectedPrinter, out_stand_amt,
			printer_addr, report_billno, s;
	SharedPreferences my_Preferences, pref;
	ImageView hideimage, offimg;
	LinearLayout mChildSalesOfficerLayout, offlayout, offmaintext, paylay;
	ListView offsecndlist;
	View offvw;

	@Override
	@SuppressWarnings({"unused", "static-access"})
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewGroup vg = (ViewGroup) this.findViewById(R.id.view_content);
		View.inflate(this, R.layout.activity_bill_screen_roi, vg);
		vg.getRootView();
		getWindow().getDecorView().getRootView();
		// The shared counter restarts at zero each time this screen is created.
		Variables.counter = 0;
		// Any exception in this block skips the rest of the setup without a message, and execution
		// carries on to attaching the button listeners.
		try {
			my_Preferences = getSharedPreferences("name", 0);
			pref = PreferenceManager.getDefaultSharedPreferences(this);
			mEmpCode1 = pref.getString("presentloginuser", null);
			CommonMethods.prtMsg("EMP Code :::::" + mEmpCode1);

			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			// This return leaves onCreate from inside the try, so the print and cancel listeners
			// below are never attached on a device without Bluetooth.
			if (mBluetoothAdapter1 == null) {
				Toast.makeText(this, "Bluetooth is not available",
						Toast.LENGTH_LONG).show();
				return;
			}

			CommonMethods.prtMsg("sizeeee split list::::::::::::"
					+ BillingConstant.mTotal);
			head.setText("Print bill");

			CommonMethods
					.prtMsg("siz of billingconstant.salesnew 4545454545 "
							+ new Gson().toJson(BillingConstant.sales));
			CommonMethods.prtMsg("BillingConstant.mShortItemName  "
					+ BillingConstant.mShortItemName.size() + "   "
					+ BillingConstant.mOriginalItemName.size());
			CommonMethods.prtMsg("BillingConstant.mainRouteId"
					+ BillingConstant.mainRouteId);
			initailize();
			hideimage.setVisibility(View.GONE);
			screenArrange();
			arrayname.clear();
			arrayofname.clear();
			queryDB();

			getLocationData();

			discount.setVisibility(View.GONE);
			totdis.setVisibility(View.GONE);
			mPaymentTextLabel.setVisibility(View.GONE);
			mPaymentTextValue.setVisibility(View.GONE);
			paylay.setVisibility(View.GONE);
			mcur_creditLabel.setVisibility(View.GONE);
			mtotalCreditLabel.setVisibility(View.GONE);
			totout.setVisibility(View.GONE);
			totoutcurrent.setVisibility(View.GONE);
			mChildSalesOfficerLayout.setVisibility(View.GONE);

			paylay.setVisibility(View.GONE);
			amtpay.setVisibility(View.GONE);
			totpay.setVisibility(View.GONE);
			tin.setVisibility(View.GONE);

			mPaymentTextValue.setText(Constant.mSalePayment);

			CommonMethods.prtMsg("siz of priceeeeeeeee "
					+ BillingConstant.mSalePrintablePrice);

			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			// Bluetooth is switched on directly, without asking the user, so a printer can be
			// reached later.
			if (!mBluetoothAdapter.isEnabled()) {
				mBluetoothAdapter.enable();
			}
			CommonMethods.prtMsg("locsation is::lat::::" + latitude);
			CommonMethods.prtMsg("locsation is::lonbg::::" + longitude);
			CommonMethods
					.prtMsg("th imeiii no:::::" + Constant.Imei_no);
			CommonMethods.prtMsg("the role is" + Constant.role);
			mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);

			// "form_bill_key" holds the last committed bill number, and the next bill uses this
			// value plus one.
			b_key = pref.getInt("form_bill_key", 0);

			mBillCount = b_key;
			++mBillCount;
			bill_employee_code = pref.getString("multiple_route_login", "");

			SharedPreferences deviceprefs = getApplication().getSharedPreferences(
					"Surface", 0);
			b_device = (deviceprefs.getString("bill_device", "DefaultValue"));
			CommonMethods
					.prtMsg("the bill_device in bill screen on create is" + b_device);
			dis_tinno = pref.getString("dis_tinno", "");

			// A missing, empty or "null"-containing distributor GSTin is shown as 0.
			if (dis_tinno == null || dis_tinno.isEmpty()
					|| dis_tinno.equalsIgnoreCase("null")
					|| dis_tinno.contains("null")) {
				dis_tin_text_final.setText("Distributor GSTin No: " + "0");
			} else {
				dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
			}

			CommonMethods.prtMsg("the key in bill screen on create is" + b_key
					+ "formb_key" + formb_key + "bill_employee_code"
					+ bill_employee_code);

			savebillid();

			// These labels read static views of StockTransferInvoice, so that screen must already
			// have been created.
			String area = "<b>From Route: </b> <br>"
					+ StockTransferInvoice.from_route.getText().toString()
					+ "</br>";
			areaname.setText(Html.fromHtml(area));

			String route = "<b>To Route: </b> <br>"
					+ StockTransferInvoice.to_route.getText().toString() + "</br>";
			dealername.setText(Html.fromHtml(route));
			String sh = "<b>Emp Name : </b> <br>"
					+ StockTransferInvoice.toemp_id.getText().toString() + "</br>";
			shopname.setText(Html.fromHtml(sh));

			CommonMethods.prtMsg("mShop Details ::::::::::: " + area + "   "
					+ route + "   " + sh);

			String addre = "<b>Address : </b> " + BillingConstant.r_shop + "<br>"
					+ BillingConstant.r_pincode + "</br>" + "<br>"
					+ BillingConstant.r_phno + "</br>";
			printer_addr = BillingConstant.r_shop + "," + BillingConstant.r_pincode;
			addr.setVisibility(View.GONE);
			addr.setText(Html.fromHtml(addre));
			CommonMethods
					.prtMsg("the BillingConstant.tinno in bill screen on create is"
							+ BillingConstant.tinno);

			// A real shop tin, meaning non-null and not "0", selects Form 8. Anything else is
			// normalised to "0" and selects Form 8B.
			if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
				CommonMethods
						.prtMsg("the BillingConstant.tinno in bill screen on create else is"
								+ BillingConstant.tinno);
				form.setText("Form : 8");
			} else {
				BillingConstant.tinno = "0";
				CommonMethods
						.prtMsg("the BillingConstant.tinno in bill screen on create if is"
								+ BillingConstant.tinno);
				form.setText("Form : 8B");
			}

			tin.setText("Shop Tin No : " + BillingConstant.tinno
					+ "                                      ");

			if (BillingConstant.discount == null) {
				totdis.setText(Double.toString(0));
			} else {
				totdis.setText(Double.toString(BillingConstant.discount));
			}
			CommonMethods.prtMsg("type of sale::" + BillingConstant.salestype);
			if (BillingConstant.distext.equalsIgnoreCase("%")) {
				discount.setText("Discount Price(%)      ");
			}

			totpay.setText(BillingConstant.payableamt);

			// make listview wrap content
			CommonMethods.prtMsg("sizee:::::::::"
					+ BillingConstant.offerName.size());
			// Offers are shown whenever the offer list is non-empty, before the button type is
			// known; the branches below may repeat or undo this.
			if (BillingConstant.offerName.size() != 0) {
				offvw.setVisibility(View.VISIBLE);
				offimg.setVisibility(View.VISIBLE);
				offlayout.setVisibility(View.VISIBLE);
				offmaintext.setVisibility(View.VISIBLE);
				offsecndlist.setAdapter(new OfferAdapter(this,
						BillingConstant.offerlist, offsecndlist));
				ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
			}


			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				datas = extras.getString("button");

				// "print" uses the discount-aware total and set* taxes, "printsplit" uses split
				// figures, and any other value mixes the discount-aware total with split taxes.
				if (datas.equalsIgnoreCase("print")) {

					// With a non-zero discount, the total is rebuilt by summing the per-item
					// printable prices, for example 10.5 + 4.25 shown as 14.75, and an empty list
					// shows 0.00. With no discount, mTotal is shown as it is.
					if (BillingConstant.discount != null
							&& BillingConstant.discount != 0) {
						CommonMethods.prtMsg("tooototot elsr"
								+ BillingConstant.discount);

						double tot_prc = 0.0;
						for (int i = 0; i < BillingConstant.mSalePrintablePrice
								.size(); i++) {
							tot_prc += Double
									.valueOf(BillingConstant.mSalePrintablePrice
											.get(i).toString());

						}
						totprice.setText((String.format("%.2f", tot_prc)));
					} else {
						totprice.setText(BillingConstant.mTotal);
						CommonMethods.prtMsg("tooototot if");
					}

					tot_price = totprice.getText().toString();

					// The stored total is parsed back from the displayed text, so it must be a
					// plain number string.
					BillingConstant.r_total_price = Double.parseDouble(tot_price);

					tottax.setText(String.format("%.2f",
							BillingConstant.settotprice));
					totcst.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.setcsttax)));
					totvat.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.setvattax)));
					totout.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.currentcrdit)));
					totoutcurrent.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.outamtaftercredit)));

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

					tottax.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.splittax)));

					tot_price = totprice.getText().toString();

					totcst.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.splitcsttax)));
					totvat.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.splitvattax)));
					totout.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.currentcrdit)));
					totoutcurrent.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.outamtaftercredit)));

					BillingConstant.r_total_price = Double.parseDouble(tot_price);

					out_stand_amt = totout.getText().toString().trim();
					BillingConstant.r_out_standing_amount = out_stand_amt;
					CommonMethods.prtMsg("OutStandingAmount::::::::::::"
							+ out_stand_amt);
					CommonMethods.prtMsg("dis Amount::::::::::::"
							+ BillingConstant.discount);
				} else {

					if (BillingConstant.discount != null
							&& BillingConstant.discount != 0) {
						CommonMethods.prtMsg("tooototot111 else");
						double tot_prc = 0.0;
						for (int i = 0; i < BillingConstant.mSalePrintablePrice
								.size(); i++) {
							tot_prc += Double
									.valueOf(BillingConstant.mSalePrintablePrice
											.get(i).toString());

							// The text is rewritten on each pass and ends as the full sum after
							// the last item.
							totprice.setText((String.format("%.2f", tot_prc)));
						}
					} else {
						totprice.setText(BillingConstant.mTotal);
						CommonMethods.prtMsg("tooototot111 if");
					}

					tottax.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.splittax)));

					tot_price = totprice.getText().toString();

					totcst.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.splitcsttax)));
					totvat.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.splitvattax)));
					totout.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.currentcrdit)));
					totoutcurrent.setText(String.format("%.2f",
							Double.parseDouble(BillingConstant.outamtaftercredit)));

					BillingConstant.r_total_price = Double.parseDouble(tot_price);

					out_stand_amt = totout.getText().toString().trim();
					BillingConstant.r_out_standing_amount = out_stand_amt;
					CommonMethods.prtMsg("OutStandingAmount::::::::::::"
							+ out_stand_amt);
					CommonMethods.prtMsg("dis Amount::::::::::::"
							+ BillingConstant.discount);

					// In this flow, offers that were already made visible above stay visible only
					// when checkList is set; otherwise they are hidden again.
					if (BillingConstant.checkList) {
						if (BillingConstant.offerName.size() != 0) {
							offvw.setVisibility(View.VISIBLE);
							offimg.setVisibility(View.VISIBLE);
							offlayout.setVisibility(View.VISIBLE);
							offmaintext.setVisibility(View.VISIBLE);
							offsecndlist.setAdapter(new OfferAdapter(this,
									BillingConstant.offerlist, offsecndlist));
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

			// With no discount, the VAT total is recomputed from vat_taxlist, replacing the value
			// set by any of the branches above.
			double vat_taxx = 0.0;
			if (BillingConstant.discount == null
					|| BillingConstant.discount == 0) {
				for (int j = 0; j < BillingConstant.vat_taxlist.size(); j++)

				{
					vat_taxx += Double.valueOf(BillingConstant.vat_taxlist.get(j)
							.toString());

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

			String datetime = "<b>Date : </b> "
					+ dateFormat.format(c.getTime())
					+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;"
					+ "<br><b>Time :</b>"
					+ timeFormat.format(c.getTime())
					+ "</br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

			this.date.setText(Html.fromHtml(datetime));

			int date = cal.get(Calendar.DATE);
			// Calendar months are zero-based, so one is added: January gives 1.
			int mon = cal.get(Calendar.MONTH) + 1;

			print_date = dateFormat.format(c.getTime());
			print_time = timeFormat.format(c.getTime());

			Date currentTimestamp = new Timestamp(cal.getTime()
					.getTime());
			int hrs = currentTimestamp.getHours();
			CommonMethods.prtMsg("hrs:::::: " + hrs);
			int min = currentTimestamp.getMinutes();
			int sec = currentTimestamp.getSeconds();
			CommonMethods.prtMsg("min::::::sec " + sec);

			CommonMethods.prtMsg("mnt:::::::::" + mon);
			String month = "";
			// Single-digit months are zero-padded, so 3 gives "03".
			if (mon < 10) {
				month = "0" + mon;
			} else {
				month = String.valueOf(mon);
			}
			CommonMethods.prtMsg("mnt:::::::::" + mon);
			int year = cal.get(Calendar.YEAR);
			CommonMethods.prtMsg("year:::::::::" + year);
			String ye = "";

			// the financial year starts in April
			if (mon < 4) {
				CommonMethods.prtMsg("year:::::::::below april" + year);

			} else {
				year = year + 1;
				CommonMethods.prtMsg("year:::::::::after april" + year);

			}
			// Every "20" is removed from the year text, so 2025 gives "25" for the bill number
			// prefix.
			ye = String.valueOf(year).replace("20", "");

			dealer = dealername.getText().toString().trim();
			shop = shopname.getText().toString().trim();

			CommonMethods.prtMsg("daqte issssssssssssssss:::::::::::::::::::::"
					+ date + "-" + mon + "-" + year
					+ "tine uissssssssssssssssssssssssssssssssssss" + hrs + ":"
					+ min + ":" + sec);

			String getbill_id = String.format("%05d", BillingConstant.bill);
			CommonMethods.prtMsg("BillingConstant.area_id "
					+ BillingConstant.area_id);
			String area_id = BillingConstant.area_id;
			int routebillid = BillingConstant.getRouteId;

			CommonMethods.prtMsg("routebillid::::::::::::" + routebillid
					+ "BillingConstant.getRouteId" + BillingConstant.getRouteId);

			// A single sub-route means the route id itself is used; otherwise the sub-route is
			// looked up from the distributor.
			if (BillingConstant.subroute_count == 1) {
				getsubrouteid = String.valueOf(BillingConstant.getRouteId);
				CommonMethods
						.prtMsg("BillingConstant.distributor:::::in area route same::::::::::"
								+ getsubrouteid);

			} else {
				getSubroute(BillingConstant.distributor);
				CommonMethods
						.prtMsg("BillingConstant.distributor:::::::::::::n area route same not same::"
								+ getsubrouteid);
			}

			String re_id = BillingConstant.re_id;

			// mEmpCode1 is the "presentloginuser" preference read at the top of onCreate; whenever
			// this branch runs, that login user becomes the employee code used in the bill number.
			if (mEmpCode.trim() != mEmpCode1.trim()) {
				CommonMethods.prtMsg("mEmpCode mEmpCode1 "+mEmpCode1);
				mEmpCode= mEmpCode1;
			}

			// The bill number is the stored "form_bill_key" plus one, padded to five digits. A
			// stored 41 gives "00042", so the bill reads S_<mEmpCode>_2500042 for year "25".
			int mTempBillNum = pref.getInt("form_bill_key", 0)+1;

			String mTempbillid = String.format("%05d", mTempBillNum);
			String billll;

			// tinno is forced to "0" here whatever the Form 8 or 8B check above found, so later
			// screens always see "0" once setup gets this far.
			BillingConstant.tinno = "0";
			billll = "<b>BILL No : </b> S_" + mEmpCode + "_"
					+ ye + mTempbillid;
			CommonMethods.prtMsg("bill if::::::::::::::::::::::"
					+ mTempbillid);
			report_billno = "S_" + mEmpCode + "_" + ye
					+ mTempbillid;

			invoice.setText(Html.fromHtml(billll));
			SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
			ed_date = dat.format(new Date());
			CommonMethods.prtMsg("date:::::::::" + ed_date);

			BillingConstant.r_date = ed_date;
		} catch (Exception e1) {
		}

		print.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				CharSequence[] items;

				// The login key chooses the printer type. Kerala logins get only "Dot Matrix" and
				// others only "Thermal", so each list holds a single entry at index 0.
				String state = pref.getString("ecpl_login_key",
						null);
				if (state
						.equalsIgnoreCase(Constant.CONST_KERALA)) {
					items = new CharSequence[]{"Dot Matrix"};
				} else {
					items = new CharSequence[]{"Thermal"};
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(
						StockTransferConfirmation.this);
				builder.setTitle("Select the Printer");
				final CharSequence[] sequences = items;
				builder.setSingleChoiceItems(items, -1,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												final int item) {

								CharSequence printer = sequences[item];
								mSelectedPrinter = printer.toString();
								// Once a printer is chosen, cancel is disabled so the user cannot
								// leave while printing starts.
								cancel.setEnabled(false);
								switch (item) {
									case 0:

										CommonMethods
												.prtMsg("committed billnumber  case 0 "
														+ mBillCount
														+ "  "
														+ mBillFormBCount
														+ "   "
														+ BillingConstant.tinno);

										inch = pref.getString("inchsize", "");
										CommonMethods
												.prtMsg("inch in shrprffffffffff::::::::::::"
														+ inch);
										CommonMethods c = new CommonMethods(
												getApplicationContext());
										// The stored print count is read, incremented by one and
										// written back before preloaderStart runs.
										c.insertCountDB(c.queryCountDB() + 1);
										c.queryCountDB();
										cancel.setEnabled(false);
										preloaderStart();

										break;
									case 1:

										pref.edit();
										CommonMethods
												.prtMsg("committed billnumber   "
														+ mBillCount
														+ "  "
														+ mBillFormBCount
														+ "   "
														+ BillingConstant.tinno);

										inch = pref.getString("inchsize", "");
										CommonMethods
												.prtMsg("inch in shrprffffffffff::::::::::::"
														+ inch);
										CommonMethods c1 = new CommonMethods(
												getApplicationContext());
										c1.insertCountDB(c1.queryCountDB() + 1);
										c1.queryCountDB();
										cancel.setEnabled(false);
										preloaderStart();

										inch = pref.getString("inchsize", "");
										CommonMethods
												.prtMsg("inch in shrprffffffffff::::::::::::"
														+ inch);
										BillingCommonMethods
												.prtMsg("send data BT:::::::::::::::::::");

										break;
									default:
										break;
								}
								// levelDialog is kept as a field so this item listener can close
								// the dialog it belongs to.
								levelDialog.dismiss();
							}

						});
				levelDialog = builder.create();
				levelDialog.show();

			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						StockTransferConfirmation.this);

				// set title
				alertDialogBuilder.setTitle("ECPL");

				// set dialog message
				alertDialogBuilder
						.setMessage("Are you sure want to exit?")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int id) {
										Bundle extras = getIntent().getExtras();
										if (extras != null) {

											if (extras.getString("button")
													.equalsIgnoreCase("print")) {

												// Leaving the plain print flow clears the discount,
												// tax and credit statics so the next bill does not
												// reuse them.
												BillingConstant.discount = null;
												BillingConstant.setPercentage = 0.0;
												BillingConstant.settotprice = null;
												BillingConstant.currentcrdit = null;
												BillingConstant.outamtaftercredit = null;
												BillingConstant.setPercentage = 0.0;

												finish();

											} else {

												// Any other flow clears the dynamic split rows and
												// reopens SplitList with "cancel_from_bill" so it
												// knows the bill was abandoned.
												SplitList s = new SplitList();
												CommonMethods
														.prtMsg("inside test up");
												s.deleteDynamicRowspl();
												Bundle b = new Bundle();
												b.putString("bill",
														"cancel_from_bill");
												Intent i = new Intent(
														StockTransferConfirmation.this,
														SplitList.class);

												i.putExtras(b);
												startActivity(i);
												finish();

											}

										}

										dialog.cancel();
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int id) {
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
