/*
 * Builds one row per stock-transfer report entry, with a serial number, a bill number or source
 * route, a destination route and a date, on alternating grey backgrounds. Every position reports
 * its own view type, so the list only hands back a view built earlier for that same position. All
 * sizing, colouring and text binding therefore happen once, when the row is inflated, and a
 * recycled row is returned unchanged. Column sizes come from the static width and height read from
 * StockTransferReportDetails.
 */
package com.velvirex.billing.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.velvirex.billing.StockTransferReportDetails;
import com.velvirex.billing.pojo.StockTransferReportPojo;
import com.brivofen.wifin.BillEASY.R;

import java.util.List;

public class StockTransferReportAdapter extends BaseAdapter {

	 // Declare variables
	 Activity context;
	    List<StockTransferReportPojo> detailList;
	    LayoutInflater l_Inflater;
	    
	    public StockTransferReportAdapter(Activity context,
	            List<StockTransferReportPojo> detailList) {

	        l_Inflater = LayoutInflater.from(context);
	        this.detailList = detailList;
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

	    @Override
	    public int getViewTypeCount() {
	        // Each position needs its own type. An empty list still reports one type, because a
	        // count below one is not accepted.
	        return Math.max(1, getCount());
	    }

	    @Override
	    public int getItemViewType(int position) {
	        // Using the position as the type keeps every row away from other positions, and that
	        // is what lets getView bind only when it inflates.
	        return position;
	    }
	    private void bind() {

	     
	    }
	     public View getView(int pos, View v, ViewGroup arg2) {
	        ViewHolder holder;
	        if (v == null)
	        {
	        	v = l_Inflater.inflate(R.layout.stocktranf_report_list_item, null);
	            holder = new ViewHolder();
	            holder.mHedderLayout = (LinearLayout) v.findViewById(R.id.report_hedder_layout);
	            
	            // Even positions get the darker shade and odd ones the lighter, which gives
	            // striped rows.
	            if (pos % 2 == 0) {
	                holder.mHedderLayout.setBackgroundColor(Color
	                        .parseColor("#e0e0e0"));
	            } else {
	            	holder.mHedderLayout.setBackgroundColor(Color
	                        .parseColor("#eeeeee"));
	            }
	            holder.mSNoHedder = (TextView) v.findViewById(R.id.sno_list);
	            
	            holder.mBillNoHedder = (TextView) v.findViewById(R.id.bill_list);
	            holder.mToRouteHedder = (TextView) v.findViewById(R.id.toroute_list);
	            holder.mDateHedder = (TextView) v.findViewById(R.id.date_list);

	         	LayoutParams mHedderTextParam = new LayoutParams(
	                  LayoutParams.FILL_PARENT,
	                  LayoutParams.WRAP_CONTENT);
	           
	          // The four columns split the width 10, 40, 25 and 25 percent. A 720-pixel width
	          // gives 72, 288, 180 and 180 pixels, and each column is 7 percent of the height
	          // tall.
	          mHedderTextParam.width = (int) StockTransferReportDetails.width * 25 / 100;
	          mHedderTextParam.height = (int) StockTransferReportDetails.height * 7 / 100;
	          mHedderTextParam.gravity = Gravity.CENTER;
	          holder.mToRouteHedder.setLayoutParams(mHedderTextParam);
	          holder.mDateHedder.setLayoutParams(mHedderTextParam);

	         LayoutParams mHedderTextParam1 = new LayoutParams(
	                  LayoutParams.FILL_PARENT,
	                  LayoutParams.WRAP_CONTENT);

	          mHedderTextParam1.width = (int) StockTransferReportDetails.width * 10 / 100;
	          mHedderTextParam1.height = (int) StockTransferReportDetails.height * 7 / 100;
	          mHedderTextParam1.gravity = Gravity.CENTER;
	          holder.mSNoHedder.setLayoutParams(mHedderTextParam1);

	         LayoutParams mHedderTextParam2 = new LayoutParams(
	                  LayoutParams.FILL_PARENT,
	                  LayoutParams.WRAP_CONTENT);

	          mHedderTextParam2.width = (int) StockTransferReportDetails.width * 40 / 100;
	          mHedderTextParam2.height = (int) StockTransferReportDetails.height * 7 / 100;
	          mHedderTextParam2.gravity = Gravity.CENTER;
	          holder.mBillNoHedder.setLayoutParams(mHedderTextParam2);

	         holder.mSNoHedder.setText("" + (pos + 1));
	         // An entry with an empty bill number shows its source route in that column instead.
	         if(detailList.get(pos).getmBillNumber().equalsIgnoreCase(""))
	         {
	        	 holder.mBillNoHedder.setText(detailList.get(pos).getmFromRoute());
	         }
	         else
	         {
	        	 holder.mBillNoHedder.setText(detailList.get(pos).getmBillNumber());  
	         }
	         
	         holder.mToRouteHedder.setText(detailList.get(pos).getmToRoute());
	         holder.mDateHedder.setText(detailList.get(pos).getmDate());
	         
	         v.setTag(holder);
	        }
	        else 
	        {
	        	// A recycled view already holds this position's text, so nothing is rebound.
	        	holder = (ViewHolder) v.getTag();
	        }
	        return v;

	    }

	    /**
	     * Holds the row layout and its four text views, and is kept as the view tag.
	     */
	    static class ViewHolder {
	    	
	    	 LinearLayout mHedderLayout;
	    	 public TextView mSNoHedder, mBillNoHedder, mToRouteHedder, mDateHedder; 
	    	
	        
			 
	    }
}
