/*
 * Binds ReportPojo rows to one of several report row layouts, picked by the resource id given at
 * construction. getView branches on that id, and each branch sizes a subset of the holder's cells
 * as screen-width and screen-height percentages and fills them from different getters. A final
 * else covers any other layout id. In the report_adapterview branch and that fallback, a row whose
 * price is "ooo" is a sub item. Its serial number comes from subItemSno, which walks back up the
 * list to the nearest main row.
 */
package com.velvirex.billing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;

public class BillListAdapter extends BaseAdapter {

	/**
	 * This is the caller's list object itself. Rows are read from it by position on every bind.
	 */
	ArrayList<ReportPojo> listdata;
	private LayoutInflater inflater = null;
	int layoutResourceId;
	Activity myacActivity;

	int width = BillingConstant.screenWidth;
	int height = BillingConstant.screenHeight;
	/**
	 * Each main or sub item row bound in the report_adapterview branch or the fallback overwrites
	 * this. It therefore holds the serial number of the row bound last, which follows scroll
	 * order, not list order.
	 */
	int count = 0;

	public BillListAdapter(Activity act, int resource, ArrayList<ReportPojo> bildata) {

		layoutResourceId = resource;
		myacActivity = act;

		listdata = bildata;

		inflater = (LayoutInflater) myacActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		count = 0;

	}

	public int getCount() {
		return listdata.size();
	}

	public Object getItem(int position) {
		return listdata.get(position);

	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Static, so one flag is shared by every instance of this adapter and by any class that reads
	 * it.
	 */
	public static boolean clicked=false;

	/**
	 * Lint's ResourceAsColor check is suppressed. The colors set below are parsed from hex strings
	 * with Color.parseColor.
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		width = BillingConstant.screenWidth;
		height = BillingConstant.screenHeight;
		View vi = convertView;
		ViewHolder holder;

		// The creation branch looks up every cell once, whichever layout is in use. The branches
		// below decide which cells they touch.
		if (convertView == null) {
			vi = inflater.inflate(layoutResourceId, parent, false);
			holder = new ViewHolder();
			holder.mSnoText = (TextView) vi.findViewById(R.id.s_item_no);
			holder.mItemText = (TextView) vi.findViewById(R.id.s_item_name);

			holder.mQtyText = (TextView) vi.findViewById(R.id.s_item_quantity);
			holder.mPriceText = (TextView) vi.findViewById(R.id.s_item_price);
			holder.mRetailerText = (TextView) vi.findViewById(R.id.s_dealer);
			holder.mDateText = (TextView) vi.findViewById(R.id.s_date);
			holder.mShopText = (TextView) vi.findViewById(R.id.s_shop);
			holder.mTaxText = (TextView) vi.findViewById(R.id.s_item_tax);
			holder.mTotPriceText = (TextView) vi.findViewById(R.id.s_total_price);
			holder.mOutStandingText = (TextView) vi.findViewById(R.id.s_osa);
			holder.mCancelledBillNum = (TextView) vi.findViewById(R.id.cancelled_bill);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// Report layout: the item, quantity, date, serial number and total cells take
		// 20+15+30+15+20 = 100% of the screen width.
		if (layoutResourceId == R.layout.report_adapterview) {

			holder.mItemText.setWidth(BillingConstant.screenWidth * 20 / 100);
			holder.mItemText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mQtyText.setWidth(BillingConstant.screenWidth * 15 / 100);
			holder.mQtyText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mDateText.setWidth(BillingConstant.screenWidth * 30 / 100);
			holder.mDateText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mSnoText.setWidth(BillingConstant.screenWidth * 15 / 100);
			holder.mSnoText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mTotPriceText.setWidth(BillingConstant.screenWidth * 20 / 100);
			holder.mTotPriceText.setHeight(BillingConstant.screenHeight * 15 / 100);

			// The header layout is looked up on every bind, not cached when the row is created, so
			// this field is set again each time.
			holder.mheaderLayout = (LinearLayout) vi.findViewById(R.id.hedderlayout);

			// a price of "ooo" marks a sub item row
			if (!listdata.get(position).getPrice().equalsIgnoreCase("ooo")) {

				// Main row: it shows its own serial number and price on a #ffffff background.
				holder.mSnoText.setText(listdata.get(position).getSno());
				holder.mItemText.setText(listdata.get(position).getName());
				holder.mQtyText.setText(listdata.get(position).getQuantity());
				holder.mDateText.setText(listdata.get(position).getDate());
				holder.mTotPriceText.setText(listdata.get(position).getPrice());
				holder.mheaderLayout.setBackgroundColor(Color.parseColor("#ffffff"));
				// Integer.parseInt throws NumberFormatException if the serial number is not a
				// plain integer string, and a null one fails the same way.
				count = Integer.parseInt(listdata.get(position).getSno());

			} else {

				// A sub item row is numbered by counting back to the main row above it in the
				// list. Its price shows as 0 and its background
				// is tinted to set it apart.
				count = subItemSno(position);
				// The count is turned into text by string concatenation, because setText(int)
				// would treat the number as a resource id.
				holder.mSnoText.setText(count + "");
				holder.mItemText.setText(listdata.get(position).getName());
				holder.mQtyText.setText(listdata.get(position).getQuantity());
				holder.mDateText.setText(listdata.get(position).getDate());
				holder.mTotPriceText.setText("0");
				holder.mheaderLayout.setBackgroundColor(Color.parseColor("#f4e9de"));

			}
		}  else if (layoutResourceId == R.layout.retailer_report_adapter) {
			// Retailer report layout: the widths add to 26+24+13+12+25 = 100%.
			holder.mPriceText.setWidth(BillingConstant.screenWidth * 26 / 100);
			holder.mPriceText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mTotPriceText.setWidth(BillingConstant.screenWidth * 24 / 100);
			holder.mTotPriceText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mQtyText.setWidth(BillingConstant.screenWidth * 13 / 100);
			holder.mQtyText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mSnoText.setWidth(BillingConstant.screenWidth * 12 / 100);
			holder.mSnoText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mShopText.setWidth(BillingConstant.screenWidth * 25 / 100);
			holder.mShopText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mSnoText.setText(listdata.get(position).getSno());
			// In this layout the quantity cell shows the total item quantity, the total price cell
			// shows the outstanding amount, and the price cell shows the total price.
			holder.mQtyText.setText(listdata.get(position).getTotal_item_quantity());

			holder.mShopText.setText(listdata.get(position).getDealer());
			holder.mTotPriceText.setText(listdata.get(position).getOut_amt());

			holder.mPriceText.setText(listdata.get(position).getTotal_price());

		} else if (layoutResourceId == R.layout.selected_retailer_list) {
			// Selected retailer layout: the widths add to 25+13+12+25+25 = 100%. The total price
			// cell is filled below but keeps the width from its XML.
			holder.mPriceText.setWidth(BillingConstant.screenWidth * 25 / 100);
			holder.mPriceText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mQtyText.setWidth(BillingConstant.screenWidth * 13 / 100);
			holder.mQtyText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mSnoText.setWidth(BillingConstant.screenWidth * 12 / 100);
			holder.mSnoText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mShopText.setWidth(BillingConstant.screenWidth * 25 / 100);
			holder.mShopText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mItemText.setWidth(BillingConstant.screenWidth * 25 / 100);
			holder.mItemText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mSnoText.setText(listdata.get(position).getSno());
			holder.mItemText.setText(listdata.get(position).getName());
			holder.mPriceText.setText(listdata.get(position).getPrice());
			holder.mShopText.setText(listdata.get(position).getDealer());

			// The total price cell shows the outstanding amount here, as in the retailer report.
			holder.mTotPriceText.setText(listdata.get(position).getOut_amt());

			holder.mQtyText.setText(listdata.get(position).getQuantity());
			
		}  else if (layoutResourceId == R.layout.report_credit_adapter)  {
			// Credit report layout: the widths add to 16+20+20+10+17+17 = 100%, and each cell is
			// 18% of the screen height.
			holder.mPriceText.setWidth(BillingConstant.screenWidth * 16 / 100);
			holder.mPriceText.setHeight(BillingConstant.screenHeight * 18 / 100);

			holder.mItemText.setWidth(BillingConstant.screenWidth * 20 / 100);
			holder.mItemText.setHeight(BillingConstant.screenHeight * 18 / 100);

			holder.mQtyText.setWidth(BillingConstant.screenWidth * 20 / 100);
			holder.mQtyText.setHeight(BillingConstant.screenHeight * 18 / 100);

			holder.mSnoText.setWidth(BillingConstant.screenWidth * 10 / 100);
			holder.mSnoText.setHeight(BillingConstant.screenHeight * 18 / 100);

			holder.mDateText.setWidth(BillingConstant.screenWidth * 17/ 100);
			holder.mDateText.setHeight(BillingConstant.screenHeight * 18 / 100);
			
			holder.mTotPriceText.setWidth(BillingConstant.screenWidth * 17/ 100);
			holder.mTotPriceText.setHeight(BillingConstant.screenHeight * 18 / 100);

			holder.mSnoText.setText(listdata.get(position).getSno());
			holder.mItemText.setText(listdata.get(position).getName());
			// Cells are reused across layouts: the quantity cell shows the dealer, the price cell
			// the cash amount, and the date cell the credit amount.
			holder.mQtyText.setText(listdata.get(position).getDealer());
			holder.mTotPriceText.setText(listdata.get(position).getTotal_price());
			holder.mPriceText.setText(listdata.get(position).getCash_amt());
			holder.mDateText.setText(listdata.get(position).getCredit_amt());
			
		}  else if (layoutResourceId == R.layout.report_cash_adapter) {
			// Cash report layout: sizes five cells, and the total price cell is left as the XML
			// sets it.
			holder.mPriceText.setWidth(BillingConstant.screenWidth * 25 / 100);
			holder.mPriceText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mItemText.setWidth(BillingConstant.screenWidth * 25 / 100);
			holder.mItemText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mQtyText.setWidth(BillingConstant.screenWidth * 15 / 100);
			holder.mQtyText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mSnoText.setWidth(BillingConstant.screenWidth * 10 / 100);
			holder.mSnoText.setHeight(BillingConstant.screenHeight * 15 / 100);

			
			holder.mDateText.setWidth(BillingConstant.screenWidth * 20/ 100);
			holder.mDateText.setHeight(BillingConstant.screenHeight * 15 / 100);
			
		
			holder.mSnoText.setText(listdata.get(position).getSno());
			holder.mItemText.setText(listdata.get(position).getName());
			holder.mQtyText.setText(listdata.get(position).getQuantity());
			holder.mPriceText.setText(listdata.get(position).getTotal_price());

			// The date cell carries the sale type in this layout.
			holder.mDateText.setText(listdata.get(position).getSale_type());
			
			
		} else if (layoutResourceId == R.layout.cancelled_bill_report) {
			
			// Cancelled bill layout: sizes the serial number, bill number, total and shop cells.
			holder.mSnoText.setWidth(BillingConstant.screenWidth * 10 / 100);
			holder.mSnoText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mCancelledBillNum.setWidth(BillingConstant.screenWidth * 40/ 100);
			holder.mCancelledBillNum.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mTotPriceText.setWidth(BillingConstant.screenWidth * 30 / 100);
			holder.mTotPriceText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mShopText.setWidth(BillingConstant.screenWidth * 30 / 100);
			holder.mShopText.setHeight(BillingConstant.screenHeight * 15 / 100);

			// A null bill number, or the text "null" in any letter case, gives a blank row.
			// Clearing every cell matters because a recycled view would otherwise keep the
			// previous row's text.
			if (listdata.get(position).getBill_no() != null && !listdata.get(position).getBill_no().equalsIgnoreCase("null")) {
			holder.mSnoText.setText(listdata.get(position).getSno());
			holder.mCancelledBillNum.setText(listdata.get(position).getBill_no());
			holder.mShopText.setText(listdata.get(position).getDealer());
			holder.mTotPriceText.setText(listdata.get(position).getTotal_price());
			} else {
			holder.mSnoText.setText("");
			holder.mCancelledBillNum.setText("");
			holder.mShopText.setText("");
			holder.mTotPriceText.setText("");
			}

		} else {
			// Fallback for any other layout id: the widths add to 20+15+15+20+30 = 100%. The
			// numbering works as in the report_adapterview branch, but the price goes to the price
			// cell, not the total cell.
			holder.mheaderLayout = (LinearLayout) vi.findViewById(R.id.hedderlayout);
			holder.mItemText.setWidth(BillingConstant.screenWidth * 20 / 100);
			holder.mItemText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mQtyText.setWidth(BillingConstant.screenWidth * 15 / 100);
			holder.mQtyText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mSnoText.setWidth(BillingConstant.screenWidth * 15 / 100);
			holder.mSnoText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mPriceText.setWidth(BillingConstant.screenWidth * 20 / 100);
			holder.mPriceText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mDateText.setWidth(BillingConstant.screenWidth * 30 / 100);
			holder.mDateText.setHeight(BillingConstant.screenHeight * 15 / 100);

			holder.mheaderLayout = (LinearLayout) vi.findViewById(R.id.hedderlayout);

			// a price of "ooo" marks a sub item row
			if (!listdata.get(position).getPrice().equalsIgnoreCase("ooo")) {

				holder.mSnoText.setText(listdata.get(position).getSno());
				holder.mItemText.setText(listdata.get(position).getName());
				holder.mQtyText.setText(listdata.get(position).getQuantity());
				holder.mDateText.setText(listdata.get(position).getDate());
				// The price goes to the price cell here, where the report_adapterview branch uses
				// the total price cell.
				holder.mPriceText.setText(listdata.get(position).getPrice());
				holder.mheaderLayout.setBackgroundColor(Color.parseColor("#ffffff"));
				count = Integer.parseInt(listdata.get(position).getSno());

			} else {

				// Same back-counting as the report_adapterview branch, with a price of 0 shown in
				// the price cell.
				count = subItemSno(position);
				holder.mSnoText.setText(count + "");
				holder.mItemText.setText(listdata.get(position).getName());
				holder.mQtyText.setText(listdata.get(position).getQuantity());
				holder.mDateText.setText(listdata.get(position).getDate());
				holder.mPriceText.setText("0");
				holder.mheaderLayout.setBackgroundColor(Color.parseColor("#f4e9de"));

			}
		}

		return vi;
	}

	/**
	 * Counts the consecutive "ooo" rows from position upward, then adds that count to the serial
	 * number of the first non-"ooo" row above. Example: rows 0..2 have sno "3" with price "50",
	 * then "ooo", then "ooo". Position 2 steps back over rows 2 and 1 (back = 2), stops at row 0
	 * and returns 3+2 = 5. If every row from 0 to position is "ooo", i ends at -1, base is 0, and
	 * the result is position+1.
	 */
	private int subItemSno(int position) {
		int back = 0;
		int i = position;
		while (i >= 0 && listdata.get(i).getPrice().equalsIgnoreCase("ooo")) {
			i--;
			back++;
		}
		// The i >= 0 guard keeps the lookup inside the list when no main row lies above.
		int base = i >= 0 ? Integer.parseInt(listdata.get(i).getSno()) : 0;
		return base + back;
	}

	/**
	 * One holder type serves every layout, so only the cells a branch touches are meaningful.
	 * mheaderLayout is set only in the report_adapterview branch and the fallback.
	 */
	public class ViewHolder {
		public TextView mSnoText;
		public TextView mItemText;
		public TextView mQtyText;
		public TextView mPriceText;
		public TextView mTotPriceText;
		public TextView mRetailerText;
		public TextView mDateText;
		public TextView mShopText, mCancelledBillNum;
		public TextView mTaxText;
		public TextView mOutStandingText;
		public LinearLayout mheaderLayout;
	}

}
