package com.velvirex.billing;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.RouteVanRequestItemDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Screen logic for route stock transfer. It reads the tax, area, route and retailer lists from the
 * local database and deducts the transferred item quantities from the stock rows of db_routeid.
 */
@SuppressWarnings("deprecation")
public class StockRouteTransfer extends Add {

	KeralaBillingdb db;

	ImageView ime_perloader;
	AnimationDrawable circleAnimation;

	/**
	 * These hold the values of the last stock row read by updateTransferStock.
	 */
	String currentqty, initialstock, soldqty, seconddqty;

 
	String item_name, data;

	String a_id, a_name;

	String itemid, tax_percent, tax_type;

	String r_id;

	String db_routeid, db_itemconversion;

	ArrayList mTaxValue = new ArrayList();
	ArrayList mTaxid = new ArrayList();

	String taxitemname;
	String taxpercent;

	String taxtype;

	double pin, creditlimit;
	List<String> arrayprice = new ArrayList<String>();
	List<String> arrayitemname = new ArrayList<String>();
	List<String> arraytax = new ArrayList<String>();
	List<String> arraytaxtype = new ArrayList<String>();
	List<String> arraytaxitemname = new ArrayList<String>();

	List<String> arrayareaid = new ArrayList<String>();
	List<String> arrayareaname = new ArrayList<String>();
	String[] acv_area;

	List price;
	String[] areaid;

	String enteredItemName, enteredQty, enteredConversion, enteredFromRoute,
			enteredEmpId, enteredToRoute;
	/**
	 * These are the items to transfer. Each one supplies its item id, lot number, quantity and
	 * unit of measure.
	 */
	ArrayList<RouteVanRequestItemDto> finalrouteitemlist = new ArrayList<RouteVanRequestItemDto>();

	/**
	 * Posted to the preloader view, so the animation starts on the UI thread after the view is
	 * made visible. circleAnimation must already be set.
	 */
	class startpreLoader1 implements Runnable {
		public void run() {

			circleAnimation.start();
			sendEmpdetails();
		}
	}

	public void setprice(List<String> data) {

		// price becomes the arrayprice list itself, not a copy, so later changes to arrayprice
		// appear through price.
		price = arrayprice;

		CommonMethods.prtMsg("array itemprice arrayitemname :::::" + arrayitemname);
		CommonMethods.prtMsg("array itemprice data :::::" + price);

	}

	public void settaxtype(List<String> data) {

		// From here on mTaxValue and arraytaxtype are the same list object, so adding to one shows
		// in the other.
		mTaxValue = (ArrayList) arraytaxtype;
		CommonMethods.prtMsg("array " + "\t\t" + "mTaxValue data :::::" + mTaxValue);

	}

	private void valuesfortax() {

		try {

			// Uses the shared db field, which must be set before this runs and is closed
			// afterwards.
			SQLiteDatabase sq = db.open().getDatabaseObj();
			Cursor c = sq.query("tax", null, null, null, null, null, null);

			int item_name_index = c.getColumnIndex("item_name");
			int tax_type = c.getColumnIndex("tax_type");
			int tax_percent = c.getColumnIndex("tax_percent");

			int count = c.getCount();
			// Only these three lists are cleared. mTaxid and mTaxValue keep the entries from
			// earlier calls.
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
				// The match ignores case. Any other tax type is recorded as "other".
				if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {

					mTaxid.add("vat" + taxitemname);

					mTaxValue.add(tax_percent);
					arraytaxtype.add("vat");
					arraytax.add(taxpercent);

					CommonMethods.prtMsg("vat::::::::::" + mTaxid);
					CommonMethods.prtMsg("percent:::::::::" + mTaxValue);

				} else {

					mTaxid.add("other" + item_name);
					mTaxValue.add(tax_percent);
					arraytaxtype.add("other");
					arraytax.add(taxpercent);
					CommonMethods.prtMsg("taxxxxxxxxxx:::::::::::::::"
							+ tax_percent);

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

	// area details list

	private void valuesforarea() {

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		try {
			SQLiteDatabase sq = db.open().getDatabaseObj();

			Cursor c = sq.query("Ecplarealist", null, null,
					null, null, null, null);

			int id_index = c.getColumnIndex("area_Id");
			int name_index = c.getColumnIndex("area_Name");

			int count = c.getCount();
			arrayareaid.clear();

			arrayareaname.clear();
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::" + count);

			while (c.moveToNext()) {
				a_id = c.getString(id_index);
				a_name = c.getString(name_index);

				// Names and ids are appended in the same loop, so acv_area[i] and areaid[i]
				// describe the same area.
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
			db.close();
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

	public String queryAreaId(String qry) {
		CommonMethods.prtMsg("area area_Id qry is ::::" + qry);
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		String id = null;
		try {
			SQLiteDatabase sq = d.open().getDatabaseObj();
			Cursor c = sq.rawQuery(qry, null);
			CommonMethods.prtMsg("The area_Id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("area_Id");
			// With several rows the last one wins, both for the return value and for
			// BillingConstant.area_id. With no rows or an SQLException the result is null and the
			// constant keeps its earlier value.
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

		}
		d.close();
		return id;
	}

	// Route details list
	public List<RouteDto> queryrouteDB(String qry) {

		CommonMethods.prtMsg("The queryrouteDB  ::::::::" + qry);
		List<RouteDto> li = new ArrayList<RouteDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase sq;
		Cursor c = null;

		try {
			sq = db.open().getDatabaseObj();
			c = sq.rawQuery(qry, null);
			CommonMethods.prtMsg("The RouteDto count is ::::::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");
			int name_index = c
					.getColumnIndex("route_name");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					RouteDto s = new RouteDto();

					// route_id is read as text and parsed to int. Any exception ends the loop, and
					// the rows read so far are still sorted and returned.
					s.setRoute_id(Integer.parseInt((c.getString(id_index)
							.toString())));
					s.setRoute_name(c.getString(name_index).toString());
					CommonMethods.prtMsg("The setRoute_id is ::::::::"
							+ Integer.parseInt((c.getString(id_index)
									.toString())));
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
		Collections.sort(li, RouteDto.stockNameCompare);
		return li;

	}

	public String queryRouteId(String qry) {
		CommonMethods.prtMsg("route_id qry is ::::" + qry);
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		String id = null;
		try {
			SQLiteDatabase sq = d.open().getDatabaseObj();
			Cursor c = sq.rawQuery(qry, null);
			CommonMethods.prtMsg("The route_id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");
			if (c.getCount() > 0) {
				// The last row decides both the returned id and BillingConstant.getRouteId. No
				// rows gives null.
				while (c.moveToNext()) {
					id = c.getString(id_index);

					BillingConstant.getRouteId = Integer.parseInt(id);
					CommonMethods.prtMsg("route_id iks :::::::::::::"
							+ c.getString(id_index));
				}

			}
		} catch (SQLException e) {

		}
		d.close();
		return id;
	}

	// retailer details

	public List<RetailerDto> queryretailerDB(String qry) {

		CommonMethods.prtMsg("The queryretailerDB  ::::::::" + qry);
		List<RetailerDto> li = new ArrayList<RetailerDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase sq;
		Cursor c = null;

		try {
			sq = db.open().getDatabaseObj();
			c = sq.rawQuery(qry, null);
			CommonMethods.prtMsg("The RetailerDto count is ::::::::" + c.getCount());
			int name_index = c
					.getColumnIndex("retailer_name");
			int addr_index = c
					.getColumnIndex("retailer_addr");

			int id_index = c.getColumnIndex("retailer_id");
			int o_amt = c
					.getColumnIndex("outstandingamt");

			int pin = c.getColumnIndex("pincode");
			int contactno = c
					.getColumnIndex("contactno");
			int creditlimit = c
					.getColumnIndex("creditlimit");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					RetailerDto s = new RetailerDto();
					ShopDetailsDto p = new ShopDetailsDto();
					s.setRetailerId(c.getString(id_index).toString());

					s.setRetailerName(c.getString(name_index).toString());

					s.setRetailerAddress((c.getString(addr_index).toString()));

					// A missing outstanding amount or credit limit is stored as 0 rather than left
					// unset.
					if (c.getString(o_amt) != null)

					{
						s.setRetailerOutStandingAmount(Double.parseDouble(c
								.getString(o_amt)));

					} else {
						s.setRetailerOutStandingAmount(0);
					}

					s.setRetailerContactNumber(c.getString(contactno)
							.toString());

					s.setRetailerPincode(c.getString(pin).toString());
					if (c.getString(creditlimit) != null) {
						s.setRetailerCreditLimit(Double.parseDouble(c
								.getString(creditlimit)));

					} else {
						s.setRetailerCreditLimit(0);
					}
					
					CommonMethods.prtMsg("The name_index is ::::::::" + c.getString(name_index).toString());
					CommonMethods.prtMsg("The id_index is ::::::::" + c.getString(id_index).toString());
					CommonMethods.prtMsg("The addr_index is ::::::::" + c.getString(addr_index).toString());
					CommonMethods.prtMsg("The o_amt is ::::::::" + Double.parseDouble(c.getString(o_amt)));
					CommonMethods.prtMsg("The con no is ::::::::" + c.getString(contactno).toString().toString());
					CommonMethods.prtMsg("The pin_index is ::::::::" +c.getString(pin).toString());
					CommonMethods.prtMsg("The setRetailerCreditLimit is ::::::::" + Double.parseDouble(c
							.getString(creditlimit)));
	

					li.add(s);
				}
			}
		} catch (Exception e) {

		} finally {
			c.close();
			db.close();

		}
		CommonMethods.prtMsg("Anil temp shop is :::::::::" + BillingConstant.tempshop);
		CommonMethods.prtMsg("The return list is ::::::::" + li.size());
		Collections.sort(li, RetailerDto.stockNameCompare);
		return li;

	}

	public void preloaderStart1() {
		ime_perloader.setVisibility(View.VISIBLE);

		ime_perloader.post(new startpreLoader1());

	}

	public void preloaderStop1() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);

	}

	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);

		ime_perloader.post(new startpreLoader());

	}

	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);

	}

	private void updateTransferStock() {

		// The same db_routeid and db_itemconversion apply to every item in the list, so both must
		// be set for these items before this runs.
		for (int j = 0; j < finalrouteitemlist.size(); j++) {
			CommonMethods.prtMsg("finaltransfer.add item:::::::::::"
					+ finalrouteitemlist.get(j).getItemId() + ":::::::::::"
					+ finalrouteitemlist.get(j).getQuantity());

			CommonMethods.prtMsg("item:::updateTransferStock:::" + enteredItemName);
			CommonMethods.prtMsg("quantity:updateTransferStock:::::" + enteredQty);
			CommonMethods.prtMsg("unit::::::updateTransferStock" + enteredConversion);
			CommonMethods.prtMsg("fromRoute::updateTransferStock::::" + enteredFromRoute);
			CommonMethods.prtMsg("EmpId:::::updateTransferStock:" + enteredEmpId);
			CommonMethods.prtMsg("ToRoute:updateTransferStock:::::" + enteredToRoute);

			String qtystock = finalrouteitemlist.get(j).getQuantity()
					.toString();
			String measurestock = finalrouteitemlist.get(j).getStatusMeasure()
					.toString();

			String item = finalrouteitemlist.get(j).getItemId();

			CommonMethods.prtMsg("in updateTransferStock ::::::::" + "item_name:" + item
					+ "qtystock:" + qtystock + "measurestock:" + measurestock
					+ "db_itemconversion:" + db_itemconversion
					+ "route id::::::::::" + db_routeid);

			String TOTAL_EACH_VALUE = null;
			String TOTAL_KG_VALUE = null;
			String TOTAL_LTR_VALUE = null;
			String TOTAL_JAR_VALUE = null;

			// Converts the entered quantity into both stock units, using db_itemconversion as the
			// amount per each or per jar. With a conversion of 0.5, 3 KG gives 6 each and 4 EA
			// gives 2 KG. LTR and JAR work the same way against jars. Only KG, EA, LTR and JAR are
			// handled.
			if (measurestock.equalsIgnoreCase("KG")) {
				TOTAL_EACH_VALUE = String.valueOf(Double
						.parseDouble(qtystock)
						/ Double.parseDouble(db_itemconversion));
				TOTAL_KG_VALUE = qtystock;
				CommonMethods.prtMsg("total each value:::::::::::::::::::::::::"
						+ TOTAL_EACH_VALUE + "    " + qtystock + "  "
						+ db_itemconversion);

			} else if (measurestock.equalsIgnoreCase("EA")) {
				TOTAL_EACH_VALUE = qtystock;
				TOTAL_KG_VALUE = String.valueOf(Double
						.parseDouble(qtystock)
						* Double.parseDouble(db_itemconversion));
				CommonMethods.prtMsg("ea kg::" + qtystock + db_itemconversion);
			} else if (measurestock.equalsIgnoreCase("LTR")) {
				TOTAL_LTR_VALUE = qtystock;
				TOTAL_JAR_VALUE = String.valueOf(Double
						.parseDouble(qtystock)
						/ Double.parseDouble(db_itemconversion));

			} else if (measurestock.equalsIgnoreCase("JAR")) {
				TOTAL_LTR_VALUE = String.valueOf(Double
						.parseDouble(qtystock)
						* Double.parseDouble(db_itemconversion));
				TOTAL_JAR_VALUE = qtystock;
			}

			String FINAL_EACH_JAR_QTY = null;
			String FINAL_KG_LTR_QTY = null;

			// The pair is always set as secondary count first, then primary weight or volume. This
			// lets the update below subtract them from secondaryqty and current_qty whatever unit
			// was entered.
			if (measurestock.equalsIgnoreCase("KG")
					|| measurestock.equalsIgnoreCase("EA")) {
				FINAL_EACH_JAR_QTY = TOTAL_EACH_VALUE;
				FINAL_KG_LTR_QTY = TOTAL_KG_VALUE;
				CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     " + FINAL_EACH_JAR_QTY);
				CommonMethods.prtMsg("FINAL_KG_LTR_QTY       " + FINAL_KG_LTR_QTY);

			} else if (measurestock.equalsIgnoreCase("LTR")
					|| measurestock.equalsIgnoreCase("JAR")) {
				FINAL_EACH_JAR_QTY = TOTAL_JAR_VALUE;
				FINAL_KG_LTR_QTY = TOTAL_LTR_VALUE;
				CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
				CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

			}

			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			SQLiteDatabase sq;
			
			// Rows whose stock_id begins with ST are left out of the read. Item, lot and route are
			// bound as arguments rather than joined into the text.
			String qry3 = "SELECT * FROM ECPLStockdetails WHERE item_id = ?"
					+ " AND lotno = ?"
					+ " AND route_id = ?"
					+ " AND stock_id not like 'ST%'";
			String[] qry3Args = new String[] {
					String.valueOf(finalrouteitemlist.get(j).getItemId()),
					String.valueOf(finalrouteitemlist.get(j).getLotNo()),
					String.valueOf(db_routeid) };

			CommonMethods.prtMsg("cqry3 updateStock transferrrrrrrrrr" + qry3);

			try {
				
				CommonMethods.prtMsg("entered in try stock::::::::::transfer:::::::::::::");
				sq = db.open().getDatabaseObj();
				Cursor c = sq.rawQuery(qry3, qry3Args);

				int col_index = c.getColumnIndex("current_qty");
				int col_index3 = c.getColumnIndex("stock_qty");
				int col_index4 = c.getColumnIndex("available_qty");

				int second_qty_index = c.getColumnIndex("secondaryqty");

				int count = c.getCount();
				CommonMethods.prtMsg("count is:::::::::" + c.getCount());
				if (count > 0) {
					{
						while (c.moveToNext()) {
							currentqty = c.getString(col_index);
							initialstock = c.getString(col_index3);
							soldqty = c.getString(col_index4);
							seconddqty = c.getString(second_qty_index);

							CommonMethods.prtMsg("currentqty is::::::::::::" + currentqty
									+ "initialstock" + initialstock
									+ "soldqty" + soldqty + "secondqty"
									+ seconddqty + "db_itemconversion"
									+ db_itemconversion);

							// Every matching row is reduced by the full transfer. With current_qty
							// 10 and secondaryqty 20, a 3 KG transfer at conversion 0.5 leaves 7
							// and 14.
							double current_qty = Double.valueOf(currentqty)
									- Double.valueOf(FINAL_KG_LTR_QTY);
							CommonMethods.prtMsg("current qtyin salecurrent_qty issssssss"
									+ current_qty + "stockqty:::::::::::"
									+ currentqty);

							double second_qty = Double.valueOf(seconddqty)
									- Double.valueOf(FINAL_EACH_JAR_QTY);

							CommonMethods.prtMsg("second_qtyin salesecond_qty issssssss"
									+ second_qty + "second::::::" + seconddqty);

							double prev = Double.parseDouble(soldqty)
									+ Double.parseDouble(FINAL_KG_LTR_QTY);
							CommonMethods.prtMsg("prev" + prev + "sold qty is::::::::::::"
									+ soldqty + "FINAL_KG_LTR_QTY issssssss"
									+ FINAL_KG_LTR_QTY);
							// stock never goes below zero
							if (second_qty < 0) {
								second_qty = 0;
							}
							if (current_qty < 0) {
								current_qty = 0;
							}

						
							// Values are quoted with sqlEscapeString because this statement is
							// built as text and passed to updateStock.
							String qry1 = "UPDATE ECPLStockdetails SET current_qty = '"
									+ current_qty
									+ "',"
									+ "secondaryqty='"
									+ second_qty
									+ "' WHERE item_id  = "
									+ DatabaseUtils.sqlEscapeString(String.valueOf(finalrouteitemlist.get(j).getItemId()))
									+ " AND"
									+ " lotno =" 
									+ DatabaseUtils.sqlEscapeString(String.valueOf(finalrouteitemlist.get(j).getLotNo()))
									+ " AND route_id ="
									+ DatabaseUtils.sqlEscapeString(String.valueOf(db_routeid));

							CommonMethods.prtMsg("qty in sale updateStock" + qry1);

							updateStock(qry1);

						}
					}
				} else

				{
					CommonMethods.prtMsg("count is :::000000:");
				}

			} catch (SQLException e) {
				CommonMethods.prtMsg("Json exception is ::::" + e.toString());
			}

		}
	}

	public void updatecredit(String credit) {

		try {
			SQLiteDatabase sq = db.open().getDatabaseObj();
			Cursor c = sq.rawQuery(credit, null);

			// rawQuery does not run the statement until the cursor is read, so getCount is what
			// makes the update happen.
			CommonMethods.prtMsg("No of updated credit in db :::::" + c.getCount());
		} catch (SQLException e) {

		}
		db.close();

	}

}
