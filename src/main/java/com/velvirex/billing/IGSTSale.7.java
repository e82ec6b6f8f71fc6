package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IGSTSale extends Add {
	KeralaBillingdb db;
	LinearLayout mDynamicOfferItemLayout;
	
	EditText mDynamicQuantityText,mDynamicQuantityTextforOffer;
	InstantAutoComplete mDynamicItemNameText,mDynamicItemNameTextforOffer;
	TextView mOfferHedderText;
	LinearLayout mOfferHedderLayout;
	List<String> SecondarypriceforOffer;
	List<String> SecondaryitemqtyforOffer;
	int newquanpos = 0;
	String data;
	String[] acv_item_id;
	List<String> itemlist_forconversion,itemconversion,itemconversionforOffer;
	List<String> conversion_factor;
	ArrayList<String> mTaxid = new ArrayList<String>();
	ArrayList<String> mTaxValue = new ArrayList<String>();
	ArrayList<String> mRefferecnceItem = new  ArrayList<String>();
	ArrayList<String> mRefferecncePrice = new  ArrayList<String>();
	ArrayList<String> mRefferecnceQty = new  ArrayList<String>();
	ArrayList<String> mRefferecnceQtyCheck = new  ArrayList<String>();
	ArrayList<String> mRefferecncePrimeryQtyCheck = new  ArrayList<String>();
	ArrayList<String> mRefferecnceSecondaryItem = new  ArrayList<String>();
	ArrayList<String> mRefferecnceSecondaryPrice = new  ArrayList<String>();
	ArrayList<String> mRefferecnceSecondaryQty = new  ArrayList<String>();

	List<String> arrayid = new ArrayList<String>();
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprice = new ArrayList<String>();
	List<String> arrayitemname = new ArrayList<String>();
	List<String> arrayofferitemname = new ArrayList<String>();
	List<String> arraytax = new ArrayList<String>();
	List<String> priconversion = new ArrayList<String>();
	List<String> arraylotno = new ArrayList<String>();
	List<String> arrayconversion = new ArrayList<String>();
	List<String> arraytaxtype = new ArrayList<String>();
	List<String> arraytaxitemname = new ArrayList<String>();
	String itemid;
	List primary_unit, secondary_unit, item_primaryconversion,
			item_secondaryconversion;
	List secondqty, secondprice;
	String r_id, item_id, item_name, item_price = null, primaryunit, secondaryunit,
			mHSNItemCode, availa, quan, item_tax, getTax;
	int newposforOffer = 10501 , newquanposforOffer = 10000;

	String mainRouteId, mShortItem;

	List<String> itemsforOffer, itemqtyforOffer;
	List<String> arrayprimaryunit = new ArrayList<String>();
	List<String> arraysecondaryunit = new ArrayList<String>();
	List<String> arraysecondaryqty = new ArrayList<String>();
	List<String> arraysecondaryprice = new ArrayList<String>();
	List<String> Secondaryitemqty = new ArrayList<String>();
	List items, itemqty, price, priceforOffer, offeritems,offeritemsforOffer;
	AlertDialog alertDialog ;
	boolean offerVisible = false;
	String taxpercent, lotnumber, tax_percent, item_conversion,
			taxitemname,taxtype, tax_type,secqty,secprice,taxItemNameSec;

	int openqty = 0, openqtyforofffer = 0,mDilogCancelPos;
	InstantAutoComplete mRouteEdit ;
	
	public void openDialogforQantity() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Please Enter correct Quantity");
		alertDialogBuilder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						openqty = 0;
						mDynamicQuantityText = (EditText) findViewById(newquanpos);
						// Clearing and refocusing happen only if the field with id newquanpos is
						// on screen.
						if (mDynamicQuantityText.isShown()) {
							mDynamicQuantityText.getText().clear();
							// The cancel position is the quantity field id minus 500, e.g. 10500
							// gives 10000.
							mDilogCancelPos = newquanpos - 500;
							mDynamicQuantityText.setFocusableInTouchMode(true);
							mDynamicQuantityText.setFocusable(true);
							mDynamicQuantityText.requestFocus();
						}
						// alertDialog is the most recently stored dialog; openDialogforOfferItem
						// keeps its dialog in a local, so it never replaces this field.
						alertDialog.cancel();
					}
				});

		alertDialog = alertDialogBuilder.create();
		// Touching outside does not close the dialog, so it ends through the OK handler or back.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
		// openqty counts quantity dialogs shown since the last OK, which resets it to 0.
		openqty++;
	}	
	public void openDialogforItem() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Please Enter Correct Item");
		alertDialogBuilder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						mDynamicItemNameText = (InstantAutoComplete) findViewById(newposforOffer);
						mDynamicItemNameText.setFocusableInTouchMode(true);
						mDynamicItemNameText.setFocusable(true);
						mDynamicItemNameText.requestFocus();
						CommonMethods.prtMsg("opendialg fOr Offer::::::::::::::::"+newposforOffer);
					}
				});

		alertDialog = alertDialogBuilder.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();

	}
	
	public void openDialogforOfferItem() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Please Enter Correct offer Item");
		alertDialogBuilder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(newposforOffer);
						mDynamicItemNameTextforOffer.setFocusableInTouchMode(true);
						mDynamicItemNameTextforOffer.setFocusable(true);
						mDynamicItemNameTextforOffer.requestFocus();
						CommonMethods.prtMsg("opendialg fOr Offer::::::::::::::::"+newposforOffer);
					}
				});
		
		AlertDialog alertDialogs = alertDialogBuilder.create();
		alertDialogs.setCanceledOnTouchOutside(false);
		alertDialogs.show();
		
	}
	
	public void openDialogforOfferQuantity() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Please Enter Correct Quantity");
		alertDialogBuilder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						openqtyforofffer = 0;
						// OK also shows the offer header and offer item layout, so the offer
						// quantity field being refocused is visible.
						offerVisible = true;
						mOfferHedderText.setVisibility(View.VISIBLE);
						mOfferHedderLayout.setVisibility(View.VISIBLE);
						mDynamicOfferItemLayout.setVisibility(View.VISIBLE);
						mDynamicQuantityTextforOffer = (EditText) findViewById(newquanposforOffer);
						mDynamicQuantityTextforOffer.getText().clear();
						mDynamicQuantityTextforOffer.setError(null);
						mDilogCancelPos = newquanposforOffer - 500;
						mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
						mDynamicQuantityTextforOffer.setFocusable(true);
						mDynamicQuantityTextforOffer.requestFocus();
						alertDialog.cancel();
					}
				});

		alertDialog = alertDialogBuilder.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
		// openqtyforofffer counts offer quantity dialogs shown since the last OK, which resets it
		// to 0.
		openqtyforofffer++;
	}

	/** Quary for fecth the details of item */
	public List<StockDto> queryItems(String qry) {
		CommonMethods.prtMsg("Time check....2111");

		List<StockDto> li = new ArrayList<StockDto>();
		li.clear();
		// This local db shadows the field and is closed in finally; getTax opens and closes the
		// field db on its own.
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		// cursor declaration
		Cursor c = null;

		// items, itemqty and price must already be non-null here, since they are cleared before
		// being replaced below.
		items.clear();
		price.clear();
		itemqty.clear();
		mTaxid.clear();
		mTaxValue.clear();
		arraytaxtype.clear();
		arraytax.clear();
		mRefferecnceItem.clear();
		mRefferecnceQty.clear();
		mRefferecncePrice.clear();
		Secondaryitemqty.clear();
		// These lists are replaced rather than cleared, so a reference taken before this call
		// keeps the previous contents.
		itemsforOffer = new ArrayList();
		itemqtyforOffer = new ArrayList();
		priceforOffer = new ArrayList();
		arraysecondaryqty = new ArrayList();
		arraysecondaryprice = new ArrayList();
		
		mRefferecnceSecondaryQty = new ArrayList();
		mRefferecnceSecondaryPrice = new ArrayList<String>();
		SecondaryitemqtyforOffer = new ArrayList();
		SecondarypriceforOffer = new ArrayList();
		items = new ArrayList(); 
		itemqty = new ArrayList(); 
		price = new ArrayList();
		itemlist_forconversion = new ArrayList();
		try {

			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("Time check....2222");
			CommonMethods.prtMsg("The StockDto count is ::::::::"
					+ c.getCount());
			// The query must return every one of these columns by these names; a missing column
			// gives index -1 and reading it fails.
			final int item_index = c.getColumnIndex("available_item");
			final int item_avail = c.getColumnIndex("available_qty");
			final int qty_index = c.getColumnIndex("current_qty");
			final int price_index = c.getColumnIndex("stock_price");
			final int id_index = c.getColumnIndex("stock_id");
			final int id_tax = c.getColumnIndex("stock_tax");
			final int primary_unit = c.getColumnIndex("pri_unit");
			final int secondary_unit = c.getColumnIndex("sec_unit");
			final int conversion = c.getColumnIndex("conversion");
			final int secondary_qty = c.getColumnIndex("secondaryqty");
			final int secondary_price = c.getColumnIndex("secondaryprice");
			final int lotno = c.getColumnIndex("lotno");
			final int route_id = c.getColumnIndex("route_id");
			final int short_item_index = c.getColumnIndex("short_item_name");
		
			final int hsn_tem_index = c.getColumnIndex("item_hsn");
			int count = c.getCount();
			arrayitemname.clear();
			arrayofferitemname.clear();
			arrayqty.clear();
			arrayprice.clear();
			arraysecondaryqty.clear();
			arraysecondaryprice.clear();
			arrayid.clear();
			priconversion.clear();
			arraylotno.clear();
			mRefferecnceItem.clear();
			mRefferecncePrice.clear();
			mRefferecnceQty.clear();
			mTaxid.clear();
			mTaxValue.clear();
			arraytaxtype.clear();
			arraytax.clear();
			CommonMethods.prtMsg("The database count is ::::in  stocklist:::"
					+ count);
			CommonMethods.prtMsg("The route_id count is ::::in  stocklist:::"
					+ route_id);

			// On an empty result moveToFirst leaves the cursor after the last row, so the loop
			// body never runs and the empty-list dialog follows.
			c.moveToFirst();
			CommonMethods.prtMsg("Time check....233333");
			while (!c.isAfterLast()) {

				availa = c.getString(item_avail);
				item_name = c.getString(item_index);
				mShortItem = c.getString(short_item_index);
				quan = c.getString(qty_index);
				item_price = c.getString(price_index);
				item_id = c.getString(id_index);
				item_price = c.getString(price_index);
				item_tax = c.getString(id_tax);
				primaryunit = c.getString(primary_unit);
				secondaryunit = c.getString(secondary_unit);
				lotnumber = c.getString(lotno);
				item_conversion = c.getString(conversion);
				mainRouteId = c.getString(route_id);
				secqty = c.getString(secondary_qty);
				secprice = c.getString(secondary_price);
				mHSNItemCode = c.getString(hsn_tem_index);
				// only items in stock are listed
				if (!quan.contains("E") && Double.valueOf(quan) > 0) {

					// The condition above rejects any quantity written with an exponent before
					// Double.valueOf sees it: "2.5" is listed, while "0" and "1.0E-4" are not. The
					// route id is overwritten for each listed row, so the last one listed is kept,
					// and it must be an integer string.
					BillingConstant.mainRouteId = Integer.parseInt(mainRouteId);
					// Each listed row adds exactly one entry to arrayitemname, arrayid, arrayqty,
					// arraysecondaryqty, arraysecondaryprice, arraylotno and arrayprice, so index
					// i in these lists describes the same stock row; keep any new add inside this
					// branch and one per row.
					arrayitemname.add(item_name);
					arrayofferitemname.add(item_name);
					arrayid.add(item_id);
					arrayqty.add(quan);
					if (secqty.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0") || secqty==null) {
						arraysecondaryqty.add("0");
						Secondaryitemqty.add("0");
					} else {
						arraysecondaryqty.add(secqty);
						Secondaryitemqty.add(secqty);
					}
					if (secprice.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0.0")) {
						arraysecondaryprice.add("0.0");
						
					} else {
						arraysecondaryprice.add(secprice);
						
					}
					
					arraylotno.add(lotnumber);
					itemsforOffer.add(item_name);
					itemqtyforOffer.add(quan);
					priceforOffer.add(item_price);
					mRefferecnceItem.add(item_name);
					mRefferecncePrice.add(item_price);
					mRefferecnceQty.add(quan);
					Secondaryitemqty.add(secqty);
					itemlist_forconversion.add(item_name);

					items.add(item_name);
					itemqty.add(quan);
					mRefferecncePrimeryQtyCheck.add(quan);
					// These BillingConstant lists, like mRefferecncePrimeryQtyCheck,
					// mRefferecnceSecondaryItem and mRefferecnceQtyCheck, are never cleared in
					// this class, so they grow by one entry per listed row on every call.
					BillingConstant.mShortItemName.add(mShortItem);
					BillingConstant.mOriginalItemName.add(item_name);
					mRefferecnceSecondaryItem.add(item_name);
					if (secqty.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0.0"))
					{
						mRefferecnceSecondaryQty.add("0.0");
						SecondaryitemqtyforOffer.add("0.0");
						
						mRefferecnceQtyCheck.add("0.0");
					}else{
						mRefferecnceSecondaryQty.add(secqty);
						SecondaryitemqtyforOffer.add(secqty);
						mRefferecnceQtyCheck.add(secqty);
					}
					if (secprice.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0.0"))
					{
						mRefferecnceSecondaryPrice.add("0.0");
						SecondarypriceforOffer.add("0.0");
					}else{
						SecondarypriceforOffer.add(secprice);
						mRefferecnceSecondaryPrice.add(secprice);
					}
					
					arrayprice.add(item_price);
					arrayprimaryunit.add(item_price);
					arraysecondaryunit.add(item_conversion);
					arrayconversion.add(item_conversion);
				BillingConstant.mHSNItemCode.add(mHSNItemCode);
				}

				c.moveToNext();
			}
			
			// Runs after the row loop. mTaxid, mTaxValue, arraytaxtype and arraytax were cleared
			// above, so they hold only this read of the tax table.
			getTax("");
			CommonMethods.prtMsg("Time check....24444");
			CommonMethods.prtMsg("item List :::::::::" + items);

			if (items == null || items.size() == 0) {
				
				
				// The dialog cannot be closed with back; its OK clears mRouteEdit, which must be
				// set by then. The setters below still run, with empty lists.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setTitle("ECPL");
				CommonMethods.prtMsg("The entered is ::items::::::"
						+ items);

				alertDialogBuilder.setMessage("No items found!!").setCancelable(
						false).setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
										mRouteEdit.setText("");
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

			
	     		
			
			 setitemid(arrayid);
			 setitemname(arrayitemname);
			 setconversion(arrayconversion);
			 setprimaryconversion(arrayprimaryunit);
			 setsecondaryconversion(arraysecondaryunit);
			 setsecondaryqty(arraysecondaryqty);
			 setsecondaryprice(arraysecondaryprice);
		
			CommonMethods.prtMsg("r_id :::::::" + r_id);

		} catch (SQLException e)

		{
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
			 
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		CommonMethods.prtMsg("stock list is::::query items::::::::::"
				+ li.size());
		return li;
	}

	// tax amount
	private void getTax(String item) {

		// cursor declaration
		Cursor c = null;
		// Reads the whole tax table whatever the argument. Each row adds one entry to mTaxid,
		// mTaxValue, arraytaxtype and arraytax at the same index; ids are "vat" or "other"
		// followed by the row's item name, e.g. a VALUE ADDED TAX row for "Rice" gives "vatRice".
		String qry1;

		qry1 = "SELECT item_name, tax_type,tax_percent FROM tax";
		CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);
		BillingConstant.vattax= "0";
		try {

			CommonMethods.prtMsg("try tax:::::::::");
			// This is the field db, not the local one in queryItems, and it is closed in finally,
			// so each call opens it again.
			c = db.open().getDatabaseObj().rawQuery(qry1, null);
			final int tax_type = c.getColumnIndex("tax_type");
			final int tax_percent = c.getColumnIndex("tax_percent");
			final int itemnamey = c.getColumnIndex("item_name");

			while (c.moveToNext()) {
				CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
				taxItemNameSec=c.getString(itemnamey);
				taxitemname=taxItemNameSec;
				taxtype = c.getString(tax_type);

				taxpercent = c.getString(tax_percent);
				
				
				arraytaxitemname.add(taxitemname);

				if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {
	
					mTaxid.add("vat"+taxitemname);
					// arraytaxitemname and the BillingConstant tax lists are only appended here,
					// so every call adds the whole tax table again.
					BillingConstant.mTaxid.add("vat"+taxitemname);
					mTaxValue.add(taxpercent);
					BillingConstant.mTaxValue.add(taxpercent);
					arraytaxtype.add("vat");
					arraytax.add(taxpercent);
				} else {
						mTaxid.add("other"+taxitemname);
					BillingConstant.mTaxid.add("other"+taxitemname);
					mTaxValue.add(taxpercent);
					BillingConstant.mTaxValue.add(taxpercent);
					arraytaxtype.add("other");
					arraytax.add(taxpercent);
					
				}
			}
		} catch (Exception e)

		{
			// tax lists keep what was read so far
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
	}

	
	private void setsecondaryconversion(List<String> data) {

		item_primaryconversion = (arrayprimaryunit);
		CommonMethods.prtMsg("array primary data :::::"
				+ item_primaryconversion);
		CommonMethods.prtMsg("convprimary :::::"
				+ item_primaryconversion.size());

	}

	private void setsecondaryqty(List<String> data) {

		secondqty = (arraysecondaryqty);
		CommonMethods.prtMsg("in1:::::::" + arrayqty);
		CommonMethods.prtMsg("in::::::" + arrayitemname);
		CommonMethods.prtMsg("in2:::::" + arraysecondaryqty);
		CommonMethods.prtMsg("arraysecondaryqty:::::" + arraysecondaryqty.size());

	}

	private void setsecondaryprice(List<String> data) {

		secondprice = (arraysecondaryprice);
		CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice);
		CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice.size());

	}

	private void setprimaryconversion(List<String> data) {

		item_secondaryconversion = (arraysecondaryunit);
		conversion_factor = (arraysecondaryunit);
		CommonMethods.prtMsg("array secondary data :::::"
				+ item_secondaryconversion);
		CommonMethods.prtMsg("convsecondary :::::"
				+ item_secondaryconversion.size());
	}

	private void setconversion(List<String> data) {
		CommonMethods.prtMsg("Calling setconversion::::::::::::::");
		CommonMethods.prtMsg("Calling setconversion::::::primaryunit::::::::"+primaryunit);
		CommonMethods.prtMsg("Calling setconversion::::::secondaryunit::::::::"+secondaryunit);
		// queryItems clears priconversion before calling this, so after a query it holds exactly
		// "KG" and "EA"; calling this without that clear appends another pair.
		priconversion.add("KG");
		priconversion.add("EA");
		// Both fields share arrayconversion rather than copying it.
		itemconversion = (arrayconversion);
		itemconversionforOffer =(arrayconversion);
		CommonMethods.prtMsg("Size array conversion:::::::::"+itemconversion);
	}
	
	public void setitemname(List<String> data) {
		CommonMethods.prtMsg("Calling setitemname::::::::::::::");
		offeritems = (arrayofferitemname);
		offeritemsforOffer = (arrayofferitemname);
		// Sorting happens in place on arrayofferitemname, which offeritems and offeritemsforOffer
		// both reference, so all three end up alphabetical while arrayitemname keeps query order;
		// an index into the offer list no longer matches arrayid or arrayprice.
		Collections.sort(offeritemsforOffer);
		     CommonMethods.prtMsg("Entered Setting data::::" + data);
	}
	
	public void setqty(List<String> data) {
		itemqty = (arrayqty);
		// itemqty is the same list as arrayqty, so nulls are removed from both; after a removal
		// later entries shift down and stop lining up with arrayid.
		itemqty.removeAll(Collections.singleton(null));
		CommonMethods.prtMsg("array acv_qty data :::::" + itemqty);
	}

	public void setitemid(List<String> data) {
		// toArray copies into a new array, so acv_item_id is a snapshot that later changes to
		// arrayid do not reach.
		acv_item_id = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_item_id data :::::"
				+ Arrays.toString(acv_item_id));
	}

	public void settax(List<String> data) {
		// The cast holds because arraytax is created as an ArrayList. From here mTaxid and
		// arraytax are one list holding tax percentages, so clearing either empties both.
		mTaxid = (ArrayList<String>)arraytax;
		CommonMethods.prtMsg("array mTaxid data :::::" + mTaxid);
	}

	public void setprice(List<String> data) {

		price = (arrayprice);
		CommonMethods.prtMsg("array itemprice arrayitemname :::::" + arrayitemname);
		CommonMethods.prtMsg("array itemprice data :::::" + price);

	}
	
	}
