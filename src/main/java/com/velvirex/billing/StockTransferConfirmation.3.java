package com.velvirex.billing;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.RouteVanRequestItemDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.List;

public class StockTransferConfirmation extends Add {

	List<String> arraysno = new ArrayList<String>();
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayconvers = new ArrayList<String>();

	List<String> arrayitemname = new ArrayList<String>();
	List<String> arrayconv_value = new ArrayList<String>();

	String item_sno, item_qty, out_amount,
			ed_name, report_billno, ed_quant, ed_date, ed_dealer, route_name,
			ed_shop, retailer_id, sale_type, total_price, amt_paid, billno,
			itemed_name, total_quantity, pricedata;

	ArrayList<RouteVanRequestItemDto> mRouteVanItemDetails = new ArrayList<RouteVanRequestItemDto>();
	double total_qty = 0.0;

	KeralaBillingdb db;

	TextView  tottax,
			totoutcurrent,  totpay, totout;

	String previous;
	TextView mPaymentTextValue,tax;

	String getsubrouteid;

	private void getSubroute(String routename) {
		CommonMethods.prtMsg("getsubrouteid");

		CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::"
                + BillingConstant.distributor);

		String qry = "SELECT * FROM subroute WHERE subroute = ?";
		CommonMethods.prtMsg("qry::::" + qry);

		Cursor c = null;

		try {

			// the route name is bound as a parameter instead of being concatenated into the SQL
			c = db.open().getDatabaseObj().rawQuery(qry,
					new String[] { String.valueOf(routename) });

			// getColumnIndex returns -1 when the column is absent, and getString would then fail.
			int col_index = c.getColumnIndex("subrouteid");

			int count = c.getCount();
			CommonMethods.prtMsg("The database count is ::::subrouteid::::"
                    + count);

			if (c.getCount() > 0) {
				// When several rows share the route name, the last one's id is kept. With no rows,
				// getsubrouteid keeps its earlier value.
				while (c.moveToNext()) {
					getsubrouteid = c.getString(col_index);
					CommonMethods
                            .prtMsg("The getsubrouteid count is ::::subrouteid::::"
                                    + getsubrouteid);
				}
			}

		} catch (SQLException e) {
			CommonMethods.prtMsg("Json exception is ::::" + e.toString());
		}
	}


	
	double  latitude = 0, longitude = 0;
	public void getLocationData() {
		CommonMethods.prtMsg("Get location data method called :::::::::::::::");
		// initiate the GPSservice class object
		GPSService mGPSService = new GPSService(this);
		mGPSService.getLocation();
		
		// A zero in either coordinate is treated as "no fix", so the previous latitude and
		// longitude, initially 0, are kept.
		if (mGPSService.getLatitude() != 0 && mGPSService.getLongitude() != 0) {
			// if GPS service returns value
			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();
			CommonMethods.prtMsg("The Gps location is :::" + latitude
                    + "Longi ::::;" + longitude);
		}
	}


	protected void storeData() {

		getIntent().getExtras();

		// parseDouble throws NumberFormatException if the tax total text is empty or not numeric.
		BillingConstant.r_total_price = (Double.parseDouble(((tottax.getText()
				.toString().trim()))));
		// Every parallel list (names, item names, conversions, quantities, prices, conversion
		// values) is read at index i, so each must hold at least as many entries as arraysno or
		// the loop throws IndexOutOfBoundsException.
		for (int i = 0; i < arraysno.size(); i++) {
			ed_name = (String.valueOf(arrayname.get(i)));
			itemed_name = (String.valueOf(arrayitemname.get(i)));
			if ((arrayconvers.get(i)).equalsIgnoreCase("EA")) {

				String.valueOf(Double.valueOf(String
						.valueOf(arrayqty.get(i)))
						/ Double.valueOf(String.valueOf(arrayconv_value.get(i))));
				BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
			} else {
				String temp_itemqty = arrayqty.get(i);
				BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
			}

			if ((arrayconvers.get(i)).equalsIgnoreCase("EA")) {
			}

			if ((arrayconvers.get(i)).equalsIgnoreCase("KG")) {
			}

			ed_quant = (String.valueOf(arrayqty.get(i)));
			pricedata = (String.valueOf(arrayprz.get(i)));
			item_sno = (String.valueOf(arraysno.get(i)));
			ed_date = (String.valueOf(BillingConstant.r_date));
			ed_dealer = (BillingConstant.r_dealer);
			total_price = (Double.toString(BillingConstant.r_total_price));
			route_name = (BillingConstant.distributor);
			ed_shop = (BillingConstant.r_shop);
			retailer_id = (String.valueOf(BillingConstant.re_id));
			sale_type = (String.valueOf(BillingConstant.salestype));
			// Only a "Cash" sale records the payable amount as paid. Every other sale type records
			// "0".
			if (sale_type.equalsIgnoreCase("Cash")) {
				amt_paid = (BillingConstant.payableamt);
			} else {
				amt_paid = "0";
			}
			double taxinside=0.0;
			
			double taxapplied1 = 0.0;
			double taxapplied2 = 0.0;
			
			
		// Tax ids are matched case-insensitively against "vat" plus the item name. If several
		// match, the last one wins. With no match the rate stays 0.
		for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
            if (String.valueOf(BillingConstant.mTaxid.get(x))
                    .equalsIgnoreCase("vat" + ed_name)) {
                taxapplied1 = Double.valueOf(BillingConstant.mTaxValue.get(x)
                        .toString());
            }
        }

		for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
            if (String.valueOf(BillingConstant.mTaxid.get(x))
                    .equalsIgnoreCase("other" + ed_name)) {
                taxapplied2 = Double.valueOf(BillingConstant.mTaxValue.get(x)
                        .toString());
            }
        }
		
		// The VAT and other rates are added as percentages and applied to the unit price. For
		// example, price 100 with vat 5 and other 2 gives 100 * 7 / 100 + 100 = 107.0.
		taxinside = taxapplied1 + taxapplied2;
		double a=taxinside;
			taxinside = ( Double.valueOf(pricedata.toString()) * taxinside)/100;
			taxinside  = taxinside + Double.valueOf(pricedata.toString());
			pricedata = String.valueOf(taxinside);
			CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> " + a + "     " + taxinside + "      " + pricedata);
			
			CommonMethods.prtMsg("sno is:::::::" + item_sno);
			CommonMethods.prtMsg("qty edit text value is::::::::::"+ ed_quant);
			CommonMethods.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
			CommonMethods.prtMsg("name of item::::::::" + ed_name);
			CommonMethods.prtMsg("price of the item:::::::" + pricedata);
			CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
			CommonMethods.prtMsg("date:::::::" + ed_date);
			CommonMethods.prtMsg("shop:::::::::" + ed_shop);
			CommonMethods.prtMsg("saleTypyyyyeee:::::::::111" + sale_type);
			CommonMethods.prtMsg("out amt:::::::::" + out_amount);
			CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
			CommonMethods.prtMsg("Route Name:::::::" + itemed_name + "   "+ ed_name);

			ContentValues cv = new ContentValues();

			// The whole mRouteVanItemDetails list is serialized, so each row inserted by this loop
			// carries the same JSON.
			String item_details = new Gson().toJson(mRouteVanItemDetails);

			cv.put("item_details", item_details);
			// These fields read static TextViews on StockTransferInvoice, which must already be
			// bound when this runs.
			cv.put("from_route", StockTransferInvoice.from_route.getText().toString().trim());
			cv.put("to_route", StockTransferInvoice.to_route.getText().toString().trim());
			cv.put("empcode", StockTransferInvoice.toemp_id.getText().toString().trim());
			cv.put("date", ed_date);
			// billno is assigned only in insetTORetailer, so that method must run first or this
			// column is stored as null.
			cv.put("billno", billno);

			cv.put("dummy_bill", "");

			insertReportDB(cv);

			// The shared total is cleared after the first row, so every later row in the same call
			// stores total_price as "0.0".
			BillingConstant.r_total_price = 0;
			out_amount = "0";
			BillingConstant.payableamt = "0";
		}

	}

	protected void insetTORetailer() {
		// If previous is null, String.valueOf yields "null" and Double.valueOf throws
		// NumberFormatException.
		if (Double.valueOf(String.valueOf(previous)) > 0) {
			CommonMethods.prtMsg("privioussss:::::::" + previous);
			out_amount = totout.getText().toString().trim();
			CommonMethods.prtMsg("privioussss1111:::::::" + previous);
			CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
		} else {
			out_amount = totoutcurrent.getText().toString();
			CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
		}

		BillingConstant.r_total_price = (Double.parseDouble((tottax.getText()
				.toString().trim())));
		CommonMethods
                .prtMsg("welcome to retailer report" + BillingConstant.r_total_price);

		{

			route_name = (BillingConstant.distributor);
			billno = report_billno;
			ed_date = (BillingConstant.r_date);
			ed_dealer = (BillingConstant.r_dealer);
			retailer_id = String.valueOf(BillingConstant.re_id);

			sale_type = ( mPaymentTextValue.getText().toString().trim());
			total_price = (Double.toString(BillingConstant.r_total_price));
			amt_paid = (totpay.getText().toString());

			// total_qty is a field that is never reset here, so a second call adds to the sum left
			// by the first.
			for (int i = 0; i < arrayqty.size(); i++) {
				total_qty = total_qty + Double.parseDouble((String.valueOf(arrayqty.get(i))));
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
	}

	// Insert into Mobile db

	private void insertRetailerDB(ContentValues cv) {
		// This replaces the db field, which getSubroute also uses.
		db = new KeralaBillingdb(getApplicationContext());

		try {
			// SQLiteDatabase.insert returns the new row ID, or -1 on failure, not a count of rows.
			int mCountOfInsertedRows = (int) db.open().getDatabaseObj().insert(
                    "retailer", null, cv);

			CommonMethods
                    .prtMsg("No of inserted rows in ecpl details :::::::::"
                            + mCountOfInsertedRows);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
                    + e.toString());

		}
	}

	private void insertReportDB(ContentValues cv) {
		db = new KeralaBillingdb(getApplicationContext());

		try {
			int mCountOfInsertedRows = (int) db.open().getDatabaseObj().insert(
                    "stocktransfer", null, cv);

			CommonMethods
                    .prtMsg("No of inserted rows in TABLE_STOCKTRANSFER_REPORT details :::::::::"
                            + mCountOfInsertedRows);

		} catch (SQLException e) {
			CommonMethods
                    .prtMsg("Sql exception in TABLE_STOCKTRANSFER_REPORT details ::::::"
                            + e.toString());

		}
	}
	
	

}
