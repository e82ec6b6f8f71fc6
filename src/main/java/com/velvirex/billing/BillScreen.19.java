package com.velvirex.billing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Compress;
import com.velvirex.billing.utils.ShopMail;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BillScreen extends Add{

	String out_stand_amt;
	
	
	SharedPreferences pref;
    AnimationDrawable circleAnimation;
	
	String logout_emp_code;
	String inch;
	
     TextView totoutcurrent;
      String ed_dealer;
     KeralaBillingdb db;
    boolean isDataNotFine=false;
       String mSelectedPrinter; 
  String stockqty,final_tax;
     String data;
     String soldqty;
  String stockqtyoffer,final_taxoffer;
     String soldqtyoffer;
     String secondoffer;
     String second;
 
    String stock_price;
    String stock_priceoffer;
    String totalstock,totalstockoffer;

 /**
  * Bills of this session; they are used both for the printed headers and for the per-item stock
  * deductions.
  */
 List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
 String billno;
 ShopDetailsDto finalshop;
 ImageView ime_perloader;
 
/**
 * Conversion values for offers, indexed like BillingConstant.offerName.
 */
List<String> arrayconv_valueoffer = new ArrayList<String>();
 
	Handler handler = new Handler();
	Runnable run;
	
/** Finalises a bill: saves and sends the bill data, prints it, updates stock quantities and writes a backup copy. */
class startpreLoader implements Runnable{
		@Override
		public void run() {
			
			circleAnimation.start();
			 CommonMethods.prtMsg("print button clicked::::::::");
				getRetaileroutAmt(BillingConstant.r_dealer);
				CommonMethods.prtMsg("BillingConstant.offerName.size()"+BillingConstant.offerName.size()+"BillingConstant.offerqty.size()"+BillingConstant.offerQuan.size());
				
				// This is read after getRetaileroutAmt, so whatever that call puts in the view is
				// what gets stored and written to the dealer row.
				out_stand_amt = totoutcurrent.getText().toString().trim();
				BillingConstant.r_out_standing_amount=out_stand_amt;
				ed_dealer = BillingConstant.r_dealer;
				CommonMethods.prtMsg("OutStandingAmount::::::::::::"+out_stand_amt);
				
				// Single quotes are doubled so the values stay inside the SQL literals. A null
				// ed_dealer is concatenated as the text null.
				final String credit = "UPDATE EcplBillingDealer SET outstandingamt = '" +out_stand_amt.replace("'", "''") + "' WHERE retailer_name  = '" + (ed_dealer == null ? null : ed_dealer.replace("'", "''")) + "' ";
				CommonMethods.prtMsg("credit /jwdcuduiwc"+credit);
				data = formJsonoutForPost();
				// isDataNotFine is checked right after formJsonoutForPost. When it is true,
				// nothing is updated, sent, printed or stocked.
				if(isDataNotFine){
					Toast.makeText(BillScreen.this, "Bill Creation Failed . Please Try Again!!", Toast.LENGTH_LONG).show();	
					finish();
				}else{
					updatecredit(credit);
					getupdatedcredit();
				
					
					// The bill data is sent before the shop checks, so it goes out even when the
					// branch below abandons the bill.
					CommonMail.dataSend("billdatasplit", data, logout_emp_code, "bill_send");
					// A real retailer id is non-empty and contains no "TMP". Without one, the shop
					// must have both owner name and territory id to go ahead.
					if(BillingConstant.re_id!=null&&!BillingConstant.re_id.contains("TMP")&&BillingConstant.re_id.length()>0){
						
					CollectBillDetails("Offline");
					load();
					}else if(finalshop.getOwner_name()!=null&&!finalshop.getOwner_name().toString().isEmpty()&&finalshop.getTerritory_id()
							!=null&&!finalshop.getTerritory_id().toString().isEmpty()&&!finalshop.getTerritory_id()
							.toString().equalsIgnoreCase("")&&!finalshop.getTerritory_id().toString().equalsIgnoreCase(null)){
						CollectBillDetails("Offline");
						load();	
						
					}else{
						
						// No return follows this branch, so the printing, stock and backup steps
						// below still run after finish().
						Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();	
  					 		// billno must be non-null here, because toString() is called on it
  					 		// directly.
  					 		ShopMail.dataSend("ErrorResponse", billno.toString(), logout_emp_code,"Something went wrong in this bill. Please try again after sometime");
		  			
			  			startActivity(new Intent(BillScreen.this, MenuScreen.class));
			  			finish();
						
					} 
					
					 
					// The animation is stopped and restarted and the loader re-shown, so it stays
					// visible through printing and stock updates.
					circleAnimation.stop();
					ime_perloader.setVisibility(View.GONE);
					ime_perloader.setVisibility(View.VISIBLE);
					 circleAnimation.start();
					
					Bundle extras = getIntent().getExtras();
					if (extras != null) {
						
						String datassp = extras.getString("button");
						
						
		// When extras exist they must carry a "button" string, since equalsIgnoreCase is called on
		// it without a null check.
		if(datassp.equalsIgnoreCase("printsplit")){
         	
         				Intent i=new Intent(BillScreen.this, SplitList.class);
         				startActivity(i);	
         				finish();
         				}
     				else if(datassp.equalsIgnoreCase("printsplitupper")){
     					
         							if(BillingConstant.checkList){
         							Intent i=new Intent(BillScreen.this, MenuScreen.class);
         							startActivity(i);
         							finish();
         							}
         							else{
         							Bundle b=new Bundle();
         							b.putString("bill","cancel_from_bill");
         						
         							}
         						}	

         			
         			else{
         				// For any other button value, after 5000 ms the preloader stops and the
         				// sale screen is closed.
         				handler.postDelayed(run=new Runnable() {
             					@Override
             					public void run() {

             						preloaderStop();
         							SaleScreen.fa.finish();
             					}
             				}, 5000);
         			} 
					}
					
					if("Dot Matrix".equals(mSelectedPrinter)){
						try {
							dotMatrixPrinterData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}else{
						try {
							
							inch = pref.getString("inchsize", "");
							CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::"+inch);
							CommonMethods comm=new CommonMethods(getApplicationContext());
							
							// contains already covers equals. Two-inch printers use the dot-matrix
							// layout, and every other size goes through sendData1.
							if (inch.equals("Two Inch")||inch.contains("Two Inch")) {
							CommonMethods.prtMsg("checkprinter is:::::if:::::::::"+inch);
								CommonMethods.prtMsg("old printer format is printed,. 2 inch"+inch);
								
								// This loop only builds and logs the per-shop headers; nothing
								// from it is printed.
								for(int k=0;k<finalscreenbill.size();k++){
									String child_header_printer="\n   AreaName : "+BillingConstant.area+"\n   RouteName : "+BillingConstant.distributor+
											"\n   Shop Name : "+finalscreenbill.get(k).getChild_name()+
											"\n   Address : "+finalscreenbill.get(k).getChild_address()+"\n   "+BillingConstant.r_pincode+"\n   "+BillingConstant.r_phno
											+"\n   BillNo: "+finalscreenbill.get(k).getBillNo();
									
									CommonMethods.prtMsg("child her::"+child_header_printer);
								}
								
							
								dotMatrixPrinterData();
							
							
							} else {
								
								CommonMethods.prtMsg("checkprinter is::::::::else::::::"+inch);
								CommonMethods.prtMsg("new printer format is printed,. 3 inch"+inch);
								sendData1();
							}
							} catch (IOException e) {
							e.printStackTrace();
						}
					}
					BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");
					
					// These saves run after printing is attempted, whichever printer path was
					// taken and whether or not it threw.
					getOutAmt();
					
					storeData();
					insetTORetailer();
					insertToPrinter();
					insertToOfferPrinter();
					
					getIntent().getExtras();
					
					// offerName, offerQuan, offconversion and arrayconv_valueoffer are read by the
					// same index, so each must hold at least offerName.size() entries.
					for(int sy=0;sy<BillingConstant.offerName.size();sy++){
						CommonMethods.prtMsg("finalscreenbill:::offer:::: in stock"+finalscreenbill.size());
						CommonMethods.prtMsg("finalscreenbill:::::offer:: in stock no"+finalscreenbill+sy);
						
						String avail_qty=BillingConstant.offerQuan.get(sy).toString();
						
						String avail_item=BillingConstant.offerName.get(sy).toString();
				               String measure=BillingConstant.offconversion.get(sy).toString();
				               
				               
				               // An empty measure is treated as KG.
				               if(measure.equalsIgnoreCase(""))
				               {
				            	   measure="KG";
				               }
				               
				               String conversionvalue=arrayconv_valueoffer.get(sy).toString();
				
				               CommonMethods.prtMsg("conversionvalue off"+conversionvalue);
				               CommonMethods.prtMsg("conversionvalue off"+conversionvalue);
				               
				
							String TOTAL_EACH_VALUE =null,TOTAL_KG_VALUE=null,TOTAL_LTR_VALUE=null,TOTAL_JAR_VALUE=null;;
				
							
							if(measure.equalsIgnoreCase("KG")){
								// KG and LTR quantities are divided by the conversion value to get
								// each or jar counts; EA and JAR are multiplied instead. For
								// example, 10 KG with conversion 2.5 gives 4 each, and 4 EA gives
								// 10 KG.
								TOTAL_EACH_VALUE=String.valueOf(Double.parseDouble(avail_qty)/Double.parseDouble(conversionvalue));
								TOTAL_KG_VALUE=avail_qty;
								CommonMethods.prtMsg("total each value:::::::::::::::::::::::::"+TOTAL_EACH_VALUE+"    "+avail_qty+"  "+conversionvalue);
								 }
							else if(measure.equalsIgnoreCase("EA")){
								 TOTAL_EACH_VALUE=avail_qty;
								 TOTAL_KG_VALUE=String.valueOf(Double.parseDouble(avail_qty)*Double.parseDouble(conversionvalue));
								 CommonMethods.prtMsg("ea kg::"+avail_qty+conversionvalue);
								}
							else
							if(measure.equalsIgnoreCase("LTR")){
							TOTAL_LTR_VALUE=avail_qty;
							TOTAL_JAR_VALUE=String.valueOf(Double.parseDouble(avail_qty)/Double.parseDouble(conversionvalue));
							 }
							else
							if(measure.equalsIgnoreCase("JAR")){
							TOTAL_LTR_VALUE=String.valueOf(Double.parseDouble(avail_qty)*Double.parseDouble(conversionvalue));
							TOTAL_JAR_VALUE=avail_qty;
							 }
							String FINAL_EACH_JAR_QTY =null,FINAL_KG_LTR_QTY=null;
							
							// The measure must be KG, EA, LTR or JAR. Any other value leaves both
							// FINAL values null, and the Double.valueOf calls below then throw.
							if(measure.equalsIgnoreCase("KG")||measure.equalsIgnoreCase("EA"))
							{
							FINAL_EACH_JAR_QTY=TOTAL_EACH_VALUE;
							FINAL_KG_LTR_QTY=TOTAL_KG_VALUE;	
							CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "+FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "+FINAL_KG_LTR_QTY);
							}
							else 
							if(measure.equalsIgnoreCase("LTR")||measure.equalsIgnoreCase("JAR"))
							{
							FINAL_EACH_JAR_QTY=TOTAL_JAR_VALUE;
							FINAL_KG_LTR_QTY=TOTAL_LTR_VALUE;	
							CommonMethods.prtMsg("lt"+FINAL_EACH_JAR_QTY);
							CommonMethods.prtMsg("lt 2"+FINAL_KG_LTR_QTY);
							}
				
							
						// An item named "0" is skipped and leaves stock unchanged.
						if(!avail_item.equalsIgnoreCase("0")){
							
							CommonMethods.prtMsg("avail_item offer::::::::::::"+avail_item);

							KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
							Cursor c = null;
							String q = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
							
							CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::"+q);
							try {
								
								c = db.open().getDatabaseObj().rawQuery(q,new String[]{avail_item});
								int  count= c.getCount();
								CommonMethods.prtMsg("count is:::::::::::"+count);
								
								int col_index = c.getColumnIndex("current_qty");
								int col_index1 = c.getColumnIndex("stock_tax");
								int col_index2 = c.getColumnIndex("stock_price");
								int col_index3 = c.getColumnIndex("stock_qty");
								int col_index4= c.getColumnIndex("available_qty");
								
								int second_qty_index= c.getColumnIndex("secondaryqty");
								
								// If several rows match, the last one's values are kept. If none
								// match, the offer fields keep whatever an earlier pass set.
								while (c.moveToNext()) {
									
									CommonMethods.prtMsg("colindex::"+col_index);
									CommonMethods.prtMsg("1"+col_index1);
									CommonMethods.prtMsg("2"+col_index4);
								
										stockqtyoffer = c.getString(col_index);
										final_taxoffer = c.getString(col_index1);
										stock_priceoffer = c.getString(col_index2);
										totalstockoffer=c.getString(col_index3);
										soldqtyoffer=c.getString(col_index4);
										
										secondoffer=c.getString(second_qty_index);
									}
								
							} catch (SQLException e) {
								CommonMethods.prtMsg("Json exception is ::::"+e.toString());
							}finally{
								c.close();
								db.close();
							}
				
			                      
				// available_qty acts as a running sold total and grows by the kg/ltr quantity,
				// while current_qty and secondaryqty shrink. For example, current 50 minus 10 sold
				// gives 40, and available 5 plus 10 gives 15.
				double current_qty=Double.valueOf(stockqtyoffer)-Double.valueOf(FINAL_KG_LTR_QTY);
				
				CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss"+current_qty+"stockqty:::::::::::"+stockqtyoffer);
				
				
				double second_qty=Double.valueOf(secondoffer)-Double.valueOf(FINAL_EACH_JAR_QTY);
				
				
				CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss"+second_qty+"second::::::"+secondoffer);
			
				
				double prev=Double.parseDouble(soldqtyoffer)+Double.parseDouble(FINAL_KG_LTR_QTY);		
				
				 
				CommonMethods.prtMsg("prev"+prev+"sold qty is::::::::::::"+soldqtyoffer+"FINAL_KG_LTR_QTY issssssss"+FINAL_KG_LTR_QTY);
				
				
				// Only current and secondary quantities are clamped at zero; the sold total in
				// prev is never clamped.
				if(second_qty<0){
					second_qty=0;
				}
				
				if(current_qty<0){
					current_qty=0;
				}	
				String item_key = avail_item.replace("'", "''");
				// available_qty is written first, then current_qty and secondaryqty, each in its
				// own update.
				final String qry = "UPDATE ECPLStockdetails SET available_qty = '"+ prev + "' WHERE available_item  = '"+ item_key + "'";
				CommonMethods.prtMsg("stockkkkkk 11111"+qry);
				
		          
				updateStock(qry);
				
				 final String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"+ current_qty + "',secondaryqty='"+second_qty+"' WHERE available_item  = '"+ item_key + "'";
		         CommonMethods.prtMsg("stockkkkkk 11111222"+qry);
		         
		         updateStock(qry1);
		         
						}else{
						
							CommonMethods.prtMsg("stockkkkkk 11111ddd");
						    CommonMethods.prtMsg("in else offferrrrrrrrrrrrrrrrrrrrr db not update");
							
						} 
						
					}
					
					
					
					for(int sy=0;sy<finalscreenbill.size();sy++){
						CommonMethods.prtMsg("finalscreenbill::::::: in stock"+finalscreenbill.size());
						CommonMethods.prtMsg("finalscreenbill::::::: in stock no"+finalscreenbill+sy);
						CommonMethods.prtMsg("finalscreenbill.get(sy).getItemList().size()::: in stock no"+finalscreenbill.get(sy).getItemList().size());
					for(int i=0;i<finalscreenbill.get(sy).getItemList().size();i++){
						String avail_qty=((ItemResponseDto)finalscreenbill.get(sy).getItemList().get(i)).getQuantity().toString();
						// The stock key is name-unitprice-lotno joined with hyphens. It must match
						// the available_item format stored in ECPLStockdetails, or no row is found
						// and the stock is left unchanged.
						String avail_item=((ItemResponseDto)finalscreenbill.get(sy).getItemList().get(i)).getItemName().toString()+"-"+((ItemResponseDto)finalscreenbill.get(sy).getItemList().get(i)).getItemUnitPrice().toString()+"-"+((ItemResponseDto)finalscreenbill.get(sy).getItemList().get(i)).getLotNo().toString();
						
			               String measure=((ItemResponseDto)finalscreenbill.get(sy).getItemList().get(i)).getStatus_measure().toString();
			               
			               String conversionvalue=((ItemResponseDto)finalscreenbill.get(sy).getItemList().get(i)).getConversion().toString();
			               CommonMethods.prtMsg("conversionvalue"+conversionvalue);
												
	
		String TOTAL_EACH_VALUE =null,TOTAL_KG_VALUE=null,TOTAL_LTR_VALUE=null,TOTAL_JAR_VALUE=null;;
	
		
		if(measure.equalsIgnoreCase("KG")){
			TOTAL_EACH_VALUE=String.valueOf(Double.parseDouble(avail_qty)/Double.parseDouble(conversionvalue));
			TOTAL_KG_VALUE=avail_qty;
			CommonMethods.prtMsg("total each value:::::::::::::::::::::::::"+TOTAL_EACH_VALUE+"    "+avail_qty+"  "+conversionvalue);
			 }
		else if(measure.equalsIgnoreCase("EA")){
			 TOTAL_EACH_VALUE=avail_qty;
			 TOTAL_KG_VALUE=String.valueOf(Double.parseDouble(avail_qty)*Double.parseDouble(conversionvalue));
			 CommonMethods.prtMsg("ea kg::"+avail_qty+conversionvalue);
			}
		else
		if(measure.equalsIgnoreCase("LTR")){
		TOTAL_LTR_VALUE=avail_qty;
		TOTAL_JAR_VALUE=String.valueOf(Double.parseDouble(avail_qty)/Double.parseDouble(conversionvalue));
		 }
		else
		if(measure.equalsIgnoreCase("JAR")){
		TOTAL_LTR_VALUE=String.valueOf(Double.parseDouble(avail_qty)*Double.parseDouble(conversionvalue));
		TOTAL_JAR_VALUE=avail_qty;
		 }
		String FINAL_EACH_JAR_QTY =null,FINAL_KG_LTR_QTY=null;
		
		if(measure.equalsIgnoreCase("KG")||measure.equalsIgnoreCase("EA"))
		{
		FINAL_EACH_JAR_QTY=TOTAL_EACH_VALUE;
		FINAL_KG_LTR_QTY=TOTAL_KG_VALUE;	
		CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "+FINAL_EACH_JAR_QTY);
		CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "+FINAL_KG_LTR_QTY);
		}
		else 
		if(measure.equalsIgnoreCase("LTR")||measure.equalsIgnoreCase("JAR"))
		{
		FINAL_EACH_JAR_QTY=TOTAL_JAR_VALUE;
		FINAL_KG_LTR_QTY=TOTAL_LTR_VALUE;	
		CommonMethods.prtMsg("lt"+FINAL_EACH_JAR_QTY);
		CommonMethods.prtMsg("lt 2"+FINAL_KG_LTR_QTY);
		}
	
	KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
	Cursor c = null;
	
	String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
	
	CommonMethods.prtMsg("cqry3 updateStock"+qry3);
	
	
	try {
		
		CommonMethods.prtMsg("stockkkkkk 11111 try");
		
		c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{avail_item});
		int col_index = c.getColumnIndex("current_qty");
		int col_index1 = c.getColumnIndex("stock_tax");
		int col_index2 = c.getColumnIndex("stock_price");
		int col_index3 = c.getColumnIndex("stock_qty");
		int col_index4= c.getColumnIndex("available_qty");
		
		int second_qty_index= c.getColumnIndex("secondaryqty");
		
		CommonMethods.prtMsg("cqry3 updateStock count is:::::::::::::::::"+c.getCount());
	
		// Each matching row issues UPDATEs keyed by available_item, so with duplicate keys every
		// such row ends up with the last row's figures.
		while (c.moveToNext()) {
			
			CommonMethods.prtMsg("cqry3 updateStock count in while"+c.getCount());
			
			stockqty = c.getString(col_index);
			final_tax = c.getString(col_index1);
			stock_price = c.getString(col_index2);
			totalstock=c.getString(col_index3);
			soldqty=c.getString(col_index4);
			
			second = c.getString(second_qty_index);
			
			
			double current_qty=Double.valueOf(stockqty)-Double.valueOf(FINAL_KG_LTR_QTY);
			
			CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss"+current_qty+"stockqty:::::::::::"+stockqty);
			
			
			double second_qty=Double.valueOf(second)-Double.valueOf(FINAL_EACH_JAR_QTY);
			
			
			CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss"+second_qty+"second::::::"+second);
		
			
			double prev=Double.parseDouble(soldqty)+Double.parseDouble(FINAL_KG_LTR_QTY);		
			
			 
			CommonMethods.prtMsg("prev"+prev+"sold qty is::::::::::::"+soldqty+"FINAL_KG_LTR_QTY issssssss"+FINAL_KG_LTR_QTY);
			
			
			if(second_qty<0){
				second_qty=0;
			}
			
			if(current_qty<0){
				current_qty=0;
			}	
			String item_key = avail_item.replace("'", "''");
			final String qry = "UPDATE ECPLStockdetails SET available_qty = '"+ prev + "' WHERE available_item  = '"+ item_key + "'";
			CommonMethods.prtMsg("stockkkkkk 111113"+qry);
			
          
			updateStock(qry);
			
			 final String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"+ current_qty + "',secondaryqty='"+second_qty+"' WHERE available_item  = '"+ item_key + "'";
	         CommonMethods.prtMsg("stockkkkkk 111114 "+qry);
	         updateStock(qry1);
			
		}
		
	} catch (SQLException e) {
		CommonMethods.prtMsg("Json exception is ::::"+e.toString());
	}finally{
		
		c.close();
		db.close();
	}
}
}
					// The name and quantity lists are cleared only after both stock loops have
					// used the bill.
					BillingConstant.namelist.clear();
					BillingConstant.qtylist.clear();
					firsttimeRoute(true);
					 CommonMethods.prtMsg("first time route is:::true");
					try {

						// The zip is made before this bill is appended, so it holds only earlier
						// contents. The bill data is then appended with a "\n\r" terminator. Any
						// exception is silently dropped.
						File myFile = new File("/sdcard/ecpl.txt");
						
						if(!myFile.exists()) 
				            myFile.createNewFile();
				        
				        String[] srcDir = {"/sdcard/ecpl.txt"};
						String dstZip = "/sdcard/ecplzip.zip";
				        Compress compress = new Compress(srcDir, dstZip);
				        compress.zip();
				        
				        FileWriter fw = new FileWriter(myFile.getAbsoluteFile(),true); 
				        BufferedWriter bw = new BufferedWriter(fw); 
				       
				        bw.write(data);
				        bw.append("\n\r");
				        		        
				        bw.close();
				
					}catch (Exception e) {
					}
	}
}

}

}
