package com.velvirex.billing;

import android.database.Cursor;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.FindBillPojo;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Lists bill numbers from the printer table that match a chosen column value, and sizes its views
 * to the display.
 */
public class FindBillScreen extends Add {
	/** Database Object */
	KeralaBillingdb db;

	/** UI Components */
	Button cancel, billno_btn, print;
	EditText billno_edit;
	TextView bill_head, noData, snoText, itemText, qtyText, priceText,
			phnovalue, reprintsearchtext, addrText, routeText, areaText,
			addressText, billText, tot_priceText, vatText, dateText,
			totalText, vat_Text, other_Text, otherText, dis_Text, disText,
			net_Text, netText, curCredit_Text, curCreditText, totcredit_Text,
			totCreditText, amtPaid_Text, amtPaidText, tot_qtyText,
			sno_head, retailer_text, date_text,
			mAdditionalDiscountText, mAddtionalDiscount, date_pick, totalqty,
			offerSno, offerQty, offerItemname,billno_text;
	AutoCompleteTextView retailerName, date,billno;
	LinearLayout select_head, select_bottom, printbilllayout,
			main_layout, main_header;
	ListView list;

	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	ArrayList<String> billno_list = new ArrayList<String>();
	ArrayList<String> retailer_list = new ArrayList<String>();

	

	/**
	 * Method having database query for getting bill details
	 **/
	protected ArrayList<FindBillPojo> getPrintBillDetails(String column,
			String autocomplete_txt) {
		Cursor c = null;
		
		Set<String> hs = new HashSet<String>();
		CommonMethods.prtMsg("query is :::::::::getPrintBillDetailshfghgfh::::::autocomplete_txt:;"+autocomplete_txt);
		CommonMethods.prtMsg("query is :::::::::getPrintBillDetails::::::column:;"+column);
		// Only the value is bound as a query argument. The column name is pasted into the SQL
		// text, so callers must pass a real column of the printer table.
		String query = "SELECT DISTINCT BILL_NO FROM printer WHERE "+column+"=?";
		CommonMethods.prtMsg("query is fgfg:::::::::getPrintBillDetails:::::::;"+query);

		try {
			c = db.open().getDatabaseObj()
					.rawQuery(query, new String[] { autocomplete_txt });
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					FindBillPojo printDetails = new FindBillPojo();
					billno_list.add(c.getString(0));
				}
				// Duplicates are removed by round-tripping through a HashSet, even though the
				// query already uses DISTINCT. Note that billno_list is a field and is not cleared
				// before the loop, so earlier calls' entries take part in this step.
				hs.addAll(billno_list);
				billno_list.clear();
				billno_list.addAll(hs);
				
				CommonMethods.prtMsg("erfgfdf:::::::getPrintBillDetails:::::::;"+billno_list.size());
				int k = 0;
				// HashSet order is arbitrary, so sorting is what gives a stable list. The sort
				// compares strings, not numbers: "10" comes before "9", so serial numbers follow
				// text order.
				Collections.sort(billno_list);
				for (int i = 0; i < billno_list.size(); i++) {
					k++;
					FindBillPojo printDetails = new FindBillPojo();
					printDetails.setBill_no(billno_list.get(i));
					// Serial numbers are 1-based and follow the sorted order. For bills "10" and
					// "9" they are "1" and "2".
					printDetails.setS_no(String.valueOf(i + 1));
					// Rows are appended to the bill_list field, and that same list object is
					// returned. Callers and the adapter see every row added so far.
					bill_list.add(printDetails);
				}

			}
			// This runs whether or not the cursor had rows, so the empty message tracks the total
			// size of bill_list.
			if (bill_list.size() == 0)
				noData.setVisibility(View.VISIBLE);
			else
				noData.setVisibility(View.GONE);
		} catch (Exception e) {

		} 

		return bill_list;
	}
	private ArrayList<String> getShopName(String shopName) {
		Cursor c = null;
		// A new list is made on every call, so each result holds only this query's values.
		retailer_list=new ArrayList<String>();
		CommonMethods.prtMsg("Calling getretailerColmn");

		Set<String> hs = new HashSet<String>();
		// The column is chosen by the caller and concatenated into the query, so shopName must
		// name a printer column.
		String query = "select "+shopName+" from printer";
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				
				while (c.moveToNext())
					retailer_list.add(String.valueOf(c.getString(0)));
				hs.addAll(retailer_list);
				retailer_list.clear();
				// Duplicates are dropped through a HashSet and not sorted again, so the returned
				// order is arbitrary.
				retailer_list.addAll(hs);
				retailer_list.size();
				
			}
		} catch (Exception e) {

		} finally {
			// Cursor and database are closed here even when the query throws. Since the exception
			// is swallowed, a failure returns an empty or partial list.
			if (c != null)
				c.close();
			db.close();
		}
		return retailer_list;

	}
	

	/**
	 * Sizes the screen's views relative to the display width and height
	 **/
	private void displayMetrix() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int localHeight = metrics.heightPixels;
		int localWidth = metrics.widthPixels;

		LayoutParams dealerParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		dealerParams.width = (localWidth * 55) / 100;
		dealerParams.height = (localHeight * 6) / 100;
		dealerParams.topMargin = (localHeight * 1) / 100;
		dealerParams.bottomMargin = (localHeight * 1) / 100;
		dealerParams.gravity = Gravity.CENTER;
		retailerName.setLayoutParams(dealerParams);
		// The drop-down is wider (90%) than the 55% field so long entries are not cut off.
		retailerName.setDropDownWidth((localWidth * 90) / 100);

		LayoutParams searchnameParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		searchnameParams.width = (localWidth * 35) / 100;
		searchnameParams.height = (localHeight * 6) / 100;
		reprintsearchtext.setLayoutParams(searchnameParams);

		LayoutParams dateparams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		dateparams.width = (localWidth * 55) / 100;
		dateparams.height = (localHeight * 6) / 100;
		dateparams.topMargin = (localHeight * 1) / 100;
		dateparams.bottomMargin = (localHeight * 1) / 100;
		dateparams.gravity = Gravity.CENTER;
		date.setLayoutParams(dateparams);
		date.setDropDownWidth((localWidth * 90) / 100);

		LayoutParams nodataParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		nodataParams.width = (localWidth * 60) / 100;
		nodataParams.height = (localHeight * 6) / 100;
		nodataParams.topMargin = (localHeight * 1) / 100;
		nodataParams.bottomMargin = (localHeight * 1) / 100;
		nodataParams.leftMargin = (localWidth * 5) / 100;
		nodataParams.gravity = Gravity.CENTER;
		noData.setLayoutParams(nodataParams);

		LayoutParams datepick_params = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		datepick_params.width = (localWidth * 30) / 100;
		datepick_params.height = (localHeight * 6) / 100;
		datepick_params.topMargin = (localHeight * 1) / 100;
		datepick_params.bottomMargin = (localHeight * 1) / 100;
		datepick_params.leftMargin = (localWidth * 5) / 100;
		datepick_params.gravity = Gravity.CENTER;
		date_pick.setLayoutParams(datepick_params);

		LayoutParams billno_params = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		billno_params.width = (localWidth * 60) / 100;
		billno_params.height = (localHeight * 6) / 100;
		billno_params.topMargin = (localHeight * 1) / 100;
		billno_params.bottomMargin = (localHeight * 1) / 100;
		billno_params.leftMargin = (localWidth * 5) / 100;
		billno_params.gravity = Gravity.CENTER;
		billno_edit.setLayoutParams(billno_params);

		LayoutParams billnobtn_params = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		billnobtn_params.width = (localWidth * 15) / 100;
		billnobtn_params.height = (localHeight * 8) / 100;
		billnobtn_params.topMargin = (localHeight * 1) / 100;
		billnobtn_params.bottomMargin = (localHeight * 1) / 100;
		billnobtn_params.leftMargin = (localWidth * 5) / 100;
		billnobtn_params.gravity = Gravity.CENTER;
		billno_btn.setLayoutParams(billnobtn_params);

		LayoutParams billnoParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		billnoParams.width = (localWidth * 55) / 100;
		billnoParams.height = (localHeight * 6) / 100;
		billnoParams.topMargin = (localHeight * 1) / 100;
		billnoParams.bottomMargin = (localHeight * 1) / 100;
		billnoParams.gravity = Gravity.CENTER;
		billno.setLayoutParams(billnoParams);
		billno.setDropDownWidth((localWidth * 90) / 100);

		LayoutParams headerParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		headerParams.width = (localWidth * 33) / 100;
		headerParams.height = (localHeight * 6) / 100;
		// The 0.5% is computed as a double and then truncated. At 720 px wide this is 3.6, so the
		// margin is 3 px.
		headerParams.leftMargin = (int) ((localWidth * .5) / 100);
		headerParams.rightMargin = (int) ((localWidth * .5) / 100);
		// One LayoutParams instance is shared by the three header labels. Changing it changes all
		// three.
		retailer_text.setLayoutParams(headerParams);
		date_text.setLayoutParams(headerParams);
		billno_text.setLayoutParams(headerParams);

		LayoutParams mainlLayoutParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mainlLayoutParams.width = localWidth;
		mainlLayoutParams.topMargin = (localHeight * 2) / 100;
		mainlLayoutParams.bottomMargin = (localHeight * 2)/100;
		main_layout.setLayoutParams(mainlLayoutParams);

		LayoutParams linearlayoutParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		linearlayoutParams.width = localWidth;
		linearlayoutParams.height = (localHeight * 8) / 100;
		linearlayoutParams.topMargin = (localHeight * 2) / 100;
		linearlayoutParams.bottomMargin = (localHeight * 2)/100;
		main_header.setLayoutParams(linearlayoutParams);

		LayoutParams sno_Params = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		sno_Params.width = (localWidth * 19) / 100;
		sno_Params.height = (localHeight * 8) / 100;
		sno_head.setLayoutParams(sno_Params);

		LayoutParams billHeaderParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		billHeaderParams.width = (localWidth * 80) / 100;
		billHeaderParams.height = (localHeight * 8) / 100;
		bill_head.setLayoutParams(billHeaderParams);

		LayoutParams snoParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		snoParams.width = (localWidth * 20) / 100;
		snoParams.height = (localHeight * 6) / 100;
		snoText.setLayoutParams(snoParams);
		// offerSno shares snoText's params, so both stay at 20% width.
		offerSno.setLayoutParams(snoParams);

		LayoutParams itemParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		itemParams.width = (localWidth * 40) / 100;
		itemParams.height = (localHeight * 6) / 100;
		itemText.setLayoutParams(itemParams);

		LayoutParams offerItemParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		offerItemParams.width = (localWidth * 55) / 100;
		offerItemParams.height = (localHeight * 6) / 100;
		offerItemname.setLayoutParams(offerItemParams);

		LayoutParams qtyParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		qtyParams.width = (localWidth * 20) / 100;
		qtyParams.height = (localHeight * 6) / 100;
		qtyText.setLayoutParams(qtyParams);

		LayoutParams offerQtyParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		offerQtyParams.width = (localWidth * 25) / 100;
		offerQtyParams.height = (localHeight * 6) / 100;
		offerQty.setLayoutParams(offerQtyParams);

		LayoutParams priceParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		priceParams.width = (localWidth * 20) / 100;
		priceParams.height = (localHeight * 6) / 100;
		priceText.setLayoutParams(priceParams);

		LayoutParams addressParams_left = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		addressParams_left.width = (localWidth * 45) / 100;
		addressParams_left.leftMargin = (localWidth * 3) / 100;
		addressParams_left.rightMargin = (localWidth * 2) / 100;
		// These five views share one params object; the right-column views below share another.
		phnovalue.setLayoutParams(addressParams_left);
		addrText.setLayoutParams(addressParams_left);
		routeText.setLayoutParams(addressParams_left);
		areaText.setLayoutParams(addressParams_left);
		addressText.setLayoutParams(addressParams_left);

		LayoutParams addressParams_right = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		addressParams_right.width = (localWidth * 45) / 100;
		addressParams_right.rightMargin = (localWidth * 3) / 100;
		addressParams_right.leftMargin = (localWidth * 2) / 100;
		billText.setLayoutParams(addressParams_right);
		dateText.setLayoutParams(addressParams_right);

		android.widget.LinearLayout.LayoutParams layoutParams2 = new android.widget.LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams2.height = ((localHeight * 10) / 100);
		layoutParams2.width = localWidth;
		// These margins are fixed pixel values and do not scale with the display, unlike the rest.
		layoutParams2.leftMargin = 1;
		layoutParams2.rightMargin = 1;
		layoutParams2.topMargin = 20;
		printbilllayout.setLayoutParams(layoutParams2);

		// Cancel and print each take half the width and a quarter of the height. At 720x1280 that
		// is 360x320.
		cancel.setWidth(localWidth / 2);
		cancel.setHeight(localHeight / 4);

		print.setWidth(localWidth / 2);
		print.setHeight(localHeight / 4);

		LayoutParams statusListParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		statusListParams.width = localWidth;
		statusListParams.topMargin = (localHeight * 2) / 100;

		list.setLayoutParams(statusListParams);

		LayoutParams selLayoutParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		selLayoutParams.width = localWidth;
		selLayoutParams.height = (localHeight * 6) / 100;

		select_head.setLayoutParams(selLayoutParams);

		LayoutParams replytampParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		replytampParams.width = (localWidth * 30) / 100;
		replytampParams.height = (localHeight * 7) / 100;
		replytampParams.topMargin = (localHeight * 2) / 100;
		replytampParams.leftMargin = (localWidth * 10) / 100;

		// These labels share one instance. The value views below use a separate instance with the
		// same numbers, so the two columns can be adjusted independently.
		vat_Text.setLayoutParams(replytampParams);
		other_Text.setLayoutParams(replytampParams);
		tot_priceText.setLayoutParams(replytampParams);
		dis_Text.setLayoutParams(replytampParams);
		net_Text.setLayoutParams(replytampParams);
		curCredit_Text.setLayoutParams(replytampParams);
		totcredit_Text.setLayoutParams(replytampParams);
		amtPaid_Text.setLayoutParams(replytampParams);
		tot_qtyText.setLayoutParams(replytampParams);

		LayoutParams replytampParams1 = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		replytampParams1.width = (localWidth * 30) / 100;
		replytampParams1.height = (localHeight * 7) / 100;
		replytampParams1.topMargin = (localHeight * 2) / 100;
		replytampParams1.leftMargin = (localWidth * 10) / 100;

		vatText.setLayoutParams(replytampParams1);
		otherText.setLayoutParams(replytampParams1);
		totalText.setLayoutParams(replytampParams1);
		totalqty.setLayoutParams(replytampParams1);
		disText.setLayoutParams(replytampParams1);
		mAdditionalDiscountText.setLayoutParams(replytampParams1);
		mAddtionalDiscount.setLayoutParams(replytampParams1);
		netText.setLayoutParams(replytampParams1);
		curCreditText.setLayoutParams(replytampParams1);
		totCreditText.setLayoutParams(replytampParams1);
		amtPaidText.setLayoutParams(replytampParams1);

		LayoutParams bottomLayoutParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		bottomLayoutParams.width = localWidth;
		bottomLayoutParams.topMargin = (localHeight * 2) / 100;

		select_bottom.setLayoutParams(bottomLayoutParams);

	}

	

}
