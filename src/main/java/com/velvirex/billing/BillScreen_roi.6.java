package com.velvirex.billing;
import android.content.ContentValues;
import android.database.SQLException;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.List;

public class BillScreen_roi extends Add{

	String report_billno;
	
	 TextView totoutcurrent,totout,tottax,totpay;
	 String total_price, route_name,sale_type,billno,ed_dealer, ed_date,retailer_id,amt_paid,previous,out_amount;
	 
	 TextView mPaymentTextValue;
	 List<String> arrayqty = new ArrayList<String>();
	 double total_qty=0;
	 String total_quantity;
	 
	 KeralaBillingdb db;
/**
 * Builds one "retailer" row from the screen fields and the shared BillingConstant values.
 * previous, the tottax text and every arrayqty entry must parse as numbers. Otherwise a
 * NumberFormatException is thrown before anything is inserted.
 */
protected void insetTORetailer() {
		
		// with a previous balance the overall outstanding is recorded as credit, otherwise only the current one
		if (Double.valueOf(String.valueOf(previous)) > 0) {
			CommonMethods.prtMsg("privioussss:::::::" + previous);
			out_amount=totout.getText().toString().trim();
			CommonMethods.prtMsg("privioussss1111:::::::" + previous);
			CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
		} else {
			out_amount=totoutcurrent.getText().toString();
			CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
		}
		
		
		// The parsed total is also written to the shared BillingConstant.r_total_price. Line 55
		// reads it back, so "120.50" is stored as "120.5".
		BillingConstant.r_total_price = Double.parseDouble(tottax.getText()
				.toString().trim());

		CommonMethods.prtMsg("welcome to retailer report"+BillingConstant.r_total_price);

		route_name = BillingConstant.distributor;

		billno = report_billno;
		ed_date = BillingConstant.r_date;
		ed_dealer = BillingConstant.r_dealer;
		
		retailer_id = String.valueOf(BillingConstant.re_id);
		
		sale_type = mPaymentTextValue.getText().toString().trim();

		
		total_price = Double.toString(BillingConstant.r_total_price);
		
		amt_paid = totpay.getText().toString();
		
		for (int i = 0; i < arrayqty.size(); i++) {

			// total_qty is a field and is not reset here, so a second call adds onto the earlier
			// sum.
			total_qty = total_qty
					+ Double.parseDouble(String.valueOf(arrayqty.get(i)));

		}

		// The sum is stored in Double format, so quantities "1" and "2" become "3.0".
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
		
			
		// Every value, numeric ones included, is put as a String.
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
	/**
	 * Each call creates and opens its own KeralaBillingdb.
	 */
	private void insertRetailerDB(ContentValues cv) {

		db = new KeralaBillingdb(getApplicationContext());

		try {
			
			int id = (int) db.open().getDatabaseObj()
					.insert("retailer", null, cv);

			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + id);

		} catch (SQLException e) {

			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

	private void insertReportDB(ContentValues cv) {

		db = new KeralaBillingdb(getApplicationContext());

		try {
			
			int id = (int) db.open().getDatabaseObj()
					.insert("report", null, cv);

			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + cv);

		} catch (SQLException e) {

			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

	
	}
