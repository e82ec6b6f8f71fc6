package com.velvirex.billing;
import android.text.Html;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;

/*
 * This file shows one part of the class ReprintDetailsActivity. It declares the view
 * and data fields for the reprint screen, copies bill values into the printer fields,
 * fills the bill text views, and binds the layout's views by id. The rest of the class
 * is in other parts.
 */
public class ReprintDetailsActivity extends Add {
	/**
	 * Text values of the bill being reprinted, copied from bill_list rows; after a copy loop they
	 * hold the last row's values.
	 */
	String printer_presentroute, printer_dealer, printer_totAmt,
			printer_amtpaid, printer_formm, printer_totqty, printer_areaname,
			printer_shop, printer_shopaddr, printer_phoneno, printer_date,
			printer_discount, printer_credit, printer_vat, printer_other,
			printer_billno, printer_totcredit, printer_tinno, printer_netamt,
			qty_st, prz_st, name_st, printer_route,printer_additionaldiscount,
			printer_dis_status, printer_adddis_status;
	TextView areaText, routeText,  billText, dateText, vatText,
			otherText, other_Text, totalText, tinText, tot_qtyText, disText, dis_Text,
			netText, totCreditText, curCreditText, amtPaidText,
			vat_Text, tot_priceText, snoText, itemText, qtyText,
			priceText, net_Text, phnovalue, totcredit_Text,
			curCredit_Text, amtPaid_Text, sno_head, bill_head, date_pick,
			igst_Text, igstText, gross_amount, gross_text,noData,mAdditionalDiscountText;
	TextView retailer_text, date_text, billno_text, reprintsearchtext;
	TextView addressText,addrText,mAddtionalDiscount;
	LinearLayout actv_layout, child_lay, printbilllayout;
	/**
	 * One FindBillPojo per bill line item; both copy loops and the quantity sum read this list.
	 */
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	ListView list,offerList;
	Button cancel, print, billno_btn, date_btn;
	AutoCompleteTextView retailerName, date, billno;
	LinearLayout main_layout, select_head, select_top, select_bottom,offerLayout;
	LinearLayout main_header;
	EditText billno_edit;
	TextView totalqty,d_tinText,mSaleTypeLabel,mSaleTypeValue,mSalesOfficerLabel,mSalesOfficerValue;
	ImageView menuhomeimage,offer_img;
	TextView formText,offerSno,offerItemname,offerQty;
	/**
	 * Sum of item and offer quantities, rebuilt on each setValuesForVariables call.
	 */
	double total_qty = 0;
	String dis_tinno;
	
	/**
	 * Binds every field to its view in the current layout, so it must run after the content view
	 * is set; until then, and for any id the layout lacks, findViewById gives null.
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
		// This id comes from the Google Play services R class, not the app's R, so it finds a view
		// only if the layout uses that id.
		dateText = (TextView) findViewById(com.google.android.gms.R.id.date);
		formText = (TextView) findViewById(R.id.form);
		phnovalue = (TextView) findViewById(R.id.phno);
		tinText = (TextView) findViewById(R.id.tin);
		d_tinText=(TextView) findViewById(R.id.f_dis_tin_text_final);

		select_top = (LinearLayout) findViewById(R.id.selected_toplay);
		print = (Button) findViewById(R.id.print_btn);
		cancel = (Button) findViewById(R.id.cancel_but_final);

		select_bottom = (LinearLayout) findViewById(R.id.selected_bottomlay);

		vatText = (TextView) findViewById(R.id.vat);
		otherText = (TextView) findViewById(R.id.other);
		igstText = (TextView) findViewById(R.id.igst);
		totalText = (TextView) findViewById(R.id.tot_price);
		gross_amount = (TextView) findViewById(R.id.gross_amount);
		actv_layout = (LinearLayout) findViewById(R.id.autocomplete_layout);
		printbilllayout = (LinearLayout) findViewById(R.id.button_printlayout_final);

		vat_Text = (TextView) findViewById(R.id.vattext);
		other_Text = (TextView) findViewById(R.id.othertext);
		igst_Text = (TextView) findViewById(R.id.igsttext);
		gross_text = (TextView) findViewById(R.id.gross_text);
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
		noData=(TextView)findViewById(R.id.nodata_Text);
		offerLayout=(LinearLayout)findViewById(R.id.selected_offermainlay);
		offerSno=(TextView)findViewById(R.id.offer_sno);
		offerItemname=(TextView)findViewById(R.id.offer_item);
		offerQty=(TextView)findViewById(R.id.offer_qty);
		offerList=(ListView) findViewById(R.id.findbill_offerlist);
		offer_img=(ImageView)findViewById(R.id.adap_offer_btnbill);
		addressText=(TextView)findViewById(R.id.address1);
		
	    mAdditionalDiscountText=(TextView)findViewById(R.id.additional_discount_text);
	    mAddtionalDiscount=(TextView)findViewById(R.id.additional_discount);
	    menuhomeimage=(ImageView)findViewById(R.id.findbillsaleshophome);

		child_lay = (LinearLayout) findViewById(R.id.child_list_layout_final);
		
		//SALE TYPE And SALES OFFICER CODE
		mSaleTypeLabel=(TextView)findViewById(R.id.saletype_text);
		mSaleTypeValue=(TextView)findViewById(R.id.saletype_value);
		
		mSalesOfficerLabel=(TextView)findViewById(R.id.salesofficer_text);
		mSalesOfficerValue=(TextView)findViewById(R.id.salesofficer_value);

		
	}

	/**
	 * Copies the header fields from bill_list into the printer_ fields; each pass overwrites the
	 * last, so the final row wins. Unlike setValuesForVariables, it also sets both discount status
	 * fields.
	 */
	private void getDATa() {
		for (int i = 0; i < bill_list.size(); i++) {
			printer_dealer = bill_list.get(i).getRetailer_name();
			printer_totAmt = bill_list.get(i).getTotal_price();
			printer_amtpaid = bill_list.get(i).getAmt_paid();
			printer_totqty = bill_list.get(i).gettot_qty();
			printer_areaname = bill_list.get(i).getArea_name();
			printer_shop = bill_list.get(i).getShopname();
			printer_shopaddr = bill_list.get(i).getShop_address();
			printer_phoneno = bill_list.get(i).getPhoneno();
			printer_date = bill_list.get(i).getDate();
			printer_discount = bill_list.get(i).getDiscount();
			printer_credit = bill_list.get(i).getCredit();
			printer_vat = bill_list.get(i).getVat_tax();
			printer_other = bill_list.get(i).getOther_tax();
			printer_billno = bill_list.get(i).getBill_no();
			printer_totcredit = bill_list.get(i).getRoute_name();
			printer_tinno = bill_list.get(i).getTinno();
			printer_route = bill_list.get(i).getStatusMeasure();
			printer_presentroute = bill_list.get(i).getPresentroutename();
			printer_additionaldiscount = bill_list.get(i).getAdditional_discount();
			printer_dis_status = bill_list.get(i).getDis_status();
			printer_adddis_status = bill_list.get(i).getAdd_dis_status();
			printer_formm = bill_list.get(i).getForm();
			
			CommonMethods.prtMsg("printer_totcredit::::::::" + printer_totcredit
					+ "printer_dealer" + printer_dealer + "printer_areaname"
					+ printer_areaname + "printer_presentroute;'"
					+ printer_presentroute);
			CommonMethods
					.prtMsg("Caling sysout::::::::printer_route:::::::::::::::::"
							+ printer_route + "   "
							+ bill_list.get(i).getNet_amt());
			printer_netamt = bill_list.get(i).getNet_amt();

			// Left-aligned padding to minimum widths of 20, 3 and 5 characters; longer values are
			// not cut.
			name_st = String.format("%-20s", bill_list.get(i).getItem_name());
			qty_st = String.format("%-3s", bill_list.get(i).getQuantity());
			prz_st = String.format("%-5s", bill_list.get(i).getPrice());
			String line = name_st + "\n                  " + qty_st + "    "
					+ prz_st + "\n";
		}
	}

	/**
	 * Fills the bill view from bill_list, so initialization must have bound the views first. Each
	 * row carries the bill header fields and the loop overwrites them on every pass, so the last
	 * row's values are shown. On an empty list the fields keep earlier values, and the
	 * Double.valueOf calls below throw on any that are still null.
	 */
	private void setValuesForVariables() {
		String  saletype = null, salesOfficer = null;
		for (int i = 0; i < bill_list.size(); i++) {
			printer_dealer = bill_list.get(i).getRetailer_name();
			printer_totAmt = bill_list.get(i).getTotal_price();
			printer_amtpaid = bill_list.get(i).getAmt_paid();
			printer_totqty = bill_list.get(i).gettot_qty();
			printer_areaname = bill_list.get(i).getArea_name();
			printer_shop = bill_list.get(i).getShopname();
			printer_shopaddr = bill_list.get(i).getShop_address();
			printer_phoneno = bill_list.get(i).getPhoneno();
			printer_date = bill_list.get(i).getDate();
			printer_discount = bill_list.get(i).getDiscount();
			printer_credit = bill_list.get(i).getCredit();
			printer_vat = bill_list.get(i).getVat_tax();
			printer_other = bill_list.get(i).getOther_tax();
			printer_billno = bill_list.get(i).getBill_no();
			printer_totcredit = bill_list.get(i).getRoute_name();
			printer_tinno = bill_list.get(i).getTinno();
			printer_route = bill_list.get(i).getStatusMeasure();
			printer_presentroute = bill_list.get(i).getPresentroutename();
			printer_additionaldiscount = bill_list.get(i).getAdditional_discount();
			printer_formm = bill_list.get(i).getForm();
			
			saletype=bill_list.get(i).getSaletype();
			salesOfficer=bill_list.get(i).getSalesOfficerName();
			CommonMethods.prtMsg("printer_totcredit::::::::" + printer_totcredit
					+ "printer_dealer" + printer_dealer + "printer_areaname"
					+ printer_areaname + "printer_presentroute;'"
					+ printer_presentroute);
			CommonMethods
					.prtMsg("Caling sysout::::::::printer_route:::::::::::::::::"
							+ printer_route + "   "
							+ bill_list.get(i).getNet_amt());
			printer_netamt = bill_list.get(i).getNet_amt();

			name_st = String.format("%-20s", bill_list.get(i).getItem_name());
			qty_st = String.format("%-3s", bill_list.get(i).getQuantity());
			prz_st = String.format("%-5s", bill_list.get(i).getPrice());
			String line = name_st + "\n                  " + qty_st + "    "
					+ prz_st + "\n";
		}

		// The bold label and the break put the value on its own line under its heading.
		String areaname="<b>Area Name: </b> <br>"+printer_areaname+"</br>";
		areaText.setText(Html.fromHtml(areaname));

		String presentroute="<b>Route Name: </b> <br>"+printer_presentroute+"</br>";
		routeText.setText(Html.fromHtml(presentroute));

		String Address=printer_shopaddr;
		
		String shopname="<b>Shop Name: </b> "+printer_dealer;
		CommonMethods.prtMsg("jdhfg::::::::::"+shopname);
		addressText.setText(Html.fromHtml(shopname));
		
		String address="<b>Address: </b> \t<br>"+printer_shopaddr;
		CommonMethods.prtMsg("jdhfg1::::::::::"+printer_shop);
		CommonMethods.prtMsg("jdhfg2::::::::::"+printer_shopaddr);
		addrText.setText(Html.fromHtml(address));

		phnovalue.setText(printer_phoneno);
		
		String bill="<b>       BILL No : </b> "+printer_billno;
		billText.setText(Html.fromHtml(bill));

		// The leading &nbsp; entities indent the line, since Html.fromHtml collapses plain leading
		// spaces.
		String tin = "&nbsp;&nbsp;&nbsp;"+"<b>Shop GSTin No : </b> "+printer_tinno;
		tinText.setText(Html.fromHtml(tin));
		
		String form = "&nbsp;&nbsp;&nbsp;"+printer_formm;
		
		// printer_dis_status and printer_adddis_status are assigned only in getDATa, not in the
		// loop above, so getDATa must have run on a non-empty list first; a null status throws
		// NullPointerException here.
		if (printer_dis_status.equalsIgnoreCase("%")) {
			dis_Text.setText("Discount(%)");
		} else {
			dis_Text.setText("Discount(Rs)");
		}
		if (printer_adddis_status.equalsIgnoreCase("%")) {
			mAdditionalDiscountText.setText("Other Discount(%)");
		} else {
			mAdditionalDiscountText.setText("Other Discount(Rs)");
		}
		
		if (form == null && form.equalsIgnoreCase("null")) {
			formText.setText("");
		} else {
			formText.setText(Html.fromHtml(form));
			if (formText.getText().toString().equalsIgnoreCase("null")) {
				formText.setText("");
			}
		}
		// Prints 0 when the distributor number is null, empty, or contains the text "null".
		if(dis_tinno!=null &&!dis_tinno.isEmpty()&&!dis_tinno.equalsIgnoreCase("null")&&!dis_tinno.contains("null")){
			String dis = "&nbsp;&nbsp;&nbsp;"+"<b>Distributor Tin No : </b> "+dis_tinno;
			d_tinText.setText(Html.fromHtml(dis));
		}else{
			String dis = "&nbsp;&nbsp;&nbsp;"+"<b>Distributor Tin No : </b> "+0;
			d_tinText.setText(Html.fromHtml(dis));
		}
		
		String dateonly = "<b>"+printer_date+"</b> ";
		dateText.setText(Html.fromHtml(dateonly));

		vatText.setText(printer_vat);
		otherText.setText(printer_other);

		totalText.setText(printer_totAmt);
		double grossAmt=Double.valueOf(printer_totAmt);
		// Reset before summing so repeated calls do not add onto the previous total.
		total_qty = 0;
		for (int i = 0; i < bill_list.size(); i++) {
			total_qty = total_qty
					+ Double.valueOf(bill_list.get(i).getQuantity()).doubleValue();
		}

		//offer
		for (int i = 0; i < BillingConstant.offer_bill_list.size(); i++) {
			total_qty = total_qty
					+ Double.valueOf(BillingConstant.offer_bill_list.get(i).getQuantity()).doubleValue();
		}
		
		totalqty.setText(String.valueOf(String.format("%.2f", total_qty)));
		CommonMethods.prtMsg("printer_netamt   " + printer_netamt);
		// Only the net amount is guarded against null; the credit, discount and paid amounts below
		// are parsed unguarded and throw on null or non-numeric text.
		if (printer_netamt != null) {
			netText.setText(String.valueOf(String.format("%.2f",
					Double.valueOf(printer_netamt))));
		}
		totCreditText.setText(String.valueOf(String.format("%.2f",
				Double.valueOf(printer_totcredit))));
		curCreditText.setText(String.valueOf(String.format("%.2f",
				Double.valueOf(printer_credit))));
		disText.setText(String.valueOf(String.format("%.2f",
				Double.valueOf(printer_discount))));

		// Gross is the stored total plus the discount as a plain number, whatever unit dis_Text
		// shows; for example a total of 950.00 and a discount of 50 gives 1000.00.
		grossAmt=grossAmt+Double.valueOf(printer_discount);
		String trialgross=String.format("%.2f",grossAmt);
		gross_amount.setText(""+trialgross);
		mAddtionalDiscount.setText(String.valueOf(String.format("%.2f",
				Double.valueOf(printer_additionaldiscount))));

		amtPaidText.setText(String.valueOf(String.format("%.2f",
				Double.valueOf(printer_amtpaid))));
		// String.valueOf on a null String gives the text "null", which is shown as is when no row
		// supplied a value.
		mSaleTypeValue.setText(String.valueOf(saletype));
		mSalesOfficerValue.setText(String.valueOf(salesOfficer));
	}
}
