/*
 * Shows HierarchyResponseData entries as report rows: a serial number plus columns for location,
 * login counts, bills, bill value and shop counts. Each newly inflated row gets fixed column sizes
 * from Constant.mWidth and Constant.mHeight and a ViewHolder. Every bind resets the text and the
 * click listener. Tapping the non-active count opens a dialog listing that row's non-active users,
 * read from HeieraricalReport.mReportDetails at the same position. That static list must therefore
 * line up index for index with this adapter's list.
 */
package com.velvirex.billing.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.pojo.HierarchyResponseData;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.hierarchy.adapter.HierarchicalPopAdapter;
import com.brivofen.velvirex.hierarchy.ecpl.HeieraricalReport;
import com.brivofen.wifin.BillEASY.R;

import java.util.List;

public class HierarchicalAdaptor extends BaseAdapter {

	/**
	 * Held by reference; entry i here is matched by position with entry i of
	 * HeieraricalReport.mReportDetails when the popup opens.
	 */
	List<HierarchyResponseData> detailList;
	Activity context;
	private PopupWindow pwindo;
	LayoutInflater l_Inflater;

	public HierarchicalAdaptor(Activity context,
			List<HierarchyResponseData> mOutofStockDetails) {
		l_Inflater = LayoutInflater.from(context);
		detailList = mOutofStockDetails;
		this.context = context;
	}

	public int getCount() {
		return detailList.size();

	}

	public Object getItem(int pos) {
		return detailList.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}

	// a single view type; every row view is rebound to its current position in getView
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {

		return 0;
	}

	public View getView(final int pos, View v, ViewGroup arg2) {

		ViewHolder holder = null;
		if (v == null) {

			v = l_Inflater.inflate(R.layout.hierarchical_listitem, null);
			holder = new ViewHolder();

			holder.mHedderLayout = (LinearLayout) v
					.findViewById(R.id.report_hedder_layout);

			holder.mSnoHedder = (TextView) v.findViewById(R.id.sno_hedder);
			holder.mStateHedder = (TextView) v.findViewById(R.id.state_hedder);
			holder.mTotalLoginCodeHedder = (TextView) v
					.findViewById(R.id.total_login_hedder);
			holder.mActiveHedder = (TextView) v.findViewById(R.id.active_hedder);
			holder.mNonActiveHedder = (TextView) v
					.findViewById(R.id.non_active_hedder);
			holder.mBillsHedder = (TextView) v.findViewById(R.id.bills_hedder);
			holder.mValueHedder = (TextView) v.findViewById(R.id.value_hedder);
			holder.mShopsBillDoneHedder = (TextView) v
					.findViewById(R.id.shops_bill_hedder);
			holder.mNewShopAddedHedder = (TextView) v
					.findViewById(R.id.new_shop_added_hedder);

			LinearLayout.LayoutParams mHedderTextParam = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The cast applies to the dimension before the multiply, and the multiply comes before
			// the integer divide. Seven columns take 10% less 2 px and two take 15% less 1 px, so
			// at 1280 wide they are 126 and 191 px, 16 px short of the full width in total.
			mHedderTextParam.width = (int) Constant.mWidth * 10 / 100 - 2;
			// Every column is 12% of the screen height, e.g. 96 px on an 800 px screen.
			mHedderTextParam.height = (int) Constant.mHeight * 12 / 100;
			mHedderTextParam.gravity = Gravity.CENTER;
			// One params object is shared by the seven narrow columns, so changing it resizes all
			// of them.
			holder.mSnoHedder.setLayoutParams(mHedderTextParam);
			holder.mTotalLoginCodeHedder.setLayoutParams(mHedderTextParam);
			holder.mActiveHedder.setLayoutParams(mHedderTextParam);
			holder.mNonActiveHedder.setLayoutParams(mHedderTextParam);
			holder.mBillsHedder.setLayoutParams(mHedderTextParam);
			holder.mShopsBillDoneHedder.setLayoutParams(mHedderTextParam);
			holder.mNewShopAddedHedder.setLayoutParams(mHedderTextParam);

			LinearLayout.LayoutParams mHedderTextParam1 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			mHedderTextParam1.width = (int) Constant.mWidth * 15 / 100 - 1;
			mHedderTextParam1.height = (int) Constant.mHeight * 12 / 100;
			mHedderTextParam1.gravity = Gravity.CENTER;
			holder.mStateHedder.setLayoutParams(mHedderTextParam1);
			holder.mValueHedder.setLayoutParams(mHedderTextParam1);

			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		// The listener and text are bound on every call, since a row view may be reused for a
		// different position.
		holder.mNonActiveHedder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// pos is final so the listener captures the position this view was most recently
				// bound to.
				popup_window(pos);
			}
		});
		// A bill value that is not a number is shown as given.
		try {
			holder.mSnoHedder.setText("" + (pos + 1));
			holder.mStateHedder.setText(detailList.get(pos).getLocationName());
			holder.mTotalLoginCodeHedder.setText(detailList.get(pos)
					.getTotalLogin());
			holder.mActiveHedder.setText(detailList.get(pos).getActiveLogin());
			holder.mNonActiveHedder.setText(detailList.get(pos).getNonActive());
			holder.mBillsHedder.setText(detailList.get(pos).getTotalBills());
			String billValue = detailList.get(pos).getBillValues();
			try {
				// Two decimals are shown, e.g. 1234.5 becomes 1234.50, with the default locale's
				// decimal separator.
				holder.mValueHedder.setText(String.format("%.2f",
						Double.parseDouble(billValue)));
			} catch (RuntimeException valueEx) {
				holder.mValueHedder.setText(billValue);
			}
			holder.mShopsBillDoneHedder.setText(detailList.get(pos).getBilledShops());
			holder.mNewShopAddedHedder.setText(detailList.get(pos).getNewShops());
		} catch (Exception ex) {

		}
		return v;
	}

	void popup_window(int position) {
		// A new dialog is built on each tap; it is shown only when there are users to list, and
		// otherwise a long toast reports that no data was found.
		final Dialog dialog = new Dialog(context);
		dialog.setContentView(R.layout.hierarchical_pop_up);
		dialog.setTitle("Employee Details");
		ListView mPopUplist = (ListView) dialog.findViewById(R.id.list_popup);

		// An index past the end of mReportDetails throws here, on the click, rather than when the
		// row is bound.
		if (HeieraricalReport.mReportDetails.get(position).getmNonActiveUser()
				.size() > 0) {

			HierarchicalPopAdapter adapter = new HierarchicalPopAdapter(
					context, HeieraricalReport.mReportDetails.get(position)
							.getmNonActiveUser());
			mPopUplist.setAdapter(adapter);

			dialog.show();
		} else {
			Toast.makeText(context, "No Data Found", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Holds the row's views. It is created once per inflated row and rebound on reuse.
	 */
	static class ViewHolder {

		LinearLayout mHedderLayout;
		TextView mSnoHedder;
		TextView mStateHedder;
		TextView mTotalLoginCodeHedder;
		TextView mActiveHedder;
		TextView mNonActiveHedder;
		TextView mBillsHedder;
		TextView mValueHedder;
		TextView mNewShopAddedHedder;
		TextView mShopsBillDoneHedder;

	}
}
