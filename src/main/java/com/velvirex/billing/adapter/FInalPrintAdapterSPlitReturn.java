/*
 * Shows returned bill lines in a list built from four parallel lists, one row per element of the
 * serial list, filling the serial number, name, quantity and price columns. The row layout also
 * has a tax cell, which is sized here but never given text, so it shows whatever the layout itself
 * holds. The name, quantity and price lists are read at the same position as the serial list, so
 * they must be at least as long. Rows are recycled through a ViewHolder stored in the view tag.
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

import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;

public class FInalPrintAdapterSPlitReturn extends BaseAdapter {

	/**
	 * The constructor replaces these empty lists with its arguments, keeping them by reference.
	 */
	ArrayList snolist = new ArrayList<>() ;
	ArrayList namelist = new ArrayList<>();
	ArrayList qtylist = new ArrayList<>();
	ArrayList pricelist = new ArrayList<>() ;
	Activity myacActivity ;
	/**
	 * Each instance keeps the inflater of the activity it was built for.
	 */
	private LayoutInflater inflater=null;
	int width=BillingConstant.screenWidth;
	int height=BillingConstant.screenHeight;
	StringBuilder rString = new StringBuilder() ;
	public FInalPrintAdapterSPlitReturn(Activity act, ArrayList snolist , ArrayList namelist , ArrayList qtylist, ArrayList pricelist ){
		
		this.myacActivity = act ;
		this.snolist = snolist ;
		this.namelist = namelist ;
		this.qtylist = qtylist ;
		this.pricelist = pricelist ;
		inflater = (LayoutInflater)myacActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	@Override
	public int getCount() {
		// Only the serial list sets the row count; the other lists are indexed by the same
		// position in getView.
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

	@SuppressLint({ "ResourceAsColor", "DefaultLocale" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is assigned in both branches below: built fresh on inflation, or taken from
        // the tag of a recycled row.
        ViewHolder holder = null;
        View vi = convertView;
        width = BillingConstant.screenWidth;
        height = BillingConstant.screenHeight;
        CommonMethods.prtMsg("width:::::::::::" + width);
        CommonMethods.prtMsg("height:::::::::::::::::" + height);

        // Sizing runs only when a row is inflated, so a recycled row keeps the sizes it got from
        // the screen dimensions at that time.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.print_screen_final_adap_return, null);
            holder = new ViewHolder();
            holder.text = (TextView) vi.findViewById(R.id.sno_text_item_final_return);
            holder.text1 = (TextView) vi.findViewById(R.id.name_text_item_final_return);
            // The tag records the position the row was inflated for and is not refreshed when the
            // row is reused.
            holder.text1.setTag(Integer.valueOf(position));
            holder.text2 = (TextView) vi.findViewById(R.id.qty_text_item_final_return);
            holder.text3 = (TextView) vi.findViewById(R.id.price_text_item_final_return);
            holder.text4 = (TextView) vi.findViewById(R.id.tax_text_item_final_return);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Widths are 5/15/25/15/40 percent of the screen width for serial, quantity, price,
            // tax and name. For a width of 720 that is 36 + 108 + 180 + 108 + 288 = 720. Each cell
            // is 15% of the screen height.
            buttonParams.width = width * 15 / 100;
            buttonParams.height = height * 15 / 100;
            LinearLayout.LayoutParams snoParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            snoParams.width = width * 5 / 100;
            snoParams.height = height * 15 / 100;
            LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonParams1.width = width * 25 / 100;
            buttonParams1.height = height * 15 / 100;
            LinearLayout.LayoutParams buttonParams3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonParams3.width = width * 40 / 100;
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
		if (snolist.size() > 0) {
            // The serial column shows position + 1 rather than the stored serial value.
            String serial = String.valueOf(position+1);
            holder.text.setText(serial);

            String names = String.valueOf(namelist.get(position));
            holder.text1.setText(names);

            String qtys = String.valueOf(qtylist.get(position));
            holder.text2.setText(qtys);

            // The price is shown as its String.valueOf form with no parsing or rounding, so a null
            // element prints as "null".
            String prices = String.valueOf(pricelist.get(position));
            holder.text3.setText(prices);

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
