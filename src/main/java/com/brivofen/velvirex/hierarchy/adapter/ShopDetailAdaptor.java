/*
 * Renders a shop-wise sales report ListView with one row per StockReportPojo and eight columns:
 * state, area, distributor code and name, item code and name, shop name and sales quantity. Rows
 * follow the same pattern as the stock report adapter: stripes by position, column sizes taken
 * from BillingConstant, and text and ViewHolder set only when v is null. Narrow code and quantity
 * columns share one LayoutParams and the wider name columns share another.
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

public class ShopDetailAdaptor extends BaseAdapter {

	/**
	 * The rows are held by reference; getCount reads the list's size on every call.
	 */
	List<StockReportPojo> detailList;

	LayoutInflater l_Inflater;
	Activity context;

	static class ViewHolder {
		public TextView mStateHedder;
		public TextView mDistCodeHedder;
		public TextView mDistributorHedder;
		LinearLayout mHedderLayout;
		public TextView mAreaHedder;
		public TextView mItemCodeHedder;
		public TextView mItemHedder;
		public TextView mSalesQtyHedder;
		public TextView mShopNamesHedder;

	}

	public ShopDetailAdaptor(Activity context,
			List<StockReportPojo> detailList) {
		l_Inflater = LayoutInflater.from(context);

		this.detailList = detailList;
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

		// Returning IGNORE_ITEM_VIEW_TYPE keeps these rows out of the ListView recycle pool, so v
		// is normally null and each row is built and filled for its own position.
		return IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {

		ViewHolder holder;

		if (v == null) {
			v = l_Inflater.inflate(R.layout.shop_detail_report_listitem, null);

			holder = new ViewHolder();
			holder.mHedderLayout = (LinearLayout) v
					.findViewById(R.id.report_hedder_layout);
			// Even positions are shaded #e0e0e0 and odd ones #eeeeee.
			if (pos % 2 == 0) {

				holder.mHedderLayout.setBackgroundColor(Color
						.parseColor("#e0e0e0"));
			} else
				holder.mHedderLayout.setBackgroundColor(Color
						.parseColor("#eeeeee"));
			holder.mStateHedder = (TextView) v.findViewById(R.id.state_hedder);
			holder.mAreaHedder = (TextView) v.findViewById(R.id.area_hedder);
			holder.mDistCodeHedder = (TextView) v
					.findViewById(R.id.dist_code_hedder);
			holder.mDistributorHedder = (TextView) v
					.findViewById(R.id.distributor_hedder);
			holder.mItemCodeHedder = (TextView) v
					.findViewById(R.id.item_code_hedder);
			holder.mItemHedder = (TextView) v.findViewById(R.id.item_hedder);
			holder.mShopNamesHedder = (TextView) v
					.findViewById(R.id.shop_name_hedder);
			holder.mSalesQtyHedder = (TextView) v.findViewById(R.id.sales_qty);

			LinearLayout.LayoutParams mHedderTextParam = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			// The narrow columns (state, distributor code, item code, quantity) take 10% of the
			// width and 12% of the height; with mWidth 1000 and mHeight 800 that is 100 by 96 px.
			mHedderTextParam.width = (int) BillingConstant.mWidth * 10 / 100;
			mHedderTextParam.height = (int) BillingConstant.mHeight * 12 / 100;
			mHedderTextParam.gravity = Gravity.CENTER;
			holder.mStateHedder.setLayoutParams(mHedderTextParam);
			holder.mDistCodeHedder.setLayoutParams(mHedderTextParam);
			holder.mItemCodeHedder.setLayoutParams(mHedderTextParam);
			holder.mSalesQtyHedder.setLayoutParams(mHedderTextParam);

			LinearLayout.LayoutParams mHedderTextParam1 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The wide columns take 15% of the width minus 1 px, with wrap_content height; with
			// mWidth 1000 that is 149 px, and the eight columns total 4×100 + 4×149 = 996 px.
			mHedderTextParam1.width = (int) BillingConstant.mWidth * 15 / 100 - 1;
			mHedderTextParam1.gravity = Gravity.CENTER;
			holder.mItemHedder.setLayoutParams(mHedderTextParam1);
			holder.mDistributorHedder.setLayoutParams(mHedderTextParam1);
			holder.mAreaHedder.setLayoutParams(mHedderTextParam1);
			holder.mShopNamesHedder.setLayoutParams(mHedderTextParam1);

			holder.mStateHedder.setText(detailList.get(pos).getState());
			holder.mAreaHedder.setText(detailList.get(pos).getArea());
			holder.mDistCodeHedder.setText(detailList.get(pos).getDistCode());
			holder.mDistributorHedder.setText(detailList.get(pos)
					.getDistributor());
			holder.mItemCodeHedder.setText(detailList.get(pos).getItemCode());
			holder.mItemHedder.setText(detailList.get(pos).getItem());
			// The shop name comes from getShopeName and the sales quantity from getSaleInQty.
			holder.mShopNamesHedder.setText(detailList.get(pos).getShopeName());
			holder.mSalesQtyHedder.setText(detailList.get(pos).getSaleInQty());

			v.setTag(holder);
		}

		else

			holder = (ViewHolder) v.getTag();

		// The row is returned either newly built and filled, or as it was passed in, with its
		// holder read back from the tag.
		return v;

	}

}
