package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sale entry screen whose rows are addressed only by numeric view ids. For a row serial sno, the
 * item name is sno+500, the quantity sno+1000, the line price sno+1500 and the conversion unit
 * sno+5000. The same layout is reached from mItemPos, which is the item-name id itself (+500,
 * +1000, +4500).
 */
public class SaleScreen extends Add  {
	InstantAutoComplete mChildShopName,mRouteEdit,mShopNameEdit,mDynamicConversionText,mDynamicItemNameText;
	EditText mChildAddressEdit,mChildDiscountPriceEdit,mDynamicQuantityText, mChildAmountPaidEdit;
	String itemname,chadd,chshop,chaddedit,d_name,route_name;
	String Splititemname;
	boolean alert = false;
	double mTotalPrice = 0,mVatTax = 0,mOtherTax = 0;
	TextView mDynamicPriceText, mChildVatEdit,mChildOtherTaxEdit,mChildNetamountEdit, mChildTotalPriceEdit;
	String[] routt = {};
	ArrayList mSnoDataList = new ArrayList();
	ArrayList mPriceList = new ArrayList();
	ArrayList mTaxid =new ArrayList();
	ArrayList mTaxValue =new ArrayList();
	ArrayList mRefferencePoint =new ArrayList();
	ArrayList mRefferenceVatID =new ArrayList();
	ArrayList mRefferenceItemID =new ArrayList();
	 ArrayList mCheckItem =new ArrayList();
	boolean childshop = false;
	List items,price,item_secondaryconversion;
	String[] rt = {};
	 int disableItem = 0,mRefferenceValue = 0,mPriceTextPos = 0,mItemPos = 0;
	

List<String> arraysecondaryprice=new ArrayList<String>();
boolean mMoveAlow = false;

/**
 * Runs after an item is picked in the row at mItemPos. A child shop recomputes the row price and
 * the group totals; a valid route and d_name only check for a duplicate; anything else clears the
 * pick and asks for the fields above.
 */
void test(){
	if(disableItem>0){
		 mDynamicConversionText  = (InstantAutoComplete) findViewById(5001);
		 mDynamicConversionText=(InstantAutoComplete)findViewById(disableItem+1+5000);
			}
if(disableItem>0){
	for(int y = 1; y<disableItem; y++){
		CommonMethods.prtMsg("id:::::::::::5000"+y);
	}
}
mMoveAlow = true;
  
  if( mItemPos+4500 > disableItem ){
	  mDynamicConversionText=(InstantAutoComplete)findViewById(mItemPos+4500);
	
  }
	chshop=mChildShopName.getText().toString();
	
	if(childshop){
		chaddedit=mChildAddressEdit.getText().toString();
	}
	else{
		chaddedit =mChildAddressEdit.getText().toString();
	}
	CommonMethods.prtMsg("print item add:::"+Arrays.toString(rt)+"  "+chshop+"  "+chaddedit+"   "+chadd);
	
	if(childshop){
		
		CommonMethods.prtMsg("PPPPPPPPPPPPNUYTT");
		mCheckItem.clear();
		
		mDynamicConversionText.setEnabled(true);
		mRouteEdit.setEnabled(false);
		
		// This collects item names from every row except the last entry of mSnoDataList; the
		// duplicate check below compares against them.
		for (int i = 0; i<mSnoDataList.size()-1; i++) {
			mDynamicItemNameText = (InstantAutoComplete) findViewById (Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
			mCheckItem.add(mDynamicItemNameText.getText().toString());
	
		}
		
		mDynamicItemNameText = (InstantAutoComplete) findViewById (mItemPos);
		CommonMethods.prtMsg("chc::"+mCheckItem+"stt"+mDynamicItemNameText.getText().toString());
		mDynamicQuantityText.setFocusable(true);
		mDynamicQuantityText.setFocusableInTouchMode(true);
		
		
		
			mDynamicQuantityText  = (EditText) findViewById(mItemPos + 500);
			mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
			mDynamicPriceText = (TextView) findViewById(mItemPos+1000);
			mDynamicConversionText.setFocusable(true);
			mDynamicConversionText.setFocusable(true);
			mPriceTextPos = mItemPos+1000;
			
						// The trimmed name is captured before the field is overwritten with
						// Splititemname.
						itemname=mDynamicItemNameText.getText().toString().trim();
			mDynamicItemNameText.setText(Splititemname);
		
		mDynamicQuantityText.requestFocus();
		if(mDynamicQuantityText.getText().toString().length()>0){
				// Here price, items, arraysecondaryprice and item_secondaryconversion are read by
				// the same index, so they must stay the same length and order. When several names
				// match, the last one wins. When none match, the price text keeps its previous
				// value.
				for( int i = 0 ; i<price.size();i++){
					if(String.valueOf(items.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
						
						 /* Conversion set to KG: primary price times quantity */
						if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
							mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(price.get(i).toString()))*Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))));
						}
						/* Conversion set to EA: quantity times secondary price */
						else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
							CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
							mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))*Double.valueOf(String.valueOf(arraysecondaryprice.get(i).toString()))));
							CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::"+item_secondaryconversion.get(i)+"value:::"+mDynamicQuantityText.getText().toString()+"value1::::::::"+String.valueOf(price.get(i)));
						}
						else{

							// Any unit other than KG or EA falls back to the primary price. For
							// example, price 40 and quantity 2.5 give "100.00".
							mDynamicPriceText.setText(String.format("%.2f", Double.valueOf(String.valueOf(price.get(i).toString()))*Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))));
						}
					}
				}
				 // The list and the accumulators are fields that carry over from earlier calls, so
				 // they must be reset before summing.
				 mPriceList = new ArrayList<String>();
			    	mTotalPrice = 0;
			    	mVatTax = 0;
			    	mOtherTax = 0;
			    	for(int i = 0 ; i<mSnoDataList.size(); i++){
			        	mDynamicPriceText = (TextView) findViewById ( Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1500  );
			        	mDynamicItemNameText = (InstantAutoComplete) findViewById (Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
			        	// Rows with an empty price add nothing to the list or to either tax.
			        	if(mDynamicPriceText.getText().toString().length()>0){
			        	      mPriceList.add(String.valueOf(mDynamicPriceText.getText().toString()));
			              for(int x = 0 ; x<mTaxid.size(); x++ ){	
			           // Tax rates are stored under keys "vat"+itemName and "other"+itemName,
			           // matched case-insensitively, with a percentage value. For example, a rate
			           // of 5 on a price of 200.00 adds 10.00.
			           if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())){
			        	   if(mDynamicPriceText.getText().toString().length()>0)
			        	   mVatTax+=(Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
			        	   
			           }
			           if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())){
			        	   if(mDynamicPriceText.getText().toString().length()>0)
			        	   mOtherTax+=(Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
			        	  
			           }
			              }
			           
			        	}
			        	int idvalue=0;
			    		// The group's VAT view id is found by matching mItemPos against
			    		// mRefferenceItemID. Its sibling summary views sit at +1000 (other tax),
			    		// +2000 (total), +4000 (net) and +5000 (amount paid).
			    		for(int j =0 ; j<mRefferenceItemID.size();j++){
			    			if(String.valueOf(mItemPos).equalsIgnoreCase(String.valueOf(mRefferenceItemID.get(j)))){
			    				
			    				idvalue = Integer.valueOf(String.valueOf(mRefferenceVatID.get(j)));
			    				
			    			}
			    		}
			    		CommonMethods.prtMsg("ooooooooooooooo"+idvalue);
			    		/*Vat*/
			    		mRefferenceValue=idvalue;
				 	    mChildVatEdit=(TextView) findViewById(idvalue);
				 	   mChildOtherTaxEdit=(TextView) findViewById(idvalue+1000);
				 	   
				 	   /*Grandtotal*/
				 	   mChildTotalPriceEdit = (TextView) findViewById(idvalue+2000);
				 	  mChildNetamountEdit=(TextView) findViewById(idvalue+4000);
				 	  mChildAmountPaidEdit=(EditText) findViewById(idvalue+5000);
				 	 // This runs once per row, so the labels end up showing the running totals
				 	 // after the last row.
				 	 mChildVatEdit.setText(String.format("%.2f", (double) mVatTax));
	   	    		mChildOtherTaxEdit.setText(String.format("%.2f", (double) mOtherTax));
			        }
			    	int j =0,calc =0;
			    	// Group summary views start at id 22001, which maps to index 0 of
			    	// mRefferencePoint. For example, idvalue 22003 gives calc 2. If idvalue is
			    	// still 0 here, calc is -22001.
			    	calc = mRefferenceValue-22000-1;
			    	mRefferenceValue = mRefferenceValue+2000;
			    	mChildTotalPriceEdit = (TextView) findViewById(mRefferenceValue);
			    	// Rows in this group start at this 1-based position, so the sums below run
			    	// from index size-1 to the end of the list.
			    	int size = Integer.valueOf(String.valueOf(mRefferencePoint.get(calc)));
			    	CommonMethods.prtMsg("hhhhhhhhhhhhhhhhh"+size+mPriceList+j);
			        mTotalPrice = 0;
			    	for( j = size-1 ; j< mPriceList.size();j++){
			    		
			    		CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 1st"+mTotalPrice);
			    		mTotalPrice=mTotalPrice+Double.parseDouble(String.valueOf(mPriceList.get(j)));
			    		CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh size value is"+size+"value "+mPriceList+"j :::"+j+"value doubleeddd"+Double.parseDouble(String.valueOf(mPriceList.get(j))));
			    		CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 2nd"+mTotalPrice);
			    		// The text is rewritten on every pass; only the value from the last pass
			    		// remains.
			    		mChildTotalPriceEdit.setText(String.format("%.2f", (double) mTotalPrice));
			    	}
			    	 // Taxes are reset and summed again for this group's rows only, starting at
			    	 // size-1.
			    	 mVatTax = 0;
				    	mOtherTax = 0;
				    	for(int i = size-1; i<mSnoDataList.size(); i++){
				        	mDynamicPriceText = (TextView) findViewById ( Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1500  );
				        	mDynamicItemNameText = (InstantAutoComplete) findViewById (Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
				        	if(mDynamicPriceText.getText().toString().length()>0){
				        	      mPriceList.add(String.valueOf(mDynamicPriceText.getText().toString()));
				        	      CommonMethods.prtMsg("llll"+mTaxid);
				              for(int x = 0 ; x<mTaxid.size(); x++ ){	
				           if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())){
				        	   CommonMethods.prtMsg("llll"+mTaxid);
				        	   if(mDynamicPriceText.getText().toString().length()>0){
				        		   CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
				        		   mVatTax+=(Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
				        	   }
				        	  
				           	}
				           if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())){
				        	   if(mDynamicPriceText.getText().toString().length()>0)
				        	   mOtherTax+=(Double.parseDouble(String.valueOf(mTaxValue.get(x)))*Double.parseDouble(mDynamicPriceText.getText().toString()))/100;
				        	  
				           }
				              }
				           
				        	}
				        }
				    	
				
								         
				    
				                   mChildVatEdit.setText(String.format("%.2f", (double) mVatTax));
					    	
					    		mChildOtherTaxEdit.setText(String.format("%.2f", (double) mOtherTax));
			
			  // Net and paid amounts are only written when the group total has text.
			  if(mChildTotalPriceEdit.getText().toString().length()>0){
				  if(mChildDiscountPriceEdit.getText().toString().length()>0){
					// Net equals total plus VAT plus other tax minus discount, and amount paid is
					// prefilled with the same value. For example, 100 + 5 + 2 - 10 gives "97.00".
					// Re-parsing these texts relies on %.2f writing a dot as the decimal separator
					// in the default locale.
					mChildNetamountEdit.setText( String.format("%.2f",Double.parseDouble( mChildTotalPriceEdit.getText().toString()) + mVatTax + mOtherTax  - Double.parseDouble(mChildDiscountPriceEdit.getText().toString())));
					mChildAmountPaidEdit.setText( String.format("%.2f",Double.parseDouble( mChildTotalPriceEdit.getText().toString()) + mVatTax + mOtherTax  - Double.parseDouble(mChildDiscountPriceEdit.getText().toString())));
					mChildTotalPriceEdit.setText(String.format("%.2f",Double.parseDouble( mChildTotalPriceEdit.getText().toString())));
				   }
				  else{
					  
					  // With no discount entered, net is total plus both taxes.
					  mChildNetamountEdit.setText(String.format("%.2f",Double.parseDouble( mChildTotalPriceEdit.getText().toString()) + mVatTax + mOtherTax));
					  mChildAmountPaidEdit.setText(String.format("%.2f",Double.parseDouble( mChildTotalPriceEdit.getText().toString()) + mVatTax + mOtherTax));
					  if(mChildTotalPriceEdit.getText().toString().length()>0){
				     mChildTotalPriceEdit.setText(String.format("%.2f", Double.valueOf(String.valueOf(mChildTotalPriceEdit.getText().toString()))));
					  }
				  }
			  }
			   
			}
			
		// Whatever the outcome above, focus returns to the quantity field of the current row.
		mDynamicQuantityText  = (EditText) findViewById(mItemPos + 500);
		mDynamicQuantityText.setFocusableInTouchMode(true);
		mDynamicQuantityText.setFocusable(true);
		mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
		mDynamicQuantityText.setFocusable(true);
		mDynamicQuantityText.setFocusableInTouchMode(true);
		mDynamicQuantityText.requestFocus();
		
	}
	else if(Arrays.asList(routt).contains(route_name) && Arrays.asList(rt).contains(d_name)){
		mCheckItem.clear();
		for (int i = 0; i<mSnoDataList.size()-1; i++) {
			mDynamicItemNameText = (InstantAutoComplete) findViewById (Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
			mCheckItem.add(mDynamicItemNameText.getText().toString());
	
		}
		mDynamicItemNameText = (InstantAutoComplete) findViewById (mItemPos);
		CommonMethods.prtMsg("chc::"+mCheckItem+"stt"+mDynamicItemNameText.getText().toString());
		// The dialog does not stop the method, so the quantity below is still focused and cleared.
		if(mCheckItem.contains(mDynamicItemNameText.getText().toString())){
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
								// set title
								alertDialogBuilder.setTitle("ECPL");

								// set dialog message
								alertDialogBuilder
									.setMessage("Item is Already Selected")
									.setCancelable(false)
									.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,int id) {
												dialog.cancel();
											}
										
									  });

									// create and show alert dialog
									AlertDialog alertDialog = alertDialogBuilder.create();
									alertDialog.show();
				
									
					}

		mDynamicQuantityText.setFocusable(true);
		mDynamicQuantityText.setFocusableInTouchMode(true);
		
		
		
			mDynamicQuantityText  = (EditText) findViewById(mItemPos + 500);
			mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
			mDynamicPriceText = (TextView) findViewById(mItemPos+1000);
			mDynamicConversionText.setFocusable(true);
			mDynamicConversionText.setFocusable(true);
			mPriceTextPos = mItemPos+1000;
			
						itemname=mDynamicItemNameText.getText().toString().trim();
		
		mDynamicQuantityText  = (EditText) findViewById(mItemPos + 500);
		mDynamicQuantityText.setFocusableInTouchMode(true);
		mDynamicQuantityText.setFocusable(true);
		mDynamicConversionText = (InstantAutoComplete) findViewById(mItemPos + 4500);
		mDynamicQuantityText.setFocusable(true);
		mDynamicQuantityText.setFocusableInTouchMode(true);
		mDynamicQuantityText.requestFocus();
		mDynamicQuantityText.setText("");
	}
	else{
		// When neither condition holds, the picked item is cleared. Pressing OK sends focus to the
		// route field if it is empty, otherwise to the shop field.
		mDynamicItemNameText = (InstantAutoComplete) findViewById (mItemPos);
		mDynamicItemNameText.setText("");
		AlertDialog.Builder exit = new AlertDialog.Builder(this);
		exit.setTitle("Alert");
		exit.setIcon(R.drawable.alert);
		exit.setCancelable(false);
		exit.setMessage("Please Select the above fields");
		exit.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				
				// An empty route text is tested with equalsIgnoreCase("").
				if (mRouteEdit.getText().toString().equalsIgnoreCase("")){
					mRouteEdit.requestFocus();
				}else{
					mShopNameEdit.requestFocus();
					
				}
				
			}
		});
		exit.show();
	}
	
}
/**
 * Drops digits past numberofDecimals without rounding. For example, 2.679 with 2 gives 2.67 and
 * -2.679 gives -2.67. Building the value from String.valueOf(x) starts from the short decimal form
 * of the double, not its full binary expansion.
 */
public BigDecimal DecimalValidationWithoutRounding(double x,int numberofDecimals)
{
	BigDecimal bd;

	if( x > 0 ){ // Floor for positive values, ceiling otherwise: truncates toward zero.
		CommonMethods.prtMsg("Deciamal Check :::::::::::: "+new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_FLOOR));
		bd = new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_FLOOR);
	}else{
		// Zero also lands here, and its result is the same as with floor.
		bd = new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_CEILING);
	}
	
	return bd;
}
	
	
	
	}
