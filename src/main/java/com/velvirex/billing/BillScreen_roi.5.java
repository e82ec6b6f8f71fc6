package com.velvirex.billing;
import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The item lists are parallel. Entry i of each describes the same line item, so they must be
 * filled and cleared together.
 */
public class BillScreen_roi extends Add {
	List<String> arraysno = new ArrayList<String>();
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayconvers = new ArrayList<String>();
	List<String> arrayofname = new ArrayList<String>();
	List<String> arrayofqty = new ArrayList<String>();
	List<String> arraynameid = new ArrayList<String>();
	List<String> arrayitemname = new ArrayList<String>();
	List<String> arrayconv_value = new ArrayList<String>();
	List<String> arraynameofferid = new ArrayList<String>();
	List<String> arrayvattax = new ArrayList<String>();
	List<String> arraycsttax = new ArrayList<String>();
	double mPrintDiscount=0;
	TextView invoice;
	TextView dis_tin_text_final, tax, totdis, totout, totoutcurrent, totpay, totprice, totqty, tottax;
	View line;
	String  sno_st, qty_st, prz_st,item_sno,item_qty,out_amount,
			total_price, name_st,route_name, s, ed_name, ed_quant, pricedata, ed_date,
			itemed_name,amt_paid, sale_type, ed_dealer, ed_shop, retailer_id,offsno_st,offqty_st,offname_st,totalvat,totalother;
	String agencyName, billno, hfaddress, hfphno;
	String offs="";
	KeralaBillingdb db;
	String previous;
	public String mVersion = null;

	/**
	 * Builds the receipt text and queues it with addData in print order: header, GST line, table
	 * head, items, offers, totals, then the declaration. Numeric fields are read from the
	 * on-screen TextViews.
	 */
	void sendData_New() {

		try {
			getDetails();

			// These three are printed in the header. Empty text keeps "null" from appearing on the
			// receipt.
			if (agencyName == null){
				
				agencyName = "";
			}

			if (hfaddress == null){
				
				hfaddress = "";
			}

			if (hfphno == null){
				
				hfphno = "";
			}

			
			// distributor name
			String agency_name = "\n      Agency Name: " + agencyName;
			String hf_address = "\n      Agency Address: " + hfaddress;
			String area_name = "\n      Area Name: " + BillingConstant.area;
			
			String empty_space = "                         ";
			
			String declaration_text2 = "\n   Certified that  particulars given above\n   are true and Correct \n"
					+ empty_space + "\n   EASTERN CONDIMENTS(P) LTD"
					+ empty_space + "\n   Authorized Signatory " + "\n\n   " + "Name and Designation "
					+ "\n \n \n";
			String hf_phnno = "\n      Phone no: " + hfphno;

			String route = "Route Name: " + BillingConstant.distributor;
			String d_name = route.toString();
			String b_invoice = invoice.getText().toString();

			String dealer_str = "\n      " + d_name + " ";

			String bill_str = "\n      " + b_invoice;

			String b_shopname = "\n      Shop Name: " + BillingConstant.r_dealer
					+ "\n      Address:" + BillingConstant.r_shop
					+ "\n      Version:" + mVersion;

			String b_date = "\n      Date : " + ed_date + "\n";

			String total_qty_str= "        "
					+ String.format(" %-15s %15s\n", "Total Qty(KG)  ", totqty
							.getText().toString());

			// A null or non-numeric total throws here, before any addData call, so nothing of the
			// receipt is queued.
			String total_vattax=String.valueOf(Double.parseDouble(totalvat));
			String total_othertax=String.valueOf(Double.parseDouble(totalother));
			double mTotalvattax=Double.valueOf(total_vattax);
			String total_vattaxx = String.format("%.2f",Double.valueOf(mTotalvattax));
			String total_vattax_str= "        "
					+ String.format(" %-15s %15s\n", "CGST Tax(Rs)   ", total_vattaxx);

			double mTotalothertax=Double.valueOf(total_othertax);
			String total_othrtax = String.format("%.2f",
					Double.valueOf(mTotalothertax));
			String total_othertax_str= "        "
					+ String.format(" %-15s %15s\n", "SGST/UGST Tax(Rs) ", total_othrtax);
			
			double tot_Tax=mTotalvattax+mTotalothertax;
			String totTaxStr=String.format("%.2f",Double.valueOf(tot_Tax));
			String total_tottax_str= "        "
					+ String.format(" %-15s %15s\n", "Total Tax(Rs) ", totTaxStr);
			
			
			String total_price = totprice.getText().toString();
			double mTotalprice = Double.valueOf(total_price);
			String total_pricee = String.format("%.2f",
					Double.valueOf(mTotalprice));

			String total_price_str= "        "
					+ String.format(" %-15s %16s\n", "Total Price(Rs)", total_pricee);

			String total_dis = totdis.getText().toString();
			double mTotdis = Double.valueOf(total_dis);
			
		
			String total_dis_str = null;
			if(BillingConstant.distext.equalsIgnoreCase("%")){
				total_dis_str = "        "
						+ String.format(" %-15s %15s\n", "Discount(Rs) ",
								String.format("%.2f",
										Double.valueOf(mPrintDiscount)));

			}else{
				total_dis_str = "        "
						+ String.format(" %-15s %15s\n", "Discount(Rs)",
								String.format("%.2f",
										Double.valueOf(mPrintDiscount)));

			}

			// Gross adds back the printed discount, e.g. total 900.00 and discount 100.00 give
			// 1000.00.
			double Grossamt=mTotalprice+mPrintDiscount;
			String gross_amt_str= "        "
					+ String.format(" %-15s %15s\n", "Gross Amount(Rs)",
					   String.format("%.2f",Grossamt));


			double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());

			// "##" prints no fraction digits and rounds half-even, so 1234.5 prints "1234" and
			// 1235.5 prints "1236".
			DecimalFormat f = new DecimalFormat("##");

			CommonMethods.prtMsg ("roundOff  "+mTotalnetamt);
			String priv_net_str= "        "
					+ String.format(" %-15s %15s\n", "NetAmount(Rs)",
							f.format(mTotalnetamt));

			double mTotalamtpay = Double.valueOf(totpay.getText().toString());

			String total_amtpay_str = "        "
					+ String.format(" %-15s %15s\n", "Amount Paid(Rs)",
							f.format(mTotalamtpay));

			double mTotalcredit = Double.valueOf(totoutcurrent.getText()
					.toString().trim());
			String total_credit = String.format("%.2f",
					Double.valueOf(mTotalcredit));
			String priv_credit_str = "        "
					+ String.format(" %-15s %15s\n", "TotalCredit(Rs)",
							total_credit);

			double mTotalcurcredit = Double.valueOf(totout.getText().toString()
					.trim());
			String total_curcredit = String.format("%.2f",
					Double.valueOf(mTotalcurcredit));
			String priv_act_str = "        "
					+ String.format(" %-15s %10s\n", "Current Credit(Rs)  ",
							total_curcredit);

			String salesOfficer;
			// A missing officer name prints as an empty field instead of "null".
			if (BillingConstant.mSaleOfficerName != null) {
				salesOfficer = BillingConstant.mSaleOfficerName;
			} else {
				salesOfficer = "";
			}
			String salesofficer_str = "        "
					+ String.format(" %-15s %15s\n", "SO Name        ",
							salesOfficer);

			String checktin = BillingConstant.tinno;
			String b_tin = "Shop GSTinNo : " + BillingConstant.tinno;
			String d_tin = dis_tin_text_final.getText().toString().trim();
			String d_tin_str = "\n      " + d_tin;
			String tin_str = "\n      " + b_tin;

			String b_sno = "No.";
			String offb_sno = "No.";

			String b_name = "NAME";
			String offb_name = "NAME";

			String b_qty = "QTY";
			String offb_qty = "QTY";

			String b_tax = "TAX";
			
			String b_price = "PRICE";
			
			String b_shopstr = "   " + b_shopname;
			String b_phno_str = "\n     " + BillingConstant.r_phno;
			// ESC ! print mode command bytes
			byte[] format = { 0X1B, 0X21, 0 };
			String b_head = "\n   " + b_sno + "  " + b_name + "  HSN  " + b_qty
					+ " CGST SGST/UGST  " + b_price + " " + b_tax;
			String off_head = "\n      " + offb_sno + "      " + offb_name
					+ "             " + offb_qty;
			String empprintcode = "\n      Emp Name:" + Constant.Emp_Name;
			CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
			String eastern = "\n                   EASTERN";
			String offer = "\n                     " + "OFFER";
			String line = "\n   ---------------------------------------------";
			format[2] |= 0X08;
			format[0] = 0X1B;
			format[1] = 0X21;
			format[2] = 0X00;
			String invoiceText = "\n               TAX INVOICE";
			String mOriginal = "\n           ORIGINAL FOR RECEIPIENT";
			String header = empty_space + eastern + invoiceText + mOriginal 
					+ agency_name + hf_address + area_name + dealer_str
					+ b_shopstr;

			addData(header);

			// The shop GST line is printed only when the number is not null, not empty, and not
			// "0" or "null" in any case.
			if (checktin != null
					&& !checktin.isEmpty()
					&& !checktin.equalsIgnoreCase("0")
					&& !checktin.equalsIgnoreCase("null")) {
				CommonMethods.prtMsg("tinnnn:::::::" + checktin);
				addData(tin_str);

			}

			String header1 = d_tin_str + bill_str + b_date + line + b_head
					+ line;

			addData(header1);

			int i;
			for (i = 0; i < arraynameid.size(); i++) {
				double tax = 0;
				format[2] = 0X0;
				sno_st = String.format("%-3s", (i + 1));
				CommonMethods.prtMsg("sno::::::::" + i + 1);
				String printName=arrayname.get(i);
				// Drops the text after the last hyphen, e.g. "Chilli Powder-100g" prints as
				// "Chilli Powder". With no hyphen, the name is unchanged. replace removes every
				// occurrence of that suffix, not only the last.
				String[] parts1 = arrayname.get(i).split("-"); 
				String printerItemName= printName.replace("-"+parts1[parts1.length-1],"");
				CommonMethods.prtMsg("Nameeeee ::::::::" + printerItemName);
				printerItemName = String.format("%-20s", printerItemName);
				name_st = String.format("%-20s", arrayname.get(i));
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				qty_st = String.format("%-3s", arrayqty.get(i));

				String FINAL_ITEMNAME_PRINT;
				// The name is padded to 20 characters, so this applies only to names longer than
				// 35. It keeps indexes 0 to 32, adds 15 spaces, then resumes at index 34. A
				// 40-character name prints 33 characters, the spaces, then 6 characters.
				if (printerItemName.length() > 35) {
					FINAL_ITEMNAME_PRINT = printerItemName
							.substring(0, 33)
							+ "               "
							+ printerItemName.substring(34);
				} else {
					FINAL_ITEMNAME_PRINT = printerItemName;
				}
				 String mCGST="", mSGST="",mHSNCode="";
				prz_st = String.format("%-5s", arrayprz.get(i));
				String pricee = String.format("%.2f",
						Double.valueOf(prz_st));
				
				// Rates are read by the same index as the item name. The lists must be at least as
				// long as arraynameid, and a non-numeric rate stops the receipt partway.
				double vat_per = Double.valueOf(arrayvattax.get(i).toString());
				double other_per =Double.valueOf(arraycsttax.get(i).toString());
				double total_tax_per1 = vat_per + other_per;
				String total_tax_per = String.format("%.2f", total_tax_per1);
				String total_tax_per_Print = String.format("%-5s",total_tax_per);
				
				// name_st is padded to 20 characters, and the ids are compared with that padding
				// included. tax sums every match, while mCGST and mSGST keep the last matching
				// value.
				for (int y = 0; y < BillingConstant.mTaxid.size(); y++) {

					if (String.valueOf(BillingConstant.mTaxid.get(y))
							.equalsIgnoreCase("vat" + name_st)) {

						 tax = tax+ Double.valueOf(BillingConstant.mTaxValue.get(y).toString());	
						 mCGST=BillingConstant.mTaxValue.get(y).toString();
					}
					

					if (String.valueOf(BillingConstant.mTaxid.get(y))
							.equalsIgnoreCase("other" + name_st)) {

						tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(y).toString());
						mSGST=BillingConstant.mTaxValue.get(y).toString();
					}

				}
				// The HSN code comes from the last item whose name equals the trimmed name. It
				// stays empty if none matches.
				for(int p=0; p<BillingConstant.mOriginalItemName.size(); p++){
					if(BillingConstant.mOriginalItemName.get(p).toString().equalsIgnoreCase(name_st.trim())){
						mHSNCode = BillingConstant.mHSNItemCode.get(p).toString();
					}
				}
				
				   s = "\n      " + sno_st + "    " +FINAL_ITEMNAME_PRINT+ "  " +mHSNCode+"   "+ qty_st +"\n      "+ mCGST+"%   "+ mSGST+"%    "+ pricee + "  " + total_tax_per + "\n";	

				   addData(s);

			}
			
			
			// The offer section prints only when checkList is set and offer rows exist.
			// arrayofname and arrayofqty must be at least as long as arraynameofferid.
			if(BillingConstant.checkList==true){
				if(arraynameofferid.size()>0){
				CommonMethods.prtMsg("list of printer::::::::" + s);
				String list = line + offer + empty_space + off_head + line;
				addData(list);
				int h;
				for (h = 0; h < arraynameofferid.size(); h++) {
					format[2] = 0X0;
					offsno_st = String.format("%-3s", (h + 1));
					CommonMethods.prtMsg("sno::::::::" + h + 1);
					offname_st = String.format("%-20s", arrayofname.get(h));
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					offqty_st = String.format("%-3s", arrayofqty.get(h));

					String FINAL_OFFERITEMNAME_PRINT;
					if (offname_st.length() > 35) {
						FINAL_OFFERITEMNAME_PRINT = offname_st
								.substring(0, 33)
								+ "               "
								+ offname_st.substring(34);
					} else {
						FINAL_OFFERITEMNAME_PRINT = offname_st;
					}

					CommonMethods.prtMsg("/name ::::::::" + name_st);
					offs = "\n      " + offsno_st + "     " + FINAL_OFFERITEMNAME_PRINT
							 + "\n                                    " + offqty_st
							+ "\n";
					addData(offs);
				}

				}
			}

			String footer1 = line + total_qty_str + total_price_str
					+ gross_amt_str + total_dis_str+ total_vattax_str+total_othertax_str+total_tottax_str
					+ priv_net_str
					+ total_amtpay_str + priv_act_str + priv_credit_str
					+ salesofficer_str + line + empprintcode+ hf_phnno + empty_space + empty_space + line;

			addData(footer1);
			addData(declaration_text2);
			addData(empty_space);
			addData(empty_space);
			addData(empty_space);

			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();

		} catch (NullPointerException e) {
			CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
		} catch (Exception e) {
			CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
		}
	}

	/**
	 * Inserts one report row per entry in arraysno, using the parallel lists at the same index.
	 * There is no catch here, so a parse failure is thrown to the caller.
	 */
	protected void storeData() {
		getIntent().getExtras();
		// previous must hold a number. A null becomes the string "null" and throws
		// NumberFormatException. A count above zero means the dealer already has report rows, so
		// credit comes from totout, otherwise from totoutcurrent.
		if (Double.valueOf(String.valueOf(previous)) > 0) {
			
			CommonMethods.prtMsg("privioussss:::::::" + previous);

			out_amount = totout.getText().toString().trim();
			CommonMethods.prtMsg("privioussss1111:::::::" + previous);
			CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);

		} else {

			out_amount = totoutcurrent.getText().toString();
			CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
		}

		// The bill total is taken from tottax's text. Non-numeric text throws before any row is
		// inserted.
		BillingConstant.r_total_price = Double.parseDouble(tottax.getText()
				.toString().trim());

		for (int i = 0; i < arraysno.size(); i++) {
			ed_name = String.valueOf(arrayname.get(i));
			itemed_name = String.valueOf(arrayitemname.get(i));

			String popup_qty;
			if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
				// EA quantities are converted with the item's conversion value, e.g. 12 / 6 gives
				// "2.0". This is double division, so a value of 0 yields Infinity or NaN instead
				// of throwing.
				popup_qty = String.valueOf(Double.valueOf(String.valueOf(arrayqty.get(i))) / Double.valueOf(String.valueOf(arrayconv_value.get(i))));
				BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
			} else {
				popup_qty = arrayqty.get(i);
				BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
			}

			if (arrayconvers.get(i).equalsIgnoreCase("EA")) {
			}
			if (arrayconvers.get(i).equalsIgnoreCase("KG")) {
			}
			ed_quant = String.valueOf(arrayqty.get(i));
			pricedata = String.valueOf(arrayprz.get(i));
			item_sno = String.valueOf(arraysno.get(i));
			ed_date = String.valueOf(BillingConstant.r_date);
			ed_dealer = BillingConstant.r_dealer;

			// Read on every pass, but r_total_price is zeroed after the first insert below. Only
			// row one gets the real total.
			total_price = Double.toString(BillingConstant.r_total_price);
			route_name = BillingConstant.distributor;
			ed_shop = BillingConstant.r_shop;
			retailer_id = String.valueOf(BillingConstant.re_id);
			sale_type = String.valueOf(BillingConstant.salestype);
			if (sale_type.equalsIgnoreCase("Cash")) {
				amt_paid = BillingConstant.payableamt;
			} else {
				amt_paid="0";

			}
			// Apply the item's taxes to the price before storing it
			
			double tax = 0;
			double tax1 =0;
			double mTaxPrice=0;
			double mTaxAppliedPrice=0;
			for (int y = 0; y < BillingConstant.mTaxid.size(); y++) {

				if (String.valueOf(BillingConstant.mTaxid.get(y))
						.equalsIgnoreCase("vat" + ed_name)) {

					tax = Double.valueOf(BillingConstant.mTaxValue.get(y).toString());	
				}
				
			}
			for (int y = 0; y < BillingConstant.mTaxid.size(); y++) {

				if (String.valueOf(BillingConstant.mTaxid.get(y))
						.equalsIgnoreCase("other" + ed_name)) {

					tax1 = Double.valueOf(BillingConstant.mTaxValue.get(y).toString());
				}
				
			}
			tax = (tax) + (tax1);
			
			
			// The stored price includes both tax rates, e.g. price 100 with 9 + 9 percent gives 18
			// tax and 118.0. In each lookup loop the last matching id wins.
			mTaxPrice=Double.valueOf(pricedata.toString())*tax/100;
			mTaxAppliedPrice=mTaxPrice+Double.valueOf(pricedata.toString());
			
			
			pricedata = String.valueOf(mTaxAppliedPrice);
			CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> " + tax +"     "+mTaxAppliedPrice +"      "+pricedata);

			
			CommonMethods.prtMsg("sno is:::::::" + item_sno);
			CommonMethods
					.prtMsg("qty edit text value is::::::::::" + ed_quant);
			CommonMethods
					.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
			CommonMethods.prtMsg("name of item::::::::" + ed_name);
			CommonMethods.prtMsg("price of the item:::::::" + pricedata);
			CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
			CommonMethods.prtMsg("date:::::::" + ed_date);
			CommonMethods.prtMsg("shop:::::::::" + ed_shop);
			CommonMethods.prtMsg("saleTypyyyyeee:::::::::111" + sale_type);
			CommonMethods.prtMsg("out amt:::::::::" + out_amount);
			CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
			CommonMethods.prtMsg("Route Name:::::::" + itemed_name + "   "
					+ ed_name);

			ContentValues cv = new ContentValues();
			cv.put("ITEM_NAME", ed_name);
			cv.put("QUANTITY", ed_quant);
			CommonMethods.prtMsg("priceeeeeeeeeeeee " + pricedata + "   "
					+ total_price);
			cv.put("PRICE", pricedata);
			cv.put("TOTAL_PRICE", total_price);
			cv.put("ROUTE", route_name);
			cv.put("itemalone", itemed_name);
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("SHOP_NAME", ed_shop);
			cv.put("OUT_STANDING_AMT", amt_paid);
			cv.put("SALE_TYPE", sale_type);
			cv.put("DATE", ed_date);
			cv.put("RETAILER_ID", retailer_id);
			cv.put("BILL_NO", billno);
			cv.put("itempopup_qty", popup_qty);
				cv.put("CREDIT", out_amount);
			cv.put("reprintType", "sale");
			insertReportDB(cv);

			// Only the first inserted row carries the bill total, the credit and the cash paid
			// amount. After it, r_total_price, out_amount and payableamt are reset to zero, so
			// every later row stores "0.0" or "0" for them.
			BillingConstant.r_total_price = 0;
			out_amount = 0 + "";
			BillingConstant.payableamt="0";

		}

	}
	/**
	 * Sets previous as well as returning it, and storeData relies on that field.
	 */
	private String getOutAmt(){
		CommonMethods.prtMsg("Get all ecpl method called ::::::::::");
		
		previous="0";
		// Counts the dealer's report rows; it does not read the credit values. Any failure leaves
		// the result at "0".
		String query="SELECT CREDIT FROM report WHERE DEALER_NAME = ?";
		CommonMethods.prtMsg("credit Query::::::"+query);
		try {
			Cursor c=db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(BillingConstant.r_dealer) });
		
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			previous= String.valueOf(c.getCount());
			CommonMethods.prtMsg("gfdsg"+previous);
		} catch (Exception e) {
		}
		return previous;
		
	}
	
	

}
