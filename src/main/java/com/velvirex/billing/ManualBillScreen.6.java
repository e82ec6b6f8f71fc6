package com.velvirex.billing;

import android.content.ContentValues;
import android.database.SQLException;
import android.widget.EditText;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.List;

public class ManualBillScreen extends Add {
	
	EditText mDateEdit, invoiceEdit;
	TextView mPaymentTextValue, tottax, totpay, totout, totoutcurrent, invoice;
	KeralaBillingdb db;
	List<String> arrayqty= new ArrayList<String>();
	double total_qty=0;
	String ed_dealer, retailer_id, sale_type, total_price, total_quantity,
			 amt_paid, out_amount, billno, ed_date, previous,route_name;

	
	  // Collects the bill's totals, dealer and payment values from the screen and saves them as a retailer row.
	  protected void insetTORetailer() {
		  		
		  
		  // previous must hold numeric text, or this throws NumberFormatException. A positive
		  // value takes the credit amount from totout, otherwise from totoutcurrent.
		  if(Double.valueOf(String.valueOf(previous)) >0) {
				CommonMethods.prtMsg("privioussss:::::::"+previous);
			 
			out_amount = totout.getText().toString().trim();
			
			CommonMethods.prtMsg("privioussss1111:::::::"+previous);
			CommonMethods.prtMsg("privioussss1111:::::::"+out_amount);
			}else{
				out_amount = totoutcurrent.getText().toString();
				CommonMethods.prtMsg("privioussss2222:::::::"+out_amount);
			}

			// Throws NumberFormatException if tottax is empty or not numeric.
			BillingConstant.r_total_price = Double.parseDouble(tottax.getText().toString().trim());

	CommonMethods.prtMsg("welcome to retailer report"+ BillingConstant.r_total_price);


			route_name=BillingConstant.distributor;
			// Bill number is the prefix text joined directly to the typed number, e.g. "INV" +
			// "12" gives "INV12".
			billno=invoice.getText().toString().trim()+invoiceEdit.getText().toString();
			ed_date = BillingConstant.r_date;
			ed_dealer = BillingConstant.r_dealer;
			retailer_id = String.valueOf(BillingConstant.re_id);
			sale_type = mPaymentTextValue.getText().toString().trim();
			total_price = Double.toString(BillingConstant.r_total_price);
			amt_paid = totpay.getText().toString();


		// total_qty is a field and is not reset here, so this sum adds to whatever it already
		// holds. Starting from 0, ["2","1.5"] gives "3.5".
		for(int i=0;i<arrayqty.size();i++){

			total_qty=total_qty+Double.parseDouble(String.valueOf(arrayqty.get(i)));
		}
		total_quantity=Double.toString(total_qty);
		CommonMethods.prtMsg("bill no:::::::"+billno);
			CommonMethods.prtMsg("out_amount:::::::"+out_amount);

		CommonMethods.prtMsg("date:::::::"+ed_date);

			CommonMethods.prtMsg("retailer name:::::::"+ed_dealer);
			CommonMethods.prtMsg("retailer id:::::::"+retailer_id);
			CommonMethods.prtMsg("sale type:::::::"+sale_type);
			CommonMethods.prtMsg("total price:::::::"+total_price);
			CommonMethods.prtMsg("total Quantity:::::::"+total_quantity);
			CommonMethods.prtMsg("amount Paid:::::::"+amt_paid);
			CommonMethods.prtMsg("Route Name:::::::"+route_name);

			ContentValues cv = new ContentValues();
			cv.put("TOTAL_QUANTITY", total_quantity);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("ROUTE", route_name);
			cv.put("BILL_NO", billno);
			cv.put("SALE_TYPE", sale_type);
			// DATE comes from the date field, not from ed_date.
			cv.put("DATE", mDateEdit.getText().toString());
			cv.put("RETAILER_ID", retailer_id);
			cv.put("CASH_AMT", amt_paid);
			cv.put("CREDIT_AMT", out_amount);
			insertRetailerDB(cv);
			
		}
	  
	  /**
	   * Opens a new database helper on each call and writes one row to the retailer table.
	   */
	  private void insertRetailerDB(ContentValues cv) {
			db = new KeralaBillingdb(getApplicationContext());
			int a = 0;
			try {

				a = (int) db.open().getDatabaseObj()
						.insert("retailer", null, cv);
				
				CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + a);

			} 
			 catch (SQLException e) {
				 CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
				
			}

		}

		private void insertReportDB(ContentValues cv) {
			db = new KeralaBillingdb(getApplicationContext());
			int a = 0;
			try {

				a = (int) db.open().getDatabaseObj()
						.insert("report", null, cv);
				
				CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + a);

			} 
			catch (SQLException e) {
				
				CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
				
			}

		}
		

}
