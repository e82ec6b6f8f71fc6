/*
 * Feeds a list view with one row per push message string, reusing rows through a ViewHolder stored
 * in each row's tag and shortening long messages for display.
 */
package com.brivofen.velvirex.ecpl.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;

public class PushMsgListAdapter extends BaseAdapter {

    Activity myAct;
    LayoutInflater l_Inflater;
    ArrayList<String> detailList;

    public PushMsgListAdapter(Activity context, List<String> prList) {
        // Keeps the caller's own list, and any List that is not an ArrayList makes this cast throw
        // ClassCastException.
        detailList = (ArrayList<String>) prList;
        l_Inflater = LayoutInflater.from(context);
        myAct = context;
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

        if (v == null) {
            v = l_Inflater.inflate(R.layout.push_list_item, null);
            holder = new ViewHolder();

            holder.txt_name = (TextView) v.findViewById(R.id.push_text1);
            holder.txt_time_stamp = (TextView) v.findViewById(R.id.push_txt2);
            v.setTag(holder);

        } else {
            holder = (ViewHolder) v.getTag();
        }
        String push_txt = detailList.get(pos);
        // Text over 50 characters is cut to its first 50 plus "...", so a 60-character message
        // shows as 53 characters, while one of exactly 50 is left whole.
        if (push_txt.length() > 50) {
            push_txt = push_txt.substring(0, 50) + "...";
        }
        holder.txt_name.setText(push_txt);
        // INVISIBLE rather than GONE keeps the timestamp's space in the row.
        holder.txt_time_stamp.setVisibility(View.INVISIBLE);

        return v;
    }

    static class ViewHolder {
        TextView txt_name, txt_time_stamp;
    }

}
