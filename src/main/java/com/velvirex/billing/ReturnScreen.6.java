package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ReturnScreen extends Add {

	AlertDialog alertDialog;
	int mDilogCancelPos;
	int newpos = 501;
	int newquanpos = 0;
	/**
	 * Shows a message and, on Ok, clears and refocuses the quantity field whose view id is
	 * newquanpos.
	 */
	public void openDialogforQantity() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReturnScreen.this);
		alertDialogBuilder.setMessage("Please Enter correct Quantity");
		alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface arg0, int arg1) {
				mDynamicQuantityText = (EditText)findViewById(newquanpos);
				mDynamicQuantityText.setText("");
				// Quantity fields use view ids offset by 500 from their row position. For example,
				// id 503 gives position 3.
				mDilogCancelPos = newquanpos - 500;
				mDynamicQuantityText.setFocusableInTouchMode(true);
				mDynamicQuantityText.setFocusable(true);
				mDynamicQuantityText.requestFocus();
				alertDialog.cancel();
			}
		});
		alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	EditText mDynamicQuantityText;
	public void openDialogforItem() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReturnScreen.this);
		alertDialogBuilder.setMessage("Please Enter Correct Item");
		alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface arg0, int arg1) {
				// This looks up the row whose item field id is newpos, which starts at 501. The
				// view must be an InstantAutoComplete or the cast throws.
				mDynamicItemNameText = (InstantAutoComplete)findViewById(newpos);
				mDynamicItemNameText.setFocusableInTouchMode(true);
				mDynamicItemNameText.setFocusable(true);
				mDynamicItemNameText.requestFocus();
			}
		});
		alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	InstantAutoComplete mDynamicItemNameText;

	InstantAutoComplete mRouteEdit;

	String data;

	String r_id;
	
	// Runs the stock query and fills the item, price, conversion, lot and type lists.
	public List<StockDto> queryItems(String qry) {
		CommonMethods.prtMsg("The queryItems  ::::::::" + qry);
		HashSet hs = new HashSet();
		List<StockDto> li = new ArrayList<StockDto>();
		// li is only created and cleared, so the returned list is always empty. Callers get the
		// results through the fields filled by the setters below.
		li.clear();
		KeralaBillingdb d=new KeralaBillingdb(getApplicationContext());
		items = new ArrayList<String>();
		itemqty = new ArrayList<String>();
		price = new ArrayList<String>();
		try {
			SQLiteDatabase db = d.open().getDatabaseObj();
			Cursor c = db.rawQuery(qry, null);
			CommonMethods.prtMsg("The StockDto count is ::::::::" + c.getCount());
			int item_index = c.getColumnIndex("stock_item");
			int id_index = c.getColumnIndex("stock_id");
			int primary_unit = c.getColumnIndex("pri_unit");
			int secondary_unit = c.getColumnIndex("sec_unit");
			int conversion = c.getColumnIndex("conversion");
			int item_type = c.getColumnIndex("itemtype");
			int count = c.getCount();
			// The lists are cleared before reading, so a failed or empty query leaves them empty
			// instead of holding the previous result.
			arrayitemname.clear();
			arrayofferitemname.clear();
			arrayprice.clear();
			arrayid.clear();
			priconversion.clear();
			arraylotno.clear();
			arrayreturnitemtype.clear();
			CommonMethods.prtMsg("The database count is ::::in  stocklist:::" + count);
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					item_name = c.getString(item_index);
					item_id = c.getString(id_index);
					primaryunit = c.getString(primary_unit);
					secondaryunit = c.getString(secondary_unit);
					item_conversion = c.getString(conversion);	
					itemtype = c.getString(item_type);
					arrayprimaryunit.add(item_price);
					arraysecondaryunit.add(item_conversion);
					arrayreturnitemtype.add(itemtype);
					CommonMethods.prtMsg("itemtype::::" + itemtype);
					CommonMethods.prtMsg("conver::::::::::::::::::::" + item_conversion);
					CommonMethods.prtMsg("primaryunit::::::::::::::::::::" + primaryunit);
					CommonMethods.prtMsg("secondaryunit::::::::::::::::::::"+ secondaryunit);
					arrayitemname.add(item_name);
					// Each name goes through the HashSet, so arrayitemname holds distinct names in
					// HashSet order, not cursor order, and its indexes do not line up with
					// arrayid. Only arrayofferitemname keeps one entry per row, in cursor order.
					hs.addAll(arrayitemname);
					arrayitemname.clear();
					arrayitemname.addAll(hs);
					arrayofferitemname.add(item_name);			
					arrayid.add(item_id);
					arrayprice.add(item_price);

					arraylotno.add(lotnumber);
					price.add(item_price);	
					arrayconversion.add(item_conversion);
					CommonMethods.prtMsg("database arrayitemname::::" + arrayitemname);
					CommonMethods.prtMsg("arrayreturnitemtype::::" + arrayreturnitemtype);

				}
				// item_name holds the last row read here, so this dialog shows only when the last
				// row's stock_item is null or empty, even if earlier rows had names.
				if (item_name == null || item_name.length() == 0) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							ReturnScreen.this);
					alertDialogBuilder.setTitle("ECPL");
					CommonMethods.prtMsg("The entered is ::items::::::" + item_name);
					// The dialog cannot be cancelled, so Ok is the only way out and the route
					// field is always cleared. mRouteEdit must be non-null by then.
					alertDialogBuilder.setMessage("No items found!!").setCancelable(false).setPositiveButton("Ok",
									new DialogInterface.OnClickListener() 
									{
								public void onClick(DialogInterface dialog,	int id) {
									dialog.cancel();
									mRouteEdit.setText("");
								}
							});
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
				setitemid(arrayid);
				setitemname(arrayitemname);
				setprice(arrayprice);
				setconversion(arrayconversion);
				setprimaryconversion(arrayprimaryunit);
				setsecondaryconversion(arraysecondaryunit);
				setLotno(arraylotno);
				setItemtype(arrayreturnitemtype);
				CommonMethods.prtMsg("r_id :::::::" + r_id);
			} else {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReturnScreen.this);
				alertDialogBuilder.setTitle("ECPL");
				CommonMethods.prtMsg("The entered is ::items::::::" + item_name);
				alertDialogBuilder.setMessage("No items found!!").setCancelable(false)
				.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,	int id) {
						dialog.cancel();
						mRouteEdit.setText("");
					}
				});
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
		}
		finally {
			d.close();
		}
		CommonMethods.prtMsg("stock list is::::query items::::::::::" + li.size());
		return li;
	}
	String primaryunit;
	String secondaryunit;
	List itemconversion;
	List<String> priconversion = new ArrayList<String>();
	List primary_unit;
	List secondary_unit;
	List<String> arraylotno = new ArrayList<String>();
	List<String> arrayconversion = new ArrayList<String>();
	List item_lotno;
	List item_primaryconversion;
	List item_secondaryconversion;
	String item_conversion;
	String lotnumber;
	/**
	 * The argument is not read. item_lotno aliases arraylotno, so later changes to arraylotno show
	 * through.
	 */
	private void setLotno(List<String> data) {
		item_lotno = arraylotno;
		CommonMethods.prtMsg("arraylotnoa :::::" + item_lotno);
		CommonMethods.prtMsg("arraylotno:::" + item_lotno.size());
	}
	String itemtype;
	List<String> arrayreturnitemtype = new ArrayList<String>();
	List item_type;
	private void setItemtype(List<String> data) {
		item_type = arrayreturnitemtype;
		CommonMethods.prtMsg("arrayreturnitemtype :::::" + item_type);
		CommonMethods.prtMsg("arrayreturnitemtype:::" + item_type.size());
		
	}

	private void setsecondaryconversion(List<String> data) {
		item_primaryconversion = arrayprimaryunit;
		CommonMethods.prtMsg("array primary data :::::" + item_primaryconversion);
		CommonMethods.prtMsg("convprimary :::::" + item_primaryconversion.size());
		
	}

	private void setprimaryconversion(List<String> data) {
		item_secondaryconversion = arraysecondaryunit;
		CommonMethods.prtMsg("array secondary data :::::" + item_secondaryconversion);
		CommonMethods.prtMsg("convsecondary :::::" + item_secondaryconversion.size());
		
	}

	List itemqty;
	private void setconversion(List<String> data) {
		CommonMethods.prtMsg("Calling setconversion::::::::::::::");
		CommonMethods.prtMsg("Calling setconversion::::::primaryunit::::::::" + primaryunit);
		CommonMethods.prtMsg("Calling setconversion::::::secondaryunit::::::::" + secondaryunit);
		// The last row's units are appended on every call. priconversion is cleared only at the
		// start of queryItems.
		priconversion.add(primaryunit);
		priconversion.add(secondaryunit);
		itemconversion = arrayconversion;
		CommonMethods.prtMsg("Size array conversion:::::::::" + itemconversion);
		}

	List items;
	public void setitemname(List<String> data) {
		CommonMethods.prtMsg("Calling setitemname::::::::::::::");
		// items and offeritems alias the field lists rather than copying them, so sorting here
		// reorders arrayitemname and arrayofferitemname in place. The next queryItems call clears
		// them, which empties items too.
		items = arrayitemname;
		offeritems = arrayofferitemname;
		Collections.sort(items);
		Collections.sort(offeritems);
		CommonMethods.prtMsg("Entered Setting data::::"+ data);
	}
	List offeritems;
	String[] acv_item_id;
	
	public void setqty(List<String> data) {
		}
		List<String> arrayid = new ArrayList<String>();
		public void setitemid(List<String> data) {
			// This copies into a new array, unlike the other setters, which alias the field lists.
			// If no rows match, the setters are skipped and acv_item_id keeps the array from the
			// previous call.
			acv_item_id = data.toArray(new String[data.size()]);
			CommonMethods.prtMsg("array acv_item_id data :::::" + Arrays.toString(acv_item_id));


		}
		public void settax(List<String> data) {
			// The cast holds because arraytax is created as an ArrayList. mTaxid then aliases
			// arraytax instead of copying it.
			mTaxid = (ArrayList) arraytax;
			CommonMethods.prtMsg("array mTaxid data :::::" + mTaxid);
		}

		List price;
		List<String> arrayprice = new ArrayList<String>();
		public void setprice(List<String> data) {
			price = arrayprice;
			CommonMethods.prtMsg("array itemprice data :::::" + price);


		}

		ArrayList mTaxValue = new ArrayList();
		public void settaxtype(List<String> data) {
			mTaxValue = (ArrayList) arraytaxtype;
			CommonMethods.prtMsg("array \t\tmTaxValue data :::::" + mTaxValue);
		}

		String a_id;
		String a_name;
		List<String> arrayareaid = new ArrayList<String>();
		List<String> arrayareaname = new ArrayList<String>();		
		
		String tax_type;
		String tax_percent;

		KeralaBillingdb db;
		String itemid;

		ArrayList mTaxid = new ArrayList();
		private void valuesfortax() 
		{
			try {
				Cursor c = db.open().getDatabaseObj().query("tax", null, null, null, null, null, null);
				int item_name_index = c.getColumnIndex("item_name");
				int tax_type = c.getColumnIndex("tax_type");
				int tax_percent = c.getColumnIndex("tax_percent");
				int count = c.getCount();
				arraytaxitemname.clear();
				arraytaxtype.clear();
				arraytax.clear();
				CommonMethods.prtMsg("The database count is ::::in  stocklist:::" + count);
				while (c.moveToNext()) {
					CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
					taxitemname = c.getString(item_name_index);
					taxtype = c.getString(tax_type);
					taxpercent = c.getString(tax_percent);
					arraytaxitemname.add(taxitemname);
					// The match ignores case. Any other tax_type, including an empty one, takes
					// the "other" branch. A null tax_type throws NullPointerException.
					if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) 
						{
						mTaxid.add("vat" + taxitemname);
						mTaxValue.add(Integer.valueOf(tax_percent));
						arraytaxtype.add("vat");
						arraytax.add(taxpercent);
						CommonMethods.prtMsg("vat::::::::::" + mTaxid);
						CommonMethods.prtMsg("percent:::::::::" + mTaxValue);
					} 
					else 
					{
						mTaxid.add("other" + item_name);
						mTaxValue.add(Integer.valueOf(tax_percent));
						arraytaxtype.add("other");
						arraytax.add(taxpercent);
						CommonMethods.prtMsg("taxxxxxxxxxx:::::::::::::::"	+ tax_percent);
						CommonMethods.prtMsg("vat::other::::::::" + mTaxid);
						CommonMethods.prtMsg("percent::::in other:::::" + mTaxValue);
					}
				}
				CommonMethods.prtMsg("r_id :::::::" + r_id);
			} catch (SQLException e) {

				CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());

			} finally {
				db.close();
			}
		}
		String taxitemname;
		String taxtype;
		String taxpercent;
		List<String> arraytax = new ArrayList<String>();
		List<String> arraytaxitemname = new ArrayList<String>();
		List<String> arraytaxtype = new ArrayList<String>();
		private void valuesforarea()
		{
			KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
			try {
				SQLiteDatabase db = d.open().getDatabaseObj();
				Cursor c = db.query("Ecplarealist", null, null,
						null, null, null, null);

				int id_index = c.getColumnIndex("area_Id");
				int name_index = c
						.getColumnIndex("area_Name");
			
				int count = c.getCount();
				arrayareaid.clear();

				arrayareaname.clear();
				CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::" + count);

				// arrayareaname and arrayareaid are filled together, so index i refers to the same
				// area in both.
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
			}
			catch (SQLException e) {
				CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());

			} finally {
				d.close();
			}
		}

		String areaid[];
		//Called from database values after get tha values from database
		public void setareaid(List<String> data) 
		{
			// The arrays are copies, so later clearing of arrayareaid does not change areaid.
			areaid = data.toArray(new String[data.size()]);
			CommonMethods.prtMsg("array routeid data :::::"+ Arrays.toString(areaid));
		}

		String acv_area[];
		public void setsareaname(List<String> data) 
		{
			acv_area = data.toArray(new String[data.size()]);
			CommonMethods.prtMsg("array acv_area:::::"+ Arrays.toString(acv_area));
			CommonMethods.prtMsg("Entered Setting data::::"+ data);
		}
		String item_id;
		List<String> arrayitemname = new ArrayList<String>();
		List<String> arrayofferitemname = new ArrayList<String>();
		String item_name;
		String item_price = null;
		List<String> arrayprimaryunit = new ArrayList<String>();
		List<String> arraysecondaryunit = new ArrayList<String>();
		/**
		 * Returns the last row's area_Id, or null when there are no rows or a SQLException is
		 * caught.
		 */
		public String queryAreaId(String qry) {
			CommonMethods.prtMsg("area area_Id qry is ::::" + qry);

			SQLiteDatabase db;
			String id = null;
			KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
			try {
				db = d.open().getDatabaseObj();
				Cursor c = db.rawQuery(qry, null);
				CommonMethods.prtMsg("The area_Id count is ::::" + c.getCount());
				int id_index = c.getColumnIndex("area_Id");
				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						id = c.getString(id_index);
						CommonMethods.prtMsg("area_Id iks :::::::::::::"+ c.getString(id_index));
						// The shared constant is overwritten on each row and ends up holding the
						// last id. It is left unchanged when no rows match.
						BillingConstant.area_id = id;
						CommonMethods.prtMsg("BillingConstant.area_id "+ BillingConstant.area_id);
					}
				}
			} catch (SQLException e) {
			}

			// This runs after a caught SQLException as well. Any other exception leaves before the
			// database is closed.
			d.close();
			return id;
		}
	}
