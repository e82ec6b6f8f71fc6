/*
 * Shows the rows of a return bill in a ListView, reading five parallel lists (serial number, name,
 * quantity, price, tax) that share one index per row, with the row count taken from the
 * serial-number list. getView inflates or reuses a row and sizes its cells as percentages of the
 * screen size in BillingConstant. It fills the cells, and removes any row whose name is an empty
 * string while binding. Each close icon carries its row position as a tag. Tapping it removes that
 * index from the static BillingConstant return lists, subtracts the row's price through
 * ReturnSplitList, and then either calls goBack or reloads rows from the split list into a fresh
 * adapter.
 */
package com.velvirex.billing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirex.billing.ListViewWrap;
import com.velvirex.billing.ReturnSplitList;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;

public class MyAdapterReturn extends BaseAdapter {
	private LayoutInflater inflater = null;

	int s = 0;
	int width = BillingConstant.screenWidth;
	int height = BillingConstant.screenHeight;

	ArrayList snolist_return = new ArrayList<>();
	ArrayList namelist_return = new ArrayList<>();
	ArrayList qtylist_return = new ArrayList<>();
	ArrayList pricelist_return = new ArrayList<>();
	ArrayList taxlist_return = new ArrayList<>();

	StringBuilder rString = new StringBuilder();
	Activity myacActivity;
	ListView listview;

	/**
	 * Only references are stored, so the removals in getView change the caller's lists too.
	 */
	public MyAdapterReturn(Activity act, ArrayList snolist,
						   ArrayList namelist, ArrayList qtylist,
						   ArrayList pricelist, ArrayList taxlist,
						   ListView v) {
		this.myacActivity = act;
		this.snolist_return = snolist;
		this.namelist_return = namelist;
		this.qtylist_return = qtylist;
		this.pricelist_return = pricelist;
		this.taxlist_return = taxlist;
		listview = v;
		inflater = (LayoutInflater) myacActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The other four lists must be at least this long, or the get calls in getView throw
		// IndexOutOfBoundsException.
		return snolist_return.size();
	}

	@Override
	public Object getItem(int position) {
		return snolist_return.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches the looked-up child views and is stored as the row's tag, so a recycled row skips
	 * findViewById.
	 */
	public static class ViewHolder {

		public TextView text;
		public TextView text1;
		public TextView text2;
		public TextView text3;
		public TextView texttax;
		public ImageView close;
	}

	@SuppressLint({ "ResourceAsColor", "DefaultLocale" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
		// Reads the current static screen size on each call instead of the values captured when
		// the fields were initialised.
		width = BillingConstant.screenWidth;
		height = BillingConstant.screenHeight;
		CommonMethods.prtMsg("width:::::::::::" + width);
		CommonMethods.prtMsg("height:::::::::::::::::" + height);
		if (convertView == null) {

			vi = inflater.inflate(R.layout.print_screen_list_item, null);
			holder = new ViewHolder();

			LayoutParams paramsButton = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Integer percentages: a 1080 x 1920 screen gives 108 x 192 px cells here, 162 px for
			// the price cell and 540 px for the name cell. The division truncates, so a width of
			// 1075 gives 107.
			paramsButton.width = width * 10 / 100;
			paramsButton.height = height * 10 / 100;
			LayoutParams paramsButton2 = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			paramsButton2.width = width * 15 / 100;
			paramsButton2.height = height * 10 / 100;

			holder.text = (TextView) vi.findViewById(R.id.sno_text_item);
			holder.text1 = (TextView) vi.findViewById(R.id.name_text_item);
			holder.text1.setTag(position);
			holder.text2 = (TextView) vi.findViewById(R.id.qty_text_item);
			holder.text3 = (TextView) vi.findViewById(R.id.price_text_item);
			holder.texttax = (TextView) vi.findViewById(R.id.tax_text_item);
			holder.close = (ImageView) vi.findViewById(R.id.close);
			holder.close.setTag(position);

			// One LayoutParams object is shared by four views, so changing it resizes all of them.
			holder.text.setLayoutParams(paramsButton);
			holder.text2.setLayoutParams(paramsButton);
			holder.text3.setLayoutParams(paramsButton2);
			holder.texttax.setLayoutParams(paramsButton);
			holder.close.setLayoutParams(paramsButton);

			LayoutParams buttonTojson = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			buttonTojson.width = width * 50 / 100;
			buttonTojson.height = height * 10 / 100;
			holder.text1.setLayoutParams(buttonTojson);
			vi.setTag(holder);

		} else{
			// For a recycled row, the close tag is rewritten so the click handler reads the
			// position this row now shows.
			holder = (ViewHolder) vi.getTag();
			holder.close.setTag(position);
		}

		if (snolist_return.size() <= 0) {
			holder.text.setText("No Data");

		} else {

			// String.valueOf turns a null name into "null", so only a truly empty string reaches
			// the removal branch.
			if (!String.valueOf(namelist_return.get(position)).equalsIgnoreCase("")) {
				CommonMethods.prtMsg("inside if case");
				// The serial shown is the one-based position, not the value stored in
				// snolist_return.
				holder.text.setText(String.valueOf(position + 1));
				holder.text1.setText(String.valueOf(namelist_return.get(position)));
				holder.text2.setText(String.valueOf(qtylist_return.get(position)));
				holder.text3.setText(String.valueOf(pricelist_return.get(position)));
			} else if (String.valueOf(namelist_return.get(position)).equalsIgnoreCase("")) {
				// rows with an empty name are dropped from every list
				CommonMethods.prtMsg("inside if else case");
				// Passing intValue() picks the remove(int index) overload; a boxed Integer would
				// call remove(Object) and delete by value instead.
				Integer position1 = position;
				namelist_return.remove(position1.intValue());
				qtylist_return.remove(position1.intValue());
				pricelist_return.remove(position1.intValue());
				snolist_return.remove(position1.intValue());
				taxlist_return.remove(position1.intValue());
				
				// Makes the ListView ask again for the count and rebind rows now that every list
				// is one shorter.
				notifyDataSetChanged();
				notifyDataSetInvalidated();
			} else {
				CommonMethods.prtMsg("inside if else case");
			}
			// A new listener replaces the previous one each time the row is bound.
			holder.close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Takes the position from the tag rather than the captured parameter, because
					// the view may have been recycled for another row.
					Integer position = (Integer) v.getTag();
					// The price is read before the removals below shift the indexes.
					double total_price_after_edit = Double.parseDouble(String
							.valueOf(BillingConstant.pricelist_return.get(position)));

					// These are the static BillingConstant lists; they are this adapter's lists
					// only when it was built from them, as the refill below does.
					BillingConstant.namelist_return.remove(position.intValue());
					BillingConstant.snolist_return.remove(position.intValue());
					BillingConstant.pricelist_return.remove(position.intValue());
					BillingConstant.qtylist_return.remove(position.intValue());
					BillingConstant.taxlist_return.remove(position.intValue());

					new ReturnSplitList();
					String resul=String.valueOf(total_price_after_edit);
					ReturnSplitList.changeTextMinus(resul);

					// The size checks run after the removal, so they see the remaining row count.
					if (BillingConstant.namelist_return.size() == 1) {

						if (BillingConstant.splitlist2_return.size() == 0) {
							ReturnSplitList s = new ReturnSplitList();
							s.goBack();
						} 
					} else if (BillingConstant.namelist_return.size() == 0) {
						if (BillingConstant.splitlist2_return.size() == 0) {
							ReturnSplitList s = new ReturnSplitList();
							s.goBack();
						} else {
							// refill the visible list from the split rows
							for (int i = 0; i < BillingConstant.splitlist2_return.size(); i++){
								BillingConstant.snolist_return.add(BillingConstant.splitlist2_return.get(i)
										.getSno());
								BillingConstant.namelist_return.add(BillingConstant.splitlist2_return.get(i)
										.getName());
								BillingConstant.qtylist_return.add(BillingConstant.splitlist2_return.get(i)
										.getQuantity());
								BillingConstant.pricelist_return.add(BillingConstant.splitlist2_return.get(i)
										.getPrice());
								BillingConstant.taxlist_return.add(BillingConstant.splitlist2_return.get(i).getTax());
							}

							// A new adapter bound to the refilled static lists replaces this one,
							// and the list height is then recomputed for the new row count.
							listview.setAdapter(new MyAdapterReturn(
									myacActivity, BillingConstant.snolist_return,
									BillingConstant.namelist_return, BillingConstant.qtylist_return,
									BillingConstant.pricelist_return, BillingConstant.taxlist_return, listview));
	                        ListViewWrap.setListViewHeightBasedOnChildren(listview);
							new ReturnSplitList();
							CommonMethods.prtMsg(" s text"
									+ BillingConstant.splitlist2_return.get(position)
											.getPrice());

							// Reads the split row at the clicked index before that row is removed
							// below.
							ReturnSplitList.changeText(String.valueOf(BillingConstant.splitlist2_return.get(position.intValue()).getPrice()));

							new ReturnSplitList();
							ReturnSplitList.changeTextDynamic(String.valueOf(BillingConstant.splitlist2_return.get(position.intValue()).getPrice()));

							CommonMethods.prtMsg("the size of the list is after deleting:"
											+ BillingConstant.splitlist2_return.size());
							// After clear the split list is empty, so the check that follows holds
							// and deleteDynamicRow runs.
							BillingConstant.splitlist2_return.remove(position.intValue());
							BillingConstant.splitlist2_return.clear();

							if (BillingConstant.splitlist2_return.size() == 0) {
								ReturnSplitList s = new ReturnSplitList();
								CommonMethods.prtMsg("inside test");
								s.deleteDynamicRow();

							}

						}
						
					} 
					notifyDataSetChanged();
					notifyDataSetChanged();
					notifyDataSetInvalidated();

				}
			});
		}
		return vi;   
	}
}
