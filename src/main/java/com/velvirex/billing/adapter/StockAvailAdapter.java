/*
 * Fills each row of a stock list from StockDto records, showing a serial number, the item name and
 * three quantities formatted to two decimals. Column sizes are percentages of the screen size held
 * in BillingConstant, and they are applied once, when a row is inflated. The text is rebound on
 * every getView call, so a recycled row always shows its current position.
 */
package com.velvirex.billing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.List;

public class StockAvailAdapter extends BaseAdapter {
	/**
	 * Backing list, kept as the reference passed in; its size is the row count and its order is
	 * the display order.
	 */
	List<StockDto> detailList;
	LayoutInflater l_Inflater;
	Activity myAct;

	/**
	 * Screen size used to size the columns; it is read again from BillingConstant whenever a new
	 * row is inflated.
	 */
	int width = BillingConstant.screenWidth;
	int height = BillingConstant.screenHeight;

	public StockAvailAdapter(Activity context, List<StockDto> prList) {
		CommonMethods
				.prtMsg("Stock adapter called ::::::::::::" + prList.size());
		detailList = prList;
		l_Inflater = LayoutInflater.from(context);
		this.myAct = context;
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

	public View getView(int pos, View v, ViewGroup arg2) {

		ViewHolder holder;

		if (v == null) {
			v = l_Inflater.inflate(R.layout.stock_availability_list_adapter,
					null);
			holder = new ViewHolder();
			// Refreshed here so that rows inflated later use the current screen size rather than
			// the value seen at construction.
			width = BillingConstant.screenWidth;
			height = BillingConstant.screenHeight;
			CommonMethods.prtMsg("width:::::::::::" + width);
			CommonMethods.prtMsg("height:::::::::::::::::" + height);
			holder.txt_sno = (TextView) v.findViewById(R.id.stock_sno_text_item);
			holder.txt_name = (TextView) v
					.findViewById(R.id.stock_name_text_item);
			holder.txt_qty = (TextView) v.findViewById(R.id.stock_qty_text_item);
			holder.txt_sold = (TextView) v.findViewById(R.id.sold_qty_text_item);
			holder.txt_current = (TextView) v.findViewById(R.id.current_qty_text_item);
			
			

			LayoutParams buttonParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Integer arithmetic multiplies before dividing, so a 1080-pixel width gives
			// 1080*14/100 = 151 pixels. This one params object is shared by the serial, sold and
			// quantity columns.
			buttonParams.width = (int) (width) * 14 / 100;
			buttonParams.height = (int) (height) * 15 / 100;

			LayoutParams buttonParams1 = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			buttonParams1.width = (int) (width) * 20 / 100;
			buttonParams1.height = (int) (height) * 15 / 100;

			LayoutParams itemParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			itemParams.width = (int) (width) * 35 / 100;
			itemParams.height = (int) (height) * 20 / 100;

			holder.txt_sno.setLayoutParams(buttonParams);
			holder.txt_sold.setLayoutParams(buttonParams);
			holder.txt_qty.setLayoutParams(buttonParams);
			holder.txt_current.setLayoutParams(buttonParams1);
			holder.txt_name.setLayoutParams(itemParams);
			
			
			// The holder is stored in the tag so that a recycled row skips the findViewById
			// lookups and the sizing above.
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();

		}
		CommonMethods.prtMsg("The stock list size is ::::::"
				+ detailList.size());
		CommonMethods.prtMsg("The item name is :::::::::::"
				+ detailList.get(pos).getQty());
		// Serial numbers start at 1, so position 0 shows 1.
		holder.txt_sno.setText(String.valueOf(pos + 1));
		CommonMethods.prtMsg("left:::::::");
		holder.txt_name.setText(detailList.get(pos).getItemName());
		// The quantity column shows entered plus current: entered "2" and current "3.5" give 5.50.
		// It falls back to 0.0 when either value is null, and both strings must parse as numbers.
		if(detailList.get(pos).getenteredQty() != null && detailList.get(pos).getcurrentQty() != null){
		holder.txt_qty.setText(String.format("%.2f", Double.valueOf(Double.valueOf(detailList
				.get(pos).getenteredQty())+Double.valueOf(detailList.get(pos).getcurrentQty().trim()))));
		CommonMethods.prtMsg("etQty:::"+detailList.get(pos).getQty());
}else{
	holder.txt_qty.setText("0.0");
}
		// The sold column shows the entered quantity alone, or 0.0 when it is null.
		if(detailList.get(pos).getenteredQty() != null){
		holder.txt_sold.setText(String.format("%.2f", Double.valueOf(detailList.get(pos)
				.getenteredQty().trim())));
		CommonMethods.prtMsg("etQty::enterd:"+detailList.get(pos)
				.getenteredQty().trim());
}else{
	holder.txt_sold.setText("0.0");
}
		if(detailList.get(pos).getcurrentQty() != null){
		holder.txt_current.setText(String.format("%.2f", Double.valueOf(detailList
				.get(pos).getcurrentQty().trim())));
		CommonMethods.prtMsg("current"+String.format("%.2f", Double.valueOf(detailList
				.get(pos).getcurrentQty().trim())));
		}else{
			holder.txt_current.setText("0.0");
		}
		return v;
		
	}

	/**
	 * Caches the five text views of one row, so rebinding only sets text.
	 */
	static class ViewHolder {
		TextView txt_name, txt_sno, txt_qty, txt_sold, txt_current;
	}

}
