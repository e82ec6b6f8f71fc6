package com.velvirex.billing;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Screen that confirms a stock transfer. On load it closes the invoice screen and, when online,
 * starts getTransfer. updateTransferStock takes the entered quantities out of the local
 * ECPLStockdetails rows.
 */
public class StockTransferConfirmation extends Add {
	
	 TextView areaname, dealername, shopname, addr, dis_tin_text_final;
	 KeralaBillingdb db;	
	 TextView sno,name,qty,totqty,totprice,tottax,totvat,totcst; 
	 LinearLayout left, right,paylay;
	 TextView tax,tin,form,price,date,tot_tax,totl_price,discount,amtpay;
	 TextView invoice ,totl_qty,tot_vat,tot_cst,test,offsno_t,offname_t,offqty_t;
	 TextView totout,totoutcurrent,totdis,totpay;
	 Button cancel, print; 
     LinearLayout mlay, headlay, listlay, butlay, text, offmaintext,offlayout;
	 ImageView hideimage;
	 LinearLayout mChildSalesOfficerLayout, mGrossLayout;
     TextView mChildSalesOfficer, mChildSalesOfficeredit,mPaymentTextLabel,mPaymentTextValue;
	 Runnable run;
     TextView mcur_creditLabel,mtotalCreditLabel;
 	/**
 	 * arrayofname drives getofferItemid. The offer lists below and mOfferConversionList,
 	 * arrayofferlot and arraypriceoffer get one entry per matching stock row.
 	 */
 	List<String> arrayofname = new ArrayList<String>();
 	List<String> arrayconv_value = new ArrayList<String>();
 	List<String> arraynameofferid = new ArrayList<String>();
 	List<String> arrayofferstock = new ArrayList<String>();
 	List<String> arrayofferitemname = new ArrayList<String>();
 	List<String> arrayconv_valueoffer = new ArrayList<String>();
 	
 	
 	String offeritem;
 	String offeritemid;
 	String offerlotid;
 	String offerlotstock;
 	String offerprice;
 	
    /**
     * Looks up each name in arrayofname and appends its stock row data to the offer lists. Entries
     * are appended, never cleared here, so calling it twice duplicates them.
     */
    private void getofferItemid() {
		String qry;
		new HashSet<String>();
		CommonMethods.prtMsg("arrayofname is ::::::" + arrayofname.size());

		for (int i = 0; i < arrayofname.size(); i++) {
			CommonMethods.prtMsg("arrayofname:" + i + ":::" + arrayofname.get(i).toString());
			
			String mnnamem = arrayofname.get(i).toString();
			CommonMethods.prtMsg("mnnamem::::"+mnnamem);
			// A "0" name adds a "0" placeholder to arraynameofferid only. The other offer lists
			// grow only from matching rows, so their lengths can differ from arraynameofferid.
			if(!mnnamem.equalsIgnoreCase("0")){
				qry = "SELECT * FROM ECPLStockdetails WHERE available_item = '"+mnnamem.trim()+"'";
				CommonMethods.prtMsg("qry::::"+qry);
				try {

					// The name is passed as a bound argument, so quotes in it need no escaping
					// here.
					Cursor c = db.open().getDatabaseObj().rawQuery("SELECT * FROM ECPLStockdetails WHERE available_item = ?", new String[] { mnnamem.trim() });
					int col_index = c.getColumnIndex("item_id");
					int offer_stock_id=c.getColumnIndex("stock_id");
					int offer_lot_id=c.getColumnIndex("lotno");
					int offer_item_name=c.getColumnIndex("stock_item");                                     
					int Conversionindex = c.getColumnIndex("conversion");
					int offer_price=c.getColumnIndex("stock_price");
					
					int conversion=c.getColumnIndex("conversion");
					
					
					int count = c.getCount();
					CommonMethods.prtMsg("The database count is ::offer:::::"	+ count);
					// A name matching several rows appends one entry per row. A name matching none
					// appends nothing.
					while (c.moveToNext()) {
						offeritem=c.getString(offer_item_name);
						offeritemid = c.getString(col_index);
						offerlotid=c.getString(offer_lot_id);
						offerlotstock=c.getString(offer_stock_id);
						itemconvvalueoffer=c.getString(Conversionindex);
						offerprice=c.getString(offer_price);
						mOfferConversionValue=c.getString(conversion);
						CommonMethods.prtMsg("itemid::::::offer::::::::"+mOfferConversionValue+"offerprice::"+offerprice);
						CommonMethods.prtMsg("itemid::::::offer::::::::"+offeritemid);
						CommonMethods.prtMsg("offerlotid:::::offer::::::::"+offerlotid);
						CommonMethods.prtMsg("offerlotstock::offer::::::::"+offerlotstock);
						arraynameofferid.add(offeritemid);
						arrayofferlot.add(offerlotid);
						arrayofferstock.add(offerlotstock);
						arrayofferitemname.add(offeritem);
						arrayconv_valueoffer.add(itemconvvalueoffer);		
						arraypriceoffer.add(offerprice);
						mOfferConversionList.add(mOfferConversionValue);
					}
				} catch (SQLException e) {
					CommonMethods.prtMsg("Json exception is ::::" + e.toString());
				}
			} else{
				arraynameofferid.add("0");
			}
		}
	}

 	
 	      String itemconvvalueoffer;
	      String mOfferConversionValue;
	      List<String> mOfferConversionList = new ArrayList<String>();
	      List<String> arrayofferlot=new ArrayList<String>();
	      List<String> arraypriceoffer=new ArrayList<String>();

	
 	
	  View offvw;
	  ListView offsecndlist;
	  ImageView offimg;
	  ListView frstlist;
	  Handler handler = new Handler();
	  String totalstock,stockqty,final_tax,stock_price,soldqty,second;
	
	  View line;
	  AnimationDrawable circleAnimation;
     ImageView ime_perloader;
	      /**
	       * Must run after the layout is set, or every findViewById here returns null.
	       */
	      private void initailize() {

		mChildSalesOfficeredit=(TextView)findViewById(R.id.sales_officer_edit);
		mChildSalesOfficer=(TextView)findViewById(R.id.sale_officer_label);
		mChildSalesOfficerLayout=(LinearLayout)findViewById(R.id.salesofficer_layout_mak);
		mGrossLayout=(LinearLayout)findViewById(R.id.grossAmt_layout);
		mGrossLayout.setVisibility(View.GONE);
		mcur_creditLabel=(TextView)findViewById(R.id.textViewout);
		mtotalCreditLabel=(TextView)findViewById(R.id.textViewoutcurrent);
		
		areaname = (TextView) findViewById(R.id.area_text_final);
		dealername = (TextView) findViewById(R.id.dealer_text_final);
		shopname = (TextView) findViewById(R.id.shopname_text_final);
		addr = (TextView) findViewById(R.id.addr_text_final);
		sno = (TextView) findViewById(R.id.sno_text_final);
		name = (TextView) findViewById(R.id.name_text_final);
		qty = (TextView) findViewById(R.id.qty_text_final);
		totqty = (TextView) findViewById(R.id.total__qty_final);
		totl_qty = (TextView) findViewById(R.id.totalqty_txtView);
		dis_tin_text_final = (TextView) findViewById(R.id.dis_tin_text_final);
		offsno_t = (TextView) findViewById(R.id.offsno__textbill);
		offname_t = (TextView) findViewById(R.id.offname__textbill);
		offqty_t = (TextView) findViewById(R.id.offqty__textbill);
		hideimage = (ImageView) findViewById(R.id.findbillsaleshophome);

		cancel = (Button) findViewById(R.id.cancel_but_final);
		print = (Button) findViewById(R.id.print_but_final);
		frstlist = (ListView) findViewById(R.id.print_list_final);
		mlay = (LinearLayout) findViewById(R.id.text_layout_final);
		headlay = (LinearLayout) findViewById(R.id.text_layout_final_head);
		listlay = (LinearLayout) findViewById(R.id.list_layout_final);
		butlay = (LinearLayout) findViewById(R.id.button_layout_final);
		text = (LinearLayout) findViewById(R.id.edit__layout_final);

		invoice = (TextView) findViewById(R.id.invoiseno_text_final);
		date = (TextView) findViewById(R.id.date_text_final);
		right = (LinearLayout) findViewById(R.id.text_layout_final_head_right);

		tax = (TextView) findViewById(R.id.tax_text_final);
		tin = (TextView) findViewById(R.id.tin_text_final);
		form = (TextView) findViewById(R.id.form_text_final);

		totprice = (TextView) findViewById(R.id.total__price_final);
		price = (TextView) findViewById(R.id.price_text_final);
		tottax = (TextView) findViewById(R.id.total__tax_final);
		totvat = (TextView) findViewById(R.id.total__vat_final);
		tot_vat = (TextView) findViewById(R.id.totalvat_txtView);
		totcst = (TextView) findViewById(R.id.total__cst_final);
		tot_cst = (TextView) findViewById(R.id.totalcst_txtView);
		test = (TextView) findViewById(R.id.print_test);
		totout = (TextView) findViewById(R.id.total__outstanding);
		totoutcurrent = (TextView) findViewById(R.id.total__outstandingcurrent);
		left = (LinearLayout) findViewById(R.id.text_layout_final_head_left);
		totdis = (TextView) findViewById(R.id.discount__text_final);
		paylay = (LinearLayout) findViewById(R.id.payable_bill_lay);
		totpay = (TextView) findViewById(R.id.total__payable);
		tot_tax = (TextView) findViewById(R.id.totaltax_txtView);
		totl_price = (TextView) findViewById(R.id.totalprice_txtView);
		discount = (TextView) findViewById(R.id.discount_txtview);
		amtpay = (TextView) findViewById(R.id.textViewpay);
		line = findViewById(R.id.billscreen_seperateline);
		offvw = findViewById(R.id.offbill_seperateline);
		offimg = (ImageView) findViewById(R.id.adap_offer_btnbill);
		offmaintext = (LinearLayout) findViewById(R.id.offtext__layoutbill);
		offlayout = (LinearLayout) findViewById(R.id.listview_offerlayoutbill);
		offsecndlist = (ListView)findViewById(R.id.secondListViewofferbill);
		mPaymentTextLabel=(TextView)findViewById(R.id.payment_txtView);
		mPaymentTextValue=(TextView)findViewById(R.id.payment_final);

		 ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
		 ime_perloader.setBackgroundResource(R.drawable.preloader);
		 circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		 // The callback lets the preloader drawable redraw its frames through the image view.
		 circleAnimation.setCallback(ime_perloader);


	}

	public void load() {
		// The invoice screen is finished before the network check, so it is closed on both paths.
		StockTransferInvoice.fa.finish();
		if (Connectivity.isConnected(this)) {
			new getTransfer().execute();
		}else{
			// no network: return to the menu after a short delay
			handler.postDelayed(run = new Runnable() {

				@Override
				public void run() {
					preloaderStop();
					Intent i = new Intent(StockTransferConfirmation.this,MenuScreen.class);
					startActivity(i);
					finish();
				}
			}, 5000);
			Toast.makeText(StockTransferConfirmation.this,"Please check your network connection", Toast.LENGTH_SHORT).show();
			
		}
	}

     /**
      * Needs namelist, entered_qtyList, conversionlist and arrayconv_value to be parallel and at
      * least as long as namelist. Each row is read by the same index i.
      */
     protected void updateTransferStock() {
		String qry3;
		String avail_qty,avail_item,conversionvalue,FINAL_EACH_JAR_QTY,FINAL_KG_LTR_QTY;
		double current_qty,sold_qty_count,second_qty;
		for(int i=0;i<BillingConstant.namelist.size();i++){
			
			avail_qty = BillingConstant.entered_qtyList.get(i).toString();
			avail_item = BillingConstant.namelist.get(i).toString();
			String measure = BillingConstant.conversionlist.get(i).toString();
			conversionvalue = arrayconv_value.get(i).toString();
			CommonMethods.prtMsg("conversionvalue"+conversionvalue);
			String TOTAL_EACH_VALUE = null,TOTAL_KG_VALUE = null,TOTAL_LTR_VALUE = null,TOTAL_JAR_VALUE = null;

			// Converts the entered quantity into a primary amount (KG/LTR) and a secondary amount
			// (EA/JAR). With conversion 2.5, 10 KG gives 4 EA, and 4 EA gives 10 KG. LTR and JAR
			// work the same way. The measure must be one of these four, or both FINAL values stay
			// null and parsing them in the row loop throws.
			if(measure.equalsIgnoreCase("KG")){
				TOTAL_EACH_VALUE =  String.valueOf(Double.parseDouble(avail_qty)/Double.parseDouble(conversionvalue));
				TOTAL_KG_VALUE = avail_qty;
				CommonMethods.prtMsg("total each value:::::::::::::::::::::::::"+TOTAL_EACH_VALUE+"    "+avail_qty+"  "+conversionvalue);
			}else if(measure.equalsIgnoreCase("EA")){
				TOTAL_EACH_VALUE = avail_qty;
				TOTAL_KG_VALUE = String.valueOf(Double.parseDouble(avail_qty)*Double.parseDouble(conversionvalue));
				CommonMethods.prtMsg("ea kg::"+avail_qty+conversionvalue);
			}else if(measure.equalsIgnoreCase("LTR")){
				TOTAL_LTR_VALUE = avail_qty;
				TOTAL_JAR_VALUE = String.valueOf(Double.parseDouble(avail_qty) / Double.parseDouble(conversionvalue));
			}else if(measure.equalsIgnoreCase("JAR")){
				TOTAL_LTR_VALUE = String.valueOf(Double.parseDouble(avail_qty)*Double.parseDouble(conversionvalue));
				TOTAL_JAR_VALUE = avail_qty;
			}

			FINAL_EACH_JAR_QTY = null;
			FINAL_KG_LTR_QTY = null;

			if(measure.equalsIgnoreCase("KG") || measure.equalsIgnoreCase("EA")){

				FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
				FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;

				CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "+FINAL_EACH_JAR_QTY);
				CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "+FINAL_KG_LTR_QTY);

			}else if(measure.equalsIgnoreCase("LTR") || measure.equalsIgnoreCase("JAR")){
				FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
				FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
				CommonMethods.prtMsg("lt"+FINAL_EACH_JAR_QTY);
				CommonMethods.prtMsg("lt 2"+FINAL_KG_LTR_QTY);
			}
			
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			qry3 ="SELECT * FROM ECPLStockdetails WHERE available_item = '"+avail_item+"'";
			CommonMethods.prtMsg("cqry3 updateStock"+qry3);
			// quotes doubled so item names with apostrophes stay inside the SQL literal
			String safe_item = avail_item.replace("'", "''");
			try {

				Cursor c = db.open().getDatabaseObj().rawQuery("SELECT * FROM ECPLStockdetails WHERE available_item = ?", new String[] { avail_item });
				int col_index = c.getColumnIndex("current_qty");		
				int col_index1 = c.getColumnIndex("stock_tax");
				int col_index2 = c.getColumnIndex("stock_price");
				int col_index3 =c.getColumnIndex("stock_qty");
				int col_index4 =c.getColumnIndex("available_qty");
				int second_qty_index = c.getColumnIndex("secondaryqty");

				
				while (c.moveToNext()) {
					stockqty = c.getString(col_index);
					final_tax= c.getString(col_index1);
					stock_price = c.getString(col_index2);
					totalstock=c.getString(col_index3);
					soldqty=c.getString(col_index4);
					second = c.getString(second_qty_index);


					// Stock on hand drops by the primary amount, and the secondary count drops by
					// the secondary amount. Both are clamped at 0 below.
					current_qty = Double.valueOf(stockqty)-Double.valueOf(FINAL_KG_LTR_QTY);
					//current_qty is the remaining_qty
					CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss"+current_qty+"stockqty:::::::::::"+stockqty);

					second_qty = Double.valueOf(second) - Double.valueOf(FINAL_EACH_JAR_QTY);
					CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss"+second_qty+"second::::::"	+second);

					// available_qty holds the running total moved out and is not clamped. With 30
					// already there and 10 KG entered, it becomes 40.
					sold_qty_count = Double.parseDouble(soldqty) + Double.parseDouble(FINAL_KG_LTR_QTY);
					CommonMethods.prtMsg("prev"+sold_qty_count+"sold qty is::::::::::::"+soldqty+"FINAL_KG_LTR_QTY issssssss"+FINAL_KG_LTR_QTY);

					if(second_qty < 0){
						second_qty = 0;
					}

					if(current_qty<0){  //if remaining_qty is <0 then it put 0 value
						current_qty=0;
					}
					String qry;

					// Both UPDATEs match by item name, so every row with that name gets the values
					// computed from the current cursor row.
					qry = "UPDATE ECPLStockdetails SET available_qty = '"+sold_qty_count+"' WHERE available_item  = '"+safe_item+"'";
					CommonMethods.prtMsg("qry in sale sold qty update::::::::::::::"+qry);
					updateStock(qry);

					qry3 = "UPDATE ECPLStockdetails SET current_qty = '"+current_qty+"',secondaryqty='"+second_qty+"' WHERE available_item  = '"+safe_item+"'";
					CommonMethods.prtMsg("qty in sale updateStock"+qry3);
					updateStock(qry3);


				} //while ends
			} catch (SQLException e) {
				CommonMethods.prtMsg("Json exception is ::::"+e.toString());
			}
			
		}
		
		
		
		// Only namelist and qtylist are cleared; entered_qtyList, conversionlist and
		// arrayconv_value keep their contents.
		BillingConstant.namelist.clear();	
		BillingConstant.qtylist.clear();
		
	
	}

	
	 /**
	  * Runs the given SQL through rawQuery. getCount makes the cursor step through the statement,
	  * so the statement is executed by that call. Any exception is printed and not rethrown.
	  */
	 protected void deletebillDBResponse(String string) {
			Cursor c;
			try {
				c = db.open().getDatabaseObj().rawQuery(string, null);
				CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::"+c.getCount());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 

}
