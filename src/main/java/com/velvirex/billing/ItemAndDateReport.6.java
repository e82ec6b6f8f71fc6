package com.velvirex.billing;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirex.billing.adapter.BillListAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Activity that shows item and date sales reports, including returned items.
 */
public class ItemAndDateReport extends Activity {

	TextView header_text, mToDatePicker, amtpaid_text, billno_text,
		item_text, qty_text, osa_text,totPrice_text2,s_no_text, date_text,
		price_text, retailer_text, out_standing_text, cancelBillDatePicker,
		out_standing_text1, date_pick1, date_pick2, sub_head_text, total_text, mCancelledBillText,totalPrice,totalrow;
	Button prbutton, date_btn;
	LinearLayout popup, main, top_layout, bottom;
	AutoCompleteTextView item;
	KeralaBillingdb db;

	String head,passretailerid,checkpassretailerid,date_pick_value2;

	InstantAutoComplete dealer, cash;
	double price_value=0.0,total_tax=0.0;

	View mDateView, mAmtPaidView, mBillNumbView, mItemView, mRetailerView, mPriceView;

	ListView lv;

	private ArrayList<ReportPojo> bildata = new ArrayList <ReportPojo> ();
	private ArrayList<ReportPojo> listItem = new ArrayList<ReportPojo>();
   	private ArrayList<ReportPojo> offerItem = new ArrayList<ReportPojo>();

   	ArrayList<String> column_list = new ArrayList<String>();

   	 ArrayList<String> date_list = new ArrayList<String>();

   	 ArrayList<String> return_column_list = new ArrayList<String>();

   	 ArrayList<ReportPojo> list= new  ArrayList <ReportPojo> ();


	private void getHeader() {
		head = getIntent().getStringExtra("");

		CommonMethods.prtMsg("header::::::" + head);
		header_text.setText(head);
		if (head.equalsIgnoreCase("Date")) {
			sub_head_text.setVisibility(View.GONE);

			header_text.setText("Sale");
			mCancelledBillText.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			prbutton.setVisibility(View.VISIBLE);
			cancelBillDatePicker.setVisibility(View.GONE);
			dealer.setVisibility(View.GONE);
			item.setVisibility(View.GONE);
			popup.setVisibility(View.GONE);
			cash.setVisibility(View.GONE);

			date_pick1.setVisibility(View.VISIBLE);
			mToDatePicker.setVisibility(View.VISIBLE);
			date_pick2.setVisibility(View.GONE);
			date_btn.setVisibility(View.GONE);
			bildata.clear();
			date_text.setVisibility(View.VISIBLE);
			amtpaid_text.setVisibility(View.GONE);
			retailer_text.setVisibility(View.GONE);

			total_text.setVisibility(View.VISIBLE);
			osa_text.setVisibility(View.GONE);

			billno_text.setVisibility(View.GONE);
			mBillNumbView.setVisibility(View.GONE);

			price_text.setVisibility(View.GONE);
			mItemView.setVisibility(View.VISIBLE);

			mPriceView.setVisibility(View.GONE);
			mRetailerView.setVisibility(View.GONE);
			mDateView.setVisibility(View.VISIBLE);
			mAmtPaidView.setVisibility(View.GONE);
			bottom.setVisibility(View.VISIBLE);

			// Column widths are whole-number percentages of the screen, with integer division
			// after the multiply. On a 1080-pixel screen, 20% gives 216. The five columns add up
			// to 100% of the width.
			item_text.setWidth((BillingConstant.screenWidth * 20) / 100);
			item_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			qty_text.setWidth((BillingConstant.screenWidth * 15) / 100);
			qty_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			s_no_text.setWidth((BillingConstant.screenWidth * 15) / 100);
			s_no_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			total_text.setWidth((BillingConstant.screenWidth * 20) / 100);
			total_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			date_text.setWidth((BillingConstant.screenWidth * 30) / 100);
			date_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			new SetListDataAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		} else if (head.equalsIgnoreCase("Item")) {
			mCancelledBillText.setVisibility(View.GONE);
			date_pick2.setVisibility(View.VISIBLE);
			cancelBillDatePicker.setVisibility(View.GONE);
			item.setVisibility(View.VISIBLE);
			dealer.setVisibility(View.GONE);
			osa_text.setVisibility(View.GONE);
			popup.setVisibility(View.GONE);
			cash.setVisibility(View.GONE);
			out_standing_text.setVisibility(View.GONE);
			out_standing_text1.setVisibility(View.GONE);
			date_text.setVisibility(View.VISIBLE);
			sub_head_text.setText(head+" Name");
			sub_head_text.setVisibility(View.GONE);
			date_pick1.setVisibility(View.GONE);
			mToDatePicker.setVisibility(View.GONE);
			amtpaid_text.setVisibility(View.GONE);
			price_text.setVisibility(View.GONE);
			retailer_text.setVisibility(View.GONE);
			mRetailerView.setVisibility(View.GONE);
			billno_text.setVisibility(View.GONE);
			bottom.setVisibility(View.VISIBLE);
			mBillNumbView.setVisibility(View.GONE);
			mPriceView.setVisibility(View.GONE);
			prbutton.setVisibility(View.VISIBLE);
			bildata.clear();
			date_text.setWidth((BillingConstant.screenWidth * 30) / 100);
			date_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			item_text.setWidth((BillingConstant.screenWidth * 20) / 100);
			item_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			qty_text.setWidth((BillingConstant.screenWidth * 15) / 100);
			qty_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			s_no_text.setWidth((BillingConstant.screenWidth * 15) / 100);
			s_no_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			total_text.setWidth((BillingConstant.screenWidth * 20) / 100);
			total_text.setHeight((BillingConstant.screenHeight * 8) / 100);

			getDate();
		    // The column helpers below append to these shared lists instead of replacing them, so
		    // the lists are emptied before each one runs.
		    date_list.clear();
		    column_list.clear();
		    queryDateNewReport();
			date_list.clear();
			column_list.clear();

			getReturnFilterDate("DATE");

			getReturnColumn("ITEM_NAME");

			getReturnDate();

			getColumn("ITEM_NAME");

			// Only a non-empty bildata is renumbered and shown. Otherwise the whole report is
			// hidden and only the popup stays visible.
			if(bildata.size() !=0 && bildata !=null && !bildata.isEmpty())
			{
				// Rows are sorted by NameComparator1 before numbering, so serial numbers follow
				// the sorted order.
				Collections.sort(bildata, ReportPojo.NameComparator1);

				listItem = new ArrayList<ReportPojo>();

				for(int i=0;i<bildata.size();i++){

					ReportPojo list=new ReportPojo();
					list.setSno(String.valueOf(i+1));
					list.setName(String.valueOf(bildata.get(i).getName()));
					// Quantity and price must parse as doubles here, or Double.valueOf throws. A
					// stored "3" is shown as "3.00".
					list.setQuantity(String.format("%.2f", Double.valueOf(bildata.get(i).getQuantity().toString())));
					list.setPrice(String.format("%.2f", Double.valueOf(bildata.get(i).getPrice())));
					list.setShop(String.valueOf(bildata.get(i).getShop()));
					list.setDate(String.valueOf(bildata.get(i).getDate()));
					listItem.add(list);

				}
				bildata.clear();

				// From here bildata and listItem are the same list object, so adding offer rows
				// also grows listItem.
				bildata=listItem;
				CommonMethods.prtMsg("Offer items list size....111" + offerItem.size()+"  "+listItem.size()+" "+bildata.size());

				// Offer rows are appended after renumbering. They keep their own serial numbers
				// and are not reformatted to two decimals.
				bildata.addAll(offerItem);


				price_value = 0.0;
				total_tax = 0.0;
				// Both totals are rebuilt from zero on every load. price_value sums the quantity
				// column and total_tax sums the price column.
				for (int i =0 ;i < bildata.size();i++) {
					price_value += Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));

					// A price of "ooo", matched ignoring case, is left out of the price total. Any
					// other value must parse as a double.
					if(!bildata.get(i).getPrice().equalsIgnoreCase("ooo"))
					{
						total_tax += Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
					}

				}
				totPrice_text2.setText("Total Price  ");
				totalPrice.setText(String.format(("%.2f"),price_value));
				// The "##" pattern drops all decimals, so a price total of 12.6 is shown as "13".
				DecimalFormat f = new DecimalFormat("##");

				totalrow.setText(String.valueOf(f.format(total_tax)));

				CommonMethods.prtMsg("Offer items list size....000" + offerItem.size()+"  "+listItem.size()+" "+bildata.size());

				BillListAdapter adapter2 = new BillListAdapter(ItemAndDateReport.this, R.layout.report_adapterview, bildata);
				lv.setAdapter(adapter2);

			}

			else
			{
				top_layout.setVisibility(View.GONE);
				lv.setVisibility(View.GONE);
				bottom.setVisibility(View.GONE);
				out_standing_text.setVisibility(View.GONE);
				out_standing_text1.setVisibility(View.GONE);
				prbutton.setVisibility(View.GONE);
				cancelBillDatePicker.setVisibility(View.GONE);
				popup.setVisibility(View.GONE);
				main.setVisibility(View.GONE);
				// Of the two popup visibility calls, this later one wins, so the popup ends up
				// visible.
				popup.setVisibility(View.VISIBLE);
			}

		}

		}


	/**
	 * Appends one negative row per returned item whose quantity in the date range is non-zero. It
	 * returns the same bildata list it extends.
	 */
	protected ArrayList<ReportPojo> getReturnBetweenDateFilter(String mFromDateText,String mToDateText) {

		CommonMethods.prtMsg("val::::::::;"+column_list.size());

		CommonMethods.prtMsg("val:::::bill:::;"+bildata.size());

		// Serial numbers continue after the rows already in bildata. With 4 rows present, the
		// first return row gets "5".
		int k=bildata.size();

		for(int j = 0;j<return_column_list.size();j++){

			// quotes in the item name are doubled for the SQL literal
			String itemName = String.valueOf(return_column_list.get(j)).replace("'", "''");

			// BETWEEN includes both end dates and compares the DATE values as stored. The range is
			// only chronological if the stored date strings sort in date order.
			String query = "SELECT SUM(QUANTITY)  FROM returnreport" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE BETWEEN '" + mFromDateText + "' AND '" + mToDateText + "'";
			CommonMethods.prtMsg("totquantity is:::::" + query);

			String queryPrice = "SELECT PRICE  FROM returnreport" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE BETWEEN '" + mFromDateText + "' AND '" + mToDateText + "'";

			String dateqry="SELECT  DATE FROM  returnreport" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE BETWEEN '" + mFromDateText + "' AND '" + mToDateText + "'";

			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);

			// Items whose summed quantity is 0 get no row.
			if (qryQty(query) != 0.00) {
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(return_column_list.get(j));
				r.setQuantity(String.valueOf("-"+qryQty(query)));

				// Price and shop both hold unit price times quantity with a leading minus. A price
				// of 20 and a quantity of 3 give "-60".
				r.setPrice(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*Double.valueOf(qryQty(query)))));

				r.setShop(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*Double.valueOf(qryQty(query)))));

				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());

				bildata.add(r);

				CommonMethods.prtMsg(":Calli condition::::::;;;;;;" + bildata.size());

			} else {

				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());
			}

		}
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}



	/**
	 * Builds one sales row per item in column_list for the single date in date_pick_value2. It
	 * clears bildata first, so it must run before any return rows are added.
	 */
	protected ArrayList<ReportPojo> getNewSelectedItemDate() {

		bildata.clear();

		// Sales rows are numbered from 1.
		int k=0;

		for(int j = 0;j<column_list.size();j++){

			// quotes in the item name are doubled for the SQL literal
			String itemName = String.valueOf(column_list.get(j)).replace("'", "''");

			String query = "SELECT SUM(QUANTITY)  FROM report" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE = '" + date_pick_value2.trim()+"'";
			CommonMethods.prtMsg("totquantity is:::::" + query);

			String queryPrice = "SELECT SUM(PRICE)  FROM report" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE ='" + date_pick_value2.trim()+"'";

			String dateqry="SELECT  DATE FROM  report" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE = '" + date_pick_value2.trim()+"'";

			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);

			if (qryQty(query) != 0.00) {
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(column_list.get(j));
				r.setQuantity(String.valueOf(qryQty(query)));

				// Price holds the summed PRICE for the item on that date.
				r.setPrice(String.valueOf(qryPrice(queryPrice)));

				// Shop holds the summed price divided by the summed quantity, to at most two
				// decimals. A total of 150 over a quantity of 3 gives "50".
				r.setShop(String.valueOf(new DecimalFormat("#.##").format(qryPrice(queryPrice)/Double.valueOf(qryQty(query)))));

				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());

				bildata.add(r);

			} else {

				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());
			}

		}


		return bildata;
	}



	/**
	 * Appends negative return rows for date_pick_value2 after the sales rows already in bildata.
	 */
	protected ArrayList<ReportPojo> getNewSelectedItemDateReturn() {

		// Return rows are numbered after the existing sales rows.
		int k=bildata.size();

		for(int j = 0;j<return_column_list.size();j++){

			// quotes in the item name are doubled for the SQL literal
			String itemName = String.valueOf(return_column_list.get(j)).replace("'", "''");

			String query = "SELECT SUM(QUANTITY)  FROM returnreport" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE = '" + date_pick_value2.trim()+"'";
			CommonMethods.prtMsg("totquantity is:::::" + query);

			String queryPrice = "SELECT PRICE  FROM returnreport" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE ='" + date_pick_value2.trim()+"'";

			String dateqry="SELECT  DATE FROM  returnreport" + " WHERE ITEM_NAME = '" + itemName
					+ "' AND DATE = '" + date_pick_value2.trim()+"'";

			CommonMethods.prtMsg("datetotprice is query:::::" + queryPrice);
			CommonMethods.prtMsg("datequery is query:::::" + query);

			if (qryQty(query) != 0.00) {
				k++;
				ReportPojo r = new ReportPojo();
				r.setSno(String.valueOf(k));
				r.setName(return_column_list.get(j));
				r.setQuantity("-"+String.valueOf(qryQty(query)));

				// For returns, price carries a leading minus, unlike the sales rows built above.
				r.setPrice("-"+String.valueOf(qryPrice(queryPrice)));

				// Shop is price times quantity with a leading minus. 20 times 3 gives "-60".
				r.setShop("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*Double.valueOf(qryQty(query))));

				r.setDate(String.valueOf(qrydate(dateqry)));
				CommonMethods.prtMsg("single qty price is:::::" + r.getPrice());
				CommonMethods.prtMsg("total qty price is:::::" + r.getShop());

				bildata.add(r);

			} else {

				CommonMethods.prtMsg(":Calling else condition::::::;;;;;;" + bildata.size());
			}

		}


		return bildata;
	}



	/**
	 * Collects distinct values of the given returnreport column into date_list. Rows are appended
	 * to what the list already holds. Any exception is swallowed and the list is returned as far
	 * as it got.
	 */
	private ArrayList<String> getReturnFilterDate(String columnName) {
		CommonMethods.prtMsg("Calling getColmn");
		String query;
		HashSet hs = new HashSet();
		Cursor c = null;

		query = "select " + columnName + "  from returnreport";
		CommonMethods.prtMsg("query is:::::" + query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + (c.getCount()));
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					date_list.add(c.getString(0));

					CommonMethods.prtMsg("selected data::::::::::" + date_list.size());

				}

				// Duplicates are removed through a HashSet, so the original row order is lost.
				hs.addAll(date_list);
				date_list.clear();
				date_list.addAll(hs);
				CommonMethods.prtMsg("filtered date::::;;" + date_list.size());

			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return date_list;
	}


	/**
	 * Runs the given query and returns the first column of its last row. It returns null when
	 * there are no rows or the query fails.
	 */
	public String qryRatailerName(String q) {

		String retailerName = null;
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + (c.getCount()));
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("item::::::::::::::" + c.getString(0));
					// A NULL column value becomes the text "null" through String.valueOf.
					retailerName = String.valueOf(c.getString(0));
				}

			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}

		return retailerName;
	}


	/**
	 * Stores the RETAILER_ID of the retailer row matching the given dealer name in passretailerid.
	 */
	public void getQuery(String args) {

		Cursor c = null;
		String query = "select   RETAILER_ID   from retailer WHERE DEALER_NAME  = ?";

		CommonMethods.prtMsg("query is:::getQuery::" + query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query, new String[]{args});
			CommonMethods.prtMsg("The selected elist activity count is ::::getQuery::" + (c.getCount()));
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("item:::::::::getQuery:::::" + c.getString(0));
					// With several matches the last row wins. With none, passretailerid keeps
					// whatever value it had before.
					passretailerid = String.valueOf(c.getString(0));
					CommonMethods.prtMsg("item:::::::::getQuery::passretailerid:::" + passretailerid);
				}

			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}

	}


	/**
	 * Same lookup as getQuery, but against returnretailer and into checkpassretailerid, with the
	 * same last-row-wins rule.
	 */
	public void checkreturndata(String args) {

		Cursor c = null;
		String query = "select   RETAILER_ID   from returnretailer where DEALER_NAME = ?";

		CommonMethods.prtMsg("query is:::::" + query);
		CommonMethods.prtMsg("query is:::getReturnretailerdata::" + query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query, new String[]{args});
			CommonMethods.prtMsg("The selected elist activity count is ::::getReturnretailerdata::" + (c.getCount()));
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("item:::::::::getReturnretailerdata:::::" + c.getString(0));
					checkpassretailerid = String.valueOf(c.getString(0));
					CommonMethods.prtMsg("item:::::::::getQuery::getReturnretailerdata:::" + checkpassretailerid);
				}

			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}

	}


	/**
	 * Collects distinct values of the given report column into column_list, appending to its
	 * current contents. The order after de-duplication is not defined.
	 */
	private ArrayList<String> getColumn(String columnName) {
		CommonMethods.prtMsg("Calling getColmn");
		String query;
		HashSet hs = new HashSet();
		Cursor c = null;

		query = "select " + columnName + "  from report";
		CommonMethods.prtMsg("query is:::::" + query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					column_list.add(c.getString(0));

					CommonMethods.prtMsg("selected data::::::::::" + column_list.size());

				}

				hs.addAll(column_list);
				column_list.clear();
				column_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;" + column_list.size());

			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return column_list;
	}

	/**
	 * Collects distinct values of the given returnreport column into return_column_list. The list
	 * is never cleared here, so callers get earlier entries too.
	 */
	private ArrayList<String> getReturnColumn(String columnName) {
		CommonMethods.prtMsg("Calling getColmn");
		String query;
		HashSet hs = new HashSet();
		Cursor c = null;

		query = "select " + columnName + "  from returnreport";
		CommonMethods.prtMsg("query is:::::" + query);
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + (c.getCount()));
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					return_column_list.add(c.getString(0));

					CommonMethods.prtMsg("selected data::::::::::" + return_column_list.size());

				}

				hs.addAll(return_column_list);
				return_column_list.clear();
				return_column_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;" + return_column_list);

			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return return_column_list;
	}

	}
