package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.Gson;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapterKerala;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shows the finished bill: a parent bill and any child bills, all built from the static state in
 * BillingConstant, SaleScreen and Constant.
 */
public class BillScreen extends Add {
	
	String datas;
	ListView frstlist;
	KeralaBillingdb db;
	SharedPreferences pref;
	 TextView grossChlTextVal;
	 String billid;
	 Button cancel;
	 ImageView ime_perloader;	
	 AnimationDrawable circleAnimation;
	 LinearLayout butlayparent;
	 ListView mChildlistLayoutbill;
	 TextView addressedit, areanamevalue, billnovalue, routenamevalue, shopnameedit;
	 TextView amnt_payabale_dynamic, amnt_payabale_dynamic2, amnt_payabale_dynamic3;
	 TextView disc_edit1_cst, disc_edit1_qty, disc_edit1_vat;
	 TextView discount, otherdiscount;
	 TextView discount_edit1, discount_edit3, discount_edittx, discount_edittxother;
	 TextView mChildPayEdit, payedit, qty;
	 TextView totcst, totdis, tototherdis, totout, totoutcurrent, totpay, totprice, totqty, tottax, totvat;
	 String mEmpCode,ye,getA,getB;
	 ArrayList<PrintDto>hashList = new ArrayList<PrintDto>();
	 HashMap<Integer, ArrayList<PrintDto>> multiMap = new HashMap<Integer, ArrayList<PrintDto>>();
	 ArrayList<PrintDto>printList = new ArrayList<PrintDto>();
	 ArrayList<PrintDto>printListData = new ArrayList<PrintDto>();
	 ArrayList<PrintDto> printListParentData = new ArrayList<PrintDto>();
	 ArrayList<PrintDto> printListChildData = new ArrayList<PrintDto>();
	 HashMap<Integer, ArrayList<PrintDto>> mChildPrintData = new HashMap<Integer,ArrayList<PrintDto>>();
	 boolean adapter = false;
	 TextView discount_text, discount_textother;
	 int displayPriceID = 0;
	 double mTotalAmount = 0;
	 int mBill_NonGst_set = 0;
	 
	/**
	 * Fills the screen according to the "button" extra. "print" builds the parent and child bills
	 * from BillingConstant.salesnew. "printsplit" shows splitlist2. Any other value shows the
	 * parallel sno, name, qty and price lists. With no extras nothing is shown.
	 */
	private void jsonForm() {
		BillingConstant.billscreen = "split";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String datas = extras.getString("button");
		
			if (datas.equalsIgnoreCase("print")) {
				
				CommonMethods.prtMsg("print size:" + BillingConstant.salesnew.size()+"   "+BillingConstant.newChild.size()+"  "+BillingConstant.newChild);
				
				// Each newChild entry is the 1-based sales row where a bill starts; collect the rows of every bill
				for(int i = 0; i<BillingConstant.newChild.size(); i++) {							
					
					getA = (String) BillingConstant.newChild.get(i);
				
					// A bill ends one row before the next bill's start row. The last bill runs to
					// the end of salesnew. Example: newChild ["1","4"] with 6 sales rows gives
					// bills 1..3 and 4..6.
					if(i != (BillingConstant.newChild.size() - 1)) {
						String getb = (String) BillingConstant.newChild.get(i + 1);
						int takeB = Integer.parseInt(getb) - 1;
						
						getB = String.valueOf(takeB);
					
					}else {
						getB = String.valueOf(BillingConstant.salesnew.size());
					}	
					
					CommonMethods.prtMsg("the getA and getB"+getA+" "+getB);
					CommonMethods.prtMsg("testing ::::the getA and getB"+new Gson().toJson(BillingConstant.salesnew));
					ArrayList<PrintDto>printListTest = new ArrayList<PrintDto>();
					
					// Converts the 1-based inclusive range to 0-based indexes, e.g. 4..6 becomes j
					// = 3..5.
					for(int j=(Integer.parseInt(getA)-1);j<=(Integer.parseInt(getB)-1);j++) { 
						
					// Rows with an empty quantity are left out, so printListTest can be shorter
					// than the row range.
					if (BillingConstant.salesnew.get(j).getQuantity().length()>0) {						
						
						CommonMethods.prtMsg("the loop of "+j);	
						
						String getName = BillingConstant.salesnew.get(j).getName();
					
					String getSno = BillingConstant.salesnew.get(j).getSno();
					
					String getQuan = BillingConstant.salesnew.get(j).getQuantity();
			
					String getPrice = BillingConstant.salesnew.get(j).getPrice();
				
					String getvat = BillingConstant.salesnew.get(j).getVat_tax();
				
					String getotr = BillingConstant.salesnew.get(j).getOther_tax();
				
					String getconv = BillingConstant.salesnew.get(j).getConv();
				
					String getvat_per = BillingConstant.salesnew.get(j).getVat_tax_per();
										
					String getother_per = BillingConstant.salesnew.get(j).getOther_tax_per();
					
					CommonMethods.prtMsg("the values arechecking here:::::::::::: "+getName+" "+getSno+" "
					+getPrice+"  "+getvat+"  "+getotr+"   "+getconv+"    "+getvat_per+"     "+getother_per);
					
									PrintDto p = new PrintDto();
									p.setName(getName);
									p.setSno(getSno);

									p.setQuantity(String.format("%.3f",Double.parseDouble(getQuan)));
									p.setPrice(getPrice);
									
									// A null tax or percentage becomes "0.0". Any other value is
									// reformatted to two decimals, and an unparsable string
									// throws.
									if(getvat==null)
									{
										getvat = "0.0";
									 
										p.setVat_tax( getvat );
										
									}
									else
									{
										p.setVat_tax(String.format("%.2f",Double.parseDouble(getvat)));
									}
									if(getotr==null)
									{
										getotr = "0.0";
										 p.setOther_tax( getotr );
									}
									else
									{
										 p.setOther_tax(String.format("%.2f",Double.parseDouble(getotr)));
									}
									
									if(getvat_per==null)
									{
										getvat_per = "0.0";
										 p.setVat_tax_per( getvat_per );
									}
									else
									{
										 p.setVat_tax_per(String.format("%.2f",Double.parseDouble(getvat_per)));
									}
									
									if(getother_per==null)
									{
										getother_per = "0.0";
										 p.setOther_tax_per( getother_per );
									}
									else
									{
										 p.setOther_tax_per(String.format("%.2f",Double.parseDouble(getother_per)));
									}
									
									p.setConv(getconv);
									printListTest.add(p);
									CommonMethods.prtMsg("the values arechecking here:::::::after::::: "+getName+" "+getSno+" "
									+String.format("%.2f",Double.parseDouble(getQuan))+" "+getPrice+"  "+getother_per+"  "+getvat_per+"   "+getconv+printListTest);
									
									}
					
					hashList = printListTest;
					
					CommonMethods.prtMsg("the size of the hashlist in loop is "+hashList.size());
					
					CommonMethods.prtMsg("-----------------Loop Completeion---------------------");
					
					// Bills are keyed by their start row. Two equal start rows would make the
					// later bill replace the earlier one.
					multiMap.put(Integer.parseInt(BillingConstant.newChild.get(i).toString()), hashList);
													
					}
				
				}
				
				// The TreeMap visits bills in ascending start row. Key 1, the parent, is therefore
				// handled before any child has advanced displayPriceID.
				Map<Integer, ArrayList<PrintDto>> mapmulti = new TreeMap<Integer, ArrayList<PrintDto>>(multiMap);
				
				Map<Integer, ArrayList<String>> price_map = new TreeMap<Integer, ArrayList<String>>(BillingConstant.mPrintablePrice);
				
				CommonMethods.prtMsg("the size of the hashlist" + multiMap.size());
				
				int count = 0;
				CommonMethods.prtMsg("get   before  :::::::"+String.format("%05d", Integer.valueOf(BillingConstant.bill)));					
				
				String getbill = String.format("%05d", Integer.valueOf(BillingConstant.bill));
				int GetBaSE = 0;
				
				GetBaSE = Integer.parseInt(getbill.substring(0, 5));
				if (GetBaSE > 9) {
					GetBaSE = GetBaSE + 0;
				}
				
				CommonMethods.prtMsg("get     :::::::"+getbill+"        "+GetBaSE);
				
				int inCrement_plus_one = 1;
				int childCount = 0;
				
				int i = 0;
				double tot_prc = 0;
				mChildPrintData = new HashMap<Integer,ArrayList<PrintDto>>();
				// Key 1 is the parent bill; every other key is a child bill
				for (final Map.Entry<Integer, ArrayList<PrintDto>> mm : mapmulti.entrySet()) {
					printList = new ArrayList<PrintDto>();
					
					int key1 = mm.getKey();
					
					if(key1==1) {
						ArrayList<String> values = new ArrayList<String>();
						
						CommonMethods.prtMsg("Inside 1");
						printList = mm.getValue();
						// displayPriceID is still 0 here, so the parent always reads price list 0.
						values = price_map.get(displayPriceID);	
						CommonMethods.prtMsg("prrrrrrriccccceee valueeeeeeeessssssss" + values);
						printListParentData = new ArrayList<PrintDto>();
						for (int j = 0; j < printList.size(); j++) {
							PrintDto p = new PrintDto();
							p.setName(printList.get(j).getName());
							p.setQuantity(printList.get(j).getQuantity());
							// Prices are matched by position. The price list must have one entry
							// per kept row, in the same order, or this throws or misprices.
							p.setPrice(String.valueOf(values.get(j)));
							p.setVat_tax(printList.get(j).getVat_tax());
							p.setOther_tax(printList.get(j).getOther_tax());
							printListData.add(p);
							printListParentData.add(p);
						}
						
						CommonMethods.prtMsg("the size of the list in 1 is" + printListData.size());
						
						frstlist.setAdapter(new FinalPrintAdapterKerala(this,printListData));
						
						double qty = 0;
						for (int q = 0; q < printListData.size(); q++) {
							qty = qty + Double.valueOf(printListData.get(q).getQuantity());
							CommonMethods.prtMsg("toital qty is ::1111111" + qty+"   defc"+printListData.get(q).getQuantity()+"i::"+BillingConstant.offerlist.size());
						}
						
						// Offer quantities are added to the parent's total quantity only, never to
						// a child's.
						for (int q = 0; q < BillingConstant.offerlist.size(); q++) {
							qty = qty + Double.valueOf(BillingConstant.offerlist.get(q).getOffqty());
						}
					
						totqty.setText(String.valueOf(String.format("%.2f", qty)));
						CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
						ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
						tot_prc = 0;
						// This reuses the method-level i. mTotalAmount is never reset here, so it
						// ends as the sum over the parent and every child.
						for (i = 0; i < printListData.size(); i++) {
							tot_prc = tot_prc + Double.valueOf(printListData.get(i).getPrice().toString());
							
							mTotalAmount = mTotalAmount + Double.valueOf(printListData.get(i).getPrice().toString());
						}
					
						totprice.setText(String.format("%.2f", tot_prc));
						
					} else {	
							childCount++;
							// Incremented before the lookup, so the n-th child reads price list n.
							displayPriceID++;
							ArrayList<String> values = new ArrayList<String>();
								
								CommonMethods.prtMsg("Inside 1");
								
								values = price_map.get(displayPriceID);
								butlayparent.setVisibility(View.GONE);
								CommonMethods.prtMsg("prrrrrrriccccceee valueeeeeeeessssssss123" + values);
								// Incremented before use, so the n-th child reads childnet index
								// n. Index 0 holds the parent's summary, which the loop below
								// reads.
								count++;
								CommonMethods.prtMsg("Inside else 1" + count);
								CommonMethods.prtMsg("the size of mainlist is" + BillingConstant.childnet.size());
								
								addReow();
								
								final int f1 = mapmulti.entrySet().size();
								CommonMethods.prtMsg("nww:" + f1 + mapmulti.entrySet().size());
								
								discount_edittx.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getDiscount())));
								discount_edittxother.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getOtherdiscount())));
								discount_edit3.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getNetamount())));
								disc_edit1_cst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getOthertax())));
								disc_edit1_vat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getVat())));
								amnt_payabale_dynamic.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getAmountpaid())));
								amnt_payabale_dynamic2.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getTotalcredit())));
								amnt_payabale_dynamic3.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(count).getCurrentcredit())));
								mChildPayEdit.setText(BillingConstant.childnet.get(count).getPaymentby());
								
								CommonMethods.prtMsg("bill isssssssssssss::::::::::::::::::::::" + GetBaSE + billid);
								
								GetBaSE++;
								
								CommonMethods.prtMsg("bill isssssssssssss::::::::after +++++::::::::::::::" + GetBaSE+"         "+Constant.emp_code.toUpperCase() + "_" + ye
										+ String.format("%05d", GetBaSE));
								
								// Child bill numbers count from 1 in visiting order, padded to
								// five digits. The first child gets "..._" + GST_NOT_AVAILABLE +
								// ye + "00001".
								mBill_NonGst_set++;
								
								billnovalue.setText(mEmpCode.toUpperCase() + "_"
										+ Constant.GST_NOT_AVAILABLE + ye
										+ String.format("%05d", mBill_NonGst_set));
								
								areanamevalue.setText(BillingConstant.area);
								routenamevalue.setText(BillingConstant.distributor);
								shopnameedit.setText(BillingConstant.childnet.get(count).getShop());
								addressedit.setText(BillingConstant.childnet.get(count).getAddress());
								String disrs = BillingConstant.childnet.get(count).getDiscountrs();
								String adddisrs = BillingConstant.childnet.get(count).getAdddiscountrs();
								// Only "%" changes the label. Any other value leaves the layout's
								// text unchanged.
								if (disrs.equalsIgnoreCase("%"))
									discount_text.setText("Discount Price(%)        ");
								if (adddisrs.equalsIgnoreCase("%"))
									discount_textother.setText("Other Discount(%)        ");
								
								// Both lists are recreated per child, so each child list holds
								// only its own rows. The parent list is appended to without a
								// reset.
								printListData = new ArrayList<PrintDto>();
								printListChildData = new ArrayList<PrintDto>();
								
								printList = mm.getValue();
								 
									for (int j = 0; j < printList.size(); j++) {
										PrintDto p = new PrintDto();
										p.setName(printList.get(j).getName());
										p.setQuantity(printList.get(j).getQuantity());
										p.setPrice(String.valueOf(values.get(j)));
										p.setVat_tax(printList.get(j).getVat_tax());
										p.setOther_tax(printList.get(j).getOther_tax());
										printListData.add(p);
										printListChildData.add(p);
									} 
									
								// Keyed 1, 2, 3… in the order the children are visited.
								mChildPrintData.put(childCount, printListChildData);
								
								tot_prc = 0;
								for (int x = 0; x < printListData.size(); x++) {
									tot_prc = tot_prc + Double.valueOf(printListData.get(x).getPrice().toString());
									
									mTotalAmount = mTotalAmount + Double.valueOf(printListData.get(x).getPrice().toString());
								}
								discount_edit1.setText(String.format("%.2f", tot_prc));
								// inCrement_plus_one starts at 1 and advances once per child. The
								// n-th child shows mChildGrossAmtList entry n.
								grossChlTextVal.setText(SaleScreen.mChildGrossAmtList.get(inCrement_plus_one).toString());
								inCrement_plus_one++;
								
								CommonMethods.prtMsg("the size of the list in 1 else is" + printList.size());
								
								mChildlistLayoutbill.setAdapter(new FinalPrintAdapterKerala(this, printListData));
									
									double qty1 = 0;
									// A child's quantity total is taken from its own rows only.
									for (int q = 0; q < printList.size(); q++) {
										qty1 = qty1 + Double.valueOf(printList.get(q).getQuantity());
										
										CommonMethods.prtMsg("toital qty is ::" + qty1+"i::"+f1);
									}
									disc_edit1_qty.setText(String.valueOf(String.format("%.2f", qty1)));
									CommonMethods.prtMsg("toital qty is ::" + disc_edit1_qty.getText().toString());
									CommonMethods.prtMsg("toital qty is ::in cbhil" +totqty.getText().toString());
									ListViewWrap.setListViewHeightBasedOnChildren(mChildlistLayoutbill);
						
					}
					
			}
			// The adapter flag lets this body run once per screen. Only the j == 0 pass writes,
			// filling the parent totals from childnet index 0.
			for (int j = 0; j < BillingConstant.newChild.size(); j++) {
				
				if (adapter == false) {
					// With more than one summary in childnet there are child bills, and the
					// parent's button layout stays hidden.
					if(BillingConstant.childnet.size()>1){
						butlayparent.setVisibility(View.GONE);
					}
					int size = BillingConstant.childnet.size();
					CommonMethods.prtMsg("set 1"+size+"other"+BillingConstant.childnet.get(0).getOtherdiscount());
					if (j == 0) {
						CommonMethods.prtMsg("set 1");
						
						totdis.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getDiscount())));
						tototherdis.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getOtherdiscount())));
						
						tottax.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getNetamount())));
						
						CommonMethods.prtMsg("value in json::"+String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getVat())));
						
						totcst.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getOthertax())));
						totvat.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getVat())));
						totpay.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getAmountpaid())));
						totout.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getCurrentcredit())));
						totoutcurrent.setText(String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(j).getTotalcredit())));
						payedit.setText(BillingConstant.childnet.get(j).getPaymentby());
						String disrs = BillingConstant.childnet.get(j).getDiscountrs();
						String adddisrs = BillingConstant.childnet.get(j).getAdddiscountrs();
						if (disrs.equalsIgnoreCase("%"))
							discount.setText("Discount Price(%)        ");
						if (adddisrs.equalsIgnoreCase("%"))
							otherdiscount.setText("Other Discount(%)        ");
						
					}
					adapter = true;
					CommonMethods.prtMsg("entyered 111");
				}
				
			}

		}else if(datas.equalsIgnoreCase("printsplit")){
			
			frstlist.setAdapter(new FinalPrintAdapterKerala(this,BillingConstant.splitlist2));
			ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
					
			}else{
			
					frstlist.setAdapter(new FInalPrintAdapterSPlit(this, BillingConstant.snolist, BillingConstant.namelist, BillingConstant.qtylist, BillingConstant.pricelist));
					ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
				}
		}
	}

	// Update logged in staus on logout
	public void updateCredentials() {
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		SharedPreferences.Editor e = pref.edit();
		// commit() writes synchronously. Its result is not checked.
		e.putBoolean("login", false);
		e.commit();
	}

	
	public void preloaderStart(){
		ime_perloader.setVisibility(View.VISIBLE);
		// Posting defers startpreLoader until the queued work on the view runs, after this call
		// returns.
		ime_perloader.post(new startpreLoader());
	}
	
	public void preloaderStop(){
		// Stops the animation before hiding the loader.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
		
	}
	public void displayDialog1() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
 
		alertDialogBuilder.setTitle("Acme Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);
		// Not cancelable, so the dialog closes only through Ok.
		alertDialogBuilder.setMessage("You Can Take The Printout").setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						Bundle extras = getIntent().getExtras();
						if (extras != null) {
							String datas = extras.getString("button");
							// Only the split flow leaves this screen, going back to SplitList
							// marked as cancelled from the bill. Other flows just close the
							// dialog.
							if (datas.equalsIgnoreCase("printsplit")) {
								Bundle b = new Bundle();
								b.putString("bill", "cancel_from_bill_split");
								Intent i = new Intent(BillScreen.this, SplitList.class);
								i.putExtras(b);
								startActivity(i);
								BillScreen.this.finish();
							}
						}
						
					}
				});
 
		AlertDialog alertDialog = alertDialogBuilder.create();
 
		alertDialog.show();

	}
	
	public void insertDB(ContentValues v) {
		CommonMethods.prtMsg("Mira the insert values are :::::::" + v);
		int a;
		
		try {
			// The value logged here is the return of insert, not a count of bills.
			a = (int) db.open().getDatabaseObj().insert("billitems", null, v);
			CommonMethods.prtMsg("The bill count is ::::::" + a);
		} 
		
		catch (SQLException e) {
			CommonMethods.prtMsg("The bill count is eeee::::::" + e.toString());
		} 
		
		finally {
			// Closing in finally releases the database whether or not the insert threw.
			db.close();
		}
		
	}

	
	public void updateStock(String qry) {
		CommonMethods.prtMsg("updateeeeeeeee::::: " + qry);
		
		try {
			// rawQuery only runs its statement when the cursor is first read, so getCount() is
			// what applies the update. Removing it would silently skip the write.
			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			
			CommonMethods.prtMsg("No of updated rows in stock db :::::" + c.getCount());
		} 
		catch (SQLException e) {
		} 
		if (db != null)
			db.close();
		
		// The background stock sync starts even when the local update threw an SQLException.
		Intent bgStockSynIntent = new Intent(BillScreen.this, StockUpdateService.class);
		startService(bgStockSynIntent);		
		
	}

	
	public void updatecredit(String credit) {
		
		try {
			// As in updateStock, getCount() is what makes the credit statement execute.
			Cursor c = db.open().getDatabaseObj().rawQuery(credit, null);
			CommonMethods.prtMsg("No of updated credit in db :::::" + c.getCount());
		} 
		catch (SQLException e) {
		} 
		db.close();

	}
	
}
