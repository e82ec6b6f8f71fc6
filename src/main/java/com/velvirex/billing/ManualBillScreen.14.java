package com.velvirex.billing;

import android.widget.EditText;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ManualBillScreen extends Add {

	public static BluetoothChatService mChatService = null;
	public String mVersion = null;
	String print_time, mPrinterItemNameCheck;
	TextView test, invoice, totqty, totprice,tottax,totpay,totoutcurrent,tin,form,tax,dis_tin_text_final;
	EditText invoiceEdit, mDateEdit;
	String s, sno_st, name_st, qty_st, prz_st, offsno_st, offname_st,
			offqty_st, mGross_amt,hfphno,hfaddress,agencyName;
	/**
	 * These lists are parallel. Index i in each refers to the same bill item, so they must all be
	 * at least as long as arrayname.
	 */
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayofname = new ArrayList<String>();
	List<String> arrayofqty = new ArrayList<String>();
	List<String> arraynameofferid = new ArrayList<String>();
	List<String> arrayitemsellingprice = new ArrayList<String>();
	List<String> arrayvattax = new ArrayList<String>();
	List<String> arraycsttax = new ArrayList<String>();
	double mPrintDiscount = 0.0;
	int mPrinterDataCount = 0;
	/**
	 * Builds the bill as pages and sends them. Items go 8 to a page, or 10 to a page when there
	 * are more than 35. Each page makes one entry in firstPrint (header, item rows and, on the
	 * last page, the totals) and one in secondPrint (the tax rows for the same items). The offer
	 * block is built once and sent after all pages.
	 */
	public void dotMatrix_Parent() {
		mPrinterDataCount = 0;
		String dataMatrix = "",dataMatrix_sec = "",dataMatrix_thr = "";

		List<String> firstPrint = new ArrayList<String>();
		List<String> secondPrint = new ArrayList<String>();

		// This three-write sequence goes out before any text. It is repeated after every page
		// below, so each page starts with the same printer state.
		byte[] cmdInitalization = new byte[] { 27, 40 };
		mChatService.write(cmdInitalization);
		byte[] cmdLandscape = new byte[] { 0x1B, 0x13, 64 };
		mChatService.write(cmdLandscape);
		byte[] cmdPrint = new byte[] { 0x0A };
		mChatService.write(cmdPrint);

		getDetails();

		// Concatenating a null String prints "null", so these fields are blanked first.
		if (agencyName == null) {
			agencyName = "";
		}
		if (hfaddress == null) {
			hfaddress = "";
		}
		if (hfphno == null) {
			hfphno = "";
		}
		hfaddress="";

		CommonMethods.prtMsg("testtttttttinggggg");
		String b_invoice = invoice.getText().toString()+ invoiceEdit.getText().toString().trim();
		String bill_str = "       BILL No : " + b_invoice;
		CommonMethods.prtMsg("BillingConstant.r_dealer " + BillingConstant.r_dealer);
		
		String b_shopname = " ShopName:" + BillingConstant.r_dealer;
		String b_shopaddr = " Addr:" + BillingConstant.r_shop;
		String b_date = "  " + mDateEdit.getText().toString().trim();
		String b_time =" " + print_time;
		CommonMethods.prtMsg("test  ;;;;;4356");
		
		String total_price = totprice.getText().toString().trim();
		// The totals views must hold plain numbers. Empty or non-numeric text makes Double.valueOf
		// throw NumberFormatException.
		double mTotalprice = Double.valueOf(total_price);
		String total_pricee = String.valueOf(mTotalprice);
		String total_price_str = total_pricee;
		CommonMethods.prtMsg("testtttttttinggggg8");
		
		// "##" prints no fraction digits and rounds half to even. Example: 1234.5 prints "1234",
		// 1235.5 prints "1236".
		DecimalFormat f = new DecimalFormat("##");
		double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
		double tot_net = mTotalnetamt;
		CommonMethods.prtMsg("testtttttttinggggg9");
		String priv_net_str = f.format(tot_net);
		CommonMethods.prtMsg("testtttttttinggggg10");
		
		CommonMethods.prtMsg("test  ;;;;;6046");
		double mTotalamtpay = Double.valueOf(totpay.getText().toString());
		CommonMethods.prtMsg("testtttttttinggggg11");
		String total_amtpay_str = f.format(mTotalamtpay);
		
		double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
		CommonMethods.prtMsg("testtttttttinggggg12");
		String total_credit = String.valueOf(mTotalcredit);
		String priv_credit_str = total_credit;
		CommonMethods.prtMsg("testtttttttinggggg13");
		
		CommonMethods.prtMsg("testtttttttinggggg14");
		tin.setText("Shop GSTin No :");
		dis_tin_text_final.getText().toString().trim();
		CommonMethods.prtMsg("testtttttttinggggg15");
		String agenyord = form.getText().toString();
		agenyord.replace("Form :", "");
		// formtin1 ends up as 66 spaces. It is used as a blank filler line in the header and
		// around the offer heading.
		String formtin1 = "                                    ";
		int formlength = 66 - formtin1.length();
		if (formtin1.length() < 66) {
			for (int i = 0; i < formlength; i++) {
				formtin1 = formtin1 + " ";
			}
		}
		CommonMethods.prtMsg("testtttttttinggggg16");
		// for shopname,shopaddress,gstinno
		String shopname = b_shopname;
		// Header pieces are right-padded with spaces to fixed widths so that the lines line up
		// without newlines. Text already longer than the width is left as is and pushes the
		// following content along.
		if (shopname.length() < 47) {
			int shopnamelength = 47 - shopname.length();
			for (int i = 0; i < shopnamelength; i++) {
				shopname = shopname + " ";
			}
		}

		String gstaddress = "ORIGINAL FOR RECEIPIENT "+bill_str+"";
		String gsttextt = shopname;
		// A GST number of "0" is printed as blank. This also overwrites the shared BillingConstant
		// value for later bills.
		if ("0".equals(BillingConstant.GST_NUMBER)) {
			BillingConstant.GST_NUMBER = "";
		}
		String gstinttext = "   GSTinno : " + BillingConstant.GST_NUMBER
				+ "   Version: " + mVersion+ ""; 
		int gstlength = 63 - gstaddress.length();

		if (gstaddress.length() < 63) {
			for (int i = 0; i < gstlength; i++) {
				gstaddress = gstaddress + " ";
			}
		}
		int gstlength1 = 64 - gsttextt.length();
		if (gsttextt.length() < 64) {
			for (int j = 0; j < gstlength1; j++) {
				gsttextt = gsttextt + " ";
			}
		}

		int gstintlength = 47 - gstinttext.length();
		if (gstinttext.length() < 47) {
			for (int k = 0; k < gstintlength; k++){
				gstinttext = gstinttext + " ";
			}
		}
		
		// Line breaks are stripped so that the shop address stays within its single padded line.
		b_shopaddr = b_shopaddr.replace("\n", "");
		b_shopaddr = b_shopaddr.replace("\r", " ");
		int gstlength2 = 63 - b_shopaddr.length();
		if (b_shopaddr.length() < 63) {

			for (int i = 0; i < gstlength2; i++) {
				b_shopaddr = b_shopaddr + " ";
			}
		}

		String gsttext1 = "   Date:" + b_date + "    time :"
				+ b_time+"";
		int gstlength3 = 52 - gsttext1.length();

		
		if (gsttext1.length() < 52) {
			for (int i = 0; i < gstlength3; i++) {
				gsttext1 = gsttext1 + " ";
			}
		}
		// for payment and route
		String payment = " Payment : " + Constant.mSalePayment
				+ " RouteName: " + BillingConstant.distributor ;
		
		int paymentlength = 51 - payment.length();

		if (payment.length() < 51) {
			for (int i = 0; i < paymentlength; i++) {
				payment = payment + " ";
			}
		}
		
		CommonMethods.prtMsg("tets shop length :::::::: "
				+ shopname.length() + "  "+gstaddress.length() + "  " + formtin1.length() + " " + BillingConstant.r_shop);
		
		// for total price,total amount
		String gsttext2 = "         Add.Disc : 0.0  Tot.G.Amt :"
				+ mGross_amt +
				"  Tot.Price: "+ total_price_str
				+ "";
		int gstlength4 = 63 - gsttext2.length();
		if (gsttext2.length() < 63) {
			for (int ii = 0; ii < gstlength4; ii++) {
				gsttext2 = gsttext2 + " ";
			}
		}
		
		int j = 0;
		
		String temp = String.format("%.2f", mPrintDiscount);
		String gsttext3 = "   Disc: "+temp+"  Total Qty : "
				+ totqty.getText().toString() ;
		
		// The header widths follow the item row: serial 3, name 20, HSN 8, qty 5, unit price 7,
		// total 8, price 8, which is 59 columns padded to 64.
		String code = "S.No    ItemName       HSN    Qty    U.Amt   G.Amt    T.Amt";
		String itemname = "Rate    Amt     Rate   Amt     Tot.Tax    Amount";
		String productsplit = "-----------------------------------------------------";
		String itemnamesep = "CGST            SGST/UGST    ";
		if (code.length() < 64) {
			int difference = 64 - code.length();
			for (int ii = 0; ii < difference; ii++) {
				code = code + " ";
			}
		}
		if (itemnamesep.length() < 50) {
			int difference = 50 - itemnamesep.length();
			for (int ii = 0; ii < difference; ii++) {
				itemnamesep = itemnamesep + " ";
			}
		}
		if (productsplit.length() < 64) {
			int difference = 64 - productsplit.length();
			for (int ii = 0; ii < difference; ii++) {
				productsplit = productsplit + "-";
			}
		}
		if (itemname.length() < 50) {
			int difference = 50 - itemname.length();
			for (int ii = 0; ii < difference; ii++) {
				itemname = itemname + " ";
			}
		}

		// Tot Tax is the sum of the two sale-screen tax fields printed with Double.toString, not
		// fixed to two decimals. Example: 12.5 + 7.25 gives "19.75". Both fields must hold
		// numbers.
		String secondFooter = " Credit : " + priv_credit_str + "   PaidAmt : "
				+ total_amtpay_str + "    Net Amt: " + priv_net_str;
		String secondFooter1 = " CGST Tot:" + SaleScreen_roi.mVatEdit.getText().toString()
				+ "  SGST/UGST Tot:" + SaleScreen_roi.mOtherTaxEdit.getText().toString()
				+ "  Tot Tax:"
				+ String.valueOf(Double.valueOf(SaleScreen_roi.mVatEdit.getText().toString())
						+ Double.valueOf(SaleScreen_roi.mOtherTaxEdit.getText().toString()));
		if (gsttext3.length() < 63) {
			int difference = 63 - gsttext3.length();
			for (int ii = 0; ii < difference; ii++) {
				gsttext3 = gsttext3 + " ";
			}
		}
		if (secondFooter1.length() < 50) {
			int difference = 50 - secondFooter1.length();
			for (int ii = 0; ii < difference; ii++) {
				secondFooter1 = secondFooter1 + " ";
			}
		}
		if (secondFooter.length() < 50) {
			int difference = 50 - secondFooter.length();
			for (int ii = 0; ii < difference; ii++) {
				secondFooter = secondFooter + " ";
			}
		}

		// the HSN code is kept from the previous item when no match is found
		String mHSNCode = null;
		String vatpersent = null;
		CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     " + gstaddress.length() + "   "
				+ gsttextt.length() + "   " + b_shopaddr.length() + "   " + code.length() + "   ");
		for (int i = 0; i < arrayname.size(); i++) {
			CommonMethods.prtMsg("testing data ::::::::::::child start "+i);
			
			
			// The first item starts the first page with the full header.
			if (i == 0) {
				mPrinterDataCount = 0;
				dataMatrix = "";
				dataMatrix = dataMatrix + gstaddress;
				mPrinterDataCount += gstaddress.length();
				dataMatrix = dataMatrix + gsttextt;
				mPrinterDataCount += gsttextt.length();
				dataMatrix = dataMatrix + b_shopaddr;
				mPrinterDataCount = b_shopaddr.length();
				dataMatrix = dataMatrix + formtin1;
				mPrinterDataCount += code.length();
				dataMatrix = dataMatrix + code;
				mPrinterDataCount += code.length();
				dataMatrix = dataMatrix + productsplit;
				mPrinterDataCount += formtin1.length();
				
				gsttext2 = " Add.Disc : 0.0  Tot.G.Amt :"
						+ mGross_amt +
						"  Tot.Price: "+ total_price_str
						+ "";
				

				if (gsttext2.length() < 63) {
					int difference = 63 - gsttext2.length();
					for (int ii = 0; ii < difference; ii++) {
						gsttext2 = gsttext2 + " ";
					}
					 
				}
			}
			
			// With more than 35 items, pages hold 10 rows, so a new header starts at i = 10, 20
			// and so on. Otherwise pages hold 8 rows and new headers start at i = 8, 16 and so on.
			if (arrayname.size() > 35) {
				if (i > 9 && i % 10 == 0) {
					mPrinterDataCount = 0;
					dataMatrix = "";
					dataMatrix = dataMatrix + gstaddress;
					mPrinterDataCount += gstaddress.length();
					dataMatrix = dataMatrix + gsttextt;
					mPrinterDataCount += gsttextt.length();
					dataMatrix = dataMatrix + b_shopaddr;
					mPrinterDataCount += b_shopaddr.length();
					dataMatrix = dataMatrix + formtin1;
					mPrinterDataCount += formtin1.length();
					mPrinterDataCount += formtin1.length();
					dataMatrix = dataMatrix + productsplit;
					mPrinterDataCount += formtin1.length();

					gsttext2 = "         Add.Disc : 0.0  Tot.G.Amt :"
							+ mGross_amt +
							"  Tot.Price: "+ total_price_str
							+ "";
					 

					if (gsttext2.length() < 70) {
						int difference = 70 - gsttext2.length();
						for (int ii = 0; ii < difference; ii++) {
							gsttext2 = gsttext2 + " ";
						}
						 
					}
				}
			} else {
				if (i > 7 && i % 8 == 0) {
					mPrinterDataCount = 0;
					dataMatrix = "";
					dataMatrix = dataMatrix + gstaddress;
					mPrinterDataCount += gstaddress.length();
					dataMatrix = dataMatrix + gsttextt;
					mPrinterDataCount += gsttextt.length();
					dataMatrix = dataMatrix + b_shopaddr;
					mPrinterDataCount = formtin1.length();
					dataMatrix = dataMatrix + formtin1;
					mPrinterDataCount += formtin1.length();
					dataMatrix = dataMatrix + code;
					mPrinterDataCount += formtin1.length();
					dataMatrix = dataMatrix + productsplit;
					mPrinterDataCount += formtin1.length();

					gsttext2 = "         Add.Disc : 0.0  Tot.G.Amt :"
							+ mGross_amt +
							"  Tot.Price: "+ total_price_str
							+ "";
					 

					if (gsttext2.length() < 70) {
						int difference = 70 - gsttext2.length();
						for (int ii = 0; ii < difference; ii++) {
							gsttext2 = gsttext2 + " ";
						}
						 
					}
				}
			}

			 
			// The serial number is zero-padded to two digits. Example: 3 gives "03 " and 12 gives
			// "12 ".
			sno_st = String.valueOf(i + 1);
			String snoText;
			if (sno_st.length() > 1) {
				snoText = sno_st + " ";
			} else {
				snoText = "0" + sno_st + " ";
			}
			CommonMethods.prtMsg("sno::::::::fff " + i + 1);
			name_st = String.valueOf(arrayname.get(i));
			// The stored name must contain at least two '-' separators. Parts [1] and [2] are read
			// here and again in the tax loop, and fewer parts throw
			// ArrayIndexOutOfBoundsException.
			String sArray[] = name_st.split("-");
			String itemName = sArray[0];
			 
			String sellingprice = String.format("%.2f",
					Double.valueOf(arrayitemsellingprice.get(i)));
			CommonMethods.prtMsg("details check::::::::::ffff " + itemName + "   "
					+ sArray[1] + "  " + sArray[2]);
			 
			// Finds the HSN code and short name by a case-insensitive match on the full stored
			// name. On a match, setting ki to the list size ends the loop.
			for (int ki = 0 ; ki < BillingConstant.mOriginalItemName.size() ; ki++){
				if (BillingConstant.
						mOriginalItemName.get(ki).toString().equalsIgnoreCase(name_st.trim())){
					
					CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st + "   " + BillingConstant.mHSNItemCode);
					
					mHSNCode = BillingConstant.mHSNItemCode.get(ki).toString();
					// The short name is used unless it is null, the text "null" or a single space.
					// Otherwise the full trimmed name is printed.
					if (BillingConstant.mShortItemName.get(ki) == null || 
							BillingConstant.mShortItemName.get(ki).toString().equalsIgnoreCase("null") ||  
							BillingConstant.mShortItemName.get(ki).toString().equalsIgnoreCase(" ") ){
						mPrinterItemNameCheck = name_st.trim();
					} else {
						mPrinterItemNameCheck = BillingConstant.mShortItemName.get(ki).toString();
						CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st + "   " + BillingConstant.mShortItemName.get(ki));
					}
					
					ki =  BillingConstant.mOriginalItemName.size();
				}else {
					mPrinterItemNameCheck = name_st.trim().substring(0,18)+" ";
				}
			}
			
			
			 
			// Names of 5 characters or fewer keep the first dash part already in itemName. Longer
			// ones are cut or padded to exactly 20 columns.
			if (mPrinterItemNameCheck.length() > 5) {
				itemName = mPrinterItemNameCheck;
				
				if (itemName.length() > 20) {
					
					itemName = itemName.substring(0, 18)+" ";
							
				} else {
					int difference = 20 - itemName.length();
					for (int ii = 0; ii < difference; ii++) {
						itemName = itemName + " ";
					}
				}
				
				// A name over 20 characters leaves the cut above with 18 + 1 = 19 characters. This
				// adds the 20th. Example: a 25-character name becomes 18 characters, one space,
				// then one more space.
				if (itemName.length() < 20) {
					int difference = 20 - itemName.length();
					for (int ii = 0; ii < difference; ii++) {
						itemName = itemName + " ";
					}
				}
				 
			}
			
			 
			CommonMethods.prtMsg("sno stored in file" + sno_st);
			
			
			qty_st = String.valueOf(arrayqty.get(i));
			String opCodeQty = qty_st;
			if (qty_st.length() < 5) {
				int difference = 5 - qty_st.length();
				for (int ii = 0; ii < difference; ii++) {
					opCodeQty = opCodeQty + " ";
				}
				 
			}
			
			CommonMethods.prtMsg("/name ::::::::" + name_st);
			double qtyedittext = Double.valueOf(qty_st);

			// Line total = quantity × selling price. Example: 3 × 12.50 = "37.50".
			Double totalrate = qtyedittext
					* Double.valueOf(arrayitemsellingprice.get(i));
			prz_st = String.format("%.2f", totalrate);

			String spaceis1 = String.format("%.2f", Double.valueOf(arrayprz.get(i)));
			// A 5-character price gets a leading zero, then it is right-aligned to 8. Example:
			// 12.5 gives "12.50", then "012.50", then "  012.50".
			if (spaceis1.length() == 5) {
				spaceis1 = "0" + spaceis1;
			}
			String temspaceis1 = "";
			if (spaceis1.length() < 8) {
				int diffrence = 8 - spaceis1.length();
				for (int jkl = 0; jkl < diffrence; jkl++) {
					temspaceis1 = temspaceis1 + " ";
				}
			}
			 
			spaceis1 = temspaceis1 + spaceis1;
			
			CommonMethods.prtMsg("vattt :::::: : "+arrayprz.get(i) + "   " + arrayvattax.get(i) + " " + arraycsttax.get(i));

			Double Vatfinal = Double
					.valueOf(arrayvattax.get(i).toString());
			double orderSpringTax = Double.valueOf(arraycsttax.get(i)
					.toString());
			String finaltemp = "";

			// The line total is right-aligned in 8 columns.
			if (prz_st.length() < 8) {
				int gg = 8 - prz_st.length();
				for (int hj = 0; hj < gg; hj++) {
					finaltemp = finaltemp + " ";
				}
			}
			String printerPrice = finaltemp + prz_st;
			
			double tax = 0.0, tax1 = 0.0;
			// Tax percentages are keyed as "vat" or "other" followed by the full stored name. The
			// last matching entry wins, and 0.0 is used when none match.
			for (int hj = 0; hj < BillingConstant.mTaxid.size() ; hj ++) {
				if (String.valueOf(BillingConstant.mTaxid.get(hj)).equalsIgnoreCase("vat"+name_st)){
					tax = Double.valueOf(BillingConstant.mTaxValue.get(hj).toString());
				}
			}
			
			for (int hj = 0; hj < BillingConstant.mTaxid.size() ; hj ++) {
				if (String.valueOf(BillingConstant.mTaxid.get(hj)).equalsIgnoreCase("other"+name_st)){
					tax1 = Double.valueOf(BillingConstant.mTaxValue.get(hj).toString());
				}
			}
			
			String.valueOf(tax + tax1);

			int diffssss = 8 - mHSNCode.length();
			if (mHSNCode.length() < 8) {
				for (int jj = 0; jj < diffssss; jj++) {
					mHSNCode = mHSNCode + " ";
				}
			}

			// The unit price is left-aligned in 7 columns.
			int diff = 7 - sellingprice.length();
			if (sellingprice.length() < 7) {
				for (int jk = 0; jk < diff; jk++) {
					sellingprice = sellingprice + " ";
				}
			}
			
			 
			 
			String	 opCodeAmt = null;
			 
			String productnamess = snoText + itemName + mHSNCode
					+ opCodeQty + sellingprice + printerPrice + spaceis1;
			 
			if (productnamess.length() < 64) {
				int j1 = 64 - productnamess.length();
				for (int k1 = 0; k1 < j1; k1++) {
					productnamess = productnamess + " ";
				}
			}
			 
			
			CommonMethods.prtMsg("details check:::::::::: 1" + opCodeAmt);
			CommonMethods.prtMsg("details check:::::::::: " + productnamess.length() + "    " + i);
			mPrinterDataCount += productnamess.length();
			j = i + 1;
			int mStartLoop = 0;
			int mCountValue = 0, mCountLoop;
			
			// mCountValue is the 1-based position within the page taken modulo the page size. A
			// value of 0 means this row fills the page.
			if (arrayname.size() > 35) {
				mCountValue = j % 10;
			} else {
				mCountValue = j % 8;
			}
			
			CommonMethods.prtMsg("mCountValue ::::::: ==== "+mCountValue);
			
			if (mCountValue == 0) {
				if (i == arrayname.size()-1) {
					// Before the totals, the last row is padded with spaces until the counted
					// characters reach 768.
					if (mPrinterDataCount < 768) {
						int difference = 768 - mPrinterDataCount;
						for (int ii = 0; ii < difference; ii++) {

							productnamess = productnamess + " ";
						}
					}
					dataMatrix = dataMatrix + productnamess + gsttext2
							+ gsttext3 + "\n";
					 
					firstPrint.add(dataMatrix);
				} else {
					dataMatrix = dataMatrix + productnamess + "\n";
					firstPrint.add(dataMatrix);
					
					CommonMethods.prtMsg("I valueeeeeeeeee "+i +"   "+(i%2));
				}
				// mStartLoop is the first index of the page just filled. Example: with 8 per page,
				// i = 15 closes the page that starts at 15 - 7 = 8.
				if (arrayname.size() > 35) {
					mStartLoop = i - 9;
				} else {
					mStartLoop = i - 7;
				}
			} else {
				if (i == arrayname.size()-1) {
					if (arrayname.size() < 10) {
						if (mPrinterDataCount < 768) {
							int difference = 768 - mPrinterDataCount;
							for (int ii = 0; ii < difference; ii++) {
								 
								productnamess = productnamess + " ";
							}
						}
					} else if (mPrinterDataCount < 768) {
						int difference = 768 - mPrinterDataCount;
						for (int ii = 0; ii < difference; ii++) {
							productnamess = productnamess + " ";
						}
					}
						dataMatrix = dataMatrix + productnamess + gsttext2
								+ gsttext3 + "\n";
						firstPrint.add(dataMatrix);
					

					// On a last, partly filled page the start is size minus the remainder.
					// Example: 13 items, 8 per page: 13 - 13 % 8 = 8, so rows 8 to 12. A single
					// item starts at 0.
					if (arrayname.size() == 1) {
						mStartLoop = 0;
					} else {
						int mCountfinal = arrayname.size();
						if (arrayname.size() > 35) {
							mCountfinal = mCountfinal % 10;
						} else {
							mCountfinal = mCountfinal % 8;
						}

						mStartLoop = arrayname.size() - mCountfinal;
					}
				} else {
					// Rows inside a page are joined without newlines. Each row is padded to a
					// fixed width instead, and a newline is added only when the page closes.
					dataMatrix = dataMatrix + productnamess;
				}
			}
			 
			CommonMethods.prtMsg("testing data ::::::::::: "+i+"    "+arrayname.size());
			
			if (arrayname.size() > 35){
				mCountLoop = j%10;
			} else {
				mCountLoop = j%8;
			}
			// a full page or the last item: build the tax part for the items of this page
			if (mCountLoop == 0 || i == arrayname.size()-1) {
				 
				mPrinterDataCount = 0;
				
				// Each tax part begins on a new line with the GST/version, date, payment and
				// column header lines.
				dataMatrix_sec = dataMatrix_sec +"\n"+ gstinttext;
				 
				mPrinterDataCount += gstinttext.length();
				 

				dataMatrix_sec = dataMatrix_sec + gsttext1;
				mPrinterDataCount += gsttext1.length();
				 
				
				dataMatrix_sec = dataMatrix_sec + payment;
				mPrinterDataCount += payment.length();

				
				dataMatrix_sec = dataMatrix_sec + itemnamesep;
				mPrinterDataCount += itemnamesep.length();
				
				dataMatrix_sec = dataMatrix_sec + itemname;
				mPrinterDataCount += itemname.length();
				
				
				String product1;
				product1 = "---------------------------------------";

				if (product1.length() < 50) {
					 
					int j1 = 50 - product1.length();
					 

					for (int k1 = 0; k1 < j1; k1++) {
						product1 = product1 + "-";
					}
				}

				 
				
				dataMatrix_sec = dataMatrix_sec + product1;
				mPrinterDataCount += product1.length();
				int mEndLoopCount = i + 1;
				
				CommonMethods.prtMsg("testing data ::::::::::: inside "+mStartLoop+"    "+dataMatrix_sec);
				mPrinterDataCount = 0;
				// Tax rows cover the same index range as the item rows of the page just closed,
				// from mStartLoop to i inclusive.
				for (int k = mStartLoop; k < mEndLoopCount; k++) {
					CommonMethods
							.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   " + snoText);

					CommonMethods.prtMsg("sno::::::::" + i + 1);
					
					name_st = String.valueOf(arrayname.get(k));
					String sArray1[] = name_st.split("-");
					itemName = sArray1[0];
					sellingprice = sArray1[1];
					CommonMethods.prtMsg("details check:::::::::: "
							+ itemName + "   " + sArray1[1] + "  " + sArray1[2]);
					mPrinterItemNameCheck = itemName;
					System.out
					.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth "+ prz_st.length());
					qty_st = String.valueOf(arrayqty.get(k));
					 
					qtyedittext = Double.valueOf(qty_st);
					 
					totalrate = qtyedittext
							* Double.valueOf(arrayitemsellingprice.get(k));
					 
					spaceis1 = String.format("%.2f", Double.valueOf(arrayprz.get(k)));
					
					if (sellingprice.length() < 8) {
						int diffff = 8 - sellingprice.length();
						for (int jj = 0; jj < diffff; jj++) {
							sellingprice = sellingprice + " ";
						}
					}
					 
					CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(k) + " " + arraycsttax.get(k));
					
					
					Vatfinal = Double
							.valueOf(arrayvattax.get(k).toString());
					orderSpringTax = Double.valueOf(arraycsttax.get(k)
							.toString());
					
					// Total tax is the CGST amount plus the SGST amount for this item.
					Double ot = Vatfinal+orderSpringTax;
					String mTotalTaxIs = String.format("%.2f", ot);
					
					String CGstRupeesis=String.format("%.2f", Vatfinal);
					String SGstRupeesis=String.format("%.2f", orderSpringTax);
					
					tax = 0.0; tax1 = 0.0;
					for (int hj = 0; hj < BillingConstant.mTaxid.size() ; hj ++) {
						if (String.valueOf(BillingConstant.mTaxid.get(hj)).equalsIgnoreCase("vat"+name_st)){
							tax = Double.valueOf(BillingConstant.mTaxValue.get(hj).toString());
						}
					}
					
					for (int hj = 0; hj < BillingConstant.mTaxid.size() ; hj ++) {
						if (String.valueOf(BillingConstant.mTaxid.get(hj)).equalsIgnoreCase("other"+name_st)){
							tax1 = Double.valueOf(BillingConstant.mTaxValue.get(hj).toString());
						}
					}
					
					String CgstPercentage = String.valueOf(tax);
					String SgstPercentage = String.valueOf(tax1);
					
					
					
					CommonMethods.prtMsg("testing dataaaaaaa "+vatpersent);
					String mTotalTaxRupees = String.format("%.1f", Double.valueOf(mTotalTaxIs));
					
					
					System.out
					.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees " + mTotalTaxIs.length());
					
					CommonMethods
							.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 "
									+ mTotalTaxRupees.length()
									+ "     "
									+ spaceis1.length()
									+ "     "
									+ mTotalTaxRupees.length()
									+ "     "
									+ mTotalTaxRupees.length());
					
					// The printed amount is the price plus the tax already rounded to one decimal.
					// Example: price 100.00, CGST 2.50, SGST 2.50 gives tax "5.0" and amount
					// "105.00".
					Double ot1 = Double.valueOf(spaceis1)+Double.valueOf(mTotalTaxRupees);
					 String ot2 = String.format("%.2f", ot1);
					 
					if (ot2.length() < 9) {
						int diffff = 9 - ot2.length();
						for (int jj = 0; jj < diffff; jj++) {
							ot2 = ot2 + " ";
						}
					}
					
					if (CGstRupeesis.length() < 9) {
						int diffff = 9 - CGstRupeesis.length();
						for (int jj = 0; jj < diffff; jj++) {
							CGstRupeesis = CGstRupeesis + " ";
						}
					}
					if (SGstRupeesis.length() < 9) {
						int diffff = 9 - SGstRupeesis.length();
						for (int jj = 0; jj < diffff; jj++) {
							SGstRupeesis = SGstRupeesis + " ";
						}
					}
					if (mTotalTaxRupees.length() < 8) {
						int diffff = 8 - mTotalTaxRupees.length();
						for (int jj = 0; jj < diffff; jj++) {
							mTotalTaxRupees = mTotalTaxRupees + " ";
						}
					}
					
					if (CgstPercentage.length() < 7) {
						int diffff = 7 - CgstPercentage.length();
						for (int jj = 0; jj < diffff; jj++) {
							CgstPercentage = CgstPercentage + " ";
						}
					}
					if (SgstPercentage.length() < 7) {
						int diffff = 7 - SgstPercentage.length();
						for (int jj = 0; jj < diffff; jj++) {
							SgstPercentage = SgstPercentage + " ";
						}
					}
					
					
					if (spaceis1.length() == 5) {
						spaceis1 = "0" + spaceis1;
					}
					if (spaceis1.length() < 9) {
						int diffff = 9 - spaceis1.length();
						for (int jj = 0; jj < diffff; jj++) {
							spaceis1 = spaceis1 + " ";
						}
					}
					
					productnamess = " "+CgstPercentage+CGstRupeesis+SgstPercentage
							+SGstRupeesis+mTotalTaxRupees+ot2;
					System.out
					.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 " + productnamess.length());
					 
					if (productnamess.length() < 48) {
						int diferr = 48 - productnamess.length();
						for (int klo = 0; klo < diferr; klo++) {
							productnamess = productnamess + " ";
						}
					}					 
					
					mPrinterDataCount += productnamess.length();
					
					CommonMethods
							.prtMsg("details check:::::::::: 1");
					
					CommonMethods.prtMsg("details check:::::::::: "
							+ productnamess.length() + productnamess);
					
					CommonMethods.prtMsg("test loop count " + i + "   " + arrayname.size());
					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c "+j+"   "+ arrayname.size() + "    " + i + "   "+ mEndLoopCount);
					int mCountFinalCount = mEndLoopCount-1;
					// The last row of a page gets a newline. If it is also the last item of the
					// bill, it is padded to a count of 400 and followed by both footer lines.
					if (mCountFinalCount == k) {
						System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check"+mCountFinalCount+"   "+i);
						if (mCountFinalCount < arrayname.size() - 1) {
							dataMatrix_sec = dataMatrix_sec + productnamess + "\n";
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee "+ j+"   "+i);
						} else {
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff "+mPrinterDataCount+"  "+j+"   "+i);
							if (mPrinterDataCount < 400) {
								int difference = 400 - mPrinterDataCount;
								for (int ii = 0; ii < difference; ii++) {
									productnamess = productnamess + " ";
								}
							}
							dataMatrix_sec = dataMatrix_sec + productnamess + secondFooter+secondFooter1+"\n";
							 
						}
					} else {
						dataMatrix_sec = dataMatrix_sec + productnamess;
					}
					
				}
				
				CommonMethods.prtMsg("list of printer::::::::" + s);
				secondPrint.add(dataMatrix_sec);
				dataMatrix_sec = "";
			}
		}
		 
		// offers
		if (BillingConstant.checkList) {
			// The offer block is built only when checkList is set and there is at least one offer.
			// arrayofname and arrayofqty must be at least as long as arraynameofferid.
			if (arraynameofferid.size() > 0) {
				
				
				dataMatrix_thr = dataMatrix_thr + formtin1 + formtin1;
				CommonMethods.prtMsg("list of printer::::::::" + s);
				String codee = "\n           OFFER";
				if (codee.length() < 63) {
					int difference = 63 - codee.length();
					for (int ii = 0; ii < difference; ii++) {
						codee = codee + " ";
					}
				}

				dataMatrix_thr = dataMatrix_thr + codee + formtin1 + formtin1 + formtin1;

				for (int i = 0; i < arraynameofferid.size(); i++) {
					
					 
					offsno_st = String.valueOf(i + 1);
					String offSnoText;
					if (offsno_st.length() > 1) {
						// The offer serial is zero-padded and framed by spaces. Example: 3 gives "
						// 03  ".
						offSnoText = "  " + offsno_st + "  ";
					} else {
						offSnoText = "  0" + offsno_st + "  ";
					}
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					// %-20s left-aligns the offer name and pads it to at least 20 characters.
					offname_st = String.format("%-20s", arrayofname.get(i));
					

					 
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					
					String rrr = offname_st ;
					
					// Unlike the item lookup, this loop does not stop at a match, so the last
					// matching short name wins.
					for (int ki = 0 ; ki < BillingConstant.mOriginalItemName.size() ; ki++){
						if (BillingConstant.
								mOriginalItemName.get(ki).toString().equalsIgnoreCase(rrr.trim())
								&& BillingConstant.mShortItemName.get(ki) != null
								&& !BillingConstant.mShortItemName.get(ki).toString().equalsIgnoreCase("null")
								&& !BillingConstant.mShortItemName.get(ki).toString().equalsIgnoreCase(" ")){
							rrr =BillingConstant.mShortItemName.get(ki).toString();
							CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st + "   " + BillingConstant.mShortItemName.get(ki));
						}
					}
					 
					if (rrr.length() < 50) {
						int ng = 50 - rrr.length();
						for (int jk = 0; jk < ng; jk++) {
							rrr = rrr + " ";
						}
					}

					offqty_st = String.valueOf(arrayofqty.get(i));
					String offQtyText;
					if (offqty_st.length() > 1) {
						offQtyText = " " + offqty_st + "    ";
					} else {
						offQtyText = " " + offqty_st + "     ";
					}

					String b ="";
					if (offname_st.length() > 20) {
						String element = offname_st.substring(0, 19);

						element = element + "        "
								+ offname_st.substring(20);
						b = element;
					}
					 
					else {
						b = offname_st; 
					}
					 
					CommonMethods.prtMsg("/name ::::::::" + name_st);

					String ch = (offSnoText + rrr + offQtyText);
					if (ch.length() < 63) {
						int kk = 63 - ch.length();
						for (int jk = 0; jk < kk; jk++) {
							ch = ch + " ";
						}
					}
					// Only the last offer row ends with a newline.
					if (i == arraynameofferid.size() - 1) {
						ch = ch + "\n";
					}

					dataMatrix_thr = dataMatrix_thr + ch;

				}

			}
		}
		 
		CommonMethods.prtMsg("vvvvvvvvvvv                " + firstPrint.size()+"  "+secondPrint.size());
		
		// firstPrint and secondPrint always get exactly one entry per page, under the same
		// condition (a full page or the last item). That is why index i is safe in both lists
		// here.
		for (int i = 0; i < firstPrint.size(); i++) {
			addData(firstPrint.get(i));
			 
			addData_sec(secondPrint.get(i));
			 
			cmdInitalization = new byte[] { 27, 40 };
			mChatService.write(cmdInitalization);
			cmdLandscape = new byte[] { 0x1B, 0x13, 64 };
			mChatService.write(cmdLandscape);
			cmdPrint = new byte[] { 0x0A };
			mChatService.write(cmdPrint);
		} 
		
		
		// The offer block is sent once after all pages, and it is empty when no offers were built.
		addData(dataMatrix_thr);
		byte[] cmdPrinst = new byte[] { 0x0D };
		mChatService.write(cmdPrinst);

		test.setText("Data Sent");
		 
		
	}

 

}
