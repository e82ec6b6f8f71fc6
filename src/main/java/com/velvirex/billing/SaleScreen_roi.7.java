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

// Sale screen: dialogs for quantity, item and offer entry, the stock query that fills
// the item lists, the tax lookup, and the setters that copy the collected arrays into fields.
public class SaleScreen_roi extends Add {
	
	List<String> SecondaryitemqtyforOffer;
	List<String> SecondarypriceforOffer;
	String[] acv_item_id;
	AlertDialog alertDialog;
	String availa;
	List<String> conversion_factor;
	String data;
	String getTax;
	String item_conversion;
	String item_id;
	String item_name;
	List<String> item_primaryconversion;
	List<String> item_secondaryconversion;
	String item_tax;
	List<String> itemconversion;
	List<String> itemconversionforOffer;
	String itemid;
	List<String> itemlist_forconversion;
	List<String> itemqty;
	List<String> itemqtyforOffer;
	List<String> items;
	List<String> itemsforOffer;
	String lotnumber;
	int mDilogCancelPos;
	String mHSNItemCode;
	InstantAutoComplete mRouteEdit;
	String mShortItem;
	String mainRouteId;
	List<String> offeritems;
	List<String> offeritemsforOffer;
	List<String> price;
	List<String> priceforOffer;
	List<String> primary_unit;
	String primaryunit;
	String quan;
	String r_id;
	List<String> secondary_unit;
	String secondaryunit;
	List<String> secondprice;
	List<String> secondqty;
	String secprice;
	String secqty;
	String taxItemNameSec;
	String tax_percent;
	String tax_type;
	String taxitemname;
	String taxpercent;
	String taxtype;

	EditText mDynamicQuantityText,mDynamicQuantityTextforOffer;
	InstantAutoComplete mDynamicItemNameText,mDynamicItemNameTextforOffer;
	int newquanpos = 0,newquanposforOffer = 10000;

	
KeralaBillingdb db; 
	ArrayList<String> mTaxid = new ArrayList<String>();
	
	ArrayList<String> mTaxValue = new ArrayList<String>();
	ArrayList<String> mRefferecnceItem = new ArrayList<String>();
	ArrayList<String> mRefferecncePrice = new ArrayList<String>();
	ArrayList<String> mRefferecnceQty = new ArrayList<String>();
	ArrayList<String> mRefferecnceQtyCheck = new ArrayList<String>();
	
		ArrayList<String> mRefferecncePrimeryQtyCheck = new ArrayList<String>();
	ArrayList<String> mRefferecnceSecondaryItem  = new ArrayList<String>();
	ArrayList<String> mRefferecnceSecondaryPrice = new ArrayList<String>();
	ArrayList<String> mRefferecnceSecondaryQty = new ArrayList<String>();
	List<String> arrayid=new ArrayList<String>();
	List<String> arrayqty=new ArrayList<String>();
	List<String> arrayprice=new ArrayList<String>();
	List<String> arrayitemname=new ArrayList<String>();
	List<String> arrayofferitemname=new ArrayList<String>();
	List<String> arraytax=new ArrayList<String>();
	List<String> priconversion=new ArrayList<String>();
	List<String> arraylotno=new ArrayList<String>();
	List<String> arrayconversion=new ArrayList<String>();
	List<String> arraytaxtype=new ArrayList<String>();
	List<String> arraytaxitemname=new ArrayList<String>();
	String item_price = null;
	boolean offerVisible = false;
	List<String> arrayprimaryunit=new ArrayList<String>();
	List<String> arraysecondaryunit=new ArrayList<String>();
	List<String> arraysecondaryqty=new ArrayList<String>();
	List<String> arraysecondaryprice=new ArrayList<String>();
	List<String> Secondaryitemqty=new ArrayList<String>();

	LinearLayout mOfferHedderLayout,mDynamicOfferItemLayout;
	TextView mOfferHedderText;
	int newposforOffer = 10501;

	
	int openqty = 0;
	int openqtyforofffer = 0;

	//Asks for a corrected quantity, then clears and refocuses the quantity field
public void openDialogforQantity(){
	
	final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	alertDialogBuilder.setMessage("Please Enter correct Quantity");
	alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface arg0, int arg1) {
	openqty = 0;
	mDynamicQuantityText = (EditText) findViewById(newquanpos);
	// Clearing and refocusing happen only if the field is on screen; the dialog is cancelled
	// either way.
	if (mDynamicQuantityText.isShown()) {
	mDynamicQuantityText.getText().clear(); 
	
	// Stores a position 500 below the quantity view id; with newquanpos 1000 it is 500.
	mDilogCancelPos =newquanpos-500;
	
	mDynamicQuantityText.setFocusableInTouchMode(true);
	mDynamicQuantityText.setFocusable(true);
	mDynamicQuantityText.requestFocus();
	}
	alertDialog.cancel();
	}
	});
	
	alertDialog = alertDialogBuilder.create();
	// Touches outside do not close the dialog, so the field is refocused through Ok rather than
	// lost to a stray tap.
	alertDialog.setCanceledOnTouchOutside(false);
	alertDialog.show();
	// Counts shown quantity dialogs; Ok resets it to 0, so a value above 0 means one is still
	// open.
	openqty++;

	
	}
public void openDialogforItem(){
	
	final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	alertDialogBuilder.setMessage("Please Enter Correct Item");
	alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface arg0, int arg1) {

	// Looks up the view with id newposforOffer (10501 unless changed), the same id the offer item
	// dialog uses.
	mDynamicItemNameText = (InstantAutoComplete)findViewById(newposforOffer);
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
public void openDialogforOfferItem(){
	
	final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	alertDialogBuilder.setMessage("Please Enter Correct offer Item");
	alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface arg0, int arg1) {

	mDynamicItemNameTextforOffer = (InstantAutoComplete)findViewById(newposforOffer);
	mDynamicItemNameTextforOffer.setFocusableInTouchMode(true); 
	mDynamicItemNameTextforOffer.setFocusable(true); 
	mDynamicItemNameTextforOffer.requestFocus();
	CommonMethods.prtMsg("opendialg fOr Offer::::::::::::::::"+newposforOffer); 

	
	}
	});	
	// This local hides the alertDialog field, so the field still refers to the previous dialog
	// after this one is shown.
	final AlertDialog alertDialog = alertDialogBuilder.create();
	alertDialog.setCanceledOnTouchOutside(false);
	alertDialog.show();
	}
//Asks for a corrected offer quantity and shows the offer section again
public void openDialogforOfferQuantity(){
	
	final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	alertDialogBuilder.setMessage("Please Enter Correct Quantity");
	alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface arg0, int arg1) {
	openqtyforofffer = 0;
	// The offer header and item section are shown again before refocusing, since a view that is
	// not visible cannot take focus.
	offerVisible = true;
	mOfferHedderText.setVisibility(View.VISIBLE);
	mOfferHedderLayout.setVisibility(View.VISIBLE);
	mDynamicOfferItemLayout.setVisibility(View.VISIBLE);
	

	
	mDynamicQuantityTextforOffer = (EditText) findViewById(newquanposforOffer);
	mDynamicQuantityTextforOffer.getText().clear();
	mDynamicQuantityTextforOffer.setError(null);
	// Same offset as the quantity dialog: with the default newquanposforOffer of 10000 this is
	// 9500.
	mDilogCancelPos =newquanposforOffer-500;
	mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
	mDynamicQuantityTextforOffer.setFocusable(true);
	mDynamicQuantityTextforOffer.requestFocus();
	alertDialog.cancel();
	
}
});
	
	alertDialog = alertDialogBuilder.create();
	alertDialog.setCanceledOnTouchOutside(false);
	alertDialog.show();
	// Counterpart of openqty for offer quantity dialogs; Ok resets it to 0.
	openqtyforofffer++;
	
	}

/**
 * Fills the item, price, quantity, secondary and tax lists from the stock query and hands them to
 * the setters. The returned list is never filled here, so callers always get an empty list.
 */
public List<StockDto> queryItems(String qry) {
	
	CommonMethods.prtMsg("Time check....2111");
	List<StockDto> li = new ArrayList<StockDto>();
	li.clear();
	KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
	Cursor c = null;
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
	// Lists given new objects here stop sharing content with anything that held the old ones;
	// lists cleared above keep their identity and are emptied for every holder.
	itemsforOffer = new ArrayList<String>();
	itemqtyforOffer = new ArrayList<String>();
	priceforOffer = new ArrayList<String>();
	arraysecondaryqty = new ArrayList<String>();
	arraysecondaryprice = new ArrayList<String>();
	mRefferecnceSecondaryQty = new ArrayList<String>();// for Secondary
	mRefferecnceSecondaryPrice = new ArrayList<String>();// for Secondary
	SecondaryitemqtyforOffer = new ArrayList<String>();
	SecondarypriceforOffer = new ArrayList<String>();


	items = new ArrayList<String>();
	itemqty = new ArrayList<String>();
	price = new ArrayList<String>();
	itemlist_forconversion = new ArrayList<String>();
	try {
		c = db.open().getDatabaseObj().rawQuery(qry, null);
		CommonMethods.prtMsg("Time check....2222");
		CommonMethods.prtMsg("The StockDto count is ::::::::" + c.getCount());
		
		int item_index = c.getColumnIndex("available_item");
		int item_avail = c.getColumnIndex("available_qty");
		int qty_index = c.getColumnIndex("current_qty");
		int price_index = c.getColumnIndex("stock_price");
		int id_index = c.getColumnIndex("stock_id");
		int id_tax = c.getColumnIndex("stock_tax");
		int primary_unit = c.getColumnIndex("pri_unit");
		int secondary_unit = c.getColumnIndex("sec_unit");
		int conversion = c.getColumnIndex("conversion");
		int secondary_qty = c.getColumnIndex("secondaryqty");
		int secondary_price = c.getColumnIndex("secondaryprice");

		int lotno = c.getColumnIndex("lotno");
		int route_id = c.getColumnIndex("route_id");
		int short_item_index = c.getColumnIndex("short_item_name");
		int hsn_tem_index = c.getColumnIndex("item_hsn");
		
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
		CommonMethods.prtMsg("The database count is ::::in  stocklist:::"+count);
		CommonMethods.prtMsg("The route_id count is ::::in  stocklist:::"+route_id);
		
		// An empty result leaves the cursor after the last row, so the loop body never runs.
		c.moveToFirst();
		CommonMethods.prtMsg("Time check....233333");
		while (!c.isAfterLast()) {
			availa=c.getString(item_avail);
			
			item_name=c.getString(item_index);
			mShortItem = c.getString(short_item_index);
			quan=c.getString(qty_index);
			item_price=c.getString(price_index);
			item_id=c.getString(id_index);
			item_price=c.getString(price_index);
			item_tax=c.getString(id_tax);
			primaryunit =c.getString(primary_unit);
			secondaryunit = c.getString(secondary_unit);
			lotnumber = c.getString(lotno);
			item_conversion = c.getString(conversion);
			mainRouteId = c.getString(route_id);
			secqty = c.getString(secondary_qty);
			secprice = c.getString(secondary_price);
			mHSNItemCode = c.getString(hsn_tem_index);

			
			// Only rows whose quantity is above zero and not written in "E" exponent form are
			// kept. A quantity that is not a number throws NumberFormatException, which the
			// SQLException catch does not take.
			if((!quan.contains("E")) && Double.valueOf(quan)> 0){
				// Overwritten for every kept row, so the last kept row sets the route; a route id
				// that is not an integer throws here.
				BillingConstant.mainRouteId = Integer.parseInt(mainRouteId);

			// From here each kept row adds one entry to arrayitemname, arrayid, arrayqty,
			// arraysecondaryqty, arraysecondaryprice and arraylotno, so equal indexes refer to the
			// same stock row.
			arrayitemname.add(item_name);
			arrayofferitemname.add(item_name);
			arrayid.add(item_id);
			arrayqty.add(quan);

			// A secondary quantity stored as the text "null" or "0" is recorded as "0".
			if(secqty.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0") || secqty ==null){
				arraysecondaryqty.add("0");
				Secondaryitemqty.add("0");
			}else{
				arraysecondaryqty.add(secqty);// Sec qty
				Secondaryitemqty.add(secqty);
			
			}
			if(secprice.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0.0")){
			arraysecondaryprice.add("0.0");// sec price
			}else{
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
			// These shared lists, and field lists such as arrayprimaryunit and arrayconversion,
			// are not cleared in this method, so each call appends to what earlier calls left.
			BillingConstant.mShortItemName.add(mShortItem); 
			BillingConstant.mOriginalItemName.add(item_name);
			
			mRefferecnceSecondaryItem.add(item_name); 
			// This zero check compares against "0.0", so a stored "0" is kept as it is.
			if(secqty.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0.0")){
				mRefferecnceSecondaryQty.add("0.0");
				SecondaryitemqtyforOffer.add("0.0");
				mRefferecnceQtyCheck.add("0.0");
			}else{
				
				mRefferecnceSecondaryQty.add(secqty);
				SecondaryitemqtyforOffer.add(secqty);
				mRefferecnceQtyCheck.add(secqty);
				}
			if(secprice.equalsIgnoreCase("null") || secqty.equalsIgnoreCase("0.0")){
				mRefferecnceSecondaryPrice.add("0.0");
				SecondarypriceforOffer.add("0.0");
			}else{
				SecondarypriceforOffer.add(secprice);
			
				mRefferecnceSecondaryPrice.add(secprice);

			}
			
			
			arrayprice.add(item_price);
			arrayprimaryunit.add(item_price);// item price is used as the primary rate
			arraysecondaryunit.add(item_conversion);
			arrayconversion.add(item_conversion);
	

			BillingConstant.mHSNItemCode.add(mHSNItemCode);
			}
			c.moveToNext();
		}
// getTax uses the db field, not the local db opened above, and closes it when done.
getTax("");
CommonMethods.prtMsg("Time check....24444");

CommonMethods.prtMsg("item List :::::::::"+items);

	// An empty result still runs the setters below, so they receive empty lists; Ok on the dialog
	// clears the route field.
	if (items == null || items.size() == 0) {
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Acme Billing");
		CommonMethods.prtMsg("The entered is ::items::::::"+ items);		
		alertDialogBuilder.setMessage("No items found!!")
						.setCancelable(false)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										dialog.cancel();
										mRouteEdit.setText("");
									}
								
								});
						
		final AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
		
	}
	//Set data for list view
	setitemid(arrayid);
	setitemname(arrayitemname);
	setconversion(arrayconversion);
	setprimaryconversion(arrayprimaryunit);
	setsecondaryconversion(arraysecondaryunit);
	setsecondaryqty(arraysecondaryqty);
	setsecondaryprice(arraysecondaryprice);
	
	
	CommonMethods.prtMsg("r_id :::::::" + r_id);

	
	} catch (SQLException e) {
		CommonMethods.prtMsg("SQLite exception is ::::"+ e.toString());
	} finally {
		// The local db is closed here whether or not the query succeeded.
		if (c != null) {
			c.close();
		}

		if (db != null) {
			db.close();
			
		}
	}
	
	CommonMethods.prtMsg("stock list is::::query items::::::::::" +li.size());
	return li;
}
/**
 * Reads every tax row into parallel lists: mTaxid gets "vat" or "other" joined to the item name,
 * and mTaxValue the percent at the same index. The argument is not used. Any exception ends it
 * silently, keeping the rows read so far.
 */
private void getTax(String item) {
	Cursor c = null;
	String qry1 = "SELECT item_name, tax_type,tax_percent FROM tax";
	CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);
	

	
	// Reset before the read; nothing in this method sets it afterwards.
	BillingConstant.vattax = "0";

	try {
		CommonMethods.prtMsg("try tax:::::::::");
		
		c = db.open().getDatabaseObj().rawQuery(qry1, null);
		int tax_type = c.getColumnIndex("tax_type");
		int tax_percent = c.getColumnIndex("tax_percent");
		int itemnamey = c.getColumnIndex("item_name");
		while (c.moveToNext()) {
			CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
			taxItemNameSec = c.getString(itemnamey);
			taxitemname = taxItemNameSec;
			taxtype = c.getString(tax_type);
			taxpercent = c.getString(tax_percent);
			arraytaxitemname.add(taxitemname);
			
			// Only the tax type "VALUE ADDED TAX", in any letter case, is labelled "vat"; every
			// other type is "other".
			if(taxtype.equalsIgnoreCase("VALUE ADDED TAX")){
				mTaxid.add("vat"+ taxitemname);
				BillingConstant.mTaxid.add("vat"+ taxitemname);
				mTaxValue.add(taxpercent);
				BillingConstant.mTaxValue.add(taxpercent);
				arraytaxtype.add("vat");
				arraytax.add(taxpercent);
	
				
			}else {
				mTaxid.add("other"+ taxitemname);
				BillingConstant.mTaxid.add("other"+ taxitemname);
				mTaxValue.add(taxpercent);
				BillingConstant.mTaxValue.add(taxpercent);
				arraytaxtype.add("other");
				arraytax.add(taxpercent);
		}
		}

	} catch (Exception e) {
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

/**
 * The argument is not used; item_primaryconversion becomes the same list as arrayprimaryunit,
 * which holds item prices.
 */
private void setsecondaryconversion(List<String> data) {
	
	item_primaryconversion = arrayprimaryunit;
	CommonMethods.prtMsg("array primary data :::::" + item_primaryconversion);
	CommonMethods.prtMsg("convprimary :::::" + item_primaryconversion.size());

}

private void setsecondaryqty(List<String> data) {
	
	// The argument is not used; secondqty becomes the same list as arraysecondaryqty, not a copy.
	secondqty = arraysecondaryqty; 
	CommonMethods.prtMsg("in1:::::::" + arrayqty);
	CommonMethods.prtMsg("in::::::" + arrayitemname);
	CommonMethods.prtMsg("in2:::::" + arraysecondaryqty);
	CommonMethods.prtMsg("arraysecondaryqty:::::" + arraysecondaryqty.size());

}
private void setsecondaryprice(List<String> data) {
	
	// The argument is not used; secondprice becomes the same list as arraysecondaryprice.
	secondprice = arraysecondaryprice;
	CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice);
	CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice.size());

}


/**
 * The argument is not used; item_secondaryconversion and conversion_factor both become the
 * arraysecondaryunit list, which holds each row's conversion value.
 */
private void setprimaryconversion(List<String> data) {
	
	item_secondaryconversion = arraysecondaryunit;
	conversion_factor = arraysecondaryunit;
	CommonMethods.prtMsg("array secondary data :::::" + item_secondaryconversion);
	CommonMethods.prtMsg("convsecondary :::::" + item_secondaryconversion.size());

}



private void setconversion(List<String> data) {
	CommonMethods.prtMsg("Calling setconversion::::::::::::::");
	CommonMethods.prtMsg("Calling setconversion::::::primaryunit::::::::"  + primaryunit);
	CommonMethods.prtMsg("Calling setconversion::::::secondaryunit::::::::"  + secondaryunit);

	 // priconversion is cleared in queryItems first, so after a query it holds exactly "KG" and
	 // "EA"; a call without that clear adds them again.
	 priconversion.add("KG");
	 priconversion.add("EA");
	 // itemconversion and itemconversionforOffer are the same list as arrayconversion, not copies.
	 itemconversion = arrayconversion;
	 itemconversionforOffer = arrayconversion;
	 CommonMethods.prtMsg("Size array conversion:::::::::" + itemconversion);
	
}


public void setitemname(List<String> data) {
	CommonMethods.prtMsg("Calling setitemname::::::::::::::");
	offeritems = arrayofferitemname;
	offeritemsforOffer = arrayofferitemname;
	// offeritems, offeritemsforOffer and arrayofferitemname are one list, so this sort reorders
	// all three; arrayitemname is a separate list and keeps the row order it shares with arrayid.
	Collections.sort(offeritemsforOffer);
	
	CommonMethods.prtMsg("Entered Setting data::::" + data);
	
}

public void setqty(List<String> data) {

	 itemqty = arrayqty;
	 // itemqty is the same list as arrayqty, so removing nulls here also shortens arrayqty and
	 // shifts its later entries against arrayid and arrayitemname.
	 itemqty.removeAll(Collections.singleton(null));
	 
	CommonMethods.prtMsg("array acv_qty data :::::" + itemqty);
}

public void setitemid(List<String> data) {
	// Copies into an array, so later changes to arrayid are not seen in acv_item_id.
	acv_item_id = data.toArray(new String[data.size()]);
	CommonMethods.prtMsg("array acv_item_id data :::::"+ Arrays.toString(acv_item_id));
}

public void settax(List<String> data) {

	// After this, mTaxid is the same object as arraytax and holds tax percentages; the cast holds
	// because arraytax is created as an ArrayList.
	mTaxid = (ArrayList<String>) arraytax;

	CommonMethods.prtMsg("array mTaxid data :::::" + mTaxid);
}

public void setprice(List<String> data) {
	
	price = arrayprice;
	
	CommonMethods.prtMsg("array itemprice arrayitemname :::::" + arrayitemname);
	CommonMethods.prtMsg("array itemprice data :::::" + price);

}
public void settaxtype(List<String> data){
	// After this, mTaxValue is the same object as arraytaxtype and holds the "vat" or "other"
	// labels.
	mTaxValue = (ArrayList<String>) arraytaxtype;
	
	CommonMethods.prtMsg("array \t\tmTaxValue data :::::" + mTaxValue);

}
}
