package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;

/**
 * Bill preview screen. It shows the lines of the current sale or split bill with a total quantity,
 * and holds the database and preference helpers used around billing.
 */
public class BillScreen_roi extends Add {

	Button print;
	Button cancel;
	ListView frstlist;
	TextView totqty;
	String datas;
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	String version_no;
	String retailer_credit;
	String privious_credit;
	TextView qty;
	SharedPreferences pref;
	String logout_emp_code;
	String mEmpCode;
	String logout_emp_id;
	String itemid;
	LinearLayout mMainPopupLayout;
	AnimationDrawable circleAnimation;
	ImageView ime_perloader;
	KeralaBillingdb db;
	String mFSSAINum;

	@Override
	protected void onPause() {
		super.onPause();
		CommonMethods.prtMsg("The on pause method called ::::::::");
	}

	/**
	 * The "button" extra picks the source. "print" reads BillingConstant.sales, "printsplit" reads
	 * splitlist2, and any other value reads the parallel snolist/namelist/qtylist/pricelist lists.
	 * With no extras, nothing is filled.
	 */
	private void jsonForm() {
		// This is set before the extras are read, so it is "sale" even when the intent carries no
		// extras.
		BillingConstant.billscreen = "sale";
		Bundle b = getIntent().getExtras();
		if (b != null) {
			String datas = b.getString("button");
			if (datas.equalsIgnoreCase("print")) {
				CommonMethods.prtMsg("json size:::" + BillingConstant.sales.size());
				final FinalPrintAdapter adap = new FinalPrintAdapter(this,
						BillingConstant.sales);
				frstlist.setAdapter(adap);

				// Every item quantity must parse as a number, or Double.valueOf throws and the
				// total is never shown.
				double qty = 0;
				for (int i = 0; i < BillingConstant.sales.size(); i++) {
					qty = qty
							+ Double.valueOf(BillingConstant.sales.get(i)
									.getQuantity());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}
				// Offer quantities from offerlist are added in every branch. For example, items 3
				// and 2.5 plus an offer of 1 show "6.50".
				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					qty = qty + Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				
				}

				totqty.setText(String.valueOf(String.format(
						"%.2f", qty)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
				// This runs after setAdapter so the height is worked out from the rows of the new
				// adapter.
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);

			} else if (datas.equalsIgnoreCase("printsplit")) {
				final FinalPrintAdapter adap = new FinalPrintAdapter(this,
						BillingConstant.splitlist2);
				frstlist.setAdapter(adap);

				double qty = 0;
				for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {
					qty = qty
							+ Double.valueOf(BillingConstant.splitlist2.get(i)
									.getQuantity());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}
				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					qty = qty + Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				
				}

				totqty.setText(String.valueOf(String.format(
						"%.2f", qty)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());

				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			} else {

				final FInalPrintAdapterSPlit adap = new FInalPrintAdapterSPlit(
						this, BillingConstant.snolist,
						BillingConstant.namelist, BillingConstant.qtylist,
						BillingConstant.pricelist);
				frstlist.setAdapter(adap);
				double qty = 0;

				for (int i = 0; i < BillingConstant.qtylist.size(); i++) {
					qty = qty
							+ Double.valueOf(String
									.valueOf(BillingConstant.qtylist.get(i)));
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}
				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					qty = qty + Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				
				}
				totqty.setText(String.valueOf(String.format(
						"%.2f", qty)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);

			}
		}
	}

	String agencyName;
	String hfaddress;
	String hfdistri;
	String hfphno;

	/**
	 * commit writes synchronously, so the logged-out flag is saved before the method returns.
	 */
	public void updateCredentials() {
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}

	/**
	 * The loader is made visible first, and the start task is then posted to the view's queue.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}

	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}

	String s;

	/**
	 * insert returns the new row id, or -1 when it fails, cast here to int.
	 */
	public void insertDB(ContentValues insertValues) {
		CommonMethods.prtMsg("Prabha the insert values are :::::::" + insertValues);
		try {
			int noOfInsertedRows = (int) db.open().getDatabaseObj()
					.insert("billitems", null, insertValues);
			BillingCommonMethods
					.prtMsg("No of inserted rows in ecpl details ::::::bill items:::"
							+ noOfInsertedRows);

		} catch (SQLException ex) {
			BillingCommonMethods
					.prtMsg("Sql exception in ecpl details ::::::" + ex);
		}
	}

	// Runs the given stock query, then starts the stock sync service
	public void updateStock(String qry) {
		// getCount makes the cursor run the statement, so the query is executed before the log
		// line.
		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("No of updated rows in db :::::" + c.getCount());
		} catch (SQLException ex) {

		}
		// This sits outside the try, so the stock service starts even when the query throws.
		Intent i = new Intent(this, StockUpdateService.class);
		startService(i);
	}

	/**
	 * The query must contain exactly one placeholder, which is bound to retailer_no.
	 */
	public void updatecredit(String query, String retailer_no) {
		try {
			Cursor c = db.open().getDatabaseObj()
					.rawQuery(query, new String[] { retailer_no });
			CommonMethods.prtMsg("No of updated credit in db :::::" + c.getCount());
		} catch (SQLException ex) {
		}
	}

	@Override
	public void onBackPressed() {
		// The dialog only appears while print is enabled. Otherwise back shows a toast and, since
		// super is never called, the screen stays open.
		if (print.isEnabled()) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder.setTitle("ECPL");
			alertDialogBuilder
					.setMessage("Are you sure want to exit?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {

									Bundle extras = BillScreen_roi.this.getIntent()
											.getExtras();
									if (extras != null) {
										// A plain print bill just closes. Any other bill clears
										// the split rows and returns to SplitList marked
										// "cancel_from_bill".
										if (extras.getString("button").equalsIgnoreCase("print")) {
											CommonMethods.prtMsg("print called::::::::::::");
											finish();

										} else {
											CommonMethods.prtMsg("print else::::::::::::");
											SplitList sp = new SplitList();
											CommonMethods.prtMsg("inside test up");
											sp.deleteDynamicRowspl();
											Bundle b = new Bundle();
											b.putString("bill",
													"cancel_from_bill");
											// The sale screen is finished and its static reference
											// cleared, so SplitList is not stacked over it.
											if (SaleScreen_roi.fa != null) {
												SaleScreen_roi.fa.finish();
												SaleScreen_roi.fa = null;
											}
											Intent i = new Intent(
													BillScreen_roi.this,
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
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		} else {
			if (mMainPopupLayout != null) {
				Toast.makeText(getApplicationContext(), "if back",
						Toast.LENGTH_SHORT).show();

			} else {

				Toast.makeText(getApplicationContext(), "else back",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Each call appends one entry to bildata without clearing it, so the list grows across calls.
	 * privious_credit ends up holding the entry just added.
	 */
	private ArrayList<ReportPojo> getRetaileroutAmt(String dealer_name) {
		CommonMethods.prtMsg("retailer:::::::::::" + dealer_name);
		// SUM over no matching rows gives NULL. Parsing that throws inside qryPrice, so the credit
		// becomes 0.
		String qry = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = ?";
		ReportPojo r;
		CommonMethods.prtMsg("total out amt:::::::::::" + qry);
		r = new ReportPojo();
		r.setPrice(String.valueOf(qryPrice(qry, dealer_name)));
		bildata.add(r);
		CommonMethods.prtMsg("total out amt:::::::::::" + r.getPrice());
		for (int i = 0; i < bildata.size(); i++) {

			privious_credit = String.valueOf(bildata.get(i).getPrice());

		}

		return bildata;

	}

	/**
	 * Runs a query that takes one bound argument and returns the first column of the last row as a
	 * double. Returns 0 if there are no rows. If a parse fails, it returns whatever was parsed
	 * before the failure.
	 */
	public double qryPrice(String qrypriceee, String dealer_name) {

		double price = 0;
		try {

			Cursor c = db.open().getDatabaseObj()
					.rawQuery(qrypriceee, new String[] { dealer_name });
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
					price = Double.parseDouble(c.getString(0));

				}

			}
		} catch (Exception e) {
		}
		return price;

	}

	/**
	 * Logs every retailer row's credit amount and dealer name. Nothing is changed.
	 */
	public void checkRetailerDb() {
		CommonMethods.prtMsg("check retailer db called ::::::");
		Cursor c = db.open().getDatabaseObj()
				.query("retailer", null, null, null, null,
						null, null);
		int creditamt = c.getColumnIndex("CREDIT_AMT");
		int dealername = c.getColumnIndex("DEALER_NAME");

		if (c.getCount() > 0) {
			while (c.moveToNext()) {

				CommonMethods.prtMsg("prabha::::::::::::::" + c.getString(creditamt));
				CommonMethods.prtMsg("prabha dealer::::::::::::::"
						+ c.getString(dealername));

			}

		}

	}

	/**
	 * Copies the retailer's outstandingamt into BillingConstant.retailer_credit with two decimals,
	 * for example "1234.5" becomes "1234.50". If no row matches, the previous value is kept. If
	 * the amount does not parse, retailer_credit is updated but BillingConstant is not.
	 */
	public void getupdatedcredit(String retailer) {
		String creditquery = "SELECT "
				+ "outstandingamt"

				+ " FROM "
				+ "EcplBillingDealer"
				+ " WHERE retailer_name  = ?";

		CommonMethods.prtMsg("credit Query::::::::::::::::::" + creditquery);
		try {

			CommonMethods.prtMsg("try tax:::::::::");

			Cursor c = db.open().getDatabaseObj()
					.rawQuery(creditquery, new String[] { retailer });
			int creditamt = c
					.getColumnIndex("outstandingamt");
			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::updated credit"
					+ count);

			while (c.moveToNext()) {
				CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
				retailer_credit = c.getString(creditamt);

				CommonMethods.prtMsg("credit of retailer::::" + retailer_credit);

				BillingConstant.retailer_credit = String
						.format("%.2f",
								Double.valueOf(Double
										.parseDouble(retailer_credit)));
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Loads the header and footer fields for the employee in Constant.Emp_Id. If several rows
	 * match, the last row wins. If none match, the fields keep their old values.
	 */
	public void getDetails() {
		String headerfooterqry = "SELECT * FROM headerfooter WHERE employeeId  = ?";
		CommonMethods.prtMsg("getDetails" + headerfooterqry);
		try {

			CommonMethods.prtMsg("try tax:::::::::");

			Cursor c = db.open().getDatabaseObj()
					.rawQuery(headerfooterqry, new String[] { String.valueOf(Constant.Emp_Id) });
			int agency_Name = c.getColumnIndex("agencyName");
			int address = c.getColumnIndex("address");
			int distributor = c
					.getColumnIndex("employeeName");
			int phone_Num = c.getColumnIndex("phoneNum");
			int fssai_Num = c
					.getColumnIndex("fssaiNumber");
			c.getColumnIndex("gstinNum");
			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails" + count);

			while (c.moveToNext()) {

				agencyName = c.getString(agency_Name);
				hfaddress = c.getString(address);
				hfdistri = c.getString(distributor);
				hfphno = c.getString(phone_Num);
				mFSSAINum = c.getString(fssai_Num);

			}

		} catch (Exception e) {
		}
	}

	/**
	 * This uses a KeralaDatabaseHelper, not the KeralaBillingdb held in db. The query therefore
	 * runs against that helper's database.
	 */
	public void deletebill(String qry) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext()
	);

		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("No of updated shopsssssss in db delete::billllllscreen:::"
					+ c.getCount());
		} catch (SQLException ex) {

		}
	}

	/**
	 * Copies the user row into the static Constant fields and this screen's fields. If several
	 * rows exist, the last one wins.
	 */
	public void queryDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext()
	);
		try {

			Cursor c = db.open().getDatabaseObj()
					.query("user", null, null, null, null, null, null);
			int role_index = c.getColumnIndex("role");
			int state_index = c.getColumnIndex("state");
			int country_index = c.getColumnIndex("country");
			int imei_no_index = c.getColumnIndex("imei_no");
			int emp_id_index = c.getColumnIndex("emp_id");
			int version_no_index = c
					.getColumnIndex("version_no");
			int emp_code_index = c.getColumnIndex("emp_code");

			int logout_emp_code_index = c
					.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c
					.getColumnIndex("logout_emp_id");
			int emp_name_index = c
					.getColumnIndex("emp_name");
			int territory_id_index = c
					.getColumnIndex("territory_id");

			while (c.moveToNext()) {
				// A missing version number is stored as "0", never as null.
				version_no = (c.getString(version_no_index) != null ? c
						.getString(version_no_index) : "0");
				Constant.role = c.getString(role_index);
				Constant.state = c.getString(state_index);
				Constant.Imei_no = c.getString(imei_no_index);
				Constant.Emp_Id = c.getString(emp_id_index);
				Constant.emp_code = c.getString(emp_code_index);
				logout_emp_code = c.getString(logout_emp_code_index);
				// mEmpCode is read from the logout_emp_code column, the same value as
				// logout_emp_code.
				mEmpCode = c.getString(logout_emp_code_index);
				logout_emp_id = c.getString(logout_emp_id_index);
				Constant.Emp_Name = c.getString(emp_name_index);
				Constant.territory_id = c.getString(territory_id_index);
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"
						+ logout_emp_id_index
						+ "logout_emp_code:::"
						+ logout_emp_code);
				CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::"
						+ Constant.state + "country::::" + country_index
						+ "emp_id:::::::" + Constant.Emp_Id);

			}

		} catch (SQLException e) {

			CommonMethods.prtMsg("SQL exception in splash activity ::::");

		}
	}

	/**
	 * Opens its own KeralaBillingdb instead of using the shared db field.
	 */
	public void updateRetailerID(String query) {
		CommonMethods.prtMsg("The update qry for new shop is :::::" + query);
		KeralaBillingdb db = new KeralaBillingdb(this);
		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("updated shop id table ::in billscreeen::" + c.getCount());
		} catch (SQLException ex) {
		}
	}

	/**
	 * This is the same synchronous commit, so the blocked flag is stored before returning.
	 */
	public void updateBlockedCredentials() {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}

	/**
	 * Passing null as the where clause deletes every row. Each of these clear methods opens and
	 * closes its own helper, and only prints any failure.
	 */
	public void deleteDealerDB() {

		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("EcplBillingDealer", null, null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteAreaDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("Ecplarealist", null, null);
			CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteStockDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("ECPLStockdetails", null, null);
			CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deletetaxDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("tax", null, null);
			CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deletebillDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("billitems", null, null);
			CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteReturnDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("ECPLReturndetails", null, null);
			CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The flag written is always true, whatever is passed in. The route stored is
	 * BillingConstant.distributor.
	 */
	public void firsttimeRoute(boolean value) {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("sale_route", true);
		e.putString("sale_route_value", BillingConstant.distributor);
		e.commit();
		CommonMethods.prtMsg("first time route is:::::::::::::true");
	}

	public void deleteBillCancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("cancelbill", null, null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteBillcanceloffer() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("offercancel", null, null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteSyncBillCancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("cancelsync", null, null);
			CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
