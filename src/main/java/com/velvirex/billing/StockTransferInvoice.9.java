package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Invoice screen for a stock transfer: it builds a priced item list per row and fills the price,
 * tax, net and amount-paid fields from it.
 */
public class StockTransferInvoice extends Add {

	public static TextView mPriceEdit, mVatEdit, mOtherTaxEdit,mNetAmountEdit;
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;
	InstantAutoComplete mDynamicItemNameText,mDynamicConversionText;
	EditText mDynamicQuantityText, mDiscountEdit,mAmountPaidEdit;
	TextView mDynamicPriceText;
	double pin, creditlimit;
	KeralaBillingdb db;
	AlertDialog alertDialog;
	
	double mTotalPrice = 0.0, mVatTax = 0.0, mOtherTax = 0.0;
	/**
	 * Each entry is a row serial number; a row's views are found by this number plus a per-column
	 * offset.
	 */
	ArrayList mSnoDataList = new ArrayList();
	ArrayList mPriceList = new ArrayList();
	ArrayList mTaxid = new ArrayList();
	ArrayList mTaxValue = new ArrayList();
	/**
	 * mRefferecnceItem, mRefferecncePrice and arraysecondaryprice are read with the same index i,
	 * so their order must match item for item.
	 */
	ArrayList mRefferecnceItem = new ArrayList();
	ArrayList mRefferecncePrice = new ArrayList();
	List<String> arraysecondaryprice = new ArrayList<String>();
	/**
	 * One string per priced row, holding unit price times quantity before any rounding.
	 */
	ArrayList mTotalPriceWithoutRound = new ArrayList();
	ArrayList mTotalVatTaxWithoutRound = new ArrayList();
	ArrayList mTotalOtherTaxWithoutRound = new ArrayList();
	
	
	/**
	 * Posted to the image view so the animation starts once the view can run it, not during setup.
	 */
	class startpreLoader implements Runnable {
		public void run() {
			circleAnimation.start();
		}
	}
	
	 /**
	  * Runs the given query and maps each row to a RetailerDto, sorted with
	  * RetailerDto.stockNameCompare. An empty result shows a dialog and returns an empty list. Any
	  * exception is swallowed, and the rows read so far are returned.
	  */
	 public List<RetailerDto> queryretailerDB(String qry) {
	  CommonMethods.prtMsg("The queryretailerDB  ::::::::"+qry);
	  List<RetailerDto> li = new ArrayList<RetailerDto>();
		// Opens its own database handle, separate from the field db, and closes it in the finally
		// block.
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
	     Cursor c = null;
	  int name_index=0;
	  int id_index=0;
	  int addr_index=0;
	  int o_amt=0;
	  int pin=0;
	  int contactno=0;
	  int creditlimit = 0;
	  int tin_index = 0;
	  try {
	   c = db.open().getDatabaseObj().rawQuery(qry, null);
	   CommonMethods.prtMsg("The RetailerDto count is ::::::::"+c.getCount());
	   // Column indexes are looked up once by name before the loop; a column the query does not
	   // return gives -1.
	   name_index=c.getColumnIndex("retailer_name");
	   addr_index=c.getColumnIndex("retailer_addr");
	   id_index=c.getColumnIndex("retailer_id");
	   o_amt=c.getColumnIndex("outstandingamt");
	   pin=c.getColumnIndex("pincode");
	   contactno=c.getColumnIndex("contactno");
	   creditlimit =  c.getColumnIndex("creditlimit");
	   tin_index = c.getColumnIndex("tinno");
		        if (c.getCount() > 0) {
		         
	   while(c.moveToNext())
	   {
	    RetailerDto s=new RetailerDto();
	    ShopDetailsDto shop = new ShopDetailsDto();

	    s.setRetailerId(c.getString(id_index).toString());
	    s.setRetailerName(c.getString(name_index).toString());
	    s.setRetailerAddress(c.getString(addr_index).toString());
	    // A null outstanding amount or credit limit becomes 0, and a null TIN becomes "0".
	    if(c.getString(o_amt)!=null){
	     s.setRetailerOutStandingAmount(Double.parseDouble(c.getString(o_amt)));
	    }
	    else{
	     s.setRetailerOutStandingAmount(0);
	    }
	    
	    s.setRetailerContactNumber(c.getString(contactno).toString());
	    s.setRetailerPincode(c.getString(pin).toString());
	    if (c.getString(tin_index) != null) {
	     s.setTinno(c.getString(tin_index).toString());
	    } else {
	     s.setTinno("0");
	    }
	    if (c.getString(creditlimit) != null) {
	     s.setRetailerCreditLimit(Double.parseDouble(c.getString(creditlimit)));
	    } else {
	     s.setRetailerCreditLimit(0);
	    }
	    
	    CommonMethods.prtMsg("The name_index is ::::::::"+c.getString(name_index).toString());
	    CommonMethods.prtMsg("The id_index is ::::::::"+c.getString(id_index).toString());
	    CommonMethods.prtMsg("The addr_index is ::::::::"+c.getString(addr_index).toString());
	    CommonMethods.prtMsg("The o_amt is ::::::::"+Double.parseDouble(c.getString(o_amt)));
	    CommonMethods.prtMsg("The con no is ::::::::"+c.getString(contactno).toString().toString());
	    CommonMethods.prtMsg("The pin_index is ::::::::"+c.getString(pin).toString());
	    CommonMethods.prtMsg("The setRetailerCreditLimit is ::::::::"+Double.parseDouble(c.getString(creditlimit)));
	    CommonMethods.prtMsg("The tin_indexis ::::::::"+c.getString(tin_index).toString());
	    li.add(s);
	   }
	        } else {
	         CommonMethods.prtMsg("The RetailerDto count is ::::::: in else:"+c.getCount());
	         
	         
	         AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StockTransferInvoice .this);

	         alertDialogBuilder.setTitle("Acme");

	          alertDialogBuilder.setMessage("No shop available, Please choose other").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	            dialog.cancel();
	           }
	          });
	          
	          // create alert dialog
	          AlertDialog alertDialog = alertDialogBuilder.create();

	          // show it
	          alertDialog.show();
	        }
	  } catch (Exception e) {
	  } finally {
	   if (c != null) {
	    c.close();
	   }
	                if (db != null) {
	                    db.close();
	                }
	  }
	  
	  CommonMethods.prtMsg("Anita temp shop is :::::::::"+BillingConstant.tempshop);
	  
	  CommonMethods.prtMsg("The return list is ::::::::"+li.size());
	  Collections.sort(li, RetailerDto.stockNameCompare);
	  return li;
	 }
	
	/**
	 * Shows the loader view, then starts its animation through a post.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}

	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
	
	 /**
	  * Runs the given SQL through rawQuery. The statement only executes once the cursor is
	  * touched, which getCount does. Afterwards it closes the shared db, so the next caller must
	  * open it again.
	  */
	 public void updatecredit(String credit) {
	     Cursor c = null;
	     try {
	    
	      c = db.open().getDatabaseObj().rawQuery(credit, null);
	     
	      CommonMethods.prtMsg("No of updated credit in db :::::" + c.getCount());
	      } catch (SQLException e) {
	      // An SQLException is dropped; the finally block still closes the cursor and db.
	      return;
	     } finally {
	     if (c != null) {
	      c.close();
	     }
	     if (db != null) {
	      db.close();
	     }
	     }
	    }
	 
		@Override
		public void onBackPressed() {
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					StockTransferInvoice.this);
			alertDialogBuilder.setTitle("Acme");
			alertDialogBuilder.setMessage("Do you want to go Back ?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									// Yes opens the menu screen and finishes this activity. No
									// only closes the dialog.
									startActivity(new Intent(
											StockTransferInvoice.this,
											MenuScreen.class));
									finish();
									dialog.cancel();

								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}
		
		
		/**
		 * Recomputes every total from the row views. It rebuilds the unrounded per-row lists and
		 * writes the price, VAT, other tax, net and amount-paid fields.
		 */
		public void mDefaultPrice(){
			mTotalPriceWithoutRound=new ArrayList();
			// Row views are looked up by the row's serial number plus a fixed offset per column
			 for(int k=0;k<mSnoDataList.size();k++){
			   mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
			     .valueOf(mSnoDataList.get(k).toString()) + 500);
			    mDynamicQuantityText = (EditText) findViewById(Integer
			      .valueOf(mSnoDataList.get(k).toString()) + 1000);
			    mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
			      .valueOf(String.valueOf(mSnoDataList.get(k)
			        .toString())) + 5000);
			    
			    CommonMethods.prtMsg("kiran get id:::::::::::mDefaultPrice"+mDynamicConversionText.getText().toString() +" mDynamicItemNameText"+mDynamicItemNameText.getText().toString()); 
			   
			   // Matches the row's item name to the reference list, ignoring case. A row with an
			   // empty quantity or exactly "0.0" adds nothing.
			   for(int i=0;i<mRefferecncePrice.size();i++){
			    if(String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
			     if(mDynamicQuantityText.getText().toString().length()>0 && !(mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0"))){
			      // KG and any unit other than EA use the reference price; EA uses the secondary
			      // price. Example: price 40, quantity 2.5 KG adds "100.0".
			      if((mDynamicConversionText.getText().toString()).equalsIgnoreCase("KG")){
			       CommonMethods.prtMsg("check ZB1446  "+mRefferecncePrice.get(i).toString() +"   "+ mDynamicQuantityText.getText().toString() +"   "+i);
			                mTotalPriceWithoutRound.add(String.valueOf(Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString()))
			          * (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())))));
			       }else if((mDynamicConversionText.getText().toString()).equalsIgnoreCase("EA")){
			        
			       CommonMethods.prtMsg("sixeeeeeeequantity::::::::::mDefaultPrice"+mDynamicConversionText.getText().toString());
			       mTotalPriceWithoutRound.add(String.valueOf(Double.valueOf(Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))
			          * Double.valueOf(String.valueOf(arraysecondaryprice.get(i).toString())))));   

			       }else{
			          CommonMethods.prtMsg("check ZB1447  "+mRefferecncePrice.get(i).toString() +"   "+ mDynamicQuantityText.getText().toString() +"   "+i);
			               mTotalPriceWithoutRound.add(String.valueOf(Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString()))
			          * (Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())))));         
			         
			       }
			        
			     }
			    }
			    
			            
			            CommonMethods.prtMsg("value kiran::mTotalPriceWithoutRound"+mTotalPriceWithoutRound);
			  
			   }
			 }
			
			
			 
			 mPriceList = new ArrayList(); 
			 mTotalPrice = 0.0;
			 mVatTax = 0.0;
			 mOtherTax = 0.0;
			 int x;
			 mTotalVatTaxWithoutRound=new ArrayList();
			 mTotalOtherTaxWithoutRound=new ArrayList();
			 CommonMethods.prtMsg("value kiran::final mTotalPriceWithoutRound"+mTotalPriceWithoutRound); 
			 for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {
			  mDynamicPriceText = (TextView) findViewById(Integer
			    .valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
			  mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
			    .valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
			    mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
			        .valueOf(String.valueOf(mSnoDataList.get(i)
			          .toString())) + 5000);
			  // Rows whose price field is empty add nothing to mPriceList or to the taxes.
			  if (mDynamicPriceText.getText().toString().length() > 0) {
			   mPriceList.add(mDynamicPriceText.getText().toString());
			   CommonMethods.prtMsg("llll" + mTaxid);
			   for (x = 0; x < mTaxid.size(); x++) {
			    // Tax ids have the form "vat" or "other" followed by the item name, ignoring case.
			    // mTaxValue at the same index is a percentage.
			    if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase(
			      "vat"
			        + mDynamicItemNameText.getText()
			          .toString())) {
			     CommonMethods.prtMsg("llll Latha99999999999" + mTaxid
			       + "   " + mTaxid.size());
			     if (mDynamicPriceText.getText().toString().length() > 0) {
			      CommonMethods.prtMsg("vat::: taxval"
			        + mTaxValue.get(x));
			      
			      // The running tax uses the price text shown on the row. The per-row list below
			      // uses the unrounded total. Example: 5 percent of 100.0 gives 5.0.
			      mVatTax += (Double.parseDouble(String
					        .valueOf(mTaxValue.get(x))) * Double
					        .parseDouble(mDynamicPriceText.getText()
					          .toString())) / 100;

					      mTotalVatTaxWithoutRound.add(String.valueOf(Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double
					        .parseDouble(String.valueOf(mTotalPriceWithoutRound.get(i).toString())) / 100));
			      
			      
			      CommonMethods.prtMsg("mtotaolvat::"+mTaxValue.get(x)+"price::"+mTotalPriceWithoutRound.get(i).toString()+"mTotalVatTaxWithoutRound"+mTotalVatTaxWithoutRound.size()+"mTotalVatTaxWithoutRound"+mTotalVatTaxWithoutRound);
			     }
			    } else if (String.valueOf(
			      mTaxid.get(x))
			      .equalsIgnoreCase(
			        "other"
			          + mDynamicItemNameText
			            .getText()
			            .toString())) {
			     if (mDynamicPriceText.getText()
			       .toString().length() > 0) {
			      mOtherTax += (Double
			        .parseDouble(String
			          .valueOf(mTaxValue
			            .get(x))) * Double
			        .parseDouble(mDynamicPriceText
			          .getText().toString())) / 100;
			      
			      mTotalOtherTaxWithoutRound.add(String.valueOf(Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double
					        .parseDouble(String.valueOf(mTotalPriceWithoutRound.get(i).toString())) / 100));
			      
			      
			      
			     }
			    }
			   }
			  }

			   mVatEdit.setText(String.format("%.2f", mVatTax));
			   mOtherTaxEdit.setText(String.format("%.2f",
			     mOtherTax));
			     CommonMethods.prtMsg("kiran mVatTax::"+mVatTax+"mOtherTax:::"+mOtherTax);


			 }
			 for (int j = 0; j < mPriceList.size(); j++) {
			  {
			   mTotalPrice += Double.parseDouble(String.valueOf(mPriceList
			     .get(j)));
			   mPriceEdit.setText(String.format("%.2f", mTotalPrice));
			  }
			 }

			 // A non-empty discount is subtracted from price plus both taxes. Net and amount paid
			 // get the same value.
			 if (mPriceEdit.getText().toString().length() > 0) {
			  if (mDiscountEdit.getText().toString().length() > 0) {

			   mNetAmountEdit
			     .setText(String
			       .format("%.2f",
			         Double.parseDouble(mPriceEdit
			           .getText().toString())
			           + mVatTax
			           + mOtherTax
			           - Double.parseDouble(mDiscountEdit
			             .getText().toString())));
			   
			   mAmountPaidEdit
			     .setText(String
			       .format("%.2f",
			         Double.parseDouble(mPriceEdit
			           .getText().toString())
			           + mVatTax
			           + mOtherTax
			           - Double.parseDouble(mDiscountEdit
			             .getText().toString())));
			   

			   mPriceEdit
			     .setText(String.format(
			       "%.2f",
			       Double.parseDouble(mPriceEdit.getText()
			         .toString()))); // correction for having 2
			         // decimals
			   }

			  else {
			   mNetAmountEdit.setText(String.format("%.2f", Double
			     .parseDouble(mPriceEdit.getText().toString())
			     + mVatTax + mOtherTax));
			   
			   mAmountPaidEdit.setText(String.format("%.2f", Double
			     .parseDouble(mPriceEdit.getText().toString())
			     + mVatTax + mOtherTax));
			   
			   mPriceEdit
			     .setText(String.format("%.2f", Double
			       .parseDouble(mPriceEdit.getText()
			         .toString()))); // correction for having 2
			         // decimals

			  }

			 }
			 
			 // These writes replace the field values set above. The shown totals become the sums
			 // of the unrounded per-row lists, rounded once to two places. Example: rows 33.335
			 // and 66.665 show 100.00.
			 int j;
			    Double mPriceCheck = 0.0, mVatCheck = 0.0, mOtherCheck = 0.0;
			    for (j = 0; j < mTotalPriceWithoutRound.size(); j++) {
			     mPriceCheck += Double.valueOf(mTotalPriceWithoutRound.get(j).toString());
			    }
			    for (j = 0; j < mTotalVatTaxWithoutRound.size(); j++) {
			     mVatCheck += Double
			       .valueOf(mTotalVatTaxWithoutRound.get(j).toString());
			    }
			    for (j = 0; j < mTotalOtherTaxWithoutRound.size(); j++) {
			     mOtherCheck += Double.valueOf(mTotalOtherTaxWithoutRound
			       .get(j).toString());
			    }
			    CommonMethods.prtMsg("kiran mVatCheck::"+mVatCheck+"mOtherCheck:::"+mOtherCheck);
			    mPriceEdit.setText(String.format("%.2f", mPriceCheck));
			    mVatEdit.setText(String.format("%.2f", mVatCheck));
			    mOtherTaxEdit.setText(String.format("%.2f", mOtherCheck));
			    // Amount paid starts equal to the net amount.
			    mNetAmountEdit.setText(String.format("%.2f", (mPriceCheck + mVatCheck + mOtherCheck)));
			   
			    mAmountPaidEdit.setText(String.format("%.2f", (mPriceCheck + mVatCheck + mOtherCheck)));
		}


}
