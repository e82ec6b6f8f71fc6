/*
 * Shows the bill's items, a List of PrintDto, as ListView rows with a serial number, name,
 * quantity, price, tax and a close icon. getView inflates a row once, caches its child views in a
 * ViewHolder, and sizes each column as a fixed percentage of the screen size kept in
 * BillingConstant. Tapping close copies that item's fields into the parallel lists in
 * BillingConstant and shows those lists through a new MyAdaptor on the stored ListView. It then
 * sends the item's price and taxes to SplitList, removes the item from printlist and refreshes.
 * The constructor keeps the caller's list itself, so removals made here also change that list.
 */
package com.velvirex.billing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirex.billing.ListViewWrap;
import com.velvirex.billing.SplitList;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewPrintScreenAdapter extends BaseAdapter{
	Activity myacActivity;
	private LayoutInflater inflater = null;
	
	Double total_price_after_edit = 0.0;
	 
	/**
	 * Holds the rows to show; the constructor replaces this empty list with the caller's list.
	 */
	List<PrintDto> printlist = new ArrayList<PrintDto>();
	/**
	 * Both sizes are read again at the start of each getView, so rows inflated later use the
	 * current values in BillingConstant.
	 */
	int width = BillingConstant.screenWidth;
	int height = BillingConstant.screenHeight;
	
	 /**
	  * The close button swaps this ListView's adapter and resizes it, so it must be the list view
	  * that shows these items.
	  */
	 ListView listview;
	
	/**
	 * act provides the LayoutInflater and is passed on to MyAdaptor when an item is closed.
	 */
	public NewPrintScreenAdapter(Activity act,List<PrintDto> list,ListView v){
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
	 * Ids are plain positions, so an item's id shifts when an earlier row is removed.
	 */
	public long getItemId(int arg0) {
		return arg0;
	}
	
	/**
	 * Caches a row's views so a recycled row skips findViewById: text is the serial, text1 the
	 * name, text2 the quantity, text3 the price, texttax the tax and close the remove icon.
	 */
	public static class ViewHolder {
	  
		public TextView text, text1, text2,text3,texttax;
		public ImageView close;
		
	}
	
	/**
	 * A new row is inflated and sized, and a recycled row (convertView not null) gets its holder
	 * back from the view tag. The item at position fills the row only when its name is not empty,
	 * and the close listener is attached again on every call.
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

			// With a null parent the layout's own root params are not applied, so the params set
			// below decide the column sizes.
			vi = inflater.inflate(R.layout.print_screen_list_item, null);
			holder = new ViewHolder();

			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Integer percentages of the screen size: on a 1080x1920 screen this gives 1080*10/100
			// = 108 px wide and 1920*10/100 = 192 px high.
			buttonParams.width = width * 10 / 100;
			buttonParams.height = height * 10 / 100;
			
			LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The price column is wider than the others: 1080*15/100 = 162 px on the same screen.
			buttonParams1.width = width * 15 / 100;
			buttonParams1.height = height * 10 / 100;
		

			holder.text = (TextView) vi.findViewById(R.id.sno_text_item);
			holder.text1 = (TextView) vi.findViewById(R.id.name_text_item);
			holder.text1.setTag(position);
			holder.text2 = (TextView) vi.findViewById(R.id.qty_text_item);
			holder.text3 = (TextView) vi.findViewById(R.id.price_text_item);
			holder.texttax = (TextView) vi.findViewById(R.id.tax_text_item);
			holder.close = (ImageView) vi.findViewById(R.id.close);
			// onClick casts this tag back to Integer to find the item, so it must stay a boxed
			// position.
			holder.close.setTag(position);
			
			
			// One params object is shared by the serial, quantity, tax and close views, so all
			// four get the same 10% by 10% box.
			holder.text.setLayoutParams(buttonParams);
			holder.text2.setLayoutParams(buttonParams);
			holder.text3.setLayoutParams(buttonParams1);
			holder.texttax.setLayoutParams(buttonParams);
			holder.close.setLayoutParams(buttonParams);

			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The name column takes half the width, 540 px on a 1080 px screen.
			itemParams.width = width * 50 / 100;
			itemParams.height = height * 10 / 100;
			holder.text1.setLayoutParams(itemParams);

			// Stores the holder on the row so the else branch can get it back when the row is
			// recycled.
			vi.setTag(holder);

		} else {
			holder = (ViewHolder) vi.getTag();
			// recycled row: the close button must point at the current position
			holder.close.setTag(position);
		}
		// An empty list only writes a placeholder into the serial column and attaches no listener.
		if (printlist.size() <= 0) {
			holder.text.setText("No Data");
		} else {
			List<Integer> myItemList=new ArrayList<Integer>();
			// getSno must hold a decimal int, or parseInt throws NumberFormatException before the
			// row is filled.
			myItemList.add(Integer.parseInt(printlist.get(position).getSno()));
			Collections.sort(myItemList);
			if (!String.valueOf(printlist.get(position).getName())
					.equalsIgnoreCase("")) {
			
				CommonMethods.prtMsg("inside if case");
				CommonMethods.prtMsg("Item name in adapter is ::::"
						+ printlist.get(position).getName());
				 // The serial shown is the 1-based position, not the item's sno: position 0 shows
				 // 1.
				 String serial=String.valueOf(position + 1);
				 holder.text.setText(serial);
				 
				 
				 String names=String.valueOf(printlist.get(position).getName());
				 holder.text1.setText(names);
				  
				 String qtys=String.valueOf(printlist.get(position).getQuantity());
				 holder.text2.setText(qtys);
				 
				 String prices=String.valueOf(printlist.get(position).getPrice());
				 holder.text3.setText(prices);
				 
				 String tax=String.valueOf(printlist.get(position).getTax()); 
				 holder.texttax.setText(tax);
				 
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
	
		// The listener reads the index from the close view's tag rather than from the captured
		// position, so a recycled row acts on the position it was last bound to.
		holder.close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(printlist.size()==0)
				{

				}
				Integer index = (Integer)view.getTag();
				// Each BillingConstant list gets one entry for this item in the same call, so
				// entry i of every list describes the same item and the lists stay the same
				// length.
				BillingConstant.snolist.add(printlist.get(index).getSno());
				BillingConstant.namelist.add(printlist.get(index).getName());
				
				BillingConstant.qtylist.add(printlist.get(index).getQuantity());
				BillingConstant.pricelist.add(printlist.get(index).getPrice());
				
				BillingConstant.other_taxlist.add(printlist.get(index).getOther_tax());
				
				BillingConstant.vat_taxlist.add(printlist.get(index).getVat_tax());
				BillingConstant.conversionlist.add(printlist.get(index).getConv());
				// entered_qtyListsplit must have an entry at the same index as printlist, or get
				// throws IndexOutOfBoundsException.
				BillingConstant.entered_qtyList.add(BillingConstant.entered_qtyListsplit.get(index));
				// From here on the stored ListView shows MyAdaptor over the BillingConstant lists
				// rather than this adapter.
				listview.setAdapter(new MyAdaptor(myacActivity, BillingConstant.snolist,BillingConstant.namelist, BillingConstant.qtylist, BillingConstant.pricelist, BillingConstant.vat_taxlist, BillingConstant.other_taxlist,BillingConstant.conversionlist, listview));
				// Resizes the ListView so its height fits all rows of the new adapter.
				ListViewWrap.setListViewHeightBasedOnChildren(listview);
				SplitList splitList=new SplitList();
				CommonMethods.prtMsg(" s text" +printlist.get(index).getPrice());
				// The item is still in printlist here, so every read in these SplitList calls has
				// to come before the remove below.
				splitList.changeText1(String.valueOf(printlist.get(index).getOther_tax()),String.valueOf(printlist.get(index).getPrice()));
				splitList.changeText2(String.valueOf(printlist.get(index).getVat_tax()),String.valueOf(printlist.get(index).getPrice()));
				splitList.changeText(String.valueOf(printlist.get(index).getPrice()));
				SplitList splitlist2=new SplitList();
				splitlist2.changeTextDynamic1(String.valueOf(printlist.get(index).getOther_tax()),String.valueOf(printlist.get(index).getPrice()));
				splitlist2.changeTextDynamic2(String.valueOf(printlist.get(index).getVat_tax()),String.valueOf(printlist.get(index).getPrice()));
				splitlist2.changeTextDynamic(String.valueOf(printlist.get(index).getPrice()));
				CommonMethods.prtMsg("the size of the list is after deleting:"+printlist.size());
				// The removal comes last because the index is used by every read above, and
				// removing first would shift the later items down one place.
				printlist.remove(index.intValue());
				// Only when the last item has been removed is SplitList told to delete its dynamic
				// row.
				if(printlist.size()==0)
				{
					SplitList s=new SplitList();
					CommonMethods.prtMsg("inside test");
					s.deleteDynamicRow();
				}
        		// Refreshes the adapter so getCount and the rows match the shorter list.
        		notifyDataSetChanged();
    			notifyDataSetInvalidated();
				
				
				
			}
		});
		}
	
		

		return vi;
	}
}
