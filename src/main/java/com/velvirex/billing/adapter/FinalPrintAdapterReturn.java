/*
 * Binds each PrintDto to a row of five text views: serial, name with lot, quantity, price and tax.
 * Each new row view is inflated once and sized as a percentage of the screen size from
 * BillingConstant. Its views are kept in a ViewHolder set as the view's tag. Recycled views skip
 * sizing and only get new text. The screen size is read again on each getView call, so rows
 * inflated after a size change use the new values.
 */
package com.velvirex.billing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;

public class FinalPrintAdapterReturn extends BaseAdapter {

    private LayoutInflater inflater = null;
    List<PrintDto> printlist = new ArrayList<PrintDto>();
    /**
     * Seeded from the shared screen size at construction, but getView overwrites it from
     * BillingConstant on every call.
     */
    int width = BillingConstant.screenWidth;
    int height = BillingConstant.screenHeight;
    StringBuilder rString = new StringBuilder();
    Activity myacActivity;

    /**
     * The list is kept by reference, not copied, so changes the caller makes show once
     * notifyDataSetChanged is called; a null list throws at the size log below.
     */
    public FinalPrintAdapterReturn(Activity act, List<PrintDto> list) {
        this.myacActivity = act;
        this.printlist = list;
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
        // The position doubles as the id, so an id follows the index rather than the entry when
        // rows are added or removed.
        return position;
    }

    public static class ViewHolder {
        public TextView text;
        public TextView text1;
        public TextView text2;
        public TextView text3;
        public TextView text4;
    }

    @SuppressLint({"ResourceAsColor", "DefaultLocale"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        width = BillingConstant.screenWidth;
        height = BillingConstant.screenHeight;

        CommonMethods.prtMsg("width:::::::::::" + String.valueOf(width));
        CommonMethods.prtMsg("height:::::::::::::::::" + String.valueOf(height));

        ViewHolder holder;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.print_screen_final_adap_return, null);
            holder = new ViewHolder();
            holder.text = (TextView) vi.findViewById(R.id.sno_text_item_final_return);
            holder.text1 = (TextView) vi.findViewById(R.id.name_text_item_final_return);
            holder.text1.setTag(Integer.valueOf(position));

            holder.text2 = (TextView) vi.findViewById(R.id.qty_text_item_final_return);
            holder.text3 = (TextView) vi.findViewById(R.id.price_text_item_final_return);
            holder.text4 = (TextView) vi.findViewById(R.id.tax_text_item_final_return);

            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Widths are percentages of the screen width, multiplied before the integer divide so
            // nothing rounds to zero: at 1080 px the serial gets 5% = 54, quantity and tax 15% =
            // 162, price 25% = 270 and name 40% = 432, which together fill 100%.
            buttonParams.width = width * 15 / 100;
            // Every column is 15% of the screen height, e.g. 288 px on a 1920 px screen.
            buttonParams.height = height * 15 / 100;
            LinearLayout.LayoutParams snoParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            snoParams.width = width * 5 / 100;
            snoParams.height = height * 15 / 100;
            LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            buttonParams1.width = width * 25 / 100;
            buttonParams1.height = height * 15 / 100;
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            itemParams.width = width * 40 / 100;
            itemParams.height = height * 15 / 100;

            holder.text.setLayoutParams(snoParams);
            // The same params object goes to the quantity and tax views, so changing it later
            // resizes both.
            holder.text2.setLayoutParams(buttonParams);
            holder.text3.setLayoutParams(buttonParams1);
            holder.text4.setLayoutParams(buttonParams);
            holder.text1.setLayoutParams(itemParams);
            // Sizing happens only here on inflation; a recycled view keeps the size it got when it
            // was first built.
            vi.setTag(holder);
        } else
            holder = (ViewHolder) vi.getTag();

        if (printlist.size() <= 0) {
            holder.text.setText("No Data");
        } else {
            String serial = String.valueOf(position + 1);
            holder.text.setText(serial);
            // Name and lot are joined with one space; through string concatenation a null value
            // shows as the text null.
            String names = String.valueOf(printlist.get(position).getName()+" "+printlist.get(position).getLot());
            holder.text1.setText(names);
            String qtys = String.valueOf(printlist.get(position).getQuantity());
            holder.text2.setText(qtys);
            String prices = String.valueOf(printlist.get(position).getPrice());
            holder.text3.setText(prices);
            String tax = String.valueOf(printlist.get(position).getTax());
            holder.text4.setText(tax);

        }

        return vi;
    }

}
