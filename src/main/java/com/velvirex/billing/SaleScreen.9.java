package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;

/**
 * Sale screen that can split a bill into child bills. Each row's and each child bill's views are
 * found by a base id plus an index, so those ids must not clash with other view ids.
 */
public class SaleScreen extends Add {

	String MSplitConvertion;
	String Splititemname;
	AlertDialog alertDialog, alertDialogSplit;
	EditText mChildAddressEdit;
	EditText mChildAmountPaidEdit, mChildDiscountPriceEdit;
	TextView mChildNetamountEdit, mChildTotalPriceEdit;
	int mConvertedpos;
	InstantAutoComplete mChildShopName, mDynamicItemNameText,
			mDynamicConversionText;
	int mItemPos;
	int mQuantityPos;
	LinearLayout mDynamicItemsTextLayout;
	TextView mDynamicPriceText, mDynamicSnoText;
	EditText mDynamicQuantityText;
	String mSplitItem, mSplitPrice, mSplitQuantity, mmSplitPrice;
	int mValue6 = 0;
	boolean alert = false;

	// Base ids of the dynamically created item row views
	int mSnoID = 0, mItemNameID = 500, mQuantityID = 1000, mPriceID = 1500,
			mItemID = 4000, mSnoValue = 0;
	double mTotalPrice = 0;
	ArrayList mSnoDataList = new ArrayList();
	boolean childshop = false;
	boolean payboo = false;

	int disableItem = 0;
	ArrayList mSplitRefferList = new ArrayList();
	/**
	 * Net amount above which a split is offered. Yes puts it back to 5000; No raises it by
	 * mSplitAmountPassValue.
	 */
	double mSplitAmount = 5000.0;
	/**
	 * Copied once from the initial mSplitAmount, so each No adds 5000: 5000, then 10000, then
	 * 15000.
	 */
	double mSplitAmountPassValue = mSplitAmount;
	int mTotPriceID = 0;
	double mSplitTotalPrice = 0.0;
	int mSplitNumofItem = 1;
	int mNumOfSplitBill = 0;

	// Base ids of the views of each child (split) bill
	int mChildShopNameID = 20000;
	int mChildAddressID = 21000;
	int mChildVatEditID = 22000;
	int mChildOtherTaxEditID = 23000;
	int mChildTotalPriceEditID = 24000;
	int mChildDiscountPriceEditID = 25000;
	int mChildAdditionalEditID = 25500;
	int mChildNetamountEditID = 26000;
	int mChildAmountPaidEditID = 27000;
	int mChildCurrentCreditEditID = 29000;
	int mChildTotalCreditEditID = 30000;
	int mChildspinner = 35000;
	int mChildpr = 40000;
	int mChildrs = 45000;
	int mChildpr1 = 50000;
	int mChildrs1 = 55000;
	int nChildgr = 60000;
	int nChildgr1 = 65000;
	int sid = 0;
	int mChildAddressIDEdit = 70000;
	ArrayList mRefferencePoint = new ArrayList();
	ArrayList mRefferenceVatID = new ArrayList();
	ArrayList mRefferenceItemID = new ArrayList();
	boolean mFirstTimeValue = true;
	boolean mFirstTimeValue1 = true;
	boolean mSplitOK = false;
	String mConvertionString = "KG";

	/**
	 * Asks whether the bill should be split. On Yes the current bill is closed
	 * and a new child bill is started with a new row for the next item.
	 */
	public void splitDialog() {
		// Closes any open dialog first, because this method calls itself again when the net amount
		// is still over the limit.
		if(alertDialog!=null)
			alertDialog.dismiss();
		if(alertDialogSplit!=null)
			alertDialogSplit.dismiss();

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// set title
		// set dialog message
		alertDialogBuilder.setTitle("ECPL");
		alertDialogBuilder
		.setMessage("Do you want to split the bill?")
		.setCancelable(false)
		.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {

				// Counted on every Yes, even when the block below is skipped.
				mNumOfSplitBill++;
				mTotPriceID=0;
				// The block runs only while both flags are true. It clears them itself, so a later
				// Yes skips to the lines after it unless something resets them.
				if(mFirstTimeValue && mFirstTimeValue1){
					CommonMethods.prtMsg(" mSnoDataList.size():::" + mSnoDataList
							.size());
					childshop = true;
					payboo = true;
					CommonMethods.prtMsg("mChildTotalPriceEdit before"+mChildTotalPriceEdit.getText().toString());
					mSplitNumofItem = mSnoDataList.size();
					refferenceDelete();
					mSplitAmount = 5000;
					CommonMethods.prtMsg("mChildTotalPriceEdit after"+mChildTotalPriceEdit.getText().toString());
					mSplitRefferList = new ArrayList();
					mSplitRefferList.add(mSnoDataList.size());
					CommonMethods.prtMsg("spit sys:::" + mChildspinner + " " + mRefferencePoint.size());

					mFirstTimeValue = false;
					mFirstTimeValue1 = false;

					// Moves every child-bill id to the next child, so the new bill's views get
					// their own ids.
					mChildShopNameID++;
					mChildAddressID++;

					mChildAddressIDEdit++;
					mChildVatEditID++;
					mChildOtherTaxEditID++;
					mChildTotalPriceEditID++;
					mChildDiscountPriceEditID++;
					mChildNetamountEditID++;
					mChildAmountPaidEditID++;
					mChildCurrentCreditEditID++;
					mChildTotalCreditEditID++;
					mChildAdditionalEditID++;
					mChildspinner++;
					mChildrs++;
					mChildpr++;
					mChildrs1++;
					mChildpr1++;
					nChildgr++;
					nChildgr1++;
					sid--;
					mChildNetamountEdit = (TextView) findViewById(mChildNetamountEditID);
					mChildAmountPaidEdit = (EditText) findViewById(mChildAmountPaidEditID);
					CommonMethods.prtMsg("test value formChildNetamountEdit :::" + mChildNetamountEditID +
							"mChildAmountPaidEdit:: +mChildAmountPaidEdit.get" + mChildAmountPaidEditID);

					for (int i = 0; i < mSnoDataList.size(); i++) {
						if (Integer.valueOf(String.valueOf(mSnoDataList
								.get(i))) == (mQuantityPos - 1000)) {
							CommonMethods.prtMsg(" mSnoDataList.size() dev removeddddddd ::" + i +
									"value uis:::" + mSnoDataList.size());
						}
					}
					// Removes the latest item and VAT references. This throws if either list is
					// empty.
					mRefferenceItemID.remove(mRefferenceItemID.size() - 1);
					mRefferenceVatID.remove(mRefferenceVatID.size() - 1);
					mDynamicItemsTextLayout = (LinearLayout) findViewById(mItemID);
					mDynamicItemsTextLayout.setVisibility(View.GONE);
					mSplitOK = true;

					mTotalPrice = 0;
					int ifLength = mChildDiscountPriceEdit.getText()
							.length();
					CommonMethods.prtMsg("spit sys:::1" + mChildspinner + " " + mRefferencePoint.size()
							+ " " + ifLength);
					int idNumber = 5001;
					mDynamicConversionText = (InstantAutoComplete) findViewById(idNumber);
					disableItem = mSnoDataList.size();
					CommonMethods.prtMsg("idnum:::::::::::::"+disableItem);
					if (mSnoDataList.size() > 0) {
						// Expects serial numbers 1 to size with no gaps, since each item-name
						// field is found at serial plus 500.
						for (int i = 1; i < mSnoDataList.size() + 1; i++) {
							CommonMethods
							.prtMsg("id::::::::::value dev check:::5000"
									+ i + " mSnoDataList.size() "
									+ mSnoDataList.size());
							int idItemName = i + 500;
							mDynamicItemNameText = (InstantAutoComplete) findViewById(idItemName);
							mDynamicItemNameText.setEnabled(false);
							mDynamicItemNameText.setFocusable(false);
							mDynamicItemNameText.setFocusableInTouchMode(false);
						}
					}
					// The current child bill's views are found at their base id plus the number of
					// reference points.
					int j = mRefferencePoint.size();
					mChildShopName = (InstantAutoComplete) findViewById(20000 + j);
					mChildAddressEdit = (EditText) findViewById(70000 + j);
					mChildAmountPaidEdit = (EditText) findViewById(27000 + j);
					mChildShopName.setFocusableInTouchMode(true);
					mChildShopName.setFocusable(true);
					mChildAddressEdit.setFocusableInTouchMode(true);
					mChildAddressEdit.setFocusable(true);
					for (int i = 1; i < mSnoID; i++) {
						mDynamicItemNameText = (InstantAutoComplete) findViewById(i + 500);
						mDynamicQuantityText = (EditText) findViewById(i + 1000);
						mDynamicConversionText = (InstantAutoComplete) findViewById(i + 5000);
						mDynamicQuantityText.setFocusableInTouchMode(true);
						mDynamicQuantityText.setFocusable(true);
						mDynamicItemNameText.setFocusableInTouchMode(true);
						mDynamicItemNameText.setFocusable(true);
						mDynamicConversionText.setFocusableInTouchMode(true);
						mDynamicConversionText.setFocusable(true);
						mDynamicQuantityText.setEnabled(true);
						mDynamicItemNameText.setEnabled(true);
						mDynamicConversionText.setEnabled(true);
						mDynamicQuantityText.setClickable(true);
						mDynamicItemNameText.setClickable(true);
						mDynamicConversionText.setClickable(true);
						CommonMethods.prtMsg("testuser" + i + "       " + mSnoID);
						CommonMethods.prtMsg("inside testuser"+ i+"       "+mQuantityID+mItemNameID+mDynamicQuantityText.getText().toString());
					}
					if(alertDialog!=null)
						alertDialog.dismiss();
					addRow();
					CommonMethods.prtMsg("mmSplitPrice::"+mmSplitPrice+"mQuantityID"+mQuantityID+"mPriceID"+mPriceID+
							"mItemNameID"+mItemNameID);
					// Writes Splititemname into the item-name field and focuses it; that field's
					// id becomes mItemPos.
					mDynamicItemNameText.setText(Splititemname);
					mDynamicItemNameText.setFocusable(true);
					mDynamicItemNameText.setEnabled(true);
					mDynamicItemNameText.requestFocus();
					mItemPos = mDynamicItemNameText.getId();
					childshop = false;

					test();
					CommonMethods.prtMsg("llllllllOLOLOJH"+mConvertionString);
					mDynamicQuantityText.setText(String.valueOf(mValue6));

					// Locks every row except the last two. Row views are found at serial plus 1000
					// for quantity, plus 5000 for conversion and plus 500 for item name.
					for (int i = 0; i < mSnoDataList.size()-2; i++) {
						mDynamicQuantityText = (EditText) findViewById(Integer
								.valueOf(mSnoDataList.get(i).toString()) + 1000);
						mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
								.valueOf(mSnoDataList.get(i).toString()) + 5000);
						mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
								.valueOf(mSnoDataList.get(i).toString()) + 500);
						mDynamicQuantityText
						.setFocusableInTouchMode(false);
						mDynamicQuantityText.setFocusable(false);
						mDynamicItemNameText
						.setFocusableInTouchMode(false);
						mDynamicItemNameText.setFocusable(false);
						mDynamicConversionText
						.setFocusableInTouchMode(false);
						mDynamicConversionText.setFocusable(false);
						mDynamicQuantityText.setEnabled(false);
						mDynamicItemNameText.setEnabled(false);
						mDynamicConversionText.setEnabled(false);
						mDynamicQuantityText.setClickable(false);
						mDynamicItemNameText.setClickable(false);
						mDynamicConversionText.setClickable(false);
						mDynamicConversionText.setPressed(false);

					}

					// Runs only for index size-2, the second-to-last row. It is unlocked and given
					// mConvertionString and mValue6. With fewer than two entries the index is
					// negative and get throws.
					for (int i = mSnoDataList.size()-2; i < mSnoDataList
							.size()-1; i++) {

						mDynamicQuantityText = (EditText) findViewById(Integer
								.valueOf(mSnoDataList.get(i).toString()) + 1000);
						mDynamicConversionText = (InstantAutoComplete) findViewById(Integer
								.valueOf(mSnoDataList.get(i).toString()) + 5000);
						mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
								.valueOf(mSnoDataList.get(i).toString()) + 500);

						mDynamicQuantityText
						.setFocusableInTouchMode(true);
						mDynamicQuantityText.setFocusable(true);
						mDynamicItemNameText
						.setFocusableInTouchMode(true);
						mDynamicItemNameText.setFocusable(true);
						mDynamicConversionText
						.setFocusableInTouchMode(true);
						mDynamicConversionText.setFocusable(true);
						mDynamicQuantityText.setEnabled(true);
						mDynamicItemNameText.setEnabled(true);
						mDynamicConversionText.setEnabled(true);
						mDynamicQuantityText.setClickable(true);
						mDynamicItemNameText.setClickable(true);
						mDynamicConversionText.setClickable(true);
						mConvertedpos = Integer
								.valueOf(mSnoDataList.get(i).toString()) + 5000;
						mDynamicConversionText.setText(mConvertionString);
						mDynamicQuantityText.setText(String.valueOf(mValue6));
					}

					mChildNetamountEdit = (TextView) findViewById(mChildNetamountEditID);
					// Double.valueOf throws on empty or non-numeric text. If the new bill is still
					// over the limit, the last row's values are kept and the split question is
					// asked again.
					if (Double.valueOf(mChildNetamountEdit.getText()
							.toString()) > mSplitAmount) {
						CommonMethods.prtMsg("HHHHHHHHHHHHHN"+mDynamicQuantityText
								.getText().toString());
						mSplitQuantity = mDynamicQuantityText.getText()
								.toString();
						mSplitItem = mDynamicItemNameText.getText().toString();
						MSplitConvertion=mDynamicConversionText.getText().toString();
						mSplitPrice = mDynamicPriceText.getText().toString();
						mSplitTotalPrice = Double.valueOf(mChildNetamountEdit
								.getText().toString());
						mSplitAmount = mSplitAmount
								+ 0;
						splitDialog();
					}

					// Renumber the serial numbers of the rows still shown
					int mTempNum = 0;
					// Only rows whose layout (serial plus 4000) is shown get a new number,
					// counting from 1. Hidden rows keep their old number. mSnoValue and sid end as
					// the count of shown rows, and they are unchanged if no row is shown.
					for (int i = 0; i < mSnoDataList.size(); i++) {
						mDynamicItemsTextLayout = (LinearLayout) findViewById(Integer
								.valueOf(String.valueOf(mSnoDataList.get(i)))
								+ 4000);
						mDynamicSnoText = (TextView) findViewById(Integer
								.valueOf(mSnoDataList.get(i).toString()));
						if (mDynamicItemsTextLayout.isShown()) {
							mTempNum++;
							mDynamicSnoText.setText(String.valueOf(mTempNum));
							CommonMethods.prtMsg("OKOKLKKAKKSKIJ");
							mSnoValue = mTempNum;
							sid = mTempNum;
						}else
							CommonMethods.prtMsg("OKOKLKKAKKSKIJjjjjjjj");
					}
					alert = false;
				}

				if(alertDialog!=null)
					alertDialog.dismiss();

				// Runs on every Yes. It takes the amount-paid field one id below the current one.
				mChildAmountPaidEdit = (EditText)findViewById(mChildAmountPaidEditID-1);

				dialog.cancel();
			}
		})
		.setNegativeButton("No",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				// close the dialog and raise the split threshold
				dialog.cancel();
				// No keeps the bill whole and raises the limit by one step, so the question
				// returns only after another 5000.
				mSplitAmount = mSplitAmount + mSplitAmountPassValue;
				alert=false;
			}
		});

		// create alert dialog
		alertDialogSplit = alertDialogBuilder.create();
		// show it
		alertDialogSplit.show();

	}

	/**
	 * Called when user press KEYCODE_BACK button. Asks for confirmation before
	 * returning to the menu screen.
	 */
	public void onBackPressed() {
		// Not cancelable, so only Yes or No closes it.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// set title
		// set dialog message
		alertDialogBuilder.setTitle("ECPL");
		alertDialogBuilder
		.setMessage("Do you want to go Back ?")
		.setCancelable(false)
		.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Opens the menu and finishes this screen, so Back from the menu does not come
				// back here.
				Intent myIntent = new Intent(SaleScreen.this,
						MenuScreen.class);
				startActivity(myIntent);
				finish();
				dialog.cancel();
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// if this button is clicked, just close
				// the dialog box and do nothing
				dialog.cancel();
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();

	}
}
