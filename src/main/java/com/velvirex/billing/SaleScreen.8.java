package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sale screen that loads areas, routes, retailers and taxes from KeralaBillingdb. Each query
 * method closes a database in its finally block, so every query opens the database again first.
 */
public class SaleScreen extends Add {

	String a_id, r_id;
	InstantAutoComplete mRouteEdit, mShopNameEdit;
	double pin, creditlimit;
	KeralaBillingdb db;
	String data, item_name;
	String[] acv_area;
	String[] areaid;
	String itemid;
	String a_name;
	AlertDialog alertDialog;
	AnimationDrawable circleAnimation;
	ImageView ime_perloader;
	String tax_percent, tax_type;
	String taxitemname, taxtype, taxpercent;
	ArrayList mTaxid = new ArrayList();
	ArrayList mTaxValue = new ArrayList();
	List price;
	java.util.List<String> arrayprice = new ArrayList<String>();
	java.util.List<String> arrayitemname = new ArrayList<String>();
	java.util.List<String> arraytax = new ArrayList<String>();
	java.util.List<String> arraytaxtype = new ArrayList<String>();
	java.util.List<String> arraytaxitemname = new ArrayList<String>();
	java.util.List<String> arrayareaid = new ArrayList<String>();
	java.util.List<String> arrayareaname = new ArrayList<String>();
	String[] acv_item_id;

	/**
	 * Copies the list into a new array, so later changes to data do not reach acv_item_id.
	 */
	public void setitemid(java.util.List<String> data) {
		acv_item_id = (String[]) data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_item_id data :::::"
				+ Arrays.toString(acv_item_id));

	}

	public void settax(java.util.List<String> data) {
		// Assigns the arraytax object itself, not a copy, so later changes through either name are
		// seen by both.
		mTaxid = (ArrayList) arraytax;

		CommonMethods.prtMsg("array mTaxid data :::::" + mTaxid);

	}

	public void setprice(java.util.List<String> data) {

		// price is the same list object as arrayprice.
		price = arrayprice;
		CommonMethods.prtMsg("array itemprice arrayitemname :::::"
				+ arrayitemname);
		CommonMethods.prtMsg("array itemprice data :::::" + price);

	}

	public void settaxtype(java.util.List<String> data) {

		// mTaxValue becomes the same object as arraytaxtype, not a copy.
		mTaxValue = (ArrayList) arraytaxtype;
		CommonMethods.prtMsg("array \t\tmTaxValue data :::::" + mTaxValue);

	}

	/* Loads the tax table and splits entries into VAT and other taxes */
	private void valuesfortax() {

		Cursor c = null;
		try {
			// The db field must be set before this is called, or this line throws
			// NullPointerException.
			c = db.open()
					.getDatabaseObj()
					.query("tax", null, null, null, null,
							null, null);
			int item_name_index = c
					.getColumnIndex("item_name");
			int tax_type = c.getColumnIndex("tax_type");
			int tax_percent = c.getColumnIndex("tax_percent");
			int count = c.getCount();
			// If settax or settaxtype has already run, mTaxid and mTaxValue are these same list
			// objects and are emptied too.
			arraytaxitemname.clear();
			arraytaxtype.clear();
			arraytax.clear();
			CommonMethods
					.prtMsg("The database count is ::::in  stocklist:::"
							+ count);

			while (c.moveToNext()) {

				CommonMethods.prtMsg("itemid::::::::::::::" + itemid);

				taxitemname = c.getString(item_name_index);
				taxtype = c.getString(tax_type);
				taxpercent = c.getString(tax_percent);

				arraytaxitemname.add(taxitemname);

				// Matched case-insensitively; any other text goes to the "other" branch. A null
				// tax_type throws NullPointerException, which this catch does not handle.
				if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {
					mTaxid.add("vat" + taxitemname);

					mTaxValue.add(Integer.valueOf(tax_percent));

					arraytaxtype.add("vat");
					arraytax.add(taxpercent);
					CommonMethods.prtMsg("vat::::::::::" + mTaxid);
					CommonMethods.prtMsg("percent:::::::::" + mTaxValue);

				} else {

					mTaxid.add("other" + item_name);

					mTaxValue.add(Integer.valueOf(tax_percent));

					arraytaxtype.add("other");
					arraytax.add(taxpercent);
					CommonMethods.prtMsg("taxxxxxxxxxx:::::::::::::::"
							+ tax_percent);

					CommonMethods.prtMsg("vat::other::::::::" + mTaxid);
					CommonMethods.prtMsg("percent::::in other:::::"
							+ mTaxValue);
				}
			}

			CommonMethods.prtMsg("r_id :::::::" + r_id);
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

	private void valuesforarea() {

		// This local db hides the field, so the finally block closes this instance, not the field.
		final KeralaBillingdb db = new KeralaBillingdb(
				getApplicationContext());
		Cursor c = null;
		try {
			c = db.open()
					.getDatabaseObj()
					.query("Ecplarealist", null, null, null,
							null, null, null);
			int id_index = c
					.getColumnIndex("area_Id");
			int name_index = c
					.getColumnIndex("area_Name");

			int count = c.getCount();
			arrayareaid.clear();
			arrayareaname.clear();
			CommonMethods
					.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::"
							+ count);

			while (c.moveToNext()) {

				a_id = c.getString(id_index);
				a_name = c.getString(name_index);

				arrayareaname.add(a_name);
				arrayareaid.add(a_id);
				CommonMethods.prtMsg("database array::::" + arrayareaname);
				CommonMethods.prtMsg("database arrayareaid::::" + arrayareaid);
			}

			// Both arrays come from lists filled in the same row order, so acv_area[i] and
			// areaid[i] describe the same area.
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

	/*
	 * Area ids for storing in DB
	 */
	public void setareaid(java.util.List<String> data) {

		areaid = (String[]) data.toArray(new String[data.size()]);

		CommonMethods.prtMsg("array routeid data :::::"
				+ Arrays.toString(areaid));

	}

	/*
	 * Area names displayed in dropdown
	 */
	public void setsareaname(java.util.List<String> data) {

		acv_area = (String[]) data.toArray(new String[data.size()]);
		CommonMethods
				.prtMsg("array acv_area:::::" + Arrays.toString(acv_area));
		CommonMethods.prtMsg("Entered Setting data::::" + data);

	}

	/*
	 * Query for retrieving area id according to area name
	 */
	public String queryAreaId(String qry) {

		// Last row wins: with several matches, both id and BillingConstant.area_id end up with the
		// final row's value. Returns null when no row matches or an SQLException is caught.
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
					CommonMethods.prtMsg("area_Id iks :::::::::::::"
							+ c.getString(id_index));

					BillingConstant.area_id = id;

					CommonMethods.prtMsg("BillingConstant.area_id "
							+ BillingConstant.area_id);

				}
			}
		} catch (SQLException e) {
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return id;
	}

	public List<RouteDto> queryrouteDB(String qry) {

		CommonMethods.prtMsg("The queryrouteDB  ::::::::" + qry);
		List<RouteDto> li = new ArrayList<RouteDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RouteDto count is ::::::::"
					+ c.getCount());
			int id_index = c
					.getColumnIndex("route_id");
			int name_index = c
					.getColumnIndex("route_name");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {

					RouteDto s = new RouteDto();
					// A null or non-numeric route_id throws here. The catch-all then ends the
					// loop, leaving only the routes read before that row.
					s.setRoute_id(Integer.parseInt(c.getString(id_index)
							.toString()));
					s.setRoute_name(c.getString(name_index).toString());
					CommonMethods
							.prtMsg("The setRoute_id is ::::::::"
									+ Integer.parseInt(c.getString(id_index)
											.toString()));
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

	public String queryRouteId(String qry) {

		CommonMethods.prtMsg("route_id qry is ::::" + qry);
		String id = null;

		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = d.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The route_id count is ::::" + c.getCount());

			int id_index = c
					.getColumnIndex("route_id");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					id = c.getString(id_index);
					// Overwritten on every row, so it holds the last row's id. A non-numeric id
					// throws NumberFormatException, which the SQLException catch does not handle.
					BillingConstant.getRouteId = Integer.parseInt(id);
					CommonMethods.prtMsg("route_id iks :::::::::::::"
							+ c.getString(id_index));
				}
			}
		} catch (SQLException e) {
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return id;
	}

	/* Query for retrieving retailer list from database */
	public List<RetailerDto> queryretailerDB(String qry) {

		CommonMethods.prtMsg("The queryretailerDB  ::::::::" + qry);
		List<RetailerDto> li = new ArrayList<RetailerDto>();
		li.clear();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RetailerDto count is ::::::::"
					+ c.getCount());
			int name_index = c
					.getColumnIndex("retailer_name");
			int addr_index = c
					.getColumnIndex("retailer_addr");
			int id_index = c
					.getColumnIndex("retailer_id");
			int o_amt = c
					.getColumnIndex("outstandingamt");
			int pin = c
					.getColumnIndex("pincode");
			int contactno = c
					.getColumnIndex("contactno");
			int creditlimit = c
					.getColumnIndex("creditlimit");
			int tin_index = c
					.getColumnIndex("tinno");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {

					RetailerDto s = new RetailerDto();
					new ShopDetailsDto();
					// Id, name, address, contact number and pincode get no null check here. A null
					// in any of them throws, and the outer catch then returns the partial list.
					s.setRetailerId(c.getString(id_index).toString());
					s.setRetailerName(c.getString(name_index).toString());
					s.setRetailerAddress(c.getString(addr_index).toString());

					/* outstanding amount may be null */
					if (c.getString(o_amt) != null) {

						s.setRetailerOutStandingAmount(Double.parseDouble(c
								.getString(o_amt)));
					} else {

						s.setRetailerOutStandingAmount(0.0);
					}

					s.setRetailerContactNumber(c.getString(contactno)
							.toString());
					s.setRetailerPincode(c.getString(pin).toString());

					/* tin number may be null */
					if (c.getString(tin_index) != null) {
						s.setTinno((c.getString(tin_index)).toString());
					} else {
						s.setTinno("0");
					}

					if (c.getString(creditlimit) != null) {
						s.setRetailerCreditLimit(Double.parseDouble(c
								.getString(creditlimit)));
					} else {
						s.setRetailerCreditLimit(0.0);
					}

					li.add(s);
				}
			} else {
				CommonMethods
						.prtMsg("The RetailerDto count is ::::::: in else:"
								+ c.getCount());
				mShopNameEdit.setEnabled(false);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);
				alertDialogBuilder.setTitle("ECPL");
				alertDialogBuilder
						.setMessage("No shop available, Please choose other");
				alertDialogBuilder
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {

										// Clearing the route text makes the user pick another
										// route before shops are listed again.
										mRouteEdit.setText("");

										dialog.cancel();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		} catch (Exception e) {
			return li;
		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}

		return li;
	}

	/* Runnable that starts the preloader animation */
	class startpreLoader implements Runnable {
		public void run() {
			circleAnimation.start();
		}
	}

	/* Shows and starts the preloader */
	public void preloaderStart() {
		// The view is made visible first. start is posted so it runs on the UI thread after that
		// change.
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());

	}

	/* Stops and hides the preloader */
	public void preloaderStop() {
		// circleAnimation must be set before this is called.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);

	}

	public void preloader_ShopDetails() {
		ime_perloader.post(new ShopDetails());

	}

	public void preloaderStart1() {
		ime_perloader.post(new startpreLoader1());

	}

	/* Stops and hides the preloader */
	public void preloaderStop1() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);

	}

	public void updatecredit(String credit) {

		Cursor c = null;
		try {
			// getCount also makes the cursor run the statement. rawQuery does not execute it until
			// the cursor is touched, so this step is needed even beyond the log.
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

}
