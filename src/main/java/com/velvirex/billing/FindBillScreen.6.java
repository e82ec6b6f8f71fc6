package com.velvirex.billing;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Screen that looks up stored bills in the printer and offerprinter tables and fills the bill and
 * offer views with their rows.
 */
public class FindBillScreen extends Add {

	/**
	 * month is zero-based (0–11), the form DatePickerDialog takes and returns, so displays add 1.
	 */
	public int year, month, day;
	TextView sno_head, snoText, itemText, qtyText, priceText, date_pick,
			formText, tinText, addrText, phnovalue, areaText, d_tinText,
			reprintsearchtext, retailer_text,billText, bill_head, date_text, billno_text,
			vatText, otherText, totalText, vat_Text, other_Text, tot_priceText,
			disText, netText, totCreditText, curCreditText, amtPaidText,
			dateText, dis_Text, net_Text, totcredit_Text, curCredit_Text,
			amtPaid_Text, noData, routeText, addressText,offerSno,offerItemname,offerQty,totalqty,tot_qtyText,mAddtionalDiscount,mAdditionalDiscountText;
	ImageView offer_img,menuhomeimage;
	LinearLayout actv_layout, main_layout, main_header, select_head,
			select_top, select_bottom,printbilllayout,child_lay,offerLayout;
	AutoCompleteTextView retailerName,billno, date;
	KeralaBillingdb db;
	ListView list,offerList;

	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	ArrayList<String> billno_list = new ArrayList<String>();
	EditText billno_edit;
	AnimationDrawable circleAnimation;
	ImageView ime_perloader;
	Button print, cancel,date_btn;
	Button billno_btn;
	String printer_billno;

	int cur = 0;

	
	/**
	 * Collects the distinct bill numbers in bill_list, then reloads bill_list from the printer
	 * table for each of them. The returned reference is the bill_list field itself, so later calls
	 * that clear it also change what a caller holds.
	 */
	protected ArrayList<FindBillPojo> printOldBill() {

		HashSet hs = new HashSet<String>();

		int i;
		
		// billno_list is never cleared before this loop, so numbers from earlier calls stay in it;
		// the HashSet pass below drops the repeats.
		for (i = 0; i < bill_list.size(); i++) {
			billno_list.add(String.valueOf(bill_list.get(i).getBill_no()));
			CommonMethods.prtMsg("data:::::"
					+ bill_list.get(i).getItem_name());
			CommonMethods.prtMsg("data:::::"
					+ bill_list.get(i).getQuantity());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getPrice());
			CommonMethods
					.prtMsg("data:::::" + bill_list.get(i).getAmt_paid());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getBill_no());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getNet_amt());
			CommonMethods.prtMsg("data:::::" + bill_list.get(i).getDate());

		}
		// distinct, sorted bill numbers
		hs.addAll(billno_list);
		billno_list.clear();
		billno_list.addAll(hs);
		// This is string order, not numeric order, so "10" sorts before "9".
		Collections.sort(billno_list);

		for (i = 0; i < billno_list.size(); i++) {
			// bill_list is emptied for every bill number, so after the loop it holds only the rows
			// of the last number queried.
			bill_list.clear();
			CommonMethods.prtMsg("size::::::::::::::::::::" + bill_list.size());
			// printer_billno keeps the last queried bill number after the method returns.
			printer_billno = String.valueOf(billno_list.get(i).toString());

			String query = "select   *   from printer where BILL_NO =  ?";
			try {

				// Any exception from the query or cursor is swallowed, and the list collected so
				// far is returned.
				Cursor c = db.open().getDatabaseObj().rawQuery(query, new String[] { printer_billno });

				if (c.getCount() > 0) {

					while (c.moveToNext()) {
						i++;
						CommonMethods.prtMsg("qty::::::::::::::"
								+ c.getString(0));

						FindBillPojo r = new FindBillPojo();
						// String.valueOf on a null column yields the text "null", not null, and
						// the same holds for every field set this way.
						r.setItem_name(String.valueOf(c.getString(4)));
						r.setQuantity(String.valueOf(c.getString(8)));
						r.setPrice(String.valueOf(c.getString(9)));
						r.setShopname(String.valueOf(c.getString(5)));
						r.setAmt_paid(String.valueOf(c.getString(14)));
						r.setTotal_price(String.valueOf(c.getString(10)));
						r.setCredit(String.valueOf(c.getString(13)));
						// Column 28 is read as the total quantity here and in oldBillDetails, so
						// both depend on the same printer column layout.
						r.setTotal_qty(String.valueOf(c.getString(28)));
						bill_list.add(r);

					}

				}
			} catch(Exception e){}
		}
		return bill_list;

	}

	
	
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		// Only id 0 builds a dialog; any other id returns null, which the framework treats as no
		// dialog.
		DatePickerDialog dpd = null;
		switch (id) {
		case 0:

			cur = 0;
			dpd = new DatePickerDialog(this, mDateSetListener, year, month, day);
			break;
		}
		return dpd;

	}
	/**
	 * Loads every printer row whose PARENT_BILLNO matches bill. It clears both the shared
	 * BillingConstant.allBillItemDetails and bill_list first, so each call replaces the previous
	 * result.
	 */
	protected ArrayList<FindBillPojo> oldBillDetails(String bill) {
		Cursor c = null;
		BillingConstant.allBillItemDetails.clear();
		bill_list.clear();
		CommonMethods.prtMsg("Calling getretailerColmn");
		int k = 0;

		String query = "select * from printer Where PARENT_BILLNO = ?";

		try {

			c = db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(bill) });

			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");

				while (c.moveToNext()) {

					// k numbers rows 1, 2, 3… in cursor order and becomes each row's serial
					// number.
					k++;

					FindBillPojo printDetails = new FindBillPojo();

					printDetails.setS_no(String.valueOf(k));
					printDetails.setBill_no(String.valueOf(c.getString(2)));
					printDetails.setItem_name(String.valueOf(c.getString(4)));
					printDetails.setQuantity(String.valueOf(c.getString(8)));
					printDetails.setPrice(String.valueOf(c.getString(9)));
					printDetails.setAmt_paid(String.valueOf(c.getString(18)));
					printDetails.setNet_amt(String.valueOf(c.getString(15)));
					printDetails.setDate(String.valueOf(c.getString(12)));
					printDetails
							.setTotal_price(String.valueOf(c.getString(10)));
					printDetails.setArea_name((String.valueOf(c.getString(19))));
					printDetails.setPhoneno((String.valueOf(c.getString(16))));
					printDetails.setShop_address(String.valueOf(c.getString(14)));
					printDetails.setShopname(String.valueOf(c.getString(6)));
					printDetails.setVat_tax(String.valueOf(c.getString(11)));
					printDetails.setOther_tax((String.valueOf(c.getString(13))));
					printDetails.setDiscount((String.valueOf(c.getString(17))));
					printDetails.setDis_status(String.valueOf(c.getString(32)));
					printDetails.setAdd_dis_status((String.valueOf(c.getString(33))));
					printDetails.setRetailer_name(String.valueOf(c.getString(5)));
					printDetails.setCredit(String.valueOf(c.getString(1)));
					printDetails.setRoute_name(String.valueOf(c.getString(7)));
					printDetails.setTinno(String.valueOf(c.getString(24)));
					printDetails.setStatusMeasure(String.valueOf(c.getString(20)));
					printDetails.setPresentroutename((String.valueOf(c.getString(25))));
					printDetails.setAdditional_discount((String.valueOf(c.getString(26))));
					printDetails.setForm(String.valueOf(c.getString(27)));
					printDetails.setTotalTax(String.valueOf(c.getString(30)));
					printDetails.setTotal_tax_per(String.valueOf(c.getString(29)));
					printDetails.setTotal_qty((String.valueOf(c.getString(28))));
					bill_list.add(printDetails);

				}

			}
		} catch(Exception e){}
		return bill_list;
	}

	// shows the picked date as dd-MM-yyyy
	protected void setDate() {

		// Single-digit day and month values get a leading "0". For example, day 5 with month 2
		// shows "05-03-" followed by the year, and every branch appends a trailing space.
		if (month + 1 > 9 && day > 9) {
			CommonMethods.prtMsg("HIIIIIIII 111111");
			date_pick.setText(new StringBuilder().append(day).append("-")
					.append(month + 1).append("-").append(year).append(" "));
			CommonMethods.prtMsg("date format3" + date_pick.getText().toString());

		} else if (month + 1 > 9 && day <= 9) {
			CommonMethods.prtMsg("HIIIIIIII 111111");
			date_pick.setText(new StringBuilder().append("0" + day).append("-")
					.append(month + 1).append("-").append(year).append(" "));
			CommonMethods.prtMsg("date format2"+ date_pick.getText().toString());
		} else if (month + 1 <= 9 && day > 9) {

			CommonMethods.prtMsg("HIIIIIIII 111111");
			date_pick.setText(new StringBuilder().append(day).append("-")
					.append("0" + (month + 1)).append("-").append(year)
					.append(" "));
			CommonMethods.prtMsg("date format1"
					+ date_pick.getText().toString());

		} else {
			CommonMethods.prtMsg("HIIIIIIII");
			date_pick.setText(new StringBuilder().append("0" + day)
					.append("-").append("0" + (month + 1)).append("-")
					.append(year).append(" "));
			
		}

	

	}

	/**
	 * Fills the shared BillingConstant.offer_bill_list with the offerprinter rows for bill and
	 * returns that same static list. Each call clears it first, so earlier results are lost. A
	 * database failure leaves it empty or partly filled.
	 */
	protected ArrayList<OfferPrinterDto> oldBillOfferDetails(String bill) {
		Cursor c = null;
		BillingConstant.offer_bill_list.clear();
		CommonMethods.prtMsg("Calling oldOfferDetails");
		int k = 0;

		String query = "select * from offerprinter Where BILL_NO = ?";
		
		CommonMethods.prtMsg("query is:::::"+query);

		try {

			c = db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(bill) });

			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");

				while (c.moveToNext()) {

					// Serial numbers restart at 1 for each call and follow cursor order.
					k++;

					OfferPrinterDto printDetails = new OfferPrinterDto();

					printDetails.setS_no(String.valueOf(k));
					printDetails.setBill_no(String.valueOf(c.getString(2)));
					printDetails.setItem_name(String.valueOf(c.getString(4)));
					printDetails.setQuantity(String.valueOf(c.getString(8)));
					printDetails.setPrice(String.valueOf(c.getString(9)));
					printDetails.setAmt_paid(String.valueOf(c.getString(18)));
					printDetails.setNet_amt(String.valueOf(c.getString(15)));
					printDetails.setDate(String.valueOf(c.getString(12)));
					printDetails
							.setTotal_price(String.valueOf(c.getString(10)));
					printDetails.setArea_name((String.valueOf(c.getString(19))));
					printDetails.setPhoneno((String.valueOf(c.getString(16))));
					printDetails.setShop_address(String.valueOf(c.getString(14)));
					printDetails.setShopname(String.valueOf(c.getString(6)));
					printDetails.setVat_tax(String.valueOf(c.getString(11)));
					printDetails.setOther_tax((String.valueOf(c.getString(13))));
					printDetails.setDiscount((String.valueOf(c.getString(17))));
					printDetails.setRetailer_name(String.valueOf(c.getString(5)));
					printDetails.setCredit(String.valueOf(c.getString(7)));
					printDetails.setRoute_name(String.valueOf(c.getString(1)));
				
					BillingConstant.offer_bill_list.add(printDetails);

				}

			}
		} catch(Exception e){}
		return BillingConstant.offer_bill_list;
	}

	/**
	 * Binds the view fields to the layout. Every id must exist in the current content view, or
	 * findViewById returns null and later use of that field fails.
	 */
	private void initialization() {

		list = (ListView) findViewById(R.id.findbill_list);
		retailerName = (AutoCompleteTextView) findViewById(R.id.retailer_name);
		date = (AutoCompleteTextView) findViewById(R.id.date_of_bill);
		billno = (AutoCompleteTextView) findViewById(R.id.billno_autotext);
		billno_edit = (EditText) findViewById(R.id.billno_edittext);
		billno_btn = (Button) findViewById(R.id.bilEdit_Btn);
		reprintsearchtext = (TextView) findViewById(R.id.reprintsearch_text);
		retailer_text = (TextView) findViewById(R.id.retailer_txt);
		date_text = (TextView) findViewById(R.id.date_text);
		billno_text = (TextView) findViewById(R.id.bill_text);
		bill_head = (TextView) findViewById(R.id.billhead_text);
		totalqty = (TextView) findViewById(R.id.tot_qty);
		tot_qtyText = (TextView) findViewById(R.id.tot_qtytext);
		
		select_head = (LinearLayout) findViewById(R.id.selected_mainlay);
		snoText = (TextView) findViewById(R.id.sno);
		itemText = (TextView) findViewById(R.id.item);
		qtyText = (TextView) findViewById(R.id.qty);
		priceText = (TextView) findViewById(R.id.price);
		areaText = (TextView) findViewById(R.id.area);
		routeText = (TextView) findViewById(R.id.retailer);
		addrText = (TextView) findViewById(R.id.address);
		billText = (TextView) findViewById(R.id.bill);
		// This id comes from the Google Play services R class, not the app's own R, so it resolves
		// only if the layout uses that id.
		dateText = (TextView) findViewById(com.google.android.gms.R.id.date);
		formText = (TextView) findViewById(R.id.form);
		phnovalue = (TextView) findViewById(R.id.phno);
		tinText = (TextView) findViewById(R.id.tin);
		d_tinText = (TextView) findViewById(R.id.f_dis_tin_text_final);
		select_top = (LinearLayout) findViewById(R.id.selected_toplay);
		print = (Button) findViewById(R.id.print_btn);
		cancel = (Button) findViewById(R.id.cancel_but_final);
		select_bottom = (LinearLayout) findViewById(R.id.selected_bottomlay);
		vatText = (TextView) findViewById(R.id.vat);
		otherText = (TextView) findViewById(R.id.other);
		totalText = (TextView) findViewById(R.id.tot_price);
		actv_layout = (LinearLayout) findViewById(R.id.autocomplete_layout);
		printbilllayout=(LinearLayout) findViewById(R.id.button_printlayout_final);
		vat_Text = (TextView) findViewById(R.id.vattext);
		other_Text = (TextView) findViewById(R.id.othertext);
		tot_priceText = (TextView) findViewById(R.id.tot_pricetext);
		disText = (TextView) findViewById(R.id.discount);
		netText = (TextView) findViewById(R.id.netamt);
		totCreditText = (TextView) findViewById(R.id.tot_credit);
		curCreditText = (TextView) findViewById(R.id.cur_credit);
		amtPaidText = (TextView) findViewById(R.id.amtpaid);
		dis_Text = (TextView) findViewById(R.id.discount_text);
		net_Text = (TextView) findViewById(R.id.netamt_text);
		totcredit_Text = (TextView) findViewById(R.id.totcredit_text);
		curCredit_Text = (TextView) findViewById(R.id.curcredit_text);
		amtPaid_Text = (TextView) findViewById(R.id.amtpaid_text);
		sno_head = (TextView) findViewById(R.id.snohead_text);
		main_layout = (LinearLayout) findViewById(R.id.header_layoout);
		main_header = (LinearLayout) findViewById(R.id.head_layout);
		date_btn = (Button) findViewById(R.id.datepicker_btn);
		date_pick = (TextView) findViewById(R.id.datepicker);
		noData = (TextView) findViewById(R.id.nodata_Text);
		ime_perloader = (ImageView) findViewById(R.id.menu_imageView_preLoader);
		// The background has to be set before getBackground is read. The cast assumes the
		// preloader drawable is an animation drawable.
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		// The callback lets the animation invalidate the ImageView so each frame gets redrawn.
		circleAnimation.setCallback(ime_perloader);
		offerLayout=(LinearLayout) findViewById(R.id.selected_offermainlay);
		offerSno=(TextView)findViewById(R.id.offer_sno);
		offerItemname=(TextView)findViewById(R.id.offer_item);
		offerQty=(TextView)findViewById(R.id.offer_qty);
		offerList=(ListView) findViewById(R.id.findbill_offerlist);
		offer_img=(ImageView) findViewById(R.id.adap_offer_btnbill);
		addressText=(TextView) findViewById(R.id.address1);
		mAdditionalDiscountText=(TextView) findViewById(R.id.additional_discount_text);
		mAddtionalDiscount=(TextView) findViewById(R.id.additional_discount);
		
		
		menuhomeimage=(ImageView) findViewById(R.id.findbillsaleshophome);
		child_lay=(LinearLayout) findViewById(R.id.child_list_layout_final);
		
	}

	
	
	

}
