/*
 * Binds FindBillPojo entries into one of two row layouts, chosen by the resource id passed to the
 * constructor. With findbillscreenadapter a row shows the serial and bill number. With
 * reprintselecteditem it shows serial, item name, quantity to three decimals and price to two.
 * Views are looked up once per inflated row and kept in a ViewHolder, while sizes are set again on
 * every bind from BillingConstant. Any other layout id gives rows that are inflated but get no
 * text or sizing.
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
 * @Class Name 				: FindBillScreenAdapter
 * @Description         	: custom adapter .
 */

public class FindBillScreenAdapter extends BaseAdapter {

	
	private LayoutInflater inflater = null;
	ArrayList<FindBillPojo> find_bill = new ArrayList<FindBillPojo>();
	int width = BillingConstant.screenWidth;
	int height = BillingConstant.screenHeight;
	Activity myacActivity;
	/**
	 * Compared with R.layout ids in getView to pick the binding mode.
	 */
	int layoutResourceId;    

	public FindBillScreenAdapter(Activity act, int layoutResourceId,ArrayList<FindBillPojo> bill_list) {
		this.layoutResourceId = layoutResourceId;
		this.myacActivity = act;
		this.find_bill = bill_list;
		inflater = (LayoutInflater) myacActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	@Override
	public int getCount() {
		return find_bill.size();
	}

	@Override
	public Object getItem(int position) {
		return find_bill.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public class ViewHolder {
		public TextView bill_text;
		public TextView snoText;
		public TextView itemText;
		public TextView qtyText;
		public TextView priceText;
		
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		width = BillingConstant.screenWidth;
		height = BillingConstant.screenHeight;
		
		View vi = convertView;
		ViewHolder holder;
		if (convertView == null) {
			// Inflating against the parent without attaching it lets the row root keep the layout
			// params from its XML.
			vi = inflater.inflate(layoutResourceId, parent,false);
			holder = new ViewHolder();

			holder.bill_text =  (TextView)vi.findViewById(R.id.bill_no);
			holder.snoText =  (TextView)vi.findViewById(R.id.sno);
			holder.itemText =  (TextView)vi.findViewById(R.id.item);
			holder.qtyText =  (TextView)vi.findViewById(R.id.qty);
			holder.priceText =  (TextView)vi.findViewById(R.id.price);
			
			vi.setTag(holder);
		} else
			holder = (ViewHolder) vi.getTag();

		CommonMethods.prtMsg("sizeeeee::::::::::::::::::"+find_bill.size());
		
		// Each mode dereferences only the views it uses, so a layout needs only those ids;
		// findViewById yields null for the others.
		if(layoutResourceId == R.layout.findbillscreenadapter)
		{
			// Sizes are in pixels from the screen size: at 1080 wide the serial is 216 and the
			// bill number 648, filling 80% of the width.
			holder.snoText.setWidth(BillingConstant.screenWidth*20/100);
			holder.snoText.setHeight(BillingConstant.screenHeight*7/100);
			holder.bill_text.setWidth(BillingConstant.screenWidth*60/100);
			holder.bill_text.setHeight(BillingConstant.screenHeight*7/100);
			
			holder.bill_text.setText(find_bill.get(position).getBill_no().toString());
			holder.snoText.setText(find_bill.get(position).getS_no().toString());
		}
		else if(layoutResourceId == R.layout.reprintselecteditem)
		{
			// Serial, item, quantity and price take 20, 40, 20 and 20 percent of the width,
			// filling it; every cell is 12% of the screen height.
			holder.snoText.setWidth(BillingConstant.screenWidth*20/100);
			holder.snoText.setHeight(BillingConstant.screenHeight*12/100);
			holder.itemText.setWidth(BillingConstant.screenWidth*40/100);
			holder.itemText.setHeight(BillingConstant.screenHeight*12/100);
			holder.qtyText.setWidth(BillingConstant.screenWidth*20/100);
			holder.qtyText.setHeight(BillingConstant.screenHeight*12/100);
			holder.priceText.setWidth(BillingConstant.screenWidth*20/100);
			holder.priceText.setHeight(BillingConstant.screenHeight*12/100);
			
			holder.snoText.setText(find_bill.get(position).getS_no().toString());
			holder.itemText.setText(find_bill.get(position).getItem_name().toString());
			// The quantity is parsed from its string form, so 2.5 shows as 2.500; text that is not
			// a number throws NumberFormatException, and the default locale sets the decimal
			// separator.
			holder.qtyText.setText(String.format("%.3f",Double.valueOf(find_bill.get(position).getQuantity().toString())));
			holder.priceText.setText(String.format("%.2f",Double.valueOf(find_bill.get(position).getPrice().toString())));
			
		}
		return vi;
	}
}
