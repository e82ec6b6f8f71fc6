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

public class SaleScreen_roi extends Add {
	
	/*Initializing the variables*/
	
	AlertDialog alertDialog;
	/**
	 * When this is false and a retailer query returns no rows, the shop field is disabled and a
	 * dialog clears the route.
	 */
	boolean mShopFromOnCreat = true;
	double mTotalPrice = 0.0;
	double mVatTax = 0.0;
	double mOtherTax = 0.0;
	ArrayList mSnoDataList=new ArrayList();
	ArrayList mPriceList=new ArrayList();
	ArrayList mTaxid=new ArrayList();
	ArrayList mTaxValue=new ArrayList();
	ArrayList mRefferecnceItem=new ArrayList();
	ArrayList mRefferecncePrice=new ArrayList();
	String[] acv_area;
	String[] areaid;
	List<String> arrayareaid=new ArrayList<String>();
	List<String> arrayareaname=new ArrayList<String>();
	List<String> arraysecondaryprice=new ArrayList<String>();
	String a_id,a_name;
	
	public static TextView mVatEdit;
	public static TextView mOtherTaxEdit;
	static TextView mNetAmountEdit;
	TextView mPriceEdit;
	EditText mAmountPaidEdit;
	ArrayList mTotalPriceWithoutRound = new ArrayList();
	ArrayList mTotalVatTaxWithoutRound = new ArrayList();
	ArrayList mTotalOtherTaxWithoutRound = new ArrayList();
	
	InstantAutoComplete mRouteEdit;
	InstantAutoComplete mShopNameEdit;
	InstantAutoComplete mDynamicConversionText;
	
	/*New Dynamic Inclusion*/
	TextView mDynamicPriceText;
	InstantAutoComplete mDynamicItemNameText;
	EditText mDynamicQuantityText;
	
	SharedPreferences pref;

	KeralaBillingdb db;
	double pin;
	double creditlimit;
	String data;
	
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;
	
	/*Starts the preloader animation*/
	
	class startpreLoader implements Runnable {

		public void run() {

			
			// This runs through the post in preloaderStart.
			circleAnimation.start();
		}
	}
	/* Loads the area list from the database */
	
	private void valuesforarea(){
		
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

			/* Opening database */
			
			c = db.open().getDatabaseObj().query("Ecplarealist", null, null, null, null, null, null);
			
			int id_index = c.getColumnIndex("area_Id");
			int name_index = c.getColumnIndex("area_Name");

			int count = c.getCount();
			
			/* For Clearing the List of Data's and make null*/
			
			arrayareaid.clear();
			arrayareaname.clear();
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::"+ count);
			// Both lists are cleared first and then filled row by row, so acv_area[i] and
			// areaid[i] always come from the same row.
			while (c.moveToNext()) {
				a_id = c.getString(id_index);
				a_name = c.getString(name_index);
				arrayareaname.add(a_name);
				arrayareaid.add(a_id);
				CommonMethods.prtMsg("database array::::"+arrayareaname);
				CommonMethods.prtMsg("database arrayareaid::::"+arrayareaid);
				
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
	
	/* For set a area id */
	
	public void setareaid(List<String> data) {
		areaid = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array routeid data :::::"+Arrays.toString(areaid));
	}
	
	/*For setting area name */
	
	public void setsareaname(List<String> data){
		acv_area = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_area:::::"+Arrays.toString(acv_area));
		CommonMethods.prtMsg("Entered Setting data::::"+data);
	}
	
	/*For Query And open a DataBase For AreaId*/
	
	public String queryAreaId(String qry){
		CommonMethods.prtMsg("area area_Id qry is ::::" + qry);

		String id=null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;

		try {
			c = d.open().getDatabaseObj().rawQuery(qry, null);

			CommonMethods.prtMsg("The area_Id count is ::::" + c.getCount());

			int id_index = c.getColumnIndex("area_Id");
			// Every matching row overwrites BillingConstant.area_id, so the last row wins. With no
			// rows, null is returned and area_id keeps its old value.
			if(c.getCount()>0){
				while (c.moveToNext()) {

					id=c.getString(id_index);
					CommonMethods.prtMsg("area_Id iks :::::::::::::"+c.getString(id_index));
					BillingConstant.area_id=id;
					CommonMethods.prtMsg("BillingConstant.area_id "+BillingConstant.area_id);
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
	
	/*For Query And open a DataBase For RouteData*/
	
	public List<RouteDto> queryrouteDB(String qry) {
		CommonMethods.prtMsg("The queryrouteDB  ::::::::"+ qry);
		List<RouteDto> li = new ArrayList<RouteDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RouteDto count is ::::::::"+ c.getCount());

			int id_index = c.getColumnIndex("route_id");
			int name_index = c.getColumnIndex("route_name");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					RouteDto s = new RouteDto();

					/* temp data store initialize */

					s.setRoute_id(Integer.parseInt(c.getString(id_index)
							.toString()));
					
					s.setRoute_name(c.getString(name_index).toString());
					
					CommonMethods.prtMsg("The setRoute_id is ::::::::"					
							+ Integer.parseInt(c.getString(id_index).toString()));
					CommonMethods.prtMsg("The setRoute_name is ::::::::"					
							+ c.getString(name_index).toString());

					li.add(s);
				}
			}
		} catch (Exception e) {
		} finally {
			c.close();
			db.close();
		}
		CommonMethods.prtMsg("The return RouteDto list is ::::::::" + li.size());
		return li;
	}
	
	/*For Query And open a DataBase For RouteId*/
	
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
				// The last row sets BillingConstant.getRouteId. Only SQLException is caught here,
				// so a non-numeric route_id propagates NumberFormatException to the caller.
				while (c.moveToNext()) {
					id = c.getString(id_index);
					BillingConstant.getRouteId = Integer.parseInt(id);
					CommonMethods.prtMsg("route_id iks :::::::::::::"+c.getString(id_index));		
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

	/*For Query And open a DataBase For Retailer data*/
	
	public List<RetailerDto> queryretailerDB(String qry) {
		CommonMethods.prtMsg("The queryretailerDB  ::::::::"+ qry);

		List<RetailerDto> li = new ArrayList<RetailerDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);

			CommonMethods.prtMsg("The RetailerDto count is ::::::::"+ c.getCount());
			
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
					ShopDetailsDto sd = new ShopDetailsDto();

					/* temp data store initialize */

					s.setRetailerId(c.getString(id_index).toString());
					s.setRetailerName(c.getString(name_index).toString());
					s.setRetailerAddress(c.getString(addr_index).toString());				
					// A null outstanding amount or credit limit becomes 0.00, and a null tin
					// number becomes "0". A null in any other column throws, and the catch-all
					// returns only the rows collected so far.
					if (c.getString(o_amt) != null) {
						s.setRetailerOutStandingAmount(Double.parseDouble(c
								.getString(o_amt)));
					} else {
						s.setRetailerOutStandingAmount(0.00);
					}
					s.setRetailerContactNumber(c.getString(contactno).toString());
					s.setRetailerPincode(c.getString(pin).toString());
					
					if(c.getString(tin_index)!=null)
						s.setTinno(c.getString(tin_index).toString());
					else
						s.setTinno("0");
					
					if (c.getString(creditlimit) != null) {
						s.setRetailerCreditLimit(Double.parseDouble(c
								.getString(creditlimit)));
					} else {
						s.setRetailerCreditLimit(0.00);
					}

					li.add(s);
				}
			}
			else if (!mShopFromOnCreat) {
				CommonMethods.prtMsg("The RetailerDto count is ::::::: in else:" + c.getCount());
				mShopNameEdit.setEnabled(false);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setTitle("ECPL");
				alertDialogBuilder.setMessage("No shop available, Please choose other").setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

					@Override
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
		CommonMethods.prtMsg("Anil temp shop is :::::::::" + BillingConstant.tempshop);
		CommonMethods.prtMsg("The return list is ::::::::" + li.size());
		return li;
	}
	
	/*For start a preloader*/
	
	public void preloaderStart() {

		ime_perloader.setVisibility(View.VISIBLE);
		// Posting defers the animation start to the view's message queue, so it runs after the
		// view has been made visible.
		ime_perloader.post(new startpreLoader());
	}
	
	/* For Stop a preloader */
	
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}	
	
	/*Update retailer credit */
	
	public void updatecredit(String credit) {
		Cursor c = null;
		try {

			// This uses the shared field db and closes it afterwards, so later users of that field
			// reopen it through open().
			c = db.open().getDatabaseObj().rawQuery(credit, null);
			CommonMethods.prtMsg("No of updated credit in db :::::"
					+ c.getCount());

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

	/* For Alert Dialog box creations */
	
	@Override
	public void onBackPressed() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL");
		alertDialogBuilder
		.setMessage("Do you want to go Back ?")
		.setCancelable(false)
		.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {

				// The menu is started and this activity finished, so pressing back from the menu
				// does not return here.
				startActivity(new Intent(SaleScreen_roi.this,MenuScreen.class));
				finish();
														
				dialog.cancel();
			}
				})
				.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {

				dialog.cancel();

			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}
	
	/* For Default Price Calculation */
	
	public void mDefaultPrice() {

		/*
		 * Temporary price Array for display amount value without rounding
		 * operation
		 */
System.out.println("lkfsdklfhsafhalksf");
		// The list is rebuilt on every call, so totals only reflect the rows currently shown.
		mTotalPriceWithoutRound = new ArrayList();		

		/*
		 * This mS-no Array is used to Link the dynamic id's with Card update
		 */

		for (int k = 0; k < mSnoDataList.size(); k++) {

			// Each row's views are found by its serial number plus a fixed offset: name +500,
			// quantity +1000, conversion unit +5000 and price +1500 (see mTaxCalculation). For
			// example, serial 3 uses views 503, 1003, 5003 and 1503.
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer.valueOf(mSnoDataList.get(k)
					.toString()) + 500);

			mDynamicQuantityText = (EditText) findViewById(Integer.valueOf(mSnoDataList.get(k).toString()) + 1000);
			mDynamicConversionText=(InstantAutoComplete) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(k).toString()))+5000);
			for (int i = 0; i < mRefferecncePrice.size(); i++) {

				// A line total is added only when the item name matches a reference item (ignoring
				// case) and the quantity is not empty and not exactly "0.0". Each matching
				// reference entry adds its own total.
				if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())
						&& mDynamicQuantityText.getText().toString()
						.length() > 0 && !mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0")) {
					/*
					 * Here dynamic linking between price and quantity are
					 * calculate
					 */
				if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
					mTotalPriceWithoutRound.add(String.valueOf(((Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString()))
							* Double
							.valueOf(String.valueOf(mDynamicQuantityText
									.getText().toString())))))); 
				}
				
				else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
					// EA uses the secondary price at the same index i, so arraysecondaryprice must
					// stay aligned with mRefferecncePrice.
					mTotalPriceWithoutRound.add(String.valueOf((Double
							.valueOf(((Double.valueOf( String.valueOf(mDynamicQuantityText.getText().toString()))*Double.valueOf(String.valueOf(arraysecondaryprice.get(i).toString())))))))); 
					}
				
				
		else{
			  mTotalPriceWithoutRound.add(String.valueOf(((Double.valueOf(String.valueOf(mRefferecncePrice.get(i).toString()))*Double.valueOf(String.valueOf(mDynamicQuantityText.getText().toString())))))); 
					}
				}				
			}

		}
	}
	
	/*For Editor for first Route Spinner*/
	
	private void firstRouteValue(String string) {
		SharedPreferences.Editor e = pref.edit();
		// commit writes the preference synchronously before the next line runs.
		e.putString("sale_route_value", string);
		e.commit();
		CommonMethods.prtMsg("value in first route value is::" + string);

	}
	
	/*For adding Decimals*/
	
	public BigDecimal DecimalValidationWithoutRounding(double x,
			int numberofDecimals) {
		CommonMethods.prtMsg("Deciamal Check :::::qwe::::::: " + x);
		BigDecimal decimal;
		// Positive values are cut down to the given number of decimals with ROUND_FLOOR, so 12.349
		// at 2 decimals gives 12.34. Zero and negative input give 0 at that scale, for example
		// 0.00. Building the value from String.valueOf keeps the short decimal form of the double
		// rather than its full binary expansion.
		if (x > 0) {
			CommonMethods.prtMsg("Deciamal Check :::::::::::: "+ new BigDecimal(String.valueOf(x)).setScale(numberofDecimals,BigDecimal.ROUND_FLOOR));

			decimal = new BigDecimal(String.valueOf(x)).setScale(numberofDecimals,BigDecimal.ROUND_FLOOR);
		} else {
			decimal = new BigDecimal(String.valueOf(0)).setScale(numberofDecimals, BigDecimal.ROUND_CEILING);
		}
		return decimal;
	}	
	
	/* For Tax Calculation */
	
	public void mTaxCalculation() {		
		mPriceList = new ArrayList();
		mTotalPrice = 0.00;
		mVatTax = 0.00;
		mOtherTax = 0.00;		
		mTotalVatTaxWithoutRound = new ArrayList();
		mTotalOtherTaxWithoutRound = new ArrayList();
		BillingConstant.mSalePrintablePrice= new ArrayList();
		BillingConstant.mSalePrintableVatTax= new ArrayList();
		BillingConstant.mSalePrintableOtherTax= new ArrayList();

		/* This mS-no Array is used to Link the dynamic id's with Card update */

		for (int i = 0; i < mTotalPriceWithoutRound.size(); i++) {
			CommonMethods.prtMsg("loop Count Test :::::: "+ mTotalPriceWithoutRound.size() + "   " + i);
			mDynamicPriceText = (TextView) findViewById(Integer.valueOf(String
					.valueOf(mSnoDataList.get(i))) + 1500);
			mDynamicItemNameText = (InstantAutoComplete) findViewById(Integer
					.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);

			if (mDynamicPriceText.getText().toString().length() > 0) {
				mPriceList.add(mDynamicPriceText.getText().toString());
				/* Tax Calculation */
				for (int x = 0; x < mTaxid.size(); x++) {
					// Tax ids are "vat" or "other" followed by the item name, compared ignoring
					// case. The value is a percentage: rate 5 on 200 gives 10.0.
					if ((String.valueOf(mTaxid.get(x))).equalsIgnoreCase 
							("vat" + mDynamicItemNameText.getText().toString())) 
					{
						CommonMethods.prtMsg("llll" + mTaxid);
						if (mDynamicPriceText.getText().toString().length() > 0) {
						// The running tax uses the displayed price text, while the listed tax uses
						// the unrounded line total.
						mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x))) * (Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
						mTotalVatTaxWithoutRound.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x)))) * (Double.parseDouble(mTotalPriceWithoutRound.get(i).toString()))) / 100));
						BillingConstant.mSalePrintableVatTax.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x)))) * (Double.parseDouble(mTotalPriceWithoutRound.get(i).toString()))) / 100));
						BillingConstant.mSalePrintableOtherTax.add("0");
						}
					}
					if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" 	+ mDynamicItemNameText.getText().toString())) {
						if (mDynamicPriceText.getText().toString().length() > 0) {
						mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x))) * (Double.parseDouble(mDynamicPriceText.getText().toString())) / 100);
						mTotalOtherTaxWithoutRound.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x)))) * (Double.parseDouble(mTotalPriceWithoutRound.get(i).toString()))) / 100));
						BillingConstant.mSalePrintableOtherTax.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x)))) * (Double.parseDouble(mTotalPriceWithoutRound.get(i).toString()))) / 100));
						BillingConstant.mSalePrintableVatTax.add("0");
						}
					}
				}
			}
		}

		double mPriceCheck = 0;
		double mVatCheck = 0;
		double mOtherCheck = 0;		
		/*Fill values in screen */
		BillingConstant.mSalePrintablePrice=mTotalPriceWithoutRound;
		BillingConstant.mSalePrintableVatTax=mTotalVatTaxWithoutRound;
		BillingConstant.mSalePrintableOtherTax=mTotalOtherTaxWithoutRound;
		
		for (int j = 0; j < mTotalPriceWithoutRound.size(); j++) {
			mPriceCheck += Double.valueOf(mTotalPriceWithoutRound.get(j).toString());
		}
		for (int j = 0; j < mTotalVatTaxWithoutRound.size(); j++) {			
			mVatCheck += Double.valueOf(mTotalVatTaxWithoutRound.get(j).toString());
		}
		for (int j = 0; j < mTotalOtherTaxWithoutRound.size(); j++) {
			mOtherCheck += Double.valueOf(mTotalOtherTaxWithoutRound.get(j).toString());
		} 
		if(mVatCheck != mOtherCheck){
			mOtherCheck = mVatCheck;
		}
		
		// String.format rounds to two decimals here, unlike DecimalValidationWithoutRounding. The
		// amount paid is prefilled with the net amount.
		mPriceEdit.setText( String.format("%.2f", mPriceCheck));
		mVatEdit.setText(String.format("%.2f",mVatCheck));
		mOtherTaxEdit.setText(String.format("%.2f",mOtherCheck));
		mNetAmountEdit
		.setText(String.format("%.2f", (mPriceCheck+ mVatCheck + mOtherCheck)));
		mAmountPaidEdit
		.setText(String.format("%.2f", (mPriceCheck+ mVatCheck + mOtherCheck)));
		}
}
