/*
 * Shows bill lines held as PrintDto objects in a list with its own row layout, one row per object,
 * with serial number, name, quantity, a two-decimal price and tax. The tax cell adds the object's
 * VAT and other-tax values directly as amounts. Rows are recycled: a row is inflated and sized
 * only when no view is passed in, and its ViewHolder is kept in the view tag for reuse. Text and
 * tax are refilled on every call.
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
import android.widget.TextView;

import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;

public class FinalPrintAdapterKerala extends BaseAdapter {

	/**
	 * The constructor replaces this with the caller's list, kept by reference; its size sets the
	 * row count.
	 */
	List<PrintDto> printlistkerala = new ArrayList<>();
	Activity myacActivity ;
	private LayoutInflater inflater=null;
	int width=BillingConstant.screenWidth;
	int height=BillingConstant.screenHeight;
	StringBuilder rString = new StringBuilder() ;
	public FinalPrintAdapterKerala(Activity act, List<PrintDto> list ){
		
		this.myacActivity = act ;
		this.printlistkerala = list ;

		CommonMethods.prtMsg("the size of the list  in adapter is"+printlistkerala.size());
		inflater = (LayoutInflater)myacActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	@Override
	public int getCount() {
		
		return printlistkerala.size();
	}

	@Override
	public Object getItem(int position) {
		return printlistkerala.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ResourceAsColor", "DefaultLocale" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View vi = convertView;
		width = BillingConstant.screenWidth;
		height = BillingConstant.screenHeight;
		CommonMethods.prtMsg("width:::::::::::" + width);
		CommonMethods.prtMsg("height:::::::::::::::::" + height);

		// Inflation and sizing happen only for a new row; a recycled row keeps the sizes from the
		// screen dimensions read when it was first built.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.print_screen_adap_kerala, null);
			holder = new ViewHolder();
			holder.text = (TextView) vi.findViewById(R.id.sno_text_item_final_kerala);
			holder.text1 = (TextView) vi.findViewById(R.id.name_text_item_final_kerala);
			// The position is boxed into the tag at inflation time and is not updated when the row
			// is reused.
			holder.text1.setTag(position);
			holder.text2 = (TextView) vi.findViewById(R.id.qty_text_item_final_kerala);
			holder.text3 = (TextView) vi.findViewById(R.id.price_text_item_final_kerala);
			holder.text4 = (TextView) vi.findViewById(R.id.tax_text_item_final_kerala);
			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Widths are serial 9%, quantity 12%, price 31%, tax 12% and name 35%, with integer
			// division. For a width of 1080 that gives 97, 129, 334, 129 and 378 pixels, 1067 in
			// all. Each cell is 15% of the screen height.
			buttonParams.width = width * 12 / 100;
			buttonParams.height = height * 15 / 100;
			LinearLayout.LayoutParams snoParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			snoParams.width = width * 9 / 100;
			snoParams.height = height * 15 / 100;
			LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			buttonParams1.width = width * 31 / 100;
			buttonParams1.height = height * 15 / 100;
			LinearLayout.LayoutParams buttonParams3 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			buttonParams3.width = width * 35 / 100;
			buttonParams3.height = height * 15 / 100;
			holder.text.setLayoutParams(snoParams);
			holder.text2.setLayoutParams(buttonParams);
			holder.text3.setLayoutParams(buttonParams1);
			holder.text4.setLayoutParams(buttonParams);
			holder.text1.setLayoutParams(buttonParams3);
			vi.setTag(holder);
		}else{
			holder = (ViewHolder) vi.getTag();
		}

		// getCount returns this same size, so the "No Data" branch runs only if getView is called
		// while the list is empty.
		if (printlistkerala.size() > 0) {
			String serial = String.valueOf(position + 1);
			holder.text.setText(serial);

			String names = String.valueOf(printlistkerala.get(position).getName());
			holder.text1.setText(names);

			String qtys = String.valueOf(printlistkerala.get(position).getQuantity());
			holder.text2.setText(qtys);

			String prices = String.valueOf(printlistkerala.get(position).getPrice());
			// The price is parsed and printed with two decimals, so "40" becomes 40.00. A null or
			// non-numeric price throws NumberFormatException.
			holder.text3.setText(String.format("%.2f", Double.valueOf(prices)));

			Double getVat;
			// A null tax value counts as zero; otherwise the string must parse as a number or the
			// call throws.
			if (printlistkerala.get(position).getVat_tax() == null) {
				getVat = 0.0;
			} else {
				getVat = Double.parseDouble(printlistkerala.get(position).getVat_tax());
			}
			Double getOthers;
			if (printlistkerala.get(position).getOther_tax() == null) {
				getOthers = 0.0;
			} else {
				getOthers = Double.parseDouble(printlistkerala.get(position).getOther_tax());
			}
			double getprice = Double.parseDouble(String.valueOf(printlistkerala.get(position).getPrice()));
			CommonMethods.prtMsg("total tax getOthers::in kerala::::::"+getOthers+"     getVat::"+getVat);
			double totvat = getVat;
			double totother = getOthers;
			// The values are summed without reference to the price. For example, VAT "2.5" plus
			// other tax "2.5" gives 5.0, shown as 5.00.
			double getTotTax = totvat + totother;

			CommonMethods.prtMsg("total tax::::in kerala" + getTotTax);
			// String.format without a Locale follows the device default, so the decimal separator
			// can differ between devices.
			String taxes = String.format("%.2f", getTotTax);
			holder.text4.setText(taxes);
		}else{
			holder.text.setText("No Data");
		}
		return vi;
	}
	
	public static class ViewHolder{
		public TextView text;
		public TextView text1;
		public TextView text2;
		public TextView text3;
		public TextView text4;
	}

}
