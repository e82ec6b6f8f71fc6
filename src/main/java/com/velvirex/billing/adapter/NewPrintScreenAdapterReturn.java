/*
 * Shows the items of a return bill, a List of PrintDto, with the same row layout,
 * screen-percentage sizing and ViewHolder caching as NewPrintScreenAdapter. Tapping a row's close
 * icon appends that item's fields to the *_return lists in BillingConstant and shows those lists
 * through a new MyAdapterReturn on the stored ListView. It then passes the item's price to
 * ReturnSplitList, removes the item from printlist and refreshes. The caller's list is kept as is,
 * so its contents shrink with each close.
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
import com.velvirex.billing.ReturnSplitList;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewPrintScreenAdapterReturn extends BaseAdapter{
	Activity myacActivity;
	private LayoutInflater inflater = null;
	
	Double total_price_after_edit = 0.0;
	 
	/**
	 * Replaced in the constructor by the caller's list; the close button removes entries from it.
	 */
	List<PrintDto> printlist = new ArrayList<PrintDto>();
	/**
	 * Read again in each getView, so rows inflated later follow changes to BillingConstant's
	 * screen size.
	 */
	int width = BillingConstant.screenWidth;
	int height = BillingConstant.screenHeight;
	
	 /**
	  * The close button gives this ListView a MyAdapterReturn and recomputes its height.
	  */
	 ListView listview;
	
	/**
	 * act supplies the LayoutInflater and is handed on to MyAdapterReturn.
	 */
	public NewPrintScreenAdapterReturn(Activity act,List<PrintDto> list,ListView v){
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
	 * The position doubles as the id, so ids change after a removal.
	 */
	public long getItemId(int arg0) {
		return arg0;
	}
	
	/**
	 * Holds the row's serial, name, quantity, price and tax text views plus the close icon, found
	 * once per inflated row.
	 */
	public static class ViewHolder {
	  
		public TextView text, text1, text2,text3,texttax;
		public ImageView close;
		
	}
	
	/**
	 * A new row is inflated and given fixed sizes, while a recycled row reuses the holder stored
	 * in its tag. The item at position fills the row when its name is non-empty, and a fresh close
	 * listener is attached each time.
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

			vi = inflater.inflate(R.layout.print_screen_list_item, null);
			holder = new ViewHolder();

			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Sizes are integer percentages: on a 720x1280 screen the small columns get 720*10/100
			// = 72 px by 1280*10/100 = 128 px.
			buttonParams.width = width * 10 / 100;
			buttonParams.height = height * 10 / 100;
			
			LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The price column gets 15% of the width, 108 px at 720 px.
			buttonParams1.width = width * 15 / 100;
			buttonParams1.height = height * 10 / 100;
		

			holder.text = (TextView) vi.findViewById(R.id.sno_text_item);
			holder.text1 = (TextView) vi.findViewById(R.id.name_text_item);
			holder.text1.setTag(position);
			holder.text2 = (TextView) vi.findViewById(R.id.qty_text_item);
			holder.text3 = (TextView) vi.findViewById(R.id.price_text_item);
			holder.texttax = (TextView) vi.findViewById(R.id.tax_text_item);
			holder.close = (ImageView) vi.findViewById(R.id.close);
			// onClick reads this tag as the index of the item to move, so it must be the boxed row
			// position.
			holder.close.setTag(position);
			
			
			holder.text.setLayoutParams(buttonParams);
			holder.text2.setLayoutParams(buttonParams);
			holder.text3.setLayoutParams(buttonParams1);
			holder.texttax.setLayoutParams(buttonParams);
			holder.close.setLayoutParams(buttonParams);

			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The name column gets half the screen width, 360 px at 720 px.
			itemParams.width = width * 50 / 100;
			itemParams.height = height * 10 / 100;
			holder.text1.setLayoutParams(itemParams);

			// Lets a recycled convertView recover its holder without new lookups.
			vi.setTag(holder);

		} else {
			holder = (ViewHolder) vi.getTag();
			// recycled row: the close button must point at the current position
			holder.close.setTag(position);
		}
		if (printlist.size() <= 0) {
			holder.text.setText("No Data");
		} else {
			List<Integer> myItemList=new ArrayList<Integer>();
			// getSno must parse as an int, otherwise NumberFormatException is thrown before the
			// row is filled.
			myItemList.add(Integer.parseInt(printlist.get(position).getSno()));
			Collections.sort(myItemList);
			if (!String.valueOf(printlist.get(position).getName())
					.equalsIgnoreCase("")) {
			
				CommonMethods.prtMsg("inside if case");
				CommonMethods.prtMsg("Item name in adapter is ::::"
						+ printlist.get(position).getName());
				 // Shows the 1-based position as the serial, so serials stay 1..n after removals
				 // rather than following the item's sno.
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
	
		// The index comes from the close view's tag, which both branches above set to the current
		// position.
		holder.close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Integer index = (Integer)view.getTag();
				
				// One entry is appended to each of the five return lists, keeping them the same
				// length so index i refers to the same item in all of them.
				BillingConstant.snolist_return.add(printlist.get(index).getSno());
				BillingConstant.namelist_return.add(printlist.get(index).getName());
				
				BillingConstant.qtylist_return.add(printlist.get(index).getQuantity());
				BillingConstant.pricelist_return.add(printlist.get(index).getPrice());
				
				BillingConstant.taxlist_return.add(printlist.get(index).getPrice());
				// The stored ListView now shows MyAdapterReturn over the return lists instead of
				// this adapter.
				listview.setAdapter(new MyAdapterReturn(myacActivity, BillingConstant.snolist_return,BillingConstant.namelist_return, BillingConstant.qtylist_return, BillingConstant.pricelist_return, BillingConstant.taxlist_return,listview));
				// Recomputes the ListView height for the rows of the new adapter.
				ListViewWrap.setListViewHeightBasedOnChildren(listview);
				ReturnSplitList splitList=new ReturnSplitList();
				// Both ReturnSplitList calls read the item's price, so they run while the item is
				// still in printlist.
				splitList.changeText(String.valueOf(printlist.get(index).getPrice()));
				ReturnSplitList splitlist2=new ReturnSplitList();
				splitlist2.changeTextDynamic(String.valueOf(printlist.get(index).getPrice()));
				CommonMethods.prtMsg("the size of the list is after deleting:"+printlist.size());
				// Removed only after all reads, since removing first would make index point to the
				// next item.
				printlist.remove(index.intValue());
				// Only the removal of the last item triggers deleteDynamicRow on ReturnSplitList.
				if(printlist.size()==0)
				{
					ReturnSplitList spl=new ReturnSplitList();
					spl.deleteDynamicRow();
				}
        		// Brings getCount and the rows into line with the shortened list.
        		notifyDataSetChanged();
    			notifyDataSetInvalidated();
				
				
				
			}
		});
		}
	
		

		return vi;
	}
}
