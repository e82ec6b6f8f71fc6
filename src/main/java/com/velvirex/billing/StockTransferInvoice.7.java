package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class StockTransferInvoice.
 *
 */
public class StockTransferInvoice extends Add {


	TextView mOfferHedderText;
	InstantAutoComplete mDynamicItemNameText,mDynamicItemNameTextforOffer;
	AlertDialog alertDialog ;
	EditText mDynamicQuantityText,mDynamicQuantityTextforOffer;
	LinearLayout mOfferHedderLayout;
	LinearLayout mDynamicOfferItemLayout;
	int mDilogCancelPos;

	List SecondaryitemqtyforOffer;
	List SecondarypriceforOffer;
	String availa;
	String getTax;
	String item_conversion;
	String item_id;
	String item_name;
	String item_tax;
	List itemlist_forconversion;
	List itemqty;
	List itemqtyforOffer;
	List items;
	List itemsforOffer;
	String lotnumber;
	String mHSNItemCode;
	String mShortItem;
	String mainRouteId;
	List price;
	List priceforOffer;
	List primary_unit;
	String primaryunit;
	String quan;
	String r_id;
	List secondary_unit;
	String secondaryunit;
	String secprice;
	String secqty;
	int newquanpos = 0;
	ArrayList mTaxid = new ArrayList<>();
	ArrayList mTaxValue = new ArrayList<>();
	ArrayList mRefferecnceItem = new ArrayList<>();
	ArrayList mRefferecncePrice = new ArrayList<>();
	ArrayList mRefferecnceQty = new ArrayList<>();
	ArrayList mRefferecnceQtyCheck = new ArrayList<>();
	ArrayList mRefferecncePrimeryQtyCheck = new ArrayList<>();
	ArrayList mRefferecnceSecondaryItem = new ArrayList<>();
	ArrayList mRefferecnceSecondaryPrice = new ArrayList<>();
	ArrayList mRefferecnceSecondaryQty = new ArrayList<>();
	List<String> arrayid = new ArrayList<>();
	List<String> arrayqty = new ArrayList<>();
	List<String> arrayprice = new ArrayList<>();
	List<String> arrayitemname = new ArrayList<>();
	List<String> arrayofferitemname = new ArrayList<>();
	List<String> arraytax = new ArrayList<>();
	List<String> priconversion = new ArrayList<>();
	List<String> arraylotno = new ArrayList<>();
	List<String> arrayconversion = new ArrayList<>();
	List<String> arraytaxtype = new ArrayList<>();
	String item_price = null;
	boolean offerVisible = false;
	List<String> arrayprimaryunit = new ArrayList<>();
	List<String> arraysecondaryunit = new ArrayList<>();
	List<String> arraysecondaryqty = new ArrayList<>();
	List<String> arraysecondaryprice = new ArrayList<>();
	List<String> Secondaryitemqty = new ArrayList<>();
	int newposforOffer = 10501;
	int newquanposforOffer = 10000;
	int openqty = 0;
	int openqtyforofffer = 0;
	
	
	
	
	/**
	 * Open dialogfo q antity.
	 */
	public void openDialogforQantity() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Please Enter correct Quantity");
			alertDialogBuilder.setPositiveButton("Ok", new  android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
			// openqty goes back to 0 only when Ok is pressed, so it stays at 1 while this dialog
			// is open.
			openqty = 0;
			mDynamicQuantityText = ((EditText) findViewById(newquanpos));
			// Only rows whose quantity parses above zero are kept. A null or non-numeric quantity
			// throws, and only SQLException is caught below.
			if(mDynamicQuantityText.isShown()){
				mDynamicQuantityText.getText().clear();
				// The cancel position is kept 500 below the quantity view id. For example, id
				// 10000 gives 9500.
				mDilogCancelPos = newquanpos - 500;
				
				mDynamicQuantityText.setFocusableInTouchMode(true);
				mDynamicQuantityText.setFocusable(true);
				mDynamicQuantityText.requestFocus();
			}
			// alertDialog holds whichever dialog was created last, so this cancels that one.
			alertDialog.cancel();
				}
			});
			alertDialog = alertDialogBuilder.create();
			// Touching outside does not dismiss the dialog, so the Ok handler always runs to reset
			// the counter and focus.
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
			// The counter goes up after show, and the Ok handler sets it back to 0.
			openqty++;
		}
	
	

	/**
	 * Open dialogfo r item.
	 */
	public void openDialogforItem() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Please Enter Correct Item");
			alertDialogBuilder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {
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
			alertDialogBuilder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					mDynamicItemNameTextforOffer = (InstantAutoComplete) findViewById(newposforOffer);
					mDynamicItemNameTextforOffer.setFocusableInTouchMode(true);
					mDynamicItemNameTextforOffer.setFocusable(true);
					mDynamicItemNameTextforOffer.requestFocus();
					CommonMethods.prtMsg("opendialg fOr Offer::::::::::::::::"+newposforOffer);
		}
			});
			// A local dialog is used here, so the alertDialog field still refers to the previous
			// dialog.
			AlertDialog alert = alertDialogBuilder.create();
			alert.setCanceledOnTouchOutside(false);
			alert.show();
}
	
	
	/**
	 * Open dialogfo r quantity.
	 */
	public void openDialogforOfferQuantity() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Please Enter Correct Quantity");
			alertDialogBuilder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
			openqtyforofffer = 0;
			offerVisible = true;
			// Visibility 0 is View.VISIBLE. The offer header and item rows are shown before the
			// offer quantity field gets focus.
			mOfferHedderText.setVisibility(0);
			mOfferHedderLayout.setVisibility(0);
			mDynamicOfferItemLayout.setVisibility(0);
			mDynamicQuantityTextforOffer = (EditText) findViewById(newquanposforOffer);
			mDynamicQuantityTextforOffer.getText().clear();
			mDynamicQuantityTextforOffer.setError(null);
			// The offer cancel position follows the same 500 offset. For example, 10000 gives
			// 9500.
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
			// openqtyforofffer is 1 while this dialog is showing and goes back to 0 on Ok.
			openqtyforofffer++;
		}
	

	
	/**
	 * Query items.
	 *
	 * @param qry the qry
	 * @return the list
	 */
	public List<StockDto> queryItems(String qry) {	
		CommonMethods.prtMsg("Time check....2111");
		List<StockDto> li = new ArrayList<StockDto>();
		li.clear();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		// items, price and itemqty must already be non-null, because they are cleared before being
		// replaced.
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
		// Fresh lists are assigned so that any reference taken from an earlier call keeps its old
		// contents rather than being emptied again.
		itemsforOffer =new ArrayList<String>();
		itemqtyforOffer =new ArrayList<String>();
		priceforOffer=new ArrayList<String>();
		arraysecondaryqty = new ArrayList<String>();
		arraysecondaryprice = new ArrayList<String>();
		mRefferecnceSecondaryQty= new ArrayList<String>();
		mRefferecnceSecondaryPrice = new ArrayList<String>();
		SecondaryitemqtyforOffer = new ArrayList<String>();
		SecondarypriceforOffer = new ArrayList<String>();
		items = new ArrayList<String>();
		itemqty = new ArrayList<String>();
		price = new ArrayList<String>();
		itemlist_forconversion = new ArrayList<String>();
		try {
			// The query must return every column read below. getColumnIndex gives -1 for a missing
			// column, and reading that index throws.
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("Time check....2222");
			CommonMethods.prtMsg("The StockDto count is ::::::::"+c.getCount());
			int item_index = c.getColumnIndex("available_item");
			int item_avail=c.getColumnIndex("available_qty");
			int qty_index = c.getColumnIndex("current_qty");
			int price_index = c.getColumnIndex("unitPriceBasedOnState");
			int id_index = c.getColumnIndex("stock_id");
			int id_tax = c.getColumnIndex("stock_tax");
			int primary_unit= c.getColumnIndex("pri_unit");
			int secondary_unit = c.getColumnIndex("sec_unit");
			int conversion = c.getColumnIndex("conversion");
			int secondary_qty= c.getColumnIndex("secondaryqty");
			int secondary_price = c.getColumnIndex("secondaryprice");
			int lotno = c.getColumnIndex("lotno");
			int route_id = c.getColumnIndex("route_id");
			int short_item_index = c.getColumnIndex("short_item_name");
			int  hsn_tem_index= c.getColumnIndex("item_hsn");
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
			// On an empty result the cursor is already after the last row, so the loop is skipped
			// and the "No items found" dialog is shown.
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

				// quantities in exponent notation are skipped
				if(!quan.contains("E")){

				if (Double.valueOf(quan) > 0) {
					// This is overwritten for every kept row, so the route id of the last kept row
					// is the one left. The route id must be an integer string or parseInt throws.
					BillingConstant.mainRouteId = Integer.parseInt(mainRouteId);
					arrayitemname.add(item_name);
					arrayofferitemname.add(item_name);
					arrayid.add(item_id);
					
					arrayqty.add(quan);
					// A secondary quantity of "0" or the text "null" is stored as "0", so both
					// lists get exactly one entry per kept row.
					if (!secqty.equalsIgnoreCase("null")
							&& !secqty.equalsIgnoreCase("0")	&& secqty!=null) {
						arraysecondaryqty.add(secqty);
						Secondaryitemqty.add(secqty);
					} else {
						arraysecondaryqty.add("0");
						Secondaryitemqty.add("0");
					}

					// The secondary price is kept unless it is the text "null" or the secondary
					// quantity is "0.0".
					if (!secprice.equalsIgnoreCase("null")
							&& !secqty.equalsIgnoreCase("0.0")) {
						arraysecondaryprice.add(secprice);
					} else {
						arraysecondaryprice.add("0.0");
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
					
					// These lists and the BillingConstant lists are not cleared in this method, so
					// each call appends to what earlier calls left.
					mRefferecncePrimeryQtyCheck.add(quan);
					BillingConstant.mShortItemName.add(mShortItem);
					BillingConstant.mOriginalItemName.add(item_name);
					
					mRefferecnceSecondaryItem.add(item_name);
					// This test uses "0.0" rather than "0", so a secondary quantity of "0" is
					// stored as it is in these lists.
					if (!secqty.equalsIgnoreCase("null")

							&& !secqty.equalsIgnoreCase("0.0")) {
						mRefferecnceSecondaryQty.add(secqty);
						SecondaryitemqtyforOffer.add(secqty);
						mRefferecnceQtyCheck.add(secqty);
	        			


					} else {
						mRefferecnceSecondaryQty.add("0.0");
						SecondaryitemqtyforOffer.add("0.0");	
						mRefferecnceQtyCheck.add("0.0");
					}
					

					if (!secprice.equalsIgnoreCase("null")

							&& !secqty.equalsIgnoreCase("0.0")) {
						SecondarypriceforOffer.add(secprice);
						mRefferecnceSecondaryPrice.add(secprice);
					} else {
						mRefferecnceSecondaryPrice.add("0.0");
						SecondarypriceforOffer.add("0.0");
					}

					arrayprice.add(item_price);
					arrayprimaryunit.add(item_price);
					arraysecondaryunit.add(item_conversion);
					arrayconversion.add(item_conversion);

					BillingConstant.mHSNItemCode.add(mHSNItemCode);
					

				}
				}
				c.moveToNext();
			}
			
			
				getTax("");
				
	
			

			CommonMethods.prtMsg("Time check....24444");
			CommonMethods.prtMsg("item List :::::::::"+items);
			// The setters below still run when no row qualified, so they receive empty lists.
			if (items== null || items.size() == 0) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				
				
					alertDialogBuilder.setTitle("Billing App");
					
					CommonMethods.prtMsg("The entered is ::items::::::"+items);

					alertDialogBuilder
							.setMessage("No items found!!").setCancelable(false)
							.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int id) {
									// if this button is clicked, just close
									dialog.cancel();
								}
							});
					AlertDialog alert = alertDialogBuilder.create();
					alert.show();
					
				
			}
			// The lists passed here are filled in step, one entry per kept row, so the same index
			// refers to the same stock item in each.
			setitemid(arrayid);
			setitemname(arrayitemname);
			setconversion(arrayconversion);
			setprimaryconversion(arrayprimaryunit);
			setsecondaryconversion(arraysecondaryunit);
			setsecondaryqty(arraysecondaryqty);
			setsecondaryprice(arraysecondaryprice);
			
CommonMethods.prtMsg("r_id :::::::"+r_id);
			
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is ::::"+e.toString());
		} finally {
			// The cursor and database are closed here even when the query throws.
			if (c != null)c.close();
			if (db != null)db.close();
		}
		
		CommonMethods.prtMsg("stock list is::::query items::::::::::"+li.size());

		return li;
	}

	
}
