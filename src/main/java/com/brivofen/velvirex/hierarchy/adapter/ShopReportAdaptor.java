/*
 * Adapter that feeds a list view with one striped row per StockReportPojo, showing nine text
 * columns: state, area, distributor code, distributor, item code, item, total shops, billed and
 * unbilled. getCount and getItem read the list passed to the constructor on every call. getView
 * inflates a row once, stores its looked-up views in a ViewHolder kept as the view's tag, and on
 * reuse reads that holder back to refill the same views. Column sizes come from the screen figures
 * in BillingConstant.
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

/**
 * Lists one row per StockReportPojo. Sizes are applied once, when a row's view is first inflated;
 * colours and text are applied each time a row is shown.
 */
public class ShopReportAdaptor extends BaseAdapter{

	LayoutInflater l_Inflater;
	Activity context;
	/**
	 * The caller's list itself, not a copy, so the count and rows always follow its current
	 * contents.
	 */
	List<StockReportPojo> detailList;
	
	
	public ShopReportAdaptor(Activity context, List<StockReportPojo> searchArrayList) 
	{
		l_Inflater = LayoutInflater.from(context);
		this.detailList = searchArrayList;
		this.context = context;
	}
	
	@Override
	public int getCount() 
	{
		return detailList.size();
	}

	@Override
	public Object getItem(int pos) 
	{
		return detailList.get(pos);
	}

	@Override
	public long getItemId(int pos) 
	{
		// The id is just the position, so it does not stay with a record if the list is reordered.
		return pos;
	}
	
	// All rows share one view type, so a row view may be reused for any position
	@Override
	public int getViewTypeCount() 
	{
		// A single type, which stays valid however the list grows.
		return 1;
	}
	
	@Override
	public int getItemViewType(int position) 
	{
		// Must stay within the range given by getViewTypeCount, which allows only type 0.
		return 0;
	}

	
	private void bind()
	{
	}
	@Override
	public View getView(int pos, View v, ViewGroup arg2) 
	{
		// Sizes are set only when a row is inflated. A recycled view gets its stripe and text set
		// again for the position it now shows.
		if (v == null)
		{
            // No parent is passed, so the root's layout attributes from the XML are not applied;
            // the size params set below decide the widths instead.
            v = l_Inflater.inflate(R.layout.shop_reoprt_listitem, null);
            ViewHolder holder = new ViewHolder();
    		holder.mHedderLayout = (LinearLayout) v.findViewById(R.id.report_hedder_layout);
    		// Even positions get the darker stripe and odd ones the lighter, e.g. position 3 gives
    		// "#eeeeee".
    		if (pos % 2 == 0) 
    		{
    			holder.mHedderLayout.setBackgroundColor(Color.parseColor("#e0e0e0"));
    			
    		} else 
    		{
    			holder.mHedderLayout.setBackgroundColor(Color.parseColor("#eeeeee"));
    		}
    		holder.mStateHedder = (TextView) v.findViewById(R.id.state_hedder);
    		holder.mAreaHedder = (TextView) v.findViewById(R.id.area_hedder);
    		holder.mDistCodeHedder = (TextView) v.findViewById(R.id.dist_code_hedder);
    		holder.mDistributorHedder = (TextView) v.findViewById(R.id.distributor_hedder);
    		holder.mItemCodeHedder = (TextView) v.findViewById(R.id.item_code_hedder);
    		holder.mItemHedder = (TextView) v.findViewById(R.id.item_hedder);
    		holder.mTotalShopsHedder = (TextView) v.findViewById(R.id.total_shop_hedder);
    		holder.mBilledHedder = (TextView) v.findViewById(R.id.billed_hedder);
    		holder.mUnBilledHedder = (TextView) v.findViewById(R.id.unbilled_hedder);
    		// One params object is shared by the six narrow columns, so a change to it resizes all
    		// six together.
    		LinearLayout.LayoutParams mHedderTextParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    		// The cast applies to mWidth before the arithmetic, which is then integer division,
    		// e.g. mWidth 1085 gives 10850 / 100 = 108 px. The height is 12 percent of mHeight,
    		// e.g. 1920 gives 230.
    		mHedderTextParam.width = (int) BillingConstant.mWidth * 10 / 100;
    		mHedderTextParam.height = (int) BillingConstant.mHeight * 12 / 100;
    		mHedderTextParam.gravity = Gravity.CENTER;
    		holder.mStateHedder.setLayoutParams(mHedderTextParam);
    		holder.mDistCodeHedder.setLayoutParams(mHedderTextParam);
    		holder.mItemCodeHedder.setLayoutParams(mHedderTextParam);
    		holder.mBilledHedder.setLayoutParams(mHedderTextParam);
    		holder.mUnBilledHedder.setLayoutParams(mHedderTextParam);
    		holder.mTotalShopsHedder.setLayoutParams(mHedderTextParam);
    		LinearLayout.LayoutParams mHedderTextParam1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    		// The wider columns take 12 percent of mWidth, e.g. 1080 gives 129, and keep
    		// WRAP_CONTENT height.
    		mHedderTextParam1.width = (int) BillingConstant.mWidth * 12 / 100;
    		mHedderTextParam1.gravity = Gravity.CENTER;
    		holder.mItemHedder.setLayoutParams(mHedderTextParam1);
    		holder.mDistributorHedder.setLayoutParams(mHedderTextParam1);
    		holder.mAreaHedder.setLayoutParams(mHedderTextParam1);
    		// These text settings repeat those in the reuse branch, so a new column must be filled
    		// in both.
    		holder.mStateHedder.setText(detailList.get(pos).getState());
    		holder.mAreaHedder.setText(detailList.get(pos).getArea());
    		holder.mDistCodeHedder.setText(detailList.get(pos).getDistCode());
    		holder.mDistributorHedder.setText(detailList.get(pos).getDistributor());
    		holder.mItemCodeHedder.setText(detailList.get(pos).getItemCode());
    		
    		holder.mItemHedder.setText(detailList.get(pos).getItem());
    		holder.mTotalShopsHedder.setText(detailList.get(pos).getTotalShops());
    		holder.mBilledHedder.setText(detailList.get(pos).getBilled());
    		holder.mUnBilledHedder.setText(detailList.get(pos).getUnBilled());
    		// The reuse branch depends on this tag to get the holder back, so it must be set
    		// before the view is returned.
    		v.setTag(holder);
        } 
		else 
		{
			ViewHolder holder = (ViewHolder) v.getTag();
			if (pos % 2 == 0) 
			{
				holder.mHedderLayout.setBackgroundColor(Color.parseColor("#e0e0e0"));
			} else 
			{
				holder.mHedderLayout.setBackgroundColor(Color.parseColor("#eeeeee"));
			}
			holder.mStateHedder.setText(detailList.get(pos).getState());
			holder.mAreaHedder.setText(detailList.get(pos).getArea());
			holder.mDistCodeHedder.setText(detailList.get(pos).getDistCode());
			holder.mDistributorHedder.setText(detailList.get(pos).getDistributor());
			holder.mItemCodeHedder.setText(detailList.get(pos).getItemCode());
			holder.mItemHedder.setText(detailList.get(pos).getItem());
			holder.mTotalShopsHedder.setText(detailList.get(pos).getTotalShops());
			holder.mBilledHedder.setText(detailList.get(pos).getBilled());
			holder.mUnBilledHedder.setText(detailList.get(pos).getUnBilled());
        }
		
		return v;
	}
	/**
	 * Holds each row's looked-up views so findViewById runs only when a row is inflated.
	 */
	static class ViewHolder
	{
		LinearLayout mHedderLayout;
		public TextView mStateHedder, mAreaHedder, mDistCodeHedder, mDistributorHedder, mItemCodeHedder, mItemHedder, mTotalShopsHedder, mBilledHedder, mUnBilledHedder;
	}
	
}
