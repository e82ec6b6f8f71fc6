/*
 * Feeds a list view with one row per pending shop, showing its name and address under fixed
 * labels. The constructor keeps the caller's own list, so later changes to that list, including
 * clearData(), show up through getCount, getItem and getView. getView reuses rows through a
 * ViewHolder kept in each row's tag. It sets each label's top and bottom margins from the screen
 * height held in BillingConstant.
 */
package com.brivofen.velvirex.ecpl.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.PendingShopListDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;

public class PendingShopAdapter extends BaseAdapter {

    Activity myAct;
    LayoutInflater l_Inflater;
    ArrayList<PendingShopListDto> detailList;
    int width = BillingConstant.screenWidth;
    int height = BillingConstant.screenHeight;

    public PendingShopAdapter(Activity context, List<PendingShopListDto> prList) {
        // The cast keeps the caller's list object rather than copying it, and it throws
        // ClassCastException when prList is any List other than an ArrayList.
        detailList = (ArrayList<PendingShopListDto>) prList;
        l_Inflater = LayoutInflater.from(context);
        myAct = context;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return detailList.size();
    }

    @Override
    public Object getItem(int pos) {

        return detailList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {

        ViewHolder holder;
        // These are read again for every row, so a screen size set in BillingConstant after
        // construction still applies.
        width = BillingConstant.screenWidth;
        height = BillingConstant.screenHeight;

        // A recycled row already carries its ViewHolder in its tag, so findViewById runs only for
        // newly inflated rows.
        if (v == null) {
            v = l_Inflater.inflate(R.layout.listitem, null);
            holder = new ViewHolder();

            holder.txt_name = (TextView) v.findViewById(R.id.pending_set_shopname);
            holder.txt_address = (TextView) v.findViewById(R.id.pending_set_shopaddress);
            holder.txtname = (TextView) v.findViewById(R.id.shopname_view);
            holder.txtaddress = (TextView) v.findViewById(R.id.shopaddress_view);
            CommonMethods.prtMsg("pos in adaper:::::" + pos);
            v.setTag(holder);

        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.txtname.setText("Shop Name    :   ");
        holder.txtaddress.setText("Shop Address :   ");
        holder.txt_name.setText(detailList.get(pos).getShop_name());
        CommonMethods.prtMsg("detailList.get(pos).getAddress()" + detailList.get(pos).getAddress());
        holder.txt_address.setText(detailList.get(pos).getAddress());
        CommonMethods.prtMsg("holder.txt_name::::::" + holder.txt_name.getText().toString());

        // One params object is shared by all four labels. Each vertical margin is 1% of the screen
        // height with integer division, so a height of 1920 gives 19 pixels and any height below
        // 100 gives 0.
        LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        HedderParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        HedderParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        HedderParams.topMargin = height * 1 / 100;
        HedderParams.bottomMargin = height * 1 / 100;
        holder.txt_name.setLayoutParams(HedderParams);
        holder.txt_address.setLayoutParams(HedderParams);
        holder.txtname.setLayoutParams(HedderParams);
        holder.txtaddress.setLayoutParams(HedderParams);

        CommonMethods.prtMsg("screen width and height is::" + BillingConstant.screenHeight * 10 / 100 + "jnj" + BillingConstant.screenWidth * 25 / 100 + "jnj" + BillingConstant.screenHeight + "BillingConstant.screenHeight::" + BillingConstant.screenWidth);

        return v;
    }

    static class ViewHolder {
        TextView txt_id, txt_name, txt_address, txtname, txtaddress;
    }

    /**
     * This also empties the caller's list, since detailList is that same object.
     */
    public void clearData() {
        detailList.clear();
    }

}
