/*
 * Shows e-way report rows in the ewaylistitem layout. The row count comes from the list given to
 * the constructor. Each row's five text cells are filled by position from that list and from four
 * static lists on EwayReport, so all four must hold at least getCount() entries. Cell widths and
 * centring are set once, when a row view is first inflated, and recycled rows reuse them through
 * the ViewHolder.
 */
package com.velvirex.billing.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvirex.billing.EwayReport;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;

public class EwayAdaptor extends BaseAdapter
{
	LayoutInflater l_Inflater;
	/**
	 * A raw list: its entries are shown through toString, so any element type works, but a null
	 * entry throws when its row is bound.
	 */
	ArrayList detailList;
	int width = BillingConstant.screenWidth;
	int height = BillingConstant.screenHeight;
	Activity myAct;

	/**
	 * The size is logged before the list is stored, so a null list throws a NullPointerException
	 * here.
	 */
	public EwayAdaptor(Activity context, ArrayList prList) {
		CommonMethods.prtMsg("Stock adapter called ::::::::::::" +prList.size());
		detailList=prList;
		l_Inflater = LayoutInflater.from(context);
		this.myAct = context;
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
	public View getView(int pos, View v, ViewGroup arg2 ) 
	{
		ViewHolder holder;
		if (v == null) {
			// Inflating with a null parent means the root's layout params from the XML are not
			// applied to the row.
			v = l_Inflater.inflate(R.layout.ewaylistitem, null);	
			holder = new ViewHolder();
			// Screen size is read only when a row is inflated, so recycled rows keep the widths
			// they were given then.
			width = BillingConstant.screenWidth;
			height = BillingConstant.screenHeight;
			

			CommonMethods.prtMsg("width:::::::::::" +width);
			CommonMethods.prtMsg("height:::::::::::::::::" +height);
			holder.headnamestock=(TextView)v.findViewById(R.id.head_name_stock);
			holder.headnameroute=(TextView)v.findViewById(R.id.stockroute_text);
			holder.headqtystock=(TextView)v.findViewById(R.id.head_qty_stock);
			holder.headsoldqty=(TextView)v.findViewById(R.id.head_soldqty_stock);
			holder.snostock=(TextView)v.findViewById(R.id.head_sno_stock);
			holder.headavailableqty=(TextView)v.findViewById(R.id.head_avlqty_stock);

			// The five columns take 19+35+14+14+15 = 97% of the screen width, each with centred
			// text.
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
			v.setTag(holder);
		}
		else 
		{
			holder=(ViewHolder)v.getTag();
		}

		// The cells' view names do not match what they show: the quantity cell takes the detail
		// list entry, the name cell mItem, the available-quantity cell UOM, the sold cell
		// mQuantity, and the serial number cell Value. Any of these static lists shorter than
		// pos+1 throws IndexOutOfBoundsException.
		holder.headqtystock.setText(detailList.get(pos).toString());
		holder.headnamestock.setText(EwayReport.mItem.get(pos).toString());
		holder.headavailableqty.setText(EwayReport.UOM.get(pos).toString());
		holder.headsoldqty.setText(EwayReport.mQuantity.get(pos).toString());
		holder.snostock.setText(EwayReport.Value.get(pos).toString());
		return v;


	}
	/**
	 * Static, so each holder keeps no reference to the adapter that created it.
	 */
	static class ViewHolder 
	{
		TextView headnamestock,headqtystock,headnameroute,headsoldqty,snostock,headavailableqty;

	}

}
