/*
 * Feeds a list widget with one row per element of the list passed in, filling five text columns in
 * each row. Only the quantity column comes from that list. The other four columns are read at the
 * same index from static lists on EwayReprint, so those lists must already be filled and be at
 * least as long before the list is shown. Rows are recycled through a ViewHolder kept in the
 * view's tag. Column widths are set as shares of the screen width only when a row is first
 * inflated.
 */
package com.velvirex.billing.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvirex.billing.EwayReprint;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;

public class EwayBillReprintAdapter extends BaseAdapter
{
    /**
     * Its size sets the row count, and element i is shown in the head_qty_stock column of row i.
     */
    ArrayList detailList;
    int width=BillingConstant.screenWidth;
    int height=BillingConstant.screenHeight;
    Activity myAct;
    LayoutInflater l_Inflater;
    public EwayBillReprintAdapter(Activity context ,ArrayList prList)
    {
        // prList must not be null, because its size is read before anything is stored.
        CommonMethods.prtMsg("Stock adapter called ::::::::::::"+prList.size());
        this.detailList=prList;
        l_Inflater = LayoutInflater.from(context);
        this.myAct=context;


    }

    @Override
    public int getCount() {
        return detailList.size();
    }

    @Override
    public Object getItem(int i) {
        return detailList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflation and sizing happen only when no recycled view is passed in, so a reused row
        // keeps the widths it was given then.
        if (view == null) {
            view = l_Inflater.inflate(R.layout.ewaylistitem, null);
            holder = new ViewHolder();
            // The screen size is read again here, so a row inflated after BillingConstant changes
            // uses the current values.
            width = BillingConstant.screenWidth;
            height = BillingConstant.screenHeight;
            CommonMethods.prtMsg("width:::::::::::"+width);
            CommonMethods.prtMsg("height:::::::::::::::::"+height);
            holder.headnamestock = (TextView) view.findViewById(R.id.head_name_stock);
            holder.headnameroute = (TextView) view.findViewById(R.id.stockroute_text);
            holder.headqtystock = (TextView) view.findViewById(R.id.head_qty_stock);
            holder.headsoldqty = (TextView) view.findViewById(R.id.head_soldqty_stock);
            holder.snostock = (TextView) view.findViewById(R.id.head_sno_stock);
            holder.headavailableqty = (TextView) view.findViewById(R.id.head_avlqty_stock);
            // Widths are integer percentages of the screen width, 19+35+14+14+15 = 97% in all. For
            // a width of 1080 the serial column gets 1080*19/100 = 205 pixels, with the fraction
            // dropped.
            holder.snostock.setWidth(width * 19 / 100);
            holder.snostock.setGravity(Gravity.CENTER);
            holder.headnamestock.setWidth(width * 35 / 100);
            holder.headnamestock.setGravity(Gravity.CENTER);
            holder.headqtystock.setWidth(width * 14 / 100);
            holder.headqtystock.setGravity(Gravity.CENTER);
            holder.headsoldqty.setWidth(width * 14 / 100);
            holder.headsoldqty.setGravity(Gravity.CENTER);
            holder.headavailableqty.setWidth(width * 15 / 100);
            holder.headavailableqty.setGravity(Gravity.CENTER);
            // Storing the holder lets a recycled row skip the findViewById lookups in the else
            // branch.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }

            // toString is called on each element, so a null entry in any of the five lists throws.
            // An EwayReprint list shorter than detailList also throws on get.
            holder.headqtystock.setText(detailList.get(i).toString());
            holder.headnamestock.setText(EwayReprint.mItem.get(i).toString());
            holder.headavailableqty.setText(EwayReprint.UOM.get(i).toString());
            holder.headsoldqty.setText(EwayReprint.mQuantity.get(i).toString());
            holder.snostock.setText(EwayReprint.Value.get(i).toString());

        return view;
    }
    static class ViewHolder {
        TextView headnamestock, headqtystock, snostock, headnameroute, headavailableqty, headsoldqty;
    }
}
