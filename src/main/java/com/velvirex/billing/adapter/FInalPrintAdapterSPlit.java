/*
 * Shows bill lines in a list built from four parallel lists, one row per element of the serial
 * list, with serial number, name, quantity, price and computed tax columns. The name, quantity and
 * price lists, and the rate lists BillingConstant.other_taxlist and BillingConstant.vat_taxlist,
 * are all read at the same position. Each of them must therefore hold at least as many entries as
 * the serial list. Rows are recycled through a ViewHolder kept in the view tag. Column sizes are
 * set once when a row is inflated, while text and tax are refilled on every call.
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

public class FInalPrintAdapterSPlit extends BaseAdapter {

	/**
	 * The constructor replaces these empty lists with its arguments, which are kept by reference.
	 */
	ArrayList snolist = new ArrayList<>() ;
	ArrayList namelist = new ArrayList<>();
	ArrayList qtylist = new ArrayList<>();
	ArrayList pricelist = new ArrayList<>() ;
	Activity myacActivity ;
	/**
	 * The inflater is set by the constructor, so each instance uses the one from its own
	 * Activity.
	 */
	private LayoutInflater inflater=null;
	int width=BillingConstant.screenWidth;
	int height=BillingConstant.screenHeight;
	StringBuilder rString = new StringBuilder() ;
	public FInalPrintAdapterSPlit(Activity act,ArrayList snolist ,ArrayList namelist ,ArrayList qtylist, ArrayList pricelist ){
		
		this.myacActivity = act ;
		this.snolist = snolist ;
		this.namelist = namelist ;
		this.qtylist = qtylist ;
		this.pricelist = pricelist ;
		inflater = (LayoutInflater)myacActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	@Override
	public int getCount() {
		// Only the serial list sets the row count, and getItem returns its elements rather than a
		// whole bill line.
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
        final ViewHolder holder;
        View vi = convertView;
        // The screen size is re-read on every call, but it only affects rows inflated during that
        // call.
        width = BillingConstant.screenWidth;
        height = BillingConstant.screenHeight;
        CommonMethods.prtMsg("width:::::::::::" + width);
        CommonMethods.prtMsg("height:::::::::::::::::" + height);

        if (convertView == null) {
            vi = inflater.inflate(R.layout.print_screen_final_adap, null);
            holder = new ViewHolder();
            holder.text = (TextView) vi.findViewById(R.id.sno_text_item_final);
            holder.text1 = (TextView) vi.findViewById(R.id.name_text_item_final);
            // The tag holds the position the row was inflated for and is not updated when the row
            // is later reused for another position.
            holder.text1.setTag(Integer.valueOf(position));
            holder.text2 = (TextView) vi.findViewById(R.id.qty_text_item_final);
            holder.text3 = (TextView) vi.findViewById(R.id.price_text_item_final);
            holder.text4 = (TextView) vi.findViewById(R.id.tax_text_item_final);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Widths are shares of the screen width: serial 5%, quantity 15%, price 25%, tax 15%
            // and name 40%, which is 100% in all. Every cell is 15% of the screen height, and the
            // quantity and tax cells share one LayoutParams instance.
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
            buttonParams1.width = width*25/100;
            buttonParams1.height = height*15/100;
            LinearLayout.LayoutParams buttonParams3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonParams3.width = width*40/100;
            buttonParams3.height = height*15/100;
            holder.text.setLayoutParams(snoParams);
            holder.text2.setLayoutParams(buttonParams);
            holder.text3.setLayoutParams(buttonParams1);
            holder.text4.setLayoutParams(buttonParams);
            holder.text1.setLayoutParams(buttonParams3);
            vi.setTag(holder);
        } else{
            holder = (ViewHolder) vi.getTag();
        }

        // getCount is the size of this same list, so the else branch is reached only if getView is
        // called while the list is empty.
        if (snolist.size() > 0) {
            // The serial column shows position + 1, not the value stored in the serial list.
            String serial = String.valueOf(position+1);
            holder.text.setText(serial);

            String names = String.valueOf(namelist.get(position));
            holder.text1.setText(names);

            String qtys = String.valueOf(qtylist.get(position));
            holder.text2.setText(qtys);

            String prices = String.valueOf(pricelist.get(position));
            holder.text3.setText(prices);

            Double getVat;
            // A null rate counts as zero. A non-null rate is parsed from its string form and
            // throws NumberFormatException if it is not numeric.
            if (BillingConstant.other_taxlist.get(position) == null) {
                getVat =  0.0 ;
            }else {
                getVat = Double.parseDouble(String.valueOf(BillingConstant.other_taxlist.get(position)));
            }
            Double getOthers;
            if (BillingConstant.vat_taxlist.get(position) == null) {
                getOthers =  0.0 ;
            }else {
                getOthers = Double.parseDouble(String.valueOf(BillingConstant.vat_taxlist.get(position)));
            }
            // The price must parse as a number; a null price becomes the string "null" and throws.
            double getprice =  Double.parseDouble(String.valueOf(pricelist.get(position)));
            // Both rates are taken as percentages of the price and the resulting amounts are
            // added. For example, a price of 200 with rates 5 and 12 gives 10 + 24 = 34, shown as
            // 34.00.
            double totvat = ((getVat*getprice)/100)  ;
            double totother = ((getOthers*getprice)/100) ;
            double getTotTax = totvat +totother  ;

            CommonMethods.prtMsg("total tax"+ getTotTax);
            // String.format without a Locale uses the device default, so the decimal separator can
            // differ between devices.
            String taxes = String.format("%.2f",getTotTax);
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
