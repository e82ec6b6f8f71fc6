/*
 * Builds one row per item of a route van request, showing a serial number, the item name looked up
 * in the local stock table, the quantity and the price. It reuses the stock-transfer report row
 * layout and puts the name, quantity and price in the views that layout uses for bill number,
 * destination route and date. getView calls getItemName, which leaves its result in the mItemName
 * field, and reads that field right after. The two steps must stay together and in that order.
 */
package com.velvirex.billing.adapter;

import android.app.Activity;
import android.database.Cursor;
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
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.RouteVanRequestItemDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.List;

public class StockTransfer_ItemAdapter extends BaseAdapter {

	 // Declare variables
	 Activity context;
	    List<RouteVanRequestItemDto> detailList;
	    LayoutInflater l_Inflater;
	    /**
	     * Database helper, created once per adapter and opened for each name lookup.
	     */
	    KeralaBillingdb db;
	    
	    /**
	     * Output slot for getItemName; its value only means something right after that call.
	     */
	    String mItemName;
	    public StockTransfer_ItemAdapter(Activity context,
	            List<RouteVanRequestItemDto> detailList) {

	        l_Inflater = LayoutInflater.from(context);
	        this.detailList = detailList;
	        this.context = context;
	        db = new KeralaBillingdb(context);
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

	    /**
	     * Rows are never recycled, so each row is inflated and bound for its own position, and
	     * the database lookup and text binding run when that row is inflated.
	     */
	    @Override
	    public int getViewTypeCount() {
	        return 1;
	    }

	    @Override
	    public int getItemViewType(int position) {
	        return IGNORE_ITEM_VIEW_TYPE;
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
	            
	            // Alternates the row shade by position parity, with even rows darker.
	            if (pos % 2 == 0) {
	                holder.mHedderLayout.setBackgroundColor(Color
	                        .parseColor("#e0e0e0"));
	            } else {
	            	holder.mHedderLayout.setBackgroundColor(Color
	                        .parseColor("#eeeeee"));
	            }
	            holder.mSNoHedder = (TextView) v.findViewById(R.id.sno_list);
	            
	            holder.mItemName = (TextView) v.findViewById(R.id.bill_list);
	            holder.mQuantity = (TextView) v.findViewById(R.id.toroute_list);
	            holder.mPrice = (TextView) v.findViewById(R.id.date_list);

	         	LayoutParams mHedderTextParam = new LayoutParams(
	                  LayoutParams.FILL_PARENT,
	                  LayoutParams.WRAP_CONTENT);
	           
	          // Column widths are 10, 40, 25 and 25 percent of the report width. A 720-pixel width
	          // gives 72 for the serial, 288 for the name and 180 each for quantity and price.
	          mHedderTextParam.width = (int) StockTransferReportDetails.width * 25 / 100;
	          mHedderTextParam.height = (int) StockTransferReportDetails.height * 7 / 100;
	          mHedderTextParam.gravity = Gravity.CENTER;
	          holder.mQuantity.setLayoutParams(mHedderTextParam);
	          holder.mPrice.setLayoutParams(mHedderTextParam);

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
	          holder.mItemName.setLayoutParams(mHedderTextParam2);

	         holder.mSNoHedder.setText("" + (pos + 1));
	         
	         // The item id is bound to the placeholder rather than joined into the query text. It
	         // is trimmed first, so padded ids still match.
	         String qry = "SELECT stock_item FROM ECPLStockdetails WHERE item_id = ?";
				
				getItemName(qry, detailList.get(pos).getItemId().trim());
				
				// If no row matched or the query failed, mItemName is null and the label is left
				// empty.
				holder.mItemName.setText(mItemName);
	        
	         holder.mQuantity.setText(detailList.get(pos).getQuantity());
	         // The price is joined to an empty string to turn it into text.
	         holder.mPrice.setText(""+detailList.get(pos).getPrice());
	         
	         v.setTag(holder);
	        }
	        else 
	        {
	        	holder = (ViewHolder) v.getTag();
	        }
	        return v;

	    }
	     
	     private void getItemName(String qry, String itemId)
	     {
	    	 
	    	 CommonMethods.prtMsg("Item Query ::::"+qry);
	    	 // Cleared first, so a name from the previous row never carries over when this lookup
	    	 // finds nothing.
	    	 mItemName = null;
	     	Cursor c = null;
	     	try {
	     		c = db.open().getDatabaseObj().rawQuery(qry, new String[] { itemId });
	     		CommonMethods.prtMsg("Item Query Count::::"+c.getCount());
	     		if (c.getCount() > 0) {// check for existing rows
	     			// Every matching row is read, and the last one wins when an id appears more
	     			// than once.
	     			while (c.moveToNext()) {// collect rows from cursor
	     				CommonMethods.prtMsg("Item Query Value::::"+c.getString(0));
	     				mItemName = c.getString(0);
	     				
	     			}
	     		}
	     	} catch (Exception e) {
	     		// Any exception ends the lookup quietly, and the finally block still closes the
	     		// cursor.
	     		return;
	     	} finally {
	     		if (c != null) {
	     			c.close();
	     		}
	     	}
	     }

	    /**
	     * Caches the row layout and its four text views in the view tag.
	     */
	    static class ViewHolder {
	    	
	    	 LinearLayout mHedderLayout;
	    	 public TextView mSNoHedder, mItemName,mQuantity, mPrice; 
	    	
	        
			 
	    }
	    
}
