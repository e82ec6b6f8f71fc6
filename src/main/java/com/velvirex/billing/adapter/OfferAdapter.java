/*
 * Shows offers, a List of OfferDto, as ListView rows with a serial number, offer name and offer
 * quantity. getView inflates offer_adapter once per new row and caches its three text views in a
 * ViewHolder stored on the row's tag. Column sizes are percentages of the screen size from
 * BillingConstant, read again on each call. Rows have no click handling, so this adapter only
 * removes items itself when an item's string form is empty.
 */
package com.velvirex.billing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirex.billing.pojo.OfferDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;

public class OfferAdapter extends BaseAdapter{
	Activity myacActivity;
	private LayoutInflater inflater = null;
	
	
	
	Double total_price_after_edit = 0.0;
	 
	/**
	 * Replaced in the constructor by the caller's list, which is kept rather than copied.
	 */
	List<OfferDto> printlist = new ArrayList<OfferDto>();
	/**
	 * getView refreshes both values from BillingConstant before sizing a new row.
	 */
	int width = BillingConstant.screenWidth;
	int height = BillingConstant.screenHeight;
	
	 ListView listview;
	 

	/**
	 * act is used only to obtain the LayoutInflater.
	 */
	public OfferAdapter(Activity act,List<OfferDto> list,ListView v){
		this.myacActivity = act;
		this.printlist = list;
		this.listview = v;
		CommonMethods.prtMsg("the size of the list  in adapter is"+printlist.size());
		inflater = (LayoutInflater) myacActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	StringBuilder rString = new StringBuilder();
	

	public int getCount() {
		
		return printlist.size();
	}

	
	public Object getItem(int item) {
		 	        return printlist.get(item);    
		 	  }

	
	/**
	 * Positions serve as ids.
	 */
	public long getItemId(int arg0) {
		return arg0;
	}
	
	/**
	 * text is the serial, text1 the offer name and text2 the offer quantity.
	 */
	public static class ViewHolder {
	  
		public TextView text, text1, text2;
		
		
	}
	/**
	 * New rows are inflated and sized; recycled rows take their holder from the view tag. The row
	 * is filled only when the offer name is non-empty.
	 */
	@SuppressLint({ "ResourceAsColor", "DefaultLocale" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		width = BillingConstant.screenWidth;
		height = BillingConstant.screenHeight;
		CommonMethods.prtMsg("width:::::::::::" + width);
		CommonMethods.prtMsg("height:::::::::::::::::" + height);
		final ViewHolder holder;
		if (convertView == null) {

			vi = inflater.inflate(R.layout.offer_adapter, null);
			holder = new ViewHolder();

			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Serial and quantity each get 10% of the width: 1080*10/100 = 108 px, with height
			// 1920*10/100 = 192 px on a 1080x1920 screen.
			buttonParams.width = width * 10 / 100;
			buttonParams.height = height * 10 / 100;
			
			LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			buttonParams1.width = width * 35 / 100;
			buttonParams1.height = height * 10 / 100;
		

			holder.text = (TextView) vi.findViewById(R.id.sno_text_offitem);
			holder.text1 = (TextView) vi.findViewById(R.id.name_text_offitem);
			holder.text1.setTag(position);
			holder.text2 = (TextView) vi.findViewById(R.id.qty_text_offitem);
			
			
			
			holder.text.setLayoutParams(buttonParams);
			holder.text2.setLayoutParams(buttonParams);
			

			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The name column takes 70% of the width, 756 px at 1080 px, and sets its own params.
			itemParams.width = width * 70 / 100;
			itemParams.height = height * 10 / 100;
			holder.text1.setLayoutParams(itemParams);

			// A recycled convertView gets its holder back from this tag in the else branch.
			vi.setTag(holder);

		} else {
			holder = (ViewHolder) vi.getTag();
		}
		// An empty list writes a placeholder into the serial column.
		if (printlist.size() <= 0) {
			holder.text.setText("No Data");
		} else {
			
			if (!String.valueOf(printlist.get(position).getOffname())
					.equalsIgnoreCase("")) {
			
				CommonMethods.prtMsg("inside if case");
				CommonMethods.prtMsg("Item name in adapter is ::::"
						+ printlist.get(position).getOffname());
				 // The serial is the 1-based position: position 2 shows 3.
				 String serial=String.valueOf(position + 1);
				 holder.text.setText(serial);
				 
				 
				 String names=String.valueOf(printlist.get(position).getOffname());
				 holder.text1.setText(names);
				  
				 // String.valueOf turns the quantity into text, whatever its type, before setText.
				 String qtys=String.valueOf(printlist.get(position).getOffqty());
				 holder.text2.setText(qtys);
				 
				 	 
			}

			else if (String.valueOf(printlist.get(position)).equalsIgnoreCase("")
				) {
				CommonMethods.prtMsg("inside if else case");
				Integer idex = Integer.valueOf(position);
				printlist.remove(idex.intValue());
				notifyDataSetChanged();
				notifyDataSetInvalidated();
			}

			else {
				CommonMethods.prtMsg("inside if else case");
			}
		}
	
		
			
	
		

		return vi;
	}
}
