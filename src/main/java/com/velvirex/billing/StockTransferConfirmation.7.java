package com.velvirex.billing;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * This activity confirms a stock transfer and prints it as plain text lines on a Bluetooth
 * printer.
 */
public class StockTransferConfirmation extends Add {
	
	//OBJECTS AND VARIABLES
	
	KeralaBillingdb db;
	SharedPreferences pref,my_Preferences;
	
	/**
	 * The service is static, so all instances share it. onStart resets it and onDestroy stops it.
	 */
	public static BluetoothChatService mChatService = null;
	private StringBuffer mOutStringBuffer;
	
	//------ BILL SCREEN FIELDS AND VALUES ----------
	
	String s,agencyName,hfaddress,ed_date,hfphno,mHSNCode;
	String sno_st,name_st,qty_st,prz_st,address,offsno_st,offname_st,offqty_st;
	public String mVersion = null;
	TextView sno,name,qty,price,tax,test,invoice;
	TextView totqty,totprice,totdis,totcst,totvat,totpay;
	View line;
	String total_price;
	
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayofname = new ArrayList<String>();
	List<String> arrayofqty = new ArrayList<String>();
	List<String> arraynameid = new ArrayList<String>();
	List<String> arraynameofferid = new ArrayList<String>();
	List<String> arrayvattax = new ArrayList<String>();
	List<String> arraycsttax = new ArrayList<String>();
	double mPrintDiscount=0;
	
	private BluetoothAdapter mBluetoothAdapter1 = null;
	String printadd = "",offs="";
	
	@Override
	protected void onPause() {
		super.onPause();
		CommonMethods.prtMsg("The on pause method called ::::::::");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		CommonMethods.prtMsg("The on restart method called ::::::::");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		if (mChatService != null)
			mChatService.stop();
	}
	
	/**
	 * Runs the given update query on the retailer (shop) table.
	 * @param qry the update query to run
	 */

	public void updateRetailerID(String qry) {
		CommonMethods.prtMsg("The update qry for new shop is :::::"+qry);
		KeralaBillingdb db = new KeralaBillingdb(this);
		SQLiteDatabase objDb = null;
		Cursor c;
		try {
			objDb = db.open().getDatabaseObj();
			c = objDb.rawQuery(qry, null);

			// getCount() makes the cursor run the statement. rawQuery alone does not step it. A
			// SQLException is ignored.
			CommonMethods.prtMsg("updated shop id table ::in billscreeen::" + c.getCount());
		} catch (SQLException e) {

		} finally {
			objDb = null;
		}

	}
		
	//Updation of blocked credentials
	
	public void updateBlockedCredentials(){
		// commit() writes the flag synchronously before returning.
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}

    /**
     * A null where clause deletes every row of EcplBillingDealer. The other delete methods below
     * do the same for their own tables, and their failures are only printed.
     */
    public void deleteDealerDB(){
        try{

        	KeralaBillingdb db1 = new KeralaBillingdb(getApplicationContext());
        	db1.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
            CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
            db1.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void deleteAreaDB(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("Ecplarealist", null, null);
            CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void deleteStockDB(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
            CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void deletetaxDB(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("tax", null, null);
            CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void deletebillDB(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("billitems", null, null);
            CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void deleteReturnDB(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
            CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * This marks the sale route as set and stores BillingConstant.distributor as its value.
     */
    public void firsttimeRoute(boolean b){
    	 SharedPreferences.Editor e = pref.edit();
         e.putBoolean("sale_route", true);
         e.putString("sale_route_value", BillingConstant.distributor);
         e.commit();
        CommonMethods.prtMsg("first time route is:::::::::::::true");
    }

    public void deleteBillCancel(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("cancelbill", null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void deleteBillcanceloffer(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("offercancel", null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void deleteSyncBillCancel(){
        try{
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        	db.open().getDatabaseObj().delete("cancelsync", null, null);
            CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
            db.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
	
    
   //------- BUSINESS METHODS  ---------
   
    @Override
    protected void onStart() {
    	
    	super.onStart();
    	 CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111222222"+printadd);
    	
    	 // The service is cleared before the check, so the else branch always calls setupChat and
    	 // every start builds a new service.
    	 mChatService=null;

			// mBluetoothAdapter1 must be assigned before onStart runs. enable() returns before the
			// adapter is on, and setupChat follows at once.
			if (!mBluetoothAdapter1.isEnabled()) {
				mBluetoothAdapter1.enable();
				 CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 111133333"+printadd);
				
				 setupChat();
			} else {
				if (mChatService == null)
				{
					System.out.println("hai bluertooth ::::::::::printadd 111133333444444"+printadd);
					 setupChat();
				}
			}
	}
    
    
    /**
     * The printer address is read from my_Preferences under Variables.PRINTERADD, with "" as the
     * default. Any exception from connecting is swallowed, so a missing or malformed address
     * leaves no connection and shows no message.
     */
    private void setupChat() {

		if (mChatService == null)
			// Initialize the BluetoothChatService to perform bluetooth
			// connections
			mChatService = new BluetoothChatService(this, mHandler);

		// Initialize the buffer for outgoing messages
		mOutStringBuffer = new StringBuffer("");

			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			CommonMethods.prtMsg("hai bluertooth ::::::::::printadd 1111"+printadd);
		try
		{
			CommonMethods.prtMsg("hai bluertooth ::::::::::printadd "+printadd);
			connectDevice(printadd);
			
		}catch(Exception e)
		{}
			
	}
    
    /**
     * data must be a Bluetooth MAC address that getRemoteDevice accepts, and mChatService must
     * already exist.
     */
    private void connectDevice(String data) {

		// Get the device MAC address
		String address = data;

		// Get the BluetoothDevice object
		BluetoothDevice device = mBluetoothAdapter1
				.getRemoteDevice(address);

		// Attempt to connect to the device
		mChatService.connect(device);
	}
    
    @Override
    public synchronized void onResume() {
    	super.onResume();
    	
    	// The version is prefixed with "st_".
    	mVersion = "st_"+getAPKVersion();

		if (mChatService != null) {

			// restart the service when it is in the idle state
			if (mChatService.getState() == 0) {
				mChatService.start();
			}
		}
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request 2 connects to the address returned by DeviceListActivity. Request 3 reruns
		// setupChat. Other codes and results other than RESULT_OK are ignored.
		switch (requestCode) {
		
		case 2:
			if (resultCode == Activity.RESULT_OK) {
				
				String address = data.getExtras()
						.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				
				// Get the BLuetoothDevice object
				connectDevice(address);
			}
			break;
		case 3:
			if (resultCode == Activity.RESULT_OK) {
				// Setup the chat session
				setupChat();
			}
			break;
		}
	}
    
    /**
     * The text is encoded with the platform default charset. If mChatService is null, the
     * exception reaches the caller's catch.
     */
    private void addData(String s) // Sends Data to the Blue Tooth Printer
	{
		CommonMethods.prtMsg("testing data ::::: " + s);
		byte[] send = s.getBytes();
		mChatService.write(send);
	}
    
    // ---------- PRINTING BILL RECEIPT -----------


	void sendData_New() {

		try {
			
			getDetails();

			if (agencyName == null)
				agencyName = "";
			if (hfaddress == null)
				hfaddress = "";
			if (hfphno == null)
				hfphno = "";

			// --- DECLARATION DETAILS ---

			String empty_space =
			"                         ";
			String declaration_text2="\n" + "   Certified that" + "  "
			+ "particulars given above" + "\n" + "   are true and Correct "
			+ "\n" + empty_space + "\n" + "   ACME FOODS"
			+ empty_space + "\n" + "   Authorized Signatory " + "\n\n"
			+ "   Name and Designation" + " \n \n \n";

			String hf_phnno = "\n" + "      Phone no: " +hfphno;

			//--- BILL STR ---

			String b_invoice = invoice.getText().toString();
			String bill_str = "" + b_invoice
			+ "";
			// This reads the static route views of StockTransferInvoice, so they must be set
			// before printing.
			String b_shopname = "      From Route: "+ StockTransferInvoice.from_route.getText().toString()+"\n      To Route:" + StockTransferInvoice.to_route.getText().toString();
	

			String emp_name = "\n"+"      Emp Name : "+ Constant.Emp_Name+"\n";
			String b_date = "\n" +"      Date : "+ ed_date+"\n";				
			
			CommonMethods.prtMsg("Disttttttttttt00000");
			
			// Labels are left-justified to 15 characters and values right-justified to 15, so the
			// totals line up in columns.
			String total_qty_str = "        "
			+ String.format(" %-15s %15s\n", "Total Qty(KG)  ",
					totqty.getText().toString());

			
			
			CommonMethods.prtMsg("Disttttttttttt111111");

			String total_vattax = totvat.getText().toString();
			// parseDouble rejects empty or non-numeric text. The NumberFormatException is caught
			// at the end of the method, so nothing is printed from here on.
			total_vattax = String.valueOf(Double.parseDouble(total_vattax));
			String total_othertax = totcst.getText().toString();
			total_othertax = String.valueOf(Double.parseDouble(total_othertax));

			double mTotalvattax = Double.valueOf(total_vattax);
			String total_vattaxx = String.format("%.2f",
					Double.valueOf(mTotalvattax));
			String total_vattax_str = "        "
					+ String.format(" %-15s %15s\n", "CGST Tax(Rs)   ", total_vattaxx);
			double mTotalcsttax = Double.valueOf(total_othertax);
			String total_othrtax = String.format("%.2f",
					Double.valueOf(mTotalcsttax));
			CommonMethods.prtMsg("Disttttttttttt22222");
			String total_othertax_str = "        "
					+ String.format(" %-15s %15s\n", "SGST Tax(Rs) ",
							total_othrtax);

			// Total tax is the CGST total plus the SGST total, e.g. 4.5 + 4.5 prints "9.00".
			double tot_Tax = mTotalvattax + mTotalcsttax;
			String totTaxStr = String.format("%.2f",
					Double.valueOf(tot_Tax));

			String total_tottax_str = "        "
					+ String.format(" %-15s %15s\n", "Total Tax(Rs) ",
							totTaxStr);

			String total_price = totprice.getText().toString();
			double mTotalprice = Double.valueOf(total_price);
			String total_pricee = String.format("%.2f", Double.valueOf(mTotalprice));

			String total_price_str = "        "
					+ String.format(" %-15s %16s\n", "Total Price(Rs)",
							total_pricee);
			
			String total_dis = totdis.getText().toString();
			
			CommonMethods.prtMsg("Disttttttttttt33333333");
			double mTotaldiscount = Double.valueOf(total_dis);
			// Gross amount is mPrintDiscount plus total price. mPrintDiscount starts at 0 and is
			// not changed in this class, so 0 + 250 prints "250.00".
			String total_price1_str = "        "
					+ String.format(" %-15s %15s\n", "Gross Amount(Rs)",
							String.format("%.2f",Double.valueOf( mPrintDiscount + mTotalprice)));
			
			CommonMethods.prtMsg("Disttttttttttt4444444");
			// The pattern "##" prints no fraction digits and rounds half-even, so 125.5 prints
			// "126" and 124.5 prints "124".
			DecimalFormat f = new DecimalFormat("##");
			double mTotalamtpay = Double.valueOf(totpay.getText()
					.toString());
			String total_amtpay_str = "        "
					+ String.format(" %-15s %15s\n", "Amount Paid(Rs)",
							f.format(mTotalamtpay));
			String d_tin = "";
			String d_tin_str = "\n"+"      " + d_tin ;
			
			CommonMethods.prtMsg("Disttttttttttt555555");
			// ---- BILL ITEM DETAILS ----

			sno.setText("No.");

			String b_sno =sno.getText().toString();
			String offb_sno =sno.getText().toString();
			name.setText("NAME");
			
			String b_name = name.getText().toString();
			String offb_name = name.getText().toString();
			qty.setText("QTY");
			String b_qty = qty.getText().toString();
			String offb_qty = qty.getText().toString();
			
			tax.setText("TAX");
			String b_tax = tax.getText().toString();

			price.setText("PRICE");
			String b_price = price.getText().toString();
			
			CommonMethods.prtMsg("Disttttttttttt5222222");
			
			//--------------------------------------------------------
			
			String b_shopstr = "   "+ emp_name + b_shopname;	
				
			String s1 = "\n"+BillingConstant.r_phno;
			
				byte[] format= { 27, 33, 0 } ;
				format[2] = ((byte)(format[2] | 0x08));
				format[0] = 0x1B;
				format[1] = 0x21;
				format[2] = 0;
				
			String b_head = "\n" + "   " + b_sno + "  " + b_name
			+ "  " + "HSN" + "  " + b_qty + " "+ "CGST SGST" +"  " + b_price +  " " + b_tax;
			
			String off_head = "\n" + "      " + offb_sno + "      " + offb_name
			+ "             " + offb_qty;


			String empprintcode = "\n"+"      Emp Name:"+Constant.Emp_Name;
				
			CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);

			
			String eastern = "\n" + "                   ACME";
			String offer = "\n" + "                     OFFER";
			String line = "\n" + "   ---------------------------------------------";
			
			
			format[0] = 0x1B;
			format[1] = 0x21;
			format[2] = 0 ;
			format[2] = ((byte)(format[2] | 0x08));
			String invoicetext = "\n" + "               TAX INVOICE";
			String mOriginal = "\n" + "           ORIGINAL FOR RECEIPIENT\n";
			format[0] = 0x1B;
			format[1] = 0x21;
			format[2] = 0;
			
			CommonMethods.prtMsg("Disttttttttttt666666");
			String header = empty_space + eastern+invoicetext+mOriginal+b_shopstr;			
			addData(header);
			
			String header1 = d_tin_str + bill_str + b_date +line + b_head +line;

			addData(header1);

			// arrayname, arrayqty, arrayprz, arrayvattax and arraycsttax are read at the index of
			// arraynameid. Each must be at least as long as arraynameid, or the exception ends
			// printing partway.
			for (int i = 0; i < arraynameid.size(); i++) {

				format[2] = 0;

				sno_st = String.format("%-3s", (i+1));
				
				CommonMethods.prtMsg("sno::::::::" + i + 1);
				
				String printName = arrayname.get(i);
				// The printed name drops the last "-" separated part, e.g. "Rice-5KG-12" prints as
				// "Rice-5KG". Every occurrence of that "-part" text is removed, not only the last
				// one. A name with no "-" is printed unchanged.
				String []parts1=arrayname.get(i).split("-");
				
				// drop the last "-" separated part from the printed item name
				String print1 = printName.replace("-"+ parts1[parts1.length - 1], "");
				
				CommonMethods.prtMsg("Nameeeee ::::::::"+arrayname.get(i));
				
				print1 = String.format("%-20s", print1);
				name_st = String.format("%-20s", arrayname.get(i));				
				
				CommonMethods.prtMsg("sno stored in file"+ sno_st);
				qty_st = String.format("%-3s", arrayqty.get(i));				
				
				String FINAL_ITEMNAME_PRINT = "";	
				String mCGST="",mSGST="",mHSNCode="";
				
				// print1 is padded to 20 characters, so this branch runs only for names longer
				// than 35. It keeps characters 0 to 32, inserts 15 spaces, then continues from
				// index 34, so the character at index 33 is not printed. For a 40-character name
				// that prints characters 0 to 32, the spaces, then 34 to 39.
				if(print1.length()>35)
				{
					FINAL_ITEMNAME_PRINT =  print1.substring(0, 33)+"               "+print1.substring(34);
				}
				else
				{
					FINAL_ITEMNAME_PRINT = print1;
				}
				
				prz_st = String.format("%-5s", arrayprz.get(i));	
				// prz_st is padded with spaces to 5 characters. Double.valueOf ignores surrounding
				// whitespace, so "12" becomes "12   " and then "12.00".
				String pricee=String.format("%.2f",Double.valueOf(prz_st)) ;

				double vat_per = Double.valueOf(arrayvattax.get(i).toString());
				double other_per = Double.valueOf(arraycsttax.get(i).toString());
				double total_tax_per = vat_per + other_per;
				String total_tax = String.format("%.2f",
						Double.valueOf(total_tax_per));
				
				double tax=0;
				
				// Tax ids match case-insensitively against "vat" or "other" plus name_st. name_st
				// is padded to 20 characters, so a stored id must carry the same trailing spaces.
				// When several ids match, the last one sets mCGST or mSGST.
				for(int x=0;x<BillingConstant.mTaxid.size();x++){
					if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+name_st)){
						tax=tax+Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
						mCGST=BillingConstant.mTaxValue.get(x).toString();
					}
					if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+name_st)){
						tax=tax+Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
						mSGST=BillingConstant.mTaxValue.get(x).toString();
					}
				}

				// The HSN code comes from the last original item name equal to the trimmed name,
				// ignoring case. With no match it stays "".
				for(int j=0;j<BillingConstant.mOriginalItemName.size();j++){
					if(BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim()))
					{
						mHSNCode = BillingConstant.mHSNItemCode.get(j).toString();
					}
				}
				
				s = "\n" + "      " + sno_st+"    "+FINAL_ITEMNAME_PRINT + "  "+mHSNCode+"   " +qty_st +				
						"\n      " + mCGST + "%   "+ mSGST + "%" + "    "+ pricee +"  "+ total_tax+"\n";
				
				addData(s);
			}

			// The offer block prints only when checkList is set and offer ids exist. arrayofname
			// and arrayofqty are read at each offer index.
			if (BillingConstant.checkList && arraynameofferid.size()>0) {
				
				CommonMethods.prtMsg("list of printer::::::::"+s);
				// printed only when there are offer items
				String offer_header = line + offer + empty_space + off_head+line;

				addData(offer_header);

				for (int i = 0; i < arraynameofferid.size(); i++) {

					format[2] = 0;

					offsno_st = String.format("%-3s", (i+1));
					CommonMethods.prtMsg("sno::::::::" + i + 1);
				
					offname_st = String.format("%-20s", arrayofname.get(i));

					CommonMethods.prtMsg("sno stored in file"+ sno_st);
					offqty_st = String.format("%-3s", arrayofqty.get(i));

					String FINAL_OFFERITEMNAME_PRINT = "";					
					
					if(offname_st.length()>35)
					{
						FINAL_OFFERITEMNAME_PRINT =  offname_st.substring(0, 33)+"               "+offname_st.substring(34);
					}
					else
					{
						FINAL_OFFERITEMNAME_PRINT = offname_st;
					}					
					CommonMethods.prtMsg("/name ::::::::" + name_st);
					
					offs = "\n" + "      " + offsno_st+"     " + FINAL_OFFERITEMNAME_PRINT+"\n                                    "+offqty_st +				
							 "\n";			
					
					addData(offs);			
					
				}

			}

			String footer = (line + total_qty_str + total_price_str + total_vattax_str+total_othertax_str+ 
					total_tottax_str + total_amtpay_str+ line +empprintcode + hf_phnno + empty_space+ empty_space + line);
	
			addData(footer);
			
			addData(declaration_text2);

			addData(empty_space);

			addData(empty_space);

			addData(empty_space);

			test.setText("Data Sent");
			Toast.makeText(getApplicationContext(), "Take a print out!!!!",
					Toast.LENGTH_LONG).show();

		} catch (NullPointerException e) {
			CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
		} catch (Exception e) {
			CommonMethods.prtMsg("yyyyyyyyyyyyy " + e.toString());
		}
	}
	
	
}
