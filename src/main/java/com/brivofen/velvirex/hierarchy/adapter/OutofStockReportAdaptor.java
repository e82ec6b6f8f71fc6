/*
 * Renders a stock report ListView in which each StockReportPojo becomes a row of ten equal-width
 * TextViews: state, area, distributor code and name, item code and name, lead pack, in-hand
 * quantity, out-of-stock value and status. getView inflates the row, sizes the columns from
 * BillingConstant.mWidth, stripes the background by position, fills the text and stores a
 * ViewHolder in the tag. All of that happens only when v is null; a view that is passed in is
 * returned as it is, with its holder read back.
 */
package com.brivofen.velvirex.hierarchy.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.hierarchy.pojo.StockReportPojo;
import com.brivofen.wifin.BillEASY.R;

import java.util.List;

public class OutofStockReportAdaptor extends BaseAdapter {
	
	/**
	 * The report rows are held by reference; getCount and getView read them on every call.
	 */
	List<StockReportPojo> detailList;
	LayoutInflater l_Inflater;
	Activity context;

	static class ViewHolder {
		TextView mStateHedder;
		TextView mDistCodeHedder;
		TextView mDistributorHedder;
		LinearLayout mHedderLayout;
		TextView mAreaHedder;
		TextView mItemCodeHedder;
		TextView mItemHedder;
		TextView mLeadPackHedder;
		TextView mStockinHandHedder;
		TextView mOutofStockHedder;
		TextView mStatusHedder;

	}

	public OutofStockReportAdaptor(Activity context,
			List<StockReportPojo> mOutofStockDetails) {
		l_Inflater = LayoutInflater.from(context);

		this.detailList = mOutofStockDetails;
		this.context = context;

	}

	@Override
	public int getCount() {

		return detailList.size();
	}

	@Override
	public Object getItem(int pos) {
		return detailList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public int getViewTypeCount() {

		return 1;
	}

	@Override
	public int getItemViewType(int position) {

		// IGNORE_ITEM_VIEW_TYPE keeps the ListView from putting these rows in its recycle pool, so
		// getView is normally handed a null v and builds a new row, and the binding inside the
		// null branch then matches the position.
		return IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		
		ViewHolder holder;

		if (v == null) {
			v = l_Inflater.inflate(R.layout.out_of_stock_report_listitem, null);

			holder = new ViewHolder();
			holder.mHedderLayout = (LinearLayout) v
					.findViewById(R.id.report_hedder_layout);
			// Rows alternate in shade by position: even rows get #e0e0e0 and odd rows #eeeeee, so
			// row 0 is the darker one.
			if (pos % 2 == 0) {

				holder.mHedderLayout.setBackgroundColor(Color
						.parseColor("#e0e0e0"));
			} else
				holder.mHedderLayout.setBackgroundColor(Color
						.parseColor("#eeeeee"));
			holder.mStateHedder = (TextView) v.findViewById(R.id.state_hedder);
			holder.mAreaHedder = (TextView) v.findViewById(R.id.area_hedder);
			holder.mDistCodeHedder = (TextView) v.findViewById(R.id.dist_code_hedder);
			holder.mDistributorHedder = (TextView) v.findViewById(R.id.distributor_hedder);
			holder.mItemCodeHedder = (TextView) v.findViewById(R.id.item_code_hedder);
			holder.mItemHedder = (TextView) v.findViewById(R.id.item_hedder);
			holder.mLeadPackHedder = (TextView) v.findViewById(R.id.lead_pack_hedder);
			holder.mStockinHandHedder = (TextView) v.findViewById(R.id.stock_inhand_hedder);
			holder.mOutofStockHedder = (TextView) v.findViewById(R.id.out_of_stock_hedder);
			holder.mStatusHedder = (TextView) v.findViewById(R.id.status_hedder);

			LinearLayout.LayoutParams mHedderTextParam = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			// Each column is 10% of the width minus 2 px, with integer math after the cast; with
			// mWidth 1000 each is 98 px, so the ten columns use 980 px. The height is left as
			// wrap_content.
			mHedderTextParam.width = (int) BillingConstant.mWidth * 10 / 100 - 2;
			mHedderTextParam.gravity = Gravity.CENTER;
			// All ten cells share this single LayoutParams instance.
			holder.mStateHedder.setLayoutParams(mHedderTextParam);
			holder.mDistCodeHedder.setLayoutParams(mHedderTextParam);
			holder.mItemCodeHedder.setLayoutParams(mHedderTextParam);
			holder.mLeadPackHedder.setLayoutParams(mHedderTextParam);
			holder.mItemHedder.setLayoutParams(mHedderTextParam);
			holder.mDistributorHedder.setLayoutParams(mHedderTextParam);
			holder.mAreaHedder.setLayoutParams(mHedderTextParam);
			holder.mOutofStockHedder.setLayoutParams(mHedderTextParam);
			holder.mStatusHedder.setLayoutParams(mHedderTextParam);
			holder.mStockinHandHedder.setLayoutParams(mHedderTextParam);

			holder.mStateHedder.setText(detailList.get(pos).getState());
			holder.mStatusHedder.setText(detailList.get(pos).getmStatus());
			holder.mAreaHedder.setText(detailList.get(pos).getArea());
			// The in-hand column shows the item's getSaleInQty value.
			holder.mStockinHandHedder.setText(detailList.get(pos).getSaleInQty());
			holder.mDistCodeHedder.setText(detailList.get(pos).getDistCode());
			holder.mDistributorHedder.setText(detailList.get(pos).getDistributor());
			holder.mItemCodeHedder.setText(detailList.get(pos).getItemCode());
			holder.mItemHedder.setText(detailList.get(pos).getItem());
			holder.mLeadPackHedder.setText(detailList.get(pos).getLeadPack());
			holder.mOutofStockHedder.setText(detailList.get(pos).getmOutofStock());

			v.setTag(holder);
		}

		else

			holder = (ViewHolder) v.getTag();

		// A passed-in view comes back with the text and shading it was given when it was created.
		return v;

	}

}
