package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.view.View;
import android.widget.AutoCompleteTextView;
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

/**
 * Screen for moving stock between routes. It also shows the correction prompts for item and
 * quantity rows that were created with numeric view ids.
 */
public class StockRouteTransfer extends Add {

	InstantAutoComplete from_route;
	AutoCompleteTextView mDynamicItemNameText;
	String[] acv_item_id;
	AlertDialog alertDialog;
	EditText mDynamicQuantityText, mDynamicQuantityTextforOffer;
	String quan, item_id, getTax, itemid, item_name, item_tax, availa;
	String tax_percent, tax_type;
	String data;
	KeralaBillingdb db;
	int newpos = 501;
	int newquanpos = 0;
	ArrayList mTaxid = new ArrayList();
	ArrayList mTaxValue = new ArrayList();
	ArrayList mRefferecncePrimeryQtyCheck = new ArrayList();
	ArrayList mRefferecnceItem = new ArrayList();
	ArrayList mRefferecncePrice = new ArrayList();
	ArrayList mRefferecnceQty = new ArrayList();
	ArrayList mRefferecnceSecondaryItem = new ArrayList();
	ArrayList mRefferecnceSecondaryPrice = new ArrayList();
	ArrayList mRefferecnceSecondaryQty = new ArrayList();
	List<String> arrayid = new ArrayList<String>();
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprice = new ArrayList<String>();
	List<String> arrayitemname = new ArrayList<String>();
	List<String> arrayofferitemname = new ArrayList<String>();
	List<String> arraytax = new ArrayList<String>();
	List<String> priconversion = new ArrayList<String>();
	List<String> arraylotno = new ArrayList<String>();
	List<String> arrayconversion = new ArrayList<String>();
	String item_price = null;
	boolean offerVisible = false;
	List<String> arraytaxtype = new ArrayList<String>();
	List<String> arraytaxitemname = new ArrayList<String>();
	List<String> arrayprimaryunit = new ArrayList<String>();
	List<String> arraysecondaryunit = new ArrayList<String>();
	List<String> arraysecondaryqty = new ArrayList<String>();
	List<String> arraysecondaryprice = new ArrayList<String>();

	String taxitemname, taxpercent, taxtype, primaryunit,
			secondaryunit, lotnumber, item_conversion, secqty, secprice, taxItemNameSec;
	LinearLayout mDynamicOfferItemLayout;
	List items, price, itemqty, itemlist_forconversion;
	List primary_unit, secondary_unit;
	List itemconversion, item_secondaryconversion, item_primaryconversion;
	List itemconversionforOffer, conversion_factor;
	List offeritems, offeritemsforOffer, secondqty, secondprice;
	TextView mOfferHedderText;
	int mDilogCancelPos;
	List itemsforOffer, itemqtyforOffer, priceforOffer;
	List SecondaryitemqtyforOffer, SecondarypriceforOffer;
	ArrayList mRefferecnceQtyCheck = new ArrayList();
	boolean methodCalled = false;
	String r_id;
	int newquanposforOffer = 10000;
	int openqty = 0;
	int openqtyforofffer = 0;

	LinearLayout mOfferHedderLayout;

	/**
	 * Prompts for a new quantity. On Ok it clears the quantity field whose id is newquanpos and
	 * gives it focus.
	 */
	public void openDialogforQantity() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setMessage("Please Enter correct Quantity");
		alertDialogBuilder.setPositiveButton("Ok",

		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				openqty=0;
				mDynamicQuantityText = (EditText) findViewById(newquanpos);
				mDynamicQuantityText.getText().clear();
				// Row ids sit 500 above the cancel position. For example, a newquanpos of 600
				// gives 100.
				mDilogCancelPos=newquanpos-500;
				mDynamicQuantityText.setFocusableInTouchMode(true);
				mDynamicQuantityText.setFocusable(true);
				mDynamicQuantityText.requestFocus();
				methodCalled = true;
				alertDialog.cancel();
			}
		});

		alertDialog = alertDialogBuilder.create();
		// Touching outside does not close the prompt, but Back still can, and then the Ok
		// handler's reset of openqty does not run.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
		// Counts prompts shown since the last Ok. It is raised after show() and set back to 0 in
		// the Ok handler.
		openqty++;
	}

	/**
	 * Puts focus back on the item field whose id is newpos, which starts at 501.
	 */
	public void openDialogforItem() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setMessage("Please Enter Correct Item");
		alertDialogBuilder.setPositiveButton("Ok",

		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {

				mDynamicItemNameText = (AutoCompleteTextView) findViewById(newpos);
				mDynamicItemNameText.setFocusableInTouchMode(true);
				mDynamicItemNameText.setFocusable(true);
				mDynamicItemNameText.requestFocus();
				CommonMethods.prtMsg("opendialg::::::::::::::::");
			}
		});

		alertDialog = alertDialogBuilder.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}
	/**
	 * Clears the offer quantity field and its error when the offer item entered is not accepted.
	 */
	public void openDialogforOfferItem() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setMessage("Please Enter Correct offer Item");
		alertDialogBuilder.setPositiveButton("Ok",

		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
			
				mDynamicQuantityTextforOffer.setText("");
				mDynamicQuantityTextforOffer.setError(null);
				
			}
		});

		AlertDialog alertDialogs = alertDialogBuilder.create();
		alertDialogs.setCanceledOnTouchOutside(false);
		alertDialogs.show();
	}
	/**
	 * Also makes the offer header and item layouts visible. Offer fields start at id 10000, so the
	 * cancel position becomes 9500.
	 */
	public void openDialogforOfferQuantity() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setMessage("Please Enter Correct Quantity");
		alertDialogBuilder.setPositiveButton("Ok",

		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				
				openqtyforofffer = 0;
				offerVisible = true;
				mOfferHedderText.setVisibility(View.VISIBLE);
				mOfferHedderLayout.setVisibility(View.VISIBLE);
				mDynamicOfferItemLayout.setVisibility(View.VISIBLE);
				
				mDynamicQuantityTextforOffer = (EditText) findViewById(newquanposforOffer);
				mDynamicQuantityTextforOffer.setText("");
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
		// Reset to 0 in the Ok handler, the same way as openqty.
		openqtyforofffer++;
	}

	/**
	 * Loads stock rows for the given SQL into the parallel item, quantity, price and
	 * secondary-unit lists held in fields. SQLException is logged and the database is closed in
	 * all cases.
	 */
	public List<StockDto> queryItems(String qry) {
		CommonMethods.prtMsg("The queryItems  ::::::::" + qry);
		Cursor c;
		List<StockDto> li = new ArrayList<StockDto>();

				KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
				
				// These lists are rebuilt as new objects on every query, so references taken from
				// them before this call keep the previous rows.
				itemsforOffer = new ArrayList();
				itemqtyforOffer = new ArrayList();
				priceforOffer = new ArrayList();

				arraysecondaryqty = new ArrayList<String>();
				arraysecondaryprice = new ArrayList<String>();

				mRefferecnceQtyCheck = new ArrayList();
				mRefferecncePrimeryQtyCheck = new ArrayList();
				mRefferecnceSecondaryQty = new ArrayList();
				mRefferecnceSecondaryPrice = new ArrayList();

				SecondaryitemqtyforOffer = new ArrayList();
				SecondarypriceforOffer = new ArrayList();

				mRefferecnceItem = new ArrayList();
				mRefferecncePrice = new ArrayList();
				mRefferecnceQty = new ArrayList();

				items = new ArrayList();
				itemqty = new ArrayList();
				price = new ArrayList();
				itemlist_forconversion = new ArrayList();

				try {

					c = db.open().getDatabaseObj().rawQuery(qry, null);

					CommonMethods.prtMsg("The StockDto count is ::::::::"
							+ c.getCount());

					int item_index = c.getColumnIndex("available_item");
					int item_avail = c.getColumnIndex("available_qty");
					int qty_index = c.getColumnIndex("current_qty");
					int price_index = c.getColumnIndex("stock_transfer_price");
					int id_index = c.getColumnIndex("stock_id");
					int id_tax = c.getColumnIndex("stock_tax");
					int primary_unit = c.getColumnIndex("pri_unit");
					int secondary_unit = c.getColumnIndex("sec_unit");
					int conversion = c.getColumnIndex("conversion");
					int secondary_qty = c.getColumnIndex("secondaryqty");
					int secondary_price = c.getColumnIndex("secondaryprice");
					
					int lotno = c.getColumnIndex("lotno");

					
					int count = c.getCount();
					// These lists are cleared in place rather than replaced, so fields that alias
					// them, such as offeritems, see the new rows.
					arrayitemname.clear();
					arrayofferitemname.clear();
					arrayqty.clear();
					arrayprice.clear();

					arraysecondaryqty.clear();
					arraysecondaryprice.clear();

					arrayid.clear();
					priconversion.clear();
					arraylotno.clear();
					CommonMethods.prtMsg("The database count is ::::in  stocklist:::"
							+ count);

					while (c.moveToNext()) {
						availa = c.getString(item_avail);
						item_name = c.getString(item_index);
						quan = c.getString(qty_index);
						item_price = c.getString(price_index);
						item_id = c.getString(id_index);
						item_price = c.getString(price_index);
						item_tax = c.getString(id_tax);
						primaryunit = c.getString(primary_unit);
						secondaryunit = c.getString(secondary_unit);
						lotnumber = c.getString(lotno);
						item_conversion = c.getString(conversion);
						secqty = c.getString(secondary_qty);
						secprice = c.getString(secondary_price);
						

						// A row is kept only if current_qty has no "E", stock_id has no "ST", and
						// the quantity parses above zero. Skipped rows leave no entry in any list.
						if (!quan.contains("E")) {
							if (!item_id.contains("ST")) {

								if (Double.valueOf(quan) > 0) {

									CommonMethods.prtMsg("conver::::::::::::::::::::"
											+ item_conversion);
									CommonMethods.prtMsg("item_price::::::::::::::::::::"
											+ item_price);
									CommonMethods
											.prtMsg("primaryunit::::::::::::::::::::"
													+ primaryunit);
									CommonMethods
											.prtMsg("secondaryunit::::::::::::::::::::"
													+ secondaryunit);
									CommonMethods
											.prtMsg("lotno issssssssssss:::::::::"
													+ lotno);
									CommonMethods.prtMsg("secqty::::::::::::::::::::"
											+ secqty);

									// Every accepted row adds exactly one entry to each of these
									// lists, so index i in any of them refers to the same stock
									// row. Keep additions paired when changing a branch.
									arrayitemname.add(item_name);

									arrayofferitemname.add(item_name);
									arrayid.add(item_id);
									arrayqty.add(quan);
									CommonMethods.prtMsg("in:::::::");

									// A secondary quantity stored as the text "null" or as "0" is
									// recorded as "0".
									if (secqty.equalsIgnoreCase("null")
											|| secqty.equalsIgnoreCase("0")
											|| secqty == null) {

										arraysecondaryqty.add("0");
										CommonMethods
												.prtMsg("in:::::::::::::::::::<<<<<<<<<<");
									} else {
										arraysecondaryqty.add(secqty);
										CommonMethods
												.prtMsg("ouuuuuuuuutttt:::::::::::::::::::<<<<<<<<<<");
									}

									if (secprice.equalsIgnoreCase("null")|| secqty.equalsIgnoreCase("0.0")) {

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

									itemlist_forconversion.add(item_name);
									items.add(item_name);
									itemqty.add(quan);
									price.add(item_price);
									mRefferecncePrimeryQtyCheck.add(quan);

									mRefferecnceSecondaryItem.add(item_name);
									if (secqty.equalsIgnoreCase("null")|| secqty.equalsIgnoreCase("0.0")) {

										mRefferecnceSecondaryQty.add("0.0");
										SecondaryitemqtyforOffer.add("0.0");
										mRefferecnceQtyCheck.add("0.0");
									} else {
										mRefferecnceSecondaryQty.add(secqty);
										SecondaryitemqtyforOffer.add(secqty);
										mRefferecnceQtyCheck.add(secqty);

									}
									if (secprice.equalsIgnoreCase("null")|| secqty.equalsIgnoreCase("0.0")) {

										mRefferecnceSecondaryPrice.add("0.0");
										SecondarypriceforOffer.add("0.0");
										

									} else {
										SecondarypriceforOffer.add(secprice);
										mRefferecnceSecondaryPrice
												.add(secprice);
									}

									arrayprice.add(item_price);
									arrayprimaryunit.add(item_price);
									arraysecondaryunit.add(item_conversion);
									arrayconversion.add(item_conversion);

									CommonMethods.prtMsg("database arrayitemname::::"
											+ arrayitemname);
									CommonMethods.prtMsg("database arrayqty::::"
											+ arrayqty);

								}

							}

						}

					}
					// Called once after the loop with the last row's name. getTax reads every row
					// of the tax table whatever name it is given.
					getTax(item_name);
					

					// With no rows kept, the user is told and from_route is cleared on Ok.
					// setCancelable(false) means the dialog can only be closed with Ok. The
					// setters below still run, with empty lists.
					if (items == null || items.size() == 0) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								this);

						// set title
						alertDialogBuilder.setTitle("Billing");

						CommonMethods.prtMsg("The entered is ::items::::::"
								+ items);
						// set dialog message
						alertDialogBuilder
								.setMessage("No items found!!")
								.setCancelable(false)
								.setPositiveButton(
										"Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												dialog.cancel();
												from_route.setText("");
											}
										});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();

					}
					

					
					// setitemid copies the ids into an array, so clearing arrayid on a later query
					// leaves acv_item_id unchanged.
					setitemid(arrayid);
					setitemname(arrayitemname);
				    setconversion(arrayconversion);
				    
					setprimaryconversion(arrayprimaryunit);
					setsecondaryconversion(arraysecondaryunit);

					setsecondaryqty(arraysecondaryqty);
					setsecondaryprice(arraysecondaryprice);

				
					

					CommonMethods.prtMsg("r_id :::::::" + r_id);

				} catch (SQLException e) {

					CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());

				} finally {

					db.close();
				}

				CommonMethods.prtMsg("stock list is::::query items::::::::::" + li.size());

				return li;
			
	}

	/**
	 * Fills the tax lists from the tax table. Each row adds a key of "vat" or "other" followed by
	 * the item name, and its percent at the same index of mTaxValue. Nothing is cleared first, so
	 * each call appends every row again, including to the shared BillingConstant lists.
	 */
	private void getTax(String itemName) {

		Cursor c = null;

		String qry1 = "SELECT item_name, tax_type,tax_percent FROM tax";

		CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);
		// Reset before the query, so it reads "0" even when the query fails.
		BillingConstant.vattax = "0";
		try {
			CommonMethods.prtMsg("try tax:::::::::");
			c = db.open().getDatabaseObj().rawQuery(qry1, null);

			int tax_type = c.getColumnIndex("tax_type");
			int tax_percent = c.getColumnIndex("tax_percent");
			int itemnamey = c.getColumnIndex("item_name");

			while (c.moveToNext()) {
				CommonMethods
				.prtMsg("itemid::::::::::::::" + itemid);
				
				taxItemNameSec = c.getString(itemnamey);
				
				taxitemname = taxItemNameSec;
				
				taxtype = c.getString(tax_type);
				taxpercent = c.getString(tax_percent);

				
				arraytaxitemname.add(taxitemname);
				
				// Matched without regard to case. Any other tax type counts as "other".
				if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {

					mTaxid.add("vat" + taxitemname);
					BillingConstant.mTaxid.add("vat" + taxitemname);
					mTaxValue.add(taxpercent);
					BillingConstant.mTaxValue.add(taxpercent);
					 arraytaxtype.add("vat");
					 arraytax.add(taxpercent);
					

				} else {

					mTaxid.add("other" + taxitemname);
					BillingConstant.mTaxid.add("other" + taxitemname);
					mTaxValue.add(taxpercent);
					BillingConstant.mTaxValue.add(taxpercent);

					arraytaxtype.add("other");
					arraytax.add(taxpercent);
				}
			}

		} catch (Exception e) {

		} finally {
			// Any exception is swallowed above; the cursor and database are still closed here.
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}

	private void setsecondaryconversion(List<String> data) {

		item_primaryconversion = arrayprimaryunit;

		CommonMethods.prtMsg("array primary data :::::" + item_primaryconversion);

		CommonMethods.prtMsg("convprimary :::::"+ item_primaryconversion.size());

	}

	private void setsecondaryqty(List<String> data) {

		secondqty = arraysecondaryqty;

		CommonMethods.prtMsg("arraysecondaryqty :::::" + arraysecondaryqty);

		CommonMethods.prtMsg("arraysecondaryqty:::::" + arraysecondaryqty.size());

	}

	private void setsecondaryprice(List<String> data) {

		secondprice = arraysecondaryprice;

		CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice);
		CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice.size());

	}

	private void setprimaryconversion(List<String> data) {

		item_secondaryconversion = arraysecondaryunit;
		conversion_factor = arraysecondaryunit;

		CommonMethods.prtMsg("array secondary data :::::" + item_secondaryconversion);

		CommonMethods.prtMsg("convsecondary :::::" + item_secondaryconversion.size());

	}

	/**
	 * Appends the units of the last row read, two entries per call. Both conversion fields alias
	 * arrayconversion.
	 */
	private void setconversion(List<String> data) {
		
		CommonMethods.prtMsg("Calling setconversion::::::::::::::");
		CommonMethods.prtMsg("Calling setconversion::::::primaryunit::::::::"+primaryunit);
		CommonMethods.prtMsg("Calling setconversion::::::secondaryunit::::::::"+secondaryunit);
		priconversion.add(primaryunit);
		priconversion.add(secondaryunit);
		itemconversion = arrayconversion;
		itemconversionforOffer = arrayconversion;
		CommonMethods.prtMsg("Size array conversion:::::::::" + itemconversion);

	}

	public void setitemname(List<String> data) {
		CommonMethods.prtMsg("Calling setitemname::::::::::::::");
		offeritems = arrayofferitemname;
		offeritemsforOffer = arrayofferitemname;
		// offeritems, offeritemsforOffer and arrayofferitemname are one list, so this sort
		// reorders all three; after it, a name's index no longer matches its index in arrayid or
		// arrayqty.
		Collections.sort(offeritemsforOffer);
		CommonMethods.prtMsg("Entered Setting data::::" + data);
	}

	/**
	 * itemqty becomes arrayqty itself, so removing nulls here also removes them from arrayqty.
	 */
	public void setqty(List<String> data) {

		itemqty = arrayqty;
		itemqty.removeAll(Collections.singleton(null));
		CommonMethods.prtMsg("array acv_qty data :::::" + itemqty);
	}

	public void setitemid(List<String> data) {
		acv_item_id = data.toArray(new String[data.size()]);

		CommonMethods.prtMsg("array acv_item_id data :::::" + Arrays.toString(acv_item_id));

	}

	/**
	 * arraytax is created as an ArrayList, so the cast holds. After this, mTaxid is the list of
	 * tax percents.
	 */
	public void settax(List<String> data) {

		mTaxid = (ArrayList) arraytax;

		CommonMethods.prtMsg("array mTaxid data :::::" + mTaxid);

	}

}
