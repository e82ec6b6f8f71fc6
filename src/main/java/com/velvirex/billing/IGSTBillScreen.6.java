package com.velvirex.billing;

import android.content.ContentValues;
import android.database.SQLException;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.List;

public class IGSTBillScreen extends Add {

	List<String> arrayqty = new ArrayList<String>();
	String out_amount, billno, ed_date, ed_dealer, amt_paid, retailer_id, sale_type, total_price, total_quantity, route_name,previous;
	double total_qty=0;
	KeralaBillingdb db;
	TextView mPaymentTextValue,totoutcurrent,totout,tottax,totpay;
	String report_billno;

	/**
	 * Collects the totals of the current bill and stores them as a row in the
	 * retailer table.
	 */
	protected void insetTORetailer() {
		// With a previous balance the credit amount is the overall outstanding,
		// otherwise only the outstanding of the current bill.
		if(Double.valueOf(String.valueOf(previous))>0){
			CommonMethods.prtMsg("privioussss:::::::" + previous);
			// previous must hold a numeric string; a null or non-numeric value already fails in
			// the check above.
			out_amount = totout.getText().toString().trim();
			CommonMethods.prtMsg("privioussss1111:::::::" + previous);
			CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
		}
		else{
			out_amount = totoutcurrent.getText().toString();
			CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);

		}
		// Throws NumberFormatException if the tax total text is empty or not numeric, before any
		// row is built.
		BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());

		CommonMethods.prtMsg("welcome to retailer report" + BillingConstant.r_total_price);

		route_name = BillingConstant.distributor;
		billno = report_billno;
		ed_date = BillingConstant.r_date;
		ed_dealer = BillingConstant.r_dealer;
		retailer_id = String.valueOf(BillingConstant.re_id);
		sale_type = mPaymentTextValue.getText().toString().trim();
		// Stored as text, so 150 becomes "150.0".
		total_price = Double.toString(BillingConstant.r_total_price);
		amt_paid = totpay.getText().toString();

		for (int i = 0; i < arrayqty.size(); i++) {
			// Each quantity string must parse as a number. total_qty is a field and is not reset
			// here, so a second call adds onto the sum from the first.
			total_qty += Double.parseDouble(String.valueOf(arrayqty.get(i)));
		}
		total_quantity = Double.toString(total_qty);

		CommonMethods.prtMsg("bill no:::::::" + billno);
		CommonMethods.prtMsg("out_amount:::::::" + out_amount);
		CommonMethods.prtMsg("date:::::::" + ed_date);
		CommonMethods.prtMsg("retailer name:::::::" + ed_dealer);
		CommonMethods.prtMsg("retailer id:::::::" + retailer_id);
		CommonMethods.prtMsg("sale type:::::::" + sale_type);
		CommonMethods.prtMsg("total price:::::::" + total_price);
		CommonMethods.prtMsg("total Quantity:::::::" + total_quantity);
		CommonMethods.prtMsg("amount Paid:::::::" + amt_paid);
		CommonMethods.prtMsg("Route Name:::::::" + route_name);

		ContentValues cv = new ContentValues();
		cv.put("TOTAL_QUANTITY", total_quantity);
		cv.put("TOTAL_PRICE", total_price);
		cv.put("DEALER_NAME", ed_dealer);
		cv.put("ROUTE", route_name);
		cv.put("BILL_NO", billno);
		cv.put("SALE_TYPE", sale_type);
		cv.put("DATE", ed_date);
		cv.put("RETAILER_ID", retailer_id);
		cv.put("CASH_AMT", amt_paid);
		cv.put("CREDIT_AMT", out_amount);
		insertRetailerDB(cv);
	}

	private void insertReportDB(ContentValues cv) {
		int res;
		db = new KeralaBillingdb(getApplicationContext());

		try {
			res = (int) db.open().getDatabaseObj().insert("report", null, cv);// insert
																				// function
																				// is
																				// used
																				// to
																				// put
																				// the
																				// value
																				// into
																				// database
			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
					+ cv);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

	private void insertRetailerDB(ContentValues cv) {
		int res;
		// A new database helper is made and opened on every insert and replaces the one held in
		// db.
		db = new KeralaBillingdb(getApplicationContext());

		try {
			// insert returns the new row ID, or -1 when the row could not be written; the value is
			// only logged, so the caller never learns of a failure.
			res = (int) db.open().getDatabaseObj().insert("retailer", null, cv);
			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
					+ res);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

	
}
