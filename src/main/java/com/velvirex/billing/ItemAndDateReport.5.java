package com.velvirex.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ItemAndDateReport extends Activity
{
	InstantAutoComplete dealer, cash, route;
	
	TextView out_standing_text, out_standing_text1;
	TextView  date_pick2, date_pick1,totalPrice, totalrow,
	totPrice_text2,price_text1, sub_head_text, route_name;
	String date_value;
	public int year;
	public int month;
	public int day;
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();

	String today_date;

	ArrayList<String> column_list = new ArrayList<String>();
	ArrayList<String> date_list = new ArrayList<String>();
	ArrayList<String> return_column_list = new ArrayList<String>();
	LinearLayout  main, top_layout;
	ListView lv;

	Button date_btn;

	
	Button  ok,prbutton;
	AutoCompleteTextView item;
	TextView popup_text;
	TextView mToDatePicker;
	TextView cancelBillDatePicker;
	static String METHOD_TYPE1,METHOD_TYPE2; 
	int cur = 0;

	/**
	 * All view fields used here must be bound before this runs. Sizes are percentages of the
	 * screen in raw pixels, not dp.
	 */
	private void displayMetrix()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		int width = dm.widthPixels;


		// These shared values are also read for the drop-down widths below, so they must be set
		// first.
		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;
		
		
		/////////////////////popup///////////////////
		LinearLayout.LayoutParams popup_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popup_params.width = width ;
		// Integer arithmetic multiplies before dividing, so small percentages are not lost. A
		// height of 1280 gives 1280*6/100 = 76 pixels.
		popup_params.height = height*6/100;
		popup_params.topMargin = height*15/100;

		popup_params.gravity = Gravity.CENTER;

		popup_text.setLayoutParams(popup_params);

		LinearLayout.LayoutParams btn_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// setting button width height dynamically
		btn_params.width = width*35/100;
		btn_params.height = height*6/100;
		btn_params.topMargin = height*5/100;
		btn_params.bottomMargin  =  width*2/100;

		btn_params.gravity = Gravity.CENTER;

		prbutton.setLayoutParams(btn_params);

		////////////////sub head and route name//////////

		LinearLayout.LayoutParams distanceViewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		distanceViewLayout.width = width*39/100;
		distanceViewLayout.height = height*8/100;
		distanceViewLayout.leftMargin = width*2/100;
		distanceViewLayout.topMargin = height * 2/100;
		
		// Both views share one LayoutParams object, so a later change to it affects both.
		sub_head_text.setLayoutParams(distanceViewLayout);
		route_name.setLayoutParams(distanceViewLayout);
		
		/////////auto complete////////////; 
		LinearLayout.LayoutParams auto_complete_text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// setting auto complete width height dynamically
		auto_complete_text.width = width*50/100;
		auto_complete_text.height = height*8/100;
		auto_complete_text.topMargin = height*3/100;
		auto_complete_text.leftMargin = width*3/100;
		auto_complete_text.bottomMargin = height * 2/100;
		dealer.setDropDownWidth(BillingConstant.screenWidth*90/100);

		auto_complete_text.gravity = Gravity.CENTER;


		dealer.setLayoutParams(auto_complete_text);
		dealer.setDropDownWidth(BillingConstant.screenWidth*90/100);
		dealer.setPadding(10,0,0,0);

		cash.setLayoutParams(auto_complete_text);
		cash.setDropDownWidth(BillingConstant.screenWidth*90/100);
		cash.setPadding(10,0,0,0);

		item.setLayoutParams(auto_complete_text);
		item.setPadding(10,0,0,0);
		item.setDropDownWidth(BillingConstant.screenWidth*90/100);

		route.setLayoutParams(auto_complete_text);
		route.setPadding(10,0,0,0);
		route.setDropDownWidth(BillingConstant.screenWidth*90/100);
		
		
		
		LinearLayout.LayoutParams date_img = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// setting image width height dynamically
		date_img.width = width*8/100;
		date_img.height = height*8/100;

		date_img.leftMargin = width*5/100;
		date_img.topMargin = height*2/100;


		date_btn.setLayoutParams(date_img);

		//////////buttons/////////////////////
		
		
		
		LinearLayout.LayoutParams ok_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// setting button width height dynamically
		ok_params.width = width*20/100;
		ok_params.height = height*6/100;
	
		ok_params.topMargin = height*2/100;

		ok.setLayoutParams(ok_params);
		
		//////////////Outstanding amount header/////////////////////////
		LinearLayout.LayoutParams out_amount_params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);


		out_amount_params.width = width*6/100;
		out_amount_params.height = height*5/100;
		
		
		out_amount_params.leftMargin = width*35/100;
		out_amount_params.topMargin = height*1/100;

		out_standing_text.setLayoutParams(out_amount_params);
		
		LinearLayout.LayoutParams out_amount_params1= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);


		out_amount_params1.width = width*48/100;
		out_amount_params1.height = height*7/100;

		out_amount_params1.topMargin = height*1/100;

		out_standing_text1.setLayoutParams(out_amount_params1);
		
		//////////////top layout/////////////////////////
		LinearLayout.LayoutParams top_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		top_layoutParams.width = width;
		top_layoutParams.height = height*10/100;
		top_layoutParams.gravity = Gravity.CENTER;

		top_layout.setLayoutParams(top_layoutParams);
		//////////////sub layout/////////////////////////
		LinearLayout.LayoutParams main_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		main_layoutParams.width = width;
		main_layoutParams.height = height*10/100;
		main_layoutParams.topMargin = height*2/100;

		main.setLayoutParams(main_layoutParams);
		////////////////////////date layout////////////////////////////
		LinearLayout.LayoutParams date_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		date_layoutParams.width = width*30/100;
		date_layoutParams.height = height*8/100;
		date_layoutParams.topMargin = height*2/100;
		date_layoutParams.leftMargin = width*3/100;

		// date_pick2 and mToDatePicker share these params. date_pick1 uses its own params with a
		// wider left margin.
		date_pick2.setLayoutParams(date_layoutParams);
		mToDatePicker.setLayoutParams(date_layoutParams);

		LinearLayout.LayoutParams date1_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		date1_layoutParams.width = width*30/100;
		date1_layoutParams.height = height*8/100;
		date1_layoutParams.topMargin = height*2/100;
		date1_layoutParams.leftMargin = width*17/100;


		date_pick1.setLayoutParams(date1_layoutParams);

		/////////////////price text//////////////////
		LinearLayout.LayoutParams price_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		price_layoutParams.topMargin = height*5/100;
		price_layoutParams.bottomMargin = height*3/100;
		price_layoutParams.leftMargin = width*2/100;
		price_layoutParams.width = width*20/100;
		price_layoutParams.height = height*6/100;
		price_layoutParams.gravity = Gravity.CENTER;


		// totalrow and totalPrice share one LayoutParams object.
		totalrow.setLayoutParams(price_layoutParams);
		totalPrice.setLayoutParams(price_layoutParams);

		LinearLayout.LayoutParams price_layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		price_layoutParams1.topMargin = height*5/100;
		price_layoutParams1.bottomMargin = height*3/100;
		price_layoutParams1.width = width*18/100;
		price_layoutParams1.height = height*6/100;
		price_layoutParams1.gravity = Gravity.CENTER;


		LinearLayout.LayoutParams price_layout_textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		price_layout_textParams.topMargin = height*6/100;
		price_layout_textParams.leftMargin = width*2/100;
		price_layout_textParams.height = height*6/100;
		price_layout_textParams.width = width*20/100;
		price_layout_textParams.bottomMargin = height*3/100;
		price_layout_textParams.gravity = Gravity.CENTER;

		// price_text1 and totPrice_text2 share one LayoutParams object.
		price_text1.setLayoutParams(price_layout_textParams);
		totPrice_text2.setLayoutParams(price_layout_textParams);

		///////////////////////////table layout//////////////
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		buttonParams.width = width*9/100;
		buttonParams.height = height*7/100;
		buttonParams.leftMargin = width*1/100;

		LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		buttonParams1.width = width*15/100;
		buttonParams1.height = height*10/100;

		LinearLayout.LayoutParams buttonParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		buttonParams3.width = width*22/100;
		buttonParams3.height = height*10/100;
		buttonParams3.leftMargin = width*5/100;

		LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		buttonParams2.width = width*21/100;
		buttonParams2.height = height*10/100;
		buttonParams2.leftMargin = width*1/100;

		//////lIST VIEW//////

		LinearLayout.LayoutParams listview_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// setting list width height dynamically
		listview_Params.width = width;
		listview_Params.height = height*60/100;


		lv.setLayoutParams(listview_Params);

		LinearLayout.LayoutParams osa_layout_text= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		osa_layout_text.topMargin = 5;
		osa_layout_text.height = height*7/100;
		osa_layout_text.width = width;
		osa_layout_text.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams row_layout= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		row_layout.width = width*30/100;
		row_layout.height = height*8/100;
		row_layout.topMargin = 2;

		////////////cancel bill date//////////////
		LinearLayout.LayoutParams cancelDateParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		cancelDateParams.topMargin = height*3/100;
		cancelDateParams.bottomMargin  =  height*2/100;
		cancelDateParams.width = width*40/100;
		cancelDateParams.height = height*6/100;

		cancelDateParams.gravity = Gravity.CENTER;

		cancelBillDatePicker.setLayoutParams(price_layoutParams);
		cancelBillDatePicker.setGravity(Gravity.CENTER);

		////////////text size//////////

		if(width >= 600)
		{
			popup_text.setTextSize(22);
			ok.setTextSize(22);
			prbutton.setTextSize(22);

		}
		else if(width < 600 && width >= 500)
		{
			popup_text.setTextSize(20);
			ok.setTextSize(20);
			prbutton.setTextSize(20);


		}
		else if(width < 500 && width >= 400)
		{
			popup_text.setTextSize(18);
			ok.setTextSize(18);
			prbutton.setTextSize(18);

		}
		else if(width < 400 && width >= 300)
		{
			popup_text.setTextSize(16);
			ok.setTextSize(16);
			prbutton.setTextSize(16);


		}
		else 
		{
			popup_text.setTextSize(14);
			ok.setTextSize(14);
			prbutton.setTextSize(14);


		}

	}


	private void currentDate()
	{
		Calendar c = Calendar.getInstance();
		CommonMethods.prtMsg("Current time => "+c.getTime());

		// Dates go into the queries in this dd-MM-yyyy form, so rows only match if the DATE column
		// holds the same format.
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate1 = df1.format(c.getTime());
		CommonMethods.prtMsg("Current time =>1   "+formattedDate1);

		today_date = formattedDate1;

		date_value = df1.format(c.getTime());



		year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero (January is 0), which is the form DatePickerDialog
		// expects, so no adjustment is made.
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		CommonMethods.prtMsg("year  "+year+"month  "+month+"day  "+day);
	}

	// doubles single quotes so a value can sit inside an SQL string literal
	private static String escapeSqlLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	////////////////sending return query/////////////////////

	protected ArrayList<ReportPojo> getReturnDate()
	{
		// Continues after the sales rows: bildata is not reset here and the serial number starts
		// at its current size, so this should run after getDate(). If getDate() has 5 rows, the
		// first return row gets serial 6.
		METHOD_TYPE1 = "DATE";
		METHOD_TYPE2 = "";
		int k = bildata.size();
		// One row per (date, item) pair, grouped by date in date_list order and by item in
		// return_column_list order.
		for (int i = 0; i < date_list.size(); i++) 
		{
			CommonMethods.prtMsg("The date in list is :::::::::"+date_list.get(i));
			for (int j = 0; j < return_column_list.size(); j++) 
			{

				String query = "SELECT SUM(QUANTITY)  FROM returnreport WHERE ITEM_NAME = "+"'"+escapeSqlLiteral(return_column_list.get(j))+"'"+" AND DATE = '"+escapeSqlLiteral(date_list.get(i))+"'";
				CommonMethods.prtMsg("totquantity is:::::"+query);
				String queryPrice = "SELECT PRICE  FROM returnreport WHERE ITEM_NAME = "+"'"+escapeSqlLiteral(return_column_list.get(j))+"'"+" AND DATE = '"+escapeSqlLiteral(date_list.get(i))+"'";
				CommonMethods.prtMsg("totprice is query:::::"+queryPrice);
				CommonMethods.prtMsg("query is query:::::"+query);

				// Items with zero summed return quantity on a date get no row; the serial number
				// only grows when a row is added.
				if (qryQty(query) != 0) 
				{
					k=k+1;

					ReportPojo r = new ReportPojo();
					
					r.setSno(String.valueOf(k));
					r.setName(return_column_list.get(j));
					// The minus sign is added to the text, so returned quantities and amounts show
					// as negative next to the sales rows from getDate().
					r.setQuantity(String.valueOf("-"+qryQty(query)));
					// Line amount is PRICE times summed quantity, rounded to at most two decimals
					// by "#.##" with no trailing zeros. A price of 12.5 and a quantity of 4 give
					// "-50".
					r.setPrice(String.valueOf("-"+new DecimalFormat("#.##").format((qryPrice(queryPrice)*(Double.valueOf(qryQty(query))))))); 
					r.setShop(String.valueOf("-"+new DecimalFormat("#.##").format(qryPrice(queryPrice)*((Double.valueOf(qryQty(query)))))));
					r.setDate(String.valueOf(date_list.get(i)));
					
					
					CommonMethods.prtMsg("single qty price is:::::"+r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::"+r.getShop());
					bildata.add(r);
					
				}
			}
			CommonMethods.prtMsg(":Calling if condition::::::;;;;;;");
		}
		CommonMethods.prtMsg("The return list size is ::::::"+bildata.size());
		return bildata;
	}


	////////////////sending query/////////////////////

	protected ArrayList<ReportPojo> getDate() 
	{
		// Starts a new list, dropping rows from any earlier run, including return rows that
		// getReturnDate() appended.
		bildata = new ArrayList<ReportPojo>();
		METHOD_TYPE1 = "DATE";
		METHOD_TYPE2 = "";
		int k = 0;
		
		// One row per (date, item) pair, grouped by date in date_list order and by item in
		// column_list order.
		for (int i = 0; i < date_list.size(); i++) 
		{
			CommonMethods.prtMsg("The date in list is :::::::::"+date_list.get(i));
			for (int j = 0; j < column_list.size(); j++) 
			{

				String query = "SELECT SUM(QUANTITY)  FROM report WHERE ITEM_NAME = "+"'"+escapeSqlLiteral(column_list.get(j))+"'"+" AND DATE = '"+escapeSqlLiteral(date_list.get(i))+"'";
				CommonMethods.prtMsg("totquantity is:::::"+query);

				String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = "+"'"+escapeSqlLiteral(column_list.get(j))+"'"+" AND DATE = '"+escapeSqlLiteral(date_list.get(i))+"'";
				CommonMethods.prtMsg("totprice is query:::::"+queryPrice);
				CommonMethods.prtMsg("query is query:::::"+query);


				// This check also keeps the unit-price division below from dividing by zero. Items
				// that sold nothing on a date are left out.
				if (qryQty(query) != 0) 
				{
					k=k+1;

					ReportPojo r = new ReportPojo();
					
					r.setSno(String.valueOf(k));
					r.setName(column_list.get(j));
					r.setQuantity(String.valueOf(qryQty(query)));
					// Unit price is the summed price divided by the summed quantity. A total of
					// 100 over 3 units gives "33.33"; 150 over 3 gives "50".
					r.setPrice(String.valueOf(new DecimalFormat("#.##").format(qryPrice(queryPrice)/((Double.valueOf(qryQty(query))))))); 
					// The total amount is stored without the "#.##" rounding used for the unit
					// price.
					r.setShop(String.valueOf(qryPrice(queryPrice)));
					r.setDate(String.valueOf(date_list.get(i)));
					
					CommonMethods.prtMsg("single qty price is:::::"+r.getPrice());
					CommonMethods.prtMsg("total qty price is:::::"+r.getShop());
					bildata.add(r);
				}

			}
			CommonMethods.prtMsg(":Calling if condition::::::;;;;;;");
		}
		CommonMethods.prtMsg("The return list size is ::::::"+bildata.size());
		return bildata;
	}

	
	///////////////////date picker dialogs////////////////////////
	@Override
	protected Dialog onCreateDialog(int id) {
		// The Activity creates each id's dialog once and reuses it afterwards, so the starting
		// date is the year/month/day set when it was first created. currentDate() must have filled
		// these fields by then.
		switch (id) {
		case 0:
			// Ids 0 and 1 both set cur to 0 and differ only in their listener. Only id 3 sets cur
			// to 3.
			cur = 0;
			return new DatePickerDialog(this,
					mDateSetListener,
					year, month, day);

		case 1:
			cur = 0;
			return new DatePickerDialog(this,
					mmDateSetListener,
					year, month, day);
			
		case 3:
			cur = 3;
			return new DatePickerDialog(this,
					mToDateSetListener,
					year, month, day);
		}

		// Any other id gets no dialog.
		return null;
	}

}
