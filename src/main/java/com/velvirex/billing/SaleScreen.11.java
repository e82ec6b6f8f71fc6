package com.velvirex.billing;
import android.database.Cursor;
import android.database.SQLException;
import android.widget.EditText;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SaleScreen extends Add {

	String d_dis;
	String d_from;
	String d_id;
	String d_to;
	TextView mChildNetamountEdit;
	TextView mChildOtherTaxEdit;
	TextView mChildTotalPriceEdit;
	TextView mChildVatEdit;
	InstantAutoComplete mDynamicConversionText;
	InstantAutoComplete mDynamicItemNameText;
	EditText mDynamicQuantityText;
	TextView mOtherTaxEdit;
	TextView mVatEdit;
	int mQuantityPos;
	/**
	 * Reads every row of the discount table into the d_ fields. An SQLException is only logged.
	 */
	private void discount() {

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().query(
					"discount", null, null, null,
					null, null, null);
			final int id_index = c
					.getColumnIndex("id");
			final int from_index = c
					.getColumnIndex("fromamt");
			final int to_index = c
					.getColumnIndex("toamt");
			final int dis_index = c
					.getColumnIndex("discount");

			int count = c.getCount();

			CommonMethods
					.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::"
							+ count);

			// Each row overwrites the d_ fields, so afterwards they hold the last row read. An
			// empty table leaves them as they were.
			while (c.moveToNext()) {
				d_id = c.getString(id_index);
				d_from = c.getString(from_index);
				d_to = c.getString(to_index);
				d_dis = c.getString(dis_index);

				CommonMethods
						.prtMsg("The dis_list.get(k).d_id +d_dissize is :::::::::::"
								+ d_id + d_dis);
				CommonMethods
						.prtMsg("The dis_list.get(k).d_from()size is :::::::::::"
								+ d_from);
				CommonMethods
						.prtMsg("The dis_list.get(k).d_to()); size is :::::::::::"
								+ d_to);

			}
		} catch (SQLException e) {
			CommonMethods
					.prtMsg("SQLite exception is :in discount:::" + e.toString());
		} finally {

			/**
			 * Releasing cursor
			 */
			if (c != null) {
				// The cursor is released before its database is closed, on both the normal and the
				// exception path.
				c.close();
			}

			/**
			 * Closing database connection
			 */
			if (db != null) {
				db.close();
			}
		}
	}

	double mTotalPrice = 0;
	double mVatTax = 0;
	double mOtherTax = 0;
	double mVatTaxValue = 0;
	double mOtherTaxValue = 0;
	ArrayList mSnoDataList = new ArrayList();
	EditText mChildAmountPaidEdit;
	ArrayList mPriceList = new ArrayList();
	ArrayList mTaxid = new ArrayList();
	ArrayList mTaxValue = new ArrayList();
	TextView mDynamicPriceText;
	int mRefferenceValue;

	ArrayList mRefferecnceItem = new ArrayList();
	ArrayList mRefferecncePrice = new ArrayList();
	List<String> arraysecondaryprice = new ArrayList<String>();
	ArrayList mTotalPriceWithoutRound = new ArrayList();
	ArrayList mSplitRefferList = new ArrayList();
	ArrayList mTotalVatTaxWithoutRound = new ArrayList();
	ArrayList mTotalOtherTaxWithoutRound = new ArrayList();
	HashMap<Integer, ArrayList<String>> SplitItemPriceMap = new HashMap<Integer, ArrayList<String>>();
	HashMap<Integer, ArrayList<String>> SplitItemMap = new HashMap<Integer, ArrayList<String>>();
	HashMap<Integer, ArrayList<String>> SplitVatTaxMap = new HashMap<Integer, ArrayList<String>>();
	HashMap<Integer, ArrayList<String>> SplitOtherTaxMap = new HashMap<Integer, ArrayList<String>>();
	Integer SplitItemPriceMapId = 0;
	Integer SplitItemMapid = 0;
	Integer SplitVatTaxMapid = 0;
	Integer SplitOtherTaxMapid = 0;
	ArrayList mRefferenceVatID = new ArrayList();
	ArrayList mRefferenceItemID = new ArrayList();

	public void mNewPriceProcess() {		
		// A fresh list per call keeps lists already stored in the maps unchanged.
		mTotalPriceWithoutRound = new ArrayList<String>();
		// Rows from index mSplitRefferList.get(0) up to, but not including, the last entry of
		// mSnoDataList are priced.
		ArrayList<String> mTempItem = new ArrayList<String>();
		// Row views are found by fixed id offsets from the row serial number
		for (int k = Integer.valueOf(mSplitRefferList.get(0).toString()); k < mSnoDataList
				.size() - 1; k++) {
			
			CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 111:;;"+mChildTotalPriceEdit.getText().toString());
			
			mDynamicItemNameText = (InstantAutoComplete) findViewById(500 + Integer
					.valueOf(mSnoDataList.get(k).toString()));
			mDynamicQuantityText = (EditText) findViewById(1000 + Integer
					.valueOf(mSnoDataList.get(k).toString()));
			mDynamicConversionText = (InstantAutoComplete) findViewById(5000 + Integer
					.valueOf(mSnoDataList.get(k).toString()));
			mDynamicPriceText = (TextView) findViewById(1500 + Integer
					.valueOf(mSnoDataList.get(k).toString()));

			for (int i = 0; i < mRefferecncePrice.size(); i++) {
				
				CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 222:;;"+mChildTotalPriceEdit.getText().toString());

				// Names match case-insensitively. A name listed twice in mRefferecnceItem adds two
				// prices for one row.
				if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(
						mDynamicItemNameText.getText().toString())) {
					// Only an empty quantity or the exact text "0.0" is skipped. Any other text
					// must parse as a double.
					if (mDynamicQuantityText.getText().toString().length() > 0
							&& !mDynamicQuantityText.getText().toString()
									.equalsIgnoreCase("0.0")) {

						if (mDynamicConversionText.getText().toString()
								.equalsIgnoreCase("KG")) {
							
							CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 333:;;"+mChildTotalPriceEdit.getText().toString());							
							// KG price is reference price times quantity, e.g. 40 x 2.5 gives
							// "100.0".
							mTotalPriceWithoutRound.add(String
									.valueOf(Double.valueOf(
											mRefferecncePrice.get(i).toString())
											* Double.valueOf(
													mDynamicQuantityText
															.getText()
															.toString())
											.doubleValue()));

							mTempItem.add(mDynamicItemNameText.getText()
									.toString());
						} else if (mDynamicConversionText.getText().toString()
								.equalsIgnoreCase("EA")) {
							CommonMethods
							.prtMsg("sixeeeeeeequantity::::::::::");
									CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 444:;;"+mChildTotalPriceEdit.getText().toString());							
									// EA uses the secondary price at the same index instead, e.g.
									// quantity 3 x 12 gives "36.0".
									mTotalPriceWithoutRound.add(
											String.valueOf(Double.valueOf(
													Double.valueOf(mDynamicQuantityText
															.getText()
															.toString()))
															* Double.valueOf(
																	arraysecondaryprice.get(i).toString())
											.doubleValue()));

							mTempItem.add(mDynamicItemNameText.getText()
									.toString());

						} else {
							CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 555:;;"+mChildTotalPriceEdit.getText().toString());							
							mTotalPriceWithoutRound.add(String
									.valueOf(Double.valueOf(
											mRefferecncePrice.get(i).toString())
											* Double.valueOf(
													mDynamicQuantityText
															.getText()
															.toString())
											.doubleValue()));

							mTempItem.add(mDynamicItemNameText.getText()
									.toString());
						}
					}
				}
			}
		}

		// The same list objects go into the split maps and BillingConstant.mPrintablePrice; the
		// ids then advance so the next call stores under new keys.
		SplitItemMap.put(SplitItemMapid, mTempItem);
		SplitItemPriceMap.put(SplitItemPriceMapId, mTotalPriceWithoutRound);
		
		BillingConstant.mPrintablePrice.put(BillingConstant.mPrintablePriceId, mTotalPriceWithoutRound);
		
		CommonMethods.prtMsg("mTotalPriceWithoutRound:: after put ::2nd"
				+ mTotalPriceWithoutRound.size() + "mTotalPriceWithoutRound::"
				+ mTotalPriceWithoutRound);
		

		SplitItemPriceMapId++;
		SplitItemMapid++;	
		
		BillingConstant.mPrintablePriceId++;
			
		mPriceList = new ArrayList<String>();
		mTotalPrice = 0;
		mVatTax = 0;
		mOtherTax = 0;

		mTotalVatTaxWithoutRound = new ArrayList<String>();
		mTotalOtherTaxWithoutRound = new ArrayList<String>();
		// New lists here leave the lists already held in the BillingConstant tax maps untouched.
		BillingConstant.mPrintedVatValue = new ArrayList<String>();
		BillingConstant.mPrintedOtherValue = new ArrayList<String>();
		int test = 0;
		for (int k = Integer.valueOf(mSplitRefferList.get(0).toString()); k < mSnoDataList
				.size() - 1; k++) {
			
			
			// test pairs the n-th row of this range with the n-th computed price, so rows line up
			// only when each row in the first loop added exactly one price.
			if (test < mTotalPriceWithoutRound.size()) {

				CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit checkk:;;k" +k+mSplitRefferList.get(0).toString()+"mSnoDataList:"+mSnoDataList.size()+"mTotalPriceWithoutRound:"+mTotalPriceWithoutRound.size());					

				mDynamicPriceText = (TextView) findViewById(1500
						+ Integer.valueOf(String.valueOf(mSnoDataList.get(k))));
				mDynamicItemNameText = (InstantAutoComplete) findViewById(500
						+ Integer.valueOf(String.valueOf(mSnoDataList.get(k))));
				
				CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 666:;;"+mChildTotalPriceEdit.getText().toString()+"mDynamicPriceText:"+mDynamicPriceText+"mDynamicItemNameText:"+mDynamicItemNameText);							

				if (mDynamicPriceText.getText().toString().length() > 0) {

					mPriceList.add(mDynamicPriceText.getText().toString());
					CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 777:;;"+mChildTotalPriceEdit.getText().toString()+"mPriceList::"+mPriceList.size()+"mPriceList:"+mPriceList);

					CommonMethods.prtMsg("llll" + mTaxid);
					mVatTaxValue = 0.0;
					mOtherTaxValue = 0.0;
					for (int x = 0; x < mTaxid.size(); x++) {

						/*** VAT updation- START ***/
						if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase(
								"vat" + mDynamicItemNameText.getText().toString())) {

							CommonMethods.prtMsg("MMMMMMMMMMMl" + mDynamicItemNameText.getText().toString());
							CommonMethods.prtMsg("llll" + mTaxid);

							if (mDynamicPriceText.getText().toString().length() > 0) {

								CommonMethods.prtMsg("taxval" + mTaxValue.get(x));

								// mVatTax is a percentage of the price shown in the row and runs
								// across all rows. mVatTaxValue uses the unrounded computed price
								// and covers this row only: rate 5 on 100.0 adds 5.0.
								mVatTax = mVatTax
										+ (Double.parseDouble(String.valueOf(mTaxValue
												.get(x)))
												* (Double.parseDouble(mDynamicPriceText
														.getText().toString())) / 100);

								mVatTaxValue = mVatTaxValue
										+ (Double.parseDouble(String.valueOf(mTaxValue
												.get(x)))
												* (Double.parseDouble(mTotalPriceWithoutRound
														.get(test).toString())) / 100);
							}
						}

						/*** VAT updation- END ***/

						/*** OTHER TAX updation- START ***/
						if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase(
								"other"
										+ mDynamicItemNameText.getText()
												.toString())) {
							if (mDynamicPriceText.getText().toString().length() > 0) {
								mOtherTax = mOtherTax
										+ (Double.parseDouble(String.valueOf(mTaxValue
												.get(x)))
												* (Double.parseDouble(mDynamicPriceText
														.getText().toString())) / 100);
								
								mOtherTaxValue = mOtherTaxValue
										+ (Double.parseDouble(String.valueOf(mTaxValue
												.get(x)))
												* (Double.parseDouble(mTotalPriceWithoutRound
														.get(test).toString())) / 100);
							
							}
						}

						/*** OTHER TAX updation- END ***/
					}
				}

				// Written on every row; after the loop the labels hold the running total over all
				// rows.
				mVatEdit.setText(String.format("%.2f", mVatTax));
				mOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

				
				test++;
				// One VAT and one other-tax entry is appended per paired row, 0.0 when no tax id
				// matched, so these lists stay parallel to mTotalPriceWithoutRound.
				mTotalVatTaxWithoutRound.add(String.valueOf(mVatTaxValue));
				BillingConstant.mPrintedVatValue.add(String.valueOf(mVatTaxValue));
				
				mTotalOtherTaxWithoutRound.add(String.valueOf(mOtherTaxValue));
				BillingConstant.mPrintedOtherValue.add(String.valueOf(mOtherTaxValue));			

				

			}
		}

		SplitVatTaxMap.put(SplitVatTaxMapid, mTotalVatTaxWithoutRound);
		SplitOtherTaxMap.put(SplitOtherTaxMapid, mTotalOtherTaxWithoutRound);
		
		BillingConstant.mPrintablePriceWithVATTax.put(BillingConstant.mPrintablePriceIdWithVATTax, BillingConstant.mPrintedVatValue);
		BillingConstant.mPrintablePriceWithOtherTax.put(BillingConstant.mPrintablePriceIdWithOtherTax, BillingConstant.mPrintedOtherValue);
		
		SplitVatTaxMapid++;
		SplitOtherTaxMapid++;
		
		BillingConstant.mPrintablePriceIdWithVATTax++;
		BillingConstant.mPrintablePriceIdWithOtherTax++;
		

		// Every split stored so far is re-summed and written to 24001 + key, so earlier splits are
		// re-rendered on each call.
		Set setMap = SplitItemPriceMap.entrySet();
		Iterator iteratorMap = setMap.iterator();
		while (iteratorMap.hasNext()) {
			Map.Entry entry = (Map.Entry) iteratorMap.next();
			Object key = entry.getKey();
			List<String> values = (List<String>) entry.getValue();

			CommonMethods.prtMsg("Key = '" + key + "' has values: " + values);
			double checkPrice = 0;
			for (int i = 0; i < values.size(); i++) {

				checkPrice = checkPrice + Double.valueOf(values.get(i).toString());
				CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 9999:;;"+mChildTotalPriceEdit.getText().toString()+"values.size()::"+values.size());							

			}

			mChildTotalPriceEdit = (TextView) findViewById(24001
					+ Integer.valueOf(key.toString()));
			mChildTotalPriceEdit.setText(String.format("%.2f", checkPrice));

			CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 8888:;;"+mChildTotalPriceEdit.getText().toString());							

		}

		Set setMap1 = SplitVatTaxMap.entrySet();
		Iterator iteratorMap1 = setMap1.iterator();
		while (iteratorMap1.hasNext()) {
			Map.Entry entry = (Map.Entry) iteratorMap1.next();
			Object key = entry.getKey();
			List<String> values = (List<String>) entry.getValue();

			CommonMethods.prtMsg("Key = '" + key + "' has values: " + values);
			double checkPrice = 0;
			for (int i = 0; i < values.size(); i++) {

				checkPrice = checkPrice + Double.valueOf(values.get(i).toString());

			}

			mChildVatEdit = (TextView) findViewById(22001
					+ Integer.valueOf(key.toString()));
			mChildVatEdit.setText(String.format("%.2f", checkPrice));

		}
		Set setMap2 = SplitOtherTaxMap.entrySet();
		Iterator iteratorMap2 = setMap2.iterator();
		while (iteratorMap2.hasNext()) {
			Map.Entry entry = (Map.Entry) iteratorMap2.next();
			Object key = entry.getKey();
			List<String> values = (List<String>) entry.getValue();

			CommonMethods.prtMsg("Key = '" + key + "' has values: " + values);
			double checkPrice = 0;
			for (int i = 0; i < values.size(); i++) {

				checkPrice = checkPrice + Double.valueOf(values.get(i).toString());

			}

			mChildOtherTaxEdit = (TextView) findViewById(23001
					+ Integer.valueOf(key.toString()));
			mChildOtherTaxEdit.setText(String.valueOf(String.format("%.2f",
					checkPrice)));

		}
		int idvalue = 0;
		for (int j = 0; j < mRefferenceItemID.size(); j++) {
			// Row position mQuantityPos - 500 is looked up in mRefferenceItemID. The last match
			// wins, and with no match idvalue stays 0, so the lookups below use ids 0, 1000, 2000,
			// 4000 and 5000.
			if (String.valueOf(mQuantityPos - 500).equalsIgnoreCase(
					String.valueOf(mRefferenceItemID.get(j)))) {
				idvalue = Integer
						.valueOf(String.valueOf(mRefferenceVatID.get(j)));
			}
		}
		mRefferenceValue = idvalue;
		// Sibling views sit at fixed offsets from the VAT view: other tax +1000, total +2000, net
		// +4000, amount paid +5000. With idvalue 22001 they are 23001, 24001, 26001 and 27001, the
		// same views the split loops above fill for key 0.
		mChildVatEdit = (TextView) findViewById(idvalue);
		mChildOtherTaxEdit = (TextView) findViewById(idvalue + 1000);
		mChildTotalPriceEdit = (TextView) findViewById(idvalue + 2000);
		mChildNetamountEdit = (TextView) findViewById(idvalue + 4000);
		mChildAmountPaidEdit = (EditText) findViewById(idvalue + 5000);

		// The net adds texts already rounded to two places by the split loops, so it is the sum of
		// the shown values: 5.00 + 2.50 + 100.00 gives "107.5", later shown as "107.50".
		double total = Double.valueOf(mChildVatEdit.getText().toString())
				+ Double.valueOf(mChildOtherTaxEdit.getText().toString())
				+ Double.valueOf(mChildTotalPriceEdit.getText().toString());

		mChildNetamountEdit.setText(String.valueOf(total));
		mChildAmountPaidEdit.setText(String.valueOf(total));

		// These texts are parsed back with Double.valueOf, which needs a dot decimal separator, so
		// the "%.2f" output assumes a locale that prints one.
		mChildVatEdit.setText(String.format("%.2f", Double
				.valueOf(mChildVatEdit.getText().toString())));
		mChildOtherTaxEdit.setText(String.format("%.2f", Double
				.valueOf(mChildOtherTaxEdit.getText().toString())));
		mChildNetamountEdit.setText(String.format("%.2f", Double
				.valueOf(mChildNetamountEdit.getText().toString())));
		// Amount paid is always reset from the net text, replacing whatever the field held.
		mChildAmountPaidEdit.setText(String.format("%.2f", Double
				.valueOf(mChildNetamountEdit.getText().toString())));
		mChildTotalPriceEdit.setText(String.format("%.2f", Double
				.valueOf(mChildTotalPriceEdit.getText().toString())));	
		
		CommonMethods.prtMsg("vvvvvvv  mChildTotalPriceEdit 101010111:;;"+mChildTotalPriceEdit.getText().toString());	

	}
}
