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

import java.util.ArrayList;

/**
 * Lists one row per StockReportPojo. Stripe and column sizes are applied once, when a row's view
 * is first inflated.
 */
public class StockReportAdaptor extends BaseAdapter{

	LayoutInflater l_Inflater;
	Activity context;
	ArrayList<StockReportPojo> detailList;
	int type;
	
	
	/**
	 * Keeps the caller's list itself, not a copy. The count and every row are read from it on each
	 * call. The last column shows the figure of the type: 1 stock entered, 2 sale in qty, 3 stock in hand.
	 */
	public StockReportAdaptor(Activity context, ArrayList<StockReportPojo> searchArrayList, int type) 
	{
		this.type = type;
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
		return pos;
	}
	
	// Even and odd rows have their own view type, so a row view is only reused for a row of the same stripe
	@Override
	public int getViewTypeCount() 
	{
		// Two types, one per stripe, whatever the size of the list.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) 
	{
		return position % 2;
	}

	
	@Override
	public View getView(int pos, View v, ViewGroup arg2) 
	{
		// A recycled view keeps its stripe and sizes, right only because views are reused for a
		// row of the same stripe; its texts are set again below.
		if (v == null)
		{
            v = l_Inflater.inflate(R.layout.stock_report_listitem, null);
            ViewHolder holder = new ViewHolder();
    		holder.mHedderLayout = (LinearLayout) v.findViewById(R.id.report_hedder_layout);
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
    		holder.mLeadPackHedder = (TextView) v.findViewById(R.id.lead_pack_hedder);
    		holder.mStockEnteredHedder = (TextView) v.findViewById(R.id.stock_enteren_hedder);
    		// Five columns take 10% of BillingConstant.mWidth, for example 108 px at 1080. They
    		// share one params object, and the height stays wrap-content.
    		LinearLayout.LayoutParams mHedderTextParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    		mHedderTextParam.width = (int) BillingConstant.mWidth * 10 / 100;
    		mHedderTextParam.gravity = Gravity.CENTER;
    		holder.mStateHedder.setLayoutParams(mHedderTextParam);
    		holder.mDistCodeHedder.setLayoutParams(mHedderTextParam);
    		holder.mItemCodeHedder.setLayoutParams(mHedderTextParam);
    		holder.mLeadPackHedder.setLayoutParams(mHedderTextParam);
    		holder.mStockEnteredHedder.setLayoutParams(mHedderTextParam);
    		LinearLayout.LayoutParams mHedderTextParam1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    		// The cast applies to mWidth before the multiply, and the integer division truncates:
    		// 1080 gives 17280/100 = 172, minus 1 = 171 px. Together with the five 10% columns,
    		// the row spans 98% less 3 px.
    		mHedderTextParam1.width = ((int) BillingConstant.mWidth * 16 / 100) - 1;
    		mHedderTextParam1.gravity = Gravity.CENTER;
    		holder.mItemHedder.setLayoutParams(mHedderTextParam1);
    		holder.mDistributorHedder.setLayoutParams(mHedderTextParam1);
    		holder.mAreaHedder.setLayoutParams(mHedderTextParam1);
    		v.setTag(holder);
        } 
		else 
		{
			ViewHolder holder = (ViewHolder) v.getTag();
        }
		ViewHolder holder = (ViewHolder) v.getTag();
		holder.mStateHedder.setText(detailList.get(pos).getState());
		holder.mAreaHedder.setText(detailList.get(pos).getArea());
		holder.mDistCodeHedder.setText(detailList.get(pos).getDistCode());
		holder.mDistributorHedder.setText(detailList.get(pos).getDistributor());
		holder.mItemCodeHedder.setText(detailList.get(pos).getItemCode());
		holder.mItemHedder.setText(detailList.get(pos).getItem());
		holder.mLeadPackHedder.setText(detailList.get(pos).getLeadPack());
		holder.mStockEnteredHedder.setText(type == 2 ? detailList.get(pos).getSaleInQty() : type == 3 ? detailList.get(pos).getStockInHand() : detailList.get(pos).getStockEntered());
		
		return v;
	}
	static class ViewHolder
	{
		LinearLayout mHedderLayout;
		public TextView mStateHedder, mAreaHedder, mDistCodeHedder, mDistributorHedder, mItemCodeHedder, mItemHedder, mLeadPackHedder, mStockEnteredHedder;
	}
	
}
