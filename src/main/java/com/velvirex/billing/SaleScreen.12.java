package com.velvirex.billing;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SaleScreen extends Add {
	// Create edit text variables
	TextView mChildNetamountEdit,mChildVatEdit,mChildOtherTaxEdit;
	EditText  mChildAdditionalEdit, mChildDiscountPriceEdit,
			mChildAmountPaidEdit;
	
	TextView  mChildTotalPriceEdit;
	
	// Initialize the tax value
	double mVatTaxValue = 0, mOtherTaxValue = 0; ArrayList mTaxid = new ArrayList();
	/**
	 * Holds the rates at the same indexes as mTaxid.
	 */
	ArrayList mTaxValue = new ArrayList();
	
	
	// Discount price
	double mDiscountPrice;
	/**
	 * offer_type controls the item discount and offer_type1 the additional discount. "%" means a
	 * percentage, and any other value means a flat amount.
	 */
	String offer_type = "%",offer_type1="%";

	HashMap<Integer, ArrayList<String>> SplitItemPriceMap = new HashMap<Integer, ArrayList<String>>();
	
	HashMap<Integer, ArrayList<String>> SplitItemMap = new HashMap<Integer, ArrayList<String>>();
	
	public void mTaxCalculation() {
		double mTotal;
		
		double mTempDiscount=0,mTempFirstDiscount=0,mTempSecondDiscount=0;
		
		CommonMethods.prtMsg("mTaxCalculation dis::"+mChildDiscountPriceEdit.getText().toString()+"add"+mChildAdditionalEdit.getText()
				.toString()+ "price::"+ mChildTotalPriceEdit.getText().toString());
		if(offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%"))
		{
			CommonMethods.prtMsg("mTaxCalculation 1st::"+mChildDiscountPriceEdit.getText().toString()+"price"+mChildTotalPriceEdit.getText().toString());
			// An empty field means no discount, and text that is not a number throws
			// NumberFormatException.
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit
						.getText().toString());
			}
			
			
			// mTempSecondDiscount stays 0 on every path, so only the discount field counts.
			mTempDiscount=mTempFirstDiscount+mTempSecondDiscount;
			
			CommonMethods.prtMsg("mtempdisc in 1st::"+mTempDiscount+"mTempFirstDiscount"+mTempFirstDiscount+"mTempSecondDiscount"+mTempSecondDiscount);
			
		}
		else if(!(offer_type.equalsIgnoreCase("%")) && (offer_type1.equalsIgnoreCase("%")))
		{
			CommonMethods.prtMsg("mTaxCalculation 2nd::"+mChildDiscountPriceEdit.getText().toString()+"price"+mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit
						.getText().toString());
				// A flat discount is turned into a percentage of the total price field, so both
				// modes share the later code. For example, 50 off a total of 200 becomes 25. An
				// empty total field throws NumberFormatException, and a total of 0 gives an
				// infinite percentage.
				mTempFirstDiscount = 100 * mTempFirstDiscount
						/ Double.valueOf(mChildTotalPriceEdit
								.getText().toString());
				
				
			}
			mTempDiscount=mTempFirstDiscount+mTempSecondDiscount;
			
			CommonMethods.prtMsg("mtempdisc in 2ndL:::"+mTempDiscount+"mTempFirstDiscount"+mTempFirstDiscount+"mTempSecondDiscount"+mTempSecondDiscount);
		}
		else if((offer_type.equalsIgnoreCase("%")) && !(offer_type1.equalsIgnoreCase("%")))
		{
			CommonMethods.prtMsg("mTaxCalculation 3rd::"+mChildDiscountPriceEdit.getText().toString()+"price"+mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit
						.getText().toString());
			}
			
			
			mTempDiscount=mTempFirstDiscount+mTempSecondDiscount;
			
			CommonMethods.prtMsg("mtempdisc in 3rd:::"+mTempDiscount+"mTempFirstDiscount"+mTempFirstDiscount+"mTempSecondDiscount"+mTempSecondDiscount);
		}
		else if(!(offer_type.equalsIgnoreCase("%")) && !(offer_type1.equalsIgnoreCase("%")))
		{
			CommonMethods.prtMsg("mTaxCalculation 4th::"+mChildDiscountPriceEdit.getText().toString()+"price"+mChildTotalPriceEdit.getText().toString());
			if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
				mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit
						.getText().toString());
				mTempFirstDiscount = 100 * mTempFirstDiscount
						/ Double.valueOf(mChildTotalPriceEdit
								.getText().toString());
				
				
			}
			mTempDiscount=mTempFirstDiscount+mTempSecondDiscount;
			
			CommonMethods.prtMsg("mtempdisc in 4thL:::"+mTempDiscount+"mTempFirstDiscount"+mTempFirstDiscount+"mTempSecondDiscount"+mTempSecondDiscount);
				
		}
		
		ArrayList tempPriceList = new ArrayList();
		ArrayList tempVatList = new ArrayList();
		ArrayList tempOtherList = new ArrayList();
		// The printed tax lists are replaced on each call, so values from an earlier calculation
		// do not build up.
		BillingConstant.mPrintedVatValue = new ArrayList();
		BillingConstant.mPrintedOtherValue = new ArrayList();
		Set<Map.Entry<Integer, ArrayList<String>>> setMap = SplitItemPriceMap
				.entrySet();
		// Obtaining an iterator for the entry set
		Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap = setMap
				.iterator();
		while (iteratorMap.hasNext()) {
			Map.Entry<Integer, ArrayList<String>> entry = iteratorMap.next();
			// Getting keys
			Integer key = entry.getKey();
			// Getting values
			List<String> values = entry.getValue();
			CommonMethods.prtMsg("mtaxcalc:: Key = '" + key + "' has values: " + values+ "SplitItemPriceMap::"+SplitItemPriceMap.size()+"price::"+SplitItemPriceMap);

			double checkPrice = 0;
			for (int i = 0; i < values.size(); i++) {
				checkPrice += Double.valueOf(values.get(i).toString());
			}

			// The Integer key is unboxed, so this compares values. Only the entry whose key is the
			// discount field's id minus 25001 is priced.
			if (key == (mChildDiscountPriceEdit.getId()-25001)) {
					for (int i = 0; i < values.size(); i++) {
						
						System.out.println("disssssssss "+Double.valueOf(values.get(i).toString())+"  "+mTempDiscount);
						double mDiscountPrice=Double.valueOf(values.get(i).toString())*mTempDiscount/100;
						mDiscountPrice=Double.valueOf(values.get(i).toString()) - mDiscountPrice;
						tempPriceList.add(mDiscountPrice);
						
						

						// Get a set of the entries
						Set<Map.Entry<Integer, ArrayList<String>>> setMap2 = SplitItemMap
								.entrySet();
						// Obtaining an iterator for the entry set
						Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap2 = setMap2
								.iterator();
						// Iterate through hash map
						while (iteratorMap2.hasNext()) {
							Map.Entry<Integer, ArrayList<String>> entry1 = iteratorMap2
									.next();

							// Getting keys
							Integer key1 = entry1.getKey();
							// Getting values
							List<String> values1 = entry1.getValue();
							CommonMethods.prtMsg("Key = '" + key1 + "' has values: " + values1);
							
								// The tax id suffix is read at the same index i as the price, so
								// this map's list for the key must be at least as long as the
								// price list.
								if (key1 == (mChildDiscountPriceEdit.getId()-25001)) {
									String checkPrice1 = String.valueOf(values1
											.get(i).toString());
									// Both tax values are reset for each item, so each list entry
									// holds only that item's tax.
									mVatTaxValue = 0;
									mOtherTaxValue = 0;
									// mTaxid and mTaxValue are parallel lists. Every id equal to
									// "vat" or "other" plus the suffix, ignoring case, adds its
									// rate as a percent of the discounted price. For example, 180
									// at a rate of 5 adds 9.
									for (int x = 0; x < mTaxid.size(); x++) {
										if (String
												.valueOf(mTaxid.get(x))
												.equalsIgnoreCase(
														"vat" + checkPrice1)) {
											// An item whose discounted price is 0 or below adds no
											// tax.
											if (mDiscountPrice > 0) {
												CommonMethods.prtMsg("taxval"
														+ mTaxValue.get(x));
												// Sum the VAT for the item's category id
												mVatTaxValue = mVatTaxValue+((Double.parseDouble(String
														.valueOf(mTaxValue
																.get(x)))*mDiscountPrice)/100);
												
												
											}
										}
										if (String.valueOf(mTaxid.get(x))
												.equalsIgnoreCase(
														"other" + checkPrice1)) {
											if (mDiscountPrice > 0) {
												// Sum the other tax for the item's category id
												mOtherTaxValue = mOtherTaxValue+((Double.parseDouble(String
														.valueOf(mTaxValue
																.get(x)))*mDiscountPrice)/100);
												
												
											}
										}
									}

									tempVatList.add(String.valueOf(mVatTaxValue));
									BillingConstant.mPrintedVatValue
											.add(String.valueOf(mVatTaxValue));

									tempOtherList.add(String
											.valueOf(mOtherTaxValue));
									BillingConstant.mPrintedOtherValue
											.add(String.valueOf(mOtherTaxValue));
									// The same list objects are stored on every pass, so after the
									// loop each key maps to the complete lists.
									BillingConstant.mPrintablePrice.put(key,
											tempPriceList);
									BillingConstant.mPrintablePriceWithVATTax
											.put(key,
													BillingConstant.mPrintedVatValue);
									BillingConstant.mPrintablePriceWithOtherTax
											.put(key,
													BillingConstant.mPrintedOtherValue);
									
							
									
							}
						}
					}
				
			}
		}

		double mTempTotal = 0;
		for (int i = 0; i < tempPriceList.size(); i++) {
			mTempTotal = mTempTotal
					+ Double.valueOf(tempPriceList.get(i).toString());
		}
		
		double mTempVat=0;
		for(int i=0;i<tempVatList.size();i++)
		{
			mTempVat=mTempVat
					+ Double.valueOf(tempVatList.get(i).toString());
			
		}
		
		double mTempOther=0;
		for(int i=0;i<tempOtherList.size();i++)
		{
			mTempOther=mTempOther
					+ Double.valueOf(tempOtherList.get(i).toString());
			
		}
		
		
		
			
			CommonMethods.prtMsg("else taxcalculation   "+mChildDiscountPriceEdit.getText().toString().trim()+mChildAdditionalEdit.getText().toString().trim().length());
			
			mTotal =mTempTotal+mTempVat+mTempOther;
			double mAdditionDiscountPrice=0;
			if(mChildAdditionalEdit.getText().toString().length() > 0)
			{
				
				CommonMethods.prtMsg("Total Priceeeee11111111111 " + mTotal+"  "+mChildAdditionalEdit.getText()
						.toString());
				
				double mTempAdditionalDiscount =Double.valueOf(mChildAdditionalEdit
						.getText().toString());
				
				// A percentage additional discount applies to the discounted pre-tax total, while
				// a flat one is subtracted as is. For example, 180 plus 9 VAT, less 10% of 180,
				// gives 171.
				if(offer_type1.equalsIgnoreCase("%"))
				{
					mAdditionDiscountPrice =((mTempTotal*mTempAdditionalDiscount)/100);
				}
				
				else
				{
					
					mAdditionDiscountPrice = mTempAdditionalDiscount;
				}

				
			}
			mTotal =mTempTotal+mTempVat+mTempOther-mAdditionDiscountPrice;
			CommonMethods.prtMsg("Total Priceeeee " + mTotal);
			// With a negative total, both discount fields are cleared and the shown amounts keep
			// their previous values.
			if (mTotal < 0) {

				Toast.makeText(getApplicationContext(), "Price Limit Exceeded",
						Toast.LENGTH_LONG).show();

				if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
					mChildDiscountPriceEdit.setText(null);

				}

				if (mChildAdditionalEdit.getText().toString().length() > 0) {
					mChildAdditionalEdit.setText(null);

				}

			} else {
				CommonMethods.prtMsg("mAdditionDiscountPrice  ZORAAAAAAAAAAAAAAAAAAAAA "+mAdditionDiscountPrice);
				mChildVatEdit.setText(String.format("%.2f",mTempVat));
				mChildOtherTaxEdit.setText(String.format("%.2f",mTempOther));
				mChildNetamountEdit.setText(String.format("%.2f",mTotal));
				// The amount paid is prefilled with the net amount.
				mChildAmountPaidEdit.setText(String.format("%.2f",mTotal));

				CommonMethods.prtMsg("valuein tax calc is::"+mChildNetamountEdit);


			}
			

		
	}

	SharedPreferences pref;
	/**
	 * pref must be set before this call. commit writes the value before returning.
	 */
	private void firstRouteValue(final String first_route_value) {

		// Store the split route value in shared preferences
		SharedPreferences.Editor e = pref.edit();
		e.putString("split_route_value", first_route_value);
		e.commit();
		CommonMethods.prtMsg("value in first route value is::" + first_route_value);
	}

	
}
