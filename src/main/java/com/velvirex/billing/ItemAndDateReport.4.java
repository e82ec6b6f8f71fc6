package com.velvirex.billing;

import android.app.Activity;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;

public class ItemAndDateReport extends Activity {

	static String METHOD_TYPE2;
	String auto_text;
	AutoCompleteTextView item;
	TextView out_standing_text, out_standing_text1;
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	ArrayList<String> column_list = new ArrayList<String>();
	String date_pick_value1,route_text;
	String previous_days;
	ArrayList<String> return_column_list = new ArrayList<String>();
	Button prbutton;
	ArrayList<ReportPojo> list = new ArrayList<ReportPojo>();
	LinearLayout top_layout,popup,main,bottom;
	ListView lv;
	KeralaBillingdb db;

	private void itemAdapter() {
		for (int i = 0; i < column_list.size(); i++) {
			String name = column_list.get(i);
			CommonMethods.prtMsg("query is:::r::" + name);
			if (name == null) {
				column_list.remove(i);
			}
		}
		column_list.addAll(return_column_list);
		// drop duplicates and nulls before filling the suggestions
		HashSet hs = new HashSet();
		hs.addAll(column_list);
		column_list.clear();
		column_list.addAll(hs);
		// Any null left after merging the return names is removed here so the adapter never shows
		// one.
		column_list.removeAll(Collections.singleton(null));
		ArrayAdapter<String> item_adapter = new ArrayAdapter<String>(this,
				R.layout.dropdown, R.id.textAutoComplete1, column_list);
		// AutoCompleteTextView treats a threshold of 0 as 1, so suggestions appear after one typed
		// character.
		item.setThreshold(0);
		item.setAdapter(item_adapter);
	}

	protected ArrayList<ReportPojo> getDateFilter() {

		CommonMethods.prtMsg("222222222222222jkl");
		int k = 0;

		for (int j = 0; j < column_list.size(); j++) {
			String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = "
					+ quoted(column_list.get(j)) + " AND DATE = "
					+ quoted(date_pick_value1.trim());
			CommonMethods.prtMsg("totquantity is:::::" + query);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = "
					+ quoted(column_list.get(j))
					+ " AND DATE ="
					+ quoted(date_pick_value1.trim());
			String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = "
					+ quoted(column_list.get(j)) + " AND DATE = "
					+ quoted(date_pick_value1.trim());
			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			// An item gets a row only when its summed quantity is nonzero. Serial numbers stay
			// consecutive over the kept rows. Each qryQty call runs its query again and opens and
			// closes the database.
			if(qryQty(query) != 0)
			{
			k++;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(k));
			r.setName(column_list.get(j));

			r.setQuantity(String.valueOf(qryQty(query)));
			r.setPrice(String.valueOf(qryPrice(queryPrice)));

			// Shop holds the average unit price, summed PRICE over summed QUANTITY. For example
			// 150 / 4 gives "37.5", since "#.##" keeps at most two decimals and drops trailing
			// zeros. The nonzero check above rules out dividing by zero.
			r.setShop(String.valueOf(new DecimalFormat("#.##").format(qryPrice(queryPrice)/Double.valueOf(qryQty(query)))));

			r.setDate(String.valueOf(qrydate(dateqry)));
			CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
			CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
			// Rows are appended to bildata and earlier rows stay, so calling this twice lists
			// items twice.
			bildata.add(r);
			}
			else
			{
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;"
						+ bildata.size());
			}
		}
		// With no rows the report views are hidden and only the popup shows.
		if (bildata.size() == 0) {
			top_layout.setVisibility(View.GONE);
			lv.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.GONE);
			popup.setVisibility(View.VISIBLE);
			main.setVisibility(View.GONE);
		}
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}
	protected ArrayList<ReportPojo> getBetweenDateFilter(String mFromDateText,String mToDateText ) {

		CommonMethods.prtMsg("222222222222222vbf");
		int k = 0;

		for (int j = 0; j < column_list.size(); j++) {
			// BETWEEN includes both end dates and compares DATE values as stored.
			String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = "
					+ quoted(column_list.get(j)) + " AND DATE BETWEEN "
					+ quoted(mFromDateText.trim()) + " AND " + quoted(mToDateText.trim());
			CommonMethods.prtMsg("totquantity is:::::" + query);
			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = "
					+ quoted(column_list.get(j))
					+ " AND DATE BETWEEN "
					+ quoted(mFromDateText.trim()) + " AND " + quoted(mToDateText.trim());
			String dateqry = "SELECT  DATE FROM  report WHERE ITEM_NAME = "
					+ quoted(column_list.get(j)) + " AND DATE BETWEEN "
				    + quoted(mFromDateText.trim()) + " AND " + quoted(mToDateText.trim());
			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if(qryQty(query) != 0)
			{
			k++;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(k));
			r.setName(column_list.get(j));

			r.setQuantity(String.valueOf(qryQty(query)));
			r.setPrice(String.valueOf(qryPrice(queryPrice)));

			r.setShop(String.valueOf(new DecimalFormat("#.##").format(qryPrice(queryPrice)/Double.valueOf(qryQty(query)))));

			r.setDate(String.valueOf(qrydate(dateqry)));
			CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
			CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
			bildata.add(r);
			}
			else
			{
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;"
						+ bildata.size());
			}
		}
		if (bildata.size() == 0) {
			top_layout.setVisibility(View.GONE);
			lv.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.GONE);
			popup.setVisibility(View.VISIBLE);
			main.setVisibility(View.GONE);
		}
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}
	protected ArrayList<ReportPojo> getReturnDateFilter() {

		CommonMethods.prtMsg("val::::::::;" + column_list.size());
		CommonMethods.prtMsg("val:::::bill:::;" + bildata.size());
		// return rows continue the serial numbers after the rows already listed
		int k = bildata.size();

		for (int j = 0; j < return_column_list.size(); j++) {

			String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = "
					+ quoted(return_column_list.get(j))
					+ " AND DATE = "
					+ quoted(date_pick_value1.trim());
			CommonMethods.prtMsg("totquantity is:::::" + query);

			// This is a single PRICE, not a sum. It is multiplied by the summed quantity below, so
			// price 20 and quantity 3 give "-60".
			String queryPrice = "SELECT PRICE  FROM returnreport WHERE ITEM_NAME = "
				+ quoted(return_column_list.get(j))
				+ " AND DATE = "
				+ quoted(date_pick_value1.trim());
			String dateqry = "SELECT  DATE FROM  returnreport WHERE ITEM_NAME = "
					+ quoted(return_column_list.get(j))
					+ " AND DATE = "
					+ quoted(date_pick_value1.trim());
			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if(qryQty(query) != 0)
			{
			k++;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(k));
			r.setName(return_column_list.get(j));
			// Returns are shown as negatives by putting "-" in front of the text, not by negating
			// the number.
			r.setQuantity(String.valueOf("-" +qryQty(query)));
			r.setPrice(String.valueOf("-" +new DecimalFormat("#.##").format(qryPrice(queryPrice)* Double.valueOf(qryQty(query)))));
			// Shop and Price hold the same negative total here.
			r.setShop(String.valueOf("-" +new DecimalFormat("#.##").format(qryPrice(queryPrice)* Double.valueOf(qryQty(query)))));
			r.setDate(String.valueOf(qrydate(dateqry)));
			CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
			CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
			bildata.add(r);
			CommonMethods.prtMsg(":Calli condition::::::;;;;;;"
					+ bildata.size());
			}
			else
			{
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;"
						+ bildata.size());
			}
		}
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}
	protected ArrayList<ReportPojo> getReturnRouteDateFilter() {

		CommonMethods.prtMsg("val::::::::;" + column_list.size());
		int k = bildata.size();

		// This loop walks column_list, not return_column_list as getReturnDateFilter does.
		for (int j = 0; j < column_list.size(); j++) {

			String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = "
					+ quoted(column_list.get(j))
					+ " AND DATE LIKE "
					+ quoted("%" + date_pick_value1 + "%") + " AND ROUTE = "+quoted(route_text);
			CommonMethods.prtMsg("totquantity is:::::" + query);

			String queryPrice = "SELECT SUM(PRICE)  FROM returnreport WHERE ITEM_NAME = "
				+ quoted(column_list.get(j))
				+ " AND DATE LIKE "
				+ quoted("%" + date_pick_value1 + "%") + " AND ROUTE = "+quoted(route_text);
			String dateqry = "SELECT  DATE FROM  returnreport WHERE ITEM_NAME = "
				+ quoted(column_list.get(j))
				+ " AND DATE LIKE "
				+ quoted("%" + date_pick_value1 + "%") + " AND ROUTE = "+quoted(route_text);
			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);
			if(qryQty(query) != 0)
			{
			k++;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(k));
			r.setName(column_list.get(j));

			r.setQuantity(String.valueOf("-" +qryQty(query)));
			r.setPrice(String.valueOf("-" +new DecimalFormat("#.##").format(qryPrice(queryPrice)* Double.valueOf(qryQty(query)))));
			// Shop holds the negated summed price, while Price holds summed price times quantity.
			r.setShop(String.valueOf("-" +qryPrice(queryPrice)));
			r.setDate(String.valueOf(qrydate(dateqry)));
			CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
			CommonMethods.prtMsg("total qty price is:::::" + r.getShop());
			bildata.add(r);
			}
			else
			{
				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;"
						+ bildata.size());
			}
		}
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}

	/**
	 * Returns the DATE of the last matching row. It returns null when no row matches or the query
	 * throws. The database is closed afterwards.
	 */
	private String qrydate(String dateqry) {
		String a = null;

		Cursor c = null;
		try {

			c = db.open().getDatabaseObj()
					.rawQuery(dateqry, null);

			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
					a = String.valueOf(c.getString(0));

				}

			}

		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}
		}

		return a;
	}

	/**
	 * sqlEscapeString wraps the text in single quotes and doubles any quote inside it. A null
	 * value becomes the literal 'null' through String.valueOf, so it matches only a stored text
	 * null.
	 */
	private static String quoted(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	private void prevoiusDate() {
		// The date 30 days before today, as dd-MM-yyyy, is stored in previous_days.
		int n = 30;
		Calendar c = Calendar.getInstance();

		c.add(Calendar.DAY_OF_MONTH, -n);

		CommonMethods.prtMsg("date => " + c.getTime());
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String previous = df1.format(c.getTime());
		CommonMethods.prtMsg("delete date => " + previous);
		previous_days = df1.format(c.getTime());

	}
/*
 * Deletes the report rows whose date contains the given text
 */
	
	public boolean deleteOldCases(String str) {

		Cursor c = null;

		// This removes every report row whose DATE contains str, so a short str can match many
		// dates.
		String currentDate = "DELETE FROM report WHERE  DATE  LIKE  "
				+ quoted("%" + str + "%");
		try {
			Log.d("Delete Query: ", currentDate);

			CommonMethods.prtMsg("delete:;;;;;;;;;;;" + currentDate);

			// rawQuery only prepares the DELETE. Calling getCount below steps the cursor, and that
			// is what runs it.
			c = db.open().getDatabaseObj()
					.rawQuery(currentDate, null);

			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());

		} catch (Exception e) {
			// True is returned whether or not the delete ran.
			return true;
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return true;
	}

	public ArrayList<String> qryName(String q) {
		// The field is cleared and refilled, and this same list object is returned. On failure it
		// may be empty or partly filled.
		column_list.clear();
		Cursor pqtyCursor = null;
		HashSet hs = new HashSet();
		try
		{
			pqtyCursor = db.open().getDatabaseObj()

					.rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ pqtyCursor.getCount());
			if (pqtyCursor.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (pqtyCursor.moveToNext()) {

					column_list.add(pqtyCursor.getString(0));
					CommonMethods.prtMsg("selected data::::::::::"
							+ pqtyCursor.getString(0));
				}
				// Going through the HashSet removes duplicates, but the order of the names is then
				// unspecified.
				hs.addAll(column_list);
				 column_list.clear();
				  column_list.addAll( hs );
				CommonMethods.prtMsg("filtered item list::::;;"+column_list.size());
				for(int i=0;i<column_list.size();i++)
				{
					CommonMethods.prtMsg("query is:::::"+column_list.get(i));
				}
				
						
				
			}
		}
		catch(Exception e)
		{
			
		}
		finally
		{
			if (db != null) {
				db.close();
			}
			if (pqtyCursor != null) {
				pqtyCursor.close();
			}
		}
		return column_list;
	}
	private ArrayList<ReportPojo> getSelectedItem(String string) {
		// Sets the shared static marker to "item2".
		METHOD_TYPE2 = "item2";
		int k = 0;
		CommonMethods.prtMsg("list sizeeeeeee::::::;"+column_list.size());

			// Matches on the itemalone column. The row name comes from auto_text, not from the
			// argument.
			String query1 = "SELECT SUM(QUANTITY)  FROM report WHERE itemalone = "
					+ quoted(string);
			CommonMethods.prtMsg("totquantity is:::::" + query1);

			String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE itemalone = "
				+ quoted(string);
			CommonMethods.prtMsg("totprice is:::::" + queryPrice);
			if(qryQty(query1) != 0)
			{
			k++;
			ReportPojo r = new ReportPojo();
			r.setSno(String.valueOf(k));
			r.setName(String.valueOf(auto_text));

			// String.format uses the default locale, so the decimal separator can be a comma.
			r.setQuantity(String.format("%.2f", qryQty(query1)));

			// Unit price is total over quantity, for example 150 / 4 gives "37.50".
			r.setPrice(String.format("%.2f",qryPrice(queryPrice)/ Double.valueOf(qryQty(query1))));
			r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
			CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
			CommonMethods.prtMsg("total qty price is:::::" + r.getTotal_price());
			bildata.add(r);
			}
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}
	protected ArrayList<ReportPojo> getPickerDate() {
		int k = 0;
		CommonMethods.prtMsg("The bill list size is ::::::" + bildata.size());
		ArrayList<ReportPojo> list = new ArrayList<ReportPojo>();
		for (int i = 0; i < bildata.size(); i++) {
			CommonMethods.prtMsg("HIIIII ::::::" + i);

			CommonMethods.prtMsg("The date in list is :::::::"
					+ bildata.get(i).getDate() + " And date picker date is ::::"
					+ date_pick_value1);

			// A row is kept when its date appears inside the picked date text. A null date from
			// qrydate would fail on trim.
			if (date_pick_value1.trim().contains(
					bildata.get(i).getDate().trim())) {
				CommonMethods
						.prtMsg("Calling else condition::::::::::::::::::::");
				CommonMethods
						.prtMsg("The bill list size is after else cndn ::::::"
								+ bildata.size());
				k++;
				// Rows are renumbered from 1. Total_price is not copied.
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setDate(bildata.get(i).getDate());
				r.setName(bildata.get(i).getName());
				r.setQuantity(bildata.get(i).getQuantity());
				r.setShop(bildata.get(i).getShop());
				r.setPrice(bildata.get(i).getPrice());
				list.add(r);
			} else {
				CommonMethods.prtMsg("HIII SUCCESSS");
				CommonMethods
						.prtMsg("The bill list size is after remove ::::::"
								+ bildata.size());
			}
		}
		if (list.size() == 0) {
			top_layout.setVisibility(View.GONE);
			lv.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.GONE);
			popup.setVisibility(View.VISIBLE);
			main.setVisibility(View.GONE);
		}
		CommonMethods.prtMsg("HIIIII ::::::loop exit and return list size isv :::::::::"+list.size());
		return list;
	}
}
