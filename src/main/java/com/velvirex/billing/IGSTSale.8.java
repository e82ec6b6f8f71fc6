package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IGSTSale extends Add {
	SharedPreferences pref;
	InstantAutoComplete mDynamicConversionText, mDynamicItemNameText, mRouteEdit, mShopNameEdit;
	TextView mDynamicPriceText;
	EditText mDynamicQuantityText;
	/**
	 * While true, an empty retailer query shows no dialog.
	 */
	boolean mShopFromOnCreat = true;
	double mTotalPrice = 0, mVatTax = 0, mOtherTax = 0;
	ArrayList mSnoDataList = new ArrayList(), mPriceList = new ArrayList(),
			mTaxid = new ArrayList(), mTaxValue = new ArrayList(),
			mRefferecnceItem = new ArrayList(), mRefferecncePrice = new ArrayList();
	List<String> arraytaxtype = new ArrayList<String>(), arrayareaid = new ArrayList<String>(),
			arrayareaname = new ArrayList<String>(), arraysecondaryprice = new ArrayList<String>();

	ArrayList mTotalPriceWithoutRound = new ArrayList();
	ArrayList mTotalVatTaxWithoutRound = new ArrayList();
	ArrayList mTotalOtherTaxWithoutRound = new ArrayList();

	public static TextView mVatEdit, mOtherTaxEdit, mIGSTTaxEdit;
	TextView mPriceEdit;
	static TextView mNetAmountEdit;
	EditText mAmountPaidEdit;

	double creditlimit, pin;
	String data;
	// For Database purpose
	KeralaBillingdb db;

	ImageView ime_perloader;
	AnimationDrawable circleAnimation;
	AlertDialog alertDialog;
	String[] acv_area;
	String[] areaid;
	String a_id, a_name;

	public void settaxtype(List<String> data) {
		mTaxValue = (ArrayList) arraytaxtype;
		CommonMethods.prtMsg("array \t\tmTaxValue data :::::" + mTaxValue);

	}

	/**
	 * Fills the area name and id lists in step, so acv_area[i] and areaid[i] describe the same
	 * row. a_id and a_name are left holding the last row read.
	 */
	private void valuesforarea() {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().query("Ecplarealist", null, null,
					null, null, null, null);
			int id_index = c.getColumnIndex("area_Id");
			int name_index = c.getColumnIndex("area_Name");
			int count = c.getCount();
			arrayareaid.clear();
			arrayareaname.clear();
			CommonMethods.prtMsg(
					"The database count TABLE_aaaarea_LIST is ::::::::" + count);
			while (c.moveToNext()) {

				a_id = c.getString(id_index);
				a_name = c.getString(name_index);
				arrayareaname.add(a_name);
				arrayareaid.add(a_id);
				CommonMethods.prtMsg("database array::::" + arrayareaname);
				CommonMethods.prtMsg("database arrayareaid::::" + arrayareaid);
			}
			setsareaname(arrayareaname);
			setareaid(arrayareaid);
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}

	}

	public void setareaid(List<String> data) {
		areaid = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array routeid data :::::" + Arrays.toString(areaid));
	}
	public void setsareaname(List<String> data) {
		acv_area = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_area:::::" + Arrays.toString(acv_area));
		CommonMethods.prtMsg("Entered Setting data::::" + data);
	}
	/**
	 * Returns the id of the last matching row, or null when there are no rows or an SQLException
	 * occurs. Each row read also overwrites BillingConstant.area_id.
	 */
	public String queryAreaId(String qry) {
		CommonMethods.prtMsg("area area_Id qry is ::::" + qry);
		String id = null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;

		try {

			c = d.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The area_Id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("area_Id");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {

					id = c.getString(id_index);
					CommonMethods
							.prtMsg("area_Id iks :::::::::::::" + (c.getString(id_index)));
					BillingConstant.area_id = id;
					CommonMethods.prtMsg("BillingConstant.area_id " + BillingConstant.area_id);
				}
			}
		} catch (SQLException e) {

		} finally {
			if (c != null) {
				c.close();
			}
			if (d != null) {
				d.close();
			}
		}

		return id;
	}
	/**
	 * Any exception, including a non-numeric route_id, ends the loop silently, and the rows read
	 * so far are returned.
	 */
	public List<RouteDto> queryrouteDB(String qry) {

		CommonMethods.prtMsg("The queryrouteDB  ::::::::" + qry);
		List<RouteDto> li = new ArrayList<RouteDto>();

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;

		try {

			c = db.open().getDatabaseObj().rawQuery(qry, null);

			CommonMethods.prtMsg("The RouteDto count is ::::::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");

			int name_index = c.getColumnIndex("route_name");

			if (c.getCount() > 0) {

				while (c.moveToNext()) {

					RouteDto s = new RouteDto();

					s.setRoute_id(Integer.parseInt(c.getString(id_index).toString()));

					s.setRoute_name(c.getString(name_index).toString());

					CommonMethods.prtMsg("The setRoute_id is ::::::::" + Integer.parseInt(c
							.getString(id_index).toString()));

					CommonMethods.prtMsg("The setRoute_name is ::::::::" + (c.getString(name_index)
							.toString()));
					li.add(s);
				}
			}
		} catch (Exception e) {
		} finally {
			if (c != null) {
				c.close();
			}
			db.close();
		}
		CommonMethods.prtMsg("The return RouteDto list is ::::::::" + li.size());

		return li;
	}
	/**
	 * Each row also sets BillingConstant.getRouteId. Only SQLException is caught, so a non-numeric
	 * id propagates after the finally closes the cursor and database.
	 */
	public String queryRouteId(String qry) {

		CommonMethods.prtMsg("route_id qry is ::::" + qry);
		String id = null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;

		try {

			c = d.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The route_id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {

					id = c.getString(id_index);
					BillingConstant.getRouteId = Integer.parseInt(id);

					CommonMethods.prtMsg("route_id iks :::::::::::::" + (c.getString(id_index)));
				}
			}
		} catch (SQLException e) {

		} finally {
			if (c != null) {
				c.close();
			}
			if (d != null) {
				d.close();
			}
		}

		return id;
	}
	/**
	 * A null outstanding amount becomes 0.0 and a null tin becomes "0". Other null columns throw,
	 * which the catch absorbs and the partial list is returned.
	 */
	public List<RetailerDto> queryretailerDB(String qry) {
		CommonMethods.prtMsg(
				"The queryretailerDB  ::::::::" + qry);
		List<RetailerDto> li = new ArrayList<RetailerDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;

		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RetailerDto count is ::::::::" + c.getCount());
			int name_index = c.getColumnIndex("retailer_name");
			int addr_index = c.getColumnIndex("retailer_addr");
			int id_index = c.getColumnIndex("retailer_id");
			int o_amt = c.getColumnIndex("outstandingamt");
			int pin = c.getColumnIndex("pincode");
			int contactno = c.getColumnIndex("contactno");
			int creditlimit = c.getColumnIndex("creditlimit");
			int tin_index = c.getColumnIndex("tinno");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					RetailerDto s = new RetailerDto();
					new ShopDetailsDto();
					s.setRetailerId(c.getString(id_index).toString());
					s.setRetailerName(c.getString(name_index).toString());
					s.setRetailerAddress(c.getString(addr_index).toString());
					if (c.getString(o_amt) != null) {
						s.setRetailerOutStandingAmount(Double.parseDouble(c
								.getString(o_amt)));
					} else {
						s.setRetailerOutStandingAmount(0.0);
					}
					s.setRetailerContactNumber(c.getString(contactno).toString());
					s.setRetailerPincode(c.getString(pin).toString());
					if (c.getString(tin_index) != null) {
						s.setTinno(c.getString(tin_index).toString());
					} else {
						s.setTinno("0");
					}
					if (c.getString(creditlimit) != null) {
						s.setRetailerCreditLimit(Double.parseDouble(c
								.getString(creditlimit)));
						s.setRetailerCreditLimit(0.0);
					}
					li.add(s);

				}
			} else if (!mShopFromOnCreat) {
				CommonMethods.prtMsg("The RetailerDto count is ::::::: in else:" + c.getCount());
				mShopNameEdit.setEnabled(false);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setTitle("ECPL");
				alertDialogBuilder.setMessage("No shop available, Please choose other").setCancelable(false)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								mRouteEdit.setText("");
								dialog.cancel();
							}
						});

				AlertDialog alertDialog = alertDialogBuilder.create();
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
		CommonMethods.prtMsg(
				"Arun temp shop is :::::::::" + BillingConstant.tempshop);
		CommonMethods.prtMsg("The return list is ::::::::" + li.size());
		return li;
	}

	/**
	 * Posting the start to the view queues it instead of starting the animation in the same call.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}
	class startpreLoader implements Runnable {
		public void run() {
			circleAnimation.start();
		}
	}
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
	/**
	 * rawQuery does not run the statement until the cursor is stepped, and getCount forces that
	 * step. This uses and then closes the shared db field.
	 */
	public void updatecredit(String credit) {
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(credit, null);
			CommonMethods.prtMsg("No of updated credit in db :::::" + c.getCount());
		} catch (SQLException e) {

		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Asks before leaving. Yes opens MenuScreen and finishes this screen, and No stays here.
	 */
	public void onBackPressed() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL");
		alertDialogBuilder.setMessage("Do you want to go Back ?").setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						startActivity(new Intent(IGSTSale.this, MenuScreen.class));
						finish();
						dialog.cancel();

					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	/**
	 * Rebuilds one unrounded line total per matching row, stored as a String. Row views are found
	 * by serial number plus an offset: for serial 3 the name is 503, quantity 1003, price 1503 and
	 * unit 5003.
	 */
	public void mDefaultPrice() {
		System.out.println("lkfsdklfhsafhalksf");
		mTotalPriceWithoutRound = new ArrayList();
		for (int k = 0; k < mSnoDataList.size(); k++) {
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(k).toString()) + 500);
			mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(k).toString()) + 1000);
			mDynamicConversionText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(k).toString())) + 5000);
			for (int i = 0; i < mRefferecncePrice.size(); i++) {
				// Rows with an empty quantity or the literal text "0.0" add nothing.
				if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString()) && mDynamicQuantityText.getText().toString().length() > 0 && !mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0")) {
					if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
						// KG and any unit other than EA use the reference price, and EA uses the
						// secondary price at the same index. For example, 40 at 2.5 KG gives
						// "100.0".
						mTotalPriceWithoutRound.add(String.valueOf(Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString())) * Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))));
					} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
						mTotalPriceWithoutRound.add(String.valueOf(Double.valueOf(Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())) * Double.valueOf(String.valueOf(arraysecondaryprice.get(i).toString())))));
					} else {
						mTotalPriceWithoutRound.add(String.valueOf(Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString())) * Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString()))));
					}
				}
			}
		}
	}

	private void firstRouteValue(String string) {
		SharedPreferences.Editor e = pref.edit();
		e.putString("sale_route_value", string);
		// commit writes synchronously, so the value is stored before this returns.
		e.commit();
		CommonMethods.prtMsg("value in first route value is::" + string);
	}
	/**
	 * Positive values are truncated, not rounded, and going through String.valueOf keeps the
	 * printed decimal digits. For example, 12.349 with 2 decimals gives 12.34. Zero, negatives and
	 * NaN all give 0 at the requested scale.
	 */
	public BigDecimal DecimalValidationWithoutRounding(double x,
													   int numberofDecimals) {
		BigDecimal decimalValue = null;

		CommonMethods.prtMsg("Deciamal Check :::::qwe::::::: " + x);

		if (x > 0) {
			CommonMethods.prtMsg(
					"Deciamal Check :::::::::::: "
							+ new BigDecimal(String.valueOf(x)).setScale(
							numberofDecimals, BigDecimal.ROUND_FLOOR));
			decimalValue = new BigDecimal(String.valueOf(x)).setScale(
					numberofDecimals, BigDecimal.ROUND_FLOOR);

		} else {
			decimalValue = new BigDecimal(String.valueOf(0)).setScale(
					numberofDecimals, BigDecimal.ROUND_CEILING);

		}
		return decimalValue;
	}

	/**
	 * Recomputes every total from scratch. Entry i of mTotalPriceWithoutRound is read against
	 * mSnoDataList entry i, so both lists must list rows in the same order.
	 */
	public void mTaxCalculation() {
		mPriceList = new ArrayList();
		mTotalPrice = 0;
		mVatTax = 0;
		mOtherTax = 0;

		mTotalVatTaxWithoutRound = new ArrayList();
		mTotalOtherTaxWithoutRound = new ArrayList();

		// These fresh printable lists are replaced by the instance lists further down, so the adds
		// made to them in the loop do not survive the method.
		BillingConstant.mSalePrintablePrice = new ArrayList();
		BillingConstant.mSalePrintableVatTax = new ArrayList();
		BillingConstant.mSalePrintableOtherTax = new ArrayList();

		for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {
			CommonMethods.prtMsg(
					"loop Count Test :::::: " + mTotalPriceWithoutRound.size() + "   " + i);

			mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500);
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);

			if (mDynamicPriceText.getText().toString().length() > 0) {
				mPriceList.add(mDynamicPriceText.getText().toString());

				for (int x = 0; x < mTaxid.size(); x++) {

					// Tax ids are keyed as "vat" or "other" followed by the item name, matched
					// without case, and mTaxValue holds the percentage at the same index. For
					// example, 5 on a row total of 100.0 gives 5.0.
					if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
						CommonMethods.prtMsg("llll" + mTaxid);

						if (mDynamicPriceText.getText().toString().length() > 0) {
							// The running sum uses the price shown on screen, while the per-row
							// list uses the unrounded row total from mDefaultPrice.
							mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))
									* (Double.parseDouble(mDynamicPriceText.getText().toString()))) / 100;

							mTotalVatTaxWithoutRound
									.add(String.valueOf((Double
											.parseDouble(String.valueOf(mTaxValue
													.get(x)))
											* (Double.parseDouble(mTotalPriceWithoutRound
											.get(i).toString()))) / 100));

							BillingConstant.mSalePrintableVatTax
									.add(String.valueOf((Double
											.parseDouble(String.valueOf(mTaxValue
													.get(x)))
											* (Double.parseDouble(mTotalPriceWithoutRound
											.get(i).toString()))) / 100));

							BillingConstant.mSalePrintableOtherTax.add("0");
						}
					}
					if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
						if (mDynamicPriceText.getText().toString().length() > 0) {
							mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x)))
									* (Double.parseDouble(mDynamicPriceText.getText().toString()))) / 100;
							mTotalOtherTaxWithoutRound
									.add(String.valueOf((Double
											.parseDouble(String.valueOf(mTaxValue
													.get(x)))
											* (Double.parseDouble(mTotalPriceWithoutRound
											.get(i).toString()))) / 100));
							BillingConstant.mSalePrintableOtherTax
									.add(String.valueOf((Double
											.parseDouble(String.valueOf(mTaxValue
													.get(x)))
											* (Double.parseDouble(mTotalPriceWithoutRound
											.get(i).toString()))) / 100));
							BillingConstant.mSalePrintableVatTax.add("0");
						}
					}
				}
			}
		}

		double mPriceCheck = 0;
		double mVatCheck = 0;
		double mOtherCheck = 0;

		// From here the printable lists and the instance lists are the same objects until
		// mDefaultPrice or this method creates new ones.
		BillingConstant.mSalePrintablePrice = mTotalPriceWithoutRound;
		BillingConstant.mSalePrintableVatTax = mTotalVatTaxWithoutRound;
		BillingConstant.mSalePrintableOtherTax = mTotalOtherTaxWithoutRound;

		for (int j = 0; j < mTotalPriceWithoutRound.size(); j++) {
			mPriceCheck += Double.valueOf(mTotalPriceWithoutRound.get(j).toString());
		}
		for (int j = 0; j < mTotalVatTaxWithoutRound.size(); j++) {
			mVatCheck += Double.valueOf(mTotalVatTaxWithoutRound.get(j).toString());
		}
		for (int j = 0; j < mTotalOtherTaxWithoutRound.size(); j++) {
			mOtherCheck += Double.valueOf(mTotalOtherTaxWithoutRound.get(j).toString());
		}
		// The other-tax total is always shown equal to the VAT total, so the IGST figure is twice
		// the VAT total. For example, VAT 5.00 gives IGST 10.00.
		if (mVatCheck != mOtherCheck) {
			mOtherCheck = mVatCheck;
		}
		mPriceEdit.setText(String.format("%.2f", mPriceCheck));
		mVatEdit.setText(String.format("%.2f", mVatCheck));
		mOtherTaxEdit.setText(String.format("%.2f", mOtherCheck));
		double mTempAmt = mVatCheck + mOtherCheck;
		mIGSTTaxEdit.setText(String.format("%.2f", mTempAmt));

		// Net amount is price plus both taxes, and amount paid is prefilled with the same value.
		// For example, 100 + 5 + 5 shows 110.00.
		mNetAmountEdit.setText(String.format("%.2f", (mPriceCheck + mVatCheck + mOtherCheck)));

		mAmountPaidEdit.setText(String.format("%.2f", (mPriceCheck + mVatCheck + mOtherCheck)));

	}
}
