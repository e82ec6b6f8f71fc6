/*
 * Shows bill lines held as PrintDto objects in a list, one row per object, with serial number,
 * name, quantity, a two-decimal price and tax. The tax cell is the sum of the object's VAT and
 * other-tax values, used as amounts and not as rates applied to the price. Every getView call
 * inflates and sizes a fresh row, so nothing carries over between positions. The screen size from
 * BillingConstant is read at the moment each row is built.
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

public class FinalPrintAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this with the caller's list, kept by reference; getCount and
	 * getItem read it directly.
	 */
	List<PrintDto> printlist = new ArrayList<>();
	Activity myacActivity;
	private LayoutInflater inflater = null;
	int width = BillingConstant.screenWidth;
	int height = BillingConstant.screenHeight;

	StringBuilder rString = new StringBuilder();

	public FinalPrintAdapter(Activity act, List<PrintDto> list) {

		this.myacActivity = act;
		this.printlist = list;

		CommonMethods.prtMsg("the size of the list  in adapter is"
				+ printlist.size() + "from screen is::"
				+ BillingConstant.billscreen);
		inflater = (LayoutInflater) myacActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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

	@SuppressLint({"ResourceAsColor", "DefaultLocale"})
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored: a fresh row is inflated for every position
		View vi = null;
		width = BillingConstant.screenWidth;
		height = BillingConstant.screenHeight;
		CommonMethods.prtMsg("width:::::::::::" + width);
		CommonMethods.prtMsg("height:::::::::::::::::" + height);
		CommonMethods.prtMsg("the size of the list  in adapter is"
				+ printlist.size() + "from screen is::"
				+ BillingConstant.billscreen);
		// vi is always null at this point, so this branch runs on every call and the tag read
		// below always returns the holder just built.
		if (vi == null) {

			vi = inflater.inflate(R.layout.print_screen_final_adap, null);
			ViewHolder holder = new ViewHolder();
			holder.text = (TextView) vi.findViewById(R.id.sno_text_item_final);
			holder.text1 = (TextView) vi.findViewById(R.id.name_text_item_final);
			// Because every row is freshly inflated, this tag always equals the position being
			// drawn.
			holder.text1.setTag(Integer.valueOf(position));
			holder.text2 = (TextView) vi.findViewById(R.id.qty_text_item_final);
			holder.text3 = (TextView) vi.findViewById(R.id.price_text_item_final);
			holder.text4 = (TextView) vi.findViewById(R.id.tax_text_item_final);
			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Widths are serial 9%, quantity 12%, price 31%, tax 12% and name 35% of the screen
			// width, 99% in all. Each cell is 15% of the screen height, and the quantity and tax
			// cells share this LayoutParams instance.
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
			buttonParams1.width = width*31/100;
			buttonParams1.height = height*15/100;
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			itemParams.width = width*35/100;
			itemParams.height = height*15/100;
			holder.text.setLayoutParams(snoParams);
			holder.text2.setLayoutParams(buttonParams);
			holder.text3.setLayoutParams(buttonParams1);
			holder.text4.setLayoutParams(buttonParams);
			holder.text1.setLayoutParams(itemParams);
			vi.setTag(holder);
		}

		ViewHolder holder = (ViewHolder) vi.getTag();

		if (printlist.size() > 0) {
			// The serial column shows position + 1, numbering rows from 1.
			String serial = String.valueOf(position+1);
			holder.text.setText(serial);

			String names = String.valueOf(printlist.get(position).getName());
			holder.text1.setText(names);

			String qtys = String.valueOf(printlist.get(position).getQuantity());
			holder.text2.setText(qtys);

			String prices = String.valueOf(printlist.get(position).getPrice());
			// The price is parsed and shown with two decimals, so "12.5" becomes 12.50. A null
			// price becomes "null" and throws NumberFormatException.
			holder.text3.setText(String.format("%.2f", Double.valueOf(prices)));

			CommonMethods.prtMsg("test adapter   "+BillingConstant.mSalePrintableVatTax);

			Double getVat;
			// A null tax value counts as zero; a non-null one must parse as a number or the call
			// throws.
			if (printlist.get(position).getVat_tax() == null) {
				getVat = 0.0;
			}else {
				getVat = Double.parseDouble(printlist.get(position).getVat_tax());
			}
			Double getOthers;
			if (printlist.get(position).getOther_tax() == null) {
				getOthers = 0.0;
			}else {
				getOthers = Double.parseDouble(printlist.get(position).getOther_tax());
			}
			double getprice = Double.parseDouble((String.valueOf(printlist.get(position).getPrice())));
			CommonMethods.prtMsg("total tax getOthers:::"+getOthers+"     getVat::"+getVat);
			// The two values are added as they stand, not scaled by the price. For example, a VAT
			// of "9" and an other tax of "4.5" give 13.5, shown as 13.50.
			double totvat = getVat ;
			double totother = getOthers;
			double getTotTax = totvat +totother  ;

			CommonMethods.prtMsg("total tax"+ getTotTax);
			// Formatting uses the device default locale, so the decimal separator may vary.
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
