package com.velvirex.billing;

import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that prints the stock transfer as paged, fixed-width text on a Bluetooth dot-matrix
 * printer.
 */
public class StockTransferConfirmation extends Add {

	String agencyName,hfaddress,hfphno;
	TextView tin, invoice,
			totqty, totprice,
			totoutcurrent, totpay, tax, tottax;


	/**
	 * This is static and shared. It must be connected before dotMatrix_Parent, which writes to it
	 * without a null check.
	 */
	public static BluetoothChatService mChatService = null;
	String s;
	String name_st, qty_st, prz_st;
	public String mVersion = null;
	String print_date, print_time;
	List<String> arrayqty = new ArrayList<>();
	List<String> arrayprz = new ArrayList<>();
	List<String> arrayname = new ArrayList<>();

	List<String> arrayofname = new ArrayList<>();
	List<String> arrayofqty = new ArrayList<>();
	List<String> arraynameofferid = new ArrayList<>();

	List<String> arrayitemsellingprice = new ArrayList<>();

	List<String> arrayvattax = new ArrayList<>();
	List<String> arraycsttax = new ArrayList<>();

	String sno_st, offqty_st, offname_st, offsno_st;
	double mPrintDiscount = 0.00;

	TextView test;

	/**
	 * Characters counted in the current section, used to decide end-of-page padding.
	 */
	int mPrinterDataCount=0;
	String mPrinterItemNameCheck;

	/**
	 * Builds the stock transfer print in two sections per page (items, then taxes)
	 * and sends it to the dot-matrix printer.
	 */
	public void dotMatrix_Parent()
	{

		mPrinterDataCount=0;
		String data="",data_sec="",data_thr="";
		List<String> Array_list=new ArrayList<>();
		List<String> Array_list_second=new ArrayList<>();

		// The setup sequence is sent once before building, and again after each page in the print
		// loop.
		byte[] cc = {0x1B, '(' };//ESC (
		mChatService.write(cc);

		//for landscapemode//
		byte[] cmdInitalization = new byte[]{(byte) 0x1b, (byte) 0x13, (byte) 0x40};
		mChatService.write(cmdInitalization);
		//for landscapemode//

		byte[] ccion = new byte[1];
		ccion[0] = (byte) (0x0A);
		mChatService.write(ccion);
		getDetails();


		if(agencyName==null)
		{
			agencyName="";
		}

		if(hfaddress==null)
		{
			hfaddress="";
		}

		if(hfphno==null)
		{
			hfphno="";
		}

		hfaddress="";
		CommonMethods.prtMsg("testtttttttinggggg");

		String b_invoice = invoice.getText().toString();

		String bill_str="       "+b_invoice;

		CommonMethods.prtMsg("BillingConstant.r_dealer "+BillingConstant.r_dealer);

		String b_shopname = " To Route :"+StockTransferInvoice.to_route.getText().toString().trim();
		String b_shopaddr = " To EMP Code " +StockTransferInvoice.toemp_id.getText().toString().trim();

		String b_date = " "+print_date;

		String s =" "+ print_time;
		CommonMethods.prtMsg("test  ;;;;;4356");
		String total_price = totprice.getText().toString().trim();
		// These fields must hold numbers, since empty or non-numeric text throws
		// NumberFormatException. The round trip reformats the total, e.g. "100" prints "100.0".
		double mTotalprice = Double.valueOf(total_price);
		total_price = String.valueOf(mTotalprice);
		String total_price_str = total_price;
		CommonMethods.prtMsg("testtttttttinggggg8");
		// "##" formats with no decimals using half-even rounding: 118.5 prints "118", 119.5 prints
		// "120".
		DecimalFormat f = new DecimalFormat("##");
		double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
		double tot_net = mTotalnetamt;
		CommonMethods.prtMsg("testtttttttinggggg9");
		String priv_net_str = f.format(tot_net);
		CommonMethods.prtMsg("testtttttttinggggg10");
		CommonMethods.prtMsg("test  ;;;;;6046");
		double mTotalamtpay = Double.valueOf(totpay.getText().toString());
		CommonMethods.prtMsg("testtttttttinggggg11");
		f.format(mTotalamtpay);
		double mTotalcredit=Double.valueOf(totoutcurrent.getText().toString().trim());
		CommonMethods.prtMsg("testtttttttinggggg12");
		String.valueOf(mTotalcredit);
		CommonMethods.prtMsg("testtttttttinggggg13");
		CommonMethods.prtMsg("testtttttttinggggg14");
		tin.setText("Shop GSTin No :");

		CommonMethods.prtMsg("testtttttttinggggg15");
		String b_shopstr = b_shopname;
		CommonMethods.prtMsg("testtttttttinggggg16");
		String formName="";
		formName.replace("Form :","");
		bill_str.replace("BILL No :","");

		// A blank block of 66 spaces, used as a spacer line.
		String formHeader="                                    ";

		if(formHeader.length()<66){
			int diff = 66 - formHeader.length();

			for (int j1 = 0; j1 < diff; j1++) {

				formHeader = formHeader + " ";
			}
		}


		// Rows are joined without line breaks, so each padded width decides where the next text
		// starts. The route line is padded to 47, then to 64 as header2.
		if (b_shopstr.length() < 47) {

			int diff = 47 - b_shopstr.length();

			for (int j = 0; j < diff; j++) {

				b_shopstr = b_shopstr + " ";
			}

		}

		String header1 =  "ORIGINAL FOR RECEIPIENT " + bill_str + "";

		String header2 =  b_shopstr ;

		if(BillingConstant.GST_NUMBER == "0")
		{
			BillingConstant.GST_NUMBER ="";
		}



		String secondHeader2 =  "                     ";
		if (header1.length() < 63) {

			int diff = 63 - header1.length();

			for (int j1 = 0; j1 < diff; j1++) {

				header1 = header1 + " ";
			}

		}
		if (header2.length() < 64) {

			int diff = 64 - header2.length();

			for (int j1 = 0; j1 < diff; j1++) {

				header2 = header2 + " ";
			}

		}

		if (secondHeader2.length() < 47) {

			int diff = 47 - secondHeader2.length();

			for (int j1 = 0; j1 < diff; j1++) {

				secondHeader2 = secondHeader2 + " ";
			}

		}



		b_shopaddr = b_shopaddr.replace("\n","").replace("\r"," ");
		if (b_shopaddr.length() < 63) {

			int diff = 63 - b_shopaddr.length();

			for (int j = 0; j < diff; j++) {

				b_shopaddr = b_shopaddr + " ";
			}

		}

		String secondHead="   Date:"+b_date +"   Version : "+mVersion;
		if (secondHead.length() < 52) {

			int diff = 52 - secondHead.length();

			for (int j1 = 0; j1 < diff; j1++) {

				secondHead = secondHead + " ";
			}

		}





		String secondHeader1 = " RouteName: "+StockTransferInvoice.from_route.getText().toString().trim();

		if (secondHeader1.length() < 51) {

			int diff = 51 - secondHeader1.length();

			for (int j1 = 0; j1 < diff; j1++) {


				secondHeader1 = secondHeader1 + " ";
			}

		}

		CommonMethods.prtMsg("tets shop length :::::::: "+b_shopstr.length()+"  "+header1.length()+"  "+formHeader.length()+" "+BillingConstant.r_shop);



		String footer = "  Tot.Price: " + total_price_str;
		if (footer.length() < 63) {

			int diff = 63 - footer.length();

			for (int j1 = 0; j1 < diff; j1++) {

				footer = footer + " ";
			}
		}


		String.format("%.2f", mPrintDiscount);

		String footer1 = "                            Total Qty : "+totqty.getText().toString();


		String ItemHead = "S.No    ItemName       HSN    Qty    U.Amt   G.Amt    T.Amt";

		String itemSecondHead = "Rate    Amt     Rate   Amt     Tot.Tax    Amount";

		String mLine="-----------------------------------------------------";


		String mGSTHead="CGST            SGST    ";

		if (ItemHead.length() < 64) {

			int diff = 64 - ItemHead.length();

			for (int j1 = 0; j1 < diff; j1++) {

				ItemHead = ItemHead + " ";
			}
		}

		if (mGSTHead.length() < 50) {

			int diff = 50 - mGSTHead.length();

			for (int j1 = 0; j1 < diff; j1++) {

				mGSTHead = mGSTHead + " ";
			}
		}

		// The divider is filled with dashes to 64 columns to match the item row width.
		if (mLine.length() < 64) {

			int diff = 64 - mLine.length();

			for (int j1 = 0; j1 < diff; j1++) {

				mLine = mLine + "-";
			}
		}


		if (itemSecondHead.length() < 50) {

			int diff = 50 - itemSecondHead.length();

			for (int j1 = 0; j1 < diff; j1++) {

				itemSecondHead = itemSecondHead + " ";
			}
		}





		String secondFooter =" Net Amt: " + priv_net_str;
		// Tot Tax is the double sum printed by String.valueOf, e.g. 9 + 9 prints "18.0". Both
		// fields must be numeric.
		String secondFooter1 = " CGST Tot:" + StockTransferInvoice.mVatEdit.getText().toString()  + "  SGST Tot:" + StockTransferInvoice.mOtherTaxEdit.getText().toString()   + "  Tot Tax:" +
				String.valueOf(Double.valueOf(StockTransferInvoice.mVatEdit.getText().toString()) +
						Double.valueOf(StockTransferInvoice.mOtherTaxEdit.getText().toString()));



		if (footer1.length() < 63) {

			int diff = 63 - footer1.length();

			for (int j1 = 0; j1 < diff; j1++) {

				footer1 = footer1 + " ";
			}
		}


		if (secondFooter1.length() < 50) {

			int diff = 50 - secondFooter1.length();

			for (int j1 = 0; j1 < diff; j1++) {

				secondFooter1 = secondFooter1 + " ";
			}
		}

		if (secondFooter.length() < 50) {

			int diff = 50 - secondFooter.length();

			for (int j1 = 0; j1 < diff; j1++) {

				secondFooter = secondFooter + " ";
			}
		}




		String printerItemName=null,printerSno=null,printerHSNItemCode=null,printerQuantity=null,printerUnitPrice=null,printerTaxablePrice=null,printerPrice=null,printerCGSTpercentage=null,printerSGSTpercentage=null,printerTaxpercentage=null,printerTaxRupees=null,printerTaxableValue=null,printerCGSTRupees=null,printerSGSTRupees=null,printerTaxPercentage=null;

		CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     "+header1.length()+"   "+header2.length()+"   "+b_shopaddr.length()+"   "+ItemHead.length()+"   ");
		// With an empty item list no page is built, and only the offer section, if any, is
		// printed.
		for(int i=0;i<arrayname.size();i++)
		{
			int  billcount = i;

			CommonMethods.prtMsg("testing data ::::::::::::child start "+billcount);


			if(billcount==0)
			{
				mPrinterDataCount=0;
				data = "";


				data = data + header1;
				mPrinterDataCount = mPrinterDataCount + header1.length();
				data = data + header2;


				mPrinterDataCount = mPrinterDataCount + header2.length();

				data = data + b_shopaddr;
				mPrinterDataCount = b_shopaddr.length();
				data = data + formHeader;
				mPrinterDataCount = mPrinterDataCount + ItemHead.length();
				data = data + ItemHead;
				mPrinterDataCount = mPrinterDataCount + ItemHead.length();

				data = data + mLine;
				mPrinterDataCount = mPrinterDataCount + formHeader.length();
				footer = "                           Tot.Price: " + total_price_str;
				if (footer.length() < 63) {

					int diff = 63 - footer.length();

					for (int j1 = 0; j1 < diff; j1++) {

						footer = footer + " ";
					}
				}




			}

			// Lists of more than 35 items use pages of 10, shorter ones pages of 8. The header is
			// rebuilt at each index that starts a page, e.g. 8 and 16 with pages of 8.
			if(arrayname.size() > 35)
			{
				if ((billcount > 9) && ((billcount % 10) == 0))
				{
					mPrinterDataCount=0;
					data = "";

					data = data + header1;

					mPrinterDataCount = mPrinterDataCount + header1.length();
					data = data + header2;

					mPrinterDataCount = mPrinterDataCount + header2.length();
					data = data + b_shopaddr;
					mPrinterDataCount = mPrinterDataCount + b_shopaddr.length();
					data = data + formHeader;
					mPrinterDataCount = mPrinterDataCount + formHeader.length();
					mPrinterDataCount = mPrinterDataCount + formHeader.length();
					data = data + mLine;

					mPrinterDataCount = mPrinterDataCount + formHeader.length();
					footer = "                             Tot.Price: " + total_price_str;
					if (footer.length() < 63) {

						int diff = 63 - footer.length();

						for (int j1 = 0; j1 < diff; j1++) {

							footer = footer + " ";
						}
					}
				}
			}
			else
			{
				if ((billcount > 7) && ((billcount % 8) == 0))
				{
					mPrinterDataCount=0;
					data = "";

					data = data + header1;

					mPrinterDataCount = mPrinterDataCount + header1.length();
					data = data + header2;

					mPrinterDataCount = mPrinterDataCount + header2.length();
					data = data + b_shopaddr;
					mPrinterDataCount=formHeader.length();
					data = data + formHeader;
					mPrinterDataCount = mPrinterDataCount + formHeader.length();
					data = data + ItemHead;
					mPrinterDataCount = mPrinterDataCount + formHeader.length();
					data = data + mLine;

					mPrinterDataCount = mPrinterDataCount + formHeader.length();
					footer = "                             Tot.Price: " + total_price_str;
					if (footer.length() < 63) {

						int diff = 63 - footer.length();

						for (int j1 = 0; j1 < diff; j1++) {

							footer = footer + " ";
						}
					}
				}
			}



			// Serial numbers take two digits and a space: 1 becomes "01 ", 12 stays "12 ".
			sno_st = String.valueOf(i + 1);

			if (sno_st.length() > 1) {

				printerSno = sno_st + " ";
			}
			else{
				printerSno = "0"+sno_st + " ";
			}
			CommonMethods.prtMsg("sno::::::::fff " + i + 1);
			// The same index i reads arrayqty, arrayprz, arrayitemsellingprice, arrayvattax and
			// arraycsttax, so each must be at least as long as arrayname.
			name_st = String.valueOf(arrayname.get(i));

			// Item names must split on '-' into at least three parts. The log line reads index 2,
			// and the tax section reads index 1 as the unit price column.
			String[] nameParts=name_st.split("-");
			printerItemName=nameParts[0];
			printerUnitPrice = String.format("%.2f",Double.valueOf(arrayitemsellingprice.get(i)));
			CommonMethods.prtMsg("details check::::::::::ffff "+printerItemName + "   "+nameParts[1]+"  "+nameParts[2]);
			// The lookup stops at the first case-insensitive match by pushing j to the end of the
			// list.
			for(int j=0;j<BillingConstant.mOriginalItemName.size();j++)
			{
					if((BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())))
					{
						CommonMethods.prtMsg("Item Namer ::::::::::: "+ name_st+"   "+BillingConstant.mHSNItemCode);
						printerHSNItemCode = BillingConstant.mHSNItemCode.get(j).toString();
						if((BillingConstant.mShortItemName.get(j) != null)&&(!BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null"))&&(!BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")))
						{
							mPrinterItemNameCheck = BillingConstant.mShortItemName.get(j).toString();
							CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st +"   "+BillingConstant.mShortItemName.get(j));
						}
						else
						{
							mPrinterItemNameCheck= name_st.trim();
						}
						j = BillingConstant.mOriginalItemName.size();

					}
					else
					{
						// Each non-matching entry before the match sets a name cut to 18
						// characters, which needs an item name at least 18 long.
						mPrinterItemNameCheck= name_st.trim().substring(0,18)+" ";
					}
			}

			// A chosen name of 5 characters or fewer is skipped, and the first '-' part is printed
			// unpadded.
			if(mPrinterItemNameCheck.length() >5)
			{
				printerItemName = mPrinterItemNameCheck;

				// Names over 20 are cut to 18 plus a space and then padded once more below, so
				// this column is always 20 wide.
				if(printerItemName.length()>20)
				{

					printerItemName = printerItemName.substring(0,18)+" ";

				}
				else
				{
					if (printerItemName.length() < 20) {

						int diff = 20 - printerItemName.length();

						for (int j1 = 0; j1 < diff; j1++) {

							printerItemName = printerItemName + " ";
						}
					}
				}
				if (printerItemName.length() < 20) {

					int diff = 20 - printerItemName.length();

					for (int j1 = 0; j1 < diff; j1++) {

						printerItemName = printerItemName + " ";
					}
				}
			}
			CommonMethods.prtMsg("sno stored in file" + sno_st);

			qty_st = String.valueOf(arrayqty.get(i));
			printerQuantity = qty_st;

			// Quantity is right-padded to 5 columns. Longer values are kept whole and push later
			// columns right.
			if (qty_st.length() < 5) {

				int diff = 5 - qty_st.length();

				for (int j1 = 0; j1 < diff; j1++) {

					printerQuantity = printerQuantity + " ";
				}

			}

			CommonMethods.prtMsg("/name ::::::::" + name_st);

			// The gross column is quantity times selling price, e.g. 3 × 12.5 prints "   37.50"
			// after left padding to 8.
			Double mWithoutDiscountPrice = Double.valueOf(qty_st) * Double.valueOf(arrayitemsellingprice.get(i));
			prz_st = String.format("%.2f",mWithoutDiscountPrice);


			String mTempStringprev_net = prz_st;

			printerTaxablePrice = String.format("%.2f",Double.valueOf(arrayprz.get(i)));

			// A five-character amount like "12.50" becomes "012.50" before being right-aligned in
			// 8 columns.
			if(printerTaxablePrice.length() == 5)
			{
				printerTaxablePrice = "0"+printerTaxablePrice;
			}
			String mTaxablePrice = "";

			if (printerTaxablePrice.length() < 8) {

				int diff = 8 - printerTaxablePrice.length();

				for (int j1 = 0; j1 < diff; j1++) {
					mTaxablePrice = mTaxablePrice + " ";
				}

			}

			printerTaxablePrice = (mTaxablePrice+printerTaxablePrice);


			CommonMethods.prtMsg("vattt :::::: : " + arrayprz.get(i)+"   "+ arrayvattax.get(i).toString()+" "+arraycsttax.get(i).toString());

			Double.valueOf(arrayvattax.get(i).toString());

			Double.valueOf(arraycsttax.get(i).toString());




			String mTempPrice = "";

			if (mTempStringprev_net.length() < 8) {
				int diff = 8 - mTempStringprev_net.length();

				for (int j = 0; j < diff; j++) {

					mTempPrice = mTempPrice + " ";
				}
			}

			printerPrice = mTempPrice + mTempStringprev_net;

			double cgstpercentage=0,sgstpercentage=0;

			for(int j=0;j< BillingConstant.mTaxid.size();j++)
			{
				if(String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat"+name_st))
				{
					cgstpercentage= Double.valueOf(BillingConstant.mTaxValue.get(j).toString());

				}

			}

			for(int j=0;j< BillingConstant.mTaxid.size();j++)
			{
				if(String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other"+name_st))
				{
					sgstpercentage= Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
				}

			}

			String hsncode_temp = printerHSNItemCode;

			String unitprice_temp = printerUnitPrice;


			String extraItemName=null;
			if (hsncode_temp.length() < 8) {

				int diff = 8 - hsncode_temp.length();

				for (int j = 0; j < diff; j++) {

					printerHSNItemCode = printerHSNItemCode+" ";
				}
			}
			if (unitprice_temp.length() < 7) {

				int diff = 7 - unitprice_temp.length();

				for (int j = 0; j < diff; j++) {

					printerUnitPrice = printerUnitPrice+" ";
				}
			}



			String details = printerSno + printerItemName+printerHSNItemCode+printerQuantity+printerUnitPrice+printerPrice+printerTaxablePrice;


			if (details.length() < 64) {

				int diff = 64 - details.length();

				for (int j1 = 0; j1 < diff; j1++) {

					details = details + " ";
				}
			}

			CommonMethods.prtMsg("details check:::::::::: 1"+extraItemName);
			CommonMethods.prtMsg("details check:::::::::: "+details.length()+"    "+i);


			mPrinterDataCount = mPrinterDataCount + details.length();
			int mCountLoop;
			mCountLoop = i+1;
			// index of the first item on the current page, used for the tax section
			int loopCount = 0;
			int mCountValue=0;
			if(arrayname.size() > 35)
			{
				mCountValue = (mCountLoop%10);
			}
			else
			{
				mCountValue = (mCountLoop%8);
			}

			CommonMethods.prtMsg("mCountValue ::::::: ==== "+mCountValue);



			// Here (i+1) is a multiple of the page size. If this is also the last item, the footer
			// is added in this branch, so 16 items with pages of 8 end here.
			if(  mCountValue==0)
			{


				if(i==arrayname.size()-1)
				{

					// The last page is filled with spaces up to 768 counted characters so the
					// totals footer lands in the same place whatever the number of rows.
					if(mPrinterDataCount < 768)
					{
						int diff =768 - mPrinterDataCount;
						for(int k=0;k<diff;k++)
						{
							details = details + " ";
						}
					}

					data = data + details + footer + footer1+"\n";
					Array_list.add(data);

				}
				else
				{
					data = data +details+"\n";
					Array_list.add(data);
					CommonMethods.prtMsg("I valueeeeeeeeee "+i + "   "+(i%2));

				}


				if(arrayname.size() > 35)
				{
					// This is the first index of the page just closed. With pages of 8, closing at
					// i = 15 gives 8, where the tax rows start.
					loopCount = i-9;
				}
				else
				{
					loopCount = i-7;
				}
			}

			else if(i==arrayname.size()-1)
			{
				if(arrayname.size() < 10)
				{
					if(mPrinterDataCount < 768)
					{
						int diff =768 - mPrinterDataCount;
						for(int k=0;k<diff;k++)
						{
							details = details + " ";
						}
					}
				}
				else
				{

					if(mPrinterDataCount < 768)
					{
						int diff =768 - mPrinterDataCount;
						for(int k=0;k<diff;k++)
						{
							details = details + " ";
						}
					}
				}


				data = data +details + footer + footer1+"\n";
				Array_list.add(data);

				// This is the start of the final short page. With 20 items and pages of 8, 20 % 8
				// = 4, so the tax rows run from 16 to 19. A single item starts at 0.
				loopCount =arrayname.size();
				if(loopCount==1)
				{
					loopCount = 0;
				}
				else
				{

					if(arrayname.size() > 35)
					{
						loopCount = loopCount%10;
					}
					else
					{
						loopCount = loopCount%8;
					}

					loopCount = (arrayname.size()) - loopCount;
				}
			}
			else
			{
				data = data +details;

			}

			CommonMethods.prtMsg("testing data ::::::::::: "+i + "    "+arrayname.size());

			if(arrayname.size() > 35)
			{
				mCountValue = mCountLoop%10;
			}
			else
			{
				mCountValue = mCountLoop%8;
			}

			if(  mCountValue==0||(i==(arrayname.size()-1)))
			{


				mPrinterDataCount=0;

				data_sec = (data_sec + "\n"+secondHeader2);
				mPrinterDataCount = mPrinterDataCount + secondHeader2.length();
				data_sec = (data_sec + secondHead);
				mPrinterDataCount = mPrinterDataCount + secondHead.length();
				data_sec = (data_sec + secondHeader1);
				mPrinterDataCount = mPrinterDataCount + secondHeader1.length();
				data_sec = (data_sec + mGSTHead);
				mPrinterDataCount = mPrinterDataCount + mGSTHead.length();
				data_sec = (data_sec + itemSecondHead);
				mPrinterDataCount = mPrinterDataCount + itemSecondHead.length();
				String mLine1="---------------------------------------";

				if (mLine1.length() < 50) {

					int diff = 50 - mLine1.length();

					for (int j1 = 0; j1 < diff; j1++) {

						mLine1 = mLine1 + "-";
					}
				}
				data_sec = (data_sec + mLine1);

				mPrinterDataCount = mPrinterDataCount + mLine1.length();


				int c = i + 1;

				CommonMethods.prtMsg("testing data ::::::::::: inside "+loopCount + "    "+data_sec);


				// Only tax rows count toward the 400-character padding. The header lengths added
				// above are dropped.
				mPrinterDataCount = 0;

				for (int k = loopCount; k < c; k++) {

					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   "+printerSno);


					CommonMethods.prtMsg("sno::::::::" + i + 1);
					name_st = String.valueOf(arrayname.get(k));

					String[] details1=name_st.split("-");
					printerItemName=details1[0];
					printerUnitPrice = details1[1];
					CommonMethods.prtMsg("details check:::::::::: "+printerItemName + "   "+details1[1]+"  "+details1[2]);
					mPrinterItemNameCheck= printerItemName;

					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth "+mTempStringprev_net.length());
					qty_st = String.valueOf(arrayqty.get(k));


					double mUnitPrice2 = Double.valueOf(qty_st)
							* Double.valueOf(arrayitemsellingprice.get(k));

					printerPrice = String.format("%.2f", Double.valueOf(arrayprz.get(k)));
						if(printerUnitPrice.length() < 8)
						{
							int temp = 8- printerUnitPrice.length();
							for(int m=0;m<temp;m++)
							{
								printerUnitPrice = printerUnitPrice+" ";
							}
						}

					CommonMethods.prtMsg("vattt :::::: : " + arrayvattax.get(k)  + " " + arraycsttax.get(k));

					double vat_per=Double.valueOf(arrayvattax.get(k).toString());

					double other_per=Double.valueOf(arraycsttax.get(k).toString());
					double total_tax_new = vat_per + other_per;

					printerTaxpercentage = String.format("%.2f",total_tax_new);

					// The amount columns come from arrayvattax and arraycsttax. The percentage
					// columns come from mTaxid below.
					printerCGSTRupees = String.format("%.2f", vat_per);
					printerSGSTRupees = String.format("%.2f", other_per);

					cgstpercentage = 0;
					sgstpercentage = 0;
					// Percentages default to 0 when no "vat" or "other" + item name key exists,
					// and a later duplicate key overrides an earlier one. String.valueOf prints 9
					// as "9.0".
					for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
						if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat" + name_st)) {
							cgstpercentage = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());

						}

					}

					for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
						if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other" + name_st)) {
							sgstpercentage = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());

						}

					}
					printerCGSTpercentage = String.valueOf(cgstpercentage);
					printerSGSTpercentage = String.valueOf(sgstpercentage);


					CommonMethods.prtMsg("testing dataaaaaaa "+printerTaxPercentage);

					// The tax total is rounded to one decimal before it is added. Price 100.00
					// with 9.00 + 9.00 tax gives "18.0" and 118.00.
					printerTaxRupees = String.format("%.1f", Double.valueOf(printerTaxpercentage));

					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees "+printerTaxpercentage.length());
					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 "+printerTaxRupees.length()+"     "+printerPrice.length()+"     "+printerTaxRupees .length()+"     "+printerTaxRupees.length());


					printerTaxableValue = String.format("%.2f", Double.valueOf(printerPrice) + Double.valueOf(printerTaxRupees));

					if(printerTaxableValue.length() < 9)
					{
						int temp = 9- printerTaxableValue.length();
						for(int m=0;m<temp;m++)
						{
							printerTaxableValue = printerTaxableValue+" ";
						}
					}
					if(printerCGSTRupees.length() < 9)
					{
						int temp = 9- printerCGSTRupees.length();

						for(int m=0;m<temp;m++)
						{
							printerCGSTRupees = printerCGSTRupees+" ";
						}
					}
					if(printerSGSTRupees.length() < 9)
					{
						int temp = 9- printerSGSTRupees.length();
						for(int m=0;m<temp;m++)
						{
							printerSGSTRupees = printerSGSTRupees+" ";
						}
					}
					if(printerTaxRupees.length() < 8)
					{
						int temp = 8- printerTaxRupees.length();
						for(int m=0;m<temp;m++)
						{
							printerTaxRupees = printerTaxRupees+" ";
						}
					}
					if(printerCGSTpercentage.length() < 7)
					{
						int temp = 7- printerCGSTpercentage.length();
						for(int m=0;m<temp;m++)
						{
							printerCGSTpercentage = printerCGSTpercentage+" ";
						}
					}
					if(printerSGSTpercentage.length() < 7)
					{
						int temp = 7- printerSGSTpercentage.length();
						for(int m=0;m<temp;m++)
						{
							printerSGSTpercentage = printerSGSTpercentage+" ";
						}
					}

					// Same rule as the item section: "12.50" becomes "012.50", then it is
					// right-padded to 9.
					if(printerPrice.length() == 5)
					{
						printerPrice = "0"+printerPrice;
					}

					if(printerPrice.length() < 9)
					{
						int temp = 9 - printerPrice.length();
						for(int j = 0; j < temp; j++)
						{
							printerPrice = printerPrice + " ";
						}
					}

					// A tax row is padded to 48 columns, slightly narrower than the 50-column tax
					// headers above it.
					details =   " "+printerCGSTpercentage+printerCGSTRupees+printerSGSTpercentage+printerSGSTRupees+printerTaxRupees+printerTaxableValue;
					System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 "+details.length());
					if (details.length() < 48) {

						int diff = 48 - details.length();

						for (int j1 = 0; j1 < diff; j1++) {

							details = details + " ";
						}
					}

					mPrinterDataCount = mPrinterDataCount + details.length();

					CommonMethods.prtMsg("details check:::::::::: 1");
					CommonMethods.prtMsg("details check:::::::::: "+details.length()+details);
					CommonMethods.prtMsg("test loop count "+ i + "   "+arrayname.size());

					CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c "+ c + "   "+arrayname.size()+"    "+i+"   "+c);

					// Only the last row of the batch ends with a newline, and only the final page
					// adds the net-amount footer.
					int check=  c - 1;
					if(check == k)
					{
						System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check"+ check + "   "+ i );
						if(check >= arrayname.size() - 1)
						{

							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff "+ mPrinterDataCount +"  "+c+"   "+i);

							// Tax rows on the last page are padded to 400 characters before the
							// net amount and tax totals, keeping that footer in a fixed place.
							if(mPrinterDataCount < 400)
							{
								int diff =400 - mPrinterDataCount;
								for(int j = 0;j < diff; j++)
								{
									details = details + " ";
								}
							}




							data_sec = (data_sec + details + secondFooter+secondFooter1+"\n");


						}
						else
						{
							data_sec = (data_sec + details + "\n");

							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee "+ c + "   "+ i );

						}

					}
					else
					{
						data_sec = (data_sec +details);

					}
				}

				CommonMethods.prtMsg("list of printer::::::::" + this.s);

				// Every closed page adds exactly one entry here and one to Array_list, under the
				// same condition, so the print loop can read both lists with the same index h.
				Array_list_second.add(data_sec);

				data_sec = "";


			}
		}	// For loop Ends //


		// Offers print only when checkList is set and offer ids exist. arrayofname and arrayofqty
		// are read by the same index, so they must be at least as long.
		if(BillingConstant.checkList) {
			if (arraynameofferid.size() > 0) {
				data_thr = data_thr + formHeader + formHeader;
		    	CommonMethods.prtMsg("list of printer::::::::" + this.s);

				String offer_header = "\n           OFFER";

				if (offer_header.length() < 63) {

					int diff = 63 - offer_header.length();

					for (int j = 0; j < diff; j++) {

						offer_header = offer_header + " ";
					}
				}
				data_thr = data_thr + offer_header + formHeader + formHeader + formHeader;

				for (int i = 0; i < arraynameofferid.size(); i++) {
					offsno_st = String.valueOf(i+1);
					String printerOfferSNo = null,printerOfferItemName=null,printerOfferQuantity=null;
					if(offsno_st.length() > 1)
					{
						printerOfferSNo = "  "+offsno_st+"  ";
					}
					else
					{
						printerOfferSNo = "  0"+offsno_st+"  ";
					}
					CommonMethods.prtMsg("sno::::::::" + i + 1);
					// The name is left-justified to 20, replaced by the short name when one is
					// set, and then padded to 50.
					offname_st = String.format("%-20s", arrayofname.get(i));
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					printerOfferItemName = offname_st;

					for(int j=0;j<BillingConstant.mOriginalItemName.size();j++)
					{
						if((BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(printerOfferItemName.trim())))
						{
							if((BillingConstant.mShortItemName.get(j) != null)&&(!BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null"))&&(!BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")))
							{
								printerOfferItemName = BillingConstant.mShortItemName.get(j).toString();
								CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st +"   "+BillingConstant.mShortItemName.get(j));
							}
						}
					}

				if (printerOfferItemName.length() < 50) {

					int diff = 50- printerOfferItemName.length();

					for (int j = 0; j < diff; j++) {

						printerOfferItemName = printerOfferItemName + " ";
					}
				}
				offqty_st = String.valueOf(arrayofqty.get(i));
				printerOfferQuantity = offqty_st;


				// Quantity gets one leading space and 4 or 5 trailing ones, so one- and two-digit
				// values both fill 7 columns.
				if (offqty_st.length() > 1) {

					printerOfferQuantity = " "+printerOfferQuantity+"    ";
				}
				else
				{
					printerOfferQuantity = " "+printerOfferQuantity+"     ";
				}

				    if (offname_st.length() > 20) {

						String splitOfferName = offname_st.substring(0, 19) + "        " + offname_st.substring(20);

				    }
				 	CommonMethods.prtMsg("/name ::::::::" + name_st);

					String offer_details = printerOfferSNo + printerOfferItemName + printerOfferQuantity;

					if (offer_details.length() < 63) {

						int diff = 63 - offer_details.length();

						for (int j = 0; j < diff; j++) {

							offer_details = offer_details + " ";
						}
					}
				// Only the last offer row ends with a newline.
				if (i == arraynameofferid.size() - 1) {

					offer_details = offer_details + "\n";
				}

					data_thr = data_thr + offer_details;

			    }
			}
		}
		CommonMethods.prtMsg("vvvvvvvvvvv                "+Array_list.size()+"  "+Array_list_second.size());
		// Pages print in order. Each page sends its item section, then its tax section, then the
		// printer setup bytes again before the next page.
		for(int h=0;h<Array_list.size();h++)
		{

			addData(Array_list.get(h));
			addData_sec(Array_list_second.get(h));
			byte[] cc1 ={0x1B,'('};//ESC (
			mChatService.write (cc1);

			//for landscapemode//
			byte[] cmdInitalization1 = new byte[]{(byte) 0x1b, (byte) 0x13, (byte) 0x40};
			mChatService.write(cmdInitalization1);
			//for landscapemode//

			byte[] ccion1 = new byte[1];
			ccion1[0] = (byte) (0x0A);
			mChatService.write(ccion1);
		}
		// When offers exist, data_thr starts with 132 spaces, so this holds exactly then.
		if(data_thr.length() > 1)
		{
			addData(data_thr);
		}
		// A final carriage return after all sections.
		byte [] cmdPrinst = new byte[1];
		cmdPrinst[0] = (byte)(0x0D);
		mChatService.write(cmdPrinst);



		test.setText("Data Sent");
	}


}
