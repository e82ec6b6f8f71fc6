/*
 * Binds a list of FindBillPojo rows to list item views, using one of two row layouts chosen when
 * the adapter is built. getView reuses recycled rows through a ViewHolder kept in the view's tag.
 * It sizes the text cells as percentages of the screen size held in BillingConstant, then fills
 * them from the row at that position. A layout other than the two it checks is inflated, but none
 * of its text is set.
 */
package com.velvirex.billing.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;

/**
 * Adapter class to show the bill details *
 */
public class BillCancelAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty list with the caller's list object, so the adapter reads
	 * the caller's list directly.
	 */
	ArrayList<FindBillPojo> find_bill = new ArrayList<FindBillPojo>();
	/**
	 * Decides which branch of getView sizes and fills the row.
	 */
	int layoutResourceId;
	/**
	 * Each instance keeps its own inflater, taken from the activity that built it.
	 */
	private LayoutInflater inflater = null;
	Activity myacActivity;

	/**
	 * These copies are taken at construction and refreshed in getView, but the sizing code reads
	 * BillingConstant directly.
	 */
	int width = BillingConstant.screenWidth;;
	int height = BillingConstant.screenHeight;;

	public BillCancelAdapter(Activity act, int resource, ArrayList<FindBillPojo> bill_list) {
		layoutResourceId = resource;
		myacActivity = act;
		find_bill = bill_list;

		// The inflater comes from the activity's system service, so the activity must be non-null
		// here.
		inflater = (LayoutInflater) myacActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	/**
	 * The row count follows the list's current size, so rows added to the caller's list appear on
	 * the next refresh.
	 */
	public int getCount() {
		return find_bill.size();
	}

	public Object getItem(int position) {
		return find_bill.get(position);

	}

	/**
	 * The id is just the position, so ids are not stable if the list is reordered.
	 */
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		width = BillingConstant.screenWidth;
		height = BillingConstant.screenHeight;

		View vi = convertView;
		ViewHolder holder;
		// A new row is inflated against the parent with attachToRoot false, so the parent's layout
		// params apply and the ListView attaches the row itself.
		if (convertView == null) {		
			vi = (View) inflater.inflate(layoutResourceId, parent, false);
			holder = new ViewHolder();
			holder.bill_text = (TextView) vi.findViewById(R.id.bill_no);
			holder.snoText = (TextView) vi.findViewById(R.id.sno);
			holder.itemText = (TextView) vi.findViewById(R.id.item);
			holder.qtyText = (TextView) vi.findViewById(R.id.qty);
			holder.priceText = (TextView) vi.findViewById(R.id.price);

			// Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		CommonMethods.prtMsg("sizeeeee::::::::::::::::::"+find_bill.size());
		// Bill list layout: with screenWidth 720, the serial number cell is 144 px wide and the
		// bill number cell is 432 px. With screenHeight 1280, both are 1280*7/100 = 89 px tall
		// because integer division drops the .6.
		if (layoutResourceId == R.layout.findbillscreenadapter) {

			holder.snoText.setWidth(BillingConstant.screenWidth * 20 / 100);
			holder.snoText.setHeight(BillingConstant.screenHeight * 7 / 100);

			holder.bill_text.setWidth(BillingConstant.screenWidth * 60 / 100);
			holder.bill_text.setHeight(BillingConstant.screenHeight * 7 / 100);

			// toString is called on the getter's result, so a null bill number or serial number
			// throws a NullPointerException.
			holder.bill_text.setText(find_bill.get(position).getBill_no()
					.toString());
			holder.snoText.setText(find_bill.get(position).getS_no().toString());

		} else if (layoutResourceId == R.layout.reprintselecteditem) {
			// Reprint layout: the four columns take 20+40+20+20 = 100% of the screen width, and
			// each is 12% of the screen height.
			holder.snoText.setWidth(BillingConstant.screenWidth * 20 / 100);
			holder.snoText.setHeight(BillingConstant.screenHeight * 12 / 100);

			holder.itemText.setWidth(BillingConstant.screenWidth * 40 / 100);
			holder.itemText.setHeight(BillingConstant.screenHeight * 12 / 100);

			holder.qtyText.setWidth(BillingConstant.screenWidth * 20 / 100);
			holder.qtyText.setHeight(BillingConstant.screenHeight * 12 / 100);

			holder.priceText.setWidth(BillingConstant.screenWidth * 20 / 100);
			holder.priceText.setHeight(BillingConstant.screenHeight * 12 / 100);

			holder.snoText.setText(find_bill.get(position).getS_no().toString());
			holder.itemText.setText(find_bill.get(position).getItem_name()
					.toString());
			holder.qtyText.setText(find_bill.get(position).getQuantity().toString());
			holder.priceText.setText(find_bill.get(position).getPrice().toString());

		}
		return vi;
	}

	/**
	 * Holds every cell either layout might use, and only one layout fills each set of cells.
	 */
	public class ViewHolder {
		public TextView bill_text;
		public TextView snoText;
		public TextView qtyText;
		public TextView itemText;
		public TextView priceText;

	}
}
