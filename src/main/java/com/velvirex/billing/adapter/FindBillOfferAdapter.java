/*
 * Shows OfferPrinterDto rows of serial, item name and quantity in the offer_adapter layout. It
 * reuses the ViewHolder type from OfferAdapter, with its text, text1 and text2 views. Each new row
 * view is inflated once, sized from the screen size in BillingConstant and tagged with the holder;
 * recycled views only get new text. A row whose item name is exactly the empty string is removed
 * from the list while it is being bound, and the adapter is told its data changed.
 */
package com.velvirex.billing.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Class Name 				: FindBillOfferAdapter
 * @Description         	: custom adapter .
 */

public class FindBillOfferAdapter extends BaseAdapter {

	
	private LayoutInflater inflater = null;
	Double total_price_after_edit=0.0;
	List<OfferPrinterDto> printlist = new ArrayList<OfferPrinterDto>();
	int width = BillingConstant.screenWidth;
	int height = BillingConstant.screenHeight;
	StringBuilder rString = new StringBuilder();
	Activity myacActivity;
	ListView listview;
	/**
	 * The list is held by reference, so removals made in getView also shorten the caller's list.
	 */
	public FindBillOfferAdapter(Activity act, List<OfferPrinterDto> list,  ListView v) {
		this.myacActivity = act;
		this.printlist = list;
		this.listview=v;

		CommonMethods.prtMsg("the size of the list  in adapter is" + printlist.size());
		inflater = (LayoutInflater) myacActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	

	@Override
	public int getCount() {
		return printlist.size();
	}

	@Override
	public Object getItem(int position) {
		return printlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		width = BillingConstant.screenWidth;
		height = BillingConstant.screenHeight;

		CommonMethods.prtMsg("width:::::::::::" + String.valueOf(width));
		CommonMethods.prtMsg("height:::::::::::::::::" + String.valueOf(height));
		
		 OfferAdapter.ViewHolder holder;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.offer_adapter, null);

			holder = new OfferAdapter.ViewHolder();
			
			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Serial and quantity share one params object at 10% of width and height, e.g. 108 by
			// 192 px on a 1080 by 1920 screen; the name takes 70%, so the three columns fill 90%
			// of the width.
			buttonParams.width = width *10 / 100;
			buttonParams.height = height * 10 / 100;
			LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			buttonParams1.width = width *35 / 100;
			buttonParams1.height = height * 10 / 100;
			
			holder.text =  (TextView)vi.findViewById(R.id.sno_text_offitem);
			holder.text1 =  (TextView)vi.findViewById(R.id.name_text_offitem);
			holder.text1.setTag(position);
			
			
			holder.text2 =  (TextView)vi.findViewById(R.id.qty_text_offitem);
			
			
			
			holder.text.setLayoutParams(buttonParams);
			holder.text2.setLayoutParams(buttonParams);
			
			
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			itemParams.width = width *70 / 100;
			itemParams.height = height * 10 / 100;
			holder.text1.setLayoutParams(itemParams);

			vi.setTag(holder);
		} else
			holder=(OfferAdapter.ViewHolder)vi.getTag();

		if(printlist.size()<=0)
		{
			holder.text.setText("No Data");
		}
		else
		{
			// String.valueOf turns a null name into the text null, so a null name takes this
			// branch and is shown as null; only an exact empty string reaches the removal branch.
			if(!String.valueOf(printlist.get(position).getItem_name()).equalsIgnoreCase(""))
			{
				CommonMethods.prtMsg("inside if case");
				CommonMethods.prtMsg("Item name in adapter is ::::"+printlist.get(position).getItem_name());
				// The serial is one-based, so position 0 shows 1.
				String serial = String.valueOf(position + 1);
				holder.text.setText(serial);
				String names = String.valueOf(printlist.get(position).getItem_name());
				holder.text1.setText(names);
				String qtys = String.valueOf(printlist.get(position).getQuantity());
				holder.text2.setText(qtys);
			}
			else if(String.valueOf(printlist.get(position).getItem_name()).equalsIgnoreCase(""))
			{
				CommonMethods.prtMsg("inside if else case");
				Integer i=(Integer) position;
				// The Integer is unboxed so that remove(int) drops the entry at this index instead
				// of remove(Object) searching for an equal element.
				printlist.remove(i.intValue());
				// These calls make the attached list re-read getCount and request its rows again
				// from the shortened list.
				notifyDataSetChanged(); 
				notifyDataSetInvalidated();
			}
			else
			{
				CommonMethods.prtMsg("inside if else case");
			}
			
		}
		
		return vi;
	}
		
	
	
}
