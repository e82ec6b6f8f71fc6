package com.velvirex.billing;

import android.widget.EditText;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that builds a manually entered bill and prints it as fixed-width text rows through the
 * shared Bluetooth service.
 */
public class ManualBillScreen extends Add {

	TextView tax, totprice, test, form;
	TextView invoice,totoutcurrent,tottax,totqty,totpay;
	EditText mDateEdit, invoiceEdit;
	/**
	 * Shared by every instance and null until assigned, so it must be set before
	 * dotMatrixPrinterData runs or the first write throws a NullPointerException.
	 */
	public static BluetoothChatService mChatService = null;
	/**
	 * arrayqty, arrayprz, arrayitemsellingprice, arrayvattax and arraycsttax are read at the same
	 * index as arrayname, so each must hold at least arrayname.size() entries.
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

	TextView dis_tin_text_final;
	String hfphno, prz_st, sno_st,hfaddress,agencyName;
	String print_time, qty_st, name_st,s,mPrinterItemNameCheck,mGross_amt;
	String offname_st, offsno_st, offqty_st;
	TextView tin;
	/**
	 * Printed with two decimals on the Disc line.
	 */
	double mPrintDiscount=0.0;
	/**
	 * Characters counted on the current page; used to pad the last item row to a fixed length so
	 * the totals always start at the same place.
	 */
	int mPrinterDataCount=0;

	/*
	 * Sends the printer setup commands, then the bill header, item lines,
	 * tax lines, footers and offer lines for the dot-matrix printer.
	 */
	void dotMatrixPrinterData() throws IOException {
		// Reset first because the count is carried in a field between calls.
		mPrinterDataCount = 0;
		byte[] cc = new byte[] { 0x1B, 0x28 };
		mChatService.write(cc);
		byte[] printFormat = new byte[] { 0x1B, 0x13, 0x46 };
		mChatService.write(printFormat);
		byte[] cc1 = new byte[] { 0x0A };
		mChatService.write(cc1);
		// Must run before the null checks below, which give empty defaults to whatever it left
		// unset.
		getDetails();
		if (agencyName == null) {
			agencyName = "";
		}
		if (hfaddress == null) {
			hfaddress = "";

		}
		if (hfphno == null) {
			hfphno = "";

		}
		hfaddress="RIVERSIDE";
		CommonMethods.prtMsg("testtttttttinggggg");

		String b_invoice = invoice.getText().toString()
				+ invoiceEdit.getText().toString().trim();
		String finalstr = "       " + b_invoice;
		String b_shopname = " ShopName:" + BillingConstant.r_dealer;
		String b_shopaddr = " Addr:" + BillingConstant.r_shop;
		String b_date = " "
				+ mDateEdit.getText().toString().trim();
		String s = " " + print_time;
		CommonMethods.prtMsg("test  ;;;;;4356");

		String total_price = totprice.getText().toString().trim();
		// Double.valueOf throws NumberFormatException on empty or non-numeric text, and this
		// aborts the whole print. The text is re-rendered through Double, so "120" prints as
		// "120.0".
		double mTotalprice = Double.valueOf(total_price);
		String total_pricee = String.valueOf(mTotalprice);
		String total_price_str=total_pricee;
		CommonMethods.prtMsg("testtttttttinggggg8");

		// Prints whole numbers only, rounding half to even: 12.5 prints "12" and 13.5 prints "14".
		DecimalFormat f = new DecimalFormat("##");
		double mTotalnetamt=Double.valueOf(tottax.getText().toString().trim());
		double tot_net =mTotalnetamt;
		CommonMethods.prtMsg("testtttttttinggggg9");

		String priv_net_str = f.format(tot_net);
		/*
		 * this priv_net_str values will taken for Net Amt value to printer
		 */


		CommonMethods.prtMsg("testtttttttinggggg10");
		CommonMethods.prtMsg("test  ;;;;;6046");


		double mTotalamtpay=Double.valueOf(totpay
				.getText().toString());
		CommonMethods.prtMsg("testtttttttinggggg11");

		String total_amtpay_str = f.format(mTotalamtpay);
		/*
		 * this total_amtpay_str values will taken for Paid Amt value to printer
		 */
		double mTotalcredit=Double.valueOf(totoutcurrent.getText().toString().trim());
		CommonMethods.prtMsg("testtttttttinggggg12");

		String total_credit = String.valueOf(mTotalcredit);
		String priv_credit_str=total_credit;
		CommonMethods.prtMsg("testtttttttinggggg13");

		/*
		 * this priv_credit_str values will taken for Credit value to printer
		 */

		CommonMethods.prtMsg("testtttttttinggggg14");

		tin.setText("Shop GSTin No :");

		String lahist_tin = dis_tin_text_final.getText().toString().trim();
		CommonMethods.prtMsg("testtttttttinggggg15");
		CommonMethods.prtMsg("testtttttttinggggg16");

		String shortname = b_shopname;
		/*
		 * this shortname values will taken for ShopName value to printer
		 */
		String mBillForm = form.getText().toString().replace("Form :", "");
		String mBillNo = finalstr.replace("BILL No :", "");

		String half_stringSizeSpace="                                                                       ";
		// The shop name is padded to 45 here and then to 70 as s2.
		if(shortname.length()<45){
			int check15=45-shortname.length();
			for (int i=0;i<check15;i++)
			{
				shortname=shortname+" ";
			}
		}

		String s11=" ORIGINAL FOR RECEIPIENT "+finalstr+""+"";
		String s2=shortname;
		String s1x="   GSTinno : "+BillingConstant.tinno;
		// Every header and footer row is padded to 70 characters so back-to-back writes line up.
		// Longer rows are sent whole and are not cut.
		if(s11.length()<70){
			int check6=70-s11.length();
			for (int i=0;i<check6;i++)
			{
				s11=s11+" ";
			}
		}
		if(s2.length()<70){
			int check7=70-s2.length();
			for (int i=0;i<check7;i++)
			{
				s2=s2+" ";
			}
		}
		if(s1x.length()<70){
			int check7=70-s1x.length();
			for (int i=0;i<check7;i++)
			{
				s1x=s1x+" ";
			}
		}
		b_shopaddr=b_shopaddr.replace("\n", "");
		b_shopaddr=b_shopaddr.replace("\r", " ");
		if(b_shopaddr.length()<70){
			int check12=70-b_shopaddr.length();
			for (int i=0;i<check12;i++)
			{
				b_shopaddr=b_shopaddr+" ";
			}
		}
		String s3="   Date:"+b_date;
		if(s3.length()<70){
			int check8=70-s3.length();
			for (int i=0;i<check8;i++)
			{
				s3=s3+" ";
			}
		}
		String s1=" Payment : "+Constant.mSalePayment+ " RouteName: "+BillingConstant.distributor;
		if(s1.length()<70){
			int check10=70-s1.length();
			for (int i=0;i<check10;i++)
			{
				s1=s1+" ";
			}
		}
		CommonMethods.prtMsg("tets shop length :::::::: "+shortname.length()+"  "+s11.length()+"  "+half_stringSizeSpace.length()+" "+BillingConstant.r_shop);

		String mGross = "     Add.Disc : 0.0  Tot.G.Amt : "+mGross_amt+"     Tot.Price: ";
		if(mGross.length() <70){
			int check9=70-mGross.length();
			for (int i=0;i<check9;i++)
			{
				mGross=mGross+" ";
			}
		}
		String transback="";
		String mDftDis_str = String.format("%.2f",mPrintDiscount);
		String mAddDistxt = "     Disc: "+mDftDis_str+"       Total Qty : "+totqty.getText().toString();

		String mHead = " S.No    ItemName           HSN       Qty    U.Amt   G.Amt    T.Amt";
		String mhead = " Rate      Amt     Rate     Amt      Tot.Tax    Amount    LotNumber";
		String mLine="-------------------------------------------------------";
		String mGSTHead=" CGST              SGST/UGST    ";

		if(mHead.length() <70){
			int check11=70-mHead.length();
			for (int i=0;i<check11;i++)
			{
				mHead=mHead+" ";
			}
		}


		if(mGSTHead.length() <70){
			int check11=70-mGSTHead.length();
			for (int i=0;i<check11;i++)
			{
				mGSTHead=mGSTHead+" ";
			}
		}
		// The dash rule is extended with dashes, not spaces, so it spans the full 70.
		if(mLine.length() <70){
			int check13=70-mLine.length();
			for (int i=0;i<check13;i++)
			{
				mLine=mLine+"-";
			}
		}if(mhead.length() <70){
			int check12=70-mhead.length();
			for (int i=0;i<check12;i++)
			{
				mhead=mhead+" ";
			}
		}

		String mDTotpay = "Credit : "+ priv_credit_str + "   PaidAmt : "
				+ total_amtpay_str + " Net Amt: " + priv_net_str;


		// Tot Tax is the sum of the two tax fields as a Double, so 9 and 9 print as "18.0". Either
		// field being non-numeric throws.
		String mTotPrice = " "+total_price_str+"  CGST Tot:"+SaleScreen_roi.mVatEdit.getText().toString()+"  SGST/UGST Tot:"+SaleScreen_roi.mOtherTaxEdit.getText().toString()+" Tot Tax:"+String.valueOf(Double.valueOf(SaleScreen_roi.mVatEdit.getText().toString())+Double.valueOf(SaleScreen_roi.mOtherTaxEdit.getText().toString()));
		if(mAddDistxt.length() <70){
			int check12=70-mAddDistxt.length();
			for (int i=0;i<check12;i++)
			{
				mAddDistxt=mAddDistxt+" ";
			}
		}
		if(mTotPrice.length() <70){
			int check13=70-mTotPrice.length();
			for (int i=0;i<check13;i++)
			{
				mTotPrice=mTotPrice+" ";
			}
		}
		String mHSN = null,mTaxRateCgst=null;
		CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     "+arrayname.size());

		int i;
		// Items are printed in pages of 10 when there are more than 35 items and of 8 otherwise.
		// Each page has an item block followed by a tax block for the same items.
		for (i = 0; i < arrayname.size(); i++) {
			int check= i;
			CommonMethods.prtMsg("testing data ::::::::::::child start "+check);

			/*
			 * This logic for sale print the top shop details
			 */
			if(check==0){
				mPrinterDataCount = 0;
				addData(s11);
				mPrinterDataCount +=s11.length();
				addData(s2);

				mPrinterDataCount +=s2.length();
				addData(b_shopaddr);
				mPrinterDataCount =b_shopaddr.length();
				addData(half_stringSizeSpace);
				mPrinterDataCount +=mHead.length();
				addData(mHead);
				mPrinterDataCount +=mHead.length();
				addData(mLine);

				mPrinterDataCount +=half_stringSizeSpace.length();

			}
			/*
			 * This condition for sale based on item arraylist size
			 */
			if(arrayname.size()>35) {
				if (check > 9 && check % 10 == 0) {
					mPrinterDataCount = 0;
					addData(s11);
					mPrinterDataCount += s11.length();
					addData(s2);

					mPrinterDataCount += s2.length();
					addData(b_shopaddr);
					mPrinterDataCount += b_shopaddr.length();
					addData(half_stringSizeSpace);
					mPrinterDataCount += half_stringSizeSpace.length();
					addData(mHead);
					mPrinterDataCount += half_stringSizeSpace.length();
					addData(mLine);

					mPrinterDataCount += half_stringSizeSpace.length();

				}

			}else{
				if (check > 7 && check % 8 == 0) {
					mPrinterDataCount = 0;
					addData(s11);
					mPrinterDataCount += s11.length();
					addData(s2);

					mPrinterDataCount += s2.length();
					addData(b_shopaddr);
					mPrinterDataCount = half_stringSizeSpace.length();
					addData(half_stringSizeSpace);
					mPrinterDataCount += half_stringSizeSpace.length();
					addData(mHead);
					mPrinterDataCount += half_stringSizeSpace.length();
					addData(mLine);

					mPrinterDataCount += half_stringSizeSpace.length();

				}

			}
			// Serial numbers get two digits: 3 prints "03 " and 12 prints "12 ".
			sno_st = String.valueOf(i + 1);
			String mSno;
			if (sno_st.length() > 1) {
				mSno = sno_st + " ";
			} else {
				mSno = "0" + sno_st + " ";
			}
			CommonMethods.prtMsg("sno::::::::fff "+i+1);
			name_st = String.valueOf(arrayname.get(i));
			// Item names must have at least three "-" separated parts. Parts [1] and [2] are read
			// at the next log line, so fewer parts throws ArrayIndexOutOfBoundsException.
			String[] mArraySplitValue = name_st.split("-");
			String mPrintItemName = mArraySplitValue[0];
			String mPrice = String.format("%.2f", Double.valueOf(arrayitemsellingprice.get(i)));
			CommonMethods.prtMsg("details check::::::::::ffff "+mPrintItemName+"   "+mArraySplitValue[1]+"  "+mArraySplitValue[2]);

			/*
			 * This condition for sale based on item name and short item name
			 */
			for (int j=0;j<BillingConstant.mOriginalItemName.size(); j++) {

				// A match takes the HSN code and, when present, the short name. A non-match takes
				// the first 18 characters, so an unmatched trimmed name shorter than 18 throws
				// StringIndexOutOfBoundsException.
				if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())) {
					CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mHSNItemCode);

					mHSN = BillingConstant.mHSNItemCode.get(j).toString();
					if(BillingConstant.mShortItemName.get(j) !=null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")){
						mPrinterItemNameCheck=BillingConstant.mShortItemName.get(j).toString();
						CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(j));
					}else{
						mPrinterItemNameCheck=name_st.trim();
					}
					// Ends the search at the first match so later non-matching entries cannot
					// overwrite the chosen name.
					j=BillingConstant.mOriginalItemName.size();
				}else{
					mPrinterItemNameCheck=name_st.trim().substring(0, 18)+" ";
				}
			}


			// Forces the name column to exactly 20 characters. A 25-character name becomes 18
			// characters plus a space (19), and the second padding adds the 20th.
			if (mPrinterItemNameCheck.length() > 5) {
				mPrintItemName=mPrinterItemNameCheck;
				if (mPrintItemName.length() > 20) {
					mPrintItemName = mPrintItemName.substring(0, 18) + " ";
				} else {
					int check1 = 20 - mPrintItemName.length();
					for (int j = 0; j < check1; j++) {
						mPrintItemName = mPrintItemName + " ";
					}

				}
				if (mPrintItemName.length() < 20) {
					int check11 = 20 - mPrintItemName.length();
					for (int j = 0; j < check11; j++) {
						mPrintItemName = mPrintItemName + " ";
					}
				}
			}
			CommonMethods.prtMsg("sno stored in file" + sno_st);
			qty_st = String.valueOf(arrayqty.get(i));
			String mQty = qty_st;
			// Qty is left-aligned in 7 columns.
			if (qty_st.length() < 7) {
				int check3 = 7 - qty_st.length();
				for (int j = 0; j < check3; j++) {
					mQty = mQty + " ";
				}
			}
			CommonMethods.prtMsg("/name ::::::::" + name_st);
			// G.Amt is qty times selling price: 3 × 12.50 gives "37.50".
			Double mDprz = Double.valueOf(qty_st) * Double.valueOf(arrayitemsellingprice.get(i));
			prz_st = String.format("%.2f", mDprz);

			String mTAmt = String.format("%.2f", Double.valueOf(arrayprz.get(i)));
			// A five-character amount gets a leading zero, then is right-aligned in 8: "12.50"
			// becomes "  012.50".
			if (mTAmt.length() == 5) {
				mTAmt = "0" + mTAmt;
			}
			String mTotTaxAmt="";
			if (mTAmt.length() < 8) {
				int check3 = 8 - mTAmt.length();
				for (int j = 0; j < check3; j++) {
					mTotTaxAmt = mTotTaxAmt + " ";
				}
			}
			mTotTaxAmt=mTotTaxAmt+mTAmt;

			CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(i)+" "+arraycsttax.get(i));
			double cgstamt=Double.valueOf(arrayvattax.get(i).toString());
			double sgstamt=Double.valueOf(arraycsttax.get(i).toString());
			String mTempPrz="",mUnitPrice=mPrice;
			if (prz_st.length() < 8) {
				int check3 = 8 - prz_st.length();
				for (int j = 0; j < check3; j++) {
					mTempPrz = mTempPrz + " ";
				}
			}
			String mPrintPrice = mTempPrz+prz_st;
			double cgst_tax=0.0,igst_tax=0.0;
			// Tax rates are keyed "vat" and "other" plus the full item name. If a key repeats, the
			// last match wins.
			for (int k=0;k<BillingConstant.mTaxid.size();k++){
				if(String.valueOf(BillingConstant.mTaxid.get(k)).equalsIgnoreCase("vat"+name_st)){
					cgst_tax=Double.valueOf(BillingConstant.mTaxValue.get(k).toString());
				}
			}


			for (int k=0;k<BillingConstant.mTaxid.size();k++){
				if(String.valueOf(BillingConstant.mTaxid.get(k)).equalsIgnoreCase("other"+name_st)){
					igst_tax=Double.valueOf(BillingConstant.mTaxValue.get(k).toString());
				}
			}
			String mTaxRate = String.valueOf(cgst_tax+igst_tax);

			// The HSN column is left-aligned in 13.
			if (mHSN.length() < 13) {
				int check3 = 13 - mHSN.length();
				for (int j = 0; j < check3; j++) {
					mHSN = mHSN + " ";
				}
			}
			if (mUnitPrice.length() < 7) {
				int check3 = 7 - mUnitPrice.length();
				for (int j = 0; j < check3; j++) {
					mUnitPrice = mUnitPrice + " ";
				}
			}
			String mLrText=null;
			transback = " " + mSno + mPrintItemName + mHSN + mQty + mUnitPrice + mPrintPrice
					+ mTotTaxAmt;
			if (transback.length() < 70) {
				int check4 = 70 - transback.length();
				for (int j = 0; j < check4; j++) {
					transback = transback + " ";
				}

			}
			// Names over 22 characters get a continuation row holding everything from index 20,
			// indented 9 spaces.
			if(mPrinterItemNameCheck.length()>22){
				mLrText="         "+mPrinterItemNameCheck.substring(20);
				if (mLrText.length() < 70) {
					int check10 = 70 - mLrText.length();
					for (int j = 0; j < check10; j++) {
						mLrText = mLrText + " ";
					}
				}
				transback = transback + mLrText;
			}
			CommonMethods.prtMsg("details check:::::::::: 1"+mLrText);
			CommonMethods.prtMsg("details check:::::::::: "+transback.length()+"    "+check);
			mPrinterDataCount += transback.length();
			// count1 is the 1-based position. An mCount of 0 means this item closes a page.
			int count1=check+1,mCount=count1,mPrintRemoveCount=0;
			if(arrayname.size()>35){
				mCount = mCount % 10;
			}else{
				mCount = mCount % 8;
			}
			CommonMethods.prtMsg("mCountValue ::::::: ==== "+mCount);
			if(mCount==0){
				if(check==arrayname.size()-1){
					// Only the last item is padded to 840 characters of page content, so the Gross
					// and Disc lines land at a fixed position.
					if(mPrinterDataCount<840){
						int mDataCount = 840-mPrinterDataCount;
						for (int k=0;k<mDataCount;k++){
							transback=transback+" ";
						}
					}
					addData(transback);
					addData(mGross);
					transback =mAddDistxt+ "\n";
					addData(transback);
				}else{
					transback =transback+ "\n";
					addData(transback);
					CommonMethods.prtMsg("I valueeeeeeeeee "+check+"   "+check%2);
				}
				if(arrayname.size()>35){
					// First index of the page just closed: with 8 per page and check 15, rows 8 to
					// 15.
					mPrintRemoveCount=check-9;
				}else{
					mPrintRemoveCount=check-7;
				}
			}else{
				if(check==arrayname.size()-1){
					if(arrayname.size()<10){
						if(mPrinterDataCount<840){
							int mDataCount = 840-mPrinterDataCount;
							for (int k=0;k<mDataCount;k++){
								transback=transback+" ";
							}
						}
					}else {
						if(mPrinterDataCount<840){
							int mDataCount = 840-mPrinterDataCount;
							for (int k=0;k<mDataCount;k++){
								transback=transback+" ";
							}
						}
					}

					addData(transback);
					addData(mGross);
					transback =mAddDistxt+ "\n";
					addData(transback);
					// First index of the last, partial page: with 13 items and 8 per page, 13 % 8
					// = 5, so rows 8 to 12. A single item starts at 0.
					int mTempPrintCheck=arrayname.size();
					if(mTempPrintCheck==1){
						mPrintRemoveCount=0;
					}else{
						if(arrayname.size()>35){
							mTempPrintCheck=mTempPrintCheck % 10;
						}else{
							mTempPrintCheck=mTempPrintCheck % 8;
						}

						mPrintRemoveCount=arrayname.size()-mTempPrintCheck;
					}
				}else{
					addData(transback);
				}
			}
			
			CommonMethods.prtMsg("testing data ::::::::::: "+check+"    "+arrayname.size());

			int mCountLoop;
			if(arrayname.size()>35){
				mCountLoop = count1 % 10;
			}else{
				mCountLoop = count1 % 8;
			}
			// After each page of items, the tax block for the same items follows under the GSTin,
			// date and payment header.
			if(mCountLoop==0||check==arrayname.size()-1){
				mPrinterDataCount=0;
				String mShortSpace="                                                                 ";

				// The leading newline separates the tax block from the item rows above it.
				transback ="\n"+s1x;
				addData(transback);
				mPrinterDataCount += s1x.length();
				addData(s3);
				mPrinterDataCount += s3.length();
				addData(s1);
				mPrinterDataCount += s1.length();
				addData(mGSTHead);
				mPrinterDataCount += b_shopaddr.length();
				addData(mhead);
				mPrinterDataCount += mShortSpace.length();
				addData(mLine);
				mPrinterDataCount += mShortSpace.length();


				int check1=check+1;
				CommonMethods.prtMsg("testing data ::::::::::: inside "+mPrintRemoveCount+"    "+check1);
				for (int m=mPrintRemoveCount;m<check1;m++) {
					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   "+mSno);
					CommonMethods.prtMsg("sno::::::::"+check+1);
					name_st = String.valueOf(arrayname.get(m));
					String[] mSplitValue = name_st.split("-");
					mPrintItemName=mSplitValue[0];
					mUnitPrice=mSplitValue[1];
					CommonMethods.prtMsg("details check:::::::::: "+mPrintItemName+"   "+mSplitValue[1]+"  "+mSplitValue[2]);
					// The last "-" part of the item name is printed in the LotNumber column,
					// left-aligned in 10 after two spaces.
					String mTempLRT=mSplitValue[mSplitValue.length-1];
					String mPrinterLitietem="  "+mTempLRT;
					mPrinterItemNameCheck=mPrintItemName;
					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth "+prz_st.length());
					if (mPrinterLitietem.length() < 10) {
						int check10 = 10 - mPrinterLitietem.length();
						for (int j = 0; j < check10; j++) {
							mPrinterLitietem = mPrinterLitietem + " ";
						}
					}

					qty_st = String.valueOf(arrayqty.get(m));

					Double mItemPrice = Double.valueOf(qty_st) * Double.valueOf(arrayitemsellingprice.get(m));
					mPrintPrice = String.format("%.2f", Double.valueOf(arrayprz.get(m)));


					if (mUnitPrice.length() < 8) {
						int check3 = 8-mUnitPrice.length();
						for (int j = 0; j < check3; j++) {
							mUnitPrice =mUnitPrice + " ";
						}
					}

					CommonMethods.prtMsg("vattt :::::: : "+arrayvattax.get(m)+" "+arraycsttax.get(m));
					double mCGstAmt=Double.valueOf(arrayvattax.get(m).toString());
					double mIgstAmt=Double.valueOf(arraycsttax.get(m).toString());
					String mTotalTaxPer=String.format("%.2f",(Double.valueOf(mCGstAmt+mIgstAmt)));
					String mCgstAmt=String.format("%.2f",(Double.valueOf(mCGstAmt)));

					String mIgstAmt1=String.format("%.2f",(Double.valueOf(mIgstAmt)));

					double cgst_perc=0.0,igst_perc=0.0;
					for (int k=0;k<BillingConstant.mTaxid.size();k++){
						if(String.valueOf(BillingConstant.mTaxid.get(k)).equalsIgnoreCase("vat"+name_st)){
							cgst_perc=Double.valueOf(BillingConstant.mTaxValue.get(k).toString());
						}
					}


					for (int k=0;k<BillingConstant.mTaxid.size();k++){
						if(String.valueOf(BillingConstant.mTaxid.get(k)).equalsIgnoreCase("other"+name_st)){
							igst_perc=Double.valueOf(BillingConstant.mTaxValue.get(k).toString());
						}
					}


					// Rates print in Double form, such as "9.0", left-aligned in 9.
					String mCgstPercentage =String.valueOf(cgst_perc);
					String mIgstPercentage =String.valueOf(igst_perc);
					CommonMethods.prtMsg("testing dataaaaaaa "+mTaxRateCgst);
					// The tax sum is re-rounded to one decimal before it is added: 1.25 + 1.25
					// gives "2.5", so 100.00 prints an amount of "102.50".
					String mTotaltax=String.format("%.1f",Double.valueOf(mTotalTaxPer));
					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees "+mTotalTaxPer.length());
					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 "+mTotaltax.length()+"     "+mPrintPrice.length()+"     "+mTotaltax.length()+"     "+mPrinterLitietem.length()+"     "+mTotaltax.length());

					String mTaxableAmt=String.format("%.2f",(Double.valueOf(mPrintPrice)+Double.valueOf(mTotaltax)));
					String mTempTaxValue="";

					if (mTaxableAmt.length() < 8) {
						int check10 = 8 - mTaxableAmt.length();
						for (int j = 0; j < check10; j++) {
							mTempTaxValue = mTempTaxValue + " ";
						}
					}
					mTaxableAmt=mTempTaxValue+mTaxableAmt;


					if (mCgstAmt.length() < 9) {
						int check3 = 9 - mCgstAmt.length();
						for (int j = 0; j < check3; j++) {
							mCgstAmt = mCgstAmt + " ";
						}
					}
					if (mIgstAmt1.length() < 9) {
						int check3 = 9 - mIgstAmt1.length();
						for (int j = 0; j < check3; j++) {
							mIgstAmt1 = mIgstAmt1 + " ";
						}
					}
					if (mTotaltax.length() < 9) {
						int check3 = 9 - mTotaltax.length();
						for (int j = 0; j < check3; j++) {
							mTotaltax = mTotaltax + " ";
						}
					}


					if (mCgstPercentage.length() < 9) {
						int check3 = 9 - mCgstPercentage.length();
						for (int j = 0; j < check3; j++) {
							mCgstPercentage = mCgstPercentage + " ";
						}
					}
					if (mIgstPercentage.length() < 9) {
						int check3 = 9 - mIgstPercentage.length();
						for (int j = 0; j < check3; j++) {
							mIgstPercentage = mIgstPercentage + " ";
						}
					}
					// The same leading-zero rule as the item block, then left-aligned in 9.
					if (mPrintPrice.length() == 5) {
						mPrintPrice = "0" + mPrintPrice;
					}

					if (mPrintPrice.length() < 9) {
						int check3 = 9 - mPrintPrice.length();
						for (int j = 0; j < check3; j++) {
							mPrintPrice = mPrintPrice + " ";
						}
					}

					transback = " " + mCgstPercentage + mCgstAmt + mIgstPercentage + mIgstAmt1
							+ mTotaltax + mTaxableAmt+ mPrinterLitietem;

					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 "+transback.length());

					if (transback.length() < 70) {
						int check10 = 70 - transback.length();
						for (int j = 0; j < check10; j++) {
							transback = transback + " ";
						}
					}

					mPrinterDataCount += transback.length();
					CommonMethods.prtMsg("details check:::::::::: 1");
					CommonMethods.prtMsg("details check:::::::::: "+transback.length()+transback);
					CommonMethods.prtMsg("test loop count "+check+"   "+arrayname.size());

					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c "+count1+"   "+arrayname.size()+"    "+check+"   "+check1);


					int check3=check1-1;
					// check3 == m marks the last row of the page. Only on the last item is it
					// padded to 980 and followed by the totals and Credit/Paid/Net lines.
					// Otherwise a newline closes the page.
					if(check3==m ) {
						System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check"+check3+"   "+check);
						if (check3 >= arrayname.size() - 1) {
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff "+count1+"   "+check);

							if (mPrinterDataCount < 980) {
								int mDataCount = 980 - mPrinterDataCount;
								for (int i5 = 0; i5 < mDataCount; i5++) {
									transback = transback + " ";
								}
							}

							addData(transback);
							addData(mTotPrice);
							transback = mDTotpay + "\n";
							addData(transback);
						} else {
							addData(transback+"\n");
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee "+count1+"   "+check);

						}
					}else{
						addData(transback);
					}
				}
			}

		}

		// Offers print only when BillingConstant.checkList is set and offers exist. arrayofname
		// and arrayofqty are read at the same index as arraynameofferid.
		if (BillingConstant.checkList && arraynameofferid.size()>0) {
			addData(half_stringSizeSpace);
			addData(half_stringSizeSpace);
			CommonMethods.prtMsg("list of printer::::::::"+this.s);


			/*
			 * offername will print if only offer will active for the bill
			 */
			String offername = "\n" + "           OFFER";
			if (offername.length() < 70) {
				int check1 = 70 - offername.length();
				for (int j = 0; j < check1; j++) {
					offername = offername + " ";
				}
			}
			addData(offername);
			addData(half_stringSizeSpace);
			addData(half_stringSizeSpace);
			for (i = 0; i < arraynameofferid.size(); i++) {
				offsno_st = String.valueOf(i + 1);
				String mOfferSno;
				if (offsno_st.length() > 1) {
					mOfferSno = "  " + offsno_st + "  ";
				} else {
					mOfferSno = "  0" + offsno_st + "  ";
				}

				CommonMethods.prtMsg("sno::::::::"+i+1);
				offname_st = String
						.format("%-20s", arrayofname.get(i));
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				String mItemName=offname_st;
				for (int j=0;j<BillingConstant.mOriginalItemName.size(); j++) {
					if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(mItemName.trim())&&BillingConstant.mShortItemName.get(j) !=null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")) {
						mItemName=BillingConstant.mShortItemName.get(j).toString();
						CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(j));

					}
				}
				CommonMethods.prtMsg("sno stored in file" + sno_st);
				mItemName=offname_st;

				if (mItemName.length() < 50) {
					int check3 = 50 - mItemName.length();
					for (int j = 0; j < check3; j++) {
						mItemName = mItemName + " ";
					}
				}

				offqty_st = String.valueOf(arrayofqty.get(i));
				String mOfferQty;
				// A one- or two-digit quantity fills 7 characters: "5" becomes " 5     " and "12"
				// becomes " 12    ".
				if (offqty_st.length() > 1) {
					mOfferQty = " " + offqty_st + "    ";
				} else {
					mOfferQty = " " + offqty_st + "     ";
				}
				if (offname_st.length() > 20) {
					String mOfferName = offname_st.substring(0, 19) + "        "
							+ offname_st.substring(20);

				}

				CommonMethods.prtMsg("/name ::::::::" + name_st);
				transback = mOfferSno + mItemName
						+ mOfferQty;
				if (transback.length() < 70) {
					int check4 = 70 - transback.length();
					for (int j = 0; j < check4; j++) {
						transback = transback + " ";
					}


				}
				// Only the last offer row ends with a newline.
				if(i==arraynameofferid.size()-1){
					transback = transback+ "\n";

				}
				addData(transback);
			}

		}
		// Reached only if every write succeeded. An IOException leaves the status text unchanged.
		test.setText("Data Sent");
	}


}
