package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.velvirex.billing.pojo.MainPriceDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;

/**
 * Stock route transfer screen built on Add. A bill can be split once; after the split, the rows
 * already entered are locked and their totals are stored as a child entry.
 */
public class StockRouteTransfer extends Add {
	EditText mChildVatEdit, mChildTotalPriceEdit,
			mChildOtherTaxEdit, mChildDiscountPriceEdit,
			mChildNetamountEdit, mChildAmountPaidEdit, mChildTotalcreditEdit,
			mChildCurrentcreditEdit;

	Button mPrintBut;

	AutoCompleteTextView mDynamicItemNameText;
	EditText mDynamicQuantityText;
	LinearLayout mDynamicItemsTextLayout;
	int mItemID = 4000;
	double mTotalPrice = 0;
	ArrayList mSnoDataList = new ArrayList();
	boolean childshop = false;
	/**
	 * Base view IDs for the child-bill fields. Each is raised by one when the bill is split, so
	 * the split moves them to 20001, 21001 and so on.
	 */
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

	ArrayList mRefferenceVatID = new ArrayList();
	ArrayList mRefferenceItemID = new ArrayList();
	AlertDialog alertDialog;
	boolean mFirstTimeValue = true;
	boolean mFirstTimeValue1 = true;
	boolean mSplitOK = false;
	double dis;

	/**
	 * Asks before splitting the bill; "No" leaves every row and total unchanged.
	 */
	public void splitDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("ECPL");

		// set dialog message
		alertDialogBuilder
				.setMessage("Do you want to split the bill?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						// Both flags are cleared below, so the split body runs at most once per
						// screen. Later "Yes" taps only close the dialog.
						if (mFirstTimeValue) {
							if (mFirstTimeValue1) {

								childshop = true;
								refferenceDelete();
								mFirstTimeValue = false;
								mFirstTimeValue1 = false;
								mChildShopNameID = mChildShopNameID + 1;
								mChildAddressID = mChildAddressID + 1;
								mChildVatEditID = mChildVatEditID + 1;
								mChildOtherTaxEditID = mChildOtherTaxEditID + 1;
								mChildTotalPriceEditID = mChildTotalPriceEditID + 1;
								mChildDiscountPriceEditID = mChildDiscountPriceEditID + 1;
								mChildNetamountEditID = mChildNetamountEditID + 1;
								mChildAmountPaidEditID = mChildAmountPaidEditID + 1;
								mChildCurrentCreditEditID = mChildCurrentCreditEditID + 1;
								mChildTotalCreditEditID = mChildTotalCreditEditID + 1;
								mChildAdditionalEditID = mChildAdditionalEditID + 1;

								// Drops the last serial, item and VAT entries. Each list must hold
								// at least one entry, or remove(-1) throws
								// IndexOutOfBoundsException.
								mSnoDataList
										.remove(mSnoDataList.size() - 1);
								mRefferenceItemID
										.remove(mRefferenceItemID.size() - 1);

								mRefferenceVatID
										.remove(mRefferenceVatID.size() - 1);

								mDynamicItemsTextLayout = (LinearLayout) findViewById(mItemID);
								mDynamicItemsTextLayout.setVisibility(View.GONE);
								mSplitOK = true;
								mTotalPrice = 0;
								// Each remaining serial finds its row views by offset, so serial
								// 4001 gives item name 4501 and quantity 5001. Entries are parsed
								// through their string form, so a non-numeric entry throws
								// NumberFormatException.
								for (int i = 0; i < mSnoDataList.size(); i++) {
									mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer
											.valueOf(
													String.valueOf(mSnoDataList
															.get(i)))
											.intValue() + 500);
									mDynamicQuantityText = (EditText) findViewById(Integer
											.valueOf(
													String.valueOf(mSnoDataList
															.get(i)))
											.intValue() + 1000);
									mDynamicQuantityText
											.setFocusableInTouchMode(false);
									mDynamicQuantityText
											.setFocusable(false);
									mDynamicItemNameText
											.setFocusableInTouchMode(false);
									mDynamicItemNameText
											.setFocusable(false);
								}
								// Blank discount, paid and credit fields are written back as "0",
								// so the screen and the stored snapshot show the same values.
								String amtpay1, dis1;
								if (mChildDiscountPriceEdit.getText()
										.toString().trim().length() > 0) {
									dis1 = mChildDiscountPriceEdit.getText()
											.toString();
									CommonMethods
											.prtMsg("mChildDiscountPriceEdit.setText  if");
								} else {
									mChildDiscountPriceEdit.setText("0");
									dis1 = "0";
									CommonMethods
											.prtMsg("mChildDiscountPriceEdit.setText");
								}
								if (mChildAmountPaidEdit.getText().toString()
										.trim().length() > 0) {
									amtpay1 = mChildAmountPaidEdit.getText()
											.toString();
									CommonMethods
											.prtMsg("mChildAmountPaidEdit.setText  if");
								} else {
									mChildAmountPaidEdit.setText("0");
									amtpay1 = "0";
									CommonMethods
											.prtMsg("mChildAmountPaidEdit.setText");
								}
								String cr1, tot1;
								if (mChildCurrentcreditEdit.getText()
										.toString().trim().length() > 0) {
									cr1 = mChildCurrentcreditEdit.getText()
											.toString();
									CommonMethods
											.prtMsg("mChildAmountPaidEdit.setText  if");
								} else {
									mChildCurrentcreditEdit.setText("0");
									cr1 = "0";
									CommonMethods
											.prtMsg("mChildAmountPaidEdit.setText");
								}
								if (mChildTotalcreditEdit.getText().toString()
										.trim().length() > 0) {
									tot1 = mChildTotalcreditEdit.getText()
											.toString();
									CommonMethods
											.prtMsg("mChildAmountPaidEdit.setText  if");
								} else {
									mChildTotalcreditEdit.setText("0");
									tot1 = "0";
									CommonMethods
											.prtMsg("mChildAmountPaidEdit.setText");
								}

								// Only the net amount is trimmed; VAT, other tax and total price
								// are stored exactly as typed.
								String  net, vat, othertax, totpr;
								net = mChildNetamountEdit.getText()
										.toString().trim();
								vat = mChildVatEdit.getText().toString();
								othertax = mChildOtherTaxEdit
										.getText().toString();
								totpr = mChildTotalPriceEdit.getText()
										.toString();

								CommonMethods.prtMsg("check final"
										+ dis + amtpay1);

								MainPriceDto mp = new MainPriceDto();
								mp.setAmountpaid(amtpay1);
								mp.setDiscount(dis1);
								mp.setNetamount(net);
								mp.setOthertax(othertax);
								mp.setTotalprz(totpr);
								mp.setVat(vat);
								mp.setCurrentcredit(cr1);
								mp.setTotalcredit(tot1);
								// childnet is static on BillingConstant, so it outlives this
								// screen and grows by one entry per split. The snapshot is added
								// before addRow runs.
								BillingConstant.childnet.add(mp);
								CommonMethods.prtMsg("child ::"
										+ BillingConstant.childnet.size());

								addRow();

							}
						}

						dialog.cancel();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();

		// show alert
		alertDialog.show();

	}

	public void onBackPressed() {
		// Back is ignored while the print button is disabled. Otherwise the user must confirm
		// before MenuScreen opens and this screen finishes.
		if (mPrintBut.isEnabled()) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder.setTitle("ECPL");
			alertDialogBuilder
					.setMessage("Do you want to go Back ?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									startActivity(new Intent(
											StockRouteTransfer.this,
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
	}
}
