package com.velvirex.billing;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.pojo.ItemDateResponse;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reprints stored bills on a Bluetooth dot-matrix printer. Each bill is laid out as fixed-width
 * text pages: item pages go into firstParentData and matching tax pages into secondParentData.
 */
public class ReprintDetailsActivity extends Add  
{	
	String address;
	String agencyName;
	AutoCompleteTextView date;
	String dis_tinno;
	String hfaddress;
	String hfdistri;
	String hfphno;
	TextView mSaleTypeValue;
	String mSelectedPrinter;
	String name_st;
	String printer_formm;
	String prz_st;
	String qty_st;
	String route_name;
	String sno_st;
    public String mVersion = null;   
    boolean isBluetoothConn = false;
    /**
     * Must be set before dotMatrix_ParentIGST runs, because the setup bytes are written to it
     * before any bill is read.
     */
    public BluetoothChatService mChatService = null;   	    
	String mPrinterItemNameCheck = null;
    String mChildDotMat = "";
    String disresult = "";
	/**
	 * Characters counted on the page being built. It is compared with 980 for item pages and 882
	 * for tax pages to size the filler placed before the footers.
	 */
	int mPrinterDataCount = 0;
	/**
	 * Holds item pages, one string per page, in bill order. Entry n pairs with entry n of
	 * secondParentData, the tax page for the same items. dotMatrix_ParentIGST appends to both
	 * lists and never clears them, so a second call adds after the pages of the first.
	 */
	List<String> firstParentData = new ArrayList<String>();
	List<String> secondParentData = new ArrayList<String>();

/**
 * Builds the dot-matrix pages of the reprinted IGST bills into firstParentData and
 * secondParentData, then starts printing when a Bluetooth printer is connected.
 */
public void dotMatrix_ParentIGST()
{
		mPrinterDataCount = 0;
		mChildDotMat = "";
		String mTotDatMat_Sec = "" ;
		String mTotDatMat = "";
		//**Printer setup commands
	byte[] cmdInitalization = new byte[2];
      cmdInitalization[0] = 0x1B;
      cmdInitalization[1] = 0x28;
      // The setup bytes go out once per call, ahead of every page of every bill, and are written
      // straight away rather than queued with the pages.
      mChatService.write(cmdInitalization);
		
      byte[] cmdFont = new byte[3];
      cmdFont[0] = 0x1B;
      cmdFont[1] = 0x13;
      cmdFont[2] = 0x46;
      mChatService.write(cmdFont);
      
      byte[] cmdPrint = new byte[1];
      cmdPrint[0] = 0x0A;
      mChatService.write(cmdPrint);
      getDetails();
      
      // Null header fields become empty strings, so the concatenations below never print the word
      // null.
      if(agencyName == null)
      {
       	agencyName = "";
       }
      if(hfaddress == null)
      {
       	hfaddress = "";
      }
      if(hfphno == null)
      {
       	hfphno = "";
      }
      
      // Each bill adds one item page and one tax page per page of items. A bill with an empty item
      // list adds neither.
      for(int i=0;i<BillingConstant.ReprintOnlineDataList.size();i++)
      {
    	  String retailerAddress = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
    	  // Keeps only the text before the first comma. An address without a comma is kept whole,
    	  // and a null address throws.
    	  String[] spllitedaddres =retailerAddress.split(",");
    	  address = spllitedaddres[0];

    	   printer_formm = "";
    	   String mHeader1 = "Agency Name: "+agencyName;
    	       
    	   String hf_address = "Agency Address: "+hfaddress;
    	   String hfdistri = "     "+this.hfdistri;
    	   String hf_phnno = "Phone no:" +hfphno;	
    	   String area = "Area Name:"+ BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
    	   String d_name = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
    	   String b_invoice = BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
    	   String bill_str = b_invoice;
    	   String addrs = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
     	   String anem = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
   		   String b_shopname ="  ShopName:"+anem;
   		   String b_shopaddress = "  Addr:" +addrs;
   		   
   		  // Printed as a two-digit day, month and year separated by hyphens.
   		  Date mDat = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate());
		  SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy");
		  String b_date = "Date : " + df2.format(mDat);
     
    	   String form_first_8="THE KERALA VALUE ADDED       TAX RULES,2005";
    	   String tinno = BillingConstant.tinno;
    	   String b_tin = BillingConstant.ReprintOnlineDataList.get(i).getTinno();
    	   String tin_str = b_tin;
    	   String dis_tinno = this.dis_tinno;
    	   String d_tin_str= b_tin;
    		 
    	   String form_tin= printer_formm.toString().trim();
    	   String form_str ="       "+form_tin;
    	  
    	  // The shop name is padded to 40 here and to 70 below as b_shopstr. Names of 70 or more
    	  // characters are not cut and widen the page.
    	  int b_shopstr_len = b_shopname.length();
   		if(b_shopstr_len < 40)
   		{
   			int dif = 40-b_shopstr_len;

   			for(int count = 0;count<dif;count++)
   			{
   				b_shopname = b_shopname+" ";   				
   			}
   		}		
   		
   		 // Line breaks are removed before measuring, so the 70-column padding counts only text
   		 // that prints on this row.
   		 b_shopaddress =  b_shopaddress.replace("\n", ""); 
   		 b_shopaddress =  b_shopaddress.replace("\r", " ");
   		 int b_shopaddress_len = b_shopaddress.length();
   		if(b_shopaddress_len < 70)
   		{
   			int dif = 70-b_shopaddress_len;
   			for(int count = 0;count<dif;count++)
   			{
   				b_shopaddress = b_shopaddress+" ";
   			}
   		}		
   		String   b_shopstr = b_shopname;
		  String Email = "     "+ BillingConstant.ReprintOnlineDataList.get(i).getContactNumber();
  		 String secindHeader2 = "GSTin:" +tin_str+"   "+"Version: "+mVersion ;

  		byte[] cmdSmallLetter = new byte[3];
        cmdSmallLetter [0] = 0x1B;
        cmdSmallLetter [1] = 0x21;
        cmdSmallLetter [2] = 0x00;
   		
  		byte[] cmdName = new byte[3];
        cmdName[0] = 0x1B;
        cmdName[1] = 0x21;
        cmdName[2] = 0x00;
         
		String emc_name = "  Emp Name:"+Constant.Emp_Name;
			String emc_id = "            Emp ID:"+Constant.Emp_Id;
		 	CommonMethods.prtMsg("emcdoe:::::::::::::"+emc_name);
		 	
		 	String empty_space = "                   ";
			String eastern = Constant.Emp_Name,
						 offer = "        OFFER",
						 line ="----------------------";
		 	CommonMethods.prtMsg("empty_space:::::::::::"+empty_space+eastern+offer+line);
         cmdSmallLetter  = new byte[3];
         cmdSmallLetter [0] = 0x14;
         cmdSmallLetter [1] = 0x19;
         cmdSmallLetter [2] = 0x00;
         
         if(BillingConstant.tinno!=null)
         {
	         if(BillingConstant.tinno.equals("0"))
		     {
		     }
         }
         if(BillingConstant.tinno!=null)
         {
	         if(BillingConstant.tinno.equals("0"))
		     {
		     }
         }
        
         String mHeaderPrint;
         // Any value other than the two labels, null included, falls through to the triplicate
         // heading.
         if(mSelectedPrinter == "Original for Receipient")
         {
        	 mHeaderPrint = "ORIGINAL FOR RECEIPIENT";
         }
         else if(mSelectedPrinter == "Duplicate for Transport")
         {
        	 mHeaderPrint = "DUPLICATE FOR TRANSPORT";
         }
         else 
         {
         	mHeaderPrint = "TRIPLICATE FOR SUPPLIER";
         }         
         
         String mEmptySpace ="                                                                      ";
         String bill_no= "  "+mHeaderPrint+"   BILL NO : "+bill_str;
         String bill_date = "    "+b_date;
         
         // Keeping this at least 70 matters because its length, not the real row lengths, is what
         // the page counts add for several header rows.
         if(mEmptySpace.length() < 70)
         {
        	 int dif = 70-mEmptySpace.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 mEmptySpace = mEmptySpace+" ";
        	 }
         }
         
         // Pages carry no line breaks until their end, so where each row starts depends on the
         // padded widths of the rows before it. Rows longer than their width are never cut.
         if(bill_no.length() < 70)
         {
        	 int dif = 70-bill_no.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 bill_no = bill_no+" ";
        	 }
         }
         
         if(bill_date.length() < 60)
         {
        	 int dif = 60-bill_date.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 bill_date = bill_date+" ";
        	 }
         }
         
         if(b_shopstr.length() < 70)
         {
        	 int dif = 70-b_shopstr.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 b_shopstr = b_shopstr+" ";
        	 }
         }
         
         if(secindHeader2.length() < 56)
         {
        	 int dif = 56-secindHeader2.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 secindHeader2 = secindHeader2+" ";
        	 }
         }
         // The payment text is read from the screen when the page is built. A null route_name
         // prints as the word null.
         String route_print = "    Payment: "+mSaleTypeValue.getText().toString()+" RouteName: " +route_name;       
         if(route_print.length() < 63)
         {
        	 int dif = 63-route_print.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 route_print = route_print +" ";
        	 }
         }
         
         String ItemHead = " S.No    ItemName        HSN    Qty     U.Amt     G.Amt     T.Amt",
         		itemSecondHead = "Rate         Amt        Tot.Tax      Amount",
         		mGSTHead = " IGST    ";
          
         if(ItemHead.length() < 70)
         {
        	 int dif = 70-ItemHead.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 ItemHead = ItemHead+" ";
        	 }
         }
         
         if(mGSTHead.length() < 61)
         {
        	 int dif = 61-mGSTHead.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 mGSTHead = mGSTHead+" ";
        	 }
         }
         
         if(itemSecondHead.length() < 60)
         {
        	 int dif = 60-itemSecondHead.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 itemSecondHead = itemSecondHead+" ";
        	 }
         }
         String mLine = "------------------------------------------------";
         if(mLine.length() < 70)
         {
        	 int dif = 70-mLine.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 mLine = mLine+"-";
        	 }
         }
         String mLine_sec = "------------------";
         // Fills with dashes up to 45 characters, then with spaces up to 59. Starting from 18
         // dashes, that adds 27 dashes and 14 spaces.
         if(mLine_sec.length() < 59)
         {
        	 int dif = 59-mLine_sec.length();
        	 for(int count = 0;count<dif;count++)
        	 {
        		 if(mLine_sec.length() < 45)
        		 {
        			 mLine_sec = mLine_sec+"-";
        		 }
        		 else
        		 {
        			 mLine_sec = mLine_sec+" ";
        		 }
        		 
        	 }
         }
         
         double parent_discount = 0,parent_adddiscount =0;
         
         String disrs = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
         String adddisrs = BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount();
         
         // A null or empty discount counts as 0. Any other text goes through Double.valueOf, which
         // throws on text that is not a number.
         if(BillingConstant.ReprintOnlineDataList.get(i).getDiscount()!=null)
         {
 		  	
 		  	if(!BillingConstant.ReprintOnlineDataList.get(i).getDiscount().isEmpty())
 			{
 		  		if(disrs.equalsIgnoreCase("%"))
 		  		{
 		  			parent_discount = BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount();
 		  			double result = (parent_discount*Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount()))/100;
 		  			CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result);
 		  			disresult = String.format("%.2f", result);
 		  			CommonMethods.prtMsg("jjjjj value:::::::::::::if "+disresult);
 		  			parent_discount = Double.parseDouble(disresult);	
 		  		}
 		  		else
 		  		{
 		  			parent_discount = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
 		  		}
 		  		
 			}
 		  	else
 		  	
 		  	{
 		  		parent_discount = 0;
 		  	}	
 		}
 		else
 		{
 			parent_discount = 0;
 		}  
		  	
		  	// A null additional discount gives 0, and an empty one keeps the 0 set at its
		  	// declaration. Other text is parsed as an amount and throws if it is not numeric.
		  	if(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount()!=null)
	         {
	 		  	
	 		  	if(!BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount().isEmpty())
	 			{
	 		  		if(adddisrs.equalsIgnoreCase("%"))
	 		  		{
	 		  			parent_adddiscount = BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount()-parent_discount;
	 		  			double result = (parent_adddiscount*Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount()))/100;
	 		  			CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::"+result);
	 		  			String disresult = String.format("%.2f", result);
	 		  			CommonMethods.prtMsg("jjjjj value:::::::::::::if "+disresult);
	 		  			parent_adddiscount = Double.parseDouble(disresult);	
	 		  		}
	 		  		else
	 		  		{
	 		  			parent_adddiscount = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
	 		  		}
	 		  		
	 			}
	 		  	
	         }
	 		else
	 		{
	 			parent_adddiscount = 0;
	 		}
		  	
         double totalqtycount = 0;
         for(int count = 0;count<BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size();count++)
         {
        	 totalqtycount =totalqtycount+ Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(count).getQuantity());

         }
		  	
		  	String tot_price = String.format("%.2f", BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount());
		  	 // The "##" pattern keeps no decimals and rounds half-even, so 1234.5 prints as 1234
		  	 // and 1235.5 as 1236. Net and paid amounts show whole rupees, while the other totals
		  	 // keep two decimals.
		  	 DecimalFormat f = new DecimalFormat("##");
		  	  double  tot_net = BillingConstant.ReprintOnlineDataList.get(i).getNetAmount();

	  	   	  double tot_paidAmt = BillingConstant.ReprintOnlineDataList.get(i).getCashAmount();
	  	     	
	  	   	  String  parent_footer_printer =  String.valueOf(tot_price);
	  	   	  String  parent_footer_printer2 =  String.format("%.2f", parent_adddiscount);
	  	   	  String parent_footer_printer3 = "VatTax(Rs)   " +String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX())+"OtherTax(Rs) "+String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY());
	  	   	  String parent_footer_printer4 =  String.valueOf(f.format(tot_net));
	  	   	  String parent_footer_printer1 =  String.valueOf(f.format(tot_paidAmt));
            // getCreditAmount must not be null. It prints as its trimmed text, without two-decimal
            // formatting.
            String parent_footer_printer5  =String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().toString().trim()); 

	  	   	  CommonMethods.prtMsg("parent_footer_printer::"+parent_footer_printer);
	  	   	 double totalQtyData = 0;
	  	   	
	  	   	  int immCmount = 0;
	  	   	  double grossAmt =0.0;
	  	   	  // Gross is the sum of unit price times quantity, before any discount. For example, 3
	  	   	  // × 10.50 + 2 × 4.00 = 39.50.
	  	   	  for(immCmount  = 0;immCmount<BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size();immCmount++)
	  	   	  {
	  	   		  
	  	   		 double qty= BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(immCmount).getQuantity();
					grossAmt=grossAmt +
							(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(immCmount).getUnitPrice()*qty);
					 totalQtyData = totalQtyData + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(immCmount).getQuantity();
	  	   	  }
	  	   	  
	  	   	  String footer = "  Add.Disc: " +parent_footer_printer2+"   Tot.G.Amt:"+String.format("%.2f", grossAmt)+"    Tot.Price: "+parent_footer_printer;
	  	   	  String footer1 = "  Disc: " +String.format("%.2f", parent_discount)+"      Total Qty : "+String.format("%.2f", totalQtyData);
	  	   	  String SecondFooter = " Net Amt: " +parent_footer_printer4+" Credit: "+parent_footer_printer5+"   Paid Amt: "+parent_footer_printer1;
	  	   	  // Both labels print the same sum of TaxX and TaxY, in plain double form rather than
	  	   	  // two decimals; 12.5 and 7.5 give "20.0".
	  	   	  String SecondFooter1 = "  IGST Tax:"+String.valueOf((Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX().toString().trim())+Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY().toString().trim())))+" Tot Tax:"+String.valueOf((Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX().toString().trim())+Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY().toString().trim())));
	  	   	  if(footer.length() < 70)
	  	   	  {
	  	   		  int dif = 70-footer.length();
	  	   		  for(int count = 0;count<dif;count++)
	  	   		  {
	  	   			  footer = footer+" ";
	  	   		  }
	  	   	  }
	  	   	  
	  	   	  if(footer1.length() < 70)
	  	   	  {
	  	   		  int dif = 70-footer1.length();
	  	   		  for(int count = 0;count<dif;count++)
	  	   		  {
	  	   			  footer1 = footer1+" ";
	  	   		  }
	  	   	  }
	  	   	  
	  	   	  if(SecondFooter.length() < 55)
	  	   	  {
	  	   		  int dif = 55-SecondFooter.length();
	  	   		  for(int count = 0;count<dif;count++)
	  	   		  {
	  	   			  SecondFooter = SecondFooter+" ";
	  	   		  }
	  	   	  }
	  	   	  
	  	   	  if(SecondFooter1.length() < 62)
	  	   	  {
	  	   		  int dif = 62-SecondFooter1.length();
	  	   		  for(int count = 0;count<dif;count++)
	  	   		  {
	  	   			  SecondFooter1 = SecondFooter1+" ";
	  	   		  }
	  	   	  }
	  	   	  
			int join_table_count = 0;
			for(join_table_count=0;join_table_count<BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size();join_table_count++)
			  	  {
				int billcount = join_table_count;
				// Index 0 opens the first item page with six header rows: bill line, shop,
				// address, blank row, column heads and rule.
				if(billcount == 0)
				{
					mPrinterDataCount = 0;
					CommonMethods.prtMsg("testing data 111test count"+mPrinterDataCount+"    "+mEmptySpace.length());
					mTotDatMat = "";
					mTotDatMat = mTotDatMat+bill_no;
					mPrinterDataCount = mPrinterDataCount+bill_no.length();
					CommonMethods.prtMsg("testing data 111test count1"+mPrinterDataCount+"    "+bill_no.length());
					mTotDatMat = mTotDatMat+b_shopstr;
					mPrinterDataCount = mPrinterDataCount+b_shopstr.length();
					CommonMethods.prtMsg("testing data 111test count2"+mPrinterDataCount+"    "+b_shopstr.length());
					mTotDatMat = mTotDatMat+b_shopaddress;
					// The address row and the rows below are counted as mEmptySpace.length(), not
					// by their own lengths. The page count, and with it the filler added before
					// the footers, stays the same whatever the address length.
					mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
					mTotDatMat = mTotDatMat+mEmptySpace;
					mPrinterDataCount = mPrinterDataCount+ItemHead.length();
					mTotDatMat = mTotDatMat+ItemHead;
					mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
					CommonMethods.prtMsg("testing data 111test count3"+mPrinterDataCount+"    "+mEmptySpace.length());
					mTotDatMat = mTotDatMat+mLine;
					mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
					CommonMethods.prtMsg("testing data 111test count4"+mPrinterDataCount+"    "+mEmptySpace.length());
				}
				
				//**A new page starts every 10 items on long bills, every 8 items otherwise
				if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size()> 35)
				{
					int mCountValue = billcount;
					// Bills of more than 35 items use 10 rows per page, others 8. A fresh header
					// starts at index 10, 20, … or 8, 16, …. The same threshold and step must be
					// used at the page-end test below and in both tax loops, or the item pages and
					// tax pages stop pairing.
					if(mCountValue > 9 && mCountValue%10 == 0)
					{
						mPrinterDataCount = 0;
						mTotDatMat = "";
						mTotDatMat = mTotDatMat+bill_no;
						mPrinterDataCount = mPrinterDataCount+bill_no.length();
						mTotDatMat = mTotDatMat+b_shopstr;
						mPrinterDataCount = mPrinterDataCount+b_shopstr.length();
						mTotDatMat = mTotDatMat+b_shopaddress;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat = mTotDatMat+mEmptySpace;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat = mTotDatMat+ItemHead;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat = mTotDatMat+mLine;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
					}
				}
				else
				{
					int mCountValue = billcount;
					if(mCountValue > 7 && mCountValue%8 == 0)
					{
						mPrinterDataCount = 0;
						mTotDatMat = "";
						mTotDatMat = mTotDatMat+bill_no;
						mPrinterDataCount = mPrinterDataCount+bill_no.length();
						mTotDatMat = mTotDatMat+b_shopstr;
						mPrinterDataCount = mPrinterDataCount+b_shopstr.length();
						mTotDatMat = mTotDatMat+b_shopaddress;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat = mTotDatMat+mEmptySpace;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat = mTotDatMat+ItemHead;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat = mTotDatMat+mLine;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
					}
				}
				
				String mPrinterUnitDiscount = String.format("%.2f", parent_discount);
					if(mPrinterUnitDiscount.length() < 8)
					{
						int dif = 8-mPrinterUnitDiscount.length();
						for(int count = 0;count<dif;count++)
						{
							mPrinterUnitDiscount = mPrinterUnitDiscount+" ";
						}
					}
					
				// Serial numbers are 1-based, and single digits get a leading zero: 01 to 09, then
				// 10.
				sno_st = String.valueOf((join_table_count+1));
				String printerSno;
				if(sno_st.length() > 1)
				{
					printerSno = sno_st+" ";
				}
				else
				{
					printerSno = "0"+sno_st+" ";
				}
				
				CommonMethods.prtMsg("sno::::::::" + join_table_count +1);
				String mUnitPrice = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getUnitPrice());
					if(mUnitPrice.length() < 10)
					{
						int dif = 10-mUnitPrice.length();
						for(int count = 0;count<dif;count++)
						{
							mUnitPrice = mUnitPrice+" ";
						}
					}
				
				// name_st, the item name, unit price and lot joined by "-" and padded to 20, is
				// the key for both the short-name lookup and the per-item tax entries.
				name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getItemName()+ "-" +
							BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getUnitPrice()+"-" +
								BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getLotNumber());
				//**Get short Name if it is available or get complete item name
				String nameToPrint = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getItemName();
				CommonMethods.prtMsg("Short Namesssssss "+BillingConstant.mOriginalItemName.size()+"   "+BillingConstant.mShortItemName.size());
				// mShortItemName is read at the same index as mOriginalItemName, so it must be at
				// least as long. The key is trimmed but the list entry is not, and case is
				// ignored.
				for(int mCount=0;mCount<BillingConstant.mOriginalItemName.size();mCount++)
				{
					if(BillingConstant.mOriginalItemName.get(mCount).toString().equalsIgnoreCase(name_st.trim()))
					{
						if(BillingConstant.mShortItemName.get(mCount) == null)
						{
							
						}
						else
						{
							// A short name that is null, the text "null" or a single space is
							// ignored, and the full item name stays.
							if(BillingConstant.mShortItemName.get(mCount).toString().equalsIgnoreCase("null") || BillingConstant.mShortItemName.get(mCount).toString().equalsIgnoreCase(" "))
							{
								
							}
							else
							{
								
								nameToPrint = BillingConstant.mShortItemName.get(mCount).toString();
								CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(mCount));
							}
						}
						// Ends the search at the first match.
						mCount = BillingConstant.mOriginalItemName.size();
					}
				}
				String printoutName = String.format("%-20s", nameToPrint);
				
				String printerItemName = printoutName;
				
				// %-20s never shortens, so the name is at least 20 characters. A longer one keeps
				// 18 characters plus a space, and the padding below brings it back to 20. For
				// example, a 25-character name prints as its first 18 characters and two spaces.
				if(printerItemName.length() > 20)
				{
					printerItemName = printerItemName.substring(0, 18)+" ";
				}
				else
				{
					int dif = 20-printerItemName.length();
					for(int count = 0;count<dif;count++)
					{
						printerItemName = printerItemName+" ";
					}
				}
								
				String mPrinterHSNCode = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getHsnCode(); 
					// The HSN code must not be null. Codes of 7 or more characters are printed
					// uncut.
					if(mPrinterHSNCode.length() < 7)
					{
						int dif = 7-mPrinterHSNCode.length();
						for(int count = 0;count<dif;count++)
						{
							mPrinterHSNCode = mPrinterHSNCode+" ";
						}
					}
				
					if(printerItemName.length() < 20)
					{
						int dif = 20-printerItemName.length();
						for(int count = 0;count<dif;count++)
						{
							printerItemName = printerItemName+" ";
						}
					}
				CommonMethods.prtMsg("sno stored in file" +sno_st);
				qty_st = String.format("%.2f",Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getQuantity()));
				
				String printerQuantity;
					if(qty_st.length() > 1)
					{
						printerQuantity = ""+qty_st;
					}
					else
					{
						printerQuantity = qty_st+" ";
					}
					
				if(printerQuantity.length() < 8)
				{
					int dif = 8-printerQuantity.length();
					for(int count = 0;count<dif;count++)
					{
						printerQuantity = printerQuantity+" ";
					}
				}
				CommonMethods.prtMsg("/name ::::::::" + name_st );
				// The quantity is re-read from its two-decimal text, so the price uses the rounded
				// quantity. For example, 2.5 × 40 gives "100.00".
				double sale_qty = Double.valueOf(qty_st);
				
				Double full_pri_wo_discount = sale_qty*Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getUnitPrice().toString());
				
				 prz_st = String.format("%.2f", full_pri_wo_discount);
							
				String printerPrice = prz_st;
				
				//***Sum the vat and other tax values stored for this item
				double tax1 =0.00,tax2 = 0.00;
				CommonMethods.prtMsg("GGGGGGGGGGGG 000" +BillingConstant.mTaxid.size()+"    "+BillingConstant.mTaxValue.size());
				// A key counts only if it equals "vat" or "other" followed by name_st, trailing
				// pad spaces included; case is ignored. Each matching entry adds, so repeated keys
				// are summed.
				for(int count = 0;count <BillingConstant.mTaxid.size();count++)
				{
					
					if(String.valueOf(BillingConstant.mTaxid.get(count)).equalsIgnoreCase("vat"+name_st))
					{
						tax1 = tax1 +(Double.valueOf(BillingConstant.mTaxValue.get(count).toString()));
						CommonMethods.prtMsg("GGGGGGGGGGGG "+String.valueOf(BillingConstant.mTaxid.get(count).toString())+"  "+"vat"+name_st+"   "+ BillingConstant.mTaxValue.get(count).toString());
					}
					
					if(String.valueOf(BillingConstant.mTaxid.get(count)).equalsIgnoreCase("other"+name_st))
					{
						 tax2 = tax2 +(Double.valueOf(BillingConstant.mTaxValue.get(count).toString()));
					}
				
				}
				
					Double getVat = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getTaxXPercentage());
					Double getOthers = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getTaxYPercentage());
					CommonMethods.prtMsg("total tax getOthers:::"+getOthers+"     getVat::"+getVat);
					double totvat = getVat;
					double totother = getOthers;
			     	double getTotTax = totvat + totother;
					CommonMethods.prtMsg("total tax"+getTotTax);
					
					if(printoutName.length() > 20)
					{
						printoutName = printoutName.substring(0, 18) +"    "+printoutName.substring(19);
					}
					String printerTaxRupees = String.format("%.2f", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(join_table_count).getPrice());
					
						if(printerTaxRupees.length() < 9)
						{
							int dif = 9-printerTaxRupees.length();
							for(int count = 0;count<dif;count++)
							{
								printerTaxRupees = printerTaxRupees+" ";
							}
						}
						
						if(prz_st.length() < 10)
						{
							int dif = 10-prz_st.length();
							for(int count = 0;count<dif;count++)
							{
								printerPrice  = printerPrice+" ";
							}
						}
					
					String mParentData ="";
				    // Item row widths: 2 + serial 3 + name 20 + HSN 7 + quantity 8 + unit price 10
				    // + line price 10 + getPrice 9 = 69, padded to at least 70.
				    mParentData = "  "+printerSno+printerItemName+mPrinterHSNCode+printerQuantity+mUnitPrice+printerPrice+printerTaxRupees;
					if(mParentData.length() < 70)
					{
						int dif = 70-mParentData.length();
						for(int count = 0;count<dif;count++)
						{
							mParentData = mParentData+" ";
						}
					}
					
					mPrinterDataCount = mPrinterDataCount+mParentData.length();
					
					// The 1-based position decides where a page ends. With 8 per page, indices 7,
					// 15 and 23 close pages; with 10 per page, indices 9, 19 and 29 do.
					int mpageprintcount = join_table_count+1;
					int mCountValue;
					if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size()>35)
					{
						mCountValue = mpageprintcount%10;
					}
					else
					{
						mCountValue = mpageprintcount%8;
					}
					
					CommonMethods.prtMsg("test mCountValue :::::::: ====== "+mCountValue);
					
					if(mCountValue == 0)
					{
						// If the item that fills a page is also the bill's last, that page gets
						// the footers. Otherwise it just ends with a space and a newline.
						if(join_table_count == BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size()-1)
						{
							// Full-page arithmetic for the 8-per-page case: six header rows
							// counted at their 70-character minimum (420) plus 8 item rows of at
							// least 70 (560) give exactly 980. A full page therefore gets no
							// filler, and a shorter last page is topped up with spaces to the same
							// size, so footer and footer1 start at the same offset on every bill.
							// With 10 rows per page the count is already at least 1120, and
							// nothing is added.
							if(mPrinterDataCount < 980)
							{
								int mPrintCount = 980 - mPrinterDataCount;
								for(int mloopCount = 0;mloopCount<mPrintCount;mloopCount++)
								{
									mParentData = mParentData+" ";
								}
							}
							mParentData =mParentData+footer+footer1+"\n";
							mTotDatMat = mTotDatMat+mParentData;
							firstParentData .add(mTotDatMat);
							CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk"+firstParentData.size());
						}
						else
						{
							mParentData = mParentData+" \n";
							mTotDatMat = mTotDatMat+mParentData;
							firstParentData .add(mTotDatMat);
							CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk1111111111"+firstParentData.size());
						}
						//**Tax page for the items of the page just completed
						mTotDatMat_Sec = "";
						mPrinterDataCount = 0;
						mTotDatMat_Sec = mTotDatMat_Sec+secindHeader2;
						// Tax-page header counts: 70 for secindHeader2, at least 60 for bill_date,
						// at least 63 for route_print, and 70 each for the GST head, the second
						// head and the rule. That makes at least 403 before any row is added.
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat_Sec = mTotDatMat_Sec+bill_date;
						mPrinterDataCount = mPrinterDataCount+bill_date.length();
						mTotDatMat_Sec = mTotDatMat_Sec+route_print;
						mPrinterDataCount = mPrinterDataCount+route_print.length();
						mTotDatMat_Sec = mTotDatMat_Sec+mGSTHead;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat_Sec = mTotDatMat_Sec+itemSecondHead;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat_Sec = mTotDatMat_Sec+mLine_sec;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						CommonMethods.prtMsg("mTest Data :::::::::: "+secindHeader2.length()+"  "+bill_date.length()+"  "+route_print.length()+"  "+mGSTHead.length()+"  "+itemSecondHead.length()+"  "+mLine.length());
						
						int mCountLoop;
						if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size()> 35)
						{
							// Rewinds to the first item of the page just closed. For example,
							// join_table_count 15 with 8 per page gives items 8 to 15.
							mCountLoop = join_table_count-9;
						}
						else
						{
							mCountLoop = join_table_count-7;
						}
						for(int mloopCount = mCountLoop;mloopCount<= join_table_count;mloopCount++)
						{
							
							String mPrinterItemName = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getItemName()+ "-" +
									BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getUnitPrice()+"-" +
										BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getLotNumber());
							
							name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getItemName());
							printerItemName = name_st;
							CommonMethods.prtMsg("details check:::::::::: "+printerItemName);
							
							mPrinterItemNameCheck = printerItemName;
							CommonMethods.prtMsg("sno stored in file" +sno_st);
							qty_st = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getQuantity());
							
							CommonMethods.prtMsg("/name ::::::::" + name_st );
							sale_qty = Double.valueOf(qty_st);
							
							full_pri_wo_discount = sale_qty*Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getPrice().toString());
							
							 prz_st = String.format("%.2f", (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getPrice()));
							printerPrice = prz_st;
							
							tax1 =0.00;
							tax2 = 0.00;
							
							for(int count = 0;count <BillingConstant.mTaxid.size();count++)
							{
								CommonMethods.prtMsg("DDDDDDDDDD 0000 "+BillingConstant.mTaxid.get(count)+" ---- "+"vat"+mPrinterItemName);
								if(String.valueOf(BillingConstant.mTaxid.get(count)).equalsIgnoreCase("vat"+mPrinterItemName))
								{
									CommonMethods.prtMsg("DDDDDDDDDD "+BillingConstant.mTaxid.get(count)+" ---- "+"vat"+mPrinterItemName+" -----  "+BillingConstant.mTaxValue.get(count).toString());
									tax1 = tax1 +(Double.valueOf(BillingConstant.mTaxValue.get(count).toString()));
								}
								
								if(String.valueOf(BillingConstant.mTaxid.get(count)).equalsIgnoreCase("other"+mPrinterItemName))
								{
									 tax2 = tax2 +(Double.valueOf(BillingConstant.mTaxValue.get(count).toString()));
								}
							
							}
							
							String printerTaxPercentage = String.valueOf(tax1);
							String mCGSTPercentage = String.valueOf(tax1);
							String mSGSTPercentage = String.valueOf(tax2);
								if(mCGSTPercentage.length() < 9)
								{
									int dif = 9-mCGSTPercentage.length();
									for(int count = 0;count<dif;count++)
									{
										mCGSTPercentage = mCGSTPercentage+" ";
									}
								}
								if(mSGSTPercentage.length() < 9)
								{
									int dif = 9-mSGSTPercentage.length();
									for(int count = 0;count<dif;count++)
									{
										mSGSTPercentage = mSGSTPercentage+" ";
									}
								}
								if(printerTaxPercentage.length() < 8)
								{
									int dif = 8-printerTaxPercentage.length();
									for(int count = 0;count<dif;count++)
									{
									   printerTaxPercentage = printerTaxPercentage+" ";
									}
								}
							
							// A null tax amount counts as 0.00. Any other text must parse as a
							// number, and an empty string throws NumberFormatException.
							if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxXAmount() == null)
							{
								 getVat = 0.00d;
							}
							else
							{
							  getVat = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxXAmount());
							}
							
							if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxYAmount() == null)
							{
								 getOthers = 0.00d;
							}
							else
							{
							  getOthers = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxYAmount());
							}						
							
							CommonMethods.prtMsg("total tax getOthers:::"+getOthers+"     getVat::"+getVat);
							 totvat = getVat;
							 totother = getOthers;
					     	 getTotTax = totvat + totother;
							CommonMethods.prtMsg("total tax"+getTotTax);
							
							 printerTaxRupees = String.format("%.2f", getTotTax);
							String mCGSTPrice = String.format("%.2f", totvat);
							String mSGSTPrice = String.format("%.2f", totother);
							
								if(mCGSTPrice.length() < 9)
								{
									int dif = 9-mCGSTPrice.length();
									for(int count = 0;count<dif;count++)
									{
										mCGSTPrice = mCGSTPrice+" ";
									}
								}
								
								if(mSGSTPrice.length() < 9)
								{
									int dif = 9-mSGSTPrice.length();
									for(int count = 0;count<dif;count++)
									{
										mSGSTPrice = mSGSTPrice+" ";
									}
								}
							 // Taxable value is price plus total tax, read before printerPrice is
							 // padded. For example, 100.00 and 18.00 give "118.00".
							 String printertaxableval =String.format("%.2f", (Double.valueOf(printerPrice)+Double.valueOf(printerTaxRupees)));
							    
									if(printertaxableval.length() < 13)
									{
										int dif = 13-printertaxableval.length();
										for(int count = 0;count<dif;count++)
										{
											printertaxableval = printertaxableval+" ";
										}
									}
					    
									if(printerTaxRupees.length() < 11)
									{
										int dif = 11-printerTaxRupees.length();
										for(int count = 0;count<dif;count++)
										{
											printerTaxRupees = printerTaxRupees+" ";
										}
									}
										
										if(mloopCount  == 0)
										{
											mPrinterUnitDiscount = "--";
										}
										else
										{
											mPrinterUnitDiscount = "--";
										}
										
										if(mPrinterUnitDiscount.length() < 8)
										{
											int dif = 8-mPrinterUnitDiscount.length();
											for(int count = 0;count<dif;count++)
											{
												mPrinterUnitDiscount = mPrinterUnitDiscount+" ";
											}
										}
										
										if(printerPrice.length() < 9)
									{
										int dif = 9-printerPrice.length();
										for(int count = 0;count<dif;count++)
										{
											printerPrice = printerPrice+" ";
										}
									}
										
									// Double.valueOf ignores the trailing pad spaces, so "9.0
									// " and "9.0      " sum to "18.0". Here both values are the
									// vat and other sums found in mTaxid.
									String mTotalPer = String.valueOf(Double.valueOf(mCGSTPercentage)+Double.valueOf(mSGSTPercentage));
									
									if(mTotalPer.length() < 12)
									{
										int dif = 12-mTotalPer.length();
										for(int count = 0;count<dif;count++)
										{
											mTotalPer = mTotalPer+" ";
										}
									}
									
									String mTotalTaxAmt = printerTaxRupees;
									if(mTotalTaxAmt.length() < 12)
									{
										int dif = 12-mTotalTaxAmt.length();
										for(int count = 0;count<dif;count++)
										{
											mTotalTaxAmt = mTotalTaxAmt+" ";
										}
									}
									mParentData = " "+mTotalPer+" "+mTotalTaxAmt+printerTaxRupees+printerTaxableval;
									if(mParentData.length() < 60)
									{
										int dif = 60-mParentData.length();
										for(int count = 0;count<dif;count++)
										{
											mParentData = mParentData+" ";
										}
									}
									
									mPrinterDataCount = mPrinterDataCount+mParentData.length();
									System.out.println("testing data :::mParentData.length() 111"+":::::::: j & k::>"+mParentData.length());
									// The last row of a tax page closes it with a newline. Only
									// the bill's final item also adds SecondFooter1 and
									// SecondFooter.
									if(mloopCount == join_table_count)
									{
										int mSizeValue = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() -1;
										if(mSizeValue == join_table_count)
										{
										
										// Tax-page arithmetic: a header of at least 403 plus 8
										// rows of at least 60 is 883, so a full page gets no
										// filler. A last page of 7 rows reaches 823 and gets 59
										// spaces, so SecondFooter1 lands at the same offset on
										// every bill.
										if(mPrinterDataCount < 882)
										{
											int mPrintCount = 882 - mPrinterDataCount;
											for(int mloopCount1 = 0;mloopCount1<mPrintCount;mloopCount1++)
											{
												mParentData = mParentData+" ";
											}
										}
										mTotDatMat_Sec = mTotDatMat_Sec+mParentData+SecondFooter1+SecondFooter+"\n";
										secondParentData.add(mTotDatMat_Sec);
										}
										
										else
										{
											mTotDatMat_Sec = mTotDatMat_Sec+mParentData+"\n";
											secondParentData.add(mTotDatMat_Sec);
										}
									}
									else
									{
										mTotDatMat_Sec = mTotDatMat_Sec+mParentData;
									}
						}
				}
				else
				{
					// This is the last item of a bill whose size is not a multiple of the page
					// size. The partly filled item page is closed with footers, then its tax page
					// is built.
					if(join_table_count == BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size()-1)
					{
						if(mPrinterDataCount < 980)
						{
							int mPrintCount = 980 - mPrinterDataCount;
							for(int mloopCount = 0;mloopCount<mPrintCount;mloopCount++)
							{
								mParentData = mParentData+" ";
							}
						}
						mParentData =mParentData+footer+footer1+"\n";
						mTotDatMat = mTotDatMat+mParentData;	
						firstParentData .add(mTotDatMat);
						CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk22222"+firstParentData.size());
						//**Tax page for the items of the last, partly filled page
						mTotDatMat_Sec = "";
						mPrinterDataCount = 0;
						mTotDatMat_Sec = mTotDatMat_Sec+secindHeader2;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat_Sec = mTotDatMat_Sec+bill_date;
						mPrinterDataCount = mPrinterDataCount+bill_date.length();
						mTotDatMat_Sec = mTotDatMat_Sec+route_print;
						mPrinterDataCount = mPrinterDataCount+route_print.length();
						mTotDatMat_Sec = mTotDatMat_Sec+mGSTHead;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat_Sec = mTotDatMat_Sec+itemSecondHead;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						mTotDatMat_Sec = mTotDatMat_Sec+mLine_sec;
						mPrinterDataCount = mPrinterDataCount+mEmptySpace.length();
						int mSize =  BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size();
						int mLoopCount = 0;
						// Finds the first item of the partly filled last page. Size 20 with 8 per
						// page gives 20 − 4 = 16, so rows 16 to 19 are used; a one-item bill
						// starts at 0.
						if(mSize == 1)
						{
							mLoopCount = 0;
						}
						else
						{
							if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35)
							{
								mLoopCount = mSize % 10;
							}
							else
							{
								mLoopCount = mSize % 8;
							}
							
							mLoopCount = mSize-mLoopCount;
						}
						
						CommonMethods.prtMsg("size of List :::::::::: "+mLoopCount+"   "+mSize);
						for(int mloopCount = mLoopCount;mloopCount < mSize;mloopCount++)
						{
							
							String mPrinterItemName = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getItemName()+ "-" +
									BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getUnitPrice()+"-" +
										BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getLotNumber());
							
							name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getItemName());
							printerItemName = name_st;
							System.out.println("details check:::::::::: "+printerItemName);
							
							mPrinterItemNameCheck = printerItemName;
							CommonMethods.prtMsg("sno stored in file" +sno_st);
							qty_st = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getQuantity());
							
							CommonMethods.prtMsg("/name ::::::::" + name_st );
							sale_qty = Double.valueOf(qty_st);
							
							full_pri_wo_discount = sale_qty*Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getPrice().toString());
							
							 prz_st = String.format("%.2f", (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getPrice()));
							printerPrice = prz_st;
							
							tax1 =0.00;
							tax2 = 0.00;
							
							for(int count = 0;count <BillingConstant.mTaxid.size();count++)
							{
								
								if(String.valueOf(BillingConstant.mTaxid.get(count)).equalsIgnoreCase("vat"+mPrinterItemName))
								{
									tax1 = tax1 +(Double.valueOf(BillingConstant.mTaxValue.get(count).toString()));
								}
								
								if(String.valueOf(BillingConstant.mTaxid.get(count)).equalsIgnoreCase("other"+mPrinterItemName))
								{
									 tax2 = tax2 +(Double.valueOf(BillingConstant.mTaxValue.get(count).toString()));
								}
							
							}
							
							String mCGSTPercentage = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxXPercentage();
							String mSGSTPercentage = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxYPercentage();
							
								if(mCGSTPercentage.length() < 9)
								{
									int dif = 9-mCGSTPercentage.length();
									for(int count = 0;count<dif;count++)
									{
										mCGSTPercentage = mCGSTPercentage+" ";
									}
								}
								if(mSGSTPercentage.length() < 9)
								{
									int dif = 9-mSGSTPercentage.length();
									for(int count = 0;count<dif;count++)
									{
										mSGSTPercentage = mSGSTPercentage+" ";
									}
								}
							
							String printerTaxPercentage = String.valueOf(tax1);
								if(printerTaxPercentage.length() < 8)
								{
									int dif = 8-printerTaxPercentage.length();
									for(int count = 0;count<dif;count++)
									{
									   printerTaxPercentage = printerTaxPercentage+" ";
									}
								}
							
							if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxXAmount() == null)
							{
								 getVat = 0.00d;
							}
							else
							{
							  getVat = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxXAmount());
							}
							
							if(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxYAmount() == null)
							{
								 getOthers = 0.00d;
							}
							else
							{
							  getOthers = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(mloopCount).getTaxYAmount());
							}						
							
							CommonMethods.prtMsg("total tax getOthers:::"+getOthers+"     getVat::"+getVat);
						   totvat = getVat;
						   totother = getOthers;
					     	   getTotTax = totvat + totother;
							String mCGSTPrice = String.format("%.2f", totvat);
							String mSGSTPrice = String.format("%.2f", totother);
							
								if(mCGSTPrice.length() < 9)
								{
									int dif = 9-mCGSTPrice.length();
									for(int count = 0;count<dif;count++)
									{
										mCGSTPrice = mCGSTPrice+" ";
									}
								}
								
								if(mSGSTPrice.length() < 9)
								{
									int dif = 9-mSGSTPrice.length();
									for(int count = 0;count<dif;count++)
									{
										mSGSTPrice = mSGSTPrice+" ";
									}
								}
							CommonMethods.prtMsg("total tax"+getTotTax);
							
							 printerTaxRupees = String.format("%.2f", getTotTax);
							 String printertaxableval =String.format("%.2f", (Double.valueOf(printerPrice)+Double.valueOf(printerTaxRupees)));
							    
									if(printertaxableval.length() < 12)
									{
										int dif = 12-printertaxableval.length();
										for(int count = 0;count<dif;count++)
										{
											printertaxableval = printertaxableval+" ";
										}
									}
					    
									if(printerTaxRupees.length() < 11)
									{
										int dif = 11-printerTaxRupees.length();
										for(int count = 0;count<dif;count++)
										{
											printerTaxRupees = printerTaxRupees+" ";
										}
									}
									
									if(prz_st.length() < 9)
									{
										int dif = 9-prz_st.length();
										for(int count = 0;count<dif;count++)
										{
											printerPrice = printerPrice+" ";
										}
									}
									if(mloopCount  == 0)
									{
										mPrinterUnitDiscount = "--";
									}
									else
									{
										mPrinterUnitDiscount = "--";
									}
									
									if(mPrinterUnitDiscount.length() < 8)
									{
										int dif = 8-mPrinterUnitDiscount.length();
										for(int count = 0;count<dif;count++)
										{
											mPrinterUnitDiscount = mPrinterUnitDiscount+" ";
										}
									}
											
										// Here the two values are the item's own TaxX and TaxY
										// percentage texts. A null or blank one throws.
										String mTotalPer = String.valueOf(Double.valueOf(mCGSTPercentage)+Double.valueOf(mSGSTPercentage));
										if(mTotalPer.length() < 12)
										{
											int dif = 12-mTotalPer.length();
											for(int count = 0;count<dif;count++)
											{
												mTotalPer = mTotalPer+" ";
											}
										}
										
										String mTotalTaxAmt = printerTaxRupees;
										if(mTotalTaxAmt.length() < 12)
										{
											int dif = 12-mTotalTaxAmt.length();
											for(int count = 0;count<dif;count++)
											{
												mTotalTaxAmt = mTotalTaxAmt+" ";
											}
										}
										mParentData = " "+mTotalPer+" "+mTotalTaxAmt+printerTaxRupees+printerTaxableval;
										if(mParentData.length() < 60)
										{
											int dif = 60-mParentData.length();
											for(int count = 0;count<dif;count++)
											{
												mParentData = mParentData+" ";
											}
										}
										
										mPrinterDataCount = mPrinterDataCount+mParentData.length();
										
										int mSizeValue = mSize -1;
										if(mSizeValue == mloopCount)
										{
											if(mPrinterDataCount < 882)
										{
											int mPrintCount = 882 - mPrinterDataCount;
											for(int mloopCount1 = 0;mloopCount1<mPrintCount;mloopCount1++)
											{
												mParentData = mParentData+" ";
											}
										}
										mTotDatMat_Sec = mTotDatMat_Sec+mParentData+SecondFooter1+SecondFooter+"\n";
										secondParentData.add(mTotDatMat_Sec);
										}
										else
										{
											mTotDatMat_Sec = mTotDatMat_Sec+mParentData;
										}
						}
					}
					else
					{
						// Rows between page ends are appended without a line break.
						mTotDatMat = mTotDatMat+mParentData;
					}
				}
		  }
		if(BillingConstant.tinno!=null)
        {
	         if(BillingConstant.tinno.equals("0"))
		     {
		     }
        }

		CommonMethods.prtMsg("TESTer  " + mTotDatMat);
	}
	 // Printing starts only after every bill's pages are built. The task runs on the shared thread
	 // pool and is given no arguments.
	 if(isBluetoothConn == true)
     {
     
	    	 new PrintAsyncTast().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,(String[])null);
	     	// Toast and startActivity here, and the TextView read above, need a thread with a
	     	// Looper, which normally means the main thread.
	     	Toast.makeText(getApplicationContext(), "Take a print out!!!!",Toast.LENGTH_LONG).show();
     }
     else
     {
	     	// Without a connection nothing is printed. The built pages stay in the lists, and the
	     	// screen goes to MenuScreen and closes.
	     	Toast.makeText(this, "Bluetooth device not connected", Toast.LENGTH_LONG).show();	
	     	Intent in = new Intent(this, MenuScreen.class);
			startActivity(in);
			finish();
     }
	
}

}
