/*
 * Shows the rows of a sales bill in a ListView from parallel lists (serial number, name, quantity,
 * price, VAT, other tax, conversion) that share one index per row, with the row count taken from
 * the serial-number list. getView inflates or reuses a row and sizes its cells from the screen
 * size in BillingConstant. It fills the cells, and removes any row whose name is an empty string
 * while binding. Tapping a row's close icon reads that row's price and two tax amounts, with a
 * null tax counted as zero. It removes the index from the static BillingConstant lists and
 * subtracts the amounts through SplitList. When one or no rows remain, it either calls goBack or
 * reloads rows from the split list into a fresh adapter.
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
import com.velvirex.billing.SplitList;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;

public class MyAdaptor extends BaseAdapter {
	/**
	 * Each adapter keeps the inflater of its own activity.
	 */
	private LayoutInflater inflater = null;

	int s = 0;
	int width = BillingConstant.screenWidth;
	int height = BillingConstant.screenHeight;

	ArrayList snolist = new ArrayList<>();
	ArrayList namelist = new ArrayList<>();
	ArrayList qtylist = new ArrayList<>();
	ArrayList pricelist = new ArrayList<>();
	ArrayList taxlist = new ArrayList<>();
	ArrayList vat_taxlist = new ArrayList<>();
	ArrayList other_taxlist = new ArrayList<>();
	ArrayList conv_list = new ArrayList<>();
	String vat_value;
	String other_value;

	StringBuilder rString = new StringBuilder();
	Activity myacActivity;
	ListView listview;

	/**
	 * Keeps references, not copies, so removals here also change the caller's lists; taxlist is
	 * not among the parameters, so the assignment below keeps the field's own value.
	 */
	public MyAdaptor(Activity act, ArrayList snolist,
			ArrayList namelist, ArrayList qtylist,
			ArrayList pricelist, ArrayList vat_taxlist,
			ArrayList other_taxlist, ArrayList conv_list,
			ListView v) {
		this.myacActivity = act;
		this.snolist = snolist;
		this.namelist = namelist;
		this.qtylist = qtylist;
		this.pricelist = pricelist;
		this.taxlist = taxlist;
		this.vat_taxlist = vat_taxlist;
		this.other_taxlist = other_taxlist;
		this.conv_list = conv_list;
		listview = v;
		inflater = (LayoutInflater) myacActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Every other list read in getView must be at least this long, or get(position) throws
		// IndexOutOfBoundsException.
		return snolist.size();
	}

	@Override
	public Object getItem(int position) {
		return snolist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Holds the looked-up child views and is stored as the row's tag, so a recycled row skips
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
		// Reads the current static screen size on each bind instead of the values captured at
		// field initialisation.
		width = BillingConstant.screenWidth;
		height = BillingConstant.screenHeight;
		CommonMethods.prtMsg("width:::::::::::" + width);
		CommonMethods.prtMsg("height:::::::::::::::::" + height);
		if (convertView == null) {

			vi = inflater.inflate(R.layout.print_screen_list_item, null);
			holder = new ViewHolder();

			LayoutParams paramsButton = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// With a 1080 x 1920 screen this gives 108 x 192 px. The price cell gets 15% (162 px)
			// and the name cell 50% (540 px), with integer division truncating any remainder.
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

			// The same LayoutParams instance is shared by the serial, quantity, tax and close
			// views.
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
			// For a recycled row, both tags are updated to the position now being shown.
			holder = (ViewHolder) vi.getTag();
			holder.text1.setTag(position);
			holder.close.setTag(position);
		}

		if (snolist.size() <= 0) {
			holder.text.setText("No Data");

		} else {

			// String.valueOf turns a null name into "null", so only an empty string triggers
			// removal.
			if (!String.valueOf(namelist.get(position)).equalsIgnoreCase("")) {
				CommonMethods.prtMsg("inside if case");
				// The displayed serial is the one-based position, not the stored serial value.
				holder.text.setText(String.valueOf(position + 1));
				holder.text1.setText(String.valueOf(namelist.get(position)));
				holder.text2.setText(String.valueOf(qtylist.get(position)));
				holder.text3.setText(String.valueOf(pricelist.get(position)));
			} else if (String.valueOf(namelist.get(position)).equalsIgnoreCase("")) {
				// rows with an empty name are dropped from every list
				CommonMethods.prtMsg("inside if else case");
				// intValue() selects remove(int index); a boxed Integer would call remove(Object)
				// and delete by value.
				Integer position1 = position;
				namelist.remove(position1.intValue());
				qtylist.remove(position1.intValue());
				pricelist.remove(position1.intValue());
				snolist.remove(position1.intValue());
				// taxlist is trimmed only when it holds that index, since it can be shorter than
				// the other lists.
				if (position1.intValue() < taxlist.size()) {
					taxlist.remove(position1.intValue());
				}
				vat_taxlist.remove(position1.intValue());
				other_taxlist.remove(position1.intValue());
				conv_list.remove(position1.intValue());
				// Makes the ListView ask again for the count and redraw now that each list is one
				// entry shorter.
				notifyDataSetChanged();
				notifyDataSetInvalidated();
			} else {
				CommonMethods.prtMsg("inside if else case");
			}
			// A new listener replaces the earlier one on every bind.
			holder.close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reads the position from the tag, not from the enclosing parameter, because
					// the view may be showing a different row by now.
					Integer position = (Integer) v.getTag();
					double total_price_after_edit = Double.parseDouble(String
							.valueOf(pricelist.get(position)));

					// A null tax would become the string "null" and make parseDouble throw
					// NumberFormatException, so it is replaced with "0" first.
					if (other_taxlist.get(position) == null){
						other_value="0";
					}else{
						other_value = String.valueOf(other_taxlist.get(position));
					}
					if (vat_taxlist.get(position) == null){
						vat_value="0";
					}else{
						vat_value=String.valueOf(vat_taxlist.get(position));
					}
					
					// For example, an other tax of "12.5" parses to 12.5, and a null one parses to
					// 0.0.
					double total_tax_after_edit = Double.parseDouble(String.valueOf(other_value));
					double total_vattax_after_edit = Double.parseDouble(String.valueOf(vat_value));
					
					// Removes the clicked index from the static BillingConstant lists, which match
					// this adapter's lists only when it was built from them.
					BillingConstant.namelist.remove(position.intValue());
					BillingConstant.snolist.remove(position.intValue());
					BillingConstant.pricelist.remove(position.intValue());
					BillingConstant.qtylist.remove(position.intValue());
					BillingConstant.other_taxlist.remove(position.intValue());
					BillingConstant.vat_taxlist.remove(position.intValue());
					BillingConstant.conversionlist.remove(position.intValue());
					BillingConstant.entered_qtyList.remove(position.intValue());

					new SplitList();
					// Each call gets the tax amount first and the row price second, and the price
					// alone goes to changeTextMinus.
					SplitList.changeTextMinus1(String.valueOf(total_tax_after_edit),String.valueOf(total_price_after_edit));
					SplitList.changeTextMinus2(String.valueOf(total_vattax_after_edit),
							String.valueOf(total_price_after_edit));
					SplitList.changeTextMinus(String.valueOf(total_price_after_edit));

					CommonMethods.prtMsg("s dap tes:"+total_price_after_edit);

					// These size checks see the row count left after the removal above.
					if (BillingConstant.namelist.size() == 1) {

						if (BillingConstant.splitlist2.size() == 0) {
							SplitList s = new SplitList();
							s.goBack();
						} 
					} else if (BillingConstant.namelist.size() == 0) {
						if (BillingConstant.splitlist2.size() == 0) {
							SplitList s = new SplitList();
							s.goBack();
						} else {
							// refill the visible list from the split rows
							for (int i = 0; i < BillingConstant.splitlist2.size(); i++){
								BillingConstant.snolist.add(BillingConstant.splitlist2.get(i).getSno());
								BillingConstant.namelist.add(BillingConstant.splitlist2.get(i).getName());
								BillingConstant.qtylist.add(BillingConstant.splitlist2.get(i).getQuantity());
								BillingConstant.pricelist.add(BillingConstant.splitlist2.get(i).getPrice());
								BillingConstant.other_taxlist.add(BillingConstant.splitlist2.get(i).getOther_tax());
								BillingConstant.vat_taxlist.add(BillingConstant.splitlist2.get(i).getVat_tax());
								BillingConstant.conversionlist.add(BillingConstant.splitlist2.get(i).getConv());
								}

							// The constructor takes VAT before other tax, so the static lists are
							// passed in that order.
							listview.setAdapter(new MyAdaptor(
									myacActivity, BillingConstant.snolist,
									BillingConstant.namelist, BillingConstant.qtylist,
									BillingConstant.pricelist, BillingConstant.vat_taxlist,
									BillingConstant.other_taxlist, BillingConstant.conversionlist, listview));
	                        // Recomputes the ListView height for the refilled row count.
	                        ListViewWrap.setListViewHeightBasedOnChildren(listview);
							new SplitList();
							CommonMethods.prtMsg(" s text"
									+ BillingConstant.splitlist2.get(position)
											.getPrice());

							// Reads the split row at the clicked index before that row is removed
							// below.
							SplitList.changeText1(String.valueOf(BillingConstant.splitlist2.get(position.intValue()).getOther_tax()),String.valueOf(BillingConstant.splitlist2.get(position.intValue()).getPrice()));
					
							SplitList.changeText2(String.valueOf(BillingConstant.splitlist2.get(position.intValue()).getVat_tax()),
									String.valueOf(BillingConstant.splitlist2.get(position.intValue()).getPrice()));

							SplitList.changeText(String.valueOf(BillingConstant.splitlist2.get(position.intValue()).getPrice()));
							new SplitList();
							SplitList.changeTextDynamic1(String.valueOf(BillingConstant.splitlist2.get(position.intValue()).getOther_tax()),String.valueOf(BillingConstant.splitlist2.get(position.intValue()).getPrice()));
							
							SplitList.changeTextDynamic2(String.valueOf(BillingConstant.splitlist2.get(position.intValue()).getVat_tax()),String.valueOf(BillingConstant.splitlist2.get(position.intValue()).getPrice()));
							SplitList.changeTextDynamic(String.valueOf(BillingConstant.splitlist2.get(position.intValue()).getPrice()));

							CommonMethods.prtMsg("the size of the list is after deleting:"
											+ BillingConstant.splitlist2.size());
							// The clear empties the split list, so the size check below holds and
							// deleteDynamicRow runs.
							BillingConstant.splitlist2.remove(position.intValue());
							BillingConstant.splitlist2.clear();

							if (BillingConstant.splitlist2.size() == 0) {
								SplitList s = new SplitList();
								CommonMethods.prtMsg("inside test");
								s.deleteDynamicRow();

							}

						}
						
					} 
					// Makes the list rebind against the shortened or refilled lists.
					notifyDataSetChanged();
					notifyDataSetChanged();
					notifyDataSetInvalidated();

				}
			});
		}
		return vi;   
	}
}
