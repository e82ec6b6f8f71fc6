/*
 * Feeds a ListView with one row per NonActiveUserDto, showing the employee code and name in two
 * fixed-size TextViews. A row is inflated only when no view is passed in, and its ViewHolder is
 * kept in the view's tag. The text is set again on every getView call, so a reused row always
 * shows the item at its current position.
 */
package com.brivofen.velvirex.hierarchy.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.hierarchy.pojo.NonActiveUserDto;
import com.brivofen.wifin.BillEASY.R;

import java.util.List;

public class HierarchicalPopAdapter extends BaseAdapter {

	/**
	 * The list is held by reference, and getCount reads its size on each call, so changes made to
	 * it by a caller show up once the adapter is notified.
	 */
	List<NonActiveUserDto> mOutofStockDetails;

	LayoutInflater l_Inflater;
	Activity context;

	static class ViewHolder {
		TextView mStateHedder;

		TextView mSnoHedder;
		

	}

	public HierarchicalPopAdapter(Activity context,
			List<NonActiveUserDto> mOutofStockDetails) {
		l_Inflater = LayoutInflater.from(context);

		this.mOutofStockDetails = mOutofStockDetails;

	}

	@Override
	public int getCount() {

		return mOutofStockDetails.size();
	}

	@Override
	public Object getItem(int pos) {
		return mOutofStockDetails.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public int getViewTypeCount() {

		return 1;
	}

	@Override
	public int getItemViewType(int position) {

		return 0;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		
		ViewHolder holder;

		if (v == null) {
			v = l_Inflater.inflate(R.layout.heirarchy_popup_listitem, null);

			holder = new ViewHolder();
			
			holder.mSnoHedder = (TextView) v.findViewById(R.id.emp_code);
			holder.mStateHedder = (TextView) v.findViewById(R.id.emp_id);

			LinearLayout.LayoutParams mHedderTextParam = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// The cast applies to the screen size before the multiplication, so the math is
			// integer and truncates; with mWidth 800 and mHeight 1280 each cell is 198 by 64 px.
			mHedderTextParam.width = (int) Constant.mWidth * 25 / 100 - 2;
			mHedderTextParam.height = (int) Constant.mHeight * 5 / 100;
			mHedderTextParam.gravity = Gravity.CENTER;
			// Both TextViews share one LayoutParams object, so any change to it affects both
			// cells.
			holder.mSnoHedder.setLayoutParams(mHedderTextParam);
			holder.mStateHedder.setLayoutParams(mHedderTextParam);
			
			

			// This logs only when a row is first inflated, not when a view is reused.
			CommonMethods.prtMsg("EMPPPPPP   "
					+ mOutofStockDetails.get(pos).getEmpCode() + "  "
					+ mOutofStockDetails.get(pos).getEmpName());

			v.setTag(holder);
		}

		else

			holder = (ViewHolder) v.getTag();

		// This binding sits outside the inflate branch, so it runs for new and reused rows alike.
		holder.mSnoHedder.setText(mOutofStockDetails.get(pos)
				.getEmpCode());

		holder.mStateHedder.setText(mOutofStockDetails.get(pos)
				.getEmpName());

		return v;

	}

}
