package com.velvirex.billing;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Manual billing screen: subroute lookup, location capture, old bill loading
 * and printing, and the writing of bill, cancel and offer rows to the database.
 */
public class ManualBillScreen extends Add {
	KeralaBillingdb db;

	TextView form, totvat, totcst, totdis, tottax, totprice;
	TextView totqty, totout, totpay, totoutcurrent;

	TextView mPaymentTextValue;

	String item_sno, getsubrouteid, pricedata, retailer_id, ed_quant, ed_name,
			ed_dealer, ed_date, ed_shop, total_price, sale_type;
	String printer_form, printer_vat, printer_other, printer_discount,
			printer_billno, printer_dealer, printer_addr;
	String out_amount, amt_paid, billno;
	List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();

	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayconvers = new ArrayList<String>();
	List<String> arrayconv_value = new ArrayList<String>();
	List<String> arrayconv_valueoffer = new ArrayList<String>();

	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();

	double total_qty = 0;
	double latitude = 0.00, longitude = 0.00;
	String mAddress = "";

	ArrayList<String> billno_list = new ArrayList<>();

	EditText invoiceEdit;
	EditText mDateEdit;
	TextView invoice;
	double mPrintDiscount = 0;

	/**
	 * Sets getsubrouteid from the subroute table. With several matches the last row wins; with
	 * none the previous value is kept.
	 */
	private void getSubroute(String dealer) {

		CommonMethods.prtMsg("getsubrouteid");

		CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::"
				+ BillingConstant.distributor);
		String qry3 = "SELECT * FROM subroute WHERE subroute = ?";
		CommonMethods.prtMsg("qry::::" + qry3);
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(qry3,
					new String[] { String.valueOf(dealer) });
			int col_index = c.getColumnIndex("subrouteid");
			int count = c.getCount();
			CommonMethods.prtMsg("The database count is ::::subrouteid::::"
					+ count);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					getsubrouteid = c.getString(col_index);
					CommonMethods
							.prtMsg("The getsubrouteid count is ::::subrouteid::::"
									+ getsubrouteid);
				}

			}

		} catch (SQLException e) {
			CommonMethods.prtMsg("Json exception is ::::" + e.toString());
		} finally {
			if (db != null) {
				db.close();
			}
		}

	}

	public void getLocationData() {

			setLatLongData();

	}

	/**
	 * The location lookup is asynchronous. latitude, longitude and mAddress change only when a
	 * non-null last location arrives, so until then they stay 0.0 and "".
	 */
	public void setLatLongData() {
		try {

				FusedLocationProviderClient fusedLocationProviderClient = new FusedLocationProviderClient(
						this);
				fusedLocationProviderClient.getLastLocation()
						.addOnFailureListener(new OnFailureListener() {
							@Override
							public void onFailure(@NonNull Exception e) {
								e.printStackTrace();
							}
						}).addOnSuccessListener(new OnSuccessListener<Location>() {
					@Override
					public void onSuccess(Location location) {

						if (location != null) {

							longitude = location.getLongitude();
							latitude = location.getLatitude();
							// A geocoder failure or an empty result list is caught here, leaving
							// mAddress unchanged even though latitude and longitude are already
							// updated.
							try {
								Geocoder geocoder = new Geocoder(
										ManualBillScreen.this,
										Locale.getDefault());
								List<Address> addresses = geocoder
										.getFromLocation(latitude, longitude, 1);
								mAddress = addresses.get(0).getAddressLine(0);
								addresses.get(0).getLocality();
								addresses.get(0).getAdminArea();
								addresses.get(0).getCountryName();
								addresses.get(0).getPostalCode();
								addresses.get(0).getFeatureName();

							} catch (Exception e) {
								e.printStackTrace();
							}

							CommonMethods.prtMsg("LONgggggg "
									+ location.getLongitude() + "    "
									+ location.getLatitude());

						}
					}
				});

		} catch (SecurityException e) {
			e.printStackTrace();
		}


	}

	/**
	 * Expects bildata to have been filled by oldBillDetails. Bill numbers are de-duplicated
	 * through a HashSet, which does not keep their order.
	 */
	protected ArrayList<ReportPojo> printOldBill() {

		HashSet hs = new HashSet();
		for (int i = 0; i < bildata.size(); i++) {
			// billno_list is not cleared first, so bill numbers from earlier calls stay in the
			// set.
			billno_list.add(String.valueOf(bildata.get(i).getBill_no()));
			CommonMethods.prtMsg("data:::::" + bildata.get(i).getName());
			CommonMethods.prtMsg("data:::::" + bildata.get(i).getQuantity());
			CommonMethods.prtMsg("data:::::" + bildata.get(i).getPrice());
			CommonMethods.prtMsg("data:::::" + bildata.get(i).getAmt_paid());
			CommonMethods.prtMsg("data:::::" + bildata.get(i).getBill_no());
			CommonMethods.prtMsg("data:::::" + bildata.get(i).getNet_amt());
			CommonMethods.prtMsg("data:::::" + bildata.get(i).getDate());
		}
		hs.addAll(billno_list);
		billno_list.clear();
		billno_list.addAll(hs);
		for (int i = 0; i < billno_list.size(); i++) {

			// bildata is cleared for every bill number, so the returned list holds the rows of a
			// single bill.
			bildata.clear();
			CommonMethods.prtMsg("size::::::::::::::::::::" + bildata.size());

			printer_billno = String.valueOf(billno_list.get(i).toString());
			String query = "select   *   from printer where BILL_NO =  ?";
			CommonMethods.prtMsg("Printer:::::query::::::" + query);
			try {
				Cursor c = db.open().getDatabaseObj().rawQuery(query,
						new String[] { printer_billno });
				CommonMethods.prtMsg("The selected elist activity count is ::::::"
						+ c.getCount());
				if (c.getCount() > 0) {
					while (c.moveToNext()) {

						i++;

						CommonMethods.prtMsg("qty::::::::::::::"
								+ c.getString(0));

						ReportPojo r = new ReportPojo();

						// Columns are read by position in the printer table; reordering that
						// table's columns changes what each field receives. String.valueOf turns a
						// null column into "null".
						r.setName(String.valueOf(c.getString(4)));
						r.setQuantity(String.valueOf(c.getString(8)));
						r.setPrice(String.valueOf(c.getString(9)));
						r.setDealer(String.valueOf(c.getString(5)));
						r.setAmt_paid(String.valueOf(c.getString(14)));
						r.setTotal_price(String.valueOf(c.getString(10)));
						r.setSale_type(String.valueOf(c.getString(13)));


						bildata.add(r);

					}
					CommonMethods.prtMsg("before::::::::::::::");
					CommonMethods.prtMsg("after::::::::;;");

						BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");


				}
			} catch (Exception e) {

			}

		}
		return bildata;

	}

	/**
	 * Reloads every printer row into bildata, replacing its previous contents. Any exception is
	 * swallowed, so the list may be partial or empty.
	 */
	protected ArrayList<ReportPojo> oldBillDetails() {

		bildata.clear();


		CommonMethods.prtMsg("Calling getretailerColmn");

		String query = "select * from printer";
		CommonMethods.prtMsg("query is:::::" + query);

		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {

				CommonMethods
						.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {

					ReportPojo printDetails = new ReportPojo();

					printDetails.setBill_no(String.valueOf(c.getString(2)));

					printDetails.setName(String.valueOf(c.getString(4)));

					printDetails.setQuantity(String.valueOf(c.getString(8)));

					printDetails.setPrice(String.valueOf(c.getString(9)));

					printDetails.setAmt_paid(String.valueOf(c.getString(14)));

					// Net amount is taken from the same column as the price.
					printDetails.setNet_amt(String.valueOf(c.getString(9)));

					printDetails.setDate(String.valueOf(c.getString(12)));
					printDetails.setTotal_price(String.valueOf(c.getString(10)));

					bildata.add(printDetails);
				}

				 CommonMethods.prtMsg("filtered item list::::;;" + bildata.size());
				 CommonMethods.prtMsg("data:::::;" + bildata);

			}
		} catch (Exception e) {
		} finally {

			if (db != null) {

				db.close();

			}

		}
		return bildata;

	}

	/**
	 * Writes the bill being closed: one "printer" row for the whole bill, then one "cancelbill"
	 * row per item. The outer loop body runs exactly once per call.
	 */
	protected void insertToPrinter() {

		for (int i = 0; i < 1; i++) {

			// The full item list goes into ITEM_NAME as one JSON string rather than one row per
			// item.
			String insert_item = new Gson().toJson(finalscreenitem);
			billno = invoice.getText().toString().trim() + invoiceEdit.getText().toString();
			CommonMethods.prtMsg("setConversion is::value:::::::::1 "
					+ new Gson().toJson(insert_item));
			CommonMethods
					.prtMsg("Quantity:::::::::::" + ed_quant);
			total_price = totprice.getText().toString();
			printer_form = form.getText().toString();
			printer_vat = totvat.getText().toString();
			printer_other = totcst.getText().toString();
			printer_discount = totdis.getText().toString();
			// printer_billno holds the tottax text here, not a bill number, and is written to
			// NET_AMT below.
			printer_billno = tottax.getText().toString();
			printer_dealer = printer_addr;
			ed_shop = BillingConstant.r_shop;
			retailer_id = String.valueOf(BillingConstant.re_id);
			sale_type = String.valueOf(BillingConstant.salestype);
			out_amount = totoutcurrent.getText().toString();
			String cur_credit = totout.getText().toString();

			Log.d("", "cur_credit" + cur_credit);
			Log.d("", "out_amount" + out_amount);
			amt_paid = totpay.getText().toString().trim();

			CommonMethods.prtMsg("sno is:::::::" + item_sno);
			CommonMethods.prtMsg("qty edit text value is::::::::::" + ed_quant);
			CommonMethods.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
			CommonMethods.prtMsg("name of item::::::::" + ed_name);
			CommonMethods.prtMsg("price of the item:::::::" + pricedata);
			CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
			CommonMethods.prtMsg("date:::::::" + ed_date);
			CommonMethods.prtMsg("shop:::::::::" + ed_shop);
			CommonMethods.prtMsg("saleTypyyyyeee:::::::::" + sale_type);
			CommonMethods.prtMsg("out amt:::::::::" + out_amount);
			CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
			CommonMethods.prtMsg("totPrice:::::::" + total_price);
			CommonMethods.prtMsg("totPrice:::::::" + printer_vat);
			CommonMethods.prtMsg("printer_vat:::::::" + printer_other);
			CommonMethods.prtMsg("printer_discount:::::::" + printer_discount);
			CommonMethods.prtMsg("printer_billno:::::::" + printer_billno);
			CommonMethods.prtMsg("printer_dealer:::::::" + printer_dealer);
			CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);

			ContentValues cv = new ContentValues();
			cv.put("RETAILER_ID", cur_credit);
			cv.put("ITEM_NAME", insert_item);
			cv.put("TOTAL_QTY", total_qty);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("FORM", printer_form);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("SHOP_NAME", ed_shop);
			cv.put("AMT_PAID", amt_paid);

			CommonMethods.prtMsg("date is in printer:::::::::::::::::::::"
					+ mDateEdit.getText().toString().trim());
			CommonMethods.prtMsg("order date ::::::::: " + System.currentTimeMillis());
			Calendar c = Calendar.getInstance();
			CommonMethods.prtMsg("Current time => " + c.getTime());
			SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
			String formattedDate = df.format(c.getTime());
			cv.put("SALE_TYPE", mPaymentTextValue.getText().toString()
					.trim());

			// The entered date text is joined with the current time of day before conversion, e.g.
			// the date text followed by " 14:05:09", so bills on the same day keep their order.
			cv.put("DATE", String.valueOf(convertLongDate(mDateEdit.getText().toString()
					 + " " + formattedDate)));
			// BILL_NO and PARENT_BILLNO get the same upper-cased number, while the cancelbill rows
			// below get billno in its original case.
			cv.put("BILL_NO", billno.toUpperCase());
			cv.put("PARENT_BILLNO", billno.toUpperCase());
			cv.put("CREDIT", out_amount);
			cv.put("AREA_NAME", BillingConstant.area);
			cv.put("ROUTE_NAME", BillingConstant.distributor);
			// This local shadows the field; TOTAL_QTY above has already taken the field's double
			// value.
			String total_qty = totqty.getText().toString().trim();
			CommonMethods.prtMsg("total qty:: in cv insert::" + total_qty  +"  "+totqty.getText().toString().trim());

			cv.put("VATTAX", printer_vat);
			cv.put("OTHER_TAX", printer_other);
			// Only "%" in any case counts as a percentage discount; every other distext value is
			// stored as "Rs".
			if (BillingConstant.distext.equalsIgnoreCase("%")) {
				cv.put("DISCOUNT_STATUS", "%");
			} else {
				cv.put("DISCOUNT_STATUS", "Rs");
			}
			cv.put("DISCOUNT", String.valueOf(mPrintDiscount));
			cv.put("NET_AMT", printer_billno);
			cv.put("SHOP_ADDR", printer_dealer);
			cv.put("PHONENO", BillingConstant.r_phno);
			CommonMethods.prtMsg("printer_form     >>>>>"
					+ printer_form);

			// a missing or placeholder TIN is stored as "0"
			if (BillingConstant.tinno == null
					|| BillingConstant.tinno
					.equalsIgnoreCase("")|| BillingConstant.tinno
					.equalsIgnoreCase("0") || BillingConstant.tinno
					.isEmpty()|| BillingConstant.tinno
					.equalsIgnoreCase("null")) {
				cv.put("tinno", "0");

			}else{

				cv.put("tinno", BillingConstant.tinno);

			}
			cv.put("ADDITIONAL_DISCOUNT", "0");

			insertPrinterDB(cv);

			CommonMethods.prtMsg("inserted printed for table printer cv:" + ""
					+ cv);

			// arrayname sets the item count; arrayqty, arrayprz, arrayconvers and arrayconv_value
			// are read at the same index, so each must be at least as long or get() throws
			// IndexOutOfBoundsException.
			for (int j = 0; j < arrayname.size(); j++) {

				ed_name = String.valueOf(arrayname.get(j));
				ed_quant = String.valueOf(arrayqty.get(j));
				pricedata = String.valueOf(arrayprz.get(j));
				String conversion_value = String.valueOf(arrayconvers.get(j));
				String conversion_facter = String.valueOf(arrayconv_value
						.get(j));

				ContentValues cv1 = new ContentValues();
				cv1.put("cancelbill", billno);
				cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
				cv1.put("cancelitem", ed_name);
				cv1.put("cancelpqty", ed_quant);
				cv1.put("cancelmeasure", conversion_value);
				cv1.put("cancelconver", conversion_facter);
				cv1.put("date", mDateEdit.getText().toString());
				cv1.put("cancelcredit", cur_credit);
				cv1.put("cancelretailerid", BillingConstant.re_id);
				cv1.put("refbillno", "0");

				insertCancelBillDB(cv1);

			}

		}

	}

	/**
	 * An SQLException is logged and the bill flow carries on without the row; the database is not
	 * closed here.
	 */
	private void insertPrinterDB(ContentValues cv) {
		try {
			int rows = (int) db.open().getDatabaseObj()
					.insert("printer", null, cv);

			CommonMethods
					.prtMsg("No of inserted rows in ecpl details :::::::::"
							+ rows);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

	private void insertCancelBillDB(ContentValues cv) {
		try {
			int rows = (int) db.open().getDatabaseObj()
					.insert("cancelbill", null, cv);

			CommonMethods.prtMsg("No of inserted insertCancelBillDB :::::::::"
					+ rows);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

	/**
	 * Writes one "offerprinter" row and one "offercancel" row for each offer entry.
	 */
	protected void insertToOfferPrinter() {

		String conversion_value, conversion_facter;

		for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

			billno = invoice.getText().toString().trim() + invoiceEdit.getText().toString();
			ed_name = String.valueOf(BillingConstant.offerlist.get(i)
					.getOffname());
			ed_quant = String.valueOf(BillingConstant.offerlist.get(i)
					.getOffqty());
			conversion_value = String.valueOf(BillingConstant.offerlist.get(i)
					.getConv());
			// arrayconv_valueoffer is read at the offer's index, so it must be at least as long as
			// BillingConstant.offerlist.
			conversion_facter = String.valueOf(arrayconv_valueoffer.get(i));

			ed_date = String.valueOf(BillingConstant.r_date);
			ed_dealer = BillingConstant.r_dealer;
			total_price = totprice.getText().toString();
			printer_vat = totvat.getText().toString();
			printer_other = totcst.getText().toString();
			printer_discount = totdis.getText().toString();
			printer_billno = tottax.getText().toString();
			printer_dealer = printer_addr;
			ed_shop = BillingConstant.r_shop;
			retailer_id = String.valueOf(BillingConstant.re_id);
			sale_type = String.valueOf(BillingConstant.salestype);
			out_amount = totoutcurrent.getText().toString();
			String cur_credit = totout.getText().toString();
			amt_paid = totpay.getText().toString().trim();

			CommonMethods.prtMsg("sno is offer:::::::" + item_sno);
			CommonMethods
					.prtMsg("qty edit text value is offer::::::::::" + ed_quant);
			CommonMethods.prtMsg("Retailer Idddd offer:::::::::::" + retailer_id);
			CommonMethods.prtMsg("name of item offer::::::::" + ed_name);
			// pricedata is not set in this method; it keeps whatever was last assigned, e.g. the
			// last item's price after insertToPrinter has run.
			CommonMethods.prtMsg("price of the item offer:::::::" + pricedata);
			CommonMethods.prtMsg("dealer offer:::::::" + ed_dealer);
			CommonMethods.prtMsg("date offer:::::::" + billno);
			CommonMethods.prtMsg("shop: offer::::::::" + ed_shop);
			CommonMethods.prtMsg("saleTypyyyyeee: offer::::::::" + sale_type);
			CommonMethods.prtMsg("out amt offer:::::::::" + out_amount);
			CommonMethods.prtMsg("paid amt offer:::::::::" + amt_paid);
			CommonMethods.prtMsg("totPrice offer:::::::" + total_price);
			CommonMethods.prtMsg("totPrice: offer::::::" + printer_vat);
			CommonMethods.prtMsg("printer_vat: offer::::::" + printer_other);
			CommonMethods
					.prtMsg("printer_discount: offer::::::" + printer_discount);
			CommonMethods.prtMsg("printer_billno: offer::::::" + printer_billno);
			CommonMethods.prtMsg("printer_dealer offer:::::::" + printer_dealer);
			CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);

			ContentValues cv = new ContentValues();
			cv.put("RETAILER_ID", cur_credit);
			cv.put("ITEM_NAME", ed_name);
			cv.put("QUANTITY", ed_quant);
			cv.put("PRICE", pricedata);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("SHOP_NAME", ed_shop);
			cv.put("AMT_PAID", amt_paid);
			// DATE here is the raw date text, unlike the converted value stored in the printer
			// table.
			cv.put("DATE", mDateEdit.getText().toString());
			cv.put("BILL_NO", billno);
			cv.put("CREDIT", out_amount);
			cv.put("AREA_NAME", BillingConstant.area);
			cv.put("VATTAX", printer_vat);
			cv.put("OTHER_TAX", printer_other);
			cv.put("DISCOUNT", printer_discount);
			cv.put("NET_AMT", printer_billno);
			cv.put("SHOP_ADDR", printer_dealer);
			cv.put("PHONENO", BillingConstant.r_phno);

			insertOfferPrinterDB(cv);

				ContentValues cv1 = new ContentValues();
				cv1.put("cancelbill", billno);
				cv1.put("offercancelbill", billno);
				cv1.put("cancelrouteid", Integer.valueOf(BillingConstant.getRouteId));
				cv1.put("offercancelitem", ed_name);
				cv1.put("offercancelpqty", ed_quant);
				cv1.put("cancelcredit", cur_credit);
				cv1.put("offercancelmeasure", conversion_value);
				cv1.put("offercancelconver", conversion_facter);
				cv1.put("date", mDateEdit.getText().toString());
				insertCancelBillOfferDB(cv1);
				CommonMethods.prtMsg("cv offer::"+ cv1);

		}
	}

	private void insertCancelBillOfferDB(ContentValues cv) {

		try {
			int rows = (int) db.open().getDatabaseObj().insert("offercancel", null, cv);

			CommonMethods.prtMsg("No of inserted insertCancelBillOfferDB :::::::::"
					+ rows);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

	private void insertOfferPrinterDB(ContentValues cv) {
		try {
			int rows = (int) db.open().getDatabaseObj()
					.insert("offerprinter", null, cv);
			CommonMethods
					.prtMsg("No of inserted rows in ecpl details offer:::::::::"
							+ rows);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

}
